package pams.misc;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.Master;
import pams.sched.scUtility;

/**
 * Dialog that prints disaster student schedules, either for the current
 * student or for a range of students.
 */
public class miscPrintDisasterStuSchedules extends JDialog
{
  String teamS = "";
  int currdialxposI=1;
  int currdialyposI=450;
  int currdialwidthI=300;
  int currdialheightI=90;
  private Master master;
  private Color panelbg = new Color(102, 153, 153);
  private ResultSet CentralQuery = null;
  //Regular variable fields
  private Statement stmt;
  private boolean isFromLoadedBool = false;
  private boolean clearingStusBool = false;
  private boolean printingRangeBool = false;
  private boolean showSingBool=true;
  private JComboBox stuFromBoxC = new JComboBox();
  private JComboBox stuToBoxC = new JComboBox();
  private JComboBox SidnosC = new JComboBox();
  private JDialog currentDialog = new JDialog();
  private JDialog rangePrintOptions = new JDialog();
  public static String schoolNumberS = "";
  private String print1, print2, print3, print4;
  private String schoolNameS = "";
  public String mainName="";
  private String mainHRoomTea="";
  private String advisor="";
  private String counselor="";
  public static String mainSID = "";
  public static String mainGrade = "";
  public static String currentTitle = "";  //for screens
  public static String mainSchool = "";
  public static String mainSTATEID="";
  public static String mainState="";
  private String printGrade = "";
  private boolean hasKP = false;
  private String Permit = "RW";
  showDialog myDialog;
  String myDistrictS = "";
  String schoolYear="";
  private String backupPrint1="", backupPrint2="", backupPrint3="", backupPrint4="";
   
