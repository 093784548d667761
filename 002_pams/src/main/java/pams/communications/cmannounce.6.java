package pams.communications;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class cmannounce extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {

  DataLink dlink;
  String defaultArea;
  boolean yesApp;
  boolean yesMess;
  boolean cltFlag;
  boolean lstFlag;
  JTable myTable;
  boolean areaCodeFlag;
  boolean someCodeFlag;
  String scFROM;
  String scTO;
  String DistTO;
  String DistFROM;
  JLabel processLabel;
  JProgressBar pbar;
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;
  showDialog myDialog;
  boolean guardFlag;
  boolean emerFlag;
  boolean femaleFlag;
  boolean maleFlag;
  boolean newFlag;
  boolean reFlag;
  isInCodeStore inSpec;
  isInCodeStore inClubs;
  isInCodeStore inSports;

  // Doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeQuotes(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }

  /**
   * Reads back the call schedule rows for one date and shows them in a table, then hands the table
   * to cmcreateDiscFile under listName. yesMess matches one message exactly and takes priority
   * over yesApp, which matches any message starting with applicationName. newFlag keeps rows with
   * status 'N' and reFlag keeps rows with status 'C'; if neither is set, every status is returned.
   */
  void queryDatabase(String messageName, String applicationName, String listName, String date) {
    String query = "Select chlname, chfsname, chsidno, chmsg, chphone, chphone1, ";
    // The date is compared as a quoted literal, so it must already be in the form the chdate
    // column stores.
    query = query + "chalt_phone, chalt_phone1, chchar0, chchar1 from callsch where chdate = '" + escapeQuotes(date) + "' ";
    if (yesMess) {
      query = query + " and chmsg = '" + escapeQuotes(messageName) + "' ";
    } else if (yesApp) {
      query = query + " and chmsg like '" + escapeQuotes(applicationName) + "%' ";
    }
    if (newFlag) {
      query = query + " and chstatus = 'N' ";
    } else if (reFlag) {
      query = query + " and chstatus = 'C' ";
    }
    ResultSet tmpRS = getStus(query);
    Vector dbV = databaseList(tmpRS, date);
    createDisciplineTable(dbV, 2);
    new cmcreateDiscFile(myTable, listName, cltFlag, lstFlag);
  }

  /**
   * Selects the students that match the filters, writes one call schedule row per matching student
   * through attendList, and shows the result in an editable table. The extra phone columns are
   * selected only for the contact type in use, and attendList reads only those columns.
   */
  void announcement(String year, String messageName, String gradeF, String gradeT, String ent, String spor,
      String club, String sped, String morn, String even) {
    String query = "Select distinct stlname, stfname, sthphone, sthphone1, ";
    if (emerFlag) {
      query = query + " stehomeph, stehomeph1,";
    } else if (guardFlag) {
      query = query + " stghomeph, stghomeph1,";
    }
    query = query + " stsidno, stmidname, stgrade, stgender ";
    query = query + " from stu0001 where stdistrict>='";
    query = query + escapeQuotes(DistFROM) + "' and stdistrict<= '" + escapeQuotes(DistTO) + "' and stschool >='";
    query = query + escapeQuotes(scFROM) + "' and stschool <= '" + escapeQuotes(scTO) + "' and styear = '"
        + escapeQuotes(year) + "' ";
    // When gradeF is "-1" and gradeT is not, this matches grade "-1" itself plus the string range
    // "00" to gradeT. Grades compare as strings, so they rely on fixed-width codes such as "00".
    if (gradeF.equals("-1") && !gradeT.equals("-1")) {
      query = query + " and (stgrade = '" + escapeQuotes(gradeF) + "' or stgrade >='00' and stgrade <='"
          + escapeQuotes(gradeT) + "')";
    } else {
      query = query + " and stgrade >='" + escapeQuotes(gradeF) + "' and stgrade <= '" + escapeQuotes(gradeT) + "' ";
    }
    if (!ent.equals("")) {
      ent = ent.trim();
      // Only the first character of the trimmed value is compared with stethnic. Trimming first
      // keeps a leading space from becoming that character.
      ent = ent.substring(0, 1);
      query = query + " and stethnic ='" + escapeQuotes(ent) + "'";
    }
    if (!morn.equals("")) {
      morn = morn.trim();
      query = query + " and stmorningbus ='" + escapeQuotes(morn) + "'";
    }
    if (!even.equals("")) {
      even = even.trim();
      query = query + " and steveningbus ='" + escapeQuotes(even) + "'";
    }
    if (maleFlag) {
      query = query + " and stgender = 'M'";
    } else if (femaleFlag) {
      query = query + " and stgender = 'F'";
    }
    // Only students whose stlcode is null are selected.
    query = query + " and stlcode is null";
    // The calendar is built from DistTO and scFROM, and its school end date is the as-of date for
    // the club, sport and special code lookups.
    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), DistTO, scFROM, year);
    Date asofDate = sc.getSchoolEndDate();
    // These filters are cleared before each run so one call's selection never carries into the
    // next. A null filter lets every student through in attendList.
    inClubs = null;
    inSports = null;
    inSpec = null;
    // Quotes are removed here because each code is wrapped in its own single quotes before it goes
    // to isInCodeStore.
    club = club.replaceAll("'", "");
    spor = spor.replaceAll("'", "");
    sped = sped.replaceAll("'", "");
    // Only the code before the first space is used for the code store lookups
    if (!club.equals("")) {
      club = club.substring(0, club.indexOf(" "));
      club = "'" + club + "'";
      inClubs = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "CLUBS", club);
    }
    if (!spor.equals("")) {
      spor = spor.substring(0, spor.indexOf(" "));
      spor = "'" + spor + "'";
      inSports = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "SPORTS", spor);
    }
    if (!sped.equals("")) {
      sped = sped.substring(0, sped.indexOf(" "));
      sped = "'" + sped + "'";
      inSpec = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "SPEC", sped);
    }
    System.out.println(query);
    ResultSet tmpRS = getStus(query);
    Vector attendV = attendList(tmpRS, messageName);
    createEditableTable(attendV);
  }

  /**
   * For each student, this inserts a call schedule row with status 'N' for today and builds one
   * table row. The table row holds sidno, last name, first and middle name, phone, alternate
   * phone, grade and gender. It returns an empty Vector for a null result set or one that cannot
   * scroll.
   */
  Vector attendList(ResultSet stusRS, String messageName) {
    Vector returnV = new Vector<>(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        // This probe covers result sets that cannot be scrolled. first() fails on them, and the
        // method then returns no rows instead of reporting an error.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'attendList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        String emer = "";
        String emer2 = "";
        String grad = "";
        String grad2 = "";
        showProcessingMsg();
        // The cursor jumps to the last row only to count the rows for the progress bar, then goes
        // back to the first row before the loop.
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          processLabel.setText(" Processing record " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          // The panel is painted directly so the counter updates while the loop is still running,
          // not after it ends.
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector<>(1, 1);
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();
          // Keep only students found in every selected code store
          if ((inClubs == null || inClubs.isInCodeStore(sidno))
              && (inSports == null || inSports.isInCodeStore(sidno))
              && (inSpec == null || inSpec.isInCodeStore(sidno))) {
            String last1 = stusRS.getString("stlname");
            if (last1 == null || last1 == "") {
              last1 = "";
            }
            last1 = last1.trim();
            String first1 = stusRS.getString("stfname");
            if (first1 == null || first1 == "") {
              first1 = "";
            }
            first1 = first1.trim();
            String mid = stusRS.getString("stmidname");
            if (mid == null || mid == "") {
              mid = "";
            }
            mid = mid.trim();
            String grade = stusRS.getString("stgrade");
            if (grade == null || grade == "") {
              grade = "";
            }
            grade = grade.trim();
            String gender = stusRS.getString("stgender");
            if (gender == null || gender == "") {
              gender = "";
            }
            gender = gender.trim();
            String phone = stusRS.getString("sthphone");
            if (phone == null || phone == "") {
              // A missing area code is replaced with defaultArea. This makes the area code
              // compared at the display step match defaultArea.
              phone = defaultArea;
            }
            phone = phone.trim();
            String phone1 = stusRS.getString("sthphone1");
            if (phone1 == null || phone1 == "") {
              phone1 = "";
            }
            phone1 = phone1.trim();
            if (emerFlag) {
              emer = stusRS.getString("stehomeph");
              if (emer == null || emer == "") {
                emer = defaultArea;
              }
              emer = emer.trim();
              emer2 = stusRS.getString("stehomeph1");
              if (emer2 == null || emer2 == "") {
                emer2 = "";
              }
              emer2 = emer2.trim();
            } else if (guardFlag) {
              grad = stusRS.getString("stghomeph");
              if (grad == null || grad == "") {
                grad = defaultArea;
              }
              grad = grad.trim();
              grad2 = stusRS.getString("stghomeph1");
              if (grad2 == null || grad2 == "") {
                grad2 = "";
              }
              grad2 = grad2.trim();
            }
            // From here on, each phone part holds either the SQL word null or a quoted, escaped
            // literal, and that text is inserted into the statement as it stands.
            if (phone.equals("")) {
              phone = "null";
            } else {
              phone = "'" + escapeQuotes(phone) + "'";
            }
            if (phone1.equals("")) {
              phone1 = "null";
            } else {
              phone1 = "'" + escapeQuotes(phone1) + "'";
            }
            if (emer.equals("")) {
              emer = "null";
            } else {
              emer = "'" + escapeQuotes(emer) + "'";
            }
            if (emer2.equals("")) {
              emer2 = "null";
            } else {
              emer2 = "'" + escapeQuotes(emer2) + "'";
            }
            if (grad.equals("")) {
              grad = "null";
            } else {
              grad = "'" + escapeQuotes(grad) + "'";
            }
            if (grad2.equals("")) {
              grad2 = "null";
            } else {
              grad2 = "'" + escapeQuotes(grad2) + "'";
            }
            String query = " insert into callsch (chlname, chfsname, chsidno, ";
            query = query + " chdate, chmsg, chphone, chphone1, chalt_phone, chalt_phone1,";
            query = query + " chchar0, chchar1, chstatus";
            query = query + ") values ('" + escapeQuotes(last1) + "', '" + escapeQuotes(first1) + "', '"
                + escapeQuotes(sidno) + "', '" + getLDate() + "', '";
            // The trimmed message name goes into chmsg, the column queryDatabase later matches by
            // exact value or prefix.
            query = query + escapeQuotes(messageName.trim()) + "', " + phone + ", " + phone1 + ", ";
            // The emergency contact wins over the guardian when both flags are set. With neither
            // flag, the alternate phone columns are stored as null.
            if (emerFlag) {
              query = query + emer + ", " + emer2 + ", '";
            } else if (guardFlag) {
              query = query + grad + ", " + grad2 + ", '";
            } else {
              query = query + "null, null, '";
            }
            // Gender is stored in chchar0 and grade in chchar1. Status 'N' marks the row as new,
            // the status queryDatabase selects when newFlag is set.
            query = query + escapeQuotes(gender) + "', '" + escapeQuotes(grade) + "', 'N')";
            try {
              // A failed insert is logged, and the student is still added to the returned table
              // rows.
              dlink.executeUpdate(query, false);
            } catch (Exception rsEX) {
              System.out.println("in create Call, rsEX is: " + rsEX);
              System.out.println("query is: " + query);
              rsEX.printStackTrace();
            }
            colsV = new Vector<>(1, 1);
            colsV.addElement(sidno);
            colsV.addElement(last1);
            colsV.addElement(first1 + " " + mid);
            // With areaCodeFlag, the area code and number are shown joined together. With
            // someCodeFlag, the area code is shown only when it differs from defaultArea.
            // Otherwise only the number is shown.
            if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
              colsV.addElement(phone + "" + phone1);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(phone1);
            }
            if (emerFlag) {
              if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
                colsV.addElement(emer + "" + emer2);
              } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
                if (!defaultArea.equals(phone)) {
                  colsV.addElement(phone + "" + phone1);
                } else {
                  colsV.addElement(phone1);
                }
              } else {
                colsV.addElement(emer2);
              }
            } else if (guardFlag) {
              if (!grad.equals("") && !grad2.equals("") && areaCodeFlag) {
                colsV.addElement(grad + "" + grad2);
              } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
                if (!defaultArea.equals(phone)) {
                  colsV.addElement(phone + "" + phone1);
                } else {
                  colsV.addElement(phone1);
                }
              } else {
                colsV.addElement(grad2);
              }
            } else {
              colsV.addElement("");
            }
            colsV.addElement(grade);
            colsV.addElement(gender);
            returnV.addElement(colsV);
          }
        } while (stusRS.next());
        processDialog.dispose();
        return returnV;
      }
      return returnV;
    } catch (Exception convertRSEx) {
      // Any failure while reading rows shows a dialog and returns the rows gathered so far.
      System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx,
          true);
      return returnV;
    }
  }

  /**
   * Works like attendList, but the row set must also contain diicode1, and no code store filter is
   * applied. It stores "D" plus that code as the message. The table gets an extra code column
   * between the alternate phone and the grade.
   */
  Vector discList(ResultSet stusRS) {
    Vector returnV = new Vector<>(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'discList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        String emer = "";
        String emer2 = "";
        String grad = "";
        String grad2 = "";
        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          processLabel.setText(" Processing record " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector<>(1, 1);
          String last1 = stusRS.getString("stlname");
          if (last1 == null || last1 == "") {
            last1 = "";
          }
          last1 = last1.trim();
          String first1 = stusRS.getString("stfname");
          if (first1 == null || first1 == "") {
            first1 = "";
          }
          first1 = first1.trim();
          String mid = stusRS.getString("stmidname");
          if (mid == null || mid == "") {
            mid = "";
          }
          mid = mid.trim();
          String grade = stusRS.getString("stgrade");
          if (grade == null || grade == "") {
            grade = "";
          }
          grade = grade.trim();
          String gender = stusRS.getString("stgender");
          if (gender == null || gender == "") {
            gender = "";
          }
          gender = gender.trim();
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();
          String rcode = stusRS.getString("diicode1");
          if (rcode == null || rcode == "") {
            rcode = "";
          }
          // The message code is "D" followed by diicode1. For example, a code of "12" gives "D12",
          // and a missing code gives just "D".
          rcode = "D" + rcode;
          String phone = stusRS.getString("sthphone");
          if (phone == null || phone == "") {
            phone = defaultArea;
          }
          phone = phone.trim();
          String phone1 = stusRS.getString("sthphone1");
          if (phone1 == null || phone1 == "") {
            phone1 = "";
          }
          phone1 = phone1.trim();
          if (emerFlag) {
            emer = stusRS.getString("stehomeph");
            if (emer == null || emer == "") {
              emer = defaultArea;
            }
            emer = emer.trim();
            emer2 = stusRS.getString("stehomeph1");
            if (emer2 == null || emer2 == "") {
              emer2 = "";
            }
            emer2 = emer2.trim();
          } else if (guardFlag) {
            grad = stusRS.getString("stghomeph");
            if (grad == null || grad == "") {
              grad = defaultArea;
            }
            grad = grad.trim();
            grad2 = stusRS.getString("stghomeph1");
            if (grad2 == null || grad2 == "") {
              grad2 = "";
            }
            grad2 = grad2.trim();
          }
          if (phone.equals("")) {
            phone = "null";
          } else {
            phone = "'" + escapeQuotes(phone) + "'";
          }
          if (phone1.equals("")) {
            phone1 = "null";
          } else {
            phone1 = "'" + escapeQuotes(phone1) + "'";
          }
          if (emer.equals("")) {
            emer = "null";
          } else {
            emer = "'" + escapeQuotes(emer) + "'";
          }
          if (emer2.equals("")) {
            emer2 = "null";
          } else {
            emer2 = "'" + escapeQuotes(emer2) + "'";
          }
          if (grad.equals("")) {
            grad = "null";
          } else {
            grad = "'" + escapeQuotes(grad) + "'";
          }
          if (grad2.equals("")) {
            grad2 = "null";
          } else {
            grad2 = "'" + escapeQuotes(grad2) + "'";
          }
          String query = " insert into callsch (chlname, chfsname, chsidno, ";
          query = query + " chdate, chmsg, chphone, chphone1, chalt_phone, chalt_phone1,";
          query = query + " chchar0, chchar1, chstatus";
          query = query + ") values ('" + escapeQuotes(last1) + "', '" + escapeQuotes(first1) + "', '"
              + escapeQuotes(sidno) + "', '" + getLDate() + "', '";
          query = query + escapeQuotes(rcode.trim()) + "', " + phone + ", " + phone1 + ", ";
          if (emerFlag) {
            query = query + emer + ", " + emer2 + ", '";
          } else if (guardFlag) {
            query = query + grad + ", " + grad2 + ", '";
          } else {
            query = query + "null, null, '";
          }
          query = query + escapeQuotes(gender) + "', '" + escapeQuotes(grade) + "', 'N')";
          try {
            dlink.executeUpdate(query, false);
          } catch (Exception rsEX) {
            System.out.println("in create Call, rsEX is: " + rsEX);
            System.out.println("query is: " + query);
            rsEX.printStackTrace();
          }
          colsV = new Vector<>(1, 1);
          colsV.addElement(sidno);
          colsV.addElement(last1);
          colsV.addElement(first1 + " " + mid);
          if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
            colsV.addElement(phone + "" + phone1);
          } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
            if (!defaultArea.equals(phone)) {
              colsV.addElement(phone + "" + phone1);
            } else {
              colsV.addElement(phone1);
            }
          } else {
            colsV.addElement(phone1);
          }
          if (emerFlag) {
            if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
              colsV.addElement(emer + "" + emer2);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(emer2);
            }
          } else if (guardFlag) {
            if (!grad.equals("") && !grad2.equals("") && areaCodeFlag) {
              colsV.addElement(grad + "" + grad2);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(grad2);
            }
          } else {
            colsV.addElement("");
          }
          // The code column comes before grade and gender, so this table has one more column than
          // the one attendList builds.
          colsV.addElement(rcode);
          colsV.addElement(grade);
          colsV.addElement(gender);
          returnV.addElement(colsV);
        } while (stusRS.next());
        processDialog.dispose();
        return returnV;
      }
      return returnV;
    } catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx,
          true);
      return returnV;
    }
  }
}
