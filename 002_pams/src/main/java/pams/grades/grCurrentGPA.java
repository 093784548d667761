package pams.grades;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * Dialog for Update Current Year GPA. The constructor checks permissions, makes sure stugpa has
 * the columns it needs, then builds and shows the screen. Processing itself runs in
 * grCurrentGPA$2Update.
 */
public class grCurrentGPA extends JDialog {

	private final String TITLE = "Update Current Year GPA";
	private final String PROGRAM = "grCurrentGPA";
	/**
	 * Returned by getVersion and also shown in the title bar.
	 */
	private final String VERSION = "06.13.14JM";
	private final boolean showAlphaBasicCalc = false;
	private final boolean showAlphaHonorCalc = false;
	private final boolean DEBUG = false;

	private final boolean DEBUG2 = false;
	private final String EMPTY = "";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "RW";
	private String excludeZero;
	private String excludeGrade = "";
	private grMarkingPeriodDialog mpd;

	private DataLink dLink;
	private PCLDataLink pcldLink;
	private PreparedStatement pstmt = null;
	private ResultSet rs;
	private ResultSet strs;
	private ResultSet grrs;
	private ResultSet cors;
	private ResultSet gprs;
	private ResultSet tmprs;
	private ResultSet ckrs;
	// declare Display components
	JPanel mainPanel = new JPanel();
	JPanel splitPanel = new JPanel();
	JPanel fillinPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JPanel panel[] = new JPanel[7];
	JLabel label[] = new JLabel[3];
	String labelName[] = {
		"School Year:", "District:", "School:"
	};
	private JCheckBox selections[] = new JCheckBox[3];
	private JCheckBox includeBox = new JCheckBox("Yes");
	public JCheckBox excludeBox = new JCheckBox("No");
	private PAMSComboBox schoolYearC;
	private PAMSComboBox districtC;
	private JTextField schoolsTF;
	private String schoolYear;
	private String switchYear;
	private String schoolNumber;
	private String districtNumber;
	private String queryStr;
	private String _USER = "NOLOGIN";
	private int screenHeight = 0;
	private int screenWidth = 0;
	private boolean includeIinGPA;
	private boolean noGPAonI;
	private boolean encounteredIp1;
	private boolean encounteredIp2;
	private boolean encounteredIp3;
	private boolean encounteredIp4;
	private boolean encounteredIp5;
	private boolean encounteredIp6;
	private boolean encounteredIp7;
	private boolean encounteredIp8;
	private boolean encounteredIe1;
	private boolean encounteredIe2;
	private boolean encounteredIe3;
	private boolean encounteredIe4;
	private boolean encounteredIs1;
	private boolean encounteredIs2;
	private boolean encounteredIs3;
	private boolean encounteredIs4;
	private boolean encounteredIf1;
	private boolean encounteredIf2;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Color YELLOW = new Color(250, 251, 206);
	private Color GREEN = new Color(139, 229, 184);
	private Color BLACK = new Color(0, 0, 0);
	private UIButton processButton = new UIButton("Process");
	private UIButton closeButton = new UIButton("Close");
	private UIButton viewrptButton = new UIButton("Report");
	private SimpleDateFormat dateform = new SimpleDateFormat();
	private String dateformat = "MM/dd/yyyy";
	private String currdate = null;
	private GregorianCalendar realDate = new GregorianCalendar();
	private grGradeAssistant ga;
	private JProgressBar pbar;
	private JLabel progressBarLabel;
	private PrintWriter errReport;
	private PrintWriter gpaReport;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private JTextArea infoTxtArea = new JTextArea();
	private JTextArea reportTxtArea = new JTextArea();
	private JDialog reportDialg = new JDialog();
	private BevelBorder bevLowBord = new BevelBorder(BevelBorder.LOWERED);
	private EmptyBorder emptyBord = new EmptyBorder(25, 25, 25, 25);
	/**
	 * Modal and owned by this dialog, so while it is open it blocks input to this dialog.
	 */
	private JDialog redBoxD = new JDialog(this, "Important Notice", true);
	String lname;
	String fname;
	String sidno;
	String school;
	String mark;
	String lowGrade;
	String recnum;
	String honorcode = null;
	String percentCode1;
	String percentCode2;
	String percentCode3;
	String percentCode4;
	String tmp_honorCode = null;
	String gradeRecPeriod;
	String gradeRecType = null;

