package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scSeatsAudit extends JFrame
{
	Vector rows;
	HashMap stugdsHM;
	DataLink dl;
	Vector selgroupsV;
	Vector altRecsV;
	showDialog myDialog;
	uGabProgress pBar;
	String schoolYearS;
	String schoolDistrictS;
	ResultSet coursesRS,CentralQuery;
	int rowCount;
	int exceedNumber;
	boolean worryAboutFew,worryAboutExceed,useTeamsBool;
    boolean showCommsBool;
    JComboBox distFromC;
    Vector nomschedV;
	private void loadInitialCounts()
	{
		try
		{
			String grpslistS,crsS,fromDist,sem1S,sem2S,sem3S,sem4S,tmaxS,teamslistS;
			grpslistS = buildGroupListFromVector(selgroupsV);
			fromDist = "";

			altRecsV = new Vector(1,1);
			stugdsHM = new HashMap();
			Vector stuProcV = new Vector(1,1);

			try
			{
				fromDist = distFromC.getSelectedItem().toString().trim();
			}
			catch(Exception npe)
			{
				fromDist = " ";
			}
			String schlistS = buildSelSchoolInListFromTF();
			schlistS = schlistS.trim();


			PreparedStatement ps = null;
			coursesRS = null;

			crsS = "select cocorlocal,cogdfrom,cocomm,cocredit,cosemesters, cocorcode, codistrict, coschool from courses where (cocomm not like '%O%' or cocomm is null) " +
			       "and (codistrict=? or codistrict = '' or codistrict is null) and (coschool in ("+schlistS+") or coschool='700' or "+
			       "coschool is null or coschool='') ";

			if(!grpslistS.equals(""))
			{
				crsS+=" and cogroup in ("+grpslistS+") ";
			}

			try
			{
			    ps = dl.prepareStatement(crsS,false);
	    		ps.setString(1,schoolDistrictS);
			    coursesRS = ps.executeQuery();
			}
			catch(Exception getcrsEx)
			{
				System.out.println("in method 'loadInitialCounts()', exception getcrsEx is: "+getcrsEx);
				System.out.println("crsS was: "+crsS);
				myDialog = new showDialog(getContentPane(),"Problem getting course records\n\nERROR:\n\n"+getcrsEx.getMessage(),true);
				return;
			}

			try
            {
	            if(coursesRS==null || coursesRS.first()!=true)
	            {
    	            myDialog = new showDialog(getContentPane(),"No course master records were found.",true);
        	    }
            }
            catch(Exception gocrsfirstex)
            {
		        System.out.println("exception gocrsfirstex is:  "+gocrsfirstex);
    		    myDialog = new showDialog(getContentPane(),"FIRST - No course master records were found\n\n"+
                	"ERROR:\n\n"+gocrsfirstex.getMessage(),true);
	            return;
		    }

			Vector teamscoursesV = new Vector(1,1);
			Vector nonteamscoursesV = new Vector(1,1);

			Vector holdcrsV = new Vector(1,1);
			if(useTeamsBool)
			{
				teamscoursesV = createTeamedCourseVector();
				nonteamscoursesV = createNONTeamedCourseVector();
				if(teamscoursesV==null)  teamscoursesV = new Vector(1,1);
				if(nonteamscoursesV==null)  nonteamscoursesV = new Vector(1,1);
			}

			nomschedV = new Vector(1,1);
			HashMap msHM = checknomschedrecs(schoolYearS,schlistS,fromDist,teamscoursesV,nonteamscoursesV,stuProcV);
            try
            {
                nomschedV  = (Vector) msHM.get("mschedV");
                stuProcV  = (Vector) msHM.get("stuProcV");
            }
            catch(Exception geti)
           {
	            geti.printStackTrace();
    		}

			teamslistS = "";
			if(useTeamsBool)
			{
				teamslistS = createSelTeamInList(schlistS);
			}

			if(teamslistS==null) 	teamslistS = "";
			teamslistS = teamslistS.trim();

			PreparedStatement resoPS=null;
			DisplayMessage dms = new DisplayMessage("Selecting master schedules, please wait...");

			String SelectS = "SELECT DISTINCT recourse,regrade,reschool ";

            if(showCommsBool)   SelectS=SelectS+", case when recomments is null then '' else btrim(recomments) end as recomments ";

			if(useTeamsBool)   SelectS=SelectS+", case when reteam is null then '' else reteam end as reteam ";
			SelectS+="from resource WHERE reyear = ? AND redistrict = ? and reschool in ("+schlistS+") ";
			if(useTeamsBool && !teamslistS.equals(""))
			{
				SelectS+="and (reteam in ("+teamslistS+") or reteam is null or reteam = '') ";
			}
			SelectS+= "ORDER BY reschool,recourse,regrade";
            if(showCommsBool)   SelectS+=", recomments desc";
			if(useTeamsBool)   SelectS+=", reteam";

			try
			{
			    resoPS = dl.prepareStatement(SelectS,false);
			    resoPS.setString(1,schoolYearS);
    			resoPS.setString(2,fromDist);

                CentralQuery = resoPS.executeQuery();
			}
			catch(Exception readresoerr)
			{
				readresoerr.printStackTrace();
			}

	        try{dms.setVisible(false);  dms.dispose();  dms=null;}
    	    catch(Exception e){}

			try
			{
				if(CentralQuery==null || CentralQuery.first()!=true)
				{
					myDialog = new showDialog(getContentPane(),"No master schedule records were found\n"+
					             "matching your criteria.",true);
				}
			}
			catch(Exception goresofirstex)
			{
		         System.out.println("exception goresofirstex is:  "+goresofirstex);
    		     myDialog = new showDialog(getContentPane(),"FIRST - No master schedule records were found\n\n"+
                	"ERROR:\n\n"+goresofirstex.getMessage(),true);
		         return;
			}

			float maxcount = 0.0f,allcount=0.0f,count=0.0f;
			Object temp=null;
			boolean firstPass = true,enter=true;

			Vector data;
			rows = new Vector(1,1);
			int rowCount=0,numRows=0;

			try
			{
	            CentralQuery.last();
		    	rowCount=CentralQuery.getRow();
		    	maxcount=(float) (CentralQuery.getRow()+500);
			}
			catch(Exception resolastex)
			{
		         System.out.println("exception resolastex is:  "+resolastex);
    		     myDialog = new showDialog(getContentPane(),"Unable to count records found\n\n"+
                	"ERROR:\n\n"+resolastex.getMessage(),true);
	    	     return;
			}
			try
			{
	            CentralQuery.first();
            }
        	catch(Exception fsqle)
	        {
    	        System.out.println("exception fsqle is:  "+fsqle.toString());
        	    myDialog = new showDialog(getContentPane(),"FIRST2 - No master schedule records were found\n\n"+
                	"ERROR:\n\n"+fsqle.getMessage(),true);
	            return;
			 }

			String courseName,schoolnumS,courseGd,teamNameS;
			String maxS,numrequestsS,numsectionsS,seatcountS,svailS,s1valS,s2valS,s3valS,s4valS;
			int courseRequestsI;

			allcount=0;
			count=0;
			sem1S="";
			sem2S="";
			sem3S="";
			sem4S="";
			String resoschS="";
			String SelectRequest="";
			String cdateS="";
			cdateS = getLDate();

		    if(cdateS==null)    cdateS = "";
        	cdateS = cdateS.trim();

			if(CentralQuery!=null && CentralQuery.first()==true)
			{
				do
				{
	            	allcount=(float)count/maxcount*100.0f;
    	            pBar.setValue((int)allcount);
	   		        count++;
	    	        pBar.paint(pBar.getGraphics());
					numRows++;

					schoolnumS  = CentralQuery.getString("reschool");
					if(schoolnumS==null)	schoolnumS = "";
					schoolnumS = schoolnumS.trim();

					courseName = CentralQuery.getString("recourse");
					if(courseName==null)	courseName = "";
					courseName = courseName.trim();

                    String mcommentsS="";
                    if(showCommsBool)
                    {
                        mcommentsS = CentralQuery.getString("recomments");

         				if(mcommentsS==null)	mcommentsS = "";
						mcommentsS = mcommentsS.trim();
   	                }

					courseGd = CentralQuery.getString("regrade");
					if(courseGd==null)	courseGd = "";
					courseGd = courseGd.trim();
					if(!courseGd.equals("") && courseGd.length()<2)
						courseGd = "0"+courseGd;

					if(testCourseForTGroup(schoolnumS,courseName,courseGd))
					{
                        teamNameS="";
    	                if(useTeamsBool)
        	            {
            	            teamNameS = CentralQuery.getString("reteam");
                	        if(teamNameS==null)	 teamNameS = "";
                    	    teamNameS = teamNameS.trim();
						}

                        PreparedStatement tmpPS=null;
                        ResultSet resoRS=null;

                        try
                        {
                            String tselS =
                            "select remax,resection,resemester,resemester2,resemester3,resemester4 from resource where "+
                            "reyear=? and redistrict=? and reschool=? and "+
                            "recourse=? and regrade=? ";

							if(showCommsBool)
							{
                                if(mcommentsS.equals(""))
                                {
                                    tselS+="and (recomments is null or btrim(recomments) = '') ";
                                }
                                else
                                {
                                    tselS+="and (recomments is not null and btrim(recomments)=?) ";
                                }

							}

							if(useTeamsBool)
							{
								if(teamNameS.equals(""))
								{
									tselS+="and (reteam is null or reteam = '') ";
								}
								else
								{
									tselS+="and reteam=? ";
								}

							}

                            tmpPS = dl.prepareStatement(tselS,false);
                            tmpPS.setString(1,schoolYearS);
                            tmpPS.setString(2,fromDist);
                            tmpPS.setString(3,schoolnumS);
                            tmpPS.setString(4,courseName);
                            tmpPS.setString(5,courseGd);
                            int ndxI = 6;

						    if((showCommsBool) && (!mcommentsS.equals("")))
							{
								tmpPS.setString(ndxI,mcommentsS);
								ndxI++;
							}

						    if((useTeamsBool) && (!teamNameS.equals("")))
							{
								tmpPS.setString(ndxI,teamNameS);
								ndxI++;
							}

                            resoRS = tmpPS.executeQuery();

	                    }
    	                catch(Exception getresodetail)
        	            {
        	                System.out.println("in method 'loadInitialCounts', exception 'getresodetail' is:  "+getresodetail.toString());
            	        }

	                    int sectionTot=0;
    	                int seatcntI=0;
        	            maxS="";
            	        numrequestsS="";

                        if(resoRS!=null && resoRS.first()==true) // totals for all course sections
                        {
                            do
                            {
                                tmaxS = resoRS.getString("remax");
                                if(tmaxS==null)  tmaxS = "";
                                tmaxS = tmaxS.trim();

                                s1valS = resoRS.getString("resemester");
                                if(s1valS==null)  s1valS = "";
                                s1valS = s1valS.trim();

                                s2valS = resoRS.getString("resemester2");
                                if(s2valS==null)  s2valS = "";
                                s2valS = s2valS.trim();

                                s3valS = resoRS.getString("resemester3");
                                if(s3valS==null)  s3valS = "";
                                s3valS = s3valS.trim();

                                s4valS = resoRS.getString("resemester4");
                                if(s4valS==null)  s4valS = "";
                                s4valS = s4valS.trim();

                                int maxI = Functions.atoi(tmaxS);
    			                if((maxI>0) && (maxS.equals("")))   maxS+=maxI;
                                seatcntI+=maxI;
                                int numsectionsI = getsections(coursesRS,courseName,s1valS,s2valS,s3valS,s4valS,schoolnumS,courseGd);
                                sectionTot+=numsectionsI;
                            }while(resoRS.next());
                        }

                    if(maxS==null)   maxS="";
        		    if(maxS.equals(""))   maxS="0";

                	numsectionsS = "";
			        numsectionsS+=sectionTot;
                    seatcountS="";
                    if(seatcntI>0)    seatcountS+=seatcntI;

                    Vector dV = decrementForDupsAlternates(schoolYearS,fromDist,schoolnumS,cdateS,courseName,teamNameS,courseGd,mcommentsS,teamscoursesV,nonteamscoursesV,stuProcV);

                    courseRequestsI = 0;

                    try
                    {
                    	if(dV==null)    dV = new Vector(1,1);
                        if(dV.size()>0)
                        {
                            stuProcV = (Vector)dV.elementAt(1);
						}

                    }
                    catch(Exception getd)
                    {
                        getd.printStackTrace();
                    }

                    String inmschedS="Y";
                    if((nomschedV!=null) && (nomschedV.size()>0))
                    {
                		for(int mnxtI=0;mnxtI<nomschedV.size();mnxtI++)
                        {
                            try
                            {
                                Vector tV = new Vector(1,1);
                                tV = (Vector)nomschedV.elementAt(mnxtI);

                                String mcrsS = tV.elementAt(0).toString();
                                String mreqcntS = tV.elementAt(1).toString();
                                String mteamS = tV.elementAt(2).toString();
                                String mgdS = tV.elementAt(3).toString();
                                String mschnumS = tV.elementAt(4).toString();
                                String mcommsS = tV.elementAt(5).toString();

                                if(mschnumS==null)   mschnumS = "";
                                mschnumS = mschnumS.trim();

                                if(mcrsS==null)   mcrsS = "";
                                mcrsS = mcrsS.trim();

                                if(mgdS==null)   mgdS = "";
                                mgdS = mgdS.trim();

                                if(mreqcntS==null)   mreqcntS = "";
                                mreqcntS = mreqcntS.trim();

                                if(mteamS==null)   mteamS = "";
                                mteamS = mteamS.trim();

                                if(mcommsS==null)   mcommsS = "";
                                mcommsS = mcommsS.trim();

                                if(mcrsS.equals(courseName) && mgdS.equals(courseGd) && (mschnumS.equals(schoolnumS)))
                                {
                                    if((showCommsBool==false) && (useTeamsBool==false))
                                    {
                                        inmschedS = "N";
                                        break;
                                    }
                                    if((showCommsBool) && (useTeamsBool))
                                    {
                                        if(mcommsS.equals(mcommentsS) && (mteamS.equals(teamNameS)))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }
                                    if((showCommsBool==false) && (useTeamsBool))
                                    {
                                        if(mteamS.equals(teamNameS))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }

                                    if((showCommsBool) && (useTeamsBool==false))
                                    {
                                        if(mcommsS.equals(mcommentsS))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }
                                }



                            }
                            catch(Exception getnomsched)
                            {
                                System.out.println("exception getnomsched is:  "+getnomsched.toString());
                            }
						}
					}

                    if(inmschedS==null)  inmschedS = "N";
                    inmschedS = inmschedS.trim();

                    data = new Vector(1,1);
                    data.addElement(schoolDistrictS);    //district
                    data.addElement(schoolnumS);   //school number
                    data.addElement(courseName);  // course name
                    data.addElement(mcommentsS);    // comments
                    data.addElement(courseGd);  // grade
                    data.addElement(maxS);  // MAX-CLS
                    data.addElement(numsectionsS);
                    data.addElement(seatcountS);


                    data.addElement("");    // request count, set below
                    data.addElement(inmschedS);
                    data.addElement("");     // seats available, set below
                    data.addElement(teamNameS); //teams

                    String fivecntS="";
                    String sixcntS="";
                    String sevencntS="";
    		        String eightcntS="";
	                String ninecntS="";
    	       		String tencntS="";
	                String elevencntS="";
            	    String twelvecntS="";

                    fivecntS = getStuGdCount(courseName,courseGd,"05",teamNameS,schoolnumS,mcommentsS);
  			        sixcntS = getStuGdCount(courseName,courseGd,"06",teamNameS,schoolnumS,mcommentsS);
                	sevencntS = getStuGdCount(courseName,courseGd,"07",teamNameS,schoolnumS,mcommentsS);
		            eightcntS = getStuGdCount(courseName,courseGd,"08",teamNameS,schoolnumS,mcommentsS);
    	            ninecntS = getStuGdCount(courseName,courseGd,"09",teamNameS,schoolnumS,mcommentsS);
        	        tencntS = getStuGdCount(courseName,courseGd,"10",teamNameS,schoolnumS,mcommentsS);
            	    elevencntS = getStuGdCount(courseName,courseGd,"11",teamNameS,schoolnumS,mcommentsS);
                	twelvecntS = getStuGdCount(courseName,courseGd,"12",teamNameS,schoolnumS,mcommentsS);

                    data.addElement(fivecntS);
                    data.addElement(sixcntS);
                    data.addElement(sevencntS);
                    data.addElement(eightcntS);
                    data.addElement(ninecntS);
                    data.addElement(tencntS);
                    data.addElement(elevencntS);
                    data.addElement(twelvecntS);

                    // add grade counts here
                    courseRequestsI=0;
                    try
                    {
                        if(!fivecntS.equals("")) courseRequestsI+=Integer.parseInt(fivecntS);
                        if(!sixcntS.equals("")) courseRequestsI+=Integer.parseInt(sixcntS);
                        if(!sevencntS.equals("")) courseRequestsI+=Integer.parseInt(sevencntS);
                        if(!eightcntS.equals("")) courseRequestsI+=Integer.parseInt(eightcntS);
                        if(!ninecntS.equals("")) courseRequestsI+=Integer.parseInt(ninecntS);
                        if(!tencntS.equals("")) courseRequestsI+=Integer.parseInt(tencntS);
                        if(!elevencntS.equals("")) courseRequestsI+=Integer.parseInt(elevencntS);
                        if(!twelvecntS.equals("")) courseRequestsI+=Integer.parseInt(twelvecntS);
                    }
                    catch(Exception getcnt)
                    {
                        getcnt.printStackTrace();
                    }
                    numrequestsS = "";

                    numrequestsS+=courseRequestsI;

                    if( ((courseRequestsI-seatcntI)>=exceedNumber) && (worryAboutExceed))
                    {
                        numrequestsS=numrequestsS.toString().trim()+"!";
                    }
                    else
                    {
                        if((courseRequestsI<10) && (worryAboutFew))
                        {
                            numrequestsS=numrequestsS.toString().trim()+"+";
                        }
                    }
                    data.setElementAt(numrequestsS,8);
                    // solves for avail-seats once the requests counts have been done
                    int savailI = 0;
                    try
                    {
                        savailI=0;
                        savailI=(seatcntI-courseRequestsI);
                    }
                    catch(Exception compseatsavail)
                    {
                        System.out.println("in method 'loadInitialCounts', exception compseatsavail is:  "+compseatsavail.toString());
                    }

                    svailS = "";
                    if(savailI!=0)
                    {
                        if(savailI<0)   svailS+=savailI;
                        else    svailS="+"+savailI;
                    }
                    if(svailS==null)    svailS = "";
                    svailS = svailS.trim();
                    data.setElementAt(svailS,10);
					rows.addElement(data);

				   	}
				   } while(CentralQuery.next()==true);
			}
			if((nomschedV!=null) && (nomschedV.size()>0))
            {
                for(int ntI=0;ntI<nomschedV.size();ntI++)
                {
                    Vector mtvI = (Vector)nomschedV.elementAt(ntI);

                    Vector tV = new Vector(1,1);
                    tV = (Vector)nomschedV.elementAt(ntI);

                    String mcrsS = tV.elementAt(0).toString();
                    if(mcrsS==null)   mcrsS = "";
                    mcrsS = mcrsS.trim();

                    String mreqcntS = tV.elementAt(1).toString();
                    if(mreqcntS==null)   mreqcntS = "";
                    mreqcntS = mreqcntS.trim();

                    String mteamS = tV.elementAt(2).toString();
                    if(mteamS==null)   mteamS = "";
                    mteamS = mteamS.trim();

                    String mgdS = tV.elementAt(3).toString();
                    if(mgdS==null)   mgdS = "";
                    mgdS = mgdS.trim();

                    String mschnumS = tV.elementAt(4).toString();
                    if(mschnumS==null)   mschnumS = "";
                    mschnumS = mschnumS.trim();

                    String mcommsS = tV.elementAt(5).toString();
                    if(mcommsS==null)   mcommsS = "";
                    mcommsS = mcommsS.trim();

                        Vector mcolsV = new Vector(1,1);
                        mcolsV.addElement(schoolDistrictS);    //district
                        mcolsV.addElement(mschnumS);   //school number
                        mcolsV.addElement(mcrsS);  // course name
                        mcolsV.addElement(mcommsS);    // comments
                        mcolsV.addElement(mgdS);  // grade
                        mcolsV.addElement("");  // MAX-CLS
                        mcolsV.addElement("");
                        mcolsV.addElement("");
                        mcolsV.addElement("");    // request count, set below
                        mcolsV.addElement("N");
                        mcolsV.addElement("-"+mreqcntS);
                        mcolsV.addElement(mteamS); //teams

                        String fivecntS="";
                        String sixcntS="";
                        String sevencntS="";
                        String eightcntS="";
                        String ninecntS="";
                        String tencntS="";
                        String elevencntS="";
                        String twelvecntS="";

                        fivecntS = getStuGdCount(mcrsS,mgdS,"05",mteamS,mschnumS,mcommsS);
                        sixcntS = getStuGdCount(mcrsS,mgdS,"06",mteamS,mschnumS,mcommsS);
                        sevencntS = getStuGdCount(mcrsS,mgdS,"07",mteamS,mschnumS,mcommsS);
                        eightcntS = getStuGdCount(mcrsS,mgdS,"08",mteamS,mschnumS,mcommsS);
                        ninecntS = getStuGdCount(mcrsS,mgdS,"09",mteamS,mschnumS,mcommsS);
                        tencntS = getStuGdCount(mcrsS,mgdS,"10",mteamS,mschnumS,mcommsS);
                        elevencntS = getStuGdCount(mcrsS,mgdS,"11",mteamS,mschnumS,mcommsS);
                        twelvecntS = getStuGdCount(mcrsS,mgdS,"12",mteamS,mschnumS,mcommsS);

                        mcolsV.addElement(fivecntS);
                        mcolsV.addElement(sixcntS);
                        mcolsV.addElement(sevencntS);
                        mcolsV.addElement(eightcntS);
                        mcolsV.addElement(ninecntS);
                        mcolsV.addElement(tencntS);
                        mcolsV.addElement(elevencntS);
                        mcolsV.addElement(twelvecntS);

                        // add grade counts here
                        courseRequestsI=0;
                        try
                        {
                            if(!fivecntS.equals("")) courseRequestsI+=Integer.parseInt(fivecntS);
                            if(!sixcntS.equals("")) courseRequestsI+=Integer.parseInt(sixcntS);
                            if(!sevencntS.equals("")) courseRequestsI+=Integer.parseInt(sevencntS);
                            if(!eightcntS.equals("")) courseRequestsI+=Integer.parseInt(eightcntS);
                            if(!ninecntS.equals("")) courseRequestsI+=Integer.parseInt(ninecntS);
                            if(!tencntS.equals("")) courseRequestsI+=Integer.parseInt(tencntS);
                            if(!elevencntS.equals("")) courseRequestsI+=Integer.parseInt(elevencntS);
                            if(!twelvecntS.equals("")) courseRequestsI+=Integer.parseInt(twelvecntS);
                        }
                        catch(Exception getcnt)
        	            {
        		            getcnt.printStackTrace();
        			    }
                        mreqcntS = "";
                        mreqcntS+=courseRequestsI;

                        mcolsV.setElementAt(mreqcntS,8);

                        rows.add(mcolsV);
				}

               if((rows!=null) && (rows.size()>1))
                {
   					rows = sortvector(rows,3);       // comments
   					rows = sortvector(rows,11);     // team
   					rows = sortvector(rows,2);      // course nbr
   					rows = sortvector(rows,1);      // school number
                }
			}
	}
	catch(Exception loadinitcntserr)
	{
		 System.out.println("in method 'loadInitialCounts', exception 'loadinitcntserr' is:  "+loadinitcntserr.toString());
		 new showDialog(getContentPane(),"Problem creating the main count screen.\n\n"+
		                "ERROR:\n\n"+loadinitcntserr.toString(),true);
	}
} //  end of 'loadInitialCounts()'


}
