/*
 * Builds a Swing window that writes an alternate schedule for chosen students. For each checked
 * semester and selected class period, it takes each ticked student's current schedprd row in a
 * section not saved as locked. It places the student in a section of that period and semester that
 * accepts students and has a different teacher, and inserts the result into altschedprd. Control
 * runs from the constructor (security check, table creation, main screen) into getSetup's modal
 * dialog. Its Ok opens getUserMschedCriteria, whose Ok saves per-section accept/lock flags to
 * altresourcesetup and loads the student table. ASSIGN starts a worker thread whose run() calls
 * schedulestus. The setup values live in shared fields, so setup must be confirmed before the
 * criteria, student query and scheduling steps read them.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import pams.misc.DisplayMessage;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import PamsCoreLib.sched.reMastEditorLogic;

/**
 * Implements Runnable so the scheduling pass can run on myThread, a separate thread from the one
 * that built the window; run() calls schedulestus and then stopselection to remove the progress
 * dialog.
 */
public class scAlternateStuScheduler extends JFrame implements Runnable {
    /**
     * Appended to the titles of both the main frame and the criteria window through getVersion().
     */
    private String VERSION = "11.12.14.1 MLM";
    /**
     * Filled by buildClassPeriods from reMastEditorLogic.getClass99Periods(). Because the field is
     * static, every open instance of this window shares whichever list was loaded last.
     */
    static PamsData cpPD = null;
    /**
     * Created in the constructor from master. All SQL in this class goes through its
     * prepareStatement, executeQuery, executeUpdate and execute calls. A failure to create it is
     * only printed, and the constructor carries on.
     */
    DataLink dl = null;
    /**
     * Built on PAMSFrame's connection. It is used only for trimData, which the criteria save and
     * the altschedprd insert call with a fixed width for each value before binding it.
     */
    miscJPAMSUtils mutil = null;
    /**
     * This is the shared instance, so the delays set in createScreen apply to every tooltip in the
     * application, not only to this window's tooltips.
     */
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
    boolean stuschedActiveBool = false;
    /**
     * The four semester boxes are created once here and are not recreated by getSetup, so their
     * checked state carries over to a second SETUP. schedulestus skips any semester 1 to 4 whose
     * box is unchecked.
     */
    JCheckBox schedsem1CB = new JCheckBox("Schedule Sem 1", false);
    JCheckBox schedsem2CB = new JCheckBox("Schedule Sem 2", false);
    JCheckBox schedsem3CB = new JCheckBox("Schedule Sem 3", false);
    JCheckBox schedsem4CB = new JCheckBox("Schedule Sem 4", false);
    /**
     * getSetup replaces this box with a new checked one each time. getStus applies the enrolment
     * filter only when the box is checked and the as-of date text is non-blank.
     */
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    /**
     * When checked, schedulestus deletes the old altschedprd rows for each processed student, once
     * per run. When unchecked, it deletes every altschedprd row for the year, district and school
     * before scheduling. getSetup replaces this box with one that starts checked.
     */
    JCheckBox replaceCB = new JCheckBox("Replace ONLY Selected Stus Alt Sched", false);
    /**
     * Hidden boxes handed to TableSorter's header listener for the student table (this one) and
     * the criteria table (the next one). Their change listeners set the matching sorter's editing
     * flag when the box becomes selected.
     */
    JCheckBox stuAltSchedTblCBox = new JCheckBox();
    JCheckBox stuAltSchedMschedCritTblCBox = new JCheckBox();
    /**
     * When checked, getMasterSchedule keeps sections already at or over remax, and schedulestus
     * never drops a section from its working list. When unchecked, only sections whose load is
     * below remax are read, and a section is dropped once its count reaches remax.
     */
    JCheckBox overloadCB = new JCheckBox("Allow All Overloads", true);

    /**
     * Two-digit period strings ("01", "02", ...) chosen in setup, added in ascending column order.
     * schedulestus reads the last element as the highest period to loop to and uses contains() to
     * skip periods that were not chosen.
     */
    Vector selectedCpsV = new Vector(1, 1);

    /**
     * Access level from secadd. Anything other than "RW" makes checkSecurity return false, and the
     * constructor then stops. It is set to "RW" outright when master.pk is not "Y".
     */
    String Permit = "N/A";

    /**
     * These start from master, may be replaced by secadd's values, and are then overwritten by the
     * district and school combo listeners and by the setup Ok handler. Every query binds these,
     * trimmed, with any text after the first space removed by the Ok handler.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String lognameS = "";
    /**
     * Setup year. It defaults to the scheduling year, or to GetCurrYear's value if that lookup
     * throws. getYears parses its first two characters, so it needs to start with two digits.
     */
    String userYearS = "";
    /**
     * School number as it stood after the security check. Unless it is "700", getmyschools keeps
     * only this school and getSetup locks a non-empty school combo. refreshschcombos reselects it
     * whenever it is non-blank.
     */
    String origSchoolS = "";
    /**
     * As-of date text, normally MM/dd/yyyy. When it is blank, getSetup fills it with today's date,
     * and a value from an earlier setup is shown again on the next one.
     */
    String userasofdateS = "";
    /**
     * The grade bounds are kept as strings. getStus parses them with Integer.parseInt, so they
     * must be numeric. The defaults -1 and 12 preselect those entries in the grade combos.
     */
    String userGradeS = "-1";
    String userToGradeS = "12";
    String schoolNameS = "";
    String schoolYearS = "";
    /**
     * Today's date as MM/dd/yyyy, set each time getSetup runs and written to scchangestartdate on
     * every altschedprd row inserted.
     */
    String currdateS = "";
    /**
     * Readable lists of the chosen semesters (this one) and periods (the next one), rebuilt by the
     * setup Ok handler and repeated in both confirmation messages.
     */
    String semmsgS = "";
    String cpmsgS = "";
    /**
     * District as it stood after the security check. getDists narrows its list to this district
     * when hasKP is set and the district is not "900". refreshdistcombos reselects it whenever it
     * is non-blank.
     */
    String origDistrictS = "";

    /**
     * The calling Master. It supplies the school, district, school name and pk flag, and is passed
     * to secadd, DataLink and scGetSponsorGrades.
     */
    Master master = null;
    showDialog myDialog = null;
    /**
     * Worker thread running run(). Setting it to null is the stop signal: schedulestus checks for
     * null between steps and returns with a "prematurely terminated" message.
     */
    Thread myThread = null;
    /**
     * When true, the SQL text of the main prepared statements is printed before they run.
     */
    boolean debugBool = false;

    /**
     * Set when master.pk is "Y", which is also when secadd rights were looked up. getDists uses it
     * to narrow the district list.
     */
    boolean hasKP = false;
    /**
     * Result of the secadd permission lookup; its passType, school, district and login are copied
     * into this frame's fields.
     */
    secadd thisAdd = null;
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    /**
     * The setup combos are rebuilt on every getSetup call. Their listeners refresh one another and
     * write straight into schoolDistrictS and schoolNumberS.
     */
    JComboBox yearC = null;
    JComboBox schoolC = null;
    JComboBox districtC = null;
    JComboBox gradeC = null;
    JComboBox gradeToC = null;
    /**
     * Base banner text. The setup Ok handler appends the chosen year, district and school to it,
     * and getSetup restores the plain text each time it opens.
     */
    String toplabelS = "STUDENT ALTERNATE SCHEDULER";
    JLabel topinfoL = new JLabel(toplabelS);
    JLabel gradeLabel = new JLabel("Stu Gd From:");
    JLabel gradeToLabel = new JLabel("     Stu Gd To:");
    /**
     * Holds the as-of date text in setup. getStus reads this box directly rather than
     * userasofdateS, so the box's text is what filters students.
     */
    JTextField asofsetupT = new JTextField();
    /**
     * Course rows for the district, loaded once per scheduling run by getcourses. getcourseinfo
     * calls first() on it for every lookup, which JDBC allows only on a scrollable result set.
     */
    ResultSet coursesRS = null;

    /**
     * Student selection table. showstutable replaces it with a new JTable each time, so code
     * reaches the table through this field and never keeps an older reference.
     */
    JTable stusTbl = new JTable();
    altStuSchedLoaderTblModel altSchedStuSelTblM = null;
    JPanel stuSelTablePanel = new JPanel(new GridLayout(1,1));
    JPanel mainsetupPanel = new JPanel();
    JScrollPane stuTableSP = new JScrollPane();
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Student table headers. Columns are found by these names through gettablecolnumbyheadname.
     * Index 0 ("SEL") is the column both the model and the buttons treat as the Boolean checkbox.
     */
    Vector mystustableheadersV = new Vector(1,1);
    /**
     * Ids ticked when ASSIGN was confirmed. schedulestus processes a schedule row only when its
     * scsidno is in this list.
     */
    Vector selSidnosV = new Vector(1,1);
    /**
     * stusTbl shows its model through this sorter, so stusTbl.getModel() returns the sorter, and
     * the row numbers used on stusTbl are the sorter's rows.
     */
    TableSorter stuAltSelTblSorter = null;

    JTable mschedCritTbl = new JTable();
    /**
     * Criteria table headers. The first two, ACCEPT STUS and LOCK STUS, are the Boolean columns of
     * the criteria model, and createmschedcritVector builds rows in this exact order.
     */
    Vector mymschedcrittableheadersV = new Vector(1,1);
    /**
     * Model behind the criteria table, replaced on each showmschedcrittable call together with its
     * sorter.
     */
    altStuSchedLoaderMSchedCritTblModel altSchedMschedCritTblM = null;
    JPanel mschedCritTablePanel = new JPanel(new GridLayout(1,1));
    JScrollPane mschedCritTableSP = new JScrollPane();
    TableSorter stuAltMschedCritTblSorter = null;
    /**
     * Criteria window. It is set to null when it is closed, cancelled or confirmed.
     */
    JFrame critF = null;
    /**
     * The placeholder is replaced in createScreen by a disabled ASSIGN button; only the criteria
     * window's Ok handler enables it.
     */
    UIButton assignB = new UIButton("");
    /**
     * Parts of the progress dialog built by showProcessingMsg and released by closeprogobjects.
     * schedulestus writes its status text into processLabel.
     */
    JDialog processDialog = null;
    JPanel processPanel = null;
    JPanel processPanel2 = null;
    JLabel processLabel = null;
    JProgressBar pbar = null;

    /**
     * Runs the security check, opens the data links, makes sure altschedprd and altresourcesetup
     * exist, works out the default year and the school name, then builds the main window and opens
     * the setup dialog. A failed security check returns before anything is shown. If either table
     * cannot be confirmed or created, the screen is never built.
     */
    public scAlternateStuScheduler(Master m) {
        try {
            master = m;
            // Besides checking rights, checkSecurity loads schoolNumberS and schoolDistrictS,
            // which the lines below copy into the "original" fields.
            if (!checkSecurity()) {
                return;
            }
            try {
                dl = new DataLink(master);
            }
            catch (Exception setdl) {setdl.printStackTrace();}
            try {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            }
            catch (Exception setmutil) {setmutil.printStackTrace();}
            // Keep the district and school as they stood after security. Later combo changes
            // overwrite schoolDistrictS and schoolNumberS, but list filtering and reselection go
            // by these originals.
            origDistrictS = schoolDistrictS;
            if (origDistrictS == null) origDistrictS = "";
            origDistrictS = origDistrictS.trim();
            origSchoolS = schoolNumberS;
            if (origSchoolS == null) origSchoolS = "";
            origSchoolS = origSchoolS.trim();
            // The listener receives this frame; its class is outside this file.
            addWindowListener(new ScAlternateStuSchedulerWindowListener(this));
            // && short-circuits, so altresourcesetup is checked only when altschedprd succeeded.
            // If either call returns false, the screen and setup dialog are skipped.
            if (createaltschedprddbase() && createaltresourcesetupdbase()) {
                try {
                    // Start from GetCurrYear's value and keep a copy in tyrS, so a failing
                    // scheduling-year lookup can fall back to it.
                    GetCurrYear gc = new GetCurrYear();
                    schoolYearS = gc.getDate();
                    gc = null;
                    if (schoolYearS == null) schoolYearS = "";
                    schoolYearS = schoolYearS.trim();
                    String tyrS = schoolYearS;
                    try {
                        // Prefer the scheduling year. If this lookup throws, the current year
                        // saved in tyrS is restored.
                        scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
                        schoolYearS = sy.getSchoolYear();
                        sy = null;
                    }
                    catch (Exception getyr) {
                        schoolYearS = tyrS;
                        getyr.printStackTrace();
                    }
                    if (schoolYearS == null) schoolYearS = "";
                    schoolYearS = schoolYearS.trim();
                    // The setup dialog's year combo preselects this value.
                    userYearS = schoolYearS;
                }
                catch (Exception getdefayrerr) {
                    getdefayrerr.printStackTrace();
                    System.out.println("in constructor of scAlternateStuScheduler.java, exception 'getdefayrerr' is:  " + getdefayrerr.toString());
                }
                try {
                    // Used only in the main frame title. A failure leaves the name blank.
                    schoolNameS = master.getSchoolName();
                    if (schoolNameS == null) schoolNameS = "";
                    schoolNameS = schoolNameS.trim();
                }
                catch (Exception getschnameerr) {
                    getschnameerr.printStackTrace();
                    System.out.println("in constructor of scAlternateStuScheduler.java, exception 'getschnameerr' is:  " + getschnameerr.toString());
                }
                // createScreen must run before getSetup: it sets screenWidth and screenHeight,
                // which getSetup uses to place its dialog. Because that dialog is modal, the
                // constructor does not return until it closes.
                createScreen();
                getSetup();
            }
        }
        catch (Exception altschedconsterr) {
            altschedconsterr.printStackTrace();
            System.out.println("in the constructor of scAlternateStuScheduler.java, exception 'altschedconsterr' is:  " + altschedconsterr.toString());
            new showDialog(getContentPane(), "Problem running the alternate student scheduling program.\n\n" + altschedconsterr.toString(), true);
        }
    }

	/**
	 * Builds the main frame: a banner on top, the student table (one blank row at first) in the
	 * centre, and seven buttons along the bottom. It sizes the frame to the screen and wires the
	 * buttons. ASSIGN collects ticked ids and starts the worker thread, SETUP clears the table and
	 * reopens setup, and QUIT nulls the fields and disposes the frame.
	 */
	void createScreen()
	{
 		try
		{
			// Tooltips appear after 2 seconds and stay for 15 seconds; once dismissed, the delay
			// before showing again is 3 seconds. Popups are set to heavyweight.
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000); // milliseconds
			toolTipManager.setReshowDelay(3000);
			toolTipManager.setLightWeightPopupEnabled(false);

			try
			{
				assignB = null;
			}
			catch(Exception nullassignb) {}

			// ASSIGN stays disabled until the criteria window is confirmed, so scheduling cannot
			// start before a setup and criteria pass.
			assignB = new UIButton("ASSIGN","Assign students to an alternate schedule");
			assignB.setBackground(panelbg);
			assignB.setEnabled(false);

			UIButton selallB = new UIButton("SELALL","Select all students");
			UIButton deselStusB = new UIButton("DE-SEL","Remove all student selections");
			UIButton setupB = new UIButton("SETUP","Change your setup options");
			UIButton helpB = new UIButton("HELP","Get help for this program");
			UIButton termsB = new UIButton("TERMS","Show the terms of use screen");
			UIButton quitB = new UIButton("QUIT","Quit this program");

			selallB.setBackground(panelbg);
			deselStusB.setBackground(panelbg);
			setupB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);

