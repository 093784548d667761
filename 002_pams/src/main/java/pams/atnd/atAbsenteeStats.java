/*
 * Builds a Swing report window that counts each student's attendance records by category over a
 * chosen date range, and lets the user print the list or print reward cards. The Setup dialog
 * reads saved choices from per-user preferences, falling back to a properties file. Its OK button
 * stores the choices in the frame's fields and calls begin, which runs loadStudents on a
 * background thread. loadStudents queries the student table and calls getAtVec for each student's
 * attendance rows. It classifies each row with getProperCode, convert_code_to_alpha, skipping and
 * isLate, then replaces the table model with one row per listed student plus a TOTAL row. The
 * checkbox column then drives print, which hands the checked rows to miscPrintFromTable2 for
 * printer or tab-delimited output, and drives the two reward-card actions, which test the category
 * flags loaded from a second properties file.
 */
package pams.atnd;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscColumnGroup;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;
import pams.sped.seRedExport;
import pams.stumaster.RewardCard;

/**
 * The Setup dialog writes the report parameters into these fields, and begin, loadStudents and the
 * button handlers read them later. A report therefore depends on Setup having filled the dates,
 * late range, grades and skip codes before OK calls begin.
 */
public class atAbsenteeStats extends JFrame implements MouseListener, ActionListener
{
	private Master master;
	private String district;
	private String year;
	private String Permit;
	/**
	 * Grade bounds as text from the grade combos ("-1", or "00" through "12"). They are bound into
	 * the student query, which compares them against to_number(stgrade,'00').
	 */
	private String gdFrom;
	private String gdThru;
	private String districtName;
	private String schoolName;
	private String school;
	/**
	 * Date range in MM-dd-yyyy form, bound into both the attendance query and the student query.
	 * dateTo also drops students whose stldate is on or before it.
	 */
	private String dateFrom;
	private String dateTo;
	/**
	 * Late window in "HH:MM" form. calculateLateMin turns it into lateFromMin and lateToMin before
	 * each run.
	 */
	private String lateFrom;
	private String lateTo;
	/**
	 * Space-separated one-character codes built by the skip dialog, for example "A C ". An
	 * attendance row whose alpha code equals one of them is not counted at all.
	 */
	private String skipCodes;
	/**
	 * Reward-card category flags loaded from txt/atAbsenteeStats_2.txt. If a flag is set and a
	 * checked student has any count in that category, the student gets message code -1 instead of
	 * 0.
	 */
	private boolean includeTardy;
	private boolean includeOther;
	private boolean includeSkip;
	private boolean includeMissedBus;
	private boolean includeISS;
	private boolean includeTotal;
	private boolean includeLate;
	private boolean includeLateTime;
	/**
	 * When true, every student returned by the student query is listed, even those with no counted
	 * records, whose count cells stay blank. When false, only students with at least one counted
	 * record get a row.
	 */
	private boolean reverse;
	private String query;
	/**
	 * Late window as minutes since midnight, for example "08:01" gives 481. isLate compares
	 * against both ends inclusively.
	 */
	private int lateFromMin;
	private int lateToMin;
	/**
	 * Prepared once by initPS and reused for every student in getAtVec, which rebinds all four
	 * parameters on each call.
	 */
	private PreparedStatement atndPS;
    private boolean hasKP;
	/**
	 * After a load, true sorts the table by column 0 and false sorts it by column 1; the value is
	 * restored from the saved setup.
	 */
	private boolean schoolOrder = true;

	public static final String VERSION = "07.27.11.01 AC";

	private secadd sec;
	private int tanfTotal;
	private int pkTotal;
	private int la4Total;
	private int flTotal;
	private int rlTotal;
	private int fpTotal;
	private int milTotal;

	private DecimalFormat df = new DecimalFormat(".00");
	private JTextField newFeeText;
	private JButton newFeeButton;
	private Container con;
	private String rewardMsg;
	private List distinctFees;
	private Vector data;
	/**
	 * Cleared by the frame's window-closing listener. loadStudents checks it before each student,
	 * so closing the window ends the loop early.
	 */
	private boolean continu = true;
	private JTable table;
	private TableSorter sort;
	/**
	 * Column headers shared by the live table and by print. Four identity columns come first, then
	 * a U/E pair for each of eight groups, so columns 4 to 19 hold counts. Those indices are
	 * hard-coded in initTable, loadStudents, the reward actions and print.
	 */
	private static Vector studentHead;
	private static Vector studentTips;
	/**
	 * Preferred widths indexed by column position. studentFormat reads only as many entries as the
	 * table has columns.
	 */
	private static int[]	studentWidths;
	private static int[]	studentDemoWidths;
	private Map valueMap;
	private static int numColumns = 0;
	private PreparedStatement determineFreePS;
	private PreparedStatement[] setFeePS;
	private JPanel buttonBar;
	private JButton quitButton;
	private JButton setupButton;
	private JButton termsButton;
	private JButton printButton;
	private JButton hideButton;
	private JButton selectButton;
	private JButton unselectButton;
	private JButton rewardButton;
	private JButton schoolButton;
	static {
		studentHead = new Vector();

		studentTips = new Vector();

		studentHead.add("SEL");
		studentTips.add("Select student for reward card printing.");

		studentHead.add("GD");
		studentTips.add("Grade");

		studentHead.add("Name");
		studentTips.add("Name of student");

		studentHead.add("Sidno");
		studentTips.add("Student Identification Number");

		// Skipped
        studentHead.add("U");
        studentTips.add("Grade level of student");

        studentHead.add("E");
        studentTips.add("");

        // Tardy
        studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

        // Late to school
        studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

        // Missed Bus
        studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

        // ISS/OSS
        studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

        // Other
		studentHead.add("U");
		studentTips.add("");

		studentHead.add("E");
		studentTips.add("");

		// Late time
		studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

		// Total
		studentHead.add("U");
        studentTips.add("");

        studentHead.add("E");
        studentTips.add("");

		// The first four widths are for the checkbox, grade, name and sidno columns; the count
		// columns that follow are 40 wide.
		studentWidths = new int[]{50,40,180,90,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,30,30,30,30};
	}
	private static int numFees;
	private static int TOTAL_COL;
	private String schoolNumberS;
	private String schoolDistrictS;
	private DataLink dlink;
	private JComboBox districtCombo;
	private miscPreferences myPreferences;
	private String LoginS;

	/**
	 * Checks access first; if the check fails, the constructor returns before any statement, table
	 * or dialog is built, leaving an empty frame object.
	 */
	public atAbsenteeStats(Master m)
	{
		master=m;
		dlink = new DataLink(master);
		// checkSecurity receives this array, and district, school and year are read back from its
		// first three entries after the check. The entry order must therefore stay as it is.
		Object[] info = {district, m.getSchool(), year, Permit, sec, new Boolean(false)};
		if (!scUtility.checkSecurity(master,"Attendance","Student Absentee Statistics",false,info))
		{
			return;
		}

		///////////////////////////////////////
		// initialize security parameters

		secadd thisAdd = new secadd(master,"Attendance","Student Absentee Statistics");

		// These security values later decide which schools the Setup dialog offers and which
		// preference record readSetup and saveSetup use.
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		this.LoginS = thisAdd.login;

		// now, make the variables
		// consistent with legacy
		// variable names.
		district = info[0].toString();
		school = info[1].toString();
		year = info[2].toString();

		// The window is built on the event dispatch thread. initPS runs first because getAtVec
		// needs atndPS, and showSetup runs last so the dialog opens over a built frame. Any
		// exception in these steps is shown through error.
		SwingUtilities.invokeLater(new Runnable()
        {
			public void run() {
				try
				{
					initPS();
					init();
					showSetup();
					setSize(800,570);
					repaint();
					validate();
				}
				catch(Exception e) { error(e); }
			}
		});
	}

	/**
	 * Prepares the attendance query with four parameters in the order sidno, start date, end date,
	 * district. Both date bounds are inclusive because the query uses >= and <=.
	 */
	private void initPS() throws Exception
	{
		String sql =
			"select * " +
			"from attendance " +
			"where atsidno = ? " +
			"and atrecdate >= to_date( ?, 'MM-dd-yyyy' ) " +
			"and atrecdate <= to_date( ?, 'MM-dd-yyyy' ) " +
			"and atdistrict = ?";

		atndPS = dlink.prepareStatement(sql, false);
	}

	/**
	 * Treats the text of year from index 6 onward as a year number and puts a fixed month-day
	 * prefix before it. Year text shorter than six characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private String detStartAtndDate(String year )
	{
		String y1 = year.substring(6);

		return "07-15-" + y1;
	}

	/**
	 * Like detStartAtndDate but adds one to the parsed year, so the end falls in the following
	 * year. Non-numeric text after index 6 throws NumberFormatException.
	 */
	private String detEndAtndDate(String year )
	{
		String y1 = year.substring(6);
		int y2 = Integer.parseInt(y1) + 1;

		return "06-01-" + y2;
	}

