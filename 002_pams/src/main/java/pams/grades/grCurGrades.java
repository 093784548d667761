/*
 * Shows one student's recorded grades for a school year as a table with one row per course, whose
 * grade columns follow the schedule type (6, 9, 4 or 8) read from SWITCHES for the student's
 * grade. Each constructor settles the permission state and the record number Recnum. setTablePanel
 * then queries the student, fills gradesArray course by course into rows and hands them to
 * loadTable. setTablePanelLoaded aligns the year box and the shared recnumRS cursor that Find,
 * Next and Prev walk. Print fills a JasperReports view, Chart draws a JFreeChart bar chart, and
 * with display false the built table goes to grPrintCurGrades instead.
 */
package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.grades.grCurrentGradesLogic;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintPreviewer;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIButton;

import resource.ResourceManager;

public class grCurGrades extends JDialog implements ActionListener
{
	/**
	 * Used in the window caption and, together with CATEGORY, given to secadd to look up this
	 * screen's permissions; setScreenSize later rewrites the caption from TITLE, PROGRAM and
	 * VERSION.
	 */
	private static String TITLE = "Current Recorded Grades";
        private static String PROGRAM = "grCurGrades";
        private static String CATEGORY = "Grades";
        /**
         * Shown in the caption and the Help button tooltip, and passed with PROGRAM to each new
         * GradeManager.
         */
        private static String VERSION = "09.21.12JM";
        /**
         * When true, the prepared statements, GradeManager settings, schedule type and looked-up
         * record numbers are printed to standard output.
         */
        private static boolean DEBUG = false;
        /**
         * Set when secadd reports TE as either the use profile or the use type; the constructors
         * then build Find, Next and Prev disabled and without listeners, so the student can only
         * be changed by switching the year.
         */
        private boolean isTeacher = false;

        /**
         * Each label is also the action command that actionPerformed compares against, so changing
         * a label here changes which branch a button reaches.
         */
        private String termsButtonName = "Terms";
        private String helpButtonName = "Help";
        private String closeButtonName = "Close";
	private String printButtonName = "Print";
        private String chartButtonName = "Chart";
        private String findButtonName = "Find";
        private String nextButtonName = "Next >";
        private String prevButtonName = "< Prev";

        /**
         * Header lists per schedule type. A token's position must equal the gradesArray slot
         * setTablePanel fills for it, and each list ends with TEACHER, CUP and CUE; for example
         * the six-period list has 17 tokens, so getDataRow copies slots 0 to 14 and then slots 22
         * and 23.
         */
        public String listTableHeaders6 = "PD,COURSE,YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER,CUP,CUE";
        public String listTableHeaders9 = "PD,COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER,CUP,CUE";
        public String listTableHeaders4 = "PD,COURSE,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER,CUP,CUE";
        public String listTableHeaders8 = "PD,COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,P5,P6,E3,S3,P7,P8,E4,S4,F2,TEACHER,CUP,CUE";

        /**
         * GREEN backs the info pane and LTBLUE the GPA pane; YELLOW backs the content pane and the
         * first three table columns, LTGREEN the semester columns and PINK the final columns.
         */
        private static final Color GREEN = new Color (102, 153, 153),
                                   YELLOW = new Color(250, 251, 206),
                                   LTGREEN = new Color(139, 229, 184),
                                   PINK = new Color(254, 82, 212),
                                   LTBLUE = new Color(204, 255, 255);

        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

        /**
         * Swapped in around the construction of the help and terms screens.
         */
        private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
        private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
        /**
         * Kept so cleanup can dispose the terms window when this dialog closes.
         */
        private miscDoTerms showTerms;
        /**
         * Student id of the record being shown, set by setTablePanel; it keys the grades query,
         * the credit unit lookups and the student search when the year is changed.
         */
        private String sidno = "";

        /**
         * headers is refilled by createTableHeaders, and rows is replaced on every setTablePanel
         * call with one Vector per course.
         */
        private Vector headers = new Vector(1, 1);
        private Vector rows = new Vector (1, 1);
        private Vector columns = new Vector (1, 1);

        /**
         * Scratch row for the course being collected: slot 0 is the class period, 1 the course, 2
         * the year, 3 up to 21 the grade columns and teacher at schedule-specific positions, 22
         * the credit units pursued and 23 those earned.
         */
        private String[] gradesArray = new String[24];

        private JScrollPane  tableScroll;
        private JTable listTable;
        private TableColumn column;

        private PreparedStatement recnumPstmt;
        private ResultSet recnumRS = null;
        /**
         * Record number of the student shown; a value below 1 makes setTablePanel return an empty
         * title without loading anything.
         */
        private int Recnum = 0;
        private String districtNumber,
	               schoolNumber,
                       schoolName,
                       schoolYear,
                       summaryString,
                       querystrSQL,
                       grade;
        /**
         * While empty, the next student load takes schoolNumber and lcode from the student record
         * and stores the school here. Find, Next and Prev clear it so the new student's school is
         * adopted; a year change leaves it set, so the school stays fixed.
         */
        private String origSchoolNumber = "";
        /**
         * When not empty, the grades query is limited to schoolNumber; when empty, grades from any
         * school in the district for that year and student are listed.
         */
        private String lcode = "";
        private Master master = null;
        private DataLink    dLink;
        private Toolkit tk = Toolkit.getDefaultToolkit();
        private int screenHeight,
                    screenWidth = 0;
        private grCurGradesModel tableModel;
        /**
         * Built by a field initializer, which runs before every constructor body; getYears also
         * sets schoolYear to the current year on the way.
         */
        private JComboBox schoolYearC = getYears();
        /**
         * Combo index of the year first loaded by setTablePanelLoaded, captured once. The list is
         * newest first, so a smaller index means a later year, which the year-change handler
         * refuses.
         */
        private int schoolYearIndex = -1;
        private Container rootPane;
        private JPanel infoPane,
        gpaPane;
        private Box infoBox;
        private JPanel infoBox2;
        /**
         * setTablePanel clears all four and sets at most one from the schedule type. With none
         * set, createTableHeaders falls back to the six-period headers while no grade or teacher
         * slots are filled.
         */
        private boolean isSix = false;
        private boolean isNine = false;
        private boolean isFour = false;
        private boolean isEight = false;
        /**
         * False makes the constructors that take it call printOnly instead of showing the dialog,
         * and stops loadTable from calling setVisible.
         */
        private boolean display = true;
        /**
         * Text is replaced on each load by grGradeAssistant.loadCurYearGpaLine; printOnly passes
         * the current text on to the printout.
         */
        private JLabel gpaLabel = new JLabel ("GPA LINE");
        private boolean hasKP = false;
        /**
         * Permission type from secadd; NA stops the constructor before any component is built.
         * Without security the constructors set RW.
         */
        private String Permit = "RW";
        private PageFormat docPageFormat;
        private float A4_PRINT_HEIGHT = 720f;
        private float A4_PRINT_WIDTH = 540f;
        private static final float PAGE_MARGIN_TOP = 36f;
        private static final float PAGE_MARGIN_LEFT = 36f;
        private miscPrintPreviewer previewPanel;

        /**
         * Replaced on every setTablePanel call so it is bound to the district, school and year of
         * the student being shown; it supplies the CUP and CUE values.
         */
        private GradeManager gradeManager;
	/**
	 * Passed to GradeManager; only the constructor taking just Master reads it from secadd, and
	 * the others keep this default.
	 */
	private String Login = "NOLOGIN";

