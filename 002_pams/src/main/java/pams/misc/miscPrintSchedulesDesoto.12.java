package pams.misc;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;

import pams.Master;

/**
 * Print schedules dialog.
 */

public class miscPrintSchedulesDesoto extends JDialog 
{

  DataLink dl=null;
  boolean selectingTeamBoxBool=false;
  String teamS="";
  PAMSComboBox fromSchoolC;
  PAMSComboBox toSchoolC;
  private Master master;
  private PAMSComboBox fromDistrictC;
  private PAMSComboBox toDistrictC;

  /** School number in use */
  public static String schoolNumberS="";

  private String print1;
  private String print2;
  private String print3;
  private String print4;

  public String mainName="";
  private String mainHRoomTea="";
  private String advisor="";
  private String counselor="";

  /** State ID of the current student */
  public static String mainSTATEID="";

  private boolean OrderBeenFilled=false;
  PAMSComboBox semeC;

  /** Semester to use - typically set to "02" in program. */
  public String useSemeS="02";

  boolean showlockerBool=true;

  String stuschS="";
  String studistS="";

  int lastpdI=0;
  int lastprtLocI=0;

  String myDistrictS="";
  String schoolYear="";

  class Document implements Printable  
  {
    /**
     * Reads the period from the text before the first "|"; no "|", a blank field or a non-number
     * all give 0.
     */
    int getcurrperiod(String Message)
    {
		int currpdI=0;
		try
		{
			int lnloc1I=Message.indexOf("|",0);
			if(lnloc1I>-1)
			{
				String currpdS=Message.substring(0,lnloc1I);
				if(currpdS==null) currpdS="";
				currpdS=currpdS.trim();
				if(currpdS.equals("")) currpdS="0";
				currpdI=Integer.parseInt(currpdS);
			}
		}
		catch(Exception extcurrpdex)
		{
			System.out.println("exception extcurrpdex is:  " + extcurrpdex);
			currpdI=0;
		}
		return currpdI;
    }
    
    /**
     * Draws the extra rows of a multi-period course under the line already printed, reusing
     * everything after the first "|" with later period numbers.
     */
    void printdups(String Message,String currsectS,int currpdI,int printLocI,Graphics2D g2d)
    {
		try
		{
			// Recorded before drawing so that even with no extra rows the caller learns where the
			// next line goes; each drawn row moves it down 10 units.
			lastprtLocI=printLocI;
			Vector lineinfoV=new Vector(1,1);
			lineinfoV=getresoinfo(currsectS,schoolYear,stuschS,studistS);
			
			String crsnameS="";
			String crsgdS="";
			String numperiodS="";
			int numperiodsI=0;

			try
			{
				numperiodS=lineinfoV.elementAt(0).toString();
				if(numperiodS==null) numperiodS="";
				numperiodS=numperiodS.trim();
				if(numperiodS.equals("")) numperiodS="0";
				// An empty or missing count becomes 0, which sends the code to the numperiods
				// fallback below.
				numperiodsI=Integer.parseInt(numperiodS);
				if(numperiodsI<0) numperiodsI=0;
				crsnameS=lineinfoV.elementAt(1).toString();
				if(crsnameS==null) crsnameS="";
				crsnameS=crsnameS.trim();
				crsgdS=lineinfoV.elementAt(2).toString();
				if(crsgdS==null) crsgdS="";
				crsgdS=crsgdS.trim();
			}
			catch(Exception getresoinfoex)
			{
				System.out.println("exception getresoinfoex is:  " + getresoinfoex);
			}
			
			// The resource count wins when positive; otherwise numperiods is asked from course and
			// grade, and anything under 1 is treated as a single period.
			if (numperiodsI < 1) {
			    numperiodsI=numperiods(crsnameS,crsgdS,myDistrictS);
			    if(numperiodsI<1) numperiodsI=1;
			}
			
			if(numperiodsI>1)
			{
				int nxtpdI=currpdI;
				// Starts at 1 because the caller has already printed the first period; only the
				// extra periods of a multi-period course are drawn here.
				for(int nxtI=1;nxtI<numperiodsI;nxtI++)
				{
					// Lines whose leading period is 0, blank or unparseable get no extra rows,
					// since there is no period to count up from.
					if(currpdI>0)
					{
						nxtpdI++;
						String prtpdS="";
						prtpdS+=nxtpdI;
						// Pads to two digits so a period read as 3 prints as "03" and matches the
						// schedule lines around it.
						if(prtpdS.length()<2) prtpdS="0" + prtpdS;
						String newmsgS="";
						int lnlocI=Message.indexOf("|",0);
						if(lnlocI>-1)
						{
							// prevents multi-period courses running past period 08
							if (nxtpdI > 8) prtpdS="08";
							// Past period 08 the label is clamped, so a four-period course
							// starting at 07 prints 08, 08, 08 after the 07 line the caller
							// prints, and lastpdI stays 8.
							newmsgS=prtpdS + Message.substring(lnlocI,Message.length());
							g2d.drawString(newmsgS,6,printLocI);
							printLocI+=10;
							lastprtLocI=printLocI;
							if(!prtpdS.equals("")) 
								lastpdI=Integer.parseInt(prtpdS);
							else 
								lastpdI=0;
						}
					}
				}
			}
		}
		catch(Exception printmultidupex)
		{
			System.out.println("exception printmultidupex is:  " + printmultidupex);
			System.out.println("tried to print a multi class period course for single student");
		}
		return;
    }

