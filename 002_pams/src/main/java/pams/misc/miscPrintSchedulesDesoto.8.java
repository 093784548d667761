package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * Print dialog that builds one student's schedule grid (mainSID) for one grading group, and looks
 * up course period counts and state codes.
 */
public class miscPrintSchedulesDesoto extends JDialog
{

	DataLink dl = null;
	PAMSComboBox fromSchoolC, toSchoolC;
	private Master master;
	private ResultSet studentQuery = null, rs = null;
	private PAMSComboBox fromDistrictC, toDistrictC;
	private Vector schedRowDataV;
	public static String schoolNumberS = "";
	public static String mainSID = "";
	private int schedrowCnt;
	private int lastPeriod=0;
	private String printGrade = "";
	ResultSet coursesRS = null;
	String lastdistS = "";
	String myuseYearS = "";
	boolean useBlankGdB = false;

	showDialog myDialog;

	//the next four indicate that the student has no schedule records for a particular group (regp1, regp2, etc)
	boolean stuRecBlank1B = false, stuRecBlank2B = false, stuRecBlank3B = false, stuRecBlank4B = false;

	String schoolYear = "";

	private Vector extraRowsV = new Vector(1,1);
	private Vector unschV = new Vector(1,1);
	private int rotatingRow = 0;
	private int repeatCount = 0;
	private int FinalRepeatCount = 0;
	private int ComparedSpot = 0;
	private int smallHeight = 0;
	private boolean InsertingRotation = false;

	/**
	 * Fills schedRowDataV with one row per period 1 through 8, then extra same-period sections,
	 * then blank rows up to 25. TCount picks the grading period (1-4) and the matching regpN
	 * column of resource.
	 */
	public void getSched(int TCount)
	{
		//get the from and to school and district numbers
		String schoolFrom = "", schoolTo = "", districtFrom = "", districtTo = "", tmpSchS = "", tmpDistS = "";

		SysFile sysData2 = null;

		//need to get temporary sysfile data for fail-safe
		try
		{
			if(master == null)
			{
				try
				{
					master = new Master();
				}
				catch(Exception mastercreateEx)
				{
					System.out.println("exception mastercreateEx is:  " + mastercreateEx);
					myDialog = new showDialog(this.getContentPane(), "Unable to create master to get school information", true);
				}
			}
			if(master != null)
			{
				try
				{
					sysData2 = new SysFile(master);
					//get school number
					tmpSchS = sysData2.getSchoolNumber();
					if(tmpSchS == null)
					{
						tmpSchS = "";
					}
					tmpSchS = tmpSchS.trim();

					//get main district number
					tmpDistS = sysData2.getDistrictNumber();
					if(tmpDistS == null)
					{
						tmpDistS = "";
					}
					tmpDistS = tmpDistS.trim();

					sysData2 = null;
				}
				catch(Exception getsysEx)
				{
					System.out.println("exception getsysEx is:  " + getsysEx);
					myDialog = new showDialog(this.getContentPane(), "Unable to to get school information from sysfile in getSched", true);
				}
			}
			else
			{
				//unable to get sysfile instance
				System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
			}
		}
		catch(Exception createSysEx)
		{
			System.out.println("exception createSysEx is:  " + createSysEx);
			System.out.println("unable to create sysfile instance");
			myDialog = new showDialog(this.getContentPane(), "Unable to create sysfile to get school information", true);
		}

		try
		{
			schoolFrom = (fromSchoolC.getSelectedItem()).toString();
		}
		catch(Exception getfrSchEx)
		{
			// Reading the combo box threw, so the sysfile value is used; with no sysfile value
			// either, the print stops here.
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get school from number", true);
				return;
			}
			schoolFrom = tmpSchS;
		}

