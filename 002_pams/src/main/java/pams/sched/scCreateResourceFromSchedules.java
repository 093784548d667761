/*
 * Shows a setup dialog that asks for year, district and school, then fills the resource table from
 * the schedprd table for that choice on a worker thread. The constructor reads the school from the
 * Master and may check a permission through secadd. It then opens the frame and calls getSetup,
 * which fills its combos from getYears, getDists and getSchools. Pressing Ok stores the choices in
 * the userYrS, userDistS and userSchS fields and calls start, whose thread runs performUpdate. For
 * each schedule row whose section has no resource row yet, performUpdate inserts one. Closing the
 * progress window calls stop, which clears myThread; the insert loop checks myThread on each pass
 * and quits once it is null.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;
import javax.swing.SwingConstants;

/**
 * Acts both as the parent frame for every dialog and as the Runnable that its own worker thread
 * runs; myThread is the shared signal between the two sides.
 */
public class scCreateResourceFromSchedules extends JFrame implements Runnable {    

  // declare variables   
  boolean firstSetBool = true;
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(102,153,153);
  Color ltGreen = new Color(204,255,204);
  /**
   * Only a cancellation marker: stop, run and performUpdate set it to null, and the insert loop
   * ends when it finds null.
   */
  Thread myThread;  
  /**
   * Created anew by each performUpdate call; stop and every exit path of performUpdate hide and
   * dispose it.
   */
  progress pBar;
  Master myMaster;
  Container thisPane;
  showDialog myDialog;
  String schoolDistrictS = "";
  String schoolNumberS = "";
  String schoolNameS = "";
  String SchoolS = "";
  String origSchoolS = "";
  /**
   * Copy of the system year; getYears parses its first two characters as the centre of the year
   * list.
   */
  String saveYrS = "";  
  String schoolYearS = "";
  /**
   * The Ok button fills these three with the chosen values; getSetup preselects them in place of
   * the school defaults once they are non-empty, and performUpdate binds them into every query.
   */
  String userYrS = "";
  String userDistS = "";
  String userSchS = "";
  Frame thisFrame;
  /**
   * Set to true only when the Master's pk flag is "Y"; this class never reads it.
   */
  boolean hasKP;
  /**
   * Stays "NA" until the constructor sets it; only "RW" lets the setup window open.
   */
  String Permit = "NA"; 

  /**
   *  This will create the window for generating master schedule records from schedule records
   */
  public scCreateResourceFromSchedules( Master m )
  {
    // thisPane and thisFrame are stored here so that anonymous listeners and the worker thread can
    // reach this window.
    myMaster = m;      
    thisPane = getContentPane();
    thisFrame = this;
    // If the Master throws, a message is shown but construction goes on with the empty-string
    // field defaults.
    try
    {
      schoolDistrictS = myMaster.getDistrict();
      schoolNumberS = myMaster.getSchool();
      schoolNameS = myMaster.getSchoolName();
    }
    catch(Exception getSchInfoEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to extract your school's information\n\nfrom the master.",true);
    }
    // trim out spaces from the fields
    if (schoolNumberS == null) schoolNumberS = ""; schoolNumberS = schoolNumberS.trim();
    if (schoolDistrictS == null) schoolDistrictS = ""; schoolDistrictS = schoolDistrictS.trim();
    if (schoolNameS == null) schoolNameS = ""; schoolNameS = schoolNameS.trim();
    // Under the pk flag, secadd supplies both the permission and the school and district,
    // replacing what was read from the Master above.
    if (myMaster.pk.equalsIgnoreCase("Y"))
    {
      hasKP=true;
      secadd thisAdd = new secadd(m,"SCHEDULE","Create Mast Sched From Schedule Records");
      Permit = thisAdd.passType;
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
      // schoolYearS is still empty at this point because it is read later, so getSchName takes its
      // branch that has no year filter and matches on district and school only.
      schoolNameS=getSchName();
      SchoolS = schoolNumberS + " " + schoolNameS;
      // Any permission other than "RW" shows a denial message and returns before setVisible and
      // getSetup, so no setup dialog ever appears.
      if (!Permit.equals("RW"))
      {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
        tempCon.add(WarningMessage);
        // This anonymous class calls the enclosing frame's dispose, so closing the message window
        // disposes this frame, not the message window itself.
        messWindow.addWindowListener(new WindowAdapter()
        {              
          public void windowClosing(WindowEvent we)
          {
            dispose();
          }
        }); 
        messWindow.setBounds(150,250,500,50);
        messWindow.show();   
        return;
      }

    }
    else
    {
      // Without the pk flag, no permission check is made and the Master's school values stay in
      // use.
      Permit="RW";
    }
    // Recomputed for both branches; origSchoolS keeps the starting school number, which getSchools
    // uses to limit the school list.
    SchoolS = schoolNumberS + " " + schoolNameS;
    origSchoolS = schoolNumberS;
    // saveYrS keeps this trimmed year for getYears, and schoolYearS later filters the school list
    // in getSchools.
    schoolYearS = myMaster.getSysYear();
    if (schoolYearS == null) schoolYearS = ""; 
    schoolYearS = schoolYearS.trim();
    saveYrS = schoolYearS;
    // create the window
    this.setVisible(true);
    // getSetup shows a modal dialog, so the constructor does not return until that dialog closes.
    getSetup();
  } // End of constructor - 'scCreateResourceFromSchedules()'




