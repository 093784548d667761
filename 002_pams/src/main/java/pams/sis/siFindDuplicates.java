/*
 * Finds students whose social maps to more than one student ID in the stu0001 table, or in the
 * other mode an ID that maps to more than one social, and shows those rows in a sortable,
 * printable grid. The constructor runs execute() and init() once with placeholder settings.
 * Opening the window then calls showSetup(), whose choices feed setType() and a myProgressBar;
 * that dialog starts this object's worker thread, which reruns execute() and init(). execute()
 * fills the shared rows, headings and counts that the table model, the heading labels and the
 * Print report all read, and it rewrites the duplicates table with the unique keys. The single
 * Statement stmt serves every query and is closed only by closeAction().
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;

/**
 * One object serves as the frame, as the listener for its buttons and table, and as the Runnable
 * behind the refresh thread. The fields below are therefore touched both by event handlers and by
 * that thread.
 */
public class siFindDuplicates extends JFrame implements ActionListener, MouseListener, Runnable {
	// database connection fields
	private Statement stmt = null;
	private ResultSet rs;
	/**
	 * Keyed by the grouping column. During the row scan it maps each key to the first value of the
	 * other ID column. Afterwards it is reused as a set of unique keys for counting and saving.
	 */
	private HashMap _hmp; // holder of records

	private JPanel center_pnl = null;
	// table fields
	private Vector columnHeadings_vtr = new Vector(20, 1);
	private ResultSetMetaData rsmd = null;
	/**
	 * Rows shown in the table, each a Vector of column values in query order. The table model, the
	 * Print report and totalRecords all read this same vector.
	 */
	private Vector _vtr = new Vector(100, 25);
	private Vector tmp_vtr = null;
	private TableModel dataModel = null;
	private TableSorter sorter;
	
	/**
	 * True once the group being scanned has gained a second row with a different other-ID value.
	 * It decides whether that group's lone first row is dropped when the next key starts.
	 */
	private boolean found = false;
	/**
	 * Index of the last row appended to _vtr, or -1 when none has been added yet; used to remove a
	 * group that ended with a single row.
	 */
	private int last_value = -1;
	/**
	 * Number of rows kept after the scan; the heading and the printed report show it.
	 */
	private int totalRecords = 0;
	/**
	 * Number of distinct keys among the kept rows, so at most half of totalRecords, since every
	 * kept key has at least two rows.
	 */
	private int uniqueRecords = 0;
	private StringBuffer insertSSN = new StringBuffer("begin;");
	private String insertOne = " insert into duplicates ( dupvalue ) values ( ";

	// create some colors
	private Color greenColor = new Color(59, 204, 206);
	private Color lightGreenColor = new Color(204, 255, 204);
	private Color yellowColor = new Color(250, 251, 206);
	private Color darkBlue = new Color(149, 181, 234);

	// now build the ui
	private JLabel headingOne_lbl = new JLabel("Socials with more than one Student ID Utility", JLabel.CENTER);
	private JLabel headingTwo_lbl = new JLabel("", JLabel.CENTER);

	private String[] buttons = { "Refresh", "Print", "Setup", "Close" };
	private JButton[] button_array = new JButton[buttons.length];

	// Now for the setup, define the various fields
	private Thread qt;
	/**
	 * Either "social" or "sidno". Only setType assigns it together with the key, match and SQL
	 * fragments that depend on it.
	 */
	private String theType = "social";
	private String distinct_on = "";
	private String order_by = "";
	/**
	 * SQL condition spliced verbatim into the WHERE clause of execute(). It starts as " styear is
	 * not null ", which matches every year.
	 */
	private String theYear = "";
	/**
	 * Bound as a LIKE prefix in execute(). The value "xxx" marks the first build, and init() uses
	 * it to choose its sizing path.
	 */
	private String theDistrict = "";
	/**
	 * Column alias of the grouping column. It serves as the result set label in the scan and as
	 * the header looked up in the table.
	 */
	private String key = "~~ Social ~~";
	/**
	 * Label of the other ID column, whose values are compared within each key group.
	 */
	private String match = "Sidno";
	private SetupTwo setup = null;
	private String msg = "";

	
	private boolean run = false;            	    	// Flag set while the Thread is working
    /**
     * Non-null only between start() and the end of run(). isRunning() reads it so the progress
     * dialog can tell when the work is done.
     */
    private Thread thread = null;           	    	// The Thread object
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * Command chosen by start() before the thread begins and read by run() to choose what to do.
     */
    private String action = "";
    private myProgressBar pgBar = null;

