package pams.sched;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

/**
 * <p>Title:  scSeatsAudit</p>
 * <p>Description:  Allows the user to view the Master and Team schedule files
 *  and check for empty seats.</p>
 */
public class scSeatsAudit extends JFrame 
{

  ResultSet CentralQuery = null;//for holding results of a Query
  int ScreenHeight = 0;//for holding screen height
  int ScreenWidth = 0;//for holding screen width
  Container pane = (Container)null;//for the container
  miscPreferences mp = (miscPreferences)null;//instance for reading/writing pams Preferences
  Master master = (Master)null;//instance for the Master object
  DataLink dl = (DataLink)null;//instance for the Datalink class

  String schoolYearS;
  String saveSchoolS;
  String schoolDistrictS;
  String origDistrictNumberS;
  boolean useTeamsBool = false;
  boolean hasKP = false;//shows if this is being used in Kids Place
  boolean userselBool = false;

  Vector selgroupsV;//selected groups used to limit the course list
  Vector districts;
  Vector sites;
  Vector rows2; //will hold line information of what will be on the page

  JSplitPane splitPane = (JSplitPane)null;//for the main pane and JScrollPane

  JPanel southPanel = (JPanel)null;
  JPanel yearPanel = (JPanel)null;
  JPanel mainPanel = (JPanel)null;
  JPanel infoDisplayPanel = (JPanel)null;//for displaying info

  Color panelbg;

  JRadioButton coursebyschRB = null;

  JScrollPane TableScroll = null;

  JComboBox distFromC = null;//for the list of districts

  JTable requestTable = null;//for the main table

  JDialog schedDial = null;

  showDialog myDialog = (showDialog)null;


