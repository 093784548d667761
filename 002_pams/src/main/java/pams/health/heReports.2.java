package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import org.jfree.chart.ChartPanel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.sped.seMisc;
import pams.sped.seRedExport;
import pams.sped.uJackSlider;
import pams.stumaster.stPrintMLabels;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

// Health reports window.
public class heReports extends JFrame {
	 
	private String _VERSION;
	private JLabel jlblHeader;
	
	public uJackSlider jackBar;
	
	public boolean proceedB; // controls start / stop button
	public boolean reportStartedB; // controls start / stop button
	protected  String DISTRICT;
	protected  String SCHOOLNUM;
	protected  String SCHOOLNAME;
	protected  String YEAR;
	private JFrame selectFrame;
	private String reportNameS;
	
	private Color green;
	private Color white;
	private Color lgtyellow;
	private Color lgtgreen;
	
	private JCheckBox jcbMedicaid;
	private JRadioButton jrdbtnLess;
	private JRadioButton jrdbtnGreater;
	private JEditorPane jepInstructions;
	
	private UIButton okButton;
	private UIButton printTableButton;
	private UIButton printLabelButton;
	private UIButton closeButton;
	private UIButton helpButton;
	private UIButton termsButton;
	private UIButton printYESButton;
	private UIButton SelectButton;
	private UIButton exportButton;
		
	private JPanel tableCenterPanel;
	private JPanel buttonPanel;
	
	private Master master;
	private DataLink dLink;
	private seMisc spedMisc;
	
	private int rowCount;
	private ResultSet rs;
	private Vector headerV;
	private JTable masterTable;
	
	private JComboBox jcmbxDistrict;
	private JComboBox jcmbxSchool;
	private JComboBox jcmbxYear;
	private JComboBox jcmbxGradeF;
	private JComboBox jcmbxGradeT;
	private JComboBox ListBox;
	private JTextField jtxtfldDateF;
	private JTextField jtxtfldDateT;
	private JLabel jlblDateF;
	private JLabel jlblDateT;
	private JComboBox jcmbxRace;
	private JComboBox jcmbxSex;
	private JComboBox jcmbxBirthday;
	private JComboBox jcmbxCondition;
	private JComboBox jcmbxImmunization;
	private JComboBox jcmbxDelinquent;
	private JComboBox jcmbxGraphs;
	private JCheckBox jckbxExempt;
	private JCheckBox jckbxNonExempt;
	private JCheckBox jckbxBothExempt;
	private JCheckBox jckbxComplete;
	private JCheckBox jckbxNonComplete;
	private JCheckBox jckbxBothComplete;
	private JCheckBox jckbxRef;
	private JCheckBox jckbxNonRef;
	private JCheckBox jckbxBothRef;
	private JCheckBox jckbxKm;
	private JCheckBox jckbxNonKm;
	private JCheckBox jckbxBothKm;
	private JCheckBox includeInactiveCB;
	
	private JCheckBox showHearingFailures;
	private JCheckBox showVisionFailures;
	private JCheckBox showScoliosisFailures;
	private JCheckBox showHearingNT;
	private JCheckBox showVisionNT;
	private JCheckBox showScoliosisNT;
	
	private JLabel jlblImmunization;
	private JLabel jlblDelinquent;
	private JLabel jlblGraphs;
	private JLabel jlblBirthday;
	private JLabel jlblCondition;
	private JLabel bmiLabel;
	private JTextField bmiField;
	private JPanel setupPanel;
	
	private String GRADEF;
	private String GRADET;
	private String RACE;
	private String SEX;
	private String CONDITION;
	private String DELINQUENT;
	private String GRAPHS;
	private String BMI;
	private boolean delinquentB;
	private boolean graphsB;
	
	private JLabel jlblNumRecs;
	private boolean printGraphsB;
	private JPanel hideP;
	private String subTitleS;
	private String titleLeftUpperS;
	private String titleLeftLowerS;
	private ChartPanel chartP;
	
	// FOR TESTING ONLY:
	private boolean DEBUG;
	private String prog;
	JFrame parent;

