/*
 * Swing report window that lists students' 911 or mailing addresses for a chosen year, district,
 * school range, grade range, gender, ethnic code and ordering, and lets the user print or export
 * the table. The constructor runs a fixed sequence: a permission check through secadd, district
 * and year lookup, a sponsor lookup that fills the site name and the per-grade flags, then it
 * builds the main frame and the setup dialog, restores saved choices and locks the school boxes to
 * the user's site. Pressing OK in the setup dialog saves the choices and copies them into the u*
 * fields. It then either hands them to st911RptLogic and rebuilds the table in run911Query, or,
 * for Classroom order, opens a course picker whose row click runs getClassRoster. Much state is
 * shared through fields: the setup combo boxes, the u* copies of the last accepted selection,
 * headers with columnsVisible for the hide-columns menu, and gotError with err_1 to err_6 for the
 * startup error window.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.st911RptLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * Title:        911 Address Listing
 * Description:
 * This program will generate a 911 address listing for a given range of schools and grades.
 * A list for a teacher's class can also be selected.
 */
public class st911Rpt extends JFrame implements Runnable, MouseListener {

  /**
   * Only the field initializers run here, so no database link, security data or visible window
   * exists; every other method expects the Master-based constructor to have run.
   */
  public st911Rpt() {
  }

  /**
   * Builds the whole screen in a set order; each step reads fields filled by an earlier step, so
   * moving a call can leave a field null or a combo box empty.
   */
  public st911Rpt(Master m) {
      //constructor
      master = m;
      // dlink serves the methods that build raw SQL here (getSponsorFile, loadTeacherBoxes,
      // loadCounselorBoxes, getSysfile, getDists, getSchools).
      dlink = new DataLink(this.master);
      // The local variable shadows the field but refers to the same object; RptLogic is given the
      // master's connection for every report query.
      Master master = this.master;
      RptLogic = new st911RptLogic(master.getConnection());
      // district and school are filled from the master further down and feed the preferences key;
      // DistrictS and SchoolS start as "" so trim() still works if the master call throws.
      String district = "";
      String school = "";
      String DistrictS = "";
      String SchoolS = "";


      // With pk equal to "Y" in any case, the security class decides the permission and supplies
      // the site and district; otherwise fixed values "RW", "900" and "700" are used with no
      // check.
      if (m.pk.equalsIgnoreCase("Y")) {
          this.hasKP = true;
          //create security class
          secadd thisAdd = new secadd(m, "Stu Master", "911 Address Report");
          this.Permit = thisAdd.passType;
          this.schoolNumberS = thisAdd.schoolNumberS;
          this.schoolDistrictS = thisAdd.schoolDistrictS;
          //clear to proceed
          if (this.Permit.equals("NA")) {  //no go
              JDialog messWindow = new JDialog();
              Container tempCon = messWindow.getContentPane();
              tempCon.setLayout(new GridLayout(1, 1));
              tempCon.setBackground(Color.lightGray);
              PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
              tempCon.add(WarningMessage);
              // The listener receives this frame so that closing the message window can act on it.
              messWindow.addWindowListener(new St911RptMessWindowListener(this));
              messWindow.setBounds(150, 250, 500, 50);
              messWindow.setVisible(true);
              return;
          }
      } else {
          //no kp
          this.Permit = "RW";
          this.schoolDistrictS = "900";
          this.schoolNumberS = "700";
      }

      // schoolNumber must be set before getSponsorFile, which puts it in the sponsor query, and
      // before setProgramTitle, which shows it in the title.
      schoolNumber = this.schoolNumberS;
      // Null becomes "" and the value is trimmed; when nothing is left, the master's district is
      // used instead.
      if (schoolDistrictS == null) { schoolDistrictS = ""; }
      schoolDistrictS = schoolDistrictS.trim();
      if (schoolDistrictS.equals("")) {
          try {
              schoolDistrictS = m.getDistrict();
          } catch (Exception getmastdist) {
// A failing master lookup is only printed, leaving schoolDistrictS as "".
System.out.println("exception getmastdist is:  " + getmastdist);
          }
      }
      // Checked again because getDistrict may return null; after this line schoolDistrictS is
      // never null, which getSponsorFile relies on when it calls equals on it.
      if (this.schoolDistrictS == null) { this.schoolDistrictS = ""; }
      this.schoolDistrictS = schoolDistrictS.trim();

      // Get the current school year
      try {
          // saveYrS keeps the current year as the fallback that getDists uses when no year is
          // selected.
          GetCurrYear cy = new GetCurrYear();
          saveYrS = cy.getDate();
          cy = null;
      } catch (Exception getdists) {
          getdists.printStackTrace();
System.out.println("exception getting the current year is:  " + getdists.toString());
      }

      //get district and school
      try {
          // If either master call throws, the matching string stays "" and the trim calls below
          // still succeed.
          DistrictS = m.getDistrict();
      } catch (Exception getdefdist) {
          getdefdist.printStackTrace();
      }
      try {
          SchoolS = m.getSchool();
      } catch (Exception getdefsch) {
          getdefsch.printStackTrace();
      }
      district = DistrictS.trim();
      school = SchoolS.trim();
      // A second secadd is built even when pk is not "Y", only to get the login used as part of
      // the preferences key.
      secadd thisAdd = new secadd(m, "Stu Master", "911 Address Report");
      this.login = thisAdd.login;  //security class login
      // Preferences are keyed by district, school, login and the program name "st911Rpt", so each
      // user keeps separate saved choices per site.
      Preference = new miscPreferences(district, school, this.login, "st911Rpt", this.master.getConnection());

      //create preferences
      Preference.checkTable();

      try {
          GetCurrYear gc = new GetCurrYear();
          // schoolYear feeds the sponsor query and is the year preselected in the setup dialog.
          schoolYear = gc.getDate();
          gc = null;
      } catch (Exception getcyear) {
    	  System.out.println("exception getcyear is:  " + getcyear);
      }
      
      // Make sure we always have something for the sponsor settings
      if (schoolYear == null) {
    	  // Keeps trim() from throwing and makes the sponsor query compare against "" rather than
    	  // the text "null".
    	  schoolYear = "";
      }
      
      schoolYear = schoolYear.trim();
      
      // getSponsorFile must run first because setProgramTitle needs schoolName and setsetupFrame
      // needs the grade flags. setsetupFrame must come before readSetup, which selects items in
      // combos it creates, and checkSecurity must come after readSetup so that its single-site
      // school lists replace any saved range. getErrorFrame runs last so that errors recorded by
      // every earlier step are shown.
      getSponsorFile();
      //calculates screen size and assigns to screenWidth and screenHeight
      setScreenSize();
      //sets the title of the program
      setProgramTitle();
      //set background
      setBackground(panelColor);
      // title panel header
      setTitlePanel();
      //creates a new blank table with correct headers
      setTablePanel();
      //creates new button panel
      setButtonPanel();
      //set content pane for JFrame
      setConPane();
      //shows the main screen
      setVisible(true);
      //setups the initial setup form for selecting criteria
      setsetupFrame();
      //reads in last preferences
      readSetup();
      //check for security
      checkSecurity();
      //set tips while in constructor - no sooner
      setToolTips();

      // program window listener
      this.addWindowListener(new St911RptWindowListener(this));

      //shows initialization errors, if any
      getErrorFrame();
  }

  /**
   * Returns a fixed tag that is added to the window title, the printed program name and the print
   * header.
   */
  public String getVersion() {
    String name = "v07.13.09JM";
    return name;
  }

  /**
   * Used by run() as the program name on printed output: "st911Rpt " followed by the version tag.
   */
  public String get_programName() { // for printed reports
  String name = "st911Rpt ";
  name = name + getVersion();

  return(name);
  }


  //calculates the screenWidth and sets the screenHeight
  //assigns values to two class variables
  //also sets the screen size based on the two variables
  public void setScreenSize() {
    //sets screenHeight
    screenHeight = (int)tk.getScreenSize().getHeight();
    //sets screenWidth
    screenWidth = (int)tk.getScreenSize().getWidth();
    // Removes one twenty-fifth of the screen height; for a 1080 pixel screen, 1080 / 25 = 43 in
    // integer division, so the window is 1037 pixels high.
    screenHeight = screenHeight - (screenHeight / 25);
    // The stored width and height are also used to place the setup and error dialogs at the
    // bottom-right corner.
    this.setSize(screenWidth, screenHeight);
  }

  //sets the window title
  public void setProgramTitle() {
	  // schoolName is still null when getSponsorFile found no row; a placeholder name is used and
	  // err_5 is recorded so the error window will open.
	  if (schoolName == null) {
		  schoolName = "No School Name";
		  this.err_5 = "ERROR: Site Name Not In Sponsor Database";
		  gotError = true;
	  }

	  // A null site number is replaced by "000" and recorded as err_6, which also sets gotError
	  // and so changes how setsetupFrame fills the grade lists.
	  if (schoolNumber == null) {
		  schoolNumber = "000";
		  this.err_6 = "ERROR: Site Number Not In Sponsor Database";
		  gotError = true;
	  }
	  	
	  // The title carries the site number, the site name and the version, with a long run of
	  // spaces as a visual gap.
	  this.setTitle("911 Address List" + "                                       " + "Site:" + schoolNumber + " " + schoolName + "   Program: st911Rpt " + this.getVersion());
  }

  // Creates the top panel
  public void setTitlePanel() {
    //creates JPanel - titlePanel
    titlePanel = new JPanel(new BorderLayout());
    //creates label - titleLabelL
    JLabel titleLabelL = new JLabel();
    // labelColor is plain black; every label on the main screen and in the setup dialog uses it.
    titleLabelL.setForeground(labelColor);
    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());

    //sets program name - titleLabelL
    titleLabelL.setText("JCampus - 911 Address List");
    // The label sits in a FlowLayout panel in the CENTER region, so the title text is centred
    // across the header.
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    tradeMarkPanel.add(titleLabelL);

    //creates date label - DateLabelL
    JLabel DateLabelL = new JLabel();
    // The date and time labels are handed to DavTimer, which keeps their text current once start()
    // is called below.
    DateLabelL.setForeground(labelColor);
    //creates time label - TimeLabelL
    JLabel TimeLabelL = new JLabel();
    TimeLabelL.setForeground(labelColor);

