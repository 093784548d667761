package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;

@SuppressWarnings("unchecked")
public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

    private boolean DebugMedicaidServiceInsert = false;
    private DataLink dLink = null;
    public boolean vision = false;

    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";

    private DecimalFormat dFormat = new DecimalFormat("0.00");

    public void saveScreeningService(Vector vec) {

        System.out.println("vision = " + vision);

        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));


        java.util.Date today = new java.util.Date();
        try {
            // variable declerations
            SIDNO = makeString(vec.elementAt(0).toString()); // Student ID
            String LNAME = makeString(vec.elementAt(1).toString()); // Student
            // LASTNAME
            String FNAME = makeString(vec.elementAt(2).toString()); // Student
            // FIRSTNAME
            String MIDNAME = makeString(vec.elementAt(3).toString()); // Student
            // MIDDLEINITIAL
            String SUFFIX = makeString(vec.elementAt(4).toString());// Student
            // SUFFIX
            String SSN = unformatSSN(makeString(vec.elementAt(5).toString())); // Student SSN
            String MEDICAIDNUM = makeString(vec.elementAt(15).toString()); // Medicaid number

            String s1 = makeString(vec.elementAt(6).toString()); // Service
            // Date
            String s2 = makeString("HC"); // Product Qualifier Ref. ID
            String s3 = makeString(vec.elementAt(7).toString()); // Product ID
            String s3a = makeString("1"); // Diagnosis Ref. Code
            String s3b = makeString(""); // Diagnosis Ref. Code
            String s3c = makeString(""); // Diagnosis Ref. Code
            String s3d = makeString(""); // Diagnosis Ref. Code
            String moneyTestS = "";
            java.util.Date tests1 = new java.util.Date();
            tests1 = pgf.parse(vec.elementAt(6).toString());
            java.util.Date sdate = new java.util.Date();
            sdate = pgf.parse("2010-01-22");
            Date newEffectiveDate = new Date();
            newEffectiveDate = pgf.parse("2015-07-01");

            if (tests1.before(newEffectiveDate)) {
                if (tests1.before(sdate)) {

                    if (s3.equals("92551")) {
                        moneyTestS = "$03.60";
                    } else {
                        moneyTestS = "$04.00";
                    }
                } else {
                    if (s3.equals("92551")) {
                        moneyTestS = "$08.27";
                    } else {
                        moneyTestS = "$02.00";
                    }

                }
            } else {
                if (s3.equals("92551")) {
                    moneyTestS = "$10.00";
                } else {
                    moneyTestS = "$10.00";
                }
            }

            int position = moneyTestS.indexOf("$");
            if (position >= 0) {
                moneyTestS = moneyTestS.substring(position + 1);
            }

            String s4 = makeString(moneyTestS); // mcservamount
            String s5 = makeString("UN"); // MeasurementUnitCode
            String s6 = makeString("1"); // Service Unit Count
            String s7 = makeString("Y"); // EPSDT
            String s8 = makeString(""); // Family Planning

            String s10 = makeString(vec.elementAt(13).toString()); // Provider
                                                                                                             // Identification
                                                                                                             // Number
            if (s10.length() == 11) {
                s10 = unformatSSN(s10);
            }
            String s11 = makeString("163WS0200X"); // Provider reference ID code
            String s11a = makeString(vec.elementAt(6).toString()); // Claim initial date

            String s12 = makeString(vec.elementAt(9).toString()); // Provider last name
            String s13 = makeString(vec.elementAt(10).toString()); // Provider first name
            String s14 = makeString(vec.elementAt(11).toString()); // Provider middle name
            String s15 = makeString(vec.elementAt(12).toString()); // Provider suffix
            
            
            String recnum = makeString(vec.elementAt(14).toString()); // Record Number (db)
            
            String sc = makeString(vec.elementAt(16).toString());
            String suspCond = makeString(vec.elementAt(17).toString());
            String suspCondCare = makeString(vec.elementAt(18).toString());
            String refReason = makeString(vec.elementAt(19).toString());
            
            String drFName = makeString(vec.elementAt(20).toString())   ;
            String drLName = makeString(vec.elementAt(21).toString())   ;
            String drAC = makeString(vec.elementAt(22).toString())      ;
            String drPrefix = makeString(vec.elementAt(23).toString())  ;
            String drPhone = makeString(vec.elementAt(24).toString())   ;
            String immComp = makeString(vec.elementAt(25).toString())   ;
            if (immComp.equals(""))
            {
                immComp = "Y";
            }
            String immCompReason = makeString(vec.elementAt(26).toString());
            String apptDate = makeString(vec.elementAt(27).toString());
        

            // hard code
            makeString("");
            String s18 = makeString("03"); // Claim facility code
            String s19 = makeString("Y"); // Provider signature
            String s19a = makeString("A"); // Provider accepts assignment
            String s20 = makeString("Y"); // Benefits assignment
            String s21 = makeString("Y"); // Release of info
            String s21a = makeString(""); // Patient signature
            String s22 = makeString(""); // Claim program
            String s23 = makeString(""); // Claim delay
            String s26 = makeString(""); // Service authorization
            String s27 = makeString(""); // Prior authorization
            String s28 = makeString("Y"); // Claim EPSDT
            String s29 = makeString("S2"); // Claim condition
            String s30 = makeString(vec.elementAt(7).toString()); // Health care code
            String s31 = makeString(""); // Health care code 2
            String s32 = makeString(""); // Health care code 3
            String s33 = makeString(""); // Health care code 4

            int claimNum = 100;
            String claimS = "";
            // calc claim number
            try {
                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();
                while (claimRs.next()) {

                    claimNum = claimRs.getInt(1) + 1;
                    if (claimNum == 0) {
                        claimNum = 100;
                    }
                }

            } catch (SQLException c) {
                System.out.println("In saveScreeningService and " + c);
                c.printStackTrace();
            }
            try {

                String claimQuery = "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = '" + SIDNO
                        + "' AND mcprovssn = '" + vec.elementAt(13).toString() + "' "
                        + "AND mcservbillno = '" + BILLNO + "' AND mcservtransactcode = '1' "
                        + "AND (mcservsent is null or mcservsent = '') and mcservdistrict = '" + DISTRICT + "'";
                if (dLink == null) {
                    getConnection();
                }
                ResultSet claimRs = dLink.executeQuery(claimQuery, true);
                claimRs.beforeFirst();

                int specClaimNum  = claimNum;
                while (claimRs.next()) {
                    specClaimNum = claimRs.getInt(1);
                    if (specClaimNum == 0) {
                        specClaimNum = claimNum;
                    }
                }
                claimS = specClaimNum  + "";

            } catch (SQLException s) {
                System.out.println("in saveScreeningService() and " + s);
                s.printStackTrace();
            }


            String s16 = makeString(claimS); // Claim Sub Counter Number

            // build insert statement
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

            //navigate through the services already in medicaid
            String claimQuery = "SELECT mcservamount, mcservquantity from medicaidservice WHERE mcclaimsubid = '" + s16
                    + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }
            ResultSet claimRs = dLink.executeQuery(claimQuery, true);
            claimRs.beforeFirst();

            double tempAmt = 0.0;
            double quan = Double.parseDouble(s6);
            double amount = Double.parseDouble(s4) * quan;
            s4 = "" + amount;
            while (claimRs.next()) {
                String temp = claimRs.getString(1);
                temp = temp.substring(1);
                tempAmt = Double.parseDouble(temp);
                temp = claimRs.getString(2);
                quan = Double.parseDouble(temp);
                amount += tempAmt;

            }
            claimRs.close();
            String amountS = dFormat.format(amount);


            String makeStu = "INSERT INTO medicaidservice (mcservsidno, mcservbillno, "
                   + "mcservlname, mcservfname, mcservmidname, mcservsuffix, mcservssn, "
                    + "mcservmedicaidnum, "
                    + "mcservdate, "
                    + "mcservprodqual, "
                    + "mcservprodid, mcservdiagnosisref, mcservdiagnosisref2, "
                    + "mcservdiagnosisref3, mcservdiagnosisref4, mcservamount, mcservunit, "
                    + "mcservquantity, mcservepsdt, mcservfamily, mcprovssn, "
                    + "mcclaiminitialdate, mcprovrefidcode, mcprovlname, mcprovfname, "
                    + "mcprovmidname, mcprovsuffix, mcclaimsubid, mcclaimtotalcharges, "
                    + "mcclaimfacility, "
                    + "mcclaimprovsign, mcclaimprovaccept, mcclaimbenefits, "
                    + "mcclaimrelease, mcclaimpatientsign, mcclaimprogram, "
                    + "mcclaimdelay, mcclaimservauthor, mcclaimpriorauthor, "
                    + "mcclaimepsdt, mcclaimcond, mcclaimhealthcarecode, "
                    + "mcclaimhealthcarecode2, mcclaimhealthcarecode3, "
                    + "mcclaimhealthcarecode4, mcservtransactcode, mcservchangedate,"
                    + "mcservhealthrecnum,"
                    + "mcservrefdrfname, mcservrefdrlname, mcservrefdrac, mcservrefdrprefix,"
                    + "mcservrefdrphone, mcservsc, mcservsuspcond, mcservsuspcondcare,"
                    + "mcservrefreason, mcservimmuptodate,"
                    + "mcservimmuptodatereas, mcservapptdate, mcservdistrict) "
                    + "VALUES('" + StringUtil.truncate(SIDNO, 9) + "', '" + BILLNO + "', '"
                    + StringUtil.truncate(LNAME, 60) + "', '" + StringUtil.truncate(FNAME, 35) + "', '"
                    + StringUtil.truncate(MIDNAME, 25) + "', '" + StringUtil.truncate(SUFFIX, 10) + "', '"
                    + StringUtil.truncate(SSN, 9) + "', '" + StringUtil.truncate(MEDICAIDNUM, 13) + "', "
                    + s1 + ", '" + StringUtil.truncate(s2, 2) + "', '"
                    + StringUtil.truncate(s3, 48) + "', '" + StringUtil.truncate(s3a, 1) + "', '"
                    + StringUtil.truncate(s3b, 1) + "', '" + StringUtil.truncate(s3c, 1) + "', '"
                    + StringUtil.truncate(s3d, 1) + "', '" + (s4) + "', '"
                    + StringUtil.truncate(s5, 2) + "', '" + (s6) + "', '"
                    + StringUtil.truncate(s7, 1) + "', '" + StringUtil.truncate(s8, 1) + "', '"
                    + StringUtil.truncate(s10, 9) + "', " + s11a + ", '"
                    + StringUtil.truncate(s11, 50) + "', '" + StringUtil.truncate(s12, 60) + "', '"
                    + StringUtil.truncate(s13, 35) + "', '" + StringUtil.truncate(s14, 25) + "', '"
                    + StringUtil.truncate(s15, 10) + "', '" + s16 + "', '"
                    + amountS + "', '" 
                    + StringUtil.truncate(s18, 2) + "', '"
                    + StringUtil.truncate(s19, 1) + "', '" + StringUtil.truncate(s19a, 1) + "', '"
                    + StringUtil.truncate(s20, 1) + "', '" + StringUtil.truncate(s21, 1) + "', '"
                    + StringUtil.truncate(s21a, 1) + "', '"
                    + StringUtil.truncate(s22, 3) + "', '"
                    + StringUtil.truncate(s23, 2) + "', '" + StringUtil.truncate(s26, 1) + "', '"
                    + StringUtil.truncate(s27, 50) + "', '" + StringUtil.truncate(s28, 1) + "', '"
                    + StringUtil.truncate(s29, 2) + "', '" + StringUtil.truncate(s30, 10) + "', '"
                    + StringUtil.truncate(s31, 10) + "', '" + StringUtil.truncate(s32, 10) + "', '"
                    + StringUtil.truncate(s33, 10) + "', '1'" + ", '" + today + "', "
                    + "'" + recnum + "', '" + StringUtil.truncate(drFName, 25) + "', "
                    + "'" + StringUtil.truncate(drLName, 25) + "', "
                    + "'" + StringUtil.truncate(drAC, 3) + "', "
                    + "'" + StringUtil.truncate(drPrefix, 3) + "', "
                    + "'" + StringUtil.truncate(drPhone, 4) + "', "
                    + "'" + StringUtil.truncate(sc, 1) + "', "
                    + "'" + StringUtil.truncate(suspCond, 4) + "', "
                    + "'" + StringUtil.truncate(suspCondCare, 1) + "', "
                    + "'" + StringUtil.truncate(refReason, 4) + "', "
                    + "'" + StringUtil.truncate(immComp, 1) + "', "
                    + "'" + StringUtil.truncate(immCompReason, 1) + "', "
                    + "'" + apptDate + "', '" + DISTRICT + "')";


            if (dLink == null) {
                getConnection();
            }

            if (DebugMedicaidServiceInsert) {
                System.out.println("Run Medicaid Service insert B: " + makeStu);
            }

            dLink.executeUpdate(makeStu, true);

            String updateQuery = "UPDATE medicaidservice set mcclaimtotalcharges = '" + amountS + "' "
                    + "WHERE mcclaimsubid = '" + s16 + "' and mcservdistrict = '" + DISTRICT + "'";
            if (dLink == null) {
                getConnection();
            }

            dLink.executeUpdate(updateQuery, true);


  
            if(s3.equals("92551")){
                updateQuery = "UPDATE hearing set hrmedsent = '" + today + "' "
                    + "WHERE recnum = '" + recnum + "'";
    
                if (dLink == null) {
                    getConnection();
                }
    
                dLink.executeUpdate(updateQuery, true);
            }
            else{
                updateQuery = "UPDATE vision set vimedsent = '" + today + "' "
                    + "WHERE recnum = '" + recnum + "'";
    
                if (dLink == null) {
                    getConnection();
                }
    
                dLink.executeUpdate(updateQuery, true);
    
            }

            
        } catch (Exception newS) {
            newS.printStackTrace();
            String message = "In saveScreeningService" + newS;
        }
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

}
