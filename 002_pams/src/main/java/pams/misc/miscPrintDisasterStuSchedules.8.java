package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.Master;

/*
 * Builds the disaster-print schedule rows for students and looks up course period counts and state codes.
 */
public class miscPrintDisasterStuSchedules extends JDialog
{
	PAMSComboBox fromSchoolC;
	PAMSComboBox toSchoolC;
	private Master master;
	private ResultSet studentQuery=null;
	private ResultSet rs=null;
	private Statement stmt;
	private boolean useBlankGdBool=false;
	private boolean stuRecBlank1Bool=false;
	private boolean stuRecBlank2Bool=false;
	private boolean stuRecBlank3Bool=false;
	private boolean stuRecBlank4Bool=false;
	private boolean prtCourseBool=false;
	private PAMSComboBox fromDistrictC;
	private PAMSComboBox toDistrictC;
	private Vector schedRowDataV;
	public static String schoolNumberS="";
	public static String mainSID="";
	private int schedrowCnt;
	private String printGrade="";
	ResultSet coursesRS=null;
	String lastdistS="";
	String myuseYearS="";
	showDialog myDialog;
	String schoolYear="";

	private Vector extraRowsV=new Vector(1,1);
	private Vector unschV=new Vector(1,1);
	private int rotatingRow=0;
	private int repeatCount=0;
	private int FinalRepeatCount=0;
	private int ComparedSpot=0;
	private int smallHeight=0;
	private boolean InsertingRotation=false;

// start routine to extract student schedules from DB, based on parameters passed...
	public void getSched(int TCount)
	{
	// get school and district info from sysfile
		String schoolFrom="", schoolTo="", districtFrom="", districtTo="";
		String tmpSchS="",tmpDistS="";
		SysFile sysData2=null;

		try
		{
			if (master == null)
			{
				try
				{
					master = new Master();
				}
				catch (Exception mastercreateEx)
				{
					System.out.println("exception mastercreateEx is:  "+mastercreateEx);
					myDialog = new showDialog(this.getContentPane(),"Unable to create master to get school information",true);
				}
			}
			if (master != null)
			{
				try
				{
					sysData2=new SysFile(master);
					tmpSchS=sysData2.getSchoolNumber();
					if(tmpSchS==null)tmpSchS="";
					tmpSchS=tmpSchS.trim();
					tmpDistS=sysData2.getDistrictNumber();
					if(tmpDistS==null)tmpDistS="";
					tmpDistS=tmpDistS.trim();
					sysData2=null;	// clean up
				}
				catch (Exception getsysEx)
				{
					System.out.println("exception getsysEx is:  "+getsysEx);
					myDialog = new showDialog(this.getContentPane(),"Unable to to get school information from sysfile in getSched",true);
				}
			}
			else
			{
				System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
			}
		}
		catch (Exception createSysEx)
		{
			System.out.println("exception createSysEx is:  "+createSysEx);
			System.out.println("unable to create sysfile instance");
			myDialog = new showDialog(this.getContentPane(),"Unable to create sysfile to get school information",true);
		}
		try
		{
			// When a combo box has no selection, the sysfile number read above is used instead.
			// The run stops only if that number is also empty.
			schoolFrom = fromSchoolC.getSelectedItem().toString();
		}
		catch (Exception getfrSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get school from number",true);
				return;
			}
			else
			{
				schoolFrom=tmpSchS;
			}
		}
		try
		{
			schoolTo = toSchoolC.getSelectedItem().toString();
		}
		catch (Exception gettoSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get school to number",true);
				return;
			}
			else
			{
				schoolTo=tmpSchS;
			}
		}
		try
		{
			districtFrom = fromDistrictC.getSelectedItem().toString();
		}
		catch (Exception getfDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get district from number",true);
				return;
			}
			else
			{
				districtFrom=tmpDistS;
			}
		}
		try
		{
			districtTo = toDistrictC.getSelectedItem().toString();
		}
		catch (Exception gettoDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get district to number",true);
				return;
			}
			else
			{
				districtTo=tmpDistS;
			}
		}

	// keep only the first 3 characters of the school and district numbers
		if (schoolFrom.length()> 3) schoolFrom=schoolFrom.substring(0,3);
		if (schoolTo.length()> 3) schoolTo=schoolTo.substring(0,3);
		if (districtFrom.length()> 3) districtFrom=districtFrom.substring(0,3);
		if (districtTo.length()> 3) districtTo=districtTo.substring(0,3);

		if (schoolFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your school FROM number can not be blank",true);
			return;
		}
		if (schoolTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your school TO number can not be blank",true);
			return;
		}
		if (districtFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your district FROM number can not be blank",true);
			return;
		}
		if (districtTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your district TO number can not be blank",true);
			return;
		}

		//clean up last run
		this.extraRowsV=new Vector(1,1);

	// reset the rotation counters left over from previous runs
		rotatingRow = 7;
		repeatCount = 0;
		FinalRepeatCount = 8;
		InsertingRotation = false;

		String QueryS;
		String Group="",SectionNumber="", lastSectionNumber="";
		// TCount picks which resource column (regp1 to regp4) supplies the LOD. Any other value
		// reads regp1 and leaves every blank flag unchanged.
		switch (TCount)
		{
			case 1:
				Group="regp1";
				stuRecBlank1Bool=false;
				break;
			case 2:
				Group="regp2";
				stuRecBlank2Bool=false;
				break;
			case 3:
				Group="regp3";
				stuRecBlank3Bool=false;
				break;
			case 4:
				Group="regp4";
				stuRecBlank4Bool=false;
				break;
			default:
				Group="regp1";
				break;
		}

		unschV = new Vector(1,1);

	//  If schoolYear is filled in with a value from user input...
	// 	set schoolYear for queries to be run to this value
		if(myuseYearS==null)myuseYearS="";myuseYearS=myuseYearS.trim();
		// A year typed by the user replaces schoolYear for every query in this run. A blank entry
		// keeps the previous value.
		if (!myuseYearS.equals("")) schoolYear=myuseYearS;

