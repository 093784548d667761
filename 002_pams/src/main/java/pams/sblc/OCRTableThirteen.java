/*
 * Shows a window with a table that counts the students of each homeroom by ethnic code and LEP
 * status, for the schools of one district and year, and can print it. The constructor's init runs
 * showSetup, which takes the district, year, as-of date and highest grade and prepares the student
 * statements through initPS. init then runs initSponsorInformation to load school names, and
 * buildModel to fill the rows. buildModel walks the sponsor schools and passes each one that
 * qualifies to appendModel (school "700" goes to appendModel700). Those methods add one row per
 * homeroom and file every counted student's Record in the shared map. do13 then installs the
 * model, a click on a count cell opens those students in a detail dialog, and the Print menu
 * passes the model to a JFreeReport template.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.misc.ParagraphLayout;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscRedExport;
import pams.misc.stButton;
import pams.sched.scUtility;

public class OCRTableThirteen extends JFrame {

	/**
	 * Supplies the database connection through getConnection() for every statement prepared here.
	 */
	private					Master								master;

	public					static final String					VERSION				= "05.20.05 AC";

	private					JTabbedPane							tab;

	private					String								district;

	private					String								school;

	private					String								year;

	private					String								db;

	/**
	 * Passed to OCRSetup; nothing in this class assigns it, so it stays false.
	 */
	private					boolean								hasKP;

	/**
	 * Cancellation flag. showSetup sets it to true; closing the window, closing the progress
	 * dialog or calling dispose sets it to false, and the school loop in buildModel stops at the
	 * next school.
	 */
	private					boolean								continu;

	/**
	 * SQL form of asOfDate, set by showSetup and bound to both the leave-date and entry-date
	 * parameters of the student queries.
	 */
	private					java.sql.Date						SQLasOfDate;

	private					java.util.Date						asOfDate;

	private					JTable								table;

	private					TableModel							model;

	private					JMenu								print;

	private					boolean								absoluteSeperation = true;

	private					boolean								includeCheer		= true;

	/**
	 * Column names of the main table, in the order teacherRow fills each row. The click handler
	 * finds "School" and "Teacher" by these names, and initTableFormat hides "District Name" and
	 * "School Name" from the view while the model keeps them for the report.
	 */
	private					String								head[]				= {"District",
																					   "School",
																					   "Year",
																					   "Teacher",
																					   "Grade",
																					   "American Indian",
																					   "Asian",
																					   "Hispanic",
																					   "Black",
																					   "White",
																					   "Total",
																					   "LEP",
																					   "District Name",
																					   "School Name"};


	private					SimpleDateFormat					sdf					= new SimpleDateFormat("MM/dd/yyyy");

	private					PreparedStatement[]					numberTeamsPS;

	/**
	 * Rebuilt by buildModel. It maps "school.homeroom.code" to the list of student Records behind
	 * one cell, where code is an ethnic code, "all" or "lep", and the click handler reads it with
	 * the same key form.
	 */
	private					Map									map;

	/**
	 * Grade text chosen in setup and stored in txt/tab13a.txt. It is pasted into both student
	 * queries as an upper grade bound, and appendModel keeps only students whose grade equals "01"
	 * or this exact text.
	 */
	private					String								highest;

	private					PreparedStatement					getPS;

	private					PreparedStatement					isAbove20PS;

	private					PreparedStatement					get700PS;

	/**
	 * PostgreSQL DISTINCT ON keeps a single sponsor row for each spschool. Parameter 1 is the year
	 * and parameter 2 the district.
	 */
	public					static final String					SPONSOR_SQL			= "select distinct on (spschool) * "
																					+ "from  sponsor where spyear = ? "
																					+ " and spdistrict = ?";

	public  String LOAD_SQL_NO_SCHOOL_ALL;

	public  String LOAD_SQL_NO_SCHOOL_ALL700;

	/**
	 * Divides the count of students enrolled on the as-of date whose stethnic is not '0' by the
	 * count of all students enrolled on that date. The ::float cast avoids integer division, so 30
	 * of 100 gives 0.3 rather than 0. Parameters 5 to 8 repeat parameters 1 to 4.
	 */
	public					static final String					ABOVE_20			= ("select ( select count(*) from stu0001 "
																					+  "where stdistrict = ? and stschool = ? and "
																					+  "stethnic != '0' and styear = ? and ( stldate is null or stldate > ? ) ) / "
																					+  "( select count(*) from stu0001 where stdistrict = ? and stschool = ? and "
																					+  "styear = ? and ( stldate is null or stldate > ? ) )::float as foo");


	/**
	 * Trimmed spschool to SponsorRecord, filled by initSponsorInformation and read by
	 * getSchoolName.
	 */
	private					Map									sponMap;


	/**
	 * This field and the ones below hold the values of the last sponsor row read by
	 * initSponsorInformation; parish holds the first word of the district name.
	 */
	private					String								schoolName;

	private					String								districtName;

	private					String								address;

	private					String								city;

	private					String								state;

	private					String								zip;

	private					String								parish;


	/**
	 * Exceptions from init are only printed, so a failed setup still leaves the window open.
	 */
	public OCRTableThirteen(Master m) {

		master = m;

		try {
			init ();
		}
		catch (Exception e) {
			e.printStackTrace ();
		}


		addWindowListener (
			new WindowAdapter() {
				// dispose closes the prepared statements, and clearing continu makes a buildModel
				// loop that is still running stop at its next school.
				public void windowClosing(WindowEvent e) {
					dispose ();
					continu = false;
					System.gc();
				}
			}
		);

	} // Construct

	/**
	 * Builds the menus and the table, shows the window, runs setup and sponsor loading on the
	 * calling thread, and then starts the first load on a new thread.
	 */
	private void init() throws Exception {

		Container c = getContentPane();

		setSize(800, 570);

		setTitle("OCR Reports                                                          v" + VERSION);

		JMenuBar j = new JMenuBar();

		JMenu setupMenu = new JMenu ("Setup");
			setupMenu.setOpaque (false);
		JMenu printAllMenu = new JMenu ("Print");
			printAllMenu.setOpaque (false);

		j.add (setupMenu);


			j.setBackground (scUtility.lightGreen2);

		// A one-row placeholder model, so the headers show before any data is loaded.
		model = new DefaultTableModel (head,1);


		table = new JTable(model) {
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};

		table.getTableHeader().setBackground(scUtility.lightGreen2);
		table.setSelectionBackground(scUtility.panelbg);
		table.setSelectionForeground(Color.white);

		// Opens the students behind the clicked cell. The column heading picks the code part of
		// the map key, and the school and homeroom come from the same row.
		table.addMouseListener(
			new MouseAdapter(){
				public void mouseReleased(MouseEvent e) {
					int row = table.getSelectedRow();
					int col = table.getSelectedColumn();
					TableColumnModel tcm = table.getColumnModel();
						tcm.getColumn(col);
					// Columns are found by header name on the view, so the lookup still works
					// after initTableFormat removes columns from the view.
					int schoolCol = tcm.getColumnIndex("School");
					int teaCol	  = tcm.getColumnIndex("Teacher");
					String school = (String) table.getValueAt(row, schoolCol);
					String heading = table.getColumnName(col);
					String teacher = (String) table.getValueAt(row, teaCol);

					// A column that is not a count leaves eth empty, and then only students whose
					// ethnic code is blank can match.
					String eth = "";
					if (heading.equals("American Indian")) {
						eth = "4";
					}
					else if	(heading.equals("Asian"))	 {
						eth = "3";
					}
					else if	(heading.equals("Hispanic")) {
						eth = "2";
					}
					else if	(heading.equals("Black"))	 {
						eth = "1";
					}
					else if	(heading.equals("White"))	 {
						eth = "0";
					}
					else if	(heading.equals("LEP"))	 {
						eth = "lep";
					}
					else if	(heading.equals("Total"))	 {
						eth = "all";
					}


					// Example: homeroom "R12" of school "101" clicked under Asian gives the key
					// "101.R12.3", the list appendModel filled for Asian students of that
					// homeroom.
					List l = (List) map.get(school + "." + teacher + "." + eth);
					if (l == null) return;
					TableModel m = null;
					m = new DetailModel (l);
					// The dialog title joins the school and the heading with no separator.
					showDetail (m, school + heading);
				}
			}
		);

		scUtility.initUI();
		JScrollPane s = new JScrollPane(table);

		JPanel p = new JPanel(new BorderLayout());

		p.add(s, "Center");

		s.getViewport().setBackground(Color.white);
		s.setBackground(scUtility.lightGreen2);

		tab = new JTabbedPane();

		tab.setBackground (scUtility.lightGreen2);


		tab.add("Table 13", p);

		print = new JMenu("Print");
		print.setOpaque(true);


		p.setBackground(scUtility.lightGreen2);

		scUtility.resetUI();

		  // The Print menu acts on a mouse release, not on a menu selection, and prints whatever
		  // model is current.
		  MouseListener l = new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				try {
					print ((Component) e.getSource());
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		  };
		  print.addMouseListener(l);


		JMenuBar j2 = new JMenuBar();
			j2.add(print);
			j2.setBackground (scUtility.lightGreen2);


		j2.add(print);

		p.add(j2, "North");

		model = new DefaultTableModel (head,1);


		setupMenu.addMouseListener (

			new MouseAdapter() {
				// Runs setup again and reloads on the event thread. Any response other than 0
				// returns before the sponsor data or rows are reloaded.
				public void mouseReleased (MouseEvent e) {
					try {

						setCursor (Cursor.WAIT_CURSOR);

						OCRSetup s = showSetup ();
						if (s.getResponse() != 0) return;
						initSponsorInformation ();

						buildModel ();
						do13 ();

						setCursor (Cursor.DEFAULT_CURSOR);
					}
					catch (Exception e2) {
						e2.printStackTrace ();
					}
				}
			}
		);


		setJMenuBar (j);

		tab.setBackground (scUtility.panelbg);

		c.add(tab, "Center");

		// The frame is shown before setup, so the wait and setup dialogs open over a visible
		// parent.
		setVisible(true);

		setCursor (Cursor.WAIT_CURSOR);

		// showSetup must run first: it sets district and year, which the sponsor query needs, and
		// it prepares the statements that buildModel uses.
		OCRSetup o = showSetup ();
		initSponsorInformation ();

		// The district name shown here is filled by setDistrictName while the sponsor rows are
		// read.
		setTitle ("OCR Reports                                                         " + district + " " + getDistrictName() + " v" + VERSION);
		// A response of 1 leaves the placeholder table in place.
		if (o.getResponse() == 1) {

			setCursor (Cursor.DEFAULT_CURSOR);
			return ;

		}

			district = o.getDistrict();
			year = o.getYear();
			db = o.getDatabase();
			// A date that cannot be parsed throws here, out of init, and the constructor only
			// prints it.
			asOfDate = sdf.parse (o.getAsOfDate());

			// The queries run on a new thread, so the window and the progress dialog keep
			// repainting during the load.
			Runnable r = new Runnable () {
				public void run () {
					try {

						buildModel ();
						do13 ();

						setCursor (Cursor.DEFAULT_CURSOR);
					}
					catch (Exception e) {
						e.printStackTrace ();
					}
				}
			};
			new Thread (r).start ();

		validate();

	} // init

	/**
	 * The two student queries splice highest directly into the SQL text, so they must be rebuilt
	 * after highest changes. Both student statements are closed and prepared again on every
	 * call, so they always use the current query text.
	 */
	private void initPS() throws SQLException {

		// Parameters are district, school, year, the leave date and the entry date, so only
		// students who entered by the as-of date and had not left before it are returned. The
		// ORDER BY puts each homeroom's students next to each other, which appendModel needs to
		// make one row per homeroom. sthomeroom is cut to a short prefix, so homerooms that differ
		// only after it share a row.
		LOAD_SQL_NO_SCHOOL_ALL =  "SELECT stsidno, stlname, stfname, stmidname, stsuffix, "
								 + "stschool, stethnic, stgender, stgrade, stfcode, stenglishprof, "
								 + "stbirthdate,  substr(sthomeroom,0,7) as sthomeroom "
								 + "FROM stu0001 WHERE stdistrict = ? and stschool = ? "
								 + "and styear = ? and ( to_number( stgrade, '00' ) <= " + highest + " ) and "
								 + "( to_number( stgrade, '00' ) >= 0 ) and "
								 + " ( stldate > ? or stldate is null ) and "
								 + " ( stedate <= ? or stedate is null )"
								 + " ORDER BY stschool, sthomeroom, stlname, stfname";
		if (getPS != null) getPS.close ();
		getPS = master.getConnection().prepareStatement (LOAD_SQL_NO_SCHOOL_ALL);

		// Same query without the school filter: parameters are district, year and the two dates,
		// and it returns every school of the district sorted by school and then homeroom.
		LOAD_SQL_NO_SCHOOL_ALL700 =  "SELECT stsidno, stlname, stfname, stmidname, stsuffix, "
								 + "stschool, stethnic, stgender, stgrade, stfcode, stenglishprof, "
								 + "stbirthdate,  substr(sthomeroom,0,7) as sthomeroom "
								 + "FROM stu0001 WHERE stdistrict = ? "
								 + "and styear = ? and ( to_number( stgrade, '00' ) <= " + highest + " ) and "
								 + "( to_number( stgrade, '00' ) >= 0 ) and "
								 + " ( stldate > ? or stldate is null ) and "
								 + " ( stedate <= ? or stedate is null )"
								 + " ORDER BY stschool, sthomeroom, stlname, stfname";


		if (get700PS != null) get700PS.close ();
		get700PS = master.getConnection().prepareStatement (LOAD_SQL_NO_SCHOOL_ALL700);

		// ABOVE_20 has no spliced text, so it is prepared only once.
		if (isAbove20PS == null) {
			isAbove20PS = master.getConnection().prepareStatement (ABOVE_20);
		}

	}

	/**
	 * src is used only for the log line.
	 */
	private void print (Component src) throws Exception {

		System.out.println ("Printing: " + src.getName());
		buildReport ();

	}

	/**
	 * Shows the setup dialog with an added highest-grade box, then copies the chosen values into
	 * the fields and prepares the statements again.
	 */
	public OCRSetup showSetup() throws IOException {
		continu = true;
		JDialog w = showWaitDialog ();
		scUtility.initUI();

		// The wait dialog stays up while OCRSetup is built and is disposed just before the dialog
		// is shown.
		OCRSetup s = new OCRSetup(this, "txt/ocr13.txt", hasKP, master);

		JComboBox high = new JComboBox(scUtility.getGrades(false));
		JLabel lab = new JLabel("Highest Elem Grade");
		high.setBackground(scUtility.yellowColor);

		s.setSpedVisible(false);
		scUtility.resetUI();
		Container c = s.getCenterPanel();
		s.setSize(250, 250);
		s.setLocation(550, 320);

		try {
			// If the file cannot be read, the error is printed and highest keeps its previous
			// value, which is null on the first run.
			FileInputStream in = new FileInputStream ("txt/tab13a.txt");
			Properties p = new Properties ();
			p.load (in);
			highest = p.getProperty ("highest");


		}

		catch (IOException e) {
			e.printStackTrace();
		}



		high.setSelectedItem(highest);

		c.add(lab, ParagraphLayout.NEW_PARAGRAPH);
		c.add(high);
		w.dispose();
		s.setSchoolVisible (false);
		s.setVisible(true);

		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Properties p = new Properties ();
		// The chosen grade is written back on every call, whatever response the dialog returned.
		FileOutputStream out = new FileOutputStream ("txt/tab13a.txt");
		p.setProperty("highest", (String) high.getSelectedItem());
		p.store(out, "13");


		highest	= (String) high.getSelectedItem();


		district = s.getDistrict();
		year = s.getYear();

		try {
			// A date that cannot be parsed falls back to the current time.
			asOfDate = sdf.parse (s.getAsOfDate());
		}
		catch (ParseException e) {
			e.printStackTrace ();
			asOfDate = new java.util.Date();
		}
		SQLasOfDate = new java.sql.Date (asOfDate.getTime ());

		db = s.getDatabase();

		try {
			// Must come after highest is updated, because both student queries contain its text.
			initPS();		// Rebuild the query strings and prepare the statements.
		}
		catch (SQLException e) {
			e.printStackTrace ();
		}

		return s;

	}

	/**
	 * Replaces JFrame.dispose: it closes getPS and isAbove20PS and clears continu. If setup never
	 * prepared the statements, the exception is printed and continu stays as it was, but the
	 * window listener clears it afterwards.
	 */
	public void dispose () {
		try {
			getPS.close ();
			isAbove20PS.close ();
			continu = false;
		}
		catch (Exception e) {
			e.printStackTrace ();
		}
	}


	/**
	 * Non-modal, so the caller keeps running and must dispose the dialog itself.
	 */
	private JDialog showWaitDialog() {

		JDialog d = new JDialog(this, "Information", false);
		  d.getContentPane().setLayout(new FlowLayout());
		  d.getContentPane().add(new JLabel("Please Wait..."));
		  d.setSize(200,80);
		  d.setLocation(300, 260);
		  d.setVisible(true);
		  return d;

	}



	/**
	 * setModel rebuilds the table's columns from the new model, so initTableFormat has to run
	 * after it to apply widths and colors again and hide columns.
	 */
	private void do13 () {

		table.setModel(model);
		initTableFormat();

	}

	/**
	 * Clears the detail map and then builds a new model from every sponsor school of the year. The
	 * model is only replaced at the end, so the table keeps its old rows until do13 runs.
	 */
	private void buildModel () throws Exception {


		map = new TreeMap();
		String sql = "select distinct spschool, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7 from sponsor where spyear="
						+ "? " + "order by spschool ";

		PreparedStatement s = master.getConnection().prepareStatement(sql);
		s.setString(1, year);
		ResultSet rs = s.executeQuery();
		// last() followed by getRow() gives the number of schools, which sets the range of the
		// progress dialog before the cursor is moved back.
		rs.last();
		int count = rs.getRow();
		Vector data = new Vector();
		rs.beforeFirst();

		int i = 0;
		scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, count, "Processing Records");

		dlg.setVisible(true);
		dlg.addWindowListener (
			new WindowAdapter() {
				public void windowClosing (WindowEvent e) {
					continu = false;
					setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
				}
			}
		);

		// If the progress dialog is closed, continu turns false and the model holds only the
		// schools read so far.
		while(rs.next() && continu) {
			String school = rs.getString("spschool").trim();
			i++;
			dlg.setValue(i);
			dlg.setText("School: " + school);
			// School "700" is always added through the district-wide query. Other schools need
			// both the ethnic ratio test and at least one elementary grade marked in sponsor.
			if (school.equals ("700")) appendModel700 (data);
	 		else if (schoolHas20Percent (school) && schoolOffersElem (rs))
				appendModel (data, school);

		} // while rs

		dlg.dispose();

		if (rs != null) rs.close();
		s.close();

		Vector head = new Vector ();

		for (int j = 0; j < this.head.length; j++) {
			head.add (this.head[j]);
		}

		model = new DefaultTableModel (data, head);

	}

	/**
	 * Runs ABOVE_20 for one school. Example: 30 of 100 students gives 0.30, so the school is
	 * included; 0.85 or 0.10 excludes it. A query error gives false, and a school with no enrolled
	 * students makes the division fail, so it is excluded too.
	 */
	private boolean schoolHas20Percent (String school) throws SQLException {

		isAbove20PS.setString (1, district);
		isAbove20PS.setString (2, school);
		isAbove20PS.setString (3, year);
		isAbove20PS.setDate (4, new java.sql.Date (asOfDate.getTime()));

		isAbove20PS.setString (5, district);
		isAbove20PS.setString (6, school);
		isAbove20PS.setString (7, year);
		isAbove20PS.setDate (8, new java.sql.Date (asOfDate.getTime()));

		ResultSet rs = null;

		try {
			rs = isAbove20PS.executeQuery();

		}
		catch (SQLException e) {

			return false;

		}
		rs.first ();

		float per = rs.getFloat ("foo");

		rs.close ();

		System.out.println (school + ", Percentage: " + per);

		// Both bounds are strict, so exactly 0.20 or 0.80 is excluded.
		return per > .20 && per < .80;

	}// schoolHas20Percent

	/**
	 * Reads the current sponsor row. True if any of spgr0 to spgr5, after trimming, equals "Y".
	 * spgr6 and spgr7 are selected by the query but not checked here.
	 */
	private boolean schoolOffersElem (ResultSet rs) throws SQLException {

		String gr5 = rs.getString ("spgr5");
		gr5 = gr5 == null ? "" : gr5.trim ();

		String gr4 = rs.getString ("spgr4");
		gr4 = gr4 == null ? "" : gr4.trim ();

		String gr3 = rs.getString ("spgr3");
		gr3 = gr3 == null ? "" : gr3.trim ();

		String gr2 = rs.getString ("spgr2");
		gr2 = gr2 == null ? "" : gr2.trim ();

		String gr1 = rs.getString ("spgr1");
		gr1 = gr1 == null ? "" : gr1.trim ();

		String gr0 = rs.getString ("spgr0");
		gr0 = gr0 == null ? "" : gr0.trim ();

		if (!gr0.equals ("Y") &&
			!gr1.equals ("Y") &&
			!gr2.equals ("Y") &&
			!gr3.equals ("Y") &&
			!gr4.equals ("Y") &&
			!gr5.equals ("Y")) return false;

		return true;

	}


	/**
	 * Adds one row for each homeroom of school to data. The students come sorted by homeroom, so
	 * running counts are kept and a row is written each time the homeroom changes. Example:
	 * homerooms A, A, B with ethnic codes 0, 1, 0: when B arrives, A's row gets White 1, Black 1,
	 * Total 2; the counts reset and B's student is counted, and B's row is added after the loop.
	 */
	private void appendModel (Vector data, String school) throws SQLException {

		int i = 0;

		getPS.setString(1, district);
		getPS.setString(2, school);
		getPS.setString(3, year);
		getPS.setDate(4, SQLasOfDate);
		getPS.setDate(5, SQLasOfDate);

		ResultSet rs = getPS.executeQuery();
		rs.beforeFirst();

		String lastTeacher = null;
		String lastGrade   = null;

		int indian			= 0;
		int asian			= 0;
		int hispanic		= 0;
		int black			= 0;
		int white			= 0;
		int lep				= 0;


		String grade = null;
		String homeroom = null;
		String englishProf = null;
		String ethnic = null;
		Record rec = null;
		boolean isLep = false;
		Vector row = null;

		while (rs.next()) {

			// A Record must be built while the cursor is on its row; it copies the trimmed values,
			// with null stored as "".
			rec = new Record (rs);



			homeroom = rec.get ("sthomeroom");
			homeroom = homeroom == null ? "" : homeroom.trim ();
			grade = grade == null ? "" : grade.trim ();
			grade = rec.get ("stgrade");
			// The comparison is exact text, so highest must have the same two-digit form as
			// stgrade to match.
			if (!grade.equals ("01") && !grade.equals (highest)) continue;
			englishProf = rec.get ("stenglishprof");

			// A student counts as LEP when stenglishprof is "01" or "02".
			isLep = englishProf != null && (englishProf.equals ("01") || englishProf.equals ("02")) ;
			if (englishProf != null && (englishProf.equals ("01") || englishProf.equals ("02")) )
				System.out.println ("IN LEP!!!");
			ethnic = rec.get ("stethnic");
			ethnic = ethnic == null ? "" : ethnic.trim ();

			// Every kept student goes into its ethnic-code list and the "all" list, and into the
			// "lep" list when LEP. These are the lists the click handler opens.
			String key = school + "." + homeroom + "." + ethnic;
			List l = (List) map.get(key);


			if (l == null) {
				l = new ArrayList ();
				map.put (key, l);
			}

			l.add (rec);


			key = school + "." + homeroom + ".all";
			l = (List) map.get(key);


			if (l == null) {
				l = new ArrayList ();
				map.put (key, l);
			}

			l.add (rec);

			if (isLep) {
				key = school + "." + homeroom + ".lep";
				l = (List) map.get(key);
				if (l == null) {
					l = new ArrayList ();
					map.put (key, l);
				}
				l.add (rec);
			}



			// The row that is written belongs to the previous homeroom. The current student then
			// starts the new counts, and continue skips the counting below so this student is not
			// counted twice.
			if (lastTeacher != null &&
				!lastTeacher.equals (homeroom)) {

				  // Setup a new row for this teacher.


						row = teacherRow (school, lastTeacher, lastGrade, indian, asian, hispanic, black, white, lep);

				  		lep = 0;
						white = black = hispanic = asian = indian = 0;

						if (ethnic.equals("0")) {
							white++;
						}
						else if (ethnic.equals("1")) {
							black++;
						}
						else if (ethnic.equals("2")) {
							hispanic++;
						}
						else if (ethnic.equals("3")) {
							asian++;
						}
						else if  (ethnic.equals("4")) {
							indian++;
						}
						if (isLep) lep++;
				  		data.add (row);
				  		lastTeacher = homeroom;
				  		lastGrade = grade;
						continue;

	  		}	// Set up a new row.

			// The grade of the last kept student of each homeroom becomes that row's Grade.
			lastTeacher = homeroom;
			lastGrade = grade;

			// Ethnic codes other than 0 to 4 are not counted in any column, so a Total can be
			// smaller than the homeroom's "all" list.
			if (ethnic.equals("0")) {
				white++;
			}
			else if (ethnic.equals("1")) {
				black++;
			}
			else if (ethnic.equals("2")) {
				hispanic++;
			}
			else if (ethnic.equals("3")) {
				asian++;
			}
			else if  (ethnic.equals("4")) {
				indian++;
			}
			if (isLep) lep++;
		}

		// The last homeroom has no following change of homeroom, so its row is added here.
		if (lastTeacher != null)
			data.add (teacherRow (school, lastTeacher, lastGrade, indian, asian, hispanic, black, white, lep));

		rs.close();

	}

	/** One table row: the ethnic and LEP counts of one homeroom (teacher) of school. */
	private Vector teacherRow (String school, String teacher, String grade, int indian, int asian,
			int hispanic, int black, int white, int lep) {
		// Values are added in the order of head. Total is the sum of the five ethnic counts, and
		// LEP is counted separately from them.
		Vector row = new Vector ();
		row.add (district);
		row.add (school);
		row.add (year);
		row.add (teacher);
		row.add (grade);
		row.add (new Integer (indian));
		row.add (new Integer (asian));
		row.add (new Integer (hispanic));
		row.add (new Integer (black));
		row.add (new Integer (white));
		row.add (new Integer (indian + asian + hispanic + black + white));
		row.add (new Integer(lep));
		row.add (getDistrictName());
		row.add (getSchoolName(school));
		return row;
	}

	/**
	 * Same grouping as appendModel, but over every school of the district from get700PS, with all
	 * rows and map keys filed under school "700".
	 */
	private void appendModel700 (Vector data) throws SQLException {

		int i = 0;

		get700PS.setString(1, district);
		get700PS.setString(2, year);
		get700PS.setDate(3, SQLasOfDate);
		get700PS.setDate(4, SQLasOfDate);

		// This assigns the class field school, so teacherRow and the map keys below use "700".
		school = "700";

		ResultSet rs = get700PS.executeQuery();
		rs.beforeFirst();

		String lastTeacher = null;
		String lastGrade   = null;

		int indian			= 0;
		int asian			= 0;
		int hispanic		= 0;
		int black			= 0;
		int white			= 0;
		int lep				= 0;



		String grade = null;
		String homeroom = null;
		String englishProf = null;
		String ethnic = null;
		Record rec = null;
		boolean isLep = false;
		Vector row = null;

		while (rs.next()) {

			rec = new Record (rs);



			homeroom = rec.get ("sthomeroom");
			homeroom = homeroom == null ? "" : homeroom.trim ();
			grade = grade == null ? "" : grade.trim ();
			grade = rec.get ("stgrade");
			// The same grade filter as appendModel: only "01" and the highest grade are kept.
			if (!grade.equals ("01") && !grade.equals (highest)) continue;
			englishProf = rec.get ("stenglishprof");

			isLep = englishProf != null && (englishProf.equals ("01") || englishProf.equals ("02")) ;
			if (englishProf != null && (englishProf.equals ("01") || englishProf.equals ("02")) )
				System.out.println ("IN LEP!!!");
			ethnic = rec.get ("stethnic");
			ethnic = ethnic == null ? "" : ethnic.trim ();

			String key = school + "." + homeroom + "." + ethnic;
			List l = (List) map.get(key);


			if (l == null) {
				l = new ArrayList ();
				map.put (key, l);
			}

			l.add (rec);


			key = school + "." + homeroom + ".all";
			l = (List) map.get(key);


			if (l == null) {
				l = new ArrayList ();
				map.put (key, l);
			}

			l.add (rec);

			if (isLep) {
				key = school + "." + homeroom + ".lep";
				l = (List) map.get(key);
				if (l == null) {
					l = new ArrayList ();
					map.put (key, l);
				}
				l.add (rec);
			}

			// A row is written only when the homeroom changes; a change of school alone does not
			// start a new row.
			if (lastTeacher != null &&
				!lastTeacher.equals (homeroom)) {

				  // Setup a new row for this teacher.


						row = teacherRow (school, lastTeacher, lastGrade, indian, asian, hispanic, black, white, lep);



						lep = 0;
						white = black = hispanic = asian = indian = 0;

						if (ethnic.equals("0")) {
							white++;
						}
						else if (ethnic.equals("1")) {
							black++;
						}
						else if (ethnic.equals("2")) {
							hispanic++;
						}
						else if (ethnic.equals("3")) {
							asian++;
						}
						else if  (ethnic.equals("4")) {
							indian++;
						}
						if (isLep) lep++;

				  		data.add (row);
				  		lastTeacher = homeroom;
				  		lastGrade = grade;
						continue;

	  		}	// Set up a new row.

			lastTeacher = homeroom;
			lastGrade = grade;

			if (ethnic.equals("0")) {
				white++;
			}
			else if (ethnic.equals("1")) {
				black++;
			}
			else if (ethnic.equals("2")) {
				hispanic++;
			}
			else if (ethnic.equals("3")) {
				asian++;
			}
			else if  (ethnic.equals("4")) {
				indian++;
			}
			if (isLep) lep++;


		}

		// The last homeroom has no following change of homeroom, so its row is added here.
		if (lastTeacher != null)
			data.add (teacherRow (school, lastTeacher, lastGrade, indian, asian, hispanic, black, white, lep));

		rs.close();


	}



	/**
	 * Sets widths and alternating background colors by view position, then removes the name
	 * columns from the view; the model keeps them.
	 */
	private void initTableFormat() {

		// Indexed by view position. After a removal the next column moves into the same position,
		// so it gets the width and color of that position.
		int[] widths = {60,
					    60,
						50,
 						150,
						50,
						50,
						50,
						50,
						50,
						50,
						50,
						50,
						50,
						50,
						50};


		TableColumnModel tcm = table.getColumnModel();
		int size = tcm.getColumnCount();

		for (int i = 0; i < size; i ++) {

			TableColumn tc = tcm.getColumn(i);
			String name = (String) tc.getHeaderValue();
			tc.setPreferredWidth(widths[i]);

			// A column normally has no renderer of its own, so each column gets a new
			// DefaultTableCellRenderer and colors are not shared between columns.
			JComponent jc = (JComponent) tc.getCellRenderer();

				jc = (jc == null)	?	new DefaultTableCellRenderer() :
										jc;

				   jc.setBackground((i % 2 == 0) ?	scUtility.lightGreen2 :
												 	Color.white);

				tc.setCellRenderer((DefaultTableCellRenderer) jc);

				if (name.equals("Full Time Teachers") ||
					name.equals("Certified") ||
					name.equals("District Name") ||
					name.equals("School Name")
					) {
					// Removing a column shifts the later ones left, so i and size are decreased to
					// visit the column that moved into this position.
					tcm.removeColumn(tc);
					i--;
					size--;

				}


		}

	}

	/**
	 * Parses the JFreeReport XML template at the given URL into a report definition.
	 */
	private JFreeReport parseReport(URL templateURL) throws IOException, ElementDefinitionException
	{
		ReportGenerator generator = ReportGenerator.getInstance();
		return generator.parseReport(templateURL);
	}

	/**
	 * Fills the OCR13.xml template, read from the working directory, with the current model,
	 * hidden name columns included. It returns without a report when miscRedExport's proceedB flag
	 * is false.
	 */
	private void buildReport() throws Exception {

		miscRedExport msre = new miscRedExport();
		if (msre.proceedB == false) return;
		URL in = new URL("file:OCR13.xml");
		JFreeReport report = parseReport(in);

		report.setData(model);

		try    {
			PreviewFrame frame = new PreviewFrame(report);
				frame.setTitle("Table 13");
				frame.getBase().setLargeIconsEnabled(true);
				frame.getBase().setToolbarFloatable(false);
				frame.pack();
			RefineryUtilities.positionFrameRandomly(frame);
			frame.setVisible(true);
			frame.requestFocus();
		}
		catch (ReportProcessingException e)    {
			e.printStackTrace();
		}

		System.gc();


	}

	/**
	 * Finds the district's name in the "[districts_and_number]" section of Manual.txt, where each
	 * line is a number followed by the name words. Example: the line "12 NORTH PARISH" with
	 * district "12" gives "NORTH PARISH " with a trailing space. If no line matches, districtName
	 * keeps its previous value.
	 */
	private void setDistrictName () {

		String text = readFile ("[districts_and_number]");
		String line = " ";
		int i = 0;
		// The loop ends when getToken returns "", which happens once i is past the number of
		// non-empty lines.
		while (!line.equals ("")) {

			line = getToken (text, "\n", i);
			i++;
			String number = getToken (line, " ", 0);
			int count = countTokens (line, " ");
			String name = "";
			for (int j = 1; j < count; j++)
				name = name + getToken (line, " ", j) + " ";
			if (number.equals (district)) {
				districtName = name;
				break;
			}

		}

	}

	/**
	 * Returns the lines of Manual.txt that follow the line equal to section, up to the next line
	 * starting with '['. Empty lines are kept as newlines. If the file cannot be opened or the
	 * section is missing, the result is "".
	 */
	public String readFile(String section) {

		FileReader	fr		   = null;
		BufferedReader br			 = null;
		StringBuffer accum   = new StringBuffer();



		try {		// open		File
			fr = new FileReader("Manual.txt");
			br = new BufferedReader(fr);
		}
		catch (IOException e) {
			System.out.println ("Cannot open file");
			return accum.toString ();
		}

		try {	// Read file line by line appending the text to accum.
			String line = "";

			while ((line = br.readLine()) != null) {
				try {
					// An empty line makes charAt(0) throw, and the catch below skips it.
					if (line.charAt(0) != '[') {
						continue;
					}
					else if (line.equals(section)) {
						break;
					}
				}
				catch (Exception e){
					continue;
				}
			}

			Vector temp = null;

			try {
				while ((line = br.readLine()) != null) {

					if (line.length() > 0 ) {
						if (line.charAt(0) == '[') {
							break;
						}
						else {
							accum.append(line);
							accum.append('\n');
						}
					}
					else {
						accum.append ('\n');
					}

				} // Read

			}
			catch (EOFException e)  {
				// Eat the Exception.
			}


			br.close();
			fr.close();
		}
		catch (IOException e) {
			System.out.println("Cannot read file ." + e);
		}


		return accum.toString ();

	}


	/**
	 * Adds the district name and school name columns to a row; a null school is looked up as "No
	 * school".
	 */
	public void addStandard (Vector row, String school) {

		school = (school == null ? "No school" : school.trim());

		row.add (getDistrictName());
		row.add (getSchoolName(school));


	}

	/**
	 * Name and address values of one sponsor school, built by initSponsorInformation and stored in
	 * sponMap.
	 */
	public class SponsorRecord {

		private				String				schoolName;

		private				String				districtName;

		private				String				address;

		private				String				state;

		private				String				zip;

		private				String				city;

		public SponsorRecord (String districtName, String schoolName, String address, String city, String state, String zip) {

			this.districtName =		districtName;
			this.schoolName   =		schoolName;
			this.address	  =		address;
			this.state		  =		state;
			this.city		  =		city;
			this.zip		  =		zip;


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

	public String getDistrictName() {

		return districtName;

	}

	/**
	 * The district number is bound to parameter 2 and the year to parameter 1, matching the order
	 * in SPONSOR_SQL. Schools are keyed by trimmed spschool. A missing sponsor column becomes a
	 * prompt text rather than null. The statement is prepared and closed on each call.
	 */
	private void initSponsorInformation () throws SQLException {

		PreparedStatement sponsorPS = master.getConnection().prepareStatement (SPONSOR_SQL);

		sponsorPS.setString(2, district);
		sponsorPS.setString(1, year);


		ResultSet rs = sponsorPS.executeQuery();
		sponMap = new TreeMap ();

		while (rs.next ()) {

			String school = rs.getString ("spschool");
			school = school == null ? "" : school.trim ();
			schoolName = rs.getString ("spname");
			schoolName = schoolName == null ? "Please enter school name in sponsor." : schoolName.trim ();
			// Called for each row so that districtName is set before the record and parish use it.
			setDistrictName();
			address = rs.getString ("sppaddress1");
			address = address == null ? "Please enter address in sponsor." : address.trim ();
			city = rs.getString ("sppcity");
			city = city == null ? "Please enter city in sponsor." : city.trim ();
			parish = districtName == null ? "" : getToken (districtName, " ", 0);
			state = rs.getString ("spstate");
			state = state == null ? "Please enter state in sponsor." : state.trim ();
			zip = rs.getString ("sppzip");
			zip = zip == null ? "Please enter zip in sponsor." : zip.trim ();

			SponsorRecord rec = new SponsorRecord (districtName,
												   schoolName,
												   address,
												   city,
												   state,
												   zip
												   );

			// If two trimmed spschool values are equal, the later row replaces the earlier one.
			sponMap.put (school, rec);

		}

		sponsorPS.close ();
		rs.close ();


	}

	/**
	 * A school missing from sponMap gives "No School for " followed by the school, which then
	 * appears in the table and report.
	 */
	public String getSchoolName (String school) {

		SponsorRecord rec = (SponsorRecord) sponMap.get (school);
		return rec == null ? "No School for " + school :
							  rec.getSchoolName();

	}



	/**
	 * Shows the students behind one table cell in a non-modal dialog with a sortable table, an OK
	 * button and a Print button.
	 */
	private void showDetail (TableModel m, String key) {

		JDialog d = new JDialog (this, "Detail", false);

		d.setSize (800,570);
		Container c = d.getContentPane();

		// TableSorter wraps the model, and the header listener sorts the rows when a column header
		// is clicked.
		TableSorter s = new TableSorter (m);
		JTable t = new JTable (s);

		  s.addMouseListenerToHeaderInTable(t);

          TableColumnModel tcm = t.getColumnModel();

          // Has more entries than DetailModel's ten columns; only the first ten are used.
          int[] widths = {90, 90, 60, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};

          int size = tcm.getColumnCount();

	      for (int i = 0; i < size; i ++) {

			TableColumn tc = tcm.getColumn(i);
			tc.setPreferredWidth(widths[i]);

			JComponent jc = (JComponent) tc.getCellRenderer();

				jc = (jc == null)	?	new DefaultTableCellRenderer() :
										jc;

				   jc.setBackground((i % 2 == 0) ?	scUtility.lightGreen2 :
												 	Color.white);

				tc.setCellRenderer((DefaultTableCellRenderer) jc);
		  }

		JScrollPane sc = new JScrollPane (t);

		c.setLayout (new BorderLayout());
		c.add (sc, "Center");
		sc.getViewport().setBackground (Color.white);
		JPanel buttonPanel = new JPanel (new FlowLayout());

		JButton okButton = new stButton ("OK", "Click to close this dialog.");
		JButton printButton = new stButton ("Print", "Click to print this table.");
		buttonPanel.add (okButton);
		buttonPanel.add (printButton);

		c.add (buttonPanel, "South");

		buttonPanel.setBackground (scUtility.lightGreen2);

		okButton.addActionListener (
			new ActionListener() {
				public void actionPerformed (ActionEvent e) {
					d.dispose ();
					System.gc();
				}
			}
		);

		printButton.addActionListener (
			new ActionListener() {
				public void actionPerformed (ActionEvent e) {
					int[] printRow = null;

					String header = "Table 13. Student Assignment";
					String subheader = key;

					String grade = "various";
					String program = "OCRTable13.java v" + VERSION;

					String district_ = "District: " + district;
					String left1 = "";
					String left2 = "";
					String left3 = "";
					// Prints the detail JTable; the subheader is the title key, the school and the
					// heading joined together.
					new miscPrintFreeReport (t, printRow, false, header, subheader, "School: All", grade, program,
											 district_, left1, left2, left3);
				}
			}
		);

		d.setVisible (true);
		System.gc ();

	}


	/**
	 * A read-only view of a list of Records. head and elements are parallel arrays, so column i
	 * shows Record field elements[i]. The list is copied into an array when the model is built,
	 * and listeners are ignored because the data never changes.
	 */
	private class DetailModel implements TableModel {

		private String[] head = {"Last Name", "First Name", "Middle Name", "Teacher", "Sidno", "School", "Ethnic", "Sex", "Grade", "SBLC"};

		private String[] elements = { "stlname", "stfname", "stmidname", "sthomeroom", "stsidno", "stschool", "stethnic", "stgender", "stgrade", "stfcode" };

		private Object[] data;

		DetailModel (Collection data) {

			this.data = data.toArray ();

		}
		public void addTableModelListener(TableModelListener l) {}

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

	  	public Object getValueAt(int rowIndex, int columnIndex) {

			String name   = getColumnName (columnIndex);
			String value = "";
			try {
				// A field name missing from Record makes get throw; the error is printed and the
				// cell shows "".
				value = ((Record)data[rowIndex]).get (elements[columnIndex]);
			} catch (SQLException e) {
				e.printStackTrace ();
			}
			// Ethnic codes 0 to 4 are shown as the names also used in the main table's headers;
			// any other value is shown as stored.
			if (name.equals ("Ethnic")) {
				if (value.equals ("0" )) return "White";
				if (value.equals ("1" )) return "Black";
				if (value.equals ("2" )) return "Hispanic";
				if (value.equals ("3" )) return "Asian";
				if (value.equals ("4" )) return "Native American";
			}

			return value;

		}

	  	public boolean isCellEditable(int rowIndex, int columnIndex) {

			return false;

		} // isCellEditable

	  	public void removeTableModelListener(TableModelListener l) {}
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

	} // class DetailModel


	 /**
	  * A read-only, single-column model whose elements are cast to String.
	  */
	 private class ListDetailModel implements TableModel {

		private String[] head = {"Sport"};

		private Object[] data;

		ListDetailModel (Collection data) {

			this.data = data.toArray ();

		}
		public void addTableModelListener(TableModelListener l) {}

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

	  	public Object getValueAt(int rowIndex, int columnIndex) {

			getColumnName (columnIndex);
			String value = (String) data[rowIndex];

			return value;

		}

	  	public boolean isCellEditable(int rowIndex, int columnIndex) {

			return false;

		} // isCellEditable

	  	public void removeTableModelListener(TableModelListener l) {}
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

	} // class ListDetailModel

	/**
	 * Copies eleven fixed student columns from the current result set row, trimmed and with null
	 * stored as "", so later reads never return null.
	 */
	public class Record {

		private Map							fields;
		String[] columns = {"stlname", "stfname", "stmidname", "stgrade", "stethnic", "stgender", "stfcode", "stsidno", "stschool", "sthomeroom", "stenglishprof"};

		private int columnCount = columns.length;


		public Record (ResultSet rs) throws SQLException {

			fields = new TreeMap ();

			for (int i = 0; i < columnCount; i++) {
				String columnName = columns[i];
				String value = rs.getString (columnName);
				value  = value == null ? "" : value.trim();
				fields.put (columnName, value);
			}

		}

		/**
		 * A name outside columns throws SQLException instead of returning null, so a mistyped
		 * field name shows up at once.
		 */
		public	String get (String field) throws SQLException {

			if (!check (field)) {
				throw new SQLException ("Field: '" + field + "' not found.");
			}
			return (String) fields.get (field);
		}

		private boolean check (String field) {

			for (int i = 0; i < columns.length; i++) {
				if (field.equals (columns[i])) {
					return true;
				}
			}

			return false;

		}

	}

	/**
	 * Returns the token at the zero-based index. Example: "a b c" with index 1 gives "b", and
	 * index 4 gives "". Index 3, equal to the count, skips the final check and returns the last
	 * token, "c".
	 */
	public String getToken (String text, String delim, int index) {

		StringTokenizer st = new StringTokenizer (text, delim);
		String value = "";
		int count = st.countTokens ();
		int i = 0;
		while (st.hasMoreTokens() && i <= index) {
			value = st.nextToken();

			i++;
		}
		if (index > count) return "";

		return value;

	}


	/**
	 * Consecutive delimiters count as one, so "a  b" with a space delimiter has 2 tokens.
	 */
	public int countTokens (String text, String delim) {

		StringTokenizer st = new StringTokenizer (text, delim);

		return st.countTokens ();

	}


}
