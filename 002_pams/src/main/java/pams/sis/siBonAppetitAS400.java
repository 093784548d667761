/*
 * Loads a cafeteria lunch file, matches its lines against current students in STU0001 and writes
 * each matched student's lunch code back to the database, while showing the students in a sortable
 * table. Before importData runs, updateTable must fill allStudents and getLeaveDates must fill
 * leaveDates, because importData sorts every line by matching it against those two vectors.
 * importData then builds students and invalidStudents. blankEntries clears lunch codes across the
 * chosen scope, and updateLunchCodes writes the codes of the students vector and mirrors them into
 * the table model. The district, school, year and isAll fields, set through the setters, pick the
 * rows that every query touches.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.SwingUtilities;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * Frame that holds all state for one import run; the public counters are only ever incremented, so
 * a second run on the same instance adds to the totals of the first.
 */
public class siBonAppetitAS400 extends JFrame implements MouseListener {
	private Master m = null;
	private siSQLdebug sqlConnection = null;
	public String filename = "";
	public String year = "";
	public String district = "";
	public String school = "";
	/**
	 * Filled by importData with the active file lines that matched a current student and were not
	 * duplicates; these are the rows updateLunchCodes writes.
	 */
	public Vector students = null;
	public Vector invalidStudents = null;
	/**
	 * Current students (no leave date) built by updateTable; null until updateTable has run, and
	 * isValidStudent and importData depend on it.
	 */
	public Vector allStudents = null;
	/**
	 * Doubles as the loop index of updateLunchCodes, so getPercentageDone can report progress
	 * while that loop runs.
	 */
	private int studentsCompleted = 0;
	private DialogTable400 table = null;
	private PreparedStatement blankStatement = null;
	public PreparedStatement individualBlank = null;
	public boolean isAll = false;
	public GeneralTableModel400 gtm = null;
	public boolean newMessage = false;
	public Vector messages;
	public Vector leaveDates;
	public boolean isDone = false;
	public int noFreeLunch = 0;
	public CustomDialog400 cd;
	public ErrorDialog400 err = null;
	public String version = "";
	public int lunchActive = 0;
	public int studentHits = 0;
	public int studentActiveHits = 0;
	public int studentInactiveHits = 0;
	public int studentNoHits = 0;
	public int studentActive = 0;
	public int studentInactive = 0;
	public int lu1Count = 0;
	public int lu2Count = 0;
	public int paidCount = 0;
	miscPreferences Preference;

