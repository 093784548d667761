package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscDoTerms;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import pams.misc.DisplayMessage;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.atnd.AtPopupGrayBox;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.sis.SchoolCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscSpedDet;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import javax.swing.JProgressBar;
import PamsCoreLib.misc.miscReadStuRecord;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.GregorianCalendar;
import javax.swing.RepaintManager;
import javax.swing.GroupLayout;
import pams.misc.miscShowSelectionList;

/**
* Retrieves/normalizes/validates applicable student data and loads it into student schedules
*
*/

public class scLoadStuSchedules extends JFrame
    implements Runnable, Printable {

	private String VERSION = "v11.13.14.1 MLM";

    private HashMap unschedUndoHM = new HashMap();
    private miscPreferences mp = null;
    private PCLDataLink dlink = null;
    private miscJPAMSUtils mutil = null;
    private scUtility scu = null;

    private JDialog setupDialog = null;

    private JPanel topP = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JPanel midP = new JPanel(new BorderLayout());
    private JPanel botP = new JPanel(new FlowLayout(FlowLayout.CENTER));

    private PrintingThreadOne printThread1 = new PrintingThreadOne();

    private boolean closedbarB = false;
    private boolean manualSchedOptionB = true;
    private JDialog cancelDialogOne;
    private int startndexI = 0;
    private int endndexI = 0;
    private int stumaxRowPrintI = 47;
    private boolean Continue = false;
    private int pageCount = 0;

    private String labeltextS = "Load Student Schedules By Selection";
    private String lognameS = "";
    private String selclubsS = "ALL";
    private String selsportsS = "ALL";
    private String selteamsS = "ALL";
    private JTable undoTable;
    private JTable prtTable; // work horse table to print student masters sorted
    private progress pBar = null;

    private UIButton stumastselallB = new UIButton("Select All Students", "Click to select ALL students");
    private UIButton stumastresetB = new UIButton("Clear", "Click to de-select ALL students");
    private UIButton resoresetB = new UIButton("Clear", "Click to de-select ALL master schedule records");
    private UIButton stuselprintB = new UIButton("Print", "Click to print this list");
    private UIButton createB = new UIButton("Create", "Click to create the schedules in the schedule database");
    private UIButton undoB = new UIButton("Undo", "Click to delete all schedules LAST created with the 'Create' button");
    private UIButton stuschedresetB = new UIButton("Clear", "Click to remove all schedules from 'New Schedules' list");

    private String spedlistS = ""; // special education list of state id numbers to exclude from schedules (master code spec)
    private String asOfDateS = "";
    private String schoolNameS = "";
    private String SchoolS = "";
    private String saveYrS = "";
    private String schoolYearS = "";
    private String schoolDistrictS = "";  // master.district
    private String schoolNumberS = "";  // master.school
    private String userYrS = "";
    private String userDistrictS = "";  // selected userDistrict for student masters
    private String userSchoolS = "";  // selected userSchool for student masters
    private String Permit = "";  // permit level
    private String selcrsgradesS = "ALL";  // course master grade level settings (all, or range "k,07,08,09,11")
    private String defselclasspdsS = "01,02,03,04,05,06,07,08";
    private String selclasspdsS = defselclasspdsS;  // valid class periods for getting students
    private String selstugradesS = "ALL";  // student master grade level settings (all, or range "k,07,08,09,11")
    private String selethnicS = "0,1,2,3,4,5";  // student master ethnic settings
    private String selgenderS = "F,M";  // student master sex settings

    private boolean fileerrB = false;  // outputfile open error found

    // JComboBox's and JTextField's used to select information for scheduling

    private PAMSComboBox yrCombo = new PAMSComboBox();
    private PAMSComboBox distCombo = new PAMSComboBox();
    private PAMSComboBox schoolCombo = new PAMSComboBox();

    private JTextField coursegdT = new JTextField();   // course master grade level settings (all, or range "k,07,08,09,11")
    private JTextField classpdT = new JTextField();  // valid class periods combined with "coursegdT" for getting students
    private JTextField sportTF = new JTextField();
    private JTextField clubTF = new JTextField();
    private JTextField teamTF = new JTextField();
    private JTextField stugdT = new JTextField();   // student master grade level settings (all, or range "k,07,08,09,11")
    private JTextField ethnicT = new JTextField();   // student master ethnic settings
    private JTextField genderT = new JTextField();   // student master sex settings
    private JCheckBox skipCBox = new JCheckBox("Active Only", true); // get active or all students

    private JTextField asOfDateT = new JTextField();  // date to validate for as of date in called stored procedures.
    // JRadioButton's used to select information for scheduling

    private JRadioButton exclSpecEdRB = new JRadioButton("Exclude Special Ed", false);
    private JRadioButton inclSpecEdOnlyRB = new JRadioButton("Include Special Ed ONLY", false);
    private JRadioButton loadmanualschedRB = new JRadioButton("Load As Manual Scheduled Records", manualSchedOptionB);
    private JRadioButton showcommentsRB = new JRadioButton("Show Comments", false);

    // Define JTables and Vectors
    private JTable stumastTbl = new JTable();
    private JTable resoTbl = new JTable();
    private JTable stuselTbl = new JTable();

    private TableSorter stumastSorter;
    private TableSorter resoSorter;
    private TableSorter stuselSorter;

    private Vector stumastheadersV;
    private Vector resoheadersV;
    private Vector stuselheadersV;
    private Vector undoV = new Vector(1, 1);

    // Define check boxes to let PAMSTable know when users want to (de)select rows
    private JCheckBox checkChangeStumast = new JCheckBox();
    private JCheckBox checkChangeReso = new JCheckBox();
    private JCheckBox checkChangeStusel = new JCheckBox();

    // global objects

    private showDialog myDialog;
    private Master master;

    // global variables

    private Container thisPane;
    private boolean hasKP = false;
    private JFrame thisFrame;

    private JPanel studentmastermainP = new JPanel(new BorderLayout());
    private JPanel stumastP = new JPanel();
    private JPanel stumastbuttonP = new JPanel();
    private JPanel resomastermainP = new JPanel();
    private JPanel resomastP = new JPanel();
    private JPanel resomastbuttonP = new JPanel();
    private JPanel stuselmainP = new JPanel();
    private JPanel stuselP = new JPanel();
    private JPanel stuselbuttonP = new JPanel();
    private boolean setupclickedBool = false;
    private Color panelbg = new Color(102, 153, 153);
    private Color ltGreen = new Color(204, 255, 204);
    private PAMSLabel infoLabel = new PAMSLabel(labeltextS);
    private JScrollPane stumastscroll = new JScrollPane();
    private JScrollPane resoscroll = new JScrollPane();
    private JScrollPane stuselscroll = new JScrollPane();
    private isInCodeStore inSpec = null;
    private isInCodeStore inClubs = null;
    private isInCodeStore inSports = null;

    /**
     * Constructor
     */
    public scLoadStuSchedules(Master m) {
        this.master = m;

        try {
            dlink = new PCLDataLink(Master.getConnection());
        }
        catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // Fetched from PAMSFrame rather than Master. If this fails, mutil stays null and is
        // retried further down before first use.
        try {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }
        catch (Exception setmu) {
            setmu.printStackTrace();
        }

        thisPane = this.getContentPane();
        thisFrame = this;

        // Get and verify school information from master screen
        try {

            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();

        }
        catch (Exception getSchInfoEx) {
            myDialog = new showDialog(this.getContentPane(),
                "Unable to extract your school's information\n\nfrom the master.",
                true);
        }

        // Validate access, if KP exists

        if (master.pk.equalsIgnoreCase("Y")) {
            this.hasKP = true;

            // Test for permissions
            secadd thisAdd = new secadd(m, "SCHEDULE", "Load Student Schedules");
            this.Permit = thisAdd.passType;

            // Get claiming school & district from security screen (allow overriding normal claiming school)
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // Get login name from security screen
            lognameS = thisAdd.login;

            // Anything other than "RW" (read-only included) shows a denial message and returns
            // early. In that case the screen is never built, setup is never loaded, and the close
            // listener on the message window is left to dispose of this frame.
            if (!Permit.equals("RW")) {

                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new
                    PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                              "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new ScLoadStuSchedulesMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;

            }
        }
        else {
            Permit = "RW";
        }

        // Get current year
        GetCurrYear gcy = new GetCurrYear();

        schoolYearS = gcy.getDate();

        gcy = null;

        if (schoolYearS == null) {
            schoolYearS = "";
        }

        schoolYearS = schoolYearS.trim();

        // The calendar year is kept so it can be restored if the scheduling-year lookup throws.
        String saveyrS = schoolYearS;

        // Use scheduling function to determine current scheduling year

        try {
            // The scheduling year, not the calendar year, is what drives this screen, so it
            // replaces the value from GetCurrYear when the lookup works.
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());

            schoolYearS = sy.getSchoolYear();

            sy = null;
        }
        catch (Exception getyr) {
            schoolYearS = saveyrS;
            getyr.printStackTrace();
        }

        // getSchoolYear may return null without throwing. Mapping it to "" keeps the trim and the
        // copies below from failing on a null.
        if (schoolYearS == null) {
            schoolYearS = "";
        }

        schoolYearS = schoolYearS.trim();
        // saveYrS and userYrS both start as the resolved scheduling year. userYrS is the year the
        // user selects, and saveYrS keeps the original.
        saveYrS = schoolYearS;

        userYrS = schoolYearS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }

        schoolNumberS = schoolNumberS.trim();
        // The user-selectable school and district both start as the claiming school and district.
        userSchoolS = schoolNumberS;

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }

        schoolDistrictS = schoolDistrictS.trim();
        userDistrictS = schoolDistrictS;

        // Get school name
        schoolNameS = getSchName(userSchoolS);

        if (schoolNameS == null) {
            schoolNameS = "";
        }

        schoolNameS = schoolNameS.trim();

        // Display form is the school number and name joined by a space, for example "045 Central
        // High". If the name lookup returned nothing, a trailing space is left.
        SchoolS = (schoolNumberS + " " + schoolNameS);

        // Without security, or when the security screen returns no login, a placeholder name is
        // used. Schools numbered "700" are labelled as central office.
        if (lognameS.equals("")) {
            if (schoolNumberS.equals("700")) {
                lognameS = "CENTRAL OFFICE";
            }
            else {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }

        // Retried here because the constructor's first attempt may have thrown. Unlike that
        // attempt, a failure here is not caught, and construction stops.
        if (mutil == null) {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }

        // The login is trimmed to at most 25 characters before it is used as the key for stored
        // preferences.
        lognameS = mutil.trimData(lognameS, 25);

        // class for getting and storing data
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
        mp.checkTable();

        addWindowListener(new ScLoadStuSchedulesIgnoreCloseWindowListener(this));

        // The screen has to exist before getSetup runs, since the saved setup is put into the
        // fields and tables that createScreen builds.
        createScreen();

        getSetup();

    } // end constructor

	private void createScreen()
	{
		try
		{
			setTitle("Load Student Schedules   Site:  " + SchoolS + "   scLoadStuSchedules.java  " + getVersion());

			stumastscroll.setBackground(panelbg);
			resoscroll.setBackground(panelbg);
			stuselscroll.setBackground(panelbg);

			JPanel mainP = new JPanel(new BorderLayout());
			getContentPane().add(mainP);

			mainP.add(topP, BorderLayout.NORTH);
			mainP.add(midP, BorderLayout.CENTER);
			mainP.add(botP, BorderLayout.SOUTH);

			stumastselallB.setBackground(panelbg);
			stumastresetB.setBackground(panelbg);
			resoresetB.setBackground(panelbg);
			stuschedresetB.setBackground(panelbg);
			stuselprintB.setBackground(panelbg);
			createB.setBackground(panelbg);
			undoB.setBackground(panelbg);

			studentmastermainP.setBackground(panelbg);
			studentmastermainP.setBorder(new TitledBorder("Student Master Selection"));
			studentmastermainP.add(stumastP, BorderLayout.NORTH);
			stumastbuttonP = new JPanel();
			stumastbuttonP.setBackground(panelbg);
			stumastbuttonP.add(stumastselallB);
			stumastbuttonP.add(stumastresetB);
			studentmastermainP.add(stumastbuttonP, BorderLayout.SOUTH);

			resomastermainP = new JPanel(new BorderLayout());
			resomastermainP.setBackground(panelbg);
			resomastermainP.setBorder(new TitledBorder("Master Schedule Selection"));
			resomastermainP.add(resomastP, BorderLayout.NORTH);
			resomastbuttonP = new JPanel();
			resomastbuttonP.setBackground(panelbg);
			resomastbuttonP.add(resoresetB);
			resomastermainP.add(resomastbuttonP, BorderLayout.SOUTH);

			stuselmainP = new JPanel(new BorderLayout());
			stuselmainP.setBackground(panelbg);
			stuselmainP.setBorder(new TitledBorder("New Schedules Added To Schedule File"));
			stuselmainP.add(stuselP, BorderLayout.NORTH);
			// A 2 by 2 grid places the four schedule buttons in two rows in the order added: reset
			// and print, then create and undo.
			stuselbuttonP = new JPanel(new GridLayout(2, 2));
			stuselbuttonP.setBackground(panelbg);
			stuselbuttonP.add(stuschedresetB);
			stuselbuttonP.add(stuselprintB);
			stuselbuttonP.add(createB);
			stuselbuttonP.add(undoB);
			stuselmainP.add(stuselbuttonP, BorderLayout.SOUTH);

			// topP and botP must already hold their preferred sizes here, since those sizes feed
			// the panel heights computed just below.
			int tscreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			//size the three selection panels to share the screen width
			studentmastermainP.setPreferredSize(new Dimension((int)(tscreenWidth * .25), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));
			resomastermainP.setPreferredSize(new Dimension((int)(tscreenWidth * .45), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));
			stuselmainP.setPreferredSize(new Dimension((int)(tscreenWidth * .30), tscreenHeight - 25 - (int)topP.getPreferredSize().getHeight() - (int)botP.getPreferredSize().getHeight()));

			midP.setBackground(panelbg);

			midP.add(studentmastermainP, BorderLayout.WEST);
			midP.add(resomastermainP, BorderLayout.CENTER);
			midP.add(stuselmainP, BorderLayout.EAST);

			mainP.setBackground(ltGreen);
			mainP.setBorder(new BevelBorder(1));
			topP.setBackground(ltGreen);
			topP.setBorder(new BevelBorder(1));
			midP.setBackground(ltGreen);
			midP.setBorder(new BevelBorder(1));
			botP.setBackground(ltGreen);
			botP.setBorder(new BevelBorder(1));

			topP.add(infoLabel);

			final UIButton setupB = new UIButton("Setup");
			final UIButton quitB = new UIButton("Quit");
			final UIButton termsB = new UIButton("Terms");
			final UIButton helpB = new UIButton("Help");

			setupB.setBackground(ltGreen);
			quitB.setBackground(ltGreen);
			termsB.setBackground(ltGreen);
			helpB.setBackground(ltGreen);

			botP.add(setupB);
			botP.add(quitB);
			botP.add(termsB);
			botP.add(helpB);

			//Listeners
			setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The flag is true only while getSetup runs, letting code reached from it tell
					// a Setup click apart from other calls.
					setupclickedBool = true;
					getSetup();
					setupclickedBool = false;
				}
			}
			);

			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen helppage = new ApplicationHelpScreen("helpscLoadStuSchedules");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						// The help and terms failures are reported in a dialog and logged, leaving
						// the wait cursor in place since the reset line is skipped.
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed'" + ", Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			}
			);

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms dp = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			}
			);

			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Disposing the frame and nulling the reference releases this window; the quit
					// button should not be used again after this.
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			}
			);


			stumastselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Each row is marked in column 0, the "S" selection column, then passed to
						// updateselectedtable with -1 as its second argument, so the new schedules
						// table is built up one student at a time.
						for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++)
						{
							stumastTbl.getModel().setValueAt("X", nxtI, 0);
							updateselectedtable(nxtI, -1);

						}
						stumastTbl.repaint();
						stumastTbl.revalidate();
					}
					catch (Exception tstumastex)
					{
						tstumastex.printStackTrace();
						System.out.println("exception tstumastex is:  " + tstumastex.toString());
						myDialog = new showDialog(thisPane, "Problem found while selecting the\nstudents", true);
					}

				}
			}
			);

			stumastresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String selmsgS = "Are you sure you want to clear all of the student selections?\n\nClearing them will remove them from\nthe 'New Schedules' table as well\n\nClick 'Yes' to delect";
						int selectedValue = JOptionPane.showConfirmDialog(thisPane, selmsgS, "Clear Selections Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						// showConfirmDialog returns 0 (YES_OPTION) only for Yes; No, Cancel and
						// closing the prompt all leave the selections untouched.
						if (selectedValue!= 0) return;

						// Clearing the selections also drops the undo list and map, so nothing
						// loaded before this reset can be undone from this screen.
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();

						for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++) stumastTbl.getModel().setValueAt("", nxtI, 0);
						stumastTbl.repaint();
						stumastTbl.revalidate();
					}
					catch (Exception resetstumastex)
					{
						System.out.println("exception resetstumastex is:  " + resetstumastex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nstudent master selections", true);
					}

					// This runs in its own try so the new schedules table is blanked even when
					// clearing the master marks failed, but it is skipped by the early return when
					// the user does not answer Yes.
					try
					{
						createblankstuseltable();
					}
					catch (Exception resetstumastselex)
					{
						System.out.println("exception resetstumastselex is:  " + resetstumastselex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nstudent schedule selection table", true);
					}

				}
			}
			);

			undoB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					showundodialog();
				}
			}
			);

			stuselprintB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The print routine reads prtTable and pageCount from fields, so both are set
					// before the job starts and the page count begins at zero for each print.
					prtTable = stuselTbl;
					pageCount = 0;
					FullPrintJob1();
				}
			}
			);

			resoresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String selmsgS = "Are you sure you want to clear\nall of the master schedule selections?\n\nClick 'Yes' to delect";
						int selectedValue = JOptionPane.showConfirmDialog(thisPane, selmsgS, "Clear Selections Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						// Any answer but Yes leaves the master schedule marks as they are.
						if (selectedValue!= 0) return;

						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();

						for (int nxtI = 0; nxtI < resoTbl.getRowCount(); nxtI++) resoTbl.getModel().setValueAt("", nxtI, 0);
						resoTbl.repaint();
						resoTbl.revalidate();
					}
					catch (Exception resetresomastex)
					{
						System.out.println("exception resetresomastex is:  " + resetresomastex);
						myDialog = new showDialog(thisPane, "Problem found while resetting the\nmaster schedule selections", true);
					}

				}
			}
			);

			stuschedresetB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();
						createblankstuseltable();
						// doClick runs the student master reset handler, which shows its own
						// Yes/No/Cancel prompt; on anything but Yes the master selections stay
						// while the new schedules table has already been blanked.
						stumastresetB.doClick();
					}
					catch (Exception resetstuschedex)
					{
						System.out.println("exception resetstuschedex is:  " + resetstuschedex);
						myDialog = new showDialog(thisPane, "Problem found while removing the\nschedules from the list.", true);
					}
				}
			}
			);

			createB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clearing the undo state here makes any earlier undo unavailable once a new
					// load is requested, even when the load is then refused below.
					undoV = new Vector(1,1);
					unschedUndoHM = new HashMap();

					//check that there are some students to load
					if (stuselTbl.getRowCount() > 0)
					{
						try
						{
							// Only row 0 is checked: a table holding one row with blank Student
							// and Sidno is treated as having nothing to create.
							String nameS = stuselTbl.getModel().getValueAt(0, 0).toString();
							if (nameS == null) nameS = "";
							nameS = nameS.trim();
							String sidnoS = stuselTbl.getModel().getValueAt(0, 1).toString();
							if (sidnoS == null) sidnoS = "";
							sidnoS = sidnoS.trim();
							if ((nameS.equals("") == true ) && (sidnoS.equals("") == true))
							{
								myDialog = new showDialog(thisPane, "It appears you have no schedules to create.\n\nPlease verify you have a student(s) and\na master schedule section(s) selected.", true);
								return;
							}
						}
						catch (Exception createnoneex)
						{
							// An error while reading row 0 is only logged, so the load still
							// starts.
							System.out.println("exception createnoneex is:  " + createnoneex);
						}

						// The undo state is cleared again just before the insert thread starts, so
						// it begins from an empty undo list and map.
						undoV = new Vector(1,1);
						unschedUndoHM = new HashMap();
						// The insert runs on its own thread, so this handler returns at once and
						// the screen stays responsive while records are written.
						insertSchedRecs isr = new insertSchedRecs();
						isr.start();
					}
					else myDialog = new showDialog(thisPane, "It appears you have no schedules to create.\n\nPlease verify you have a student(s) and\na master schedule section(s) selected.", true);
				}
			}
			);

			//set-up the screen
			int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The frame fills the screen width and leaves 25 pixels of height, the same margin
			// taken off the panel heights above.
			setSize(screenWidth, screenHeight - 25);

			//student master headers
			stumastheadersV = new Vector(1,1);
			stumastheadersV.addElement("S");
			stumastheadersV.addElement("Name");
			stumastheadersV.addElement("Sidno");
			stumastheadersV.addElement("Gd");
			stumastheadersV.addElement("E");
			stumastheadersV.addElement("G");
			stumastheadersV.addElement("LDate");

			//master schedule headers
			resoheadersV = new Vector(1,1);
			resoheadersV.addElement("S");
			resoheadersV.addElement("Teacher");
			resoheadersV.addElement("Course");
			resoheadersV.addElement("Comments");
			resoheadersV.addElement("Section");
			resoheadersV.addElement("Gd");
			resoheadersV.addElement("Pd");
			resoheadersV.addElement("Room");

			resoheadersV.addElement("C1");
			resoheadersV.addElement("C2");
			resoheadersV.addElement("C3");
			resoheadersV.addElement("C4");
			resoheadersV.addElement("1");
			resoheadersV.addElement("2");
			resoheadersV.addElement("3");
			resoheadersV.addElement("4");

			//new student schedules headers
			stuselheadersV = new Vector(1,1);
			stuselheadersV.addElement("Student");
			stuselheadersV.addElement("Sidno");
			stuselheadersV.addElement("Gd");
			stuselheadersV.addElement("E");
			stuselheadersV.addElement("G");
			stuselheadersV.addElement("Teacher");
			stuselheadersV.addElement("Course");
			stuselheadersV.addElement("Section");
			stuselheadersV.addElement("Gd");
			stuselheadersV.addElement("S");
			stuselheadersV.addElement("Cp");
			stuselheadersV.addElement("Room");

			// The frame is made visible only after all panels, listeners and header vectors are
			// set up.
			setVisible(true);
		}
		catch (Exception createscreenex)
		{
			System.out.println("in 'createScreen'" + ", exception createscreenex is:  " + createscreenex);
			myDialog = new showDialog(thisPane, "Unable to create the main screen\n\nContact PAMS", true);
		}
	}

  /**
   * Builds the setup dialog, wires every picker and button, and shows it modally. Most steps sit
   * in their own try so that one failing control does not stop the dialog. Any other exception
   * ends in the outer catch with a message.
   */
  private void getSetup() {

    try {

      try {
        scu = new scUtility();
      }
      catch (Exception initscu) {
        System.out.println("in getSetup of scLoadStuSchedules, exception 'initscu' is:  " + initscu.toString());
      }

      setupDialog = null;
      setupDialog = new JDialog(this);
      setupDialog.setTitle("Load Student Schedules Setup     scLoadStuSchedules.java  " + getVersion());

      JPanel setupPanel = null;
      JPanel panel1 = new JPanel(new GridLayout(1, 6));
      JPanel panel3 = new JPanel(new GridLayout(1, 4));
      JPanel panel5 = new JPanel(new GridLayout(1, 4));
      JPanel panel7 = new JPanel(new GridLayout(1, 4));
      JPanel panel9 = new JPanel(new GridLayout(1, 4));
      JPanel panel10 = new JPanel(new GridLayout(1, 4));
      JPanel panel12 = new JPanel(new GridLayout(1, 4));
      JPanel panel13 = new JPanel(new GridLayout(1, 1));
      JPanel setupbuttonPanel = new JPanel();
      JPanel stulimitPanel = new JPanel(new GridLayout(1, 6));
      JPanel commentsPanel = new JPanel(new GridLayout(1, 2));

      //  PANEL 1
      PAMSLabel yearLabel = new PAMSLabel("   Year");
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setEditable(true);
      yrCombo.setToolTipText("Select year for records to use");
      yrCombo.setPreferredSize(new Dimension(100, 22));
      try {
        // An empty saved year falls back to schoolYearS. If userYrS is null, the catch below logs
        // it and no item is selected.
        if (userYrS.equals("")) {
          yrCombo.setSelectedItem(schoolYearS);
        }
        else {
          yrCombo.setSelectedItem(userYrS);
        }
      }
      catch (Exception setYearCEx) {
        System.out.println("exception setYearCEx is:  " + setYearCEx);
      }

      PAMSLabel distLabel = new PAMSLabel("District");
      distCombo = new PAMSComboBox(getDists());
      distCombo.setPreferredSize(new Dimension(100, 22));
      distCombo.setToolTipText("select district number");
      try {
        distCombo.setSelectedItem(schoolDistrictS);
      }
      catch (Exception sdist) {
        sdist.printStackTrace();
      }
      // With hasKP set, the district combo stays enabled only when schoolDistrictS is "900".
      if (hasKP && !schoolDistrictS.equals("900")) {
        distCombo.setEnabled(false);
      }
      PAMSLabel schoolLabel = new PAMSLabel("School");
      schoolCombo = new PAMSComboBox(getSchools(setupDialog));
      schoolCombo.setPreferredSize(new Dimension(150, 22));
      schoolCombo.setToolTipText("select school number");

      // With hasKP set, the school combo stays enabled only when schoolNumberS is "700".
      if (hasKP && !schoolNumberS.equals("700")) {
        schoolCombo.setEnabled(false);
      }

      try {
        schoolCombo.setSelectedItem(schoolNumberS);
      }
      catch (Exception ssch) {
        ssch.printStackTrace();
      }

      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel1.add(distLabel);
      panel1.add(distCombo);
      panel1.add(schoolLabel);
      panel1.add(schoolCombo);


      //  PANEL 3
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      // This is the same MM/dd/yyyy pattern the OK handler uses to parse the as-of date, so both
      // must change together.
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());

      currDateS = currDateS.trim();
      try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }
      catch (Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      asOfDateT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {

          // The date picker writes into asOfDateT, and the text is read back at once so asOfDateS
          // follows it.
          showDate(asOfDateT, setupDialog);
          asOfDateS = asOfDateT.getText();
          if (asOfDateS == null) {
            System.out.println("setting as of date to blank");
            asOfDateS = "";
          }
          asOfDateS = asOfDateS.trim();

        }
      });

      skipCBox.setBackground(ltGreen);

      asOfDateT.setToolTipText("Select active date if including active students only");
      skipCBox.setToolTipText("Check to include active students only");
      panel3.add(skipCBox);
      panel3.add(new PAMSLabel(""));
      panel3.add(new PAMSLabel("As of date"));
      panel3.add(asOfDateT);

      //  PANEL 5
      Vector gradesV = new Vector();
      try {
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");
        gradesV.addElement("09");
        gradesV.addElement("10");
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
      }
      catch (Exception buildGradesEx) {
        System.out.println("exception buildGradesEx is:  " + buildGradesEx);
        System.out.println("will not populate grades boxes with list values");
      }

      coursegdT = new JTextField(selcrsgradesS);
      coursegdT.setEditable(false);
      coursegdT.setBackground(PamsColor.PUMPKIN);
      coursegdT.setToolTipText("Click to select master schedule course grades for processing");

      coursegdT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      panel5.add(new PAMSLabel("Select MSched Grades"));
      panel5.add(coursegdT);

      coursegdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedGradesS = coursegdT.getText();
            if (selectedGradesS == null) { selectedGradesS = ""; }
            selectedGradesS = selectedGradesS.trim();

            Vector selrowsV = new Vector(1, 1);
            String gdS = "";
            // An empty or "ALL" field means every grade row from setup is preselected. Otherwise
            // only the listed values are preselected.
            if (!selectedGradesS.equals("") && !selectedGradesS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedGradesS, ",");

              // do/while calls nextToken before checking hasMoreTokens. A field holding only
              // commas has no token, so nextToken throws and the outer catch skips the list.
              do {
                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {
                  if (!selrowsV.contains(gdS)) {
                    selrowsV.addElement(gdS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  build all the grades from which to select
            PamsData gdsV = SetupValue.getGrades();
            Vector mgradesV = new Vector(1, 1);
            if (gdsV != null) {
              mgradesV = gdsV.get_ROWS();
            }

            Vector valuesV = null;
            String mgdS = "";
            String mdescS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Course Grade");       //  index 0
            headerV.addElement("Desc");                   //  index 1
            Vector tmpV = null;
            Vector usegdsV = new Vector(1, 1);

            for (int cI = 0; cI < mgradesV.size(); cI++) {

              valuesV = (Vector) mgradesV.elementAt(cI);
              mgdS = valuesV.elementAt(0).toString();
              if (mgdS == null) { mgdS = ""; }
              mgdS = mgdS.trim();

              if (!mgdS.equals("")) {
                mdescS = valuesV.elementAt(1).toString();
                if (mdescS == null) { mdescS = ""; }
                mdescS = mdescS.trim();
                tmpV = new Vector(1, 1);
                tmpV.addElement(mgdS);
                tmpV.addElement(mdescS);
                // A clone is added so every row is its own Vector, independent of tmpV.
                usegdsV.add((Vector) tmpV.clone());
                tmpV = null;
                if (selectedGradesS.equals("") || selectedGradesS.equals("ALL")) {
                  if (!selrowsV.contains(mgdS)) {
                    selrowsV.addElement(mgdS);
                  }
                }
              }
            }
            if (usegdsV == null) { usegdsV = new Vector(1, 1); }
            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("95");
            widthsV.addElement("200");
            pwidthsV.addElement("95");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", coursegdT);
            controlsHM.put("dialogtitle", "Select Master Schedule Grade(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Master Schedule Course Grade(s) For Processing");
            // The header of column 0 names the column whose values are written back into the text
            // field.
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usegdsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            // The selection dialog writes the chosen values into "textfield", joined with
            // "delimiter". The OK handler later splits them with the same delimiter.
            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });

      //  ACTIONS FOR PANEL 1
      yrCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          // Changing the year reloads the district list and then the school list, in that order,
          // because schools depend on the district.
          userYrS = yrCombo.getSelectedItem().toString();
          if (userYrS == null) { userYrS = ""; }
          userYrS = userYrS.trim();
          try {
            refreshdistcombos();
            refreshschcombos();
          }
          catch (Exception reselcombos) {
            reselcombos.printStackTrace();
          }
        }
      });

      distCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            userDistrictS = distCombo.getSelectedItem().toString();
            if (userDistrictS == null) { userDistrictS = ""; }
            userDistrictS = userDistrictS.trim();
            refreshschcombos();
          }
          catch (Exception reselcombos) {
            reselcombos.printStackTrace();
          }
        }
      });


      //  PANEL 7
      classpdT = new JTextField(selclasspdsS);
      classpdT.setEditable(false);
      classpdT.setBackground(PamsColor.PUMPKIN);
      classpdT.setToolTipText("Click to select master schedule class period(s) for processing");
      classpdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel7.add(new PAMSLabel("Select Class Periods"));
      panel7.add(classpdT);


      classpdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedPds = classpdT.getText();
            if (selectedPds == null) { selectedPds = ""; }
            selectedPds = selectedPds.trim();

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedPds.equals("") && !selectedPds.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedPds, ",");

              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }

              } while (stok.hasMoreTokens());
            }

            //  build all the class periods from which to select
              Master master = scLoadStuSchedules.this.master;
              // The period list is read from the database each time the field is clicked.
              PamsData classperiodsV = SetupValue.getClassPeriods(Master.getConnection(), new HashMap());
            Vector cpdsV = new Vector(1, 1);
            if (classperiodsV != null) {
              cpdsV = classperiodsV.get_ROWS();
            }

            Vector cpV = null;
            String pdS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Period");       //  index 0
            Vector tmpV = null;
            Vector usevalsV = new Vector(1, 1);

            for (int cI = 0; cI < cpdsV.size(); cI++) {
              cpV = (Vector) cpdsV.elementAt(cI);
              pdS = cpV.elementAt(0).toString();
              if (pdS == null) { pdS = ""; }
              pdS = pdS.trim();

              if (!pdS.equals("")) {

                if (pdS.length() < 1) {
                  pdS = "0" + pdS;
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(pdS);

                usevalsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedPds.equals("") || selectedPds.equals("ALL")) {
                  if (!selrowsV.contains(pdS)) {
                    selrowsV.addElement(pdS);
                  }
                }
              }
            }
            if (usevalsV == null) { usevalsV = new Vector(1, 1); }
            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("50");
            pwidthsV.addElement("50");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", classpdT);
            controlsHM.put("dialogtitle", "Select Master Schedule Class Period(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Master Schedule Class Period(s) For Processing");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usevalsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            // A height of 250 is passed where other lists pass 0.
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });


      //  PANEL 9
      stugdT = new JTextField(selstugradesS);
      stugdT.setEditable(false);
      stugdT.setBackground(PamsColor.PUMPKIN);
      stugdT.setToolTipText("Click to select student grade levels for processing");
      stugdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel9.add(new PAMSLabel("Select Student Grades"));
      panel9.add(stugdT);

      stugdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedGradesS = stugdT.getText();
            if (selectedGradesS == null) { selectedGradesS = ""; }
            selectedGradesS = selectedGradesS.trim();

            Vector selrowsV = new Vector(1, 1);
            String gdS = "";

            if (!selectedGradesS.equals("") && !selectedGradesS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedGradesS, ",");

              do {
                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {
                  if (!selrowsV.contains(gdS)) {
                    selrowsV.addElement(gdS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  build all the grades from which to select
            PamsData gdsV = SetupValue.getGrades();
            Vector mgradesV = new Vector(1, 1);
            if (gdsV != null) {
              mgradesV = gdsV.get_ROWS();
            }

            Vector valuesV = null;
            String mgdS = "";
            String mdescS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Student Grade");       //  index 0
            headerV.addElement("Desc");                   //  index 1
            Vector tmpV = null;
            Vector usegdsV = new Vector(1, 1);

            for (int cI = 0; cI < mgradesV.size(); cI++) {

              valuesV = (Vector) mgradesV.elementAt(cI);
              mgdS = valuesV.elementAt(0).toString();
              if (mgdS == null) { mgdS = ""; }
              mgdS = mgdS.trim();

              if (!mgdS.equals("")) {
                mdescS = valuesV.elementAt(1).toString();
                if (mdescS == null) { mdescS = ""; }
                mdescS = mdescS.trim();
                tmpV = new Vector(1, 1);
                tmpV.addElement(mgdS);
                tmpV.addElement(mdescS);
                usegdsV.add((Vector)tmpV.clone());
                tmpV = null;
                if (selectedGradesS.equals("") || selectedGradesS.equals("ALL")) {
                  if (!selrowsV.contains(mgdS)) {
                    selrowsV.addElement(mgdS);
                  }
                }
              }
            }

            if (usegdsV == null) { usegdsV = new Vector(1, 1); }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("95");
            widthsV.addElement("200");
            pwidthsV.addElement("95");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", stugdT);
            controlsHM.put("dialogtitle", "Select Student Grade Level(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Student Grade Level(s) For Processing");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usegdsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });

      //  student limit textfields
      sportTF = new JTextField();
      clubTF = new JTextField();
      teamTF = new JTextField();
      ethnicT = new JTextField();
      genderT = new JTextField();

      sportTF.setEditable(false);
      clubTF.setEditable(false);
      teamTF.setEditable(false);
      ethnicT.setEditable(false);
      genderT.setEditable(false);

      sportTF.setBackground(PamsColor.PUMPKIN);
      clubTF.setBackground(PamsColor.PUMPKIN);
      teamTF.setBackground(PamsColor.PUMPKIN);
      ethnicT.setBackground(PamsColor.PUMPKIN);
      genderT.setBackground(PamsColor.PUMPKIN);

      sportTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      clubTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teamTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      ethnicT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      genderT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      sportTF.setToolTipText("Select sport(s)");
      clubTF.setToolTipText("Select club(s)");
      teamTF.setToolTipText("Select team(s)");
      ethnicT.setToolTipText("Select ethnic code(s)");
      genderT.setToolTipText("Select gender code(s)");

      //  PANEL 10
      panel10.add(new PAMSLabel("Ethnicity"));
      panel10.add(ethnicT);
      panel10.add(new PAMSLabel("Gender"));
      panel10.add(genderT);

      stulimitPanel.add(new PAMSLabel("Sports"));
      stulimitPanel.add(sportTF);
      stulimitPanel.add(new PAMSLabel("Clubs"));
      stulimitPanel.add(clubTF);
      stulimitPanel.add(new PAMSLabel("Teams"));
      stulimitPanel.add(teamTF);

      ethnicT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedValS = ethnicT.getText();
            if (selectedValS == null) { selectedValS = ""; }
            selectedValS = selectedValS.trim();

            manReader mr = new manReader();
            // Each line of the "ethnic2010" list is read as a code, then a space, then a
            // description.
            Vector manvectorV = mr.getVector("ethnic2010");
            mr = null;
            if (manvectorV == null) {
              manvectorV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Ethnicity");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";
            String novalueS = "No Ethnicity Assigned";

            if (!selectedValS.equals("") && !selectedValS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedValS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector dataV = new Vector(1, 1);
            String codeS, descS, manlineS;
            Vector tmpV = null;

            for (int cI = 0; cI < manvectorV.size(); cI++) {
              manlineS = manvectorV.elementAt(cI).toString();
              if (manlineS == null) { manlineS = ""; }
              manlineS = manlineS.trim();

              if (!manlineS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  // The line is split at the first space. For example, "AB Some text" gives code
                  // "AB" and description "Some text". A line with no space becomes a code with an
                  // empty description.
                  if (manlineS.indexOf(" ", 0) > -1) {
                    codeS = manlineS.substring(0, manlineS.indexOf(" ", 0));
                    descS = manlineS.substring(manlineS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = manlineS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                dataV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedValS.equals("") || selectedValS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              // Rows are sorted by the trimmed code in plain String order, so "10" sorts before
              // "9".
              Collections.sort(dataV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            if (dataV == null) { dataV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(novalueS);
            tuv.addElement("");
            if (dataV.size() > 0) {
              // The placeholder row is inserted after sorting so it always stays at the top of the
              // list.
              dataV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              dataV.addElement((Vector) tuv.clone());
            }
            tuv = null;
            if (selectedValS.equals("") || selectedValS.equals("ALL")) {
              // With no prior selection, the placeholder is also preselected, so "all" includes
              // students without a value.
              selrowsV.addElement(novalueS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("80");
            widthsV.addElement("200");
            pwidthsV.addElement("80");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", ethnicT);
            controlsHM.put("dialogtitle", "Select Ethnic Code(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Ethnic Code(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", dataV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });

      genderT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedValS = genderT.getText();
            if (selectedValS == null) { selectedValS = ""; }
            selectedValS = selectedValS.trim();

            manReader mr = new manReader();
            Vector manvectorV = mr.getVector("gender");
            mr = null;
            if (manvectorV == null) {
              manvectorV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Gender");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";
            String novalueS = "No Gender Assigned";

            if (!selectedValS.equals("") && !selectedValS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedValS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector dataV = new Vector(1, 1);
            String codeS, descS, manlineS;
            Vector tmpV = null;

            for (int cI = 0; cI < manvectorV.size(); cI++) {
              manlineS = manvectorV.elementAt(cI).toString();
              if (manlineS == null) { manlineS = ""; }
              manlineS = manlineS.trim();

              if (!manlineS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (manlineS.indexOf(" ", 0) > -1) {
                    codeS = manlineS.substring(0, manlineS.indexOf(" ", 0));
                    descS = manlineS.substring(manlineS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = manlineS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                dataV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedValS.equals("") || selectedValS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(dataV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            if (dataV == null) { dataV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(novalueS);
                    tuv.addElement("");
            if (dataV.size() > 0) {
              dataV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              dataV.addElement((Vector) tuv.clone());
            }
            tuv = null;
            if (selectedValS.equals("") || selectedValS.equals("ALL")) {
              selrowsV.addElement(novalueS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("80");
            widthsV.addElement("200");
            pwidthsV.addElement("80");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", genderT);
            controlsHM.put("dialogtitle", "Select Gender Code(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Gender Code(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", dataV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });



      sportTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedSportS = sportTF.getText();
            if (selectedSportS == null) { selectedSportS = ""; }
            selectedSportS = selectedSportS.trim();

            manReader mr = new manReader();
            Vector msportsV = mr.getVector("sports");
            mr = null;
            if (msportsV == null) {
              msportsV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Sport");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedSportS.equals("") && !selectedSportS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedSportS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector sportsV = new Vector(1, 1);
            String codeS, descS, sportS;
            Vector tmpV = null;

            for (int cI = 0; cI < msportsV.size(); cI++) {
              sportS = msportsV.elementAt(cI).toString();
              if (sportS == null) { sportS = ""; }
              sportS = sportS.trim();

              if (!sportS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (sportS.indexOf(" ", 0) > -1) {
                    codeS = sportS.substring(0, sportS.indexOf(" ", 0));
                    descS = sportS.substring(sportS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = sportS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                sportsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedSportS.equals("") || selectedSportS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(sportsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String nosportS = "No Sport Assigned";
            if (sportsV == null) { sportsV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(nosportS);
                    tuv.addElement("");
            if (sportsV.size() > 0) {
              sportsV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              sportsV.addElement((Vector) tuv.clone());
            }
            tuv = null;

            if (selectedSportS.equals("") || selectedSportS.equals("ALL")) {
              selrowsV.addElement(nosportS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("120");
            widthsV.addElement("200");
            pwidthsV.addElement("120");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", sportTF);
            controlsHM.put("dialogtitle", "Select Sport(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Sport(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", sportsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });

      clubTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedClubS = clubTF.getText();
            if (selectedClubS == null) { selectedClubS = ""; }
            selectedClubS = selectedClubS.trim();

            manReader mr = new manReader();
            Vector mclubsV = mr.getVector("clubs");
            mr = null;
            if (mclubsV == null) {
              mclubsV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Club");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedClubS.equals("") && !selectedClubS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedClubS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector clubsV = new Vector(1, 1);
            String codeS, descS, clubS;
            Vector tmpV = null;

            for (int cI = 0; cI < mclubsV.size(); cI++) {
              clubS = mclubsV.elementAt(cI).toString();
              if (clubS == null) { clubS = ""; }
              clubS = clubS.trim();

              if (!clubS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (clubS.indexOf(" ", 0) > -1) {
                    codeS = clubS.substring(0, clubS.indexOf(" ", 0));
                    descS = clubS.substring(clubS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = clubS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                clubsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedClubS.equals("") || selectedClubS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(clubsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String noclubS = "No Club Assigned";
            if (clubsV == null) { clubsV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(noclubS);
                    tuv.addElement("");
            if (clubsV.size() > 0) {
              clubsV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              clubsV.addElement((Vector) tuv.clone());
            }
            tuv = null;

            if (selectedClubS.equals("") || selectedClubS.equals("ALL")) {
              selrowsV.addElement(noclubS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("120");
            widthsV.addElement("200");
            pwidthsV.addElement("120");
            pwidthsV.addElement("200");

                        HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", clubTF);
            controlsHM.put("dialogtitle", "Select Club(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Club(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", clubsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getclubs) {
            getclubs.printStackTrace();
          }
        }
      });

      teamTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedTeamS = teamTF.getText();
            if (selectedTeamS == null) { selectedTeamS = ""; }
            selectedTeamS = selectedTeamS.trim();

            // The team list depends on the year, district and school chosen right now, not on the
            // saved values.
            String yrS = yrCombo.getSelectedItem().toString();
            String distS = distCombo.getSelectedItem().toString();
            String tschoolS = schoolCombo.getSelectedItem().toString();
            if (yrS == null) { yrS = ""; }
            yrS = yrS.trim();
            if (distS == null) { distS = ""; }
            distS = distS.trim();
            if (tschoolS == null) { tschoolS = ""; }
            tschoolS = tschoolS.trim();

            PamsData tPD = SetupValue.getTeams(dlink, master.userSec, yrS, distS, tschoolS);

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Team");           //  index 0

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedTeamS.equals("") && !selectedTeamS.equals("ALL")) {

              // StringTokenizer treats each character of "]]" as a delimiter. A single "]"
              // therefore also splits, and a team name containing "]" would come apart into
              // pieces. Team names may contain commas, which is why commas are not used here.
              StringTokenizer stok = new StringTokenizer(selectedTeamS, "]]");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector teamsV = new Vector(1, 1);
            String teamS;

            Vector tmpV = null;
            if (tPD != null) {

              Vector teamsPDV = tPD.get_ROWS();

              for (int tI = 0; tI < teamsPDV.size(); tI++) {

                Vector rowV = (Vector) teamsPDV.elementAt(tI);
                teamS = rowV.elementAt(0).toString();
                if (teamS == null) { teamS = ""; }
                teamS = teamS.trim();

                if (!teamS.equals("")) {
                  tmpV = new Vector(1, 1);
                  tmpV.addElement(teamS);
                  teamsV.add((Vector) tmpV.clone());
                  tmpV = null;
                  if (selectedTeamS.equals("") || selectedTeamS.equals("ALL")) {
                    if (!selrowsV.contains(teamS)) {
                      selrowsV.addElement(teamS);
                    }
                  }
                }
              }
            }

            tPD = null;

            try {
              Collections.sort(teamsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String noteamS = "No Team Assigned";
            if (teamsV == null) { teamsV = new Vector(1, 1); }
              // The team placeholder row has a single column to match the one-column team header.
              tmpV = new Vector(1, 1);
              tmpV.addElement(noteamS);
            if (teamsV.size() > 0) {
              teamsV.insertElementAt((Vector) tmpV.clone(), 0);
            }
            else {
              teamsV.addElement((Vector) tmpV.clone());
            }
            tmpV = null;
            if (selectedTeamS.equals("") || selectedTeamS.equals("ALL")) {
              selrowsV.addElement(noteamS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("300");
            pwidthsV.addElement("300");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", teamTF);
            controlsHM.put("dialogtitle", "Select Team(s) For Limiting Students");
            controlsHM.put("delimiter", "]]");
            controlsHM.put("miscdialtitle", "Select Teams(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", teamsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getteams) {
            getteams.printStackTrace();
          }
        }
      });

      exclSpecEdRB.setBackground(ltGreen);
      exclSpecEdRB.setToolTipText("select to EXCLUDE special ed students in counts");
      inclSpecEdOnlyRB.setBackground(ltGreen);
      inclSpecEdOnlyRB.setToolTipText("select to include special ed students ONLY in counts");

      exclSpecEdRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // The two special-ed options are kept exclusive by hand. Selecting one clears the
            // other, but both can be cleared.
            if (exclSpecEdRB.isSelected()) {
              try {
                inclSpecEdOnlyRB.setSelected(false);
              }
              catch (Exception uncheckonlyex) {
                System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
              }
            }
          }
          catch (Exception e1) {
            System.out.println("Unable to process 'exclSpecEdRB.actionPerformed' in 'scLoadStuSchedules.java'");
          }
        }
      });     //  end of exclSpecEdRB

      inclSpecEdOnlyRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            if (inclSpecEdOnlyRB.isSelected()) {
              try {
                exclSpecEdRB.setSelected(false);
              }
              catch (Exception uncheckonlyex) {
                System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
              }
            }
          }
          catch (Exception e1) {
            System.out.println("Unable to process 'inclSpecEdOnlyRB.actionPerformed' in 'scLoadStuSchedules.java'");
          }
        }
      });     //  end of inclSpecEdOnlyRB

      panel12.add(exclSpecEdRB);
      panel12.add(inclSpecEdOnlyRB);

      showcommentsRB.setToolTipText("Click to display the COMMENTS from the master schedule");
      showcommentsRB.setBackground(ltGreen);

      commentsPanel.add(showcommentsRB);
      commentsPanel.add(new JLabel());

      // The manual schedule option opens with the stored value, and each click updates
      // manualSchedOptionB at once.
      loadmanualschedRB.setSelected(manualSchedOptionB);
      loadmanualschedRB.setBackground(ltGreen);
      String manschedtipS = "<html><body>Load As Manual Scheduled Records - <br><br> Select to treat records as manual scheduled<br>items for the JPAMS auto scheduler<br><br></body></html>";
      loadmanualschedRB.setToolTipText(manschedtipS);
      panel13.add(loadmanualschedRB);
      loadmanualschedRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            manualSchedOptionB = loadmanualschedRB.isSelected();
          }
          catch (Exception storemsched) {
            System.out.println("problem storing manual schedule option in  'scLoadStuSchedules.java', exception storemsched is:  " + storemsched.toString());
          }
        }
      });


      // Saved user options are loaded only until setup has been clicked once. Later opens keep the
      // values held in the fields.
      if (!setupclickedBool) {
        setuseroptions();
      }

      try {
        // An empty userSchoolS falls back to the default school number.
        if (userSchoolS.equals("")) {
          schoolCombo.setSelectedItem(schoolNumberS);
        }
        else {
          schoolCombo.setSelectedItem(userSchoolS);
        }
      }
      catch (Exception setschEx) {
        System.out.println("exception setschEx is:  " + setschEx);
      }

      // Saved selections are put back into the fields unless fileerrB is set, in which case the
      // fields stay as first built.
      if (!fileerrB) {
        try {
          sportTF.setText(selsportsS);
        }
        catch (Exception setval) {}

        try {
          clubTF.setText(selclubsS);
        }
        catch (Exception setval) {}

        try {
          teamTF.setText(selteamsS);
        }
        catch (Exception setval) {}

        try {
          stugdT.setText(selstugradesS);
        }
        catch (Exception setval) {}

        try {
          coursegdT.setText(selcrsgradesS);
        }
        catch (Exception setgdbox) {
          setgdbox.printStackTrace();
        }

        try {
          classpdT.setText(selclasspdsS);
        }
        catch (Exception setgdbox) {
          setgdbox.printStackTrace();
        }

        try {
          ethnicT.setText(selethnicS);
        }
        catch (Exception setval) {}

        try {
          genderT.setText(selgenderS);
        }
        catch (Exception setval) {}
      }

      setupPanel = new JPanel();
      // The grid has 11 rows, one for each panel added below. Adding a panel means raising this
      // count.
      setupPanel.setLayout(new GridLayout(11, 1));

      panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel5.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel7.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel9.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel10.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel12.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel13.setBorder(BorderFactory.createTitledBorder("MANUAL SCHEDULE OPTION FOR THE JPAMS AUTO SCHEDULER"));
      setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      stulimitPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      commentsPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      setupPanel.add(panel1);
      setupPanel.add(panel3);
      setupPanel.add(panel5);
      setupPanel.add(panel7);
      setupPanel.add(panel9);
      setupPanel.add(panel10);
      setupPanel.add(stulimitPanel);
      setupPanel.add(panel12);
      setupPanel.add(commentsPanel);
      setupPanel.add(panel13);
      setupPanel.add(setupbuttonPanel);
      setupDialog.getContentPane().add(setupPanel);

      UIButton okButton = new UIButton("OK", "Save settings and close");
      okButton.setBackground(panelbg);
      okButton.setToolTipText("Click 'OK' to generate results");

      UIButton cancelButton = new UIButton("CANCEL", "Cancel settings and close");
      cancelButton.setBackground(panelbg);
      cancelButton.setToolTipText("Click 'CANCEL' to close the setup screen");

      setupbuttonPanel.add(okButton);
      setupbuttonPanel.add(cancelButton);

      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          ResultSet mastschedRS = null, mytmpstuRS = null;
          boolean allOkB = true;

          // The undo data is rebuilt on every OK, so it covers only the latest load.
          undoV = new Vector(1, 1);

          unschedUndoHM = new HashMap();

          String tmpqS = "";
          PreparedStatement ps = null;

          try {
            try {
              // scu is closed before reading, and a failure to close is ignored.
              scu.closeAll();
            }
            catch (Exception closescu) {}

            int spaceLocI = -1;

            userYrS = yrCombo.getSelectedItem().toString();
            spaceLocI = -1;
            // A combo item may hold a code followed by text. Only the part before the first space
            // is kept, e.g. "2024 School Year" becomes "2024".
            spaceLocI = userYrS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userYrS = userYrS.substring(0, spaceLocI);
            }

            userDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userDistrictS = userDistrictS.substring(0, spaceLocI);
            }

            userSchoolS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userSchoolS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userSchoolS = userSchoolS.substring(0, spaceLocI);
            }

            asOfDateS = asOfDateT.getText();

            try {
              selclasspdsS = classpdT.getText();
            }
            catch (Exception getokclasspdsex) {
              System.out.println("exception getokclasspdsex is:  " + getokclasspdsex);
            }
            if (selclasspdsS == null) { selclasspdsS = ""; }
            selclasspdsS = selclasspdsS.trim();
            // A blank selection is stored as "ALL". The checks below treat "ALL" as meaning no
            // limit.
            if (selclasspdsS.equals("")) {
              selclasspdsS = "ALL";
            }

            try {
              selstugradesS = stugdT.getText();
            }
            catch (Exception getsgd) {
              getsgd.printStackTrace();
            }
            if (selstugradesS == null) { selstugradesS = ""; }
            selstugradesS = selstugradesS.trim();
            if (selstugradesS.equals("")) {
              selstugradesS = "ALL";
            }

            try {
              selethnicS = ethnicT.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }

            if (selethnicS == null) { selethnicS = ""; }
            selethnicS = selethnicS.trim();

            if (selethnicS.equals("")) {
              selethnicS = "ALL";
            }

            try {
              selgenderS = genderT.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }

            if (selgenderS == null) { selgenderS = ""; }
            selgenderS = selgenderS.trim();

            if (selgenderS.equals("")) {
              selgenderS = "ALL";
            }

            try {
              selclubsS = clubTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            try {
              selsportsS = sportTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            try {
              selteamsS = teamTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            // This read has no inner try, so an exception here jumps to the outer catch, which
            // shows the setup error and blocks loading.
            selcrsgradesS = coursegdT.getText();

            if (selclubsS == null) { selclubsS = ""; }
            selclubsS = selclubsS.trim();
            if (selsportsS == null) { selsportsS = ""; }
            selsportsS = selsportsS.trim();
            if (selteamsS == null) { selteamsS = ""; }
            selteamsS = selteamsS.trim();

            if (selclubsS.equals("")) {
              selclubsS = "ALL";
            }
            if (selsportsS.equals("")) {
              selsportsS = "ALL";
            }
            if (selteamsS.equals("")) {
              selteamsS = "ALL";
            }

            if (userYrS == null) { userYrS = ""; }
            userYrS = userYrS.trim();

            if (userDistrictS == null) { userDistrictS = ""; }
            userDistrictS = userDistrictS.trim();

            if (userSchoolS == null) { userSchoolS = ""; }
            userSchoolS = userSchoolS.trim();

            if (selcrsgradesS == null) { selcrsgradesS = ""; }
            selcrsgradesS = selcrsgradesS.trim();

            if (selcrsgradesS.equals("")) {
              selcrsgradesS = "ALL";
            }

            if (userYrS == null) { userYrS = ""; }
            userYrS = userYrS.trim();
          }
          catch (Exception storeSetupEx) {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
            // allOkB is false from here on, so nothing below runs and the dialog stays open.
            myDialog = new showDialog(setupDialog.getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes", true);
            allOkB = false;
          }

          if (allOkB) {

            //  put labels on the infoLabel with current values
            try {
              infoLabel.setText(labeltextS + "  YEAR:  " + userYrS + "  DIST:  " + userDistrictS + "  SCH:  " + userSchoolS);
            }
            catch (Exception setlbl) {}


            //  store the new setup values
            saveuseroptions();

            //  build the list of special ed students if necessary
            if (exclSpecEdRB.isSelected() || inclSpecEdOnlyRB.isSelected()) {

              // closedbarB is cleared before buildspedsidnolist runs, which fills spedlistS.
              closedbarB = false;
              buildspedsidnolist();

              // An empty special-ed list with "include only" selected adds no special-ed condition
              // below. Only this message tells the user.
              if (spedlistS.equals("") && inclSpecEdOnlyRB.isSelected()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "No special education students were found.\n\nNone will be included in the student listing.", true);
              }
            }
            else {
              // Neither special-ed option is selected, so the list is emptied and no special-ed
              // clause is appended.
              spedlistS = "";
            }

            //  students grade levels
            String stugdlistS = "ALL";
            Vector stugdV = new Vector(1, 1);
            if (!selstugradesS.equals("ALL")) {

              stugdlistS = "";

              StringTokenizer stok = new StringTokenizer(selstugradesS, ",");

              String gdS = "";
              do {

                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {

                  if (!stugdlistS.equals("")) {
                    stugdlistS = stugdlistS + ",?";
                  }
                  else {
                    stugdlistS = "?";
                  }
                  stugdV.addElement(gdS);
                }
              } while (stok.hasMoreTokens());
            }

            //  students ethnicity
            String stuethlistS = "ALL";
            Vector stuethV = new Vector(1, 1);
            boolean includeEmptyEthnicBool = false;
            if (!selethnicS.equals("") && !selethnicS.equals("ALL")) {

              stuethlistS = "";

              StringTokenizer stok = new StringTokenizer(selethnicS, ",");

              String valS = "";
              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();

                if (!valS.equals("")) {

                  // This text must equal the placeholder row added in the ethnicity picker. It
                  // maps to a null-or-empty condition instead of a code.
                  if (valS.equals("No Ethnicity Assigned")) {
                    includeEmptyEthnicBool = true;
                  }
                  else {
                    if (!stuethlistS.equals("")) {
                      stuethlistS = stuethlistS + ",?";
                    }
                    else {
                      stuethlistS = "?";
                    }
                    stuethV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  students gender
            String stugenderlistS = "ALL";
            Vector stugenderV = new Vector(1, 1);
            boolean includeEmptyGenderBool = false;
            if (!selgenderS.equals("") && !selgenderS.equals("ALL")) {

              stugenderlistS = "";

              StringTokenizer stok = new StringTokenizer(selgenderS, ",");

              String valS = "";
              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();

                if (!valS.equals("")) {

                  // This must equal the gender picker's placeholder text.
                  if (valS.equals("No Gender Assigned")) {
                    includeEmptyGenderBool = true;
                  }
                  else {
                    if (!stugenderlistS.equals("")) {
                      stugenderlistS = stugenderlistS + ",?";
                    }
                    else {
                      stugenderlistS = "?";
                    }
                    stugenderV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  get all the students in the year from which to select
            DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
            dm.setVisible(true);

            //  year, district, school and as of date are bound as parameters
            Vector stuParamsV = new Vector(1, 1);
            tmpqS = "Select stlname, stfname, stmidname, stsidno, stethnic, stgrade, stgender, stldate from stu0001 where styear = ? " + "and stdistrict = ? " + "and stschool = ? ";

            //  ethnicity list
            if (!stuethlistS.equals("ALL")) {
              if (!stuethlistS.equals("")) {
                // The IN list and the null-or-empty test are wrapped in one outer pair of
                // parentheses. This keeps the OR inside the ethnicity condition instead of
                // splitting the whole AND chain.
                tmpqS = tmpqS + " and ((stethnic in (" + stuethlistS + ")) ";
                stuParamsV.addAll(stuethV);
                if (includeEmptyEthnicBool) {
                  tmpqS = tmpqS + " OR (stethnic is null or stethnic='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                // This branch runs when only the "No Ethnicity Assigned" entry was picked. It then
                // limits the query to students with no ethnic code.
                if (includeEmptyEthnicBool) {
                  tmpqS = tmpqS + " AND (stethnic is null or stethnic='') ";
                }
              }
            }

            //  gender list
            if (!stugenderlistS.equals("ALL")) {
              if (!stugenderlistS.equals("")) {
                // Gender uses the same shape as ethnicity: an IN list, optionally ORed with empty
                // values, inside one pair of parentheses.
                tmpqS = tmpqS + " and ((stgender in (" + stugenderlistS + ")) ";
                stuParamsV.addAll(stugenderV);
                if (includeEmptyGenderBool) {
                  tmpqS = tmpqS + " OR (stgender is null or stgender='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                if (includeEmptyGenderBool) {
                  tmpqS = tmpqS + " AND (stgender is null or stgender='') ";
                }
              }
            }

            //  grade level list
            if (!stugdlistS.equals("") && !stugdlistS.equals("ALL")) {
              tmpqS = tmpqS + "and stgrade in(" + stugdlistS + ") ";
              stuParamsV.addAll(stugdV);
            }

            // The as-of date is bound as the string typed in the field, so the stldate comparison
            // gets the MM/dd/yyyy text. Students with no leave date always pass.
            if (skipCBox.isSelected()) {
              tmpqS = tmpqS + "and (stldate is null or stldate > ?) ";
              stuParamsV.addElement(asOfDateS);
            }

            if (exclSpecEdRB.isSelected()
              && !spedlistS.equals("")) {

              // spedlistS is placed into the query text as built by buildspedsidnolist. It adds no
              // parameters, so it does not shift the binding indexes.
              tmpqS = tmpqS + "and stsidno not in (" + spedlistS + ") ";
            }
            else
            if (inclSpecEdOnlyRB.isSelected()
              && !spedlistS.equals("")) {

              tmpqS = tmpqS + "and stsidno in (" + spedlistS + ") ";
            }

            Date asofD = null;
            try {
              SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
              asofD = sdf.parse(asOfDateS);
            }
            catch (Exception ex) {
              // A date that does not parse as MM/dd/yyyy falls back to the current moment for the
              // club and sport lookups.
              asofD = new Date();
            }

            //  build club code string
            boolean includeEmptyClubBool = false;
            String clubslistS = "";
            if (!selclubsS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selclubsS, ",");

              String clubS = "";
              do {

                clubS = stok.nextToken();
                if (clubS == null) { clubS = ""; }
                clubS = clubS.trim();
                if (!clubS.equals("")) {

                  if (clubS.equals("No Club Assigned")) {
                    includeEmptyClubBool = true;
                  }
                  else {
                    if (!clubslistS.equals("")) {
                      // Club codes are quoted inline, e.g. "'A1','B2'", for isInCodeStore, not
                      // bound as parameters. The "No Club Assigned" entry sets only the flag and
                      // never enters the list.
                      clubslistS = clubslistS + ",'" + clubS + "'";
                    }
                    else {
                      clubslistS = "'" + clubS + "'";
                    }
                  }
                }
              } while (stok.hasMoreTokens());

              // inClubs is built only when at least one real club code exists. The per-student
              // check below tests the same condition before it uses inClubs.
              if (!clubslistS.equals("")) {
                inClubs = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "CLUBS", clubslistS);
              }
            }

            //  build sports code string
            boolean includeEmptySportBool = false;
            String sportslistS = "";
            if (!selsportsS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selsportsS, ",");

              String sportS = "";
              do {

                sportS = stok.nextToken();
                if (sportS == null) { sportS = ""; }
                sportS = sportS.trim();
                if (!sportS.equals("")) {

                  // This must equal the sport picker's placeholder text.
                  if (sportS.equals("No Sport Assigned")) {
                    includeEmptySportBool = true;
                  }
                  else {
                    if (!sportslistS.equals("")) {
                      sportslistS = sportslistS + ",'" + sportS + "'";
                    }
                    else {
                      sportslistS = "'" + sportS + "'";
                    }
                  }
                }
              } while (stok.hasMoreTokens());

              if (!sportslistS.equals("")) {
                // inSports follows the same rule as inClubs: it exists only when sportslistS is
                // not empty.
                inSports = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "SPORTS", sportslistS);
              }
            }

            //  team codes
            boolean includeEmptyTeamBool = false;
            if (!selteamsS.equals("ALL")) {

              String teamlistS = "";
              Vector teamV = new Vector(1, 1);
              // This must use the same "]]" delimiter the team list dialog writes into teamTF.
              StringTokenizer stok = new StringTokenizer(selteamsS, "]]");

              String teamS = "";
              do {

                teamS = stok.nextToken();
                if (teamS == null) { teamS = ""; }
                teamS = teamS.trim();
                if (!teamS.equals("")) {

                  // This must equal the placeholder row added in the team picker.
                  if (teamS.equals("No Team Assigned")) {
                    includeEmptyTeamBool = true;
                  }
                  else {
                    if (!teamlistS.equals("")) {
                      teamlistS = teamlistS + ",?";
                    }
                    else {
                      teamlistS = "?";
                    }
                    teamV.addElement(teamS);
                  }
                }
              } while (stok.hasMoreTokens());

              if (!teamlistS.equals("")) {

                // The team clause comes after the date and special-ed clauses. Its values are
                // added last to stuParamsV, which keeps the binding order in step with the text.
                tmpqS = tmpqS + " and (stteam in (" + teamlistS + ") ";
                stuParamsV.addAll(teamV);
                if (includeEmptyTeamBool) {
                  tmpqS = tmpqS + " or (stteam is null or stteam='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                // Only the "No Team Assigned" entry was chosen, so only students with a null or
                // empty team are kept.
                if (includeEmptyTeamBool) {
                  tmpqS = tmpqS + " AND (stteam is null or stteam='') ";
                }
              }
            }

            tmpqS = tmpqS + "order by stlname,stfname,stmidname";

            try {
              System.out.println("query to select student master records in okbutton action 'tmpqS' is:  " + tmpqS);
              ps = dlink.prepareStatement(tmpqS, false);
              ps.setString(1, userYrS);
              ps.setString(2, userDistrictS);
              ps.setString(3, userSchoolS);
              for (int pI = 0; pI < stuParamsV.size(); pI++) {
                // The offset of 4 relies on the three fixed parameters above. Adding a fixed "?"
                // to the base query means moving this start index.
                ps.setString(4 + pI, stuParamsV.elementAt(pI).toString());
              }
              mytmpstuRS = ps.executeQuery();
            }
            catch (Exception getstusEx) {
              System.out.println("getstusEx is: " + getstusEx);
              System.out.println("tmpqS was: " + tmpqS);

              // Any failure while preparing or running the student query is reported as "no
              // student records", whatever the cause.
              myDialog = new showDialog(setupDialog.getContentPane(), "No student records were found for year:  " + userYrS, true);

              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {
              }

              try {
                dm.dispose();
                dm = null;
              }
              catch (Exception closesdmex) {}
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              // Every early return leaves the setup dialog open so the user can change the choices
              // and press OK again.
              return;
            }
            try {
              dm.dispose();
              dm = null;
            }
            catch (Exception closesdmex) {}

            if (mytmpstuRS == null) {

              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              myDialog = new showDialog(setupDialog.getContentPane(), "NO students were found for year:  " + userYrS + "\n\nCreate this student master set or select\na new 'base' year", true);
              return;
            }

            //  check first record in student master for accessibility, if fail ask to create master set
            try {
              // first() places the cursor on row one. The do/while loop below reads that row
              // before calling next(), so this call must stay ahead of the loop.
              if (!mytmpstuRS.first()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "NO students were found for year:  " + userYrS + "\n\nCreate this student master set or select\na new 'base' year", true);
                try {
                  ps.close();
                  ps = null;
                }
                catch (Exception closeps) {
                }
                return;
              }
            }
            catch (Exception checkstursfirstyrcomboex) {
              System.out.println("in 'yrCombo action', exception 'checkstursfirstyrcomboex' is: " + checkstursfirstyrcomboex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem checking for students in 'base' year:  " + userYrS, true);
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              return;
            }

            String gdlinlistS = "ALL";
            Vector gdlinV = new Vector(1, 1);
            // Course grades are turned into "?" placeholders with values kept in gdlinV, the same
            // way as student grades.
            if (!selcrsgradesS.trim().equals("ALL")) {
              gdlinlistS = "";
              try {

                StringTokenizer stok = new StringTokenizer(selcrsgradesS, ",");

                String valS = "";
                do {

                  valS = stok.nextToken();
                  if (valS == null) { valS = ""; }
                  valS = valS.trim();

                  if (!valS.equals("")) {
                    if (!gdlinlistS.equals("")) {
                      gdlinlistS = gdlinlistS + ",?";
                    }
                    else {
                      gdlinlistS = "?";
                    }
                    gdlinV.addElement(valS);
                  }
                } while (stok.hasMoreTokens());
              }
              catch (Exception buildgds) {
                buildgds.printStackTrace();
              }
            }

            String cpinlistS = "ALL";
            Vector cpinV = new Vector(1, 1);
            // Class periods are matched as text with reperiod, exactly as they were chosen in the
            // period picker.
            if (!selclasspdsS.trim().equals("ALL")) {
              cpinlistS = "";
              try {

                StringTokenizer stok = new StringTokenizer(selclasspdsS, ",");

                String valS = "";
                do {

                  valS = stok.nextToken();
                  if (valS == null) { valS = ""; }
                  valS = valS.trim();

                  if (!valS.equals("")) {
                    if (!cpinlistS.equals("")) {
                      cpinlistS = cpinlistS + ",?";
                    }
                    else {
                      cpinlistS = "?";
                    }
                    cpinV.addElement(valS);
                  }
                } while (stok.hasMoreTokens());
              }
              catch (Exception buildl) {
                buildl.printStackTrace();
              }
            }

            boolean recsfoundBool = true;

            //  get the master schedule records for the selection
            mastschedRS = null;

            Vector resoParamsV = new Vector(1, 1);
            // The master schedule query uses the same layout: year, district and school at 1 to 3,
            // then course grades and then periods from index 4.
            tmpqS = "Select reteacher, recourse, resection, reperiod, reroom, resemester, resemester2, resemester3, resemester4, regrade, regp1, regp2, regp3, regp4, recomments from resource where reyear = ? " + "and redistrict = ? " + "and reschool = ? ";

            if (!gdlinlistS.equals("") && !gdlinlistS.equals("ALL")) {
              // Course grade values go into resoParamsV before period values, matching the order
              // of the two IN clauses.
              tmpqS = tmpqS + "and regrade in (" + gdlinlistS + ") ";
              resoParamsV.addAll(gdlinV);
            }

            if (!cpinlistS.equals("") && !cpinlistS.equals("ALL")) {
              tmpqS = tmpqS + "and reperiod in (" + cpinlistS + ") ";
              resoParamsV.addAll(cpinV);
            }

            // Rows come sorted by teacher, course and period, and the display rows are built in
            // that order.
            tmpqS = tmpqS + "order by reteacher,recourse,reperiod";

            try {

              System.out.println("query to select master schedule records in okbutton action 'tmpqS' is:  " + tmpqS);

              ps = dlink.prepareStatement(tmpqS, false);
              ps.setString(1, userYrS);
              ps.setString(2, userDistrictS);
              ps.setString(3, userSchoolS);
              for (int pI = 0; pI < resoParamsV.size(); pI++) {
                ps.setString(4 + pI, resoParamsV.elementAt(pI).toString());
              }
              mastschedRS = ps.executeQuery();
            }
            catch (Exception getresoEx) {

              getresoEx.printStackTrace();
              System.out.println("getresoEx is: " + getresoEx);
              System.out.println("tmpqS was: " + tmpqS);

              myDialog = new showDialog(setupDialog.getContentPane(), "Problem getting the master schedule records were found for year:  " + userYrS + "\n\nERROR:\n\n" + getresoEx.toString(), true);

              try {
                mastschedRS.close();
                mastschedRS = null;
              }
              catch (Exception closemschedrs) {}

              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}

              try {
                dm.dispose();
                dm = null;
              }
              catch (Exception closesdmex) {}

              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {}
              return;
            }
            try {
              dm.dispose();
              dm = null;
            }
            catch (Exception closesdmex) {}

            if (mastschedRS == null) {
              myDialog = new showDialog(setupDialog.getContentPane(), "No master schedule records found matching your criteria", true);
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}
              return;
            }

            try {
              // This check also leaves mastschedRS on its first row, which the schedule loop
              // further down depends on.
              if (!mastschedRS.first()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "- No master schedule records found matching your criteria", true);
                try {
                  ps.close();
                  ps = null;
                }
                catch (Exception closeps) {
                }
                try {
                  mytmpstuRS.close();
                  mytmpstuRS = null;
                }
                catch (Exception closesturs) {}
                return;
              }
            }
            catch (Exception checkfirstmastschedRSex2) {
              System.out.println("exception checkfirstmastschedRSex2 is:  " + checkfirstmastschedRSex2);
              myDialog = new showDialog(setupDialog.getContentPane(), "Unable to go to first master schedule record found", true);
              try {
                mastschedRS.close();
                mastschedRS = null;
              }
              catch (Exception closemschedex) {
              }
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}
              return;
            }

            Vector stusV = new Vector(1, 1);
            String lnameS, fnameS, midnameS, sidnoS, gradeS, ethnicS, genderS, ldateS, tmpnameS, entrycommentsS;
            Vector colsV = null;
            boolean use = true;

            try {
              do {
                use = true;

                //  student name
                lnameS = mytmpstuRS.getString("stlname");
                if (lnameS == null) { lnameS = ""; }
                lnameS = lnameS.trim();
                fnameS = mytmpstuRS.getString("stfname");
                if (fnameS == null) { fnameS = ""; }
                fnameS = fnameS.trim();
                midnameS = mytmpstuRS.getString("stmidname");
                if (midnameS == null) { midnameS = ""; }
                midnameS = midnameS.trim();

                //  sid
                sidnoS = mytmpstuRS.getString("stsidno");
                if (sidnoS == null) { sidnoS = ""; }
                sidnoS = sidnoS.trim();

                //  grade
                gradeS = mytmpstuRS.getString("stgrade");
                if (gradeS == null) { gradeS = ""; }
                gradeS = gradeS.trim();

                //  ethnic
                ethnicS = mytmpstuRS.getString("stethnic");
                if (ethnicS == null) { ethnicS = ""; }
                ethnicS = ethnicS.trim();

                //  gender
                genderS = mytmpstuRS.getString("stgender");
                if (genderS == null) { genderS = ""; }
                genderS = genderS.trim();

                //  leave date
                ldateS = mytmpstuRS.getString("stldate");
                if (ldateS == null) { ldateS = ""; }
                ldateS = ldateS.trim();

                // A student is dropped unless isInCodeStore reports the student for the chosen
                // clubs. With no club list the test is skipped.
                if (!clubslistS.equals("") && !inClubs.isInCodeStore(sidnoS)) {
                  use = false;
                }

                // The sports filter is applied the same way. Both filters must pass for the
                // student to be kept.
                if (!sportslistS.equals("") && !inSports.isInCodeStore(sidnoS)) {
                  use = false;
                }

                if (use) {

                  colsV = new Vector(1, 1);
                  // Student row layout: 0 selected flag, 1 name, 2 SID, 3 grade, 4 ethnic, 5
                  // gender, 6 leave date. createStuMastTable reads these positions.
                  colsV.addElement(""); //  SELECTEDFLAG      STU0
                  tmpnameS = "";
                  // With a middle name the name reads "Last First, Middle"; otherwise it is "Last
                  // First".
                  if (!midnameS.equals("")) {
                    colsV.addElement(lnameS + " " + fnameS + ", " + midnameS);      //    STU1   NAME
                  }
                  else {
                    colsV.addElement(lnameS + " " + fnameS);                        //    STU1   NAME
                  }
                  colsV.addElement(sidnoS);                               //    STU2   SID
                  colsV.addElement(gradeS);                               //    STU3   GRADE
                  colsV.addElement(ethnicS);                              //    STU4   ETHNIC
                  colsV.addElement(genderS);                              //    STU5   GENDER
                  colsV.addElement(ldateS);                               //    STU6   LEAVE DATE

                  stusV.addElement(colsV);
                }
              } while (mytmpstuRS.next());
            }
            catch (Exception populstumastex) {
              System.out.println("exception populstumastex is:  " + populstumastex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem populating the student master table", true);
              try {
                stusV.removeAllElements();
              }
              catch (Exception removeex1) {}
            }

            Vector mastschedV = new Vector(1, 1);
            String teacherS, courseS, sectionS, periodS, roomS, s1S, s2S, s3S, s4S;
            int load1I, load2I, load3I, load4I;
            String load1S, load2S, load3S, load4S;

            try {
              do {
                //  teacher
                teacherS = mastschedRS.getString("reteacher");
                if (teacherS == null) { teacherS = ""; }
                teacherS = teacherS.trim();

                //  course
                courseS = mastschedRS.getString("recourse");
                if (courseS == null) { courseS = ""; }
                courseS = courseS.trim();

                //  comments
                entrycommentsS = mastschedRS.getString("recomments");
                if (entrycommentsS == null) { entrycommentsS = ""; }
                entrycommentsS = entrycommentsS.trim();

                //  section
                sectionS = mastschedRS.getString("resection");
                if (sectionS == null) { sectionS = ""; }
                sectionS = sectionS.trim();

                //  grade
                gradeS = mastschedRS.getString("regrade");
                if (gradeS == null) { gradeS = ""; }
                gradeS = gradeS.trim();

                //  period
                periodS = mastschedRS.getString("reperiod");
                if (periodS == null) { periodS = ""; }
                periodS = periodS.trim();

                //  room
                roomS = mastschedRS.getString("reroom");
                if (roomS == null) { roomS = ""; }
                roomS = roomS.trim();

                //  load
                load1I = mastschedRS.getInt("regp1");
                // getInt returns 0 for a SQL NULL, so an empty load column shows as "0", not
                // blank.
                load1S = "";
                load1S = load1S + load1I;
                if (load1S == null) { load1S = ""; }
                load1S = load1S.trim();

                //  load
                load2I = mastschedRS.getInt("regp2");
                load2S = "";
                load2S = load2S + load2I;
                if (load2S == null) { load2S = ""; }
                load2S = load2S.trim();

                //  load
                load3I = mastschedRS.getInt("regp3");
                load3S = "";
                load3S = load3S + load3I;
                if (load3S == null) { load3S = ""; }
                load3S = load3S.trim();

                //  load
                load4I = mastschedRS.getInt("regp4");
                load4S = "";
                load4S = load4S + load4I;
                if (load4S == null) { load4S = ""; }
                load4S = load4S.trim();

                //  semester 1
                s1S = mastschedRS.getString("resemester");
                if (s1S == null) { s1S = ""; }
                s1S = s1S.trim();
                // Only an exact "Y" marks a semester. Anything else, including "y" or null, counts
                // as not offered.
                if (!s1S.equals("Y")) {
                  s1S = "";
                }
                //  semester 2
                s2S = mastschedRS.getString("resemester2");
                if (s2S == null) { s2S = ""; }
                s2S = s2S.trim();
                if (!s2S.equals("Y")) {
                  s2S = "";
                }

                //  semester 3
                s3S = mastschedRS.getString("resemester3");
                if (s3S == null) { s3S = ""; }
                s3S = s3S.trim();
                if (!s3S.equals("Y")) {
                  s3S = "";
                }

                //  semester 4
                s4S = mastschedRS.getString("resemester4");
                if (s4S == null) { s4S = ""; }
                s4S = s4S.trim();
                if (!s4S.equals("Y")) {
                  s4S = "";
                }


                //  build entries for everything scheduled
                if (s1S.equals("Y")) {
                  // Master schedule row layout: 0 selected flag, 1 to 7 teacher, course, comment,
                  // section, grade, period and room, 8 to 11 the four load values, 12 to 15 the
                  // four semester flags.
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement(load1S);            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("Y");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s2S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement(load2S);            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("Y");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s3S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement(load3S);            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("Y");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s4S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement(load4S);            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("Y");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

              }
              while (mastschedRS.next());
            }
            catch (Exception populstumastex) {
              System.out.println("exception populstumastex is:  " + populstumastex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem populating the student master table", true);
              try {
                // On a read failure, rows built so far are dropped so no partial schedule table is
                // shown.
                mastschedV.removeAllElements();
              }
              catch (Exception removeex1) {}
            }

            try {
              mastschedRS.close();
              mastschedRS = null;
            }
            catch (Exception closemschedex) {}

            // Each table is filled only when it has rows. Otherwise the blank tables created
            // before the dialog opened stay in place.
            if (stusV.size() > 0) {
              createStuMastTable(stusV);
            }
            if (mastschedV.size() > 0) {
              createResoTable(mastschedV);
            }

            // The dialog closes only at the end of the OK path. Earlier returns keep it open.
            setupDialog.setVisible(false);
            setupDialog.dispose();

            thisPane.repaint();
            thisPane.validate();

          }
        }
      });

      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Cancel and window closing both close scu before the dialog goes away, matching the
            // close done at the start of OK.
            scu.closeAll();
          }
          catch (Exception closescu) {}

          setupDialog.setVisible(false);
          setupDialog.dispose();
      }
      });

      setupDialog.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          try {
            scu.closeAll();
            setupDialog.dispose();
          }
          catch (Exception closesetupdia) {}
      }
      });

      setupPanel.setBackground(ltGreen);
      panel1.setBackground(ltGreen);
      panel3.setBackground(ltGreen);
      panel5.setBackground(ltGreen);
      panel7.setBackground(ltGreen);
      panel9.setBackground(ltGreen);
      panel10.setBackground(ltGreen);
      stulimitPanel.setBackground(ltGreen);
      panel12.setBackground(ltGreen);
      panel13.setBackground(ltGreen);
      setupbuttonPanel.setBackground(panelbg);
      commentsPanel.setBackground(ltGreen);

      setupDialog.setLocation(100, 100);
      setupDialog.setSize(525, 475);

      // The dialog is placed at the bottom-right of the screen, lifted 30 pixels. Each coordinate
      // is kept at 2 or more.
      int xposI = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDialog.getWidth());
      int yposI = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - setupDialog.getHeight());
      yposI = yposI - 30;
      if (xposI < 2) { xposI = 2; }
      if (yposI < 2) { yposI = 2; }
      setupDialog.setLocation(xposI, yposI);

      try {

        String msg = scUtility.readFile("[helpscLoadStuSchedules]");
        scu.manualsetredBoxBool = true;
        // The help box width is 98% of the space to the left of the dialog. For example, a
        // 1920-wide screen less 525 gives 1395, times 0.98 is 1367.1, which becomes 1367.
        double sizeDbl = ((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDialog.getWidth()) * .98);

        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) { sizeS = ""; }
        sizeS = sizeS.trim();

        if (sizeS.equals("")) { sizeS = "0"; }
        // The decimal part is cut off so Integer.parseInt accepts the text.
        if (sizeS.indexOf(".", 0) > -1) {
          sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        }

        int redwidthI = Integer.parseInt(sizeS);

        // The help box starts redwidthI pixels left of the dialog, so it sits beside it at the
        // same height.
        scu.xposI = setupDialog.getX() - redwidthI;
        scu.yposI = setupDialog.getY();
        scu.showRedBox(setupDialog, msg, "Load Student Schedules By Selection  07/25/2007", redwidthI, setupDialog.getHeight(), false, true);
      }
      catch (Exception showsetupDial) {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      //  set the dialog modal
      setupDialog.setModal(true);

      //  create a blank student master display table
      createblankstumasttable();

      //  create a blank master schedule display table
      createblankresotable();

      //  create a blank student select table
      createblankstuseltable();

      // setModal(true) comes before setVisible, so this call blocks until OK or Cancel closes the
      // dialog.
      setupDialog.setVisible(true);
      setupDialog.requestFocus();
    }
    catch (Exception getSetupAllEx) {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      // A failure anywhere in building the dialog ends here, and no setup dialog is shown.
      myDialog = new showDialog(thisFrame, "Unable to show the setup dialog", true);
      return;
    }
  }  //  end of getSetup

	/**
	 * refills the district combo box and selects the current district
	 */
	private void refreshdistcombos () {
		try {
			Vector distsV = getDists();

			if (distsV == null) {
				distsV = new Vector(1,1);
			}

			// distCombo is null-checked only for clearing; the add loop below still calls it, and
			// a null combo ends in the outer catch.
			if (distCombo != null) {
				try {
					distCombo.removeAllItems();
				}catch (Exception clearoldboxlist){
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}

			for (int tI = 0; tI < distsV.size(); tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) { distnoS = "";}
				distnoS = distnoS.trim();
				distCombo.addItem(distnoS);
			}//end for tI

			try {
				// A district the user chose earlier takes precedence over the school's own
				// district; an empty choice falls back to schoolDistrictS. A null userDistrictS
				// throws here and is only logged.
				if (!userDistrictS.equals("")) {
					distCombo.setSelectedItem(userDistrictS);
				}else {
					distCombo.setSelectedItem(schoolDistrictS);
				}
			}catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
			}

			distCombo.repaint();
		}catch (Exception refredstbox){
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
		}
	}//end of method   refreshdistcombos

	/**
	 * refills the school combo box and selects the current school
	 */
	private void refreshschcombos () {
		try {
			//start of the actual method processing
			Vector tschsV = new Vector(1,1);
			////get a vector of the school numbers
			
				tschsV = getSchools(setupDialog);

				if (tschsV == null) {
					tschsV = new Vector(1,1);
				}
				
				/////////////////////////////////
				//try adding a blank entry
				/////////////////////////////////
				if (tschsV.size() < 1) {
					tschsV.addElement("");
				}

				try {
					schoolCombo.removeAllItems();
				}catch (Exception clearoldboxlist){
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}

				for (int tI = 0; tI < tschsV.size(); tI++) {
					String schnoS = tschsV.elementAt(tI).toString();
					if (schnoS == null) { schnoS = "";}
					schnoS = schnoS.trim();
					schoolCombo.addItem(schnoS);
				}//end for tI

				try {
					// Same precedence as the district combo: the user's chosen school first, else
					// schoolNumberS.
					if (!userSchoolS.equals("")) {
						schoolCombo.setSelectedItem(userSchoolS);
					}else {
						schoolCombo.setSelectedItem(schoolNumberS);
					}
				}catch (Exception seldefnew) {
					System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
				}

				schoolCombo.repaint();
		}catch (Exception refreschbox){
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}//end of method   refreshschcombos

	/**
	  * gets the school name from sponsor
	  */
	private String getSchName(String inschoolS){
		String queryS;
		ResultSet resSponsorRdbRS = null;
		PreparedStatement ps = null;
		String nextSchNameS;
		//start of the actual method processing
		try {
            
			// The argument is normalised but the query binds userSchoolS, not inschoolS, so the
			// name always comes from the current user selection.
			if (inschoolS == null) { inschoolS = ""; }
			inschoolS = inschoolS.trim();
			queryS = "select spname from sponsor ";
			queryS += "where spyear = ? ";
			queryS += "and spdistrict = ? ";
			queryS += "and spschool = ? ";
			queryS += "order by spdistrict, spname";

			try {
                System.out.println("query to get school name  "+queryS);
				ps = dlink.prepareStatement(queryS,false);
				ps.setString(1, userYrS);
				ps.setString(2, userDistrictS);
				ps.setString(3, userSchoolS);
				
                resSponsorRdbRS = ps.executeQuery();

			}catch (Exception selectrecs) {
				myDialog = new showDialog(getContentPane(), "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("selectrecs is: " + selectrecs + " - in 'getSchName()'");
				System.out.println("queryS is: " + queryS);
				// Every failure path returns "" so callers always receive a non-null string.
				return "";
			}

			try {

				if (resSponsorRdbRS == null) {
					return "";
				}

				// first() needs a scrollable result set; only the first matching row's name is
				// used, with null mapped to "".
				if (resSponsorRdbRS.first() ) {
					//try getting the school name
					nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS == null) {nextSchNameS = "";}
					nextSchNameS = nextSchNameS.trim();
					return nextSchNameS;
				}else{
					return "";
				}
			}catch (Exception processRSEx){
				myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				return "";
			}

		}catch (Exception e) {
			myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
			return "";
		}

	}//end of method   getSchName

	/**
	 * builds a blank table with one empty row
	 */
	public void createblankstumasttable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			// A single row of empty strings, one per header, gives the table its columns while
			// showing no data; the same pattern is used in the two methods below.
			for (int y = 0; y < stumastheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createStuMastTable(blankTableV);
		}catch (Exception blankstumastex) {
			System.out.println("exception blankstumastex is:  " + blankstumastex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank student master table", true);
		}
	}//end of method 'createblankstumasttable()'

	/** 
	 * builds a blank table with one empty row
	 */
	public void createblankresotable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y = 0; y < resoheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createResoTable(blankTableV);
		}catch (Exception blankresoex) {
			System.out.println("exception blankresoex is:  " + blankresoex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank master schedule table", true);
		}
	}//end of method 'createblankresotable()'

	/** 
	 * builds a blank table with one empty row
	 */
	public void createblankstuseltable() {
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y = 0; y < stuselheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createStuSelTable(blankTableV);
		}catch (Exception blankstuselex) {
			System.out.println("exception blankstuselex is:  " + blankstuselex);
			myDialog = new showDialog(getContentPane(),"Problem creating a blank student selection table", true);
		}
	}//end of method 'createblankstuseltable()'

	/**
	 * this will create the student table in the panel - detailed info
	 * @param tablesInfoV
	 */
	private void createStuMastTable(Vector tablesInfoV) {	
		JTableHeader aHeader;
		////////////////////////////////////////
		try {
			DefaultTableModel studm;
		//create table with info from query
			if (stumastscroll != null) {
				try {					
					stumastP.remove(stumastscroll);
				}catch (Exception scrollRmEx) {
					System.out.println("in 'createStuMastTable', exception scrollRmEx is:  " + scrollRmEx);
				}
			}
			// The old scroll pane is removed before the new table is built so repeated calls do
			// not stack several tables inside stumastP.
			stumastTbl.removeAll();
			stumastP.revalidate();
			stumastP.repaint();
			
			studm = new DefaultTableModel(tablesInfoV,stumastheadersV);
			

			stumastSorter = new TableSorter(studm);
			stumastTbl = new JTable(stumastSorter);

			///////////////////////////////////////////////////////////////////////////////
		    // selected checkbox

		    checkChangeStumast.addChangeListener(new ChangeListener() {
		      public void stateChanged(ChangeEvent e) {
		    	  if (checkChangeStumast.isSelected()) {
		    		  stumastSorter.editing = true;
		    	  }
		      }
		    });
		    
		    //add listener to turn sorting off
			aHeader = stumastTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					stumastSorter.editing = false;
				}
			});

			stumastTbl.getTableHeader().setReorderingAllowed(false);
			stumastTbl.setCellSelectionEnabled(true);
			stumastTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			stumastSorter.addMouseListenerToHeaderInTable(stumastTbl, checkChangeStumast);

			stumastTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			stumastscroll = new JScrollPane(stumastTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stumastscroll.setBackground(panelbg);
			
			////////////////////
			//size the table's viewport to fit the screen below the other panels
			int tscreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			// Viewport height is the screen height minus 25, the heights of the top, bottom and
			// button panels, and 125 more; e.g. 1024 - 25 - 100 - 60 - 40 - 125 = 674 pixels.
			// Width is the main panel width less 30.
			stumastTbl.setPreferredScrollableViewportSize(new Dimension((int) studentmastermainP.getPreferredSize().getWidth()-30
					, tscreenHeight-25 - (int) topP.getPreferredSize().getHeight() - (int) botP.getPreferredSize().getHeight() -  (int) stumastbuttonP.getPreferredSize().getHeight() - 125));
			///////////////////////////

			///////////////////////////////////////
			// add listener to table to get select and deselect event on cells
			stumastTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					int selectedRowI;
					int colClickedI;
					String myselS = "";
					String mystunameS = "";
					String mysidnoS = "";
					String mystugradeS = "";

					try {
						// Setting the sorter's editing flag on any cell press; a header press
						// clears it again, so the flag tracks whether the last click was in the
						// body or the header.
						stumastSorter.editing = true;

						selectedRowI = stumastTbl.getSelectedRow();
						colClickedI = stumastTbl.getSelectedColumn();

						if (selectedRowI > -1) {
							try {
								stumastTbl.setRowSelectionInterval(selectedRowI,selectedRowI);
							}catch (Exception selrowEx) {
							}
						}else {
							return;
						}

						/////////////////////////////////////////////////////////////////////
						if (colClickedI > -1) {
							try {
								//get the student name, select status, sidno, and grade
								myselS = stumastTbl.getModel().getValueAt(selectedRowI, 0).toString();
								if (myselS == null) { myselS = "";}
								myselS = myselS.trim();
								
								mystunameS = stumastTbl.getModel().getValueAt(selectedRowI, 1).toString();
								if (mystunameS == null) { mystunameS = "";}
								mystunameS = mystunameS.trim();
								
								mysidnoS = stumastTbl.getModel().getValueAt(selectedRowI, 2).toString();
								if (mysidnoS == null) { mysidnoS = "";}
								mysidnoS = mysidnoS.trim();
								
								mystugradeS = stumastTbl.getModel().getValueAt(selectedRowI, 3).toString();
								if (mystugradeS == null) { mystugradeS = "";}
								mystugradeS = mystugradeS.trim();
								

								// Clicking the name column (1) only opens the gray box and
								// returns, so it never toggles the "X" selection mark in column 0.
								if (colClickedI == 1) {
									try {
										//show gray box 

										setCursor(new Cursor(Cursor.WAIT_CURSOR));
		                        		new AtPopupGrayBox(mystunameS, mysidnoS, mystugradeS, userYrS, false, true, master, userDistrictS, userSchoolS);
		                        		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

									}catch (Exception e2){
										System.out.println("in 'showGrayPop', Exception e2 is:  " + e2);
		                        		myDialog = new showDialog(thisPane,"Unable to show the pop up box for other program access",true);
									}
									return;
								}//end of if colClickedI == 1


								// Column 0 acts as a toggle: any value other than "X" (including
								// blank) marks the row, and an "X" unmarks it and removes the
								// student from the selected table.
								if (!myselS.equals("X")) {
									//mark as selected
									stumastTbl.getModel().setValueAt("X",selectedRowI,0);
									stumastTbl.repaint();  //make sure the table repaints
									stumastTbl.revalidate();
									//show the selcted table
									updateselectedtable(selectedRowI, -1); //no row was deleted

								} else {
									//unmark as selected
									stumastTbl.getModel().setValueAt("",selectedRowI,0);
									stumastTbl.repaint();
									stumastTbl.revalidate();

									Vector tmpV = new Vector(1,1);
									String tmpsidnoS = "";
									String tmpvalS = "";
									/////
									//1.  if empty table then clear table, otherwise recreate from tmpV (selected contents - minus the deleted row)
									for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
											//check sidno to see if same - if not then copy to tmpV										
											tmpsidnoS = stuselTbl.getModel().getValueAt(nxtI, 1).toString(); //get id number
											if (tmpsidnoS == null) { tmpsidnoS = "";}
											tmpsidnoS = tmpsidnoS.trim();
											
											if (!tmpsidnoS.equals(mysidnoS)) { //if selected id no compares not equal
												Vector colsV = new Vector(stuselTbl.getColumnCount(),1);	
												for (int nxtheadI = 0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
													tmpvalS = stuselTbl.getModel().getValueAt(nxtI, nxtheadI).toString();
													if (tmpvalS == null) {tmpvalS = "";}													
													colsV.addElement(tmpvalS);
												}//end for nxtheadI
												tmpV.addElement(colsV);
												
											}//end of if not meets condition to remove from selected 			
									}//end of for nxtI
									
									//recreate selected table with the deletion applied like if they pressed update selection
									try {
										// An empty result falls back to the blank table so the
										// selected view always keeps one empty row and its headers
										// rather than having no rows.
										if (tmpV.size() > 0) {
											createStuSelTable(tmpV);
										}else {
											createblankstuseltable();
										}
									}catch (Exception recreatedelstuselex) {
										System.out.println("exception recreatedelstuselex2 is:  " + recreatedelstuselex);
		                        		myDialog = new showDialog(thisPane,"Problem found while removing your\nselected student from scheduled table.",true);
									}
									return;
								}//end of else to unmark student
								
							}catch (Exception showStusEx) {								
								System.out.println("in action for student master selection table");
								System.out.println("exception showStusEx is:  " + showStusEx);
							}
						}//end of if column clickedi is found, got to this point

					}catch (Exception stumasterselex){
						System.out.println("in 'mouse action' for stumastTbl, Exception stumasterselex is:  " + stumasterselex);
						
                		myDialog = new showDialog(thisPane,"Problem found while processing your cell click\n\nContact your district coordinator",true);
					}
				}
			});
			
			// Column widths and renderers are applied after the model is set, since the column
			// model only has columns once the table holds the sorter.
			setStuMastColumnInfo(stumastTbl);   
		
			try {
				stumastP.add(stumastscroll);
			}catch (Exception addscrollRmEx) {
				System.out.println("in 'createStuMastTable', exception addscrollRmEx is:  " + addscrollRmEx);
			}
			
			stumastP.revalidate();
			stumastP.repaint();
			
			stumastP.setVisible(true);
			stumastscroll.setVisible(true);
			stumastTbl.setVisible(true);
		}catch (Exception allEx){
			System.out.println("in 'createStuMastTable', exception allEx is: " + allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the student 'master' table",true);
		}
	}//end of method 'createStuMastTable'

	/**
	 * this is to set the column information (i.e. width, tooltip, etc.)
	 * @param myJTable
	 */
	public void setStuMastColumnInfo(JTable myJTable) {
		try {
			TableColumn column = null;
			
			// This loop assumes the table has at least as many columns as stumastheadersV;
			// getColumn throws otherwise and the outer catch skips the remaining columns.
			for (int i = 0; i < stumastheadersV.size(); i++) {
				column = myJTable.getColumnModel().getColumn(i);			
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				
				// Every column starts at 20 wide with a 300 maximum; the switch below narrows or
				// widens particular columns, and columns 3 to 5 keep the 20 default.
				column.setMinWidth(0); //set the minimum width
				column.setMaxWidth(300); //set the maximum width
				column.setPreferredWidth(20); //set the preferred starting width
				column.setWidth(20); //set the starting width

					switch (i) {
					case 0:
						renderer.setToolTipText("Shows selected students - marked with an 'X'");
						renderer.setBackground(Color.cyan);
						column.setCellRenderer(renderer);
						column.setPreferredWidth(15);
						column.setWidth(15);
						break;
					case 1:
						renderer.setToolTipText("Student Name - click to show the 'gray box'");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(125);
						column.setWidth(125);
						break;
					case 2:
						renderer.setToolTipText("Student's sidno - click to select student");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(60);
						column.setWidth(60);
						break;
					case 3:
						renderer.setToolTipText("Student's grade - click to select student");
						column.setCellRenderer(renderer);						
						break;
					case 4:
						renderer.setToolTipText("Student's ethnic code - click to select student");
						column.setCellRenderer(renderer);
						
						break;
					case 5:
						renderer.setToolTipText("Student's gender code - click to select student");
						column.setCellRenderer(renderer);
						
						break;
					case 6:
						renderer.setToolTipText("Student's leave date - click to select student");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(50);
						column.setWidth(50);
						break;
					default:
						break;
				}
			}//end for loop
			
		}catch (Exception setsummarycolsex){
			System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  " + setsummarycolsex);
		}
	}//end of method setStuMastColumnInfo

	/**
	 * Rebuilds the master schedule table from tablesInfoV, one inner Vector per row laid out under
	 * resoheadersV. The old scroll pane is removed first so the panel never holds two copies. Any
	 * failure is logged and shown in a dialog, never thrown.
	 */
	private void createResoTable(Vector tablesInfoV) {
		try {
			
			if (resoscroll != null) {
				try {
					resomastP.remove(resoscroll);
				} catch (Exception scrollRmEx) {
					System.out.println("in 'createResoTable', exception scrollRmEx is:  "+scrollRmEx);
				}
			}
			
			resoTbl.removeAll();
			
			resomastP.revalidate();
			resomastP.repaint();

			DefaultTableModel rdm = new DefaultTableModel(tablesInfoV, resoheadersV);
			
			resoSorter = new TableSorter(rdm);
			resoTbl = new JTable(resoSorter);
			
			// A new listener is added on every rebuild, and earlier ones stay attached to the same
			// checkbox. Each one sets editing on the current resoSorter when the box is ticked.
			checkChangeReso.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkChangeReso.isSelected()) {
						resoSorter.editing=true;
					} 		
				}
			});
			resoSorter.addMouseListenerToHeaderInTable(resoTbl, checkChangeReso);
			
			JTableHeader aHeader = resoTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			// A press on the header clears editing so a header click sorts rather than edits. A
			// press in the body sets it back to true.
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					resoSorter.editing=false;
				}
			});
			resoTbl.getTableHeader().setReorderingAllowed(false);
			resoTbl.setCellSelectionEnabled(true);
			resoTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			resoTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			resoscroll = new JScrollPane(resoTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
								  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			
			resoscroll.setBackground(panelbg);
		
			int tscreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		
			// Viewport width is the outer panel's preferred width less 50 pixels. Height is the
			// screen height less the three other panels and 150 more pixels. On a 1080 pixel
			// screen with panels of 40, 60 and 30, that gives 1080-25-40-60-30-125 = 800.
			resoTbl.setPreferredScrollableViewportSize(new Dimension(((int)resomastermainP.getPreferredSize().getWidth()-50),
																	  tscreenHeight-25
																	 -(int)topP.getPreferredSize().getHeight()
																	 -(int)botP.getPreferredSize().getHeight()
																	 -(int)resomastbuttonP.getPreferredSize().getHeight()
																	 -125));
			

			// A click in the body toggles the S mark of the clicked row. Marking copies every row
			// of the same section into the selected table. Unmarking rebuilds the selected table
			// without that section in the chosen semester.
			resoTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					
					try {
						
						resoSorter.editing=true;
						
						int selectedRowI = resoTbl.getSelectedRow();
						int colClickedI = resoTbl.getSelectedColumn();
						// No row is selected, for example after a click below the last row, so
						// nothing is changed.
						if (selectedRowI<=-1) {
							return;
						}
						try {
							resoTbl.setRowSelectionInterval(selectedRowI,selectedRowI);
						} catch (Exception selrowEx) {}					
						
						
						if (colClickedI<=-1) {
							return;
						}
						
						try {
							String myselS="";
							String myteanameS="";		
							String mycourseS="";
							String mysectionS="";
							String mys1S="";
							String mys2S="";
							String mys3S="";
							String mys4S="";
							String mycommentsS="";
							
							// Values are read from the model with the view row index. After a
							// header sort these can point at different rows unless getColNumber
							// and TableSorter map them. toString() on a null cell throws before
							// the null test is reached, and the outer catch handles it.
							myselS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV))).toString();
							if (myselS==null) { myselS=""; }
							myselS=myselS.trim();

							myteanameS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Teacher",resoTbl,resoheadersV))).toString();
							if (myteanameS==null) { myteanameS=""; }
							myteanameS=myteanameS.trim();

							mycourseS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Course",resoTbl,resoheadersV))).toString();
							if (mycourseS==null) { mycourseS=""; }
							mycourseS=mycourseS.trim();

							mycommentsS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Comments",resoTbl,resoheadersV))).toString();
							if (mycommentsS==null) { mycommentsS=""; }
							mycommentsS=mycommentsS.trim();

							mysectionS = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"Section",resoTbl,resoheadersV))).toString();
							if (mysectionS==null) { mysectionS=""; }
							mysectionS=mysectionS.trim();
							
