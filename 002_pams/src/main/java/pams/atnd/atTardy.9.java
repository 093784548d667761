package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.Master;

public class atTardy implements FocusListener {

	private Master master;
	// MISC CLASSES
	private static atMisc am = new atMisc();

	private static String userDateStart = "";
	private static String userDateEnd = "";
	private static String userGradeStart = "";
	private static String userGradeEnd = "";

	private HashMap atndPrefs = null;

	// MISC GUI
	private static JDialog reportDialog;
	private static JLabel label;
	private static JLabel label2;
	private static JLabel label3;
	private static JLabel label4;
	private static JLabel label5;
	private static JLabel label6;
	private static JLabel label9;
	private static JLabel label10;
	private static JLabel label11;
	private static JLabel label12;
	private static JLabel label13;

	private static JPanel reportPanel;
	private static JPanel reportPanel2;
	private static JPanel reportPanel3;
	private static JPanel reportPanel4;
	private static JPanel reportPanel5;
	private static JPanel reportPanel6;

	private static JButton printBtn;
	private static JButton closeBtn;
	private static JButton setupBtn;

	private static String schName;

	private static JButton helpBtn;

	private static String staticVersion = "05.09.2014 BS";

	/**
	 * getQueryDate method comment.
	 * @param year
	 * @return String
	 */
	private String getQueryDate(String year, boolean isStartDate) {
		// The academic year arrives as four digits, two per calendar year. For example, "1415"
		// gives "2014-07-01" as the start and "2015-06-30" as the end, so the range runs from July
		// 1 to June 30.
		try {
			int tmpYear = Integer.parseInt(year);
			// years above 8080 belong to the 1900s
			if (tmpYear > 8080) {
				if (isStartDate) {
					return "19" + tmpYear / 100 + "-07-01";
				} else {
					return "19" + tmpYear % 100 + "-06-30";
				}
			} else {
				if (isStartDate) {
					return "20" + tmpYear / 100 + "-07-01";
				} else {
					return "20" + tmpYear % 100 + "-06-30";
				}
			}
		} catch (Exception e) {
			// Any input that does not parse as an integer, including null or empty, returns an
			// empty string rather than throwing. Callers must handle "".
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Loads the attendance preferences, falling back to defaults.
	 */
	private HashMap setAtndPrefs(String year) {
		atndPrefs = new HashMap();

		// The inactive and trip date defaults are today's date in MM/dd/yyyy, so stored values for
		// those keys are expected in the same form.
		SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");

		// set pref variables
		String district = master.getSA().getDistrict();
		String school = master.getSA().getSchool();
		String userName = master.getSA().getUserName();
		miscPreferences tmpPreferences = new miscPreferences(district, school, userName, "AtndDash", Master.getConnection());

		String tmpDistrict = master.getSA().getDistrict();
		String tmpSchool = master.getSA().getSchool();
		String tmpAllVal = "N";

		// These defaults apply when the preference source has no row for a parameter. For example,
		// with no rows at all the school day runs from 08:50 to 15:30.
		String tmpUserYear = year;
		String tmpUserGP = "1";
		String tmpUserFirstPdCode = "05";
		String tmpUserSchoolStartHour = "08";
		String tmpUserSchoolStartMin = "50";
		String tmpUserLunchMin = "30";
		String tmpUserInstructionMin = "20";
		String tmpUserSchoolEndHour = "15";
		String tmpUserSchoolEndMin = "30";

		// The percentages stay as strings such as ".51" and ".26". Parsing them into numbers is
		// left to whoever reads the map.
		String tmpFullPercentString = ".51";
		String tmpHalfPercentString = ".26";

		String tmpUserAutoAdmit = "N";
		String tmpUserInactiveDate = asOfDateFormat.format(new java.util.Date());
		String tmpUserDrDefaultCode = "01";

		String tmpUserTripDate = asOfDateFormat.format(new java.util.Date());
		String tmpUserTripReason = "";
		String tmpUserTripOTimeHr = "08";
		String tmpUserTripOTimeMin = "50";
		String tmpUserTripITimeHr = "12";
		String tmpUserTripITimeMin = "30";

		try {
			PamsData pd = tmpPreferences.getPreferences("AtndDash");
			// first() tests for an empty result. beforeFirst() is then needed to rewind, or the
			// loop's first next() would skip the first row.
			if (pd.first()) {
				pd.beforeFirst();
				// Each row is matched on its parameter name and anything unrecognised is ignored.
				// If a name appears twice, the later row wins because it overwrites the earlier
				// value.
				while (pd.next()) {
					if (pd.getString("woparameter").equals("AllVal")) {
						tmpAllVal = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("GradingPeriod")) {
						tmpUserGP = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("FirstPdCode")) {
						tmpUserFirstPdCode = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolStartHour")) {
						tmpUserSchoolStartHour = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolStartMin")) {
						tmpUserSchoolStartMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolEndHour")) {
						tmpUserSchoolEndHour = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolEndMin")) {
						tmpUserSchoolEndMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("LunchMin")) {
						tmpUserLunchMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("InstrMin")) {
						tmpUserInstructionMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("FullPercent")) {
						tmpFullPercentString = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("HalfPercent")) {
						tmpHalfPercentString = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("AutoAdmit")) {
						tmpUserAutoAdmit = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("InactiveDate")) {
						tmpUserInactiveDate = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("DrDefault")) {
						tmpUserDrDefaultCode = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripDate")) {
						tmpUserTripDate = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripReason")) {
						tmpUserTripReason = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripOTimeHr")) {
						tmpUserTripOTimeHr = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripOTimeMin")) {
						tmpUserTripOTimeMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripITimeHr")) {
						tmpUserTripITimeHr = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripITimeMin")) {
						tmpUserTripITimeMin = StringUtil.scrub(pd.getString("wovalue"));
					}

				}
			}
		} catch (Exception e) {
			// A failure partway through keeps the values read so far and the defaults for the
			// rest. The map is still filled below.
			e.printStackTrace();
		}

		try {
			// These keys are the map's contract with its readers. Renaming one here means changing
			// every lookup of it.
			atndPrefs.put("userDistrict", tmpDistrict);
			atndPrefs.put("userSchool", tmpSchool);
			atndPrefs.put("allVal", tmpAllVal);

			atndPrefs.put("userYear", tmpUserYear);
			atndPrefs.put("userGP", tmpUserGP);

			atndPrefs.put("userFirstPdCode", tmpUserFirstPdCode);

			atndPrefs.put("userSchoolStartHour", tmpUserSchoolStartHour);
			atndPrefs.put("userSchoolStartMin", tmpUserSchoolStartMin);

			atndPrefs.put("userLunchMin", tmpUserLunchMin);
			atndPrefs.put("userInstructionMin", tmpUserInstructionMin);

			atndPrefs.put("userSchoolEndHour", tmpUserSchoolEndHour);
			atndPrefs.put("userSchoolEndMin", tmpUserSchoolEndMin);

			atndPrefs.put("fullPercentString", tmpFullPercentString);
			atndPrefs.put("halfPercentString", tmpHalfPercentString);

			atndPrefs.put("userAutoAdmit", tmpUserAutoAdmit);
			atndPrefs.put("userInactiveDate", tmpUserInactiveDate);
			atndPrefs.put("userDrDefaultCode", tmpUserDrDefaultCode);

			atndPrefs.put("userTripDate", tmpUserTripDate);
			atndPrefs.put("userTripReason", tmpUserTripReason);
			atndPrefs.put("userTripOTimeHr", tmpUserTripOTimeHr);
			atndPrefs.put("userTripOTimeMin", tmpUserTripOTimeMin);
			atndPrefs.put("userTripITimeHr", tmpUserTripITimeHr);
			atndPrefs.put("userTripITimeMin", tmpUserTripITimeMin);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return atndPrefs;
	}

	/**
	 * Builds and shows the report dialog around the given table.
	 */
	private void makeReportDialog(JTable table) {
		reportPanel = new JPanel(new GridLayout(1, 1));
		reportPanel.add(new JScrollPane(table));

		reportPanel2 = new JPanel(new GridLayout(1, 1));
		reportPanel2.setBackground(greenColor);
		reportPanel2.setForeground(yellowColor);

		reportPanel3 = new JPanel(new GridLayout(1, 6));
		reportPanel3.setBackground(greenColor);
		reportPanel3.setForeground(yellowColor);

		reportPanel4 = new JPanel(new GridLayout(2, 1));
		reportPanel4.setBackground(greenColor);
		reportPanel4.setForeground(yellowColor);

		// schName, userDateStart, userDateEnd, userGradeStart and userGradeEnd are read as they
		// stand at this moment. Set them before calling, because the labels do not update
		// afterwards.
		label = new JLabel(schName, JLabel.CENTER);
		label.setFont(new Font("Times", Font.BOLD, 14));
		label.setBackground(greenColor);
		label.setForeground(yellowColor);
		reportPanel2.add(label);

		label2 = new JLabel(atMisc.getDate() + "   " + atMisc.getTime());
		label2.setFont(new Font("Times", Font.BOLD, 10));
		label2.setBackground(greenColor);
		label2.setForeground(yellowColor);

		label3 = new JLabel("From: " + userDateStart);
		label3.setFont(new Font("Times", Font.BOLD, 10));
		label3.setBackground(greenColor);
		label3.setForeground(yellowColor);

		label4 = new JLabel(" To: " + userDateEnd);
		label4.setFont(new Font("Times", Font.BOLD, 10));
		label4.setBackground(greenColor);
		label4.setForeground(yellowColor);

		label5 = new JLabel("Grade(s): " + userGradeStart, JLabel.RIGHT);
		label5.setFont(new Font("Times", Font.BOLD, 10));
		label5.setBackground(greenColor);
		label5.setForeground(yellowColor);

		label6 = new JLabel(" TO: " + userGradeEnd, JLabel.LEFT);
		label6.setFont(new Font("Times", Font.BOLD, 10));
		label6.setBackground(greenColor);
		label6.setForeground(yellowColor);

		label9 = new JLabel("atTardy", JLabel.RIGHT);
		label9.setFont(new Font("Times", Font.BOLD, 10));
		label9.setBackground(greenColor);
		label9.setForeground(yellowColor);

		// Components fill the 1 x 5 grid left to right in the order they are added below. The
		// blank label10 holds the leftmost cell, so the buttons line up on the right.
		reportPanel5 = new JPanel(new GridLayout(1, 5));
		reportPanel5.setBackground(greenColor);
		reportPanel5.setForeground(yellowColor);
		label10 = new JLabel();
		label10.setFont(new Font("Times", Font.BOLD, 10));
		label10.setBackground(greenColor);
		label10.setForeground(yellowColor);

		label11 = new JLabel();
		label11.setFont(new Font("Times", Font.BOLD, 10));
		label11.setBackground(greenColor);
		label11.setForeground(yellowColor);

		label12 = new JLabel();
		label12.setFont(new Font("Times", Font.BOLD, 10));
		label13 = new JLabel();
		label13.setFont(new Font("Times", Font.BOLD, 10));

		printBtn = new JButton("Print");
		printBtn.setMnemonic('P');
		printBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				printBtn_keyTyped(ke);
			}
		});
		printBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				printBtn_actionPerformed(ae);
			}
		});

		printBtn = new JButton("Print");
		printBtn.setMnemonic('P');
		printBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				printBtn_keyTyped(ke);
			}
		});
		printBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				printBtn_actionPerformed(ae);
			}
		});

		closeBtn = new JButton("Close");
		closeBtn.setMnemonic('C');
		closeBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				closeBtn_keyTyped(ke);
			}
		});
		closeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				closeBtn_actionPerformed(ae);
			}
		});

		helpBtn = new JButton("Help");
		helpBtn.setMnemonic('H');
		helpBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				helpBtn_keyTyped(ke);
			}
		});
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				helpBtn_actionPerformed(ae);
			}
		});

		setupBtn = new JButton("Setup");
		setupBtn.setMnemonic('S');
		setupBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				setupBtn_keyTyped(ke);
			}
		});
		setupBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				setupBtn_actionPerformed(ae);
			}
		});

		// Only the printBtn assigned last is placed in the panel.
		reportPanel5.add(label10);
		reportPanel5.add(setupBtn);
		reportPanel5.add(helpBtn);
		reportPanel5.add(closeBtn);
		reportPanel5.add(printBtn);

		// reportPanel3 is declared as 1 x 6 and receives exactly six labels, filling each cell in
		// this order.
		reportPanel3.add(label2);
		reportPanel3.add(label3);
		reportPanel3.add(label4);
		reportPanel3.add(label5);
		reportPanel3.add(label6);
		reportPanel3.add(label9);

		reportPanel4.add(reportPanel2);
		reportPanel4.add(reportPanel3);

		reportPanel6 = new JPanel(new BorderLayout());
		reportPanel6.setBackground(greenColor);
		reportPanel6.setForeground(yellowColor);
		reportPanel6.add(reportPanel4, BorderLayout.NORTH);
		reportPanel6.add(reportPanel, BorderLayout.CENTER);
		reportPanel6.add(reportPanel5, BorderLayout.SOUTH);

		reportDialog = new JDialog();
		reportDialog.setTitle("Tardy Analysis by School  " + staticVersion + " atTardy KH");
		// Fills the screen width and leaves 40 pixels of height spare. For example, on a 1920 x
		// 1080 screen the dialog is 1920 x 1040.
		reportDialog.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
		reportDialog.setBackground(java.awt.Color.lightGray);
		reportDialog.setForeground(yellowColor);
		reportDialog.getContentPane().add(reportPanel6);
		// added to close window
		reportDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				reportDialog_windowClosing(we);
			}
		});
		reportDialog.show();
	}

	/**
	 * Wraps row and column vectors without copying them, so edits made through setValueAt change
	 * the caller's vectors. Each element of dataEntries must itself be a Vector.
	 */
	class SchoolReportTableModel extends AbstractTableModel {
		// These two vectors hold the actual data and the column titles.
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		/**
		 * SchoolReportTableModel constructor comment.
		 */
		public SchoolReportTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1; //row headers plus appropriate number of columns
			// The row and column counts are taken as given rather than from the vectors' sizes.
			// They must not exceed the data, or getValueAt fails with an index out of bounds.
			rowCount = numRows1;
		}

		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		public void setValueAt(Object value, int row, int col) {
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col) {
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		public Class getColumnClass(int col) {
			// Column 0 is reported as Number so the table sorts and renders it as a number. Its
			// values should therefore be Number instances.
			if (col == 0) {
				return Number.class;
			} else {
				return String.class;
			}
		}

		/**
		 * Every cell is editable, and edits are written straight into the row vectors.
		 */
		public boolean isCellEditable(int row, int col) {
			return true;
		}
	}

	/**
	 * Has the same shape and the same row and column count rules as SchoolReportTableModel, but it
	 * infers each column's type from the data.
	 */
	class StudentTableModel extends AbstractTableModel {
		// These two vectors hold the actual data and the column titles.
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		/**
		 * StudentTableModel constructor comment.
		 */
		public StudentTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1; //row headers plus appropriate number of columns
			rowCount = numRows1;
		}

		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		public void setValueAt(Object value, int row, int col) {
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col) {
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		// column class is taken from the first row's value
		public Class getColumnClass(int col) {
			// Needs at least one row with a non-null value in this column. An empty table or a
			// null in row 0 fails here, and every row should hold the same type as row 0.
			return getValueAt(0, col).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			return true;
		}
	}

	/**
	 * These colours are instance fields, so they are set before any instance method such as
	 * makeReportDialog can run.
	 */
	private Color greenColor = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);

	private static ResultSet rs;
	private static JPanel mainPanel;
	private static JButton cancelButton;
	private static JButton okayButton;
}
