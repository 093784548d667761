package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;
import pams.misc.Translate;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

    private boolean DebugMedicaidServiceInsert = false;
    private DataLink dLink = null;
    public boolean flu = false;
    private HashMap CPTValueMap = new HashMap();
    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";
    private DecimalFormat dFormat = new DecimalFormat("0.00");

    public void saveConsultService(Vector vec) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Date today = new Date();
        try {
            SIDNO = makeString(vec.elementAt(0).toString());
            String LNAME = makeString(vec.elementAt(1).toString());
            String FNAME = makeString(vec.elementAt(2).toString());
            String MIDNAME = makeString(vec.elementAt(3).toString());
            String SUFFIX = makeString(vec.elementAt(4).toString());
            String SSN = unformatSSN(makeString(vec.elementAt(5).toString()));
            String MEDICAIDNUM = makeString(vec.elementAt(15).toString());
           
            String cptCode = makeString((String)vec.elementAt(16));
            String timeUnit = makeString((String)vec.elementAt(17));

            String s1 = makeString(vec.elementAt(6).toString());
            String s2 = makeString("HC");
            String s3 = "";
			if( flu ){
                if( makeString(vec.elementAt(7).toString()).equals("4871") ){
                    s3 = "90473";
                }else if (makeString(vec.elementAt(7).toString()).equals("V06")) {
                    s3 = "90660";
                } else {
                    s3 = makeString("T1001");
                }
            }else{
                if( cptCode.equals("")){
                    s3 = makeString("T1001");
                }else{
                    s3 = makeString(cptCode);
                }
            }
          
            String s3a = makeString("1");
            String s3b = makeString("");
            String s3c = makeString("");
            String s3d = makeString("");
           String moneyTestS = "";
           if( CPTValueMap.containsKey( s3) ){
            moneyTestS = makeString( (String)CPTValueMap.get(s3));
           }
           if( s3.equals("90660") ){
            moneyTestS = "$00.00";
           }
           int position = moneyTestS.indexOf("$");
           if( position >= 0){
            moneyTestS = moneyTestS.substring( position + 1);
           }
           
            String s4 = makeString(moneyTestS);
            String s5 = makeString("UN");
            String s6 = "";
            if( timeUnit.equals("") ||  timeUnit.equals("0")){
                s6 = makeString("1");
            }else{
                s6 = timeUnit;
            }
          
            String s7 = makeString("Y");
            String s8 = makeString("");
           
            String s10 = makeString(vec.elementAt(13).toString());
            if (s10.length() == 11) {
                unformatSSN(s10);
            }
           
            String s11 = makeString("163WS0200X");
            String s11a = makeString(vec.elementAt(6).toString());
           
            String s12 = makeString(vec.elementAt(9).toString());
            String s13 = makeString(vec.elementAt(10).toString());
            String s14 = makeString(vec.elementAt(11).toString());
            String s15 = makeString(vec.elementAt(12).toString());
            String recnum = makeString(vec.elementAt(14).toString());
           
            // next free claim number in this district
            int claimNum = 100;
            String claimS = "";
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                while (claimRs.next()) {
                    claimNum = claimRs.getInt(1);
                    claimNum += 1;
                    if (claimNum == 0) {
                        claimNum = 100;
                    }

                }

            } catch (SQLException c) {
                System.out.println("In saveConsultService and " + c);
            }

            // reuse an open, unsent claim of this student and provider if there is one
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '" +
                         SIDNO + "' AND mcprovssn = '" + vec.elementAt(13).toString() +
                         "' AND mcservbillno = '" + BILLNO + "' AND mcservtransactcode = '1' " + 
                         "AND (mcservsent is null or mcservsent = '') and mcservdistrict = '" + DISTRICT + "'" ;
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                int specClaimNum = claimNum;
                while (claimRs.next()) {
                    specClaimNum = claimRs.getInt(1);
                    if (specClaimNum == 0) {
                        specClaimNum = claimNum;
                    }
                }
                claimS = "" + specClaimNum;

            } catch (SQLException s) {
                System.out.println("in saveConsultService() and " + s);
            }
            String s16 = makeString(claimS);
            makeString("");
            String s18 = makeString("03");

            String s19 = makeString("Y");
            String s19a = makeString("A");
            String s20 = makeString("Y");
            String s21 = makeString("Y");
            String s21a = makeString("");
            String s22 = makeString("");
            String s23 = makeString("");
            String s26 = makeString("");
            String s27 = makeString("");
            String s28 = makeString("Y");
            String s29 = makeString("S2");
            String s30 = makeString(vec.elementAt(7).toString());
            String s31 = makeString("");
            String s32 = makeString("");
            String s33 = makeString("");
            if (s1.equals("")) {
                s1 = null;
            } else if (s1.equals("null")) {
                s1 = null;
            } else {
                s1 = "'" + s1 + "'";
            }
            if (s11a.equals("")) {
                s11a = null;
            } else if (s11a.equals("null")) {
                s11a = null;
            } else {
                s11a = "'" + s11a + "'";
            }

            //now do medicaidquery for totalcharges field
            String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            ResultSet claimRs = dLink.executeQuery(claimQuery, true);
            claimRs.beforeFirst();
            double quan = Double.parseDouble(s6);
            double amount = Double.parseDouble(s4) * quan;

            System.out.println( "quan, amount= " + quan + ", " + amount + "  cptCode: " + s3);
            s4 = "" + amount;
			 
            while (claimRs.next()) {
                String temp = claimRs.getString(1);
                temp = temp.substring(1);
                double tempAmt = Double.parseDouble(temp);
                temp = claimRs.getString(2);
                quan = Double.parseDouble(temp);
                amount += tempAmt;
            }
            claimRs.close();
            String amountS = dFormat.format(amount);

            String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, mcservlname, "
                    + "mcservfname, mcservmidname, mcservsuffix, mcservssn, mcservmedicaidnum, "
                    + "mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, "
                    + "mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, mcservquantity, "
                    + "mcservepsdt, mcservfamily, mcprovssn, mcclaiminitialdate, mcprovrefidcode, "
                    + "mcprovlname, mcprovfname, mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, "
                    + "mcclaimfacility, mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, mcclaimrelease, "
                    + "mcclaimpatientsign, mcclaimprogram, mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, "
                    + "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, mcclaimhealthcarecode2, "
                    + "mcclaimhealthcarecode3, mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate,mcservhealthrecnum, mcservdistrict) VALUES('" + StringUtil.truncate(SIDNO, 9) + "', '" + BILLNO + "', '"
                    + StringUtil.truncate(LNAME, 60) + "', '" + StringUtil.truncate(FNAME, 35) + "', '" + StringUtil.truncate(MIDNAME, 25) + "', '" + StringUtil.truncate(SUFFIX, 10) + "', '" + StringUtil.truncate(SSN, 9) + "', '" + StringUtil.truncate(MEDICAIDNUM, 13) + "', "
                    + s1 + ", '" + StringUtil.truncate(s2, 2) + "', '" + StringUtil.truncate(s3, 48)
                    + "', '" + StringUtil.truncate(s3a, 1) + "', '" + StringUtil.truncate(s3b, 1) + "', '" + StringUtil.truncate(s3c, 1) + "', '" + StringUtil.truncate(s3d, 1)
                    + "', '" + s4 + "', '" + StringUtil.truncate(s5, 2) + "', '" + s6 + "', '" + StringUtil.truncate(s7, 1) + "', '" + StringUtil.truncate(s8, 1)
                    + "', '" + StringUtil.truncate(s10, 9) + "', " + s11a + ", '" + StringUtil.truncate(s11, 50) + "', '" + StringUtil.truncate(s12, 60) + "', '" + StringUtil.truncate(s13, 35)
                    + "', '" + StringUtil.truncate(s14, 25) + "', '" + StringUtil.truncate(s15, 10) + "', '" + s16 + "', '" + amountS + "', '" + StringUtil.truncate(s18, 2) + "', '" + StringUtil.truncate(s19, 1)
                    + "', '" + StringUtil.truncate(s19a, 1) + "', '" + StringUtil.truncate(s20, 1) + "', '" + StringUtil.truncate(s21, 1) + "', '" + StringUtil.truncate(s21a, 1)
                    + "', '" + StringUtil.truncate(s22, 3) + "', '" + StringUtil.truncate(s23, 2) + "', '" + StringUtil.truncate(s26, 1) + "', '" + StringUtil.truncate(s27, 50) + "', '" + StringUtil.truncate(s28, 1)
                    + "', '" + StringUtil.truncate(s29, 2) + "', '" + StringUtil.truncate(s30, 10) + "', '" + StringUtil.truncate(s31, 10) + "', '" + StringUtil.truncate(s32, 10) + "', '" 
                    + StringUtil.truncate(s33, 10) + "', '1', '" + today + "', " + "'" + recnum + "', '" + DISTRICT + "')";

            if (dLink == null) {
                getConnection();
            }
            if (DebugMedicaidServiceInsert) {
                System.out.println("Run Medicaid Service insert A: " + makeStu);
            }

            dLink.executeUpdate(makeStu, true);

            //now update totalcharges in medicaidservice
            String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            dLink.executeUpdate(updateQuery, true);

            updateQuery = "UPDATE consultation set cotransmitdate = '" + today +
                    "' WHERE recnum = '" + recnum + "'";
            if (dLink == null) {
                getConnection();
            }

            dLink.executeUpdate(updateQuery, true);


        } catch (Exception newS) {
            newS.printStackTrace();
            String message = "In saveConsultService" + newS;
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    public HashMap buildPriceMapForCPTCodes(){
        HashMap priceMap = new HashMap();
        try{
            
            String infoS = "";
            String filename = "Manual.txt";
            Translate transLoad = new Translate(filename);
            int sizeS = 0;
            int numRows = transLoad.getTableSize("medicaid_proc_codes");
            String[][] testValueS = transLoad.getArray("medicaid_proc_codes");
            for( int i = 0; i < numRows; i++ ){
                String value = makeString(   testValueS[i][0]);
                String descr = makeString(  testValueS[i][1]);
                if( descr.contains("$")){
                    String money = makeString(  descr.substring( descr.indexOf("$")));
                    if( money.contains( " ")){
                        money = makeString(  money.substring(0,  money.indexOf( " " )));
                    }
                    priceMap.put(  value, money);
                }
            }
         
        }catch( Exception e){
            e.printStackTrace();
            
        }
        return priceMap;
    }
    
}
