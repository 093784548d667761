/*
 * Shows a full-screen window and a setup dialog where the user picks a school year and ranges of
 * district, school, course grade, student grade, period and teacher, plus a grading period and an
 * as-of date, then prints one grade sheet for each matching class section. The constructor checks
 * permissions, reads the school year and sponsor data, builds the frame and dialog, then restores
 * the last saved choices. Print saves the choices, runQuery builds the resource query, and
 * loadTable counts its rows and starts Upload. ActualTask builds a student query for each row and
 * hands it to grPrintGradeSheet, while a one-second Timer mirrors the shared current counter into
 * a progress bar.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

/**
* This is the Grade Sheet Application                    
* For teacher use, prints class grade sheet
***************************************************************************************************************************/

public class grGradeSheet extends JFrame implements MouseListener {
	
	
	//----------------------------------------------------------------------------------------------//
	//-----------------------------------------FIELDS-----------------------------------------------//
	//----------------------------------------------------------------------------------------------//
        private static final String CATEGORY = "Grades";
        private static final String PROGRAM = "Grade Sheet";
        private static final String SOURCE = "grGradeSheet";
        private static final String VERSION = "07.28.11JM";
        /**
         * When true, the SQL text, bound statements and per-row memory figures are printed to
         * standard output.
         */
        private boolean DEBUG = false;
        private static final String SPACE = " ";
        private static final String EMPTY = "";
        /**
         * The From/To range fields are copied from the setup combos by runQuery and then read by
         * loadTable, which binds them, and by ActualTask, which quotes the student grade bounds
         * into its per-row query.
         */
        private String districtFrom;
        private String districtTo;
        private String schoolFrom;
        private String schoolTo;
        private String gradeFrom;
        private String gradeTo = null;
        private String stuGradeFrom;
        private String stuGradeTo;
        private String periodFrom;
        private String periodTo;
        private String teacherFrom;
        private String teacherTo;
        private String stuYear = null;
        /**
         * Counts the resource rows ActualTask has processed. Upload.getCurrent feeds it to the
         * progress bar. Setting it to lengthOfTask (Upload.stop, cleanup, the end of ActualTask)
         * makes Upload.done return true, which ends both the timer and the row loop.
         */
        private int current=0;
        /**
         * Number of rows in getResource, read with getRow after moving to the last row. It is also
         * the progress bar maximum and the target that current must reach.
         */
        private int lengthOfTask;
        /**
         * The resource result set stays open after loadTable returns. ActualTask rewinds it with
         * beforeFirst, walks it, then closes it and sets it to null.
         */
        private ResultSet getResource = null;
        /**
         * Swing timer created in loadTable. Every second it copies current into pbar and stops
         * itself once Upload.done is true.
         */
        private javax.swing.Timer timer;
        private Upload upload;
        private JLabel countL;
        private JProgressBar pbar;
        private JDialog progressD;
        private JButton cancelButton;
        /**
         * Used once per resource row, always in this order: setEnvironment, then getCourseValues,
         * then getScheduleType and isBothTerms.
         */
        private grGradeAssistant gradeAssistant;
        private ResourceManager rm = new ResourceManager();
        /**
         * Created in the constructor with the district, school and login in force at that point.
         * readSetupFile and saveSetup read and write the eight range keys through it.
         */
        private miscPreferences Preference;
        /**
         * Keeps "NOLOGIN" unless secadd supplies a login, and it is passed to miscPreferences as
         * is.
         */
        private String Login = "NOLOGIN";
        private Color MAIN_COLOR = new Color(102,153,153); // Dark green and blue
        private Color MAIN_COLOR2 = new Color(116,171,171); 
        private Color MAIN_COLOR3 = new Color(118,184,184);            
        private Color BLACK = new Color(0,0,0); // Black
        private Color YELLOW = new Color(250,251,206); // lyt yellow
        private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);          // default cursor
        private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);             // wait cursor
        private miscDoTerms showTerms;
        private static Container pane=null;
        private datatabDB datatab;
        
	private Font f = new Font("Courier",Font.BOLD,14);

	private stButton setupB;
	private stButton quitB;
	private stButton helpB;
	private stButton termsB;
	private miscButton okayB;
	private miscButton closeSetupB;
	private miscButton cancelB;
	
        private JComboBox schFromC;   //School(s)
        private JComboBox schToC;
        private JComboBox distFromC;  //District
        private JComboBox distToC;
        private JComboBox gradeFromC;
        private JComboBox gradeToC;
        private JComboBox stuGradeFromC; //Student Grade
        private JComboBox stuGradeToC;
        private JComboBox periodFromC;
        private JComboBox periodToC;
        private JComboBox grdprd44C; //4x4 Grading Period
        private JComboBox grdprd28C; //2x8 Grading Period
        private PAMSComboBox tmpCombo;
        private PAMSComboBox teaFromC;
        private PAMSComboBox teaToC;
        private PAMSComboBox setupYearC;
        
	/**
	 * Non-modal dialog owned by this frame. dConPane is taken from it during field initialization,
	 * so setsetupFrame fills that same content pane. Disposing the dialog keeps its components,
	 * and setVisible shows them again with the earlier selections.
	 */
	private JDialog setupFrame = new JDialog(this, false);
	private JDialog errorFrame = new JDialog();  //Initialization errors
		
	private Container dConPane = setupFrame.getContentPane();
	private Container eConPane = errorFrame.getContentPane();
	
	private static JFrame fm = null;
	private static JOptionPane opt = null;
		
        private JLabel TeaFromL;
        private JLabel TeaToL;
        
	private JPanel titlePanel;
	private JPanel southPanel;
	private JPanel PrintingPanel;
        private JPanel tablePanel = null;
        
        private Master master = null;
	private DataLink dLink;
        private ResultSet rs;
        private PreparedStatement pstmt;
        private Toolkit tk = Toolkit.getDefaultToolkit();
        /**
         * Toggled by setsetupFrame. When false the next call builds the dialog and sets it true;
         * when true the next call disposes the dialog and sets it false.
         */
        private boolean setupOpen = false;
        /**
         * Set by getSysfile, getSponsorFile and setProgramTitle. getErrorFrame shows the error
         * dialog only when it is true.
         */
        private boolean gotError = false;;
     
        private int screenHeight;
        private int screenWidth;
        
        /**
         * Shared SQL buffer: getSponsorFile, loadTeacherBoxes and runQuery each overwrite it, and
         * loadTable executes whatever runQuery left in it.
         */
        private String querystrSQL = null;
        private String querystrSQL2 = null;
        private String lDate;
        /**
         * The two grading period choices. runQuery refuses to continue when both are empty. In
         * ActualTask, grdprd44S filters and enables printing for schedule types "4" and "8", and
         * grdprd28S does so for all other types, where "Both" drops the period filter.
         */
        private String grdprd44S;  //4x4 grading period
        private String grdprd28S;  //2x8 grading period
       
        /**
         * Filled from the sponsor row's grade columns by getSponsorFile. Nothing else in this
         * class reads them.
         */
        private String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5 = EMPTY, gr6, gr7, gr8, gr9, gr10, gr11, gr12 = EMPTY;
        private String schoolName, schoolNumber, districtNumber, schoolYear, schoolNumberS, schoolDistrictS;
        /**
         * Startup error texts, each shown as its own label by getErrorFrame. A label whose text
         * was never assigned stays empty.
         */
        private String err_1 = EMPTY, err_2 = EMPTY, err_3 = EMPTY, err_4 = EMPTY, err_5 = EMPTY, err_6 = EMPTY;
        private int recno = 0;
	private boolean hasKP = false;	//records has keypress
        /**
         * Starts as "RW" and is replaced by secadd's passType when m.pk is "Y". A value of "NA"
         * makes the constructor return early.
         */
        private String Permit = "RW";	//permission  if none prog closes
        private DavTimer davTimer;
        
        //as of date
        private JTextField asofdateT;
        /**
         * Created once per window. Every getCurrentDate call adds three seconds to it before
         * formatting, so repeated calls drift forward.
         */
        private GregorianCalendar realDate = new GregorianCalendar();
        private SimpleDateFormat dateform = new SimpleDateFormat();
        private String dateformat = "MM/dd/yyyy";
        private String currdate = null;
        private boolean dateCheck = false;



	//----------------------------------------------------------------------------------------------//
	//-----------------------------------CONSTRUCTOR------------------------------------------------//
	//----------------------------------------------------------------------------------------------//
  