	private void setScreenDisplay() {
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();

		// The window fills the screen width and leaves 30 pixels of height. For example, on a
		// 1920x1080 screen it is 1920x1050, placed at (0, 15).
		setSize(screen.width, screen.height - 30);
		setLocation(((screen.width - getWidth()) / 2),
				((screen.height - getHeight()) / 2));

		// The trailing spaces pad the title before the version and program name are appended.
		String title = "Health Reports                                            ";
		String program = 	"heReports";	
 
		setTitle(title + " " + _VERSION + " " + program);

		// header panel --------------------------------------------------------------------------- 
		
		JPanel headerPanel = new JPanel(new BorderLayout());
		headerPanel.setBackground(lgtyellow);

		jlblHeader.setForeground(Color.red);
		jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
		jlblHeader.setHorizontalAlignment(SwingConstants.CENTER);
		headerPanel.add(jlblHeader, BorderLayout.CENTER);
		headerPanel.setPreferredSize(new Dimension(screen.width, 35));
		headerPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// master panel ------------------------------------------------------------------------- 
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(green);

		// table center panel -------------------------------------------------------------------------------------- 
		
		tableCenterPanel = new JPanel(new GridLayout(1, 1));
		tableCenterPanel.setBackground(green);
		
		JPanel tableNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel tableNorthMainPanel = new JPanel(new GridLayout(2, 1));
		tableNorthMainPanel.setBackground(green);
		tableNorthPanel.setBackground(green);
		
		tableNorthMainPanel.add(headerPanel);
		tableNorthMainPanel.add(tableNorthPanel);
		jlblNumRecs.setBackground(green);
		jlblNumRecs.setForeground(Color.blue);
		tableNorthPanel.add(jlblNumRecs);

		JPanel tableEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableEastPanel.setBackground(green);
		
		JPanel tableWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableWestPanel.setBackground(green);
		
		JPanel tableSouthPanel = new JPanel(new BorderLayout());
		tableSouthPanel.setBackground(lgtyellow);
		tableSouthPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		JPanel tableSouthPanelGreen = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableSouthPanelGreen.setBackground(green);
		
		JPanel tableSouthMainPanel = new JPanel(new GridLayout(2, 1));
		
		// left panel --------------------------------------------------------------------------------------------- 

		JPanel leftPanel = new JPanel(new BorderLayout()); 
		leftPanel.setBackground(lgtgreen);

		// -----------------------ListBox-----------------------------------------------------
		
		JLabel jlblList = new JLabel("List:");
		jlblList.setForeground(Color.black);
		jlblList.setPreferredSize(new Dimension(20, 17));
		jlblList.setMaximumSize(new Dimension(20, 17));
		
		Vector ReportV = new Vector();
		ReportV.addElement("Student");
		ReportV.addElement("Vision");
		ReportV.addElement("Hearing");
		ReportV.addElement("Scoliosis");
		ReportV.addElement("Medication");
		ReportV.addElement("IHP Due");
		ReportV.addElement("Immunization");
		ReportV.addElement("Height / Weight");
		ReportV.addElement("Asthma");
		ReportV.addElement("Allergies");
		ReportV.addElement("Diet");
		ReportV.addElement("Delinquent (Immunizations)");
		ReportV.addElement("Condition");
		ReportV.addElement("Year End Summary");
		ReportV.addElement("Graphs");
		
		ListBox = new JComboBox(ReportV);
		ListBox.setMaximumSize(new Dimension(20, 17));
		
		// ----------------------------instructions ----------------------------------------------------------
		
		JScrollPane instructionsScroll = new JScrollPane(jepInstructions, 
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		instructionsScroll.setBackground(Color.white);
		JPanel optionPanel = new JPanel(new GridLayout(1, 1, 5, 5));
		optionPanel.setBackground(lgtgreen);
		
		optionPanel.add(instructionsScroll);
		optionPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 6));
		
		// Add spacing below instruction panel ---------------
		JPanel optionEmpty = new JPanel(new GridLayout(1, 1, 5, 5));
		optionEmpty.setBackground(lgtgreen);
		optionEmpty.setPreferredSize(new Dimension(screen.width / 4, 30));
		
		JLabel blank = new JLabel("   ");
		optionEmpty.add(okButton);
		
