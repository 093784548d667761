package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;
import PamsCoreLib.misc.SetupValue;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ButtonGroup;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scGetSemDatesSchedTypeByGd;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.util.HashMap;
import javax.swing.JOptionPane;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Calendar;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.misc.showDialog;
import pams.ui.UIJasperViewer;
import java.text.ParseException;
import java.util.StringTokenizer;
import pams.misc.DisplayMessage;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.PamsColors;
import java.util.GregorianCalendar;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.misc.seFrameLoader;
import pams.misc.miscButton;
import pams.personnel.pePersonnelFunctions;
import java.awt.Rectangle;
import javax.swing.SwingConstants;
import pams.misc.GraphPaperLayout;

/**
 * Frame for posting vision and hearing screening results. The constructor does all setup:
 * permission check, preferences, current year, then the table and setup dialog.
 */
public class hePostVisionScreening extends JFrame {
    private String VERSION = "03.20.13";
    private String SOURCE = "hePostVisionScreening";
    private GetDefaultsPanel gdp;
    private String TEACH = "";
    private String SEMESTER = "";
    private String GRADE = "01";
    private Color panelbg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color peach = new Color(255, 204, 153);
    private Color lgtgreen = new Color(204, 255, 204);
    private Color lgtpink = new Color(255, 204, 204);
    private Color GoldYellow = new Color(255, 255, 0);
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private Color[] COLORS;
    private Vector printVector;
    private ResourceManager rm = new ResourceManager();

    private JDialog SETUPBOX;
    private JDialog INFOBOX;
    private JDialog USERDIALOG;
    private JDialog popupDialog;

    private miscTableHide thisModel;
    private boolean columnsVisible[];

    private String YEAR;
    private String SCHOOL;
    private String DISTRICT;
    private String ORDERBY;
    private String SCHOOLNAME;
    private String SELECT;
    private String NURSE;
    private String TYPEORDER;
    private String UPDATE;
    private String TITLE = "UPDATE VISION/HEARING SCREENINGS";
    private String NURSES;
    private String SELECTstu;
    private String SELECTvis;
    private String SELECThea;
    private String SELECTsched;
    private String sGradeF;
    private String sGradeT;
    private String sType;
    private String sPeriod;
    private String sSchool;
    private String sDate;
    private String sHDate;
    private String PostDate;
    private String PostHearingDate;
    private int whereX;
    private int whereY;
    private String ACR = "";
    private String ACL = "";
    private String MF = "";
    private String MB = "";
    private String CV = "";
    private String PN = "";
    private String GL = "";
    private String TOOL = "";
    private String HR1 = "";
    private String HL1 = "";
    private String HR2 = "";
    private String HL2 = "";
    private String HR4 = "";
    private String HL4 = "";
    private String PL = "";
    private String VNR = "";
    private String VNL = "";
    private String HR500 = "";
    private String HL500 = "";

    private JScrollPane tableScroll;

    private int CURRENTROW = 0;
    private int CURRENTCOLUMN = 0;
    private int nQType = 0;
    private int nSize = 0;
    private int[] nSortType;

    private Connection mycoconn = null;

    private Date SCREENINGDATE = new Date();
    private Date HEARINGSCREENINGDATE = new Date();

    private SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");

    private String globalAppointmentDate = "";
    private String globalAppointmentDateHearing = "";

    private Vector GRADEVECTOR;
    private Vector HEADERVECTOR = new Vector();

    private Vector WIDTHS = new Vector();
    private Vector TIPS = new Vector();
    private Vector vColor = new Vector();
    private Vector vTypes = new Vector(1, 1);

    private Vector vSIDNO = new Vector(1, 1);
    private Vector vSTU = new Vector(1, 1);
    private Vector vVIS = new Vector(1, 1);
    private Vector vHEA = new Vector(1, 1);
    private Vector vSCHED = new Vector(1, 1);
    private String[] sSIDNO;
    private String[][] sStuData;
    private Object[][] oData;
    private Vector vecData;

    private boolean letters = false;
    private boolean email = false;
    private boolean telephone = false;
    private boolean POSTED = false;

    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private JTable masterTable;
    private TableSorter listSorter;
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private JTextField setupDateJTF;
    private JTextField userJTF;
    private JTextField setupHearingDateJTF;

    private PAMSComboBox HomeRoomOrPeriodPCB;
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtPCB;
    private PAMSComboBox schoolPCB;
    private PAMSComboBox TeachersOrCoursesPCB;
    private PAMSComboBox pcbNurses;
    private PAMSComboBox pcbGradeFrom;
    private PAMSComboBox pcbGradeTo;

    private JLabel HomeroomOrPeriodLabel;
    private JLabel processLabel;
    private JRadioButton PostBoth;
    private JRadioButton PostVision;
    private JRadioButton PostHearing;
    private JCheckBox lettersJCB;
    private JCheckBox telephoneJCB;
    private JCheckBox blankJCB;
    private JCheckBox finanJCB;
    private UIButton cancelButton;
    private UIButton okayButton;
    private UIButton printButton;
    private UIButton setupButton;
    private UIButton quitButton;
    private UIButton postButton;
    private UIButton helpButton;
    private UIButton termsButton;
    private UIButton userCancelButton;
    private UIButton userOkayButton;
    private UIButton defaultButton;
    private UIButton deleteButton;
    private UIButton selectB;

    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    private String userLogin = "NOLOGIN";
    private String SELECTEDGRADES = "";
    private String valueString = "";

    private miscPreferences Preference;
    private miscPreferences Defaults;

    private Master master;
    private Master MASTER;
    private PCLDataLink dLink = null;
    private Statement stmt;
    private ResultSet rs;
    private Container tempCon;
    private String NurseName = "";

    private JDialog processDialog = null;
    private JPanel processPanel;
    private JPanel processPanel2;
    private JProgressBar pbar;

    private KeyWatcher kw = new KeyWatcher();

    private Font FONT10 = new Font("Times", Font.BOLD, 10);
    private Font FONT9 = new Font("Times", Font.BOLD, 9);
    private manualReader mr = new manualReader();

    /**
     * These pick-list dialogs are non-modal and owned by this frame, so disposing the frame
     * disposes them too.
     */
    private JDialog jdPF = new JDialog(this, "Pass - Fail", false);
    private JList jlPF;
    private JPanel jpPF = new JPanel();
    private final Vector vPF = new Vector(1, 1);

    private JDialog jdYesNo = new JDialog(this, "Yes - No", false);
    private JList jlYesNo;
    private JPanel jpYesNo = new JPanel();
    private final Vector vYesNo = new Vector(1, 1);

    private JDialog jdScreen = new JDialog(this, "Yes - No", false);
    private JList jlScreen;
    private JPanel jpScreen = new JPanel();
    private final Vector vScreen = new Vector(1, 1);

    private JDialog jdAcu = new JDialog(this, "Vision Acuity", false);
    private JList jlAcu;
    private JPanel jpAcu = new JPanel();
    private final Vector vAcu = new Vector(1, 1);

    private JDialog jdMus = new JDialog(this, "Muscle Balance", false);
    private JList jlMus;
    private JPanel jpMus = new JPanel();
    private final Vector vMus = new Vector(1, 1);

    private JDialog jdScr = new JDialog(this, "Screening Tools", false);
    private JList jlScr;
    private JPanel jpScr = new JPanel();
    private final Vector vScr = new Vector(1, 1);

    private JDialog jdHear = new JDialog(this, "Hearing Results", false);
    private JList jlHear;
    private JPanel jpHear = new JPanel();
    private final Vector vHear = new Vector(1, 1);

    /**
     * This dialog's title matches the hearing results dialog, so the two can only be told apart by
     * their list contents.
     */
    private JDialog jdNurse = new JDialog(this, "Hearing Results", false);
    private JList jlNurse;
    private JPanel jpNurse = new JPanel();
    private final Vector vNurse = new Vector(1, 1);

    public discUtil du;

    private boolean LETTERS = false;
    private boolean TELEPHONE = false;
    private boolean FINANCE = false;
    private boolean ToolTest = false;
    private boolean DefaultTest = true;
    private boolean AbsentTest = true;

    /**
     * Column positions of each screening field in the table model. Vision fields take columns 6 to
     * 18 and hearing fields 19 to 26; if the table columns are reordered, every index here must
     * change with them.
     */
    int ACRIndex = 7;
    int ACLIndex = 8;
    int MFIndex = 9;
    int MBIndex = 10;
    int CVIndex = 11;
    int NRIndex = 12;
    int NLIndex = 13;
    int PNIndex = 14;
    int GLIndex = 15;
    int ToolIndex = 16;
    int PLIndex = 17;
    int VSuspCondIndex = 6;
    int VPostDateIndex = 18;
    /**
     * The 500 Hz hearing indexes are 0, the same as the first column, so any code writing through
     * them lands in column 0.
     */
    int HR500Index = 0;
    int HL500Index = 0;
    int HR1Index = 20;
    int HL1Index = 21;
    int HR2Index = 22;
    int HL2Index = 23;
    int HR4Index = 24;
    int HL4Index = 25;
    int HSuspCondIndex = 19;
    int HPostDateIndex = 26;

    public hePostVisionScreening(String year, String district, String school,
            String schoolName, Master m) {
        System.out.println(SOURCE + "begins");
        this.master = m;
        du = new discUtil(m);

        // Only when the "pk" flag is "Y" does the security lookup set the permission, login,
        // school and nurse name fields. Otherwise permission defaults to read-write and userLogin
        // stays "NOLOGIN".
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Health", TITLE);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            userLogin = thisAdd.login;
            NurseName = thisAdd.useName;
            // The logged-in name can come back null, so it is normalised to a trimmed, non-null
            // string before later use.
            if (NurseName == null) {
                NurseName = "";
            }
            NurseName = NurseName.trim();
            System.out.println(" name of the person logged in: " + NurseName);
            // A permission of "NA" shows a small empty message window and returns early. The frame
            // is then left without preferences, defaults, table or setup dialog, so nothing after
            // this point may assume they exist.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
        }

        // A second security lookup runs on every path, including when "pk" is not "Y". Its login,
        // district and school key the preference rows, separately from the fields filled above.
        secadd thisAdd = new secadd(master, "Health", TITLE);
        String login = thisAdd.login;
        String schoolDistrict = thisAdd.schoolDistrictS;
        String schoolNumber = thisAdd.schoolNumberS;
        // An empty login is mapped to "NOLOGIN" so preferences are always stored under a non-empty
        // key.
        if (login.equals("")) {
            login = "NOLOGIN";
        }
        dLink = new PCLDataLink(Master.getConnection());
        // Two preference sets share the same district, school and login. One is keyed by this
        // class name and holds window state; the other is keyed "VisionHearingDefaults" and holds
        // screening defaults.
        Preference = new miscPreferences(schoolDistrict, schoolNumber, login,
                SOURCE, Master.getConnection());
        Defaults = new miscPreferences(schoolDistrict, schoolNumber, login,
                "VisionHearingDefaults", Master.getConnection());
        // YEAR comes from the database's current year, not the year argument, so the year passed
        // to the constructor is never stored.
        getCurrYear CurYear = new getCurrYear(Master.getConnection());
        YEAR = CurYear.getDate();
        DISTRICT = district;
        SCHOOL = school;
        SCHOOLNAME = schoolName;
        setTitle(TITLE + "    " + SOURCE + " " + VERSION);
        
        // The Medicaid and vision/hearing tests run before readDefaults and buildThis, so any
        // flags they set are already in place when the defaults and the table are built.
        execMedicaidTest();

        execVisionHearingTest();

        addWindowListener();

        // Defaults must be read before buildThis builds the table and buildSetup fills the setup
        // dialog from them.
        readDefaults();

        buildThis(true);

        buildSetup();
    }// end of constructor

    /**
     * Disposes the open dialogs, then this frame, then closes the last result set. Each dialog is
     * null-checked because it may never have been created.
     */
    private void closeAll() {
        System.out.println(SOURCE + ".closeAll");
        if (SETUPBOX != null) {
            SETUPBOX.dispose();
        }
        if (INFOBOX != null) {
            INFOBOX.dispose();
        }
        if (USERDIALOG != null) {
            USERDIALOG.dispose();
        }
        // "this" is never null here, so the frame is always disposed.
        if (this != null) {
            this.dispose();
        }
        // Only the result set is closed here; the statement and connection fields are left as they
        // are. A close failure is logged and does not stop shutdown.
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException sqle) {
                System.out.println(
                        "In closeAll() of hePostVisionScreening: " + sqle);
            }
        }
    }

    //now build the setup
    private void buildSetup() {
        System.out.println(SOURCE + ".buildSetup");
		if(this.SETUPBOX != null)
			this.SETUPBOX.dispose();
        // The final false makes the dialog non-modal, so the frame stays usable while setup is
        // open.
        this.SETUPBOX = new JDialog(this, "Setup:", false);    
        // Fourteen rows are reserved but thirteen panels are added below; the hearing date panel
        // is built but never placed in the grid.
        JPanel jp = new JPanel(new GridLayout(14,1));
        int width=475, height=370;
        jp.setSize(width,height);
        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);
        
        //year stuff
        JLabel yearLabel = new JLabel(" Year:");
        JPanel yearPanel = new JPanel(new GridLayout(1,2));
        yearLabel.setBackground(this.panelbg);
        yearLabel.setForeground(this.lgtyellow);
        yearLabel.setToolTipText("Year");
        yearPanel.setBackground(this.panelbg);
        yearPanel.setForeground(this.lgtyellow);
        yearPCB = new PAMSComboBox();
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.setPreferredSize(new Dimension(75,20));
        // Selecting the saved YEAR only works if getYears returned an item equal to it; otherwise
        // the box keeps its default selection.
        yearPCB.setSelectedItem(this.YEAR);//make it the selected year
        yearPCB.addActionListener
        (new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Changing year reloads the nurse list and school list for the current district,
                // then reselects the remembered nurse when one is set, because both lists depend
                // on the year.
                YEAR = du.noNull(yearPCB.getSelectedItem().toString());
				PAMSComboBox pcbTemp = new PAMSComboBox();
            	pcbNurses.removeAllItems();
        		getNurses(districtPCB.getSelectedItem().toString().trim());
        		pcbNurses.validate();
        		// NurseName must be non-null here; an empty name leaves the freshly loaded nurse
        		// list at its default.
        		if(!NurseName.equals(""))
        			pcbNurses.setSelectedItem(NurseName);
        		refreshSchools(districtPCB.getSelectedItem().toString().trim());	
				pcbTemp = null;
				updateCourses();
            }
        });
        yearPanel.add(yearLabel);
        yearPanel.add(yearPCB);
        
        //district stuff
        JLabel districtLabel = new JLabel(" District:");
        JPanel districtPanel = new JPanel(new GridLayout(1,2));
        districtLabel.setBackground(this.panelbg);
        districtLabel.setForeground(this.lgtyellow);
        districtLabel.setToolTipText("District");
        // The districts list is built before schools and nurses because both of those read
        // districtPCB's selection during construction.
        districtPCB = new PAMSComboBox(PullPD(SetupValue.getDistricts(this.dLink, this.master.getSA()),true));
        districtPCB.setPreferredSize(new Dimension(75,20));
        districtPCB.setToolTipText("District");
        districtPCB.setSelectedItem(this.DISTRICT);//make it the selected district
        districtPCB.addActionListener(
				new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        // A district change clears and refills schools and nurses in that order,
                        // then refreshes courses so the course list matches the new district.
                        DISTRICT = du.noNull(districtPCB.getSelectedItem().toString()); 
						schoolPCB.removeAllItems();
                        refreshSchools(districtPCB.getSelectedItem().toString().trim());
						pcbNurses.removeAllItems();
						getNurses(districtPCB.getSelectedItem().toString().trim());
						if(!NurseName.equals(""))
							pcbNurses.setSelectedItem(NurseName);
						
						updateCourses();	
                    }
                });
        districtPanel.setBackground(this.panelbg);
        districtPanel.setForeground(this.lgtyellow);
        districtPanel.add(districtLabel);
        districtPanel.add(districtPCB);
        
        //school stuff
        JLabel schoolLabel = new JLabel(" School:");
        JPanel schoolPanel = new JPanel(new GridLayout(1,2));
        schoolLabel.setBackground(this.panelbg);
        schoolLabel.setForeground(this.lgtyellow);
        schoolLabel.setToolTipText("School");
        // School list is seeded from the year and district selected just above, so yearPCB and
        // districtPCB must already hold a selection or toString throws.
        schoolPCB = new PAMSComboBox(PullPD(SetupValue.getSchools(this.dLink,this.master.getSA(),this.yearPCB.getSelectedItem().toString(),this.districtPCB.getSelectedItem().toString()),false));
        schoolPCB.setPreferredSize(new Dimension(75,20));
        schoolPCB.setToolTipText("School");        
		// Items in the school box are shown as code plus name separated by a space, so the saved
		// selection is rebuilt in that same form.
		if(!this.SCHOOL.equals(""))//if school was selected previously make it the selected school
            schoolPCB.setSelectedItem(this.SCHOOL+" "+this.SCHOOLNAME);
        
		schoolPCB.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent ae) {
						if(schoolPCB.getSelectedItem() == null)
							return;
						sSchool = du.noNull(schoolPCB.getSelectedItem().toString()); 
						// The school code is taken as the first three characters of the displayed
						// item, for example "012 Lincoln" gives "012"; codes of any other length
						// would be cut wrongly.
						SCHOOL = du.noNull(du.getSubstring(sSchool,0,3));
						// Grades are refreshed before courses because the course list is filtered
						// by the grade range.
						updateGrades();
						updateCourses();
					}
                });
				schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		
		//panel for Nurse listbox
	 	JLabel jlNurses = new JLabel(" Nurse:");
	 	jlNurses.setBackground(panelbg);
	 	jlNurses.setForeground(lgtyellow);
		jlNurses.setToolTipText("Screening Nurse");
		pcbNurses = new PAMSComboBox();
		getNurses(districtPCB.getSelectedItem().toString().trim());
		pcbNurses.setPreferredSize(new Dimension(75,20));
		
		JPanel jpNurses = new JPanel(new GridLayout(1,2));
		jpNurses.setBackground(panelbg);
		jpNurses.setForeground(lgtyellow);
		jpNurses.add(jlNurses);
		jpNurses.add(pcbNurses);
		
		
		//screening date stuff
		JLabel screenDateLabel = new JLabel(" Screening Date:");
		screenDateLabel.setToolTipText("Date of Screening");
		screenDateLabel.setBackground(this.panelbg);
		screenDateLabel.setForeground(this.lgtyellow);
		setupDateJTF = new JTextField(displayDate.format(SCREENINGDATE));
		// The appointment date is derived from the screening date once when the dialog is built;
		// later date changes through the mouse handler do not recompute it.
		globalAppointmentDate = addThirty(SCREENINGDATE);
		
		JLabel HearingscreenDateLabel = new JLabel(" Hearing Screening Date:");
		HearingscreenDateLabel.setToolTipText("Date of Hearing screening");
		HearingscreenDateLabel.setBackground(this.panelbg);
		HearingscreenDateLabel.setForeground(this.lgtyellow);
		setupHearingDateJTF = new JTextField(displayDate.format(HEARINGSCREENINGDATE));
		globalAppointmentDateHearing = addThirty(HEARINGSCREENINGDATE);
		
		setupDateJTF.setToolTipText("Screening Date");
		setupDateJTF.addMouseListener(
				new MouseAdapter(){
					// After the date picker runs, the field text is parsed back with the same
					// displayDate format; if parsing fails the screening date falls back to today
					// rather than staying unset.
					public void mousePressed(MouseEvent me){
						showDate(setupDateJTF); 
						
						try {
							SCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
							System.out.println("new Screening date is " + SCREENINGDATE);
						} catch (Exception e) {
							System.out.println("Error in setting new date"+e.getMessage());
							SCREENINGDATE = new Date();
						}
						updateCourses(); 
					}
				});
		setupHearingDateJTF.setToolTipText("Hearing Screening Date");
		setupHearingDateJTF.addMouseListener(
				new MouseAdapter(){
					// Unlike the vision date, picking a hearing date does not reparse
					// HEARINGSCREENINGDATE or refresh courses.
					public void mousePressed(MouseEvent me){
						showDate(setupHearingDateJTF);  
					}
				});
		
		JPanel screenDatePanel = new JPanel(new GridLayout(1,2));
		screenDatePanel.setBackground(panelbg);
		screenDatePanel.setForeground(lgtyellow);
		screenDatePanel.add(screenDateLabel);
		screenDatePanel.add(setupDateJTF);
		
		JPanel HearingscreenDatePanel = new JPanel(new GridLayout(1,2));
		HearingscreenDatePanel.setBackground(panelbg);
		HearingscreenDatePanel.setForeground(lgtyellow);
		HearingscreenDatePanel.add(HearingscreenDateLabel);
		HearingscreenDatePanel.add(setupHearingDateJTF);
		
		JLabel PostingTypeLabel = new JLabel(" Post:");
		PostingTypeLabel.setToolTipText("Select the type of record that you are posting.");
		PostingTypeLabel.setBackground(this.panelbg);
		PostingTypeLabel.setForeground(this.lgtyellow);

		//Group the radio buttons.
		ButtonGroup grp = new ButtonGroup();
        this.PostBoth = new JRadioButton();
        this.PostBoth.setText("Both");
        this.PostBoth.setForeground(this.lgtyellow);
        this.PostBoth.setBackground(this.panelbg);
        this.PostVision = new JRadioButton();
        this.PostVision.setText("Vision Only");
        this.PostVision.setForeground(this.lgtyellow);
        this.PostVision.setBackground(this.panelbg);
        this.PostHearing = new JRadioButton();
        this.PostHearing.setText("Hearing Only");
        this.PostHearing.setForeground(this.lgtyellow);
        this.PostHearing.setBackground(this.panelbg);
		
        grp.add(this.PostBoth);
        grp.add(this.PostVision);
        grp.add(this.PostHearing);
        
        JPanel PostingTypePanel = new JPanel(new GridLayout(1,4));
		PostingTypePanel.setBackground(this.panelbg);
		PostingTypePanel.setForeground(this.lgtyellow);
		PostingTypePanel.add(PostingTypeLabel);
		PostingTypePanel.add(PostBoth);
        PostingTypePanel.add(PostVision);
        PostingTypePanel.add(PostHearing);
        
        //Grade panel choices
        JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		gradeLabel.setBackground(this.panelbg);
		gradeLabel.setForeground(this.lgtyellow);
	         
		pcbGradeFrom = new PAMSComboBox(du.getGrades());
		pcbGradeFrom.setToolTipText("Select Grade Range From");
		pcbGradeFrom.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Keeps From at or below To: if From moves past To, To is dragged up to match.
					// With grades indexed 0 to 12, picking From 5 while To is 3 sets To to 5.
					if(pcbGradeTo.getSelectedIndex() < pcbGradeFrom.getSelectedIndex())
							pcbGradeTo.setSelectedIndex(pcbGradeFrom.getSelectedIndex());
					updateCourses();
    	     	}
	 		});
		pcbGradeTo = new PAMSComboBox(du.getGrades());
		pcbGradeTo.setToolTipText("Select Grade Range To");
		// To starts at the last grade so the default range covers every grade.
		pcbGradeTo.setSelectedIndex(pcbGradeTo.getItemCount()-1);
		pcbGradeTo.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Mirror of the From rule: if To drops below From, From is pulled down to
					// match.
					if(pcbGradeFrom.getSelectedIndex() > pcbGradeTo.getSelectedIndex())
							pcbGradeFrom.setSelectedIndex(pcbGradeTo.getSelectedIndex());
					updateCourses();
            	}
	 		});
			
		JPanel jpGradez = new JPanel(new GridLayout(1,2));
		jpGradez.setBackground(panelbg);
		jpGradez.setForeground(lgtyellow);		
		jpGradez.add(pcbGradeFrom);
		jpGradez.add(pcbGradeTo);
		
		JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);				
		gradePanel.add(gradeLabel);
		gradePanel.add(jpGradez);
		
		// Defaults are reset on every build, so a previous filter choice is not carried over into
		// a rebuilt dialog.
		this.ORDERBY = "HOMEROOM";
        TYPEORDER = "ALL TEACHERS";
        //homeroom or period stuff
        HomeroomOrPeriodLabel = new JLabel(" Student Filter:");
        JPanel HomeroomOrPeriodPanel = new JPanel(new GridLayout(1,2));
        HomeroomOrPeriodLabel.setBackground(this.panelbg);
        HomeroomOrPeriodLabel.setForeground(this.lgtyellow);
        HomeroomOrPeriodLabel.setToolTipText("By what criteria are we going to display children?");
        HomeRoomOrPeriodPCB = new PAMSComboBox();
        HomeRoomOrPeriodPCB = makeCombo();
        HomeRoomOrPeriodPCB.setSelectedItem(this.ORDERBY);//make it the selected order
        HomeRoomOrPeriodPCB.setPreferredSize(new Dimension(75,20));
        HomeRoomOrPeriodPCB.addActionListener
            (new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    System.out.println("HOMEROOM/PERIODn clicked"+HomeRoomOrPeriodPCB.getSelectedItem().toString());
        			// Courses are refreshed before the order handler runs, so that handler sees
        			// the updated course list.
        			updateCourses();
                    orderByPCB_actionPerformed(ae);
                }
            });
            HomeroomOrPeriodPanel.setBackground(this.panelbg);
        HomeroomOrPeriodPanel.setForeground(this.lgtyellow);
        HomeroomOrPeriodPanel.add(HomeroomOrPeriodLabel);
        HomeroomOrPeriodPanel.add(HomeRoomOrPeriodPCB);
        
        //teacher or course stuff
        JLabel TeachersOrCoursesLabel = new JLabel("");
        JPanel TeachersOrCoursesPanel = new JPanel(new GridLayout(1,2));
        TeachersOrCoursesLabel.setBackground(this.panelbg);
        TeachersOrCoursesLabel.setForeground(this.lgtyellow);
        TeachersOrCoursesLabel.setToolTipText("Order By");
        TeachersOrCoursesPCB = new PAMSComboBox();
        // The teacher or course box is filled according to ORDERBY, which must be set just above
        // before this call.
        TeachersOrCoursesPCB = setTypeOrderBox(this.ORDERBY);
        TeachersOrCoursesPCB.setSelectedItem(TYPEORDER);
        TeachersOrCoursesPCB.setPreferredSize(new Dimension(75,20));
        TeachersOrCoursesPCB.setToolTipText("Select order");
        TeachersOrCoursesPCB.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    typeOrderPCB_actionPerformed(ae);
                }
            });
			// Runs after all selection boxes exist, since the grade refresh reads the school
			// chosen above.
			updateGrades();
        TeachersOrCoursesPanel.setBackground(this.panelbg);
        TeachersOrCoursesPanel.setForeground(this.lgtyellow);
        TeachersOrCoursesPanel.add(TeachersOrCoursesLabel);
        TeachersOrCoursesPanel.add(TeachersOrCoursesPCB);
		
		//do we want to send letters?
		JLabel lettersLabel = new JLabel(" Send Letters:");
        JPanel lettersPanel = new JPanel(new GridLayout(1,2));
        lettersLabel.setBackground(this.panelbg);
        lettersLabel.setForeground(this.lgtyellow);
        lettersLabel.setToolTipText("Send letters?");
        this.lettersJCB = new JCheckBox("Letters");
		this.lettersJCB.setBackground(this.panelbg);
		this.lettersJCB.setForeground(this.lgtyellow);
		this.lettersJCB.setSelected(false);
		this.lettersJCB.setToolTipText("Send letters?");
        lettersPanel.setBackground(this.panelbg);
    	lettersPanel.setForeground(this.lgtyellow);
    	lettersPanel.add(lettersLabel);
	    lettersPanel.add(lettersJCB);	
	    	    
	    //if they want to produce a blank form
	    JLabel blankLabel = new JLabel(" Blank Form:");
        JPanel blankPanel = new JPanel(new GridLayout(1,2));
        blankLabel.setBackground(this.panelbg);
        blankLabel.setForeground(this.lgtyellow);
        blankPanel.setBackground(this.panelbg);
    	blankPanel.setForeground(this.lgtyellow);
        blankLabel.setToolTipText("Produce a blank form");
        this.blankJCB = new JCheckBox("Blank Form");
        this.blankJCB.setSelected(false);
        this.blankJCB.setToolTipText("Produce blank form?");
    	this.blankJCB.setBackground(this.panelbg);
    	this.blankJCB.setForeground(this.lgtyellow);
    	blankPanel.add(blankLabel);
	    blankPanel.add(blankJCB);	
	    
	    //if they want to provide financial information in letters
	    JLabel financeLabel = new JLabel(" Use Financial Information:");
        JPanel financePanel = new JPanel(new GridLayout(1,2));
    	financePanel.setBackground(this.panelbg);
    	financeLabel.setBackground(this.panelbg);
    	financeLabel.setForeground(this.lgtyellow);
    
    	financeLabel.setBackground(this.panelbg);
        financeLabel.setForeground(this.lgtyellow);
        financeLabel.setToolTipText("Use letters with financial information on them.");
        this.finanJCB = new JCheckBox("Financial Info");
    	this.finanJCB.setSelected(false);
		this.finanJCB.setToolTipText("Produce letters with financial information on them?");
    	this.finanJCB.setBackground(this.panelbg);
    	this.finanJCB.setForeground(this.lgtyellow);
    	financePanel.add(financeLabel);
		financePanel.add(finanJCB);
	    
		//panel for the OK and Cancel buttons
    	JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
    	setupButtonPanel.setBackground(this.panelbg);
    	setupButtonPanel.setForeground(this.lgtyellow);
    	
    	//cancel button
    	this.cancelButton = new UIButton("Cancel");
		this.cancelButton.setToolTipText("Cancel");
		this.cancelButton.setMnemonic('C');
		this.cancelButton.setBackground(this.panelbg);
		
		//okay button
		this.okayButton=new UIButton("OK");
		this.okayButton.setToolTipText("Filter students based on choices made on this screen.");
		this.okayButton.setMnemonic('K');
		this.okayButton.setBackground(this.panelbg);
		
		this.cancelButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    closeAll();
                }
            });
		// Any key typed on the focused Cancel button closes everything, not just Enter or Space.
		this.cancelButton.addKeyListener(
            new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    closeAll();
                }
            });
		this.okayButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    okayButton_actionPerformed(ae);
                }
            });
		this.okayButton.addKeyListener(
            new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    okayButton_keyTyped(ke);
                }
            });
        setupButtonPanel.add(okayButton);
        setupButtonPanel.add(cancelButton);
	           
        //add components to jpanel
		jp.add(yearPanel);
		jp.add(districtPanel);
		jp.add(schoolPanel);
		jp.add(screenDatePanel);
		jp.add(PostingTypePanel);
		jp.add(jpNurses);
		jp.add(gradePanel);
		jp.add(HomeroomOrPeriodPanel);
		jp.add(TeachersOrCoursesPanel);
		jp.add(blankPanel);
		jp.add(lettersPanel);
		jp.add(financePanel);
	    jp.add(setupButtonPanel);
	    
	    //retrieve setup data & set it up
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        // Saved setup is read after every control exists, so it can overwrite the defaults set
        // above.
        readSetup();
        SETUPBOX.getContentPane().add(jp);
		SETUPBOX.setSize(width,height);
		// Places the dialog flush with the right edge and 40 pixels above the bottom edge, for
		// example x 1445 and y 670 on a 1920 by 1080 screen.
		SETUPBOX.setLocation(ScreenWidth-width, ScreenHeight-(height+40));   
		SETUPBOX.setVisible(true); 
        
		// The remembered nurse is reselected last because readSetup may have changed NurseName; a
		// failure here is only logged so the dialog still opens.
		try{
			if(!NurseName.equals("")){
				System.out.println(" name of nurse: "+NurseName);
				pcbNurses.setSelectedItem(NurseName);
			}
		}catch(Exception e){e.printStackTrace();}
	}

   /**
    * Call this to extract data from a pamsData object
    *
    * @param test PamsData
    * @param valueOnly boolean
    */
   private Vector PullPD(PamsData test, boolean valueOnly) {
      System.out.println(SOURCE + ".PullPD");
      Vector data = new Vector();
      try {
         if (test.first()) {
            Vector head = test.get_HEADER();
            String head1 = "", head2 = "";
            head1 = StringUtil.scrub(head.elementAt(0).toString());
            if (!valueOnly)
               head2 = StringUtil.scrub(head.elementAt(1).toString());
            test.beforeFirst();
            while (test.next()) {
               String temp = "";
               temp = StringUtil.scrub(test.getString(head1));
               if (!valueOnly)
                  temp = temp + " " +
                      StringUtil.scrub(test.getString(head2));
               data.addElement(temp);
            }
         }
      }
      catch (Exception exception) {
         exception.printStackTrace();
      }
      return data;
   }

   /*******************************************************************************************/
   private void updateGrades() {
      System.out.println(SOURCE + ".updateGrades");
      String  sql = "SELECT DISTINCT scgrade from schedprd "
                                + "where scyear = '"+YEAR;
      sql += "' AND scdistrict = '"+DISTRICT;
      if(!SCHOOL.equals("700") && !SCHOOL.equals("000") && !SCHOOL.equals("ALL"))
         sql += "' AND scschool = '"+SCHOOL;
      sql += "' ORDER BY scgrade";
      System.out.println(sql);
      try{
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         rs = dLink.executeQuery(sql,true);
         rs.first();
         sGradeF = rs.getString("scgrade");
         pcbGradeFrom.setSelectedItem(sGradeF);
         rs.last();
         sGradeT = rs.getString("scgrade");
         pcbGradeTo.setSelectedItem(sGradeT);
         rs.close();
      }catch(SQLException sqle){System.out.println("error in finding grades in this school ");
      }
      pcbGradeFrom.validate();
      pcbGradeTo.validate();
   }

   private void updateCourses(){
      System.out.println(SOURCE + ".updateCourses");
   	HashMap hm = new HashMap();
   	scGetSemDatesSchedTypeByGd gs = new scGetSemDatesSchedTypeByGd();
   	PamsData pd = new PamsData();
   	try{
   		pd = gs.getSemesterDatesAndTypeHM(YEAR,DISTRICT,dLink,hm,false);
   		hm = (HashMap)pd.get_ROWS().elementAt(0);
   	}catch(Exception e){}
   	GRADE = (String)pcbGradeTo.getSelectedItem();
         SEMESTER = gs.getCurrSemester(hm,YEAR,DISTRICT,SCHOOL,GRADE,dataBaseDate.format(SCREENINGDATE));
         System.out.println("Year =" + YEAR + ", District =" + DISTRICT + ", School =" + SCHOOL + ", Grade =" + GRADE + ", Date =" + dataBaseDate.format(SCREENINGDATE) + ", gives semester =" + SEMESTER);
   	if(null == SEMESTER || SEMESTER.equals(""))
   		SEMESTER = "1";


   	String rememberSelection = TeachersOrCoursesPCB.getSelectedItem().toString();
   	String sPeriod = "0" + du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),7,8);
   	if(du.isStringEq("period",du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),0,6),true)){
         	System.out.println("period selected " + sPeriod);
         	if(TeachersOrCoursesPCB.getItemCount() > 0)
         		TeachersOrCoursesPCB.removeAllItems();
         	Vector vTemp = getClasses(sPeriod);
         	System.out.println("getClasses returned " + vTemp.toString());
         	for(int i = 0; i < vTemp.size(); i++)
            	TeachersOrCoursesPCB.addItem(vTemp.elementAt(i));
	      if(vTemp.size() == 0)
				vTemp.addElement("*NO COURSES FOUND*");
		}else if(du.isStringEq("homeroom",du.noNull(HomeRoomOrPeriodPCB.getSelectedItem().toString()),true)){
         	TeachersOrCoursesPCB.removeAllItems();
            Vector vTemp = du.getHomeroom(YEAR, SCHOOL, DISTRICT);
         	for(int i = 0; i < vTemp.size(); i++)
            	TeachersOrCoursesPCB.addItem(vTemp.elementAt(i));
		}
		try { TeachersOrCoursesPCB.setSelectedItem(rememberSelection); }
		catch(Exception e){ System.out.println("error setting TeachersOrCoursesPCB" + e.getMessage()); }
         TeachersOrCoursesPCB.validate();
   }

   /*******************************************************************************************/

   private PAMSComboBox getYears() {
      System.out.println(SOURCE + ".getYears");
      PAMSComboBox tempBox = new PAMSComboBox();
      int lastyr = Integer.parseInt(du.getSubstring(YEAR,0,2));
      if(lastyr < 12) lastyr += 100;
      lastyr -= 12;
      for(int a = 0; a < 15; a++) {
         if(lastyr >= 100) lastyr -= 100;
         String stuyear = Integer.toString(lastyr);
         int yearLen = stuyear.length();
         for(int b = yearLen; b < 2; b++)
            stuyear = "0"+stuyear;
         int nextyr = lastyr + 1;
         if(nextyr >= 100) nextyr -= 100;
         String stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();
         for(int b = yearLen; b < 2; b++)
            stunyear = "0"+stunyear;
         stuyear = stuyear + stunyear;
         tempBox.addItem(stuyear);
         lastyr++;
      }
      //reverse this box
      PAMSComboBox tempBox2 = new PAMSComboBox();
      int num = tempBox.getItemCount();
      num--;
      for(int a = num; a > 0; a--) {
         tempBox.setSelectedIndex(a);
         tempBox2.addItem(tempBox.getSelectedItem());
      }
      tempBox2.setSelectedItem(YEAR);
      tempBox2.setEditable(true);
      return tempBox2;
   }

  /***************************************************************************************/

   private PAMSComboBox getSchools(String district) {
      System.out.println(SOURCE + ".getSchools");
      PAMSComboBox tempBox = new PAMSComboBox();
      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
                             "WHERE spschool IS NOT NULL " +
                             "AND spyear = '" + YEAR + "' "
                               + "and spdistrict = '" + district + "' "
                             + "ORDER BY spschool";
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);
         if(schoolsRS.first()) {
            do {
               String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
               String schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
               tempBox.addItem(schoolNum + " " + schoolName);
            } while(schoolsRS.next());
         }
      } catch(Exception sqle) {
         System.out.println("Exception: " + sqle);
         sqle.printStackTrace();
      }
      return tempBox;
   }

   /***************************************************************************************/

   private void refreshSchools(String district) {
      System.out.println(SOURCE + ".refreshSchools");
      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
                             "WHERE spschool IS NOT NULL " +
                             "AND spyear = '" + YEAR + "' "
                               + "and spdistrict = '" + district + "' "
                             + "ORDER BY spschool";
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         schoolPCB.removeAllItems();
         Vector schV = PullPD(SetupValue.getSchools(dLink, master.getSA(), yearPCB.getSelectedItem().toString(), districtPCB.getSelectedItem().toString()),false);
         for(int i = 0; i < schV.size(); i++)
   	      schoolPCB.addItem(StringUtil.scrub(schV.elementAt(i).toString()));
   	}catch(Exception sqle) {
            System.out.println(selectSchools);
            System.out.println("Exception: " + sqle);
            sqle.printStackTrace();
         }
   }

   /***************************************************************************************/

   private void getNurses(String district) {
      System.out.println(SOURCE + ".getNurses");
      String sYear = "";
      try{ 	// years <=90 are 2000's, years >=91 are 1900's
      	   if(Integer.parseInt(du.getSubstring(YEAR,0,2)) <= 90)
      			sYear = "20" + du.getSubstring(YEAR,0,2);
      	   else	sYear = "19" + du.getSubstring(YEAR,0,2);
      }catch(Exception nfe){
      		nfe.printStackTrace();
      		du.printException("getNurses","NumberFormatException",nfe);
      		sYear = "2007";
      }
      if(district == null)
         district = "";
      district = district.trim();
      String sNurseQuery = "SELECT DISTINCT personalinfo.pefirstname,personalinfo.pelastname,personalinfo.pemiddlename "
        + "FROM personalinfo,pesitpos "
        + "WHERE pesitpos.ref = personalinfo.recnum "
        + "AND (pesitpos.func = '2130' OR pesitpos.func = '2131' OR pesitpos.func = '2132' "
        + "OR pesitpos.func = '2133' OR pesitpos.func = '2134' OR pesitpos.obj||pesitpos.func "
        + "in ('1132152','1132153')) AND pesitpos.schoolyr = '" + sYear + "' ";
      if(!district.equals(""))
         sNurseQuery += " and pedistrict='"+district+"' ";
      sNurseQuery += "ORDER BY personalinfo.pelastname,personalinfo.pefirstname";
      ResultSet rsNurse  = null;
      try {
         if(dLink == null) dLink = new PCLDataLink(master.getConnection());
         rsNurse = dLink.executeQuery(sNurseQuery,true);
         rsNurse.beforeFirst();
         while(rsNurse.next())  {
            String sNameFirst = du.noNull(rsNurse.getString("pefirstname"));
            String sNameLast  = du.noNull(rsNurse.getString("pelastname"));
            String sNameMid   = du.noNull(rsNurse.getString("pemiddlename"));
            if(sNameMid.length() > 1)
               sNameMid = du.getSubstring(sNameMid,0,1).toUpperCase()+".";
            String sName = sNameLast+", "+sNameFirst;
            pcbNurses.addItem(sName.trim());
         }
      } catch(SQLException sqe) { System.out.println("IN getNurses()... SQLException: " + sqe);}
      if(pcbNurses.getItemCount() == 0)
	      pcbNurses.addItem("*NO NURSES FOUND*");
   }

   /***************************************************************************************/
   
       private PAMSComboBox getDistricts() {
          System.out.println(SOURCE + ".getDistricts");
         Vector districtVector = du.getDistricts(DISTRICT);
         return(new PAMSComboBox(districtVector));
      }

   /*******************************************************************************************/

   private PAMSComboBox makeCombo() {
      System.out.println(SOURCE + ".makeCombo");
      Vector temp = new Vector();
      temp.add("HOMEROOM");
      temp.add("PERIOD 1");
      temp.add("PERIOD 2");
      temp.add("PERIOD 3");
      temp.add("PERIOD 4");
      temp.add("PERIOD 5");
      temp.add("PERIOD 6");
      temp.add("PERIOD 7");
      temp.add("PERIOD 8");
      return( new PAMSComboBox(temp));
   }

   /***************************************************************************************/
   private PAMSComboBox makeScreenTypeBox() {
      System.out.println(SOURCE + ".makeScreenTypeBox");
      Vector temp = new Vector();
      temp.add("VISION");
      temp.add("HEARING");
      temp.add("SCOLIOSIS");
      return( new PAMSComboBox(temp));
      }

   /*********************  returns a box of DISTINCT homerooms or period classes *****************************************/
   private PAMSComboBox setTypeOrderBox(String type) {
      System.out.println(SOURCE + ".setTypeOrderBox");
      vTypes = new Vector(1,1);
      String sQuery = "";
      String sElement = "";
      if(type.equals("HOMEROOM")) {
         sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 " +
            		"WHERE styear = '" + YEAR
            		+ "' AND stschool = '" + SCHOOL + "' AND sthomeroom IS NOT NULL "
            		+ "and stdistrict = '" + DISTRICT + "' "
            		+ "ORDER BY sthomeroom";
         vTypes.addElement("ALL TEACHERS");
         try {
            if(dLink == null) dLink = new PCLDataLink(master.getConnection());
            rs = dLink.executeQuery(sQuery,true);
            rs.beforeFirst();
            sElement = "";
            while(rs.next()) {
            	sElement = du.noNull(rs.getString("sthomeroom"));
            	if(!du.isBlank(sElement))
            		vTypes.addElement(sElement);
            }   // while(rs.next())
            rs.close();
         } // try
         catch(SQLException sqle) {
            System.out.println("In hePostVisionScreening - setTypeOrderBox- SQLException: "+sqle.getMessage());
            System.out.println("QUERY: "+sQuery);
         }
      }
      else if(du.isStringEq(du.getSubstring(type,0,6),"PERIOD",true)){
      	String sPeriod = "0" + du.getSubstring(HomeRoomOrPeriodPCB.getSelectedItem().toString(),7,8);
         vTypes = getClasses(sPeriod);
   	}
      return (new PAMSComboBox(vTypes));
   }

   /*************************************************************************************/
   private void okayButton_Action() {
      System.out.println(SOURCE + ".okayButton_Action");
	  int response;
	  if(!PostVision.isSelected() && !PostHearing.isSelected() && !PostBoth.isSelected())
	    JOptionPane.showMessageDialog(null,"You must select vision / hearing / or both ");
	  else {
		String VisionPostD = du.noNull(setupDateJTF.getText().toString());
        String HearingPostD = du.noNull(setupHearingDateJTF.getText().toString());
        String VisionMessage = "\nvision screenings (orange items) ";
        HearingPostD = VisionPostD;
        String HearingMessage = "\nhearing screenings (green items) ";
        String BothMessage = VisionMessage + " and " + HearingMessage;
        String message = "This program will post ";
        if(PostVision.isSelected()) message += VisionMessage;
        if(PostHearing.isSelected()) message += HearingMessage;
        if(PostBoth.isSelected()) message+=BothMessage;
        message += "for " + VisionPostD + ".\n";
        message += "Do you wish to continue?";
	      response = JOptionPane.showConfirmDialog(null, message , "Confirm Your Action",
	                                                JOptionPane.YES_NO_OPTION,
	                                                JOptionPane.QUESTION_MESSAGE);
	     if(response != 0) {
	     	setupButton_Action();
	     	return;
	     }else{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			grabVars();
			writeSetup();
			readDefaults();
			buildSIDNO();
			buildResults();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		  }
		}
   }

   private void okayButton_actionPerformed(ActionEvent ae) {
   	  System.out.println(SOURCE + ".okayButton_actionPerformed");
      if(ae.getSource() == okayButton) {
         okayButton_Action();
      }
   }

   private void okayButton_keyTyped(KeyEvent ke){
   	  System.out.println(SOURCE + ".okayButton_keyTyped");
   	  if(ke.getSource() == okayButton)
   	  	okayButton_Action();

	}

   /*************************************************************************************/
   private void trimVectorData(Vector vec, Vector howLongVec) {
      System.out.println(SOURCE + ".trimVectorData");
      if(vec == null) return;
      for(int j = 0; j < vec.size(); j++){
         Vector tempVec = new Vector();
         tempVec = (Vector)vec.elementAt(j);
         for(int k = 0; k < 21 ; k++) {
            String temp = tempVec.elementAt(k).toString();
            Vector trimToVec2 = (Vector)howLongVec.elementAt(k);
            String trimToString = trimToVec2.elementAt(k).toString();
            if(trimToString.equals(""))
	          return;
            int trimTo = Integer.parseInt(trimToString);
            if(temp.equals(""))
               continue;
            else
            	if( k < 23){
               	if(temp.length() > trimTo)
               		temp = temp.substring(0,trimTo);
               	tempVec.setElementAt(temp,k);
	       }else
	          break;
         }
         vec.setElementAt(tempVec,j);
      }
   }

   /***************************************************************************/
   public Vector manipulatePrintData(Vector vec){
   System.out.println(SOURCE + ".manipulatePrintData");
   	Vector returnVec = new Vector();
   	for (int i = 0; i < vec.size(); i++){
		Vector tempVec = new Vector();
   		tempVec = (Vector) vec.elementAt(i);
		for( int k = (tempVec.size() -1); k > 0; k--){
   			if(k > 22)
   				tempVec.removeElementAt(k);
   		}
   		for(int k = 0; k < tempVec.size(); k++)
   			if( k == 0)
   				tempVec.removeElementAt(k);
   	}
   	return returnVec;
   }// public Vector manipulatePrintData(Vector vec)

   /******************************************************************************************/
   private void selectB_actionPerformed(ActionEvent ae) {
   System.out.println(SOURCE + ".selectB_actionPerformed");
      if(selectB.getText().equals("Select All")){ // select all
         for (int r = 0; r < masterTable.getRowCount(); r++)
            masterTable.setValueAt(new Boolean(true),r,0);
         selectB.setText("Unselect All");
      }else{ // unselect all
      	for (int g = 0; g < masterTable.getRowCount(); g++)
            masterTable.setValueAt(new Boolean(false),g,0);
        selectB.setText("Select All");
  	 }
   }

  // ************************
  private void printButton_Action() {
    System.out.println (SOURCE + ".printButton_Action");
    Vector numberVec = new Vector();
    Vector sendVec = new Vector();

    // column lengths handed to trimVectorData
    for (int i=2;i<31;i++) {
      switch (i) {
        case 2: numberVec.add("25"); break;
        case 3: numberVec.add("2"); break;
        case 4: break;
        case 5: numberVec.add("1"); break;
        case 6: numberVec.add("1"); break;
        case 7: numberVec.add("11"); break;
        case 8: numberVec.add("11"); break;
        case 9: numberVec.add("11"); break;
        case 10: numberVec.add("11"); break;
        case 11: numberVec.add("11"); break;
        case 12: numberVec.add("11"); break;
        case 13: numberVec.add("11"); break;
        case 14: numberVec.add("11"); break;
        case 15: numberVec.add("11"); break;
        case 16: numberVec.add("11"); break;
        case 17: numberVec.add("11"); break;
        case 18: numberVec.add("11"); break;
        case 19: numberVec.add("1"); break;
        case 20: numberVec.add("11"); break;
        case 21: numberVec.add("11"); break;
        case 22: numberVec.add("11"); break;
        case 23: numberVec.add("11"); break;
        case 24: numberVec.add("11"); break;
        case 25: numberVec.add("11"); break;
        case 26: numberVec.add("11"); break;
        case 27: numberVec.add("0"); break;
        case 28: numberVec.add("20"); break;
        case 29: numberVec.add("20"); break;
        case 30: numberVec.add("20"); break;
      }
      // The same numberVec object is added on each pass, so every element of sendVec refers to
      // that one list of lengths.
      sendVec.add(numberVec);
    }
    Vector data = new Vector();
    Vector  header = new Vector();
    String  temp = "";
    for (int b=2;b<=35;b++) {
			temp = masterTable.getColumnName(b).trim();
      // Columns 4 and 19 never get a header. From 27 upward only 27, 30 and 31 are kept, because
      // 28, 29 and 32 to 35 are excluded.
      if ((b!=4) && (b!=19) && ((b<27)|((b!=28) && (b!=29) && (b!=32) && (b!=33) && (b!=34) && (b!=35) && (b!=36)))) {
        System.out.println (" adding: " + temp + "  for master column: " + b);
        header.addElement(temp);
			}
    }
    for (int a=0;a<masterTable.getRowCount();a++) {
      Vector row = new Vector();
      // Each printed row skips columns 4, 19 and 31. Every column above 27 is printed blank rather
      // than read from the table.
      for (int b=2;b<35;b++) {
        if ((b!=4) && (b!=19) ) {
          temp = "";
          if (b > 27) {
            temp = "";
          } else {
            // A null cell would throw here, so every cell in columns 2 to 27 (except 4 and 19)
            // must hold a value.
            temp = masterTable.getValueAt(a,b).toString().trim();
          }
          if ((b<27) || (b!=31)) {
            row.addElement(temp);
          }
        }  
      }
      data.addElement(row);
    }
	  System.out.println (" headers: " + header);
    // The teacher for the report title is taken from the first row, so printing needs at least one
    // row in the table.
    String Teacher = masterTable.getValueAt(0,4).toString().trim();
    trimVectorData(data,sendVec);
    miscTableHide tm = new miscTableHide(data, header);
    TableSorter ts = new TableSorter(tm);
    JTable jt = new JTable(ts);
    // Widths are set for printed columns 0 to 23 only, so the printed table must have at least 24
    // columns.
    jt.getColumnModel().getColumn(0).setWidth(75);
    jt.getColumnModel().getColumn(1).setWidth(17);
    jt.getColumnModel().getColumn(2).setWidth(3);
    jt.getColumnModel().getColumn(3).setWidth(6);
    jt.getColumnModel().getColumn(4).setWidth(37);
    jt.getColumnModel().getColumn(5).setWidth(35);
    jt.getColumnModel().getColumn(6).setWidth(35);
    jt.getColumnModel().getColumn(7).setWidth(20);
    jt.getColumnModel().getColumn(8).setWidth(20);
    jt.getColumnModel().getColumn(9).setWidth(20);
    jt.getColumnModel().getColumn(10).setWidth(25);
    jt.getColumnModel().getColumn(11).setWidth(25);
    jt.getColumnModel().getColumn(12).setWidth(20);
    jt.getColumnModel().getColumn(13).setWidth(20);
    jt.getColumnModel().getColumn(14).setWidth(50);
    jt.getColumnModel().getColumn(15).setWidth(25);
    jt.getColumnModel().getColumn(16).setWidth(6);
    jt.getColumnModel().getColumn(17).setWidth(37);
    jt.getColumnModel().getColumn(18).setWidth(25);
    jt.getColumnModel().getColumn(19).setWidth(25);
    jt.getColumnModel().getColumn(20).setWidth(25);
    jt.getColumnModel().getColumn(21).setWidth(25);
    jt.getColumnModel().getColumn(22).setWidth(25);
    jt.getColumnModel().getColumn(23).setWidth(25);
    String schTemp = "Dist: " + DISTRICT + " Sch: " + SCHOOL;
    new miscPrintJasperReport (jt,
                    1,
                    "VISION/HEARING SCREENING REPORT",
                    displayDate.format(SCREENINGDATE),
                    SCHOOLNAME,
                    schTemp,
                    Teacher,
                    NURSES,
                    "hePostVisionScreening",
                    "",
                    "",
                    "",
                    10,
                    6,
                    true,0);
  }

