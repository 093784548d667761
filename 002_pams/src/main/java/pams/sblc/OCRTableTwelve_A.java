/*
 * Builds a testing summary table for grades 04 and 08 in one district, with one row per school,
 * status, gender and grade. Logic and Logic700 load students and their special-education rows in
 * their constructors and file each student into a passed, failed or alternate map under 32
 * wildcard keys; the statistics panel then fills each cell with the size of one list. The frame
 * first shows OCRSetup for district, year, as-of date and database, then builds Logic, then
 * Logic700, then the panel, which calls back into both. Rows for school 700 come from Logic700,
 * which reads the whole district; other schools come from Logic, and alternate-failed cells come
 * from direct SQL counts. Clicking a count cell lists the students behind it, and the Print menu
 * hands the full model to a JFreeReport template.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jfree.report.Element;
import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.ShapeElement;
import org.jfree.report.Watermark;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscRedExport;
import pams.misc.stButton;
import pams.sched.scUtility;

public class OCRTableTwelve_A extends JFrame {
	
	/**
	 * Shared data link for the sponsor query in buildModel and for every count in queryTotal; both
	 * create it from Master.getConnection() when it is still null and then reuse it.
	 */
	PCLDataLink dlink;
	/**
	 * Shown in the window title after "OCR Reports v".
	 */
	public static final String VERSION = "01.28.10.1 AC";

	private static final Color lightGreen = new Color(139, 229, 184);
	/**
	 * Background for even-indexed columns in both tables and for the detail dialog's button panel.
	 */
	private static final Color lightGreen2 = new Color(230, 255, 232);

	
	/**
	 * Column names of the table model, 22 in all: seven address columns, then status, school, sex
	 * and grade, nine count columns named "1" to "9", and two marker columns. mouseClicked and the
	 * report rely on the names "1" to "9" staying as they are.
	 */
	private static Vector HEAD;
	/**
	 * Thirteen display labels applied in order to the visible columns once the seven address
	 * columns are hidden; they change header text only, not the model's column names.
	 */
	private static Vector SCREEN_HEAD;

	
	/**
	 * Status labels written into the "# of Students" cell of each row; mouseClicked compares that
	 * cell with these same constants to choose which map to read, so both sides must keep using
	 * them.
	 */
	public static String PASSED = "A. Tested and Passed";
	public static String FAILED = "B. Tested and Failed";
	public static String NOT_TESTED = "C. Not Tested";
	public static String ALT = "D. Alternate Assessments Passed";
	public static String ALT_FAILED = "E. Alternate Assessments Failed";

	private Logic logic;
	private Logic700 logic700;
	private boolean hasKP;
	
	private String Permit;
	/**
	 * State ethnic codes; Logic.convertPAMSEthnicToSTATE yields them as 5 minus the PAMS code, so
	 * PAMS 0 becomes 5 and PAMS 4 becomes 1, and get_altAssessFailed maps them back.
	 */
	public static final int STATE_INDIAN = 1;
	public static final int STATE_ASIAN = 2;
	public static final int STATE_HISPANIC = 3;
	public static final int STATE_BLACK = 4;
	public static final int STATE_WHITE = 5;
	/**
	 * Order of this array fixes the order of the five ethnic count cells, matching the model
	 * columns "1" to "5".
	 */
	public static final int[] ALL_ETHNIC = {STATE_INDIAN, STATE_ASIAN,
		STATE_HISPANIC, STATE_BLACK, STATE_WHITE};
	/**
	 * Used only by the static block that fills keys.
	 */
	public static final String[] GENDERS = {"M", "F"};
	/**
	 * Filled once by the static block with 80 strings; the buildModel methods read only its size.
	 */
	private static List keys;

	/**
	 * True while the frame is open; the close handler clears it and buildModel checks it before
	 * each school, so a build running on a worker thread stops early.
	 */
	private boolean continu;

	private JTabbedPane tab;

	
	/**
	 * Passed on to every OCRSetup dialog this frame opens.
	 */
	private Master master;

	/**
	 * district, year, asOfDate and db start with defaults and are overwritten by showSetup; Logic,
	 * Logic700 and both alternate-failed queries read the current values.
	 */
	private String district;
	private String year;

	private Date asOfDate;
	private String db;

	private List schools;
	/**
	 * The panel currently in the tab; the Setup menu removes it before building a replacement.
	 */
	private OCRTableTwelve_AStatisticsPanel f;

	private int table;

	/**
	 * Sets defaults, installs a close handler, then runs init on a new thread so this constructor
	 * returns before the setup dialog and the loading have finished.
	 */
	public OCRTableTwelve_A(Master master) {
		continu = true;
		tab = new JTabbedPane();
		district = "057";
		year = "0405";
		db = "CURRENT";
		schools = new ArrayList();
		table = -1;

		this.master = master;

		new PCLDataLink(Master.getConnection());
		
		// Closing the frame calls the overridden dispose, which already clears logic's maps, then
		// clears them again; the repeat only empties maps that are already empty.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {

				dispose();
				
				try {
					logic.disposeNonStatic();
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				// Lets a buildModel pass still running on another thread stop after its current
				// school.
				continu = false;

				System.gc();
			}
		});

		// init runs off the caller's thread because it shows the setup dialog and waits for all
		// loading.
		Runnable r = new Runnable() {
			public void run() {
				init();
			}
		};
		new Thread(r).start();
	}

	/**
	 * Same defaults as the other constructor, but the close handler does nothing and init runs on
	 * the caller's thread, so this constructor returns only after setup and loading are done.
	 */
	public OCRTableTwelve_A(Master master, int table) {
		continu = true;
		tab = new JTabbedPane();

		district = "057";
		year = "0405";
		db = "CURRENT";
		schools = new ArrayList();

		this.master = master;
		this.table = table;
		new PCLDataLink(Master.getConnection());

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			}
		});

		init();
	}

	/**
	 * Order matters here: window and menu first, then the setup dialog, then Logic, then Logic700,
	 * then the panel. The panel's constructor calls logic.hasKids4 and addStandard, so both logic
	 * objects must exist before it is built.
	 */
	private void init() {
		
		scUtility.initUI();
		
		setTitle("OCR Reports v" + VERSION);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		setSize(800, 570);

		JMenuBar j = new JMenuBar();
		JMenu setupMenu = new JMenu("Setup");
		JMenu printMenu = new JMenu("Print");

		j.add(setupMenu);

		// Each release on the Setup menu reopens the setup dialog; the cursor stays busy unless
		// the user answers OK.
		setupMenu.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// showSetup copies district, year, date and database from the dialog whatever the
				// answer, so a cancelled setup still changes the values that later
				// alternate-failed queries use.
				OCRSetup s = showSetup();

				// Only OK rebuilds the tab; both logic and logic700 are recreated with the new
				// setup values.
				if (s.getResponse() == JOptionPane.OK_OPTION) {
					tab.remove(f);

					showOCRTableTwelve_AStats();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}

		});

		setJMenuBar(j);

		// Replaces the tab made in the constructor; only this one is added to the window.
		tab = new JTabbedPane();

		tab.setBackground(scUtility.panelbg);
		c.add(tab, BorderLayout.CENTER);
		setVisible(true);

		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		OCRSetup o = showSetup();

		// A response of 1 leaves the frame open with no tab and without logic or logic700.
		if (o.getResponse() == 1) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		continu = true;

		try {
			
			// Logic loads every sponsor school's students inside its constructor and shows its own
			// progress dialog, so this line blocks until that pass is finished.
			logic = new Logic(Master.getConnection(), district, "700", year,
					asOfDate, db, this);
			logic.setParent(this);
			
			// Second full pass, this time over the whole district, stored under school 700.
			logic700 = new Logic700(Master.getConnection(), district, year,
					asOfDate, db, this);
			logic700.setParent(this);

			// The panel computes all counts in its constructor, so the tab is added only after the
			// table is complete.
			f = new OCRTableTwelve_AStatisticsPanel();
			tab.add("Table 12A", f);

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		// Pairs with the scUtility.initUI call at the top of init.
		scUtility.resetUI();
	}

	/**
	 * Rebuilds logic, logic700 and the panel on a new thread behind a wait dialog. If building
	 * throws, the exception is printed and f still refers to the panel removed before this call,
	 * which is then added back.
	 */
	private void showOCRTableTwelve_AStats() {
		Runnable r = new Runnable() {
			public void run() {
				try {
					JDialog w = showWaitDialog();
					logic = new Logic(Master.getConnection(), district, "700",
							year, asOfDate, db, OCRTableTwelve_A.this);
					logic700 = new Logic700(Master.getConnection(), district,
							year, asOfDate, db, OCRTableTwelve_A.this);

					f = new OCRTableTwelve_AStatisticsPanel();
					w.dispose();
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				tab.add("Table 7", f);
				System.gc();
			}
		};

		new Thread(r).start();
	}

	/**
	 * Non-modal, so setVisible returns at once and the caller keeps working; the caller must
	 * dispose the returned dialog.
	 */
	private JDialog showWaitDialog() {
		JDialog d = new JDialog(this, "Information", false);
		d.getContentPane().setLayout(new FlowLayout());
		d.getContentPane().add(new JLabel("Please Wait..."));
		d.setSize(200, 80);
		d.setLocation(300, 260);
		d.setVisible(true);
		return d;
	}

	/**
	 * Builds OCRSetup behind a wait dialog, shows it, then copies its district, year, as-of date
	 * and database into this frame's fields right after setVisible returns.
	 */
	public OCRSetup showSetup() {
		JDialog w = showWaitDialog();
		OCRSetup s = new OCRSetup(this, "txt/ocr.txt", hasKP, master);
		w.dispose();
		s.setSchoolVisible(false);
		s.setVisible(true);

		// The date text must match MM/dd/yyyy, for example "09/30/2004"; text that fails to parse
		// is printed and replaced by the current date.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		district = s.getDistrict();
		year = s.getYear();

		try {
			asOfDate = sdf.parse(s.getAsOfDate());
		} catch (ParseException e) {
			e.printStackTrace();
			asOfDate = new Date();
		}

		db = s.getDatabase();

		return s;

	}

	static {
		// Fills keys with one entry per ethnic code, gender and three true/false flags, 5 x 2 x 2
		// x 2 x 2 = 80 strings; for example ethnic 1, gender M, k 0, l 1, m 0 gives
		// "1.Mtruefalsetrue".
		keys = new ArrayList();

		// Rows built by addStandard and the buildModel methods must line up cell by cell with this
		// order.
		HEAD = new Vector();
		HEAD.add("District Name");
		HEAD.add("School Name");
		HEAD.add("Address");
		HEAD.add("City");
		HEAD.add("County");
		HEAD.add("State");
		HEAD.add("Zip");
		HEAD.add("# of Students");
		HEAD.add("School");
		HEAD.add("Sex");
		HEAD.add("Grade");
		HEAD.add("1");
		HEAD.add("2");
		HEAD.add("3");
		HEAD.add("4");
		HEAD.add("5");
		HEAD.add("6");
		HEAD.add("7");
		HEAD.add("8");
		HEAD.add("9");
		HEAD.add("Grade4yes");
		HEAD.add("Grade8yes");

		SCREEN_HEAD = new Vector();
		SCREEN_HEAD.add("# of Students");
		SCREEN_HEAD.add("School");
		SCREEN_HEAD.add("Sex");
		SCREEN_HEAD.add("Grade");
		SCREEN_HEAD.add("(1)American Indian");
		SCREEN_HEAD.add("(2)Asian");
		SCREEN_HEAD.add("(3)Hispanic");
		SCREEN_HEAD.add("(4)Black");
		SCREEN_HEAD.add("(5)White");
		SCREEN_HEAD.add("(6)TOTAL");
		SCREEN_HEAD.add("(7)IDEA");
		SCREEN_HEAD.add("(8)504");
		SCREEN_HEAD.add("(9)LEP");

		// The flags print as true when the loop index is 0 and false when it is 1.
		for (int i = 0; i < ALL_ETHNIC.length; i++) {
			for (int j = 0; j < GENDERS.length; j++) {
				for (int k = 0; k < 2; k++)
					for (int l = 0; l < 2; l++)
						for (int m = 0; m < 2; m++) {
							String key = ALL_ETHNIC[i] + "." + GENDERS[j]
									+ (k == 0) + (l == 0) + (m == 0);
							keys.add(key);
						}
			}
		}
	}

	/**
	 * Holds the on-screen table for one setup. Its constructor computes the whole model, and it
	 * listens for mouse clicks on both the table and its own Print menu.
	 */
	class OCRTableTwelve_AStatisticsPanel extends JPanel implements
			MouseListener
	{
		/**
		 * The full 22-column model, address columns included; the report is fed this model, not
		 * the sorted view.
		 */
		private TableModel model;
		private TableModel screenModel;
		/**
		 * The on-screen table; inside this class the name table refers to it rather than to the
		 * outer int field.
		 */
		private JTable table;

		private JMenu printMenu;

		/**
		 * buildModel must run before showFrame, which wraps model in a sorter.
		 */
		public OCRTableTwelve_AStatisticsPanel() throws Exception {
			
			scUtility.initUI();
			
			buildModel();
			showFrame();
			
			scUtility.resetUI();
		}

		/**
		 * Wraps the model in a read-only sorter, hides the address columns from view, relabels and
		 * colours the 13 columns that remain, and adds a Print menu above the table.
		 */
		private void showFrame() {
			// Cells are not editable, so a click selects a cell instead of opening an editor, and
			// mouseClicked reads the selected cell.
			TableSorter sorter = new TableSorter(model) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};

			// Eighteen widths, but only the first 13 are used, one for each SCREEN_HEAD label.
			int[] widths = { 250, 60, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
					50, 50, 50, 50, 50, 50 };

			table = new JTable(sorter);
			// Turning off auto-resize keeps the preferred widths and lets the table scroll
			// sideways instead of squeezing columns.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			table.addMouseListener(this);

			Container c = this;

			c.setLayout(new BorderLayout());

			JScrollPane j = new JScrollPane(table);

			c.add(j, BorderLayout.CENTER);

			TableColumnModel tcm = table.getColumnModel();
			TableColumn tc;
			int size = tcm.getColumnCount();

			// hide the address columns; they are only needed for the report
			for (int i = 0; i < size; i++) {
				tc = tcm.getColumn(i);
				String name = (String) tc.getHeaderValue();

				if (name.equals("District Name")
						|| name.equals("School Name")
						|| name.equals("Address") || name.equals("City")
						|| name.equals("County") || name.equals("State")
						|| name.equals("Zip")) {
					// Removing a column shifts the later ones left: removing "District Name" at
					// index 0 moves "School Name" into index 0, so i is stepped back to check that
					// index again and size shrinks to match.
					tcm.removeColumn(tc);
					i--;
					size--;
				}
			}

			int size2 = SCREEN_HEAD.size();
			JComponent jc;

			// After hiding, view columns 0 to 12 are "# of Students", "School", "Sex", "Grade" and
			// "1" to "9". The first four labels equal the HEAD names, which keeps the lookups by
			// name in mouseClicked working.
			for (int i = 0; i < size2; i++) {
				tc = tcm.getColumn(i);
				tc.setHeaderValue(SCREEN_HEAD.get(i));

				// Default columns usually return null here, so each column gets its own new
				// renderer; even indexes are light green and odd ones white, giving column 0 green
				// and column 1 white.
				jc = (JComponent) tc.getCellRenderer();
				jc = jc == null ? new DefaultTableCellRenderer() : jc;
				jc.setBackground(i % 2 == 0 ? lightGreen2 : Color.white);

				tc.setCellRenderer((DefaultTableCellRenderer) jc);

				tc.setPreferredWidth(widths[i]);
			}

			JMenuBar m = new JMenuBar();
			printMenu = new JMenu("Print");
			m.add(printMenu);

			c.add(m, BorderLayout.NORTH);

			// Clicks on the menu reach mouseClicked, which builds the report.
			printMenu.addMouseListener(this);

			validate();
		}

		/**
		 * Reads every distinct sponsor school code and makes two passes over them: first the grade
		 * 4 rows of each school, then the grade 8 rows. Each school included adds ten rows per
		 * grade, five statuses times two genders. The finished Vector of rows becomes model.
		 */
		private void buildModel() throws SQLException {
			if(dlink==null)
				dlink=new PCLDataLink(Master.getConnection());
			
			// The query has no district or year filter, so it lists every school code in sponsor;
			// schools are dropped below when they have no students.
			String sql = "select distinct spschool from sponsor order by spschool";

			ResultSet rs = dlink.executeQuery(sql, false);
			// Rewinding with beforeFirst needs a scrollable result set; the same set is rewound
			// again for the grade 8 pass.
			rs.beforeFirst();
			String school;

			Vector data = new Vector();

			while (rs.next() && continu) {
				school = rs.getString("spschool").trim();

				// School 700 is always processed; any other school needs at least one grade 04
				// student in the selected district and year.
				if (!logic.hasKids4(school) && !school.equals("700"))
					continue;

				// Rows for 700 read logic700's district-wide maps; all other schools read logic's
				// per-school maps.
				if(school.equals("700"))
					buildModel4_700(school, data);
				else
					buildModel4(school, data);
				System.out.println("processing4: " + school);
			}

			// Second pass for grade 8, so every grade 4 row in the model comes before every grade
			// 8 row.
			rs.beforeFirst();
			while (rs.next() && continu) {

				school = rs.getString("spschool").trim();

				// Same rule as the first pass, but counting grade 08 students.
				if (!logic.hasKids8(school) && !school.equals("700"))
					continue;

				if(school.equals("700"))					
					buildModel8_700(school, data);
				else
					buildModel8(school, data);
				System.out.println("processing8: " + school);
			}

			rs.close();

			// DefaultTableModel pads or trims every row to the 22 HEAD columns, so surplus cells
			// in a row are dropped.
			model = new DefaultTableModel(data, HEAD);
		}

		/**
		 * Adds the grade 4 rows of one school to the table data.
		 * 
		 * @param school
		 * @param data
		 */
		private void buildModel4(String school, Vector data) {
			int count;

			count = keys.size();

			List l;
			int size;

			/**
			 * Passed 4, gender M, school
			 */
			Vector row = new Vector();
			// Each row starts with the seven address values, then status, school, sex and grade,
			// which fill "# of Students", "School", "Sex" and "Grade".
			addStandard(row, school);

			row.add(PASSED);
			row.add(school);
			// Adding the row before its cells are filled works because data holds the same Vector
			// object, so the cells added later still appear.
			data.add(row);

			row.add("M");
			row.add("4");

			// Five ethnic cells, each the size of one list. For school "012" and state code 1 the
			// key is "012.1.M.all.all.all.all", the passed grade 4 males of that school with that
			// code.
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsList_4(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			// Key parts are school, ethnic, gender, gifted, LEP, IDEA and 504; "all" in the ethnic
			// position gives the total over every ethnic code for column "6".
			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			// "true" in the sixth position selects IDEA students, column "7".
			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			// "true" in the seventh position selects 504 students, column "8".
			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			// "true" in the fifth position selects LEP students, column "9".
			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			// Grade 4 rows put "#" under Grade4yes and an empty cell under Grade8yes.
			row.add("#");
			row.add("");
			
			
			/**
			 * Passed 4, gender F, school
			 */

			row = new Vector();
			// Same cells as the male row, with F in the gender position of every key.
			addStandard(row, school);

			row.add(PASSED);
			row.add(school);

			row.add("F");
			row.add("4");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsList_4(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_4(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			
			
			/**
			 * Failed 4, gender M
			 */
			row = new Vector();
			// Failed rows read the failed maps, which hold students who are not on alternate
			// assessment and whose stfcode is one of the listed fail letters.
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);

			data.add(row);

			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListFailed_4(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			
			
			/**
			 * Failed 4, gender F, school : 4th row
			 */

			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);
			row.add("F");
			row.add("4");

			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListFailed_4(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_4(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			
			
			/**
			 * Not tested 4, gender M
			 */
			row = new Vector();
			// Not-tested counts are never looked up: every count column of these rows shows "0",
			// and the model trims the surplus zero cells to the HEAD width.
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("M");
			row.add("4");

			size = HEAD.size();
			for (int i = 0; i < size; i++) {
				row.add("0");
			}
			row.add("#");
			row.add("");
			data.add(row);

			/**
			 * Not tested 4, gender F
			 */
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("F");
			row.add("4");

			size = HEAD.size();
			for (int i = 0; i < size; i++)
				row.add("0");

			row.add("#");
			row.add("");
			
			data.add(row);

			/**
			 * Alternate assessments passed 4, gender M, school
			 */
			row = new Vector();
			// Alternate rows read the alternate maps, which hold every student whose
			// special-education row has seassesscode "02", whether or not they failed.
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
						+ "." + ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			
			
			
			/**
			 * Alternate assessments passed 4, gender F, school
			 */
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			row.add("F");
			row.add("4");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
						+ "." + ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			
			
			
			/**
			 * Alternate assessments failed 4, gender M
			 */
			row = new Vector();
			// Alternate-failed cells are counted in SQL by get_altAssessFailed rather than read
			// from the maps.
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);
			data.add(row);

			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "4", "M", ALL_ETHNIC[i]));
			}

			// Ethnic 7 means no ethnic filter; the same unfiltered count fills both the total and
			// the IDEA cell.
			row.add(get_altAssessFailed(school, "4", "M", 7));

			row.add(get_altAssessFailed(school, "4", "M", 7));
			// The 504 cell of this row is read from the alternate map, not from SQL.
			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");
			// The LEP cell adds the English proficiency filter to the same SQL count.
			row.add(get_altAssessFailedLEP(school, "4", "M", 7));
			row.add("#");
			row.add("");
			
			
			
			/**
			 * Alternate assessments failed 4, gender F
			 */
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);

			row.add("F");
			row.add("4");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "4", "F", ALL_ETHNIC[i]));
			}

			row.add(get_altAssessFailed(school, "4", "F", 7));

			row.add(get_altAssessFailed(school, "4", "F", 7));

			l = logic.getOCRTableTwelve_AStatsListAlternate_4(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "4", "F", 7));
			row.add("#");
			row.add("");
			
			
			
			System.gc();
		}

		/**
		 * Adds the grade 8 rows of one school to the table data.
		 * 
		 * @param school
		 * @param data
		 */
		private void buildModel8(String school, Vector data) {
			int count;

			count = keys.size();

			List l;
			int size;

			Vector row = new Vector();
			addStandard(row, school);
			// Grade 8 rows use the _8 lookups and otherwise build the same cells as buildModel4.
			row.add(PASSED);
			row.add(school);
			data.add(row);

			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsList_8(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");

			// Grade 8 rows put an empty cell under Grade4yes and "#" under Grade8yes, the reverse
			// of grade 4.
			row.add("");
			row.add("#");
			
			
			row = new Vector();
			addStandard(row, school);
			row.add(PASSED);
			row.add(school);
			row.add("F");
			row.add("8");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsList_8(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsList_8(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			// A new row starts here; the previous one is already in data.
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);

			data.add(row);

			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListFailed_8(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);
			row.add("F");
			row.add("8");

			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListFailed_8(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListFailed_8(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			// Not-tested rows for grade 8 are zeros as well, with no lookup.
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("M");
			row.add("8");

			size = HEAD.size();
			for (int i = 0; i < size; i++)
				row.add("0");

			// The markers added after data.add still land in this row because the same Vector is
			// shared.
			data.add(row);
			row.add("");
			row.add("#");
			
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("F");
			row.add("8");

			size = HEAD.size();
			for (int i = 0; i < size; i++)
				row.add("0");

			data.add(row);
			row.add("");
			row.add("#");

			// Alternate grade 8 rows read the _8 alternate maps.
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
						+ "." + ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("");
			row.add("#");

			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			row.add("F");
			row.add("8");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
						+ "." + ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();
				row.add(size + "");
			}

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".F.all.all.all.all");
			size = l.size();
			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".F.all.all.true.all");
			size = l.size();
			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();
			row.add(size + "");

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("");
			row.add("#");

			// Alternate-failed grade 8 cells come from SQL with grade "8", padded to "08" in
			// get_altAssessFailed.
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "8", "M", ALL_ETHNIC[i]));
			}

			row.add(get_altAssessFailed(school, "8", "M", 7));
			row.add(get_altAssessFailed(school, "8", "M", 7));

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "8", "M", 7));
			row.add("");
			row.add("#");

			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);

			row.add("F");
			row.add("8");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "8", "F", ALL_ETHNIC[i]));
			}

			row.add(get_altAssessFailed(school, "8", "F", 7));
			row.add(get_altAssessFailed(school, "8", "F", 7));

			l = logic.getOCRTableTwelve_AStatsListAlternate_8(school
					+ "."+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "8", "F", 7));
			row.add("");
			row.add("#");
			
			System.gc();
		}

		/**
		 * Builds the ten grade 4 rows for school 700 from logic700, whose map keys all begin with
		 * "700"; the address cells still come from logic's sponsor data for "700".
		 */
		private void buildModel4_700(String school, Vector data) {
			int count;

			count = keys.size();

			List l;
			int size;

			// Forces the code to "700" so every key matches the prefix Logic700 used when it filed
			// the students.
			school = "700";
			
			Vector row = new Vector();
			// If "700" has no sponsor row, addStandard fills the address cells with "No School for
			// 700".
			addStandard(row, school);
			row.add(PASSED);
			row.add(school);
			data.add(row);

			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				// Same key layout as buildModel4, answered from logic700's district-wide maps.
				l = logic700.getOCRTableTwelve_AStatsList_4(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			row = new Vector();
			addStandard(row, school);
			row.add(PASSED);
			row.add(school);
			row.add("F");
			row.add("4");

			data.add(row);
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsList_4(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all"
					+ ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all"
					+ ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all"
					+ ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_4(school + "." + "all"
					+ ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);

			data.add(row);

			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);
			row.add("F");
			row.add("4");

			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_4(school + "."
					+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			// Not-tested rows for 700 are zeros, as for other schools.
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("M");
			row.add("4");

			size = HEAD.size();
			for (int i = 0; i < size; i++) {

				row.add("0");
			}
			row.add("#");
			row.add("");

			data.add(row);

			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("F");
			row.add("4");

			size = HEAD.size();
			for (int i = 0; i < size; i++)
				row.add("0");

			row.add("#");
			row.add("");
			data.add(row);

			// Alternate rows for 700 read logic700's alternate maps.
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school
						+ "." + ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);

			row.add("F");
			row.add("4");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school
						+ "." + ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();
				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "." + "all" + ".F.all.all.all.all");
			size = l.size();
			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "." + "all" + ".F.all.all.true.all");
			size = l.size();
			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "." + "all" + ".F.all.all.all.true");
			size = l.size();
			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "." + "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");
			row.add("#");
			row.add("");
			// Alternate-failed cells use the same SQL helper as other schools, with "700" as the
			// school.
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);

			data.add(row);
			row.add("M");
			row.add("4");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "4", "M", ALL_ETHNIC[i]));
			}

			row.add(get_altAssessFailed(school, "4", "M", 7));
			row.add(get_altAssessFailed(school, "4", "M", 7));
			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "4", "M", 7));
			row.add("#");
			row.add("");
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);

			row.add("F");
			row.add("4");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "4", "F", ALL_ETHNIC[i]));
			}

			row.add(get_altAssessFailed(school, "4", "F", 7));
			row.add(get_altAssessFailed(school, "4", "F", 7));

			l = logic700.getOCRTableTwelve_AStatsListAlternate_4(school + "."
					+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "4", "F", 7));
			row.add("#");
			row.add("");
			
			System.gc();
		}

		/**
		 * Builds the ten grade 8 rows for school 700 from logic700, with the same cell layout as
		 * buildModel8.
		 */
		private void buildModel8_700(String school, Vector data) {
			int count;

			count = keys.size();

			List l;
			int size;

			// Forces the code to "700" to match the key prefix Logic700 uses.
			school = "700";
			
			Vector row = new Vector();
			addStandard(row, school);
			row.add(PASSED);
			row.add(school);
			data.add(row);

			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsList_8(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(PASSED);
			row.add(school);
			row.add("F");
			row.add("8");
			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsList_8(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all"
					+ ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all"
					+ ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all"
					+ ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsList_8(school + "." + "all"
					+ ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);

			data.add(row);

			row.add("M");
			row.add("8");

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
						+ ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "." + "all" + ".M.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "." + "all" + ".M.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "." + "all" + ".M.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "." + "all" + ".M.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(FAILED);
			row.add(school);
			row.add("F");
			row.add("8");

			data.add(row);

			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
						+ ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();

				row.add(size + "");
			}

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
					+ "all" + ".F.all.all.all.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
					+ "all" + ".F.all.all.true.all");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
					+ "all" + ".F.all.all.all.true");
			size = l.size();

			row.add(size + "");

			l = logic700.getOCRTableTwelve_AStatsListFailed_8(school + "."
					+ "all" + ".F.all.true.all.all");
			size = l.size();

			row.add(size + "");

			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("M");
			row.add("8");

			size = HEAD.size();
			for (int i = 0; i < size; i++) {

				row.add("0");
			}

			data.add(row);
			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(NOT_TESTED);
			row.add(school);
			row.add("F");
			row.add("8");

			size = HEAD.size();
			for (int i = 0; i < size; i++)
				row.add("0");

			data.add(row);
			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("8");
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school
						+ "." + ALL_ETHNIC[i] + ".M.all.all.all.all");
				size = l.size();
				row.add(size + "");
			}
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".M.all.all.all.all");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".M.all.all.true.all");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".M.all.all.all.true");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".M.all.true.all.all");
			size = l.size();
			row.add(size + "");
			row.add("");
			row.add("#");
			
			row = new Vector();
			addStandard(row, school);
			row.add(ALT);
			row.add(school);
			row.add("F");
			row.add("8");
			data.add(row);
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school
						+ "." + ALL_ETHNIC[i] + ".F.all.all.all.all");
				size = l.size();
				row.add(size + "");
			}
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".F.all.all.all.all");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".F.all.all.true.all");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".F.all.all.all.true");
			size = l.size();
			row.add(size + "");
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".F.all.true.all.all");
			size = l.size();
			row.add(size + "");
			row.add("");
			row.add("#");
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);
			data.add(row);
			row.add("M");
			row.add("8");
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "8", "M", ALL_ETHNIC[i]));
			}
			row.add(get_altAssessFailed(school, "8", "M", 7));
			row.add(get_altAssessFailed(school, "8", "M", 7));
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".M.all.all.all.true");
			size = l.size();
			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "8", "M", 7));
			row.add("");
			row.add("#");
			
			row = new Vector();
			addStandard(row, school);
			row.add(ALT_FAILED);
			row.add(school);
			row.add("F");
			row.add("8");
			data.add(row);
			for (int i = 0; i < ALL_ETHNIC.length; i++) {
				row.add(get_altAssessFailed(school, "8", "F", ALL_ETHNIC[i]));
			}
			row.add(get_altAssessFailed(school, "8", "F", 7));
			row.add(get_altAssessFailed(school, "8", "F", 7));
			l = logic700.getOCRTableTwelve_AStatsListAlternate_8(school + "."
					+ "all" + ".F.all.all.all.true");
			size = l.size();
			row.add(size + "");
			row.add(get_altAssessFailedLEP(school, "8", "F", 7));
			row.add("");
			row.add("#");	
			
			System.gc();
		}

		/**
		 * Counts students of one school, grade and gender who have an active special-education row
		 * with seassesscode "02" and an stfcode from the listed letters, or none, as of asOfDate.
		 * For STATE_BLACK (4) the mapping below yields PAMS code 1, which is bound for stethnic.
		 */
		private String get_altAssessFailed(String school, String grade,
				String gender, int ethnic) {
			// state ethnic code back to the PAMS code; 7 means all
			if (ethnic == STATE_WHITE)
				ethnic = 0;
			else if (ethnic == STATE_BLACK)
				ethnic = 1;
			else if (ethnic == STATE_HISPANIC)
				ethnic = 2;
			else if (ethnic == STATE_ASIAN)
				ethnic = 3;
			else if (ethnic == STATE_INDIAN)
				ethnic = 4;
			else
				ethnic = 7;

			// The same instant is bound twice over: as a SQL date for the date columns and as a
			// yyyyMMdd string to compare with to_char of seprogexitdate, for example "20040930".
			java.sql.Date date = new java.sql.Date(asOfDate.getTime());
			String ymd = new SimpleDateFormat("yyyyMMdd").format(asOfDate);
			// Parameters must be added in the order of the ? marks: 13 fixed ones, then gender and
			// ethnic only when those filters are appended.
			List params = new ArrayList();

			String sql = "select count(*) as total from stu0001, specialed where stsidno = sesidno and stdistrict = ?"
					+ " and styear = ? and (stgrade = ?) and stschool = ?"
					+ " and (stedate <= ? or stedate is null )"
					+ " and (stldate > ? or stldate is null ) and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)"
					+ " and sedistrict = ? and seschool = ?"
					+ " and (seservstartdate <= ? or seservstartdate is null )"
					+ " and (seservtermdate > ? or seservtermdate is null ) and ((seprogexitdate is null) OR (seprogexitdate is not null"
					+ " and (to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND (seprimexceptcode != '24' AND seprimexceptcode != '99'"
					+ " and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = ''"
					+ " and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')))"
					+ " and (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) and seassesscode ='02'"
					+ " and sedatabase = ?";
			params.add(district);
			params.add(year);
			// One-digit grades are padded to the stored two-digit form, so "4" becomes "04".
			params.add(grade.length() == 1 ? "0" + grade : grade);
			params.add(school);
			params.add(date);
			params.add(date);
			params.add(district);
			params.add(school);
			params.add(date);
			params.add(date);
			params.add(ymd);
			params.add(date);
			params.add(db);
			
			
			// Only the exact text "ALL" skips the gender filter; every caller in this class passes
			// "M" or "F".
			if (!gender.equals("ALL")) {
				sql += " and stgender = ?";
				params.add(gender);
			}
			
			// Ethnic 7, which is also what any code other than 1 to 5 becomes, leaves out the
			// ethnic filter and counts every code.
			if (ethnic != 7) {
				sql += " and stethnic = ?";
				params.add(String.valueOf(ethnic));
			}

			return queryTotal(sql, params);
		}

		/**
		 * Binds every parameter with setObject, from index 1 in list order. Returns "0" when there is
		 * no row, when the total is null, or on any SQL error, so the table never shows an empty
		 * cell.
		 */
		private String queryTotal(String sql, List params) {
			try {
				if(dlink==null)
					dlink=new PCLDataLink(Master.getConnection());
				
				PreparedStatement ps = dlink.prepareStatement(sql, false);
				for (int i = 0; i < params.size(); i++)
					ps.setObject(i + 1, params.get(i));

				ResultSet rs = ps.executeQuery();

				// count(*) returns one row, so an empty result only happens if the query returns
				// nothing at all; first() needs a scrollable result set.
				if (!rs.first())
					return "0";

				String value = String.valueOf(rs.getString("total")).trim();
				return value.equals("null") ? "0" : value;

			} catch (SQLException sqle) {
				System.out.println("error at pams.sblc.OCRTableTwelve_A " + sqle);
				sqle.printStackTrace();
			}

			return "0";
		}

		/**
		 * Same count as get_altAssessFailed with an extra filter to stenglishprof "01" or "02",
		 * the same codes processTesting treats as LEP.
		 */
		private String get_altAssessFailedLEP(String school, String grade,
				String gender, int ethnic) {
			if (ethnic == STATE_WHITE)
				ethnic = 0;
			else if (ethnic == STATE_BLACK)
				ethnic = 1;
			else if (ethnic == STATE_HISPANIC)
				ethnic = 2;
			else if (ethnic == STATE_ASIAN)
				ethnic = 3;
			else if (ethnic == STATE_INDIAN)
				ethnic = 4;
			else
				ethnic = 7;

			java.sql.Date date = new java.sql.Date(asOfDate.getTime());
			String ymd = new SimpleDateFormat("yyyyMMdd").format(asOfDate);
			List params = new ArrayList();

			String sql = "select count(*) as total from stu0001, specialed where stsidno = sesidno and stdistrict = ?"
					+ " and styear = ? and (stgrade = ?) and stschool = ?"
					+ " and (stedate <= ? or stedate is null )"
					+ " and (stldate > ? or stldate is null ) and (stfcode in ('L','E','H','G','N','M','U','F') or stfcode is null)"
					+ " and sedistrict = ? and seschool = ?"
					+ " and (seservstartdate <= ? or seservstartdate is null )"
					+ " and (seservtermdate > ? or seservtermdate is null ) and ((seprogexitdate is null) OR (seprogexitdate is not null"
					+ " and (to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND (seprimexceptcode != '24' AND seprimexceptcode != '99'"
					+ " and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = ''"
					+ " and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')))"
					+ " and (sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) and seassesscode ='02'"
					+ " and sedatabase = ? and (stenglishprof ='01' or stenglishprof ='02')";
			params.add(district);
			params.add(year);
			params.add(grade.length() == 1 ? "0" + grade : grade);
			params.add(school);
			params.add(date);
			params.add(date);
			params.add(district);
			params.add(school);
			params.add(date);
			params.add(date);
			params.add(ymd);
			params.add(date);
			params.add(db);

			if (!gender.equals("ALL")) {
				sql += " and stgender = ?";
				params.add(gender);
			}

			if (ethnic != 7) {
				sql += " and stethnic = ?";
				params.add(String.valueOf(ethnic));
			}

			return queryTotal(sql, params);
		}

		/**
		 * Stops early when miscRedExport's proceedB is false; otherwise it parses the template,
		 * gives it the full model with the address columns, draws one rectangle on the watermark
		 * and opens a preview window.
		 */
		private void buildReport() throws Exception {
			miscRedExport msre = new miscRedExport();
			if(!msre.proceedB) 
				return;
				
			// The template is read as a file URL relative to the working directory, so the program
			// must start in the folder that holds OCR12A.xml.
			URL in = new URL("file:OCR12A.xml");

			JFreeReport report = parseReport(in);
			report.setData(model);

			int top = 10;
			int bottom = 790;
			int right = 10;
			int left = 590;

			Font f = new Font("Arial", Font.PLAIN, 9);

			Watermark watermark = report.getWatermark();
			// The rectangle sits at x 110, y 200 and is left minus right wide, 590 minus 10 = 580
			// points, and 120 points high; it is not filled.
			Element el = StaticShapeElementFactory.createRectangleShapeElement(
					"1", Color.black, ShapeElement.DEFAULT_STROKE,
					new Rectangle(110, 200, left - right, 120), false, false);
			watermark.addElement(el);

			// Only ReportProcessingException from building the preview is caught here; other
			// exceptions reach the caller, which prints them.
			try {
				PreviewFrame frame = new PreviewFrame(report);
				frame.setTitle("Table 12");
				frame.getContentPane();
				frame.getBase().setLargeIconsEnabled(true);
				frame.getBase().setToolbarFloatable(false);
				frame.pack();
				RefineryUtilities.positionFrameRandomly(frame);
				frame.setVisible(true);
				frame.requestFocus();
			} catch (ReportProcessingException e) {
				e.printStackTrace();
			}
			
			System.gc();
		}

		/**
		 * Adds the seven address cells that open every row, in HEAD order; a null school is looked
		 * up as "No school", and codes with no sponsor record give "No School for " plus the code.
		 */
		public void addStandard(Vector row, String school) {
			school = school == null ? "No school" : school.trim();
			row.add(logic.getDistrictName());
			row.add(logic.getSchoolName(school));
			row.add(logic.getAddress(school));
			row.add(logic.getCity(school));
			// County is the parish value, the first word of the district name, and is the same for
			// every school.
			row.add(logic.getParish());
			row.add(logic.getState(school));
			row.add(logic.getZip(school));
		}

		/**
		 * Parses the XML report definition at the URL into a JFreeReport that has no data yet.
		 */
		private JFreeReport parseReport(URL templateURL) throws IOException,
				ElementDefinitionException {
			ReportGenerator generator = ReportGenerator.getInstance();

			JFreeReport report = generator.parseReport(templateURL);
			return report;
		}

		/**
		 * Handles clicks on the Print menu and on the table. A table click is turned back into the
		 * lookup key that produced the clicked count, and the matching student list is shown.
		 */
		public void mouseClicked(MouseEvent e) {
			Object o = e.getSource();

			if (o == printMenu) {
				Runnable r = new Runnable() {
					public void run() {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));

						try {
							buildReport();
						} catch (Exception e2) {
							e2.printStackTrace();
						}

						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						System.out.println("done");
					}
				};

				// The report is built on the event dispatch thread, after the current event has
				// finished.
				SwingUtilities.invokeLater(r);
			} else if (o == this.table) {
				// Row and column are view indexes, and getValueAt below also takes view indexes,
				// so sorting does not mix them up.
				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				
				// JTable.getColumnName returns the model's name, so a click under the "(7)IDEA"
				// header gives "7".
				String columnName = table.getColumnName(col);

				// Columns are found by identifier, which defaults to the header value; the four
				// headers searched for here have the same text in HEAD and SCREEN_HEAD.
				int sexCol = table.getColumnModel().getColumnIndex("Sex");
				int schoolCol = table.getColumnModel().getColumnIndex("School");
				int gdCol = table.getColumnModel().getColumnIndex("Grade");
				int typeCol = table.getColumnModel().getColumnIndex(
						"# of Students");

				String school = (String) table.getValueAt(row, schoolCol);
				String sGd = (String) table.getValueAt(row, gdCol);
				String ethnic = null;
				String gender = (String) table.getValueAt(row, sexCol);
				String isGT = "all";
				String isLep;
				String isIdea;
				String is504;
				String type = (String) table.getValueAt(row, typeCol);
				String type2 = "";

				if (row > 0)
					type2 = (String) table.getValueAt(row - 1, typeCol);

				// Columns "7", "8" and "9" each set one flag to "true"; every other column leaves
				// all three as "all".
				isLep = columnName.equals("9") ? "true" : "all";
				isIdea = columnName.equals("7") ? "true" : "all";
				is504 = columnName.equals("8") ? "true" : "all";

				// Columns "1" to "5" select one ethnic code and "6" to "9" select all codes; a
				// click on any other column, such as "School", shows nothing.
				if (columnName.equals("1"))
					ethnic = "1";
				else if (columnName.equals("2"))
					ethnic = "2";
				else if (columnName.equals("3"))
					ethnic = "3";
				else if (columnName.equals("4"))
					ethnic = "4";
				else if (columnName.equals("5"))
					ethnic = "5";
				else if (columnName.equals("6"))
					ethnic = "all";
				else if (columnName.equals("7"))
					ethnic = "all";
				else if (columnName.equals("8"))
					ethnic = "all";
				else if (columnName.equals("9"))
					ethnic = "all";
				else
					return;

				System.out.println("Column Name: " + columnName);

				// For a click under "(7)IDEA" on a row for school "012" and sex "F" this gives
				// "012.all.F.all.all.true.all", the key buildModel used for that cell, so the
				// listed students match the count.
				String key = school + "." + ethnic + "." + gender + "." + isGT
						+ "." + isLep + "." + isIdea + "." + is504;

				System.out.println("Showing key: " + key);

				List l = null;
				
				// Grade 4 reads the _4 maps and any other grade reads the _8 maps.
				int gd = scUtility.parseInt(sGd);

				// School "700" is answered from logic700 and every other school from logic.
				if (type.equals(PASSED)) {
					if(gd == 4)	
						l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsList_4(key) : logic.getOCRTableTwelve_AStatsList_4(key);
					else	
						l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsList_8(key) : logic.getOCRTableTwelve_AStatsList_8(key);
				} else if (type.equals(FAILED)) {
					if(gd == 4)	
						l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsListFailed_4(key) : logic.getOCRTableTwelve_AStatsListFailed_4(key);
					else	
						l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsListFailed_8(key) : logic.getOCRTableTwelve_AStatsListFailed_8(key);
				} else if (type.equals(NOT_TESTED))
					l = new ArrayList();
				else if(gd == 4)	
					l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsListAlternate_4(key) : logic.getOCRTableTwelve_AStatsListAlternate_4(key);
				else	
					l = "700".equals(school) ? logic700.getOCRTableTwelve_AStatsListAlternate_8(key) : logic.getOCRTableTwelve_AStatsListAlternate_8(key);

				DetailModel m = new DetailModel(l);
				showDetail(m, key, school, ethnic, gender, isGT, isLep, isIdea,
						is504);
			}

		}

		/**
		 * Opens a non-modal dialog with a sortable table of the given students, an OK button that
		 * closes it and a Print button that prints the table with key as subheader.
		 */
		private void showDetail(TableModel m, final String key, String school, String ethnic,
				String gender, String isGT, String isLep, String isIdea,
				String is504) {
			String temp = "School: " + school + " Ethnic: " + ethnic
					+ " Gender: " + gender + " GT: " + isGT + " LEP: " + isLep
					+ " IDEA: " + isIdea + "." + is504;

			final JDialog d = new JDialog(OCRTableTwelve_A.this, "Detail: " + temp, false);
			d.setSize(800, 570);
			Container c = d.getContentPane();

			final TableSorter s = new TableSorter(m);

			// create JTable using sorting model
			final JTable t = new JTable(s);

			// set mouse listener to table header
			s.addMouseListenerToHeaderInTable(t);

			TableColumnModel tcm = t.getColumnModel();

			// Fifteen widths for the nine DetailModel columns; only the first nine are used.
			int[] widths = { 250, 100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
					50, 50, 50 };

			int size = tcm.getColumnCount();
			for (int i = 0; i < size; i++) {
				TableColumn tc = tcm.getColumn(i);
				tc.setPreferredWidth(widths[i]);

				// Same alternating column colours as the main table.
				JComponent jc = (JComponent) tc.getCellRenderer();
				jc = jc == null ? new DefaultTableCellRenderer() : jc;
				jc.setBackground(i % 2 == 0 ? lightGreen2 : Color.white);

				tc.setCellRenderer((DefaultTableCellRenderer) jc);
			}

			JScrollPane sc = new JScrollPane(t);

			c.setLayout(new BorderLayout());
			c.add(sc, BorderLayout.CENTER);
			sc.getViewport().setBackground(Color.white);

			JPanel buttonPanel = new JPanel(new FlowLayout());
			JButton okButton = new stButton("OK", "Click to close this dialog.");
			JButton printButton = new stButton("Print",
					"Click to print this table.");
			buttonPanel.add(okButton);
			buttonPanel.add(printButton);
			c.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.setBackground(lightGreen2);

			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					d.dispose();
					System.gc();
				}
			});

			// Prints the table as currently sorted; printRow is null and the school line always
			// reads "School: All".
			printButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					int[] printRow = null;
					String header = "Table 12. Testing";
					
					String subheader = key;
					String grade = "various";
					
					String program = "OCRTableTwelve_A.java v01.28.10.1 AC";
					String district_ = "District: " + district;
					
					String left1 = "";
					String left2 = "";
					String left3 = "";

					new miscPrintFreeReport(t, printRow, false, header, subheader, "School: All", grade, program, district_, left1, left2, left3);
				}
			});

			d.setVisible(true);
			System.gc();
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		/**
		 * Read-only model over a fixed list of Records; each column shows one student field, and
		 * the Ethnic column turns PAMS codes into names.
		 */
		private class DetailModel implements TableModel {
			private String[] head = { "Last Name", "First Name", "Middle Name",
					"Sidno", "School", "Ethnic", "Sex", "Grade", "SBLC" };

			/**
			 * Field names read from each Record, matched one to one with the head labels.
			 */
			private String[] elements = { "stlname", "stfname", "stmidname",
					"stsidno", "stschool", "stethnic", "stgender", "stgrade",
					"stfcode"
			};

			private Object[] data;

			/**
			 * toArray takes a snapshot, so later changes to the map's list do not reach an open
			 * dialog.
			 */
			DetailModel(Collection data) {
				this.data = data.toArray();
			}

			/**
			 * Listeners are ignored because the data never changes after construction.
			 */
			public void addTableModelListener(TableModelListener l) {
			}

			public Class getColumnClass(int columnIndex) {
				return "".getClass();
			}

			public int getColumnCount() {
				return head.length;
			}

			public String getColumnName(int columnIndex) {
				return head[columnIndex];
			}

			public int getRowCount() {
				return data.length;
			}

			/**
			 * Reads the field for this column from the Record; Record stores missing values as "",
			 * so value is not null for these fields. Ethnic codes 0 to 4 become names and any
			 * other code is shown as stored.
			 */
			public Object getValueAt(int rowIndex, int columnIndex) {
				String name = getColumnName(columnIndex);
				
				String value = ((Record) data[rowIndex])
						.get(elements[columnIndex]);
				
				if (name.equals("Ethnic")) {
					if (value.equals("0"))
						return "White";
					else if (value.equals("1"))
						return "Black";
					else if (value.equals("2"))
						return "Hispanic";
					else if (value.equals("3"))
						return "Asian";
					else if (value.equals("4"))
						return "Native American";
				}

				return value;
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}

			public void removeTableModelListener(TableModelListener l) {
			}

			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			}

		}

	}

	/**
	 * Clears the statistics and sponsor maps held by logic; any exception, including one from
	 * logic still being null, is printed and swallowed.
	 */
	public void dispose() {
		try {
			logic.disposeNonStatic();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// collects the testing statistics per school from the student and
	// special education tables
	class Logic {
		public static final int INITIAL_CAPACITY = 2000;
		public static final int INITIAL_RECORD_CAPACITY = 100;

		public static final String INSTANTIATE_EXCEPTION_MESSAGE = "Could not initialize program logic. Please restart JPams.";
		public static final int STATE_INDIAN = 1;
		public static final int STATE_ASIAN = 2;
		public static final int STATE_HISPANIC = 3;
		public static final int STATE_BLACK = 4;
		public static final int STATE_WHITE = 5;
		private boolean continu;
		/**
		 * School code to SponsorRecord, sorted by code; processTesting walks its keys to decide
		 * which schools to load.
		 */
		private TreeMap sponMap;

		/**
		 * Parameters in order: district, school, year, as-of date twice. A student counts as
		 * enrolled when stedate is on or before the date and stldate is after it; with a
		 * 10/01/2004 date, a stldate of 10/01/2004 is left out.
		 */
		public static final String LOAD_SQL_NO_SCHOOL_ALL = "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, stethnic, stgender, stgrade, stfcode, stenglishprof, stbirthdate, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 FROM stu0001 WHERE stdistrict = ? and stschool = ? and styear = ? and ( stgrade ='04' or stgrade='08' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )  ORDER BY stschool, stlname, stfname";

		/**
		 * Same filters as the load query for grade 04 only, returning a single count; hasKids4
		 * uses it to skip schools.
		 */
		public static final String COUNT_4SQL = "SELECT count(*) FROM stu0001 WHERE stdistrict = ? and stschool = ? and styear = ? and ( stgrade ='04' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )";
		public static final String COUNT_8SQL = "SELECT count(*) FROM stu0001 WHERE stdistrict = ? and stschool = ? and styear = ? and ( stgrade ='08' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )";
		/**
		 * Eight parameters: district, school, sidno, database, then the as-of date four times, for
		 * service start, service end, program exit and transmit date.
		 */
		public static final String SPED_INFO_SQL = "select seprimexceptcode, sesecexceptcode1, secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, seiepfreqd, seiepfreqm, sespecteachiepnum, seservstartdate, seservtermdate, seassesscode FROM specialed WHERE sedistrict = ? and seschool = ? and sesidno = ? AND sedatabase = ? and "
				+ " ( seservstartdate <= ? or seservstartdate is null ) and "
				+ " ( seservtermdate > ? or seservtermdate is null ) and "
				+ "( (seprogexitdate is null) OR (seprogexitdate is not null AND (seprogexitdate >= ?))) AND "
				+ "(seprimexceptcode != '24' AND seprimexceptcode != '99' and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = '' and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')) ) AND "
				+ "(sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) ";

		/**
		 * DISTINCT ON keeps one sponsor row per school code; the first placeholder is the year and
		 * the second the district.
		 */
		public static final String SPONSOR_SQL = "select distinct on (spschool) * from  sponsor where spyear = ?  and spdistrict = ?";

		private PreparedStatement sponsorPS;
		private PreparedStatement isAbove20PS;
		private PreparedStatement hasCoursePS;
		private PreparedStatement spedInfoPS;
		private PreparedStatement getAllPS;
		private PreparedStatement has4;
		private PreparedStatement has8;
		private String district;
		private String school;
		private String year;
		private String districtName;
		private String schoolName;
		private String address;

		private String city;

		private String parish;

		private String state;

		private String zip;
		private JFrame parent;
		private Date asOfDate;
		private java.sql.Date SQLasOfDate;
		private String spedDatabase;
		private Connection connection;
		private List filters;
		/**
		 * Each map goes from key to the list of student Records filed under it; a student appears
		 * in 32 lists of one map.
		 */
		private Map OCRTableTwelve_AStatisticsMap_4;
		private Map OCRTableTwelve_AStatisticsFailedMap_4;
		private Map OCRTableTwelve_AStatisticsNotTestedMap_4;
		private Map OCRTableTwelve_AStatisticsAlternateMap_4;

		private Map OCRTableTwelve_AStatisticsMap_8;
		private Map OCRTableTwelve_AStatisticsFailedMap_8;
		private Map OCRTableTwelve_AStatisticsNotTestedMap_8;
		private Map OCRTableTwelve_AStatisticsAlternateMap_8;
		
		/**
		 * Schools for which getStudentBody returned at least one student.
		 */
		private List hasKids;
		
		/**
		 * Stores the setup values, then loads sponsor data before init because processTesting
		 * walks the sponsor map. Any SQLException is printed and rethrown as
		 * InstantiationException, so a failed load leaves no usable object.
		 */
		public Logic(Connection connection, String district, String school, String year, Date asOfDate,
				String spedDatabase, JFrame parent) throws InstantiationException {
			this.hasKids = new ArrayList();
			this.spedDatabase = spedDatabase;
			this.district = district;
			this.year = year;
			this.asOfDate = asOfDate;
			this.parent = parent;
			this.SQLasOfDate = new java.sql.Date(asOfDate.getTime());
			this.school = school;
			this.connection = connection;
			
			
			try {
				initSponsorInformation();
				init();
			} catch (SQLException e) {
					log("Could not initialize system.");
				e.printStackTrace();
				throw new InstantiationException(INSTANTIATE_EXCEPTION_MESSAGE);
			}
		}

		/**
		 * Runs COUNT_4SQL for this school with the stored district, year and date and reports
		 * whether any grade 04 student is enrolled.
		 */
		public boolean hasKids4(String school) throws SQLException{
			has4.setString(1, district);
			has4.setString(2, school);
			has4.setString(3, year);
			has4.setDate(4, SQLasOfDate);
			has4.setDate(5, SQLasOfDate);

			ResultSet rs = has4.executeQuery();

			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();
			int count = 0;

			// PostgreSQL labels an unnamed count(*) column "count"; with no row the count stays 0
			// and the answer is false.
			if(rs.next())
				count = rs.getInt("count");
			
			rs.close();
			return count > 0;
		}

		public boolean hasKids8(String school) throws SQLException{
			has8.setString(1, district);
			has8.setString(2, school);
			has8.setString(3, year);
			has8.setDate(4, SQLasOfDate);
			has8.setDate(5, SQLasOfDate);

			ResultSet rs = has8.executeQuery();

			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();
			int count = 0;

			if(rs.next())
				count = rs.getInt("count");
			
			rs.close();
			return count > 0;
		}
		
		/**
		 * Empties all eight maps and the sponsor map; processTesting created the maps, so this
		 * works only after a successful constructor.
		 */
		public void disposeNonStatic() {
			OCRTableTwelve_AStatisticsMap_8.clear();
			OCRTableTwelve_AStatisticsNotTestedMap_8.clear();
			OCRTableTwelve_AStatisticsFailedMap_8.clear();
			OCRTableTwelve_AStatisticsAlternateMap_8.clear();
			
			OCRTableTwelve_AStatisticsMap_4.clear();
			OCRTableTwelve_AStatisticsNotTestedMap_4.clear();
			OCRTableTwelve_AStatisticsFailedMap_4.clear();
			OCRTableTwelve_AStatisticsAlternateMap_4.clear();
			
			sponMap.clear();
		}

		public void setParent(JFrame parent) {
			this.parent = parent;
		}

		public boolean hasCourse(String code, String school,
				String sidno) throws SQLException {
			hasCoursePS.setString(1, district);
			hasCoursePS.setString(2, school);
			hasCoursePS.setString(3, year);
			hasCoursePS.setString(4, code);
			hasCoursePS.setString(5, sidno);

			ResultSet rs = hasCoursePS.executeQuery();

			rs.first();
			int count = rs.getInt("count");

			return count > 0;
		}
		
		/**
		 * Initialize the data structures for this class.
		 * @throws SQLException
		 */
		public void init() throws SQLException {
			PCLDataLink tdlink=new PCLDataLink(connection);
			
			ResultSet rs = null;
			
			// Each statement is prepared once and kept; the null checks stop a repeat init from
			// preparing them again. processTesting runs last because it uses them.
			if( getAllPS == null)			
				getAllPS = tdlink.prepareStatement(LOAD_SQL_NO_SCHOOL_ALL,
					false);
			
			if( spedInfoPS == null)
				spedInfoPS = tdlink.prepareStatement(SPED_INFO_SQL, false);
			
			if( has4 == null)
				has4 = tdlink.prepareStatement(COUNT_4SQL, false);
			
			if( has8 == null)
				has8 = tdlink.prepareStatement(COUNT_8SQL, false);
			
			java.sql.Date xasOfDate8 = new java.sql.Date(asOfDate.getTime());
				
			processTesting();
		}

		/**
		 * Returns the student's active special-education row, the last one when there are several,
		 * or null when there is none.
		 */
		public Record getSpedInfo(String district, String school, String sidno)
				throws SQLException {
			spedInfoPS.setString(1, district);
			spedInfoPS.setString(2, school);
			spedInfoPS.setString(3, sidno);
			spedInfoPS.setString(4, spedDatabase);
			spedInfoPS.setDate(5, SQLasOfDate);
			spedInfoPS.setDate(6, SQLasOfDate);
			spedInfoPS.setDate(7, SQLasOfDate);
			spedInfoPS.setDate(8, SQLasOfDate);

			ResultSet rs = spedInfoPS.executeQuery();

			Record rec = null;
			rs.beforeFirst();

			while (rs.next())
				rec = new Record(rs);

			rs.close();
			return rec;
		}

		/**
		 * Loads the grade 04 and 08 students of one school enrolled on the as-of date, ordered by
		 * school and name, and records the school in hasKids when the list is not empty.
		 */
		public List getStudentBody(String district, String school, String year)
				throws SQLException {
			getAllPS.setString(1, district);
			getAllPS.setString(2, school);
			getAllPS.setString(3, year);
			getAllPS.setDate(4, SQLasOfDate);
			getAllPS.setDate(5, SQLasOfDate);
			

			ResultSet rs = getAllPS.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();

			while (rs.next()) {
				rec = new Record(rs);

				l.add(rec);
			}
			
			if(l.size() > 0)
				hasKids.add(school);
			
			rs.close();
			return l;
		}

		public void log(String s) {
			System.out.println(s);
		}

		public void log(String s, Exception e) {
			System.out.println(s);
			e.printStackTrace();
		}

		public boolean schoolIsAbove20LessThan80Minority(String school)
				throws SQLException {
			isAbove20PS.setString(1, district);
			isAbove20PS.setString(2, school);
			isAbove20PS.setString(3, year);

			isAbove20PS.setDate(4, new java.sql.Date(asOfDate.getTime()));

			isAbove20PS.setString(5, district);
			isAbove20PS.setString(6, school);
			isAbove20PS.setString(7, year);

			isAbove20PS.setDate(8, new java.sql.Date(asOfDate.getTime()));

			ResultSet rs = null;

			try {
				rs = isAbove20PS.executeQuery();
			} catch (SQLException e) {
				return false;
			}

			rs.first();

			rs.close();
			
			float per = rs.getFloat("foo");
			System.out.println(school + ", Percentage: " + per);

			return per > 0.2 && per < 0.8;
		}

		/**
		 * Recreates the eight maps, then for each sponsor school with grade 04 or 08 students
		 * loads each student, derives ethnic code, LEP, 504, IDEA and alternate status, and files
		 * the student under 32 keys in one map. A progress dialog moves by one per school, and
		 * closing it stops the loop.
		 */
		private void processTesting() throws SQLException {
			continu = true;
			OCRTableTwelve_AStatisticsMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsNotTestedMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsFailedMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsAlternateMap_8 = new TreeMap();
			
			OCRTableTwelve_AStatisticsMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsNotTestedMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsFailedMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsAlternateMap_4 = new TreeMap();

			TreeMap m = this.sponMap;
			Iterator i = m.keySet().iterator();

			int schoolSize = m.size();

			scUtility.ProgressDialog dlg = null;

			// Without a parent frame the progress dialog is owned by a new empty JDialog.
			if (parent == null)
				dlg = new scUtility.ProgressDialog(new JDialog(), schoolSize,
						"Processing Records");
			else
				dlg = new scUtility.ProgressDialog(parent, schoolSize,
						"Processing Records");

			int counter = 0;

			dlg.setVisible(true);

			// Clears this object's own continu, separate from the frame's flag, which ends both
			// loops after the current student.
			dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					continu = false;
				}
			});

			String school;
			boolean isGiftedTalented = false;
			boolean isIDEA = false;
			boolean is504 = false;
			boolean alt = false;
			Map map;
			List ll;

			while (i.hasNext() && continu) {
				school = (String) i.next();
				dlg.setText("School: " + school);

				
				// Schools with neither grade 04 nor grade 08 students are skipped, but the
				// progress bar still moves.
				if (!hasKids4(school) && !hasKids8(school)) {
					dlg.setValue(counter++);
					continue;
				}
				
				List l = getStudentBody(district, school, year);
				int size = l.size();

				for (int j = 0; j < size && continu; j++) {
					Record rec0 = (Record) l.get(j);
					String sidno = rec0.get("stsidno");
					Record rec = getSpedInfo(district, school, sidno);

					// PAMS ethnic text to state code: "1" becomes 4. Empty or non-numeric text
					// prints a stack trace, parses as 0 and becomes 5.
					String ethnic = rec0.get("stethnic");
					ethnic = ethnic == null ? "" : ethnic.trim();
					ethnic = ""
							+ convertPAMSEthnicToSTATE(parseInt(ethnic));

					String gender = rec0.get("stgender");
					
					boolean needsLep = true;
					String englishProf = rec0.get("stenglishprof");
					// Only stenglishprof "01" or "02" marks a student as LEP.
					boolean isInLep = englishProf != null
							&& (englishProf.equals("01") || englishProf
									.equals("02"));

					isGiftedTalented = false;
					isIDEA = false;
					is504 = false;
					alt = false;
					is504 = is504(rec0);
					
					// With no special-education row, alt, gifted and IDEA all stay false.
					if(rec != null){
						alt = isAlt(rec);
						
					// isGiftedTalented is true for four listed codes; it is passed to buildKeys,
					// which always writes "all" in that position.
					String exceptCode = rec.get("seprimexceptcode");
					isGiftedTalented = exceptCode != null && (exceptCode.equals("27")
									|| exceptCode.equals("32")
									|| exceptCode.equals("33") || exceptCode
									.equals("34"));
					// Record stores null columns as "", so exceptCode is never null here, and an
					// empty code counts as IDEA.
					isIDEA = !isGiftedTalented
					&& !exceptCode.equals("24")
							&& !exceptCode.equals("99");

					}

					if (isInLep)
						System.out.println("IS IN LEP!! ");

					String[] keys = buildKeys(school, ethnic, gender,
							isGiftedTalented, isInLep, isIDEA, is504);

					ll = null;
					map = null;

					boolean passed = passed(rec0);
					

						// Alternate status is checked first, so a student on alternate assessment
						// goes to the alternate map whether or not stfcode is a fail code. For
						// example, grade "08" with no alternate and stfcode "M" lands in the grade
						// 8 failed map.
						if (rec0.get("stgrade").equals("04")) {
							if(alt)
								map = OCRTableTwelve_AStatisticsAlternateMap_4;
							else if(passed)
								map = OCRTableTwelve_AStatisticsMap_4;								
							else
								map = OCRTableTwelve_AStatisticsFailedMap_4;
						} else if (rec0.get("stgrade").equals("08")){
							if(alt)
								map = OCRTableTwelve_AStatisticsAlternateMap_8;
							else if(passed)
								map = OCRTableTwelve_AStatisticsMap_8;	
							else
								map = OCRTableTwelve_AStatisticsFailedMap_8;
						}

						// The student is added to all 32 lists, so counts under different keys
						// overlap and must not be summed.
						for (int k = 0; k < keys.length; k++) {
							ll = (List) map.get(keys[k]);

							if (ll == null) {
								ll = new ArrayList();
								map.put(keys[k], ll);
							}

							ll.add(rec0);
						}
				}

				dlg.setValue(counter++);
				
				System.gc();
			}

			dlg.dispose();
		}

		/**
		 * True when any of stspec0 to stspec9 holds "AD1" or "AD2".
		 */
		private boolean is504(Record rec) {
			for (int i = 0; i < 10; i++) {
				String field = "stspec" + i;

				if (rec.get(field) != null
						&& (rec.get(field).equals("AD1") || rec.get(field)
								.equals("AD2")))
					return true;
			}

			return false;
		}

		/**
		 * Blank or missing stfcode counts as passed; otherwise the trimmed code fails when found
		 * inside "LEHGNMUF", so "M" fails and "P" passes.
		 */
		private boolean passed(Record rec){
			String failcodes = "LEHGNMUF";
			String code = rec.get("stfcode");
			
			return code == null || code.trim().length() == 0  || failcodes.indexOf(code.trim()) == -1;
		}
		
		/**
		 * Only seassesscode "02" marks alternate assessment.
		 */
		private boolean isAlt(Record rec){
			String code = rec.get("seassesscode");
			
			return code != null && code.equals("02");
		}
		
		// builds the 32 keys school.ethnic.gender.all.lep.idea.504 with every
		// combination of the five parts replaced by "all"
		private String[] buildKeys(String school, String ethnic,
				String gender, boolean isGT, boolean isLep, boolean isIdea,
				boolean is504) {
			String[] keys = new String[32];

			for (int i = 0; i < 32; i++) {
				// The index is padded to five binary digits, one for each of ethnic, gender, LEP,
				// IDEA and 504; i = 10 gives "01010", so the key is
				// school.all.gender.all.all.isIdea.all.
				String s = Integer.toBinaryString(i);

				StringBuffer sb = new StringBuffer(school + ".");

				int len = s.length();
				int n = 5 - len;

				for (int j = 0; j < n; j++)
					s = "0" + s;

				if (s.charAt(0) == '1') {
					sb.append(ethnic);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(1) == '1') {
					sb.append(gender);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				// The gifted position is always "all", so isGT never appears in a key.
				sb.append("all");
				sb.append(".");

				if (s.charAt(2) == '1') {
					sb.append(isLep);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(3) == '1') {
					sb.append(isIdea);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(4) == '1') {
					// Booleans print as "true" or "false", which is why lookups spell out "true".
					sb.append(is504);
				} else
					sb.append("all");

				keys[i] = sb.toString();
			}

			return keys;
		}

		/**
		 * Each getter returns the list stored in its map, or a new empty list for an unknown key,
		 * so callers can call size without a null check.
		 */
		public List getOCRTableTwelve_AStatsList_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsList_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListFailed_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsFailedMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListFailed_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsFailedMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListNotTested_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsNotTestedMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListNotTested_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsNotTestedMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListAlternate_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsAlternateMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListAlternate_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsAlternateMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		/**
		 * Address fields of one sponsor school, as read by initSponsorInformation.
		 */
		public class SponsorRecord {
			private String schoolName;
			private String districtName;
			private String address;
			private String state;
			private String zip;
			private String city;

			public SponsorRecord(String districtName, String schoolName,
					String address, String city, String state, String zip) {
				this.districtName = districtName;
				this.schoolName = schoolName;
				this.address = address;
				this.state = state;
				this.city = city;
				this.zip = zip;
			}

			public String getSchoolName() {
				return schoolName;
			}

			public void setSchoolName(String schoolName) {
				this.schoolName = schoolName;
			}

			public String getDistrictName() {
				return districtName;
			}

			public void setDistrictName(String districtName) {
				this.districtName = districtName;
			}

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public String getState() {
				return state;
			}

			public void setState(String state) {
				this.state = state;
			}

			public String getZip() {
				return zip;
			}

			public void setZip(String zip) {
				this.zip = zip;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
			}

		}

		/**
		 * Fills sponMap with one SponsorRecord per school code, with placeholder text for null
		 * columns; for each row it also resets districtName from Manual.txt and parish from it, so
		 * the last row's values remain in the fields.
		 */
		private void initSponsorInformation() throws SQLException {
			PCLDataLink tdlink=new PCLDataLink(connection);
			sponsorPS = tdlink.prepareStatement(SPONSOR_SQL, false);

			sponsorPS.setString(2, district);
			sponsorPS.setString(1, year);

			ResultSet rs = sponsorPS.executeQuery();
			String school;
			sponMap = new TreeMap();
			SponsorRecord rec;

			while (rs.next()) {
				school = rs.getString("spschool");
				school = school == null ? "" : school.trim();

				schoolName = rs.getString("spname");
				schoolName = schoolName == null ? "Please enter school name in sponsor."
						: schoolName.trim();

				// Runs for every sponsor row and rereads Manual.txt each time; districtName stays
				// as it was when no line matches the district.
				setDistrictName();

				address = rs.getString("sppaddress1");
				address = address == null ? "Please enter address in sponsor."
						: address.trim();

				city = rs.getString("sppcity");
				city = city == null ? "Please enter city in sponsor." : city
						.trim();

				// Parish is the first space-separated word of the district name; a name "A B "
				// gives "A".
				parish = districtName == null ? "" : getToken(districtName, " ", 0);
				state = rs.getString("spstate");
				state = state == null ? "Please enter state in sponsor."
						: state.trim();

				zip = rs.getString("sppzip");
				zip = zip == null ? "Please enter zip in sponsor." : zip.trim();

				rec = new SponsorRecord(districtName, schoolName, address, city,
						state, zip);

				this.sponMap.put(school, rec);
			}
			rs.close();
		}

		/**
		 * Codes with no sponsor record give "No School for " plus the code instead of null.
		 */
		public String getSchoolName(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getSchoolName();
		}

		public String getDistrictName() {
			return districtName;
		}

		/**
		 * Walks the [districts_and_number] section line by line; a line "057 A B" gives number
		 * "057" and name "A B " with a trailing space, and a match with district stores that name.
		 */
		private void setDistrictName() {
			String text = readFile("[districts_and_number]");

			String line = " ";
			int i = 0;

			// getToken returns "" once the index is past the last line, which ends the loop when
			// nothing matches.
			while (!line.equals("")) {
				line = getToken(text, "\n", i);
				i++;

				String number = getToken(line, " ", 0);

				int count = countTokens(line, " ");
				String name = "";

				for (int j = 1; j < count; j++)
					name += getToken(line, " ", j) + " ";

				if (number.equals(district)) {
					districtName = name;
					break;
				}
			}
		}

		/**
		 * Returns the lines after the given section header, up to the next line starting with '['.
		 * Empty lines are kept as "\n". If the file cannot be opened, the result is "".
		 */
		public String readFile(String section) {
			FileReader fr = null;
			BufferedReader br = null;
			StringBuffer accum = new StringBuffer();

			try {
				fr = new FileReader("Manual.txt");

				br = new BufferedReader(fr);
			} catch (IOException e) {
				System.out.println("Cannot open file");
				return accum.toString();
			}

			try {
				String line = "";

				// Skips lines until the exact section header; empty lines throw on charAt and are
				// skipped. If the header is never found this loop reads to the end and the result
				// is "".
				while ((line = br.readLine()) != null) {
					try {
						if (line.charAt(0) == '[')
							if (line.equals(section))
								break;
					} catch (Exception e) {
						// ignore empty line
						continue;
					}
				}

				Vector temp = null;
				try {
					while ((line = br.readLine()) != null) {
						// if it is not an empty line
						if (line.length() > 0) {
							// stop at the next section
							if (line.charAt(0) == '[')
								break;

							accum.append(line);
							accum.append('\n');
						} else
							accum.append('\n');
					}
				} // avoid end of file message
				catch (EOFException e) {

				}

				br.close();
				fr.close();
			} catch (IOException e) {
				System.out.println("Cannot read file ." + e);
			}

			return accum.toString();
		}

		public String getAddress(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getAddress();
		}

		public String getCity(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getCity();
		}

		public String getParish() {
			return parish;
		}

		public String getState(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getState();
		}

		public String getZip(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getZip();
		}

		/**
		 * State code = 5 minus PAMS code, so 0 maps to 5 and 4 maps to 1.
		 */
		public int convertPAMSEthnicToSTATE(int code) {
			return 5 - code;
		}

		/**
		 * Returns 0 for text that is not an integer, after printing the stack trace.
		 */
		public int parseInt(String s) {
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			return 0;
		}

		/**
		 * Repeated delimiters count as one, so "a  b" has two tokens.
		 */
		public int countTokens(String text, String delim) {
			StringTokenizer st = new StringTokenizer(text, delim);
			return st.countTokens();
		}

		/**
		 * Returns the token at a zero-based index; for "a b c" index 1 gives "b", index 3 gives
		 * "c" again because the loop stops at the last token, and index 4 gives "".
		 */
		public String getToken(String text, String delim, int index) {
			StringTokenizer st = new StringTokenizer(text, delim);
			String value = "";
			int count = st.countTokens();

			for (int i = 0; st.hasMoreTokens() && i <= index; i++)
				value = st.nextToken();

			if (index > count)
				return "";

			return value;
		}

		public TreeMap getSponMap() {
			return sponMap;
		}

		public void setSponMap(TreeMap sponMap) {
			this.sponMap = sponMap;
		}

	}

	
	// same statistics as Logic, but over the whole district, reported as school 700
	class Logic700 {
		public static final int INITIAL_CAPACITY = 2000;
		public static final int INITIAL_RECORD_CAPACITY = 100;

		public static final String INSTANTIATE_EXCEPTION_MESSAGE = "Could not initialize program logic. Please restart JPams.";
		public static final int STATE_INDIAN = 1;
		public static final int STATE_ASIAN = 2;
		public static final int STATE_HISPANIC = 3;
		public static final int STATE_BLACK = 4;
		public static final int STATE_WHITE = 5;
		private boolean continu;
		private TreeMap sponMap;

		/**
		 * No school filter: parameters are district, year and the as-of date twice, so every grade
		 * 04 and 08 student in the district is loaded.
		 */
		public static final String LOAD_SQL_NO_SCHOOL_ALL = "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, stethnic, stgender, stgrade, stfcode, stenglishprof, stbirthdate, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 FROM stu0001 WHERE stdistrict = ? and "
				+ "styear = ? and ( stgrade ='04' or stgrade='08' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )  ORDER BY stschool, stlname, stfname";

		public static final String COUNT_4SQL = "SELECT count(*) FROM stu0001 WHERE stdistrict = ? and styear = ? and ( stgrade ='04' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )";
		public static final String COUNT_8SQL = "SELECT count(*) FROM stu0001 WHERE stdistrict = ? and styear = ? and ( stgrade ='08' ) and "
				+ " ( stedate <= ? or stedate is null ) and "
				+ " ( stldate > ? or stldate is null )";
		/**
		 * Seven parameters with no school filter, so a student's special-education row may come
		 * from any school in the district.
		 */
		public static final String SPED_INFO_SQL = "select seprimexceptcode, sesecexceptcode1, secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, seiepfreqd, seiepfreqm, sespecteachiepnum, seservstartdate, seservtermdate, seassesscode FROM specialed WHERE sedistrict = ? and sesidno = ? AND sedatabase = ? and "
				+ " ( seservstartdate <= ? or seservstartdate is null ) and "
				+ " ( seservtermdate > ? or seservtermdate is null ) and "
				+ "( (seprogexitdate is null) OR (seprogexitdate is not null AND (seprogexitdate >= ?))) AND "
				+ "(seprimexceptcode != '24' AND seprimexceptcode != '99' and (seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) AND (seprimexceptcode::text != '' OR (seprimexceptcode::text = '' and seieptypecode = '1')) and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')) ) AND "
				+ "(sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) ";

		public static final String SPONSOR_SQL = "select distinct on (spschool) * from  sponsor where spyear = ?  and spdistrict = ?";

		private PreparedStatement sponsorPS;		
		private PreparedStatement hasCoursePS;
		private PreparedStatement spedInfoPS;
		private PreparedStatement getAllPS;
		private PreparedStatement has4;
		private PreparedStatement has8;
		private String district;
		private String school;
		private String year;
		private String districtName;
		private String schoolName;
		private String address;

		private String city;

		private String parish;

		private String state;

		private String zip;
		private JFrame parent;
		private Date asOfDate;
		private java.sql.Date SQLasOfDate;
		private String spedDatabase;
		private Connection connection;
		private List filters;
		private Map OCRTableTwelve_AStatisticsMap_4;
		private Map OCRTableTwelve_AStatisticsFailedMap_4;
		private Map OCRTableTwelve_AStatisticsNotTestedMap_4;
		private Map OCRTableTwelve_AStatisticsAlternateMap_4;

		private Map OCRTableTwelve_AStatisticsMap_8;
		private Map OCRTableTwelve_AStatisticsFailedMap_8;
		private Map OCRTableTwelve_AStatisticsNotTestedMap_8;
		private Map OCRTableTwelve_AStatisticsAlternateMap_8;
		
		private List hasKids;
		
		/**
		 * Same loading as Logic, but for the whole district with school fixed at "700".
		 */
		public Logic700(Connection connection, String district, String year, Date asOfDate,
				String spedDatabase, JFrame parent) throws InstantiationException {
			this.hasKids = new ArrayList();
			this.spedDatabase = spedDatabase;
			this.district = district;
			this.year = year;
			this.asOfDate = asOfDate;
			this.parent = parent;
			this.SQLasOfDate = new java.sql.Date(asOfDate.getTime());
			this.school = "700";
			this.connection = connection;
			
			try {
				initSponsorInformation();
				init();
			} catch (SQLException e) {
					log("Could not initialize system.");
				e.printStackTrace();
				throw new InstantiationException(INSTANTIATE_EXCEPTION_MESSAGE);
			}
		}

		/**
		 * Always true, so school 700 is never skipped.
		 */
		public boolean hasKids4(String school) throws SQLException{
			return true;
		}

		public boolean hasKids8(String school) throws SQLException{
			return true;
		}
		
		public void disposeNonStatic() {
			OCRTableTwelve_AStatisticsMap_8.clear();
			OCRTableTwelve_AStatisticsNotTestedMap_8.clear();
			OCRTableTwelve_AStatisticsFailedMap_8.clear();
			OCRTableTwelve_AStatisticsAlternateMap_8.clear();
			
			OCRTableTwelve_AStatisticsMap_4.clear();
			OCRTableTwelve_AStatisticsNotTestedMap_4.clear();
			OCRTableTwelve_AStatisticsFailedMap_4.clear();
			OCRTableTwelve_AStatisticsAlternateMap_4.clear();
			
			sponMap.clear();
		}

		public void setParent(JFrame parent) {
			this.parent = parent;
		}

		public boolean hasCourse(String code,
				String sidno) throws SQLException {
			hasCoursePS.setString(1, district);
			hasCoursePS.setString(2, year);
			hasCoursePS.setString(3, code);
			hasCoursePS.setString(4, sidno);

			ResultSet rs = hasCoursePS.executeQuery();

			rs.first();
			int count = rs.getInt("count");

			return count > 0;
		}
		
		/**
		 * Initialize the data structures for this class.
		 * @throws SQLException
		 */
		public void init() throws SQLException {
			// Statements are prepared once, as in Logic.init, before processTesting uses them.
			PCLDataLink tdlink=new PCLDataLink(connection);

			ResultSet rs = null;
			
			if( getAllPS == null)			
				getAllPS = tdlink.prepareStatement(LOAD_SQL_NO_SCHOOL_ALL,
					false);
			
			if( spedInfoPS == null)
				spedInfoPS = tdlink.prepareStatement(SPED_INFO_SQL, false);
			
			if( has4 == null)
				has4 = tdlink.prepareStatement(COUNT_4SQL, false);
			
			if( has8 == null)
				has8 = tdlink.prepareStatement(COUNT_8SQL, false);
			
			java.sql.Date xasOfDate8 = new java.sql.Date(asOfDate.getTime());
				
			processTesting();
		}

		/**
		 * Returns the last matching special-education row in the district for this student, or
		 * null.
		 */
		public Record getSpedInfo(String district, String sidno)
				throws SQLException {
			spedInfoPS.setString(1, district);
			spedInfoPS.setString(2, sidno);
			spedInfoPS.setString(3, spedDatabase);
			spedInfoPS.setDate(4, SQLasOfDate);
			spedInfoPS.setDate(5, SQLasOfDate);
			spedInfoPS.setDate(6, SQLasOfDate);
			spedInfoPS.setDate(7, SQLasOfDate);

			ResultSet rs = spedInfoPS.executeQuery();

			Record rec = null;
			rs.beforeFirst();

			while (rs.next())
				rec = new Record(rs);

			rs.close();
			return rec;
		}

		/**
		 * Loads all grade 04 and 08 students in the district; unlike Logic it does not touch
		 * hasKids.
		 */
		public List getStudentBody(String district, String year)
				throws SQLException {
			getAllPS.setString(1, district);
			getAllPS.setString(2, year);
			getAllPS.setDate(3, SQLasOfDate);
			getAllPS.setDate(4, SQLasOfDate);
			

			ResultSet rs = getAllPS.executeQuery();
			Record rec = null;
			rs.beforeFirst();
			List l = new ArrayList();

			while (rs.next()) {
				rec = new Record(rs);

				l.add(rec);
			}
			
			rs.close();
			return l;
		}

		public void log(String s) {
			System.out.println(s);
		}

		public void log(String s, Exception e) {
			System.out.println(s);
			e.printStackTrace();
		}

		public boolean schoolIsAbove20LessThan80Minority()
				throws SQLException {
			return true;
		}

		/**
		 * One pass over the whole district with every key prefixed "700"; the progress dialog is
		 * sized by the number of sponsor schools but advances only once.
		 */
		private void processTesting() throws SQLException {
			continu = true;
			OCRTableTwelve_AStatisticsMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsNotTestedMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsFailedMap_8 = new TreeMap();
			OCRTableTwelve_AStatisticsAlternateMap_8 = new TreeMap();
			
			OCRTableTwelve_AStatisticsMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsNotTestedMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsFailedMap_4 = new TreeMap();
			OCRTableTwelve_AStatisticsAlternateMap_4 = new TreeMap();

			TreeMap m = this.sponMap;
			Iterator i = m.keySet().iterator();

			int schoolSize = m.size();

			scUtility.ProgressDialog dlg = null;

			if (parent == null)
				dlg = new scUtility.ProgressDialog(new JDialog(), schoolSize,
						"Processing Records");
			else
				dlg = new scUtility.ProgressDialog(parent, schoolSize,
						"Processing Records");

			int counter = 0;

			dlg.setVisible(true);

			dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					continu = false;
				}
			});

			String school;
			boolean isGiftedTalented = false;
			boolean isIDEA = false;
			boolean is504 = false;
			boolean alt = false;
			Map map;
			List ll;

				school = "700";
				
				List l = getStudentBody(district, year);
				int size = l.size();

				for (int j = 0; j < size && continu; j++) {
					Record rec0 = (Record) l.get(j);
					String sidno = rec0.get("stsidno");
					Record rec = getSpedInfo(district, sidno);

					String ethnic = rec0.get("stethnic");
					ethnic = ethnic == null ? "" : ethnic.trim();
					ethnic = ""
							+ convertPAMSEthnicToSTATE(parseInt(ethnic));

					String gender = rec0.get("stgender");
					
					boolean needsLep = true;
					String englishProf = rec0.get("stenglishprof");
					boolean isInLep = englishProf != null
							&& (englishProf.equals("01") || englishProf
									.equals("02"));

					isGiftedTalented = false;
					isIDEA = false;
					is504 = false;
					alt = false;
					is504 = is504(rec0);
					
					if(rec != null){
						alt = isAlt(rec);
						
					String exceptCode = rec.get("seprimexceptcode");
					isGiftedTalented = exceptCode != null && (exceptCode.equals("27")
									|| exceptCode.equals("32")
									|| exceptCode.equals("33") || exceptCode
									.equals("34"));
					isIDEA = !isGiftedTalented
					&& !exceptCode.equals("24")
							&& !exceptCode.equals("99");

					}

					if (isInLep)
						System.out.println("IS IN LEP!! ");

					// The prefix is fixed to "700" whatever stschool the student has, so every
					// school's students fall under the same keys.
					String[] keys = buildKeys("700", ethnic, gender,
							isGiftedTalented, isInLep, isIDEA, is504);

					ll = null;
					map = null;

					boolean passed = passed(rec0);
					

						// Alternate first, then passed or failed, as in Logic.
						if (rec0.get("stgrade").equals("04")) {
							if(alt)
								map = OCRTableTwelve_AStatisticsAlternateMap_4;
							else if(passed)
								map = OCRTableTwelve_AStatisticsMap_4;								
							else
								map = OCRTableTwelve_AStatisticsFailedMap_4;
						} else if (rec0.get("stgrade").equals("08")){
							if(alt)
								map = OCRTableTwelve_AStatisticsAlternateMap_8;
							else if(passed)
								map = OCRTableTwelve_AStatisticsMap_8;	
							else
								map = OCRTableTwelve_AStatisticsFailedMap_8;
						}

						// Each student goes into all 32 lists of the chosen map.
						for (int k = 0; k < keys.length; k++) {
							ll = (List) map.get(keys[k]);

							if (ll == null) {
								ll = new ArrayList();
								map.put(keys[k], ll);
							}

							ll.add(rec0);
						}
				}

				dlg.setValue(counter++);
				
				System.gc();

			dlg.dispose();
		}

		private boolean is504(Record rec) {
			for (int i = 0; i < 10; i++) {
				String field = "stspec" + i;

				if (rec.get(field) != null
						&& (rec.get(field).equals("AD1") || rec.get(field)
								.equals("AD2")))
					return true;
			}

			return false;
		}

		private boolean passed(Record rec){
			String failcodes = "LEHGNMUF";
			String code = rec.get("stfcode");
			
			return code == null || code.trim().length() == 0  || failcodes.indexOf(code.trim()) == -1;
		}
		
		private boolean isAlt(Record rec){
			String code = rec.get("seassesscode");
			
			return code != null && code.equals("02");
		}
		
		// builds the 32 keys school.ethnic.gender.all.lep.idea.504 with every
		// combination of the five parts replaced by "all"
		private String[] buildKeys(String school, String ethnic,
				String gender, boolean isGT, boolean isLep, boolean isIdea,
				boolean is504) {
			String[] keys = new String[32];

			for (int i = 0; i < 32; i++) {
				String s = Integer.toBinaryString(i);

				StringBuffer sb = new StringBuffer(school + ".");

				int len = s.length();
				int n = 5 - len;

				for (int j = 0; j < n; j++)
					s = "0" + s;

				if (s.charAt(0) == '1') {
					sb.append(ethnic);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(1) == '1') {
					sb.append(gender);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				sb.append("all");
				sb.append(".");

				if (s.charAt(2) == '1') {
					sb.append(isLep);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(3) == '1') {
					sb.append(isIdea);
					sb.append(".");
				} else {
					sb.append("all");
					sb.append(".");
				}

				if (s.charAt(4) == '1') {
					sb.append(is504);
				} else
					sb.append("all");

				keys[i] = sb.toString();
			}

			return keys;
		}

		public List getOCRTableTwelve_AStatsList_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsList_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListFailed_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsFailedMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListFailed_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsFailedMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListNotTested_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsNotTestedMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListNotTested_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsNotTestedMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public List getOCRTableTwelve_AStatsListAlternate_4(String key) {
			List l = (List) OCRTableTwelve_AStatisticsAlternateMap_4.get(key);
			return l == null ? new ArrayList() : l;
		}
		
		public List getOCRTableTwelve_AStatsListAlternate_8(String key) {
			List l = (List) OCRTableTwelve_AStatisticsAlternateMap_8.get(key);
			return l == null ? new ArrayList() : l;
		}

		public class SponsorRecord {
			private String schoolName;
			private String districtName;
			private String address;
			private String state;
			private String zip;
			private String city;

			public SponsorRecord(String districtName, String schoolName,
					String address, String city, String state, String zip) {
				this.districtName = districtName;
				this.schoolName = schoolName;
				this.address = address;
				this.state = state;
				this.city = city;
				this.zip = zip;
			}

			public String getSchoolName() {
				return schoolName;
			}

			public void setSchoolName(String schoolName) {
				this.schoolName = schoolName;
			}

			public String getDistrictName() {
				return districtName;
			}

			public void setDistrictName(String districtName) {
				this.districtName = districtName;
			}

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public String getState() {
				return state;
			}

			public void setState(String state) {
				this.state = state;
			}

			public String getZip() {
				return zip;
			}

			public void setZip(String zip) {
				this.zip = zip;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
			}

		}

		private void initSponsorInformation() throws SQLException {
			PCLDataLink tdlink=new PCLDataLink(connection);
			sponsorPS = tdlink.prepareStatement(SPONSOR_SQL, false);

			sponsorPS.setString(2,district);
			sponsorPS.setString(1, year);

			ResultSet rs = sponsorPS.executeQuery();
			String school;
			sponMap = new TreeMap();
			SponsorRecord rec;

			while (rs.next()) {
				school = rs.getString("spschool");
				school = school == null ? "" : school.trim();

				schoolName = rs.getString("spname");
				schoolName = schoolName == null ? "Please enter school name in sponsor."
						: schoolName.trim();

				setDistrictName();

				address = rs.getString("sppaddress1");
				address = address == null ? "Please enter address in sponsor."
						: address.trim();

				city = rs.getString("sppcity");
				city = city == null ? "Please enter city in sponsor." : city
						.trim();

				parish = districtName == null ? "" : getToken(districtName, " ", 0);
				state = rs.getString("spstate");
				state = state == null ? "Please enter state in sponsor."
						: state.trim();

				zip = rs.getString("sppzip");
				zip = zip == null ? "Please enter zip in sponsor." : zip.trim();

				rec = new SponsorRecord(districtName, schoolName, address, city,
						state, zip);

				this.sponMap.put(school, rec);
			}
			rs.close();
		}

		public String getSchoolName(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getSchoolName();
		}

		public String getDistrictName() {
			return districtName;
		}

		private void setDistrictName() {
			String text = readFile("[districts_and_number]");

			String line = " ";
			int i = 0;

			while (!line.equals("")) {
				line = getToken(text, "\n", i);
				i++;

				String number = getToken(line, " ", 0);

				int count = countTokens(line, " ");
				String name = "";

				for (int j = 1; j < count; j++)
					name += getToken(line, " ", j) + " ";

				if (number.equals(district)) {
					districtName = name;
					break;
				}
			}
		}

		/**
		 * Same section scan of Manual.txt as Logic.readFile.
		 */
		public String readFile(String section) {
			FileReader fr = null;
			BufferedReader br = null;
			StringBuffer accum = new StringBuffer();

			try {
				fr = new FileReader("Manual.txt");

				br = new BufferedReader(fr);
			} catch (IOException e) {
				System.out.println("Cannot open file");
				return accum.toString();
			}

			try {
				String line = "";

				while ((line = br.readLine()) != null) {
					try {
						if (line.charAt(0) == '[')
							if (line.equals(section))
								break;
					} catch (Exception e) {
						// ignore empty line
						continue;
					}
				}

				Vector temp = null;
				try {
					while ((line = br.readLine()) != null) {
						// if it is not an empty line
						if (line.length() > 0) {
							// stop at the next section
							if (line.charAt(0) == '[')
								break;

							accum.append(line);
							accum.append('\n');
						} else
							accum.append('\n');
					}
				} // avoid end of file message
				catch (EOFException e) {

				}

				br.close();
				fr.close();
			} catch (IOException e) {
				System.out.println("Cannot read file ." + e);
			}

			return accum.toString();
		}

		public String getAddress(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getAddress();
		}

		public String getCity(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getCity();
		}

		public String getParish() {
			return parish;
		}

		public String getState(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getState();
		}

		public String getZip(String school) {
			SponsorRecord rec = (SponsorRecord) sponMap.get(school);
			return rec == null ? "No School for " + school : rec.getZip();
		}

		public int convertPAMSEthnicToSTATE(int code) {
			return 5 - code;
		}

		public int parseInt(String s) {
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			return 0;
		}

		public int countTokens(String text, String delim) {
			StringTokenizer st = new StringTokenizer(text, delim);
			return st.countTokens();
		}

		public String getToken(String text, String delim, int index) {
			StringTokenizer st = new StringTokenizer(text, delim);
			String value = "";
			int count = st.countTokens();

			for (int i = 0; st.hasMoreTokens() && i <= index; i++)
				value = st.nextToken();

			if (index > count)
				return "";

			return value;
		}

		public TreeMap getSponMap() {
			return sponMap;
		}

		public void setSponMap(TreeMap sponMap) {
			this.sponMap = sponMap;
		}

	}

	/**
	 * Copies the current row of a result set into a map of column name to trimmed text.
	 */
	class Record {
		private Map fields;

		private ResultSetMetaData metaData;

		private int columnCount;

		/**
		 * Reads whatever row the cursor is on, so callers construct it only after next() returns
		 * true; null values become "".
		 */
		public Record(ResultSet rs) throws SQLException {
			if (metaData == null) {
				metaData = rs.getMetaData();
				columnCount = metaData.getColumnCount();
			}

			fields = new TreeMap();

			for (int i = 1; i <= columnCount; i++) {
				String columnName = metaData.getColumnName(i);
				String value = rs.getString(columnName);
				value = value == null ? "" : value.trim();
				fields.put(columnName, value);
			}
		}

		/**
		 * Returns null for a name that was not a column of the query.
		 */
		public String get(String field) {
			return (String) fields.get(field);
		}
	}
}