	/**
	 * The section is the fifth "|"-separated field, so "01|A|B|C|S12|X" gives "S12". With fewer
	 * than five "|" it returns empty.
	 */
	String getsectfromschedline(String lineinS)
	{
		try
		{
			if(lineinS==null) lineinS="";
			lineinS=lineinS.trim();
			if(lineinS.equals("")) return "";
			int loc1I=-1;
			int loc2I=-1;
			int loc3I=-1;
			int loc4I=-1;
			int loc5I=-1;
			//extract section
			loc1I=lineinS.indexOf("|",0);
			if(loc1I>-1)
			{
				loc2I=lineinS.indexOf("|",loc1I+1);
				if(loc2I>-1) loc3I=lineinS.indexOf("|",loc2I+1);
				if(loc3I>-1) loc4I=lineinS.indexOf("|",loc3I+1);
				if(loc4I>-1) loc5I=lineinS.indexOf("|",loc4I+1);
				if(loc5I>-1)
				{
					String sectS=lineinS.substring(loc4I+1,loc5I);
					if(sectS==null) sectS="";
					sectS=sectS.trim();
					return sectS;
				}
				else
				{
					return "";
				}
			}
			else
			{
				return "";
			}
		}
		catch(Exception getsectex)
		{
			System.out.println("exception getsectex is:  " + getsectex);
			return "";
		}
	}
	
	/**
	 * Always returns three elements in this order: number of periods, course, grade; all are empty
	 * when nothing is found or a step fails, so callers may index 0 to 2 safely.
	 */
	Vector getresoinfo(String insectS,String schyrS,String schnumS,String indistS)
	{
		Vector returnV=new Vector(1,1);
		returnV.addElement("");
		returnV.addElement("");
		returnV.addElement("");
		try
		{
			// Checked before the null guard, so a null district throws here and the empty vector
			// is returned; an empty one falls back to the master's district.
			if(indistS.equals("")) indistS=master.getDistrict();
			if(indistS==null) indistS="";
			indistS=indistS.trim();
			if(insectS==null) insectS="";
			insectS=insectS.trim();
			if(schyrS==null) schyrS="";
			schyrS=schyrS.trim();
			if(schnumS==null) schnumS="";
			schnumS=schnumS.trim();
			// With no school given, the static schoolNumberS set by initControls is used.
			if(schnumS.equals("")) 
			{
				schnumS=schoolNumberS;
				if(schnumS==null) schnumS="";
				schnumS=schnumS.trim();
			}
			if(insectS.equals("")||schyrS.equals(""))
			{
				System.out.println("in miscPrintSchedulesDesoto.java, in method 'getresoinfo' - section or year was empty, returned empty vector");
				return returnV;
			}
			PreparedStatement mps=null;
			ResultSet resoRS=null;
			String crsselS="select resection,renumperiods,recourse,regrade from resource where reyear = ? ";
			boolean usedistBool=false;
			if(!indistS.equals("")) usedistBool=true;
			// Parameter positions shift when the district clause is added, so both setString
			// branches must stay in step with this query.
			if(usedistBool) crsselS+=" and redistrict = ? ";
			crsselS+=" and reschool = ? and resection = ? ";
			try
			{
				mps=dl.prepareStatement(crsselS,false);
				mps.setString(1,schyrS);
				if(usedistBool)
				{
					mps.setString(2,indistS);
					mps.setString(3,schnumS);
					mps.setString(4,insectS);
				}
				else
				{
					mps.setString(2,schnumS);
					mps.setString(3,insectS);
				}
				resoRS=mps.executeQuery();
			}
			catch(Exception readcourses)
			{
				System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
				resoRS=null;
			}
			if(resoRS==null)
			{
				return returnV;
			}
			String npdS,crsnameS,crsgradeS;
			try
			{
				// Only the first matching row is used; more rows for the same section are ignored.
				if(!resoRS.first())
				{
					return returnV;
				}
				returnV=new Vector(1,1);
				npdS=resoRS.getString("renumperiods");
				if(npdS==null) npdS="";
				npdS=npdS.trim();
				crsnameS=resoRS.getString("recourse");
				if(crsnameS==null) crsnameS="";
				crsnameS=crsnameS.trim();
				crsgradeS=resoRS.getString("regrade");
				if(crsgradeS==null) crsgradeS="";
				crsgradeS=crsgradeS.trim();

				returnV=new Vector(1,1);
				returnV.addElement(npdS);
				returnV.addElement(crsnameS);
				returnV.addElement(crsgradeS);
			}
			catch(Exception checkfirstcrfileex)
			{
				System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
				return returnV;
			}
			try
			{
				resoRS.close();
				resoRS=null;
			}
			catch(Exception closeresors)
			{
			}
			crsselS=null;
			return returnV;
		}
		catch(Exception getresosectex)
		{
			System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
			return returnV;
		}
	}
	
