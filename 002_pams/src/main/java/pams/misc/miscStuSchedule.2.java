package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import pams.Master;

public class miscStuSchedule extends JFrame implements FocusListener,
		ListSelectionListener {

	public static String mainName = "";

	public static String mainGrade = "";

	public static String mainSID = "";

	public static String CurrentYear = "";

	public static int Table = 1;

	public Color panelbg = new Color(102, 153, 153);

	private miscTeaGrid resourceDialog;

	public static Statement stmt;

	public static ResultSet CentralQuery;

	public static ResultSet CentralQuery2;

	private JTable schedTable1;

	private JTable schedTable2;

	private JTable schedTable3;

	private JTable schedTable4;

	private miscStudList studList;

	private Master master = null;

	private boolean FirstAct = true;

	public static boolean showingNext = false;

	private JPanel TablePanel = new JPanel(new GridLayout(2, 2));

	private JPanel ButtonPanel = new JPanel(new GridLayout(1, 9));

	private String first = "";

	public static String CurrentSchool = "";

	public static String CurrentDistrict = "";

	private int TruthTable = 1;

	private int ReplaceRow = 0;

	private String univLast = "";

	private String univFirst = "";

	private String univMiddle = "";

	private int OriginalRow = 0;

	private JDialog scheduleDial = new JDialog(this);

	private String trueFirst = "";

	private String trueMid = "";

	private String trueLast = "";

	private String Permit = "";

	private boolean hasKP = false;

	private boolean getMasters = false;

	private boolean addListeners = false;

	private void setMajors() {
		setBounds(690, 90, 100, 55);
		setTitle("SCHED MAINT");
		PAMSButton exitB = new PAMSButton("EXIT");
		PAMSButton displayB = new PAMSButton("DISPLAY");
		Container tempCon = getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
		tempCon.add(exitB);
		tempCon.add(displayB);
		exitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					dispose();
				} catch (NullPointerException npe) {
				}
			}
		});
		displayB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					setVisible(true);
					toFront();
				} catch (NullPointerException npe) {
				}

			}
		});
		try {
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e1) {
			for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			}
		}

		// Load the saved dialog bounds for this user
		String text = "";
		try {
			String SelectS = "SELECT filetext FROM files WHERE filename = 'SCHEDMAINTSIZES' "
					+ "and fileuser = ? and fileschool = ? and filedistrict = ?";
			CentralQuery2 = runPreparedQuery(SelectS,
					String.valueOf(master.empName) + master.empID,
					schoolNumberS, schoolDistrictS);
			// If no row matches, first() returns false and getValueB is still called once; any
			// exception here leaves text empty, so the default bounds apply.
			CentralQuery2.first();
			do {
				text = getValueB("filetext");
				System.out.println("FILESIZES:" + text);
			} while (CentralQuery2.next());
		} catch (SQLException sqle) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		// Defaults used when no saved row exists or a field fails to parse; each field falls back
		// on its own, so "10:abc:500:400:" gives x 10, y 20, width 500, height 400.
		int x = 325;
		int y = 20;
		int width = 470;
		int height = 360;
		try {
			String xS = "";
			String yS = "";
			String widthS = "";
			String heightS = "";
			// Stored as "x:y:width:height:"
			if (text.length() > 0) {
				// Requires a colon after at least one character; text with no colon, or one at
				// index 0, keeps all four defaults of 325, 20, 470, 360.
				int indexColon = text.indexOf(':', 0);
				if (indexColon > 0) {
					xS = text.substring(0, indexColon);
					try {
						x = Integer.parseInt(xS);
					} catch (NumberFormatException nfe) {
					}
					int indexColon2 = text.indexOf(':', indexColon + 1);
					// The stored text keeps a trailing colon, so every field including height has
					// a closing colon; without it indexOf returns -1 and substring throws, which
					// the outer catch absorbs and leaves the remaining defaults in place.
					yS = text.substring(indexColon + 1, indexColon2).trim();
					try {
						y = Integer.parseInt(yS);
					} catch (NumberFormatException nfe) {
					}
					indexColon = text.indexOf(':', indexColon2 + 1);
					widthS = text.substring(indexColon2 + 1, indexColon);
					try {
						width = Integer.parseInt(widthS);
					} catch (NumberFormatException nfe) {
					}
					indexColon2 = text.indexOf(':', indexColon + 1);
					heightS = text.substring(indexColon + 1, indexColon2);
					try {
						height = Integer.parseInt(heightS);
					} catch (NumberFormatException nfe) {
					}
					System.out.println("SIZES: x" + x + " y" + y + " w"
							+ width + " h" + height);
				}
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		scheduleDial.setBounds(x, y, width, height);

		scheduleDial.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Replace the saved dialog bounds for this user
				String DeleteS = "DELETE FROM files WHERE filename = 'SCHEDMAINTSIZES' "
						+ " and fileuser = ? and fileschool = ? and filedistrict = ?";
				runPreparedUpdate(DeleteS,
						String.valueOf(master.empName) + master.empID,
						schoolNumberS, schoolDistrictS);
				int width = scheduleDial.getWidth();
				int height = scheduleDial.getHeight();
				int x = scheduleDial.getX();
				int y = scheduleDial.getY();
				String InsertS = "INSERT INTO FILES (filename, fileuser, filetext, "
						+ " fileschool, filedistrict, filechanged, filecreated) "
						+ " VALUES ('SCHEDMAINTSIZES', ?, ?, ?, ?, ?, ?)";
				runPreparedUpdate(InsertS,
						String.valueOf(master.empName) + master.empID,
						x + ":" + y + ":" + width + ":" + height + ":",
						schoolNumberS, schoolDistrictS,
						String.valueOf(getLDate()), String.valueOf(getLDate()));
				disposeDialogs();
			}
		});
	}

	private void getFirstStudent(String SID) {
		// A one-character grade is padded to two characters, so "9" becomes "09"; after this, only
		// an empty grade skips the grade filter.
		if (mainGrade.length() == 1) {
			mainGrade = "0" + mainGrade;
		}

		List<String> params = new ArrayList<String>();
		String SelectData = "SELECT stlname, stfname, stmidname, "
				+ "stlcode, stgrade, stsidno FROM stu0001 "
				+ "WHERE styear = ?";
		params.add(CurrentYear);
		if (SID.length() > 0) {
			SelectData += " and stsidno = ?";
			params.add(SID);
		}

		if (mainGrade.length() > 1) {
			SelectData += " and stgrade = ?";
			params.add(mainGrade);
		}
		// School "700" drops the school and district filter, so the query covers every school for
		// the year.
		if (!CurrentSchool.equals("700")) {
			SelectData += " and stschool = ? and stdistrict = ?";
			params.add(CurrentSchool);
			params.add(CurrentDistrict);
		}
		// Parameters are bound in the order they were appended, matching the order of the "?"
		// placeholders added above.
		try {
			CentralQuery = runPreparedQuery(SelectData,
					params.toArray(new String[params.size()]));
		} catch (SQLException sqle) {
			CentralQuery = null;
			System.out.println("SQL Exception: " + sqle.getMessage());
		}
		System.out.println(SelectData);
		if (CentralQuery == null) {
			JOptionPane.showMessageDialog(scheduleDial,
					"No Student Master Found", "Database Error",
					JOptionPane.INFORMATION_MESSAGE);
		} else {
			try {
				// A query that returns no rows still reaches this point; first() then returns
				// false and the values read below come from an empty result.
				CentralQuery.first();
			} catch (SQLException sqle) {
				System.out.println("SelectData Failed");
			}
			univLast = getCentValue("stlname");
			trueLast = univLast;
			univFirst = getCentValue("stfname");
			trueFirst = univFirst;
			mainName = univFirst + " " + univLast;
			mainGrade = getCentValue("stgrade");
			univMiddle = getCentValue("stmidname");
			trueMid = univMiddle;
			SID = getCentValue("stsidno");
			studList = new miscStudList(scheduleDial, master);
			mainSID = SID.trim();
			String LeaveCode = "   LV:" + getCentValue("stlcode");
			scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade
					+ "  " + CurrentYear + LeaveCode + " v" + getVersion());
			// Runs only after mainSID, mainName and mainGrade are set from the first row, since
			// they are static and shared.
			showingNext();
		} // End Else
	}// End METHOD

	private String schoolNumberS = "";

	private String schoolDistrictS = "";

	/**
	 * The result set is scrollable so that callers can use first(); neither the statement nor the
	 * result set is closed here.
	 */
	private ResultSet runPreparedQuery(String sql, String... params)
			throws SQLException {
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.length; i++) {
			ps.setString(i + 1, params[i]);
		}
		return ps.executeQuery();
	}

	/**
	 * Failures are printed along the whole getNextException chain and then swallowed, so callers
	 * never learn whether the write succeeded.
	 */
	private void runPreparedUpdate(String sql, String... params) {
		try {
			PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(
					sql);
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e1) {
			for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
				System.out.println("SQL Exception: " + ex.getMessage());
			}
		}
	}

	/**
	 * Order matters: permission and school values are resolved first, setMajors uses them to load
	 * the dialog bounds, and the student query runs before the tables get their listeners.
	 */
	private void SetupAllData(Master m, String SID) {
		master = m;
		// Only users with pk "Y" are checked through secadd; everyone else gets "RW".
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;// check for permission
			secadd thisAdd = new secadd(master, "Schedule",
					"Self Contained Scheduler");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// "NA" on the first area triggers a second lookup against "Student Schedule
			// Maintenance"; the denial message is then shown and setup stops whatever that second
			// lookup returns.
			if (Permit.equals("NA")) {
				thisAdd = new secadd(master, "Schedule",
						"Student Schedule Maintenance");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				disposeDialogs();
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, "
								+ "Please Contact Administrator.", "", true,
						false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			Permit = "RW";
		}
		// GET OPTIONS
		getOptions();
		// The flags keep listeners and master data from being loaded twice if setup runs again.
		if (!addListeners) {
			AddListeners();
		}
		if (!getMasters) {
			getMasters();
		}
		setMajors();
		getFirstStudent(SID);
		setButtonPanel();
		scheduleDial.getContentPane().setLayout(new BorderLayout());
		TablePanel.setPreferredSize(new Dimension(450, 270));
		ButtonPanel.setPreferredSize(new Dimension(450, 30));
		scheduleDial.getContentPane().setBackground(panelbg);
		scheduleDial.getContentPane().add(TablePanel, BorderLayout.CENTER);
		scheduleDial.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		schedTable1.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 1;
				TruthTable = Table;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				// Only single clicks run the table action; a double-click leaves the row recorded
				// in mousePressed without acting on it.
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable1.getSelectedRow();
					Table = 1;
					TruthTable = Table;
					TableOneAction();
				}
			}
		});
		schedTable2.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 2;
				TruthTable = 2;
				// ReplaceRow is read from schedTable1 for every table, while OriginalRow is read
				// from the table that was clicked.
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					FirstAct = true;
					OriginalRow = schedTable2.getSelectedRow();
					Table = 2;
					TruthTable = 2;
					TableTwoAction();
				}
			}
		});
		schedTable3.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 3;
				TruthTable = 3;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable3.getSelectedRow();
					Table = 3;
					TruthTable = 3;
					TableThreeAction();
				}
			}
		});
		schedTable4.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 4;
				TruthTable = 4;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable4.getSelectedRow();
					Table = 4;
					TruthTable = 4;
					TableFourAction();
				}
			}
		});

	}

}
