/*
 * Shows a non-modal dialog listing master-schedule rows from the resource table, filtered by year,
 * district, school, grade and semester, and reports the row the user presses through public fields
 * and a shared checkbox toggle. MasterTable builds a WHERE clause in AddedLimit and runs the query
 * into the static resourceSet. It then turns each row into a 13-element Vector in printVector, and
 * SetMasterTable wraps those rows in defTableModel, a TableSorter and a JTable inside
 * resourceDial. Letter buttons call DoBottom, which scrolls to the first row whose value in the
 * sort column reaches that letter. initializeCounts, run by myUsefulThread, recounts each
 * section's students per grading period, and PerformActionTwo inserts schedprd rows for a whole
 * grade. The result sets, CurrentYear and CurrentSchool are static, so every instance reads and
 * overwrites the same values.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscStudList;
import pams.misc.showDialog;
import pams.resource.reMastSchedStudList;
import pams.resource.reTranscriptGrades;

/**
 * A JFrame whose own title is set by MasterTable, while the table itself lives in the separate
 * resourceDial dialog built by SetMasterTable.
 */
public class scTeaGridQuickLoad extends JFrame
{
	// variables to set up our datalink
	DataLink dl = null;
	/**
	 * Built in the constructor from PAMSFrame's shared connection; PerformActionTwo uses it to cut
	 * each value to its column length before inserting.
	 */
	miscJPAMSUtils mutil = null;

	//this variable equals 0 until MasterTable() is given a table, and 1, 2, etc after that
	int UnivTableUseI = 0;

	/**
	 * Width used by both setBounds calls on resourceDial, so the dialog keeps the same size when
	 * rebuilt and when re-shown.
	 */
	int dialWidthI = 790;
	/**
	 * Set from MasterTable's GP argument; the semester filter is added to the query only when this
	 * is true and UnivTableUseI is above 0.
	 */
	boolean UnivGPBool = false;
	//variable indicates whether user wants comments displayed
	boolean showcommsBool = false;

	/**
	 * Set only by the district-taking constructor; the other constructor leaves it empty, and
	 * MasterTable then adds no redistrict condition.
	 */
	private String CurrentDistrict = "";

    // tables & checkboxes & txt & buttons
	private PAMSButton Cancel = new PAMSButton("Cancel", "Return to Scheduler");
    private PAMSButton TransferB = new PAMSButton("Transfer", "Transfers Selected Students to Selected Scheduled Course.");

    // colors
    public Color greenColor = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Color lightBlueColor = new Color(204,255,255);
    private Color lightGreenColor = new Color(204,255,204);
    private Color hilightBlueColor = new Color(0,170,255);

    /**
     * Static, so it is shared by every instance; MasterTable fills it through resourceMain and
     * getValue reads columns from its current row.
     */
    public static ResultSet resourceSet;

    /**
     * Set by Query(); initializeCounts and PerformActionTwo take row counts from it by moving to
     * the last row and reading the row number.
     */
    public static ResultSet StudentQuery;
    /**
     * Filled only by the StudentQuery method, kept apart from StudentQuery so the two result sets
     * do not overwrite each other.
     */
    public static ResultSet StudentQueryA;

    //this resultSet is set by QueryTime6
    public static ResultSet myRS6;

    /**
     * Holds the sections for one grade, period and semester during PerformActionTwo, set through
     * Query2.
     */
    public static ResultSet CentralQuery;
    /**
     * Static and shared between instances; closeall sets it to null for all of them.
     */
    public static JCheckBox ChangeBox = new JCheckBox();

    private JTextField SearchText = new JTextField();

    // Button panel
    private JPanel ButtonPanel = new JPanel(new GridLayout(4,2));

    // AlphaLook
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1,20));

    // Inititalize button
    private PAMSKeyButton InitButton = new PAMSKeyButton("Init",10,"Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");

    // MAster
    private Master master;

	private datatabDB datatab = null;

    // Misc
    private SysFile sysData;
    /**
     * Cleared by closeall like the other window references.
     */
    private reTranscriptGrades transTableDial2;
    /**
     * PerformActionTwo reads the grade to schedule from this counter's text field.
     */
    private TimeCounter GradeNumber = new TimeCounter(0,30,false);
    private DialogHandler3 dh3;
    private JDialog OptionalDialog = new JDialog();
    private JDialog OptionalDialog2 = new JDialog();
    /**
     * Starting this thread runs initializeCounts and then restores InitButton's colour and
     * tooltip.
     */
    private myUsefulThread updateThread = new myUsefulThread();

    /**
     * Static default; the first constructor replaces it only when it is null or shorter than two
     * characters, so a year set earlier by any instance carries over.
     */
    public static String CurrentYear = "0102";
    /**
     * Static; both constructors and MasterTable overwrite it, so the last writer decides the
     * school for every instance.
     */
    public static String CurrentSchool = "004";
    /**
     * Grading period "1" to "4" spliced into the count query of initializeCounts; reset to "1" for
     * each row.
     */
    private String GradingPeriod = "1";
	private String mainGrade = "";
    /**
     * Accumulates the WHERE clause for MasterTable; a caller may seed it first (PerformActionTwo
     * does), and MasterTable empties it right after building its query.
     */
    private String AddedLimit = "";
    /**
     * Number of table rows recounted by initializeCounts, taken from the table at the start of the
     * run.
     */
    private int lastCount = 0;
    /**
     * Pass index 0 to 3 inside initializeCounts; it picks the regp column to write and ends the
     * per-row loop once it reaches 4.
     */
    private int LoopCount = 0;
    private int maxRow = 0;
	/**
	 * Column that makeRowVisible scrolls to horizontally; MasterTable sets it to the sort column
	 * plus one.
	 */
	private int TableCorrect = 0;
    /**
     * Row passed by scrollToRow(); MasterTable resets it to -1 on every load.
     */
    private int EndMark = 0;
    /**
     * Student count for the chosen grade, read from StudentQuery's last row number in
     * PerformActionTwo.
     */
    private int FinalStudentCount = 0;
    /**
     * Number of matching sections for the current semester and period in PerformActionTwo, from
     * CentralQuery's last row number.
     */
    private int FinalTeacherCount = 0;

    /**
     * Checked after each row's four count updates; when true the recount loop ends, and
     * initializeCounts sets it true once it finishes.
     */
    private boolean stopThread = false;
    /**
     * OptionalOpen2 keeps DisplayOptionTwo from building its dialog twice; both flags are cleared
     * when that dialog is deactivated or closed.
     */
    private boolean OptionalOpen = false;
    private boolean OptionalOpen2 = false;
    /**
     * Cleared by nothing and read by nothing in this class; it keeps its initial false.
     */
    private boolean BeenFilled = false;

    /**
     * Static strings shared by all instances; closeall sets them all to null.
     */
    public static String LoadTeacher = "";
    public static String updatedCount = "";
    public static String TrueValue = "";
    public static String trueClassPeriod = " ";
    public static String trueRoom = " ";
    public static String trueCourse = " ";
	public static String trueTeach = "";
	public static String trueSect = "";
    public static int secondCount = -1;

	private reMastSchedStudList reStudList = null;
	private boolean mastFilled = false;
	private boolean studList = false;
	private boolean calledStudList = false;

	private JPanel MessagePanel = new JPanel();
	//variable contains the print string
	private String printString = "";

	private String schoolNameS = "";


	//variable holds the print vector
    private Vector printVector = new Vector(1,1);
	/**
	 * Column names split from HeadersArrayS; defTableModel takes its size as the column count, so
	 * it must match the elements in each row Vector.
	 */
	private Vector headers = new Vector(1,1);

	private boolean TeacherCheck = false;
    private boolean PerformAlternate = false;
    /**
     * Lets SetMasterTable build the table once; MasterTable clears it before each rebuild, and
     * show() calls SetMasterTable with it already set so only the dialog is re-shown.
     */
    private boolean AlreadySet = false;

	/**
	 * Scroll pane around masterTable; scrollRowToTop relies on the table's parent being this
	 * pane's viewport.
	 */
	private JScrollPane TableScroll;

	/**
	 * Column order here must match the order MasterTable adds values to each row and the fixed
	 * indices in the click handler: 0 GD, 1 PD, 2 RM, 3 COURSE, 4 COMMENTS, 5 TEACH, 6-9 C1-C4, 10
	 * Max, 11 SEC, 12 DOW.
	 */
	private String HeadersArrayS ="GD,PD,RM,COURSE,COMMENTS,TEACH,C1,C2,C3,C4,Max,SEC,DOW";

   private boolean totals = false;
   private boolean GradeBool = false;



   // table header array
  private String[] HeadersArray = {
	"GD","PD","RM","COURSE","COMMENTS","TEACH","C1","C2","C3","C4","Max","SEC","DOW"};




	// master data
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Holds the model rows in load order; masterTable reads them through the sorter, so a table
	 * row index can differ from a model row index after sorting.
	 */
	private defTableModel model = null;
	private TableSorter sorter = null;
	private JTable masterTable;
	private String CurrentGrade = "";
	private JDialog resourceDial = null;
	private JFrame parent = null;
	/**
	 * Public copies of the pressed row's cells, filled by the mousePressed handler and read by
	 * whoever listens on resourceChange.
	 */
	public String period = "";
	public String room = "";
	public String course = "";
	public String section = "";
	public String teacher = "";
	public String load1 = "";
	public String load2 = "";
	public String load3 = "";
	public String load4 = "";
	public String dow = "";
	public String grade = "";
	/**
	 * Static flag shared between instances; no method shown here reads or sets it.
	 */
	public static boolean LoadTeacherSchedule = false;
	//variable just toggles when a row has been selected in master table
	private JCheckBox resourceChange = new JCheckBox();
	/**
	 * Column index from MasterTable's Column argument, applied with sortByColumn each time
	 * SetMasterTable builds the table.
	 */
	private int SortColumn;



    //Constructor
    public scTeaGridQuickLoad(JFrame parentDial, Master m, JCheckBox changeBox,String key, boolean showcommentsBool)
	{
		// The parent frame owns resourceDial, which is created later in SetMasterTable.
		parent = parentDial;
		master = m;
        // A failure here is only printed, so the object is still built with dl null, and every
        // query helper below goes through dl.
        try {
            dl = new DataLink(master);
        }
        catch (Exception setupdatalink) {
			setupdatalink.printStackTrace();
			System.out.println("in scTeaGridQuickLoad, exception 'setupdatalink' is:  "+ setupdatalink.getMessage());
        }
        try {
            // A failure here is likewise only printed and leaves mutil null; PerformActionTwo is
            // the only method that uses it.
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }
        catch (Exception setupmutil) {
			setupmutil.printStackTrace();
			System.out.println("in scTeaGridQuickLoad, exception 'setupmutil' is:  "+ setupmutil.getMessage());
        }
		showcommsBool = showcommentsBool;

		resourceChange = changeBox;
        // The header Vector must exist before SetMasterTable builds the model, because its size
        // sets the column count.
        createTableHeaders();
        sysData = new SysFile(master);
        // Keeps a year already placed in the static field by any instance; otherwise the year
        // comes from SysFile.
        if (CurrentYear == null || CurrentYear.length() < 2) {
            CurrentYear = sysData.getSchoolYear();
        }
        // School and school name always come from SysFile in this constructor, replacing whatever
        // the static held.
        CurrentSchool = sysData.getSchoolNumber();
        schoolNameS = sysData.getSchoolName();
		// The letter bar is built once per instance and placed into each dialog that
		// SetMasterTable creates.
		AlphaLookGeneral();
	}

    //Constructor- with district, school and year
    public scTeaGridQuickLoad(JFrame parentDial, Master m, JCheckBox changeBox,String key, String district, String school, String year, boolean showcommentsBool) {
        parent = parentDial;
        master = m;
        try {
            dl = new DataLink(master);
        }
        catch (Exception setupdatalink2) {
			setupdatalink2.printStackTrace();
			System.out.println("in scTeaGridQuickLoad, exception 'setupdatalink2' is:  "+ setupdatalink2.getMessage());
        }
        try {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }
        catch (Exception setupmutil2) {
			setupmutil2.printStackTrace();
			System.out.println("in scTeaGridQuickLoad, exception 'setupmutil2' is:  "+ setupmutil2.getMessage());
        }

		showcommsBool = showcommentsBool;
		resourceChange = changeBox;

        createTableHeaders();


        sysData = new SysFile(master);
        // Only this constructor sets a district, so only objects built this way get a redistrict
        // filter in MasterTable.
        CurrentDistrict = district;
        // The null check is needed because closeall sets the static CurrentYear to null for every
        // instance.
        if (CurrentYear == null)
        {
            CurrentYear = "";
        }
        CurrentYear = CurrentYear.trim();
        if (CurrentYear.length() < 2) {
	    CurrentYear = year;
        }
        CurrentSchool = school;
        schoolNameS = sysData.getSchoolName();
		AlphaLookGeneral();

    }