	String lowp1;
	String lowp2;
	String lowp3;
	String lowp4;
	String lowp5;
	String lowp6;
	String lowp7;
	String lowp8;
	String lows1;
	String lows1d;
	String lows2;
	String lows2d;
	String lows3;
	String lows3d;
	String lows4;
	String lows4d;
	String lowe1;
	String lowe2;
	String lowe3;
	String lowe4;
	String lowf1;
	String lowf1d;
	String lowf1s;
	String lowf2;
	String lowf2d;
	String lowf2s;
	String course;
	String saveString;
	String columnList; // holds sql column list to be inserted into
	String valueList; // holds value list inserted into PAMS table
	String updateList; // holds update list to update PAMS table
	String valueString; // holds string to be passed to valueList when
	// adding values to a PAMS table
	String fileName;
	String columnString;
	String hometea; // holds home teacher value
	String semType; // holds semester period to be used in grades routine
	String finType; // holds marking period to be in grades routine
	String tmpString; // holds temporary string used in calculations and
	// when manipulating strings in calculations
	String schedType; // holds scheduling type (Semester/Year)
	String stu_grade; // holds student's grade level of schooling
	String cor_grade;
	String honorsType;
	String str_gpny;
	String updateString; // holds a general purpose string to be used in
	// UPDATES to PAMS database
	String gpaString; // holds string for grade average calculations
	int grade; // holds student's current grade level
	int semesters; // holds student's current number of semesters
	int gpny; // holds a general purpose integer
	int regrade;
	float alpqp; // holds qualityPoints
	float adj_alpqp; // holds qualityPoints adjusted
	/**
	 * For each period (p1 to p8, s1 to s4, e1 to e4, f1 to f2) there is a Points, Credits and Gpa
	 * value in an alp set and a num set. The adj_ fields below repeat the same layout.
	 */
	float alpp1Points;
	float nump1Points;
	float alpp1Credits;
	float nump1Credits;
	float alpp1Gpa;
	float nump1Gpa;
	float alpp2Points;
	float nump2Points;
	float alpp2Credits;
	float nump2Credits;
	float alpp2Gpa;
	float nump2Gpa;
	float alpp3Points;
	float nump3Points;
	float alpp3Credits;
	float nump3Credits;
	float alpp3Gpa;
	float nump3Gpa;
	float alpp4Points;
	float nump4Points;
	float alpp4Credits;
	float nump4Credits;
	float alpp4Gpa;
	float nump4Gpa;
	float alpp5Points;
	float nump5Points;
	float alpp5Credits;
	float nump5Credits;
	float alpp5Gpa;
	float nump5Gpa;
	float alpp6Points;
	float nump6Points;
	float alpp6Credits;
	float nump6Credits;
	float alpp6Gpa;
	float nump6Gpa;
	float alpp7Points;
	float nump7Points;
	float alpp7Credits;
	float nump7Credits;
	float alpp7Gpa;
	float nump7Gpa;
	/**
	 * The period 7 and 8 values go into the stugpa columns that checkTables adds.
	 */
	float alpp8Points;
	float nump8Points;
	float alpp8Credits;
	float nump8Credits;
	float alpp8Gpa;
	float nump8Gpa;
	float alps1Points;
	float nums1Points;
	float alps1Credits;
	float nums1Credits;
	float alps1Gpa;
	float nums1Gpa;
	float alps2Points;
	float nums2Points;
	float alps2Credits;
	float nums2Credits;
	float alps2Gpa;
	float nums2Gpa;
	float alps3Points;
	float nums3Points;
	float alps3Credits;
	float nums3Credits;
	float alps3Gpa;
	float nums3Gpa;
	float alps4Points;
	float nums4Points;
	float alps4Credits;
	float nums4Credits;
	float alps4Gpa;
	float nums4Gpa;
	float alpe1Points;
	float nume1Points;
	float alpe1Credits;
	float nume1Credits;
	float alpe1Gpa;
	float nume1Gpa;
	float alpe2Points;
	float nume2Points;
	float alpe2Credits;
	float nume2Credits;
	float alpe2Gpa;
	float nume2Gpa;
	float alpe3Points;
	float nume3Points;
	float alpe3Credits;
	float nume3Credits;
	float alpe3Gpa;
	float nume3Gpa;
	float alpe4Points;
	float nume4Points;
	float alpe4Credits;
	float nume4Credits;
	float alpe4Gpa;
	float nume4Gpa;
	float alpf1Points;
	float numf1Points;
	float alpf1Credits;
	float numf1Credits;
	float alpf1Gpa;
	float numf1Gpa;
	float alpf2Points;
	float numf2Points;
	float alpf2Credits;
	float numf2Credits;
	float alpf2Gpa;
	float numf2Gpa;

