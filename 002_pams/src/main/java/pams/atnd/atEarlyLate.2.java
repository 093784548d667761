package pams.atnd;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

/**
 * Builds and shows the setup dialog for the Late Arrivals/Early Departures analysis. Most widgets
 * are static, so every instance shares them, and each call to getEarlyLateSetup builds them again.
 * The instance receives focus events from the date and time fields it registers itself on.
 */
public class atEarlyLate implements FocusListener{
	// exclude codes
	JTextField jtfSkipCodes = new JTextField("DPN");
	/**
	 * When this is not empty, its value is copied into jtfSkipCodes each time the form is built.
	 * This lets a rebuilt form show the codes chosen earlier, instead of the "DPN" default.
	 */
	String excludeCodes = "";
	private Color yellowColor = new Color(250,251,206);
	  // Year Panel components
    private static JPanel elYearPanel;
    private static JPanel elGradePanel;
    private static JLabel elGradeSpanLabel;
    private static JLabel elGradeSpanToLabel;
    private static JLabel elYearLabel;
    private static JTextField elGradeFromjtf;
    private static JTextField elGradeTojtf;
    private static JTextField elYearjtf;
    private static String elGradeFromString;
    private static String elGradeToString;

    // Date Panel components
    private static JPanel elDatePanel;
    private static JLabel elDateSpanLabel;
    private static JLabel elDateSpanToLabel;
    private static JTextField elDateFromjtf;
    private static JTextField elDateTojtf;
    private static String elDateFromString;
    private static String elDateToString;
    private static JCheckBox elSkipLeaveCodesckbx;
    private static JPanel elSkipLeaveCodesPanel;
    private static JLabel elSkipLeaveCodesLabel;

    // Detail Report Panel components
    private static JPanel elDetailReportPanel;
    private static JLabel elDetailReportLabel;
    private static JCheckBox elDetailReportckbx;

    // Summary Report Panel components
    private static JPanel elSummaryReportPanel;
    private static JLabel elSummaryReportLabel;
    private static JCheckBox elSummaryReportckbx;

    // Order Alpha Panel components
    private static JPanel elOrderAlphaPanel;
    private static JLabel elOrderLabel;
    private static JLabel elAlphaLabel;
    private static JCheckBox elAlphaOrderckbx;

    // Order GradePanel components
    private static JPanel elGradeOrderPanel;
    private static JLabel elBogusLabel;
    private static JLabel elGradeOrderLabel;
    private static JCheckBox elGradeOrderckbx;

    //Order Homeroom components
    private static JPanel elHROrderPanel;
    private static JLabel elBogusLabel2;
    private static JLabel elHROrderLabel;
    private static JCheckBox elHROrderckbx;

    // Buttons and main panel for form
    private static JPanel elMainPanel;

    private static JPanel elButtonPanel;

    private static stButton elOKBtn;
    private static stButton elCancelBtn;

    /**
     * This starts out as a dialog with no owner, but getEarlyLateSetup replaces it with one owned
     * by the empty report frame. The skip-codes mouse listener reads this static field when it is
     * clicked, not when it is created, so it gets the replacement dialog.
     */
    private static JDialog elDialog = new JDialog();

    private static JPanel subHRPanel;
    private static JPanel subGradePanel;
    private static JPanel subAlphaPanel;

    private static String userDisplayDate;

    // for user entered data checking
    private KeyWatcher kw = new KeyWatcher();
    /**
     * When true, the school and district come from this instance's schoolNumberS and
     * schoolDistrictS, overriding userSchool and userDistrict.
     */
    private static boolean hasKP = false;

    private static atMisc attendmisc = new atMisc();

    private static Vector dummyHeaders;
    private static Vector dummyRowData;
    private static Vector dummyRowDataV;
    private static String subTitle;

    // Elements for the Late Arrivals
    private static JPanel elLateArrivalPanel;
    private static JPanel elEarlyDepartPanel;
    private static JLabel elLateArrivalLabel;
    private static JLabel elEarlyDepartLabel;
    private static JPanel elLateArrivalBegTimePanel;
    private static JPanel elEarlyDepartBegTimePanel;
    private static JLabel elLateArrivalBegTimeLabel;
    private static JLabel elEarlyDepartBegTimeLabel;
    private static JPanel elLateArrivalEndTimePanel;
    private static JPanel elEarlyDepartEndTimePanel;
    private static JLabel elLateArrivalEndTimeLabel;
    private static JLabel elEarlyDepartEndTimeLabel;