	/**
	 * Builds the main frame around the results table and the button bar.
	 */
	public void init()
	{
		// Add a window listener for close button
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
    			continu = false;
			}
		});

		con = getContentPane();
		setSize(800,570);
		setTitle("Student Absentee Statistics                      DST:" + district + "            " + VERSION + "    pams.atnd.atAbsenteeStats");
		initButtons();
		// initTable must run before the scroll pane below is created, because the scroll pane
		// wraps the table field.
		initTable();
		initButtons();
		con.setLayout(new BorderLayout(2,2));
		JScrollPane scroll = new JScrollPane(table);
		con.add(scroll,"Center");
		con.add(buttonBar,"South");
		show();
	}

	/**
	 * Creates the button bar. Every button reports to this frame's actionPerformed, which tells
	 * the buttons apart by object identity, so each field must still point at the button added to
	 * the bar.
	 */
	private void initButtons()
	{
		buttonBar = new JPanel(new FlowLayout());
		buttonBar.setBackground(scUtility.yellowColor);
		quitButton = new stButton("QUIT","Exit program");
		setupButton = new stButton("SETUP","Access setup");
		printButton = new stButton("PRINT","Print report");
		hideButton = new stButton("HIDE FEES","Print report");
		termsButton = new stButton("TERMS","Terms of usage");
		rewardButton = new stButton("PRINT REWARD CARD","Print reward cards for selected students");
		schoolButton = new stButton("PRINT SCHOOL NAME ON CARD","Print school name on cards");
        selectButton = new stButton("SELECT ALL","Select all for reward card printing");

		unselectButton = new stButton("UNSELECT ALL","Unselect all for reward card printing");

		quitButton.addActionListener(this);
		selectButton.addActionListener(this);
		rewardButton.addActionListener(this);
		schoolButton.addActionListener(this);
		unselectButton.addActionListener(this);
		setupButton.addActionListener(this);
		printButton.addActionListener(this);
		termsButton.addActionListener(this);
		hideButton.addActionListener(this);

		hideButton.setPreferredSize(new Dimension(75,28));
		selectButton.setPreferredSize(new Dimension(120,28));
		quitButton.setPreferredSize(new Dimension(55,28));
		selectButton.setPreferredSize(new Dimension(95,28));
		unselectButton.setPreferredSize(new Dimension(105,28));
		rewardButton.setPreferredSize(new Dimension(135,28));
		schoolButton.setPreferredSize(new Dimension(185,28));
		buttonBar.add(setupButton);
		buttonBar.add(printButton);
		buttonBar.add(rewardButton);
		buttonBar.add(schoolButton);
		buttonBar.add(selectButton);
		buttonBar.add(unselectButton);
		buttonBar.add(termsButton);
		buttonBar.add(quitButton);
	}

	/**
	 * The Setup constructor shows the dialog itself. Because the dialog is non-modal, this method
	 * returns at once, and a report runs only when the dialog's OK button calls begin.
	 */
	public void showSetup()
	{
		Setup setupDialog = new Setup();
		setTitle("Student Absentee Statistics                      DST:" + district + "            " + VERSION + "    pams.atnd.atAbsenteeStats");
	}

	/**
	 * A placeholder row gives the model its columns before any data exists, so the column groups
	 * and header listener can be attached now. loadStudents later swaps in the real model through
	 * the sorter.
	 */
	private void initTable()
	{
		Vector data = new Vector();
		Vector row = new Vector();
		for (int i=0;i<30;i++)
		{
			row.add("");
		}
		data.add(row);
		DefaultTableModel mod = new DefaultTableModel(data,studentHead);
		new miscTableHide(data,studentHead);
		sort = new TableSorter(mod);

		// Only column 0, the selection checkbox, is editable, so counts cannot be typed over. The
		// groupable header lets each U/E pair share one caption.
		table = new JTable(sort)
		{
			public boolean isCellEditable(int row,int col)
			{
				return col==0;
			}
			protected JTableHeader createDefaultTableHeader()
            {
           		return new miscGroupableTableHeader(columnModel);
            }
		};
		TableColumnModel cm = table.getColumnModel();
		int skipU = 0;
		int skipE = 0;
		int tardyU = 0;
		int tardyE = 0;
		int lateU = 0;
		int lateE = 0;
		int missedU = 0;
		int missedE = 0;
		int issU = 0;
		int issE = 0;
		int othU = 0;
		int othE = 0;

		// Each group spans one U column and one E column. These indices must stay in step with the
		// pair order in studentHead and with the counts written in loadStudents.
		miscColumnGroup g1 = new miscColumnGroup("Skipped");
		g1.add(cm.getColumn(4));
		g1.add(cm.getColumn(5));

		miscColumnGroup g2 = new miscColumnGroup("Tardy");
		g2.add(cm.getColumn(6));
		g2.add(cm.getColumn(7));

		miscColumnGroup g3 = new miscColumnGroup("Late To School");
		g3.add(cm.getColumn(8));
		g3.add(cm.getColumn(9));

		miscColumnGroup g4 = new miscColumnGroup("Missed Bus");
		g4.add(cm.getColumn(10));
		g4.add(cm.getColumn(11));

		miscColumnGroup g5 = new miscColumnGroup("ISS/OSS");
		g5.add(cm.getColumn(12));
		g5.add(cm.getColumn(13));

		miscColumnGroup g6 = new miscColumnGroup("Other");
		g6.add(cm.getColumn(14));
		g6.add(cm.getColumn(15));

		miscColumnGroup g7 = new miscColumnGroup("LATE TIME");
		g7.add(cm.getColumn(16));
		g7.add(cm.getColumn(17));

		miscColumnGroup g8 = new miscColumnGroup("Total");
		g8.add(cm.getColumn(18));
		g8.add(cm.getColumn(19));

		miscGroupableTableHeader header = (miscGroupableTableHeader)table.getTableHeader();
        header.addColumnGroup(g1);
        header.addColumnGroup(g2);
        header.addColumnGroup(g3);
        header.addColumnGroup(g4);
        header.addColumnGroup(g5);
        header.addColumnGroup(g6);
        header.addColumnGroup(g7);
        header.addColumnGroup(g8);

		JScrollPane scroll = new JScrollPane(table);
		getContentPane().add(scroll);
		setSize(400,120);
		// One entry per header column is passed to the sorter's header mouse listener.
		int[]		nColsA = new int[] {0,0,0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
		sort.sortLastRowBool = false;
		sort.addMouseListenerToHeaderInTable(table, nColsA);
		// Auto-resize is off so the preferred widths from studentFormat hold and wide tables
		// scroll horizontally.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		studentFormat();
	}

	/**
	 * Column 0 gets the checkbox renderer and editor, and every other column gets a plain renderer
	 * with the tooltip of the same index. begin calls this again after loading so the new model's
	 * columns are formatted too.
	 */
	private void studentFormat()
	{
		TableColumnModel tcm = table.getColumnModel();
		int size = tcm.getColumnCount();
		TableColumn tc = tcm.getColumn(0);
		scUtility.CheckBoxRenderer r = new scUtility.CheckBoxRenderer(Color.white);
		r.setToolTipText((String)studentTips.get(0));
		tc.setPreferredWidth(studentWidths[0]);
		tc.setCellEditor(scUtility.checkBoxEditor);
		tc.setCellRenderer(r);
		for (int i=1;i<size;i++)
		{
			tc = tcm.getColumn(i);
			DefaultTableCellRenderer r1 = new DefaultTableCellRenderer();
			r1.setToolTipText((String)studentTips.get(i));
			tc.setPreferredWidth(studentWidths[i]);
			tc.setCellRenderer(r1);
		}
	}

	/**
	 * For a click outside the checkbox column, opens the attendance detail popup for that row's
	 * student. The popup receives name (column 2), sidno (column 3), grade (column 1) and the
	 * current year, district and school.
	 */
	private void table_mouseReleased()
	{
		int row = table.getSelectedRow();
		int col = table.getSelectedColumn();
		if (col!=0)
		{
			String sidno = (String)table.getValueAt(row,3);
			Vector b = new Vector(1,1);
			PAMSComboBox PCB = new PAMSComboBox(b);
			AtPopupGrayBox box = new AtPopupGrayBox(PCB,table.getValueAt(row,2).toString(),sidno,table.getValueAt(row,1).toString(),year,false,master,district,school,null);
		}
		else
		{
			System.out.println("fdsvdsvwev");
		}
	}

	/**
	 * This method converts the lateFrom and lateTo variables from HH:MM format
	 * to minutes.
	 */
	private void calculateLateMin()
	{
		// Assumes a two-digit hour, a colon at index 2 and minutes after it. For example, "08:01"
		// gives 481 and "09:30" gives 570. Any other layout throws, and because begin calls this
		// first, the report does not start.
		String fromHr = lateFrom.substring(0,2);
		String fromMn = lateFrom.substring(3);
		lateFromMin = Integer.parseInt(fromHr)*60 + Integer.parseInt(fromMn);

		String toHr = lateTo.substring(0,2);
		String toMn = lateTo.substring(3);

		lateToMin = Integer.parseInt(toHr)*60 + Integer.parseInt(toMn);

	}

	/**
	 * Returns one 16-element vector per attendance record in the range, or an empty vector when
	 * there are none; it never returns null. In each vector, index 0 holds the record date, 1 the
	 * check-out time, 2 the out code, 3 the check-in time, 4 the in code, 5 the atdrexcd code, 9
	 * "Y" when excused, and 15 the out code again.
	 */
	private Vector getAtVec(String sidno,String dateFrom,String dateTo) throws Exception
	{
		Vector vec = new Vector();
		boolean isEx = false;
		atndPS.setString( 1, sidno );
		atndPS.setString( 2, dateFrom );
		atndPS.setString( 3, dateTo );
		atndPS.setString( 4, district );
		ResultSet rs =  atndPS.executeQuery();
		// first() tests for an empty result and beforeFirst() rewinds before the loop. Both cursor
		// moves need a scrollable result set.
		if (rs.first())
		{
			rs.beforeFirst();
			while (rs.next())
			{
				Vector row = new Vector();
				// String.valueOf turns a null column into the text "null", which is mapped back to
				// "" so later tests only need to check for blank.
				String icode = String.valueOf(rs.getString("atcicd")).trim();
				if(icode.equals("null")) { icode=""; }
				String ocode = String.valueOf(rs.getString("atcocd")).trim();
				if(ocode.equals("null")) { ocode=""; }
				String drcode = String.valueOf(rs.getString("atdrexcd")).trim();
				if(drcode.equals("null")) { drcode=""; }
				row.add(rs.getString("atrecdate"));
				String ohr = rs.getString("atcohr");
				// A missing hour or minute becomes "", so a record with no check-in time yields
				// ":". loadStudents treats ":" as no time.
				ohr = ohr==null ? "" : ohr;
				String omin = rs.getString("atcomin");
				omin = omin==null ? "" : omin;
				row.add(ohr+":"+omin);
				row.add(ocode);
				String ihr = rs.getString("atcihr");
				ihr = ihr==null ? "" : ihr;
				String imin = rs.getString("atcimin");
				imin = imin==null ? "" : imin;
				row.add(ihr+":"+imin);
				row.add(icode);
				row.add(drcode);
				row.add("");
				row.add("");
				row.add("");
				// The excused test uses the same precedence as getProperCode: the atdrexcd code if
				// present, otherwise the in code, otherwise the out code.
				if (!drcode.equals(""))
				{
					isEx = isExcused(drcode);
				}
				else if (!icode.equals("") && drcode.equals(""))
				{
					isEx = isExcused(icode);
				}
				else if (!ocode.equals("") && icode.equals("") && drcode.equals(""))
				{
					isEx = isExcused(ocode);
				}
				// Index 9 gets "Y" for an excused record and index 11 gets "Y" otherwise.
				// loadStudents reads only index 9 to choose between the E and U counters.
				if (isEx)
				{
					row.add("Y");
					row.add("N");
					row.add("N");
				}
				else
				{
					row.add("N");
					row.add("N");
					row.add("Y");
				}
				row.add("");
				row.add("");
				row.add("");

				// Add the original output code to the end of the vector for use later on.
				row.add(ocode);

				vec.add(row);
			}
		}
		return vec;
	}

	/**
	 * A null or blank code counts as excused. Any other code is parsed as an integer, so "08" and
	 * "8" are treated alike, and a non-numeric code throws NumberFormatException out through
	 * getAtVec. Only the values listed in the switch return true.
	 */
	private boolean isExcused(String code)
	{
		if (code==null || code.trim().length() == 0)
		{
			return true;
		}
		int i = Integer.parseInt(code);
		switch (i)
		{
			case 1:
			case 15:
			case 18:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 29:
			case 32:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Called by the Setup OK button after saveSetup. It converts the late window and resets the
	 * stop flag and the row vector, then does the database work off the event thread so the
	 * progress dialog can update.
	 */
	public void begin()
	{
		System.out.println("Beginning");
		calculateLateMin();
		continu = true;
		data = new Vector();
		new Thread()
		{
			public void run()
			{
				try
				{
					// A failure here is only printed. Formatting and sorting still run on whatever
					// model is in place.
					loadStudents();
				}
				catch(Exception e) { e.printStackTrace(); }
				// Formats the columns again for the model that loadStudents installed, then sorts
				// by school order (column 0) or by column 1.
				studentFormat();
				if (schoolOrder)
				{
					sort.sortByColumn(0);
				}
				else
				{
					sort.sortByColumn(1);
				}
			}
		}.start();
	}

	/**
	 * Lists the selected students, counts their attendance records into U (unexcused) and E
	 * (excused) pairs per category, and installs a new model with one row per listed student plus
	 * a TOTAL row. Counts are also summed across all students for the TOTAL row.
	 */
	private void loadStudents() throws Exception
	{
		manualReader boxLoader = new manualReader();
		// The code list read here maps each two-digit attendance code to the one-letter code that
		// skipCodes uses.
		Vector attendV = boxLoader.getVector("stuabsensecodes");
		// "distinct on" keeps one row per grade, last name and first name. The school clause is
		// added only when school is not "700", and the parameter binding below repeats the same
		// test so that positions line up. For school "012" the order is district 1, school 2, year
		// 3, dateTo 4, gdFrom 5, gdThru 6; for "700" year moves to position 2.
		query = "select distinct on( stgrade, stlname, stfname ) "+
			"stlname, stmidname, stfname, stgrade, stschool, stsidno  "+
			"from stu0001 where stdistrict=? and";
		if ( !this.school.equals("700") )
			query += " stschool = ? and ";
		query += " styear=? and "+
			"( stldate is null or stldate > to_date(?,'MM-dd-yyyy') )" +
			" and ( to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ? )"+
			" order by stgrade, stlname, stfname ";

		System.out.println(query);
		scUtility.showWaitDialog(this);
		PreparedStatement studentPS = dlink.prepareStatement(query, false);
		int param = 1;
		studentPS.setString(param++, district);
		if ( !this.school.equals("700") )
			studentPS.setString(param++, this.school);
		studentPS.setString(param++, year);
		studentPS.setString(param++, dateTo);
		studentPS.setString(param++, gdFrom);
		studentPS.setString(param++, gdThru);
		ResultSet rs = studentPS.executeQuery();
        scUtility.hideWaitDialog();
		// Count the total number of students.
		rs.last();
		int count = rs.getRow();
		rs.beforeFirst();
		scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, count, "Please Wait...");
		dlg.show();
		int counter = 0;
		int skipUT = 0;
		int skipET = 0;
		int tardyUT = 0;
		int tardyET = 0;
		int lateUT = 0;
		int lateET = 0;
		int missedUT = 0;
		int missedET = 0;
		int issUT = 0;
		int issET = 0;
		int othUT = 0;
		int othET = 0;
		int uTotalT = 0;
		int eTotalT = 0;
		int non19UT = 0;
		int non19ET = 0;

		// The stop flag is checked before each student, so a closed window leaves the students
		// processed so far, plus the TOTAL row.
		while (rs.next() && continu)
		{
			dlg.setValue(counter++);
			dlg.setText("Processing...");
			String sidno = rs.getString("stsidno").trim();
			String lname = rs.getString("stlname");
			String fname = rs.getString("stfname");
			String school = rs.getString("stschool").trim();
			String grade = rs.getString("stgrade");
			String name = lname.trim()+", "+fname.trim();
			String mname = rs.getString("stmidname");
			// When a middle name is present, only its first letter is appended, giving "Last,
			// First M".
			name = ( mname!=null && mname.length()>0 ) ? name+" "+mname.charAt(0) : name;
			Vector row = new Vector();

			Vector atVec = getAtVec(sidno,dateFrom,dateTo);
			// Without "Show All", a student with no attendance records in the range is dropped
			// before any counting.
			if (!reverse && atVec == null) continue;
			int size = atVec.size();
			if (!reverse && size==0) continue;

			// Initialize variables for each student.
			int skipU = 0;
			int skipE = 0;
			int tardyU = 0;
			int tardyE = 0;
			int lateU = 0;
			int lateE = 0;
			int missedU = 0;
			int missedE = 0;
			int issU = 0;
			int issE = 0;
			int othU = 0;
			int othE = 0;
			int non19U = 0;
			int non19E = 0;

			boolean atLeastOne = false;

			for (int i=0;i<size;i++)
			{
				// Go thru every attendance record of each student.
				// only count the record if the code does not fall
				// in the skipped set supplied by user.
				Vector atRow = (Vector)atVec.get(i);
				// cod is the numeric code chosen by getProperCode and tim is the check-in time at
				// index 3. newCode is the one-letter form used only for the skip test.
				String cod = getProperCode(atRow);
				String tim = (String)atRow.get(3);
				String cod2 = (String)atRow.get(15);
				String newCode = convert_code_to_alpha(cod,attendV);

				// The skip codes are compared against the alpha form of the code,
				// the categories below against the numeric code.
				if (!skipping(newCode))
				{
					atLeastOne = true;
					// The chain below is first-match. For example, a "19" record counts only as
					// Late To School even if its check-in time also falls inside the late window.
					if (cod.equals("08"))
					{
						// Skipped
						// Column 9 holds Y when the absence is excused
						if (atRow.get(9).toString().equalsIgnoreCase("Y"))
						{
							skipE++;
							skipET++;
						}
						else
						{
							skipU++;
							skipUT++;
						}
					}
					else

					// tardy - code = 14
					if (cod.equals("14"))
					{
						// Tardy
						if (atRow.get(9).toString().equalsIgnoreCase("Y"))
						{
							tardyE++;
							tardyET++;
						}
						else
						{
							tardyU++;
							tardyUT++;
						}
					}
						else

					// late to school - code = 19
					if (cod.equals("19"))
					{
						// LateToSchool
						if (atRow.get(9).toString().equalsIgnoreCase("Y"))
						{
							lateE++;
							lateET++;
						}
						else
						{
							lateU++;
							lateUT++;
						}
					}
						else

					// missed bus - code = 20
					if (cod.equals("20"))
					{
						// Missed Bus
						if (atRow.get(9).toString().equalsIgnoreCase("Y"))
						{
							missedE++;
							missedET++;
						}
						else
						{
							missedU++;
							missedUT++;
						}
					}
					else

					// All other ISS/OSS's
					if (cod.equals("03") || cod.equals("09"))
					{
						// ISS/OSS
						if (atRow.get(9).toString().equalsIgnoreCase("Y"))
						{
							issE++;
							issET++;
						}
						else
						{
							issU++;
							issUT++;
						}
					}
					else

					// Everything else.
					// Check the time field to make sure it has a value
					// If the time is not null and falls into the late range
					// set up on the Set Up dialog then count it as late time.
					{
						// The ":" test rules out records whose hour and minute were both missing,
						// before isLate parses the text. With the window 481 to 570, a check-in of
						// "08:45" (525) counts as late time and "10:00" (600) falls to Other.
						if (tim!=null && tim.trim().length() != 0 && !tim.trim().equals(":") && isLate(tim))
						{
							// LateTime
							if (atRow.get(9).toString().equalsIgnoreCase("Y"))
							{
								non19E++;
								non19ET++;
							}
							else
							{
								non19U++;
								non19UT++;
							}
						}
						else
						// Other
						{
							if (atRow.get(9).toString().equalsIgnoreCase("Y"))
							{
								othE++;
								othET++;
							}
							else
							{
								othU++;
								othUT++;
							}
						}
					}
				}
			}
			// Each row starts unchecked, followed by grade, name and sidno, matching columns 0 to
			// 3.
			row.add(Boolean.FALSE);
			row.add(grade);
			row.add(name);
			row.add(sidno);

			// Check to see if we should add and empty row (for those with no abs).
			if (!reverse && !atLeastOne)
			{
				continue;
			}
			// Zero counts are written as blank text. The reward actions rely on this, treating any
			// non-empty count cell as one or more occurrences.
			row.add(skipU!=0 ? ""+skipU : "");
			row.add(skipE != 0 ? ""+skipE : "");
			row.add(tardyU != 0 ? ""+tardyU : "");
			row.add(tardyE != 0 ? ""+tardyE : "");
			row.add(lateU != 0 ? ""+lateU : "");
			row.add(lateE != 0 ? ""+lateE : "");
			row.add(missedU !=0 ? ""+missedU : "");
			row.add(missedE != 0 ? ""+missedE : "");
			row.add(issU != 0 ? ""+issU : "");
			row.add(issE != 0 ? ""+issE : "");
			row.add(othU != 0 ? ""+othU : "");
			row.add(othE != 0 ? ""+othE : "");

			row.add(non19U != 0 ? ""+non19U : "");
			row.add(non19E != 0 ? ""+non19E : "");

			// Each total sums all seven categories. For example, 1 unexcused skip plus 2 unexcused
			// tardies gives a U total of 3.
			int uTotal = skipU+tardyU+lateU+missedU+issU+othU+non19U;
			int eTotal = skipE+tardyE+lateE+missedE+issE+othE+non19E;
			row.add(uTotal != 0 ? ""+uTotal : "");
			row.add(eTotal != 0 ? ""+eTotal : "");
			uTotalT+=uTotal;
			eTotalT+=eTotal;
			data.add(row);
		}

		// Add total row at the end.
		Vector row = new Vector();
		// The TOTAL row uses the same 20 columns, with an unchecked box and "TOTAL" in the grade
		// column. It is printed or carded only if someone checks it.
		row.add(Boolean.FALSE);
		row.add("TOTAL");
		row.add("");
		row.add("");

		row.add(skipUT!= 0 ? ""+skipUT : "");
		row.add(skipET!= 0 ? ""+skipET : "");
		row.add(tardyUT!= 0 ? ""+tardyUT : "");
		row.add(tardyET!= 0 ? ""+tardyET : "");
		row.add(lateUT!= 0 ? ""+lateUT : "");
		row.add(lateET!= 0 ? ""+lateET : "");
		row.add(missedUT!= 0 ? ""+missedUT : "");
		row.add(missedET!= 0 ? ""+missedET : "");
		row.add(issUT!= 0 ? ""+issUT : "");
		row.add(issET!= 0 ? ""+issET : "");
		row.add(othUT!= 0 ? ""+othUT : "");
		row.add(othET!= 0 ? ""+othET : "");

		row.add(non19UT!= 0 ? ""+non19UT : "");
		row.add(non19ET!= 0 ? ""+non19ET : "");
		row.add(uTotalT!= 0 ? ""+uTotalT : "");
		row.add(eTotalT!= 0 ? ""+eTotalT : "");

		data.add(row);
		dlg.dispose();
		rs.close();
		// The new model replaces the placeholder through the sorter. It is installed even after an
		// early stop, so a partial list still ends with its TOTAL row.
		DefaultTableModel model = new DefaultTableModel(data,studentHead);
		sort.setModel(model);
		table.revalidate();
	}

	/**
	 * Skips element 0 of the code list. It compares the first two characters of each later element
	 * with code and returns the single character at index 3 of the first match. For an element "NN
	 * L ...", code NN maps to L. With no match the numeric code comes back unchanged. An element
	 * shorter than four characters throws, which is caught, logged, and also returns the numeric
	 * code.
	 */
	private String convert_code_to_alpha(String code, Vector attendV  )
	{
		try
		{
			String attend;
			for (int i = 1; i < attendV.size(); i++)
			{
				attend = String.valueOf(attendV.elementAt(i));
				if( code.equals( attend.substring(0,2) ) )
					return attend.substring(3,4);
			}
			return code;
		}
		catch(Exception e) { System.out.println("error at conver_code_to_alpha "+e); e.printStackTrace(); return code; }
	}

	/**
	 * Splits skipCodes on spaces and reports whether any token exactly equals the given code. The
	 * comparison is case-sensitive, and an empty skipCodes skips nothing.
	 */
	private boolean skipping(String cod)
	{
		int size = scUtility.countTokens(skipCodes," ");
		for (int i=0;i<size;i++)
		{
			String str = scUtility.getToken(skipCodes," ",i);
			if (str.equals(cod))
			{
				return true;
			}
		}
		return false;

	}

	/**
	 * Picks index 5 (atdrexcd) if it is non-blank, otherwise index 4 (in code), otherwise index 2
	 * (out code), which may itself be "". The value is returned untrimmed even though the tests
	 * use trim.
	 */
	private String getProperCode(Vector vec)
	{
		if (vec.get(5)!=null && vec.get(5).toString().trim().length()!=0)
		{
			return vec.get(5).toString();
		}
		else if (vec.get(4)!=null && vec.get(4).toString().trim().length()!=0)
		{
			return vec.get(4).toString();
		}
		else
		{
			return vec.get(2).toString();
		}
	}

	/**
	 * Uses the same "HH:MM" layout as calculateLateMin and converts to minutes since midnight;
	 * both ends of the window count as late.
	 */
	private boolean isLate(String time)
	{
		String hr = time.substring(0,2);
		String mn = time.substring(3);
		int timeMin = 60*Integer.parseInt(hr) + Integer.parseInt(mn);

		return ( timeMin >= lateFromMin && timeMin <= lateToMin );
	}

	/**
	 * Logs the exception text through scUtility.info, then shows the full stack trace, captured
	 * into a string, in a 600-wide pane titled Error.
	 */
	public void error(Exception e2)
	{
		StringWriter sw = new StringWriter();
		scUtility.info("Uncaught Error:" + e2);
		PrintWriter p = new PrintWriter(sw);
		e2.printStackTrace(p);
		scUtility.textPane(this,sw.getBuffer().toString(),600,"Error",true);
	}

	/**
	 * Dispatches by comparing the event source with each button field. Any exception from a
	 * handler is printed and not shown to the user.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			Object o = e.getSource();
			if (o==printButton) { print(); }
			else if (o==setupButton) { showSetup(); }
			else if (o==termsButton) { miscDoTerms dlg = new miscDoTerms(); }
			else if (o==quitButton) { dispose(); }
			else if (o==selectButton) { selectButton_actionPerformed(); }
			else if (o==unselectButton) { unselectButton_actionPerformed(); }
			else if (o==rewardButton) { rewardButton_actionPerformed(); }
			else if (o==schoolButton) { schoolButton_actionPerformed(); }
		}
		catch (Exception e2) { e2.printStackTrace(); }
	}

	/**
	 * Checks column 0 on every row, including the TOTAL row.
	 */
	private void selectButton_actionPerformed()
	{
		int size = table.getRowCount();
		for (int i=0;i<size;i++)
			table.setValueAt(Boolean.TRUE,i,0);
	}

	/**
	 * Builds reward cards for the checked rows. A student gets message code 0 if no category
	 * chosen in the reward setup has a count, and -1 if any chosen category has one.
	 */
	private void rewardButton_actionPerformed()
	{
		int size = table.getRowCount();
		// The array is sized for every table row but filled only for checked rows, in table order;
		// entries past the last checked row stay 0.
		int[] msgCode = new int[size];
		List list = new ArrayList();
		int counter = 0;
		for (int i=0;i<size;i++)
		{
			if (table.getValueAt(i,0).equals(Boolean.TRUE))
			{
				String name = (String)table.getValueAt(i,2);
				boolean skip = false;
				// Each flag tests both cells of its pair, and a blank cell means zero. For
				// example, with includeTardy set, a "1" in column 6 marks the student -1.
				if (includeTotal && (table.getValueAt(i,18)!=null && !table.getValueAt(i,18).equals("") || table.getValueAt(i,19)!=null && !table.getValueAt(i,19).equals("")))
				{
					skip = true;
				}
				if (includeLateTime && (table.getValueAt(i,16)!=null && !table.getValueAt(i,16).equals("") || table.getValueAt(i,17)!=null && !table.getValueAt(i,17).equals("")))
				{
					skip = true;
				}
				if (includeOther && (table.getValueAt(i,14)!=null && !table.getValueAt(i,14).equals("") || table.getValueAt(i,15)!=null && !table.getValueAt(i,15).equals("")))
				{
					skip = true;
				}
				if (includeISS && (table.getValueAt(i,12)!=null && !table.getValueAt(i,12).equals("") || table.getValueAt(i,13)!=null && !table.getValueAt(i,13).equals("")))
				{
					skip = true;
				}
				if (includeMissedBus && (table.getValueAt(i,10)!=null && !table.getValueAt(i,10).equals("") || table.getValueAt(i,11)!=null && !table.getValueAt(i,11).equals("")))
				{
					skip = true;
				}
				if (includeLate && (table.getValueAt(i,8)!=null && !table.getValueAt(i,8).equals("") || table.getValueAt(i,9)!=null && !table.getValueAt(i,9).equals("")))
				{
					skip = true;
				}
				if (includeTardy && (table.getValueAt(i,6)!=null && !table.getValueAt(i,6).equals("") || table.getValueAt(i,7)!=null && !table.getValueAt(i,7).equals("")))
				{
					skip = true;
				}
				if (includeSkip && (table.getValueAt(i,4)!=null && !table.getValueAt(i,4).equals("") || table.getValueAt(i,5)!=null && !table.getValueAt(i,5).equals("")))
				{
					skip = true;
				}
				if (skip)
				{
					// Turns "Last, First M" into "First M Last" by taking the token after ", " and
					// then the token before it. Both branches add the name; only the code differs.
					list.add(scUtility.getToken(name,", ",1)+" "+scUtility.getToken(name,", ",0));
					msgCode[counter++] = -1;
				}
				else
				{
					list.add(scUtility.getToken(name,", ",1)+" "+scUtility.getToken(name,", ",0));
					msgCode[counter++] = 0;
				}
			}
		}
		// One message type is passed, the saved reward message. The card builder receives names,
		// per-name codes and messages, and begin does the printing.
		String[] msgTypes = new String[]{rewardMsg};
		RewardCard r = new RewardCard(list,msgCode,msgTypes,0);
		try
		{
			r.begin();
		}
		catch (Exception e)
		{
			error(e);
		}
	}

	/**
	 * Applies the same eligibility test as the reward-card action, but every name is built from an
	 * empty string, so the cards carry the school name as their message instead of student names.
	 */
	private void schoolButton_actionPerformed()
	{
		int size = table.getRowCount();
		int[] msgCode = new int[size];
		List list = new ArrayList();
		int counter = 0;
		for (int i=0;i<size;i++)
		{
			if (table.getValueAt(i,0).equals(Boolean.TRUE))
			{
				String name = "";
				boolean skip = false;
				if (includeTotal && (table.getValueAt(i,18)!=null && !table.getValueAt(i,18).equals("") || table.getValueAt(i,19)!=null && !table.getValueAt(i,19).equals("")))
				{
					skip = true;
				}
				if (includeLateTime && (table.getValueAt(i,16)!=null && !table.getValueAt(i,16).equals("") || table.getValueAt(i,17)!=null && !table.getValueAt(i,17).equals("")))
				{
					skip = true;
				}
				if (includeOther && (table.getValueAt(i,14)!=null && !table.getValueAt(i,14).equals("") || table.getValueAt(i,15)!=null && !table.getValueAt(i,15).equals("")))
				{
					skip = true;
				}
				if (includeISS && (table.getValueAt(i,12)!=null && !table.getValueAt(i,12).equals("") || table.getValueAt(i,13)!=null && !table.getValueAt(i,13).equals("")))
				{
					skip = true;
				}
				if (includeMissedBus && (table.getValueAt(i,10)!=null && !table.getValueAt(i,10).equals("") || table.getValueAt(i,11)!=null && !table.getValueAt(i,11).equals("")))
				{
					skip = true;
				}
				if (includeLate && (table.getValueAt(i,8)!=null && !table.getValueAt(i,8).equals("") || table.getValueAt(i,9)!=null && !table.getValueAt(i,9).equals("")))
				{
					skip = true;
				}
				if (includeTardy && (table.getValueAt(i,6)!=null && !table.getValueAt(i,6).equals("") || table.getValueAt(i,7)!=null && !table.getValueAt(i,7).equals("")))
				{
					skip = true;
				}
				if (includeSkip && (table.getValueAt(i,4)!=null && !table.getValueAt(i,4).equals("") || table.getValueAt(i,5)!=null && !table.getValueAt(i,5).equals("")))
				{
					skip = true;
				}
				if (skip)
				{
					list.add(scUtility.getToken(name,", ",1)+" "+scUtility.getToken(name,", ",0));
					msgCode[counter++] = -1;
				}
				else
				{
					list.add(scUtility.getToken(name,", ",1)+" "+scUtility.getToken(name,", ",0));
					msgCode[counter++] = 0;
				}
			}
		}
		String schoolName = scUtility.getNameOfSchool(district,school,year);

		StringBuffer sb = new StringBuffer(schoolName);

		// Splits the school name onto two lines before the first "High". For example, "Central
		// High School" becomes "Central ,High School", and tokens 0 and 1 around the comma give
		// "Central " and "High School" on separate lines. Names without "High" stay on one line.
		int index = schoolName.indexOf("High");

		if ( index != -1 )
		{
			sb.replace(index, index + 4, ",High");

			schoolName = sb.toString();

			schoolName = scUtility.getToken(schoolName,",",0) + "\n" +
					scUtility.getToken(schoolName,",",1);
		}

		Font font = new Font("Lucida Handwriting",Font.PLAIN,14);
		// Eight leading newlines push the school name down on the card; the card text uses a
		// 14-point handwriting font.
		String[] msgTypes = new String[]{"\n\n\n\n\n\n\n\n"+schoolName};
		RewardCard r = new RewardCard(list,msgCode,msgTypes,0,font);
		try
		{
			r.begin();
		}
		catch (Exception e)
		{
			error(e);
		}
	}

	/**
	 * Clears column 0 on every row, including the TOTAL row.
	 */
	private void unselectButton_actionPerformed()
	{
		int size = table.getRowCount();
		for (int i=0;i<size;i++)
			table.setValueAt(Boolean.FALSE,i,0);
	}

	/**
	 * Prints only the checked rows. It copies their cells as text into a new table whose column 0
	 * has a blank header and blank cells, so the checkbox does not appear on paper.
	 */
	private void print()
	{
		System.out.println("Printing");
		System.out.println(district+" "+school);
		String msg = "Legend: FL = Free Lunch, RL = Reduced Lunch, FP = Paid Lunch";

		//------------ lets make data for table ---------------------------
		Vector studentHead1 = new Vector() ;
		studentHead1.add("");

		// The print headers are the same as the table's from column 1 onward, which keeps the U/E
		// pairs at columns 4 to 19 where the printer's group boxes expect them.
		for(int y=1; y< studentHead.size(); y++){ studentHead1.add(studentHead.elementAt(y).toString()); }

		//------------
		int length = table.getRowCount();
		Vector RowV = new Vector() ;
		Vector TMP = new Vector() ;
		for( int v=0; v< length; v++ ){
		    RowV = new Vector() ;
		    if ( table.getValueAt(v,0).toString().equalsIgnoreCase("true")  )
		    {
				RowV.addElement("");
				RowV.addElement(table.getValueAt(v,1).toString());
				RowV.addElement(table.getValueAt(v,2).toString());
				RowV.addElement(table.getValueAt(v,3).toString());

				RowV.addElement(table.getValueAt(v,4).toString());
				RowV.addElement(table.getValueAt(v,5).toString());
				RowV.addElement(table.getValueAt(v,6).toString());
				RowV.addElement(table.getValueAt(v,7).toString());
				RowV.addElement(table.getValueAt(v,8).toString());
				RowV.addElement(table.getValueAt(v,9).toString());
				RowV.addElement(table.getValueAt(v,10).toString());
				RowV.addElement(table.getValueAt(v,11).toString());
				RowV.addElement(table.getValueAt(v,12).toString());
				RowV.addElement(table.getValueAt(v,13).toString());
				RowV.addElement(table.getValueAt(v,14).toString());
				RowV.addElement(table.getValueAt(v,15).toString());
				RowV.addElement(table.getValueAt(v,16).toString());
				RowV.addElement(table.getValueAt(v,17).toString());
				RowV.addElement(table.getValueAt(v,18).toString());
				RowV.addElement(table.getValueAt(v,19).toString());

				TMP.add( RowV );
			}
		}
		//----------------------------------------------------------------------
		DefaultTableModel model = new DefaultTableModel(TMP, studentHead1);
		TableSorter sorter = new TableSorter(model);

		//---------------- create Table for printing ------------------

		JTable Table1 = new JTable(sorter);
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[studentHead1.size()];
        String foot = "";
        // The footer tells the reader whether students without records were included.
        if ( reverse )
            foot = "Showing All";
        else
            foot = "Only showing ones with absences.";
		// Runs on its own thread because the output-choice dialog is modal. The date range goes in
		// as the "as of" text and the report type contains "ABSENTEE", which turns on the grouped
		// header boxes; the page is landscape and the session line is off.
		new Thread( new miscPrintFromTable2(Table1, dateFrom + " - " + dateTo,  "", "Student Absentee Statistics  " +
    		district + " " + school, "STUDENT ABSENTEE STATISTICS", "" , "", 0, "LANDSCAPE", "JPAMS ATTENDANCE INFORMATION SYSTEM", false, foot) ).start();
	}

    /**
     * Mouse handling for the table: a press calls table_mouseClicked, which does nothing, and the
     * other events are ignored.
     */
    public void mouseReleased(MouseEvent e)
	{
		try
		{
			Object o = e.getSource();
			if (o==table) { }
		}
		catch (Exception e2) { error(e2); }
 	}
	public void mousePressed(MouseEvent e)
	{
		try
		{
			Object o = e.getSource();
			if (o==table) { table_mouseClicked(); }
		}
		catch (Exception e2) { error(e2); }
 	}
	public void mouseClicked(MouseEvent e) { }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }

    public void table_mouseClicked()
    {

    }

	/**
	 * Non-modal parameter dialog. It loads saved choices into its controls, and its OK button
	 * copies them into the frame's fields and starts the report.
	 */
	class Setup extends JDialog
	{
		private JComboBox yearCombo;
		private JComboBox gdFromCombo;
		private JComboBox gdThruCombo;
		private JComboBox schoolCombo;
		private JRadioButton schoolRadio;
		private JRadioButton alphaRadio;
		private JButton okButton;
		private JButton cancelButton;
		private JButton rewardButton;
		private JCheckBox reverseCheckBox;
		private Container c;
		private Properties properties = new Properties();
		private JTextField dateFromText;
		private JTextField dateToText;
		private JTextField lateFromText;
		private JTextField lateToText;
		private JTextField skipText;
        String selectACodeString;

		public Setup()
		{
			// The frame is the owner and the dialog is non-modal, so the frame stays usable while
			// setup is open.
			super(atAbsenteeStats.this,"Setup",false);
			try
			{
				init();

                String msg =
                "This program is designed to provide number of times\n"+
                "a student was absent for certain categories such as\n"+
                "skips, tardies, late to school, oss, missed bus etc.\n"+
                "by time frame.\n\n"+
                "Students that did not have any activity in these\n"+
                "categories can be listed also by selecting 'all' "+
                " then\n"+
                "clicking the column header on the category of \n"+
                "interest which will sort the students to the top\n"+
                "of the list that did not have activity in that\n"+
                "category. The print option will print in the last\n"+
                "sorted order.\n\n"+
                " If you are interested in attendance details on a\n"+
                "student then click the count cell adjacent to\n"+
                "the students name.\n\n"+
                " An other late column is provided that will match\n"+
                "to the 'late from' item in the set up window. This\n"+
                "is a catch all for late students for any reason\n"+
                "other than the ones coded 19.\n";

                // The help text opens as a separate non-modal box beside the setup dialog.
                JDialog j = scUtility.showRedBox(this,msg,VERSION);
                j.setSize(350,460);
                j.setLocation(150,110);
                j.setModal(false);
                j.repaint();
                j.validate();
			}
			catch(Exception e)
			{
			    e.printStackTrace();
			}
			// The reward flags are reloaded each time setup opens, after the dialog is visible.
			setVisible(true);
			loadMessages();
		}

		/**
		 * Lays the dialog out on a 4-by-9 grid; the rectangles below give each component's cell
		 * position and span.
		 */
		private void init() throws Exception
		{
			c = getContentPane();
			setTitle("Setup");
			setSize(300,250);
			setLocation(500,320);
			c.setLayout(new GraphPaperLayout(new Dimension(4,9)));
			setLabels();
			setCombos();
			setButtons();
		}

		private void setLabels()
		{
			c.add(new JLabel("District"),new Rectangle(0,0,2,1));
			c.add(new JLabel("School"),new Rectangle(0,1,2,1));
			c.add(new JLabel("Year"),new Rectangle(0,2,2,1));
			c.add(new JLabel("Grade From"),new Rectangle(0,3,1,1));
			c.add(new JLabel("Grade To"),new Rectangle(2,3,1,1));
			c.add(new JLabel("Date From"),new Rectangle(0,4,1,1));
			c.add(new JLabel("Date To"),new Rectangle(2,4,1,1));
			c.add(new JLabel("Late From"),new Rectangle(0,5,1,1));
			c.add(new JLabel("Late To"),new Rectangle(2,5,1,1));
			c.add(new JLabel("Skip Codes"),new Rectangle(0,6,3,1));
			JLabel j = new JLabel("Show All");
			j.setToolTipText("Select to show all students, absentee or not.");
			c.add(j,new Rectangle(0,7,1,1));
		}

		/**
		 * Creates every control before readSetup, because readSetup writes into the combos and
		 * text fields; the controls are placed on the grid afterwards.
		 */
		private void setCombos() throws Exception
		{
			Vector v = getDistrictVector2();
			districtCombo = new JComboBox(v);

			// Changing the district refills the school list for that district.
			districtCombo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) { getSchoolVector2(); }});

            v = scUtility.getAllSchools(hasKP,district,year);
			schoolCombo = new JComboBox();
			getSchoolVector2();
			dateFromText = new JTextField();
			// Clicking a date field opens a picker that writes MM-dd-yyyy text, the format both
			// queries use.
			dateFromText.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { scUtility.showDate(atAbsenteeStats.this,dateFromText,"MM-dd-yyyy"); }});
			dateToText = new JTextField();
			dateToText.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { scUtility.showDate(atAbsenteeStats.this,dateToText,"MM-dd-yyyy"); }});
			skipText = new JTextField();
			// Clicking the skip field opens the code picker instead of allowing free typing.
			skipText.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { showSkipDialog(); }});
			lateFromText = new JTextField();
			lateFromText.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { }});
			lateToText = new JTextField();
			lateToText.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { }});
			v = scUtility.getYears();
			yearCombo = new JComboBox(v);
			districtCombo.setToolTipText("District number");
			schoolCombo.setToolTipText("School number");
			yearCombo.setToolTipText("Year number");
			districtCombo.setBackground(scUtility.yellowColor);
			schoolCombo.setBackground(scUtility.yellowColor);
			yearCombo.setBackground(scUtility.yellowColor);
			// The grade list is "-1" followed by two-digit "00" to "12", the same text readSetup
			// matches when restoring gdFrom and gdThru; index 0 is "-1".
			Vector g = new Vector();
			g.add("-1");
			for (int i=0;i<=12;i++)
			{
				String s = i<10 ? "0"+i : ""+i;
				g.add(s);
			}
			gdFromCombo = new JComboBox(g);
			gdThruCombo = new JComboBox(g);
			schoolRadio = new JRadioButton();
			schoolRadio.setSelected(true);
			reverseCheckBox = new JCheckBox();
			alphaRadio = new JRadioButton();
			ButtonGroup b = new ButtonGroup();
			b.add(schoolRadio);
			b.add(alphaRadio);
			readSetup();
			gdFromCombo.setToolTipText("Grade From");
			gdThruCombo.setToolTipText("Grade Thru");
			gdFromCombo.setBackground(scUtility.yellowColor);
			gdThruCombo.setBackground(scUtility.yellowColor);
			c.add(districtCombo,new Rectangle(2,0,2,1));
			c.add(schoolCombo,new Rectangle(2,1,2,1));
			c.add(yearCombo,new Rectangle(2,2,2,1));
			c.add(gdFromCombo,new Rectangle(1,3,1,1));
			c.add(gdThruCombo,new Rectangle(3,3,1,1));
			c.add(dateFromText,new Rectangle(1,4,1,1));
			c.add(dateToText,new Rectangle(3,4,1,1));
			c.add(lateFromText,new Rectangle(1,5,1,1));
			c.add(lateToText,new Rectangle(3,5,1,1));
			c.add(skipText,new Rectangle(3,6,1,1));
			c.add(reverseCheckBox,new Rectangle(1,7,1,1));
            reverseCheckBox.setToolTipText("Select to show all students, absentee or not.");
		}

        /**
         * For district "900" lists every non-blank district in the sponsor table in sorted order;
         * otherwise lists only the user's own district. On a SQL error the list may be empty.
         */
        private Vector getDistrictVector2()
        {
            Vector districtV = new Vector();

		    String dist = StringUtil.scrub( master.getSA().getDistrict() );

            if ( dist.equals("900") )
            {
                String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

                try
                {
                    ResultSet rs = dlink.executeQuery(sql, false);

                    if ( rs.first() )
                    {
                        rs.beforeFirst();

                        while ( rs.next() )
                        {
				    		String value = String.valueOf( rs.getString("spdistrict") ).trim();

				    		if (value.equals("null"))
				    			value = "";

                            if ( !value.equals("") )
                            {
                                 districtV.addElement( value );
                            }
                        }
                    }
                }
                catch ( SQLException sqle)
                {
			        sqle.printStackTrace();
		        }
            }
            else
            {
                districtV.addElement(dist);
            }

            return districtV;
        }

        /**
         * Refills the school combo with "number name" items for the selected district, using the
         * current year from GetCurrYear rather than the year combo. A user tied to one school
         * (non-blank and not "700") sees only that school, and nothing at all if it has no sponsor
         * row. Everyone else sees every school for that district and year.
         */
        private void getSchoolVector2()
        {
            schoolCombo.removeAllItems();

            GetCurrYear getMyYear = new GetCurrYear();

		    System.out.println("districtCombo: "+ districtCombo.getSelectedItem().toString());

            String schoolNum = "";

            if(schoolNumberS != null && !schoolNumberS.equals("")
                        		&& !schoolNumberS.equals("700"))
            {
                String sql = "select distinct spschool,spname from sponsor where spschool = ? and spyear = ?";

                sql += " and spdistrict = ?";
			    sql += " ORDER BY spschool ";

			    try
			    {
				    PreparedStatement ps = dlink.prepareStatement(sql, false);
				    ps.setString(1, schoolNumberS);
				    ps.setString(2, getMyYear.getDate().toString().trim());
				    ps.setString(3, districtCombo.getSelectedItem().toString());
				    ResultSet rs = ps.executeQuery();

				    if ( rs.first() )
				    {
				        schoolNum = String.valueOf( rs.getString("spname") ).trim();

                        schoolNum = schoolNumberS + " " + schoolNum;

                        schoolCombo.addItem(schoolNum);
				    }

					rs.close();
			    }
			    catch(Exception sqle)
			    {
				    System.out.println("error at init_school "+sqle);
			    }
            }
            else
            {
                String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear = ?";

                sql += " and spdistrict = ?";
                sql += " ORDER BY spschool ";

                try
		    	{
			    	PreparedStatement ps = dlink.prepareStatement(sql, false);
			    	ps.setString(1, getMyYear.getDate().toString().trim());
			    	ps.setString(2, districtCombo.getSelectedItem().toString());
			    	ResultSet results = ps.executeQuery();

			    	while (results.next()) {
				    	schoolNum = String.valueOf( results.getString("spschool") ).trim();

                        if (!schoolNum.equals("null")){
                            schoolNum = schoolNum + " " + String.valueOf( results.getString("spname") );
                            schoolCombo.addItem(schoolNum);
                        }
			    	}

				    results.close();
		    	}
		    	catch ( Exception sqle){
			    	System.err.println(sqle);
		    	}

            }
        }

		/**
		 * Places OK and Cancel on the last grid row and the reward-message button beside "Show
		 * All", then wires all three.
		 */
		private void setButtons()
		{
			okButton = new stButton("OK");
			cancelButton = new stButton("Cancel");
			rewardButton = new stButton("Enter Reward Messages");
			okButton.setToolTipText("Click to proceed");
			cancelButton.setToolTipText("Click to disregard");
			c.add(okButton,new Rectangle(0,8,2,1));
			c.add(cancelButton,new Rectangle(2,8,2,1));
			c.add(rewardButton,new Rectangle(2,7,2,1));
			addListeners();
		}

		/**
		 * Offers five pickers over the attendance code list and writes the chosen one-letter codes
		 * into the skip field.
		 */
		private void showSkipDialog()
		{
			if(skipCodes==null)  { skipCodes=""; }

            // Looks up which code list holds element atcocd; that list name is then passed to the
            // code reader.
            String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";

            Statement stmt = null;
            ResultSet rs = null;

            try
            {
                rs = dlink.executeQuery(selectACodeQuery, false)	;
                // A null result shows an error and leaves the skip codes unchanged.
                if(rs == null){
                    JOptionPane.showMessageDialog(null,"\"atcocd\" not found by Datatab!","Error",JOptionPane.ERROR_MESSAGE)	;
                    return;
                }
                if(rs.next())
                {
                    rs.first();
                    selectACodeString = rs.getString("manualcode");
                    if(selectACodeString != null)
                        selectACodeString = selectACodeString.trim() ;
                }
                rs.close();
             }
            catch (SQLException e1) {
                SQLException ex = e1;
                while (ex != null) {

                    String message3 = "SQL Exception: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
                    JOptionPane.showMessageDialog(null, message3,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }


            TreeMap selectACodeTree = new TreeMap();
            Vector selectACodeVector = new Vector();

            // The code reader returns a map that the parser turns into display strings; the
            // character at index 3 of each string is the one-letter code that skipping compares.
            selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

            if(selectACodeTree == null || selectACodeTree.isEmpty())
                selectACodeVector = null;

            selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);

            if(selectACodeVector.size() > 0)
            {
                String tempCode = "";
                for(int v = 0; v < selectACodeVector.size(); v++)
                {
                    tempCode = selectACodeVector.elementAt(v).toString();
                    if (tempCode == null) tempCode = "";
                    tempCode = tempCode.trim();
                    if (tempCode.equals(""))
                        selectACodeVector.removeElementAt(v);
                }
            }

			java.awt.Color greenColor = scUtility.panelbg;
			java.awt.Color yellowColor = scUtility.yellowColor;

            // "00 No Selection" at index 0 acts as a sentinel: the preselect loops skip j 0, and
            // the OK handler ignores combos left at index 0.
            selectACodeVector.insertElementAt("00 No Selection",0);

			// Preselects from the current skipCodes. Each combo in turn takes the next token and
			// selects the first entry whose index-3 character matches it. For "A C " the first
			// combo selects the entry for A, the second the entry for C, and the rest stay at No
			// Selection.
			int size2 = scUtility.countTokens(skipCodes," ");
			int u = 0;
			int size = selectACodeVector.size();
            PAMSComboBox absenceA;
            absenceA = new PAMSComboBox(selectACodeVector);
			if(size2 > u)
			{
				String s1 = scUtility.getToken(skipCodes," ",u++);
				for(int j = 0;j < size;j++)
				{
					String s2 = selectACodeVector.get(j).toString().charAt(3) + "";
                    if ( s2.equals(s1) && j != 0 )
                    {
						absenceA.setSelectedIndex(j);
						break;
					}
				}
			}
            absenceA.setBackground(greenColor);
            absenceA.setForeground(yellowColor);
		    absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
	        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));

        	PAMSComboBox absenceB = new PAMSComboBox(selectACodeVector);
			if(size2 > u)
			{
				String s1 = scUtility.getToken(skipCodes," ",u++);
				for(int j = 0;j < size;j++)
				{
					String s2 = selectACodeVector.get(j).toString().charAt(3) + "";
                    if ( s2.equals(s1) && j != 0 )
                    {
						absenceB.setSelectedIndex(j);
						break;
					}
				}
			}

		    absenceB.setBackground(greenColor);
            absenceB.setForeground(yellowColor);
		    absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
		    absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");

			PAMSComboBox absenceC = new PAMSComboBox(selectACodeVector);
			if(size2 > u)
			{
				String s1 = scUtility.getToken(skipCodes," ",u++);
				for(int j = 0;j < size;j++)
				{
					String s2 = selectACodeVector.get(j).toString().charAt(3) + "";
                    if ( s2.equals(s1) && j != 0 )
                    {
						absenceC.setSelectedIndex(j);
						break;
					}
				}
			}

		    absenceC.setBackground(greenColor);
            absenceC.setForeground(yellowColor);
		    absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
		    absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");

			PAMSComboBox absenceD = new PAMSComboBox(selectACodeVector);
			if(size2 > u)
			{
				String s1 = scUtility.getToken(skipCodes," ",u++);
				for(int j = 0;j < size;j++)
				{
					String s2 = selectACodeVector.get(j).toString().charAt(3) + "";
                    if ( s2.equals(s1) && j != 0 )
                    {
						absenceD.setSelectedIndex(j);
						break;
					}
				}
			}

		    absenceD.setBackground(greenColor);
            absenceD.setForeground(yellowColor);
		    absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
		    absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");

			PAMSComboBox absenceE = new PAMSComboBox(selectACodeVector);
			if(size2 > u)
			{
				String s1 = scUtility.getToken(skipCodes," ",u++);
				for(int j = 0;j < size;j++)
				{
					String s2 = selectACodeVector.get(j).toString().charAt(3) + "";
                    if ( s2.equals(s1) && j != 0 )
                    {
						absenceE.setSelectedIndex(j);
						break;
					}
				}
			}

		    absenceE.setBackground(greenColor);
            absenceE.setForeground(yellowColor);
		    absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
		    absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");

			JButton selectACodeButton = new JButton("OK");
		    selectACodeButton.setMnemonic('K');

            JPanel selectACodePanel = new JPanel(new GridLayout(6,1));
		    selectACodePanel.setBackground(greenColor);

		    selectACodePanel.add(absenceA);
		    selectACodePanel.add(absenceB);
		    selectACodePanel.add(absenceC);
		    selectACodePanel.add(absenceD);
		    selectACodePanel.add(absenceE);
		    selectACodePanel.add(selectACodeButton);

		    // The dialog is modal, so show blocks until OK disposes it. Closing it from the title
		    // bar only hides it, leaving skipCodes and the field untouched.
		    final JDialog selectACodeDialog = new JDialog(this);

		    selectACodeButton.addActionListener(new ActionListener()
            {
   			    public void actionPerformed(ActionEvent ae)
                {
                    // Rebuilds the codes from scratch, one letter and a space per chosen combo, in
                    // combo order, keeping duplicates. Two choices give, for example, "A C ".
                    skipCodes = "";

                    if(absenceA.getSelectedIndex()!=0)
                    {
                        skipCodes +=absenceA.getSelectedItem().toString().charAt(3)+ " ";
                    }

                    if(absenceB.getSelectedIndex()!=0)
                    {
                        skipCodes +=absenceB.getSelectedItem().toString().charAt(3)+ " ";
                    }

                    if(absenceC.getSelectedIndex()!=0)
                    {
                        skipCodes +=absenceC.getSelectedItem().toString().charAt(3)+ " ";
                    }

                    if(absenceD.getSelectedIndex()!=0)
                    {
                        skipCodes +=absenceD.getSelectedItem().toString().charAt(3)+ " ";
                    }

                    if(absenceE.getSelectedIndex()!=0)
                    {
                        skipCodes +=absenceE.getSelectedItem().toString().charAt(3)+ " ";
                    }

           	        selectACodeDialog.dispose();
                    // Only the field is updated here; saveSetup reads skipText later, so the
                    // choice takes effect when Setup's OK is pressed.
                    skipText.setText(skipCodes);
   			    }
		    });

		    selectACodeDialog.addWindowListener(new WindowAdapter()
            {
			    public void windowClosing(WindowEvent we){ } });

		    selectACodeDialog.setTitle("Absence Codes");
		    selectACodeDialog.setSize(310,200);
		    selectACodeDialog.setModal(true);
		    selectACodeDialog.getContentPane().add(selectACodePanel);
		    selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
		    selectACodeDialog.show();
    	}

		/**
		 * Restores the last setup for this district, school and login. A null identity value
		 * becomes "" so the preference key stays stable.
		 */
		private void readSetup() throws Exception
		{
			String securityDistrict = String.valueOf( schoolDistrictS ).trim();
			if (securityDistrict.equals("null"))
				securityDistrict = "";
			String securitySchool = String.valueOf( schoolNumberS ).trim();
			if (securitySchool.equals("null"))
				securitySchool = "";
			String securityLogin = String.valueOf ( LoginS ).trim();
			if (securityLogin.equals("null"))
				securityLogin = "";

			myPreferences = new miscPreferences( securityDistrict, securitySchool, securityLogin,
		    	"atAbsenteeStats", Master.getConnection() );

			try 
			{
				// Any exception in this block, including from the setText calls, switches to the
				// txt file fallback below.
				districtName = myPreferences.getPreference("District");
				schoolName = myPreferences.getPreference("School");
				dateFrom = myPreferences.getPreference("DateFrom");
				dateTo = myPreferences.getPreference("DateTo");
				lateFrom = myPreferences.getPreference("LateFrom");
				lateTo = myPreferences.getPreference("LateTo");
				reverse = myPreferences.getPreference("Reverse")!=null && myPreferences.getPreference("Reverse").equals("true");
				year = myPreferences.getPreference("Year");
				gdFrom = myPreferences.getPreference("GdFrom");
				gdThru = myPreferences.getPreference("GdThru");
				String schoolOrder_ = myPreferences.getPreference("SchoolOrder");
				skipCodes = myPreferences.getPreference("SkipCodes");
				// A missing SchoolOrder preference means school order.
				schoolOrder = schoolOrder_ != null ? schoolOrder_.equals("true") : true;
				
				try
				{	
					schoolCombo.setSelectedItem(schoolName);
					yearCombo.setSelectedItem(year);
					gdFromCombo.setSelectedItem(gdFrom);
					reverseCheckBox.setSelected(reverse);
					gdThruCombo.setSelectedItem(gdThru);
					schoolRadio.setSelected(schoolOrder);
					alphaRadio.setSelected(!schoolOrder);
				}
				catch (NullPointerException e)
				{
					// Expected when no setup has been stored yet
					e.printStackTrace();
				}

				dateFromText.setText(dateFrom);
				dateToText.setText(dateTo);
				lateFromText.setText(lateFrom);
				skipText.setText(skipCodes);
				lateToText.setText(lateTo);
				
			}
			catch (Exception prefError) 
			{
				// Without preferences it reads txt/atAbsenteeStats.txt. If that file cannot be
				// opened, it fills defaults: late window 08:01 to 09:30, Show All off, date-to
				// today, the current year and the first grade entry in both combos.
				InputStream is = null;
				try
				{
					is = new FileInputStream("txt/atAbsenteeStats.txt");
				}
				catch (Exception e)
				{
					lateFromText.setText("08:01");
					lateToText.setText("09:30");
					reverseCheckBox.setSelected(false);
					dateFromText.setText("08-01-2005");
					dateToText.setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
					yearCombo.setSelectedItem(scUtility.getCurrYear());
					gdFromCombo.setSelectedIndex(0);
					gdThruCombo.setSelectedIndex(0);
					schoolOrder = true;
					return;
				}
	
				// The file uses lower-camel keys, unlike the preference names.
				properties.load(is);
				districtName = properties.getProperty("district");
				schoolName = properties.getProperty("school");
				dateFrom = properties.getProperty("dateFrom");
				dateTo = properties.getProperty("dateTo");
				lateFrom = properties.getProperty("lateFrom");
				lateTo = properties.getProperty("lateTo");
				reverse = properties.getProperty("reverse")!=null && properties.getProperty("reverse").equals("true");
				year = properties.getProperty("year");
				gdFrom = properties.getProperty("gdFrom");
				gdThru = properties.getProperty("gdThru");
				String schoolOrder_ = properties.getProperty("schoolOrder");
				skipCodes = properties.getProperty("skipCodes");
				schoolOrder = schoolOrder_ != null ? schoolOrder_.equals("true") : true;
				try
				{	
					schoolCombo.setSelectedItem(schoolName);
					yearCombo.setSelectedItem(year);
					gdFromCombo.setSelectedItem(gdFrom);
					reverseCheckBox.setSelected(reverse);
					gdThruCombo.setSelectedItem(gdThru);
					schoolRadio.setSelected(schoolOrder);
					alphaRadio.setSelected(!schoolOrder);
				}
				catch (NullPointerException e)
				{
					// Expected when no setup has been stored yet
					e.printStackTrace();
				}
				dateFromText.setText(dateFrom);
				dateToText.setText(dateTo);
				lateFromText.setText(lateFrom);
				skipText.setText(skipCodes);
				lateToText.setText(lateTo);
				is.close();
				
				// Write the Setup out to DataBase
				myPreferences.setPreference("District", districtName);
				myPreferences.setPreference("School", schoolName);
				myPreferences.setPreference("DateFrom", dateFrom);
				myPreferences.setPreference("DateTo", dateTo);
				myPreferences.setPreference("LateFrom", lateFrom);
				myPreferences.setPreference("LateTo", lateTo);
				myPreferences.setPreference("Reverse", reverse ? "true" : "false");
				myPreferences.setPreference("Year", year);
				myPreferences.setPreference("GdFrom", gdFrom);
				myPreferences.setPreference("GdThru", gdThru);
				myPreferences.setPreference("SkipCodes", skipCodes);				
			}
		}

		/**
		 * Copies every control into the frame's fields, then stores them as preferences. A storage
		 * failure is only printed, so begin still runs with the new field values.
		 */
		private void saveSetup() throws Exception
		{
			districtName = districtCombo.getSelectedItem().toString();
			schoolName = schoolCombo.getSelectedItem().toString();
			year = yearCombo.getSelectedItem().toString();
			gdFrom = gdFromCombo.getSelectedItem().toString();
			gdThru = gdThruCombo.getSelectedItem().toString();
			// District and school are the first space-separated token of the combo text; "012
			// Name", for example, gives "012".
			district = scUtility.getToken(districtName," ",0);
			school = scUtility.getToken(schoolName," ",0);
			reverse = reverseCheckBox.isSelected();
			dateFrom = dateFromText.getText();
			dateTo = dateToText.getText();
			lateFrom = lateFromText.getText();
			lateFrom = lateFromText.getText();
			skipCodes = skipText.getText();
			lateTo = lateToText.getText();
			
			String securityDistrict = String.valueOf( schoolDistrictS ).trim();
			if (securityDistrict.equals("null"))
				securityDistrict = "";
			String securitySchool = String.valueOf( schoolNumberS ).trim();
			if (securitySchool.equals("null"))
				securitySchool = "";
			String securityLogin = String.valueOf ( LoginS ).trim();
			if (securityLogin.equals("null"))
				securityLogin = "";

			// Builds the preference object from the same identity values as readSetup, so the next
			// readSetup finds these values.
			myPreferences = new miscPreferences( securityDistrict, securitySchool, securityLogin,
		    	"atAbsenteeStats", Master.getConnection() );

			try 
			{
			myPreferences.setPreference("District", districtName);
			myPreferences.setPreference("School", schoolName);
			myPreferences.setPreference("Year", year);
			myPreferences.setPreference("GdFrom", gdFrom);
			myPreferences.setPreference("GdThru", gdThru);
			myPreferences.setPreference("Reverse", reverse + "");
			myPreferences.setPreference("DateTo", dateTo);
			myPreferences.setPreference("DateFrom", dateFrom);
			myPreferences.setPreference("LateTo", lateTo);
			myPreferences.setPreference("LateFrom", lateFrom);
			myPreferences.setPreference("SkipCodes", skipCodes);	
			myPreferences.setPreference("SchoolOrder", schoolRadio.isSelected() ? "true" : "false");			
			}
			catch (Exception prefError) 
			{
				prefError.printStackTrace();
			}
			
		}

		/**
		 * OK runs saveSetup before begin because begin reads the dates, late window, grades and
		 * skip codes that saveSetup has just set. Disposing the dialog comes last.
		 */
		private void addListeners()
		{
			okButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				try {saveSetup();} catch (Exception e2) {e2.printStackTrace();}
				begin();
				dispose();}});
			rewardButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				showRewardDialog();
			}});
			cancelButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { dispose(); }});
		}

		/**
		 * The reward dialog is modal, so this call returns only after it closes.
		 */
		private void showRewardDialog()
		{
			RewardDialog dialog = new RewardDialog();
			dialog.show();
		}

		/**
		 * Loads the reward flags and message from txt/atAbsenteeStats_2.txt. A missing key reads
		 * as false, and rewardMsg is null when absent. If the file cannot be read, the current
		 * values are kept without any message.
		 */
		private void loadMessages()
		{
			try
			{
				InputStream is = null;
				is = new FileInputStream("txt/atAbsenteeStats_2.txt");
				properties.load(is);
				includeTardy = properties.getProperty("includeTardy")!=null&&properties.getProperty("includeTardy").equals("true");
				includeSkip = properties.getProperty("includeSkip")!=null&&properties.getProperty("includeSkip").equals("true");
				includeLate = properties.getProperty("includeLate")!=null&&properties.getProperty("includeLate").equals("true");
				includeMissedBus = properties.getProperty("includeMissedBus")!=null&&properties.getProperty("includeMissedBus").equals("true");
				includeISS = properties.getProperty("includeISS")!=null&&properties.getProperty("includeISS").equals("true");
				includeOther = properties.getProperty("includeOther")!=null&&properties.getProperty("includeOther").equals("true");
				includeLateTime = properties.getProperty("includeLateTime")!=null&&properties.getProperty("includeLateTime").equals("true");
				includeTotal =properties.getProperty("includeTotal")!=null&&properties.getProperty("includeTotal").equals("true");
				rewardMsg = properties.getProperty("rewardMsg");
				is.close();
			}
			catch (Exception e)
			{
				return;
			}
		}

		/**
		 * Modal editor for the reward settings: which categories disqualify a student, and the
		 * card message text.
		 */
		class RewardDialog extends JDialog
		{
			private JTextArea rewardText;
			private JCheckBox skipBox;
			private JCheckBox tardyBox;
			private JCheckBox issBox;
			private JCheckBox otherBox;
			private JCheckBox totalBox;
			private JCheckBox lateTimeBox;
			private JCheckBox missedBusBox;
			private JCheckBox lateBox;
			private JButton okButton;
			private JButton cancelButton;
			private JButton genButton;
			JScrollPane pane;

			public RewardDialog()
			{
				super(atAbsenteeStats.this,"Reward Message Setup",true);
				init();
			}

			private void initButton()
			{
				okButton = new stButton("OK","Click to accept choices.");
				cancelButton = new stButton("Cancel","Click to disregard choices.");
				genButton = new stButton("GEN MSG","Generate Message");
				okButton.addActionListener
				(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								save();
								dispose();
							}
							catch (Exception e3)
							{
								error(e3);
							}

						}
					}
				);
				cancelButton.addActionListener
				(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							dispose();
						}
					}
				);
				genButton.addActionListener
				(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							generateMessage();
						}
					}
				);
			}

			/**
			 * Creates the components before laying them out, fills them from the file once they
			 * exist, and scrolls the view to the top after layout has run.
			 */
			private void init()
			{
				initText();
				initButton();
				initBox();
				Container c = getContentPane();
				c.setLayout(new BorderLayout());
				JPanel panel = new JPanel(new FlowLayout());
				pane = new JScrollPane(panel);
				panel.setPreferredSize(new Dimension(390,500));
				JPanel p = new JPanel(new FlowLayout());
				p.add(okButton);
				p.add(cancelButton);
				p.add(genButton);
				c.add(p,BorderLayout.SOUTH);
				JPanel p1 = new JPanel(new GraphPaperLayout(new Dimension(1,20)));
				p1.setPreferredSize(new Dimension(380,450));
				p1.setBorder(BorderFactory.createTitledBorder("No Skips"));
				p1.add(skipBox,new Rectangle(0,0,1,1));
				p1.add(tardyBox,new Rectangle(0,1,1,1));
				p1.add(lateBox,new Rectangle(0,2,1,1));
				p1.add(missedBusBox,new Rectangle(0,3,1,1));
				p1.add(issBox,new Rectangle(0,4,1,1));
				p1.add(otherBox,new Rectangle(0,5,1,1));
				p1.add(lateTimeBox,new Rectangle(0,6,1,1));
				p1.add(totalBox,new Rectangle(0,7,1,1));
				// The message area spans 13 of the grid's 20 rows, below the eight checkboxes.
				p1.add(rewardText,new Rectangle(0,8,1,13));
				panel.add(p1);
				setSize(420,600-30);
				setLocation(400,0);
				try { load(); }
				catch (Exception e) { error(e); }
				c.add(pane,BorderLayout.CENTER);
				Runnable r = new Runnable()
				{
					public void run()
					{
						pane.getViewport().setViewPosition(new Point(0,0));
					}
				};
				SwingUtilities.invokeLater(r);
			}

			private Properties properties = new Properties();

			/**
			 * Copies the controls into the frame's fields and writes all eight flags plus the
			 * message to txt/atAbsenteeStats_2.txt, replacing its contents. loadMessages reads the
			 * same keys.
			 */
			private void save() throws Exception
			{
				OutputStream os = new FileOutputStream("txt/atAbsenteeStats_2.txt");
				rewardMsg = rewardText.getText();
				includeTardy = tardyBox.isSelected();
				includeISS = issBox.isSelected();
				includeOther = otherBox.isSelected();
				includeTotal = totalBox.isSelected();
				includeMissedBus = missedBusBox.isSelected();
				includeLate = lateBox.isSelected();
				includeLateTime = lateTimeBox.isSelected();
				includeSkip = skipBox.isSelected();
				properties.setProperty("includeTardy",includeTardy+"");
				properties.setProperty("includeSkip",includeSkip+"");
				properties.setProperty("includeISS",includeISS+"");
				properties.setProperty("includeOther",includeOther+"");
				properties.setProperty("includeMissedBus",includeMissedBus+"");
				properties.setProperty("includeLate",includeLate+"");
				properties.setProperty("includeLateTime",includeLateTime+"");
				properties.setProperty("includeTotal",includeTotal+"");
				properties.setProperty("rewardMsg",rewardMsg);
				properties.store(os,"list");
				os.close();
			}

			/**
			 * Rereads the file so the controls show what is saved rather than unsaved field
			 * values.
			 */
			private void load() throws Exception
			{
				loadMessages();
				try
				{
					rewardText.setText(rewardMsg);
					tardyBox.setSelected(includeTardy);
					lateBox.setSelected(includeLate);
					lateTimeBox.setSelected(includeLateTime);
					issBox.setSelected(includeISS);
					otherBox.setSelected(includeOther);
					totalBox.setSelected(includeTotal);
					skipBox.setSelected(includeSkip);
				}
				catch (NullPointerException e)
				{
					// Expected when no setup has been stored yet
					e.printStackTrace();
				}
			}

			private void initText()
			{
				rewardText = new JTextArea();
			}

			/**
			 * Every box regenerates the message when toggled, which replaces any hand edits in the
			 * text area.
			 */
			private void initBox()
			{
				skipBox = new JCheckBox("Skips ");
				tardyBox = new JCheckBox("Tardies");
				lateBox = new JCheckBox("Late-CD 19");
				missedBusBox = new JCheckBox("Missed Bus");
				issBox = new JCheckBox("ISS/OSS");
				lateTimeBox = new JCheckBox("Late Time");
				otherBox = new JCheckBox("Other");
				totalBox = new JCheckBox("Total(all)");
				ActionListener a = new ActionListener(){
				public void actionPerformed(ActionEvent e) { generateMessage(); }};
				skipBox.addActionListener(a);
				tardyBox.addActionListener(a);
				totalBox.addActionListener(a);
				issBox.addActionListener(a);
				otherBox.addActionListener(a);
				lateTimeBox.addActionListener(a);
				lateBox.addActionListener(a);
				missedBusBox.addActionListener(a);
			}

			/**
			 * Builds the default card text by listing the checked categories between a fixed
			 * opening and the date range. With Skips and Tardies checked it reads: opening lines,
			 * "Skips", "Tardies", "For the period:", then both dates. The two late boxes both add
			 * "Late".
			 */
			private void generateMessage()
			{
				String s = "This student has had 0\n"+
				"absences of the\n" +
				"following type:\n";

				if (skipBox.isSelected())
				{
					s+="Skips\n";
				}
				if (tardyBox.isSelected())
				{
					s+="Tardies\n";
				}
				if (issBox.isSelected())
				{
					s+="Suspensions\n";
				}
				if (lateBox.isSelected())
				{
					s+="Late\n";
				}
				if (lateTimeBox.isSelected())
				{
					s+="Late\n";
				}
				if (otherBox.isSelected())
				{
					s+="Other\n";
				}
				if (totalBox.isSelected())
				{
					s+="Total\n";
				}
				if (missedBusBox.isSelected())
				{
					s+="Missed Bus\n";
				}
				s+="For the period:\n" +
				convert(dateFrom)+" - "+convert(dateTo);
				rewardText.setText(s);
			}
		}

		/**
		 * Reformats MM-dd-yyyy text as abbreviated weekday, month, day and two-digit year; text
		 * that does not parse comes back unchanged.
		 */
		private String convert(String dt1)
		{
			try
			{
				SimpleDateFormat f = new SimpleDateFormat("EEE, MMM d, ''yy");
				SimpleDateFormat f1 = new SimpleDateFormat("MM-dd-yyyy");
				Date date = f1.parse(dt1);
				return f.format(date);
			}
			catch (Exception e)
			{
				return dt1;
			}
		}
	}