    /**
     * Opens on the first student, in name order, of the current year's list for the district and
     * school that secadd or getSchool supplies.
     */
    public grCurGrades (Master m)
    {

	master = m;

	// A pk value of Y turns on security: secadd supplies district, school, login and the
	// permission type for this category and title.
	if(m.pk.equalsIgnoreCase("Y")) {
		hasKP = true;
		secadd thisAdd = new secadd(m,CATEGORY,TITLE);
		districtNumber = thisAdd.schoolDistrictS;
		schoolNumber = thisAdd.schoolNumberS;
		Login = thisAdd.login;
		Permit = thisAdd.passType;
                // The dialog is left unbuilt and is never shown.
                if(Permit.equals("NA")) {
                        JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
                        return;
                }
                // Each check sits in its own try because useProfile or useType may be null; a null
                // value leaves isTeacher as it was.
                try {
			//check for TE useProfile
			if(thisAdd.useProfile.equals("TE")) {
				isTeacher = true;
			}
                } catch(NullPointerException npe) { }
                try {
			//check for TE useType
			if(thisAdd.useType.equals("TE")) {
				isTeacher = true;
			}
                } catch(NullPointerException npe) { }

        } else {
		// Without security the district and school come from getSchool and the user gets RW.
		getSchool gs = new getSchool();
		districtNumber = gs.getDistNum();
		schoolNumber = gs.getSchoolNum();
		Permit = "RW";
	}

	GetCurrYear gcy = new GetCurrYear();
	schoolYear = gcy.getDate();

	dLink = new DataLink(master);

	// Opens the name-ordered student list, whose first row gives Recnum. An empty list leaves
	// Recnum at 0, so the setTablePanel call below returns an empty title.
	getRecnumRS();

	try {
	  if (recnumRS.first()) {
	    Recnum = recnumRS.getInt("recnum");
	  }
	} catch (SQLException ne2) { System.out.println(ne2); }

        // Content stacks top to bottom: the titled table pane, the GPA pane and the button row.
        rootPane = getContentPane();
	rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
	rootPane.setBackground(YELLOW);

	infoBox = new Box(BoxLayout.Y_AXIS);
	Box buttonBox = new Box(BoxLayout.X_AXIS);

	// This first pass runs before infoPane exists and while screenWidth and screenHeight are still
	// zero; it fills infoBox and gpaLabel, and loadTable, reached from it, already calls
	// setVisible(true) when display is true.
	summaryString = setTablePanel(infoBox);
	schoolYearC.addActionListener(this);

        UIButton findButton;
        UIButton nextButton;
        UIButton prevButton;
	// Teacher profiles get the three navigation buttons disabled, in black with white text, and
	// with no listener attached.
	if(isTeacher) {
                findButton = new UIButton(findButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                findButton.setForeground(PamsColor.WHITE);
                findButton.setEnabled(false);
		nextButton = new UIButton(nextButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                nextButton.setForeground(PamsColor.WHITE);
                nextButton.setEnabled(false);
		prevButton = new UIButton(prevButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                prevButton.setForeground(PamsColor.WHITE);
		prevButton.setEnabled(false);
	} else {
		findButton = new UIButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);

		nextButton = new UIButton(nextButtonName);
		nextButton.addActionListener(this);

		prevButton = new UIButton(prevButtonName);
		prevButton.addActionListener(this);
	}

 	UIButton printButton = new UIButton(printButtonName);
        printButton.setMnemonic('p');
	printButton.addActionListener(this);

	UIButton chartButton = new UIButton(chartButtonName);
        chartButton.addActionListener(this);

	UIButton closeButton = new UIButton(closeButtonName);
        closeButton.setMnemonic('c');
	closeButton.addActionListener(this);

	UIButton helpButton = new UIButton(helpButtonName);
        helpButton.setMnemonic('h');
        helpButton.setToolTipText("Application help " + VERSION);
	helpButton.addActionListener(this);

	UIButton termsButton = new UIButton(termsButtonName);
        termsButton.setMnemonic('t');
	termsButton.addActionListener(this);

	// The blank label pads the left edge of the row.
	buttonBox.add(new PAMSLabel("    "));
	buttonBox.add(schoolYearC);
	buttonBox.add(findButton);
	buttonBox.add(nextButton);
	buttonBox.add(prevButton);
	buttonBox.add(printButton);
	buttonBox.add(chartButton);
	buttonBox.add(closeButton);
	buttonBox.add(helpButton);
	buttonBox.add(termsButton);

           // The border title carries summaryString; later loads replace the whole border to
           // change the title.
           infoPane = new JPanel ();
                        infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
                        infoPane.setBackground(GREEN);
                        infoPane.add(infoBox);
                        gpaPane = new JPanel ();
                        gpaPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
                        gpaPane.setBackground(LTBLUE);
                        gpaPane.add(gpaLabel);
           rootPane.add(infoPane);
           rootPane.add(gpaPane);
           rootPane.add(buttonBox);

        // Must run before setTablePanelLoaded, whose second setTablePanel pass rebuilds the table
        // with a viewport of screenWidth-60 by screenHeight-160, which is 370 pixels high for the
        // fixed 530 height.
        setScreenSize();
	// Re-reads year, district and school from the student record, selects that year in the box,
	// records schoolYearIndex, reopens and positions recnumRS, then reloads the table.
	setTablePanelLoaded();

	setVisible(true);


    }

    /**
     * Opens a given record as a modeless child of another dialog. District and school start from
     * sysfile through getDistrictSchool, and Login keeps its default.
     */
    public grCurGrades (Master m,
                        JDialog parent,
			int Recnum)
    {

	// The caption given here is replaced by setScreenSize.
	super(parent,TITLE + "                                                   " + PROGRAM+" "+VERSION,false);
        // The given record is shown as is; the student list for Next and Prev is only opened
        // later, in setTablePanelLoaded.
        this.Recnum = Recnum;

	master = m;

        if(m.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(m,CATEGORY,TITLE);
                Permit = thisAdd.passType;
                if(Permit.equals("NA")) {
                        JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
                        return;
                }
                try {
                        //check for TE useProfile
                        if(thisAdd.useProfile.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }
                try {
                        //check for TE useType
                        if(thisAdd.useType.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }

        } else {
                Permit = "RW";
        }

	dLink = new DataLink(master);

        rootPane = getContentPane();
	rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
	rootPane.setBackground(YELLOW);

        infoBox = new Box(BoxLayout.Y_AXIS);
	Box buttonBox = new Box(BoxLayout.X_AXIS);

	// Sets district and school from sysfile; setTablePanel then overrides the district from the
	// student record, and the school too while origSchoolNumber is empty.
	getDistrictSchool();

	summaryString = setTablePanel(infoBox);
	schoolYearC.addActionListener(this);

        UIButton findButton;
        UIButton nextButton;
        UIButton prevButton;
	if(isTeacher) {
                findButton = new UIButton(findButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                findButton.setForeground(PamsColor.WHITE);
                findButton.setEnabled(false);
		nextButton = new UIButton(nextButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                nextButton.setForeground(PamsColor.WHITE);
                nextButton.setEnabled(false);
		prevButton = new UIButton(prevButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                prevButton.setForeground(PamsColor.WHITE);
		prevButton.setEnabled(false);
	} else {
		findButton = new UIButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);

		nextButton = new UIButton(nextButtonName);
		nextButton.addActionListener(this);

		prevButton = new UIButton(prevButtonName);
		prevButton.addActionListener(this);
	}

 	UIButton printButton = new UIButton(printButtonName);
        printButton.setMnemonic('p');
	printButton.addActionListener(this);

	UIButton chartButton = new UIButton(chartButtonName);
        chartButton.addActionListener(this);

	UIButton closeButton = new UIButton(closeButtonName);
        closeButton.setMnemonic('c');
	closeButton.addActionListener(this);

	UIButton helpButton = new UIButton(helpButtonName);
        helpButton.setMnemonic('h');
        helpButton.setToolTipText("Application help " + VERSION);
	helpButton.addActionListener(this);

	UIButton termsButton = new UIButton(termsButtonName);
        termsButton.setMnemonic('t');
	termsButton.addActionListener(this);

	buttonBox.add(new PAMSLabel("    "));
	buttonBox.add(schoolYearC);
	buttonBox.add(findButton);
	buttonBox.add(nextButton);
	buttonBox.add(prevButton);
	buttonBox.add(printButton);
	buttonBox.add(chartButton);
	buttonBox.add(closeButton);
	buttonBox.add(helpButton);
	buttonBox.add(termsButton);

           infoPane = new JPanel ();
                        infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
                        infoPane.setBackground(GREEN);
                        infoPane.add(infoBox);
                        gpaPane = new JPanel ();
                        gpaPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
                        gpaPane.setBackground(LTBLUE);
                        gpaPane.add(gpaLabel);
           rootPane.add(infoPane);
           rootPane.add(gpaPane);
           rootPane.add(buttonBox);

        setScreenSize();
	setTablePanelLoaded();

	setVisible(true);


    }

    /**
     * Same as the dialog-owned form but owned by a frame; with display false the table is built
     * and passed straight to printOnly.
     */
    public grCurGrades (Master m,
                        JFrame parent,
			int Recnum,
		        boolean display)
    {

	super(parent,TITLE + "                                                   " + PROGRAM+" "+VERSION,false);
        this.Recnum = Recnum;
        this.display = display;

	master = m;

        if(m.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(m,CATEGORY,TITLE);
                Permit = thisAdd.passType;
                if(Permit.equals("NA")) {
                        JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
                        return;
                }
                try {
                        //check for TE useProfile
                        if(thisAdd.useProfile.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }
                try {
                        //check for TE useType
                        if(thisAdd.useType.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }

        } else {
                Permit = "RW";
        }

	dLink = new DataLink(master);

        rootPane = getContentPane();
	rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
	rootPane.setBackground(YELLOW);

        infoBox = new Box(BoxLayout.Y_AXIS);
	Box buttonBox = new Box(BoxLayout.X_AXIS);

	getDistrictSchool();

	summaryString = setTablePanel(infoBox);
	schoolYearC.addActionListener(this);

        UIButton findButton;
        UIButton nextButton;
        UIButton prevButton;
	if(isTeacher) {
                findButton = new UIButton(findButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                findButton.setForeground(PamsColor.WHITE);
                findButton.setEnabled(false);
		nextButton = new UIButton(nextButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                nextButton.setForeground(PamsColor.WHITE);
                nextButton.setEnabled(false);
		prevButton = new UIButton(prevButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                prevButton.setForeground(PamsColor.WHITE);
		prevButton.setEnabled(false);
	} else {
		findButton = new UIButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);

		nextButton = new UIButton(nextButtonName);
		nextButton.addActionListener(this);

		prevButton = new UIButton(prevButtonName);
		prevButton.addActionListener(this);
	}

 	UIButton printButton = new UIButton(printButtonName);
        printButton.setMnemonic('p');
	printButton.addActionListener(this);

	UIButton chartButton = new UIButton(chartButtonName);
        chartButton.addActionListener(this);

	UIButton closeButton = new UIButton(closeButtonName);
        closeButton.setMnemonic('c');
	closeButton.addActionListener(this);

	UIButton helpButton = new UIButton(helpButtonName);
        helpButton.setMnemonic('h');
        helpButton.setToolTipText("Application help " + VERSION);
	helpButton.addActionListener(this);

	UIButton termsButton = new UIButton(termsButtonName);
        termsButton.setMnemonic('t');
	termsButton.addActionListener(this);

	buttonBox.add(new PAMSLabel("    "));
	buttonBox.add(schoolYearC);
	buttonBox.add(findButton);
	buttonBox.add(nextButton);
	buttonBox.add(prevButton);
	buttonBox.add(printButton);
	buttonBox.add(chartButton);
	buttonBox.add(closeButton);
	buttonBox.add(helpButton);
	buttonBox.add(termsButton);

           infoPane = new JPanel ();
                        infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
                        infoPane.setBackground(GREEN);
                        infoPane.add(infoBox);
                        gpaPane = new JPanel ();
                        gpaPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
                        gpaPane.setBackground(LTBLUE);
                        gpaPane.add(gpaLabel);
           rootPane.add(infoPane);
           rootPane.add(gpaPane);
           rootPane.add(buttonBox);

        setScreenSize();
	setTablePanelLoaded();

	// printOnly hands the table to grPrintCurGrades and disposes this dialog, so with display
	// false it is never shown.
	if(display) {
		setVisible(true);
	} else {
		this.printOnly();
	}

    }

    /**
     * Finds the record from district, school, year and student id. If none matches, Recnum is 0,
     * and the cursor scan in setTablePanelLoaded then adopts the first student of the list for the
     * current district, school and year.
     */
    public grCurGrades (Master m,
                        String district,
			String school,
			String year,
			String sidno,
		        boolean display)
    {

        // No owner or caption is passed to the superclass, so the caption is set here.
        setTitle(TITLE + "                                                   " + PROGRAM+" "+VERSION);
        this.display = display;

	master = m;

        if(m.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(m,CATEGORY,TITLE);
                Permit = thisAdd.passType;
                if(Permit.equals("NA")) {
                        JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
                        return;
                }
                try {
                        //check for TE useProfile
                        if(thisAdd.useProfile.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }
                try {
                        //check for TE useType
                        if(thisAdd.useType.equals("TE")) {
                                isTeacher = true;
                        }
                } catch(NullPointerException npe) { }

        } else {
                Permit = "RW";
        }

	dLink = new DataLink(master);

	// Runs before getDistrictSchool, so the lookup uses the arguments exactly as given.
	Recnum = getStudentRecnum(district,school,year,sidno);
        rootPane = getContentPane();
	rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
	rootPane.setBackground(YELLOW);

        infoBox = new Box(BoxLayout.Y_AXIS);
	Box buttonBox = new Box(BoxLayout.X_AXIS);

	getDistrictSchool();

	summaryString = setTablePanel(infoBox);
	schoolYearC.addActionListener(this);

        UIButton findButton;
        UIButton nextButton;
        UIButton prevButton;
	if(isTeacher) {
                findButton = new UIButton(findButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                findButton.setForeground(PamsColor.WHITE);
                findButton.setEnabled(false);
		nextButton = new UIButton(nextButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                nextButton.setForeground(PamsColor.WHITE);
                nextButton.setEnabled(false);
		prevButton = new UIButton(prevButtonName,PamsColor.BLACK,"Disabled For TE profiles");
                prevButton.setForeground(PamsColor.WHITE);
		prevButton.setEnabled(false);
	} else {
		findButton = new UIButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);

		nextButton = new UIButton(nextButtonName);
		nextButton.addActionListener(this);

		prevButton = new UIButton(prevButtonName);
		prevButton.addActionListener(this);
	}

 	UIButton printButton = new UIButton(printButtonName);
        printButton.setMnemonic('p');
	printButton.addActionListener(this);

	UIButton chartButton = new UIButton(chartButtonName);
        chartButton.addActionListener(this);

	UIButton closeButton = new UIButton(closeButtonName);
        closeButton.setMnemonic('c');
	closeButton.addActionListener(this);

	UIButton helpButton = new UIButton(helpButtonName);
        helpButton.setMnemonic('h');
        helpButton.setToolTipText("Application help " + VERSION);
	helpButton.addActionListener(this);

	UIButton termsButton = new UIButton(termsButtonName);
        termsButton.setMnemonic('t');
	termsButton.addActionListener(this);

	buttonBox.add(new PAMSLabel("    "));
	buttonBox.add(schoolYearC);
	buttonBox.add(findButton);
	buttonBox.add(nextButton);
	buttonBox.add(prevButton);
	buttonBox.add(printButton);
	buttonBox.add(chartButton);
	buttonBox.add(closeButton);
	buttonBox.add(helpButton);
	buttonBox.add(termsButton);

           infoPane = new JPanel ();
                        infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
                        infoPane.setBackground(GREEN);
                        infoPane.add(infoBox);
                        gpaPane = new JPanel ();
                        gpaPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
                        gpaPane.setBackground(LTBLUE);
                        gpaPane.add(gpaLabel);
           rootPane.add(infoPane);
           rootPane.add(gpaPane);
           rootPane.add(buttonBox);

        setScreenSize();
	setTablePanelLoaded();

	if(display) {
		setVisible(true);
	} else {
		this.printOnly();
	}


    }

    /**
     * Returns the record number of the student's row in the given school, else of a row found
     * anywhere in the district for that year, else 0; an SQL error also yields 0 after the stack
     * trace is printed.
     */
    public int getStudentRecnum(String district, String school, String year, String sidno)
    {
      int record = 0 ;
      PreparedStatement pstmt = null;
      ResultSet rs = null;

  		try {
      	      pstmt = dLink.prepareStatement("SELECT RECNUM FROM STU0001 WHERE STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? AND STSIDNO = ? ", false);
      	      pstmt.setString(1, district);
      	      pstmt.setString(2, school);
      	      pstmt.setString(3, year);
      	      pstmt.setString(4, sidno);
      	      if(DEBUG){System.out.println("getStudentRecnum(): " + pstmt.toString());}
      	      rs = pstmt.executeQuery();
   	      // Only the first row is read; neither query has an ORDER BY, so with several rows the
   	      // database's order decides.
   	      if (rs.first()) {
         	      record = rs.getInt(1);
	      }
	      else {//if not found in specified school
		      // Fallback without the school: a student id absent from school 02 but present in
		      // school 05 of the same district and year yields the school 05 record.
		      pstmt = dLink.prepareStatement("SELECT RECNUM FROM STU0001 WHERE STDISTRICT = ? AND STYEAR = ? AND STSIDNO = ? ", false);
		      pstmt.setString(1, district);
		      pstmt.setString(2, year);
		      pstmt.setString(3, sidno);
		      if(DEBUG){System.out.println("getStudentRecnum(): " + pstmt.toString());}
		      rs = pstmt.executeQuery();
		      if (rs.first()) {
			      record = rs.getInt(1);
		      }
	      }
      	   } catch(SQLException e) {
		       e.printStackTrace();
      	   } finally {
              if(rs != null)
              {
                 try {rs.close(); rs=null;} catch(Exception ignore){}
              }
      	      if(pstmt!=null){
         	       try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
              }
	   }
           return record;
    }

     /**
      * Sizes the dialog to the full screen width and a fixed 530 pixel height, placed 30 pixels
      * above the bottom edge; on a 1920 by 1080 screen that is 1920 by 530 at (0, 520).
      */
     public void setScreenSize(){
                screenWidth = (int)tk.getScreenSize().getWidth() ;
                screenHeight = 530;
                setSize(screenWidth, screenHeight);
                setLocation(tk.getScreenSize().width - screenWidth, tk.getScreenSize().height - screenHeight - 30);
	        // Replaces whatever caption the constructor set.
	        setTitle(TITLE + " - " + PROGRAM+":"+VERSION);
    }

    /**
     * Takes district and school from the last sysfile row, trimmed, with null becoming empty; if
     * sysfile has no rows both fields keep their values, and an SQL error is shown in a dialog.
     */
    private void getDistrictSchool()
    {

	PreparedStatement pstmt = null;
	ResultSet   rs = null;

		try
		{
			pstmt = dLink.prepareStatement("select syyear, syschool, sydistrict from sysfile",false);
			rs = pstmt.executeQuery();
			rs.last();
			if(rs.last())
			{
				schoolNumber = rs.getString("syschool");
                                schoolNumber = schoolNumber != null ? schoolNumber.trim() : "";

				districtNumber = rs.getString("sydistrict");
                                districtNumber = districtNumber != null ? districtNumber.trim() : "";
			}

		} catch (SQLException ex) {
		   showErrorDialog("Error Reading Sysfile!",ex.getMessage());
                } finally {
                          if(rs != null)
                          {
                             try {rs.close(); rs=null;} catch(Exception ignore){}
                          }
		          if(pstmt!=null){
			       try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
		          }
	        }
	}

    private void setTablePanelLoaded()
    {
    	// Recnum is held aside and put back after the record query, so the cursor scan below
    	// searches for the record being shown.
    	int tmpRec = Recnum;

    	PreparedStatement pstmt = null;
	ResultSet rs = null;
        try {
            pstmt = dLink.prepareStatement("SELECT styear, stdistrict, stschool, stlcode FROM STU0001 WHERE recnum = ?", false);
            pstmt.setInt(1,Recnum);
	    if(DEBUG) {System.out.println("setTablePanelLoaded(): " + pstmt.toString());}
	    rs = pstmt.executeQuery();
            // first() only tests for a row; beforeFirst() rewinds so the loop also visits that
            // first row, and each row overwrites year and district.
            if (rs.first()) {
		    rs.beforeFirst();
                while (rs.next()) {

	                schoolYear = StringUtil.scrub(rs.getString(1));
			districtNumber = StringUtil.scrub(rs.getString(2));
			// School and lcode are taken only while origSchoolNumber is empty, so after a year
			// change the school stays the one first loaded.
			if(origSchoolNumber.isEmpty()) {
				schoolNumber = StringUtil.scrub(rs.getString(3));
				lcode = StringUtil.scrub(rs.getString(4));
				origSchoolNumber = schoolNumber;
			}
		}
		}
        } catch (SQLException ee) { ee.printStackTrace(); }
        finally {
            if(rs != null){
                try {
                    rs.close();
                    rs=null;
                } catch(Exception ignore){}
            }
		    if(pstmt!=null){
		       try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
            }
        }

        // Selecting the record's year keeps the box in step with the data being shown.
        schoolYearC.setSelectedItem(schoolYear);

        // Set only on the first pass, so it keeps marking the year the dialog opened with even
        // after later loads.
        if(schoolYearIndex == -1) {
                schoolYearIndex = schoolYearC.getSelectedIndex();
        }

    	Recnum = tmpRec;

	// The list is reopened for the district, school and year now in force, so Next and Prev walk
	// that year's students.
	getRecnumRS();

	try {
	  if (recnumRS.first()) {
	    recnumRS.beforeFirst();
	    // Stops with the cursor on the row for Recnum; with Recnum 0 it stops on the first row and
	    // adopts it. If no row matches, the cursor ends past the last row, from which Next falls
	    // back to the first student.
	    while(recnumRS.next()) {
		 if(recnumRS.getInt("recnum") == Recnum)
		    break;
		 if(Recnum==0) {
		    Recnum = recnumRS.getInt("recnum");
		    break;
		 }
	    }
	  }

	} catch (SQLException fe) { System.out.println(fe); }

	// Reloads the table with the possibly adopted Recnum and rewrites the pane title.
	summaryString = setTablePanel(infoBox);
	infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));

    }

    /**
     * Loads the student named by Recnum, rebuilds the grade rows and the table, sets the GPA line
     * and returns the pane title.
     */
    private String setTablePanel(Box infoBox)
    {

	// No student: the table, GPA line and gradeManager are left as they were.
	if(Recnum < 1) {
		return "";
	}

    	PreparedStatement pstmt = null;
	ResultSet rs = null;
	String str = "";

        try {
            pstmt = dLink.prepareStatement("SELECT stsidno,stlname,stsuffix,stfname,stmidname,styear, stdistrict,stschool, stgrade, stlcode FROM STU0001 WHERE recnum = ?", false);
            pstmt.setInt(1,Recnum);
	    if(DEBUG) {System.out.println("setTablePanel(): " + pstmt.toString());}
	    rs = pstmt.executeQuery();
            while (rs.next()) {
		// A null student id becomes the fixed placeholder shown here, and the other name parts
		// become empty.
		sidno = rs.getString(1) != null ? rs.getString(1).trim() : "0000000";
                String lname = rs.getString(2) != null ? rs.getString(2).trim() : "";
                String suffix = rs.getString(3) != null ? rs.getString(3).trim() : "";
		String fname = rs.getString(4) != null ? rs.getString(4).trim() : "";
                String mname = rs.getString(5) != null ? rs.getString(5).trim() : "";
		grade = rs.getString(9) != null ? rs.getString(9).trim() : "";

	        schoolYear = rs.getString(6) != null ? rs.getString(6).trim() : "";
                districtNumber = rs.getString(7) != null ? rs.getString(7).trim() : "";
		grade = rs.getString(9) != null ? rs.getString(9).trim() : "";

		// Same origSchoolNumber rule as in setTablePanelLoaded.
		if(origSchoolNumber.isEmpty()) {
			schoolNumber = StringUtil.scrub(rs.getString(8));
			lcode = StringUtil.scrub(rs.getString(10));
			origSchoolNumber = schoolNumber;
		}

		// Builds the title: last name LAST, suffix JR, first FIRST, middle MID and grade 09 give
		// "#<id> LAST JR, FIRST MID   Grade - 09", and with no suffix the comma follows the last
		// name directly.
		str = "#" + sidno + " " + lname;
		str = str + (suffix.isEmpty() ? ", " : " " + suffix.trim() + ", ");

		if (!fname.isEmpty()) {
		    str = str + fname.trim();
		}
		if(!mname.isEmpty() ) {
		   str = str + " " + mname.trim();
		}
		if(!grade.isEmpty()) {
		   str = str + "   Grade - " + grade.trim();
		}
		}
		} catch (SQLException ee) { ee.printStackTrace(); }
		finally {
		    if(rs != null){
		        try {
		            rs.close();
		            rs=null;
		        } catch(Exception ignore){}
		    }
        if(pstmt != null){
           try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
        }
        }

	  if(DEBUG) {
	  	System.out.println("init GradeManager: district:"+districtNumber+" school:"+schoolNumber+" year:" + schoolYear);
          }
          // A fresh GradeManager for the current district, school, year and login, used below for
          // each course's credit units.
          gradeManager = new GradeManager(Master.getConnection(),districtNumber,schoolNumber,schoolYear,Login,PROGRAM,VERSION);

	  // Flags are cleared first so a previous student's schedule type cannot carry over.
	  isSix = false;
	  isNine = false;
	  isFour = false;
	  isEight = false;
	String schedType = "6";
	try {
		// Looks for a type 03 switch row for this year, school and district whose grade range,
		// compared as numbers, covers the student's grade; grade 09 matches a row from 09 through
		// 12. The last matching row wins.
		pstmt = dLink.prepareStatement("SELECT swgpschedtype FROM SWITCHES WHERE swrectype = '03' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swgpgdfrom,'00') <= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00')", false);
		pstmt.setString(1,schoolYear);
		pstmt.setString(2,schoolNumber);
		pstmt.setString(3,districtNumber);
		pstmt.setString(4,grade);
		pstmt.setString(5,grade);
		if(DEBUG) {System.out.println("setTablePanel(): " + pstmt.toString());}
		rs = pstmt.executeQuery();
	        rs.last();
                if(rs.last())
                    schedType = rs.getString(1);

	} catch (SQLException e) { System.out.println("ScheduleType "+e.getMessage());
	} finally {
		  if(rs != null) {
		     try {rs.close(); rs=null;} catch(Exception ignore){}
		  }
		  if(pstmt!=null){
		     try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
        	}
	   }

	  // A missing row, a null or blank value, or a query error all leave the six-period schedule.
	  schedType = schedType != null ? schedType.trim() : "6";
	  if(schedType.equals("")) schedType = "6";
	  if(DEBUG) System.out.println("schedType: " + schedType);

	  // Any other value sets no flag.
	  if (schedType.equals("6")) { isSix = true; }
	  else if (schedType.equals("9")) { isNine = true; }
	  else if (schedType.equals("4")) { isFour = true; }
	  else if (schedType.equals("8")) { isEight = true; }

	  rows = new Vector(1, 1);

	  String clsprd = "";
	  String tmpClsprd = "";
	  String course = "";
	  String tmpCourse = "";
          String section = "";
	  String tmpSection = "";

	  // gr is the record being read and tmpgr the first record of the course being collected;
	  // tmpgr is what GradeManager sees when that course's row is written.
	  gradeRecord	gr = new gradeRecord();
	  gradeRecord	tmpgr = new gradeRecord();
	  // Headers depend on the flags just set, and their count decides how many leading slots each
	  // row copies.
	  createTableHeaders();
	  int numCols = headers.size();

          // The school filter and its placeholder are added only when lcode is set; paramIndex
          // keeps the bindings in step, giving three or four parameters.
          String	SCHOOL_CRITERIA = (lcode.equals(""))? "" : "grschool = ? AND ";
          // Ordering by course keeps each course's records together, which the course-change test
          // below relies on to emit one row per course.
          String gradeSQL = "SELECT * FROM GRADES WHERE "+
				"grdistrict = ? "+
				"AND "+SCHOOL_CRITERIA+
				"grschyear = ? "+
				"AND grsidno = ? "+
				"ORDER BY grcorlocal,grrecperiod";
	  if(DEBUG) System.out.println(gradeSQL);

	try {
		pstmt = dLink.prepareStatement(gradeSQL, false);
		int paramIndex = 1;
		pstmt.setString(paramIndex++, districtNumber);
		if(!lcode.equals("")) {
			pstmt.setString(paramIndex++, schoolNumber);
		}
		pstmt.setString(paramIndex++, schoolYear);
		pstmt.setString(paramIndex++, sidno);
		rs = pstmt.executeQuery();
		while (rs.next()) {
			gr = new gradeRecord();
			gr.setCourseName(rs.getString("grcorlocal"));
			gr.setRecordType(rs.getString("grrectype"));
			gr.setRecordPeriod(rs.getString("grrecperiod"));
			gr.setTeacherName(rs.getString("grteacher"));
			gr.setPoints(rs.getString("grtotgp"));
			gr.setMark(rs.getString("grmark"));
			gr.setGPNY(rs.getString("grgpny"));
			gr.setClassPeriod(rs.getString("grperiod"));
			gr.setSectionId(rs.getString("grsection"));
			gr.setGrade(rs.getString("grgrade"));
			// The adjusted value is what appears in the grade cell.
			String value = gr.getAdjustedValue();
			course = gr.getCourseName();
			clsprd = gr.getClassPeriod();
			section = gr.getSectionId();
			//first
			if(tmpCourse.equalsIgnoreCase("")) {
				// tmpCourse is empty only before the first record has been taken, so the scratch
				// row is cleared and this record starts the first course.
				for(int x=0;x<24;x++)
					gradesArray[x] = "";

				tmpCourse = gr.getCourseName();
				tmpClsprd = gr.getClassPeriod();
				tmpSection = gr.getSectionId();
				tmpgr = gr;
			}

			// A different course name, ignoring case, writes out the collected course first.
			// Records ALG P1, ALG P2, BIO P1 give an ALG row with P1 and P2 filled when BIO
			// arrives, and BIO then starts collecting.
			if(!gr.getCourseName().equalsIgnoreCase(tmpCourse)) {
				// Period and course come from the course's first record.
				gradesArray[0] = tmpClsprd;
				gradesArray[1] = tmpCourse;
				gradesArray[2] = schoolYear;
				if(DEBUG) System.out.println("Setting GradeManager section to "+tmpSection);

				// The credit units are read after setSectionByGrade is given the finished course's
				// first record.
				gradeManager.setSectionByGrade(tmpgr);
				gradesArray[23] = gradeManager.getCUEarned(sidno);
				gradesArray[22] = gradeManager.getCUPursued();
				// numCols-2 leading slots, then slots 22 and 23 for CUP and CUE.
				rows.addElement(getDataRow(numCols-2));

				// All 24 slots are cleared so the next course starts blank.
				for(int x=0;x<24;x++)
					gradesArray[x] = "";

				tmpCourse = gr.getCourseName();
				tmpClsprd = gr.getClassPeriod();
				tmpSection = gr.getSectionId();
				tmpgr = gr;

			}

			String type = gr.getRecordType();
			String period = gr.getRecordPeriod();
			String gpny = gr.getGPNY();
			String teach = gr.getTeacherName();

			// Six-period layout: P periods 1 to 3 and 4 to 6 fall either side of E1 and S1, with
			// E2, S2 and F1 after; E, S and F are matched on period. A later record for the same
			// slot overwrites the earlier one, and the teacher slot holds the last record's
			// teacher.
			if(isSix)
			{
				if((type.equals("P")) & (period.equals("1"))) {
					gradesArray[3] = value;
				} else if((type.equals("P")) & (period.equals("2"))) {
					gradesArray[4] = value;
				} else if((type.equals("P")) & (period.equals("3"))) {
					gradesArray[5] = value;
				} else if((type.equals("E")) & (period.equals("1"))) {
					gradesArray[6] = value;
				} else if((type.equals("S")) & (period.equals("1"))) {
					gradesArray[7] = value;
				} else if((type.equals("P")) & (period.equals("4"))) {
					gradesArray[8] = value;
				} else if((type.equals("P")) & (period.equals("5"))) {
					gradesArray[9] = value;
				} else if((type.equals("P")) & (period.equals("6"))) {
					gradesArray[10] = value;
				} else if((type.equals("E")) & (period.equals("2"))) {
					gradesArray[11] = value;
				} else if((type.equals("S")) & (period.equals("2"))) {
					gradesArray[12] = value;
				} else if((type.equals("F")) & (period.equals("1"))) {
					gradesArray[13] = value;
				}
				gradesArray[14] = teach;
			}
			else if(isNine)
			{
				// Nine-week layout: P periods 1 and 2, then E1 and S1, then P periods 4 and 5
				// under the P3 and P4 headers, then E2, S2 and F1. A P record with period 3
				// matches no slot.
				if((type.equals("P")) & (period.equals("1"))) {
					gradesArray[3] = value;
				} else if((type.equals("P")) & (period.equals("2"))) {
					gradesArray[4] = value;
				} else if((type.equals("E")) & (period.equals("1"))) {
					gradesArray[5] = value;
				} else if((type.equals("S")) & (period.equals("1"))) {
					gradesArray[6] = value;
				} else if((type.equals("P")) & (period.equals("4"))) {
					gradesArray[7] = value;
				} else if((type.equals("P")) & (period.equals("5"))) {
					gradesArray[8] = value;
				} else if((type.equals("E")) & (period.equals("2"))) {
					gradesArray[9] = value;
				} else if((type.equals("S")) & (period.equals("2"))) {
					gradesArray[10] = value;
				} else if((type.equals("F")) & (period.equals("1"))) {
					gradesArray[11] = value;
				}
				gradesArray[12] = teach;
			}
			else if(isFour)
			{
				// Four-term layout: P and E match on period, but S and F match on GPNY. F with
				// GPNY 1 or 2 both land in slot 9 under F1, and 3 or 4 in slot 16 under F2; for
				// example F with GPNY 2 shows as F1.
				if((type.equals("P")) & (period.equals("1"))) {
					gradesArray[3] = value;
				} else if((type.equals("E")) & (period.equals("1"))) {
					gradesArray[4] = value;
				} else if((type.equals("S")) & (gpny.equals("1"))) {
					gradesArray[5] = value;
				} else if((type.equals("P")) & (period.equals("2"))) {
					gradesArray[6] = value;
				} else if((type.equals("E")) & (period.equals("2"))) {
					gradesArray[7] = value;
				} else if((type.equals("S")) & (gpny.equals("2"))) {
					gradesArray[8] = value;
				} else if((type.equals("F")) & (gpny.equals("1"))) {
					gradesArray[9] = value;
				} else if((type.equals("F")) & (gpny.equals("2"))) {
					gradesArray[9] = value;
				} else if((type.equals("P")) & (period.equals("3"))) {
					gradesArray[10] = value;
				} else if((type.equals("E")) & (period.equals("3"))) {
					gradesArray[11] = value;
				} else if((type.equals("S")) & (gpny.equals("3"))) {
					gradesArray[12] = value;
				} else if((type.equals("P")) & (period.equals("4"))) {
					gradesArray[13] = value;
				} else if((type.equals("E")) & (period.equals("4"))) {
					gradesArray[14] = value;
				} else if((type.equals("S")) & (gpny.equals("4"))) {
					gradesArray[15] = value;
				} else if((type.equals("F")) & (gpny.equals("3"))) {
					gradesArray[16] = value;
				} else if((type.equals("F")) & (gpny.equals("4"))) {
					gradesArray[16] = value;
				}
				gradesArray[17] = teach;
			}
			else if(isEight)
			{
				// Eight-term layout in four groups of two P columns, E and S, with F1 after the
				// second group and F2 after the fourth; S and F match on GPNY, F with GPNY 1 or 2
				// going to slot 11 and 3 or 4 to slot 20.
				if((type.equals("P")) & (period.equals("1"))) {
					gradesArray[3] = value;
				} else if((type.equals("P")) & (period.equals("2"))) {
					gradesArray[4] = value;
				} else if((type.equals("E")) & (period.equals("1"))) {
					gradesArray[5] = value;
				} else if((type.equals("S")) & (gpny.equals("1"))) {
					gradesArray[6] = value;
				} else if((type.equals("P")) & (period.equals("3"))) {
					gradesArray[7] = value;
				} else if((type.equals("P")) & (period.equals("4"))) {
					gradesArray[8] = value;
				} else if((type.equals("E")) & (period.equals("2"))) {
					gradesArray[9] = value;
				} else if((type.equals("S")) & (gpny.equals("2"))) {
					gradesArray[10] = value;
				} else if((type.equals("F")) & (gpny.equals("1"))) {
					gradesArray[11] = value;
				} else if((type.equals("F")) & (gpny.equals("2"))) {
					gradesArray[11] = value;
				} else if((type.equals("P")) & (period.equals("5"))) {
					gradesArray[12] = value;
				} else if((type.equals("P")) & (period.equals("6"))) {
					gradesArray[13] = value;
				} else if((type.equals("E")) & (period.equals("3"))) {
					gradesArray[14] = value;
				} else if((type.equals("S")) & (gpny.equals("3"))) {
					gradesArray[15] = value;
				} else if((type.equals("P")) & (period.equals("7"))) {
					gradesArray[16] = value;
				} else if((type.equals("P")) & (period.equals("8"))) {
					gradesArray[17] = value;
				} else if((type.equals("E")) & (period.equals("4"))) {
					gradesArray[18] = value;
				} else if((type.equals("S")) & (gpny.equals("4"))) {
					gradesArray[19] = value;
				} else if((type.equals("F")) & (gpny.equals("3"))) {
					gradesArray[20] = value;
				} else if((type.equals("F")) & (gpny.equals("4"))) {
					gradesArray[20] = value;
				}
				gradesArray[21] = teach;
			}
		}
		// The last course is written after the loop, taking period, course and the GradeManager
		// section from the final record rather than the first. This also runs when no grade rows
		// came back, adding one row with an empty period and course.
		gradesArray[0] = clsprd;
		gradesArray[1] = course;
		gradesArray[2] = schoolYear;

		gradeManager.setSectionByGrade(gr);
		gradesArray[23] = gradeManager.getCUEarned(sidno);
		gradesArray[22] = gradeManager.getCUPursued();
		rows.addElement(getDataRow(numCols-2));

		for(int x=0;x<18;x++)
			gradesArray[x] = "";

		gradeSQL = null;

	} catch (SQLException e) {
	   // The dialog shows the exception and the query text.
	   showErrorDialog("SQL Exception!",""+e+"\n"+gradeSQL);
	} finally {
	    if(rs != null) {
	            try {rs.close(); rs=null;} catch(Exception ignore){}
	    }
						        if(pstmt != null){
							   try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
							}
	}

	// The GPA line gets the trimmed schedule type, so a defaulted type is passed as 6.
	gpaLabel.setText(grGradeAssistant.loadCurYearGpaLine(schoolYear,districtNumber,schoolNumber,sidno,grade,schedType));
	loadTable();
	// Trimmed title; empty when the student query returned no row.
	return str.trim();

    }

    /**
     * Rebuilds the table from rows and headers each time, replacing whatever infoBox held.
     */
    public void loadTable() {

	infoBox.removeAll();

        // fixVector turns rows into a rows.size() by headers.size() array for the model.
        Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new grCurGradesModel(obj,headers);
	// The JTable is backed by the sorter rather than the model, so getValueAt and getRowCount on
	// listTable read through the sorter.
	TableSorter sorter = new TableSorter(tableModel);

	listTable = new JTable(sorter);
	sorter.addMouseListenerToHeaderInTable(listTable,1);

        tableScroll = new JScrollPane(listTable);
        tableScroll.repaint();
        // The viewport is sized from the current screenWidth and screenHeight, which the Chart
        // action also overwrites, so their values at reload time decide the table's size.
        listTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-60,screenHeight-160));
	// Auto-resize is off so the widths set by setColumnWidth hold and a horizontal scroll bar
	// appears when the columns exceed the viewport.
	listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	setColumnWidth();

        infoBox.add(tableScroll);
        infoBox.repaint();

	// In print-only mode the dialog stays hidden.
	if(display) {
		setVisible(true);
	}

    }

    /**
     * Refills headers from the list matching the schedule flag, defaulting to six-period, with
     * each token trimmed.
     */
    public void createTableHeaders()
    {
          StringTokenizer str = null;
	  headers.removeAllElements();

	  if(isSix)
	  	str = new StringTokenizer(listTableHeaders6, ",");
	  else if(isNine)
	  	str = new StringTokenizer(listTableHeaders9, ",");
	  else if(isFour)
	  	str = new StringTokenizer(listTableHeaders4, ",");
	  else if(isEight)
	  	str = new StringTokenizer(listTableHeaders8, ",");
	  else
	  	str = new StringTokenizer(listTableHeaders6, ","); //default is 6 period

	  int len = str.countTokens();

	  for (int ii=0; ii < len; ii++)
	  {
	     String s = str.nextToken();
	     s = MiscFunctions.isEmptyOrNull(s) ? "" : s.trim();
	     headers.addElement(s);
	  }
    }

    /**
     * Applies widths and colors to the columns of the current listTable, which must already exist,
     * so this runs after the table is built in loadTable.
     */
    public void setColumnWidth() {

		// Width tables indexed by column position, 24 entries to cover the largest layout; entry
		// 21 is the eight-period TEACHER column.
		int[] minArray = { 15, 150, 40, 50, 50, 50, 50, 50, 50, 50,50, 50,50,50,50,50,50
				 ,50,50,50,50,150,50,50 };

		int[] maxArray = { 20, 300, 50, 60, 60, 60, 60, 60, 60, 60,60, 60,60,60,60,60,60
				 ,60,60,60,60,300,60,60 };

		int[] prefArray = {15, 150, 40, 50, 50, 50, 50, 50, 50, 50,50, 50,50,50,50,50,50
				 ,50,50,50,50,150,50,50 };

		// Renderers by index: 0 white, 1 yellow, 2 light green, 3 pink.
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
		Color[] color = {Color.white,YELLOW,LTGREEN,PINK};
		for(int x=0;x<4;x++) {
			renderer[x] = new DefaultTableCellRenderer();
	 	        renderer[x].setBackground(color[x]);
		}

		// times is the index of the last column: 16 for six-period, 14 for nine, 19 for four and
		// 23 for eight, one less than the header count. With no flag set it stays 14.
		int times = 14;
		if(isSix)
			times = 16;
		else if(isNine)
			times = 14;
		else if(isFour)
			times = 19;
		else if(isEight)
			times = 23;

		for (int j=0; j<=times; j++) {
		column = listTable.getColumnModel().getColumn(j);
		listTable.sizeColumnsToFit(0);
		column.setMinWidth(minArray[j]);
		column.setMaxWidth(maxArray[j]);
		column.setPreferredWidth(prefArray[j]);

        	// times-2 is the TEACHER column in every layout, for example 14 in the six-period
        	// list, so its width is widened over what the arrays give at that index.
        	if(j==(times-2)) {//Teacher
			column.setMinWidth(150);
			column.setMaxWidth(300);
			column.setPreferredWidth(150);
        	}

			// Columns 0 to 2 are yellow; each later column is colored by the first letter of its
			// header, so F columns are pink, S columns light green, and P, E, TEACHER, CUP and CUE
			// white.
			if((j>=0)&(j<3)) {
				column.setCellRenderer(renderer[1]); //yellow
			} else if((j>=3)&(j<=times)) {
				char h = column.getHeaderValue().toString().charAt(0);
				switch(h)
				{
					//pink for finals, green for semesters
					case 'F' :
						column.setCellRenderer(renderer[3]);
						break;
					case 'S' :
						column.setCellRenderer(renderer[2]);
						break;
					 default :
						column.setCellRenderer(renderer[0]);
	        	}
			}
		} //for j

    }

    /**
     * Copies the first cols slots and then slots 22 and 23, giving cols+2 cells to match the
     * header count.
     */
    private Vector getDataRow(int cols){

	Vector data = new Vector(1, 1);

	for(int i=0; i<cols; i++)
	{
		data.addElement(gradesArray[i]);

	}
	data.addElement(gradesArray[22]); //CUP, CUE
	data.addElement(gradesArray[23]);

	return(data);

    }

    /**
     * Buttons are dispatched by action command and the year box by source, since its action
     * command is none of the button labels.
     */
    public void actionPerformed(ActionEvent e){

	String event = e.getActionCommand();
        Object source = e.getSource();

	if(event.equals(closeButtonName))
	{
                        // cleanup closes the student list and the terms window before the dialog
                        // is disposed.
                        cleanup();
			setVisible(false);
			dispose();
	}
	else if(source.equals(schoolYearC))
	{
		if(DEBUG) System.out.println("School Year Reset");

		// The current year and record are kept so a refused change can be undone.
		String year = schoolYear;
		int rec = Recnum;

                schoolYear = schoolYearC.getSelectedItem().toString();

		// A smaller index is a later year than the one first loaded. After restoring and
		// reloading, control still falls through to the lookup below, which then runs for the
		// restored year.
		if(schoolYearC.getSelectedIndex() < schoolYearIndex) {
			//alert dialog here
			showErrorDialog("Future School Year!","School year '"+schoolYear+"' is not available for this student.");
			schoolYear = year;
                	schoolYearC.setSelectedItem(schoolYear);
			Recnum = rec;
			setTablePanelLoaded();

		}

        	// Looks the student up by id in the chosen year, in the current school first and then
        	// anywhere in the district.
        	Recnum = getStudentRecnum(districtNumber,schoolNumber,schoolYear,sidno);
        	if(DEBUG) System.out.println("Recnum:"+Recnum);

		if(Recnum > 0) {
			// setTablePanelLoaded keeps origSchoolNumber, so the school stays fixed and the list
			// is reopened for the new year.
			setTablePanelLoaded();
		} else {
			showErrorDialog("Not Found!", "Student #"+sidno+" was not found in school year '"+schoolYear+"'.");
			schoolYear = year;
                	schoolYearC.setSelectedItem(schoolYear);
			Recnum = rec;
			setTablePanelLoaded();
		}

	}
	else if(event.equals(printButtonName))
	{
            // specify the jasper report to use
           String jasperFileName = "/jasper/grCurrentGrades.jasper";
           // The report is built from data grCurrentGradesLogic reads for Recnum and schoolYear,
           // not from the table on screen. Only JRException is caught here.
           try
           {
                // load the compiled jasper report
              ResourceManager resourceManager = new ResourceManager();
              // The compiled report is read as a class-path resource through ResourceManager's
              // class.
              InputStream reportFile = resourceManager.getClass().getResourceAsStream(jasperFileName);
              JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);

                  // setup parameter map to pass parameter into report
              HashMap param = new HashMap() ;
              param.put("recnum", Recnum);
              param.put("year", schoolYear);
              // The parameter map goes to the data query before the two display parameters are
              // added, and the same map then goes to the report fill.
              PamsData pd = grCurrentGradesLogic.getGradesForStudent(Master.getConnection(), param, master.getSA());

              param.put("SHOW_PAGE_HEADER", "true");
              param.put("REPORT_DATE", getCurrentDate("MM/dd/yyyy"));

              // The rows are wrapped in a JTable so its model can serve as the report's data
              // source; the viewer below is opened with exit-on-close false.
              JTable jasperTable = new JTable(pd.get_ROWS(), pd.get_HEADER());

                  // fill jasper print with jasper report and data
              JasperPrint jasperPrint =
                 JasperFillManager.fillReport(jasperReport, param, new JRTableModelDataSource(jasperTable.getModel()));

                  // view jasper print
              JasperViewer.viewReport(jasperPrint, false);
           }
           catch (JRException jre)
           {
              jre.printStackTrace();
           }

	} else if(event.equals(chartButtonName)) {

		// Bars per course, one per grade column, on a value axis of quality points; the arguments
		// after the orientation turn on the legend and tooltips and leave URLs off.
		JFreeChart chart = ChartFactory.createBarChart(
			"Grades for " + summaryString,
			"Site:"+districtNumber.trim()+schoolNumber.trim()+"  Year:"+schoolYear.trim()+"  Date:"+getCurrentDate("MM/dd/yyyy"),
			"Quality Point Value",
			createDataset(),
			PlotOrientation.VERTICAL,
			true,
			true,
			false
		);
		CategoryPlot plot = chart.getCategoryPlot();
		NumberAxis axis = (NumberAxis) plot.getRangeAxis();
		// Integer tick units, since every value is a whole number from -1 to 4.
		TickUnitSource units = NumberAxis.createIntegerTickUnits();
		axis.setStandardTickUnits(units);
		CategoryItemRenderer renderer = plot.getRenderer();
		// Each bar is labeled with its value ({2}) formatted with no decimals.
		final CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0"));
		renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);
       		JDialog chartDialog = new JDialog(this,"Grades for " + summaryString);
		Container chartContainer = chartDialog.getContentPane();
		chartContainer.add(chartP);
        	// These writes change the fields loadTable later reads for the table viewport; the
        	// chart sits 330 pixels higher than the dialog would, at y 320 on a 1080 pixel screen.
        	screenWidth = (int)tk.getScreenSize().getWidth() ;
                screenHeight = 430;
		chartDialog.setSize(screenWidth, screenHeight);
            	chartDialog.setLocation(tk.getScreenSize().width - screenWidth, tk.getScreenSize().height - screenHeight - 330);
		chartDialog.setVisible(true);

	} else if (event.equals(findButtonName)) {

		// The list is reopened for the year in the box, and stFindBox returns the chosen record
		// number.
		schoolYear = schoolYearC.getSelectedItem().toString();

		getRecnumRS();

        stFindBox findBox = new stFindBox(master,"Student List",schoolYear,schoolNumber,districtNumber);
		Recnum = findBox.getList();
		try {
		  // The fresh cursor is advanced to the chosen record so Next and Prev continue from it;
		  // if it is not in the list, the cursor ends past the last row.
		  while(recnumRS.next()) {
			if(recnumRS.getInt("recnum") == Recnum)
			        break;
		       }

		} catch (SQLException fe) { System.out.println(fe); }

		// Cleared so setTablePanel takes the new student's school and lcode.
		origSchoolNumber = "";

		summaryString = setTablePanel(infoBox);
		infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));

	} else if (event.equals(nextButtonName)) {

		// Past the last row getInt throws, and either catch moves to the first row, so Next wraps
		// from the last student to the first.
		try {
	          recnumRS.next();
                  Recnum = recnumRS.getInt("recnum");
		} catch(ArrayIndexOutOfBoundsException aioobe2) {
	          try {
			  recnumRS.first();
                  	  Recnum = recnumRS.getInt("recnum");
		  } catch(SQLException ne2) { System.out.println(ne2); }
		} catch (Exception ne) {
	          try {
			  recnumRS.first();
                  	  Recnum = recnumRS.getInt("recnum");
		  } catch(SQLException ne2) { System.out.println(ne2); }
		}

		// Cleared so setTablePanel takes the new student's school and lcode.
		origSchoolNumber = "";

		summaryString = setTablePanel(infoBox);
		infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));

	} else if (event.equals(prevButtonName)) {

		// Before the first row getInt throws and the cursor moves to the last row, so Prev wraps
		// from the first student to the last.
		try {
	          recnumRS.previous();
                  Recnum = recnumRS.getInt("recnum");
		} catch(ArrayIndexOutOfBoundsException aioobe) {
	          try {
			  recnumRS.last();
                  	  Recnum = recnumRS.getInt("recnum");
		  } catch(SQLException pe2) { System.out.println(pe2); }
		} catch (Exception pe) {
	          try {
			  recnumRS.last();
                  	  Recnum = recnumRS.getInt("recnum");
		  } catch(SQLException pe2) { System.out.println(pe2); }
		}

		// Cleared so setTablePanel takes the new student's school and lcode.
		origSchoolNumber = "";

		summaryString = setTablePanel(infoBox);
		infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));

	} else if(event.equals(helpButtonName)) {
            // The wait cursor shows while the help screen is constructed.
            setCursor(wCURSOR);
            ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helpgrCurGrades");
            setCursor(dCURSOR);
        } else if(event.equals(termsButtonName)) {
            setCursor(wCURSOR);
            // Stored so cleanup can dispose it.
            showTerms = new miscDoTerms();
            setCursor(dCURSOR);
        }

    }

