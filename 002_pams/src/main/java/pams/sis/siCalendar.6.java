package pams.sis;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

public class siCalendar extends JFrame implements ActionListener, MouseListener,
		TableModelListener, WindowListener
{
	private boolean debug = false;
	private boolean keyPressed = false;
	private SimpleDateFormat dateform = new SimpleDateFormat(
			"MM/dd/yyyy");
	private Vector checkBox = new Vector();

	private JTextField[] textField = new JTextField[8];

	private PAMSComboBox[] comboBox = new PAMSComboBox[3];

	private JTextField startDate = new JTextField();

	private JTextField endDate = new JTextField();

	private ResultSet rsSchool;
	private int selectedRow = -1;
	private String theState = "";
	private DataLink dlink = null;
	private JTable listTable;
	private boolean isChanged = false;
	private int changedRow = -1;
	private String schoolYear;
	private String districtNumber = "";

	/**
	 * This method responds to the user clicking the save button on this form.
	 * It creates a string array (String[] data10) with all the fields needed to be
	 * inserted into the calendar table. Each field is examined and if required,
	 * checked for validity. When valid is set to 0, the user
	 * can not write any corrections they make to the form into the database.
	 */
	public int saveType10()
	{
		if (debug)
			System.out.println("in saveType10()");
		int valid = 1; // only set to 0 if an error occurs, not
						// inserted/updated
		String[] data10 = new String[38]; // store all the input fields
		data10[0] = schoolYear;
		data10[1] = districtNumber;
		data10[2] = getSchoolNumberFromCBX(); // store the schoolnumber from
												// combo box (cbx)
		if (data10[2] != null)
			data10[2] = "'" + data10[2] + "'";
		// check for errors
		if (data10[2] == null){
			showErrorDialog("Invalid!", "School Number cannot be empty.");
			valid = 0;
		}
		// check for errors
		data10[3] = comboBox[1].getSelectedItem().toString().trim();
		if (data10[3].equals("")){
			showErrorDialog("Invalid!", "Semesters must be a entered.");
			valid = 0; 
		}
		data10[4] = comboBox[2].getSelectedItem().toString().trim();
		if (data10[4].equals("")){
			showErrorDialog("Invalid!", "Periods must be a entered. Default is 6 for schools not using periods.");
			valid = 0; 
		}
		data10[5] = getCalendarCodeFromTXT(); // store the calendar code from the
		// first field
		if (data10[5].equals(""))
			valid = 0;
		data10[6] = textField[1].getText().trim(); // store the start date
		if (data10[6].length() != 10){
			showErrorDialog("Invalid!", "Start Date must be a MM/DD/YYYY entry.");
			valid = 0;
		}
		data10[7] = textField[2].getText().trim(); // store the end date
		if (data10[7].length() != 10){
			showErrorDialog("Invalid!", "End Date must be a MM/DD/YYYY entry.");
			valid = 0;
		}
		if (dateCompare(data10[6], data10[7])){
			showErrorDialog("Invalid!", "Start Date after End Date entry.");
			valid = 0; // start date is after the end date, this is not good
		}
		data10[8] = textField[3].getText().trim(); // store the total
		// instructional minutes
		if (data10[8].length() != 3)
		{
			showErrorDialog("Invalid!", "Total Instructional Minutes must be a 3 digit entry.");
			valid = 0;
		}
		data10[9] = textField[4].getText().trim().replace('\'', '`');
		data10[10] = textField[6].getText().trim();
		data10[11] = textField[7].getText().trim();
		if (data10[10].equals("HH:MM") || data10[10] == null || data10[10].trim().equals(""))
		{ // no default times, start time
			showErrorDialog("Invalid start time!", "Start time must be entered.");
			valid = 0;
		}
		if (data10[11].equals("HH:MM") || data10[11] == null || data10[11].trim().equals(""))
		{ // no default times, end time
			showErrorDialog("Invalid end time!", "End time must be entered.");
			valid = 0;
		}
		// confirm that end time is after start time
		if (valid == 1)
		{
			if (data10[10].compareTo(data10[11]) > 0)
			{
				showErrorDialog("Invalid time range!",
						"Start and end times should be entered in 24-hour format (e.g., 1:00 pm is 13:00).\nStart and end times indicate that the class is scheduled to cross midnight.");
				valid = 0;
			}
			else
			{
				if (!verifyMinutes(data10[10], data10[11], data10[8]))
				{
					showErrorDialog("Invalid time range or minutes!",
							"Span between start and end times does not allow for the number of minutes to elapse.");
					valid = 0;
				}
			}
		}

		/**
		 * if the senior graduation date is empty then store null, else store
		 * the date entry; a date outside the school year only gives a warning
		 */
		if (textField[5].getText().trim().equals(""))
			data10[37] = "null";
		else
		{
			Date gradDate = getParsedDate(textField[5].getText().trim());
			Date endDate = getParsedDate(data10[7]);
			Date startDate = getParsedDate(data10[6]);
			if (gradDate == null || endDate == null || startDate == null)
				data10[37] = "null";
			else
			{
				if ((gradDate.before(endDate) == true || gradDate.equals(endDate))
						&& gradDate.after(startDate) == true)
				{
					// if true, then its okay to insert it
					data10[37] = " '" + textField[5].getText().trim() + "' ";
				}
				else
				{
					showWarningDialog("Senior Graduation Date!", "Senior Graduation Date is before the beginning-of-school" +
							"\nor after the end-of-school.");
					data10[37] = " '" + textField[5].getText().trim() + "' ";
				}
			}
		}
		Calendar beginningOfNoGrade35 = Calendar.getInstance();
		beginningOfNoGrade35.set(2003, 8, 1);  // sep 01 2003
		Calendar startDate = Calendar.getInstance();
		StringTokenizer tk = new StringTokenizer(data10[6].trim(), "/");
		int month = Integer.parseInt(tk.nextToken());
		int day = Integer.parseInt(tk.nextToken());
		int year = Integer.parseInt(tk.nextToken());
		startDate.set(year, month - 1, day); // Calendar months are zero-based
		if (debug)
		{
			SimpleDateFormat cal = new SimpleDateFormat("MM/dd/yyyy");
			System.out.println("startDate is: " + startDate.get(Calendar.MONTH) + "/" + startDate.get(Calendar.DAY_OF_MONTH) + "/" + startDate.get(Calendar.YEAR) + ", beginningOfNoGrade35 is: " + beginningOfNoGrade35.get(Calendar.MONTH) + "/" + beginningOfNoGrade35.get(Calendar.DAY_OF_MONTH) + "/" + beginningOfNoGrade35.get(Calendar.YEAR) + ", isSelected: " + ((JCheckBox) checkBox.get(0)).isSelected());
		}
		// deselect box chk0 (grade 35) if isnt legal with new entries
		if (startDate.after(beginningOfNoGrade35) && ((JCheckBox) checkBox.get(0)).isSelected() == true && theState.startsWith("LA"))
		{
			showErrorDialog("Invalid use of grade 35", "Use of grade 35 is not permitted beginning school year 2003/2004." +
					"\nGrade 35 will be unchecked and this record saved.");
			((JCheckBox) checkBox.get(0)).setSelected(false);
		}
		boolean grade = false; // if one grade is selected, then createa valid
		// calendar
		String gradesField = "";
		for (int b = 0; b < checkBox.size(); b++)
		{
			if (((JCheckBox) checkBox.get(b)).isSelected())
			{
				data10[b + 12] = "Y";
				grade = true;
			}
			else
			{
				data10[b + 12] = "N";
			}
			gradesField = gradesField + data10[b + 12];
		}
		if (debug)
			System.out.println("gradesField:" + gradesField);
		if (areGradesOK(getSchoolNumberFromCBX(), gradesField, true))
		{
			if (debug)
				System.out.println("grades are OK");
		}
		else
		{
			System.out.println("grades in Error");
			valid = 0;
		}
		if (grade != true)
		{ // no grades were selected, therefore not a valid calendar
			showErrorDialog("Invalid!", "Must have at minimum one grade entry.");
			valid = 0;
		}
		// update the existing type 10 calendar or insert a new one

		if (valid == 1)
		{
			try
			{
				String type = "SELECT recnum from calendar where clyear = '"
						+ data10[0] + "' " + "AND cldistrict = '" + data10[1]
						+ "' AND clcode = '" + data10[5] + "' "
						+ "AND cltype = '10'";
				ResultSet rsType = dlink.executeQuery(type, false);
				if (rsType.last()) // calendar exists, so update
				{
					String rec = rsType.getString("recnum");
					type = "UPDATE CALENDAR SET clschool = " + data10[2]
							+ ", clsemesters = '" + data10[3] + "', "
							+ "clperiods = '" + data10[4] + "', clstart = '"
							+ data10[6] + "', clend = '" + data10[7] + "', "
							+ "clminutes = '" + data10[8] + "', "
							+ "clgraduation = " + data10[37] 
							+ ", cldescr = '" + data10[9] + "', cldaybeginstime = '" 
							+ data10[10] + "', " + "cldayendstime = '" + data10[11] + "'";
					for (int f = 0; f < cbField.length; f++)
					{
						type += ", " + cbField[f] + " = ";
						type += (data10[f + 12] == null) ? "'N'" : "'"
								+ data10[f + 12] + "'";
					}
					type += " WHERE recnum = '" + rec + "' ";
					System.out.println("update type Query: " + type);
					try
					{
						dlink.executeUpdate(type, false);
					}
					catch (java.sql.SQLException ue)
					{
						showErrorDialog("SQL Exception while updating Type 10 Calendar", ue.getMessage());
						valid = 0;
					}
				}
				else
				// nothing found, so insert

				{
					type = "INSERT INTO CALENDAR (cltype, clyear, cldistrict, clschool, clsemesters, clperiods, clcode, clstart, clend, clminutes, cldescr, clgraduation, clgrse, clgrpkinf, clgrpkse, clgrpk, clgr0, clgr1, clgr2, clgr3, clgr4, clgr5, clgr6, clgr7, clgr8, clgr9, clgr10, clgr11, clgr12, clgr13, clgr14, clgr15, clgr16, clgr17, clgr18, clgr19, clgr20, cldaybeginstime, cldayendstime ) "
							+ "VALUES ('10','"
							+ data10[0]
							+ "','"
							+ data10[1]
							+ "',"
							+ data10[2]
							+ ",'"
							+ data10[3]
							+ "','"
							+ data10[4]
							+ "','"
							+ data10[5]
							+ "','"
							+ data10[6]
							+ "','"
							+ data10[7]
							+ "','"
							+ data10[8]
							+ "','"
							+ data10[9]
							+ "'," + data10[37];
					for (int f = 0; f < cbField.length; f++)
					{
						type += (data10[f + 12] == null) ? ",'N'" : ",'"
								+ data10[f + 12] + "'";
					}
					type += ", '" + data10[10] + "','" + data10[11] + "') ";
					if (debug)
						System.out.println("insert type Query: " + type);
					try
					{
						dlink.executeUpdate(type, false);
					}
					catch (java.sql.SQLException uee)
					{
						showErrorDialog("SQL Exception while inserting Type 10 Calendar", uee.getMessage());
						valid = 0;
					}
				}
				rsType.close();
				rsType = null;
				type = null;
			}
			catch (java.sql.SQLException e)
			{
				showErrorDialog("SQL Exception", e.getMessage());
				valid = 0;
			}
		}
		data10 = null;
		return valid;
	}

	private Date getParsedDate(String date)
	{
		Date theDate = null;
		if (date != null && !date.trim().equals(""))
		{
			try
			{
				theDate = dateform.parse(date);
			}
			catch (ParseException pe)
			{
				theDate = null;
				System.out.println("Error parsing date in getParsedDate(): "
						+ pe);
			}
		}
		return theDate;
	}

	@Override
	public void tableChanged(TableModelEvent e)
	{

		if (debug)
		{
			System.out.println("tableChanged() before LINE 2054 - selectedRow:"
					+ selectedRow + ", changed Row:" + changedRow
					+ ", isChanged:" + isChanged + ", keyPressed:" + keyPressed);
		}
		// if the cursor isnt on currentRow then enter a record here
		if (listTable.getSelectedRow() != changedRow)
			isChanged = true;
		changedRow = listTable.getEditingRow();
		if (debug)
		{
			System.out.println("tableChanged() after LINE 2054 - selectedRow:"
					+ listTable.getSelectedRow() + ", changed Row:"
					+ changedRow + ", isChanged:" + isChanged);
		}
	}

	private void saveRow()
	{
		int col = listTable.getColumnCount();// to find the recnum column
		if (debug)
			System.out.println("saveRow column Count: " + col + ", changedRow: " + changedRow);
		String[] rowData = new String[col];
		if (listTable != null && changedRow < listTable.getRowCount()
				&& changedRow > -1)
		{
			for (int i = 0; i < col; i++)
			{
				Object value = listTable.getValueAt(changedRow, i);
				if (value != null)
				{
					rowData[i] = value.toString().trim().replace('\'', '`');
				}
				else
				{
					rowData[i] = "";
				}

				if (debug)
				{
					System.out.println(rowData[i]);
				}
			}
			// now determined if this is an insert or update

			if (rowData[col - 1].equals(""))
			{ // no recnum, therefore insert
				insertRow(rowData);
			}
			else
			{ // not a new record, therefore update
				updateRow(rowData);
			}
		}
		isChanged = false;
		keyPressed = false;
	}

	private void insertRow(String[] rowData)
	{
		if (debug)
			System.out.println("NEW RECORD, changedRow:" + changedRow + ", selectedRow:" + listTable.getSelectedRow());
		if (rowData[1].length() > 2)
			rowData[1] = rowData[1].substring(0, 2);

		if (rowData[1].equals("40") || rowData[1].equals("60"))
		{
			while (rowData[4].length() < 3)
				rowData[4] = "0" + rowData[4];
		}
		else
		{
			rowData[4] = "";
		}

		if (rowData[5].length() > 25)
			rowData[5] = rowData[5].substring(0, 25);
		String schoolTMP = getSchoolNumberFromCBX();
		if (schoolTMP != null)
			schoolTMP = "'" + schoolTMP + "'";
		if (rowData[2].equals("") && rowData[3].equals("")
				&& rowData[5].trim().equals("") && rowData[1].trim().equals("")
				&& changedRow == 0)
		{
			// someone is trying to enter nothing on the first row, not a biggie
			// forget about it.
		}
		else
		{
			if ((rowData[2].equals("") || rowData[3].equals("")
					|| rowData[5].trim().equals("")
					|| rowData[1].trim().equals(""))
					&& changedRow == 0)
			{
				showErrorDialog("New Record Insertion Error",
						"The new record on the first row could not be added because\n" +
						"necessary data is either incomplete or missing.");
			}
			else
			{
				if (!getCalendarCodeFromTXT().equals(""))
				{
					String insertSql = "INSERT INTO CALENDAR (clyear, cltype, clcode, clschool, cldistrict, clstart, clend, clminutes, cldescr) VALUES ('"
							+ schoolYear
							+ "','"
							+ rowData[1]
							+ "','"
							+ getCalendarCodeFromTXT()
							+ "',"
							+ schoolTMP
							+ ",'"
							+ districtNumber
							+ "','"
							+ rowData[2]
							+ "','"
							+ rowData[3]
							+ "','"
							+ rowData[4]
							+ "','" + rowData[5] + "')";
					try
					{
						dlink.executeUpdate(insertSql, false);// insert record
					}
					catch (SQLException e)
					{
						showErrorDialog("SQL Exception", format(insertSql + "\n" + e));
						System.out.println(format("SQL Exception 2575: "
								+ insertSql + "\n" + e));
					}
				}
			}
		}
		try
		{
			String calcode = rsSchool.getString("clcode").trim();
			displayCalendar(calcode);

		}
		catch (SQLException e)
		{
			showErrorDialog("SQL Exception", e.getMessage());
		}
		changedRow = -1;
	}

	/** 
	 *  wraps a string into lines, breaking after a line grows past 80 chars 
	 *  */
	public String format(String s)
	{
		StringBuffer buffer = new StringBuffer(s);
		StringBuffer tmp = new StringBuffer(150);
		buffer.delete(0, buffer.toString().length());
		StringTokenizer tk = new StringTokenizer(s, " ");
		while (tk.hasMoreTokens())
		{
			tmp.append(" " + tk.nextToken());
			if (tmp.toString().trim().length() > 80)
			{
				buffer.append(tmp.toString().trim() + "\n");
				tmp.delete(0, tmp.toString().length());
			}
		}
		buffer.append(tmp.toString().trim());
		return buffer.toString().trim();
	}

	/** 
	 * Extracts the school number (the text before the first space) from the
	 * selected item of the school combo box 
	 *  */
	private String getSchoolNumberFromCBX()
	{
		String school = comboBox[0].getSelectedItem().toString()
				.trim();
		if (school != null && !school.trim().equals(""))
		{
			school = school.substring(0, school.indexOf(" "));
		}
		else
		{
			school = null;
		}
		return school;
	}

	private boolean clear = false;

	/**
	 * Checks for the text field that handles the calendar summary data. Code
	 * returned to calling method. Format of string is a unique 3 digit numerc
	 * character between 001-999, cannot begin with 000; the check is skipped
	 * while clear is set.
	 */
	private String getCalendarCodeFromTXT()
	{
		String code = textField[0].getText().trim();
		if ((code.length() != 3 || code.startsWith("000")) && !clear)
		{
			showErrorDialog("Invalid!", "Calendar Code must be a unique 3-digit\nentry between 001 and 999.");
			code = "";
			clear = false;
		}
		return code;
	}

	/** 
	 * method to update a record if a row on a table is edited 
	 *  */
	private void updateRow(String[] rowData)
	{
		if (debug)
			System.out.println("UPDATE ROW LINE 2159");
		if (rowData[1].length() > 2)
			rowData[1] = rowData[1].substring(0, 2);
		if (rowData[1].equals("40") || rowData[1].equals("60"))
		{
			while (rowData[4].length() < 3)
				rowData[4] = "0" + rowData[4];
		}
		else
		{
			rowData[4] = "";
		}
		if (rowData[5].length() > 25)
			rowData[5] = rowData[5].substring(0, 25);
		if (!rowData[2].equals("") && !rowData[3].equals("")
				&& !rowData[5].trim().equals("") && !rowData[1].trim().equals(""))
		{
			String updateSql = "UPDATE CALENDAR SET CLYEAR = '" + schoolYear
					+ "', " + "CLTYPE = '" + rowData[1] + "', CLSTART = '"
					+ rowData[2] + "', " + "CLEND = '" + rowData[3]
					+ "', CLMINUTES = '" + rowData[4] + "', " + "CLDESCR = '"
					+ rowData[5] + "' WHERE recnum = " + rowData[6].trim();
			try
			{
				dlink.executeUpdate(updateSql, false);
			}
			catch (SQLException e)
			{
				showErrorDialog("SQL Exception", updateSql + "\n\n" + "The record on row " + changedRow + " could not be updated\n" +
						"because necessary data is either incomplete or missing." + e.getMessage());
			}
		}
		else
		{
			showErrorDialog("Updating Record Error",
					"The record on row "+changedRow+" could not be updated\n"+  
					"because necessary data is either incomplete or missing.");
		}
		changedRow = -1;

	}

	/** 
	 *  initiates the deletion of an event on a calendar 
	 *  */
	private void deleteEvent(String year, String district, String type,
			String code, String start, String end, String descrp, String recnum)
	{
		new MyDeleteDialog(this,
						"Delete Event",
						"You are removing an event from this calendar.\nDo you wish to remove from only this calendar or all calendar codes?",
						true, year, district, type, code, start, end, descrp, recnum);

	}

	/*****************************************************************************
	 * adds a component onto the parent container using a grid bag layout and
	 * the given constraints object
	 *****************************************************************************/
	public void addComponent(int row, int col, int high, int wide,
			Component theComponent, Container panel, GridBagConstraints constr,
			GridBagLayout bag)
	{
		constr.gridx = col; // which col maps to the left of this component
		constr.gridy = row; // row of top of this component
		constr.gridwidth = wide; // number of cols this spans
		constr.gridheight = high; // number of rows this spans
		bag.setConstraints(theComponent, constr);
		panel.add(theComponent);
	}
}