/**
 * Prints a JTable, or saves it as tab-delimited text, after asking the user which. run shows the
 * choice dialog; toPrinter sizes the job; Document draws each page, sharing counter and printBreak
 * to find where a page starts.
 */
public class miscPrintFromTable2 implements Runnable
{
	private String heading1 = "";
	private int pageCount;
	private int pageCount_;
	private int rowCount=0;
	/**
	 * Rows per page, set in toPrinter from the orientation and read by Document when paging.
	 */
	private int MAX_ROW_COUNT=0;
	private Font Font10 = new Font("Arial",Font.BOLD,10);
	private Font Font8 = new Font("Arial",Font.BOLD,8);
	private Font Font6 = new Font("Arial",Font.BOLD,6);
	private Color gray = new Color(236,236,236);
	private String foot = "";
	private JTable table;
	private String asofdate = "";
	private String session = "";
	private String lea = "";
	private String optional_1 = "";
	private String optional_2 = "";
	private String orientation = "";
	private String reportType = "";
	private String answer = "";
	private boolean debug = false;
	private Choice choice;
	private boolean doPageBreak = false;
	private int breakColumn=0;
	private TableSorter printSorter = new TableSorter();
	private JTable jTable = new JTable();
	private DefaultTableModel print_dft = new DefaultTableModel ();
	private Vector colNamesV = new Vector(1,1);
	private Vector rowV = new Vector(1,1);
	/**
	 * Index of the first row on the page being drawn; Document.print sets it on every call, so
	 * repeated calls for one page land on the same row.
	 */
	private int counter=0;
	private boolean printSession;

