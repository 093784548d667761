package pams.sped;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Observer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {
	DataLink dlink = null;

	private ResultSet rs;
	private HashMap employees;

	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

	private PrintStream ps;
	private boolean empDatabase = true;

	private Holiday[] startStopDays;
	private Holiday[] vacDays;
	private Holiday[] exten1Days;
	private Holiday[] exten2Days;
	private java.util.Date extenCutOffDate = null;

	private String getArrayValue(String dbvalue, String[] array,
			int numCharsValue) {
		// This method gets the value from the array using the value from
		// the database to locate which array index to use to get the value for
		// the form setText().

		int num = array.length;
		for (int i = 0; i < num; i++) {

			String s = array[i];
			String sub = s.substring(0, numCharsValue);

			if (dbvalue.equals(sub)) {
				return s;

			}

		}
		return "";

	}

	private int disComboBox(ResultSet r, String dbval, JComboBox boxname,
			int numCharsValue) {
		int index = -1;
		try {
			String sval = r.getString(dbval);
			if (sval == null) {
				sval = "";
			} else {
				sval = sval.trim();

			}

			if (sval.equals("nu")) {

				return -1;
			}
			if (sval.equals("")) {

				return -1;

			}
			int val = Integer.parseInt(sval.trim());
			index = setComboBox(val, boxname, numCharsValue);

		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
		return index;
	}

	private int charComboBox(ResultSet r, String dbval, JComboBox boxname,
			int numCharsValue) {
		int index = -1;
		try {
			String sval = r.getString(dbval);
			if (sval == null) {

				return -1;

			} else {
				sval = sval.trim();
				index = setComboBox(sval, boxname, numCharsValue);

			}

		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
		return index;
	}

	private String saveCBoxStr(JComboBox boxname, String dbfield, String update,
			int codelen) {
		// Saves the value at the selected index for the combo box
		// as a string.
		int index = boxname.getSelectedIndex();

		int slen = 0;
		Object o = boxname.getSelectedItem();

		String s = "";
		if (o != null) {
			s = o.toString();

		}
		if (!s.equals("")) {
			s = s.trim();
			slen = s.length();

			if (slen >= codelen) {
				String sub = s.substring(0, codelen);
				update = update + ", " + dbfield + " = '" + sub.replace("'", "''") + "'";
			} else {
				update = update + ", " + dbfield + " = NULL ";
			}
		} else {
			update = update + ", " + dbfield + " = NULL ";
		}
		return update;

	}

	private String saveCBoxInt(JComboBox boxname, String dbfield,
			String update, int codelen) {
		// Saves the value at the selected index for the combo box
		// as an int.
		int index = boxname.getSelectedIndex();
		int slen = 0;
		if (index == -1) {
			update = update + ", " + dbfield + " = 0 ";
			return update;
		}

		Object o = boxname.getSelectedItem();
		String s = o.toString();
		if (s != null) {
			s = s.trim();
			slen = s.length();
			if (slen > codelen) {
				String sub = s.substring(0, codelen);
				int val = Integer.parseInt(sub);

				update = update + ", " + dbfield + " = " + val;
			} else {
				update = update + ", " + dbfield + " = NULL ";
			}
		} else {
			update = update + ", " + dbfield + " =NULL ";
		}
		return update;

	}

	private String saveLBoxInt(int index, JList listname, String dbfield,
			String update, int codelen) {
		// Saves the value at the selected index for the list box as an int.
		int slen = 0;

			if (index == -1) {
				update = update + ", " + dbfield + " = 0 ";
				return update;
			}

			listname.setSelectedIndex(index);
			Object o = listname.getSelectedValue();

			String s = o.toString();

			if (s != null) {
				s = s.trim();
				slen = s.length();

				if (slen > codelen) {
					String sub = s.substring(0, codelen);
					int val = Integer.parseInt(sub);
					update = update + ", " + dbfield + " = " + val;
				} else {
					update = update + ", " + dbfield + " = NULL ";
				}
			} else {

				update = update + ", " + dbfield + " =NULL ";
			}

		

		return update;
	}

	private String saveLBoxStr(int index, JList listname, String dbfield,
			String update, int codelen) {
		// Saves the selected field in the list box as a String.
		if (index == -1) {
			update = update + ", " + dbfield + " =NULL";
			return update;
		}
		listname.setSelectedIndex(index);
		Object o = listname.getSelectedValue();
		String s = o.toString();

		String sub = s.substring(0, codelen);

		update = update + ", " + dbfield + " = '" + sub.replace("'", "''") + "'";
		return update;
	}

	private String saveLBoxNull(String dbfield, String update) {
		// Assigns null to the list box field.  This will happen if
		// a student does not have a field for a list box.
		update = update + ", " + dbfield + " =NULL";
		return update;
	}
	public boolean isNumber(String sval) {
		// There are times when a string may need to be verified
		// to make sure it is a number.  This method returns
		// true if a string is a number, or false if it is not.
		int len = sval.length();
		boolean isNum = true;
		String numbers[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

		for (int i = 0; i < len; i++) {
			String sdigit = sval.substring(i, (i + 1));
			boolean found = false;

			for (int j = 0; j < 10; j++) {

				if (sdigit.equals(numbers[j])) {
					found = true;
					break;

				}
			}

			if (found == false) {
				isNum = false;
				return isNum;
			}
		}

		return isNum;
	}

	private String saveInt(JTextField tname, String dbfield, String update,
			String message) {
		// Saves a field from a text box as an Integer.
		String sval = tname.getText();

		if (sval != null) {
			if (sval.equals("")) {
				update = update + ", " + dbfield + " = NULL";

				return update;
			}
			if (isNumber(sval)) {
				int val = Integer.parseInt(sval);
				update = update + ", " + dbfield + " = " + val;
				return update;
			}
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);

		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveInt(JTextField tname, String dbfield, String update) {
		String sval = tname.getText();

		if (sval != null) {
			if (sval.equals("")) {
				update = update + ", " + dbfield + " = NULL";
				return update;
			}
			if (isNumber(sval)) {
				int val = Integer.parseInt(sval);
				update = update + ", " + dbfield + " = " + val;
				return update;
			}
		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveFloat(JTextField tname, String dbfield, String update) {
		// Sometimes data must be saved as a Float in the database.
		String sval = makeString(tname.getText()); 

		if (!sval.equals("")) {
			
			float val = Float.parseFloat(sval);

			update = update + ", " + dbfield + " = " + val;
			return update;
		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveCKBox(JCheckBox tname, String dbfield, String update) {
		// This method saves 'Y' or null for the check box field as
		// it is set in the database.
		if (tname.isSelected()) {
			update = update + ", " + dbfield + "= 'Y'";
		} else {
			update = update + ", " + dbfield + "= null";
		}

		return update;
	}

	private String saveDate(JTextField tname, String dbfield, String update) {
		// The entered date is converted through the database format
		// (yyyy-MM-dd) and the value is enclosed in single quotes.

		String sdate = tname.getText();
		if (sdate != null) {
			sdate = sdate.trim();
			if (sdate.equals("")) {
				update = update + ", " + dbfield + " = NULL";

				return update;

			} else {
				try {
					sdate = checkDateStr(sdate);
					java.util.Date ndate = displayf.parse(sdate);
					// pgf = format expected by the database ('yyyy-MM-dd').
					String strndate = pgf.format(ndate);
					java.util.Date mydate = pgf.parse(strndate);

				   
					update = update + ", " + dbfield + " = " + "'" + mydate
							+ "'";

					return update;
				} catch (ParseException pe) {
					String message = "Parse Exception: (bad date)=" + sdate
							+ " " + pe.getMessage();
					JOptionPane.showMessageDialog(null, message, "Error",
							JOptionPane.ERROR_MESSAGE);

					ps.println(message);

				}

			}

		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String formatSSN(String toformat) {
		//   This method formats the SSN for display.
		if (toformat != null) {

			String formatted = toformat.trim();
			int slen = formatted.length();

			if (slen == 9) {
				formatted = formatted.substring(0, 3) + "-"
						+ formatted.substring(3, 5) + "-"
						+ formatted.substring(5, 9);

			}
			return formatted;

		}
		return toformat;
	}

	private String unformatSSN(String formatted) {
		//This method removes the dashes from the SSN for processing.

		if (formatted != null) {
			
			String unformat = formatted.trim();
			int slen = unformat.length();

			if (slen == 11) {
			
				unformat = unformat.substring(0, 3) +
					    unformat.substring(4, 6) +
					  unformat.substring(7,11);

				
			}

			return unformat;
		}

		return formatted;
	}

private String replaceSSNWithName(String ssn) {
	if (ssn == null) {

		return "";
	}

	if (ssn.trim().equals("")) {

		return "";
	}
	if (ssn.equals("000000000")) {

		return "";
	}
	if (ssn.length() > 9) {

		return "";
	}
		if (ssn.length() < 9) {

		return "";
	}
	String nameS = "";
	if (empDatabase) {
		
		try {
			String empquery = "SELECT eslname, esfname, esmidname, essuffix from empsub WHERE esssn is not null AND eslname is not null AND esfname is not null AND esssn='"
					+ ssn.replace("'", "''") + "'";
			System.out.println("empquery:" + empquery);

			ResultSet rsEmp = dlink.executeQuery(empquery, false);
			if (rsEmp == null) {
				String message = "The table 'empsub' was not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return null;

			}

			if (!rsEmp.next()) {
				String message = "The table 'empsub' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);

				employees = new HashMap();
				return null;
			}

			String midname = makeString(rsEmp.getString("esmidname"));
			String suffix = makeString(rsEmp.getString("essuffix"));
			String fname = makeString(rsEmp.getString("esfname"));

			String lname = makeString(rsEmp.getString("eslname"));
			nameS = lname.trim() + ", " + fname.trim() + " " + midname.trim()
					+ " " + suffix.trim();

		} catch (Exception e) {
			e.printStackTrace();

		}

	} else {

		try {

			String empquery = "SELECT pelastname, pefirstname, pemiddlename, pessn from personalinfo WHERE pessn is not null AND pelastname is not null AND pefirstname is not null AND pessn='"
					+ ssn.replace("'", "''") + "'";
			System.out.println("empquery (personalinfo:" + empquery);
			ResultSet rsEmp = dlink.executeQuery(empquery, false);
			if (rsEmp == null) {
				String message = "The table 'personalinfo' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return null;

			}

			if (!rsEmp.next()) {
				String message = "The table 'personalinfo' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
                employees = new HashMap();
				return null;
			}

			String midname = makeString(rsEmp.getString("pemiddlename"));
			String fname = makeString(rsEmp.getString("pefirstname"));

			String lname = makeString(rsEmp.getString("pelastname"));
			nameS = lname.trim() + ", " + fname.trim() + " " + midname.trim();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
     
    return nameS.trim();
}

private String transValue(String[][] arrayName, String value) {
	int len = arrayName.length;

	for (int i = 0; i < len; i++) {
		if (arrayName[i][0].equals(value)) {
			return arrayName[i][1];
		}
	}
	return "";
}

private String getEmpName(String ssn) {
	// This method looks up the employee name for the given SSN and returns it
	// to the calling method.
	String name = (String) employees.get(ssn);
	return name;
}

private void execQuery(String query) {
	try {
		rs = dlink.executeQuery(query, false);
		if (rs == null) {
			System.out.println("Table not found.");
		}
	}
	// try block.picks up SQL exceptions
	catch (SQLException e) {
		SQLException ex = e;
		do {

			String message = "SQL Exception: " + ex.getMessage();

			showMessage(message);
		} while ((ex = ex.getNextException()) != null);
	}
}
public void getVacationDays(String school) {
	int numRows;
	int i;
	int k;
	int l;

	int sizeVacDays = 0;
	int sizeStartStop = 0;
	int sizeExten1 = 0;
	int sizeExten2 = 0;

	String query = "SELECT clyear, cltype, clschool, clstart, clend, cldescr "
			+ "FROM Calendar WHERE clschool like '" + String.valueOf(school).replace("'", "''")
			+ "%' ORDER BY clyear, clstart";
	

	try {
		rs = null;
		execQuery(query);
		if (rs == null) {
			String message = "Could not open table 'calendar' to get holidays and vacations."
					+ "\nNotify database administrator.  Note that working day calculations may be incorrect.";
			showMessage(message);
			ps.println(message);
			return;
		}

		if (!rs.next()) {

			String message = "Table 'calendar' has no holidays or vacations listed for the Special Education Calendar.  Enter them before performing working day calculations.  ";
			showMessage(message);
			ps.println(message);

			return;
		}

		rs.last();
		numRows = rs.getRow();
		if (numRows < 0) {

			return;

		}

		rs.first();

		for (i = 0; i < numRows; i++) {

			String type = rs.getString("cltype");
			// 10 start/stop end of the year dates
			// 30 and 50 vacation days
			if (type.equals("10")) {
				sizeStartStop++;
			}
			if (type.equals("30") || type.equals("50")) {
				sizeVacDays++;
			}

			if (type.equals("70")) {
				sizeExten1++;
			}
			if (type.equals("80")) {
				sizeExten2++;
			}
			rs.next();
		}
		rs.first();
		startStopDays = new Holiday[sizeStartStop];
		vacDays = new Holiday[sizeVacDays];
		exten1Days = new Holiday[sizeExten1];
		exten2Days = new Holiday[sizeExten2];
		l = 0;
		k = 0;
		for (i = 0; i < numRows; i++) {
			String type = rs.getString("cltype");

			if (type.equals("10")) {
				startStopDays[k] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
				k++;
			}

			if (type.equals("30") || type.equals("50")) {

				vacDays[l] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
				l++;

			}

			if (type.equals("70")) {
				exten1Days[0] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
			}

			if (type.equals("80")) {
				exten2Days[0] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));

				extenCutOffDate = rs.getDate("clend");
			}

			rs.next();
		}
		rs.close();
        
	}
	// try block.picks up SQL exceptions
	catch (SQLException e) {
		SQLException ex = e;

		do {
			String message = "SQL Exception: " + ex.getMessage();
			
			showMessage(message);
			ps.println(message);
		} while ((ex = ex.getNextException()) != null);
	}
	ps.close();
}

private Calendar checkHolidays(Calendar startC) {
	// This method checks to see if the proposed working day falls
	// on a holiday that is a non-working day.
	// The beginning date as well as the ending date for a period
	// of time must be checked to see if they fall on a holiday.
	Calendar endC = new GregorianCalendar();

	try {
		endC = startC;
		boolean notWorkDayB = true;
		while (notWorkDayB) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, -1);

			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, -2);

				}
			}

			if (!isNonWorkDay(endC)) {
				return endC;
			}
			endC.add(Calendar.DATE, -1);

		}
	} catch (Exception e) {
		System.out.println("Exception in checkHolidays");
	}
	return endC;

}

private boolean isNonWorkDay(Calendar targetC) {
	// This method is given a day and returns true if it falls on or within
	// a vacation or holiday period. Start/Stop dates are not checked here.
	boolean answer = false;
	Calendar tC = new GregorianCalendar();
	tC = targetC;

	int lenS, lenV;

	lenV = vacDays.length;

	lenS = startStopDays.length;

	for (int i = 0; i < lenV; i++) {
		java.util.Date s = vacDays[i].startD;
		java.util.Date e = vacDays[i].endD;
		Calendar sC = new GregorianCalendar();
		sC.setTime(s);
		Calendar eC = new GregorianCalendar();
		eC.setTime(e);

		if (sC.equals(tC) || eC.equals(tC)) {

			return true;
		}

		if (sC.before(tC) && eC.after(tC)) {

			return true;
		}

	}

	return false;

}
private int calcNumWorkDays(int daysPerWeek, Calendar startC, Calendar endC) {
	// Calculates the number of working days between two given dates.

	int numdays = 0;

	Calendar stC = new GregorianCalendar(startC.get(Calendar.YEAR), startC
			.get(Calendar.MONTH), startC.get(Calendar.DAY_OF_MONTH));

	if (daysPerWeek == 5) {
		while (true) {
			int dayOfWeek = stC.get(Calendar.DAY_OF_WEEK);

			if (stC.equals(endC) || stC.after(endC)) {

				return numdays;
			}
			if (dayOfWeek == Calendar.SATURDAY) {
				stC.add(Calendar.DATE, 1);
				continue;
			}
			if (dayOfWeek == Calendar.SUNDAY) {
				stC.add(Calendar.DATE, 1);
				continue;
			}
			if (!isNonWorkDay(stC)) {
				stC.add(Calendar.DATE, 1);
				numdays++;

			} else {

				stC.add(Calendar.DATE, 1);

			}

		}

	}

	return numdays;
}

private Calendar workingDays(int daysPerWeek, Calendar startC, int days) {
	// This method returns the date the given number of working days after the starting day.
	// If days entered = 0, the next working day from that day is returned.
	Calendar endC = new GregorianCalendar();
	endC = startC;
	// days equal the number of days after the starting date for which a
	// working date is needed. One is added to the current date.

	if (daysPerWeek == 5) {

		int daysToAdd = 0;

		// This initial check, finds the next working day.
		// Thus, if 0 is sent to this method, the next working day is returned.
		if (days == 0) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, 2);

				if (isNonWorkDay(endC)) {
					endC.add(Calendar.DATE, 1);
					endC = workingDays(5, endC, 0);

				}
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, 1);
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0);

					}
				} else {
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0);

					}
				}

			}

			endC = checkHolidays(endC);

			return endC;

		}

		// If any other day value other than 0 is sent to this method,
		// the proper working day is returned.
		for (int i = 0; i < days; i++) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {

				daysToAdd++;
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					daysToAdd++;
				} else {
					if (isNonWorkDay(endC)) {

						daysToAdd++;

					}
				}
			}

			// With one, the current date is advanced.
			endC.add(Calendar.DATE, 1);
		}

		endC = workingDays(5, endC, daysToAdd);

	}

	return endC;

}
private String yrFirstCalFormat(Calendar cdate) {
	String str = "";

	int y = cdate.get(Calendar.YEAR);
	String syear = "" + y;
	str = syear + "-";

	// Calendar uses zero-based months for January equals zero.
	int m = cdate.get(Calendar.MONTH) + 1;

	if (m < 10) {
		str = str + "0" + m + "-";
	} else {
		str = str + m + "-";

	}
	int d = cdate.get(Calendar.DAY_OF_MONTH);

	if (d < 10) {
		str = str + "0" + d;
	} else {
		str = str + d;

	}

	return str;
}

