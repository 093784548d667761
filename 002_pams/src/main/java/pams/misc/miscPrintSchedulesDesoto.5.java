package pams.misc;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Font;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.Master;

public class miscPrintSchedulesDesoto extends JDialog
{
//global variables
  HashMap printInfoHM = new HashMap();
  JCheckBox teamorderCB = new JCheckBox("");
  JComboBox teamsCombo = new JComboBox();
  String teamS = "";
  PAMSComboBox fromSchoolC;
  PAMSComboBox toSchoolC;
  private ResultSet myRSLoad = null;
  private JComboBox stuFromBoxC = new JComboBox();
  private JComboBox stuToBoxC = new JComboBox();
  private JComboBox SidnosC = new JComboBox();
  private PAMSComboBox fromDistrictC;
  private PAMSComboBox toDistrictC;
  private String studentLimit = "";
  private String advisor = "";
  private String counselor = "";
  public static String mainGrade = "";
  public static String mainSTATEID = "";
  private boolean clearingStus = false;
  private boolean OrderBeenFilled = false;
  private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
  showDialog myDialog;
  JCheckBox SpecialEdCB = new JCheckBox();
  JCheckBox LeaveCodesCB = new JCheckBox();
  boolean stuOrderB = false;
  boolean willsBoolean = false;
  JCheckBox HomeroomCB = new JCheckBox();
  JCheckBox advisorCB = new JCheckBox();
  String schoolYear = "";

//home grown functions
  private void getStudents()
  {
    isInCodeStore inSpec = null;
    String schoolFrom = fromSchoolC.getSelectedItem().toString();
    if(schoolFrom == null) schoolFrom = "";
    schoolFrom = schoolFrom.trim();
    // Combo items hold a code followed by a description. Only the text before the first space is
    // kept, e.g. "0012 North High" becomes "0012".
    if(schoolFrom.indexOf(" ",0)>-1) schoolFrom = schoolFrom.substring(0,schoolFrom.indexOf(" ",0)); //trim off any description after the code
    String schoolTo = toSchoolC.getSelectedItem().toString();
    if(schoolTo == null) schoolTo = "";
    schoolTo = schoolTo.trim();
    if(schoolTo.indexOf(" ",0)>-1) schoolTo = schoolTo.substring(0,schoolTo.indexOf(" ",0)); //trim off any description after the code
    String districtFrom = fromDistrictC.getSelectedItem().toString();
    if(districtFrom == null) districtFrom = "";
    districtFrom = districtFrom.trim();
    if(districtFrom.indexOf(" ",0)>-1) districtFrom = districtFrom.substring(0,districtFrom.indexOf(" ",0)); //trim off any description after the code
    String districtTo = toDistrictC.getSelectedItem().toString();
    if(districtTo == null) districtTo = "";
    districtTo = districtTo.trim();
    if(districtTo.indexOf(" ",0)>-1) districtTo = districtTo.substring(0,districtTo.indexOf(" ",0)); //trim off any description after the code
    willsBoolean = true;
    // The list is built only once per dialog. Later calls skip the query and only reset the
    // from/to selections at the end of this method.
    if(true && !OrderBeenFilled)
    {
      OrderBeenFilled = true;
      // clearingStus stays true only while both student boxes are being emptied.
      clearingStus=true;
      stuFromBoxC.removeAllItems();
      stuFromBoxC.repaint();
      stuFromBoxC.revalidate();
      stuToBoxC.removeAllItems();
      stuToBoxC.repaint();
      stuToBoxC.revalidate();
      clearingStus=false;
      // Both boxes get a blank entry at index 0, so real students start at index 1. The selection
      // code at the end relies on this.
      Object Blank = "     ";
      stuFromBoxC.addItem(Blank);
      stuToBoxC.addItem(Blank);
      stuFromBoxC.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
      stuToBoxC.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
      String tmpGdS = (String)gradeC.getSelectedItem();
      if(tmpGdS == null) tmpGdS = "";
      tmpGdS = tmpGdS.trim();
      if(tmpGdS.equals("")) tmpGdS="ALL";
      String gdS = mainGrade;
      studentLimit = "";
      stuOrderB = true; //indicate that standard student order can be used
      if(!tmpGdS.equals("ALL") && !tmpGdS.equals(""))
      {
        try
       {
         // The grade code is the text before the first space. If there is no space, gdS keeps
         // mainGrade.
         int spaceLocI = tmpGdS.indexOf(" ",0);  //this should occur before the description of grade level
         if(spaceLocI > -1)
         {
           gdS = tmpGdS.substring(0,spaceLocI);
           if(gdS == null) gdS = "";
           gdS = gdS.trim();
         }
       }
       catch(Exception getGdEx){gdS = mainGrade;}
       if(gdS.equals("")||gdS.equals("ALL")){ }
       else
       {
         //make sure 2 characters are used for grade ids
         if (gdS.length() < 2)
           do {
             gdS = "0"+gdS;
           } while (gdS.length() < 2);
         studentLimit = " and stgrade = "+"'"+gdS.replace("'", "''")+"'";
         // A grade filter turns off the standard student order.
         stuOrderB = false; //specially sorted students
       }
      }
    // Unless leave codes are wanted, keep students with no leave date or with a leave date after
    // today. Today is written as an MM/dd/yyyy literal, so the comparison depends on how the
    // database reads that text.
    if(!LeaveCodesCB.isSelected())
    {
    String currDateS = "";
    try
        {
	     Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    	 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    	 sdf.setTimeZone(TimeZone.getDefault());
    	 currDateS = sdf.format(cal.getTime());
    	 if(currDateS == null) currDateS = "";
    	 currDateS = currDateS.trim();
   	    }
   	    catch(Exception getcurrdate){}
        if(!currDateS.equals(""))
        {
           studentLimit = studentLimit + " AND (stldate is null or stldate>'"+currDateS+"' ) ";
    	}
    }
      boolean sortOnTeamBool = false;
      if(teamorderCB.isSelected())
       {
        // limit the students to the team the user selected
        String userteamS = "";
        try
        {
          userteamS = teamsCombo.getSelectedItem().toString();
        }
        catch(Exception getuserselectedteam)
        {
          System.out.println("in getStudents of miscPrintSchedulesDesoto.java, exception 'getuserselectedteam' is:  " + getuserselectedteam.toString());
        }
        if(userteamS == null) userteamS = "";
        userteamS = userteamS.trim();
        // "NO TEAM" or an empty choice selects students with a blank or null team. "ALL TEAMS"
        // selects every student who has a team and sorts them by team. Any other value matches
        // that one team.
        if(userteamS.equals("NO TEAM")||userteamS.equals(""))
        {
          studentLimit = studentLimit + " and (stteam = '' or stteam is null) ";
        }
        else
        {
          if(userteamS.equals("ALL TEAMS"))
          {
        	sortOnTeamBool = true;
            studentLimit = studentLimit + " and (stteam <> '' and stteam is not null) ";
          }
          else
          {
            studentLimit = studentLimit + " and stteam='"+userteamS.replace("'", "''")+"' ";
          }
        }
       }
      String SelectS = new String("");
      // Single quotes are doubled because every value is pasted into the SQL as a quoted literal.
      String districtFromQ = districtFrom.replace("'", "''");
      String districtToQ = districtTo.replace("'", "''");
      String schoolFromQ = schoolFrom.replace("'", "''");
      String schoolToQ = schoolTo.replace("'", "''");
      String schoolYearQ = (schoolYear == null) ? null : schoolYear.replace("'", "''");
      // With no starting school, only the district range and year limit the query, and
      // studentLimit is still appended. The three SELECTs list columns in different orders, which
      // is harmless because rows are read by column name.
      if (schoolFrom.equals(""))
      {
        SelectS = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stlockernum, stlockercombo, stdistrict,stschool, stadvisor, stcounselor,ststateid, stteam FROM stu0001 WHERE styear = '"+
            schoolYearQ+"' "+"and (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+studentLimit;
      }
      else
      {
        if(!studentLimit.trim().equals(""))
          {
          SelectS = "SELECT stlname, stfname, stdistrict,stschool, stmidname, stsidno, sthomeroom,  sthomeroom, stcounselor, stadvisor, stgrade, stlockernum, stlockercombo, ststateid, stteam FROM stu0001 WHERE "+
            " (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+
            "and (stschool >= '"+schoolFromQ+"' "+"and stschool <= '"+schoolToQ+"') "+
            "and styear = '"+schoolYearQ+"' "+
            studentLimit;
          }
         else
        {
          SelectS = "SELECT stlname, stdistrict,stschool,stfname, stmidname, stsidno, stadvisor, stcounselor, sthomeroom, stgrade, stlockernum, stlockercombo,ststateid, stteam FROM stu0001 WHERE "+
            " (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+
            "and (stschool >= '"+schoolFromQ+"' "+"and stschool <= '"+schoolToQ+"') "+
            "and styear='" + schoolYearQ+"' "
            ;
        }
      }
  // Only one sort order applies. Homeroom wins over team order, and team order wins over advisor.
  // A team order with a single team or no team sorts by name only.
  if(HomeroomCB.isSelected())
  {
    SelectS = SelectS + " order by sthomeroom, stlname, stfname";
  }
  else if(teamorderCB.isSelected())
  {
    if(sortOnTeamBool)
    {
    SelectS = SelectS + " order by stteam, stlname, stfname";
    }
    else
    {
    SelectS = SelectS + " order by stlname, stfname";
    }
  }
  else if(advisorCB.isSelected())
  {
	  SelectS = SelectS + " order by stadvisor, stlname, stfname";
  }
    else
  {
    SelectS = SelectS + " order by stlname, stfname";
  }
    //get the end of year date for the ending district/school
      if(!this.SpecialEdCB.isSelected())
      {
        SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), districtTo, schoolTo,schoolYear);
        Date asofDate = sc.getSchoolEndDate();
        inSpec = new  isInCodeStore(asofDate,Master.getConnection(), districtTo, "SPEC","");
      }
      System.out.println();
      System.out.println("SelectS for STUDENTS is:  " + SelectS);
      System.out.println();
      // The query string is always non-empty at this point, because an order by clause has just
      // been added.
      if (SelectS.equals(""))
      {
        myDialog = new showDialog(getContentPane(), "Problem creating the student query !!!", true);
        return;
      }
      else
      {
       QueryLoad(SelectS);
       try
       {
         String lastSidno = "";
         String CompareSidnos = "";
         String oldStudentS = "";
         String nextStuLNameS = "";
         String nextStuFNameS = "";
         String nextStuMidNameS="";
         String fullNameS="";
         String hroomS = "";
         int nextRow = 0;
         printInfoHM = new HashMap();
         // When the result set is empty or null, the boxes keep only their blank entry and a
         // message is shown.
         if (myRSLoad != null && myRSLoad.first())
             {
               SidnosC.removeAllItems();
               SidnosC.repaint();
               SidnosC.revalidate();
            do //first of record set to eof
              {
                boolean use = true;
                nextStuLNameS = myRSLoad.getString("stlname");
                if(nextStuLNameS == null) nextStuLNameS = "";
                nextStuLNameS = nextStuLNameS.trim();
                nextStuFNameS = myRSLoad.getString("stfname");
                if(nextStuFNameS == null) nextStuFNameS = "";
                nextStuFNameS = nextStuFNameS.trim();
                nextStuMidNameS = myRSLoad.getString("stmidname");
                if(nextStuMidNameS == null) nextStuMidNameS = "";
                nextStuMidNameS = nextStuMidNameS.trim();
                CompareSidnos = myRSLoad.getString("stsidno");
                hroomS = myRSLoad.getString("sthomeroom");
                // mainSTATEID is static, so after the loop it holds the state id of the last row
                // read.
                mainSTATEID = myRSLoad.getString("ststateid");
                if(mainSTATEID == null) mainSTATEID = "";
                advisor = myRSLoad.getString("stadvisor");
                if(advisor == null)
                {
                	advisor = "";
                }
                advisor = advisor.trim();
                counselor = myRSLoad.getString("stcounselor");
                teamS = myRSLoad.getString("stteam");
                if(teamS == null)
                {
                  teamS = "";
                }
                teamS = teamS.trim();
                if(hroomS == null) hroomS = "";
                hroomS = hroomS.trim();
                String tdistS = "";
                String tschS = "";

                tdistS = myRSLoad.getString("stdistrict");
                if(tdistS==null) tdistS = "";
                tdistS = tdistS.trim();
                tschS = myRSLoad.getString("stschool");
                if(tschS==null) tschS = "";
                tschS = tschS.trim();
                // Rows with an empty last name or a null sidno are never listed.
                if (CompareSidnos!=null) CompareSidnos = CompareSidnos.trim();
                if(!nextStuLNameS.equals(""))
                 {
                    fullNameS = "";
                    fullNameS = nextStuLNameS;
                    if(!nextStuFNameS.equals(""))
                     {
                       fullNameS = fullNameS + " "+nextStuFNameS;
                       if(!nextStuMidNameS.equals(""))
                        {
                          fullNameS = fullNameS + " "+nextStuMidNameS;
                        }
                     }
                    else if(!nextStuMidNameS.equals(""))
                     {
                        fullNameS = fullNameS + " "+nextStuMidNameS;
                     }
                   //prevent duplicate students in list
                   if( CompareSidnos!=null && !lastSidno.equals(CompareSidnos))
                    {
                       lastSidno = CompareSidnos;
                      //see if the student is a spec ed stu, if so then do not use
                        if(!this.SpecialEdCB.isSelected())
                        {
                          if(inSpec.isInCodeStore(lastSidno))  use = false;
                        }
                      if(use)
                      {
                       SidnosC.addItem(CompareSidnos);

                       //now add the full name to the from box
                       try
                        {
                           // Names are padded or cut to exactly 40 characters so the " | " column
                           // lines up. For example, "SMITH JOHN" (10 characters) gets 30 trailing
                           // spaces, and a 45-character name loses its last 5.
                           if (fullNameS.length() < 40)
                            do {
                              fullNameS = fullNameS + " ";
                            } while (fullNameS.length() < 40);
                        }
                        catch(Exception nameEx){}
                       try
                        {
                          if (fullNameS.length() > 40) { fullNameS = fullNameS.substring(0, 40); }
                         }
                       catch(Exception name2Ex) {}

                       // The column after the bar shows the homeroom by default. Team order shows
                       // the team instead, and advisor order overrides both.
                       String extranameS = hroomS;
                       if(teamorderCB.isSelected())
                        extranameS = teamS;
                        if(advisorCB.isSelected())
                        {
                        	extranameS = advisor;
                        }
                        // A row with an empty sidno is added to the To box but not to the From
                        // box.
                        if(!lastSidno.equals(""))
                        {
                          stuFromBoxC.addItem(fullNameS + " | " + extranameS);
                        }
                       stuToBoxC.addItem(fullNameS + " | " + extranameS);

                       //put the students info into the hash map
                       Vector distSchV = new Vector(1,1);
                       // printInfoHM maps each listed sidno to a two-element vector: district
                       // first, then school.
                       distSchV.addElement(tdistS);
                       distSchV.addElement(tschS);
                       printInfoHM.put(CompareSidnos,distSchV);
                       distSchV = null;
                       oldStudentS = fullNameS;
                      }
                    }
                 }
              } while (myRSLoad.next());
          }
           else
            {
              myDialog = new showDialog(getContentPane(), "No students were found matching your criteria", true);
            }
        }
       catch(Exception e){e.printStackTrace();}
       } //if SelectS is blank? else
      } //check if an ordering has taken place already
    try
     {
       // The From box starts on the first student when there is one, otherwise on the blank entry.
       // The To box starts on its last entry.
       if (stuFromBoxC.getItemCount() > 1) stuFromBoxC.setSelectedIndex(1);
       else  stuFromBoxC.setSelectedIndex(0);
       //select the last student in the to box
       stuToBoxC.setSelectedIndex(stuToBoxC.getItemCount() - 1);
     }
    catch(Exception setfromtoboxesex){
    	System.out.println("exception setfromtoboxesex is:  " + setfromtoboxesex);
    }
  }
}