public grGradeSheet(Master m) {
			
        // Initialization order matters. The school and district numbers must be set before the
        // preferences and the sponsor query use them. getSysfile must set schoolYear before
        // getSponsorFile reads it. The setup dialog must exist before readSetupFile and
        // setToolTips touch its combos.
        this.master = m;	
	//Validate with KP  
	if (m.pk.equalsIgnoreCase("Y")) {
		hasKP = true;
		secadd thisAdd = new secadd(m,CATEGORY,PROGRAM);
		Permit = thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		Login = thisAdd.login;
                this.schoolNumber = schoolNumberS;
                this.districtNumber = schoolDistrictS;
		
		// With permission "NA" a small warning dialog is shown and the constructor returns before
		// DataLink, the preferences or any panel are created. The main frame is never made visible
		// in that case.
		if (Permit.equals("NA")) {
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(MAIN_COLOR);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(YELLOW);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new GrGradeSheetMessWindowListener(this));
			messWindow.setBounds(150,250,500,50);
			messWindow.setVisible(true);
			return;
					
		} //end if NA
		
	} else {
	
	    Permit = "RW";
	
	} //end if Has KP
        // The database link is created only after the permission check, and every later query goes
        // through it.
        dLink = new DataLink(this.master);
        getSysfile();  //Current school year
	// The numbers are assigned again after getSysfile. Without security they become "700" and
	// "900", which setsetupFrame and loadTeacherBoxes treat as the case that lists several schools
	// and districts and drops the school filter.
	if (hasKP) {
            this.schoolNumber = schoolNumberS;
            this.districtNumber = schoolDistrictS;
        } else {
            this.schoolNumber = "700";
            this.districtNumber = "900";
        }
        
        // checkTable is called once here, before readSetupFile reads anything or saveSetup writes
        // anything through this object.
        Preference = new miscPreferences(districtNumber,schoolNumber,Login, "grGradeSheet", Master.getConnection());
        Preference.checkTable();
        gradeAssistant = new grGradeAssistant(this.master);
	getSponsorFile();
	// The builders run in this order because setConPane adds the panels made by setTitlePanel,
	// setTablePanel and setButtonPanel, and setProgramTitle uses the schoolName that
	// getSponsorFile filled in.
	setScreenSize();
	setProgramTitle();
	setTitlePanel();
	setTablePanel();
	setButtonPanel();
	setConPane();
	// The frame is shown before the setup dialog is built, and setsetupFrame then opens the dialog
	// on top of it.
	setVisible(true);
	setsetupFrame();
        readSetupFile();
        setToolTips();		

	// The window listener is registered last, after all panels and the setup dialog exist.
	addWindowListener(new GrGradeSheetWindowListener(this));	
        
	} //END CONSTRUCTOR
	
	/**
	 * Sizes the frame to the full screen width and to the height minus one twenty-fifth, using
	 * integer division. A 1080-pixel-high screen gives 1080 - 43 = 1037.
	 */
	public void setScreenSize() {
		
		//Gets the size of current display
		screenHeight = (int)tk.getScreenSize().getHeight();
		screenWidth = (int)tk.getScreenSize().getWidth();	
		// The reduced height is also what getErrorFrame and setsetupFrame use to place their
		// dialogs near the bottom edge.
		screenHeight = screenHeight - (screenHeight/25);
		setSize(screenWidth,screenHeight);
		
	} //END SCREENSIZE
	
	public void setProgramTitle() {
                setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
                // A null schoolName means getSponsorFile found no sponsor row. A placeholder name
                // is used, an error message is recorded, and the error dialog is enabled.
                if (schoolName == null) {
                    schoolName = "No School Name";
                    err_5 = "ERROR: Site Name Not In Sponsor Database";
                    gotError = true;
                } //end if
                // schoolNumber can only be null here when secadd returned none. It falls back to
                // "000" and records an error.
                if  (schoolNumber == null) {
                    schoolNumber = "000";
                    err_6 = "ERROR: Site Number Not In Sponsor Database";
                    gotError = true;
                } //end if	
                // The title is built by plain concatenation, so schoolName is followed directly by
                // SOURCE with no space in between.
                setTitle("Grade Sheet" + "                                   Site:" + schoolNumber + SPACE + schoolName + SOURCE + SPACE + VERSION);		
		
	} //END PROGRAM TITLE
	
	/**
	 * Builds the top banner with the title label in the center and a date/time panel on the east.
	 * Both labels are handed to DavTimer, which is started here and stopped by cleanup through
	 * stoprun.
	 */
	public void setTitlePanel() {
		
	        
                titlePanel = new JPanel(new BorderLayout());
		
		
		JLabel titleLabelL = new JLabel();
		titleLabelL.setForeground(YELLOW);
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());
		

		titleLabelL.setText("JCampus - " + "Grade Sheet");
                titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		
		tradeMarkPanel.add(titleLabelL);
                
		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(YELLOW);
		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(YELLOW);
				
		davTimer = new DavTimer(DateLabelL, TimeLabelL);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		
		dateTimePanel.setBackground(MAIN_COLOR);
		tradeMarkPanel.setBackground(MAIN_COLOR);
		titlePanel.setBackground(MAIN_COLOR);
		
                titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel,BorderLayout.EAST);
		davTimer.start();
		
	}//END TITLE PANEL
	
	/**
	 * Creates the center panel only once. Nothing is added to it here, so the middle of the frame
	 * shows only the panel itself.
	 */
	public void setTablePanel() {
	    if (tablePanel == null) {
	        tablePanel = new JPanel(new GridLayout(3, 0));
	    }
	}
	
	/**
	 * Builds the bottom bar as a six-cell grid with an empty label at each end, so the four
	 * buttons sit in the middle four cells. Each button's action listener forwards to its own
	 * _actionPerformed method.
	 */
	public void setButtonPanel() {
		
		//SOUTH:
					
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,50) );

		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(1,6,10,10));
                buttonPanel.setPreferredSize(new Dimension(0,45));
				
		space1Panel.setBackground(YELLOW);
		buttonPanel.setBackground(YELLOW);
		space2Panel.setBackground(YELLOW);
				
		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(space2Panel, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.CENTER);
		
		setupB =new stButton("Setup");
		quitB = new stButton("Quit");
		helpB =  new stButton("Help");
		termsB = new stButton("Terms of Use");
		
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

		buttonPanel.add(new JLabel());
		buttonPanel.add(setupB,null);
		buttonPanel.add(quitB,null);
		buttonPanel.add(helpB,null);
		buttonPanel.add(termsB,null);
		buttonPanel.add(new JLabel());
		
	} //END BUTTONPANEL
	
	
	/**
	 * Must run after the three panel builders, since it adds titlePanel, tablePanel and southPanel
	 * to the frame's north, center and south.
	 */
	public void setConPane(){
		Container conPane = null;
		conPane = getContentPane(); 
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(MAIN_COLOR);
		conPane.add(titlePanel,BorderLayout.NORTH);	
		conPane.add(tablePanel,BorderLayout.CENTER);	
		conPane.add(southPanel,BorderLayout.SOUTH);
			
	} //END CONPANE
        
        /**
         * Places the error dialog 25 pixels from the right edge and 55 from the reduced bottom
         * edge. On a 1920 by 1037 frame it opens at x = 1920 - 425 = 1495, y = 1037 - 205 = 832.
         * All six labels are always added, but the dialog is shown only when gotError is set.
         */
        public void getErrorFrame() { //Errors

		this.errorFrame.setTitle("Initialization Errors!");
		errorFrame.setBounds(screenWidth-400-25,screenHeight-150-55,400,150);
		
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
					
		eConPane.add(ePanel,null);
		if (gotError) {
		    errorFrame.setVisible(true);
		} //end if
		
	} //END ERRORFRAME
		
        /**
         * On the first call, builds the whole setup dialog, fills the district, school and teacher
         * combos from the database, and shows it. On the next call, disposes the dialog and clears
         * setupOpen instead.
         */
        public void setsetupFrame() {   
	
		setupFrame.setTitle("Grade Sheet Setup Options");
		setupFrame.setResizable(false);
					 
		if (!setupOpen) {
			setupOpen = true;
			GridLayout gridLayout1 = new GridLayout(14,1);
					  
			JPanel jPanel1 = new JPanel();
			JPanel jPanel2 = new JPanel();
			JPanel jPanel3 = new JPanel();
			JPanel jPanel4 = new JPanel();
			JPanel jPanel5 = new JPanel();
                        JPanel jPanel5_B = new JPanel();
			JPanel jPanel6 = new JPanel();
			JPanel jPanel7 = new JPanel();
                        JPanel jPanel8 = new JPanel();
                        JPanel jPanel9 = new JPanel();
			JPanel jPanel10 = new JPanel();
			JPanel jPanel11 = new JPanel();
			JPanel jPanel12 = new JPanel();
			JPanel jPanel13 = new JPanel();
                                         
			GridLayout gridLayout3 = new GridLayout();
			GridLayout gridLayout4 = new GridLayout();
			GridLayout gridLayout5 = new GridLayout();
			GridLayout gridLayout6 = new GridLayout();
			GridLayout gridLayout7 = new GridLayout();
			FlowLayout flowLayout8 = new FlowLayout();
			FlowLayout flowLayout9 = new FlowLayout();
			GridLayout gridLayout10 = new GridLayout();
			GridLayout gridLayout11 = new GridLayout();
			GridLayout gridLayout12 = new GridLayout();

			gridLayout1.setVgap(5);   //Place various layouts
						  
			gridLayout3.setHgap(5);
			gridLayout4.setHgap(5);
			gridLayout5.setHgap(5);
			gridLayout6.setHgap(10);
			gridLayout7.setHgap(10);
			flowLayout8.setHgap(10);
			flowLayout9.setHgap(10);
			gridLayout10.setHgap(10);
			gridLayout11.setHgap(10);
			gridLayout12.setHgap(10);

			// The 14-row grid holds, top to bottom: year, From/Through headings, district, school,
			// course grade, student grade, period, 4x4 period, 2x8 period, as-of date, teacher
			// headings, teacher combos, a spacer and the button row.
			dConPane.setLayout(gridLayout1);
			dConPane.setBackground(MAIN_COLOR);
			jPanel1.setBackground(MAIN_COLOR);
			jPanel2.setLayout(gridLayout3);
			jPanel2.setBackground(MAIN_COLOR);
			jPanel3.setLayout(gridLayout4);
			jPanel3.setBackground(MAIN_COLOR);
			jPanel4.setLayout(gridLayout5);
			jPanel4.setBackground(MAIN_COLOR);
			jPanel5.setBackground(MAIN_COLOR);
			jPanel5_B.setBackground(MAIN_COLOR);
			jPanel6.setLayout(gridLayout7);
			jPanel6.setBackground(MAIN_COLOR);
			jPanel7.setLayout(flowLayout8);
			jPanel7.setBackground(MAIN_COLOR);
                        jPanel8.setLayout(flowLayout9);
			jPanel8.setBackground(MAIN_COLOR);
			jPanel9.setLayout(gridLayout10);
			jPanel9.setBackground(MAIN_COLOR);
			jPanel10.setLayout(gridLayout11);
			jPanel10.setBackground(MAIN_COLOR);
			jPanel11.setLayout(gridLayout12);
			jPanel11.setBackground(MAIN_COLOR);
                        jPanel12.setLayout(gridLayout11);
			jPanel12.setBackground(MAIN_COLOR);
					
			jPanel13.setLayout(gridLayout12);
			jPanel13.setBackground(YELLOW);

			dConPane.add(jPanel1,null);
			
			JLabel grYearL = new JLabel("School Year");
			grYearL.setForeground(YELLOW);
			grYearL.setHorizontalAlignment(SwingConstants.LEFT);
			
			// getYears also sets schoolYear to the current year as a side effect. The combo is
			// editable, so the selected item can be typed text that runQuery and loadTeacherBoxes
			// cast to String.
			setupYearC = getYears();
                        setupYearC.setEditable(true);
			setupYearC.setPreferredSize(new Dimension(60,20));
			
			// The listener is attached after getYears has already chosen the current year, so that
			// first selection does not reload teachers. loadTeacherBoxes is called explicitly at
			// the end of the dialog build instead.
			setupYearC.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    setupYearC_actionPerformed(e);
			    }
			}); // End setupYearC
			
			jPanel1.add(grYearL, null);
			jPanel1.add(setupYearC, null);
												   
			dConPane.add(jPanel2,null);
						
			JLabel GrdFromL = new JLabel();
			JLabel GrdToL = new JLabel();
						
			GrdFromL.setForeground(YELLOW);
			GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
			GrdFromL.setText("From");
			GrdToL.setForeground(YELLOW);
			GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
			GrdToL.setText("Through");

                        jPanel2.add(new JLabel());
			jPanel2.add(new JLabel());	
			jPanel2.add(GrdFromL,null);
			jPanel2.add(GrdToL,null);
			jPanel2.add(new JLabel());
			jPanel2.add(new JLabel());
												  
			dConPane.add(jPanel3,null); //District

			JLabel DistL = new JLabel("District:");
			DistL.setForeground(YELLOW);
			DistL.setHorizontalAlignment(SwingConstants.RIGHT);

			distFromC = new JComboBox();
			distToC = new JComboBox();
						
			jPanel3.add(new JLabel());
			jPanel3.add(DistL, null);
			jPanel3.add(distFromC, null);
			jPanel3.add(distToC, null);
			jPanel3.add(new JLabel());
			jPanel3.add(new JLabel());
												  
			dConPane.add(jPanel4,null); //School Number
						
			JLabel SchoolL = new JLabel("School:");
			SchoolL.setForeground(YELLOW);
			SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);

			schFromC = new JComboBox();
			schToC = new JComboBox();
						
			jPanel4.add(new JLabel());
			jPanel4.add(SchoolL, null);
			jPanel4.add(schFromC, null);
			jPanel4.add(schToC, null);
			jPanel4.add(new JLabel());
			jPanel4.add(new JLabel());

                        dConPane.add(jPanel5,null); //Grade
			
			JLabel GradeL = new JLabel("    Course Grade:");
			GradeL.setForeground(YELLOW);
			GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
			
			// -- Grade from --
			gradeFromC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"});
                        gradeFromC.setSelectedItem("-1");
			gradeFromC.setPreferredSize(new Dimension(60,20));
			
			// -- Grade To --
			gradeToC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"});
			gradeToC.setSelectedItem("12");
			gradeToC.setPreferredSize(new Dimension(60,20));
			
			jPanel5.add(GradeL, null);
			jPanel5.add(gradeFromC, null);
			jPanel5.add(gradeToC, null);
                        jPanel5.add(new JLabel("                                "));
                        
                        dConPane.add(jPanel5_B,null); //Student Grade
			
			JLabel GradeL_B = new JLabel("    Student Grade:");
			GradeL_B.setForeground(YELLOW);
			GradeL_B.setHorizontalAlignment(SwingConstants.RIGHT);
			
			// -- Grade from --
			stuGradeFromC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"});
                        stuGradeFromC.setSelectedItem("-1");
			stuGradeFromC.setPreferredSize(new Dimension(60,20));
			
			// -- Grade To --
			stuGradeToC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"});
			stuGradeToC.setSelectedItem("12");
			stuGradeToC.setPreferredSize(new Dimension(60,20));

			
			jPanel5_B.add(GradeL_B, null);
			jPanel5_B.add(stuGradeFromC, null);
			jPanel5_B.add(stuGradeToC, null);
                        jPanel5_B.add(new JLabel("                                "));
                        
			dConPane.add(jPanel6,null); //Period
			
			JLabel periodL = new JLabel("Period:");
			periodL.setForeground(YELLOW);
			periodL.setHorizontalAlignment(SwingConstants.RIGHT);
						
			// Holds "01" to "09" followed by "10" to "99", 99 entries in total. The SQL compares
			// them numerically, so the default "01" through "08" covers periods 1 to 8.
			periodFromC = new JComboBox(new Object[] {"01","02","03","04","05","06","07","08","09"});
			for (int pd = 10;pd < 100;pd++) {
				periodFromC.addItem(String.valueOf(pd));
			} //end for
			
			periodToC = new JComboBox(new Object[] {"01","02","03","04","05","06","07","08","09"});
			for (int pd = 10;pd < 100;pd++) {
				periodToC.addItem(String.valueOf(pd));
			} //end for
			
			periodToC.setSelectedItem("08");
			
			jPanel6.add(new JLabel());
			jPanel6.add(periodL, null);
			jPanel6.add(periodFromC, null);
			jPanel6.add(periodToC, null);
			jPanel6.add(new JLabel());
                        jPanel6.add(new JLabel());
						
			dConPane.add(jPanel7,null); //4x4 Grading Period
						
			JLabel grdprd44L = new JLabel("4x4 Semester Period:");
			grdprd44L.setForeground(YELLOW);
			grdprd44L.setHorizontalAlignment(SwingConstants.RIGHT);
                                                
			// An empty selection means 4x4 sections are not printed. runQuery needs this box or
			// the 2x8 box to hold a value.
			grdprd44C = new JComboBox(new Object[] {"","1","2","3","4"});
			
			grdprd44C.setPreferredSize(new Dimension(50,20));
			grdprd44C.setSelectedItem("");
			
			jPanel7.add(grdprd44L, null);
			jPanel7.add(grdprd44C, null);
			
                        dConPane.add(jPanel8,null); //2x8 Grading Period
						
			JLabel grdprd28L = new JLabel("2x8 Semester Period:");
			grdprd28L.setForeground(YELLOW);
			grdprd28L.setHorizontalAlignment(SwingConstants.RIGHT);
                                                
			// "Both" leaves out the scgrdprd condition in ActualTask, so students in every 2x8
			// grading period are listed.
			grdprd28C = new JComboBox(new Object[] {"","1","2","Both"});
			
			grdprd28C.setPreferredSize(new Dimension(50,20));
			grdprd28C.setSelectedItem("");
			
			jPanel8.add(grdprd28L, null);
			jPanel8.add(grdprd28C, null);
						
			dConPane.add(jPanel9,null); //Enter Effective Date
						
			JLabel asofdateL = new JLabel("As of Date:");
			asofdateL.setForeground(YELLOW);
			asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
			             
                        // Starts with today's date in MM/dd/yyyy form. A double click opens the
                        // date picker through showDate. runQuery reads this text as lDate, and
                        // ActualTask keeps students whose STLDATE is later than it or null.
                        asofdateT = new JTextField(getCurrentDate());
                        asofdateT.addMouseListener(new MouseAdapter(){
                    	    public void mouseClicked(MouseEvent me){
                        	int clickCount = me.getClickCount();
	                        if (clickCount> 1){
                                      showDate(asofdateT);
	                        }//end if	
    	                }//end mouseClicked
	                }//end mouseadapter
        	        );
			
			jPanel9.add(new JLabel());
			jPanel9.add(asofdateL, null);
			jPanel9.add(asofdateT, null);
			jPanel9.add(new JLabel());
                        jPanel9.add(new JLabel());
						
			dConPane.add(jPanel10,null); //Teacher
						
			TeaFromL = new JLabel("Starting Teacher");
			TeaFromL.setForeground(YELLOW);
			TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
						
			TeaToL = new JLabel("Ending Teacher");
			TeaToL.setForeground(YELLOW);
			TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
						
			jPanel10.add(TeaFromL, null);
			jPanel10.add(TeaToL, null);
												  
			dConPane.add(jPanel11,null);
						
			// "" and "ZZZ" are the open lower and upper teacher bounds. loadTeacherBoxes clears
			// both boxes, re-adds these values and then lists the real teachers.
			teaFromC = new PAMSComboBox();
			teaToC = new PAMSComboBox();
			teaFromC.addItem("");
			teaToC.addItem("ZZZ"); //End Teacher
							
			jPanel11.add(teaFromC, null);
			jPanel11.add(teaToC, null);
                        
                        dConPane.add(jPanel12,null); //space
						
                        jPanel12.add(new JLabel());
			jPanel12.add(new JLabel());
                        
			dConPane.add(jPanel13, null);

			okayB = new miscButton("Print");

			okayB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    okayB_actionPerformed(e);
			}
			});  // End of okay button		
		 
			okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
		
			closeSetupB = new miscButton("Close");
		
			closeSetupB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    closeSetupB_actionPerformed(e);
			}
			});  // End of close button
		 
			closeSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
			jPanel13.add(new JLabel());
			jPanel13.add(okayB, null);		
			jPanel13.add(closeSetupB, null);
                        jPanel13.add(new JLabel());

                        //fill district and school combos only if login is from home site
                        if (schoolNumber.equals("700")) { 
                            String highSchNumber = null;
                            String schoolNumber2 = "";
                            String highDistNumber = null;
                            String distNumber2 = "";
                            String CHECK_NUMBER = "";
                            //School numbers, limited to the district unless it is the home district
                            try {
                                // The school list is limited to districtNumber unless it is "900",
                                // in which case every school for the year is listed.
                                // districtNumber is placed into the SQL text, while the year is
                                // bound.
                                String sql = "select distinct spschool from sponsor where " + 
                                    "spdistrict = '" + districtNumber + "' and spyear = ? order by spschool";
                                if (districtNumber.equals("900")) {
                                    sql = "select distinct spschool from sponsor where spyear = ? order by spschool";
                                } //end if
                                pstmt = dLink.prepareStatement(sql, false);
                                pstmt.setString(1, schoolYear);
                                if (DEBUG) {
                                    System.out.println(pstmt.toString());
                                } //end if
                                rs = pstmt.executeQuery();
                                while (rs.next()) {
                                    schoolNumber2 = rs.getString("spschool");
                                    // Rows with a null spschool are skipped. The last school
                                    // added, the highest because of the ORDER BY, becomes the
                                    // Through selection, so the default range spans every listed
                                    // school.
                                    if (schoolNumber2 == null) continue;
                                    schoolNumber2 = schoolNumber2.trim();
                                    schFromC.addItem(schoolNumber2);
                                    schToC.addItem(schoolNumber2);
                                    highSchNumber = schoolNumber2;
                                } //end while
                                schToC.setSelectedItem(highSchNumber);
                            } catch (SQLException e) {
                                System.out.println("SQL Exception: " + e);
                            } finally {
                                if (rs != null) {
                                    try {
                                            rs.close();
                                            rs = null;
                                    } catch (Exception ignore) {}
                                } //end if
                                if (pstmt != null) {
                                    try {
                                            pstmt.close();
                                            pstmt = null;
                                    } catch (Exception ignore) {}
                                } //end if
                            } //end try
                            //District number, only if login is state home district
                            if (districtNumber.equals("900")) {
                                try {
                                    pstmt = dLink.prepareStatement("select distinct spdistrict from sponsor where " + 
                                        "spyear = ? order by spdistrict", false);
                                    pstmt.setString(1, schoolYear);
                                    if (DEBUG) {
                                        System.out.println(pstmt.toString());
                                    } //end if
                                    rs = pstmt.executeQuery();
                                    while (rs.next()) {
                                        distNumber2 = rs.getString("spdistrict");
                                        distNumber2 = distNumber2.trim();
                                        if (distNumber2.equalsIgnoreCase(CHECK_NUMBER)) {
                                            continue;
                                        } //end if
                                        CHECK_NUMBER = distNumber2;
                                        distFromC.addItem(distNumber2);
                                        distToC.addItem(distNumber2);
                                        highDistNumber = distNumber2;
                                    } //end while
                                    // With no rows, highDistNumber is still null and the Through
                                    // combo keeps whatever the standard JComboBox rules leave
                                    // selected.
                                    distToC.setSelectedItem(highDistNumber);
                                } catch (SQLException e) {
                                    System.out.println("SQL Exception: " + e);
                                } finally {
                                    if (rs != null) {
                                        try {
                                                rs.close();
                                                rs = null;
                                        } catch (Exception ignore) {}
                                    } //end if
                                    if (pstmt != null) {
                                        try {
                                                pstmt.close();
                                                pstmt = null;
                                        } catch (Exception ignore) {}
                                    } //end if
                                } //end try
                            } else {
                                distFromC.addItem(districtNumber);
                                distToC.addItem(districtNumber);
                            } //end if
                        } else {            
                            distFromC.addItem(districtNumber);
                            distToC.addItem(districtNumber);
                            schFromC.addItem(schoolNumber);
                            schToC.addItem(schoolNumber);
                        } //end if
                        // Runs after setupYearC exists, since loadTeacherBoxes reads the selected
                        // year from it.
                        loadTeacherBoxes();
					
			// The 400 by 460 dialog opens 25 pixels from the right edge and 55 above the reduced
			// bottom. On a 1920 by 1037 frame that is x = 1495, y = 522.
			setupFrame.setBounds(screenWidth-400-25,screenHeight-460-55, 400, 460);
			setupFrame.setVisible(true);
		} 
        
        else  {
			// close setupFrame
			setupOpen = false;
			setupFrame.dispose();
		}//end If first time or not
        
       	} //END SETUPFRAME
        
    /**
     * Moves realDate forward three seconds, formats it as MM/dd/yyyy and keeps the result in
     * currdate. A call made within three seconds of midnight returns the next day's date.
     */
    public String getCurrentDate(){    
        realDate.add(realDate.SECOND,3); //+3 secs
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
                
        return currdate;
        
    }//end getCurrentDate

     //Lets the user pick a date for the given text field
    public void showDate(JTextField datetxt){
        String curDateStr =  datetxt.getText();
        
	if (curDateStr != null) {
		curDateStr = curDateStr.trim();
	} //end if
	String newDateStr = "";
	try {
		GetADate newDate = new GetADate(curDateStr);
		newDateStr = newDate.UsersInputDate;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
	} //end try
	if (newDateStr == null) {
		newDateStr = EMPTY;
	} //end if
	String formDateStr = "";
	try {
		FormatDate fd = new FormatDate(newDateStr);
		formDateStr = fd.returnFormattedDate;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
	} //end try
	String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);                
	datetxt.setText(finDateStr);
      
    }//end showdate
    
	/**
	 * Fallback for when no preferences are stored. Reads grGradeSheet.dat under the user's home
	 * jpams folder, with backslashes in the path turned into slashes. A missing file returns
	 * silently.
	 */
	public void loadLastRan() {
	
		FileReader fr = null;
		BufferedReader br = null;
				
		String path = System.getProperty("user.home");
		try {
			path = path.replace('\\','/');
			String filename = path + "/jpams/grGradeSheet.dat";                                                 
			System.out.println("reading " + filename);
			fr = new FileReader(filename);
		} catch (FileNotFoundException fnfe) {
			return;
		} //end try
				
		try {
			br = new BufferedReader(fr);
			// Reads eight lines in fixed order: school from/to, course grade from/to, student
			// grade from/to, teacher from/to. Once the file runs out, readLine returns null and
			// that null is passed to setSelectedItem.
			schFromC.setSelectedItem(br.readLine());
			schToC.setSelectedItem(br.readLine());
			gradeFromC.setSelectedItem(br.readLine());                        
			gradeToC.setSelectedItem(br.readLine());
                        stuGradeFromC.setSelectedItem(br.readLine());
                        stuGradeToC.setSelectedItem(br.readLine());
			teaFromC.setSelectedItem(br.readLine());
			teaToC.setSelectedItem(br.readLine());
																		
		} catch (IOException e) {
			System.out.println("IO Exception");
		} //end try

	} // END LOADLASTRAN
		
	/**
	 * Starts from the same defaults the dialog uses, then overrides them from the stored key/value
	 * rows. The result is applied after the try, so any failure still leaves the combos on the
	 * defaults.
	 */
	private void readSetupFile() {
		String schFromCS = EMPTY;
		String schToCS = EMPTY;
		String gradeFromCS = "-1";   
		String gradeToCS = "12";      
                String stuGradeFromCS = "-1";   
		String stuGradeToCS = "12";      
		String teaFromCS = EMPTY;
		String teaToCS = "ZZZ";
                ResultSet rs = null;
                
                try {
                    rs = Preference.getAllPreference("grGradeSheet");
                    // An empty preference set means nothing was ever saved here, so the old file
                    // reader is used and the defaults below are skipped.
                    if (!rs.first()) {
                        loadLastRan();
                        return;
                    } //end if
                    // first moved the cursor onto row one, so it is rewound to keep the while loop
                    // from skipping that row.
                    rs.beforeFirst();
                    while (rs.next()) {
                        // Null keys and values become empty strings, and keys this screen does not
                        // know are ignored.
                        String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                        String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
                        if (keyCode.equals("schFromCS")) {
                            schFromCS = keyValue;   
                        } else if (keyCode.equals("schToCS")) {
                            schToCS = keyValue;                           
                        } else if (keyCode.equals("gradeFromCS")) {
                            gradeFromCS = keyValue;                            
                        } else if (keyCode.equals("gradeToCS")) {
                            gradeToCS = keyValue;                            
                        } else if (keyCode.equals("stuGradeFromCS")) {
                            stuGradeFromCS = keyValue;                            
                        } else if (keyCode.equals("stuGradeToCS")) {
                            stuGradeToCS = keyValue;                            
                        } else if (keyCode.equals("teaFromCS")) {
                            teaFromCS = keyValue;                            
                        } else if (keyCode.equals("teaToCS")) {
                            teaToCS = keyValue;                            
                        } //end if
                    } //end while
		} catch (SQLException sqle) {
                    sqle.printStackTrace();
		} catch (Exception ie) {
                    System.out.println("preferences not found");
                    ie.printStackTrace();
		} //end try
                finally {
                    if (rs != null) {
                        try {
                            rs.close();
                            rs = null;
                        } catch (Exception ignore) {}
                    } //end if
                } //end try
		// On a standard non-editable JComboBox, selecting a value that is not in its list leaves
		// the current selection unchanged. A stale stored school or grade therefore keeps the
		// dialog's own default.
		schFromC.setSelectedItem(schFromCS);
		schToC.setSelectedItem(schToCS);
		gradeFromC.setSelectedItem(gradeFromCS);                
		gradeToC.setSelectedItem(gradeToCS);
                stuGradeFromC.setSelectedItem(stuGradeFromCS);                
		stuGradeToC.setSelectedItem(stuGradeToCS);                
		teaFromC.setSelectedItem(teaFromCS);
		teaToC.setSelectedItem(teaToCS);
            	
	} // END READSETUPFILE
		
	/**
	 * Writes the eight keys that readSetupFile looks for, each the trimmed text of the current
	 * selection. A null selection throws inside toString, the rest of the keys are skipped, and
	 * the error is only printed.
	 */
	public void saveSetup() {
		try {
			Preference.setPreference("schFromCS", ((schFromC.getSelectedItem())).toString().trim());
			Preference.setPreference("schToCS", ((schToC.getSelectedItem())).toString().trim());
			Preference.setPreference("gradeFromCS", ((gradeFromC.getSelectedItem())).toString().trim());
			Preference.setPreference("gradeToCS", ((gradeToC.getSelectedItem())).toString().trim());
                        Preference.setPreference("stuGradeFromCS", ((stuGradeFromC.getSelectedItem())).toString().trim());
			Preference.setPreference("stuGradeToCS", ((stuGradeToC.getSelectedItem())).toString().trim());
			Preference.setPreference("teaFromCS",((teaFromC.getSelectedItem())).toString().trim());
			Preference.setPreference("teaToCS",((teaToC.getSelectedItem())).toString().trim());
                } catch (Exception e) {
                    System.out.println("preferences not set properly");
                    e.printStackTrace();
                }
	} // END SAVESETUP

        /**
         * Reloads both teacher boxes for the year currently in setupYearC and stores that year in
         * schoolYear. The school filter is added only when schoolNumber is not "700", and the
         * third parameter is bound under the same test so the placeholder count always matches.
         */
        public void loadTeacherBoxes() {
		schoolYear = (String)(setupYearC.getSelectedItem());
                teaFromC.removeAllItems();
                teaToC.removeAllItems();
                teaFromC.addItem(EMPTY);
		teaToC.addItem("ZZZ"); //End Teacher
                String teacher = EMPTY;
                querystrSQL = "select distinct reteacher from resource where redistrict = ? and reyear = ?";
                if (!schoolNumber.equals("700")) {
                    querystrSQL = querystrSQL + " and reschool = ?";
                } //st end if
                querystrSQL = querystrSQL + " order by reteacher";

           try {
                pstmt = dLink.prepareStatement(querystrSQL, false);
                pstmt.setString(1, districtNumber);
                pstmt.setString(2, schoolYear);
                if (!schoolNumber.equals("700")) {
                    pstmt.setString(3, schoolNumber);
                } //end if
                if (DEBUG) {
                    System.out.println(querystrSQL);
                } //end if
                rs = pstmt.executeQuery();
                
                while (rs.next()) {
		    teacher = rs.getString("reteacher");
		    // Null teacher values are skipped, so the boxes hold only trimmed names between the ""
		    // and "ZZZ" bounds.
		    if (teacher != null) {
		        teacher = teacher.trim();
		        teaFromC.addItem(teacher);
		        teaToC.addItem(teacher);
		    }
		} //end while
            } catch (SQLException e) {
                System.out.println("SQL Exception: " + e);
                showErrorDialog("SQL Exception!", e.getMessage());
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (Exception ignore) {}
                } //end if
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch (Exception ignore) {}
                } //end if
            } // End try
            // Both boxes are reset to the open bounds, so changing the year discards any teacher
            // range chosen before.
            teaFromC.setSelectedItem(EMPTY);
            teaToC.setSelectedItem("ZZZ");
            
	}//END LOADTEACHERBOXES
        
        //---------------------------------- mouse and action listener -------------------------------------------------/
	public void mouseClicked(MouseEvent me) {
	} //END MOUSECLICKED

	/**
	 * Puts back the raised border on whichever of the four main buttons the event came from.
	 * Events from any other source do nothing.
	 */
	public void mouseReleased(MouseEvent me) {
		
		Object obj = me.getSource();
		
		if (obj == setupB) {						
			setupB.setBorder(new BevelBorder(BevelBorder.RAISED)); 
		} //end if setup			
		if (obj == quitB) {
			quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		} //end if quit
		if (obj == helpB) {
			helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		} //end if help
		if (obj == termsB) {
			termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		} //end if terms
					
	} //END MOUSERELEASED 

	/**
	 * Gives the pressed main button a lowered border, which mouseReleased undoes.
	 */
	public void mousePressed(MouseEvent me) {
		Object obj = me.getSource();
		if (obj == setupB) { 
			setupB.setBorder(new BevelBorder(BevelBorder.LOWERED));	 
		} //end if setup
		if (obj == quitB) {
			quitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		} //end if quit
		if (obj == helpB) {
			helpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		} //end if help
		if (obj == termsB) {
			termsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		} //end if terms					
						
	} //END MOUSEPRESSED
		
	public void mouseExited(MouseEvent ev) {
	} //END MOUSEEXITED
		
	public void mouseEntered(MouseEvent me) {
	} //END MOUSEENTERED
		
	/**
	 * Sets schoolYear from GetCurrYear. Any exception records err_1 and enables the startup error
	 * dialog.
	 */
	public void getSysfile() {
		try {
                    GetCurrYear getCurYear = new GetCurrYear();
                    schoolYear = getCurYear.getDate();
		} catch (Exception e) {
                    System.out.println("Error creating statement.");
                    err_1 = "Error creating statement";
                    gotError = true;
		} //end try
	} //END GETSYSFILE
        
        /**
         * Looks up this school's sponsor row for schoolYear. The year, school and district are
         * written into the SQL text rather than bound.
         */
        public void getSponsorFile() {
            
            querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '" + schoolYear + "' and spschool = '" + schoolNumber + "' " +
            "AND spdistrict = '" + districtNumber + "'";
            try {
                if (DEBUG) {
                    System.out.println(querystrSQL);
                } //end if
                pstmt = dLink.prepareStatement(querystrSQL, false);
                rs = pstmt.executeQuery();
                // last moves the cursor to the final row and returns false only when there are no
                // rows. That case records err_3 and leaves schoolName null for setProgramTitle.
                rs.last();
                if (rs.last() == false) {
                    err_3 = "ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber + " Not In Sponsor Database";
                    gotError = true;
                } //end if
                
                // The loop body runs at most once. It reads the final row's columns, closes the
                // set and breaks, so with several matches the last row wins.
                while (rs.last()) {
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
                    break;
                } //end while
            } catch (SQLException e) {
		System.out.println("SQL Exception: " + e);
		err_4 = "SQL Exception: " + e;
		gotError = true;
            } finally {
                // The set may already be closed by the loop. JDBC makes closing a closed ResultSet
                // a no-op, and both references are then cleared.
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (Exception ignore) {}
                } //end if
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch (Exception ignore) {}
                } //end if
            } // End try
        } //END GETSPONSORFILE
        
