package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;

public class siSISState extends JFrame implements Runnable {

    private boolean debug = false;

    private myProgressBar sisprogressBar;

    private Master m = null;
    private manualReader mr = new manualReader();

    private JComboBox yearCBX, districtCBX;

    private String district = "Setup", year = "Setup";

    private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
    private Date SIX_ONE_DATE, NINE_ONE_DATE, AS_OF_DATE;

    private StringBuffer schoolBuffer;

    private String[][] lvCodesArray, entryCodesArray;

    private HashMap
	entryExitDatesByCalCode_hmp = new HashMap(),
	failCodes_hmp = new HashMap();

    private boolean tmp = false;

    private JLabel lbl = new JLabel("Gathering Student Data...");

    private Vector tempVector = null;

    private boolean continueNoSIS = false;

    private spsisflagPrompt sisflag;

    private String LeaveCodes = "";
    private String EntryCodes = "";

    private Vector lunch_homelessV = new Vector(),
	lunch_homelessH = new Vector(new ArrayList(Arrays.asList(new String[] {
	    "Sidno",
	    "SSN",
	    "Last Name",
	    "First Name",
	    "Site",
	    "Reason"
	})));

    private DataLink dlink = null;

    private boolean setStartEndDates() {
	boolean include700 = false;

	lbl.setText("Setting Start/End Dates...");
	String query = "";
	String excludeSCH = "888";

	try {
	    ResultSet schoolsRS = null;

	    schoolBuffer = new StringBuffer();

	    query = "select distinct case when position(' ' in btrim(spschool)) > 0 then substr( btrim(spschool), 1, position(' ' in btrim(spschool))) else btrim(spschool) end as spschool, spsisflag, spname "+
		    "from sponsor where spyear = '"+year+"' and " +
		    "spdistrict like '"+district+"%' " +
		    "and spschool is not null and btrim(spschool) != '' ";

	    if (debug) {
		System.out.println("Getting schools : " + query);
	    }

	    schoolsRS = dlink.executeQuery(query, false);

	    if (schoolsRS.first()) {schoolsRS.beforeFirst();}

	    while (schoolsRS.next()) {
		if (debug) {System.out.println(
		    "Examing school " +
		    schoolsRS.getString("spschool").trim().toUpperCase()
		);}

		if (
		    schoolsRS.getString("spsisflag") != null &&
		    schoolsRS.getString("spsisflag").trim().equals("N")
		) {
		    if (debug) {System.out.println(
			"school with no sis flag" +
			schoolsRS.getString("spschool")
		    );}

		    // school 700 is never excluded from the calendar query
		    if (
			!StringUtil.scrub(
			    schoolsRS.getString("spschool")
			).equals("700")
		    ) {

			if (excludeSCH.length() < 1) {
			    excludeSCH = StringUtil.scrub(
				schoolsRS.getString("spschool")
			    );
			} else {
			    excludeSCH =
				excludeSCH + "," +
				StringUtil.scrub(
				    schoolsRS.getString("spschool")
				);
			}
		    }

		    sisflag = new spsisflagPrompt(
			schoolsRS.getString("spschool"),
			schoolsRS.getString("spname")
		    );
		    sisflag.setModal(true);
		    if (debug) {
			System.out.println("continueNoSIS " + continueNoSIS);
		    }

		    if (!continueNoSIS) {
			dispose();
			return false;
		    } else {continue;}
		}

		//bypass school 700
		if (schoolsRS.getString("spschool").trim().equals("700")) {
		    include700 = true;
		} else {
		    schoolBuffer.append("'" + schoolsRS.getString("spschool").trim().toUpperCase() + "',");
		    if (debug) {System.out.println("Adding school " + schoolsRS.getString("spschool").trim().toUpperCase());}
		}
	    }

	    if (schoolBuffer.length() > 0) {schoolBuffer.deleteCharAt(schoolBuffer.length()-1);}
	    schoolsRS.close();

	    ResultSet datesRS = null;

	    if (m.getJDBCVersion().equals("7.0")) {
		query = "set datestyle to sql; " +
			"select distinct on ( clcode ) " +
			"case when clstart is null then ' ' else to_char(clstart,'MM/dd/yyyy') end as clstart, " +
			"case when clstart is null then '' else to_char(clstart,'mmddyyyy') end as start, " +
			"case when clend is null then ' ' else to_char(clend,'MM/dd/yyyy') end as clend, " +
			"case when clend is null then '' else to_char(clend,'mmddyyyy') end as end, " +
			"case when clschool is null or btrim(clschool) = '' or " +
			"(case when position( ' ' in btrim(clschool) ) > 0 then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) not in (" + schoolBuffer.toString().trim() + ") then 'DEF' " +
			"else (case when position( ' ' in btrim(clschool) ) > 0 " +
			"then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) end as clschool, " +

			"case when clgrpk = 'Y' then '24#' else '#' end as pk, " +
			"case when clgrpkse = 'Y' then '20#' else '#' end as pkse, " +
			"case when clgrpkinf = 'Y' then '15#' else '#' end as pkinf, " +
			"case when clgrse = 'Y' then '35#' else '#' end as se, " +
			"case when clgr0 = 'Y' then '25#' else '#' end as kind, " +
			"case when clgr1 = 'Y' then '01#' else '#' end as one, " +
			"case when clgr2 = 'Y' then '02#' else '#' end as two, " +
			"case when clgr3 = 'Y' then '03#' else '#' end as three, " +
			"case when clgr4 = 'Y' then '04#' else '#' end as four, " +
			"case when clgr5 = 'Y' then '05#' else '#' end as five, " +
			"case when clgr6 = 'Y' then '06#' else '#' end as six, " +
			"case when clgr7 = 'Y' then '07#' else '#' end as seven, " +
			"case when clgr8 = 'Y' then '08#' else '#' end as eight, " +
			"case when clgr9 = 'Y' then '09#' else '#' end as nine, " +
			"case when clgr10 = 'Y' then '10#' else '#' end as ten, " +
			"case when clgr11 = 'Y' then '11#' else '#' end as eleven, " +
			"case when clgr12 = 'Y' then '12#' else '#' end as twelve, " +

			"clcode from calendar " +
			"where cldistrict like '"+district+"%' " +
			"and clyear = '" + year + "' " +
			"and cltype = '10' and " +
			"( clcode is not null and btrim(clcode) != '' and " +
			"clcode != '999' ) " +
			"and clschool not in (" +
			com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(excludeSCH) +
			"); set datestyle to iso";
	    } else { // other JDBC versions
		query = " select distinct on ( clcode ) " +
			"case when clstart is null then ' ' else to_char(clstart,'MM/dd/yyyy') end as clstart, " +
			"case when clstart is null then '' else to_char(clstart,'mmddyyyy') end as start, " +
			"case when clend is null then ' ' else to_char(clend,'MM/dd/yyyy') end as clend, " +
			"case when clend is null then '' else to_char(clend,'mmddyyyy') end as end, " +
			"case when clschool is null or btrim(clschool) = '' or " +
			"(case when position( ' ' in btrim(clschool) ) > 0 then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) not in (" + schoolBuffer.toString().trim() + ") then 'DEF' " +
			"else (case when position( ' ' in btrim(clschool) ) > 0 " +
			"then substr( btrim(clschool), 1, position(' ' in btrim(clschool)) ) " +
			"else btrim(clschool) end) end as clschool, " +

			"case when clgrpk = 'Y' then '24#' else '#' end as pk, " +
			"case when clgrpkse = 'Y' then '20#' else '#' end as pkse, " +
			"case when clgrpkinf = 'Y' then '15#' else '#' end as pkinf, " +
			"case when clgrse = 'Y' then '35#' else '#' end as se, " +
			"case when clgr0 = 'Y' then '25#' else '#' end as kind, " +
			"case when clgr1 = 'Y' then '01#' else '#' end as one, " +
			"case when clgr2 = 'Y' then '02#' else '#' end as two, " +
			"case when clgr3 = 'Y' then '03#' else '#' end as three, " +
			"case when clgr4 = 'Y' then '04#' else '#' end as four, " +
			"case when clgr5 = 'Y' then '05#' else '#' end as five, " +
			"case when clgr6 = 'Y' then '06#' else '#' end as six, " +
			"case when clgr7 = 'Y' then '07#' else '#' end as seven, " +
			"case when clgr8 = 'Y' then '08#' else '#' end as eight, " +
			"case when clgr9 = 'Y' then '09#' else '#' end as nine, " +
			"case when clgr10 = 'Y' then '10#' else '#' end as ten, " +
			"case when clgr11 = 'Y' then '11#' else '#' end as eleven, " +
			"case when clgr12 = 'Y' then '12#' else '#' end as twelve, " +

			"clcode from calendar " +
			"where cldistrict like '"+district+"%' " +
			"and clyear = '" + year + "' " +
			"and cltype = '10' and " +
			"( clcode is not null and btrim(clcode) != '' and " +
			"clcode != '999' ) " +
			"and clschool not in (" +
			com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(excludeSCH) +
			") ";
	    }

	    if (debug) {System.out.println(query);}

	    datesRS = dlink.executeQuery(query, false);
	    datesRS.last();
	    int size = datesRS.getRow();
	    datesRS.beforeFirst();
	    if (debug) {System.out.println("size: " + size);}

	    if (size < 1) { // there is no calendar data
		if (sisprogressBar != null) {sisprogressBar.dispose();}

		    javax.swing.JOptionPane.showMessageDialog(
			sisprogressBar,
			"<html><b>No Calendar data present!</b>" +
			"<br>SIS file cannot be created without calendar data." +
			"<br>This program will exit.</html>",
			"CRITICAL SETUP ERROR",
			javax.swing.JOptionPane.ERROR_MESSAGE
		    );

		    datesRS.close();
		    dispose();
	    } else {
		Vector theDates = null;
		boolean haveDefault = false;

		while (datesRS.next()) {
		    theDates = new Vector(4);

		    theDates.add(datesRS.getString("clschool").trim().toUpperCase());
		    if (datesRS.getString("clschool").trim().equalsIgnoreCase("DEF")) {haveDefault = true;}

	    	    theDates.add(
	    	    datesRS.getString("pk") +
	    	    datesRS.getString("pkse") +
	    	    datesRS.getString("pkinf") +
	    	    datesRS.getString("se") +
	    	    datesRS.getString("kind") +
	    	    datesRS.getString("one") +
	    	    datesRS.getString("two") +
	    	    datesRS.getString("three") +
	    	    datesRS.getString("four") +
	    	    datesRS.getString("five") +
	    	    datesRS.getString("six") +
	    	    datesRS.getString("seven") +
	    	    datesRS.getString("eight") +
	    	    datesRS.getString("nine") +
	    	    datesRS.getString("ten") +
	    	    datesRS.getString("eleven") +
	    	    datesRS.getString("twelve")
	    	    );
		    theDates.add(datesRS.getString("start"));
		    theDates.add(datesRS.getString("end"));

		    entryExitDatesByCalCode_hmp.put(
			datesRS.getString("clcode").trim(),
			theDates
		    );
		}

		if (!haveDefault) {
		    if (sisprogressBar != null) {
		    	sisprogressBar.setVisible(false);
		    	sisprogressBar.dispose();
		    }

		    javax.swing.JOptionPane.showMessageDialog(
			sisprogressBar,
			"<html><b>Cannot establish Default Calendar!</b>" +
			"<br>SIS file cannot be created without calendar data." +
			"<br>This program will exit.</html>",
			"CRITICAL SETUP ERROR",
			javax.swing.JOptionPane.ERROR_MESSAGE
		    );

		    datesRS.close();
		    dispose();
		}

	    }

	    if (debug) {
		Iterator it = entryExitDatesByCalCode_hmp.keySet().iterator();
		String key;
		while (it.hasNext()){
		    key = it.next().toString().trim();
		    System.out.print("Key: " + key);
		    Vector tmp = (Vector) entryExitDatesByCalCode_hmp.get(key);
		    System.out.print("  School: " + tmp.get(0));
		    System.out.print("  Grades: " + tmp.get(1));
		    System.out.print("  Start: " + tmp.get(2));
		    System.out.println("  End: " + tmp.get(3));
		}
	    }

	    datesRS.close();

	} catch (SQLException e) {
	    e.printStackTrace();
	    System.out.println("Error getting school dates:\n" + e.getMessage());
	    System.out.println("<QUERY> " + query);

	    if (sisprogressBar != null) {
		sisprogressBar.setVisible(false);
		sisprogressBar.dispose();
	    }

	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"<html><b>Cannot establish School start/end dates!</b>" +
		"<br>SIS file cannot be created without start/end dates." +
		"<br>This program will exit.</html>",
		"CRITICAL SETUP ERROR",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );

	    dispose();
	    dispose();

	}

