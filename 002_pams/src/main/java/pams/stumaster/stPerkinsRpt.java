/*
 * Builds a Swing window that lists students with vocational records for a chosen year, district,
 * school range and grade range, counts them by category, and can print the list. The constructor
 * checks access, reads the site number and year from sysfile, and then reads the site name and
 * grade flags from sponsor. Only after those reads does it lay out the frame and open the setup
 * dialog, because the title, the setup choices and the error dialog all depend on them. Pressing
 * OK in setup runs runVocQuery, which refills the shared rows vector and the total counters,
 * rebuilds listTable and reapplies setColumnWidth. The legend dialog shows the counters from the
 * last query, and printing runs on a separate thread that builds text from listTable and polls the
 * shared field t so that Cancel or Quit can stop it.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * The frame is also the Runnable for the print thread: printB_actionPerformed calls start(), which
 * runs run() on a new Thread held in t.
 */
public class stPerkinsRpt extends javax.swing.JFrame implements Runnable {

  //Controls
  private javax.swing.JButton legendB, setupB, printB, quitB, helpB, termsB;
  /**
   * Buttons of the setup dialog. Both are created inside setsetupFrame and stay null until it has
   * run, which is why setToolTips is called after it in the constructor.
   */
  private javax.swing.JButton okayB, quitSetupB;
  /**
   * OK button for the terms dialog built by doTerms. Because it is a field, every call to doTerms
   * places the same button instance.
   */
  private javax.swing.JButton butt1 = new javax.swing.JButton("OK");
  private javax.swing.JButton cancelB;
  /**
   * Setup selections that runVocQuery reads. The district box comes from getDistricts, and the
   * school and grade range boxes are filled in setsetupFrame according to the site number and
   * sponsor flags.
   */
  private javax.swing.JComboBox setupDistrictC;
  private javax.swing.JComboBox schFromC, schToC;
  private javax.swing.JComboBox gradeFromC, gradeToC;
  private pams.misc.PAMSComboBox setupYearC;
  /**
   * Read-only text area that holds the legend totals. legendFrame rewrites its text each time the
   * legend is opened, so it always shows the counters as they are at that moment.
   */
  private javax.swing.JTextArea lt = new javax.swing.JTextArea(10, 50);
  /**
   * The three dialogs are created along with the frame, and the setup dialog is owned by it. Their
   * content panes are captured below so that legendFrame, setsetupFrame and getErrorFrame can add
   * components to them directly.
   */
  private javax.swing.JDialog legendFrame = new javax.swing.JDialog();
  private javax.swing.JDialog setupFrame = new javax.swing.JDialog(this);
  private javax.swing.JDialog errorFrame = new javax.swing.JDialog();
  private Container lConPane = legendFrame.getContentPane();
  private Container dConPane = setupFrame.getContentPane();
  private Container eConPane = errorFrame.getContentPane();
  //Panels
  private javax.swing.JPanel titlePanel;
  private javax.swing.JPanel southPanel;
  private javax.swing.JPanel PrintingPanel;
  //Table info
  private javax.swing.JPanel tablePanel = null;
  private javax.swing.JTable listTable;
  private javax.swing.JScrollPane tableScroll = null;
  //Other
  private Master master = null;
  /**
   * Turns the rows vector into the Object[][] that stPerkinsListModel is built from, sized by the
   * row count and column count passed to it.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Database link used by every query in this class. The constructor creates it from master before
   * any read, so every method that queries depends on the constructor having reached that point.
   */
  DataLink dlink = null;
  /**
   * Result set shared by getSysfile, getSponsorFile, the school list in setsetupFrame and
   * runVocQuery. Each of these assigns a new result before reading, so none relies on an earlier
   * one.
   */
  private java.sql.ResultSet rs;
  private javax.swing.table.TableColumn column;
  /**
   * Print thread. It is non-null while a print job is active. stop() sets it to null, and run,
   * BuildHeader and BuildMessage test it to end early.
   */
  private Thread t;
  /**
   * Progress dialog of the current print job. BuildMessage updates PrintingLabel with the row
   * number it has reached, so the user sees the job advance.
   */
  private javax.swing.JDialog PrintingDialog = null;
  private javax.swing.JLabel PrintingLabel;
  private javax.swing.JDialog termsD = null;
  private javax.swing.JDialog jd = null;
  //Colors
  private Color panelColor = new Color(102, 153, 153); //blue
  private Color labelColor = new Color(0, 0, 0); //black
  private Color popupColor = new Color(250, 251, 206); //light yellow.
  private Color ltBlueColor = new Color(204, 255, 255);
  private Color ltGreenColor = new Color(204, 255, 204);
  private Color redColor = new Color(245, 160, 160);

  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Column names parsed from listTableHeaders. Their count (20 with the current list) sets the
   * width of the table model and the number of columns setColumnWidth expects.
   */
  private java.util.Vector headers = new java.util.Vector(1, 1);
  /**
   * Row vectors from the last query, one vector of cells per student. runVocQuery replaces it with
   * a new vector at the start of each run.
   */
  private java.util.Vector rows = new java.util.Vector(1, 1);
  private java.util.Vector columns = new java.util.Vector(1, 1);
  /**
   * Static owner frame, option pane and dialog parent used by doTerms and butt1_actionPerformed.
   * Because they are static, every instance of the report shares them.
   */
  private static javax.swing.JOptionPane opt = null;
  private static javax.swing.JFrame fm = null;
  private static java.awt.Container pane = null;
  private datatabDB datatab = null;

  //Vars
  private boolean legendOpen = false;
  private boolean setupOpen = false;
  /**
   * True from the Print click until the job finishes or is stopped. printB_actionPerformed ignores
   * further clicks while it is set.
   */
  private boolean printerBusy = false;
  /**
   * Set by any failed startup read or missing site data. It makes getErrorFrame show the error
   * dialog, and it makes setup offer the full grade list instead of the grades the site's sponsor
   * row marks.
   */
  private boolean gotError = false;
  /**
   * Set only when the security check below runs, that is, when master.pk is "Y".
   */
  private boolean hasKP = false;
  /**
   * Usable screen size from setScreenSize. The legend, setup and print dialogs are positioned from
   * these two values.
   */
  private int screenHeight;
  private int screenWidth = 0;
  private java.lang.String querystrSQL;
  /**
   * Grade flags from the sponsor row, compared with "Y" in setsetupFrame. In each of these
   * multiple declarations only the last name (gr5 here, gr12 below) is given ""; the others start
   * null until getSponsorFile sets them.
   */
  private java.lang.String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5 = "";
  private java.lang.String gr6, gr7, gr8, gr9, gr10, gr11, gr12 = "";
  /**
   * Site name and number. Both are null until getSysfile and getSponsorFile fill them, and
   * setProgramTitle replaces a null with "" so that later equals and trim calls still work.
   */
  private java.lang.String schoolName, schoolNumber;
  /**
   * School year from sysfile. It is used in the sponsor queries and as the selected item of the
   * year box, and getYears needs its first two characters to be digits.
   */
  private java.lang.String schoolYear = "";  
  private java.lang.String schoolNumberS = "";
  private java.lang.String schoolDistrictS = "";
  /**
   * Access type. It stays "RW" unless the security check runs, and the value "NA" stops the
   * constructor before any window is built.
   */
  private java.lang.String Permit = "RW";
  /**
   * Comma list of the 20 column titles. Its order must match three things: the order in which
   * runVocQuery adds cells, the width and colour positions in setColumnWidth, and the titles that
   * BuildMessage and BuildHeader match.
   */
  public java.lang.String listTableHeaders =
   "Student Name,Sidno,2X,?,TF,09,M,F,W,B,HI,AS,IN,HA,OT,ED,DIS,LEP,SP,TP";
  /**
   * Messages shown one per label in the error dialog. An empty string leaves its label blank, so
   * only the errors that actually occurred show text.
   */
  private java.lang.String err_1 = "";
  private java.lang.String err_2 = "";
  private java.lang.String err_3 = "";
  private java.lang.String err_4 = "";
  private java.lang.String err_5 = "";
  private java.lang.String err_6 = "";
  public javax.swing.table.DefaultTableCellRenderer tcr;
  /**
   * Counters filled by runVocQuery and shown in the legend. They are reset at the start of each
   * query, so they cover only the most recent result.
   */
  private int totStudents = 0;
  private int totMales = 0;
  private int totFemales = 0;
  private int totFreshmen = 0;
  /**
   * Race counters in the order of the W, B, HI, AS, IN, HA and OT columns. total9 also counts rows
   * whose ethnic value is null. As int fields, all of them start at 0.
   */
  private int total0,total1,total2,total3,total4,total5,total9 = 0;
  private int tot2X = 0;
  private int totSP = 0;