    /**
     * Loads every student in the current district, school and year ordered by name. This result
     * set is the cursor that Find, Next and Prev walk, and it stays open until it is reloaded
     * or until cleanup.
     */
    private void getRecnumRS() {
      try {
            // The previous cursor and its statement are closed first, each ignoring close errors.
            if(recnumRS != null) { try { recnumRS.close(); } catch(SQLException ignore) { } }
            if(recnumPstmt != null) { try { recnumPstmt.close(); } catch(SQLException ignore) { } }
            // The name order here is the order Next and Prev step through.
            recnumPstmt = dLink.prepareStatement("SELECT recnum, stlname,stfname,stsuffix,stmidname FROM STU0001 WHERE stdistrict = ? AND stschool = ? AND styear = ? ORDER BY stlname,stfname,stsuffix,stmidname", false);
            recnumPstmt.setString(1,districtNumber);
            recnumPstmt.setString(2,schoolNumber);
            recnumPstmt.setString(3,schoolYear);
	    if(DEBUG) {System.out.println("getRecnumRS(): " + recnumPstmt.toString());}
            // A failed query is only printed to standard output.
            recnumRS = recnumPstmt.executeQuery();
      } catch (SQLException e) { System.out.println(e); }
    }

    /**
     * Looks up the school name and hands the built listTable, title, school name, display flag and
     * GPA text to grPrintCurGrades, then disposes this dialog.
     */
    private void printOnly() {

	PreparedStatement pstmt = null;
	ResultSet rs = null;
	String schoolName = "";

		try
		{
			// Takes spname from the last sponsor row for the district, school and year; a missing
			// row or null value leaves an empty name.
			pstmt = dLink.prepareStatement("SELECT spname from sponsor WHERE spdistrict = ? AND spschool = ? AND spyear = ?",false);
			pstmt.setString(1,districtNumber);
			pstmt.setString(2,schoolNumber);
			pstmt.setString(3,schoolYear);
			rs = pstmt.executeQuery();
			rs.last();

			if(rs.last())
			{
				schoolName = rs.getString("spname");
			}

		} catch (SQLException ex) {
		   ex.printStackTrace();
                } finally {
                          if(rs != null)
                          {
                             try {rs.close(); rs=null;} catch(Exception ignore){}
                          }
		          if(pstmt!=null){
			       try {pstmt.close(); pstmt=null;} catch(Exception ignore){}
		          }
		        }

		if(schoolName==null)
			schoolName = "";

		schoolName = schoolName.trim();

		new grPrintCurGrades(listTable,summaryString,schoolName,display,gpaLabel.getText());
		// Disposed right after handing off the table.
		dispose();

    }