	/**
	 * Same as the eleven-argument form, plus footer text drawn at the bottom of each page.
	 */
	public miscPrintFromTable2(JTable table, String AsOfDate, String year, String LEA, String type, String opt1, String opt2, int sortColumn, String setUpOrientation, String heading, boolean printSession, String foot)
	{
		this(table,AsOfDate,year,LEA,type,opt1,opt2,sortColumn,setUpOrientation, heading, printSession);
		this.foot = foot;
	}

	/**
	 * Null strings keep their "" defaults, so the page drawing never sees null headings.
	 */
	public miscPrintFromTable2(JTable table, String AsOfDate, String year, String LEA, String type, String opt1, String opt2, int sortColumn, String setUpOrientation, String heading, boolean printSession)
	{
		this.heading1 = heading;
		this.printSession = printSession;

		this.table = table;

		if (AsOfDate!=null) asofdate=AsOfDate;
		if (year!=null) session=year;
		if (LEA!=null) lea=LEA;
		if (opt1!=null) optional_1=opt1;
		if (opt2!=null) optional_2=opt2;
		if (setUpOrientation!=null) orientation=setUpOrientation;
		if (type!=null) reportType=type;
	}

	/**
	 * Page-break form: starts a new page whenever the value in breakColumnS changes, and takes the
	 * page count from the caller instead of computing it.
	 */
	public miscPrintFromTable2(JTable table, String AsOfDate, String year, String LEA, String type, String opt1, String opt2, int sortColumn, String setUpOrientation, int breakColumnS, int pageCount_, String heading)
	{
		this.heading1 = heading;
		printSorter = new TableSorter(table.getModel());
		this.breakColumn = breakColumnS;

		if (AsOfDate!=null) asofdate=AsOfDate;
		if (year!=null) session=year;
		if (LEA!=null) lea=LEA;
		if (opt1!=null) optional_1=opt1;
		if (opt2!=null) optional_2=opt2;
		if (setUpOrientation!=null) orientation=setUpOrientation;
		if (type!=null) reportType=type;
		doPageBreak=true;
		this.pageCount_=pageCount_;
	}