	/**
	 * Returns the text before the first newline and keeps the rest, from the newline on, in print1
	 * to print4 according to termI. Without a newline it returns empty and leaves the printN
	 * fields as they were.
	 */
	String extractSchedRecord(String schedLineS,int schRecCntI,int termI)
	{
		String schedS="";
		if(schedLineS==null) schedLineS="";
		schedLineS=schedLineS.trim();
		int crLocI=0;

		try
		{
			crLocI=schedLineS.indexOf("\n",crLocI);
			if(crLocI>-1)
			{
				schedS=schedLineS.substring(0,crLocI);
				schedS=schedS.trim();
				switch(termI)
				{
				case 1:
					print1 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 2:
					print2 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 3:
					print3 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 4:
					print4 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				default:
					System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
					break;
				}
			}
		}
		catch(Exception extractSchedEx)
		{
			System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
			schedS="";
		}

		return schedS;
    }
    
  }
  
	/**
	 * Fills each combo box with just the given school, district and semester, and copies year,
	 * district and school into the fields that the print and lookup methods read.
	 */
	public void initControls(String myyrS,String mydistS,String myschS,boolean readadvisorBool,boolean readcounselorBool,boolean readhroomTeaBool,boolean readstunameBool,String sidnoS)
	{
	try
	{
		showlockerBool=false;
		if(myyrS==null) myyrS="";
		myyrS=myyrS.trim();
		if(mydistS==null) mydistS="";
		mydistS=mydistS.trim();
		if(myschS==null) myschS="";
		myschS=myschS.trim();
		if(sidnoS==null) sidnoS="";
		sidnoS=sidnoS.trim();

		fromSchoolC=new PAMSComboBox();
		fromSchoolC.addItem(myschS);
		fromSchoolC.setSelectedItem(myschS);
		fromSchoolC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// The flag stays set only while updateteamcombo runs, and the list is marked
					// unfilled before students are read again.
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		toSchoolC=new PAMSComboBox();
		toSchoolC.addItem(myschS);
		toSchoolC.setSelectedItem(myschS);
		toSchoolC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		fromDistrictC=new PAMSComboBox();
		fromDistrictC.addItem(mydistS);
		fromDistrictC.setSelectedItem(mydistS);
		fromDistrictC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		toDistrictC=new PAMSComboBox();
		toDistrictC.addItem(mydistS);
		toDistrictC.setSelectedItem(mydistS);
		toDistrictC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		semeC=new PAMSComboBox();
		semeC.addItem(useSemeS);
		semeC.setSelectedItem(useSemeS);
		// schoolNumberS is static, so the value set here is shared by every instance of this
		// dialog.
		schoolNumberS=myschS;
		myDistrictS=mydistS;
		schoolYear=myyrS;
		stuschS=myschS;
		studistS=mydistS;

		// The student is looked up only when at least one of these values is asked for; otherwise
		// the earlier values are kept, and only trimmed below.
		if(readadvisorBool || readcounselorBool || readhroomTeaBool || readstunameBool)
		{
			advisor="";
			counselor="";
			mainHRoomTea="";
			teamS="";
			try
			{
				Vector stuinfoV=new Vector(1,1);
				stuinfoV=readstuinfo(myyrS,mydistS,myschS,sidnoS);
				// An empty result leaves the fields blank and mainName unchanged.
				if(stuinfoV==null || stuinfoV.size()<=0)
				{
				}
				else
				{
					advisor=stuinfoV.elementAt(0).toString();
					counselor=stuinfoV.elementAt(1).toString();
					mainHRoomTea=stuinfoV.elementAt(2).toString();
					mainName=stuinfoV.elementAt(3).toString();
					teamS=stuinfoV.elementAt(4).toString();
				}
			}
			catch(Exception initstuinfoerr)
			{
				System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initstuinfoerr' is:  " + initstuinfoerr.toString());
			}
		}
		// Every field is non-null and trimmed after this point, whether or not the lookup ran.
		if(advisor==null) advisor="";
		advisor=advisor.trim();
		if(counselor==null) counselor="";
		counselor=counselor.trim();
		if(mainHRoomTea==null) mainHRoomTea="";
		mainHRoomTea=mainHRoomTea.trim();
		if(mainName==null) mainName="";
		mainName=mainName.trim();
		if(teamS==null) teamS="";
		teamS=teamS.trim();
	}
	catch(Exception initcontrolserr)
	{
		System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
	}
	}