		try
		{
			schoolTo = (toSchoolC.getSelectedItem()).toString();
		}
		catch(Exception gettoSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get school to number", true);
				return;
			}
			schoolTo = tmpSchS;
		}

		try
		{
			districtFrom = (fromDistrictC.getSelectedItem()).toString();
		}
		catch(Exception getfDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get district from number", true);
				return;
			}
			districtFrom = tmpDistS;
		}

		try
		{
			districtTo = (toDistrictC.getSelectedItem()).toString();
		}
		catch(Exception gettoDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get district to number", true);
				return;
			}
			districtTo = tmpDistS;
		}

		if(schoolFrom == null)
		{
			schoolFrom = "";
		}
		// Only the text before the first space is kept, so a combo entry like "012 Central"
		// becomes "012".
		schoolFrom = schoolFrom.trim();
		if(schoolFrom.indexOf(" ", 0) > -1)
		{
			schoolFrom = schoolFrom.substring(0, schoolFrom.indexOf(" ", 0));
		}

		if(schoolTo == null)
		{
			schoolTo = "";
		}
		schoolTo = schoolTo.trim();
		if(schoolTo.indexOf(" ", 0) > -1)
		{
			schoolTo = schoolTo.substring(0, schoolTo.indexOf(" ", 0));
		}

		if(districtFrom == null)
		{
			districtFrom = "";
		}
		districtFrom = districtFrom.trim();
		if(districtFrom.indexOf(" ", 0) > -1)
		{
			districtFrom = districtFrom.substring(0, districtFrom.indexOf(" ", 0));
		}

		if(districtTo == null)
		{
			districtTo = "";
		}
		districtTo = districtTo.trim();
		if(districtTo.indexOf(" ", 0) > -1)
		{
			districtTo = districtTo.substring(0, districtTo.indexOf(" ", 0));
		}

		// All four range bounds must be non-blank, because each is bound into the query's
		// to_number range tests.
		if(schoolFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your school FROM number can not be blank", true);
			return;
		}

		if(schoolTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your school TO number can not be blank", true);
			return;
		}

		if(districtFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your district FROM number can not be blank", true);
			return;
		}

		if(districtTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your district TO number can not be blank", true);
			return;
		}


		// Rotation state is reset on every call so a previous group's rows do not carry over.
		extraRowsV = new Vector(1,1);
		rotatingRow = 7;
		repeatCount = 0;
		FinalRepeatCount = 8;
		InsertingRotation = false;

		String Group = "", SectionNumber = "", lastSectionNumber = "";

		//Setup Group
		switch (TCount)
		{
		case 1:
			Group = "regp1";
			stuRecBlank1B = false;
			break;
		case 2:
			Group = "regp2";
			stuRecBlank2B = false;
			break;
		case 3:
			Group = "regp3";
			stuRecBlank3B = false;
			break;
		case 4:
			Group = "regp4";
			stuRecBlank4B = false;
			break;
		default:
			Group = "regp1";
			break;
		}

		unschV = new Vector(1,1);

		if(myuseYearS == null)
		{
			myuseYearS = "";
		}

		myuseYearS = myuseYearS.trim();

		if(!myuseYearS.equals(""))
		{
			schoolYear = myuseYearS;
		}


		// A grade longer than two characters is cut to its first two, e.g. "09A" becomes "09";
		// "ALL" is left whole.
		if(printGrade.length()>2 && !printGrade.equals("ALL"))
		{
			try
			{
				printGrade = printGrade.substring(0,2);
			}
			catch(Exception trunprtgd)
			{
				printGrade = "ALL";
			}
		}

		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stcounselor, stu0001.stadvisor, stu0001.stschool, stu0001.stdistrict, schedprd.scsec, schedprd.scgrade, schedprd.scclsrm, schedprd.scdow, "
		+ "schedprd.sccor, schedprd.sctea, schedprd.scclsprd,schedprd.scdistrict, schedprd.scschool, stu0001.stlockernum, stu0001.stlockercombo, stu0001.stteam "
		+ "FROM schedprd, stu0001 "
		+ "WHERE schedprd.sccor IS NOT NULL "
		+ "and schedprd.scsidno = ? "
		+ "AND schedprd.scsidno = stu0001.stsidno "
		+ "AND schedprd.scgrdprd = ? "
		+ "AND (to_number(scdistrict,'000') >= ? " + "and to_number(scdistrict,'000') <= ?) "
		+ "and (to_number(scschool,'000') >= ? " + "and to_number(scschool,'000') <= ?) "
		+ " AND schedprd.scyear = ? "
		+ "AND stu0001.styear = ? "
		+ "AND (to_number(stdistrict,'000') >= ? " + "and to_number(stdistrict,'000') <= ?) "
		+ "and (to_number(stschool,'000') >= ? " + "and to_number(stschool,'000') <= ?) "
		;
		// The grade filter is added only when a real grade is chosen and blank grades are not
		// requested; the extra placeholder is bound last.
		boolean filterGradeB = !useBlankGdB && !printGrade.equals("ALL") && !printGrade.equals("");
		if(filterGradeB)
		{
			schedQuery = schedQuery + " AND stu0001.stgrade = ? ";
		}

		// Ordering by period and then recnum is what lets the loop below fill skipped periods and
		// detect repeated periods.
		schedQuery = schedQuery + " ORDER BY schedprd.scclsprd, schedprd.recnum ";

		System.out.println(schedQuery);
		String univSchool = schoolNumberS;

		try
		{
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;
			int schedmyCol = 0, schedmyRow = 0;

			try
			{
				PreparedStatement schedPs = dl.prepareStatement(schedQuery, false);
				// Binding order must follow the placeholders: student, grading period, district
				// and school ranges for schedprd, year twice, then the same ranges for stu0001.
				int pi = 1;
				schedPs.setString(pi++, mainSID);
				schedPs.setString(pi++, new Integer(TCount).toString());
				schedPs.setString(pi++, districtFrom);
				schedPs.setString(pi++, districtTo);
				schedPs.setString(pi++, schoolFrom);
				schedPs.setString(pi++, schoolTo);
				schedPs.setString(pi++, schoolYear);
				schedPs.setString(pi++, schoolYear);
				schedPs.setString(pi++, districtFrom);
				schedPs.setString(pi++, districtTo);
				schedPs.setString(pi++, schoolFrom);
				schedPs.setString(pi++, schoolTo);
				if(filterGradeB)
				{
					schedPs.setString(pi++, printGrade);
				}
				rs = schedPs.executeQuery();
			}
			catch(Exception schedEx)
			{
				System.out.println("exception schedEx is:  " + schedEx);
				rs = null;
			}
			// A failed query marks this group as having no schedule and returns before any rows
			// are built.
			if (rs == null)
			{
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";

				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				if(TCount == 1)
				{
					stuRecBlank1B = true;
					return;
				}
				else if(TCount == 2)
				{
					stuRecBlank2B = true;
					return;
				}
				else if(TCount == 3)
				{
					stuRecBlank3B = true;
					return;
				}
				else if(TCount == 4)
				{
					stuRecBlank4B = true;
				}
				return;
			}
			// No rows for this group sets its blank flag; for groups 3 and 4 smallHeight is also
			// set to 50.
			if (rs.first() == false)
			{
				if(TCount == 1)
				{
					stuRecBlank1B = true;
				}
				else if(TCount == 2)
				{
					stuRecBlank2B = true;
				}
				else if(TCount == 3)
				{
					stuRecBlank3B = true;
				}
				else if(TCount == 4)
				{
					stuRecBlank4B = true;
				}

				if (TCount > 2)
				{
					smallHeight = 50;
				}
				return;
			}

			if(TCount == 1)
			{
				stuRecBlank1B = false;
			}
			else if(TCount == 2)
			{
				stuRecBlank2B = false;
			}
			else if(TCount == 3)
			{
				stuRecBlank3B = false;
			}
			else if(TCount == 4)
			{
				stuRecBlank4B = false;
			}

			//current student's school number
			try
			{
				// The student's own school from the first row replaces the global school number
				// when present.
				univSchool = getValue("stschool");
			}
			catch(NullPointerException npe)
			{
			}
		}
		catch (SQLException sqle)
			{
				System.out.println("Exception sqle in getSched() is:  " + sqle);
			}
			schedrowCnt = 0;
			// This local vector, not the field, collects the sections that share a period with the
			// previous row.
			Vector extraRowsV = new Vector(1,1);

			String lastSection = "---";
			int periodi = 0, lastPeriodi = 0, southExtras = 8;
			try
			{
				schedRowDataV = new Vector(1,1);
				Vector tempV = new Vector(1,1);
				// The do/while reads the current row before advancing, so it depends on rs already
				// sitting on the first row. If rs is null, the exception is caught below and no
				// rows are added.
				do
				{
					boolean unsCheck = false;
					SectionNumber = getValue("scsec");
					// Consecutive rows of the same section (several days of the week) make only
					// one grid row.
					if (!SectionNumber.equals(lastSection))
					{
						lastSection = SectionNumber;
						tempV = new Vector(1,1);
						boolean pass = true;

						//Lets check on the period numbers; skipped periods get blank rows
						String period = getValue("scclsprd");
						try
						{
							// If the period is not a number, periodi keeps the previous section's
							// value.
							periodi = Integer.parseInt(period);
						}
						catch(NumberFormatException nfe)
						{
						}

						// Periods skipped between sections get placeholder rows, e.g. last period
						// 2 and next period 5 add rows "03" and "04".
						while (lastPeriodi + 1 < periodi)
						{
							lastPeriodi++;
							tempV.addElement("0" + lastPeriodi);
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");

							schedRowDataV.addElement(tempV);
							schedrowCnt++;
							tempV = new Vector(1,1);
						}

						// Period labels are "0" plus the number, e.g. period 3 gives "03".
						tempV.addElement("0" + periodi);
						tempV.addElement(getValue("scclsrm"));
						tempV.addElement(getValue("sccor"));
						tempV.addElement(getValue("sctea"));

						//current section's school and district numbers narrow the resource query
						String cdistS = getValue("scdistrict");
						if(cdistS == null)
						{
							cdistS = "";
						}

						cdistS = cdistS.trim();

						String cschS = getValue("scschool");
						if(cschS == null)
						{
							cschS = "";
						}

						cschS = cschS.trim();

						String LODS = "", QueryS = "";

						// Group names a column, so it is concatenated into the SQL; the values
						// stay as bound parameters.
						QueryS = "SELECT " + Group + " FROM resource " +
						"WHERE resection = ? " +
						"and reyear = ? ";
						// District and school filters are added only when the section carries
						// them, and the binding below follows the same conditions in the same
						// order.
						if(!cdistS.equals(""))
						{
							QueryS = QueryS + " and redistrict = ? ";
						}

						if(!cschS.equals(""))
						{
							QueryS = QueryS + " and reschool = ? ";
						}

						System.out.println(QueryS);

						try
						{
							PreparedStatement resPs = dl.prepareStatement(QueryS, false);
							int ri = 1;
							resPs.setString(ri++, SectionNumber);
							resPs.setString(ri++, schoolYear);
							if(!cdistS.equals(""))
							{
								resPs.setString(ri++, cdistS);
							}
							if(!cschS.equals(""))
							{
								resPs.setString(ri++, cschS);
							}
							studentQuery = resPs.executeQuery();
						}
						catch(Exception resEx)
						{
							System.out.println("exception resEx is:  " + resEx);
							studentQuery = null;
						}
						try
						{
							if (studentQuery != null && studentQuery.first() != false)
							{
								// The first non-blank value of the group column among matching
								// resource rows is used; if all are blank, LODS stays blank.
								do
								{
									LODS = studentQuery.getString(Group);
									LODS = LODS.trim();
								} while (LODS.trim().length() < 1 && studentQuery.next() != false);
							}
						}
						catch (SQLException sqle)
						{
							// A database error while reading the resource value shows "1" in its
							// place.
							LODS = "1";
						}
						catch(NullPointerException npe)
						{
						}

						tempV.addElement(LODS);
						tempV.addElement(SectionNumber);
						tempV.addElement(getValue("scdow"));

						//look up the course's state code
						String mycrsS = "", mygdS = "", stcodeS = "";
						try
						{
							mycrsS = getValue("sccor");
							if(mycrsS == null)
							{
								mycrsS = "";
							}
							mycrsS = mycrsS.trim();

							mygdS = getValue("scgrade");
							if(mygdS == null)
							{
								mygdS = "";
							}
							mygdS = mygdS.trim();

							if(!mycrsS.equals(""))
							{
								stcodeS = getstatecode(mycrsS, mygdS);
							}
							else
							{
								System.out.println("can't get state code, course name is blank");
							}

							if(stcodeS == null)
							{
								stcodeS = "";
							}
							stcodeS = stcodeS.trim();
						}
						catch(Exception getstcodeex)
						{
							System.out.println("exception getstcodeex is:  " + getstcodeex);
						}

						if(stcodeS == null)
						{
							stcodeS = "";
						}
						stcodeS = stcodeS.trim();

						tempV.addElement(stcodeS);
						// A second section in the same period goes to the extras list, which is
						// appended after period 8 instead of in period order.
						if (lastPeriodi == periodi)
						{
							FinalRepeatCount++;
							extraRowsV.addElement(tempV);
						}
						else
						{
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}
						schedrowCnt++;
					}
				}
				while ( rs.next() );
			}
			catch (SQLException ex)
			{
			}
			catch (NullPointerException npe)
			{
				System.out.println("Received null pointer exception at 1763 end of getSched");
			}


			Vector emptyVP = new Vector(1,1);
			// Blank rows fill every period after the last one seen up to 8, e.g. last period 6
			// adds "07" and "08".
			lastPeriodi++;

			while (lastPeriodi < 9)
			{
				emptyVP = new Vector(1,1);
				for (int i = 0; i < 8; i++)
				{
					if (i == 0)
					{
						emptyVP.addElement("0" + lastPeriodi);
					}
					else
					{
						emptyVP.addElement("");
					}
				}
				lastPeriodi++;
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;
			}

			//Lets add those classes that have more than one course in a period.
			for (int j = 0; j < extraRowsV.size(); j++)
			{
				schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
				schedrowCnt++;
			}

			Vector emptyV = new Vector(1,1);
			for(int i = 0; i < 8; i++)
			{
				emptyV.addElement("");
			}

			// The grid is padded to 25 rows, but only when at least one row exists.
			if (schedrowCnt > 0)
			{
				while (schedrowCnt < 25)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}

		}



	/**
	 * Returns the coperiods count of the course named cocorlocalS for grade gdS, or 1 when none is
	 * found, the value is blank or "0", or an error occurs.
	 */
	public int numperiods(String cocorlocalS, String gdS, String mdistS)
	{

		boolean usedistBool = false;
		if(cocorlocalS == null)
		{
			cocorlocalS = "";
		}
		cocorlocalS = cocorlocalS.trim();

		if(gdS == null)
		{
			gdS = "";
		}
		gdS = gdS.trim();

		// -10 stays when the grade cannot be read, which sends it down the below-grade-9 branch.
		int ingdI = -10;

		try
		{
			ingdI = Functions.atoi(gdS);
		}
		catch(Exception getgdex)
		{
			System.out.println("in method 'numSemesters', exception getgdex is:  " + getgdex);
		}

		//course records are cached until the district changes
		if(coursesRS == null || !mdistS.equals(lastdistS))
		{

			if(coursesRS != null)
			{
				coursesRS = null;
			}

			PreparedStatement mps = null;
			String crsselS = "select coperiods,cocorlocal,cogdfrom from courses ";

			if(mdistS == null)
			{
				mdistS = "";
			}

			mdistS = mdistS.trim();

			// The district filter is left off only when the district is blank and the last
			// district was blank too.
			if(!mdistS.equals("") || !mdistS.equals(lastdistS))
			{
				crsselS = crsselS + " where codistrict = ? ";
				usedistBool = true;
			}

			try
			{
				mps = dl.prepareStatement(crsselS, false);

				if(usedistBool)
				{
					mps.setString(1, mdistS);
				}

				System.out.println("query to fetch course records for class periods check is:  " + mps.toString());

				coursesRS = mps.executeQuery();
			}
			catch(Exception readcourses)
			{
				System.out.println("in numperiods, exception readcourses is:  " + readcourses);
				coursesRS = null;
			}

			if(coursesRS == null)
			{
				return 1;
			}

			try
			{
				if(coursesRS.first() == false)
				{
					return 1;
				}
			}
			catch(Exception checkfirstcrfileex)
			{
				System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
				return 1;
			}

			crsselS = null;
		}

		try
		{
			if(coursesRS == null)
			{
				return 1;
			}

			if(coursesRS.first() == false)
			{
				return 1;
			}
		}
		catch(Exception checkfirstcrs2)
		{
			System.out.println("exception checkfirstcrs2 is:  " + checkfirstcrs2);
			return 1;
		}

		// The trimmed district is saved so the next call can compare against it.
		lastdistS = mdistS;

		String coperiodS = "";

		try
		{
				String currnameS = "", currgdS = "", currperiodsS = "";
				int currgdI = -25;
				do
				{

					currnameS = coursesRS.getString("cocorlocal");
					if(currnameS == null)
					{
						currnameS = "";
					}
					currnameS = currnameS.trim();

					if(!currnameS.equals("") && currnameS.equals(cocorlocalS))
					{
						currgdI = coursesRS.getInt("cogdfrom");
						currperiodsS = coursesRS.getString("coperiods");
						if(currperiodsS == null)
						{
							return 1;
						}
						currperiodsS = currperiodsS.trim();

						if(currperiodsS.equals("") || currperiodsS.equals("0"))
						{
							return 1;
						}

						//below grade 9 the grade must match exactly; from grade 9 on any high school grade matches
						if(ingdI < 9)
						{
							if(currgdI == ingdI)
							{
								return Integer.parseInt(currperiodsS);
							}
						}
						else
						{
							if(currgdI > 8)
							{
								return Integer.parseInt(currperiodsS);
							}
						}
					}
				}
				while(coursesRS.next());
		}
		catch(Exception getnumpds)
		{
			System.out.println("in method numperiods, exception getnumpds is:  " + getnumpds);
		}

		return 1;
	}




	/**
	 * Returns the cocorcode of the course with this local name and grade, or "" when either input
	 * is blank, the grade cannot be read, nothing matches or an error occurs.
	 */
	String getstatecode(String myresocrsS, String myresogdS)
	{
		if(myresocrsS == null)
		{
			myresocrsS = "";
		}

		myresocrsS = myresocrsS.trim();

		if(myresogdS == null)
		{
			myresogdS = "";
		}

		myresogdS = myresogdS.trim();

		if(myresocrsS.equals("") || myresogdS.equals(""))
		{
			return "";
		}

		try
		{
			int convgdI = -10;
			convgdI = Functions.atoi(myresogdS);
			// -10 is treated as an unreadable grade, and no lookup is done.
			if(convgdI == -10)
			{
				return "";
			}

			String mycdS = "";
			PreparedStatement ps = null;
			ResultSet crsRS = null;
			String selcrsS = "select cocorcode from courses where cocorlocal = ? and cogdfrom = ? ";

			ps = dl.prepareStatement(selcrsS, false);
			ps.setString(1, myresocrsS);
			ps.setInt(2, convgdI);

			System.out.println("query to select state code from courses is:  " + ps.toString());
			crsRS = ps.executeQuery();

			if(crsRS != null)
			{
				// Only the first matching row is used when several courses share the name and
				// grade.
				if(crsRS.first())
				{
					mycdS = crsRS.getString("cocorcode");

					if(mycdS == null)
					{
						mycdS = "";
					}

					mycdS = mycdS.trim();
				}
			}

			try
			{
				crsRS.close();
				crsRS = null;
			}
			catch(Exception closecrsrsex)
			{
			}

			try
			{
				selcrsS = null;
			}
			catch(Exception closestrex)
			{
			}
			return mycdS;
		}
		catch(Exception getstatecodeex)
		{
			System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
		}
		return "";
	}

}