  /** Creates a new instance of stPerkinsRpt */
  public stPerkinsRpt(Master m) {

    this.master = m;

    // The link must exist before getSysfile and getSponsorFile run further down in the
    // constructor.
    dlink = new DataLink(master);
    // The security check runs only when master.pk is "Y". Otherwise access defaults to read-write
    // and no site or district is taken from secadd.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "Carl Perkins Vocational");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // With no access, a message is shown and the constructor returns at once. The frame is left
      // unbuilt and is never made visible.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            // WindowAdapter has no dispose method, so this unqualified call disposes the enclosing
            // stPerkinsRpt frame, not the message dialog.
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    } else {
      Permit = "RW";
    }
    // Closing or minimizing the frame also disposes the setup and legend dialogs, and opening the
    // frame shows the setup dialog.
    addWindowListener(new WindowAdapter() {
      public void windowIconified(WindowEvent we) {
        mainProgram_windowIconified(we);
      }

      public void windowClosing(WindowEvent we) {
        mainProgram_windowClosing(we);
      }

      public void windowOpened(WindowEvent we) {
        mainProgram_windowOpened(we);
      }
    });
    // The order of these calls matters. getSponsorFile needs the site number and year that
    // getSysfile reads. setProgramTitle turns null values into errors and empty strings before
    // setsetupFrame compares schoolNumber. setToolTips needs the setup controls that setsetupFrame
    // creates. getErrorFrame comes last so that it sees every error message.
    getSysfile();
    getSponsorFile();
    setScreenSize();
    setProgramTitle();
    setBackground(panelColor);
    setTitlePanel();
    setTablePanel();
    setButtonPanel();
    // setConPane places the panels built by the three calls above, so it must follow them.
    setConPane();
    setVisible(true);
    setsetupFrame();
    setToolTips();
    getErrorFrame();

  }
  
  public void setScreenSize() {
    // The frame takes the full screen width and the screen height less one twenty-fifth. For
    // example, 1000 pixels of height become 1000 - 40 = 960.
    screenHeight = (int) tk.getScreenSize().getHeight();
    screenWidth = (int) tk.getScreenSize().getWidth();
    screenHeight = screenHeight - (screenHeight / 25);
    setSize(screenWidth, screenHeight);
  }
  
  public void setProgramTitle() {
    // A site that has no sponsor row leaves these fields null. Each null is reported through the
    // error dialog and replaced by an empty string, so the title and later string calls still
    // work.
    if (schoolName == null) {
      err_5 = "ERROR: Site Name Not In Sponsor Database";
      gotError = true;
      schoolName = "";
    }
    if (schoolNumber == null) {
      err_6 = "ERROR: Site Number Not In Sponsor Database";
      gotError = true;
      schoolNumber = "";
    }
    setTitle("Carl Perkins Vocational Analysis Report                "
     + "Site:" + schoolNumber + " " + schoolName.trim() + "       "
     + "Program: stPerkinsRpt" + " " + getVersion());
  }
  
  public void setTitlePanel() {
    //Init the Title panel
    titlePanel = new JPanel(new BorderLayout());

    JLabel titleLabelL = new JLabel();
    titleLabelL.setForeground(labelColor);
    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
    titleLabelL.setText("JCampus - Carl Perkins Vocational Analysis Report");
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER); // CENTER

    tradeMarkPanel.add(titleLabelL);

    JLabel DateLabelL = new JLabel();
    DateLabelL.setForeground(labelColor);
    JLabel TimeLabelL = new JLabel();
    TimeLabelL.setForeground(labelColor);
    DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);
    dateTimePanel.setBackground(panelColor);

    tradeMarkPanel.setBackground(panelColor);
    titlePanel.setBackground(panelColor);
    titlePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    titlePanel.add(dateTimePanel, BorderLayout.EAST);

    // The timer is started only after both labels have been placed in their panel.
    davTimer.start();
  }
  
  public void setTablePanel() {

    // The panel is created only if it does not exist yet, so a repeated call reuses it.
    if (tablePanel == null) {
      tablePanel = new JPanel(new BorderLayout());
    }
    tablePanel.setBackground(panelColor);
    tablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    //gets the table column headers
    createTableHeaders();
    int numCols = headers.size();
    // The table starts with one row of empty strings, one per header, so that all 20 columns exist
    // before setColumnWidth sizes them.
    Vector dummyv = new java.util.Vector(1, 1);
    int maxcols = numCols - 1;
    for (int ii = 0; ii < numCols; ii++) {
      dummyv.addElement("");
    }
    java.util.Vector temprows = new java.util.Vector(1, 1);
    temprows.addElement(dummyv);
    Object[][] obj = objArray.fixVector(temprows, temprows.size(),
     headers.size());
    stPerkinsListModel tableModel = new stPerkinsListModel(
     obj, headers);
    // The sorter wraps the model, and the listener on the table header lets a click on a column
    // title sort by that column.
    pams.misc.TableSorter sorter = new pams.misc.TableSorter(tableModel);
    listTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(listTable);
    tableScroll = new javax.swing.JScrollPane(listTable);
    for (int j = 0; j <= maxcols; j++) {
      column = listTable.getColumnModel().getColumn(j);
    } //end for
    // setColumnWidth expects exactly 20 columns. With fewer, getColumn would throw.
    setColumnWidth();
    tableScroll.setBackground(panelColor);
    tablePanel.add(tableScroll, BorderLayout.CENTER);
    //Init the Footer panel
    JPanel FooterPanel = new JPanel();
    tablePanel.add(FooterPanel, BorderLayout.SOUTH);
  }
  
  public void createTableHeaders() {

    // Each comma-separated token becomes one header, trimmed, so the current list gives 20 headers
    // from "Student Name" to "TP". The names are appended to headers, so a second call would leave
    // 40 entries.
    StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s) == true) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }
  }
  
  public void setButtonPanel() {
    //Set up buttons and panels!
    southPanel = new JPanel(new BorderLayout());
    //Init size of SouthPanel
    southPanel.setPreferredSize(new Dimension(0, 50));
    //Create 3 panels. 1.Space above button panel 2.Space below button
    //panel. 3.Button panel
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    // A 1 by 7 grid with 10-pixel gaps. Six buttons are added below, so they sit in one row of
    // equal cells.
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    //Init size of buttonPanel
    buttonPanel.setPreferredSize(new Dimension(0, 45));
    //Set all panels background color
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    //Add spacers and buttonPanel to main panel
    southPanel.add(space1Panel, BorderLayout.NORTH);
    southPanel.add(space2Panel, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.CENTER);
    //Create buttons
    legendB = new JButton("Legend Totals");
    setupB = new JButton("Setup");
    printB = new JButton("Print Report");
    quitB = new JButton("Quit");
    helpB = new JButton("Help");
    termsB = new JButton("Terms of Use");
    //Set buttons borders
    legendB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    setupB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    printB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    quitB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    helpB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    termsB.setBorder(new BevelBorder(
     BevelBorder.RAISED));
    //Add action listners to buttons
    legendB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        legendB_actionPerformed(e);
      }
      }
    ); //legendB
    printB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        printB_actionPerformed(e);
      }
      }
    ); //printB
    helpB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpB_actionPerformed(e);
      }
      });
    termsB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        termsB_actionPerformed(e);
      }
      });
    setupB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupB_actionPerformed(e);
      }
      }
    ); //setupB
    quitB.addActionListener(new
     java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quitB_actionPerformed(e);
      }
      }
    ); //quitB
    //Add buttons to buttonPanel
    buttonPanel.add(legendB, null);
    buttonPanel.add(setupB, null);
    buttonPanel.add(printB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
  }
  
  /**
   * Must run after setTitlePanel, setTablePanel and setButtonPanel, because it places the panels
   * those methods build.
   */
  public void setConPane() {
    Container conPane = null;
    conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(panelColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
  }
  
  public void getErrorFrame() {
   // The labels take the error strings as they stand when this method runs, so an error set after
   // this call would not appear. The dialog is shown only when gotError is set.
   errorFrame.setTitle("Initialization Errors!");
    errorFrame.setSize(400, 150);
    JPanel ePanel = new JPanel();
    JLabel eLabel1 = new JLabel(err_1);
    JLabel eLabel2 = new JLabel(err_2);
    JLabel eLabel3 = new JLabel(err_3);
    JLabel eLabel4 = new JLabel(err_4);
    JLabel eLabel5 = new JLabel(err_5);
    JLabel eLabel6 = new JLabel(err_6);
    ePanel.add(eLabel1);
    ePanel.add(eLabel2);
    ePanel.add(eLabel3);
    ePanel.add(eLabel4);
    ePanel.add(eLabel5);
    ePanel.add(eLabel6);
    eConPane.add(ePanel, null);
    if (gotError == true) {
      errorFrame.setVisible(true);
    }
  }
  
  public void legendFrame() {

    // Toggles the legend: the first call builds and shows the totals text, and the next call
    // disposes the dialog. The counts come from the last runVocQuery, and the ED, DIS, LEP and TP
    // lines carry no number.
    legendFrame.setTitle("Carl Perkins Vocational Analysis Legend And Totals");
    legendFrame.setResizable(false);
    if (legendOpen == false) {
      legendOpen = true;
      GridLayout gridLayout1 = new GridLayout(1, 1);
      JPanel legendPanel = new JPanel();
      // For example, a result holding a single white male student reads 1 on the M line, 1 on the
      // W line and 1 on the Total Students line, and 0 on every other counted line.
      String legendTotals = "2X   Students With 2 Or More Voc Courses In The Same Area: " + tot2X
       + "\n09   Grade 09 Students Beginning A Vocational Course: " + totFreshmen
       + "\nM     Total Males: " + totMales
       + "\nF      Total Females: " + totFemales
       + "\nW     Total Whites: " + total0
       + "\nB      Total Blacks: " + total1
       + "\nHI     Total Hispanics: " + total2
       + "\nAS    Total Asian: " + total3
       + "\nIN     Total Indians: " + total4
       + "\nHA    Total Hawaiians: " + total5
       + "\nOT    Total Other Races: " + total9
       + "\nED    Total Economically Disadvantaged: " 
       + "\nDIS   Total Disabled: "
       + "\nLEP  Total Limited English Proficient: " 
       + "\nSP    Total Single Parents: " + totSP
       + "\nTP    Total Tech Prep: " 
       + "\n\nTotal Students: " + totStudents;

      lt.setText(legendTotals);
      lt.setBackground(popupColor);
      lt.setEditable(false);
      gridLayout1.setVgap(5);
      lConPane.setLayout(gridLayout1);
      lConPane.setBackground(panelColor);
      
      legendPanel.setBackground(panelColor);
      // lt is the same text area on every open, so adding it again reuses it rather than stacking
      // copies.
      lConPane.add(lt, null);
      // The dialog is placed at the bottom right: 400 by 340 pixels, 25 from the right edge and 55
      // above the reduced height. On a 1280 by 960 area it lands at x 855, y 565.
      legendFrame.setBounds(screenWidth - 400 - 25, 
       screenHeight - 340 - 55, 400, 340);
      legendFrame.setVisible(true);
    } else {
      legendOpen = false;
      legendFrame.dispose();
    }
  }
  
  public void setsetupFrame() {
                                                    
    // Builds the setup dialog on the first call and disposes it on the next. The constructor calls
    // it once; after that, the Setup button only shows the same dialog, so the lists built here
    // are reused.
    setupFrame.setTitle("Carl Perkins Vocational Analysis Setup Options");
    setupFrame.setResizable(false);
    if (setupOpen == false) {
      setupOpen = true;
      // Five rows: year and district, the From and Through captions, the school range, the grade
      // range, and the OK and Quit buttons.
      GridLayout gridLayout1 = new GridLayout(5, 1);
      JPanel jPanel1 = new JPanel();
      JPanel jPanel2 = new JPanel();
      JPanel jPanel3 = new JPanel();
      JPanel jPanel4 = new JPanel();
      JPanel jPanel5 = new JPanel();
      GridLayout gridLayout2 = new GridLayout();
      GridLayout gridLayout3 = new GridLayout();
      GridLayout gridLayout4 = new GridLayout();
      GridLayout gridLayout5 = new GridLayout();
      gridLayout1.setVgap(5);
      gridLayout2.setHgap(5);
      gridLayout3.setHgap(5);
      gridLayout4.setHgap(5);
      gridLayout5.setHgap(10);
      dConPane.setLayout(gridLayout1);
      dConPane.setBackground(panelColor);
      jPanel1.setBackground(panelColor);
      jPanel2.setLayout(gridLayout2);
      jPanel2.setBackground(panelColor);
      jPanel3.setLayout(gridLayout3);
      jPanel3.setBackground(panelColor);
      jPanel4.setLayout(gridLayout4);
      jPanel4.setBackground(panelColor);
      jPanel5.setLayout(gridLayout5);
      jPanel5.setBackground(panelColor);
      dConPane.add(jPanel1, null);
      JLabel grYearL = new JLabel("School Year");
      grYearL.setForeground(labelColor);
      grYearL.setHorizontalAlignment(SwingConstants.LEFT);
      // getYears reads schoolYear, so getSysfile must already have run.
      setupYearC = getYears();
      setupYearC.setPreferredSize(new Dimension(60, 20));
      JLabel districtL = new JLabel("District");
      districtL.setForeground(labelColor);
      districtL.setHorizontalAlignment(SwingConstants.LEFT);
      setupDistrictC = getDistricts();
      setupDistrictC.setPreferredSize(new Dimension(60, 20));
      jPanel1.add(grYearL, null);
      jPanel1.add(setupYearC, null);
      jPanel1.add(districtL, null);
      jPanel1.add(setupDistrictC, null);
      dConPane.add(jPanel2, null);
      JLabel space1L = new JLabel();
      JLabel space2L = new JLabel();
      JLabel GrdFromL = new JLabel();
      JLabel GrdToL = new JLabel();
      JLabel space3L = new JLabel();
      JLabel space4L = new JLabel();      
      GrdFromL.setForeground(labelColor);
      GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
      GrdFromL.setText("From");      
      GrdToL.setForeground(labelColor);
      GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
      GrdToL.setText("Through");      
      jPanel2.add(space1L, null);
      jPanel2.add(space2L, null);
      jPanel2.add(GrdFromL, null);
      jPanel2.add(GrdToL, null);
      jPanel2.add(space3L, null);
      jPanel2.add(space4L, null);
      dConPane.add(jPanel3, null);
      JLabel space5L = new JLabel();
      JLabel SchoolL = new JLabel("School:");
      SchoolL.setForeground(labelColor);
      SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
      schFromC = new JComboBox();
      schToC = new JComboBox();
      JLabel space6L = new JLabel();
      JLabel space7L = new JLabel();
      jPanel3.add(space5L, null);
      jPanel3.add(SchoolL, null);
      jPanel3.add(schFromC, null);
      jPanel3.add(schToC, null);
      jPanel3.add(space6L, null);
      jPanel3.add(space7L, null);
      dConPane.add(jPanel4, null);
      JLabel space8L = new JLabel();
      JLabel GradeL = new JLabel("Grade:");
      GradeL.setForeground(labelColor);
      GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
      gradeFromC = new JComboBox();
      gradeToC = new JComboBox();
      JLabel space9L = new JLabel();
      JLabel space10L = new JLabel();      
      jPanel4.add(space8L, null);
      jPanel4.add(GradeL, null);
      jPanel4.add(gradeFromC, null);
      jPanel4.add(gradeToC, null);
      jPanel4.add(space9L, null);
      jPanel4.add(space10L, null);
      dConPane.add(jPanel5, null);
      okayB = new JButton("OK");
      okayB.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(ActionEvent e) {
          okayB_actionPerformed(e);
        }
        }
      );
      okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitSetupB = new JButton("Quit");
      // Quit in setup uses the main Quit handler and closes the whole report, not only the dialog.
      quitSetupB.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(ActionEvent e) {
          quitB_actionPerformed(e);
        }
        }
      );

      quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      jPanel5.add(new JLabel(), null);
      jPanel5.add(okayB, null);
      jPanel5.add(quitSetupB, null);
      jPanel5.add(new JLabel(), null);
        // Site 700 gets every school listed in sponsor for the year, limited to the user's
        // district except for district 900, which sees all districts. Every other site can choose
        // only itself.
        if (schoolNumber.equals("700")) {
          //get the school numbers
          String highSchNumber = null;
          String schoolNumber2 = "";
          querystrSQL = "select distinct spschool from sponsor where " +
           "spdistrict = '" + master.getSA().getDistrict() + "' and spyear = " +
           "'" + schoolYear + "' order by spschool";
          if (master.getSA().getDistrict().equals("900")) {
          querystrSQL = "select distinct spschool from sponsor where " +
           "spyear = " + "'" + schoolYear + "' order by spschool";
          }
          try {
            rs = dlink.executeQuery(querystrSQL, false);
            while (rs.next()) {
              schoolNumber2 = rs.getString("spschool");
              // A null spschool is skipped, so no empty entry reaches either box.
              if (schoolNumber2 == null) continue;
              schoolNumber2 = schoolNumber2.trim();
              schFromC.addItem(schoolNumber2);
              schToC.addItem(schoolNumber2);
              highSchNumber = schoolNumber2; //save the last one
            }
            // The To box is set to the last school returned, so the default range spans every
            // school. If no rows come back, highSchNumber stays null.
            schToC.setSelectedItem(highSchNumber);
            rs.close();
          } catch (java.sql.SQLException e) {
            System.out.println("SQL Exception: " + e);
          }
        } else {
          schFromC.addItem(schoolNumber);
          schToC.addItem(schoolNumber);
        }
      // Site 700 gets the full grade list from -1 to 12, with that whole span selected.
      if (schoolNumber.equals("700")) {
        String array1[] = {"-1", "00", "01", "02", "03", "04", "05", "06" ,
         "07" ,"08" ,"09" ,"10" ,"11" ,"12"};
        for (int i = 0; i < array1.length; i++) {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
          // Setting the selection inside the loop leaves -1 and 12 selected once the loop ends.
          gradeFromC.setSelectedItem("-1");
          gradeToC.setSelectedItem("12");
        }
      } else {
        // For other sites with no startup error, only the grades that the sponsor row marks "Y"
        // are offered, in ascending order, and any of the three pre-K flags adds -1. lowGrade
        // keeps the first grade added and highGrade the last. A site flagged for 09 to 12
        // therefore offers 09, 10, 11 and 12, with 09 and 12 selected. If no flag is "Y", nothing
        // is added and both selections are null.
        if (gotError == false) {
              //offer only the grades the site has
              String lowGrade = null;
              String highGrade = null;
              boolean pk = false;
              if (preK.equals("Y")) {
                pk = true;
              }
              if (preKse.equals("Y")) {
                pk = true;
              }
              if (preKinf.equals("Y")) {
                pk = true;
              }
              if (pk) {
                gradeFromC.addItem("-1");
                gradeToC.addItem("-1");
                lowGrade = "-1";
                highGrade = "-1";
              }
              if (gr0.equals("Y")) {
                gradeFromC.addItem("00");
                gradeToC.addItem("00");
                if (lowGrade == null) {
                  lowGrade = "00";
                }
                highGrade = "00";
              }
              if (gr1.equals("Y")) {
                gradeFromC.addItem("01");
                gradeToC.addItem("01");
                if (lowGrade == null) {
                  lowGrade = "01";
                }
                highGrade = "01";
              }
              if (gr2.equals("Y")) {
                gradeFromC.addItem("02");
                 gradeToC.addItem("02");
                 if (lowGrade == null) {
                  lowGrade = "02";
                }
                highGrade = "02";
              }
              if (gr3.equals("Y")) {
                gradeFromC.addItem("03");
                 gradeToC.addItem("03");
                 if (lowGrade == null) {
                  lowGrade = "03";
                }
                highGrade = "03";
              }
              if (gr4.equals("Y")) {
                gradeFromC.addItem("04");
                 gradeToC.addItem("04");              
                 if (lowGrade == null) {
                  lowGrade = "04";
                }
                highGrade = "04";
              }
              if (gr5.equals("Y")) {
                gradeFromC.addItem("05");
                 gradeToC.addItem("05");
                 if (lowGrade == null) {
                  lowGrade = "05";
                }
                highGrade = "05";
              }
              if (gr6.equals("Y")) {
                gradeFromC.addItem("06");
                 gradeToC.addItem("06");
                 if (lowGrade == null) {
                  lowGrade = "06";
                }
                highGrade = "06";
              }
              if (gr7.equals("Y")) {
                gradeFromC.addItem("07");
                 gradeToC.addItem("07");
                 if (lowGrade == null) {
                  lowGrade = "07";
                }
                highGrade = "07";
              }
              if (gr8.equals("Y")) {
                gradeFromC.addItem("08");
                 gradeToC.addItem("08");
                 if (lowGrade == null) {
                  lowGrade = "08";
                }
                highGrade = "08";
              }
              if (gr9.equals("Y")) {
                 gradeFromC.addItem("09");
                 gradeToC.addItem("09");
                 if (lowGrade == null) {
                  lowGrade = "09";
                }
                highGrade = "09";
              }
              if (gr10.equals("Y")) {
                gradeFromC.addItem("10");
                 gradeToC.addItem("10");
                 if (lowGrade == null) {
                  lowGrade = "10";
                }
                highGrade = "10";
              }
              if (gr11.equals("Y")) {
                gradeFromC.addItem("11");
                 gradeToC.addItem("11");
                 if (lowGrade == null) {
                  lowGrade = "11";
                }
                highGrade = "11";
              }
              if (gr12.equals("Y")) {
                gradeFromC.addItem("12");
                 gradeToC.addItem("12");
                 if (lowGrade == null) {
                  lowGrade = "12";
                }
                highGrade = "12";
              }
              gradeFromC.setSelectedItem(lowGrade);
              gradeToC.setSelectedItem(highGrade);
        }
      }
      // After a startup error, other sites get the same full grade list that site 700 gets.
      if (gotError == true && !schoolNumber.equals("700")) {
        String array1[] = {"-1", "00", "01", "02", "03", "04", "05", "06" ,
         "07" ,"08" ,"09" ,"10" ,"11" ,"12"};
        for (int i = 0; i < array1.length; i++) {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
          gradeFromC.setSelectedItem("-1");
          gradeToC.setSelectedItem("12");
        }
      }
      // The dialog is placed at the bottom right: 400 by 155 pixels, 25 from the right edge and 55
      // above the reduced height.
      setupFrame.setBounds(screenWidth - 400 - 25,
     screenHeight - 155 - 55, 400, 155);
      setupFrame.setVisible(true);
    } else {
      setupOpen = false;
      setupFrame.dispose();
    }
  }
  
  public void getSysfile() {
    // Takes the last row that sysfile returns as the site number and school year. With no rows,
    // both keep their earlier values, leaving schoolNumber null, which setProgramTitle then
    // reports. An SQL error is recorded in err_2.
    querystrSQL = "select syyear, syschool from sysfile";
    try {
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      if (rs.last()) {
        schoolNumber = rs.getString("syschool");
        schoolYear = rs.getString("syyear");
        schoolNumber = schoolNumber.trim();
        rs.close();
      }
    } catch (java.sql.SQLException e) {
      System.out.println("SQL Exception: " + e);
      err_2 = "SQL Exception from sysfile";
      gotError = true;
    }
  }
  
  public void getSponsorFile() {
    // Reads the site name and grade flags for the current year and site, limited to the user's
    // district except for district 900, which searches all districts. It uses the values from
    // getSysfile, so it must run after it. With no matching row, err_3 records the year and number
    // and the fields stay unset; with several rows, the last one is used.
    querystrSQL = "select spname, spgrpk, spgrpkse, " +
     "spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, " +
                       "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11," +
                       " spgr12 from sponsor " +
     "where spdistrict = '" + master.getSA().getDistrict() + "' " +
     "and spyear = '" + schoolYear + "' and spschool = '" +
     schoolNumber + "'";
      if (master.getSA().getDistrict().equals("900")) {
        querystrSQL = "select spname, spgrpk, spgrpkse, " +
         "spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, " +
                       "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11," +
                       " spgr12 from sponsor " +
         "where spyear = '" + schoolYear + "' and spschool = '" +
         schoolNumber + "'";
      }
    try {
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      if (!rs.last()) {
        err_3 = "ERROR: School Year = " + schoolYear + " School Number = " +
         schoolNumber + " Not In Sponsor Database";
        gotError = true;
      }
      if (rs.last()) {
        schoolName = rs.getString("spname");
        preK = rs.getString("spgrpk");
        preKse = rs.getString("spgrpkse");
        preKinf = rs.getString("spgrpkinf");
        gr0 = rs.getString("spgr0");
        gr1 = rs.getString("spgr1");
        gr2 = rs.getString("spgr2");
        gr3 = rs.getString("spgr3");
        gr4 = rs.getString("spgr4");
        gr5 = rs.getString("spgr5");
        gr6 = rs.getString("spgr6");
        gr7 = rs.getString("spgr7");
        gr8 = rs.getString("spgr8");
        gr9 = rs.getString("spgr9");
        gr10 = rs.getString("spgr10");
        gr11 = rs.getString("spgr11");
        gr12 = rs.getString("spgr12");
        rs.close();
      }
    } catch (java.sql.SQLException e) {
      System.out.println("SQL Exception: " + e);
      err_4 = "SQL Exception: " + e;
      gotError = true;
    }
  }
  
  /**
   * Each key names an entry in the data table. legendB uses a key specific to this report, while
   * the others use general keys.
   */
  public void setToolTips() {
    assignToolTip(setupYearC, "genyear");
    assignToolTip(setupB, "gensetup");
    assignToolTip(printB, "genprintscrn");
    assignToolTip(quitB, "genquit");
    assignToolTip(helpB, "genhelp");
    assignToolTip(termsB, "genterms");
    assignToolTip(schFromC, "genschfrom");
    assignToolTip(schToC, "genschto");
    assignToolTip(gradeFromC, "gengradefrom");
    assignToolTip(gradeToC, "gengradeto");
    assignToolTip(okayB, "genokaybutton");
    assignToolTip(quitSetupB, "genquit");
    assignToolTip(legendB, "stPerkinsRptlegendB");
  }
  
  /**
   * Sets a tooltip of the form tip-key from the data table. It falls back to "No tip
   * available-key" when there is no code reader, no tip for the key, or the table cannot be
   * opened. A null component, key or master leaves the component unchanged.
   */
  public void assignToolTip(javax.swing.JComponent ob, String dbField) {

    if (ob == null || dbField == null || master == null) {
      return;
    }

    if (master.getCodeReader() == null) {
      ob.setToolTipText("No tip available-" + dbField);
      return;
    }
    //Try to open DataTab if not opened.
    if (datatab == null) {
      try {
        datatab = master.getCodeReader().getDataTabDB();
      } catch (Exception e) {
        JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-" + dbField);
        return;
      }
    }

    String tip = datatab.getToolTip(dbField);

    if (tip != null) {
      ob.setToolTipText(tip + "-" + dbField);
    } else {
      ob.setToolTipText("No tip available-" + dbField);
    }

  }

  /**
   * Runs the student query for the current setup choices and turns each result row into 20 table
   * cells. It also counts the categories shown in the legend and replaces the table with a new
   * sorted one.
   */
  public void runVocQuery() {
		String gradeTo = null;
        String district = (String) setupDistrictC.getSelectedItem();
        String schoolFrom = (String) schFromC.getSelectedItem();
        String schoolTo = (String) schToC.getSelectedItem();
        String gradeFrom = (String) gradeFromC.getSelectedItem();
        gradeTo = (String) gradeToC.getSelectedItem();
		// The select list is read by position: columns 1 to 4 form the name, 5 is the id, 9 is the
		// grade, 10 the gender and 15 the single-parent flag, and columns 6 to 8, 11 to 14 and 16
		// read stethnic. Reordering it shifts every ii branch below. Rows must have no stlcode and
		// an stecode other than PP, NR or EV, and must fall within the chosen district, school
		// range, grade range and year; they are joined to vocational by student id.
		querystrSQL = "SELECT stlname, stsuffix, stfname, stmidname, " +
         "stsidno, stethnic, stethnic, stethnic, " +
		 "stgrade, stgender, stethnic, stethnic, " +
		 "stethnic, " +
		 "stethnic, vovosingleparent, stethnic " +
		 "from stu0001, vocational " +
         "WHERE stsidno = vosidno " +
		 "AND stlcode is null " +
		 "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) " +
         "AND stdistrict = '" + district + "' " +
		 "AND to_number(stschool,'000000') >= '" + schoolFrom + "' " +
         "AND to_number(stschool,'000000') <= '" + schoolTo + "' " +
         "AND to_number(stgrade,'00') >= '" + gradeFrom + "' " +
		 "AND to_number(stgrade,'00') <= '" + gradeTo + "' " +
		 "AND styear = '" + (String) setupYearC.getSelectedItem() + "' " +
		 "ORDER BY stlname, stfname, stmidname";
    try {
      rs = dlink.executeQuery(querystrSQL, false);
    } catch (java.sql.SQLException e) {
      System.out.println("SQL Exception: " + e);
    }
    try {
        // A fresh rows vector and zeroed counters make each run reflect only this query.
        rows = new java.util.Vector(1, 1);
        int times = 0;
        int numCols = headers.size();
        // Rewinds the result so that next() starts at the first row.
        rs.beforeFirst();
        totStudents = 0;
        tot2X = 0;
        totSP = 0;
        totMales = 0;
        totFemales = 0;
        totFreshmen = 0;
        total0 = 0;
        total1 = 0;
        total2 = 0;
        total3 = 0;
        total4 = 0;
        total5 = 0;
        total9 = 0;
        while (rs.next()) {
          java.util.Vector data = new java.util.Vector(1, 1);
          String line = "";
          String fullName = "";
          // numCols is 20, so ii runs over the 16 selected columns. Gender adds two cells and race
          // adds seven, which brings a full row back to 20 cells.
          for (int ii = 1; ii <= numCols - 4; ii++) {
              // Columns 1 to 3 are each appended with trailing spaces trimmed and one space added,
              // and column 4 completes the name; null parts are skipped. For example, "LAST   ",
              // null, "FIRST  ", "M" become "LAST FIRST M".
              if (ii < 4 && rs.getObject(ii) != null) {
              fullName = fullName + rs.getObject(ii);
              fullName = fullName.trim();
              fullName = fullName + " ";
            }
            if (ii == 4) { //Student Name
              if (rs.getObject(ii) != null) {
                fullName = fullName + rs.getObject(ii);
                fullName = fullName.trim();
              }
              data.addElement(fullName);
              // totStudents rises once per row, at the name column.
              totStudents++;
            }
              // The id cell holds the trimmed id, or an empty string when it is null.
              if (ii == 5) { //Sidno
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                }
                data.addElement(line);
              }
              // A non-null column 6 adds "   X" when it is "1"; any other value, and also a null,
              // adds an empty cell.
              if (ii == 6) { //(2X)
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                  if (line.equals("1")) {
                    data.addElement("   X");
                    tot2X++;
                  } else {
                      data.addElement("");
                  }
                } else {
                  data.addElement("");
                }
              }

              // Columns 7 and 8 fill the "?" and "TF" cells with their trimmed text, or with an
              // empty string when null.
              if (ii > 6 && ii < 9) {
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                }
                  data.addElement(line);
              }

              // The "09" cell keeps the grade only when it trims to "05", which also adds to
              // totFreshmen; any other grade gives an empty cell. A null grade adds no cell at
              // this step, so that row holds 19 cells.
              if (ii == 9) { //(grade 09)
                  line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                    if (line.equals("05")) {
                      data.addElement(line);
                      totFreshmen++;
                    } else {
                      data.addElement("");
                    }
                }
              }
              // The gender code splits into the M and F columns: the matching side gets the letter
              // and the other side stays empty. A null or any other gender gives two empty cells.
              if (ii == 10) { //M / F
                  line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                    if (line.equals("M")) {
                      data.addElement(line);
                      data.addElement("");
                      totMales++;
                    } else if (line.equals("F")) {
                      data.addElement("");
                      data.addElement(line);
                      totFemales++;
                    } else {
                      data.addElement("");
                      data.addElement("");
                    }
                } else {
                  data.addElement(line);
                  data.addElement(line);
                }
              }
              // The ethnic code picks one of seven cells, W to OT, and writes the code there with
              // four leading spaces. Codes 0 to 5 fill W to HA, and any other code fills OT. Code
              // 3, for instance, gives empty, empty, empty, "    3", empty, empty, empty and adds
              // one to total3. A null gives seven empty cells and still counts in total9.
              if (ii == 11) { //W B HI AS IN HA OT
                  line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                    if (line.equals("0")) {
                      data.addElement("    " + line);
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      total0++;
                    } else if (line.equals("1")) {
                      data.addElement("");
                      data.addElement("    " + line);
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      total1++;
                    } else if (line.equals("2")) {
                      data.addElement("");
                      data.addElement("");
                      data.addElement("    " + line);
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      total2++;
                    } else if (line.equals("3")) {
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("    " + line);                      
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      total3++;
                    } else if (line.equals("4")) {
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("    " + line);
                      data.addElement("");
                      data.addElement("");
                      total4++;
                    } else if (line.equals("5")) {
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("    " + line);
                      data.addElement("");
                      total5++;
                    } else {
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("");
                      data.addElement("    " + line);
                      total9++;
                    }
                } else {
                  data.addElement(line);
                  data.addElement(line);
                  data.addElement(line);
                  data.addElement(line);
                  data.addElement(line);
                  data.addElement(line);
                  data.addElement(line);
                  total9++;
                }
              }
              // Columns 12 to 14 fill the ED, DIS and LEP cells with trimmed text, or with an
              // empty string when null.
              if (ii > 11 && ii < 15) {
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                }
                data.addElement(line);
              }
              // Only "Y" is shown in the SP cell and counted in totSP. Any other value, and a
              // null, gives an empty cell.
              if (ii == 15) { //SP
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                  if (line.equals("Y")) {
                    data.addElement(line);
                    totSP++;
                  } else if (!line.equals("Y")) {
                    data.addElement("");
                  }
                } else {
                  data.addElement(line);
                }
              }

              // Column 16 fills the TP cell, the twentieth.
              if (ii > 15) {
                line = "";
                if (rs.getObject(ii) != null) {
                  line = (String) rs.getObject(ii);
                  line = line.trim();
                }
                data.addElement(line);
              }

          }
          rows.addElement(data);
        }
        // The old contents are removed and a new model, sorter and JTable are built from rows, so
        // the table is rebuilt rather than updated in place.
        tablePanel.removeAll();
        tableScroll.removeAll();
        // fixVector receives the number of rows and the header count as the array size.
        Object[][] obj = objArray.fixVector(rows, rows.size(),
         headers.size());
        stPerkinsListModel tableModel = new stPerkinsListModel(
         obj, headers);
        pams.misc.TableSorter sorter = new pams.misc.TableSorter(tableModel);
        listTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(listTable);
        JScrollPane tableScroll = new JScrollPane(listTable);
        tableScroll.repaint();
        tablePanel.setBackground(panelColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        //Init the Footer panel
        JPanel FooterPanel = new JPanel();
        // setColumnWidth works on listTable, which now refers to the new table, so the call must
        // follow the assignment above.
        setColumnWidth();
        tablePanel.add(tableScroll, BorderLayout.CENTER);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);
        // Repainting and revalidating make the panel lay out and show the new scroll pane.
        tablePanel.repaint();
        tablePanel.revalidate();
        repaint();
        setVisible(true);
        rs.close();
    } catch (java.sql.SQLException a) {
      System.out.println("Error Processing Result Set" + a);
    }
  }

  /**
   * Fixes the widths and colours of the 20 columns. The name column may range from 200 to 300
   * pixels, the id column is 60, M and F are 15, and the rest are 30. Columns 2 to 5 get a light
   * green background, M and F the light yellow one, and W to OT light blue, each with its own
   * renderer.
   */
  public void setColumnWidth() {

    //Min Width
    int minArray[] = {200, 60, 30, 30, 30, 30, 15, 15, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    //Max Width
    int maxArray[] = {300, 60, 30, 30, 30, 30, 15, 15, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    //preferredWidth
    int prefArray[] = {200, 60, 30, 30, 30, 30, 15, 15, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    //Width adjusting
    for (int j = 0; j <= 19; j++) {

      column = listTable.getColumnModel().getColumn(j);
      listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(prefArray[j]);

      if (j >= 2 && j <= 5) {
        tcr = new javax.swing.table.DefaultTableCellRenderer();
        column.setCellRenderer(tcr);
        tcr.setBackground(ltGreenColor);
      }

      if (j >= 6 && j <= 7) {
        tcr = new javax.swing.table.DefaultTableCellRenderer();
        column.setCellRenderer(tcr);
        tcr.setBackground(popupColor);
      }

      if (j >= 8 && j <= 14) {
        tcr = new javax.swing.table.DefaultTableCellRenderer();
        column.setCellRenderer(tcr);
        tcr.setBackground(ltBlueColor);
      }

    }
  }
                              
  /**
   * Only one print job runs at a time: printerBusy blocks further clicks until run or stop clears
   * it. A non-modal progress dialog with a Cancel button is shown, and then start launches the
   * print thread.
   */
  void printB_actionPerformed(ActionEvent e) {

    if (!printerBusy) {
      printerBusy = true;
      PrintingDialog = new javax.swing.JDialog(this, "Message", false);
      PrintingPanel = new JPanel(new BorderLayout());
      PrintingLabel = new JLabel("Preparing to print, please wait...");
      JPanel cancelPanel = new JPanel(new GridLayout());
      JLabel space1L = new JLabel();
      JLabel space2L = new JLabel();
      cancelB = new JButton("Cancel");
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      cancelB.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(ActionEvent e) {
          cancelB_actionPerformed(e);
        }
      }
      );

      cancelPanel.add(space1L);
      cancelPanel.add(cancelB);
      cancelPanel.add(space2L);

      PrintingDialog.getContentPane().add(PrintingPanel);
      PrintingPanel.add(PrintingLabel, BorderLayout.CENTER);
      PrintingPanel.add(cancelPanel, BorderLayout.SOUTH);
      PrintingDialog.setResizable(false); // can't expand the panel
    	PrintingDialog.setBounds(
        (screenWidth -300)/2, (screenHeight-75)/2, 300, 75);
      PrintingDialog.setVisible(true);
      start();
    }
  }

  /**
   * Starts a new thread only when t is null, so a second call during a job does nothing.
   */
  public void start() {
    if (t == null) {
      t = new Thread(this);
      t.start();
    }
  }

  /**
   * Clearing t is the cancel signal that run and the two builders poll. printerBusy is cleared at
   * the same time so that a new job can start.
   */
  public void stop() {
    if (t != null) {
      t = null;
      printerBusy = false;
    }
  }

  /**
   * Runs on the print thread. It builds the header and body from listTable, closes the progress
   * dialog, and passes both to EmpFormPrinter with layout "l", unless the job was cancelled in the
   * meantime. A printer exception is shown in a dialog, and the finally block then clears t and
   * printerBusy.
   */
  public void run() {
  	String header = BuildHeader();
  	String message = BuildMessage(header);
    String layout = "l";
    PrintingDialog.dispose();
    if (t == null) {
      return;
    }
    try {
      pams.misc.EmpFormPrinter printer = new pams.misc.EmpFormPrinter(
       message, layout, header);
    } catch (Exception excp) {
      javax.swing.JOptionPane.showMessageDialog(null, excp, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
      return;
    } finally {
      t = null;
      printerBusy = false;
    }
    }

  	/**
  	 * Appends one text line per table row to the header passed in and returns the whole report.
  	 * Each cell's format is chosen by its column title rather than its position. A Cancel is
  	 * noticed after the current row, which ends the loop early.
  	 */
  	public String BuildMessage(String result) {

        String colName = null,  fullName = null,  sidno = null, address1 = null,  address2 = null,  city = null,  state = null,  zipCode = null;
        int rowCount = listTable.getRowCount(),  colCount = listTable.getColumnCount(),  row = 0,  col = 0,  resultlen = 0;

        for (row = 0; row < rowCount; row++) {
            for (col = 0; col < colCount; col++) {
                colName = listTable.getColumnName(col);
                // The name is padded with spaces or cut to 25 characters: a 10-character name
                // gains 15 spaces and a 30-character name loses its last 5. A null cell prints 25
                // spaces.
                if (colName.equals("Student Name")) {
                    if (listTable.getValueAt(row, col) != null) {
                        fullName = (String) listTable.getValueAt(row, col);
                        fullName = fullName.trim();
                        int len = fullName.length(); // pad to 25
                        for (int a = 1; a <= 25 - len; a++) {
                            fullName = fullName + " ";
                        }

                        if (fullName.length() > 25) {
                            fullName = fullName.substring(0, 25);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        fullName = "                         ";
                    }
                    result = result + fullName + " | ";
                } else if (colName.equals("Sidno")) {
                    if (listTable.getValueAt(row, col) != null) {
                        sidno = (String) listTable.getValueAt(row, col);
                        sidno = sidno.trim();
                        int len = sidno.length(); // pad to 7
                        for (int a = 1; a <= 7 - len; a++) {
                            sidno = sidno + " ";
                        }

                        if (sidno.length() > 7) {
                            sidno = sidno.substring(0, 7);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        sidno = "       ";
                    }
                    result = result + sidno + " | ";
                 } else if (colName.equals("2X")) {
                    if (listTable.getValueAt(row, col) != null) {
                    	address1 = (String) listTable.getValueAt(row, col);
                    	address1 = address1.trim();
                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        address1 = " ";
                    }
                    result = result + address1 + "  | ";
                } else if (colName.equals("?")) {
                    if (listTable.getValueAt(row, col) != null) {
                        address2 = (String) listTable.getValueAt(row, col);
                        address2 = address2.trim();
                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        address2 = " ";
                    }
                    result = result + address2 + " | ";
                } else if (colName.equals("TF")) {
                    if (listTable.getValueAt(row, col) != null) {
                        city = (String) listTable.getValueAt(row, col);
                        city = city.trim();
                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        city = " ";
                    }
                    result = result + city + "  | ";
                } else if (colName.equals("09")) {
                    if (listTable.getValueAt(row, col) != null) {
                        state = (String) listTable.getValueAt(row, col);
                        state = state.trim();
                        int len = state.length();
                        for (int a = 1; a <= 2 - len; a++) {
                            state = state + " ";
                        }

                        if (state.length() > 2) {
                            state = state.substring(0, 2);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        state = "  ";
                    }
                    result = result + state + " | ";
                } else if (colName.equals("M")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + " | ";
                } else if (colName.equals("F")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + " | ";
                } else if (colName.equals("W")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + " | ";
                 } else if (colName.equals("B")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + " | ";
                } else if (colName.equals("HI")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("AS")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("IN")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("HA")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("OT")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("ED")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                } else if (colName.equals("DIS") || colName.equals("LEP") || colName.equals("SP") || colName.equals("TP")) {
                    if (listTable.getValueAt(row, col) != null) {
                        zipCode = (String) listTable.getValueAt(row, col);
                        zipCode = zipCode.trim();
                        int len = zipCode.length();
                        for (int a = 1; a <= 1 - len; a++) {
                            zipCode = zipCode + " ";
                        }

                        if (zipCode.length() > 1) {
                            zipCode = zipCode.substring(0, 1);
                        }

                    }
                    if (listTable.
                      getValueAt(row, col) == null) {
                        zipCode = " ";
                    }
                    result = result + zipCode + "  | ";
                }
            }
            // The trim applies to the whole report built so far, which drops this row's trailing
            // bar and space before the newline.
            result = result.trim();
            result += "\n";
            // The label shows the row index counted from 0.
            PrintingLabel.setText("Preparing to print, please wait..." + row);
            PrintingPanel.repaint();
            fullName = null;
            if (t == null) {
                break;
            }
        } // for row

        return result;
    }

    /**
     * Builds the report heading. The first line holds the date and time, a run of spaces, and the
     * site name and number; the second line holds the column titles separated by bars.
     */
    public String BuildHeader() {

        String header = null;
        String colName = null;
        String longname = null;
        String repdate = null, reptime = null;
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null, currdate = null;
        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        // The time is taken 3 seconds ahead of now before it is formatted.
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = "Date:" + currdate + " " + currtime;
        String blank = "";
        if (schoolName != null) {
          schoolName = schoolName.trim();
        }
        String siteName = schoolName + "  Site # " + schoolNumber;
        // The gap is half of what the two parts leave of 80 characters. With the 23-character date
        // part and a 27-character site part, (80 - 23 - 27) / 2 = 15 spaces. If the two parts
        // exceed 80, no spaces are added.
        for (int add = 0; add < (80 - repdate.length() -
         siteName.length()) / 2; add++) {
          blank = blank + " ";
        }

        longname = repdate + blank + siteName;
        header = longname + " \n";
        int row = 0,  col = 0,  colCount = 0;
        colCount = listTable.getColumnCount();
        for (col = 0; col < colCount; col++) {

            colName = listTable.getColumnName(col);
            // The Student Name title is padded to the 25 characters that BuildMessage gives names,
            // and the Sidno title is set within a matching width. Other titles print as they are,
            // followed by a bar.
            if(colName.trim().equals("Student Name"))
            	header = header + "Student Name              | ";            	
            else if(colName.trim().equals("Sidno"))
            	header = header + " Sidno  | ";
			else{
					header = header + colName;
                    header = header + " | ";
			}
            if (t == null) {
              break;
            }
        }
        header = header + "\n";
        return header;
    }

  /**
   * stop signals the thread to end, and the progress dialog is closed right away.
   */
  void cancelB_actionPerformed(ActionEvent e) {
    stop();
    PrintingDialog.dispose();
  }
  /**
   * stop runs first so that a running print job ends, and then both dialogs and the frame are
   * closed.
   */
  void quitB_actionPerformed(ActionEvent e) {
    stop();
    setupFrame.dispose();
    legendFrame.dispose();
    dispose();
  }
  void legendB_actionPerformed(ActionEvent e) {
    legendFrame();
  }
  /**
   * Shows the dialog built in the constructor again without calling setsetupFrame, so setupOpen is
   * not consulted and the earlier choices remain.
   */
  void setupB_actionPerformed(ActionEvent e) {
    setupFrame.setVisible(true);
  }
  void helpB_actionPerformed(ActionEvent e) {

    // The wait cursor stays up while the help screen is being built.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new pams.AppHelp.ApplicationHelpScreen("helpstPerkinsRpt");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  void termsB_actionPerformed(ActionEvent e) {

    // If the terms screen cannot be opened, the failure is printed to the console and the cursor
    // is restored.
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception termsEx) {
      System.out.println("Error 7: in 'cmdTerms_actionPerformed', " + 
       "Exception termsEx is:  " + termsEx);
      System.out.println("Unable to run program 'miscDoTerms'");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
  /**
   * Both dialogs are closed before the query runs, so the legend must be reopened to see the new
   * totals.
   */
  void okayB_actionPerformed(ActionEvent e) {
    setupFrame.dispose();
    legendFrame.dispose();
    runVocQuery();
  }
  
  
  void butt1_actionPerformed(ActionEvent e) {

    // Hides the terms dialog held in termsD and repaints fm.
    termsD.setVisible(false);
    requestFocus();
    fm.repaint();
  }
  
  /**
   * Builds, without showing it, a terms dialog owned by fm and filled from a file named terms in
   * the working directory, in 12-point black text, with butt1 as its OK button. After an error
   * dialog, it returns null when the file is not found or cannot be read. A bad insert position is
   * ignored.
   */
  public JDialog doTerms()
  {
    java.io.FileReader fr = null;
    java.io.BufferedReader br = null;
    javax.swing.text.SimpleAttributeSet style = new javax.swing.text.SimpleAttributeSet();
    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();

    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();
    javax.swing.text.Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    try {
      fr = new java.io.FileReader("terms");
    }
    catch (java.io.FileNotFoundException e)
    {
      opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    } // End - catch

    br = new java.io.BufferedReader(fr);
    javax.swing.text.StyleConstants.setFontSize(style, 12);
    javax.swing.text.StyleConstants.setForeground(style, labelColor);

    try {
      String line;

      while ((line = br.readLine()) != null)
        doc.insertString(doc.getLength(), line + "\n", style);
    }
    catch (javax.swing.text.BadLocationException be) {
    }
    catch (java.io.IOException e)
    {
      opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    } // End - catch

    JScrollPane jsp = new JScrollPane(jtp, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp, BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bp.add(butt1);
    butt1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e) { butt1_actionPerformed(e); }
    });
    jp.add(bp, BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640, 480);

    return jd;
  }
  
  /**
   * Closing the main window also closes the setup and legend dialogs.
   */
  void mainProgram_windowClosing(WindowEvent we) {

    if (setupFrame != null) {
      setupFrame.dispose();
    }
    if (legendFrame != null) {
      legendFrame.dispose();
    }
  }

  /**
   * Minimizing the main window disposes the setup and legend dialogs; the Setup button can show
   * the setup dialog again.
   */
  void mainProgram_windowIconified(WindowEvent we) {

    if (setupFrame != null) {
      setupFrame.dispose();
    }
    if (legendFrame != null) {
      legendFrame.dispose();
    }
  }

  /**
   * The setup dialog appears as soon as the frame first opens, so the user picks choices before
   * any query runs.
   */
  void mainProgram_windowOpened(WindowEvent we) {

    setupFrame.setVisible(true);
  }

  /**
   * District 900 can choose any district in sponsor, in ascending order. Every other user gets
   * only their own district, which is then the only district runVocQuery can use. An SQL error is
   * printed and leaves the box holding whatever was read before it.
   */
  private JComboBox getDistricts()
  {
    JComboBox temp = new JComboBox();
    if (master.getSA().getDistrict().equals("900")) {
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

      try
      {
        java.sql.ResultSet results = dlink.executeQuery(sql, false);

        while (results.next())
          temp.addItem(results.getString("spdistrict"));

        results.close();
      }
      catch (java.sql.SQLException sqle) { System.out.println("getDistricts() " + sqle); }
      
    } else {
      temp.addItem(master.getSA().getDistrict());
    }
    return temp;
  } // End - getDistricts()


  /***************************************************************************************
  Returns the Year_Combo Box, listing school years starting 12yrs before the
  School Year (DB Query).
  **************************************************************************************/
  private PAMSComboBox getYears()
  {
    PAMSComboBox tempBox = new PAMSComboBox();
    // With schoolYear "0506", the first two digits give 5, which is raised to 105 so the
    // subtraction stays positive, giving 93. The loop then yields 9394, 9495 and so on, wraps at
    // 100 to 9900 and 0001, and ends at 0708 after 15 entries, from twelve years before to two
    // years after. "0506" is then selected.
    int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
    if (lastyr < 12) {
      lastyr = lastyr + 100;
    }
    lastyr = lastyr - 12;

    for (int a = 0; a < 15; ++a) {
      if (lastyr >= 100) {
        lastyr = lastyr-100;
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();

        // Single digits gain a leading zero, so 5 becomes "05".
        for (int b = yearLen; b < 2; ++b) {
        stuyear = "0" + stuyear;
      }

      int nextyr = lastyr + 1;
      if (nextyr >= 100) {
        nextyr = nextyr-100;
      }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; ++b) {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      ++lastyr;
    }

    tempBox.setSelectedItem(schoolYear);
    return tempBox;
  } // End - getYears()


  /**
   * Version text shown at the end of the frame title.
   */
  public String getVersion() {
    return "v01.27.12JM";
  }

}