	/**
	 * Builds the window with placeholder settings, so the first execute() only looks at districts
	 * starting with "xxx" and init() takes its first-build sizing path. The real criteria arrive
	 * once the window opens and the setup dialog returns.
	 */
	public siFindDuplicates(Master m) {
		setTitle (getVersion());
		theYear = " styear is not null ";
		theDistrict = "xxx";
		setType (theType);
		try
		{
			// This one Statement runs the plain queries and DDL and supplies the connection for
			// every prepared statement. If creating it fails, stmt stays null.
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
			System.out.println ("Error creating statement.\n" + e);
		}
		
		// Closing the window goes through closeAction so the statement and the setup dialog are
		// released. Opening it shows the setup dialog, which is how real criteria are first
		// chosen.
		addWindowListener (new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				closeAction();
			}
			public void windowOpened(WindowEvent e)
			{
				showSetup();
			}
		});
		
		execute();
		init();
	}
	
	/**
	 * A null, blank or "social" argument picks social mode; any other value picks sidno mode.
	 * DISTINCT ON keeps one row per (key, other ID) pair. PostgreSQL requires ORDER BY to start
	 * with those same columns, and the trailing styear sort makes the kept row the one with the
	 * earliest year.
	 */
	private void setType (String type) {
		if (type == null || type.trim().length() < 1 || type.equalsIgnoreCase("social")) {
			theType = "social";
			key = "~~ Social ~~";
			// The alias is double-quoted so the label keeps its exact text, because
			// rs.getString(key) and getColumnIndex(key) look it up by that string.
			distinct_on = " distinct on (stssn,stsidno) btrim(stssn) as \"" + key + "\", btrim(stsidno) as \"Sidno\", ";
			order_by =  " order by stssn, stsidno, styear ";
			match = "Sidno";
		}
		else {
			theType = "sidno";
			key = "~~ Sidno ~~";
			distinct_on = " distinct on (stsidno,stssn) btrim(stsidno) as \"" + key + "\", btrim(stssn) as \"Social\",  ";
			order_by = " order by stsidno, stssn, styear ";
			match = "Social";
		}
	}
	
	/**
	 * Rebuilds the whole content pane from the current rows, headings and counts. On later builds
	 * (district no longer "xxx") the old components are removed first, and the pane is validated
	 * and repainted at the end so the window keeps its size.
	 */
	private void init() {
		if (!theDistrict.equals("xxx")) {
			getContentPane().removeAll();
			getContentPane().invalidate();
		}
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(greenColor);
		center_pnl = new JPanel(new GridLayout(1, 1));
		dataModel = null;
		// The model reads straight from _vtr and columnHeadings_vtr, so the table always shows
		// whatever execute() last left in them. getColumnClass takes the class of row 0's value
		// for the whole column.
		dataModel = new AbstractTableModel() {
			public int getColumnCount() {
				return columnHeadings_vtr.size();
			}

			public int getRowCount() {
				return _vtr.size();
			}

			public Object getValueAt(int row, int col) {
				return ((Vector) _vtr.get(row)).get(col);
			}

			public String getColumnName(int column) {
				return (columnHeadings_vtr.get(column).toString()
						.trim());
			}

			public Class getColumnClass(int col) {
				return getValueAt(0, col).getClass();
			}

			public boolean isCellEditable(int row, int col) {
				return false;
			}

			public void setValueAt(Object aValue, int row, int column) {
				((Vector) _vtr.get(row)).setElementAt(aValue, column);
			}
		};
		// set the header labels and its font
		headingOne_lbl.setText(totalRecords + " Total Records");
		// The second heading names socials or sidnos depending on which column is the grouping
		// key.
		headingTwo_lbl
				.setText(uniqueRecords
						+ ((key.equals("~~ Social ~~")) ? " Unique Socials"
								: " Unique Sidnos"));
		headingOne_lbl.setFont(new Font("arial", Font.BOLD, 16));
		headingTwo_lbl.setFont(new Font("arial", Font.BOLD, 16));
		// now create a panel for adding the labels
		JPanel head_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 35, 15));
		head_pnl.setBackground(greenColor);
		head_pnl.add(headingOne_lbl);
		head_pnl.add(headingTwo_lbl);
		getContentPane().add(head_pnl, BorderLayout.NORTH);

		// CCCC CCCCC EEEEE N N TTTTT EEEEE RRRR
		// C C C C E NN N T E R R
		// C C CCC EEE N N N T EEE RRRR
		// C CCC C C E N NN T E R R
		// CCCC CCCCC EEEEE N N T EEEEE R R

		center_pnl.setBackground(greenColor);
		center_pnl.setBorder(BorderFactory.createEmptyBorder(5, 20, 10, 20));

		sorter = null;
		// The sorter wraps the model so clicks on the header reorder the view. Its current sort
		// column is later handed to the print report.
		sorter = new TableSorter(dataModel);
		JTable tableView = new JTable(sorter);
		// Add Copy/Paste functionality
		new ExcelAdapter(tableView);
		// The table's name records which mode it was built in, so mouse handling can tell the two
		// layouts apart.
		if (theType.equals("social")) {
			tableView.setName ("ssntable");
		}
		else {
			tableView.setName ("sidtable");
		}
		tableView.addMouseListener (this);
		tableView.getTableHeader().setBackground(new Color(118, 184, 184));
		sorter.addMouseListenerToHeaderInTable(tableView);

		DefaultTableCellRenderer renderer = null;
		// make table scrollable
		JScrollPane scrollpane = new JScrollPane(tableView);
		scrollpane.setBackground(greenColor);
		scrollpane.getViewport().setBackground(greenColor);

		// table column widths
		// 0 ssn-sidno
		// 1 sidno-ssn
		// 2 year
		// 3 Last Name
		// 4 First Name
		// 5 Bdate
		// 6 eth
		// 7 sex
		// 8 grade
		// 9 schl
		// 10 e code
		// 11 edate
		// 12 l code
		// 13 ldate

		int[] widths = { 85, 85, 50, 115, 115, 80, 45, 45, 45, 45, 50, 80, 50, 80 };
		// turn off table AutoResizeMode
		tableView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// size up the columns one at a time
		for (int i = 0; i < dataModel.getColumnCount(); i++) {
			// create a cell renderer for the column
			renderer = new DefaultTableCellRenderer();
			// create column using index
			TableColumn column = tableView.getColumnModel().getColumn(i);
			// set column width
			column.setPreferredWidth(widths[i]);
			
			// set column background color based on column number
			if (i % 2 == 1) {
				// Odd columns are yellow and even ones light green, so the key column 0 is green
				// and the columns alternate. The width list supplies one width for each of the 14
				// columns the query returns.
				renderer.setBackground(yellowColor);
			}
			else {
				renderer.setBackground(lightGreenColor);
			}

			column.setCellRenderer(renderer);
		}
		center_pnl.add(scrollpane);

		getContentPane().add(center_pnl, BorderLayout.CENTER);
		// BBBB U U TTTTT TTTTT OOO N N
		// B B U U T T O O NN N
		// BBBB U U T T O O N N N
		// B B U U T T O O N NN
		// BBBB UUUUU T T OOO N N
		// now add the buttons to the bottom
		JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 10));
		button_pnl.setBackground(greenColor);
		// The buttons are recreated on every build. Each button's action command equals its label,
		// which is what actionPerformed matches on, and this object also receives its mouse events
		// for hover colouring.
		for (int i = 0; i < button_array.length; i++) {
			button_array[i] = new JButton(buttons[i]);
			button_array[i].setBackground(lightGreenColor);
			button_array[i].setActionCommand(buttons[i]);
			button_array[i].setName(buttons[i]);
			button_array[i].addActionListener(this);
			button_array[i].addMouseListener(this);
			button_array[i].setFocusPainted(false);
			button_array[i].setPreferredSize(new Dimension (100, 26));
			button_pnl.add(button_array[i]);
		}
		getContentPane().add(button_pnl, BorderLayout.SOUTH);
		if (!theDistrict.equals("xxx")) {
			getContentPane().validate();
			getContentPane().repaint();
		}
		else {
			// First build only: the window takes 90% of the screen width and 80% of its height and
			// is centred. For example, a 1920x1080 screen gives 1728x864 placed at (96, 108).
			pack();
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension e = new Dimension(
					(int) (d.width * 0.90), (int) (d.height * 0.80));
			setSize(e);
			setLocation((d.width - e.width) / 2, (d.height - e.height) / 2);
		}
		
		// On the first build this is what makes the window appear, which fires windowOpened and
		// then showSetup.
		setVisible(true);
	}

	// This one builds the logic vector
	@SuppressWarnings("unchecked")
	private void execute() {
		// clear or create the duplicates table
		checkandclearTable();
		// Empties the shared rows and counters so a rerun starts from nothing. The duplicates
		// table was emptied or created just above.
		_vtr.removeAllElements();
		last_value = -1;
		totalRecords = 0;
		uniqueRecords = 0;
		// Null text columns come back as empty strings, and dates are cut to their first ten
		// characters with slashes removed. theYear is inserted as SQL text, while the district is
		// the single bound parameter.
		String query = "select " + distinct_on 
					+ "styear as \"Year\", "
					+ "case when stlname is null then '' else btrim(stlname) end as \"Last Name\", "
					+ "case when stfname is null then '' else btrim(stfname) end as \"First Name\", "
					+ "case when stbirthdate is null then '' else " +
					"translate(substr(text(stbirthdate),1,10),'/','') end as \"BirthDate\", "
					+ "case when stethnic is null then '' else stethnic end as \"Ethnic\", "
					+ "case when stgender is null then '' else stgender end as \"Gender\", "
					+ "case when stgrade is null then '' else stgrade end as \"Grade\", "
					+ "case when stschool is null then '' else stschool end as \"School\", "
					+ "case when stecode is null or btrim(stecode) = '' then '' " +
					"else stecode end as \"E-Code\", "
					+ "case when stedate is null then '' else " +
					"translate(substr(text(stedate),1,10),'/','') end as \"E-Date\", "
					+ "case when stlcode is null or btrim(stlcode) = '' then '' " +
					"else stlcode end as \"L-Code\", "
					+ "case when stldate is null then '' else " +
					"translate(substr(text(stldate),1,10),'/','') end as \"L-Date\" "
					+ "from stu0001 where stssn is not null and stsidno is not null " +
					"and " + theYear + " and stdistrict like ? " 
					+ order_by;
		try (PreparedStatement ps = stmt.getConnection().prepareStatement(query,
				stmt.getResultSetType(), stmt.getResultSetConcurrency())) {
			// The district is a prefix match. For example, "12" matches stdistrict values "12" and
			// "123".
			ps.setString(1, theDistrict + "%");
			rs = ps.executeQuery();

			rsmd = rs.getMetaData();
			// Headings come from the result's column labels, so aliases such as "Last Name" and
			// the key text become the table's column names.
			columnHeadings_vtr.removeAllElements();
			for (int j = 1; j < rsmd.getColumnCount() + 1; j++) {
				columnHeadings_vtr.add(rsmd.getColumnName(j));
			}

			//////////////////////////////////////////////////////////////////////////

			rs.last();
			// Jumping to the last row gives the row count used to size the map. beforeFirst
			// rewinds so the loop still sees every row, which needs the scrollable result set type
			// taken from stmt.
			_hmp = new HashMap(rs.getRow(), .70f);
			rs.beforeFirst();
			
			// Rows arrive grouped by key, and only keys with two or more other-ID values survive.
			// Example: A/s1, B/s2, B/s3, C/s4. A is added. B is new and A's group had one row, so
			// A is removed and B/s2 is added. B/s3 differs, so it is added and found is true. C is
			// added, then removed after the loop. The result is B/s2 and B/s3.
			while (rs.next()) {
				if (_hmp.containsKey(rs.getString(key))) {
					if (_hmp.get(rs.getString(key)).toString().equals(
							rs.getString(match))) {
						// The same key with the same other-ID value adds nothing.
						continue;
					}
					// else we have a match and we need to add it
					tmp_vtr = new Vector(rsmd.getColumnCount(), 1);
					for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
						tmp_vtr.add(rs.getObject(i)); // holds line from original
						// vector
					}
					// add the record
					_vtr.addElement(tmp_vtr);
					last_value++;
					found = true;	
				}
				else {
					_hmp.put(rs.getString(key), rs.getString(match));
					// The previous key's group ended with a single row, so that row is removed
					// before the new group starts. last_value of -1 keeps the very first row from
					// triggering a removal.
					if (!found && last_value != -1) {
						_vtr.remove(last_value);
						last_value--;
					}
					tmp_vtr = new Vector(rsmd.getColumnCount(), 1);
					for (int i = 1; i < rsmd.getColumnCount() + 1; i++) {
						tmp_vtr.add(rs.getObject(i)); // holds line from original
						// vector
					}
					// add the record
					_vtr.addElement(tmp_vtr);
					last_value++;
					found = false;
				}
			}
			
			// The last group gets the same single-row check, because no following key arrives to
			// trigger it.
			if (!found && last_value != -1) {
				_vtr.remove(last_value);
			}
			totalRecords = _vtr.size();
			
			if (_hmp != null && !_hmp.isEmpty()) {
				_hmp.clear();
			}
			
			// Counts the distinct first-column values (the key) among the kept rows. For example,
			// B/s2 and B/s3 give totalRecords 2 and uniqueRecords 1.
			for (int j = 0; j < _vtr.size(); j++) {
				tmp_vtr = (Vector)_vtr.get(j);
				if (!(_hmp.containsKey(tmp_vtr.get(0)))) {
					_hmp.put(tmp_vtr.get(0), "nothing");
					uniqueRecords++;
				}
			}
			// save unique ssn values to table
			if (_hmp != null && !_hmp.isEmpty()) {
				// Every unique key now in the map is written to the duplicates table. The map is
				// cleared afterwards.
				saveSSN();
				_hmp.clear();
			}
			
		} catch (SQLException e) {
			System.out.println("Error creating duplicates vector:\n" + e);
		}

		try {
			rs.close();
		} catch (SQLException e) {}
		
		// end of execute
	}

	/*
	 * Since this actionPerformed method is added as an ActionListenerof the
	 * buttons of this class, it is called when the user presses a button.
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands are the button labels set in init.
		String command = e.getActionCommand();
		if (command.equals("Print")) {
			// create a runnable to print the report
			if (qt == null || !qt.isAlive())
			{
				// Only one print thread runs at a time; pressing Print while the previous job is
				// still alive does nothing. The report gets a model over the current rows and
				// headings, both counts and the table's sort column.
				qt = new Thread(new miscPrintFromTable (
						new DefaultTableModel (_vtr, columnHeadings_vtr),
	                    null,
	                    "year",
	                    totalRecords + " Total Records",
	                    "Social Security / Student ID Errors Audit",
	                    uniqueRecords + ((key.equals("~~ Social ~~")) ? " Unique Socials"
									: " Unique Sidnos"),
	                    "",
	                    sorter.getSortColNum(),
	                    "LANDSCAPE"
				));
				qt.start();
			}
		}
		else if (command.equals("Close")) {
			closeAction();
		}
		else if (command.equals("Setup")) {
			setup();
		}
		else if (command.equals("Refresh")) {
			// Shows a modal progress dialog whose construction starts the worker thread with
			// "Refresh", which reruns execute and init. The call returns once that dialog is
			// disposed.
			pgBar = null;
			pgBar = new myProgressBar (
		     		this,
		     		"Refreshing data",
		     		".................Refreshing student data.......please wait..................",
		     		"Refresh",
		     		true);
		}
	}

	// highlight teh button
	public void mouseEntered(MouseEvent e) {
		// Both the buttons and the table send their mouse events here, and the instanceof check
		// keeps the table from being recoloured.
		if (e.getComponent() instanceof JButton) {
			JButton tmp = ((JButton) e.getComponent());
			tmp.setBackground(darkBlue);
		}
	}

	// change it back
	public void mouseExited(MouseEvent e) {
		if (e.getComponent() instanceof JButton) {
			JButton tmp = ((JButton) e.getComponent());
			tmp.setBackground(lightGreenColor);
		}
	}

	// required implements
	public void mouseReleased(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	/*
	 * MouseListener Interface Methods
	 */

	public void mouseClicked(MouseEvent e) {
		String name = e.getComponent().getName();
		name = "quick way to disable";
		if (name.equals("ssntable")) {
			// get correct sidno
			JTable t = (JTable) e.getComponent();
			String clicked = "";
			if (t.getColumnName(t.getSelectedColumn()).indexOf("Sidno") > -1) {
				clicked = t.getColumnName(t.getSelectedColumn()).trim();
			}
			else {
				return;
			}
			
			String selectedSid = t.getValueAt(t.getSelectedRow(),
			t.getSelectedColumn()).toString().trim();
			System.out.print ("selected column: " + selectedSid + ", ");
			String last = t.getValueAt(
					t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("Last Name")).toString()
					.trim();
			if (last.indexOf(" ") > 0) {
				last = last.substring(0, last.indexOf(" "));
			}
			System.out.print ("last name: " + last + ", ");
			String first = t.getValueAt(
					t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("First Name")).toString()
					.trim();
			if (first.indexOf(" ") > 0) {
				first = first.substring(0, first.indexOf(" "));
			}
			System.out.print ("first name: " + first + ", ");
			String ssn = t.getValueAt(t.getSelectedRow(),
					t.getColumnModel().getColumnIndex(key)).toString().trim();
			System.out.print ("social: " + ssn + ", ");
			String sc = t.getValueAt(t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("School")).toString()
					.trim();
			System.out.print ("school: " + sc + ", ");
			String y = theYear.substring(theYear.indexOf("("), theYear.indexOf(")") + 1).trim();
			System.out.println ("the years: " + y);
			new EditDialog(this, selectedSid, last, first, ssn, sc, y, theDistrict, "social");
		}
		else if (name.equals("sidtable")) {
			JTable t = (JTable) e.getComponent();
			System.out.println ("sidtable");
			String clicked = "";
			if (t.getColumnName(t.getSelectedColumn()).indexOf("Social") > -1) {
				clicked = t.getColumnName(t.getSelectedColumn()).trim();
			}
			else {
				return;
			}
			
			String selectedSSN = t.getValueAt(t.getSelectedRow(),
			t.getSelectedColumn()).toString().trim();
			System.out.print ("selected column: " + selectedSSN + ", ");
			String last = t.getValueAt(
					t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("Last Name")).toString()
					.trim();
			if (last.indexOf(" ") > 0) {
				last = last.substring(0, last.indexOf(" "));
			}
			System.out.print ("last name: " + last + ", ");
			String first = t.getValueAt(
					t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("First Name")).toString()
					.trim();
			if (first.indexOf(" ") > 0) {
				first = first.substring(0, first.indexOf(" "));
			}
			System.out.print ("first name: " + first + ", ");
			String sidno = t.getValueAt(t.getSelectedRow(),
					t.getColumnModel().getColumnIndex(key)).toString().trim();
			System.out.print ("sidno: " + sidno + ", ");
			String sc = t.getValueAt(t.getSelectedRow(),
					t.getColumnModel().getColumnIndex("School")).toString()
					.trim();
			System.out.print ("school: " + sc + ", ");
			String y = theYear.substring(theYear.indexOf("("), theYear.indexOf(")") + 1).trim();
			System.out.println ("the years: " + y);
			new EditDialog(this, selectedSSN, last, first, sidno, sc, y, theDistrict, "sidno");
		}
	}

	// the setup menu call
	private void showSetup() {
		// Builds the setup dialog with this frame and the shared statement. Its fields are read as
		// soon as the constructor returns.
		setup = new SetupTwo (
				 this, "SIS TOOLKIT", "Audit SSN/Sidno Utility", true, stmt );

		// Cancelling the first setup closes the whole utility.
		if (setup.theLabelText.equals("cancel")) {
			closeAction();
		}
		else {
			// Adopts the chosen year condition, district and type, rebuilds the mode-dependent
			// SQL, and runs the analysis under a modal progress dialog.
			theYear = setup.staticYear;
			theDistrict = setup.staticDistrict;
			theType = setup.staticType;
			setType (theType);
			pgBar = null;
		     pgBar = new myProgressBar (
		     		this,
		     		"Analyzing student data.",
		     		"..................Analyzing student data.......please wait..................",
		     		"Refresh",
		     		true);
		}
	}
	
	/**
	 * Shows the existing setup dialog again. The analysis is rerun only when its type is not
	 * "return" and at least one of year, district or type changed. Otherwise the dialog's type is
	 * set back to the current one. With no dialog yet, this behaves like the first setup.
	 */
	private void setup () {
		if (setup != null) {
			setup.setVisible(true);
			if (!setup.staticType.equals("return") &&  (
					!setup.staticYear.equals(theYear) ||
					!setup.staticDistrict.equals(theDistrict) ||
					!setup.staticType.equals (theType))
			) {
				theYear = setup.staticYear;
				theDistrict = setup.staticDistrict;
				theType = setup.staticType;
				setType (theType);
				pgBar = null;
			     pgBar = new myProgressBar (
			     		this,
			     		"Analyzing student data.",
			     		"..................Analyzing student data.......please wait..................",
			     		"Refresh",
			     		true);
			}
			else {
				setup.staticType = theType;
			}
		}
		else {
			showSetup();
		}
	}

	/**
	 * Runs on the worker thread through run(). execute() must come first because init() builds the
	 * table from its results.
	 */
	private void refresh() {
		execute(); // fetch all students
		init();
	}

	// **************************************************************************
	// Implement Runnable Interface
	// The run method implementing the Runnable interface
	// The branching statement that tells the Thread what to do (the String
	// object know is set before we start the Thread)
	// The stop method for this thread
	// *************************************************************************
	public void start(String doThis) {
		// A thread is started only when none exists, so a second call during a run is ignored.
		// action is set before start() so run() sees the right command.
		if (thread == null) {
			thread = new Thread(this);
			// signal myprogressbar class that the thread is running
			action = doThis;
			thread.start();
		}
	}
	
	/**
	 * Dispatches on the command set by start() and always ends with stop(), so isRunning() turns
	 * false once the work finishes.
	 */
	public void run() {
		run = true;
		setCursor(wCURSOR);
		// test for run action and perform
		if (action.equals("Refresh")) {
			refresh();
		}
		else if (action.equals("Print")) {
			// no test for this one
		}
		else if (action.equals("Setup")) {
			setup();
		}
		else if (action.equals("Close")) {
			
		}
		stop();
	}
	
	/**
	 * Polled by the progress dialog's timer. It returns false once stop() has cleared thread or
	 * the thread has ended.
	 */
	public boolean isRunning() {
		if (thread == null) {
			return false;
		}
		else {
			return thread.isAlive();
		}
	}

	/**
	 * Called at the end of run() and again by the progress timer. It restores the cursor and
	 * clears thread so a later start() can launch a new one.
	 */
	public void stop() {
		setCursor(dCURSOR);
		// signal myprogressbar class that we have stopped the thread
		run = false;
		action = "";
		thread = null;
	}
	// helper to get session
	private String makeSession() {
		String session = "";
		SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
		String date = df.format(new Date());
		String year = date
		.substring(date.indexOf("/") + 1, date.length());
		String month = date.substring(0, date.indexOf("/"));
		if (Integer.parseInt(month) > 6) {
			session = year.substring(2, 4)
			+ String.valueOf(Integer.parseInt(year) + 1).substring(2,
					4);
		}
		else {
			session = String.valueOf(Integer.parseInt(year) - 1)
			.substring(2, 4) + year.substring(2, 4);
		}
		return session;
	}
	
	// helper method to insert ssn values
	private void saveSSN () {
		// Wraps the inserts in an explicit begin/end on the shared statement and runs one prepared
		// insert per unique key, trimmed. If any insert fails, the rollback discards the whole
		// batch.
		try {
			stmt.execute("begin");
			try (PreparedStatement ps = stmt.getConnection().prepareStatement (insertOne + "? )")) {
				for (Object value : _hmp.keySet()) {
					ps.setString (1, value.toString().trim());
					ps.executeUpdate();
				}
			}
			stmt.execute("end");
		}
		catch (SQLException e) {
			System.out.println ("Error saving socials to table:\n" + e);
			try {
				stmt.execute("rollback");
			} catch (SQLException ex) {}
		}
		insertSSN.delete(0, insertSSN.toString().length());
	}
	
	// check duplicates table
	private void checkandclearTable () {
		// If the duplicates table has a row, it is truncated; an empty table is left as it is. A
		// failing query is taken to mean the table does not exist, so it is created with a char(9)
		// primary key.
		try {
			rs = stmt.executeQuery ("select dupvalue from duplicates limit 1");
			if (rs.next()) {
				stmt.execute("truncate table duplicates");
			}
		}
		catch (SQLException e) {
			try {
				stmt.execute ( "create table \"duplicates\" ( dupvalue char(9), " +
						"constraint duplicates_pk primary key (dupvalue) )");
			} catch (SQLException ex) {
				System.out.println ("Error creating duplicates table:\n" + ex);
			}
		}
	}
	
	private String getVersion () {
		// Spaces are inserted at index 12, just after "SIS TOOLKIT ", until the title is 180
		// characters long, which pushes the rest of the text to the right in the title bar.
		StringBuffer sb = new StringBuffer ("SIS TOOLKIT siFindDuplicates 11.23.04dwr");
		while (sb.length() < 180) {
			sb.insert(12, " ");
		}
		return sb.toString();
	}
	
	protected void closeAction () {
		// Closes the shared statement but not the connection it came from. It then disposes the
		// setup dialog and finally this frame.
		try {
			if (stmt != null) {
				stmt.close();
			}
		}
		catch (SQLException ex) {}
		
		if (setup != null) {
			setup.dispose();
		}
		setVisible(false);
		dispose();
	}
	
	// runs a parameterized update and returns the count of changed rows
	private int executeUpdate (String sql, String... params) throws SQLException {
		// Parameters are bound as strings to positions 1..n in order, so their count must match
		// the placeholders. The statement is closed even when the update throws, and the exception
		// passes to the caller.
		try (PreparedStatement ps = stmt.getConnection().prepareStatement (sql)) {
			for (int p = 0; p < params.length; p++) {
				ps.setString (p + 1, params[p]);
			}
			return ps.executeUpdate();
		}
	}
	
	private void changeSIDNO (String oldSidno, String newSidno, String lastName, String firstName, String social, String school, String years, String district) {
		// Each table is updated in its own try, so one failure logs a line and the rest still run.
		// msg collects one line per table, such as "Updated 3 discipline records.", and the edit
		// dialog shows it afterwards.
		msg = "";
		try {
			int i = executeUpdate ("update discipline set disidno = ? where " +
					"disidno = ? and dischool like ? and " +
					"didistrict like ? ",
					newSidno, oldSidno, school + "%", district + "%");
			msg += "Updated " + i + " discipline records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating discipline:\n" + e);
			msg += "Error updating discipline.\n";
		}
		
		try {
			// years is inserted as an IN list, so it must already be a parenthesized SQL list.
			// Like the other updates, school, district and last name match as prefixes.
			int i = executeUpdate ("update grades set grsidno = ? " +
					"where grdistrict like ? and grschool like ? " +
							"and btrim(grlname) like ? and " +
							"grschyear in " + years + " and grsidno = ?",
					newSidno, district + "%", school + "%", lastName + "%", oldSidno);
			msg += "Updated " + i + " grade records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating grades:\n" + e);
			msg += "Error updating grades.\n";
		}
		
		try {
			int i = executeUpdate ("update transcpt set trsidno = ? " +
					"where trdistrict like ? and trschool like ? " +
							"and trsidno = ? and btrim(trlname) like ? ",
					newSidno, district + "%", school + "%", oldSidno, lastName + "%");
			msg += "Updated " + i + " transcript records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating transcripts:\n" + e);
			msg += "Error updating transcripts.\n";
		}
		
		try {
			int i = executeUpdate ("update attendance set atsidno = ? " +
					"where atsidno = ? and btrim(atlname) like ? " +
							"and atschool like ? and atdistrict like ? ",
					newSidno, oldSidno, lastName + "%", school + "%", district + "%");
			msg += "Updated " + i + " attendance records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating attendance:\n" + e);
			msg += "Error updating attendance.\n";
		}
		
		try {
			int i = executeUpdate ("update schedprd set scsidno = ? " +
					"where scsidno = ? and btrim(sclname) like ? " +
							"and btrim(scfsname) like ? and scschool like ? " +
							"and scyear in " + years + " and scdistrict like ? ",
					newSidno, oldSidno, lastName + "%", firstName + "%", school + "%", district + "%");
			msg += "Updated " + i + " schedule records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating schedprd:\n" + e);
			msg += "Error updating schedules.\n";
		}
		
		try {
			// Tardy rows are matched only on the old ID and the school prefix, with no district or
			// name filter.
			int i = executeUpdate ("update tardy set tasidno = ? " +
					"where tasidno = ? and taschool like ? ",
					newSidno, oldSidno, school + "%");
			msg += "Updated " + i + " tardy records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating tardy:\n" + e);
			msg += "Error updating tardy\n";
		}

		try {
			// Student master rows also need an exact social match and first- and last-name
			// prefixes within the chosen years.
			int i = executeUpdate ("update stu0001 set stsidno = ? " +
					"where stsidno = ? and stssn = ? and " +
							"btrim(stlname) like ? and btrim(stfname) like ? " +
							"and styear in " + years +
							" and stdistrict like ? ",
					newSidno, oldSidno, social, lastName + "%", firstName + "%", district + "%");
			msg += "Updated " + i + " student master records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating stu0001:\n" + e);
			msg += "Error updating student master records.\n";
		}
		
		try {
			int i = executeUpdate ("update specialed set sesidno = ? " +
					"where sesidno = ? and sestateidnum = ? and " +
							"btrim(selname) like ? and " + 
							"sedistrict like ? ",
					newSidno, oldSidno, social, lastName + "%", district + "%");
			msg += "Updated " + i + " special ed records.\n";
		} catch (SQLException e) {
			System.out.println ("Error updating specialed:\n" + e);
			msg += "Error updating special ed.\n";
		}
	}
	
	// the inner edit dialog
	
	private class EditDialog extends JDialog implements ActionListener, MouseListener {
		private JFrame owner;
		private JButton change_btn = new JButton ("Correct Sidno");
		private JButton return_btn = new JButton ("Return");
		private String old_sid = "";
		private String new_sid = "";
		private String lname = "";
		private String fname = "";
		private String theSocial = "";
		private String theSchool = "";
		private String theYears = "";
		private String theDistrict = "";
		private JTextField oldSidno_txt = new JTextField();
		private JTextField name_txt = new JTextField();
		private Dimension dim = new Dimension (125, 24);
		private JComboBox new_cbx;
		private String changeType = "";
		
		/**
		 * The dialog is non-modal. If the frame is null or any argument is null or blank, the
		 * constructor returns early, leaving the dialog unbuilt and never shown.
		 */
		public EditDialog (Frame frame,
						   String oldSidno,
						   String lastName,
						   String firstName,
						   String social,
						   String school,
						   String years,
						   String district,
						   String change) {
			super (frame, "Changing Student's ID Utility", false);

			if (frame == null) {
				return;
			}
			
			owner = (JFrame)frame;
			
			if (oldSidno == null || oldSidno.trim().length() < 1 ||
					lastName == null || lastName.trim().length() < 1 ||
					firstName == null || firstName.trim().length() < 1 ||
					social == null || social.trim().length() < 1 ||
					school == null || school.trim().length() < 1 ||
					years == null || years.trim().length() < 1 ||
					district == null || district.trim().length() < 1 ||
					change == null || change.trim().length() < 1
			) {
				return;
			}
			
			old_sid = oldSidno;
			lname = lastName;
			fname = firstName;
			theSocial = social;
			theSchool = school;
			theYears = years;
			theDistrict = district;
			changeType = change;
			
			// In sidno mode the action button and labels speak of SSNs instead of Sidnos.
			if (changeType.equals("sidno")) {
				change_btn.setText("Change SSN");
			}
			
			init();
			pack();
			setLocationRelativeTo(owner);
			setVisible(true);
		}
		
		private void init () {
			getContentPane().setBackground (yellowColor);
			getContentPane().setLayout (new BorderLayout());
			JPanel center_pnl = new JPanel (new FlowLayout (FlowLayout.CENTER, 20, 10));
			center_pnl.setBackground (yellowColor);
			center_pnl.setBorder (BorderFactory.createEmptyBorder (10, 20, 10, 20));
			JPanel one = new JPanel();
			one.setLayout (new BoxLayout (one, BoxLayout.Y_AXIS));
			one.setBackground (yellowColor);
			JPanel two = new JPanel();
			two.setLayout (new BoxLayout (two, BoxLayout.Y_AXIS));
			two.setBackground (yellowColor);
			JPanel three = new JPanel();
			three.setLayout (new BoxLayout (three, BoxLayout.Y_AXIS));
			three.setBackground (yellowColor);
			JLabel inc = new JLabel ("Incorrect Sidno");
			if (changeType.equals("sidno")) {
				inc.setText("Incorrect SSN");
			}
			inc.setAlignmentX (0.5f);
			one.add (inc);
			JLabel cor = new JLabel ("Correct Sidno");
			if (changeType.equals("sidno")) {
				cor.setText("Correct SSN");
			}
			cor.setAlignmentX (0.5f);
			two.add (cor);
			JLabel name = new JLabel ("Student's Name");
			name.setAlignmentX (0.5f);
			three.add (name);
			oldSidno_txt.setText (old_sid);
			oldSidno_txt.setHorizontalAlignment (JTextField.CENTER);
			oldSidno_txt.setAlignmentX (.5f);
			oldSidno_txt.setEditable (false);
			oldSidno_txt.setPreferredSize (dim);
			one.add (oldSidno_txt);
			Vector items = new Vector();
			// Social mode lists the distinct student IDs recorded for this social in the chosen
			// years. In sidno mode theSocial holds the ID passed in, and the socials recorded for
			// it are listed instead.
			if (changeType.equals("social")) {
				try (PreparedStatement ps = stmt.getConnection().prepareStatement ("select distinct " +
							"case when stsidno is null then '' else btrim(stsidno) end as stsidno " +
									"from stu0001 where styear in " + theYears + " and stssn = ? " +
									"order by stsidno" )) {
					ps.setString (1, theSocial);
					rs = ps.executeQuery();
					while (rs.next()) {
						items.add (rs.getString("stsidno"));
					}
					rs.close();
				} catch (SQLException e) {
					System.out.println ("Error making comboBox: " + e);
				}
			}
			else {
				try (PreparedStatement ps = stmt.getConnection().prepareStatement ("select distinct " +
							"case when stssn is null then '' else btrim(stssn) end as stssn " +
									"from stu0001 where styear in " + theYears + " and stsidno = ? " +
									"order by stssn" )) {
					ps.setString (1, theSocial);
					rs = ps.executeQuery();
					while (rs.next()) {
						items.add (rs.getString("stssn"));
					}
					rs.close();
				} catch (SQLException e) {
					System.out.println ("Error making comboBox: " + e);
				}
			}
			// Removing the current value leaves only alternatives in the combo box. If none
			// remain, the box is empty and the change button does nothing.
			items.remove(old_sid);
			new_cbx = new JComboBox (items);
			new_cbx.setBackground (Color.white);
			new_cbx.setAlignmentX (0.5f);
			new_cbx.setPreferredSize (dim);
			two.add (new_cbx);
			// The name field is 10 pixels wide per character; for example, "Ann Lee" gives 70
			// pixels.
			name_txt.setPreferredSize(new Dimension ((fname + " " + lname).length() * 10, 24));
			name_txt.setText (fname + " " + lname);
			name_txt.setHorizontalAlignment (JTextField.CENTER);
			name_txt.setAlignmentX (0.5f);
			name_txt.setEditable (false);
			three.add (name_txt);
			center_pnl.add (one);
			center_pnl.add (two);
			center_pnl.add (three);
			getContentPane().add (center_pnl, BorderLayout.CENTER);
			JPanel button_pnl = new JPanel (new FlowLayout (FlowLayout.CENTER, 30, 5));
			button_pnl.setBorder (BorderFactory.createEmptyBorder (10, 20, 10, 20));
			button_pnl.setBackground (yellowColor);
			change_btn.setFocusPainted (false);
			change_btn.setBackground (darkBlue);
			// The action command carries the mode so actionPerformed knows which change to make.
			if (changeType.equals("sidno")) {
				change_btn.setActionCommand ("change SSN");
			}
			else {
				change_btn.setActionCommand ("change Sidno");
			}
			change_btn.addActionListener (this);
			change_btn.addMouseListener (this);
			change_btn.setPreferredSize (dim);
			return_btn.setFocusPainted (false);
			return_btn.setBackground (darkBlue);
			return_btn.setActionCommand ("return");
			return_btn.addActionListener (this);
			return_btn.addMouseListener (this);
			return_btn.setPreferredSize (dim);
			button_pnl.add (change_btn);
			button_pnl.add (return_btn);
			getContentPane().add (button_pnl, BorderLayout.SOUTH);
		}
		
		public void actionPerformed (ActionEvent e) {
			String command = e.getActionCommand();
			
			if (command.equals("change Sidno")) {
				// With no selection the handler returns and the dialog stays open.
				if (new_cbx.getSelectedItem() == null || 
						new_cbx.getSelectedItem().toString().trim().length() < 1) {
					return;
				}
				
				// Runs every table update, then hides this dialog, shows the counts from msg in a
				// non-modal message owned by the main frame, and disposes this dialog.
				changeSIDNO(
						old_sid,
						new_cbx.getSelectedItem().toString().trim(),
						lname,
						fname,
						theSocial,
						theSchool,
						theYears,
						theDistrict);
				setVisible(false);
				new MyDialog (siFindDuplicates.this, "Count of records Updated", msg, false);
				dispose();
			}
			else if (command.equals("change SSN")) {
				if (new_cbx.getSelectedItem() == null || 
						new_cbx.getSelectedItem().toString().trim().length() < 1) {
					return;
				}
				setVisible(false);
				new MyDialog (siFindDuplicates.this, "Updated Social Security",
							  "Social Security has been updated.", false);
				dispose();
			}
			else if (command.equals("return")) {
				setVisible(false);
				dispose();
			}
		}
		
		public void mouseEntered (MouseEvent me) {
			// The cast holds because only the two buttons register this listener.
			JButton tmp = (JButton)me.getComponent();
			tmp.setBackground (darkBlue);
		}
		
		public void mouseExited (MouseEvent me) {
			JButton tmp = (JButton)me.getComponent();
			tmp.setBackground (lightGreenColor);
		}
		
		// required implements
		public void mouseReleased(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	}
	
	// the inner class for holding minor error messages
	private class MyDialog extends JDialog {
		private JButton ok_btn = new JButton ( "OK" );
		private Object theOwner;
		
		/**
		 * Two constructors let either a dialog or a frame own the message. theOwner picks which
		 * setLocationRelativeTo argument is used.
		 */
		public MyDialog (JDialog owner, String title, String message, boolean modal) {
			super (owner, title, modal);
			theOwner = owner;
			init (message);
		}
		
		public MyDialog (JFrame owner, String title, String message, boolean modal) {
			super (owner, title, modal);
			theOwner = owner;
			init (message);
		}
		
		private void init (String theMessage) {
			// The window's close box does nothing, so the OK button is the only way to close the
			// message.
			setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
			String message_str = "";
			if (theMessage != null) {
				message_str = theMessage;
			}
			getContentPane().setLayout (new BorderLayout());
			getContentPane().setBackground (lightGreenColor);
			StringTokenizer tk = new StringTokenizer (message_str, "\n");
			FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));
			// Height starts at 22 pixels and grows 22 for each non-empty line, since
			// StringTokenizer skips empty lines. Width is the widest line in bold 15-point Dialog
			// plus 50 for the borders. For example, eight lines give a height of 198.
			int rows = 22;
			int columns = 0;
			while (tk.hasMoreTokens()) {
				rows += 22;
				String line = tk.nextToken().toString().trim();
				if (columns < fontMetrics.stringWidth(line)) {
					columns = fontMetrics.stringWidth(line);
				}
			}
			
			JTextArea message_txt = new JTextArea (message_str);
			message_txt.setPreferredSize (new Dimension (columns + 50, rows));
			message_txt.setBackground (lightGreenColor);			
			message_txt.setForeground (Color.black);
			message_txt.setBorder (BorderFactory.createEmptyBorder (5, 20, 10, 20));
			message_txt.setFont (new Font("Dialog", Font.BOLD, 15));
			message_txt.setLineWrap (true);
			message_txt.setWrapStyleWord(true);
			message_txt.setEditable (false);
			JPanel button_pnl = new JPanel (new FlowLayout (FlowLayout.CENTER));
			button_pnl.setBackground (lightGreenColor);
			ok_btn.setBackground (darkBlue);
			ok_btn.setFocusPainted (false);
			ok_btn.setPreferredSize (new Dimension (90, 25));
			ok_btn.addActionListener (new ActionListener() {
				public void actionPerformed (ActionEvent e) {
					setVisible(false);
					dispose();
				}
			});
			
			ok_btn.addMouseListener (new MouseAdapter() {
				public void mouseEntered (MouseEvent e) {
					ok_btn.setBackground (yellowColor);
				}
				public void mouseExited (MouseEvent e) {
					ok_btn.setBackground (darkBlue);
				}
			});
			
			button_pnl.add (ok_btn);
			getContentPane().add (message_txt, BorderLayout.CENTER);
			getContentPane().add (button_pnl, BorderLayout.SOUTH);
			pack();
			if (theOwner instanceof JFrame) {
				setLocationRelativeTo((JFrame)theOwner);
			}
			else {
				setLocationRelativeTo((JDialog)theOwner);
			}
			setVisible(true);
		}
	}
	
	// the inner class for the progessBar
	private class myProgressBar extends JDialog {
		private String scroller;
		private int increment = 0;
		private JProgressBar progressBar;
		private Timer atimer;
		/**
		 * Timer delay in milliseconds: 100, so the text moves ten steps a second.
		 */
		private static final int ONE_SECOND = 100;
		/**
		 * Lets the timer's listener refer to this dialog and drop it when done.
		 */
		private JDialog me;
		private boolean isModal;
		private JFrame owner;
		private String pgBar_Action;
		
		myProgressBar (JFrame theOwner,
					   String theTitle,
					   String theScroller,
					   String theAction,
					   boolean modal
		) {
			// The dialog is created non-modal, and modality is applied after init, so the worker
			// thread and the timer are already running before setVisible. With modal true,
			// setVisible then blocks the caller until the timer disposes the dialog.
			super (theOwner, theTitle, false);
			scroller = theScroller;
			isModal = modal;
			pgBar_Action = theAction;
			me = this;
			setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
			init ();
			pack();
			setLocationRelativeTo(theOwner);
			setModal(isModal);
			setVisible (true);
		}
		
		private void init () {
			JPanel main_pnl = new JPanel (new FlowLayout(FlowLayout.CENTER));
			main_pnl.setBackground (greenColor);
			main_pnl.setBorder (BorderFactory.createEmptyBorder (15, 15, 15, 15));
			progressBar = new JProgressBar();
			progressBar.setBackground (yellowColor);
			progressBar.setPreferredSize (new Dimension (200, 25));
			progressBar.setStringPainted(true);
			me.setBackground(greenColor);
			main_pnl.add (progressBar);
			getContentPane().add (main_pnl);
			increment = 0;
			// create the scrolling Timer
			atimer = new Timer(ONE_SECOND, new ActionListener(){
				public void actionPerformed(ActionEvent evt) {
					// Shows a sliding 15-character window of the scroller text. For a 60-character
					// text the start index runs from 0 to 45 and then wraps to 0, so the text must
					// be at least 15 characters long.
					progressBar.setString(scroller.substring(increment, increment + 15));
					if (++increment > scroller.length() - 15) {
						increment = 0;
					}
					// When the worker is no longer running: beep, stop the timer, close this
					// dialog, and call the outer stop() to reset the cursor and clear thread.
					if (!isRunning()) {
						Toolkit.getDefaultToolkit().beep();
						atimer.stop();
						me.setVisible(false);
						me.dispose();
						me = null;
						stop();
					}
	             }
            });
			// now start the thread
			start (pgBar_Action);
			atimer.start();
		}
	}

}