  /**
   * Method to load the schedule/scheduleroom vector
   */
  void loadsched()
  {
    String inschnumS = "";
    String indistnumS = "";

    try
    {
      // Column 0 of the selected table row is read as the district number. If no row is selected
      // or the cell is empty, the exception is printed and the value stays "".
      indistnumS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),0).toString();
      if(indistnumS == null)indistnumS = "";
      indistnumS = indistnumS.trim();
    }
    catch(Exception getdist)
    {
      getdist.printStackTrace();
    }
    try
    {
      // Column 1 of the selected row is read as the school number, with the same fallback to "" as
      // the district.
      inschnumS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),1).toString();
      if(inschnumS == null)inschnumS = "";
      inschnumS = inschnumS.trim();
    }
    catch(Exception getsch)
    {
      getsch.printStackTrace();
    }
    if(inschnumS == null)inschnumS = "";
    inschnumS = inschnumS.trim();
    if(indistnumS == null)indistnumS = "";
    indistnumS = indistnumS.trim();

    String SelectS = "";
    String fromDist = "";
    String reSchool = "";
    String reCourse = "";
    String reSemester = ""; //used for semester info from master schedule
    String rePeriod = ""; //used for period info from master schedule
    String reRoom = ""; //used for room info from master schedule
    String reSection = ""; //used for section info from master schedule
    String reGrade = ""; //used for grade info from master schedule
    String reTch = ""; //used for teacher numbers from resource file
    String c1 = "";
    String c2 = "";
    String c3 = "";
    String c4 = "";

    String reTeamS = "";
    String reCommentsS = "";

    try
    {
      // With nothing selected in the district combo, the value falls back to a single space.
      fromDist = distFromC.getSelectedItem().toString().trim();
    }
    catch(NullPointerException npe)
    {
      fromDist = " ";
    }

    //bring up splash screen
    DisplayMessage dm = new DisplayMessage("Creating the course list, please wait...");

    String grpslistS = buildGroupListFromVector(selgroupsV);
    PreparedStatement cPS = null;
    ResultSet cRS = null;
    try
    {
      // Distinct course rows. Courses whose cocomm contains 'O' are left out. A course matches
      // when its district is this district or blank, and its school is the selected school, '700'
      // or blank.
      String crsS = "select distinct cogdfrom,cocorlocal,cocredit,coschool from courses "+
                    "where (cocomm not like '%O%' or cocomm is null) "+
                    "and (codistrict=? or codistrict = '' or codistrict is null) "+
                    "and (coschool=? or coschool='700' or coschool is null or coschool='') ";
      // The group filter is added only when at least one group was selected; otherwise every group
      // is listed.
      if(!grpslistS.equals(""))
        crsS += " and cogroup in ("+grpslistS+") ";
      crsS += "order by cocorlocal, cogdfrom";

      // The courses result set is walked again from first() for every resource row further down,
      // so it must stay open and support moving backwards.
      cPS = dl.prepareStatement(crsS,false);
      cPS.setString(1,schoolDistrictS);
      cPS.setString(2,inschnumS);
      cRS = cPS.executeQuery();
    }
    catch(Exception getcrserr)
    {
      System.out.println("exception getcrserr is:  "+getcrserr.getMessage());
      new showDialog(  schedDial.getContentPane(),
                        "Problem reading in course records.\n"+
                        "\nERROR:\n\n"+getcrserr.getMessage(), true);
    }

    // rows2 is rebuilt on every call. The plain course rows are added first and the scheduled
    // resource rows after them, and both sets are sorted together at the end.
    Vector data2 = new Vector(1,1); //will hold data for rows in teacher
    rows2 = new Vector(1,1);

    try
    {
      if(cRS != null && cRS.first())
      {
        String crsS = "";
        String cgdS = "";
        String mcrdS = "";
        String cschS = "";
        do
        {
          cschS = cRS.getString("coschool");
          crsS = cRS.getString("cocorlocal");
          cgdS = cRS.getString("cogdfrom");
          mcrdS = cRS.getString("cocredit");
          if(crsS == null)crsS = "";
          crsS = crsS.trim();
          if(cgdS == null)cgdS = "";
          cgdS = cgdS.trim();
          if(mcrdS == null)mcrdS = "";
          mcrdS = mcrdS.trim();
          if(!crsS.equals(""))
          {
            // Non-blank grades are left-padded to two digits, e.g. "9" becomes "09". The resource
            // grades are padded the same way so the two can be compared.
            if(!cgdS.equals("") && cgdS.length() < 2)
            {
              do
              {
                cgdS = "0"+cgdS;
              }
              while(cgdS.length() < 2);
            }
            // Only courses accepted by testCourseForTGroup for this school, course and grade get a
            // row.
            if(testCourseForTGroup(cschS,crsS,cgdS))
            {
              // Every row holds 15 columns in this fixed order: school, course, teacher, grade,
              // credit, semester, period, section, room, the four compgroups, team and comments.
              // The resource rows below must use the same order.
              data2 = new Vector(1,1);
              data2.addElement(cschS);
              data2.addElement(crsS);
              data2.addElement("");//teacher's name
              data2.addElement(cgdS);
              data2.addElement(mcrdS);
              data2.addElement("");//semester
              data2.addElement("");//peroid
              data2.addElement("");//section
              data2.addElement("");//room
              data2.addElement("");//compgroup 1
              data2.addElement("");//compgroup 2
              data2.addElement("");//compgroup 3
              data2.addElement("");//compgroup 4
              data2.addElement("");//team
              data2.addElement("");//comments
              rows2.add(data2);
            }
          }
        }
        while(cRS.next());
      }
    }
    catch(Exception inscrsvecerr)
    {
      System.out.println("exception inscrsvecerr is:  "+inscrsvecerr);
    }

    //rebuild course list with resource
    String teamslistS = "";
    PreparedStatement ldresoPS = null;

    // Teams are only looked up when teams are in use; a null result is turned into "".
    if(useTeamsBool)
      teamslistS = createSelTeamInList(inschnumS);
    if(teamslistS == null)teamslistS = "";
    teamslistS = teamslistS.trim();
    try
    {
        // Resource rows are limited to the school year and to the district and school taken from
        // the selected table row.
        SelectS = "SELECT recourse,reteacher,regp1,regp2,regp3,regp4,reperiod,resection,reroom,resemester,regrade,reschool,reteam, recomments from resource WHERE reyear = ? and redistrict = ? and reschool = ? ";

      SelectS += "ORDER BY reschool, recourse, regrade, reteacher, reperiod";
      ldresoPS = dl.prepareStatement(SelectS, false);
      ldresoPS.setString(1,schoolYearS);
      ldresoPS.setString(2,indistnumS);
      ldresoPS.setString(3,inschnumS);
      CentralQuery = ldresoPS.executeQuery();
    }
    catch(Exception loadresoforsched)
    {
      System.out.println("exception loadresoforsched is:  "+loadresoforsched.toString());
      new showDialog(  schedDial.getContentPane(),
                        "Problem reading master schedule records.\n"+
                        "\nERROR:\n\n"+loadresoforsched.toString(), true);
    }


    data2 = new Vector(1,1); //will hold data for rows in teacher

    try
    {
      if(CentralQuery != null && CentralQuery.first())
      {
        try
        {
          do
          {
            reSchool = CentralQuery.getString("reschool");
            if(reSchool == null)reSchool = "";
            reSchool = reSchool.trim();
            if(!reSchool.equals(""))
            {
              // Non-blank school numbers are left-padded to three digits, e.g. "7" becomes "007",
              // before the group test.
              if(reSchool.length() < 3)
              {
                do
                {
                  reSchool = "0"+reSchool;
                }
                while(reSchool.length() < 3);
              }
            }
            reCourse = CentralQuery.getString("recourse");
            if(reCourse == null)reCourse = "";
            reCourse = reCourse.trim();

            reCommentsS=CentralQuery.getString("recomments");
            if(reCommentsS==null)reCommentsS="";
            reCommentsS=reCommentsS.trim();

            reGrade = CentralQuery.getString("regrade");
            if(reGrade == null)reGrade = "";
            reGrade = reGrade.trim();
            if(reGrade == null)reGrade = "";
            reGrade = reGrade.trim();
            if(!reGrade.equals(""))
            {
              if(reGrade.length() < 2)
              {
                do
                {
                  reGrade = "0"+reGrade;
                }
                while(reGrade.length() < 2);
              }
            }

            // A resource row is skipped unless testCourseForTGroup accepts its padded school,
            // course and grade.
            if(testCourseForTGroup(reSchool,reCourse,reGrade))
            {
              reSemester = CentralQuery.getString("resemester");
              if(reSemester == null)reSemester = "";
              reSemester = reSemester.trim();

              rePeriod = CentralQuery.getString("reperiod");
              if(rePeriod == null)rePeriod = "";
              rePeriod = rePeriod.trim();

              reSection = CentralQuery.getString("resection");
              if(reSection == null)reSection = "";
              reSection = reSection.trim();

              reRoom = CentralQuery.getString("reroom");
              if(reRoom == null)reRoom = "";
              reRoom = reRoom.trim();

              reTch = CentralQuery.getString("reteacher");
              if(reTch == null)reTch = "";
              reTch = reTch.trim();

              c1 = CentralQuery.getString("regp1");
              if(c1 == null)c1 = "";
              c1 = c1.trim();
              c2 = CentralQuery.getString("regp2");
              if(c2 == null)c2 = "";
              c2 = c2.trim();
              c3 = CentralQuery.getString("regp3");
              if(c3 == null)c3 = "";
              c3 = c3.trim();
              c4 = CentralQuery.getString("regp4");
              if(c4 == null)c4 = "";
              c4 = c4.trim();

              // reteam is read only when teams are in use. Otherwise the team column stays "".
              if(useTeamsBool)
              {
                reTeamS = CentralQuery.getString("reteam");
                if(reTeamS == null)reTeamS = "";
                reTeamS = reTeamS.trim();
              }

              // Resource rows with a blank course number are dropped.
              if(!reCourse.equals(""))
              {
                String mcreditS = "";
                try
                {
                  // The credit is taken from the first course row whose course and padded grade
                  // both match. If none matches, or the courses query failed, the credit column is
                  // left "".
                  if(cRS != null && cRS.first())
                  {
                    String crsS = "";
                    String cgdS = "";
                    String cschS = "";
                    do
                    {
                      crsS = cRS.getString("cocorlocal");
                      cgdS = cRS.getString("cogdfrom");
                      if(crsS == null)crsS = "";
                      crsS = crsS.trim();
                      if(cgdS == null)cgdS = "";
                      cgdS = cgdS.trim();
                      if(!crsS.equals(""))
                      {
                        if(!cgdS.equals("") && cgdS.length() < 2)
                        {
                          do
                          {
                            cgdS = "0"+cgdS;
                          }
                          while(cgdS.length() < 2);
                        }
                        if(crsS.equals(reCourse) && cgdS.equals(reGrade))
                        {
                          try
                          {
                            mcreditS = cRS.getString("cocredit");
                            // The break leaves the course scan at the first match, so any later
                            // duplicate course and grade rows are ignored.
                            break;
                          }
                          catch(Exception getcrvalerr)
                          {
                            System.out.println("exception getcrvalerr is:  "+getcrvalerr);
                          }
                        }
                      }
                    }
                    while(cRS.next());
                  }
                }
                catch(Exception chkcrsvecerr)
                {
                  System.out.println("exception chkcrsvecerr is:  "+chkcrsvecerr);
                }
                if(mcreditS == null)mcreditS = "";
                mcreditS = mcreditS.trim();
                data2 = new Vector(1,1);
                data2.addElement(reSchool);//school number
                data2.addElement(reCourse);//course number
                data2.addElement(reTch);//teacher's name
                data2.addElement(reGrade);//grade
                data2.addElement(mcreditS);//credit for course
                data2.addElement(reSemester);//semester
                data2.addElement(rePeriod);//period
                data2.addElement(reSection);//section
                data2.addElement(reRoom);//room
                data2.addElement(c1);//compgroup1
                data2.addElement(c2);//compgroup2
                data2.addElement(c3);//compgroup3
                data2.addElement(c4);//compgroup4
                data2.addElement(reTeamS);
                data2.addElement(reCommentsS);//comments

                rows2.add(data2);
              }
            }
          }
          while(CentralQuery.next());
        }
        catch(Exception buildresolist)
        {
          System.out.println("exception buildresolist is:  "+buildresolist.toString());
          new showDialog(  schedDial.getContentPane(),
                            "Problem building the list for the master schedule records.\n"+
                            "\nERROR:\n\n"+buildresolist.toString(), true);
        }
      }
      else
      {
        new showDialog(  schedDial.getContentPane(),
                          "No master schedule records were found for your setup options.", true);
      }
    }
    catch(Exception testresoforsched)
    {
      System.out.println("exception testresoforsched is:  "+testresoforsched.toString());
      new showDialog(  schedDial.getContentPane(),
                        "Problem testing for available master schedule records.\n"+
                        "\nERROR:\n\n"+testresoforsched.toString(), true);
    }

    // The wait message is closed after both queries, whether or not they failed. Errors while
    // closing it are ignored.
    try
    {
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    }
    catch(Exception e)
    {
    }
    try
    {
      // The list is sorted only when it has more than one row. If sorting fails, the loaded order
      // is kept.
      if(rows2 != null && rows2.size() > 1)
      {
        rows2 = sortcoursesvector(rows2);
      }
    }
    catch(Exception sortloadedschedlist)
    {
      System.out.println("in method 'loadsched()', exception sortloadedschedlist is:  "+sortloadedschedlist.toString());
    }
  }

  /**
   * Method to fill the list of sites from the sponsor records
   */
  private void fillSites()
  {
    boolean pass = false;
    String site = "";
    sites = new Vector(1,1);
    // Site list for the year and district from the sponsor records, one entry per distinct school.
    String selectSite = "SELECT DISTINCT spschool from sponsor where spyear = '"+schoolYearS+"' and spdistrict = '"+schoolDistrictS+"' order by spschool";
    try
    {
      Query(selectSite);
      try
      {
        if(CentralQuery == null || !CentralQuery.first())
        {
          new showDialog(   getContentPane(),
                                  "No sponsor records were found for:\n"+
                                  "\nYear:  "+schoolYearS+"\n"+
                                  "Distict:  "+schoolDistrictS+"\n",true);
          return;
        }
      }
      catch(Exception testforrecs)
      {
        System.out.println("exception testforrecs is:  "+testforrecs.toString());
        new showDialog(    getContentPane(),
                                  "Problem checking for sponsor records for:\n"+
                                  "\nYear:  "+schoolYearS+"\n"+
                                  "Distict:  "+schoolDistrictS+"\n\n"+
                                  "ERROR:\n\n"+testforrecs.toString(), true);
        return;
      }
      try
      {
        // The cursor is moved back to the first row because the check above may have moved it.
        CentralQuery.first();
      }
      catch(SQLException se)
      {
      }
      do
      {
        site = CentralQuery.getString("spschool");
        if(site == null)site = "";
        site = site.trim();
        if(!site.equals(""))
        {
          // School "700" allows every sponsor school; any other saved school keeps only its own
          // site.
          if(!saveSchoolS.equals("700"))
          {
            if(site.equals(saveSchoolS))
              sites.addElement(site);
          }
          else//allow any school to be used
            sites.addElement(site);
        }
        // The loop continues only while next() finds another row, so a result with a single row is
        // read once.
        pass = false;
        if(CentralQuery.next())
          pass = true;
      }
      while(pass);
    }
    catch(SQLException se)
    {
    }
  }

  /**
   * Method to fill in the list of district numbers
   */
  private void fillDistricts(String schoolYearS)
  {
    districts = new Vector(1,1);
    try
    {
      miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
      // District numbers come from the sponsor records for the given year. A failure is printed
      // and then handled as an empty list.
      districts = dn.readSponsorDistrictNumbers(Master.getConnection(),schoolYearS,true);
      dn = null;
    }
    catch(Exception exc)
    {
      exc.printStackTrace();
    }
    // A null or empty district list shows a message, and the list is then left empty.
    if(districts == null)districts = new Vector(1,1);
    if(districts.size() < 1)
    {
      myDialog = new showDialog(   getContentPane(),
                                      "Problem getting your district number\n"+
                                      "for year:  "+schoolYearS+"\n",true);
      myDialog = null;
    }
    else
    {
      // In Kids Place the list is cut down to the original district number alone, unless that
      // number is "900", which keeps the full list.
      if(hasKP)
      {
        if(!origDistrictNumberS.equals("900"))
        {
          districts = new Vector(1,1);
          districts.addElement(origDistrictNumberS);
        }
      }
    }
  }

  /**
   * Method to create the screen
   */
  private void createScreen()
  {
    pane = getContentPane();
    pane.setLayout(new BorderLayout());
    pane.setBackground(panelbg);
    Toolkit tk = Toolkit.getDefaultToolkit();
    ScreenHeight = (int)tk.getScreenSize().getHeight();
    ScreenWidth = (int)tk.getScreenSize().getWidth();
    tk = null;
    // The frame fills the screen width and the screen height less 20 pixels.
    setSize(ScreenWidth,ScreenHeight-20);
    new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(ScreenWidth,40));
    yearPanel.setPreferredSize(new Dimension(ScreenWidth,30));
    yearPanel.setBackground(panelbg);

    mainPanel.setLayout(new BorderLayout());
    // The split pane height is the frame's preferred height minus the year bar (30) and the south
    // bar (40).
    int jpanelHeightI = (int)((getPreferredSize().getHeight()-yearPanel.getPreferredSize().getHeight()-southPanel.getPreferredSize().getHeight()));

    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, TableScroll, infoDisplayPanel);
    // The divider leaves 280 pixels at the right for the info panel; the table gets the rest.
    splitPane.setDividerLocation(ScreenWidth-280);
    splitPane.setOneTouchExpandable(false);

    splitPane.setPreferredSize(new Dimension(ScreenWidth,jpanelHeightI));

    mainPanel.add(yearPanel, BorderLayout.NORTH);
    mainPanel.add(splitPane, BorderLayout.CENTER);
    mainPanel.add(southPanel, BorderLayout.SOUTH);
    pane.add(mainPanel,BorderLayout.CENTER);
    this.setVisible(true);

    // Add a window listener for close button
    this.addWindowListener (new WindowAdapter() {
      @Override
      public void windowClosing (WindowEvent event) {
        closeall();
      }
    });

  }

  /**
   * Method for writing the current setup to the preferences
   */
  void writeSetupToFile()
  {
    try
    {
      // The course-by-school radio button is saved as the string "true" or "false" under
      // useschoolcrsnum.
      if(coursebyschRB.isSelected())
        mp.setPreference("scSeatsAudit","useschoolcrsnum","true");
      else
        mp.setPreference("scSeatsAudit","useschoolcrsnum","false");
    }
    catch(Exception writesetup)
    {
      System.out.println("Exception setDatesEx in 'writeSetupToFile' is:  "+writesetup.toString());
      System.out.println("Unable to correctly set the pay period date ranges from the setup's table");
    }
  }

  /**
   * Method for initializing the setup values
   */
  void getSetupValuesFromFile()
  {
    try
    {
        // No value is read here, so userselBool always starts false.
        userselBool = false;
    }
    catch(Exception getSetupEx)
    {
      System.out.println("in 'setSetupValuesFromFile', Exception getSetupEx is:  "+getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

}
