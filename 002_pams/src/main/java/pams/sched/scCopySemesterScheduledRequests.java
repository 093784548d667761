/*
 * Copies a school's student schedule rows, or schedule change rows, from one semester to another
 * within the same year, district and school. The constructor checks write permission, loads the
 * district and school lists and opens a modal setup dialog whose combo boxes store the chosen
 * table, year, district, school and two semesters in shared fields. Confirming starts
 * copysemeschedrequestsThread, which reads those fields and copies each eligible source row with
 * its semester column replaced, skipping rows already scheduled or whose section the target
 * semester does not offer, then reports the count. The busy flag links the progress window from
 * showProgress to the copy loop, so closing that window stops the copy.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is sized to the screen and shown before the setup dialog opens; once a copy finishes,
 * the worker thread hides and disposes it.
 */
public class scCopySemesterScheduledRequests extends JFrame
{
  PCLDataLink          dlink;
  /**
   * Table the copy reads from and inserts into. It starts as schedprd to match the first dbase
   * choice and changes only through the dbase box, to schedprd, schedulechange or blank. It is
   * concatenated into SQL text, so it must stay limited to these names.
   */
  String filenameS = "schedprd";
  /**
   * Starts as an unstarted thread. The OK handler replaces it with a new one and starts that; many
   * end and abort paths set it to null.
   */
  copysemeschedrequestsThread copyschedreqT = new copysemeschedrequestsThread();

  /**
   * Progress window built by showProgress. The copy loop writes row counts into importProcessLabel
   * and closes this window on its exit paths, each close wrapped in a catch for when it is already
   * null.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;
  /**
   * Set true when showProgress builds the progress window and false when the user closes that
   * window. The copy thread checks it before each source row and before each resource row it
   * scans, and stops as soon as it reads false.
   */
  boolean busy = false;
  progress mypBar;

  String sdistS = "";
  String sschS = "";
  String currDateS = "";

  public static JTextArea instructArea = new JTextArea(5,1);
  
  JDialog processDialog = null;
  JPanel processPanel;
  JPanel processPanel2;
  JLabel processLabel;
  JProgressBar pbar;

  /**
   * hasKP is set only when master.pk is "Y", and getDists then limits the district list. Permit
   * holds the access level returned by secadd and is forced to "RW" when no check is made.
   */
  boolean hasKP = false;
  String Permit = "NA";

  String toplabelS = "BLOCK QUICK LOADER";
  JLabel topinfoL = new JLabel(toplabelS);
  JLabel courseLabel = new JLabel("Course:");
  JLabel gradeLabel = new JLabel ("Stu Gd From:");
  JLabel gradeToLabel = new JLabel("     Stu Gd To:");

  Master master;
  /**
   * origSchoolS and origDistrictS keep the starting school and district after trimming; later code
   * compares origSchoolS to "700" and origDistrictS to "900" to decide whether the lists and boxes
   * are limited to that one site. userYearS, schoolDistrictS and schoolNumberS hold the working
   * selection the copy thread reads, and fromsemS and tosemS are written only after the user
   * confirms the copy.
   */
  String schoolNumberS = "",
         schoolDistrictS = "",
         schoolYearS = "",
         userYearS = "",
         origSchoolS = "",
         origDistrictS = "",
         schoolNameS = "",
         fromsemS = "",
         tosemS = "";

  JComboBox dbaseC, 
            yearC, 
            schoolC, 
            districtC,
            copyfromC,
            copytoC;

  Color panelbg = new Color(102, 153, 153),
        yellowColor = new Color(250, 251, 206),
        greenColor = new Color(204,255,204);
  int screenWidth = 0,
      screenHeight = 0;
  JPanel mainsetupPanel = new JPanel();


  /**
   * Runs the permission check, fills the shared state, shows the frame and help text, then opens
   * the setup dialog. Any exception is only printed, which leaves whatever was built up to that
   * point.
   */
  public scCopySemesterScheduledRequests(Master m)
  {

    try
    {
      this.master = m;
      thisFrame = this;
      thisPane = getContentPane();

      schoolNumberS = this.master.getSchool();
      schoolDistrictS = this.master.getDistrict();

      // With pk "Y", secadd supplies the access level and may replace the school and district. Any
      // level other than RW shows a small denial window and returns before the database link is
      // created or the frame is made visible.
      if(this.master.pk.equalsIgnoreCase("Y"))
      {
        hasKP = true;
    
        secadd thisAdd = new secadd(m, "Maintenance", "Copy Scheduled Requests To New Semester");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;

        if( !Permit.equals("RW") )
        {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          schoolNumberS = null;
          schoolDistrictS = null;
          return;
        }
      }
      else
      {
        Permit = "RW";
      }

    // The link must exist before getDists and getmyschools run below, since both prepare their
    // statements through it.
    this.dlink = new PCLDataLink(Master.getConnection());

    // Null becomes empty and each value is trimmed before it is saved as the original district or
    // school that later limits the lists.
    if (schoolDistrictS == null)
        schoolDistrictS = "";
    schoolDistrictS = schoolDistrictS.trim();
    this.origDistrictS = schoolDistrictS;
    if (schoolNumberS == null)
        schoolNumberS = "";
    schoolNumberS = schoolNumberS.trim();
    this.origSchoolS = schoolNumberS;
    schoolNameS = this.master.getSchoolName();
    if (schoolNameS == null)
        schoolNameS = "";
    schoolNameS = schoolNameS.trim();
    // getYears later parses the first two characters of this year string, so a value shorter than
    // two characters leaves the year list empty.
    GetCurrYear gc = new GetCurrYear();
    schoolYearS = gc.getDate();
    gc = null;
    if (schoolYearS == null)
        schoolYearS = "";
    schoolYearS = schoolYearS.trim();
    userYearS = schoolYearS;


    addWindowListener(new ScCopySemesterScheduledRequestsWindowListener(this));



    // yearC is still null here, so getDists falls back to userYearS for the year; getSetup builds
    // a fresh district box once yearC exists.
    Vector districtsV = this.getDists();
    if(districtsV == null)
    {
      districtsV = new Vector(1,1);
    }
    districtC = new JComboBox(districtsV);
    districtsV = null;
    
    try
    {
      districtC.setSelectedItem(schoolDistrictS);
    }
    catch(Exception setdist)
    {
      System.out.println("exception setdist is:  " + setdist);
    }



    // This school box is the one getSetup counts for its school check, because getSetup replaces
    // schoolC only after that count.
    Vector schoolsV = this.getmyschools();
    if(schoolsV == null)
    {
      schoolsV = new Vector(1,1);
    }
    schoolC = new JComboBox(schoolsV);
    schoolsV = null;
    
    try
    {
      schoolC.setSelectedItem(schoolNumberS);
    }
    catch(Exception setsch)
    {
      System.out.println("exception setsch is:  " + setsch);
    }




    Toolkit theKit = Toolkit.getDefaultToolkit();
    Dimension wndSize = theKit.getScreenSize();



    screenHeight = (int)wndSize.getHeight();
    screenWidth = (int)wndSize.getWidth();
    // The frame takes the full screen width and the screen height less 30 pixels.
    setSize(screenWidth,(screenHeight-30));
    setVisible(true);
    setTitle("Copy Scheduled Requests to New Semester"  + "   Site:  " + schoolNumberS + "  scCopySemesterScheduledRequests.java   " + getVersion());
    setBackground(panelbg);
    getContentPane().setBackground(panelbg);


    scUtility scu = new scUtility();


    try
    {
      // The help text is read by key through scUtility and shown in its own window; a failure is
      // reported but does not stop setup.
      String msg = scUtility.readFile("[helpscCopySemesterScheduledRequests]");
      scUtility.showRedBox(this, msg, "Copy Scheduled Requests  02/07/2005", 525, 500, true, true);
    }
    catch(Exception showseplaceredboxex)
    {
      System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
      new showDialog(thisFrame.getContentPane(), "Unable to show the 'red box' help screen.", true);
    }

    try
    {
      scu = null;
    }
    catch(Exception closescu)
    {
    }



    // The setup dialog is modal, so the constructor does not return until that dialog closes.
    this.getSetup();


    }
    catch(Exception constructerr)
    {
      System.out.println("exception constructerr is:  " + constructerr.toString());
    }


  }
  
