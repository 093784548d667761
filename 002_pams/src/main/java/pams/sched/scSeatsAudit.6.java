package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scSeatsAudit extends JFrame
   {
   String optcodelistS;
   DataLink dl;
	boolean useTeamsBool;
	boolean showCommsBool;
   JTextField setupschT;
	isInCodeStore inSpec;


	// make a list of all course requests that have no master schedule records
	HashMap checknomschedrecs(String schoolYearS, String schoollistS, String fromDist, Vector teamscoursesV,
		Vector nonteamscoursesV, Vector studentsProcedV)
		{
		HashMap
			retHM = new HashMap();

		Vector
			returnV = new Vector(1,1),
			stuProcV = (Vector)studentsProcedV.clone();

		retHM.put("mschedV", returnV);
		retHM.put("stuProcV", stuProcV);

      DisplayMessage
         dm = new DisplayMessage("CHECKING FOR REQUESTS WITH NO MASTER SCHEDULE",
				"Selecting requests with no master schedule, please wait...");

		try
			{
			String
				teamslistS = "";
			if (useTeamsBool)
				teamslistS = createSelTeamInList(schoollistS);
			if (teamslistS == null)
				teamslistS = "";
			teamslistS = teamslistS.trim();

			String cdateS = "";
			cdateS = getLDate();
			if (cdateS == null)
				cdateS = "";
			cdateS = cdateS.trim();

			int ndxI = 0;

			PreparedStatement
				mschedPS = null;
			ResultSet
				stuschedRS = null;
			try
				{
				String mschedS = "select distinct sccor, scgrade, scschool ";
				if (showCommsBool)
					mschedS += ", case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
				if (useTeamsBool)
					mschedS += ", case when stteam is null then '' else stteam end as stteam ";
            mschedS += "from schedprd, stu0001 where scyear=? and scdistrict = ? and scschool in (" + schoollistS + ") " +
               "and scsidno = stsidno and styear = ? and stdistrict = ? " +
					"and stschool in (" + schoollistS + ") " +
					"and stschool = scschool ";
				mschedS += "and stldate is null ";
				if (useTeamsBool && (!teamslistS.equals("")))
					mschedS += "and (stteam in (" + teamslistS + ") or stteam is null or " +
						"stteam = '') ";
				mschedS += "order by scschool,sccor,scgrade ";
				if (showCommsBool)
					mschedS += ",sccomments desc ";
				if (useTeamsBool)
					mschedS += ", stteam";

				SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),
	            fromDist, setupschT.getText(), schoolYearS);
	         Date
	            asofDate = sc.getSchoolEndDate();
				if (!optcodelistS.equals(""))
					inSpec = new isInCodeStore(asofDate, Master.getConnection(), fromDist, "SPEC",
		   			optcodelistS);

            mschedPS = dl.prepareStatement(mschedS, false);
            mschedPS.setString(1, schoolYearS);
            ndxI = 2;
            mschedPS.setString(ndxI, fromDist);
				ndxI++;
            mschedPS.setString(ndxI, schoolYearS);
				ndxI++;
            mschedPS.setString(ndxI, fromDist);
            ndxI++;
            System.out.println("in METHOD 'checknomschedrecs', query to fetch stu0001/sched recs for msched check is:  " +
                  mschedPS.toString());
            stuschedRS = mschedPS.executeQuery();
            mschedS = null;
				}
			catch (Exception readschedrecs)
				{
				readschedrecs.printStackTrace();
				try
					{
					dm.setVisible(false);
					dm.dispose();
					dm = null;
					}
				catch (Exception e) {}
				System.out.println("exception readschedrecs is:  " + readschedrecs.toString());
				new showDialog(getContentPane(), "Problem found while getting schedule\n" +
					"records for checking to see if\nthey all have a matching master\n" +
					"schedule record.\n\nERROR:\n\n" + readschedrecs, true);
				return(retHM);
				}

         if ((stuschedRS != null) && (stuschedRS.first()))
            {
				Vector
					alreadyProcdV = new Vector(1,1);

            do
               {
               String
                  crsS = "",
						reqcntS = "0",
						teamnameS = "",
						cgdS = "",
						schS = "",
						crscommentsS = "";

					schS = stuschedRS.getString("scschool");
					if (schS == null)
						schS = "";
					schS = schS.trim();

               crsS = stuschedRS.getString("sccor");
               if (crsS == null)
                  crsS = "";
               crsS = crsS.trim();

					if (showCommsBool)
						{
						crscommentsS = stuschedRS.getString("sccomments");
						if (crscommentsS == null)
							crscommentsS = "";
						crscommentsS = crscommentsS.trim();
						}

					cgdS = stuschedRS.getString("scgrade");
					if (cgdS == null)
						cgdS = "";
					cgdS = cgdS.trim();

					if ((!cgdS.equals("")) && (cgdS.length() < 2))
						{
						do
							{
							cgdS = "0" + cgdS;
							} while (cgdS.length() < 2);
						}

				if (crsS.equals("WORLD HISTORY E"))
					System.out.println("stopping on this crap");

               String msgcrsS = crsS;
               if (msgcrsS.length() < 16)
                  {
                  do
                     {
                     msgcrsS = msgcrsS + " ";
                     } while (msgcrsS.length() < 16);
                  }
				if (testCourseForTGroup(schS, crsS, cgdS))
					{
					String mymsgS = "Testing: school  " + schS +
						"  course " + msgcrsS + " for grade " + cgdS;
					if ((useTeamsBool) || (showCommsBool))
						{
						if (useTeamsBool)
							{
							teamnameS = stuschedRS.getString("stteam");
							if (teamnameS == null)
								teamnameS = "";
							teamnameS = teamnameS.trim();
							}
						if ((alreadyProcdV != null) && (alreadyProcdV.size() > 0))
							{
							if (alreadyProcdV.contains(crsS + cgdS + teamnameS
								+ schS + crscommentsS))
								continue;
							}
						mymsgS += " with team: " + teamnameS;
						alreadyProcdV.addElement(crsS + cgdS + teamnameS + schS + crscommentsS);
						}

					try
						{
						dm.setText(mymsgS);
						}
					catch (Exception e) {}

					Vector
						dV = decrementForDupsAlternates(schoolYearS, fromDist, schS, cdateS, crsS,
							teamnameS, cgdS, crscommentsS, teamscoursesV, nonteamscoursesV, stuProcV);
					int courseRequestsI = 0;
					try
						{
						if (dV == null)
							{
							dV = new Vector(1,1);
							}
						if ((dV != null) && (dV.size() > 0))
							{
							courseRequestsI = Integer.parseInt(dV.elementAt(0).toString());
							stuProcV = (Vector)dV.elementAt(1);
							}
						}
					catch (Exception getd)
						{
						getd.printStackTrace();
						}
					if (courseRequestsI < 0)
						courseRequestsI = 0;

					reqcntS = "";
					reqcntS += courseRequestsI;
					if (reqcntS == null)
						reqcntS = "0";
					reqcntS = reqcntS.trim();

					PreparedStatement
						mastschedPS = null;
					ResultSet
						masterscntRS = null;
					try
						{
						String
							mastschedS = "select count(distinct resection) as mscnt " +
								"from resource where reyear = ? and redistrict = ? and reschool = ? " +
								"and recourse = ? and to_number(regrade,'00')=? ";

						if (showCommsBool)
							{
							if (crscommentsS.equals(""))
								mastschedS += " and (recomments is null or btrim(recomments) = '') ";
							else
								mastschedS += " and (recomments is not null and btrim(recomments)=?) ";
							}
						if (useTeamsBool)
							{
							if (teamnameS.equals(""))
								mastschedS += " and (reteam is null or reteam = '') ";
							else
								mastschedS += " and reteam = ? ";
							}
						mastschedPS = mastschedPS =
							dl.prepareStatement(mastschedS, false);
	               mastschedPS.setString(1, schoolYearS);
	               mastschedPS.setString(2, fromDist);
	               mastschedPS.setString(3, schS);
						mastschedPS.setString(4, crsS);
						mastschedPS.setInt(5, Integer.parseInt(cgdS));
						ndxI = 6;
						if ((showCommsBool) && (!crscommentsS.equals("")))
							{
							mastschedPS.setString(ndxI, crscommentsS);
							ndxI++;
							}
						if ((useTeamsBool) && (!teamnameS.equals("")))
							{
							mastschedPS.setString(ndxI, teamnameS);
							ndxI++;
							}
	               masterscntRS = mastschedPS.executeQuery();
						mastschedS = null;
						}
					catch (Exception readcntschedrecs)
						{
						try
							{
							dm.setVisible(false);
							dm.dispose();
							dm = null;
							}
						catch (Exception e) {}
						System.out.println("exception readcntschedrecs is:  " +
							readcntschedrecs);
						new showDialog(getContentPane(), "Problem found while counting schedule\n" +
							"records for checking to see if\nthey all have a matching master\n" +
							"schedule record.\n\nERROR:\n\n" + readcntschedrecs, true);
						return(retHM);
						}

					if ((masterscntRS != null) && (masterscntRS.first()))
						{
						try
							{
							String mschedcntS = masterscntRS.getString("mscnt");
							if (mschedcntS == null)
								mschedcntS = "0";
							mschedcntS = mschedcntS.trim();
							int reqcntI = Functions.atoi(mschedcntS);
							if (reqcntI < 1)
								{
								Vector mcolsV = new Vector(1,1);
								mcolsV.addElement(crsS);
								mcolsV.addElement(reqcntS);
								mcolsV.addElement(teamnameS);
								mcolsV.addElement(cgdS);
								mcolsV.addElement(schS);
								mcolsV.addElement(crscommentsS);
								returnV.addElement(mcolsV);
								}
							}
						catch (Exception getcnterr)
							{
							System.out.println("exception getcnterr is:  " + getcnterr);
							}
						}
					else
						{
						Vector mcolsV = new Vector(1,1);
						mcolsV.addElement(crsS);
						mcolsV.addElement(reqcntS);
						mcolsV.addElement(teamnameS);
						mcolsV.addElement(cgdS);
						mcolsV.addElement(schS);
						mcolsV.addElement(crscommentsS);
						returnV.addElement(mcolsV);
						}
					try
						{
						masterscntRS.close();
						masterscntRS = null;
						}
					catch (Exception e) {}
					}
               } while (stuschedRS.next());
            }
         }
      catch (Exception checknomschederr)
         {
			System.out.println("in method 'checknomschedrecs', exception checknomschederr is:  " +
				checknomschederr);
         new showDialog(getContentPane(), "*** Problem found while checking schedule\n" +
            "records for checking to see if\nthey all have a matching master\n" +
            "schedule record.\n\nERROR:\n\n" + checknomschederr, true);
         }
      try
         {
         dm.setVisible(false);
         dm.dispose();
         dm = null;
         }
      catch (Exception e) {}

		retHM.put("mschedV", returnV);
		retHM.put("stuProcV", stuProcV);
      return(retHM);
		}	// end method checknomschedrecs

	// get # sections wrt number of semesters
   int getsections(ResultSet coursesRS, String courseName, String sem1S,
		String sem2S, String sem3S, String sem4S, String inschS, String ingdS)
      {
      int numsectI = 1;

      if (courseName.equals(""))
         return(1);

		if (ingdS.equals(""))
			return(1);

      int usenumsemeI = 0;
      try
         {
         try
	         {
	         if ((coursesRS != null) && (coursesRS.first()))
	            {
					boolean
						notfoundB = true;
	            usenumsemeI = 0;

					if (inschS == null)
						inschS = "";
					inschS = inschS.trim();
					if ((!inschS.equals("")) && (inschS.length() < 3))
						{
						do
							{
							inschS = "0" + inschS;
							} while (inschS.length() < 3);
						}

	            do
	               {
	               String nameS = coursesRS.getString("cocorlocal");
	               if (nameS == null)
	                  nameS = "";
	               nameS = nameS.trim();
					if (nameS.equals(courseName))
						{
						String
                     cgdS = coursesRS.getString("cogdfrom");
	               if (cgdS == null)
	                  cgdS = "";
	               cgdS = cgdS.trim();
						if (Integer.parseInt(cgdS) == Integer.parseInt(ingdS))
							{
							notfoundB = false;
			             	float creditF = coursesRS.getFloat("cocredit");
	                  String
	                     coursesemeS = coursesRS.getString("cosemesters");
	                  if (coursesemeS == null)
	                     coursesemeS = "";
	                  coursesemeS = coursesemeS.trim();
	                  if (!coursesemeS.equals(""))
	                     {
	                     try
	                        {
	                        usenumsemeI = Functions.atoi(coursesemeS);
	                        }
	                     catch (Exception convcrsnumsemeex)
	                        {
	                        System.out.println("exception convcrsnumsemeex is:  " + convcrsnumsemeex);
	                        System.out.println("was converting course number semesters to int, coursesemeS is:  " + coursesemeS);
	                        }
	                     }
	                  if (usenumsemeI < 1)
	                     {
	                     // default to credit rules
	                     if (creditF < 1)
	                        usenumsemeI = 1;
	                     else
	                        usenumsemeI = 2;
	                     }
							}
						}
	               } while ((coursesRS.next()) && (notfoundB));
	            }
	         }
	      catch (Exception getcrspdex)
	            {
	            System.out.println("in method 'getsections', exception getcrspdex is:  " + getcrspdex);
	            }

	      if (usenumsemeI < 1)
	         {
	         System.out.println("was unable to find a semester value for course:  " + courseName);
	         System.out.println("defaulting to use 2 semesters");
	         usenumsemeI = 2;
	         }

         // num sections will equal number of semester total divided by
         // number of required semisters to finish course
         int numsemeselectedI = 0;
         if (sem1S.equals("Y"))
            numsemeselectedI++;
         if (sem2S.equals("Y"))
            numsemeselectedI++;
			if (sem3S.equals("Y"))
				numsemeselectedI++;
			if (sem4S.equals("Y"))
				numsemeselectedI++;
         float semecalcF = 0;
         try
            {
            semecalcF = (float)numsemeselectedI/usenumsemeI;
            }
         catch (Exception calcsemeex)
            {
            System.out.println("exception calcsemeex is:  " + calcsemeex);
            System.out.println("was trying to compute num sections available");
            semecalcF = 2;
            }

			if ((semecalcF <= 0) && (numsemeselectedI > 0))
				semecalcF = 1;

         DecimalFormat df = new DecimalFormat("##0.00");
         String
            test1S = df.format(semecalcF);
         String
            wholeS = "0",
            remS = "0";
         int decposI = test1S.indexOf(".",0);
         if (decposI > -1)
            {
            wholeS = test1S.substring(0,decposI);
            if (wholeS == null)
               wholeS = "0";
            wholeS = wholeS.trim();
            remS = test1S.substring((decposI + 1),test1S.length());
            if (remS == null)
               remS = "0";
            remS = remS.trim();
            }
         try
            {
            numsectI = Functions.atoi(wholeS);
            }
         catch (Exception convwholeex)
            {
            System.out.println("exception convwholeex is:  " + convwholeex);
            System.out.println("tried to convert wholeS to numsectI, wholeS was:  " + wholeS);
            System.out.println("defaulting numsectI to 1");
            numsectI = 1;
            }
         float remF = 0;
         try
            {
            remF = Float.valueOf(remS);
            }
         catch (Exception convremex)
            {
            System.out.println("exception convremex is:  " + convremex);
            System.out.println("tried to convert remS to numsectI, remS was:  " + remS);
            System.out.println("defaulting remainder to 0o");
             remF = 0;
            }
         if (remF > 0)
            numsectI = numsectI + 1;
         return(numsectI);
         }
      catch (Exception getnumsectsex)
         {
         System.out.println("in 'getsections', exception getnumsectsex is:  " +
            getnumsectsex);
         return(1);
         }
      }	// end method getsections
	}	// end class scSeatsAudit