	/**
	 * showChoice blocks on the modal dialog. Only "print" prints here, because the file export
	 * already ran inside the dialog.
	 */
	public void run()
	{
		String theAnswer = showChoice();
		if(theAnswer.equals("print"))
		{
			toPrinter();
		}
	}

	/**
	 * Sends the table to the printer.
	 */
	public void toPrinter()
	{
		// get printer job
		PrinterJob printJob =  PrinterJob.getPrinterJob();
		// The Book pairs one Document with a page format for all pageCount pages.
		Book book = new Book();

		try {
			rowCount = table.getRowCount();
		} catch(Exception e) { System.out.println(e); }
		// set the maximum rows per page here
		if( orientation.equalsIgnoreCase("LANDSCAPE") )
			MAX_ROW_COUNT = 42;
		else
			MAX_ROW_COUNT = 62;

		// calculate the number of pages for printing
		if (doPageBreak)
			pageCount= pageCount_;
		else
		{
			// Ceiling division. In landscape, 100 rows gives 100 / 42 = 2 with remainder 16, so 3
			// pages; 84 rows gives exactly 2.
			pageCount = rowCount / MAX_ROW_COUNT;

			if ( rowCount % MAX_ROW_COUNT > 0 ) { pageCount++; }
		}

		// set page layout to landscape
		PageFormat pageFormat2 = new PageFormat();
		// The Book gets a landscape format; Document.print also sets letter paper and landscape on
		// each page it draws.
		pageFormat2.setOrientation(pageFormat2.LANDSCAPE);

		printJob.defaultPage();
		book.append(new Document(table), pageFormat2, pageCount);

		// set the pageable object of the printer job to the Book instance
		printJob.setPageable(book);

		// print the job by calling the print method of the printJob object
		// calls the print method of the printable object for each
		// page to be printed

		try{    printJob.print();  }
			catch(Exception p) { p.printStackTrace(); }
	}