	// adjusted fields

	float adj_alpp1Points;
	float adj_nump1Points;
	float adj_alpp1Credits;
	float adj_nump1Credits;
	float adj_alpp1Gpa;
	float adj_nump1Gpa;
	float adj_alpp2Points;
	float adj_nump2Points;
	float adj_alpp2Credits;
	float adj_nump2Credits;
	float adj_alpp2Gpa;
	float adj_nump2Gpa;
	float adj_alpp3Points;
	float adj_nump3Points;
	float adj_alpp3Credits;
	float adj_nump3Credits;
	float adj_alpp3Gpa;
	float adj_nump3Gpa;
	float adj_alpp4Points;
	float adj_nump4Points;
	float adj_alpp4Credits;
	float adj_nump4Credits;
	float adj_alpp4Gpa;
	float adj_nump4Gpa;
	float adj_alpp5Points;
	float adj_nump5Points;
	float adj_alpp5Credits;
	float adj_nump5Credits;
	float adj_alpp5Gpa;
	float adj_nump5Gpa;
	float adj_alpp6Points;
	float adj_nump6Points;
	float adj_alpp6Credits;
	float adj_nump6Credits;
	float adj_alpp6Gpa;
	float adj_nump6Gpa;
	float adj_alpp7Points;
	float adj_nump7Points;
	float adj_alpp7Credits;
	float adj_nump7Credits;
	float adj_alpp7Gpa;
	float adj_nump7Gpa;
	float adj_alpp8Points;
	float adj_nump8Points;
	float adj_alpp8Credits;
	float adj_nump8Credits;
	float adj_alpp8Gpa;
	float adj_nump8Gpa;
	float adj_alps1Points;
	float adj_nums1Points;
	float adj_alps1Credits;
	float adj_nums1Credits;
	float adj_alps1Gpa;
	float adj_nums1Gpa;
	float adj_alps2Points;
	float adj_nums2Points;
	float adj_alps2Credits;
	float adj_nums2Credits;
	float adj_alps2Gpa;
	float adj_nums2Gpa;
	float adj_alps3Points;
	float adj_nums3Points;
	float adj_alps3Credits;
	float adj_nums3Credits;
	float adj_alps3Gpa;
	float adj_nums3Gpa;
	float adj_alps4Points;
	float adj_nums4Points;
	float adj_alps4Credits;
	float adj_nums4Credits;
	float adj_alps4Gpa;
	float adj_nums4Gpa;
	float adj_alpe1Points;
	float adj_nume1Points;
	float adj_alpe1Credits;
	float adj_nume1Credits;
	float adj_alpe1Gpa;
	float adj_nume1Gpa;
	float adj_alpe2Points;
	float adj_nume2Points;
	float adj_alpe2Credits;
	float adj_nume2Credits;
	float adj_alpe2Gpa;
	float adj_nume2Gpa;
	float adj_alpe3Points;
	float adj_nume3Points;
	float adj_alpe3Credits;
	float adj_nume3Credits;
	float adj_alpe3Gpa;
	float adj_nume3Gpa;
	float adj_alpe4Points;
	float adj_nume4Points;
	float adj_alpe4Credits;
	float adj_nume4Credits;
	float adj_alpe4Gpa;
	float adj_nume4Gpa;
	float adj_alpf1Points;
	float adj_numf1Points;
	float adj_alpf1Credits;
	float adj_numf1Credits;
	float adj_alpf1Gpa;
	float adj_numf1Gpa;
	float adj_alpf2Points;
	float adj_numf2Points;
	float adj_alpf2Credits;
	float adj_numf2Credits;
	float adj_alpf2Gpa;
	float adj_numf2Gpa;

