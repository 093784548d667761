/*
 * Shows a non-modal dialog listing one section's recorded term grades, one row per student, with
 * grade columns chosen by the marking-period scheme. The constructor creates a statement and calls
 * setTablePanel, which queries GRADES for the context's district, school, year and section and
 * folds consecutive records for the same student into gradesArray. Each finished student becomes a
 * Vector row, and loadTable wraps the rows and headers in a sortable JTable that setColumnWidth
 * then sizes and colours. The scheme flags are set at the start of setTablePanel and must be set
 * before createTableHeaders and setColumnWidth read them. Buttons hide the STUDENT column, rebuild
 * the table from the loaded rows, print it, or close the dialog.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.ui.UIButton;

public class grSectionGrades extends JDialog implements ActionListener
{
	/**
	 * Joined into the dialog title both by the constructor and by setScreenSize.
	 */
	private static String TITLE   = "Current Recorded Term Grades";
	private static String PROGRAM = "grSectionGrades";
	private static String VERSION = "03.30.09JM";

	private String closeButtonName   = "Close";
	private String printButtonName   = "Print";
	private String hideButtonName    = "Hide Name";
	private String restoreButtonName = "Restore";

	/**
	 * Token positions match gradesArray indexes: 0 is the student name, 1 the SIDNO, and grades
	 * start at 2. The six-period scheme fills indexes 2 through 12.
	 */
	public String listTableHeaders6 = "STUDENT,SIDNO,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1";

	/**
	 * The nine-week scheme fills indexes 2 through 10 of gradesArray.
	 */
	public String listTableHeaders9 = "STUDENT,SIDNO,P1,P2,E1,S1,P3,P4,E2,S2,F1";

	/**
	 * The 4x4 scheme fills indexes 2 through 15, with F1 at 8 and F2 at 15.
	 */
	public String listTableHeaders4 = "STUDENT,SIDNO,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2";

	/**
	 * The 4.5 scheme fills indexes 2 through 19, the widest layout at 20 columns.
	 */
	public String listTableHeaders8 = "STUDENT,SIDNO,P1,P2,E1,S1,P3,P4,E2,S2,F1,P5,P6,E3,S3,P7,P8,E4,S4,F2";

	/**
	 * GREEN is the panel background and YELLOW the root background and the name/SIDNO cells.
	 * LTGREEN marks S columns and PINK marks F columns.
	 */
	private final static Color GREEN    = new Color(102, 153, 153);
	private final static Color YELLOW   = new Color(250, 251, 206);
	private final static Color LTGREEN  = new Color(139, 229, 184);
	private final static Color PINK     = new Color(254,  82, 212);

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	
	private miscDoTerms showTerms;

	private ResultSet recnumRS = null;
	private String sidno = "";

	private Vector headers       = new Vector(1,1);
	private Vector rows          = new Vector(1,1);
	private Vector columns       = new Vector(1,1);
	/**
	 * Scratch row for the student currently being read. Its 22 slots exceed the largest header
	 * count (20), and getDataRow copies only the leading slots.
	 */
	private String [] gradesArray = new String[22];

	private JScrollPane tableScroll;
	private JTable listTable;
	private TableColumn column;

	private Statement  stmt;
	private String summaryString;
	private String querystrSQL;
	private String grade;
	private ResultSet rs;

	private Toolkit tk = Toolkit.getDefaultToolkit();
	private int screenHeight;
	private int screenWidth = 0;

	private grSectionGradesModel tableModel;

	private Container rootPane;

	private JPanel infoPane;

	private Box infoBox;

	/**
	 * At most one flag is true. setTablePanel resets and sets them on every load, and
	 * createTableHeaders and setColumnWidth branch on them.
	 */
	private boolean isSix  = false;
	private boolean isNine = false;
	private boolean isFour = false;
	private boolean isEight = false;

	private grContext context;

	/**
	*  Constructor
	*/
	public grSectionGrades(JFrame parent, grContext context)
	{
		super(parent, TITLE + "                                                   " + PROGRAM + " " +  VERSION, false);
		this.context = context;
		rootPane = this.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);
		infoBox =  new Box(BoxLayout.Y_AXIS);
		Box buttonBox = new Box(BoxLayout.X_AXIS);

		getConnection();

		// This first build runs before setScreenSize, so loadTable computes its viewport from zero
		// screen sizes. setTablePanelLoaded at the end of the constructor rebuilds the table with
		// the real sizes.
		summaryString = setTablePanel(infoBox);

		UIButton hideButton   = new UIButton(hideButtonName);
		hideButton.setMnemonic('h');
		hideButton.addActionListener(this);
		
		UIButton restoreButton   = new UIButton(restoreButtonName);
		restoreButton.setMnemonic('r');
		restoreButton.addActionListener(this);
		
		UIButton printButton   = new UIButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);
		
		UIButton closeButton   = new UIButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);
		
		buttonBox.add(hideButton);
		buttonBox.add(restoreButton);
		buttonBox.add(printButton);
		buttonBox.add(closeButton);

		infoPane = new JPanel();
		// The border title carries the teacher, course and section summary returned by
		// setTablePanel.
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString ,TitledBorder.LEADING ,TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow ));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		rootPane.add(infoPane);

		rootPane.add(buttonBox);

		setScreenSize();
		// Re-queries and rebuilds now that screenWidth and screenHeight are known, so the table
		// viewport fits the dialog.
		setTablePanelLoaded();
		
		setVisible(true);
	}

	/**
	* Size the dialog to the screen.
	*/
	public void setScreenSize()
	{
		// Trims one twenty-fifth off the height. For example, a 1080-pixel screen gives 1080 - 43
		// = 1037.
		screenHeight = (int)tk.getScreenSize().getHeight();
		screenWidth  = (int)tk.getScreenSize().getWidth();
		screenHeight = screenHeight - screenHeight/25;
		setSize(screenWidth, screenHeight);	
		setTitle (TITLE + " - " + PROGRAM + ":"  +  VERSION);
	}

	/*********************************************************************************
	* Create a global connection/statement.
	**********************************************************************************/
	private void getConnection()
	{
		try
		{
			// If creation fails, the error dialog is shown and stmt stays null.
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch(SQLException e)
		{
			showErrorDialog("Error creating statement!", e.getMessage());
		}
	}

	/*****************************************************************************************************
	*  Reload the table panel and refresh the titled border.
	*****************************************************************************************************/
	private void setTablePanelLoaded()
	{
		// Replaces the border as well as the table, so the title always matches the summary of the
		// latest load.
		summaryString = setTablePanel(infoBox);
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString ,TitledBorder.LEADING ,TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow ));
	}

	/*****************************************************************************************************
	*  Routine to set the table panel.
	*****************************************************************************************************/
	private String setTablePanel(Box infoBox)
	{
		String value   = "";
		String type    = "";
		String period  = "";
		String course  = "";
		String totgp   = "";
		String mark    = "";
		String gpny    = "";
		String lname   = "";
		String fname   = "";
		String sname   = "";
		String mname   = "";
		String fullName    = "";
		String tmpFullName = "";
		String sidno   = "";
		String tmpSidno  = "";

		isSix  = false;
		isNine = false;
		isFour = false;
		isEight = false;

		// The scheme is picked by substring of the marking period name, testing Six, Nine, 4x4 and
		// 4.5 in that order. If the name contains none of them, all flags stay false: the
		// six-period headers are used and every grade cell stays empty.
		if(context.getMarkingPeriodName().indexOf("Six") > -1 )
		{
			isSix = true;
		}
		else if(context.getMarkingPeriodName().indexOf("Nine")  > -1 )
		{
			isNine = true;
		}
		else if(context.getMarkingPeriodName().indexOf("4x4")  > -1 )
		{
			isFour = true;
		}
		else if(context.getMarkingPeriodName().indexOf("4.5")  > -1 )
		{
			isEight = true;
		}

		// rows is replaced so repeated loads do not accumulate students. numCols, taken from the
		// rebuilt headers, fixes the width of every row.
		rows = new Vector(1,1);

		createTableHeaders();
		int numCols = headers.size();
		
		// The grouping below emits a row each time SIDNO differs from the previous record, so it
		// expects a student's records to arrive together. This query orders them by name.
		String gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grtotgp,grmark,grgpny,grsidno,grlname, grfname, grsuffix, grmidname FROM GRADES WHERE grdistrict = ? AND " +
			"grschool = ? AND " +
			"grschyear = ? " +
			"AND grsection = ? " +
			"ORDER BY grlname, grfname, grsuffix, grmidname";

		try 
		{
			PreparedStatement gradesPs = PAMSFrame.getConnection().prepareStatement(gradeSQL);
			// Each context value is bound as a string through String.valueOf.
			gradesPs.setString(1, String.valueOf(context.getDistrict()));
			gradesPs.setString(2, String.valueOf(context.getSchool()));
			gradesPs.setString(3, String.valueOf(context.getYear()));
			gradesPs.setString(4, String.valueOf(context.getSection()));
			ResultSet gradesRs = gradesPs.executeQuery();
			while(gradesRs.next())
			{
				course = gradesRs.getString(1);
				type   = gradesRs.getString(2);
				period = gradesRs.getString(3);
				totgp  = gradesRs.getString(4);
				mark   = gradesRs.getString(5);
				gpny   = gradesRs.getString(6);
				sidno  = gradesRs.getString(7);
				lname  = gradesRs.getString(8);
				fname  = gradesRs.getString(9);
				sname  = gradesRs.getString(10);
				mname  = gradesRs.getString(11);

				// Null columns become empty strings, and the middle name shrinks to its initial.
				// For example, Smith/Jr/Ann/Marie gives "Smith Jr, Ann M.". With no suffix, "Smith
				// " is trimmed first, giving "Smith, Ann M.".
				lname  = (lname  != null) ?  lname.trim()     : "";
				fname  = (fname  != null) ?  fname.trim()     : "";
				sname  = (sname  != null) ?  sname.trim()     : "";
				mname  = (mname  != null && mname.length() > 0) ?  mname.substring(0,1) + "." : "";
				course = (course != null) ? course.trim()     : "";
				sidno  = (sidno  != null) ?  sidno.trim()     : "";
				type   = (type   != null) ?  type.trim()      : "";
				period = (period != null) ?  period.trim()    : "";
				totgp  = (totgp  != null) ?  totgp.trim()     : "";
				mark   = (mark   != null) ?  mark.trim()      : "";
				gpny   = (gpny   != null) ?  gpny.trim()      : "";

				// Each cell shows grade points and mark together, for example "88 B+".
				value = totgp + " " + mark;
				fullName = lname + " " + sname;
				fullName = fullName.trim() +  ", " + fname + " " + mname;

				// Only the first record finds tmpSidno empty. It clears the scratch row and starts
				// tracking that student.
				if(tmpSidno.equalsIgnoreCase(""))
				{
					for(int x = 0;x < 22; x++)
						gradesArray[x] = "";
					tmpSidno = sidno;
					tmpFullName = fullName;
				}

				// A new SIDNO closes the previous student. For records A, A, B, the third record
				// stores A's name and id in slots 0 and 1, appends A's row, clears the slots and
				// starts tracking B.
				if(!sidno.equalsIgnoreCase(tmpSidno))
				{
					gradesArray[0] = tmpFullName;
					gradesArray[1] = tmpSidno;
					rows.addElement(getDataRow(numCols));
					for(int x = 0;x < 22; x++)
						gradesArray[x] = "";
					tmpSidno = sidno;
					tmpFullName = fullName;
				}

				// The record type letter and period number select the column. A later record with
				// the same key overwrites the earlier value.
				if(isSix)
				{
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
				}
				else if(isNine)
				{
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
				}
				else if(isFour)
				{
					// In the 4x4 scheme, S and F records are keyed by gpny rather than period. F
					// with gpny 1 or 2 both land in F1 (index 8), and F with 3 or 4 both land in
					// F2 (index 15).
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
				}
				else if(isEight)
				{
					// In the 4.5 scheme, S and F records are also keyed by gpny. F with gpny 1 or
					// 2 goes to index 10, and F with 3 or 4 goes to index 19.
					if(type.equals("P") & period.equals("1"))
						gradesArray[2] = value;
					else if(type.equals("P") & period.equals("2"))
						gradesArray[3] = value;
					else if(type.equals("E") & period.equals("1"))
						gradesArray[4] = value;
					else if(type.equals("S") & gpny.equals("1"))
						gradesArray[5] = value;
					else if(type.equals("P") & period.equals("3"))
						gradesArray[6] = value;
					else if(type.equals("P") & period.equals("4"))
						gradesArray[7] = value;
					else if(type.equals("E") & period.equals("2"))
						gradesArray[8] = value;
					else if(type.equals("S") & gpny.equals("2"))
						gradesArray[9] = value;
					else if(type.equals("F") & gpny.equals("1"))
						gradesArray[10] = value;
					else if(type.equals("F") & gpny.equals("2"))
						gradesArray[10] = value;
					else if(type.equals("P") & period.equals("5"))
						gradesArray[11] = value;
					else if(type.equals("P") & period.equals("6"))
						gradesArray[12] = value;
					else if(type.equals("E") & period.equals("3"))
						gradesArray[13] = value;
					else if(type.equals("S") & gpny.equals("3"))
						gradesArray[14] = value;
					else if(type.equals("P") & period.equals("7"))
						gradesArray[15] = value;
					else if(type.equals("P") & period.equals("8"))
						gradesArray[16] = value;
					else if(type.equals("E") & period.equals("4"))
						gradesArray[17] = value;
					else if(type.equals("S") & gpny.equals("4"))
						gradesArray[18] = value;
					else if(type.equals("F") & gpny.equals("3"))
						gradesArray[19] = value;
					else if(type.equals("F") & gpny.equals("4"))
						gradesArray[19] = value;
				}
			}

			// No later SIDNO change triggers the last student's row, so it is appended here from
			// the final record's name and id.
			gradesArray[0] = fullName;
			gradesArray[1] = sidno;
			rows.addElement(getDataRow(numCols));
			for(int x = 0;x < 22; x++)
				gradesArray[x] = "";

			gradesRs.close();
			gradesRs = null;
			gradeSQL = null;
		}
		catch (SQLException e)
		{
			// The message includes the SQL text. loadTable still runs with whatever rows were
			// gathered before the failure.
			showErrorDialog("SQL Exception!", "" + e + "\n" + gradeSQL);
		}

		loadTable();

		// For example, "Jones - Algebra I [3]" becomes the border title and the print heading.
		return context.getTeacherName() + " - " +  context.getCourseName()   + " [" + context.getSection() + "]";

	}

	/*********************************************************************************************************
	*  Routine to load the table panel.
	*********************************************************************************************************/
	public void loadTable()
	{
		// Each call builds a new model, sorter, table and scroll pane from the current rows and
		// headers without re-querying. Restore relies on this to bring back a hidden column.
		infoBox.removeAll();
		// The row and header counts are passed so the model array matches the header width.
		Object [][] obj = objArray.fixVector(rows,rows.size(),headers.size());
		tableModel = new grSectionGradesModel(obj,headers);
		TableSorter sorter  = new TableSorter(tableModel);
		listTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(listTable,1);
		tableScroll = new JScrollPane(listTable);
		tableScroll.repaint();
		// Leaves 60 pixels of width and 160 of height for the border and the button row.
		listTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-60, screenHeight-160));
		// Auto-resize is turned off so the fixed widths set in setColumnWidth hold and wide
		// layouts scroll horizontally.
		listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setColumnWidth();
		infoBox.add(tableScroll);
		infoBox.repaint();
		setVisible(true);
	}

	/*********************************************************************************************
	*  Create the grade table headers
	*********************************************************************************************/
	public void createTableHeaders()
	{
		StringTokenizer str = null;
		// Cleared before refilling so headers always reflects only the current scheme.
		headers.removeAllElements();

		if(isSix)
		{
			str = new StringTokenizer(listTableHeaders6,",");
		}
		else if (isNine)
		{
			str = new StringTokenizer(listTableHeaders9,",");
		}
		else if (isFour)
		{
			str = new StringTokenizer(listTableHeaders4,",");
		}
		else if (isEight)
		{
			str = new StringTokenizer(listTableHeaders8,",");
		}
		else
		{
			str = new StringTokenizer(listTableHeaders6,",");
		}

		int len = str.countTokens();
		for(int ii = 0; ii < len;ii++)
		{
			String s = str.nextToken();
			// Blank or null tokens become empty header names, and the rest are trimmed.
			if(MiscFunctions.isEmptyOrNull(s))
			{
				s="";
			}
			else
			{
				s=s.trim();
			}
			headers.addElement(s);
		}
	}

	/*********************************************************************************************
	*  Set the column widths and colors based on the column header type
	*********************************************************************************************/
	public void setColumnWidth()
	{
		// Indexed by column position. Twenty entries cover the widest scheme, and only the first
		// column (STUDENT) may grow, up to 300 pixels.
		int [] minArray  = {150, 60,50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
		int [] maxArray  = {300, 60,60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60};
		int [] prefArray = {150, 60,50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};

		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
		Color[] color = {Color.white, YELLOW, LTGREEN, PINK};

		for(int x = 0; x < 4; x++)
		{
			renderer[x] = new DefaultTableCellRenderer();
			renderer[x].setBackground(color[x]);
		}

		// times is the index of the last column, one less than the header count: 13, 11, 16 and 20
		// headers give 12, 10, 15 and 19. An unmatched scheme keeps 12 to fit the six-period
		// headers.
		int times = 12;

		if(isSix)
			times = 12;
		else if(isNine)
			times = 10;
		else if(isFour)
			times = 15;
		else if(isEight)
			times = 19;

		for(int j=0; j<=times; j++)
		{
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);

			// Name and SIDNO cells are yellow. Grade columns are coloured by the first letter of
			// their header: F pink, S light green, and P or E white.
			if(j>=0 & j<2)
			{
				column.setCellRenderer(renderer[1]);
			}
			else if(j>=2 & j<=times)
			{
				char h = column.getHeaderValue().toString().charAt(0);

				switch(h)
				{
					case 'F':
						column.setCellRenderer(renderer[3]);
						break;
					case 'S':
						column.setCellRenderer(renderer[2]);
						break;
					default:
						column.setCellRenderer(renderer[0]);
				}
			}
		}
	}

	/********************************************************************************
	*   Routine - build Vector of columns.
	********************************************************************************/
	private Vector getDataRow(int cols)
	{
		// Copies the first cols slots of gradesArray, so the row width always equals the header
		// count.
		Vector data = new Vector(1,1);
		for(int i=0; i<cols; i++)
		{
			data.addElement(gradesArray[i]);
		}
		return data;
	}

	/*************************************************************************
	*  Routine to capture button commands.
	*************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// Dispatches by comparing the action command with the button names.
		String event = e.getActionCommand();
		e.getSource();

		if(event.equals (closeButtonName))
		{
			cleanup();
			setVisible(false);
			dispose();
		}
		else if(event.equals (hideButtonName))
		{
			// Removes the column from the view's column model only, so the model data stays and
			// Restore can rebuild it. If no column is named STUDENT, nothing changes.
			int columnCount = listTable.getColumnCount();
			for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
			{
				if (listTable.getColumnName(columnIndex).equals("STUDENT"))
				{
					listTable.removeColumn(listTable.getColumnModel().getColumn(columnIndex));
					break;
				}
			}
		}
		else if(event.equals (restoreButtonName))
		{
			loadTable();
		}
		else if(event.equals (printButtonName))
		{
			// Passes the table as currently shown, so a hidden STUDENT column stays out of what is
			// printed.
			new grPrintCurGrades(listTable, summaryString, context.getSchoolName(), true, "");
		}
	}

	/*****************************************************************************************
	*  Show an error dialog
	******************************************************************************************/
	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this,
			message ,
			title,
			JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Called by Close just before the dialog is hidden and disposed.
	 */
	public void cleanup()
	{
	}
}