	/**
	 * Draws one page: header box, headings, scaled column positions, the page's rows and, for
	 * absentee reports, the group boxes.
	 */
	private class Document implements Printable
	{
		int thisPage = -1;
		JTable table;
		String printBreak = "";

		public Document(JTable table2)
		{table = table2;}

		public int print(Graphics g, PageFormat pageformat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;

			//letter = 612 X 792
			Paper p = new Paper();
			p.setSize(612.0, 792.0);
			//-36 PX on all sides for 1/2 inch margin
			p.setImageableArea(36.0,36.0,540.0,720.0);
			pageformat.setPaper(p);
			pageformat.setOrientation(pageformat.LANDSCAPE);
			// The clip matches the landscape imageable area, 720 by 540 points inside the
			// half-inch margins.
			g2d.setClip(36,36,720,540);
			g2d.translate(pageformat.getImageableX(), pageformat.getImageableY());

			// page outline
			g2d.setStroke(new BasicStroke(1.0f));
			// The title block is a 54-point-tall box across the full printable width.
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageformat.getImageableWidth(), 54);
			g2d.draw(border);


			g2d.setFont(Font8);
			g2d.setPaint(Color.black);
			FontMetrics fm = g2d.getFontMetrics();
			String curDate = "RUN TIME: " + currentSystemDate();