    /**
     * Builds an editable year box of four-character items made of two two-digit years, newest
     * first, selecting the current year.
     */
    private JComboBox getYears() {
       JComboBox tempBox = new JComboBox();

       GetCurrYear getCurrYear = new GetCurrYear();
       schoolYear = getCurrYear.getDate();

       // Starts twelve years back; adding 100 first keeps early two-digit years from going
       // negative, and values of 100 or more wrap to 0. A current year of 2425 gives items 1213
       // through 2627, and 0506 gives 9394 through 0708, with 9900 then 0001 at the century turn.
       int lastyr = Integer.parseInt(schoolYear.substring(0,2));
       if(lastyr < 12) lastyr = 100 + lastyr;
       lastyr = lastyr - 12;
       for(int i=0;i<15;i++)
       {
          if(lastyr >= 100) lastyr = lastyr - 100;
          String stuyear = Integer.toString(lastyr);

          int yearLen = stuyear.length();
          // Pads a one-digit year with a leading zero.
          for(yearLen = yearLen; yearLen < 2; yearLen++)
          {
           stuyear = "0" + stuyear;

          }
          int nextyr = lastyr + 1;
          if(nextyr >= 100) nextyr = nextyr - 100;
          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();
          for(yearLen = yearLen; yearLen < 2; yearLen++)
          {
            stunyear = "0" + stunyear;
          }
          stuyear = stuyear + stunyear;
          tempBox.addItem(stuyear);
          lastyr = lastyr + 1;
       }


       // Editable so a year not in the list can be entered.
       JComboBox tempBox2 = new JComboBox();
       tempBox2.setEditable(true);

       int num = tempBox.getItemCount();
       num--;

       // Copies newest first and stops at index 1, so the oldest generated item is left out and
       // the box holds 14 years; for 2425 that is 2627 down to 1314.
       for(int i = num ; i > 0 ; i--) //addItem
       {
	  tempBox.setSelectedIndex(i);
          tempBox2.addItem(tempBox.getSelectedItem());
       }
       tempBox2.setSelectedItem(schoolYear);
       return tempBox2;
    }