  private void doStartWithDialog(Master m, String Name, String Sidno,
				 String Grade, String studentHomeRoom,
				 boolean Third, boolean Fourth,
				 String message1, String message2,
				 String message3, String message4, 
				 String advisor, String counselor, String teamS)
  {
    this.addWindowListener(new WindowAdapter()
      {
	public void windowClosing(WindowEvent we)
	{
	  miscPrintDisasterStuSchedules.this.closeall();
	  try{
	    miscPrintDisasterStuSchedules.this.rangePrintOptions.dispose();
	    miscPrintDisasterStuSchedules.this.rangePrintOptions = null;
	  }
	  catch(Exception closeRng){}
	}
      });
    this.master = m;
    // When the "pk" flag is "Y", the secadd permission lookup decides access and may also supply
    // the school number and district; otherwise access is always "RW".
    if (m.pk.equalsIgnoreCase("Y"))
      {
	hasKP = true;
	secadd thisAdd = new secadd(m, "Schedule","Print Disaster Student Schedules");
	Permit = thisAdd.passType;
	schoolNumberS = thisAdd.schoolNumberS;
	myDistrictS = thisAdd.schoolDistrictS;
	// A "NA" permission shows only the block message and returns before any fields, queries or
	// dialogs are set up; closing that message disposes this dialog as well.
	if (Permit.equals("NA"))
	  {
	    //Permission denied
	    JDialog messWindow = new JDialog();
	    messWindow.setTitle("PERMISSIONS BLOCK");
	    Container tempCon = messWindow.getContentPane();
	    tempCon.setLayout(new GridLayout(1,1));
	    tempCon.setBackground(new Color(102, 153, 153));
	    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
	    WarningMessage.setForeground(new Color(250, 251, 206));
	    tempCon.add(WarningMessage);
	    messWindow.addWindowListener(new WindowAdapter()
	      {
		public void windowClosing(WindowEvent we)
		{
		  miscPrintDisasterStuSchedules.this.dispose();
		}
	      });
	    messWindow.setBounds(150, 250, 500, 50);
	    messWindow.show();
	    return;
	  }
      }
    else
      Permit = "RW";
    // The district falls back to master.getDistrict() only when secadd gave none; both values are
    // null-guarded and trimmed, so myDistrictS ends up non-null.
    if (myDistrictS == null)
      myDistrictS = "";
    myDistrictS = myDistrictS.trim();
    if (myDistrictS.equals(""))
      myDistrictS = master.getDistrict();
    if (myDistrictS == null)
      myDistrictS = "";
    myDistrictS = myDistrictS.trim();
    mainHRoomTea = studentHomeRoom;
    this.counselor = counselor;
    this.advisor = advisor;
    this.teamS=teamS;
    mainSID = Sidno;
    mainGrade = Grade;
    mainName = Name;
    // The backup copies keep the four messages as first passed in, so later changes to
    // print1..print4 can be undone.
    print1=message1;backupPrint1=message1;
    print2=message2;backupPrint2=message2;
    print3=message3;backupPrint3=message3;
    print4=message4;backupPrint4=message4;
    scUtility scu=new scUtility();
    try{
      // Failing to read or show the help text is reported in a dialog and does not stop setup.
      String msg=scu.readFile("[helpmiscPrintDisasterStuSchedules]");
      scUtility.showRedBox(this, msg, "Print Disaster Student Schedules  09/26/2006", 600, 400, true, true);
    }
    catch(Exception showseplaceredboxex)
      {
	System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
	myDialog = new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
      }
    try{scu=null;}catch(Exception closescu){}
    try
      {
	stmt=PAMSFrame.getConnection().createStatement();
      }
    catch(SQLException e)
      {
	SQLException ex = e;
	while(ex != null)
	  {
	    String err3 = "SQL Exception: " + ex.getMessage ();
	    ex = ex.getNextException();
	    System.out.println(err3);
	  }
      }
    SysFile sysData = new SysFile(m);
    // sysData's school number is used only when secadd left schoolNumberS empty, and that includes
    // every non-"pk" path.
    if (schoolNumberS.length() < 1)
      schoolNumberS = sysData.getSchoolNumber();
    try{
      String selectStateID="select ststateid from stu0001 where stsidno = ? and styear = ?";
      PreparedStatement stateidPS=PAMSFrame.getConnection().prepareStatement(selectStateID);
      stateidPS.setString(1, mainSID);
      // schoolYear is still "" here because nothing in this method assigns it, so the state ID
      // lookup matches rows with an empty styear. mainSTATEID keeps its previous static value when
      // no row is found.
      stateidPS.setString(2, schoolYear);
      ResultSet stateidRS=stateidPS.executeQuery();
      if (stateidRS.first())
	{
	  mainSTATEID=stateidRS.getString("ststateid");
	  if (mainSTATEID == null)
	    mainSTATEID = "";
	}
    }catch(Exception e){e.printStackTrace();}
    //Find out the state from the sponsor file
    try{
      String selectState="select spstate from sponsor where spschool = ?";
      System.out.println(selectState);
      PreparedStatement statePS=PAMSFrame.getConnection().prepareStatement(selectState);
      statePS.setString(1, schoolNumberS);
      ResultSet stateRS=statePS.executeQuery();
      // Taking the last row means that if several sponsor rows share the school, the last one's
      // state wins.
      if (stateRS.last())
	{
	  mainState=stateRS.getString("spstate");
	  System.out.println("mainState = " + mainState);
	}
    }catch(Exception e){e.printStackTrace();}
    // This reads spstate again, so mainState ends up as the value set here by the last row read in
    // the loop below.
    String selectName = "SELECT spname,spstate FROM sponsor WHERE spschool = '"+schoolNumberS+"'";
    Query(selectName);
    System.out.println(selectName);
    String tempNameS = "";
    try
      {
	if (CentralQuery != null)
	  {
	    // The loop body runs once on the last row. Its exit test looks at schoolNameS, which
	    // starts as "" and is not changed inside the loop, so previous() is called only for its
	    // cursor move.
	    CentralQuery.last();
	    do
	      {
		tempNameS = CentralQuery.getString( "spname" );
		mainState=CentralQuery.getString("spstate");
		System.out.println("mainState = " + mainState);
		if (CentralQuery.previous()) ;
	      }while (schoolNameS == null);
	  }
      }
    catch (Exception exc)
      {
	exc.printStackTrace();
      }
    // A blank sponsor name leaves schoolNameS as "" and does not overwrite it.
    if (!tempNameS.trim().equals(""))
      schoolNameS = tempNameS;
    mainName = Name;
    mainSID = Sidno;
    mainGrade = Grade;
    mainSchool = schoolNameS;
    // Pads the name to 49 characters so "ID:" lines up in the title. For example, a 10-character
    // name gets 39 spaces. A name of 49 characters or more gets no padding.
    int len = Name.length();
    for (int z = 0; z < 49 - len; z++)
      Name += " ";
    currentTitle = Name + "ID:" + Sidno + "  GD:" + Grade;
    try
      {
	// This replaces the Statement created earlier without closing it.
	stmt=PAMSFrame.getConnection().createStatement();
      }
    catch(SQLException e)
      {
	SQLException ex = e;
	while(ex != null)
	  {
	    String err3 = "SQL Exception: " + ex.getMessage ();
	    ex = ex.getNextException();
	    System.out.println(err3);
	  }
      }
    Sidno = Sidno.trim();
    // A student ID starting with "BLOCK" skips the choice dialog. "BLOCKX" goes straight to range
    // printing, and any other "BLOCK..." value has its first four characters removed before
    // printing a single student.
    if (!Sidno.startsWith("BLOCK"))
      {
        currentDialog.setTitle("PRINT SELECTION");
        currentDialog.getContentPane().setBackground(panelbg);
        currentDialog.getContentPane().setLayout(null);
        currentDialog.setBounds(currdialxposI, currdialyposI, currdialwidthI,currdialheightI);
        PAMSLabel currentLabel = new PAMSLabel("PRINT CURRENT STUDENT ONLY", "", false, false);
        JCheckBox currentBox = new JCheckBox();
        JCheckBox rangeBox = new JCheckBox();
        currentBox.setToolTipText("Only Prints The Schedule Currently Displayed On The Screen");
        PAMSLabel rangeLabel = new PAMSLabel("PRINT RANGE OF STUDENTS", "", false, false);
        rangeBox.setToolTipText("Prints Range of Students As Specified in Print Range Dialog");
        currentBox.setBounds(10, 10, 20, 17);
        currentLabel.setBounds(35, 10, 280, 17);
        rangeBox.setBounds(10, 35, 20, 17);
        rangeLabel.setBounds(35, 35, 280, 17);
        rangeBox.setBackground(panelbg);
        currentBox.setBackground(panelbg);
        currentBox.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              currentDialog.dispose();
              printingRangeBool = false;
              DisplayIndividualPrintOptions();
            }
          });
        currentLabel.addMouseListener(new MouseAdapter()
          {
            public void mousePressed(MouseEvent me)
            {
              currentDialog.dispose();
              printingRangeBool = false;
              DisplayIndividualPrintOptions();
            }
          });
        rangeBox.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              currentDialog.dispose();
              printingRangeBool = true;
              // Only the range checkbox resets the grades to "ALL". The range label click keeps
              // mainGrade as it is and loads the students list right after showing the options.
              mainGrade = "ALL";
              printGrade = "ALL";
              showPrintOptions();
            }
          });
        rangeLabel.addMouseListener(new MouseAdapter()
          {
            public void mousePressed(MouseEvent me)
            {
              currentDialog.dispose();
              printingRangeBool = true;
              showPrintOptions();
              try
              { getStudents(); }
              catch(Exception ex)
              { System.err.println(ex.toString()); }
            }
          });
        stuFromBoxC.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              String social = "";
              if (!clearingStusBool)
              {
                // The first event from either student box only loads the student lists, using
                // isFromLoadedBool as a one-time guard. clearingStusBool stops the events fired
                // while the lists are being cleared from doing anything.
                if (!isFromLoadedBool)
                {
                  isFromLoadedBool = true;
                  getStudents();
                }
                else
                {
                  Object socialObj2=null;
                  int socialIndex=stuFromBoxC.getSelectedIndex();
                  // SidnosC is read at index minus one, so its entries sit one position behind the
                  // name boxes. This suggests the name boxes start with an extra leading entry.
                  Object socialObj=SidnosC.getItemAt(socialIndex-1);
                  int secondIndex=stuToBoxC.getSelectedIndex();
                  // When "to" is before "from", "to" is moved to just past "from". If "from" is
                  // the last valid index of "to", "to" is set equal to "from" instead.
                  if (secondIndex<socialIndex&&stuToBoxC.getItemCount()>0)
                  {
                    if (socialIndex<stuToBoxC.getItemCount())
                    {
                      stuToBoxC.setSelectedIndex(socialIndex+1);
                      socialObj2=SidnosC.getItemAt(socialIndex+1);
                    }
                    else
                    {
                      stuToBoxC.setSelectedIndex(socialIndex);
                      socialObj2=SidnosC.getItemAt(socialIndex);
                    }
                  }
                  if (socialObj != null)
                    social = socialObj.toString();
                }
              }
            }
          });
        stuToBoxC.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              String social = "";
              if (!clearingStusBool)
              {
                if (!isFromLoadedBool)
                {
                  isFromLoadedBool = true;
                  getStudents();
                }
                else
                {
                  Object socialObj = null;
                  int socialIndex = stuToBoxC.getSelectedIndex();
                  // A "to" selection at index 0 or below, or an empty "from" box, resets "from" to
                  // its first entry. Any exception from that reset is ignored.
                  if (socialIndex > 0 && stuFromBoxC.getItemCount() > 0)
                  {
                    int secondIndex = stuFromBoxC.getSelectedIndex();
                    // "From" is pulled back to the "to" index only when it lies more than one
                    // position past "to".
                    if (secondIndex > socialIndex + 1)  //from is past to
                    {
                      stuFromBoxC.setSelectedIndex(socialIndex);
                      socialObj = SidnosC.getItemAt(socialIndex-1);
                      social = socialObj.toString();
                    }
                    socialObj = SidnosC.getItemAt(socialIndex-1);
                    if (socialObj != null)
                      social = socialObj.toString();
                  }
                  else  //set from to beginning
                  {
                    try
                    { stuFromBoxC.setSelectedIndex(0); }
                    catch (Exception setFromBoxEx) {}
                  }
                }
              }
            }
          });
        currentDialog.getContentPane().add(currentBox);
        currentDialog.getContentPane().add(currentLabel);
        currentDialog.getContentPane().add(rangeBox);
        currentDialog.getContentPane().add(rangeLabel);
        // showSingBool is true at construction, so the choice dialog is shown. If it were false,
        // the range path would be taken automatically.
        if (showSingBool)
          currentDialog.show();
        else
          rangeBox.doClick();
      }
      else
      {
        if (!Sidno.equals("BLOCKX"))
        {
          Sidno = Sidno.substring(4, Sidno.length());
          DisplayIndividualPrintOptions();
        }
        else
        {
          printingRangeBool = true;
          showPrintOptions();
        }
      }
   }
}