    //creates the timer used for updating the time every second
    DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
    //adds date label to dateTimePanel
    dateTimePanel.add(DateLabelL);
    //adds time label to dateTimePanel
    dateTimePanel.add(TimeLabelL);
    // All three header panels share panelColor so the header reads as one band.
    dateTimePanel.setBackground(panelColor);
    tradeMarkPanel.setBackground(panelColor);
    titlePanel.setBackground(panelColor);
    // The lowered bevel matches the border used on the table panel below it.
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    //adds tradeMarkPanel to titlePanel
    titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    //adds dateTimePanel to titlePanel
    titlePanel.add(dateTimePanel, BorderLayout.EAST);
    //starts timer
    davTimer.start();
  }

  //creates Table Panel
  public void setTablePanel() {
    // Builds the startup table: headers from RptLogic plus one blank row, wrapped in a sorter and
    // scroll pane. run911Query later replaces all of this with real data.
    Vector dummyv;
    Vector temprows;
    // The panel is created only once so setConPane and run911Query always work on the same
    // container.
    if (tablePanel == null) {
      tablePanel = new JPanel(new BorderLayout());
    }
    tablePanel.setBackground(panelColor);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // headers is shared with createMenus, setColumnWidth and the hide-column listener;
    // columnsVisible is sized to it here and must exist before setButtonPanel builds the hide
    // menu, which indexes it.
    headers = RptLogic.createTableHeaders();
    

    /*** begin hiding columns ***/
    this.columnsVisible = new boolean[headers.size()];

    // numCols drives the blank row; maxcols is the highest column index.
    int numCols = headers.size();
    dummyv = new Vector(1, 1);
    int maxcols = numCols - 1;

    // One empty string per column gives a single empty row, for example twelve "" cells for twelve
    // headers, so the table shows its headers before any report is run.
    for (int ii = 0; ii < numCols; ii++) {
      String dummys = "";
      dummyv.addElement(dummys);
    }
    temprows = new Vector(1, 1);
    temprows.addElement(dummyv);

    // fixVector turns the vector of rows into a two-dimensional array with rows.size() rows and
    // headers.size() columns, the form miscTableHide takes.
    Object obj[][] = objArray.fixVector(temprows, temprows.size(),headers.size());
    // miscTableHide holds the data together with column visibility; TableSorter sits between that
    // model and the JTable and is hooked to the table header's mouse events.
    tableModel = new miscTableHide(obj,headers);
    TableSorter sorter = new TableSorter(tableModel);
    listTable = new javax.swing.JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(listTable);
    tableScroll = new JScrollPane(listTable);

    for (int j = 0; j <= maxcols; j++) {
      column = listTable.getColumnModel().getColumn(j);
    }
    this.setColumnWidth();

    tableScroll.setBackground(panelColor);

    tablePanel.add(tableScroll, BorderLayout.CENTER);
    // The two rows hold s1Panel and s2Panel, which stay empty at startup; run911Query rebuilds
    // this panel with the selection summary labels.
    JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
    SelectedPanel.setPreferredSize(new Dimension(0, 35));
    JPanel s1Panel = new JPanel();
    JPanel s2Panel = new JPanel();
    GridLayout gLayout1 = new GridLayout();
    GridLayout gLayout2 = new GridLayout();
    s1Panel.setLayout(gLayout1);
    s2Panel.setLayout(gLayout2);

    SelectedPanel.add(s1Panel, null);
    SelectedPanel.add(s2Panel, null);
    JPanel FooterPanel = new JPanel();
    // The selection summary goes above the table and an empty footer below it.
    tablePanel.add(SelectedPanel, BorderLayout.NORTH);
    tablePanel.add(FooterPanel, BorderLayout.SOUTH);
  }

  // Creates Table Headers
  public void createTableHeaders() {
    // Appends to headers without clearing it, so a second call adds a second copy. StringTokenizer
    // skips empty fields, so "a,,b" gives two tokens, not three.
    StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; } else { s = s.trim(); }
      headers.addElement(s);
    }
  }

  /**
   * Unlike createTableHeaders this clears headers2 first, so repeated calls leave exactly the five
   * default course headers.
   */
  public void createTableHeaders2() {
    StringTokenizer str = new StringTokenizer(listTableHeaders2, ",");
    int len = str.countTokens();
    headers2.removeAllElements();
    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; } else { s = s.trim(); }
      headers2.addElement(s);
    }
  }

  //creates South Panel with button panel
  public void setButtonPanel() {
    //creates JPAnel - southPanel
    southPanel = new JPanel(new BorderLayout());
    // The fixed height of 50 leaves the 45-pixel button row plus the spacer panels.
    southPanel.setPreferredSize(new Dimension(0, 50));
    //creates JPanel - space1Panel
    JPanel space1Panel = new JPanel();
    //creates JPanel - space2Panel
    JPanel space2Panel = new JPanel();
    //creates JPanel - buttonPanel
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    // The GridLayout has one row set, so its column count is ignored and all nine components added
    // below (two spacer labels, six buttons and the hide menu) share a single row.
    buttonPanel.setPreferredSize(new Dimension(0, 45));
    space1Panel.setBackground(popupColor);
    //sets background - buttonPanel
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    southPanel.add(space1Panel, BorderLayout.NORTH);
    southPanel.add(space2Panel, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.CENTER);
    JLabel space1L = new JLabel();
    JLabel space2L = new JLabel();
    // All six buttons are created here; setToolTips runs later and needs every one of them to
    // exist.
    setupB = new JButton("Setup");
    printB = new JButton("Print Report");
    exportB = new JButton("Export");
    quitB = new JButton("Quit");
    helpB = new JButton("Help");
    termsB = new JButton("Terms of Use");
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    printB.setBorder(new BevelBorder(BevelBorder.RAISED));
    exportB.setBorder(new BevelBorder(BevelBorder.RAISED));
    quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    // Each listener only forwards to the matching *_actionPerformed method, which does the work.
    printB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
        printB_actionPerformed(e);};});
    exportB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
    	exportB_actionPerformed(e);};});
    helpB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
    	helpB_actionPerformed(e);};});
    termsB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
    	termsB_actionPerformed(e);};});


    //adds action listener to setupButton - setupB
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupB_actionPerformed(e);
      }
    });
    //adds action listener to quitButton - quitB
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quitB_actionPerformed(e);
      }
    });
    //adds the buttons to buttonPanel
    buttonPanel.add(space1L, null);
    // Components fill the single grid row from left to right in the order they are added.
    buttonPanel.add(setupB, null);
    buttonPanel.add(printB, null);
    buttonPanel.add(exportB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);

    // Hide columns checkbox and menu drop down
    columnsMenu = this.createMenus();
    // createMenus builds one checkbox per entry in headers, so setTablePanel must already have
    // filled headers and allocated columnsVisible.
    ComboMenuBar hideB = new ComboMenuBar(columnsMenu,popupColor);
    hideB.setMargin(new Insets(0, 0, 0, 0));
    hideB.setSize(90,26);
    hideB.setBorder(BorderFactory.createRaisedBevelBorder());
    buttonPanel.add(hideB);

    //adds space2L to buttonPanel
    buttonPanel.add(space2L, null);
  }

  //creates the content pane for the program
  public void setConPane() {
    // Must run after the title, table and button panels exist, because it places those three
    // fields.
    Container conPane = null;
    //sets the contentPane
    conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(panelColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
  }

  // Error frame
  public void getErrorFrame() {
    // Places a 400 by 150 dialog near the bottom-right corner: for a 1920-pixel-wide screen, x =
    // 1920 - 425 = 1495.
    errorFrame.setTitle("Initialization Errors!");
    errorFrame.setBounds(screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150);
    JPanel ePanel = new JPanel();
    // Every error slot gets a label even when it is ""; only gotError decides whether the dialog
    // is shown.
    JLabel eLabel1 = new JLabel(this.err_1);
    JLabel eLabel2 = new JLabel(this.err_2);
    JLabel eLabel3 = new JLabel(this.err_3);
    JLabel eLabel4 = new JLabel(this.err_4);
    JLabel eLabel5 = new JLabel(this.err_5);
    JLabel eLabel6 = new JLabel(this.err_6);
    ePanel.add(eLabel1);
    ePanel.add(eLabel2);
    ePanel.add(eLabel3);
    ePanel.add(eLabel4);
    ePanel.add(eLabel5);
    ePanel.add(eLabel6);
    eConPane.add(ePanel,null);
    // Only display if we had errors
    if (gotError) { errorFrame.setVisible(true); }
  }


  /**
   * Works as a toggle on setupOpen: the first call builds and shows the dialog, and the next call
   * disposes it and clears the flag. The Setup button does not use this method; it only shows the
   * dialog that already exists.
   */
  public void setsetupFrame() {
    // Title and resizability are set on every call, including the call that closes the dialog.
    setupFrame.setTitle("911 Address List Setup Options");
    setupFrame.setResizable(false);
    //if the setup frame isn't open, then create the components for the setup frame
    if (!setupOpen) {
      //sets setupOpen to true
      setupOpen = true;
      // Any exception while building the dialog is caught at the end, leaving a partly built
      // dialog with setupOpen still true.
      try {
        //creates GridLayout for setupFrame
        GridLayout gridLayout1 = new GridLayout(13, 1);
        //creates JPanel - jPanelYear
        JPanel jPanelYear = new JPanel();
        // jPanel1 keeps the default FlowLayout; it holds only the mailing-address checkbox.
        JPanel jPanel1 = new JPanel();
        //creates JPanel - jPanel2
        JPanel jPanel2 = new JPanel();
        //creates JPanel - jPanel3
        JPanel jPanel3 = new JPanel();
        //creates JPanel - jPanel4
        JPanel jPanel4 = new JPanel();
        //creates JPanel - jPanel5
        JPanel jPanel5 = new JPanel();
        //creates JPanel - jPanel6
        JPanel jPanel6 = new JPanel();
        //creates JPanel - jPanel7
        JPanel jPanel7 = new JPanel();
        //creates JPanel - jPanel8
        JPanel jPanel8 = new JPanel();
        //creates JPanel - jPanel9
        JPanel jPanel9 = new JPanel();
        //creates JPanel - jPanel10
        JPanel jPanel10 = new JPanel();
        //creates JPanel - jPanel11
        JPanel jPanel11 = new JPanel();
        // distPanel also keeps FlowLayout so the district label and combo stay at their preferred
        // sizes.
        JPanel distPanel = new JPanel();
        //creates 10 gridlayouts
        GridLayout gridLayout3 = new GridLayout();
        GridLayout gridLayout4 = new GridLayout();
        GridLayout gridLayout5 = new GridLayout();
        GridLayout gridLayout6 = new GridLayout();
        GridLayout gridLayout7 = new GridLayout();
        GridLayout gridLayout8 = new GridLayout();
        GridLayout gridLayout9 = new GridLayout();
        GridLayout gridLayout10 = new GridLayout();
        GridLayout gridLayout11 = new GridLayout();
        GridLayout gridLayout12 = new GridLayout();
        //creates a new GridLayout
        GridLayout gridLayout13 = new GridLayout();
        // The content pane has 13 rows and exactly 13 panels are added below, from the year row
        // through jPanel11, one per row.
        gridLayout1.setVgap(5);
        gridLayout3.setHgap(5);
        gridLayout4.setHgap(5);
        gridLayout5.setHgap(5);
        gridLayout6.setHgap(10);
        gridLayout7.setHgap(10);
        gridLayout8.setHgap(10);
        gridLayout9.setHgap(10);
        gridLayout10.setHgap(10);
        gridLayout11.setHgap(10);
        gridLayout12.setHgap(10);
        //sets new GridLayout to setupFrame
        dConPane.setLayout(gridLayout1);
        // Every row panel uses panelColor so the dialog has one background colour.
        dConPane.setBackground(panelColor);
        //sets background for jPanelYear
        jPanelYear.setBackground(panelColor);
        distPanel.setBackground(panelColor);
        jPanel1.setBackground(panelColor);
        // Rows with from/through pairs get a 5-pixel gap; the single-value rows from jPanel5 on
        // get 10.
        jPanel2.setLayout(gridLayout3);
        //sets background for jPanel2
        jPanel2.setBackground(panelColor);
        jPanel3.setLayout(gridLayout4);
        jPanel3.setBackground(panelColor);
        jPanel4.setLayout(gridLayout5);
        //sets background for jPanel4
        jPanel4.setBackground(panelColor);
        jPanel5.setLayout(gridLayout6);
        jPanel5.setBackground(panelColor);
        jPanel6.setLayout(gridLayout7);
        jPanel6.setBackground(panelColor);
        jPanel7.setLayout(gridLayout8);
        jPanel7.setBackground(panelColor);
        jPanel8.setLayout(gridLayout9);
        jPanel8.setBackground(panelColor);
        jPanel9.setLayout(gridLayout10);
        jPanel9.setBackground(panelColor);
        jPanel10.setLayout(gridLayout11);
        jPanel10.setBackground(panelColor);
        jPanel11.setLayout(gridLayout12);
        //sets background for jPanel11
        jPanel11.setBackground(panelColor);
        //adds jPanelYear to setupFrame
        dConPane.add(jPanelYear, null);
        //creates label grYearL
        JLabel grYearL = new JLabel("School Year");
        // The year row is the first row of the dialog.
        grYearL.setForeground(labelColor);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);

          // The years come from SetupValue as a PamsData; beforeFirst resets its cursor so the
          // loop sees every row, and the first column of each row becomes one combo item.
          SetupValue s = new SetupValue();
          PamsData availableYears = s.getYears(new PCLDataLink(this.master.getConnection()));
          Vector yearVect = new Vector();
          availableYears.beforeFirst();
          while (availableYears.next()) {
              yearVect.add(availableYears.getRow().elementAt(0));
          }
          
        // The current school year is preselected so the district and school lookups below use it.
        setupYearC = new PAMSComboBox(yearVect);
        setupYearC.setSelectedItem(schoolYear);
        setupYearC.setPreferredSize(new Dimension(60, 20));
        // Registered after the selection is made, so setting the initial year does not notify the
        // listener.
        setupYearC.addActionListener(new St911RptSetupYearListener(this));

        //adds label grYearL to jPanelYear
        jPanelYear.add(grYearL, null);
        //adds combo box setupYearC to jPanelYear
        jPanelYear.add(setupYearC, null);

        //adds jPanel1 to setupFrame
        dConPane.add(jPanel1, null);
        // Starts unchecked; readSetup or loadLastRan sets its saved state afterwards.
        mailCheckbox = new JCheckBox("Use Mailing Address If 911 Address Not Found");
        mailCheckbox.setBackground(panelColor);
        //adds checkbox to jPanel1
        jPanel1.add(mailCheckbox, null);

        //adds jPanel2 to setupFrame
        dConPane.add(jPanel2, null);
        //creates JLabels
        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
        // jPanel2 has six cells like jPanel3 and jPanel4, so "From" and "Through" sit above the
        // from and to combo columns.
        JLabel GrdFromL = new JLabel();
        JLabel GrdToL = new JLabel();
        JLabel space3L = new JLabel();
        JLabel space4L = new JLabel();
        //sets forground color for label GrdFromL
        GrdFromL.setForeground(labelColor);
        GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
        GrdFromL.setText("From");
        //sets foreground color for label GrdToL
        GrdToL.setForeground(labelColor);
        GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
        GrdToL.setText("Through");
        //adds labels to jPanel2
        jPanel2.add(space1L, null);
        jPanel2.add(space2L, null);
        jPanel2.add(GrdFromL, null);
        jPanel2.add(GrdToL, null);
        jPanel2.add(space3L, null);
        jPanel2.add(space4L, null);

         //adds distPanel to setupFrame
        dConPane.add(distPanel, null);
        // The district row sits between the column headings and the school row.
        JLabel distL = new JLabel("District:");
        distL.setForeground(labelColor);
        distL.setHorizontalAlignment(SwingConstants.RIGHT);
        
        // The district list depends on the selected year and the user's district. If the year list
        // is empty, getSelectedItem() returns null and toString() throws, which jumps to the catch
        // at the end and leaves the rest of the dialog unbuilt.
        Vector thep = RptLogic.getDists(setupYearC.getSelectedItem().toString().trim(), this.schoolDistrictS);
        System.out.println(" this vector: " + thep);
        // districtC's listener is attached after it is filled, so the initial load does not notify
        // it.
        districtC = new PAMSComboBox(thep);
        districtC.setPreferredSize(new Dimension(60, 20));
        districtC.addActionListener(new St911RptDistrictListener(this));

        //adds district components to distPanel
        distPanel.add(distL, null);
        distPanel.add(districtC, null);
        // A blank label pads the FlowLayout row after the district combo.
        distPanel.add(new JLabel("                              "));

        //adds jPanel3 to setupFrame
        dConPane.add(jPanel3, null);
        //creates JLabels
        JLabel space5L = new JLabel();
        // School boxes start empty here and are filled further down once the district is known.
        JLabel SchoolL = new JLabel("School:");
        SchoolL.setForeground(labelColor);
        SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
        //creates combo box schFromC
        schFromC = new JComboBox();
        //creates combo box schToC
        schToC = new JComboBox();
        // The spacer labels keep this row in the same six-cell pattern as the heading row.
        JLabel space6L = new JLabel();
        JLabel space7L = new JLabel();
        //adds labels to jPanel3
        jPanel3.add(space5L, null);
        jPanel3.add(SchoolL, null);
        jPanel3.add(schFromC, null);
        jPanel3.add(schToC, null);
        jPanel3.add(space6L, null);
        jPanel3.add(space7L, null);

        //adds jPanel4 to setupFrame
        dConPane.add(jPanel4, null);
        //creates JLabels
        JLabel space8L = new JLabel();
        // Grade boxes also start empty and are filled from the site's grade flags further down.
        JLabel GradeL = new JLabel("Grade:");
        GradeL.setForeground(labelColor);
        GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
        //creates combo box gradeFromC
        gradeFromC = new JComboBox();
        //creates combo box gradeToC
        gradeToC = new JComboBox();
        JLabel space9L = new JLabel();
        JLabel space10L = new JLabel();
        //adds labels to jPanel4
        jPanel4.add(space8L, null);
        jPanel4.add(GradeL, null);
        jPanel4.add(gradeFromC, null);
        jPanel4.add(gradeToC, null);
        jPanel4.add(space9L, null);
        jPanel4.add(space10L, null);

        //adds jPanel5 to setupFrame
        dConPane.add(jPanel5, null);
        //creates JLabels
        JLabel GenderL = new JLabel("Gender:");
        // The three gender choices are fixed text; readSetup restores one of them by exact match.
        GenderL.setForeground(labelColor);
        GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
        //creates combo box genderC
        genderC = new JComboBox(new Object[] {"Male and Female", "Female Only", "Male Only"});
        JLabel space11L = new JLabel();
        //adds labes to jPanel5
        jPanel5.add(GenderL, null);
        jPanel5.add(genderC, null);
        jPanel5.add(space11L, null);

        //adds jPanel6 to setupFrame
        dConPane.add(jPanel6, null);
        //creates JLabels
        JLabel EthnicL = new JLabel("Ethnic:");
        // The ethnic row uses code values from ComboLoader rather than a fixed list.
        EthnicL.setForeground(labelColor);
        EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
        //creates combo box ethnicC

        ethnicC = ComboLoader("ethnic");
        // "Include All" is put first and selected, matching readSetup's default, and the blank
        // code entry is removed so it cannot be chosen.
        ethnicC.insertItemAt("Include All", 0);
        ethnicC.setSelectedItem("Include All");
        ethnicC.removeItem("");

        JLabel space12L = new JLabel();
        //adds labes to jPanel6
        jPanel6.add(EthnicL, null);
        jPanel6.add(ethnicC, null);
        jPanel6.add(space12L, null);

        //adds jPanel7 to setupFrame
        dConPane.add(jPanel7, null);
        //creates labels
        JLabel OrderL = new JLabel("Order To List:");
        // The order choice decides what the teacher boxes below hold, through
        // orderC_actionPerformed.
        OrderL.setForeground(labelColor);
        OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
        //creates combo box orderC
        orderC = new JComboBox(new Object[] {
            "Alpha Order", "Grade Order", "Classroom", "Homeroom Order", "Counselor Order", "Club/Sport"});
        // The listener is added after the items, so the first item selected by the constructor
        // does not fire it.
        orderC.addActionListener(new St911RptOrderListener(this));
        // The trailing spacer keeps this row in the same three-cell pattern as the gender and
        // ethnic rows.
        JLabel space13L = new JLabel();

        //adds compnents to jPanel7
        jPanel7.add(OrderL, null);
        jPanel7.add(orderC, null);
        jPanel7.add(space13L, null);

        //adds jPanel8 to setupFrame
        dConPane.add(jPanel8, null);
        //creates JLabels
        TeaFromL = new JLabel("Starting Teacher/Counselor");
        // TeaFromL and TeaToL are fields because loadClubs_Sports and orderC_actionPerformed
        // change their text when the order changes.
        TeaFromL.setForeground(labelColor);
        TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
        TeaToL = new JLabel("Ending Teacher/Counselor");
        TeaToL.setForeground(labelColor);
        TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
        //adds labels to jPanel8
        jPanel8.add(TeaFromL, null);
        jPanel8.add(TeaToL, null);

          //adds jPanel9 to setupFrame
        dConPane.add(jPanel9, null);
        //creates combo box teaFromC
        teaFromC = new PAMSComboBox();
        //creates combo box teaToC
        teaToC = new PAMSComboBox();

        // "" as the lower bound and "ZZZ" as the upper bound give an open teacher range; readSetup
        // and orderC_actionPerformed use the same two values.
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");
        //add components to jPanel9
        jPanel9.add(teaFromC, null);
        jPanel9.add(teaToC, null);

        //adds jPanel10 to setupFrame
        dConPane.add(jPanel10, null);
        //creates JLabels
        JLabel space14L = new JLabel();
        JLabel space15L = new JLabel();
        //adds components to jPanel10
        jPanel10.add(space14L, null);
        jPanel10.add(space15L, null);

        //adds jPanel11 to setupFrame
        dConPane.add(jPanel11, null);
        //creates JLabels
        JLabel space16L = new JLabel();
        // The OK button's listener runs the report through okayB_actionPerformed.
        okayB = new JButton("OK");
        //adds action listener to okayButton
        okayB.addActionListener(new St911RptOkayListener(this));
        //set recommended border
        okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // The setup Quit button gets its own listener object, separate from the main window's
        // Quit.
        quitSetupB = new JButton("Quit");
        //adds action listener to quitButton - quitSetupB
        quitSetupB.addActionListener(new St911RptQuitSetupListener(this));
        //gives cancel button recommended border
        quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        JLabel space17L = new JLabel();
        //adds components to jPanel11
        jPanel11.add(space16L, null);
        jPanel11.add(okayB, null);
        jPanel11.add(quitSetupB, null);
        jPanel11.add(space17L, null);

        // Clearing first keeps a rebuild from adding the schools twice.
        schToC.removeAllItems();
        schFromC.removeAllItems();

        // Both boxes get the same list from RptLogic for the chosen year and district, limited by
        // the user's site number schoolNumberS.
        Vector temp = RptLogic.getSchools(setupYearC.getSelectedItem().toString().trim(), districtC.getSelectedItem().toString().trim(), this.schoolNumberS);
        for(int i = 0;i<temp.size();i++){
            schFromC.addItem(temp.elementAt(i));
            schToC.addItem(temp.elementAt(i));
        }
        
        // For site "700" the full grade list is offered whatever the sponsor flags say. Selections
        // are set on each pass: on the first pass "12" does not exist yet, so only the last pass
        // leaves "-1" and "12" selected.
        if (this.schoolNumber.equals("700")) {
            //all schools - all grades
            String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
            for (int i = 0; i < array1.length; i++) {
              gradeFromC.addItem(array1[i]);
              gradeToC.addItem(array1[i]);
              gradeFromC.setSelectedItem("-1");
              gradeToC.setSelectedItem("12");
            }
        } else { if (!gotError) {
          //determine grade range
          String lowGrade = null;
          // Reached only when gotError is false; without a sponsor row the flags are null and
          // calling equals on them would throw. A null flag in an existing row also throws here
          // and ends in the catch. Flags are scanned in rising order, so lowGrade keeps the first
          // enabled grade and highGrade the last: flags set only for gr6 to gr8 give "06" to "08".
          String highGrade = null;
          boolean pk = false;
          // Any of the three pre-K flags adds the single grade "-1".
          if (this.preK.equals("Y")) { pk = true; }
          if (this.preKse.equals("Y")) { pk = true; }
          if (this.preKinf.equals("Y")) { pk = true; }
          if (pk == true) {
            gradeFromC.addItem("-1");
            gradeToC.addItem("-1");
            lowGrade = "-1";
            highGrade = "-1";
          }
          if (this.gr0.equals("Y")) {
            gradeFromC.addItem("00");
            gradeToC.addItem("00");
            if (lowGrade == null) { lowGrade = "00"; }
            highGrade = "00";
          }
          if (this.gr1.equals("Y")) {
            gradeFromC.addItem("01");
            gradeToC.addItem("01");
            if (lowGrade == null) { lowGrade = "01"; }
            highGrade = "01";
          }
          if (this.gr2.equals("Y")) {
            gradeFromC.addItem("02");
            gradeToC.addItem("02");
            if (lowGrade == null) { lowGrade = "02"; }
            highGrade = "02";
          }
          if (this.gr3.equals("Y")) {
            gradeFromC.addItem("03");
            gradeToC.addItem("03");
            if (lowGrade == null) { lowGrade = "03"; }
            highGrade = "03";
          }
          if (this.gr4.equals("Y")) {
            gradeFromC.addItem("04");
            gradeToC.addItem("04");
            if (lowGrade == null) { lowGrade = "04"; }
            highGrade = "04";
          }
          if (this.gr5.equals("Y")) {
            gradeFromC.addItem("05");
            gradeToC.addItem("05");
            if (lowGrade == null) { lowGrade = "05"; }
            highGrade = "05";
          }
          if (this.gr6.equals("Y")) {
            gradeFromC.addItem("06");
            gradeToC.addItem("06");
            if (lowGrade == null) { lowGrade = "06"; }
            highGrade = "06";
          }
          if (this.gr7.equals("Y")) {
            gradeFromC.addItem("07");
            gradeToC.addItem("07");
            if (lowGrade == null) { lowGrade = "07"; }
            highGrade = "07";
          }
          if (this.gr8.equals("Y")) {
            gradeFromC.addItem("08");
            gradeToC.addItem("08");
            if (lowGrade == null) { lowGrade = "08"; }
            highGrade = "08";
          }
          if (this.gr9.equals("Y")) {
            gradeFromC.addItem("09");
            gradeToC.addItem("09");
            if (lowGrade == null) { lowGrade = "09"; }
            highGrade = "09";
          }
          if (this.gr10.equals("Y")) {
            gradeFromC.addItem("10");
            gradeToC.addItem("10");
            if (lowGrade == null) { lowGrade = "10"; }
            highGrade = "10";
          }
          if (this.gr11.equals("Y")) {
            gradeFromC.addItem("11");
            gradeToC.addItem("11");
            if (lowGrade == null) { lowGrade = "11"; }
            highGrade = "11";
          }
          if (this.gr12.equals("Y")) {
            gradeFromC.addItem("12");
            gradeToC.addItem("12");
            if (lowGrade == null) { lowGrade = "12"; }
            highGrade = "12";
          }
          // The range defaults to the site's lowest and highest enabled grades.
          gradeFromC.setSelectedItem(lowGrade);
          gradeToC.setSelectedItem(highGrade);
        } }
        // gotError is also set by the name and number checks in setProgramTitle, so any startup
        // error at a site other than "700" gives this full -1 to 12 list.
        if (gotError && !this.schoolNumber.equals("700")) {
          //sponsor data missing - offer all grades
          String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
          for (int i = 0; i < array1.length; i++) {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
            gradeFromC.setSelectedItem("-1");
            gradeToC.setSelectedItem("12");
          }
        }


        //set size of setup frame
        setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 365 - 35, 400, 365);
        //makes setupFrame visible
        setupFrame.setVisible(true);

      }
      // if an exception occurs, print the exception, E
      catch (Exception E) {
    	  // Failures are only printed; the dialog stays as far as it was built.
    	  System.out.println(" error in the setsetupFrame() function");
    	  E.printStackTrace();
      }
    }
    else { //if the setup frame is open, then close it
      //sets setupOpen to false
      setupOpen = false;
      //disposes the setup frame
      setupFrame.dispose();
    }
  }

  //loads the setup options used last time
  public void loadLastRan() {
    // Reads the plain-text file kept from before database preferences: an optional "true" or
    // "false" line for the checkbox, then school from, school to, grade from, grade to, gender,
    // ethnic, order, teacher from and teacher to. A first line such as "101" is taken as the from
    // school and the checkbox is left as is.
    FileReader fr = null;
    BufferedReader br = null;
    try {
      fr = new FileReader("txt/st911Rpt.dat");
    }
    catch (FileNotFoundException e) {
      // With no file, only the checkbox is changed (turned on); every combo keeps the selection
      // setsetupFrame gave it.
      System.out.println("File not found, creating defaults");
      mailCheckbox.setSelected(true);
      return;
    }
    br = new BufferedReader(fr);
    try {
      // An empty file makes readLine return null and trim throw a NullPointerException.
      // readSetup's general catch handles it, its return is skipped, and the hard-coded defaults
      // are applied instead.
      String line = br.readLine();
      line = line.trim();
      if (line.equals("true")) {
        mailCheckbox.setSelected(true);
        schFromC.setSelectedItem(br.readLine());
      }
      else if (line.equals("false")) {
        mailCheckbox.setSelected(false);
        schFromC.setSelectedItem(br.readLine());
      }
      else {
        schFromC.setSelectedItem(line);
      }
      // Each later line is read in fixed order, so a missing line shifts every value after it into
      // the wrong box.
      schToC.setSelectedItem(br.readLine());
      gradeFromC.setSelectedItem(br.readLine());
      gradeToC.setSelectedItem(br.readLine());
      genderC.setSelectedItem(br.readLine());
      ethnicC.setSelectedItem(br.readLine());
      orderC.setSelectedItem(br.readLine());
      teaFromC.setSelectedItem(br.readLine());
      teaToC.setSelectedItem(br.readLine());
    }
    catch (IOException e) {
      System.out.println("IO Exception");
    }
  }

    /**
     * Only for secured users at a site other than "700": both school boxes are cut to that one
     * site, which overrides any saved or stored range.
     */
    public void checkSecurity() {
        if (master.pk.equalsIgnoreCase("Y")) {
            if (!this.schoolNumberS.equals("700")) {
                schFromC.removeAllItems();
                schToC.removeAllItems();
                schFromC.addItem(this.schoolNumberS);
                schToC.addItem(this.schoolNumberS);
            }
        }
    }

    /**
     * Starts from hard-coded defaults, lets each stored (key, value) row override one of them, and
     * applies all ten values at the end. Unknown keys are ignored and a null column counts as "".
     */
    public void readSetup() {
      String schFromCS = "000";
      String schToCS = "700";
      String gradeFromCS = "-1";
      String gradeToCS = "12";
      String genderCS = "Male and Female";
      String ethnicCS = "Include All";
      String orderCS = "Alpha Order";
      String teaFromCS = "";
      String teaToCS = "ZZZ";
      String mailCheckboxS = "true";

      ResultSet rs = null;

      try {
        // All rows stored for this program under the preference key built in the constructor.
        rs = this.Preference.getAllPreference("st911Rpt");

        //if there are no stored preferences, fall back to the file and return
        if (!rs.first()) {
         // load from file, used to store preferences before db was supporting them
    	  loadLastRan(); 
          // When the table has no rows, the file decides and the defaults below are never applied.
          return;
        }
        // load preferences from database
        rs.beforeFirst();
        // rs.first() above moved the cursor onto the first row, so the cursor is rewound before
        // the loop; without that the loop would skip the first stored value.
        String keyCode, keyValue;
        while (rs.next()) {
          keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
          keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
          // Each match jumps to the next row; a row ("gradeToCS", " 08 ") sets gradeToCS to "08"
          // after trimming.
          if (keyCode.equals("schFromCS")) { schFromCS = keyValue; continue; }
          if (keyCode.equals("schToCS")) { schToCS = keyValue; continue; }
          if (keyCode.equals("gradeFromCS")) { gradeFromCS = keyValue; continue; }
          if (keyCode.equals("gradeToCS")) { gradeToCS = keyValue; continue; }
          if (keyCode.equals("genderCS")) { genderCS = keyValue; continue; }
          if (keyCode.equals("ethnicCS")) { ethnicCS = keyValue; continue; }
          if (keyCode.equals("orderCS")) { orderCS = keyValue; continue; }
          if (keyCode.equals("teaFromCS")) { teaFromCS = keyValue; continue; }
          if (keyCode.equals("teaToCS")) { teaToCS = keyValue; continue; }
          if (keyCode.equals("mailCheckboxS")) { mailCheckboxS = keyValue; continue; }
        }
      }
      catch (java.sql.SQLException sqle) {
        sqle.printStackTrace();
      }
      catch (Exception ie) {
    	System.out.println("preferences not found");
        ie.printStackTrace();
      }
      finally {
        // The result set is closed whether or not reading failed.
        if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) { } }
      }

      // Assign values
      schFromC.setSelectedItem(schFromCS);
      schToC.setSelectedItem(schToCS);
      gradeFromC.setSelectedItem(gradeFromCS);
      gradeToC.setSelectedItem(gradeToCS);
      genderC.setSelectedItem(genderCS);
      ethnicC.setSelectedItem(ethnicCS);
      orderC.setSelectedItem(orderCS);
      teaFromC.setSelectedItem(teaFromCS);
      teaToC.setSelectedItem(teaToCS);
      // Only the exact text "true" checks the box; "TRUE" or "" leaves it unchecked.
      mailCheckbox.setSelected(mailCheckboxS.equals("true"));
    }

    /**
     * Writes the same ten keys that readSetup reads. If a combo has no selection, toString()
     * throws, the rest are skipped and the keys already written stay saved.
     */
    public void saveSetup() {
      // Save the setup data to the database
      try {
        Preference.setPreference("schFromCS", schFromC.getSelectedItem().toString().trim());
        Preference.setPreference("schToCS", schToC.getSelectedItem().toString().trim());
        Preference.setPreference("gradeFromCS", gradeFromC.getSelectedItem().toString().trim());
        Preference.setPreference("gradeToCS", gradeToC.getSelectedItem().toString().trim());
        Preference.setPreference("genderCS", genderC.getSelectedItem().toString().trim());
        Preference.setPreference("ethnicCS", ethnicC.getSelectedItem().toString().trim());
        // "Classroom" is stored as "Alpha Order", so a restored session never starts in Classroom
        // order with the course picker.
        Preference.setPreference("orderCS", orderC.getSelectedItem().equals("Classroom") ? "Alpha Order" : orderC.getSelectedItem().toString().trim());
        Preference.setPreference("teaFromCS", teaFromC.getSelectedItem().toString().trim());
        Preference.setPreference("teaToCS", teaToC.getSelectedItem().toString().trim());
        Preference.setPreference("mailCheckboxS", mailCheckbox.isSelected() ? "true" : "false");
      }
      catch (Exception e) {
    	  System.out.println("preferences not set properly");
    	  e.printStackTrace();
      }
    }

  /**
   * Appends the distinct homeroom values of active students (stlcode null) in the selected range
   * to both teacher boxes. The u* fields are used once OK has set them; until then the current
   * combo selections are used. Existing items are not cleared.
   */
  public void loadTeacherBoxes() {
    String teacher = "";
    if (ustuYear.equals(""))
      ustuYear = (String) setupYearC.getSelectedItem();
    if (ustuDist.equals(""))
      ustuDist = (String) districtC.getSelectedItem();
    if (uschoolFrom.equals(""))
      uschoolFrom = (String) schFromC.getSelectedItem();
    if (uschoolTo.equals(""))
      uschoolTo = (String) schToC.getSelectedItem();
    if (ugradeFrom.equals(""))
      ugradeFrom = (String) gradeFromC.getSelectedItem();
    if (ugradeTo.equals(""))
      ugradeTo = (String) gradeToC.getSelectedItem();
    // Null becomes "" and each value is trimmed, so the query never contains the text "null".
    if (ustuYear == null) { ustuYear = ""; } ustuYear = ustuYear.trim();
    if (ustuDist == null) { ustuDist = ""; } ustuDist = ustuDist.trim();
    if (uschoolFrom == null) { uschoolFrom = ""; } uschoolFrom = uschoolFrom.trim();
    if (uschoolTo == null) { uschoolTo = ""; } uschoolTo = uschoolTo.trim();
    if (ugradeFrom == null) { ugradeFrom = ""; } ugradeFrom = ugradeFrom.trim();
    if (ugradeTo == null) { ugradeTo = ""; } ugradeTo = ugradeTo.trim();

    // With district "5", schools "101" to "105" and grades "06" to "08" this adds "stdistrict =
    // '5'", "stschool >= '101' and stschool <= '105'" and "to_number(stgrade,'00') >= 06 ... <=
    // 08". Schools compare as text, grades as numbers, and an empty district drops its clause.
    querystrSQL = "select distinct sthomeroom from stu0001 where styear = '" + ustuYear + "' ";
    if (!ustuDist.equals("")) { querystrSQL += "and stdistrict = '" + ustuDist + "' "; }
    querystrSQL += "and (stschool >= '" + uschoolFrom + "' " +
        "and stschool <= '" + uschoolTo + "') " +
        "and (to_number(stgrade,'00') >= " + ugradeFrom + " " +
        "and to_number(stgrade,'00') <= " + ugradeTo + ") " +
        "and stlcode is null " +
        "order by sthomeroom";
    try {
        System.out.println("loadTeacherBoxes - querystrSQL is:  " + querystrSQL);
      rs = dlink.executeQuery(querystrSQL, false);
      // Null homerooms are skipped; each other value is trimmed and added to both boxes after the
      // existing bounds.
      while (rs.next()) {
        teacher = rs.getString("sthomeroom");
        if (teacher == null) {   }
        else { teacher = teacher.trim();
          teaFromC.addItem(teacher);
          teaToC.addItem(teacher); }
      }
    }
    catch (SQLException e) { System.out.println("SQL Exception: " + e); }
  }

  /**
   * Same steps as loadTeacherBoxes but reading the stcounselor column, so both boxes list
   * counselors.
   */
  public void loadCounselorBoxes() {
    String teacher = "";

    if (ustuYear.equals(""))
      ustuYear = (String) setupYearC.getSelectedItem();
    if (ustuDist.equals(""))
      ustuDist = (String) districtC.getSelectedItem();
    if (uschoolFrom.equals(""))
      uschoolFrom = (String) schFromC.getSelectedItem();
    if (uschoolTo.equals(""))
      uschoolTo = (String) schToC.getSelectedItem();
    if (ugradeFrom.equals(""))
      ugradeFrom = (String) gradeFromC.getSelectedItem();
    if (ugradeTo.equals(""))
      ugradeTo = (String) gradeToC.getSelectedItem();
    if (ustuYear == null) { ustuYear = ""; } ustuYear = ustuYear.trim();
    if (ustuDist == null) { ustuDist = ""; } ustuDist = ustuDist.trim();
    if (uschoolFrom == null) { uschoolFrom = ""; } uschoolFrom = uschoolFrom.trim();
    if (uschoolTo == null) { uschoolTo = ""; } uschoolTo = uschoolTo.trim();
    if (ugradeFrom == null) { ugradeFrom = ""; } ugradeFrom = ugradeFrom.trim();
    if (ugradeTo == null) { ugradeTo = ""; } ugradeTo = ugradeTo.trim();

    // The query differs from the homeroom one only in the column it selects and sorts by.
    querystrSQL = "select distinct stcounselor from stu0001 where styear = '" + ustuYear + "' ";
    if (!ustuDist.equals("")) { querystrSQL += "and stdistrict = '" + ustuDist + "' "; }
    querystrSQL += "and (stschool >= '" + uschoolFrom + "' " +
        "and stschool <= '" + uschoolTo + "') " +
        "and (to_number(stgrade,'00') >= " + ugradeFrom + " " +
        "and to_number(stgrade,'00') <= " + ugradeTo + ") " +
        "and stlcode is null " +
        "order by stcounselor";
    try {
      rs = dlink.executeQuery(querystrSQL, false);
      while (rs.next()) {
        teacher = rs.getString("stcounselor");
        if (teacher == null) {   }
        else { teacher = teacher.trim();
          teaFromC.addItem(teacher);
          teaToC.addItem(teacher); }
      }
    }
    catch (SQLException e) { System.out.println("SQL Exception: " + e); }
  }

  /**
   * Reuses the two teacher boxes and their labels: the left box becomes the club list and the
   * right box the sport list. orderC_actionPerformed puts the teacher labels back when another
   * order is picked.
   */
  public void loadClubs_Sports() {
      //clear labels and combos
      TeaFromL.setText("School Clubs");
      TeaToL.setText("School Sports");
      teaFromC.removeAllItems();
      teaToC.removeAllItems();

      //load clubs
      tmpCombo = ComboLoader("clubs");
      int x = tmpCombo.getItemCount();
      for(int i=0; i<x; i++) {
          teaFromC.addItem(tmpCombo.getItemAt(i));
      }

      // Asks for the blank entry so no club starts out chosen.
      teaFromC.setSelectedItem("");

      //load sports
      tmpCombo = ComboLoader("sports");
      int xx = tmpCombo.getItemCount();
      for(int ii=0; ii<xx; ii++) {
          teaToC.addItem(tmpCombo.getItemAt(ii));
      }

      teaToC.setSelectedItem("");

  }

  //loads the teachers and courses in the given range for selection of class list
  public void loadClassList() {
      // Builds a course picker with a grading-period field (default "1") above the course table;
      // the dialog is kept in jd so getClassRoster can dispose it after a row is chosen.
      jd = new JDialog(this, "Course List");
      jd.setSize(400, 200);
      JPanel classPanel = new JPanel(new BorderLayout());
      JPanel gpPanel = new JPanel(new GridLayout(1, 1));
      JLabel gpLabelA = new JLabel("Grading ");
      gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
      JLabel gpLabelB = new JLabel("Period");
      gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
      JLabel fillA = new JLabel();
      JLabel fillB = new JLabel();
      JLabel fillC = new JLabel();
      JLabel fillD = new JLabel();
      JLabel fillE = new JLabel();
      gpText = new JTextField();
      // The typed grading period replaces the table's GP value when a row is selected.
      gpText.setText("1");

      // The grid has one row set, so its eight components sit side by side and the text field
      // lands in the fifth cell.
      gpPanel.add(fillA);
      gpPanel.add(fillB);
      gpPanel.add(gpLabelA);
      gpPanel.add(gpLabelB);
      gpPanel.add(gpText);
      gpPanel.add(fillC);
      gpPanel.add(fillD);
      gpPanel.add(fillE);
      classPanel.add(gpPanel, BorderLayout.NORTH);

      // getTeacherData supplies the table; if it fails before creating one, this adds null or the
      // previous scroll pane.
      classPanel.add(this.getTeacherData(), BorderLayout.CENTER);
      jd.getContentPane().add(classPanel);
      jd.setLocationRelativeTo(this);
      jd.setVisible(true);
  }

  /**
   * jd links loadClassList and getClassRoster. Teacher, Course, GP, CP and Room hold the last
   * selected course row and are read by mouseClicked and run911Query's summary label.
   */
  private JDialog jd;
  private JTable teaTable;
  private JScrollPane teaScroll;
  private String Teacher = "";
  private String Course = "";
  private String GP = "";
  private String CP = "";
  private String Room = "";

  /**
   * Builds the course table for the selected year, school range and grade range, using the user's
   * district schoolDistrictS rather than the district combo. Selecting a row stores its values;
   * the following click runs the roster.
   */
  public JScrollPane getTeacherData() {

      // As in the loaders, a u* value of "" means OK has not set it yet, so the combo's current
      // value is used.
      if (ustuYear.equals("")) { ustuYear = (String) setupYearC.getSelectedItem(); }

      if (uschoolFrom.equals("")) { uschoolFrom = (String) schFromC.getSelectedItem(); }
      if (uschoolTo.equals("")) { uschoolTo = (String) schToC.getSelectedItem(); }
      if (ugradeFrom.equals("")) { ugradeFrom = (String) gradeFromC.getSelectedItem(); }
      if (ugradeTo.equals("")) { ugradeTo = (String) gradeToC.getSelectedItem(); }
      if (ustuYear == null) { ustuYear = ""; } ustuYear = ustuYear.trim();
      if (uschoolFrom == null) { uschoolFrom = ""; } uschoolFrom = uschoolFrom.trim();
      if (uschoolTo == null) { uschoolTo = ""; } uschoolTo = uschoolTo.trim();
      if (ugradeFrom == null) { ugradeFrom = ""; } ugradeFrom = ugradeFrom.trim();
      if (ugradeTo == null) { ugradeTo = ""; } ugradeTo = ugradeTo.trim();

      try {
          Vector trows = new Vector(1, 1);
          headers2 = new Vector();
          // headers2 is taken from RptLogic and must have at least five entries, since the
          // selection listener and setColumnWidth2 read columns 0 to 4.
          headers2 = RptLogic.createTableHeaders2();

          trows = RptLogic.getTeacherData(ustuYear, this.schoolDistrictS, uschoolFrom, uschoolTo, ugradeFrom, ugradeTo);
          // Rows from RptLogic become an array sized by the header count.
          Object obj[][] = objArray.fixVector(trows, trows.size(), headers2.size());
          miscTableHide teaModel = new miscTableHide(obj, headers2);
          TableSorter sorter2 = new TableSorter(teaModel);
          teaTable = new javax.swing.JTable(sorter2);
          //rowselect
          teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          ListSelectionModel rowSM = teaTable.getSelectionModel();
          // This frame is the mouse listener; mouseClicked checks that the source is teaTable.
          teaTable.addMouseListener(this);
          // Swing changes the selection on mouse press, so these fields are filled before
          // mouseClicked runs after the release.
          rowSM.addListSelectionListener(new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent e) {
                  //Ignore extra messages.
                  if (e.getValueIsAdjusting()) return;
                  // The setup dialog is hidden rather than disposed, and setupOpen is not changed.
                  try { setupFrame.setVisible(false); } catch (Exception closesetup) { System.out.println("exception closesetup is:  " + closesetup); System.out.println("was trying to auto close setup for classroom selection"); }

                  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                  if (lsm.isSelectionEmpty()) {
                      System.out.println("No rows are selected.");
                  } else {
                      // selectedRow is a view index and getValueAt on the JTable also takes view
                      // indexes, so the values match the row the user sees after sorting.
                      int selectedRow = lsm.getMinSelectionIndex();
                      Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                      Course = teaTable.getValueAt(selectedRow, 1).toString();
                      // Column 2 is read and then replaced by the field value below, so typing "2"
                      // before clicking gives GP "2" whatever the row shows.
                      GP = teaTable.getValueAt(selectedRow, 2).toString();
                      CP = teaTable.getValueAt(selectedRow, 3).toString();
                      Room = teaTable.getValueAt(selectedRow, 4).toString();
                      Teacher = Teacher.trim();
                      Course = Course.trim();
                      // the grading period is taken from the text field
                      GP = gpText.getText().trim();
                      CP = CP.trim();
                      Room = Room.trim();
                  }
              }
          });
          // Clicking a course header sorts the table through sorter2.
          sorter2.addMouseListenerToHeaderInTable(teaTable);
          teaScroll = new JScrollPane(teaTable);  //rows

          for (int i = 0; i <= 3; i++) {
              column = teaTable.getColumnModel().getColumn(i);
          }
          // Fixes the widths of the five course columns.
          this.setColumnWidth2();
          teaScroll.setBackground(panelColor);

      } catch (Exception a) { System.out.println("Error processing teacher result set " + a); }

      // On an exception only a message is printed and the scroll pane from an earlier call, or
      // null, is returned.
      return teaScroll;
  }

  /* Process mouse click */

  public void mouseClicked (MouseEvent me)
  {
    // Every click on the course table, even on the row already selected, runs the roster again
    // with the stored values.
    Object source = me.getSource();

    if (source == teaTable) { getClassRoster(Teacher, Course, GP, CP, Room); }

  }

  /**
   * The remaining MouseListener methods have empty bodies.
   */
  public void mouseReleased (MouseEvent ev) {  }
  public void mousePressed (MouseEvent ev) {  }
  public void mouseExited (MouseEvent ev) {  }
  public void mouseEntered (MouseEvent ev) {  }



  /**
   * The u* fields hold the last setup accepted with OK, normalised to non-null trimmed text; ""
   * means not set yet. printSch and printGrd are filled by run911Query for the printed header.
   */
  String ustuYear = "";
  String uschoolFrom = "";
  String uschoolTo = "";
  String ugradeFrom = "";
  String ugradeTo = "";
  String ustuDist = "";
  String printSch = "";
  String printGrd = "";
  /**
   * Disposes the course picker, marks the run as a class roster and passes the current combo
   * selections to RptLogic before building the table.
   */
  public void getClassRoster (String tea, String course, String sem, String clp, String rm) {
    String gradeTo = null;
    String stuYear = null;
    String stuDist = null;
    stuYear = (String) setupYearC.getSelectedItem();
    stuDist = (String) districtC.getSelectedItem();

    String schoolFrom = (String) schFromC.getSelectedItem();
    String schoolTo = (String) schToC.getSelectedItem();
    String gradeFrom = (String) gradeFromC.getSelectedItem();
    gradeTo = (String) gradeToC.getSelectedItem();
    String teacherFrom = (String) teaFromC.getSelectedItem();
    String teacherTo = (String) teaToC.getSelectedItem();

    // jd must have been created by loadClassList; this is only reached from a click in that
    // dialog's table.
    jd.dispose();
    classRoster = true;

    // The run data is set before run911Query because RptLogic.run911Query takes its criteria from
    // what SetRunData stored.
    RptLogic.SetRunData(stuYear, stuDist, schoolFrom, schoolTo, gradeFrom, gradeTo, teacherFrom, teacherTo, orderC.getSelectedItem().toString().trim(), genderC.getSelectedItem().toString().trim(), ethnicC.getSelectedItem().toString().trim(), classRoster, mailCheckbox.isSelected());
    run911Query();

  }


  /**
   * Refreshes schoolYear from GetCurrYear and sets schoolNumber from the syschool column of the
   * last sysfile row; an SQL failure is recorded as err_2.
   */
  public void getSysfile() {
    querystrSQL = "select syyear, syschool from sysfile";

    try {
      GetCurrYear gc = new GetCurrYear();
      schoolYear = gc.getDate();
      gc = null;
}
catch (Exception getcyear) {
System.out.println("exception getcyear is:  " + getcyear);
}
// schoolYear ends non-null and trimmed even when GetCurrYear fails.
if (schoolYear == null) { schoolYear = ""; } schoolYear = schoolYear.trim();

    try {
        rs = dlink.executeQuery(querystrSQL, false);
        rs.last();
        // last() returns false for an empty result, so schoolNumber is left unchanged when sysfile
        // has no rows.
        if (rs.last()) {
          schoolNumber = rs.getString("syschool");
          schoolNumber = schoolNumber.trim();
        }
    }
    //try to catch a sql error
    catch(SQLException e) { System.out.println("SQL Exception: " + e); this.err_2 = "SQL Exception from sysfile"; gotError = true;}
  }

  /**
   * Reads the sponsor row for schoolYear and schoolNumber and keeps the last one when several
   * match. schoolName and the grade flags come from it; a missing row leaves them null and sets
   * err_3, and an SQL error sets err_4.
   */
  public void getSponsorFile() {
      querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, " +
          "spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, " +
          "spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '" + schoolYear +
          "' and spschool = '" + schoolNumber + "' ";
      // The district is added only when it is neither "" nor "900": district "12" adds "and
      // spdistrict = '12'", while "900" leaves the query unfiltered by district.
      if (!this.schoolDistrictS.equals("") && !this.schoolDistrictS.equals("900")) {
          querystrSQL += "and spdistrict = '" + this.schoolDistrictS + "' ";
      }

      try {
        rs = dlink.executeQuery(querystrSQL, false);
        rs.last();
        // An empty result records err_3 with the year and site number that were looked up.
        if (!rs.last()) {
          this.err_3 = "ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber + " Not In Sponsor Database";
          gotError = true;
        }
        // preK, preKse and preKinf and gr0 to gr12 are read as text; setsetupFrame treats only "Y"
        // as enabled.
        if (rs.last()) { //grade levels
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
        }
     }
     catch(SQLException e) { System.out.println("SQL Exception: " + e); this.err_4 = "SQL Exception: " + e; gotError = true;}
  }

  /**
   * Must run after setsetupFrame has built the setup components; assignToolTip skips null
   * components, so a dialog that failed to build just leaves those without tips.
   */
  public void setToolTips() {
    assignToolTip(setupYearC,"genyear");
    assignToolTip(setupB,"gensetup");
    assignToolTip(printB,"genprintscrn");
    // The Export button gets fixed text instead of a looked-up tip.
    exportB.setToolTipText("Exports to file");
    assignToolTip(quitB,"genquit");
    assignToolTip(helpB,"genhelp");
    assignToolTip(termsB,"genterms");
    assignToolTip(mailCheckbox,"st911mailCheckbox");

    assignToolTip(schFromC,"genschfrom");
    assignToolTip(schToC,"genschto");
    assignToolTip(gradeFromC,"gengradefrom");
    assignToolTip(gradeToC,"gengradeto");
    assignToolTip(genderC,"gengender");
    assignToolTip(ethnicC,"genethnic");
    assignToolTip(orderC,"genorder");
    assignToolTip(teaFromC,"grteafrom");
    assignToolTip(teaToC,"grteato");

    assignToolTip(okayB,"genokaybutton");
    assignToolTip(quitSetupB,"genquit");

  }

  /**
   * Looks up the tip by key and shows it followed by "-" and the key, for example tip "Pick a
   * year" with key "genyear" becomes "Pick a year-genyear". It returns quietly when the component,
   * key or master is null.
   */
  public void assignToolTip(JComponent ob,String dbField) {
    if ((ob==null) || (dbField==null) || (master==null)) return;
    else {
      // Without a code reader every component gets the fallback text that includes its key.
      if (master.getCodeReader()==null) {
        ob.setToolTipText("No tip available-" + dbField);
        return;
      }
      // The tip table is loaded once and cached in datatab. If loading fails, datatab stays null,
      // so each later component tries again and can show the error again.
      if (datatab==null) {
        try { datatab = master.getCodeReader().getDataTabDB(); }
        catch (Exception e) {
          javax.swing.JOptionPane.showMessageDialog(null, e, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
          ob.setToolTipText("No tip available-" + dbField);
          return;
        }
      }
    }
    String tip = datatab.getToolTip(dbField);
    // A key with no stored tip still shows its key after "No tip available".
    if (tip==null) tip = "No tip available";
    ob.setToolTipText(tip + "-" + dbField);
  }

  /**
   * Cache for the tip table, filled on first use by assignToolTip.
   */
  private datatabDB datatab = null;

  /**
   * Builds the 911 address table from the selections in the setup dialog.
   */
  public void run911Query() {
    // Reads the setup combos for the summary text, asks RptLogic for the report (criteria already
    // given through SetRunData), rebuilds the table and the summary labels, and redisplays the
    // frame. Any exception is printed and the previous table stays.
    try {
      String gradeTo = null;
      //get values from form
      String stuYear = null;
      String stuDist = null;
      stuYear = (String) this.setupYearC.getSelectedItem();              //year
      stuDist = (String) this.districtC.getSelectedItem();               //district
      String schoolFrom = (String) schFromC.getSelectedItem();           //from school
      String schoolTo = (String) schToC.getSelectedItem();               //to school
      String gradeFrom = (String) gradeFromC.getSelectedItem();          //from grade
      gradeTo = (String) gradeToC.getSelectedItem();                     //to grade
      String teacherFrom = (String)teaFromC.getSelectedItem();           //from teacher
      String teacherTo = (String)teaToC.getSelectedItem();               //to teacher

      // The pieces are joined without a separator before "District", giving for example "...Grades
      // from: 06 To 08District: 5  Gender: ...".
      setupData = "Year: " + stuYear + "  Grades from: " + gradeFrom + " To " + gradeTo;
      setupData += "District: " + stuDist;
      setupData += "  Gender: " + genderC.getSelectedItem().toString() + "  Ethnic: ";
      setupData += ethnicC.getSelectedItem().toString() + "  Teacher Range: ";
      setupData += teacherFrom + " To " + teacherTo;

      // RptLogic.run911Query returns a PamsData whose rows and header replace the table contents.
      tableData = RptLogic.run911Query();

      //now rebuild the table with the report data
      rows = new Vector();
      // headers is replaced by the report's own header, which the hide-column listener and
      // setColumnWidth then index together with columnsVisible.
      rows = tableData.get_ROWS();
      headers = new Vector();
      headers = tableData.get_HEADER();

      // Removing everything from the panel drops the old scroll pane and summary labels before the
      // new ones are added.
      tablePanel.removeAll();
      this.tableScroll.removeAll();

      //create table, first create object array
      Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
      //create table header
      tableModel = new miscTableHide(obj,headers);
      // A new model, sorter and table replace the old ones; tableModel is the field the
      // hide-column listener updates.
      TableSorter sorter4 = new TableSorter(tableModel);
      listTable = new JTable(sorter4);
      sorter4.addMouseListenerToHeaderInTable(listTable);

      JScrollPane tableScroll = new JScrollPane(listTable);
      tableScroll.repaint();

      tablePanel.setBackground(panelColor);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Auto-resize is turned off so the widths from setColumnWidth hold and a horizontal scroll
      // bar appears when the columns are wider than the view.
      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));

      SelectedPanel.setPreferredSize(new Dimension(0, 35));
      JPanel s1Panel = new JPanel();
      JPanel s2Panel = new JPanel();
      GridLayout gLayout1 = new GridLayout();
      GridLayout gLayout2 = new GridLayout();
      s1Panel.setLayout(gLayout1);
      s2Panel.setLayout(gLayout2);
      SelectedPanel.add(s1Panel, null);
      SelectedPanel.add(s2Panel, null);
      JPanel FooterPanel = new JPanel();

      // Applies the width arrays to the new table, skipping columns marked hidden in
      // columnsVisible.
      this.setColumnWidth();

      tablePanel.add(SelectedPanel, BorderLayout.NORTH);
      tablePanel.add(tableScroll, BorderLayout.CENTER);
      tablePanel.add(FooterPanel, BorderLayout.SOUTH);

      String info4 = "";
      String info = (String) schFromC.getSelectedItem();        //from school
      String info2 = (String) schToC.getSelectedItem();         //to school
      String info3 = (String) gradeFromC.getSelectedItem();        //from grade
      info4 = (String) gradeToC.getSelectedItem();                //to grade

      JLabel SelectedL = new JLabel();
      SelectedL.setText("Schools From: " + info + " To: " + info2 + "       Grades From: " + info3 + " To: " + info4);
      // printSch and printGrd are the printed header lines; they stay "" until a report has run.
      printSch = "Schools From: " + info + " To: " + info2;
      printGrd = "Grades From: " + info3 + " To: " + info4;
      SelectedL.setForeground(labelColor);
      SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
      s1Panel.add(SelectedL);

      info = (String) genderC.getSelectedItem();
      info2 = (String) ethnicC.getSelectedItem();

      JLabel Selected2L = new JLabel();
      Selected2L.setText("Gender: " + info + "    Ethnic: " + info2);
      Selected2L.setForeground(labelColor);
      Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
      s1Panel.add(Selected2L);

      info = (String) teaFromC.getSelectedItem();
      info2 = (String) teaToC.getSelectedItem();
      info3 = (String) orderC.getSelectedItem();

      JLabel Selected3L = new JLabel();
      // The third summary line depends on the order: club and sport for "Club/Sport", the chosen
      // course row for "Classroom", and the teacher range for every other order.
      if (this.orderC.getSelectedItem().equals("Club/Sport")) {
        Selected3L.setText("Selected Club: " + info + "         Selected Sport: " + info2 + "         Order: " + info3);
      } else if (this.orderC.getSelectedItem().equals("Classroom")) {
        Selected3L.setText("Class Teacher: " + Teacher + "      Course: " + Course + "      Grading Period: " + GP + "      Class Period: " + CP + "      Room: " + Room);
      } else {
        Selected3L.setText("Starting Teacher/Counselor: " + info + "      Ending Teacher/Counselor: " + info2 + "      Order: " + info3);
      }
      Selected3L.setForeground(labelColor);
      Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
      s2Panel.add(Selected3L);

      // revalidate lays out the newly added components; setVisible(true) brings the frame back up
      // after the setup dialog closes.
      tablePanel.repaint();
      tablePanel.revalidate();
      repaint();
      setVisible(true);

      }
      catch(Exception a) {
        // Any failure while building is printed with its stack trace.
        System.out.println("Error Processing Result Set");
        a.printStackTrace();
      }
  }

  // This function sets the column widths
  public void setColumnWidth3() {
  // Index j pairs the three arrays with column j, for example column 0 gets minimum 200, maximum
  // 300 and preferred 200. All columns 0 to 11 are addressed without hidden-column handling, so
  // the table must have twelve columns.
  int[] minArray = {200, 60, 165, 165, 100, 40, 60, 40, 30, 30, 30, 150};
  int[] maxArray = {300, 60, 300, 300, 200, 40, 60, 40, 30, 30, 30, 150};
  int[] prefArray = {200, 60, 165, 165, 100, 40, 60, 40, 30, 30, 30, 150};
  for (int j=0; j<=11; j++) {
    column = listTable.getColumnModel().getColumn(j);
    listTable.sizeColumnsToFit(0);
    column.setMinWidth(minArray[j]);
    column.setMaxWidth(maxArray[j]);
    column.setPreferredWidth(prefArray[j]);
   }
  }

