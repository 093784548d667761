package pams.misc;
import java.awt.Font;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.Master;

/**
 * Dialog that loads the students of a district, school and year range into the from/to pick lists,
 * filtered by grade, leave date, special-ed codes and team.
 */
public class miscPrintDisasterStuSchedules extends JDialog 
{
	JCheckBox teamorderCB = new JCheckBox("", false);
	JComboBox teamsCombo = new JComboBox();
	String teamS = "";

	PAMSComboBox fromSchoolC;
	PAMSComboBox toSchoolC;

	private Master master;

   	private ResultSet myRSLoad=null;

    private boolean clearingStusBool=false;
    private boolean OrderBeenFilledBool=false;
    private boolean stuOrderBool=false;
    private boolean willsBoolean=false;

    private JComboBox stuFromBoxC = new JComboBox();
    private JComboBox stuToBoxC = new JComboBox();
    private JComboBox SidnosC = new JComboBox();

	private PAMSComboBox fromDistrictC;
	private PAMSComboBox toDistrictC;

	private String studentLimit="";
	private String advisor = "";
	private String counselor = "";

    public static String mainGrade = "";
    public static String mainSTATEID = "";

    private PAMSComboBox gradeC = createCombo.getBox("coursegrades");

	showDialog myDialog;
    JCheckBox SpecialEdCB = new JCheckBox();
    JCheckBox LeaveCodesCB = new JCheckBox();

    String inS = new String("");

    JCheckBox HomeroomCB = new JCheckBox();

    String schoolYear = "";

