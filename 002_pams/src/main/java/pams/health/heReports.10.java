package pams.health;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.misc.MiscFunctions;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

public class heReports extends JFrame{

	public uJackSlider jackBar; //The slider object
	public boolean proceedB;


	private boolean USEDHHFILE;

	private Color white;
	private Color lgtyellow;
	private Color aqua;
	private Color lgtgreen;

	private seMisc spedMisc;

	//some variables used for reading in and translating
	//coded values into real values
	private String[][] race;

	private int rowCount;
	private ResultSet rs;
	private Vector headerV;
	private Vector tipsV;
	private int[] widths;
	private Color[] colors;

	private Vector dataV;

	private String GLOBALCONDITION;

	private boolean SHOWMEDICAID;

	private JLabel jlblNumRecs;

	private boolean DEBUG;
	private String prog;

  private void tableStudent(){

	String measured = "";
	String str = "";
	int counter = 0;

	headerV = new Vector(1,1);
	tipsV = new Vector(1,1);

	String stHeaders = "STUDENT NAME, HOMEROOM, SCHOOL, -, R, S, GR, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";
	String stTooltip = "STUDENT NAME, HOMEROOM, SCHOOL, -, RACE, SEX, GRADE, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";

	headerV = createTableHeaders(stHeaders,headerV);
	tipsV = createTableHeaders(stTooltip,tipsV);

	// The widths and colors arrays must each keep one entry per header column, 15 here. Adding a
	// column means changing the headers, tooltips, widths, colors and row elements together.
	widths = new int[]{182,91,50,15,15,15,20,90,70,90,126,105,119,90,35};
	colors = new Color[]{lgtyellow,	white,	white,	lgtyellow,	lgtyellow,	lgtyellow,	lgtyellow,	white,	lgtyellow,	white,	aqua,	aqua,	aqua,	aqua,	white};

	try{
		String nameS = "", schoolS = "", raceS = "", sexS = "", gradeS = "", dobS = "";
		String sidnoS = "", ssnS = "", gnameS = "", address1S = "", address2S = "", addressS = "";
		String cityS = "", phoneS = "";
		String totalS = "0";
		String homeroomS = "";
		String km = "";

		//some variables used for reading in and translating
		String raceVal;

		jlblNumRecs.setText("");
		dataV = new Vector(1,1);

	//loop through results
    int processingI = 0;
    // The do-while reads the current row before calling next(), so the cursor has to be positioned
    // on the first row before this method runs.
    do {
			processingI++;
			// The bar is refreshed every tenth row and on the last row, so it ends at rowCount
			// whether or not rowCount is a multiple of ten.
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			// proceedB is checked after the bar update, so a cancel stops before the current row
			// is added, and the rows built so far stay in dataV.
			if(proceedB == false){break;}

			// The last name gets a trailing comma here so the formatted name reads "Last, ...".
			// The guardian name below gets no comma and no null-to-empty conversion.
			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),			//no parm needed if only 1 cat
				makeString(rs.getString("stlname"))+",",			//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
			//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			homeroomS = makeString(rs.getString("sthomeroom"));
			gnameS = MiscFunctions.getFormattedName(rs.getString("stgmidname"),	//no parm needed if only 1 cat
				rs.getString("stglname"),			//1st cat = last name
			//comma always follows 1st cat
				rs.getString("stgsuffix"),			//no parm needed if only 1 cat
				rs.getString("stgfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			raceVal = "";
			raceS = makeString(rs.getString("stethnic"));		//race
			if(!raceS.equals(""))
			{
				// raceVal is computed but the row stores the raw code raceS.
				raceVal = transValue(race, raceS);	//get the race from the value passed in
			}

			sexS = makeString(rs.getString("stgender"));

			gradeS = makeString(rs.getString("stgrade"));
			dobS 	= makeString(rs.getString("stbirthdate"));

			sidnoS = makeString(rs.getString("stsidno"));
			ssnS 	= makeString(rs.getString("stssn"));
			ssnS = spedMisc.ssnFormat(ssnS);

			address1S = makeString(rs.getString("staddress1911"));
			address2S = makeString(rs.getString("staddress2911"));
			addressS = address1S + " " + address2S;

			//put all the city, state and zip together for formatting
			cityS = spedMisc.formatCityStateZip(rs.getString("stcity911"),
												rs.getString("ststate911"),
												rs.getString("stzip911"),
												rs.getString("stzip4911"));

			phoneS = MiscFunctions.getFormattedPhoneNumber(rs.getString("sthphone"),rs.getString("sthphone1"));//no parm needed if no fax

			String test = "";

			System.out.println("USE DHH FILE = " + USEDHHFILE);
			// Both lookups take the same file name from readDHHFileName. USEDHHFILE only picks
			// which reader parses it.
			if (USEDHHFILE) test = readDHHFile(makeString(rs.getString("stssn")),readDHHFileName());
			else			test = readUnisysFile(makeString(rs.getString("stssn")),readDHHFileName());
			System.out.println(test);

			km = "";
			// A non-empty lookup result marks the row with "*" in the "-" column. An empty result
			// leaves the column blank.
			if (test.equals("")) km = "";
			else km = "*";

			System.out.println("km = " + km);

			System.out.println("SHOW MEDICAID = " + SHOWMEDICAID);
			// With SHOWMEDICAID set, only marked students are counted and listed, so TOTAL numbers
			// listed rows, not rows read. Otherwise every row is listed.
			if (SHOWMEDICAID)
			{
				// only students found in the lookup file are listed
				if (km.equals("*"))
				{
 		    		// counter advances only for rows actually added, so the last row's TOTAL
 		    		// equals the record count shown below.
 		    		counter++;
 		    		totalS = "" + counter;

     			// Element order must match the headers, widths and colors arrays above: 15
     			// entries, with km in the "-" slot.
     			Vector rowV = new Vector(1,1);
    			rowV.addElement(nameS);
    			rowV.addElement(homeroomS);
    			rowV.addElement(schoolS);
    			rowV.addElement(km);
				rowV.addElement(raceS);
    			rowV.addElement(sexS);
    			rowV.addElement(gradeS);
    			rowV.addElement(ssnS);
    			rowV.addElement(sidnoS);
    			rowV.addElement(dobS);
    			rowV.addElement(gnameS);
    			rowV.addElement(addressS);
    			rowV.addElement(cityS);
    			rowV.addElement(phoneS);
    			rowV.addElement(totalS);
    			dataV.addElement(rowV);

				}
			}
			else
			{
 		    	counter++;
  		    	totalS = "" + counter;

 		    	Vector rowV = new Vector(1,1);
    			rowV.addElement(nameS);
    			rowV.addElement(homeroomS);
    			rowV.addElement(schoolS);
    			rowV.addElement(km);
				rowV.addElement(raceS);
    			rowV.addElement(sexS);
    			rowV.addElement(gradeS);
    			rowV.addElement(ssnS);
    			rowV.addElement(sidnoS);
    			rowV.addElement(dobS);
    			rowV.addElement(gnameS);
    			rowV.addElement(addressS);
    			rowV.addElement(cityS);
    			rowV.addElement(phoneS);
    			rowV.addElement(totalS);
    			dataV.addElement(rowV);
			}
    	}while(rs.next()); //while there are rows in the table

    	rs.close();
 		// If the loop was cancelled, this still reports only the rows built so far. When rowCount
 		// is 0 the text is forced to 0 even though the loop body ran once.
 		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Student Report: " + se.getMessage(); //error message on a pop-up window
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableStudentCondition(){

	String measured = "";
	String str = "";
	int counter = 0;

	headerV = new Vector(1,1);
	tipsV = new Vector(1,1);

	String stHeaders = "STUDENT NAME, HOMEROOM, CONDITION, SCHOOL, -, R, S, GR, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";
	String stTooltip = "STUDENT NAME, HOMEROOM, MEDICAL CONDITION, SCHOOL, -, RACE, SEX, GRADE, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";

	headerV = createTableHeaders(stHeaders,headerV);
	tipsV = createTableHeaders(stTooltip,tipsV);

	// 16 entries, matching the extra CONDITION column inserted third.
	widths = new int[]{182,91,91,56,14,14,14,21,77,56,70,126,105,119,91,35};
	colors = new Color[]{lgtyellow,	white,	white,	white,	lgtyellow,	lgtyellow,	lgtyellow,	lgtyellow,	white,	lgtyellow,	white,	aqua,	aqua,	aqua,	aqua,	white};

	try{
		String nameS = "", schoolS = "", raceS = "", sexS = "", gradeS = "", dobS = "";
		String sidnoS = "", ssnS = "", gnameS = "", address1S = "", address2S = "", addressS = "";
		String cityS = "", phoneS = "";
		String totalS = "0";
		String homeroomS = "";
		String km = "";

		//some variables used for reading in and translating
		String raceVal;

		dataV = new Vector(1,1);

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

 		    // Here every row is counted and listed, so TOTAL matches the rows read until a cancel.
 		    counter++;
   		    totalS = "" + counter;

			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),			//no parm needed if only 1 cat
				makeString(rs.getString("stlname"))+",",			//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
			//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			homeroomS = makeString(rs.getString("sthomeroom"));
			if (DEBUG) System.out.println(prog + "GLOBAL CONDITION = " + GLOBALCONDITION);

			gnameS = MiscFunctions.getFormattedName(rs.getString("stgmidname"),	//no parm needed if only 1 cat
				rs.getString("stglname"),			//1st cat = last name
			//comma always follows 1st cat
				rs.getString("stgsuffix"),			//no parm needed if only 1 cat
				rs.getString("stgfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			raceVal = "";
			raceS = makeString(rs.getString("stethnic"));		//race
			if(!raceS.equals("")) raceVal = transValue(race, raceS);

			sexS = makeString(rs.getString("stgender"));

			gradeS = makeString(rs.getString("stgrade"));
			dobS 	= makeString(rs.getString("stbirthdate"));

			sidnoS = makeString(rs.getString("stsidno"));
			ssnS 	= makeString(rs.getString("stssn"));
			ssnS = spedMisc.ssnFormat(ssnS);

			address1S = makeString(rs.getString("staddress1911"));
			address2S = makeString(rs.getString("staddress2911"));
			addressS = address1S + " " + address2S;

			//put all the city, state and zip together for formatting
			cityS = spedMisc.formatCityStateZip(rs.getString("stcity911"),
												rs.getString("ststate911"),
												rs.getString("stzip911"),
												rs.getString("stzip4911"));

			phoneS = MiscFunctions.getFormattedPhoneNumber(rs.getString("sthphone"),rs.getString("sthphone1"));//no parm needed if no fax

			// This report always uses the DHH reader, regardless of USEDHHFILE.
			String test = readDHHFile(makeString(rs.getString("stssn")),readDHHFileName());
			if (test.equals("")) km = "";
			else km = "*";

 		    Vector rowV = new Vector(1,1);
    		rowV.addElement(nameS);
    		rowV.addElement(homeroomS);
    		// The same GLOBALCONDITION value fills this column on every row. It is not read from
    		// the result set.
    		rowV.addElement(GLOBALCONDITION);
    		rowV.addElement(schoolS);
    		rowV.addElement(km);
			rowV.addElement(raceS);
    		rowV.addElement(sexS);
    		rowV.addElement(gradeS);
    		rowV.addElement(ssnS);
    		rowV.addElement(sidnoS);
    		rowV.addElement(dobS);
    		rowV.addElement(gnameS);
    		rowV.addElement(addressS);
    		rowV.addElement(cityS);
    		rowV.addElement(phoneS);
    		rowV.addElement(totalS);
    		dataV.addElement(rowV);

    	}while(rs.next()); //while there are rows in the table

    	rs.close();
 		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Student Report: " + se.getMessage(); //error message on a pop-up window
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Expects a leading "yyyy-mm-dd"-style string, 10 or more characters with separators at index 4
   * and 7, and returns "mm/dd/yyyy". For example, "2004-09-15" gives "09/15/2004". Null or shorter
   * input gives "", and any text after index 10 is dropped.
   */
  private String fixDate(String date){

	if (date == null) return "";
	if (date.length() < 10) return "";

	String year = date.substring(0,4);
	String mon = date.substring(5,7);
	String day = date.substring(8,10);
	date = mon + "/" + day + "/" + year;
	return date;
  }

  private void tableImmunization(){

	if (DEBUG) System.out.println(prog + "heReports/tableImmunixation/00 ");

	String measured = "";
	String str = "";
	int counter = 0;

	String stHeaders = "STUDENT NAME, SIDNO, DOB, SCHOOL, GR, HOMEROOM, VACCINE, EX, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, C, COMMENTS, TOTAL";
	String stTooltip = "STUDENT NAME, SIDNO, DATE OF BIRTH, SCHOOL, GRADE, HOMEROOM TEACHER, VACCINE TYPE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, TOTAL";

	headerV = new Vector(1,1);
	headerV = createTableHeaders(stHeaders,headerV);

	tipsV = new Vector(1,1);
	tipsV = createTableHeaders(stTooltip,tipsV);
	// 18 widths and colors, one for each immunization header column.
	widths = new int[]{150,60,75,50,30,80,60,25,75,75,75,75,75,75,75,15,140,35};
	colors = new Color[]{lgtyellow,	white,	white,	white,	white,	white,	lgtgreen,	white,	aqua,	aqua,	aqua,	aqua,	aqua,	aqua,	lgtgreen,	lgtgreen,	lgtyellow,	white};

	dataV = new Vector(1,1);

	try{
		String nameS = "", sidnoS = "", dob = "", schoolS = "", gradeS = "", homeroomS = "", vaccineS = "", exemptS = "", date1S = "", date2S = "", date3S = "", date4S = "";
		String date5S = "", date6S = "", duedateS = "", completeS = "", commentsS = "";
		String totalS = "0";

		String temp = "";

		jlblNumRecs.setText("");

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

 		    counter++;
			totalS = "" + counter;

			// Name parts come from the he* columns, while school, grade and birthdate come from
			// st* columns, so the query must return both.
			nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), //no parm needed if only 1 cat
				makeString( rs.getString("helname") ) + ",",	//1st cat = last name, used as single param if sole cat
				rs.getString("hesuffix"),			//no parm needed if only 1 cat
				//comma always follows 1st cat
				rs.getString("hefname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			sidnoS = makeString(rs.getString("hesidno"));

			dob = makeString(rs.getString("stbirthdate"));
			dob = fixDate(dob);

			gradeS = makeString(rs.getString("stgrade"));
			homeroomS = makeString(rs.getString("sthomeroom"));
			vaccineS = makeString(rs.getString("imvaccinetype"));
			exemptS = makeString(rs.getString("imexempt"));
			date1S = makeString(rs.getString("imdate1"));
			date1S = fixDate(date1S);
			date2S = makeString(rs.getString("imdate2"));
			date2S = fixDate(date2S);
			date3S = makeString(rs.getString("imdate3"));
			date3S = fixDate(date3S);
			date4S = makeString(rs.getString("imdate4"));
			date4S = fixDate(date4S);
			date5S = makeString(rs.getString("imdate5"));
			date5S = fixDate(date5S);
			date6S = makeString(rs.getString("imdate6"));
			date6S = fixDate(date6S);
			duedateS = makeString(rs.getString("imdatedue"));
			duedateS = fixDate(duedateS);
			completeS = makeString(rs.getString("imcomplete"));
			commentsS = makeString(rs.getString("imcomments"));

 		    Vector rowV = new Vector(1,1);
			rowV.addElement(nameS);
			rowV.addElement(sidnoS);
			rowV.addElement(dob);
			rowV.addElement(schoolS);
			rowV.addElement(gradeS);
			rowV.addElement(homeroomS);
			rowV.addElement(vaccineS);
			rowV.addElement(exemptS);
			rowV.addElement(date1S);
			rowV.addElement(date2S);
			rowV.addElement(date3S);
			rowV.addElement(date4S);
			rowV.addElement(date5S);
			rowV.addElement(date6S);
			rowV.addElement(duedateS);
			rowV.addElement(completeS);
			rowV.addElement(commentsS);
			rowV.addElement(totalS);

			dataV.addElement(rowV);

    	}while(rs.next()); //while there are rows in the table

		rs.close();
		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Immunization Report: " + se.getMessage(); //error message on a pop-up window
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableDelinquent(){

	if (DEBUG) System.out.println(prog + "heReports/tableDelingquent/00 ");

	String measured = "";
	String str = "";
	int counter = 0;

	String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, TOTAL";
	String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, TOTAL";

	headerV = new Vector(1,1);
	headerV = createTableHeaders(stHeaders,headerV);

	tipsV = new Vector(1,1);
	tipsV = createTableHeaders(stTooltip,tipsV);
	// 9 columns, matching the headers.
	widths = new int[]{210,56,56,56,70,140,70,70,35};
	colors = new Color[]{lgtyellow,	white,	white,	lgtgreen,	white,	aqua,	lgtyellow,	lgtyellow,	white};

	dataV = new Vector(1,1);

	try{
		String nameS = "", sidnoS = "", schoolS = "", gradeS = "", teacherS = "", bdateS = "";
		String totalS = "0", date1S = "", date2S = "", temp = "";

		jlblNumRecs.setText("");

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), //no parm needed if only 1 cat
				makeString( rs.getString("stlname") ) + ",",	//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
				//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));
			sidnoS = makeString(rs.getString("stsidno"));
			gradeS = makeString(rs.getString("stgrade"));
			teacherS = makeString(rs.getString("sthomeroom"));
			bdateS = makeString(rs.getString("stbirthdate"));
			// Columns 10 and 11 are read by position, so the select list order decides which two
			// dates end up here.
			date1S = makeString(rs.getString(10));
			date2S = makeString(rs.getString(11));

			// list students past their fourth birthday that are missing either date
			Date bdateD = rs.getDate("stbirthdate");
			int mm = bdateD.getMonth();
			int dd = bdateD.getDate();
			// getYear counts from 1900, and setYear takes the same base, so adding 4 keeps the
			// base consistent. A student born in 2015 gives getYear 115 and year4Bdate 119, which
			// is 2019.
			int yyyy = bdateD.getYear();
			// The copy starts from the current time of day and takes birth month, year and day.
			// Setting the day last lets a Feb 29 birthday roll over to Mar 1 in a non-leap fourth
			// year rather than being clamped.
			Date year4Bdate = new Date();
			year4Bdate.setMonth(mm);
			year4Bdate.setYear(yyyy+4);
			year4Bdate.setDate(dd);

			Date todayD = new Date();

			// A row is listed only when at least one of the two dates is blank and today is past
			// the fourth birthday. Younger students are skipped even with both dates missing.
			if (
				(date1S.equals("") || date2S.equals(""))
				&&
				todayD.after(year4Bdate)
			)
			{
 		    	counter++;
				totalS = "" + counter;


 		    	Vector rowV = new Vector(1,1);
				rowV.addElement(nameS);
				rowV.addElement(sidnoS);
				rowV.addElement(schoolS);
				rowV.addElement(gradeS);
				rowV.addElement(bdateS);
				rowV.addElement(teacherS);
				rowV.addElement(date1S);
				rowV.addElement(date2S);
				rowV.addElement(totalS);
				dataV.addElement(rowV);
			}

    	}while(rs.next()); //while there are rows in the table

		rs.close();
		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Immunization Report: " + se.getMessage(); //error message on a pop-up window
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  /**
   * Returns the current local date as "mm/dd/yyyy" with the month and day zero-padded. For
   * example, 5 March gives "03/05/" followed by the year.
   */
  private String getToday(){
    String returnDay = "";
    NumberFormat n = NumberFormat.getInstance( );
    Calendar today1 = Calendar.getInstance(); //today;
    // Calendar.MONTH is zero-based, hence the +1.
    int Month = today1.get (Calendar.MONTH)+1;
    int Day = today1.get (Calendar.DAY_OF_MONTH);
    int Year = today1.get (Calendar.YEAR);
    String stringMonth = String.valueOf(Month);
    if(Month<10){
      stringMonth="0"+String.valueOf(Month);
    }
    String stringDay = String.valueOf(Day);
    if(Day<10){
      stringDay="0"+String.valueOf(Day);
    }
    returnDay = stringMonth + "/" + stringDay + "/" + Year;
    return returnDay;
  }// end getToday

}// end heReport
