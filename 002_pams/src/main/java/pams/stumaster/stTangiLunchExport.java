/*
 * Selects student records for a chosen session, district, school and grade range, and turns each
 * student plus up to six others sharing its family SSN into one fixed-width row. The rows are
 * shown in a table and can be written to a text file. jbInit builds the window, loads the district
 * and site lists and opens the setup dialog. That dialog's OK handler runs getStus and stores the
 * result set and ranges in tmpRS and the use* fields. startExport then runs
 * tangiLunchExportThread, which passes them to createList and hands the rows to
 * createScreensTable; setting tlThread to null stops createList early.
 */
package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The frame implements several table and selection listener interfaces with empty handler bodies,
 * and its own run does nothing. The export work runs on the inner tangiLunchExportThread, started
 * by startExport after the setup dialog's OK handler has stored the query result and ranges in
 * fields.
 */
public class stTangiLunchExport extends JFrame implements TableColumnModelListener,
    ListSelectionListener, TableModelListener, Runnable {

  //programmer variable declarations
  DataLink dl = null;;
  /**
   * Progress dialog that createList builds for each run. It is kept in a field so that both the
   * window-closing handler and stopExportThread can hide and dispose it.
   */
  progress pBar;
  /**
   * Student result set returned by getStus in the OK handler, already positioned on its first row.
   * The export thread reads it through createList, which also closes it once the rows are built.
   */
  ResultSet tmpRS;

  /**
   * The use* range values are copied here by the OK handler only when getStus returned at least
   * one row. The worker thread reads them and passes them to createList, which reuses them in the
   * sibling query, so they must be set before startExport runs.
   */
  String usedistfS = "";
  String usedisttS = "";
  String useschfS = "";
  String useschtS = "";
  String usegdfS = "";
  String usegdtS = "";
  String useyrS = "";
  String useasofdateS = "";
  /**
   * Session bound as the year in both the main and the sibling query. It starts from getCurrYear
   * or the constructor's year, and every action on the setup dialog's session combo overwrites it.
   */
  String schoolYearS = "";
  /**
   * Year given to the second constructor, trimmed. Empty means callinit keeps the session from
   * getCurrYear.
   */
  String tmpyrS = "";
  /**
   * District passed to the sponsor-school lookup in fillSites; fillDistricts may replace it first.
   */
  String schoolDistrictS = "";
  /**
   * Site number from master, shown in the window title.
   */
  String origSchNumS = "";
  /**
   * Current export worker. createList checks this field once per student and returns as soon as it
   * is null, so clearing it is how a running export is cancelled.
   */
  tangiLunchExportThread tlThread = new tangiLunchExportThread();
  /**
   * Rows from the last run: one Vector of 61 strings per exported student group, in header order.
   */
  Vector stuVectorV = new Vector(1, 1);
  /**
   * Exclusion rows read by incertVector: each element is a Vector whose element 2 is a district
   * and element 3 an SSN. It stays empty unless the second constructor supplies it.
   */
  Vector certV = new Vector(1, 1);
  /**
   * Column titles. Their count sets the width of the blank table, and their order is the cell
   * layout that createList builds and that inlist and exportTable read by index.
   */
  Vector myTblHeadersV = new Vector(1, 1);
  /**
   * Sponsor school numbers from fillSites and district numbers from fillDistricts. They are copied
   * into both ends of the school and district ranges in the setup dialog.
   */
  Vector sites = new Vector(1, 1);
  Vector districts = new Vector(1, 1);
  /**
   * Time the setup dialog was last opened, used as the default as-of date.
   */
  Date currDate;

  DisplayMessage dm;
  /**
   * Set by the OK handler: true when the from and to schools differ, false when one school is
   * chosen.
   */
  boolean singschselBool = false;
  GetADate newDate;

  //GUI variable declarations
  JLabel asofdateL = new JLabel("As Of Date:");
  JTextField asofdateT = new JTextField();

  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
  JPanel myButtonPanel = new JPanel();

  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();
  stTangiLunchExportTableModel myTblModel;

  /**
   * Placeholder sizes, replaced in jbInit by the real screen size.
   */
  int screenWidth = 800;
  int screenHeight = 600;
  /**
   * Sizes of the site and district lists, saved by showSetupDialog so the to-combos can select the
   * last entry of each list.
   */
  int length1 = 0;
  int length2 = 0;

  Master master;
  
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);

  UIButton exportB = new UIButton("Export", "Create export file");
  UIButton setupB = new UIButton("Setup", "Change setup options");
  UIButton quitB = new UIButton("Quit", "Quit this program");
  UIButton helpB = new UIButton("Help", "Get help for this program");
  UIButton termsB = new UIButton("Terms", "Display terms of use");
  JLabel topSpaceLabel = new JLabel("     ");

  showDialog myD;
  JDialog setupDial;

  SysFile sysData;

  String mainTextS = "LUNCH EXPORT";
  JLabel nameL = new JLabel(mainTextS);

  /**
   * schoolYearIndex remembers the session index selected when the dialog opened, for the CANCEL
   * handler. The two grade indexes record the default positions in the grade list.
   */
  int schoolYearIndex = 0;
  int fromGradeIndex = 0;
  int toGradeIndex = 0;

  /**
   * Result set shared by Query, which fills it, and getValue, which reads its current row.
   */
  ResultSet CentralQuery;

  Frame thisFrame;
  Container thisPane;

  /**
   * Kept as a field so that exportTable can read the file chosen in the Export handler's save
   * dialog.
   */
  JFileChooser chooser = new JFileChooser();

  boolean printerBusy = false;

  JDialog PrintingDialog;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  JButton prtcancelB;

  Thread myThread;

  boolean hasKP = true;
  String Permit = "NA";

  /**
   * Opens the frame with no exclusion list. certV stays empty, so incertVector only leaves out
   * students with a blank SSN or a blank district.
   */
  public stTangiLunchExport(Master m) {
    master = m;
    try {
      // A failed DataLink is only printed. dl then stays null, and later query calls fail inside
      // the query methods' own catch blocks, which show a dialog.
      dl = new DataLink(master);
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }

    callinit();
  }

  /**
   * certificationV becomes the exclusion list that incertVector scans. yrS, when not blank after
   * trimming, replaces the session that getCurrYear would give.
   */
  public stTangiLunchExport(Master m, Vector certificationV, String yrS) {
    master = m;
    try {
      dl = new DataLink(master);
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }

    certV = certificationV;
    tmpyrS = yrS;
    // A null year is turned into an empty string, so callinit treats it as "use the current year".
    if (tmpyrS == null) {
      tmpyrS = "";
    }
    tmpyrS = tmpyrS.trim();
    callinit();

  }

  /**
   * Must run after the constructor has set master, certV and tmpyrS. It fixes the session,
   * district and site number before jbInit builds the window, because jbInit loads the district
   * and site lists for that session and district.
   */
  void callinit() {
    thisFrame = (Frame) this;
    thisPane = getContentPane();
    Master master = this.master;
    // getCurrYear supplies the default session. A non-blank year from the constructor replaces it
    // just below.
    getCurrYear gy = new getCurrYear(Master.getConnection());
    schoolYearS = gy.getDate();
    gy = null;
    if (!tmpyrS.equals("")) {
      schoolYearS = tmpyrS;
    }
    if (schoolYearS == null) {
      schoolYearS = "";
    }
    schoolYearS = schoolYearS.trim();

    // District and site come from master. A null becomes empty, so the trims, the sponsor lookups
    // and the window title do not fail on it.
    schoolDistrictS = this.master.getDistrict();
    if (schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();

    origSchNumS = this.master.getSchool();
    if (origSchNumS == null) {
      origSchNumS = "";
    }
    origSchNumS = origSchNumS.trim();

    // Any exception while building the window is only printed, which can leave the frame partly
    // built.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the full-screen window, the header list, the buttons and their handlers, then loads
   * districts and sites. It shows the frame and finally opens the modal setup dialog, so the
   * constructor does not return until that dialog is closed.
   */
  private void jbInit() throws Exception {
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // The frame spans the screen width and the screen height less 30 pixels.
    this.setSize(screenWidth, screenHeight - 30);
    this.getContentPane().setBackground(panelbg);

    //create table headers vector
    myTblHeadersV.addElement("App Loc");
    // There are 61 headers: App Loc, Zip Code and Address, then eight columns for each of seven
    // students, then City and State. Student n's block starts at column 3 + 8 × (n − 1), so
    // student 2's SSN is column 11 and student 7's birth date is column 58.
    myTblHeadersV.addElement("Zip Code");
    myTblHeadersV.addElement("Address");
    myTblHeadersV.addElement("SSN 1");
    myTblHeadersV.addElement("Last Name 1");
    myTblHeadersV.addElement("First Name 1");
    myTblHeadersV.addElement("Suffix 1");
    myTblHeadersV.addElement("Sch 1");
    myTblHeadersV.addElement("Gd 1");
    myTblHeadersV.addElement("Home1");
    myTblHeadersV.addElement("BDate 1");
    myTblHeadersV.addElement("SSN 2");
    myTblHeadersV.addElement("Last Name 2");
    myTblHeadersV.addElement("First Name 2");
    myTblHeadersV.addElement("Suffix 2");
    myTblHeadersV.addElement("Sch 2");
    myTblHeadersV.addElement("Gd 2");
    myTblHeadersV.addElement("Home2");
    myTblHeadersV.addElement("BDate 2");
    myTblHeadersV.addElement("SSN 3");
    myTblHeadersV.addElement("Last Name 3");
    myTblHeadersV.addElement("First Name 3");
    myTblHeadersV.addElement("Suffix 3");
    myTblHeadersV.addElement("Sch 3");
    myTblHeadersV.addElement("Gd 3");
    myTblHeadersV.addElement("Home3");
    myTblHeadersV.addElement("BDate 3");
    myTblHeadersV.addElement("SSN 4");
    myTblHeadersV.addElement("Last Name 4");
    myTblHeadersV.addElement("First Name 4");
    myTblHeadersV.addElement("Suffix 4");
    myTblHeadersV.addElement("Sch 4");
    myTblHeadersV.addElement("Gd 4");
    myTblHeadersV.addElement("Home4");
    myTblHeadersV.addElement("BDate 4");
    myTblHeadersV.addElement("SSN 5");
    myTblHeadersV.addElement("Last Name 5");
    myTblHeadersV.addElement("First Name 5");
    myTblHeadersV.addElement("Suffix 5");
    myTblHeadersV.addElement("Sch 5");
    myTblHeadersV.addElement("Gd 5");
    myTblHeadersV.addElement("Home5");
    myTblHeadersV.addElement("BDate 5");
    myTblHeadersV.addElement("SSN 6");
    myTblHeadersV.addElement("Last Name 6");
    myTblHeadersV.addElement("First Name 6");
    myTblHeadersV.addElement("Suffix 6");
    myTblHeadersV.addElement("Sch 6");
    myTblHeadersV.addElement("Gd 6");
    myTblHeadersV.addElement("Home6");
    myTblHeadersV.addElement("BDate 6");
    myTblHeadersV.addElement("SSN 7");
    myTblHeadersV.addElement("Last Name 7");
    myTblHeadersV.addElement("First Name 7");
    myTblHeadersV.addElement("Suffix 7");
    myTblHeadersV.addElement("Sch 7");
    myTblHeadersV.addElement("Gd 7");
    myTblHeadersV.addElement("Home7");
    myTblHeadersV.addElement("BDate 7");
    myTblHeadersV.addElement("City");
    myTblHeadersV.addElement("State");

    //fill main container
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    myButtonPanel.setBackground(yellowColor);
    // The lowered bevel and 50-pixel height keep the button row visible below the scrolling table.
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    
    //fill panel for PAMS name item
    myTablePanel.setBackground(greenColor);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(panelbg);

    //create table and fill
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);

    // A one-row blank table is shown so the headers appear before any data is loaded.
    createBlankTable();

    // Setup clears the grid before reopening the dialog, so rows from an earlier run are not left
    // on screen beside new settings.
    setupB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createBlankTable();
        showSetupDialog();
      }
    });

    // The save dialog only chooses the file. exportTable then reads chooser's selection and writes
    // whatever rows the current table holds.
    exportB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {

        chooser.setDialogTitle("Export File");
        //create the save dialog box comand
        chooser.setSelectedFile(new File("tangilunchexport.txt"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // The save dialog is parented to setupDial, the setup dialog built most recently by
        // showSetupDialog.
        if (chooser.showSaveDialog(setupDial) ==
            chooser.APPROVE_OPTION) {
          exportTable();
        }
      }
    }); //end exportB addActionListener

    quitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides and disposes only this frame.
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // A failure to build the help screen is reported both in a modal dialog and on the
          // console.
          ApplicationHelpScreen helpMain = new ApplicationHelpScreen(
              "helpstTangiLunchExport");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception helpEx) {
          myD = new showDialog(thisPane,
                               "Unable to process the help system",
                               true);
          System.out.println(
              "in 'helpB_actionPerformed', Exception helpEx is:  " +
              helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });

    termsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // miscDoTerms is built the same way as the help screen, with the same dialog-and-console
          // report on failure.
          miscDoTerms myTerms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          myD = new showDialog(thisPane,
                               "Unable to process the terms",
                               true);
          System.out.println(
              "in 'termsB_actionPerformed', Exception termsEx is:  " +
              termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    //add buttons to button panel
    myButtonPanel.add(exportB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);

    // fillDistricts runs first because, when the SA district is not "900", it sets
    // schoolDistrictS, which fillSites then passes to the sponsor-school lookup.
    fillDistricts();
    fillSites();

    // The title shows the site number taken from master and the string from getVersion.
    setTitle("Tangi Lunch Export    stTangiLunchExport.java   Site:  " + origSchNumS + " " +
               this.getVersion());
    this.setVisible(true);

    // The setup dialog is modal, so this call returns only after OK or CANCEL closes it.
    showSetupDialog();
  }

  /**
   * Each table row is written as one string of its cells in column order. Each Home column is
   * replaced by the three spaces in homeS. createList has already fixed every cell's width, so a
   * full record is 10 + 5 + 35 + 7 × 54 + 15 + 2 = 445 characters. pw.print adds no line
   * separator, so records follow one another directly in the file.
   */
  void exportTable() {
    try {

      // With no rows in the table, nothing is opened or written.
      if (myTable.getRowCount() < 1) {
        myD = new showDialog(this.getContentPane(),
                             "No records exists to export !!!", true);
        return;
      }

      String fileName = chooser.getSelectedFile().getPath();
      // FileWriter creates or truncates the chosen file before the isFile check, so an existing
      // file of that name is overwritten.
      FileWriter myFile = new FileWriter(fileName);
      File outPut = new File(fileName);
      outPut.createNewFile();
      // The isFile test catches a path that names something other than a regular file after
      // creation.
      if (!outPut.isFile()) {
        JOptionPane.showMessageDialog(this,
            "FILE EXPORT FAILED\nUnable to create export out file.",
                                      "Alert", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      PrintWriter pw;
      String applocS = "";
      String addr1S = "";
      String cityS = "";
      String stateS = "";
      String zipS = "";
      String homeS = "";
      String slname1S = "";
      String slname2S = "";
      String slname3S = "";
      String slname4S = "";
      String slname5S = "";
      String slname6S = "";
      String slname7S = "";
      String sfname1S = "";
      String sfname2S = "";
      String sfname3S = "";
      String sfname4S = "";
      String sfname5S = "";
      String sfname6S = "";
      String sfname7S = "";
      String ssuffix1S = "";
      String ssuffix2S = "";
      String ssuffix3S = "";
      String ssuffix4S = "";
      String ssuffix5S = "";
      String ssuffix6S = "";
      String ssuffix7S = "";
      String sschnum1S = "";
      String sschnum2S = "";
      String sschnum3S = "";
      String sschnum4S = "";
      String sschnum5S = "";
      String sschnum6S = "";
      String sschnum7S = "";
      String sgrade1S = "";
      String sgrade2S = "";
      String sgrade3S = "";
      String sgrade4S = "";
      String sgrade5S = "";
      String sgrade6S = "";
      String sgrade7S = "";
      String sbdate1S = "";
      String sbdate2S = "";
      String sbdate3S = "";
      String sbdate4S = "";
      String sbdate5S = "";
      String sbdate6S = "";
      String sbdate7S = "";
      String ssn1S = "";
      String ssn2S = "";
      String ssn3S = "";
      String ssn4S = "";
      String ssn5S = "";
      String ssn6S = "";
      String ssn7S = "";
      try {
        pw = new PrintWriter(myFile);

        //initialize output fields
        applocS = "          ";
        addr1S = "";
        cityS = "";
        stateS = "";
        zipS = "";
        // homeS is never read from the table. These three spaces fill every Home position in the
        // output, so the Home cells built by createList are not what gets written.
        homeS = "   ";
        slname1S = "";
        slname2S = "";
        slname3S = "";
        slname4S = "";
        slname5S = "";
        slname6S = "";
        slname7S = "";
        sfname1S = "";
        sfname2S = "";
        sfname3S = "";
        sfname4S = "";
        sfname5S = "";
        sfname6S = "";
        sfname7S = "";
        ssuffix1S = "";
        ssuffix2S = "";
        ssuffix3S = "";
        ssuffix4S = "";
        ssuffix5S = "";
        ssuffix6S = "";
        ssuffix7S = "";
        sschnum1S = "";
        sschnum2S = "";
        sschnum3S = "";
        sschnum4S = "";
        sschnum5S = "";
        sschnum6S = "";
        sschnum7S = "";
        sgrade1S = "";
        sgrade2S = "";
        sgrade3S = "";
        sgrade4S = "";
        sgrade5S = "";
        sgrade6S = "";
        sgrade7S = "";
        sbdate1S = "";
        sbdate2S = "";
        sbdate3S = "";
        sbdate4S = "";
        sbdate5S = "";
        sbdate6S = "";
        sbdate7S = "";
        ssn1S = "";
        ssn2S = "";
        ssn3S = "";
        ssn4S = "";
        ssn5S = "";
        ssn6S = "";
        ssn7S = "";
      } catch (Exception printWREx) {
        JOptionPane.showMessageDialog(this,
            "FILE EXPORT FAILED\nUnable to write to file created.",
                                      "Alert", JOptionPane.INFORMATION_MESSAGE);
        return;
      }

      // Columns 9, 17, 25, 33, 41, 49 and 57 (the Home cells) are skipped here. homeS takes their
      // place when the record string is built.
      for (int i = 0; i < myTable.getRowCount(); i++) {

        // Cells are read with toString. The widths come from createList, so a cell typed into the
        // table by hand would change that record's length.
        applocS = myTable.getValueAt(i, 0).toString();
        zipS = myTable.getValueAt(i, 1).toString();
        addr1S = myTable.getValueAt(i, 2).toString();
        ssn1S = myTable.getValueAt(i, 3).toString();
        slname1S = myTable.getValueAt(i, 4).toString();
        sfname1S = myTable.getValueAt(i, 5).toString();
        ssuffix1S = myTable.getValueAt(i, 6).toString();
        sschnum1S = myTable.getValueAt(i, 7).toString();
        sgrade1S = myTable.getValueAt(i, 8).toString();
        sbdate1S = myTable.getValueAt(i, 10).toString();

        ssn2S = myTable.getValueAt(i, 11).toString();
        slname2S = myTable.getValueAt(i, 12).toString();
        sfname2S = myTable.getValueAt(i, 13).toString();
        ssuffix2S = myTable.getValueAt(i, 14).toString();
        sschnum2S = myTable.getValueAt(i, 15).toString();
        sgrade2S = myTable.getValueAt(i, 16).toString();
        sbdate2S = myTable.getValueAt(i, 18).toString();

        ssn3S = myTable.getValueAt(i, 19).toString();
        slname3S = myTable.getValueAt(i, 20).toString();
        sfname3S = myTable.getValueAt(i, 21).toString();
        ssuffix3S = myTable.getValueAt(i, 22).toString();
        sschnum3S = myTable.getValueAt(i, 23).toString();
        sgrade3S = myTable.getValueAt(i, 24).toString();
        sbdate3S = myTable.getValueAt(i, 26).toString();

        ssn4S = myTable.getValueAt(i, 27).toString();
        slname4S = myTable.getValueAt(i, 28).toString();
        sfname4S = myTable.getValueAt(i, 29).toString();
        ssuffix4S = myTable.getValueAt(i, 30).toString();
        sschnum4S = myTable.getValueAt(i, 31).toString();
        sgrade4S = myTable.getValueAt(i, 32).toString();
        sbdate4S = myTable.getValueAt(i, 34).toString();

        ssn5S = myTable.getValueAt(i, 35).toString();
        slname5S = myTable.getValueAt(i, 36).toString();
        sfname5S = myTable.getValueAt(i, 37).toString();
        ssuffix5S = myTable.getValueAt(i, 38).toString();
        sschnum5S = myTable.getValueAt(i, 39).toString();
        sgrade5S = myTable.getValueAt(i, 40).toString();
        sbdate5S = myTable.getValueAt(i, 42).toString();

        ssn6S = myTable.getValueAt(i, 43).toString();
        slname6S = myTable.getValueAt(i, 44).toString();
        sfname6S = myTable.getValueAt(i, 45).toString();
        ssuffix6S = myTable.getValueAt(i, 46).toString();
        sschnum6S = myTable.getValueAt(i, 47).toString();
        sgrade6S = myTable.getValueAt(i, 48).toString();
        sbdate6S = myTable.getValueAt(i, 50).toString();

        ssn7S = myTable.getValueAt(i, 51).toString();
        slname7S = myTable.getValueAt(i, 52).toString();
        sfname7S = myTable.getValueAt(i, 53).toString();
        ssuffix7S = myTable.getValueAt(i, 54).toString();
        sschnum7S = myTable.getValueAt(i, 55).toString();
        sgrade7S = myTable.getValueAt(i, 56).toString();
        sbdate7S = myTable.getValueAt(i, 58).toString();

        // City and state are the last two columns, 59 and 60, and close each record.
        cityS = myTable.getValueAt(i, 59).toString();
        stateS = myTable.getValueAt(i, 60).toString();

        //write the data
        String outS = applocS + zipS + addr1S + ssn1S + slname1S +
            sfname1S + ssuffix1S + sschnum1S + sgrade1S + homeS +
            sbdate1S + ssn2S + slname2S + sfname2S + ssuffix2S +
            sschnum2S + sgrade2S + homeS + sbdate2S + ssn3S + slname3S +
            sfname3S + ssuffix3S + sschnum3S + sgrade3S + homeS +
            sbdate3S + ssn4S + slname4S + sfname4S + ssuffix4S +
            sschnum4S + sgrade4S + homeS + sbdate4S + ssn5S + slname5S +
            sfname5S + ssuffix5S + sschnum5S + sgrade5S + homeS +
            sbdate5S + ssn6S + slname6S + sfname6S + ssuffix6S +
            sschnum6S + sgrade6S + homeS + sbdate6S + ssn7S + slname7S +
            sfname7S + ssuffix7S + sschnum7S + sgrade7S + homeS +
            sbdate7S + cityS + stateS;
        // Each record and its length are echoed to the console. A length other than 445 means some
        // cell did not keep its fixed width.
        System.out.println("outS is:  " + outS);
        System.out.println("outS length is:  " + outS.length());
        pw.print(outS);
      }
      // The success message is shown once every row has been printed to the writer.
      JOptionPane.showMessageDialog(this, fileName +
                                    " Created Successfully",
                                    "File successfully created",
                                    JOptionPane.INFORMATION_MESSAGE);
      pw.flush();
      pw.close();
    } catch (Exception allEx) {
      System.out.println("in 'exportTable()', exception allEx is:  " +
                         allEx);
      System.out.println("unable to create the export file");
      myD = new showDialog(this.getContentPane(),
                           "No export file was created", true);
    }

  } //end exportTable

  /**
   * Pads aString on the right with spaces, or cuts it, to exactly pad characters; unlike
   * fixvallength it does not trim first. For null, the length call throws and the catch returns
   * pad spaces, so padString(null, 3) gives three spaces. padString("ABCDE", 3) gives "ABC".
   */
  String padString(String aString, int pad) {
    try {
      if (aString.length() != pad) {
        if (aString.length() < pad) {
          while (aString.length() < pad) {
            aString = aString + " ";
          }
        } else {
          aString = aString.substring(0, pad);
        }
      }
    } catch (Exception padEx) {
      System.out.println("in 'padString', exception padEx is:  " + padEx);
      System.out.println("unable to correct pad string:  " + aString +
                         ", for length:  " + pad);
      aString = "";
      while (aString.length() < pad) {
        aString = aString + " ";
      }
    }
    return aString;
  }

  /**
   * Builds a new modal dialog on every call, with session, as-of date, grade, school and district
   * ranges. Its OK handler checks the entries, runs getStus and, only when rows come back, saves
   * the ranges into the use* fields and starts the export thread. The combo boxes are local, so a
   * choice survives only through the fields that OK and the session listener set.
   */
  void showSetupDialog() {
    try { //setup input dialog main try
      setupDial = new JDialog(this, "Setup", true);
      setupDial.setBackground(panelbg);
      Container tempCon = setupDial.getContentPane();

      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial.setBackground(panelbg);
      JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel dPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      dPanel.setBackground(panelbg);

      JComboBox gradefromC;
      JComboBox gradetoC;
      JComboBox scFromC = new JComboBox();
      JComboBox scToC = new JComboBox();
      JComboBox yearComboBox = new JComboBox();
      JComboBox distFromC = new JComboBox();
      JComboBox distToC = new JComboBox();
      Integer LastYearInt;
      Integer FiveYearInt;
      int YearCatchInt = 0;
      // new Integer(schoolYearS) throws for a non-numeric session, which sends control to the
      // outer catch and the "Unable to show the setup screen" dialog.
      Integer YearInt = new Integer(schoolYearS);
      // initialYear puts "20" in front of the characters after the first two. A session of 1112
      // gives 2012, and the session list then spans 2007 (that value minus 5) to 2014 (plus 2).
      String initialYear = "20" +
          schoolYearS.substring(2, schoolYearS.length());

      YearCatchInt = (Integer.parseInt(initialYear));
      LastYearInt = new Integer(YearCatchInt - 5);
      FiveYearInt = new Integer(YearCatchInt + 2);

      yearComboBox.setEditable(true);
      yearComboBox.addItem(" ");

      //each session item pairs the previous year with the current one
      Integer CountInt = new Integer(LastYearInt.intValue() - 1);
      String firstYear = CountInt.toString();
      int Count;
      for (Count = LastYearInt.intValue(); Count < FiveYearInt.intValue() + 1;
           Count = Count + 1) {
        YearInt = new Integer(Count);
        String secondYear = YearInt.toString();
        String combinedItem = (firstYear.substring(firstYear.length() - 2,
            firstYear.length())) +
            (secondYear.substring(secondYear.length() - 2,
                                  secondYear.length()));
        yearComboBox.addItem(combinedItem);
        firstYear = secondYear;
      }

      // Both ends of each range get the full list, so the from and to choices can be any pair of
      // listed values.
      length2 = districts.size();
      for (int k = 0; k < length2; k++) {
        distFromC.addItem(districts.elementAt(k));
        distToC.addItem(districts.elementAt(k));
      }
      length1 = sites.size();
      for (int j = 0; j < length1; j++) {
        scFromC.addItem(sites.elementAt(j));
        scToC.addItem(sites.elementAt(j));
      }

      // School combos are editable, so a school number not returned by the sponsor lookup can
      // still be typed in.
      scFromC.setEditable(true);
      scToC.setEditable(true);

      // Grades -1 through 12 plus 99 make 15 entries, so index 0 is "-1" and index 14 is "99".
      // Both grade combos share this one Vector as their list data.
      Vector gdsV = new Vector(1, 1);
      for (int gI = -1; gI < 13; gI++) {
        gdsV.addElement(String.valueOf(gI));
      } //end gI count for loop
      //now add the sp ed grade
      gdsV.addElement("99");
      //now we have a vector with all of the grades
      //now create the two combo boxes
      gradefromC = new JComboBox(gdsV);
      gradetoC = new JComboBox(gdsV);
      gdsV = null;

      yearComboBox.setBackground(yellowColor);
      gradefromC.setEditable(true);
      gradetoC.setEditable(true);
      gradefromC.setBackground(yellowColor);
      gradetoC.setBackground(yellowColor);
      scFromC.setBackground(yellowColor);
      scToC.setBackground(yellowColor);
      distFromC.setBackground(yellowColor);
      distToC.setBackground(yellowColor);

      PAMSLabel fromgrLabel = new PAMSLabel("FROM:",
          "From this Grade Range", true, false);
      PAMSLabel fromscLabel = new PAMSLabel("FROM:",
          "From this School Range", true, false);
      PAMSLabel fromdistLabel = new PAMSLabel("FROM:",
          "From this District Range", true, false);

      PAMSLabel togrLabel = new PAMSLabel("TO:",
          "To this Grade Range", true, false);
      PAMSLabel toscLabel = new PAMSLabel("TO:",
          "To this School Range", true, false);
      PAMSLabel todistLabel = new PAMSLabel("TO:",
          "To this District Range", true, false);

      PAMSLabel yearLabel = new PAMSLabel("SESSION:", "School Year", true,
                                          false);
      PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:     ",
                                           "Grade Range for Listing", true,
                                           false);
      PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ",
                                        "School Range for Listing", true,
                                        false);
      PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ",
                                        "District Range for Listing", true,
                                        false);

      // Because the combo is editable, setSelectedItem shows schoolYearS even when that value is
      // not one of the generated pairs.
      yearComboBox.setSelectedItem(schoolYearS);
      // Every action on the session combo writes straight to schoolYearS, even before OK is
      // pressed. That field, not the value passed to getStus, is what both queries bind as the
      // year.
      yearComboBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          schoolYearS = yearComboBox.getSelectedItem().toString().trim();
        }
      });
      yearComboBox.setPreferredSize(new Dimension(90, 19));
      gradefromC.setPreferredSize(new Dimension(90, 19));
      gradetoC.setPreferredSize(new Dimension(90, 19));
      scFromC.setPreferredSize(new Dimension(90, 19));
      scToC.setPreferredSize(new Dimension(90, 19));
      distFromC.setPreferredSize(new Dimension(90, 19));
      distToC.setPreferredSize(new Dimension(90, 19));
      try {
        // The default grade range is -1 to 12, so grade 99 is only included when chosen.
        gradefromC.setSelectedItem("-1");
        gradetoC.setSelectedItem("12");
      } catch (Exception setgdcomboxex) {
        System.out.println("exception setgdcomboxex is:  " + setgdcomboxex);
      }

      try {
        // The default school range runs from the first to the last site, covering every site. With
        // an empty site list the index-0 call throws, and the catch only prints it, leaving both
        // boxes empty.
        scFromC.setSelectedIndex(0);
        scToC.setSelectedIndex(length1 - 1);
      } catch (Exception setschcomboex) {
        System.out.println("exception setschcomboex is:  " + setschcomboex);
      }

      try {
        // Same default for districts: first to last entry of the district list.
        distFromC.setSelectedIndex(0);
        distToC.setSelectedIndex(length2 - 1);
      } catch (Exception setdistcomboex) {
        System.out.println("exception setdistcomboex is:  " + setdistcomboex);
      }

      // The session index is saved so CANCEL can put the combo back to it.
      schoolYearIndex = yearComboBox.getSelectedIndex();
      fromGradeIndex = 0; //initialized with "-1"
      toGradeIndex = 14; //initialized with "sp ed"

      topSpaceLabel.setBackground(panelbg);
      aPanel.add(yearLabel);
      aPanel.add(yearComboBox);
      aPanel.add(topSpaceLabel);

      // The as-of date starts as today in MM/dd/yyyy. Pressing the mouse on the field opens
      // GetADate and writes the chosen date back through FormatDate and formatDate(String).
      currDate = new Date();
      asofdateT.setText(formatDate(currDate));
      asofdateT.setToolTipText("Select student 'as of' leave date");
      asofdateT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          newDate = new GetADate(asofdateT.getText(),
                                        "Select As Of Date");
          String returnDate = newDate.UsersInputDate;
          FormatDate fd = new FormatDate(returnDate);
          // formatDate(String) takes the year from the first four characters and the month and day
          // from positions 5–6 and 8–9. So this call expects returnFormattedDate in that
          // year-first layout; a shorter string makes substring throw.
          returnDate = fd.returnFormattedDate;
          //set the return date
          asofdateT.setText(formatDate(returnDate));
        }
      }); //end asofdateT mouse listener
      aPanel.add(asofdateL);
      aPanel.add(asofdateT);

      bPanel.add(gradeLabel);
      bPanel.add(fromgrLabel);
      bPanel.add(gradefromC);
      bPanel.add(togrLabel);
      bPanel.add(gradetoC);

      cPanel.add(scLabel);
      cPanel.add(fromscLabel);
      cPanel.add(scFromC);
      cPanel.add(toscLabel);
      cPanel.add(scToC);

      dPanel.add(distLabel);
      dPanel.add(fromdistLabel);
      dPanel.add(distFromC);
      dPanel.add(todistLabel);
      dPanel.add(distToC);

      // Four rows: session and as-of date, then grade, school and district ranges.
      JPanel midPanel = new JPanel(new GridLayout(4, 1));
      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel.setBackground(panelbg);
      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(cPanel);
      midPanel.add(dPanel);

      tempCon.add(midPanel, BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      UIButton okButton = new UIButton("OK", "Save settings and close");
      UIButton cancelButton = new UIButton("CANCEL",
                                                  "Close without saving");
      southPanel.add(okButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);

      // The setup dialog opens at a fixed position and size, not relative to the frame.
      setupDial.setBounds(400, 40, 390, 300);

      //declare action listener for save button
      okButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String passasofDateS = "";
          passasofDateS = asofdateT.getText();
          if (passasofDateS == null) {
            passasofDateS = "";
          }
          passasofDateS = passasofDateS.trim();

          String passdistfS = (String) distFromC.getSelectedItem();
          if (passdistfS == null) {
            passdistfS = "";
          }
          passdistfS = passdistfS.trim();
          String passdisttS = (String) distToC.getSelectedItem();
          if (passdisttS == null) {
            passdisttS = "";
          }
          passdisttS = passdisttS.trim();
          String passschfS = (String) scFromC.getSelectedItem();
          if (passschfS == null) {
            passschfS = "";
          }
          passschfS = passschfS.trim();
          String passschtS = (String) scToC.getSelectedItem();
          if (passschtS == null) {
            passschtS = "";
          }
          passschtS = passschtS.trim();
          String passyrS = yearComboBox.getSelectedItem().toString();
          if (passyrS == null) {
            passyrS = "";
          }
          passyrS = passyrS.trim();
          String passgdfS = (String) gradefromC.getSelectedItem();
          if (passgdfS == null) {
            passgdfS = "";
          }
          passgdfS = passgdfS.trim();
          String passgdtS = (String) gradetoC.getSelectedItem();
          if (passgdtS == null) {
            passgdtS = "";
          }
          passgdtS = passgdtS.trim();

          // The from-district is not part of this check. A blank from-district still runs the
          // query, and getStus's "no records" message then lists only the to-district.
          if (passdisttS.equals("") ||
              passschfS.equals("") ||
              passschtS.equals("") ||
              passyrS.equals("") ||
              passgdfS.equals("") ||
              passgdtS.equals("")) {
            myD = new showDialog(
                setupDial.getContentPane(),
                "You must enter values for all setup", true);
            return;
          }
          if (!passschfS.equals(passschtS)) {
            singschselBool = true;
          } else {
            singschselBool = false;
          }

          //put grade range in correct order
          if (Functions.atoi(passgdfS) > Functions.atoi(passgdtS)) {
            String tmpGdS = passgdfS;
            passgdfS = passgdtS;
            passgdtS = tmpGdS;
          }

          if (passgdfS.equals("")) {
            passgdfS = "-1";
          }
          if (passgdtS.equals("")) {
            passgdtS = "12";
          }

          try {
            // The wait message covers only the main query. It is hidden right after, whatever
            // getStus returns.
            dm = new DisplayMessage("Selecting students, please wait...");
            dm.setVisible(true);
          } catch (Exception showdmex1) {
            System.out.println("exception showdmex1 is:  " + showdmex1);
          }

          // getStus shows its own dialog and returns null when the query fails or matches nothing,
          // so no further message is needed here for those cases.
          tmpRS = getStus(passdistfS, passdisttS,
                          passschfS, passschtS,
                          passgdfS, passgdtS, passyrS,
                          passasofDateS);

          try {
            dm.setVisible(false);
            dm = null;
          } catch (Exception closedmex1) {
          }

          try {
            if (tmpRS != null) { //has records
              // first() both confirms a row exists and rewinds the set, so createList starts on
              // the first student.
              if (tmpRS.first()) {
                usedistfS = passdistfS;
                usedisttS = passdisttS;
                useschfS = passschfS;
                useschtS = passschtS;
                usegdfS = passgdfS;
                usegdtS = passgdtS;
                useyrS = passyrS;
                useasofdateS = passasofDateS;
                // stuVectorV is reset before the thread starts; the worker then replaces it with
                // createList's result.
                stuVectorV = new Vector(1, 1);
                startExport();
                // The heading is updated as soon as startExport returns, while the worker may
                // still be building rows.
                nameL.setText(mainTextS + " FOR YEAR:  " +
                                            schoolYearS);
                nameL.repaint();
                nameL.revalidate();
              }
            }
          } catch (Exception disexp) {
            disexp.printStackTrace();
          }
          setupDial.dispose();
        } //end okButton_actionPerformed
      });

      //declare action listener for cancel button
      cancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setupDial.dispose();

          try {
            yearComboBox.setSelectedIndex(schoolYearIndex);
            gradefromC.setSelectedItem("-1");
            gradetoC.setSelectedItem("12");
            scFromC.setSelectedIndex(0);
            scToC.setSelectedIndex(length1);
            distFromC.setSelectedIndex(0);
            distToC.setSelectedIndex(length2);
          } catch (Exception cancelsetcombosex) {
            System.out.println("exception cancelsetcombosex is:  " +
                               cancelsetcombosex);
          }

        } //end cancelButton_actionPerformed
      });

      setupDial.setVisible(true);

    } catch (Exception setupEx) { //setup input dialog main catch
      System.out.println("in 'showSetupDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myD = new showDialog(this.getContentPane(),
                           "Unable to show the setup screen", true);
    }

  }

  /**Method that formats a Date type into MM/DD/YYYY *** INPUT DATETYPE ***/
  public String formatDate(Date checkDate) { //method formatDate
    // the return string
    String blank = "";

    // A null date gives an empty string rather than an exception.
    if (checkDate == null) {
      return blank;
    } else {
      //declare the String formatting class object
      SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");

      // change from DateType to String type
      String formattedDate = newformat.format(checkDate);
      //return the String in MM/DD/YYYY
      return formattedDate;
    }
  } //end formatDate

  /**Method that formats a String date into MM/DD/YYYY *** RETURNS UTIL DATE MM/DD/YYYY STRING ***/
  public String formatDate(String checkDate) { //method formatDate
    // the return string
    String blank = "";
    // A non-null string is cut by position: year from characters 0–3, month from 5–6, day from
    // 8–9. So YYYY-MM-DD becomes MM/DD/YYYY whatever single characters sit at positions 4 and 7. A
    // string shorter than ten characters makes substring throw to the caller.
    if (checkDate == null) {
      return blank;
    } else {

      //get the year
      String year = checkDate.substring(0, 4);

      //get the month
      String month = checkDate.substring(5, 7);

      //get just the day
      String day = checkDate.substring(8, 10);

      String formattedDate = "" + month + "/" + day + "/" + year;
      return formattedDate;
    }
  } //end formatDate

  /**
   * Runs the main student query and returns its result set positioned on the first row. It returns
   * null, after showing a dialog, when the query fails, no set comes back, or no row matches.
   * Every placeholder is bound as a string, and the year placeholder takes the schoolYearS field
   * kept current by the session combo.
   */
  ResultSet getStus(String distfS, String disttS, String schfS,
                    String schtS, String gdfS, String gdtS, String yrS,
                    String asofDateS) {
    ResultSet myRS = null;
    String queryS = "";

    try { //student results set main try

      //get the student records
      queryS =
          "select stssn, stlname, stfname, stsuffix, stschool, stgrade, stbirthdate, stgaddress1, stgcity, stgstate, stgzip, staddress1, stcity, ststate, stzip, stdistrict, stfamilyssn from stu0001 " +
          "WHERE (stdistrict >= ? and stdistrict <= ?) " +
          "AND styear = ? " +
          "AND (stschool >= ? and stschool <= ?) " +
          "AND (to_number(stgrade,'00')>= ? and to_number(stgrade,'00') <= ?) ";

      // Grade bounds are bound as strings and compared with to_number(stgrade,'00'), so grades
      // compare as numbers. With bounds 3 and 12, a grade stored as 09 is in range.
      boolean usedateBool = false;

      // A blank as-of date drops the leave-date filter. Otherwise only students with no leave
      // date, or one after the as-of date, are kept, and that date fills an eighth placeholder.
      if (!asofDateS.equals("")) {
        queryS += "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY') ) ";
        usedateBool = true;
      }

      // Ordering by last name, first name and suffix decides which copy of a repeated name
      // createList keeps, since inlist keeps the first row seen.
      queryS += "order by stlname, stfname, stsuffix";

      try {
        PreparedStatement ps = dl.prepareStatement(queryS, false);
        ps.setString(1, distfS);
        ps.setString(2, disttS);
        // Placeholder 3 is schoolYearS, not one of this method's arguments.
        ps.setString(3, schoolYearS);
        ps.setString(4, schfS);
        ps.setString(5, schtS);
        ps.setString(6, gdfS);
        ps.setString(7, gdtS);
        if (usedateBool) {
          ps.setString(8, asofDateS);
        }
        System.out.println("main student select query is:  " + queryS);
        myRS = ps.executeQuery();
      } catch (Exception rsEx) {
        // The failure dialog is parented to setupDial, which is still the open setup dialog
        // because getStus is called from its OK handler. myRS is still null here, so close throws,
        // and the inner catch returns null.
        System.out.println("in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + queryS);
        myD = new showDialog(setupDial.getContentPane(),
            "Unable to get student records.\nProblem with the query.\nContact your system administrator !!!",
                             true);
        try {
          queryS = null;
        } catch (Exception closequeryex) {
        }

        try {
          myRS.close();
          myRS = null;
          return null;
        } catch (Exception closemyRSex) {
          System.out.println("exception closemyRSex is:  " + closemyRSex);
          return null;
        }
      }

      // A missing result set gets the same "No records" message as an empty one.
      if (myRS == null) { //no result set, so don't populate table
        String msg = "No records were found for:\n\n";
        msg += "Year:      " + schoolYearS + "\n";
        if (!distfS.equals(""))
          msg += "District:  " + distfS + "  to  " + disttS + "\n";
        else
          msg += "District:  " + disttS + "\n";
        msg += "School:    " + schfS + "  to  " + schtS + "\n";
        msg += "Grades:    " + gdfS + " to  " + gdtS + "\n";
        myD = new showDialog(setupDial.getContentPane(), msg, true);
        try {
          myRS.close();
          myRS = null;
        } catch (Exception closemyRSex2) {
          System.out.println("exception closemyRSex2 is:  " + closemyRSex2);
        }
        try {
          queryS = null;
        } catch (Exception closequeryex) {
        }
        return null;
      }

      try {
        // first() needs a scrollable result set. It both tests for a row and leaves the cursor on
        // it for the caller. Any exception from it goes to processRSEx, which shows the same
        // message with an ERROR prefix.
        if (!myRS.first()) { //show dialog that no records were found
          String msg = "No records were found for:\n\n";
          msg += "Year:      " + schoolYearS + "\n";
          if (!distfS.equals(""))
            msg += "District:  " + distfS + "  to  " + disttS +
                "\n";
          else
            msg += "District:  " + disttS + "\n";
          msg += "School:    " + schfS + "  to  " + schtS + "\n";
          msg += "Grades:    " + gdfS + " to  " + gdtS + "\n";
          myD = new showDialog(setupDial.getContentPane(), msg, true);
          try {
            myRS.close();
            myRS = null;
          } catch (Exception closemyRSex3) {
            System.out.println("exception closemyRSex3 is:  " +
                               closemyRSex3);
          }
          try {
            queryS = null;
          } catch (Exception closequeryex) {
          }
          return null;
        } else { //has records
          return myRS;
        }
      } catch (Exception processRSEx) {
        System.out.println("in 'getStus', exception processRSEx is:  " +
                           processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        msg += "Year:      " + schoolYearS + "\n";
        if (!distfS.equals(""))
          msg += "District:  " + distfS + "  to  " + disttS + "\n";
        else
          msg += "District:  " + disttS + "\n";
        msg += "School:    " + schfS + "  to  " + schtS + "\n";
        msg += "Grades:    " + gdfS + " to  " + gdtS + "\n";
        myD = new showDialog(setupDial.getContentPane(), msg, true);
        try {
          myRS.close();
          myRS = null;
        } catch (Exception closemyRSex) {
          System.out.println("exception closemyRSex is:  " + closemyRSex);
        }
        try {
          queryS = null;
        } catch (Exception closequeryex) {
        }
        return null;
      }
    } catch (Exception RSEx) { //student result set main catch
      // Any other exception while building or binding the query ends here. The result is null,
      // since myRS cannot have been set.
      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myD = new showDialog(setupDial.getContentPane(),
                           "Unable to retrieve the student records!", true);
      try {
        myRS.close();
        myRS = null;
        return myRS;
      } catch (Exception closemyRSex) {
        System.out.println("exception closemyRSex is:  " + closemyRSex);
        return myRS;
      }
    } //end student result set main catch
  }

  /**
   * Replaces tlThread with a fresh worker and starts it. The worker reads tmpRS and the use*
   * fields, so the OK handler sets them before calling this.
   */
  public void startExport() {
    try {
      tlThread = null;
      tlThread = new tangiLunchExportThread();
      tlThread.start();
    } catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " +
                         threadStartEx);
    }
  }

  /**
   * Called from the progress window's closing handler. It hides and disposes the progress dialog
   * and clears tlThread; createList sees the null at its next student and returns the rows built
   * so far, which the worker then puts in the table.
   */
  public void stopExportThread() {
    try {
      if (pBar != null) { //dispose of the progress bar
        try {
          pBar.setVisible(false);
          pBar.dispose();
        } catch (Exception pbardisposeEx) {
          System.out.println(
              "inside of 'stopExportThread()', exception pbardisposeEx is:  " +
              pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      } //end pBar != null
      if (tlThread != null) { //drop the thread reference so createList stops
        tlThread = null;
      } //end tlThread != null
    } catch (Exception threadStopEx) {
      System.out.println("in 'stopThread()', exception threadStopEx is:  " +
                         threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }

  /**
   * Empty: the export runs in tangiLunchExportThread.run instead.
   */
  public void run() {
  }


  //internal classes

  class tangiLunchExportThread
      extends Thread { //builds the export list and fills the table
    /**
     * Runs on the worker thread, so createList's progress updates and the final createScreensTable
     * call happen outside the Swing event thread. An empty list, such as one cancelled before its
     * first row was added, gives the "No students" dialog and leaves the table unchanged.
     */
    public void run() {
      stuVectorV = createList(tmpRS, usedistfS, usedisttS, useschfS, useschtS,
                              usegdfS, usegdtS, useyrS, useasofdateS);
      if (stuVectorV.size() > 0) { //populate the table
        createScreensTable(stuVectorV);
      } else {
        myD = new showDialog(thisPane, "No students were found to export",
                             true);
      }
    }
  } //end tangiLunchExportThread


  class progress
      extends JDialog { //progress dialog shown while processing students
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    /**
     * A non-modal dialog, so the frame stays usable while the worker updates it. The bar runs from
     * 0 to size, and the label starts with the begining text.
     */
    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);

      this.parentFr = parent;
      setBackground(java.awt.Color.lightGray);
      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new GridBagConstraints();
      gb_con.weightx = 1.0;
      gb_con.weighty = 1.0;
      gb_con.gridx = 0;
      gb_con.fill = GridBagConstraints.HORIZONTAL;
      gb_con.anchor = GridBagConstraints.CENTER;
      getContentPane().setLayout(gb_lay);
      label = new Label(begining);
      label.setFont(new Font("Helvetica", Font.BOLD, 18));
      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(JProgressBar.HORIZONTAL);
      gb_lay.setConstraints(label, gb_con);
      getContentPane().add(label);
      gb_con.gridy = 1;
      gb_lay.setConstraints(bar, gb_con);
      getContentPane().add(bar);
      // pack sizes the dialog to its content, then it is widened by 100 and heightened by 20
      // pixels before centering.
      pack();
      setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
      // Centers the dialog over parent. For a parent at x 0 and 800 wide and a dialog 300 wide, x
      // = 0 + 400 − 150 = 250.
      int x = (parent.getLocation().x + ( (parent.getSize().width) / 2)) -
          ( (getSize().width) / 2);
      int y = (parent.getLocation().y + ( (parent.getSize().height) / 2)) -
          ( (getSize().height) / 2);
      setLocation(x, y);
      setVisible(true);
    }
  } //end class progress


  /**
   * Walks stusRS from its first row and turns each student not excluded into a 61-cell row: the
   * student's own fields, up to six others found by family SSN, and city and state. Every cell
   * goes through fixvallength, so exportTable can join the cells into fixed-width records. It
   * returns the rows built so far when tlThread becomes null, and an empty Vector for a null or
   * empty set.
   */
  Vector createList(ResultSet stusRS, String distfS, String disttS, String schfS, String schtS,
                      String gdfS, String gdtS, String yrS, String asofDateS) {
    Vector returnV = new Vector(1, 1);
    String queryS = "";
    try { //create list main try
      if (stusRS != null) {

        int stureccntrI = 0;
        try {
          // last() then getRow() gives the row count for the progress bar, so 250 students give a
          // bar maximum of 250. If this fails, the count stays 0.
          stusRS.last();
          stureccntrI = stusRS.getRow();
        } catch (Exception getstucntex) {
          System.out.println("exception getstucntex is:  " + getstucntex);
        }

        try {
          // Moves back to the first row after counting; an empty set returns the empty list with
          // no progress dialog.
          if (!stusRS.first()) {
            return returnV;
          }
        } catch (Exception convertFirstEx) {
          System.out.println("in 'createList', exception convertFirstEx is:  " +
                             convertFirstEx);
          return returnV;
        }

        // A progress dialog left from an earlier run is closed first. The exception thrown when
        // pBar is still null is ignored.
        try {
          pBar.setVisible(false);
          pBar.dispose();
        } catch (Exception pbardisposeEx) {

        }
        pBar = new progress(thisFrame,
                            "Processing selected students: " +
                            String.valueOf(stureccntrI), stureccntrI,
                            "0");
        pBar.bar.setVisible(true);
        pBar.setVisible(true);
        pBar.repaint();
        int currcntrI = 0;
        // Closing the progress window cancels the run through stopExportThread.
        pBar.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
            tlThread = null;
            stopExportThread();
          }
        });

        // continue inside this do–while jumps to the stusRS.next() test, so a skipped student
        // still moves the cursor on.
        do {

          // Checked before each student, so a cancel takes effect within one student; rows already
          // added are returned.
          if (tlThread == null) {
            return returnV;
          }

          //fields for this student and up to six siblings
          String schoolS = "";
          // applocS stays ten spaces and homeS three spaces for every row; they fill the App Loc
          // and Home cells.
          String applocS = "          ";
          String gaddr1S = "";
          String gcityS = "";
          String gstateS = "";
          String gzipS = "";
          String saddr1S = "";
          String scityS = "";
          String sstateS = "";
          String szipS = "";
          String homeS = "   ";
          String distS = "";
          String famssnS = "";
          String slname1S = "";
          String slname2S = "";
          String slname3S = "";
          String slname4S = "";
          String slname5S = "";
          String slname6S = "";
          String slname7S = "";
          String sfname1S = "";
          String sfname2S = "";
          String sfname3S = "";
          String sfname4S = "";
          String sfname5S = "";
          String sfname6S = "";
          String sfname7S = "";
          String ssuffix1S = "";
          String ssuffix2S = "";
          String ssuffix3S = "";
          String ssuffix4S = "";
          String ssuffix5S = "";
          String ssuffix6S = "";
          String ssuffix7S = "";
          String sschnum1S = "";
          String sschnum2S = "";
          String sschnum3S = "";
          String sschnum4S = "";
          String sschnum5S = "";
          String sschnum6S = "";
          String sschnum7S = "";
          String sgrade1S = "";
          String sgrade2S = "";
          String sgrade3S = "";
          String sgrade4S = "";
          String sgrade5S = "";
          String sgrade6S = "";
          String sgrade7S = "";
          String sbdate1S = "";
          String sbdate2S = "";
          String sbdate3S = "";
          String sbdate4S = "";
          String sbdate5S = "";
          String sbdate6S = "";
          String sbdate7S = "";
          String ssn1S = "";
          String ssn2S = "";
          String ssn3S = "";
          String ssn4S = "";
          String ssn5S = "";
          String ssn6S = "";
          String ssn7S = "";

          Vector colsV = new Vector(1, 1);

          //Read student information
          //ssn
          ssn1S = stusRS.getString("stssn");
          if (ssn1S == null) {
            ssn1S = "";
          }
          ssn1S = ssn1S.trim();
          // The SSN is fixed at 9 characters before the exclusion check. incertVector trims, so
          // the padding does not change the match.
          ssn1S = fixvallength(ssn1S,9);

          //District and familyssn
          distS = stusRS.getString("stdistrict");
          if (distS == null) {
            distS = "";
          }
          distS = distS.trim();
          famssnS = stusRS.getString("stfamilyssn");
          if (famssnS == null) {
            famssnS = "";
          }
          famssnS = famssnS.trim();

          // The counter moves for every student read, including ones skipped below, so the bar
          // reaches the full count.
          currcntrI++;
          try {
            pBar.bar.setValue(currcntrI);
            pBar.label.setText("On number:  " + currcntrI + " SSN: " + ssn1S);
          } catch (Exception updatepbarex) {
            System.out.println("exception updatepbarex is:  " + updatepbarex);
          }

          //gadress1
          gaddr1S = stusRS.getString("stgaddress1");
          if (gaddr1S == null) {
            gaddr1S = "";
          }
          gaddr1S = gaddr1S.trim();
          // Widths used throughout: address 35, city 15, state 2, zip 5, last name 15, first name
          // 11, suffix 3, school 3, grade 2, birth date 8.
          gaddr1S = fixvallength(gaddr1S,35);

          //gcity
          gcityS = stusRS.getString("stgcity");
          if (gcityS == null) {
            gcityS = "";
          }
          gcityS = gcityS.trim();
          gcityS = fixvallength(gcityS,15);

          //gstate
          gstateS = stusRS.getString("stgstate");
          if (gstateS == null) {
            gstateS = "";
          }
          gstateS = gstateS.trim();
          gstateS = fixvallength(gstateS,2);

          //gzip
          gzipS = stusRS.getString("stgzip");
          if (gzipS == null) {
            gzipS = "";
          }
          gzipS = gzipS.trim();
          gzipS = fixvallength(gzipS,5);

          //saddress1
          saddr1S = stusRS.getString("staddress1");
          if (saddr1S == null) {
            saddr1S = "";
          }
          saddr1S = saddr1S.trim();
          saddr1S = fixvallength(saddr1S,35);

          //scity
          scityS = stusRS.getString("stcity");
          if (scityS == null) {
            scityS = "";
          }
          scityS = scityS.trim();
          scityS = fixvallength(scityS,15);

          //sstate
          sstateS = stusRS.getString("ststate");
          if (sstateS == null) {
            sstateS = "";
          }
          sstateS = sstateS.trim();
          sstateS = fixvallength(sstateS,2);

          //szip
          szipS = stusRS.getString("stzip");
          if (szipS == null) {
            szipS = "";
          }
          szipS = szipS.trim();
          szipS = fixvallength(szipS,5);

          //studentbdate1
          sbdate1S = stusRS.getString("stbirthdate");
          if (sbdate1S == null) {
            sbdate1S = "";
          }
          sbdate1S = sbdate1S.trim();
          // Birth dates lose their dashes and, when eight characters remain, are reordered to
          // month, day, year before being cut or padded to 8.
          sbdate1S = removebdatedashes(sbdate1S);
          sbdate1S = sbdate1S.trim();
          sbdate1S = fixvallength(sbdate1S,8);

          //slname1
          slname1S = stusRS.getString("stlname");
          if (slname1S == null) {
            slname1S = "";
          }
          slname1S = slname1S.trim();
          slname1S = fixvallength(slname1S,15);

          //sfname1
          sfname1S = stusRS.getString("stfname");
          if (sfname1S == null) {
            sfname1S = "";
          }
          sfname1S = sfname1S.trim();
          sfname1S = fixvallength(sfname1S,11);

          //ssuffix1
          ssuffix1S = stusRS.getString("stsuffix");
          if (ssuffix1S == null) {
            ssuffix1S = "";
          }
          ssuffix1S = ssuffix1S.trim();
          ssuffix1S = fixvallength(ssuffix1S,3);

          //studentschoolnum1
          sschnum1S = stusRS.getString("stschool");
          if (sschnum1S == null) {
            sschnum1S = "";
          }
          sschnum1S = sschnum1S.trim();
          sschnum1S = fixvallength(sschnum1S,3);

          //studentcurrentgrade1
          sgrade1S = stusRS.getString("stgrade");
          if (sgrade1S == null) {
            sgrade1S = "";
          }
          sgrade1S = sgrade1S.trim();
          sgrade1S = fixvallength(sgrade1S,2);

          // A student is skipped when incertVector excludes it, or when the same padded last name,
          // first name and suffix already appear in any slot of an earlier row. So a student
          // already exported as someone's sibling is not exported again on its own row.
          if (incertVector(ssn1S,distS) ||
            inlist(returnV, slname1S, sfname1S, ssuffix1S) ) {
            continue;
          }

          //look for a sibling
          if (!famssnS.equals("")) {
            queryS = "select stssn, stlname, stfname, stsuffix, stschool, stgrade, stbirthdate, stgaddress1, stgcity, stgstate, stgzip, staddress1, stcity, ststate, stzip, stdistrict, stfamilyssn from stu0001 " +
                "WHERE (stdistrict >= ? and stdistrict <= ?) " +
                "AND styear = ? " +
                "AND (stschool >= ? and stschool <= ?) " +
                "AND (to_number(stgrade,'00')>= ? and to_number(stgrade,'00') <= ?) ";

            boolean useasofdateBool = false;

            if (!asofDateS.equals("")) {
              queryS += "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY') ) ";
              useasofdateBool = true;
            }

            // Siblings must pass the same filters as the main query, have a different SSN and
            // share the family SSN. 'limit 6' caps them at the six free slots.
            queryS += "and stssn <> ? and stfamilyssn = ? " +
               "order by stlname, stfname, stsuffix limit 6 ";

            ResultSet sibstuRS = null;
            PreparedStatement ps = null;
            try {
              ps = dl.prepareStatement(queryS, false);
              ps.setString(1, distfS);
              ps.setString(2, disttS);
              ps.setString(3, schoolYearS);
              ps.setString(4, schfS);
              ps.setString(5, schtS);
              ps.setString(6, gdfS);
              ps.setString(7, gdtS);
              // Placeholders after the seventh are numbered from usecntrI. With an as-of date, the
              // date is 8, the SSN 9 and the family SSN 10; without one, the SSN is 8 and the
              // family SSN 9.
              int usecntrI = 7;
              if (useasofdateBool) {
                ps.setString(++usecntrI, asofDateS);
              }
              ps.setString(++usecntrI, ssn1S);
              ps.setString(++usecntrI, famssnS);
              System.out.println("sibling select query is:  " + queryS);
              sibstuRS = ps.executeQuery();
            } catch (Exception rsEx2) {
              System.out.println("in 'createList, rsEx2 is: " + rsEx2);
              System.out.println("sibqueryS is: " + queryS);
              // A failed sibling query leaves the slots empty instead of stopping the run.
              sibstuRS = null;
            }
            queryS = null;
            try {
             int sibcntrI = 0;
             if (sibstuRS != null) {
              if (sibstuRS.first()) {
                do {
                 // sibcntrI counts siblings read; case n fills slot n + 1, and any row past the
                 // sixth falls to default.
                 switch (++sibcntrI) {
                  case 1:
                    //ssn2S
                    ssn2S = sibstuRS.getString("stssn");
                    if (ssn2S == null) {
                      ssn2S = "";
                    }
                    ssn2S = ssn2S.trim();

                    //slname2S
                    slname2S = sibstuRS.getString("stlname");
                    if (slname2S == null) {
                      slname2S = "";
                    }
                    slname2S = slname2S.trim();

                    //sfname2S
                    sfname2S = sibstuRS.getString("stfname");
                    if (sfname2S == null) {
                      sfname2S = "";
                    }
                    sfname2S = sfname2S.trim();

                    //ssuffix2S
                    ssuffix2S = sibstuRS.getString("stsuffix");
                    if (ssuffix2S == null) {
                     ssuffix2S = "";
                    }
                    ssuffix2S = ssuffix2S.trim();

                    //sschnum2S
                    sschnum2S = sibstuRS.getString("stschool");
                    if (sschnum2S == null) {
                      sschnum2S = "";
                    }
                    sschnum2S = sschnum2S.trim();

                    //sgrade2S
                    sgrade2S = sibstuRS.getString("stgrade");
                    if (sgrade2S == null) {
                     sgrade2S = "";
                    }
                    sgrade2S = sgrade2S.trim();
                                    //sbdate2S
                    sbdate2S = sibstuRS.getString("stbirthdate");
                    if (sbdate2S == null) {
                      sbdate2S = "";
                    }
                    sbdate2S = sbdate2S.trim();
                    sbdate2S = removebdatedashes(sbdate2S);
                    sbdate2S = sbdate2S.trim();
                    // Padding comes before inlist because the stored rows hold padded names, and
                    // equals would not match an unpadded name against them.
                    ssn2S = fixvallength(ssn2S,9);
                    slname2S = fixvallength(slname2S,15);
                    sfname2S = fixvallength(sfname2S,11);
                    ssuffix2S = fixvallength(ssuffix2S,3);
                    sschnum2S = fixvallength(sschnum2S,3);
                    sgrade2S = fixvallength(sgrade2S,2);
                    sbdate2S = fixvallength(sbdate2S,8);

                    // A sibling whose name is already in an earlier row is blanked, so each name
                    // appears in the export once.
                    if (inlist(returnV, slname2S, sfname2S, ssuffix2S)) {
                      ssn2S = "";
                      sschnum2S = "";
                      sgrade2S = "";
                      sbdate2S = "";

                      slname2S = "";
                      sfname2S = "";
                      ssuffix2S = "";
                    }
                    // The trimmed SSN is checked against certV using the primary student's
                    // district. A slot already blanked has an empty SSN, which incertVector also
                    // treats as excluded, so this second clearing leaves it blank.
                    if (incertVector(ssn2S.trim(),distS)) {
                      ssn2S = "";
                      sschnum2S = "";
                      sgrade2S = "";
                      sbdate2S = "";

                      slname2S = "";
                      sfname2S = "";
                      ssuffix2S = "";
                    }
                    break;

                  // Same reading, padding and two exclusion checks as case 1, for slot 3.
                  case 2:
                    //ssn3S
                    ssn3S = sibstuRS.getString("stssn");
                    if (ssn3S == null) {
                      ssn3S = "";
                    }
                    ssn3S = ssn3S.trim();

                    //slname3S
                    slname3S = sibstuRS.getString("stlname");
                    if (slname3S == null) {
                      slname3S = "";
                    }
                    slname3S = slname3S.trim();

                    //sfname3S
                    sfname3S = sibstuRS.getString("stfname");
                    if (sfname3S == null) {
                      sfname3S = "";
                    }
                    sfname3S = sfname3S.trim();

                    //ssuffix3S
                    ssuffix3S = sibstuRS.getString("stsuffix");
                    if (ssuffix3S == null) {
                      ssuffix3S = "";
                    }
                    ssuffix3S = ssuffix3S.trim();

                    //sschnum3S
                    sschnum3S = sibstuRS.getString("stschool");
                    if (sschnum3S == null) {
                      sschnum3S = "";
                    }
                    sschnum3S = sschnum3S.trim();

                    //sgrade3S
                    sgrade3S = sibstuRS.getString("stgrade");
                    if (sgrade3S == null) {
                      sgrade3S = "";
                    }
                    sgrade3S = sgrade3S.trim();
                    //sbdate3S
                    sbdate3S = sibstuRS.getString("stbirthdate");
                    if (sbdate3S == null) {
                      sbdate3S = "";
                    }
                    sbdate3S = sbdate3S.trim();
                    sbdate3S = removebdatedashes(sbdate3S);
                    sbdate3S = sbdate3S.trim();
                    ssn3S = fixvallength(ssn3S,9);
                    slname3S = fixvallength(slname3S,15);
                    sfname3S = fixvallength(sfname3S,11);
                    ssuffix3S = fixvallength(ssuffix3S,3);
                    sschnum3S = fixvallength(sschnum3S,3);
                    sgrade3S = fixvallength(sgrade3S,2);
                    sbdate3S = fixvallength(sbdate3S,8);

                    if (inlist(returnV, slname3S, sfname3S, ssuffix3S)) {
                      ssn3S = "";
                      sschnum3S = "";
                      sgrade3S = "";
                      sbdate3S = "";

                      slname3S = "";
                      sfname3S = "";
                      ssuffix3S = "";
                    }
                    if (incertVector(ssn3S.trim(),distS)) {
                      ssn3S = "";
                      sschnum3S = "";
                      sgrade3S = "";
                      sbdate3S = "";

                      slname3S = "";
                      sfname3S = "";
                      ssuffix3S = "";
                    }
                    break;

                  // Same steps as case 1, for slot 4.
                  case 3:
                    //ssn4S
                    ssn4S = sibstuRS.getString("stssn");
                    if (ssn4S == null) {
                      ssn4S = "";
                    }
                    ssn4S = ssn4S.trim();

                    //slname4S
                    slname4S = sibstuRS.getString("stlname");
                    if (slname4S == null) {
                      slname4S = "";
                    }
                    slname4S = slname4S.trim();

                    //sfname4S
                    sfname4S = sibstuRS.getString("stfname");
                    if (sfname4S == null) {
                      sfname4S = "";
                    }
                    sfname4S = sfname4S.trim();

                    //ssuffix4S
                    ssuffix4S = sibstuRS.getString("stsuffix");
                    if (ssuffix4S == null) {
                      ssuffix4S = "";
                    }
                    ssuffix4S = ssuffix4S.trim();

                    //sschnum4S
                    sschnum4S = sibstuRS.getString("stschool");
                    if (sschnum4S == null) {
                      sschnum4S = "";
                    }
                    sschnum4S = sschnum4S.trim();

                    //sgrade4S
                    sgrade4S = sibstuRS.getString("stgrade");
                    if (sgrade4S == null) {
                      sgrade4S = "";
                    }
                    sgrade4S = sgrade4S.trim();
                    //sbdate4S
                    sbdate4S = sibstuRS.getString("stbirthdate");
                    if (sbdate4S == null) {
                      sbdate4S = "";
                    }
                    sbdate4S = sbdate4S.trim();
                    sbdate4S = removebdatedashes(sbdate4S);
                    sbdate4S = sbdate4S.trim();
                    ssn4S = fixvallength(ssn4S,9);
                    slname4S = fixvallength(slname4S,15);
                    sfname4S = fixvallength(sfname4S,11);
                    ssuffix4S = fixvallength(ssuffix4S,3);
                    sschnum4S = fixvallength(sschnum4S,3);
                    sgrade4S = fixvallength(sgrade4S,2);
                    sbdate4S = fixvallength(sbdate4S,8);

                    if (inlist(returnV, slname4S, sfname4S, ssuffix4S)) {
                      ssn4S = "";
                      sschnum4S = "";
                      sgrade4S = "";
                      sbdate4S = "";

                      slname4S = "";
                      sfname4S = "";
                      ssuffix4S = "";
                    }
                    if (incertVector(ssn4S.trim(),distS)) {
                      ssn4S = "";
                      sschnum4S = "";
                      sgrade4S = "";
                      sbdate4S = "";

                      slname4S = "";
                      sfname4S = "";
                      ssuffix4S = "";
                    }
                    break;

                  // Same steps as case 1, for slot 5.
                  case 4:
                    //ssn5S
                    ssn5S = sibstuRS.getString("stssn");
                    if (ssn5S == null) {
                      ssn5S = "";
                    }
                    ssn5S = ssn5S.trim();

                    //slname5S
                    slname5S = sibstuRS.getString("stlname");
                    if (slname5S == null) {
                      slname5S = "";
                    }
                    slname5S = slname5S.trim();

                    //sfname5S
                    sfname5S = sibstuRS.getString("stfname");
                    if (sfname5S == null) {
                      sfname5S = "";
                    }
                    sfname5S = sfname5S.trim();

                    //ssuffix5S
                    ssuffix5S = sibstuRS.getString("stsuffix");
                    if (ssuffix5S == null) {
                      ssuffix5S = "";
                    }
                    ssuffix5S = ssuffix5S.trim();

                    //sschnum5S
                    sschnum5S = sibstuRS.getString("stschool");
                    if (sschnum5S == null) {
                      sschnum5S = "";
                    }
                    sschnum5S = sschnum5S.trim();

                    //sgrade5S
                    sgrade5S = sibstuRS.getString("stgrade");
                    if (sgrade5S == null) {
                      sgrade5S = "";
                    }
                    sgrade5S = sgrade5S.trim();
                    //sbdate5S
                    sbdate5S = sibstuRS.getString("stbirthdate");
                    if (sbdate5S == null) {
                      sbdate5S = "";
                    }
                    sbdate5S = sbdate5S.trim();
                    sbdate5S = removebdatedashes(sbdate5S);
                    sbdate5S = sbdate5S.trim();
                    ssn5S = fixvallength(ssn5S,9);
                    slname5S = fixvallength(slname5S,15);
                    sfname5S = fixvallength(sfname5S,11);
                    ssuffix5S = fixvallength(ssuffix5S,3);
                    sschnum5S = fixvallength(sschnum5S,3);
                    sgrade5S = fixvallength(sgrade5S,2);
                    sbdate5S = fixvallength(sbdate5S,8);

                    if (inlist(returnV, slname5S, sfname5S, ssuffix5S)) {
                      ssn5S = "";
                      sschnum5S = "";
                      sgrade5S = "";
                      sbdate5S = "";

                      slname5S = "";
                      sfname5S = "";
                      ssuffix5S = "";
                    }
                    if (incertVector(ssn5S.trim(),distS)) {
                      ssn5S = "";
                      sschnum5S = "";
                      sgrade5S = "";
                      sbdate5S = "";

                      slname5S = "";
                      sfname5S = "";
                      ssuffix5S = "";
                    }
                    break;

                  // Same steps as case 1, for slot 6.
                  case 5:
                    //ssn6S
                    ssn6S = sibstuRS.getString("stssn");
                    if (ssn6S == null) {
                      ssn6S = "";
                    }
                    ssn6S = ssn6S.trim();

                    //slname6S
                    slname6S = sibstuRS.getString("stlname");
                    if (slname6S == null) {
                      slname6S = "";
                    }
                    slname6S = slname6S.trim();

                    //sfname6S
                    sfname6S = sibstuRS.getString("stfname");
                    if (sfname6S == null) {
                      sfname6S = "";
                    }
                    sfname6S = sfname6S.trim();

                    //ssuffix6S
                    ssuffix6S = sibstuRS.getString("stsuffix");
                    if (ssuffix6S == null) {
                      ssuffix6S = "";
                    }
                    ssuffix6S = ssuffix6S.trim();

                    //sschnum6S
                    sschnum6S = sibstuRS.getString("stschool");
                    if (sschnum6S == null) {
                      sschnum6S = "";
                    }
                    sschnum6S = sschnum6S.trim();

                    //sgrade6S
                    sgrade6S = sibstuRS.getString("stgrade");
                    if (sgrade6S == null) {
                      sgrade6S = "";
                    }
                    sgrade6S = sgrade6S.trim();
                    //sbdate6S
                    sbdate6S = sibstuRS.getString("stbirthdate");
                    if (sbdate6S == null) {
                      sbdate6S = "";
                    }
                    sbdate6S = sbdate6S.trim();
                    sbdate6S = removebdatedashes(sbdate6S);
                    sbdate6S = sbdate6S.trim();
                    ssn6S = fixvallength(ssn6S,9);
                    slname6S = fixvallength(slname6S,15);
                    sfname6S = fixvallength(sfname6S,11);
                    ssuffix6S = fixvallength(ssuffix6S,3);
                    sschnum6S = fixvallength(sschnum6S,3);
                    sgrade6S = fixvallength(sgrade6S,2);
                    sbdate6S = fixvallength(sbdate6S,8);

                    if (inlist(returnV, slname6S, sfname6S, ssuffix6S)) {
                      ssn6S = "";
                      sschnum6S = "";
                      sgrade6S = "";
                      sbdate6S = "";

                      slname6S = "";
                      sfname6S = "";
                      ssuffix6S = "";
                    }
                    if (incertVector(ssn6S.trim(),distS)) {
                      ssn6S = "";
                      sschnum6S = "";
                      sgrade6S = "";
                      sbdate6S = "";

                      slname6S = "";
                      sfname6S = "";
                      ssuffix6S = "";
                    }
                    break;

                  // Same steps as case 1, for slot 7, the last slot the row holds.
                  case 6:
                    //ssn7S
                    ssn7S = sibstuRS.getString("stssn");
                    if (ssn7S == null) {
                      ssn7S = "";
                    }
                    ssn7S = ssn7S.trim();

                    //slname7S
                    slname7S = sibstuRS.getString("stlname");
                    if (slname7S == null) {
                      slname7S = "";
                    }
                    slname7S = slname7S.trim();

                    //sfname7S
                    sfname7S = sibstuRS.getString("stfname");
                    if (sfname7S == null) {
                      sfname7S = "";
                    }
                    sfname7S = sfname7S.trim();

                    //ssuffix7S
                    ssuffix7S = sibstuRS.getString("stsuffix");
                    if (ssuffix7S == null) {
                      ssuffix7S = "";
                    }
                    ssuffix7S = ssuffix7S.trim();

                    //sschnum7S
                    sschnum7S = sibstuRS.getString("stschool");
                    if (sschnum7S == null) {
                      sschnum7S = "";
                    }
                    sschnum7S = sschnum7S.trim();

                    //sgrade7S
                    sgrade7S = sibstuRS.getString("stgrade");
                    if (sgrade7S == null) {
                      sgrade7S = "";
                    }
                    sgrade7S = sgrade7S.trim();
                    //sbdate7S
                    sbdate7S = sibstuRS.getString("stbirthdate");
                    if (sbdate7S == null) {
                      sbdate7S = "";
                    }
                    sbdate7S = sbdate7S.trim();
                    sbdate7S = removebdatedashes(sbdate7S);
                    sbdate7S = sbdate7S.trim();
                    ssn7S = fixvallength(ssn7S,9);
                    slname7S = fixvallength(slname7S,15);
                    sfname7S = fixvallength(sfname7S,11);
                    ssuffix7S = fixvallength(ssuffix7S,3);
                    sschnum7S = fixvallength(sschnum7S,3);
                    sgrade7S = fixvallength(sgrade7S,2);
                    sbdate7S = fixvallength(sbdate7S,8);

                    if (inlist(returnV, slname7S, sfname7S, ssuffix7S)) {
                      ssn7S = "";
                      sschnum7S = "";
                      sgrade7S = "";
                      sbdate7S = "";

                      slname7S = "";
                      sfname7S = "";
                      ssuffix7S = "";
                    }
                    if (incertVector(ssn7S.trim(),distS)) {
                      ssn7S = "";
                      sschnum7S = "";
                      sgrade7S = "";
                      sbdate7S = "";

                      slname7S = "";
                      sfname7S = "";
                      ssuffix7S = "";
                    }
                    break;

                   default:
                     break;

                 } //end case 'sibcntrI'
                } while (sibstuRS.next());
             }
             }
              // The sibling set is closed before the next student; an exception here is only
              // printed.
              try {
                sibstuRS.close();
                sibstuRS = null;
              } catch (Exception closesibstursex) {
                System.out.println("exception closesibstursex is:  " +
                                   closesibstursex);
              }
            } catch (Exception procsibrsex) {
               System.out.println("exception procsibrsex is:  " +
                                    procsibrsex);
            }
            try {
              // The statement is closed separately, even when the query itself failed.
              if (ps != null) {
                ps.close();
              }
            } catch (Exception closepsex) {
              System.out.println("exception closepsex is:  " + closepsex);
            }
          } //if famssnS not equals ""

          // Slots cleared to empty strings, or never filled, are padded here to spaces of the
          // field width. So every row has the same 61 cells and the same total width however many
          // siblings were found.
          ssn2S = fixvallength(ssn2S,9);
          slname2S = fixvallength(slname2S,15);
          sfname2S = fixvallength(sfname2S,11);
          ssuffix2S = fixvallength(ssuffix2S,3);
          sschnum2S = fixvallength(sschnum2S,3);
          sgrade2S = fixvallength(sgrade2S,2);
          sbdate2S = fixvallength(sbdate2S,8);

          ssn3S = fixvallength(ssn3S,9);
          slname3S = fixvallength(slname3S,15);
          sfname3S = fixvallength(sfname3S,11);
          ssuffix3S = fixvallength(ssuffix3S,3);
          sschnum3S = fixvallength(sschnum3S,3);
          sgrade3S = fixvallength(sgrade3S,2);
          sbdate3S = fixvallength(sbdate3S,8);

          ssn4S = fixvallength(ssn4S,9);
          slname4S = fixvallength(slname4S,15);
          sfname4S = fixvallength(sfname4S,11);
          ssuffix4S = fixvallength(ssuffix4S,3);
          sschnum4S = fixvallength(sschnum4S,3);
          sgrade4S = fixvallength(sgrade4S,2);
          sbdate4S = fixvallength(sbdate4S,8);

          ssn5S = fixvallength(ssn5S,9);
          slname5S = fixvallength(slname5S,15);
          sfname5S = fixvallength(sfname5S,11);
          ssuffix5S = fixvallength(ssuffix5S,3);
          sschnum5S = fixvallength(sschnum5S,3);
          sgrade5S = fixvallength(sgrade5S,2);
          sbdate5S = fixvallength(sbdate5S,8);

          ssn6S = fixvallength(ssn6S,9);
          slname6S = fixvallength(slname6S,15);
          sfname6S = fixvallength(sfname6S,11);
          ssuffix6S = fixvallength(ssuffix6S,3);
          sschnum6S = fixvallength(sschnum6S,3);
          sgrade6S = fixvallength(sgrade6S,2);
          sbdate6S = fixvallength(sbdate6S,8);

          ssn7S = fixvallength(ssn7S,9);
          slname7S = fixvallength(slname7S,15);
          sfname7S = fixvallength(sfname7S,11);
          ssuffix7S = fixvallength(ssuffix7S,3);
          sschnum7S = fixvallength(sschnum7S,3);
          sgrade7S = fixvallength(sgrade7S,2);
          sbdate7S = fixvallength(sbdate7S,8);

          //nowEnter the students record
          colsV = new Vector(1, 1);

          // Cell order must match myTblHeadersV. exportTable and inlist read these cells by fixed
          // index: slot 1's names are at 4–6, slot 2's at 12–14, and so on in steps of 8.
          colsV.addElement(applocS);
          // Zip and address come from the stgzip and stgaddress1 columns, while the city and state
          // at the end of the row come from stcity and ststate.
          colsV.addElement(gzipS);
          colsV.addElement(gaddr1S);
          colsV.addElement(ssn1S);
          colsV.addElement(slname1S);
          colsV.addElement(sfname1S);
          colsV.addElement(ssuffix1S);
          colsV.addElement(sschnum1S);
          colsV.addElement(sgrade1S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate1S);
          colsV.addElement(ssn2S);
          colsV.addElement(slname2S);
          colsV.addElement(sfname2S);
          colsV.addElement(ssuffix2S);
          colsV.addElement(sschnum2S);
          colsV.addElement(sgrade2S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate2S);

          colsV.addElement(ssn3S);
          colsV.addElement(slname3S);
          colsV.addElement(sfname3S);
          colsV.addElement(ssuffix3S);
          colsV.addElement(sschnum3S);
          colsV.addElement(sgrade3S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate3S);

          colsV.addElement(ssn4S);
          colsV.addElement(slname4S);
          colsV.addElement(sfname4S);
          colsV.addElement(ssuffix4S);
          colsV.addElement(sschnum4S);
          colsV.addElement(sgrade4S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate4S);

          colsV.addElement(ssn5S);
          colsV.addElement(slname5S);
          colsV.addElement(sfname5S);
          colsV.addElement(ssuffix5S);
          colsV.addElement(sschnum5S);
          colsV.addElement(sgrade5S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate5S);

          colsV.addElement(ssn6S);
          colsV.addElement(slname6S);
          colsV.addElement(sfname6S);
          colsV.addElement(ssuffix6S);
          colsV.addElement(sschnum6S);
          colsV.addElement(sgrade6S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate6S);

          colsV.addElement(ssn7S);
          colsV.addElement(slname7S);
          colsV.addElement(sfname7S);
          colsV.addElement(ssuffix7S);
          colsV.addElement(sschnum7S);
          colsV.addElement(sgrade7S);
          colsV.addElement(homeS);
          colsV.addElement(sbdate7S);

          colsV.addElement(scityS);
          colsV.addElement(sstateS);

          returnV.addElement(colsV);
          try {
            colsV = null;
          } catch (Exception closecolsvecex) {
            System.out.println("exception closecolsvecex is:  " +
                               closecolsvecex);
            System.out.println("was just trying to close a vector");
          }

        } while (stusRS.next());

        // The progress dialog closes only after the whole set has been walked; a cancel closes it
        // through stopExportThread instead.
        try {
          pBar.setVisible(false);
          pBar.dispose();
        } catch (Exception closepbarex1) {
          System.out.println("exception closepbarex1 is:  " + closepbarex1);
        }
      }
      // Also reached when stusRS is null; close then throws, and the catch still returns the empty
      // list.
      try {
        stusRS.close();
        stusRS = null;
        return returnV;
      } catch (Exception closestursex) {
        System.out.println("exception closestursex is:  " + closestursex);
        return returnV;
      }

    } catch (Exception convertRSEx) { //create list main catch
      System.out.println("in 'createList', exception convertRSEx is:  " +
                         convertRSEx);
      myD = new showDialog(this.getContentPane(),
                           "Unable to convert the student records,\nthe table will NOT be populated!",
                           true);
      return returnV;

    } //end create list main catch
  } //end createList

  /**
   * Returns true when the student must be left out: a blank SSN, a blank district, a certV row
   * whose trimmed element 3 equals the SSN and element 2 equals the district, or any exception
   * while scanning. With an empty certV, only the two blank checks can exclude.
   */
  boolean incertVector(String chkssnS, String distS) {
    if (chkssnS == null) {
      chkssnS = "";
    }
    chkssnS = chkssnS.trim();
    if (chkssnS.equals("")) {
      return true;
    }

    if (distS == null) {
      distS = "";
    }
    distS = distS.trim();
    if (distS.equals("")) {
      System.out.println("distict number is empty for ssn:  " + chkssnS);
      System.out.println("not allowing for export of this student");
      return true;
    }

    if (certV.size() < 1) {
      return false;
    }

    try {
      String currdistS = "";
      String stussnS = "";
      // A linear scan over certV, so the cost grows with the list's size for every student and
      // sibling checked.
      for (int ndxI = 0; ndxI < certV.size(); ndxI++ ) {
        Vector colsV = new Vector(1,1);

        colsV = (Vector) certV.elementAt(ndxI);
        currdistS = colsV.elementAt(2).toString();
        if (currdistS == null) {
          currdistS = "";
        }
        currdistS = currdistS.trim();
        stussnS = colsV.elementAt(3).toString();
        if (stussnS == null) {
          stussnS = "";
        }
        stussnS = stussnS.trim();

        if (stussnS.equals(chkssnS) &&
            currdistS.equals(distS)) {
          return true;
        }
      } //end ndxI for loop
      return false;
    } catch (Exception checkvectorex) {
      System.out.println(
          "in 'incertvector', exception checkvecgtorex is:  " +
          checkvectorex);
      // An exception while scanning counts as excluded, so a certV row without four elements keeps
      // the student out of the export.
      return true;
    }
  }

  /**
   * Removes every '-' together with the spaces beside it. If exactly eight characters then remain,
   * the first four move to the end, so YYYY-MM-DD becomes YYYYMMDD and then MMDDYYYY. A value with
   * no dash is returned unchanged, and null gives an empty string.
   */
  String removebdatedashes(String bdateS) {
    try {
      if (bdateS == null) {
        return "";
      }
      if (bdateS.indexOf("-",0) > -1) {
        boolean hasdashesBool = true;
        do {
          int dashlocI = bdateS.indexOf("-",0);
          if (dashlocI > -1) {
           String fpartS = bdateS.substring(0,dashlocI);
           fpartS = fpartS.trim();
           String lpartS = bdateS.substring(dashlocI + 1,bdateS.length());
           lpartS = lpartS.trim();
           bdateS = fpartS + lpartS;
          } else {
            hasdashesBool = false;
          }
        } while (hasdashesBool);
        // Only an eight-character result is reordered. Other lengths are returned with the dashes
        // removed, left for fixvallength to pad or cut to 8.
        if (bdateS.length() == 8) {
           String year = bdateS.substring(0,4);
           String month = bdateS.substring(4,6);
           String day = bdateS.substring(6,8);
           bdateS = month + day + year;
        }
      }
    } catch (Exception removbdatedashesex) {
      System.out.println("exception removbdatedashesex is:  " + removbdatedashesex);
    }
    return bdateS;
  }


  /**
   * Returns true when the given padded last name, first name and suffix equal those in any of the
   * seven slots of any row already in returnV. An empty slot holds spaces, so a name that is blank
   * in all three parts matches any earlier row with an empty slot.
   */
  boolean inlist(Vector returnV,String slnameS,String sfnameS,String ssuffixS) {
    String tmplnameS;
    String tmpfnameS;
    String tmpsuffixS;
    String tmplname2S;
    String tmpfname2S;
    String tmpsuffix2S;
    String tmplname3S;
    String tmpfname3S;
    String tmpsuffix3S;
    String tmplname4S;
    String tmpfname4S;
    String tmpsuffix4S;
    String tmplname5S;
    String tmpfname5S;
    String tmpsuffix5S;
    String tmplname6S;
    String tmpfname6S;
    String tmpsuffix6S;
    String tmplname7S;
    String tmpfname7S;
    String tmpsuffix7S;
    Vector colsV = new Vector(1,1);
    try {
     if (returnV == null) {
       return false;
     }
     if (returnV.size() < 1) {
       return false;
     }

     for (int chkndxI = 0; chkndxI < returnV.size(); chkndxI++) {
      try {
        colsV = new Vector(1,1);
        colsV = (Vector) returnV.elementAt(chkndxI);
        // A row with no cells ends the search with false rather than going on to later rows.
        if (colsV.size() < 1) {
          return false;
        }
        tmplnameS = colsV.elementAt(4).toString();
        if (tmplnameS == null) {
          tmplnameS = "";
        }
        tmpfnameS = colsV.elementAt(5).toString();
        if (tmpfnameS == null) {
          tmpfnameS = "";
        }
        tmpsuffixS = colsV.elementAt(6).toString();
        if (tmpsuffixS == null) {
          tmpsuffixS = "";
        }
        tmplname2S = colsV.elementAt(12).toString();
        if (tmplname2S == null) {
          tmplname2S = "";
        }
        tmpfname2S = colsV.elementAt(13).toString();
        if (tmpfname2S == null) {
          tmpfname2S = "";
        }
        tmpsuffix2S = colsV.elementAt(14).toString();
        if (tmpsuffix2S == null) {
          tmpsuffix2S = "";
        }
        tmplname3S = colsV.elementAt(20).toString();
        if (tmplname3S == null) {
          tmplname3S = "";
        }
        tmpfname3S = colsV.elementAt(21).toString();
        if (tmpfname3S == null) {
          tmpfname3S = "";
        }
        tmpsuffix3S = colsV.elementAt(22).toString();
        if (tmpsuffix3S == null) {
          tmpsuffix3S = "";
        }
        tmplname4S = colsV.elementAt(28).toString();
        if (tmplname4S == null) {
          tmplname4S = "";
        }
        tmpfname4S = colsV.elementAt(29).toString();
        if (tmpfname4S == null) {
          tmpfname4S = "";
        }
        tmpsuffix4S = colsV.elementAt(30).toString();
        if (tmpsuffix4S == null) {
          tmpsuffix4S = "";
        }
        tmplname5S = colsV.elementAt(36).toString();
        if (tmplname5S == null) {
          tmplname5S = "";
        }
        tmpfname5S = colsV.elementAt(37).toString();
        if (tmpfname5S == null) {
          tmpfname5S = "";
        }
        tmpsuffix5S = colsV.elementAt(38).toString();
        if (tmpsuffix5S == null) {
          tmpsuffix5S = "";
        }
        tmplname6S = colsV.elementAt(44).toString();
        if (tmplname6S == null) {
          tmplname6S = "";
        }
        tmpfname6S = colsV.elementAt(45).toString();
        if (tmpfname6S == null) {
          tmpfname6S = "";
        }
        tmpsuffix6S = colsV.elementAt(46).toString();
        if (tmpsuffix6S == null) {
          tmpsuffix6S = "";
        }
        tmplname7S = colsV.elementAt(52).toString();
        if (tmplname7S == null) {
          tmplname7S = "";
        }
        tmpfname7S = colsV.elementAt(53).toString();
        if (tmpfname7S == null) {
          tmpfnameS = "";
        }
        tmpsuffix7S = colsV.elementAt(54).toString();
        if (tmpsuffix7S == null) {
          tmpsuffix7S = "";
        }

        // All seven slots are compared; a match on any one of them is enough.
        if ((tmplnameS.equals(slnameS) &&
            tmpfnameS.equals(sfnameS) &&
            tmpsuffixS.equals(ssuffixS)) ||
            (tmplname2S.equals(slnameS) &&
             tmpfname2S.equals(sfnameS) &&
             tmpsuffix2S.equals(ssuffixS)) ||
            (tmplname3S.equals(slnameS) &&
             tmpfname3S.equals(sfnameS) &&
             tmpsuffix3S.equals(ssuffixS)) ||
            (tmplname4S.equals(slnameS) &&
             tmpfname4S.equals(sfnameS) &&
             tmpsuffix4S.equals(ssuffixS)) ||
            (tmplname5S.equals(slnameS) &&
             tmpfname5S.equals(sfnameS) &&
             tmpsuffix5S.equals(ssuffixS)) ||
            (tmplname6S.equals(slnameS) &&
             tmpfname6S.equals(sfnameS) &&
             tmpsuffix6S.equals(ssuffixS)) ||
            (tmplname7S.equals(slnameS) &&
             tmpfname7S.equals(sfnameS) &&
             tmpsuffix7S.equals(ssuffixS)) ) {
          return true;
        }
      } catch (Exception checkexistingex) {
        System.out.println("exception checkexistingex is:  " +
                           checkexistingex);
      }
     } //end chkndxI for loop
     return false;
    } catch (Exception checkexistingnameex) {
      System.out.println("exception checkexistingnameex is:  " + checkexistingnameex);
      return false;
    }
  }


  /**
   * Trims, then pads on the right with spaces or cuts to exactly lenI characters; null becomes
   * empty first. So fixvallength(null, 3) gives three spaces, and a 20-character name with lenI 15
   * keeps its first 15.
   */
  String fixvallength(String oldvalS,int lenI) {
    if (oldvalS == null) oldvalS = "";
    oldvalS = oldvalS.trim();
    String returnS = oldvalS;
    try {
      if (returnS.length() < lenI) {
       // The do–while is entered only when the value is too short, so at least one space is always
       // needed.
       do {
        returnS += " ";
       } while (returnS.length() < lenI);
      } else if (returnS.length() > lenI) {
        returnS = returnS.substring(0,lenI);
      }
    } catch (Exception fixlengthex) {
      System.out.println("exception fixlengthex in 'fixvallength' is:  " + fixlengthex);
    }
    return returnS;
  }


