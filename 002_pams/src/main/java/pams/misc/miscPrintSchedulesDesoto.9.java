package pams.misc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Builds four schedule tables, one per grading period, and lays them out on one panel. The tables
 * are static, so every instance shares the ones built last.
 */
public class miscPrintSchedulesDesoto extends JDialog {

  public static JTable schedTable1;
  public static JTable schedTable2;
  public static JTable schedTable3;
  public static JTable schedTable4;

  private JPanel TablePanel = new JPanel();

  private Vector schedRowDataV;

  private Vector grade40toCopyV = new Vector(1, 1);

  private String print1;
  private String print2;
  private String print3;
  private String print4;

  public static String mainSID = "";

  private int schedrowCnt;

  private int lastPeriod = 0;

  private int schedMaxCol = 0;

  String myuseYearS = "";

  boolean useBlankGdB = false;

  private String PrintingString1 = "";
  private String PrintingString2 = "";
  private String PrintingString3 = "";
  private String PrintingString4 = "";

  /**
   * Returns false and builds nothing when Sidno is empty. A null Sidno throws on length().
   * Otherwise it fills all four tables, overlays the grade 40 sections, and adds the tables to the
   * dialog.
   */
  public boolean LoadStudentData(String Sidno, boolean use40gd4x4Bool, HashMap gd40sectionsHM,
                                  String stuyrS, String studistS, String stusschS) {

    if(stuyrS == null)
      stuyrS = "";
    stuyrS = stuyrS.trim();
    if(studistS == null)
      studistS = "";
    studistS = studistS.trim();
    if(stusschS == null)
      stusschS = "";
    stusschS = stusschS.trim();

    // mainSID is static, so this call sets the student for every instance.
    mainSID = Sidno;

    if (mainSID.length() < 1) {
      return false;
    }

/**
* reset the vector of grade 40 data to copy...
*/
    grade40toCopyV = new Vector(1, 1);

    for (int TableCount = 1; TableCount < 5; TableCount++) {

      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
/**
* add ST CODE column to schedule table...
*/
      schedColHeadersV.addElement("ST CODE");
      // Records the column count, eight here, which is passed to the table model as its width.
      schedMaxCol = schedColHeadersV.size();

      // getSched sets schedRowDataV and schedrowCnt for this grading period. Both are read
      // straight after, so this call must stay ahead of the switch.
      getSched(TableCount);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          // With no rows, a nine-row empty model is used. Only the first eight rows get CP labels
          // "01" to "08"; the ninth stays blank.
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "1").clone();

            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          // orgSaves fills PrintingString1, which is then copied into print1. The order of these
          // two lines must stay as it is.
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "2").clone();

            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "3").clone();

            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "4").clone();

            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      // Reset before the next grading period is loaded.
      lastPeriod = -1;
    }
    // The four tables are added in grading period order. Each call adds four more scroll panes to
    // TablePanel.
    TablePanel.setBounds(0, 0, 450, 270);
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

  /**
  * Overlays the grade 40 sections in 'ingd40sectionsHM' on a copy of the schedule rows
  * for grading period 'semeS':
  * a section flagged 'Y' for the semester is put into the row of its class period
  * when it is not in the rows yet;
  * any other section has its row cleared, all but the CP.
  */
  Vector parseForGradeForty(Vector inschedRowDataV, HashMap ingd40sectionsHM, String semeS) {

    // Null or empty rows come back as the same object, not a copy.
    if((inschedRowDataV == null) ||
      (inschedRowDataV.size() < 1))
      return inschedRowDataV;

    Vector retV = new Vector(1, 1);

    try {

      if(semeS == null)
        semeS = "";
      semeS = semeS.trim();

      // Only grading periods "1" to "4" are overlaid; any other value returns the input rows
      // unchanged.
      if(!(semeS.equals("1")) && !(semeS.equals("2")) && !(semeS.equals("3")) && !(semeS.equals("4")))
        return inschedRowDataV;

/**
* clone incoming rows...
*/
      retV = (Vector)inschedRowDataV.clone();

/**
* now proceed with 40 data...
*/
      if(ingd40sectionsHM != null && ingd40sectionsHM.size() > 0) {

        int numRecsI = ingd40sectionsHM.size();

        Iterator keyIt = ingd40sectionsHM.keySet().iterator();

        // The loop runs size() times over one key iterator, so each key is visited once. The map
        // must not change while this runs.
        for(int kI = 0; kI < numRecsI; kI++) {

          String gd40sectS = keyIt.next().toString();

          if(gd40sectS == null)
            gd40sectS = "";
          gd40sectS = gd40sectS.trim();

          if(gd40sectS.equals(""))
            continue;

          // Each section vector holds one flag per half year. Index 0 is used for periods 1 and 2,
          // index 1 for periods 3 and 4.
          int semeLocI = 0;
          if(semeS.equals("3") || semeS.equals("4"))
            semeLocI = 1;
          // tV must hold at least 12 elements. Elements 4 to 11 become a schedule row, and element
          // 4 is its CP.
          Vector tV = (Vector)ingd40sectionsHM.get(gd40sectS);

          String s2S = tV.elementAt(semeLocI).toString();
          if(s2S == null)
            s2S = "";
          s2S = s2S.trim();

/**
* get cp from source vector -
* pad left with 0 if necessary to length 2...
*/
          String gd40cpS = tV.elementAt(4).toString();

          if(gd40cpS == null)
            gd40cpS = "";
          gd40cpS = gd40cpS.trim();

          // Pads a one-digit CP so that "3" matches a row CP of "03". An empty CP stays empty.
          if(!(gd40cpS.equals("")) && gd40cpS.length() < 2)
             gd40cpS = "0" + gd40cpS;

          if(s2S.equals("Y")) {
            boolean hasSectionBool = false;
            boolean slotFilledBool = false;

            // Rows are matched on element 5, the SEC column. The search stops at the first row
            // holding the section.
            for(int gI = 0; gI < retV.size(); gI++) {
              Vector tmpV = (Vector)retV.elementAt(gI);
              String tmpsectS = tmpV.elementAt(5).toString();
              if(tmpsectS == null)
                tmpsectS = "";
              tmpsectS = tmpsectS.trim();
              if(tmpsectS.equals(gd40sectS)) {
                hasSectionBool = true;

                // The row CP is padded the same way as gd40cpS, so both compare as two-digit
                // strings.
                String tmpcpS = tmpV.elementAt(0).toString();
                if(tmpcpS == null)
                  tmpcpS = "";
                tmpcpS = tmpcpS.trim();

                if(!(tmpcpS.equals("")) && tmpcpS.length() < 2)
                   tmpcpS = "0" + tmpcpS;

/**
* flag when the section already sits in its own class period slot
*/
                if(tmpcpS.equals(gd40cpS))
                  slotFilledBool = true;
                break;
              }
            }
/**
* if section 'gd40sectS' is not already in retV, insert into 'retV'...
*/
            if(!hasSectionBool) {

              Vector addV = new Vector(1, 1);

              // Copies elements 4 through 11 of the section vector, which is eight values. That
              // matches the eight columns, CP through ST CODE.
              for(int aI = 4; aI < 12; aI++)
                addV.addElement(tV.elementAt(aI));

              try {
                // The new row replaces the row at index CP minus one; for example, CP "03" goes to
                // index 2. An empty CP, a non-numeric CP or a CP beyond the row count throws. The
                // error is logged and retV keeps its rows.
                if(!slotFilledBool)
                  retV.setElementAt(addV, Integer.parseInt(gd40cpS) - 1);
                else
                  retV.addElement(addV);

              }
              catch(Exception insVec) {
                insVec.printStackTrace();
                System.out.println("exception insVec is:  " + insVec.toString());
              }
            }
          }
          else {
            // Every row holding a section not flagged 'Y' for this half year is blanked, not only
            // the first such row.
            for(int gI = 0; gI < retV.size(); gI++) {
              Vector tmpV = (Vector)retV.elementAt(gI);
              String tmpsectS = tmpV.elementAt(5).toString();
              if(tmpsectS == null)
                tmpsectS = "";
              tmpsectS = tmpsectS.trim();
              if(tmpsectS.equals(gd40sectS)) {
/**
* clear all fields in this row but the CP...
*/
                for(int tI = 1; tI < tmpV.size(); tI++)
                  tmpV.setElementAt("", tI);
                retV.setElementAt(tmpV, gI);
              }
            }
          }
        }

      }
    }
    catch(Exception parsegd40err){
      // Any error while overlaying is logged. The rows built so far are returned, so the schedule
      // still prints.
      parsegd40err.printStackTrace();
      System.out.println("in method 'parseForGradeForty', exception 'parsegd40err' is:  " +
        parsegd40err.toString());
    }
    return retV;
  }

  /**
   * Same as LoadStudentData, with two differences: there is no ST CODE column, so tables are seven
   * columns wide, and no grade 40 overlay is applied. The year and blank-grade flag are stored in
   * fields before the empty-Sidno check, so they are set even when this returns false.
   */
  public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
    mainSID = Sidno;
    myuseYearS = yearS;
    useBlankGdB = useBlankGradeBool;
    if (mainSID.length() < 1) {
      return false;
    }

    for (int TableCount = 1; TableCount < 5; TableCount++) {
      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
      // Seven columns here, one fewer than in the other loaders.
      schedMaxCol = schedColHeadersV.size();

      getSched(TableCount);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      lastPeriod = -1;
    }
    TablePanel.setBounds(0, 0, 450, 270);
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

    // With SID #, year, dist, & schNum
  public boolean LoadStudentDataSchool(String Sidno, String yearS, String distS, String schnumS,
  boolean useBlankGradeBool) {
    mainSID = Sidno;
    useBlankGdB = useBlankGradeBool;
    if (mainSID.length() < 1) {
      return false;
    }

    for (int TableCount = 1; TableCount < 5; TableCount++) {
      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
      schedColHeadersV.addElement("ST CODE");
      schedMaxCol = schedColHeadersV.size();


      // This overload reads the schedule for the given year, district and school number.
      getSched(TableCount, yearS, distS, schnumS);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      lastPeriod = -1;
    }
    TablePanel.setBounds(0, 0, 450, 270);
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

}