  /**
   *  This will show a window designed to ask the user which year, district and 
   *  school to use for creating the master schedule records
   *
   */
  void getSetup() {    

    // Owned by this frame; it is made modal only after it is filled, just before setVisible.
    JDialog setupDialog = new JDialog(this);    

    try
    {            
      setupDialog.setTitle("Create Mast Sched Recs From Schedules");
      firstSetBool = true;

      //labels
      PAMSLabel yearLabel = new PAMSLabel("   Year");
      //comboboxes
      PAMSComboBox yrCombo = new PAMSComboBox(getYears());
      yrCombo.setToolTipText("Select year for records to use");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100,22));
      try
      {
        // A second showing of the dialog keeps the user's last choices; the first showing uses the
        // school's own values.
        if (userYrS.equals(""))
        {
          yrCombo.setSelectedItem(schoolYearS);
        }
        else
        {
          yrCombo.setSelectedItem(userYrS);
        }
      }
      catch(Exception setYearCEx)
      {
        System.out.println("exception setYearCEx is:  " + setYearCEx);
      }

      //labels
      PAMSLabel distLabel = new PAMSLabel("Dist From");
      //comboboxes
      PAMSComboBox distCombo = new PAMSComboBox(getDists());
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100,22));
      distCombo.setToolTipText("select district number");
      try
      {
        if (userDistS.equals(""))
        {
          distCombo.setSelectedItem(schoolDistrictS);
        }
        else
        {
          distCombo.setSelectedItem(userDistS);
        }
      }
      catch(Exception setdistEx)
      {
        System.out.println("exception setdistEx is:  " + setdistEx);
      }
      
      //labels
      PAMSLabel schoolLabel = new PAMSLabel("School From");
      //comboboxes
      PAMSComboBox schoolCombo = new PAMSComboBox(getSchools(setupDialog));
      schoolCombo.setEditable(true);
      schoolCombo.setPreferredSize(new Dimension(150,22));
      schoolCombo.setToolTipText("select school number");
      try
      {
        if (userSchS.equals(""))
        {
          schoolCombo.setSelectedItem(schoolNumberS);
        }
        else
        {
          schoolCombo.setSelectedItem(userSchS);
        }
      }
      catch(Exception setschEx)
      {
        System.out.println("exception setschEx is:  " + setschEx);
      }

      JPanel setupPanel = new JPanel();
      // Five rows: three hold a label and combo each, the fourth panel is left empty, and the last
      // holds the buttons; the two blank labels in each row fill the 2x2 grid.
      setupPanel.setLayout(new GridLayout(5,1));      

      JPanel panel1 = new JPanel(new GridLayout(2,2));      
      JPanel panel2 = new JPanel(new GridLayout(2,2));      
      JPanel panel3 = new JPanel(new GridLayout(2,2));
      JPanel panel4 = new JPanel(new GridLayout(2,2));
      JPanel setupbuttonPanel = new JPanel();      
      panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel4.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      setupPanel.add(panel1);
      setupPanel.add(panel2);
      setupPanel.add(panel3);
      setupPanel.add(panel4);
      setupPanel.add(setupbuttonPanel);
      
      setupDialog.getContentPane().add(setupPanel);

      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel1.add(new JLabel(""));
      panel1.add(new JLabel(""));

      panel2.add(distLabel);
      panel2.add(distCombo);
      panel2.add(new JLabel(""));
      panel2.add(new JLabel(""));

      panel3.add(schoolLabel);
      panel3.add(schoolCombo);
      panel3.add(new JLabel(""));
      panel3.add(new JLabel(""));
      

      PAMSButton okButton = new PAMSButton("    Ok     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  Cancel  ","Cancel settings and close");
     
      setupbuttonPanel.add(okButton);
      setupbuttonPanel.add(cancelButton);

      // basic button events
      okButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          // Becomes false if reading a combo throws or any value is blank; only when it stays true
          // does the dialog close and the update start.
          boolean allOkB = true;
          try
          {
            userYrS = yrCombo.getSelectedItem().toString();
            // see if the field has a space character in it, which is probably due to it getting selected from
            //      a combo.  Only get the leftmost part that does not have spaces in it.           
            int spaceLocI = -1;
            spaceLocI = userYrS.indexOf(" ", 0);
            if (spaceLocI > -1)
            {
              userYrS = userYrS.substring(0,spaceLocI); 
            }
            userDistS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userDistS.indexOf(" ", 0);
            if (spaceLocI > -1)
            {
              userDistS = userDistS.substring(0,spaceLocI);
            }
            userSchS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userSchS.indexOf(" ", 0);
            if (spaceLocI > -1)
            {
              userSchS = userSchS.substring(0,spaceLocI);
            }

            // trim out any leading trailing spaces here
            if (userYrS == null) userYrS = "";
            userYrS = userYrS.trim();
            if (userDistS == null) userDistS = "";
            userDistS = userDistS.trim();
            if (userSchS == null) userSchS = "";
            userSchS = userSchS.trim();   
          }
          catch(Exception storeSetupEx)
          {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
            // Reached when a combo has no selection (toString on null throws) or when the text
            // cannot be cut.
            myDialog = new showDialog(getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes",true);
            allOkB = false;
          }

          if (allOkB)
          {
            // Checks the values after cutting at the first space and trimming, so an entry that
            // starts with a space also counts as blank.
            if (userYrS.equals("") || userDistS.equals("") || 
                 userSchS.equals("") )
            {
              myDialog = new showDialog(getContentPane(), "You must select non-blank values for all setup except ethnic codes",true);
              allOkB = false;            
            }          
            else
            {
              // The dialog is closed before start so that the modal wait ends, and the update then
              // runs on its own thread while this handler returns.
              setupDialog.setVisible(false);
              setupDialog.dispose();
              start();
            }
          }
        } // End of 'ok button
      });

      // Cancel only closes the dialog; no update starts and the frame stays open.
      cancelButton.addActionListener (new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setupDialog.setVisible(false);
          setupDialog.dispose();
        }
      }); //end of cancel button
      setupPanel.setBackground(ltGreen);
      panel1.setBackground(ltGreen);
      panel2.setBackground(ltGreen);
      panel3.setBackground(ltGreen);
      panel4.setBackground(ltGreen);
      setupbuttonPanel.setBackground(panelbg);
      firstSetBool = false;
      setupDialog.setLocation(450, 200);
      setupDialog.setSize(300,275);
      // Modal is set last, so setVisible blocks the caller until Ok or Cancel disposes the dialog.
      setupDialog.setModal(true);
      setupDialog.setVisible(true);
      setupDialog.requestFocus();
    }
    catch(Exception getSetupAllEx)
    {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      // Any failure while building the dialog, including a bad year in getYears, ends up here with
      // a message and no update.
      myDialog = new showDialog(thisFrame, "Unable to show the setup dialog", true);
    }
   
  } //end of getSetup method


  /**
   *  This will generate valued for the 'select year:'  combo box
   */
  Vector getYears() {

    // Builds four school-year labels in the form of two two-digit years, such as "2324", from the
    // year before last up to the next year.
    Vector yrsV = new Vector(1,1);   
    boolean useNextYrBool = false;
    // Only the first two digits count: "2324" gives 23.
    int lastyr = Integer.parseInt(saveYrS.substring(0,2));
    // A value under 12 is moved up by 100 so that subtracting 2 cannot go negative: "0506" gives
    // 5, then 105, then 103.
    if (lastyr < 12)
      lastyr += 100;
    // The list starts two years back: 23 becomes 21, so the labels are "2122", "2223", "2324" and
    // "2425".
    lastyr = lastyr - 2;
    for(int i=0;i<4;i++)
    {
      // Wraps values of 100 and above back into two digits: 103 becomes 3, giving "0304", then
      // "0405", "0506" and "0607".
      if (lastyr >= 100)
        lastyr -= 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Pads on the left to two digits, so 3 becomes "03"; a longer value is left as it is.
      for(int j=yearLen;j<2;j++)
        stuyear = "0" + stuyear;
      // The second half is the following year, wrapped the same way, so 99 pairs with 0 to give
      // "9900".
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
        nextyr -= 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for(int k=yearLen;k<2;k++)
        stunyear = "0" + stunyear;
      stuyear = stuyear + stunyear;
      // trim out spaces
      if (stuyear == null) stuyear = ""; stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr++;
    }

    return(yrsV);

  } // End of 'getYears()'




  /**
   *  This will put out all of the districts available from the sysfile table
   */
  Vector getDists() {

    Vector distV = new Vector(1,1);
    try
    {      
      String nextSchNumS = "";
      String nextSchNameS = "";
      String mDistS = "";
      // Lists each distinct district in sysfile once, sorted; this list is not limited by the
      // user's school.
      String queryS = "select distinct sydistrict from sysfile order by sydistrict";
      ResultSet resSysfileRS = null;      
      try
      {
        // A failed query shows a message and returns the empty list, so the district combo starts
        // empty but can still be typed into because it is editable.
        resSysfileRS = myMaster.getConnection().createStatement().executeQuery(queryS);
      }
      catch(Exception rsEx)
      {
        myDialog = new showDialog(thisPane, 
            "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return(distV);
      }      
      try
      {
        // first() is called again in the test below, so the loop starts at the first row; an empty
        // result adds nothing.
        resSysfileRS.first();
        if (resSysfileRS.first()) // find the first district record
        {
          do
          {
            mDistS = resSysfileRS.getString("sydistrict");
            // trim out spaces here
            if (mDistS == null) mDistS = "";
            mDistS = mDistS.trim(); 
            // A null district is added as an empty entry rather than skipped.
            distV.addElement(mDistS);                  
          }
          while(resSysfileRS.next());
        }        
      }
      catch(Exception processRSEx)
      {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }      
    }
    catch(Exception e)
    {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    
    return (distV);

  } // End of 'getDists()' method




  /**
   *  This will put out all of the schools available from the sponsor table
   */
  Vector getSchools(JDialog setupDialog) {

    Vector schoolsV = new Vector(1,1);
    try
    {      
      // use sponsor table
      String queryS = "select spyear, spschool, spname from sponsor ";
      // The year filter uses schoolYearS, the system year, not the year chosen in the dialog, so
      // the list reflects the sponsor rows of the system year.
      if (!schoolYearS.equals(""))
        queryS = queryS + "where spyear = ?";
      // The parameter is bound only when the where clause was added, so the single placeholder
      // always matches the query text.
      queryS = queryS + " order by spschool";

      ResultSet resSponsorRdbRS = null;
      PreparedStatement ps = null;
      try
      {
        System.out.println("query to select schools  " + queryS);
        ps = PAMSFrame.getConnection().prepareStatement(queryS);
        if (!schoolYearS.equals(""))
          ps.setString(1, schoolYearS);
        resSponsorRdbRS = ps.executeQuery();
      }
      catch(Exception selectrecs)
      {
        myDialog = new showDialog(setupDialog.getContentPane(), 
            "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("selectrecs is: " + selectrecs + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return(schoolsV);
      }      
      String nextSchNumS = "";
      String nextSchNameS = "";      
      try
      {
        resSponsorRdbRS.first();
        if (resSponsorRdbRS.first()) // find the first sponsor record
        {
          do
          {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            // trim out spaces here
            if (nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();            
            // Rows with a blank school number are skipped.
            if (!nextSchNumS.equals(""))
            {              
              // Only when origSchoolS is "700" does the list hold every school; for any other
              // starting school it holds only that school, once per matching sponsor row.
              if (!origSchoolS.equals("700"))
              {
                if (nextSchNumS.equals(origSchoolS))
                {
                  schoolsV.addElement(nextSchNumS);          
                }
              }
              else
              {
                schoolsV.addElement(nextSchNumS);  
              }
            }            
          }
          while(resSponsorRdbRS.next());
        }
       
      }
      catch(Exception processRSEx)
      {
        myDialog = new showDialog(setupDialog.getContentPane(), 
            "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }      
    }
    catch(Exception e)
    {
      myDialog = new showDialog(setupDialog.getContentPane(), 
          "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    
    return (schoolsV);

  } // End of 'getSchools' method




  /**
   *  This will return the name of the current school selected 'schoolNumberS'
   */
  String getSchName() {
    
    try
    {      
      // use the sponsor table
      String queryS = "select spyear, spschool, spname from sponsor ";
      // The number of placeholders depends on whether a year is known, and paramI below tracks the
      // position to keep the bindings in step.
      if (!schoolYearS.equals(""))
      {  
        queryS = queryS + "where spyear = ? ";
        queryS = queryS + "and spdistrict = ? " + 
         "and spschool = ? ";
      }
      else
      {
        queryS = queryS + "where spdistrict = ? " + 
         "and spschool = ? ";
      }
      queryS = queryS + " order by spdistrict, spname";
      System.out.println("query to select school name from sponsor:  " + queryS);
      ResultSet resSponsorRdbRS = null;
      PreparedStatement ps = null;
      try
      {
        System.out.println("query to get school name  " + queryS);
        ps = PAMSFrame.getConnection().prepareStatement(queryS);
        // With a year the bindings are year, district, school at 1-3; without one they are
        // district, school at 1-2.
        int paramI = 1;
        if (!schoolYearS.equals(""))
          ps.setString(paramI++, schoolYearS);
        ps.setString(paramI++, schoolDistrictS);
        ps.setString(paramI, schoolNumberS);
        resSponsorRdbRS = ps.executeQuery();
      }
      catch(Exception selectrecs)
      {
        myDialog = new showDialog(this.getContentPane(), 
            "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("selectrecs is: " + selectrecs + " - in 'getSchName()'");
        System.out.println("queryS is: " + queryS);
        return("");
      }      
      String nextSchNumS = "";
      String nextSchNameS = "";      
      try
      {
        resSponsorRdbRS.first();
        if (resSponsorRdbRS.first()) // find the first sponsor record
        {
          do
          {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            // trim out spaces here
            if (nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = resSponsorRdbRS.getString("spname");
            // trim out spaces here
            if (nextSchNameS == null) nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();            
            // The query already filters on the school, so the first row with a matching trimmed
            // number gives the name.
            if (nextSchNumS.equals(schoolNumberS))
            {
              return(nextSchNameS);                         
            }
          }
          while(resSponsorRdbRS.next());
        }        
        // Returns an empty name when no row matches, and the callers then form SchoolS with a
        // blank name.
        return("");
      }
      catch(Exception processRSEx)
      {
        myDialog = new showDialog(this.getContentPane(), 
            "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
        return("");
      }      
    }
    catch(Exception e)
    {
      myDialog = new showDialog(this.getContentPane(), 
          "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
      return("");
    }

  } // End of 'getSchName()' method




/**
 * Progress creates a simple window with a message and a bar.
 * Useful for keeping users informed that things are indeed moving along.
 */
class progress extends JDialog{

  public JProgressBar bar;
  public Label label;
  Frame parentFr;

  /**
   * A non-modal dialog owned by parent, so the worker thread can update it while the user still
   * uses other windows; it is shown from inside the constructor.
   */
  public progress(Frame parent,String head,int size,String begining){
    super(parent,head,false);
    parentFr = parent;
    setBackground(Color.lightGray);
    GridBagLayout gb_lay = new GridBagLayout();
    GridBagConstraints gb_con = new GridBagConstraints();
    // One shared constraint object is used for both parts; only gridy changes, so the label sits
    // on row 0 and the bar on row 1, both stretched across.
    gb_con.weightx=1.0;
    gb_con.weighty=1.0;
    gb_con.gridx = 0;
    gb_con.fill = GridBagConstraints.HORIZONTAL;
    gb_con.anchor = GridBagConstraints.CENTER;
    getContentPane().setLayout(gb_lay);
    label = new Label(begining);
    label.setFont(new Font("Helvetica",Font.BOLD,18));
    bar = new JProgressBar();
    bar.setMinimum(0);
    // size sets the top of the bar's range; performUpdate passes 0 and hides the bar, so only the
    // label is used.
    bar.setMaximum(size);
    bar.setValue(0);
    bar.setOrientation(SwingConstants.HORIZONTAL);
    gb_lay.setConstraints(label,gb_con);
    getContentPane().add(label);
    gb_con.gridy = 1;
    gb_lay.setConstraints(bar,gb_con);
    getContentPane().add(bar);
    pack();
    // Widens the packed size by 100 and heightens it by 20 to leave room around the label.
    setSize(getPreferredSize().width+100,getPreferredSize().height+20);
    // Centres on the parent: a parent at x=100 that is 800 wide, with a dialog 400 wide, gives 100
    // + 400 - 200 = 300.
    int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
    int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
    setLocation(x,y);
    setVisible(true);
  } // end of progress constructor

} // End progress class


  /**
   *  This will start the update thread for creation of master schedule records
   */
  public void start() {
    try
    {
      // A new Thread is made on each call; run checks myThread before it works, so the field must
      // be set before the thread starts.
      myThread = null;
      myThread = new Thread(this);
      myThread.start();      
    }
    catch(Exception threadStartEx)
	  {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
	  }

  } // End of 'start()' method




  /**
   * 	Allows the thread to be stopped.
   *
   */
  public void stop() {
    try
    {
      // Hides and disposes the progress window if there is one; a failure here is only logged.
      if (pBar != null)
      {
        try
        {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }
      // Clearing the field does not halt the thread at once; the insert loop in performUpdate sees
      // null on its next pass and leaves.
      if (myThread != null) {
        myThread = null;
      }
    }
    catch(Exception threadStopEx)
	  {
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
      // warn them that the thread is probably still running
      System.out.println("possible that the thread is still active");
	  }
  } // End of 'stop()' method




  /**
   *  This will carry out the creation of reso records
   *
   */
  public void run() 
  {
    try
    {
      // If stop has already cleared the field before the thread got here, no work is done.
      if (myThread == null) {
        return ;
      }              
      performUpdate();
    }
    catch(Exception runThreadEx)
	  {
      System.out.println("in run(), exception runThreadEx is:  " + runThreadEx);
	  }

    // Marks the worker as finished whether performUpdate returned normally or threw.
    myThread = null;       
    
  } // End of 'run()' method




  /**
   *  This will do the actual work for schedule to reso transfer
   *
   */
  void performUpdate()
  {    
    
    try
    {
      // A null myThread at this point means the run was cancelled; any old progress window is
      // disposed, but the code goes on to make a new one.
      if (myThread == null) 
      {
        try
        {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }

      // create a window to show the progress of the record creation
      pBar = new progress(thisFrame, "Generating Master Sched Records", 0, "0");
      pBar.setSize(400,80);
      pBar.setLocation(50,250);
      pBar.label.setText("Wait...");
      // The bar is hidden because the row count is never known; the label alone shows progress.
      pBar.bar.setVisible(false);
      pBar.setVisible(true);
      pBar.repaint();
      // set up the window listener so they can halt the update by closing the progress bar window
      pBar.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          stop();
        }
      });

      ResultSet schedrs = null;
      // Reads every schedule row for the year, district and school from the Ok button, not the
      // Master's values.
      String queryS = "select * from schedprd where " + 
          "scyear = ? and " + 
          "scdistrict = ? " +
          "and scschool = ? ";
      PreparedStatement ps = null;
      try
      {
        System.out.println("query to select schedules  " + queryS);
        ps = PAMSFrame.getConnection().prepareStatement(queryS);
        ps.setString(1, userYrS);
        ps.setString(2, userDistS);
        ps.setString(3, userSchS);
        schedrs = ps.executeQuery();
      }
      catch(Exception selectsched)
      {
        System.out.println("in 'performUpdate()', exception selectsched is:  " + selectsched);
        myDialog = new showDialog(this.getContentPane(), "Unable to access schedule records\n\nNo master schedule records created", true);
        try
        {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }        
        stop();
        return;
      }      
      // Every early exit below shows a message, disposes the progress window and calls stop, so
      // the run ends with no window left behind.
      if (schedrs == null)
      {
        myDialog = new showDialog(this.getContentPane(), "No schedule records found for your criteria", true);
        try
        {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }        
        stop();
        return;
      }
      try
      {
        // first() both tests for an empty result and places the cursor on the first row for the
        // do-while loop, which expects a current row on entry.
        if (!schedrs.first()) // find the first schedule record
        {
          myDialog = new showDialog(this.getContentPane(), "FIRST - No schedule records found for your criteria", true);
          try
          {
            pBar.setVisible(false);
            pBar.dispose();
          }
          catch(Exception pbardisposeEx)
          {
            System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
            System.out.println("unable to dispose of the progress bar");
          }
          stop();
          return;
        }
      }
      catch(Exception firstschedex)
      {
        myDialog = new showDialog(this.getContentPane(), "Problem accessing first schedule record\nNo records will be created", true);
        try
        {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
        stop();
        return;
      }

      String schedsecS = "";
      int inscntI = 0;
      boolean createrecB = false;
      do
      {
        // Checked at the top of each pass, so a cancel takes effect before the next section is
        // handled; rows already inserted stay in the table.
        if (myThread == null) 
        {
          try
          {
            pBar.setVisible(false);
            pBar.dispose();
            return;
          }
          catch(Exception pbardisposeEx)
          {
            System.out.println("inside of 'performUpdate()' LOOP, exception pbardisposeEx is:  " + pbardisposeEx);
            System.out.println("unable to dispose of the progress bar");
            return;
          }
        }
        // get section number from schedule record
        schedsecS = schedrs.getString("scsec");
        if (schedsecS == null) schedsecS = ""; schedsecS = schedsecS.trim();
        // Looks for a resource row with the same year, district, school and section; only its
        // absence leads to an insert.
        String resoqS = "select resection from resource where " + 
          "reyear = ? and " + 
          "redistrict = ? " +
          "and reschool = ? " +
          "and resection = ?";
        ps = null;
        ResultSet resors = null;
        // Reset on each pass so that a failed lookup leaves it false and that section is skipped,
        // never inserted by mistake.
        createrecB = false; // reset at beginning of every loop
        try
        {
          System.out.println("query to select reso record  " + resoqS);
          ps = PAMSFrame.getConnection().prepareStatement(resoqS);
          ps.setString(1, userYrS);
          ps.setString(2, userDistS);
          ps.setString(3, userSchS);
          ps.setString(4, schedsecS);
          resors = ps.executeQuery();
          // No row for the section means a new record is needed; several schedule rows with the
          // same section give one insert, because later lookups find the row added by the first.
          if (resors == null)
          {
            createrecB = true;
          }
          else
          {
            if (!resors.first()) // find the first resource record
            {
              createrecB = true;
            }                      
          }
        }
        catch(Exception selectreso)
        {
          // A lookup error only skips this section; the loop goes on to the next schedule row.
          System.out.println("in 'performUpdate()', exception selectreso is:  " + selectreso);
          System.out.println("will NOT create a record for section:  " + schedsecS);
        }                   
        if (createrecB) // reso record not found for this section; create it
        {
          // The values are copied from the current schedule row with nulls turned into empty
          // strings, so the insert never binds null for these columns.
          String idnoS = schedrs.getString("scsidno");
          if (schedsecS == null) schedsecS = ""; schedsecS = schedsecS.trim();
          String grdprdS = schedrs.getString("scgrdprd");
          if (grdprdS == null) grdprdS = ""; grdprdS = grdprdS.trim();
          String classpdS = schedrs.getString("scclsprd");
          if (classpdS == null) classpdS = ""; classpdS = classpdS.trim();
          String classrmS = schedrs.getString("scclsrm");
          if (classrmS == null) classrmS = ""; classrmS = classrmS.trim();
          String courseS = schedrs.getString("sccor");
          if (courseS == null) courseS = ""; courseS = courseS.trim();
          String teaS = schedrs.getString("sctea");
          if (teaS == null) teaS = ""; teaS = teaS.trim();
          String gradeS = schedrs.getString("scgrade");
          if (gradeS == null) gradeS = ""; gradeS = gradeS.trim();
          String staffnumS = schedrs.getString("scstaffnum");
          if (staffnumS == null) staffnumS = ""; staffnumS = staffnumS.trim();


          try
          {
            try
            {
              pBar.label.setText("Creating master sched record for section:  " + schedsecS);
              pBar.setVisible(true);
              pBar.repaint();
            }
            catch(Exception createnewpBarupdateEx)
            {
              System.out.println("inside of 'performUpdate()', exception createnewpBarupdateEx is:  " + createnewpBarupdateEx);
              System.out.println("problem updating pBar to show who is getting processed");          
            }
            // The placeholder order follows this column list, so the bindings below must keep the
            // same order: school at 13 and district at 14.
            String updateS = "insert into resource(recourse, reperiod, reroom, regrade,resection,reteacher,resemester,resemester2,resemester3, resemester4, reyear, restaffnum,reschool,redistrict) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            ps = PAMSFrame.getConnection().prepareStatement(updateS);
            ps.setString(1, courseS);
            ps.setString(2, classpdS);
            ps.setString(3, classrmS);
            ps.setString(4, gradeS);
            ps.setString(5, schedsecS);
            ps.setString(6, teaS);
            // All four semester flags are always set to "Y" on a new record.
            ps.setString(7, "Y");
            ps.setString(8, "Y");
            ps.setString(9, "Y");
            ps.setString(10, "Y");
            ps.setString(11, userYrS);
            ps.setString(12, staffnumS);
            ps.setString(13, userSchS);
            ps.setString(14, userDistS);
            // inscntI counts only inserts that report exactly one row; a failed insert shows a
            // dialog and the loop goes on.
            if (ps.executeUpdate() == 1)
            {                              
              System.out.println("inserted reso rec for section:  " + schedsecS);
              inscntI++;              

            }
            else
            {    
              System.out.println("unable to insert reso record for section:  " + schedsecS);
            }
           
          }
          catch(Exception createnewresorecex)
          {
            System.out.println("in 'performUpdate()', exception createnewresorecex is:  " + createnewresorecex);
            myDialog = new showDialog(this.getContentPane(), "Unable to insert new record for section\nnumber: " + schedsecS, true);                 
          } 
        } // End of 'if reso record not found for section'      
      } // End of loop thru all of the schedule records
      while(schedrs.next());      
      // Normal end of the loop: the progress window is disposed here, and stop below checks pBar
      // again after that.
      try
      {
        pBar.setVisible(false);
        pBar.dispose();
      }
      catch(Exception pbardisposeEx)
      {
        System.out.println("inside of 'performUpdate()', exception pbardisposeEx is:  " + pbardisposeEx);
        System.out.println("unable to dispose of the progress bar");
      }

    }
    catch(Exception performupdatex)
    {
      System.out.println("in 'performUpdate()', exception performupdatex is:  " + performupdatex);
    }

    // Clearing myThread and calling stop leaves the class ready for another start; an exception
    // caught above still reaches these two lines.
    myThread = null;
    stop();

  } // End of 'performUpdate()' method


} // End of 'scCreateResourceFromSchedules()' class