//get all sponsor sites and districts
  void fillSites() {
    // Reads sponsor school numbers for schoolYearS and schoolDistrictS, ordered by spschool. A
    // null result becomes an empty list so the setup dialog can still open.
    try { //fillAll main try
      sites = new Vector(1, 1);
      miscGetSponsorSchools gss = new miscGetSponsorSchools();
      Master master = this.master;
      sites = gss.readSponsorSchoolNumbers(Master.getConnection(),
                                           schoolYearS,
                                           schoolDistrictS," order by spschool ",
                                           true);
      if (sites == null) {
        sites = new Vector(1, 1);
      }
    } catch (Exception fillAllEx) {
      System.out.println("exception fillAllEx is:  " + fillAllEx);
      System.out.println("unable to get sponsor site records");
      myD = new showDialog(this.getContentPane(),
                           "Unable to get sponsor site numbers", true);
    }
  }


  /**
   * When the SA district is "900", loads every sponsor district for the session. Otherwise it
   * offers only the SA district, which is also stored in schoolDistrictS for fillSites.
   */
  private void fillDistricts() {
    try { //fillAll main try
      districts = new Vector(1, 1);
      // A null SA or district makes this call throw, which shows the "Unable to get your district
      // number" dialog and leaves the district list empty.
      if (master.getSA().getDistrict().equals("900")) {
        miscGetSponsorDistrictNumbers mdn = new
            miscGetSponsorDistrictNumbers();
        Master master = this.master;
        districts = mdn.readSponsorDistrictNumbers(Master.getConnection(),
                                                   schoolYearS, true);
      } else {
        schoolDistrictS = master.getSA().getDistrict();
        districts.addElement(schoolDistrictS);
      }
      if (districts == null) {
        districts = new Vector(1, 1);
      }
    } catch (Exception fillAllDistEx) {
      System.out.println("exception fillAllDistEx is:  " + fillAllDistEx);
      System.out.println("unable to get district");
      myD = new showDialog(this.getContentPane(),
                           "Unable to get your district number", true);
    }
  }

  /**
   * Reads Field from CentralQuery's current row, trimmed. Query must have filled CentralQuery and
   * the cursor must be on a row; a null column or an SQL error gives an empty string.
   */
  private String getValue(String Field) {
    String temp = "";
    try {
      try {
        temp = CentralQuery.getString(Field).trim();
      } catch (NullPointerException npe) {
      }
    } catch (SQLException sqle) {}
    return temp;
  }

  /**
   * Runs Query through dl and stores the result in CentralQuery for getValue. On an SQL error,
   * CentralQuery keeps its previous value and every chained exception message is printed.
   */
  void Query(String Query) {
    try {
      CentralQuery = dl.executeQuery(Query, false);
      return;
    } catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " +
            ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }

  /**
   * One row of empty strings, one per header, lets the table show its 61 headers with no data.
   */
  void createBlankTable() {
    try {
      Vector colsV = new Vector(1, 1);
      Vector blankTableV = new Vector(1, 1);
      colsV = new Vector(1, 1);
      for (int y = 0; y < myTblHeadersV.size(); y++) {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
    } catch (Exception clearScnEx) {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " +
                         clearScnEx);
    }

  } //end createBlankTable


  /**
   * Builds a new model, table and scroll pane from tablesInfoV and swaps them into myTablePanel.
   * myTable is replaced, so code that reads the table must go through the field rather than an
   * earlier reference to it.
   */
  void createScreensTable(Vector tablesInfoV) {

    try {

      try {
        // The old scroll pane is removed first so that only one table sits in the single-cell
        // grid.
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {
      }

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      myTblModel = new stTangiLunchExportTableModel(tablesInfoV, myTblHeadersV);
      myTable = new JTable(myTblModel);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.
                                                   SINGLE_INTERVAL_SELECTION);
      myTable.getColumnModel();
      myTable.getSelectionModel();

      // Autoresize is off so the 61 columns keep their own widths and the table scrolls
      // horizontally.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      myTblScroll = new JScrollPane(myTable,
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();

    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
    }

  } //end createScreensTable



  /**
   * Empty handlers required by the listener interfaces the frame implements.
   */
  public void tableChanged(TableModelEvent e) {
  }

  public void valueChanged(ListSelectionEvent e) {
  }

  public void columnSelectionChanged(ListSelectionEvent e) {
  }

  public void columnMoved(TableColumnModelEvent e) {
  }

  public void columnRemoved(TableColumnModelEvent e) {
  }

  public void columnMarginChanged(ChangeEvent e) {
  }

  public void columnAdded(TableColumnModelEvent e) {
  }


  /**
   * The returned string is added to the window title in jbInit.
   */
  String getVersion() {
    return "v08.24.11 MLM";
  }

}