// get the allowed semesters
							mys1S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"1",resoTbl,resoheadersV))).toString();
							if (mys1S==null) { mys1S=""; }
							mys1S=mys1S.trim();
							
							mys2S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"2",resoTbl,resoheadersV))).toString();
							if (mys2S==null) { mys2S=""; }
							mys2S=mys2S.trim();
							
							mys3S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"3",resoTbl,resoheadersV))).toString();
							if (mys3S==null) { mys3S=""; }
							mys3S=mys3S.trim();
							
							mys4S = 	(resoTbl.getModel().getValueAt(selectedRowI,getColNumber(true,"4",resoTbl,resoheadersV))).toString();
							if (mys4S==null) { mys4S=""; }
							mys4S=mys4S.trim();
							
// get the correct semester for this new course
							String usesemeS="X";
							// The first semester column holding "Y" wins, so a section open in
							// semesters 1 and 3 uses semester 1. If none holds "Y", usesemeS stays
							// "X" and no row of the selected table will match it on removal.
							if (mys1S.equals("Y")) { usesemeS="1"; }
							else if (mys2S.equals("Y")) { usesemeS="2"; }
							else if (mys3S.equals("Y")) { usesemeS="3"; }
							else if (mys4S.equals("Y")) { usesemeS="4"; }
							
							// Any S value other than "X", including an empty cell, counts as
							// unselected, so this click marks the row.
							if (!myselS.equals("X")) {
// mark the section as selected
								resoTbl.getModel().setValueAt("X",selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV));
								resoTbl.repaint();
								resoTbl.revalidate();
								updateselectedtable(-1, selectedRowI);