    /**
     * Builds one SELECT on stu0001 from the dialog's controls and fills stuFromBoxC, stuToBoxC and
     * SidnosC from its rows; the lists are built only on the first call.
     */
    private void getStudents()
    {
        String schoolFrom = fromSchoolC.getSelectedItem().toString();
        // A selection of three characters or fewer opens the range at "000"; longer ones keep
        // their first three characters as the school code.
        schoolFrom = schoolFrom.length() > 3 ? schoolFrom.substring(0,3):"000";

        String schoolTo = toSchoolC.getSelectedItem().toString();
        schoolTo = schoolTo.length() > 3 ? schoolTo.substring(0,3):"999";
        
        String districtFrom = fromDistrictC.getSelectedItem().toString();
        districtFrom = districtFrom.length() > 3 ? districtFrom.substring(0,3):"000";

        String districtTo = toDistrictC.getSelectedItem().toString();
              SysFile s = new SysFile(master);
            // A four-character district number on SysFile makes the upper district bound four
            // characters wide, so "9999" rather than "999" is the open end.
            if(s.getDistrictNumber().trim().length()==4)
              districtTo = districtTo.length() > 3 ? districtTo.substring(0,4):"9999";
            else
              districtTo = districtTo.length() > 3 ? districtTo.substring(0,3):"999";

        willsBoolean=true;
        // the student lists are only filled once
        if( true!=false && OrderBeenFilledBool==false )
        {
	    // Set before the lists are built, so a later call leaves the lists and their selection as
	    // they are.
	    OrderBeenFilledBool = true;
        // Held true while the lists are emptied, so listeners that check it can ignore the change
        // events removeAllItems fires.
        clearingStusBool = true;
        stuFromBoxC.removeAllItems();
        stuFromBoxC.repaint();
        stuFromBoxC.revalidate();
        stuToBoxC.removeAllItems();
        stuToBoxC.repaint();
        stuToBoxC.revalidate();
	 clearingStusBool = false;
        // A blank first entry gives the lists an empty choice at index 0; the selection at the end
        // relies on it.
        Object Blank = "     ";
        stuFromBoxC.addItem(Blank);
        stuToBoxC.addItem(Blank);

        stuFromBoxC.setFont(new Font("Times", Font.PLAIN, 10));
        stuToBoxC.setFont(new Font("Times", Font.PLAIN, 10));

		String tmpGdS = (String)gradeC.getSelectedItem();
        if( tmpGdS==null ) tmpGdS = "";
        tmpGdS = tmpGdS.trim();
        if( tmpGdS.equals("") )
		  tmpGdS = "ALL";
        // mainGrade stays the grade when the selected entry has no space or reading it throws.
        String gdS = mainGrade;
        studentLimit = "";
        stuOrderBool=true;
        if( !tmpGdS.equals("ALL") && !tmpGdS.equals("") )
        {
            try
            {
                // The grade code is the text before the first space of the entry, e.g. "7 SEVENTH"
                // gives "7".
                int spaceLocI = tmpGdS.indexOf(" ",0);
                if( spaceLocI > -1 )
                {
                    gdS = tmpGdS.substring(0,spaceLocI);
                    if ( gdS==null ) gdS = "";
                    gdS = gdS.trim();
                }
            }
            catch( Exception getGdEx)
            {
                gdS = mainGrade;
            }
            if( !gdS.equals("") && !gdS.equals("ALL") )
            {
				// Grades are stored two characters wide, so "7" becomes "07" before it is compared
				// with stgrade.
				if( gdS.length() < 2 )  do{ gdS = "0"+gdS; } while( gdS.length() < 2);
                studentLimit = " and stgrade = '"+gdS.replace("'", "''")+"'";
				// A grade filter is in place, so stuOrderBool goes back to false.
				stuOrderBool=false;
            }
        }
  
        // With LeaveCodesCB cleared, only students with no leave date or one after today are kept;
        // if the date cannot be formatted, no leave filter is added.
        if( !LeaveCodesCB.isSelected() )
        {
            String currDateS="";
            try
            {
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                // The date is written MM/dd/yyyy and compared with stldate as text, e.g.
                // "03/15/2024".
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                currDateS = sdf.format(cal.getTime());
                if( currDateS.equals("") ) currDateS="";
                currDateS = currDateS.trim();
            }
            catch( Exception getcurrdate )
            {
            }

            if( !currDateS.equals("") )
              studentLimit+=" AND (stldate is null or stldate>'"+ currDateS +"' ) " ;
        }  

        // inS is dropped into the IN lists unquoted, so it must already be a comma-separated list
        // of quoted codes; an empty inS adds no filter.
        if( !SpecialEdCB.isSelected() )
        {
            if( inS==null ) inS = "";
            inS = inS.trim();
            if( !inS.equals("") )
            {
                studentLimit += " AND (";
                studentLimit+= "(stspec0 not in("+inS+") and stspec0 = '' or stspec0 = null) ";
                studentLimit+= "and (stspec1 not in("+inS+") and stspec1 = '' or stspec1 = null) ";
                studentLimit+= "and (stspec2 not in("+inS+") and stspec2 = '' or stspec2 = null) ";
                studentLimit+= "and (stspec3 not in("+inS+") and stspec3 = '' or stspec3 = null) ";
                studentLimit+= "and (stspec4 not in("+inS+") and stspec4 = '' or stspec4 = null) ";
                studentLimit+= "and (stspec5 not in("+inS+") and stspec5 = '' or stspec5 = null) ";
                studentLimit+= "and (stspec6 not in("+inS+") and stspec6 = '' or stspec6 = null) ";
                studentLimit+= "and (stspec7 not in("+inS+") and stspec7 = '' or stspec7 = null) ";
                studentLimit+= "and (stspec8 not in("+inS+") and stspec8 = '' or stspec8 = null) ";
                studentLimit+= "and (stspec9  not in("+inS+") and stspec9 = '' or stspec9 = null) ) ";
			}
		}

		boolean sortOnTeamBool = false;

		// Team filter: "NO TEAM" or an empty choice keeps students with no team, "ALL TEAMS" keeps
		// those with any team and sorts by team, and any other entry matches that team exactly.
		if (teamorderCB.isSelected())
		{
			String  userteamS="";
			try
			{
				userteamS = teamsCombo.getSelectedItem().toString();
			}
			catch(Exception getuserselectedteam)
			{
				System.out.println("in getStudents of miscPrintDisasterStuSchedules.java, exception 'getuserselectedteam' is:  "+getuserselectedteam.toString());
			}
			if( userteamS==null ) userteamS = "";
			userteamS = userteamS.trim();
			if( userteamS.equals("NO TEAM") || userteamS.equals("") )
			{
			    studentLimit += " and (stteam = '' or stteam is null) ";
			}
			else
			{
			    if( userteamS.equals("ALL TEAMS") )
			    {
			        sortOnTeamBool=true;
			        studentLimit += " and (stteam <> '' and stteam is not null) ";
			    }
			    else
			    {
                    studentLimit += " and stteam='"+userteamS.replace("'", "''")+"' ";
			    }
			}
		}


        // Single quotes are doubled in every value put inside a quoted SQL literal.
        schoolFrom = schoolFrom.replace("'", "''");
        schoolTo = schoolTo.replace("'", "''");
        districtFrom = districtFrom.replace("'", "''");
        districtTo = districtTo.replace("'", "''");
        String yearS = schoolYear == null ? null : schoolYear.replace("'", "''");

        String SelectS = new String("");
        // An empty school code leaves out the school range; with a three-character code cut at
        // line 62 this branch is not reached.
        if(schoolFrom.equals(""))
		{
            SelectS = "SELECT stlname, stfname, stmidname, stsidno, "+
                "sthomeroom, stgrade, stlockernum, stlockercombo, stdistrict,stschool, stadvisor, " +
                "stcounselor,ststateid, stteam FROM stu0001 " +
                "WHERE styear = '"+ yearS +"' "+
                "and (stdistrict >= '"+ districtFrom +"' "+
                "and stdistrict <= '"+ districtTo +"') " + studentLimit;
        }
        else
        {
            // The two queries under a school code differ only in column order and in adding
            // studentLimit; rows are always read by column name, so the order has no effect.
            if( !studentLimit.trim().equals("") )
			{
                SelectS = "SELECT stlname, stfname, stdistrict,stschool, stmidname, stsidno, "+
                "sthomeroom,  sthomeroom, stcounselor, stadvisor, stgrade, stlockernum, stlockercombo, ststateid, stteam FROM stu0001 "+
                "WHERE  (stdistrict >= '"+ districtFrom +"' "+
                  "and stdistrict <= '"+ districtTo +"') "+
                  "and (stschool >= '"+ schoolFrom +"' "+
                  "and stschool <= '"+ schoolTo +"') "+
                  "and styear = '"+ yearS +"' " + studentLimit;
            }
            else
            {
                SelectS = "SELECT stlname, stdistrict,stschool,stfname, stmidname, stsidno, stadvisor, "+
				"stcounselor, sthomeroom, stgrade, stlockernum, stlockercombo,ststateid, stteam FROM stu0001 "+
                "WHERE  (stdistrict >= '"+ districtFrom +"' " +
                 "and stdistrict <= '"+ districtTo +"') "+
                 "and (stschool >= '"+ schoolFrom +"' "+
                 "and stschool <= '"+ schoolTo +"') "+
                 "and styear='"+ yearS +"' ";
            }
        }

		// Homeroom order comes before team order; team order sorts by team only when "ALL TEAMS"
		// was chosen.
		if (HomeroomCB.isSelected())
	        SelectS = SelectS + " order by sthomeroom, stlname, stfname";
		else if (teamorderCB.isSelected())
			if (sortOnTeamBool)
			{
		        SelectS = SelectS + " order by stteam, stlname, stfname";
			}
			else
			{
			        SelectS = SelectS + " order by stlname, stfname";						
			}
		else
	        SelectS = SelectS + " order by stlname, stfname";

        System.out.println();
        System.out.println("SelectS for STUDENTS is:  "+SelectS);
        System.out.println();

        // SelectS has an order by clause added above, so it is never empty at this point.
        if( SelectS.equals("") )
        {
            myDialog = new showDialog( getContentPane(),"Problem creating the student query !!!", true);
            return;
        }

        QueryLoad(SelectS);

        try
        {
            String lastSidno = "";

            String CompareSidnos="";
            String oldStudentS = "";
            String nextStuLNameS="";
            String nextStuFNameS="";
            String nextStuMidNameS="";
            String fullNameS="";
            String hroomS = "";
            int nextRow=0;
            // first() needs a result set that can scroll; when it finds no row the user is told,
            // and SidnosC is not cleared.
            if( myRSLoad!=null && myRSLoad.first() )
            {
                SidnosC.removeAllItems();
                SidnosC.repaint();
                SidnosC.revalidate();
                do
                {
                    nextStuLNameS = myRSLoad.getString("stlname");
                    if( nextStuLNameS==null ) nextStuLNameS="";
                    nextStuLNameS = nextStuLNameS.trim();
                    nextStuFNameS = myRSLoad.getString("stfname");
                    if( nextStuFNameS==null ) nextStuFNameS="";
                    nextStuFNameS = nextStuFNameS.trim();
                    nextStuMidNameS = myRSLoad.getString("stmidname");
                    if( nextStuMidNameS==null ) nextStuMidNameS="";
                    nextStuMidNameS = nextStuMidNameS.trim();
                    // A student can come back on more than one row; only the first row of each id
                    // is listed.
                    CompareSidnos = myRSLoad.getString("stsidno");
                    hroomS = myRSLoad.getString("sthomeroom");
                    // mainSTATEID, advisor, counselor and teamS end up holding the last row read.
                    mainSTATEID = myRSLoad.getString("ststateid");
                    advisor = myRSLoad.getString("stadvisor");
                    counselor = myRSLoad.getString("stcounselor");
                    teamS = myRSLoad.getString("stteam");
                    if(teamS == null) teamS = "";
                    teamS = teamS.trim();
                    
                    if( hroomS==null ) hroomS = "";
                    hroomS = hroomS.trim();
	
					String tdistS="";
					String tschS ="";
					tdistS = myRSLoad.getString("stdistrict");
					if( tdistS==null ) tdistS = "";
					tdistS = tdistS.trim();

					tschS = myRSLoad.getString("stschool");
					if( tschS==null ) tschS = "";
					tschS = tschS.trim();

                    if( CompareSidnos != null )  CompareSidnos = CompareSidnos.trim();
                    // Rows with an empty last name are skipped and add nothing to any list.
                    if( !nextStuLNameS.equals("") )
                    {
                        fullNameS = "";
                        fullNameS = nextStuLNameS;
                        if( !nextStuFNameS.equals("") )
                        {
                            fullNameS = fullNameS+" "+nextStuFNameS;
                            if( !nextStuMidNameS.equals("") )
                                fullNameS = fullNameS+" "+nextStuMidNameS;
                        }
                        else
                        {
                            if( !nextStuMidNameS.equals("") )
                                fullNameS = fullNameS+" "+nextStuMidNameS;
                        }
                        // only the first row of each student id is listed
                        if( CompareSidnos!=null && !lastSidno.equals( CompareSidnos ) )
                        {
                            lastSidno = CompareSidnos; 
                            SidnosC.addItem(CompareSidnos);
                            try
                            {
                                // Names are padded or cut to exactly 40 characters so the " | "
                                // columns line up, e.g. "SMITH JOHN" gets 30 spaces.
                                if( fullNameS.length() < 40 )  do { fullNameS = fullNameS+" "; }while( fullNameS.length() < 40 );
                            }
                            catch(Exception nmEx){}

                            try
                            {
                                if( fullNameS.length() > 40 )
                                   fullNameS = fullNameS.substring(0,40);

                            }
                            catch(Exception name2Ex){}

							// The text after " | " is the homeroom, or the team when team order is
							// on.
							String extranameS = hroomS;
							if (teamorderCB.isSelected())
								extranameS = teamS;
                            // An empty id is added to the to list but not to the from list, so the
                            // two lists can differ in length.
                            if( !lastSidno.equals("") )
								stuFromBoxC.addItem( fullNameS+" | "+extranameS );

                            stuToBoxC.addItem( fullNameS+" | "+extranameS );
                            oldStudentS = fullNameS;
                        }
                    }
                }
                while( myRSLoad.next() );
            }
            else
            {
                myDialog = new showDialog( getContentPane(),"No students were found matching your criteria", true);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        }

        try
        {
            // Index 1 selects the first student when the list has any; the to list selects its
            // last entry, which is the blank when the list is empty.
            if( stuFromBoxC.getItemCount() > 1 ) stuFromBoxC.setSelectedIndex(1);
            else  stuFromBoxC.setSelectedIndex(0);
            stuToBoxC.setSelectedIndex( stuToBoxC.getItemCount()-1 );
        }
        catch( Exception setfromtoboxesex )
        {
            System.out.println("exception setfromtoboxesex is:  "+setfromtoboxesex);
        }

    }

}