	float adj_numf1dGpa;
	float adj_numf2dGpa;
	float adj_numf1sGpa;
	float adj_numf2sGpa;
	float numf1dGpa;
	float numf2dGpa;
	float numf1sGpa;
	float numf2sGpa;
	float adj_alpf1dGpa;
	float adj_alpf2dGpa;
	float adj_alpf1sGpa;
	float adj_alpf2sGpa;
	float alpf1dGpa;
	float alpf2dGpa;
	float alpf1sGpa;
	float alpf2sGpa;
	float alpcf;
	float alpcs;
	float alpcd;
	float numcf;
	float numcs;
	float numcd;
	float adj_alpcf;
	float adj_alpcs;
	float adj_alpcd;
	float adj_numcf;
	float adj_numcs;
	float adj_numcd;

	float adj_nums1dGpa;
	float adj_nums2dGpa;
	float adj_nums3dGpa;
	float adj_nums4dGpa;
	float nums1dGpa;
	float nums2dGpa;
	float nums3dGpa;
	float nums4dGpa;

	float adj_alps1dGpa;
	float adj_alps2dGpa;
	float adj_alps3dGpa;
	float adj_alps4dGpa;
	float alps1dGpa;
	float alps2dGpa;
	float alps3dGpa;
	float alps4dGpa;

	float f_credit;
	float credit;
	float pWeight; // holds weighted points/percents adjust
	float totgp;
	float adj_totgp;

	float percent1;
	float percent2;
	float percent3;
	float percent4;

	// declare Boolean variables

	private boolean hasCredits; // switch to determine that course has credits
	private boolean hasSemesters; // switch to determine that course has
	// semesters
	private boolean hasGrades; // switch to determine that course is graded
	private boolean sched2x8; // switch to determine that course is to be
	// scheduled by 2x8 determination

	private boolean sched4x4; // switch to determine that course is to be
	// scheduled by 4x4 determination
	private boolean honors; // switch to determine Honors class
	private boolean fivePoint; // switch to determine five point scale
	private boolean percentHonor; // switch to determine honor adjustments
	// using
	// percents
	private boolean omitNHonor; // switch to omit nonhonor classes from honor's
	// gpa

	private boolean addPointsHonor; // switch to determine honor adjustments
	// using
	// points to be added to grades
	private boolean noHonor; // switch to determine no honor weights are to
	// applied

	private boolean omitCourse; // switch to determine if a course should be
	// omitted

	private boolean honorCourse; // switch to determine if a course is a honors
	// course

	private boolean hasKP; // switch to determine permissions

	private boolean isSix; // switch for six section scheduling
	private boolean isNine; // switch for nine section scheduling
	private boolean isFour; // switch for four section scheduling
	private boolean isEight;// switch for eight section scheduling
	/**
	 * Holds one flag per marking period term. It is public so that code outside this class can set
	 * it.
	 */
	public boolean termsSelected[]; // array flag for terms selected from
	// marking period selection list
	public boolean hasError; // marking period processing error flag

	private Master master;

	// store grading information
	private HashMap switches = new HashMap();
	private HashMap courses = new HashMap();
	private HashMap qualityPointMap = new HashMap();