//**********************
	public void show()
	{
		// Replaces JFrame's show: the frame itself stays hidden, and the table dialog is built if
		// it does not exist yet (or left as it is when AlreadySet holds), then placed and shown.
		SetMasterTable(printVector);
		resourceDial.setBounds(20,315,dialWidthI,205);
		resourceDial.setVisible(true);
	}




/**
 * Calling this again does nothing, because the field is nulled after the first dispose.
 */
public void disposeDialogs()
{
	if (resourceDial != null )
	{
		resourceDial.dispose();
		resourceDial = null;
	}
}

/**
 * Builds a fresh Vector on each call, so repeated calls do not stack names; with the current
 * string it yields 13 trimmed names, GD first and DOW last.
 */
public void createTableHeaders()
{
	headers = new Vector(1,1);
	StringTokenizer tokenizer = null;
	tokenizer = new StringTokenizer(HeadersArrayS,",");

	int len = tokenizer.countTokens();

	for (int ii = 0; ii < len; ii++)
    {
		String s = tokenizer.nextToken();
		if (MiscFunctions.isEmptyOrNull(s))
        {
            s = "";
        }
		else
        {
            s = s.trim();
        }

		headers.addElement(s);
	}
}

	/**
	 * Turns listVector, a Vector of 13-element row Vectors, into model, sorter and table, then
	 * places them in a new non-modal dialog with the letter bar above. The guard means the work
	 * happens only after MasterTable clears AlreadySet.
	 */
	void SetMasterTable(Vector listVector)
	{
		if (AlreadySet)
		{
			return;
		}

		AlreadySet = true;

		// The conversion is told the row count and the header count, so the resulting array is
		// rows by 13.
		VOV2MDObjectArray objArray = this.objArray;

		//transfer vector to object array for use with table
		Object[][] obj = objArray.fixVector(listVector,listVector.size(),headers.size());
		model = new defTableModel(obj, headers);

		// The table shows the sorter, not the model directly, so masterTable.getValueAt returns
		// values in sorted order.
		sorter = new TableSorter(model);
		masterTable = new JTable(sorter);
		JTable table = masterTable;
		// Clicking a header re-sorts through the sorter; DoBottom later asks the sorter which
		// column that was.
		sorter.addMouseListenerToHeaderInTable(table);

		// Applies the column chosen in MasterTable so a reload keeps the requested order.
		sorter.sortByColumn(SortColumn);

		masterTable.setBorder(BorderFactory.createLoweredBevelBorder());
		masterTable.setFont(new Font("Times", Font.PLAIN, 10));
		masterTable.setAutoscrolls(true);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		masterTable.setCellSelectionEnabled(false);
		masterTable.setRowSelectionAllowed(true);
		masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		masterTable.setSelectionBackground(lightBlueColor);

		// Both scrollbars are always present; with auto-resize off, the horizontal bar is needed
		// to reach the right-hand columns.
		TableScroll = new JScrollPane(masterTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

		// Must run after masterTable exists and before the dialog is shown; it also runs one
		// datatab query per column to fetch tooltips.
		setMasterColumns();

		//don't allow them to move columns around in table
		masterTable.getTableHeader().setReorderingAllowed(false);

		// The previous dialog is disposed so a rebuild does not leave an old window open.
		if (resourceDial != null)
		{
			resourceDial.dispose();
		}
		// Non-modal, so the parent frame stays usable while the user picks rows.
		resourceDial = new JDialog(parent,false);
		resourceDial.getContentPane().setLayout (new BorderLayout());


		// Fixed preferred sizes: the letter bar 452 by 25 and the table area 375 by 125 pixels.
		AlphaClick1.setPreferredSize(new Dimension(452,25));
		JPanel CenterPanel = new JPanel(new GridLayout(1,1));
		TableScroll.setPreferredSize(new Dimension(375,125));
		ButtonPanel.setPreferredSize(new Dimension(75,125));

		//put table into center panel
		CenterPanel.add(TableScroll);

		// Statics may have been nulled by closeall, so each value is reset to empty before it goes
		// into the title.
		if (CurrentDistrict == null)
		{
			CurrentDistrict = "";
		}
		CurrentDistrict = CurrentDistrict.trim();
		if (CurrentSchool == null)
		{
			CurrentSchool = "";
		}
		CurrentSchool = CurrentSchool.trim();
		if (CurrentYear == null)
		{
			CurrentYear = "";
		}
		CurrentYear = CurrentYear.trim();
		// The title reports the trimmed district, school and year plus the version string.
		resourceDial.setTitle("Master Schedule - DST: " + CurrentDistrict + " SCH: " + CurrentSchool + " YR: " + CurrentYear +"  " + getVersion());
		resourceDial.getContentPane().add( AlphaClick1,BorderLayout.NORTH );
		resourceDial.getContentPane().add( CenterPanel ,"Center");

		// mouse click for selection of table to schedule classes
		masterTable.addMouseListener(new MouseAdapter()
		{
			// Every selection field is cleared first, so a rejected row leaves the public fields
			// empty and resourceChange is not pulsed. Example: UnivTableUseI 2 and C2 showing N/A
			// gives the error dialog and an early return.
			public void mousePressed(MouseEvent me)
			{

					period = "";
					room = "";
					course = "";
					section = "";
					teacher = "";
					load1 = "";
					load2 = "";
					load3 = "";
					load4 = "";
					dow = "";
					grade = "";

				// The press has already changed the selection, so this returns the pressed row, in
				// sorted order; it is -1 when nothing is selected.
				int row = masterTable.getSelectedRow();
				if (row > -1)
				{
					//get the loads; N/A means the record isn't set up for that semester,
					//so don't allow them to add students to it
					try {
						// Columns 6 to 9 are C1 to C4; a null cell makes toString throw, and the
						// catch turns that into an empty load.
						load1 = (masterTable.getValueAt(row, 6)).toString().trim();
					}
					catch(NullPointerException npe) {
						load1 = "";
					}
					try {
						load2 = (masterTable.getValueAt(row, 7)).toString().trim();
					}
					catch(NullPointerException npe) {
						load2 = "";
					}
					try {
						load3 = (masterTable.getValueAt(row, 8)).toString().trim();
					}
					catch(NullPointerException npe) {
						load3 = "";
					}
					try {
						load4 = (masterTable.getValueAt(row, 9)).toString().trim();
					}
					catch(NullPointerException npe) {
						load4 = "";
					}

					//if they're trying to add students to the 1st semester, but the
					//course isn't setup for the first semester, tell them they're invalid
					if (UnivTableUseI == 1) {
						// N/A is the marker MasterTable writes when a semester flag is not Y; with
						// UnivTableUseI 0, no semester is checked and any row is accepted.
						if (load1.equals("N/A")) {
							//show error message
							JOptionPane.showMessageDialog(scTeaGridQuickLoad.this,"INVALID SEMESTER:  You are trying to add a course to the 1st\nsemester, but the master schedule record you selected\nis not setup for the 1st semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
							return;
						}
					}
					//if they're trying to add students to the 2nd semester, but the
					//course isn't setup for the second semester, tell them they're invalid
					else if (UnivTableUseI == 2) {
						if (load2.equals("N/A")) {
							//show error message
							JOptionPane.showMessageDialog(scTeaGridQuickLoad.this,"INVALID SEMESTER:  You are trying to add a course to the 2nd\nsemester, but the master schedule record you selected\nis not setup for the 2nd semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
							return;
						}
					}
					//if they're trying to add students to the 3rd semester, but the
					//course isn't setup for the third semester, tell them they're invalid
					else if (UnivTableUseI == 3) {
						if (load3.equals("N/A")) {
							//show error message
							JOptionPane.showMessageDialog(scTeaGridQuickLoad.this,"INVALID SEMESTER:  You are trying to add a course to the 3rd\nsemester, but the master schedule record you selected\nis not setup for the 3rd semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
							return;
						}
					}
					//if they're trying to add students to the 4th semester, but the
					//course isn't setup for the 4th semester, tell them they're invalid
					else if (UnivTableUseI == 4) {
						if (load4.equals("N/A")) {
							//show error message
							JOptionPane.showMessageDialog(scTeaGridQuickLoad.this,"INVALID SEMESTER:  You are trying to add a course to the 4th\nsemester, but the master schedule record you selected\nis not setup for the 4th semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
							return;
						}
					}

					//get the other fields
					try {
						// The remaining fields are read by fixed index: 1 period, 2 room, 3
						// course, 5 teacher, 11 section, 12 days, 0 grade. The comments column (4)
						// and Max (10) are not copied.
						period = (masterTable.getValueAt(row, 1)).toString().trim();
					}
					catch(NullPointerException npe) {
						period = "";
					}
					try {
						room = (masterTable.getValueAt(row, 2)).toString().trim();
					}
					catch(NullPointerException npe) {
						room = "";
					}
					try {
						course = (masterTable.getValueAt(row, 3)).toString().trim();
					}
					catch(NullPointerException npe) {
						course = "";
					}

					try {
						teacher = (masterTable.getValueAt(row, 5)).toString().trim();
					}
					catch(NullPointerException npe) {
						teacher = "";
					}
					try {
						section = (masterTable.getValueAt(row, 11)).toString().trim();
					}
					catch(NullPointerException npe) {
						section = "";
					}
					try {
						dow = (masterTable.getValueAt(row, 12)).toString().trim();
					}
					catch(NullPointerException npe) {
						dow = "";
					}
					try {
						grade = (masterTable.getValueAt(row, 0)).toString().trim();
					}
					catch(NullPointerException npe) {
						grade = "";
					}


						// Selecting and then deselecting fires two change events on the caller's
						// checkbox and leaves it deselected; the caller reacts to the events and
						// then reads the public fields.
						resourceChange.setSelected(true);
						resourceChange.setSelected(false);
				}//...if(row > -1)
			}//...mousePressed()
		});//...addMouseListener(new MouseAdapter())

		masterTable.getTableHeader().addMouseListener(new MouseAdapter()
		{
			// Header releases are caught here but do nothing; sorting on a header click comes from
			// the sorter's own listener.
			public void mouseReleased(MouseEvent me)
			{
			}
		});
		// On closing, closeall nulls headers, objArray, the letter bar and the statics, so a later
		// SetMasterTable on this instance has no header list to build from.
		resourceDial.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				closeall();
				try
				{
					resourceDial.dispose();
					resourceDial = null;
				}
				catch (Exception exitdial)
				{
				}
			}
		});
		// The same fixed position and size that show() uses.
		resourceDial.setBounds(20,315,dialWidthI,205);
		resourceDial.setVisible(true);

	}
	//*********************
    private void scrollRowToTop(int row){
		// Scrolls to a row six below the target and then to the target, so the target lands near
		// the top with rows showing under it. The lower row is kept at maxRow - 1; example: row 10
		// with maxRow 50 scrolls first to 16, then to 10.
		int r = row;
		if (row + 6 > maxRow)
		{
			r = maxRow -1;
		}
		else
		{
			r = row + 6;
		}
		System.out.println("positioning master table:" + r + " " +  row);
          try
          {
			makeRowVisible( masterTable, r );
           }
			catch (Exception exc)
			{
             System.out.println("Scroll Row To Top: make row visible 1");
          }
          try
          {
			makeRowVisible( masterTable, row );
           }
			catch (Exception exc)
			{
             System.out.println("Scroll Row To Top: make row visible 2");
          }

    }

    // button panel on top right of table..
    private void setButtonPanel()
    {
        // Eight key buttons fill the 4 by 2 grid row by row: Init and SC, GRADES and CLUST, CURVE
        // and BLK, TRANSC and PRT.
        PAMSKeyButton ScButton = new PAMSKeyButton("SC",10,"Self Contained- One Group Of Students Stays Together With The Same Teacher");
        PAMSKeyButton BlockButton = new PAMSKeyButton("BLK",10,"Block of Courses Taken By A Student Group -  A Scheduling Path");
        PAMSKeyButton ClusterButton = new PAMSKeyButton("CLUST",10,"Career Major Cluster Of Courses To Select from To Develop A Student Schedule");
        PAMSKeyButton CurvesButton = new PAMSKeyButton("CURVE",10,"Plots Number of A,B,C,D,E,F By Date Span Within Each DOE Transcript Group");
        PAMSKeyButton GradesButton = new PAMSKeyButton("GRADES",10,"Current Grades Brakedown By Grading Period");
        PAMSKeyButton TransButton = new PAMSKeyButton("TRANSC",10,"Transcript History - Contains Current Grades Also");
        PAMSKeyButton printButton = new PAMSKeyButton("PRT",10,"Print Scheduling Data (Master Schedules, Class Rosters or Individual Schedules)");

        ButtonPanel.add(InitButton);
        ButtonPanel.add(ScButton);
        ButtonPanel.add(GradesButton);
        ButtonPanel.add(ClusterButton);
        ButtonPanel.add(CurvesButton);
        ButtonPanel.add(BlockButton);
        ButtonPanel.add(TransButton);
        ButtonPanel.add(printButton);
    }


	/**
	 * Stores the result in static myRS6; on an SQLException every chained exception is printed,
	 * and myRS6 keeps its previous value.
	 */
	void QueryTime6(String Query)
	{

		try
		{
			myRS6 = dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            {
                while (ex != null)
                {
                    String message3="SQL Exception Actual Query Time 6: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
				}
			}
		}

	}

    // recount the students of each section for every grading period
    private void initializeCounts()
    {
        // Recounts every row: for each section, four passes count the distinct enrolled students
        // for grading periods 1 to 4 and write them into regp1 to regp4 of the resource table. A
        // null cell in column 11 throws a NullPointerException, which myUsefulThread catches,
        // ending the run.
        lastCount = masterTable.getRowCount();
        for (int row = 0; row < lastCount; row++)
        {
            LoopCount = 0;
            GradingPeriod = "1";
            String ResourceSection = masterTable.getValueAt(row, 11).toString().trim();

            do
            {
                int truthCount = 0;
                String lastSidno = "";
                String Sidno = "";

                // DISTINCT on the student id counts a student once even with several schedprd rows
                // in that section and period; students with an stlcode are left out.
                String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001  WHERE scdistrict='"+quoteSql(CurrentDistrict)+"'" + " and scschool ='" + quoteSql(CurrentSchool) + "'" + " and scyear = '" + quoteSql(CurrentYear)+"'" + "  and stsidno = scsidno and stsidno IS NOT NULL and stlcode IS NULL" + "  and scsec = '" + quoteSql(ResourceSection) + "' and scgrdprd = '" + GradingPeriod + "'";

                try
                {
                    Query(SelectS);
                    // Moving to the last row and reading its number gives the row count, which
                    // needs a scrollable result set; any failure leaves truthCount at 0, and 0 is
                    // then written as the count.
                    StudentQuery.last();
                    truthCount = StudentQuery.getRow();
                }
                catch (Exception sqle)
                {
                }
                String newCount = new Integer(truthCount).toString().trim();
                String NumberChange = "";


                // Each case names the column for this pass and moves GradingPeriod on for the next
                // one. Example: pass 0 writes regp1 and sets GradingPeriod to "2"; after case 3,
                // LoopCount is 4 and the do-while ends.
                switch (LoopCount)
                {
                    case (0):
                        NumberChange = "regp1 = '" + newCount;
                        GradingPeriod = "2";
                        LoopCount++;
                        break;
                    case (1):
                        NumberChange = "regp2 = '" + newCount;
                        GradingPeriod = "3";
                        LoopCount++;
                        break;
                    case (2):
                        NumberChange = "regp3 = '" + newCount;
                        GradingPeriod = "4";
                        LoopCount++;
                        break;
                    case (3):
                        NumberChange = "regp4 = '" + newCount;
                        LoopCount++;
                        break;
                }
                // NumberChange ends with an open quote that this text closes, giving for example
                // regp2 = '14' WHERE resection = 'X'. The match is on section alone, so every
                // resource row with that section code gets the count.
                String UpdateS = "UPDATE resource SET " + NumberChange + "' WHERE resection = '" + quoteSql(ResourceSection) + "'";
                Update(UpdateS);
            }
            while (LoopCount < 4);

            // Checked once per row, so a stop takes effect only after that row's four updates.
            if(stopThread == true)
            {
                row = lastCount;
            }
        }
        // Flipping the shared scStuSchedule.reloadStudent checkbox, whichever state it had,
        // changes its state and so fires its listeners when the recount ends.
        if (scStuSchedule.reloadStudent.isSelected())
        {
            scStuSchedule.reloadStudent.setSelected(false);
        }
         else
         {
             scStuSchedule.reloadStudent.setSelected(true);
         }
         stopThread = true;
    }


    void Update(String UpdateS)
    {

        // Errors are printed and never rethrown, so a caller cannot tell that an update failed.
        try
        {
			dl.executeUpdate(UpdateS, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message3="SQL Exception: (Update 4527) " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }

    }

	void Query(String Query)
	{
		try
		{
			System.out.println(Query);
            // Stored in the static StudentQuery; if the query throws, the previous result stays in
            // place for the caller to read.
            StudentQuery = dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            {
				while (ex != null)
				{
                    String message3="SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();

					System.out.println(message3);
                }
			}
		}
	}

    private void Execute(String Exe)
    {
        try
        {
            // Used for the schedprd inserts in PerformActionTwo; like Update, it only prints a
            // failure.
            dl.execute(Exe, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            {
                while (ex != null)
                {
                    String message3="SQL Exception: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
                }
            }
        }
    }

	//*****************
	//**** helper methods for tool tips in table
	//*****************
	public String assignToolTip(String dtVarName)
	{
		// Builds the text "desc1 desc2 - element" from the first datatab row for dtVarName, or
		// returns empty when no row matches. Example: desc1 Class, desc2 Period and element
		// reperiod give "Class Period - reperiod".
		String tt = "";
		String dtQuery = null;

		// dtVarName is placed into the quotes without escaping, so it must be one of the column
		// names passed by setMasterColumns.
		dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";

		try
		{
			ResultSet dtrs = dl.executeQuery(dtQuery, false);
			// On an empty result, first() finds no row and getRow() returns 0, which takes the
			// early return below.
			dtrs.first();
			int rows = dtrs.getRow();
			if (rows == 0)
			{
				return tt;
			}

			if (dtrs.getString("desc1") != null)
			{
				tt = (dtrs.getString("desc1")).trim();
			}

			if (dtrs.getString("desc2") != null)
			{
				tt = tt + " " + (dtrs.getString("desc2")).trim();
			}

			if (dtrs.getString("element") != null)
			{
				tt = tt + " - " + (dtrs.getString("element")).trim();
			}

		}
		catch (SQLException e)
		{
			// A failure shows an error dialog, once for each column whose lookup fails, and an
			// empty tooltip is kept.
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
		}
		return tt;
	}

	/**
	 * Sets each of the 13 columns by index: width, a yellow renderer, a tooltip from datatab and a
	 * read-only editor. Each column gets its own new renderer, so setting one column's tooltip
	 * does not change the others.
	 */
	public void setMasterColumns()
	{
		TableColumn column = null;
		masterTable.setRowHeight(14);

		//make uneditable text field for cells
		JTextField UneditableTextField = new JTextField();
		// One read-only text field is shared by the editors of all columns that set one.
		UneditableTextField.setEditable(false);

		//set behaviour of table
        masterTable.setCellSelectionEnabled(false);
        masterTable.setRowSelectionAllowed(true);

		for (int i = 0; i < HeadersArray.length; i++)
        {
            // getColumn(i) needs the table to have at least HeadersArray.length columns, which
            // holds while both header lists name the same 13 columns.
            column = masterTable.getColumnModel().getColumn(i);

			//create default table cell renderer
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            switch (i)
            {

                //column=GD
                case 0:
					column.setPreferredWidth(30);
					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("regrade"));

					}
					catch (Exception exc)
                    {
					}
                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);

					//get tool tip for header and set it
					TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
					// The header's default renderer is shared by every header cell, so this one
					// tooltip applies to the whole header row; it is set only on the GD pass.
					if (headerRenderer instanceof DefaultTableCellRenderer)
					{
						((DefaultTableCellRenderer)headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
					}

                    break;

                //column=PD
                case 1:
					column.setPreferredWidth(30);

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("reperiod"));

					}
					catch (Exception exc)
                    {
					}

					//set render for editing
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
					break;

                // Column classroom
                case 2:

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("reroom"));
					}
					catch (Exception exc)
                    {
					}
					column.setPreferredWidth(50);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
					break;

                // course
                case 3:
					column.setPreferredWidth(120);

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("recourse"));
					}
					catch (Exception exc)
                    {
					}
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
                    break;
				// comments
				case 4:
					// A hidden comments column has min, max, preferred and current width all set
					// to 0, so the user cannot drag it open. When shown, it starts at 120 pixels
					// and can grow to 300.
					if (showcommsBool == true)
					{
						column.setPreferredWidth(120);
						column.setMaxWidth(300);
						column.setMinWidth(0);
						column.setWidth(120);
					}
					else
					{
						column.setMinWidth(0);
						column.setMaxWidth(0);
						column.setPreferredWidth(0);
						column.setWidth(0);
					}
					//get tool tip for column
					try
					{
						renderer.setToolTipText("Comments from the master schedule");
					}
					catch (Exception exc)
                    {
					}
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
					break;

				// teach
				case 5:

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("reteacher"));
					}
					catch (Exception exc)
                    {
					}
					renderer.setBackground(yellowColor);
					column.setPreferredWidth(125);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
					break;

				// Column 1-4
				case 6:
                case 7:
                case 8:
                case 9:
					// C1 to C4 each get their own ColorizedCell1, which draws the count without
					// its leading '*' or '+' markers on a yellow panel.
					column.setPreferredWidth(30);

					try
                    {
                        ColorizedCell1 cellColor = new ColorizedCell1();
                        renderer = cellColor;
					}
					catch (Exception exc)
                    {

					}
					renderer.setBackground(yellowColor);

                    //set renderer for column
                    column.setCellRenderer(renderer);
					break;

				// Column Max
				case 10:

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("remax"));
					}
					catch (Exception exc)
                    {
					}
					column.setPreferredWidth(30);
					renderer.setBackground(yellowColor);

					//set editor
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					//set renderer
					column.setCellRenderer(renderer);
					break;

                // section
                case 11:
					column.setPreferredWidth(75);

					//get tool tip for column
					try
					{
						renderer.setToolTipText(assignToolTip("resection"));
					}
					catch (Exception exc)
                    {
					}
					renderer.setBackground(yellowColor);

					//set editor
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					//set renderer
					column.setCellRenderer(renderer);
					break;

					// Column Days
					case 12:
					column.setPreferredWidth(60);

					//get tool tip for column
					try
					{
						// Lists the day flags that MasterTable folds into the letters M, T, W, R,
						// F and S.
						renderer.setToolTipText("Day Of Week: remon, retue.. resat");
					}
					catch (Exception exc)
                    {
					}
					renderer.setBackground(yellowColor);

					//set editor
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					//set renderer
					column.setCellRenderer(renderer);
					break;
				default:
					break;

			}// end switch
		}// end for loop
	}

	//*** inner class for custom data model for resource table
	class defTableModel extends AbstractTableModel
	{
        /**
         * The headers field in this class hides the outer one, so the model keeps the Vector it
         * was given even after the outer field is replaced or set to null.
         */
        public defTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }
        public int getRowCount()
        {
			int rowlength = 0;
			try
			{
				// A null data array reports 0 rows instead of letting the exception reach the
				// table.
				rowlength = data.length;
			}
			catch (NullPointerException npe)
			{
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
            return(rowlength);
        }

        public int getColumnCount()
        {
			return( headers.size());
        }

        public Object getValueAt(int row, int col)
        {
            return(data[row][col]);
        }

        public String getColumnName(int col)
        {
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
			return(s);
        }

		public Class getColumnClass(int c) {
			// The class comes from each column's row-0 cell, so this needs at least one row with
			// no null cell in row 0.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col)
        {
            return(false);
        }

		public void setValueAt(Object value, int row, int col)
        {
			// Writing the array alone would not repaint; firing the cell update lets the sorter
			// and table refresh that cell.
			data[row][col] = value;

			fireTableCellUpdated(row, col);
        }

		private Object[][] data = (Object[][])null;
		private Vector headers = null;

	}//... end of inner class defTableModel


  /**
   * Stores the filter inputs before loading: school and year go into the static fields shared by
   * all instances, Table picks semester 1 to 4, GP turns the semester filter on and Grade the
   * grade filter. The load then runs through the four-argument overload, with FindValue as its
   * Value.
   */
  public void MasterTable(String FindValue,String OrderS,int Table,int Column,String GradeValue, boolean useschoolBool, boolean Grade, boolean GP, String univSchool, String univYear)
  {
    //univSchool=the School Value, GP=is gradingperiods active
    CurrentSchool = univSchool;
    CurrentGrade = GradeValue;
    CurrentYear = univYear;
    UnivGPBool = GP;
    UnivTableUseI = Table;
    GradeBool = Grade;
    MasterTable(OrderS,Column,FindValue,useschoolBool);
  }

	/**
	 * Adds each filter to AddedLimit in turn, runs the resource SELECT with OrderS appended, turns
	 * every row into a 13-element Vector in printVector and rebuilds the table dialog. Value must
	 * not be null, because it is trimmed below.
	 */
	public void MasterTable(String OrderS,int Column,String Value,boolean useschoolBool)
	{

		// Stored for SetMasterTable, which sorts the new table by this column.
		SortColumn = Column;

		boolean haswhereBool = false;
		boolean yrBool = false;
		boolean distBool = false;
		boolean schBool = false;
		boolean semeBool = false;
		boolean gdBool = false;

		// A WHERE already present (PerformActionTwo seeds one) makes the first filter join with
		// "and"; if AddedLimit holds text without WHERE, the first filter replaces it. Example:
		// year 0102, no district and school 004 give " WHERE reyear='0102'  and reschool = '004'
		// ".
		if (AddedLimit.indexOf("WHERE",0) > -1)
		{
			haswhereBool = true;
		}
		if (CurrentYear == null)
		{
			CurrentYear = "";
		}
		CurrentYear = CurrentYear.trim();
		if (!CurrentYear.equals(""))
		{
			yrBool = true;
			if (haswhereBool == true)
			{
			AddedLimit = AddedLimit + " and reyear='" + quoteSql(CurrentYear) + "' ";
			}
			else
			{
			AddedLimit = " WHERE reyear='" + quoteSql(CurrentYear) + "' ";
			haswhereBool = true;
			}
		}
		if (CurrentDistrict == null)
		{
			CurrentDistrict = "";
		}

		CurrentDistrict = CurrentDistrict.trim();
		if (!CurrentDistrict.equals(""))
		{
			distBool = true;
			if (haswhereBool == true)
			{
			AddedLimit = AddedLimit + " and redistrict='" + quoteSql(CurrentDistrict) + "' ";
			}
			else
			{
			AddedLimit = " WHERE redistrict='" + quoteSql(CurrentDistrict) + "' ";
			haswhereBool = true;
			}
		}

		if (CurrentSchool == null)
		{
			CurrentSchool = "";
		}
		CurrentSchool = CurrentSchool.trim();
		// Frame title only; the dialog's title is set separately in SetMasterTable.
		setTitle("MASTER SCHEDULE    scTeaGrid.java  "+ getVersion());
		boolean addedschBool = false;
		// The school filter is skipped when the school is empty, equals "700", or useschoolBool is
		// false; only when it is applied does the title name the school.
		if ( (CurrentSchool.equals(""))||(CurrentSchool.equals("700"))||(useschoolBool == false))
		{
		}
		else
		{
			addedschBool = true;
			setTitle("MASTER SCHEDULE    scTeaGrid.java  SCHOOL: " + CurrentSchool + "  " + getVersion());
			schBool = true;
			if (haswhereBool == true)
			{
			AddedLimit = AddedLimit + " and reschool = '" + quoteSql(CurrentSchool) + "' ";
			}
			else
			{
			AddedLimit = " WHERE reschool = '" + quoteSql(CurrentSchool) + "' ";
			haswhereBool = true;
			}
		}
		if (CurrentGrade == null)
		{
			CurrentGrade = "";
		}
		CurrentGrade = CurrentGrade.trim();
		// The grade filter needs both the Grade flag and a non-empty grade value.
		if ( (GradeBool == true)&& (!CurrentGrade.equals("")) )
		{
			gdBool = true;

			if (addedschBool == true)
			{
				setTitle("MASTER SCHEDULE   scTeaGrid.java  GRADE: " + CurrentGrade + " SCHOOL: " + CurrentSchool + "  "+ getVersion());
			}
			else
			{
				setTitle("MASTER SCHEDULE   scTeaGrid.java  GRADE: " + CurrentGrade + "  "+ getVersion());
			}

			if (haswhereBool == true)
			{
				AddedLimit = AddedLimit + " and regrade = '" + quoteSql(CurrentGrade) + "' ";
			}
			else
			{
				AddedLimit = " WHERE regrade = '" + quoteSql(CurrentGrade) + "' ";
				haswhereBool = true;
			}
		}
		// semeBool is set before the switch, so a Table value outside 1 to 4 adds no condition but
		// the no-records message still names that number.
		if ((UnivGPBool == true) && (UnivTableUseI > 0))
		{
			semeBool = true;
			switch(UnivTableUseI)
			{
				case 1:
					if (haswhereBool == true)
					{
						AddedLimit = AddedLimit + " and resemester = 'Y' ";
					}
					else
					{
						AddedLimit = " WHERE resemester = 'Y' ";
						haswhereBool = true;
					}
				break;
				case 2:
					if (haswhereBool == true)
					{
						AddedLimit = AddedLimit + " and resemester2 = 'Y' ";
					}
					else
					{
						AddedLimit = " WHERE resemester2 = 'Y' ";
						haswhereBool = true;
					}
				break;
				case 3:
					if (haswhereBool == true)
					{
						AddedLimit = AddedLimit + " and resemester3 = 'Y' ";
					}
					else
					{
						AddedLimit = " WHERE resemester3 = 'Y' ";
						haswhereBool = true;
					}
				break;
				case 4:
					if (haswhereBool == true)
					{
						AddedLimit = AddedLimit + " and resemester4 = 'Y' ";
					}
					else
					{
						AddedLimit = " WHERE resemester4 = 'Y' ";
						haswhereBool = true;
					}
				break;
				default:
				break;
			}
		}

		printVector = new Vector(1,1);
		Vector tempVector = new Vector(1,1);



		// The untrimmed search value is kept in the static TrueValue; nothing else in this class
		// reads Value afterwards.
		TrueValue = Value;
		Value = Value.trim();
		// TableCorrect is the column makeRowVisible scrolls to; EndMark is reset so scrollToRow()
		// starts from -1.
		TableCorrect = Column + 1;
		EndMark = -1;

		// DISTINCT covers every listed column, so two resource rows differing only in a column not
		// listed here show up once.
		String SelectS =    "SELECT DISTINCT reteacher, resection, recourse, regrade, reroom, remax, "
										+ "  regp1, regp2, regp3, regp4, recnum, reperiod, remon, retue, rewed, rethu, refri, "
										+ "resat,resemester,resemester2,resemester3,resemester4,recomments ";
		SelectS =  SelectS + " FROM resource "
                   + AddedLimit + " " + OrderS;

		// Cleared as soon as the text is built, so the next call starts with no filters whether or
		// not this query succeeds.
		AddedLimit = "";
		// Stores the result in the static resourceSet, which getValue reads row by row below.
		resourceMain(SelectS);

        //if there are no records matching the district, school or year specified,
        //don't display any records
        boolean RecordsFound = true;
        try {
			if (resourceSet == null) {
			RecordsFound = false;
			}
			else {
				// first() returns false for an empty result; a null set counts as no records as
				// well.
				RecordsFound = resourceSet.first();
			}
        }
        catch(SQLException sqle) {
			;
        }
        // The message lists only the filters that were applied, then returns and leaves the table
        // already on screen unchanged. Example: year and school applied with no semester gives
        // Year, School and "Semester:  Any Semester".
        if (!RecordsFound)
        {
	    String emsgS = "No master schedule records were found for:\n\n";
            if (yrBool) {
                emsgS = emsgS + "Year:  " + CurrentYear + "\n";
            }
            if (distBool) {
                emsgS = emsgS + "District:  " + CurrentDistrict + "\n";
            }
            if (schBool) {
                emsgS = emsgS + "School:  " + CurrentSchool + "\n";
            }
            if (gdBool) {
                emsgS = emsgS + "Grade:  " + CurrentGrade + "\n";
            }
            if (semeBool) {
                String msemS = "";
                msemS = msemS + UnivTableUseI;
                emsgS = emsgS + "Semester:  " + msemS + "\n";
            }
            else {
                emsgS = emsgS + "Semester:  Any Semester\n";
            }
	    emsgS = emsgS + "\n";
	    new showDialog(this.getContentPane(),emsgS,true);

            return;
        }

		try
		{
			try
			{
				int count = 0;

                String PeriodS = "";
                String RoomS = "";
                String TeacherS = "";
                String CourseS = "";
				String dayOfWeek = "";
				String commentsS = "";

				do
				{
					// Each row gets a fresh Vector, because printVector keeps a reference to every
					// one added.
					tempVector = new Vector(1,1);

					// Elements must be added in header order (GD, PD, RM, COURSE, COMMENTS,
					// TEACH), followed by C1-C4, Max, SEC and DOW, because the columns are
					// addressed by index.
					PeriodS = getValue("reperiod");
					RoomS = getValue("reroom");
					TeacherS = getValue("reteacher");
					CourseS = getValue("recourse");
					commentsS = getValue("recomments");


					tempVector.addElement(getValue("regrade")); // regrade
					tempVector.addElement(PeriodS); // reperiod
					tempVector.addElement(RoomS); // reroom
					tempVector.addElement(CourseS); // recourse
					tempVector.addElement(commentsS);//recomments
					tempVector.addElement(TeacherS);  //reteacher

					//Get the grading period counts- if the semester flag isn't Y,
					//put N/A in for that one
					String ld1S = getValue("regp1"); // regp1(grading period)
					String ld2S = getValue("regp2"); // regp2(grading period)
					String ld3S = getValue("regp3"); // regp3(grading period)
					String ld4S = getValue("regp4"); // regp4(grading period)
					String s1S  = getValue("resemester");
					String s2S  = getValue("resemester2");
					String s3S  = getValue("resemester3");
					String s4S  = getValue("resemester4");

					//replace null values with empty strings, for the sake of comparison
					if (ld1S == null)
					{
						ld1S = "";
					}
					ld1S = ld1S.trim();
					if (ld2S == null)
					{
						ld2S = "";
					}
					ld2S = ld2S.trim();
					if (ld3S == null)
					{
						ld3S = "";
					}
					ld3S = ld3S.trim();
					if (ld4S == null)
					{
						ld4S = "";
					}
					ld4S = ld4S.trim();

					//replace null values in fields with empty strings, for the sake of comparison
					if (s1S == null)
					{
						s1S = "";
					}
					s1S = s1S.trim();
					if (s2S == null)
					{
						s2S = "";
					}
					s2S = s2S.trim();
					if (s3S == null)
					{
						s3S = "";
					}
					s3S = s3S.trim();
					if (s4S == null)
					{
						s4S = "";
					}
					s4S = s4S.trim();

					//replace the grading period with N/A if the resemester isn't Y
					if (!s1S.equals("Y"))
					{
						// A count becomes N/A whenever its semester flag, once trimmed, is not
						// exactly Y; the click handler rejects such rows. Example: resemester2 N
						// with regp2 14 shows N/A in C2.
						ld1S = "N/A";
					}
					if (!s2S.equals("Y"))
					{
						ld2S = "N/A";
					}
					if (!s3S.equals("Y"))
					{
						ld3S = "N/A";
					}
					if (!s4S.equals("Y"))
					{
						ld4S = "N/A";
					}

					tempVector.addElement(ld1S); // regp1(grading period)
					tempVector.addElement(ld2S); // regp2(grading period)
					tempVector.addElement(ld3S); // regp3(grading period)
					tempVector.addElement(ld4S); // regp4(grading period)
					tempVector.addElement(getValue("remax"));//remax

					tempVector.addElement(getValue("resection"));//resection

					//set day of week
					dayOfWeek = "";
					// Letters are added in week order only for flags equal to y in any case;
					// Monday, Wednesday and Friday give "MWF", and no flags give an empty string.
					// getValue never returns null, so these calls always have a string to compare.
					if ( getValue("remon").equalsIgnoreCase("y"))
                    {
						dayOfWeek = "M";
					}
					if ( getValue("retue").equalsIgnoreCase("y"))
                    {
						dayOfWeek = dayOfWeek + "T";
					}
					if ( getValue("rewed").equalsIgnoreCase("y"))
                    {
						dayOfWeek = dayOfWeek + "W";
					}
					if ( getValue("rethu").equalsIgnoreCase("y"))
                    {
						dayOfWeek = dayOfWeek + "R";
					}
					if ( getValue("refri").equalsIgnoreCase("y"))
                    {
						dayOfWeek = dayOfWeek + "F";
					}
					if ( getValue("resat").equalsIgnoreCase("y"))
                    {
						dayOfWeek = dayOfWeek + "S";
					}
					tempVector.addElement(dayOfWeek);//remon...resat

					// count is raised for every row but not read after the loop.
					printVector.addElement(tempVector);
					count++;
				}
				while(resourceSet.next());
			}
			catch(NullPointerException npe)
			{

			}
		}
        catch(SQLException sqle)
        {

		}
		// Records whether the dialog was visible; SetMasterTable shows a new one in any case, and
		// show() then only moves it to the usual spot because AlreadySet is true again.
		boolean shownB = resourceDial != null && resourceDial.isVisible();
		AlreadySet = false;
		SetMasterTable(printVector);
		if (shownB) show();

	}


	public void scrollToRow()
	{
		// Passes EndMark, which MasterTable sets to -1.
		scrollRowToTop( masterTable, EndMark );
	}
	public void scrollToRow(String Find,int Spot)
	{
		// DoBottom overwrites TempSpot as soon as it starts, choosing the column from
		// scBlockAreaQuickLoad.sortcol on its first call and from the sorter afterwards.
		TempSpot = Spot + 1;
		DoBottom(Find);
    }

    private boolean firstPost = true;

	/**
	 * Returns the trimmed column value of resourceSet's current row, or an empty string for SQL
	 * NULL, the text "null", a missing column or a null result set.
	 */
	private String getValue(String field)
	{
		String valueS = "";
		try
		{
			valueS = resourceSet.getString(field).trim();
			if ( (valueS == null) || (valueS.equalsIgnoreCase("null")) )
			{
				return("");
			}
			return(valueS);
		}
		catch (NullPointerException npe)
		{
			return("");
		}
		catch (SQLException sqle)
		{
			return("");
		}

	}

	/**
	 * Column that DoBottom searches.
	 */
	private int TempSpot = 3;
    /**
     * True until the first DoBottom call, which takes its column from scBlockAreaQuickLoad.sortcol
     * instead of the sorter.
     */
    private boolean firstsort = true;
	/**
	 * Scrolls to the first row whose search-column value has, at index counter, a character not
	 * below the target. A leading '0' in Letter is skipped, so "0A" looks for A at index 1; with
	 * no match, the table scrolls to maxRow - 8.
	 */
	public void DoBottom(String Letter)
    {
        if (firstsort)
        {
            firstsort = false;
            TempSpot = scBlockAreaQuickLoad.sortcol;
        }
        else
        {
            TempSpot = sorter.getSortColNum();
        }


		int counter = 0;
		int StartLineB = 0;
		int MultipleCount = 0;
		// Letter must hold at least one character, or two when it starts with '0'; the letter
		// buttons always pass one.
		char TargetLetter = Letter.charAt(MultipleCount);

		if (TargetLetter == '0')
		{
			MultipleCount++;
			TargetLetter = Letter.charAt(MultipleCount);
			counter++;
		}

		Letter = Letter.substring(MultipleCount,MultipleCount +1);

		String BoxFormerCheck = "";
		String FormerCheck = "";
		String Compare = "";
		char Compared = ' ';
		boolean checked = false;
		// This local hides the maxRow field, so only DoBottom's own bounds use the live row count.
		int maxRow = masterTable.getRowCount();
		boolean pass = false;
		boolean Found = false;
		Object temp;
		String tempS = "";

		for (int i=1;i<maxRow;i++)
		{
			pass = false;
			temp = masterTable.getValueAt(i,TempSpot);
			do
			{
				if (tempS.equals(""))
				{
					i++;
					temp = masterTable.getValueAt(i,TempSpot);
					if (temp == null)
					{
						tempS = "";
					}
					else
					{
						tempS = (temp).toString().trim();
					}
				}
				else
				{
					pass = true;
				}
			}
			while (pass == false);

			if (temp != null)
			{
				// Characters are compared by code value, so the test is case-sensitive. Example:
				// with target C, "Biology" has B below C and the search goes on, "Chem" matches,
				// and a lowercase first letter is above every capital so it matches any target.
				Compare = temp.toString();

				// A value too short to have a character at index counter ends the search at once,
				// without scrolling.
				if (Compare.length() <= counter)
				{
					return;
				}


				Compared = Compare.charAt(counter);



				if (Compared >= TargetLetter)
				{
					Found = true;
					if (StartLineB > 1)
					{
						if (FormerCheck.equals(Compare.substring(0,counter)))
						{
							try
							{
								if (i < maxRow)
								{
									scrollRowToTop( masterTable, i );
								}
								else
								{
									scrollRowToTop( masterTable, maxRow - 8 );
								}
							}
							catch (Exception exc)
							{
							}
						return;
						}
						else
						{
							try
							{
								scrollRowToTop( masterTable, i );
							}
							catch (Exception exc)
							{
							}


							return;
						}
					}
					else
					{
						try
						{
							if (i < maxRow)
							{
								scrollRowToTop( masterTable, i );
							}
							else
							{
								scrollRowToTop( masterTable, maxRow - 8 );
							}
						}
						catch (Exception exc)
						{
						}

						return;
					}
				}
			}
		}
		// With no match, the view goes to about eight rows before the end.
		if (Found == false)
		{
			scrollRowToTop( masterTable, maxRow - 8 );
		}

	}
  //*****************************
  private void scrollRowToTop(JTable table, int row){

         try
         {
           // visRows holds the viewport height in pixels, so the first target is row + height - 1,
           // kept at the last row. Example: row 20, 100 rows and height 125 give 99 first, then
           // 20, which leaves row 20 at the top.
           int rowsInTable = table.getRowCount();
           int r = row;

               // The cast holds because SetMasterTable puts the table in a JScrollPane; a
               // NullPointerException here, from a table with no parent, is swallowed by the outer
               // catch.
               JViewport vp = (JViewport) table.getParent();
               int visRows = vp.getHeight();

               if (row + (visRows - 1) > rowsInTable) {
                     r = rowsInTable - 1;
               } else {
                     r = row + (visRows - 1);
               }

		 try
		 {

			makeRowVisible( table, r );
		 }
		 catch (Exception exc)
		 {
			System.out.println("Scroll Row To Top: make row visible 1");
		 }
		 try
		 {
			makeRowVisible( table, row );
		 }
		 catch (Exception exc)
		 {
			System.out.println("Scroll Row To Top: make row visible 2");
		 }
        }
        catch (NullPointerException npe)
		{
        }

   }

    // scroll to line row within table
    private void makeRowVisible(final JTable table, final int r)
    {
		// Uses column TableCorrect, spacing included; scrollRectToVisible asks the enclosing
		// viewport to scroll only as far as needed to show that cell.
		Rectangle cellRect = table.getCellRect(r, TableCorrect, true);

		if (cellRect != null)
		{

			table.scrollRectToVisible(cellRect);
		}
    }
	//Method sets A B C D E F etc buttons for scrolling to proper place in Table
	private void AlphaLookGeneral()
	{
		// a .. z buttons
		PAMSKeyButton A = new PAMSKeyButton(" A ", 10);
		PAMSKeyButton B = new PAMSKeyButton(" B ", 10);
		PAMSKeyButton C = new PAMSKeyButton(" C ", 10);
		PAMSKeyButton D = new PAMSKeyButton(" D ", 10);
		PAMSKeyButton E = new PAMSKeyButton(" E ", 10);
		PAMSKeyButton F = new PAMSKeyButton(" F ", 10);
		PAMSKeyButton G = new PAMSKeyButton(" G ", 10);
		PAMSKeyButton H = new PAMSKeyButton(" H ", 10);
		PAMSKeyButton I = new PAMSKeyButton(" I ", 10);
		PAMSKeyButton J = new PAMSKeyButton(" J ", 10);
		PAMSKeyButton K = new PAMSKeyButton(" K ", 10);
		PAMSKeyButton L = new PAMSKeyButton(" L ", 10);
		PAMSKeyButton M = new PAMSKeyButton(" M ", 10);
		PAMSKeyButton N = new PAMSKeyButton(" N ", 10);
		PAMSKeyButton O = new PAMSKeyButton(" O ", 10);
		PAMSKeyButton P = new PAMSKeyButton(" P ", 10);
		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 10);
		PAMSKeyButton R = new PAMSKeyButton(" R ", 10);
		PAMSKeyButton S = new PAMSKeyButton(" S ", 10);
		PAMSKeyButton T = new PAMSKeyButton(" T ", 10);
		PAMSKeyButton U = new PAMSKeyButton(" U ", 10);
		PAMSKeyButton V = new PAMSKeyButton(" V ", 10);
		PAMSKeyButton W = new PAMSKeyButton(" W ", 10);
		PAMSKeyButton X = new PAMSKeyButton(" X ", 10);
		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 10);
		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 10);

		// The bar is a 1 by 20 grid, matching the twenty buttons added at the end of this method.
		AlphaClick1.setBackground(yellowColor);

        //******************
        ///////Button Listeners//////
        //////////////////

        A.addActionListener(new ActionListener()
        {
          // Each listener passes a single capital letter, so DoBottom's leading-'0' branch never
          // applies to these buttons.
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("A");
          }
        });

        B.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("B");
          }
        });

        C.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("C");
          }
        });

        D.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("D");
          }
        });

        E.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("E");
          }
        });

        F.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("F");
          }
        });

        G.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("G");
          }
        });

        H.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("H");
          }
        });

        I.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("I");
          }
        });

        J.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("J");
          }
        });

        K.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("K");
          }
        });

        L.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("L");
          }
        });

        M.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("M");
          }
        });

        N.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("N");
          }
        });

        O.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("O");
          }
        });

        P.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("P");
          }
        });

        Q.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("Q");
          }
        });

        R.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("R");
          }
        });

        S.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("S");
          }
        });

        T.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("T");
          }
        });

        U.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("U");
          }
        });

        V.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("V");
          }
        });

        W.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("W");
          }
        });

        X.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("X");
          }
        });

        Y.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("Y");
          }
        });

        Z.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
              DoBottom("Z");
          }
        });

       // The order of add calls sets the left-to-right order of letters in the grid.
       AlphaClick1.add(A);
       AlphaClick1.add(B);
       AlphaClick1.add(C);
       AlphaClick1.add(D);
       AlphaClick1.add(E);
       AlphaClick1.add(F);
       AlphaClick1.add(G);
       AlphaClick1.add(H);
       AlphaClick1.add(I);
       AlphaClick1.add(J);
       AlphaClick1.add(K);
       AlphaClick1.add(L);
       AlphaClick1.add(M);
       AlphaClick1.add(N);
       AlphaClick1.add(O);
       AlphaClick1.add(P);
       AlphaClick1.add(R);
       AlphaClick1.add(S);
       AlphaClick1.add(T);
       AlphaClick1.add(W);

    }



	// marks counts over the max with '*' and under the minimum with '+'
	private String colorSemester (String tempS, String MaxS) {
		// Adds '*' when the count is above max and then '+' when it is below 10, so count 5 with
		// max 3 gives "+*5". A null count returns an empty string; both strings must parse as
		// integers, otherwise NumberFormatException propagates.
		String Sem1S = "";
		int curMin = 10;

		if (tempS != null) {
			Sem1S = tempS.trim();
			int curCount = Integer.parseInt(Sem1S);
			int max = Integer.parseInt(MaxS);
			if (curCount > max) {
				Sem1S = "*" + Sem1S;
			}
			if (curCount < curMin) {
				Sem1S = "+" + Sem1S;
			}
		}
		return Sem1S;
	}



	/**
	 * Stores the master-schedule result in static resourceSet; on failure the chained SQL errors
	 * are printed and the previous set stays.
	 */
	void resourceMain(String Query)
	{
		try
		{
			resourceSet= dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            {
                while (ex != null)
                {
                    String message3="SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();

                    System.out.println(message3);
				}
			}
		}
	}

	// *** inner class colorized cell 1 ***
	class ColorizedCell1 extends DefaultTableCellRenderer
	{
		/**
		 * setValue paints red when the text contains '*' and white otherwise; the panel path below
		 * always shows yellow.
		 */
		Color red = Color.red;
		Color white = Color.white;
		/**
		 * One panel and one label per renderer instance, reused for every cell it draws.
		 */
		JPanel thisPanel = new JPanel();
		JLabel valueLabel = new JLabel();

		public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
		{
			//check to make sure value is not null
			if (value == null)
            {
				// A null cell returns no component at all.
				return(null);
			}
			thisPanel.setBackground(yellowColor);
			// The label is added again on each call; Swing takes a component out of its old
			// container before adding it, so the panel never holds more than this one label.
			thisPanel.setLayout(new BorderLayout());
			valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
			// remove leading '*' & '+'
			String currentValue = (value.toString()).trim();
			// Removes any run of leading markers, so "+*5" is drawn as "5".
			while (currentValue.startsWith("*") || currentValue.startsWith("+"))
            {
				currentValue = currentValue.substring(1,currentValue.length());
			}
			valueLabel.setText(currentValue);
			thisPanel.add(valueLabel, BorderLayout.NORTH);

			return(thisPanel);

		}

		protected void setValue(Object value)
		{
			Font myFont = new Font(getName(), Font.PLAIN, 10);

			if (value != null)
			{
				if (value instanceof String)
				{
					String text = (String) value;
					setText(text);
					setFont(myFont);

					int num = text.indexOf("*");

					if (num != -1)
					{
						setBackground(red);
					}
					else
						setBackground(white);
				}
			}
			else { setText("");
			}
		}

	}
	void StudentQuery(String Query)
	{
		try
		{
			System.out.println(Query);
            // Kept in StudentQueryA so StudentQuery, used by the count and scheduling code, is not
            // overwritten.
            StudentQueryA = dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            {
				while (ex != null)
				{
                    String message3="SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();

					System.out.println(message3);
                }
			}
		}
	}

    /**
     * Runs initializeCounts, swallowing a NullPointerException such as one from a missing table,
     * and then returns InitButton to its normal colour and tooltip.
     */
    public class myUsefulThread extends Thread
	{
        public void run()
        {
                try
                {
                    initializeCounts();
                }
                catch(NullPointerException npe)
                {
                }
                InitButton.setBackground(yellowColor);
                InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
        }
    }


    /**
     * Handles the student list window: closing it clears studList and, when
     * reMastSchedStudList.Transferred is set, disposes reStudList and its miDisp and shows the
     * table dialog again.
     */
    class DialogHandler3 extends WindowAdapter implements ActionListener
	{
        //Action for windowClosing
		public void windowClosing(WindowEvent e)
		{
			studList = false;

			if (reMastSchedStudList.Transferred == true)
			{
				reStudList.dispose();
				if (reStudList.miDisp.isShowing() == true)
				{
					reStudList.miDisp.dispose();
				}


				reStudList = null;
				resourceDial.show();
			}
		}

		public void actionPerformed(ActionEvent e)
		{

			studList = false;
		}

	}
