package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import pams.Master;
import pams.misc.MiscFunctions;

/**
 * Swing frame for attendance-day reporting. Its inner dialog builds a per-date detail table for
 * one student and adds one summary row for that student to atRptRowDataV.
 */
public class atStuAtndDaysSelCodes extends JFrame{
    PCLDataLink dl;
    Vector atRptColHeadersV, atRptRowDataV;
    JCheckBox activeCB;
    String userDistrictS, userBeginDate, userEndDate, ignoreCodes;
    JTable atDetTable, atRptTable;
    Master master;
    /**
     * These counters are static, so every instance shares them. They are read to fill the summary
     * row right after calculateWithCodes runs.
     */
    static int fCount = 0, hCount = 0, oCount = 0, uCount = 0, sCount = 0, eCount = 0, nCount = 0, pCount = 0;
    
    /**
     * Dialog for one student. It loads that student's attendance records between userBeginDate and
     * userEndDate, then appends the student's summary row.
     */
    class atStuAtndDaysAtndDetail extends JDialog{
      /**
       * StuID is trimmed before binding. stuschnumS is bound as the school number and copied into
       * the summary row. When boo2 is false, the summary row is added only if the detail table has
       * rows.
       */
      public atStuAtndDaysAtndDetail(final String StuID, String Name, String Grade, String Year, boolean boo, boolean boo2, final Master m, final String stuschnumS){
        master = m;

        PreparedStatement atPS = null;

        String atDetQuery = "";
        // DISTINCT ON keeps one row per (atrecdate, recnum) pair. PostgreSQL requires the DISTINCT
        // ON expressions to lead the ORDER BY, and atrecdate does.
        atDetQuery = "SELECT DISTINCT on (atrecdate, attendance.recnum) attendance.recnum, atrecdate, atschool, atcohr, atcomin, atdrexcd, atdrexcuse, atdrexreason, atdrposted, atcocd, atcoe, atcoreason, atcihr, atcimin, atcicd, atcie, atcireason, sthomeroom, stldate FROM stu0001, attendance WHERE styear=? and stdistrict = ? AND stschool=? ";
        // The leave-date filter is added only when a begin date is set and the active box is
        // ticked. The same test must guard the bind below, or every later parameter index shifts
        // by one.
        if (!userBeginDate.equals("") && activeCB.isSelected())
          atDetQuery += "AND (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
        // Dates are bound as text and parsed by to_date with the MM/DD/YYYY format, so the strings
        // must follow that layout, for example 09/01/2023.
        atDetQuery += "AND atsidno = ? AND atdistrict = stdistrict AND atsidno = stsidno AND (atrecdate >= to_date(?,'MM/DD/YYYY') AND atrecdate <= to_date(?,'MM/DD/YYYY')) ";
        atDetQuery += "ORDER BY atrecdate DESC";

        try {
          int atDetrowCnt = 0;
          int atDetmyCol=0, atDetmyRow=0;
          int atDetMaxRow = 0;
          int atDetcolCnt = 0;
          new JDialog();
          Vector atDetRowDataV = new Vector(1, 1);
          Vector atDetColHeadersV = new Vector(1, 1);
          Vector atDetRowV = new Vector(1, 1);
          atDetTable = new JTable();
          atRptTable = new JTable();

          atPS = dl.prepareStatement(atDetQuery, false);
          atPS.setString(1, Year);
          atPS.setString(2, userDistrictS);
          atPS.setString(3, stuschnumS);
          // Parameters 1 to 3 are fixed. ndxI then tracks the optional leave-date parameter, so
          // StuID lands at index 4 or 5 and the end date at 6 or 7.
          int ndxI = 4;
          if(!userBeginDate.equals("") && activeCB.isSelected()){
            atPS.setString(ndxI, userBeginDate);
            ndxI++;
          }
          atPS.setString(ndxI, StuID.trim());
          ndxI++;
          atPS.setString(ndxI, userBeginDate);
          ndxI++;
          atPS.setString(ndxI, userEndDate);

          // If no rows come back, rs.first() is false and no table or summary row is built.
          ResultSet rs = atPS.executeQuery();

          System.out.println("in attendanceDetail in APGB "+atPS.toString());

          if (rs != null){
            // first() and the rewind further down both need a result set that can move backward. A
            // forward-only result set throws on these calls.
            if (rs.first()){
              //get size of vector
              do{
                atDetMaxRow++;
              }
              while (rs.next());
              atDetRowDataV = new Vector(1, 1);
              atDetColHeadersV = new Vector(1, 1);
              // There are 22 headers, and the switch below fills cases 0 to 21 in the same order.
              // Adding or moving a header needs a matching case.
              atDetColHeadersV.addElement("DATE");
              atDetColHeadersV.addElement("OTIM");
              atDetColHeadersV.addElement("OCOD");
              atDetColHeadersV.addElement("ITIM");
              atDetColHeadersV.addElement("ICOD");
              atDetColHeadersV.addElement("DRCD");
              atDetColHeadersV.addElement("PSTD");
              atDetColHeadersV.addElement("F");
              atDetColHeadersV.addElement("H");
              atDetColHeadersV.addElement("O");
              atDetColHeadersV.addElement("U");
              atDetColHeadersV.addElement("S");
              atDetColHeadersV.addElement("E");
              atDetColHeadersV.addElement("ND");
              atDetColHeadersV.addElement("OP");
              atDetColHeadersV.addElement("D");
              atDetColHeadersV.addElement("OREASON");
              atDetColHeadersV.addElement("IREASON");
              atDetColHeadersV.addElement("DRREASON");
              atDetColHeadersV.addElement("REC NO");
              atDetColHeadersV.addElement("DAYS");
              atDetColHeadersV.addElement("SCHL");

              // This rewinds to the first row after the counting pass, so the second pass sees
              // every row again.
              rs.first();
              String atDetCICode = "";
              String atDetHomeRoom = "";
              do{
                String atDetRecNum = rs.getString("recnum");
                if (atDetRecNum != null)
                  atDetRecNum = atDetRecNum.trim();
                else if (atDetRecNum == null)
                  atDetRecNum = "";
                String atDetSchool = rs.getString("atschool");
                if (atDetSchool != null)
                  atDetSchool = atDetSchool.trim();
                else if (atDetSchool == null)
                  atDetSchool = "";
                String atDetRecDate = rs.getString("atrecdate");
                if (atDetRecDate != null)
                  atDetRecDate = atDetRecDate.trim();
                else if (atDetRecDate == null)
                  atDetRecDate = "";
                // The date is reformatted only when it is present. An empty date stays empty in
                // the DATE column.
                if(!atDetRecDate.equals(""))
                  atDetRecDate = MiscFunctions.makeDate(atDetRecDate, "-", 11, 8, 9);
                String atDetCOHr = rs.getString("atcohr");
                if (atDetCOHr != null)
                  atDetCOHr = atDetCOHr.trim();
                else if (atDetCOHr == null)
                  atDetCOHr = "";
                String atDetCOMin = rs.getString("atcomin");
                if (atDetCOMin != null){
                  atDetCOMin = atDetCOMin.trim();
                  // The parse only checks the value. On failure it logs the error and the original
                  // text is still shown.
                  try{
                    float Numc = Float.parseFloat(atDetCOMin);
                  }
                  catch (NumberFormatException nfe){
                    System.out.println(nfe);
                  }
                }
                else if (atDetCOMin == null)
                    atDetCOMin = "";
                String atDetCOCode = rs.getString("atcocd");
                if (atDetCOCode != null)
                    atDetCOCode = atDetCOCode.trim();
                else if (atDetCOCode == null)
                  atDetCOCode = "";
                String atDetCOExcuse = rs.getString("atcoe");
                if (atDetCOExcuse != null)
                  atDetCOExcuse = atDetCOExcuse.trim();
                else if (atDetCOExcuse == null)
                  atDetCOExcuse = "";
                String atDetCOReason = rs.getString("atcoreason");
                if (atDetCOReason != null)
                  atDetCOReason = atDetCOReason.trim();
                else if (atDetCOReason == null)
                  atDetCOReason = "";
                String atDetCIHr = rs.getString("atcihr");
                if (atDetCIHr != null){
                  atDetCIHr = atDetCIHr.trim();
                    try{
                      float ciHrCompare = Integer.parseInt(atDetCIHr);
                    }
                    catch (NumberFormatException nfe){
                      System.out.println(nfe);
                    }
                }
                else if (atDetCIHr == null)
                  atDetCIHr = "";
                String atDetCIMin = rs.getString("atcimin");
                if (atDetCIMin != null){
                  atDetCIMin = atDetCIMin.trim();
                    try{
                      float ciMinCompare = Integer.parseInt(atDetCIMin);
                    }
                    catch (NumberFormatException nfe){
                      System.out.println(nfe);
                    }
                }
                else if (atDetCIMin == null)
                  atDetCIMin = "";
                // The in-time is shown as hour:minute only when the hour is present. For example,
                // "9" and "05" give "9:05". The out-time in case 1 always has the colon, so an
                // empty out-time shows ":".
                String atDetInTimeString = "";
                if (!atDetCIHr.toString().trim().equals(""))
                  atDetInTimeString = atDetCIHr+":"+atDetCIMin;
                else
                  atDetInTimeString = "";
                atDetCICode = rs.getString("atcicd");
                if (atDetCICode != null)
                  atDetCICode = atDetCICode.trim();
                else if (atDetCICode == null)
                  atDetCICode = "";
                String atDetCIExcuse = rs.getString("atcie");
                if (atDetCIExcuse != null)
                  atDetCIExcuse = atDetCIExcuse.trim();
                else if (atDetCIExcuse == null)
                  atDetCIExcuse = "";
                String atDetCIReason = rs.getString("atcireason");
                if (atDetCIReason != null)
                  atDetCIReason = atDetCIReason.trim();
                else if (atDetCIReason == null)
                  atDetCIReason = "";
                String atDetDrPosted = rs.getString("atdrposted");
                if (atDetDrPosted != null)
                  atDetDrPosted = atDetDrPosted.trim();
                else if (atDetDrPosted == null)
                  atDetDrPosted = "";
                String atDetDrExcuseCode = rs.getString("atdrexcd");
                if (atDetDrExcuseCode != null)
                  atDetDrExcuseCode = atDetDrExcuseCode.trim();
                else if (atDetDrExcuseCode == null)
                  atDetDrExcuseCode = "";
                String atDetDrExcuse = rs.getString("atdrexcuse");
                if (atDetDrExcuse != null)
                  atDetDrExcuse = atDetDrExcuse.trim();
                else if (atDetDrExcuse == null)
                  atDetDrExcuse = "";
                String tschnumS = rs.getString("atschool");
                if(tschnumS == null)
                  tschnumS = "";
                tschnumS = tschnumS.trim();

                // The lookup uses the same arguments on every row, so the value left after the
                // loop is the one used in the summary row.
                atDetHomeRoom = getHomeroomTeacher(StuID.trim(), Year.trim(), stuschnumS, userDistrictS);
                if (atDetHomeRoom != null)
                  atDetHomeRoom = atDetHomeRoom.trim();
                else if (atDetHomeRoom == null)
                    atDetHomeRoom = "";
                String atDetDrExcuseReason = rs.getString("atdrexreason");
                if (atDetDrExcuseReason != null)
                  atDetDrExcuseReason = atDetDrExcuseReason.trim();
                else if (atDetDrExcuseReason == null)
                  atDetDrExcuseReason = "";
                if (atDetRecNum != null){
                  atDetcolCnt = 0;
                  atDetRowV = new Vector(1, 1);
                  String atDetfieldValS="";
                  String atDetUCode="", atDetSCode="", atDetECode="", atDetNCode="", atDetDCode="", atDetPCode="", atDetOCode="";
                  // Builds one cell per header. Columns 7 to 15 and 20 are left empty here.
                  do {
                    switch (atDetcolCnt) {
                    case 0:
                      atDetfieldValS=atDetRecDate;
                      break;
                    case 1:
                      // The code and its excuse flag are joined with a space. When both are empty,
                      // the trim below turns the cell into "".
                      atDetfieldValS=atDetCOHr+":"+atDetCOMin;
                      break;
                    case 2:
                      atDetfieldValS=atDetCOCode+" "+atDetCOExcuse;
                      break;
                    case 3:
                      atDetfieldValS=atDetInTimeString;
                      break;
                    case 4:
                      atDetfieldValS=atDetCICode+" "+atDetCIExcuse;
                      break;
                    case 5:
                      atDetfieldValS=atDetDrExcuseCode+" "+atDetDrExcuse;
                      break;
                    case 6:
                      atDetfieldValS=atDetDrPosted;
                      break;
                    case 7:
                      atDetfieldValS="";
                      break;
                    case 8:
                      atDetfieldValS="";
                      break;
                    case 9:
                      atDetfieldValS="";
                      break;
                    case 10:
                      atDetfieldValS="";
                      atDetUCode="";
                      break;
                    case 11:
                      atDetfieldValS="";
                      atDetSCode="";
                      break;
                    case 12:
                      atDetfieldValS="";
                      atDetECode="";
                      break;
                    case 13:
                      atDetfieldValS="";
                      atDetNCode="";
                      atDetDCode="";
                      break;
                    case 14:
                      atDetfieldValS="";
                      atDetPCode="";
                      atDetOCode="";
                      break;
                    case 15:
                      atDetfieldValS="";
                      break;
                    case 16:
                      atDetfieldValS=atDetCOReason;
                      break;
                    case 17:
                      atDetfieldValS=atDetCIReason;
                      break;
                    case 18:
                      atDetfieldValS=atDetDrExcuseReason;
                      break;
                    case 19:
                      atDetfieldValS=atDetRecNum;
                      break;
                    case 20:
                      atDetfieldValS="";
                      break;
                    case 21:
                      atDetfieldValS=atDetSchool;
                      break;
                    default:
                      break;
                    }//end switch
                  // Every cell is trimmed and null becomes "", so the table model never receives
                  // null.
                  if(atDetfieldValS != null)
                    atDetfieldValS = atDetfieldValS.trim();
                  else
                    atDetfieldValS = "";
                  atDetRowV.addElement(atDetfieldValS);
                  atDetcolCnt++;
                  }
                  while (atDetcolCnt<atDetColHeadersV.size());
                  atDetRowDataV.addElement(atDetRowV);
                  atDetrowCnt++;
                }
              }
              while (rs.next());
              // atDetrowCnt counts only the rows actually added. This matches
              // atDetRowDataV.size().
              atDetTable = new JTable(new atStuAtndDaysSelTableModel(atDetRowDataV, atDetColHeadersV, atDetrowCnt, atDetColHeadersV.size()));
              // An empty table is replaced by null, and in that case no summary row is added for
              // the student.
              if(atDetTable.getRowCount()==0)
                atDetTable = null;
              else{
                  boolean ChangeSkipCodes = false;       //default to not change any skip codes
                    //call function to return the codes to ignore codes
                  Vector skipVec = new Vector(1, 1);
                  // The ignore-code list comes from the ignoreCodes string and is passed to
                  // calculateWithCodes before the counters are read.
                  skipVec = determineIgnoreCodesP(ignoreCodes);
                  calculateWithCodes(skipVec);

                  int atRptRowCnt = 0;
                  int atRptMyCol = 0;
                  int atRptMyRow = 0;
                  int atRptColCnt = 0;
                  Vector atRptRowV = new Vector(1, 1);
                  String atRptFieldValS="";
                  // Fills the summary row up to the width of atRptColHeadersV. Cases 0 to 12 give
                  // name, homeroom, the eight counters, ID, grade and school. Any column past 12
                  // falls to default and repeats the previous value.
                  do {
                    switch (atRptColCnt) {
                      case 0:
                        atRptFieldValS=Name;
                        break;
                      case 1:
                        atRptFieldValS=atDetHomeRoom;
                        break;
                      case 2:
                        atRptFieldValS=Integer.toString(fCount);
                        break;
                      case 3:
                        atRptFieldValS=Integer.toString(hCount);
                        break;
                      case 4:
                        atRptFieldValS=Integer.toString(oCount);
                        break;
                      case 5:
                        atRptFieldValS=Integer.toString(uCount);
                        break;
                      case 6:
                        atRptFieldValS=Integer.toString(sCount);
                        break;
                      case 7:
                        atRptFieldValS=Integer.toString(eCount);
                        break;
                      case 8:
                        atRptFieldValS=Integer.toString(nCount);
                        break;
                      case 9:
                        atRptFieldValS=Integer.toString(pCount);
                        break;
                      case 10:
                        atRptFieldValS=StuID;
                        break;
                      case 11:
                        atRptFieldValS=Grade;
                        break;
                      case 12:
                        atRptFieldValS=stuschnumS;
                        break;
                      default:
                        break;
                     }//end switch
                  if(atRptFieldValS != null)
                    atRptFieldValS = atRptFieldValS.trim();
                  else
                    atRptFieldValS = "";
                  atRptRowV.addElement(atRptFieldValS);
                  atRptColCnt++;
                }
                while (atRptColCnt<atRptColHeadersV.size());
                // atRptRowDataV is shared by the outer frame, so each dialog appends one row to
                // it.
                atRptRowDataV.addElement(atRptRowV);
                if(!boo2){
                  String atDetChangeName="";
                  atDetChangeName=Name;
                  String atDetChangeStuSID="";
                  atDetChangeStuSID=StuID;
                  String atDetChangeGrade="";
                  atDetChangeGrade=Grade;
                  String deleteName="";
                  deleteName=Name;
                  String deleteStuSID="";
                  deleteStuSID=StuID;
                  String deleteGrade="";
                  deleteGrade=Grade;
                  String deleteYear=Year;
                }
              } //end else
              if(boo2){
                String atDetChangeName="";
                atDetChangeName=Name;
                String atDetChangeStuSID="";
                atDetChangeStuSID=StuID;
                String atDetChangeGrade="";
                atDetChangeGrade=Grade;
                String deleteName="";
                deleteName=Name;
                String deleteStuSID="";
                deleteStuSID=StuID;
                String deleteGrade="";
                deleteGrade=Grade;
              }
              rs.close();
            }
          }
        }
        catch (SQLException e){
          // Walks the chained SQL exceptions and prints each message. The dialog is left without a
          // table when this happens.
          SQLException ex = e;
          while (ex != null){
              String message3 = "SQL Exception: " + ex.getMessage ();
              ex = ex.getNextException ();
              System.out.println(message3);
          }
        }
      } //end constructor for atStuAtndDaysAtndDetail
  } //end class atStuAtndDaysAtndDetail
}//end atStuAtndDaysSelCodes