			// Right-aligns the run time 18 points in from the right edge.
			double X = pageformat.getImageableWidth() - (fm.stringWidth(curDate)+ 18);


			g2d.drawString(curDate, (int)X, 9);

			if (lea.length()>0) g2d.drawString(lea, 5, 9);

			if (!optional_1.trim().equals("")) g2d.drawString(optional_1, 5, 9+9);
			if (!optional_2.trim().equals("")) g2d.drawString(optional_2, 5, 9+18);

	        int printingLineY = 70;

					double pageX = 0.0;

	       // The page number is left off when the LEA text contains "Special".
	       if(lea.indexOf("Special") < 0)
					{

    						String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;

    						pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(PAGE_NUMBER)/2;

    						g2d.drawString(PAGE_NUMBER, (int)pageX, printingLineY -3);
			  }

			g2d.setFont(Font10);
			fm = g2d.getFontMetrics();
			pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(heading1)/2;
			g2d.drawString(heading1, (int)pageX, 18);

			String heading2 = reportType.trim().toUpperCase();
			pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(heading2)/2;
			if (heading2.length()>0) g2d.drawString(heading2, (int)pageX, 28);

			// "Control Summaries" reports show the bare date text without labels or a session
			// line.
			if( !reportType.equalsIgnoreCase("Control Summaries") )
			{

    			String asof = "DATE RANGE " + asofdate;
				pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(asof)/2;
				if (asof.length()>0) g2d.drawString(asof, (int)pageX, 38);

    			String theSession = "SCHOOL SESSION " + session;
				pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(theSession)/2;
				if (theSession.length()>0 && printSession) g2d.drawString(theSession, (int)pageX, 48);
		  }
			else {
				pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(asofdate)/2;
				if (asofdate.length()>0) g2d.drawString(asofdate, (int)pageX, 38);
			}

			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fm = g2d.getFontMetrics();
			// The footer line sits 5 points above the bottom and ends with the caller's foot text.
			g2d.drawString("BelbeTec - Software that Empowers Educators.    " + foot , 0, (int)(pageformat.getImageableHeight()-5));

			g2d.setFont(Font8);
			fm = g2d.getFontMetrics();

			int columnCount = table.getColumnCount();
			int rowCount = table.getRowCount();
			int[] columnWidth = new int[columnCount];
			String[] columnName = new String[columnCount];

			// this is just to keep track of column sizes so we can later push over each tab
			// position in the row when printing it to the page. scale based on total width sent
			// to the printer
			for (int i =0; i<columnCount;i++) {
				// Each width starts at the header's width, is raised to at least 18, then widened
				// to the widest cell, but is capped at twice the average column width. On a
				// 720-wide landscape page with 20 columns, the cap is 72.
				columnWidth[i]=0;
				columnName[i]=table.getColumnName(i).trim();
				if (columnWidth[i]<fm.stringWidth(columnName[i]))
					columnWidth[i]=fm.stringWidth(columnName[i]);
				if (columnWidth[i]<19)
					columnWidth[i]=18;

				for (int j =0; j<rowCount; j++) {
					if (columnWidth[i]<fm.stringWidth(table.getValueAt(j,i).toString().trim()))
						columnWidth[i] = fm.stringWidth(table.getValueAt(j,i).toString().trim());
					if (columnWidth[i]>(int)(pageformat.getImageableWidth()/columnCount*2)) {
						columnWidth[i] = (int)(pageformat.getImageableWidth()/columnCount*2);
						break;
					}
				}
			}

			// total width to print = sum of longest column values
			int totalPrintWidth = 0;
			for (int i=0;i<columnWidth.length;i++)
				totalPrintWidth+=columnWidth[i];

			// what scale factor do we use to decrease or increase the individual column widths
			// based on ratio to total width specs of the actual current printer
			double scale = pageformat.getImageableWidth()/totalPrintWidth;