/***************************************************************************************************************************
 * setToolTips
 *
 *  This method assigns each user input field a tooltip so that the user can see an informational pop-up 
 *  about the field they wish to input information into. 
 * 
 * @parm      none
 * @return    void                                                                                                   
***************************************************************************************************************************/
    public void setToolTips () {
        
        // Must run after setsetupFrame has created these components. The student grade combos
        // reuse the course grade keys, and the setup Close button reuses the Quit key.
        assignToolTip(setupYearC,"genyear");
        assignToolTip(setupB,"gensetup");
        assignToolTip(quitB,"genquit");
        assignToolTip(helpB,"genhelp");
        assignToolTip(termsB,"genterms");
        assignToolTip(schFromC,"genschfrom");
        assignToolTip(schToC,"genschto");
        assignToolTip(gradeFromC,"gengradefrom");
        assignToolTip(gradeToC,"gengradeto");
        assignToolTip(stuGradeFromC,"gengradefrom");
        assignToolTip(stuGradeToC,"gengradeto");
        assignToolTip(teaFromC,"grteafrom");
        assignToolTip(teaToC,"grteato");
        assignToolTip(okayB,"genokaybutton");
        assignToolTip(closeSetupB,"genquit");
        
    } //end settoolTips
    
/***************************************************************************************************************************
 * assignToolTip
 *
 * This method matches up tooltip text found in the database with objects being used in the screen 
 * such as a button objects and assigns the object the appropriate tooltip.  
 * 
 * @parm      JComponent the component being passed
 * @parm      String the datatab data base field
 * @return    void                                                                                                   
***************************************************************************************************************************/

    public void assignToolTip (JComponent ob,String dbField) {

        // Leaves the tooltip untouched when any input is null. Without a code reader it falls back
        // to the "No tip available" text.
        if (ob==null || dbField==null || master==null) {
            return ;
        }//end if

        if (master.getCodeReader()==null) {
            ob.setToolTipText("No tip available-"+dbField);
            return ;
        }//end if
	    
        // datatab is loaded once and cached for later calls. If loading fails, the error is shown
        // and this component gets the fallback tip.
        if(datatab==null) { 
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-"+dbField);
                return ;
            }//end of try    
        }//end of if
        // The key is appended to every tip. A tip "Exit" for key "genquit" becomes "Exit-genquit".
        String tip = datatab.getToolTip(dbField);
        if(tip !=null){
            ob.setToolTipText(tip+"-"+dbField);
        }//end if
        else{
            ob.setToolTipText("No tip available-"+dbField); 
        }//end else
    } //end assignToolTip