// mark all other rows of the same section
								for (int mynxtI=0; mynxtI < resoTbl.getRowCount(); mynxtI++) {
									if (mynxtI!=selectedRowI) {
										String tmpsectS = (resoTbl.getModel().getValueAt(mynxtI,getColNumber(true,"Section",resoTbl,resoheadersV))).toString();
										if (tmpsectS==null) { tmpsectS=""; }
										tmpsectS=tmpsectS.trim();
										if (mysectionS.equals(tmpsectS)) {
// mark the row
											resoTbl.getModel().setValueAt("X",mynxtI,getColNumber(true,"S",resoTbl,resoheadersV));
											resoTbl.repaint();
											resoTbl.revalidate();
// update the selected table with the row
											updateselectedtable(-1, mynxtI);
											
										}											
									}								
								}								
								
								
								return;
							} else {
		
								resoTbl.getModel().setValueAt("",selectedRowI,getColNumber(true,"S",resoTbl,resoheadersV));	
								resoTbl.repaint();
								resoTbl.revalidate();
// delete the section from the selected table

// remove the class from the student selected table
								Vector tmpV = new Vector(1,1);
// add everything but the section that this teacher inactivated
								for (int nxtI=0; nxtI < stuselTbl.getRowCount(); nxtI++) {
									// Columns 7 and 9 are fixed positions in the student selected
									// table for section and semester. They must match how
									// createStuSelTable lays out its columns.
									String tmpsectS = (stuselTbl.getModel().getValueAt(nxtI,7)).toString();
									if (tmpsectS==null) { tmpsectS=""; }
									tmpsectS=tmpsectS.trim();
									String tmpsemesterS = (stuselTbl.getModel().getValueAt(nxtI,9)).toString();
									if (tmpsemesterS==null) { tmpsemesterS=""; }
									tmpsemesterS=tmpsemesterS.trim();
									// Only rows whose section and semester both match are left
									// out. The same section in another semester is kept.
									if ((tmpsectS.equals(mysectionS)) &&
										(usesemeS.equals(tmpsemesterS))) {
										
									} else {
										Vector colsV = new Vector(stuselTbl.getColumnCount(),1);
										for (int nxtheadI=0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
											String tmpvalS = (stuselTbl.getModel().getValueAt(nxtI,nxtheadI)).toString();
											if (tmpvalS==null) { tmpvalS=""; }
											colsV.addElement(tmpvalS);
										}
										tmpV.addElement(colsV);
									}								
								}									
								try {
									// An empty result uses the blank table builder rather than a
									// table built with no rows.
									if (tmpV.size()>0) {
										createStuSelTable(tmpV);
									} else {
										createblankstuseltable();
									}
								} catch (Exception recreatedelstuselex3) {
									System.out.println("exception recreatedelstuselex3 is:  "+recreatedelstuselex3);													
									myDialog = new showDialog(thisPane,"Problem found while removing your\nselected section.", true);
								}										

								return;
							}
							
						} catch (Exception showmastschedEx) {
							System.out.println("in action for master schedule table");
							System.out.println("exception showmastschedEx is:  "+showmastschedEx);
						}
						return;
					} catch (Exception resomasterclickex) {
					System.out.println("in 'mouse action' for resoTbl, Exception resomasterclickex is:  "+resomasterclickex);	
					myDialog = new showDialog(thisPane,"Problem found while processing your cell click\n\nContact your district coordinator", true);
					}
				}
			});

			setResoColumnInfo(resoTbl);


			try {
				resomastP.add(resoscroll);
			} catch (Exception addscrollRmEx) {
				System.out.println("in 'createStuMastTable', exception addscrollRmEx is:  "+addscrollRmEx);
			}
			
			resomastP.revalidate();
			resomastP.repaint();


			resomastP.setVisible(true);
			resoscroll.setVisible(true);
			resoTbl.setVisible(true);
		} catch (Exception allEx) {
			System.out.println("in 'createResoTable', exception allEx is: "+allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the master schedule table", true);
		}
	}

	/**
	 * Sets width, tooltip and renderer for each master schedule column by position. The switch
	 * assumes this column order: S, teacher, course, comments, section, grade, period, room, four
	 * load counts, then four semester-allowed flags. Columns 5 and 6 keep the default width of 18.
	 */
	public void setResoColumnInfo(JTable myJTable) {
    try {
      TableColumn column = null;
      // Columns are counted from resoheadersV, so the table must have at least that many columns.
      // Otherwise getColumn throws, the exception is logged, and the columns not yet reached keep
      // their defaults.
      for (int i = 0; i < resoheadersV.size(); i++) {
        column = myJTable.getColumnModel().getColumn(i);
        // Each column gets its own renderer so its tooltip and background stay separate.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // Minimum width 0 lets the comments column be hidden entirely.
        column.setMinWidth(0);
        column.setMaxWidth(300);
        column.setPreferredWidth(18);
        column.setWidth(18);

        switch (i) {
          case 0: renderer.setToolTipText("Selected Master Schedule section - marked with an 'X'");
                  renderer.setBackground(Color.cyan);
                  column.setCellRenderer(renderer);
                  column.setPreferredWidth(15);
				  column.setWidth(15);
          		  break;
          case 1: renderer.setToolTipText("Master schedule teacher's name - click to schedule this section");
          		  column.setCellRenderer(renderer);
          		  column.setPreferredWidth(90);
				  column.setWidth(90);
                  break;
          case 2: renderer.setToolTipText("Master schedule course name - click to schedule this section");
          		  column.setCellRenderer(renderer);
          		  column.setPreferredWidth(100);
				  column.setWidth(100);
                  break;
          case 3: renderer.setToolTipText("Master schedule comments - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  // The comments column is shown at 100 pixels only when the radio button is
                  // selected. Otherwise its width is 0 and the column stays in the model but
                  // cannot be seen.
                  if (showcommentsRB.isSelected()) {
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                  } else {
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                  }
                  break;
          case 4: renderer.setToolTipText("Master schedule section number - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(50);
				  column.setWidth(50);
                  break;
          case 5: renderer.setToolTipText("Master schedule grade - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  break;
          case 6: renderer.setToolTipText("Master schedule class period - click to schedule this section");
                  column.setCellRenderer(renderer);
				  break;
          case 7: renderer.setToolTipText("Master schedule room - click to schedule this section");
                  column.setCellRenderer(renderer);
				  column.setPreferredWidth(40);
				  column.setWidth(40);
				  break;
          case 8: renderer.setToolTipText("Master schedule load count for semester 1 - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(18);
				  column.setWidth(18);
                  break;
          case 9: renderer.setToolTipText("Master schedule load count for semester 2 - click to schedule this section");
          		  column.setCellRenderer(renderer);
                  column.setPreferredWidth(18);
				  column.setWidth(18);
				  break;
          case 10: renderer.setToolTipText("Master schedule load count for semester 3 - click to schedule this section");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(18);
				   column.setWidth(18);
				   break;
          case 11: renderer.setToolTipText("Master schedule load count for semester 4 - click to schedule this section");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(18);
				   column.setWidth(18);
				   break;
          case 12: renderer.setToolTipText("Semester 1 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 13: renderer.setToolTipText("Semester 2 allowed");
                   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 14: renderer.setToolTipText("Semester 3 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
          case 15: renderer.setToolTipText("Semester 4 allowed");
          		   column.setCellRenderer(renderer);
                   column.setPreferredWidth(15);
				   column.setWidth(15);
				   break;
        }
      }				
    }
    catch(Exception setsummarycolsex) { System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  "+setsummarycolsex); }
  }

    //-----------------------------------------------------
    private void createStuSelTable(java.util.Vector tablesInfoV) {
        //create the student selected submittion table

        try {
            // A scroll pane from an earlier call is taken out first so that only one copy of the
            // table ever sits in the panel.
            if (this.stuselscroll != null) {
                try {
                    this.stuselP.remove(this.stuselscroll);
                } catch (Exception scrollRmEx) {
                    System.out.println("in 'createStuSelTable', exception scrollRmEx is:  " + scrollRmEx);
                }
            }
            this.stuselTbl.removeAll();
            this.stuselP.revalidate();
            this.stuselP.repaint();

            // The model is rebuilt from the given rows on every call, so removing a row means
            // calling this method again with the remaining rows rather than deleting from the
            // current model.
            DefaultTableModel studm2 = new DefaultTableModel(tablesInfoV, this.stuselheadersV);
            // All reads below go through the sorter, so row indexes taken from the table match the
            // order shown on screen.
            this.stuselSorter = new TableSorter(studm2);

            this.stuselTbl = new JTable(this.stuselSorter);

            // Ticking the change checkbox puts the sorter into editing mode; a press on the header
            // later switches it back off.
            this.checkChangeStusel.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeStusel.isSelected()) {
                        stuselSorter.editing = true;
                    }
                }
            });
            this.stuselTbl.getTableHeader().setReorderingAllowed(false);
            this.stuselTbl.setCellSelectionEnabled(true);
            this.stuselTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            this.stuselSorter.addMouseListenerToHeaderInTable(this.stuselTbl, this.checkChangeStusel);

            this.stuselTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            this.stuselscroll = new JScrollPane(this.stuselTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            this.stuselscroll.setBackground(this.panelbg);

            //size appropriately
            int tscreenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            // Height leaves room for the other panels plus fixed margins. For example, a 1024-high
            // screen with top 100, bottom 50 and button panel 40 gives 1024 - 25 - 100 - 50 - 40 -
            // 125 = 684. Width is the main panel's width less 30.
            this.stuselTbl.setPreferredScrollableViewportSize(new java.awt.Dimension((int) this.stuselmainP.getPreferredSize().getWidth() - 30,
                    tscreenHeight - 25
                    - (int) this.topP.getPreferredSize().getHeight()
                    - (int) this.botP.getPreferredSize().getHeight()
                    - (int) this.stuselbuttonP.getPreferredSize().getHeight()
                    - 125));

            javax.swing.table.JTableHeader aHeader = this.stuselTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // A press on the header means sorting, not editing, so the sorter's editing flag is
            // cleared.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    stuselSorter.editing = false;
                }
            });  //end of mouse adapter

            // Clicking any cell removes that whole row. The table is rebuilt without it, and the
            // student's check in the master table is cleared once no other row still holds the
            // same sidno.
            this.stuselTbl.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        // A cell press always counts as editing, even when no row turns out to be
                        // selected.
                        stuselSorter.editing = true;

                        int selectedRowI = stuselTbl.getSelectedRow();
                        int colClickedI = stuselTbl.getSelectedColumn();
                        if (selectedRowI > -1) {
                            try {
                                // Narrows the selection to the single clicked row, because cell
                                // selection could span several rows.
                                stuselTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
                            } catch (Exception selrowEx) {
                            }

                            if (colClickedI > -1) {
                                try {
                                    // Column 1 holds the sidno in this table, while column 2 holds
                                    // it in the master table.
                                    String sidnoS = stuselTbl.getModel().getValueAt(selectedRowI, 1).toString();
                                    if (sidnoS == null) {
                                        sidnoS = "";
                                    }
                                    sidnoS = sidnoS.trim();
                                    // Without a sidno the matching master row cannot be found, so
                                    // nothing is removed.
                                    if (sidnoS.equals("")) {
                                        myDialog = new showDialog(thisPane, "No sidno exists for the row you clicked.\nTry again.", true);
                                        return;
                                    }

                                    // Copies every row except the clicked one as strings, keeping
                                    // column order, to feed the rebuild.
                                    java.util.Vector tmpV = new java.util.Vector(1, 1);
                                    for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
                                        if (nxtI != selectedRowI) {
                                            java.util.Vector colsV = new java.util.Vector(stuselTbl.getColumnCount(), 1);
                                            for (int nxtheadI = 0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
                                                String tmpvalS = stuselTbl.getModel().getValueAt(nxtI, nxtheadI).toString();
                                                if (tmpvalS == null) {
                                                    tmpvalS = "";
                                                }
                                                colsV.addElement(tmpvalS);
                                            }
                                            tmpV.addElement(colsV);
                                        }
                                    } //end of getting vector
                                    try {
                                        // When the last row is removed, a blank table is built
                                        // instead, so the panel always shows a table.
                                        if (tmpV.size() > 0) {
                                            createStuSelTable(tmpV);
                                        } else {
                                            createblankstuseltable();
                                        }
                                    } catch (Exception recreatedelstuselex) {
                                        System.out.println("exception recreatedelstuselex is:  " + recreatedelstuselex);
                                        myDialog = new showDialog(thisPane, "Problem found while removing your\nselected row.", true);
                                        return;
                                    }

                                    //see if we can reputt the sidno in the master schedule table, it must not be listed
                                    boolean removeBool = true;
                                    // stuselTbl now refers to the rebuilt table, so this scan sees
                                    // only the rows that are left. A student with several schedule
                                    // rows stays checked until the last of them is removed.
                                    for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
                                        String tmpsidnoS = stuselTbl.getModel().getValueAt(nxtI, 1).toString();
                                        if (tmpsidnoS == null) {
                                            tmpsidnoS = "";
                                        }
                                        tmpsidnoS = tmpsidnoS.trim();
                                        if (tmpsidnoS.equals(sidnoS)) {
                                            removeBool = false;
                                        }
                                    }
                                    if (removeBool == true) {
                                        // Clears column 0, the check mark, on every master row
                                        // with this sidno, so the student can be picked again.
                                        for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++) {
                                            String mysidnoS = stumastTbl.getModel().getValueAt(nxtI, 2).toString();
                                            if (mysidnoS == null) {
                                                mysidnoS = "";
                                            }
                                            mysidnoS = mysidnoS.trim();
                                            if (mysidnoS.equals(sidnoS)) {
                                                String checkedS = stumastTbl.getModel().getValueAt(nxtI, 0).toString();
                                                if (checkedS == null) {
                                                    checkedS = "";
                                                }
                                                checkedS = checkedS.trim();

                                                stumastTbl.getModel().setValueAt("", nxtI, 0);

                                                stumastTbl.repaint();
                                                stumastTbl.revalidate();
                                            }
                                        }
                                    }

                                } catch (Exception showmastschedEx) {
                                    System.out.println("in action for master schedule table");
                                    System.out.println("exception showmastschedEx is:  " + showmastschedEx);
                                }
                            }
                        }
                    } catch (Exception resomasterclickex) {
                        System.out.println("in 'mouse action' for stuselTbl, Exception resomasterclickex is:  " + resomasterclickex);
                        myDialog = new showDialog(thisPane, "Problem found while processing your cell click\n\nContact your district coordinator", true);
                        return;
                    }
                }
            }); //end of mouse adapter

            // Widths and tooltips must be set after the table is built, because each rebuild
            // creates new columns.
            setStuSelColumnInfo(stuselTbl);
            try {
                this.stuselP.add(this.stuselscroll);
            } catch (Exception addscrollRmEx) {
                System.out.println("in 'createStuSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }
            this.stuselP.revalidate();
            this.stuselP.repaint();

            this.stuselP.setVisible(true);
            this.stuselscroll.setVisible(true);
            stuselTbl.setVisible(true);

        } catch (Exception allEx) {
            System.out.println("in 'createStuSelTable', exception allEx is: " + allEx);
            this.myDialog = new showDialog(getContentPane(), "Unable to show the master schedule table", true);
        }
    }

    //-----------------------------------------------------
    public void setStuSelColumnInfo(JTable myJTable) {
        try {
            TableColumn column = null;
            // The column model must hold at least as many columns as the headers vector. If it has
            // fewer, getColumn throws and the rest are left unset, and the error is only logged.
            for (int i = 0; i < stuselheadersV.size(); i++) {
                column = myJTable.getColumnModel().getColumn(i);
                javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(20);
                column.setWidth(20);

                switch (i) {
                    case 0:
                        //studname
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's name - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's name");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(110);
                        column.setWidth(110);
                        break;

                    case 1:
                        //sidno
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's sidno - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's sidno");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        break;

                    case 2:
                        //grade
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's grade - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's grade");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 3:
                        //race
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Seleted student's ethnic code - click to remove this record");
                        } else {
                            renderer.setToolTipText("Seleted student's ethnic code");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 4:
                        //gender
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's gender code - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's gender code");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 5:
                        //teacher id
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Teacher selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Teacher selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                        break;

                    case 6:
                        //course course
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Course selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Course selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                        break;

                    case 7:
                        //course section
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Section selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Section selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        break;

                    case 8:
                        //course grade
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Course grade selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Course grade selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 9:
                        //semester
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Semester for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Semester for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 10:
                        //unit
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Class period for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Class period for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 11:
                        //roomno
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Class room for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Class room for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        break;
                }
            }

        } catch (Exception setsummarycolsex) {
            System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  " + setsummarycolsex);
        }
    }

    //------------------------------------------------------------------------------
    private java.util.Vector getYears() {
        java.util.Vector yrsV = new java.util.Vector(1, 1);
        try {
            miscCreateYearVector yv = new miscCreateYearVector();

            yrsV = yv.getYears(this.saveYrS, 2, 5);

        } catch (Exception getyrs) {
            getyrs.printStackTrace();
        }
        if (yrsV == null) {
            yrsV = new java.util.Vector(1, 1);
        }
        if (yrsV.size() < 1) {
            yrsV.addElement(this.saveYrS);
        }
        return yrsV;
    }

    //---------------------------------------------------------
    private java.util.Vector getDists() {
        java.util.Vector distV = new java.util.Vector(1, 1);

        try {
            String myrS = "";
            try {
                // With no year selected this throws, and the query then runs with an empty year,
                // which gives an empty list.
                myrS = this.yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {
                getyr.printStackTrace();
            }
            if (myrS == null) {
                myrS = "";
            }
            myrS = myrS.trim();

            String queryS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";
            ResultSet resSysfileRS = null;
            PreparedStatement dPS = null;
            try {
                dPS = this.dlink.prepareStatement(queryS, false);
                dPS.setString(1, myrS);
                resSysfileRS = dPS.executeQuery();
            } catch (Exception rsEx) {
                this.myDialog = new showDialog(this.thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {
                // first() followed by a do-while reads the first row before next() is called. It
                // needs a result set that can move back to the first row, and it skips an empty
                // result without looping.
                if (resSysfileRS != null && resSysfileRS.first()) {
                    do {
                        String mDistS = resSysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();

                        // Keeps a district if it is not blank and either the school number is 700
                        // or the district equals schoolDistrictS.
                        if (!mDistS.equals("") &&
                                (this.schoolNumberS.equals("700") ||
                                        (!this.schoolNumberS.equals("700") &&
                                                mDistS.equals(this.schoolDistrictS)))) {
                            distV.addElement(mDistS);
                        }
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                this.myDialog = new showDialog(this.thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
        } catch (Exception e) {
            this.myDialog = new showDialog(this.thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    //----------------------------------------------------------------------
    private java.util.Vector getSchools(JDialog setupDialog) {
        java.util.Vector schoolsV = new java.util.Vector(1, 1);

        try {
            String myrS = "";
            String mdistS = "";
            try {
                myrS = this.yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {
                getyr.printStackTrace();
            }
            if (myrS == null) {
                myrS = "";
            }
            myrS = myrS.trim();
            try {
                // If no district is selected, the district parameter is empty and no schools are
                // returned.
                mdistS = this.distCombo.getSelectedItem().toString();
            } catch (Exception getdist) {
                getdist.printStackTrace();
            }
            if (mdistS == null) {
                mdistS = "";
            }
            mdistS = mdistS.trim();

            String queryS = "select distinct spschool from sponsor where spyear = ? " +
                    "and spdistrict=? " +
                    "order by spschool";
            java.sql.ResultSet resSponsorRdbRS = null;
            java.sql.PreparedStatement ps = null;
            try {
                ps = this.dlink.prepareStatement(queryS, false);
                ps.setString(1, myrS);
                ps.setString(2, mdistS);
                resSponsorRdbRS = ps.executeQuery();
            } catch (Exception selectrecs) {
                this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("selectrecs is: " + selectrecs + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {
                // Same first()/do-while pattern as getDists, so an empty result returns an empty
                // vector.
                if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
                    do {
                        String nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();

                        // Keeps a school if it is not blank and either the current school number
                        // is 700 or the school equals schoolNumberS.
                        if (!nextSchNumS.equals("") &&
                                (this.schoolNumberS.equals("700") ||
                                        (!this.schoolNumberS.equals("700") &&
                                                nextSchNumS.equals(this.schoolNumberS)))) {
                            schoolsV.addElement(nextSchNumS);
                        }
                    } while (resSponsorRdbRS.next());
                }
            } catch (Exception processRSEx) {
                this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        } catch (Exception e) {
            this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schoolsV;
    }

    //lets the user pick a date from the calendar and puts it, formatted, into datetxt
    public void showDate(JTextField datetxt, Object ownerObj) {
        try {
            // The owner must be a JDialog; any other owner throws ClassCastException and the user
            // gets the calendar error dialog.
            JDialog setupDial = (JDialog) ownerObj;
            String curDateStr = datetxt.getText();
            //add slashes to dates typed without them
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            // 8 digit input; 6 digit input was handled above and is not split again.
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            // datetxt.getText() has already been used above, so a null value would have failed on
            // length() before reaching this guard.
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            } //ensure not null, avoid null pointer
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            // The formatted date is passed through makeDate before it is written back, so the
            // field always gets makeDate's form rather than the raw calendar value.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        } catch (Exception showuserdateboxex) {
            System.out.println("in 'showDate', exception showuserdateboxex is:  " + showuserdateboxex);
            myDialog = new showDialog(getContentPane(), "Unable to show the calendar to select a date", true);
        }
    }

    /**
     * Loads saved selections; each blank or missing filter becomes "ALL", while the class period
     * range falls back to defselclasspdsS and the school stays blank.
     */
    private void setuseroptions() {
        fileerrB = false;
        try {
            // Each preference read has its own catch so one missing key does not stop the rest;
            // the stack trace prints only when mp itself is null.
            try {
                // Unlike the other filters, the course grade range gets no null or blank default
                // here, so it may stay null.
                selcrsgradesS = mp.getPreference("scLoadStuSchedules", "mschedgdrange");
            } catch (Exception getgd) {
                if (mp == null) {
                    getgd.printStackTrace();
                }
            }
            try {
                selclasspdsS = mp.getPreference("scLoadStuSchedules", "mschedpdrange");
            } catch (Exception getgd) {
                if (mp == null) {
                    getgd.printStackTrace();
                }
            }
            if (selclasspdsS == null) {
                selclasspdsS = "";
            } //ensure not null, avoid null pointer
            selclasspdsS = selclasspdsS.trim();
            if (selclasspdsS.equals("")) {
                selclasspdsS = defselclasspdsS;
            }
            try {
                selclubsS = mp.getPreference("scLoadStuSchedules", "clubs");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selclubsS == null) {
                selclubsS = "";
            } //ensure not null, avoid null pointer
            selclubsS = selclubsS.trim();
            if (selclubsS.equals("")) {
                selclubsS = "ALL";
            }
            try {
                selsportsS = mp.getPreference("scLoadStuSchedules", "sports");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selsportsS == null) {
                selsportsS = "";
            } //ensure not null, avoid null pointer
            selsportsS = selsportsS.trim();
            if (selsportsS.equals("")) {
                selsportsS = "ALL";
            }
            try {
                selteamsS = mp.getPreference("scLoadStuSchedules", "teams");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selteamsS == null) {
                selteamsS = "";
            } //ensure not null, avoid null pointer
            selteamsS = selteamsS.trim();
            if (selteamsS.equals("")) {
                selteamsS = "ALL";
            }
            try {
                selstugradesS = mp.getPreference("scLoadStuSchedules", "stugrades");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selstugradesS == null) {
                selstugradesS = "";
            } //ensure not null, avoid null pointer
            selstugradesS = selstugradesS.trim();
            if (selstugradesS.equals("")) {
                selstugradesS = "ALL";
            }
            try {
                selethnicS = mp.getPreference("scLoadStuSchedules", "ethnicity");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selethnicS == null) {
                selethnicS = "";
            } //ensure not null, avoid null pointer
            selethnicS = selethnicS.trim();
            if (selethnicS.equals("")) {
                selethnicS = "ALL";
            }
            try {
                selgenderS = mp.getPreference("scLoadStuSchedules", "gender");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selgenderS == null) {
                selgenderS = "";
            } //ensure not null, avoid null pointer
            selgenderS = selgenderS.trim();
            if (selgenderS.equals("")) {
                selgenderS = "ALL";
            }
            //now get the school
            String tmpschS = "";
            try {
                tmpschS = mp.getPreference("scLoadStuSchedules", "school");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
                tmpschS = "";
            }
            if (tmpschS == null) {
                tmpschS = "";
            } //ensure not null, avoid null pointer
            tmpschS = tmpschS.trim();
            userSchoolS = tmpschS;
            String tmpcommS = "";
            try {
                tmpcommS = mp.getPreference("scLoadStuSchedules", "showcomments");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
                tmpcommS = "";
            }
            if (tmpcommS == null) {
                tmpcommS = "";
            } //ensure not null, avoid null pointer
            tmpcommS = tmpcommS.trim();
            try {
                // Only the exact text "true" selects the comments button; any other saved value,
                // including blank, clears it.
                if (tmpcommS.equals("true")) {
                    showcommentsRB.setSelected(true);
                } else {
                    showcommentsRB.setSelected(false);
                }
            } catch (Exception setcomm) {
                setcomm.printStackTrace();
            }
        } catch (Exception setuseroptionsex) {
            System.out.println("in 'setuseroptions', exception setuseroptionsex is:  " + setuseroptionsex);
            System.out.println("this is probably just the first time this program is run");
            fileerrB = true;
        }
    }

    /**
     * Writes the current field values under the same keys setuseroptions reads, so names here and
     * there must match.
     */
    private void saveuseroptions() {
        //save the current options as preferences for this program
        try {
            try {
                String tmpvalS = "";
                // Blank fields are saved as empty strings; setuseroptions turns those back into
                // "ALL" or the default on the next load.
                tmpvalS = coursegdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "mschedgdrange", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = classpdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "mschedpdrange", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = sportTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "sports", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = clubTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "clubs", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = teamTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "teams", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = stugdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "stugrades", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = ethnicT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "ethnicity", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = genderT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "gender", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                //now save the school
                tmpvalS = schoolCombo.getSelectedItem().toString();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "school", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                //now set whether should show comments or not
                tmpvalS = String.valueOf(showcommentsRB.isSelected());
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "showcomments", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
            } catch (Exception e) {
                System.out.println("IO Exception");
                e.printStackTrace();
            }
        } catch (Exception saveuseroptionsex) {
            System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " + saveuseroptionsex);
            myDialog = new showDialog(getContentPane(), "Problem found while saving your setup", true);
        }
    }

    //this code builds a quoted, comma separated list of all sidnos eligible for special ed
    private void buildspedsidnolist() {
        // Copies of the user's district, school and year are taken up front so the query
        // parameters and calendar lookup all use the same values for the whole run.
        String saveDistS = userDistrictS;
        String saveSchoolS = userSchoolS;
        String savestuYrS = userYrS;
        // The list is cleared before anything else, so every early return leaves an empty string
        // rather than a stale list from an earlier run.
        spedlistS = ""; //reset the list
        try {
            //if the specialed table is missing or empty, skip the special ed detail check
            try {
                PreparedStatement ps = null;
                String sped1S = "select count(sesidno) as secnt from specialed";
                ResultSet spedtmpRS = null;
                boolean spednotfoundBool = false;
                try {
                    System.out.println("query to check for spec file, in 'buildspedsidnolist()':  " + sped1S);
                    ps = dlink.prepareStatement(sped1S, false);
                    spedtmpRS = ps.executeQuery();
                    try {
                        //no result set or no first record means no special ed records
                        if (spedtmpRS == null) {
                            spednotfoundBool = true;
                        } else if (!spedtmpRS.first()) {
                            spednotfoundBool = true;
                        }
                    } catch (Exception spedchkfirstex) {
                        System.out.println("exception spedchkfirstex is:  " + spedchkfirstex);
                    }
                } catch (Exception getspedrsex) {
                    System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
                    System.out.println("specialed file may not exist");
                    spednotfoundBool = true;
                }
                //need to close this rs to free up the user connection
                try {
                    spedtmpRS.close();
                    spedtmpRS = null;
                } catch (Exception closespedrsex) {
                }
                ResultSet tmprs = null;
                // distinct keeps a student listed once per year, district and school, so a sidno
                // is checked once for this selection.
                String spedS = "select distinct stsidno, styear, stdistrict, stschool from stu0001 ";
                spedS += "where stdistrict = ? ";
                spedS += "and stschool = ? ";
                spedS += "and styear = ? ";
                try {
                    System.out.println("query to get sped students, in 'buildspedsidnolist()':  " + spedS);
                    System.out.println("about to use above query to select the special ed students");
                    ps = dlink.prepareStatement(spedS, false);
                    ps.setString(1, saveDistS);
                    ps.setString(2, saveSchoolS);
                    ps.setString(3, savestuYrS);
                    tmprs = ps.executeQuery();
                } catch (Exception getspedrsex) {
                    System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
                    myDialog = new showDialog(thisPane, "Unable to get students to verify special ed", true);
                    try {
                        ps.close();
                        ps = null;
                    } catch (Exception closeps) {
                    }
                    // tmprs is still null when executeQuery failed, so this close throws and is
                    // caught by the outer handler, which shows its own dialog after this one.
                    tmprs.close();
                    tmprs = null;
                    return; //exit out, can't access special ed student records
                }
                try {
                    // A null result set returns with spedlistS still empty, leaving the progress
                    // bar untouched.
                    if (tmprs == null) {
                        return; //just pass back blank list
                    }
                    if (!tmprs.first()) {
                        tmprs.close();
                        tmprs = null;
                        return; //just pass back blank list
                    }
                } catch (Exception testspedEX) {
                    System.out.println("problem checking sped resultset tmprs, no sped students can be verified");
                    myDialog = new showDialog(thisPane, "Unable to verify special ed students", true);
                    tmprs.close();
                    tmprs = null;
                    return; //exit out, can't access special ed student records
                }
                //create progress bar to show the user what is going on
                try {
                    // Any progress bar left from an earlier run is disposed first so only one
                    // dialog is shown and its close handler is the one wired below.
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'run()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar while building sped sidno list");
                }
                pBar = new progress(thisFrame, "Processing special education students, please wait", 0, "0");
                pBar.setSize(400, 80);
                pBar.setLocation(50, 250);
                pBar.label.setText("Wait...");
                // The bar itself is hidden because the total count is not known; only the label
                // text changes per student.
                pBar.bar.setVisible(false);
                pBar.setVisible(true);
                pBar.repaint();
                //closing the progress dialog stops the search
                pBar.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Nulls pBar, so the per-student label update in the loop falls into its
                        // catch until closedbarB is seen on the next pass.
                        pBar.setVisible(false);
                        pBar.dispose();
                        pBar = null;
                        closedbarB = true; //in case in middle of loop, need way to stop it
                    }
                });
                // Quoted, comma separated code list handed to the code store as the set of codes
                // that count as special ed for "SPEC".
                String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
                SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),
                                                       saveDistS, saveSchoolS,
                                                       savestuYrS);
                // Membership in the code store is judged as of the school end date for the
                // selected district, school and year, not as of today.
                java.util.Date asofDate = sc.getSchoolEndDate();
                // Built with userDistrictS rather than the saved copy, so the two agree only while
                // userDistrictS is not changed during the loop.
                inSpec = new PamsCoreLib.misc.isInCodeStore(asofDate,
                        Master.getConnection(),
                        userDistrictS,
                        "SPEC", specList);
                //do loop to go through all students from this school
                for (; ; ) {
                    // closedbarB is set only by the progress dialog's close handler and is never
                    // cleared in this method, so once the user closes the bar, every later pass
                    // returns an empty list right away.
                    if (closedbarB) {
                        spedlistS = "";
                        return; //exit right away since the user closed progress bar
                    }
                    String tmpyrS = tmprs.getString("styear"); if (tmpyrS == null) {
                        tmpyrS = "";} //ensure not null, avoid null pointer
                    tmpyrS = tmpyrS.trim();
                    String tmpsidnoS = tmprs.getString("stsidno");
                    if (tmpsidnoS == null) {
                        tmpsidnoS = "";} //ensure not null, avoid null pointer
                    tmpsidnoS = tmpsidnoS.trim();
                    String tmpdistS = tmprs.getString("stdistrict");
                    if (tmpdistS == null) {
                        tmpdistS = "";} //ensure not null, avoid null pointer
                    tmpdistS = tmpdistS.trim();
                    String tmpschnumS = tmprs.getString("stschool");
                    if (tmpschnumS == null) {
                        tmpschnumS = "";} //ensure not null, avoid null pointer
                    tmpschnumS = tmpschnumS.trim();
                    try {
                        pBar.label.setText("Checking sidno: " + tmpsidnoS +
                                           " for special ed");
                        pBar.repaint(); //sometimes the box did not update
                    } catch (Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  " + pbarEx);
                        System.out.println(
                                "Unable to continually update the progress bar during sped sidno list creation");
                    }
                    //check for special ed in the code store first
                    boolean isspedB;
                    isspedB = false;
                    // The code store lookup is checked first; the slower per-student detail check
                    // runs only when the code store says no and the specialed table had rows.
                    if (inSpec.isInCodeStore(tmpsidnoS)) {
                        isspedB = true;
                    }
                    //if spec file not found, don't do the details
                    if (!spednotfoundBool && !isspedB) {
                        //not in the code store, check the special ed details
                        Master master =
                                this.master;
                        miscSpedDet msd = new miscSpedDet(
                                tmpsidnoS, tmpschnumS, tmpdistS,
                                Master.getCOConnection());
                        isspedB = msd.checkSped();
                    }
                    //if found special then add the sidno to the list
                    try {
                        // Example: sidnos 101 and 205 found in that order give '101','205'; the
                        // comma is added only when the list already has an entry.
                        if (isspedB) {
                            //found one, add it, and add comma if needed
                            if (spedlistS.length() > 0) {
                                spedlistS += ",'" + tmpsidnoS + "'";
                            } else {
                                spedlistS += "'" + tmpsidnoS + "'";
                            }
                        }
                    } catch (Exception addspedstuex) {
                        System.out.println("exception addspedstuex is:  " +
                                addspedstuex);
                        System.out.println(
                                "was unable to add following sidno to special ed sidno list:  " +
                                tmpsidnoS);
                    }
                    //check next student
                    if (!tmprs.next()) {
                        break;}
                } //end loop through students
                try {
                    tmprs.close();
                    tmprs = null;
                } catch (Exception closetmprsex) {
                }
                //close the progress dialog
                try {
                    // Reached only when the loop ends normally; the early return on a user close
                    // skips this because the handler already disposed the bar.
                    pBar.setVisible(false);
                    pBar.dispose();
                    pBar = null;
                } catch (Exception closepbarex) {
                    System.out.print("exception closepbarex is:  " + closepbarex);
                }
            } catch (Exception checkfirstspecedRS) {
                System.out.println(
                        "in 'buildspedsidnolist', exception checkfirstspecedRS is:  " +
                        checkfirstspecedRS);
            }
        } catch (Exception checkspecedex) {
            System.out.println("in 'buildspedsidnolist', exception checkspecedex is:  " +
                               checkspecedex);
            myDialog = new showDialog(thisPane, "Unable to quantify your special ed option",
                                      true);
        }
        //ensure not null, avoid null pointer
        if (spedlistS == null) {
            spedlistS = "";}
        spedlistS = spedlistS.trim();
        System.out.println("spedlistS in buildlist is now:  " + spedlistS);
    }

  //***************************************************************************
  private void updateselectedtable(int stumastselectedRowI, int resoselectedRowI) {
    String tmpS, seleS, courseS, roomS,
        periodS,
        s1S, s2S, s3S, s4S, useSemeS,
        tmpsectS, sectS, crsgdS,
        nameS, stgdS, ethS, gendS, teaS, sidnoS,
        tmpsidnoS, tmpsemeS;
    int tmpcI, nheadI, pdI, nxtmschedI, nxtselI, nxtstuselI;
    boolean sectfoundB, blankrowBool;
    try {
      //put in table previous selections
      Vector tmpV = new Vector();
      Vector oldcolV = new Vector();
      // Copies existing schedule rows into tmpV first, so new rows are appended after them rather
      // than replacing them.
      for (tmpcI = 0; tmpcI < stuselTbl.getRowCount(); tmpcI++) {  //start with row 0
        oldcolV = new Vector(1, 1);
        String testnameS = "";
        blankrowBool = false;
        try {
          // Each pass tests row 0, not row tmpcI. A blank first row stops the copy, so no earlier
          // selections are kept.
          testnameS = stuselTbl.getModel().getValueAt(0, 0).toString();
          if (testnameS == null) {
            testnameS = "";
          }
          testnameS = testnameS.trim();
          if (testnameS.equals("")) {
            blankrowBool = true;  //blank first row: no previous rows to transfer
            break;
          }
        } catch (Exception testblankrowex) {
          System.out.println("exception testblankrowex is:  " + testblankrowex);
          myDialog = new showDialog(thisPane, "Problem checking for blank first row in\n" +
              "student's scheduled selected.\n\n" +
              "Unable to add previous rows.", true);
          // When the check fails, only this row is skipped and the loop goes on to the next row.
          blankrowBool = true;
        }
        if (! blankrowBool) {   //don't transfer previous stu selected if missing 1st row (deleted).
          // Copies cells in column order, so a kept row keeps the same layout as the rows built
          // below.
          for (nheadI = 0; nheadI < stuselTbl.getColumnCount(); nheadI++) {
            tmpS = stuselTbl.getModel().getValueAt(tmpcI, nheadI).toString();
            if (tmpS == null) {
              tmpS = "";
            }
            oldcolV.addElement(tmpS);
          }
          tmpV.addElement(oldcolV);
        }
      }
      //add selected class(es) for this student
      if (stumastselectedRowI > -1) {
        // In stumastTbl, column 0 is the selection mark, 1 the name, 2 the student id, and 3 to 5
        // the grade, ethnicity and gender.
        sidnoS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 2).toString();
        if (sidnoS == null) {
          sidnoS = "";
        }
        sidnoS = sidnoS.trim();
        // A student with a blank id gets no rows.
        if (!sidnoS.equals("")) {  //not blank
          //get name
          nameS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 1).toString();
          if (nameS == null) {
            nameS = "";
          }
          nameS = nameS.trim();
          //get stgd
          stgdS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 3).toString();
          if (stgdS == null) {
            stgdS = "";
          }
          stgdS = stgdS.trim();
          //get ethS
          ethS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 4).toString();
          if (ethS == null) {
            ethS = "";
          }
          ethS = ethS.trim();
          //get gendS
          gendS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 5).toString();
          if (gendS == null) {
            gendS = "";
          }
          gendS = gendS.trim();
          //now get seleS and all other needed resourceschedule info to add row(s) to stuSelTable.
          for (nxtmschedI = 0; nxtmschedI < resoTbl.getRowCount(); nxtmschedI++) { //start with row 0
            // Section columns are found by header text, so renaming a header in resoheadersV
            // breaks the lookup. Only a cell equal to exactly "X", untrimmed, counts as selected.
            seleS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "S", resoTbl, resoheadersV)).toString();
            if (seleS == null) {
              seleS = "";
            }
            if (seleS.equals("X")) {
              //get sectS
              sectS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Section", resoTbl, resoheadersV)).toString();
              if (sectS == null) {
                sectS = "";
              }
              sectS = sectS.trim();
              // Sections with a blank section value are skipped.
              if (!sectS.equals("")) {  //not blank
                //get teaS
                teaS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Teacher", resoTbl, resoheadersV)).toString();
                if (teaS == null) {
                  teaS = "";
                }
                teaS = teaS.trim();
                //get courseS
                courseS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Course", resoTbl, resoheadersV)).toString();
                if (courseS == null) {
                  courseS = "";
                }
                courseS = courseS.trim();
                //get crsgdS
                crsgdS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Gd", resoTbl, resoheadersV)).toString();
                if (crsgdS == null) {
                  crsgdS = "";
                }
                crsgdS = crsgdS.trim();
                //get periodS
                periodS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Pd", resoTbl, resoheadersV)).toString();
                if (periodS == null) {
                  periodS = "";
                }
                periodS = periodS.trim();
                //get roomS
                roomS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Room", resoTbl, resoheadersV)).toString();
                if (roomS == null) {
                  roomS = "";
                }
                roomS = roomS.trim();
                //get s1S
                s1S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "1", resoTbl, resoheadersV)).toString();
                if (s1S == null) {
                  s1S = "";
                }
                s1S = s1S.trim();
                //get s2S
                s2S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "2", resoTbl, resoheadersV)).toString();
                if (s2S == null) {
                  s2S = "";
                }
                s2S = s2S.trim();
                //get s3S
                s3S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "3", resoTbl, resoheadersV)).toString();
                if (s3S == null) {
                  s3S = "";
                }
                s3S = s3S.trim();
                //get s4S
                s4S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "4", resoTbl, resoheadersV)).toString();
                if (s4S == null) {
                  s4S = "";
                }
                s4S = s4S.trim();
                //get useSemeS from the first semester column marked Y
                useSemeS = "X";  //to catch errors
                if (s1S.equals("Y")) {
                  useSemeS = "1";
                } else if (s2S.equals("Y")) {
                  useSemeS = "2";
                } else if (s3S.equals("Y")) {
                  useSemeS = "3";
                } else if (s4S.equals("Y")) {
                  useSemeS = "4";
                }
                //check whether this section is already listed for this student and semester
                sectfoundB = false;
                // The duplicate check scans only rows already in stuselTbl, not rows added to tmpV
                // during this call. Column 1 is the id, 7 the section and 9 the semester, matching
                // the row layout built below.
                for (nxtselI = 0; nxtselI < stuselTbl.getRowCount(); nxtselI++) { //start with row 0
                  tmpsectS = stuselTbl.getModel().getValueAt(nxtselI, 7).toString();
                  if (tmpsectS == null) {
                    tmpsectS = "";
                  }
                  tmpsectS = tmpsectS.trim();
                  //get tmpsidnoS to see same as current student
                  tmpsidnoS = stuselTbl.getModel().getValueAt(nxtselI, 1).toString();
                  if (tmpsidnoS == null) tmpsidnoS = "";
                  tmpsidnoS = tmpsidnoS.trim();
                  //get tmpsemeS to see same as current semester
                  tmpsemeS = stuselTbl.getModel().getValueAt(nxtselI, 9).toString();
                  if (tmpsemeS == null) tmpsemeS = "";
                  tmpsemeS = tmpsemeS.trim();
                  if (tmpsidnoS.equals(sidnoS) &&
                      tmpsectS.equals(sectS) &&
                      tmpsemeS.equals(useSemeS)) {
                    sectfoundB = true;
                    // The first match blocks the whole section, for every semester, for this
                    // student.
                    break;  //found first instance and that's enough
                  }
                }
                if (!sectfoundB) {  //add section
                  // Builds one row per semester marked "Y", from 1 to 4. For example, "Y" in
                  // columns 2 and 4 gives two rows, with semester "2" and semester "4". The twelve
                  // columns are name, id, grade, ethnicity, gender, teacher, course, section,
                  // course grade, semester, period and room.
                  for (pdI = 1; pdI < 5; pdI++) {
                    // A fresh vector on every pass. A vector is only added to tmpV when its
                    // semester is marked, so unmarked passes are dropped.
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(nameS);
                    colsV.addElement(sidnoS);
                    colsV.addElement(stgdS);
                    colsV.addElement(ethS);
                    colsV.addElement(gendS);
                    colsV.addElement(teaS);
                    colsV.addElement(courseS);
                    colsV.addElement(sectS);
                    colsV.addElement(crsgdS);
                    if (pdI == 1 && s1S.equals("Y")) {
                      colsV.addElement("1");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 2 && s2S.equals("Y")) {
                      colsV.addElement("2");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 3 && s3S.equals("Y")) {
                      colsV.addElement("3");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 4 && s4S.equals("Y")) {
                      colsV.addElement("4");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    }
                  }
                }
              }
            }
          }
        }
      } else
      //add selected students in section for this class (teacher-course-section)
      if (resoselectedRowI > -1) {
        //get sectS
        sectS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Section", resoTbl, resoheadersV)).toString();
        if (sectS == null) {
          sectS = "";
        }
        sectS = sectS.trim();
        // A blank section value adds nothing, but the earlier rows are still rebuilt below.
        if (!sectS.equals("")) {  //not blank
          //get teaS
          teaS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Teacher", resoTbl, resoheadersV)).toString();
          if (teaS == null) {
            teaS = "";
          }
          teaS = teaS.trim();
          //get courseS
          courseS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Course", resoTbl, resoheadersV)).toString();
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();
          //get crsgdS
          crsgdS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Gd", resoTbl, resoheadersV)).toString();
          if (crsgdS == null) {
            crsgdS = "";
          }
          crsgdS = crsgdS.trim();
          //get periodS
          periodS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Pd", resoTbl, resoheadersV)).toString();
          if (periodS == null) {
            periodS = "";
          }
          periodS = periodS.trim();
          //get roomS
          roomS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Room", resoTbl, resoheadersV)).toString();
          if (roomS == null) {
            roomS = "";
          }
          roomS = roomS.trim();
          //get s1S
          s1S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "1", resoTbl, resoheadersV)).toString();
          if (s1S == null) {
            s1S = "";
          }
          s1S = s1S.trim();
          //get s2S
          s2S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "2", resoTbl, resoheadersV)).toString();
          if (s2S == null) {
            s2S = "";
          }
          s2S = s2S.trim();
          //get s3S
          s3S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "3", resoTbl, resoheadersV)).toString();
          if (s3S == null) {
            s3S = "";
          }
          s3S = s3S.trim();
          //get s4S
          s4S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "4", resoTbl, resoheadersV)).toString();
          if (s4S == null) {
            s4S = "";
          }
          s4S = s4S.trim();
          //get useSemeS from the first semester column marked Y
          useSemeS = "X";  //to catch errors
          if (s1S.equals("Y")) {
            useSemeS = "1";
          } else if (s2S.equals("Y")) {
            useSemeS = "2";
          } else if (s3S.equals("Y")) {
            useSemeS = "3";
          } else if (s4S.equals("Y")) {
            useSemeS = "4";
          }
          for (nxtstuselI = 0; nxtstuselI < stumastTbl.getRowCount(); nxtstuselI++) { //start with row 0
            // Column 0 holds the selection mark. Only an exact "X" selects the student.
            seleS = stumastTbl.getModel().getValueAt(nxtstuselI, 0).toString();
            if (seleS == null) {
              seleS = "";
            }
            if (seleS.equals("X")) {
              //get sidnoS
              sidnoS = stumastTbl.getModel().getValueAt(nxtstuselI, 2).toString();
              if (sidnoS == null) {
                sidnoS = "";
              }
              sidnoS = sidnoS.trim();
              if (!sidnoS.equals("")) {  //not blank
                //get name
                nameS = stumastTbl.getModel().getValueAt(nxtstuselI, 1).toString();
                if (nameS == null) {
                  nameS = "";
                }
                nameS = nameS.trim();
                //get stgdS
                stgdS = stumastTbl.getModel().getValueAt(nxtstuselI, 3).toString();
                if (stgdS == null) {
                  stgdS = "";
                }
                stgdS = stgdS.trim();
                //get ethS
                ethS = stumastTbl.getModel().getValueAt(nxtstuselI, 4).toString();
                if (ethS == null) {
                  ethS = "";
                }
                ethS = ethS.trim();
                //get gendS
                gendS = stumastTbl.getModel().getValueAt(nxtstuselI, 5).toString();
                if (gendS == null) {
                  gendS = "";
                }
                gendS = gendS.trim();
                //check whether this section is already listed for this student and semester
                sectfoundB = false;
                // Same duplicate rule as the student branch: the check uses stuselTbl, the student
                // id, the section and the first "Y" semester.
                for (nxtselI = 0; nxtselI < stuselTbl.getRowCount(); nxtselI++) { //start with row 0
                  tmpsectS = stuselTbl.getModel().getValueAt(nxtselI, 7).toString();
                  if (tmpsectS == null) {
                    tmpsectS = "";
                  }
                  tmpsectS = tmpsectS.trim();
                  //get tmpsidnoS to see same as current student
                  tmpsidnoS = stuselTbl.getModel().getValueAt(nxtselI, 1).toString();
                  if (tmpsidnoS == null) tmpsidnoS = "";
                  tmpsidnoS = tmpsidnoS.trim();
                  //get tmpsemeS to see same as current semester
                  tmpsemeS = stuselTbl.getModel().getValueAt(nxtselI, 9).toString();
                  if (tmpsemeS == null) tmpsemeS = "";
                  tmpsemeS = tmpsemeS.trim();
                  if (tmpsidnoS.equals(sidnoS) &&
                      tmpsectS.equals(sectS) &&
                      tmpsemeS.equals(useSemeS)) {
                    sectfoundB = true;
                    break;  //found first instance and that's enough
                  }
                }
                if (!sectfoundB) {  //add section
                  // One row per "Y" semester, using the same twelve-column layout as the student
                  // branch.
                  for (pdI = 1; pdI < 5; pdI++) {  //add a row for each semester marked Y
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(nameS);
                    colsV.addElement(sidnoS);
                    colsV.addElement(stgdS);
                    colsV.addElement(ethS);
                    colsV.addElement(gendS);
                    colsV.addElement(teaS);
                    colsV.addElement(courseS);
                    colsV.addElement(sectS);
                    colsV.addElement(crsgdS);
                    if (pdI == 1 && s1S.equals("Y")) {
                      colsV.addElement("1");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 2 && s2S.equals("Y")) {
                      colsV.addElement("2");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 3 && s3S.equals("Y")) {
                      colsV.addElement("3");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 4 && s4S.equals("Y")) {
                      colsV.addElement("4");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    }
                  }
                }
              }
            }
          }
        }
      }
      //replace stuselTbl with tmpV
      if (tmpV.size() > 0) {
        createStuSelTable(tmpV);
      }
    } //end of try
    catch (Exception updateseletblex) {
      System.out.println("exception updateseletblex is:  " + updateseletblex);
      myDialog = new showDialog(thisPane, "Problem found while creating the schedule", true);
    }
  }

  //***************************************************************************
  class progress extends JDialog {
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    /**
     * size becomes the bar maximum, and the bar starts at 0. begining is the first label text.
     */
    public progress(Frame parent, String head, int size, String begining) {
      // false makes the dialog non-modal, so the constructor returns after it is shown instead of
      // blocking the caller.
      super(parent, head, false);
      parentFr = parent;
      setBackground(Color.lightGray);
      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new GridBagConstraints();

      gb_con.weightx = 1.0d;
      gb_con.weighty = 1.0d;
      // gridx stays 0 and gridy is set to 1 before the bar is added, which stacks the bar under
      // the label in one column.
      gb_con.gridx = 0;
      // Horizontal fill stretches the bar to the dialog width.
      gb_con.fill = GridBagConstraints.HORIZONTAL;
      gb_con.anchor = GridBagConstraints.CENTER;

      getContentPane().setLayout(gb_lay);

      label = new Label(begining);

      label.setFont(new Font("Helvetica", Font.BOLD, 18));

      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(JProgressBar.HORIZONTAL);

      gb_lay.setConstraints(label, gb_con);
      getContentPane().add(label);
      gb_con.gridy = 1;

      gb_lay.setConstraints(bar, gb_con);

      getContentPane().add(bar);

      // pack must come before centering, because the centering uses the packed size.
      pack();
      // center it
      int x = parent.getLocation().x + (parent.getSize().width / 2) - (getSize().width / 2);
      int y = parent.getLocation().y + (parent.getSize().height / 2) - (getSize().height / 2);
      setLocation(x, y);

      // Showing the dialog inside the constructor means it appears as soon as it is created.
      setVisible(true);
    }
  } //end of inner class progress

  /**
   * Runs through every row of stuselTbl. Each row can insert one schedprd record, raise the
   * section's resource count, and add a line for undo.
   */
  class insertSchedRecs extends Thread {

    public void run() {

      try {
        boolean outerrB = false;
        boolean writetofileBool = false;

        // Any progress bar left from an earlier run is disposed first, so only one bar is shown.
        try {
          if (pBar != null) {
            pBar.setVisible(false);
            pBar.dispose();
            pBar = null;
          }
        } catch (Exception pbardisposeEx) {
          System.out.println("inside of 'insertSchedRecs"
                  + "', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
        pBar = new progress(thisFrame, "Creating records, total records:  "
                + String.valueOf(stuselTbl.getRowCount()), stuselTbl.getRowCount(), "0");

        pBar.setSize(500, 80);
        pBar.setLocation(100, 200);
        pBar.label.setSize(new Dimension(495, 50));

        pBar.setVisible(true);
        pBar.label.setVisible(true);
        pBar.repaint();  // see if this will repaint the text
        closedbarB = false;

        // Closing the bar window sets pBar to null. Later pBar calls in the loop then throw and
        // are caught, and the records are still created.
        pBar.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            pBar.setVisible(false);
            pBar.dispose();
            pBar = null;

            closedbarB = true;
          }
        });

        // get the scheddate (current date);
        String scheddateS = "";
        try {
          // The schedule date is today in the default time zone, as MM/dd/yyyy. For example, 3
          // March 2024 gives "03/03/2024". If this fails, the date stays "".
          java.util.Calendar cal = Calendar.getInstance(TimeZone.getDefault());
          java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
          sdf.setTimeZone(java.util.TimeZone.getDefault());
          scheddateS = sdf.format(cal.getTime());
          scheddateS = scheddateS.trim();
        } catch (Exception getcurrdateex) {
          System.out.println("exception getcurrdateex is:  " + getcurrdateex);
        }
        miscReadStuRecord sr = new miscReadStuRecord();
        // Team data for the school's students is fetched once, as of today's date, before the
        // loop. It is then passed to each team check.
        ResultSet stuteamsRS = sr.fetchStudentRecord(userYrS, userDistrictS, userSchoolS, "", "", master.getConnection(), "stsidno,stteam", scheddateS, "", true);
        sr = null;

        Vector teamstestedV = new Vector(1, 1);

        for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
          // Columns 0 to 11 of the table model are read by position, so a change to the column
          // order changes what is inserted.
          String fullnameS = (stuselTbl.getModel().getValueAt(nxtI, 0)).toString();
          if (fullnameS == null) {
            fullnameS = "";
          }
          fullnameS = fullnameS.trim();
          String lnameS = "";
          String midnameS = "";

          String fnameS = "";
          // fullname is "lastname firstname, middlename"
          int commaposI = fullnameS.indexOf(",", 0);
          lnameS = fullnameS;
          fnameS = "";
          midnameS = "";
          if (commaposI >= 0) { // found the comma
            try {
              lnameS = fullnameS.substring(0, commaposI);
              midnameS = fullnameS.substring(commaposI + 1, fullnameS.length());
              try {
                int spaceposI = lnameS.indexOf(" ", 0);
                String tmpnS = lnameS;
                if (spaceposI >= 0) {
                  lnameS = lnameS.substring(0, spaceposI);
                  fnameS = tmpnS.substring(spaceposI + 1, tmpnS.length());
                }
              } catch (Exception getlnamefnameex2) {
                System.out.println("in 'createB action', exception "
                        + "getlnamefnameex2 is:  " + getlnamefnameex2);
              }
            } catch (Exception getmidnameex) {
              System.out.println("in 'createB action', exception "
                      + "getmidnameex is:  " + getmidnameex);
            }
          } else {
            // look for the space that separates the lastname and firstname
            try {
              lnameS = fullnameS;
              int spaceposI = lnameS.indexOf(" ", 0);
              String tmpnS = lnameS;
              if (spaceposI >= 0) {
                lnameS = lnameS.substring(0, spaceposI);
                fnameS = tmpnS.substring(spaceposI + 1, tmpnS.length());
              }
            } catch (Exception getlnamefnameex) {
              System.out.println("in 'createB action', exception getlnamefnameex is:  " + getlnamefnameex);
            }
          }

          String sidnoS = (stuselTbl.getModel().getValueAt(nxtI, 1)).toString();
          if (sidnoS == null) {
            sidnoS = "";
          }
          sidnoS = sidnoS.trim();

          String stugdS = (stuselTbl.getModel().getValueAt(nxtI, 2)).toString();
          if (stugdS == null) {
            stugdS = "";
          }
          stugdS = stugdS.trim();

          String ethS = (stuselTbl.getModel().getValueAt(nxtI, 3)).toString();
          if (ethS == null) {
            ethS = "";
          }
          ethS = ethS.trim();

          String genderS = (stuselTbl.getModel().getValueAt(nxtI, 4)).toString();
          if (genderS == null) {
            genderS = "";
          }
          genderS = genderS.trim();

          String teaS = (stuselTbl.getModel().getValueAt(nxtI, 5)).toString();
          if (teaS == null) {
            teaS = "";
          }
          teaS = teaS.trim();

          String courseS = (stuselTbl.getModel().getValueAt(nxtI, 6)).toString();
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();

          String sectionS = (stuselTbl.getModel().getValueAt(nxtI, 7)).toString();
          if (sectionS == null) {
            sectionS = "";
          }
          sectionS = sectionS.trim();

          String coursegdS = (stuselTbl.getModel().getValueAt(nxtI, 8)).toString();
          if (coursegdS == null) {
            coursegdS = "";
          }
          coursegdS = coursegdS.trim();

          String semesterS = (stuselTbl.getModel().getValueAt(nxtI, 9)).toString();
          if (semesterS == null) {
            semesterS = "";
          }
          semesterS = semesterS.trim();

          String classpdS = (stuselTbl.getModel().getValueAt(nxtI, 10)).toString();
          if (classpdS == null) {
            classpdS = "";
          }
          classpdS = classpdS.trim();

          String roomS = (stuselTbl.getModel().getValueAt(nxtI, 11)).toString();
          if (roomS == null) {
            roomS = "";
          }
          roomS = roomS.trim();


          try {
            pBar.label.setText("On student:  " + lnameS + " "
                    + fnameS + ", " + midnameS + "; Section:  " + sectionS + ";  Seme:  " + semesterS);
            pBar.bar.setValue(nxtI);
            pBar.bar.setString(String.valueOf(nxtI));
            pBar.repaint();
          } catch (Exception pbarEx) {
            System.out.println("Exception pbarEx is:  " + pbarEx);
            System.out.println("Unable to continually update the progress bar");
          }

          // get the cocorcode

          String cocodeS = "";
          PreparedStatement ps = null;
          ResultSet mycoursesRS = null;
          // A course with this local code and grade is used when its district matches or is empty.
          // If several match, the first row wins. If none match, the course code stays "".
          String selectqS = "Select cocorcode from courses where cocorlocal = ? and cogdfrom = ? "
                  + "and (codistrict = ? or codistrict is null "
                  + "or codistrict='') ";
          try {
            System.out.println("query to select cocorcode for sccorcode is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, courseS);
            ps.setString(2, coursegdS);
            ps.setString(3, userDistrictS);
            mycoursesRS = ps.executeQuery();
          } catch (Exception getcoursecodeex) {
            System.out.println("exception getcoursecodeex is:  " + getcoursecodeex);
          }
          try {
            if (mycoursesRS != null) {
              if (mycoursesRS.first()) {
                cocodeS = mycoursesRS.getString("cocorcode");
                if (cocodeS == null) {
                  cocodeS = "";
                }
                cocodeS = cocodeS.trim();
              }
            }
          } catch (Exception checkcoursefirstex) {
            System.out.println("in 'createB action', exception checkcoursefirstex is:  "
                    + checkcoursefirstex);
          }
          String dowS = "";
          String staffnumS = "";
          ResultSet mytmpresoRS = null;
          // The teacher from the resource row replaces the table's teacher value. The days string
          // is built in fixed order: M, T, W, R (Thursday), F, S (Saturday). For example, Y on
          // Mon, Wed and Fri gives "MWF".
          selectqS = "Select remon,retue,rewed,rethu,refri,resat,restaffnum,reteacher,reteam from resource "
                  + "where reyear = ? and redistrict = ? "
                  + "and reschool = ? "
                  + "and resection = ? ";
          try {
            System.out.println("query to select dow, staffnum from resource is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, userYrS);
            ps.setString(2, userDistrictS);
            ps.setString(3, userSchoolS);
            ps.setString(4, sectionS);
            mytmpresoRS = ps.executeQuery();
          } catch (Exception getresodowex) {
            System.out.println("exception getresodowex is:  " + getresodowex);
          }
          try {
            if (mytmpresoRS != null) {
              if (mytmpresoRS.first()) {
                staffnumS = mytmpresoRS.getString("restaffnum");
                if (staffnumS == null) {
                  staffnumS = "";
                }
                staffnumS = staffnumS.trim();
                teaS = mytmpresoRS.getString("reteacher");
                if (teaS == null) {
                  teaS = "";
                }
                teaS = teaS.trim();
                String mS = "";
                String tS = "";
                String wS = "";
                String rS = "";
                String fS = "";
                String sS = "";
                try {
                  mS = mytmpresoRS.getString("remon");
                  if (mS == null) {
                    mS = "";
                  }
                  mS = mS.trim();
                  tS = mytmpresoRS.getString("retue");
                  if (tS == null) {
                    tS = "";
                  }
                  tS = tS.trim();
                  wS = mytmpresoRS.getString("rewed");
                  if (wS == null) {
                    wS = "";
                  }
                  wS = wS.trim();
                  rS = mytmpresoRS.getString("rethu");
                  if (rS == null) {
                    rS = "";
                  }
                  rS = rS.trim();
                  fS = mytmpresoRS.getString("refri");
                  if (fS == null) {
                    fS = "";
                  }
                  fS = fS.trim();
                  sS = mytmpresoRS.getString("resat");
                  if (sS == null) {
                    sS = "";
                  }
                  sS = sS.trim();
                  if (mS.equals("Y")) {
                    dowS += "M";
                  }
                  if (tS.equals("Y")) {
                    dowS += "T";
                  }
                  if (wS.equals("Y")) {
                    dowS += "W";
                  }
                  if (rS.equals("Y")) {
                    dowS += "R";
                  }
                  if (fS.equals("Y")) {
                    dowS += "F";
                  }
                  if (sS.equals("Y")) {
                    dowS += "S";
                  }
                } catch (Exception getdowinfoex) {
                  System.out.println("exception getdowinfoex is:  " + getdowinfoex);
                }
              }
            }
          } catch (Exception checkcoursefirstex) {
            System.out.println("in 'createB action', exception checkcoursefirstex is:  "
                    + checkcoursefirstex);
          }

          // check if the schedule record already exists for this student,
          // section, semester, class period and room

          ResultSet mycheckschedRS = null;
          selectqS = "select scsidno from schedprd where scyear = ? "
                  + "and scdistrict = ? "
                  + "and scschool = ? "
                  + "and scsec = ? "
                  + "and scgrdprd = ? "
                  + "and scclsprd = ? "
                  + "and scclsrm = ? "
                  + "and scsidno = ? ";

          try {
            System.out.println("query to verify sched record "
                    + "does not already exist is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, userYrS);
            ps.setString(2, userDistrictS);
            ps.setString(3, userSchoolS);
            ps.setString(4, sectionS);
            ps.setString(5, semesterS);
            ps.setString(6, classpdS);
            ps.setString(7, roomS);
            ps.setString(8, sidnoS);
            mycheckschedRS = ps.executeQuery();
          } catch (Exception getresodowex) {
            System.out.println("exception getresodowex is:  " + getresodowex);
          }


          try {
            // A row is inserted only when no schedprd record matches year, district, school,
            // section, semester, class period, room and student id. A null result set also counts
            // as no match, so the insert is still tried if the check query failed.
            if (mycheckschedRS == null || !mycheckschedRS.first()) {
              // no matching record - schedule create can go forward
              boolean inschedBool = false;
              // if the student is already scheduled for the course, then
              // schedprd.scschtype is set to 'A' to flag it
              scCheckExistingSchedRec cr =
                      new scCheckExistingSchedRec(master, userYrS, userDistrictS,
                      userSchoolS, sidnoS, courseS, coursegdS, true, true);

              // if the student had a corequest that was not scheduled and
              // it is about to be scheduled to a section, give the user a
              // chance to remove this unscheduled request

              boolean hasunscheduledBool = false;
              try {
                // The user is asked about each student that has an unscheduled request for this
                // course and grade. The loop waits on the dialog.
                if (cr.checkexistingUnscheduledOnly()) {
                  hasunscheduledBool = true;
                  int selectedValue = JOptionPane.showConfirmDialog(scLoadStuSchedules.this,
                          "Student " + lnameS + " " + fnameS + " has an unscheduled\n"
                          + "request for course:\n\n" + courseS + " for grade " + coursegdS + "\n\n"
                          + "Do you wish to delete this unscheduled request ?\n\n"
                          + "If you do not select yes, you should manually delete\n"
                          + "the unscheduled request, or schedule it.  It is about\n"
                          + "to be scheduled to section " + sectionS + " semester " + semesterS + "\n\n"
                          + "The unscheduled requests will be restored if you run\n"
                          + "the 'UNDO' process.",
                          "Delete Prompt", JOptionPane.YES_NO_OPTION,
                          JOptionPane.QUESTION_MESSAGE);
                  if (selectedValue == JOptionPane.YES_OPTION) {
                    try {
                      String selS = "select * from schedprd where scyear = ? "
                              + "and scdistrict = ? and scschool = ? "
                              + "and scsidno = ? and sccor = ? and scgrade = ? "
                              + "and (scsec is null or scsec='') ";
                      PreparedStatement tPS = dlink.prepareStatement(selS, false);
                      tPS.setString(1, userYrS);
                      tPS.setString(2, userDistrictS);
                      tPS.setString(3, userSchoolS);
                      tPS.setString(4, sidnoS);
                      tPS.setString(5, courseS);
                      tPS.setString(6, coursegdS);
                      ResultSet tRS = tPS.executeQuery();
                      if (tRS != null) {
                        if (tRS.first()) {
                          // The unscheduled row is kept under the key student id + course + course
                          // grade before it is deleted, so the undo process can restore it. For
                          // example, "123456789" + "ENG1" + "09" gives "123456789ENG109".
                          unschedUndoHM.put(sidnoS + courseS + coursegdS, tRS);
                        }
                      }
                    } catch (Exception savers) {
                      savers.printStackTrace();
                    }

                    // This delete runs even when saving the row for undo failed just above,
                    // because each step is in its own try block.
                    try {
                      String delS = "delete from schedprd where scyear=? and scdistrict=? "
                              + "and scschool=? and scsidno=? and sccor=? "
                              + "and scgrade=? and (scsec is null or scsec='') ";
                      PreparedStatement dPS = dlink.prepareStatement(delS, false);
                      dPS.setString(1, userYrS);
                      dPS.setString(2, userDistrictS);
                      dPS.setString(3, userSchoolS);
                      dPS.setString(4, sidnoS);
                      dPS.setString(5, courseS);
                      dPS.setString(6, coursegdS);
                      dPS.executeUpdate();
                      // Clearing this flag sends the later flag logic down the path used for
                      // students with no unscheduled request.
                      hasunscheduledBool = false;

                    } catch (Exception delunsched) {
                      delunsched.printStackTrace();
                    }
                  }
                }
              } catch (Exception checkexist1) {
                System.out.println("exception checkexist1 in 'scStuSchedule.java' is:  " + checkexist1);
              }

              // begin the trims

              sidnoS = mutil.trimData(sidnoS, 9);
              lnameS = mutil.trimData(lnameS, 25);
              fnameS = mutil.trimData(fnameS, 25);
              midnameS = mutil.trimData(midnameS, 25);
              semesterS = mutil.trimData(semesterS, 2);
              classpdS = mutil.trimData(classpdS, 2);
              roomS = mutil.trimData(roomS, 6);
              sectionS = mutil.trimData(sectionS, 12);
              cocodeS = mutil.trimData(cocodeS, 12);
              courseS = mutil.trimData(courseS, 16);
              teaS = mutil.trimData(teaS, 25);
              coursegdS = mutil.trimData(coursegdS, 2);
              userYrS = mutil.trimData(userYrS, 4);
              dowS = mutil.trimData(dowS, 7);
              userSchoolS = mutil.trimData(userSchoolS, 9);
              staffnumS = mutil.trimData(staffnumS, 9);
              userDistrictS = mutil.trimData(userDistrictS, 6);


              // end the trims

              String insertqS = "insert into schedprd (scsidno,sclname,scfsname,scmidname,"
                      + "scgrdprd,scclsprd,scclsrm,scsec,sccorcode,sccor,sctea,"
                      + "scgrade,scyear,scdow,scschool,scstaffnum,scscheddate,scdistrict,scschtype,scfloat6 ) values ("
                      + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? ";
              // values for the placeholders, in column order
              String[] insvalsS = {sidnoS, lnameS, fnameS, midnameS, semesterS, classpdS, roomS,
                sectionS, cocodeS, courseS, teaS, coursegdS, userYrS, dowS, userSchoolS,
                staffnumS, scheddateS, userDistrictS};

              // The existing-schedule check runs after the optional delete of the unscheduled
              // request, so a deleted request no longer counts as an existing schedule.
              if (cr != null) {
                inschedBool = cr.checkexisting();
              }

              // The scschtype literal is appended right after the 18 placeholders, so the insert
              // ends up with 20 values for its 20 columns. Whether the unscheduled request was
              // deleted decides which check sets the flag.
              if (!hasunscheduledBool) {
                if (inschedBool) {
                  insertqS = insertqS + ", 'A'";
                } else {
                  insertqS = insertqS + ", ''";
                }
              } else {

                // the unscheduled request was kept - check again against this section
                cr = new scCheckExistingSchedRec(master, userYrS, userDistrictS,
                        userSchoolS, sidnoS, courseS, coursegdS, true,
                        false, false, sectionS, "", "", false);

                if (cr.checkexisting()) {
                  insertqS += ", 'A'";
                } else {
                  insertqS += ", ''";
                }
              }

              // scfloat6 is set to 12.22 only when the manual schedule option is on. Otherwise it
              // is null, so the two kinds of rows can be told apart by that column.
              if (manualSchedOptionB) {
                insertqS += ", 12.22";
              } else {
                insertqS += ", null";
              }
              insertqS += ")";

              // each student and section combination has its team checked once

              if (!teamstestedV.contains(sidnoS + sectionS)) {
                teamstestedV.addElement(sidnoS + sectionS);

                // get the section team

                String rteamS = mytmpresoRS.getString("reteam");
                if (rteamS == null) {
                  rteamS = "";
                }
                rteamS = rteamS.trim();

                // show the team warnings, if necessary
                testShowTeamWarning(stuteamsRS, rteamS, getContentPane(), sidnoS, sectionS, lnameS, fnameS);
              }
              try {
                System.out.println("query to insert new sched record is: " + insertqS);
                ps = dlink.prepareStatement(insertqS, false);
                // Placeholders are 1-based, and the array is in the same order as the column list.
                for (int valI = 0; valI < insvalsS.length; valI++) {
                  ps.setString(valI + 1, insvalsS[valI]);
                }
                int insOkI = ps.executeUpdate();
                // Exactly one row must be inserted. Any other count shows a dialog and skips both
                // the count update and the undo entry for this row.
                if (insOkI != 1) {
                  String msgS = "Problem found while creating NEW schedule "
                          + "record for:\n\n";
                  msgS += "Name: " + lnameS + " " + fnameS + ", "
                          + midnameS + "\n";
                  msgS += "Section:  " + sectionS + "\n";
                  msgS += "Course:  " + courseS + "\n";
                  msgS += "Teacher:  " + teaS + "\n\n";
                  msgS += "Check record number generator";
                  myDialog = new showDialog(thisPane, msgS, true);
                } else {
                  // update the resource count

                  if (semesterS.equals("1") || semesterS.equals("2")
                          || semesterS.equals("3") || semesterS.equals("4")) {
                    updateresocnts(sectionS, semesterS, 1,
                            userDistrictS, userSchoolS, userYrS);
                  }

                  outerrB = false;

                  // the insert *was* ok - add a line for the undo process
                  // separate fields with "|" - so, when the auto-fill happens when
                  // they hit undo, they will know what the string tokens mean

                  try {
                    // The undo entry joins the original table columns with "|". The name is
                    // untrimmed and there is a trailing "|", so the undo process can split it back
                    // into fields in this order.
                    String schedlineS = fullnameS + "|" + sidnoS + "|"
                            + stugdS + "|" + ethS + "|" + genderS + "|"
                            + teaS + "|" + courseS + "|"
                            + sectionS + "|" + coursegdS + "|" + semesterS + "|"
                            + classpdS + "|" + roomS + "|";
                    undoV.addElement(schedlineS);
                  } catch (Exception e) {
                    e.printStackTrace();

                    outerrB = true;
                  }
                }


              } catch (Exception insschedex) {

                System.out.println("exception insschedex is:  " + insschedex);
                String msgS = "Problem found while creating schedule "
                        + "record for:\n\n";
                msgS += "Name: " + lnameS + " " + fnameS + ", "
                        + midnameS + "\n";
                msgS += "Section:  " + sectionS + "\n";
                msgS += "Course:  " + courseS + "\n";
                msgS += "Teacher:  " + teaS + "\n";
                msgS += "Semester:  " + semesterS;

                // test for record missing errors or number generator
                if (insschedex.getMessage() != null && insschedex.getMessage().indexOf("does not exist", 0) >= 0) {
                  msgS += "\n\nFATAL ERROR:  Schedule file may not exist.";
                }

                msgS += "\n\nCheck record number genderator (Contact PAMS)";
                myDialog = new showDialog(thisPane, msgS, true);

                // remove the progress bar and stop
                try {
                  pBar.setVisible(false);
                  pBar.dispose();
                  pBar = null;
                  closedbarB = true;
                } catch (Exception removepbarex) {
                }
                // This return skips the remaining rows and the final "created" dialog.
                return;
              }
            }
          } catch (Exception checkfirstschedexistsex) {
            System.out.println("exception checkfirstschedexistsex is:  " + checkfirstschedexistsex);
          }
        }

        // remove the progress bar
        // dispose of the pBar

        try {
          pBar.setVisible(false);
          pBar.dispose();
          pBar = null;
          closedbarB = true;
        } catch (Exception removepbarex) {
        }

        // This dialog is shown after all rows have been processed, even when some rows were
        // skipped or hit caught errors.
        myDialog = new showDialog(thisPane, "The schedules have been created", true);


      } catch (Exception createex) {
        System.out.println("in 'createB action', exception createex is:  " + createex);
        myDialog = new showDialog(thisPane, "Problem found while creating the\nschedules from the list.", true);
      }

    }
  }

  /**
   * Adds upcntI to the regp count column for the semester on the resource row of one section. It
   * returns without a change if any key is null or blank, or if upcntI is 0.
   */
  private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS, String inyearS) {
    try {

      if (insemeS == null) {
        insemeS = "";
      }
      insemeS = insemeS.trim();
      if (insemeS.equals("")) {
        return;
      }

      if (insectS == null) {
        insectS = "";
      }
      insectS = insectS.trim();
      if (insectS.equals("")) {
        return;
      }

      if (upcntI == 0) {
        return;
      }

      if (indistS == null) {
        indistS = "";
      }
      indistS = indistS.trim();
      if (indistS.equals("")) {
        return;
      }

      if (inschS == null) {
        inschS = "";
      }
      inschS = inschS.trim();
      if (inschS.equals("")) {
        return;
      }

      if (inyearS == null) {
        inyearS = "";
      }
      inyearS = inyearS.trim();
      if (inyearS.equals("")) {
        return;
      }

      PreparedStatement ps = null;

      // with a successful schedule, increase the count

      String upcntS = "update ";
      // Semesters other than 1 to 4 add no "resource set" clause, so the check below skips the
      // update.
      if (insemeS.equals("1")) {
        upcntS += "resource set regp1 = regp1 + ? ";
      } else if (insemeS.equals("2")) {
        upcntS += "resource set regp2 = regp2 + ? ";
      } else if (insemeS.equals("3")) {
        upcntS += "resource set regp3 = regp3 + ? ";
      } else if (insemeS.equals("4")) {
        upcntS += "resource set regp4 = regp4 + ? ";
      }

      upcntS += "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";

      if (upcntS.indexOf("resource set") > -1) {
        ps = dlink.prepareStatement(upcntS, false);
        // Parameter 1 is the increment. The keys follow in where-clause order: year, district,
        // school, section.
        ps.setInt(1, upcntI);
        ps.setString(2, inyearS);
        ps.setString(3, indistS);
        ps.setString(4, inschS);
        ps.setString(5, insectS);
        System.out.println("query to update a reso count is:  " + ps.toString());
        ps.executeUpdate();
      }

    } catch (Exception upresocnts) {
      System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);
    }
  }

  @Override
  public void run() {
  }

	// Shows the schedule records held in memory and deletes them from the database on confirmation
	private void showundodialog(){
		
		 try{
			
		   boolean okBool = true;
		   
		   if(undoV==null){
		   	 undoV = new Vector(1,1);
		   }
		   
		   if(undoV.size() < 1){
		   	 okBool = false;
		   }
		   
		   if(okBool){
		   	 
		   	 try{
		   	 	
		   	 	String lineS = "";
		   	 	
		   	 	boolean linestoreadBool = true;
		   	 	
		   	 	Vector tmpV = new Vector(1,1);
		   	 	
		   	 	for(int vcntrI=0;vcntrI < undoV.size(); vcntrI++){
		   	 		
		   	 	  try{
		   	 	  	// lineS keeps its value from the previous element if toString throws here, so
		   	 	  	// a failing element is parsed again as a copy of the one before it.
		   	 	  	lineS = undoV.elementAt(vcntrI).toString();
		   	 	  }catch(Exception getline){
		   	 	  	getline.printStackTrace();
		   	 	  }
		   	 	  
		   	 	  if(lineS==null){
		   	 	  	lineS = "";
		   	 	  }
		   	 	  
		   	 	  lineS = lineS.trim();
		   	 	  
		   	 	  if(!lineS.equals("")){
		   	 	  	
		   	 	  	System.out.println("lineS from vector undoV(" + vcntrI + ") is:  " + lineS);

		   	 	  	try{
		   	 	  		
		   	 	  		int lineLocI = -1;
		   	 	  		int lastLineLocI = -1;
		   	 	  		
		   	 	  		// Each line must hold at least twelve fields, each ended by "|". If the
		   	 	  		// first "|" is missing, the line is skipped silently. If a later one is
		   	 	  		// missing, indexOf returns -1, substring throws, and the catch below drops
		   	 	  		// only that line.
		   	 	  		lineLocI = lineS.indexOf("|", 0);
		   	 	  		
		   	 	  		if(lineLocI >= 0){

		   	 	  			String nameS = lineS.substring(0,lineLocI);

		   	 	  			lastLineLocI = lineLocI;
		   	 	  			
		   	 	  			lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  			String sidnoS = lineS.substring(lastLineLocI + 1,lineLocI);
		   	 	  			
		   	 	  			lastLineLocI = lineLocI;
			   	 	  		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
			   	 	  			
			   	 	  		String stugdS = lineS.substring(lastLineLocI + 1,lineLocI);
			   	 	  			
			   	 	  		lastLineLocI = lineLocI;
			   	 	  		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
			   	 	  			
			   	 	  		String ethS = lineS.substring(lastLineLocI + 1,lineLocI);
			   	 	  			
			   	 	  		lastLineLocI = lineLocI;
	   	 	  			 		lineLocI = lineS.indexOf("|", lastLineLocI + 1);
	   	 	  			
	   	 	  		     String genderS = lineS.substring(lastLineLocI + 1,lineLocI);
	   	 	  			
	   	 	  		     lastLineLocI = lineLocI;
		   	 	  		
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String teaS = lineS.substring(lastLineLocI + 1,lineLocI);
		   	 	  			
		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String courseS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String sectionS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String crsgdS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String semesterS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String classpdS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  			
		   	 	  		 lineLocI = lineS.indexOf("|", lastLineLocI + 1);
		   	 	  			
		   	 	  		 String roomS = lineS.substring(lastLineLocI + 1,lineLocI);

		   	 	  		 lastLineLocI = lineLocI;
		   	 	  		 
		   	 	  		 // Column order here must match stuselheadersV and the indexes read back
		   	 	  		 // in the Ok handler: 0 name, 1 sidno, 5 teacher, 6 course, 7 section, 8
		   	 	  		 // course grade, 9 semester, 10 class period, 11 room. Columns 2 to 4 are
		   	 	  		 // shown but never used in the delete.
		   	 	  		 Vector colsV = new Vector(12,1);
		   	 	  		 
		   	 	  		 colsV.addElement(nameS);             //[0]
		   	 	  		 colsV.addElement(sidnoS);            //[1]
		   	 	  		 colsV.addElement(stugdS);            //[2]
		   	 	  		 colsV.addElement(ethS);              //[3]
		   	 	  		 colsV.addElement(genderS);           //[4]
		   	 	  		 colsV.addElement(teaS);              //[5]
		   	 	  		 colsV.addElement(courseS);           //[6]
		   	 	  		 colsV.addElement(sectionS);          //[7]
		   	 	  		 colsV.addElement(crsgdS);            //[8]
		   	 	  		 colsV.addElement(semesterS);         //[9]
		   	 	  		 colsV.addElement(classpdS);          //[10]
		   	 	  		 colsV.addElement(roomS);             //[11]
		   	 	  		 
		   	 	  		 tmpV.addElement(colsV);
		   	 	  		}
		   	 	  		
		   	 	  	}catch(Exception getundovalsex){
		   	 	  		 System.out.println("exception getundovalsex is:  " + getundovalsex);
		   	 	  	}
		   	 	  }
		   		}
		   		
		   		// tmpV can be empty even when undoV is not, for example when every line is blank
		   		// or malformed. In that case the "nothing to undo" message is shown.
		   		if(tmpV.size() > 0){
		   			
		   		 JDialog undodialogJD = new JDialog(this);
		   		 
		   		 undodialogJD.setTitle("UNDO Verification  " + getVersion());
		   		 
		   		 JPanel undomainP = new JPanel(new BorderLayout());
		   		 
		   		 JPanel undotopP = new JPanel();
		   		 JPanel undomidP = new JPanel();
		   		 JPanel undobotP = new JPanel();
		   		 
		   		 undomainP.setBackground(ltGreen);
		   		 
		   		 undotopP.setBackground(ltGreen);
		   		 undotopP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undomidP.setBackground(ltGreen);
		   		 undomidP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undobotP.setBackground(ltGreen);
		   		 undobotP.setBorder(new BevelBorder(BevelBorder.LOWERED));
		   		 
		   		 undodialogJD.getContentPane().add(undomainP);
		   		 
		   		 undomainP.add(undotopP,BorderLayout.NORTH);
		   		 undomainP.add(undomidP,BorderLayout.CENTER);
		   		 undomainP.add(undobotP,BorderLayout.SOUTH);
		   		 
		   		 JLabel undoinfoL = new JLabel("UNDO - Deletes scheduled records in the table:  Record count:  " + tmpV.size());
		   		 undoinfoL.setBackground(ltGreen);
		   		 
		   		 undotopP.add(undoinfoL);
		   		 
		   		 UIButton undookB = new UIButton("Ok","Click to delete the scheduled records");
		   		 UIButton undoprintB = new UIButton("Print","Click to print the scheduled records list");
		   		 UIButton undocancelB = new UIButton("Cancel","Click to close without deleting scheduled records");
		   		 
		   		 undookB.setBackground(ltGreen);
		   		 undoprintB.setBackground(ltGreen);
		   		 undocancelB.setBackground(ltGreen);
		   		 
		   		 undobotP.add(undookB);
		   		 undobotP.add(undoprintB);
		   		 undobotP.add(undocancelB);
			   		 
		   		 undookB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){

		   		 		String msgS = "Are you sure you want to delete all of these schedules?\n\n";
		   		 		
		   		 		// unschedUndoHM is read without a null check, so it must be created before
		   		 		// this dialog can be confirmed.
		   		 		if(unschedUndoHM.size() > 0){
		   		 			msgS = msgS + "Any previously deleted unscheduled requests will be restored.";
		   		 		}
		   		 		
		   		 		int selectedValue = JOptionPane.showConfirmDialog(undodialogJD,msgS,
		 	   		 								  			    	   "Delete Prompt",
		 	   		 								  			    	   JOptionPane.OK_CANCEL_OPTION,
		 	   		 								  			    	   JOptionPane.QUESTION_MESSAGE);
		   		 		
		   		 		// showConfirmDialog with OK_CANCEL_OPTION returns OK_OPTION, which has the
		   		 		// same value as YES_OPTION. Any other answer, including closing the
		   		 		// prompt, deletes nothing.
		   		 		if(selectedValue != JOptionPane.YES_OPTION){
		   		 			
		   		 			myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 						              "No records were deleted",
		   		 						              true);
		   		 			
		   		 			return;
		   		 		}
		   		 		
		   		 		DisplayMessage dm = new DisplayMessage("Deleting the records, please wait...");
		   		 		dm.setVisible(true);

		   		 		String fullnameS = "";
		   		 		String lnameS = "";
		   		 		String fnameS = "";
		   		 		String midnameS = "";
		   		 		String sidnoS = "";
		   		 		String sectionS = "";
		   		 		String teaS = "";
		   		 		String courseS = "";
		   		 		String semesterS = "";
		   		 		String coursegdS = "";
		   		 		String classpdS = "";
		   		 		String roomS = "";
		   		 		
		   		 		int delCntI = 0;
		   		 		
		   		 		// This loop walks rows through undoTable.getModel(), which is the sorter.
		   		 		// Row order follows the current sort, but the set of rows deleted is the
		   		 		// same whatever the sort.
		   		 		for(int nxtI=0;nxtI < undoTable.getRowCount(); nxtI++){
		   		 			
		   		 		  boolean valserrBool = false;
		   		 			
		   		 		  try{
		   		 		  		
		   		 		  	 // The name is split only to build error messages. It never feeds the
		   		 		  	 // delete. With "Smith John, Lee", lnameS is "Smith", fnameS is "John"
		   		 		  	 // and midnameS is " Lee". Only the first space is used as the break,
		   		 		  	 // so multi-word last names split in the wrong place.
		   		 		  	 fullnameS = undoTable.getModel().getValueAt(nxtI, 0).toString();
		   		 		  	 
		   		 		  	 if(fullnameS==null){
		   		 		  	 	fullnameS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 fullnameS = fullnameS.trim();
		   		 		  	 
		   		 		  	 int commaposI = fullnameS.indexOf(",",0);
		   		 		  	 
		   		 		  	 lnameS = fullnameS;
		   		 		  	 fnameS = "";
		   		 		  	 midnameS = "";
		   		 		  	 
		   		 		  	 if(commaposI >= 0){
		   		 		  	 	
		   		 		  	 	try{

		   		 		  	 		lnameS = fullnameS.substring(0,commaposI);
		   		 		  	 		midnameS = fullnameS.substring(commaposI + 1,fullnameS.length());
		   		 		  	 		
		   		 		  	 		try{
		  		 		  	 		
		   		 		  	 			int spaceposI = lnameS.indexOf(" ",0);
			   		 		  	 		
		   		 		  	 			String tmpnS = lnameS;
		   		 		  	 			
		   		 		  	 			if(spaceposI >= 0){
		   		 		  	 				lnameS = lnameS.substring(0,spaceposI);
		   		 		  	 				fnameS = tmpnS.substring(spaceposI + 1,tmpnS.length());
		   		 		  	 			}
		   		 		  	 		}catch(Exception getlnamefnameex2){
		   		 		  	 			System.out.println("in 'undo dialog', exception getlnamefnameex2 is:  " + getlnamefnameex2);
		   		 		  	 		}
		   		 		  	 		
		   		 		  	 	}catch(Exception getmidnameex){
		   		 		  	 		System.out.println("in 'undo dialog', exception getmidnameex is:  " + getmidnameex);
		   		 		  	 	}
		   		 		  	 	
		   		 		  	 }else{
		   		 		  	 	
		   		 		  	 	try{

			   		 		  	 lnameS = fullnameS;

		   		 		  	 	 int spaceposI = lnameS.indexOf(" ",0);
		   		 		  	 		
		   		 		  	 	 String tmpnS = lnameS;
		   		 		  	 		
		   		 		  	 	 if(spaceposI >= 0){
			 		  	 			  lnameS = lnameS.substring(0,spaceposI);
		   		 		  	 		  fnameS = tmpnS.substring(spaceposI + 1,tmpnS.length());
		   		 		  	 	 }

		   		 		  	 	}catch(Exception getlnamefnameex){
		   		 		  	 		System.out.println("in 'undo dialog', exception getlnamefnameex is:  " + getlnamefnameex);
		   		 		  	 	}

		   		 		  	 }
		   		 		  	 
		   		 		  	 // The null checks after each toString never fire, because toString on
		   		 		  	 // a null cell throws first. That exception sets valserrBool instead,
		   		 		  	 // and the row is reported as a problem.
		   		 		  	 sidnoS = undoTable.getModel().getValueAt(nxtI, 1).toString();
		   		 		  	 
		   		 		  	 if(sidnoS==null){
		   		 		  	 	sidnoS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 sidnoS = sidnoS.trim();

		   		 		  	 teaS = undoTable.getModel().getValueAt(nxtI, 5).toString();
		   		 		  	 
		   		 		  	 if(teaS==null){
		   		 		  	 	teaS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 teaS = teaS.trim();
		   		 		  		
		   		 		  	 courseS = undoTable.getModel().getValueAt(nxtI, 6).toString();
		   		 		  	 
		   		 		  	 if(courseS==null){
		   		 		  	 	courseS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 courseS = courseS.trim();

		   		 		  	 sectionS = undoTable.getModel().getValueAt(nxtI, 7).toString();
			   		 		  	 
		   		 		  	 if(sectionS==null){
		   		 		  	 	sectionS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 sectionS = sectionS.trim();

		   		 		  	 coursegdS = undoTable.getModel().getValueAt(nxtI, 8).toString();
		   		 		  	 
		   		 		  	 if(coursegdS==null){
		   		 		  	 	coursegdS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 coursegdS = coursegdS.trim();

		   		 		  	 semesterS = undoTable.getModel().getValueAt(nxtI, 9).toString();
		   		 		  	 
		   		 		  	 if(semesterS==null){
		   		 		  	 	semesterS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 semesterS = semesterS.trim();

		   		 		  	 classpdS = undoTable.getModel().getValueAt(nxtI, 10).toString();
		   		 		  	 
		   		 		  	 if(classpdS==null){
		   		 		  	 	classpdS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 classpdS = classpdS.trim();

		   		 		  	 roomS = undoTable.getModel().getValueAt(nxtI, 11).toString();
		   		 		  	 
		   		 		  	 if(roomS==null){
		   		 		  	 	roomS = "";
		   		 		  	 }
		   		 		  	 
		   		 		  	 roomS = roomS.trim();
		   		 		  	 		   		 		  		 
		   		 		  }catch(Exception getundovalsex){
		   		 		  	System.out.println("exception getundovalsex is:  " + getundovalsex);
		   		 		  	valserrBool = true;
		   		 		  }
		   		 		  
		   		 		  if(!valserrBool){
		   		 		  	
		   		 		  	try{

		   		 		  		PreparedStatement ps = null;
		   		 		  		
		   		 		  		// Every column in the key must match exactly. Semester is bound to
		   		 		  		// scgrdprd and course grade to scgrade, so the order of the binds
		   		 		  		// below must stay paired with this column list.
		   		 		  		String tmpqS = "delete from schedprd where scyear = ? " +
		   		 		  					   "and scdistrict = ? " +
		   		 		  					   "and scschool = ? " +
		   		 		  					   "and scsidno = ? " +
		   		 		  					   "and scsec = ? " +
		   		 		  					   "and sctea = ? " +
		   		 		  					   "and sccor = ? " +
		   		 		  					   "and scgrdprd = ? " +
		   		 		  					   "and scgrade = ? " +
		   		 		  					   "and scclsprd = ? " +
		   		 		  					   "and scclsrm = ? ";

		   		 		  		try{
		   		 	   		 		
		   		 		  			System.out.println("query to delete student schedule records in undo action 'tmpqS' is:  " + tmpqS);
		   		 	   		 		
		   		 		  			ps = dlink.prepareStatement(tmpqS, false);
		   		 		  			
		   		 		  			ps.setString(1, userYrS);
		   		 		  			ps.setString(2, userDistrictS);
		   		 		  			ps.setString(3, userSchoolS);
		   		 		  			ps.setString(4, sidnoS);
		   		 		  			ps.setString(5, sectionS);
		   		 		  			ps.setString(6, teaS);
		   		 		  			ps.setString(7, courseS);
		   		 		  			ps.setString(8, semesterS);
		   		 		  			ps.setString(9, coursegdS);
		   		 		  			ps.setString(10, classpdS);
		   		 		  			ps.setString(11, roomS);
		   		 	   		 		
		   		 		  			int delokI = ps.executeUpdate();
		   		 		  			
		   		 		  			// Only exactly one deleted row counts as a success. If zero
		   		 		  			// rows match, or more than one row shares the key, the row is
		   		 		  			// reported as a problem but the loop continues.
		   		 		  			if(delokI == 1){
		   		 		  				
		   		 		  				// increase the count of records deleted
		   		 		  				
		   		 		  				delCntI = delCntI + 1;
		   		 		  				
		   		 		  				// Resource counts are adjusted by -1 only for semesters 1
		   		 		  				// to 4. Other semester values delete the row without
		   		 		  				// touching the counts.
		   		 		  				if(semesterS.equals("1") ||
		   		 		  				   semesterS.equals("2") ||
		   		 		  				   semesterS.equals("3") ||
		   		 		  				   semesterS.equals("4")){
		   				    			
		   		 	    					// update semester resource counts
		   			   					
		   		 							updateresocnts(sectionS,
		   		 										   semesterS,
		   		 										   -1,
		   		 										   userDistrictS,
		   		 										   userSchoolS,
		   		 										   userYrS);
		   		 		  				}
		   		 		  				
		   		 		  				// restore unscheduled, based in where the key is:  scsidno + sccor + scgrade
		   		 		  				
		   		 		  				try{
		   		 		  					
		   		 		  					// The restore key is a plain concatenation of sidno,
		   		 		  					// course and course grade with no separator. Different
		   		 		  					// triples can therefore form the same key, for example
		   		 		  					// "12"+"3" and "1"+"23".
		   		 		  					if(unschedUndoHM.containsKey(sidnoS + courseS + coursegdS)){
		   		 		  						
		   		 		  						ResultSet tRS = (ResultSet)unschedUndoHM.get(sidnoS + courseS + coursegdS);
		   		 		  						
		   		 		  						// first() needs a scrollable ResultSet that is still
		   		 		  						// open. If it fails, the catch below skips the
		   		 		  						// restore for this row, and the map entry is not
		   		 		  						// removed.
		   		 		  						if(tRS != null &&
		   		 		  						   tRS.first()){
		   		 		  							
		   		 		  							String tsidnoS = tRS.getString("scsidno");
		   		 		  							String tlnameS = tRS.getString("sclname");
		   		 		  							String tfnameS = tRS.getString("scfsname");
		   		 		  							String tmidnameS = tRS.getString("scmidname");
		   		 		  							String tcocodeS = tRS.getString("sccorcode");
		   		 		  							String tcourseS = tRS.getString("sccor");
		   		 		  							String tteaS = tRS.getString("sctea");
		   		 		  							String tcoursegdS = tRS.getString("scgrade");
		   		 		  							String tstaffnumS = tRS.getString("scstaffnum");
		   		 		  							String tscheddateS = tRS.getString("scscheddate");
		   		 		  							String tschtypeS = tRS.getString("scschtype");
		   		 		  							String thalfyearS = tRS.getString("schalfyear");
		   		 		  							String talternateS = tRS.getString("scchar5");
		   		 		  							String tearequestS = tRS.getString("scchar3");
		   		 		  							
		   		 		  							scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,
		   		 		  																					 userYrS,
		   		 		  																					 userDistrictS,
		   		 		  																					 userSchoolS,
		   		 		  																					 sidnoS,
		   		 		  																					 tcourseS,
		   		 		  																					 tcoursegdS,
		   		 		  																					 true,
		   		 		  																					 true);
		   		 		  							
		   		 		  							// The request is re-inserted only when no
		   		 		  							// unscheduled request already exists for this
		   		 		  							// student, course and grade. This keeps duplicates
		   		 		  							// out when the same key is restored twice.
		   		 		  							if(!cr.checkexistingUnscheduledOnly()){

		   		 		  								scSchedprdRecordUtility sr = new scSchedprdRecordUtility();
		   		 		  								
		   		 		  								sr.insertUnscheduledRequest(tsidnoS,
		   		 		  																tlnameS,
		   		 		  																tfnameS,
		   		 		  																tmidnameS,
		   		 		  																tcocodeS,
		   		 		  																tcourseS,
		   		 		  																tteaS,
		   		 		  																tcoursegdS,
		   		 		  																tstaffnumS,
		   		 		  																tscheddateS,
		   		 		  																tschtypeS,
		   		 		  																thalfyearS,
		   		 		  																talternateS,
		   		 		  																tearequestS,
		   		 		  																userYrS,
		   		 		  																userDistrictS,
		   		 		  																userSchoolS,
		   		 		  																dlink,
		   		 		  																"");
		   		 		  								
		   		 		  							}
		   		 		  						}
		   		 		  								   		 		  						
		   		 		  						// The entry is removed whether or not the restore
		   		 		  						// happened, so each key is restored at most once.
		   		 		  						unschedUndoHM.remove(sidnoS + courseS + coursegdS);
		   		 		  					}
		   		 		  				}catch(Exception restoreun){
		   		 		  					restoreun.printStackTrace();
		   		 		  				}
		   		 		  			}else{
		   		 		  				
			   						    msgS = "Problem found while deleting schedule record for:\n\n";
			   						    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
			   						    msgS = msgS + "Sidno:  " + sidnoS + "\n";
			   						    msgS = msgS + "Section:  " + sectionS + "\n";
			   						    msgS = msgS + "Course:  " + courseS + "\n";
			   						    msgS = msgS + "Teacher:  " + teaS + "\n";
			   						    msgS = msgS + "Semester:  " + semesterS + "\n\n";
		   		 		  				
		   		 		  				myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   		 		  				
		   		 		  			}
		   		 		  			
		   						}catch(Exception delschedex){

		   						    msgS = "Problem found while deleting schedule record for:\n\n";
		   						    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
		   						    msgS = msgS + "Sidno:  " + sidnoS + "\n";
		   						    msgS = msgS + "Section:  " + sectionS + "\n";
		   						    msgS = msgS + "Course:  " + courseS + "\n";
		   						    msgS = msgS + "Teacher:  " + teaS + "\n";
		   						    msgS = msgS + "Semester:  " + semesterS + "\n\n";

		   						    if(delschedex.getMessage() != null &&
		   						       delschedex.getMessage().trim().indexOf("does not exist",0) >= 0){
		   						    	msgS = msgS + "Schedule file may not exist (Contact PAMS)\n\n";
		   						    }

		   						    // A statement failure, unlike a row count other than one,
		   						    // stops the whole loop. Rows already deleted stay deleted,
		   						    // undoV and unschedUndoHM are left unchanged, and the undo
		   						    // dialog stays open.
		   						    msgS = msgS + "Stopping the deletion process";
		   							
		   						    myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   						    
		   						    try{
		   		   		  		 		dm.setVisible(false);
		   		   		  		 		dm.dispose();
		   		   		  		 		dm = null;
		   		   		  		 	}catch(Exception closesdmex){}
		   						    
		   						    return;   // stops the deletion process here
		   						}

		   		 		  	}catch(Exception trydeleteex){
		   		 		  		
		   		 		  		System.out.println("exception trydeleteex is:  " + trydeleteex);
		   		 		  		
		   					    msgS = "Problem found while deleting schedule record for:\n\n";
		   					    msgS = msgS + "Name: " + lnameS + " " + fnameS + ", " + midnameS + "\n";
		   					    msgS = msgS + "Sidno:  " + sidnoS + "\n";
		   					    msgS = msgS + "Section:  " + sectionS + "\n";
		   					    msgS = msgS + "Course:  " + courseS + "\n";
		   					    msgS = msgS + "Teacher:  " + teaS + "\n";
		   					    msgS = msgS + "Semester:  " + semesterS + "\n\n";
		   						
		   					    myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  										  msgS,
		   		 		  										  true);
		   		 		  	}
		   		 		  	
		   		 		  }else{
		   		 		  	
		   					myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 		  							  "Problem deleting table record number:  " + nxtI,
		   		 		  							  true);
		   		 				
		   		 		  }
		   		 		}
		   		 			
		   		 		try{
		   		 	 		dm.setVisible(false);
		   		 	 		dm.dispose();
		   		 	 		dm = null;
		   		 	 	}catch(Exception closedmex){}
		   		 		
		   		 		// Memory is cleared only if every listed record was deleted. After a
		   		 		// partial success, undoV still holds the lines already deleted, so a later
		   		 		// undo lists them again and reports them as failures.
		   		 		if(delCntI == tmpV.size()){
		   		 			undoV.removeAllElements();
		   		 			unschedUndoHM = new HashMap();
		   		 		}
		   		 		
			   		 	myDialog = new showDialog(undodialogJD.getContentPane(),
		   		 								  "Number of schedule records deleted:  " + delCntI,
		   		 								  true);

		   		 		undodialogJD.setVisible(false);
		   		 		undodialogJD.dispose();
		   		 		
				   	 }
		   		 });
		   		 
		   		 undoprintB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){
		   		 		
		   		 		// The print action prints whatever undoTable holds at the time of the
		   		 		// click. pageCount is reset so the printout starts at page one.
		   		 		prtTable = undoTable;
		   		 		pageCount = 0;
		   		 		
		   		 		FullPrintJob1();
		   		 	}
		   		 });
		   		 
		   		 undocancelB.addActionListener(new ActionListener(){
		   		 	
		   		 	public void actionPerformed(ActionEvent e){
		   		 		undodialogJD.setVisible(false);
		   		 		undodialogJD.dispose();
		   		 	}
		   		 });
		   		 
		   		 // DefaultTableModel treats each element of tmpV as a row Vector and
		   		 // stuselheadersV as the column names.
		   		 DefaultTableModel undodm = new DefaultTableModel(tmpV, stuselheadersV);
				 						
				 final TableSorter undoTableSorter = new TableSorter(undodm);
				 
				 // Now create a JTable
				 
				 undoTable = new JTable(undoTableSorter);
				 
				 JCheckBox checkChangeUndo = new JCheckBox();
				
				 // The sorter's editing flag is turned on when the check box is selected and
				 // turned off again by any press on the header. The shown code never clears it
				 // when the box is unselected.
				 checkChangeUndo.addChangeListener(new ChangeListener(){
				 	
					 public void stateChanged(ChangeEvent e){
					 	if(checkChangeUndo.isSelected()){
					 		undoTableSorter.editing = true;
					 	}
					 }
				 });
					 
				 final JTableHeader aHeader = undoTable.getTableHeader();
				 
				 aHeader.setReorderingAllowed(false);

				 aHeader.addMouseListener(new MouseAdapter(){
					 
					 public void mousePressed(MouseEvent me){
						 undoTableSorter.editing = false;	
					 }
				 });
				 
				 undoTable.getTableHeader().setReorderingAllowed(false);
				 undoTable.setCellSelectionEnabled(true);
				 undoTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				 undoTableSorter.addMouseListenerToHeaderInTable(undoTable, checkChangeUndo);
				 undoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				 
				 JScrollPane undoScroll = new JScrollPane(undoTable,
						  								  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						  								  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				 				 
				 setStuSelColumnInfo(undoTable);
					
				 try{
					 undomidP.add(undoScroll);
				 }catch(Exception addscrollRmEx){
					 System.out.println("in 'createSummaryTable', exception addscrollRmEx is:  " + addscrollRmEx);
					 myDialog = new showDialog(undodialogJD.getContentPane(),
											   "Unable to generate the table on the screen",
											   true);
				 }
	
				 undomidP.revalidate();
				 undomidP.repaint();
				 undomidP.setVisible(true);
				 undoScroll.setVisible(true);
				 undoTable.setVisible(true);
				    
				 // The dialog is made visible before its preferred viewport size and overall size
				 // are set, so the final 770 by 550 size is applied after it is already showing.
				 undodialogJD.setVisible(true);
				
				 undoTable.setPreferredScrollableViewportSize(new Dimension(710,400));
				 undodialogJD.setSize(770,550);
		   		 
		   		}else{
		   		 	
		   			myDialog = new showDialog(thisPane,
		   					 		          "No records were found in memory\nto 'undo'.",
		   					 		          true);
		   		}
		   		 	 
		   	 }catch(Exception readinex){
		   	 	readinex.printStackTrace();
		   	 	System.out.println("exception readinex is:  " + readinex);
		   	 }
		   	 
		   }
				 
	 }catch(Exception showundodialogex){
				 	
		System.out.println("exception showundodialogex is:  " + showundodialogex);
				 	
		myDialog = new showDialog(thisPane,
	 		  			  		  "Problem occurred while tyring to show\nthe 'undo' dialog",
	 		  			  		  true);
	 }
				
   }

    /** This is for turning off double buffering for printing
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /** This is for turning double buffering back on after printing
     */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    //- Page format used by the printer job
    //- *********************************************************************************************************
    public class mypgFormat extends PageFormat {
        double x0 = 0;
        double y0 = 0;
        /**
         * Width and height are in points, and the imageable area is the whole page with its origin
         * at 0,0. Coordinates in drawShapesStuPrint are therefore page coordinates.
         */
        int A4Height = 842;
        int A4Width = 850;

        public double getHeight() {
            return A4Height;
        }

        public double getImageableHeight() {
            return A4Height;
        }

        public double getWidth() {
            return A4Width;
        }

        public double getImageableWidth() {
            return A4Width;
        }

        public double getImageableX() {
            return x0;
        }

        public double getImageableY() {
            return y0;
        }
    }

    //- *********************************************************************************************************

    //- *********************************************************************************************************
    public void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // defaultPage works on a copy of the given mypgFormat and fills in the printer's default
        // size and orientation.
        PageFormat pf = job.defaultPage(new mypgFormat());
        PageFormat format = pf;
        // 0 is PageFormat.LANDSCAPE.
        pf.setOrientation(PageFormat.LANDSCAPE);
        // The printer may adjust the format to what it can actually print, so the validated one is
        // what is passed to setPrintable.
        pf = job.validatePage(pf);

        // Double buffering is turned off while rendering, so painting goes straight to the printer
        // Graphics rather than an offscreen image. It is turned back on after print() returns or
        // fails.
        disableDoubleBuffering(getContentPane());
        job.setPrintable(this, pf);
        try {
            //-[************************]
            //-'job.print()' will call print(g,f,pi) below
            job.print();
            //-[************************]

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        enableDoubleBuffering(getContentPane());
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        // PrinterJob asks for page indexes 0, 1, 2 and so on, and only index 0 exists here. Each
        // print() call therefore produces one sheet, and processstuprint does the paging by moving
        // startndexI and endndexI between calls.
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }

        disableDoubleBuffering(getContentPane());
        drawShapesStuPrint(g);
        enableDoubleBuffering(this);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws one page of the report: the heading, the column titles and
     * the table rows from startndexI to endndexI
     */
    public void drawShapesStuPrint(Graphics g2) {
        String Page = "Page  " + pageCount;
        Color fg3D = Color.lightGray;
        g2.setColor(Color.black);

        //-print date time
        //############################################################################################################
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();

        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";

        String currdate = null;
        String currtime = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3); //move ahead 3 seconds

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;

        //############################################################################################################

        int x = 60;
        int y = 50;

        //-first print the date and time
        g2.setFont(new Font("Courier", Font.BOLD, 9));

        int dateLenI = repdate.length();
        int pageLenI = Page.length();
        int schHeadLenI = SchoolS.length();
        int ttlCharsInMainHeadI = dateLenI + pageLenI + schHeadLenI;
        // 115 is the heading width in characters, and the leftover is split on both sides of the
        // school name. For example, the date-time is 18 characters ("MM/dd/yyyy" + " " + " hh:mm
        // "), "Page  3" is 7 and a 20-character school name gives 45. (115 - 45) / 2 = 35, and the
        // loop below adds 34 spaces on each side. If the text is longer than 115, no spaces are
        // added. SchoolS must be non-null before printing, or length() throws.
        int toAddAroundSchI = (115 - ttlCharsInMainHeadI) / 2;
        //-make a string of spaces to be added around the school name
        String spacesS = "";
        // The loop starts at 1 with "<", so it appends one space fewer than toAddAroundSchI.
        for (int leftSI = 1; leftSI < toAddAroundSchI; leftSI++) { spacesS = spacesS + " "; }

        g2.drawString(repdate + spacesS + SchoolS + spacesS + Page, x, y);

        String titleS = "STUDENT SCHEDULES SELECTED TO CREATE";
        // This compares references: only when the printed table is the same object as undoTable
        // does the title say DELETE.
        if (prtTable == undoTable) {
            titleS = "STUDENT SCHEDULES SELECTED TO DELETE";
        }

        int titleLenI = titleS.length();
        // The title is centred on 123 characters. The 36-character CREATE title gives (123 - 36) /
        // 2 = 43, so 42 spaces go on each side.
        int titleSpacesI = (123 - titleLenI) / 2;
        spacesS = "";
        for (int leftSI = 1; leftSI < titleSpacesI; leftSI++) { spacesS = spacesS + " "; }

        y = 65; g2.drawString(spacesS + titleS + spacesS, x, y);
        //-************************************************************************************************************

        //-go to next line
        y = 80;

        //-the row to print next
        int currRowToPrintI = 0;

        int max = 0, z = 0, k = -1, size = 0;
        String colName = null;
        int rows = prtTable.getRowCount();
        int row = 0, col = 0, resultlen = 0;

        //-Student Column Headings
        //*******************************************************************
        try {
            g2.drawString("Student Name", x + 25, y);
        } catch (Exception aioobe1) { System.out.println("exception aioobe1 in drawShapesStuPrint is:  " + aioobe1); }
        try {
            g2.drawString("Sidno", x + 155, y);
        } catch (Exception aioobe2) { System.out.println("exception aioobe2 in drawShapesStuPrint is:  " + aioobe2); }
        try {
            g2.drawString("Gd", x + 208, y);
        } catch (Exception aioobe3) { System.out.println("exception aioobe3 in drawShapesStuPrint is:  " + aioobe3); }
        try {
            g2.drawString("E", x + 225, y);
        } catch (Exception aioobe4) { System.out.println("exception aioobe4 in drawShapesStuPrint is:  " + aioobe4); }
        try {
            g2.drawString("G", x + 238, y);
        } catch (Exception aioobe5) { System.out.println("exception aioobe5 in drawShapesStuPrint is:  " + aioobe5); }
        //-*******************************************************************
        //-Teacher Column Headings
        //-*******************************************************************
        try {
            g2.drawString("Teacher", x + 253, y);
        } catch (Exception aioobe6) { System.out.println("exception aioobe6 in drawShapesStuPrint is:  " + aioobe6); }
        //-*******************************************************************
        //-Course Column Headings
        //-*******************************************************************
        try {
            g2.drawString("Course", x + 350, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Section", x + 435, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Gd", x + 505, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("S", x + 525, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Cp", x + 540, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Room", x + 558, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        //-*******************************************************************

        //************************************************************************************************************
        //- Student Info
        //************************************************************************************************************
        String nameS = "";
        String sidnoS = "";
        String stgradeS = "";
        String ethnicS = "";
        String genderS = "";
        //-- - - - -
        String teaS = "";
        //-- - - - -
        String courseS = "";
        String sectionS = "";
        String crsgdS = "";
        String semesterS = "";
        String classpdS = "";
        String roomS = "";
        //-- - - - -
        String myrowcntS = "";
        int myrowcntrI = 0;

        //-shaded record counter
        int shadecntrI = 0;

        //-make next line below the headings
        y = y + 10;

        // Rows use an 8-point font on a 10-point line step, which leaves a gap for the shading
        // band.
        g2.setFont(new Font("Courier", Font.PLAIN, 8));

        for (int nRowI = startndexI; nRowI <= endndexI; nRowI++) {
            try {
                // The printed row numbers are 1-based, while nRowI is the 0-based model index.
                myrowcntrI = nRowI + 1;
                myrowcntS = "";
                myrowcntS = myrowcntS + myrowcntrI;

                // Every column is read from the model as a String. Any exception in this row is
                // swallowed by the catch below, so that row is neither drawn nor advances y.
                nameS = (String)prtTable.getModel().getValueAt(nRowI, 0);
                if (nameS == null) { nameS = ""; } nameS = nameS.trim();
                nameS = fixFieldLen(nameS, 25, true);

                sidnoS = (String)prtTable.getModel().getValueAt(nRowI, 1);
                if (sidnoS == null) { sidnoS = ""; } sidnoS = sidnoS.trim();
                sidnoS = fixFieldLen(sidnoS, 9, true);

                stgradeS = (String)prtTable.getModel().getValueAt(nRowI, 2);
                if (stgradeS == null) { stgradeS = ""; } stgradeS = stgradeS.trim();
                stgradeS = fixFieldLen(stgradeS, 2, false);

                ethnicS = (String)prtTable.getModel().getValueAt(nRowI, 3);
                if (ethnicS == null) { ethnicS = ""; } ethnicS = ethnicS.trim();
                ethnicS = fixFieldLen(ethnicS, 1, false);

                genderS = (String)prtTable.getModel().getValueAt(nRowI, 4);
                if (genderS == null) { genderS = ""; } genderS = genderS.trim();
                genderS = fixFieldLen(genderS, 1, false);

                teaS = (String)prtTable.getModel().getValueAt(nRowI, 5);
                if (teaS == null) { teaS = ""; } teaS = teaS.trim();
                teaS = fixFieldLen(teaS, 25, true);

                courseS = (String)prtTable.getModel().getValueAt(nRowI, 6);
                if (courseS == null) { courseS = ""; } courseS = courseS.trim();
                courseS = fixFieldLen(courseS, 16, true);

                sectionS = (String)prtTable.getModel().getValueAt(nRowI, 7);
                if (sectionS == null) { sectionS = ""; } sectionS = sectionS.trim();
                sectionS = fixFieldLen(sectionS, 12, true);

                crsgdS = (String)prtTable.getModel().getValueAt(nRowI, 8);
                if (crsgdS == null) { crsgdS = ""; } crsgdS = crsgdS.trim();
                crsgdS = fixFieldLen(crsgdS, 2, false);

                semesterS = (String)prtTable.getModel().getValueAt(nRowI, 9);
                if (semesterS == null) { semesterS = ""; } semesterS = semesterS.trim();
                semesterS = fixFieldLen(semesterS, 1, false);

                classpdS = (String)prtTable.getModel().getValueAt(nRowI, 10);
                if (classpdS == null) { classpdS = ""; } classpdS = classpdS.trim();
                classpdS = fixFieldLen(classpdS, 2, false);

                roomS = (String)prtTable.getModel().getValueAt(nRowI, 11);
                if (roomS == null) { roomS = ""; } roomS = roomS.trim();
                roomS = fixFieldLen(roomS, 6, true);

                // Rows are shaded alternately, starting with the first. A value of 0 shades the
                // row and moves to 1, and the next row counts back to 0 without shading.
                if (shadecntrI == 0) {
                    shadecntrI = 1;
                    g2.setColor(new Color(221, 221, 221));
                    // The band runs from 5 above the baseline to 1 below it, so it sits behind the
                    // 8-point text. Its 590 width spans out to the Room column.
                    g2.fillRect(x, y - 5, 590, 6);
                    // The colour is reset so the row text is drawn in black over the band.
                    g2.setColor(Color.black);
                } else {
                    shadecntrI = shadecntrI - 1;
                }

                g2.drawString(myrowcntS, x, y);
                g2.drawString(nameS, x + 25, y);
                g2.drawString(sidnoS, x + 155, y);
                g2.drawString(stgradeS, x + 208, y);
                g2.drawString(ethnicS, x + 224, y);
                g2.drawString(genderS, x + 238, y);
                g2.drawString(teaS, x + 253, y);
                g2.drawString(courseS, x + 350, y);
                g2.drawString(sectionS, x + 435, y);
                g2.drawString(crsgdS, x + 505, y);
                g2.drawString(semesterS, x + 525, y);
                g2.drawString(classpdS, x + 540, y);
                g2.drawString(roomS, x + 558, y);
                //-*******************************************************************
                y = y + 10;

            } catch (Exception prtmaininfoex) { }
        }
    }

    /**
     * Returns valS trimmed and forced to exactly lenI characters. It pads with spaces on the right
     * when right is true (left-aligned), or on the left otherwise, and cuts longer text to its
     * first lenI characters. For example, ("7", 2, false) gives " 7", and ("ABCDEFG", 3, true)
     * gives "ABC". A null value is treated as empty.
     */
    String fixFieldLen(String valS, int lenI, boolean right) {
        String returnStrS = "";
        if (valS == null) { valS = ""; } valS = valS.trim();


        try {
            returnStrS = valS;

            if (returnStrS.length() != lenI) {
                if (returnStrS.length() < lenI) {
                    // This is only reached when the text is shorter than lenI, so at least one
                    // space is always needed before the length check.
                    while (true) {
                        if (right == true) {
                            returnStrS = returnStrS + " ";
                        } else {
                            returnStrS = " " + returnStrS;
                        }

                        if (returnStrS.length() >= lenI) { break; }
                    }

                } else {
                    try {
                        returnStrS = returnStrS.substring(0, lenI);
                    } catch (Exception extValEx) {
                        System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                        System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                        returnStrS = "";
                        while (true) {
                            returnStrS = returnStrS + " ";
                            if (returnStrS.length() >= lenI) { break; }
                        }
                    }
                }
            }

        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            while (true) {
                returnStrS = returnStrS + " ";
                if (returnStrS.length() >= lenI) { break; }
            }
        }

        return returnStrS;
    }

    /**
     * Starts the print thread and shows a dialog that lets the user
     * cancel the print job
     */
    //- *********************************************************************************************************
    private void FullPrintJob1() {
        // The print thread is started before the cancel dialog is built, so printing can begin
        // while the dialog is still being laid out.
        try {
            Continue = true;
            printThread1 = new PrintingThreadOne();
            printThread1.start();
        } catch (Exception exc) {
            System.out.println("inside of 'FullPrintJob1', exception exc is:  " + exc);
        }

        //bring up dialog with cancel button
        cancelDialogOne = new JDialog();
        cancelDialogOne.setTitle("Currently Processing Printing... Please Wait");

        //labels
        PAMSLabel waitLabel = new PAMSLabel("Please Wait...", "This may take a few minutes depending on the size of the print job.", true, false);

        //buttons
        UIButton cancelButton = new UIButton("  Cancel  Print  Job", "Stops Processing Print Job");

        Container tempPane = cancelDialogOne.getContentPane();
        tempPane.setLayout(new GridLayout(2, 1));
        tempPane.setBackground(new Color(102, 153, 153));

        tempPane.add(waitLabel);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.setBackground(new Color(102, 153, 153));
        buttonPanel.add(cancelButton);
        tempPane.add(buttonPanel);

        Continue = true;
        // Cancelling only closes the dialog and clears Continue. The printing thread keeps its own
        // reference to the dialog and disposes it again when it finishes.
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                cancelDialogOne.setVisible(false);
                cancelDialogOne.dispose();
                Continue = false;
            }
        });

        cancelDialogOne.setBounds(1, 260, 350, 100);
        cancelDialogOne.toFront();

        cancelDialogOne.setVisible(true);
    }

    /**
     * This is the thread that prints the student schedules
     */
    class PrintingThreadOne extends Thread {

        public void run() {
            //-one time thru loop in PrintingThreadOne
            try {
                // The thread exits without printing if there is no print thread or the job was
                // cancelled before it got this far.
                if (printThread1 == null) { return; }
                if (Continue == false) { return; }
                // Any progress window left from an earlier run is closed before a new one is
                // created, so only one is on screen.
                try {
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'PrintingThreadOne run()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }

                pBar = new progress(thisFrame, "Processing, please wait", 0, "0");
                pBar.setSize(400, 80);
                pBar.setLocation(50, 250);
                pBar.label.setText("Wait...");
                // The bar is hidden and only the "Wait..." label shows, because no row progress is
                // reported.
                pBar.bar.setVisible(false);
                pBar.setVisible(true);
                pBar.repaint();

                pBar.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) { e.getWindow().dispose(); }
                });

                //-print student schedules
                processstuprint();

            } catch (Exception runAllEx) {
                System.out.println("in 'run()' of PrintingThreadOne, exception runAllEx is:  " + runAllEx);
            }

            // This cleanup runs whether printing finished or threw. Each step has its own catch so
            // a failure in one still lets the other run.
            try {
                cancelDialogOne.dispose();
            } catch (Exception closeCanEx) {
            }

            try {
                pBar.setVisible(false);
                pBar.dispose();
                // pBar is cleared so the next run does not try to dispose a window that is already
                // gone.
                pBar = null;
            } catch (Exception closePbarEx) {
            }
        }
    }

    /**
     * Walks through the table rows and prints them a page at a time
     */
    public void processstuprint() {
        try {
            boolean somethingtoprintB = false, donePrintingB = false;
            // With an empty table the user gets a message and nothing is sent to the printer.
            if (prtTable.getRowCount() < 1) {
                myDialog = new showDialog(this.getContentPane(), "No records available to print", true);
                return;
            }

            //-keep a row counter and know the max #rows per page when printing
            int currrowcntrI = 0;

            String tmpcourseS = "";
            // These are reset so each run starts from the first row; the loop below sets the real
            // end of each page.
            startndexI = 0; endndexI = prtTable.getRowCount();
            for (int nxtRowI = 0; nxtRowI < prtTable.getRowCount(); nxtRowI++) {
                somethingtoprintB = true;

                // Printing stops between rows as soon as printThread1 is null.
                if (printThread1 == null) { return; }
                Object tmpobj = prtTable.getModel().getValueAt(nxtRowI, 5);
                if (tmpobj != null) { tmpcourseS = tmpobj.toString(); } else { tmpcourseS = ""; }
                if (tmpcourseS == null) { tmpcourseS = ""; } tmpcourseS = tmpcourseS.trim();

                currrowcntrI = currrowcntrI + 1;
                // A page break happens once the counter passes stumaxRowPrintI, so each page holds
                // stumaxRowPrintI + 1 rows. For example, with stumaxRowPrintI = 40 and 100 rows,
                // pages cover rows 0-40 and 41-81, and the rest is printed after the loop. The
                // second test fires when the counter reaches the row count, which only matters
                // when everything fits on the first page.
                if (currrowcntrI > stumaxRowPrintI || currrowcntrI >= prtTable.getRowCount()) {
                    //-reset the record counter
                    currrowcntrI = 0;

                    endndexI = nxtRowI;
                    // donePrintingB is only set when a break lands on the last row, and it stops
                    // the extra print call below from repeating that page.
                    if (endndexI >= prtTable.getRowCount() - 1) { donePrintingB = true; }

                    // The page number goes up before printing, so the first sheet shows "Page  1".
                    pageCount = pageCount + 1;
                    print();

                    //-the next startndex
                    startndexI = nxtRowI + 1;
                }
            }

            try {
                if (somethingtoprintB == true && donePrintingB != true) {
                    //- force the last bit of rows to print
                    endndexI = prtTable.getRowCount();
                    pageCount = pageCount + 1;
                    print();
                }
            } catch (Exception drawresetEx) {
            }
        } catch (Exception proceAllEx) {
            System.out.println("in 'processstuprint', exception proceAllEx is:  " + proceAllEx);
            // Any failure while paging ends the whole report with this message, and pages already
            // sent stay printed.
            myDialog = new showDialog(this.getContentPane(), "Unable to print the report\n\nContact your system administrator", true);
        }
    }

    // Test to see if there is a team match, show dialog if
    // there is not.
    private void testShowTeamWarning(ResultSet tmpstuRS,
            String mschedteamS, Container inpane,
            String insidnoS, String insectionS, String instulnameS,
            String instufnameS) {
        try {
            String stuidnoS;
            String stuteamS;
            if (mschedteamS == null) {
                mschedteamS = "";
            }
            mschedteamS = mschedteamS.trim();
            if (insectionS == null) {
                insectionS = "";
            }
            insectionS = insectionS.trim();
            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();
            if (instulnameS == null) {
                instulnameS = "";
            }
            instulnameS = instulnameS.trim();
            if (instufnameS == null) {
                instufnameS = "";
            }
            instufnameS = instufnameS.trim();
            if (tmpstuRS == null) {
                return;
            }
            // first() moves the cursor back to the first row, so the result set must be
            // scrollable, and the caller's cursor position is not kept.
            if (!tmpstuRS.first()) {
                return;
            }
            // There is nothing to compare without a section team or a sidno, so the rows are not
            // scanned.
            if (mschedteamS.equals("")) {
                return;
            }
            if (insidnoS.equals("")) {
                return;
            }
            // This is a do-while because first() has already placed the cursor on a row, so that
            // row is checked before next() is called.
            do {
                stuidnoS = tmpstuRS.getString("stsidno");
                if (stuidnoS == null) {
                    stuidnoS = "";
                }
                stuidnoS = stuidnoS.trim();
                if (stuidnoS.equals(insidnoS)) {
                    stuteamS = tmpstuRS.getString("stteam");
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    // A student with a blank team never gets a warning. A blank section team or a
                    // blank sidno returns earlier, so a warning needs both teams non-blank and
                    // different.
                    if (!stuteamS.equals("")) {
                        if (!mschedteamS.equals(stuteamS)) {
                            new showDialog(inpane,
                                    "WARNING:  This student is scheduled to a master\nschedule section with a different team name than\n"
                                    + "the student's team name:\n\n"
                                    + "Sidno:  " + insidnoS + "\n" 
                                    + "Student's name:  "
                                    + instulnameS + ", " + instufnameS + "\n" 
                                    + "Student's team:  " + stuteamS + "\n\n"
                                    + "Section number:  " + insectionS + "\n"
                                    + "Section's team:  " + mschedteamS, 
                                    true);
                        }
                    }
                    // The scan stops at the first row whose sidno matches, so only that row's team
                    // is ever compared, even if the sidno appears again.
                    break;
                }
            } while (tmpstuRS.next());
        } catch (Exception showteamwarn) {
            showteamwarn.printStackTrace();
        }
    }

    /*
     * Returns -1 if cannot find name.
     */
    private int getColNumber(boolean usetblmodelBool,
            String headerS, JTable resourceTable,
            Vector headV) {
        try {
            int colI;
            String nextHeaderS;

            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();

            if (headerS.equals("")) {
                return -1;
            }

            try {
                // When true, the names come from the table model and headV is ignored. When false,
                // they come from headV and resourceTable is not touched.
                if (usetblmodelBool) {
                    if (resourceTable.getModel().getColumnCount() > 0) {
                        nextHeaderS = "";
                        for (colI = 0; colI < resourceTable.getModel().getColumnCount(); colI++) {
                            nextHeaderS = resourceTable.getModel().getColumnName(colI);
                            resourceTable.getTableHeader().getColumnModel().getColumn(colI);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return colI;
                            }
                        }
                    } else {
                        return -1;
                    }
                } else {
                    if (headV == null) {
                        return -1;
                    }
                    if (headV.size() > 0) {
                        nextHeaderS = "";
                        for (colI = 0; colI < headV.size(); colI++) {
                            nextHeaderS = headV.elementAt(colI).toString();
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return colI;
                            }
                        }
                    } else {
                        return -1;
                    }
                }
            } catch (Exception ee1) {;
            }
        } catch (Exception getresocol) {
            getresocol.printStackTrace();
        }
        return -1;
    }

    /**
     * Builds a selection dialog from the keys in controlsHM and writes the chosen values into the
     * "textfield" control. Without that control, nothing is shown.
     */
    private void displayMiscShowSelectionList(HashMap controlsHM) {
        try {
            miscShowSelectionList msl;
            Vector headersV;
            Vector dataV;
            Vector selectedV;
            Vector widthsV;
            Vector pwidthsV;
            Vector selrowsV;
            String dialogTitleS;
            String delimiterS;
            String miscdialTitleS;
            String selrowsHeaderS;
            int dialwidthI;
            int dialheightI;
            String selectedS;
            String valueS;
            boolean singleSelBool;
            JDialog myDialog;
            JTextField testTF;
            GroupLayout myDialogLayout;

            testTF = (JTextField) controlsHM.get("textfield");
            if (testTF == null) {
                return;
            }
            dialogTitleS = (String) controlsHM.get("dialogtitle");
            delimiterS = (String) controlsHM.get("delimiter");
            miscdialTitleS = (String) controlsHM.get("miscdialtitle");
            selrowsHeaderS = (String) controlsHM.get("selrowsheader");

            if (dialogTitleS == null) {
                dialogTitleS = "";
            }
            dialogTitleS = dialogTitleS.trim();
            if (delimiterS == null) {
                delimiterS = "";
            }
            // The delimiter is trimmed, so a delimiter made only of spaces joins the values with
            // nothing between them.
            delimiterS = delimiterS.trim();
            if (miscdialTitleS == null) {
                miscdialTitleS = "";
            }
            miscdialTitleS = miscdialTitleS.trim();
            if (selrowsHeaderS == null) {
                selrowsHeaderS = "";
            }
            selrowsHeaderS = selrowsHeaderS.trim();

            headersV = (Vector) controlsHM.get("headersvector");
            dataV = (Vector) controlsHM.get("datavector");
            widthsV = (Vector) controlsHM.get("widthvector");
            pwidthsV = (Vector) controlsHM.get("pwwidthsvector");
            selrowsV = (Vector) controlsHM.get("selrowsvector");
            if (headersV == null) {
                headersV = new Vector(1, 1);
            }
            if (dataV == null) {
                dataV = new Vector(1, 1);
            }
            if (widthsV == null) {
                widthsV = new Vector(1, 1);
            }
            if (pwidthsV == null) {
                pwidthsV = new Vector(1, 1);
            }
            if (selrowsV == null) {
                selrowsV = new Vector(1, 1);
            }
            // An empty header list or data list returns before any dialog is built, so the text
            // field keeps its old text.
            if (headersV.size() < 1) {
                return;
            }
            if (dataV.size() < 1) {
                return;
            }

            // A missing "dialwidth" or "dialheight" key, or a value that is not a number, throws
            // here. The outer catch prints it and no dialog appears.
            dialwidthI = Integer.parseInt(controlsHM.get("dialwidth").toString());
            dialheightI = Integer.parseInt(controlsHM.get("dialheight").toString());

            // Only negative sizes fall back to 500. Zero is passed through unchanged.
            if (dialwidthI < 0) {
                dialwidthI = 500;
            }
            if (dialheightI < 0) {
                dialheightI = 500;
            }

            // A missing or non-"true" "singlemode" value gives false, so multiple selection is the
            // default.
            singleSelBool = Boolean.parseBoolean((String) controlsHM.get("singlemode"));

            myDialog = new JDialog();

            myDialog.setTitle(dialogTitleS);
            myDialog.setAlwaysOnTop(true);
            myDialog.setMinimumSize(new Dimension(200, 400));


            myDialogLayout = new javax.swing.GroupLayout(myDialog.getContentPane());
            myDialog.getContentPane().setLayout(myDialogLayout);
            myDialogLayout.setHorizontalGroup(
                    myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
            myDialogLayout.setVerticalGroup(
                    myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));

            msl = new miscShowSelectionList(master, myDialog,
                    singleSelBool, dataV, miscdialTitleS, headersV, widthsV,
                    pwidthsV, delimiterS,
                    selrowsV, selrowsHeaderS, dialwidthI, dialheightI);

            selectedV = msl.getVector();
            if (selectedV == null) {
                selectedV = new Vector(1, 1);
            }

            selectedS = "";
            // Blank values are skipped and the rest are joined with the delimiter. For example,
            // "A", " ", "B" with "," gives "A,B", with no empty field and no leading delimiter.
            for (int sI = 0; sI < selectedV.size(); sI++) {
                valueS = selectedV.elementAt(sI).toString();
                if (valueS == null) {
                    valueS = "";
                }
                valueS = valueS.trim();
                if (valueS.equals("")) {
                    continue;
                }
                if (selectedS.equals("")) {
                    selectedS = valueS;
                } else {
                    selectedS += delimiterS + valueS;
                }
            }
            if (selectedS == null) {
                selectedS = "";
            }
            selectedS = selectedS.trim();
            // An empty selection is written as "ALL" rather than left blank.
            if (selectedS.equals("")) {
                selectedS = "ALL";
            }
            testTF.setText(selectedS);

            	try {
            		// The dialog is disposed only after the selection has been read and written to
            		// the text field. A failure here is printed and does not undo the text already
            		// set.
            		myDialog.dispose();
            		myDialog = null;
            	}
            	catch (Exception closeschd) {
            		closeschd.printStackTrace();
            	}
        } catch (Exception showlist) {
            showlist.printStackTrace();
        }
    }

    public String getVersion() {
        return VERSION;
    }
} // end scLoadStuSchedules