			// now set the column position to start printing the column for the top row - headers
			int[] columnPosition = new int[columnWidth.length];
			// Each start position is the previous start plus the previous column's scaled width,
			// truncated to an int.
			columnPosition[0]=0;
			for (int j=1; j<columnPosition.length; j++) {
				columnPosition[j]=(int)(columnWidth[j-1]*scale+columnPosition[j-1]);
			}
			// Absentee reports drop the column headers to 90 to leave room for the group captions
			// drawn at 80.
			if ( reportType.toUpperCase().indexOf("ABSENTEE") > -1 ) printingLineY = 90;
			else printingLineY = 80;
			for (int x = 0; x < columnCount; x++) {
				g2d.drawString( columnName[x] , columnPosition[x], printingLineY);
			}

				g2d.setPaint(Color.black);
				int position = 0;
				int linePosition = printingLineY + 18;
				int pageBreak = 0;

				// Finds the first row for this page. Page 0 starts at row 0. Without page breaks,
				// page n starts at MAX_ROW_COUNT times n, so page 2 in landscape starts at row 84.
				// With page breaks, the rows are replayed, counting a new page at each change of
				// the break value or after MAX_ROW_COUNT rows, until the count reaches this page.
				if ( thisPage >= 1 )
				{
					int skipPages = 0;
    				int r=0;
					int rowsCount=0;
					printBreak = "";
					if (doPageBreak)
					{
    				for (r=0;r<rowCount;r++)
    				{
    					if (!table.getValueAt(r,breakColumn).toString().equals(printBreak))
						{
							if (printBreak.equals(""))
							{
								printBreak=table.getValueAt(r,breakColumn).toString();
								rowsCount++;
							}
							else
							{
    							skipPages++;
								if (skipPages==thisPage)
								{
        							rowsCount=1;
									break;
    							}
								printBreak=table.getValueAt(r,breakColumn).toString();
								rowsCount=1;
    						}
    					}

						else
						{
							rowsCount++;
							if (rowsCount > MAX_ROW_COUNT)
    						{
    							skipPages++;
								if (skipPages==thisPage)
								{
        							rowsCount=1;
									break;
    							}
    						rowsCount=1;
    					    }
    				    }
    				}
    				counter=r;
    			}
    			else
    			{
    			    counter=MAX_ROW_COUNT*thisPage;
    			}
				}
				else
                {
                    counter=0;
				}

				StringBuffer string = new StringBuffer();
					// Primes printBreak with the starting row's value, so in break mode the page
					// ends at the next change.
					printBreak = table.getValueAt(counter,breakColumn).toString();
				System.out.println("printBreak = "+ printBreak + " this page "+thisPage);
				System.out.println("counter= "+counter);
				int r=0;
				for(r=counter; r<rowCount; r++)
				{
					// Counts rows on this page; the loop stops once MAX_ROW_COUNT rows have been
					// drawn.
					pageBreak++;
                    if (pageBreak > (MAX_ROW_COUNT))
                    {
                        break;
                    }

					// if paging on a certain column value then start a new page
					// on any change of this value.
					if (doPageBreak)
					{
						if  (!table.getValueAt(r,breakColumn).toString().equals(printBreak))
						{
							if (!printBreak.equals(""))
							{
								break;
							}
							else
							{
								printBreak=table.getValueAt(r,breakColumn).toString();
							}
    					}
					}


					for (int c=0; c<columnCount ; c++)
					{
						string.delete(0,string.length());
						string = string.append(table.getValueAt(r, c).toString().trim());

						// Drops trailing characters until the scaled text width, minus the width
						// of "XX", fits the space up to the next column, or up to the page edge
						// for the last column.
						while( (fm.stringWidth(string.toString().trim()) * scale - fm.stringWidth("XX")) > ((c<columnCount-1) ? columnPosition[c+1] : (int)pageformat.getImageableWidth()) - columnPosition[c])
						{
							string.delete(string.toString().length()-1,string.toString().length());
						}

						g2d.drawString( string.toString().trim() , columnPosition[c], linePosition );
					}
					// shade every other row
					if (r%2==0 && r < rowCount - 1 ) {
						g2d.setPaint(gray);
						g2d.fillRect(0, linePosition+2, (int)pageformat.getImageableWidth(), 10);
						g2d.setPaint(Color.black);
					}
					linePosition+=10;
				}
				counter=r;
				// For absentee reports, draws a rounded box around each U/E pair starting at
				// columns 4, 6, and so on up to 16, each spanning two columns. The box for column
				// 18 extends to x 700. Each caption is centred on the first column of its pair.
				// Boxes get height (rows + 3) times 10 only when the table has fewer than
				// MAX_ROW_COUNT rows, so 10 rows gives 130; otherwise the height is 0.
				if ( reportType.toUpperCase().indexOf("ABSENTEE") > -1 )
			   	{
					printingLineY = 80;
					int heightOfRect = 0;
					if( table.getRowCount() < MAX_ROW_COUNT ) {
						heightOfRect=((table.getRowCount()+3)*10);
					}

					// Captions in the same order as the column pairs.
					String[] ethnicHeaders = {"   SKIPPED","      TARDY CLS","      LATE-CD 19","       MISSED BUS","  ISS/OSS","  OTHER","     LATE TIME","  TOTAL         "};
					int headerInc = 0;
					for( int j=1; j<columnPosition.length; j++ )
					{
						if( j == 4 || j == 6 || j == 8 || j == 10 || j == 12 || j == 14 || j == 16)
						{
							g2d.drawRoundRect(columnPosition[j]-6, printingLineY -(10 - 2), columnPosition[j+2] - columnPosition[j] - 4 , heightOfRect, 10, 10);
							g2d.drawString(ethnicHeaders[headerInc], ((columnPosition[j]-1) + ((columnPosition[j+1] - columnPosition[j] - 1 )/2))-fm.stringWidth(ethnicHeaders[headerInc])/2, printingLineY);

							headerInc++;
						}

						if( j == 18 )
						{
							g2d.drawRoundRect(columnPosition[j]-6, printingLineY -(10 - 2), 700 - columnPosition[j] - 1 , heightOfRect, 10, 10);
							g2d.drawString(ethnicHeaders[headerInc], ((columnPosition[j]-1) + ((700 - columnPosition[j] - 1 )/2))-fm.stringWidth(ethnicHeaders[headerInc])/2, printingLineY);

							headerInc++;
						}
					}

					printingLineY += 20;
				}
				// Page indices 0 to pageCount - 1 exist; any higher index reports NO_SUCH_PAGE.
				if( thisPage >= pageCount ) return Printable.NO_SUCH_PAGE;
				return Printable.PAGE_EXISTS;
			}

		/**
		 * Formats the current time with 3 seconds added, as full weekday, month name, day, year
		 * and 24-hour time.
		 */
		public String currentSystemDate()
		{
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy 'at' HH:mm";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();

			// add 3 seconds to the current time
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}
		}

	/**
	 * Creates the choice dialog once and reuses it. Showing it blocks because it is modal, and the
	 * method returns whatever answer the buttons set.
	 */
	private String showChoice()
	{
	  if ( choice == null )
	    choice = new Choice();

	  choice.setVisible(true);
	  return answer;
	}



	 // This class displays choice
	 // to the user.

   	 private class Choice extends JDialog implements ActionListener, MouseListener
	 {
	   /**
	    * The button labels double as action commands, so actionPerformed matches on these exact
	    * strings.
	    */
	   private String[] names ={"Send to Printer","Save as tab delimited file","Cancel Print Job"};
	   private JButton[] buttons_array = new JButton [ names.length ];
 	   private JPanel main_pnl = new JPanel ();
	   private Dimension dim = new Dimension(200,30);

	   	private Color panelColor = new Color(102,153,153);
		private Color mediumGreen = new Color(108, 255, 146);
       	private Color yellowColor = new Color(250, 251, 206);

	   private Choice myself = null;

	   /**
	    * Modal dialog with no owner. The close box does nothing, so the user must pick one of the
	    * three buttons. answer starts empty.
	    */
	   public Choice()
	 	{
	     super((JFrame)null, "Choose output format", true);

	     setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
	     setResizable (false);

	     main_pnl.setLayout (new GridLayout(buttons_array.length,1,5,5));
	     main_pnl.setBackground (panelColor);
	     main_pnl.setBorder( BorderFactory.createEmptyBorder(15,20,15,20) );
	     getContentPane().setLayout(new GridLayout(0,1,10,10));
	     getContentPane().setBackground (panelColor);
	     answer = "";
	     myself = this;
	     init ();
	     pack ();

	     Dimension s1;
	     s1=Toolkit.getDefaultToolkit().getScreenSize();
	     Dimension t=this.getSize();
	     // Centres the packed dialog on the screen.
	     setBounds((s1.width-t.width)/2,(s1.height-t.height)/2,t.width,t.height);
	 	}

 	private void init ()
		{
	    JPanel tmp;
	    for (int i = 0; i < buttons_array.length; i++)
			{
	      	tmp = new JPanel (new FlowLayout(FlowLayout.CENTER,1,1));

	      	buttons_array [i] = new JButton (names[i]);
	     	buttons_array [i].setBackground (yellowColor);
	     	buttons_array [i].setFocusPainted (false);
	     	buttons_array [i].setPreferredSize (dim);
	    	buttons_array [i].addActionListener (this);
	    	buttons_array [i].addMouseListener (this);
	     	buttons_array [i].setActionCommand (names[i]);
	     	tmp.add (buttons_array [i]);
	     	main_pnl.add (tmp);
	    }

	    getContentPane().add (main_pnl);
	}

	/**
	 * Hover feedback: a button turns green while the pointer is over it and returns to yellow when
	 * it leaves.
	 */
	public void mouseEntered (MouseEvent e)
		{
	    if (e.getComponent () instanceof JButton)
			{
			((JButton)(e.getComponent ())).setBackground (mediumGreen);
	    }
	}

	public void mouseExited (MouseEvent e)
		{
	    if (e.getComponent () instanceof JButton)
			{
			((JButton)(e.getComponent ())).setBackground (yellowColor);
	    }
	}

	public void mouseClicked (MouseEvent e) {}
	public void mouseReleased (MouseEvent e) {}
	public void mousePressed (MouseEvent e) {}

	/**
	 * Printing sets "print" and cancelling sets "quit". Saving first asks for confirmation; if the
	 * user goes ahead it writes the file and sets "file", otherwise it sets "nothing" and the
	 * dialog stays open for another choice.
	 */
	public void actionPerformed (ActionEvent e)
		{
			String command = e.getActionCommand ();
			if (command.equals ("Send to Printer"))
				answer = "print";
			else if (command.equals ("Save as tab delimited file"))
				{
					seRedExport redBox = new seRedExport(myself);
					if (redBox.proceedB)
					{
						answer = "file";
						toFile();
					} else { answer = "nothing"; }
			}
			else if (command.equals ("Cancel Print Job"))
				answer = "quit";
			if (!answer.equals("nothing"))
			{
				myself.setVisible(false);
				myself.dispose();
			}
		}

	/**
	 * Asks for a target file, defaulting to tab.txt, then writes a header line and one line per
	 * row. Each value is trimmed, wrapped in double quotes and separated by tabs.
	 */
	public void toFile()
			{
			BufferedWriter outPutFile = null;
			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle("Choose where to save the tab delimited file...");
			chooser.setCurrentDirectory(new File("defaultFile.exp"));
			chooser.setSelectedFile(new File ("tab.txt"));
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			int result = chooser.showSaveDialog (myself);
			if (result == JFileChooser.APPROVE_OPTION )
			{
			try
			  {
				// FileWriter creates or empties the file at once, so createNewFile afterwards has
				// nothing left to create when it succeeds.
				FileWriter myFile = new FileWriter(chooser.getSelectedFile().getPath());
				File outPut = new File (chooser.getSelectedFile().getPath());
				outPut.createNewFile();
				if (!outPut.isFile())
				{
				if (debug) System.out.println("Alert...FILE EXPORT FAILED");
				JOptionPane.showMessageDialog(null, "Create New File Error", "Failed to create tab delimited export file!", JOptionPane.ERROR_MESSAGE);
				}
				outPutFile = new BufferedWriter(myFile);
			  }
			catch ( IOException ex )
			  {
				if (debug) System.out.println ("IOException: " +ex);
			    JOptionPane.showMessageDialog(null, "Failed to open tab delimited export file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
			  }
			StringBuffer buffer = new StringBuffer();
				for (int i=0;i<table.getColumnCount(); i++)
                {
					// The header's trailing tab is removed by trim before writing.
					buffer.append("\""+table.getColumnName(i).toString().trim()+"\"\t");
				}
			    try { outPutFile.write (buffer.toString().trim()); outPutFile.newLine(); }
				catch (IOException io) { System.out.println("write error: " + io); }
				for (int r=0; r<table.getRowCount(); r++)
				{
					// A null cell becomes an empty field. The last character, the trailing tab, is
					// cut before writing, so cells 1 and x give "1", a tab, then "x", each in
					// quotes.
					buffer.delete(0,buffer.length() + 1);
					for (int c=0; c<table.getColumnCount(); c++)
					{
						if (table.getValueAt(r,c)==null)
							buffer.append("\t");
						else
							buffer.append("\""+table.getValueAt(r,c).toString().trim()+"\"\t");
					}

			    try { outPutFile.write (buffer.length()>0?buffer.substring(0,buffer.length()-1):""); outPutFile.newLine(); }
				catch (IOException io) { System.out.println("write error: " + io); }

				}
			try
			  {
				outPutFile.close ();
			  }
			catch (IOException io)
			  {
				System.out.println("outPutFile.close() error: " + io);
			  }
			}
			}



	} // end class Choice
}
}