public void setColumnWidth2() {
  // Minimum, maximum and preferred are equal, so the five course columns cannot be resized: 145
  // pixels for teacher and course, 20 for GP and CP, 50 for room.
  int[] minArray = {145, 145, 20, 20, 50};
  int[] maxArray = {145, 145, 20, 20, 50};
  int[] prefArray = {145, 145, 20, 20, 50};
  for (int j=0; j<=4; j++) {
    column = teaTable.getColumnModel().getColumn(j);
    teaTable.sizeColumnsToFit(0);
    column.setMinWidth(minArray[j]);
    column.setMaxWidth(maxArray[j]);
    column.setPreferredWidth(prefArray[j]);
   }
  }
  //shows the setup dialog
  void setupB_actionPerformed(ActionEvent e) {
    // Only shows the existing dialog; its selections are kept after OK disposed it.
    setupFrame.setVisible(true);
  }

  /**
   * proceed is written by the disclaimer buttons and read after the modal disclaimer closes;
   * destinationFile is read by write_to_file.
   */
  private boolean proceed=false;
  private String destinationFile;

  void exportB_actionPerformed(ActionEvent e) {
      // The dialog is modal, so setVisible further down blocks until OK or Cancel disposes it.
      final JDialog jd = new JDialog(this,true);
      JPanel buttonPanel2 = new JPanel();
      buttonPanel2.setOpaque(true);
      Container jdcon = jd.getContentPane();
      int width = 300;
      int height = 200;
      jd.setSize(width,height);
      Dimension screensize =  Toolkit.getDefaultToolkit().getScreenSize();
      int screenwidth = (int)screensize.getWidth();
      int screenheight = (int)screensize.getHeight();
      // Centres the disclaimer: on a 1920 by 1080 screen it goes to (810, 440).
      jd.setLocation((screenwidth - width)/2,(screenheight - height)/2);
      jdcon.setBackground(PamsColors.red);
      jdcon.setForeground(Color.white);

      UIButton okButton = new UIButton("OK",PamsColors.lightGreen,PamsColor.PINK);
      UIButton cancelButton = new UIButton("Cancel",PamsColors.lightGreen,PamsColor.PINK);

      JTextArea jta = new JTextArea();
      jta.setWrapStyleWord(true);
      jta.setLineWrap(true);
      jta.setBackground(PamsColors.red);
      jta.setForeground(Color.white);

      jdcon.setLayout(new BorderLayout());
      jdcon.add(jta,BorderLayout.CENTER);
      jta.setText("You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
      jta.setEditable(false);
      buttonPanel2.add(okButton);
      buttonPanel2.add(cancelButton);
      buttonPanel2.setBackground(PamsColors.gold);
      jdcon.add(buttonPanel2,BorderLayout.SOUTH);
      // Reset on every export so an earlier OK cannot carry over.
      proceed = false;

      okButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            proceed = true;
            jd.dispose();
          }});
      cancelButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            proceed = false;
            jd.dispose();
          }});
      jd.setVisible(true);

      if (proceed) {
          JFileChooser chooser = new JFileChooser();
          int option = chooser.showSaveDialog(this);

          if (option == JFileChooser.APPROVE_OPTION) {
              // Cancelling the file chooser still exports, to "st911Report" relative to the
              // working directory.
              destinationFile = (chooser.getSelectedFile()!=null) ? chooser.getSelectedFile().getPath() : "st911Report";
          } else {
              destinationFile = "st911Report";
          }

          System.out.println("destinationFile  " + destinationFile);

          write_to_file();
     }
  }

  public void write_to_file() {
      // Writes the table as comma-separated text in the order shown, one line per row and no
      // header line. A value with a comma or double quote is quoted with inner quotes doubled: 12
      // Main St, Apt 3 becomes "12 Main St, Apt 3", and a "b" becomes "a ""b""".
      String COMMA = ",";
      try{
          // FileWriter creates or truncates the file, so an existing file with the same name is
          // overwritten.
          FileWriter defaultFile = new FileWriter(destinationFile);
          File defaultOutPut = new File(destinationFile);
          defaultOutPut.createNewFile();
          PrintWriter pw = new PrintWriter(defaultFile);

          int rowCount = this.listTable.getRowCount();
          int colCount = this.listTable.getColumnCount();

          for(int r = 0; r<rowCount;r++) {
              StringBuffer performBuffer = new StringBuffer();
              for(int c=0; c<colCount; c++) {
                  String ID = this.listTable.getValueAt(r,c)!=null ? this.listTable.getValueAt(r,c).toString().trim():"";
                  // Only a comma or a double quote triggers quoting; other values are written
                  // trimmed as they are.
                  if (ID.indexOf(',') >= 0 || ID.indexOf('"') >= 0) { ID = "\"" + ID.replace("\"", "\"\"") + "\""; }
                  if(c == colCount-1){
                      performBuffer.append(ID);
                  }else{
                      performBuffer.append(ID + COMMA);
                  }
              }
              // println ends each row with the platform line separator.
              pw.println(performBuffer);
          }
          pw.close();

      }catch(FileNotFoundException fnfe){ System.err.println(fnfe);
          // A path that cannot be opened or written reports the error and skips the success
          // message.
          JOptionPane.showMessageDialog(this, "Unable to create the file: " + fnfe, "911 Address Report", JOptionPane.ERROR_MESSAGE);
          return;
      } catch(IOException ex){ System.err.println(ex);
          JOptionPane.showMessageDialog(this, "Unable to create the file: " + ex, "911 Address Report", JOptionPane.ERROR_MESSAGE);
          return;
      }

      JOptionPane.showMessageDialog(this, "File Creation Complete" ,"911 Address Report",JOptionPane.INFORMATION_MESSAGE);
  }

    void printB_actionPerformed(ActionEvent e) {
        // Hands the live table and header texts to miscPrintJasperReport. The district line uses
        // ustuDist from the last OK, and printSch and printGrd are "" until a report has run.
        String headerS = "911 Address List";
        String subheaderS = schoolNumber + " " + schoolName;
        subheaderS = subheaderS.trim();

        String left1S = "District: " + ustuDist;

        String left2S = printSch;
        String left3S = printGrd;
        String right1S = "st911Rpt " + getVersion();
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "";

        // rotate, top and left are passed through to the Jasper print helper unchanged.
        int rotate = 1;
        int top = 7;
        int left = 7;

        new miscPrintJasperReport(this.listTable,rotate,headerS,
           subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,
           footright1S, top, left);
    }

  //method that starts the thread for printing
  public void start() {
    // A second call while a print thread is running does nothing, because t is still set.
    if (t == null) {
      t = new Thread(this);
      t.start();
    }
  }

  //method that stops the thread for printing
  public void stop() {
    // Clearing t does not interrupt the thread; run, BuildMessage and BuildHeader check t and stop
    // at their next check.
    if (t != null) {
      t = null;
      printerBusy = false;
    }
  }

  //method that handles the actions of the thread for printing
  public void run() {
    // PrintingDialog, PrintingLabel and PrintingPanel must be set before start() is called, since
    // this code uses them directly. The header text is built first and passed into BuildMessage as
    // the start of the message.
    String header = BuildHeader();
    BuildMessage(header);
    String layout = "l";
    // If stop() cleared t while the text was being built, nothing is printed.
    PrintingDialog.dispose();
    //if the thread has been stopped then return
    if (t == null) { return; }
    try {
      //create headerInfo
      create_headerInfo();
      String myProgram = get_programName();
      // The print module gets the live table, the seven headers, the site name, the title, the
      // program name and the setup summary from run911Query.
      swsPrintMod = new st911RptPrint(this.listTable, swsHeaders, this.schoolName, "911 Address List", myProgram, setupData);

    }
    //try to catch any exception that may have occurred
    catch (Exception excp) { JOptionPane.showMessageDialog(null, excp, "Error", JOptionPane.ERROR_MESSAGE); return; }
    finally {
      //clears the printing thread
      t = null;
      //sets the busy state for the printer to false, not busy
      printerBusy = false;
    }
  }

  public void create_headerInfo() {
    // The seven headers match the seven column names that BuildMessage and BuildHeader format.
    swsHeaders = new Vector();
    swsHeaders.addElement("Student Name");
    swsHeaders.addElement("Sidno");
    swsHeaders.addElement("Address Line 1");
    swsHeaders.addElement("Address Line 2");
    swsHeaders.addElement("City");
    swsHeaders.addElement("State");
    swsHeaders.addElement("Zip Code");
  }

  //BuildMessage for printing a layout of the program
  public String BuildMessage(String result) {
    String colName = null;
    String fullName = null;
    String sidno = null;
    String address1 = null;
    String address2 = null;
    String city = null;
    String state = null;
    String zipCode = null;
    int rowCount = this.listTable.getRowCount();
    int colCount = this.listTable.getColumnCount();
    int row = 0, col = 0;
    int resultlen = 0;
    //loop through all of the rows of listTable - row
    for (row = 0; row < rowCount; row++) {
      //loop through all of the columns of listTable - col
      for (col = 0; col < colCount; col++) {
        //gets the column name from listTable - colName
        colName = this.listTable.getColumnName(col);
        if (colName.equals("Student Name")) {
          if (this.listTable.getValueAt(row, col) != null) {
            fullName = (String)this.listTable.getValueAt(row, col);  //assigns the Student Name to appropriate variable
            fullName = fullName.trim();
            int len = fullName.length();
            // The loop adds 25 - len spaces, so a 10-character name gets 15; when len is over 25
            // the loop does not run and the cut below keeps the first 25 characters.
            for (int a = 1; a <= 25 - len; a++) {
              fullName = fullName + " ";
            }
            if (fullName.length() > 25) {
              fullName = fullName.substring(0, 25);
            }
          }
          // A null cell becomes 25 blanks so the columns stay aligned.
          if (this.listTable.getValueAt(row, col) == null) {
            fullName = "                         ";
          }
          result = result + fullName + " | ";
        }
        else if (colName.equals("Sidno")) {
          if (this.listTable.getValueAt(row, col) != null) {
            sidno = (String)this.listTable.getValueAt(row, col);
            sidno = sidno.trim();
            int len = sidno.length();
            for (int a = 1; a <= 7 - len; a++) {
              sidno = sidno + " ";
            }
            if (sidno.length() > 7) {
              sidno = sidno.substring(0, 7);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            sidno = "       ";
          }
          result = result + sidno + " | ";
        }
        else if (colName.equals("Address Line 1")) {
          if (this.listTable.getValueAt(row, col) != null) {
            address1 = (String)listTable.getValueAt(row, col);
            address1 = address1.trim();
            int len = address1.length();
            for (int a = 1; a <= 23 - len; a++) {
              address1 = address1 + " ";
            }
            if (address1.length() > 23) {
              address1 = address1.substring(0, 23);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            address1 = "                       ";
          }
          result = result + address1 + " | ";
        }
        else if (colName.equals("Address Line 2")) {
          if (this.listTable.getValueAt(row, col) != null) {
            address2 = (String)listTable.getValueAt(row, col);
            address2 = address2.trim();
            int len = address2.length();
            for (int a = 1; a <= 8 - len; a++) {
              address2 = address2 + " ";
            }
            if (address2.length() > 8) {
              address2 = address2.substring(0, 8);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            address2 = "        ";
          }
          result = result + address2 + " | ";
        }
        else if (colName.equals("City")) {
          if (this.listTable.getValueAt(row, col) != null) {
            city = (String)this.listTable.getValueAt(row, col);
            city = city.trim();
            int len = city.length();
            for (int a = 1; a <= 15 - len; a++) {
              city = city + " ";
            }
            if (city.length() > 15) {
              city = city.substring(0, 15);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            city = "               ";
          }
          result = result + city + " | ";
        }
        else if (colName.equals("State")) {
          if (this.listTable.getValueAt(row, col) != null) {
            state = (String)this.listTable.getValueAt(row, col);
            state = state.trim();
            int len = state.length();
            for (int a = 1; a <= 2 - len; a++) {
              state = state + " ";
            }
            if (state.length() > 2) {
              state = state.substring(0, 2);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            state = "  ";
          }
          result = result + state + " | ";
        }
        else if (colName.equals("Zip Code")) {
          if (this.listTable.getValueAt(row, col) != null) {
            zipCode = (String)this.listTable.getValueAt(row, col);
            zipCode = zipCode.trim();
            int len = zipCode.length();
            for (int a = 1; a <= 5 - len; a++) {
              zipCode = zipCode + " ";
            }
            if (zipCode.length() > 5) {
              zipCode = zipCode.substring(0, 5);
            }
          }
          if (this.listTable.getValueAt(row, col) == null) {
            zipCode = "     ";
          }
          // Zip is the last field and ends with " |" and no trailing space.
          result = result + zipCode + " |";
        }
      }
      // trim applies to the whole text built so far, so it also strips a leading newline from the
      // header text and the trailing blanks of the row just added.
      result = result.trim();
      //adds a new line to the result
      result = result + "\n";
      //sets the text for the label - PrintingLabel - to let the user know what is going on
      this.PrintingLabel.setText("Preparing to print, please wait..." + row);
      //repaints the panel containing the label
      this.PrintingPanel.repaint();
      //sets the name to null and starts through again
      fullName = null;
      // A cleared t stops after the current row, returning the rows built so far.
      if (t == null) {
        break;
      }
    }
    return result;
  }

  //BuildHeader for printing
  public String BuildHeader() {
    // Builds a date-and-site line: the time is taken 3 seconds ahead, the date as MM/dd/yyyy and
    // the time in 12-hour hh:mm with no AM/PM. The text passed to run() as the start of the
    // message is this returned value.
    String header = null;
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    //creates a new calendar using the gregorian data from Java
    GregorianCalendar realDate = new GregorianCalendar();
    // Everything after this uses the shifted time.
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = "Date:" + currdate + " " + currtime;
    String blank = "";
    if (schoolName != null) {
      schoolName = schoolName.trim();
    }
    // schoolName is a field, so each call adds "  Site # " and the number again, and later users
    // of schoolName see the longer text: "North" at site 101 becomes "North  Site # 101".
    schoolName = schoolName + "  Site # " + schoolNumber;
    // repdate is always 23 characters ("Date:" 5, date 10, a space, " hh:mm " 7); with a
    // 19-character site text the gap is (80 - 23 - 19) / 2 = 19 spaces, and a result below zero
    // gives no gap.
    for (int add = 0; add < (80 - repdate.length() - schoolName.length()) / 2; add++) {
      blank = blank + " ";
    }
    longname = "\n" + repdate + blank + schoolName;
    header = longname + " \n";
    int row = 0, col = 0;
    int colCount = 0;
    //sets colCount to the number of headers in listTable
    colCount = this.listTable.getColumnCount();
    //loop through the list of columns and set up the header
    for (col = 0; col < colCount; col++) {
      //sets colName to the value of the column name
      colName = listTable.getColumnName(col);
      // Each heading has the same width as its BuildMessage field so headings line up with the
      // data.
      if (colName.trim().equals("Student Name")) {
        header = header + "Student Name              | ";
      }
      else if (colName.trim().equals("Sidno")) {
        header = header + " Sidno  | ";
      }
      else if (colName.trim().equals("Address Line 1")) {
        header = header + "    Address  Line 1     | ";
      }
      else if (colName.trim().equals("Address Line 2")) {
        header = header + " Line 2  | ";
      }
      else if (colName.trim().equals("City")) {
        header = header + "     City       | ";
      }
      else if (colName.trim().equals("State")) {
        header = header + "St | ";
      }
      else if (colName.trim().equals("Zip Code")) {
        header = header + " Zip  |";
      }
      if (t == null) {
        break;
      }
    }
    //adds a new line to header
    header = header + "\n";
    // run() uses this return value as the first text of the printed message.
    return longname;
  }



  //prints the message to the console
  public void ErrorBox(String str) {
    // Messages go only to standard output; no dialog is shown.
    System.out.println(str);
  }

  //handles the actions of the cancel button
  void cancelB_actionPerformed(ActionEvent e) {
    //stops the print dialog from printing
    stop();
    //disposes the print dialog
    PrintingDialog.dispose();
  }

  //handles the action to quit the program
  void quitB_actionPerformed(ActionEvent e) {
    //stops the print dialog in case it is printing
    stop();
    //disposes the setup frame
    setupFrame.dispose();
    //disposes the program
    this.dispose();
  }

  /**
   * void helpB_actionPerformed(ActionEvent e):
   * executes when the Help button is hit - opens the help screen for this program.
   */
  void helpB_actionPerformed(ActionEvent e) {
    // The wait cursor is shown while the help screen is constructed and reset right after.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ApplicationHelpScreen screen = new ApplicationHelpScreen("helpst911Rpt");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }

  /**
   * void termsB_actionPerformed(ActionEvent e):
   * executes when the Terms button is hit - runs the terms of use program.
   */
  void termsB_actionPerformed(ActionEvent e) {
    try {
      // The cursor is reset on both paths so a failure to start the terms program does not leave
      // the wait cursor on.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms runterm = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception termsEx) {
      System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
      System.out.println("Unable to run program 'miscDoTerms'");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  //handles the click of the okay button in the setup frame
  void okayB_actionPerformed(ActionEvent e) {
    // Preferences are saved before anything else, so the choices are kept even if the report
    // fails. The u* fields get the new selection, normalised to non-null trimmed text, and the
    // loaders and the print header use them afterwards.
    saveSetup();
    ustuYear = (String) setupYearC.getSelectedItem();
    ustuDist = (String) districtC.getSelectedItem();
    uschoolFrom = (String) schFromC.getSelectedItem();           //from school
    uschoolTo = (String) schToC.getSelectedItem();               //to school
    ugradeFrom = (String) gradeFromC.getSelectedItem();          //from grade
    ugradeTo = (String) gradeToC.getSelectedItem();              //to grade
    if (ustuYear == null) { ustuYear = ""; } ustuYear = ustuYear.trim();
    if (ustuDist == null) { ustuDist = ""; } ustuDist = ustuDist.trim();
    if (uschoolFrom == null) { uschoolFrom = ""; } uschoolFrom = uschoolFrom.trim();
    if (uschoolTo == null) { uschoolTo = ""; } uschoolTo = uschoolTo.trim();
    if (ugradeFrom == null) { ugradeFrom = ""; } ugradeFrom = ugradeFrom.trim();
    if (ugradeTo == null) { ugradeTo = ""; } ugradeTo = ugradeTo.trim();

    //disposes the setup frame
    setupFrame.dispose();

    // Every order except Classroom runs straight away with classRoster false; Classroom opens the
    // course picker and runs later from getClassRoster with classRoster true.
    if (!this.orderC.getSelectedItem().equals("Classroom")) {
      classRoster = false;

      RptLogic.SetRunData(ustuYear, ustuDist, uschoolFrom, uschoolTo, ugradeFrom, ugradeTo, teaFromC.getSelectedItem().toString().trim(), teaToC.getSelectedItem().toString().trim(),
                          orderC.getSelectedItem().toString().trim(), genderC.getSelectedItem().toString().trim(), ethnicC.getSelectedItem().toString().trim(), classRoster, mailCheckbox.isSelected());
      run911Query();
    }
    else {
      loadClassList();
    }
  }


  void butt1_actionPerformed(ActionEvent e) {
    // Hides the terms dialog, returns focus to this window and repaints fm when it is set.
    termsD.setVisible(false);
    requestFocus();
    if (fm != null) fm.repaint();
  }

  //changes the contents of the teaToC and teaFromC combo boxes
  void orderC_actionPerformed(ActionEvent e) {
    // Starts every order change from the open teacher range "" to "ZZZ" with the teacher labels,
    // then adds names or swaps the lists according to the new order. Alpha and Grade order keep
    // just the two bounds.
    TeaFromL.setText("Starting Teacher/Counselor");
    TeaToL.setText("Ending Teacher/Counselor");
    teaFromC.removeAllItems();
    teaToC.removeAllItems();
    teaFromC.addItem("");
    teaToC.addItem("ZZZ");
    // The counselor and homeroom lists use the combos' current selections, not the u* values from
    // the last OK.
    if (this.orderC.getSelectedItem().equals("Counselor Order")) {
        // Each getSelectedItem().toString() throws if that combo has no selection, for example an
        // empty school list.
        Vector temp = RptLogic.loadCounselorBoxes(setupYearC.getSelectedItem().toString(), districtC.getSelectedItem().toString(), schFromC.getSelectedItem().toString(), schToC.getSelectedItem().toString(), gradeFromC.getSelectedItem().toString(), gradeToC.getSelectedItem().toString());
        for(int i = 0;i<temp.size();i++){
            teaFromC.addItem(temp.elementAt(i));
            teaToC.addItem(temp.elementAt(i));
        }
    }
    else if (this.orderC.getSelectedItem().equals("Homeroom Order")) {
        Vector temp = RptLogic.loadTeacherBoxes(setupYearC.getSelectedItem().toString(), districtC.getSelectedItem().toString(), schFromC.getSelectedItem().toString(), schToC.getSelectedItem().toString(), gradeFromC.getSelectedItem().toString(), gradeToC.getSelectedItem().toString());
        for(int i = 0;i<temp.size();i++){
            teaFromC.addItem(temp.elementAt(i));
            teaToC.addItem(temp.elementAt(i));
        }

    }
    else if (this.orderC.getSelectedItem().equals("Classroom")) { loadClassList(); }
    else if (this.orderC.getSelectedItem().equals("Club/Sport")) { loadClubs_Sports(); }
  }

  //closes the setup frame when the program window is minimized
  void mainProgram_windowIconified(WindowEvent we) {
    // Minimising the main window disposes the setup dialog; the Setup button can show it again
    // with its selections intact.
    if (this.setupFrame != null) {
        this.setupFrame.dispose();
    }
  }
  void mainProgram_windowClosing(WindowEvent we) {
    // Closing the main window also disposes the setup dialog so it does not stay open on its own.
    if (this.setupFrame != null) {
      this.setupFrame.dispose();
    }
  }


  public JDialog doTerms() {
    // Loads the "terms" text file from the working directory into a read-only styled pane inside a
    // dialog owned by the static fm, and returns the dialog without showing it. It returns null
    // after an error message when the file is missing or cannot be read.
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5,5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The file name is relative, so the result depends on the working directory.
    try { fr = new FileReader("terms"); }
    catch (FileNotFoundException e) {
      opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, labelColor);
    try{
      String line;
      while ((line = br.readLine()) != null) {
        // Each line is appended at the end of the document with a newline, in 12-point labelColor
        // text.
        doc.insertString(doc.getLength(), line + "\n", style);
      }
    }
    catch (BadLocationException be) { }
    catch (IOException e) {
      opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    }
    // Wrapping jtp in the scroll pane moves it out of its earlier place, and the scroll pane takes
    // the CENTER region.
    JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp,BorderLayout.CENTER);

    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
    bp.add(butt1);
    // A listener is added on every call, so calling doTerms again makes butt1 run
    // butt1_actionPerformed once per call made.
    butt1.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e) {butt1_actionPerformed(e);}});
    jp.add(bp,BorderLayout.SOUTH);
    jd.setLocation(70,70);
    jd.setSize(640,480);
    return jd;
  }

  /**
   * private PAMSComboBox ComboLoader(String code)
   * loads a combo box with the codes for the given code type
   */
   private PAMSComboBox ComboLoader(String code) {
      // The box comes from manualReader.getBox for the given code type; it is used for the ethnic,
      // club and sport lists.
      PAMSComboBox tempBox = new PAMSComboBox();
      manualReader boxLoader = new manualReader();
      tempBox = boxLoader.getBox(code);
      return tempBox;
   }

private Vector getDists() {
    // Builds the list of distinct sponsor districts for the selected year, or for saveYrS when
    // none is selected. Each failure shows a dialog and returns the list collected so far.
    Vector distV = new Vector(1, 1);
    try {
      //First get the specific year
      String myyrS = "";
      try {
        if (setupYearC != null) {
          myyrS = setupYearC.getSelectedItem().toString();
        }
      } catch (Exception getselyr) { getselyr.printStackTrace(); }
      if (myyrS == null) { myyrS = ""; }
      myyrS = myyrS.trim();
      // An empty selection falls back to the year saved by the constructor.
      if (myyrS.equals("")) { myyrS = saveYrS; }

      //District
      String nextSchNumS = "";
      String nextSchNameS = "";
      String mDistS = "";
      // distinct makes every district appear at most once.
      String queryS = "select distinct spdistrict from sponsor where spyear = '" + myyrS + "' ";
      System.out.println(queryS);
      ResultSet resSysfileRS = null;
      try {
        resSysfileRS = dlink.executeQuery(queryS, false);
      }
      catch (Exception rsEx) {
          new showDialog(this, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {  //   Cycle through all matching records  ***************

        resSysfileRS.first();
        if (resSysfileRS != null) { if (resSysfileRS.first()) {

              do {
                mDistS = resSysfileRS.getString("spdistrict");
                // Null districts become "" and are then skipped.
                if (mDistS == null) { mDistS = "";  }
                mDistS = mDistS.trim();

                if (!mDistS.equals("")) {
                  // A user district of "900" or "" gets every district; otherwise only the
                  // matching one is kept. With user district "12" and rows "11", "12", "13" the
                  // list is ["12"].
                  if (schoolDistrictS.equals("900") || schoolDistrictS.equals("") || schoolDistrictS == null) {
                    distV.addElement(mDistS);
                  } else {
                    if (!schoolDistrictS.equals("900")) {
                      if (mDistS.equals(schoolDistrictS)) { distV.addElement(mDistS); }
                    }
                  }
                }
            }  while (resSysfileRS.next());      //   Fetch the next matching record  **********
          }
        }
      }
      catch (Exception processRSEx) {
          new showDialog(this, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }
    catch (Exception e) {
        new showDialog(this, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    System.out.println("MY DISTRICT IS: " + this.schoolDistrictS);
    return distV;
}


  private void getSchools() {
    // Rebuilds both school boxes: site "700" gets every sponsor school of the chosen district and
    // year in order, and any other site gets only its own number.
    schToC.removeAllItems();
    schFromC.removeAllItems();
    // The "700" check uses schoolNumber, the value set from schoolNumberS in the constructor.
    if (this.schoolNumber.equals("700")) {
      String highSchNumber = null;
      String schoolNumber2 = "";
      String dist = "";

      if (this.districtC.getItemCount() > 0) {
        dist = districtC.getSelectedItem().toString().trim();
      }
      // With no district in the combo the user's own district is used.
      if (dist == null || dist.equals("")) { dist = this.schoolDistrictS; }
      // order by spschool gives ascending site numbers, so the last one added is the highest.
      querystrSQL = "select spschool from sponsor where spyear = '" + setupYearC.getSelectedItem().toString() + "' and spdistrict = '" + dist + "' order by spschool";
      try {
        rs = dlink.executeQuery(querystrSQL, false);
        while (rs.next()) {
          schoolNumber2 = rs.getString("spschool");
          if (schoolNumber2 == null) continue;
          schoolNumber2 = schoolNumber2.trim();

            if (!schoolNumber2.equals("")) {
              if (this.schoolNumber.equals("700") || this.schoolNumber.equals("") || this.schoolNumber == null) {
                schFromC.addItem(schoolNumber2);
                schToC.addItem(schoolNumber2);
                highSchNumber = schoolNumber2;
              } else {
                if (!this.schoolNumber.equals("700")) {
                  if (schoolNumber2.equals(this.schoolNumber)) {
                    schFromC.addItem(schoolNumber2);
                    schToC.addItem(schoolNumber2);
                    highSchNumber = schoolNumber2;
                  }
                }
              }
            }
        }
        // For rows 101, 102 and 105 both boxes list all three and the To box selects 105, giving
        // the widest range by default.
        if (highSchNumber != null) {
          schToC.setSelectedItem(highSchNumber);
        }

      }
      //try to catch a sql error
      catch (SQLException e) { System.out.println("SQL Exception: " + e); }
    } else {
      // A single site sees only its own number in both boxes.
      schFromC.addItem(this.schoolNumber);
      schToC.addItem(this.schoolNumber);
    }

    System.out.println("MY SCHOOL IS: " + this.origSchoolS + " OR " + this.schoolNumber);

  }



//***************************************************************************
//**************************PRIVATE DECLARATIONS*******************************
//***************************************************************************
  private static Container pane = null;

  //colors
  private Color panelColor = new Color(102, 153, 153);
  private Color labelColor = new Color(0, 0, 0);
  /**
   * popupColor is the background of the button strip and of the hide-columns menu button.
   */
  private Color popupColor = new Color(250, 251, 206);

  //JButtons

    private JButton setupB, printB, exportB, quitB, helpB, termsB,
        okayB, quitSetupB, butt1 = new JButton("OK"), cancelB;

  //JComboBoxes
  JComboBox schFromC;
  /**
   * The school boxes are filled by setsetupFrame and replaced by checkSecurity and getSchools.
   */
  JComboBox schToC;
  //JComboBox
  private JComboBox gradeFromC, gradeToC, genderC, orderC;
  //PAMSComboBox
  private PAMSComboBox tmpCombo;
  //PAMSComboBox
  private PAMSComboBox ethnicC, teaFromC, teaToC;
  //PAMSComboBox
  PAMSComboBox setupYearC;
  /**
   * The year and district boxes feed every query on the setup screen.
   */
  PAMSComboBox districtC;

  //JCheckBox
  private JCheckBox mailCheckbox;

  /**
   * Created in the constructor; readSetup and saveSetup both fail without it.
   */
  miscPreferences Preference;

  //Date
  Date Date = new Date();
  //Strings
  String login = "", createWho = "", createTime = "", createIp = "";
  //Strings
  String changeWho = "", changeTime = "", changeIp = "", origSchoolS = "", saveYrS = "";

  //JDialogs
  private JDialog setupFrame = new JDialog(this), errorFrame = new JDialog();
  //Containers
  private Container dConPane = setupFrame.getContentPane(), eConPane = errorFrame.getContentPane();
  //JDialogs
  private JDialog PrintingDialog, termsD;
  /**
   * fm is static and shared by all instances; doTerms uses it as the dialog owner and
   * butt1_actionPerformed repaints it.
   */
  private static JFrame fm = null;
  private JLabel PrintingLabel;
  private JLabel TeaFromL;
  private JLabel TeaToL;

  /**
   * opt is reused for each error message shown by doTerms.
   */
  private static JOptionPane opt = null;

  //JPanels
    private JPanel titlePanel, southPanel, PrintingPanel, tablePanel;
  //JScrollPane
  private JScrollPane tableScroll;
  //JTables
  private JTable listTable;
  //TextFields
  private JTextField gpText;
  //Master
  private Master master;
  //VOV2MDObjectArray
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * RptLogic keeps the run criteria between SetRunData and run911Query, and also supplies headers,
   * schools, districts and teacher lists.
   */
  st911RptLogic RptLogic;
  /**
   * Shared result set that several query methods overwrite in turn; it is not kept between calls.
   */
  private ResultSet rs;
  //JMenu
  JMenu columnsMenu = new JMenu("    Hide Cols  ");
  //TableColumn
  private TableColumn column;
  //Thread
  private Thread t;
  //Toolkit
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * The last report result, whose rows and header fill the main table.
   */
  PamsData tableData;
  //Vectors
  private Vector headers = new Vector(1, 1), headers2 = new Vector(1, 1), rows = new Vector(1, 1), columns = new Vector(1, 1);
  /**
   * Stays null until the Master-based constructor runs.
   */
  private DataLink dlink = null;

  //booleans
  private boolean setupOpen, printerBusy, gotError, hasKP, classRoster;

  //ints
  private int screenHeight, screenWidth;

  /**
   * Replaced on every table rebuild; the hide-column listener always updates the current one.
   */
  miscTableHide tableModel;

  /**
   * One entry per header, true when the column is shown; createCheckboxMenuItem sets each entry to
   * true as its checkbox is made.
   */
  private boolean[] columnsVisible;

  //Strings
    private String querystrSQL, querystrSQL2, preK, preKse,
        preKinf, gr0, gr1, gr2, gr3, gr4, gr5 = "", gr6, gr7, gr8, gr9, gr10, gr11,
        gr12 = "", schoolName, schoolNumber, schoolYear = "",
        err_1 = "", err_2 = "", err_3 = "", err_4 = "", err_5 = "", err_6 = "";
  /**
   * Five course columns in the order read by the course table's selection listener.
   */
  public String listTableHeaders2 = "TEACHER,COURSE,GP,CP,ROOM";
  /**
   * Twelve columns in the same order as the width arrays in setColumnWidth; the createTableHeaders
   * methods read these two strings.
   */
  public String listTableHeaders = "Student Name,Sidno,Address Line 1,Address Line 2,City,State,Zip Code,School,Grd,Sex,Eth,Teacher/Counselor";
  /**
   * Site and district from the security class, or the fixed values used when pk is not "Y".
   */
  String schoolNumberS = "", schoolDistrictS = "";
  /**
   * Permission from secadd, or "RW" without the security check.
   */
  private String Permit = "RW";

//******************************VARIABLES/COMPONENTS/OBJECTS*************************
//***********************************************************************************
  private Vector swsHeaders;
  private String swsSchool;
  //Report for printing
  private st911RptPrint swsPrintMod;
  //setupData - data in setup menu
  private String setupData;

  //builds the hide columns menu with one checkbox per table header
  private JMenu createMenus() {
    // The plain "Hide Columns" item takes position 0, so the checkbox for header i is at menu
    // position i + 1. Items are added to the shared columnsMenu, so a second call adds a second
    // set.
    columnsMenu.add("Hide Columns");
    for (int i = 0; i < headers.size(); i++) {
      // Each checkbox is tied to header position i and to the table that exists when the menu is
      // built.
      columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, listTable, columnsMenu));
    }
    return columnsMenu;
  }

  //creates a checkbox that hides or shows one column of the table
  private JCheckBox createCheckboxMenuItem(String name, int col, final JTable myTable, final JMenu columnsMenu) {
    // Every column starts shown, and its columnsVisible entry is set to match.
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);
    this.columnsVisible[col] = true;
    // On click the listener finds the header whose name matches the checkbox, stores the new
    // state, updates the model and reapplies the widths.
    checkboxMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // A JCheckBox's action command defaults to its text, which is the header name, so the
          // header is found by name.
          String event = e.getActionCommand();
          System.out.println("Hide/Unhide " + event + " column.");
          for (int c = 0; c < headers.size(); c++) {
            String colName = headers.get(c).toString();
            if (event.equals(colName)) {
              // menu item 0 is the "Hide Columns" title
              JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
              // The state is read from the checkbox at c + 1 because of the title item at position
              // 0.
              columnsVisible[c] = check.isSelected();
              // After the model learns the visibility, a structure change makes the JTable rebuild
              // its columns, which drops the stored widths; setColumnWidth below puts them back.
              tableModel.updateColumnsVisible(columnsVisible);
              ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
            }
          }
          for (int j = 0; j < listTable.getModel().getColumnCount(); j++) {
            for (int h = 0; h < listTable.getModel().getRowCount(); h++) {
              try {
                listTable.getColumnModel().getColumn(j);
              } catch (Exception Ea) {
                scUtility.out("scUtility.applyFormat() :" + Ea.toString());
                Ea.printStackTrace();
              }
            }
          }
          // invalidate, revalidate and repaint redo the layout and redraw after the column set
          // changes.
          myTable.invalidate();
          setColumnWidth();
          myTable.revalidate();
          myTable.setVisible(true);
          myTable.repaint();
        } catch (Exception eio) {
          System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
          eio.printStackTrace();
        }
      }
    });
    return checkboxMenuItem;
  }

  //sets the column widths of the visible columns
  public void setColumnWidth() {
    // Widths come from arrays indexed by header position and are applied only to visible columns.
    // A hidden column is not in the column model, so later columns move left by the number hidden
    // before them: with column 2 hidden, header 3 is set at view index 2 with widths 165, 300 and
    // 165.
    int[] minArray = {200, 60, 165, 165, 100, 40, 60, 40, 30, 30, 30, 150};
    int[] maxArray = {300, 60, 300, 300, 200, 40, 60, 40, 30, 30, 30, 150};
    int[] prefArray = {200, 60, 165, 165, 100, 40, 60, 40, 30, 30, 30, 150};
    // Counts the hidden columns seen so far, which is the shift between a header index and its
    // column-model index.
    int numInvisCols = 0;
    TableColumn column = null;
    try {
      for (int j = 0; j < headers.size(); j++) {
        // If there are more headers than array entries or table columns, the exception is printed
        // and the widths still to be set are left as they were.
        if (columnsVisible[j]) {
          // hidden columns are not in the column model, so shift the index
          column = listTable.getColumnModel().getColumn(j - numInvisCols);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(prefArray[j]);
          column.setWidth(prefArray[j]);
        } else {
          // A hidden column takes no width and moves every later column one place left in the
          // view.
          numInvisCols++;
        }
      }
    } catch (Exception setcolsize) {
      setcolsize.printStackTrace();
    }
  }

}