//----------------------------------------
  private void printButton_actionPerformed( ActionEvent ae ) {
  System.out.println (SOURCE + ".printButton_actionPerformed");
    printButton_Action();
  }

//----------------------------------------
  private void printButton_keyTyped( KeyEvent ke ) {
  System.out.println (SOURCE + ".printButton_keyTyped");
    printButton_Action();
  }

//----------------------------------------
  private void setupButton_Action() {
  System.out.println (SOURCE + ".setupButton_Action");
    // The setup dialog is built once. Later presses show the same dialog again, so any settings
    // made in it are kept.
    if (SETUPBOX == null)
      buildSetup();
    else
      SETUPBOX.setVisible(true);
  }

//----------------------------------------
  private void setupButton_actionPerformed( ActionEvent ae ) {
  System.out.println (SOURCE + ".setupButton_actionPerformed");
    // The source check makes sure the action runs only for events coming from the setup button.
    if (ae.getSource() == setupButton) {
      setupButton_Action();
      return;
    }
  }

//----------------------------------------
  private void setupButton_keyTyped( KeyEvent ke ) {
  System.out.println (SOURCE + ".setupButton_keyTyped");
    if (ke.getSource() == setupButton) {
      setupButton_Action();
      return;
    }
  }

//----------------------------------------
  private void deleteButton_actionPerformed( ActionEvent ae ) {
    System.out.println (SOURCE + ".deleteButton_actionPerformed");
    if (ae.getSource() == deleteButton) {
      deleteButtonAction();
      return;
		}
	}

//----------------------------------------
  private void deleteButton_keyTyped( KeyEvent ke ) {
    System.out.println (SOURCE + ".deleteButton_keyTyped");
    if (ke.getSource() == deleteButton) {
			deleteButtonAction();
      return;
		}
	}

//----------------------------------------
  private void quitButton_Action() {
  System.out.println (SOURCE + ".quitButton_Action");
      closeAll();
  }

//----------------------------------------
  private void quitButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == quitButton) {
      quitButton_Action();
      return;
    }
  }

//----------------------------------------
  private void quitButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == quitButton) {
      quitButton_Action();
      return;
    }
  }

  // **********************************************
//----------------------------------------
  private void defaultButton_actionPerformed( ActionEvent ae ) {
    // Each press makes a new defaults panel over the same preferences object and replaces the
    // earlier gdp.
    gdp = new GetDefaultsPanel(Defaults);
  } // end defaultButton_actionPerformed

//----------------------------------------
  private void defaultButton_keyTyped( KeyEvent ke ) {
    gdp = new GetDefaultsPanel(Defaults);
  }

//----------------------------------------
  private void helpButton_Action() {
    // The help screen is opened with the key for this screen.
    new ApplicationHelpScreen ( "helphePostVisionScreening");
  }

  private void helpButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == helpButton) {
      helpButton_Action();
      return;
    }
  }

//----------------------------------------
  private void helpButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == helpButton) {
      helpButton_Action();
      return;
    }
  }

//----------------------------------------
  private void termsButton_Action() {
    try {
      // The wait cursor is set back to the default only when miscDoTerms returns normally. If an
      // exception is thrown, the wait cursor stays on.
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    } catch (NullPointerException ee) {
      System.out.println("NullPointerException in termsButton_Action: "+ee);
      ee.printStackTrace();
    }
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Terms Error: " + ee + " while trying to open stFindBox";
      JOptionPane.showMessageDialog(null,
                                    message,
                                   "Error",
                                    JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
      System.out.println("Unable to run program 'miscDoTerms'");
    }
  }

//----------------------------------------
  private void termsButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == termsButton) {
      termsButton_Action();
      return;
    }
  }

//----------------------------------------
  private void setValueString( String valueString ) {
    this.valueString = valueString;
  }

//----------------------------------------
  private void termsButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == termsButton) {
      termsButton_Action();
      return;
    }
  }

//----------------------------------------
  private void postButton_Action() {
    // Results are written to the database only when CheckSuspectedCondition returns true.
    if (CheckSuspectedCondition()) {
      updateDatabase();
    }
  }

//----------------------------------------
  private void postButton_actionPerformed( ActionEvent ae ) {
  if (ae.getSource() == postButton) {
      postButton_Action();
      return;
		}
  }

//----------------------------------------
  private void postButton_keyTyped( KeyEvent ke ) {
  if (ke.getSource() == postButton) {
      postButton_Action();
      return;
		}
	}

  // ---------------------------------------
  // Combo Box actions
  // ========================================

//----------------------------------------
  private void orderByPCB_actionPerformed( ActionEvent ae ) {
  if (ae.getSource() == HomeRoomOrPeriodPCB) {
    ORDERBY = HomeRoomOrPeriodPCB.getSelectedItem().toString().trim();
    // The returned box is not used. The second combo box is refilled from vTypes once
    // setTypeOrderBox has run.
    PAMSComboBox pcbTemp = setTypeOrderBox(ORDERBY);
    pcbTemp = null;
    // Old entries are cleared first, so items from the previous Home Room or Period choice are not
    // mixed in.
    TeachersOrCoursesPCB.removeAllItems();
    for (int i = 0; i < vTypes.size(); i++) {
      // Null entries in vTypes are passed through noNull before they are added.
      TeachersOrCoursesPCB.addItem(du.noNull(vTypes.elementAt(i).toString()));
    }
    TeachersOrCoursesPCB.validate();
  }
}

//----------------------------------------
  private void typeOrderPCB_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == TeachersOrCoursesPCB) {
      int indexOfSeparator = TeachersOrCoursesPCB.getSelectedItem().toString().lastIndexOf("/");
      // An item like "3/SMITH" gives TYPEORDER "3" and TEACH "SMITH". Only the last "/" splits, so
      // "A/B/C" gives "A/B" and "C".
      if (!(indexOfSeparator == -1)) {   // text after the last "/" is the teacher
        TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString().substring(0,indexOfSeparator);
        TEACH =     TeachersOrCoursesPCB.getSelectedItem().toString().substring(indexOfSeparator+1);
      } else {
        // With no "/", the whole item is the type order and no teacher is set.
        TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString();
        TEACH = "";
      }
    }
  }

//----------------------------------------
  private void userOkayButtonComments_actionPerformed (ActionEvent ae) {
    System.out.println(SOURCE+".userOkayButtonComments_actionPerformed");
    if (ae.getSource() == userOkayButton) {
      String tempString = du.noNull(userJTF.getText().toString());
      // A blank comment is refused and the dialog stays open so the user can type one or cancel.
      if (tempString.equals("")) {
        showErrorDlg("Please enter a comment or hit \"cancel\".");
        return;
      }
			masterTable.getModel().setValueAt (tempString,
                                         CURRENTROW,
                                         CURRENTCOLUMN);

			// The sort column is read before the edit is validated. Sorting again by that column
			// moves the edited row to its place under the current order.
			int i = listSorter.getSortColNum();

			masterTable.validate();
			listSorter.sortByColumn(i);
      if (!(USERDIALOG == null))
        USERDIALOG.dispose();
    }
  }

//----------------------------------------
  private void userOkayButtonComments_keyTyped (KeyEvent ke) {
    if (ke.getSource() == userOkayButton) {
      // This path cleans the text with makeString, while the button action path uses du.noNull.
      // Either way an empty result is refused.
      String tempString = makeString(userJTF.getText().toString());

      if (tempString.equals("")) {
        showErrorDlg("Please enter a comment or hit \"cancel\".");
        return;
      }
			masterTable.getModel().setValueAt (tempString,
                                         CURRENTROW,
                                         CURRENTCOLUMN);

			int i = listSorter.getSortColNum();

			masterTable.validate();
			listSorter.sortByColumn(i);
      if (!(USERDIALOG == null))
        USERDIALOG.dispose();
    }
  }

