package pams.stumaster;

import PamsCoreLib.grades.grGpaUtility;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import javax.swing.JFrame;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

public class stLaGearup extends JFrame
	implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {

	private DataLink dlink;
	boolean criticalErrorBool;
	boolean debugBool;
	ResultSet swRS;
	boolean switchesreadBool;
	Master master;
	String userDistS;
	String userYearS;
	showDialog myDialog;

	//counts a student's OSS discipline records within the given date range
	public String getOSS(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		// This returns "0" when no rows match or when the query fails, so a failure looks the same
		// as a clean record.
		String OSS="0";

		// The bus flag picks the action code. 'Y' or 'y' counts rows with code 08 in any of the
		// four action slots, and any other value counts code 09. Both date bounds are inclusive
		// and are passed as MM/DD/YYYY text.
		String ossquery=" SELECT disidno FROM discipline " +
			"WHERE didistrict=? AND dischool=? AND disidno=? AND digrade=? AND (discipline.diofromdate>= to_date(?,'MM/DD/YYYY') and discipline.diofromdate<= to_date(?,'MM/DD/YYYY')) AND (discipline.diotodate is not null) "+
			"AND (case when dibus in (\'Y\',\'y\') then (\'08\' in (diadact1,diadact2,diadact3,diadact4)) " +
			"else (\'09\' in (diadact1,diadact2,diadact3,diadact4)) end) ";
		PreparedStatement ossPS=null;
		ResultSet rs=null;
		try{

			ossPS=dlink.prepareStatement(ossquery,false);
			ossPS.setString(1,indistS); ossPS.setString(2,inschS); ossPS.setString(3,sidno);ossPS.setString(4,gd);
			ossPS.setString(5,fromDateS);
			ossPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("query to check for OSS discipline records is:  "+ossPS.toString());
			}

			rs = ossPS.executeQuery(); //can just use rs now to get the counts

			// The row count comes from jumping to the last row and reading its position, so the
			// result set has to be scrollable. A student can have several OSS events in the range,
			// and each matching row counts once.
			if(rs!=null && rs.first()) { //more than one OSS event possible during the date range
				try{
					rs.last();
					int count=rs.getRow();
					OSS=String.valueOf(count);
				} catch(Exception getdiscosscnt){
					System.out.println("OSS exception getdiscosscnt is:  "+getdiscosscnt.toString());
				}
			} else OSS="0";

		}  catch (Exception ex) {
			if (ex != null) {
				String message3="No OSS records for student, "+stuName+": "+sidno;
				message3="SQL Exception in getting OSS records: "+ex.getMessage();
				System.out.println(message3);

			}
		}
		return OSS;
	}
	//------------------------------------------------------------------------
	public String getISS(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		String ISS="0";

		// This filters on difromdate/ditodate, where the OSS query uses diofromdate/diotodate.
		// With bus 'Y'/'y' it counts codes 09 or 10, otherwise codes 10 or 11.
		String issquery="SELECT disidno FROM discipline " +
			"WHERE didistrict = ? AND dischool = ? AND disidno=? AND digrade=? AND (discipline.difromdate>= to_date(?,'MM/DD/YYYY') and discipline.difromdate<= to_date(?,'MM/DD/YYYY')) AND (discipline.ditodate is not null) "+
			"AND  " +
			"(case when dibus in (\'Y\',\'y\') then ((\'09\' in (diadact1,diadact2,diadact3,diadact4)) or (\'10\' in (diadact1,diadact2,diadact3,diadact4))) " +
			"else ((\'10\' in (diadact1,diadact2,diadact3,diadact4)) or (\'11\' in (diadact1,diadact2,diadact3,diadact4))) end)";

		PreparedStatement issPS=null;
		ResultSet rs=null;
		try{

			issPS=dlink.prepareStatement(issquery,false);
			issPS.setString(1,indistS); issPS.setString(2,inschS); issPS.setString(3,sidno);issPS.setString(4,gd);
			issPS.setString(5,fromDateS); issPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("ISS query to check for discipline records is:  "+issPS.toString());
			}

			rs = issPS.executeQuery(); //can just use rs now to get the counts
			try{
				// last() is false on an empty result, so ISS keeps its "0" default.
				if(rs!=null && rs.last()) {
					int count=rs.getRow();
					ISS=String.valueOf(count);
				}
			} catch(Exception getdiscosscnt){
				System.out.println("OSS exception getdiscosscnt is:  "+getdiscosscnt.toString());
			}

		}  catch (Exception ex) {
			if (ex != null) {
				String message3="No ISS records for student, "+stuName+": "+sidno;
				message3+="SQL Exception in getting ISS records: "+ex.getMessage();
				System.out.println(message3);
			}
		}
		return ISS;
	}
	//------------------------------------------------------------------------
	public String getExpulsions(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		// This stays "" only when the query throws. No matches give "0". Matches give the count
		// plus each trimmed description, for example 2 rows "Fight" and "Theft" give "2 : Fight;
		// Theft; ".
		String Expulsions="";

		// A row counts when disisaction contains a 3 anywhere in its text. Rows come back in
		// expulsion-date order, so the descriptions keep that order.
		String expS="SELECT disidno, disisincdesc FROM discipline " +
			"WHERE didistrict=? AND dischool=? AND disidno=? AND digrade=? AND " +
			"(diexphdate>=to_date(?,'MM/DD/YYYY') AND diexphdate<=to_date(?,'MM/DD/YYYY')) AND " +
			"disisaction like \'%3%\' order by diexphdate";
		PreparedStatement expPS=null;
		ResultSet rs=null;
		try{

			expPS=dlink.prepareStatement(expS,false);
			expPS.setString(1,indistS); expPS.setString(2,inschS); expPS.setString(3,sidno);expPS.setString(4,gd);
			expPS.setString(5,fromDateS); expPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("EXP query to check for discipline records is:  "+expPS.toString());
			}

			rs = expPS.executeQuery(); //used for both the count and the descriptions

			if(rs!=null && rs.first()) { //is there one
				try{
//record the number, and the summarized descs
					int count=0; //to also count how many...
					String descS="";
					do {
						count++;
						String dS=rs.getString("disisincdesc");
						// A null description adds an empty entry, so "; " is still appended and
						// the count still includes that row.
						if(dS==null) dS="";dS=dS.trim();
						descS+=dS+"; ";
					}while(rs.next());

					Expulsions=String.valueOf(count);
					Expulsions+=" : "+descS;

				} catch(Exception getdiscexpcnt){
					System.out.println("OSS exception getdiscexpcnt is:  "+getdiscexpcnt.toString());
				}
			} else Expulsions="0";

		}  catch (Exception ex) {
			if (ex != null) {

				String message3="SQL Exception in getting Expulsions records: "+ex.getMessage();
				System.out.println(message3);

			}
		}
		return Expulsions;
	}
	//-----------------------------------------------------------------------------
