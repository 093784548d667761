/*
 * Shows a Swing window for choosing students by school year, school range, district, grade range,
 * homeroom and as-of date, listing them in a sortable table and writing that table to a CSV file.
 * The constructor checks the user's permission, reads the sysfile and sponsor rows, builds the
 * main frame and then opens a setup dialog. The setup dialog's OK button saves the choices as
 * preferences and opens a homeroom dialog, whose OK button calls runQuery to rebuild the table.
 * Create File asks for confirmation, then writes the table's rows under a fixed header line. The
 * query methods share rs and querystrSQL, getSponsorFile fills the grade flags that setsetupFrame
 * reads, and startup errors gather in the err_ fields and gotError until getErrorFrame shows them.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.ui.UIButton;

/**
 * Main export frame; most of its state is built once in the constructor and then changed by the
 * setup dialog, the homeroom dialog and runQuery.
 */
public class stAcceleratedReader extends JFrame {

   /**
    * Preference store keyed by district, school and login name; created in the constructor, read
    * by loadLastRan and written by saveSetup.
    */
   miscPreferences mp = null;
   /**
    * Flips on each focus event of the as-of date field, so focusGained alternately opens a
    * GetADate picker and reads that picker's result back.
    */
   boolean enteredGetADate = false;
   String currDateS = "";
   String asOfDateS = "";
   GetADate newDate;

   /**
    * True when master.pk is "Y"; the permission then comes from secadd, and users whose school is
    * not "700" see only their own school in the school boxes.
    */
   private boolean hasKP = false;
   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   /**
    * Either the pass type from secadd, or "RW" when no permission check is made; "NA" ends
    * construction early.
    */
   private String Permit = "";
   /**
    * dlink runs the raw SQL strings through executeQuery, while dLink serves the SetupValue school
    * and district lookups.
    */
   private DataLink dlink = null;
   private PCLDataLink dLink = null;

   private Color panelColor = new Color(102, 153, 153);
   private Color labelColor = new Color(0, 0, 0);
   private Color popupColor = new Color(250, 251, 206);

   private JButton setupB,quitB,helpB,termsB,okayB,quitSetupB,
			   createFileB,teaOkayB,teaCancelB;
   private JComboBox schFromC,schToC,gradeFromC,gradeToC;
   private PAMSComboBox setupYearC, teaC;
   /**
    * Owned by this frame; dConPane below is taken from it while the fields are initialized, so the
    * setup controls always land in this dialog.
    */
   private JDialog setupFrame = new JDialog(this);
   private JDialog errorFrame = new JDialog();
   private JDialog teaFrame = new JDialog();
   private miscDoTerms showTerms;

   private DavTimer davTimer;

   /**
    * Content panes captured at field initialization; loadTeacherBoxes replaces teaFrame and
    * tConPane with new instances on each call.
    */
   private Container dConPane = setupFrame.getContentPane();
   private Container eConPane = errorFrame.getContentPane();
   private Container tConPane = teaFrame.getContentPane();
   private JPanel titlePanel;
   private JPanel southPanel;
   private JPanel tablePanel = null;
   private JScrollPane tableScroll = null;

   private JTable listTable;
   private Master master = null;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   /**
    * Shared by every query method; getValue reads from whatever row rs is on, so it only gives
    * useful values inside runQuery's loop.
    */
   private ResultSet rs;
   private TableColumn column;

   private Toolkit tk = Toolkit.getDefaultToolkit();

   /**
    * headers is rebuilt from listTableHeaders by createTableHeaders; rows is rebuilt on each
    * runQuery.
    */
   private Vector headers = new Vector(1, 1);
   private Vector rows = new Vector(1, 1);
   /**
    * Set by the startup lookups; it decides whether the error dialog appears and whether the full
    * grade list is added to the grade boxes.
    */
   private boolean gotError = false;

   private int screenHeight;
   private int screenWidth = 0;

   private String querystrSQL;
   /**
    * Sponsor columns for the site: each gr flag and the three pre-K flags hold "Y" when that grade
    * is offered, and setsetupFrame builds the grade boxes from them.
    */
   private String preK = "", preKse = "", preKinf = "", gr0 = "", gr1 = "", gr2 = "",
			   gr3 = "", gr4 = "", gr5 = "", gr6 = "", gr7 = "", gr8 = "", gr9 = "",
			   gr10 = "", gr11 = "", gr12 = "", schoolName = "", schoolNumber = "",
			   schoolYear = "", schoolDistrict = "";
   /**
    * Seven comma-separated names; the count must stay at seven, because setColumnWidth sets
    * exactly seven columns and runQuery builds seven cells per row.
    */
   public String listTableHeaders = "Lastname, Firstname, SIDNO, Birthdate, GRD, GEND, RACE";
   /**
    * Messages shown one per label in the error dialog; each is set together with gotError.
    */
   private String err_1 = "", err_2 = "", err_3 = "", err_4 = "", err_5 = "",
			   err_6 = "";
   /**
    * Item 0 is a blank, item 1 is "ALL", and real districts follow; runQuery treats any index
    * above 1 as a specific district.
    */
   private PAMSComboBox districtC = new PAMSComboBox();

   /**
    * Written by the buttons of createFile's modal confirmation dialog and read once that dialog
    * closes.
    */
   private boolean proceed = false;
   private miscTableHide tableModel = null;
   private JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
   /**
    * Defaults to today's date in setsetupFrame; runQuery reads its text as the as-of date for
    * students who have left.
    */
   private miscDateTextField asOfDateT = new miscDateTextField();

   /**
    * Builds no window; only the field initializers run.
    */
   public stAcceleratedReader() {
   }

