package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener
{
  private String testDistrict;
  private String Login;
  private String Machine;
  private String Address;
  private PCLDataLink dLink;
  private int current;
  private int created;
  private int errors;
  private String[] masterRecord;
  private ResultSet studentRs;
  private String[] columnHeader;

  private JComboBox TestMonthC;
  private JComboBox TestYearC;

  class ActualTask {
    private void processParcc(String line) {
        boolean hasError = false;
        line = line.replaceAll("\"","");
        // Quotes are stripped before splitting on commas, so a quoted field that contains a comma
        // is split into two values and shifts every later column. If a line has more fields than
        // columnHeader has entries, the index overruns the header array.
        String[] values = line.split(",");
        if (line.trim().isEmpty()) {
            writeError("Import Record Line Has No Data");
            errors++;
            return;
        }
        // Slots: 0 record number, 1 district, 2 school, 3-5 names, 6 SSN, 7 student ID number, 8
        // grade, 9 birth date, 10-18 ELA scores, 19-24 math scores, 26-27 test month and year.
        // Slot 25 is never filled. Every slot starts as an empty string, so later code never sees
        // null.
        masterRecord = new String[28];
        for (int i=0; i < masterRecord.length; ++i) {
            masterRecord[i] = "";
        }
        masterRecord[26] = TestMonthC.getSelectedItem().toString();
        masterRecord[27] = TestYearC.getSelectedItem().toString();

        // Columns are matched by keywords in the header text, checked in order, and the first
        // matching branch wins. A header such as "ELA READING SCALE SCORE" is taken as the scale
        // score because that test comes before the reading test, so reordering branches changes
        // where values land. Headers are matched case-sensitively, so they are expected in upper
        // case.
        for (int i = 0; i < values.length; ++i) {
            // Headers that contain "15" are skipped for district and school codes, so a second
            // code column marked with that number never overwrites the first.
            if ((columnHeader[i].contains("DISTRICT")) &&
                (columnHeader[i].contains("CODE")) &&
                !(columnHeader[i].contains("15"))) {
                masterRecord[1] = StringUtil.scrub(values[i]);
                // Codes are zero-padded on the left to three characters, so "7" becomes "007".
                // Longer values are left unchanged.
                while (masterRecord[1].length() < 3) {
                    masterRecord[1] = "0"+masterRecord[1];
                }
            }
            else if((columnHeader[i].contains("SCHOOL")) &&
                    (columnHeader[i].contains("CODE")) &&
                    !(columnHeader[i].contains("15"))) {
                masterRecord[2] = StringUtil.scrub(values[i]);
                while (masterRecord[2].length() < 3) {
                    masterRecord[2] = "0"+masterRecord[2];
                }
            }
            else if((columnHeader[i].contains("LAST")) &&
                    (columnHeader[i].contains("NAME"))) {
                masterRecord[3] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("FIRST")) &&
                    (columnHeader[i].contains("NAME"))) {
                masterRecord[4] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("MIDDLE")) &&
                    (columnHeader[i].contains("INITIAL"))) {
                masterRecord[5] = StringUtil.scrub(values[i]).toUpperCase();
            }
            else if((columnHeader[i].contains("STUDENT")) &&
                    (columnHeader[i].contains("ID"))) {
                masterRecord[6] = StringUtil.scrub(values[i]);
                // Student IDs are padded to nine digits, so "12345" becomes "000012345".
                while (masterRecord[6].length() < 9) {
                    masterRecord[6] = "0"+masterRecord[6];
                }
            }
            else if((columnHeader[i].contains("GRADE"))) {
                masterRecord[8] = StringUtil.scrub(values[i]);
                // Grade is padded to two digits, so "5" becomes "05".
                while (masterRecord[8].length() < 2) {
                    masterRecord[8] = "0"+masterRecord[8];
                }
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("SCALE")) &&
                    (columnHeader[i].contains("SCORE"))) {
                masterRecord[10] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("ACHIEVEMENT")) &&
                    (columnHeader[i].contains("LEVEL"))) {
                masterRecord[11] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("READING"))) {
                masterRecord[12] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("WRITING"))) {
                masterRecord[13] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ELA")) &&
                    (columnHeader[i].contains("INFORMATIONAL")) &&
                    (columnHeader[i].contains("TEXT"))) {
                masterRecord[14] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("READING")) &&
                    (columnHeader[i].contains("LITERARY")) &&
                    (columnHeader[i].contains("TEXT"))) {
                masterRecord[15] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("READING")) &&
                    (columnHeader[i].contains("VOCABULARY"))) {
                masterRecord[16] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("WRITTEN")) &&
                    (columnHeader[i].contains("EXPRESSION"))) {
                masterRecord[17] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("WRITTEN")) &&
                    (columnHeader[i].contains("KNOWLEDGE"))) {
                masterRecord[18] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("SCALE")) &&
                    (columnHeader[i].contains("SCORE"))) {
                masterRecord[19] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("ACHIEVEMENT")) &&
                    (columnHeader[i].contains("LEVEL"))) {
                masterRecord[20] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MAJOR")) &&
                    (columnHeader[i].contains("CONTENT"))) {
                masterRecord[21] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MATH")) &&
                    (columnHeader[i].contains("EXPRESSING")) &&
                    (columnHeader[i].contains("REASONING"))) {
                masterRecord[22] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("MODELING")) &&
                    (columnHeader[i].contains("APPLICATION"))) {
                masterRecord[23] = StringUtil.scrub(values[i]);
            }
            else if((columnHeader[i].contains("ADDITIONAL")) &&
                    (columnHeader[i].contains("SUPPORTING"))) {
                masterRecord[24] = StringUtil.scrub(values[i]);
            }
        }
        // A blank or all-zero student ID pads to nine zeros, so this test catches a missing ID;
        // the record is counted as an error and nothing is written.
        if (!masterRecord[6].equals("000000000")) {
            try {
                studentRs = getStuData(masterRecord[6]);
                if (studentRs == null) {
                    writeError("No Student Master Found For SSAN \""+
                               masterRecord[6]+"\" - "+masterRecord[3]+", "+
                               masterRecord[4]);
                    hasError=true;
                } else if (studentRs.last()) {
                    // master record exists. check relevant data
                    masterRecord[3] = studentRs.getString("STLNAME")!=null?
                                        studentRs.getString("STLNAME").trim():
                                        masterRecord[3];
                    masterRecord[4] = studentRs.getString("STFNAME")!=null?
                                        studentRs.getString("STFNAME").trim():
                                        masterRecord[4];
                    masterRecord[5] = studentRs.getString("STMIDNAME")!=null?
                                        studentRs.getString("STMIDNAME").trim():
                                        masterRecord[5];
                    masterRecord[6] = studentRs.getString("STSSN")!=null?
                                        studentRs.getString("STSSN").trim():
                                        masterRecord[6];
                    masterRecord[7] = studentRs.getString("STSIDNO")!=null?
                                        studentRs.getString("STSIDNO").trim():
                                        masterRecord[7];
                    masterRecord[9] = studentRs.getString("STBIRTHDATE")!=null?
                                        studentRs.getString("STBIRTHDATE").trim():
                                        masterRecord[9];
                } else { // no student master record
                    writeError("No Student Master Found For SSAN \""+
                               masterRecord[6]+"\" - "+masterRecord[3]+", "+
                               masterRecord[4]);
                    hasError=true;
                }
                // The result set is closed on both the found and not-found paths. On an
                // SQLException it stays open until the next call replaces it.
                if (studentRs != null) {
                    studentRs.close();
                }
                studentRs = null;
            } catch(SQLException se) {
                // A database error is logged with the current line counter and counts against this
                // record only; the import then goes on to the next line.
                System.out.println(current+": "+se.getMessage());
                writeError(se.getMessage());
                hasError=true;
            }
        } else { // no ssan
            writeError("Import Record Line Has No SSAN");
            hasError=true;
        }
        if (hasError) {
          errors++;
        }
        else {
            // An existing row with the same district, SSN, month, year and both scale scores is
            // updated in place, with its RECNUM stored in slot 0. Otherwise a new row is inserted.
            String record = checkForParccRecord(masterRecord);
            if (record.equals("0")) {
                insertParccRecord(masterRecord);
            } else {
                masterRecord[0]=record;
                updateParccRecord(masterRecord);
            }
        }
    }
    /**
     * Returns "0" when there is no match or the query fails, so a failed lookup falls through to
     * an insert. A row with a blank or null district also matches, along with the current test
     * district. Values are truncated the same way as on insert so the comparison sees what was
     * stored.
     */
    private String checkForParccRecord(String[] value) {
        String record = "0";
        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM, "+
                                         "tsparccelascalescore, tsparccmathscalescore "+
                                         "FROM TEST "+
                                         "WHERE (TSDISTRICT = ? OR "+
                                         "TSDISTRICT IS NULL OR TSDISTRICT = '') "+
                                         "AND TSSSN = ? "+
                                         "AND TSTESTMONTH = ? AND TSTESTYEAR = ? "+
                                         "AND tsparccelascalescore = ? "+
                                         "AND tsparccmathscalescore = ? "+
                                         "AND TSTESTTYPE = '25'", true);
            pstmt.setString(1, testDistrict);
            pstmt.setString(2, StringUtil.truncate(value[6],9));
            pstmt.setString(3, StringUtil.truncate(value[26],2));
            pstmt.setString(4, StringUtil.truncate(value[27],4));
            pstmt.setString(5, StringUtil.truncate(value[10],3));
            pstmt.setString(6, StringUtil.truncate(value[19],3));
            ResultSet rs = pstmt.executeQuery();
            // If several rows match, the RECNUM of the last one is used.
            if (rs.last()) {
                record=rs.getString("RECNUM");
            }
            rs.close(); rs=null;
            pstmt.close(); pstmt=null;
        } catch(SQLException sqle) {
            System.out.println(current+": "+"Error In Query For Record - "+
                               sqle.getMessage());
            writeError("Error In Query For Record - "+sqle.getMessage());
            
        }
        return record;
    }

    private void insertParccRecord(String[] value) {
        try {
            // TSRECDATE and TSRECDATE2 come from the database date. The program name and test type
            // '25' are fixed text, so only 34 placeholders are bound.
            PreparedStatement pstmt = dLink.prepareStatement("INSERT INTO TEST "+
                                        "(TSDISTRICT, TSSCHOOL, TSTESTDISTRICT, "+
                                        "TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, "+
                                        "TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, "+
                                        "TSTESTGRADE, TSDOB, tsparccelascalescore, "+
                                        "tsparccelaacheivementlevel, "+
                                        "tsparccelareading, tsparccelawriting, "+
                                        "tsparccelainformational, "+
                                        "tsparccelareadingliterary, "+
                                        "tsparccelareadingvocabulary, "+
                                        "tsparccelawrittenexpression, "+
                                        "tsparccelawrittenknowledge, "+
                                        "tsparccmathscalescore, "+
                                        "tsparccmathacheivementlevel, "+
                                        "tsparccmajorcontent, tsparccexpressingmath, "+
                                        "tsparccmodelingapplication, "+
                                        "tsparccadditionalsupport, "+
                                        "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, "+
                                        "TSPROGRAM, TSLOGIN2, TSMACHINE2, "+
                                        "TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, "+
                                        "TSTESTTYPE) "+
                                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"+
                                        "?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT CURRENT_DATE),'"+
                                        "Import Test Scores"+"',"+
                                        "?,?,?,(SELECT CURRENT_DATE),'"+
                                        "Import Test Scores"+"','25')",true);
            // Truncation lengths follow the column widths, so changing a column means changing its
            // limit here and in the lookup.
            pstmt.setString(1, StringUtil.truncate(testDistrict,6));
            // TSSCHOOL and TSTESTSCHOOL both take the file's school code, and TSTESTDISTRICT takes
            // the file's district code, while TSDISTRICT uses testDistrict.
            pstmt.setString(2, StringUtil.truncate(value[2],6));
            pstmt.setString(3, StringUtil.truncate(value[1],6));
            pstmt.setString(4, StringUtil.truncate(value[2],6));
            pstmt.setString(5, StringUtil.truncate(value[26],2));
            pstmt.setString(6, StringUtil.truncate(value[27],4));
            pstmt.setString(7, StringUtil.truncate(value[3],25));
            pstmt.setString(8, StringUtil.truncate(value[4],25));
            pstmt.setString(9, StringUtil.truncate(value[5],25));
            pstmt.setString(10, StringUtil.truncate(value[6],9));
            pstmt.setString(11, StringUtil.truncate(value[7],9));
            pstmt.setString(12, StringUtil.truncate(value[8],2));
            pstmt.setString(13, StringUtil.truncate(value[9],10));
            pstmt.setString(14, StringUtil.truncate(value[10],3));
            pstmt.setString(15, StringUtil.truncate(value[11],20));
            pstmt.setString(16, StringUtil.truncate(value[12],10));
            pstmt.setString(17, StringUtil.truncate(value[13],10));
            pstmt.setString(18, StringUtil.truncate(value[14],10));
            pstmt.setString(19, StringUtil.truncate(value[15],10));
            pstmt.setString(20, StringUtil.truncate(value[16],10));
            pstmt.setString(21, StringUtil.truncate(value[17],10));
            pstmt.setString(22, StringUtil.truncate(value[18],10));
            pstmt.setString(23, StringUtil.truncate(value[19],3));
            pstmt.setString(24, StringUtil.truncate(value[20],20));
            pstmt.setString(25, StringUtil.truncate(value[21],10));
            pstmt.setString(26, StringUtil.truncate(value[22],10));
            pstmt.setString(27, StringUtil.truncate(value[23],10));
            pstmt.setString(28, StringUtil.truncate(value[24],10));
            // audit columns for the created and the last-changed entry
            pstmt.setString(29, Login);
            pstmt.setString(30, Machine);
            pstmt.setString(31, Address);
            pstmt.setString(32, Login);
            pstmt.setString(33, Machine);
            pstmt.setString(34, Address);
            pstmt.executeUpdate();
            pstmt.close();
            pstmt=null;
            // created counts only inserts that succeeded. A failed insert is logged but does not
            // add to errors.
            ++created;
        } catch(SQLException sqle) {
            System.out.println(current+": "+"Error Inserting Record - "+
                               sqle.getMessage());
            writeError("Error Inserting Record - "+sqle.getMessage());
        }
    }
  }
}