private String zeroFill(String ssn) {
	// Replaces an empty social security number with a zero-filled one.

	if (ssn.length() < 1) {
		ssn = "000-00-0000";
		System.out.println("Changed SSN to Zero Filled" + "\n");

	}
	return ssn;
}

private Calendar negWorkingDays(int daysPerWeek, Calendar startC, int days) {
	// This method returns the date the given number of working days before the given date.
	// If 0 is entered, the previous working day is calculated.

	Calendar endC = new GregorianCalendar();
	endC = startC;
	// days equal the number of days before the starting date for which a
	// working date is needed. One is subtracted from the current date.

	if (daysPerWeek == 5) {

		int daysToSub = 0;

		// This initial check finds the previous working day.
		// Thus, if 0 is sent to this method, the previous working day is returned.
		if (days == 0) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, -1);

				if (isNonWorkDay(endC)) {
					endC.add(Calendar.DATE, -1);
					endC = negWorkingDays(5, endC, 0);

				}
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, -2);
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0);

					}
				} else {
					if (isNonWorkDay(endC)) {

						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0);

					}
				}

			}

			return endC;

		}

		// If any other day value other than 0 is sent to this method,
		// the proper working day is returned.
		for (int i = 0; i < days; i++) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {

				daysToSub++;
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					daysToSub++;
				} else {
					if (isNonWorkDay(endC)) {

						daysToSub++;

					}
				}
			}

			// With one, the current date is moved back.
			endC.add(Calendar.DATE, -1);
		}

		endC = negWorkingDays(5, endC, daysToSub);

	}

	return endC;

}

private int calcExten(int exten) {
	// Returns the number of extension days for the given extension code.

	int edays = 0;
	if (exten == 1) {
		return 30;
	}
	if (exten == 3) {
		return 30;
	}
	if (exten == 4) {
		return 60;

	}
	if (exten == 5) {
		return 30;
	}
	if (exten == 6) {
		return 60;
	}

	return edays;
}

private Calendar getLastMonday() {
	// This method looks for the most recent Monday.
	Calendar today = new GregorianCalendar();

	int day = today.get(Calendar.DAY_OF_WEEK);

	while (day != Calendar.MONDAY) {
		today.add(Calendar.DATE, -1);
		day = today.get(Calendar.DAY_OF_WEEK);

	}

	return today;

}
}