			JPanel mainPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());
			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);

			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			// One row of seven equal cells, one for each button in the order added.
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,7));
			mainbuttonPanel.add(assignB, null);
			mainbuttonPanel.add(selallB, null);
			mainbuttonPanel.add(deselStusB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB, null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel,null);

			mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel,null);
			topinfoL.setForeground(Color.black);
			mainsetupPanel.add(topinfoL);

			// This order must match createstuvector and createblankstutable: SEL, display name,
			// id, grade, gender and homeroom, followed by the three name parts that
			// setstutblColumnSizesTips hides.
			mystustableheadersV = new Vector(1,1);
			mystustableheadersV.addElement("SEL");
			mystustableheadersV.addElement("NAME");
			mystustableheadersV.addElement("SIDNO");
			mystustableheadersV.addElement("GD");
			mystustableheadersV.addElement("G");
			mystustableheadersV.addElement("HOMEROOM");
			mystustableheadersV.addElement("LNAME");
			mystustableheadersV.addElement("FNAME");
			mystustableheadersV.addElement("MIDNAME");

			// This order must match createmschedcritVector's rows and
			// createblankmschedcriteriatable, whose first two cells are Booleans for the two
			// checkbox columns.
			mymschedcrittableheadersV = new Vector(1,1);
			mymschedcrittableheadersV.addElement("ACCEPT STUS");
			mymschedcrittableheadersV.addElement("LOCK STUS");
			mymschedcrittableheadersV.addElement("SECTION");
			mymschedcrittableheadersV.addElement("TEA");
			mymschedcrittableheadersV.addElement("COURSE");
			mymschedcrittableheadersV.addElement("GD");
			mymschedcrittableheadersV.addElement("CP");
			mymschedcrittableheadersV.addElement("S1");
			mymschedcrittableheadersV.addElement("S2");
			mymschedcrittableheadersV.addElement("S3");
			mymschedcrittableheadersV.addElement("S4");
			mymschedcrittableheadersV.addElement("GRP");
			mymschedcrittableheadersV.addElement("MAX");
			mymschedcrittableheadersV.addElement("C1");
			mymschedcrittableheadersV.addElement("C2");
			mymschedcrittableheadersV.addElement("C3");
			mymschedcrittableheadersV.addElement("C4");
 
    		// This first scroll pane is removed and replaced by showstutable each time the table
    		// is rebuilt.
    		stuSelTablePanel.add(stuTableSP,null);
    		stuTableSP.getViewport().add(stusTbl,null);
			// Gives the table its headers and one empty row before any student query has run.
			createblankstutable();

			mainPanel.add(topPanel,BorderLayout.NORTH);
			mainPanel.add(stuSelTablePanel,BorderLayout.CENTER);
			mainPanel.add(botPanel,BorderLayout.SOUTH);
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuSelTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuSelTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// The screen size is kept in fields because getSetup, getUserMschedCriteria and
			// showProcessingMsg size and place their windows from it. The frame is the full width
			// and 30 pixels shorter than the screen.
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			setSize(screenWidth, screenHeight - 30);
			setVisible(true);
			setTitle("STUDENT ALTERNATE SCHEDULER   Site: " + schoolNumberS + " " + schoolDistrictS + " " + schoolNameS + "  scAlternateStuScheduler.java " + getVersion());

			assignB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// Start a fresh id list on every press; the loop below skips duplicates.
						selSidnosV = new Vector(1,1);
						
						String schedmsgS = "Are you sure you want to create an alternate\nschedule for all selected students ?\n\n" +
							   "Year:  " + userYearS + "\n" +
							   "District:  " + schoolDistrictS + "\n" +
							   "School:  " + schoolNumberS + "\n" +
							   "Student grade range:  " + userGradeS + " TO " + userToGradeS + "\n";
							   
						// The confirmation says the active filter applies only in the case where
						// getStus applies it: box checked and a non-blank date.
						if (activeCB.isSelected() && ! userasofdateS.equals(""))
						{
							schedmsgS += "Active students as of:  " + userasofdateS + "\n";
						}
						else
						{
							schedmsgS += "Active AND Inactive students\n";
						}

						schedmsgS += "Semester(s):  " + semmsgS + "\n";
						schedmsgS += "\nClass period(s):\n\n " + cpmsgS + "\n";
						
						// The constant for Yes is 0, which the test below checks.
						int n = JOptionPane.showConfirmDialog(scAlternateStuScheduler.this,
							schedmsgS,
							"Alternate Scheduling Verification",
							JOptionPane.YES_NO_OPTION);

						if (n == 0) // Yes
						{
	  						// Walks every sorter row and finds columns by header name, so any sort
	  						// order works. A row whose SEL value prints "true" adds its trimmed id
	  						// once. Example: rows (true, 1001), (false, 1002), (true, 1001) give
	  						// selSidnosV = [1001].
	  						for (int sI = 0; sI < stusTbl.getModel().getRowCount(); sI++)
	  						{
								String selS = stusTbl.getModel().getValueAt(sI, gettablecolnumbyheadname("SEL",stusTbl)).toString(); // getModel() returns the model used to hold the table data
								if (selS == null) {selS = "";}
								selS = selS.trim();

								String tsidnoS = stusTbl.getModel().getValueAt(sI, gettablecolnumbyheadname("SIDNO",stusTbl)).toString(); // getModel() returns the model used to hold the table data
								if (tsidnoS == null) {tsidnoS = "";}
								tsidnoS = tsidnoS.trim();
								if (selS.equals("true") && ! selSidnosV.contains(tsidnoS)) { selSidnosV.addElement(tsidnoS); }
			  				}

							// The worker starts only when at least one id was ticked; otherwise a
							// message says none were selected.
							if (selSidnosV != null && selSidnosV.size() > 0)
							{
	  							startscheduling();
							}
							else
							{
								myDialog = new showDialog(getContentPane(),"No students were found selected to schedule\n",true);
							}
						}
						else
						{
							// Answering No to the confirmation creates nothing and reports that.
							myDialog = new showDialog(getContentPane(),"NO ALTERNATE SCHEDULE RECORDS WERE CREATED",true);
						}
					}
					catch(Exception startassignmentserr)
					{
						startassignmentserr.printStackTrace();
						System.out.println("exception startassignmentserr is:  " + startassignmentserr.toString());
						String dispMsgS = "Problem starting the alternate schedule assignment routine.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + startassignmentserr.toString(),true);
					}
				}// end method
			});// end addActionListener

			// Ticks every row by writing true into column 0 through the sorter. The model stores a
			// Boolean there whatever object it receives.
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (stusTbl.getModel().getRowCount() > 0)
						{
							int mrowI = 0;

	  						for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++)
	  						{
								stusTbl.getModel().setValueAt(new Boolean(true), mrowI, 0); // getModel() returns the model used to hold the table data
							}
							// Repaint and revalidate so the new checkbox states show at once.
							stusTbl.repaint();
							stusTbl.revalidate();
						}
					}
					catch(Exception selallerr)
					{
						selallerr.printStackTrace();
						System.out.println("exception selallerr is:  " + selallerr.toString());
						String dispMsgS = "Problem selecting all students.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + selallerr.toString(),true);
					}
				}// end method
			});// end addActionListener

			// Clears every tick in the same way, by writing false into column 0 of each row.
			deselStusB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (stusTbl.getModel().getRowCount() > 0)
						{
							int mrowI = 0;

	  						for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++)
	  						{
								stusTbl.getModel().setValueAt(new Boolean(false), mrowI, 0); // getModel() returns the model used to hold the table data
							}
							stusTbl.repaint();
							stusTbl.revalidate();
						}
					}
					catch(Exception unselallerr)
					{
						unselallerr.printStackTrace();
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						String dispMsgS = "Problem de-selecting all students.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + unselallerr.toString(),true);
					}
				}// end method
			});// end addActionListener

			// Clears the student table before reopening setup, so no rows chosen under the old
			// settings remain after new ones are confirmed. ASSIGN keeps its current enabled
			// state.
			setupB.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{
					createblankstutable();
					getSetup();
				}
			});

			// Shows a wait cursor while the help screen is built. If construction throws, the
			// cursor is not reset in the catch.
			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscAlternateStuScheduler");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     			}
    				catch(Exception helpEx)
    				{
   						helpEx.printStackTrace();
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(getContentPane(),"Unable to process the help system",true);
    				}
				}
			});

			// Same pattern as HELP, for the terms screen.
			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     			}
					catch(Exception termsEx)
    				{
   						termsEx.printStackTrace();
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
						new showDialog(getContentPane(),"Unable to process the terms",true);
    				}
				}
			});

			// closeall nulls nearly every field, including myThread, which also stops a running
			// pass at its next check. The frame is then hidden and disposed and cannot be reused.
			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						closeall();
	   	    			setVisible(false);
	   	    			dispose();
					}
					catch(Exception quitbacterr)
					{
						quitbacterr.printStackTrace();
						System.out.println("in quitB action, exception 'quitbacterr' is:  " + quitbacterr.toString());
					}
				}
			});

		} // end of try
		catch(Exception createscreenerr)
		{
			createscreenerr.printStackTrace();
			System.out.println("in method 'createScreen()' of scAlternateStuScheduler.java, exception 'createscreenerr' is:  " + createscreenerr.toString());
			myDialog = new showDialog(getContentPane(),"Problem found while fetching school info\nfrom the 'master'.\n\nERROR:  " + createscreenerr.toString(),true);
		}
	} // end createScreen

	/**
	 * Reads the school and district from master. When master.pk is "Y", it asks secadd for this
	 * user's rights on this program and takes its school, district and login. It returns false,
	 * after a small denial window, unless the level is "RW". Without the pk flag, access is "RW".
	 * Any exception also returns false after a dialog.
	 */
	boolean checkSecurity()
	{
		try
		{
			// A failure here is only logged; the secadd values, or blanks, take their place.
			schoolNumberS = master.getSchool(); // get the school number of the calling school
			schoolDistrictS = master.getDistrict(); // get the district number
		}
		catch(Exception getmastinfoex)
		{
			getmastinfoex.printStackTrace();
			System.out.println("in method 'checkSecurity' of program 'scAlternateStuScheduler.java', exception getmastinfoex is:  " + getmastinfoex.toString());
			System.out.println("tried to read in school and district from from the 'master' class.");
		}

		try
		{
			// master.pk is read as a field, so a null value throws here and lands in the catch,
			// which denies access.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				thisAdd = new secadd(master,"Schedule","Student Alternate Scheduler"); // look up this user's permission for this program
				Permit			= thisAdd.passType;
				schoolNumberS	= thisAdd.schoolNumberS;
				schoolDistrictS	= thisAdd.schoolDistrictS;
				lognameS		= thisAdd.login;
			
				// Comparing the constant first means a null passType counts as denied instead of
				// throwing.
				if (! "RW".equals(Permit))
				{
			 		// The denial is a non-modal JDialog at a fixed 500x50 place. The constructor
			 		// returns right after, so the main screen is never built.
			 		JDialog messWindow = new JDialog();
			 		Container tempCon  = messWindow.getContentPane();
			 		tempCon.setLayout(new GridLayout(1,1));
			 		tempCon.setBackground(panelbg);

			 		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
			 		tempCon.add(WarningMessage);
			 		messWindow.setBounds(150,250,500,50);
			 		messWindow.setVisible(true);
			 		return false;
				}
			}
			else
			{
				Permit = "RW";
			}

			// Trim or blank the values that every later query binds.
			schoolNumberS = (schoolNumberS != null) ? schoolNumberS.trim() : "";
			schoolDistrictS = (schoolDistrictS != null) ? schoolDistrictS.trim() : "";
			
			lognameS = (lognameS != null) ? lognameS.trim() : "";
		} // end of try
		catch(Exception testsecurity)
		{
			testsecurity.printStackTrace();
			System.out.println("in method 'checkSecurity' of scAlternateStuScheduler.java, exception 'testsecurity' is:  " + testsecurity.toString());
			myDialog = new showDialog(getContentPane(),"Problem in security module, program will not continue..\n\nERROR:  " + testsecurity.toString(),true);
			return false;
		}
		return true;
	}

	/**
	 * Builds and shows the modal setup dialog: year, district, school, grade range, active filter
	 * with as-of date, semester boxes, overload and replace options, and a one-row table of period
	 * checkboxes. Combo listeners keep the district, school and grade lists in step. Ok validates
	 * the choices, copies them into the shared fields, confirms, then opens the criteria window;
	 * Cancel closes. A help panel is shown to the left.
	 */
	void getSetup()
	{
		try
		{	
			// Earlier period choices are dropped; the Ok handler rebuilds this list from the
			// period table.
			selectedCpsV = new Vector(1,1);
			scUtility scu = new scUtility();			
			topinfoL.setText(toplabelS);
			
			// The dialog is modal, so the setVisible(true) at the end blocks the caller until Ok
			// or Cancel disposes it.
			JDialog setupDialog = new JDialog(this,"Setup For Student Alternate Scheduler",true);
			
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDialog.getContentPane().add(setupPanel);	
			setupDialog.setSize(new Dimension(270,430));
			// Lower-right corner: 20 pixels in from the right edge and 50 up from the bottom,
			// using the screen size createScreen stored.
			setupDialog.setLocation((screenWidth - setupDialog.getWidth() - 20),(screenHeight - setupDialog.getHeight() - 50));
			
			JLabel yearLabel = new JLabel("Year:");
			// Four year codes around userYearS. The combo is editable, so a year outside the list
			// can be typed.
			Vector yrsV = getYears(setupDialog.getContentPane());			
			yearC = new JComboBox(yrsV);
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100,25));	

			try
			{
				// On an editable combo, setSelectedItem shows userYearS even when it is not in the
				// list.
				yearC.setSelectedItem(userYearS);
			}
			catch(Exception setyrerr)
			{
				setyrerr.printStackTrace();
				System.out.println("exception setyrerr is:  " + setyrerr);
			}		

			JLabel distLabel = new JLabel("District:");
			// Districts from the sponsor table, narrowed to the user's own district when getDists'
			// rule applies.
			Vector distsV = getDists();		
			districtC = new JComboBox(distsV);
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(false);
			districtC.setPreferredSize(new Dimension(100,25));

			try 
			{
				// The combo is not editable, so a district missing from the list leaves the
				// selection where it was.
				districtC.setSelectedItem(schoolDistrictS);
			}
			catch(Exception setdisterr)
			{
				setdisterr.printStackTrace();
				System.out.println("exception setdisterr is:  " + setdisterr.toString());
			}		

			// test for empty district list
			boolean disterrBool = true;
			boolean scherrBool = true;

			try
			{
				int distlistcntI = districtC.getItemCount();

				if(distlistcntI > 0)
				{
					disterrBool = false;
				}				
			}
			catch(Exception testfordists)
			{
				testfordists.printStackTrace();
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}			

			districtC.setEnabled(true);			

			// Unless the original school is "700", a non-empty district list is locked so the
			// district cannot be changed. An empty list stays enabled.
			if( !(origSchoolS.equals("700")) )
			{
				// only school 700 may change a loaded district list
				if(!disterrBool)
				{
					districtC.setEnabled(false);
				}	
			}		

			JLabel schoolLabel = new JLabel("School:");
			// School numbers for the current year and district, already narrowed to the user's
			// school unless that school is "700".
			Vector schoolsV = getmyschools();
			schoolC = new JComboBox(schoolsV);
			schoolC.setToolTipText("Select school number to process");
			
			try
			{				
				schoolC.setSelectedItem(schoolNumberS);
			}
			catch(Exception setscherr)
			{
				setscherr.printStackTrace();
				System.out.println("exception setscherr is:  " + setscherr);
			}			

			schoolC.setEditable(false);
			schoolC.setPreferredSize(new Dimension(300,25));

			// test for empty school list
			try
			{
				int schlistcntI = schoolC.getItemCount();

				if(schlistcntI > 0)
				{
					scherrBool = false;
				}				
			}
			catch(Exception testforschs)
			{
				testforschs.printStackTrace();
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}				

			schoolC.setEnabled(true);

			// Same lock rule as the district combo: outside school "700", a non-empty school list
			// cannot be changed.
			if( !(origSchoolS.equals("700")) )
			{
				// only school 700 may change a loaded school list
				if( !scherrBool )
				{
					schoolC.setEnabled(false);
				}	
			}						

			Vector gradesV = new Vector(1,1);

			// get the sponsor's grade range			
			scGetSponsorGrades sg = new scGetSponsorGrades(master);
			gradesV = sg.getsponsorgrades(schoolYearS,schoolDistrictS,schoolNumberS);
			sg = null;

			if(gradesV == null || gradesV.size() < 1)
			{
				if(gradesV == null)
				{
					gradesV = new Vector(1,1);
				}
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
			
			// Both grade combos are built from the same list.
			gradeC = new JComboBox(gradesV);
			gradeC.setPreferredSize(new Dimension(50,22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");

			try				
			{
				// Preselect the remembered grade. An editable combo shows it even if the list
				// lacks it, and a blank value falls back to the first entry.
				if(!(userGradeS.equals("")))
				{
					gradeC.setSelectedItem(userGradeS);
				}	
				else
				{
					gradeC.setSelectedIndex(0);	
				}
			}
			catch(Exception setfgd)
			{

				setfgd.printStackTrace();
				System.out.println("exception setfgd is:  " + setfgd.toString());
			}			

			gradeToC = new JComboBox(gradesV);
			gradeToC.setPreferredSize(new Dimension(50,22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");

			try				
			{
				if(!(userToGradeS.equals("")))
				{
					gradeToC.setSelectedItem(userToGradeS);
				}	
				else
				{
					gradeToC.setSelectedIndex(0);
				}
			}
			catch(Exception settgd)
			{
				settgd.printStackTrace();
				System.out.println("exception settgd is:  " + settgd.toString());
			}							
			gradesV = null;

			// A new year reloads the district and school combos and then both grade lists. The
			// district and school passed to refreshgdcombos are the values read before those two
			// refreshes.
			yearC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// A blank year shows a message and stops, leaving the other combos
						// untouched.
						userYearS = yearC.getSelectedItem().toString();
						if(userYearS == null)
						{
							userYearS = "";
						}
						userYearS = userYearS.trim();
						if(userYearS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid year",true);
							return;
						}   
						String tdistS = districtC.getSelectedItem().toString();
						if(tdistS == null)
						{
							tdistS = "";
						}
						tdistS = tdistS.trim();								
						String tschnumS = schoolC.getSelectedItem().toString();
                            			if(tschnumS == null)
						{
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();	   
						refreshdistcombos();   // district combo
						refreshschcombos();   // school combo
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeC);
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeToC);
					}
					catch(Exception getnewyrex)
					{
						getnewyrex.printStackTrace();
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			}
			);

			// A new district goes into schoolDistrictS at once, before Ok or Cancel. The school
			// list and both grade lists are then reloaded.
			districtC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						schoolDistrictS = districtC.getSelectedItem().toString();
                                    		if(schoolDistrictS == null)
						{
							schoolDistrictS = "";
						}
						schoolDistrictS = schoolDistrictS.trim();
	                            		if(schoolDistrictS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid district number",true);
							return;
						}   
						String tyrS = yearC.getSelectedItem().toString();
                                   		if(tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();								
						String tschnumS = schoolC.getSelectedItem().toString();
                            			if(tschnumS == null)
						{
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();	     
						refreshschcombos();
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeC);
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeToC);
					}
					catch(Exception getnewdistex)
					{
						getnewdistex.printStackTrace();
						System.out.println("exception getnewdistex is:  " + getnewdistex);
					}
				}
			}
			);

			// The chosen school, cut at the first space, goes into schoolNumberS at once, and both
			// grade lists are reloaded for it.
			schoolC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						schoolNumberS = schoolC.getSelectedItem().toString();
                            			if(schoolNumberS == null)
						{
							schoolNumberS = "";
						}
						schoolNumberS = schoolNumberS.trim();
						// sch#
	                            		int spclocI = -1;
						// Example: an item "12 ABC" leaves "12". An item with no space is kept
						// whole.
						spclocI = schoolNumberS.indexOf(" ",0);	

						if(spclocI > -1)
						{
							schoolNumberS = schoolNumberS.substring(0,spclocI);
						}	

	                            		if(schoolNumberS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid school number",true);
							return;
						}   
						String tyrS = yearC.getSelectedItem().toString();
                                   		if(tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();								
						String tdistS = districtC.getSelectedItem().toString();
                            			if(tdistS == null)
						{
							tdistS = "";
						}
						tdistS = tdistS.trim();		
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeC);
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeToC);
					}
					catch(Exception getnewschex)
					{
						getnewschex.printStackTrace();
						System.out.println("exception getnewschex is:  " + getnewschex);
					}
				}
			}
			);

			// Keeps From no higher than To. When the new From grade, converted by Functions.atoi,
			// is above To, To is set to the same text. Example: From 10 with To 08 makes To 10.
			gradeC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String gdfS = gradeC.getSelectedItem().toString();
						if(gdfS == null)
						{
							gdfS = "";
						}	
						gdfS = gdfS.trim();

						String gdtS = gradeToC.getSelectedItem().toString();
						if(gdtS == null)
						{
							gdtS = "";
						}	
						gdtS = gdtS.trim();

						try
						{
							// Setting To fires the To listener, which then finds To equal to From
							// and does nothing more.
							if(Functions.atoi(gdfS) > Functions.atoi(gdtS))
							{
								// reset grade to
								try
								{
									gradeToC.setSelectedItem(gdfS);
								}
								catch(Exception resetgdtoex)
								{
									//do nothing
								}
								return;		
							}	
						}
						catch(Exception checkgdfromex)					
						{
							// do nothing
							return;
						}
					}
					catch(Exception gradecactionerr)
					{
						// do nothing
						return;
					}
				}
			}
			);		

			// Mirror rule: a To grade below From pulls From down to the same value. Example: To 05
			// with From 07 makes From 05.
			gradeToC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String gradeTS = gradeToC.getSelectedItem().toString();
						if(gradeTS == null)
						{
							gradeTS = "";
						}	
						gradeTS = gradeTS.trim();

						String gradeFS = gradeC.getSelectedItem().toString();
						if(gradeFS == null)
						{
							gradeFS = "";
						}	
						gradeFS = gradeFS.trim();

						try
						{
							if(Functions.atoi(gradeTS) < Functions.atoi(gradeFS))
							{
								try
								{
									// reset gradeFROM	
									gradeC.setSelectedItem(gradeTS);	
								}	
								catch(Exception resetgdfromex)
								{
									//do nothing
								}
								return;
							}	
						}	
						catch(Exception checkgdtoex)	
						{
							// do nothing
							return;
						}
					}
					catch(Exception gradeTOcactionerr)
					{
						// do nothing
						return;
					}
				}
			}
			);							

			// activeCB, replaceCB and overloadCB are recreated on every setup, so earlier choices
			// are not kept. All three start checked; replace starts checked even though its field
			// default is false.
			activeCB = new JCheckBox("Active Only",true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);

			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(panelbg);				
			replaceCB = new JCheckBox("Replace ONLY Selected Stus Alt Sched",true);
			String replacetipS = "<html><body>Replace ONLY Selected Stus Alt Sched:<br><br>Select this option to clear existing<br>alternate schedules ONLY for students<br>selected to alternate schedule.<br><br>If you do NOT select this option, ALL<br>alternate schedules will be deleted<br>for the selected year, district, and<br>school.<br></body></html>";
			replaceCB.setToolTipText(replacetipS);
			replaceCB.setBackground(panelbg);

			overloadCB = new JCheckBox("Allow All Overloads",true);
			String overtipS = "<html><body>Allow All Overloads:<br><br>Select this option to schedule students<br>to sections, over the max value set in<br>the master schedule.<br><br>This will help ensure that all students<br>are scheduled to an alternate teacher.<br><br></body></html>";
			overloadCB.setToolTipText(overtipS);
			overloadCB.setBackground(panelbg);

			// Today's date as MM/dd/yyyy. It fills the as-of box when no date was remembered, and
			// it is stamped on every inserted altschedprd row.
			currdateS = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";	
		
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);			
        		currdateS = dateform.format(realDate.getTime());

			// A date kept from an earlier setup takes priority over today.
			if(!(userasofdateS.equals("")))
			{		
				asofsetupT.setText(userasofdateS);	
			}
			else
			{
				asofsetupT.setText(currdateS);
				userasofdateS = asofsetupT.getText();
				if(userasofdateS == null)
				{
					userasofdateS  = "";
				}

				userasofdateS = userasofdateS.trim();     
			}

			// Pressing the mouse on the as-of box runs showDate, which normalises the typed text
			// and writes the chosen date back into the box.
			asofsetupT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{					
					showDate(asofsetupT,setupDialog.getContentPane());
				}
			}
			);			
			 
			JPanel panel1 = new JPanel(new GridLayout(1,1));
			JPanel clspdReplacePanel = new JPanel(new BorderLayout());
			// Eight rows of two cells: year, district, school, grade from, grade to, active box
			// with date, then the four semester boxes in two rows.
			JPanel setuptop1P = new JPanel(new GridLayout(8,2));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel clspdPanel = new JPanel(new GridLayout(1,1));
			JPanel clspdButtonpanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			schedsem1CB.setToolTipText("Select to schedule semester 1");
			schedsem2CB.setToolTipText("Select to schedule semester 2");
			schedsem3CB.setToolTipText("Select to schedule semester 3");
			schedsem4CB.setToolTipText("Select to schedule semester 4");

			schedsem1CB.setBackground(panelbg);
			schedsem2CB.setBackground(panelbg);
			schedsem3CB.setBackground(panelbg);
			schedsem4CB.setBackground(panelbg);	

			setupPanel.add(panel1,BorderLayout.NORTH);
			setupPanel.add(clspdReplacePanel,BorderLayout.CENTER);

			setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			panel1.setBackground(panelbg); 
			clspdReplacePanel.setBackground(panelbg);
			clspdPanel.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);	
			clspdButtonpanel.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
			 
			clspdPanel.setBorder(new TitledBorder(null,"Select Class Period(s) To Schedule",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),Color.black));

			setuptop1P.add(yearLabel);
			setuptop1P.add(yearC);
			setuptop1P.add(distLabel);
			setuptop1P.add(districtC);
			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolC);
			setuptop1P.add(gradeLabel);
			setuptop1P.add(gradeC);
			setuptop1P.add(gradeToLabel);
			setuptop1P.add(gradeToC);
			setuptop1P.add(activeCB);
			setuptop1P.add(asofsetupT);
			setuptop1P.add(schedsem1CB);
			setuptop1P.add(schedsem2CB);
			setuptop1P.add(schedsem3CB);
			setuptop1P.add(schedsem4CB);

			panel1.add(setuptop1P);
			
			JPanel overrepPanel = new JPanel(new BorderLayout());
			overrepPanel.setBackground(panelbg);			
			overrepPanel.add(overloadCB,BorderLayout.NORTH);
			overrepPanel.add(replaceCB,BorderLayout.CENTER);

			clspdReplacePanel.add(overrepPanel,BorderLayout.NORTH);
			clspdReplacePanel.add(clspdPanel,BorderLayout.CENTER);
			clspdReplacePanel.add(clspdButtonpanel,BorderLayout.SOUTH);

			UIButton selallcpB = new UIButton("SELALL","Select all class periods");
			UIButton deselcpB = new UIButton("DE-SEL","Remove all class period selections");
			selallcpB.setBackground(panelbg);
			deselcpB.setBackground(panelbg);
			clspdButtonpanel.add(selallcpB);
			clspdButtonpanel.add(deselcpB);

			// show the possible class periods
			Vector clspdHeadersV = buildClassPeriods();	
			Vector clspdPeriodsV = new Vector(1,1);
			Vector cV = new Vector(1,1);

			for(int cI=0;cI<clspdHeadersV.size();cI++)
			{
				cV.addElement(new Boolean(false));
			}	

			clspdPeriodsV.addElement(cV);
			cV = null;

			// Model for the single row; its counts are fixed to one row and one column per header.
			stAltSchedClspdSelModel aSetupSchSelModel = new stAltSchedClspdSelModel(clspdPeriodsV,clspdHeadersV,clspdPeriodsV.size(),clspdHeadersV.size());
			final JTable clspdTbl = new JTable(aSetupSchSelModel);
			JScrollPane clspdSP = new JScrollPane(clspdTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			clspdPanel.add(clspdSP,null);

			clspdSP.getViewport().add(clspdTbl, null);
			// Cell selection lets a press pick one period cell, which the mouse listener below
			// toggles.
			clspdTbl.setCellSelectionEnabled(true);
			clspdTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		
			// Columns keep their set width (20 pixels below), and the table scrolls sideways when
			// the periods do not fit.
			clspdTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
			
			clspdSP.setBackground(panelbg);	

			clspdTbl.setPreferredScrollableViewportSize(new Dimension(clspdReplacePanel.getWidth(), 50));
			
			TableColumn column = null;				
			int cellwidthI = 20;

			// Every period column gets the same 20-pixel width, with a limit of 300.
			for(int i=0;i<clspdHeadersV.size();i++)
			{
				column = clspdTbl.getColumnModel().getColumn(i);	

				if(column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(cellwidthI);
					column.setWidth(cellwidthI);	
				}	
			}	
			
			// Cells are not editable, so a mouse press toggles the pressed cell instead: a value
			// printing "false" becomes true, and anything else becomes false.
			clspdTbl.addMouseListener(new MouseAdapter()
			{ 
				public void mousePressed(MouseEvent e)
				{
					try
					{
						int selRowI = clspdTbl.getSelectedRow();
     						int selColI = clspdTbl.getSelectedColumn();

						// No toggle when nothing is selected (row or column -1).
						if(selRowI > -1 && selColI > -1)
						{
							String tmpS = clspdTbl.getModel().getValueAt(selRowI,selColI).toString();
       						 	if(tmpS == null)
							{
								tmpS = "";
							}    
       						 	tmpS = tmpS.trim();		

		              				if(tmpS.trim().equals("false"))
							{	 
								// must be false
								clspdTbl.getModel().setValueAt(new Boolean(true), selRowI,selColI);
        	    					}
				  			else
        		      				{	
			       					clspdTbl.getModel().setValueAt(new Boolean(false), selRowI, selColI);	      
        		      				}	  
						}
					}
					catch(Exception valChEx)
					{
						valChEx.printStackTrace();
						System.out.println("in 'valueChanged' for clspdTbl, Exception valChEx is:  " + valChEx.toString());	
						System.out.println("unable to toggle the class period sel column");
						new showDialog(setupDialog.getContentPane(),"Problem toggling your class period selection.\n\nERROR:\n\n"+ valChEx.toString(),true);
					}		
				}	
			}
			);		

			// Sets every period cell to true, and DE-SEL below sets every cell to false, across
			// all rows and columns of the model.
			selallcpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if(clspdTbl.getModel().getRowCount() > 0)
						{
							for(int mrowI = 0;mrowI<clspdTbl.getModel().getRowCount();mrowI++)
							{
								for(int mcolI=0;mcolI<clspdTbl.getModel().getColumnCount();mcolI++)
								{
									clspdTbl.getModel().setValueAt(new Boolean(true), mrowI, mcolI);
								}	
							}	

							clspdTbl.repaint();
							clspdTbl.revalidate();
						}	
					}
					catch(Exception selallerr)
					{
						selallerr.printStackTrace();
						System.out.println("exception selallerr is:  " + selallerr.toString());
						myDialog = new showDialog(getContentPane(),"Problem selecting all class periods.\n\nERROR:\n\n" +  selallerr.toString(),true);
					}	
				} 
			}
			);

			deselcpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if(clspdTbl.getModel().getRowCount() > 0)
						{
							for(int mrowI = 0;mrowI<clspdTbl.getModel().getRowCount();mrowI++)
							{
								for(int mcolI=0;mcolI<clspdTbl.getModel().getColumnCount();mcolI++)
								{
									clspdTbl.getModel().setValueAt(new Boolean(false), mrowI, mcolI);
								}	
							}	

							clspdTbl.repaint();
							clspdTbl.revalidate();
						}	
					}
					catch(Exception unselallerr)
					{
						unselallerr.printStackTrace();
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						myDialog = new showDialog(getContentPane(),"Problem de-selecting all class periods.\n\nERROR:\n\n" +  unselallerr.toString(),true);
					}	
				} 
			}
			);			
			
			UIButton okButton = new UIButton("Ok","Save settings and close");
			UIButton cancelButton = new UIButton("Cancel","Cancel settings");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);

			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);	
			
			// Validates and stores the setup: at least one semester and one period, and a
			// non-blank year, district, school and both grades. It builds semmsgS and cpmsgS, cuts
			// year, district and school at the first space, and asks for confirmation. On Yes it
			// closes the dialog and opens the criteria window. Any failed check shows a message
			// and leaves the dialog open.
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String replaceMsgS = "";
						String overloadmsgS = "";
						int spaceLocI = -1;
						String contsetupS = "";
						boolean activeBool = false;
						 
						// Nulling myThread makes a running schedulestus stop at its next check,
						// and closeprogobjects then removes any progress dialog left from an
						// earlier run.
						if(myThread != null)
						{
							myThread = null;
						}

						closeprogobjects();
						// Both summaries are rebuilt from scratch below.
						semmsgS = "";
						cpmsgS = "";
				
						if( !(schedsem1CB.isSelected()) && !(schedsem2CB.isSelected()) && !(schedsem3CB.isSelected()) && !(schedsem4CB.isSelected()))
						{
							new showDialog(setupDialog.getContentPane(),"Please select semester(s) to schedule",true);
							return;
						}	

						// Semester numbers are joined with ", ". Example: boxes 1 and 3 checked
						// give semmsgS "1, 3".
						if(schedsem1CB.isSelected())
						{
							semmsgS = "1";
						}

						if(schedsem2CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "2";
							}
							else
							{
								semmsgS = semmsgS + ", 2";
							}		
						}

						if(schedsem3CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "3";
							}
							else
							{
								semmsgS = semmsgS + ", 3";
							}		
						}

						if(schedsem4CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "4";
							}
							else
							{
								semmsgS = semmsgS + ", 4";
							}		
						}					

						// test for selected class periods
						selectedCpsV = new Vector(1,1);
						int cpcntrI = 0;
						int cI = 0;

						try
						{
							for(cI=0;cI<clspdHeadersV.size();cI++)
							{
								String selvalS = clspdTbl.getModel().getValueAt(0,cI).toString();
								if(selvalS == null)
								{
									selvalS = "";
								}	
								selvalS = selvalS.trim();

					        		if(selvalS.equals("true"))
								{
									// Column 0 becomes "01" and column 9 becomes "10".
									String scpS = (String.valueOf(cI+1));
									if(scpS == null)
									{
										scpS = "";
									}	
									scpS = scpS.trim();

									if(scpS.length() < 2)
									{
										// pad to 2 chars
										scpS = "0"+scpS;	
									}

									selectedCpsV.addElement(scpS);	
									cpcntrI++;
									// The list of periods is broken into lines of eight. The
									// eighth entry adds a newline and resets the counter, so the
									// ninth is joined with a space instead of a comma. Example:
									// periods 1 to 9 give "01, 02, 03, 04, 05, 06, 07, 08\n 09".
									if(cpmsgS.equals(""))
									{
										cpmsgS = scpS;
									}	
									else
									{
										if(cpcntrI > 1)
										{
											cpmsgS = cpmsgS + ", " + scpS;	
										}
										else
										{		
											cpmsgS = cpmsgS + " " + scpS;	
										}
	
										if(cpcntrI == 8)
										{
											cpmsgS = cpmsgS +"\n";	
										}							 
									}
									if(cpcntrI == 8)
									{
										cpcntrI = 0;
									}	
								}
							}
						}
					 	catch(Exception getselcol)
                            			{		
		      						getselcol.printStackTrace();
        	            				new showDialog(setupDialog.getContentPane(),"Unable to test for selected class periods.\n\nERROR:\n\n"+ getselcol.toString(),true);
							return;	
						}	

						// At least one period is required, just as at least one semester was
						// above.
						if(selectedCpsV.size() < 1) 
						{
							// none
							new showDialog(setupDialog.getContentPane(),"Please select class periods(s) to schedule",true);
							return;						 
						}	
						
						// Only the text before the first space is kept, so an item "A B" stores
						// "A". The district and school below are cut the same way.
						userYearS = yearC.getSelectedItem().toString();

						spaceLocI = -1;
						spaceLocI = userYearS.indexOf(" ",0);

						if(spaceLocI > -1)
						{
							// keep the text before the first space
							userYearS = userYearS.substring(0,spaceLocI);  				     
						}   
						
						schoolDistrictS = districtC.getSelectedItem().toString();
                            			spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ",0);	
						
						if(spaceLocI > -1)
						{
							// keep the text before the first space
							schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);  				     
						}      
	
						schoolNumberS = schoolC.getSelectedItem().toString();
                            			spaceLocI = -1;
						spaceLocI = schoolNumberS.indexOf(" ",0);	

						if(spaceLocI > -1)
						{
							// keep the text before the first space
							schoolNumberS = schoolNumberS.substring(0,spaceLocI);  				     
						}      	

						// The grade texts are stored as chosen. getStus later parses them as
						// integers.
						userGradeS = gradeC.getSelectedItem().toString();
						userToGradeS = gradeToC.getSelectedItem().toString();
														
						userasofdateS = asofsetupT.getText();
						
						if(userYearS == null)
                  				{
							userYearS = "";
						}
						
						userYearS = userYearS.trim();
	
						if(schoolDistrictS == null)
                  				{
							schoolDistrictS = "";
						}
						
						schoolDistrictS = schoolDistrictS.trim();

						if(schoolNumberS == null)
                  				{
							schoolNumberS = "";
						}
						
						schoolNumberS = schoolNumberS.trim()	;

						if(userGradeS == null)
                  				{
							userGradeS = "";
						}
						
						userGradeS = userGradeS.trim();	

						if(userToGradeS == null)
						{	
							userToGradeS = "";
						}
						
						userToGradeS = userToGradeS.trim();	

						if(userasofdateS == null)
                  				{
							userasofdateS = "";
						}
						
						userasofdateS = userasofdateS.trim();											

						// The as-of date is not part of this check; a blank date only turns the
						// active filter off.
						if(userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || userGradeS.equals("") || userToGradeS.equals(""))
						{
							new showDialog(setupDialog.getContentPane(),"You must select non-blank values for all setup",true);
							return;
						}   

						replaceMsgS = "Replace ONLY Selected Student's Alternate Schedule:  ";

						if(replaceCB.isSelected())
						{
							replaceMsgS = replaceMsgS + "YES";
						}	
						else
						{
							replaceMsgS = replaceMsgS + "NO";
						}	

						overloadmsgS = "Overload The Master Schedule Sections:  ";

						if(overloadCB.isSelected())
						{
							overloadmsgS = overloadmsgS + "YES";
						}
						else
						{
							overloadmsgS = overloadmsgS + "NO";
						}						

						contsetupS = "Continue with the following setup ?\n\nYear:  "+userYearS+"\n" + "District:  "+schoolDistrictS+"\n" +
						"School:  "+schoolNumberS+"\n" + "Student grade range:  "+userGradeS+" TO " + userToGradeS+"\n";

						// activeBool shapes only the confirmation text; getStus checks the box and
						// the date text again itself.
						if(activeCB.isSelected() && (!(userasofdateS.equals(""))))
						{
							activeBool = true;
						}

						if(activeBool)
						{
							contsetupS = contsetupS + "Active students as of:  " + userasofdateS + "\n";		
						}
						else
						{	
							contsetupS = contsetupS + "Active AND Inactive students\n";		
						}

						contsetupS = contsetupS + "Semester(s):  "+semmsgS+"\n" + "\nClass period(s):\n\n "+cpmsgS+"\n\n" +
						replaceMsgS +"\n\n"+overloadmsgS + "\n\n";

						int n = 0;

						n = JOptionPane.showConfirmDialog(scAlternateStuScheduler.this,contsetupS,"Alternate Scheduling Verification",JOptionPane.YES_NO_OPTION);
					
						// On Yes, the help panel is closed, the banner shows the chosen year,
						// district and school, and the dialog is disposed before the criteria
						// window opens. On No, the dialog stays open, but the values have already
						// been copied into the shared fields above.
						if(n == JOptionPane.YES_OPTION)
						{
						
							try
                                               		{
								scUtility.closeAll();
                         				}
							catch(Exception closeredbox)
							{
							}					
                        
                         				topinfoL.setText(toplabelS+ " FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS+"  SCH:  "+schoolNumberS);
							setupDialog.setVisible(false);
							setupDialog.dispose();
							// The disposed dialog's content pane serves only as the parent for an
							// error message if the criteria window cannot be built.
							getUserMschedCriteria(setupDialog.getContentPane());
						}
					}
					catch(Exception storeSetupEx)
					{
						storeSetupEx.printStackTrace();
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					} 
				}	
			}
			);			

			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Cancel leaves the shared fields as they were, except for schoolDistrictS
						// and schoolNumberS, which the combo listeners may already have changed.
						scUtility.closeAll();
                         		}
					catch(Exception closeredbox)
					{
					}					

					setupDialog.setVisible(false);
					setupDialog.dispose();
					
				}	
			}
			);							
			
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg); 
			setbuttonPanel.setBackground(panelbg);
			setupDialog.setBackground(panelbg);

			try
			{
				// The help text is read through scUtility by a bracketed key. The panel sits left
				// of the dialog and is as wide as the gap less 20 pixels. Example: screen 1280,
				// dialog 270: width 970, dialog x 990, panel x 20.
				String msg = scUtility.readFile("[helpscAlternateStuScheduler]");          
        			scUtility.manualsetredBoxBool = true;  	
				int redwidthI = screenWidth - setupDialog.getWidth() - 40;
				scUtility.xposI = setupDialog.getX() - redwidthI;
                		scUtility.yposI = setupDialog.getY();
       				scUtility.showRedBox(setupDialog,msg,"Student Alternate Scheduler 09/02/2006",redwidthI,setupDialog.getHeight(),false,true);
			}
			catch(Exception showseplaceredboxex)
			{
				showseplaceredboxex.printStackTrace();
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}		

			// Modal again before showing, so this call blocks until the dialog is disposed.
			setupDialog.setModal(true);
			setupDialog.requestFocus();
			setupDialog.setVisible(true);

		}
		catch(Exception getSetupAllEx)
		{
			getSetupAllEx.printStackTrace();
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());	
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(), "Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(), true);
		}		
	}

    /**
     * Opens a near-full-screen window listing each master schedule section with ACCEPT STUS and
     * LOCK STUS boxes, filled from saved altresourcesetup rows. Its Ok replaces the saved rows for
     * this district and school with the table's flags and warns when no section accepts or all are
     * locked. It then closes the window, enables ASSIGN and fills the student table from getStus.
     * The table is built before the window is shown.
     */
    void getUserMschedCriteria(Container inpane)
    {
        try
        {
            critF = null;
            critF = new JFrame("SELECT MASTER SCHEDULE CRITERIA   "+getVersion());
            // Five pixels narrower and 40 shorter than the screen, placed 10 pixels from the
            // top-left corner.
            critF.setSize(new Dimension(screenWidth-5,screenHeight-40));
            critF.setLocation(10,10);

            JPanel critMainPanel = new JPanel(new BorderLayout());
            JPanel critTopPanel = new JPanel();
            JPanel critMidPanel = new JPanel(new GridLayout(1,1));
            JPanel critBotPanel = new JPanel(new BorderLayout());
            JPanel critButtonPanel = new JPanel(new GridLayout(1,6));
                                    
            critMainPanel.setBackground(panelbg);
            critTopPanel.setBackground(panelbg);
            critMidPanel.setBackground(panelbg);
            critBotPanel.setBackground(panelbg);
            critButtonPanel.setBackground(panelbg);

            String crittoplabelS = "STUDENT ALTERNATE SCHEDULER - MASTER SCHEDULE CRITERIA INPUT FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS+"  SCH:  "+schoolNumberS;
            JLabel crittopinfoL = new JLabel(crittoplabelS);
            crittopinfoL.setForeground(Color.black);
            
            critTopPanel.add(crittopinfoL);
            critF.getContentPane().add(critMainPanel);

            // PUT THE THREE MAIN SUB-PANELS INTO THE MAIN PANEL OF THIS WINDOW
            critMainPanel.add(critTopPanel,"North");
            critMainPanel.add(critMidPanel,"Center");
            critMainPanel.add(critBotPanel,"South");

            JPanel tgroupPanel = new JPanel();
            tgroupPanel.setPreferredSize(new Dimension(750,80));
            tgroupPanel.setBackground(panelbg);

            // Fixed legend for the codes shown in the GRP column.
            String textS = "  TRANSCRIPT GROUPS LEGEND\n  1 English                    2 Computer Education    3 Math\n  4 Social Studies           5 Science                      6 Health & PE\n  7 Foreign Languages   8 Vocation Ed Electives   9 Regular Ed Electives";

            // An AWT TextArea, three rows of 60 columns and no scrollbars, with the panel's
            // background colour.
            TextArea tgroupLegendTA = new TextArea(textS,5,60,TextArea.SCROLLBARS_NONE);
            tgroupLegendTA.setBackground(panelbg);
            tgroupLegendTA.setRows(3);
            tgroupLegendTA.setColumns(60);
            tgroupPanel.add(tgroupLegendTA);
            
            critBotPanel.add(critButtonPanel,"North");
            critBotPanel.add(tgroupPanel,"South");
            
            // The criteria scroll pane and table fields are shared, and showmschedcrittable swaps
            // in new ones once the data is loaded at the end of this method.
            mschedCritTablePanel.add(mschedCritTableSP,null);
            mschedCritTableSP.getViewport().add(mschedCritTbl,null);
            
            critMidPanel.add(mschedCritTablePanel);
                                            
            UIButton selallAcceptB = new UIButton("SELALL ACC","Select all ACCEPT STUS sections");
            selallAcceptB.setPreferredSize(new Dimension(190,22));
            
            UIButton deselAcceptB = new UIButton("DESEL ACC","Un-select all ACCEPT STUS section selections");
            deselAcceptB.setPreferredSize(new Dimension(190,22)); 

            UIButton selallLockB = new UIButton("SELALL LOCK","Select all student LOCK sections");
            selallLockB.setPreferredSize(new Dimension(190,22));

            UIButton deselLockB = new UIButton("DESEL LOCK","Un-select all student LOCK sections");
            deselLockB.setPreferredSize(new Dimension(190,22));                 
                        
            UIButton critokButton = new UIButton("Ok","Save and continue to the student selection and assignment screen.");
            UIButton critcancelButton = new UIButton("Cancel","Cancel any changes to this master schedule screen.");

            selallAcceptB.setBackground(panelbg);
            deselAcceptB.setBackground(panelbg);
            selallLockB.setBackground(panelbg);
            deselLockB.setBackground(panelbg);
            critokButton.setBackground(panelbg);
            critcancelButton.setBackground(panelbg);                                            
                                                                                                
            critButtonPanel.add(selallAcceptB);
            critButtonPanel.add(deselAcceptB);                             
            critButtonPanel.add(selallLockB);
            critButtonPanel.add(deselLockB);
            critButtonPanel.add(critokButton);
            critButtonPanel.add(critcancelButton);                                                                                                                               
                 
            // Closing the window by its title bar just disposes it and drops the reference;
            // nothing is saved.
            critF.addWindowListener(new WindowAdapter()
            {
                public void windowClosing (WindowEvent we)
                {
                    try
                    {
                        critF.setVisible(false);
                        critF.dispose();
                    }catch(Exception closecritF){}
                    critF = null;
                }
            });                

            // Each of the four SELALL/DESEL buttons writes one Boolean column on every row. The
            // column is found by header name on each pass.
            selallAcceptB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),mrowI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl));
                            }
                            
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception selallaccepterr)
                    {
                        selallaccepterr.printStackTrace();
                        System.out.println("exception selallaccepterr is:  "+selallaccepterr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem selecting all ACCEPT STUS sections.\n\nERROR:\n\n"+selallaccepterr.toString(),true);
                    }
                }
            });

            deselAcceptB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),mrowI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl));
                            }
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception unselallaccepterr)
                    {
                        unselallaccepterr.printStackTrace();
                        System.out.println("exception unselallaccepterr is:  "+unselallaccepterr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem de-selecting all ACCEPT STUS sections.\n\nERROR:\n\n"+unselallaccepterr.toString(),true);
                    }
                }
            });

            selallLockB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),mrowI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl));
                            }                               
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception selalllockerr)
                    {
                        selalllockerr.printStackTrace();
                        System.out.println("exception selalllockerr is:  "+selalllockerr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem selecting all LOCK STUS sections.\n\nERROR:\n\n"+selalllockerr.toString(),true);
                    }
                }
            });

            deselLockB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(mschedCritTbl.getModel().getRowCount() > 0)
                        {
                            for(int mrowI=0;mrowI<mschedCritTbl.getModel().getRowCount();mrowI++)
                            {
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),mrowI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl));
                            }                               
                            mschedCritTbl.repaint();
                            mschedCritTbl.revalidate();                                 
                        }                                    
                    }catch(Exception unselalllockerr)
                    {
                        unselalllockerr.printStackTrace();
                        System.out.println("exception unselalllockerr is:  "+unselalllockerr.toString());
                        myDialog = new showDialog(critF.getContentPane(),"Problem de-selecting all LOCK STUS sections.\n\nERROR:\n\n"+unselalllockerr.toString(),true);
                    }
                }
            });

            // Confirms, then saves the table's accept and lock flags to altresourcesetup. It
            // offers to stop when no section accepts students or when every saved section is
            // locked. It then closes this window, enables ASSIGN and loads the students that match
            // the setup into the main table.
            critokButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        String contsetupS = "Continue to the student selection and\nassignment screen ?";                    
                        int n = JOptionPane.showConfirmDialog(critF,contsetupS,"Alternate Scheduling Master Schedule Criteria Verification",JOptionPane.YES_NO_OPTION);                    
                        ////ONLY GO ON IF USER WANTS TO CONTINUE -->
                        if(n == JOptionPane.YES_OPTION)
                        {
                            // atleastOneAcceptSelBool becomes true when any saved section accepts,
                            // and allStusLockedBool becomes false when any saved section is
                            // unlocked. When nothing is saved, both keep their starting values, so
                            // both warnings appear.
                            boolean atleastOneAcceptSelBool = false;
                            boolean allStusLockedBool = true;
                            
                            try
                            {
                                ////GO THROUGH MASTER SCHEDULE CRITERIA TABLE AND SAVE THE RELEVANT SETUPS TO 'altresourcesetup' TABLE --->
                                ////TABLE HOLDS THE USER'S ALTERNATIVE STUDENT SCHEDULE CRITERIA SELECTIONS  --->
                                if(mschedCritTbl != null)
                                {
                                    if(mschedCritTbl.getModel().getRowCount() > 0)
                                    {
                                        ////FIRST DELETE OLD DBASE TABLE DATA FOR THIS DISTRICT/SCHOOL -->
                                        try
                                        {
                                            // Delete then insert: the saved criteria for this
                                            // district and school are fully replaced by the
                                            // table's current rows. The year is not in the key, so
                                            // one saved set applies to every year.
                                            String delS = "delete from altresourcesetup where altredistrict=? and altreschool=? ";
                                            PreparedStatement delPS = dl.prepareStatement(delS,false);
                                            
                                            delPS.setString(1,schoolDistrictS);
                                            delPS.setString(2,schoolNumberS);                                            
                                            delPS.executeUpdate();                                                                                               
                                            
                                            delS = null;
                                            
                                            ////ADD IN ALL NEW TABLE DATA --->
                                            String insS = "insert into altresourcesetup (altredistrict,altreschool,altresection,altreacceptstus,altrelockstus) values (?,?,?,?,?)";                                                                                
                                            // One prepared insert is reused for each row, with new
                                            // parameters bound before each executeUpdate.
                                            PreparedStatement insPS = dl.prepareStatement(insS,false);
                                            
                                            for(int cI=0;cI<mschedCritTbl.getModel().getRowCount();cI++)
                                            {                                                                                               
                                                boolean acceptBool = true;
                                                boolean lockBool = true;
                                                
                                                ////GRAB ACCEPT BOOLEAN STRING --->
                                                String acceptS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("ACCEPT STUS",mschedCritTbl)).toString();
                                                
                                                ////GRAB LOCK BOOLEAN STRING --->                                             
                                                String lockS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("LOCK STUS",mschedCritTbl)).toString();
                                                
                                                ////GRAB UNIQUE SECTION STRING --->                                             
                                                String sectS = mschedCritTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("SECTION",mschedCritTbl)).toString();
                                                
                                                /////////////////////////                                                                                        
                                                ////BEGIN FIELD CHECKING ----->                                             
                                                ////////////////////////                                                                                                
                                                    
                                                if(acceptS == null){ acceptS = ""; }                                                
                                                // A flag is stored as true only when the cell prints
                                                // exactly "true"; the lock value below is handled
                                                // the same way.
                                                acceptS = acceptS.trim();
                                                
                                                /////ANYTHING OTHER THAN 'true' IN 'ACCEPT STUS' IS SAVED AS false ------>
                                                if(!acceptS.equals("true"))
                                                {    
                                                    acceptBool = false;
                                                }
                                                ////////////////////////////////////////////
                                                if(lockS == null){ lockS = ""; }                                                
                                                lockS = lockS.trim();
                                            
                                                /////ANYTHING OTHER THAN 'true' IN 'LOCK STUS' IS SAVED AS false ------>
                                                if(!lockS.equals("true"))
                                                {
                                                    lockBool = false;
                                                } 
                                                //////////////////////////////////////////
                                                if(sectS == null){ sectS = ""; }                                                                                                
                                                // Rows with a blank SECTION are not saved; that
                                                // includes the placeholder row of an empty table.
                                                sectS = sectS.trim();
                                                
                                                ////IF SECTION STRING DOESN'T EXIST, CONTINUE TO NEXT ROWINDEX --->
                                                if(!sectS.equals(""))
                                                {
                                                    /////////////////////////////                                                                                        
                                                    ////FIELD FORMATTING -->
                                                    /////////////////////////////
                                                    schoolDistrictS = mutil.trimData(schoolDistrictS,6);
                                                    schoolNumberS = mutil.trimData(schoolNumberS,9);  
                                                    sectS = mutil.trimData(sectS,12);
                                                    
                                                    /////////////////////////////
                                                    ////FOR USER INTERFACE FEEDBACK --->
                                                    if(acceptBool)
                                                    {
                                                        atleastOneAcceptSelBool = true;
                                                    }
                                                    if(!lockBool)
                                                    {
                                                        allStusLockedBool = false;
                                                    }                                                    
                                                    /////////////////////////////                                                                                        
                                                    ////INSERT NEW RECORD INTO DBASE TABLE --->
                                                    ////INSERT BOOLEAN 'true' or 'false' VIA USING SETBOOLEAN METHOD --->
                                                    /////////////////////////////                                                                                                        
                                                    insPS.setString(1,schoolDistrictS);
                                                    insPS.setString(2,schoolNumberS);  
                                                    insPS.setString(3,sectS);  
                                                    // The flags go in as real booleans through
                                                    // setBoolean, matching the bool columns.
                                                    insPS.setBoolean(4,acceptBool);
                                                    insPS.setBoolean(5,lockBool);
                                                    insPS.executeUpdate();  
                                                }
                                            }
                                            
                                            insS = null;
                                            
                                        } ///END ALL SAVE TRY/CATCH BLOCK --->
                                        catch(Exception delexitingcriterr)
                                        {
                                            // A database failure is only logged. The warning flags
                                            // keep whatever values they reached before it, and the
                                            // handler goes on to the warnings.
                                            delexitingcriterr.printStackTrace();
                                            System.out.println("in critokButton button action, exception delexitingcriterr is:  "+delexitingcriterr.toString());
                                            System.out.println("was trying to delete all existing records from dbase 'altresourcesetup' for district:  "+schoolDistrictS+" and school:  "+schoolNumberS);
                                            System.out.println("this stores the user selections for the master schedule table");
                                        }                                        
                                    }                      
                                }                                  
                            }catch(Exception savemschedselections)
                            {
                                savemschedselections.printStackTrace();
                                System.out.println("in critokButton button action, exception savemschedselections is:  "+savemschedselections.toString());
                                myDialog = new showDialog(critF.getContentPane(),"Problem saving your table selections.\n\nERROR:\n\n"+savemschedselections.toString(),true);
                            }

                            ///IF USER DID NOT SELECT ANY 'ACCEPT STUS' SECTIONS FOR ALT SCHEDULING TO, THEN INFORM USER AND OFFER OPPORTUNITY ----->
                            ///TO BACK OUT AND GO CHECK --->
                            if(!atleastOneAcceptSelBool)
                            {
                                String contaccS = "WARNING:  (ACCEPT STUS) No sections were selected\nas an alternate section to schedule to, continue ?";
                                int cI = JOptionPane.showConfirmDialog(critF,contaccS,"NO SECTIONS SELECTED TO ALT SCHEDULE TO VERIFICATION (ACCEPT STUS)",JOptionPane.YES_NO_OPTION);                    
                                ////IF USER DOES NOT WANT TO CONTINUE -->
                                if(cI != JOptionPane.YES_OPTION)
                                {
                                    return;
                                }
                            }
                        
                            ///IF USER DID NOT SELECT ANY 'LOCK STUS' SECTIONS FOR ALT SCHEDULING FROM, THEN INFORM USER AND OFFER OPPORTUNITY ----->
                            ///TO BACK OUT AND GO CHECK --->                            
                            if(allStusLockedBool)
                            {
                                String contlockS = "WARNING:  (LOCK STUS) No sections were selected\nto allow students to be alternately scheduled from, continue ?";
                                int cI = JOptionPane.showConfirmDialog(critF,contlockS,"NO SECTIONS SELECTED TO ALT SCHEDULE FROM VERIFICATION (LOCK STUS)",JOptionPane.YES_NO_OPTION);                    
                                ////IF USER DOES NOT WANT TO CONTINUE -->
                                if(cI != JOptionPane.YES_OPTION)
                                {
                                    return;
                                }
                            }                        
                                
                            ///////////////////////////////////////////////////////////////////////
                            ////////CLOSE THE CRITERIA WINDOW, CHANGE RELEVANT OPTIONS
                            ////////BEFORE TRANSITIONING TO THE STUDENT SELECTION SCHEDULE SCREEN
                            ///////////////////////////////////////////////////////////////////////////
                            critF.setVisible(false);
                            critF.dispose();
                            critF = null;

                            assignB.setEnabled(true);   
                                                                     
                            // Wait message shown while getStus runs. It is closed right after the
                            // query, and again in the cleanup below in case the query threw first.
                            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");                        
                            ResultSet stusRS = null;
                            
                            try
                            {
                                // getStus shows its own message when the query fails or finds
                                // nothing.
                                stusRS = getStus(getContentPane());
                                
                                try
                                {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                }catch(Exception closesudmex){}
                        
                                if(stusRS != null)
                                {
                                    // first() only tests for rows here; createstuvector calls
                                    // first() again itself before reading.
                                    if(stusRS.first())
                                    {
                                        try
                                        {
                                            Vector stusV = createstuvector(stusRS,getContentPane());

                                            // No rows built means the table gets one blank row
                                            // instead.
                                            if(stusV.size() > 0)
                                            {
                                                showstutable(stusV);
                                            }
                                            else
                                            {
                                                createblankstutable();
                                            }

                                            stusV = null;
                                        }catch(Exception firstEx)
                                        {
                                            firstEx.printStackTrace();
                                            System.out.println("in critokButton button action, exception firstEx is:  "+firstEx.toString());
                                            myDialog = new showDialog(getContentPane(),"Unable to go to first student found in the student database",true);
                                        }
                                    }  
                                }                            
                            }catch(Exception getinfo)
                            {
                                getinfo.printStackTrace();
                                System.out.println("exception getinfo is:  "+getinfo.toString());
                                System.out.println("unable to populate the student selection table");
                            }
                            
                            // Cleanup failures, including a null result set, are ignored.
                            try
                            {
                                stusRS.close();
                                stusRS = null;
                            }catch(Exception closestusRS) {}

                            try
                            {
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }catch(Exception closesudmex){}
                        }                                                                        
                    }catch(Exception procmschedcrit)
                    {
                        procmschedcrit.printStackTrace();
                        System.out.println("exception procmschedcrit is:  "+procmschedcrit.toString());
                    }
                }
            });

            critcancelButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        critF.setVisible(false);
                        critF.dispose();
                    }catch(Exception closecritFrame){}
                    critF = null;
                }
            });                                                
                        
            // Builds the table before showing the window: read the saved criteria, merge them into
            // one row per section, and show those rows, or one blank row when none were built.
            DisplayMessage dm = new DisplayMessage("Creating the master schedule criteria table, please wait...");                        
            ResultSet mscritRS = null;

            try
            {
                mscritRS = getMschedCriteriaRecords(critF.getContentPane());

                try
                {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                }catch(Exception closesudmex){}

                try
                {
                    Vector critV = createmschedcritVector(mscritRS,critF.getContentPane());

                    if((critV != null) && (critV.size() > 0))
                    {
                        showmschedcrittable(critV);
                    }
                    else
                    {
                        createblankmschedcriteriatable();
                    }

                    critV = null;
                }catch(Exception firstEx)
                {
                    firstEx.printStackTrace();
                    System.out.println("in critokButton button action, exception firstEx is:  "+firstEx.toString());
                    myDialog = new showDialog(critF.getContentPane(),"Unable to go to first student found in the student database",true);
                }
            }catch(Exception getinfo)
            {
                getinfo.printStackTrace();
                System.out.println("exception getinfo is:  "+getinfo.toString());
                System.out.println("unable to populate the student selection table");
            }

            try
            {
                // The criteria result set is closed only after createmschedcritVector has finished
                // rescanning it for every section.
                mscritRS.close();
                mscritRS = null;
            }catch(Exception closestusRS) {}

            try
            {
                dm.setVisible(false);
                dm.dispose();
                dm = null;
            }catch(Exception closesudmex){}            
                                                            
            // The window becomes visible only now, with its table already filled.
            critF.setVisible(true);
                        
        }catch(Exception getmschedcriterr)
        {
            getmschedcriterr.printStackTrace();
            System.out.println("in 'getUserMschedCriteria()', exception getmschedcriterr is:  "+getmschedcriterr.toString());
            new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
        }     
    }

  //

  ResultSet getStus(Container inpane) {
    // Queries stu0001 for the year, district, school and grade range, ordered by last, first and
    // middle name. It returns the result set, or null after a message when the query fails. An
    // empty result also shows a message giving the filters that found nothing.
    ResultSet returnRS = null;
    // stgrade is stored as text, so to_number(stgrade,'00') lets it be compared with the integer
    // bounds bound below.
    String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,sthomeroom,stgender from stu0001 where styear=? and stdistrict=? and stschool=? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
    boolean useactiveBool = false;
    String tdateS = "";
    // The enrolment filter needs both the box checked and a non-blank date in asofsetupT.
    if (activeCB.isSelected()) {
      tdateS =  this.asofsetupT.getText();
      if (tdateS == null) {
        tdateS = "";
      }
      tdateS =  tdateS.trim();
      //perform the active qualification of students
      if (!tdateS.equals("")) {
        // Keeps students who entered on or before the date (or have no entry date) and who have no
        // leave date or left after it. A student whose leave date is on or before the date is
        // dropped.
        selectS = selectS + " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
        selectS = selectS + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
        useactiveBool = true;
      }
      else {
        System.out.println("tdateS was empty, so did not include as of date");
      }
    }
    selectS = selectS + "order by stlname,stfname,stmidname";
    //
    PreparedStatement stuPS = null;
    boolean errshownBool = false;
    try {
      stuPS = dl.prepareStatement(selectS,false);
      stuPS.setString(1,this.userYearS);
      stuPS.setString(2,this.schoolDistrictS);
      stuPS.setString(3,this.schoolNumberS);
      // Integer.parseInt throws on non-numeric grade text. The catch then shows the access error
      // and returns null.
      stuPS.setInt(4,Integer.parseInt(this.userGradeS));
      stuPS.setInt(5,Integer.parseInt(this.userToGradeS));
      if (useactiveBool) {
        // Parameters 6 and 7 both take the same date, for the entry and leave conditions.
        stuPS.setString(6,tdateS);
        stuPS.setString(7,tdateS);
      }
      if (debugBool) {
         System.out.println("in method 'getStus()', query to get student recs is:  "+stuPS.toString());
      }
      returnRS = stuPS.executeQuery();
    }
    catch (Exception getStusEx) {
      getStusEx.printStackTrace();
      System.out.println("in 'getStus()', exception getStusEx is:  "+getStusEx.toString());
      new showDialog(inpane,"Unable to access student records",true);
      errshownBool =  true;
      returnRS = null;
    }
    //
    try {
      // errshownBool keeps the "no students" message from stacking on top of the error already
      // shown.
      if ((returnRS == null) || !returnRS.first()) {
        if (!errshownBool) {
          String stumsgS = "No student records were selected for:\n\n"+"Year:  "+this.userYearS+"\n"+"District:  "+this.schoolDistrictS+"\n"+"School:  "+schoolNumberS+"\n"+"Grade Range:  "+userGradeS+" to "+userToGradeS+"\n";
          if (useactiveBool) {
            stumsgS = stumsgS + "Active Students As Of:  "+tdateS+"\n";
          }
          new showDialog(inpane,stumsgS,true);
        }
      }
    }
    catch (Exception shownostumsg) {
      shownostumsg.printStackTrace();
      System.out.println("in method 'getStus()', exception shownostumsg is:  "+shownostumsg.toString());
    }
    return returnRS;
  }  //end of getStus()

  /**
   * Builds one row with a false checkbox and blank strings in the other columns, one cell per
   * header, and hands it to showstutable, so the table has headers and no data.
   */
  void createblankstutable() {
    try {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
           for (int y = 0;y<mystustableheadersV.size();y++) {
             if (y>0) {
               colsV.addElement("");
             }
             else {
               //y == 0, its the checkbox column
               colsV.addElement(new Boolean(false));
             }
           }  //end of for()
           blankTableV.addElement(colsV);
           this.showstutable(blankTableV);
    }
    catch (Exception clearScnEx) {
      clearScnEx.printStackTrace();
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx);
    }
  }  //end of createblankstutable()

  /**
   * Replaces the student table. It removes the old scroll pane and builds a new model, sorter and
   * JTable, then hooks header sorting and a click-to-toggle listener. Finally it sizes the columns
   * and adds a new scroll pane.
   */
  void showstutable(Vector tablesInfoV) {
    try {
      try {
        // The first call finds the scroll pane createScreen added; later calls remove the one the
        // previous call made.
        stuSelTablePanel.remove(stuTableSP);
      }
      catch (Exception scrollRmEx) {
        //the scroll pane may not have been created yet
      }
      // The old table is emptied of child components before the field is pointed at a new one.
      stusTbl.removeAll();
      stuSelTablePanel.revalidate();
      stuSelTablePanel.repaint();
      // The model keeps the passed Vector and edits it in place. Its row count is fixed here at
      // the Vector's current size.
      altSchedStuSelTblM = new altStuSchedLoaderTblModel(tablesInfoV,this.mystustableheadersV,tablesInfoV.size(),mystustableheadersV.size());
      stuAltSelTblSorter = new TableSorter(altSchedStuSelTblM);
      stusTbl =  new JTable(stuAltSelTblSorter);
      
      //add change listener
      stuAltSchedTblCBox.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (stuAltSchedTblCBox.isSelected()) {
            //activate the sorter
            stuAltSelTblSorter.editing = true;
          }
        }
      });  //end of changeListener for stuAltSchedTblCBox
      //
      
      //add the header mouse listener-always
      stuAltSelTblSorter.addMouseListenerToHeaderInTable(stusTbl,this.stuAltSchedTblCBox);
  
      stusTbl.getTableHeader().setReorderingAllowed(false);
      
      //set selection mode to single selection
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
      //if cell-select is FALSE, then the table does entire row select
      stusTbl.setCellSelectionEnabled(true);
      
      //turn off auto resize
      stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
      stuTableSP = new JScrollPane(stusTbl,
           JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
           JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      stusTbl.setPreferredScrollableViewportSize(new Dimension(490,375));
      
      
      //set columns to be unable to be moved with mouse click
      JTableHeader aHeader = this.stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // Any press on the header clears the sorter's editing flag.
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          stuAltSelTblSorter.editing = false;
        }
      });
      
      //add mouse listener for selection of 'changes' to value for checkbox
      stusTbl.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          try {
            //if the user clicks (selects) on a row, toggle the checkbox of that row
            int selectedRowI = stusTbl.getSelectedRow();
            if (selectedRowI > -1) {
              //
              String tmpS = stusTbl.getModel().getValueAt(selectedRowI,0).toString();
              if (tmpS.trim().equals("false")) {
                //activate the checkbox
                stusTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0);
              }
              else {
                stusTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0);
              }
              
              //clear the selected cell
              stusTbl.getSelectionModel().clearSelection();
            }
          }
          catch (Exception valChEx) {
            valChEx.printStackTrace();
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "+valChEx.toString());
          }
        }
      } );  //end of mouseListener for the table
      //
      //set the column widths for the table and tooltips
      setstutblColumnSizesTips();
      //
      stuSelTablePanel.add(stuTableSP);
      stuSelTablePanel.revalidate();
      stuSelTablePanel.repaint();
    }
    catch (Exception allEx) {
      allEx.printStackTrace();
      System.out.println("in 'showstutable', exception allEx is: "+allEx.toString());
      myDialog = new showDialog(this.getContentPane(), "Problem creating the student selection table.",true);
      
    }
  }  //end of showstutable()

  /**
   * Gives each student column a width by header name and a tooltip renderer. LNAME, FNAME and
   * MIDNAME get width 0: they stay in the model for getStuNameFromTable but are not visible. It
   * returns early if a column is missing.
   */
  void setstutblColumnSizesTips() {
    try {
      TableColumn column = null;
      int numCols = stusTbl.getModel().getColumnCount();
      stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      int ii = 0;
      
      for (ii=0; ii < numCols; ii++) {
        //
        column = stusTbl.getColumnModel().getColumn(ii);
        // A new renderer for each column, so each column's tooltip text stays its own.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        
        if (column == null) {
          //error
          return;
        }
        // Each column is matched on its model index, found by header name, so column widths follow
        // the headers even after sorting.
        if (column.getModelIndex() == gettablecolnumbyheadname("SEL",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("NAME",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(325);  //adjust this as necessary
          column.setWidth(325);
          //
          renderer.setToolTipText("Student's name");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("SIDNO",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(70);  //adjust this as necessary
          column.setWidth(70);
          
          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("GD",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
          renderer.setToolTipText("Student's grade");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("G",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
          renderer.setToolTipText("Student's gender");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("HOMEROOM",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(300);  //adjust this as necessary
          column.setWidth(300);
          
          renderer.setToolTipText("Student's homeroom teacher");
          
          column.setCellRenderer(renderer);
        }
        
        //--------------------------------other columns, for internal use
        
        else if ((column.getModelIndex() == gettablecolnumbyheadname("LNAME",stusTbl)) || (column.getModelIndex() == gettablecolnumbyheadname("FNAME",stusTbl)) || (column.getModelIndex() == gettablecolnumbyheadname("MIDNAME",stusTbl))) {
          //not visible
          column.setMinWidth(0);
          column.setMaxWidth(0);
          column.setPreferredWidth(0);
          column.setWidth(0);
        }
        
        else {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
        }
      }  //end of loop through columns
      return;
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("In 'setstutblColumnSizesTips' Exception e is:'" + e);
      System.out.println("Table\'s columns will NOT be sized");
      return;
    }
  }  //end of method setstutblColumnSizesTips()

//  INNER CLASSES

  class altStuSchedLoaderTblModel extends AbstractTableModel {
    //
    //constructor
    public altStuSchedLoaderTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      // The model holds the caller's Vector of row Vectors and edits it in place. The row and
      // column counts are fixed in the constructor, so rows added to the Vector later are not
      // shown.
      obj =  dataSource;
      h =  headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }  //end of constructor
    //
    public boolean isCellEditable(int row, int col) {
      // No cell can be edited through the table; values change only through setValueAt, called by
      // the mouse listener and the buttons.
      return false;
    }
    public int getRowCount() {
      return numRowsI;
    }
    public int getColumnCount() {
      return numColsI;
    }
    public Object getValueAt(int row, int col) {
      // Each row is a Vector, and the column index picks the cell inside it.
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      //by changing Column 0 (the check boxes), the values can
      //be handled as any columns values changed.
      //
      try {
        // Column 0 stores a Boolean that is true only for a value printing "true"; other columns
        // store the trimmed string form, with null becoming "". Example: setValueAt("yes", r, 0)
        // stores false.
        Object tmpObj = null;
        tmpObj =  tblObj;
        String tmpS = "";
        if (tmpObj != null) {
          tmpS =  tmpObj.toString();
        }
        else {
          tmpS =  "";
        }
        if (tmpS == null) {
          tmpS = "";
        }
        tmpS =  tmpS.trim();
        //
        if (myColI == 0) {
          //manage checkbox column
          if (!tmpS.equals("true")) {
            tmpS =  "false";
          }
          if (tmpS.equals("false")) {
            tmpObj =  new Boolean(false);
          }
          else {
            tmpObj =  new Boolean(true);
          }
        }
        else {
          //not selection checkbox column
          tmpObj =  tmpS;
        }
        //
        Vector tmpV = new Vector(1,1);
        // The row Vector is changed in place and then put back at the same index.
        tmpV = (Vector)obj.elementAt(myRowI);
        //
        tmpV.setElementAt(tmpObj,myColI);
        //
        obj.setElementAt(tmpV,myRowI);
        //
        try {
          // Tells the sorter and the table that this cell changed, so it is repainted.
          fireTableCellUpdated(myRowI,myColI);
        }
        catch (Exception e) {
          e.printStackTrace();
          System.out.println("STU SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
        }
      }
      catch (Exception setValueEx) {
        setValueEx.printStackTrace();
        System.out.println("STU SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx.toString());
      }
    }  //end of method for model
    //
    public Class getColumnClass(int col) {
      // Boolean for column 0, so JTable draws it as a checkbox; String for every other column.
      Class returnClass = String.class;
      if (col == 0) {
        //Boolean class
        returnClass = Boolean.class;
      }
      return returnClass;
    }  //end of method getColumnClass()
    //
    public String getColumnName(int col) {
      // Header text is trimmed, and null becomes "", so gettablecolnumbyheadname compares clean
      // names.
      String s = (String)h.get(col);
      if (s == null) {
        s = "";
      }
      s =  s.trim();
      return s;
    }  //end of method 'getColumnName'
    //
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;
  }  //end of altStuSchedLoaderTblModel

//
//  END INNER CLASSES
  
  
  ResultSet getMschedCriteriaRecords(Container incritPane) {
    // Reads every saved accept/lock row for the current district and school, whatever the year. It
    // returns null, after a message, when the query fails.
    ResultSet retRS = null;
    //
    try {
      //
      String critS = "select * from altresourcesetup where altredistrict=? and altreschool=?";
      PreparedStatement critPS = dl.prepareStatement(critS,false);
      critPS.setString(1,this.schoolDistrictS);
      critPS.setString(2,this.schoolNumberS);
      //
      retRS = critPS.executeQuery();
    }
    catch (Exception getmscritrecs) {
      getmscritrecs.printStackTrace();
      System.out.println("in 'getMschedCriteriaRecords', exception getmscritrecs is: "+getmscritrecs.toString());
      myDialog = new showDialog(incritPane,"Problem reading the master schedule criteria records.\n\nERROR:\n\n"+getmscritrecs.toString(),true);
    }
    return retRS;
  }  //end of getMschedCriteriaRecords()

  //
  Vector createmschedcritVector(ResultSet inmscritRS,Container inpane) {
    // Builds one row per master schedule section for the year, district and school, across all
    // periods and semesters. The overload filter is off because no semester is given. A section
    // with a saved row takes its accept and lock flags; others default to accept true, lock false.
    // Each row also gets the course group, and an empty master schedule shows a message and
    // returns an empty Vector.
    Vector retV = new Vector(1,1);
    try {
      //get the master schedule records
      ResultSet rRS = this.getMasterSchedule(this.userYearS,this.schoolDistrictS,this.schoolNumberS,0,"","",false,false);
      if ((rRS != null) && rRS.first()) {
        do {
          String sectS = rRS.getString("resection");
          String teaS = rRS.getString("reteacher");
          String courseS = rRS.getString("recourse");
          String gdS  = rRS.getString("regrade");
          String cpS = rRS.getString("reperiod");
          String s1S = rRS.getString("resemester");
          String s2S = rRS.getString("resemester2");
          String s3S = rRS.getString("resemester3");
          String s4S = rRS.getString("resemester4");
          String maxS = rRS.getString("remax");
          String ld1S = rRS.getString("regp1");
          String ld2S = rRS.getString("regp2");
          String ld3S = rRS.getString("regp3");
          String ld4S = rRS.getString("regp4");
          //
          ld1S = ld1S!=null?ld1S.trim():"";
          ld2S = ld2S!=null?ld2S.trim():"";
          ld3S = ld3S!=null?ld3S.trim():"";
          ld4S = ld4S!=null?ld4S.trim():"";
          maxS = maxS!=null?maxS.trim():"";
          sectS = sectS!=null?sectS.trim():"";
          teaS = teaS!=null?teaS.trim():"";
          courseS = courseS!=null?courseS.trim():"";
          gdS = gdS!=null?gdS.trim():"";
          // Single-digit grades and periods are padded: "9" becomes "09", and a period "3" becomes
          // "03".
          if (!gdS.equals("")) {
            if (gdS.length() < 2) {
              gdS = "0"+gdS;
            }
          }
          cpS = cpS!=null?cpS.trim():"";
          if (!cpS.equals("")) {
            if (cpS.length() < 2) {
              cpS = "0"+cpS;
            }
          }
          s1S = s1S!=null?s1S.trim():"";
          // Semester flags become "Y" or "N"; anything other than y or Y becomes N.
          if (!s1S.equalsIgnoreCase("Y")) {
            s1S = "N";
          }
          s2S = s2S!=null?s2S.trim():"";
          if (!s2S.equalsIgnoreCase("Y")) {
            s2S = "N";
          }
          s3S = s3S!=null?s3S.trim():"";
          if (!s3S.equalsIgnoreCase("Y")) {
            s3S = "N";
          }
          s4S = s4S!=null?s4S.trim():"";
          if (!s4S.equalsIgnoreCase("Y")) {
            s4S = "N";
          }
          //
          //Now, go thru the mschedcrit records and see if this section has any criteria
          boolean selAcceptStusBool = true;
          boolean selLockStusBool = false;
          //
          if (inmscritRS != null) {
            // The saved criteria are rescanned from the first row for every section, and the first
            // row whose section matches wins. The result set has to be scrollable for first() to
            // work.
            if (inmscritRS.first()) {
              do {
                //match on section
                String critsectS = inmscritRS.getString("altresection");
                critsectS = critsectS!=null?critsectS.trim():"";
                if (!critsectS.equals("")) {
                  if (critsectS.equals(sectS)) {
                    //found a criteria record
                    try {
                      // If a flag cannot be read as a boolean, the default stays.
                      selAcceptStusBool = inmscritRS.getBoolean("altreacceptstus");
                    }
                    catch (Exception getacceptbool) {
                      //if bool cannot be read, the default is kept
                    }
                    try {
                      selLockStusBool = inmscritRS.getBoolean("altrelockstus");
                    }
                    catch (Exception getretainstusbool) {
                      //if bool cannot be read, the default is kept
                    }
                    break;
                  }
                }
              } while (inmscritRS.next());  //end ***CRITRS*** records for match with master schedule record
            }
          }
          //
          Vector colsV = new Vector(1,1);
          // Row layout: accept, lock, section, teacher, course, grade, period, S1 to S4, then
          // group, max and the four load counts below, matching mymschedcrittableheadersV.
          colsV.addElement(new Boolean(selAcceptStusBool));
          colsV.addElement(new Boolean(selLockStusBool));
          colsV.addElement(sectS);
          colsV.addElement(teaS);
          colsV.addElement(courseS);
          colsV.addElement(gdS);
          colsV.addElement(cpS);
          colsV.addElement(s1S);
          colsV.addElement(s2S);
          colsV.addElement(s3S);
          colsV.addElement(s4S);
          //
          //for course group, for this section, see if theres a record
          //  in courses with same gd, and cocorlocal field = rec.coursecode
          //  Courses with "O" in the courses.cocomm field are excluded.
          String grpS = "";
          try {
            if (!courseS.equals("") && !gdS.equals("")) {
              // A course row matches on cocorlocal and cogdfrom, with cocomm null or lacking "O",
              // district null, blank or this one, and school this one or "700". The cogroup of the
              // first row is used.
              String crsS = "select cogroup from courses where cocorlocal=? and cogdfrom=? and (cocomm not like '%O%' or cocomm is null) and (codistrict is null or codistrict = '' or codistrict=?) ";
              crsS =  crsS+"and (coschool=? or coschool='700') ";
              
              int gdI = -22;
              // A non-numeric grade throws here and is caught below, which leaves the group blank.
              // Grade 22 skips the lookup.
              gdI = Integer.parseInt(gdS);
              //grade 22 gets no course group
              if (gdI != 22) {
                PreparedStatement cPS = dl.prepareStatement(crsS,false);
                cPS.setString(1,courseS);
                cPS.setInt(2,gdI);
                cPS.setString(3,this.schoolDistrictS);
                cPS.setString(4,this.schoolNumberS);
                ResultSet cRS = cPS.executeQuery();
                cPS = null;
                //
                if ((cRS != null) && cRS.first()) {
                  grpS = cRS.getString("cogroup");
                  grpS = grpS == null ? "" : grpS;
                  grpS = grpS.trim();
                }
              }
              
            }
          }
          catch (Exception readgrperr) {
            readgrperr.printStackTrace();
            System.out.println("in 'createmschedcritVector', exception readgrperr is: "+readgrperr.toString());
          }
          //
          colsV.addElement(grpS);
          colsV.addElement(maxS);
          colsV.addElement(ld1S);
          colsV.addElement(ld2S);
          colsV.addElement(ld3S);
          colsV.addElement(ld4S);
          //      
          retV.addElement(colsV);
          colsV =  null;
        } while (rRS.next());
      }
      else {
        //no master schedule records found
        myDialog = new showDialog(inpane, "No master schedule records were found for:\n\nYear:  "+this.userYearS+"\nDistrict:  "+this.schoolDistrictS+"\n"+"School:  "+this.schoolNumberS, true);
      }
    }
    catch (Exception buildmscritvec) {
      buildmscritvec.printStackTrace();
      System.out.println("in 'createmschedcritVector', exception buildmscritvec is: "+buildmscritvec.toString());
      myDialog = new showDialog(inpane,"Problem building the master schedule criteria\ninformation for display.\n\nERROR:\n\n"+buildmscritvec.toString(),true);
    }
    return retV;
  }  //end of createmschedcritVector()

    void createblankmschedcriteriatable() {
        try {
            // One placeholder row: false in the two checkbox columns and blank strings elsewhere.
            // Its blank SECTION makes the criteria Ok handler skip it.
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);



            colsV = new Vector(1, 1);
            for (int y = 0; y < mymschedcrittableheadersV.size(); y++) {
                if (y > 1) {
                    colsV.addElement("");
                } // end if
                else {
                    colsV.addElement(new Boolean(false));
                } // end else
            } // end for y = 0

            blankTableV.addElement(colsV);

            showmschedcrittable(blankTableV);

        } // end try
        catch (Exception clearScnEx) {
            clearScnEx.printStackTrace();
            System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }

    ////////////////////////////////////

    void showmschedcrittable(Vector tablesInfoV) {

        // Rebuilds the criteria table the same way showstutable rebuilds the student table.
        // Selection here is multi-row, and a press toggles a checkbox only when it lands in ACCEPT
        // STUS or LOCK STUS. An adapter object from pams.misc is also attached to the table.
        try {

            try {
                mschedCritTablePanel.remove(mschedCritTableSP);
            } // end try
            catch (Exception scrollRmEx) {
            }

            mschedCritTbl.removeAll();

            mschedCritTablePanel.revalidate();
            mschedCritTablePanel.repaint();


            // The model keeps tablesInfoV and edits it in place. Its row count is fixed at the
            // current size.
            altSchedMschedCritTblM = new altStuSchedLoaderMSchedCritTblModel(tablesInfoV,
                    mymschedcrittableheadersV, tablesInfoV.size(), mymschedcrittableheadersV.size());


            stuAltMschedCritTblSorter = new TableSorter(altSchedMschedCritTblM);


            // the table shows the model through the sorter
            mschedCritTbl = new JTable(stuAltMschedCritTblSorter);


            // ADD A CHANGE LISTENER TO THE CHECKBOX FOR EDITING TABLE DATA
            stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    if (stuAltSchedMschedCritTblCBox.isSelected()) {
                        // The hidden criteria box sets this sorter's editing flag in the same way
                        // as on the student table.
                        stuAltMschedCritTblSorter.editing = true;
                    } // end if           
                } // end stateChanged
            });


            stuAltMschedCritTblSorter.addMouseListenerToHeaderInTable(mschedCritTbl, stuAltSchedMschedCritTblCBox);


            // Turn off column reordering
            mschedCritTbl.getTableHeader().setReorderingAllowed(false);


            // Several rows can be selected at once here, unlike the single selection on the
            // student table.
            mschedCritTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);


            mschedCritTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            mschedCritTableSP = new JScrollPane(mschedCritTbl,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            mschedCritTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));
            JTableHeader aHeader = mschedCritTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    stuAltMschedCritTblSorter.editing = false;
                }//end mousePressed
            });



            // NOW ADD THE TABLE MOUSE LISTENER
            mschedCritTbl.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {

                        // SELECT THE CLICKED ROW AND TOGGLE THE CHECKBOX COLUMNS
                        int selectedRowI = mschedCritTbl.getSelectedRow();
                        // colClickedI is a view column. Column reordering is off, so it equals the
                        // model column that gettablecolnumbyheadname returns.
                        int colClickedI = mschedCritTbl.getSelectedColumn();
                        try {
                            if (selectedRowI > -1) {
                                // Keeps the pressed row highlighted as a whole row.
                                mschedCritTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
                            } // end if
                        } // end try
                        catch (Exception highlrow) {
                            highlrow.printStackTrace();
                        }

                        // Presses on any other column only select the row.
                        if ((selectedRowI > -1)
                                && (colClickedI == gettablecolnumbyheadname("ACCEPT STUS", mschedCritTbl)
                                || colClickedI == gettablecolnumbyheadname("LOCK STUS", mschedCritTbl))) {


                            String tmpS = mschedCritTbl.getModel().getValueAt(selectedRowI, colClickedI).toString();

                            if (tmpS == null) {
                                tmpS = "";
                            }


                            // A value printing "false" becomes true, and anything else becomes
                            // false.
                            if (tmpS.trim().equals("false")) {
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),
                                        selectedRowI, colClickedI);
                            } // end if
                            else {
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),
                                        selectedRowI, colClickedI);
                            } // end else 


                        } // end if valid row and checkbox column
                    } // end try
                    catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'mouseListener' for mschedCritTbl, Exception valChEx is:  " + valChEx.toString());
                    }
                } // end mousePressed
            });



            // now size the table's columns and setup the tooltips:
            setMschedCritTblColumnSizesTips();

            // NOW SET UP "EXCEL-STYLE" KEYBOARD AND PASTE METHODS FOR THE TABLE
            try {
                // If the adapter cannot be attached, a message is shown and the table is still
                // added below.
                new ExcelAdapter(mschedCritTbl);
            } // end try
            catch (Exception setexceladapterobj) {
                System.out.println("exception setexceladapterobj is:  " + setexceladapterobj.toString());
                new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\n"
                        + "master schedule selection table.\n\n"
                        + "ERROR:\n\n" + setexceladapterobj.toString(), true);
            } // end catch for excel adapter            



            mschedCritTablePanel.add(mschedCritTableSP);
            mschedCritTablePanel.revalidate();
            mschedCritTablePanel.repaint();
        } // end try
        catch (Exception allEx) {
            allEx.printStackTrace();
            System.out.println("in 'showmschedcrittable', exception allEx is: " + allEx.toString());
            myDialog = new showDialog(getContentPane(), "Problem creating the master schedule criteria selection table.", true);
        }

    }

    ///////////////////////////////////

    void setMschedCritTblColumnSizesTips() {
        // Sets widths by header name: 90 for ACCEPT STUS, 80 for LOCK STUS and SECTION, 175 for
        // TEA, 140 for COURSE, 20 for GD, CP and S1 to S4, and 30 for the rest. Every column
        // except the two checkbox columns gets a tooltip renderer.
        try {
            TableColumn column = null;

            int numCols = mschedCritTbl.getModel().getColumnCount();

            mschedCritTbl.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = mschedCritTbl.getColumnModel().getColumn(ii);
                // A new renderer for each column keeps each tooltip text separate.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                // A missing column is skipped and the loop goes on, unlike the student table
                // method, which returns.
                if (column != null) {
                    if (column.getModelIndex() == gettablecolnumbyheadname("ACCEPT STUS", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                    } // end if  == "ACCEPT STUS"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("LOCK STUS", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                    } // end if  == "LOCK STUS"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("SECTION", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Master schedule section number");
                        column.setCellRenderer(renderer);

                    } // end if  = "SECTION NUMBER"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("TEA", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(175);
                        column.setWidth(175);
                        renderer.setToolTipText("Master schedule teacher name");
                        column.setCellRenderer(renderer);
                    } // end if  = "TEACHER NAME"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("COURSE", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(140);
                        column.setWidth(140);
                        renderer.setToolTipText("Master schedule course name");
                        column.setCellRenderer(renderer);
                    } // end if  = "COURSE NAME"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("GD", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule course grade level");
                        column.setCellRenderer(renderer);
                    }
                    // end if  = "GRADE LEVEL"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("CP", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule record's class period");
                        column.setCellRenderer(renderer);
                    } // end if  = "CLASS PERIOD"
                    else if ((column.getModelIndex() == gettablecolnumbyheadname("S1", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S2", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S3", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S4", mschedCritTbl))) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule record's selected semesters");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEMESTERS SELECTOR"
                    // THIS CODE STARTS SETTING UP THE INTEGER CELL COLUMNS' SIZES
                    else if (column.getModelIndex() == gettablecolnumbyheadname("GRP", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Transcript group code for this course and grade level");
                        column.setCellRenderer(renderer);
                    } // end if  = "TRANSCRIPT GROUP"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("MAX", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Maximum number of seats set for this section");
                        column.setCellRenderer(renderer);
                    } // end if  = "MAXIMUM SEATS SETTING"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C1", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester one");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 1 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C2", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester two");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 2 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C3", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester three");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 3 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C4", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester four");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 4 COUNT"
                    else {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    } // end else (no match found)
                    // END SETTING UP THE INTEGER CELL COLUMNS' SIZES
                } // end if  (column isn't null)
            } // end for ii = 0 

        } // end try
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("In 'setMschedCritTblColumnSizesTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    } // end method: 'setMschedCritTblColumnSizesTips'

    ///////////////////////////////////////
    class altStuSchedLoaderMSchedCritTblModel extends AbstractTableModel {

        /**
         * Row Vectors in createmschedcritVector's order, edited in place by setValueAt.
         */
        Vector dataRows = new Vector(1, 1);
        Vector headerNames = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public altStuSchedLoaderMSchedCritTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            dataRows = dataSource;
            headerNames = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        } // end constructor

        public boolean isCellEditable(int row, int col) {
            // No cell can be edited directly; the toggle listener and the four buttons change
            // values through setValueAt.
            return false;
        } // end isEditable
        ///////////////////////////////////

        public int getRowCount() {
            return numRowsI;
        } // end getRowCount
        ///////////////////////////////////

        public int getColumnCount() {
            return numColsI;
        } // end getColumnCount
        ///////////////////////////////////

        public Object getValueAt(int row, int col) {
            // Each row is a Vector, and the column index picks the cell inside it.
            return ((Vector) dataRows.elementAt(row)).elementAt(col);
        } // end getValueAt
        ///////////////////////////////////

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {

                Object tmpObj = null;
                tmpObj = tblObj;

                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } // end if
                else {
                    tmpS = "";
                } // end else


                if (tmpS == null) {
                    tmpS = "";
                } // end if


                tmpS = tmpS.trim();

                // Columns 0 and 1 (ACCEPT STUS, LOCK STUS) store a Boolean that is true only for a
                // value printing "true". Other columns store the trimmed text.
                if ((myColI == 0) || (myColI == 1)) {

                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    } // end if
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } // end if
                    else {
                        tmpObj = new Boolean(true);
                    } // end else 
                } // end if
                else {
                    tmpObj = tmpS;
                } // end else



                Vector tmpV = new Vector(1, 1);
                // The row Vector is changed in place and then put back at the same index.
                tmpV = (Vector) dataRows.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                dataRows.setElementAt(tmpV, myRowI);

                try {
                    // Notifies the sorter and table so the changed cell is repainted.
                    fireTableCellUpdated(myRowI, myColI);
                } // end try
                catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                }
            } // end try
            catch (Exception setValueEx) {
                setValueEx.printStackTrace();
                System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
            }
        } // end setValueAt
        ///////////////////////////////////

        public Class getColumnClass(int col) {
            // the first two columns hold checkboxes
            Class returnClass = String.class;
            if ((col == 0) || (col == 1)) {
                returnClass = Boolean.class;
            } // end if
            return returnClass;
        } // end getColumnClass
        ///////////////////////////////////

        public String getColumnName(int col) {
            // Header text is trimmed and null becomes "", matching what gettablecolnumbyheadname
            // compares against.
            String s = (String) headerNames.get(col);
            if (s == null) {
                s = "";
            } // end if
            s = s.trim();
            return s;
        } // end getColumnName
    } // end class: altStuSchedLoaderMSchedCritTblModel

    ////////////////////////////////////////

    int gettablecolnumbyheadname(String headerS, JTable intbl) {
        // Returns the index of the first model column whose trimmed name equals the trimmed
        // header. It returns -1 when the header is blank, the table has no columns, nothing
        // matches, or the lookup throws. Names are read through the table's model, which here is
        // the sorter.
        try {


            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();

            if (!headerS.equals("")) {
                // now MAP THE NUMBER OF THE COLUMN BASED ON THE COLUMN HEADER
                try {
                    if (intbl.getModel().getColumnCount() > 0) {
                        for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = intbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();


                            if (nextHeaderS.equals(headerS)) {
                                // MATCH FOUND, GET THE COLUMN NUMBER AND EXIT THE METHOD
                                return nextCol;
                            }
                        } // end for

                        System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:");
                        return -1;

                    } // end if > 0
                    else {
                        return -1;
                    } // end else
                } // end try
                catch (Exception getheadparse) {
                    getheadparse.printStackTrace();
                    System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:\n"
                            + "exception is: \n" + getheadparse.toString());
                    return -1;
                } // end catch                
            } // end if
            else {
                // incorrect column header supplied, return -1 flag
                return -1;
            } // end else


        } // end try
        catch (Exception gtblnameerr) {
            gtblnameerr.printStackTrace();
            System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:\n"
                    + "exception is:\n" + gtblnameerr.toString());
            return -1;
        } // end catch


    } // end method: 'gettablecolnumbyheadname'

    ResultSet readStuSchedules(int semI, int cpI, String inyrS, String indistS, String inschnumS) {
        // Reads schedprd rows for one semester (scgrdprd) and one class period (scclsprd, padded
        // to two digits) at the given year, district and school. Only sections saved in
        // altresourcesetup with lock off are read, ordered by student id then teacher. It returns
        // null on error.
        ResultSet sschedRS = null;
        try {
            // Both strings come from ints, so they are never blank. Example: cpI 4 becomes "04".
            String gpS = semI + "";
            String cpS = cpI + "";


            if (gpS == null) {
                gpS = "";
            }
            gpS = gpS.trim();

            if (cpS == null) {
                cpS = "";
            }
            cpS = cpS.trim();

            if (gpS.equals("") || cpS.equals("")) {
                return null;
            } // end if            

            if (cpS.length() < 2) {
                cpS = "0" + cpS;
            } // end if


            String ssqlS = "select * from schedprd "
                    + "where  scyear=? and scdistrict=? and scschool=? and scgrdprd=? and scclsprd=? "
                    + "and scsec in (select altresection from altresourcesetup where altredistrict=? and altreschool=? and altrelockstus is false) order by scsidno,sctea";


            PreparedStatement sschedPS = dl.prepareStatement(ssqlS, false);
            ssqlS = null;

            // Parameters 6 and 7 repeat the district and school for the subquery.
            sschedPS.setString(1, inyrS);
            sschedPS.setString(2, indistS);
            sschedPS.setString(3, inschnumS);
            sschedPS.setString(4, gpS);
            sschedPS.setString(5, cpS);
            sschedPS.setString(6, indistS);
            sschedPS.setString(7, inschnumS);

            if (debugBool) {
                System.out.println("query to fetch schedprd records is:  " + sschedPS.toString());
            } // end if
            sschedRS = sschedPS.executeQuery();

            return sschedRS;

        } // end try
        catch (Exception selsscheds) {
            selsscheds.printStackTrace();
            System.out.println("exception selsscheds is:  " + selsscheds.toString());
            System.out.println("was trying to read in the student schedule records for a class period and semester");
            try {
                sschedRS.close();
                sschedRS = null;
            } // end try
            catch (Exception closers) {
            } // end catch
            return null;
        } // end catch
    } // end method

    /**
     * read the resource records for the specified school year, district, school number,
     * class period and semester; optionally limited to the sections in altresourcesetup
     * that accept students
     *
     */
    ResultSet getMasterSchedule(String inyrS, String indistS, String inschnumS, int cpI, String exclTGroupS, String semesterS, boolean limitByAltresoBool, boolean orderonloadBool){
        // Builds the resource query from its filters. cpI above 0 adds the padded period. A
        // semester adds its resemester column = 'Y' and, unless overload is checked, a load below
        // remax. limitByAltresoBool keeps sections saved with accept on, and orderonloadBool sorts
        // by that semester's load first. Every row needs a section, course, grade and remax above
        // 0; it returns null on error.
        ResultSet mschedRS = null;
        try {
            String cpS = "";
            // A period of 0 or less adds no period condition, which is how createmschedcritVector
            // reads every period.
            if (cpI > 0 ) {
                cpS +=cpI+"";
                if(cpS == null) cpS = "";
                cpS = cpS.trim();
                if(cpS.length() < 2 ) {
                    cpS = "0" + cpS;
                }
            }
            //check semester . . .
            String readsemeS = "resemester";
            // Semester 1 uses column resemester; 2 to 4 use resemester2 to resemester4. Example:
            // "3" gives resemester3. A blank semester adds no semester condition.
            if(!semesterS.equals("")) {
                if(semesterS.equals("1")) {
                    //semester 1 uses the plain resemester column
                } else {
                    readsemeS +=semesterS;
                }
            } else {
                readsemeS = "";
            }
            //build the query from the selected filters
            String myresoS = "select recnum,resection,reteacher,recourse,resemester,resemester2,resemester3,resemester4,reperiod,regrade,reroom,remon,retue,rewed,rethu,refri,resat,restaffnum, renumperiods,regp1,regp2,regp3,regp4,remax from resource where reyear=? and redistrict=? and reschool=? and (resection is not null and resection<>'') and remax>0 " +((!semesterS.equals(""))&&(!overloadCB.isSelected())? "and regp"+semesterS+"<remax " : "") +(limitByAltresoBool? "and resection in (select altresection from altresourcesetup where altredistrict=? and altreschool=? and altreacceptstus is true) " : "") + "and recourse is not null and recourse<>'' and regrade is not null and regrade<>'' "+(!cpS.equals("")? "and reperiod=? " : "")+(!readsemeS.equals("")? "and "+readsemeS+"='Y' " : "");

            String loadorderS = "";
            if(orderonloadBool) {
                // Example: semester "2" with orderonloadBool gives "order by regp2, reteacher,
                // reperiod", so sections with the lowest regp2 come first.
                if(!readsemeS.equals(("")))  loadorderS=" regp"+semesterS+','; else loadorderS = "";
            }

            myresoS += (" order by "+loadorderS+ "reteacher,reperiod"  );
            myresoS = myresoS.trim();
            PreparedStatement mschedPS = dl.prepareStatement(myresoS,false);
            myresoS = null;
            mschedPS.setString(1,inyrS);
            mschedPS.setString(2,indistS);
            mschedPS.setString(3,inschnumS);
            // Placeholders follow the clause order: year, district and school, then the two
            // altresourcesetup values if used, then the period.
            int ndxI = 4;
            if(limitByAltresoBool) {
              mschedPS.setString(ndxI,indistS);
              ndxI++;
              mschedPS.setString(ndxI,inschnumS);
              ndxI++;
            }
            if(!cpS.equals(""))
              mschedPS.setString(ndxI,cpS);
            if (debugBool) System.out.println("query to fetch resource records is:  "+ mschedPS.toString() );
            mschedRS = mschedPS.executeQuery();
            return mschedRS;
        }
        catch(Exception selmscheds) {
          selmscheds.printStackTrace();
          System.out.println("exception selmscheds is:  "+selmscheds.toString() );
          System.out.println("was trying to read in the master schedule records for a class period and semester");
          try {
              mschedRS.close();
              mschedRS = null;
          }
          catch(Exception closers) {
              //nevermind!
          }
          return null;
        }

    }

    /**
     * note: in the containted vectors strings are used to make string sorting more robust!
     */
    Vector createstuvector(ResultSet instusRS, Container inpane) {
        // Turns each student row into a table row. Each row holds SEL, the display name "last,
        // first middle", id, grade, gender and homeroom, then the three name parts for the hidden
        // columns. Every row starts ticked. A null or empty result gives an empty Vector.
        Vector returnV = new Vector(1,1);
        try {
            if(instusRS == null) return returnV;
            if(instusRS.first() != true) return returnV;
            do {
                String lnameS = instusRS.getString("stlname");
                String fnameS = instusRS.getString("stfname");
                String mnameS = instusRS.getString("stmidname");
                String gdS = instusRS.getString("stgrade");
                String hroomS = instusRS.getString("sthomeroom");
                String sidnoS = instusRS.getString("stsidno");
                String genderS = instusRS.getString("stgender");
                if(lnameS == null) lnameS = "";
                lnameS = lnameS.trim();
                if(fnameS == null) fnameS = "";
                fnameS = fnameS.trim();
                if(mnameS == null) mnameS = "";
                mnameS = mnameS.trim();
                if(gdS == null) gdS = "";
                gdS = gdS.trim();
                if(hroomS == null) hroomS = "";
                hroomS = hroomS.trim();
                if(sidnoS == null) sidnoS = "";
                sidnoS = sidnoS.trim();
                if(genderS == null) genderS = "";
                genderS = genderS.trim();
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(true)); //for editing or not!
                // Example: last L, first F, middle M gives "L, F M". A blank middle name leaves a
                // trailing space.
                colsV.addElement(lnameS +", " + fnameS + " "+ mnameS); //name
                colsV.addElement(sidnoS); //sidno
                colsV.addElement(gdS); //grade
                colsV.addElement(genderS); //gender
                colsV.addElement(hroomS); //current homeroom
                colsV.addElement(lnameS); //used for actual sorting
                colsV.addElement(fnameS);
                colsV.addElement(mnameS);
                returnV.addElement(colsV);
            } while(instusRS.next() == true);
        }
        catch (Exception crstuverr) {
            crstuverr.printStackTrace();
            System.out.println("in method 'createstuvector', exception crstuverr is:  "+crstuverr.toString() );
            myDialog = new showDialog(inpane, "Problem creating storing the student information in memory\nto display on the screen.\n\nERROR\n\n"+crstuverr.toString() );
            return returnV;
        }
        return returnV;
    }

    /**
     * Normalises the box text before opening the date picker. Six digits in mmddyy order become
     * mm/dd/yy, and eight digits without slashes become mm/dd/yyyy. The picked date goes through
     * FormatDate and MiscFunctions.makeDate and is then written back into the box.
     */
    void showDate(JTextField datetxt, Container inpane) {
        GetADate newDate = null;
        String curDateStr = datetxt.getText();
        try {
          //expand the date if it is only mmddyy or mmddyyyy!
            if(curDateStr.length() == 6) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month + "/" +day + "/" + year;
            }
            else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month + "/" +day + "/" + year;
            }
            if(curDateStr != null) curDateStr = curDateStr.trim();
            newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if(newDateStr == null) newDateStr = "";
            FormatDate fd = new FormatDate(newDateStr); //convert the text in the textbox to a date
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr) {
            showgetasofdateerr.printStackTrace();
            System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr );
            if (inpane == null) return; //just leave!
            try {
                new showDialog(inpane,"Unable to show the date dialog", true);
            }
            catch (Exception showasofdateerrdia) {
                //never mind!
            }
        }
    }

    //get the districts listed in the sponsor table
    Vector getDists() {
        // Reads distinct districts from sponsor, for schoolYearS when it is set, in district
        // order. When hasKP is set and the original district is not "900", only that district is
        // kept; otherwise all are. The list comes back possibly empty, after a message if reading
        // failed.
        Vector distV = new Vector(1,1);
        try {
           String queryS = "select distinct spdistrict from sponsor "+(!schoolYearS.equals("")? "where spyear=? " : "")+"order by spdistrict";
           ResultSet resSysfileRS = null;
           try {
              PreparedStatement distPS = dl.prepareStatement(queryS,false);
              if(!schoolYearS.equals("")) distPS.setString(1,schoolYearS);
              resSysfileRS = distPS.executeQuery();
           }
           catch (Exception rsEx) {
              rsEx.printStackTrace();
              System.out.println("exception rsEx in method 'getDists' of scAlternateStuScheduler.java is:  "+rsEx.toString() );
              System.out.println("queryS is: "+queryS);
              myDialog = new showDialog(this.getContentPane(),"Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
              return distV;
           }
           try {
              if(resSysfileRS != null) if(resSysfileRS.first() == true) {
                 do {
                    String mDistS = resSysfileRS.getString("spdistrict");
                    if(mDistS == null) mDistS = "";
                    mDistS = mDistS.trim();
                    // Example: with hasKP set and original district 5, only rows for district 5
                    // are added.
                    if(hasKP && !origDistrictS.equals("900")) {
                        if (mDistS.equals(origDistrictS)  ) distV.addElement(mDistS);
                    }
                    else {
                          distV.addElement(mDistS);
                    }
                 } while (resSysfileRS.next() == true);
              }
           }
           catch (Exception processRSEx) {
              processRSEx.printStackTrace();
              System.out.println("exception processRSEx in method 'getDists' of scAlternateStuScheduler.java is:  "+processRSEx.toString() );
              myDialog = new showDialog(this.getContentPane(),"Unable to get districts for selection.\nContact your system administrator !!!");
           }
        }
        catch (Exception readdistserr) {
            readdistserr.printStackTrace();
            System.out.println("exception readdistserr in method 'getDists' of scAlternateStuScheduler.java is:  "+readdistserr.toString() );
            myDialog = new showDialog(this.getContentPane(),"Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n"+readdistserr.toString() );
        }
        return distV;
    }

    //get the school numbers listed in the sponsor table
      Vector getmyschools() {
          // Reads distinct school numbers from sponsor, ordered by school. A year condition is
          // added when userYearS is non-blank and is bound to schoolYearS; a district condition is
          // added when schoolDistrictS is non-blank. Unless the original school is "700", only
          // that school is kept.
          Vector schoolsV = new Vector(1,1);
          try {
              String queryS =  "select distinct spschool, spname from sponsor ";
              boolean yearParamBool = !userYearS.equals("");
              boolean distParamBool = !schoolDistrictS.equals("");
              if(yearParamBool) queryS += " where spyear = ? ";
              if(distParamBool) {
                  // The district condition opens the WHERE clause only when no year condition was
                  // added.
                  if(queryS.indexOf("where",0) < 0) queryS += " where spdistrict = ? ";
                  else queryS += " and spdistrict = ? ";
              }
              queryS += " order by spschool";
              queryS = queryS.trim();
              System.out.println("query to select schools from sponsor:  "+queryS);
              ResultSet resSponsorRdbRS = null;
              try  {
                PreparedStatement schoolsPS = dl.prepareStatement(queryS,false);
                // paramI tracks the next placeholder: the district is parameter 2 when the year
                // was bound, otherwise 1.
                int paramI = 1;
                if(yearParamBool) {
                  schoolsPS.setString(paramI,schoolYearS);
                  paramI++;
                }
                if(distParamBool) schoolsPS.setString(paramI,schoolDistrictS);
                resSponsorRdbRS = schoolsPS.executeQuery();
              }
              catch(Exception rsEx) {
                  rsEx.printStackTrace();
                  System.out.println("exception rsEx in method 'getmyschools' of scAlternateStuScheduler.java is:  "+rsEx.toString() );
                  System.out.println("queryS was: "+queryS);
                  resSponsorRdbRS = null;
              }
              if(resSponsorRdbRS == null) return schoolsV;
              if(resSponsorRdbRS.first() == false) return schoolsV;
              String nextSchNumS = "";
              try {
                  Vector tmpV = new Vector(1,1);
                  do {
                    nextSchNumS = resSponsorRdbRS.getString("spschool");
                    if(nextSchNumS == null) nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();
                    // Blank school numbers are skipped. Only the number goes into the list, never
                    // spname.
                    if(!nextSchNumS.equals("")) {
                      if(!origSchoolS.equals("700")) {
                        if (origSchoolS.equals(nextSchNumS)  ) schoolsV.addElement(nextSchNumS);
                      }
                      else
                        schoolsV.addElement(nextSchNumS);
                    }
                  } while (resSponsorRdbRS.next() == true);
              }
              catch (Exception processRSEx) {
                  processRSEx.printStackTrace();
                  System.out.println("exception processRSEx in method 'getmyschools' of scAlternateStuScheduler.java is:  "+processRSEx.toString() );
                  new showDialog(this.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
              }
          }
          catch (Exception e) {
              e.printStackTrace();
              System.out.println("exception processRSEx in method 'getmyschools' of e is:  "+e.toString() );
              new showDialog(this.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
          }
          return schoolsV;
      }

    /* builds four school years (yyyy, two two-digit years) starting two years before the user's year */
      Vector getYears(Container inPane) {
          // Builds four year codes, each two two-digit years joined, starting two years before the
          // first two digits of userYearS. Example: "1415" gives "1213", "1314", "1415", "1516". A
          // first part below 12 is lifted by 100 and wrapped back into 00-99: "0102" gives "9900",
          // "0001", "0102", "0203".
          Vector yrsV = new Vector(1,1);
          try {
            boolean useNextYrBool = false;
            // If the year is shorter than two characters or not numeric, this throws. The catch
            // shows a message and returns what was built, which is then an empty list.
            int lastyr = Integer.parseInt(this.userYearS.substring(0,2));
            if(lastyr < 12) lastyr +=100;
            lastyr-=2;
            for(int yearIdx=0;yearIdx < 4; yearIdx++) {
                if(lastyr >= 100) lastyr-=100;
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                for(int digitIdx=yearLen;digitIdx<2;digitIdx++) {
                  stuyear = '0' + stuyear;
                }
                int nextyr = lastyr+1;
                if(nextyr >= 100) nextyr -=100;
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for(int digitIdx=yearLen;digitIdx<2;digitIdx++) {
                  stunyear = '0' + stunyear;
                }
                stuyear +=stunyear;
                if(stuyear == null) stuyear = "";
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr++;
            }
          }
          catch(Exception getyearserr) {
             getyearserr.printStackTrace();
             System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr );
             new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr,true);
          }
          return yrsV;
      }

    /**
     * Refills one grade combo with the sponsor's grades for the given year, district and school.
     * When any of the three is blank, or an empty list comes back, it uses -1 and 00 to 12
     * instead. Blank entries are skipped, and the first entry is selected.
     */
    void refreshgdcombos(String myyrS, String mydistS, String myschnumS, JComboBox ingdboxCB) {
      try {
          Vector gdV = new Vector(1,1);
          if(myyrS == null) myyrS="";
          myyrS = myyrS.trim();
          if(mydistS == null) mydistS = "";
          mydistS = mydistS.trim();
          if(myschnumS == null) myschnumS = "";
          myschnumS = myschnumS.trim();
          // A null combo is reported and left alone.
          if(ingdboxCB == null) {
              System.out.println("in method 'refreshgdcombos', unable to refresh");
              System.out.println("the combobox b/c it is null");
              return;
          }
          if((!myyrS.equals("")) && (!mydistS.equals("")) && (!myschnumS.equals(""))) {
            scGetSponsorGrades sg = new scGetSponsorGrades(master);
            gdV = sg.getsponsorgrades(myyrS,mydistS,myschnumS);
            sg = null;
          }
          if((gdV == null) || (gdV.size() < 1)) {
              gdV.addElement("-1");
              gdV.addElement("00");
              gdV.addElement("01");
              gdV.addElement("02");
              gdV.addElement("03");
              gdV.addElement("04");
              gdV.addElement("05");
              gdV.addElement("06");
              gdV.addElement("07");
              gdV.addElement("08");
              gdV.addElement("09");
              gdV.addElement("10");
              gdV.addElement("11");
              gdV.addElement("12");
          }
          try {
            ingdboxCB.removeAllItems();
          } catch(Exception clearoldboxlist) {
              clearoldboxlist.printStackTrace();
              System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  "+clearoldboxlist );
              System.out.println("was trying to remove all combobox list items");
          }
          String gS = "";
          for(int tI=0;tI<gdV.size();tI++) {
            gS = "";
            gS = gdV.elementAt(tI).toString();
            if(gS == null) gS = "";
            gS = gS.trim();
            if(!gS.equals("")) ingdboxCB.addItem(gS);
          }
          try {
            //select the first grade
            ingdboxCB.setSelectedIndex(0);
          } catch (Exception seldefnewgd) {
              seldefnewgd.printStackTrace();
              System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  "+seldefnewgd.toString() );
          }
              ingdboxCB.repaint();
              ingdboxCB.revalidate();
      }
      catch (Exception refreshgdboxes) {
          refreshgdboxes.printStackTrace();
          System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  "+refreshgdboxes.toString() );
          System.out.println("was trying to fresh the grade boxes since the user");
          System.out.println("changed the year, district, or school number");
      }
    }

	/**
	 * Makes sure altschedprd exists. It reads one schedprd row for its layout; if altschedprd can
	 * be queried, it tries the indexes and returns true. On a "does not exist" error it creates
	 * the table with schedprd's columns except recnum and a recnum key defaulting to a sequence.
	 * It then creates the sequence and indexes and returns true if the sequence succeeds; other
	 * paths return false.
	 */
	boolean createaltschedprddbase() {
		try {
	  ResultSet myschedRS = null;
		    boolean msgshownBool = false, schederrBool = true;
		    String cS = "";
		    //read an empty standard schedule dbase to get a list of field names and types.
		    //if there is an exception here, disallow creation of altschedprd tbl:

		    try {
		    	// limit 1 keeps this read small; only the result's metadata is used.
		    	cS = "select * from schedprd limit 1";
					myschedRS = dl.executeQuery(cS, false);
					schederrBool = false;
		    }catch (Exception readexistingsched) {
		    	readexistingsched.printStackTrace();
		      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java");
		      System.out.println("exception readexistingsched is:  "+readexistingsched.toString());
		      new showDialog(this.getContentPane(),"Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+readexistingsched.toString(),true);
		  		
		    }
		    // The rest runs only when schedprd could be read, since its layout is needed to build
		    // the new table.
		    if (schederrBool == false) {
			    msgshownBool = false;
			    cS = "select * from altschedprd limit 1";
					ResultSet chgRS = null;
					try {
					 //if the altschedprd tbl exists, just return:
					 	chgRS = dl.executeQuery(cS, false);
					 //attempt to create the indexes.  An error will occur if they already exist.
					 	try {
						 	chgRS.close();
						 	chgRS = null;
					 	}
					 	catch (Exception closechgrs) {}
					  // Index creation ignores each error, such as an index that already exists,
					  // so it can run on every start.
					  createaltschedindexes();
					 return true;
					 
					}
					catch (Exception checkforfile) {
					 //no altschedprd tbl exists. create the altschedprd tbl:
					 //make sure we got an error that says 'does not exist' rather than some other error:
					 	//which error msg was returned?:
						String saveerrmsgS = checkforfile.toString();
						if (saveerrmsgS == null) {saveerrmsgS = "";}
						saveerrmsgS = saveerrmsgS.trim();
					    // Only an error text containing "does not exist" leads to creating the
					    // table. Any other error shows a message and the method returns false.
					    if (saveerrmsgS.toString().indexOf("does not exist",0) > -1 ) {
					    	try {
						       //**first get field names from schedprd, so same field types and names can be used in altsched tbl:
						      int numFieldsI = myschedRS.getMetaData().getColumnCount();
						 			int nextColI = 0,colTypeI = -1;
						 			
						 			char quoteC = '"';
						 			// recnum is declared first, as a non-null integer defaulting
						 			// to the next value of altschedprd_recnum_seq. The closing
						 			// clause makes it the primary key.
						 			String csqlS = "create table altschedprd ("+quoteC+"recnum"+quoteC+" integer DEFAULT "+"nextval('altschedprd_recnum_seq'::text)"+" NOT NULL, ";
						 			 //must account for the system generated field, recnum:
						 			for (int nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++) {
						 				String colnameS = myschedRS.getMetaData().getColumnName(nextFieldI);
						 				if (colnameS == null) {colnameS = "";}
						 				colnameS = colnameS.trim();
						 				colTypeI = myschedRS.getMetaData().getColumnType(nextFieldI);
						 				String coltypeS = "";
	              				coltypeS = myschedRS.getMetaData().getColumnTypeName(nextFieldI);
						 				if (coltypeS == null) {coltypeS = "";}
						 				coltypeS = coltypeS.trim();
						 				//fixed-length character columns come out as "bpchar" and need their length, account for this:
						 				int lenI = myschedRS.getMetaData().getColumnDisplaySize(nextFieldI);
                    String typeS = coltypeS;
                    // schedprd's own recnum and any blank name are skipped, because recnum is
                    // already declared. A comma follows each column except the last, which instead
                    // gets the primary-key clause and the closing parenthesis.
                    if (! colnameS.equals("recnum") && ! colnameS.equals("")) {
                    	   if (coltypeS.equals("bpchar") || colTypeI == 1) {
                    		   coltypeS = "character";
                    		   typeS =  coltypeS+" "+"("+lenI+")";
                    	   }
                       csqlS = csqlS + myschedRS.getMetaData().getColumnName(nextFieldI);
						        csqlS = csqlS + " "+typeS;
                       if (nextFieldI < numFieldsI) {csqlS = csqlS +",";}
						           else {
							         String pkeyS = ", Constraint " + quoteC+"altschedprd_pkey"+quoteC+" Primary Key (" + quoteC+"recnum"+quoteC + ")";
							         csqlS = csqlS + pkeyS + ")";
						        }
                    }
						 			}//end of for loop to get field names
						 			//make sure there is a valid string:
	                csqlS = (csqlS == null ? "" : csqlS); 
	                csqlS = csqlS.trim();
              
						 			System.out.println("*** In method 'createaltschedprddbase' query 'csqlS' to create new altschedprd dbase is:  "+csqlS);
						 			
						 			try {
						 			  // A failed CREATE only shows a message; the sequence and the
						 			  // indexes are still attempted.
						 			  dl.executeUpdate(csqlS, false);
						 			}catch (Exception createnewfileerr) {
						 				createnewfileerr.printStackTrace();
						 	      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception createnewfileerr is:  "+createnewfileerr.toString());
						 	      new showDialog(this.getContentPane(),"** Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewfileerr.toString(),true);
						 	    }
						 			//now create the recnum sequence:
							 	  csqlS = "create sequence altschedprd_recnum_seq start 1";
							 	  // Success is judged by the sequence statement alone: if it runs,
							 	  // the method returns true.
							 	  try {
							 			 dl.executeUpdate(csqlS, false);
							 			
					  	 			try {
					              chgRS.close();
					              chgRS = null;
					            } catch (Exception closechgRS){}
					            System.out.println("");
                      System.out.println("SUCCESSFULLY CREATED NEW DATABASE 'altschedprd'");
					  	 			System.out.println("");      
							 	   //attempt to create the indexes again:
							 		  createaltschedindexes();
							 			return true;
							 			
							 		}catch (Exception createnewseq) {
							 				createnewseq.printStackTrace();
							 	      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception createnewseq is:  "+createnewseq.toString());
							 	      new showDialog(this.getContentPane(),"** Problem creating the recnum seq for the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewseq.toString(),true);
							 	   }
					    	}catch (Exception buildschchg) {
	                buildschchg.printStackTrace();
	                System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception buildschchg is:  "+buildschchg.toString());
	                new showDialog(this.getContentPane(),"* Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+buildschchg.toString(),true);
	             }
					    	           	
					      //we could not create altschedprd file:
					   }else {
						     //if did not get 'does not exist' back it means there could have been an error in the transaction:
						      //alert user that the file could not be modified for this process:
					   	  new showDialog(this.getContentPane(),"Problem verifying the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+checkforfile.toString(),true);
					   	  //msg displayed. do not display another msg below:
					   	  msgshownBool = true;
					  }
				 	
			 	  }
				    try {
				    	chgRS.close();
				    	chgRS = null;
				    }catch (Exception closechgRS){}
		    }//end of schedprd exists check
		    // Both result sets are closed on every path that reaches here, which then returns
		    // false.
		    try {
		    	myschedRS.close();
		      myschedRS = null;
		    }catch (Exception closemschedRS){}
		    return false;
		   
		} catch (Exception createaltschedprd) {
			createaltschedprd.printStackTrace();
      //something is wrong:
      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java");
      System.out.println("was trying to create dbase 'altschedprd' from schedprd");
      System.out.println("exception createaltschedprddbase is:  "+createaltschedprd.toString());
	    new showDialog(this.getContentPane(),"Unable to create the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createaltschedprd.toString(),true);
	    return false;
		}
	}

	/**
	 * Tries to create fourteen indexes on altschedprd, each in its own try. An index that already
	 * exists, or fails, does not stop the rest.
	 */
	void createaltschedindexes() {
	  String iS = "";
	  try {
	  	 try {
  	    iS = "create index altsc_yrdistcorgd_index on altschedprd (scyear,scdistrict,sccor,scgrade);";
  	    dl.execute(iS, false);
	     }catch (Exception cindex1) {}
	   	 try {
 	     iS = "create index altsc_yrdiststaff_index on altschedprd (scyear,scdistrict,scstaffnum);";
	   	 dl.execute(iS, false);
	     }catch (Exception cindex2) {}
	     try {
	     iS = "create index altsccocpgprmsec_index on altschedprd (scdistrict,scschool,scyear,sccor,scclsprd,scgrdprd,scclsrm,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex3) {}
	     try {
	     iS = "create index altsccorgpcp_index on altschedprd (scdistrict,scschool,scyear,sccor,scgrdprd,scclsprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex4) {}
	     try {
	     iS = "create index altsccortgpcp_index on altschedprd (scdistrict,scschool,scyear,sccor,sctea,scgrdprd,scclsprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex5) {}
	     try {
	     iS = "create index altscdis_index on altschedprd (scdistrict,scschool,scyear,scsidno);";
	     dl.execute(iS, false);
	     }catch (Exception cindex6) {}
	     try {
	     iS = "create index altscgpcpsec_index on altschedprd (scdistrict,scschool,scyear,scgrdprd,scclsprd,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex7) {}
	     try {
	     iS = "create index altscgrade_index on altschedprd (scdistrict,scschool,scyear,scgrade);";
	     dl.execute(iS, false);
	     }catch (Exception cindex8) {}
	     
	     try {
	     iS = "create index altsched_msis on altschedprd (scsidno,scyear,scgrdprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex9) {}
	     
	     try {
	     iS = "create index altsched_sidno on altschedprd (scsidno,scyear);";
	     dl.execute(iS, false);
	     }catch (Exception cindex10) {}
	     
	     try {
	     iS = "create index altscsec_index on altschedprd (scdistrict,scschool,scyear,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex11) {}
	     
	     try {
	     iS = "create index altscsidno_index on altschedprd (scsidno,scyear);";
	     dl.execute(iS, false);
	     }catch (Exception cindex12) {}
	     
	     try {
	     iS = "create index altscyrdiststaffnum_index on altschedprd (scyear,scdistrict,scstaffnum);";
	     dl.execute(iS, false);
	     }catch (Exception cindex13) {}
	     
	     try {
	     iS = "create index altstusched_index on altschedprd (scsec,scschool,scyear); ";
	     dl.execute(iS, false);
	     }catch (Exception cindex14) {}
	     
	  } catch (Exception createaltindexes) {
	      createaltindexes.printStackTrace();
        System.out.println("in method 'createaltschedindexes' of scAlternateStuScheduler.java");
        System.out.println("was trying to create indexes on the dbase 'altschedprd'");
        System.out.println("exception createaltindexes is:  "+createaltindexes.toString());
	    }
	}

  //Create the altresourcesetup table if not existing.
  boolean createaltresourcesetupdbase() {
		// Same pattern for altresourcesetup. If it can be queried, the method creates its index
		// and returns true. On a "does not exist" error, it creates the table, its sequence and
		// the index, and returns true if the sequence succeeds. Other errors return false after a
		// message.
		try {
		    boolean msgshownBool = false;
		    String cS = "";
		    
		    msgshownBool = false;
		    cS = "select * from altresourcesetup limit 1";
				ResultSet chgRS = null;
			  try {
			 	   chgRS = dl.executeQuery(cS, false);
			 	   try {
					   chgRS.close();
					   chgRS = null;
				   }catch (Exception closechgrs) {}
			     createaltresourcesetupindexes();
			     return true;
			 	   }catch (Exception checkforfile) {
			 	        //no altresourcesetup tbl exists. create it:
			 	        //make sure we got an error that says 'does not exist' rather than some other error:
			 	        //which error msg was returned?:
			 	        String saveerrmsgS = checkforfile.toString();
			 	        if (saveerrmsgS == null) {saveerrmsgS = "";}
			 	        saveerrmsgS = saveerrmsgS.trim();
			    	   if (saveerrmsgS.toString().indexOf("does not exist",0) > -1 ) {
			 	             try {
                           char quoteC = '"';
                           String csqlS = "create table altresourcesetup ("+quoteC + "recnum" + quoteC + " integer DEFAULT "+ "nextval('altresourcesetup_recnum_seq'::text)" + " NOT NULL, ";
				           // District, school and section widths are 6, 9 and 12 characters, the
				           // widths the criteria save passes to trimData.
				           csqlS = csqlS + "altredistrict char(6),altreschool char(9),altresection char(12),";   
                           // These defaults, accept true and lock false, match what
                           // createmschedcritVector assumes for a section with no saved row.
                           csqlS = csqlS + "altreacceptstus bool default true,";
                           csqlS = csqlS + "altrelockstus bool default false,";
			    	       csqlS = csqlS + "PRIMARY KEY (" + quoteC + "recnum" + quoteC + "));";
						              
						     //make sure there is a valid string:
	                 csqlS = (csqlS == null ? "" : csqlS); 
	                 csqlS = csqlS.trim();
              
						     System.out.println("*** In method 'createaltresourcesetupdbase' query 'csqlS' to create new altresourcesetup dbase is:  "+csqlS);
						 			
						     try {
						       dl.executeUpdate(csqlS, false);
						 			  
						     }catch (Exception createnewfileerr) {
						 		 createnewfileerr.printStackTrace();
						 	      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception createnewfileerr is:  "+createnewfileerr.toString());
						 	      new showDialog(this.getContentPane(),"** Problem creating the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewfileerr.toString(),true);
						     }
						 			//now create the recnum sequence:
							 	 csqlS = "create sequence altresourcesetup_recnum_seq start 1";
							 	 try {
							 			 dl.executeUpdate(csqlS, false);
					  	 			try {
					                  chgRS.close();
					                  chgRS = null;
					            }catch (Exception closechgRS){}
					            System.out.println("");
                      System.out.println("SUCCESSFULLY CREATED NEW DATABASE 'altresourcesetup'");
					  	 			System.out.println("");      
							 	        //attempt to create the indexes:
							 		    createaltresourcesetupindexes();
							 			return true;
							 			
							 		}catch (Exception createnewseq) {
							 				createnewseq.printStackTrace();
							 	      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception createnewseq is:  "+createnewseq.toString());
							 	      new showDialog(this.getContentPane(),"** Problem creating the recnum seq for the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewseq.toString(),true);
							 	   }
					    	}catch (Exception buildschchg) {
	                buildschchg.printStackTrace();
	                System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception buildschchg is:  "+buildschchg.toString());
	                new showDialog(this.getContentPane(),"* Problem creating the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+buildschchg.toString(),true);
	             }
					    	           	
					      //we could not create altresourcesetup file:
					   }else {
					     //if did not get 'does not exist' back it means there could have been an error in the transaction:
					      //alert user that the file could not be modified for this process:
					   	  new showDialog(this.getContentPane(),"Problem verifying the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+checkforfile.toString(),true);
					   	  //msg displayed. do not display another msg below:
					   	  msgshownBool = true;
					   }
				   }
				    try {
				    	chgRS.close();
				    	chgRS = null;
				    }catch (Exception closechgRS){}
		       return false;
	} catch (Exception createaltschedprd) {
			createaltschedprd.printStackTrace();
      //something is wrong:
      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java");
      System.out.println("was trying to create dbase 'altresourcesetup'");
      System.out.println("exception createaltresourcesetupdbase is:  "+createaltschedprd.toString());
	    new showDialog(this.getContentPane(),"Unable to create the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createaltschedprd.toString(),true);
	    return false;
		}
  }

	void createaltresourcesetupindexes() {
	  // One composite index over district, school, section and both flags. Errors, such as the
	  // index already existing, are swallowed.
	  try {
  	    String iS = "create index altresosetup_disschsecretnoac on altresourcesetup (altredistrict,altreschool,altresection,altreacceptstus,altrelockstus);";
  	    dl.execute(iS, false);
	  } catch (Exception createaltindexes) {
	      try {
	      if (createaltindexes.toString().indexOf("createaltindexes",0) > -1) {
	           System.out.println("in method 'createaltresourcesetupindexes' of scAlternateStuScheduler.java");
             System.out.println("was trying to create indexes on the dbase 'altresourcesetup'");
             System.out.println("exception createaltindexes is:  "+createaltindexes.toString());
	           }
	      }catch (Exception showcreateresondx) {}
	    }
	}

	/**
	 * Replaces any earlier progress dialog with a non-modal one holding a status label and a 0-500
	 * progress bar. Closing it calls stopselection, which nulls myThread, so schedulestus stops at
	 * its next check. It also sets the main frame to ignore its own close button.
	 */
	void showProcessingMsg() {
  	   try {
             //first remove any old objects so they don't hang around:
	         closeprogobjects();
           //show a progress monitor:
           processDialog = new JDialog(this,"Computing results...please wait",false);
           processDialog.addWindowListener(new WindowAdapter() {
              @Override
              public void windowClosing(WindowEvent e) {
                    stopselection();
                }
           });
           Container tempCon = processDialog.getContentPane();
	       tempCon.setLayout(new BorderLayout());
           JPanel mainPanel = new JPanel(new BorderLayout());
           tempCon.add(mainPanel,BorderLayout.CENTER);

           processPanel = new JPanel(new GridLayout(2, 1));
           processPanel2 = new JPanel(new GridLayout(1, 4));
           pbar = new JProgressBar();
           pbar.setMinimum(0);
           pbar.setMaximum(500); 
           //add label
           processLabel = new JLabel();
           processLabel.setHorizontalTextPosition(JLabel.CENTER);
           processLabel.setHorizontalAlignment(JLabel.CENTER);

           processPanel2.add(processLabel);
           processPanel.add(processPanel2);
           processPanel.add(pbar);

           mainPanel.add(processPanel, BorderLayout.CENTER);

           processDialog.setResizable(false);
           // Placed 600 pixels in from the right edge and 400 up from the bottom, 400 by 75
           // pixels.
           processDialog.setBounds((screenWidth-600), (screenHeight-400), 400, 75);
           this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
           processDialog.setVisible(true);
	    }catch (Exception showprogress) {
	           showprogress.printStackTrace();
             System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress.toString());
	    }
  }

  //closes the progress objects:
  void closeprogobjects() {
    // Hides and disposes the progress dialog and drops its parts. The null checks let it run when
    // nothing is shown.
    try {
      if (processDialog != null) {processDialog.setVisible(false);
                                  processDialog.dispose();
                                  processDialog = null;
      }
      if (processPanel != null) {processPanel.setVisible(false); 
                                 processPanel = null;
      }	 
      if (processPanel2 != null) {processPanel2.setVisible(false);
                                  processPanel2 = null;
      }
      if (pbar != null) {pbar.setVisible(false);
                        pbar = null;   
      }
      if (processLabel != null) {processLabel.setVisible(false); 	  	
                                 processLabel = null;
      }
            	
    }catch (Exception closeprog) {
	     closeprog.printStackTrace();
       System.out.println("exception closeprog is:  "+closeprog.toString());
    }
  }

// start the scheduling thread.
  public void startscheduling() {
	  // Starts run() on a new thread. Any finished earlier thread is first dropped from myThread.
	  try
		{
	    //keep a running thread, or drop the reference to a finished one and start a new one:
	    if (myThread != null) {
	       try {
      	     // A run that is still in progress is left alone and no second run is started.
      	     if (myThread.isAlive()) {
      	         myDialog = new showDialog(getContentPane(),"The alternate scheduling process is already running",true);
      	         return;
      	     }
      	     myThread = null;
	          }catch (Exception stopoldthreadex) {}
      }
      myThread = new Thread(this);
      myThread.start();
		}
		catch (Exception threadStartEx)
		{
			threadStartEx.printStackTrace();
			System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
    }
  }

// stop the thread and close the progress objects.
  public void stopselection() {
    // Dropping the reference does not interrupt the thread. schedulestus sees myThread == null at
    // its next check and returns.
    try
		{
      myThread = null;
      closeprogobjects();
   }
	 catch (Exception threadStopEx)
   {
			threadStopEx.printStackTrace();
			System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");
	 }
  }

  @Override
  public void run() {
  	try {
  		  schedulestus();
  		  
 	    repaint();
        	
    }catch (Exception selandprocex) {
         selandprocex.printStackTrace();
  	     System.out.println("exception selandprocex is:  "+selandprocex.toString());
  	     new showDialog(this.getContentPane(),"Problem processing.\n\nERROR:\n\n"+selandprocex,true);
  	     
    }
    stopselection();
  }

    /**
     * Runs the scheduling pass. For each checked semester and selected period it reads students'
     * rows in unlocked sections and the sections of that period that accept students. Each ticked
     * student goes to a section with a different teacher, lower load preferred: an altschedprd row
     * is inserted and the in-memory load raised. Multi-period sections queue entries for the later
     * periods. Ticks are cleared if anything was created.
     */
    void schedulestus()
    {
        int numschedsCreatedI = 0;
        boolean showedFinBool = false;
        try {
            showProcessingMsg();
            // Only the status label is used; the bar is hidden.
            pbar.setVisible(false);
            try {
                processLabel.setText("Scheduling the students, please wait...");
                processPanel2.repaint();
                // Paints the panel directly so the new label text shows while this thread keeps
                // working.
                processPanel.paint(processPanel.getGraphics());
            } catch (Exception upproginfoex1) {
                upproginfoex1.printStackTrace();
                System.out.println("exception upproginfoex1 is:  " + upproginfoex1.toString());
                System.out.println("was trying to update the progress bar");
            }
            Vector pdsv = new Vector(1, 1);
            // Ids whose old alternate rows were already deleted in this run, so each student's
            // rows are deleted once, before their first insert.
            Vector deletedSidnosV = new Vector(1, 1);
            // Pending later periods, each [semester, two-digit period, id, section, current
            // teacher, last, first, middle]. Entries are added when a multi-period section is met
            // and consumed when that semester and period are processed.
            Vector duplicatedSectionsV = new Vector(1, 1);
            PreparedStatement rPS = null;
            String rselS = "select renumperiods from resource where reyear=? and redistrict=? and "
                    + "reschool=? and resection=?";
            // Reused for every student; parameter 4, the student's current section, is set before
            // each use.
            rPS = dl.prepareStatement(rselS, false);
            rPS.setString(1, userYearS);
            rPS.setString(2, schoolDistrictS);
            rPS.setString(3, schoolNumberS);
            // With 'replace only selected' off, every alternate row for the year, district and
            // school is deleted before any scheduling.
            if (replaceCB.isSelected() == false) {
                String delschedS = null;
                PreparedStatement schedPS = null;
                delschedS = "delete from altschedprd "
                        + "where scyear=? and "
                        + "scdistrict=? and "
                        + "scschool=?";
                schedPS = dl.prepareStatement(delschedS, false);
                schedPS.setString(1, userYearS);
                schedPS.setString(2, schoolDistrictS);
                schedPS.setString(3, schoolNumberS);
                if (debugBool == true) {
                    System.out.println("query to clear an existing ALTERNATE schedule is:  " + schedPS.toString());
                }
                schedPS.executeUpdate();
                delschedS = null;
            }
            // Course rows for the district, searched by getcourseinfo before each insert.
            coursesRS = getcourses(schoolDistrictS);
            // These hold the current student across loop passes and are also filled from queued
            // entries.
            String sidnoS = "";
            String stucrrteaS = "";
            String stusectS = "";
            String lnameS = "";
            String fnameS = "";
            String mnameS = "";
            // Semesters 1 to 4. The checks below skip the unchecked ones, and myThread is checked
            // for a stop first.
            for (int semI = 1; semI < 5; semI++) {
                if (myThread == null) {
                    stopselection();
                    new showDialog(this.getContentPane(), "The scheduling process has been prematurely terminated",
                            true);
                    return;
                }
                try {
                    if (semI == 1 && schedsem1CB.isSelected() == false) {
                        continue;
                    } else if (semI == 2 && schedsem2CB.isSelected() == false) {
                        continue;
                    } else if (semI == 3 && schedsem3CB.isSelected() == false) {
                        continue;
                    } else if (semI == 4 && schedsem4CB.isSelected() == false) {
                        continue;
                    }
                } catch (Exception testschedsem) {
                    testschedsem.printStackTrace();
                    System.out.println("in method 'schedulestus', exception 'testschedsem' is:  " + testschedsem.toString());
                    new showDialog(this.getContentPane(),
                            "Problem testing for selected semesters to schedule.\n\nThe program can not continue.\n\n"
                            + "ERROR:\n\n" + testschedsem.toString(), true);
                    stopselection();
                    return;
                }
                String semS = "";
                semS = semS + semI;
                // Highest chosen period, from the last element of selectedCpsV. Example:
                // ["02","05","07"] gives 7, so periods 1 to 7 are visited and the ones not chosen
                // are skipped.
                int maxcpI = Integer.parseInt(selectedCpsV.elementAt(selectedCpsV.size() - 1).toString());
                for (int cpI = 1; cpI < (maxcpI + 1); cpI++) {
                    String ccpS = "";
                    ccpS = ccpS + cpI;
                    // The padded form matches the entries in selectedCpsV and the queued period
                    // strings.
                    if (ccpS.equals("") == false && ccpS.length() < 2) {
                        ccpS = "0" + ccpS;
                    }
                    if (selectedCpsV.contains(ccpS)) {
                        if (myThread == null) {
                            stopselection();
                            new showDialog(this.getContentPane(),
                                    "The scheduling process has been prematurely terminated", true);
                            return;
                        }
                        ResultSet schedRS = null;
                        // Current schedule rows for this semester and period, in unlocked sections
                        // only.
                        schedRS = readStuSchedules(semI, cpI, userYearS, schoolDistrictS, schoolNumberS);
                        String lastsidnoS = "";
                        boolean hasrecsBool = true;
                        int tcpI = 0;
                        try {
                            if (schedRS == null || schedRS.first() == false) {
                                hasrecsBool = false;
                            }
                        } catch (Exception test4recs) {
                            test4recs.printStackTrace();
                            System.out.println("in method 'schedulestus', exception 'test4recs' is:  " + test4recs.toString());
                        }
                        // Looks for a queued entry for this semester and period and loads the
                        // first match into the current-student variables. When this period has no
                        // schedule rows, that entry is removed here, since the loop below will
                        // handle only it.
                        boolean newfoundcpBool = false;
                        try {
                            if (duplicatedSectionsV != null && duplicatedSectionsV.size() > 0) {
                                for (int dcntI = 0; dcntI < duplicatedSectionsV.size(); dcntI++) {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(dcntI);
                                    if (dcolsV != null && dcolsV.size() > 0) {
                                        String tsemS = dcolsV.elementAt(0).toString();
                                        if (tsemS == null) {
                                            tsemS = "";
                                        }
                                        tsemS = tsemS.trim();
                                        String tcpS = dcolsV.elementAt(1).toString();
                                        if (tcpS == null) {
                                            tcpS = "";
                                        }
                                        tcpS = tcpS.trim();
                                        if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                            newfoundcpBool = true;
                                            sidnoS = dcolsV.elementAt(2).toString();
                                            stusectS = dcolsV.elementAt(3).toString();
                                            stucrrteaS = dcolsV.elementAt(4).toString();
                                            lnameS = dcolsV.elementAt(5).toString();
                                            fnameS = dcolsV.elementAt(6).toString();
                                            mnameS = dcolsV.elementAt(7).toString();
                                            if (hasrecsBool == false) {
                                                duplicatedSectionsV.removeElementAt(dcntI);
                                            }
                                            if (sidnoS == null) {
                                                sidnoS = "";
                                            }
                                            sidnoS = sidnoS.trim();
                                            if (stusectS == null) {
                                                stusectS = "";
                                            }
                                            stusectS = stusectS.trim();
                                            if (stucrrteaS == null) {
                                                stucrrteaS = "";
                                            }
                                            stucrrteaS = stucrrteaS.trim();
                                            if (lnameS == null) {
                                                lnameS = "";
                                            }
                                            lnameS = lnameS.trim();
                                            if (fnameS == null) {
                                                fnameS = "";
                                            }
                                            fnameS = fnameS.trim();
                                            if (mnameS == null) {
                                                mnameS = "";
                                            }
                                            mnameS = mnameS.trim();
                                        }
                                    }
                                    dcolsV = null;
                                    if (newfoundcpBool == true) {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception testdupcps1) {
                            testdupcps1.printStackTrace();
                            System.out.println("in method 'schedulestus', exception 'testdupcps1' is:  " + testdupcps1.toString());
                        }
                        // There is work for this period when it has schedule rows or a queued
                        // entry.
                        if ((schedRS != null && schedRS.first()) || newfoundcpBool == true) {
                            ResultSet resoRS = null;
                            // Candidate sections for this period and semester that accept
                            // students, lowest load first. With overload off, the query leaves out
                            // full sections.
                            resoRS = this.getMasterSchedule(userYearS, schoolDistrictS, schoolNumberS, cpI, "", semS, true,
                                    true);
                            if (resoRS != null && resoRS.first()) {
                                int numresorecsI = 0;
                                try {
                                    resoRS.last();
                                    numresorecsI = resoRS.getRow();
                                } catch (Exception countreso) {
                                    countreso.printStackTrace();
                                    System.out.println("exception countreso is:  " + countreso.toString());
                                    System.out.println("was trying to count number of resource records for a semester, and period");
                                }
                                resoRS.first();
                                // Working copy of each candidate: [teacher, load1, load2, load3,
                                // load4, recnum, section, max]. Index semI picks this semester's
                                // load, and loads are raised here as students are placed so later
                                // choices see them.
                                Vector resocountsV = new Vector(1, 1);
                                do {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    String crecS = resoRS.getString("recnum");
                                    String cteaS = resoRS.getString("reteacher");
                                    String csectS = resoRS.getString("resection");
                                    String ccnt1S = resoRS.getString("regp1");
                                    String ccnt2S = resoRS.getString("regp2");
                                    String ccnt3S = resoRS.getString("regp3");
                                    String ccnt4S = resoRS.getString("regp4");
                                    String cmaxS = resoRS.getString("remax");
                                    if (crecS == null) {
                                        crecS = "";
                                    }
                                    crecS = crecS.trim();
                                    if (cteaS == null) {
                                        cteaS = "";
                                    }
                                    cteaS = cteaS.trim();
                                    if (csectS == null) {
                                        csectS = "";
                                    }
                                    csectS = csectS.trim();
                                    if (ccnt1S == null) {
                                        ccnt1S = "";
                                    }
                                    ccnt1S = ccnt1S.trim();
                                    if (ccnt2S == null) {
                                        ccnt2S = "";
                                    }
                                    ccnt2S = ccnt2S.trim();
                                    if (ccnt3S == null) {
                                        ccnt3S = "";
                                    }
                                    ccnt3S = ccnt3S.trim();
                                    if (ccnt4S == null) {
                                        ccnt4S = "";
                                    }
                                    ccnt4S = ccnt4S.trim();
                                    if (cmaxS == null) {
                                        cmaxS = "";
                                    }
                                    cmaxS = cmaxS.trim();
                                    Vector tV = new Vector(1, 1);
                                    tV.addElement(cteaS);
                                    tV.addElement(ccnt1S);
                                    tV.addElement(ccnt2S);
                                    tV.addElement(ccnt3S);
                                    tV.addElement(ccnt4S);
                                    tV.addElement(crecS);
                                    tV.addElement(csectS);
                                    tV.addElement(cmaxS);
                                    resocountsV.addElement(tV);
                                    tV = null;
                                } while (resoRS.next());
                                String tccpS = ccpS;
                                if (tccpS.length() < 4) {
                                    do {
                                        tccpS = tccpS + " ";
                                    } while (tccpS.length() < 4);
                                }
                                resoRS.first();
                                // When schedule rows exist, any entry loaded above is cleared from
                                // the variables; it stays queued and is taken up once the rows run
                                // out.
                                if (hasrecsBool == true) {
                                    sidnoS = "";
                                    stucrrteaS = "";
                                    stusectS = "";
                                    lnameS = "";
                                    fnameS = "";
                                    mnameS = "";
                                }
                                boolean moreForThisPeriodBool = false;
                                boolean foundcpBool = false;
                                // Turns false when no candidate sections remain, which ends this
                                // period's loop.
                                boolean hasSectsForCperiodBool = true;
                                do {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    // Reads the student from the current schedule row unless this
                                    // pass handles a queued entry.
                                    if (foundcpBool == false && hasrecsBool == true) {
                                        sidnoS = schedRS.getString("scsidno");
                                        if (sidnoS == null) {
                                            sidnoS = "";
                                        }
                                        sidnoS = sidnoS.trim();
                                        stucrrteaS = schedRS.getString("sctea");
                                        if (stucrrteaS == null) {
                                            stucrrteaS = "";
                                        }
                                        stucrrteaS = stucrrteaS.trim();
                                        stusectS = schedRS.getString("scsec");
                                        if (stusectS == null) {
                                            stusectS = "";
                                        }
                                        stusectS = stusectS.trim();
                                    }
                                    // Whenever schedule rows exist, hasrecsBool is true, so the
                                    // test reduces to the id being in selSidnosV, and every ticked
                                    // row is processed.
                                    if ((sidnoS.equals(lastsidnoS) == false || foundcpBool == true || hasrecsBool == true)
                                            && selSidnosV.contains(sidnoS)) {
                                        try {
                                            processLabel.setText("Processing seme: " + semS + "  pd: " + ccpS + " SIDNO: " + sidnoS);
                                            processPanel2.repaint();
                                            processPanel.paint(processPanel.getGraphics());
                                        } catch (Exception upproginfoex) {
                                            upproginfoex.printStackTrace();
                                            System.out.println("exception upproginfoex is:  " + upproginfoex);
                                            System.out.println("was trying to update the progress bar IN LOOP");
                                        }
                                        if (foundcpBool == false && hasrecsBool == true) {
                                            Vector namesV = new Vector(1, 1);
                                            // Names come from the student table's hidden columns
                                            // when the id is found there. The schedule row's names
                                            // are used only when all three name variables are
                                            // blank.
                                            namesV = getStuNameFromTable(sidnoS);
                                            try {
                                                if (namesV != null && namesV.size() > 0) {
                                                    lnameS = namesV.elementAt(0).toString();
                                                    fnameS = namesV.elementAt(1).toString();
                                                    mnameS = namesV.elementAt(2).toString();
                                                }
                                            } catch (Exception getstutblname) {
                                            }
                                            if (lnameS.equals("") && fnameS.equals("") && mnameS.equals("")) {
                                                lnameS = schedRS.getString("sclname");
                                                fnameS = schedRS.getString("scfsname");
                                                mnameS = schedRS.getString("scmidname");
                                            }
                                            if (lnameS == null) {
                                                lnameS = "";
                                            }
                                            lnameS = lnameS.trim();
                                            if (fnameS == null) {
                                                fnameS = "";
                                            }
                                            fnameS = fnameS.trim();
                                            if (mnameS == null) {
                                                mnameS = "";
                                            }
                                            mnameS = mnameS.trim();
                                            namesV = null;
                                        }
                                        // With 'replace only selected' on, the student's old
                                        // alternate rows for this year, district and school are
                                        // deleted once per run, before their first insert.
                                        if (replaceCB.isSelected() == true && deletedSidnosV.contains(sidnoS) == false) {
                                            String delschedS = null;
                                            PreparedStatement schedPS = null;
                                            delschedS = "delete from altschedprd "
                                                    + "where scyear=? and "
                                                    + "scdistrict=? and "
                                                    + "scschool=? and "
                                                    + "scsidno=?";
                                            schedPS = dl.prepareStatement(delschedS, false);
                                            schedPS.setString(1, userYearS);
                                            schedPS.setString(2, schoolDistrictS);
                                            schedPS.setString(3, schoolNumberS);
                                            schedPS.setString(4, sidnoS);
                                            if (debugBool == true) {
                                                System.out.println("query to clear an existing ALTERNATE schedule for A STUDENT is:  "
                                                        + schedPS.toString());
                                            }
                                            schedPS.executeUpdate();
                                            deletedSidnosV.addElement(sidnoS);
                                        }
                                        // The student's current section is looked up in resource
                                        // for renumperiods. Above 1, one entry is queued for each
                                        // later period. Example: a 3-period section at period 02
                                        // of semester 1 queues periods 03 and 04.
                                        if (foundcpBool == false && hasrecsBool == true) {
                                            ResultSet rRS = null;
                                            String numpdsS = "1";
                                            try {
                                                rPS.setString(4, stusectS);
                                                rRS = rPS.executeQuery();
                                                if (rRS != null && rRS.first()) {
                                                    numpdsS = rRS.getString("renumperiods");
                                                }
                                            } catch (Exception getsectpds) {
                                                getsectpds.printStackTrace();
                                                System.out.println("in method 'schedulestus' of scAlternateStuScheduler.java, exception "
                                                        + "getsectpds is:  " + getsectpds.toString());
                                                System.out.println("was trying to read in the number of class periods "
                                                        + "'renumperiods' from the resource database");
                                            }
                                            try {
                                                rRS.close();
                                                rRS = null;
                                            } catch (Exception closerRS) {
                                            }
                                            if (numpdsS == null) {
                                                numpdsS = "1";
                                            }
                                            numpdsS = numpdsS.trim();
                                            // A blank, "0" or missing period count means one
                                            // period.
                                            if (numpdsS.equals("") == true || numpdsS.equals("0") == true) {
                                                numpdsS = "1";
                                            }
                                            int numpdsI = 1;
                                            try {
                                                numpdsI = Functions.atoi(numpdsS);
                                            } catch (Exception convertpd) {
                                                convertpd.printStackTrace();
                                                System.out.println("in method 'schedulestus' of scAlternateStuScheduler.java, exception "
                                                        + "convertpd is:  " + convertpd.toString());
                                                System.out.println("was trying to convert number of periods found in the resource dbase");
                                            }
                                            if (numpdsI < 1) {
                                                numpdsI = 1;
                                            }
                                            // The queued periods continue from cpI, even past the
                                            // highest chosen period. They are used only if the
                                            // loop reaches that period and it is in selectedCpsV.
                                            if (numpdsI > 1) {
                                                System.out.println("Section " + stusectS + "has renumperiods > 1");
                                                tcpI = cpI;
                                                for (int cntI = 0; cntI < numpdsI - 1; cntI++) {
                                                    tcpI++;
                                                    Vector dcolsV = new Vector(1, 1);

                                                    String ecpS = String.valueOf(tcpI).toString();
                                                    if (ecpS == null) {
                                                        ecpS = "";
                                                    }
                                                    ecpS = ecpS.trim();
                                                    if (ecpS.equals("") == false) {
                                                        if (ecpS.length() < 2) {
                                                            ecpS = "0" + ecpS;
                                                        }
                                                        dcolsV.addElement(semS);
                                                        dcolsV.addElement(ecpS);
                                                        dcolsV.addElement(sidnoS);
                                                        dcolsV.addElement(stusectS);
                                                        dcolsV.addElement(stucrrteaS);
                                                        dcolsV.addElement(lnameS);
                                                        dcolsV.addElement(fnameS);
                                                        dcolsV.addElement(mnameS);
                                                        duplicatedSectionsV.addElement(dcolsV);
                                                    }
                                                    dcolsV = null;
                                                }
                                            }
                                        }
                                        String resogdS = "";
                                        String redowS = "";
                                        String resoidS = "";
                                        String resocourseS = "";
                                        String reroomS = "";
                                        String resectionS = "";
                                        String reteaS = "";
                                        String resorecnumS = "";
                                        try {
                                            String stcodeS = "";
                                            String insschedS = "";
                                            String mS = "", tS = "", wS = "", thS = "", fS = "", sS = "";
                                            boolean teaFoundBool = false;

                                            // The target section is chosen from the working list,
                                            // so full sections already removed are not considered.
                                            if (resocountsV != null && resocountsV.size() >= 1) {
                                                try {
                                                    // The first candidate not taught by the student's
                                                    // teacher is taken. If its load is above 0, the
                                                    // other qualifying candidates are walked once,
                                                    // wrapping: a lower load is taken, a higher one
                                                    // stops the walk, and an equal one replaces the
                                                    // pick. Example: A=3, B=3, C=1 gives C; A=1, B=3
                                                    // keeps A.
                                                    loop1:
                                                    for (int vI = 0; vI < resocountsV.size(); vI++) {
                                                        if (myThread == null) {
                                                            stopselection();
                                                            new showDialog(this.getContentPane(),
                                                                    "The scheduling process has been prematurely terminated", true);
                                                            return;
                                                        }
                                                        Vector tV = (Vector) resocountsV.elementAt(vI);

                                                        String crecS = tV.elementAt(5).toString();
                                                        String cteaS = tV.elementAt(0).toString();
                                                        String csectS = tV.elementAt(6).toString();
                                                        String ccntS = tV.elementAt(Integer.parseInt(semS)).toString();
                                                        if (crecS == null) {
                                                            crecS = "";
                                                        }
                                                        crecS = crecS.trim();
                                                        if (cteaS == null) {
                                                            cteaS = "";
                                                        }
                                                        cteaS = cteaS.trim();
                                                        if (csectS == null) {
                                                            csectS = "";
                                                        }
                                                        csectS = csectS.trim();
                                                        if (ccntS == null) {
                                                            ccntS = "";
                                                        }
                                                        ccntS = ccntS.trim();
                                                        if (ccntS.equals("")) {
                                                            ccntS = "0";
                                                        }
                                                        // Candidates with a blank teacher or the student's
                                                        // current teacher are passed over. A student
                                                        // therefore never goes back to the same teacher, and
                                                        // when only such sections remain, no row is
                                                        // inserted.
                                                        if (cteaS.equals("") == false && cteaS.equals(stucrrteaS) == false) {
                                                            resorecnumS = crecS;
                                                            if (ccntS.equals("0") == false) {
                                                                int startI = vI + 1;
                                                                if (startI >= resocountsV.size()) {
                                                                    startI = 0;
                                                                }
                                                                if (startI != vI) {
                                                                    boolean foundrecBool = false;
                                                                    Vector t2V = null;
                                                                    String crec2S = "";
                                                                    String ctea2S = "";
                                                                    String csect2S = "";
                                                                    String ccnt2S = "";
                                                                    // walk the other sections once, wrapping to the start,
                                                                    // looking for the one with the lowest load
                                                                    int v2I = startI;
                                                                    while (true) {
                                                                        if (v2I >= resocountsV.size()) {
                                                                            break;
                                                                        }
                                                                        if (v2I == vI) {
                                                                            foundrecBool = true;
                                                                            break;
                                                                        }
                                                                        t2V = (Vector) resocountsV.elementAt(v2I);
                                                                        if (t2V != null && t2V.size() > 0) {
                                                                            ctea2S = t2V.elementAt(0).toString();
                                                                            if (crec2S == null) {
                                                                                crec2S = "";
                                                                            }
                                                                            crec2S = crec2S.trim();
                                                                            if (ctea2S.equals("") == false && ctea2S.equals(stucrrteaS) == false) {
                                                                                crec2S = t2V.elementAt(5).toString();
                                                                                csect2S = t2V.elementAt(6).toString();
                                                                                ccnt2S = t2V.elementAt(Integer.parseInt(semS)).toString();
                                                                                if (ctea2S == null) {
                                                                                    ctea2S = "";
                                                                                }
                                                                                ctea2S = ctea2S.trim();
                                                                                if (csect2S == null) {
                                                                                    csect2S = "";
                                                                                }
                                                                                csect2S = csect2S.trim();
                                                                                if (ccnt2S == null) {
                                                                                    ccnt2S = "";
                                                                                }
                                                                                ccnt2S = ccnt2S.trim();
                                                                                if (ccnt2S.equals("")) {
                                                                                    ccnt2S = "0";
                                                                                }
                                                                                int currcntI = Integer.parseInt(ccntS);
                                                                                int nextcntI = Integer.parseInt(ccnt2S);
                                                                                if (currcntI < nextcntI) {
                                                                                    foundrecBool = true;
                                                                                    break;
                                                                                } else if (nextcntI < currcntI) {
                                                                                    resorecnumS = crec2S;
                                                                                    foundrecBool = true;
                                                                                    break;
                                                                                } else {
                                                                                    resorecnumS = crec2S;
                                                                                    ccntS = ccnt2S;
                                                                                }
                                                                            }
                                                                        }
                                                                        if (v2I + 1 == resocountsV.size()) {
                                                                            v2I = -1;
                                                                            if (v2I + 1 >= vI) {
                                                                                foundrecBool = true;
                                                                                break;
                                                                            }
                                                                        }
                                                                        v2I++;
                                                                    }
                                                                    if (foundrecBool == false) {
                                                                        continue loop1;
                                                                    }
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }

                                                    int resoRecsParsedI = 0;
                                                    if (resorecnumS == null) {
                                                        resorecnumS = "";
                                                    }
                                                    resorecnumS = resorecnumS.trim();
                                                    // The chosen recnum's full row is read again from
                                                    // resoRS for teacher, grade, staff number, course,
                                                    // section, room and meeting days.
                                                    if (resorecnumS.equals("") == false) {
                                                        resoRS.first();
                                                        do {
                                                            String testrecnumS = resoRS.getString("recnum");
                                                            if (testrecnumS == null) {
                                                                testrecnumS = "";
                                                            }
                                                            testrecnumS = testrecnumS.trim();
                                                            if (testrecnumS.equals(resorecnumS)) {
                                                                try {
                                                                    reteaS = resoRS.getString("reteacher");
                                                                    resogdS = resoRS.getString("regrade");
                                                                    resoidS = resoRS.getString("restaffnum");
                                                                    resocourseS = resoRS.getString("recourse");
                                                                    resectionS = resoRS.getString("resection");
                                                                    reroomS = resoRS.getString("reroom");
                                                                    mS = resoRS.getString("remon");
                                                                    if (mS == null) {
                                                                        mS = "";
                                                                    }
                                                                    mS = mS.trim();
                                                                    tS = resoRS.getString("retue");
                                                                    if (tS == null) {
                                                                        tS = "";
                                                                    }
                                                                    tS = tS.trim();
                                                                    wS = resoRS.getString("rewed");
                                                                    if (wS == null) {
                                                                        wS = "";
                                                                    }
                                                                    wS = wS.trim();
                                                                    thS = resoRS.getString("rethu");
                                                                    if (thS == null) {
                                                                        thS = "";
                                                                    }
                                                                    thS = thS.trim();
                                                                    fS = resoRS.getString("refri");
                                                                    if (fS == null) {
                                                                        fS = "";
                                                                    }
                                                                    fS = fS.trim();
                                                                    sS = resoRS.getString("resat");
                                                                    if (sS == null) {
                                                                        sS = "";
                                                                    }
                                                                    sS = sS.trim();
                                                                    // Meeting days become letters in weekday order, with
                                                                    // R for Thursday and S for Saturday. Example:
                                                                    // Monday, Wednesday and Friday set to "Y" give
                                                                    // "MWF".
                                                                    if (mS.equals("Y")) {
                                                                        redowS = "M";
                                                                    }
                                                                    if (tS.equals("Y")) {
                                                                        redowS = redowS + "T";
                                                                    }
                                                                    if (wS.equals("Y")) {
                                                                        redowS = redowS + "W";
                                                                    }
                                                                    if (thS.equals("Y")) {
                                                                        redowS = redowS + "R";
                                                                    }
                                                                    if (fS.equals("Y")) {
                                                                        redowS = redowS + "F";
                                                                    }
                                                                    if (sS.equals("Y")) {
                                                                        redowS = redowS + "S";
                                                                    }
                                                                    teaFoundBool = true;
                                                                } catch (Exception checkreso) {
                                                                    checkreso.printStackTrace();
                                                                    System.out.println("exception checkreso is:  " + checkreso.toString());
                                                                    resogdS = "";
                                                                }

                                                                if (reteaS == null) {
                                                                    reteaS = "";
                                                                }
                                                                reteaS = reteaS.trim();
                                                                if (resectionS == null) {
                                                                    resectionS = "";
                                                                }
                                                                resectionS = resectionS.trim();
                                                                if (reroomS == null) {
                                                                    reroomS = "";
                                                                }
                                                                reroomS = reroomS.trim();
                                                                if (resogdS == null) {
                                                                    resogdS = "";
                                                                }
                                                                resogdS = resogdS.trim();
                                                                if (redowS == null) {
                                                                    redowS = "";
                                                                }
                                                                redowS = redowS.trim();
                                                                if (resoidS == null) {
                                                                    resoidS = "";
                                                                }
                                                                resoidS = resoidS.trim();
                                                                if (resocourseS == null) {
                                                                    resocourseS = "";
                                                                }
                                                                resocourseS = resocourseS.trim();
                                                                break;
                                                            }
                                                        } while (resoRS.next());
                                                    }
                                                } catch (Exception findresorecerr) {
                                                    findresorecerr.printStackTrace();
                                                    System.out.println("in scAlternateStuScheduler.java, exception 'findresorecerr' is:  "
                                                            + findresorecerr.toString());
                                                }
                                            } else {
                                                hasSectsForCperiodBool = false;
                                                String msgS = "NO MASTER SCHEDULE RECORD FOUND TO SCHEDULE FOR\n"
                                                        + "SEMESTER " + semS + " AND CLASS PERIOD " + ccpS + ".\n\n"
                                                        + "ALL SECTIONS FOR THIS SEMESTER AND CLASS PERIOD\n"
                                                        + "ARE FULL BASED ON THE MAX AND LOAD COUNTS IN THE\n"
                                                        + "MASTER SCHEDULE, AND STUDENTS SCHEDULED IN THIS\n"
                                                        + "PROGRAM.\n\n"
                                                        + "THE REST OF THE STUDENTS NOT YET SCHEDULED CAN NOT\n"
                                                        + "BE SCHEDULED TO THE ALTERNATE SCHEDULING SYSTEM FOR\n"
                                                        + "THIS SEMESTER AND CLASS PERIOD.\n\n"
                                                        + "IF YOU DID NOT SELECT TO OVERLOAD TEACHERS ON THE\n"
                                                        + "SETUP SCREEN, YOU MAY NEED TO SELECT THE OVERLOAD\n"
                                                        + "OPTION TO SCHEDULE ALL STUDENTS, AND RUN THIS\n"
                                                        + "PROGRAM AGAIN.\n\n"
                                                        + "THIS PROGRAM WILL CONTINUE TO THE NEXT CLASS PERIOD\n"
                                                        + "OR SEMESTER IF ANY ARE LEFT TO SCHEDULE.\n";
                                                myDialog = new showDialog(this.getContentPane(), msgS, true);
                                            }

                                            if (teaFoundBool == true) {
                                                // Course code from the cached course rows for the
                                                // section's course and grade; "" when none matches.
                                                stcodeS = getcourseinfo(resocourseS, resogdS, schoolDistrictS);
                                                if (stcodeS == null) {
                                                    stcodeS = "";
                                                }
                                                stcodeS = stcodeS.trim();
                                                PreparedStatement inschedPS = null;
                                                try {
                                                    insschedS = "insert into altschedprd "
                                                            + "(scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea, "
                                                            + "scgrade,scdow, scyear,scschool,scdistrict,"
                                                            + "scsidno,sclname,scfsname,scmidname,scstaffnum,"
                                                            + "sccorcode,scuserchange,scchangestartdate) "
                                                            + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                                                            + "to_date(?,'MM/DD/YYYY'))";
                                                    // Each value goes through trimData with a fixed
                                                    // width: 2 for semester, period and grade, 6 room
                                                    // and district, 12 section and course code, 16
                                                    // course, 25 teacher and names, 9 id, staff and
                                                    // school, 4 year, 7 days. The shared fields are
                                                    // reassigned.
                                                    semS = mutil.trimData(semS, 2);
                                                    ccpS = mutil.trimData(ccpS, 2);
                                                    reroomS = mutil.trimData(reroomS, 6);
                                                    resectionS = mutil.trimData(resectionS, 12);
                                                    resocourseS = mutil.trimData(resocourseS, 16);
                                                    reteaS = mutil.trimData(reteaS, 25);
                                                    resogdS = mutil.trimData(resogdS, 2);
                                                    redowS = mutil.trimData(redowS, 7);
                                                    userYearS = mutil.trimData(userYearS, 4);
                                                    schoolNumberS = mutil.trimData(schoolNumberS, 9);
                                                    schoolDistrictS = mutil.trimData(schoolDistrictS, 6);
                                                    sidnoS = mutil.trimData(sidnoS, 9);
                                                    lnameS = mutil.trimData(lnameS, 25);
                                                    fnameS = mutil.trimData(fnameS, 25);
                                                    mnameS = mutil.trimData(mnameS, 25);
                                                    resoidS = mutil.trimData(resoidS, 9);
                                                    stcodeS = mutil.trimData(stcodeS, 12);
                                                    inschedPS = dl.prepareStatement(insschedS, false);
                                                    inschedPS.setString(1, semS);
                                                    inschedPS.setString(2, ccpS);
                                                    inschedPS.setString(3, reroomS);
                                                    inschedPS.setString(4, resectionS);
                                                    inschedPS.setString(5, resocourseS);
                                                    inschedPS.setString(6, reteaS);
                                                    inschedPS.setString(7, resogdS);
                                                    inschedPS.setString(8, redowS);
                                                    inschedPS.setString(9, userYearS);
                                                    inschedPS.setString(10, schoolNumberS);
                                                    inschedPS.setString(11, schoolDistrictS);
                                                    inschedPS.setString(12, sidnoS);
                                                    inschedPS.setString(13, lnameS);
                                                    inschedPS.setString(14, fnameS);
                                                    inschedPS.setString(15, mnameS);
                                                    inschedPS.setString(16, resoidS);
                                                    inschedPS.setString(17, stcodeS);
                                                    inschedPS.setString(18, lognameS);
                                                    // scuserchange gets the login from secadd, and
                                                    // scchangestartdate gets today's date from setup.
                                                    inschedPS.setString(19, currdateS);
                                                    if (debugBool == true) {
                                                        System.out.println("query to insert new sched record for student is:  "
                                                                + inschedPS.toString());
                                                    }
                                                    inschedPS.executeUpdate();
                                                    if (debugBool == true) {
                                                        System.out.println("ALT SCHEDULED:  TEA > " + reteaS + " SEM > " + semS + "  CP > "
                                                                + ccpS + "  TO:  " + lnameS + ", " + fnameS + " " + mnameS + " ("
                                                                + sidnoS + ")");
                                                    }
                                                    // Counts inserts so the ticks are cleared at the end
                                                    // only when something was created.
                                                    numschedsCreatedI++;
                                                    try {
                                                        // Raises the chosen section's load for this semester
                                                        // in the working list, so the next choice sees it.
                                                        // With overload off, a section whose count reaches
                                                        // its max is removed. Example: max 25 and load 24
                                                        // becomes 25, and the section leaves the list.
                                                        for (int rI = 0; rI < resocountsV.size(); rI++) {
                                                            Vector tV = (Vector) resocountsV.elementAt(rI);
                                                            String tecnumS = tV.elementAt(5).toString();
                                                            if (tecnumS == null) {
                                                                tecnumS = "";
                                                            }
                                                            tecnumS = tecnumS.trim();
                                                            if (tecnumS.equals(resorecnumS)) {
                                                                String mcntS = tV.elementAt(Integer.parseInt(semS)).toString();
                                                                if (mcntS == null) {
                                                                    mcntS = "";
                                                                }
                                                                mcntS = mcntS.trim();
                                                                if (mcntS.equals("")) {
                                                                    mcntS = "0";
                                                                }
                                                                int mcntI = Integer.parseInt(mcntS);
                                                                mcntI++;
                                                                tV.setElementAt(String.valueOf(mcntI), Integer.parseInt(semS));
                                                                resocountsV.setElementAt(tV, rI);
                                                                if (overloadCB.isSelected() == false) {
                                                                    try {
                                                                        String tmaxS = tV.elementAt(7).toString();
                                                                        if (tmaxS == null) {
                                                                            tmaxS = "";
                                                                        }
                                                                        tmaxS = tmaxS.trim();
                                                                        if (tmaxS.equals("")) {
                                                                            tmaxS = "0";
                                                                        }
                                                                        int tmaxI = Integer.parseInt(tmaxS);
                                                                        if (mcntI >= tmaxI) {
                                                                            resocountsV.removeElementAt(rI);
                                                                        }
                                                                    } catch (Exception removmax) {
                                                                        removmax.printStackTrace();
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    } catch (Exception upldcnt) {
                                                        upldcnt.printStackTrace();
                                                        System.out.println("in scAlternateStuScheduler.java, method schedulestus, "
                                                                + "exception 'upldcnt' is:  " + upldcnt.toString());
                                                    }
                                                } catch (Exception insnewrec) {
                                                    insnewrec.printStackTrace();
                                                    System.out.println("exception insnewrec is:  " + insnewrec.toString());
                                                }
                                            } else if (hasSectsForCperiodBool) {
                                                System.out.println("");
                                                String msgS = "NO MASTER SCHEDULE RECORD FOUND TO SCHEDULE FOR:\n\n"
                                                        + "SIDNO:  " + sidnoS + "\n"
                                                        + "SECTION " + stusectS + "\n"
                                                        + "TEACHER:  " + stucrrteaS + "\n"
                                                        + "SEMESTER:  " + semS + "\n"
                                                        + "CLASS PERIOD " + ccpS + "\n";

                                                myDialog = new showDialog(this.getContentPane(), msgS, true);
                                            }
                                        } catch (Exception insnewsched) {
                                            insnewsched.printStackTrace();
                                            System.out.println("exception inewsched is:  " + insnewsched.toString());
                                        }
                                    }

                                    // After each student, the id is remembered. If rows remain,
                                    // next() then previous() only tests for more, and the while
                                    // advances. Otherwise the next queued entry for this semester
                                    // and period is loaded and removed, so the loop runs once
                                    // more.
                                    if (hasSectsForCperiodBool) {
                                        lastsidnoS = sidnoS;
                                        foundcpBool = false;
                                        if (schedRS != null && schedRS.next()) {
                                            schedRS.previous();
                                        } else {
                                            try {
                                                if (duplicatedSectionsV != null && duplicatedSectionsV.size() > 0) {
                                                    for (int dcntI = 0; dcntI < duplicatedSectionsV.size(); dcntI++) {
                                                        Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(dcntI);
                                                        if (dcolsV != null && dcolsV.size() > 0) {
                                                            String tsemS = dcolsV.elementAt(0).toString();
                                                            if (tsemS == null) {
                                                                tsemS = "";
                                                            }
                                                            tsemS = tsemS.trim();
                                                            String tcpS = dcolsV.elementAt(1).toString();
                                                            if (tcpS == null) {
                                                                tcpS = "";
                                                            }
                                                            tcpS = tcpS.trim();
                                                            if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                                                foundcpBool = true;
                                                                sidnoS = dcolsV.elementAt(2).toString();
                                                                stusectS = dcolsV.elementAt(3).toString();
                                                                stucrrteaS = dcolsV.elementAt(4).toString();
                                                                lnameS = dcolsV.elementAt(5).toString();
                                                                fnameS = dcolsV.elementAt(6).toString();
                                                                mnameS = dcolsV.elementAt(7).toString();
                                                                duplicatedSectionsV.removeElementAt(dcntI);
                                                                if (sidnoS == null) {
                                                                    sidnoS = "";
                                                                }
                                                                sidnoS = sidnoS.trim();
                                                                if (stusectS == null) {
                                                                    stusectS = "";
                                                                }
                                                                stusectS = stusectS.trim();
                                                                if (stucrrteaS == null) {
                                                                    stucrrteaS = "";
                                                                }
                                                                stucrrteaS = stucrrteaS.trim();
                                                                if (lnameS == null) {
                                                                    lnameS = "";
                                                                }
                                                                lnameS = lnameS.trim();
                                                                if (fnameS == null) {
                                                                    fnameS = "";
                                                                }
                                                                fnameS = fnameS.trim();
                                                                if (mnameS == null) {
                                                                    mnameS = "";
                                                                }
                                                                mnameS = mnameS.trim();
                                                            }
                                                        }
                                                        dcolsV = null;
                                                        if (foundcpBool == true) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (Exception testdupcps) {
                                                testdupcps.printStackTrace();
                                                System.out.println("in method 'schedulestus', exception 'testdupcps' is:  "
                                                        + testdupcps.toString());
                                            }
                                        }
                                    }
                                    // A loaded queued entry keeps the loop going even after the
                                    // schedule rows run out.
                                    moreForThisPeriodBool = foundcpBool;
                                } while (((schedRS.next() || moreForThisPeriodBool) && hasSectsForCperiodBool));
                            } else {
                                // No candidate sections for this semester and period, so the
                                // entries queued for it are dropped.
                                try {
                                    for (int remI = 0; remI < duplicatedSectionsV.size(); remI++) {
                                        Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(remI);
                                        if (dcolsV != null && dcolsV.size() > 0) {
                                            String tsemS = dcolsV.elementAt(0).toString();
                                            if (tsemS == null) {
                                                tsemS = "";
                                            }
                                            tsemS = tsemS.trim();
                                            String tcpS = dcolsV.elementAt(1).toString();
                                            if (tcpS == null) {
                                                tcpS = "";
                                            }
                                            tcpS = tcpS.trim();
                                            if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                                duplicatedSectionsV.removeElementAt(remI);
                                            }
                                        }
                                    }
                                } catch (Exception remmissdups) {
                                    remmissdups.printStackTrace();
                                    System.out.println("in method 'schedulestus', exception remmissdups is:  "
                                            + remmissdups.toString());
                                }
                            }
                        }
                    }
                }
            }
            // After at least one insert, every SEL box is cleared.
            if (numschedsCreatedI > 0) {
                try {
                    for (int uI = 0; uI < stusTbl.getModel().getRowCount(); uI++) {
                        stusTbl.getModel().setValueAt(new Boolean(false), uI, gettablecolnumbyheadname("SEL", stusTbl));
                    }
                } catch (Exception resetcheckmark) {
                    resetcheckmark.printStackTrace();
                    System.out.println("exception resetcheckmark is:  " + resetcheckmark);
                }
            }
            myDialog = new showDialog(this.getContentPane(), "FINISHED PROCESSING", true);
            showedFinBool = true;
            stopselection();
        } catch (Exception schedstusall) {
            schedstusall.printStackTrace();
            System.out.println("in method 'schedulestus', exception schedstusall is:  " + schedstusall.toString());
            myDialog = new showDialog(this.getContentPane(),
                    "Problem scheduling the students.\n\nERROR:\n\n" + schedstusall.toString(), true);
        }
        // After an error dialog, the finished message is still shown.
        if (showedFinBool == false) {
            myDialog = new showDialog(this.getContentPane(), "FINISHED PROCESSING", true);
        }
        try {
            stopselection();
        } catch (Exception stopsel) {
            stopsel.printStackTrace();
            System.out.println("exception stopsel is:  " + stopsel.toString());
            System.out.println("was trying to close progress bar");
        }
    }

    Vector getStuNameFromTable(String insidnoS){
        // Looks up an id in the student table and returns [last, first, middle] from its hidden
        // columns. It returns null when the table is empty, the id is absent, or reading fails.
        Vector returnV = new Vector(1,1);
        try{
            if (stusTbl==null||stusTbl.getModel().getRowCount()<1){
                
            }
            else{
                for(int sI=0;sI<stusTbl.getModel().getRowCount();sI++){
                    String sidS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
                    if (sidS==null){sidS="";}
                    sidS=sidS.trim();
                    // The first row with this id wins; ids are compared trimmed.
                    if (sidS.equals(insidnoS)){
                        String slnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("LNAME",stusTbl)).toString();
                        if (slnameS==null){slnameS="";}
                        slnameS=slnameS.trim();
                        String sfnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("FNAME",stusTbl)).toString();
                        if (sfnameS==null){sfnameS="";}
                        sfnameS=sfnameS.trim();
                        String smidnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("MIDNAME",stusTbl)).toString();
                        if (smidnameS==null){smidnameS="";}
                        smidnameS=smidnameS.trim();
                        returnV.addElement(slnameS);
                        returnV.addElement(sfnameS);
                        returnV.addElement(smidnameS);
                        return returnV;
                    }
                }
            }
        }
        catch (Exception gettblstunameerr) {
            gettblstunameerr.printStackTrace();
            System.out.println("exception gettblstunameerr is:  " + gettblstunameerr.toString());
            System.out.println("was trying to read student name from table stusTbl");
        }
            returnV=null;
        return returnV;
    }//END OF METHOD 'getStuNameFromTable'/////////////////////////////

    ResultSet getcourses(String indistS){
        // Reads code, grade and code fields for courses in this district or with no district,
        // leaving out rows whose cocomm contains "O". Rows are ordered by course, then grade. A
        // null or empty result also shows a message.
        ResultSet returnRS = null;
        try {
            try {
                String crsS = "select cocorlocal,cogdfrom,cocomm,cocorcode,codistrict, costd from courses where (codistrict=? or codistrict is null or codistrict = '') and " +
                        "(cocomm not like '%O%' or cocomm is null or cocomm = '') order by cocorlocal, cogdfrom";
                PreparedStatement ps = dl.prepareStatement(crsS,false);
                ps.setString(1,indistS);
                if(debugBool){
                    System.out.println("query to fetch course records is:  " + ps.toString());
                }
                returnRS = ps.executeQuery();
            } catch (Exception readcourses) {
                readcourses.printStackTrace();
                System.out.println("in method 'getcourses()', exception readcourses is:  " + readcourses.toString());
                new showDialog(getContentPane(), "Problem reading course records.\n\nERROR:\n\n" + readcourses.toString(), true);
                returnRS = null;
            }
            if(returnRS==null||!returnRS.first()){
                myDialog = new showDialog(getContentPane(), "No active course records were found.", true);
            }
        } catch (Exception readcrsesall) {
            readcrsesall.printStackTrace();
            System.out.println("in method 'getcourses()', exception readcrsesall is:  " + readcrsesall.toString());
            new showDialog(getContentPane(), "Problem reading in courses for the courses combobox.\n\nERROR:\n\n" + readcrsesall.toString(), true);
        }
        return returnRS;
    }//END OF METHOD 'GETCOURSES' /////////////////////////////

    String getcourseinfo(String myresocrsS,String myresogdS,String redistrictS){
        //this method takes in the course name and grade level and, from the
        //courses result set, returns the matching course code.
        //if no matches are found, it returns ""...
        if (myresocrsS==null){myresocrsS="";}
        myresocrsS=myresocrsS.trim();
        if (myresogdS==null){myresogdS="";}
        myresogdS=myresogdS.trim();
        if (redistrictS==null){redistrictS="";}
        redistrictS=redistrictS.trim();
        if (myresocrsS.equals("")||myresogdS.equals("")){return "";}
        try{
            // A grade that converts to -10 ends the lookup with "".
            int convgdI=-10;
            convgdI=Functions.atoi(myresogdS);
            if (convgdI==-10){return "";}
            //now loop through list of courses and
            //try to match a record
            if(coursesRS!=null&&coursesRS.first()==true){
                boolean notfoundB=false;
                do{
                    int cgdI=-10;
                    cgdI=coursesRS.getInt("cogdfrom");
                    String ccrsnameS=coursesRS.getString("cocorlocal");
                    if (ccrsnameS==null){ccrsnameS="";}
                    ccrsnameS=ccrsnameS.trim();
                    String mycdS=coursesRS.getString("cocorcode");
                    if (mycdS==null){mycdS="";}
                    mycdS=mycdS.trim();
                    //check course names....
                    if (myresocrsS.equals(ccrsnameS)==true){
                        //convgdI = grade entered
                        //cgdI = grade in record
                        if(convgdI<9&&cgdI==convgdI){return mycdS;}
                        else if (cgdI>8){return mycdS;}
                    }//end of if-string names are equal
                }
                while(coursesRS.next()==true);
            }
            return "";
        }
        catch(Exception getstdstatecodeex){
            getstdstatecodeex.printStackTrace();
            System.out.println("in method 'getcourseinfo', exception getstdstatecodeex is:  " + getstdstatecodeex.toString());
            return "";
        }
    }//end of method 'getcourseinfo'

    /**
     * Model for the one-row class period table. Every cell is a Boolean that is true only for a
     * value printing "true", and the headers come from buildClassPeriods.
     */
    class stAltSchedClspdSelModel extends AbstractTableModel {

         public stAltSchedClspdSelModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols ) {
             obj = dataSource;
             h = headers;
             numRowsI=numTableRows;
             numColsI=numTableCols;
         }

         public boolean isCellEditable( int row, int col ) {
              // Cells are not editable; the mouse listener and the SELALL/DE-SEL buttons change
              // them through setValueAt.
              return false;
         }

         public int getRowCount() {
            return numRowsI;
         }

         public int getColumnCount() {
            return numColsI;
         }

         public Object getValueAt( int row, int col ) {
            // Each row is a Vector, and the column index picks the cell inside it.
            return ((Vector)obj.elementAt( row )).elementAt( col );
         }

         public void setValueAt( Object tblObj, int myRowI, int myColI ) {
            try{
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS="";
                if (tmpObj!=null){tmpS=tmpObj.toString();}
                else{tmpS="";}
                if (tmpS==null){tmpS="";}
                tmpS=tmpS.trim();
                // Any value other than "true", including null, is stored as false.
                if(!tmpS.equals("true")){tmpS="false";}
                if(tmpS.equals("false")){tmpObj=new Boolean(false);}
                else{tmpObj=new Boolean(true);}
                Vector tmpV=new Vector(1,1);
                tmpV=(Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                // The row Vector is changed in place and put back at the same index.
                obj.setElementAt(tmpV,myRowI);
                
                try{
                    fireTableCellUpdated(myRowI,myColI);
                }
                catch(Exception e){
                    e.printStackTrace();
                    System.out.println("ERROR in the 'setValueAt' CLASS PERIOD TABLE MODEL during table cell update, exception e is:  " + e.toString());
                    e.printStackTrace();
                }
            }
            catch(Exception setValueEx){
                setValueEx.printStackTrace();
                System.out.println("ERROR in the 'setValueAt' CLASS PERIOD TABLE MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace();
            }
         }

        public Class getColumnClass( int col ) {
            //always return a boolean cause we know all the values in this column
            //are going to be booleans
            Class returnClass=String.class;
            // Every column is Boolean, so each period is drawn as a checkbox.
            returnClass=Boolean.class;
            return returnClass;
        }

         public String getColumnName( int col ) {
            // The header is the period row's string form from buildClassPeriods.
            return h.elementAt( col ).toString();
         }

         Vector obj = new Vector(1,1);
         Vector h = new Vector(1,1);
         int numRowsI;
         int numColsI;
       }//end of inner class 'stAltSchedClspdSelModel'

    Vector buildClassPeriods(){
        // An instance of reMastEditorLogic is built with the connection, then the static
        // getClass99Periods fills cpPD. Each row's string form becomes one period header. An error
        // leaves the list empty, and the period table then has no columns.
        Vector cpV=new Vector(1,1);
        try{
            new reMastEditorLogic(Master.getConnection());
            cpPD = reMastEditorLogic.getClass99Periods();
            Vector cV = cpPD.get_ROWS();
            if (cV==null){cV=new Vector(1,1);}
            for (int cI=0;cI<cV.size();cI++){
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
            }
        }
        catch (Exception buildcps){buildcps.printStackTrace();}
        return cpV;
    }//END OF METHOD 'buildclassperiods()

    String getVersion(){return VERSION;}

    /**
     * Drops the references to widgets, tables, settings and master after QUIT, so the frame is not
     * usable afterwards. Nulling myThread also makes a running schedulestus stop at its next
     * check.
     */
    void closeall(){
        try{
        schedsem1CB=null;
        schedsem2CB=null;
        schedsem3CB=null;
        schedsem4CB=null;
        selectedCpsV=null;
        mschedCritTbl=null;
        mymschedcrittableheadersV=null;
        debugBool=false;
        altSchedMschedCritTblM=null;
        mschedCritTablePanel=null;
        mschedCritTableSP=null;
        stuAltMschedCritTblSorter=null;
        stuAltSchedMschedCritTblCBox=null;
        critF=null;
        assignB=null;

        selSidnosV=null;
        Permit=null;
        schoolNumberS=null;
        schoolDistrictS=null;
        lognameS=null;
        userYearS=null;
        origSchoolS=null;
        userasofdateS=null;
        userGradeS=null;
        userToGradeS=null;
        schoolNameS=null;
        schoolYearS=null;
        master=null;
        myDialog=null;
        myThread=null;
        hasKP=false;
        thisAdd=null;
        panelbg=null;
        yellowColor=null;
        greenColor=null;
        yearC=null;
        schoolC=null;
        districtC=null;
        gradeC=null;
        gradeToC=null;
        toplabelS=null;
        topinfoL=null;
        gradeLabel=null;
        gradeToLabel=null;
        activeCB=null;
        asofsetupT=null;
        stusTbl=null;
        altSchedStuSelTblM=null;
        stuSelTablePanel=null;
        mainsetupPanel=null;
        stuTableSP=null;
        screenWidth=0;
        screenHeight=0;
        mystustableheadersV=null;
        stuAltSelTblSorter=null;
        stuAltSchedTblCBox=null;

        processDialog=null;
        processPanel=null;
        processPanel2=null;
        processLabel=null;
        pbar=null;
        toolTipManager=null;
        }
        catch (Exception closeallerr) {
            closeallerr.printStackTrace();
            System.out.println("in method 'closeall' of scAlternateStuScheduler.java," + "exception 'closeallerr' is:  " + closeallerr.toString());
        }
    }//END OF METHOD 'closeall()'//////////////////////////////////////////

    void refreshdistcombos(){
        //this method clears the district combo box,
        //and refills it with the current list of
        //districts returned by getDists()...
        try{
            // The refilled list follows getDists' narrowing rule for hasKP and the original
            // district.
            Vector distsV=getDists();
            if (distsV==null){distsV=new Vector(1,1);}
            if(districtC!=null){
                try{districtC.removeAllItems();}
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
            }
            for (int tI=0;tI<distsV.size();tI++){
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS==null){distnoS="";}
                distnoS=distnoS.trim();
                districtC.addItem(distnoS);
            }//end of for loop
            try{
                // The original district is reselected whenever it is known; otherwise the current
                // schoolDistrictS is selected.
                if (origDistrictS.equals("")==false){
                    districtC.setSelectedItem(origDistrictS);
                }
                else{districtC.setSelectedItem(schoolDistrictS);}
            }
            catch(Exception seldefnew){System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());}
            districtC.repaint();
        }
        catch(Exception refredstbox){System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());}
    }//END OF METHOD 'refreshdistcombos()'

    void refreshschcombos(){
        //this method simply clears and refills the 
        //school combo box which tracks which schools
        //can be chosen based on year/district changes...
        try{
            Vector tschsV=new Vector(1,1);
            tschsV=getmyschools();
            if (tschsV==null){tschsV=new Vector(1,1);}
            // An empty result still gets one blank item, so the school combo is never left empty.
            if (tschsV.size()<1){tschsV.addElement("");}
            try{schoolC.removeAllItems();}
            catch(Exception clearoldboxlist){System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
            for (int tI=0;tI<tschsV.size();tI++){
                String schnoS = tschsV.elementAt(tI).toString();
                if (schnoS==null){schnoS="";}
                schnoS=schnoS.trim();
                schoolC.addItem(schnoS);
            }
            try{
                // The original school is reselected whenever it is known; otherwise the current
                // schoolNumberS is selected.
                if (origSchoolS.equals("")==false){schoolC.setSelectedItem(origSchoolS);}
                else{schoolC.setSelectedItem(schoolNumberS);}
            }
            catch(Exception seldefnew){System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());}
            schoolC.repaint();
        }
        catch(Exception refreschbox){
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }//END OF METHOD 'refreshschcombos()'
}