//	validate printGrade
		if (printGrade.length()>2) {if(!printGrade.equals("ALL")) {try { printGrade=printGrade.substring(0,2);} catch (Exception trunprtgd) {printGrade="ALL";}} }

	// select the schedule records of this student for the school/district range and school year
		String schedQuery="SELECT stu0001.sthomeroom, stu0001.stcounselor, stu0001.stadvisor, stu0001.stschool, stu0001.stdistrict, schedprd.scsec, scgrade, scclsrm, scdow, sccor, sctea, scclsprd,scdistrict, scschool, stu0001.stlockernum, stu0001.stlockercombo, stu0001.stteam FROM schedprd, stu0001 WHERE sccor IS NOT NULL and scsidno = ? AND scsidno = stu0001.stsidno AND scgrdprd = ? "+
				"AND (to_number(scdistrict,'000') >= ? "+
				"and to_number(scdistrict,'000') <= ?) "+
				"and (to_number(scschool,'000') >= ? "+
				"and to_number(scschool,'000') <= ?) "+
				" AND scyear = ? AND stu0001.styear = ? "+
				"AND (to_number(stdistrict,'000') >= ? "+
				"and to_number(stdistrict,'000') <= ?) "+
				"and (to_number(stschool,'000') >= ? "+
				"and to_number(stschool,'000') <= ?) ";
		Vector schedParamsV=new Vector(1,1);
		schedParamsV.addElement(mainSID);
		// TCount is matched against scgrdprd as a string, for example "1" to "4".
		schedParamsV.addElement(new Integer(TCount).toString());
		schedParamsV.addElement(districtFrom);
		schedParamsV.addElement(districtTo);
		schedParamsV.addElement(schoolFrom);
		schedParamsV.addElement(schoolTo);
		schedParamsV.addElement(schoolYear);
		schedParamsV.addElement(schoolYear);
		schedParamsV.addElement(districtFrom);
		schedParamsV.addElement(districtTo);
		schedParamsV.addElement(schoolFrom);
		schedParamsV.addElement(schoolTo);
		if (!useBlankGdBool)
			if(!printGrade.equals("ALL"))
				if(!printGrade.equals(""))
		{
			schedQuery+=" AND stu0001.stgrade = ? ";
			schedParamsV.addElement(printGrade);
		}
		schedQuery+=" ORDER BY scclsprd, recnum ";
	// debug
		System.out.println(schedQuery);

		String univSchool=schoolNumberS;
		try
		{
			ComparedSpot=0;
			schedrowCnt=0;
		// row and col counters
			int schedmyCol=0, schedmyRow=0;
			PreparedStatement schedPs=PAMSFrame.getConnection().prepareStatement(schedQuery);
			for (int p=0;p<schedParamsV.size();p++)
			{
				// Parameters bind in the order they were added. The 12 base values match the 12
				// placeholders of the base query, and the optional grade is the 13th. Any change
				// to the query text must keep this order.
				schedPs.setString(p+1,(String)schedParamsV.elementAt(p));
			}
			rs=schedPs.executeQuery();
			if (rs == null)
			{
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
				if (TCount == 1) stuRecBlank1Bool=true;
				else if (TCount == 2) stuRecBlank2Bool=true;
				else if (TCount == 3) stuRecBlank3Bool=true;
				else if (TCount == 4) stuRecBlank4Bool=true;
				return;
			}
			// No schedule rows marks this period as blank for the student and leaves schedRowDataV
			// as it was. For periods 3 and 4 it also sets smallHeight to 50.
			if (!rs.first())
			{
				// mark this student and this period as blank
				if (TCount == 1) stuRecBlank1Bool=true;
				else if (TCount == 2) stuRecBlank2Bool=true;
				else if (TCount == 3) stuRecBlank3Bool=true;
				else if (TCount == 4) stuRecBlank4Bool=true;
				if (TCount > 2) smallHeight = 50;
				return;
			}
			else
			{
				// mark this student and this period as not blank
				if (TCount == 1) stuRecBlank1Bool=false;
				else if (TCount == 2) stuRecBlank2Bool=false;
				else if (TCount == 3) stuRecBlank3Bool=false;
				else if (TCount == 4) stuRecBlank4Bool=false;
			}

		// get school from main record as well
			try
			{
				// The school of the first fetched row replaces the static schoolNumberS default. A
				// NullPointerException keeps the default.
				univSchool=getValue("stschool");
			}
			catch (NullPointerException npe)
			{
			// keep the default school number
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("Exception sqle in getSched() is:  "+sqle);
		}
		schedrowCnt=0;
	// extra rows (rows where the period has more than 1 course in it)
		Vector extraRowsV=new Vector(1,1);
		String lastSection="---";
		int periodi=0;	// value after conversion from string to int for last value fetched from table
		int lastPeriodi=0;
		int southExtras=8;
		try
		{
		// vector to contain information for all periods in which a student has scheduled courses
			schedRowDataV=new Vector(1,1);
			Vector tempV = new Vector(1,1);
			do
			{
				boolean unsCheck=false;
			// fetch the section so it can be compared with the previous one
				SectionNumber=getValue("scsec");
			// first, if the section for this entry is different from previous one, get class criteria
				if(!SectionNumber.equals(lastSection))
				{
					lastSection=SectionNumber;
					tempV = new Vector(1,1);
					boolean pass=true;
				// get course period from current record (scclsprd)
					String period = getValue("scclsprd");
					try
					{periodi=Integer.parseInt(period);}
					catch (NumberFormatException nfe)
					{	// do nothing
					}
				// insert blank rows for the empty periods before the current period
					while ((lastPeriodi+1)<periodi)
					{
						lastPeriodi+=1;
						tempV.addElement("0"+lastPeriodi); // period
						tempV.addElement(""); // room
						tempV.addElement("");	// course
						tempV.addElement("");	// teacher
						tempV.addElement("");	// LOD
						tempV.addElement("");	// section number
						tempV.addElement("");	// day of week
						tempV.addElement("");	// placeholder
						tempV.addElement("");	// state code
						schedRowDataV.addElement(tempV);
						// add to counts
						schedrowCnt+=1;
						tempV = new Vector(1,1);
					}
				// add the current row (with the real period in)
					tempV.addElement("0"+periodi); // period
					tempV.addElement(getValue("scclsrm")); // room
					// The course name goes into the row only when prtCourseBool is set. Otherwise
					// an empty string keeps the column positions.
					if (!prtCourseBool) tempV.addElement("");
					else tempV.addElement(getValue("sccor"));// course name for print
					tempV.addElement(getValue("sctea"));	// teacher
				// get LOD from resource table, limited to school and district
					String cdistS = getValue("scdistrict");
					if(cdistS==null)cdistS="";cdistS=cdistS.trim();
					String cschS = getValue("scschool");
					if(cschS==null)cschS="";cschS=cschS.trim();
					String LODS="";
					QueryS="SELECT "+Group+" FROM resource "+
					"WHERE resection = ? and reyear = ? ";
					if(!cdistS.equals("")) QueryS+=" and redistrict = ? ";
					if(!cschS.equals("")) QueryS+=" and reschool = ? ";
					System.out.println(QueryS);
					try
					{
						PreparedStatement resPs=PAMSFrame.getConnection().prepareStatement(QueryS);
						int resIdx=1;
						resPs.setString(resIdx++,SectionNumber);
						resPs.setString(resIdx++,schoolYear);
						if(!cdistS.equals("")) resPs.setString(resIdx++,cdistS);
						if(!cschS.equals("")) resPs.setString(resIdx++,cschS);
						studentQuery=resPs.executeQuery();
					}
					catch (SQLException resqex)
					{
						System.out.println("exception resqex is:  "+resqex);
						studentQuery=null;
					}
					// extract the needed column for this section
					try
					{
						if (studentQuery != null)
							if (studentQuery.first())
							{
						// find the first non blank entry, otherwise it stays blank
								do
								{
									LODS = studentQuery.getString(Group).trim();
								}
								while ((LODS.length()<1)&&(studentQuery.next()));
							}
					}
					catch (SQLException sqle)
					{
						// A database error while reading the LOD column gives "1" instead of
						// blank.
						LODS="1";
					}
					catch (NullPointerException npe)
					{
				// do nothing
					}
					tempV.addElement(LODS);
					tempV.addElement(SectionNumber); // section number
					tempV.addElement(getValue("scdow")); // day of week
				// get the state code for the course name and grade
					String mycrsS="", mygdS="",stcodeS="";
					try
					{
						mycrsS=getValue("sccor");
						if (mycrsS==null) mycrsS="";mycrsS=mycrsS.trim();
						mygdS=getValue("scgrade");
						if (mygdS==null) mygdS="";mygdS=mygdS.trim();
						// The state code is looked up only for a non-blank course name. Any
						// failure leaves it empty.
						if (!mycrsS.equals("")) stcodeS=getstatecode(mycrsS,mygdS);
						else System.out.println("can't get state code, course name is blank");
						if(stcodeS==null)stcodeS="";
						stcodeS=stcodeS.trim();
					} catch (Exception getstcodeex)
					{
						System.out.println("exception getstcodeex is:  "+getstcodeex);
					}
					if (stcodeS==null)stcodeS="";
					stcodeS=stcodeS.trim();
					tempV.addElement(stcodeS);
				// a further course in the same period goes to the extra rows
					if (lastPeriodi==periodi)
					{
						FinalRepeatCount+=1;
						extraRowsV.addElement(tempV);
					}
					else
					{
						lastPeriodi=periodi;
						schedRowDataV.addElement(tempV);
					}
					// add to counts
					schedrowCnt+=1;
				}
			}
			while (rs.next());
		}
		catch (SQLException ex)
		{
		}
		catch (NullPointerException npe)
		{
			System.out.println("Received null pointer exception at 1763 end of getSched");
		}
		Vector emptyVP=new Vector(1,1);
		// fill the remaining periods up to period 8 with blank rows
		lastPeriodi+=1;
		int j;
		// Fill the periods after the last scheduled one, up to period 8. These filler rows hold 8
		// entries, while rows built from the query hold 9 (period, room, course, teacher, LOD,
		// section, day of week, placeholder, state code).
		while (lastPeriodi<9)
		{
			emptyVP=new Vector(1,1);
			for (int i=0;i<8;i++)
			{
				if(i==0)emptyVP.addElement("0"+lastPeriodi);
				else emptyVP.addElement("");
			}
			lastPeriodi+=1;
			schedRowDataV.addElement(emptyVP);
			// increment count of rows
			schedrowCnt+=1;
		}
		// now append the extra rows vector so that they all go in one table
		for (j=0;j<extraRowsV.size();j++)
		{
			schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
			schedrowCnt += 1;
		}
		Vector emptyV = new Vector(1,1);
		for (int i=0;i<8;i++)
		{
			emptyV.addElement("");
		}
		// only if there are rows, pad the table to 25 rows
		if (schedrowCnt > 0)
		{
			while (schedrowCnt<25)
			{
				schedRowDataV.addElement(emptyV);
				schedrowCnt += 1;
			}
		}
	} // end getSched routine


