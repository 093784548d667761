/*
 * Imports a comma-separated teacher file into the empsub employee table, then reports any rows it
 * refused. The constructor opens one database connection, builds a confirmation window and hides
 * the master frame. OK runs openFile, which reads the whole file into textHolderTA, then
 * LoadTeachers, which splits that text into lines and passes each one to processTeacherLine.
 * processTeacherLine parses 57 positional fields, checks the staff id against empsub and either
 * inserts the row or adds an entry to errorRowsV. If errorRowsV is non-empty, print_Report starts
 * a background thread that formats and prints the error report; otherwise the window closes and
 * the master frame comes back.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.CodeReader;
import pams.misc.EmpFormPrinter;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;
import pams.misc.showDialog;
import pams.misc.sysDB;
import pams.sped.DBConnection;

/**
 *  Imports a comma separated teacher file into the employee (empsub) table
 */
public class esWebsterEmpImporter
  extends JFrame implements Runnable {

  /**
   * Status line at the bottom of the window; openFile writes the not-found message here and
   * LoadTeachers writes the finished message.
   */
  JLabel progressLabel = new JLabel();
  String employeeFileNameS = "";
  /**
   * Buffer between the two import steps: openFile stores the whole file text here and LoadTeachers
   * reads it back. createScreen never places it on the screen.
   */
  JTextArea textHolderTA = new JTextArea();
  empsDB empsdb = null;
  /**
   * con is the only connection used for every query and insert in this class; windowClosing and
   * the no-argument cancelB_actionPerformed close it.
   */
  DBConnection myConnection;
  Connection con = null;
  showDialog myDialog;
  /**
   * Each element is a Vector of exactly seven Strings in report column order (new SSN, new staff
   * id, new name, existing SSN, existing staff id, existing name, error code). A non-empty list
   * keeps the window open after loading and makes LoadTeachers call print_Report.
   */
  Vector errorRowsV = new Vector(1, 1);
  /**
   * Set when print_Report builds the progress dialog and cleared by stop() or at the end of run(),
   * so a second report cannot start while one is being prepared.
   */
  boolean printerBusy = false;
  /**
   * The progress dialog and its parts are built by print_Report and disposed by run() or by the
   * dialog's own Cancel; this cancelB field is that dialog's button, separate from the local
   * cancelB of the main window.
   */
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  JButton cancelB;
  /**
   * Print thread, also used as the cancel flag: stop() sets it to null, and run, BuildHeader and
   * BuildMessage stop early when they see null.
   */
  Thread myThread;
  /**
   * Used only to centre the print progress dialog; with both at 0 the dialog is placed at x =
   * -150, y = -37.
   */
  int screenWidth = 0;
  int screenHeight = 0;
  /**
   * Matches the seven elements of each error row and the seven column cases in BuildHeader and
   * setFieldSizes.
   */
  int numErrColsI = 7;
  /**
   * School number and name passed to the constructor; BuildHeader prints them in the report
   * header.
   */
  String mySchoolnum;
  String mySchoolname;
  String myDistnum;
  /**
   * Scratch outputs of getYrMthDay; each date case in processTeacherLine reads them right after
   * the call, so they hold only the last date parsed.
   */
  String myYear;
  String myMonth;
  String myDay;
  /**
   * Last staff id handed out by generateStaffId; it carries over from record to record, so each
   * record with a blank department employee number gets the next id in sequence.
   */
  String genStaffIdS = "";
  Master master;
  /**
   * sponSchoolsV and numSponSchsI are filled by getSponsorRecords; pepClassesV and classConvCodesV
   * are parsed in createScreen from the "emp_class" and "emp_classcode_conv" code tables.
   */
  Vector sponSchoolsV;
  Vector pepClassesV;
  Vector classConvCodesV;
  int numSponSchsI = 0;

  /**
   * Each argument is turned from null into "" and trimmed. If the connection cannot be opened, the
   * constructor shows a message and returns before any window is built, and the master frame stays
   * visible.
   */
  public esWebsterEmpImporter(String fileToOpenS, String mySchNum, String mySchName, String mySchDist) {
    try {
      master = new Master();

      if (fileToOpenS == null) {
        fileToOpenS = "";
      }
      fileToOpenS = fileToOpenS.trim();
      employeeFileNameS = fileToOpenS;
      if (mySchNum == null) {
        mySchNum = "";
      }
      mySchNum = mySchNum.trim();
      mySchoolnum = mySchNum;
      if (mySchName == null) {
        mySchName = "";
      }
      mySchName = mySchName.trim();
      mySchoolname = mySchName;
      if (mySchDist == null) {
        mySchDist = "";
      }
      mySchDist = mySchDist.trim();
      // The connection is opened before createScreen because the window-close listener and every
      // later step use con.
      try {
        myConnection = new DBConnection();
        con = myConnection.openDB();
      }
      catch (Exception conEx) {
        myDialog = new showDialog(getContentPane(), "Unable to connect");
        System.out.println("Exception is: " + conEx + " in 'constructor' of 'esWebsterEmpImporter'");
        return;
      }

      createScreen();

      // myDistnum is set after the window is shown; it is only read by later steps started from
      // the buttons (the NO SUB insert and the district defaults in processTeacherLine).
      myDistnum = mySchDist;
      if (myDistnum == null) {
        myDistnum = "";
      }
      myDistnum = myDistnum.trim();

      requestFocus();

      // The master frame is hidden while the import window is up; windowClosing and
      // cancelB_actionPerformed make it visible again.
      master.getMasterFrame().setVisible(false);
    }
    catch (Exception allEx) {
      myDialog = new showDialog(getContentPane(), "Unable to import the teachers\nNo teachers will be imported");
      System.out.println("Exception is: " + allEx + ", in 'constructor' of 'esWebsterEmpImporter'");
    }
  }

  /**
   * Registers the close handler, loads the two class-code tables, lays out the description, button
   * and progress panels, wires the buttons and shows the frame. Every step is wrapped so that a
   * failure is reported in a dialog instead of being thrown to the constructor.
   */
  private void createScreen() {
    try {
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          try {
            con.close();
            // Failures while closing are ignored so that the master frame is always restored on
            // the line below.
            myConnection.openDB().close();
          }
          catch (Exception closeEx) {
          }
          master.getMasterFrame().setVisible(true);
        }
      });

      getContentPane().setLayout(new BorderLayout());

      CodeReader cr = null;
      sysDB sysdb = null;
      // If sysDB cannot be created, cr stays null, so both getCodes calls below throw, are caught,
      // and leave the code vectors unset.
      try {
        sysdb = new sysDB(master);
        try {
          cr = new CodeReader(getContentPane(), sysdb);
        }
        catch (Exception getcodereaderEx) {
          System.out.println("exception getcodereaderEx is:  " + getcodereaderEx);
          System.out.println("unable to create a 'CodeReader' in esWebsterEmpImporter");
        }
      }
      catch (Exception getsysdbEx) {
        System.out.println("exception getsysdbEx is:  " + getsysdbEx);
        System.out.println("unable to create sysdb in esWebsterEmpImporter");
      }

      TreeMap pepClassesTM;
      try {
        // Entries from "emp_class" are read by checkForConversion as a class code, a space and a
        // description; a leading '*' on the description marks an imported class.
        pepClassesTM = cr.getCodes("emp_class", true);
        if (pepClassesTM == null || pepClassesTM.isEmpty()) {
          pepClassesV = null;
        }
        pepClassesV = MiscFunctions.codeReaderParser(pepClassesTM);
      }
      catch (Exception getClassesEx) {
        System.out.println("Exception getClassesEx is:  " + getClassesEx);
      }

      TreeMap classConvTM;

      try {
        // Entries from "emp_classcode_conv" are read by convertClassCode as an object code, a
        // space, a conversion code, another space, and any remaining text.
        classConvTM = cr.getCodes("emp_classcode_conv", true);
        classConvCodesV = new Vector();
        if (classConvTM == null || classConvTM.isEmpty()) {
          classConvCodesV = null;
        }
        classConvCodesV = MiscFunctions.codeReaderParser(classConvTM);
      }
      catch (Exception getclassconvcodesEx) {
        System.out.println("Exception getclassconvcodesEx is:  " + getclassconvcodesEx);
      }

      pepClassesTM = null;
      classConvTM = null;
      cr = null;
      sysdb = null;

      // Five rows in one column hold the three description labels, so the last two grid rows stay
      // empty.
      GridLayout gridLayout1 = new GridLayout();
      gridLayout1.setRows(5);
      gridLayout1.setColumns(1);
      setTitle("Import Teachers into the Employee file     Prog: esWebsterEmpImporter   " + this.getVersion() +
               "  RJT");
      setSize(new Dimension(650, 200));

      JLabel descLabelL1 = new JLabel();
      descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
      JLabel descLabelL2 = new JLabel();
      descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
      JLabel descLabelL3 = new JLabel();
      descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);

      JPanel descPanel = new JPanel();
      descPanel.setLayout(gridLayout1);

      descLabelL1.setText("You are about to copy the TEACHER file");
      descLabelL2.setText("into the employee file.  Click");
      descLabelL3.setText("OK to continue, or Cancel to exit");

      descPanel.add(descLabelL1, null);
      descPanel.add(descLabelL2, null);
      descPanel.add(descLabelL3, null);

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new FlowLayout());

      // Both buttons are final so that the anonymous listeners below can refer to them.
      final JButton okB = new JButton("OK");
      okB.setBorder(new BevelBorder(BevelBorder.RAISED));
      final JButton cancelB = new JButton("Cancel");
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      buttonPanel.add(okB);
      buttonPanel.add(cancelB);

      JPanel progressPanel = new JPanel();
      progressPanel.add(progressLabel);

      getContentPane().add(descPanel, BorderLayout.NORTH);
      getContentPane().add(buttonPanel, BorderLayout.CENTER);
      getContentPane().add(progressPanel, BorderLayout.SOUTH);

      // The main window's Cancel calls the no-argument overload, which closes the screen; the
      // ActionEvent overload is only for the print dialog.
      cancelB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          cancelB_actionPerformed();
        }
      });

      okB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // OK is disabled before the import starts. The import runs synchronously on the event
          // thread, so the window does not respond until it ends, and OK stays disabled
          // afterwards.
          okB.setEnabled(false);
          okB_actionPerformed(e);
        }
      });

      descPanel.setVisible(true);
      buttonPanel.setVisible(true);
      try {
        setVisible(true);
      }
      catch (Exception visibEx) {
        myDialog = new showDialog(getContentPane(), "Unable to show the screen\nNo teachers will be imported");
        System.out.println("Exception is: " + visibEx + ", in 'createScreen' of 'esWebsterEmpImporter' - can't set visible");
      }
    }
    catch (Exception allEx) {
      myDialog = new showDialog(getContentPane(), "Unable to create the screen\nNo teachers will be imported");
      System.out.println("Exception is: " + allEx + ", in 'createScreen' of 'esWebsterEmpImporter'");
    }
  }

  /**
   * Shown in the window title.
   */
  String getVersion() {
    return "v0905021530";
  }

  /**
   * Closes the connection, hides (but does not dispose) the window and restores the master frame.
   * okB_actionPerformed also calls it after an import with no errors.
   */
  void cancelB_actionPerformed() {
    try {
      try {
        con.close();
        myConnection.openDB().close();
      }
      catch (Exception closeEx) {
      }
      setVisible(false);
      master.getMasterFrame().setVisible(true);
    }
    catch (Exception visibEx) {
      myDialog = new showDialog(getContentPane(), "Unable to remove the screen");
      System.out.println("Exception is: " + visibEx + ", in 'cancelB_actionPerformed' of 'esWebsterEmpImporter' - can't set visible");
    }
  }

  /**
   * Runs the import in order: read the file, load it, then close the screen only when loading
   * succeeded and no rows were refused. When rows were refused, LoadTeachers has already started
   * the error report and the window stays open.
   */
  void okB_actionPerformed(ActionEvent e) {

    boolean fileOpenedOkB = false;
    try {
      fileOpenedOkB = openFile();
    }
    catch (Exception openEx) {
      myDialog = new showDialog(getContentPane(), "Unable to open the teacher text file\nNo teachers will be imported");
      System.out.println("Exception is: " + openEx + ", in 'okB_actionPerformed' of 'esWebsterEmpImporter' - can't open the teacher.txt file");
      return;
    }

    if (fileOpenedOkB) {
      boolean teachLoadedOkB = LoadTeachers();
      if (teachLoadedOkB && errorRowsV.size() < 1) { //close the screen only when no errors were found
        cancelB_actionPerformed();
      }
    }
  }

  /**
   * Reads the whole file named by employeeFileNameS into textHolderTA and returns true. On any
   * failure it shows a message or sets the progress label, and returns false.
   */
  private boolean openFile() {

    try {
      File file;
      try {
        file = new File(employeeFileNameS);
      }
      catch (Exception fileEx) {
        myDialog = new showDialog(getContentPane(), "Unable to open the IMPORT file: " +
                                  employeeFileNameS + "\n" + "No employees will be imported");
        System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'esWebsterEmpImporter' - can't open the import file: " + employeeFileNameS);
        return false;

      }

      // The char buffer is sized from the file length in bytes; chars_read records how many slots
      // were actually filled.
      int size_I = (int) file.length(); //size in bytes
      int chars_read = 0;
      FileReader in;
      try {
        in = new FileReader(file);
      }
      catch (IOException createReaderEx) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to read file: " + file + "\n" +
                                  "Please check to see if this file exists!!!");
        System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'esWebsterEmpImporter' - can't read teacher file: " + employeeFileNameS);
        return false;
      }

      char[] data;
      try {
        data = new char[size_I];
        // Each read appends at offset chars_read and asks for at most the remaining buffer space;
        // the loop ends when the reader reports nothing more ready.
        while (in.ready()) {
          chars_read += in.read(data, chars_read, size_I - chars_read);
        }
      }
      catch (Exception readEx) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to convert the import file: " +
                                  employeeFileNameS);
        System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
        return false;
      }

      try {
        in.close();
      }
      catch (Exception closeEx) {
        System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
      }

      // Only the filled part of the buffer becomes text, so unused slots at the end are not
      // copied.
      textHolderTA.setText(new String(data, 0, chars_read));

      return true; //file read into the text holder
    }
    catch (Exception e) {
      progressLabel.setText("The file:   " + employeeFileNameS + " was NOT found !!!");
      return false;
    }
  }

  /**
   * Splits the buffered text into lines and hands each line with a running record number to
   * processTeacherLine. It then inserts one NO SUB row and prints the error report if any rows
   * were refused. Returns false for empty text or a failed NO SUB insert.
   */
  boolean LoadTeachers() {

    /**  We get the text from the textarea and parse through to format the data */
    try {
      String helpTextS = textHolderTA.getText();
      if (helpTextS == null) {
        helpTextS = "";
      }
      int helpTextSizeI = helpTextS.length();
      // An empty file skips everything, including the NO SUB row, and returns false, so the window
      // stays open.
      if (!helpTextS.equals("") & helpTextSizeI > 0) {

        int nextIndex = 0;
        int recNumI = 0;
        String wholeLineS = "";
        String wholeFieldS = "";
        // Every '\n' or '\r' ends a line, so CRLF endings also produce an empty line, and that
        // empty line still uses up a record number. For "A\r\nB", "A" is record 1, the empty line
        // is record 2 and "B" is record 3.
        do { //collect characters into a line, process the line at each line break
          char nextChar = helpTextS.charAt(nextIndex);

          if ( (nextChar != '\n' & nextChar != '\r') & nextIndex <= helpTextSizeI) {
            wholeLineS = wholeLineS + nextChar;
          }
          else {
            recNumI += 1;
            processTeacherLine(wholeLineS, recNumI);
            wholeLineS = "";
          }
        }
        while (++nextIndex < helpTextSizeI); //end of file
        // Text after the last line break is still a record.
        if (!wholeLineS.equals("")) { //last line without a line break
          recNumI += 1;
          processTeacherLine(wholeLineS, recNumI);
        }

        // If the statement cannot be created, nst stays null; executeUpdate below then throws, and
        // the inner catch returns false.
        Statement nst = null; //get a statement
        try {
          nst = con.createStatement();
        }
        catch (Exception nstEx) {
          System.out.println("Exception nstEx is: " + nstEx + " in 'LoadTeachers' of 'esWebsterEmpImporter'");
          System.out.println("Unable to create the statement 'nst', the 'NO SUB' record will NOT be created in employee file");
        }

        try {
          // The NO SUB row is built by concatenating myDistnum into the SQL text. It is inserted
          // once per run, after all teacher rows, and no check is made for an existing NO SUB row.
          String UpdateSQL = "INSERT INTO empsub";
          UpdateSQL += " (eslname, esssn, esstaffid, esempcode, esdistct, esethnic, essex) VALUES (";
          UpdateSQL += "'NO SUB', '000000000', '000000000', 'S', '" +
              myDistnum + "', '5', 'F')";

          try { //try to update the file
            nst.executeUpdate(UpdateSQL);
          }
          catch (Exception execEx) { //couldn't update the file
            System.out.println("Exception execEx is: " + execEx + " in 'LoadTeachers' of 'esWebsterEmpImporter'");
            System.out.println("Can not execute the query.  NO SUB insert query was: " + UpdateSQL);
            return false;
          }
        }
        catch (Exception nosubEx) { //couldn't create the NO SUB insert
          System.out.println("Exception nosubEx is: " + nosubEx + " -- unable to create the 'NO SUB' record!!!");
        }

        // The report is printed only when at least one row was refused, so print_Report's "no
        // errors" branch is not reached from here.
        if (errorRowsV.size() > 0) {
          print_Report();
        }
        progressLabel.setText("Finished converting the employees!!!");
        return true;
      }

      return false;
    }
    catch (Exception allEx) {
      myDialog = new showDialog(getContentPane(), "No teachers were loaded");
      System.out.println("Exception is: " + allEx + ", in 'LoadTeachers' of 'esWebsterEmpImporter'");
      return false;
    }
  }

  /**
   * Parses one line into 57 positional fields (0 to 56), converting codes and dates along the way.
   * After the 57th field it fills in defaults, filters by employee class, checks the staff id for
   * duplicates and inserts the row. Returns false for a duplicate, a failed check or a failed
   * insert. Returns true otherwise, including for blank lines and for lines with fewer than 57
   * fields, where nothing is written.
   */
  boolean processTeacherLine(String lineOfTextS, int currRecNumI) {

    try {
      String fullEmpNameS = "";
      String empLastNameS = "";
      String empFirstNameS = "";
      String ssnS = "";
      String dobS = "";
      String raceS = "";
      String sexS = "";
      String addrS = "";
      String cityS = "";
      String stateS = "";
      String zipS = "";
      String zip4S = "";
      String date1stEmplS = "";
      String date1stTermS = "";
      String firstReemplS = "";
      String secondTermS = "";
      String secondReemplS = "";
      String thirdTermS = "";
      String certHolderS = "";
      String permCertTypeS = "";
      String certNumS = "";
      String highestDegS = "";
      String bsbaS = "";
      String msmaS = "";
      String plus30S = "";
      String spedS = "";
      String phdeddS = "";
      String certArea1 = "";
      String certArea2 = "";
      String certArea3 = "";
      String certArea4 = "";
      String certArea5 = "";
      String certArea6 = "";
      String certArea7 = "";
      String certArea8 = "";
      String certArea9 = "";
      String certArea10 = "";
      String positionS = "";
      String yrsExpS = "";
      String majorBaS = "";
      String majorMaS = "";
      String majorPlus30S = "";
      String majorSpS = "";
      String majorEddS = "";
      String yearBaS = "";
      String yearMaS = "";
      String yearPlus30S = "";
      String yearSpS = "";
      String yearEddS = "";
      String militaryS = "";
      String evalDateS = "";
      String empTypeS = "";
      String educLevelS = "";
      String retireCodeS = "";
      String deptEmplNumS = "";
      String schoolNumS = "";
      String tempSSNS = "";
      String tempDateS = "";
      String distSchS = "";
      String distS = "";
      String certnoS = "";
      String empclassS = "";
      String retEmpCodeS = "";
      String retempS = "";
      String tempCertTypeS = "";
      String tempCertNumS = "";
      String schoolDegObtainedS = "";
      // Starts as "T", but case 56 always replaces it before any write, because the write only
      // happens after field 56 has been read.
      String employeeCodeS = "T";
      String objS = "";
      String functS = "";
      String origEmployeeCodeS = "";
      String pareaS = "";

      // hrsWeekF and hrsWeekNull together decide whether eswkhrs receives a number or SQL NULL.
      float hrsWeekF = 0.00F;
      // Each ...Valid flag is paired with the Date variable below it; setDateOrNull binds the date
      // only when its flag is true and binds NULL otherwise.
      boolean dobValid = false;
      boolean date1stEmplValid = false;
      boolean date1stTermValid = false;
      boolean datefirstReemplValid = false;
      boolean datesecondTermValid = false;
      boolean datesecondReemplValid = false;
      boolean datethirdTermValid = false;
      boolean dateevalDateValid = false;
      boolean hrsWeekNull = false;

      Date dobD = null;
      Date date1stEmplD = null;
      Date date1stTermD = null;
      Date date1stReemplD = null;
      Date datesecondTermD = null;
      Date datesecondReemplD = null;
      Date datethirdTermD = null;
      Date dateevalD = null;
      String tempCheckS = "";
      String npa = "";
      String npx = "";

      String recordS = lineOfTextS;
      if (recordS == null) {
        recordS = "";
      }

      String singleFieldS = "";
      int lastPosI = 0;
      int textRecLenI = recordS.length();
      int fieldCounterI = 0;
      boolean isInEmpFileB = false;
      Vector singleRowV = new Vector(1, 1);


      // An empty line, such as the one between CR and LF, returns true without touching the
      // database.
      if (!recordS.equals("")) {

        // The loop runs one position past the end, and that extra position is treated as '\r', so
        // the last field is closed the same way a comma closes the others.
        for (int nextIndex = 0; nextIndex <= textRecLenI; nextIndex++) {
          char nextChar;
          if (nextIndex < textRecLenI) {
            nextChar = recordS.charAt(nextIndex);
          }
          else {
            nextChar = '\r'; //add this to catch the last one
          }

          if (nextChar != ',' && nextChar != '\n' && nextChar != '\r') {
            // Inside quotes, commas are kept as part of the field, so "Smith, Ann" stays one
            // field. The closing quote is consumed and parsing continues with the next character.
            // If the quote is never closed, charAt throws; nextIndex is then set to the last
            // position, so the next pass reaches the end marker and the collected text is stored
            // as the field.
            if (nextChar == '"') { //quoted field - get characters until the closing quote
              do {
                nextIndex = nextIndex + 1;

                try {
                  nextChar = recordS.charAt(nextIndex);
                }
                catch (Exception getnextcharex) {
                  System.out.println("exception getnextcharex is:  " + getnextcharex);
                  System.out.println("tried to get char at index:  " + nextIndex);
                  nextIndex = textRecLenI - 1;
                  break;
                }
                if (nextChar != '"') {
                  tempCheckS = "";
                  tempCheckS = tempCheckS + nextChar;
                  if (!tempCheckS.equals("'")) { //single quotes are dropped
                    singleFieldS = singleFieldS + nextChar;
                  }
                }
              }
              while (nextChar != '"');
            }
            else {
              tempCheckS = "";
              tempCheckS = tempCheckS + nextChar;
              if (!tempCheckS.equals("'")) { //single quotes are dropped
                singleFieldS = singleFieldS + nextChar;
              }
            }
          }
          else { //nextChar = ,   or \n  or \r or end
            // Only a comma or the end marker finishes a field. A '\r' or '\n' cannot appear inside
            // the line, because LoadTeachers already split the text there.
            if (nextChar == ',' || nextIndex >= textRecLenI) {
              int commaPosI;
              int hyphenLocI;
              //assign the field just read to the variable for its position

              switch (fieldCounterI) {
                // Position 0 is the full name. It is split at the first comma only, so "Smith,
                // Ann" gives last "Smith", first "Ann", and "Smith, Jr, Ann" gives last "Smith",
                // first "Jr, Ann".
                case 0:
                  fullEmpNameS = singleFieldS;
                  if (fullEmpNameS == null) {
                    fullEmpNameS = "";
                  }
                  fullEmpNameS = fullEmpNameS.trim();

                  commaPosI = fullEmpNameS.indexOf(",", 0);
                  if (commaPosI > -1) {
                    try {
                      empLastNameS = fullEmpNameS.substring(0, commaPosI);
                      if (empLastNameS == null) {
                        empLastNameS = "";
                      }
                      empLastNameS = empLastNameS.trim();

                      empFirstNameS = fullEmpNameS.substring(commaPosI + 1,
                          fullEmpNameS.length());
                      if (empFirstNameS == null) {
                        empFirstNameS = "";
                      }
                      empFirstNameS = empFirstNameS.trim();
                    }
                    catch (Exception nameEx) {
                      empLastNameS = "";
                      empFirstNameS = "";
                    }
                  }
                  else { //no comma separator, last name is the full name
                    empLastNameS = fullEmpNameS;
                    empFirstNameS = "";
                  }
                  break;
                // Position 1 is the SSN with every hyphen removed. For "123-45-6789": first pass
                // gives part "123", rest "45-6789"; second pass gives part "45", rest "6789" and
                // no further hyphen. newSsnS is then "12345", and the result is "123456789".
                case 1:
                  //remove the hyphens from the ssn
                  ssnS = singleFieldS;
                  String ssnFirstPartS;
                  String ssnRestS;
                  String newSsnS;
                  int newHyphenLocI;
                  boolean hyphenExistsB;
                  if (ssnS.indexOf("-", 0) > -1) {
                    ssnFirstPartS = "";
                    ssnRestS = ssnS;
                    newSsnS = "";
                    newHyphenLocI = ssnS.indexOf("-", 0);
                    hyphenExistsB = true;
                    do {
                      if (newHyphenLocI > 0) {
                        ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                        ssnRestS = ssnRestS.substring(newHyphenLocI + 1,
                            ssnRestS.length());
                      }
                      else {
                        ssnFirstPartS = "";
                        ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                      }
                      newHyphenLocI = ssnRestS.indexOf("-", 0);
                      if (newHyphenLocI < 0) {
                        hyphenExistsB = false;
                      }
                      newSsnS = newSsnS + ssnFirstPartS;

                    }
                    while (hyphenExistsB);
                    // newSsnS is empty only when every hyphen came first, as in "-123"; the pieces
                    // before the hyphens are all empty and the result is the remainder "123".
                    if (!newSsnS.equals("")) {
                      ssnS = newSsnS + ssnRestS;
                    }
                    else {
                      ssnS = ssnFirstPartS + ssnRestS;
                    }
                  }
                  if (ssnS == null) {
                    ssnS = "";
                  }
                  ssnS = ssnS.trim();
                  break;
                case 2:
                  // Only fields containing '/' are parsed; anything else comes back null, and the
                  // date is stored as NULL.
                  tempDateS = convertMyDate(singleFieldS, currRecNumI, "Birth Date");
                  // "00/00/00" is forced to null whatever convertMyDate returned, so an all-zero
                  // date becomes NULL.
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    dobS = null;
                    dobValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        // true selects the birth-date century rule in getYrMthDay; all other dates
                        // pass false.
                        getYrMthDay(tempDateS, currRecNumI, "Birth Date", true);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        // Date.valueOf needs yyyy-m-d text. If getYrMthDay failed, its parts are
                        // blank, the string becomes "--", valueOf throws, and the date is marked
                        // invalid and stored as NULL.
                        dobD = Date.valueOf(tempDateS);
                        dobValid = true;
                      }
                      catch (Exception dateEx1) {
                        dobS = null;
                        dobValid = false;
                      }
                    }
                    else {
                      dobS = null;
                      dobValid = false;
                    }
                  }
                  break;
                case 3:
                  // Position 3 maps the letters I, A, B, H and W to codes 1 to 5; any other value
                  // is kept as given, and a blank stays blank.
                  raceS = singleFieldS;
                  if (raceS == null) {
                    raceS = "";
                  }
                  raceS = raceS.trim();
                  if (raceS.equals("")) {
                    break;
                  }
                  else if (raceS.equals("I")) { //Indian
                    raceS = "1";
                  }
                  else if (raceS.equals("A")) { //Asian
                    raceS = "2";
                  }
                  else if (raceS.equals("B")) { //Black
                    raceS = "3";
                  }
                  else if (raceS.equals("H")) { //Hispanic
                    raceS = "4";
                  }
                  else if (raceS.equals("W")) { //White
                    raceS = "5";
                  }
                  break;
                case 4:
                  sexS = singleFieldS;
                  break;
                case 5:
                  addrS = singleFieldS;
                  break;
                case 6:
                  cityS = singleFieldS;
                  break;
                case 7:
                  stateS = singleFieldS;
                  break;
                case 8:
                  // "12345-6789" gives zip "12345" and zip4 "6789". For "12345", the second
                  // substring throws, leaving zip4 blank. A value shorter than five characters
                  // throws on the first substring and is kept whole as the zip.
                  zipS = singleFieldS;
                  zip4S = "";
                  try {
                    zipS = singleFieldS.substring(0, 5);
                    zip4S = singleFieldS.substring(6, 10);
                  }
                  catch (Exception zipEx) {}
                  break;
                case 9:
                  // Positions 9 to 14 follow the same date steps as the birth date, but use the
                  // non-birth century rule. They fill the first employment date and the three
                  // termination/re-employment pairs that map to esempstartdate1 through
                  // esempenddate3.
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "First Employeed Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    date1stEmplS = null;
                    date1stEmplValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "First Employeed Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        date1stEmplD = Date.valueOf(tempDateS);
                        date1stEmplValid = true;
                      }
                      catch (Exception dateEx2) {
                        date1stEmplS = null;
                        date1stEmplValid = false;
                      }
                    }
                    else {
                      date1stEmplS = null;
                      date1stEmplValid = false;
                    }
                  }
                  break;
                  case 10: //first terminated date
                    tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "First Terminated Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    date1stTermS = null;
                    date1stTermValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "First Terminated Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        date1stTermD = Date.valueOf(tempDateS);
                        date1stTermValid = true;
                      }
                      catch (Exception dateEx2) {
                        date1stTermS = null;
                        date1stTermValid = false;
                      }
                    }
                    else {
                      date1stTermS = null;
                      date1stTermValid = false;
                    }
                  }
                  break;
                case 11: //1st reemployment date
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "First Re-employment Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    firstReemplS = null;
                    datefirstReemplValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "First Re-employment Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        date1stReemplD = Date.valueOf(tempDateS);
                        datefirstReemplValid = true;
                      }
                      catch (Exception dateEx3) {
                        firstReemplS = null;
                        datefirstReemplValid = false;
                      }
                    }
                    else {
                      firstReemplS = null;
                      datefirstReemplValid = false;
                    }
                  }
                  break;
                case 12: //2nd termination date
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "Second Termination Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    secondTermS = null;
                    datesecondTermValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "Second Termination Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        datesecondTermD = Date.valueOf(tempDateS);
                        datesecondTermValid = true;
                      }
                      catch (Exception dateEx4) {
                        secondTermS = null;
                        datesecondTermValid = false;
                      }
                    }
                    else {
                      secondTermS = null;
                      datesecondTermValid = false;
                    }
                  }
                  break;
                case 13: //2nd re-employment date
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "Second Re-employment Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    secondReemplS = null;
                    datesecondReemplValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "Second Re-employment Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        datesecondReemplD = Date.valueOf(tempDateS);
                        datesecondReemplValid = true;
                      }
                      catch (Exception dateEx5) {
                        secondReemplS = null;
                        datesecondReemplValid = false;
                      }
                    }
                    else {
                      secondReemplS = null;
                      datesecondReemplValid = false;
                    }
                  }
                  break;
                case 14: //3rd termination date
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "Third Termination Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    thirdTermS = null;
                    datethirdTermValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI,
                                    "Third Termination Date", false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        datethirdTermD = Date.valueOf(tempDateS);
                        datethirdTermValid = true;
                      }
                      catch (Exception dateEx6) {
                        thirdTermS = null;
                        datethirdTermValid = false;
                      }
                    }
                    else {
                      thirdTermS = null;
                      datethirdTermValid = false;
                    }
                  }
                  break;
                case 15:
                  // Position 15 splits at the first hyphen: "A-12345" gives type "A" and number
                  // "12345". Without a hyphen, both are blank.
                  certHolderS = singleFieldS;
                  hyphenLocI = certHolderS.indexOf("-", 0);
                  try {
                    if (hyphenLocI > -1) {
                      permCertTypeS = certHolderS.substring(0, hyphenLocI);
                      certNumS = certHolderS.substring(hyphenLocI + 1,
                          certHolderS.length());
                    }
                    else {
                      permCertTypeS = "";
                      certNumS = "";
                    }
                  }
                  catch (Exception holdEx) {
                    permCertTypeS = "";
                    certNumS = "";
                  }
                  break;
                case 16:
                  // Position 16 uses the same split for the temporary certificate into
                  // tempCertTypeS and tempCertNumS.
                  certHolderS = singleFieldS;
                  hyphenLocI = certHolderS.indexOf("-", 0);
                  try {
                    if (hyphenLocI > -1) {
                      tempCertTypeS = certHolderS.substring(0, hyphenLocI);
                      tempCertNumS = certHolderS.substring(hyphenLocI + 1,
                          certHolderS.length());
                    }
                    else {
                      tempCertTypeS = "";
                      tempCertNumS = "";
                    }
                  }
                  catch (Exception holdEx2) {
                    tempCertTypeS = "";
                    tempCertNumS = "";
                  }
                  break;
                case 17:
                  highestDegS = singleFieldS;
                  break;
                case 18:
                  bsbaS = singleFieldS;
                  break;
                case 19:
                  msmaS = singleFieldS;
                  break;
                case 20:
                  plus30S = singleFieldS;
                  break;
                case 21:
                  spedS = singleFieldS;
                  break;
                case 22:
                  phdeddS = singleFieldS;
                  break;
                case 23:
                  certArea1 = singleFieldS;
                  break;
                case 24:
                  certArea2 = singleFieldS;
                  break;
                case 25:
                  certArea3 = singleFieldS;
                  break;
                case 26:
                  certArea4 = singleFieldS;
                  break;
                case 27:
                  certArea5 = singleFieldS;
                  break;
                case 28:
                  certArea6 = singleFieldS;
                  break;
                case 29:
                  certArea7 = singleFieldS;
                  break;
                case 30:
                  certArea8 = singleFieldS;
                  break;
                case 31:
                  certArea9 = singleFieldS;
                  break;
                case 32:
                  certArea10 = singleFieldS;
                  break;
                case 33:
                  positionS = singleFieldS;
                  break;
                case 34:
                  // A blank years-of-experience field is stored as "0".
                  yrsExpS = singleFieldS;
                  if (yrsExpS == null) {
                    yrsExpS = "";
                  }
                  yrsExpS = yrsExpS.trim();
                  if (yrsExpS.equals("")) {
                    yrsExpS = "0";
                  }
                  break;
                case 35:
                  schoolDegObtainedS = singleFieldS;
                  break;
                case 36:
                  majorBaS = singleFieldS;
                  break;
                case 37:
                  majorMaS = singleFieldS;
                  break;
                case 38:
                  majorPlus30S = singleFieldS;
                  break;
                case 39:
                  majorSpS = singleFieldS;
                  break;
                case 40:
                  majorEddS = singleFieldS;
                  break;
                case 41:
                  // Positions 41 to 45 are degree years passed through centuryReturn with rule 3;
                  // a value it rejects becomes blank, and a blank value stays blank.
                  yearBaS = singleFieldS;
                  if (!yearBaS.equals("")) {
                    try {
                      yearBaS = Fix2000.centuryReturn(yearBaS, 3);
                    }
                    catch (Exception yearEx) {
                      yearBaS = "";
                    }
                  }
                  break;
                case 42:
                  yearMaS = singleFieldS;
                  if (!yearMaS.equals("")) {
                    try {
                      yearMaS = Fix2000.centuryReturn(yearMaS, 3);
                    }
                    catch (Exception yearEx) {
                      yearMaS = "";
                    }
                  }
                  break;
                case 43:
                  yearPlus30S = singleFieldS;
                  if (!yearPlus30S.equals("")) {
                    try {
                      yearPlus30S = Fix2000.centuryReturn(yearPlus30S, 3);
                    }
                    catch (Exception yearEx) {
                      yearPlus30S = "";
                    }
                  }
                  break;
                case 44:
                  yearSpS = singleFieldS;
                  if (!yearSpS.equals("")) {
                    try {
                      yearSpS = Fix2000.centuryReturn(yearSpS, 3);
                    }
                    catch (Exception yearEx) {
                      yearSpS = "";
                    }
                  }
                  break;
                case 45:
                  yearEddS = singleFieldS;
                  if (!yearEddS.equals("")) {
                    try {
                      yearEddS = Fix2000.centuryReturn(yearEddS, 3);
                    }
                    catch (Exception yearEx) {
                      yearEddS = "";
                    }
                  }
                  break;
                case 46: //military status
                  militaryS = singleFieldS;
                  break;
                case 47: //evaluation date
                  tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "Evalution Date");
                  if (singleFieldS.equals("00/00/00")) { //update so null will be inserted instead of 0000-00-00
                    tempDateS = null;
                  }
                  if (tempDateS == null) {
                    evalDateS = null;
                    dateevalDateValid = false;
                  }
                  else {
                    if (!tempDateS.equals("")) {
                      try {
                        getYrMthDay(tempDateS, currRecNumI, "Evalution Date",
                                    false);
                        tempDateS = myYear + "-" + myMonth + "-" + myDay;
                        dateevalD = Date.valueOf(tempDateS);
                        dateevalDateValid = true;
                      }
                      catch (Exception dateEx7) {
                        evalDateS = null;
                        dateevalDateValid = false;
                      }
                    }
                    else {
                      evalDateS = null;
                      dateevalDateValid = false;
                    }
                  }
                  break;
                case 48: //phone number
                  // Position 48 is the phone number. An 11-character value with a hyphen, such as
                  // "123-4567890", gives area "123" and npa "4567890". An 8-character value, such
                  // as "123-4567", gives npa "123" and npx "4567". Both parts are later joined
                  // into esmphone.
                  try {
                    if (singleFieldS == null) {
                      singleFieldS = "";
                    }
                    singleFieldS = singleFieldS.trim();
                    int phoneHyphenLocI = singleFieldS.indexOf("-", 0);
                    pareaS = "";
                    npa = "";
                    npx = "";
                    if (phoneHyphenLocI > -1) {
                      if (singleFieldS.length() == 11) { //contains area code
                        pareaS = singleFieldS.substring(0, phoneHyphenLocI);
                        npa = singleFieldS.substring(phoneHyphenLocI + 1,
                            singleFieldS.length());
                      }
                      else if (singleFieldS.length() == 8) { //no area code
                        npa = singleFieldS.substring(0, phoneHyphenLocI);
                        npx = singleFieldS.substring(phoneHyphenLocI + 1,
                            singleFieldS.length());
                      }
                      else {
                        npa = singleFieldS.substring(0, phoneHyphenLocI);
                        npx = singleFieldS.substring(phoneHyphenLocI + 1,
                            singleFieldS.length());
                      }
                    }
                    else {
                      // With no hyphen, the whole value goes into npa and the area code stays
                      // blank.
                      npa = singleFieldS;
                    }
                  }
                  catch (Exception phoneEx) {
                    npa = "";
                    npx = "";
                    pareaS = "";
                  }
                  break;
                case 49: //emp_type
                  empTypeS = singleFieldS;
                  break;
                case 50: //weekly hours of employment
                 // Position 50 holds weekly hours with an implied two decimal places: "4000"
                 // becomes "40.00", which is 40.0. Values of two characters or fewer get no point,
                 // so "75" gives 75.0.
                 int len = 0;
                 hrsWeekF = 0.00F;
                 try {
                   if (singleFieldS != null) {
                     singleFieldS = singleFieldS.trim();
                   }
                   //insert the decimal point before the last two digits
                   len = singleFieldS.length();
                   if (len > 2) {
                     singleFieldS = singleFieldS.substring(0, (len - 2)) + "." + singleFieldS.substring( (len - 2));
                   }
                   // A blank field sets hrsWeekNull, so NULL is stored. Text that is not a number
                   // stores 0 instead.
                   if (!singleFieldS.trim().equals("") && singleFieldS != null) {
                     Float tempFloat;
                     try {
                       hrsWeekNull = false; //get the float
                       tempFloat = new Float(singleFieldS);
                       hrsWeekF = tempFloat.floatValue();
                     }
                     catch (Exception floatEx) {
                       hrsWeekNull = false;
                       tempFloat = new Float("0");
                       hrsWeekF = tempFloat.floatValue();
                     }
                   }
                   else {
                     hrsWeekNull = true;
                   }
                 }
                 catch (Exception hrsWeekEx) {
                   System.out.println("Exception hrsWeekEx is: " + hrsWeekEx);
                   hrsWeekNull = false;
                   Float tempFloat = new Float("0");
                   hrsWeekF = tempFloat.floatValue();
                 }
                 break;
                case 51: //education level
                 try {
                   educLevelS = singleFieldS;
                   if (educLevelS == null) {
                     educLevelS = "";
                   }
                   educLevelS = educLevelS.trim();
                   if (educLevelS.equals("LHS")) { //less than high school
                     educLevelS = "01";
                   }
                   else if (educLevelS.equals("HS")) { //high school
                     educLevelS = "02";
                   }
                   else if (educLevelS.equals("TC")) { //Tech/Vo college
                     educLevelS = "03";
                   }
                   else if (educLevelS.equals("1C")) { //One year college
                     educLevelS = "04";
                   }
                   else if (educLevelS.equals("2C")) { //Two year college
                     educLevelS = "05";
                   }
                   else if (educLevelS.equals("3C")) { //Three year college
                     educLevelS = "07";
                   }
                   else if (educLevelS.equals("AD")) { //associate degree
                     educLevelS = "06";
                   }
                   else if (educLevelS.equals("B")) { //bachelors (ie b.a. b.s.)
                     educLevelS = "08";
                   }
                   else if (educLevelS.equals("M")) { //masters
                     educLevelS = "09";
                   }
                   else if (educLevelS.equals("M+30")) { //Listed as M+30 hours
                     educLevelS = "10";
                   }
                   else if (educLevelS.equals("SPEC")) { //Education Specialist
                     educLevelS = "11";
                   }
                   else if (educLevelS.equals("EDD") || educLevelS.equals("PHD")) { //Ph.D., or Ed.D.
                     educLevelS = "12";
                   }
                   else {
                     // Codes not in the list are left-padded to two digits: "5" becomes "05", and
                     // a blank field becomes "00".
                     if (educLevelS.length() < 2) { //pad to two digits with leading zeros
                       do {
                         educLevelS = "0" + educLevelS;
                       }
                       while (educLevelS.length() < 2);
                     }
                   }
                 }
                 catch (Exception educEx) {
                   educLevelS = "";
                 }
                 break;
                case 52: //retirement code
                  retireCodeS = singleFieldS;
                  break;
                case 53: //department employee number
                  deptEmplNumS = singleFieldS;
                  if (deptEmplNumS == null) {
                    deptEmplNumS = "";
                  }
                  deptEmplNumS = deptEmplNumS.trim();
                  break;
                case 54: //district and school number
                  // A six-character value splits into district (first three) and school (last
                  // three): "123456" gives "123" and "456". Any other length uses myDistnum and a
                  // blank school.
                  try {
                    distSchS = singleFieldS;
                    int distSchLenI = distSchS.length();
                    if (distSchLenI == 6) {
                      distS = distSchS.substring(0, 3);
                      schoolNumS = distSchS.substring(3, distSchLenI);
                    }
                    else {
                      distS = myDistnum; //default
                      schoolNumS = "";
                    }
                  }
                  catch (Exception schEx) {
                    distSchS = myDistnum; //default
                    schoolNumS = "";
                  }
                  break;
                case 55: //employee class code
                  empclassS = singleFieldS;
                  if (empclassS == null) {
                    empclassS = "000";
                  }
                  empclassS = empclassS.trim();
                  if (empclassS.length() < 3) {
                    do { //add a 0 to the left
                      empclassS = "0" + empclassS;
                    }
                    while (empclassS.length() < 3);
                  }
                  // empclassS ends as the trimmed field as read, and that is the value split into
                  // objS and functS at the write below.
                  empclassS = singleFieldS;
                  if (empclassS == null) {
                    empclassS = "";
                  }
                  empclassS = empclassS.trim();
                  break;
                case 56:
                  // Only the first character counts: "Sub" gives "S". Anything other than T, S or
                  // D becomes "O", and an empty field throws on substring and becomes "".
                  employeeCodeS = singleFieldS;
                  try {
                    String singleCodeS = employeeCodeS.substring(0, 1);
                    if (singleCodeS == null) {
                      singleCodeS = "";
                    }
                    singleCodeS = singleCodeS.trim();
                    employeeCodeS = singleCodeS;
                    employeeCodeS = employeeCodeS.trim(); //make sure that 'employeeCodeS' is only 1 char
                    if (!employeeCodeS.equals("T") && !employeeCodeS.equals("S") && !employeeCodeS.equals("D")) {
                      employeeCodeS = "O";
                    }
                  }
                  catch (Exception convEx) {
                    employeeCodeS = "";
                  }
                  if (employeeCodeS == null) {
                    employeeCodeS = "";
                  }
                  employeeCodeS = employeeCodeS.trim();
                  break;
                default:
                  // Reached only when a line has more than 57 fields.
                  System.out.println("The import file has an incorrect number of fields");
                  break;
              } //end of switch
              // The buffer is cleared and the position advanced for every field, whatever the
              // switch did with it.
              singleFieldS = ""; // for the next field
              fieldCounterI += 1;

              // Reached once field 56 is stored, which is the 57th field.
              if (fieldCounterI > 56) { //all fields of the record are read, write it to the empsub table
                // distS is still blank here when case 54 hit its catch, so the district falls back
                // to myDistnum.
                if (distS.equals("")) {
                  distS = myDistnum;
                }
                // A record without a department employee number gets the next generated id; since
                // genStaffIdS carries over, consecutive such records get consecutive ids.
                if (deptEmplNumS.equals("")) {
                  generateStaffId();
                  deptEmplNumS = "";
                  deptEmplNumS += genStaffIdS;
                }
                // A class code such as "1234567" gives objS "123" and functS "4567". A code
                // shorter than three characters throws inside the try, leaving both blank, which
                // makes checkForConversion return true.
                objS = "";
                functS = "";
                try {
                  objS = empclassS.substring(0, 3);
                  if (objS == null) {
                    objS = "";
                  }
                  objS = objS.trim();
                  functS = empclassS.substring(3, empclassS.length());
                  if (functS == null) {
                    functS = "";
                  }
                  functS = functS.trim();
                }
                catch (Exception breakClassEx) {}

                if (checkForConversion(objS, functS)) { //true means the record is imported
                  ResultSet existRS = null;
                  // Duplicates are looked up by staff id only; the SSN is compared only against
                  // the rows that share that staff id.
                  String existSQL = "select esstaffid, esssn, eslname, esfname ";
                  existSQL = existSQL + "from empsub where esstaffid = ? ";
                  PreparedStatement existPS = null; //get a statement
                  try {
                    existPS = con.prepareStatement(existSQL);
                  }
                  catch (Exception nstEx) {
                    System.out.println("Exception is: " + nstEx + " in 'processLine' of 'esWebsterEmpImporter'");
                    System.out.println("Unable to create the statement 'nst', current record will not be imported");
                    return false;
                  }
                  String existLnameS = "last unknown";
                  String existFnameS = "first unknown";
                  String existSsnS = "ssn unknown";
                  String existStaffidS = "id unknown";
                  String errStrS = "";
                  try {
                    existPS.setString(1, deptEmplNumS);
                    existRS = existPS.executeQuery();
                    // first() moves to the first matching row and returns false when there is
                    // none, so the insert below runs only for an unused staff id.
                    if (existRS.first()) { //table has 1+ records so duplicate ssn or staffid
                      do { //build error record ssn, dept empl num
                        try {
                          existLnameS = existRS.getString("eslname");
                          if (existLnameS == null) {
                            existLnameS = "";
                          }
                          existLnameS = existLnameS.trim();
                          existFnameS = existRS.getString("esfname");
                          if (existFnameS == null) {
                            existFnameS = "";
                          }
                          existFnameS = existFnameS.trim();
                          existSsnS = existRS.getString("esssn");
                          if (existSsnS == null) {
                            existSsnS = "";
                          }
                          existSsnS = existSsnS.trim();
                          existStaffidS = existRS.getString("esstaffid");
                          if (existStaffidS == null) {
                            existStaffidS = "";
                          }
                          existStaffidS = existStaffidS.trim();
                        }
                        catch (Exception nameEx) {} //we had duplicate social or staffid - put this in table of errors
                        // Every matching existing row adds one seven-element error row. Both names
                        // are trimmed and cut to 25 characters to fit the report columns.
                        singleRowV = new Vector(1, 1);
                        singleRowV.addElement(ssnS); //1  dup ssn
                        singleRowV.addElement(deptEmplNumS); //2 dup staffid
                        String fullNameS = "";
                        fullNameS = empLastNameS + " " + empFirstNameS;
                        if (fullNameS == null) {
                          fullNameS = "";
                        }
                        fullNameS = fullNameS.trim();
                        if (fullNameS.length() > 25) {
                          fullNameS = fullNameS.substring(0, 25);
                        }
                        singleRowV.addElement(fullNameS); //3 dup name
                        singleRowV.addElement(existSsnS); //4 exist ssn
                        singleRowV.addElement(existStaffidS); //5 exist staffid
                        fullNameS = existLnameS + " " + existFnameS;
                        if (fullNameS == null) {
                          fullNameS = "";
                        }
                        fullNameS = fullNameS.trim();
                        if (fullNameS.length() > 25) {
                          fullNameS = fullNameS.substring(0, 25);
                        }
                        singleRowV.addElement(fullNameS); //6 exist name
                        // Code 1 means the SSN matches the existing row and code 2 means the staff
                        // id matches; when both match the code is "1,2".
                        if (existSsnS.equals(ssnS)) { //7 error
                          errStrS = "1"; //dup ssn in empsub file
                        }
                        if (existStaffidS.equals(deptEmplNumS)) {
                          if (errStrS.trim().equals("")) {
                            errStrS = errStrS + "2"; //dup staffid in empsub file
                          }
                          else {
                            errStrS = errStrS + ",2";
                          }
                        }
                        singleRowV.addElement(errStrS);
                        errorRowsV.addElement(singleRowV); //add record to errorlist
                      }
                      while (existRS.next()); //move to next record in existing table
                      // Every match is listed before the record is dropped.
                      return false; //duplicate, don't write to empsub file
                    }
                  }
                  catch (Exception compEx) {
                    System.out.println("Exception compEx is: " + compEx);
                    System.out.println("Unable to validate that current records SSN does NOT already exist - not going to write to file");
                    singleRowV = new Vector(1, 1);
                    singleRowV.addElement(ssnS); //1  dup ssn
                    singleRowV.addElement(deptEmplNumS); //dup staffid
                    String fullNameS = "";
                    fullNameS = empLastNameS + " " + empFirstNameS;
                    if (fullNameS == null) {
                      fullNameS = "";
                    }
                    fullNameS = fullNameS.trim();
                    if (fullNameS.length() > 25) {
                      fullNameS = fullNameS.substring(0, 25);
                    }
                    singleRowV.addElement(fullNameS); //dup name
                    singleRowV.addElement(existSsnS); //exist ssn
                    singleRowV.addElement(existStaffidS); //exist staffid
                    fullNameS = existLnameS + " " + existFnameS;
                    if (fullNameS == null) {
                      fullNameS = "";
                    }
                    fullNameS = fullNameS.trim();
                    if (fullNameS.length() > 25) {
                      fullNameS = fullNameS.substring(0, 25);
                    }
                    singleRowV.addElement(fullNameS); //exist name
                    singleRowV.addElement("3"); //validation error
                    errorRowsV.addElement(singleRowV); //add record to errorlist
                    return false; //don't write this record to empsub file
                  } //end of check for duplicate records

                  // 62 columns and 62 placeholders; the bindings below use the running index p, so
                  // their order must follow the column list exactly.
                  String UpdateSQL = "INSERT INTO empsub";
                  UpdateSQL += " (esssn, esstaffid, esethnic, essex, esmaddress1, esmcity, esmstate,";
                  UpdateSQL += " esmzip, esmzip4, esdegree1, esdegree2, esdegree3, esdegree4,";
                  UpdateSQL += " esdegree5, escertcourse1, escertcourse2, escertcourse3, escertcourse4,";
                  UpdateSQL += " escertcourse5, escertcourse6, escertcourse7, escertcourse8,";
                  UpdateSQL += " escertcourse9, escertcourse10, ";
                  UpdateSQL += " esjobtitle, estotaledexp, esdegreemajor1, esdegreemajor2,";
                  UpdateSQL += " esdegreemajor3, esdegreemajor4, esdegreemajor5,";
                  UpdateSQL += " esdegreeyear1, esdegreeyear2, esdegreeyear3, esdegreeyear4, esdegreeyear5,";
                  UpdateSQL += " esmareacode, esmphone, eslname, esfname,";
                  UpdateSQL += " esempstatus, esedlevel, esleavereason1,";
                  UpdateSQL += " esschool, esdistct, escredtype, escertno, ";
                  UpdateSQL += " eswkhrs, esretempcode, esretirereturn, ";
                  UpdateSQL += " esempclass, eschar0, esempcode, esmilstat, esdob, ";
                  UpdateSQL += " esempstartdate1, esempenddate1, esempstartdate2, ";
                  UpdateSQL += " esempenddate2,esempstartdate3, esempenddate3, ";
                  UpdateSQL += " esevaldate";
                  UpdateSQL += " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,";
                  UpdateSQL += " ?, ?)";
                  try { //try to update the file
                    PreparedStatement insertPS = con.prepareStatement(UpdateSQL);
                    int p = 1;
                    insertPS.setString(p++, ssnS);
                    insertPS.setString(p++, deptEmplNumS);
                    insertPS.setString(p++, raceS);
                    insertPS.setString(p++, sexS);
                    insertPS.setString(p++, addrS);
                    insertPS.setString(p++, cityS);
                    insertPS.setString(p++, stateS);
                    insertPS.setString(p++, zipS);
                    insertPS.setString(p++, zip4S);
                    insertPS.setString(p++, bsbaS);
                    insertPS.setString(p++, msmaS);
                    insertPS.setString(p++, plus30S);
                    insertPS.setString(p++, spedS);
                    insertPS.setString(p++, phdeddS);
                    insertPS.setString(p++, certArea1);
                    insertPS.setString(p++, certArea2);
                    insertPS.setString(p++, certArea3);
                    insertPS.setString(p++, certArea4);
                    insertPS.setString(p++, certArea5);
                    insertPS.setString(p++, certArea6);
                    insertPS.setString(p++, certArea7);
                    insertPS.setString(p++, certArea8);
                    insertPS.setString(p++, certArea9);
                    insertPS.setString(p++, certArea10);
                    insertPS.setString(p++, positionS);
                    insertPS.setString(p++, yrsExpS);
                    insertPS.setString(p++, majorBaS);
                    insertPS.setString(p++, majorMaS);
                    insertPS.setString(p++, majorPlus30S);
                    insertPS.setString(p++, majorSpS);
                    insertPS.setString(p++, majorEddS);
                    insertPS.setString(p++, yearBaS);
                    insertPS.setString(p++, yearMaS);
                    insertPS.setString(p++, yearPlus30S);
                    insertPS.setString(p++, yearSpS);
                    insertPS.setString(p++, yearEddS);
                    insertPS.setString(p++, pareaS);
                    insertPS.setString(p++, npa + npx);
                    insertPS.setString(p++, empLastNameS);
                    insertPS.setString(p++, empFirstNameS);
                    insertPS.setString(p++, empTypeS);
                    insertPS.setString(p++, educLevelS);
                    insertPS.setString(p++, retireCodeS);
                    insertPS.setString(p++, schoolNumS);
                    insertPS.setString(p++, distS);
                    insertPS.setString(p++, permCertTypeS);
                    insertPS.setString(p++, certNumS);
                    // Binds a float when weekly hours were given or could not be parsed (as 0),
                    // and NULL when the field was blank.
                    if (!hrsWeekNull) {
                      insertPS.setFloat(p++, hrsWeekF);
                    }
                    else { //no weekly hours given
                      insertPS.setNull(p++, Types.FLOAT);
                    }
                    insertPS.setString(p++, retEmpCodeS);
                    insertPS.setString(p++, retempS);
                    // Following the column order, functS goes to esempclass and objS goes to
                    // eschar0.
                    insertPS.setString(p++, functS);
                    insertPS.setString(p++, objS);
                    insertPS.setString(p++, employeeCodeS);
                    insertPS.setString(p++, militaryS);
                    // The eight dates fill esdob, then the three start/end pairs, then esevaldate,
                    // each as NULL when its flag is false.
                    setDateOrNull(insertPS, p++, dobValid, dobD);
                    setDateOrNull(insertPS, p++, date1stEmplValid, date1stEmplD);
                    setDateOrNull(insertPS, p++, date1stTermValid, date1stTermD);
                    setDateOrNull(insertPS, p++, datefirstReemplValid, date1stReemplD);
                    setDateOrNull(insertPS, p++, datesecondTermValid, datesecondTermD);
                    setDateOrNull(insertPS, p++, datesecondReemplValid, datesecondReemplD);
                    setDateOrNull(insertPS, p++, datethirdTermValid, datethirdTermD);
                    setDateOrNull(insertPS, p++, dateevalDateValid, dateevalD);
                    insertPS.executeUpdate();
                    // Moving the index to the end stops the character loop, so any text after the
                    // 57th field is not parsed once the row is written.
                    nextIndex = textRecLenI;
                  }
                  catch (Exception execEx) { //couldn't update the file
                    System.out.println("Exception is: " + execEx + " in 'processTeacherLine' of 'esWebsterEmpImporter'");
                    System.out.println("Unable to process the query to update the file. Current record will not be loaded");
                    System.out.println("Update query was: " + UpdateSQL);
                    return false;
                  }
                } //end of write/create an empsub record
              } //end of processing for each field within a record.
            } //end of check for comma ',' char or end of record
          } //end of else
        } //end of processing for each character
      }
      return true;
    }
    catch (Exception procEx) {
      System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esWebsterEmpImporter'");
      return false;
    }
  } //end of processTeacherLine

  /**
   * Decides whether a class (three-character objS plus the remaining functS) is imported. Blank
   * codes and an empty class list return true. Each list entry is split at its first space; a code
   * of seven or more characters gives a three-character object part and a function part. For entry
   * "1234567 *TEACHER" and class "123"/"4567", the description starts with '*', so the result is
   * true; without the star it is false. When no entry matches, the result is true.
   */
  boolean checkForConversion(String objS, String functS) {
    try {
      if (pepClassesV.size() < 1) {
        return true;
      }
      if (objS.equals("") || functS.equals("")) {
        return true;
      }
      int nxtNdexI = 0;
      int spaceLocI = -1;
      String wholeClassS = "";
      String objFunctS = "";
      String descS = "";
      String myObjS = "";
      String myFunctS = "";
      do { //move to next number code in list
        wholeClassS = (String) pepClassesV.elementAt(nxtNdexI);
        if (wholeClassS == null) {
          wholeClassS = "";
        }
        wholeClassS = wholeClassS.trim();
        spaceLocI = wholeClassS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          objFunctS = wholeClassS.substring(0, spaceLocI);
          if (objFunctS == null) {
            objFunctS = "";
          }
          objFunctS = objFunctS.trim();
          if (objFunctS.length() >= 7) { //get obj & funct
            try {
              myObjS = objFunctS.substring(0, 3);
            }
            catch (Exception obEx) {
              myObjS = "";
            }
            try {
              myFunctS = objFunctS.substring(3, objFunctS.length());
            }
            catch (Exception fnEx) {
              myFunctS = "";
            }
          }
          else {
            myObjS = "";
            myFunctS = "";
          }
          if (myObjS.equals(objS) && myFunctS.equals(functS)) {
            descS = wholeClassS.substring(spaceLocI + 1, wholeClassS.length());
            if (descS == null) {
              descS = "";
            }
            descS = descS.trim();
            if (descS.substring(0, 1).equals("*")) {
              return true; //a star to the left of the description means the class is imported
            }
            else {
              return false;
            }
          }
        }
        nxtNdexI = nxtNdexI + 1;
      }
      while (nxtNdexI < pepClassesV.size());
      return true;
    }
    catch (Exception checkConvEx) {
      System.out.println("prog: esWebsterEmpImporter -> in 'checkForConversion', exception checkConvEx is:  " + checkConvEx);
      System.out.println("unable to get description for objS:  " + objS + ", functS:  " + functS);
      System.out.println("returning true is both objS & functS are blank - new employee");
      if (objS.equals("") && functS.equals("")) {
        return true;
      }
      else {
        return false;
      }
    }
  }

  /**
   * Looks up the conversion code for an object code in classConvCodesV. For an entry "123 T rest",
   * objS "123" gives "T". An entry needs a second space to count as a match, and no match or any
   * error gives "".
   */
  String convertClassCode(String objS) {
    try {
      if (objS.equals("")) {
        return "";
      }
      if (classConvCodesV.size() < 1) {
        return "";
      }
      int nxtNdexI = 0;
      int spaceLocI = -1;
      int spaceLocI2 = -1;
      String myObjS = "";
      String wholeClassConvS = "";
      String tmpConvS = "";
      String newConvS = "";
      do { //move to next number code in list
        wholeClassConvS = (String) classConvCodesV.elementAt(nxtNdexI);
        if (wholeClassConvS == null) {
          wholeClassConvS = "";
        }
        wholeClassConvS = wholeClassConvS.trim();
        spaceLocI = wholeClassConvS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          myObjS = wholeClassConvS.substring(0, spaceLocI);
          if (myObjS == null) {
            myObjS = "";
          }
          myObjS = myObjS.trim();
          if (myObjS.equals(objS)) {
            spaceLocI2 = wholeClassConvS.indexOf(" ", spaceLocI + 1);
            if (spaceLocI2 > -1) {
              newConvS = wholeClassConvS.substring(spaceLocI + 1, spaceLocI2);
              if (newConvS == null) {
                newConvS = "";
              }
              newConvS = newConvS.trim();
              return newConvS;
            }
          }
        }
        nxtNdexI = nxtNdexI + 1;
      }
      while (nxtNdexI < classConvCodesV.size());
    }
    catch (Exception convEx) {
      System.out.println("prog: esWebsterEmpImporter -> in 'convertClassCode', exception convEx is:  " + convEx);
      System.out.println("unable to convert to esempcode for objS:  " + objS +
                         " - returning blank to use import file's esempcode");
    }
    return ""; //for esempcode
  }

  /**
   * Checks only for null, not whether the connection is still open.
   */
  private boolean haveConnection(Connection c) {
    if (c == null) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Binds NULL typed as DATE when the flag is false, so dates that could not be parsed are stored
   * as NULL rather than as a zero date.
   */
  private void setDateOrNull(PreparedStatement ps, int index, boolean validB, Date dateD) throws SQLException {
    if (validB) {
      ps.setDate(index, dateD);
    }
    else {
      ps.setNull(index, Types.DATE);
    }
  }

  /**
   * Shows a non-modal progress dialog with its own Cancel and starts the print thread. printerBusy
   * stops a second dialog from being created while one is active.
   */
  void print_Report() {

    int numErrRecsI = errorRowsV.size();
    if (numErrRecsI > 0) {
      //print error report
      try {
        if (!printerBusy) {
          printerBusy = true; //set the Dialog first
          PrintingDialog = new JDialog(this, "Message", false);
          PrinterPanel = new JPanel(new BorderLayout());
          PrintingLabel = new JLabel(
              "Preparing to print error report, please wait...");
          JPanel cancelPanel = new JPanel(new GridLayout());
          JLabel space1L = new JLabel();
          JLabel space2L = new JLabel();
          cancelB = new JButton("Cancel");
          cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
          cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              cancelB_actionPerformed(e);
            }
          });
          cancelPanel.add(space1L);
          cancelPanel.add(cancelB);
          cancelPanel.add(space2L);
          PrintingDialog.getContentPane().add(PrinterPanel);
          PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
          PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
          PrintingDialog.setResizable(false);
          // Centres a 300 by 75 dialog on screenWidth by screenHeight.
          PrintingDialog.setBounds( (screenWidth - 300) / 2,
                                   (screenHeight - 75) / 2, 300, 75);
          PrintingDialog.setVisible(true);
          start(); //start print thread
        }
      }
      catch (Exception errorsEx) {
        myDialog = new showDialog(getContentPane(), "Unable to print the errors report");
        System.out.println("errorsEx is: " + errorsEx + " - in 'print_Report'");
        System.out.println("No error report will be printed");
      }
    }
    else {
      myDialog = new showDialog(getContentPane(), "No errors were found during the conversion");
    }
  } //end of print_report

  /**
   * Starts a thread only when none is active; run() and stop() set myThread back to null.
   */
  public void start() {
    if (myThread == null) {
      myThread = new Thread(this);
      myThread.start();
    }
  }

  /**
   * Setting myThread to null is how a running report is cancelled; run, BuildHeader and
   * BuildMessage check it between steps.
   */
  public void stop() {
    if (myThread != null) {
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   * Builds the header and the message first, then closes the progress dialog. If the user
   * cancelled meanwhile, it returns without printing. The finally block clears myThread and
   * printerBusy even when printing fails.
   */
  public void run() {

    String header = null;
    String message = null;
    header = BuildHeader();
    message = this.BuildMessage(header);
    PrintingDialog.dispose();
    if (myThread == null) {
      return;
    }
    try {
      // The report text, the "l" argument and the header are handed to EmpFormPrinter; an
      // exception here shows a message, and the finally block below still runs.
      new EmpFormPrinter(message, "l", header);
    }
    catch (Exception excp) {
      myDialog = new showDialog(getContentPane(), "Unable to print the error report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
      return;
    }
    finally {
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   * Builds the top of the report: a date/time line with the school name and site number, a centred
   * title, and the seven column captions.
   */
  public String BuildHeader() {

    String header = null; // Strings for building the Header Section of the Report
    String colName = null; // String for building the Column Headers
    String longname = null; // date and school name line of the header
    String repdate = null; //Date of the report for the header section
    String reptime = null; //Time of Report for the header section
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy"; //format used for the report date
    String timeformat = " hh:mm "; //format used for the report time
    String currtime = null;
    String currdate = null;
    String blank; // Variable for formatting spaces in the report string
    GregorianCalendar realDate = new GregorianCalendar();
    // The timestamp is the current time plus three seconds; the time pattern is 12-hour without an
    // AM/PM marker.
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    //date, time and school name for the header of the report
    repdate = "Date: " + currdate + " " + currtime;
    blank = "";
    mySchoolname = mySchoolname.trim();
    // This rewrites the mySchoolname field itself, so the site suffix remains part of it after the
    // call.
    mySchoolname = mySchoolname + "  Site # " + mySchoolnum;
    // Spacing is half of what is left of 80 characters. The date line is 24 characters, so a
    // 20-character school name gets (80 - 24 - 20) / 2 = 18 spaces.
    for (int add = 0; add < (80 - repdate.length() - (mySchoolname.length())) / 2;
         add++) {
      blank = blank + " ";
    }
    longname = repdate + blank + mySchoolname;
    header = longname + " \n\n";
    String rptHeader = "Employee Conversion Error Report";

    blank = "";
    // The 32-character title gets (105 - 32) / 2 = 36 leading spaces.
    for (int add = 0; add < (105 - (rptHeader.length())) / 2; add++) {
      blank = blank + " ";
    }
    header = header + blank + rptHeader + "\n\n";

    //creates the column headers for the grid that holds the error records
    int row = 0;
    int col = 0;
    for (col = 0; col < numErrColsI; col++) {
      switch (col) {
        case 0: //dup ssn
          colName = "Dup. SSN ";
          break;
        case 1: //dup id
          colName = "Dup. Id ";
          break;
        case 2: //dup name
          colName = "Duplicate Name           ";
          break;
        case 3: //exist ssn
          colName = "Exist SSN";
          break;
        case 4: //exist id
          colName = "Exist Id";
          break;
        case 5: //exist name
          colName = "Exist Name              ";
          break;
        case 6: //err str
          colName = "ERROR";
          break;
        default:
          colName = "DEFAULT";
        ;
      }
      header = header + colName + " |";
      // A cancelled print stops adding captions.
      if (myThread == null) {
        break;
      }
    }
    header = header + "\n\n";
    return header;
  }

  /**
   * Appends one line per error row to the header passed in, with each of the seven values trimmed
   * and padded by setFieldSizes, then adds the error legend. Returns "" if any row cannot be read.
   */
  public String BuildMessage(String result) { //return the string rather than printing.
    try {
      String fieldValS = "";
      for (int nextRow = 0; nextRow < errorRowsV.size(); nextRow++) {
        for (int ii = 0; ii < numErrColsI; ii++) {
          // Each row must be a Vector of at least seven Strings, which is how processTeacherLine
          // builds them.
          fieldValS = (String) ( (Vector) errorRowsV.elementAt(nextRow)).
              elementAt(ii);
          if (fieldValS == null) {
            fieldValS = "";
          }
          fieldValS = fieldValS.trim(); //now we have to set the field size of the retrieved value
          fieldValS = setFieldSizes(ii, fieldValS);
          result = result + fieldValS; //we have the correct field size, add it to the result to print
          if (myThread == null) {
            break;
          }
        }
        if (myThread == null) {
          break;
        }
        result = result + "\n";
      }
      // trim drops the final newline and the padding of the last field before the five blank lines
      // and the legend are added.
      result = result.trim();
      result = result + "\n\n\n\n\n";

      String desc1S = "ERROR LEGEND:\n\n";
      String desc3S = "1 - Duplicate social security number.\n";
      String desc4S = "2 - Duplicate staffid (created from ssn).\n";
      String desc5S = "3 - Unable to validate social security number & staffid - system error.\n\n";
      String desc6S = "Records listed on this report will not be imported into JPAMS.\n\n";
      String desc7S = "Records listed under 'Exist' are existing records in the employee master file.";
      result = result + desc1S + desc3S + desc4S + desc5S + desc6S + desc7S;
      PrintingLabel.setText("Preparing to print error report, please wait...");
      PrinterPanel.repaint();
      return result;
    }
    catch (Exception printEx) {
      myDialog = new showDialog(getContentPane(), "Unable to process errors\nNo error will be printed for TEACHERS");
      System.out.println("printEx is: " + printEx);
      return "";
    }
  }

  /**
   *  Pads a value with spaces to the width of its report column.
   */
  String setFieldSizes(int colNumberI, String printValS) {
    try {
      // Column numbers outside 0 to 6 show a dialog and return the value unpadded.
      if (colNumberI < 0 || colNumberI > (numErrColsI - 1)) {
        myDialog = new showDialog(getContentPane(), "Unable to properly set field size for column: " + colNumberI);
        return printValS;
      }
      int fieldSize;
      switch (colNumberI) {
        case 0:
          fieldSize = 10;
          break;
        case 1:
          fieldSize = 10;
          break;
        case 2:
          fieldSize = 27;
          break;
        case 3:
          fieldSize = 11;
          break;
        case 4:
          fieldSize = 10;
          break;
        case 5:
          fieldSize = 27;
          break;
        case 6: //err str
          fieldSize = 4;
        default:
          fieldSize = 10;
        ;
      } //set the string to the correct size
      // Values are only padded, never cut, so a value longer than its width pushes the columns
      // after it to the right. For example, "Smith Ann" in column 2 is padded to 27 characters.
      int currFieldSize = printValS.length();
      if (currFieldSize < fieldSize) {
        do {
          printValS = printValS + " ";
        }
        while (printValS.length() < fieldSize);
      }
    }
    catch (Exception eee) {
      System.out.println("Exception eee is: " +
                         eee + " - in 'setFieldSizes'");
      System.out.println("Unable to set field size for column number: " +
                         colNumberI);
    }
    return printValS;
  }

  /**
   * Cancel on the print dialog: stop() marks the thread cancelled and the dialog is closed at
   * once; run() then skips printing when it checks myThread.
   */
  void cancelB_actionPerformed(ActionEvent e) {
    stop();
    PrintingDialog.dispose();
  }

  /**
   * Returns null for any field without '/'. Otherwise it returns MiscFunctions.parseDate's result,
   * or null when that throws, after logging the record number and field name.
   */
  String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS) {
    String returnDateS = null;
    try {
      if (dateFieldS.indexOf("/") > -1) {
        try {
          returnDateS = MiscFunctions.parseDate(dateFieldS, 8, "/");
        }
        catch (Exception dateEx1) {
          System.out.println("Exception dateEx1 is: " + dateEx1);
          System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'esWebsterEmpImporter'");
          System.out.println("Record number: " + myRecNumI + " in import file has incorrect date format: " + dateFieldS);
          System.out.println("for date field named: " + dateNameS);
        }
      }
    }
    catch (Exception dateEx2) {}

    return returnDateS;
  }

  /**
   * Takes fixed positions from the converted date text: day from characters 0-1, year from 3-4,
   * and month from 6 to the end. For "15-07-03" that gives day "15", year "07" and month "03". The
   * year is expanded by centuryReturn with rule 2 for birth dates and rule 3 otherwise. Any
   * failure leaves all three parts blank.
   */
  void getYrMthDay(String myDateS, int myRecNumI, String dateNameS,
                   boolean birthDateB) {
    myYear = "";
    myMonth = "";
    myDay = "";
    try {
      myYear = myDateS.substring(3, 5);
      if (birthDateB) {
        myYear = Fix2000.centuryReturn(myYear, 2);
      }
      else {
        myYear = Fix2000.centuryReturn(myYear, 3);
      }

      myMonth = myDateS.substring(6, myDateS.length());
      myDay = myDateS.substring(0, 2);
    }
    catch (Exception getDateInfoEx) {
      System.out.println("Exception getDateInfoEx is: " + getDateInfoEx + " in 'getYrMthDay' of 'esWebsterEmpImporter'");
      System.out.println("Unable to extract the year, month, day out of date");
      System.out.println("field: " + dateNameS + " for record number: " + myRecNumI);
      System.out.println("No date will be stored");
      myYear = "";
      myMonth = "";
      myDay = "";
    }
  } //end of getYrMthDay

  /**
   * Adds 4 to the last id and left-pads it to four digits: after "0008" the next id is "0012". If
   * this throws, genStaffIdS keeps its old value, so the record reuses the previous id.
   */
  void generateStaffId() {
    int newIdI = 0;
    String newIdS = "";
    try {
      //next staff id is the last generated one plus 4, zero-padded to 4 digits
      newIdI = Functions.atoi(genStaffIdS);
      newIdI = newIdI + 4;
      newIdS = newIdS + newIdI;
      boolean lessThan4B = true;
      do {
        if (newIdS.length() < 4) {
          newIdS = "0" + newIdS;
        }
        else {
          lessThan4B = false;
        }
      }
      while (lessThan4B);
      genStaffIdS = newIdS;
    }
    catch (Exception idAllEx) {
      System.out.println("Exception idAllEx is: " + idAllEx + " in 'generateStaffid'");
      System.out.println("Unable to generate a staffid for current record");
      System.out.println("Will be on error list since last id generated will be used");
    }
  } // end of genStaffId

  /**
   * Collects the spschool values for the system year and myDistnum into sponSchoolsV and counts
   * them in numSponSchsI. The query text is built by concatenation. Every failure path shows a
   * message and sets the count to 0.
   */
  void getSponsorRecords() {
    sponSchoolsV = new Vector(1, 1);
    try {
      String sponsYr = master.getSysYear();
      if (sponsYr == null) {
        sponsYr = "";
      }
      sponsYr = sponsYr.trim();
      String mySql = "select spschool from sponsor where spyear = '" + sponsYr + "'";
      mySql = mySql + " AND spdistrict = '" + myDistnum + "'";
      ResultSet myRS = null;
      try {
        Statement nst = null;
        try {
          nst = con.createStatement();
        }
        catch (Exception nstEx) {
          myDialog = new showDialog(getContentPane(), "Unable to access the sponsor file,\nno VACANCY positions will be created");
          System.out.println("Unable to create a 'statement' to get sponsor data for vacancy positions");
          numSponSchsI = 0;
          return;
        }
        try {
          myRS = nst.executeQuery(mySql);
        }
        catch (Exception execEx) {
          myDialog = new showDialog(getContentPane(), "Unable to access the sponsor file,\nno VACANCY positions will be created");
          System.out.println("Unable to execute query to get sponsor data for vacancy positions");
          System.out.println("mySql in get getSponsorRecords is:  " + mySql);
          numSponSchsI = 0;
          return;
        }
        try {
          // With no matching rows, first() returns false and getString then throws; that catch
          // reports that no records were found for the year.
          myRS.first();
          String sponsSchS = "";
          do {
            sponsSchS = myRS.getString("spschool");
            if (sponsSchS == null) {
              sponsSchS = "";
            }
            sponsSchS = sponsSchS.trim();
            sponSchoolsV.addElement(sponsSchS);
            numSponSchsI += 1;
          }
          while (myRS.next());
        }
        catch (Exception procQueryEx) {
          myDialog = new showDialog(getContentPane(), "No records for year: " + sponsYr + " was found in the sponsor file,\nno VACANCY positions will be created");
          System.out.println("Unable to execute query to get sponsor data for vacancy positions");
          System.out.println("mySql in get getSponsorRecords is:  " + mySql);
          numSponSchsI = 0;
          return;
        }
      }
      catch (Exception sqlEx) {
        myDialog = new showDialog(getContentPane(), "Unable to access the sponsor file,\nno VACANCY positions will be created");
        System.out.println("Unable to execute query to get sponsor data for vacancy positions");
        System.out.println("mySql in get getSponsorRecords is:  " + mySql);
        numSponSchsI = 0;
        return;
      }
    }
    catch (Exception sponsEx) {
      myDialog = new showDialog(getContentPane(), "Unable to access the sponsor file,\nno VACANCY positions will be created");
      System.out.println("In getSponsorRecords: sponsEx is:  " + sponsEx);
      System.out.println("Will NOT build Vacancy positions");
      numSponSchsI = 0;
    }
  } //end of getSponsorRecords
}