/***************************************************************************************************************************
 * runQuery
 * 
 * Builds the resource query from the setup options and starts printing
 * 
 * 
 * @param none
 * @return void                                                                                                   
***************************************************************************************************************************/

public void runQuery() {
	// Copies every setup selection into the fields that loadTable and ActualTask read later, so
	// the dialog can be closed while printing runs.
	stuYear = (String)setupYearC.getSelectedItem();
	districtFrom = (String)distFromC.getSelectedItem();
	districtTo = (String)distToC.getSelectedItem();
	schoolFrom = (String)schFromC.getSelectedItem();
	schoolTo = (String)schToC.getSelectedItem();
	gradeFrom = (String)gradeFromC.getSelectedItem();
	gradeTo = (String)gradeToC.getSelectedItem();
        stuGradeFrom = (String)stuGradeFromC.getSelectedItem();
	stuGradeTo = (String)stuGradeToC.getSelectedItem();        
	periodFrom = (String)periodFromC.getSelectedItem();
	periodTo = (String)periodToC.getSelectedItem();
	teacherFrom = (String)teaFromC.getSelectedItem();
	teacherTo = (String)teaToC.getSelectedItem();
        grdprd44S  = (String)grdprd44C.getSelectedItem();
        grdprd28S  = (String)grdprd28C.getSelectedItem();
        lDate = asofdateT.getText().trim();
        // Both sides of the non-short-circuit & are evaluated. If neither grading period is chosen
        // an error is shown and the dialog stays open.
        if ((grdprd44S.equals(EMPTY)) & (grdprd28S.equals(EMPTY))) {
            showErrorDialog("No Grading Period Selected!", "Please Select A Grading Period To Print.");
            return;
        } //end if

        // The dialog is disposed only after validation passes. The Setup button can show it again
        // with its selections intact.
        setupFrame.dispose();

	// The query has eleven placeholders, bound by loadTable in this order: year, district from/to,
	// school from/to, course grade from/to, period from/to, teacher from/to. School, grade and
	// period are compared as numbers, so "08" and "8" match the same bound, while district and
	// teacher are compared as text.
	querystrSQL = "SELECT distinct redistrict, reschool, reteacher, reperiod, reroom, recourse, regrade, resection from resource " +
	"WHERE reyear = ? " +
        "AND redistrict >= ? " +
        "AND redistrict <= ? " +
        "AND to_number(reschool,'000000') >= CAST(? AS numeric) " + 
        "AND to_number(reschool,'000000') <= CAST(? AS numeric) " +
	"AND to_number(regrade,'00') >= CAST(? AS numeric) " +
	"AND to_number(regrade,'00') <= CAST(? AS numeric) " +
	"AND to_number(reperiod,'00') >= CAST(? AS numeric) " +
	"AND to_number(reperiod,'00') <= CAST(? AS numeric) ";

	// Either way the teacher range is two placeholders. The default "" and "ZZZ" bounds keep it
	// wide open.
	if (teacherFrom.equals(EMPTY)) {		
	    querystrSQL = querystrSQL +
            "AND reteacher >= ? " +
            "AND reteacher <= ? ";
	} else {		
	    querystrSQL = querystrSQL +
            "AND reteacher >= ? " +
            "AND reteacher <= ? ";		
	} //end if
        // The ordering makes the sheets print grouped by teacher, then period, then section.
        querystrSQL = querystrSQL + "ORDER BY reteacher, reperiod, resection";
        loadTable(); 
      
    } //end runQuery

    /**
     * Runs the resource query to count the rows, builds a progress dialog, then starts Upload and
     * the polling timer. The progress dialog is placed by the frame's size, so a 1920 by 1037
     * frame puts it at ((1920-300)/2, (1037-100)/2) = (810, 468).
     */
    public void loadTable() {
        int count = 0;
        
        if (DEBUG) {
            System.out.println(querystrSQL);
        } //end if action
        
        DisplayMessage dspMsg = 
            new DisplayMessage("Status","Please Wait, collecting selection data", MAIN_COLOR, YELLOW);

        progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300,100);
        Dimension frmSize = getSize();
        progressD.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);
        JPanel mainP = new JPanel(new BorderLayout());
        pcon.add(mainP,BorderLayout.CENTER);
        JPanel countP = new JPanel(new GridLayout(3,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));            
        JPanel count2P = new JPanel(new GridLayout(1,3));    
        
        // determine total number of records for progress bar
        getResource = null;
        
        try {
            if (DEBUG) {
                System.out.println(querystrSQL);
            } //end if
            // The eleven bindings follow the placeholder order of runQuery's SQL. The later last
            // and beforeFirst calls need getResource to be scrollable.
            pstmt = dLink.prepareStatement(querystrSQL, false);
            pstmt.setString(1, stuYear);
            pstmt.setString(2, districtFrom);
            pstmt.setString(3, districtTo);
            pstmt.setString(4, schoolFrom);
            pstmt.setString(5, schoolTo);
            pstmt.setString(6, gradeFrom);
            pstmt.setString(7, gradeTo);
            pstmt.setString(8, periodFrom);
            pstmt.setString(9, periodTo);
            pstmt.setString(10, teacherFrom);
            pstmt.setString(11, teacherTo);
            getResource = pstmt.executeQuery();
            getResource.last();
            // getRow on the last row gives the row count, and it is zero when nothing matched.
            lengthOfTask = getResource.getRow();  //keep track of records
        } catch (SQLException ex) {
            ex.printStackTrace();
            dspMsg.dispose();
            showErrorDialog("SQL Exception!", ex.getMessage());
            return;
        } //end try
        
        dspMsg.dispose();
        // upload must exist before the timer starts, since each timer tick calls its getCurrent
        // and done.
        upload = new Upload();
        
        // With zero rows the bar's maximum is 0 and done is already true, so the first tick closes
        // the dialog.
        pbar = new JProgressBar(0, lengthOfTask);
        pbar.setValue(0);
        countL = new JLabel();
        JLabel totalL = new JLabel(Integer.toString(lengthOfTask));
        
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);            
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        countP.add(count1P);
        countP.add(pbar);
        count2P.add(new JLabel());
        cancelButton = new JButton("Cancel");
        
        cancelButton.setActionCommand("cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            } // end actionPerformed
        } //end anonymous class
        );
        count2P.add(cancelButton);
        count2P.add(new JLabel());
        countP.add(count2P);
        mainP.add(countP,BorderLayout.CENTER);
        progressD.setVisible(true);
        
        // Every 1000 ms the bar is set to current. Once done is true the timer stops itself, stop
        // pins current to lengthOfTask, and the progress dialog is disposed.
        timer = new javax.swing.Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbar.setValue(upload.getCurrent());
                pbar.setStringPainted(true);
                if (upload.done()) {
                    timer.stop();
                    upload.stop();
                    progressD.dispose();

                }
            }
        } //end anonymous class
        );
        upload.go();
        timer.start();
        
        return;
    } //end loadTable            
    
    
