package pams.atnd;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

/**
 * Setup screen and empty preview grid for the daily time absentee report. Almost all state is
 * static, so every instance shares one setup dialog, one set of fields and the last values the
 * user entered.
 */
public class atDailyTimeAbsRpt implements FocusListener {

	// variables and constants.
	private static Master master = null; // keeper of stateful information
	/**
	 * Static so that a later getReport call can find and dispose the dialog left open by an
	 * earlier call.
	 */
	private static JDialog absSetupDialog;

	private static JPanel panelc;
	private static JPanel paneld;
	private static JPanel panele;
	private static JPanel panelg;
	private static JPanel panelh;
	private static JPanel panelj;
	private static JPanel panelk;
	private static JPanel panelt;
	private static JTextField jtfDatea;
	private static JTextField jtfDateb;
	private static JTextField jtfGradea;
	private static JTextField jtfGradeb;
	private static JTextField jtfTimea;
	private static JLabel jlDatea;
	private static JLabel jlDateb;
	private static JLabel jlGradea;
	private static JLabel jlGradeb;
	private static JLabel jlTimea;
	private static JLabel jlOrder;
	private static JLabel jlGradeTitle;
	private static JLabel jlOrderBog;
	private static JLabel jlOrderBog2;
	private Color greenColor = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	private static String userDateStart;		//start date
	private static String userDateEnd;			//end date
	private static String userGradeStart;		//start grade
	private static String userGradeEnd;			//end grade
	private static String userTimeStart;		//start time
	private static JButton absReportSetupBtn;
	/**
	 * Reset to false every time getReport builds the screen, together with the Summary Report box.
	 */
	private static boolean summaryProcessBoo = false;
	private static boolean detailReportBoo;
	private static JFrame reportDialog;
	private static DefaultTableCellRenderer tcr;

	private static JPanel jpPrintOverMain;

	private static JCheckBox detailReport;
	private static JCheckBox summaryProcess;
	private static JCheckBox jckalpha;
	private static JCheckBox jckalphaGrade;
	private static JCheckBox jckalphaHR;
	private static JCheckBox jckPrintOver;
	private static JCheckBox jckPrintEqual;

	private static JPanel dsPanel;
	private static JPanel dsPanel2;
	private static JPanel jpSkipCodes;
	private static JPanel jpPrintOver;
	private static JPanel jpPrintEqual;

	private static JLabel jlSkipCodes;
	private static JLabel jlPrintOver;
	private static JLabel jlPrintOverDaysFrom;
	private static JLabel jlPrintOverDaysTo;
	private static JLabel jlPrintEqual;
	private static JLabel jlPrintEqualDays;

	private static JTextField jtfSkipCodes;
	private static JTextField jtfPrintOverDaysFrom;
	private static JTextField jtfPrintOverDaysTo;
	private static JTextField jtfPrintEqualDays1;
	private static JTextField jtfPrintEqualDays2;
	private static JTextField jtfPrintEqualDays3;
	private static JTextField jtfPrintEqualDays4;
	private static JTextField jtfPrintEqualDays5;
	private static JPanel jpPrintEqualMain;

	private static String setupPopupMessage;
	private static int tempValA;
	private static int tempValB;
	private static int tempValC;
	private static int tempValD;
	private static String userPrintOverFrom;
	private static String userPrintOverTo;
	private static String skipCodeText;
	private static String skipCodeSelect;

	private Color peachColor = new Color(255,222,190);
	private Color lightGreenColor = new Color(204,255,204);
	private Color lightBlueColor = new Color(204,255,255);

	private static String equalVar1;
	private static String equalVar2;
	private static String equalVar3;
	private static String equalVar4;
	private static String equalVar5;

	private static String dummyTitle;
	private static String dummySubTitle;
	private static Vector dummyHeaders;
	private static Vector dummyRowData;
	private static Vector dummyRowDataV;

	private static atMisc am = new atMisc();
	private static JDialog dumDial;

	private static JButton absRptCancelBtn;
	private static String userYear = ""; //the year selected
	private boolean cancelChanges = false;
	private String schoolNumberS = "";
	private boolean hasKP = false;

