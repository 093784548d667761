/*
 * Builds a window that lists each distinct grade and advisor pair among students with no leave
 * date (stldate null) for one district, school and year, with a student count per pair. The
 * constructor runs a security check and fills district, school and year from the returned info
 * array, then builds the buttons and an empty table. It then opens the modal Setup dialog; OK
 * saves the choices to a properties file and resets district and school before begin() runs the
 * query. Each row's count comes from getRoster, which reuses one prepared statement. Clicking a
 * row shows that advisor's roster, and PRINT prints one report per grade.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

public class stAdvisorTeacherList extends JFrame implements ActionListener, MouseListener {
	private Master master;
	private String district;
	private String school;
	private String year;
	private String Permit;
	private boolean hasKP;
	private secadd thisAdd;
	/**
	 * Written by the Setup dialog's buttons (OK sets true, Cancel sets false) and read by
	 * showSetup after the modal dialog closes, to decide whether to reload the table.
	 */
	private boolean setup = true;
	/**
	 * Prepared on the first getRoster call and reused after that; all six parameters are bound
	 * again on every call.
	 */
	private PreparedStatement getRosterPS;
	public static final String VERSION = "10.17.05.1";

	private JPanel buttonBar;
	private JButton quitButton;
	private JButton setupButton;
	private JButton termsButton;
	private JButton printButton;
	private JTable table;
	/**
	 * Distinct grades in query order (grade, then advisor), filled by begin; print issues one
	 * report per entry.
	 */
	private Vector allGrades;
	/**
	 * districtName and schoolName hold the full combo text read from or written to the setup file;
	 * schoolName is passed to the printed report header.
	 */
	private String districtName;
	private String schoolName;
	/**
	 * Shared column header: begin sets grade/advisor/count, and each getRoster call replaces it
	 * with grade/last/first name.
	 */
	Vector head;

	public stAdvisorTeacherList(Master m) {
		master = m;
		Object[] info = new Object[7];
		// Only slots 0 to 5 of info are read below; if the check fails the constructor returns
		// before init, so no window is built.
		boolean continu = scUtility.checkSecurity(master, "Stu Master", "Advisor List By Grade", true, info);
		if (!continu) return;
		district = info[0].toString();
		school = info[1].toString();
		year = info[2].toString();
		thisAdd = (secadd)info[3];
		Permit = info[4].toString();
		hasKP = (Boolean)info[5];
		scUtility.out("District name for:" + district + "  " + scUtility.getDistrictName(district));
		try {
			init();
		}catch(Exception e) {
			e.printStackTrace();
			scUtility.error(e);
		}

	}
	private void init() {
		setSize(800,570);
		getContentPane().setLayout(new BorderLayout());
		setTitle("Advisor List By Grade    " + "stAdvisorTeacherList");
		initButtons();
		initTable();
		// The frame is shown before showSetup so it sits behind the modal Setup dialog; the
		// boolean result is not used further here.
		show();
		if (!showSetup())return;


	}
	private void initButtons() {
		buttonBar = new JPanel(new FlowLayout());
		buttonBar.setBackground(scUtility.yellowColor);
		quitButton = new stButton("QUIT", "Exit program");
		setupButton = new stButton("SETUP", "Access setup");
		printButton = new stButton("PRINT", "Print report");
		termsButton = new stButton("TERMS", "Terms of usage");
		quitButton.addActionListener(this);
		setupButton.addActionListener(this);
		printButton.addActionListener(this);
		termsButton.addActionListener(this);
		buttonBar.add(setupButton);
		buttonBar.add(printButton);
		buttonBar.add(quitButton);
		buttonBar.add(termsButton);
		getContentPane().add(buttonBar,"South");

	}
	private void initTable() {
		String[] columns = {"Grade", "Name", "Count"};
		// Starts with a placeholder model of one empty row; begin replaces the whole model once
		// setup succeeds.
		DefaultTableModel mod = new DefaultTableModel(columns, 1);
		table = new JTable(mod);
		table.addMouseListener(this);
		JScrollPane sc = new JScrollPane(table);
		getContentPane().add(sc,"Center");
	}
	private boolean showSetup() {
		// The Setup constructor makes the modal dialog visible and blocks until OK or Cancel
		// disposes it, so setup already holds the user's choice when it is tested below; closing
		// the window any other way leaves setup at its previous value.
		Setup s = new Setup();
		if (setup) {
			setTitle("Advisor List By Grade    " + "stAdvisorTeacherList    DST:" + district + "   SCH:" + school + "                    " + VERSION);
			try {begin();} catch(Exception e) {scUtility.error(e); e.printStackTrace();}
		}
		return setup;
	}
	private void begin() throws Exception {
		allGrades = new Vector();
		System.out.println("Beginning");
		String sql = "select distinct stgrade, stadvisor from stu0001 where " +
			"stdistrict = ? and " +
			"stschool = ? and " +
			"styear = ? " +
			"and stldate is null order by stgrade, stadvisor";
		System.out.println(sql);
		PreparedStatement st = master.getConnection().prepareStatement(sql);
		st.setString(1, district);
		st.setString(2, school);
		st.setString(3, year);
		ResultSet rs = st.executeQuery();
		// Jumps to the last row to read the row count for the progress dialog, then rewinds so the
		// loop starts at the first record.
		rs.last();
		int count = rs.getRow();
		rs.beforeFirst();
		Vector data = new Vector();
		scUtility.ProgressDialog p = new scUtility.ProgressDialog(this, count, "Processing");
		p.show();
		int i = 0;
		String lastGd = "";
		while(rs.next()) {
			String gd = rs.getString("stgrade");
			// Inserts a blank separator row whenever the grade changes, but not before the first
			// record; for example, grades 09, 09, 10 give rows 09, 09, blank, 10.
			if (!gd.equals(lastGd) && i > 0) {
				Vector row = new Vector();
				row.add("");
				row.add("");
				data.add(row);
			}
			lastGd = gd;
			if (!allGrades.contains(gd))allGrades.add(gd);
			p.setValue(i++);p.setText("Record: " + i);
			Vector row = new Vector();
			row.add(gd);
			String hr = rs.getString("stadvisor");
			// Null or blank advisors are shown under a placeholder name, which getRoster maps back
			// to the blank forms.
			if (hr == null || hr.trim().equals("")) hr = "**NO ADVISOR**";
			row.add(hr);
			// Runs one roster query per grade/advisor row just to get its size.
			row.add(new Integer(getRoster(hr, gd).size()));
			data.add(row);

		}
		p.dispose();
		st.close();
		rs.close();


		head = new Vector();
		head.add("GD");
		head.add("Advisor");
		head.add("Count");
		TableModel mod = new DefaultTableModel(data, head);
		table.setModel(mod);
		formatTable();
		table.revalidate();

	}
	private void formatTable() {
		// Arrays are indexed by column and sized for the three columns that begin installs.
		int[] widths = {230, 230, 230};
		String[] tips = {"Grade Level","Advisor", "Student Count"};
		Color[] colors = {Color.white, scUtility.lightGreen2, Color.white};
		TableColumnModel tcm = table.getColumnModel();
		int size = tcm.getColumnCount();
		for (int i = 0; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			tc.setPreferredWidth(widths[i]);
			DefaultTableCellRenderer r = new DefaultTableCellRenderer();
			r.setBackground(colors[i]);
			r.setToolTipText(tips[i]);
			tc.setCellRenderer(r);
		}

	}
	public void actionPerformed(ActionEvent e) {
		try {
			Object o = e.getSource();
			if (o == printButton) {
				print();
			}else if (o == setupButton) {
				showSetup();
			}else if (o == termsButton) {
				new miscDoTerms();
			} else if (o == quitButton) {
				this.dispose();
			}
		}catch(Exception e2) {
			e2.printStackTrace();
		}

	}
	public void print() throws Exception {
		System.out.println("Printing");
		// For each grade, gathers the table rows whose grade cell matches, recounts each via
		// getRoster, and prints them as a separate report; separator rows have an empty grade and
		// so match no grade.
		int size = allGrades.size();
		// This local head shadows the field, so the roster header written by getRoster does not
		// leak into the printed columns.
		Vector head = new Vector();
		head.add("Grade");
		head.add("Advisor");
		head.add("Count");
		for (int i = 0; i < size; i++) {
			String gd = (String)allGrades.get(i);
			int size2 = table.getRowCount();
			Vector data = new Vector();
			for (int j = 0; j < size2; j++) {
				Vector row = new Vector();
				String gd2 = (String)table.getValueAt(j, 0);
				if (gd2.equals(gd)) {
					String name = (String)table.getValueAt(j, 1);
					row.add(gd2);
					row.add(name);
					row.add(new Integer(getRoster(name, gd2).size()));
					data.add(row);
				}
			}
			// end loop
			TableModel mod = new DefaultTableModel(data, head);
			scUtility.print(schoolName, district, school, "Stu Master","Advisor List By Grade", VERSION, mod,
				new int[] {50, 300, 100}, "", "", 1);
		}

	}
	public void mouseClicked(MouseEvent e) {
		try{
			Object o = e.getSource();
			if(o == table) {
				table_mouseClicked(e);
			}

		}catch(Exception e2) {
			e2.printStackTrace();
		}
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}
	private void table_mouseClicked(MouseEvent e) throws Exception{
		// Separator rows have an empty name, so clicking one returns at the check below without a
		// query.
		int row = table.getSelectedRow();
		String name = (String)table.getValueAt(row, 1);
		String grade = (String)table.getValueAt(row, 0);
		if (name == null || grade == null ||name.equals(""))return;
		Vector data = getRoster(name, grade);
		// head here is the roster header that the getRoster call just above wrote.
		scUtility.tablePane(this, data, head,
			new int[] {100, 100, 100},
			new Color[] {Color.white, scUtility.lightGreen2, Color.white},
			new String[] {"","",
				""},
			350, "Advisor Roster - " + name + " , " + grade, district, school, year, "txt/lst.txt", 0, true);


	}
	/**
	 * Returns one row of grade, last name and first name for each student in the grade under that
	 * advisor who has no leave date, ordered by last then first name.
	 */
	private Vector getRoster(String name, String grade) throws Exception {
		if (getRosterPS == null) {
			String sql = "select stlname, stfname, stsidno, stgrade from stu0001 where " +
				"stdistrict = ? and stschool = ? and styear = ? and stgrade=? and " +
				"( coalesce(stadvisor, '')=? or stadvisor=?) and " +
				"stldate is null order by stlname, stfname";

			getRosterPS = master.getConnection().prepareStatement(sql);
		}
		// All key values are trimmed before binding.
		getRosterPS.setString(1, district.trim());
		getRosterPS.setString(2, school.trim());
		getRosterPS.setString(3, year.trim());
		getRosterPS.setString(4, grade.trim());
		// Maps the placeholder back to the stored blank forms. Parameters 5 and 6 are bound to an
		// empty string, and parameter 5 is compared with null advisors read as empty.
		if (name.equals("**NO ADVISOR**")) {
			getRosterPS.setString(5, "");
			getRosterPS.setString(6, "");
		}else {
			getRosterPS.setString(5, name);
			getRosterPS.setString(6, name);
		}




		ResultSet rs = getRosterPS.executeQuery();

		rs.last();
		int count = rs.getRow();
		rs.beforeFirst();
		Vector data = new Vector();
		int i = 0;
		String lastGd = "";
		while(rs.next()){
			String lname = rs.getString("stlname");
			String fname = rs.getString("stfname");
			Vector row = new Vector();
			row.add(grade);
			row.add(lname);
			row.add(fname);
			data.add(row);
		}
		rs.close();

		// Replaces the shared header so table_mouseClicked's pop-up shows roster columns.
		head = new Vector();
		head.add("Grade");
		head.add("Last Name");
		head.add("First Name");
		TableModel mod = new DefaultTableModel(data, head);
		return data;
	}
	/**
	 * Modal setup dialog that shows an explanatory box, then makes itself visible from its own
	 * constructor, blocking the caller until OK or Cancel.
	 */
	class Setup extends JDialog {
		private JComboBox districtCombo;
		private JComboBox schoolCombo;
		private JComboBox yearCombo;
		private JButton okButton;
		private JButton cancelButton;
		private Container c;
		private Properties properties = new Properties();
		public Setup() {
			super(stAdvisorTeacherList.this,"Setup",true);
			try{init();
				String msg =
					"This program processes the student master\n" +
					" advisor teacher field. The student totals are\n" +
					"accumulated from this process. The program will\n" +
					"print a separate sheet per grade listing all\n" +
					"advisor teachers for that grade.  You may audit\n" +
					"a detail list of students for each teacher by\n" +
					"clicking the desired total.\n" +
					"Click \"OK\" on the SETUP to proceed.";

				JDialog j = scUtility.showRedBox(this, msg, VERSION);
				j.setSize(400, 200);
				j.setLocation(100, 370);
				j.setModal(true);

			}catch(Exception e) {
				e.printStackTrace();
				scUtility.error(e);
			}
			this.setVisible(true);

		}
		private void init()throws Exception{
			c = getContentPane();
			setTitle("Setup");
			setSize(300,200);
			setLocation(500, 370);
			// 2 by 5 grid: labels sit in column 0 and combos in column 1 of rows 0 to 2, and the
			// buttons go in row 4, leaving row 3 empty.
			c.setLayout(new GraphPaperLayout(new Dimension(2,5)));
			setLabels();
			setCombos();
			setButtons();

		}
		private void setLabels(){
			c.add(new JLabel("District"), new Rectangle(0, 0, 1, 1));
			c.add(new JLabel("School"), new Rectangle(0, 1, 1, 1));
			c.add(new JLabel("Year"), new Rectangle(0, 2, 1, 1));

		}
		private void setCombos()throws Exception{
			Vector v = scUtility.getAllDistricts();
			districtCombo = new PAMSComboBox(v);
			// The school list depends on hasKP and on the master's own school.
			v = scUtility.getAllSchools(hasKP, master.getSchool());
			schoolCombo = new PAMSComboBox(v);
			v = scUtility.getYears();
			yearCombo = new PAMSComboBox(v);
			districtCombo.setToolTipText("District number");
			schoolCombo.setToolTipText("School number");
			yearCombo.setToolTipText("Year number");
			// Must run after the combos exist, because it selects the saved entries in them.
			readSetup();
			districtCombo.setBackground(scUtility.yellowColor);
			schoolCombo.setBackground(scUtility.yellowColor);
			yearCombo.setBackground(scUtility.yellowColor);

			c.add(districtCombo, new Rectangle(1,0,1,1));
			c.add(schoolCombo, new Rectangle(1,1,1,1));
			c.add(yearCombo, new Rectangle(1,2,1,1));
		}
		private void setButtons() {
			okButton = new stButton("OK");
			cancelButton = new stButton("Cancel");

			okButton.setToolTipText("Click to proceed");
			cancelButton.setToolTipText("Click to disregard");

			c.add(okButton, new Rectangle(0,4,1,1));
			c.add(cancelButton, new Rectangle(1,4,1,1));
			addListeners();
		}
		private void readSetup()throws Exception {
			InputStream is = null;
			// If the file cannot be opened, the combos keep their default selections and the name
			// fields stay unchanged.
			try {
				is = new FileInputStream("txt/stadvisorlist.txt");
			} catch (Exception e) {return;}
			properties.load(is);
			districtName = properties.getProperty("district");
			schoolName = properties.getProperty("school");
			// The year field is overwritten from the file as soon as the dialog is built, before
			// OK or Cancel is pressed.
			year = properties.getProperty("year");
			districtCombo.setSelectedItem(districtName);
			schoolCombo.setSelectedItem(schoolName);
			yearCombo.setSelectedItem(year);
			is.close();
		}
		private void saveSetup()throws Exception {
			OutputStream os = new FileOutputStream("txt/stadvisorlist.txt");
			districtName = districtCombo.getSelectedItem().toString();
			schoolName = schoolCombo.getSelectedItem().toString();
			year = yearCombo.getSelectedItem().toString();
			// The district and school codes are the first space-delimited token of the combo text;
			// for example, "0100 North High" gives "0100".
			district = scUtility.getToken(districtName, " ", 0);
			school = scUtility.getToken(schoolName, " ", 0);
			properties.setProperty("district", districtName);
			properties.setProperty("school", schoolName);
			properties.setProperty("year", year);
			properties.store(os, "list");
			os.close();
		}
		private void addListeners() {
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						saveSetup();
					} catch (Exception e2) {
						e2.printStackTrace();
						scUtility.error(e2);
					}
					// setup becomes true even if saving failed, so begin still runs with whatever
					// district, school and year were set.
					setup = true;
					dispose();
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel makes showSetup skip the reload, leaving the current table in place.
					setup = false;
					dispose();
				}
			});
		}

	}

}
