package pams.sblc;

import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import pams.atnd.atMisc;

/**
 * Holds the at-risk option values and builds the menu used to edit them. All state is static, so
 * every instance shares the same values, and each read or write replaces them for all instances.
 */
public class sblcAtRisk implements FocusListener {
  private static JMenuItem stuMastSpecCodes,  stuMastSetUp,  discSetUp,  atSetUp, gradesSetUp, counselSetUp;
  private static JMenuBar jmb;
  private static atMisc am = new atMisc();
  private static String smCBVar,  smPercentVar,  smOlderVar,  smPointsVar,  smDistrictVar,  smSchoolVar,  smYearVar,
          diCBVar,  diPercentVar,  diYTDFromVar,  diYTDToVar,  diYTDTransVar,  diPTDFromVar,  diPTDToVar,  diPTDTransVar,
          atCBVar,  atPercentVar,  atYTDFromVar,  atYTDToVar,  atYTDTransVar,  atPTDFromVar,  atPTDToVar,  atPTDTransVar,
          coCBVar,  coPercentVar,  coYTDFromVar,  coYTDToVar,  coYTDTransVar,  coPTDFromVar,  coPTDToVar,  coPTDTransVar,
          grCBVar,  grPercentVar, grLTVar, grPointsDownVar, coSpecCodeVar, coSpecCodeVar2, coSpecCodeVar3, coSpecCodeVar4, coSpecCodeVar5, schoolBeginDate, coSpecCodeVectorSize,
          smPreviousSpecCodeVectorSize;
  private static Vector smPreviousSpecCodeVector, mysteriousVector;