    // Elements for the number of Late Arrivals to include
    private static JPanel elNoLateArrivalsPanel;
    private static JPanel elNoEarlyDepartPanel;
    private static JLabel elNoLateArrivalsLabel;
    private static JLabel elNoEarlyDepartLabel;
    private static JLabel elNoLateArrivalsLabel2;
    private static JLabel elNoEarlyDepartLabel2;
    private static JTextField elNoLateArrivalsjtf;
    private static JTextField elNoEarlyDepartjtf;
    private static String elNoLateArrivalsString;
    private static String elNoEarlyDepartString;
    private static JPanel subNoEarlyDepartPanel;
    private static JPanel subNoLateArrivalsPanel;
    private static JPanel spacerPanel;
    private static JPanel spacerPanel2;
    // color
    public Color lightGreenColor = new Color(204, 255, 204);
    // cell renderer for the report column colors
    public DefaultTableCellRenderer tcr;
    private static JFrame dumDial;
    private static JTextField elLateArrivalBegTimejtf;
    private static JTextField elLateArrivalEndTimejtf;
    private static JTextField elEarlyDepartBegTimejtf;
    private static JTextField elEarlyDepartEndTimejtf;
    private static String elLateArrivalEndTimeString;
    private static String elLateArrivalBegTimeString;
    private static String elEarlyDepartEndTimeString;
    private static String elEarlyDepartBegTimeString;
    private static JPanel spacerPanel3;
    private static JPanel spacerPanel4;

    // for db data acquisition and comboboxes
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static String userDistrict;
    private static String userSchool;
    private static String userYear;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;

    // string variable
    private static String schoolNameS;
    // app colors
    private static Color panelbg = new Color(223, 255, 223);
    private static Color black = new Color(0, 0, 0);
	private String userSelectedDistrict;
	private String userSelectedSchool;