// *****************************
  private void readDefaults() {
    System.out.println(SOURCE + ".readDefaults");
    try {
      String line = "";
      // line starts as "" so the first lookup always runs. Each later ternary tests the value read
      // on the previous line.
      line = (line!=null) ? Defaults.getPreference("VNR") : "";
      // If a preference from VNR through HL4 is missing, getPreference gives null and trim throws.
      // The catch below then calls writeNonExistent.
      VNR = line.trim();
      line = (line!=null) ? Defaults.getPreference("VNL") : "";
      VNL = line.trim();
      line = (line!=null) ? Defaults.getPreference("ACR") : "";
      ACR = line.trim();
      line = (line!=null) ? Defaults.getPreference("ACL") : "";
      ACL = line.trim();
      line = (line!=null) ? Defaults.getPreference("MF") : "";
      MF = line.trim();
      line = (line!=null) ? Defaults.getPreference("MB") : "";
      MB = line.trim();
      line = (line!=null) ? Defaults.getPreference("CV") : "";
      CV = line.trim();
      line = (line!=null) ? Defaults.getPreference("PN") : "";
      PN = line.trim();
      line = (line!=null) ? Defaults.getPreference("GL") : "";
      GL = line.trim();
      line = (line!=null) ? Defaults.getPreference("TOOL") : "";
      TOOL = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR1") : "";
      HR1 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL1") : "";
      HL1 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR2") : "";
      HR2 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL2") : "";
      HL2 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR4") : "";
      HR4 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL4") : "";
      HL4 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR0.5") : "";
      // A missing HR0.5 becomes "Not Tested". line stays null, so the next ternary skips the HL0.5
      // lookup and HL500 is set to "".
      HR500 = (line==null) ? "Not Tested" : line.trim();
      line = (line!=null) ? Defaults.getPreference("HL0.5") : "";
      HL500 = (line==null) ? "Not Tested" : line.trim();
      // PL is read without the null chain, so a missing PL is stored as "Not Tested" whatever
      // happened above.
      line = Defaults.getPreference("PL");
      PL = (line==null) ? "Not Tested" : line.trim();

    // The values read are printed only when DefaultTest is set.
    if (DefaultTest) {
      System.out.println(" Defaults found in the system:");
         System.out.println(" VNR: " + VNR + " VNL: " + VNL);
         System.out.println(" ACR: " + ACR + " ACL: " + ACL);
         System.out.println(" MF: " + MF + " MB: " + MB + " CV: " + CV);
         System.out.println(" PN: " + PN + " GL: " + GL + " TOOL: " + TOOL);
         System.out.println(" PL: " + PL);
         System.out.println(" HR500: " + HR500 + " HL500: " + HL500);
         System.out.println(" HR1: " + HR1 + " HL1: " + HL1);
         System.out.println(" HR2: " + HR2 + " HL2: " + HL2);
         System.out.println(" HR4: " + HR4 + " HL4: " + HL4);
    }

    } catch (Exception ioe) {
      System.out.println("Problem reading the default settings. They may need to be set.");
      ioe.printStackTrace();
      // Runs when any default read above throws, including a missing key before HR0.5.
      writeNonExistent();
    }
  } // end readDefaults

  private String nThis(String theString) {
    String returnString = makeString(theString);
    if (returnString.equalsIgnoreCase("Not Tested"))
      returnString = "N";
    return returnString;
  }

	/**
	 * Builds the bottom row of buttons; each routes both clicks and typed keys to its own handler,
	 * and they are added left to right in the order shown.
	 */
	private JPanel buildButtonBar(){
		System.out.println (SOURCE+".buildButtonBar");
		
		selectB = new UIButton("Select All"); 
		selectB.setToolTipText("Selects/Unselects all rows");
		selectB.setBackground(panelbg);
		selectB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					selectB_actionPerformed(ae);
				}
			});

		printButton = new UIButton("Print"); 
		printButton.setToolTipText("Print above table");
		printButton.setMnemonic('P');
		printButton.setBackground(panelbg);
		printButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					printButton_actionPerformed(ae);
				}
			});
		printButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				printButton_keyTyped(ke);
			}
		});

		setupButton = new UIButton("Setup");
		setupButton.setToolTipText("Click for setup box");
		setupButton.setMnemonic('S');
		setupButton.setBackground(panelbg);
		setupButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					setupButton_actionPerformed(ae);
				}
			});
		setupButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				setupButton_keyTyped(ke);
			}
		});

		defaultButton = new UIButton("Defaults");
		defaultButton.setToolTipText("Click for defaults setup");
		defaultButton.setMnemonic('D');
		defaultButton.setBackground(panelbg);
		defaultButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					defaultButton_actionPerformed(ae);
				}
			});
		defaultButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				defaultButton_keyTyped(ke);
			}
		});

		postButton = new UIButton("Post");
		postButton.setToolTipText("Click to post results.");
		postButton.setMnemonic('O');
		postButton.setBackground(panelbg);
		postButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					postButton_actionPerformed(ae);
				}
			});
		postButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				postButton_keyTyped(ke);
			}
		});
		
		quitButton = new UIButton("Quit"); 
		quitButton.setToolTipText("Click to quit this program");
		quitButton.setMnemonic('Q');
		quitButton.setBackground(panelbg);
		quitButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					quitButton_actionPerformed(ae);
				}
			});
		quitButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				quitButton_keyTyped(ke);
			}
		});

		helpButton = new UIButton("Help"); 
		helpButton.setToolTipText("Click for help");
		helpButton.setMnemonic('H');
		helpButton.setBackground(panelbg);
		helpButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					helpButton_actionPerformed(ae);
				}
			});
		helpButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				helpButton_keyTyped(ke);
			}
		});

		termsButton = new UIButton("Terms");
		termsButton.setToolTipText("Click for the Terms");
		termsButton.setMnemonic('T');
		termsButton.setBackground(panelbg);
		termsButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					termsButton_actionPerformed(ae);
				}
			});
		termsButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				termsButton_keyTyped(ke);
			}
		});

		deleteButton = new UIButton("Delete"); 
		deleteButton.setToolTipText("Click to delete above records.");
		// The Delete mnemonic is L and Post's is O because D and P are already taken by Defaults
		// and Print.
		deleteButton.setMnemonic('L');
		deleteButton.setBackground(panelbg);
		deleteButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					deleteButton_actionPerformed(ae);
				}
			});
		deleteButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				deleteButton_keyTyped(ke);
			}
		});
		//add buttons to bottom 
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(panelbg);
		buttonPanel.add(selectB);
		buttonPanel.add(printButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(defaultButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(postButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);

		return buttonPanel;
	}

	/**
	 * Rebuilds the whole window: column setup, table, listeners and buttons; dummy fills the table
	 * with ten blank rows.
	 */
	private void buildThis(boolean dummy){
		System.out.println (SOURCE+".buildThis");

		// The frame is emptied and disposed before rebuilding, so a repeat call does not stack a
		// second table and button bar on the old ones; dispose keeps the frame object usable for
		// the setVisible call at the end.
		if (this != null){
			getContentPane().removeAll();
			System.out.println ("DISPOSING OF THIS");
			dispose();
		}

		Vector vSortType = new Vector(1,1);
		// HEADERVECTOR, WIDTHS and TIPS are cleared here but vColor is not, so on a repeat call
		// vColor keeps its old entries ahead of the new ones and COLORS is read from the stale
		// front of the list.
		HEADERVECTOR.clear();
		WIDTHS.clear();
		TIPS.clear();
		int i;

		// establish headers
		HEADERVECTOR.addElement("Select");//0
		WIDTHS.addElement("40");
		TIPS.addElement("Select for a referral");
		vColor.addElement(aqua);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("R");//1
		WIDTHS.addElement("20");
		TIPS.addElement("Existing Record");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NAME");//2
		WIDTHS.addElement("158");
		TIPS.addElement("Student Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("GR");//3
		WIDTHS.addElement("20");
		TIPS.addElement("Student Grade");
		vColor.addElement(lgtyellow);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("TEACHER");//4
		WIDTHS.addElement("96");
		TIPS.addElement("Class/Teacher");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("-");//5
		WIDTHS.addElement("20");
		TIPS.addElement("");
		vColor.addElement(aqua);
		vSortType.addElement("0");

		///VISION
		HEADERVECTOR.addElement("VRF");//6
		WIDTHS.addElement("30");
		TIPS.addElement("Referred for Vision");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("SC V");//7
		WIDTHS.addElement("100");
		TIPS.addElement("Suspected Condition Vision");
		vColor.addElement(peach);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("AC-R");//8
		WIDTHS.addElement("70");
		TIPS.addElement("Visual Acuity Right");
		vColor.addElement(peach);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("AC-L");//9
		WIDTHS.addElement("70");
		TIPS.addElement("Visual Acuity Left");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("MF");//10
		WIDTHS.addElement("70");
		TIPS.addElement("Muscle Fusion Pass/Fail");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("MB");//11
		WIDTHS.addElement("70");
		TIPS.addElement("Muscle Balance");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("CV");//12
		WIDTHS.addElement("70");
		TIPS.addElement("Color Vision Pass");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("N-R");//13
		WIDTHS.addElement("70");
		TIPS.addElement("Near Vision Right");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("N-L");//14
		WIDTHS.addElement("70");
		TIPS.addElement("Near Vision Left");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("PN");//15
		WIDTHS.addElement("20");
		TIPS.addElement("Has a prescription for glasses");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("GL");//16
		WIDTHS.addElement("20");
		TIPS.addElement("Wore Glasses at Screening");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("TOOL");//17
		WIDTHS.addElement("96");
		TIPS.addElement("Screening Tool Used");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("PL");//18
		WIDTHS.addElement("55");
		TIPS.addElement("Plus Lens");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("V Post Date");//19
		WIDTHS.addElement("70");
		TIPS.addElement("Vision Post Date");
		vColor.addElement(peach);
		vSortType.addElement("0");

		///HEARING
		HEADERVECTOR.addElement("HRF");//20
		WIDTHS.addElement("30");
		TIPS.addElement("Referred for Hearing");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("SC H");//21
		WIDTHS.addElement("100");
		TIPS.addElement("Suspected Condition Hearing");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("HR 0.5");//22
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 0.5khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("HL 0.5");//23
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 0.5khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 1");//24
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 1khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 1");//25
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 1khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 2");//26
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 2khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 2");//27
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 2khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 4");//28
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 4khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 4");//29
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 4khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("H Post Date");//30
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing Post Date");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NAME.");//31
		WIDTHS.addElement("158");
		TIPS.addElement("Student Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("V CMTS");//32
		WIDTHS.addElement("164");
		TIPS.addElement("Vision Screening Comments");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("H CMTS");//33
		WIDTHS.addElement("164");
		TIPS.addElement("Hearing Screening Comments");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NURSE");//34
		WIDTHS.addElement("102");
		TIPS.addElement("Nurse Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		// Width 0 hides the columns from 35 to 45 while their data stays in the model, where later
		// lookups can read it by index.
		HEADERVECTOR.addElement("HIDDEN SSN");//35
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN MEDICAID NUMBER");//36
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN SID NO ");//37
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("HIDDEN VISION RECNUM");//38
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN HEARING RECNUM");//39
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("HIDDEN phone");//40
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN DOB");//41
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN ADDY");//42
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN CITY");//43
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN STATE");//44
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN zip");//45
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		// columnsVisible is only sized here; every entry starts false.
		columnsVisible = new boolean[HEADERVECTOR.size()];
		COLORS = new Color[HEADERVECTOR.size()];
		for (i=0;i<HEADERVECTOR.size();i++){
			COLORS[i]=(Color)vColor.elementAt(i);
		}

		// SORTING********************************
		nSortType = new int [HEADERVECTOR.size()];
		for (i=0;i<HEADERVECTOR.size(); i++){
			nSortType[i] = Integer.parseInt(((String)vSortType.elementAt(i)));
		}

		// With dummy set, ten rows of empty strings fill the table; with it unset, vecData must
		// already hold rows as wide as HEADERVECTOR.
		if (dummy){
			// oData is sized here but the table model is built from vecData.
			oData = new Object[10][HEADERVECTOR.size()];// dummy the table
			vecData = new Vector();  
			for (i=0; i<10; i++) {
				Vector tempVec = new Vector();  
				for(int j=0; j<HEADERVECTOR.size(); j++) {
					if (j == 0){
						tempVec.add(0,"");
					}
					else{
						tempVec.add(j,"");
					}
				}
				vecData.add(tempVec);   
			}
		}

		// create a close operation for this window
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				closeAll();
			}
		});

		setTitle(TITLE+" "+VERSION);
		JPanel thePanel = new JPanel(new BorderLayout());
		thePanel.setBackground(panelbg);

		// Sizing to the full screen; the 40 pixels taken off the frame height keep its bottom edge
		// clear of the lower screen edge.
		int ScreenHeight = (int)tk.getScreenSize().getHeight();
		int ScreenWidth = (int)tk.getScreenSize().getWidth();

		thePanel.setSize(ScreenWidth, ScreenHeight);
		setSize(ScreenWidth, ScreenHeight-40);
		//create the model for this table
		thisModel = new miscTableHide(vecData, HEADERVECTOR);// for hiding certain columns on command
		listSorter = new TableSorter(thisModel);
		masterTable = new JTable(listSorter);//table created with sort model
		listSorter.addMouseListenerToHeaderInTable(masterTable);//this handles the listener for the table sorting model
		// With single selection the minimum selected index is the one selected row or column.
		masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//SINGLE_SELECTION
		masterTable.setRowSelectionAllowed(true);
		// WATCHES WHICH ROW IS SELECTED(CURRENT ROW) FOR LATER REFERENCE
		ListSelectionModel rowSM = masterTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) 
					return;
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				// An empty selection leaves CURRENTROW at its last value rather than resetting it.
				if (!lsm.isSelectionEmpty()) {
					// CURRENTROW is a view index; after sorting it does not equal the index into
					// vecData.
					CURRENTROW = lsm.getMinSelectionIndex();//update current row
				}
			}
		});

		// WATCHES WHICH COLUMN IS SELECTED (CURRENT COLUMN) FOR LATER REFERENCE
		ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			//Ignore extra messages.
			if (e.getValueIsAdjusting()) 
				return;
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (!lsm.isSelectionEmpty()) {
				// CURRENTCOLUMN is a view column index, which changes if columns are moved.
				CURRENTCOLUMN = lsm.getMinSelectionIndex();//update current col
				}
			}
		});

		// Widths and colors must be set before auto resize is turned off, so the set widths are
		// kept and the zero width columns stay hidden.
		setColumns(masterTable,HEADERVECTOR,TIPS,WIDTHS,COLORS);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The rows start sorted on column 1 (R); setSortColNum keeps the sorter's own record of
		// that column in step.
		listSorter.sortByColumn(1);
		listSorter.setSortColNum(1);
		masterTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				masterTable_mousePressed(me);
			}
		});
		tableScroll = new JScrollPane(masterTable);//use scroll table
		thePanel.add(tableScroll,BorderLayout.CENTER);
		
		getContentPane().add(thePanel,BorderLayout.CENTER);
		// The button bar is rebuilt on every call, so its buttons and listeners are new after each
		// rebuild.
		JPanel aPanel = buildButtonBar();
		getContentPane().add(aPanel,BorderLayout.SOUTH);

		thePanel.repaint();
		this.repaint();
		setVisible(true);
		//check tool availability 

		if (ToolTest){
			// Only row 0 of the TOOL column (17) is checked, in view order after sorting, so an
			// empty table throws here before the check runs.
			String testTool = masterTable.getValueAt(0,17).toString().trim();
			System.out.println (" testing the tool: "+testTool);
			Vector toolV = mr.getVector("vision_screen_tools");
			boolean ValidTool = false;
			for (i=0;i<toolV.size();i++){
				// Each tool entry is matched from its fourth character on; entries of three
				// characters or fewer give an empty value and are skipped, so they never validate
				// a tool.
				String temp = makeString(toolV.elementAt(i).toString());
				String val = "";
				if (temp.length()>3){
					val = makeString(temp.substring(3));
				}
				if (!val.equals("")){
					System.out.println (" test: "+val);
					// Matching is exact and case sensitive against the trimmed cell text; a cell
					// that holds only spaces can never match.
					if (val.equals(testTool)){
						ValidTool = true;
					}
				}
			}
			// The warning is shown after setVisible, so it appears over the finished window; with
			// no matching entry, including an empty tool list, it always shows.
			if (!ValidTool){
				String msg ="The default Vision Test Tool is invalid.\nPlease set the default tool.";
				JOptionPane.showMessageDialog(null,msg,"Warning: Invalid Tool",JOptionPane.WARNING_MESSAGE);
			}
		}
	}

  private void createMedicaid() {
    System.out.println(SOURCE + ".createMedicaid");
    // The table is created before its sequence in the same batch, yet its recnum default calls
    // nextval on that sequence. Inserts only work if the whole batch ran and the sequence exists.
    String sql = " create table medicaid( " +
        "recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, " +
        "mcsidno char(9) NOT NULL, " +
        "mcbillno int NOT NULL, " +
        "mcpatlname char(60) NOT NULL, " +
        "mcpatfname char(35), " +
        "mcpatmidname char(25), " +
        "mcpatsuffix char(10), " +
        "mcpatmedicaidnum char(13), " +
        "mcpatadd1 char(55), " +
        "mcpatadd2 char(55), " +
        "mcpatcity char(30), " +
        "mcpatstate char(2), " +
        "mcpatzip char(15), " +
        "mcpatbirthdate date , " +
        "mcpatgender char(1), " +
        "mcpatssn char(9), " +
        "mcsuborgname char(60), " +
        "mcsubidnum char(7), " +
        "mcsubconname char(60), " +
        "mcsubcontelarea char(3), " +
        "mcsubcontelprefix char(3), " +
        "mcsubcontelephone char(4), " +
        "mcsubconemail char(256), " +
        "mcsubconfaxarea char(3), " +
        "mcsubconfaxprefix char(3), " +
        "mcsubconfaxphone char(4), " +
        "mcrecorgname char(60), " +
        "mcreccode char(80), " +
        "mcprovbilladd1 char(55), " +
        "mcprovbilladd2 char(55), " +
        "mcprovbillcity char(30), " +
        "mcprovbillstate char(2), " +
        "mcprovbillzip char(15), " +
        "mctransactcode int, " +
        "mcsent char(1), " +
        "mctransmitdate timestamp, " +
        "mcsavedate timestamp, " +
        "mcpatguardlname char(60), " +
        "mcpatguardfname char(35), " +
        "mcpatguardmidname char(25), " +
        "mcprovidnum char(9), " +
        "mcempid char(50), " +
        "mcpatphonearea char(3), " +
        "mcpatphoneprefix char(3), " +
        "mcpatphonenumber char(4), " +
        "mcschool char(6) );" +
        "create sequence medicaid_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      // This call uses execute, while the other create methods use executeUpdate, even though all
      // three send a two-statement DDL batch.
      dLink.execute(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create Medicaid and EXCEPTION: " + e.toString() +
                         ": " + sql);
    }
  }

  private void createMedicaidDefaults() {
    System.out.println(SOURCE + ".createMedicaidDefaults");
    String sql = " create table medicaiddefaults( " +
        "recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, " +
        "mdsuborgname char(60), " +
        "mdsubidnum char(7), " +
        "mdsubconname char(60), " +
    "mdsubcontelarea char(3), " +
    "mdsubcontelprefix char(3), " +
    "mdsubcontelephone char(4), " +
    "mdsubconemail char(256), " +
    "mdsubconfaxarea char(3), " +
    "mdsubconfaxprefix char(3), " +
    "mdsubconfaxphone char(4), " +
    "mdsubrecorgname char(60), " +
    "mdsubreccode char(80), " +
    "mdprovbilladd1 char(55), " +
    "mdprovbilladd2 char(55), " +
    "mdprovbillcity char(30), " +
    "mdprovbillstate char(2), " +
    "mdprovbillzip char(15), " +
    "mdempid char(50), " +
    "mdprovidnum char(9), " +
    "mdclaimfacility char(2), " +
    "mdclaimprovsign char(1), " +
    "mdclaimprovaccept char(1), " +
    "mdclaimbenefits char(1), " +
    "mdclaimrelease char(1), " +
    "mdclaimpatientsign char(1), " +
    "mdclaimprogram char(3), " +
    "mdclaimepsdt char(1), " +
    "mdclaimcond char(2), " +
    "mdservprodqual char(2), " +
    "mdservunit char(2), "+
    "mdservepsdt char(1) );" +
    "create sequence medicaiddefaults_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidDEFAULTS and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  private void createMedicaidService() {
    System.out.println(SOURCE + ".createMedicaidService");
    String sql = " create table medicaidservice( " +
        "recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, " +
        "mcservsidno char(9) NOT NULL, " +
        "mcservbillno int NOT NULL, " +
        "mcservlname char(60) NOT NULL, " +
        "mcservfname char(35), " +
        "mcservmidname char(25), " +
        "mcservsuffix char(10), " +
        "mcservmedicaidnum char(13), "+
        "mcservssn char(9), "+
        "mcservprodqual char(2), "+
        "mcservprodid char(48), "+
        "mcservamount money, "+
        "mcservunit char(2), "+
        "mcservquantity double precision, "+
        "mcservespdt char(1), "+
        "mcservfamily char(1), "+
        "mcservdate date, "+
        "mcprovcode char(2), "+
        "mcprovrefidcode char(50), "+
        "mcprovlname char(60), "+
        "mcprovfname char(35), "+
        "mcprovmidname char(25), "+
        "mcprovsuffix char(10), "+
        "mcprovssn char(9), "+
        "mcclaimsubid int, "+
        "mcclaimtotalcharges money, "+
        "mcclaimfacility char(2), "+
        "mcclaimprovsign char(1), "+
        "mcclaimbenefits char(1), "+
        "mcclaimrelease char(1), "+
        "mcclaimprogram char(3), "+
        "mcclaimdelay char(2), "+
        "mcclaiminitialdate date, "+
        "mcclaimlastseendate date, "+
        "mcclaimservauthor char(1), "+
        "mcclaimpriorauthor char(50), "+
        "mcclaimepsdt char(1), "+
        "mcclaimcond char(2), "+
        "mcclaimhealthcarecode char(10), "+
        "mcservchangedate timestamp, "+
        "mcservtransactcode int, "+
        "mcservsent char(1), "+
        "mcservtransmitdate timestamp, "+
        "mcservepsdt char(1), "+
        "mcclaimprovaccept char(1), "+
        "mcclaimpatientsign char(1), "+
        "mcclaimhealthcarecode2 char(10), "+
        "mcclaimhealthcarecode3 char(10), "+
        "mcclaimhealthcarecode4 char(10), "+
        "mcservdiagnosisref char(1), "+
        "mcservdiagnosisref2 char(1), "+
        "mcservdiagnosisref3 char(1), "+
        "mcservdiagnosisref4 char(1) );"+
    "create sequence medicaidservice_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidSERVICE and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   * The tables are only created when the probe query throws. A null result set is logged and
   * treated as a missing table, but nothing is created in that case.
   */
  private void execMedicaidTest() {
    System.out.println(SOURCE + ".execMedicaidTest");
    String query = "select * from medicaid limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
        return;
      }
      else {
        System.out.println("In execMedicaidTest and medicaid table was present.");
        return;

      }
    }
    catch (SQLException ex) {
      String message = "SQL Exception - Executing Query: " + ex;
      System.out.println("In Exec Query: " + message);
      System.out.println("QUERY FOR ABOVE ERROR IS " + query);
      // All three tables are created together on one failed probe of medicaid. Each create method
      // logs its own SQLException and returns, so one failure does not stop the next.
      createMedicaid();
      createMedicaidDefaults();
      createMedicaidService();
    }
  }

  /**
   * Each probe selects a column that later schema versions added. A SQLException is read as
   * "column missing" and triggers the matching ALTER, whatever its real cause. makeString is
   * called only to touch the value.
   */
  private void execVisionHearingTest() {
    System.out.println(SOURCE + ".execVisionHearingTest");
    String query = "select recnum,visuspcond from vision limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          makeString(rs.getString("visuspcond") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the vision table.");
      ex.printStackTrace();
      // Type 1 adds visc, visuspcond and visuspcondcare in one statement, so visc and
      // visuspcondcare are assumed missing whenever visuspcond is.
      UpdateVisionTable(1);
    }

    query = "select recnum,vinearright,vinearleft from vision limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          // Only vinearleft is read, but vinearright is selected too, so a missing column of
          // either kind throws and sends control to the type 2 alter.
          makeString(rs.getString("vinearleft") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the vision table.");
      ex.printStackTrace();
      UpdateVisionTable(2);
    }

    query = "select recnum,hrsuspcond from hearing limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          makeString(rs.getString("hrsuspcond") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the hearing table.");
      ex.printStackTrace();
      UpdateHearingTable();
    }

  }

  /**
   * type 1 adds the suspected-condition columns; type 2 adds the near-vision columns. Any other
   * value runs nothing.
   */
  private void UpdateVisionTable(int type) {
    System.out.println(SOURCE + ".UpdateVisionTable");
    String query = "";
    String query2 = "";
    String query3 = "";
    if (type == 1) {
      query = "ALTER TABLE vision ADD ( visc char(2), visuspcond char(5), visuspcondcare char(2) )";
    }
    else if (type == 2) {
      query = "ALTER TABLE vision ADD vinearright char(5)";
      query2 = "ALTER TABLE vision ADD vinearleft char(5)";
    }
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      if (type == 1) {
        dLink.executeUpdate(query, true);
      }
      else if (type == 2) {
        // The two ADDs run one after another in the same try. If the first throws, for example
        // because vinearright already exists, vinearleft is never added.
        dLink.executeUpdate(query, true);
        dLink.executeUpdate(query2, true);
      }
    }
    catch (SQLException ex) {
      System.out.println(" Failure to update the vision table: \n" + query);
      ex.printStackTrace();
    }
  }

  private void UpdateHearingTable() {
    System.out.println(SOURCE + ".UpdateHearingTable");
    String query = "ALTER TABLE hearing ADD ( hrsc char(2), hrsuspcond char(5),hrsuspcondcare char(2) )";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(query, true);

    }
    catch (SQLException ex) {
      System.out.println(" Failure to update the hearing table: \n" + query);
      ex.printStackTrace();
    }
  }

  /**
   * A failed date dialog or formatter shows an error and falls through with an empty string, so
   * the field can be cleared rather than left unchanged.
   */
  private void showDate(JTextField datetxt) {
	System.out.println(SOURCE + ".showDate");
    String curDateStr = du.noNull(datetxt.getText() );

    String newDateStr = "";
    try {
      // The dialog is placed at one tenth of du's width and height from the top-left.
      GetADate newDate = new GetADate(curDateStr, "Screening Date", du.getWidth() / 10, du.getHeight() / 10, null);
      newDateStr = newDate.UsersInputDate;
    }
    catch (Exception e) {
      String message = "Could not find class GetADate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	  
    }
    // The dialog can return null, for example when it is cancelled. It is mapped to "" so
    // FormatDate and makeDate never receive null.
    if (newDateStr == null) {
      newDateStr = "";
    }

    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch (Exception e) {
      String message = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);

    datetxt.setText(finDateStr);
  }

  /**
   * Popups are passed CURRENTROW and CURRENTCOLUMN, which getTheLocation(me) sets from the event.
   * The toggle and Y/N cases instead use the table's selected row and column, so both pairs must
   * refer to the same cell.
   */
  private void masterTable_mousePressed(MouseEvent me) {

    if (masterTable != null) {

      final int col = masterTable.getSelectedColumn();
      final int row = masterTable.getSelectedRow();
      getTheLocation(me);
      String currentStudentName = "";
      String currentStudentLName = "";
      String currentStudentFName = "";
      String currentStudentMidName = "";
      String currentStudentSuffix = "";

      String currentStudentSID = "";
      String currentStudentGrade = "";

      switch (col) {

        // Column 0 holds a checkbox. Its value is compared as text, so anything other than "false"
        // is flipped to false, including null-like or unexpected values.
        case 0:
          String value = masterTable.getValueAt(row, col).toString().trim();
          if (value.equals("false")) {
            masterTable.setValueAt(new Boolean(true), row, col);
          }
          else {
            masterTable.setValueAt(new Boolean(false), row, col);
          }
          break;

        case 6:
          String ecrVRF = "VRF";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrVRF);
          break;

        case 7:
          String testA = masterTable.getValueAt(row, col).toString().trim();
          // substring(0,1) needs a non-empty cell. An empty or whitespace-only value throws
          // StringIndexOutOfBoundsException here, and in the same check for column 21.
          String firstCharA = testA.substring(0,1);
          // A cell starting with "N" is set to "Y" before the dialog opens, and the dialog is
          // given "N". Any other value is passed to the dialog unchanged.
          if (firstCharA.equals("N")) {
            masterTable.getValueAt(row, col).toString().
                trim();
            masterTable.setValueAt("Y", row, col);
            buildSuspectedCondition("N");
          }
          else {
            buildSuspectedCondition(testA);
          }
          break;

        case 8:
          String ecrAR = "AC-R";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecrAR);
          break;

        case 9:
          String ecrAL = "AC-L";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecrAL);
          break;

        case 10:
          String ecrMF = "MF";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrMF);
          break;

        case 11:
          String ecrMB = "MB";
          buildPopup2("MB", CURRENTROW, CURRENTCOLUMN, ecrMB);
          break;

        case 12:
          String ecrCV = "CV";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrCV);
          break;

        case 13:
          String ecr2R = "N-R";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecr2R);
          break;

        case 14:
          String ecr2L = "N-L";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecr2L);
          break;

        case 15:
          String ecr2PN = "PN";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecr2PN);
          break;

        case 16:
          String ecrGL = "GL";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrGL);
          break;

        case 17:
          String ecrTOOL = "TOOL";
          buildPopup2("TOOL", CURRENTROW, CURRENTCOLUMN, ecrTOOL);
          break;

        case 18:
          String ecrPlusLens = "Plus Lens";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrPlusLens);
          break;

        case 20:
          String ecrHRF = "HRF";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrHRF);
          break;

        case 21:
          String testB = masterTable.getValueAt(row, col).toString().trim();
          String firstCharB = testB.substring(0,1);
          if (firstCharB.equals("N")) {
            masterTable.getValueAt(row, col).toString().trim();
            masterTable.setValueAt("Y", row, col);
            buildSuspectedCondition("N");
          }
          else {
            buildSuspectedCondition(testB);
		  }
          break;

        case 22:
          String ecrHR0 = "HR-0.5khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR0);
          break;

        case 23:
          String ecrHL0 = "HL-0.5khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL0);
          break;

        case 24:
          String ecrHR1 = "HR-1khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR1);
          break;

        case 25:
          String ecrHL1 = "HL-1khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL1);
          break;

        case 26:
          String ecrHR2 = "HR-2khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR2);
          break;

        case 27:
          String ecrHL2 = "HL-2khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL2);
          break;

        case 28:
          String ecrHR4 = "HR-4khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR4);
          break;

        case 29:
          String ecrHL4 = "HL-4khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL4);
          break;

        // currentStudentName is always "" here, since nothing in this method assigns it before the
        // comments popup opens.
        case 32:
          getUserPopup(currentStudentName, "VISION COMMENTS", CURRENTROW,
                       CURRENTCOLUMN);
          break;

        case 33:
          getUserPopup(currentStudentName, "HEARING COMMENTS", CURRENTROW,
                       CURRENTCOLUMN);
          break;

      } //end switch mouseclicks

    } //end if != null
  }

  private Vector setHeaderInfo() {
	System.out.println(SOURCE + ".setHeaderInfo");
    Vector returnVector = new Vector();

    String districtName = "";
    String schoolName = "";
    String districtAddy = "";
    String schoolPhone = "";
    String schoolAddy = "";
    String selectDistrict = "";
    String schoolLocation = "";

    // Single quotes are doubled so DISTRICT can sit inside an SQL string literal, and null stays
    // null. In the query a null then prints as the text null.
    String SetupDist = DISTRICT == null ? null : DISTRICT.replace("'", "''");
    // quotes escaped for use inside SQL string literals
    String safeYear = YEAR == null ? null : YEAR.replace("'", "''");

    // The district header row is the sponsor record whose spschool is '700'; YEAR and DISTRICT are
    // quote-doubled above so a single quote in either ends up inside the string literal instead of
    // closing it.
    selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, " +
        "spmcity, spmzip, spphone1, spphone2 from sponsor where " +
        "spschool = '700' and spyear = '" + safeYear + "' and spdistrict = '" +
        SetupDist + "' order by spschool LIMIT 1";
    System.out.println(selectDistrict);

    Vector schools = new Vector();
    ResultSet schoolsRS;

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());

      }
      schoolsRS = dLink.executeQuery(selectDistrict, true);

      // If executeQuery returns null, this line throws NullPointerException, which the
      // SQLException handler does not catch.
      if (schoolsRS.first()) {
        schoolsRS.first();
        // With LIMIT 1 this loop runs at most once. districtName and schoolName both come from
        // spname of the same row.
        do {
          districtName = makeString(schoolsRS.getString("spname"));
          schoolName = makeString(schoolsRS.getString("spname"));
          districtAddy = makeString(schoolsRS.getString("spmaddress1")) + ", " +
              makeString(schoolsRS.getString("spmcity")) + ", " + makeString(
              schoolsRS.getString("spstate")) + " " + makeString(schoolsRS.
              getString("spmzip"));
          schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
          schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " + makeString(
              schoolsRS.getString("spmzip"));
          // The two phone columns are joined without a separator before formatPhone reformats the
          // combined digits.
          schoolPhone = makeString(schoolsRS.getString("spphone1")) +
              makeString(schoolsRS.getString("spphone2"));
          schoolPhone = formatPhone(schoolPhone);
        }
        while (schoolsRS.next());
        schoolsRS.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle);
    }

    // A school other than '700' gets a second lookup that overwrites only the school fields, so
    // district name and address keep the '700' row values. When SCHOOL is '700', the school fields
    // repeat the district row.
    if (! (SCHOOL.equals("700"))) {

      selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, " +
          "spmcity, spmzip, spphone1, spphone2 from sponsor where " +
          "spschool = '" + SCHOOL.replace("'", "''") + "' and spyear = '" + safeYear + "' and spdistrict = '" +
          SetupDist + "' order by spschool LIMIT 1";

      try {
        if (dLink == null) {
          dLink = new PCLDataLink(master.getConnection());

        }
        schoolsRS = dLink.executeQuery(selectDistrict, true);

        if (schoolsRS.first()) {
          schoolsRS.first();
          do {
            schoolName = makeString(schoolsRS.getString("spname"));
            schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
            // This location joins state and zip with ", ", while the district branch above uses a
            // space, so the same city can print two ways depending on SCHOOL.
            schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
                makeString(schoolsRS.getString("spstate")) + ", " + makeString(
                schoolsRS.getString("spmzip"));
            schoolPhone = makeString(schoolsRS.getString("spphone1")) +
                makeString(schoolsRS.getString("spphone2"));
            schoolPhone = formatPhone(schoolPhone);
          }
          while (schoolsRS.next());
          schoolsRS.close();
        }
      }
      catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle);
      }
    }

    // Callers read the header by position: district name, district address, school name, school
    // address, school location, school phone. The vector always holds six entries, left as empty
    // strings when a lookup finds no row or throws.
    returnVector.add(districtName);
    returnVector.add(districtAddy);
    returnVector.add(schoolName);
    returnVector.add(schoolAddy);
    returnVector.add(schoolLocation);
    returnVector.add(schoolPhone);

    System.out.println("in setup header and header = " + returnVector);
    return returnVector;
  }

  /**
   * Builds a report from tblDataV and shows it in the viewer; the column names chosen here must
   * match the field names the .jasper file expects, in the same order as each row of tblDataV.
   */
  private void printJasperReport(Vector tblDataV, String whichLetter) {
    try {

      Vector tblHeadersV = new Vector(1, 1);
      // District "067" always gets the screening column set, even when FINANCE is set; only other
      // districts with FINANCE on get the letter column set ending in "financial".
      if ( ( ! (DISTRICT.equals("067"))) && (FINANCE)) {
        tblHeadersV.addElement("districtName");
        tblHeadersV.addElement("districtAddress");
        tblHeadersV.addElement("schoolName");
        tblHeadersV.addElement("schoolAddress");
        tblHeadersV.addElement("schoolLocation");
        tblHeadersV.addElement("schoolPhone");
        tblHeadersV.addElement("studentFullName");
        tblHeadersV.addElement("stGrade");
        tblHeadersV.addElement("nurse");
        tblHeadersV.addElement("stPhone");
        tblHeadersV.addElement("stDOB");
        tblHeadersV.addElement("stAddy");
        tblHeadersV.addElement("stCity");
        tblHeadersV.addElement("stState");
        tblHeadersV.addElement("stZip");
        tblHeadersV.addElement("letterDate");
        tblHeadersV.addElement("screeningDate");
        tblHeadersV.addElement("financial"); //for financial letters
      }
      else {
        tblHeadersV.addElement("studentName");
        tblHeadersV.addElement("screenDate");
        tblHeadersV.addElement("Nurse");
        tblHeadersV.addElement("Teacher");
        tblHeadersV.addElement("Grade");
        tblHeadersV.addElement("Vision");
        tblHeadersV.addElement("glasses");
        tblHeadersV.addElement("with");
        tblHeadersV.addElement("LeftE");
        tblHeadersV.addElement("RightE");
        tblHeadersV.addElement("ColorT");
        tblHeadersV.addElement("Muscle");
        tblHeadersV.addElement("Hearing");
        tblHeadersV.addElement("LeftE1");
        tblHeadersV.addElement("RightE1");
        tblHeadersV.addElement("LeftE2");
        tblHeadersV.addElement("RightE2");
        tblHeadersV.addElement("LeftE3");
        tblHeadersV.addElement("RightE3");
        tblHeadersV.addElement("lost");
        tblHeadersV.addElement("schoolName");
      }

      try {
        JTable pTable = new JTable();
        try {
          // If the rows and headers cannot be built into a table, the error is only logged and the
          // empty table from above is kept, so the report is filled with no rows instead of
          // failing.
          pTable = new JTable(tblDataV, tblHeadersV);
        }
        catch (Exception buildprttbldata) {
          buildprttbldata.printStackTrace();
          System.out.println(
              "in method 'printJasperReport' exception buildprttbldata is:  " +
              buildprttbldata.toString());
        }
        // The fill call requires a parameter map, so an empty one is passed.
        HashMap hm = new HashMap(); //not really used; just a place holder

        // For district "067" only "ZacharyVisionHearing" produces output; any other letter name
        // shows nothing and raises no error.
        if (DISTRICT.equals("067")) {
          if (whichLetter.equals("ZacharyVisionHearing")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);

            // A second report, the color perception letter, is filled from the same table model
            // and opened in its own viewer right after the first.
            InputStream reportFile2 = rm.getClass().getResourceAsStream(
                "/jasper/ZacharyColorPerception.jasper");
            JasperPrint print2 = JasperFillManager.fillReport(reportFile2, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print2, false);
          }
        }
        else { //other districts
          if (whichLetter.equals("LoaderVisionReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("LoaderHearingReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("LoaderCVReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("VisionHearing")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
        }
      }
      catch (JRException jrexerr) {
        jrexerr.printStackTrace();
        System.out.println(
            "in method 'printJasperReport' exception jrexerr is:  " +
            jrexerr.toString());
        new showDialog(getContentPane(),
                       "Problem printing the report.\n\nERROR:\n\n" +
                       jrexerr.toString(), true);
      }
      catch (Exception jasperprinterr) {
        jasperprinterr.printStackTrace();
        System.out.println(
            "in method 'printJasperReport' exception jasperprinterr is:  " +
            jasperprinterr.toString());
        new showDialog(getContentPane(),
                       "Problem printing the report.\n\nERROR:\n\n" +
                       jasperprinterr.toString(), true);
      }
    }
    catch (Exception printrpterr) {
      printrpterr.printStackTrace();
      System.out.println(
          "in method 'printJasperReport' exception printerr is:  " +
          printrpterr.toString());
      new showDialog(getContentPane(),
                     "Problem printing the information.\n\nERROR:\n\n" +
                     printrpterr.toString(), true);
    }

  }

  /**
   * Formats a 10-digit number as "(225) 555-1234" and a 7-digit number as "555-1234"; null, empty
   * or any other length returns "". Characters are not checked to be digits.
   */
  private String formatPhone(String numberWithAreaCode) {
    System.out.println(SOURCE + ".formatPhone");
    String returnString = "";
    if (numberWithAreaCode == null) {
      return returnString;
    }
    if (numberWithAreaCode.equals("")) {
      return returnString;
    }
    if (numberWithAreaCode.length() == 10) {
      returnString = "(" + numberWithAreaCode.substring(0, 3) + ")" + " " +
          numberWithAreaCode.substring(3, 6) + "-" +
          numberWithAreaCode.substring(6);
    }
    if (numberWithAreaCode.length() == 7) {
      returnString = numberWithAreaCode.substring(0, 3) + "-" +
          numberWithAreaCode.substring(3);
    }
    return returnString;
  }

  /**
   * Returns the current date as MM/DD/YYYY with zero padding, e.g. March 5 gives "03/05/" followed
   * by the year.
   */
  private String getToday() {
    String returnDay = "";
    NumberFormat.getInstance();
    Calendar date = Calendar.getInstance();
    // Calendar.MONTH counts from 0, so 1 is added to get January as 1.
    int Month = date.get(Calendar.MONTH) + 1;
    int Day = date.get(Calendar.DAY_OF_MONTH);
    int Year = date.get(Calendar.YEAR);
    String stringMonth = String.valueOf(Month);
    if (Month < 10) {
      stringMonth = "0" + String.valueOf(Month);
    }
    String stringDay = String.valueOf(Day);
    if (Day < 10) {
      stringDay = "0" + String.valueOf(Day);
    }
    returnDay = stringMonth + "/" + stringDay + "/" + Year;
    return returnDay;
  }

  /**
   * Returns false as soon as one row has a failed vision or hearing result without a suspected
   * condition, after warning the user with that student's name; returns true when every row passes
   * or the table is empty.
   */
  private boolean CheckSuspectedCondition() {
    //Need to verify that there is a condition in the mandatory suspected field when appropriate

      System.out.println(SOURCE + ".CheckSuspectedCondition");
      Vector vec = new Vector();
      boolean needVision = false;
      boolean needHearing = false;
      boolean pass = true;
      // The flags and vector are reset for each row, so nothing carries over between students.
      for (int i = 0; i < masterTable.getRowCount(); i++) {
        needVision = false;
        needHearing = false;
        vec = new Vector();
        // Reads by fixed column index, so reordering masterTable's columns changes which value
        // each check uses; a null cell throws here because toString is called before makeString.
        String Name = makeString(masterTable.getValueAt(i, 2).toString());
        makeString(masterTable.getValueAt(i, 6).toString());
        String VSuspCond = makeString(masterTable.getValueAt(i, 7).toString());
        makeString(masterTable.getValueAt(i, 20).toString());
        String HSuspCond = makeString(masterTable.getValueAt(i, 21).toString());
        String nearRight = makeString(masterTable.getValueAt(i, 13).toString());
        String nearLeft = makeString(masterTable.getValueAt(i, 14).toString());
        String acuRight = makeString(masterTable.getValueAt(i, 8).toString());
        String acuLeft = makeString(masterTable.getValueAt(i, 9).toString());
        String mFusion = makeString(masterTable.getValueAt(i, 10).toString());
        String mBalance = makeString(masterTable.getValueAt(i, 11).toString());
        String plusLenses = makeString(masterTable.getValueAt(i, 16).toString());
        String hR500 = makeString(masterTable.getValueAt(i, 22).toString());
        String hR1 = makeString(masterTable.getValueAt(i, 24).toString());
        String hR2 = makeString(masterTable.getValueAt(i, 26).toString());
        String hR4 = makeString(masterTable.getValueAt(i, 28).toString());
        String hL500 = makeString(masterTable.getValueAt(i, 23).toString());
        String hL1 = makeString(masterTable.getValueAt(i, 25).toString());
        String hL2 = makeString(masterTable.getValueAt(i, 27).toString());
        String hL4 = makeString(masterTable.getValueAt(i, 29).toString());

        //vision
        if (nearRight.startsWith("F") || nearLeft.startsWith("F") ||
            acuRight.startsWith("F") || acuLeft.startsWith("F") ||
            mFusion.startsWith("F") || mBalance.startsWith("F") || plusLenses.startsWith("F")) {
          // A condition counts as chosen only when the value starts with "Y" and is at least 5
          // characters long; anything shorter is treated as missing.
          if ( (VSuspCond.startsWith("Y")) && (VSuspCond.length() >= 5)) {
          }
          else {
            String message = Name + " needs to have a vision suspected conition selected before the post action can run.";
            JOptionPane.showMessageDialog(null,
                         message,
                         "Warning: Missing data in Vision area!",
                         JOptionPane.WARNING_MESSAGE);
            pass = false;
            // Stops at the first incomplete row, so only one warning is shown per run.
            return pass;
          }
        }

        //hearing
        if (hR500.startsWith("F") || hR1.startsWith("F") || hR2.startsWith("F") ||
            hR4.startsWith("F") || hL500.startsWith("F") || hL1.startsWith("F") ||
            hL2.startsWith("F") || hL4.startsWith("F")) {
          if ( (HSuspCond.startsWith("Y")) && (HSuspCond.length() >= 5)) {
          }
          else {
            String message = Name + " needs to have a hearing suspected conition selected before the post action can run.";
            JOptionPane.showMessageDialog(null,
                         message,
                         "Warning: Missing data in Hearing area!",
                         JOptionPane.WARNING_MESSAGE);
            pass = false;
            return pass;
          }
        }
      }
      return pass;
    }

    /*************************************************************************************************
     * this method will update the database with the data entered into the table.
     ************************************************************************************************/
    private void updateDatabase(){
        System.out.println(SOURCE + ".updateDatabase");

        //determine if the record already exists in the database
        boolean bExistV = false;
        boolean bExistH = false;
        int nIndex  = -1;

        //create the query
        String sQuery = "";

        //vectors holding the data for the printed reports
        Vector printVisionVec = new Vector();
        Vector printCVVec = new Vector();
        Vector printHearingVec = new Vector();
        Vector headerVector = new Vector();
        headerVector = this.setHeaderInfo();

        String ChangeDate = "";
        Date change = new Date();
        ChangeDate = dataBaseDate.format(change);

        for (int i = 0; i < masterTable.getRowCount() ; i++){

            //check to see if the vision record already exists.
            String testVision = makeString(masterTable.getValueAt(i, 38).toString());
            String testHearing = makeString(masterTable.getValueAt(i, 39).toString());
            if (!testVision.equals("")){
                bExistV = true;

            } else {
                bExistV = false;

            }
            if (!testHearing.equals("")) {
                bExistH = true;

            } else {
                bExistH = false;

            }

            String sVISIDNO = masterTable.getValueAt(i, 37).toString();
            System.out.println("Sidno to look for: " + sVISIDNO);
            for (int j = 0; j < nSize; j++){
                if (du.isStringEq(sStuData[j][0], sVISIDNO, true)){
                    nIndex = j;
                }
            }
            System.out.println("nIndex = " + nIndex);
            //get the data from the data array created
            String sVILNAME = sStuData[nIndex][1];
            sVILNAME = du.trimString(sVILNAME, 25);
            System.out.println("lname " + sVILNAME);
            String sVIFNAME = sStuData[nIndex][2];
            System.out.println("fname "+ sVIFNAME);
            sVIFNAME = du.trimString(sVIFNAME, 25);
            String sVIMNAME = sStuData[nIndex][3];
            sVIMNAME = du.trimString(sVIMNAME, 25);
            //quotes in names are doubled for the SQL text
            sVILNAME = sVILNAME.replace("'", "''");
            sVIFNAME = sVIFNAME.replace("'", "''");
            sVIMNAME = sVIMNAME.replace("'", "''");
            String sVISSN = sStuData[nIndex][4];
            sVISSN = du.trimString(sVISSN, 9);
            String sVISCHOOL = sStuData[nIndex][5];
            sVISCHOOL = du.trimString(sVISCHOOL, 25);

            String sVIGRADE = masterTable.getValueAt(i, 3).toString();
            sVIGRADE = du.trimString(sVIGRADE, 25);


            String sVISCREENDATE = sDate + "";

            String sHRSCREENDATE = sHDate + "";
            Date sysDate = new Date();

            String sVIGLASSES = masterTable.getValueAt(i, 16).toString();
            if (du.isStringEq(sVIGLASSES, "Yes", true)){
                sVIGLASSES = "Y";
            }else if (du.isStringEq(sVIGLASSES, "No", true)){
                sVIGLASSES = "N";
            }else if (du.isStringEq(sVIGLASSES, "Not Tested", true)){
                sVIGLASSES = "*";
            }else{
                sVIGLASSES = "N";
            }

            String sVIMB = makeString(masterTable.getValueAt(i, 11).toString());
            if (du.isStringEq(sVIMB, "Not Tested", true)){
                sVIMB = "N";
            }else if (du.isStringEq(sVIMB, "Pass", true)){
                sVIMB = "1";
            }else if (du.isStringEq(sVIMB, "Fail", true)){
                sVIMB = "2";
            }else if (du.isStringEq(sVIMB, "Near Pass / Far Fail", true)){
                sVIMB = "3";
            }else if (du.isStringEq(sVIMB, "Far Pass / Near Fail", true)){
                sVIMB = "4";
            }else if (du.isStringEq(sVIMB, "Attempted", true)) {
                sVIMB= "A";
            }else {
                sVIMB = "N";
            }

            String sVICV = makeString(masterTable.getValueAt(i, 12).toString());
            if (du.isStringEq(sVICV, "Pass", true)){
                sVICV = "P";
            }else if (du.isStringEq(sVICV, "Fail", true)){
                sVICV = "F";
            }else if (du.isStringEq(sVICV, "Attempted", true)){
                sVICV = "A";
            }else if (du.isStringEq(sVICV, "Not Tested", true)){/* defaults to "N" for not checked */
                sVICV = "N";
            }else {
                sVICV = "N";
            }

            String sVIKM = masterTable.getValueAt(i, 5).toString();
            if (du.isStringEq(sVIKM, "*", true)){
                sVIKM = "*";
            }else if (du.isStringEq(sVIKM, "", true)){
                sVIKM = "";
            }else{
                sVIKM = "";
            }

            String sVICOMMENTS = masterTable.getValueAt(i, 32).toString();
            //quotes in the comments are doubled for the SQL text
            sVICOMMENTS = sVICOMMENTS.replace("'", "''");

            String sVIMF = makeString(masterTable.getValueAt(i, 10).toString());

            if (du.isStringEq(sVIMF, "Pass", true)){
                sVIMF = "P";
            }else if (du.isStringEq(sVIMF, "Fail", true)){
                sVIMF = "F";
            }else if (du.isStringEq(sVIMF, "Attempted", true)){
                sVIMF = "A";
            }else if (du.isStringEq(sVIMF, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIMF = "N";
            }else {
                sVIMF = "N";
            }

            String NearRight = "";
            String VINR = makeString(masterTable.getValueAt(i, 13).toString());
            if (du.isStringEq(VINR, "Pass", true)){
                VINR = "P";
                NearRight = "Pass";
            }else if (du.isStringEq(VINR, "Fail", true)){
                VINR = "F";
                NearRight = "Fail";
            }else if (du.isStringEq(VINR, "Fail - 25", true)) {
                VINR = "F0025";
                NearRight = "Fail 20/25";
            }else if (du.isStringEq(VINR, "Fail - 30", true)) {
                VINR = "F0030";
                NearRight = "Fail 20/30";
            }else if (du.isStringEq(VINR, "Fail - 40", true)) {
                VINR = "F0040";
                NearRight = "Fail 20/40";
            }else if (du.isStringEq(VINR, "Fail - 50", true)) {
                VINR = "F0050";
                NearRight = "Fail 20/50";
            }else if (du.isStringEq(VINR, "Fail - 60", true)) {
                VINR = "F0060";
                NearRight = "Fail 20/60";
            }else if (du.isStringEq(VINR, "Fail - 70", true)) {
                VINR = "F0070";
                NearRight = "Fail 20/70";
            }else if (du.isStringEq(VINR, "Fail - 80", true)) {
                VINR = "F0080";
                NearRight = "Fail 20/80";
            }else if (du.isStringEq(VINR, "Fail - 100", true)) {
                VINR = "F0100";
                NearRight = "Fail 20/100";
            }else if (du.isStringEq(VINR, "Fail - 200", true)) {
                VINR = "F2200";
                NearRight = "Fail 20/200";
            }else if (du.isStringEq(VINR, "Pass - 20", true)) {
                VINR = "P2020";
                NearRight = "Pass 20/20";
            }else if (du.isStringEq(VINR, "Pass - 25", true)) {
                VINR = "P2025";
                NearRight = "Pass 20/25";
            }else if (du.isStringEq(VINR, "Pass - 30", true)) {
                VINR = "P2030";
                NearRight = "Pass 20/30";
            }else if (du.isStringEq(VINR, "Not Tested", true)){/* defaults to "N" for not checked */
                VINR = "N";
                NearRight = "Not Tested";
            }else if (du.isStringEq(VINR, "Attempted", true)) {
                VINR= "A";
                NearRight = "Attempted";
            }else {
                VINR = "F";
                NearRight = "Fail";
            }

            String NearLeft = "";
            String VINL = makeString(masterTable.getValueAt(i, 14).toString());
            if (du.isStringEq(VINL, "Pass", true)){
                VINL = "P";
                NearLeft = "Pass";
            }else if (du.isStringEq(VINL, "Fail", true)){
                VINL = "F";
                NearLeft = "Fail";
            }else if (du.isStringEq(VINL, "Fail - 25", true)) {
                VINL = "F0025";
                NearLeft = "Fail 20/25";
            }else if (du.isStringEq(VINL, "Fail - 30", true)) {
                VINL = "F0030";
                NearLeft = "Fail 20/30";
            }else if (du.isStringEq(VINL, "Fail - 40", true)) {
                VINL = "F0040";
                NearLeft = "Fail 20/40";
            }else if (du.isStringEq(VINL, "Fail - 50", true)) {
                VINL = "F0050";
                NearLeft = "Fail 20/50";
            }else if (du.isStringEq(VINL, "Fail - 60", true)) {
                VINL = "F0060";
                NearLeft = "Fail 20/60";
            }else if (du.isStringEq(VINL, "Fail - 70", true)) {
                VINL = "F0070";
                NearLeft = "Fail 20/70";
            }else if (du.isStringEq(VINL, "Fail - 80", true)) {
                VINL = "F0080";
                NearLeft = "Fail 20/80";
            }else if (du.isStringEq(VINL, "Fail - 100", true)) {
                VINL = "F0100";
                NearLeft = "Fail 20/100";
            }else if (du.isStringEq(VINL, "Fail - 200", true)) {
                VINL = "F2200";
                NearLeft = "Fail 20/200";
            }else if (du.isStringEq(VINL, "Pass - 20", true)) {
                VINL = "P2020";
                NearLeft = "Pass 20/20";
            }else if (du.isStringEq(VINL, "Pass - 25", true)) {
                VINL = "P2025";
                NearLeft = "Pass 20/25";
            }else if (du.isStringEq(VINL, "Pass - 30", true)) {
                VINL = "P2030";
                NearLeft = "Pass 20/30";
            }else if (du.isStringEq(VINL, "Not Tested", true)){/* defaults to "N" for not checked */
                VINL = "N";
                NearLeft = "Not Tested";
            }else if (du.isStringEq(VINL, "Attempted", true)) {
                VINL= "A";
                NearLeft = "Attempted";
            }else {
                VINL = "F";
                NearLeft = "Fail";
            }

            String RightE = "";
            String sVIACR = makeString(masterTable.getValueAt(i, 8).toString());
            if (du.isStringEq(sVIACR, "Pass", true)){
                sVIACR = "P";
                RightE = "Pass";
            }else if (du.isStringEq(sVIACR, "Fail", true)){
                sVIACR = "F";
                RightE = "Fail";
            }else if (du.isStringEq(sVIACR, "Fail - 25", true)) {
                sVIACR = "F0025";
                RightE = "Fail 20/25";
            }else if (du.isStringEq(sVIACR, "Fail - 30", true)) {
                sVIACR = "F0030";
                RightE = "Fail 20/30";
            }else if (du.isStringEq(sVIACR, "Fail - 40", true)) {
                sVIACR = "F0040";
                RightE = "Fail 20/40";
            }else if (du.isStringEq(sVIACR, "Fail - 50", true)) {
                sVIACR = "F0050";
                RightE = "Fail 20/50";
            }else if (du.isStringEq(sVIACR, "Fail - 60", true)) {
                sVIACR = "F0060";
                RightE = "Fail 20/60";
            }else if (du.isStringEq(sVIACR, "Fail - 70", true)) {
                sVIACR = "F0070";
                RightE = "Fail 20/70";
            }else if (du.isStringEq(sVIACR, "Fail - 80", true)) {
                sVIACR = "F0080";
                RightE = "Fail 20/80";
            }else if (du.isStringEq(sVIACR, "Fail - 100", true)) {
                sVIACR = "F0100";
                RightE = "Fail 20/100";
            }else if (du.isStringEq(sVIACR, "Fail - 200", true)) {
                sVIACR = "F2200";
                RightE = "Fail 20/200";
            }else if (du.isStringEq(sVIACR, "Pass - 20", true)) {
                sVIACR = "P2020";
                RightE = "Pass 20/20";
            }else if (du.isStringEq(sVIACR, "Pass - 25", true)) {
                sVIACR = "P2025";
                RightE = "Pass 20/25";
            }else if (du.isStringEq(sVIACR, "Pass - 30", true)) {
                sVIACR = "P2030";
                RightE = "Pass 20/30";
            }else if (du.isStringEq(sVIACR, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIACR = "N";
                RightE = "Not Tested";
            }else if (du.isStringEq(sVIACR, "Attempted", true)) {
                sVIACR= "A";
                RightE = "Attempted";
            }else {
                sVIACR = "F";
                RightE = "Fail";
            }


            String sVIPRESCRIP = makeString(masterTable.getValueAt(i, 15).toString());
            if (du.isStringEq(sVIPRESCRIP, "Yes", true)){
                sVIPRESCRIP = "Y";
            }else if (du.isStringEq(sVIPRESCRIP, "No", true)){
                sVIPRESCRIP = "N";
            }else if (du.isStringEq(sVIPRESCRIP, "Not Tested", true)){
                sVIPRESCRIP = "*";
            }else{
                sVIPRESCRIP = "N";
            }

            String sVISCNTOOL = makeString(masterTable.getValueAt(i, 17).toString());
            Vector vTemp = mr.getVector("vision_screen_tools");
            System.out.println(" vision tools: " + vTemp);
            for (int j = 0; j < vTemp.size(); j++){
                String sTemp1 = vTemp.elementAt(j).toString();
                String sTemp2 = "";
                String sTemp3 = "";
                if (sTemp1.length() > 3){
                    sTemp2 = du.getSubstring(sTemp1, 0, 2);
                    sTemp3 = sTemp1.substring(3);
                }
                if (!du.isBlank(sTemp2)){
                    if (du.isStringEq(sVISCNTOOL, sTemp3, true)){
                        sVISCNTOOL = sTemp2 + ""; //store the tool code instead of its description
                    }
                }
            }

            String sVIPL = makeString(masterTable.getValueAt(i, 18).toString());
            if (du.isStringEq(sVIPL, "Pass", true)){
                sVIPL = "P";
            }else if (du.isStringEq(sVIPL, "Fail", true)){
                sVIPL = "F";
            }else if (du.isStringEq(sVIPL, "Attempted", true)){
                sVIPL = "A";
            }else if (du.isStringEq(sVIPL, "Not Tested", true)){
                sVIPL = "N";
            }else{
                sVIPL = "N";
            }

            String sVINURSE = masterTable.getValueAt(i, 34).toString();
            sVINURSE = du.trimString(sVINURSE, 50);

            //left eye
            String LeftE = "";
            String sVIACL = makeString(masterTable.getValueAt(i, 9).toString());
            if (du.isStringEq(sVIACL, "Pass", true)){
                sVIACL = "P";
                LeftE = "Pass";
            }else if (du.isStringEq(sVIACL, "Fail", true)){
                sVIACL = "F";
                LeftE = "Fail";
            }else if (du.isStringEq(sVIACL, "Fail - 25", true)) {
                sVIACL = "F0025";
                LeftE = "Fail 20/25";
            }else if (du.isStringEq(sVIACL, "Fail - 30", true)) {
                sVIACL = "F0030";
                LeftE = "Fail 20/30";
            }else if (du.isStringEq(sVIACL, "Fail - 40", true)) {
                sVIACL = "F0040";
                LeftE = "Fail 20/40";
            }else if (du.isStringEq(sVIACL, "Fail - 50", true)) {
                sVIACL = "F0050";
                LeftE = "Fail 20/50";
            }else if (du.isStringEq(sVIACL, "Fail - 60", true)) {
                sVIACL = "F0060";
                LeftE = "Fail 20/60";
            }else if (du.isStringEq(sVIACL, "Fail - 70", true)) {
                sVIACL = "F0070";
                LeftE = "Fail 20/70";
            }else if (du.isStringEq(sVIACL, "Fail - 80", true)) {
                sVIACL = "F0080";
                LeftE = "Fail 20/80";
            }else if (du.isStringEq(sVIACL, "Fail - 100", true)) {
                sVIACL = "F0100";
                LeftE = "Fail 20/100";
            }else if (du.isStringEq(sVIACL, "Fail - 200", true)) {
                sVIACL = "F2200";
                LeftE = "Fail 20/200";
            }else if (du.isStringEq(sVIACL, "Pass - 20", true)) {
                sVIACL = "P2020";
                LeftE = "Pass 20/20";
            }else if (du.isStringEq(sVIACL, "Pass - 25", true)) {
                sVIACL = "P2025";
                LeftE = "Pass 20/25";
            }else if (du.isStringEq(sVIACL, "Pass - 30", true)) {
                sVIACL = "P2030";
                LeftE = "Pass 20/30";
            }else if (du.isStringEq(sVIACL, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIACL = "N";
                LeftE = "Not Tested";
            }else if (du.isStringEq(sVIACL, "Attempted", true)) {
                sVIACL= "A";
                LeftE = "Attempted";
            }else {
                sVIACL = "F";
                LeftE = "Fail";
            }

            String sVRF = makeString(masterTable.getValueAt(i, 6).toString());
            if (sVRF.equals("No")) {
                sVRF = "N";
            } else if (sVRF.equals("Yes")) {
                sVRF = "Y";
            } else {
                sVRF = "";
            }

            //Vision values for Suspected Condition
            //spreadsheet values C Column Value Held divides as follows
            String VSuspectedC = makeString(masterTable.getValueAt(i, 7).toString());
            String VSC = "N";
            String VSuspCond = "";
            String VSuspCondCare = "";
            String VSuspCondRef = "";
            if (VSuspectedC.length() > 5) {
                //first part
                VSC =  VSuspectedC.substring(0,1).trim();
                //second part
                VSuspCond = VSuspectedC.substring(2,6).trim();
                //third part
                VSuspCondCare = VSuspectedC.substring(7,8).trim();
                if (VSuspectedC.length() > 8){
                    //fourth part = the rest of the value
                    VSuspCondRef = VSuspectedC.substring(8,VSuspectedC.length()).trim();
                }
            }
            System.out.println("Suspected Condition: " + VSuspectedC + " || " + "first :" + VSC + ": second :" + VSuspCond + ": third :" + VSuspCondCare + ": fourth :" + VSuspCondRef);

            //Hearing Values
            String sHRR500 = makeString(masterTable.getValueAt(i, 22).toString());
            sHRR500 = retranslateHearing(sHRR500);
            String sHRL500 = makeString(masterTable.getValueAt(i, 23).toString());
            sHRL500 = retranslateHearing(sHRL500);
            String sHRR1 = makeString(masterTable.getValueAt(i, 24).toString());
            sHRR1 = retranslateHearing(sHRR1);
            String sHRL1 = makeString(masterTable.getValueAt(i, 25).toString());
            sHRL1 = retranslateHearing(sHRL1);
            String sHRR2 = makeString(masterTable.getValueAt(i, 26).toString());
            sHRR2 = retranslateHearing(sHRR2);
            String sHRL2 = makeString(masterTable.getValueAt(i, 27).toString());
            sHRL2 = retranslateHearing(sHRL2);
            String sHRR4 = makeString(masterTable.getValueAt(i, 28).toString());
            sHRR4 = retranslateHearing(sHRR4);
            String sHRL4 = makeString(masterTable.getValueAt(i, 29).toString());
            sHRL4 = retranslateHearing(sHRL4);
            String sHRCOMMENTS = makeString(masterTable.getValueAt(i, 33).toString());
            //quotes in the comments are doubled for the SQL text
            sHRCOMMENTS = sHRCOMMENTS.replace("'", "''");

            String sHRF = makeString(masterTable.getValueAt(i, 20).toString());
            if (sHRF.equals("No")) {
                sHRF = "N";
            } else if (sHRF.equals("Yes")) {
                sHRF = "Y";
            } else {
                sHRF = "";
            }
            //Hearing values for Suspected Condition
            //spreadsheet values C Column Value Held divides as follows
            String HSuspectedC = makeString(masterTable.getValueAt(i, 21).toString());
            String HSC = "N";
            String HSuspCond = "";
            String HSuspCondCare = "";
            String HSuspCondRef = "";
            if (HSuspectedC.length() > 5) {
                //first part
                HSC =  HSuspectedC.substring(0,1).trim();
                //second part
                HSuspCond = HSuspectedC.substring(2,6).trim();
                //third part
                HSuspCondCare = HSuspectedC.substring(7,8).trim();
                if (HSuspectedC.length() > 8){
                    //fourth part = the rest of the value
                    HSuspCondRef = HSuspectedC.substring(8,HSuspectedC.length()).trim();
                }

            }
            System.out.println("Suspected Condition: " + HSuspectedC + " || " + "first :" + HSC + ": second :" + HSuspCond + ": third :" + HSuspCondCare + ": fourth :" + HSuspCondRef);


            /********************************************************************************************************
             * build the referral letters and the screening report data
             ********************************************************************************************************/
            if ((!DISTRICT.equals("067") && FINANCE) || !LETTERS || !(masterTable.getValueAt(i, 0).toString().equals("true"))){
                if (LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))){
                    if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVIMB.startsWith("2") |
                            sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") | sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") |
                            sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                        //vision referral letter
                        Vector tempVec = new Vector();
                        tempVec.add(headerVector.elementAt(0).toString());
                        tempVec.add(headerVector.elementAt(1).toString());
                        tempVec.add(headerVector.elementAt(2).toString());
                        tempVec.add(headerVector.elementAt(3).toString());
                        tempVec.add(headerVector.elementAt(4).toString());
                        tempVec.add(headerVector.elementAt(5).toString());
                        tempVec.add(masterTable.getValueAt(i, 2).toString());
                        tempVec.add(masterTable.getValueAt(i, 3).toString());
                        tempVec.add(masterTable.getValueAt(i, 34).toString());
                        tempVec.add(masterTable.getValueAt(i, 40).toString());
                        tempVec.add(masterTable.getValueAt(i, 41).toString());
                        tempVec.add(masterTable.getValueAt(i, 42).toString());
                        tempVec.add(masterTable.getValueAt(i, 43).toString());
                        tempVec.add(masterTable.getValueAt(i, 44).toString());
                        tempVec.add(masterTable.getValueAt(i, 45).toString());
                        tempVec.add(getToday());
                        tempVec.add(fixDate(sVISCREENDATE));
                        String financial = "  If you do not have private medical insurance, ";
                        financial += "LaCHIPS or a medical card and need financial assistance, ";
                        financial += "please call me at " + headerVector.elementAt(5).toString() + ".";
                        String test = DISTRICT;
                        if (DISTRICT.equals("067")) {
                            tempVec.addElement(" ");
                        } else {
                            tempVec.addElement(financial);
                        }
                        printVisionVec.add(tempVec);
                        System.out.println("failure");
                    }
                    if (sVICV.startsWith("F") && (masterTable.getValueAt(i, 0).toString().equals("true"))){
                        //color vision referral letter
                        Vector tempVec = new Vector();
                        tempVec.add(headerVector.elementAt(0).toString());
                        tempVec.add(headerVector.elementAt(1).toString());
                        tempVec.add(headerVector.elementAt(2).toString());
                        tempVec.add(headerVector.elementAt(3).toString());
                        tempVec.add(headerVector.elementAt(4).toString());
                        tempVec.add(headerVector.elementAt(5).toString());
                        tempVec.add(masterTable.getValueAt(i, 2).toString());
                        tempVec.add(masterTable.getValueAt(i, 3).toString());
                        tempVec.add(masterTable.getValueAt(i, 34).toString());
                        tempVec.add(masterTable.getValueAt(i, 40).toString());
                        tempVec.add(masterTable.getValueAt(i, 41).toString());
                        tempVec.add(masterTable.getValueAt(i, 42).toString());
                        tempVec.add(masterTable.getValueAt(i, 43).toString());
                        tempVec.add(masterTable.getValueAt(i, 44).toString());
                        tempVec.add(masterTable.getValueAt(i, 45).toString());
                        tempVec.add(getToday());
                        tempVec.add(fixDate(sVISCREENDATE));
                        tempVec.add(" ");
                        printCVVec.add(tempVec);
                    }
                }
                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") |
                        sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") | sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") |
                        sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                    //hearing referral letter
                    Vector tempVec = new Vector();
                    tempVec.add(headerVector.elementAt(0).toString());
                    tempVec.add(headerVector.elementAt(1).toString());
                    tempVec.add(headerVector.elementAt(2).toString());
                    tempVec.add(headerVector.elementAt(3).toString());
                    tempVec.add(headerVector.elementAt(4).toString());
                    tempVec.add(headerVector.elementAt(5).toString());
                    tempVec.add(masterTable.getValueAt(i, 2).toString());
                    tempVec.add(masterTable.getValueAt(i, 3).toString());
                    tempVec.add(masterTable.getValueAt(i, 34).toString());
                    tempVec.add(masterTable.getValueAt(i, 40).toString());
                    tempVec.add(masterTable.getValueAt(i, 41).toString());
                    tempVec.add(masterTable.getValueAt(i, 42).toString());
                    tempVec.add(masterTable.getValueAt(i, 43).toString());
                    tempVec.add(masterTable.getValueAt(i, 44).toString());
                    tempVec.add(masterTable.getValueAt(i, 45).toString());
                    tempVec.add(getToday());
                    tempVec.add(fixDate(sHRSCREENDATE));
                    tempVec.add(" ");
                    printHearingVec.add(tempVec);
                    System.out.println("hearing failure");
                }
            } else {
                String Teacher = masterTable.getValueAt(i, 4).toString();
                if (Teacher == null)
                    Teacher = "";
                Teacher = Teacher.trim();
                String Vision = "Y";
                String Hearing = "Y";
                String glasses = "N";
                String with = "N";
                String ColorT = masterTable.getValueAt(i, 12).toString();
                String Muscle = masterTable.getValueAt(i, 11).toString();
                String lost = "N";

                Vector tempV = new Vector();

                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVIMB.startsWith("2") |
                        sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") | sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") | sVIPL.startsWith("A") |
                        sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                    Vision = "N";
                }

                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") |
                        sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") | sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") |
                        sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                    Hearing = "N";
                }

                glasses = sVIPRESCRIP;


                with = sVIGLASSES;

                tempV.addElement(masterTable.getValueAt(i, 2).toString()); //get the name field
                tempV.addElement(sVISCREENDATE); //date
                tempV.addElement(sVINURSE); //get the nurse
                tempV.addElement(Teacher); //get the teacher
                tempV.addElement(sVIGRADE); //get the grade
                tempV.addElement(Vision); //Vision Screened
                tempV.addElement(glasses); //Vision Glasses  should be Prescription glasses values Y N * blank
                tempV.addElement(with); //Warn Glasses or contacts should be with glasses or contacts  Y N * blank
                tempV.addElement(LeftE); //ACL = left eye
                tempV.addElement(RightE); //ACR = right eye
                tempV.addElement(ColorT); //CV = color test
                tempV.addElement(Muscle); //MB
                tempV.addElement(Hearing); //Hearing Screened
                if (!DISTRICT.equals("067")) {
                    tempV.addElement(translateHearing(sHRL1)); //Hearing left 1
                    tempV.addElement(translateHearing(sHRR1)); //Hearing right 1
                    tempV.addElement(translateHearing(sHRL2)); //Hearing left 2
                    tempV.addElement(translateHearing(sHRR2)); //Hearing right 2
                    tempV.addElement(translateHearing(sHRL4)); //Hearing left 4
                    tempV.addElement(translateHearing(sHRR4)); //Hearing right 4
                }
                tempV.addElement(lost); //Hearing d_lost
                tempV.add(headerVector.elementAt(2).toString());
                //vector containing the vision screening data
                printVisionVec.add(tempV);
            }

            if ((PostBoth.isSelected()) || (PostVision.isSelected())){
                /***********************************************************
                 * If the record does not already exist in the database.
                 **********************************************************/
                if (!bExistV){
                    System.out.println("BErase is false and bexistV is false and nIndex != -1");

                    try{
                        //insert the data in the database
                        if (LETTERS){

                            if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVICV.startsWith("F") | sVIMB.startsWith("2") | sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") |
                                    sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") |  sVIMF.startsWith("A") | sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                                sQuery =  "INSERT INTO vision ";
                                sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,virf,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,vichangedate) ";
                                sQuery += "VALUES ( ";
                                sQuery += "'" + sVISIDNO + "',";
                                sQuery += "'" + sVILNAME + "',";
                                sQuery += "'" + sVIFNAME + "',";
                                sQuery += "'" + sVIMNAME + "',";
                                sQuery += "'" + sVISSN + "',";
                                sQuery += "'" + DISTRICT + "',";
                                sQuery += "'" + sVISCHOOL + "',";
                                sQuery += "'" + sVIGRADE + "',";
                                sQuery += "'" + sVISCREENDATE + "',";
                                sQuery += "'" + sVIGLASSES + "',";
                                sQuery += "'" + sVIMB + "',";
                                sQuery += "'" + sVICV + "',";
                                sQuery += "'" + sVIKM + "',";
                                sQuery += "'" + sVICOMMENTS + "',";
                                sQuery += "'" + sVIMF + "',";
                                sQuery += "'" + sVIACR + "',";
                                sQuery += "'" + sVIPRESCRIP + "',";
                                sQuery += "'" + sVISCNTOOL + "',";
                                sQuery += "'" + sVIPL + "',";
                                sQuery += "'" + sVINURSE + "',";
                                sQuery += "'" + sVIACL + "', ";
                                sQuery += "'" + sVRF + "'";
                                sQuery += ", '" + VSC + "', ";
                                sQuery += "'" + VSuspCond + "', ";
                                sQuery += "'" + VSuspCondCare + "', ";
                                sQuery += "'" + VSuspCondRef + "', ";
                                sQuery += "'" + VINR + "', ";
                                sQuery += "'" + VINL + "', ";
                                sQuery += "'" + globalAppointmentDate + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";
                            } else {

                                sQuery =  "INSERT INTO vision ";
                                sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,virf,vichangedate) ";
                                sQuery += "VALUES ( ";
                                sQuery += "'" + sVISIDNO + "',";
                                sQuery += "'" + sVILNAME + "',";
                                sQuery += "'" + sVIFNAME + "',";
                                sQuery += "'" + sVIMNAME + "',";
                                sQuery += "'" + sVISSN + "',";
                                sQuery += "'" + DISTRICT + "',";
                                sQuery += "'" + sVISCHOOL + "',";
                                sQuery += "'" + sVIGRADE + "',";
                                sQuery += "'" + sVISCREENDATE + "',";
                                sQuery += "'" + sVIGLASSES + "',";
                                sQuery += "'" + sVIMB + "',";
                                sQuery += "'" + sVICV + "',";
                                sQuery += "'" + sVIKM + "',";
                                sQuery += "'" + sVICOMMENTS + "',";
                                sQuery += "'" + sVIMF + "',";
                                sQuery += "'" + sVIACR + "',";
                                sQuery += "'" + sVIPRESCRIP + "',";
                                sQuery += "'" + sVISCNTOOL + "',";
                                sQuery += "'" + sVIPL + "',";
                                sQuery += "'" + sVINURSE + "',";
                                sQuery += "'" + sVIACL + "'";
                                sQuery += ", '" + VSC + "', ";
                                sQuery += "'" + VSuspCond + "', ";
                                sQuery += "'" + VSuspCondCare + "', ";
                                sQuery += "'" + VSuspCondRef + "', ";
                                sQuery += "'" + VINR + "', ";
                                sQuery += "'" + VINL + "', ";
                                sQuery += "'" + globalAppointmentDate + "', ";
                                sQuery += "'" + sVRF + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";


                            }
                        } else {
                            sQuery =  "INSERT INTO vision ";
                            sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,virf,vichangedate) ";
                            sQuery += "VALUES ( ";
                            sQuery += "'" + sVISIDNO + "',";
                            sQuery += "'" + sVILNAME + "',";
                            sQuery += "'" + sVIFNAME + "',";
                            sQuery += "'" + sVIMNAME + "',";
                            sQuery += "'" + sVISSN + "',";
                            sQuery += "'" + DISTRICT + "',";
                            sQuery += "'" + sVISCHOOL + "',";
                            sQuery += "'" + sVIGRADE + "',";
                            sQuery += "'" + sVISCREENDATE + "',";
                            sQuery += "'" + sVIGLASSES + "',";
                            sQuery += "'" + sVIMB + "',";
                            sQuery += "'" + sVICV + "',";
                            sQuery += "'" + sVIKM + "',";
                            sQuery += "'" + sVICOMMENTS + "',";
                            sQuery += "'" + sVIMF + "',";
                            sQuery += "'" + sVIACR + "',";
                            sQuery += "'" + sVIPRESCRIP + "',";
                            sQuery += "'" + sVISCNTOOL + "',";
                            sQuery += "'" + sVIPL + "',";
                            sQuery += "'" + sVINURSE + "',";
                            sQuery += "'" + sVIACL + "'";
                            sQuery += ", '" + VSC + "', ";
                            sQuery += "'" + VSuspCond + "', ";
                            sQuery += "'" + VSuspCondCare + "', ";
                            sQuery += "'" + VSuspCondRef + "', ";
                            sQuery += "'" + VINR + "', ";
                            sQuery += "'" + VINL + "', ";
                            sQuery += "'" + globalAppointmentDate + "', ";
                            sQuery += "'" + sVRF + "', ";
                            sQuery += "'" + change + "'";
                            sQuery += ") ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error saving the vision record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Saving Vision Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }




                } else {           // if the record does exist in the database
                    //make new update query and update the table

                    try{
                        //update DB
                        if (LETTERS){

                            if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVICV.startsWith("F") | sVIMB.startsWith("2") | sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") |
                                    sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") | sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                                sQuery =  "UPDATE vision SET ";
                                sQuery +=  "visidno = '" + sVISIDNO + "',";
                                sQuery +=  "vilname = '"+ sVILNAME + "',";
                                sQuery +=  "vifname = '"+ sVIFNAME + "',";
                                sQuery +=  "vimidname = '" + sVIMNAME + "',";
                                sQuery +=  "vissn = '" + sVISSN + "',";
                                sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                                sQuery +=  "vischool = '" + sVISCHOOL + "',";
                                sQuery +=  "vigrade = '" + sVIGRADE + "',";
                                sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                                sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                                sQuery +=  "vimb = '" + sVIMB + "',";
                                sQuery +=  "vicv = '" + sVICV + "',";
                                sQuery +=  "vikm = '" + sVIKM + "',";
                                sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                                sQuery +=  "vimf = '" + sVIMF + "',";
                                sQuery +=  "viacr = '" + sVIACR + "',";
                                sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                                sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                                sQuery +=  "vipl = '" + sVIPL + "',";
                                sQuery +=  "vinurse = '" + sVINURSE + "',";
                                sQuery +=  "viacl = '" + sVIACL + "', ";
                                sQuery +=  "virf = '" + sVRF + "' ";
                                sQuery += ", visc = '" + VSC + "', ";
                                sQuery += "visuspcond = '" + VSuspCond + "', ";
                                sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                                sQuery += "virefreason = '" + VSuspCondRef + "', ";
                                sQuery += "vinearright = '" + VINR + "', ";
                                sQuery += "vinearleft = '" + VINL + "', ";
                                sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                                sQuery += "vichangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                                sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";

                            } else {

                                sQuery =  "UPDATE vision SET ";
                                sQuery +=  "visidno = '" + sVISIDNO + "',";
                                sQuery +=  "vilname = '"+ sVILNAME + "',";
                                sQuery +=  "vifname = '"+ sVIFNAME + "',";
                                sQuery +=  "vimidname = '" + sVIMNAME + "',";
                                sQuery +=  "vissn = '" + sVISSN + "',";
                                sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                                sQuery +=  "vischool = '" + sVISCHOOL + "',";
                                sQuery +=  "vigrade = '" + sVIGRADE + "',";
                                sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                                sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                                sQuery +=  "vimb = '" + sVIMB + "',";
                                sQuery +=  "vicv = '" + sVICV + "',";
                                sQuery +=  "vikm = '" + sVIKM + "',";
                                sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                                sQuery +=  "vimf = '" + sVIMF + "',";
                                sQuery +=  "viacr = '" + sVIACR + "',";
                                sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                                sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                                sQuery +=  "vipl = '" + sVIPL + "',";
                                sQuery +=  "vinurse = '" + sVINURSE + "',";
                                sQuery +=  "viacl = '" + sVIACL + "', ";
                                sQuery +=  "virf = '" + sVRF + "' ";
                                sQuery += ", visc = '" + VSC + "', ";
                                sQuery += "visuspcond = '" + VSuspCond + "', ";
                                sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                                sQuery += "virefreason = '" + VSuspCondRef + "', ";
                                sQuery += "vinearright = '" + VINR + "', ";
                                sQuery += "vinearleft = '" + VINL + "', ";
                                sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                                sQuery += "vichangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                                sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";
                            }
                        } else {

                            sQuery =  "UPDATE vision SET ";
                            sQuery +=  "visidno = '" + sVISIDNO + "',";
                            sQuery +=  "vilname = '"+ sVILNAME + "',";
                            sQuery +=  "vifname = '"+ sVIFNAME + "',";
                            sQuery +=  "vimidname = '" + sVIMNAME + "',";
                            sQuery +=  "vissn = '" + sVISSN + "',";
                            sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                            sQuery +=  "vischool = '" + sVISCHOOL + "',";
                            sQuery +=  "vigrade = '" + sVIGRADE + "',";
                            sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                            sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                            sQuery +=  "vimb = '" + sVIMB + "',";
                            sQuery +=  "vicv = '" + sVICV + "',";
                            sQuery +=  "vikm = '" + sVIKM + "',";
                            sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                            sQuery +=  "vimf = '" + sVIMF + "',";
                            sQuery +=  "viacr = '" + sVIACR + "',";
                            sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                            sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                            sQuery +=  "vipl = '" + sVIPL + "',";
                            sQuery +=  "vinurse = '" + sVINURSE + "',";
                            sQuery +=  "viacl = '" + sVIACL + "' ";
                            sQuery += ", visc = '" + VSC + "', ";
                            sQuery += "visuspcond = '" + VSuspCond + "', ";
                            sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                            sQuery += "virefreason = '" + VSuspCondRef + "', ";
                            sQuery += "vinearright = '" + VINR + "', ";
                            sQuery += "vinearleft = '" + VINL + "', ";
                            sQuery += "virf = '" + sVRF + "', ";
                            sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                            sQuery += "vichangedate = '" + change + "' ";
                            sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                            sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error updating the vision record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Updating Vision Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }
                }
            }

            if ((PostBoth.isSelected()) || (PostHearing.isSelected())){
                /***********************************************************
                 * If the record does not already exist in the database.
                 **********************************************************/
                if (!bExistH){
                    System.out.println("BErase is false and bexistH is false and nIndex != -1");

                    try{
                        //insert the data in the database
                        if (LETTERS){

                            if ((sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") | sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") |
                                    sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") | sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                                sQuery =  "INSERT INTO hearing ";
                                sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse, hrimpedrf,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate,hrchangedate) ";
                                sQuery +=  "VALUES ( ";
                                sQuery +=  "'"+ sVISIDNO + "',";
                                sQuery +=  "'"+ sVILNAME + "',";
                                sQuery +=  "'"+ sVIFNAME + "',";
                                sQuery +=  "'"+ sVIMNAME + "',";
                                sQuery +=  "'"+ sVISSN + "',";
                                sQuery +=  "'"+ DISTRICT + "',";
                                sQuery +=  "'"+ sVISCHOOL + "',";
                                sQuery +=  "'"+ sVIGRADE + "',";
                                sQuery +=  "'"+ sHRSCREENDATE + "',";
                                sQuery +=  "'"+ sHRCOMMENTS + "',";
                                sQuery +=  "'"+ sHRR500 + "',";
                                sQuery +=  "'"+ sHRR1 + "',";
                                sQuery +=  "'"+ sHRR2 + "',";
                                sQuery +=  "'"+ sHRR4 + "',";
                                sQuery +=  "'"+ sHRL500 + "',";
                                sQuery +=  "'"+ sHRL1 + "',";
                                sQuery +=  "'"+ sHRL2 + "',";
                                sQuery +=  "'"+ sHRL4 + "',";
                                sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                                sQuery +=  "'"+ sVINURSE + "', ";
                                sQuery +=  "'"+ sHRF + "'";
                                sQuery +=  ", '" + HSC + "', ";
                                sQuery +=  "'" + HSuspCond + "', ";
                                sQuery += "'" + HSuspCondCare + "', ";
                                sQuery += "'" + HSuspCondRef + "', ";
                                sQuery += "'" + globalAppointmentDateHearing + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";

                            } else {

                                sQuery =  "INSERT INTO hearing ";
                                sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate, hrimpedrf,hrchangedate) ";
                                sQuery +=  "VALUES ( ";
                                sQuery +=  "'"+ sVISIDNO + "',";
                                sQuery +=  "'"+ sVILNAME + "',";
                                sQuery +=  "'"+ sVIFNAME + "',";
                                sQuery +=  "'"+ sVIMNAME + "',";
                                sQuery +=  "'"+ sVISSN + "',";
                                sQuery +=  "'"+ DISTRICT + "',";
                                sQuery +=  "'"+ sVISCHOOL + "',";
                                sQuery +=  "'"+ sVIGRADE + "',";
                                sQuery +=  "'"+ sHRSCREENDATE + "',";
                                sQuery +=  "'"+ sHRCOMMENTS + "',";
                                sQuery +=  "'"+ sHRR500 + "',";
                                sQuery +=  "'"+ sHRR1 + "',";
                                sQuery +=  "'"+ sHRR2 + "',";
                                sQuery +=  "'"+ sHRR4 + "',";
                                sQuery +=  "'"+ sHRL500 + "',";
                                sQuery +=  "'"+ sHRL1 + "',";
                                sQuery +=  "'"+ sHRL2 + "',";
                                sQuery +=  "'"+ sHRL4 + "',";
                                sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                                sQuery +=  "'"+ sVINURSE + "'";
                                sQuery +=  ", '" + HSC + "', ";
                                sQuery +=  "'" + HSuspCond + "', ";
                                sQuery += "'" + HSuspCondCare + "', ";
                                sQuery += "'" + HSuspCondRef + "', ";
                                sQuery += "'" + globalAppointmentDateHearing + "', ";
                                sQuery +=  "'" + sHRF + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ")";
                            }
                        } else {

                            sQuery =  "INSERT INTO hearing ";
                            sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate, hrimpedrf,hrchangedate) ";
                            sQuery +=  "VALUES ( ";
                            sQuery +=  "'"+ sVISIDNO + "',";
                            sQuery +=  "'"+ sVILNAME + "',";
                            sQuery +=  "'"+ sVIFNAME + "',";
                            sQuery +=  "'"+ sVIMNAME + "',";
                            sQuery +=  "'"+ sVISSN + "',";
                            sQuery +=  "'"+ DISTRICT + "',";
                            sQuery +=  "'"+ sVISCHOOL + "',";
                            sQuery +=  "'"+ sVIGRADE + "',";
                            sQuery +=  "'"+ sHRSCREENDATE + "',";
                            sQuery +=  "'"+ sHRCOMMENTS + "',";
                            sQuery +=  "'"+ sHRR500 + "',";
                            sQuery +=  "'"+ sHRR1 + "',";
                            sQuery +=  "'"+ sHRR2 + "',";
                            sQuery +=  "'"+ sHRR4 + "',";
                            sQuery +=  "'"+ sHRL500 + "',";
                            sQuery +=  "'"+ sHRL1 + "',";
                            sQuery +=  "'"+ sHRL2 + "',";
                            sQuery +=  "'"+ sHRL4 + "',";
                            sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                            sQuery +=  "'"+ sVINURSE + "'";
                            sQuery +=  ", '" + HSC + "', ";
                            sQuery +=  "'" + HSuspCond + "', ";
                            sQuery += "'" + HSuspCondCare + "', ";
                            sQuery += "'" + HSuspCondRef + "', ";
                            sQuery += "'" + globalAppointmentDateHearing + "', ";
                            sQuery +=  "'" + sHRF + "', ";
                            sQuery += "'" + change + "'";
                            sQuery += ") ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error saving the hearing record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Saving Hearing Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }




                } else {           // if the record does exist in the database
                    //make new update query and update the table

                    try{
                        //update DB
                        if (LETTERS){

                            if ((sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") | sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") |
                                    sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") | sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                                sQuery =  "UPDATE hearing SET ";
                                sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                                sQuery +=  "hrlname = '"+ sVILNAME + "',";
                                sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                                sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                                sQuery +=   "hrssn = '" + sVISSN + "',";
                                sQuery +=  "hrdistrict = '" + DISTRICT + "', ";
                                sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                                sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                                sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                                sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                                sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                                sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                                sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                                sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                                sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                                sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                                sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                                sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                                sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                                sQuery +=  "hrnurse = '"+ sVINURSE + "', ";
                                sQuery +=  "hrimpedrf = '"+ sHRF + "' ";
                                sQuery +=  ", hrsc = '" + HSC + "', ";
                                sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                                sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                                sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                                sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                                sQuery += "hrchangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                                sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";

                            } else {

                                sQuery =  "UPDATE hearing SET ";
                                sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                                sQuery +=  "hrlname = '"+ sVILNAME + "',";
                                sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                                sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                                sQuery +=   "hrssn = '" + sVISSN + "',";
                                sQuery +=  "hrdistrict = '" + DISTRICT + "', ";
                                sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                                sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                                sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                                sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                                sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                                sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                                sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                                sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                                sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                                sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                                sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                                sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                                sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                                sQuery +=  "hrnurse = '"+ sVINURSE + "', ";
                                sQuery +=  "hrimpedrf = '"+ sHRF + "' ";
                                sQuery +=  ", hrsc = '" + HSC + "', ";
                                sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                                sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                                sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                                sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                                sQuery += "hrchangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                                sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";
                            }

                        } else {

                            sQuery =  "UPDATE hearing SET ";
                            sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                            sQuery +=  "hrlname = '"+ sVILNAME + "',";
                            sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                            sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                            sQuery +=   "hrdistrict = '" + DISTRICT + "', ";
                            sQuery +=   "hrssn = '" + sVISSN + "',";
                            sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                            sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                            sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                            sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                            sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                            sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                            sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                            sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                            sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                            sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                            sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                            sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                            sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                            sQuery +=  "hrnurse = '"+ sVINURSE + "' ";
                            sQuery +=  ", hrsc = '" + HSC + "', ";
                            sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                            sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                            sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                            sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                            sQuery += "hrchangedate = '" + change + "' ";
                            sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                            sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error updating the hearing record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Updating Hearing Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }
                }
            }

            /* update the immunization entry */
            HashMap VarMap = new HashMap();
            VarMap.put("Vrecnum", testVision);
            VarMap.put("Hrecnum", testHearing);
            VarMap.put("postDate", sVISCREENDATE);
            VarMap.put("HearingPostDate", sHRSCREENDATE);
            VarMap.put("sidno", sVISIDNO);
            VarMap.put("school", SCHOOL);
            VarMap.put("district", DISTRICT);
            UpdateImmEntry(VarMap);


        }

        if (DISTRICT.equals("067") && printVisionVec.size() > 0) {
            printJasperReport(printVisionVec, "ZacharyVisionHearing");
            System.out.println(printVisionVec);
        } else if(this.FINANCE) {
            if(printVisionVec.size() > 0) {
                printJasperReport(printVisionVec, "LoaderVisionReferral");
                System.out.println(printVisionVec);
            }
            if(printHearingVec.size() > 0) {
                printJasperReport(printHearingVec, "LoaderHearingReferral");
                System.out.println(printHearingVec);
            }
            if(printCVVec.size() > 0) {
                printJasperReport(printCVVec, "LoaderCVReferral");
                System.out.println(printCVVec);
            }
        } else {
            if (printVisionVec.size() > 0) {
                this.printJasperReport(printVisionVec, "VisionHearing");
                System.out.println(printVisionVec);
            }
        }

        //and then create the information needed to save to the results

        buildSIDNO();
        buildResults();


    }

    /**
     * Wraps a long SQL string for printing: each time i is a multiple of 40 it breaks after the
     * next comma at or past lastStop+40, else before the next WHERE, AND or ")". The first break
     * searches from i instead, since lastStop is still 0.
     */
    private String CutQuery( String Query )
    {
        System.out.println( SOURCE + ".CutQuery");
        String msg = "";
        int lastStop = 0;
        int temp = 0;
        int Wtemp = 0;
        int Atemp = 0;
        int Ptemp = 0;
        
        for( int i=1; i<Query.length(); i++ )
        {//start for
            if( i%40==0)
            {
                if( msg.length() < 5) {
                    temp = Query.indexOf(",",i);
                    temp++;
                } else {
                    temp = Query.indexOf(",",lastStop+40);
                    temp++;
                }

                // indexOf returns -1 when no comma is found, so temp becomes 0 after the increment
                // and this test fails; a comma at index 0 also gives 1 and is skipped.
                if( temp > 1 )
                {
                    msg = msg + Query.substring( lastStop, temp );
                    lastStop = temp;
                    msg = msg + "\n";
                }
                else
                {
                    Wtemp = Query.indexOf("WHERE",lastStop+40);
                    Atemp = Query.indexOf("AND",lastStop+40);
                    Ptemp = Query.indexOf(")",lastStop+40);

                    // A break point is taken only past index 1; when none of the three markers is
                    // found the text is left to the final append.
                    if( Wtemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Wtemp);
                        lastStop = Wtemp;
                        msg = msg + "\n";
                    }
                    else if( Atemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Atemp);
                        lastStop = Atemp;
                        msg = msg + "\n";
                    }
                    else if( Ptemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Ptemp);
                        lastStop = Ptemp;
                        msg = msg + "\n";
                    }
                }
            }//end if
        }//end for

        // Whatever is left after the last break, or the whole query if none was taken, is appended
        // unwrapped.
        msg = msg + Query.substring( lastStop );
        return msg;
    }//end CutQuery

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. Null passes through
     * unchanged, and concatenation then puts the word null in the query.
     */
    private String sqlText( String value )
    {
        return (value != null)
                ? value.replace( "'", "''" )
                : value;
    }

    /**
     * Null becomes an empty string; anything else is trimmed.
     */
    private String makeString( String temp )
    {
        temp = (temp != null)
                ? temp.trim()
                : "";
        return temp;
    }

    private void execQuery( String query )
    {
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( query, true );
            if( rs == null )
                System.out.println("Table not found. QUERY = " + query );
                // Nothing is returned here; callers read the shared rs field, which is left on the
                // first row when students exist.
                if( rs.first() )
                {//do the people exist
                    return;
                }
                else
                {//they dont
                    String error = "No students found!";
                    showWarningDlg( error );
                    // With no students the warning is shown and the screen is rebuilt through
                    // buildThis(true).
                    buildThis( true );
                    return;
                }//end if
        }//end try
        catch( SQLException ex )
        {
            String message = "SQL Exception - Executing Query: " + ex;
            System.out.println("In Exec Query: " + message );
            System.out.println("QUERY FOR ABOVE ERROR IS " + query );
        }//end catch
    }//end execQuery

    private void execMedicaidQuery( String query )
    {
        System.out.println(SOURCE + ".execMedicaidQuery");
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( query, true );
            if( rs == null )
                System.out.println("Table not found. QUERY = " + query );
                if( rs.first() )
                {//do the people exist
                    return;
                }
                else
                {//they dont
                    String error = "No students found!";
                    System.out.println("IN EXEC MEDICAID QUERY and NONE FOUND!!");
                    System.out.println("QUERY FOR ABOVE IS");
                }//end if
        }//end try
        catch( SQLException ex )
        {
            String message = "SQL Exception - Executing Query: " + ex;
            System.out.println("In Exec Query: " + message );
            System.out.println("QUERY FOR ABOVE ERROR IS " + query );
        }//end catch
    }//end execMedicaidQuery

    /**
     * Copies every selection from the form into fields that buildSIDNO reads, so it has to run
     * first.
     */
    private void grabVars()
    {
        System.out.println(SOURCE + ".grabVars");
        YEAR = du.noNull( yearPCB.getSelectedItem().toString() );
        DISTRICT = du.noNull( districtPCB.getSelectedItem().toString() );
        SCHOOL = du.noNull( schoolPCB.getSelectedItem().toString() );
        NURSES = du.noNull( pcbNurses.getSelectedItem().toString() );
        sGradeF = du.noNull( pcbGradeFrom.getSelectedItem().toString() );
        sGradeT = du.noNull( pcbGradeTo.getSelectedItem().toString() );
        ORDERBY = du.noNull( HomeRoomOrPeriodPCB.getSelectedItem().toString() );
        PostDate = du.noNull( setupDateJTF.getText().toString() );
        PostHearingDate = du.noNull( setupDateJTF.getText().toString() );
            
        // ORDERBY starting with "PERIOD" takes the period digit from index 7, for example "PERIOD
        // 3" gives sPeriod "03". Only one digit is read, so a two digit period loses its second
        // digit.
        if( du.isStringEq("PERIOD", du.getSubstring( ORDERBY, 0, 6 ), true ) )
        {//post period
            sType = "PERIOD";
            //prefix the period number with a zero
            sPeriod = "0" + du.getSubstring( ORDERBY,7,8 );
        }
        else if( du.isStringEq("HOMEROOM", ORDERBY, true ) )
        {//post homeroom
            sType = "HOMEROOM";
            sPeriod = "00";
        }//end if
        
        // The teacher or course entry is split at the last "/": the part before it goes to
        // TYPEORDER and the part after it to TEACH. Without a "/" the whole entry is TYPEORDER and
        // TEACH is empty.
        int tempInt = TeachersOrCoursesPCB.getSelectedItem().toString().lastIndexOf("/");
        if( tempInt != -1 )
        {
            TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString().substring(0,tempInt);
            TEACH = TeachersOrCoursesPCB.getSelectedItem().toString().substring(tempInt+1);
        }
        else
        {
            TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString();
            TEACH = "";
        }//end if
        letters = lettersJCB.isSelected();

        // The school entry is read as a code token followed by the name words. An empty entry
        // gives code "000" and the name "SCHOOL NAME NOT FOUND".
        StringTokenizer st = new StringTokenizer( SCHOOL );

        if( !st.hasMoreTokens() )
        {
            SCHOOL = "000";
        }
        else if( st.hasMoreTokens() )
        {
            SCHOOL = st.nextToken().trim();
        }//end if

        SCHOOLNAME = "";
        if( !st.hasMoreTokens() )
        {
            SCHOOLNAME = "SCHOOL NAME NOT FOUND";
        }
        else
        {
            do
            {
                // The name tokens are joined with single spaces, so runs of whitespace inside the
                // name collapse to one space.
                SCHOOLNAME = SCHOOLNAME + st.nextToken().trim() + " ";
            }
            while( st.hasMoreTokens() );

            SCHOOLNAME = SCHOOLNAME.trim();
        }//end if

        if( lettersJCB.isSelected() )
        {
            LETTERS = true;
        }
        else
        {
            LETTERS = false;
        }//end if

        if( finanJCB.isSelected() )
        {
            FINANCE = true;
        }
        else
        {
            FINANCE = false;
        }//end if
        
        try
        {
            scGetSemDatesSchedTypeByGd   gsdstbg = new scGetSemDatesSchedTypeByGd();
            HashMap hm = new HashMap();
            try{
            // Any failure while loading term dates is only printed, and processing goes on to
            // parse the date.
            gsdstbg.getTermDatesAndTypeHM  (YEAR, DISTRICT, dLink, hm, true);
            }catch ( Exception e) {
                System.out.println("xyz");
            }
            
            // The text field is parsed with displayDate. On a ParseException HEARINGSCREENINGDATE
            // keeps its previous value.
            HEARINGSCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
        }
        catch( ParseException pe )
        {
            System.out.println("In grabVars of hePostVisionScreening: " + pe);
        }//end try
        
    }//end grabVars

    /**
     * Fills vSIDNO with the IDs of students in the chosen district, year and grade range, sorted
     * by name. School "700" means district wide and adds no school condition.
     */
    private void buildSIDNO()
    {
        System.out.println(SOURCE + ".buildSIDNO");
        // The " 1=1 AND " placeholder is later replaced by the period or homeroom condition. The
        // school branch keeps that exact text at its end, so the replace still matches when a
        // school is chosen.
        String filter = " 1=1 AND ";

        if( !du.isStringEq("700",SCHOOL,true) )
        {//not district wide
            filter = " stschool = '"+sqlText(SCHOOL)+"' "+
                     "AND 1=1 AND ";
        }//end if
        
        nQType = 0;

        vSIDNO.removeAllElements();
        if( du.isStringEq("PERIOD", sType, true ) )
        {//period
                String schoolMod = "AND 2=2 ";
                if( !du.isStringEq("700",SCHOOL,true) )
                {//not district wide
                    schoolMod = "AND scschool = '"+sqlText(SCHOOL)+"' ";
                }//end if
                String periodMod =
                    " stsidno in ((select scsidno from schedprd "+
                                  "WHERE scdistrict = '" + sqlText(DISTRICT) + "' "+
                                  "AND scyear = '" + sqlText(YEAR) + "' "+
                                  "AND sccor = '" + sqlText(TYPEORDER) + "' "+
                                  "AND scgrdprd = '" + sqlText(SEMESTER) +  "' "+
                                  "AND sctea = '" + sqlText(TEACH) + "' "+
                                  "AND scclsprd = '" + sqlText(sPeriod) + "' "+
                                  schoolMod +
                               ")) AND ";

                // nQType records the filter used: 0 none, 1 period, 2 homeroom.
                filter = filter.replace(" 1=1 AND ",periodMod);
                nQType = 1;
        }
        else if( du.isStringEq("HOMEROOM", sType, true ) )
        {//homeroom
            String homeroomMod = "";
            if(!du.isStringEq( "ALL TEACHERS", du.noNull( TYPEORDER ),true ) )
            {//if not all teachers key in a teacher
                homeroomMod = " sthomeroom = '" + sqlText(TYPEORDER) + "' AND ";
            }//end if

            // For "ALL TEACHERS" the placeholder is replaced by nothing, so no homeroom condition
            // is added.
            filter = filter.replace(" 1=1 AND ",homeroomMod);
            nQType = 2;
        }//end if

        // The grade bounds are compared as numbers with to_number. A student is kept when the
        // leave date is null or later than SCREENINGDATE and the entry date is null or earlier
        // than it.
        String sQuery = "SELECT distinct stsidno, stlname, stfname, stmidname from stu0001 "+
                         "WHERE" + filter +
                         " stdistrict = '" + sqlText(DISTRICT) + "' " +
                         "AND styear = '" + sqlText(YEAR) + "' " +
                         "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') " +
                         "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') " +
                         "AND (stold != 'Y' ) " +
                         "AND (stldate is null or stldate > '" + dataBaseDate.format(SCREENINGDATE) + "') " +
                         "AND (stedate is null or stedate < '" + dataBaseDate.format(SCREENINGDATE) + "' )"+
                         " ORDER BY stlname, stfname, stmidname ";
        
        System.out.println(SOURCE + " buildSIDNO query = " + sQuery);
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( sQuery, true );

            // vSIDNO was cleared above, so a query error leaves it empty or holding only the rows
            // read before the failure.
            rs.beforeFirst();
            while( rs.next() )
            {//collect all the sidno numbers
                vSIDNO.addElement( rs.getString( "stsidno" ) );
            }//end while
            rs.close();
        }
        catch(SQLException sqle)
        {
            System.out.println(">>>>> ERROR in hePostVisionScreening.buildsidno and " + sqle);
        }//end catch
    }//end buildSIDNO

    /**
     * Turns a "yyyy-mm-dd..." string into "mm/dd/yyyy", for example "2020-03-15" gives
     * "03/15/2020". Null or input shorter than 10 characters gives an empty string.
     */
    private String fixDate( String date )
    {
        if( date == null ) return "";
        if(date.length() < 10) return "";

        String  year = date.substring(0,4),
                mon = date.substring(5,7),
                day = date.substring(8,10);

        date = mon + "/" + day + "/" + year;

        return date;
    }//end fixDate

    /**
     * Builds one table row per student id in vSIDNO and leaves the rows in vecData, then calls
     * buildThis(false). The steps run in a fixed order and each later step overwrites cells set by
     * an earlier one: defaults, nurse, student details, health insert, period/order, saved vision
     * results, DHH flag, saved hearing results, absence. Moving a step changes which value wins in
     * a cell.
     */
    private void buildResults() { // all create table etc are done here

        System.out.println(SOURCE + ".buildResults");
        DisplayMessage dmTemp = new DisplayMessage("Building Table Results - Please Wait...",new Color(180,120,180),new Color(210,255,255) );
        dmTemp.setVisible(true);
        dmTemp.repaint();
        String sQuery = "";
        vSTU.removeAllElements();
        nSize = vSIDNO.size();
        // oData is sized to one row per student and one column per header. This method does not
        // fill it.
        oData = new String[nSize][HEADERVECTOR.size()];
        vecData = new Vector();
        // One row per student with seven columns: id, last, first, middle, SSN, school and grade.
        // A row stays unset when the student lookup finds nothing.
        sStuData = new String[nSize][7];

        sDate = du.formatDate(SCREENINGDATE,1);
        System.out.println(" sDate: " + sDate + "  PostDate: " + PostDate);
        sHDate = du.formatDate(HEARINGSCREENINGDATE,1);
        System.out.println(" sDate: " + sHDate + "  PostDate: " + PostHearingDate);

        boolean RECORD = false;

        /** Build the initial table rows, blank or filled with the default results */

        for (int i=0; i < nSize; i++) {
            Vector tempVec = new Vector();
            String myTool = " ";
            // TOOL holds a code prefix followed by a label, and the label starts at the fourth
            // character. If TOOL is null or shorter than three characters, the exception is
            // swallowed and a single space is used as the default tool text.
            try { myTool = TOOL.substring(3); } catch (Exception e) {};
            // With the blank option selected, every result cell starts empty. Otherwise each test
            // cell starts with the default result chosen on the screen. Both branches must produce
            // the same 46 columns in the same order.
            if (blankJCB.isSelected()) {
                tempVec.add(0,new Boolean(false)); 	// Select
                tempVec.add(1,""); 			            // Status	1
                tempVec.add(2,""); 		                // Name	2
                tempVec.add(3,"");		                // GR	3
                tempVec.add(4,"");		                // HR	4
                tempVec.add(5,""); 			            // Flag	5
                tempVec.add(6,""); 			            // Ref	6
                // The suspension cells, 7 for vision and 21 for hearing, start as "N" and change
                // only when a saved record has its suspension flag set to "Y".
                tempVec.add(7,"N"); 			        // Susp	7
                tempVec.add(8,""); 			            // VACR	8
                tempVec.add(9,""); 			            // VACL	9
                tempVec.add(10,"");			            // VMF	10
                tempVec.add(11,"");			            // VMB 11
                tempVec.add(12,"");			            // VCV 12
                tempVec.add(13,"");			            // VNR 13
                tempVec.add(14,""); 			        // VNL 14
                tempVec.add(15,"");			            // VPN 15
                tempVec.add(16,"");			            // VGL 16
                tempVec.add(17,""); 			        // VCNTTOOL 17
                tempVec.add(18,"");			            // VPL 18
                tempVec.add(19,"");                     // TERMPOST 19
                tempVec.add(20,"");                     // TERMPOST 20
                tempVec.add(21,"N");                     // HSUSP 21
                tempVec.add(22,""); 			        // HR500 22
                tempVec.add(23,""); 			        // HL500 23
                tempVec.add(24,"");			            // HR1 24
                tempVec.add(25,"");			            // HL1 25
                tempVec.add(26,"");			            // HR2 26
                tempVec.add(27,"");			            // HL2 27
                tempVec.add(28,""); 			        // HR4 28
                tempVec.add(29,""); 			        //HL4 29
                tempVec.add(30,""); 			        // HTERMPOST 30
                tempVec.add(31,""); 			        // NEXTNAME 31
                tempVec.add(32,""); 			        // VCOMMENTS 32
                tempVec.add(33,""); 			        // HCOMMENTS 33
                tempVec.add(34,""); 			        // VNURSES 34
                tempVec.add(35,""); 			        // SSN 35
                tempVec.add(36,""); 			        // DIRFILE	36
		        tempVec.add(37,""); 			        // SIDNO 37
		        tempVec.add(38,"");                     // VISION RECNUM 38
		        tempVec.add(39,"");                     // HEARING RECNUM 39
		        tempVec.add(40,"");                     // PHONE 40
		        tempVec.add(41,"");                     // DOB 41
		        tempVec.add(42,"");                     // ADDY 42
                tempVec.add(43,"");                     // CITY 43
		        tempVec.add(44,"");                     // STATE 44
		        tempVec.add(45,"");                     // zip 45

            } else {
                tempVec.add(0,new Boolean(false)); 	// Select
                tempVec.add(1,""); 			// Status	1
                tempVec.add(2,""); 		// Name	2
                tempVec.add(3,"");		// GR	3
                tempVec.add(4,"");		// HR	4
                tempVec.add(5,""); 			// Flag	5
                tempVec.add(6,""); 			// Ref	6
                tempVec.add(7,"N"); 			// Susp	7
                tempVec.add(8,ACR); 			// VACR	8
                tempVec.add(9,ACL); 			// VACL	9
                tempVec.add(10,MF);			// VMF	10
                tempVec.add(11,MB);			// VMB 11
                tempVec.add(12,CV);			// VCV 12
                tempVec.add(13,VNR);			// VNR 13
                tempVec.add(14,VNL); 			// VNL 14
                tempVec.add(15,PN);			// VPN 15
                tempVec.add(16,GL);			// VGL 16
                tempVec.add(17,myTool); 		// VCNTTOOL 17
                tempVec.add(18,PL);			// VPL 18
                tempVec.add(19,"");                     // TERMPOST 19
                tempVec.add(20,"");                     // TERMPOST 20
                tempVec.add(21,"N");                     // HSUSP 21
                tempVec.add(22,HR500); 			// HR500 22
                tempVec.add(23,HL500); 			// HL500 23
                tempVec.add(24,HR1);			// HR1 24
                tempVec.add(25,HL1);			// HL1 25
                tempVec.add(26,HR2);			// HR2 26
                tempVec.add(27,HL2);			// HL2 27
                tempVec.add(28,HR4); 			// HR4 28
                tempVec.add(29,HL4); 			//HL4 29
                tempVec.add(30,""); 			// HTERMPOST 30
                tempVec.add(31,""); 			// NEXTNAME 31
                tempVec.add(32,""); 			// VCOMMENTS 32
                tempVec.add(33,""); 			// HCOMMENTS 33
                tempVec.add(34,""); 			// VNURSES 34
                tempVec.add(35,""); 			// SSN 35
                tempVec.add(36,""); 			// DIRFILE	36
		        tempVec.add(37,""); 			// SIDNO 37
		        tempVec.add(38,"");                     // VISION RECNUM 38
		        tempVec.add(39,"");                     // HEARING RECNUM 39
		        tempVec.add(40,"");                     // PHONE 40
		        tempVec.add(41,"");                     // DOB 41
		        tempVec.add(42,"");                     // ADDY 42
                tempVec.add(43,"");                     // CITY 43
		        tempVec.add(44,"");                     // STATE 44
		        tempVec.add(45,"");                     // zip 45
            }
            vecData.addElement(tempVec);
        } // END MAKE TABLE VECTOR

        // Every row gets the screen's nurse list in column 34 first. A saved vision record
        // replaces it later.
        for (int i=0; i < nSize; i++) {					// Insert Nurse's Name
            Vector tempVec = new Vector();
            tempVec = (Vector) vecData.elementAt(i);
            // Every cell update removes the element and then inserts at the same index.
            // Vector.add(int, Object) shifts the later elements, so skipping the remove would push
            // every later column one place right and break all the fixed indexes. Each row must
            // keep exactly 46 cells, 0 through 45.
            tempVec.removeElementAt(34);
            tempVec.add(34,NURSES);
            // tempVec is the same object already stored at i, so this remove and insert put it
            // back in its own place and the order of vecData is unchanged.
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);
        }

        for (int i=0; i < nSize; i++) {
            Vector tempVec = new Vector();
            tempVec = (Vector) vecData.elementAt(i);
            sQuery =  "SELECT stschool,stsidno,stlname,stfname,stmidname,stssn,sthomeroom,styear,stgrade, sthphone, sthphone1, stbirthdate, staddress1, stcity, ststate, stzip ";
            sQuery += "FROM stu0001 WHERE styear = '" + sqlText(YEAR) + "' ";
            sQuery += "AND stsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' ";
            sQuery += "AND stschool = '" + sqlText(SCHOOL) + "' ";
            sQuery += "AND stdistrict = '" + sqlText(DISTRICT) + "' ";
            // Grades are compared as numbers through to_number, so a grade stored as "05" falls
            // inside a range of 1 to 6. The range includes both ends.
            sQuery += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
            sQuery += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
            // A student qualifies only when enrolled on the screening date. The leave date must be
            // null or later than that date, and the entry date must be null or earlier than it.
            // Both comparisons are strict, so a student who entered or left on the screening day
            // itself is not matched.
            sQuery += "AND (stldate is null or stldate > '" + dataBaseDate.format(SCREENINGDATE) + "') ";
            sQuery += "AND (stedate is null or stedate < '" + dataBaseDate.format(SCREENINGDATE) + "' ";
            sQuery += ") LIMIT 1 ";
            System.out.println(SOURCE + " buildResults query 1 = " + sQuery);

            try {
                if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                rs = dLink.executeQuery(sQuery,true);
                // rs.last() is true only when the query returned a row. With LIMIT 1 that is the
                // single match. When there is no row, the student's cells stay as built and the
                // sStuData row is left unset.
                if (rs.last()) {
                    sStuData[i][0] = du.noNull(rs.getString("stsidno"));
                    sStuData[i][1] = du.noNull(rs.getString("stlname"));
                    sStuData[i][2] = du.noNull(rs.getString("stfname"));
                    sStuData[i][3] = du.noNull(rs.getString("stmidname"));
                    sStuData[i][4] = du.noNull(rs.getString("stssn"));
                    sStuData[i][5] = du.noNull(rs.getString("stschool"));
                    sStuData[i][6] = du.noNull(rs.getString("stgrade"));
                    System.out.println("i is " + i + ", " + sStuData[i][0] + sStuData[i][1] + sStuData[i][2]);

                    String sSidno = du.noNull(rs.getString("stsidno"));
                    tempVec.removeElementAt(37);
                    tempVec.add(37,sSidno);
                    String sGrade = du.noNull(rs.getString("stgrade"));
                    tempVec.removeElementAt(3);
                    tempVec.add(3,sGrade);
                    String sLName = du.noNull(rs.getString("stlname"));
                    String sFName = du.noNull(rs.getString("stfname"));
                    String sMName = du.noNull(rs.getString("stmidname"));
                    // The display name is "Last, First Middle". For example, "Doe", "Jane", "A"
                    // gives "Doe, Jane A". An empty middle name leaves a trailing space.
                    String sName = sLName + ", " + sFName + " " + sMName;
                    tempVec.removeElementAt(2);
                    tempVec.add(2,sName);
                    // The NEXTNAME column, 31, holds a second copy of the same display name.
                    tempVec.removeElementAt(31);
                    tempVec.add(31,sName);
                    String sSSN = du.noNull(rs.getString("stssn"));
                    tempVec.removeElementAt(35);
                    tempVec.add(35,sSSN);
                    String ph = du.noNull(rs.getString("sthphone"));
                    String ph1 = du.noNull(rs.getString("sthphone1"));
                    String phone = formatPhone(ph+ph1);
                    tempVec.remove(40);
                    tempVec.add(40,phone);
                    String dob = du.noNull(rs.getString("stbirthdate")); dob = fixDate(dob);
                    tempVec.remove(41);
                    tempVec.add(41,dob);
                    String addy = du.noNull(rs.getString("staddress1"));
                    tempVec.remove(42);
                    tempVec.add(42,addy);
                    String city = du.noNull(rs.getString("stcity"));
                    tempVec.remove(43);
                    tempVec.add(43,city);
                    String state = du.noNull(rs.getString("ststate"));
                    tempVec.remove(44);
                    tempVec.add(44,state);
                    String zip = du.noNull(rs.getString("stzip"));
                    tempVec.remove(45);
                    tempVec.add(45,zip);
                    String sHRoom = du.noNull(rs.getString("sthomeroom"));
                    // Only query type 2 shows the homeroom in column 4. Type 1 overwrites column 4
                    // later with period and order.
                    if (nQType == 2 ) {
                        tempVec.removeElementAt(4);
                        tempVec.add(4,sHRoom);
                    }
                } else {
                    System.out.println("no rs.last()");
                }
                rs.close();
            } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);
        }

        for (int i=nSize; i < 0; i--) {
            if (sStuData[i][0].equals("")) {;}
        }


        /** STORE WHATEVER STUDENT INFO HAS JUST RETRIEVED INTO THE health DATABASE IF NOT ALREADY THERE **/
        boolean TestHealthInsert = true;  // For Debugging
        for (int i=0; i< nSize; i++) {
            System.out.println(sStuData[i][0] + sStuData[i][1] + sStuData[i][2]);
            String sInsert = "";
            // A health record counts as existing when one has this student id in the same
            // district, joined through stu0001 on the id. Only when none is found is a new health
            // row inserted.
            sQuery = "SELECT health.recnum, hesidno, heschool, hedistrict from health, stu0001 where hesidno = '" + sqlText(sStuData[i][0]) + "' ";
            sQuery += "AND stsidno = hesidno AND stdistrict = '" + sqlText(DISTRICT) + "' and hedistrict = stdistrict limit 1";
            System.out.println(SOURCE + " buildResults query 2  = " + sQuery);
            try {
                if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                ResultSet rsT = dLink.executeQuery(sQuery,true);
                if (!rsT.first()) {
                    // quotes in the values are doubled so they stay inside the SQL string literals
                    sInsert =  "INSERT INTO health ";
                    sInsert += "(hesidno,helname,hefname,hemidname,hessn,heschool,hedistrict) ";
                    sInsert += "VALUES (";
                    sInsert += "'" + String.valueOf(sStuData[i][0]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][1]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][2]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][3]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][4]).replace("'", "''") +"',";
                    // The inserted health row takes the school and district chosen on the screen,
                    // not the school stored with the student in sStuData.
                    sInsert += "'" + sqlText(SCHOOL) + "',";
                    sInsert += "'" + sqlText(DISTRICT) + "')";

                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    dLink.execute(sInsert,true);
                    if(TestHealthInsert) {System.out.println(" Inserting the student: " + sStuData[i][0] + " into health.");}
                }
            }catch ( Exception sqle) {
                System.out.println("sQuery: " + sQuery);
                System.out.println(" Error on student: " + sStuData[i][0] + " : " + sStuData[i][1] + ", " + sStuData[i][2]);
                System.out.println(" school: " + SCHOOL + " district: " + DISTRICT);
                du.printException("buildResults","SQLException",sqle);
            }
        } /** END STORE WHATEVER STUDENT INFO HAS JUST RETRIEVED INTO THE health DATABASE IF NOT ALREADY THERE **/


        /** SHOW THE PERIOD AND ORDER IN COLUMN 4 **/
        if (nQType == 1 ) {
            for (int i=0; i < nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                tempVec.removeElementAt(4);
                // For example, a period of "3" gives "P3 " followed by TYPEORDER.
                tempVec.add(4,"P" + sPeriod + " " + TYPEORDER);
                vecData.removeElementAt(i);
                vecData.add(i,tempVec);
            }
        }

        /** LOAD EXISTING VISION RECORDS **/
        if (!blankJCB.isSelected()) {
            for (int i=0; i < nSize; i++) {
               Vector tempVec = new Vector();
               tempVec = (Vector) vecData.elementAt(i);
               sQuery =  "SELECT recnum, virf, vipl, vikm, vinearright, vinearleft, viacr,viacl,vimf,vimb,vicv,viprescrip,viglasses,viscntool,vicomments,vinurse,visc,visuspcond,visuspcondcare,virefreason,viscreendate ";
               sQuery += "FROM vision ";
               // Saved vision results are matched only when the screening date equals sDate
               // exactly, as text in the format from du.formatDate(...,1). A record saved under a
               // different date format is not found.
               sQuery += "WHERE viscreendate = '" + sqlText(sDate) + "' ";
               sQuery += "AND visidno = '" + sqlText(vSIDNO.elementAt(i)) + "' and vidistrict = '" + sqlText(DISTRICT) + "' ";
               try {
                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    rs = dLink.executeQuery(sQuery,true);
                    // When several vision records share the date and student, the last row
                    // returned is the one shown.
                    if (rs.last()) {
                        tempVec.removeElementAt(0);
                        tempVec.add(0,new Boolean(false));  // Leave the box unchecked
                        tempVec.removeElementAt(1);
                        // "R" in the status column marks a row that was loaded from an existing
                        // record. The selection box is left unchecked.
                        tempVec.add(1,"R");  // Change to R for healthrecord
                        // RECORD is one flag for the whole list and is never reset inside the
                        // loops. It suppresses the absence check for all students, not just this
                        // one.
                        RECORD = true;
                        // The saved record number in column 38 identifies which vision row this
                        // table row came from.
                        tempVec.removeElementAt(38); // store the recnum
                        tempVec.add(38,makeString(rs.getString("recnum")));
                        String km = du.noNull(rs.getString("vikm"));
                        // A "*" in vikm sets the flag column to "*". The DHH check below can also
                        // set the same cell.
                        if (du.isStringEq("*",km,true)) {
                            tempVec.removeElementAt(5);
                            tempVec.add(5,"*");
                        }
                        try {
                            String VRF = du.noNull(rs.getString("virf"));
                            System.out.println(" referred from db: " + VRF);
                            if (VRF.equals("Y")) {
                                tempVec.removeElementAt(6);
                                tempVec.add(6,"Yes");
                            }
                        } catch (Exception e) {}

                        try {
                            String VSC = du.noNull(rs.getString("visc"));
                            String VSuspCond = du.noNull(rs.getString("visuspcond"));
                            // The suspected-condition code is padded with spaces to at least four
                            // characters so the joined suspension text keeps its parts apart at a
                            // steady width. For example, "AB" becomes "AB  " and the cell reads "Y
                            // AB   care reason". Longer codes are not cut.
                            int L = VSuspCond.length();
                            if ( L < 4 ) {
                                for (int m=L; m<4; m++) { VSuspCond += " "; }
                            }
                            String VSuspCondCare = du.noNull(rs.getString("visuspcondcare"));
                            String VSuspRefReason = du.noNull(rs.getString("virefreason"));

                            // The suspension cell is replaced only when visc is "Y". Otherwise it
                            // keeps the "N" set when the row was built.
                            if (du.isStringEq("Y",VSC,true)) {
                                tempVec.removeElementAt(7);
                                tempVec.add(7,VSC +  " " + VSuspCond + " " + VSuspCondCare + " " + VSuspRefReason);
                            }
                        } catch (Exception sQL) { sQL.printStackTrace();}

                        // Stored near-vision codes map to display text. "P" and "F" give plain
                        // "Pass"/"Fail". F00nn gives "Fail - nn", so "F0040" gives "Fail - 40".
                        // "F0100" gives "Fail - 100" and "F2200" gives "Fail - 200". P20nn gives
                        // "Pass - nn". "N" gives "Not Tested" and "A" gives "Attempted". Any other
                        // stored value shows the screen default VNR, not the stored text. The same
                        // mapping is repeated for the left eye and both acuity columns.
                        String sVINR = du.noNull(rs.getString("vinearright"));
                        if (du.isStringEq("P",sVINR,true)) {
                            tempVec.removeElementAt(13);
                            tempVec.add(13,"Pass");
                        } else {
                            if (du.isStringEq("F",sVINR,true)) {
                                tempVec.removeElementAt(13);
                                tempVec.add(13,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVINR,true)) {
                                    tempVec.removeElementAt(13);
                                    tempVec.add(13,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVINR,true)) {
                                        tempVec.removeElementAt(13);
                                        tempVec.add(13,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVINR,true)) {
                                            tempVec.removeElementAt(13);
                                            tempVec.add(13,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVINR,true)) {
                                                tempVec.removeElementAt(13);
                                                tempVec.add(13,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVINR,true)) {
                                                    tempVec.removeElementAt(13);
                                                    tempVec.add(13,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVINR,true)) {
                                                        tempVec.removeElementAt(13);
                                                        tempVec.add(13,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVINR,true)) {
                                                            tempVec.removeElementAt(13);
                                                            tempVec.add(13,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVINR,true)) {
                                                                tempVec.removeElementAt(13);
                                                                tempVec.add(13,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVINR,true)) {
                                                                    tempVec.removeElementAt(13);
                                                                    tempVec.add(13,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVINR,true)) {
                                                                        tempVec.removeElementAt(13);
                                                                        tempVec.add(13,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVINR,true)) {
                                                                            tempVec.removeElementAt(13);
                                                                            tempVec.add(13,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVINR,true)) {
                                                                                tempVec.removeElementAt(13);
                                                                                tempVec.add(13,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVINR,true)) {
                                                                                    tempVec.removeElementAt(13);
                                                                                    tempVec.add(13,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVINR,true)) {
                                                                                        tempVec.removeElementAt(13);
                                                                                        tempVec.add(13,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(13);
                                                                                        tempVec.add(13,VNR);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVINL = du.noNull(rs.getString("vinearleft"));
                        if (du.isStringEq("P",sVINL,true)) {
                            tempVec.removeElementAt(14);
                            tempVec.add(14,"Pass");
                        } else {
                            if (du.isStringEq("F",sVINL,true)) {
                                tempVec.removeElementAt(14);
                                tempVec.add(14,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVINL,true)) {
                                    tempVec.removeElementAt(14);
                                    tempVec.add(14,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVINL,true)) {
                                        tempVec.removeElementAt(14);
                                        tempVec.add(14,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVINL,true)) {
                                            tempVec.removeElementAt(14);
                                            tempVec.add(14,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVINL,true)) {
                                                tempVec.removeElementAt(14);
                                                tempVec.add(14,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVINL,true)) {
                                                    tempVec.removeElementAt(14);
                                                    tempVec.add(14,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVINL,true)) {
                                                        tempVec.removeElementAt(14);
                                                        tempVec.add(14,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVINL,true)) {
                                                            tempVec.removeElementAt(14);
                                                            tempVec.add(14,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVINL,true)) {
                                                                tempVec.removeElementAt(14);
                                                                tempVec.add(14,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVINL,true)) {
                                                                    tempVec.removeElementAt(14);
                                                                    tempVec.add(14,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVINL,true)) {
                                                                        tempVec.removeElementAt(14);
                                                                        tempVec.add(14,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVINL,true)) {
                                                                            tempVec.removeElementAt(14);
                                                                            tempVec.add(14,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVINL,true)) {
                                                                                tempVec.removeElementAt(14);
                                                                                tempVec.add(14,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVINL,true)) {
                                                                                    tempVec.removeElementAt(14);
                                                                                    tempVec.add(14,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVINL,true)) {
                                                                                        tempVec.removeElementAt(14);
                                                                                        tempVec.add(14,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(14);
                                                                                        tempVec.add(14,VNL);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIACR = du.noNull(rs.getString("viacr"));
                        if (du.isStringEq("P",sVIACR,true)) {
                            tempVec.removeElementAt(8);
                            tempVec.add(8,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIACR,true)) {
                                tempVec.removeElementAt(8);
                                tempVec.add(8,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVIACR,true)) {
                                    tempVec.removeElementAt(8);
                                    tempVec.add(8,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVIACR,true)) {
                                        tempVec.removeElementAt(8);
                                        tempVec.add(8,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVIACR,true)) {
                                            tempVec.removeElementAt(8);
                                            tempVec.add(8,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVIACR,true)) {
                                                tempVec.removeElementAt(8);
                                                tempVec.add(8,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVIACR,true)) {
                                                    tempVec.removeElementAt(8);
                                                    tempVec.add(8,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVIACR,true)) {
                                                        tempVec.removeElementAt(8);
                                                        tempVec.add(8,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVIACR,true)) {
                                                            tempVec.removeElementAt(8);
                                                            tempVec.add(8,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVIACR,true)) {
                                                                tempVec.removeElementAt(8);
                                                                tempVec.add(8,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVIACR,true)) {
                                                                    tempVec.removeElementAt(8);
                                                                    tempVec.add(8,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVIACR,true)) {
                                                                        tempVec.removeElementAt(8);
                                                                        tempVec.add(8,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVIACR,true)) {
                                                                            tempVec.removeElementAt(8);
                                                                            tempVec.add(8,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVIACR,true)) {
                                                                                tempVec.removeElementAt(8);
                                                                                tempVec.add(8,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVIACR,true)) {
                                                                                    tempVec.removeElementAt(8);
                                                                                    tempVec.add(8,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVIACR,true)) {
                                                                                        tempVec.removeElementAt(8);
                                                                                        tempVec.add(8,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(8);
                                                                                        tempVec.add(8,ACR);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIACL = du.noNull(rs.getString("viacl"));
                        if (du.isStringEq("P",sVIACL,true)) {
                            tempVec.removeElementAt(9);
                            tempVec.add(9,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIACL,true)) {
                                tempVec.removeElementAt(9);
                                tempVec.add(9,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVIACL,true)) {
                                    tempVec.removeElementAt(9);
                                    tempVec.add(9,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVIACL,true)) {
                                        tempVec.removeElementAt(9);
                                        tempVec.add(9,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVIACL,true)) {
                                            tempVec.removeElementAt(9);
                                            tempVec.add(9,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVIACL,true)) {
                                                tempVec.removeElementAt(9);
                                                tempVec.add(9,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVIACL,true)) {
                                                    tempVec.removeElementAt(9);
                                                    tempVec.add(9,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVIACL,true)) {
                                                        tempVec.removeElementAt(9);
                                                        tempVec.add(9,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVIACL,true)) {
                                                            tempVec.removeElementAt(9);
                                                            tempVec.add(9,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVIACL,true)) {
                                                                tempVec.removeElementAt(9);
                                                                tempVec.add(9,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVIACL,true)) {
                                                                    tempVec.removeElementAt(9);
                                                                    tempVec.add(9,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVIACL,true)) {
                                                                        tempVec.removeElementAt(9);
                                                                        tempVec.add(9,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVIACL,true)) {
                                                                            tempVec.removeElementAt(9);
                                                                            tempVec.add(9,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVIACL,true)) {
                                                                                tempVec.removeElementAt(9);
                                                                                tempVec.add(9,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVIACL,true)) {
                                                                                    tempVec.removeElementAt(9);
                                                                                    tempVec.add(9,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVIACL,true)) {
                                                                                        tempVec.removeElementAt(9);
                                                                                        tempVec.add(9,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(9);
                                                                                        tempVec.add(9,ACL);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIMF = du.noNull(rs.getString("vimf"));
                        if (du.isStringEq("P",sVIMF,true)) {
                            tempVec.removeElementAt(10);
                            tempVec.add(10,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIMF,true)) {
                                tempVec.removeElementAt(10);
                                tempVec.add(10,"Fail");
                            } else {
                                if (du.isStringEq("N",sVIMF,true)) {
                                    tempVec.removeElementAt(10);
                                    tempVec.add(10,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVIMF,true)) {
                                        tempVec.removeElementAt(10);
                                        tempVec.add(10,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(10);
                                        tempVec.add(10,MF);
                                    }
                                }
                            }
                        }

                        String sVIMB = du.noNull(rs.getString("vimb"));
                        // Muscle-balance values use numbers rather than P/F. "1" is Pass, "2" is
                        // Fail, "3" and "4" are the split near/far results, "N" is Not Tested and
                        // "A" is Attempted. Anything else shows the default MB.
                        if (du.isStringEq("N",sVIMB,true)) {
                            tempVec.removeElementAt(11);
                            tempVec.add(11,"Not Tested");
                        } else {
                            if (du.isStringEq("1",sVIMB,true)) {
                                tempVec.removeElementAt(11);
                                tempVec.add(11,"Pass");
                            } else {
                                if (du.isStringEq("2",sVIMB,true)) {
                                    tempVec.removeElementAt(11);
                                    tempVec.add(11,"Fail");
                                } else {
                                    if (du.isStringEq("3",sVIMB,true)) {
                                        tempVec.removeElementAt(11);
                                        tempVec.add(11,"Near Pass / Far Fail");
                                    } else {
                                        if (du.isStringEq("4",sVIMB,true)) {
                                            tempVec.removeElementAt(11);
                                            tempVec.add(11,"Far Pass / Near Fail");
                                        } else {
                                            if (du.isStringEq("A",sVIMB,true)) {
                                                tempVec.removeElementAt(11);
                                                tempVec.add(11,"Attempted");
                                            } else {
                                                tempVec.removeElementAt(11);
                                                tempVec.add(11,MB);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVICV = du.noNull(rs.getString("vicv"));
                        if (du.isStringEq("P",sVICV,true)) {
                            tempVec.removeElementAt(12);
                            tempVec.add(12,"Pass");
                        } else {
                            if (du.isStringEq("F",sVICV,true)) {
                                tempVec.removeElementAt(12);
                                tempVec.add(12,"Fail");
                            } else {
                                if (du.isStringEq("N",sVICV,true)) {
                                    tempVec.removeElementAt(12);
                                    tempVec.add(12,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVICV,true)) {
                                        tempVec.removeElementAt(12);
                                        tempVec.add(12,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(12);
                                        tempVec.add(12,CV);
                                    }
                                }
                            }
                        }

                        String sVIPRESCRIP = du.noNull(rs.getString("viprescrip"));
                        // For prescription, a stored "*" means "Not Tested", not a yes/no answer.
                        // Unknown values fall back to the default PN. Glasses below follows the
                        // same rule with GL.
                        if (du.isStringEq("Y",sVIPRESCRIP,true)) {
                            tempVec.removeElementAt(15);
                            tempVec.add(15,"Yes");
                        } else {
                            if (du.isStringEq("N",sVIPRESCRIP,true)) {
                                tempVec.removeElementAt(15);
                                tempVec.add(15,"No");
                            } else {
                                if (du.isStringEq("*",sVIPRESCRIP,true)) {
                                    tempVec.removeElementAt(15);
                                    tempVec.add(15,"Not Tested");
                                } else {
                                    tempVec.removeElementAt(15);
                                    tempVec.add(15,PN);
                                }
                            }
                        }

                        String sVIGLASSES = du.noNull(rs.getString("viglasses"));
                        if (du.isStringEq("Y",sVIGLASSES,true)) {
                            tempVec.removeElementAt(16);
                            tempVec.add(16,"Yes");
                        } else {
                            if (du.isStringEq("N",sVIGLASSES,true)) {
                                tempVec.removeElementAt(16);
                                tempVec.add(16,"No");
                            } else {
                                if (du.isStringEq("*",sVIGLASSES,true)) {
                                    tempVec.removeElementAt(16);
                                    tempVec.add(16,"Not Tested");
                                } else {
                                    tempVec.removeElementAt(16);
                                    tempVec.add(16,GL);
                                }
                            }
                        }

                        String sVISCNTOOL = du.noNull(rs.getString("viscntool"));
                        Vector vTemp = mr.getVector("vision_screen_tools");
                        // Each non-blank entry of "vision_screen_tools" is read as a two-character
                        // code, one separator character, then a label. For example, "XY Label"
                        // gives code "XY" and label "Label". A matching code stores that label and
                        // stops the loop. A stored value of "TESTED" stores "Allen Cards" and
                        // stops. Otherwise the cell is reset to the default label on each pass, so
                        // a value with no match ends up with TOOL.substring(3).
                        for (int j=0; j < vTemp.size(); j++) {
                            if ( !(du.isBlank(du.noNull((String) vTemp.elementAt(j))) )) {
                                // substring(0,2) needs every non-blank tool entry to be at least
                                // two characters long, and the substring(3) in the next line needs
                                // at least four.
                                String sTemp = du.noNull((String) vTemp.elementAt(j)).substring(0,2);
                                if (du.isStringEq( sTemp, sVISCNTOOL,true) ) {tempVec.removeElementAt(17); tempVec.add(17,du.noNull(vTemp.elementAt(j).toString()).substring(3)); break;}
                                if (du.isStringEq("TESTED", sVISCNTOOL, true)) {tempVec.removeElementAt(17); tempVec.add(17,"Allen Cards");break;}
                                tempVec.removeElementAt(17);
                                tempVec.add(17,TOOL.substring(3));
                            }
                        }
                        // A cell that is still blank after the loop, for example because the tool
                        // list had only blank entries, gets the whole TOOL string. It does not get
                        // the trimmed label.
                        if (du.isBlank(tempVec.elementAt(17).toString())) { tempVec.removeElementAt(17); tempVec.add(17,TOOL);} // fall back to the default tool
                        String sVIPL = du.noNull(rs.getString("vipl"));
                        if (du.isStringEq("P",sVIPL,true)) {
                            tempVec.removeElementAt(18);
                            tempVec.add(18,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIPL,true)) {
                                tempVec.removeElementAt(18);
                                tempVec.add(18,"Fail");
                            } else {
                                if (du.isStringEq("N",sVIPL,true)) {
                                    tempVec.removeElementAt(18);
                                    tempVec.add(18,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVIPL,true)) {
                                        tempVec.removeElementAt(18);
                                        tempVec.add(18,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(18);
                                        tempVec.add(18,PL);
                                    }
                                }
                            }
                        }

                        String sVIPostDate = du.noNull(rs.getString("viscreendate"));
                        // The post-date column is filled only when the record carries a screening
                        // date. An empty value keeps the blank set when the row was built.
                        if (!sVIPostDate.equals("")) {
                            tempVec.removeElementAt(19);
                            tempVec.add(19,getFromatedDate(sVIPostDate));
                        }

                        String sVICOMMENTS = du.noNull(rs.getString("vicomments"));
                        tempVec.removeElementAt(32);
                        tempVec.add(32,sVICOMMENTS);

                        // The nurse stored with the vision record replaces the NURSES value
                        // written into column 34 earlier.
                        String sVINURSE = du.noNull(rs.getString("vinurse"));
                        tempVec.removeElementAt(34);
                        tempVec.add(34,sVINURSE);


                    }
                } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
               vecData.removeElementAt(i);
               vecData.add(i,tempVec);
            }
        }
        /** END LOAD EXISTING VISION RECORDS **/

         /**  Check for Suspension via DHH File **/
         String dhhFile = readDHHFileName();
         if (!dhhFile.equals("")) {
            for ( int i = 0; i< nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                // The DHH file is searched by the SSN in column 35. That cell is still empty for
                // students whose lookup found no row, so those rows are looked up with an empty
                // SSN.
                String temp = readDHHFile(tempVec.elementAt(35).toString(),dhhFile);
                // A non-empty DHH result sets the flag column to "*" and stores the result in the
                // DIRFILE column, 36.
                if (!temp.equals("")) {
                    tempVec.removeElementAt(5);
                    tempVec.add(5,"*");
                    tempVec.removeElementAt(36);
                    tempVec.add(36,makeString(temp));
                }
            }
         }
         /** END DHH Check */

        /** LOAD EXISTING HEARING RECORDS **/
        if (!blankJCB.isSelected()) {
            // Now need to load any hearings for this date ......
            for (int i=0; i < nSize; i++) {
               Vector tempVec = new Vector();
               tempVec = (Vector) vecData.elementAt(i);
               sQuery =  "SELECT recnum, hrr500, hrr1,hrr2,hrr4, hrl500,hrl1,hrl2,hrl4,hrcomments,hrsc,hrsuspcond,hrsuspcondcare,hrrefreason,hrscreendate ";
               sQuery += "FROM hearing ";
               // Hearing records are matched on the hearing screening date sHDate, which can
               // differ from the vision date.
               sQuery += "WHERE hrscreendate = '" + sqlText(sHDate) + "' ";
               sQuery += "AND hrsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' and hrdistrict = '" + sqlText(DISTRICT) + "'";
               try {
                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    rs = dLink.executeQuery(sQuery,true);
                    // When several hearing records match, the last row is used, and its record
                    // number is kept in column 39.
                    if (rs.last()) {
                        RECORD = true;
                        tempVec.removeElementAt(39); // store the recnum
                        tempVec.add(39,makeString(rs.getString("recnum")));

                        try {
                            String HSC = du.noNull(rs.getString("hrsc"));
                            String HSuspCond = du.noNull(rs.getString("hrsuspcond"));
                            int L = HSuspCond.length();
                            if ( L < 4 ) {
                                for (int m=L; m<4; m++) { HSuspCond += " "; }
                            }
                            String HSuspCondCare = du.noNull(rs.getString("hrsuspcondcare"));
                            String HSuspRefReason = du.noNull(rs.getString("hrrefreason"));
                            // The hearing suspension cell is replaced only when hrsc is "Y".
                            // Otherwise it keeps "N".
                            if (du.isStringEq("Y",HSC,true)) {
                                tempVec.removeElementAt(21);
                                tempVec.add(21,HSC +  " " + HSuspCond + " " + HSuspCondCare + " " + HSuspRefReason);
                            }
                        } catch (Exception sQL) { sQL.printStackTrace();}

                        String sHRR500 = du.noNull(rs.getString("hrr500"));
                        // An empty stored frequency result keeps the screen default for that ear
                        // and frequency. A non-empty one is passed through translateHearing. The
                        // same rule applies to all eight hearing cells.
                        if (sHRR500.equals("")) {
                            tempVec.removeElementAt(22);
                            tempVec.add(22,HR500);
                        } else {
                            sHRR500 = translateHearing(sHRR500);
                            tempVec.removeElementAt(22);
                            tempVec.add(22,sHRR500);
                        }

                        String sHRR1 = du.noNull(rs.getString("hrr1"));
                        if (sHRR1.equals("")) {
                            tempVec.removeElementAt(24);
                            tempVec.add(24,HR1);
                        } else {
                            sHRR1 = translateHearing(sHRR1);
                            tempVec.removeElementAt(24);
                            tempVec.add(24,sHRR1);
                        }

                        String sHRR2 = du.noNull(rs.getString("hrr2"));
                        if (sHRR2.equals("")) {
                            tempVec.removeElementAt(26);
                            tempVec.add(26,HR2);
                        } else {
                            sHRR2 = translateHearing(sHRR2);
                            tempVec.removeElementAt(26);
                            tempVec.add(26,sHRR2);
                        }

                        String sHRR4 = du.noNull(rs.getString("hrr4"));
                        if (sHRR4.equals("")) {
                            tempVec.removeElementAt(28);
                            tempVec.add(28,HR4);
                        } else {
                            sHRR4 = translateHearing(sHRR4);
                            tempVec.removeElementAt(28);
                            tempVec.add(28,sHRR4);
                        }

                        String sHRL500 = du.noNull(rs.getString("hrl500"));
                        if (sHRL500.equals("")) {
                            tempVec.removeElementAt(23);
                            tempVec.add(23,HL500);
                        } else {
                            sHRL500 = translateHearing(sHRL500);
                            tempVec.removeElementAt(23);
                            tempVec.add(23,sHRL500);
                        }

                        String sHRL1 = du.noNull(rs.getString("hrl1"));
                        if (sHRL1.equals("")) {
                            tempVec.removeElementAt(25);
                            tempVec.add(25,HL1);
                        } else {
                            sHRL1 = translateHearing(sHRL1);
                            tempVec.removeElementAt(25);
                            tempVec.add(25,sHRL1);
                        }

                        String sHRL2 = du.noNull(rs.getString("hrl2"));
                        if (sHRL2.equals("")) {
                            tempVec.removeElementAt(27);
                            tempVec.add(27,HL2);
                        } else {
                            sHRL2 = translateHearing(sHRL2);
                            tempVec.removeElementAt(27);
                            tempVec.add(27,sHRL2);
                        }

                        String sHRL4 = du.noNull(rs.getString("hrl4"));
                        if (sHRL4.equals("")) {
                            tempVec.removeElementAt(29);
                            tempVec.add(29,HL4);
                        } else {
                            sHRL4 = translateHearing(sHRL4);
                            tempVec.removeElementAt(29);
                            tempVec.add(29,sHRL4);
                        }

                        String sHRPostDate = du.noNull(rs.getString("hrscreendate"));
                        if (!sHRPostDate.equals("")) {
                            tempVec.removeElementAt(30);
                            tempVec.add(30,getFromatedDate(sHRPostDate));
                        }

                        String sHRCOMMENTS = du.noNull(rs.getString("hrcomments"));
                        tempVec.removeElementAt(33);
                        tempVec.add(33,sHRCOMMENTS);

                    }
                    rs.close();
                } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
                vecData.removeElementAt(i);
                vecData.add(i,tempVec);
            }
        }
        /** END LOAD EXISTING HEARING RECORDS **/



        if (!RECORD) { /**  Now Check to see if the student was marked ABSENT for the day **/
            for (int i=0; i< nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                // Absence requires an attendance row for the student on the screening date with a
                // null atcicd, in the same district.
                sQuery = "SELECT * from attendance where atsidno = '" + sqlText(makeString(vSIDNO.elementAt(i).toString())) + "' and atrecdate = '" + dataBaseDate.format(SCREENINGDATE) + "' and atcicd is null and atdistrict = '" + sqlText(DISTRICT) + "' ";
                try {
                    if (dLink == null) dLink = new PCLDataLink(master.getConnection());
                    rs = dLink.executeQuery(sQuery,true);
                    if (rs.first()) {
                        if (AbsentTest) { System.out.println("Student: " + makeString(vSIDNO.elementAt(i).toString()) + " is/was ABSENT on " + dataBaseDate.format(SCREENINGDATE));}
                        tempVec.removeElementAt(13); tempVec.add(13,"Not Tested"); //VNR 13
                        tempVec.removeElementAt(14); tempVec.add(14,"Not Tested");  // VNL 14;
                        tempVec.removeElementAt(8); tempVec.add(8,"Not Tested");  // VACR 8
                        tempVec.removeElementAt(9); tempVec.add(9,"Not Tested");  // VACL 9
                        tempVec.removeElementAt(10); tempVec.add(10,"Not Tested");  //VMF 10
                        tempVec.removeElementAt(11); tempVec.add(11,"Not Tested"); // VMB 11
                        tempVec.removeElementAt(12); tempVec.add(12,"Not Tested");  // VCV 12
                        tempVec.removeElementAt(15); tempVec.add(15,"Not Tested"); // VPN 15
                        tempVec.removeElementAt(16); tempVec.add(16,"Not Tested"); // VGL 16
                        // When absent, the tool cell shows "Allen Cards" if no default tool is
                        // set. Otherwise it shows the default tool's label, taken from the fourth
                        // character on.
                        tempVec.removeElementAt(17); if (TOOL.equals(""))  tempVec.add(17,"Allen Cards"); else tempVec.add(17,TOOL.substring(3)); // VCNTOOL 17
                        tempVec.removeElementAt(18); tempVec.add(18,"Not Tested"); // VPL 18
                        tempVec.removeElementAt(22); tempVec.add(22,"Not Tested"); // HR500 22
                        tempVec.removeElementAt(23); tempVec.add(23,"Not Tested");  // HL500 23
                        tempVec.removeElementAt(24); tempVec.add(24,"Not Tested"); // HR1 24
                        tempVec.removeElementAt(25); tempVec.add(25,"Not Tested"); // HL1 25
                        tempVec.removeElementAt(26); tempVec.add(26,"Not Tested");  // HR2 26
                        tempVec.removeElementAt(27); tempVec.add(27,"Not Tested");  // HL2 27
                        tempVec.removeElementAt(28); tempVec.add(28,"Not Tested"); // HR4 28
                        tempVec.removeElementAt(29); tempVec.add(29,"Not Tested"); //HL4 29
                        tempVec.removeElementAt(32); tempVec.add(32,"ABSENT");  // VCOMMENTS 32
                        tempVec.removeElementAt(33); tempVec.add(33,"ABSENT");  // HCOMMENTS 33
                        vecData.removeElementAt(i);
                        vecData.add(i,tempVec);
                    }
                } catch (Exception e) {System.out.println(e);}
            }
        }

        // ToolTest is true only when there is at least one row and the blank option is off. An
        // empty student list or a blank table leaves it false.
        if (vecData.size() > 0) {
            if (blankJCB.isSelected()) ToolTest = false;
            else ToolTest = true;

        } else {
            ToolTest = false;
        }

        // The wait message is closed before buildThis(false) draws the table.
        dmTemp.dispose();
        buildThis(false);
    } // END BUILD RESULTS

    /** Doubles single quotes so the value stays inside an SQL string literal. */
    private String sqlText(Object value) {
        // Doubles single quotes so the value stays inside a quoted SQL literal. For example,
        // O'Neil becomes O''Neil. Because String.valueOf is used, a null value becomes the text
        // "null".
        return String.valueOf(value).replace("'", "''");
    }

  /**
   * Returns the first comma-separated token of the first line of commtxt/dhhFile.txt, trimmed, or
   * "" when the file can't be read.
   */
  public String readDHHFileName()
  {
    System.out.println(SOURCE + ".readDHHFileName");
    String returnString = "";

    try
    {
      File f = new File("commtxt/dhhFile.txt");
    } // end try
    catch(Exception e)
    {
      returnString = "";
      System.out.println("no file present");

      return returnString;
    } // end catch

    try
    {
      BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));

      String line = br.readLine();
      // An empty file makes readLine return null and the tokenizer throw. The catch below then
      // returns "".
      StringTokenizer st = new StringTokenizer(line, ",");

      if(st.hasMoreTokens()==false)
      {
        returnString = "";
      }
      else if(st.hasMoreTokens()==true)
      {
        returnString = st.nextToken().trim();
        System.out.println("In readDHHFile " +  returnString);
      }

      br.close();

      return returnString;
    }
    catch (Exception fileEx)
    {

      return returnString;
    }

  }

  /**
   * Looks up the value stored for ssnToMatch in the pipe-delimited file dhhFile. Returns "" when
   * dhhFile is empty, when no line matches, or when any read or parse error occurs. The first
   * matching line wins.
   */
  private String readDHHFile(String ssnToMatch, String dhhFile)
  {
    System.out.println(SOURCE + ".readDHHFile");
    String returnString = "";

    //look up the number stored with the given SSN
    if(!dhhFile.equals(""))
    {
      try
      {
        File f = new File(dhhFile);
      } // end try
      catch(Exception e)
      {
        returnString = "";
        System.out.println("NO DHH FILE PRESENT");

        return returnString;
      } // end catch
      try
      {
        BufferedReader br = new BufferedReader(new FileReader(dhhFile));

        boolean eof = false;
        Vector vec = new Vector(1,1);
        StringTokenizer strT;
        String approvedSSN="", mNum="";
        String line;
        int count = 0;

        while (eof == false)
        {

          line = br.readLine();
          if (line == null)
          {
            eof = true;
            returnString = "";
          }
          else
          {
            //the second field is the number returned, the seventh the SSN
            strT = new StringTokenizer(line,"|");
            // Each line needs at least seven pipe-separated fields. A shorter line makes nextToken
            // throw, which ends the whole scan with "" even when a later line would have matched.
            strT.nextToken();
            // The second field is the value returned on a match.
            mNum = strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            // The seventh field is compared to ssnToMatch exactly, with no trimming and
            // case-sensitive.
            approvedSSN = strT.nextToken();

            if(approvedSSN.equals(ssnToMatch))
            {
              returnString = mNum;
              break;
            }
            count = count + 1;
          }
        }
        br.close();

        return returnString;
      } // end try

      catch (Exception fileEx)
      {
       return returnString;
      } //end catch
    }
    else
    {
      returnString = "";
      return returnString;
    }
  }

  //THIS TRANSLATES A HEARING CODE TO ITS DISPLAY TEXT
  private String translateHearing(String sField)
  {
    System.out.println(SOURCE + ".translateHearing");
    String sReturn = "Not Tested";


    if(du.isStringEq("P", sField, true))
    {
        sReturn = "Pass";
    }
    else if(du.isStringEq("F", sField, true))
    {
        sReturn = "Fail";
   }
    else if(du.isStringEq("F25", sField, true))
    {
        sReturn = "Fail - 25db";
    }
    else if(du.isStringEq("F30", sField, true))
    {
        sReturn = "Fail - 30db";
    }
    else if(du.isStringEq("F35", sField, true))
    {
        sReturn = "Fail - 35db";
    }
    else if(du.isStringEq("F40", sField, true))
    {
        sReturn = "Fail - 40db";
    }
    else if(du.isStringEq("F45", sField, true))
    {
        sReturn = "Fail - 45db";
    }
    else if(du.isStringEq("F50", sField, true))
    {
        sReturn = "Fail - 50db";
    }
    else if(du.isStringEq("F55", sField, true))
    {
        sReturn = "Fail - 55db";
    }
    else if(du.isStringEq("F60", sField, true))
    {
        sReturn = "Fail - 60db";
    }
    else if(du.isStringEq("F65", sField, true))
    {
        sReturn = "Fail - 65db";
    }
    else if(du.isStringEq("F70", sField, true))
    {
        sReturn = "Fail - 70db";
    }
    else if(du.isStringEq("F75", sField, true))
    {
        sReturn = "Fail - 75db";
    }
    else if(du.isStringEq("F80", sField, true))
    {
        sReturn = "Fail - 80db";
    }
    else if(du.isStringEq("A", sField, true))
    {
        sReturn = "Attempted";
    }
    else if(du.isStringEq("N", sField, true))
    {
        sReturn = "Not Tested";
    }

    return sReturn;

  }

  //THIS TRANSLATES DISPLAY TEXT BACK TO A HEARING CODE
  private String retranslateHearing(String sField)
  {
    System.out.println(SOURCE + ".retranslateHearing");
    String sReturn = "N";

    if(du.isStringEq("Pass", sField, true))
    {
        sReturn = "P";
    }
    else if(du.isStringEq("Fail", sField, true))
    {
        sReturn = "F";
   }
    else if(du.isStringEq("Fail - 25db", sField, true))
    {
        sReturn = "F25";
    }
    else if(du.isStringEq("Fail - 30db", sField, true))
    {
        sReturn = "F30";
    }
    else if(du.isStringEq("Fail - 35db", sField, true))
    {
        sReturn = "F35";
    }
    else if(du.isStringEq("Fail - 40db", sField, true))
    {
        sReturn = "F40";
    }
    else if(du.isStringEq("Fail - 45db", sField, true))
    {
        sReturn = "F45";
    }
    else if(du.isStringEq("Fail - 50db", sField, true))
    {
        sReturn = "F50";
    }
    else if(du.isStringEq("Fail - 55db", sField, true))
    {
        sReturn = "F55";
    }
    else if(du.isStringEq("Fail - 60db", sField, true))
    {
        sReturn = "F60";
    }
    else if(du.isStringEq("Fail - 65db", sField, true))
    {
        sReturn = "F65";
    }
    else if(du.isStringEq("Fail - 70db", sField, true))
    {
        sReturn = "F70";
    }
    else if(du.isStringEq("Fail - 75db", sField, true))
    {
        sReturn = "F75";
    }
    else if(du.isStringEq("Fail - 80db", sField, true))
    {
        sReturn = "F80";
    }
    else if(du.isStringEq("Attempted", sField, true))
    {
        sReturn = "A";
    }
    else if(du.isStringEq("Not Tested", sField, true))
    {
        sReturn = "N";
    }

    return sReturn;

  }

  /**
   * Restores the last form selections saved under SOURCE. The year combo always takes the current
   * year from the database, not the saved value.
   */
  private void readSetup()
  {
    System.out.println(SOURCE + ".readSetup");
    String yearPCBS = "0809";
    String districtPCBS = "";
    String schoolPCBS = "";
    String pcbNursesS = "";
    String orderByPCBS = "";
    String typeOrderPCBS = "";
    String lettersJCBS = "false";
    String financialJCBS = "false";
    String pcbGradeFromS = "-1";
    String pcbGradeToS = "12";

    ResultSet rs = null;
    try
    {
      rs = Preference.getAllPreference(SOURCE);
      // When no rows are stored, every field is cleared. In particular, the grade range defaults
      // of -1 and 12 are not kept.
      if (!rs.first())
      {
        yearPCBS = "";
        districtPCBS = "";
        schoolPCBS = "";
        pcbNursesS = "";
        orderByPCBS = "";
        typeOrderPCBS = "";
        lettersJCBS = "";
        financialJCBS = "";
        pcbGradeFromS = "";
        pcbGradeToS = "";
      }
      else
      {
        rs.beforeFirst();
        while (rs.next())
        {
          String keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : ""),
                 keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");
          if (keyCode.equals("yearPCBS"))
            yearPCBS = keyValue;
          else if (keyCode.equals("districtPCBS"))
            districtPCBS = keyValue;
          else if (keyCode.equals("schoolPCBS"))
            schoolPCBS = keyValue;
          else if (keyCode.equals("pcbNursesS"))
            pcbNursesS = keyValue;
          else if (keyCode.equals("orderByPCBS"))
            orderByPCBS = keyValue;
          else if (keyCode.equals("typeOrderPCBS"))
            typeOrderPCBS = keyValue;
          else if (keyCode.equals("lettersJCBS"))
            lettersJCBS = keyValue;
          else if (keyCode.equals("pcbGradeFromS"))
            pcbGradeFromS = keyValue;
          else if (keyCode.equals("pcbGradeToS"))
            pcbGradeToS = keyValue;
          else if (keyCode.equals("finacialJCBS"))
            financialJCBS = keyValue;
        }
      }
    }
    catch (SQLException sqle)
    {
      sqle.printStackTrace();
    }
    catch (Exception ie)
    {
      System.out.println("preferences not found");
      ie.printStackTrace();
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          rs.close();
          rs = null;
        } // end try
        catch (Exception ignore) { }
      }
    }

    // This runs after the finally block, so the selections are still applied when reading
    // preferences fails. In that case the defaults set above are used.
    getCurrYear CurYear = new getCurrYear(master.getConnection());
    yearPCB.setSelectedItem(CurYear.getDate());
    districtPCB.setSelectedItem(districtPCBS);
    schoolPCB.setSelectedItem(schoolPCBS);
    pcbNurses.setSelectedItem(pcbNursesS);
    HomeRoomOrPeriodPCB.setSelectedItem(orderByPCBS);
    TeachersOrCoursesPCB.setSelectedItem(typeOrderPCBS);
    lettersJCB.setSelected(lettersJCBS.equals("true"));
    finanJCB.setSelected(financialJCBS.equals("true"));

    pcbGradeFrom.setSelectedItem(pcbGradeFromS);
    pcbGradeTo.setSelectedItem(pcbGradeToS);
  }

  /**
   * Reads the last-run selections from commtxt/hePostVisionHearing.txt, one value per line in this
   * order: year, district, two school lines, nurse, grade from, grade to, order by, type order,
   * one skipped line, then the letters flag.
   */
  private void loadLastRan()
  {
    System.out.println(SOURCE + ".loadLastRan");
    FileReader fr = null;
    BufferedReader br = null;
    String textFile = "commtxt/hePostVisionHearing.txt";

    try
    {
      fr = new FileReader(textFile);
      br = new BufferedReader(fr);
    }
    catch(FileNotFoundException fnfe)
    {
      System.out.println("FileNotFoundException: " + fnfe);
      return;
    }

    try
    {
      String line = "";

      // The null checks test the value from the previous step, not the line about to be read. A
      // file that is too short therefore makes trim throw a NullPointerException, which the
      // IOException catch does not handle.
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      yearPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      districtPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      String line2 = "";

      if(line2 != null)
      {
        line2 = br.readLine();
        line2 = line2.trim();
      }
      else
      {
        line2="";
      }
      // The school selection is the third and fourth lines joined with one space.
      schoolPCB.setSelectedItem(line + " " + line2);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbNurses.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbGradeFrom.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbGradeTo.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      HomeRoomOrPeriodPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      TeachersOrCoursesPCB.setSelectedItem(line);

      // This line is read and discarded. The letters flag comes from the line after it.
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      // Any text other than "true", in any case, clears the letters box.
      if(line.equalsIgnoreCase("true"))
      {
        lettersJCB.setSelected(true);
      }
      else
      {
        lettersJCB.setSelected(false);
      }

    }
    catch (IOException ioe)
    {
      System.out.println("IOException: " + ioe);
    }
    finally
    {
      try
      {
        if (fr != null) fr.close();
        fr = null;
        if (br != null) br.close();
        br = null;
        textFile = null;
      } // end try
      catch (IOException ioe)
      {
        System.out.println("IOException: " + ioe);
      } // end catch
    }
  }

  /**
   * Saves the current form selections under the same keys that readSetup reads back. Any combo
   * with no selection makes the whole save stop at that point.
   */
  private void writeSetup()
  {
    try
    {
      Preference.setPreference("yearPCBS", yearPCB.getSelectedItem().toString().trim());
      Preference.setPreference("districtPCBS", districtPCB.getSelectedItem().toString().trim());
      Preference.setPreference("schoolPCBS", schoolPCB.getSelectedItem().toString().trim());
      Preference.setPreference("pcbNursesS", pcbNurses.getSelectedItem().toString().trim());
      Preference.setPreference("orderByPCBS", HomeRoomOrPeriodPCB.getSelectedItem().toString().trim());
      Preference.setPreference("typeOrderPCBS", TeachersOrCoursesPCB.getSelectedItem().toString().trim());
      Preference.setPreference("lettersJCBS", (lettersJCB.isSelected() ? "true" : "false"));
      Preference.setPreference("finacialJCBS", (finanJCB.isSelected() ? "true" : "false"));
      Preference.setPreference("pcbGradeFromS", pcbGradeFrom.getSelectedItem().toString().trim());
      Preference.setPreference("pcbGradeToS", pcbGradeTo.getSelectedItem().toString().trim());
    }
    catch(Exception e)
    {
      System.out.println("preferences not set properly");
      e.printStackTrace();
    } // end catch
  }

  /**
   * Stores a fixed set of screening defaults and then reloads them through readDefaults.
   */
  private void writeNonExistent()
  {
    System.out.println(SOURCE + ".writeNonExistent");

    VNR = "Not Tested";
    VNL = "Not Tested";
    ACR = "Pass";
    ACL = "Pass";
    MB = "Not Tested";
    MF = "Not Tested";
    CV = "Not Tested";
    PN = "No";
    GL = "No";
    TOOL = "01 Allen Cards";
    HR500 = "Pass";
    HL500 = "Pass";
    HR1 = "Pass";
    HL1 = "Pass";
    HR2 = "Pass";
    HL2 = "Pass";
    HR4 = "Pass";
    HL4 = "Pass";
    PL = "Not Tested";

    //Save the values as the default preferences
    System.out.print(" Setting the defaults. ");
    try
    {

      Defaults.setPreference("VNR", VNR);
      Defaults.setPreference("VNL", VNL);
      Defaults.setPreference("ACR", ACR);
      Defaults.setPreference("ACL", ACL);
      Defaults.setPreference("MF", MF);
      Defaults.setPreference("MB", MB);
      Defaults.setPreference("CV", CV);
      Defaults.setPreference("PN", PN);
      Defaults.setPreference("GL", GL);
      Defaults.setPreference("TOOL", TOOL);
      // The 500 fields are saved under the "0.5" keys, HR0.5 and HL0.5.
      Defaults.setPreference("HR0.5", HR500);
      Defaults.setPreference("HL0.5", HL500);
      Defaults.setPreference("HR1", HR1);
      Defaults.setPreference("HL1", HL1);
      Defaults.setPreference("HR2", HR2);
      Defaults.setPreference("HL2", HL2);
      Defaults.setPreference("HR4", HR4);
      Defaults.setPreference("HL4", HL4);
      Defaults.setPreference("PL", PL);
    }
    catch (Exception ioe)
    {
      System.out.println("Exception: " + ioe);
      ioe.printStackTrace();
      // readDefaults below still runs when this save fails.
      this.showWarningDlg("Unable to save default settings.  " + ioe.getMessage());
    }
    readDefaults();

  }

  /** RENDERER FOR THE TABLE CELLS: ALTERNATING ROW COLORS AND TOOL TIPS */

  private class MyTableCellRenderer extends JLabel implements
      TableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int rowIndex,
        int vColIndex)
    {
      setOpaque(true);
      setFont(new java.awt.Font("Lucida Sans", java.awt.Font.PLAIN, 11));
      // Column 0 never has its text set here.
      if (vColIndex >= 1)
      {
        setText(value.toString());
      }
      if ((rowIndex % 2 == 0))
      {
        setBackground(COLORS[vColIndex]);
      }
      else
      {
        setBackground(white);
      }
      if (isSelected)
      {
        setBackground(PamsColors.required);
      }
      setToolTipText(TIPS.elementAt(vColIndex).toString());

      return this;
    }
  }

  /**
   * Fixes each column's width from widthVec and renders every column after the first with
   * MyTableCellRenderer, then sets column 0 of each row to false. widthVec needs a parseable
   * integer for each header.
   */
  private void setColumns(JTable table, Vector headerVec, Vector toolTipVec,
      Vector widthVec, Color[] colorArray)
  {

    // The column setup repeats once per row. A table with no rows gets no widths or renderers at
    // all.
    for (int h = 0; h < table.getModel().getRowCount(); h++)
    {
      for (int i = 0; i < headerVec.size(); i++)
      {
        TableColumn column = null;
        column = table.getColumnModel().getColumn(i);
        column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        if (i != 0)
        {
          TableCellRenderer tableRend = new DefaultTableCellRenderer();
          column.setCellRenderer(new hePostVisionScreening.MyTableCellRenderer());
        }
      }
    }
    for (int a = 0; a < table.getModel().getRowCount(); a++)
    {
      table.setValueAt(new Boolean(false), a, 0);
    }

  }

  /** FILL VECTOR  */
  private void fillGradeVector(){

    GRADEVECTOR = new Vector();
    GRADEVECTOR.add("-1");
    GRADEVECTOR.add("0");
    GRADEVECTOR.add("1");
    GRADEVECTOR.add("2");
    GRADEVECTOR.add("3");
    GRADEVECTOR.add("4");
    GRADEVECTOR.add("5");
    GRADEVECTOR.add("6");
    GRADEVECTOR.add("7");
    GRADEVECTOR.add("8");
    GRADEVECTOR.add("9");
    GRADEVECTOR.add("10");
    GRADEVECTOR.add("11");
    GRADEVECTOR.add("12");

    for(int i = 0; i<GRADEVECTOR.size(); i++)
    {
        if(i == (GRADEVECTOR.size()-1))
        {
            // The last grade has no trailing ", ".
            SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
        }
        else
        {
            SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
        }
    }
  }

	 private void showErrorDlg(String msg){
		  JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	 }

	 private void showWarningDlg(String msg){
		  JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	 }

	/**
	 * Builds SELECTEDGRADES by joining GRADEVECTOR's elements with ", ", with no separator after
	 * the last, so the elements 3 and 4 give "3, 4".
	 */
	private void parseGradeVector(){
		// loop thru grade vector and dump it into a string
		if(GRADEVECTOR != null){
			SELECTEDGRADES = "";
			// An empty vector leaves SELECTEDGRADES as "" and calls fillGradeVector; a null vector
			// calls fillGradeVector without touching SELECTEDGRADES.
			if(GRADEVECTOR.size() > 0){
				for(int i = 0;i<GRADEVECTOR.size();i++){
					if(i == GRADEVECTOR.size() - 1)
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
					else
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
				}
			} else
				fillGradeVector();
		} else
			fillGradeVector();
	}

	/**
	 * Returns the date 30 days after startC, formatted with pgf, moved forward to a Monday if it
	 * lands on a weekend.
	 */
	private String addThirty(Date startC){
		Calendar endC = new GregorianCalendar();
		endC.setTime(startC);
		endC.add(Calendar.DATE,30);
		// a date falling on Saturday or Sunday moves to the following Monday
		int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday as 1 and Saturday as 7, so Saturday needs two extra days and
		// Sunday one to reach Monday.
		if(dayOfWeek == 7){
			endC.add(Calendar.DATE,2);
		} else if(dayOfWeek == 1){
			endC.add(Calendar.DATE,1);
		}
		// A result that lands on a Saturday comes out 32 days after startC, and one that lands on
		// a Sunday comes out 31 days after.
		Date returnDate = new Date(endC.getTime().getTime());
		return pgf.format(returnDate);
	}

	/**
	 * Closing the window runs closeAll, so any cleanup must go there and not in a dispose
	 * override.
	 */
	private void addWindowListener() {
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				closeAll();
			}
		});
	}

	/**
	 * Opens a modeless text entry dialog titled with the student and the update name. The OK
	 * button hands the work to userOkayButtonComments_actionPerformed.
	 */
	private void getUserPopup(String currentStudent,String update,int row,int col){
		String userUpdate = update;
		
		// get rid of any previous dialog
		if (USERDIALOG != null) 
			USERDIALOG.dispose();
		// The third argument false makes the dialog modeless, so the main frame stays usable while
		// it is open.
		USERDIALOG = new JDialog(this, currentStudent + " - " + userUpdate, false);
	   
	   // build the base content panel to use and apply
	   JPanel jp = new JPanel(new GridLayout(3,1));
	   int width = 375;
	   int height = 125;
	   jp.setBackground(panelbg);
	   jp.setForeground(lgtyellow);
	   userJTF = new JTextField();
	   userJTF.setToolTipText(currentStudent + " - " + userUpdate);
	   JLabel dummyLabel = new JLabel("");
	   dummyLabel.setBackground(panelbg);
	   dummyLabel.setForeground(lgtyellow);
	   jp.add(dummyLabel);
	   jp.add(userJTF);
		
		// buttons 
		JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
	   userButtonPanel.setBackground(panelbg);
	   userButtonPanel.setForeground(lgtyellow);
	   userCancelButton = new UIButton("Cancel");
	   userCancelButton.setToolTipText("Cancel");
	   userCancelButton.setMnemonic('C');
	   userCancelButton.setBackground(panelbg);
	   userCancelButton.addActionListener(new ActionListener() {
	   	public void actionPerformed(ActionEvent ae) {
	   		if(USERDIALOG != null)
	   			USERDIALOG.dispose();
	   	}
	   });
	   // Typing any key while Cancel has focus closes the dialog, not just Enter or Space.
	   userCancelButton.addKeyListener(new KeyAdapter() {
	   	public void keyTyped(KeyEvent ke) {
	   		if(USERDIALOG != null)
	   			USERDIALOG.dispose();
	   	}
	   });
	   userOkayButton = new UIButton("OK");
	   userOkayButton.setToolTipText("Okay");
	   userOkayButton.setMnemonic('K');
	   userOkayButton.setBackground(panelbg);
	   userOkayButton.addActionListener(new ActionListener() {
	   	public void actionPerformed(ActionEvent ae) {
			userOkayButtonComments_actionPerformed(ae);
	   	}
	   });
	   userOkayButton.addKeyListener(new KeyAdapter() {
	   	public void keyTyped(KeyEvent ke) {
	   	}
	   }); 
	   userButtonPanel.add(userOkayButton);
	   userButtonPanel.add(userCancelButton);
	   
	   // layout stuff
	   JPanel main = new JPanel(new BorderLayout());
	   main.add(jp, BorderLayout.CENTER);
	   main.add(userButtonPanel, BorderLayout.SOUTH);
	   USERDIALOG.getContentPane().add(main);
	   USERDIALOG.setSize(width,height);
	   Toolkit tk = Toolkit.getDefaultToolkit();
	   int ScreenHeight =  (int) tk.getScreenSize().getHeight();
	   int ScreenWidth =  (int) tk.getScreenSize().getWidth();
	   // Centres the dialog on the primary screen from its own size.
	   USERDIALOG.setLocation((ScreenWidth/2)-(USERDIALOG.getWidth()/2),
	   		(ScreenHeight/2)-(USERDIALOG.getHeight()/2));
	   USERDIALOG.setVisible(true);
	   	
	}

	/**
	 * The class <code>defTableModel</code> defines the table model
	 * to use for the tables in this form.
	 *
	 *@see JTable
	 */
	private class defTableModel extends AbstractTableModel implements TableModelListener {

	   // the data vector holds the table data:
	   // each element in the vector is a row in the table,
	   // the row holds the data elements.
	   private Vector headers = null;
	   private Vector data = null;

	   /**
	   * Create a new default defTableModel
	   * with the data vector holding table data and the headers
	   * accessible via the passed vector
	   *@param obj the Vector containing the data to build the table
	   *@param head the Vector containing the headers for the table
	   */
	   public defTableModel(Vector obj,Vector head) {
			data = obj;
			headers = head;
		}

		/**
		* Return the class of the passed column number
		*@param column the column number of the desired class
		*/
		@Override
		public Class getColumnClass(int column){
		    return super.getColumnClass(column);
		}
        
		/**
		* Return true if the passed cell is editable.
		*@param row the rowNum of the cell to check
		*@param col the columnNum of the cell to check
		*@return true if the cell is editable
		* otherwise returns false
		*/
		@Override
		public boolean isCellEditable(int row,int col){
			return true;
		}

		/**
        * Return the number of columns in the table
			*@return the number of columns in this table
			*/
		@Override
		public int getColumnCount() {
			return headers.size();
		}

		/**
		* Return the name of the passed column
		*@param col the column number to get the name
		*@return the string name of the column
		*/
		@Override
		public String getColumnName(int col) {
			// Header entries must be Strings, and a null or empty header is shown as an empty
			// name.
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)){
	   			s="";
			}
			return s;
		}

		/**
		* Return the number of rows of data in the table
			*@return the number of rows of data currently in the table
			*/
		@Override
		public int getRowCount() {
			return data.size();
		}
        
		/**
		* Set the value of the cell at the given coordinates
		*@param value the object to store at the specified location
		*@param row the rowNum of the cell being updated
		*@param col the column of the cell being updated
		*/
		@Override
		public void setValueAt(Object value, int row, int col){
			// fire an update before storing the value
			fireTableCellUpdated(row, col);
			// 1st, set the value in the data vector
	    		Vector arow = (Vector)data.elementAt(row);
	    		arow.setElementAt(value, col);
			// 2nd, fire the event to update the row in the table
			fireTableCellUpdated(row, col);			
		}

		/**
		* Return the object stored at the specified location
		*@param row the rowNum of the cell with object to return
		*@param col the column of the cell with object to return
		*@return the object stored at the specified location
		*/
		@Override
		public Object getValueAt(int row, int col){
	   		// Rows must be Vectors at least col + 1 long, or elementAt throws
	   		// ArrayIndexOutOfBoundsException.
	   		return ((Vector)data.elementAt(row)).elementAt(col);
		}

		/**
		* Listen for table changes, update row and listening duties
			*@param e the table model event that triggered this method
			*/
		@Override
		public void tableChanged(TableModelEvent e) {
			// Repeats the incoming event to this model's listeners, then reports the row as
			// updated, then reports that all data and the structure changed. The structure change
			// makes a JTable rebuild its columns.
			int row = e.getFirstRow();
			int column = e.getColumn();
			getColumnName(column);
			getValueAt(row,column);
			// causes the table's data to update
			fireTableChanged(e);
			// signal this table that it's row has been changed, this
			// facilitates listening to this table (ie updates tables)
			fireTableRowsUpdated(row,column);
			// refresh the table's data and structure
			fireTableDataChanged();
			fireTableStructureChanged();
		}

	}

	/**
	 * Stores the mouse coordinates of me in whereX and whereY after refreshing the scroll pane.
	 */
	private void getTheLocation(MouseEvent me){
		System.out.println("about to update scroll");
		
		tableScroll.updateUI();
		tableScroll.validate();
		whereX = me.getX();
		whereY = me.getY();
		System.out.println("" + whereX + " " + whereY);	
	}

	/**
	 * Shows a small combo box dialog whose choices depend on whichOne. A choice is written into
	 * the cell at CURRENTROW and CURRENTCOLUMN, the table is re-sorted on its current sort column,
	 * and that row is selected again.
	 */
	private JDialog buildPopup2(String whichOne,int row,int col,String title){
		Vector tempVec = new Vector();	   
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		// Only one popup is kept open: any earlier one is disposed before a new one is built.
		if(popupDialog != null)
			popupDialog.dispose();
		popupDialog = new JDialog();
		JComboBox popupJCB;
		if(whichOne.equals("ACR")){
			// Index 0 is always the blank entry, so picking it closes the dialog without changing
			// the cell.
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Fail - 25");
			tempVec.add("Fail - 30");
			tempVec.add("Fail - 40"); 
			tempVec.add("Fail - 50"); 
			tempVec.add("Fail - 60");
			tempVec.add("Fail - 70");
			tempVec.add("Fail - 80");
			tempVec.add("Fail - 100");
			tempVec.add("Fail - 200");
			tempVec.add("Pass - 20");
			tempVec.add("Pass - 25");
			tempVec.add("Pass - 30");
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						// The sort runs after the value is stored, so a sorted column that was
						// just edited is re-sorted on the new value.
						listSorter.sortByColumn(i);
						// The selection uses CURRENTROW as it was before the sort, so it marks
						// whatever row now sits at that view index.
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("MB")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Near Pass / Far Fail");
			tempVec.add("Far Pass / Near Fail");
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("PF")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("YN")){
			tempVec.add("");
			tempVec.add("No"); 
			tempVec.add("Yes"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("TOOL")){
			popupJCB = new JComboBox();
			// Choices come from the "vision_screen_tools" entry loaded through seFrameLoader from
			// "Manual.txt" rather than from a fixed list.
			seFrameLoader boxLoader = new seFrameLoader("Manual.txt");	
			boxLoader.loadBox(popupJCB,"vision_screen_tools");
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						// Only the text after the first three characters is stored: an item "XY
						// Tool" is saved as "Tool". An item shorter than three characters throws
						// StringIndexOutOfBoundsException.
						masterTable.getModel().setValueAt(valueString.substring(3),CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("HR")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Fail - 25db");
			tempVec.add("Fail - 30db");
			tempVec.add("Fail - 35db"); 
			tempVec.add("Fail - 40db"); 
			tempVec.add("Fail - 45db");
			tempVec.add("Fail - 50db");
			tempVec.add("Fail - 55db");
			tempVec.add("Fail - 60db");
			tempVec.add("Fail - 65db"); 
			tempVec.add("Fail - 70db"); 
			tempVec.add("Fail - 80db"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else{
			// Any other whichOne offers only the blank entry, and this branch writes the selection
			// without the index check, so it can store the blank string.
			tempVec.add("");
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					String valueString = makeString(popupJCB.getSelectedItem().toString());
					int i = listSorter.getSortColNum();
					masterTable.validate();
					listSorter.sortByColumn(i);
					// Here the dialog is disposed and the table re-sorted before the value is set,
					// through the table rather than its model, the reverse of the order in the
					// other branches.
					popupDialog.dispose();
					masterTable.setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
				}
			});
		}
		returnPanel.add(popupJCB);
		returnPanel.setSize(215,70);
		popupDialog.getContentPane().add(returnPanel);
		popupDialog.setTitle(title);
		popupDialog.setSize(215,70);
		// The dialog is shown before it is moved, so it may briefly appear at its default
		// position.
		popupDialog.setVisible(true);
		Toolkit tk = Toolkit.getDefaultToolkit();           	
		int ScreenHeight =  (int) tk.getScreenSize().getHeight();
		int ScreenWidth =  (int) tk.getScreenSize().getWidth();
		// Places the dialog's top-left corner 215 pixels left of and 70 pixels above the screen
		// centre.
		popupDialog.setLocation(ScreenWidth/2-215,ScreenHeight/2-70);
		return popupDialog;
	}

    /**
     * Opens a modal editor for one suspected-conditions cell and writes the result back into the
     * selected row and column of masterTable. The cell holds "N", or "Y " plus four one-letter
     * condition codes, a space, U or O, a space and a referral reason code. For example, "Y ABCD O
     * 123" means conditions A to D, referred offsite, reason 123.
     */
    private JDialog buildSuspectedCondition(String OriginalData) {
        final JDialog ConditionWin = new JDialog();
        final String OrigDataSet = OriginalData.trim();
        // Row and column are captured once, so every button writes to the cell that was selected
        // when the dialog opened, even if the selection changes later.
        final int Col = masterTable.getSelectedColumn();
        final int Row = masterTable.getSelectedRow();
        ConditionWin.setTitle("Suspected Conditions");
        ConditionWin.setSize(300, 225);
        ConditionWin.setAlwaysOnTop(true);
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        ConditionWin.setLocation((ScreenWidth / 2 - 300), (ScreenHeight / 2 - 225));
        ConditionWin.setModal(true);
        //
        final JPanel BackPanel = new JPanel();
        BackPanel.setLayout(new BorderLayout());
        final JPanel returnPanel = new JPanel();
        returnPanel.setLayout(new GridLayout(7, 1));
        final JPanel ButtonPanel = new JPanel();
        ButtonPanel.setLayout(new FlowLayout());
        //
        Vector vTemp = mr.getVector("kidmed_suspected_conditions");
        Vector vDiagCodes = mr.getVector("medicaid_diagnosis_codes");
        String temp = OriginalData.trim();
        String entry = "";
        System.out.println("OriginalData ::" + OriginalData + "::");
        Vector Conditions = new Vector();
        String referral = "";
        String refReason = "";
        //parse the existing value only when it was not set to "N"
        if (!OriginalData.equals("N")) {

            // For "Y ABCD O 123", spaceF is 1. The search for spaceN starts at 3 so that a blank
            // first code still falls inside the codes run. Here spaceN is 6 and spaceL is 8.
            int spaceF = OriginalData.indexOf(" ");
            int spaceN = OriginalData.indexOf(" ", spaceF + 2);
            int spaceL = OriginalData.lastIndexOf(" ");


            // The codes run is the text between the first two spaces, with each non-blank
            // character handled as one code. Blank code slots are dropped, so the remaining codes
            // shift into the earlier combo boxes.
            if (spaceN > spaceF) {
                String Codes = OriginalData.substring(spaceF, spaceN).trim();
                for (int i = 0; i < Codes.length(); i++) {
                    temp = Codes.substring(i, i + 1).trim();
                    if (!temp.equals("") && !temp.equals(" ")) {
                        // FindEntry turns the one-letter code into the full text of its list
                        // entry. The combo box can only select it by that full text.
                        entry = FindEntry(temp, vTemp);
                        Conditions.add(entry);
                    }
                }
                System.out.println("Conditions: " + Conditions);
            }
            //this is for the medicaid condition dropdown
            if (spaceL > 7) {// the last space has to be > 7 for a referral
                refReason = OriginalData.substring(spaceL).trim();
            } else {
                refReason = "";
            }
            // The whole string is scanned, so a condition code of U or O would also set the
            // referral button.
            if (OriginalData.contains("U")) {
                referral = "U";
            } else if (OriginalData.contains("O")) {
                referral = "O";
            }
            if (!refReason.equals("") && !refReason.equals(" ")) {
                refReason = FindEntry(refReason, vDiagCodes);
            }

            System.out.println("referral: " + referral + " referral reason: " + refReason);
        }
        //update section one
        final JComboBox SectionA = new JComboBox(vTemp);
        SectionA.setPreferredSize(new Dimension(75, 20));
        JLabel someA = new JLabel("Condition 1:");
        someA.setBackground(panelbg);
        JPanel Panel1 = new JPanel(new GridLayout(1, 2));
        Panel1.setBackground(panelbg);
        Panel1.add(someA);
        Panel1.add(SectionA);
        // Only as many combo boxes as there are parsed codes get a preselection. The rest keep the
        // list's default item.
        if (Conditions.size() >= 1) {
            if (!Conditions.elementAt(0).toString().equals("")) {
                SectionA.setSelectedItem(Conditions.elementAt(0).toString().trim());
            }
        }
        //update section 2
        final JComboBox SectionB = new JComboBox(vTemp);
        SectionB.setPreferredSize(new Dimension(75, 20));
        JLabel someB = new JLabel("Condition 2:");
        someB.setBackground(panelbg);
        JPanel Panel2 = new JPanel(new GridLayout(1, 2));
        Panel2.setBackground(panelbg);
        Panel2.add(someB);
        Panel2.add(SectionB);
        if (Conditions.size() >= 2) {
            if (!Conditions.elementAt(1).toString().equals("")) {
                SectionB.setSelectedItem(Conditions.elementAt(1).toString().trim());
            }
        }
        //update section 3
        final JComboBox SectionC = new JComboBox(vTemp);
        SectionC.setPreferredSize(new Dimension(75, 20));
        JLabel someC = new JLabel("Condition 3:");
        someC.setBackground(panelbg);
        JPanel Panel3 = new JPanel(new GridLayout(1, 2));
        Panel3.setBackground(panelbg);
        Panel3.add(someC);
        Panel3.add(SectionC);
        if (Conditions.size() >= 3) {
            if (!Conditions.elementAt(2).toString().equals("")) {
                SectionC.setSelectedItem(Conditions.elementAt(2).toString().trim());
            }
        }
        //update section 4
        final JComboBox SectionD = new JComboBox(vTemp);
        SectionD.setPreferredSize(new Dimension(75, 20));
        JLabel someD = new JLabel("Condition 4:");
        someD.setBackground(panelbg);
        JPanel Panel4 = new JPanel(new GridLayout(1, 2));
        Panel4.setBackground(panelbg);
        Panel4.add(someD);
        Panel4.add(SectionD);
        if (Conditions.size() >= 4) {
            if (!Conditions.elementAt(3).toString().equals("")) {
                SectionD.setSelectedItem(Conditions.elementAt(3).toString().trim());
            }
        }

        //update section 5
        final JRadioButton ButtonA = new JRadioButton("U Under Care");
        ButtonA.setPreferredSize(new Dimension(75, 20));
        ButtonA.setBackground(panelbg);
        final JRadioButton ButtonB = new JRadioButton("O Referred Offsite");
        ButtonB.setPreferredSize(new Dimension(75, 20));
        ButtonB.setBackground(panelbg);
        ButtonGroup groupy = new ButtonGroup();
        JLabel space2 = new JLabel("      ");
        groupy.add(ButtonA);
        groupy.add(ButtonB);
        // Under Care is the default whenever the stored value has neither U nor O.
        ButtonA.setSelected(true);
        JPanel Panel5 = new JPanel(new GridLayout(1, 1));
        Panel5.setBackground(panelbg);
        Panel5.add(ButtonA);
        JPanel Panel6 = new JPanel(new GridLayout(1, 1));
        Panel6.setBackground(panelbg);
        Panel6.add(ButtonB);
        if (referral.equals("U")) {
            ButtonA.setSelected(true);
        } else if (referral.equals("O")) {
            ButtonB.setSelected(true);
        }
        //update section R
        final JComboBox RefReason = new JComboBox(vDiagCodes);
        RefReason.setPreferredSize(new Dimension(75, 20));
        JLabel RefReasonD = new JLabel("Referral Reason:");
        RefReasonD.setBackground(panelbg);
        JPanel PanelRef = new JPanel(new GridLayout(1, 2));
        PanelRef.setBackground(panelbg);
        PanelRef.add(RefReasonD);
        PanelRef.add(RefReason);
        if (!refReason.equals("") && !refReason.equals(" ")) {
            RefReason.setSelectedItem(refReason);
        } else {
            // With no stored reason, the first diagnosis entry is shown. The OK handler reads an
            // empty reason as "no reason".
            RefReason.setSelectedIndex(0);
        }
        //arrange the panels
        returnPanel.add(Panel1);
        returnPanel.add(Panel2);
        returnPanel.add(Panel3);
        returnPanel.add(Panel4);
        returnPanel.add(Panel5);
        returnPanel.add(Panel6);
        returnPanel.add(PanelRef);
        BackPanel.setBackground(panelbg);
        returnPanel.setBackground(panelbg);
        ButtonPanel.setBackground(panelbg);
        ButtonPanel.setLayout(new FlowLayout());

        UIButton OK = new UIButton("OK");
        OK.setBackground(panelbg);
        OK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                String value = "Y ";
                String temp = "";
                String var = "";
                int stop = 0;
                String Reason = RefReason.getSelectedItem().toString().trim();
                // Referred Offsite requires a reason, so the dialog stays open until one is
                // chosen.
                if (ButtonB.isSelected() && Reason.equals("")) {
                    showWarningDlg("If the child is Referred Offsite then there must be a Referral Reason selected.");
                } else {
                    try {
                        temp = SectionA.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            // Only the first character of the chosen entry is stored, so every
                            // entry in the conditions list must start with its code. An empty
                            // choice keeps the slot as a space, which preserves the fixed
                            // positions of the following fields.
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionB.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionC.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionD.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }

                        value = value + " ";
                        if (ButtonA.isSelected()) {
                            value = value + "U";
                        } else {
                            value = value + "O";
                        }
                        value = value + " ";
                        if (!Reason.equals("")) {
                            // The reason code is the text before the first space of the diagnosis
                            // entry. For example, "123 Some text" stores "123".
                            stop = Reason.indexOf(" ");
                            value = value + Reason.substring(0, stop);
                        } else {
                            value = value + " ";
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println(" set data :" + value + ":");
                    masterTable.getModel().setValueAt(value, Row, Col);
                    // Referred Offsite also sets the column to the left of this cell to "Yes".
                    // Under Care leaves that column as it is.
                    if (!ButtonA.isSelected()) {
                        masterTable.getModel().setValueAt("Yes", Row, Col - 1);
                    }
                    ConditionWin.dispose();
                }
            }
        });
        UIButton Clear = new UIButton("CLEAR");
        Clear.setBackground(panelbg);
        Clear.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                // CLEAR stores the bare "N" form, which the parser skips entirely the next time
                // the dialog opens.
                masterTable.getModel().setValueAt("N", Row, Col);
                ConditionWin.dispose();
            }
        });
        final UIButton Cancel = new UIButton("CANCEL");
        Cancel.setBackground(panelbg);
        Cancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                // Cancel writes "N" back only when the cell already held "N". Any other original
                // value is left untouched in the model.
                if (OrigDataSet.equals("N")) {
                    masterTable.getModel().setValueAt("N", Row, Col);
                }
                ConditionWin.dispose();
            }
        });
        ButtonPanel.add(OK);
        ButtonPanel.add(Clear);
        ButtonPanel.add(Cancel);
        BackPanel.add(returnPanel, BorderLayout.CENTER);
        BackPanel.add(ButtonPanel, BorderLayout.SOUTH);
        ConditionWin.getContentPane().add(BackPanel);
        // The dialog is modal, so this call returns only after the dialog has been disposed.
        ConditionWin.setVisible(true);
        ConditionWin.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                if (OrigDataSet.equals("N")) {
                    masterTable.getModel().setValueAt("N", Row, Col);
                }
                ConditionWin.dispose();
            }
        });
        return ConditionWin;
    }

    /*
     * Given a code such as  A,B,m,U, this returns the full information in the vector,
     * or the code itself when no entry matches
     */
    private String FindEntry(String Code, Vector ManualData) {
        String entry = "";
        String temp = "";
        for (int i = 0; i < ManualData.size(); i++) {
            temp = ManualData.elementAt(i).toString().trim();
            if (temp.contains(Code + " ")) {
                return temp;
            }
        }
        if (entry.equals("")) {
            entry = Code;
        }
        return entry;
    }

    /*
     * Doubles single quotes so a value can be placed inside a quoted SQL literal
     */
    private String escapeSqlValue(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Copies the immunization-up-to-date flag and reason from the health record into VarMap, then
     * onto the vision and hearing records. VarMap must hold sidno, school and district. The Vision
     * and Hearing updates also need Vrecnum, postDate, Hrecnum and HearingPostDate.
     */
    private void UpdateImmEntry(HashMap VarMap) {
        //reads the immunization status from the health record and copies it to the vision and hearing records
        System.out.println(SOURCE + ".UpdateImmEntry");
        String Sidno = "";
        String sQuery = "";
        try {
            Sidno = VarMap.get("sidno").toString().trim();
            String School = VarMap.get("school").toString().trim();
            String District = VarMap.get("district").toString().trim();
            String heImmuneStatus = "";
            String heImmuneReason = "";
            sQuery = "SELECT hesidno,heimmuptodate,heimmuptodatereason ";
            sQuery = sQuery + "FROM health, stu0001 ";
            sQuery = sQuery + "WHERE hesidno = '" + escapeSqlValue(Sidno.trim()) + "' AND stsidno = hesidno ";
            sQuery = sQuery + "AND stschool = stschool ";
            sQuery = sQuery + "AND stdistrict = '" + escapeSqlValue(District) + "' and hedistrict = stdistrict ";
            // The data link is created lazily from the master connection and then reused by the
            // other update methods.
            if (dLink == null) {
                dLink = new PCLDataLink(master.getConnection());
            }

            System.out.println(" check on immune status: " + sQuery);
            rs = dLink.executeQuery(sQuery, true);
            // When no health row matches, both values stay empty, and the vision and hearing
            // records are then marked "Y".
            if (rs.first()) {
                heImmuneStatus = makeString(rs.getString("heimmuptodate"));
                heImmuneReason = makeString(rs.getString("heimmuptodatereason"));
            }
            System.out.println("Updating immune status: " + heImmuneStatus + "  reason: " + heImmuneReason + "\n");
            //now update the data in the health screen VarMap
            VarMap.put("heimmuptodate", heImmuneStatus);// get the value of immunizations up to date
            VarMap.put("heimmuptodatereason", heImmuneReason); // and the reason
            //now update the hearing and vision screen with the immunization status.
            UpdateVisionImmune(VarMap);
            UpdateHearingImmune(VarMap);
        } catch (Exception sQL) {
            String msg = "";
            msg = "Error collecting the immunization status for: " + Sidno + "\n";
            msg = msg + sQL.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Collecting Immunization Status", JOptionPane.ERROR_MESSAGE);
            sQL.printStackTrace();
        }
    }

    private void UpdateVisionImmune(HashMap Map) {
        System.out.println(SOURCE + ".UpdateVisionImmune");
        String sQuery = "";
        String Sidno = "";
        try {
            String heImmuneStatus = Map.get("heimmuptodate").toString().trim();
            String heImmuneReason = Map.get("heimmuptodatereason").toString().trim();
            String recnum = Map.get("Vrecnum").toString().trim();
            Sidno = Map.get("sidno").toString().trim();
            String postDate = Map.get("postDate").toString().trim();
            String Status = "";
            // An empty or Y status is stored as "Y". Any value other than Y or N leaves Status
            // empty.
            if (heImmuneStatus.equalsIgnoreCase("Y") || heImmuneStatus.equals("")) {
                Status = "Y";
            } else if (heImmuneStatus.equalsIgnoreCase("N")) {
                Status = "N";
            }
            // When no record number was passed in, the vision record for this student, screening
            // date and district is looked up. If none is found, nothing is updated.
            if (recnum.equals("")) {
                sQuery = "SELECT recnum FROM vision WHERE viscreendate = '" + escapeSqlValue(postDate) + "' ";
                sQuery = sQuery + "AND visidno = '" + escapeSqlValue(Sidno) + "' and vidistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                if (dLink == null) {
                    dLink = new PCLDataLink(master.getConnection());
                }
                ResultSet rsV = dLink.executeQuery(sQuery, true);
                if (rsV.first()) {
                    recnum = makeString(rsV.getString("recnum"));
                }
            }
            if (!recnum.equals("")) {
                // The update is keyed by record number, student, screening date and DISTRICT, so a
                // record number from another district or date changes no row.
                sQuery = "UPDATE vision SET viimmcomp = '" + Status + "',viimmcompreason = '" + escapeSqlValue(heImmuneReason) + "'";
                sQuery = sQuery + "WHERE recnum = '" + escapeSqlValue(recnum) + "' AND visidno = '" + escapeSqlValue(Sidno) + "' ";
                sQuery = sQuery + "AND viscreendate = '" + escapeSqlValue(postDate) + "' and vidistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                dLink.execute(sQuery, true);
            }
        } catch (Exception Ex) {
            System.out.println("Failed to update the vision immunization data. " + sQuery);
            String msg = "";
            msg = "Failed to update the vision immunization data for: " + Sidno + "\n";
            msg = msg + Ex.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Saving Vision Record", JOptionPane.ERROR_MESSAGE);
            Ex.printStackTrace();
        }
    }

    private void UpdateHearingImmune(HashMap Map) {
        System.out.println(SOURCE + ".UpdateHearingImmune");
        String sQuery = "";
        String Sidno = "";
        try {
            String heImmuneStatus = Map.get("heimmuptodate").toString().trim();
            String heImmuneReason = Map.get("heimmuptodatereason").toString().trim();
            String recnum = Map.get("Hrecnum").toString().trim();
            Sidno = Map.get("sidno").toString().trim();
            String postDate = Map.get("HearingPostDate").toString().trim();
            String Status = "";
            // The same status mapping as the vision update applies here. An empty status counts as
            // up to date.
            if (heImmuneStatus.equalsIgnoreCase("Y") || heImmuneStatus.equals("")) {
                Status = "Y";
            } else if (heImmuneStatus.equalsIgnoreCase("N")) {
                Status = "N";
            }
            // When Hrecnum is empty, the hearing record is found by HearingPostDate, which can
            // differ from the vision screening date.
            if (recnum.equals("")) {
                sQuery = "SELECT recnum FROM hearing WHERE hrscreendate = '" + escapeSqlValue(postDate) + "' ";
                sQuery = sQuery + "AND hrsidno = '" + escapeSqlValue(Sidno) + "' and hrdistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                if (dLink == null) {
                    dLink = new PCLDataLink(master.getConnection());
                }
                ResultSet rsH = dLink.executeQuery(sQuery, true);
                if (rsH.first()) {
                    recnum = makeString(rsH.getString("recnum"));
                }
            }
            if (!recnum.equals("")) {
                sQuery = "UPDATE hearing SET hrimmcomp = '" + Status + "',hrimmcompreason = '" + escapeSqlValue(heImmuneReason) + "'";
                sQuery = sQuery + "WHERE recnum = '" + escapeSqlValue(recnum) + "' AND hrsidno = '" + escapeSqlValue(Sidno) + "' ";
                sQuery = sQuery + "AND hrscreendate = '" + escapeSqlValue(postDate) + "' and hrdistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                dLink.execute(sQuery, true);
            }
        } catch (Exception Ex) {
            System.out.println("Failed to update the hearing immunization data. " + sQuery);
            String msg = "";
            msg = "Failed to update the hearing immunization data for: " + Sidno + "\n";
            msg = msg + Ex.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Saving Hearing Record", JOptionPane.ERROR_MESSAGE);
            Ex.printStackTrace();
        }
    }

    /**
     * Converts yyyy-MM-dd text to MM/dd/yyyy. Null, empty, the literal "null" or unparseable input
     * returns an empty string.
     */
    private String getFromatedDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = "";
        Date newdate = null;
        try {
            if (dateString == null || dateString.equals("") || dateString.equals("null")) {
            } else {
                newdate = sdf.parse(dateString);
                formattedDate = sdf2.format(newdate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formattedDate;
    }

    private void setColumnWidth(JTable jabtab) {
        final int[] minArray = {
                60, 100, 100, 115, 115, 115, 115, 100, 100, 115, 115, 115, 115, 100, 100, 115, 115, 115, 115,
                100, 100, 115, 115, 115, 115, 115, 100
        };

        final int[] maxArray = {
                95, 230, 230, 150, 150, 150, 150, 230, 230, 150, 150, 150, 150, 230, 230, 150, 150, 150, 150,
                230, 230, 150, 150, 150, 150, 150, 230
        };

        final int[] prefArray = {
                70, 185, 185, 117, 117, 117, 117, 185, 185, 117, 117, 117, 117, 185, 185, 117, 117, 117, 117,
                185, 185, 117, 117, 117, 117, 117, 185
        };


        // Counts the hidden columns seen so far. Model position j maps to view column j minus that
        // count, because hidden columns are absent from the column model.
        int numInvisCols = 0;
        TableColumn column = null;
        try {
            // Only the first 25 positions are sized, and each visible one is fixed to the WIDTHS
            // entry at its model position. columnsVisible and WIDTHS must each have at least 25
            // entries.
            for (int j = 0; j < 25; j++) {
                if (columnsVisible[j]) {
                    column = jabtab.getColumnModel().getColumn(j - numInvisCols);
                    // Equal minimum, maximum and preferred widths stop the user from resizing the
                    // column.
                    column.setMinWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                    column.setMaxWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                    column.setPreferredWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));

                    column.setWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                } else {
                    numInvisCols++;
                }

            }
        } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
        }
    }

	private void buildPopup() {
        vPF.add("Pass");
        vPF.add("Fail");
        vPF.add("Not Tested");
        jlPF = new JList(vPF);

        vYesNo.add("No");
        vYesNo.add("Yes");
        vYesNo.add("Not Tested");
        jlYesNo = new JList(vYesNo);

        vScreen.add("Not Tested");
        vScreen.add("Screened");
        jlScreen = new JList(vScreen);

        vAcu.add("Pass");
        vAcu.add("Fail");
        vAcu.add("Fail - 25");
        vAcu.add("Fail - 30");
        vAcu.add("Fail - 40");
        vAcu.add("Fail - 50");
        vAcu.add("Fail - 60");
        vAcu.add("Fail - 70");
        vAcu.add("Fail - 80");
        vAcu.add("Fail - 100");
        vAcu.add("Fail - 200");
        vAcu.add("Not Tested");
        jlAcu = new JList(vAcu);

        vMus.add("Not Tested");
        vMus.add("Pass");
        vMus.add("Fail");
        vMus.add("Near Pass / Far Fail");
        vMus.add("Far Pass / Near Fail");
        jlMus = new JList(vMus);

        Vector vTemp = mr.getVector("vision_screen_tools");
        for(int i=0;i<vTemp.size();i++) {
            if(!discUtil.isBlank(discUtil.noNull((String) vTemp.elementAt(i)))) {
                // Each non-blank entry from the manual list has its first three characters dropped
                // before it is shown. An entry shorter than three characters throws
                // StringIndexOutOfBoundsException and stops the popup build.
                String sTemp = discUtil.noNull((String) vTemp.elementAt(i)).substring(3);
                vScr.addElement(sTemp);
            }
        }
        jlScr = new JList(vScr);

        vHear.add("Pass");
        vHear.add("Fail");
        vHear.add("Fail - 25db");
        vHear.add("Fail - 30db");
        vHear.add("Fail - 35db");
        vHear.add("Fail - 40db");
        vHear.add("Fail - 45db");
        vHear.add("Fail - 50db");
        vHear.add("Fail - 55db");
        vHear.add("Fail - 60db");
        vHear.add("Fail - 65db");
        vHear.add("Fail - 70db");
        vHear.add("Fail - 80db");
        vHear.add("Not Tested");
        jlHear = new JList(vHear);

        String sWhere = "";
        // vNurse is cleared but the other option vectors are not, so a second call to buildPopup
        // appends duplicate entries to every list except the nurse list.
        vNurse.clear();
        // The nurse list is a snapshot of pcbNurses for the district selected at build time.
        // Changing the district later does not refresh vNurse, and a null selected district throws
        // here.
        getNurses(districtPCB.getSelectedItem().toString().trim());
        
        for(int i=0;i<pcbNurses.getItemCount();i++) {
            vNurse.add(pcbNurses.getItemAt(i));
        }
        jlNurse = new JList(vNurse);

        // First List
        jpPF.setBackground(panelbg);
        jpPF.add(jlPF);
        jdPF.setBackground(panelbg);
        // Dialog height grows with the option count: 18 pixels per row plus 38 for the frame, so 3
        // options give 3*18+38 = 92. The same formula sizes every popup below.
        jdPF.setBounds(100,100, 20, (vPF.size() * 18)+38);
        jdPF.getContentPane().add(jpPF);
        jlPF.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    // A release with nothing selected makes getSelectedValue return null. The
                    // resulting NullPointerException is swallowed, so the table is left unchanged
                    // but the dialog still closes.
                    valueString = jlPF.getSelectedValue().toString().trim();

                    // CURRENTROW and CURRENTCOLUMN must already point at the clicked cell before
                    // the popup opens. The write goes to the model, which uses model coordinates.
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    // The active sort column is read before the write and reapplied after it. This
                    // keeps the view ordered by the same column once the edited value may have
                    // moved the row.
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdPF.dispose();
            }
        });

        // Second List
        jpYesNo.setBackground(panelbg);
        jpYesNo.add(jlYesNo);
        jdYesNo.setBackground(panelbg);
        jdYesNo.setBounds(100,100, 20, (vYesNo.size() * 18)+38);
        jdYesNo.getContentPane().add(jpYesNo);
        jlYesNo.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlYesNo.getSelectedValue().toString().trim();
                    // The Yes/No choice is read and checked against column 0, but neither branch
                    // writes to the table. Selecting an option here only closes the dialog.
                    if((CURRENTCOLUMN == 0) && (jlYesNo.getSelectedIndex() == 1)) {
                    } else if((CURRENTCOLUMN != 0) && (jlYesNo.getSelectedIndex() == 0)) {

                    }
                } catch(NullPointerException npe) {
                }
                jdYesNo.dispose();
            }
        });

        // Third List
        jpScreen.setBackground(panelbg);
        jpScreen.add(jlScreen);
        jdScreen.setBackground(panelbg);
        jdScreen.setBounds(100,100, 20, (vScreen.size() * 18)+38);
        jdScreen.getContentPane().add(jpScreen);
        jlScreen.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                // The screening popup closes on release without reading the selection, so the
                // table is never updated from this list.
                jdScreen.dispose();
            }
        });

        // Fourth List
        jpAcu.setBackground(panelbg);
        jpAcu.add(jlAcu);
        jdAcu.setBackground(panelbg);
        // The widths differ per list: 20 for short words, 50 for Acuity and Hearing, 125 for the
        // Near/Far combinations, 140 for tools and 250 for nurse names. These widths are fixed
        // values and are not computed from the text.
        jdAcu.setBounds(100,100, 50, (vAcu.size() * 18)+38);
        jdAcu.getContentPane().add(jpAcu);
        jlAcu.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlAcu.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdAcu.dispose();
            }
        });

        // Fifth List
        jpMus.setBackground(panelbg);
        jpMus.add(jlMus);
        jdMus.setBackground(panelbg);
        jdMus.setBounds(100,100, 125, (vMus.size() * 18)+38);
        jdMus.getContentPane().add(jpMus);
        jlMus.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlMus.getSelectedValue().toString().trim();
                    // The Muscle option strings are written into the cell verbatim after trim.
                    // Code that reads these cells must match this exact text, including the " / "
                    // separators.
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdMus.dispose();
            }
        });

        // Sixth List
        jpScr.setBackground(panelbg);
        jpScr.add(jlScr);
        jdScr.setBackground(panelbg);
        jdScr.setBounds(100,100, 140, (vScr.size() * 18)+38);
        jdScr.getContentPane().add(jpScr);
        jlScr.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlScr.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdScr.dispose();
            }
        });

        // Seventh List
        jpHear.setBackground(panelbg);
        jpHear.add(jlHear);
        jdHear.setBackground(panelbg);
        jdHear.setBounds(100,100, 50, (vHear.size() * 18)+38);
        jdHear.getContentPane().add(jpHear);
        jlHear.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlHear.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdHear.dispose();
            }
        });

        // Eighth List
        jpNurse.setBackground(panelbg);
        jpNurse.add(jlNurse);
        jdNurse.setBackground(panelbg);
        jdNurse.setBounds(100,100, 250, (vNurse.size() * 18)+38);
        jdNurse.getContentPane().add(jpNurse);
        jlNurse.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                try {
                    valueString = jlNurse.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);

                    int i = listSorter.getSortColNum();
                    masterTable.validate();
					listSorter.sortByColumn(i);
                } catch(NullPointerException npe) {
                }
                jdNurse.dispose();
            }
        });
    }

	// Returns the index of the last element equal to sTemp, or -1 if there is none. Because the
	// loop never stops early, duplicate entries resolve to the later position.
	private int findIndex(Vector vTemp,String sTemp) {
        int nReturn = -1;

        // A null search value is treated as the empty string, so it matches an empty entry instead
        // of failing on equals.
        if(sTemp==null) {
            sTemp="";
        }

        for(int i=0;i<vTemp.size();i++) {
            // Each element's own equals is called, so a null element in vTemp throws
            // NullPointerException.
            if(vTemp.elementAt(i).equals(sTemp)) {
                nReturn=i;
            }
        }

        return nReturn;
    }

	private void getConnection() {
        // The connection always targets the current year's database as returned by getCurrentYear.
        // Each call replaces mycoconn without closing the previous connection.
        mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
    }

	// Dialog for editing the default picklist values. The VN, AC, M, CV, PN, GL, TOOL and PL boxes
	// hold vision fields, and the H boxes hold hearing fields as right/left pairs at 500, 1, 2 and
	// 4.
	private class GetDefaultsPanel extends JDialog {
        private JDialog jd = new JDialog();
// Build Picklist Combo Boxes
        private JComboBox jcbVNR;
        private JComboBox jcbVNL;
        private JComboBox jcbACR;
        private JComboBox jcbACL;
        private JComboBox jcbMF;
        private JComboBox jcbMB;
        private JComboBox jcbCV;
        private JComboBox jcbPN;
        private JComboBox jcbGL;

        private JComboBox jcbTOOL;
        private JComboBox jcbPL;

        private JComboBox jcbHR500;
        private JComboBox jcbHL500;
        private JComboBox jcbHR1;
        private JComboBox jcbHL1;
        private JComboBox jcbHR2;
        private JComboBox jcbHL2;
        private JComboBox jcbHR4;
        private JComboBox jcbHL4;

        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private miscPreferences Defaults;
        private miscButton jbSave = new miscButton("    SAVE    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        /**
         * Reads picklist entries from Manual.txt.
         */
        private seFrameLoader boxLoader =new seFrameLoader("Manual.txt");

        /**
         * Def is stored before buildPanel runs so that buildPanel can read the saved defaults
         * while it builds.
         */
        private GetDefaultsPanel(miscPreferences Def) {
            Defaults = Def;
            buildPanel();
        }

    /**
     * Builds the whole dialog in one pass: each setting gets a label and a combo box in a bordered
     * row panel, the rows are stacked on the grid, stored defaults are loaded, and the dialog is
     * shown.
     */
    private void buildPanel() {
      JLabel jl = new JLabel("VISION DEFAULTS"),
          jlVNR = new JLabel("N-R"),
          jlVNL = new JLabel("N-L "),
          jlACR = new JLabel("AC-R"),
          jlACL = new JLabel("AC-L "),
          jlMF = new JLabel("MF"),
          jlMB = new JLabel("MB"),
          jlCV = new JLabel("CV"),
          jlPN = new JLabel("PN"),
          jlGL = new JLabel("GL"),
          jlTOOL = new JLabel("TOOL"),
          jlPL = new JLabel("PL");
      JLabel jl2 = new JLabel("HEARING DEFAULTS");

      JLabel jlHR500 = new JLabel("HR0.5");
      JLabel jlHR1 = new JLabel("HR1");
      JLabel jlHR2 = new JLabel("HR2");
      JLabel jlHR4 = new JLabel("HR4");
      JLabel jlHL500 = new JLabel("HL0.5");
      JLabel jlHL1 = new JLabel("HL1");
      JLabel jlHL2 = new JLabel("HL2");
      JLabel jlHL4 = new JLabel("HL4");

      JPanel jpVNR = new JPanel();
      JPanel jpVNL = new JPanel();
      JPanel jpACR = new JPanel();
      JPanel jpACL = new JPanel();
      JPanel jpMF = new JPanel();
      JPanel jpMB = new JPanel();
      JPanel jpCVPNGL = new JPanel();
      JPanel jpTOOL = new JPanel();
      JPanel jpPL = new JPanel();
      JPanel jpHR500 = new JPanel();
      JPanel jpHR = new JPanel();
      JPanel jpHR2 = new JPanel();
      JPanel jpHR4 = new JPanel();

      setTitle("SETUP DEFAULTS");
      // The 5 by 16 grid gives one row per section: rows 0 to 15 are each filled below by a single
      // component spanning all 5 columns, so adding a section means growing the row count here and
      // shifting the Rectangle rows that follow.
      jp.setLayout(new GraphPaperLayout(new Dimension(5, 16)));
      jp.setBackground(panelbg);
      jp.setForeground(butter);
      jp.setBorder(new javax.swing.border.LineBorder(Color.black));
      jl.setHorizontalAlignment(SwingConstants.CENTER);
      jl.setBackground(panelbg);
      jl.setFont(new java.awt.Font("Arial", Font.BOLD, 14));
      jl.setForeground(Color.black);
      jlVNR.setHorizontalAlignment(SwingConstants.CENTER);
      jlVNR.setBackground(lgtgreen);
      jlVNR.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlVNR.setForeground(Color.black);
      jlVNR.setToolTipText("N-R DEFAULT");
      // buildPopup is handed the current field, which is still null on first build, and its return
      // value is stored back, so the assignment is what puts a usable combo box in the field; the
      // first argument picks which list of choices it gets.
      jcbVNR = buildPopup("ACR", jcbVNR);
      jcbVNR.setBackground(butter);
      jcbVNR.setToolTipText("Click to select default setting for N-R");

      jpVNR.setBackground(lgtgreen);
      jpVNR.setLayout(new GridLayout(1, 2));
      jpVNR.add(jlVNR);
      jpVNR.add(jcbVNR);
      jpVNR.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlVNL.setHorizontalAlignment(SwingConstants.CENTER);
      jlVNL.setBackground(lgtgreen);
      jlVNL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlVNL.setForeground(Color.black);
      jlVNL.setToolTipText("N-L DEFAULT");
      jcbVNL = buildPopup("ACR", jcbVNL);
      jcbVNL.setBackground(butter);
      jcbVNL.setToolTipText("Click to select default setting for N-L");

      jpVNL.setBackground(lgtgreen);
      jpVNL.setLayout(new GridLayout(1, 2));
      jpVNL.add(jlVNL);
      jpVNL.add(jcbVNL);
      jpVNL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlACR.setHorizontalAlignment(SwingConstants.CENTER);
      jlACR.setBackground(lgtgreen);
      jlACR.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlACR.setForeground(Color.black);
      jlACR.setToolTipText("AC-R DEFAULT");
      jcbACR = buildPopup("ACR", jcbACR);
      jcbACR.setBackground(butter);
      jcbACR.setToolTipText("Click to select default setting for AC-R");

      jpACR.setBackground(lgtgreen);
      jpACR.setLayout(new GridLayout(1, 2));
      jpACR.add(jlACR);
      jpACR.add(jcbACR);
      jpACR.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlACL.setHorizontalAlignment(SwingConstants.CENTER);
      jlACL.setBackground(lgtgreen);
      jlACL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlACL.setForeground(Color.black);
      jlACL.setToolTipText("AC-L DEFAULT");
      jcbACL = buildPopup("ACR", jcbACL);
      jcbACL.setBackground(butter);
      jcbACL.setToolTipText("Click to select default setting for AC-L");

      jpACL.setBackground(lgtgreen);
      jpACL.setLayout(new GridLayout(1, 2));
      jpACL.add(jlACL);
      jpACL.add(jcbACL);
      jpACL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlMF.setHorizontalAlignment(SwingConstants.CENTER);
      jlMF.setBackground(lgtgreen);
      jlMF.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlMF.setForeground(Color.black);
      jlMF.setToolTipText("MUSCLE FUSION");
      // This one and the ones for CV and PL share the "PF" choice list, so any change to that list
      // affects all three defaults at once.
      jcbMF = buildPopup("PF", jcbMF);
      jcbMF.setBackground(butter);
      jcbMF.setToolTipText("Click to select default setting for MUSCLE FUSION");

      jpMF.setBackground(lgtgreen);
      jpMF.setLayout(new GridLayout(1, 2));
      jpMF.add(jlMF);
      jpMF.add(jcbMF);
      jpMF.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlMB.setHorizontalAlignment(SwingConstants.CENTER);
      jlMB.setBackground(lgtgreen);
      jlMB.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlMB.setForeground(Color.black);
      jlMB.setToolTipText("MUSCLE BALANCE DEFAULT");
      jcbMB = buildPopup("MB", jcbMB);
      jcbMB.setBackground(butter);
      jcbMB.setToolTipText("Click to select default setting for MUSCLE BALANCE");

      jpMB.setBackground(lgtgreen);
      jpMB.setLayout(new GridLayout(1, 2));
      jpMB.add(jlMB);
      jpMB.add(jcbMB);
      jpMB.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlCV.setHorizontalAlignment(SwingConstants.CENTER);
      jlCV.setBackground(lgtgreen);
      jlCV.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlCV.setForeground(Color.black);
      jlCV.setToolTipText("COLOR VISION DEFAULT");
      jcbCV = buildPopup("PF", jcbCV);
      jcbCV.setBackground(butter);
      jcbCV.setToolTipText("Click to select default setting for COLOR VISION");

      jlPN.setHorizontalAlignment(SwingConstants.CENTER);
      jlPN.setBackground(lgtgreen);
      jlPN.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlPN.setForeground(Color.black);
      jlPN.setToolTipText("PRESCRIPTION GLASSES DEFAULT");
      // PN and GL both use the "YN" choice list.
      jcbPN = buildPopup("YN", jcbPN);
      jcbPN.setBackground(butter);
      jcbPN.setToolTipText("Click to select default setting for PRESCRIPTION GLASSES");

      jlGL.setHorizontalAlignment(SwingConstants.CENTER);
      jlGL.setBackground(lgtgreen);
      jlGL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlGL.setForeground(Color.black);
      jlGL.setToolTipText("GLASSES DEFAULT");
      jcbGL = buildPopup("YN", jcbGL);
      jcbGL.setBackground(butter);
      jcbGL.setToolTipText("Click to select default setting for GLASSES");

      // CV, PN and GL share one row as three label and combo pairs, which is why this panel has
      // six columns instead of the two used by the single-setting rows.
      jpCVPNGL.setBackground(lgtgreen);
      jpCVPNGL.setLayout(new GridLayout(1, 6));
      jpCVPNGL.add(jlCV);
      jpCVPNGL.add(jcbCV);
      jpCVPNGL.add(jlPN);
      jpCVPNGL.add(jcbPN);
      jpCVPNGL.add(jlGL);
      jpCVPNGL.add(jcbGL);
      jpCVPNGL.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlTOOL.setHorizontalAlignment(SwingConstants.CENTER);
      jlTOOL.setBackground(lgtgreen);
      jlTOOL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlTOOL.setForeground(Color.black);
      jlTOOL.setToolTipText("TOOL USED DEFAULT");
      jcbTOOL = buildPopup("TOOL", jcbTOOL);
      jcbTOOL.setBackground(butter);
      jcbTOOL.setToolTipText("Click to select default setting for TOOL USED");

      jpTOOL.setBackground(lgtgreen);
      jpTOOL.setLayout(new GridLayout(1, 6));
      jpTOOL.add(jlTOOL);
      jpTOOL.add(jcbTOOL);
      jpTOOL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlPL.setHorizontalAlignment(SwingConstants.CENTER);
      jlPL.setBackground(lgtgreen);
      jlPL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlPL.setForeground(Color.black);
      jcbPL = buildPopup("PF", jcbPL);
      jcbPL.setBackground(butter);
      jcbPL.setToolTipText("Click to select default setting for Plus Lens");
      jpPL.setBackground(lgtgreen);
      jpPL.setLayout(new GridLayout(1, 2));
      jpPL.add(jlPL);
      jpPL.add(jcbPL);
      jpPL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jl2.setHorizontalAlignment(SwingConstants.CENTER);
      jl2.setBackground(panelbg);
      jl2.setForeground(butter);
      jl2.setFont(new java.awt.Font("Arial", Font.BOLD, 14));
      jl2.setForeground(Color.black);

      jlHR500.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR500.setBackground(lgtgreen);
      jlHR500.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR500.setForeground(Color.black);
      jlHR500.setToolTipText("Right 0.5khz DEFAULT");
      // All eight hearing combo boxes use the same "HR" choice list; right and left for one
      // frequency sit side by side in a four-column row.
      jcbHR500 = buildPopup("HR", jcbHR500);
      jcbHR500.setBackground(butter);
      jcbHR500.setToolTipText("Right 0.5khz DEFAULT");
      jlHL500.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL500.setBackground(lgtgreen);
      jlHL500.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL500.setForeground(Color.black);
      jlHL500.setToolTipText("Leftt 0.5khz DEFAULT");
      jcbHL500 = buildPopup("HR", jcbHL500);
      jcbHL500.setBackground(butter);
      jcbHL500.setToolTipText("Left 0.5khz DEFAULT");
      jpHR500.setBackground(lgtgreen);
      // Order of the adds fixes the on-screen order: right label, right box, left label, left box.
      jpHR500.setLayout(new GridLayout(1, 4));
      jpHR500.add(jlHR500);
      jpHR500.add(jcbHR500);
      jpHR500.add(jlHL500);
      jpHR500.add(jcbHL500);
      jpHR500.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR1.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR1.setBackground(lgtgreen);
      jlHR1.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR1.setForeground(Color.black);
      jlHR1.setToolTipText("Right 1khz DEFAULT");
      jcbHR1 = buildPopup("HR", jcbHR1);
      jcbHR1.setBackground(butter);
      jcbHR1.setToolTipText("Right 1khz DEFAULT");
      jlHL1.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL1.setBackground(lgtgreen);
      jlHL1.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL1.setForeground(Color.black);
      jlHL1.setToolTipText("Leftt 1khz DEFAULT");
      jcbHL1 = buildPopup("HR", jcbHL1);
      jcbHL1.setBackground(butter);
      jcbHL1.setToolTipText("Left 1khz DEFAULT");
      jpHR.setBackground(lgtgreen);
      jpHR.setLayout(new GridLayout(1, 4));
      jpHR.add(jlHR1);
      jpHR.add(jcbHR1);
      jpHR.add(jlHL1);
      jpHR.add(jcbHL1);
      jpHR.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR2.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR2.setBackground(lgtgreen);
      jlHR2.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR2.setForeground(Color.black);
      jlHR2.setToolTipText("Right 2khz DEFAULT");
      jcbHR2 = buildPopup("HR", jcbHR2);
      jcbHR2.setBackground(butter);
      jcbHR2.setToolTipText("Right 2khz DEFAULT");
      jlHL2.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL2.setBackground(lgtgreen);
      jlHL2.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL2.setForeground(Color.black);
      jlHL2.setToolTipText("Leftt 2khz DEFAULT");
      jcbHL2 = buildPopup("HR", jcbHL2);
      jcbHL2.setBackground(butter);
      jcbHL2.setToolTipText("Leftight 2khz DEFAULT");
      jpHR2.setBackground(lgtgreen);
      jpHR2.setLayout(new GridLayout(1, 4));
      jpHR2.add(jlHR2);
      jpHR2.add(jcbHR2);
      jpHR2.add(jlHL2);
      jpHR2.add(jcbHL2);
      jpHR2.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR4.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR4.setBackground(lgtgreen);
      jlHR4.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR4.setForeground(Color.black);
      jlHR4.setToolTipText("Right 4khz DEFAULT");
      jcbHR4 = buildPopup("HR", jcbHR4);
      jcbHR4.setBackground(butter);
      jcbHR4.setToolTipText("Right 4khz DEFAULT");
      jlHL4.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL4.setBackground(lgtgreen);
      jlHL4.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL4.setForeground(Color.black);
      jlHL4.setToolTipText("Leftt 4khz DEFAULT");
      jcbHL4 = buildPopup("HR", jcbHL4);
      jcbHL4.setBackground(butter);
      jcbHL4.setToolTipText("Left 4khz DEFAULT");
      jpHR4.setBackground(lgtgreen);
      jpHR4.setLayout(new GridLayout(1, 4));
      jpHR4.add(jlHR4);
      jpHR4.add(jcbHR4);
      jpHR4.add(jlHL4);
      jpHR4.add(jcbHL4);
      jpHR4.setBorder(new javax.swing.border.LineBorder(Color.black));

      // Both buttons only hand off to the outer dialog's handlers; saving and closing logic is
      // kept out of the layout code.
      jbSave.setBackground(lgtgreen);
      jbSave.setToolTipText("Save location of file");
      jbSave.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          save_actionPerformed(e);
        }
      });
      jbClose.setBackground(lgtgreen);
      jbClose.setToolTipText("Close this box");
      jbClose.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close_actionPerformed(e);
        }
      });
      // The two buttons split the bottom grid row evenly through a one by two GridLayout.
      jpButton.setBackground(panelbg);
      jpButton.setLayout(new GridLayout(1, 2));
      jpButton.setBorder(new javax.swing.border.LineBorder(Color.black));
      jpButton.add(jbSave);
      jpButton.add(jbClose);
      // Each Rectangle is (column, row, width, height) in grid cells, so every section starts at
      // column 0, spans the full 5 columns and takes one row; rows must stay distinct and under 16
      // or components will overlap or fall outside the grid.
      jp.add(jl, new Rectangle(0, 0, 5, 1));
      jp.add(jpVNR, new Rectangle(0, 1, 5, 1));
      jp.add(jpVNL, new Rectangle(0, 2, 5, 1));
      jp.add(jpACR, new Rectangle(0, 3, 5, 1));
      jp.add(jpACL, new Rectangle(0, 4, 5, 1));
      jp.add(jpMF, new Rectangle(0, 5, 5, 1));
      jp.add(jpMB, new Rectangle(0, 6, 5, 1));
      jp.add(jpCVPNGL, new Rectangle(0, 7, 5, 1));
      jp.add(jpPL, new Rectangle(0, 8, 5, 1));
      jp.add(jpTOOL, new Rectangle(0, 9, 5, 1));
      jp.add(jl2, new Rectangle(0, 10, 5, 1));
      jp.add(jpHR500, new Rectangle(0, 11, 5, 1));
      jp.add(jpHR, new Rectangle(0, 12, 5, 1));
      jp.add(jpHR2, new Rectangle(0, 13, 5, 1));
      jp.add(jpHR4, new Rectangle(0, 14, 5, 1));
      jp.add(jpButton, new Rectangle(0, 15, 5, 1));
      // load the saved defaults into the combo boxes
      readFile();
      getContentPane().add(jp);
      // Fixed size fitted to 16 grid rows; GraphPaperLayout divides this space evenly, so with 16
      // rows in about 530 pixels each row gets roughly 33 pixels before borders and the title bar.
      setSize(new Dimension(450, 530));
      // Places the top-left corner one third across and one third down the screen; on a 1920 by
      // 1080 screen that is (640, 360).
      setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 3,
          Toolkit.getDefaultToolkit().getScreenSize().height / 3);
      // Made visible only once all components are added, sized and placed, so the dialog does not
      // show partly built or at the default origin.
      setVisible(true);
      // Focus goes to the content pane so no combo box starts with keyboard focus.
      getContentPane().requestFocus();
    }

    //----------------------------------------------------------------------------
    private JComboBox buildPopup(String whichOne, JComboBox jcb)
    {
      Vector tempVec = new Vector();

      if(whichOne.equals("ACR"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Fail - 25");
        tempVec.add("Fail - 30");
        tempVec.add("Fail - 40");
        tempVec.add("Fail - 50");
        tempVec.add("Fail - 60");
        tempVec.add("Fail - 70");
        tempVec.add("Fail - 80");
        tempVec.add("Fail - 100");
        tempVec.add("Fail - 200");
        tempVec.add("Pass - 20");
        tempVec.add("Pass - 25");
        tempVec.add("Pass - 30");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end of ACR
      else if(whichOne.equals("MB"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Near Pass / Far Fail");
        tempVec.add("Far Pass / Near Fail");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end MB
      else if(whichOne.equals("PF"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end PF
      else if(whichOne.equals("YN"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("No");
        tempVec.add("Yes");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end YN
      else if(whichOne.equals("TOOL"))
      {
        jcb = new JComboBox();
        boxLoader.loadBox(jcb, "vision_screen_tools");
      }// end TOOL
      else if(whichOne.equals("HR"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Fail - 25db");
        tempVec.add("Fail - 30db");
        tempVec.add("Fail - 35db");
        tempVec.add("Fail - 40db");
        tempVec.add("Fail - 45db");
        tempVec.add("Fail - 50db");
        tempVec.add("Fail - 55db");
        tempVec.add("Fail - 60db");
        tempVec.add("Fail - 65db");
        tempVec.add("Fail - 70db");
        tempVec.add("Fail - 80db");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end HR
      else
      {
        tempVec.add("");
        jcb = new JComboBox(tempVec);
      }
      return jcb;
    }

    //----------------------------------------------------------------------------
    private void save_actionPerformed(ActionEvent ae)
    {
      writeFile();
      this.dispose();
      readDefaults();

      buildSIDNO();
      buildResults();}      //***Re-populate the table with updated information***

    //----------------------------------------------------------------------------
    private void save_keyTyped(KeyEvent ke)
    {
      writeFile();
      this.dispose();
      readDefaults();

      buildSIDNO();
      buildResults();}      //***Re-populate the table with updated information***

    private void close_actionPerformed(ActionEvent ae)
    {
      this.dispose();
    }

    //----------------------------------------------------------------------------
    private void close_keyTyped(KeyEvent ke)
    {
      this.dispose();
    }

    //----------------------------------------------------------------------------
    private void writeFile()
    {
      try
      {
        Defaults.setPreference("VNR", jcbVNR.getSelectedItem().toString());
        Defaults.setPreference("VNL", jcbVNL.getSelectedItem().toString());
        Defaults.setPreference("ACR", jcbACR.getSelectedItem().toString());
        Defaults.setPreference("ACL", jcbACL.getSelectedItem().toString());
        Defaults.setPreference("MF", jcbMF.getSelectedItem().toString());
        Defaults.setPreference("MB", jcbMB.getSelectedItem().toString());
        Defaults.setPreference("CV", jcbCV.getSelectedItem().toString());
        Defaults.setPreference("PN", jcbPN.getSelectedItem().toString());
        Defaults.setPreference("GL", jcbGL.getSelectedItem().toString());
        Defaults.setPreference("TOOL", jcbTOOL.getSelectedItem().toString());
        Defaults.setPreference("HR0.5", jcbHR500.getSelectedItem().toString());
        Defaults.setPreference("HL0.5", jcbHL500.getSelectedItem().toString());
        Defaults.setPreference("HR1", jcbHR1.getSelectedItem().toString());
        Defaults.setPreference("HL1", jcbHL1.getSelectedItem().toString());
        Defaults.setPreference("HR2", jcbHR2.getSelectedItem().toString());
        Defaults.setPreference("HL2", jcbHL2.getSelectedItem().toString());
        Defaults.setPreference("HR4", jcbHR4.getSelectedItem().toString());
        Defaults.setPreference("HL4", jcbHL4.getSelectedItem().toString());
        Defaults.setPreference("PL", jcbPL.getSelectedItem().toString());
      }
      catch(Exception ioe)
      {
        System.out.println("Problem saving the default settings.");
        ioe.printStackTrace();
        showWarningDlg(ioe.getMessage() + "\nProblem saving the default settings.");
      }
    }

    //----------------------------------------------------------------------------
    private void readFile()
    {
      try
      {
        String line = "";
        line = line != null ? Defaults.getPreference("VNR") : "";
        jcbVNR.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("VNL") : "";
        jcbVNL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("ACR") : "";
        jcbACR.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("ACL") : "";
        jcbACL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("MF") : "";
        jcbMF.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("MB") : "";
        jcbMB.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("CV") : "";
        jcbCV.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("PN") : "";
        jcbPN.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("GL") : "";
        jcbGL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("TOOL") : "";
        jcbTOOL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR1") : "";
        jcbHR1.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL1") : "";
        jcbHL1.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR2") : "";
        jcbHR2.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL2") : "";
        jcbHL2.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR4") : "";
        jcbHR4.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL4") : "";
        jcbHL4.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR0.5") : "";
        if(line == null)
        {
          jcbHR500.setSelectedItem("Pass");
        }
        else
        {
          jcbHR500.setSelectedItem(line.trim());
        }

        line = line != null ? Defaults.getPreference("HL0.5") : "";
        if(line == null)
        {
          jcbHL500.setSelectedItem("Pass");
        }
        else
        {
          jcbHL500.setSelectedItem(line.trim());
        }

        line = Defaults.getPreference("PL");
        if(line == null)
        {
          jcbPL.setSelectedItem("Not Tested");
        }
        else
        {
          jcbPL.setSelectedItem(line);
        }
      }
      catch(Exception ioe)
      {
        System.out.println("Problem reading and setting the defaults.");
        ioe.printStackTrace();
      }
    }
    }

  //{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{Delete Display}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
  private void deleteButtonAction()
  {
    int howManyDeleted = 0, howManyDeleted2 = 0, visionRec = 0, hearingRec = 0;
    //-------------------------------------------------------------------
    for (int i = 0; i < masterTable.getColumnCount(); i++)
    {
      String col = masterTable.getColumnName(i);
      if (col == null)
        col = "";
      col = col.trim();

      if (col.equals("HIDDEN VISION RECNUM"))
        visionRec = i;
      else if (col.equals("HIDDEN HEARING RECNUM"))
        hearingRec = i;
    }

    String deleteMessage = "Are you sure you want to delete ALL SHOWN RECORDS?";

    int p = JOptionPane.showConfirmDialog(this, deleteMessage, "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);

    if (p == 2)
    {
      setCursor(defCur);
      return;
    }
    else if (p == 1)
    {
      setCursor(defCur);
      return;
    }
    else if (p == -1)
    {
      setCursor(defCur);
      return;
    }
    else if (p == 0)
    {
      if (masterTable != null)
      {
        if (masterTable.getRowCount() > 0)
        {
          //Visions first
          for (int i = 0; i < masterTable.getRowCount(); i++)
          {
            String vRec = masterTable.getValueAt(i, visionRec).toString();
            System.out.println(" vision recnum vRec = " + vRec);
            if (!vRec.equals(""))
            {
              String deleteVision = "DELETE from VISION where recnum = '" + vRec + "'";
              int deleters = 0;

              try
              {
                if(dLink == null)
                  dLink = new PCLDataLink(master.getConnection());

                deleters = dLink.executeUpdate(deleteVision, true);
                if (deleters == 1)
                  howManyDeleted++;
              }
              catch (SQLException e)
              {
                SQLException ex = e;
                while (ex != null)
                {
                  String message3 = "SQL Exception: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }
              }
            }
          }

          //Next, the Hearing records
          for (int j = 0; j < masterTable.getRowCount(); j++)
          {
            String hRec = masterTable.getValueAt(j, hearingRec).toString();
            System.out.println(" hearing recnum: " + hRec);
            if (!hRec.equals(""))
            {
              String deleteHearing = "DELETE from HEARING where recnum = '" + hRec + "'";
              int deleters = 0;

              //Executing Update
              try
              {
                if(dLink == null)
                  dLink = new PCLDataLink(master.getConnection());

                deleters = dLink.executeUpdate(deleteHearing, true);
                if (deleters == 1)
                  howManyDeleted2++;
              }
              catch (SQLException e)
              {
                SQLException ex = e;
                while (ex != null)
                {
                  String message3 = "SQL Exception: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }
              }
            }
          }//end for loops
          String message2 = howManyDeleted + " vision records and " + howManyDeleted2 + " hearing records deleted.";
          JOptionPane.showMessageDialog(this, message2, "Records Deleted!", JOptionPane.INFORMATION_MESSAGE);
          howManyDeleted = 0;
          setCursor(defCur);
        }
        else
        {
          String message1 = "There are no records to delete!";
          JOptionPane.showMessageDialog(this, message1, "Error", JOptionPane.ERROR_MESSAGE);
          setCursor(defCur);
        }
      }
    }
    buildSIDNO();
    buildResults();
  }// End of deleteButtonAction()

  //======================getClasses()=========================================
  private Vector getClasses(String sPeriod)
  {
    if(dLink == null)
    {
      dLink = new PCLDataLink(master.getConnection());
    }

    GRADE = (String) pcbGradeTo.getSelectedItem();
      if(null == sDate)
        sDate = dataBaseDate.format(SCREENINGDATE);

    System.out.println("getting semester based on year/dist/school/grade/date = " +
                        YEAR + "/" + DISTRICT + "/" + SCHOOL + "/" + GRADE + "/" + sDate);
    scGetSemDatesSchedTypeByGd scsp = new scGetSemDatesSchedTypeByGd();
    String semester = "1";

    Vector vReturn = new Vector(1, 1);
    //---------------Getting the Course and Teacher info------------------
    String sQuery = "SELECT DISTINCT sctea, sccor " +
                    "FROM schedprd WHERE scclsprd = '" + sPeriod +
                    "' AND scschool = '" + SCHOOL +
                    "' AND scdistrict = '" + DISTRICT +
                    "' AND scgrdprd = '" + SEMESTER +
                    "' AND scyear = '" + YEAR + "' ORDER BY sccor";
    System.out.println(sQuery);
    try
    {
      ResultSet schoolsRS = dLink.executeQuery(sQuery, true);
      schoolsRS.beforeFirst();

      while (schoolsRS.next())
      {
        String sTemp =  makeString(schoolsRS.getString("sccor").trim() +
                                   "/" + schoolsRS.getString("sctea").trim());
        vReturn.addElement(sTemp);
      }
    }
    catch(SQLException sqle)
    {
      showErrorDlg("SQLException: " + sqle);
    }
    catch(NullPointerException npe)
    {
      showErrorDlg("NullPointerException: " + npe);
    }

    if(vReturn.size() < 1)
    {
      vReturn.removeAllElements();
      vReturn.addElement("*NO COURSES FOUND*");
    }
    return vReturn;
  }
} // end of public class hePostVisionScreening