	public grCurrentGPA(Master masterin) {

		master = masterin;

		//determine permissions
		if (((Master) master).pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(master, "Grades",
				"Update Current Year GPA");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			_USER = thisAdd.login;
			// An "NA" permission returns before dLink, pcldLink and the screen are created. The
			// dialog is never shown and dLink stays null.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
					"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {

					public void windowClosing(WindowEvent e) {
						Permit = "NA";

					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			schoolDistrictS = master.getDistrict(); // set default data to from
			// login
			schoolNumberS = master.getSchool(); // set default data to from
			// login
			Permit = "RW"; // set default data to from login
		}

		// set up database link class instance
		dLink = new DataLink(master);
		// set up database link class instance
		pcldLink = new PCLDataLink(Master.getConnection());
		try {

			// The table check runs before the assistant and the screen are built, so the columns
			// exist before Process can be pressed.
			this.checkTables();

			ga = new grGradeAssistant(master);
			setScreenDisplay();
			// The seven rows must match the loop count below and the seven entries of panel[].
			fillinPanel.setLayout(new GridLayout(7, 1));
			for (int i = 0; i < 7; i++)
				fillinPanel.add(createJPanel(i));
			splitPanel.setLayout(new GridLayout(2, 1));
			splitPanel.setBackground(GREEN);
			JScrollPane scrollPane = new JScrollPane(infoTxtArea);
			infoTxtArea.setBackground(YELLOW);
			infoTxtArea.setFont(new Font("Courier New", Font.BOLD, 14));
			infoTxtArea.setWrapStyleWord(false);
			infoTxtArea.setEditable(false);
			JPanel centerPane = new JPanel(new BorderLayout());
			centerPane.setBackground(GREEN);
			centerPane.setBorder(new CompoundBorder(emptyBord, bevLowBord));
			centerPane.add("Center", scrollPane);
			JPanel mainPane = new JPanel(new BorderLayout());
			mainPane.setBackground(GREEN);
			mainPane.add("Center", centerPane);
			getIntro("helpgrCurrentGPA");
			splitPanel.add(mainPane); // set up the main panel for program
			splitPanel.add(fillinPanel); // add splitpanel
			buttonPanel.setLayout(new FlowLayout()); // create a layout for
			// button placement
			buttonPanel.setBackground(YELLOW); // define the color for the
			// buttonPanel

			buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED)); // creates
			// a raised effect for button layout
			buttonPanel.add(processButton); // add process button
			buttonPanel.add(viewrptButton); // add viewrpt button
			buttonPanel.add(closeButton); // add close button
			mainPanel.setLayout(new BorderLayout()); // set the layout manager
			mainPanel.add("Center", splitPanel); // add panel data
			mainPanel.add("South", buttonPanel); // add button list
			getContentPane().add(mainPanel); // add frame to master frame
			// set Process button with ToolTip text
			processButton.setToolTipText("Process the Current Year GPA's");
			processButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Each click starts a new worker thread, so processing runs off the Swing
					// event thread and the screen can show progress.
					new grCurrentGPA$2Update(grCurrentGPA.this)
						.start();
				}
			});
			// set View Error Report button with ToolTip text
			viewrptButton.setToolTipText("View Error Report");
			viewrptButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Read the progress bar state before hiding it. A hidden bar means the report
					// area must be rebuilt as well.
					boolean pbarVal = pbar.isVisible();
					progressBarLabel.setVisible(false);
					pbar.setVisible(false);
					// This assumes a fixed chain above the text area: a JPanel inside a scroll
					// pane inside another JPanel. A different layout throws ClassCastException
					// here.
					JPanel tempPnl = (JPanel) reportTxtArea.getParent();
					JScrollPane txtScrPn = (JScrollPane) tempPnl.getParent();
					JPanel crntPnl = (JPanel) txtScrPn.getParent();
					// Rebuild only when the report area is not the first component of the outer
					// panel, or when the bar was already hidden.
					if (!reportTxtArea.equals(crntPnl.getComponent(0)) || !pbarVal) {
						crntPnl.removeAll();
						txtScrPn.setViewportView(reportTxtArea);
						crntPnl.setLayout(new BorderLayout());
						crntPnl.add(txtScrPn, "Center");
						// A Swing component has only one parent, so adding buttonPanel here takes
						// it out of mainPanel.
						crntPnl.add(buttonPanel, "South");
					}
					// Pack before showing so the dialog sizes itself to the rebuilt contents.
					reportDialg.pack();
					reportDialg.setVisible(true);
				}
			});
			closeButton.setToolTipText("Close the Update Current Year GPA Program");
			closeButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Hide and then dispose, so the window's resources are freed rather than kept
					// for reuse.
					setVisible(false);
					dispose();
				}
			});

			// Showing the dialog comes last in the try. Any exception above leaves it hidden, and
			// the exception is only printed.
			setVisible(true); // display program frame
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/////////////////////////////////
	// //
	// GetVersion //
	// //
	/////////////////////////////////
	/**
	 * This method is used to pass the version number to the calling program.
	 */

	public String getVersion() {

		return (VERSION);
	}

	/**
	 * Brings stugpa up to the columns this program writes. It runs on every open and only adds
	 * what the probe shows to be missing.
	 */
	private void checkTables() {
		miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
		// These column checks run before the gplowp7 probe and before any GPA processing, so both
		// audit columns are in place first.
		mju.checkElement("gpcurwho", "stugpa", "char(25)");
		mju.checkElement("gpcurrecdate", "stugpa", "date");
		try {
			try {
				// Probe for the period 7 and 8 columns of stugpa by selecting one of them. Limit 1
				// keeps the probe cheap because only whether the column exists matters.
				pstmt = dLink.prepareStatement("select gplowp7 from stugpa limit 1", false);
				rs = pstmt.executeQuery();
			} catch (SQLException e) {
				// add the period 7 and 8 columns when they are missing
				if (e.toString().indexOf("gplowp7") >= 0) {
					try {
						// gplowp7 is the probe column, so it is added first. Once it exists, later
						// runs skip this whole block, so a failure partway leaves the remaining
						// columns to be added by hand. All ten statements share one try, so one
						// failure skips every statement after it.
						pstmt = dLink.prepareStatement("alter table stugpa add column gplowp7 CHAR(1)", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gplowp8 CHAR(1)", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaalpp7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaalpp8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpanump7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpanump8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjalpp7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjalpp8 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjnump7 FLOAT8", false);
						pstmt.execute();

						pstmt = dLink.prepareStatement("alter table stugpa add column gpgpaadjnump8 FLOAT8", false);
						pstmt.execute();

					} catch (SQLException sqle) {
						sqle.printStackTrace();
					} finally {
						if (pstmt != null) {
							try {
								pstmt.close();
								// Null it after closing so the outer finally does not close the
								// same statement again.
								pstmt = null;
							} catch (Exception ignore) {
							}
						}
					}
				} else {
					System.out.println(e.getMessage());
				}

			}
		} finally {
			// The result of the probe query is only closed here. pstmt and rs are shared fields,
			// so leaving them null tells later code they are free.
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}

			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}

	}

	/**
	 * This method sets the size, position and title of the dialog.
	 */

	public void setScreenDisplay() {

		screenHeight = (int) (tk.getScreenSize().getHeight());
		screenWidth = (int) (tk.getScreenSize().getWidth());
		// Places a 500 x 550 dialog 10 pixels from the right edge and 35 from the bottom. For
		// example, a 1920 x 1080 screen gives x = 1920 - 510 = 1410 and y = 1080 - 585 = 495.
		setBounds(screenWidth - 500 - 10, screenHeight - 550 - 35, 500, 550);
		// The padding spaces push the program name and version toward the right of the title bar.
		setTitle(TITLE + "                             " + PROGRAM + " "
			+ VERSION);
	}

}