/**
 * Opens a miscStudList for the selected row's section, titled with the shortened, lower-cased
 * course and the section; a row and a column must be selected.
 */
private void getStudentList()
	{
		miscStudList studList = new miscStudList(resourceDial,master);

		int top = 50;
		int selectedRow = masterTable.getSelectedRow();
		int selectedColumn = (masterTable.getSelectedColumn());
		// Nothing more is done when the selected cell is null.
		Object value = model.getValueAt(selectedRow,selectedColumn);

		//make sure it's not null before we continue
		if (value != null)
		{
			Object teach = model.getValueAt(selectedRow,5);
			Object Course = model.getValueAt(selectedRow,3);
			Object oldSect = model.getValueAt(selectedRow,11);

			String titleTeach = value.toString().trim();
			String titleCourse = "";
			String titleCount = "";
			String oldSection = "";


			//set section - maybe null
			if (oldSect != null)
			{
				oldSection = oldSect.toString().trim();
			}
			else
			{
				oldSection = "";
			}



			//shorten course and lower case it
			if (Course != null)
			{
				if (titleCourse.length() > 10 )
				{
					titleCourse =  (Course.toString()).trim().substring(0,10);
				}
				else
				{
					titleCourse = (Course.toString()).trim();
				}
			}
			else
			{
				titleCourse = "";
			}

			titleCourse = titleCourse.toLowerCase();
			// Drops the last two characters, so the course needs at least two; example: "ENGLISH
			// 1" becomes "english".
			titleCourse = titleCourse.substring(0,(titleCourse.length() - 2));

			String Title = titleCourse + " SEC: " + oldSection;

			// Passes the section and title to fillStuds.
			studList.fillStuds(oldSection,Title);
		}
	}

	/**
	 * Builds and shows the automatic-scheduling choice dialog while OptionalOpen2 is false;
	 * deactivating or closing it clears both open flags.
	 */
	private void DisplayOptionTwo()
    {
        if (OptionalOpen2 == false)
        {
            OptionalOpen2 = true;
            PAMSKeyButton scoptionOneB = new PAMSKeyButton("ALPHABETICAL", "Automatically Schedule Students into Classes Alphabetically");
            PAMSKeyButton scoptionTwoB = new PAMSKeyButton("ALTERNATE", "Automatically Schedule Students into Classes Alternativaly");
            PAMSKeyButton helpButton = new PAMSKeyButton("Help", "Retrieve Help From Online Manual");
            PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Return to Optional Dialog One");
            OptionalDialog2.addWindowListener(new WindowAdapter()
            {
                public void windowDeactivated(WindowEvent we)
                {
                    OptionalOpen2 = false;
                    OptionalOpen = false;
                }
                public void windowClosed(WindowEvent we)
                {
                    OptionalOpen2 = false;
                    OptionalOpen = false;
                }
            });


            PAMSLabel TrueMessage = new PAMSLabel("Please Select An Automatic Scheduling Option.", "",false,false);

            JPanel MessagePanel = new JPanel();
            // Null layout, so the message sits at the top and the four 90-pixel buttons sit at x
            // 5, 105, 205 and 305 on one row.
            MessagePanel.setLayout(null);
            MessagePanel.setBackground(greenColor);
            TrueMessage.setBounds(10,10,400,20);
            MessagePanel.add(TrueMessage);

            scoptionOneB.setBounds(5,50,90,21);
            scoptionTwoB.setBounds(105,50,90,21);
            helpButton.setBounds(205,50,90,21);
            cancelButton.setBounds(305,50,90,21);
            MessagePanel.add(scoptionOneB);
            MessagePanel.add(scoptionTwoB);
            MessagePanel.add(helpButton);
            MessagePanel.add(cancelButton);

            OptionalDialog2.getContentPane().add(MessagePanel);
            OptionalDialog2.setTitle("Automatic Scheduling Choice");
            OptionalDialog2.setBounds(230,390,420,110);
            // JDialog's default constructor makes it non-modal, so show returns and the listeners
            // below are attached afterwards.
            OptionalDialog2.show();

            //*************
            //BUTTON listeners
            //******
            scoptionOneB.addActionListener(new ActionListener()
            {
              public void actionPerformed(ActionEvent ae)
              {

              }
            });
            scoptionTwoB.addActionListener(new ActionListener()
            {
              public void actionPerformed(ActionEvent ae)
              {

              }
            });
            cancelButton.addActionListener(new ActionListener()
            {
              public void actionPerformed(ActionEvent ae)
              {
                // Cancel reopens the first option dialog, then disposes this one.
                OptionalOpen = true;
				OptionalDialog.show();
                OptionalOpen2 = false;
                OptionalDialog2.dispose();
              }
            });
            helpButton.addActionListener(new ActionListener()
            {
              public void actionPerformed(ActionEvent ae)
              {
                new ApplicationHelpScreen("helpmiscsched");
              }
            });
        }
    }
    /**
     * Schedules every student of the grade typed in GradeNumber. It reloads the table for that
     * grade's period 01 rows and loads the students, then for each semester 1 to 4 and period 01
     * to 08 fetches the matching sections and inserts schedprd rows. PerformAlternate chooses
     * between dealing students out one per section in turn and giving each section a block of
     * students.
     */
    private void PerformActionTwo()
    {
        String Limit = (GradeNumber.currentTextField.getText()).trim();
        String Value = "";
		String OrderS = "ORDER BY reteacher";
        // Seeds AddedLimit with a WHERE, so MasterTable joins its year, district and school
        // filters onto it with "and".
        AddedLimit = " WHERE regrade = '" + quoteSql(Limit) + "' and reperiod = '01' ";

        // Uses the teacher cell of model row 0 as MasterTable's Value, so the table must already
        // hold a row.
        Value = (model.getValueAt(0,5)).toString().trim();
        MasterTable(OrderS,4,Value,true);

        // The school condition is left out for "700", the same rule MasterTable follows.
        String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname FROM stu0001 WHERE  stdistrict='"+quoteSql(CurrentDistrict)+"'";
        if (!CurrentSchool.equals("700")) {
          SelectS = SelectS + " and stschool='"+quoteSql(CurrentSchool)+"'";
        }
        SelectS = SelectS + " and styear='"+quoteSql(CurrentYear)+"'";
		SelectS =  SelectS + " and stgrade = '" + quoteSql(Limit) + "' and stlcode IS NULL"+" ORDER BY stlname, stfname, stmidname";
		Query(SelectS);

		// Row count from the last row's number, as in initializeCounts; a failure leaves the
		// earlier count in place.
		try
		{
			StudentQuery.last();
			FinalStudentCount = StudentQuery.getRow();
		}
		catch (SQLException sqle)
        {
        }
        // Each resems text starts by closing the reperiod quote. Example: semester 2 and period 3
        // end the query with "reperiod = '03' and resemester2 = 'Y'".
        for (int semester = 1;semester < 5;semester++)
        {
			String resems = "";
            switch(semester) {
              case 1:
              resems = "' and resemester = 'Y'";
              break;
              case 2:
              resems = "' and resemester2 = 'Y'";
              break;
              case 3:
              resems = "' and resemester3 = 'Y'";
              break;
              case 4:
              resems = "' and resemester4 = 'Y'";
              break;
              default:
              break;
            }
            for (int ClassPeriod = 1;ClassPeriod < 9;ClassPeriod++)
            {
                // Periods 1 to 8 get a leading zero: "01" through "08".
                String ClassPeriodS = "0" + new Integer(ClassPeriod).toString();
                SelectS = "SELECT DISTINCT resection, reroom, reteacher, recourse  FROM resource WHERE  redistrict='"+quoteSql(CurrentDistrict)+"'";
				if (!CurrentSchool.equals("700")) {
					SelectS = SelectS + " and reschool='"+quoteSql(CurrentSchool)+"'";
				}
                SelectS = SelectS + " and reyear='"+quoteSql(CurrentYear)+"'";
				SelectS = SelectS + " and regrade = '" + quoteSql(Limit) + "' and reperiod = '"+ClassPeriodS+resems;
				Query2(SelectS);

				try
				{
					CentralQuery.last();
					FinalTeacherCount = CentralQuery.getRow();
				}
				catch (SQLException sqle)
                {
                }

				if ((FinalTeacherCount > 0)&& (FinalStudentCount > 0))
                {
                    // The integer division runs before the cast, then .5 is subtracted and the
                    // text before the decimal point is kept. Examples: 53 students over 4 sections
                    // give 13, then 12.5, then 12; 3 over 4 give 0, then -0.5, then "-0", which
                    // parses to 0.
                    double StudentPerCountD = (double)(FinalStudentCount / FinalTeacherCount) - .5;
					String doubleCount = new Double(StudentPerCountD).toString();
					int PeriodSpot = doubleCount.indexOf('.',0);
					doubleCount = doubleCount.substring(0,PeriodSpot);
					int StudentPerCount = Integer.parseInt(doubleCount);

					try
					{
						// Both cursors go back to their first rows for each period, so every
						// period starts again from the first student and the first section.
						CentralQuery.first();
						StudentQuery.first();
					}
					catch (SQLException sqle)
                    {
                    }


					try
					{
                        if (PerformAlternate == true)
                        {
                            // Dealing mode: each student goes to the current section, then the
                            // section cursor moves on and wraps to the first at the end. Example:
                            // 3 sections and 7 students give students 1, 4, 7 / 2, 5 / 3, 6.
                            do
                            {
                                String Sidno = StudentQuery.getString("stsidno");
                                String last = StudentQuery.getString("stlname");
                                String first = StudentQuery.getString("stfname");
                                String mid = StudentQuery.getString("stmidname");
                                if (mid == null)
                                {
                                    mid = "";
                                }

                                String scheduleTeacher = CentralQuery.getString("reteacher");
                                String Section = CentralQuery.getString("resection");
                                String studentHomeRoom = CentralQuery.getString("reroom");
                                String scheduleCourse = CentralQuery.getString("recourse");


                                // trimData limits each value to its length before quoting;
                                // CurrentYear and CurrentSchool are static, so cutting them here
                                // changes them for every later use.
                                last = mutil.trimData(last,25);
                                first = mutil.trimData(first, 25);
                                mid = mutil.trimData(mid, 25);
                                Limit = mutil.trimData(Limit, 2);
                                Sidno = mutil.trimData(Sidno, 9);
                                Section = mutil.trimData(Section,12);
						        studentHomeRoom = mutil.trimData(studentHomeRoom,6);
                                ClassPeriodS = mutil.trimData(ClassPeriodS,2);
                                scheduleCourse = mutil.trimData(scheduleCourse, 16);
                                scheduleTeacher = mutil.trimData(scheduleTeacher,25);
                                CurrentYear = mutil.trimData(CurrentYear,4);
                                CurrentSchool = mutil.trimData(CurrentSchool, 9);


				// This branch writes grading period 1 for every semester, while the block branch
				// below writes the semester number.
				String UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict,scscheddate) VALUES('"+quoteSql(last)+"', '"+quoteSql(first)+"', '"+quoteSql(mid)+"', '" + quoteSql(Limit) +"', '"+quoteSql(Sidno)+"',"
				+" '"+quoteSql(Section)+"', '"+quoteSql(studentHomeRoom)+"', '"+quoteSql(ClassPeriodS)+"', '"+quoteSql(scheduleCourse)+"',"
				+" '"+quoteSql(scheduleTeacher)+"', 1, '"+quoteSql(CurrentYear)+"', '"+quoteSql(CurrentSchool)+"',"
				+"'"+quoteSql(CurrentDistrict)+"',current_date)";

                                Execute(UpdateS);

                                // At the end of the sections, next() returns false and first()
                                // wraps back to the first section.
                                if (CentralQuery.next() == false)
								{
									try
									{
										CentralQuery.first();
                                    }
                                    catch (SQLException sqle)
                                    {
                                    }
								}
							}
							while (StudentQuery.next() == true);
						}
						else
						{
							// Block mode: each section takes up to StudentPerCount consecutive
							// students. Example: with StudentPerCount 12, students 1-12 go to the
							// first section and 13-24 to the second.
							do
							{
								String scheduleTeacher = CentralQuery.getString("reteacher");
								String Section = CentralQuery.getString("resection");
								String studentHomeRoom = CentralQuery.getString("reroom");
								String scheduleCourse = CentralQuery.getString("recourse");

								for (int q = 0;q < StudentPerCount;q++)
								{
									String Sidno = StudentQuery.getString("stsidno");
									String last = StudentQuery.getString("stlname");
									String first = StudentQuery.getString("stfname");
									String mid = StudentQuery.getString("stmidname");

                    last = mutil.trimData(last,25);
                    first = mutil.trimData(first, 25);
                    mid = mutil.trimData(mid, 25);
                    Limit = mutil.trimData(Limit, 2);
                    Sidno = mutil.trimData(Sidno, 9);
                    Section = mutil.trimData(Section,12);
                    studentHomeRoom = mutil.trimData(studentHomeRoom,6);
                    ClassPeriodS = mutil.trimData(ClassPeriodS,2);
                    scheduleCourse = mutil.trimData(scheduleCourse, 16);
                    scheduleTeacher = mutil.trimData(scheduleTeacher,25);
                    CurrentYear = mutil.trimData(CurrentYear,4);
                    CurrentSchool = mutil.trimData(CurrentSchool, 9);



					String UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict,scscheddate) VALUES('"+quoteSql(last)+"', '"+quoteSql(first)+"', '"+quoteSql(mid)+"', '" + quoteSql(Limit) +"', '"+quoteSql(Sidno)+"',"
						+" '"+quoteSql(Section)+"', '"+quoteSql(studentHomeRoom)+"', '"+quoteSql(ClassPeriodS)+"', '"+quoteSql(scheduleCourse)+"',"
						+" '"+quoteSql(scheduleTeacher)+"', '"+semester+"', '"+quoteSql(CurrentYear)+"', '"+quoteSql(CurrentSchool)+"',"
					+"'"+quoteSql(CurrentDistrict)+"',current_date)";

									Execute(UpdateS);
									try
									{
										// When the students run out, q is set to StudentPerCount
										// so this section's loop ends.
										if (StudentQuery.next() == false)
										{
											q = StudentPerCount;
										}
									}
									catch (SQLException sqle)
									{
									}
								}
							}
							while (CentralQuery.next() == true);
						}
					}
					catch (SQLException sqle)
					{
					}
				}
			}
		}
	}

	/**
	 * Trims, then pads with spaces or cuts to exactly cut characters. Examples: " ab " with 4
	 * gives "ab  "; "abcdef" with 4 gives "abcd".
	 */
	private String CutLine(String valueS,int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for (int i = 0;i < cut - length;i++)
		{
			valueS = valueS + " ";
		}
		if (valueS.length() > cut)
		{
			valueS = valueS.substring(0,cut);
		}
		return valueS;
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private String quoteSql(String valueS)
	{
		// Example: O'Brien becomes O''Brien. String.valueOf turns null into the text "null", so a
		// null value is stored as that word rather than as SQL NULL.
		return String.valueOf(valueS).replace("'", "''");
	}

	void Query2(String Query)
	{
		try
		{
           // Stored in the static CentralQuery; on failure the previous section list stays for
           // PerformActionTwo to read.
           CentralQuery = dl.executeQuery(Query, false);
       }
       catch (SQLException e)
       {
           SQLException ex = e;
           {
               while (ex != null)
               {
                   String message3="SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                   ex = ex.getNextException();

                   System.out.println(message3);
                }
            }
        }

    }//end of Query2

	/**
	 * Sets fields to null, including the statics shared by all instances (result sets,
	 * CurrentYear, CurrentSchool, ChangeBox and the true* strings); that is why the constructors
	 * and MasterTable check the year and school for null.
	 */
	void closeall()
	{
		// release references held by this window
		try
		{
			System.out.println("in method closeall() of scTeaGridQuickLoad.java");
			Cancel = null;
			greenColor = null;
			yellowColor = null;
			lightBlueColor = null;
			lightGreenColor = null;
			hilightBlueColor = null;
			resourceSet = null;
			StudentQuery = null;
			StudentQueryA = null;
			myRS6 = null;
			CentralQuery = null;
			ChangeBox = null;
			SearchText = null;
			ButtonPanel = null;
			AlphaClick1 = null;
			InitButton = null;
			datatab = null;
			sysData = null;
			transTableDial2 = null;
			GradeNumber = null;
			dh3 = null;
			OptionalDialog = null;
			OptionalDialog2 = null;
			updateThread = null;
			CurrentYear = null;
			CurrentSchool = null;
			GradingPeriod = null;
			mainGrade = null;
			AddedLimit = null;
			LoadTeacher = null;
			updatedCount = null;
			TrueValue = null;
			trueClassPeriod = null;
			trueRoom = null;
			trueCourse = null;
			trueTeach = null;
			trueSect = null;
			reStudList = null;
			MessagePanel = null;
			printString = null;
			schoolNameS = null;
			printVector = null;
			headers = null;
			TableScroll = null;
			HeadersArrayS = null;
			HeadersArray = null;
			objArray = null;
			model = null;
			sorter = null;
			masterTable = null;
			CurrentGrade = null;
			parent = null;
			period = null;
			room = null;
			course = null;
			section = null;
			teacher = null;
			load1 = null;
			load2 = null;
			load3 = null;
			load4 = null;
			dow = null;
			grade = null;
			resourceChange = null;
		}
		catch (Exception closeallerr)
        {
			System.out.println("in method 'closeall()' of scTeaGridQuickLoad.java, exception closeallerr is:  "+ closeallerr);
		}
	}

	/**
	 * Appended to both the frame title and the dialog title.
	 */
	public String getVersion() {
		return("v11.10.14.1 GEG");
	}
}