    /**
     * Builds every panel, opens an empty report frame to own the dialog, sizes that frame's table
     * columns, and then shows the dialog. Option values must be loaded first, because the widgets
     * are filled from the static strings that readOptions sets.
     */
    public void getEarlyLateSetup()
    {
    	//get option variables
    	readOptions();
    	// for kp people
		   if (hasKP){
			   // This override runs after readOptions, so for hasKP users it takes priority over
			   // whatever school and district readOptions loaded.
			   userSchool = schoolNumberS;
			   userDistrict = schoolDistrictS;
		   }
			   // District JComboBox
			   JPanel districtPanel = new JPanel(new GridLayout(1,2));
			   districtPanel .setBackground(panelbg);
			   districtPanel .setForeground(black);
			   JLabel districtLabel = new JLabel(" DISTRICT:");
			   districtLabel.setBackground(panelbg);
			   districtLabel.setForeground(black);
			   Vector districtVector = new Vector(); 
			   districtVector = getDistrictVector2();
			   districtCombo = new PAMSComboBox(districtVector);
			   districtCombo.setBackground(yellowColor);
			   districtCombo.setToolTipText("Select district number");
			   // The selection matches only if userDistrict equals an item in districtVector
			   // exactly. If it does not, the combo keeps its default selection.
			   districtCombo.setSelectedItem(userDistrict);
			   // Changing the district refills the school list through getSchoolVector2, so the
			   // school combo always tracks the district shown.
			   districtCombo.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent e) {
					   getSchoolVector2();
				   }
			   });
			   // Both combos are locked for hasKP users unless their school trims to "700". The
			   // same test guards the school combo below, so the two stay in step.
			   if (hasKP && !userSchool.trim().equals("700")) districtCombo.setEnabled(false);
			   districtPanel.add(districtLabel);
			   districtPanel.add(districtCombo);

			   // School JComboBox
			   JPanel schoolPanel = new JPanel(new GridLayout(1,2));
			   schoolPanel.setBackground(panelbg);
			   schoolPanel.setForeground(black);
			   JLabel schoolLabel = new JLabel(" SCHOOL:");
			   schoolLabel.setBackground(panelbg);
			   schoolLabel.setForeground(black);
			   Vector schoolVector = new Vector();
			   // This result is not used afterwards. The school combo is filled by the
			   // getSchoolVector2 call that follows.
			   schoolVector = getSchoolVector(); 
			   // The combo is created empty first, because getSchoolVector2 on the next line fills
			   // this static field, and the district listener refills it later.
			   schoolCombo = new PAMSComboBox();
			   getSchoolVector2(); 
			   schoolCombo.setBackground(yellowColor);
			   schoolCombo.setToolTipText("Select school number");
			   // getSponsor has to run before setSelectedItem, because the item text is built from
			   // schoolNameS. With a school of 123 and a name of Central, the item looked for is
			   // "123 Central".
			   getSponsor(userSchool, userDistrict);
			   schoolCombo.setSelectedItem(userSchool +" "+schoolNameS);
			   if (hasKP && !userSchool.trim().equals("700")) schoolCombo.setEnabled(false);
			   schoolPanel.add(schoolLabel);
			   schoolPanel.add(schoolCombo);
			   // Year Panel components
			   elYearPanel= new JPanel(new GridLayout(1,2));
			   elYearPanel.setBackground(panelbg);
			   elYearPanel.setForeground(black);
			   elYearLabel = new JLabel(" YEAR");
			   elYearLabel.setBackground(panelbg);
			   elYearLabel.setForeground(black);
			   elYearLabel.setToolTipText(getToolTipFromManual("helpEarlyLateYear"));
			   elYearjtf = new JTextField(userYear);
			   elYearjtf.setBackground(yellowColor);
			   elYearjtf.setToolTipText(getToolTipFromManual("helpEarlyLateYear"));
			   // KeyWatcher limits what can be typed into the year field, using the arguments 2
			   // and 4.
			   kw.addKeyCheck(elYearjtf,2,4);
			   elYearPanel.add(elYearLabel);
			   elYearPanel.add(elYearjtf);

			   // Grade Panel components
			   elGradePanel= new JPanel(new GridLayout(1,4));
			   elGradePanel.setBackground(panelbg);
			   elGradePanel.setForeground(black);
			   elGradeSpanLabel = new JLabel(" GRADE SPAN");
			   elGradeSpanLabel.setToolTipText(getToolTipFromManual("helpEarlyLateGradeSpan"));
			   elGradeSpanLabel.setBackground(panelbg);
			   elGradeSpanLabel.setForeground(black);
			   elGradeSpanToLabel = new JLabel("        TO");
			   elGradeSpanToLabel.setBackground(panelbg);
			   elGradeSpanToLabel.setForeground(black);
			   elGradeFromjtf  = new JTextField(elGradeFromString);
			   elGradeFromjtf.setBackground(yellowColor);
			   elGradeFromjtf.setToolTipText(getToolTipFromManual("helpEarlyLateGradeFrom"));
			   elGradeTojtf  = new JTextField(elGradeToString);
			   elGradeTojtf.setBackground(yellowColor);
			   elGradeTojtf.setToolTipText(getToolTipFromManual("helpEarlyLateGradeTo"));
			   elGradePanel.add(elGradeSpanLabel);
			   elGradePanel.add(elGradeFromjtf);
			   elGradePanel.add(elGradeSpanToLabel);
			   elGradePanel.add(elGradeTojtf);

			   // Date Panel components
			   elDatePanel = new JPanel(new GridLayout(1,4));
			   elDatePanel.setBackground(panelbg);
			   elDatePanel.setForeground(black);
			   elDateSpanLabel = new JLabel(" DATE SPAN");
			   elDateSpanLabel.setToolTipText(getToolTipFromManual("helpEarlyLateDateSpan"));
			   elDateSpanLabel.setBackground(panelbg);
			   elDateSpanLabel.setForeground(black);
			   elDateSpanToLabel = new JLabel("        TO");
			   elDateSpanToLabel.setBackground(panelbg);
			   elDateSpanToLabel.setForeground(black);
			   elDateFromjtf  = new JTextField(elDateFromString);
			   elDateFromjtf.setBackground(yellowColor);
			   elDateFromjtf.setToolTipText(getToolTipFromManual("helpEarlyLateDateFrom"));
			   // The date and time fields share this object's focus handling, since the class is
			   // itself the FocusListener.
			   elDateFromjtf.addFocusListener(this);
			   elDateTojtf  = new JTextField(elDateToString);
			   elDateTojtf.setBackground(yellowColor);
			   elDateTojtf.setToolTipText(getToolTipFromManual("helpEarlyLateDateTo"));
			   elDateTojtf.addFocusListener(this);
			   // get current date
			   getTheDate();
			   elDatePanel.add(elDateSpanLabel);
			   elDatePanel.add(elDateFromjtf);
			   elDatePanel.add(elDateSpanToLabel);
			   elDatePanel.add(elDateTojtf);

			   // Late Arrivals Panel components
			   elLateArrivalPanel= new JPanel(new GridLayout(1,1));
			   elLateArrivalPanel.setBackground(panelbg);
			   elLateArrivalPanel.setForeground(black);
			   elLateArrivalLabel = new JLabel(" LATE ARRIVALS:");
			   elLateArrivalLabel.setToolTipText("The time period for checking late arrivals");
			   elLateArrivalLabel.setBackground(panelbg);
			   elLateArrivalLabel.setForeground(black);
			   elLateArrivalPanel.add(elLateArrivalLabel);
			   // Late Arrivals begin time panel
			   elLateArrivalBegTimePanel = new JPanel(new GridLayout(1,3));
			   elLateArrivalBegTimePanel.setBackground(panelbg);
			   elLateArrivalBegTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel = new JPanel();
			   spacerPanel.setBackground(panelbg);
			   spacerPanel.setForeground(black);
			   
			   elLateArrivalBegTimeLabel = new JLabel("      Begin Time:");
			   elLateArrivalBegTimeLabel.setToolTipText("The start time for checking late arrivals.");
			   elLateArrivalBegTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elLateArrivalBegTimeLabel.setBackground(panelbg);
			   elLateArrivalBegTimeLabel.setForeground(black);
			   elLateArrivalBegTimejtf = new JTextField(elLateArrivalBegTimeString);
			   elLateArrivalBegTimejtf.setBackground(yellowColor);
			   elLateArrivalBegTimejtf.setToolTipText("The start time for checking late arrivals.");
			   elLateArrivalBegTimejtf.addFocusListener(this);
			   elLateArrivalBegTimePanel.add(elLateArrivalBegTimeLabel);
			   elLateArrivalBegTimePanel.add(elLateArrivalBegTimejtf);
			   elLateArrivalBegTimePanel.add(spacerPanel);

			   // Late Arrivals end time panel
			   elLateArrivalEndTimePanel = new JPanel(new GridLayout(1,3));
			   elLateArrivalEndTimePanel.setBackground(panelbg);
			   elLateArrivalEndTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel2 = new JPanel();
			   spacerPanel2.setBackground(panelbg);
			   spacerPanel2.setForeground(black);
			   elLateArrivalEndTimeLabel = new JLabel("      End Time:");
			   elLateArrivalEndTimeLabel.setToolTipText("The end time for checking late arrivals.");
			   elLateArrivalEndTimeLabel.addFocusListener(this);
			   elLateArrivalEndTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elLateArrivalEndTimeLabel.setBackground(panelbg);
			   elLateArrivalEndTimeLabel.setForeground(black);
			   elLateArrivalEndTimejtf = new JTextField(elLateArrivalEndTimeString);
			   elLateArrivalEndTimejtf.setBackground(yellowColor);
			   elLateArrivalEndTimejtf.addFocusListener(this);
			   elLateArrivalEndTimejtf.setToolTipText("The end time for checking late arrivals.");
			   elLateArrivalEndTimePanel.add(elLateArrivalEndTimeLabel);
			   elLateArrivalEndTimePanel.add(elLateArrivalEndTimejtf);
			   elLateArrivalEndTimePanel.add(spacerPanel2);

			   // Early Departures Panel components
			   elEarlyDepartPanel = new JPanel(new GridLayout(1,1));
			   elEarlyDepartPanel.setBackground(panelbg);
			   elEarlyDepartPanel.setForeground(black);
			   elEarlyDepartLabel = new JLabel(" EARLY DEPARTURES:");
			   elEarlyDepartLabel.setToolTipText("The time period for checking early departures.");
			   elEarlyDepartLabel.setBackground(panelbg);
			   elEarlyDepartLabel.setForeground(black);
			   elEarlyDepartPanel.add(elEarlyDepartLabel);
			   // Early Departure begin time panel
			   elEarlyDepartBegTimePanel = new JPanel(new GridLayout(1,3));
			   elEarlyDepartBegTimePanel.setBackground(panelbg);
			   elEarlyDepartBegTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel3 = new JPanel();
			   spacerPanel3.setBackground(panelbg);
			   spacerPanel3.setForeground(black);
			   elEarlyDepartBegTimeLabel = new JLabel("      Begin Time:");
			   elEarlyDepartBegTimeLabel.setToolTipText("The start time for checking early departures.");
			   elEarlyDepartBegTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elEarlyDepartBegTimeLabel.setBackground(panelbg);
			   elEarlyDepartBegTimeLabel.setForeground(black);
			   elEarlyDepartBegTimejtf = new JTextField(elEarlyDepartBegTimeString);
			   elEarlyDepartBegTimejtf.setBackground(yellowColor);
			   elEarlyDepartBegTimejtf.setToolTipText("The start time for checking early departures.");
			   elEarlyDepartBegTimejtf.addFocusListener(this);
			   elEarlyDepartBegTimePanel.add(elEarlyDepartBegTimeLabel);
			   elEarlyDepartBegTimePanel.add(elEarlyDepartBegTimejtf);
			   elEarlyDepartBegTimePanel.add(spacerPanel3);

			   // Early Departure end time panel
			   elEarlyDepartEndTimePanel = new JPanel(new GridLayout(1,3));
			   elEarlyDepartEndTimePanel.setBackground(panelbg);
			   elEarlyDepartEndTimePanel.setForeground(black);
			   // spacer panel
			   spacerPanel4 = new JPanel();
			   spacerPanel4.setBackground(panelbg);
			   spacerPanel4.setForeground(black);
			   elEarlyDepartEndTimeLabel = new JLabel("      End Time:");
			   elEarlyDepartEndTimeLabel.setToolTipText("The end time for checking early departures.");
			   elEarlyDepartEndTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elEarlyDepartEndTimeLabel.setBackground(panelbg);
			   elEarlyDepartEndTimeLabel.setForeground(black);
			   elEarlyDepartEndTimejtf = new JTextField(elEarlyDepartEndTimeString);
			   elEarlyDepartEndTimejtf.setBackground(yellowColor);
			   elEarlyDepartEndTimejtf.setToolTipText("The end time for checking early departures.");
			   elEarlyDepartEndTimejtf.addFocusListener(this);
			   elEarlyDepartEndTimePanel.add(elEarlyDepartEndTimeLabel);
			   elEarlyDepartEndTimePanel.add(elEarlyDepartEndTimejtf);
			   elEarlyDepartEndTimePanel.add(spacerPanel4);

			   // Detail Report Panel components
			   elDetailReportPanel = new JPanel(new GridLayout(1,2));
			   elDetailReportPanel.setBackground(panelbg);
			   elDetailReportPanel.setForeground(black);
			   elDetailReportLabel = new JLabel(" DETAIL REPORT");
			   elDetailReportLabel.setToolTipText(getToolTipFromManual("helpEarlyLateDetailReport"));
			   elDetailReportLabel.setBackground(panelbg);
			   elDetailReportLabel.setForeground(black);
			   elDetailReportckbx = new JCheckBox();
			   elDetailReportckbx.setToolTipText(getToolTipFromManual("helpEarlyLateDetailReport"));
			   elDetailReportckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   detailReportckbx_itemStateChanged(ie);
				   }
			   });
			   elDetailReportckbx.setBackground(panelbg);
			   elDetailReportckbx.setForeground(black);
			   elDetailReportPanel.add(elDetailReportLabel);
			   elDetailReportPanel.add(elDetailReportckbx);

			   //  Summary Report Panel components
			   elSummaryReportPanel = new JPanel(new GridLayout(1,2));
			   elSummaryReportPanel.setBackground(panelbg);
			   elSummaryReportPanel.setForeground(black);
			   elSummaryReportLabel = new JLabel(" SUMMARY REPORT");
			   elSummaryReportLabel.setToolTipText(getToolTipFromManual("helpEarlyLateSummaryReport"));
			   elSummaryReportLabel.setBackground(panelbg);
			   elSummaryReportLabel.setForeground(black);
			   // constructor version that sets value to true
			   elSummaryReportckbx = new JCheckBox("",true);
			   elSummaryReportckbx.setToolTipText(getToolTipFromManual("helpEarlyLateSummaryReport"));
			   elSummaryReportckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   summaryReportckbx_itemStateChanged(ie);
				   }
			   });
			   elSummaryReportckbx.setBackground(panelbg);
			   elSummaryReportckbx.setForeground(black);
			   elSummaryReportPanel.add(elSummaryReportLabel);
			   elSummaryReportPanel.add(elSummaryReportckbx);

			   // late arrivals
			   elNoLateArrivalsPanel = new JPanel(new GridLayout(1,2));
			   elNoLateArrivalsPanel.setBackground(panelbg);
			   elNoLateArrivalsPanel.setForeground(black);
			   elNoLateArrivalsLabel = new JLabel("      No. of Late Arrivals:");
			   elNoLateArrivalsLabel.setToolTipText("Number of times a student has been late to be considered for report.");
			   elNoLateArrivalsLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elNoLateArrivalsLabel.setBackground(panelbg);
			   elNoLateArrivalsLabel.setForeground(black);
			   // sub panel for late arrivals
			   subNoLateArrivalsPanel = new JPanel(new GridLayout(1,3));
			   subNoLateArrivalsPanel.setBackground(panelbg);
			   subNoLateArrivalsPanel.setForeground(black);
			   // spacer panel
			   spacerPanel = new JPanel();
			   spacerPanel.setBackground(panelbg);
			   spacerPanel.setForeground(black);
			   elNoLateArrivalsLabel2 = new JLabel(" =>");
			   elNoLateArrivalsLabel2.setBackground(panelbg);
			   elNoLateArrivalsLabel2.setForeground(black);
			   elNoLateArrivalsjtf = new JTextField(elNoLateArrivalsString);
			   elNoLateArrivalsjtf.setToolTipText("Number of times a student has been late to be considered for report.");
			   elNoLateArrivalsjtf.setBackground(yellowColor);
			   subNoLateArrivalsPanel.add(elNoLateArrivalsLabel2);
			   subNoLateArrivalsPanel.add(elNoLateArrivalsjtf);
			   subNoLateArrivalsPanel.add(spacerPanel);
			   
			   // add sub panel to foundation panel
			   elNoLateArrivalsPanel.add(elNoLateArrivalsLabel);
			   elNoLateArrivalsPanel.add(subNoLateArrivalsPanel);

			   // early departures
			   elNoEarlyDepartPanel = new JPanel(new GridLayout(1,2));
			   elNoEarlyDepartPanel.setBackground(panelbg);
			   elNoEarlyDepartPanel.setForeground(black);
			   elNoEarlyDepartLabel = new JLabel("      No. of Early Departures:");
			   elNoEarlyDepartLabel.setToolTipText("Number of times a student has left early to be considered for report.");
			   elNoEarlyDepartLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			   elNoEarlyDepartLabel.setBackground(panelbg);
			   elNoEarlyDepartLabel.setForeground(black);
			   elNoEarlyDepartLabel2 = new JLabel(" =>");
			   // sub panel for early departures
			   subNoEarlyDepartPanel = new JPanel(new GridLayout(1,3));
			   subNoEarlyDepartPanel.setBackground(panelbg);
			   subNoEarlyDepartPanel.setForeground(black);
			   // spacer panel
			   spacerPanel2 = new JPanel();
			   spacerPanel2.setBackground(panelbg);
			   spacerPanel2.setForeground(black);
			   elNoEarlyDepartLabel2.setBackground(panelbg);
			   elNoEarlyDepartLabel2.setForeground(black);
			   elNoEarlyDepartjtf = new JTextField(elNoEarlyDepartString);
			   elNoEarlyDepartjtf.setBackground(yellowColor);
			   elNoEarlyDepartjtf.setToolTipText("Number of times a student has left early to be considered for report.");
			   // A Swing component can have only one parent. Adding elNoEarlyDepartLabel2 and
			   // elNoEarlyDepartjtf to subNoEarlyDepartPanel below moves them out of
			   // elNoEarlyDepartPanel. The final row is therefore the label, followed by the sub
			   // panel.
			   elNoEarlyDepartPanel.add(elNoEarlyDepartLabel2);
			   elNoEarlyDepartPanel.add(elNoEarlyDepartjtf);
			   // add sub panel to foundation panel
			   subNoEarlyDepartPanel.add(elNoEarlyDepartLabel2);
			   subNoEarlyDepartPanel.add(elNoEarlyDepartjtf);
			   subNoEarlyDepartPanel.add(spacerPanel2);
			   elNoEarlyDepartPanel.add(elNoEarlyDepartLabel);
			   elNoEarlyDepartPanel.add(subNoEarlyDepartPanel);
			   
			   // Skip Leave Codes Panel components
			   elSkipLeaveCodesPanel = new JPanel(new GridLayout(1,2));
			   elSkipLeaveCodesPanel.setBackground(panelbg);
			   elSkipLeaveCodesPanel.setForeground(black);
			   elSkipLeaveCodesLabel = new JLabel (" ACTIVE STUDENTS ONLY:");
			   elSkipLeaveCodesLabel.setBackground(panelbg);
			   elSkipLeaveCodesLabel.setForeground(black);
			   elSkipLeaveCodesLabel.setToolTipText(getToolTipFromManual("helpEarlyLateSkipCodes"));
			   // constructor version that set to true
			   elSkipLeaveCodesckbx = new JCheckBox("",true);
			   elSkipLeaveCodesckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   elSkipLeaveCodesckbx_itemStateChanged(ie);
				   }
			   });
			   elSkipLeaveCodesckbx.setBackground(panelbg);
			   elSkipLeaveCodesckbx.setForeground(black);
			   elSkipLeaveCodesckbx.setToolTipText(getToolTipFromManual("helpEarlyLateSkipCodes"));
			   elSkipLeaveCodesPanel.add(elSkipLeaveCodesLabel);
			   elSkipLeaveCodesPanel.add(elSkipLeaveCodesckbx);
			   
			   // excluded codes
			   jtfSkipCodes.setPreferredSize(new Dimension(80,19));
			   jtfSkipCodes.setToolTipText("Click to select absence codes to exclude");
			   // Pressing the mouse in the box, rather than typing, opens the code picker. The
			   // picker is passed the current static elDialog as its parent.
			   jtfSkipCodes.addMouseListener(new MouseAdapter(){
					public void mousePressed(MouseEvent me) {
						// get selected excluded codes
						getSelectACode(elDialog);
					}
				});
			   // put back codes after use
		    	if (!excludeCodes.equals("")) {
		    	    jtfSkipCodes.setText(excludeCodes);
				}
			   
			   // A GridLayout with no arguments uses one row, and adds a column for each child.
			   // Here that gives two equal cells: the label and the text field.
			   JPanel skipCodesPanel = new JPanel(new GridLayout());
			   skipCodesPanel.setBackground(panelbg);
			   JLabel skipL = new JLabel(" SKIP CODES");
			   skipL.setBackground(panelbg);
			   skipCodesPanel.add(skipL);
			  
			   skipCodesPanel.add(jtfSkipCodes);

			   // Ordering panels
			   // Alpha Order Panel components
			   elOrderAlphaPanel = new JPanel(new GridLayout(1,2));
			   elOrderAlphaPanel.setBackground(panelbg);
			   elOrderAlphaPanel.setForeground(black);
			   elOrderLabel = new JLabel(" ORDER:");
			   elOrderLabel.setToolTipText(getToolTipFromManual("helpEarlyLateOrder"));
			   elOrderLabel.setBackground(panelbg);
			   elOrderLabel.setForeground(black);
			   elAlphaLabel = new JLabel("");
			   elAlphaLabel.setBackground(panelbg);
			   elAlphaLabel.setForeground(black);
			   // constructor version that make it default to true
			   elAlphaOrderckbx = new JCheckBox(" Alpha",true);
			   elAlphaOrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder"));
			   elAlphaOrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   alphaOrderckbx_itemStateChanged(ie);
				   }
			   });
			   elAlphaOrderckbx.setBackground(panelbg);
			   elAlphaOrderckbx.setForeground(black);
			   // sub panel for Order ala combo
			   subAlphaPanel = new JPanel(new GridLayout(1,2));
			   subAlphaPanel.setBackground(panelbg);
			   subAlphaPanel.setForeground(black);
			   // add to sub
			   subAlphaPanel.add(elAlphaOrderckbx);
			   subAlphaPanel.add(elAlphaLabel);
			   // add sub panel to foundation panel
			   elOrderAlphaPanel.add(elOrderLabel);
			   elOrderAlphaPanel.add(subAlphaPanel);

			   // Grade Order Panel components
			   elGradeOrderPanel= new JPanel(new GridLayout(1,2));
			   elGradeOrderPanel.setBackground(panelbg);
			   elGradeOrderPanel.setForeground(black);
			   elBogusLabel = new JLabel("");
			   elBogusLabel.setBackground(panelbg);
			   elBogusLabel.setForeground(black);
			   elGradeOrderLabel = new JLabel("");
			   elGradeOrderLabel.setBackground(panelbg);
			   elGradeOrderLabel.setForeground(black);
			   elGradeOrderckbx  = new JCheckBox(" Grade");
			   elGradeOrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder")+"");
			   elGradeOrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   gradeOrderckbx_itemStateChanged(ie);
				   }});
			   elGradeOrderckbx.setBackground(panelbg);
			   elGradeOrderckbx.setForeground(black);
			   // sub panel for Order combo
			   subGradePanel = new JPanel(new GridLayout(1,2));
			   subGradePanel.setBackground(panelbg);
			   subGradePanel.setForeground(black);
			   // add to sub
			   subGradePanel.add(elGradeOrderckbx);
			   subGradePanel.add(elGradeOrderLabel);
			   // add sub panel to foundation panel
			   elGradeOrderPanel.add(elBogusLabel);
			   elGradeOrderPanel.add(subGradePanel);

			   // Home Room Order Panel components
			   elHROrderPanel= new JPanel(new GridLayout(1,2));
			   elHROrderPanel.setBackground(panelbg);
			   elHROrderPanel.setForeground(black);
			   elBogusLabel2 = new JLabel("");
			   elBogusLabel2.setBackground(panelbg);
			   elBogusLabel2.setForeground(black);
			   elHROrderLabel = new JLabel("");
			   elHROrderLabel.setBackground(panelbg);
			   elHROrderLabel.setForeground(black);
			   elHROrderckbx  = new JCheckBox(" Home Room");
			   elHROrderckbx.setToolTipText(getToolTipFromManual("helpEarlyLateOrder")+"");
			   elHROrderckbx.addItemListener(new ItemListener () {
				   public void itemStateChanged(ItemEvent ie) {
					   hrOrderckbx_itemStateChanged(ie);
				   }});
			   elHROrderckbx.setBackground(panelbg);
			   elHROrderckbx.setForeground(black);
			   // sub panel for Order combo
			   subHRPanel = new JPanel(new GridLayout(1,2));
			   subHRPanel.setBackground(panelbg);
			   subHRPanel.setForeground(black);
			   // add to sub
			   subHRPanel.add(elHROrderckbx);
			   subHRPanel.add(elHROrderLabel);
			   // add sub panel to foundation panel
			   elHROrderPanel.add(elBogusLabel2);
			   elHROrderPanel.add(subHRPanel);

			   // Buttons
			   elOKBtn = new stButton("OK");
			   elOKBtn.setToolTipText("Build this report.");
			   elOKBtn.setMnemonic('K');
			   elOKBtn.addKeyListener(new KeyAdapter(){
					public void keyTyped(KeyEvent ke){
						// Only the first space-separated word of each combo item is kept. For a
						// school item "123 Central", userSelectedSchool becomes "123". These
						// fields are set before the handler runs, on both the key path and the
						// action path, so the handler always sees the current choice. If either
						// combo has no selection, getSelectedItem returns null and this line
						// throws.
						userSelectedDistrict = districtCombo.getSelectedItem().toString().trim().split(" ")[0];
						userSelectedSchool = schoolCombo.getSelectedItem().toString().trim().split(" ")[0];
						elOKBtn_keyTyped(ke);
					}
			   });
			   elOKBtn.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent ae) {
						userSelectedDistrict = districtCombo.getSelectedItem().toString().trim().split(" ")[0];
						userSelectedSchool = schoolCombo.getSelectedItem().toString().trim().split(" ")[0];
					   elOKBtn_actionPerformed(ae);
				   }});
			   elCancelBtn = new stButton("Cancel");
			   elCancelBtn.setToolTipText("Cancel this report and close this screen.");
			   elCancelBtn.setMnemonic('C');
			   elCancelBtn.addKeyListener(new KeyAdapter(){
					public void keyTyped(KeyEvent ke){
						elCancelBtn_keyTyped(ke);
					}
			   });
			   elCancelBtn.addActionListener(new ActionListener () {
				   public void actionPerformed(ActionEvent ae) {
					   elCancelBtn_actionPerformed(ae);
				   }});
			   // Button Panel
			   elButtonPanel = new JPanel(new GridLayout(1,2));
			   elButtonPanel.add(elCancelBtn);
			   elButtonPanel.add(elOKBtn);
			   // Main Panel
			   elMainPanel = new JPanel(new GridLayout(21,1));
			   elMainPanel.add(districtPanel);
			   elMainPanel.add(schoolPanel);
			   elMainPanel.add(elYearPanel);
			   elMainPanel.add(elGradePanel);
			   elMainPanel.add(elDatePanel);
			   elMainPanel.add(elLateArrivalPanel);	
			   elMainPanel.add(elLateArrivalBegTimePanel);
			   elMainPanel.add(elLateArrivalEndTimePanel);
			   elMainPanel.add(elEarlyDepartPanel);			   
			   elMainPanel.add(elEarlyDepartBegTimePanel);
			   elMainPanel.add(elEarlyDepartEndTimePanel);
			   elMainPanel.add(elDetailReportPanel);
			   elMainPanel.add(elSummaryReportPanel);
			   elMainPanel.add(elNoLateArrivalsPanel);
			   elMainPanel.add(elNoEarlyDepartPanel);
			   elMainPanel.add(elSkipLeaveCodesPanel);
			   elMainPanel.add(skipCodesPanel);
			   
			   elMainPanel.add(elOrderAlphaPanel);
			   elMainPanel.add(elGradeOrderPanel);
			   elMainPanel.add(elHROrderPanel);
			   elMainPanel.add(elButtonPanel);
			   // Main Dialog setup 
			   // set the title  for the dialog or window
			   String dummyTitle = "Late Arrivals/Early Departures Analysis"
			   				     + "  - atEarlyLate " + getVersion();
			   // set the subtitle for the table or report
			   subTitle = "  DATE SPAN: "
			   		    + "      GRADE SPAN: "
			   		    + "      TIME SPAN: "
			   		    + "   ||   ";
			   // empty table for resizing
			   dummyHeaders = new Vector(1,1);
			   dummyHeaders.addElement("NAME");
			   dummyHeaders.addElement("SID");
			   dummyHeaders.addElement("GR");
			   dummyHeaders.addElement("HOMEROOM");
			   dummyHeaders.addElement("RECDATE");
			   dummyHeaders.addElement("OTIME");
			   dummyHeaders.addElement("OCOD");
			   dummyHeaders.addElement("OREASON");
			   dummyHeaders.addElement("ITIME");
			   dummyHeaders.addElement("ICOD");
			   dummyHeaders.addElement("IREASON");
			   dummyHeaders.addElement("TEAM");
			   dummyRowData = new Vector(1,1);
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowData.addElement("");
			   dummyRowDataV = new Vector(1,1);
			   // All five rows are the same Vector object, so any change to one cell shows in all
			   // five. The rows only give the empty table some height.
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   dummyRowDataV.addElement(dummyRowData);
			   // The empty frame must exist before the dialog is created, because it becomes the
			   // dialog's owner. It also creates attendmisc.dummyTable, which the column loop
			   // below reads.
			   dumDial = attendmisc.showEmptyReportFrame(dummyTitle,
										     		 subTitle,
										     		 userDisplayDate,
										     		 dummyHeaders,
								           		     dummyRowDataV,
								           		     "atEarlyLate");
			   // Passing an owner without a modal flag gives a modeless dialog, so the report
			   // frame stays usable while the form is open.
			   elDialog = new JDialog(dumDial);  // make it non-modal
			   elDialog.setTitle("Late Arrivals/Early Departures Analysis  - atEarlyLate " + getVersion());
			   // The 435 by 415 size must hold all 21 rows. The same numbers are used in the
			   // placement below.
			   int height = 435;
			   int width = 415;
			   elDialog.setSize(width,height);
			   elDialog.getContentPane().add(elMainPanel);
			   elDialog.addWindowListener(new WindowAdapter() {
				   public void windowClosing(WindowEvent we) {
					   elDialog_windowClosing(we);
				   }
			   });
			   // place the dialog at the bottom right of the screen
			   elDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
									(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()- (height + 60));
				TableColumn columnA = null;
				// Indexes 0 to 10 cover the first eleven of the twelve columns, and TEAM (index
				// 11) keeps its default width. Each index matches the header order above, so
				// reordering the headers means changing these branches too.
				for (int j=0; j<=10; j++) {
					columnA = attendmisc.dummyTable.getColumnModel().getColumn(j);
					if (j==0){
						columnA.setMinWidth(140);
						columnA.setMaxWidth(170);
					}
					// Setting the same minimum and maximum width stops the column from being
					// resized. Columns 0, 3, 7 and 10 get a range instead.
					if (j==1){
						columnA.setMinWidth(70);
						columnA.setMaxWidth(70);
					}
					if (j==2){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
					}
					if (j==3){
						columnA.setMinWidth(90);
						columnA.setMaxWidth(110);
					}
					if (j==4){
						columnA.setMinWidth(80);
						columnA.setMaxWidth(80);
					}
					if (j==5){
						columnA.setMinWidth(35);
						columnA.setMaxWidth(35);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==6){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==7){
						columnA.setMinWidth(130);
						columnA.setMaxWidth(180);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if (j==8){
						columnA.setMinWidth(35);
						columnA.setMaxWidth(35);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (j==9){
						columnA.setMinWidth(30);
						columnA.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (j==10){
						columnA.setMinWidth(130);
						columnA.setMaxWidth(180);
						tcr = new DefaultTableCellRenderer();
						columnA.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
				}
			   // The dialog is shown last, after the table columns are sized, so the first thing
			   // the user sees is the finished layout.
			   elDialog.setVisible(true);
    }

}