/***************************************************************************************************************************
 * Upload - Swing progress bar
 *
 *  Class needed to make a swing worker thread, progress bar functionality
 *                                                                                                   
***************************************************************************************************************************/
    
    class Upload {
        /**
         * Resets current, then starts a grSwingWorker whose construct creates an ActualTask.
         * Because ActualTask does all its work in its constructor, the printing loop runs wherever
         * construct runs.
         */
        void go() {
            current = 0;
            final grSwingWorker worker = new grSwingWorker() {
                public Object construct() {
                    return new ActualTask();
                }//end construct
            };

            worker.start();
        }//end go method

        int getLengthOfTask() {
            return lengthOfTask;
        }//end getLengthOfTask

        int getCurrent() {
            return current;
        } //end getCurrent

        /**
         * Does not interrupt the loop directly. It sets current to lengthOfTask, which ActualTask
         * checks after each row, so a cancel takes effect once the section being printed is
         * finished.
         */
        void stop() {
            current = lengthOfTask;
        }//end stop method

        /**
         * Uses >= so the task also counts as done when current goes past lengthOfTask, and at once
         * when lengthOfTask is 0.
         */
        boolean done() {
            if (current >= lengthOfTask) {
                return true;
            } else {
                return false;
            } //end if-else
        }//end done method

   }//end class Upload

