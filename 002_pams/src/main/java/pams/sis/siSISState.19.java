package pams.sis;
import PamsCoreLib.misc.miscManualTrans;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.sped.miscIsJsped;

public class siSISState extends JFrame implements Runnable {

	private boolean debug = false;
	private Master m = null;
	private JComboBox districtCBX;
	private String year = "Setup";
	private String asOfDate = "Setup";
	/**
	 * These formats are static and shared, and SimpleDateFormat is not thread-safe, which matters
	 * because this class is Runnable.
	 */
	private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
	private static SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
	private String edate = "";
	private StringBuffer blanks;
	private Connection _Connection = null;
	// JSPED
	private miscIsJsped myJSped;

	private Vector BeginEnd = new Vector(1, 1);

	private String calendarCode = "";
	private DataLink dlink = null;
		
	// homelessEndCodes
	private miscManualTrans homelessEndCodes = new miscManualTrans("programs_end_type");
	
	 //////////////////////////////////////////////////////////////////
	// DATE COMPARISON METHOD
	 //////////////////////////////////////////////////////////////////
	private int dateCompare(String date1, String date2) {
		
		// An empty string on either side is treated as equal to anything, so callers cannot tell a
		// missing date from a matching one.
		if (!date1.equals("") && !date2.equals("")) {
			Date one = new Date();
			Date two = new Date();
			try {
				
				// date 1
				if (m.getJDBCVersion().equals("7.0")) {
					one = df.parse(date1);
				} else { // check to see what kind of date I have, MMDDYYYY
							// or YYYY-MM-DD
					if (date1.length() > 8) { // YYYY-MM-DD
						one = yyyymmdd.parse(date1);
						if (debug) System.out.println("<yyyymmdd> " + date1 + " " + one);
					} else { // MMDDYYYY
						one = df.parse(date1);
						if (debug) System.out.println("<df> " + date1 + " " + one);
					}
				}
				// date 2
				if (m.getJDBCVersion().equals("7.0")) {
					two = df.parse(date2);
				} else { // check to see what kind of date I have, MMDDYYYY
							// or YYYY-MM-DD
					if (date2.length() > 8) { // YYYY-MM-DD
						two = yyyymmdd.parse(date2);
						if (debug) System.out.println("<yyyymmdd> " + date2 + " " + two);
					} else { // MMDDYYYY
						two = df.parse(date2);
						if (debug) System.out.println("<df> " + date2 + " " + two);
					}
				}
			} catch (ParseException pe) {
				if (debug) System.out.println("------------------------");				
				if (debug) System.out.println("<ERROR> date1: " + date1 + ", date2: " + date2);
				if (debug) System.out.println("<ERROR> Unable to Parse the date. Probably a Null or Blank.");
				if (debug) System.out.println("------------------------");
				pe.printStackTrace();
			}
			// If either string fails to parse, the matching Date keeps its value of "now", so the
			// result compares a real date against the current time rather than signalling an
			// error.
			if (one.after(two)) {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 after 2");
				return 1; // 1 after 2
			} else if (one.before(two)) {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 before 2");
				return -1; // 1 before 2
			} else {
				if (debug) System.out.println("date1: " + date1 + ", date2: " + date2 + ", equal");
				return 0; // equal
			}
		} else {
			return 0; // equal
			}
	}

	 //////////////////////////////////////////////////////////////////
	// REPLACE CHARACTER
	 //////////////////////////////////////////////////////////////////
	/**
	 * Replace an unwanted character in a string with a replacement character.
	 */
	private String replaceCharacter(String temp, String unwantedCharacter,
									String replacementCharacter) {
		temp = String.valueOf(temp).trim();
		if (temp.equals("null")) temp = "";
		if (!temp.equals("")) {
			// Each pass rebuilds the string around the first match and skips one character after
			// it, so only single-character search strings are replaced correctly; if the
			// replacement contains the searched character, the loop never ends.
			while (temp.indexOf(unwantedCharacter) != -1) {
				try {
					temp = temp.substring(0, temp.indexOf(unwantedCharacter))
							+ replacementCharacter
							+ temp.substring(temp.indexOf(unwantedCharacter)
									+ 1);
				} catch (Exception ex) {
					System.out
							.println("An error occurred while replacing all unwanted '"
									+ unwantedCharacter
									+ "' in the string '"
									+ temp
									+ "', in replaceAllUnwantedCharacters(String, String, String)!");
					ex.printStackTrace();
				}
			}
			return temp.trim();
		} else {
			return temp;
		}
	}