  /**
   * Builds a new menu bar and stores it in the shared static jmb, replacing any earlier bar. The
   * items react to mousePressed rather than action events, so keyboard selection of a menu item
   * does not run these handlers.
   */
  private JMenuBar getMenuBarForLayout() {
    jmb = new JMenuBar();

    JMenu stuMastMenu = new JMenu("Student Master");


    stuMastSetUp = new JMenuItem("Set Up Defaults");
    stuMastSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        stuMastDefault_mousePressed(me);
      }
    });

    stuMastSpecCodes = new JMenuItem("Setup Weights");
    stuMastSpecCodes.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        stuMastWeights_mousePressed(me);
      }
    });

    stuMastMenu.add(stuMastSetUp);
    stuMastMenu.add(stuMastSpecCodes);

    JMenu discMenu = new JMenu("Discipline");
    discSetUp = new JMenuItem("Set Up Defaults");
    discSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        discSetUp_mousePressed(me);
      }
    });

    discMenu.add(discSetUp);

    JMenu attendMenu = new JMenu("Attendance");
    atSetUp = new JMenuItem("Set Up Defaults");
    atSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        atSetUp_mousePressed(me);
      }
    });

    attendMenu.add(atSetUp);

    JMenu gradesMenu = new JMenu("Grades");
    gradesSetUp = new JMenuItem("Set Up Defaults");
    gradesSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        gradesSetUp_mousePressed(me);
      }
    });

    gradesMenu.add(gradesSetUp);

    JMenu counselMenu = new JMenu("Counseling");
    counselSetUp = new JMenuItem("Set Up Defaults");
    counselSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        counselSetUp_mousePressed(me);
      }
    });

    counselMenu.add(counselSetUp);


    jmb.add(stuMastMenu);
    jmb.add(discMenu);
    jmb.add(attendMenu);
    jmb.add(gradesMenu);
    jmb.add(counselMenu);

    return jmb;
  }

  /**
   * Overwrites sblcAtRiskCodes.dat with every non-empty code from manualVector, each written as
   * "code^ 0,". For example, "AB" becomes "AB^ 0,". The FileWriter truncates the file as soon as
   * it opens, so an empty manualVector leaves an empty file and shows only the message.
   */
  private void writeNonExistentCodes(Vector manualVector) { //This loads the manual codes into sblcAtRiskCodes.dat, each with a weight of 0
    try {
      FileWriter fw = new FileWriter("txt/sblcAtRiskCodes.dat");
      PrintWriter pw = new PrintWriter(fw);

      if (manualVector.size() > 0) {
        for (int i = 0; i < manualVector.size(); i++) {
          String tempCode = manualVector.elementAt(i).toString();

          // Entries that are blank after toString are left out of the file.
          if (tempCode.equals("") | tempCode == null) {

          } //IS EMPTY

          else {
            pw.print(tempCode.trim() + "^ 0,");
          }
        }


        fw.flush();
        fw.close();
        pw.close();


      } //END OF IF CLAUSE FOR MANUALVECTOR

      else {
        JOptionPane.showMessageDialog(null, "The codes in the manual cannot be found!");
      }

    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Writes each non-empty entry of textFileVector back to sblcAtRiskCodes.dat, trimmed and
   * followed by a comma, replacing the previous contents. Entries keep whatever weight suffix they
   * already carry, so this is the inverse of readCodes.
   */
  private void writeCodes(Vector textFileVector) { //This writes textFileVector into sblcAtRiskCodes.dat
    try {
      FileWriter fw = new FileWriter("txt/sblcAtRiskCodes.dat");
      PrintWriter pw = new PrintWriter(fw);

      if (textFileVector.size() > 0) {
        for (int i = 0; i < textFileVector.size(); i++) {
          String tempCode = textFileVector.elementAt(i).toString();

          // Blank entries are left out, so the rewritten file holds only non-empty codes.
          if (tempCode.equals("") | tempCode == null) {

          } //IS EMPTY

          else {
            pw.print(tempCode.trim() + ",");
          }
        }


        fw.flush();
        fw.close();
        pw.close();


      } //END OF IF CLAUSE FOR TEXTFILEVECTOR

      else {
        JOptionPane.showMessageDialog(null, "The codes in the \"sblcAtRiskCodes\" cannot be found!");
      }

    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Reads the single comma-separated line of sblcAtRiskCodes.dat into a vector of trimmed strings.
   * It returns null when the file is empty or has only commas, or when the file cannot be opened,
   * so callers must check for null before using the result. After an IOException it returns
   * whatever had been read so far.
   */
  private Vector readCodes() { //This reads the comma-separated codes from sblcAtRiskCodes.dat into a vector
    try {
      mysteriousVector = new Vector();
      BufferedReader br = new BufferedReader(new FileReader("txt/sblcAtRiskCodes.dat"));
      String line = br.readLine();
      if (line == null) {
        line = "";
      }

      // StringTokenizer skips empty fields, so ",,AB^ 3,," gives the single entry "AB^ 3".
      StringTokenizer st = new StringTokenizer(line, ",");

      if (!st.hasMoreTokens()) {
        mysteriousVector = null;
      } else { //THE LINE CONTAINS CODES

        // hasMoreTokens was already checked before entry and at the end of each pass, so every
        // pass adds a real token.
        do {
          String oomp = "";
          if (st.hasMoreTokens()) {
            oomp = st.nextToken(",").trim();
          }
          mysteriousVector.add(oomp);
        } while (st.hasMoreTokens());

      }

      br.close();
    } //END OF TRY
    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found");
      mysteriousVector = null;
    } catch (IOException ioe) {
      System.out.println(ioe);
    }

    return mysteriousVector;
  }

  /**
   * Writes the default options to sblcAtRisk.dat and also sets every matching static field, so the
   * fields hold the same values as the file afterwards. The write order defines the field
   * positions that readSBLCOptions depends on.
   */
  private void writeNonExistentTextFile() { //The default options are written to sblcAtRisk.dat
    try {

      FileWriter fw = new FileWriter("txt/sblcAtRisk.dat");
      PrintWriter pw = new PrintWriter(fw);

      // Same school-year rule as readSBLCOptions: months 08 to 12 use the current year, and months
      // 01 to 07 use the previous year.
      if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
        smYearVar = am.getCurrentYear(am.getDate());                  //From month 08 on, the school year began in the current year
      } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
        smYearVar = am.getPreviousYear(am.getDate());
      }

      pw.print(smYearVar + ",");

      smDistrictVar = "000";
      pw.print(smDistrictVar + ",");

      smSchoolVar = "000";
      pw.print(smSchoolVar + ",");

      smCBVar = "Y";
      pw.print(smCBVar + ",");

      smPercentVar = "20";
      pw.print(smPercentVar + ",");

      smPointsVar = "600";
      pw.print(smPointsVar + ",");

      smOlderVar = "7";
      pw.print(smOlderVar + ",");

      diCBVar = "Y";
      pw.print(diCBVar + ",");

      diPercentVar = "20";
      pw.print(diPercentVar + ",");

      // If schoolBeginDate has not been set yet, string concatenation writes the text "null" into
      // this field.
      diYTDFromVar = schoolBeginDate;
      pw.print(diYTDFromVar + ",");

      // Every "To" date defaults to the date on which the file is created, not a fixed end of
      // term.
      diYTDToVar = am.getDate();
      pw.print(diYTDToVar + ",");

      diYTDTransVar = "8";
      pw.print(diYTDTransVar + ",");

      diPTDFromVar = schoolBeginDate;
      pw.print(diPTDFromVar + ",");

      diPTDToVar = am.getDate();
      pw.print(diPTDToVar + ",");

      diPTDTransVar = "6";
      pw.print(diPTDTransVar + ",");

      atCBVar = "Y";
      pw.print(atCBVar + ",");

      atPercentVar = "20";
      pw.print(atPercentVar + ",");

      atYTDFromVar = schoolBeginDate;
      pw.print(atYTDFromVar + ",");

      atYTDToVar = am.getDate();
      pw.print(atYTDToVar + ",");

      atYTDTransVar = "20";
      pw.print(atYTDTransVar + ",");

      atPTDFromVar = schoolBeginDate;
      pw.print(atPTDFromVar + ",");

      atPTDToVar = am.getDate();
      pw.print(atPTDToVar + ",");

      atPTDTransVar = "10";
      pw.print(atPTDTransVar + ",");

      grCBVar = "Y";
      pw.print(grCBVar + ",");

      grPercentVar = "20";
      pw.print(grPercentVar + ",");

      grLTVar = "1.5";
      pw.print(grLTVar + ",");

      grPointsDownVar = "0.5";
      pw.print(grPointsDownVar + ",");

      coCBVar = "Y";
      pw.print(coCBVar + ",");

      coPercentVar = "20";
      pw.print(coPercentVar + ",");

      coYTDFromVar = schoolBeginDate;
      pw.print(coYTDFromVar + ",");

      coYTDToVar = am.getDate();
      pw.print(coYTDToVar + ",");

      coYTDTransVar = "5";
      pw.print(coYTDTransVar + ",");

      coPTDFromVar = schoolBeginDate;
      pw.print(coPTDFromVar + ",");

      coPTDToVar = am.getDate();
      pw.print(coPTDToVar + ",");

      coPTDTransVar = "2";
      pw.print(coPTDTransVar + ",");


      coSpecCodeVar = "-";
      pw.print(coSpecCodeVar + ",");

      coSpecCodeVar2 = "-";
      pw.print(coSpecCodeVar2 + ",");

      coSpecCodeVar3 = "-";
      pw.print(coSpecCodeVar3 + ",");

      coSpecCodeVar4 = "-";
      pw.print(coSpecCodeVar4 + ",");


      coSpecCodeVar5 = "-";
      pw.print(coSpecCodeVar5 + ",");


      // Writes a spec-code count of "0", which matches the five "-" placeholders above. No extra
      // tokens follow, so readSBLCOptions leaves smPreviousSpecCodeVector null.
      coSpecCodeVectorSize = "0";
      pw.print(coSpecCodeVectorSize + ",");


      fw.flush();
      fw.close();
      pw.close();

    } //END OF EVERYTHING'S DATA WRITTEN


    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Fields are read by position in the same order writeNonExistentTextFile writes them, so the two
   * methods must change together. Any trailing field missing from the file takes its built-in
   * default. StringTokenizer drops empty fields, so a blank value between two commas moves every
   * later value one slot earlier instead of producing a default.
   */
  private void readSBLCOptions() { //here the user options are read from the text file, with defaults for missing values
    try {
      BufferedReader br = new BufferedReader(new FileReader("txt/sblcAtRisk.dat"));
      String line = br.readLine();
      if (line == null) {
        line = "";
      }

      StringTokenizer st = new StringTokenizer(line, ",");



      // An empty or missing first line leaves the tokenizer empty, so every field below falls back
      // to its default.
      if (!st.hasMoreTokens()) {

        // The first two characters of am.getDate() are taken as the month. A month of 09 keeps the
        // current year, and 03 uses the previous year, because a school year starting in August
        // spans two calendar years.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
          smYearVar = am.getCurrentYear(am.getDate());                  //From month 08 on, the school year began in the current year
        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
          smYearVar = am.getPreviousYear(am.getDate());
        }
      } else if (st.hasMoreTokens()) {
        smYearVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smDistrictVar = "000";
      } else if (st.hasMoreTokens()) {
        smDistrictVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smSchoolVar = "000";
      } else if (st.hasMoreTokens()) {
        smSchoolVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        smCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        smPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smPointsVar = "600";
      } else if (st.hasMoreTokens()) {
        smPointsVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smOlderVar = "7";
      } else if (st.hasMoreTokens()) {
        smOlderVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        diCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        diPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        diYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        diYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDTransVar = "8";
      } else if (st.hasMoreTokens()) {
        diYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        diPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        diPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDTransVar = "6";
      } else if (st.hasMoreTokens()) {
        diPTDTransVar = st.nextToken().trim();
      }


      if (!st.hasMoreTokens()) {
        atCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        atCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        atPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        atYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        atYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDTransVar = "20";
      } else if (st.hasMoreTokens()) {
        atYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        atPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        atPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDTransVar = "10";
      } else if (st.hasMoreTokens()) {
        atPTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        grCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        grPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grLTVar = "1.5";
      } else if (st.hasMoreTokens()) {
        grLTVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grPointsDownVar = "0.5";
      } else if (st.hasMoreTokens()) {
        grPointsDownVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        coCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        coPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        coYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        coYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDTransVar = "5";
      } else if (st.hasMoreTokens()) {
        coYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        coPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        coPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDTransVar = "2";
      } else if (st.hasMoreTokens()) {
        coPTDTransVar = st.nextToken().trim();
      }




      // From here on the fields are the five counseling spec codes, where "-" means none is set,
      // followed by their count.
      if (!st.hasMoreTokens()) {
        coSpecCodeVar = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar = st.nextToken(",").trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar2 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar2 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar3 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar3 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar4 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar4 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar5 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar5 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVectorSize = "0";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVectorSize = st.nextToken().trim();
      }

      // Every token left after the thirty-six fixed fields is wrapped in its own one-element
      // vector. The count is then halved, so six trailing tokens give a size of "3". If nothing
      // follows the fixed fields, the vector is set to null and the size to "0".
      smPreviousSpecCodeVector = new Vector();
      if (!st.hasMoreTokens()) {
        smPreviousSpecCodeVectorSize = "0";
        smPreviousSpecCodeVector = null;
      } else if (st.hasMoreTokens()) {
        while (st.hasMoreTokens()) {
          Vector tempV = new Vector();
          tempV.add(st.nextToken().trim());
          smPreviousSpecCodeVector.add(tempV);
        }
        smPreviousSpecCodeVectorSize = String.valueOf(smPreviousSpecCodeVector.size() / 2);
        System.out.println(smPreviousSpecCodeVectorSize);
        System.out.println(smPreviousSpecCodeVector);
      } //END OF ELSE IF


      br.close();
    }
    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }


}