/***************************************************************************************************************************
 * ActualTask - Swing progress bar
 *
 *  Main work is being done here, progress bar functionality
 *                                                                                                    
***************************************************************************************************************************/

    
    class ActualTask {

       /**
        * Walks every resource row from the start: it increments current, shows the count in
        * countL, reads the eight columns (null becomes empty, values trimmed) and prints that
        * section.
        */
       public ActualTask() {     
           Runtime rt = Runtime.getRuntime();        
           System.gc();
           try {
               getResource.beforeFirst();
               while (getResource.next()) {
                  System.gc();
                  current++;
                  
                  if (DEBUG) {
                      System.out.println("Total memory for loop " + current + " = " + 
                      rt.totalMemory() + 
                      ", free memory = " + rt.freeMemory() + 
                      " >>> Total - Free = " + (rt.totalMemory()-rt.freeMemory()));
                  } //end if
                  
                  countL.setText(Integer.toString(current));
                  String _DISTRICT = (getResource.getString(1) != null) ? getResource.getString(1).trim() : EMPTY;
                  String _SCHOOL = (getResource.getString(2) != null) ? getResource.getString(2).trim() : EMPTY;
                  String _TEACHER = (getResource.getString(3) != null) ? getResource.getString(3).trim() : EMPTY;
                  String _PERIOD = (getResource.getString(4) != null) ? getResource.getString(4).trim() : EMPTY;
                  String _ROOM = (getResource.getString(5) != null) ? getResource.getString(5).trim() : EMPTY;
                  String _COURSE = (getResource.getString(6) != null) ? getResource.getString(6).trim() : EMPTY;
                  String _GRADE = (getResource.getString(7) != null) ? getResource.getString(7).trim() : EMPTY;
                  String _SECTION = (getResource.getString(8) != null) ? getResource.getString(8).trim() : EMPTY;
                  // The environment is reset for each row because district and school can change
                  // between rows.
                  gradeAssistant.setEnvironment(stuYear, _DISTRICT, _SCHOOL);
                  gradeAssistant.getCourseValues(_GRADE, _COURSE);
                  String schedType = gradeAssistant.getScheduleType(_GRADE);
                  // A type "4" section that isBothTerms reports as spanning both terms becomes
                  // "9", and an empty type becomes "6". Only "4" and "8" go down the 4x4 path, so
                  // a "4" with both terms is filtered and printed as a 2x8 section. The
                  // non-short-circuit & calls isBothTerms even when the type is not "4".
                  if (schedType.equals("4") & gradeAssistant.isBothTerms()) {  //4 and both terms=9                      
                      schedType = "9";
                  } //end if
                  if (schedType.equals(EMPTY)) {  //Semester
                      schedType = "6";
                  } //end if
                  // Builds the student list for this section as literal SQL text, with each value
                  // passed through quoteLiteral. It keeps students of this school and district who
                  // have a schedule row in the section, whose STLDATE is after lDate or null, and
                  // whose grade lies in the student grade range.
                  String schedSql = "SELECT DISTINCT scsidno , btrim(stlname), stsuffix, stfname, stmidname," + 
                  "stgrade, sthphone, sthphone1 FROM SCHEDPRD, STU0001 WHERE styear = scyear " + 
                  "AND scyear = '" + quoteLiteral(stuYear) + "' " +           
                  "AND stschool = '" + quoteLiteral(_SCHOOL) + "' " +   
                  "AND scschool = '" + quoteLiteral(_SCHOOL) + "' " +   
                  "AND stdistrict = '" + quoteLiteral(_DISTRICT) + "' AND scdistrict = stdistrict " +
                  "AND (STLDATE > '" + quoteLiteral(lDate) + "' OR STLDATE IS NULL) " +
                  "AND to_number(stgrade,'00') >= '" + quoteLiteral(stuGradeFrom) + "' " +
                  "AND to_number(stgrade,'00') <= '" + quoteLiteral(stuGradeTo) + "' " +
                  "AND scsidno = stsidno AND scsec = '" + quoteLiteral(_SECTION) + "' ";
                  // Adds the grading period filter. Types "4" and "8" use the 4x4 choice. Any
                  // other type uses the 2x8 choice unless it is "Both". For example, type "6" with
                  // 2x8 choice "2" adds scgrdprd = '2', while "Both" adds nothing.
                  if (schedType.equals("4") | schedType.equals("8")) { //4x4  or in 2x8 grading is 4x4
                      schedSql = schedSql + "AND scgrdprd = '" + quoteLiteral(grdprd44S) + "' ";
                  } else if (!grdprd28S.equals("Both")) { //2x8
                           schedSql = schedSql + "AND scgrdprd = '" + quoteLiteral(grdprd28S) + "' ";
                  } //end if
                  schedSql = schedSql + "ORDER BY btrim(stlname), stfname, stsuffix, stmidname";
                  if (DEBUG) {
                      System.out.println(schedSql);
                  } //end if
                   
                  // Looks up the sponsor name for this row's school. A found non-null name
                  // replaces schoolName; otherwise the previous name stays, and SQL errors are
                  // ignored. The shared pstmt field is reused and cleared afterwards.
                  ResultSet namers = null;
                  pstmt = null;
                
                  try {
                      pstmt = dLink.prepareStatement("select distinct spname from sponsor where " + 
                      "spdistrict = ? and spschool = ? and spyear = ?", false);
                      pstmt.setString(1, _DISTRICT);
		      pstmt.setString(2, _SCHOOL);
		      pstmt.setString(3, stuYear);
		      namers = pstmt.executeQuery();
                      if (namers.last()) {
                          schoolName = (namers.getString("spname") != null) ? namers.getString("spname").trim() : schoolName;
                      } //end if
                  } catch (SQLException sqle) {
                      //do nothing
                  } finally {
                      if (namers != null) {
                          try {
                              namers.close();
                              namers = null;
                          } catch (Exception ignore) {}
                      } //end if
                      if (pstmt != null) {
                          try {
                              pstmt.close();
                              pstmt = null;
                          } catch (Exception ignore) {}
                      } //end if
                  } //end try
                  // A sheet is created only when the grading period box for this section's type
                  // was filled. With only a 4x4 period chosen, a type "6" section is skipped, and
                  // with only a 2x8 period chosen, type "4" and "8" sections are skipped.
                  if ((schedType.equals("4") | schedType.equals("8")) & (!grdprd44S.equals(EMPTY))) { //4x4 or in 2x8 grading is 4x4
                      new grPrintGradeSheet(master, schoolName, stuYear, _TEACHER, _PERIOD, _ROOM, _COURSE, _GRADE, _SECTION, _SCHOOL, _DISTRICT, 
                      schedSql, schedType);
                  } else {
                      if ((!schedType.equals("4") & (!schedType.equals("8")) & (!grdprd28S.equals(EMPTY)))) { //2x8 or in 2x8 grading is 2x8
                          new grPrintGradeSheet(master, schoolName, stuYear, _TEACHER, _PERIOD, _ROOM, _COURSE, _GRADE, _SECTION, _SCHOOL, _DISTRICT, 
                          schedSql, schedType);
                      } //end if
                  } //actual course grading
                  // Stops the loop once current reaches lengthOfTask, either because the last row
                  // is done or because Upload.stop or cleanup pinned it there.
                  if (current >= lengthOfTask) {  //completed
                      break;
                  } //end if
               } //end while
               // After the loop the result set is closed, current is set to the total so the timer
               // sees done, and the progress dialog is closed here as well as by the timer.
               getResource.close();
               getResource = null;
               current = lengthOfTask;  //completed
               progressD.dispose();
           } catch (SQLException ex) {
               System.out.println("Error Processing Result Set");
               showErrorDialog("Processing Error!", ex.getMessage());
           } //end try
          
       }//end ActualTask constructor
       
    }//end class ActualTask  
    
    