	private boolean isNumber(String character) {
		character = String.valueOf(character).trim();
		// Check for Null
		if (character.equals("null")) character = "";
		// Start
		if (!character.equals("")) {
			for (int i = 0; i < character.length(); i++) {
				if (!Character.isDigit(character.charAt(i))) {
					if (debug) System.out.println("'" + character + "' is not a valid number!");
					return false;
				}
				// This return sits inside the loop, so only the first character is checked: "1a"
				// counts as a number, while "a1" does not.
				return true;
			}
		} else
			return false;
		return false;
	}

	private String getValues(ResultSet rs, String data) {
		String temp = "";
		try {
			// On error the empty string is returned, so callers cannot tell a failed read from a
			// blank column.
			temp = StringUtil.scrub( rs.getString(data) );
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("An error occurred while retrieving value for '"
							+ data + "', in getValues(ResultSet, String)!");
		}
		return temp;		
	}

	private String formatDate(String date, boolean withSlashes) {
		date = String.valueOf(date).trim();
		if (date.equals("null")) {
			date = "";
		}
		// Only dates with a separator at index 4 (yyyy-MM-dd or yyyy/MM/dd) are rearranged, e.g.
		// "2023-09-05" becomes "09/05/2023" or "09052023"; any other input is returned unchanged,
		// trimmed, and with "null" turned into "".
		if (date.indexOf("/") == 4 || date.indexOf("-") == 4) {
			if (withSlashes) {
				date = date.substring(5, 7) + "/" + date.substring(8) + "/"
						+ date.substring(0, 4);
			} else {
				date = date.substring(5, 7) + date.substring(8)
						+ date.substring(0, 4);
			}
		} // end if()
		return date;
	}

	// Check if there is SPED data. If there is, then create a mysped instance.
	public boolean jsped_exists() {
		DisplayMessage dm = new DisplayMessage("Gathering JSPED Data");
		String tempDist = StringUtil.scrub( (String) districtCBX.getSelectedItem());
		if (tempDist.equalsIgnoreCase("ALL")) {
			tempDist = "";
		}
		try {
			ResultSet rs = dlink.executeQuery("select * from specialed limit 1", false);
			// All three special-education tables must exist and hold at least one row; a missing
			// table or an empty one both lead to false.
			if (!rs.first()) {
				dm.dispose();
				return false;
			} else {
				try {
					ResultSet rs2 = dlink.executeQuery("select * from specialediep limit 1", false);
					if (!rs2.first()) {
						dm.dispose();
						return false;
					} else {
						try {
							ResultSet rs3 = dlink.executeQuery("select * from specialedeval limit 1", false);
							if (!rs3.first()) {
								dm.dispose();
								return false;
							}
						} catch (SQLException sql3) {
							System.out.println("no specialedEVAL table found: "+ sql3);
							dm.dispose();
							return false;
						}
					}
				} catch (SQLException sql2) {
					System.out
							.println("no specialedIEP table found: " + sql2);
					dm.dispose();
					return false;
				}
			}
		}

		catch (SQLException sql) {
			System.out.println("no specialED table found: " + sql);
			dm.dispose();
			return false;
		}

		// Lets go ahead and create the jsped object for later use
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date newDate = null;
		try {

			newDate = sdf.parse(asOfDate);
			if (debug) System.out.println("new date >" + newDate + " < ");
		} catch (Exception ec) {
			ec.printStackTrace();
			dm.dispose();
		}
		// If asOfDate is not in MM/dd/yyyy form, newDate stays null and is still passed on; the
		// message window is disposed a second time in that case.
		myJSped = new miscIsJsped(newDate,_Connection);
		if (myJSped == null) {
			System.out.println("******Could not create myjsped******");
		}
		dm.dispose();
		return true;
	}

