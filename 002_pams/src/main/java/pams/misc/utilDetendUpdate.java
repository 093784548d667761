/*
 * Shows a one-button frame; pressing it rewrites discipline rows of type 'D' that match a stu0001
 * student into type 'U' rows with detention dates and times. updateStudentNames opens the shared
 * Statement, Query fills CentralQuery, and getValue reads the current row's columns as trimmed
 * text. For each row with a start date it fills a blank day count with CountDays, then runs one
 * parameterized UPDATE targeted by recnum. Errors from the updates are printed to standard output
 * and do not stop the run; an empty or failed query is reported in a dialog.
 */
package pams.misc;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import pams.Master;

    public class utilDetendUpdate extends JFrame
    {
	public utilDetendUpdate( Master m)
	{
		master = m;
		PAMSButton update1 = new PAMSButton("Update", "");
		// Each press reruns the whole query and update pass.
		update1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{updateStudentNames();}
			} );

		SysFile sysData = new SysFile( master );
		myYearS=sysData.getSchoolYear();
		setTitle("Name Update");
		getContentPane().setLayout(new GridLayout(1, 1));;
		getContentPane().add(update1);
		setBounds (200, 200, 100, 55);
		show ();
	}
	private void updateStudentNames()
	{
		try {
			// Query executes on this statement, so it has to exist first; a failure here is only
			// printed.
			stmt = PAMSFrame.getConnection().createStatement();
		} catch( SQLException e ) {
			while (e != null) {
				String message3="SQL Exception: " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3);
			}
		}
		System.out.println("Entered update");
		// Aliasing discipline.recnum as direcnum keeps it apart from the joined table's columns;
		// getValue reads it later to target the UPDATE.
		String SelectS = "SELECT discipline.recnum AS direcnum, difromtime, ditotime,  didays, diofromdate, diotodate, difromdate, ditodate  FROM discipline, stu0001 " +
		" WHERE disidno = stsidno and diotype = 'D'";
		Query(SelectS);
		System.out.println(SelectS);
		try {
			// Moving to the last row and reading its number gives the row count, and zero rows
			// ends the run with a message. If the query failed, CentralQuery is still null and the
			// NullPointerException branch reports that instead.
			CentralQuery.last();
			int tval = CentralQuery.getRow();
			if (tval < 1 )
				{JOptionPane.showMessageDialog(this, "Program found no records that require updating in the system.", "Updated Records            counted 0 rows", JOptionPane.INFORMATION_MESSAGE);return;}

		} catch( SQLException e ) {
		} catch( NullPointerException npe ) {
				JOptionPane.showMessageDialog(this, "Program found no records that require updating in the system.", "Updated Records            empty query 1", JOptionPane.INFORMATION_MESSAGE);
				return;
		}

		try {
			// Rewinding is needed because the do-while reads the current row before it calls next.
			CentralQuery.first();
		} catch( SQLException e ) {
		} catch( NullPointerException npe ) {
				JOptionPane.showMessageDialog(this, "Program found no records that require updating in the system.", "Updated Records            empty query 2", JOptionPane.INFORMATION_MESSAGE);
				return;
		}
		String mainSidno = "";
		try {

			do {
				String startTime = "";
				String endTime = "";
				// When difromdate is blank, the dio* from and to dates are used; otherwise
				// difromdate and ditodate are used.
				String start = getValue("difromdate");
				String end = "";
				if (start.trim().length() < 1 ) 
				{
					start = getValue("diofromdate");
					end = getValue("diotodate");
				} else { 
					end = getValue("ditodate");
				}
				startTime = getValue("difromtime");
				endTime = getValue("ditotime");

		        JTextField startT = new JTextField();
		        JTextField endT = new JTextField();
				// CountDays parses yyyy/mm/dd, so dashes in the database text become slashes.
				startT.setText(start.replace('-', '/'));
				endT.setText(end.replace('-', '/'));
				// This tests start after the fallback, so the update runs when either
				// from-date is set.
				if (start.trim().length() > 0 ) {
				// An existing didays value is kept. A blank one is computed only when an end date
				// exists; otherwise it stays blank.
				String days = getValue("didays");
				if (days.length() < 1 && end.length() > 0) days =  CountDays(startT,endT);
				// The UPDATE is limited to this row by its recnum. Its 18 placeholders match the
				// array: days, start, end, the start/end time pair seven times, then the recnum.
				String updateS = "UPDATE discipline SET diotype = 'U', didays = NULL, dichar9 = ?, didetendfrom = ?, didetendto = ?" 
					+ ", dimonstart = ?, dimonend = ?"
					+ ", dituestart = ?, ditueend = ?"
					+ ", diwedstart = ?, diwedend = ?"
					+ ", dithustart = ?, dithuend = ?"
					+ ", difristart = ?, difriend = ?"
					+ ", disatstart = ?, disatend = ?"
					+ ", diotrstart = ?, diotrend = ?"
					+ ", didows = 'MTWRFS' WHERE recnum = ?"
					;
						 Update( updateS, new String[] { days, start, end,
							 startTime, endTime, startTime, endTime, startTime, endTime,
							 startTime, endTime, startTime, endTime, startTime, endTime,
							 startTime, endTime, getValue("direcnum") } );
				}
			} while(CentralQuery.next());

		} catch( SQLException e ) {
			}

	} // end update




	void Update( String UpdateS)
	{
		try {
			stmt.executeUpdate( UpdateS);
		} catch( SQLException e ) {
			while (e != null) {
				String message3="SQL Exception: (Update 4527) " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3 );
			}
		}
	}  // end of Update method

	/**
	 * Binds each value as a string at its 1-based position, so the array order must match the
	 * placeholders. Errors are printed and swallowed, so the caller's loop goes on to the next
	 * row. The statement is closed in every case.
	 */
	private void Update( String UpdateS, String[] values )
	{
		PreparedStatement pstmt = null;
		try {
			pstmt = PAMSFrame.getConnection().prepareStatement( UpdateS );
			for ( int i = 0; i < values.length; i++ )
				pstmt.setString( i + 1, values[i] );
			pstmt.executeUpdate();
		} catch( SQLException e ) {
			while (e != null) {
				String message3="SQL Exception: (Update 4527) " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3 );
			}
		} finally {
			if ( pstmt != null ) {
				try { pstmt.close(); } catch( SQLException e ) { }
			}
		}
	}


	/**
	 * Returns "" when the column is SQL NULL (getString gives null and trim throws), when the
	 * column is missing, or when CentralQuery is null.
	 */
	private String getValue(String Field)
	{
		String temp = "";
		try {
			temp = CentralQuery.getString(Field).trim();
		} catch(SQLException sqle) 
		{}
		catch (NullPointerException npe){}
		return temp;
    }

	private void Execute(String Exe)
	{
		try {
			stmt.execute(Exe);
		} catch( SQLException e ) {
			while (e != null) {
				String message3="SQL Exception: " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3);
			}
		}
 	}  // end of Execute method

	/**
	 * Day count between the two dates, with non-instructional days subtracted. Start text up to 7
	 * characters returns "00". The dates must be yyyy/mm/dd text.
	 */
	private String CountDays(JTextField startField, JTextField endField)
	{
		SysFile sysData = new SysFile( master );
		String curDateStr=startField.getText().trim();
		int setMonth=0;
		int setDay=0;
		int setYear=0;
		// The offsets assume yyyy/mm/dd: year at 0-4, month at 5-7, day at 8-10. Other layouts
		// give wrong numbers or may throw NumberFormatException.
		if (curDateStr.length()>7)
		{setYear = Integer.parseInt(curDateStr.substring(0, 4));
		int nextyear = Integer.parseInt(curDateStr.substring(2, 4));
		setMonth = Integer.parseInt(curDateStr.substring(5, 7));
		setDay = Integer.parseInt(curDateStr.substring(8, 10));
		String year = curDateStr.substring(8, 10);
		if (nextyear < 9)
			year = year + "0" + new Integer(nextyear+1).toString();
		else
			year = year + new Integer(nextyear+1).toString();
		if (year.length() < 1) year = sysData.getSchoolYear();
		int Last = GetLastDayOfMonth( setMonth, setYear);
		Date startDate = new Date(curDateStr);
		String endDateStr=endField.getText().trim();
		Date endDate = new Date(endDateStr);
		int dayCount=0;
		String schoolDistrictS = "";
		String schoolNumberS =  "";
		try {
			// If SysFile cannot supply these, blank school and district strings go to checkDay.
			schoolNumberS =  sysData.getSchoolNumber();
			schoolDistrictS = sysData.getDistrictNumber();
		} catch( NullPointerException npe ) { }
		// Each day from the start up to, but not including, the end adds one, and a non-zero
		// checkDay removes it again. A start three days before the end gives three passes; if one
		// of those days is non-instructional, the result is 2.
		while (startDate.before(endDate) )
		{
			// non-instructional days are not counted
			if (getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0) 
			{
				dayCount=dayCount-1;
			}
			if (startDate.before(endDate))
			{
				// The day is stepped by hand and the Date is rebuilt as m/d/yyyy text, so setDay,
				// setMonth and setYear must track startDate.
				setDay=setDay+1;
				if (setDay > Last)
				{
					setDay = 1;
					setMonth = setMonth+1;
					Last = GetLastDayOfMonth( setMonth, setYear);
				}
				// After December 31, the day rollover leaves month 13 with a Last of 28 from the
				// default case. This step moves to January of the next year and recomputes Last as
				// 31.
				if (setMonth == 13)
				{
					setMonth = 1;
					setYear = setYear+1;
					Last = GetLastDayOfMonth( setMonth, setYear);
					year = new Integer(setYear).toString();
				}
				String dater = setMonth + "/" + setDay + "/" + setYear;
				startDate = new Date(dater);
				dayCount=dayCount+1;
			}
		}
		return(new Integer(dayCount).toString());
 		}
 		else
 		return("00");
	}  // end of CountDays method

	/**
	 * Any month outside 1-12 returns 28. February returns 29 for every year divisible by 4, so
	 * month 2 with year 2012 gives 29.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear2001)
	{ int myYear = myYear2001;
	  int returnlastDay = 28;

	  switch(myMonth) {
	    case 1 : returnlastDay = 31; //  1="January";
				break; // January
	    case 2 : returnlastDay =28;  // 2 ="February";
				break; // February

	    case 3 : returnlastDay =31;  // 3="March";
				break; // March
	    case 4: returnlastDay =30;   // 4="April";
				break; // April
	    case 5 : returnlastDay =31;  // 5="May";
				break; // May
	    case 6: returnlastDay =30;  // 6="June";
				break; // June
	    case 7: returnlastDay =31;  // 7="July";
				break; // July
	    case 8 : returnlastDay =31;  // 8="August";
				break; // August
	    case 9 : returnlastDay =30;  // 9="September";
				break; // September
	    case 10 : returnlastDay =31;  // 10="October";
				break; // October
	    case 11: returnlastDay =30;  // 11="November";
				break; // November
	    case 12: returnlastDay =31;  // 12="December";
				break; // December

	    }
	   if (myYear % 4 == 0)
	     if (myMonth == 2)
	           returnlastDay=29;
	   return returnlastDay;
	}

	/**
	 * On failure CentralQuery keeps its previous value, which is null before the first run; this
	 * is why the callers catch NullPointerException.
	 */
	void Query(String Query)
	{
		try {
			CentralQuery = stmt.executeQuery( Query );
		} catch( SQLException e ){
			while (e != null) {
				String message3="SQL Exception Actual Query Time(line 2277): " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3);
			}
		}

	}  // end of Query method

	void Query2(String Query)
	{
		try {
			StudentQuery = stmt.executeQuery( Query );
		} catch( SQLException e ){
			while (e != null) {
				String message3="SQL Exception Actual Query Time(line 2277): " + e.getMessage();
				e = e.getNextException();
				System.out.println(message3);
			}
		}
	}
	// global values

	private ResultSet CentralQuery = null;
	private ResultSet StudentQuery = null;
	private Statement stmt = null;
	/**
	 * Passed to each SysFile that supplies the school year, school number and district number.
	 */
	private Master master = null;
	private String univLast = "";
	private String univFirst = "";
	private String univMiddle = "";
	private String myYearS = "";
	private GetInstructionalDay getInst1 = new GetInstructionalDay();
} // end of class