    /**
     * Creates a dataset of quality point values, one series per grade column
     * and one category per course.
     *
     * @return the dataset.
     */
     private CategoryDataset createDataset() {

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // Reads the table as displayed, so rows follow any order the sorter applies.
        int rows = listTable.getRowCount();
        int cols = listTable.getColumnCount();

        for(int rowIndex=0; rowIndex<rows; rowIndex++)
        {
		String series = listTable.getValueAt(rowIndex,1).toString().trim();
		// Starts at column 3, past PD, COURSE and YEAR; only TEACHER is skipped, so CUP and CUE
		// are charted as well.
		for(int colIndex=3;colIndex<cols;colIndex++)
		{

			if(!listTable.getColumnName(colIndex).trim().equals("TEACHER"))
			{
				String types = listTable.getColumnName(colIndex).trim();
				String value = listTable.getValueAt(rowIndex, colIndex).toString();
				String letter = "";
				int total = 0;
				if(!value.equals(""))
					letter = grabLetterGrade(value);

				// A is 4, B 3, C 2, D 1, S 4, N 2 and any other letter 0; a grade containing *, #
				// or @ becomes F through grabLetterGrade and so scores 0.
				if(letter.equalsIgnoreCase("A")) {total = 4;}
				else if(letter.equalsIgnoreCase("B")) {total = 3;}
				else if(letter.equalsIgnoreCase("C")) {total = 2;}
				else if(letter.equalsIgnoreCase("D")) {total = 1;}
				else if(letter.equalsIgnoreCase("S")) {total = 4;}
				else if(letter.equalsIgnoreCase("N")) {total = 2;}
				else {total = 0;}
				// A blank cell scores -1, so missing grades show as short bars below zero instead
				// of matching a zero grade.
				if(value.equals(""))
				{
					total = -1;
				}
				dataset.addValue(total,types,series);

			}
		}
        }


        return dataset;
    }