String getGPAs(String sidno, Container inpane, String indistS, String inschS, String instugdS, String typetogetS, String schoolDateS) {
	String rgpaS="0.000"; //default return value
	String gpatypeS="";

	// The switch rows are read once per run and shared by every student. The GPA and schedule type
	// lookups below scan that cached result set.
	if(!switchesreadBool) {
		readswitches(inpane);
	}

	try{
		if(swRS!=null && swRS.first()) {

//the switches are needed to get the gpa type
			gpatypeS=getgpatype(indistS, inschS, instugdS);
			if(gpatypeS.equals("")) {
				System.out.println("No gpa type was found for sidno:  "+sidno);
				System.out.println("Dist:  "+indistS+", school:  "+inschS+", gd:  "+instugdS);
			}

		}
	} catch(Exception testswitchfortypes) {
		System.out.println("exception testswitchfortypes is:  "+testswitchfortypes.toString());
	}

	String gpafldS="";

	getschedtype(indistS, inschS, instugdS);

	grGpaUtility gu = new grGpaUtility();

	try {
		// An exception here is only printed, and the GPA is still requested from the utility after
		// it.
		gu.setStudent(new PCLDataLink(Master.getConnection()),
			indistS, inschS, userYearS, sidno, schoolDateS);
	} catch (Exception primeit) {
		primeit.printStackTrace();
	}

	if(typetogetS.equals("seme1")) {
		rgpaS = gu.getSemesterGpa(1);
	} else if (typetogetS.equals("cumm")) {
		rgpaS = gu.getCurYearCumGpa(2); //cumulative
	} else {
		gu = null;
		return "0.000";
	}

	gu = null;
	if (rgpaS == null) rgpaS = "";
	rgpaS = rgpaS.trim();

	if(rgpaS.equals("")) rgpaS="0.000";
	return rgpaS;
}
	//------------------------------------------------------
	private String calc_finals_on(String district, String school, String grade) {
		String sql = "";
		String calcOn = "";

		//quotes are doubled so the values stay inside their SQL literals
		sql = "select swrcfinalgpa from switches where swyear ='" + String.valueOf(userYearS).replace("'", "''") + "'" +
				" and swdistrict ='" + String.valueOf(district).replace("'", "''") + "'" +
				" and swschool ='" + String.valueOf(school).replace("'", "''") + "'" +
				" and (to_number(swrcgdfrom,'00') <='" + String.valueOf(grade).replace("'", "''") + "'" +
				" and to_number(swrcgdthru,'00') >='" + String.valueOf(grade).replace("'", "''") + "')" +
				" and swrectype ='04'";

		try {
			ResultSet rs = dlink.executeQuery(sql,false);
			// Only the first matching 04 row is used. String.valueOf turns a null column into the
			// text "null", which is then mapped back to "".
			if(rs.first()) {
				String value = String.valueOf(rs.getString("swrcfinalgpa")).trim();
				if(value.equals("null")) {
					value = "";
				}
				calcOn = value;
			}
		} catch(SQLException sqle) {
			sqle.printStackTrace();
		}

		return calcOn;
	}
	//---------------------------------------------
	public String formatGPA(String value) {

		DecimalFormat dFormat = new DecimalFormat("0.0000"); // 0.XXXX format
		try {
			float gpa = Float.parseFloat(value);
			// Adding 0.0005 and then cutting to three decimals rounds half up. For example, 3.4567
			// becomes 3.4572, which is cut to "3.457", and 2.9996 becomes 3.0001, which gives
			// "3.000". Float precision can still shift values that sit right on a boundary.
			gpa += 0.0005F; //so that truncating to 3 decimals rounds half up
			value = dFormat.format(gpa);

			// make sure that only 3 digits after the decimal point

			if (value.length() > value.indexOf(".") + 4)
				value = value.substring(0, value.indexOf(".") + 4);

		} catch (NumberFormatException ne) {
			// Text that is not a number gives "0.000", the same default used by the GPA lookups.
			value = "0.000"; //default return
		}
		return value;
	}
	//------------------------------------------------------------------
	void readswitches(Container inpane) {
		// switchesreadBool is set at the end even when the read fails or finds nothing. After the
		// first attempt the read is never retried; criticalErrorBool records the failure instead.
		if(switchesreadBool) return;

		try{//this should be done once per run

			String swreadS="select swdistrict,swschool,swrectype,swgpschedtype,"+
				"swgpgdfrom,swgpgdthru,swrcgpatype,swrcgdfrom,swrcgdthru, "+
				"swgp1fromdate,swgp1thrudate,swgp2fromdate,swgp2thrudate,swgp3fromdate,swgp3thrudate,swgp4fromdate,swgp4thrudate,"+
				"swgp5fromdate,swgp5thrudate,swgp6fromdate ,swgp6thrudate,swgp7fromdate,swgp7thrudate,swgp8fromdate,swgp8thrudate "+
				"from switches where swyear=? and swdistrict = ? and ("
				+"(swrectype='03' and swgpgdfrom is not null and swgpgdfrom <> '') or " //get both types of records
				+"(swrectype='04' and swrcgdfrom is not null and swrcgdfrom <>'')) "

				+"order by swdistrict,swschool,swrectype,swgpgdfrom,swrcgdfrom";

			PreparedStatement swPS=null;
			swPS=dlink.prepareStatement(swreadS,false);
			swPS.setString(1,userYearS);
			swPS.setString(2,userDistS);
			if(debugBool) {
				System.out.println("query to read switches is:  "+swPS.toString());
			}

			swRS=swPS.executeQuery();

		} catch(Exception readswitcheserr) {
			criticalErrorBool=true;
			System.out.println("in method 'readswitches()', exception 'readswitcheserr' is:  "+readswitcheserr.toString());
		}

		try{
			// With no switch rows, a dialog is shown and criticalErrorBool is set. The lookups
			// then return "".
			if(swRS!=null && swRS.first())
				; //has at least 1 switch record
			else{
				criticalErrorBool=true;
				myDialog=new showDialog(inpane,
					"\nNo switches were found for year:  "+userYearS+"\n\n"+
					"Unable to get the schedule type and gpa type.\n\n"+
					"Contact your SIS Coordinator to verify your sponsor\n"+
					"file switch settings.\n\n"+
					"You should have both a schedule type set (6 or 9 week\n"+
					"standard, or 4X4), and a GPA type (AB, or AL, or NB,\n"+
					"or NL).\n\n"+
					"These are required to gather the students` course and\n"+
					"gpa information.\n"
				,true);
			}
		} catch(Exception testforswrecs) {
			criticalErrorBool=true;
			System.out.println("in method 'readswitches()', exception 'testforswrecs' is:  "+testforswrecs.toString());
			myDialog=new showDialog(inpane,
				"Problem testing for switch records for year:  "+userYearS+"\n\n"+
				"Unable to get the schedule type and gpa type.\n\n"+
				"ERROR\n\n"+testforswrecs.toString()
				,true);
		}

		switchesreadBool=true;
		return;
	}
	//------------------------------------------------------------------
	String getschedtype(String studistS, String stuschS, String stugdS) {
		String retschedtypeS="";
		try{
			// This rewinds the shared result set and scans it from the start on every call, so the
			// cursor position is not kept between calls.
			if(swRS!=null && swRS.first()) {
				int stugdI=Functions.atoi(stugdS);
				do {
					String rectypeS=swRS.getString("swrectype");
					if(rectypeS==null)rectypeS=""; rectypeS=rectypeS.trim();
					if( rectypeS.equals("03") ) {

						String swdistS=swRS.getString("swdistrict");
						if(swdistS==null) swdistS=""; swdistS=swdistS.trim();
						if( swdistS.equals(studistS) ) {
						String swschS=swRS.getString("swschool");
						if(swschS==null) swschS=""; swschS=swschS.trim();
						if( swschS.equals(stuschS) ) {

							String swgdfS=swRS.getString("swgpgdfrom");
							if(swgdfS==null)swgdfS=""; swgdfS=swgdfS.trim();

							if( !swgdfS.equals("") ) {

								String swgdtS=swRS.getString("swgpgdthru");
								if(swgdtS==null) swgdtS=""; swgdtS=swgdtS.trim();

								if(!swgdtS.equals("") ) {

									// -2 is the starting value if atoi throws. The range check is
									// inclusive at both ends, so a grade 9 student matches a row
									// for grades 09 through 12.
									int swgdfI=-2; int swgdtI=-2;
									try{
										swgdfI=Functions.atoi(swgdfS);
										swgdtI=Functions.atoi(swgdtS);

										// The first 03 row for the same district and school whose
										// range holds the grade supplies the schedule type. Rows
										// with a blank "from" or "thru" grade never match.
										if((stugdI>=swgdfI) && (stugdI<=swgdtI)) {
											retschedtypeS=swRS.getString("swgpschedtype");
											break;
										}
									} catch(Exception convswgds) {
										System.out.println("in method 'getschedtype', exception 'convswgds' is:  "+convswgds.toString());
									}
								}
							}
						}}
					}
				}while(swRS.next());
			}
		} catch(Exception getschedtypeerr) {
			System.out.println("in method 'getschedtype', exception 'getschedtypeerr' is:  "+getschedtypeerr.toString());
		}
		if(retschedtypeS==null) retschedtypeS="";
		retschedtypeS=retschedtypeS.trim();
		return retschedtypeS;
	}
	//------------------------------------------------------------------
	String getgpatype(String studistS, String stuschS, String stugdS) {
		String retgpatypeS="";
		try {
			if(swRS!=null && swRS.first()) {
				int stugdI=Functions.atoi(stugdS);
				do {
					String rectypeS=swRS.getString("swrectype");
					if(rectypeS==null)rectypeS=""; rectypeS=rectypeS.trim();
					if( rectypeS.equals("04") ) {
						String swdistS=swRS.getString("swdistrict");
						if(swdistS==null) swdistS=""; swdistS=swdistS.trim();
						if( swdistS.equals(studistS) ) { //studistS was passed in
						String swschS=swRS.getString("swschool");
						if(swschS==null) swschS=""; swschS=swschS.trim();
						if( swschS.equals(stuschS) ) {  //stuschS was passed in

							String swgdfS=swRS.getString("swrcgdfrom");
							if(swgdfS==null)swgdfS=""; swgdfS=swgdfS.trim();

							if( !swgdfS.equals("") ) {

								String swgdtS=swRS.getString("swrcgdthru");
								if(swgdtS==null) swgdtS=""; swgdtS=swgdtS.trim();

								if(!swgdtS.equals("") ) {

									int swgdfI=-2; int swgdtI=-2;
									try{
										swgdfI=Functions.atoi(swgdfS);
										swgdtI=Functions.atoi(swgdtS);

										// The first 04 row whose inclusive grade range holds the
										// student's grade supplies the GPA type. No match gives
										// "".
										if((stugdI>=swgdfI) && (stugdI<=swgdtI)) {
											retgpatypeS=swRS.getString("swrcgpatype");
											break;
										}
									} catch(Exception convswgds) {
										System.out.println("in method 'getgpatype', exception 'convswgds' is:  "+convswgds.toString());
									}
								}
							}
						}}
					}
				}while(swRS.next());
			}
		} catch(Exception getgpatypeerr) {
			System.out.println("in method 'getgpatype', exception 'getgpatypeerr' is:  "+getgpatypeerr.toString());

		}
		if(retgpatypeS==null) retgpatypeS="";
		retgpatypeS=retgpatypeS.trim();
		return retgpatypeS;
	}


}