   /**
    * Construction order matters: the permission check may stop everything, sysfile and sponsor
    * data must be loaded before the title and grade boxes use them, and the school and district
    * boxes are refilled last.
    */
   public stAcceleratedReader(Master m) {
	master = m;
	this.schoolNumberS = master.schoolS;
	this.schoolDistrictS = master.districtS;
	dlink = new DataLink(master);
	dLink = new PCLDataLink(Master.getConnection());

	String lognameS = "";

	// With pk "Y", secadd supplies the pass type, the school and district, and the login; those
	// values replace the ones taken from master above.
	if (master.pk.equalsIgnoreCase("Y")) {
	   hasKP = true;
	   secadd thisAdd = new secadd(master, "Stu Master",
								   "Export to Accelerated Reader");
	   Permit = thisAdd.passType;
	   this.schoolNumberS = thisAdd.schoolNumberS;
	   this.schoolDistrictS = thisAdd.schoolDistrictS;
	   lognameS = thisAdd.login;
	   // On "NA" only the message window is shown and the constructor returns, so this frame is
	   // never made visible and no data is loaded.
	   if (Permit.equals("NA")) {
		  JDialog messWindow = new JDialog();
		  Container tempCon = messWindow.getContentPane();
		  tempCon.setLayout(new GridLayout(1, 1));
		  tempCon.setBackground(Color.lightGray);
		  PAMSLabel WarningMessage = new PAMSLabel(
			  "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
			  "", true, false);
		  tempCon.add(WarningMessage);

		  messWindow.addWindowListener(new StAcceleratedReaderMessWindowListener(this));

		  messWindow.setBounds(150, 250, 500, 50);
		  messWindow.setVisible(true);

		  return;
	   }
	}
	else {
	   // Without the pk flag every user gets read-write access and keeps master's school and
	   // district.
	   Permit = "RW";
	}

	// Normalizes null to an empty string before trim, so the "700" comparisons below cannot throw.
	if (this.schoolNumberS == null) {
	   this.schoolNumberS = "";
	}
	this.schoolNumberS = this.schoolNumberS.trim();

	if (this.schoolDistrictS == null) {
	   this.schoolDistrictS = "";
	}
	this.schoolDistrictS = this.schoolDistrictS.trim();

	if (lognameS == null) {
	   lognameS = "";
	}
	lognameS = lognameS.trim();

	// A missing login falls back to a fixed name: "CENTRAL OFFICE" for school "700", otherwise
	// "LOCAL SCHOOL LOGIN"; this name becomes part of the preference key.
	if (lognameS.equals("")) {
	   if (this.schoolNumberS.equals("700")) {
		  lognameS = "CENTRAL OFFICE";
	   }
	   else {
		  lognameS = "LOCAL SCHOOL LOGIN";
	   }
	}

	miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
	// The login passes through trimData with a limit of 25 before it is used as the preference
	// key.
	lognameS = mu.trimData(lognameS, 25);
	mu = null;


	mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
	// checkTable runs before any getPreference or setPreference call on mp.
	mp.checkTable();

	// getSysfile sets schoolNumber and schoolDistrict, and getSponsorFile needs both in its WHERE
	// clause, so the two calls cannot be swapped.
	getSysfile();
	getSponsorFile();
	setScreenSize();
	// setProgramTitle reads schoolName, which getSponsorFile sets, and it records an error when
	// that value is null.
	setProgramTitle();
	setBackground(panelColor);
	setTitlePanel();
	setTablePanel();
	setButtonPanel();
	// setConPane adds titlePanel, tablePanel and southPanel, so the three builders above must run
	// first.
	setConPane();
	setVisible(true);
	// setsetupFrame creates the school and grade combo boxes that loadLastRan and the code below
	// select in or refill.
	setsetupFrame();
	loadLastRan();

	this.addWindowListener(new StAcceleratedReaderWindowListener(this));

	// Needs screenWidth and screenHeight from setScreenSize to place the dialog, and err_ values
	// from the lookups above.
	getErrorFrame();

	// Replaces the school items that setsetupFrame added with the SetupValue school list for the
	// current year and district; each row's first element is the school number.
	schFromC.removeAllItems();
	schToC.removeAllItems();
	PamsData schools = SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), schoolDistrictS);
	try {
	   for (int i = 0; i < schools.getRowCount(); i++) {
		  schFromC.addItem(schools.getRow(i).elementAt(0).toString());
		  schToC.addItem(schools.getRow(i).elementAt(0).toString());
	   }
	}
	catch (Exception e) {
	   e.printStackTrace();
	}

	// A restricted user outside school "700" sees only their own school in both boxes, whatever
	// the list above held.
	if ( (hasKP == true) && (!schoolNumberS.equals("700"))) { //	restricted users may only select their own school
	   schFromC.removeAllItems();
	   schFromC.addItem(schoolNumberS);
	   schToC.removeAllItems();
	   schToC.addItem(schoolNumberS);
	}

	// Rebuilds the district box in the fixed layout blank, "ALL", then districts, and selects
	// index 1, which is "ALL".
	districtC.removeAllItems();
	districtC.addItem(" ");
	districtC.addItem("ALL");
	PamsData districts = SetupValue.getDistricts(dLink, master.getSA());
	try {
	   for (int i = 0; i < districts.getRowCount(); i++) {
		  districtC.addItem(districts.getRow(i).elementAt(0).toString());
	   }
	}
	catch (Exception e) {
	   e.printStackTrace();
	}

	districtC.setSelectedIndex(1);

	// The setup dialog opens in front once the main frame is visible, so the first thing the user
	// does is choose the setup options.
	setupFrame.setBounds(390, 75, 300, 330);
	setupFrame.setVisible(true);
	setupFrame.toFront();
  }

  /**
   * Leaves one twenty-fifth of the screen height free; for a 1080-pixel screen, 1080 - 43 = 1037,
   * since 1080 / 25 is 43 in integer division.
   */
  public void setScreenSize() {
	 screenHeight = (int) tk.getScreenSize().getHeight();
	 screenWidth = (int) tk.getScreenSize().getWidth();
	 screenHeight = screenHeight - (screenHeight / 25);
	 setSize(screenWidth, screenHeight);
  }

  /**
   * A null here means the sponsor row held a null value; the placeholder keeps trim from throwing
   * in setTitle, and the error text is queued for the error dialog.
   */
  public void setProgramTitle() {
	 if (schoolName == null) {
		schoolName = "Unknown School Name";
		err_5 = "ERROR: Site Name Not In Sponsor Database";
		gotError = true;
	 }
	 if (schoolNumber == null) {
		schoolNumber = "000";
		err_6 = "ERROR: Site Number Not In Sponsor Database";
		gotError = true;
	 }
	 setTitle("Accelerated Reader Export utility                           Site:" + schoolNumber + " " + schoolName.trim() + "        stAcceleratedReader " + getVersion());
  }

  /**
   * Title bar with the program label in the centre and a date and time pair on the right; DavTimer
   * is given both labels and started here, and cleanup stops it.
   */
  public void setTitlePanel() {
	 titlePanel = new JPanel(new BorderLayout());
	 JLabel titleLabelL = new JLabel();
	 titleLabelL.setForeground(labelColor);
	 JPanel tradeMarkPanel = new JPanel(new FlowLayout());
	 JPanel dateTimePanel = new JPanel(new FlowLayout());

	 titleLabelL.setText("JCampus - Accelerated Reader Export utility");
	 titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);

	 tradeMarkPanel.add(titleLabelL);

	 JLabel DateLabelL = new JLabel();
	 DateLabelL.setForeground(labelColor);

	 JLabel TimeLabelL = new JLabel();
	 TimeLabelL.setForeground(labelColor);

	 davTimer = new DavTimer(DateLabelL, TimeLabelL);

	 dateTimePanel.add(DateLabelL);
	 dateTimePanel.add(TimeLabelL);

	 dateTimePanel.setBackground(panelColor);
	 tradeMarkPanel.setBackground(panelColor);
	 titlePanel.setBackground(panelColor);

	 titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	 titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
	 titlePanel.add(dateTimePanel, BorderLayout.EAST);
	 davTimer.start();
  }

  /**
   * Builds the first table holding one row of empty cells, so the columns and their widths show
   * before any query has run.
   */
  public void setTablePanel() {
	 if (tablePanel == null)
		tablePanel = new JPanel(new BorderLayout());
	 tablePanel.setBackground(panelColor);
	 tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

	 createTableHeaders();
	 int numCols = headers.size();

	 // placeholder row of empty cells until a query is run
	 Vector dummyv = new Vector(1, 1);
	 // maxcols is the last column index, one less than the header count.
	 int maxcols = numCols - 1;
	 for (int ii = 0; ii < numCols; ii++) {
		dummyv.addElement("");
	 }
	 Vector temprows = new Vector(1, 1);
	 temprows.addElement(dummyv);
	 // fixVector turns the Vector of row Vectors into a two-dimensional array sized rows by header
	 // count, which the table model takes.
	 Object[][] obj3 = VOV2MDObjectArray.fixVector(temprows, temprows.size(),
		 headers.size());
	 // create an instance of the table model.
	 miscTableHide tableModel = new miscTableHide(obj3, headers);
	 // create an instance of the sorter model based on the table model.
	 TableSorter sorter = new TableSorter(tableModel);
	 // create a table using the sorter model.
	 listTable = new JTable(sorter);
	 // add a mouse listener to the header in the table.
	 sorter.addMouseListenerToHeaderInTable(listTable);

	 // create the scroll bar pane containing the table.
	 tableScroll = new JScrollPane(listTable);

	 for (int j = 0; j <= maxcols; j++) {
		column = listTable.getColumnModel().getColumn(j);
	 }
	 // setColumnWidth expects seven columns, matching listTableHeaders.
	 setColumnWidth();
	 tableScroll.setBackground(panelColor);
	 tablePanel.add(tableScroll, BorderLayout.CENTER);

	 // Two-row strip above the table; runQuery puts the selection summary in its top cell.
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

	 tablePanel.add(SelectedPanel, BorderLayout.NORTH);
	 tablePanel.add(FooterPanel, BorderLayout.SOUTH);
  }

  /**
   * Splits listTableHeaders on commas and trims each piece; "Lastname, Firstname" gives "Lastname"
   * and "Firstname". Each call starts from a new Vector, so repeated calls do not add duplicates.
   */
  public void createTableHeaders() {
	 headers = new Vector(1, 1);
	 StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
	 int len = str.countTokens();
	 for (int ii = 0; ii < len; ii++) {
		String s = str.nextToken();
		if (MiscFunctions.isEmptyOrNull(s))
		   s = "";
		else
		   s = s.trim();
		headers.addElement(s);
	 }
  }

  /**
   * The button row is a 1-by-7 grid: a blank label, five buttons, then another blank label, which
   * keeps the buttons away from the edges.
   */
  public void setButtonPanel() {
	 southPanel = new JPanel(new BorderLayout());
	 southPanel.setPreferredSize(new Dimension(0, 50));

	 JPanel space1Panel = new JPanel();
	 JPanel space2Panel = new JPanel();

	 buttonPanel.setPreferredSize(new Dimension(0, 45));
	 space1Panel.setBackground(popupColor);
	 buttonPanel.setBackground(popupColor);
	 space2Panel.setBackground(popupColor);

	 southPanel.add(space1Panel, BorderLayout.NORTH);
	 southPanel.add(space2Panel, BorderLayout.SOUTH);
	 southPanel.add(buttonPanel, BorderLayout.CENTER);

	 JLabel space1L = new JLabel();
	 JLabel space2L = new JLabel();

	 createFileB = new stButton("Create File");
	 createFileB.setMnemonic('c');

	 setupB = new stButton("Setup");
	 setupB.setMnemonic('s');

	 quitB = new stButton("Quit");
	 quitB.setMnemonic('q');

	 helpB = new stButton("Help");
	 helpB.setMnemonic('h');

	 termsB = new stButton("Terms of Use");
	 termsB.setMnemonic('t');

	 createFileB.setBorder(new BevelBorder(BevelBorder.RAISED));
	 setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
	 quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
	 helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
	 termsB.setBorder(new BevelBorder(BevelBorder.RAISED));

	 helpB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   helpB_actionPerformed(e);
		}
	 });
	 termsB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   termsB_actionPerformed(e);
		}
	 });

	 createFileB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   createFileB_actionPerformed(e);
		}
	 });
	 setupB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   setupB_actionPerformed(e);
		}
	 });

	 quitB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   quitB_actionPerformed(e);
		}
	 });
	 buttonPanel.add(space1L, null);
	 buttonPanel.add(setupB, null);
	 buttonPanel.add(createFileB, null);
	 buttonPanel.add(helpB, null);
	 buttonPanel.add(termsB, null);
	 buttonPanel.add(quitB, null);
	 buttonPanel.add(space2L, null);
  }

  /**
   * Lays the main window out as title on top, table in the centre and buttons at the bottom.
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

  /**
   * Places the error dialog in the bottom-right corner: with a 1920 by 1037 usable area, x = 1920
   * - 425 = 1495 and y = 1037 - 205 = 832. It is filled in any case but shown only when gotError
   * is set.
   */
  public void getErrorFrame() {
	 errorFrame.setTitle("Initialization Errors!");
	 errorFrame.setBounds(screenWidth - 400 - 25,
						  screenHeight - 150 - 55, 400, 150);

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

	 if (gotError) {
		errorFrame.setVisible(true);
	 }
  }

  /**
   * Builds the setup dialog as an 8-row grid: year, column captions, school range, district, grade
   * range, as-of date, a spacer and the OK and CANCEL buttons. It then fills the school and grade
   * boxes according to whether the site is "700".
   */
  public void setsetupFrame() {
	 setupFrame.setTitle("Accelerated Reader Export Setup Options");
	 setupFrame.setResizable(true);

	 JPanel jPanelYear = new JPanel();
	 JPanel jPanel0 = new JPanel();
	 JPanel jPanel2 = new JPanel();
	 JPanel jPanel3 = new JPanel();
	 JPanel jPanel4 = new JPanel();
	 JPanel jPanel4a = new JPanel();
	 JPanel jPanel5 = new JPanel();
	 JPanel jPanel72 = new JPanel();
	 JPanel jPanel10 = new JPanel();
	 JPanel jPanel11 = new JPanel();

	 // One GridLayout instance serves four panels; the layout takes its sizes from whichever
	 // container it is laying out.
	 GridLayout setupGrid = new GridLayout(1, 4, 10, 0);

	 dConPane.setLayout(new GridLayout(8, 1, 10, 10));
	 dConPane.setBackground(panelColor);

	 jPanelYear.setBackground(panelColor);

	 jPanel2.setLayout(setupGrid);
	 jPanel2.setBackground(panelColor);

	 jPanel3.setLayout(setupGrid);
	 jPanel3.setBackground(panelColor);

	 jPanel4a.setLayout(setupGrid);
	 jPanel4a.setBackground(panelColor);

	 jPanel4.setLayout(setupGrid);
	 jPanel4.setBackground(panelColor);

	 jPanel72.setBackground(panelColor);

	 jPanel10.setLayout(new GridLayout(1, 1));
	 jPanel10.setBackground(panelColor);

	 jPanel11.setLayout(new FlowLayout());
	 jPanel11.setBackground(panelColor);

	 dConPane.add(jPanelYear);
	 JLabel grYearL = new JLabel("School Year");
	 grYearL.setForeground(labelColor);
	 grYearL.setHorizontalAlignment(SwingConstants.LEFT);
	 // getYears also resets schoolYear to the current year and preselects it.
	 setupYearC = getYears();
	 setupYearC.setPreferredSize(new Dimension(60, 20));
	 jPanelYear.add(grYearL);
	 jPanelYear.add(setupYearC);

	 createTableHeaders();
	 dConPane.add(jPanel2, null);

	 JLabel GrdFromL = new JLabel();
	 JLabel GrdToL = new JLabel();

	 GrdFromL.setForeground(labelColor);
	 GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
	 GrdFromL.setText("From");

	 GrdToL.setForeground(labelColor);
	 GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
	 GrdToL.setText("Through");

	 jPanel2.add(new JLabel());
	 jPanel2.add(GrdFromL);
	 jPanel2.add(GrdToL);
	 jPanel2.add(new JLabel());

	 dConPane.add(jPanel3, null);

	 JLabel SchoolL = new JLabel("School:");
	 SchoolL.setForeground(labelColor);
	 SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
	 schFromC = new JComboBox();
	 schToC = new JComboBox();
	 JLabel midSchL = new JLabel();
	 JLabel lastSchL = new JLabel();

	 jPanel3.add(SchoolL);
	 jPanel3.add(schFromC);
	 jPanel3.add(schToC);
	 jPanel3.add(new JLabel());

	 dConPane.add(jPanel4a);
	 JLabel DistrictL = new JLabel("District:");
	 DistrictL.setForeground(labelColor);
	 DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
	 jPanel4a.add(DistrictL);
	 jPanel4a.add(districtC);
	 jPanel4a.add(new JLabel());
	 jPanel4a.add(new JLabel());

	 dConPane.add(jPanel4, null);
	 JLabel GradeL = new JLabel("Grade:");
	 GradeL.setForeground(labelColor);
	 GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
	 gradeFromC = new JComboBox();
	 gradeToC = new JComboBox();
	 jPanel4.add(GradeL);
	 jPanel4.add(gradeFromC);
	 jPanel4.add(gradeToC);
	 jPanel4.add(new JLabel());

	 JLabel asOfLabelL = new JLabel("    As Of Date:      ");
	 asOfLabelL.setForeground(labelColor);
	 asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
	 asOfDateT.setPreferredSize(new Dimension(100, 22));
	 asOfDateT.setToolTipText("Select as of date for leave/entry date selections");
	 // Today's date is formatted as month/day/four-digit year in the default time zone and used as
	 // the as-of date until the user changes it.
	 Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	 sdf.setTimeZone(TimeZone.getDefault());
	 currDateS = sdf.format(cal.getTime());
	 currDateS = currDateS.trim();

	 try {
		asOfDateT.setText(currDateS);
	 }
	 catch (Exception setAsOfDateEx) {
		System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		System.out.println("unable to set as of date text field with today's date");
	 }

	 jPanel72.add(asOfLabelL);
	 jPanel72.add(asOfDateT);
	 dConPane.add(jPanel72);

	 dConPane.add(jPanel10);
	 jPanel10.add(new JLabel());

	 dConPane.add(jPanel11);

	 // saveSetup runs before the dialog is disposed, and loadTeacherBoxes then reads the chosen
	 // year and school range to list homerooms.
	 okayB = new JButton("     OK     ");
	 okayB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   saveSetup();
		   setupFrame.dispose();
		   loadTeacherBoxes();
		}
	 });

	 okayB.setBorder(new BevelBorder(BevelBorder.RAISED));

	 quitSetupB = new JButton("   CANCEL   ");
	 quitSetupB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   setupFrame.dispose();
		}
	 });

	 quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));

	 JLabel space1L = new JLabel();

	 jPanel11.add(new JLabel());
	 jPanel11.add(okayB);
	 jPanel11.add(quitSetupB);
	 jPanel11.add(new JLabel());

	 // Site "700" lists every school in the sponsor table for the year; rows come back in spschool
	 // order, so the last one read is the highest and becomes the "Through" selection.
	 if (schoolNumber.equals("700")) {
		String highSchNumber = null;
		String schoolNumber2 = "";

		querystrSQL = "SELECT spschool from sponsor where spyear = '" + quoteText(schoolYear) + "' and spschool is not null order by spschool ";
		try {
		   rs = dlink.executeQuery(querystrSQL, false);
		   rs.first();
		   do {
			  schoolNumber2 = rs.getString("spschool");
			  schoolNumber2 = schoolNumber2.trim();
			  schFromC.addItem(schoolNumber2);
			  schToC.addItem(schoolNumber2);
			  highSchNumber = schoolNumber2;
		   }
		   while (rs.next());
		   schToC.setSelectedItem(highSchNumber);
		   rs.close();

		   // Restricted users are cut back to their own school even at the "700" site.
		   if ( (hasKP == true) && (!schoolNumberS.equals("700"))) { //	restricted users may only select their own school
			  schFromC.removeAllItems();
					schFromC.addItem(schoolNumberS);
					schFromC.setSelectedItem(schoolNumberS);
				 schToC.removeAllItems();
					schToC.addItem(schoolNumberS);
					schToC.setSelectedItem(schoolNumberS);
				}
			}
		catch (SQLException e) {
		   System.out.println("SQL Exception: " + e);
		}
	 }
	 else {
		// Any other site offers only its own school number in both boxes.
		schFromC.addItem(schoolNumber);
		schToC.addItem(schoolNumber);
	 }

	 // Site "700" gets every grade from "-1" through "12", with the whole range selected.
	 if (schoolNumber.equals("700")) {
		String[] array1 = {
			"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
			"11", "12"};
		for (int i = 0; i < array1.length; i++) {
		   gradeFromC.addItem(array1[i]);
		   gradeToC.addItem(array1[i]);
		   gradeFromC.setSelectedItem("-1");
		   gradeToC.setSelectedItem("12");
		}
	 }
	 else {
		// Offers only the grades the sponsor row flags with "Y", in ascending order; lowGrade
		// keeps the first one added and highGrade the last. With gr0 through gr5 set, the boxes
		// hold "00" to "05" and show "00" and "05".
		if (!gotError) {
		   String lowGrade = null;
		   String highGrade = null;
		   boolean pk = false;
		   // Any of the three pre-K flags adds "-1" once as the lowest grade.
		   if (preK != null && preK.length() > 0 && preK.compareTo("Y") == 0) {
			  pk = true;
		   }
		   if (preKse != null && preKse.length() > 0 &&
			   preKse.compareTo("Y") == 0) {
			  pk = true;
		   }
		   if (preKinf != null && preKinf.length() > 0 &&
			   preKinf.compareTo("Y") == 0) {
			  pk = true;
		   }
		   if (pk) {
			  gradeFromC.addItem("-1");
			  gradeToC.addItem("-1");
			  lowGrade = "-1";
			  highGrade = "-1";
		   }
		   if (gr0 != null && gr0.length() > 0 && gr0.equals("Y")) {
			  gradeFromC.addItem("00");
			  gradeToC.addItem("00");
			  if (lowGrade == null) {
				 lowGrade = "00";
			  }
			  highGrade = "00";
		   }
		   if (gr1 != null && gr1.length() > 0 && gr1.equals("Y")) {
			  gradeFromC.addItem("01");
			  gradeToC.addItem("01");
			  if (lowGrade == null) {
				 lowGrade = "01";
			  }
			  highGrade = "01";
		   }
		   if (gr2 != null && gr2.length() > 0 && gr2.equals("Y")) {
			  gradeFromC.addItem("02");
			  gradeToC.addItem("02");
			  if (lowGrade == null) {
				 lowGrade = "02";
			  }
			  highGrade = "02";
		   }
		   if (gr3 != null && gr3.length() > 0 && gr3.equals("Y")) {
			  gradeFromC.addItem("03");
			  gradeToC.addItem("03");
			  if (lowGrade == null) {
				 lowGrade = "03";
			  }
			  highGrade = "03";
		   }
		   if (gr4 != null && gr4.length() > 0 && gr4.equals("Y")) {
			  gradeFromC.addItem("04");
			  gradeToC.addItem("04");
			  if (lowGrade == null) {
				 lowGrade = "04";
			  }
			  highGrade = "04";
		   }
		   if (gr5 != null && gr5.length() > 0 && gr5.equals("Y")) {
			  gradeFromC.addItem("05");
			  gradeToC.addItem("05");
			  if (lowGrade == null) {
				 lowGrade = "05";
			  }
			  highGrade = "05";
		   }
		   if (gr6 != null && gr6.length() > 0 && gr6.equals("Y")) {
			  gradeFromC.addItem("06");
			  gradeToC.addItem("06");
			  if (lowGrade == null) {
				 lowGrade = "06";
			  }
			  highGrade = "06";
		   }
		   if (gr7 != null && gr7.length() > 0 && gr7.equals("Y")) {
			  gradeFromC.addItem("07");
			  gradeToC.addItem("07");
			  if (lowGrade == null) {
				 lowGrade = "07";
			  }
			  highGrade = "07";
		   }
		   if (gr8 != null && gr8.length() > 0 && gr8.equals("Y")) {
			  gradeFromC.addItem("08");
			  gradeToC.addItem("08");
			  if (lowGrade == null) {
				 lowGrade = "08";
			  }
			  highGrade = "08";
		   }
		   if (gr9 != null && gr9.length() > 0 && gr9.equals("Y")) {
			  gradeFromC.addItem("09");
			  gradeToC.addItem("09");
			  if (lowGrade == null) {
				 lowGrade = "09";
			  }
			  highGrade = "09";
		   }
		   if (gr10 != null && gr10.length() > 0 && gr10.equals("Y")) {
			  gradeFromC.addItem("10");
			  gradeToC.addItem("10");
			  if (lowGrade == null) {
				 lowGrade = "10";
			  }
			  highGrade = "10";
		   }
		   if (gr11 != null && gr11.length() > 0 && gr11.equals("Y")) {
			  gradeFromC.addItem("11");
			  gradeToC.addItem("11");
			  if (lowGrade == null) {
				 lowGrade = "11";
			  }
			  highGrade = "11";
		   }
		   if (gr12 != null && gr12.length() > 0 && gr12.equals("Y")) {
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

	 // When a startup lookup failed, the full grade list is appended so a range can still be
	 // chosen.
	 if (gotError && !schoolNumber.equals("700")) {
		String[] array1 = {
			"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
			"11", "12"};
		for (int i = 0; i < array1.length; i++) {
		   gradeFromC.addItem(array1[i]);
		   gradeToC.addItem(array1[i]);
		   gradeFromC.setSelectedItem("-1");
		   gradeToC.setSelectedItem("12");
		}
	 }
  }

  /**
   * Alternates on each focus gain: the first opens a GetADate picker on the field's text, and the
   * next reads that picker's UsersInputDate, reformats it through FormatDate and makeDate, and
   * writes it back into the field and asOfDateS.
   */
  public void focusGained(FocusEvent e) {
	 Object obj = e.getSource();
	 if (obj == asOfDateT) {
		try {
		   if (!enteredGetADate) {
			  enteredGetADate = true;
			  String usersDateValS = asOfDateT.getText();
			  if (usersDateValS == null) {
				 usersDateValS = "";
			  }
			  usersDateValS = usersDateValS.trim();
			  newDate = new GetADate(usersDateValS, ("As of Date"));
		   }
		   else {
			  enteredGetADate = false;
			  String dateS = newDate.UsersInputDate;
			  if (dateS == null) {
				 dateS = "";
			  }
			  FormatDate formatDate = new FormatDate(dateS);
			  String formattedDateS = formatDate.returnFormattedDate;
			  dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
			  asOfDateT.setText(dateS);
			  asOfDateS = dateS;
		   }
		}
		catch (Exception dateEx) {
		   System.out.println("dateEx is: " + dateEx + " - in 'focusGained for as of date textfield'");
		   System.out.println("Unable to set as of date using GetADate");
		}
	 }
  }

  /**
   * Keeps asOfDateS in step with typed text when the date field loses focus.
   */
  public void focusLost(FocusEvent e) {
	 Object obj = e.getSource();
	 if (obj == asOfDateT) {
		asOfDateS = asOfDateT.getText();
	 }
  }

  /**
   * Restores the last saved school and grade ranges; a missing preference selects an empty string,
   * and a failure prints only when mp is null.
   */
  public void loadLastRan() {
	 String prefS = null;
	 try {
		prefS = mp.getPreference("stAcceleratedReader", "schoolfrom");
		if (prefS == null) {
		   prefS = "";
		}
		prefS = prefS.trim();
		schFromC.setSelectedItem(prefS);
	 }
	 catch (Exception getpref) {
		if (mp == null) {
		   getpref.printStackTrace();
		}
	 }

	 try {
		prefS = mp.getPreference("stAcceleratedReader", "schoolto");
		if (prefS == null) {
		   prefS = "";
		}
		prefS = prefS.trim();
		schToC.setSelectedItem(prefS);
	 }
	 catch (Exception getpref) {
		if (mp == null) {
		   getpref.printStackTrace();
		}
	 }

	 try {
		prefS = mp.getPreference("stAcceleratedReader", "gradefrom");
		if (prefS == null) {
		   prefS = "";
		}
		prefS = prefS.trim();
		gradeFromC.setSelectedItem(prefS);
	 }
	 catch (Exception getpref) {
		if (mp == null) {
		   getpref.printStackTrace();
		}
	 }

	 try {
		prefS = mp.getPreference("stAcceleratedReader", "gradeto");
		if (prefS == null) {
		   prefS = "";
		}
		prefS = prefS.trim();
		gradeToC.setSelectedItem(prefS);
	 }
	 catch (Exception getpref) {
		if (mp == null) {
		   getpref.printStackTrace();
		}
	 }
	 return;
  }

  /**
   * Saves the four current range selections under the "stAcceleratedReader" preference group,
   * storing an empty string for a null selection, so loadLastRan can restore them next time.
   */
  public void saveSetup() {

	 String schfromS = "";
	 try {
		schfromS = (String) schFromC.getSelectedItem();
	 }
	 catch (Exception getsfrom) {
		getsfrom.printStackTrace();
	 }

	 if (schfromS == null) {
		schfromS = "";
	 }
	 schfromS = schfromS.trim();

	 String schtoS = "";
	 try {
		schtoS = (String) schToC.getSelectedItem();
	 }
	 catch (Exception getsto) {
		getsto.printStackTrace();
	 }

	 if (schtoS == null) {
		schtoS = "";
	 }
	 schtoS = schtoS.trim();

	 String gdfromS = "";
	 try {
		gdfromS = (String) gradeFromC.getSelectedItem();
	 }
	 catch (Exception getgdfrom) {
		getgdfrom.printStackTrace();
	 }

	 if (gdfromS == null) {
		gdfromS = "";
	 }
	 gdfromS = gdfromS.trim();

	 String gdtoS = "";
	 try {
		gdtoS = (String) gradeToC.getSelectedItem();
	 }
	 catch (Exception getgdto) {
		getgdto.printStackTrace();
	 }

	 if (gdtoS == null) {
		gdtoS = "";
	 }
	 gdtoS = gdtoS.trim();

	 try {
		mp.setPreference("stAcceleratedReader", "schoolfrom", schfromS);
		mp.setPreference("stAcceleratedReader", "schoolto", schtoS);
		mp.setPreference("stAcceleratedReader", "gradefrom", gdfromS);
		mp.setPreference("stAcceleratedReader", "gradeto", gdtoS);
	 }
	 catch (Exception getsetup) {
		getsetup.printStackTrace();
	 }
  }

  /**
   * Sets schoolYear from GetCurrYear and takes the school and district from the last sysfile row;
   * with no rows they keep their empty defaults.
   */
  public void getSysfile() {
	 GetCurrYear getCurYear = new GetCurrYear();
	 schoolYear = getCurYear.getDate();

	 querystrSQL = "select syyear, syschool, sydistrict from sysfile";
	 try {
		rs = dlink.executeQuery(querystrSQL, false);
		rs.last();
		// The second last() call decides, since it returns whether the cursor landed on a row.
		if (rs.last()) {
		   schoolNumber = rs.getString("syschool");
		   schoolDistrict = rs.getString("sydistrict");
		   schoolNumber = schoolNumber.trim();

		   rs.close();
		}
	 }
	 catch (SQLException e) {
		System.out.println("SQL Exception: " + e);
		err_2 = "SQL Exception from sysfile";
		gotError = true;
	 }
  }

  /**
   * Loads the district list into a new editable combo box and reads the sponsor row for this year,
   * school and district, which supplies the site name and the grade flags.
   */
  public void getSponsorFile() {
	 querystrSQL = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '" + quoteText(schoolYear) + "' ORDER BY spdistrict";
	 try {
		rs = dlink.executeQuery(querystrSQL, false);
		rs.first();
		// This box replaces the field's earlier instance; an SQLException in this block is
		// ignored.
		districtC = new PAMSComboBox();
		districtC.setEditable(true);
		districtC.addItem(" ");
		districtC.addItem("ALL");
		districtC.setSelectedIndex(1);
		do {
		   districtC.addItem(rs.getString("spdistrict"));
		}
		while (rs.next());
	 }
	 catch (SQLException e) {}

	 querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12" +
		 " from sponsor where spyear = '" + quoteText(schoolYear) + "' and spschool = '" +
		 quoteText(schoolNumber) + "' and spdistrict = '" + quoteText(schoolDistrict) + "'";
	 try {
		rs = dlink.executeQuery(querystrSQL, false);
		rs.last();
		// No sponsor row records err_3 and sets gotError, and the name and grade fields keep their
		// empty defaults.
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
	 }
	 catch (SQLException e) {
		System.out.println("SQL Exception: " + e);
		err_4 = "SQL Exception: " + e;
		gotError = true;
	 }
  }

  /**
   * Builds a new homeroom dialog on every call, listing distinct homerooms of students with no
   * leave code in the chosen year and school range, with "ALL" first.
   */
  private void loadTeacherBoxes() {
	 teaFrame = new JDialog();
	 tConPane = teaFrame.getContentPane();

	 String stuYear = (String) setupYearC.getSelectedItem();

	 teaFrame.setTitle("Accelerated Reader Export Setup Options");
	 teaFrame.setResizable(true);

	 tConPane.setLayout(new GridLayout(3, 1));
	 tConPane.setBackground(panelColor);

	 JPanel tTopPanel = new JPanel();
	 tTopPanel.setBackground(panelColor);
	 JLabel teaLabel = new JLabel("Select the Homeroom Teacher you wish to use");
	 tTopPanel.add(teaLabel);
	 tConPane.add(tTopPanel);

	 JPanel tMidPanel = new JPanel();
	 tMidPanel.setBackground(panelColor);
	 String teacher = "";

	 String schfrm = "";
	 String schto = "";

	 schfrm = schFromC.getSelectedItem().toString();
	 schto = schToC.getSelectedItem().toString();

	 querystrSQL = "select distinct sthomeroom from stu0001 where (stlcode is null or stlcode = '') ";
	 // School bounds are compared as text, and quoteText doubles any single quote in them.
	 querystrSQL += " and stschool >= '" + quoteText(schfrm) + "' and stschool <= '" + quoteText(schto) + "' ";
	 querystrSQL += " and styear = '" + quoteText(stuYear) + "' order by sthomeroom";

	 teaC = new PAMSComboBox();
	 teaC.addItem("ALL");
	 
	 try {
		System.out.println("(query) : "+querystrSQL);
		rs = dlink.executeQuery(querystrSQL, false);
		// A failing first() is ignored here, and reading then goes ahead from wherever the cursor
		// is.
		try {
		   rs.first();
		}
		catch (SQLException sqle) {}
		do {
		   teacher = rs.getString("sthomeroom");
		   // Null homerooms are treated as empty, and empty ones are left out of the list.
		   teacher = ( (teacher != null) ? teacher.trim() : "");
		   if (!teacher.equals("")) {
			  teaC.addItem(teacher);
		   }
		}
		while (rs.next());
		teaC.setSelectedIndex(0);

		rs.close();
	 }
	 catch (SQLException e) {
		System.out.println("SQL Exception: " + e);
	 }

	 tMidPanel.add(teaC);
	 tConPane.add(tMidPanel);

	 JPanel tBottomP = new JPanel();
	 tBottomP.setBackground(panelColor);
	 teaOkayB = new JButton("     OK     ");
	 // The dialog is disposed first, and runQuery then reads the homeroom choice from teaC.
	 teaOkayB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   teaFrame.dispose();
		   runQuery();
		}
	 });

	 teaOkayB.setBorder(new BevelBorder(BevelBorder.RAISED));

	 teaCancelB = new JButton("   CANCEL   ");
	 teaCancelB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   teaFrame.dispose();
		}
	 });
	 teaCancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
	 tBottomP.add(teaOkayB);
	 tBottomP.add(teaCancelB);
	 tConPane.add(tBottomP);

	 teaFrame.setBounds(395, 320, 400, 220);
	 teaFrame.setVisible(true);
	 teaFrame.toFront();

  }

  /**
   * Reads a column from the current row of rs, returning it trimmed, or "" when it is null or the
   * read throws.
   */
  private String getValue(String Field) {
	 String value = "";
	 try {
		value = rs.getString(Field);
		value = ( (value != null) ? value.trim() : "");
	 }
	 catch (Exception sqle) {
		value = "";
	 }
	 return value;
  }

  /**
   * Builds the student SELECT from the setup and homeroom choices, loads every matching row into a
   * new sortable table and puts that table in tablePanel with a summary of the chosen ranges.
   */
  public void runQuery() {
	 setCursor(new Cursor(Cursor.WAIT_CURSOR));
	 String gradeTo = null;
	 String stuYear = null;

	 SimpleDateFormat sdf = null;

	 stuYear = (String) setupYearC.getSelectedItem();

	 String schoolFrom = (String) schFromC.getSelectedItem();
	 String schoolTo = (String) schToC.getSelectedItem();
	 String gradeFrom = (String) gradeFromC.getSelectedItem();
	 gradeTo = (String) gradeToC.getSelectedItem();
	 asOfDateS = asOfDateT.getText();
	 asOfDateS = ( (asOfDateS != null) ? asOfDateS.trim() : "");

	 String teach = teaC.getSelectedItem().toString();
	 teach = ( (teach != null) ? teach.trim() : "ALL");

	 querystrSQL = "SELECT stsidno,stlname,stfname,stmidname,stethnic,stgender,stgrade,stbirthdate";
	 // Students with no leave code always match, and when an as-of date is set, students who left
	 // on or after that date match too.
	 querystrSQL = querystrSQL + " from stu0001 WHERE styear = '" + quoteText(stuYear) + "' AND ((stlcode is null or stlcode = '')" ;
	 if (!asOfDateS.equals("")) {
		querystrSQL = querystrSQL + " OR (stlcode <> '' AND stlcode is not null AND stldate >= '" + asOfDateS.replace("'", "''") + "'))" ;
	 }
	 else {
		querystrSQL = querystrSQL + ")" ;
	 }
	 
       // districtC index 0 is the blank and 1 is "ALL"; only a higher index, for a user without
       // the pk restriction, replaces schoolDistrictS with the chosen district.
       int indexDist = 0;

	   try {
		  indexDist = districtC.getSelectedIndex();
		  if ( ! hasKP && indexDist > 1) {
				schoolDistrictS = districtC.getSelectedItem().toString().trim();
		  }
	   }
	   catch (NullPointerException npe) {
				schoolDistrictS = " ";
	   }

	   // A specific, non-blank district filters exactly; otherwise every district from ' ' through
	   // 'ZZZ' is allowed.
	   if (indexDist > 1 && (schoolDistrictS.trim()).length() > 0) {
		  querystrSQL += " AND stdistrict = '" + schoolDistrictS.replace("'", "''") + "'";
	   }
	   else {
		  querystrSQL += " AND (stdistrict >= ' ' AND stdistrict <= 'ZZZ')" ;
	   }

	 // School and grade are turned to numbers with to_number and compared against the chosen
	 // bounds, which quoteText has escaped.
	 querystrSQL = querystrSQL
		 + " AND to_number(stschool,'000000') >= '" + quoteText(schoolFrom) + "'"
		 + " AND to_number(stschool,'000000') <= '" + quoteText(schoolTo) + "'"
		 + " AND to_number(stgrade,'00') >= '" + quoteText(gradeFrom) + "'"
		 + " AND to_number(stgrade,'00') <= '" + quoteText(gradeTo) + "'";
	 // "ALL" means no homeroom filter; any other choice matches sthomeroom exactly, with quotes
	 // doubled.
	 if (!teach.equals("ALL")) {
		querystrSQL += " AND sthomeroom='" + teach.replace("'", "''") + "'";
	 }
	 querystrSQL += " ORDER BY stlname, stfname";
	 try {
		System.out.println("(querystrSQL)  " + querystrSQL);
		rs = dlink.executeQuery(querystrSQL, false);
	 }
	 catch (SQLException e) {
		System.out.println("SQL Exception: " + e);
	 }

	 try {

		rows = new Vector(1, 1);

		rs.beforeFirst();
		while (rs.next()) {
		   // Each row holds seven cells in header order: last name, first name, ID, birthdate as
		   // yyyy-MM-dd or "" when null, grade, gender, ethnic code.
		   Vector data = new Vector(1, 1);
		   String line = "";
		   Date dateform = new Date();
		   sdf = new SimpleDateFormat("yyyy-MM-dd");

		   data.addElement(getValue("stlname"));
		   data.addElement(getValue("stfname"));
		   data.addElement(getValue("stsidno"));

			 if (rs.getDate("stbirthdate") != null) {
				dateform = rs.getDate("stbirthdate");
				line = sdf.format(dateform);
			 }

		   data.addElement(line);
		   data.addElement(getValue("stgrade"));
		   data.addElement(getValue("stgender"));
		   data.addElement(getValue("stethnic"));

		   rows.addElement(data);
        }

        // Clears the panel so the new table replaces the old one instead of being added beside it.
        tablePanel.removeAll();
        tableScroll.removeAll();

	    	Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());

	    tableModel = new miscTableHide (obj, headers);

	    TableSorter sorter = new TableSorter(tableModel);
        listTable = new JTable(sorter);

        sorter.addMouseListenerToHeaderInTable(listTable);

		JScrollPane tableScroll = new JScrollPane(listTable);

        tableScroll.repaint();

        tablePanel.setBackground(panelColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));

        // Auto-resize is off so the widths from setColumnWidth hold and a horizontal scroll bar
        // appears when the columns are wider than the view.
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

        // Runs on the listTable just assigned above, so the new table gets the fixed widths.
        setColumnWidth();
        tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        tablePanel.add(tableScroll, BorderLayout.CENTER);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);

        String info4 = "";
        String info = (String) schFromC.getSelectedItem();
        String info2 = (String) schToC.getSelectedItem();
        String info3 = (String) gradeFromC.getSelectedItem();
        info4 = (String) gradeToC.getSelectedItem();

        JLabel SelectedL = new JLabel();
        SelectedL.setText("Schools From: " + info + " To: " + info2 +
						  "       Grades From: " + info3 + " To: " + info4);
        SelectedL.setForeground(labelColor);
        SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
        s1Panel.add(SelectedL);

        // revalidate lays out the rebuilt panel again, so the new components appear without
        // resizing the window.
        tablePanel.repaint();
        tablePanel.revalidate();

        repaint();
        setVisible(true);

        rs.close();
     }
     catch (SQLException a) {
        System.out.println("Error Processing Result Set " + a);
     }

     // Reached even after an SQLException, because both try blocks catch it, so the wait cursor is
     // always put back.
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Sets min, preferred and max widths per column from parallel arrays; column 4, grade, gets min
   * 30, preferred 35 and max 100. Both the placeholder table and each query result have exactly
   * seven columns.
   */
  public void setColumnWidth() {
	 int maxArray[] = new int[]{165, 165, 100, 100, 100, 100, 100};
	 int prefArray[] = new int[]{100, 100, 80, 80, 35, 35, 35};
	 int minArray[] = new int[]{100, 100, 80, 80, 30, 30, 30};

	 for (int j = 0; j < 7; j++) {
		column = listTable.getColumnModel().getColumn(j);
		column.setMinWidth(minArray[j]);
		column.setMaxWidth(maxArray[j]);
		column.setPreferredWidth(prefArray[j]);
	 }
  }

  /**
   * Closing with Quit disposes the frame.
   */
  void quitB_actionPerformed(ActionEvent e) {
	 dispose();
  }

  /**
   * Reopens the same setup dialog, whose OK button leads through the homeroom dialog back to
   * runQuery.
   */
  void setupB_actionPerformed(ActionEvent e) {
	 setupFrame.setVisible(true);
  }

  void createFileB_actionPerformed(ActionEvent e) {
	 createFile();
  }

  /**
   * Opens the help screen for the "helpstAcceleratedReader" key with a wait cursor shown while it
   * is built.
   */
  void helpB_actionPerformed(ActionEvent e) {
	 setCursor(new Cursor(Cursor.WAIT_CURSOR));
	 ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstAcceleratedReader");
	 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void termsB_actionPerformed(ActionEvent e) {
	 setCursor(new Cursor(Cursor.WAIT_CURSOR));
	 showTerms = new miscDoTerms();
	 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Called on window closing, so cleanup disposes the helper dialogs and stops the clock.
   */
  void mainProgram_windowClosing(WindowEvent we) {
	 cleanup();
  }

  void mainProgram_windowIconified(WindowEvent we) {

  }

  /**
   * Disposes the setup, terms and error dialogs and stops the DavTimer; each is checked for null
   * first, since the terms dialog exists only after Terms of Use is pressed.
   */
  public void cleanup() {
	 if (setupFrame != null) {
		setupFrame.dispose();
	 }

	 if (showTerms != null) {
		showTerms.dispose();
	 }

	 if (errorFrame != null) {
		errorFrame.dispose();
	 }

	 if (davTimer != null) {
		davTimer.stoprun();
	 }
  }

  /**
   * Builds fifteen school-year codes of two two-digit years each, starting twelve years before the
   * current one. With schoolYear "2324" the items run "1112", "1213" through "2526", and "2324" is
   * preselected.
   */
  private PAMSComboBox getYears() {
	 PAMSComboBox tempBox = new PAMSComboBox();
	 int yearLen = 0;

	 GetCurrYear getCurrYear = new GetCurrYear();
	 schoolYear = getCurrYear.getDate();

	 // list starts twelve years back and wraps two-digit years past 99
	 int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
	 // Handles the century wrap: with "0506", 5 becomes 105 - 12 = 93, and the list runs "9394",
	 // "9900", "0001" through "0708".
	 if (lastyr < 12) {
		lastyr += 100;
	 }
	 lastyr -= 12;

	 for (int a = 0; a < 15; a++) {
		if (lastyr >= 100) {
		   lastyr -= 100;
		}
		String stuyear = Integer.toString(lastyr);

		yearLen = stuyear.length();

		// Pads a one-digit year with a leading zero, so 5 becomes "05".
		for (int b = yearLen; b < 2; b++) {
		   stuyear = "0" + stuyear;
		}

		int nextyr = lastyr + 1;

		if (nextyr >= 100) {
		   nextyr -= 100;
		}

		String stunyear = Integer.toString(nextyr);
		yearLen = stunyear.length();
		for (int b = yearLen; b < 2; b++) {
		   stunyear = "0" + stunyear;
		}
		stuyear = stuyear + stunyear;

		tempBox.addItem(stuyear);
		lastyr += 1;
	 }
	 tempBox.setSelectedItem(schoolYear);

	 return tempBox;

  }

  /**
   * Shows a modal warning with Ok and Cancel; on Ok the user picks a file and the table's rows are
   * written as CSV after a fixed seven-field header line.
   */
  private void createFile() {
	 final JDialog jd = new JDialog(this, true);
	 JPanel buttonPanel2 = new JPanel();
	 buttonPanel2.setOpaque(true);
	 Container jdcon = jd.getContentPane();
	 int width = 300, height = 200;
	 jd.setSize(width, height);

	 Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	 int screenwidth = (int) screensize.getWidth();
	 int screenheight = (int) screensize.getHeight();

	 // Centres the dialog: on a 1920 by 1080 screen, x = (1920 - 300) / 2 = 810 and y = (1080 -
	 // 200) / 2 = 440.
	 jd.setLocation( (screenwidth - width) / 2, (screenheight - height) / 2);

	 jdcon.setBackground(PamsColors.red);
	 jdcon.setForeground(Color.white);

	 UIButton okButton = new UIButton("Ok", PamsColors.lightGreen, PamsColor.PINK);
	 UIButton cancelButton = new UIButton("Cancel", PamsColors.lightGreen, PamsColor.PINK);
	 JTextArea jta = new JTextArea();

	 jta.setWrapStyleWord(true);
	 jta.setLineWrap(true);
	 jta.setBackground(PamsColors.red);
	 jta.setForeground(Color.white);
	 jdcon.setLayout(new BorderLayout());
	 jdcon.add(jta, BorderLayout.CENTER);
	 jta.setText("You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
	 jta.setEditable(false);
	 buttonPanel2.add(okButton);
	 buttonPanel2.add(cancelButton);
	 buttonPanel2.setBackground(PamsColors.gold);
	 jdcon.add(buttonPanel2, BorderLayout.SOUTH);

	 proceed = false;
	 okButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   proceed = true;
		   jd.dispose();
		}
	 });

	 cancelButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   proceed = false;
		   jd.dispose();
		}
	 });
	 // The dialog is modal, so this call blocks until a button disposes it, and proceed already
	 // holds the choice when the next line runs.
	 jd.setVisible(true);

	 if (proceed) {
		int columns = listTable.getColumnCount();
		// Counts come from the visible table, so the file follows the current sort order, and
		// before any query it is the single placeholder row of empty cells.
		int rows = listTable.getRowCount();

		JFileChooser jfc = new JFileChooser();

		jfc.setMultiSelectionEnabled(false);
		if (jfc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
		   return;
		}
		File saveFile = jfc.getSelectedFile();
		if (saveFile == null) {
		   return;
		}
		String savestr = saveFile.toString();
		// ".csv" is always appended, so "list" becomes "list.csv" and "list.csv" becomes
		// "list.csv.csv".
		savestr += ".csv";
		saveFile = new File(savestr);
		FileWriter fw;
		PrintWriter pw;
		try {
		   fw = new FileWriter(saveFile);

		   pw = new PrintWriter(fw);

		   pw.println("@LNAME,FNAME,ID,BIRTHDAY,GRADE,GENDER,RACE");

		   for (int a = 0; a < rows; a++) {
			  String line = "";
			  // Each cell is trimmed, wrapped in double quotes and followed by a comma, so a row
			  // of "Doe" and "Ann" starts "Doe","Ann", and every line ends with a trailing comma.
			  for (int b = 0; b < columns; b++) {
				 String data = trimData(listTable.getValueAt(a, b));
				 line += "\"" + data + "\",";
			  }
			  pw.println(line);
		   }
		   pw.flush();
		   pw.close();

		   String message = saveFile.toString() + " has been written.";
		   JOptionPane.showMessageDialog(this, message, "Write Complete",
										 JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception e) {
		   e.printStackTrace();
		}
	 }

  }

	/**
	 * Doubles single quotes for use inside SQL string literals, so it's becomes it''s; null comes
	 * back as null.
	 */
	private static String quoteText(String value)
	  {
		return (value == null) ? null : value.replace("'", "''");
	  }

	/**
	 * Casts a table cell to String and trims it, turning null into "".
	 */
	private String trimData(Object data)
	  {
		String str = (String)data;

		if (str == null) str = "";

		str = str.trim();

		return str;
	  }


  /**
   * Returns the fixed version string that setProgramTitle adds to the window title.
   */
  public String getVersion() {
		  return "08.16.13.1 VA";
  }
}
