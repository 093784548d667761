package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable {

    private boolean debug = false;
    private Master m = null;
    private ResultSet rs040 = null;
    private ResultSet rs090 = null;
    private JComboBox districtCBX;
    private String district = "Setup";
    private String year = "Setup";
    private String asOfDate = "Setup";
    private String SSNasOfDate = "";
    private StringBuffer blanks;
    private StringBuffer blanks010;
    private int offset[] = {10,27,36,45,65,68,83,98,106,107,111,122,124};
    private int offset090[] = {10,27,45,65,68,83,98,106,107,128,131,139,140,148,150};
    private Date startDate = new Date();
    private java.sql.Connection _Connection = null;
    private HashMap atndPrefs = null;
    private String nSSN = "";
    private String oSSN = "";
    private Vector replacedSSNV = new Vector(1,1);
    private Vector myGrayBoxVector = new Vector(1,1);
    private DataLink dlink = null;
    private boolean inProgV(Vector progV, String program){
      boolean result = false;
      try{
        for(int i=0; i< progV.size(); i++){
           String value = (String)progV.get(i);
           if(value.contains(program)) {
             result = true;
             break;
           }
        }// end for....
      }catch(Exception e){ e.printStackTrace(); }
      if(debug) System.out.println("ProgCheck["+program+"] in "+progV+" ::: "+result);
      return result;
    }
    private String formatProgDate(java.sql.Date adate, String calDate){
      String temp = "";
      try{
        SimpleDateFormat sdf = new SimpleDateFormat ("MMddyyyy");
        if(adate == null)
          temp = calDate;
        else{
          Date progStart = new Date(adate.getTime());
          Date calStart = sdf.parse(calDate);
          if(progStart.before(calStart))
             temp = sdf.format(calStart);
          else
             temp = sdf.format(progStart);
        }// else
      }catch(Exception e){ e.printStackTrace();}
      return temp;
    }
    private String getStateProgramCode(String code){
       String temp = code;
       if(code.equals("P01")) temp = "ASA001";
       if(code.equals("P02")) temp = "COA001";
       if(code.equals("P03")) temp = "CON001";
       if(code.equals("P04")) temp = "CON002";
       if(code.equals("P05")) temp = "CON003";
       if(code.equals("P06")) temp = "GED001";
       if(code.equals("P07")) temp = "JAG001";
       if(code.equals("P08")) temp = "LSW001";
       if(code.equals("P09")) temp = "NTP001";
       if(code.equals("P10")) temp = "SSC001";
       if(code.equals("P11")) temp = "WLI001";
       if(code.equals("P12")) temp = "WLI002";
       if(code.equals("P13")) temp = "WLI003";
       if(code.equals("P14")) temp = "DRP001";
       if(debug) System.out.println("Converting 050 - "+code+":"+temp);
       return temp;
    }
    /**
     *isMigrant as well as program code section.
     * ResultSet must be open.
     */
    private boolean isMigrant(String sidno, String school,String edate,String calCode,String ldate){
       boolean _migrant = false;
       String query;
       ResultSet rs;
      try{
        if(rs040.getString("stsidno").trim().equals(sidno) && rs040.getString("stlepsource").trim().equals("03") ){
          _migrant = true;
        }
        if(!_migrant){
          query = " select prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, "
           +" prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, "
           +" prprograms12, prprograms13, prprogrambegdate0, prprogrambegdate1, prprogrambegdate2, "
           +" prprogrambegdate3, prprogrambegdate4, prprogrambegdate5, prprogrambegdate6, prprogrambegdate7, "
           +" prprogrambegdate8, prprogrambegdate9, prprogrambegdate10, prprogrambegdate11, "
           +" prprogrambegdate12, prprogrambegdate13, prprogramenddate0, prprogramenddate1, prprogramenddate2, "
           +" prprogramenddate3, prprogramenddate4, prprogramenddate5, prprogramenddate6, "
           +" prprogramenddate7, prprogramenddate8, prprogramenddate9, prprogramenddate10, "
           +" prprogramenddate11, prprogramenddate12, prprogramenddate13 "
           +" from programs where prsidno = '"+sidno+"' and prdistrict = '"+district+"' "
           +" order by pryear";
           rs= dlink.executeQuery(query, false);
           if(rs.last()){
             String progStart = getStartDate(calCode);
             String progEnd = getEndDate(calCode);

             String program0 = getValues(rs, "prprograms0");
             String programbeg0 = String.valueOf(rs.getString("prprogrambegdate0")).trim();
             if(programbeg0.equals("null")) programbeg0 = progStart;
             programbeg0 = formatDate(programbeg0 ,false);
             String programend0 = String.valueOf(rs.getString("prprogramenddate0")).trim();
             if(programend0.equals("null")) programend0 = progEnd;
             programend0 = formatDate(programend0 ,false);

             String program1 = getValues(rs, "prprograms1");
             String programbeg1 = String.valueOf(rs.getString("prprogrambegdate1")).trim();
             if(programbeg1.equals("null")) programbeg1 = progStart;
             programbeg1 = formatDate(programbeg1 ,false);
             String programend1 = String.valueOf(rs.getString("prprogramenddate1")).trim();
             if(programend1.equals("null")) programend1 = progEnd;
             programend1 = formatDate(programend1 ,false);

             String program2 = getValues(rs, "prprograms2");
             String programbeg2 = String.valueOf(rs.getString("prprogrambegdate2")).trim();
             if(programbeg2.equals("null")) programbeg2 = progStart;
             programbeg2 = formatDate(programbeg2 ,false);
             String programend2 = String.valueOf(rs.getString("prprogramenddate2")).trim();
             if(programend2.equals("null")) programend2 = progEnd;
             programend2 = formatDate(programend2 ,false);

             String program3 = getValues(rs, "prprograms3");
             String programbeg3 = String.valueOf(rs.getString("prprogrambegdate3")).trim();
             if(programbeg3.equals("null")) programbeg3 = progStart;
             programbeg3 = formatDate(programbeg3 ,false);
             String programend3 = String.valueOf(rs.getString("prprogramenddate3")).trim();
             if(programend3.equals("null")) programend3 = progEnd;
             programend3 = formatDate(programend3 ,false);

             String program4 = getValues(rs, "prprograms4");
             String programbeg4 = String.valueOf(rs.getString("prprogrambegdate4")).trim();
             if(programbeg4.equals("null")) programbeg4 = progStart;
             programbeg4 = formatDate(programbeg4 ,false);
             String programend4 = String.valueOf(rs.getString("prprogramenddate4")).trim();
             if(programend4.equals("null")) programend4 = progEnd;
             programend4 = formatDate(programend4 ,false);

             String program5 = getValues(rs, "prprograms5");
             String programbeg5 = String.valueOf(rs.getString("prprogrambegdate5")).trim();
             if(programbeg5.equals("null")) programbeg5 = progStart;
             programbeg5 = formatDate(programbeg5 ,false);
             String programend5 = String.valueOf(rs.getString("prprogramenddate5")).trim();
             if(programend5.equals("null")) programend5 = progEnd;
             programend5 = formatDate(programend5 ,false);

             String program6 = getValues(rs, "prprograms6");
             String programbeg6 = String.valueOf(rs.getString("prprogrambegdate6")).trim();
             if(programbeg6.equals("null")) programbeg6 = progStart;
             programbeg6 = formatDate(programbeg6 ,false);
             String programend6 = String.valueOf(rs.getString("prprogramenddate6")).trim();
             if(programend6.equals("null")) programend6 = progEnd;
             programend6 = formatDate(programend6 ,false);

             String program7 = getValues(rs, "prprograms7");
             String programbeg7 = String.valueOf(rs.getString("prprogrambegdate7")).trim();
             if(programbeg7.equals("null")) programbeg7 = progStart;
             programbeg7 = formatDate(programbeg7 ,false);
             String programend7 = String.valueOf(rs.getString("prprogramenddate7")).trim();
             if(programend7.equals("null")) programend7 = progEnd;
             programend7 = formatDate(programend7 ,false);

             String program8 = getValues(rs, "prprograms8");
             String programbeg8 = String.valueOf(rs.getString("prprogrambegdate8")).trim();
             if(programbeg8.equals("null")) programbeg8 = progStart;
             programbeg8 = formatDate(programbeg8 ,false);
             String programend8 = String.valueOf(rs.getString("prprogramenddate8")).trim();
             if(programend8.equals("null")) programend8 = progEnd;
             programend8 = formatDate(programend8 ,false);

             String program9 = getValues(rs, "prprograms9");
             String programbeg9 = String.valueOf(rs.getString("prprogrambegdate9")).trim();
             if(programbeg9.equals("null")) programbeg9 = progStart;
             programbeg9 = formatDate(programbeg9 ,false);
             String programend9 = String.valueOf(rs.getString("prprogramenddate9")).trim();
             if(programend9.equals("null")) programend9 = progEnd;
             programend9 = formatDate(programend9 ,false);

             String program10 = getValues(rs, "prprograms10");
             String programbeg10 = String.valueOf(rs.getString("prprogrambegdate10")).trim();
             if(programbeg10.equals("null")) programbeg10 = progStart;
             programbeg10 = formatDate(programbeg10 ,false);
             String programend10 = String.valueOf(rs.getString("prprogramenddate10")).trim();
             if(programend10.equals("null")) programend10 = progEnd;
             programend10 = formatDate(programend10 ,false);

             String program11 = getValues(rs, "prprograms11");
             String programbeg11 = String.valueOf(rs.getString("prprogrambegdate11")).trim();
             if(programbeg11.equals("null")) programbeg11 = progStart;
             programbeg11 = formatDate(programbeg11 ,false);
             String programend11 = String.valueOf(rs.getString("prprogramenddate11")).trim();
             if(programend11.equals("null")) programend11 = progEnd;
             programend11 = formatDate(programend11 ,false);

             String program12 = getValues(rs, "prprograms12");
             String programbeg12 = String.valueOf(rs.getString("prprogrambegdate12")).trim();
             if(programbeg12.equals("null")) programbeg12 = progStart;
             programbeg12 = formatDate(programbeg12 ,false);
             String programend12 = String.valueOf(rs.getString("prprogramenddate12")).trim();
             if(programend12.equals("null")) programend12 = progEnd;
             programend12 = formatDate(programend12 ,false);

             String program13 = getValues(rs, "prprograms13");
             String programbeg13 = String.valueOf(rs.getString("prprogrambegdate13")).trim();
             if(programbeg13.equals("null")) programbeg13 = progStart;
             programbeg13 = formatDate(programbeg13 ,false);
             String programend13 = String.valueOf(rs.getString("prprogramenddate13")).trim();
             if(programend13.equals("null")) programend13 = progEnd;
             programend13 = formatDate(programend13 ,false);

             if(program0.equals("26")) blanks.replace(160,161,"1");
             else if(program1.equals("26")) blanks.replace(160,161,"1");
             else if(program2.equals("26")) blanks.replace(160,161,"1");
             else if(program3.equals("26")) blanks.replace(160,161,"1");
             else if(program4.equals("26")) blanks.replace(160,161,"1");
             else if(program5.equals("26")) blanks.replace(160,161,"1");
             else if(program6.equals("26")) blanks.replace(160,161,"1");
             else if(program7.equals("26")) blanks.replace(160,161,"1");
             else if(program8.equals("26")) blanks.replace(160,161,"1");
             else if(program9.equals("26")) blanks.replace(160,161,"1");
             else if(program10.equals("26")) blanks.replace(160,161,"1");
             else if(program11.equals("26")) blanks.replace(160,161,"1");
             else if(program12.equals("26")) blanks.replace(160,161,"1");
             else if(program13.equals("26")) blanks.replace(160,161,"1");
           }// if program
           rs.close();
           rs = null;
        }// if not migrant.
       }catch(Exception e){
         try{
           int i = rs040.getMetaData().getColumnCount();
           for(int j=1; j <= i;j++)
              System.out.println(rs040.getMetaData().getColumnName(j));
         }catch(Exception ex){ ex.printStackTrace(); }
         e.printStackTrace();
       }
     return _migrant;
    }

     public void getNewSSN(String SIDNO){
      ResultSet newSSN = null;
      String sql;
      oSSN = "";
      nSSN = "";
       try{
           sql = " select stssn, stoldssn "+
                    " from stu0001 where stsidno = '"+SIDNO+"' "+
                    " and styear = '"+year+"'"+
                    " and to_date(strevssn, 'MMddYYYY') >= '"+SSNasOfDate+"' ";
           if(debug) System.out.println("newSSN "+sql);
           newSSN = dlink.executeQuery(sql, false);
           if(newSSN.first() ){
             nSSN = getValues(newSSN,"stssn");
             oSSN = getValues(newSSN,"stoldssn");
             if(!nSSN.equals("") && !oSSN.equals("")){
               blanks010.replace(offset[1],(offset[1]+oSSN.length()),oSSN);
               blanks010.replace(offset[2],(offset[2]+nSSN.length()),nSSN);
               replacedSSNV.add(SIDNO);
             }// !=""
           }// first
         newSSN.close();
         newSSN=null;

       }catch(SQLException ec){ ec.printStackTrace();
       JOptionPane.showMessageDialog(null, "Failed to Update SSN Numbers!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
    }
    private void getAttendance(String sidno, String edate,  String ldate,String School, String Name, String Grade){
       myGrayBoxVector = null;
       if(debug) System.out.println("getAttendance["+sidno+"] "+edate+":"+ldate+"-"+School+Name+Grade);
       if(!StringUtil.scrub(edate).equals("") && StringUtil.scrub(edate).length() < 10)
            edate = edate.substring(0, 2)+"/"+edate.substring(2, 4)+"/"+edate.substring(4, 8);
       if(!StringUtil.scrub(ldate).equals("") && StringUtil.scrub(ldate).length() < 10)
            ldate = ldate.substring(0, 2)+"/"+ldate.substring(2, 4)+"/"+ldate.substring(4, 8);
       AtPopupGrayBox myGrayBox = new AtPopupGrayBox(Name, sidno, Grade, year, "P",false,true, m, edate, ldate, district, School, atndPrefs, _Connection);
       myGrayBoxVector = new Vector(1,1);
       try{
         if(!AtPopupGrayBox.atRptRowDataV.isEmpty()) myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
       }catch(Exception ex){ ex.printStackTrace(); System.out.println("No Attendance records found!");}

       myGrayBox = null;
    }
    //exphdate
    private void getExphdate(){
      try{
        ResultSet rsexphdate = null;
        String originalExphdate = getValues(rs090,"diexphdate");
        if(!originalExphdate.equals("")){
          //format original date
          originalExphdate = originalExphdate.substring(4,8)+"-"+originalExphdate.substring(0,2)+"-"+originalExphdate.substring(2,4);
          String sid = getValues(rs090,"disidno");
          String district = districtCBX.getSelectedItem().toString();
          String queryExphdate = " select distinct diexphdate "+
           " from discipline "+
           "where disidno = '"+sid+"' and (diisimport is null or diisimport = false) "+
           " and disisaction in ('3') and ('15' in (diadact1, diadact2, diadact3, diadact4) )"+
           " and diexphdate > '"+originalExphdate+"'"+
           " and didistrict = '"+district+"'";
          rsexphdate = dlink.executeQuery(queryExphdate,false);
          if(rsexphdate.first() ){
             String exphdate = getValues(rsexphdate,"diexphdate");
             if(!exphdate.equals("")){
               exphdate = formatDate(exphdate, false);
               blanks.replace(offset090[12],(offset090[12]+exphdate.trim().length()),exphdate.trim());
             }
          }// first
        }// exphdate not null
        if(rsexphdate != null) rsexphdate.close();
        rsexphdate = null;
      }catch(SQLException ec){ ec.printStackTrace();
      JOptionPane.showMessageDialog(null, "Failed to create Expulsion returndate Resultset!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
    }
    // Returns "201" when the latest IEP meeting lies within 365 days before asOfDate, otherwise "24 ".
    private String getIEP(String Sidno){
      ResultSet rsIEP = null;
      ResultSet rsEval = null;
      String Grade = "24 ";
      int days = 0;
      try{
           String query = "select seextendedprimeexcept from specialedeval where sesidno = '"+Sidno+"' and "+
           "secomprptdisspvdate = (select max(secomprptdisspvdate) from specialedeval where sesidno = '"+Sidno+"' "+
           " and seextendedprimeexcept is not null and btrim(seextendedprimeexcept) != '' "+
           " and secomprptdisspvdate is not null and btrim(secomprptdisspvdate) != '' )";
           rsEval = dlink.executeQuery(query,false);
           if(rsEval.first()){
             String seextendedprimeexcept = getValues(rsEval,"seextendedprimeexcept");
             if(seextendedprimeexcept.startsWith("99") || seextendedprimeexcept.startsWith("24"))
               return Grade;
             //get date from specialediep for Sidno.
             String sql = "select max(seiepplccommeetdate) as seiepplccommeetdate from specialediep where sesidno  = '"+Sidno+"' ";
             String serviceSql = "select seservstartdate, seservterminationdate from specialedservices where sesidno = '"+Sidno+"' ";
             rsIEP = dlink.executeQuery(sql, false);
             if(rsIEP.first() ){
               String date = getValues(rsIEP,"seiepplccommeetdate");
               if(!date.equals(""))
               try{
                 date = formatDate(date, true);
                 SimpleDateFormat sdf1 = new SimpleDateFormat ("MM/dd/yyyy");
                 Date startDate = sdf1.parse(date);
                 Date endDate = sdf1.parse(asOfDate);
                 Calendar scal = Calendar.getInstance();
                 scal.setTime(startDate);
                 Calendar ecal = Calendar.getInstance();
                 ecal.setTime(endDate);
                 while(scal.getTime().before(ecal.getTime())){
                  scal.add(Calendar.DAY_OF_MONTH,1);
                  days+=1;
                  if(scal.getTime().compareTo(ecal.getTime()) == 0 && days <= 365){
                     Grade = "201";
                     return Grade;
                   }
                 if(days > 365){
                  Grade = "24 ";
                  return Grade;
                 }
                }// while
                 rsIEP.close();
                 rsIEP = null;
               }catch(Exception exc){ exc.printStackTrace(); }
             }// first
           }// first
           rsEval.close();
           rsEval = null;
      }catch(SQLException ec){ ec.printStackTrace();
      JOptionPane.showMessageDialog(null, "Failed to create IEP resultset!\n"+ec, "SQL ERROR",JOptionPane.ERROR_MESSAGE);}
      return Grade;
    }
}
