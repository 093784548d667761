/*
 * Shows one student's grade records for a school year in an editable grid and writes each change
 * back to the GRADES table. setTablePanel reads the student from STU0001, reads the schedule type
 * from SWITCHES, and groups the student's GRADES rows by course into one table row each, with one
 * column per period, exam, semester or final slot. loadTable turns those rows into a new model and
 * table. A click on a grade cell opens the modal KeypadDialog, and the chosen text is written into
 * the model, which fires tableChanged. tableChanged checks the entry and turns it into "points
 * mark" form, then processRecord maps the column to a record type, period and gpny and inserts,
 * updates or deletes the matching record. The isSix, isNine and isFour flags set in setTablePanel
 * steer the headers, both column mappings, the column widths and which cells can be edited, so all
 * of these must agree on the column positions.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grPrintCurGrades;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;

//================================================================================================================
//	Transcript Workstation: displays and edits a student's current recorded grades
//================================================================================================================

public class trCurGrades extends JFrame
			implements ActionListener,
				   TableModelListener,
				   MouseListener
{
	/**
	 * TITLE, PROGRAM and VERSION are joined into the window title by the constructor; VERSION also
	 * appears in the Help tooltip.
	 */
	private static String TITLE		= "Current Recorded Grades";
	private static String PROGRAM		= "trCurGrades";
	private static String VERSION		= "10.23.14AC";

//****************************************************************************************************************
 	private String termsButtonName		= "Terms";
 	private String helpButtonName		= "Help";
 	private String closeButtonName		= "Close";
 	private String printButtonName		= "Print";
 	private String findButtonName		= "Find";
 	/**
 	 * Header layouts for the six-, nine- and four-period schedule types. The position of each
 	 * token is the column index that setTablePanel fills, processRecord maps and setColumnWidth
 	 * sizes. The lists hold 14, 12 and 17 columns, so TEACHER sits at index 13, 11 and 16.
 	 */
 	public String listTableHeaders6 	= "COURSE,YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER";
	public String listTableHeaders9 	= "COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER";
	public String listTableHeaders4 	= "COURSE,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER";
	/**
	 * Cell renderer colors for setColumnWidth: YELLOW for COURSE and YEAR, LTGREEN for S columns,
	 * PINK for F columns. GREEN is the background of the bordered info panel.
	 */
	private static final Color GREEN 	= new Color(102,153,153);
	private static final Color YELLOW 	= new Color(250,251,206);
	private static final Color LTGREEN 	= new Color(139, 229, 184);
	private static final Color PINK 	= new Color(254, 82, 212);
	/**
	 * Shared with the inner dialogs for their backgrounds and table font.
	 */
	protected static final Color yellowColor = new Color(250,251,206);
	protected static final Font font1 	= new Font("Courier New",Font.BOLD,12);