  /**
   * Builds the modal setup dialog. Each combo box writes its choice into the shared fields or
   * refreshes the lists that depend on it, and the OK button checks everything once more before
   * starting the copy thread. Closing the dialog window or pressing Cancel clears state through
   * closeAll and disposes the whole frame.
   */
  void getSetup()
  {
  
    try
    {

      topinfoL.setText(toplabelS);
    
      final  JDialog setupDial = new JDialog(this, "Setup For Copying Semester Scheduled Requests", true);
      JPanel setupPanel = new JPanel(new BorderLayout());
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(320, 250));
      setupDial.setLocation(350, 300);
      
      // Closing the dialog by its window control does the same cleanup as Cancel.
      setupDial.addWindowListener( new WindowAdapter()
      {
	public void windowClosing(WindowEvent e)
	{
	  closeAll();
	  thisFrame.setVisible(false);
	  thisFrame.dispose();
	  thisFrame = null;
	}  
      }); 

      
      final String basetipS = "<html><body>DBase - " + 
			"<br>" + 
			"<br> Select the records to copy.<br>" + 
			"<br>If you want to copy the student scheduled request<br>" + 
			"records, select `STU SCHEDULES`.<br>" + 
			"<br>If you want to copy the student schedule" + "change file<br>" + 
			"records, select `SCHEDULE CHANGE`.<br>" + 
			"</body></html>";
      JLabel dbaseLabel = new JLabel("DBase:");
      dbaseC = new JComboBox();
      dbaseC.addItem("STU SCHEDULES");
      dbaseC.addItem("SCHEDULE CHANGE");
      dbaseC.setToolTipText(basetipS);
      dbaseC.setEditable(true);
      dbaseC.setPreferredSize(new Dimension(100, 25));
      try
      {
        dbaseC.setSelectedIndex(0);
      }
      catch(Exception setdbaseerr)
      {
        System.out.println("exception setdbaseerr is:  " + setdbaseerr);
      }
      // Because the box is editable, typed text other than the two listed names blanks filenameS
      // and warns; the OK handler then refuses to start, since a blank name matches neither table.
      dbaseC.addActionListener(new ActionListener()
      {
      
        public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    String dbaseS = dbaseC.getSelectedItem().toString();
	    if(dbaseS == null)
	    {
	      dbaseS = "";
	    }
	    dbaseS = dbaseS.trim();
	    if(dbaseS.equals("STU SCHEDULES"))
	    {
	      filenameS = "schedprd";
	    }
	    else if(dbaseS.equals("SCHEDULE CHANGE"))
	    {
	      filenameS = "schedulechange";
	    }
	    else
	    {
	      filenameS = "";
	      JOptionPane.showMessageDialog(null, "Unable to determine which database you want\n" +
	                				   "to copy.  Contact JPAMS.\n", 
				  "INVALID DATABASE NAME", JOptionPane.INFORMATION_MESSAGE); 
	      return;
	    }
	  }
	  catch(Exception dbasecactionerr)
	  {
	    System.out.println("exception dbasecactionerr is:  " + dbasecactionerr.toString());
	    dbasecactionerr.printStackTrace();
	  }
	}
      
      
      });

      
      
      JLabel yearLabel = new JLabel("Year:");
      // yearC is built from getYears before the district box, so getDists below can read a year
      // from it.
      yearC = new JComboBox(getYears(setupDial.getContentPane()));
      yearC.setToolTipText("Select year to process");
      yearC.setEditable(true);
      yearC.setPreferredSize(new Dimension(100, 25));
      try
      {
        yearC.setSelectedItem(userYearS);
      }
      catch(Exception setyrerr)
      {
        System.out.println("exception setyrerr is:  " + setyrerr);
      }
      yearC.addActionListener(new ActionListener()
      {
      
	// A new year refreshes districts first and then schools, because getmyschools reads the
	// district box that refreshdistcombo has just refilled. A blank year is refused with a
	// message.
	public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    userYearS = yearC.getSelectedItem().toString();
	    if(userYearS == null)
	    {
	      userYearS = "";
	    }
	    userYearS = userYearS.trim();
	    if(userYearS.equals(""))
	    {
	      new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
	      return;
	    }
	    refreshdistcombo(userYearS);
	    refreshschcombo();
	  }
	  catch(Exception getnewyrex)
	  {
	    System.out.println("exception getnewyrex is:  " + getnewyrex);
	  }
	}
      
      
      });

      
      JLabel distLabel = new JLabel("District:");
      // Rebuilt here now that yearC exists, so the year in that box, not the fallback, drives the
      // sponsor query.
      districtC = new JComboBox(getDists());
      districtC.setToolTipText("Select district to process");
      districtC.setEditable(false);
      districtC.setPreferredSize(new Dimension(100, 25));
      try
      {
        districtC.setSelectedItem(schoolDistrictS);
      }
      catch(Exception setdisterr)
      {
        System.out.println("exception setdisterr is:  " + setdisterr);
      }
      
      
      // Each flag starts true and turns false only when its box has at least one item, so an empty
      // box is never locked below.
      boolean scherrBool = true;
      boolean disterrBool = true;
      
      try
      {
        // schoolC here is still the box made in the constructor, since it is replaced further
        // down.
        int schlistcntI = schoolC.getItemCount();
	if(schlistcntI > 0)
	{
	  scherrBool = false;
	}
      }
      catch(Exception testforschs)
      {
        System.out.println("exception testforschs is:  " + testforschs.toString());
      }
        
      
      
      try
      {
        int distlistcntI = districtC.getItemCount();
	if(distlistcntI > 0)
	{
	  disterrBool = false;
	}
      }
      catch(Exception testforschs)
      {
        System.out.println("exception testforschs is:  " + testforschs.toString());
      }
      
      
      
      districtC.setEnabled(true);
      // Unless the original school is "700", a non-empty district box is locked to its current
      // selection; for "700" it stays selectable.
      if( (!origSchoolS.equals("700")) && (disterrBool == false))
      {
	districtC.setEnabled(false);
      }
      
      districtC.addActionListener(new ActionListener()
      {
      
        // A blank district is refused with a message; otherwise the school list is reloaded for
        // the new district.
        public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    schoolDistrictS = districtC.getSelectedItem().toString();
	    if(schoolDistrictS == null)
	    {
	      schoolDistrictS = "";
	    }
	    schoolDistrictS = schoolDistrictS.trim();
	    if(schoolDistrictS.equals(""))
	    {
	      new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
	      return;
	    }
	    refreshschcombo();
	  }
	  catch(Exception getnewdistex)
	  {
	    System.out.println("exception getnewdistex is:  " + getnewdistex);
	  }
	}
      
      
      });

      
      
      JLabel schoolLabel = new JLabel("School:");
      schoolC = new JComboBox(getmyschools());
      schoolC.setToolTipText("Select school number to process");
      try
      {
        schoolC.setSelectedItem(schoolNumberS);
      }
      catch(Exception setscherr)
      {
        System.out.println("exception setscherr is:  " + setscherr);
      }
      schoolC.setEditable(false);
      schoolC.setPreferredSize(new Dimension(300, 25));
      schoolC.setEnabled(true);
      // Same locking rule as the district box: a non-empty school box is locked unless the
      // original school is "700".
      if( (!origSchoolS.equals("700")) && (scherrBool == false))
      {
	schoolC.setEnabled(false);
      }
      schoolC.addActionListener(new ActionListener()
      {
      
        public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    // Only the text before the first space is kept, so an entry with a space after the number
	    // still yields just the number; a blank result is refused.
	    schoolNumberS = schoolC.getSelectedItem().toString();
	    if(schoolNumberS == null)
	    {
	      schoolNumberS = "";
	    }
	    schoolNumberS = schoolNumberS.trim();
	    
	    int spclocI = -1;
	    spclocI = schoolNumberS.indexOf(" ", 0);
	    if(spclocI > -1)
	    {
	      schoolNumberS = schoolNumberS.substring(0, spclocI);
	    }
	    
	    if(schoolNumberS.equals(""))
	    {
	      new showDialog(thisFrame.getContentPane(), "You MUST select a valid school number", true);
	      return;
	    }
	    String tyrS = yearC.getSelectedItem().toString();
	    if(tyrS == null)
	    {
	      tyrS = "";
	    }
	    tyrS = tyrS.trim();
	    String tdistS = districtC.getSelectedItem().toString();
	    if(tdistS == null)
	    {
	      tdistS = "";
	    }
	    tdistS = tdistS.trim();
	    
	  }
	  catch(Exception getnewschex)
	  {
	    System.out.println("exception getnewschex is:  " + getnewschex);
	  }
	}
      
      
      });
 
 
      // Both semester boxes list the same four choices; FROM starts on 1 and TO on 2 so the
      // defaults differ.
      Vector semV = new Vector(1, 1);
      semV.addElement("1");
      semV.addElement("2");
      semV.addElement("3");
      semV.addElement("4");
      
      copyfromC = new JComboBox(semV);
      copyfromC.setMaximumRowCount(4);
      copyfromC.setToolTipText("Select semester to copy FROM");
      try
      {
        copyfromC.setSelectedIndex(0);
      }
      catch(Exception setyrerr)
      {
        System.out.println("exception setyrerr is:  " + setyrerr);
      }
      copyfromC.addActionListener(new ActionListener()
      {
      
	public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    String sfromS = copyfromC.getSelectedItem().toString();
	    if(sfromS == null)
	    {
	      sfromS = "";
	    }
	    sfromS = sfromS.trim();
	    String stoS = copytoC.getSelectedItem().toString();
	    if(stoS == null)
	    {
	      stoS = "";
	    }
	    stoS = stoS.trim();

	    // Picking the same semester in both boxes warns and resets them to 1 and 2, the same pair
	    // the boxes start with.
	    if(sfromS.equals(stoS))
	    {
	      new showDialog(thisPane, "You must select a different semester for each semester box.", true);
	      copyfromC.setSelectedIndex(0);
	      copytoC.setSelectedIndex(1);
	      return;
	    }
	    else
	    {
	      return;
	    }
	  }
	  catch(Exception testsemecopyfrom)
	  {
	    System.out.println("exception testsemecopyfrom is:  " + testsemecopyfrom.toString());
	  }
	}
      
      
      });
      
      copytoC = new JComboBox(semV);
      copytoC.setMaximumRowCount(4);
      copytoC.setToolTipText("Select semester to copy TO");
      try
      {
        copytoC.setSelectedIndex(1);
      }
      catch(Exception setyrerr)
      {
        System.out.println("exception setyrerr is:  " + setyrerr);
      }
      copytoC.addActionListener(new ActionListener()
      {
      
	public void actionPerformed(ActionEvent e)
	{
	  try
	  {
	    String sfromS = copyfromC.getSelectedItem().toString();
	    if(sfromS == null)
	    {
	      sfromS = "";
	    }
	    sfromS = sfromS.trim();
	    String stoS = copytoC.getSelectedItem().toString();
	    if(stoS == null)
	    {
	      stoS = "";
	    }
	    stoS = stoS.trim();

	    // Same check as the FROM box, so whichever box is changed last cannot leave the two
	    // semesters equal.
	    if(sfromS.equals(stoS))
	    {
	      new showDialog(thisPane, "You must select a different semester for each semester box.", true);
	      copyfromC.setSelectedIndex(0);
	      copytoC.setSelectedIndex(1);
	    }
	    else
	    {
	      return;
	    }
	  }
	  catch(Exception testsemecopyto)
	  {
	    System.out.println("exception testsemecopyto is:  " + testsemecopyto.toString());
	  }
	}
      
      
      });
      
 
 
 
      JPanel panel1 = new JPanel(new GridLayout( 1, 1));
      // Seven rows of two columns hold the six label and box pairs.
      JPanel setuptop1P = new JPanel(new GridLayout(7, 2));
      JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      setupPanel.add(panel1, "North");
      setupPanel.add(setbuttonPanel, "South");

      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel1.setBackground(panelbg);

      setuptop1P.setBackground(panelbg);
      setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setuptop1P.add(dbaseLabel);
      setuptop1P.add(dbaseC);
      setuptop1P.add(yearLabel);
      setuptop1P.add(yearC);
      setuptop1P.add(distLabel);
      setuptop1P.add(districtC);
      setuptop1P.add(schoolLabel);
      setuptop1P.add(schoolC);
      setuptop1P.add(new JLabel("Seme FROM:"));
      setuptop1P.add(copyfromC);
      setuptop1P.add(new JLabel("Seme TO:"));
      setuptop1P.add(copytoC);
      
 
      panel1.add(setuptop1P);

      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);


      cancelButton.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent e)
	{
	  closeAll();
	  thisFrame.setVisible(false);
	  thisFrame.dispose();
	  thisFrame = null;
	}
      });

      // Cuts each selection at the first space, turns null into blank and trims, then refuses
      // blank values or equal semesters. Those early returns skip the dispose at the end, so the
      // setup dialog stays open for correction. The dialog is disposed only after the thread
      // starts or an exception is caught.
      okButton.addActionListener(new ActionListener() 
      {
	public void actionPerformed(ActionEvent e)
	{
          try
	  {
	    userYearS = yearC.getSelectedItem().toString();
	    int spaceLocI = -1;
	    spaceLocI = userYearS.indexOf(" ", 0);
	    if(spaceLocI > -1)
	    {
	      userYearS = userYearS.substring(0, spaceLocI);
	    }
	    schoolDistrictS = districtC.getSelectedItem().toString();
	    spaceLocI = -1;
	    spaceLocI = schoolDistrictS.indexOf(" ", 0);
	    if(spaceLocI > -1)
	    {
	      schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
	    }
	    schoolNumberS = schoolC.getSelectedItem().toString();
	    spaceLocI = -1;
	    spaceLocI = schoolNumberS.indexOf(" ", 0);
	    if(spaceLocI > -1)
	    {
	      schoolNumberS = schoolNumberS.substring(0, spaceLocI);
	    }
	    if(userYearS == null)
	    {
	      userYearS = "";
	    }
	    userYearS = userYearS.trim();
	    if(schoolDistrictS == null)
	    {
	      schoolDistrictS = "";
	    }
	    schoolDistrictS = schoolDistrictS.trim();
	    if(schoolNumberS == null)
	    {
	      schoolNumberS = "";
	    }
	    schoolNumberS = schoolNumberS.trim();
	    
	    copyschedreqT = null;

	    if(userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") )
	    {
	      new showDialog(thisPane, "You MUST select non-blank values for all input", true);
	      return;
	    }
	    
            String sfromS = copyfromC.getSelectedItem().toString();
	    if(sfromS == null)
	    {
	      sfromS = "";
	    }
	    sfromS = sfromS.trim();
	    String stoS = copytoC.getSelectedItem().toString();
	    if(stoS == null)
	    {
	      stoS = "";
	    }
	    stoS = stoS.trim();

	    if(sfromS.equals(stoS))
	    {
	      new showDialog(thisPane, "You must select a different semester for each semester box.", true);
	      copyfromC.setSelectedIndex(0);
	      copytoC.setSelectedIndex(1);
	      return;
	    }
	    else
	    {
	      // The confirmation names the table, both semesters and the year, district and school;
	      // for schedprd from 1 to 2 it reads "FROM semester: 1 TO semester: 2" above the three
	      // site values.
	      String mmsgS = "Are you sure you want to copy ALL\n\n";
	      String copymsgS = "";
	    
	    
	      if(filenameS.equals("schedprd"))
	      {
	        mmsgS = mmsgS + "SCHEDULED REQUEST RECORDS (schedprd)\n\n";
	        copymsgS = "COPY SCHEDULE RECORDS TO NEW SEMESTER";
	      }
	      else if(filenameS.equals("schedulechange"))
	      {
	        mmsgS = mmsgS + "SCHEDULE CHANGE RECORDS (schedulechange)\n\n";
	        copymsgS = "COPY SCHEDULECHANGE RECORDS TO NEW SEMESTER";
	      }
	      else
	      {
	        new showDialog(thisPane, "ERROR:  NO DATABASE NAME FOUND TO PROCESS.\n", true);
		return;
	      }
	      
	      
	      mmsgS = mmsgS + "FROM  semester:  " + sfromS + 
	                        " TO  semester:  " + stoS + "\n\n" + 
                                "FOR:\n\n" + 
			        "Year:  " + userYearS + "\n" + 
                                "Dist:  " + schoolDistrictS + "\n" + 
                                "Sch:   " + schoolNumberS + "\n\n";
             int n = JOptionPane.showConfirmDialog(thisPane, 
             mmsgS, 
             copymsgS, 
             javax.swing.JOptionPane.OK_CANCEL_OPTION, 
             javax.swing.JOptionPane.QUESTION_MESSAGE);

             // Only on OK are the semesters stored in the shared fields and a fresh thread
             // started; a declined confirmation reports that nothing was created and leaves the
             // dialog open.
             if(n == JOptionPane.OK_OPTION)
             {
	        fromsemS = sfromS;
	        tosemS = stoS;
	        copyschedreqT = new copysemeschedrequestsThread();
	        copyschedreqT.start();
	      }
	      else
	      {
	        new showDialog(thisPane, "No records were created.", true);
	        return;
	      }
	    }
	  }
	  catch(Exception storeSetupEx)
	  {
	    System.out.println("exception storeSetupEx is:  " + storeSetupEx);
	  }
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      });



      // Cancel also hides and disposes the setup dialog through this second listener.
      cancelButton.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent e){
          setupDial.setVisible(false);
          setupDial.dispose();
	}
      });



      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);

      setupDial.setBackground(panelbg);

      // show() on this modal dialog blocks the caller until setupDial is hidden or disposed.
      setupDial.show();
      
      
      
    }
    catch(Exception getSetupAllEx)
    {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      new showDialog(getContentPane(), "Unable to show the setup dialog", true);
    }
  }

  
  

  /**
   * Returns the list for the district box. A keyed user whose original district is not "900" gets
   * only that district, with no query. Otherwise it lists distinct sponsor districts for the year
   * in yearC, or userYearS when that box is missing or blank, in ascending order. On a query
   * failure it shows a message and returns the empty list; a null district value is added as an
   * empty string.
   */
  Vector getDists()
  {

    Vector distV = new Vector(1, 1);
        
    if(hasKP && !origDistrictS.equals("900"))
    {
      distV.addElement(origDistrictS);
      return distV;
    }
      
    try
    {
    
      String tyearS = "";
      try
      {
        tyearS = yearC.getSelectedItem().toString();
	if(tyearS == null)
	  tyearS = "";
	tyearS = tyearS.trim();
      }
      catch(Exception gyr)
      {
        gyr.printStackTrace();
      }
      if(tyearS.equals(""))
      {
        tyearS = userYearS;
      }

      String mDistS = "";
      String queryS = "select distinct spdistrict from sponsor where spyear = ? order by "
      + "spdistrict";

      ResultSet resSysfileRS = null;
      try
      {
        PreparedStatement distPS = dlink.prepareStatement(queryS);
        distPS.setString(1, tyearS);
        resSysfileRS = distPS.executeQuery();
      }
      catch(Exception rsEx)
      {
        new showDialog(thisPane, 
        "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return(distV);
      }

      try
      {
        resSysfileRS.first();
	if(resSysfileRS.first())
	{
	  do
	  {
	    mDistS = resSysfileRS.getString("spdistrict");

            if(mDistS == null)
 
              mDistS = "";
        
            mDistS = mDistS.trim();

	    distV.addElement(mDistS);

	  }
	  while (resSysfileRS.next() );
        }
      }
      catch (Exception processRSEx)
      {
        new showDialog(this.thisPane, 
        "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }
    catch (Exception e)
    {
        new showDialog(this.thisPane, 
        "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }

    return(distV);

  }



  /**
   * Lists school numbers from sponsor for the year and district in the boxes, falling back to
   * userYearS for the year and to blank for the district. Blank numbers are dropped, and unless
   * origSchoolS is "700" only numbers equal to origSchoolS are kept, so a limited user sees at
   * most their own school. A prepare or query failure returns an empty list without a message.
   */
  Vector getmyschools()
  {

    Vector schoolsV = new Vector(1, 1);
  
    try
    {
    
      String tyearS = "";
      try
      {
        tyearS = yearC.getSelectedItem().toString();
	if(tyearS == null)
	  tyearS = "";
	tyearS = tyearS.trim();
      }
      catch(Exception gyr)
      {
      }
      if(tyearS.equals(""))
      {
        tyearS = userYearS;
      }
      String tdistS = "";

      try
      {
        tdistS = districtC.getSelectedItem().toString();
	if(tdistS == null)
	  tdistS = "";
	tdistS = tdistS.trim();
      }
      catch(Exception gdist)
      {
      }


      // distinct covers both spschool and spname, so one school number appears once for each
      // distinct name, and only spschool is used below.
      String queryS = "select distinct spschool, spname from sponsor  where "+ 
      "spyear = ? and spdistrict = ? " +
      " order by spschool";

      System.out.println("query to select schools from sponsor:  " + queryS);

      ResultSet resSponsorRdbRS = null;
      try
      {
        PreparedStatement schPS = dlink.prepareStatement(queryS);
        schPS.setString(1, tyearS);
        schPS.setString(2, tdistS);
        resSponsorRdbRS = schPS.executeQuery();
      }
      catch(Exception rsEx)
      {
        System.out.println("rsEx is: " + rsEx + " - in 'getmyschools'");
        System.out.println("queryS is: " + queryS);
        return(schoolsV);
      }

      if (resSponsorRdbRS != null)
      {
	if(resSponsorRdbRS.first())
        {
	  String nextSchNumS = "";
          try
          {
	    Vector tempV = new Vector(1,1);
	    do
	    {

	     nextSchNumS = resSponsorRdbRS.getString("spschool");

             if(nextSchNumS == null)
 
                nextSchNumS = "";
        
             nextSchNumS = nextSchNumS.trim();
	
             if(!nextSchNumS.equals(""))
	     {
	       if( !origSchoolS.equals("700") )
	       {
	         if( origSchoolS.equals(nextSchNumS) )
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
	    while (resSponsorRdbRS.next() );

	  }
          catch (Exception processRSEx)
          {
            new showDialog(this.getContentPane(), 
            "Unable to get schools for selection.\nContact your system administrator !!!");
            System.out.println("processRSEx is: " + processRSEx + " - in 'getmyschools'");
          }
        }
      }
    }
    catch (Exception e)
    {
        new showDialog(this.getContentPane(), 
        "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getmyschools");
    }

    return(schoolsV);

  }



  /**
   * Builds four four-digit year codes from the first two digits of schoolYearS, starting two years
   * back. For "0506" the digits give 5, which is below 12 and becomes 105 so the subtraction
   * cannot go negative, then 103; the loop wraps that to 3 and yields "0304", "0405", "0506",
   * "0607". For "2324" it yields "2122" through "2425". A parse or substring error shows a message
   * and returns whatever was built, possibly nothing.
   */
  Vector getYears(Container inPane)
  {
    Vector yrsV = new Vector(1, 1);

    try
    {
      boolean useNextYrBool = false;

      int lastyr = Integer.parseInt(schoolYearS.substring(0,2));

      if(lastyr < 12) lastyr += 100;

      lastyr -= 2;


      for(int yearIdxI = 0; yearIdxI < 4; yearIdxI++)
      {

        if(lastyr >= 100) 
        { 
          lastyr -= 100;
        }
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length(), padI = yearLen;

        while(padI < 2)
        {
          stuyear = "0" + stuyear;
  	  padI++;
        }

        // Both halves wrap past 99 and are padded to two digits, so a start of 99 gives "9900" and
        // the next code "0001".
        int nextyr = lastyr + 1;

        if(nextyr >= 100) 
        { 
          nextyr -= 100;
        }

        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        padI = yearLen;
      
        while(padI < 2)
        {
          stunyear = "0" + stunyear;
          padI++;
        }

        stuyear = stuyear + stunyear;

        if(stuyear == null)
        { 
          stuyear = "";
        }

        stuyear = stuyear.trim();

        yrsV.addElement(stuyear);
        lastyr++;

       }
      
    }
    catch(Exception getyearserr)
    {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      new showDialog(inPane, "Problem generating list of years to use." + 
                                      "\n\n" + 
                                      "ERROR:" + "\n\n" + getyearserr, true);
    }


    return(yrsV);
  }



  /**
   * Does the copy on its own thread, using the shared year, district, school, table and semester
   * fields. It loads the resource rows flagged for the target semester, then walks every source
   * row of the from semester. For each row it builds an insert with the semester column replaced,
   * and runs it only if no matching schedule exists in the target semester and the row's section
   * is among those resource rows.
   */
  private class copysemeschedrequestsThread extends Thread
  {



    public void run()
    {

      // Counts only successful executeUpdate calls; the final message shows it.
      int recsinsertedI = 0;
      
      try
      {
        ResultSet resoRS = null, 
        sRS = null;
        PreparedStatement rPS = null,
                          sPS = null;


          String newgrdprdS = tosemS;
          if(newgrdprdS == null)
          {
            newgrdprdS = "";
          }
          newgrdprdS = newgrdprdS.trim();
	 
      
          String rsemS = "";
      
          
	  try
	  {
	     // Picks which resource flag column to test: semester 1 uses resemester and 2 to 4 use
	     // resemester2 to resemester4. The column name is spliced into the SQL because identifiers
	     // cannot be bound as parameters.
	     if(newgrdprdS.equals("1"))
	     {
               rsemS = "resemester";
	     }
	     else if(newgrdprdS.equals("2"))
	     {
               rsemS = "resemester2";
	     }
	     else if(newgrdprdS.equals("3"))
	     {
               rsemS = "resemester3";
	     }
	     else if(newgrdprdS.equals("4"))
	     {
               rsemS = "resemester4";
	     }
	     
	     String resoS = "select resection,resemester,resemester2, resemester3,resemester4 from resource "+
                            "where reyear = ? and redistrict = ? " + 
                            "and reschool = ? " + 
			    "and "  + rsemS + " = 'Y'";

	     
	     rPS = dlink.prepareStatement(resoS);
	     rPS.setString(1, userYearS);
	     rPS.setString(2, schoolDistrictS);
	     rPS.setString(3, schoolNumberS);
	     System.out.println("query to read in resource records is:  " + rPS.toString());
	     resoRS = rPS.executeQuery();
	  }
	  catch(Exception getresorecserr)
	  {
	    System.out.println("exception getresorecserr is:  " + getresorecserr.toString());
	    getresorecserr.printStackTrace();
	    copyschedreqT = null;
	    new showDialog(thisPane, "Problem reading in the master schedule records." +
                                      "\n\n" + 
                                      "ERROR:" + "\n\n" + getresorecserr.toString(), true);
            return;
          }
	  
	  
	  
	  rPS = null;
	  
	  // With no resource rows the copy stops before reading any source rows, since no section
	  // could pass the later section check.
	  if(resoRS == null)
	  {
	     copyschedreqT = null;
	     new showDialog(thisPane, "No master schedule records were found for:" + 
		 "\n\n" + 
                 "Year:  " + userYearS + "\n" + 
                 "Dist:  " + schoolDistrictS + "\n" + 
                 "Sch:   " + schoolNumberS + "\n" + 
	         "New Semester:  " + newgrdprdS, true);
	     return;
	  }

	  if(resoRS.first() == false)
	  {
	     copyschedreqT = null;
	     new showDialog(thisPane, "No master schedule records were found for:" + 
		 "\n\n" + 
                 "Year:  " + userYearS + "\n" + 
                 "Dist:  " + schoolDistrictS + "\n" + 
                 "Sch:   " + schoolNumberS + "\n" + 
	         "New Semester:  " + newgrdprdS, true);
	     return;
	  }


	
	  // The wait message covers only the source select and is hidden on both its success and
	  // failure paths.
	  DisplayMessage dm = new DisplayMessage("Selecting the schedule records to copy, please wait...");
	  dm.setVisible(true);
	  
	  
	  
	  
	  try
	  {
            // Source rows share the year, district and school and sit in the from semester; the
            // table name comes from filenameS, which the OK handler limited to the two known
            // tables.
            String osS = "select * from " + filenameS + " where " + 
	      "scyear = ? and scdistrict = ? and scschool = ? " + 
	      "and scgrdprd = ? ";
            sPS = dlink.prepareStatement(osS);
            sPS.setString(1, userYearS);
            sPS.setString(2, schoolDistrictS);
            sPS.setString(3, schoolNumberS);
            sPS.setString(4, fromsemS);
            System.out.println("query to fetch all sched recs for setup:  " + sPS.toString());
	    sRS = sPS.executeQuery();
	  }
	  catch(Exception readschedrecserr)
	  {
	    try
	    {
              dm.setVisible(false);
              dm = null;
	    }
	    catch(Exception closedm)
	    {
	    }
	    copyschedreqT = null;
	    System.out.println("exception readschedrecserr is:  " + readschedrecserr.toString());
	    new showDialog(thisPane, "Problem reading in the schedule records." +
                                      "\n\n" + 
                                      "ERROR:" + "\n\n" + readschedrecserr.toString(), true);
            return;
          }
	  
	  
	  
	  try
	  {
              dm.setVisible(false);
              dm = null;
	  }
	  catch(Exception closedm)
	  {
	  }
	  
	  
	  
	  
	  if(sRS == null)
	  {
	     copyschedreqT = null;
	     new showDialog(thisPane, "No schedule records were found for:" + 
		 "\n\n" + 
                 "Year:  " + userYearS + "\n" + 
                 "Dist:  " + schoolDistrictS + "\n" + 
                 "Sch:   " + schoolNumberS + "\n" + 
	         "Semester:  " + fromsemS + "\n", true);
	     return;
	  }

	  if(sRS.first() == false)
	  {
	     copyschedreqT = null;
	     new showDialog(thisPane, "No schedule records were found for:" + 
		 "\n\n" + 
                 "Year:  " + userYearS + "\n" + 
                 "Dist:  " + schoolDistrictS + "\n" + 
                 "Sch:   " + schoolNumberS + "\n" + 
	         "Semester:  " + fromsemS + "\n", true);
	     return;
	  }



	  // showProgress sets busy to true; the loop below stops when busy turns false, which happens
	  // when the user closes the progress window.
	  showProgress("Processing Schedule Records");

          try
          {

              int numFieldsI = sRS.getMetaData().getColumnCount(),
                  nextFieldI = 0,
                  nextColI = 0,
                  colTypeI = 0,
                  ttlrecsI = 0,
                  srecnumI = 0;
              // The total for the progress label comes from moving to the last row, so the result
              // set must be scrollable; first() then rewinds for the loop.
              sRS.last();
              ttlrecsI = sRS.getRow();
      
              sRS.first();




	      String currdate = "";
	      SimpleDateFormat dateform = new SimpleDateFormat();
	      String dateformat = "MM/dd/yyyy";
	      GregorianCalendar realDate = new GregorianCalendar();
	      dateform.applyPattern(dateformat);
	      currdate = dateform.format(realDate.getTime());
	      if(currdate == null)
	      {
	        currdate = "";
	      }
	      currdate = currdate.trim();




	      String restS = "",
                     recnumS = "";
	      Vector valuesV = new Vector(1, 1),
	             typesV = new Vector(1, 1);
	
	
              // The column list is built once from the source metadata, skipping recnum, so each
              // insert leaves recnum to the table; restS is rebuilt per row in the same column
              // order.
              String insertS = "insert into " + filenameS + " (";

              for(nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++)
	      {
                if(!sRS.getMetaData().getColumnName(nextFieldI).equals("recnum") )
                {
		  if(nextFieldI < numFieldsI)
                  {
                    insertS = insertS + sRS.getMetaData().getColumnName(nextFieldI) + ",";
		  }
		  else
		  {
                    insertS = insertS + sRS.getMetaData().getColumnName(nextFieldI);
		  }
		}
	      }

              insertS = insertS + ") values (";

	
	
              do
	      {
		restS = "";
		valuesV = new Vector(1, 1);
		typesV = new Vector(1, 1);


                  srecnumI++;

		  try
		  {
		    importProcessLabel.setText("Processing schedule record " + srecnumI + 
		                                         " out of " + ttlrecsI + 
							 " schedule records"); 
		    importProcessPanel2.repaint();
		    importProcessPanel.paint(importProcessPanel.getGraphics());
		  }
		  catch(Exception updateprog)
		  {
                    System.out.println("exception updateprog is:  " + updateprog.toString());
		  }


		// A closed progress window ends the copy here, before the row is read, and the final count
		// message is not shown.
		if(busy == false)
		{
		  copyschedreqT = null;
                  try
		  {
		    importProcessDialog.setVisible(false);
		    importProcessDialog.dispose();
		    importProcessDialog = null;
		  }
		  catch(Exception closeprogressex)
		  {
		    System.out.println("exception closeprogressex is:  " + closeprogressex);
		  }

		  new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
		  return;
		}

		
                try
                {
                  // recnum is read only to name the row in failure messages; a null or unreadable
                  // value becomes "0".
                  recnumS = sRS.getString("recnum");
		  if(recnumS == null)
		  {
		    recnumS = "0";
		  }
		  recnumS = recnumS.trim();
                }
                catch(Exception recEx)
                {
                  recnumS = "0";
                }
		
		try
		{
	          // A schedulechange row starts insertable, so it is copied even when a key column is
	          // missing; a schedprd row becomes insertable only after the existence check below
	          // passes.
	          boolean insrecBool = false;
		  
		  
		  if(filenameS.equals("schedulechange"))
		  {
		    insrecBool = true;
		  }
		  boolean alreadycheckedBool = false;
		  // The five key values start as "x" so the check can tell when all have been read. It
		  // runs once, at whichever of the five columns comes last in column order, and a real
		  // value of "x" keeps it from running.
		  String sectionS = "x",
		  scsidnoS = "x",
		  sccourseS = "x",
		  scgradeS = "x",
		  periodS = "x";
	     	  for(nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++)
	     	  {
	     	      String fieldnameS = "";
	     	      fieldnameS = sRS.getMetaData().getColumnName(nextFieldI);
          	      if(fieldnameS == null)
	     	      {
	     		fieldnameS = "";
	     	      }
	     	      fieldnameS = fieldnameS.trim();


		      if(!fieldnameS.equals("recnum"))
		      {

	     		if(fieldnameS.equals("scsec"))
	     	        {
	     		  sectionS = sRS.getString("scsec");
	     		  if(sectionS == null)
	     		  {
	     		    sectionS = "";
	     		  }
	     		  sectionS = sectionS.trim();
	     		}


	     		if(fieldnameS.equals("scsidno"))
	     	        {
	     		  scsidnoS = sRS.getString("scsidno");
	     		  if(scsidnoS == null)
	     		  {
	     		    scsidnoS = "";
	     		  }
	     		  scsidnoS = scsidnoS.trim();
	     		}


	     		if(fieldnameS.equals("sccor"))
	     	        {
	     		  sccourseS = sRS.getString("sccor");
	     		  if(sccourseS == null)
	     		  {
	     		    sccourseS = "";
	     		  }
	     		  sccourseS = sccourseS.trim();
	     		}


	     		if(fieldnameS.equals("scgrade"))
	     	        {
	     		  scgradeS = sRS.getString("scgrade");
	     		  if(scgradeS == null)
	     		  {
	     		    scgradeS = "";
	     		  }
	     		  scgradeS = scgradeS.trim();
	     		}


	     		if(fieldnameS.equals("scclsprd"))
	     	        {
	     		  periodS = sRS.getString("scclsprd");
	     		  if(periodS == null)
	     		  {
	     		    periodS = "";
	     		  }
	     		  periodS = periodS.trim();
	     		}
			
			

	     		if(alreadycheckedBool == false)
	     		{
	     		  if( (!sectionS.equals("x")) &&
				  (!scsidnoS.equals("x")) &&
				  (!sccourseS.equals("x")) &&
				  (!scgradeS.equals("x")) &&
				  (!periodS.equals("x")))
	     		  {
	     		    boolean inschedBool = false,
	     			    chkerrBool = false;
	     		    alreadycheckedBool = true;
	     		    try
	     		    {
	     		      // Passes the row's student, course, grade, section and period with the
	     		      // target semester to scCheckExistingSchedRec. A true result from
	     		      // checkexisting or any exception sets insrecBool false and breaks out of the
	     		      // column loop, so the half-built restS is never used.
	     		      scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,
	     										     userYearS,
	     										     schoolDistrictS,
	     										     schoolNumberS, 
	     										     scsidnoS,
									             sccourseS, 
	     										     scgradeS,
	     										     false,
	     										     false,
	     										     false,
	     										     sectionS,
	     										     newgrdprdS,
	     										     periodS,
									             false
									            );
	     		   if(cr != null)
	     		   {
		             inschedBool = cr.checkexisting();
		           }
	     		   }
	     		   catch(Exception checkexisting)
	     		   {
			     System.out.println("exception checkexisting is:  " + checkexisting.toString());
			     chkerrBool = true;
	     		   }
	     		   if(inschedBool == true || chkerrBool == true)
	     		   {
	     		     if(chkerrBool == true)
	     		     {
			       System.out.println("skipping b/c of error in checking for an existing schedprd record");
	     		     }
			     insrecBool = false;
			     break;
	     		   }
	     		   else
	     		   {
                             insrecBool = true;
			   }
	     	        } // end of if vars are good
	     		} // end of if already checked
	     		
			
			
			
			// The type codes are java.sql.Types values: 1 CHAR, 12 VARCHAR, 91 DATE, 92 TIME, 93
			// TIMESTAMP. For these, a schedulechange scdropdate gets the literal current_date; a
			// non-null value becomes a placeholder bound as a string for CHAR and VARCHAR and as
			// the driver's object otherwise. A null date or time becomes the literal null, and a
			// null CHAR or VARCHAR an empty string literal.
			colTypeI = sRS.getMetaData().getColumnType(nextFieldI);
	
			if( !fieldnameS.equals("scgrdprd") )
			{
                          if( (colTypeI == 1) || 
                              (colTypeI == 91) || 
                              (colTypeI == 92) || 
                              (colTypeI == 93) || 
                              (colTypeI == 12) )
	                  {


		            String testNullS = sRS.getString(sRS.getMetaData().getColumnName(nextFieldI));
			    
			    if(filenameS.equals("schedulechange") && 
			       sRS.getMetaData().getColumnName(nextFieldI).trim().equals("scdropdate") )
			    {
	                      // Each value ends with a comma except for the last column, which closes
	                      // the parenthesis; nextFieldI counts every column, recnum included.
	                      if(nextFieldI < numFieldsI)
	                      {
                                restS = restS + " current_date, ";
	                      }
	                      else
	                      {
			          restS = restS + " current_date )";
		              }
			    }
		            else if(testNullS != null)
		            { 
	                      if(nextFieldI < numFieldsI)
	                      {
		 	        restS = restS + "?,";
		 	        valuesV.addElement((colTypeI == 1 || colTypeI == 12) ? (Object)testNullS : sRS.getObject(nextFieldI));
		 	        typesV.addElement(Integer.valueOf(colTypeI));
		              }
	                      else
	                      {
			        restS = restS + "?)";
			        valuesV.addElement((colTypeI == 1 || colTypeI == 12) ? (Object)testNullS : sRS.getObject(nextFieldI));
			        typesV.addElement(Integer.valueOf(colTypeI));
		              }
		
		            }
		            else if( (colTypeI != 1) && (colTypeI != 12) )
		            {
	                      if(nextFieldI < numFieldsI)
	                      {
		 	        restS = restS + "null,";
		              }
	                      else
	                      {
			        restS = restS + "null)";
		              }
		            }
		            else
		            {
	                      if(nextFieldI < numFieldsI)
	                      {
		 	        restS = restS + "'',";
		              }
	                      else
	                      {
			        restS = restS + "'')";
		              }
		            }
	
		
		          }
		          else
		          {
	                    // Other types are bound from getObject; a null there is later bound with
	                    // setNull using the column's type.
	                    if(nextFieldI < numFieldsI)
	                    {
		 	      restS = restS + "?,";
			      valuesV.addElement(sRS.getObject(nextFieldI));
			      typesV.addElement(Integer.valueOf(colTypeI));
		            }
	                    else
	                    {
			      restS = restS + "?)";
			      valuesV.addElement(sRS.getObject(nextFieldI));
			      typesV.addElement(Integer.valueOf(colTypeI));
		            }
		          }
		
		        }
		        else
		        {
	                  // scgrdprd is never copied; its placeholder is bound to the target semester
	                  // as a VARCHAR string.
	                  if(nextFieldI < numFieldsI)
	                  {
		 	    restS = restS + "?,";
		 	    valuesV.addElement(newgrdprdS);
		 	    typesV.addElement(Integer.valueOf(12));
		          }
	                  else
	                  {
			    restS = restS + "?)";
			    valuesV.addElement(newgrdprdS);
			    typesV.addElement(Integer.valueOf(12));
		          }
		        }
		       } // end of not to be stored field
	     	  } // end of for next field loop
		  
		  // The resource scan must find a non-blank resection equal to the row's scsec, or the row
		  // is skipped. If the target semester offers sections 01 and 03, a row with scsec 02 is
		  // not inserted.
		  if(insrecBool == true)
		  {
                    boolean semcheckedBool = false;

		    try
		    {
		      if(resoRS != null)
		      {
		        if(resoRS.first())
			{
			  do
			  {
	
		            // A closed progress window also ends the copy during the resource scan, with
		            // the same cleanup as at the top of the row.
		            if(busy == false)
		            {
		              copyschedreqT = null;
                              try
		              {
		                importProcessDialog.setVisible(false);
		                importProcessDialog.dispose();
		                importProcessDialog = null;
		              }
		              catch(Exception closeprogressex)
		              {
		                System.out.println("exception closeprogressex is:  " + closeprogressex);
		              }

		              new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
		              return;
		            }
		            
			    
			    String tsectS = resoRS.getString("resection");
			    if(tsectS == null)
			    {
			      tsectS = "";
			    }
			    tsectS = tsectS.trim();
			    if(!tsectS.equals(""))
			    {
			      if(tsectS.equals(sectionS))
			      {
			        semcheckedBool = true;
				break;
			      }
			    }
			  
				
			  }
			  while(resoRS.next());
			}
		      }
		    }
		    catch(Exception validresoerr)
		    {
		      System.out.println("exception validresoerr is:  " + validresoerr.toString());
		      validresoerr.printStackTrace();
		    }
		
                    if(semcheckedBool == true)
		    {
		
		
	              String wholeQueryS = insertS + restS;

		
	              PreparedStatement insPS = null;
	              
		
		      try
		      {
		        insPS = dlink.prepareStatement(wholeQueryS);
		        // valuesV and typesV were filled in step, so index pI maps to placeholder pI + 1;
		        // a null uses setNull with the saved type, a String uses setString and anything
		        // else setObject.
		        for(int pI = 0; pI < valuesV.size(); pI++)
		        {
		          Object valO = valuesV.elementAt(pI);
		          int typeI = ((Integer)typesV.elementAt(pI)).intValue();
		          if(valO == null)
		          {
		            insPS.setNull(pI + 1, typeI);
		          }
		          else if(valO instanceof String)
		          {
		            insPS.setString(pI + 1, (String)valO);
		          }
		          else
		          {
		            insPS.setObject(pI + 1, valO);
		          }
		        }
			
                        System.out.println("insert query is:  " + insPS.toString());

		        insPS.executeUpdate();

			recsinsertedI++;
			
		      }
		      catch(Exception insertEx)
		      {
		        // A failed insert is reported for that row only, and the loop moves on to the next
		        // source row.
		        System.out.println("in 'createRecords', Exceptoin insertEx is:  " + insertEx);
		        System.out.println("record with recnum: " + recnumS + " will not be created");
		        System.out.println("wholeQueryS was:  " + wholeQueryS);
		        new showDialog(thisPane, "Unable to insert record:  " + recnumS, true);
		      }
		      finally
		      {
		        // Each row prepares its own statement, so it is closed here whether or not the
		        // insert worked.
		        try
		        {
		          if(insPS != null)
		          {
		            insPS.close();
		          }
		        }
		        catch(Exception closeinsps)
		        {
		        }
		      }
		    }
	          }
		  
	        }
		catch(Exception appendvalserr)
		{
		  System.out.println("exception appendvalserr is:  " + appendvalserr.toString());
		}
		
		
		
              } while( sRS.next() );

          }
          catch(Exception procschedRS)
          {
            // An error outside the per-row catch ends the row loop; the progress window is closed
            // and the error shown, and the tail below still reports how many rows were inserted.
            try
	    {
	      importProcessDialog.setVisible(false);
	      importProcessDialog.dispose();
	      importProcessDialog = null;
	    }
	    catch(Exception closeprogressex)
	    {
	      System.out.println("exception closeprogressex is:  " + closeprogressex);
	    }
	    System.out.println("exception procschedRS is:  " + procschedRS.toString());
	    new showDialog(thisPane, "Problem processing the selected schedule records." +
                                      "\n\n" + 
                                      "ERROR:" + "\n\n" + procschedRS.toString(), true);
	      
          }
	
      }
      catch(Exception copyrequthreaderr)
      {
	System.out.println("exception copyrequthreaderr is:  " + copyrequthreaderr.toString());
      }


      // Reached after a full pass or after the catches above, but not after the early returns,
      // which leave the frame open.
      try
      {
	importProcessDialog.setVisible(false);
	importProcessDialog.dispose();
	importProcessDialog = null;
      }
      catch(Exception closeprogressex)
      {
        System.out.println("exception closeprogressex is:  " + closeprogressex);
      }
      
      try
      {
        copyschedreqT = null;
      }
      catch(Exception stopthread)
      {
        System.out.println("exception stopthread is:  " + stopthread.toString());
      }

      try
      {
	new showDialog(thisPane, "Finished copying the scheduled requests." +
                                "\n\n" + 
				"Number of schedule records created:  " + recsinsertedI + ".\n", true);
      }
      catch(Exception showprocendmsg)
      {
	System.out.println("exception showprocendmsg is:  " + showprocendmsg.toString());
      }


      // The frame is hidden and disposed after the finish message; the setup dialog was already
      // disposed by the OK handler.
      setVisible(false);
      
      dispose();

    }



  }




  /**
   * Builds the progress window only when busy is false and sets busy to true. Closing that window
   * sets busy false and disposes it, which the copy loop treats as a stop request. A null message
   * becomes "IN PROGRESS".
   */
  void showProgress(String framemsgS)
  {
    try
    {
      if(busy == false)
      {
      
	if(framemsgS == null) framemsgS = "IN PROGRESS"; 
	framemsgS = framemsgS.trim();
	busy = true;
	
	importProcessDialog = new JFrame(framemsgS);
	importProcessDialog.addWindowListener(new WindowAdapter()
	{
	  public void windowClosing(WindowEvent we)
	  {
	    busy= false;
	    System.out.println("in progress close");
	    importProcessDialog.dispose();
	  }
	});
	
	Container tempCon = importProcessDialog.getContentPane();
	tempCon.setLayout (new BorderLayout());
	
	importProcessDialog.setSize(400,100);
	importProcessDialog.setLocation(275, 195);
	
	JPanel mainPanel = new JPanel (new BorderLayout());
	
	tempCon.add(mainPanel, "Center");
	
	importProcessPanel = new JPanel(new GridLayout(2,1));
	
	importProcessPanel2 = new JPanel(new GridLayout(1,4));
	
	importProcessLabel = new JLabel();
	importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
	importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
	importProcessPanel2.add(importProcessLabel);
	importProcessPanel.add(importProcessPanel2);
	mainPanel.add(importProcessPanel,"Center");
	
	importProcessDialog.setResizable(false);
	// This call is made on the main frame, not on the progress window.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	importProcessDialog.setVisible(true);
	importProcessDialog.show();
      }
    }
    catch(Exception showzachprogerr)
    {
      System.out.println("in showProgress() method, exception showzachprogerr is:  " + showzachprogerr.toString());
    }

  }


  /**
   * Refills the district box from getDists, which reads the year from yearC itself; myyrS is only
   * normalized here. Blank entries are skipped and the first entry is selected; with an empty list
   * setSelectedIndex(0) throws and the exception is printed.
   */
  void refreshdistcombo(String myyrS)
  {
    try
    {
      
      if(myyrS == null)
      {
        myyrS = "";
      }
      myyrS = myyrS.trim();
      
      Vector distsV = getDists();
      if(distsV == null)
      {
        distsV = new Vector(1,1);
      }
      try
      {
        districtC.removeAllItems();
      }
      catch(Exception clearoldboxlist)
      {
        System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
        System.out.println("was trying to remove all combobox list items");
      }
      for(int tI = 0; tI < distsV.size(); tI++)
      {
        String gS = "";
        gS = distsV.elementAt(tI).toString();
        if(gS == null)
        {
          gS = "";
        }
        gS = gS.trim();
        if(!gS.equals(""))
        {
          districtC.addItem(gS);
        }
      }
      try
      {
        districtC.setSelectedIndex(0);
      }
      catch(Exception seldefnew)
      {
        System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
      }
      districtC.repaint();
      districtC.revalidate();
    }
    catch(Exception refbox)
    {
      System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
      System.out.println("was trying to fresh the district boxes since the user");
      System.out.println("changed the year");
    }
  }



  /**
   * Refills the school box from getmyschools for the year and district now in the boxes, skipping
   * blanks and selecting the first entry. As with districts, an empty list makes the selection
   * throw, and the exception is printed.
   */
  void refreshschcombo()
  {
    try
    {
      
      Vector schsV = getmyschools();
      if(schsV == null)
      {
        schsV = new Vector(1,1);
      }
      try
      {
        schoolC.removeAllItems();
      }
      catch(Exception clearoldboxlist)
      {
        System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
        System.out.println("was trying to remove all combobox list items");
      }
      for(int tI = 0; tI < schsV.size(); tI++)
      {
        String gS = "";
        gS = schsV.elementAt(tI).toString();
        if(gS == null)
        {
          gS = "";
        }
        gS = gS.trim();
        if(!gS.equals(""))
        {
          schoolC.addItem(gS);
        }
      }
      try
      {
        schoolC.setSelectedIndex(0);
      }
      catch(Exception seldefnew)
      {
        System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
      }
      schoolC.repaint();
      schoolC.revalidate();
    }
    catch(Exception refreshb)
    {
      System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year, or district");
    }
  }



  /**
   * Clears the selection and progress references before the frame is disposed. Setting
   * copyschedreqT to null drops the reference only; a thread already started keeps running.
   */
  void closeAll()
  {
    try
    {
      System.out.println("in method 'closeAll()'");
      schoolDistrictS = null;
      userYearS = null;
      schoolNumberS = null;

      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      copyschedreqT = null;
    }
    catch(Exception closeallcontrols)
    {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
    }
  }

 /**
  * Set at the start of the constructor and used as the parent for messages from listeners and the
  * copy thread; the close paths set thisFrame to null after disposing it.
  */
 JFrame thisFrame;
 Container thisPane;


 /**
  * Appended to the frame title.
  */
 String getVersion()
  {
    return("v12.09.13.1 MLM");
  }



}