	private void chckClassEnroll(String sidno) {

		SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

		// The list is rebuilt on every call, so it holds only the enrolment spans for the student
		// passed most recently, one [entry date, leave date] pair per row.
		BeginEnd = new Vector(1, 1);
		// quotes in the id are doubled so they stay inside the SQL literal
		String sql = " select stedate, stldate, stschool from stu0001 where stsidno = '"
				+ String.valueOf(sidno).replace("'", "''") + "' and styear = '" + year + "' ";
		try {

			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.first()) { // don't need to do this if it's empty, right away
								// we'll goto rs.next(), which will be false
				rs.beforeFirst();
			}

			while (rs.next()) {

				Vector row = new Vector(1, 1);

				String edate = getValues(rs,"stedate");
				String ldate = getValues(rs,"stldate");
				getValues(rs,"stschool");

				if (edate.equals("")) {

					// The calendar start and end dates come back as MMddyyyy and are rearranged
					// here to yyyy-MM-dd, e.g. "09052023" becomes "2023-09-05", so that pgf can
					// parse them.
					edate = getStartDate(calendarCode);
					edate = edate.substring(4) + "-" +
							edate.substring(0,2) + "-" +
							edate.substring(2,4);
				}

				if (ldate.equals("")) {

					ldate = getEndDate(calendarCode);
					ldate = ldate.substring(4) + "-" +
							ldate.substring(0,2) + "-" +
							ldate.substring(2,4);
				}

				Date Edate = pgf.parse(edate);

				Date Ldate = pgf.parse(ldate);

				row.addElement(Edate);
				row.addElement(Ldate);
				BeginEnd.add(row);

			}
			rs.close(); // clean up
			rs = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	private String homelessCode(String code) {
		
		// Codes 48 to 52 map to 1 to 5; any other code is returned unchanged.
		if (code.equals("48")) {
			
			code = "1";
		}
		else if (code.equals("49")) {
			
			code = "2";
		}
		else if (code.equals("50")) {
			
			code = "3";
		}
		else if (code.equals("51")) {
			
			code = "4";
		}
		else if (code.equals("52")) {
			
			code = "5";
		}
		
		return code;

	}

	private void writeUnacc(String code) {
		
		if (code.equals("03")) {
			
			// The fixed-width record is edited in place, so blanks must already be at least 217
			// characters long; column 216 holds the unaccompanied flag, which is Y only for code
			// "03".
			blanks.replace(216,217,"Y");
			if (debug) System.out.println("<Y>" + blanks);
		}
		else {
			
			blanks.replace(216,217,"N");
			if (debug) System.out.println("<N>" + blanks);
		}
		
	}
	private void writeReason(String reason) {
		
		String temp = homelessEndCodes.getTranslatedCodeLeft(StringUtil.scrub(reason));
		if (debug) System.out.println("<REASON> " + reason + ":" + temp);
		// A blank translation or "XX" means the code has no mapping, and 99 is written into the
		// two-character reason field at columns 217 to 218.
		if (StringUtil.scrub(temp).equals("") || StringUtil.scrub(temp).equals("XX")) {
			// Invalid
			blanks.replace(217,219,"99");
		} else {
			// Valid
			blanks.replace(217,219,temp);
		}
	}
	
	private void writeServices(boolean services) {
		
		if (services) {
			
			// Column 219 holds the services flag.
			blanks.replace(219,220,"Y");
		}
		else {
			
			blanks.replace(219,220,"N");
		}
		
	}
	
	private void writeFosterCare(String care) {
		
		if (care.equals("06")) {
			
			// Column 225 holds the foster care flag, which is Y only for code "06".
			blanks.replace(225,226,"Y");
			if (debug) System.out.println("<Foster Y>" + blanks);
		}
		else {
			
			blanks.replace(225,226,"N");
			if (debug) System.out.println("<Foster N>" + blanks);
		}
		
	}
	

	
}