	if (include700) {schoolBuffer.append(",'700'");}
	return true;
    }

    private boolean isafterAsOfDate(String edate) {
	if (debug) {System.out.println("isafterAsOfDate:" + edate + ":");}
	if (edate.trim().equals("")) {return false;}

	try {
	    return df.parse(edate).after(AS_OF_DATE);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isafterAsOfDate method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	    return false;
	}
    }

    private boolean isbeforeSIX_ONE(String edate) {

	Date c1 = new Date();
	try {
	    c1 = df.parse(edate);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isbeforeSIX_ONE method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	}

	if (debug) {
	    System.out.println("-----------------------------");
	    System.out.println("Using : " + df.format(SIX_ONE_DATE));
	    System.out.println("isbeforeSIX_ONE: " + edate);
	    System.out.println("after:" + df.format(c1));
	    System.out.println("answer:" + c1.before(SIX_ONE_DATE));
	    System.out.println("-----------------------------");
	}

	boolean result = c1.before(SIX_ONE_DATE);
	c1 = null;
	return result;
    }

    private boolean isbeforeNINE_ONE(String edate) {

	Date c1 = new Date();
	try {
	    c1 = df.parse(edate);

	} catch(ParseException pe) {
	    pe.printStackTrace();
	    javax.swing.JOptionPane.showMessageDialog(
		this,
		"Failed to Parse date in isbeforeNINE_ONE method.\n" + pe,
		"Date Parse Error",
		javax.swing.JOptionPane.ERROR_MESSAGE
	    );
	}

	if (debug) {
	    System.out.println("isbeforeNINE_ONE: " + edate);
	}

	boolean result = c1.before(NINE_ONE_DATE);
	c1 = null;
	return result;

    }

    private String getStartDate(String calendarCode) {
	if (debug) {System.out.println("calendarCode in getStartDate: " + calendarCode);}
	tempVector = (Vector) entryExitDatesByCalCode_hmp.get(calendarCode);
	if (tempVector != null)
	    return tempVector.get(2).toString().trim();
	else return "";
    }

    private String getEndDate(String calendarCode) {
	if (debug) {System.out.println("calendarCode in getEndDate: " + calendarCode);}
	tempVector = (Vector) entryExitDatesByCalCode_hmp.get(calendarCode);
	if (tempVector != null)
	    return tempVector.get(3).toString().trim();
	else return "";
    }

    private boolean getFailCodes() {
	Vector failCodes_vtr = mr.getVector("fail_code");

	for (int i = 0; i < failCodes_vtr.size(); i ++) {
	    String tmp = failCodes_vtr.get(i).toString();

	    if (tmp.trim().equals("") || tmp == null) {continue;}

	    StringTokenizer tk1 = new StringTokenizer(tmp);

	    failCodes_hmp.put(tk1.nextToken(), tk1.nextToken());
	}

	if (debug) {
	    Iterator it = failCodes_hmp.keySet().iterator();
	    String key;

	    while (it.hasNext()){
		key = it.next().toString();

		System.out.print("failCode key:" + key);
		key = failCodes_hmp.get(key).toString();
		System.out.print(" " + key + " ");
	    }
	    System.out.println();
	}

	return (failCodes_hmp.size() > 0);
    }

    private boolean getLeaveCodes() {

	/**
	* Get LEAVE Types from the leave_codes list
	*/

	Vector leaveCodes = new Vector(1, 1);
	leaveCodes = mr.getVector("leave_codes");

	int len = leaveCodes.size();

	lvCodesArray = new String[len][3];

	for (int i = 0; i < len; i++) {

	    String tmp = leaveCodes.get(i).toString();

	    if (tmp.length() > 8) {

		lvCodesArray[i][0] = tmp.substring(0,2);
		if (debug) {System.out.print(lvCodesArray[i][0] + ":");}

		lvCodesArray[i][1] = tmp.substring(3,5);
		if (debug) {System.out.print(lvCodesArray[i][1] + ":");}

		lvCodesArray[i][2] = tmp.substring(6,7);
		if (debug) {System.out.println(lvCodesArray[i][2] + ":");}

		if (LeaveCodes.equals("")) {
		    LeaveCodes = "'" + tmp.substring(0,2) + "'";
		} else {
		    LeaveCodes = LeaveCodes + ", '" + tmp.substring(0,2) + "'";
		}
	    }
	}

	return (leaveCodes.size() > 1);
    }

    private boolean getEntryCodes() {

	/**
	* Get ENTRY Types
	*/

	Vector entryCodes = new Vector(1, 1);
	entryCodes = mr.getVector("entry_codes");

	int len = entryCodes.size();

	entryCodesArray = new String[len][2];

	for (int i = 0; i < len; i++) {

	    String tmp = entryCodes.get(i).toString();

	    if (tmp.length() > 4) {

		entryCodesArray[i][0] = tmp.substring(0,2);
		if (debug) {System.out.print(":" + entryCodesArray[i][0] + ":");}

		entryCodesArray[i][1] = tmp.substring(3,5);
		if (debug) {System.out.println(":" + entryCodesArray[i][1] + ":");}

		if (EntryCodes.equals("")) {
		    EntryCodes = "'" + tmp.substring(0,2) + "'";
		} else {
		    EntryCodes = EntryCodes + ", '" + tmp.substring(0,2) + "'";
		}
	    }
	}

	return (entryCodes.size() > 1);
    }

    private void printHomelessErr() {
	JTable myTable = new JTable(lunch_homelessV, lunch_homelessH);

	String title = "Homeless & Migrant Students without LU1",
	    subTitle = "",
	    district = districtCBX.getSelectedItem().toString(),
	    year = yearCBX.getSelectedItem().toString();

	try {
	    new miscPrintJasperReport(myTable, 1,
		    title, subTitle, district, year, "", getVersion(), "", "", "",
		    "", 8, 8);
	} catch (Exception e2) {
	    e2.printStackTrace();
	}
    }

    private String getCalendarCode(String school, String grade) {
	if ("T9".equals(grade)) {grade = "09";}

	if (debug) {
	    System.out.println("\n<create> school=" + school + " grade=" + grade);
	}

	Iterator itr;
	String key = "  ", cal700 = "";

	Vector tempV;

	if (
	    school == null || grade == null ||
	    school.equals("") || grade.equals("")
	) {return key;}

	if (grade.length() > 2) {grade = grade.substring(0, 2);}

	itr = entryExitDatesByCalCode_hmp.keySet().iterator();
	tempV = null;
	boolean foundCalCode = false;

	while (itr.hasNext()) {
	    key = itr.next().toString();
	    tempV = (Vector) entryExitDatesByCalCode_hmp.get(key);
	    if (debug) {
		System.out.println(
		    "--<calcompare> key=" +
		    key + " school=" + tempV.get(0).toString() +
		    ":" + school + " grade=" + tempV.get(1).toString() +
		    ":" + grade
		);
	    }

	    if (
		tempV.get(0).toString().equals("700") ||
		tempV.get(0).toString().equals("DEF")
	    ) {
		cal700 = key;
	    }

	    if (!tempV.get(0).toString().equals(school)) {
		continue;
	    }
	    if (tempV.get(1).toString().indexOf(grade) > -1) {
		foundCalCode = true;
		break;
	    }
	}

	if (!foundCalCode) {
	    itr = entryExitDatesByCalCode_hmp.keySet().iterator();
	    tempV = null;
	    key = "   ";

	    while (itr.hasNext()) {
		key = itr.next().toString();
		tempV = (Vector) entryExitDatesByCalCode_hmp.get(key);
		if (debug) {
		    System.out.println(
			"++<calcompare> key=" +
			key + " school=" +
			tempV.get(0).toString() +
			":" + school + " grade=" +
			tempV.get(1).toString() +
			":" + grade
		    );
		}

		if (
		    tempV.get(0).toString().equals("700") ||
		    tempV.get(0).toString().equals("DEF")
		) {
		    cal700 = key;
		}

		if (!tempV.get(0).toString().equalsIgnoreCase("DEF")) {
		    continue;
		}
		if (tempV.get(1).toString().indexOf(grade) > -1) {
		    foundCalCode = true;
		    break;
		}
	   }
	}

	return (foundCalCode ? key : cal700);

    } // getCalendarCode

} /* class siSISState extends JFrame
	implements Runnable
*/