	private static String userSchool; //the school selected
	private static String userDistrict; //the district selected
	private static JCheckBox phoneReasonCB;
	private static JCheckBox legendCB;
	private static JTextField yearjtf;
	private static JCheckBox tardyCB;
	private static JCheckBox skipCB;

	private static PAMSComboBox districtCombo;
	private static PAMSComboBox schoolCombo;
	private KeyWatcher kw = new KeyWatcher();
	private static JCheckBox fullDayBox;

	private static JCheckBox showPhoneChkB;
	private static JCheckBox showHRChkB;

	/**
	 * Reset to false at the start of every getReport call.
	 */
	private static boolean alreadyPrinted = false;
	private String staticVersion = "08.12.11.11 MBL";

	private JCheckBox chkLeaveYes;
	private JCheckBox chkLeaveNo;
	private ButtonGroup leaveGroup;
	private boolean missFlag = false;

private JComboBox jComboYear;


	/**
	 * Builds the setup dialog and the empty report frame, then shows both. The setup dialog is
	 * modal, so this call returns only after that dialog is closed. userSchool must be non-null
	 * before the call, because it is trimmed whether or not hasKP is set.
	 */
	public void getReport(Master m) {
		reportDialog = new JFrame();
		// Only one setup dialog may exist. A dialog left by an earlier call is disposed before the
		// static reference is replaced.
		if (absSetupDialog != null) absSetupDialog.dispose();
		// The dialog is owned by the new report frame, so it stays tied to the frame created in
		// this call.
		absSetupDialog = new JDialog(reportDialog);
		// A fresh setup screen starts as not yet printed.
		alreadyPrinted = false;

		// clear the temp variables.
		tempValA=0;
		tempValB=0;
		tempValC=0;
		tempValD=0;

		JPanel districtPanel = new JPanel(new GridLayout(1, 2));
		districtPanel.setBackground(greenColor);
		districtPanel.setForeground(yellowColor);
		JLabel districtLabel = new JLabel(" DISTRICT:");
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
		Vector districtVector = new Vector();
		districtVector = getDistrictVector2();
		districtCombo = new PAMSComboBox(districtVector);
		// The single & evaluates both sides, so userSchool.trim() runs even when hasKP is false. A
		// null userSchool therefore throws here. With hasKP set, the district can be changed only
		// when the school is "700".
		if (hasKP & !(userSchool.trim().equals("700"))) {
			districtCombo.setEnabled(false);
		}
		districtCombo.setToolTipText("Select district number");
		districtCombo.setSelectedItem(userDistrict);
		// Picking another district reloads the school list for that district.
		districtCombo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
					getSchoolVector2();
				}
			});
		districtPanel.add(districtLabel);
		districtPanel.add(districtCombo);


		JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
		schoolPanel.setBackground(greenColor);
		schoolPanel.setForeground(yellowColor);
		JLabel schoolLabel = new JLabel(" SCHOOL:");
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
		Vector schoolVector = new Vector();
		schoolVector = getSchoolVector();
		schoolCombo = new PAMSComboBox();
		// Must run after schoolCombo is constructed and before an item is selected, because the
		// combo starts empty.
		getSchoolVector2();
		// Same rule as the district combo: with hasKP set, only school "700" may change school.
		if (hasKP & !(userSchool.trim().equals("700"))) {
			schoolCombo.setEnabled(false);
		}
		schoolCombo.setToolTipText("Select school number");
		// A non-empty schoolNumberS replaces userSchool before the school name is looked up, so
		// the name matches the school that will be selected.
		if (!(schoolNumberS.equals(""))) {
			userSchool = schoolNumberS;
		}
		SchoolInfo si = new SchoolInfo(userYear, userDistrict, userSchool);
		// The selected value is the number, one space, then the name. For example, school "700"
		// named "Central" gives "700 Central". The combo entries must use the same form or nothing
		// is selected.
		schoolCombo.setSelectedItem(userSchool + " " + si.getSchoolName());
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolCombo);

		//start year selection, date & time
		JPanel yearPanel = new JPanel(new GridLayout(1, 2));
		yearPanel.setBackground(greenColor);
		yearPanel.setForeground(yellowColor);
		JLabel yearLabel = new JLabel(" YEAR:");
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
		yearjtf = new JTextField(userYear);
		yearjtf.setToolTipText("Enter year");
		kw.addKeyCheck(yearjtf, 2, 4);
		jComboYear = new JComboBox();
		initialize_jComboYear();
		GetCurrYear getMyYear = new GetCurrYear();
		// The year combo starts on the current year from GetCurrYear, not on userYear.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());


		yearPanel.add(yearLabel);
		yearPanel.add(jComboYear);

		dsPanel = new JPanel(new GridLayout(1,3));
		dsPanel.setBorder(new LineBorder(greenColor));
		dsPanel.setBackground(greenColor);
		dsPanel2 = new JPanel(new GridLayout(1,1));
		dsPanel2.setBorder(new LineBorder(greenColor));
		dsPanel2.setBackground(greenColor);
		detailReport = new JCheckBox("Detail Report", true);
			// The flag is set by hand to match the box's initial checked state. Creating the box
			// checked does not fire its listener.
			detailReportBoo = true;
			detailReport.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptdetrpt", master));
			detailReport.setBackground(greenColor);
			detailReport.setForeground(yellowColor);
			detailReport.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ detailReport_itemStateChanged(ie);}} );
		summaryProcess = new JCheckBox("Summary Report", false);
			summaryProcessBoo = false;
			summaryProcess.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptsumpro", master));
			summaryProcess.setBackground(greenColor);
			summaryProcess.setForeground(yellowColor);
			// Runs when Summary Report becomes checked and again when it becomes unchecked.
			// Because of the button group, choosing Detail Report also unchecks Summary and fires
			// this. While cancelChanges is set, the Print Over and Print Equal boxes are left
			// alone and the summary handler is not called.
			summaryProcess.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{if (!cancelChanges) {jckPrintEqual.setSelected(false); jckPrintOver.setSelected(true); summaryProcess_itemStateChanged(ie);}}} );

		// The button group keeps Detail Report and Summary Report mutually exclusive.
		ButtonGroup bestGroup = new ButtonGroup();
		bestGroup.add(detailReport); bestGroup.add(summaryProcess);
		dsPanel.add(detailReport);
		dsPanel.add(summaryProcess);

		jpSkipCodes = new JPanel(new GridLayout(1,2));
		jpSkipCodes.setBorder(new LineBorder(greenColor));
		jpSkipCodes.setBackground(greenColor);
		jlSkipCodes = new JLabel("        Skip Codes");
		jlSkipCodes.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptskip", master));
		jlSkipCodes.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlSkipCodes.setForeground(yellowColor);
		// A null, empty or literal "null" skipCodeText is normalised to "". The text field below
		// is filled from skipCodeSelect.
		if (skipCodeText == null || skipCodeText.length()<1 || skipCodeText.equals("null")) {skipCodeText = "";}
		jtfSkipCodes = new JTextField(skipCodeSelect);
		jtfSkipCodes.addFocusListener(this);
		jtfSkipCodes.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptskip", master));
		jpSkipCodes.add(jlSkipCodes);
		jpSkipCodes.add(jtfSkipCodes);

		jpPrintOver = new JPanel(new GridLayout(1,5));
		jpPrintOver.setBorder(new LineBorder(greenColor));
		jpPrintOver.setBackground(greenColor);
		jlPrintOver = new JLabel("        Print Over");
		jlPrintOver.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOver.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOver.setForeground(yellowColor);
		jckPrintOver = new JCheckBox("", false);
		jckPrintOver.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jckPrintOver.setBackground(greenColor);
		jckPrintOver.setForeground(yellowColor);
		jlPrintOverDaysFrom = new JLabel(" Days");
		jlPrintOverDaysFrom.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysFrom.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOverDaysFrom.setForeground(yellowColor);
		// The Print Over span goes back to 1 through 999 days on every open. Values typed earlier
		// are not kept.
		userPrintOverFrom = "1";
		jtfPrintOverDaysFrom = new JTextField(userPrintOverFrom, 4);
		jtfPrintOverDaysFrom.addFocusListener(this);
		jtfPrintOverDaysFrom.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysTo = new JLabel("       To");
		jlPrintOverDaysTo.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysTo.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOverDaysTo.setForeground(yellowColor);
		userPrintOverTo = "999";
		jtfPrintOverDaysTo = new JTextField(userPrintOverTo, 4);
		jtfPrintOverDaysTo.addFocusListener(this);
		jtfPrintOverDaysTo.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jpPrintOver.add(jckPrintOver);
		jpPrintOver.add(jlPrintOverDaysFrom);
		jpPrintOver.add(jtfPrintOverDaysFrom);
		jpPrintOver.add(jlPrintOverDaysTo);
		jpPrintOver.add(jtfPrintOverDaysTo);
		jpPrintOverMain = new JPanel(new GridLayout(1,2));
		jpPrintOverMain.setBorder(new LineBorder(greenColor));
		jpPrintOverMain.setBackground(greenColor);
		jpPrintOverMain.add(jlPrintOver);
		jpPrintOverMain.add(jpPrintOver);


		jpPrintEqual = new JPanel(new GridLayout(1,7));
		jpPrintEqual.setBorder(new LineBorder(greenColor));
		jpPrintEqual.setBackground(greenColor);
		jlPrintEqual = new JLabel("        Print Equal");
		jlPrintEqual.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jlPrintEqual.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintEqual.setForeground(yellowColor);
		jckPrintEqual = new JCheckBox("", false);
		jckPrintEqual.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jckPrintEqual.setBackground(greenColor);
		jckPrintEqual.setForeground(yellowColor);
		// Checking Print Over unchecks Print Equal. The listener on Print Equal below does the
		// reverse. At most one can be on, but both may be off.
		jckPrintOver.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
			{ if (jckPrintOver.isSelected()) {jckPrintEqual.setSelected(false);}}} );
		jckPrintEqual.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
			{ if (jckPrintEqual.isSelected()) {jckPrintOver.setSelected(false);}}} );
		jlPrintEqualDays = new JLabel(" Days");
		jlPrintEqualDays.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jlPrintEqualDays.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintEqualDays.setForeground(yellowColor);
		// Each Print Equal field starts from its equalVar value, so these five values persist
		// between opens.
		jtfPrintEqualDays1 = new JTextField(equalVar1);
		jtfPrintEqualDays1.addFocusListener(this);
		jtfPrintEqualDays1.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays2 = new JTextField(equalVar2);
		jtfPrintEqualDays2.addFocusListener(this);
		jtfPrintEqualDays2.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays3 = new JTextField(equalVar3);
		jtfPrintEqualDays3.addFocusListener(this);
		jtfPrintEqualDays3.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays4 = new JTextField(equalVar4);
		jtfPrintEqualDays4.addFocusListener(this);
		jtfPrintEqualDays4.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays5 = new JTextField(equalVar5);
		jtfPrintEqualDays5.addFocusListener(this);
		jtfPrintEqualDays5.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jpPrintEqual.add(jckPrintEqual);
		jpPrintEqual.add(jlPrintEqualDays);
		jpPrintEqual.add(jtfPrintEqualDays1);
		jpPrintEqual.add(jtfPrintEqualDays2);
		jpPrintEqual.add(jtfPrintEqualDays3);
		jpPrintEqual.add(jtfPrintEqualDays4);
		jpPrintEqual.add(jtfPrintEqualDays5);
		jpPrintEqualMain = new JPanel(new GridLayout(1,2));
		jpPrintEqualMain.setBorder(new LineBorder(greenColor));
		jpPrintEqualMain.setBackground(greenColor);
		jpPrintEqualMain.add(jlPrintEqual);
		jpPrintEqualMain.add(jpPrintEqual);

		jlDatea = new JLabel("Date Span:");
		jlDatea.setForeground(yellowColor);
		// Both ends of the date span default to am.getDate() on every open.
		userDateStart = am.getDate();
		jtfDatea = new JTextField(userDateStart);
		jtfDatea.addFocusListener(this);
		jlDateb = new JLabel ("          To ");
		jlDateb.setForeground(yellowColor);
		userDateEnd = am.getDate();
		jtfDateb = new JTextField(userDateEnd);
		jtfDateb.addFocusListener(this);

		JPanel tardyPanel = new JPanel(new GridLayout(1, 4));
		tardyPanel.setBorder(new LineBorder(greenColor));
		tardyPanel.setBackground(greenColor);
		JLabel tardyLabel = new JLabel("Tardies Only");
		tardyLabel.setBackground(greenColor);
		tardyLabel.setForeground(yellowColor);
		tardyCB = new JCheckBox();
		tardyCB.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie){
			tardyCB_itemStateChanged(ie);}});
		// The box is already unchecked, so this call causes no state change and the listener does
		// not fire.
		tardyCB.setSelected(false);
		tardyCB.setToolTipText("Only consider tardies in report");
		tardyCB.setBackground(greenColor);
		tardyCB.setForeground(yellowColor);

		tardyPanel.add(tardyLabel);
		tardyPanel.add(tardyCB);

		JPanel skipPanel = new JPanel(new GridLayout(1, 2));
		skipPanel.setBorder(new LineBorder(greenColor));
		skipPanel.setBackground(greenColor);
		JLabel skipLabel = new JLabel("Skips Only");
		skipLabel.setBackground(greenColor);
		skipLabel.setForeground(yellowColor);
		skipCB = new JCheckBox();
		skipCB.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie){
			skipCB_itemStateChanged(ie);}});
		// Same as the tardy box: no item event is fired here.
		skipCB.setSelected(false);
		skipCB.setToolTipText("Only consider skips in report");
		skipCB.setBackground(greenColor);
		skipCB.setForeground(yellowColor);

		tardyPanel.add(skipLabel);
		tardyPanel.add(skipCB);

		JPanel phoneReasonPanel = new JPanel(new GridLayout(1, 4));
		phoneReasonPanel.setBorder(new LineBorder(greenColor));
		phoneReasonPanel.setBackground(greenColor);
		JLabel phoneReasonLabel = new JLabel("Print Phone/Hroom");
		phoneReasonLabel.setBackground(greenColor);
		phoneReasonLabel.setForeground(yellowColor);
		phoneReasonCB = new JCheckBox();
		phoneReasonCB.setSelected(true);
		phoneReasonCB.setToolTipText("Print phone number on the daily time absentee report");
		phoneReasonCB.setBackground(greenColor);
		phoneReasonCB.setForeground(yellowColor);

		phoneReasonPanel.add(phoneReasonLabel);
		phoneReasonPanel.add(phoneReasonCB);

		JPanel legendPanel = new JPanel(new GridLayout(1, 2));
		legendPanel.setBorder(new LineBorder(greenColor));
		legendPanel.setBackground(greenColor);
		JLabel legendLabel = new JLabel("Print Legend");
		legendLabel.setBackground(greenColor);
		legendLabel.setForeground(yellowColor);
		legendCB = new JCheckBox();
		legendCB.setSelected(true);
		legendCB.setToolTipText("Print legend of codes on report");
		legendCB.setBackground(greenColor);
		legendCB.setForeground(yellowColor);

		phoneReasonPanel.add(legendLabel);
		phoneReasonPanel.add(legendCB);

		panelc = new JPanel(new GridLayout(1,4));
			panelc.setBorder(new LineBorder(greenColor));
			panelc.setBackground(greenColor);
			panelc.setBorder(new LineBorder(greenColor));
			panelc.add(jlDatea);
			panelc.add(jtfDatea);
			panelc.add(jlDateb);
			panelc.add(jtfDateb);
		paneld = new JPanel(new GridLayout(1,1));
			paneld.setBorder(new LineBorder(greenColor));
			paneld.setBackground(greenColor);
			paneld.setBorder(new LineBorder(greenColor));
			jlGradeTitle = new JLabel("GRADE SPAN:");
			jlGradeTitle.setFont(new Font("Sans-Serif",Font.BOLD,10));
			jlGradeTitle.setForeground(yellowColor);
			paneld.add(jlGradeTitle);
		panele = new JPanel(new GridLayout(1,4));
			jlGradea = new JLabel("Grade Span");
			jlGradea.setForeground(yellowColor);
			jtfGradea = new JTextField(userGradeStart);
			jlGradeb = new JLabel ("          To ");
			jlGradeb.setForeground(yellowColor);
			jtfGradeb = new JTextField(userGradeEnd);
			panele.setBorder(new LineBorder(greenColor));
			panele.setBackground(greenColor);
			panele.add(jlGradea);
			panele.add(jtfGradea);
			panele.add(jlGradeb);
			panele.add(jtfGradeb);

		panelt = new JPanel(new GridLayout(1,4));
			jlTimea = new JLabel("As of Time");
			jlTimea.setForeground(yellowColor);
			jtfTimea = new JTextField(userTimeStart);
			JLabel jlSpace1 = new JLabel("");
			JLabel jlSpace2 = new JLabel("");
			panelt.setBorder(new LineBorder(greenColor));
			panelt.setBackground(greenColor);
			panelt.add(jlTimea);
			panelt.add(jtfTimea);
			panelt.add(jlSpace1);
			panelt.add(jlSpace2);

		jlOrder = new JLabel("Include:");
		jlOrder.setForeground(yellowColor);
		chkLeaveYes = new JCheckBox("Active Only");
		chkLeaveYes.setForeground(yellowColor);
		chkLeaveYes.setBackground(greenColor);
		chkLeaveNo = new JCheckBox("All");
		chkLeaveNo.setForeground(yellowColor);
		chkLeaveNo.setBackground(greenColor);
		// The button group allows only one of Active Only and All to be checked. Active Only is
		// the default.
		chkLeaveYes.setSelected(true);
		leaveGroup = new ButtonGroup();
		leaveGroup.add(chkLeaveYes);
		leaveGroup.add(chkLeaveNo);
		jlOrderBog = new JLabel("");
		jlOrderBog2 = new JLabel("");
		jckalpha = new JCheckBox("Alpha", true);
			jckalpha.setBackground(greenColor);
			jckalpha.setForeground(yellowColor);
			// The three order boxes are not in a button group. Any exclusivity between them
			// depends on their item handlers.
			jckalpha.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alpha_itemStateChanged(ie);}} );
		jckalphaGrade = new JCheckBox("Grade/Alpha", false);
			jckalphaGrade.setBackground(greenColor);
			jckalphaGrade.setForeground(yellowColor);
			jckalphaGrade.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alphaGrade_itemStateChanged(ie);}} );
		jckalphaHR = new JCheckBox("HR/Alpha", false);
			jckalphaHR.setBackground(greenColor);
			jckalphaHR.setForeground(yellowColor);
			jckalphaHR.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alphaHR_itemStateChanged(ie); }} );

		panelg = new JPanel(new GridLayout(1,4));
			panelg.setBorder(new LineBorder(greenColor));
			panelg.setBackground(greenColor);
			panelg.add(jlOrder);
			panelg.add(chkLeaveYes);
			panelg.add(chkLeaveNo);
			panelg.add(jlOrderBog);


		panelh = new JPanel(new GridLayout(1,4));
			panelh.setBorder(new LineBorder(greenColor));
			panelh.setBackground(greenColor);
			JLabel lblOrder = new JLabel("Order:");
			lblOrder.setForeground(yellowColor);
			panelh.add(lblOrder);
			panelh.add(jckalpha);
			panelh.add(jckalphaGrade);
			panelh.add(jckalphaHR);

		absReportSetupBtn = new JButton("OK");
			absReportSetupBtn.setToolTipText("Build Report");
			absReportSetupBtn.setMnemonic('K');
			// Pressing a key on OK and clicking OK go through the same check. checkSetupBox fills
			// setupPopupMessage, which is shown when the check fails.
			absReportSetupBtn.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke)
				{if(checkSetupBox()) {absReportSetupBtn_keyTyped(ke);} else
					{JOptionPane.showMessageDialog(absSetupDialog,
					"The following fields are not formated correctly: " + setupPopupMessage+".\n"+" Please address these issues and try again.");}}} );
			absReportSetupBtn.addActionListener( new ActionListener()
			{public void actionPerformed(ActionEvent ae)
				{if(checkSetupBox()) {absReportSetupBtn_actionPerformed(ae);} else
					{JOptionPane.showMessageDialog(absSetupDialog,
					"The following fields are not formated correctly: " + setupPopupMessage+".\n"+" Please address these issues and try again.");}}} );

		absRptCancelBtn = new JButton("Cancel");
			absRptCancelBtn.setToolTipText("Cancel this report and close this screen.");
			absRptCancelBtn.setMnemonic('C');
			absRptCancelBtn.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke)
				{absRptCancelBtn_keyTyped(ke);}} );
			absRptCancelBtn.addActionListener( new ActionListener()
				{public void actionPerformed(ActionEvent ae)
					{absRptCancelBtn_actionPerformed(ae);}} );


		JPanel panelShow = new JPanel(new GridLayout(1,4));

		JLabel showLabel = new JLabel("Show:");
		showLabel.setForeground(yellowColor);
		showPhoneChkB = new JCheckBox("Phone #");
		showPhoneChkB.setBackground(greenColor);
		showPhoneChkB.setForeground(yellowColor);
		showHRChkB = new JCheckBox("Homeroom");
		showHRChkB.setBackground(greenColor);
		showHRChkB.setForeground(yellowColor);
		JLabel jlEmptySpace1 = new JLabel("");

		// Phone # and Homeroom are exclusive, and Phone # is checked by default.
		ButtonGroup showGroup = new ButtonGroup();
		showGroup.add(showPhoneChkB);
		showGroup.add(showHRChkB);
		
		showPhoneChkB.setSelected(true);
		
		JPanel panelm = new JPanel(new GridLayout(1,1));
		fullDayBox = new JCheckBox("Full Day Only");
		fullDayBox.setBackground(greenColor);
		fullDayBox.setForeground(yellowColor);
		// For state "MS", missFlag is set and Full Day Only starts checked. Any exception,
		// including master not being set yet, is printed and the defaults are kept.
		try {
			if (StringUtil.scrub(master.getCurState()).equals("MS")) {
				missFlag = true;
				fullDayBox.setSelected(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			panelShow.setBackground(greenColor);
			panelShow.setForeground(yellowColor);
			panelShow.add(showLabel);
			panelShow.add(showPhoneChkB);
			panelShow.add(showHRChkB);
			panelShow.add(jlEmptySpace1);

		panelm.setBackground(greenColor);
		panelm.setForeground(yellowColor);
		panelm.add(fullDayBox);
		panelk = new JPanel(new GridLayout(1,2));
			panelk.setBackground(greenColor);
			panelk.setForeground(yellowColor);
			panelk.add(absRptCancelBtn);
			panelk.add(absReportSetupBtn);
		// The grid reserves 18 rows but 17 panels are added, so one row stays empty at the bottom.
		panelj = new JPanel(new GridLayout(18,1));
			panelj.setBackground(greenColor);
			panelj.setForeground(yellowColor);
			panelj.add(yearPanel);
			panelj.add(districtPanel);
			panelj.add(schoolPanel);
			panelj.add(dsPanel);
			panelj.add(jpSkipCodes);
			panelj.add(jpPrintOverMain);
			panelj.add(jpPrintEqualMain);
			panelj.add(panelc);
			panelj.add(panele);
			panelj.add(panelt);
			panelj.add(panelg);
			panelj.add(panelh);
			panelj.add(panelShow);
			panelj.add(tardyPanel);
			panelj.add(phoneReasonPanel);
			panelj.add(panelm);
			panelj.add(panelk);

		absSetupDialog.setTitle("Setup for Details, Letters and Reports - atDailyTimeAbsRpt MBL");
		absSetupDialog.setSize(410,455);
		absSetupDialog.getContentPane().add(panelj);
		absSetupDialog.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we)
			{absSetupDialog_windowClosing(we);}} );
			// The dialog is modal, so showing it blocks until it is closed.
			absSetupDialog.setModal(true);
		//place the absSetupDialog near the lower right corner of the screen:
		int width = 410;
		int height = 455;
		absSetupDialog.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width),
			((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+60)));


		// There are 21 headers. Each blank row must have the same 21 entries, and the column loop
		// below indexes columns 0 to 20.
		dummyHeaders = new Vector(1,1);
		dummySubTitle = "    Total Students:     Total Absent:                 Students Present At " + am.getTime() + ":   Absence Percent:";
		dummyTitle = "Absentee Report  atDailyTimeAbsRpt "+staticVersion+" MBL";
		dummyHeaders.add("NAME");
		dummyHeaders.add("SID");
		dummyHeaders.add("GR");
		dummyHeaders.add("DATE");
		dummyHeaders.add("OTIME");
		dummyHeaders.add("OCODE");
		dummyHeaders.add("ITIME");
		dummyHeaders.add("ICODE");
		dummyHeaders.add("DRCODE");
		dummyHeaders.add("PSTED");
		dummyHeaders.add("F");
		dummyHeaders.add("H");
		dummyHeaders.add("O");
		dummyHeaders.add("U");
		dummyHeaders.add("S");
		dummyHeaders.add("E");
		dummyHeaders.add("ND");
		dummyHeaders.add("OP");
		dummyHeaders.add("OREASON");
		dummyHeaders.add("IREASON");
		dummyHeaders.add("DRREASON");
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
			// The same row vector is added five times, giving five blank rows that share one
			// object.
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);

		// Builds a throwaway dialog. Only its content pane, title and size are moved into
		// reportDialog, and then it is disposed.
		dumDial = am.showEmptyReport(dummyTitle, dummySubTitle, am.getDate(), dummyHeaders, dummyRowDataV, "atDailyAbsRpt");

		reportDialog.setContentPane(dumDial.getContentPane());
		reportDialog.setTitle(dumDial.getTitle());
		reportDialog.setSize(dumDial.getSize());
		dumDial.dispose();
		//Set the column widths, tooltips and colours of the dummy table.
      TableColumn column2 = null;

		// The upper bound 20 must stay equal to the header count minus one. Any other value
		// indexes a column that does not exist or leaves a column unstyled.
		for ( int j = 0; j <= 20; j++) {

			column2 = am.dummyTable.getColumnModel().getColumn(j);

			if (j==0) {
				column2.setMinWidth(120);
				column2.setMaxWidth(120);
				// Each column gets its own renderer. One shared renderer would give every column
				// the last tooltip and colour that was set.
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Student Name");
			}
			if (j==1) {
				column2.setMinWidth(75);
				column2.setMaxWidth(75);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("SID Number");
			}
			if (j==2) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Grade");
			}
			if (j==3) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Date Absent");
			}
			if (j==4) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Time");
				// OUT columns are yellow, IN columns light green, doctor-excuse columns light blue
				// and the absence-size columns F, H and O peach.
				tcr.setBackground(yellowColor);
			}

			if (j==5) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Code");
				tcr.setBackground(yellowColor);
			}

			if (j==6) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Time");
				tcr.setBackground(lightGreenColor);
			}

			if (j==7) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Code");
				tcr.setBackground(lightGreenColor);
			}
			if (j==8) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Dr Excuse Code");
				tcr.setBackground(lightBlueColor);
			}
			if (j==9) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Date Dr.Excuse posted");
				tcr.setBackground(lightBlueColor);
			}
			if (j==10) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				// F, H and O split absences by size. The tooltips give the full-day limit as
				// >=0.51 and the half-day range as >=0.26 and <0.51.
				tcr.setToolTipText("Full day Absences(>=0.51%)");
				tcr.setBackground(peachColor);
			}
			if (j==11) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Half day Absences(>=0.26% && <0.51%)");
				tcr.setBackground(peachColor);
			}
			if (j==12) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Other Absences(<0.26%)");
				tcr.setBackground(peachColor);
			}
			if (j==13) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Unexcused");
			}
			if (j==14) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Suspended");
			}
			if (j==15) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Excused");
			}
			if (j==16) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Extenuating Circumstances/Dr.Excuse");
			}
			if (j==17) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Other/Present under School Control(Code P)");
			}
			if (j==18) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Reason");
			}
			if (j==19) {
				column2.setMinWidth(90);
				column2.setMaxWidth(90);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Reason");
			}
			if (j==20) {
				column2.setMinWidth(90);
				column2.setMaxWidth(90);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Dr Excuse Reason");
			}
		}
		// The report frame is shown first, so it is on screen behind the modal setup dialog that
		// opens next.
		reportDialog.setVisible(true);
		absSetupDialog.setVisible(true);
	}
}