	/**
	 * Builds the frame with a placeholder three-column, 50-row model that updateTable later
	 * replaces, then loads the preference table and the CustomDialog400 that uses it.
	 */
	public siBonAppetitAS400(Master m1) {
		m = m1;
		leaveDates = new Vector(0, 1);
		ResultSet rs = null;
		Vector v = null;
		messages = new Vector(0, 1);
		filename = "";
		year = "";
		this.district = "";
		this.school = "";
		String columns[] = { " ", " ", " " };
		Connection c = null;
		sqlConnection = new siSQLdebug(false, pams.misc.PAMSFrame.getConnection());
		try {
			c = PAMSFrame.getConnection();
			// If preparing this fails, the exception is dropped and individualBlank stays null;
			// getLeaveDates and updateLunchCodes take their connection from it.
			individualBlank = c.prepareStatement("UPDATE STU0001 SET STLUNCH = ? WHERE STDISTRICT = ? AND STYEAR = ? AND STSSN = ?;");
		} catch (SQLException sqe) {
		}
		gtm = new GeneralTableModel400(columns, 50, 3);
		TableSorter sorter = new TableSorter(gtm);
		table = new DialogTable400(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		d.setSize(d.width, d.height - 20);
		table.setPreferredScrollableViewportSize(d);
		table.addMouseListener(this);
		addMouseListener(this);
		// show the error dialog on a single right click anywhere; 16L is the mouse event mask
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {

			public void eventDispatched(AWTEvent e) {
				// 500 is MouseEvent.MOUSE_CLICKED, so the listener reacts once per click and not
				// also on press and release.
				if (e.getID() == 500) {
					MouseEvent me = (MouseEvent) e;
					if (me.getClickCount() == 1 && SwingUtilities.isRightMouseButton(me) && err != null) {
						err.setVisible(true);
					}
				}
			}

		}, 16L);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.addMouseListener(this);
		getContentPane().add(scrollPane, "Center");
		setSize(d);
		version = "10.18.02-8.33 CES";
		secadd thisAdd = new pams.misc.secadd(m, "SIS", "Bon Appetit AS400");
		String login = thisAdd.login;
		String district = thisAdd.schoolDistrictS;
		String school = thisAdd.schoolNumberS;
		Preference = new miscPreferences(district, school, login, "siBonAppetitAS400", Master.getConnection());
		Preference.checkTable();
		setTitle(version);
		setVisible(true);
		pack();
		cd = new CustomDialog400(this, Preference);
		// Closing only hides the frame; the instance and its vectors stay alive.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				setVisible(false);
			}
		});
	}

	public void setErrorDialog(ErrorDialog400 ed) {
		err = ed;
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Stays at 0 until at least three progress messages exist, then gives completed over total as
	 * a truncated percentage, e.g. 25 of 200 students gives 12.5, returned as 12.
	 */
	public int getPercentageDone() {
		if (messages.size() < 3) {
			return 0;
		}
		float foo = (float) studentsCompleted;
		float tmp = foo / (float) students.size();
		tmp *= 100F;
		return (int) tmp;
	}

	/**
	 * Collects students of the same scope who do have a leave date, so importData can still update
	 * them even though they are not in allStudents; results are appended, so calling it twice adds
	 * every student again.
	 */
	public void getLeaveDates() {
		Connection c = null;
		Vector tmp = null;
		String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? and stschool=? and styear=? and stldate is not null;";
		if (isAll) {
			query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict = ? and styear=? and stldate is not null;";
		}
		try {
			c = individualBlank.getConnection();
			PreparedStatement s = c.prepareStatement(query);
			s.setString(1, district);
			// In district-wide mode the query has no school filter, so year moves from parameter 3
			// to parameter 2.
			if (isAll) {
				s.setString(2, year);
			} else {
				s.setString(2, school);
				s.setString(3, year);
			}
			ResultSet rs = s.executeQuery();
			System.out.println("secondary query = " + query);
			tmp = siSQLdebug.grabData(rs);
			// Starts at 1, so row 0 of the data grabData returns is never turned into a student.
			for (int i = 1; i < tmp.size(); i++) {
				Vector tmpV = (Vector) tmp.get(i);
				Student400 tmp1 = new Student400(tmpV, school, isAll, this);
				leaveDates.add(tmp1);
			}

			System.out.println("Added " + leaveDates.size() + " students with non-null leave dates.");
		} catch (SQLException sqe) {
			sqe.printStackTrace();
		}
	}

	/**
	 * Reads the file one line per Student400, keeps active lines that match a current student and
	 * are not duplicates, and logs every rejected active line to log.err; inactive lines are only
	 * counted in tot.
	 */
	public void importData() {
		messages.add("Importing Data from " + filename);
		BufferedReader br = null;
		PrintWriter pr = null;
		students = new Vector(0, 1);
		invalidStudents = new Vector(0, 1);
		String tmp = null;
		boolean isFirst = true;
		int i = 0;
		int k = 0;
		int j = 0;
		int tot = 0;
		int freeCount = 0;
		int reducedCount = 0;
		int blankSSN = 0;
		try {
			br = new BufferedReader(new InputStreamReader(new ProgressMonitorInputStream(this, "Reading " + filename, new FileInputStream(filename))));
			do {
				tmp = br.readLine();
				if (tmp == null) {
					break;
				}
				Student400 foo = null;
				foo = new Student400(tmp, this);
				// A blank SSN is only counted here; the line still goes through the matching
				// below.
				if (foo.ssn.trim().equals("") && foo.isActiveAndCurrent) {
					blankSSN++;
				}
				if (foo.isActiveAndCurrent) {
					lunchActive++;
				}
				// Membership tests here use Student400's equality, so what counts as a match or a
				// duplicate is decided there.
				if (!foo.isActiveAndCurrent || !isValidStudent(foo) || students.contains(foo)) {
					if (foo.isActiveAndCurrent) {
						if (students.contains(foo)) {
							invalidStudents.add(foo);
							studentNoHits++;
							int index = students.indexOf(foo);
							Student400 tmp1 = (Student400) students.get(index);
							System.out.println("Dup!" + foo + " vs " + tmp1);
							// A repeated line with the same last name is treated as a duplicate
							// record; a different last name means two students share one SSN.
							if (tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim())) {
								foo.error = foo.error + "Duplicate Record!";
							} else {
								foo.error = foo.error + "Duplicate SSN found!";
							}
						} else if (allStudents.contains(foo) || !leaveDates.contains(foo)) {
							if (!foo.error.equals("")) {
								foo.error = foo.error + ", No match in Student Master";
							} else {
								foo.error = "No match in Student Master";
								studentNoHits++;
								invalidStudents.add(foo);
							}
						} else {
							// A student who has left is written at once during the import, not
							// through the students vector, so blankEntries and updateLunchCodes do
							// not cover them.
							foo.updateLunchCode(year, district);
							studentHits++;
							studentInactiveHits++;
						}
					}
				} else {
					// Any lunch code other than LU1 or LU2 is counted as paid.
					students.add(foo);
					if (foo.lunchCode.equals("LU1")) {
						freeCount++;
						lu1Count++;
					} else if (foo.lunchCode.equals("LU2")) {
						reducedCount++;
						lu2Count++;
					} else {
						paidCount++;
					}
					i++;
					studentHits++;
					studentActiveHits++;
				}
				tot++;
			} while (true);
		} catch (FileNotFoundException fnf) {
			System.out.println(fnf);
		} catch (IOException io) {
			System.out.println(io);
		} catch (NullPointerException n) {
			n.printStackTrace();
		}
		try {
			// Rewrites log.err in the working directory on every import, one numbered line per
			// rejected student; any failure while writing is dropped silently.
			pr = new PrintWriter(new FileWriter("log.err"));
			pr.println("School | Grade |First Name | Middle Name | Last Name | SSN | Lunch Code | Error");
			for (int q = 0; q < invalidStudents.size(); q++) {
				Student400 bar = (Student400) invalidStudents.get(q);
				pr.println(q + 1 + ". " + bar.school + " " + bar.grade + " " + bar.firstName + " " + bar.middleName + " " + bar.lastName + " " + bar.ssn + " " + bar.lunchCode + " " + bar.error);
				pr.flush();
			}

		} catch (Exception exception) {
		}
		messages.add("Total active students read : " + students.size());
		messages.add("Total free lunch students read : " + freeCount);
		messages.add("Total reduced lunch students read : " + reducedCount);
		messages.add("Active students not updated : " + invalidStudents.size());
		System.out.println("Total students in file : " + tot);
		System.out.println(lunchActive + " students were active according to the flat file from the cafeteria");
		System.out.println(studentHits + " total students were able to be matched to the student master database.");
		System.out.println(studentNoHits + " were not able to be matched to the student master database.");
		System.out.println(studentActiveHits
				+ " students were both active in the flat file from the cafeteria and active in the student master database and were matched.");
		System.out.println(studentInactiveHits
				+ " students were active in the flat file from the cafeteria and inactive in the student master database and were matched.");
		System.out.println("Of those students who were active in the flat file and were updated in our student master database, " + lu1Count
				+ " had free lunch, " + lu2Count + " had reduced lunch, and " + paidCount + " were denied free or reduced.");
	}

	public void setYear(String y) {
		System.out.println("updated year to " + y);
		year = y;
	}

	public void setDistrict(String d) {
		System.out.println("updated district to " + d);
		district = d;
	}

	/**
	 * The school value "700" switches every query to the whole district and adds a School column
	 * to the table.
	 */
	public void setSchool(String s) {
		System.out.println("updated school to " + s);
		isAll = false;
		if (s.equals("700")) {
			isAll = true;
		}
		System.out.println("isAll = " + isAll);
		school = s;
	}

	public void setFilename(String f) {
		System.out.println("updated filename to " + f);
		filename = f;
	}

	public boolean isValidStudent(Student400 s) {
		boolean ret = allStudents.contains(s);
		return ret;
	}

	/**
	 * Sets STLUNCH to three spaces for every student in the scope whose code is not already blank,
	 * so after updateLunchCodes only students written from the file keep a code. The number of
	 * changed rows is printed, not returned.
	 */
	public void blankEntries() {
		int i = 0;
		messages.add("Blanking students in database...");
		PreparedStatement blankStatement = null;
		try {
			Connection con = pams.misc.PAMSFrame.getConnection();
			if (!isAll) {
				blankStatement = con.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? AND STLUNCH <> '   ';");
				blankStatement.setString(1, district);
				blankStatement.setString(2, school);
				blankStatement.setString(3, year);
			} else {
				blankStatement = con.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT = ? AND STYEAR = ? AND STLUNCH <> '   ';");
				blankStatement.setString(1, district);
				blankStatement.setString(2, year);
			}
			System.out.println("Foo!, blankStatement = " + blankStatement);
			i = blankStatement.executeUpdate();
			System.out.println("Executing update...updated " + i + " rows.");
		} catch (SQLException sql) {
			System.out.println(sql);
		}
	}

	/**
	 * Writes the lunch code of each student in students and updates the matching table cell, with
	 * auto-commit off so all rows are committed together after the loop.
	 */
	public void updateLunchCodes() {
		messages.add("Updating lunch Codes!");
		// The Lunch Code column is index 4 in the five-column layout and 5 when the School column
		// leads, matching the headings built in updateTable.
		int column = 4;
		if (isAll) {
			column++;
		}
		Connection c = null;
		try {
			// Works on the connection behind individualBlank, which is assumed to be the one the
			// student updates use, so one commit covers them all.
			c = individualBlank.getConnection();
			c.setAutoCommit(false);
		} catch (SQLException sqe) {
			sqe.printStackTrace();
		}
		for (studentsCompleted = 0; studentsCompleted < students.size(); studentsCompleted++) {
			Student400 s = (Student400) students.get(studentsCompleted);
			boolean tmp = s.updateLunchCode(year, district);
			if (!tmp) {
				System.out.println("Um..something went wrong.");
			}
			// The row is found by the student's position in allStudents; a student not found there
			// gives index -1.
			gtm.setLunchCode(allStudents.indexOf(s), column, s.lunchCode);
		}

		try {
			c.commit();
			c.setAutoCommit(true);
		} catch (SQLException sqe) {
			sqe.printStackTrace();
		}
		System.out.println("Total size of active students : " + students.size());
		System.out.println("Total of those who have been denied free lunch: " + noFreeLunch);
		System.out.println("Total free lunch recipients : " + (students.size() - noFreeLunch));
	}

	/**
	 * Rebuilds the table from current students of the scope and rebuilds allStudents from the same
	 * rows, replacing the content pane with a new sorter and table.
	 */
	public void updateTable() {
		ResultSet rs = null;
		allStudents = null;
		Vector v = null;
		messages.add("Displaying table...");
		String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict=? and stschool=? and styear=?"
				+ " and stldate is null;";
		if (isAll) {
			query = "select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch from stu0001 where stdistrict = ? and styear=? and stldate is null;";
		}
		String columnHeadings[];
		if (!isAll) {
			columnHeadings = new String[5];
			columnHeadings[0] = "Student First Name";
			columnHeadings[1] = "Student Middle Name";
			columnHeadings[2] = "Student Last Name";
			columnHeadings[3] = "SSN Number";
			columnHeadings[4] = "Lunch Code";
		} else {
			columnHeadings = new String[6];
			columnHeadings[0] = "School";
			columnHeadings[1] = "Student First Name";
			columnHeadings[2] = "Student Middle Name";
			columnHeadings[3] = "Student Last Name";
			columnHeadings[4] = "SSN";
			columnHeadings[5] = "Lunch Code";
		}
		try {
			PreparedStatement s = PAMSFrame.getConnection().prepareStatement(query);
			s.setString(1, district);
			if (isAll) {
				s.setString(2, year);
			} else {
				s.setString(2, school);
				s.setString(3, year);
			}
			rs = s.executeQuery();
			v = siSQLdebug.grabData(rs);
			// The old table is removed only after the query succeeds; on an SQL error the previous
			// view stays.
			getContentPane().removeAll();
			gtm = new GeneralTableModel400(v, columnHeadings);
			TableSorter sorter = new TableSorter(gtm);
			table = new DialogTable400(sorter);
			sorter.addMouseListenerToHeaderInTable(table);
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			d.setSize(d.width - 20, d.height - 20);
			table.setPreferredScrollableViewportSize(d);
			JScrollPane scrollPane = new JScrollPane(table);
			getContentPane().add(scrollPane, "Center");
			show();
		} catch (SQLException sqe) {
			System.out.println(sqe);
		}

		// Runs even when the query failed, in which case v is still null.
		allStudents = new Vector(0, 1);
		for (int i = 1; i < v.size(); i++) {
			Vector foo = (Vector) v.get(i);
			allStudents.add(new Student400(foo, school, isAll, this));
		}

	}

	public String getFilename() {
		return filename;
	}

}