    /**
     * Returns F when the grade contains *, # or @, otherwise its last character upper-cased, so A
     * gives A and a grade ending in b gives B. The string must not be empty; createDataset only
     * calls it on non-blank values.
     */
    public String grabLetterGrade(String grade)
    {

        if(((grade.indexOf("*") > -1) | (grade.indexOf("#") > -1) | (grade.indexOf("@") > -1)))
            return "F";
        //otherwise return the last letter
        return grade.substring(grade.length()-1).toUpperCase();
    }

    public String getCurrentDate(String format)
        {
                // Three seconds are added before formatting, so within three seconds of midnight
                // the next day's date is returned.
                GregorianCalendar realDate = new GregorianCalendar();
                SimpleDateFormat dateform = new SimpleDateFormat();
                realDate.add(GregorianCalendar.SECOND, 3);
                dateform.applyPattern(format);
                return dateform.format(realDate.getTime());
        }

    private void showErrorDialog(String title, String message) {
      // Error dialog owned by this dialog, blocking until dismissed.
      JOptionPane.showMessageDialog(this, message, title, javax.swing.JOptionPane.ERROR_MESSAGE );
    }

    /**
     * Disposes the terms window and closes the shared student list result set. The prepared
     * statement that produced it is closed as well.
     */
    public void cleanup(){

	// The terms window exists only if Terms was pressed.
	if(showTerms != null) {
		showTerms.dispose();
	}

	if(recnumRS != null) {

                // Each close has its own try, so a failure on the result set still lets the
                // statement close; a field is nulled only when its close succeeds.
                try { recnumRS.close();
		recnumRS = null; } catch(SQLException e) { }
        }

	if(recnumPstmt != null) {
		try { recnumPstmt.close();
		recnumPstmt = null; } catch(SQLException e) { }
	}

    }

} // END CLASS DEFINITION grCurGrades