//****************************************************************************************************************

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private miscDoTerms showTerms;
	/**
	 * Student id of the student shown, set by setTablePanel. It is the key for every grade lookup,
	 * comment lookup and write.
	 */
	private String sidno = "";
	/**
	 * Column names built by createTableHeaders. The table model keeps a reference to this same
	 * Vector rather than its own list.
	 */
	private Vector	headers = new Vector(1,1);
	/**
	 * One Vector per course row, built by setTablePanel through getDataRow.
	 */
	private Vector	rows = new Vector(1,1);
	private Vector	columns = new Vector(1,1);
	/**
	 * Scratch buffer for the course row being assembled. Its 18 slots cover the widest layout of
	 * 17 columns, and getDataRow copies only as many slots as there are headers.
	 */
	private String[] gradesArray = new String[18];
	private JScrollPane tableScroll;
	private JTable listTable;
	private TableColumn column;
	private Statement stmt;
	/**
	 * STU0001 record number that selects the student. A value below 1 makes loadTable show no
	 * rows.
	 */
	private int Recnum;
	protected String districtNumber;
	protected String schoolNumber;
	protected String schoolName;
	protected String schoolYear;
	/**
	 * Student label from setTablePanel, used as the title of the info panel border and passed to
	 * printing.
	 */
	private String summaryString;
	private String querystrSQL;
	private String grade;
	private ResultSet rs;
	private Master master 			= null;
	/**
	 * Replaced by a new instance on every loadTable, so listeners must be attached again each
	 * time.
	 */
	private grCurGradesModel tableModel;
	/**
	 * Built while the fields are initialized, before the constructor body runs. getYears sets
	 * schoolYear first, and later steps overwrite it.
	 */
	private PAMSComboBox schoolYearC = getYears();
	private Container rootPane;
	private JPanel infoPane;
	private Box infoBox;
	/**
	 * At most one of these is set by setTablePanel, from the SWITCHES schedule type. If the type
	 * is none of 6, 9 or 4, all three stay false: the headers fall back to the six-period layout,
	 * but no grade cell is filled or mapped.
	 */
	private boolean isSix = false;
	private boolean isNine = false;
	private boolean isFour = false;
	/**
	 * Re-entry guard for tableChanged. The handler itself calls setValueAt once, and that fires
	 * tableChanged again; the flag makes that nested call return at once and clears the flag.
	 */
	private boolean isEditing = false;
	private boolean isCommenting = false;
	/**
	 * When true, only letter marks are accepted; numbers are rejected.
	 */
	private boolean isPostAlpha = false;
	/**
	 * Per-grade district policy flags from the assistant. tableChanged reads entries 5 to 13 as
	 * "Y" switches that mark a failing grade in a given column with '#'.
	 */
	private String[] districtPolicy = null;
	private trGradeAssistant gradeAssistant = null;
	/**
	 * Five numeric cutoffs, checked in order from A to F, that turn a numeric entry into a letter.
	 */
	private float[] lowNumeric = null;
	/**
	 * Cell value before the current edit. getComments captures it on selection, a rejected edit
	 * restores it, and a valid edit replaces it.
	 */
	private Object oldValue = "";
	/**
	 * Field buffer for one GRADES record, filled by processRecord. Slot 0 holds the recnum ("0"
	 * when none exists), 1 to 6 the keys and date, 7 to 17 student data, 18 to 21 resource data,
	 * 22 the course, 26 the year, 27 and 30 points and mark, 31 gpny, 33 to 37 comments and 38 the
	 * user.
	 */
	private String[] gra = new String[62];
	private String headerName;
	/**
	 * Comments of the selected cell's record, loaded by getComments and carried into the record
	 * that processRecord writes.
	 */
	private String com1, com2, com3, com4, com5;
	private String queryString = "";	
	private String _COURSE = "";
	private float[] lowAlpha = new float[5];	
	private String[] fDates = new String[6];	
	private String[] tDates = new String[6];
	/**
	 * Section per table row, in the same order as rows, so the model row index also indexes this
	 * Vector.
	 */
	private Vector secVector = new Vector();	
	/**
	 * One modal keypad reused for every cell click. mouseReleased empties its value after each
	 * use.
	 */
	private KeypadDialog keyDlg = new KeypadDialog();
	/**
	 * When false, showErrorDialog shows nothing. The one-argument constructor passes false.
	 */
	private boolean showError = false;	
	private boolean hasKP = false;		
	private String Permit = "";
	private secadd thisAdd = null;
	/**
	 * Tells loadTable whether the constructor will attach the listeners itself, so the first model
	 * and table do not get them twice.
	 */
	private boolean firstRun = true;
	/**
	 * Kept so loadTable can attach the same selection listener to each new table.
	 */
	private ListSelectionListener rowListener = null;

    /**
     * Passes no parent, a Recnum of 0 and showError false. The first student is then picked by
     * getSidno, and error dialogs stay silent.
     */
    public trCurGrades(Master m) {
		this(m,null,0,false);
	}//end constructor


	public trCurGrades(Master m, JFrame parent,int Recnum, boolean showError) {
		super(TITLE + "                                                   " + PROGRAM + " " + VERSION);

		// Must run first: it creates gradeAssistant, which the end of the constructor configures.
		// stmt is replaced again by getConnection below.
		getStatement();
		this.Recnum = Recnum;
		master = m;

		// On denied permission the constructor stops here, so the frame is never laid out or
		// shown.
		if(! checkSecurity()) return;
		// With no record number given, getSidno picks the first student of the school year,
		// ordered by grade and then last name.
		if(Recnum == 0) this.Recnum = getSidno();
		this.showError = showError;

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

		infoBox = new Box(BoxLayout.Y_AXIS);
		Box buttonBox = new Box(BoxLayout.X_AXIS);

		// getConnection reloads school and district from sysfile. setTablePanel then overwrites
		// school, district and year from the student's own row.
		getConnection();
		// setTablePanel creates tableModel and listTable through loadTable, so it must run before
		// the listener wiring below.
		summaryString = setTablePanel(infoBox);

		schoolYearC.addActionListener(this);

		miscButton findButton = new miscButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);

		miscButton printButton = new miscButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);

		miscButton closeButton = new miscButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);

		miscButton helpButton = new miscButton(helpButtonName);
		helpButton.setMnemonic('h');
		helpButton.setToolTipText("Application help " + VERSION);
		helpButton.addActionListener(this);

		miscButton termsButton = new miscButton(termsButtonName);
		termsButton.setMnemonic('t');
		termsButton.addActionListener(this);

		buttonBox.add(new PAMSLabel("    "));
		buttonBox.add(schoolYearC);
		buttonBox.add(findButton);
		buttonBox.add(printButton);
		buttonBox.add(closeButton);
		buttonBox.add(helpButton);
		buttonBox.add(termsButton);

		infoPane = new JPanel();
		infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEADING,
							TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		rootPane.add(infoPane);
		rootPane.add(buttonBox);

		// These listeners are attached here only for the first model and table; later loads attach
		// them in loadTable.
		tableModel.addTableModelListener(this);
		listTable.addMouseListener(this);
		ListSelectionModel rowSM = listTable.getSelectionModel();

		rowSM.addListSelectionListener(rowListener = new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Skips the intermediate events of a drag so comments load once per final
					// selection.
					if(e.getValueIsAdjusting()) return;
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();

					if(lsm.isSelectionEmpty())
					{
					}//end if
					else
					{
						lsm.getMinSelectionIndex();
						// Only columns after COURSE and YEAR hold grades. Selecting one loads its
						// comments and records oldValue before the keypad edit that mouseReleased
						// starts.
						if(listTable.getSelectedColumn() > 1)
						{
							getComments();
						}//end if
					}//end else
				}
			}
		);

		// Loads the grade-dependent settings for the student found by setTablePanel: letter-only
		// mode, numeric cutoffs and district policy flags. The Find action repeats this block
		// after it loads another student.
		gradeAssistant.setEnvironment(schoolYear,districtNumber,schoolNumber);
		gradeAssistant.getCourseValues(grade,_COURSE);
		gradeAssistant.getScheduleType(grade);
		isPostAlpha = gradeAssistant.isPostAlpha(grade);
		lowNumeric = gradeAssistant.getLowNumerics(grade);
		lowAlpha = gradeAssistant.getLowAlphas(grade);
		fDates = gradeAssistant.getMPFromDates(grade);
		tDates = gradeAssistant.getMPThruDates(grade);
		districtPolicy = gradeAssistant.getDistrictPolicy(grade);

		// pack is followed by setSize, so the window always opens at 795 by 450 whatever pack
		// computed.
		pack();
		setVisible(true);
		setSize(795,450);
	}//end constructor

	/**
	 * Returns the recnum of the first student for the district, school and year. School number 700
	 * drops the school filter. With no match, or on an SQL or null error, 0 is returned and only a
	 * console message or nothing is produced.
	 */
	protected int getSidno() {
		Statement stmt = null;
		ResultSet rs = null;
		int recnum = 0;
		String sql = "select  recnum from stu0001 where stdistrict=?";
		if (!schoolNumber.equals("700"))
			sql += " and stschool=?";
 		// Ordering by grade and then last name decides which student counts as first.
 		sql += " and styear=? order by stgrade, stlname";
		try {
			PreparedStatement ps = master.getConnection().prepareStatement(sql);
			stmt = ps;
			// The placeholder index advances only for the filters actually added, so the year
			// always takes the last slot.
			int p = 1;
			ps.setString(p++, districtNumber);
			if (!schoolNumber.equals("700"))
				ps.setString(p++, schoolNumber);
			ps.setString(p++, schoolYear);
			rs = ps.executeQuery();
			rs.first();
			recnum= rs.getInt("recnum");
			stmt.close();
			rs.close();
		}
		catch(SQLException e1) { System.out.println("SQL error: " + e1.getMessage()); }
		catch (NullPointerException e1) {}
		return recnum;
	}

	/**
	 * Sets school, district and year from getSchool. When master.pk is "Y", secadd supplies the
	 * permission and replaces school and district. Returns false only for permission "NA"; without
	 * the key check the permission is "RW".
	 */
	private boolean checkSecurity() {

		getSchool gs = new getSchool();

		schoolYear = gs.getCurrYear();
		schoolNumber = gs.getSchoolNum();
		districtNumber = gs.getDistNum();
	
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			thisAdd = new secadd(master,"Grades","Transcript Workstation");
			Permit = thisAdd.passType;
			schoolNumber = thisAdd.schoolNumberS;
			districtNumber = thisAdd.schoolDistrictS;
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				// Inside this WindowAdapter, dispose resolves to the enclosing frame, since
				// WindowAdapter has no such method. Closing the message disposes this frame.
				messWindow.addWindowListener(new WindowAdapter()
				{
					 public void windowClosing(WindowEvent we)
					 {
						dispose();
					 }//end windowClosing()
				});//end addWindowListener
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return false;
			}//end if
		}//end if
		else
			Permit = "RW";
		return true;
	}//end checkSecurity



	//************************************************************************************
	//** Process the records on edit of a field.
	//************************************************************************************
	public void processRecord(String sidno, String section, int row, int column, String value) {

		// Clears every slot so no value from the previous edit carries into this record.
		for(int x=0; x<62; x++)	gra[x] = "";
		gra[0] = "0";
		gra[1] = districtNumber;
		gra[2] = schoolNumber;
		gra[5] = gradeAssistant.getCurrentDate();
		gra[6] = sidno;
		// The course key comes from the edited row's COURSE cell.
		gra[22] = tableModel.getValueAt(row,0).toString();
		gra[26] = schoolYear;
		gra[33] = com1; gra[34] = com2; gra[35] = com3; gra[36] = com4; gra[37] = com5;
		// An empty value leaves points and mark blank; it leads to a delete further down.
		if (!value.equals("")) {
			gra[27] = gradeAssistant.getNumericGrade(value);
			gra[30] = gradeAssistant.getAlphaGrade(value);
		}//end if
		gra[38] = gradeAssistant.getUser("(MPGM)");

		//************************************************************************************
		//** Six period scheduleType. Get the RECTYPE, RECPERIOD, and GRGPNY values.
		//************************************************************************************
		if(isSix)
		{
			// Six-period columns 2 to 12 in header order. Each exam, semester and final takes the
			// gpny of the last period of its half, 3 or 6.
			if(column == 2)
			{
				gra[3] = "P"; gra[4] = "1"; gra[31] = "1";
			}//end if
			else if(column == 3)
			{
				gra[3] = "P"; gra[4] = "2"; gra[31] = "2";
			}//end else if
			else if(column == 4)
			{
				gra[3] = "P"; gra[4] = "3"; gra[31] = "3";
			}//end else if
			else if(column == 5)
			{
				gra[3] = "E"; gra[4] = "1"; gra[31] = "3";
			}//end else if
			else if(column == 6)
			{
				gra[3] = "S"; gra[4] = "1"; gra[31] = "3";
			}//end else if
			else if(column == 7)
			{
				gra[3] = "P"; gra[4] = "4"; gra[31] = "4";
			}//end else if
			else if(column == 8)
			{
				gra[3] = "P"; gra[4] = "5"; gra[31] = "5";
			}//end else if
			else if(column == 9)
			{
				gra[3] = "P"; gra[4] = "6"; gra[31] = "6";
			}//end else if
			else if(column == 10)
			{
				gra[3] = "E"; gra[4] = "2"; gra[31] = "6";
			}//end else if
			else if(column == 11)
			{
				gra[3] = "S"; gra[4] = "2"; gra[31] = "6";
			}//end else if
			else if(column == 12)
			{
				// A half-credit course whose P1 cell is empty is filed under gpny 3 instead of 6.
				// The single & evaluates both operands.
				if(gradeAssistant.isHalfCredit() & tableModel.getValueAt(row,2).equals(""))
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "3";
				}//end if
				else
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "6";
				}//end else
			}//end else if
		}//end if

		//************************************************************************************
		//** Nine period scheduleType. Get the RECTYPE, RECPERIOD, and GRGPNY values.
		//************************************************************************************
		if(isNine)
		{
			// Nine-period columns. The headers at columns 6 and 7 read P3 and P4, but they are
			// stored as periods 4 and 5 with gpny 4 and 5; getComments shifts them the same way.
			if(column == 2)
			{
				gra[3] = "P"; gra[4] = "1"; gra[31] = "1";
			}//end if
			else if(column == 3)
			{
				gra[3] = "P"; gra[4] = "2"; gra[31] = "2";
			}//end else if
			else if(column == 4)
			{
				gra[3] = "E"; gra[4] = "1"; gra[31] = "3";
			}//end else if
			else if(column == 5)
			{
				gra[3] = "S"; gra[4] = "1"; gra[31] = "3";
			}//end else if
			else if(column == 6)
			{
				gra[3] = "P"; gra[4] = "4"; gra[31] = "4";
			}//end else if
			else if(column == 7)
			{
				gra[3] = "P"; gra[4] = "5"; gra[31] = "5";
			}//end else if
			else if(column == 8)
			{
				gra[3] = "E"; gra[4] = "2"; gra[31] = "6";
			}//end else if
			else if(column == 9)
			{
				gra[3] = "S"; gra[4] = "2"; gra[31] = "6";
			}//end else if
			else if(column == 10)
			{
				if(gradeAssistant.isHalfCredit() & tableModel.getValueAt(row,2).equals(""))
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "3";
				}//end if
				else
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "6";
				}//end else

			}//end else if
		}//end if

		//************************************************************************************
		//** Four period scheduleType. Get the RECTYPE, RECPERIOD, and GRGPNY values.
		//************************************************************************************
		if(isFour)
		{
			// Four-period columns. Each term's P and E share the term number as gpny. The semester
			// columns 11 and 14 are stored as S periods 1 and 2 with gpny 3 and 4, and F2 at
			// column 15 is stored as F period 1 with gpny 3 or 4.
			if(column == 2)
			{
				gra[3] = "P"; gra[4] = "1"; gra[31] = "1";
			}//end if
			else if(column == 3)
			{
				gra[3] = "E"; gra[4] = "1"; gra[31] = "1";
			}//end else if
			else if(column == 4)
			{
				gra[3] = "S"; gra[4] = "1"; gra[31] = "1";
			}//end else if
			else if(column == 5)
			{
				gra[3] = "P"; gra[4] = "2"; gra[31] = "2";
			}//end else if
			else if(column == 6)
			{
				gra[3] = "E"; gra[4] = "2"; gra[31] = "2";
			}//end else if
			else if(column == 7)
			{
				gra[3] = "S"; gra[4] = "2"; gra[31] = "2";
			}//end else if
			else if(column == 8)
			{
				// F1 takes gpny 1 when the row's P1 cell is empty, otherwise 2. No half-credit
				// check is made in this layout.
				if(tableModel.getValueAt(row,2).equals(""))
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "1";
				}//end if
				else
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "2";
				}//end else
			}//end else if
			else if(column == 9)
			{
				gra[3] = "P"; gra[4] = "3"; gra[31] = "3";
			}//end else if
			else if(column == 10)
			{
				gra[3] = "E"; gra[4] = "3"; gra[31] = "3";
			}//end else if
			else if(column == 11)
			{
				gra[3] = "S"; gra[4] = "1"; gra[31] = "3";
			}//end else if
			else if(column == 12)
			{
				gra[3] = "P"; gra[4] = "4"; gra[31] = "4";
			}//end else if
			else if(column == 13)
			{
				gra[3] = "E"; gra[4] = "4"; gra[31] = "4";
			}//end else if
			else if(column == 14)
			{
				gra[3] = "S"; gra[4] = "2"; gra[31] = "4";
			}//end else if
			else if(column == 15)
			{
				if(tableModel.getValueAt(row,2).equals(""))
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "3";
				}//end if
				else
				{
					gra[3] = "F"; gra[4] = "1"; gra[31] = "4";
				}//end else
			}//end else if
		}//end if


		//************************************************************************************
		//** Get table values
		//************************************************************************************
		try {
			
			// The section's teacher, room, period and staff number are copied into the record; the
			// course stays the row's own. If several resource rows match, the last one read wins.
			queryString = "SELECT reteacher, recourse, reperiod, reroom, restaffnum " +
				      "FROM RESOURCE " +
		    		      "WHERE redistrict = ?" +
				      " AND reschool = ?" +
					" AND reyear = ?" +
					" AND resection = ?";
			// Runs on the connection behind stmt, the statement created in getConnection.
			PreparedStatement ps = stmt.getConnection().prepareStatement(queryString);
			ps.setString(1, districtNumber);
			ps.setString(2, schoolNumber);
			ps.setString(3, schoolYear);
			ps.setString(4, section);
			rs = ps.executeQuery();
			while(rs.next())
			{
				gra[18] = rs.getString("reperiod");
				gra[19] = rs.getString("reroom");
				gra[20] = rs.getString("reteacher");
				gra[21] = rs.getString("restaffnum");
			}//end while
			rs.close();
			ps.close();
			rs = null;
			queryString = null;

			// Student data for the record, copied from the STU0001 row of this year. If several
			// rows match, the last one read wins.
			queryString = "SELECT stlname, stsuffix, stfname, stmidname, stgrade, stgender, stethnic, stspec0, stspec1, stspec2, stbirthdate " +
		    		      "FROM STU0001 " +
		    		      "WHERE stdistrict = ?" +
				      " AND stschool = ?" +
					" AND styear = ?" +
					" AND stsidno = ?";
			ps = stmt.getConnection().prepareStatement(queryString);
			ps.setString(1, districtNumber);
			ps.setString(2, schoolNumber);
			ps.setString(3, schoolYear);
			ps.setString(4, sidno);
			rs = ps.executeQuery();
			while(rs.next())
			{
				gra[7] = rs.getString("stlname");
				gra[8] = rs.getString("stfname");
				gra[9] = rs.getString("stmidname");
				gra[10] = rs.getString("stsuffix");
				gra[11] = rs.getString("stgrade");
				gra[12] = rs.getString("stgender");
				gra[13] = rs.getString("stethnic");
				gra[14] = rs.getString("stspec0");
				gra[15] = rs.getString("stspec1");
				gra[16] = rs.getString("stspec2");
				gra[17] = rs.getString("stbirthdate");
			}//end while
			rs.close();
			ps.close();
			rs = null;
			queryString = null;
		}//end try
		catch(SQLException e)
		{
			// An SQL failure here is reported, but processing goes on with whatever fields were
			// filled.
			showErrorDialog("SQL Exception!","" + e);
		}//end catch

		// Null column values become "" and the rest are trimmed, so the key comparisons below and
		// the written record see no padding.
		for(int x=0; x<62; x++)		
		{
		  if(gra[x] != null)
			gra[x] = gra[x].trim();
		  else
			gra[x] = "";
		}//end for

		// Looks for the existing record with the same keys, record type and period. Its recnum in
		// gra[0] decides whether to update or insert.
		queryString = "SELECT recnum " +
	    		        "FROM GRADES " +
	    		        "WHERE " +
	    		        " grdistrict = ? " + 
			        "AND grschool = ? " +
				"AND grschyear = ? " +
				"AND grsidno = ? " +
				"AND grcorlocal = ? " +
				"AND grrectype = ? " +
				"AND grrecperiod = ? ";
  		// In four-period records, S and F share type and period across both halves, so the gpny
  		// range picks the half. Example: S3 maps to S, 1, gpny 3, and the added "grgpny >= '3'"
  		// keeps S1's gpny 1 record from matching. With one-character values the string comparison
  		// follows the digits.
  		if(isFour & (gra[31].equals("1") | gra[31].equals("2")))
  			queryString = queryString + "AND grgpny <= '2'";
  		if(isFour & (gra[31].equals("3") | gra[31].equals("4")))
  			queryString = queryString + "AND grgpny >= '3'";

		try
		{
			PreparedStatement ps = stmt.getConnection().prepareStatement(queryString);
			ps.setString(1, gra[1]);
			ps.setString(2, gra[2]);
			ps.setString(3, gra[26]);
			ps.setString(4, gra[6]);
			ps.setString(5, gra[22]);
			ps.setString(6, gra[3]);
			ps.setString(7, gra[4]);
			rs = ps.executeQuery();
			// Only the first matching record's recnum is used.
			if(rs.first())
			{
				gra[0] = rs.getString(1);
			}//end if
			rs.close();
			ps.close();
			rs = null;
			queryString = null;
		}//end try
		catch(SQLException e)
		{
			showErrorDialog("SQL Exception!",e + "\n" + queryString);
		}//end catch

		// No record found and a value present inserts. A record found and a value present updates.
		// An empty value deletes by gra[0], which stays "0" when nothing was found.
		if(gra[0].equals("0") & ! value.equals("") )
			createRecord(gra);
		else if( ! value.equals("") )
			updateRecord(gra);
		else
			deleteRecord(gra);