		optionPanel.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, Color.black),
				"Report Description/Instructions", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		
			jepInstructions.setText("");
			jepInstructions.setEditable(false);
			jepInstructions.setContentType("text/html");
			
		// --------------------------------setupPanel--------------------------------------
		
		setupPanel = new JPanel(new GraphPaperLayout(new Dimension(21, 20)));
		setupPanel.setBackground(lgtgreen);
		setupPanel.setPreferredSize(new Dimension(screen.width / 4, (screen.height/3+40)));
		
		setupPanel.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, Color.black),
				"Report Setup Options", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, 
				new Font("Dialog", Font.BOLD, 12), Color.black));
		
		JScrollPane setupScroll = new JScrollPane(setupPanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

			JLabel jlblDistrict = new JLabel("District:");
			jlblDistrict.setForeground(Color.black);
			jlblDistrict.setPreferredSize(new Dimension(20, 17));
			jlblDistrict.setMaximumSize(new Dimension(20, 17));
			
			jcmbxDistrict = getDistricts();
			jcmbxDistrict.setMaximumSize(new Dimension(20, 17));

			JLabel jlblYear = new JLabel("Year:");
			jlblYear.setForeground(Color.black);
			jlblYear.setPreferredSize(new Dimension(20, 17));
			jlblYear.setMaximumSize(new Dimension(20, 17));
			
			jcmbxYear = getYears();
			jcmbxYear.setMaximumSize(new Dimension(20, 17));
			jcmbxYear.setSelectedItem(YEAR);
			// Changing the year rebuilds the school list for the currently selected district, the
			// same as changing the district does.
			jcmbxYear.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					jcmbxSchool.removeAllItems();
					getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
				}
			});

			JLabel jlblRace = new JLabel("Race:");
			jlblRace.setForeground(Color.black);
			jlblRace.setPreferredSize(new Dimension(20, 12));
			jlblRace.setMaximumSize(new Dimension(20, 12));

			jcmbxRace = getRace();
			jcmbxRace.setMaximumSize(new Dimension(20, 12));
			
			JLabel jlblSex = new JLabel("Gender:");
			jlblSex.setForeground(Color.black);
			jlblSex.setPreferredSize(new Dimension(20, 17));
			jlblSex.setMaximumSize(new Dimension(20, 17));

			jcmbxSex = getSex();
			jcmbxSex.setMaximumSize(new Dimension(20, 17));

			JLabel jlblSchool = new JLabel("School:");
			jlblSchool.setForeground(Color.black);
			jlblSchool.setPreferredSize(new Dimension(20, 17));
			jlblSchool.setMaximumSize(new Dimension(20, 17));

			jcmbxSchool = new JComboBox();
			// jcmbxSchool must exist before getSchools fills it, and the district combo must
			// already have a selected item, or toString fails.
			getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
			jcmbxSchool.setMaximumSize(new Dimension(20, 17));
			jcmbxDistrict.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					jcmbxSchool.removeAllItems();
					getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
				}
			});
			
			JLabel jlblGradeF = new JLabel("Grade From:");
			jlblGradeF.setForeground(Color.black);
			jlblGradeF.setPreferredSize(new Dimension(20, 17));
			jlblGradeF.setMaximumSize(new Dimension(20, 17));

			jcmbxGradeF = getGrades();
			jcmbxGradeF.setMaximumSize(new Dimension(20, 17));

			JLabel jlblGradeT = new JLabel("Grade To:");
			jlblGradeT.setForeground(Color.black);
			jlblGradeT.setPreferredSize(new Dimension(20, 17));
			jlblGradeT.setMaximumSize(new Dimension(20, 17));
			
			jcmbxGradeT = getGrades();
			jcmbxGradeT.setMaximumSize(new Dimension(20, 17));
			
		// -------ROW JTEXTFIELD DATE
			
			jlblDateF = new JLabel("Date From:");
			jlblDateF.setForeground(Color.black);
			jlblDateF.setPreferredSize(new Dimension(20, 17));
			jlblDateF.setMaximumSize(new Dimension(20, 17));
			
			// Both date fields start at today. A double click (click count above 1) resets the
			// field to the current system date.
			jtxtfldDateF.setText(getToday());
			jtxtfldDateF.setMaximumSize(new Dimension(20, 17));
			jtxtfldDateF.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					if (me.getClickCount() > 1) {
						jtxtfldDateF.setText(showDate(currentSystemDate()));
					}
				}
			});
			
			jlblDateT = new JLabel("Date To:");
			jlblDateT.setForeground(Color.black);
			jlblDateT.setPreferredSize(new Dimension(20, 17));

			jtxtfldDateT.setText(getToday());
			jtxtfldDateT.setMaximumSize(new Dimension(20, 17));
			jtxtfldDateT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					if (me.getClickCount() > 1) {
						jtxtfldDateT.setText(showDate(currentSystemDate()));
					}
				}
			});
			
		// -------ROW BIRTHDAY

			jlblBirthday = new JLabel("Birthday:");
			jlblBirthday.setForeground(Color.black);
			jlblBirthday.setPreferredSize(new Dimension(20, 17));
			
			jcmbxBirthday = getBirthday();
			jcmbxBirthday.setMaximumSize(new Dimension(20, 17));
			
			jcbMedicaid.setText("Show Only Medicaid");
			jcbMedicaid.setBackground(lgtgreen);
			jcbMedicaid.setForeground(Color.black);		
			jcbMedicaid.setMaximumSize(new Dimension(20, 17));
			
			jlblCondition = new JLabel("Medical:");
			jlblCondition.setForeground(Color.black);
			jlblCondition.setPreferredSize(new Dimension(20, 17));
			
			jcmbxCondition = getConditions();
			jcmbxCondition.setMaximumSize(new Dimension(20, 17));
			
			jlblImmunization = new JLabel("Vaccine:");
			jlblImmunization.setForeground(Color.black);
			jlblImmunization.setPreferredSize(new Dimension(20, 17));
			
			jcmbxImmunization= getImmunization();
			jcmbxImmunization.setMaximumSize(new Dimension(20, 17));
			
			jlblDelinquent = new JLabel("Vaccine:");
			jlblDelinquent.setForeground(Color.black);
			jlblDelinquent.setPreferredSize(new Dimension(20, 17));
			
			jcmbxDelinquent = getDelinquent();
			jcmbxDelinquent.setMaximumSize(new Dimension(20, 17));
			
			jlblGraphs = new JLabel("Graph: ");
			jlblGraphs.setForeground(Color.black);
			jlblGraphs.setPreferredSize(new Dimension(20, 17));
			
			jcmbxGraphs = getGraphs();
			jcmbxGraphs.setMaximumSize(new Dimension(20, 17));

			// The ButtonGroup makes the three check boxes exclusive. "Both" is selected by
			// default, so the group always starts with a choice. The same pattern follows for RF,
			// KM and CMP.
			ButtonGroup exemptBg = new ButtonGroup();
			jckbxExempt.setText("EX");
			jckbxExempt.setBackground(lgtgreen);
			jckbxExempt.setForeground(Color.black);		
			exemptBg.add(jckbxExempt);
		
			jckbxNonExempt.setText("Non-EX");
			jckbxNonExempt.setBackground(lgtgreen);
			jckbxNonExempt.setForeground(Color.black);		
			exemptBg.add(jckbxNonExempt);
			
			jckbxBothExempt.setText("Both");
			jckbxBothExempt.setBackground(lgtgreen);
			jckbxBothExempt.setForeground(Color.black);		
			exemptBg.add(jckbxBothExempt);
			jckbxBothExempt.setSelected(true);
			
			ButtonGroup refBg = new ButtonGroup();
			jckbxRef.setText("RF");
			jckbxRef.setToolTipText("Refferred to Physician");
			jckbxRef.setBackground(lgtgreen);
			jckbxRef.setForeground(Color.black);		
			refBg.add(jckbxRef);
		
			jckbxNonRef.setText("Not RF");
			jckbxNonRef.setBackground(lgtgreen);
			jckbxNonRef.setForeground(Color.black);		
			refBg.add(jckbxNonRef);
			
			jckbxBothRef.setText("Both");
			jckbxBothRef.setBackground(lgtgreen);
			jckbxBothRef.setForeground(Color.black);		
			refBg.add(jckbxBothRef);
			jckbxBothRef.setSelected(true);
			
			ButtonGroup kmBg = new ButtonGroup();
			jckbxKm.setText("KM");
			jckbxKm.setToolTipText("KidMed");
			jckbxKm.setBackground(lgtgreen);
			jckbxKm.setForeground(Color.black);		
			kmBg.add(jckbxKm);
		
			jckbxNonKm.setText("Not KM");
			jckbxNonKm.setToolTipText("Not KidMed");
			jckbxNonKm.setBackground(lgtgreen);
			jckbxNonKm.setForeground(Color.black);		
			kmBg.add(jckbxNonKm);
			
			jckbxBothKm.setText("Both");
			jckbxBothKm.setBackground(lgtgreen);
			jckbxBothKm.setForeground(Color.black);		
			kmBg.add(jckbxBothKm);
			jckbxBothKm.setSelected(true);
			
			ButtonGroup completeBg = new ButtonGroup();
			jckbxComplete.setText("CMP");
			jckbxComplete.setToolTipText("Complete");
			jckbxComplete.setBackground(lgtgreen);
			jckbxComplete.setForeground(Color.black);		
			completeBg.add(jckbxComplete);
			
			jckbxNonComplete.setText("In-CMP");
			jckbxNonComplete.setToolTipText("In-Complete");
			jckbxNonComplete.setBackground(lgtgreen);
			jckbxNonComplete.setForeground(Color.black);		
			completeBg.add(jckbxNonComplete);
			
			jckbxBothComplete.setText("Both");
			jckbxBothComplete.setBackground(lgtgreen);
			jckbxBothComplete.setForeground(Color.black);		
			completeBg.add(jckbxBothComplete);
			jckbxBothComplete.setSelected(true);
			
			bmiLabel = new JLabel("BMI");
			bmiLabel.setBackground(lgtgreen);
			bmiLabel.setForeground(Color.black);
			
			bmiField = new JTextField();
			bmiField.setHorizontalAlignment(JTextField.RIGHT);
			// The field text and BMI both start at "0", so they agree before the user edits the
			// field.
			bmiField.setText("0");
			BMI = "0";
			
			ButtonGroup weight = new ButtonGroup();
			// ">=" is the default comparison, and the group keeps exactly one of the two selected.
			jrdbtnGreater.setText(">=");
			jrdbtnGreater.setSelected(true);
			jrdbtnGreater.setBackground(lgtgreen);
			jrdbtnGreater.setForeground(Color.black);
			weight.add(jrdbtnGreater);
		
			jrdbtnLess.setText("<=");
			jrdbtnLess.setBackground(lgtgreen);
			jrdbtnLess.setForeground(Color.black);
			weight.add(jrdbtnLess);
			
			showVisionFailures.setText("Show Failures Only");
			showVisionFailures.setBackground(lgtgreen);
			showVisionFailures.setForeground(Color.black);
		
			showHearingFailures.setText("Show Failures Only");
			showHearingFailures.setBackground(lgtgreen);
			showHearingFailures.setForeground(Color.black);
			
			showScoliosisFailures.setText("Show Failures Only");
			showScoliosisFailures.setBackground(lgtgreen);
			showScoliosisFailures.setForeground(Color.black);
			
			showVisionNT.setText("Show Not Tested Only");
			showVisionNT.setBackground(lgtgreen);
			showVisionNT.setForeground(Color.black);
			
			showHearingNT.setText("Show Not Tested Only");
			showHearingNT.setBackground(lgtgreen);
			showHearingNT.setForeground(Color.black);
		
			showScoliosisNT.setText("Show Not Tested Only");
			showScoliosisNT.setBackground(lgtgreen);
			showScoliosisNT.setForeground(Color.black);
		
		// "failures only" and "not tested only" exclude each other
		showVisionFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showVisionFailures.isSelected()) {
					showVisionNT.setSelected(false);
				}		
			}
		});
		
		showVisionNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showVisionNT.isSelected()) {
					showVisionFailures.setSelected(false);
				}		
			}
		});
		
		showHearingFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showHearingFailures.isSelected()) {
					showHearingNT.setSelected(false);
				}
			}
		});
		
		showHearingNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showHearingNT.isSelected()) {
					showHearingFailures.setSelected(false);
				}
			}
		});
		
		showScoliosisFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showScoliosisFailures.isSelected()) {
					showScoliosisNT.setSelected(false);
				}
			}
		});
		
		showScoliosisNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showScoliosisNT.isSelected()) {
					showScoliosisFailures.setSelected(false);
				}
			}
		});
		
		// include inactive students:
		
			includeInactiveCB.setText("Include Inactive");
			includeInactiveCB.setBackground(lgtgreen);
			includeInactiveCB.setForeground(Color.black);
				
		// add fields to the panel ------------------------------------------------------------------------------
		
		setupPanel.add(jlblList, new Rectangle(0, 0, 6, 1));
			setupPanel.add(ListBox, new Rectangle(6, 0, 14, 1));

		setupPanel.add(jlblYear, new Rectangle(0, 1, 6, 1));
			setupPanel.add(jcmbxYear, new Rectangle(6, 1, 14, 1));
			
		setupPanel.add(jlblDistrict, new Rectangle(0, 2, 6, 1));
			setupPanel.add(jcmbxDistrict, new Rectangle(6, 2, 14, 1));

		setupPanel.add(jlblSchool, new Rectangle(0, 3, 6, 1));
			setupPanel.add(jcmbxSchool, new Rectangle(6, 3, 14, 1));

		setupPanel.add(jlblRace, new Rectangle(0, 4, 6, 1));
			setupPanel.add(jcmbxRace, new Rectangle(6, 4, 14, 1));

		setupPanel.add(jlblSex, new Rectangle(0, 5, 6, 1));
			setupPanel.add(jcmbxSex, new Rectangle(6, 5, 14, 1));

		setupPanel.add(jlblGradeF, new Rectangle(0, 6, 6, 1));
			setupPanel.add(jcmbxGradeF, new Rectangle(6, 6, 14, 1));

		setupPanel.add(jlblGradeT, new Rectangle(0, 7, 6, 1));
			setupPanel.add(jcmbxGradeT, new Rectangle(6, 7, 14, 1));
			
			// loadSetup runs after every setup control is built and placed, so the saved values
			// have controls to go into.
			loadSetup();
			
		// build main panel  -----------------------------------------------------------------------------
		
		JPanel reportmainPanel = new JPanel(new BorderLayout());
		reportmainPanel.setBackground(lgtgreen);
		reportmainPanel.add(setupScroll, BorderLayout.NORTH);
		reportmainPanel.setPreferredSize(new Dimension(screen.width / 4, (5 * screen.height / 6) - 30));
		
		// add panels to folder ------------------------------------------------------------------------
		
		leftPanel.add(optionPanel, BorderLayout.NORTH);
		// A Swing component has only one parent. Adding setupPanel here takes it out of
		// setupScroll, so it is shown without that scroll pane.
		leftPanel.add(setupPanel, BorderLayout.CENTER);	
		leftPanel.add(optionEmpty, BorderLayout.SOUTH);
			
		reportNameS = "Report Name";
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				
				    System.out.println(" start / stop button has been pressed");
				
					// Start and stop share this button. While reportStartedB is true, a press only
					// clears proceedB. This handler does nothing else to end a run that is already
					// going.
					String select = makeString(ListBox.getSelectedItem().toString());
					
					// Reset on every press so that only a Graphs run sends the print button to the
					// chart. Every other report prints the table.
					printGraphsB = false;
					
					if (reportStartedB == true) {
						proceedB = false;
					} else {
						
						proceedB = true;
						// delete existing table -------------------------------
						int components = tableCenterPanel.getComponentCount();
						if (components > 0) {
							tableCenterPanel.remove(0);
							tableCenterPanel.repaint();
						}
						// The fields (GRADEF, RACE, CONDITION and the rest) are read from the
						// controls first and then saved. Swapping these two calls would save the
						// previous settings instead of the ones this run uses.
						getFromSetup();
						saveSetup();
						
						// Dispatch depends on the exact entry text in ReportV. "Height / Weight",
						// "IHP Due", "Year End Summary" and "Delinquent (Immunizations)" are
						// matched with contains. The others must match exactly, so renaming a list
						// entry needs a matching change here.
						if (select.equals("Allergies")) {
							subTitleS = "";
							AllergiesReport();
						} else if (select.equals("Asthma")) {
							subTitleS = "";
							AsthmaReport();
						} else if (select.equals("Diet")) {
							subTitleS = "";
							DietReport();
						} else
						if (select.equals("Hearing")) {
							subTitleS = "";
							HearingReport();
						} else if (select.contains("Height")) {
							subTitleS = "";
							HeightWeightReport();
						} else if (select.contains("IHP")) {
							subTitleS = "";
							IHPReport();
						} else if (select.equals("Immunization")) {
							subTitleS = "";
							ImmunizationReport();
						} else if (select.equals("Medication")) {
							subTitleS = "";
							MedicationReport();
						} else if (select.equals("Scoliosis")) {
							subTitleS = "";
							ScoliosisReport();
						} else if (select.equals("Student")) {
							subTitleS = "";
							StudentListReport();
						} else if (select.equals("Vision")) {
							subTitleS = "";
							VisionReport();
						} else if (select.contains("Year")) {
							subTitleS = "";
							testProcedure20();
						} else if (select.contains("Delinquent")) {
							subTitleS = "";
							// DELINQUENT is taken from the combo only when delinquentB is set.
							// Otherwise the value already in the field is passed unchanged.
							if (delinquentB) {
								DELINQUENT = jcmbxDelinquent.getSelectedItem().toString().trim();
							}
							if (DEBUG) System.out.println(prog + "703" +DELINQUENT);
							DelinquentAllReport(DELINQUENT);
						} else if (select.equals("Graphs")) {
							subTitleS = "";
							// GRAPHS is refreshed from the combo only when graphsB is set.
							if (graphsB) {
								GRAPHS = jcmbxGraphs.getSelectedItem().toString().trim();
							}
							// This tells the print button to print chartP rather than masterTable.
							printGraphsB = true;
							testGraphs();
						} else if (select.equals("Condition")) {
							
							// CONDITION must be non-null here. "ALL" leaves the subtitle empty,
							// and any other value becomes the subtitle.
							if (CONDITION.equals("ALL")) {
								subTitleS = "";
							} else {
								subTitleS = CONDITION;
							}
							
							MedicalConditionReport();
						}
						
					}
				}
		});
	 
		
		// button panel --------------------------------------------------------------------------------
		
		int width2 = 0;
		if (screen.width / 4 < 250) {
			width2 = 250;
		} else {
			width2 = screen.width / 4;
		}
		
		leftPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height));
		leftPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(lgtyellow);

		// ... for the gauge bar:
		JPanel barPanel = new JPanel(new BorderLayout());
		barPanel.setBackground(lgtyellow);

		JPanel barEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barEastPanel.setBackground(lgtyellow);
		barEastPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barWestPanel.setBackground(lgtyellow);
		barWestPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barNorthPanel.setBackground(lgtyellow);
		barNorthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barSouthPanel.setBackground(lgtyellow);
		barSouthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barCenterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barCenterPanel.setBackground(lgtyellow);
		barCenterPanel.setPreferredSize(new Dimension(110, 27));

		// The gauge runs from 0 to 100.
		jackBar = new uJackSlider(3);
		jackBar.setMinimum(0);
		jackBar.setMaximum(100);
		jackBar.setPreferredSize(new Dimension(110, 27));

		barCenterPanel.add(jackBar);
		barPanel.add(barCenterPanel, BorderLayout.CENTER);
		barPanel.add(barNorthPanel, BorderLayout.NORTH);
		barPanel.add(barSouthPanel, BorderLayout.SOUTH);
		barPanel.add(barEastPanel, BorderLayout.EAST);
		barPanel.add(barWestPanel, BorderLayout.WEST);

		// The right side gets three quarters of the screen, split 5/6 for buttons and 1/6 for the
		// gauge. For example, at width 1280: width = 960, buttons 800, bar 160.
		int width = screen.width - screen.width / 4;

		buttonPanel.setPreferredSize(new Dimension((width * 5) / 6, 30));
		barPanel.setPreferredSize(new Dimension(width / 6, 25));
		tableSouthPanel.setPreferredSize(new Dimension((3 * screen.width) / 4, 35));

		printTableButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// printGraphsB is set only by a Graphs run, so a chart is printed only while one
				// is showing.
				if (printGraphsB) {
					chartP.createChartPrintJob();
				} else {
					
					int row[] = masterTable.getSelectedRows();
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
						}
						rowB = false;
					}
					
					// The titles are built from the field values at the moment of printing. These
					// are the values getFromSetup read on the last start.
					titleLeftUpperS = "School: " + SCHOOLNUM + " " + SCHOOLNAME
							+ " District: " + DISTRICT;
					titleLeftLowerS = "Year:" + YEAR + " Grade:" + GRADEF + " - " + GRADET + " Race: " + RACE
							+ " Sex: " + SEX;
					
					String titleS = jlblHeader.getText().toString().toUpperCase();
					
					String title = "HEALTH " + titleS;
					
					String subheader = "";
					String topleft1 = "Sch: " + SCHOOLNUM + " " + SCHOOLNAME;
					String topleft2 = "Dist: " + DISTRICT + " Race: " + RACE + " Sex: " + SEX;
					String topleft3 = "Year: " + YEAR + " Grade: " + GRADEF + " - " + GRADET;
					String topright2 = "";
					String topright3 = prog + " " + _VERSION;
					String bottomleft1 = "";
					String bottomleft2 = "HEALTH " + titleS;
					String bottomright1 = "";

					if (DEBUG) System.out.println(prog + " title - "+title);
					if (DEBUG) System.out.println(prog + " subheader - "+subheader);
					if (DEBUG) System.out.println(prog + " topleft1 - "+topleft1);
					if (DEBUG) System.out.println(prog + " topleft2 - "+topleft2);
					if (DEBUG) System.out.println(prog + " topleft3 - "+topleft3);
					if (DEBUG) System.out.println(prog + " topright2 - "+topright2);
					if (DEBUG) System.out.println(prog + " topright3 - "+topright3);
					if (DEBUG) System.out.println(prog + " bottomleft1 - "+bottomleft1);
					if (DEBUG) System.out.println(prog + " bottomleft2 - "+bottomleft2);
					if (DEBUG) System.out.println(prog + " bottomright1 - "+bottomright1);

					
					// The report is produced by constructing the object, so the reference itself
					// is not used.
					@SuppressWarnings("unused")
					miscPrintJasperReport printTable = new miscPrintJasperReport(masterTable,
					1, title, subheader, topleft1, topleft2,
					 topleft3, topright2, topright3, bottomleft1, 
					 bottomleft2, bottomright1, 7, 7);
				}
					
			}
		});
		printLabelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
	
					int row[] = masterTable.getSelectedRows();
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
						}
						rowB = false;
					}
					
					PreparedStatement addPS = null;
					String addQuery = "";
					ResultSet addRs = null;
					
					try {
						
						String nameS = "";
						String sidnoS = "";
						String address1S = "";
						String address2S = "";
						String cityS = "";
						String stateS = "";
						String zipS = "";
						
						int colCount = masterTable.getColumnCount();
						int namePos = 0;
						int sidnoPos = 0;
					    String colName = "";
				        // Columns are found by header text. If "STUDENT NAME" or "SIDNO" is
				        // absent, the position stays 0 and the first column is read instead.
				        for(int c=0; c<colCount; c++) {
				            colName = masterTable.getColumnName(c);
				            if (colName.equals("STUDENT NAME")) {
				            	namePos = c;
				            }
				            if (colName.equals("SIDNO")) {
				            	sidnoPos = c;
				            }
				         } 
						
						// A new DataLink is created on each press.
						dLink = new DataLink(master);
						Vector addressV = new Vector(1, 1);
					
						int rowCount = 0;
						if (rowB) {
							rowCount = row.length;
						} else {
							rowCount = masterTable.getRowCount();
						}
						for (int z = 0; z < rowCount; z++) {
							if (rowB) {
								nameS = masterTable.getValueAt(row[z],namePos).toString();
								sidnoS = masterTable.getValueAt(row[z],sidnoPos).toString();
							} else {
								nameS = masterTable.getValueAt(z,namePos).toString();
								sidnoS = masterTable.getValueAt(z,sidnoPos).toString();
							}
						
								// Rows come back ordered by stldate, so last() picks the row with
								// the greatest stldate for that student, year and district. last()
								// needs a result set that can scroll.
								addQuery = "SELECT staddress1, staddress2, stcity, ststate, stzip, stldate FROM stu0001 "
									+ "WHERE stsidno = ? and styear = ?  "
									+ "and stdistrict = ? "
									+ "ORDER BY stldate";
								
								addPS = dLink.prepareStatement(addQuery, true);
								addPS.setString(1, sidnoS);
								addPS.setString(2, YEAR);
								addPS.setString(3, DISTRICT);
								addRs = addPS.executeQuery();
								
								// A student with no row for this year and district gets no label,
								// so the label count can be smaller than the row count.
								if(addRs.last()) {
									address1S = makeString(addRs.getString("staddress1"));
									address2S = makeString(addRs.getString("staddress2"));
									cityS = makeString(addRs.getString("stcity"));
									stateS = makeString(addRs.getString("ststate"));
									zipS = makeString(addRs.getString("stzip"));
				
									Vector rowV = new Vector(1, 1);
									rowV.addElement(nameS);
									rowV.addElement(address1S);
									rowV.addElement(address2S);
									rowV.addElement(cityS);
									rowV.addElement(stateS);
									rowV.addElement(zipS);
									addressV.add(rowV);
								}
						}
						@SuppressWarnings("unused")
						stPrintMLabels printLabels = new stPrintMLabels(addressV, 1);
					} catch (Exception pe) {
						System.out.println(prog + "Error Printing Labels: " + pe.getMessage());
					}
				}
			});
		
		printYESButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
					
				dLink = new DataLink(master);
				Vector selectedRows = new Vector();
				
				// rows whose first column is checked
				for (int i = 0; i < masterTable.getRowCount(); i++) {
					if (masterTable.getValueAt(i, 0).toString().equals("true")) {
						selectedRows.addElement(String.valueOf(i));
					}
				}
				
				int row[] = new int[selectedRows.size()];
				for (int i = 0; i < selectedRows.size(); i++) {
					row[i] = Integer.parseInt(selectedRows.elementAt(i).toString());
				}
				
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (DEBUG) System.out.println(prog+" lastCount - "+lastCount);
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
							if (DEBUG) System.out.println(prog+" rowPrint - "+row + " i "+ i);
						}
						rowB = false;
					}
				
					JasperPrint print;
					String stnameyes = "";
					String styearyes = "";
					String stsidnoyes = "";
					String stgradeyes = "";
					String stschoolyes = "";
					String sthomeroomyes = "";
					
					int colCount = masterTable.getColumnCount();
					int namePos = 0;
					int sidnoPos = 0;
				    String colName = "";
			        for(int c=0; c<colCount; c++) {
			            colName = masterTable.getColumnName(c);
			            if (colName.equals("STUDENT NAME")) {
			            	namePos = c;
			            }
			            // This handler looks for a column named "SID", while the label handler
			            // looks for "SIDNO". If the name is not found, column 0 is used.
			            if (colName.equals("SID")) {
			            	sidnoPos = c;
			            }
			        } 
					
					Vector styesV = new Vector(1, 1);
					Vector headerV = new Vector(1, 1);
					headerV.add("stsidno");
					headerV.add("sthomeroom");
					headerV.add("stgrade");
					headerV.add("stschool");
					headerV.add("styear");
					headerV.add("stuName");

					int rowCount = 0;
					if (rowB) {
						rowCount = row.length;
					} else {
						rowCount = masterTable.getRowCount();
					}
					for (int z = 0; z < rowCount; z++) {
						if (rowB) {
							stnameyes = masterTable.getValueAt(row[z],namePos).toString();
							stsidnoyes = masterTable.getValueAt(row[z],sidnoPos).toString();
						} else {
							stnameyes = masterTable.getValueAt(z,namePos).toString();
							stsidnoyes = masterTable.getValueAt(z,sidnoPos).toString();
						}
						
						String addquery = "";
						ResultSet addRs = null;
							addquery = "SELECT stsidno, sthomeroom, stgrade, stschool, styear, stlname, stfname FROM stu0001 WHERE stsidno = ? "
										+ "and styear = ? "
										+ "and stdistrict = ?"
										+ " ORDER BY stsidno";
							if (DEBUG)	System.out.println(prog+"QUERY: " +addquery);
							JTable mth = null; 
							try {
								PreparedStatement addPS = dLink.prepareStatement(addquery, true);
								addPS.setString(1, stsidnoyes);
								addPS.setString(2, YEAR);
								addPS.setString(3, DISTRICT);
								addRs = addPS.executeQuery();
								// Inside the loop, last() jumps straight to the final row, so the
								// body runs once and adds only the last row for each student. Rows
								// are ordered by stsidno.
								if(addRs.first()) {
									addRs.last();
									addRs.getRow();
									addRs.beforeFirst();
								
										while (addRs.next()) {
											if (addRs.last()) {	
											stsidnoyes = makeString(addRs.getString("stsidno"));
											sthomeroomyes = makeString(addRs.getString("sthomeroom"));
											stgradeyes = makeString(addRs.getString("stgrade"));
											stschoolyes = makeString(addRs.getString("stschool"));
											styearyes = makeString(addRs.getString("styear"));
											stnameyes = makeString(addRs.getString("stlname")).trim() + "," +makeString(addRs.getString("stfname")).trim();
											Vector rowVstu = new Vector(1, 1);
											rowVstu.add(stsidnoyes);
											rowVstu.add(sthomeroomyes);
											rowVstu.add(stgradeyes);
											rowVstu.add(stschoolyes);
											rowVstu.add(styearyes);
											rowVstu.add(stnameyes);						
											// A clone is stored because rowVstu is cleared right
											// after. Without the clone the stored row would be
											// empty.
											styesV.addElement(rowVstu.clone());
											rowVstu.clear();
											}
										}
									} 
							} catch(SQLException D) {
								D.printStackTrace();
							}
							
						}

					// The scalar parameters hold whatever the last processed student left in these
					// variables. The per-student rows travel in TBLYES.
					HashMap hm = new HashMap();
					JTable mth = new JTable(styesV, headerV);
					
					if (DEBUG)	System.out.println(prog+"----------------------------------------------------");
					if (DEBUG)	System.out.println(prog+" styesV: "+styesV.size()+ "  headerV: "+headerV.size());
					for(int i=0;i<mth.getRowCount();i++){
						// Six columns, matching the six entries in headerV.
						for(int j=0;j<6;j++){
							if (DEBUG)	System.out.println(prog+"1090"+mth.getValueAt(i, j));	
						}	
					}
					for(int i=0;i<headerV.size();i++){
						if (DEBUG)	System.out.println(prog+"//"+headerV.elementAt(i));	
					}
					if (DEBUG)	System.out.println(prog+"");
					JRTableModelDataSource jrtmdsFred = new JRTableModelDataSource(mth.getModel());
					
					if (DEBUG)	System.out.println(prog+" "+mth.getValueAt(0, 0));
					if (DEBUG)	System.out.println(prog+"----------------------------------------------------");
	
					// The subreport path and the .jasper file are relative, so they resolve
					// against the working directory.
					hm.put("SUBREPORT_DIR", "commtxt/");
					hm.put("TBLYES", jrtmdsFred);
					hm.put("SIDNO",stsidnoyes);
					hm.put("HOMEROOM",sthomeroomyes);
					hm.put("GRADE",stgradeyes);
					hm.put("SCHOOL",stschoolyes);
					hm.put("YEAR",styearyes);
					hm.put("FULLNAME",stnameyes);
					Connection con = PAMSFrame.getConnection();
					hm.put("REPORT_CON", con);
					if (DEBUG)	System.out.println(prog+"<HM>" + "sidno='" +stsidnoyes +"' " + "fullname='" +stnameyes +"'");
					try {
						if (DEBUG)	System.out.println(prog+"1113");
						// The same data source is passed both as the TBLYES parameter and as the
						// main data source.
						print = JasperFillManager.fillReport("commtxt/heYESReport.jasper", hm, jrtmdsFred);
						UIJasperViewer.viewReport(print, false);
					} catch(JRException ex) {
						ex.printStackTrace();
					}
				}
			});
		
		SelectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				Selection();
			}
		});
		SelectButton.setBackground(lgtyellow);
		SelectButton.setSize(new Dimension(340, 25));
		
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// rs is cleared before the frame is disposed.
				rs = null;
				dispose();
			}
		});
		
		exportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Export runs only when the dialog returns with proceedB set.
				seRedExport redBox = new seRedExport(selectFrame);
				if (redBox.proceedB) {
					spedMisc.createExportFile(masterTable, selectFrame, parent);
				}
			}
		});
		
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// A wait cursor is shown while the help screen is built, then the default cursor
				// is restored.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				@SuppressWarnings("unused")
				ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helpHealth");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

		termsButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					@SuppressWarnings("unused")
					miscDoTerms terms = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					System.out.println(prog + "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println(prog + "Unable to run program 'miscDoTerms'");
				}
			}
		});
		
		hideP.setBackground(lgtyellow);
		
		printTableButton.setPreferredSize(new Dimension(70, 25));
		exportButton.setPreferredSize(new Dimension(70, 25));
		printLabelButton.setPreferredSize(new Dimension(70, 25));		
		closeButton.setPreferredSize(new Dimension(70, 25));
		helpButton.setPreferredSize(new Dimension(70, 25));
		termsButton.setPreferredSize(new Dimension(70, 25));
		buttonPanel.add(printTableButton);
		buttonPanel.add(printLabelButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);
		buttonPanel.add(closeButton);
		buttonPanel.add(hideP);
		tableSouthPanel.add(buttonPanel, BorderLayout.CENTER);
		tableSouthPanel.add(barPanel, BorderLayout.EAST);

		tableSouthMainPanel.add(tableSouthPanelGreen);
		tableSouthMainPanel.add(tableSouthPanel);
		
		tablePanel.add(tableNorthMainPanel, BorderLayout.NORTH);
		tablePanel.add(tableEastPanel, BorderLayout.EAST);
		tablePanel.add(tableWestPanel, BorderLayout.WEST);
		tablePanel.add(tableCenterPanel, BorderLayout.CENTER);
		tablePanel.add(tableSouthMainPanel, BorderLayout.SOUTH);
		
		getContentPane().add(tablePanel, BorderLayout.CENTER);
		getContentPane().add(leftPanel, BorderLayout.WEST);
		
		// The listener is attached before the selection below, so selecting index 0 reaches
		// MyChangeHandler and prepares the panel for the first entry.
		ListBox.addActionListener (new ActionListener () {
            public void actionPerformed(ActionEvent ae) {
            	MyChangeHandler(ae);
            }
        });
		
		ListBox.setSelectedIndex(0);
		
		// The frame is shown only after every panel and listener is in place.
		setVisible(true);
	}

}