/***************************************************************************************************************************
 * cancelButton_actionPerformed - Swing progress bar
  * 
 * @param e - ActionEvent                                                                                   
***************************************************************************************************************************/
    
    void cancelButton_actionPerformed(ActionEvent e) {
        // Cancelling only marks the task as complete. See Upload.stop for when the loop actually
        // ends.
        upload.stop();
    } //end cancelButton_actionPerformed
    
	/**
	 * Hides and releases the dialog but leaves setupOpen and the components unchanged, so the
	 * Setup button can show it again.
	 */
	void closeSetupB_actionPerformed(ActionEvent e) {
		setupFrame.dispose();
        } // end Close setup
	/**
	 * cleanup runs first, so the clock, dialogs and any running print task are stopped before the
	 * frame itself is disposed.
	 */
	void quitB_actionPerformed(ActionEvent e) {
		cleanup();
		dispose();
        } // end Quit
	/**
	 * Shows the same dialog again with its previous selections and combo contents.
	 */
	void setupB_actionPerformed(ActionEvent e) {
		setupFrame.setVisible(true);	  
        } // end Setup
	/**
	 * The wait cursor is shown only while the miscHelpBox constructor runs.
	 */
	void helpB_actionPerformed(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new miscHelpBox(this,"Grade Sheet","[helpgrGradeSheet]","grGradeSheet.txt",false);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}// end help
	/**
	 * The terms window is kept in showTerms so cleanup can dispose it.
	 */
	void termsB_actionPerformed(ActionEvent e) {
            setCursor(wCURSOR);
            showTerms = new miscDoTerms();
            setCursor(dCURSOR);
	} //end of termsB_actionPerformed(ActionEvent e
        /**
         * Preferences are saved before runQuery checks the grading period, so the ranges are
         * stored even when printing is refused.
         */
        void okayB_actionPerformed(ActionEvent e) {
            saveSetup();
            schoolYear = (String)(setupYearC.getSelectedItem());
            runQuery();
        }//end okayB_actionPerformed
        /**
         * Changing the year, by picking or typing, reloads the teacher lists for that year and
         * resets the teacher range.
         */
        void setupYearC_actionPerformed(ActionEvent e) {		
            loadTeacherBoxes();
        }//end setupYearC_actionPerformed
        
	//----------------------------------------------------------------------------------------------//
	//-----------------------------------FRAME HANDLERS----------------------------------------------//
	//----------------------------------------------------------------------------------------------//
	
	void mainProgram_windowClosed (WindowEvent we) {
		// Window closed and window closing both run cleanup.
		cleanup();
	} //END MAINPROGRAM_WINDOWCLOSED
		
	void mainProgram_windowClosing (WindowEvent we) {
		cleanup();
	} //END MAINPROGRAM_WINDOWCLOSING
		
	/**
	 * Minimizing the frame also runs cleanup: it stops the clock, disposes the setup, error and
	 * terms windows, and marks any print task as finished.
	 */
	void mainProgram_windowIconified (WindowEvent we) {
		cleanup();
	} //END MAINPROGRAM_WINDOWICONIFIED		
		
	/**
	 * When the frame opens, the startup error dialog is built and shown if any error was recorded,
	 * and the setup dialog is brought up again.
	 */
	void mainProgram_windowOpened (WindowEvent we) {
		getErrorFrame();
                setupFrame.setVisible(true);
	} //END MAINPROGRAM_WINDOWOPENED
	
	/**
	 * The box created first is replaced by the one manualReader.getBox returns for the code.
	 */
	private PAMSComboBox ComboLoader(String code) {
	    PAMSComboBox tempBox = new PAMSComboBox();
	    manualReader boxLoader = new manualReader();
	    tempBox = boxLoader.getBox(code);
	    return tempBox;
	} //END COMBOLOADER
        
        /**
         * Builds fifteen four-digit year codes from twelve years before the current code's first
         * two digits up to two years after, wrapping at 100. A leading "05" starts at 105 - 12 =
         * 93 and gives 9394 ... 9900, 0001 ... 0708.
         */
        private PAMSComboBox getYears() {
		PAMSComboBox tempBox = new PAMSComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		schoolYear = getCurrYear.getDate();
		int lastyr = Integer.parseInt(schoolYear.substring(0,2));
		if (lastyr < 12) {
			lastyr = lastyr + 100;
		} //end if
		lastyr = lastyr - 12;
				
		for (int i = 0;i < 15;i++) {
			if (lastyr >= 100) {
				lastyr = lastyr - 100;
			} //end if
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for (int j = yearLen;j < 2;j++) {
				stuyear = "0" + stuyear;
			} //end for
			int nextyr = lastyr + 1;
			if (nextyr >= 100) {
				nextyr = nextyr -100;
			} //end if
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int j = yearLen;j < 2;j++) {
				stunyear = "0" + stunyear;
			} //end for
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		} //end boxLoader
					
		// The copy loop runs from the last index down to 1, so tempBox2 lists fourteen codes
		// newest first and leaves out the first code built. The current schoolYear is then
		// selected.
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		} //end for
                tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	} //END getYears        
        
    /**
     * Shows a modal error message centered on this frame.
     */
    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }//end

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal, turning O'Neil
     * into O''Neil. Null is returned unchanged, and string concatenation then writes it as the
     * text null.
     */
    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }//end quoteLiteral
    
	/**
	 * Each step is guarded by a null check, so cleanup works however far construction got. Setting
	 * current to lengthOfTask lets the timer close the progress dialog on its next tick and stops
	 * the print loop after its current row.
	 */
	public void cleanup() {
		
		if (davTimer != null) {
			davTimer.stoprun();
                }
                if (showTerms != null) {
                    showTerms.dispose();
                }
		if (setupFrame != null) {
			setupFrame.dispose();
		}
		if (errorFrame != null) {
			errorFrame.dispose();
		}
                current = lengthOfTask; //Stop progress bar
		
	} //END CLEANUP

} //END CLASS
