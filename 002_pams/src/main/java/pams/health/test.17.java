package pams.health;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;
import pams.misc.miGetSponsorIps;
import pams.misc.miscHelpBox;
import pams.misc.stAlphaFindBox;
import pams.misc.stFindBox;

public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	private String LAST = "";
	private String FIRST = "";
	private String MIDDLE = "";
	private String SUFFIX = "";
	private String SSN = "";
	private Connection mycoconn = null;

	private Master master;
	private String setupYear = "";
	private String setupSchoolNum = "";
	private String setupDistrict = "";
	private String setupGradeF = "";
	private String setupGradeT = "";

	private boolean alphaFind = false;
	private boolean normalFind = true;

	private int currec = 0;
	private ResultSet stuRs = null;
	/**
	 * Recnums in name order for the current setup; First/Last/Next/Prev walk this list.
	 */
	private ResultSet recnumRs = null;
	private Statement stustmt = null;
	
	/**
	 * True means recnumRs must be rebuilt before navigating.
	 */
	private boolean change = true;

	private JOptionPane opt = null;
	private JDialog msg = null;
	
	private JComboBox jcmbbxEmergencyPlan = new JComboBox<Object>();

	/**
	 * Snapshot of getAllValues taken after each record loads; Clear empties it.
	 */
	private String beforeRec = "";
	
	private boolean logLogin = false;
	String userLogin = "";
	JTextArea LogField = new JTextArea();
	JTextArea EmergencyPlanField = new JTextArea();
	JTextField SidnoField = new JTextField();

	private void EmergencyPlan_itemStateChanged(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		String emergencyChoice = jcmbbxEmergencyPlan.getSelectedItem().toString();

		StringBuffer info = new StringBuffer("");

		manualReader mReader = new manualReader();
		// A choice matching none of these leaves info empty, so the plan field is cleared.
		if (emergencyChoice.equals("ASTHMA")) {
			Vector vec = mReader.getVector("health_asthma", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("DIABETES")) {
			Vector vec = mReader.getVector("health_diabetes", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("SEIZURES")) {
			Vector vec = mReader.getVector("health_seizures", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("TRACHS")) {
			Vector vec = mReader.getVector("health_trachs", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("V-P SHUNT")) {
			Vector vec = mReader.getVector("health_vpshunt", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		} else if (emergencyChoice.equals("OTHER")) {
			Vector vec = mReader.getVector("health_other", 1);
			for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
				info.append(enumE.nextElement().toString() + "\n");
			}
		}

		EmergencyPlanField.setText(info.toString());
		// Scrolls the text back to the top.
		EmergencyPlanField.setCaretPosition(0);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}
	
	private void HelpButton_actionPerformed(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new miscHelpBox(this, "Health", "[helpHealth]","healthHelperr.txt", true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	private void ClearButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		clearFields();
		beforeRec = "";
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}
	
	private void addLog_actionPerformed(ActionEvent e) {
		try {
			final JDialog addDialog = new JDialog(this, "Add New Record", true);
			int w = getWidth();
			int h = getHeight();
			// Dialog spans the frame width less 50 and half its height; for an 800x600 frame that
			// is 750x300 at (25,150).
			addDialog.setSize(new Dimension(w - 50, h / 2));
			addDialog.setLocation(25, h / 4);
			final JTextArea addLogField = new JTextArea();
			addLogField.setRows(10);
			addLogField.setLineWrap(true);
			addLogField.setToolTipText("Add Log Entry");
			JScrollPane addLogScroll = new JScrollPane(addLogField,	ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,	ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			addDialog.getContentPane().setLayout(new BorderLayout());
			addDialog.getContentPane().add(addLogScroll, BorderLayout.CENTER);
			// The log entry is saved when the dialog is closed
			addDialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent evt) {
					try {
						String logtext = addLogField.getText().toString();
						if (logtext == null)
							logtext = "";
						else
							logtext = logtext.trim();
						// Single quotes in the entry are stored as backticks.
						logtext = replaceAll(logtext, "'", "`");
						String logsidno = SidnoField.getText().toString().trim();
						Date today = new Date();
						String update1 = "";
						String lnameS = "";
						String fnameS = "";
						String midnameS = "";
						String suffixS = "";
						String schoolS = "";
						String districtS = "";
						// currec is an int, so only a number is concatenated into this query; it
						// stays 0 until a record has been loaded.
						String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec;

						if (mycoconn == null)
							getConnection();
						stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
						System.out.println(stumasterQuery);
						if (stuRs == null)
							System.out.println("Stumaster info Error- stumasterQuery");

						// If no stu0001 row matches currec, the reads below throw SQLException,
						// which shows an error and writes nothing.
						stuRs.first();
						// The student id comes from the stu0001 row and overrides the SidnoField
						// text read above.
						logsidno = stuRs.getString("stsidno");
						if (logsidno != null)
							logsidno = logsidno.trim();
						lnameS = stuRs.getString("stlname");
						fnameS = stuRs.getString("stfname");
						midnameS = stuRs.getString("stmidname");
						suffixS = stuRs.getString("stsuffix");
						schoolS = stuRs.getString("stschool");
						districtS = stuRs.getString("stdistrict");

						String healthCheck = "SELECT hesidno from health where hesidno = ?";
						ResultSet sidRs = null;
						if (mycoconn == null)
							getConnection();
						PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
						checkStmt.setString(1, logsidno);
						sidRs = checkStmt.executeQuery();
						// A health row is created only when none exists for this student, so each
						// log entry has a matching health record; heoldsidno starts equal to
						// hesidno.
						if (!sidRs.first()) {
							String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate)  " + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
							if (mycoconn == null)
								getConnection();
							PreparedStatement makeStmt = mycoconn.prepareStatement(makeStu);
							makeStmt.setString(1, logsidno);
							makeStmt.setString(2, logsidno);
							makeStmt.setString(3, lnameS);
							makeStmt.setString(4, fnameS);
							makeStmt.setString(5, midnameS);
							makeStmt.setString(6, suffixS);
							makeStmt.setString(7, schoolS);
							makeStmt.setString(8, districtS);
							makeStmt.setString(9, SSN);
							// Dates are stored as the default Date.toString text.
							makeStmt.setString(10, today.toString());
							makeStmt.executeUpdate();
							System.out.println("makeStu = " + makeStu);
						}

						// Empty or whitespace-only text writes no log row, but the health row
						// above may still have been created.
						if (!logtext.equals("")) {
							String insertQuery = "INSERT into healthlog (helogsidno, heloglname, helogfname, helogmidname, helogsuffix, helogssn, helogtext, heloguser, helogdate) " + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
							System.out.println("insertQuery = " + insertQuery);
							if (mycoconn == null)
								getConnection();
							PreparedStatement insertStmt = mycoconn.prepareStatement(insertQuery);
							insertStmt.setString(1, logsidno);
							// The log row takes its names from the LAST/FIRST/MIDDLE/SUFFIX
							// fields, not from the stu0001 values read above.
							insertStmt.setString(2, LAST);
							insertStmt.setString(3, FIRST);
							insertStmt.setString(4, MIDDLE);
							insertStmt.setString(5, SUFFIX);
							insertStmt.setString(6, SSN);
							insertStmt.setString(7, logtext);
							insertStmt.setString(8, userLogin);
							insertStmt.setString(9, today.toString());
							insertStmt.executeUpdate();
							// The log view is emptied and then refilled by LogSetup, which shows
							// the new entry.
							LogField.setText("");
							LogSetup();
						}
						// Hide, drop modality, then dispose.
						addDialog.setVisible(false);
						addDialog.setModal(false);
						addDialog.dispose();
					} catch (SQLException se) {
						String message = "Exception in addDialog insert: " + se.getMessage();
						JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
						System.out.println("Error in addDialog insert");
					}
				}
			});
			// The dialog is modal, so this call blocks until it closes.
			addDialog.setVisible(true);
		} catch (Exception se) {
			String message = "Exception in Log: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println("Error in Log");
		}
	}
	
	/**
	 * Builds the recnum list for the setup year, school, district and grade range. Values go into
	 * params in the same order as the ? placeholders.
	 */
	private void buildStuRs() {
		String stuquery = "select recnum from stu0001 ";
		Vector<String> params = new Vector<String>();
		String limit = "where styear = ? ";
		params.add(setupYear);
		// With school number "700" the school and district filters are left out, so all students
		// in the year are listed.
		if (!setupSchoolNum.equals("700")) {
			limit += "and stschool = ? and stdistrict = ? ";
			params.add(setupSchoolNum);
			params.add(setupDistrict);
		}
		String grquery = "";
		// Grade "-1" is handled apart from the range. With From "-1" and To "5", the filter keeps
		// grade '-1' plus '0' through '5'.
		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1"))
				grquery = " and stgrade = '-1' ";
			else {
				grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= ?)) ";
				params.add(setupGradeT);
			}
		} else {
			grquery = " and (stgrade >= ? and stgrade <= ?) ";
			params.add(setupGradeF);
			params.add(setupGradeT);
		}
		String order = "order by stlname, stfname, stmidname, stsuffix, stold ";

		stuquery += (limit + grquery + order);

		try {
			System.out.println(stuquery);
			if (mycoconn == null)
				getConnection();
			PreparedStatement stuStmt = mycoconn.prepareStatement(stuquery);
			// JDBC parameters are 1-based.
			for (int i = 0; i < params.size(); i++) {
				stuStmt.setString(i + 1, params.get(i));
			}
			recnumRs = stuStmt.executeQuery();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error in buildStuRs- Setting recnum result set");
		}
	}
	
	private void getConnection2() {
		try {
			stustmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * change is cleared before the rebuild, so later navigation presses walk the new list.
	 */
	private void resetRs() {
		change = false;
		buildStuRs();
	}

	/**
	 * Leaves the cursor on the row whose recnum equals currec; if none matches, it ends after the
	 * last row.
	 */
	private void pointCurrRec() {
		try {
			recnumRs.beforeFirst();
			while (recnumRs.next()) {
				if (recnumRs.getInt("recnum") == currec)
					break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String message = "SQL Error: " + e + "while trying to point to the current record";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	private void Find1Button_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		try {
			if (mycoconn == null)
				getConnection();
			if (normalFind) {
				stFindBox findBox = new stFindBox(master, "Student List", setupYear, setupSchoolNum, setupDistrict, this, setupGradeF, setupGradeT, mycoconn);
				currec = findBox.getList();
			}
			if (alphaFind) {
				stAlphaFindBox findBox = new stAlphaFindBox(master, "Student List", setupYear, setupSchoolNum, setupDistrict, this, setupGradeF, setupGradeT, mycoconn);
				currec = findBox.getList();
			}

			// The record is loaded first, then the list is rebuilt if needed and the cursor placed
			// on it, so Next/Prev continue from the found student.
			setFields();
			getQueryHealth();
			System.out.println("change, currec= " + change + ", " + currec);

			if (change)
				resetRs();
			pointCurrRec();
		} catch (NullPointerException ee) {
			// ignored
		} catch (Exception ee) {
			ee.printStackTrace();
			String message = "Find 1 Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		LogField.setText("");
		if (logLogin)
			LogSetup();
		// Taken after every load attempt, even a failed one.
		beforeRec = getAllValues();
	}


	private void FirstButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		// While change is true, a press only rebuilds the list and the record does not move; the
		// next press navigates.
		if (change)
			resetRs();
		else {
			try {
				recnumRs.first();
				currec = recnumRs.getInt("recnum");
				setFields();
				getQueryHealth();
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "First Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}
	
	private void LastButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		if (change)
			resetRs();
		else {
			try {
				recnumRs.last();
				currec = recnumRs.getInt("recnum");
				setFields();
				getQueryHealth();
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Last Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}
	private void NextButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		System.out.println("next action change, currec = " + change + ", " + currec);
		if (change)
			resetRs();
		else {
			try {
				pointCurrRec();

				// At the last row the record stays and only a warning is shown.
				if (!recnumRs.isLast()) {
					recnumRs.next();
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
				} else {
					opt = new JOptionPane("At Last Record", JOptionPane.WARNING_MESSAGE);
					msg = opt.createDialog(null, "Message");
					msg.show();
				}
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Next Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}

	private void PrevButton_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		System.out.println("previous action change, currec = " + change + ", " + currec);
		if (change)
			resetRs();
		else {
			try {
				pointCurrRec();

				// If currec was not found, the cursor sits after the last row and previous() lands
				// on the last record. At the first row it returns false, so the first record is
				// reloaded and a warning is shown.
				if (recnumRs.previous()) {
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
				} else {
					recnumRs.first();
					currec = recnumRs.getInt("recnum");
					setFields();
					getQueryHealth();
					opt = new JOptionPane("At First Record", JOptionPane.WARNING_MESSAGE);
					msg = opt.createDialog(null, "Message");
					msg.show();
				}
			} catch (NullPointerException ee) {
				// ignored
			} catch (Exception ee) {
				ee.printStackTrace();
				String message = "Prev Button Error: " + ee + " while trying to open first record";
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			LogField.setText("");
			if (logLogin)
				LogSetup();
			beforeRec = getAllValues();
		}
	}
	private void Setup_actionPerformed(ActionEvent e) {
		checkForChanges(e);
		doSetup();
	}
	/**
	 * The connection is chosen from the setup school, year and district at call time and is reused
	 * while mycoconn is not null.
	 */
	private void getConnection() {
		miGetSponsorIps getips = new miGetSponsorIps(master, setupSchoolNum, setupYear, setupDistrict);
		getips.getIPConnection(true, false);
		mycoconn = getips.ipcoconn;

	}

}