	/**
	 * Returns advisor, counselor, homeroom, "last first middle" name and team in that order, or an
	 * empty vector when there is no match or the query fails. As a side effect it sets the static
	 * mainSTATEID.
	 */
	Vector readstuinfo(String myyrS,String mydistS,String myschS,String sidnoS)
	{
		PreparedStatement mPS=null;
		ResultSet mRS=null;
		Vector stuinfoV=new Vector(1,1);
		try
		{
		Calendar cal=Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());
		// Today's date in MM/dd/yyyy matches the to_date mask, so students with a leave date today
		// or earlier are left out.
		String currDateS=sdf.format(cal.getTime());
		if(currDateS.equals("")) currDateS="";
		currDateS=currDateS.trim();

		String selS="select stlname,stfname,stmidname,stadvisor, stcounselor,sthomeroom,ststateid,stteam from stu0001 where styear=? and stdistrict=? and stschool=? and stsidno=? and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";

		mPS=dl.prepareStatement(selS,false);
		mPS.setString(1,myyrS);
		mPS.setString(2,mydistS);
		mPS.setString(3,myschS);
		mPS.setString(4,sidnoS);
		mPS.setString(5,currDateS);
		mRS=mPS.executeQuery();
		if(mRS==null || !mRS.first())
		{
		}
		else
		{
			String advS="";
			String counsS="";
			String hroomteaS="";
			String lnameS="";
			String fnameS="";
			String mnameS="";
			String stuteamS="";
			advS=mRS.getString("stadvisor");
			counsS=mRS.getString("stcounselor");
			stuteamS=mRS.getString("stteam");
			hroomteaS=mRS.getString("sthomeroom");

			mainSTATEID=mRS.getString("ststateid");
			if(mainSTATEID==null) mainSTATEID="";

			lnameS=mRS.getString("stlname");
			fnameS=mRS.getString("stfname");
			mnameS=mRS.getString("stmidname");

			if(lnameS==null) lnameS="";
			lnameS=lnameS.trim();
			if(fnameS==null) fnameS="";
			fnameS=fnameS.trim();
			if(mnameS==null) mnameS="";
			mnameS=mnameS.trim();
			if(advS==null) advS="";
			advS=advS.trim();
			if(counsS==null) counsS="";
			counsS=counsS.trim();
			if(stuteamS==null) stuteamS="";
			stuteamS=stuteamS.trim();
			if(hroomteaS==null) hroomteaS="";
			hroomteaS=hroomteaS.trim();
			stuinfoV.addElement(advS);
			stuinfoV.addElement(counsS);
			stuinfoV.addElement(hroomteaS);
			// Blank name parts still leave their spaces, so a missing middle name gives a trailing
			// space.
			stuinfoV.addElement(lnameS + " " + fnameS + " " + mnameS);
			stuinfoV.addElement(stuteamS);
		}
		}
		catch(Exception initcontrolserr)
		{
			System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
		}

		try
		{
		// If the query threw before mRS was set, this close fails and the error is swallowed.
		mRS.close();
		mRS=null;
		}
		catch(Exception closemRS)
		{
		}

		return stuinfoV;
	}
	
}
