/*
 * Provides a modal lookup dialog that, for one year and school, can list the distinct values of a
 * schedprd column, or of student names, in a one-column sortable table. QueryTime binds string
 * parameters to a prepared query and leaves the result in the shared myRS field, which FillChoices
 * then walks row by row. SearchType selects the mode: "KEYNAME" lists last, first and middle
 * names, and any other value is used as the column name. The dialog itself shows three coloured
 * strip panels over a FIND button and listens for typed keys.
 */
package pams.courses;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.SchedulerDB.SchedulerDB;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.sched.UsersSchedprdEditor;

public class NewRecFrame extends JDialog implements KeyListener
{

	BorderLayout borderLayout1 = new BorderLayout();
	private JButton SaverB = new JButton("FIND");
	private Color panelbg = new Color(102, 153, 153);

	private JPanel TopAlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private JPanel BtmAlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));

	private JPanel SetupPanel = new JPanel(new BorderLayout());
	private JPanel AlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));

	private JPanel ListPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	/**
	 * Either "KEYNAME" or a column name. It is placed directly into the SQL text, and FillChoices
	 * also copies it to UsersSchedprdEditor.PrimaryLook.
	 */
	private String SearchType = "sctea";

	private SchedulerDB dataBase = null;

	private String FormerCheck = "";

	private int maxRow = 0;

	/**
	 * QueryTime writes this and FillChoices reads it; a failed query leaves the previous result in
	 * place.
	 */
	private ResultSet myRS;
	private Statement stmt;

	public static Color yellowColor = new Color(250, 251, 206);
	public Color lightGreenColor = new Color(204, 255, 204);
	public Color lightBlueColor = new Color(204, 255, 255);

	private Frame miscf = null;
	public static boolean ListFillNotDone = true;

	private boolean ClickLast = false;

	// items for the proportionate table section of the dialog box

	private JDialog myDialog;

	private BorderLayout borderLayout2 = new BorderLayout();
	private String[] StringSelection =
	{
		"Selection List"
	};

	/**
	 * The model starts with one empty row, which TrueRowCount = 1 accounts for, so the first fill
	 * removes it.
	 */
	private DefaultTableModel model = new DefaultTableModel(StringSelection, 1);
	private TableSorter sorter = new TableSorter(model);
	private JTable NameList = new JTable(sorter);

	private JScrollPane ListScroll = new JScrollPane(NameList);

	private int counter = -1;

	private int TrueRowCount = 1;

	private String CurrentYear;
	private String SchoolNum;

	/**
	 * Only Year and SchoolNumber are kept; the course fields are accepted but not referenced here.
	 */
	public NewRecFrame(Frame frame, String title, boolean modal, String Year, String SchoolNumber, 
			JComboBox CourseGradeFromC,
			JTextField CourseNameT,
			JTextField CourseCreditC,
			JComboBox HonorDummyC,
			JComboBox CourseStdC,
			JComboBox NumSemeDummyC,
			JComboBox NumClassPdsDummyC,
			JTextField CourseClstT,
			JComboBox ShownCodeC,
			JComboBox ShownStateC,
			JTextField CourseLocalNumT,
			JComboBox PrioritiesC,
			JTextField CoursePrereq3T,
			JTextField CoursePrereq4T,
			JTextField CourseSchoolT)
		{
		super(frame, title, modal);
		setModal(true);
		setResizable(true);
		setSize(new Dimension(190, 210));
		getContentPane().setLayout(borderLayout2);
		// setBounds overrides the earlier setSize. The pack below then replaces the size again
		// with the preferred size, leaving the position at 75, 75.
		setBounds(75, 75, 250, 300);

		AlphaClick.setBackground(panelbg);
		TopAlphaClick.setBackground(panelbg);
		BtmAlphaClick.setBackground(panelbg);

		ListPanel.setBackground(panelbg);

		AlphaClick.setToolTipText("Click to Search ListView");
		TopAlphaClick.setToolTipText("Click to Search ListView");
		BtmAlphaClick.setToolTipText("Click to Search ListView");
		ListPanel.setToolTipText("Click to Select Name");

		CurrentYear = Year;
		SchoolNum = SchoolNumber;

		JPanel MainPanel = new JPanel(new GridLayout(3, 1));

		MainPanel.add(TopAlphaClick);
		MainPanel.add(AlphaClick);
		MainPanel.add(BtmAlphaClick);
		MainPanel.addKeyListener(this);

		ListPanel.add(SaverB);

		getContentPane().add(MainPanel, BorderLayout.NORTH);
		getContentPane().add(ListPanel, BorderLayout.CENTER);

		addKeyListener(this);

		try
			{
			pack();
			}

		catch (Exception sqle)
			{
			String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
			System.out.println(message3);
			}
		}
	
	public NewRecFrame()
		{
		}

	// runs the query with the given values bound to its '?' placeholders
	void QueryTime(String Query, String... params)
		{	
		// Parameters are bound as strings in order to 1-based indices, so for "scyear = ? and
		// scschool = ?" with (Year, SchoolNumber), index 1 gets Year and index 2 gets
		// SchoolNumber. On a SQLException it prints each exception in the chain and returns
		// without changing myRS.
		PreparedStatement pstmt = null;
		try
			{
			pstmt = PAMSFrame.getConnection().prepareStatement(Query);
			for (int p = 0; p < params.length; p++)
				{
				pstmt.setString(p + 1, params[p]);
				}
			stmt = pstmt;
			}

		catch (SQLException e)
			{
			SQLException ex = e;
			while (ex != null)
				{
				String message3 = "SQL Exception Query Time: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
				}
			return;
			}
		try
			{
			myRS = pstmt.executeQuery();
			}
		catch (SQLException e)
			{	
			SQLException ex = e;
			while (ex != null)
				{
				String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
				}	
			return;
			}

		}

	public void keyTyped(KeyEvent ke)
		{

		NameList.disable();

		if (ke.getKeyChar() == 'a')
			{

			} // if a has been pushed, aka 'a'

		else
			{

			if (ke.getKeyChar() == 'A')
				{

				} // if A has been pushed
			}

		}

	public void keyReleased(KeyEvent ke)
		{
		}

	public void keyPressed(KeyEvent ke)
		{
		}

	/**
	 * Rebuilds the table: it clears the rows counted in TrueRowCount, runs the year/school query
	 * for SearchType, then adds each value that differs from the one before it. Since the query is
	 * sorted, equal values sit together, which yields one row per distinct value.
	 */
	private void FillChoices(String Year, String SchoolNumber)
		{
	

		String QueryS = "";

		// Removes exactly TrueRowCount rows from the top. The count must match the model, because
		// removeRow(0) on an empty model throws.
		for (int m = 0; m < TrueRowCount; m++)
			{
			model.removeRow(0);
			}
		TrueRowCount = 0;

		if (SearchType.equals("KEYNAME"))
			{
			// Sorting by last, first and middle name keeps identical names adjacent for the
			// duplicate check below.
			QueryS = "SELECT sclname, scfsname, scmidname FROM schedprd WHERE scyear = ? and scschool = ? ORDER BY " + "sclname, scfsname, scmidname, scsidno";
			}

		else
			{
			QueryS = "SELECT " + SearchType + " FROM schedprd WHERE scyear = ? and scschool = ? ORDER BY " + SearchType;
			}

		QueryTime(QueryS, Year, SchoolNumber);

		try
			{
			// first() and the later rewind need a result set that can move backwards. With no
			// rows, first() returns false and the reads that follow fail.
			myRS.first();

			String teacher = "";
			String last = "";
			String mid = "";
			String first = "";

			UsersSchedprdEditor.PrimaryLook = SearchType;

			if (SearchType.equals("KEYNAME"))
				{

				try
					{
					last = myRS.getString("sclname");
					}

				catch (SQLException sqle)
					{
					String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message3);
					}

				try
					{
					mid = myRS.getString("scmidname");
					}

				catch (SQLException sqle)
					{
					String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message3);
					}

				try
					{
					first = myRS.getString("scfsname");
					}

				catch (SQLException sqle)
					{
					String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message3);
					}

				if (last != null)
					{
					last = last.trim();
					}

				if (first != null)
					{
					first = first.trim();
					}

				if (mid != null)
					{
					mid = mid.trim();
					}

				// On this first row a null name part is joined as the text "null"; the loop below
				// treats nulls differently.
				teacher = last + " " + first + " " + mid;
				} // if it is name

			else
				{
				teacher = myRS.getString(SearchType);
				}

			TrueRowCount = 0;
			
			int count = 0;

			// Counts the rows after the first: with 5 rows, next() succeeds 4 times, so count is 4
			// and maxRow becomes 5. first() then returns to row one.
			while (myRS.next())
				{
				count++;
				}
				
			myRS.first();
			maxRow = count + 1;
				
			String lastTeacher = "";
			String[] TeacherArray =
				{
				" "
				};

			// Runs count + 1 times, once per row: it adds the current value if it is new,
			// advances, then reads the next value. On the last pass next() moves past the end, so
			// that read fails; the exception is caught and the rows already added remain.
			for (int i = 1; i < count + 2; i++)
				{

				if (teacher != null)
					{

					// Consecutive duplicates are skipped, so values A, A, B give two rows, A and
					// B, and TrueRowCount 2. A null value adds no row.
					if (!teacher.equals(lastTeacher))
						{
						TeacherArray [0] = teacher;
						model.addRow(TeacherArray);
						TrueRowCount++;
						} // if the teacher is not equal to lastTeacher
					else
						{
						teacher = lastTeacher;
						}
					}

				// if the teacher is not null

				try
					{
					myRS.next();
					}

				catch (SQLException sqle)
					{
					String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message3);
					}

				lastTeacher = teacher;

				// Cleared so that a row whose name parts are all null gives an empty string rather
				// than the previous name.
				teacher = "";

				if (SearchType.equals("KEYNAME"))
					{

					try
						{
						last = myRS.getString("sclname");
						}

					catch (SQLException sqle)
						{
						String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
						System.out.println(message3);
						}

					try
						{
						mid = myRS.getString("scmidname");
						}

					catch (SQLException sqle)
						{
						String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
						System.out.println(message3);
						}

					try
						{
						first = myRS.getString("scfsname");
						}

					catch (SQLException sqle)
						{
						String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
						System.out.println(message3);
						}

					// trim spaces for space between names

					if (last != null)
						{
						// Last and first are joined only when both are non-null, and a non-null
						// middle name is appended after a space. So "Smith ", "Ann", null gives
						// "Smith Ann", while a null last name with middle "B" gives " B".
						last = last.trim();

						if (first != null)
							{
							first = first.trim();

							teacher = last + " " + first;
							}

						// if first not null
						}

					if (mid != null)
						{
						mid = mid.trim();

						teacher = teacher + " " + mid;
						}
					} // if it is name

				else
					{
					teacher = myRS.getString(SearchType);
					}

				} // for

			} // try

		catch (SQLException sqle)
			{
			String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
			System.out.println(message3);
			} // catch
		}

	// fill choices

	void jbInit() throws Exception
		{

		}

	}

	// class