isCommenting = false;
		return;
	}//end processRecord()


	/**
	 * Replaces stmt with a new statement; gradeAssistant keeps the one from getStatement. If
	 * sysfile has no rows, school and district keep their current values.
	 */
	private void getConnection() {
		// Create the statement
		try 
		{
			stmt = PAMSFrame.getConnection().createStatement();
		}//end try
		catch (SQLException e)
		{
			showErrorDialog("Error creating statement!", e.getMessage());
		}//end catch

		querystrSQL = "select syyear, syschool, sydistrict from sysfile";

		try
		{
			rs = stmt.executeQuery(querystrSQL);
			rs.last();
			// The first last() call only positions the cursor; this call's result decides whether
			// a row exists.
			if (rs.last()) 
			{
				schoolNumber = rs.getString("syschool");
				schoolNumber = schoolNumber!=null? schoolNumber.trim() : "";
				districtNumber = rs.getString("sydistrict");
				districtNumber = districtNumber!=null? districtNumber.trim() : "";
				rs.close();
			}//end if
		}//end try
		catch(SQLException ex)
		{
			showErrorDialog("Error Reading Sysfile!", ex.getMessage());
		}//end catch
	}//end getConnection()



		/**
		 * Loads the student for Recnum, chooses the layout from SWITCHES, groups the student's
		 * grades by course into rows and secVector, and rebuilds the table. Returns the border
		 * label, for example "#123 LAST, FIRST MIDDLE" built from sidno and the name parts.
		 */
		private String setTablePanel(Box infoBox) {

			String str = "",lname ="",suffix="",fname="",mname="";
			String studentSQL;
			ResultSet studentRs = null;

			studentSQL = "SELECT stsidno,stlname,stsuffix,stfname,stmidname,styear, stdistrict,stschool, stgrade " +
				     "FROM STU0001 WHERE recnum = '" + Recnum + "'";

			try {
				studentRs = stmt.executeQuery(studentSQL);
				// If several rows share the recnum the last one wins. If none match, the label
				// stays "" and the ids keep their earlier values. SQL errors here are ignored.
				while(studentRs.next())
				{
					sidno = studentRs.getString(1);
					lname = studentRs.getString(2);
					suffix = studentRs.getString(3);
					fname = studentRs.getString(4);
					mname = studentRs.getString(5);
					schoolYear = studentRs.getString(6);
					districtNumber = studentRs.getString(7);
					schoolNumber = studentRs.getString(8);
					grade = studentRs.getString(9);
					// A null student id shows as "#0000000".
					str = sidno != null? "#" + sidno.trim() : "#0000000";
					if(lname != null)
						str = str + " " + lname.trim();
					if(suffix != null)
						str = str + " " + suffix.trim() + ", ";
					else
						str = str + ", ";
					if(fname != null)
						str = str + fname.trim();
					if(mname != null)
						str = str + " " + mname.trim();
				}//end while

			} 
			catch (SQLException ee) {
			}//end catch

			//************************************************************************************
			//** Get scheduleType from the switches table.
			//************************************************************************************
			isSix = false;
			isNine = false;
			isFour = false;
			String schedType = "6";

			// Picks the schedule type whose grade range holds the student's grade. to_number makes
			// the range test numeric, and when several rows match the last one is taken.
			String schedQuery = "SELECT swgpschedtype " +
					    "FROM SWITCHES " +
					    "WHERE swrectype = '03' " +
					    "AND swyear = ? " +
					    "AND swschool = ? " +
					    "AND swdistrict = ? " +
					    "AND to_number(swgpgdfrom,'00') <= ? " +
					    "AND to_number(swgpgdthru,'00') >= ?";
			try
			{
			   PreparedStatement schedPs = stmt.getConnection().prepareStatement(schedQuery);
			   schedPs.setString(1, schoolYear);
			   schedPs.setString(2, schoolNumber);
			   schedPs.setString(3, districtNumber);
			   schedPs.setString(4, grade);
			   schedPs.setString(5, grade);
			   ResultSet schedrs = schedPs.executeQuery();
			   schedrs.last();
			   if(schedrs.last())
				schedType = schedrs.getString(1);
				schedrs.close();
				schedPs.close();
				 schedrs = null;
			}//end try
			catch(SQLException e)
			{
			   System.out.println("ScheduleType " + e.getMessage());
			}//end catch
			schedQuery = null;

			// A null or blank type falls back to the six-period layout.
			schedType = schedType!=null? schedType.trim() : "6";
			if(schedType.equals(""))
				schedType = "6";

		 	if(schedType.equals("6"))
				isSix = true;
			else if(schedType.equals("9"))
				isNine = true;
			else if(schedType.equals("4"))
				isFour = true;

			rows = new Vector(1,1);
			String course = "";
			String period = "";
			String section = "";
			String totgp = "";
			String mark = "";
			String teach = "";
			String gpny = "";
			String tmpCourse= "";
			String value = "";
			String type = "";
			String room = "";
			String clsprd = "";
			// Headers are built after the flags are known, so their count matches the layout used
			// for the rows.
			createTableHeaders();
			int numCols = headers.size();

			// Ordering by course keeps each course's records next to each other, which the
			// grouping loop below needs: it starts a new row whenever the course changes.
			String gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp,grmark,grgpny,grroom,grperiod " +
					"FROM GRADES " +
		    			"WHERE grdistrict = ? " +
		    			"AND " +
					"grschool = ? " +
					"AND " +
					"grschyear = ? " +
					"AND " +
					"grsidno = ? " +
					"ORDER BY grcorlocal";

			try
			{			   		
			    PreparedStatement gradesPs = stmt.getConnection().prepareStatement(gradeSQL);
			    gradesPs.setString(1, districtNumber.trim());
			    gradesPs.setString(2, schoolNumber.trim());
			    gradesPs.setString(3, schoolYear.trim());
			    gradesPs.setString(4, sidno);
			    ResultSet gradesRs = gradesPs.executeQuery();
			    // secVector is rebuilt here in step with rows.
			    secVector.clear();
			    String osection = "";

			    while(gradesRs.next())
			    {
				course = gradesRs.getString(1);
				type = gradesRs.getString(2);
				period = gradesRs.getString(3);
				teach = gradesRs.getString(4);
				totgp = gradesRs.getString(5);
				mark = gradesRs.getString(6);
				gpny = gradesRs.getString(7);
				room = gradesRs.getString(8);
				clsprd = gradesRs.getString(9);
				// One resource query per grade record, made with the raw column values, which
				// getSection trims.
				section = getSection(clsprd,teach, room, course);

				course = course != null ? course.trim() : "";
				type = type != null ? type.trim() : "";
				period = period != null ? period.trim() : "";
				teach = teach != null ? teach.trim() : "";
				totgp = totgp != null ? totgp.trim() : "";
				mark = mark != null ? mark.trim() : "";
				gpny = gpny != null ? gpny.trim() : "";
				section = section != null ? section.trim() : "";

				// Cell text is "points mark", for example "93 A". A record with both fields blank
				// gives a single space.
				value = totgp + " " + mark;
				// On the first record, clears the buffer and starts the first group. While the
				// course read is blank, this branch keeps running.
				if(tmpCourse.equalsIgnoreCase(""))
				{
				   for(int x = 0; x < 18; x++)
				   {
					gradesArray[x] = "";
				   }//end for
				   tmpCourse = course;
				}//end if
				// On a course change, flushes the buffered course as a row together with its
				// section, then clears the buffer for the new course.
				if(! course.equalsIgnoreCase(tmpCourse))
				{
				   gradesArray[0] = tmpCourse;
				   gradesArray[1] = schoolYear;
				   rows.addElement(getDataRow(numCols));
				   secVector.addElement(osection);
				   osection = "";
				   for(int x = 0; x < 18; x++)
				   {
					gradesArray[x] = "";
				   }//end for
				   tmpCourse = course;
				}//end if

				// secVector gets one section per table row: the first non-blank section of the
				// row's course.
				if (! section.trim().equals("") & osection.equals(""))
				{
				    osection = section;
				}//end if

				//************************************************************************************
				//** Six period scheduleType.
				//************************************************************************************
				if(isSix)
				{
				   // Six-period placement by type and period; records with other combinations are
				   // left out. The TEACHER cell is overwritten on every record, so the last record
				   // of the course supplies it.
				   if(type.equals("P") & period.equals("1"))
					gradesArray[2] = value;
				   else if(type.equals("P") & period.equals("2"))
					gradesArray[3] = value;
				   else if(type.equals("P") & period.equals("3"))
					gradesArray[4] = value;
				   else if(type.equals("E") & period.equals("1"))
					gradesArray[5] = value;
				   else if(type.equals("S") & period.equals("1"))
					gradesArray[6] = value;
				   else if(type.equals("P") & period.equals("4"))
					gradesArray[7] = value;
				   else if(type.equals("P") & period.equals("5"))
					gradesArray[8] = value;
				   else if(type.equals("P") & period.equals("6"))
					gradesArray[9] = value;
				   else if(type.equals("E") & period.equals("2"))
					gradesArray[10] = value;
				   else if(type.equals("S") & period.equals("2"))
					gradesArray[11] = value;
				   else if(type.equals("F") & period.equals("1"))
					gradesArray[12] = value;
				   gradesArray[13] = teach;
				}//end if
				//************************************************************************************
				//** Nine period scheduleType.
				//************************************************************************************
				else if(isNine)
				{
				  // Nine-period placement. Periods 4 and 5 land in the columns headed P3 and P4.
				  if(type.equals("P") & period.equals("1"))
					gradesArray[2] = value;
				  else if(type.equals("P") & period.equals("2"))
					gradesArray[3] = value;
				  else if(type.equals("E") & period.equals("1"))
					gradesArray[4] = value;
				  else if(type.equals("S") & period.equals("1"))
					gradesArray[5] = value;
				  else if(type.equals("P") & period.equals("4"))
					gradesArray[6] = value;
				  else if(type.equals("P") & period.equals("5"))
					gradesArray[7] = value;
				  else if(type.equals("E") & period.equals("2"))
					gradesArray[8] = value;
				  else if(type.equals("S") & period.equals("2"))
					gradesArray[9] = value;
				  else if(type.equals("F") & period.equals("1"))
					gradesArray[10] = value;
				  gradesArray[11] = teach;
				}//end else if
				//************************************************************************************
				//** Four period scheduleType.
				//************************************************************************************
				if(isFour)
				{
				  // S and F records are placed by gpny rather than period, matching how
				  // processRecord files them. For example, an S record with gpny 3 lands in column
				  // 11 (S3), and an F record with gpny 1 or 2 lands in column 8 (F1).
				  if(type.equals("P") & period.equals("1"))
					gradesArray[2] = value;
				  else if(type.equals("E") & period.equals("1"))
					gradesArray[3] = value;
				  else if(type.equals("S") & gpny.equals("1"))
					gradesArray[4] = value;
				  else if(type.equals("P") & period.equals("2"))
					gradesArray[5] = value;
				  else if(type.equals("E") & period.equals("2"))
					gradesArray[6] = value;
				  else if(type.equals("S") & gpny.equals("2"))
					gradesArray[7] = value;
				  else if(type.equals("F") & gpny.equals("1"))
					gradesArray[8] = value;
				  else if(type.equals("F") & gpny.equals("2"))
					gradesArray[8] = value;
				  else if(type.equals("P") & period.equals("3"))
					gradesArray[9] = value;
				  else if(type.equals("E") & period.equals("3"))
					gradesArray[10] = value;
				  else if(type.equals("S") & gpny.equals("3"))
					gradesArray[11] = value;
				  else if(type.equals("P") & period.equals("4"))
					gradesArray[12] = value;
				  else if(type.equals("E") & period.equals("4"))
					gradesArray[13] = value;
				  else if(type.equals("S") & gpny.equals("4"))
					gradesArray[14] = value;
				  else if(type.equals("F") & gpny.equals("3"))
					gradesArray[15] = value;
				  else if(type.equals("F") & gpny.equals("4"))
					gradesArray[15] = value;
				  gradesArray[16] = teach;
				}//end if
			   }//end while
				// Flushes the last course. This runs even when no grade rows were read, so cells
				// never filled are blanked first.
				for(int x = 0; x < 18; x++)
				{
					if(gradesArray[x] == null)
						gradesArray[x] = "";
				}//end for
				// Uses the last course read. When the student has no grade records this is "", so
				// the grid shows one blank row with only the year.
				gradesArray[0] = course;
				gradesArray[1] = schoolYear;
				rows.addElement(getDataRow(numCols));
				secVector.addElement(osection);
				for(int x = 0; x < 18; x++)
				{
					gradesArray[x] = "";
				}//end for

			   gradesRs.close();
			   gradesPs.close();
			   gradesRs = null;
			   gradeSQL = null;
			}//end try
			catch(SQLException e)
			{
			   showErrorDialog("SQL Exception!","" + e + "\n" + gradeSQL);
			}//end catch

			// Rebuilds the grid from rows and headers.
			loadTable();
			return str.trim();
		}//end setTablePanel()


	//************************************************************************************
	//** Create a Statement and get the GradeAssistant
	//************************************************************************************
	public void getStatement()
	{
		try
		{
			stmt = PAMSFrame.getConnection().createStatement();
			gradeAssistant = new trGradeAssistant(stmt,false);
		}//end try
		catch(SQLException e)
		{
			showErrorDialog("Error!","Error Creating Statement!\n" + e);
		}//end catch
	}//end getStatement()


	/**
	 * Runs for every cell write in the model. It strips the policy markers, checks the entry
	 * against the active grading mode, turns it into "points mark" form, writes it back and saves
	 * it. A rejected entry brings back the previous value.
	 */
	public void tableChanged(TableModelEvent e) {
		// The nested event fired by this method's own setValueAt call ends here and clears the
		// guard for the next user edit.
		if(isEditing)
		{
			isEditing = false;
			return;
		}//end if
		isEditing = true;
		boolean valid = true;
		int tmpGrade = 0;
		int row = e.getFirstRow();
		int column = e.getColumn();
		String sidno = this.sidno;
		// The cast assumes a String, which is what the keypad path writes.
		String value = (String)tableModel.getValueAt(row,column);
		String header = tableModel.getColumnName(column);
		String violation = "";
		// Markers are remembered and removed before checking. If several are present, the last
		// test wins, so '@' beats '#' and '#' beats '*'. The kept marker is put back on the
		// converted value.
		if(value.indexOf("*") > -1)
			violation = "*";
		if(value.indexOf("#") > -1)
			violation = "#";
		if(value.indexOf("@") > -1)
			violation = "@";
		value = value.replace('*',' ').trim();
		value = value.replace('#',' ').trim();
		value = value.replace('@',' ').trim();

		//**********************************************************************************************
		//** Validate the grade
		//**********************************************************************************************
	if( ! isCommenting)
	{
		// Letter-only mode: each letter maps to fixed points, for example "b" to "3 B". Numbers
		// fall to the final else and are rejected.
		if(isPostAlpha)
		{
			if(value.equalsIgnoreCase(""))
				value = "";
			else if(value.equalsIgnoreCase("A"))
				value = "4 A";
			else if(value.equalsIgnoreCase("B"))
				value = "3 B";
			else if(value.equalsIgnoreCase("C"))
				value = "2 C";
			else if(value.equalsIgnoreCase("D"))
				value = "1 D";
			else if(value.equalsIgnoreCase("F"))
			{
				// An F in a column whose district flag is "Y" gets '#'. Flags 5 to 10 belong to P1
				// to P6, 11 to E1 and 12 to E2.
				if(header.equals("P1") & districtPolicy[5].equals("Y"))
					violation = "#";
				else if(header.equals("P2") & districtPolicy[6].equals("Y"))
					violation = "#";
				else if(header.equals("P3") & districtPolicy[7].equals("Y"))
					violation = "#";
				else if(header.equals("P4") & districtPolicy[8].equals("Y"))
					violation = "#";
				else if(header.equals("P5") & districtPolicy[9].equals("Y"))
					violation = "#";
				else if(header.equals("P6") & districtPolicy[10].equals("Y"))
					violation = "#";
				else if(header.equals("E1") & districtPolicy[11].equals("Y"))
					violation = "#";
				else if(header.equals("E2") & districtPolicy[12].equals("Y"))
					violation = "#";
				else if(header.equals("E2") & districtPolicy[13].equals("Y"))
					violation = "#";
				value = "0 F";
			}//end else if
			else if(value.equalsIgnoreCase("S"))
				value = "2 S";
			else if(value.equalsIgnoreCase("N"))
				value = "1 N";
			else if(value.equalsIgnoreCase("U"))
				value = "0 U";
			else if(value.equalsIgnoreCase("R"))
				value = "0 R";
			else if(value.equalsIgnoreCase("I"))
				value = "0 I";
			else if(value.equalsIgnoreCase("G"))
				value = "0 G";
			else if(value.equalsIgnoreCase("O"))
				value = "0 O";
			else if(value.equalsIgnoreCase("P"))
				value = "0 P";
			else if(value.equalsIgnoreCase("W"))
				value = "0 W";
			else if(value.equalsIgnoreCase("ND"))
				value = "0 ND";
			else if(value.equalsIgnoreCase("AE"))
				value = "0 AE";
			else
				valid=false;
		}//end if
		else
		{
			if(value.equalsIgnoreCase(""))
				value = "";
			else if(value.equalsIgnoreCase("S"))
				value = "2 S";
			else if(value.equalsIgnoreCase("N"))
				value = "1 N";
			else if(value.equalsIgnoreCase("U"))
				value = "0 U";
			else if(value.equalsIgnoreCase("R"))
				value = "0 R";
			else if(value.equalsIgnoreCase("I"))
				value = "0 I";
			else if(value.equalsIgnoreCase("G"))
				value = "0 G";
			else if(value.equalsIgnoreCase("O"))
				value = "0 O";
			else if(value.equalsIgnoreCase("P"))
				value = "0 P";
			else if(value.equalsIgnoreCase("W"))
				value = "0 W";
			else if(value.equalsIgnoreCase("ND"))
				value = "0 ND";
			else if(value.equalsIgnoreCase("AE"))
				value = "0 AE";
			else if( ! value.equalsIgnoreCase(""))
			{
				// Numeric mode: entries must be whole numbers from 0 to 100. A parse failure
				// leaves tmpGrade at 0 and the entry invalid.
				try
				{
					tmpGrade = Integer.parseInt(value);
					if(tmpGrade < 0 || tmpGrade > 100)
						valid = false;
				}//end try
				catch(NumberFormatException nfe)
				{
					valid = false;
				}//end catch

				// The first cutoff the grade reaches picks the letter. If the cutoffs were 90, 80,
				// 70, 60 and 0, then 85 fails index 0, meets index 1 and becomes "85 B". A grade
				// below all five keeps its bare number.
				for(int x=0; x<5; x++)
				{
					if(tmpGrade >= lowNumeric[x])
					{
						if(x==0)
						{
							value = tmpGrade + " A";
							break;
						}//end if
						else if(x == 1)
						{
							value = tmpGrade + " B";
							break;
						}//end else if
						else if(x == 2)
						{
							value = tmpGrade + " C";
							break;
						}//end else if
						else if(x == 3)
						{
							value = tmpGrade + " D";
							break;
						}//end else if
						else if(x == 4)
						{
							if(header.equals("P1") & districtPolicy[5].equals("Y"))
								violation = "#";
							else if(header.equals("P2") & districtPolicy[6].equals("Y"))
								violation = "#";
							else if(header.equals("P3") & districtPolicy[7].equals("Y"))
								violation = "#";
							else if(header.equals("P4") & districtPolicy[8].equals("Y"))
								violation = "#";
							else if(header.equals("P5") & districtPolicy[9].equals("Y"))
								violation = "#";
							else if(header.equals("P6") & districtPolicy[10].equals("Y"))
								violation = "#";
							else if(header.equals("E1") & districtPolicy[11].equals("Y"))
								violation = "#";
							else if(header.equals("E2") & districtPolicy[12].equals("Y"))
								violation = "#";
							else if(header.equals("E2") & districtPolicy[13].equals("Y"))
								violation = "#";
							value = tmpGrade + " F";
							break;
						}//end else if
					}//end if
				}//end for
			}//end else if
			else
				valid = false;
		}//end else
	}//end if
		// For example "85 B" with a kept '#' becomes "85 B#".
		value = value + violation;
		// Entries made while commenting skip the checks and are always accepted.
		if(isCommenting)
			valid = true;
		// Row N of the table is taken to match entry N of secVector. Both are built in grcorlocal
		// order in setTablePanel, with one secVector entry per table row.
		String section = secVector.elementAt(row).toString();

		// A rejected entry beeps, shows the allowed grades when dialogs are on, and writes
		// oldValue back. That write's nested event is absorbed by the guard.
		if(!valid)
		{
			Toolkit.getDefaultToolkit().beep();
			if(isPostAlpha)
				showErrorDialog("Invalid Grade!", "Available Grades To Post:\n A  B  C  D  F  I  R  S  U  N");
			else
				showErrorDialog("Invalid Grade!", "Available Grades To Post:\n 0 - 100, I  R  S  U  N");
			value = oldValue.toString();
			tableModel.setValueAt(value,row,column);
		}//end if

		if(valid)
		{
			// The normalized text is written first so the grid shows the saved form. It is then
			// saved and becomes the new oldValue.
			tableModel.setValueAt(value,row,column);
			processRecord(sidno,section,row,column,value);
			oldValue = value;
		}//end if
	}//end tableChanged()


	/**
	 * Replaces the visible grid with a new model, sorter and table built from rows and headers,
	 * then sizes the columns.
	 */
	public void loadTable() {
		infoBox.removeAll();

		// With no valid record number, such as after a school-year change, the grid is shown
		// empty.
		if (Recnum<1)
			rows.removeAllElements();

		// Produces an array of rows by headers for the model.
		Object[][] obj = objArray.fixVector(rows,rows.size(),headers.size());

		tableModel = new grCurGradesModel(obj,headers);
		TableSorter sorter = new TableSorter(tableModel);
		listTable = new JTable(sorter);
		// Each load makes a new model and table. The constructor attaches listeners after the
		// first load, and later loads attach them here to the new model and table; the old ones
		// are discarded.
		if(! firstRun )
		{
			tableModel.addTableModelListener(this);
			listTable.addMouseListener(this);
			listTable.getSelectionModel().addListSelectionListener(rowListener);
		}//end if
		firstRun = false;

		listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		sorter.addMouseListenerToHeaderInTable(listTable, 1);

		tableScroll = new JScrollPane(listTable);
		tableScroll.repaint();
		listTable.setPreferredScrollableViewportSize(new Dimension(750,300));
		// Auto-resize is turned off so the widths set by setColumnWidth hold and the pane scrolls
		// sideways.
		listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setColumnWidth();

		infoBox.add(tableScroll);
		infoBox.repaint();
	}//end loadTable()


	/**
	 * Fills headers from the list that matches the active flag. With no flag set, the six-period
	 * list is used.
	 */
	public void createTableHeaders() {

		StringTokenizer str = null;

		headers.removeAllElements();

		if (isSix)
			str = new StringTokenizer(listTableHeaders6,",");
		else if(isNine)
			str = new StringTokenizer(listTableHeaders9,",");
		else if(isFour)
			str = new StringTokenizer(listTableHeaders4,",");
		else
			str = new StringTokenizer(listTableHeaders6,",");

		int len = str.countTokens();

		for (int ii=0; ii<len; ii++) {
			String s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();	
			}
			headers.addElement(s);
		}
	}//end createTableHeaders()


	/**
	 * For the selected cell, records oldValue and loads the five comments of the matching GRADES
	 * record. The header is turned into record type, period and a gpny range in the same way
	 * processRecord files records. For example, six-period E2 gives E, 2, gpny 6 to 6, and a
	 * non-four F1 spans gpny 3 to 6.
	 */
	public void getComments() {
		int c,r;
		String rt,rp,lowGPNY,highGPNY;
		String sid;
		r = listTable.getSelectedRow();
		c = listTable.getSelectedColumn();
		oldValue = listTable.getValueAt(r,c);
		// The shown student's id and the row's COURSE (column 0) select the record below.
		sid = sidno;
		headerName = listTable.getColumnName(c).trim();
		// The header's first letter is the record type and the rest is the period, for example
		// "S2" gives "S" and "2".
		rt = headerName.substring(0,1);
		rp = headerName.substring(1);

		// Any header not matched below searches gpny 1.
		lowGPNY = "1";
		highGPNY = "1";
		com1 = "";
		com2 = "";
		com3 = "";
		com4 = "";
		com5 = "";

		if( ! isFour)
		{
		  if(rt.equals("P"))
		  {
			if(rp.equals("2"))
			{
				lowGPNY = "2";
				highGPNY = "2";
			}//end if
			else if(rp.equals("3"))
			{
				lowGPNY = "3";
				highGPNY = "3";
				// The nine-period layout stores the columns headed P3 and P4 as periods 4 and 5,
				// so both the period and the gpny are shifted.
				if(isNine)
				{	lowGPNY = "4";
					highGPNY = "4";
					rp = "4";
				}
					    
			}//end else if
			else if(rp.equals("4"))
			{
				lowGPNY = "4";
				highGPNY = "4";
				if(isNine)
				{		
					lowGPNY = "5";
					highGPNY = "5";
					rp = "5";
				}
			}//end else if
			else if(rp.equals("5"))			
			{
				lowGPNY = "5";
				highGPNY = "5";
			}
			else if(rp.equals("6"))
			{
				lowGPNY = "6";
				highGPNY = "6";
			}
		  }//end if
		  else if(rt.equals("E"))
		  {
			if(rp.equals("1"))
			{
				lowGPNY = "3";
				highGPNY = "3";
			}//end if
			else
			if(rp.equals("2"))
			{
				lowGPNY = "6";
				highGPNY = "6";
			}//end if
		  }//end else if
		  else if(rt.equals("S"))
		  {
			if(rp.equals("1"))
			{
				lowGPNY = "3";
				highGPNY = "3";
			}//end if
			else
			if(rp.equals("2"))
			{
				lowGPNY = "6";
				highGPNY = "6";
			}//end if
		  }//end else if
		  else if(rt.equals("F"))
		  {
			lowGPNY = "3";
			highGPNY = "6";
		  }//end else if
		}//end if
		else
		{
		   // Four-period: F1 spans gpny 1 to 2, and F2 is searched as F period 1 across gpny 3 to
		   // 4. S3 and S4 become S periods 1 and 2 with gpny 3 and 4. P and E cells use their own
		   // number as gpny.
		   if(rt.equals("F"))
		   {
			if(rp.equals("1"))
			{
				lowGPNY = "1";
				highGPNY = "2";
			}//end if
			else
			{
				lowGPNY = "3";
				highGPNY = "4";
				rp = "1";
			}//end if
		   }//end if
		   else if(rt.equals("S"))
		   {
			if(rp.equals("3"))
			{
				lowGPNY = "3";
				highGPNY = "3";
				rp = "1";
			}//end if
			else if(rp.equals("4"))
			{
				lowGPNY = "4";
				highGPNY = "4";
				rp = "2";
			}//end else if
		   }//end else if
		   else
		   {
			highGPNY = rp;
			lowGPNY = rp;
		   }//end else
		}//end else

		queryString = "SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5 " +
		    "FROM GRADES " +
		    "WHERE " +
		    " grdistrict = ? " +
		    "AND grschool = ? " +
		    "AND grschyear = ? " +
		    "AND grsidno = ? " +
		    "AND grcorlocal = ? " +
		    "AND grrectype = ? " +
		    "AND grrecperiod = ? " +
		    "AND grgpny >= ? " +
		    "AND grgpny <= ?";

		try
		{
			PreparedStatement ps = stmt.getConnection().prepareStatement(queryString);
			ps.setString(1, districtNumber);
			ps.setString(2, schoolNumber);
			ps.setString(3, schoolYear);
			ps.setString(4, sid);
			ps.setString(5, listTable.getValueAt(r,0).toString().trim());
			ps.setString(6, rt);
			ps.setString(7, rp);
			ps.setString(8, lowGPNY);
			ps.setString(9, highGPNY);
			rs = ps.executeQuery();
			// Comments were cleared above, so a cell with no record yields blanks. If several
			// records match, the last one wins.
			while(rs.next())
			{
				com1 = rs.getString(1);
				com1 = com1!=null? com1.trim() : "";
				com2 = rs.getString(2);
				com2 = com2!=null? com2.trim() : "";
				com3 = rs.getString(3);
				com3 = com3!=null? com3.trim() : "";
				com4 = rs.getString(4);
				com4 = com4!=null? com4.trim() : "";
				com5 = rs.getString(5);
				com5 = com5!=null? com5.trim() : "";
			}//end while
			rs.close();
			ps.close();
			rs = null;
			queryString = null;
		}//end try
		catch(SQLException e)
		{
			showErrorDialog("SQL Exception!",e + "\n" + queryString);
		}//end catch
	}//end getComments()


	//************************************************************************************
	//** Indexes into gra[] of the GRADES columns written by createRecord and
	//** updateRecord, in column order.
	//************************************************************************************
	private static final int[] GRA_FIELDS = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,
						 26,27,30,31,33,34,35,36,37,38};


	//************************************************************************************
	//** Create a new grades record on table edit.
	//************************************************************************************
	public void createRecord(String[] gra)
	{
			// Binds gra through GRA_FIELDS, so gra[22] (course) goes to grcorlocal and gra[31] to
			// grgpny. SQL errors are reported only through showErrorDialog.
			String insertSql = "INSERT INTO GRADES (grdistrict,grschool,grrectype,grrecperiod,grrecdate,grsidno,grlname,grfname," +
				               "grmidname,grsuffix,grgrade,grgender,grethnic,grspec0,grspec1,grspec2,grbirthdate,grperiod," +
						   "grroom,grteacher,grempid,grcorlocal,grschyear,grtotgp,grmark,grgpny,grcomm1,grcomm2," +
						   "grcomm3,grcomm4,grcomm5,grwho) VALUES (" +
						   "?,?,?,?,?,?,?,?," +
						   "?,?,?,?,?,?,?,?," +
						   "?,?,?,?,?,?,?,?," +
						   "?,?,?,?,?,?,?,?)";

			try
			{
				PreparedStatement ps = stmt.getConnection().prepareStatement(insertSql);
				for(int i = 0; i < GRA_FIELDS.length; i++)
					ps.setString(i + 1, gra[GRA_FIELDS[i]]);
				ps.executeUpdate();
				ps.close();
			}//end try
			catch(SQLException e)
			{
				showErrorDialog("SQL Exception!","" + e);
			}//end catch
	}//end createRecord()


	//************************************************************************************
	//** Update an existing grades record on table edit.
	//************************************************************************************
	public void updateRecord( String[] gra)
	{
			// GRPREVPOINTS and GRPREVMARK take the points and mark as they were before this
			// update, because SQL evaluates the SET expressions against the old row.
			String updateSql = "UPDATE GRADES SET GRPREVPOINTS = GRTOTGP, GRPREVMARK = GRMARK, grdistrict = ?," +
					   "grschool = ?,grrectype = ?," +
					   "grrecperiod = ?,grrecdate = ?," +
					   "grsidno = ?,grlname = ?," +
					   "grfname = ?,grmidname = ?," +
					   "grsuffix = ?,grgrade = ?," +
					   "grgender = ?,grethnic = ?," +
					   "grspec0 = ?,grspec1 = ?," +
					   "grspec2 = ?,grbirthdate = ?," +
					   "grperiod = ?,grroom = ?," +
					   "grteacher = ?,grempid = ?," +
					   "grcorlocal = ?,grschyear = ?," +
					   "grtotgp = ?,grmark = ?," +
					   "grgpny = ?,grcomm1 = ?," +
					   "grcomm2 = ?,grcomm3 = ?," +
					   "grcomm4 = ?,grcomm5 = ?," +
					   "grwho = ? " +
					   "WHERE recnum = ?";

			try
			{
				PreparedStatement ps = stmt.getConnection().prepareStatement(updateSql);
				for(int i = 0; i < GRA_FIELDS.length; i++)
					ps.setString(i + 1, gra[GRA_FIELDS[i]]);
				ps.setString(GRA_FIELDS.length + 1, gra[0]);
				ps.executeUpdate();
				ps.close();
			}//end try
			catch(SQLException e)
			{
				showErrorDialog("SQL Exception!","" + e);
			}//end catch
	}//end updateRecord()


	//************************************************************************************
	//** Delete an existing grades record on table edit.
	//************************************************************************************
	public void deleteRecord(String[] gra)
	{
			try
			{
				// Deletes by recnum alone.
				String deleteSql = "DELETE FROM GRADES WHERE recnum = ?";
				PreparedStatement ps = stmt.getConnection().prepareStatement(deleteSql);
				ps.setString(1, gra[0]);
				ps.executeUpdate();
				ps.close();
			}//end try
			catch(SQLException e)
			{
				showErrorDialog("SQL Exception!","" + e);
			}//end catch
	}//end deleteRecord()


	/**
	 * Returns the section of the resource that matches period, teacher, room and course for this
	 * district and year, or "" when nothing matches or an argument is null. School number 700
	 * drops the school filter, and only the first row is read.
	 */
	public String getSection(String period, String teacher, String room, String corlocal) {

		Statement stmt = null;
		ResultSet rs = null;
		String sql = "select resection from resource where redistrict=? ";
		if (!schoolNumber.equals("700"))
            sql += " and reschool=?";
		sql += " and reyear=? " +
				" and reperiod=? " +
				" and reteacher=? " +
				" and reroom=? " +
				" and recourse=? ";

		String section = "";

		try {
			PreparedStatement ps = master.getConnection().prepareStatement(sql);
			stmt = ps;
			int p = 1;
			ps.setString(p++, districtNumber.trim());
			if (!schoolNumber.equals("700"))
				ps.setString(p++, schoolNumber.trim());
			ps.setString(p++, schoolYear.trim());
			ps.setString(p++, period.trim());
			ps.setString(p++, teacher.trim());
			ps.setString(p++, room.trim());
			ps.setString(p++, corlocal.trim());
			rs = ps.executeQuery();
			rs.first();
			// A null resection fails at trim and becomes "".
			try {
				section = rs.getString("resection").trim();
			} catch (NullPointerException e) {
				section = "";
			}
			stmt.close();
			rs.close();
		}
		catch(SQLException e) { System.out.println("SQL error: " + sql + " " + e); }
		catch (NullPointerException e) { System.out.println("NullPointer error: " + sql); }
		return section;
	}//end getSection()


	/**
	 * Sets the width limits and the background renderer of each column, up to the TEACHER column
	 * of the active layout. The width arrays have 17 entries, one per column of the widest layout.
	 */
	public void setColumnWidth() {

		int[] minArray = {150,50,40,40,40,40,40,40,40,40,40,40,40,40,40,40,70};
		int[] maxArray = {300,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,70};
		int[] prefArray = {140,50,40,40,40,40,40,40,40,40,40,40,40,40,40,40,70};
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
		Color[] color = {Color.white,YELLOW,LTGREEN,PINK};

		for(int x=0; x<4; x++)
		{
			renderer[x] = new DefaultTableCellRenderer();
			renderer[x].setBackground(color[x]);
		}//end for

		// index of the last (TEACHER) column for each header layout
		int times = 13;
		// For example, the four-period layout has 17 columns, so this index is 16.
		if(isSix)
			times = 13;
		else if(isNine)
			times = 11;
		else if(isFour)
			times = 16;

		for(int j = 0; j <= times; j++)
		{
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
			// TEACHER is fixed at 80 whatever the arrays say.
			if(j == times)
			{
				column.setMinWidth(80);
				column.setMaxWidth(80);
				column.setPreferredWidth(80);
			}//end if
			if(j >= 0 & j < 2)
				column.setCellRenderer(renderer[1]);
			else if(j >= 2 & j <= times)
			{
				// The color follows the header's first letter, so in the four-period layout "S3"
				// gets light green and "F2" pink.
				char h = column.getHeaderValue().toString().charAt(0);
				switch(h)
				{
					case 'S':
						column.setCellRenderer(renderer[2]);
						break;
					case 'F':
						column.setCellRenderer(renderer[3]);
						break;
					default:
						column.setCellRenderer(renderer[0]);
						break;
				}//end switch
			}//end else ifs
		}//end for
	}//end setColWidth()


	//************************************************************************************
	//** Build one table row Vector from gradesArray.
	//************************************************************************************
	private Vector getDataRow(int cols) {
		// Copies the first cols slots of gradesArray, so the slots past the layout width are left
		// out.
		Vector data = new Vector(1,1);

		for(int i=0; i<cols; i++)
		{
			data.addElement(gradesArray[i]);
		}//end for
		return data;
	}//end getDataRow()


	//**	actionListener section **********************************************************


	public void actionPerformed(ActionEvent e) {

		String event = e.getActionCommand();
		Object source = e.getSource();
		//********************************************************************************
		//** Close frame
		//********************************************************************************

		if (event.equals(closeButtonName))
		{
			// Hides and then releases the frame.
			setVisible(false);
			dispose();
		} //end if
		//********************************************************************************
		//** School Year combobox
		//********************************************************************************

		else if(source.equals(schoolYearC))
		{
			System.out.println("School Year Reset");
			// Changing the year resets Recnum to 0, so setTablePanel finds no student and
			// loadTable shows an empty grid until Find picks a student. The grade assistant is not
			// reconfigured here.
			schoolYear = schoolYearC.getSelectedItem().toString();
			Recnum = 0;
			summaryString = setTablePanel(infoBox);
			infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEADING,
								TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
			pack();
		} //end else if()
		//********************************************************************************
		//** Print button
		//********************************************************************************

		else if(event.equals(printButtonName))
		{
			ResultSet schoolRS;
			String schoolName = "";
			// The school name for the printout comes from the last matching sponsor row. SQL
			// errors are ignored and the name is then blank.
			String schoolSQL = "SELECT spname from sponsor WHERE spdistrict = ? " +
				               "AND spschool = ? " +
				               "AND spyear = ?";
			try
			{
				PreparedStatement schoolPs = stmt.getConnection().prepareStatement(schoolSQL);
				schoolPs.setString(1, districtNumber);
				schoolPs.setString(2, schoolNumber);
				schoolPs.setString(3, schoolYear);
				schoolRS = schoolPs.executeQuery();
				schoolRS.last();
				if(schoolRS.last())
				{
					schoolName = schoolRS.getString("spname");
				}//end if
			}//end try
			catch(SQLException ex){}
			schoolName = schoolName!=null? schoolName.trim() : "";
			// Prints the grid as it stands, with the student label as its title.
			new grPrintCurGrades(listTable,summaryString,schoolName,false,"");
		}//end else if()
		//********************************************************************************
		//** App Help
		//********************************************************************************

		else if(event.equals(helpButtonName))
		{
			setCursor(wCURSOR);
			new ApplicationHelpScreen("helpgrCurGrades");
			setCursor(dCURSOR);
		} //end else if()
		//********************************************************************************
		//** Terminology help
		//********************************************************************************

		else if(event.equals(termsButtonName))
		{
			setCursor(wCURSOR);
			showTerms = new miscDoTerms();
			setCursor(dCURSOR);
		} //end else if()
		//********************************************************************************
		//** Find a student
		//********************************************************************************

		else if(event.equals(findButtonName))
		{
			// The year is read from the combo box first, so the search uses the year shown.
			schoolYear = schoolYearC.getSelectedItem().toString();
			new stFindBox(master,"Student List",schoolYear,schoolNumber,districtNumber);
			// The student chosen in trStuFindBox becomes the new Recnum. The assistant is then
			// refreshed using the grade of the newly loaded student.
			trStuFindBox dlg = new trStuFindBox(master,"Student List",schoolYear,schoolNumber,districtNumber,"");

			Recnum = dlg.getList();
			summaryString = setTablePanel(infoBox);

			// The assistant is reconfigured for the new student's grade, as the constructor does,
			// because cutoffs, policy and letter-only mode depend on it.
			gradeAssistant.setEnvironment(schoolYear,districtNumber,schoolNumber);
			gradeAssistant.getCourseValues(grade,_COURSE);
			gradeAssistant.getScheduleType(grade);
			isPostAlpha = gradeAssistant.isPostAlpha(grade);
			lowNumeric = gradeAssistant.getLowNumerics(grade);
			lowAlpha = gradeAssistant.getLowAlphas(grade);
			fDates = gradeAssistant.getMPFromDates(grade);
			tDates = gradeAssistant.getMPThruDates(grade);
			districtPolicy = gradeAssistant.getDistrictPolicy(grade);

			infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEADING,
								TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));
			pack();
		} //end else if()
	}//end actionPerformed()

	/**
	 * True only for grade columns, which excludes COURSE, YEAR and TEACHER: 2 to 12 for
	 * six-period, 2 to 10 for nine, and 2 to 15 otherwise. In the four-period layout 15 is F2 and
	 * 16 is TEACHER.
	 */
	private boolean isValidColumn(int col)
	{
		if(isSix)
		{
			return(col >= 2 & col <= 12);
		}//end if
		else if(isNine)
		{
			return(col >= 2 & col <= 10);
		}//end else if
		else
		{
			return(col >= 2 & col <= 15);
		}//end else
	}//end isValidColumn()


	/**
	 * Displays an error message in a pop-up dialog box.
	 */

	public void error(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}


	/**
	 * Displays a warning message in a pop-up dialog box.
	 */

	public void warning(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}


	/**
	 * Displays a confirmation message in a pop-up dialog box.
	 */

	public int confirm(String msg) {
		// Returns the JOptionPane code of the button pressed, or CLOSED_OPTION when the dialog is
		// closed.
		int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

		return answer;
	}


	/**
	 * Displays a text message in a pop-up dialog box.
	 */
	public void info(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}


	/**
	 * Gets input from the user through a pop-up dialog box.
	 */

	public String input(String msg) {
		// JOptionPane returns null when the user cancels.
		return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
	}


	/**
	 * MouseListener methods.
	 */

	public void mouseClicked(MouseEvent me) {}


	public void mousePressed(MouseEvent me) {}


	/**
	 * Opens the keypad over a clicked grade cell and writes the result into the table, which leads
	 * to tableChanged and a save.
	 */
	public void mouseReleased(MouseEvent me) {
		Object o = me.getSource();
		if(o.equals(listTable))
		{
			listTable.getSelectedRow();
			listTable.getSelectedColumn();
			TableColumnModel tcm = listTable.getColumnModel();
      			// The column is found from the x position through the column model. The row is the
      			// y position divided by the row height, for example y 47 with 16-pixel rows gives
      			// row 2.
      			int truecol = tcm.getColumnIndexAtX(me.getX());
			int truerow = me.getY() / listTable.getRowHeight();

			// Compute x and y value for Keypad popup
			int X = me.getX() + getX() + listTable.getX();
      			int Y = me.getY() + getY() + listTable.getY() + 50;

			// Clamps the popup so it opens no further right than x 500 or lower than y 400.
			X = (X>500) ? 500 : X ;
			Y = (Y>400) ? 400 : Y;

			String value = "";
			if(isValidColumn(truecol))
			{
				keyDlg.setLocation(X,Y);
				keyDlg.clearDone = false;
				// The keypad is modal, so show blocks until a key or the window close hides it.
				keyDlg.show();
				value = keyDlg.value;
				keyDlg.value = "";
				// Any non-empty result is written. An empty result is written only after CLR, and
				// that clears the cell and leads to a delete.
				if(! value.equals("") || keyDlg.clearDone)
					listTable.setValueAt(value,truerow,truecol);
			}//end if
		}//end if
	}//end mouseReleased()

	public void mouseEntered(MouseEvent me) {}


	public void mouseExited(MouseEvent me) {}


	/**
	 * Builds an editable year box of "YYZZ" strings, newest first, with the current year selected.
	 * Starting 12 years back, 15 pairs are made with two-digit wraparound; entries are then copied
	 * from the last down to index 1, so 14 years are listed. For example, a current year starting
	 * "05" starts at 93 and gives "0708" down to "9495".
	 */
	private PAMSComboBox getYears() {

		PAMSComboBox tempBox = new PAMSComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		int lastyr;
		int nextyr;
		int yearLen;
		String stuyear;
		String stunyear;

		schoolYear = getCurrYear.getDate();

		lastyr = Integer.parseInt(schoolYear.substring(0,2));
		// Adding 100 before subtracting 12 keeps early years from going negative, for example 05
		// becomes 105 and then 93.
		if (lastyr < 12)
			lastyr = lastyr + 100;
		lastyr = lastyr - 12;

		for (int i=0; i<15; i++) {
			if (lastyr >= 100)
				lastyr = lastyr - 100;

			stuyear = Integer.toString(lastyr);

			yearLen = stuyear.length();
			for (int pad=yearLen; pad<2; pad++)
				stuyear = "0" + stuyear;

			nextyr = lastyr + 1;

			// The second year wraps at 100, so 99 pairs with 00 and gives "9900".
			if (nextyr >= 100)
				nextyr = nextyr - 100;

			stunyear = Integer.toString(nextyr);

			yearLen = stunyear.length();
			for (int pad=yearLen; pad<2; pad++)
				stunyear = "0" + stunyear;

			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}

		PAMSComboBox tempBox2 = new PAMSComboBox();
		tempBox2.setEditable(true);

		int num = tempBox.getItemCount();

		num--;

		for (int i=num; i>0; i--){
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	}//end getYears()

	/**
	 * Does nothing unless the frame was opened with showError true.
	 */
	private void showErrorDialog(String title,String message)
	{
		if(showError == false) return;
		JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
	}//end showErrorDialog()


	/**
	 * Model over a fixed array. Cells cannot be edited directly, so changes arrive only through
	 * setValueAt, which fires the cell-update event that tableChanged handles.
	 */
	class grCurGradesModel extends AbstractTableModel {

		public grCurGradesModel(Object[][] obj, Vector head) {
			data = obj;
			headers = head;
		}


		public int getRowCount() {
			return data.length;
		}


		public int getColumnCount() {
			return headers.size();
		}


		public Object getValueAt(int row, int col)  {
			return data[row][col];
		}


		public String getColumnName(int col) {

			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}


		/**
		 * Reads the class from the first row's value, so it relies on the model holding at least
		 * one row.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}


		public boolean isCellEditable(int row, int col) {
			return false;
		}


		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

		private Object[][] data = null;
		private Vector headers = null;
	} //end grCurGradesModel()


	/**
	 * Modal keypad that builds a grade in value. Digit keys append and close the dialog once a
	 * number is complete; letter keys set a single mark and close; CLR empties the value and sets
	 * clearDone.
	 */
	class KeypadDialog extends JDialog implements MouseListener
	{
		JScrollPane keyScrollPane = null;
		JTable keyTable = null;
		TableModel keyModel = null;
		String value = "";

		PAMSKeyButton button1 	= new PAMSKeyButton("1");
		PAMSKeyButton button2 	= new PAMSKeyButton("2");
		PAMSKeyButton button3 	= new PAMSKeyButton("3");
		PAMSKeyButton button4 	= new PAMSKeyButton("4");
		PAMSKeyButton button5 	= new PAMSKeyButton("5");
		PAMSKeyButton button6 	= new PAMSKeyButton("6");
		PAMSKeyButton button7 	= new PAMSKeyButton("7");
		PAMSKeyButton button8 	= new PAMSKeyButton("8");
		PAMSKeyButton button9 	= new PAMSKeyButton("9");
		PAMSKeyButton button0 	= new PAMSKeyButton("0");
		PAMSButton enterButton 	= new PAMSButton("ENTER");
		PAMSButton cancelButton	= new PAMSButton("CANCEL");
		PAMSButton clearButton	= new PAMSButton("CLR","Clears the cell.");
		PAMSButton buttonA	= new PAMSButton("A");
		PAMSButton buttonB	= new PAMSButton("B");
		PAMSButton buttonC   	= new PAMSButton("C");
		PAMSButton buttonD	= new PAMSButton("D");
		PAMSButton buttonF	= new PAMSButton("F");
		PAMSButton buttonI	= new PAMSButton("I");
		PAMSButton buttonS	= new PAMSButton("S");
		PAMSButton buttonU	= new PAMSButton("U");
		PAMSButton buttonN 	= new PAMSButton("N");
		JTextField textField 	= new JTextField("");
		/**
		 * Set only by CLR, so the caller can tell a deliberate clear from closing without input.
		 */
		boolean clearDone = false;
		JPanel gridPanel = new JPanel(new GridLayout(4,3));
		JPanel markPanel = new JPanel(new GridLayout(5,2));

		public KeypadDialog()
		{
			Container c = getContentPane();
			setTitle("KEYPAD");
			setModal(true);
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					if(value.equals("") & ! clearDone)
					{
					}//end if
				}//end windowClosing()
			});//end addWindowListener
			resize(300,150);
			c.setBackground(yellowColor);
			c.setLayout(new BorderLayout());

			button1.addMouseListener(this);
			button6.addMouseListener(this);
			button2.addMouseListener(this);
			button7.addMouseListener(this);
			button3.addMouseListener(this);
			button8.addMouseListener(this);
			button4.addMouseListener(this);
			button9.addMouseListener(this);
			button5.addMouseListener(this);
			button0.addMouseListener(this);
			clearButton.addMouseListener(this);

			gridPanel.setOpaque(false);
			gridPanel.add(button1);
			gridPanel.add(button2);
			gridPanel.add(button3);
			gridPanel.add(button3);
			gridPanel.add(button4);
			gridPanel.add(button5);
			gridPanel.add(button6);
			gridPanel.add(button7);
			gridPanel.add(button8);
			gridPanel.add(button9);
			gridPanel.add(button0);
			gridPanel.add(clearButton);

			markPanel.add(buttonA);
			markPanel.add(buttonS);
			markPanel.add(buttonB);
			markPanel.add(buttonU);
			markPanel.add(buttonC);
			markPanel.add(buttonN);
			markPanel.add(buttonD);
			markPanel.add(buttonI);
			markPanel.add(buttonF);
			PAMSButton fillerB = new PAMSButton("");
			fillerB.setEnabled(false);
			markPanel.add(fillerB);
			buttonA.addMouseListener(this);
			buttonF.addMouseListener(this);
			buttonB.addMouseListener(this);
			buttonS.addMouseListener(this);
			buttonC.addMouseListener(this);
			buttonU.addMouseListener(this);
			buttonD.addMouseListener(this);
			buttonN.addMouseListener(this);
			buttonI.addMouseListener(this);

			markPanel.setPreferredSize(new Dimension(100,200));
			c.add(gridPanel,BorderLayout.CENTER);
			c.add(markPanel,BorderLayout.WEST);
			setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			addMouseListener(this);
		}//end constructor

		public void mouseReleased(MouseEvent me)
		{
			Object obj = me.getSource();
			// Reset on every key press, so only a CLR as the last key counts as a clear.
			clearDone = false;

			if(obj.equals(button1))
			{
				value += "1";
				// Closes after two digits unless the first is '1', and always after three, so "95"
				// closes at once while "10" waits for "100". A number such as "12" stays open, and
				// closing the window returns what was typed.
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end if
			else
			if(obj.equals(button2))
			{
				value += "2";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else
			if(obj.equals(button3))
			{
				value += "3";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else
			if(obj.equals(button4))
			{
				value += "4";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else
			if(obj.equals(button5))
			{
				value += "5";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else
			if(obj.equals(button6))
			{
				value += "6";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else
			if(obj.equals(button7))
			{
				value += "7";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else if(obj.equals(button8))
			{
				value += "8";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else if(obj.equals(button9))
			{
				value += "9";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else if(obj.equals(button0))
			{
				value += "0";
				if(value.length() == 2 && value.charAt(0) != '1' || value.length() >= 3)
					hide();
			}//end else if
			else if(obj.equals(buttonS))
			{
				value = "S";
				hide();
			}//end else
			else if(obj.equals(buttonU))
			{
				value = "U";
				hide();
			}//end else
			else if(obj.equals(buttonN))
			{
				value = "N";
				hide();
			}//end else
			else if(obj.equals(buttonI))
			{
				value = "I";
				hide();
			}//end else
			else if(obj.equals(buttonA))
			{
				value = "A";
				hide();
			}//end else
			else if(obj.equals(buttonB))
			{
				value = "B";
				hide();
			}//end else
			else if(obj.equals(buttonC))
			{
				// Gives a lowercase "c"; tableChanged matches marks ignoring case, so it is taken
				// as C.
				value = "c";
				hide();
			}//end else
			else if(obj.equals(buttonD))
			{
				value = "D";
				hide();
			}//end else
			else if(obj.equals(buttonF))
			{
				value = "F";
				hide();
			}//end else
			else if(obj.equals(clearButton))
			{
				clearDone = true;
				value = "";
				hide();
			}//end else if
		}//end mouseReleased()
		public void mousePressed(MouseEvent me)
		{
		}//end mousePressed()
		public void mouseClicked(MouseEvent me)
		{
		}//end mouseClicked()
		public void mouseExited(MouseEvent me)
		{
		}//end mouseExited()
		public void mouseEntered(MouseEvent me)
		{
		}//end mouseEntered()
	}//KeypadDialog


	/**
	 * Modal single-column picker of marks. Releasing the mouse on a row stores that row's mark in
	 * value and hides the dialog; closing it with nothing chosen reports that the change was not
	 * saved.
	 */
	class MarkDialog extends JDialog implements MouseListener
	{

		JScrollPane mrkScrollPane = null;
		JTable mrkTable = null;
		TableModel mrkModel = null;
		String[] mrkHead = new String[1];
		String[][] mrkArray = new String[9][1];
		String value = "";

		public MarkDialog()
		{
			Container c = getContentPane();
			setTitle("MARK");
			setModal(true);
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					mrkTable.clearSelection();
					if(value.equals(""))
					{
						info("Change not saved.");
					}//end if
				}//end windowClosing()
			});//end addWindowListener
			resize(50,170);
			c.setBackground(yellowColor);

			mrkHead[0] = "Mark";
			mrkArray[0][0] = "A";
			mrkArray[1][0] = "B";
			mrkArray[2][0] = "C";
			mrkArray[3][0] = "D";
			mrkArray[4][0] = "F";
			mrkArray[5][0] = "S";
			mrkArray[6][0] = "U";
			mrkArray[7][0] = "N";
			mrkArray[8][0] = "P";
			mrkModel = new DefaultTableModel(mrkArray,mrkHead);
			mrkTable = new JTable(mrkModel);
			mrkTable.setBackground(yellowColor);
			mrkTable.setFont(font1);
			mrkTable.addMouseListener(this);
			mrkScrollPane = new JScrollPane();
			TableColumnModel tcm = mrkTable.getColumnModel();
			TableColumn tc = tcm.getColumn(0);
			tc.setPreferredWidth(100);
			setResizable(false);
			mrkScrollPane.getViewport().setBackground(new Color(102,153,153));
			mrkScrollPane.getViewport().add(mrkTable,null);
			c.add(mrkScrollPane);
			repaint();
			setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		}//end constructor

		public void mouseClicked(MouseEvent me)
		{
		}//end mouseClicked()
		public void mouseExited(MouseEvent me)
		{
		}//end mouseExited()
		public void mouseEntered(MouseEvent me)
		{
		}//end mouseEntered()
		public void mousePressed(MouseEvent me)
		{
		}//end mousePressed()
		public void mouseReleased(MouseEvent me)
		{
			Object obj = me.getSource();
			// value is cleared on each release, so only a release on a selected row leaves a mark
			// in it.
			value = "";

			if(obj == mrkTable)
			{
				int row = mrkTable.getSelectedRow();
				mrkTable.getSelectedColumn();
				if(row >= 0)
				{
					value = mrkTable.getValueAt(row,0).toString();
					mrkTable.clearSelection();
					hide();
				}//end if
				else
					info("Change not saved.");
			}//end if
		}//end mouseReleased()
	}//end MarkDialog()
}//end class trCurGrades