// find how many periods courses get for this course and grade passed...
	public int numperiods(String cocorlocalS,String gdS,String mdistS)
		{
		// validate inputs
			if(cocorlocalS==null) cocorlocalS="";
			cocorlocalS=cocorlocalS.trim();
			if(gdS==null) gdS="";
			gdS=gdS.trim();
			int ingdI=-10;
			try
			{
				ingdI=Functions.atoi(gdS);
			} catch (Exception getgdex)
			{
				System.out.println("in method 'numSemesters', exception getgdex is:  "+getgdex);
			}
		// select course names, grades and number of periods, and determine from there

			// only run query if data is null or the district changed
			if ((coursesRS == null)||(!mdistS.equals(lastdistS)))
			{
				if(coursesRS!=null)coursesRS=null;

				PreparedStatement mps=null;
				String crsselS="select coperiods,cocorlocal,cogdfrom from courses ";
				if(mdistS==null)mdistS="";
				mdistS=mdistS.trim();
				boolean usedistBool=false;
				// This condition is true unless mdistS is empty and equals lastdistS, so the
				// district filter is added in almost every case.
				if((!mdistS.equals(""))||(!mdistS.equals(lastdistS)))
				{
					crsselS+=" where codistrict = ? ";
					usedistBool=true;
				}
				try
				{
					mps=PAMSFrame.getConnection().prepareStatement(crsselS);
					// if using district then set it in sql
					if(usedistBool)mps.setString(1,mdistS);
				// debug
					System.out.println("query to fetch course records for class periods check is:  "+mps.toString());
					coursesRS=mps.executeQuery();
				}
				catch (Exception readcourses)
				{
					System.out.println("in numperiods, exception readcourses is:  "+readcourses);
					coursesRS=null;
				}
				// Every failure path in this method returns 1 period as the default.
				if (coursesRS==null) return 1;
				try
				{
					if(!coursesRS.first()) return 1;
				}
				catch (Exception checkfirstcrfileex)
				{
					System.out.println("exception checkfirstcrfileex is:  "+checkfirstcrfileex);
					return 1;
				}
			// clean up
				try{mps.close();mps=null;}catch (Exception closeprestmt){}
				crsselS=null;
            }
			try
			{
				if(coursesRS==null) return 1;
				if(!coursesRS.first()) return 1;
			}
			catch (Exception checkfirstcrs2)
			{
				System.out.println("exception checkfirstcrs2 is:  "+checkfirstcrs2);
				return 1;
			}
		// remember dist for next run
			lastdistS=mdistS;
			String currnameS="", currgdS="",currperiodsS="",coperiodS="";
			int currgdI=-25;
		// loop through course records
			try
			{
				do
				{
				// get fetched record fields
					currnameS=coursesRS.getString("cocorlocal");
					if(currnameS==null)currnameS="";
					currnameS=currnameS.trim();
					// check found course name, only check further if not blank
					if(!currnameS.equals(""))
					{
						if(currnameS.equals(cocorlocalS))
						{
						// get grade and period information of the found course record
							currgdI=coursesRS.getInt("cogdfrom");
							currperiodsS=coursesRS.getString("coperiods");
							// The first matching course name with a null, blank or "0" period
							// count returns 1 at once. No later records are examined.
							if(currperiodsS==null)return 1;
							currperiodsS=currperiodsS.trim();
							if((currperiodsS.equals(""))||(currperiodsS.equals("0")))return 1;
						// below grade 9 the grade must match, otherwise any record of grade 9 or above is taken
							if (ingdI<9)
							{
								// if the grades are the same, return the value of the period field
								if(currgdI==ingdI)
								{
									return Integer.parseInt(currperiodsS);
								}
							}
							else
							{
								if(currgdI>8)
								{
									return Integer.parseInt(currperiodsS);
								}
							}
						}
					}
				}
				while(coursesRS.next());
			}
			catch (Exception getnumpds)
			{
				System.out.println("in method numperiods, exception getnumpds is:  "+getnumpds);
			}
		// no matching course with a valid number of periods was found
			return 1;
		} // end method to determine how many periods this course gets


	// method to get the state code from the course table
		String getstatecode(String myresocrsS,String myresogdS)
		{
		// error trap
			if(myresocrsS==null)myresocrsS="";
			myresocrsS=myresocrsS.trim();
			if(myresogdS==null)myresogdS="";
			myresogdS=myresogdS.trim();
			if((myresocrsS.equals(""))||(myresogdS.equals("")))return "";
		// convert grade to integer
			try
			{
				int convgdI=-10;
				convgdI=Functions.atoi(myresogdS);
				// A converted grade of -10 is treated as unusable and returns no code.
				if(convgdI==-10)return "";
				String mycdS="";
				PreparedStatement ps=null;
				ResultSet crsRS=null;
				String selcrsS="select cocorcode from courses where cocorlocal = ? and cogdfrom = ? ";
				ps=PAMSFrame.getConnection().prepareStatement(selcrsS);
				ps.setString(1,myresocrsS);
				ps.setInt(2,convgdI);
			// debug
					System.out.println("query to select state code from courses is:  "+ps.toString());
				crsRS=ps.executeQuery();
				if((crsRS!=null))
				{
					// Only the first matching course record supplies the state code.
					if(crsRS.first())
					{
					// set state code
						mycdS=crsRS.getString("cocorcode");
						if(mycdS==null)mycdS="";
						mycdS=mycdS.trim();
					}
				}
			// release the query resources
				try{crsRS.close();crsRS=null;}catch (Exception closecrsrsex){}
				try{ps.close();ps=null;}catch (Exception closeps1ex){}
				try{selcrsS=null;}catch (Exception closestrex){}
				return mycdS;
			}
			catch (Exception getstatecodeex)
			{
				System.out.println("in method 'getstatecode', exception getstatecodeex is:  "+getstatecodeex);
				// Any exception returns an empty state code, so callers always get a non-null
				// string.
				return "";
			}
		} // end method to get state code

} // end miscPrintDisasterStuSchedules class
