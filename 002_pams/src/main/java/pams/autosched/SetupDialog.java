/*
 * Shows a non-modal setup dialog that collects the district, school, grade range and option flags
 * for an automatic scheduling run, and keeps them in fields for the scheduler to read. The
 * constructor resets the fields to defaults, runs checkSecurity to learn the user's district,
 * school and permission, and opens a preferences store keyed by district, school and login name
 * before it builds the window. Building first reads saved preferences into the fields
 * (setSetupReader) and then creates the combos and check boxes preset from those fields, so that
 * order matters. Pressing OK copies the components back into the fields, saves them as
 * preferences, checks school access, loads the student list when none was selected, and closes the
 * dialog.
 */
package pams.autosched;

import PamsCoreLib.misc.miscCorelibMiscFunctions;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * Class to display dialog to get information for the autoscheduler process.
 */

public class SetupDialog extends JDialog {
  /**
   * Preference store created in the constructor once district, school and login name are known;
   * setSetupReader reads from it and writeAttrs writes to it, so both need it to be non-null.
   */
  miscPreferences mp = null;
  /**
   * Login name used as part of the preference key; checkSecurity fills it from secadd when that
   * path applies, otherwise the constructor picks a label from the school number.
   */
  String lognameS = "";
  miscJPAMSUtils mutil = null;
  Main main_;
  /**
   * Database link taken from main_ in the constructor; getNameFor runs its sponsor query through
   * it.
   */
  private DataLink dlink = null;
  
  /**
    * district number
   */
  
  String
	  district_,
	  
	  /**
	    * school number
	   */
	  school_,
	  
	  /**
	    * school year
	   */
	  year_,
	  
	  /**
	    * lowest grade of interest
	   */
	  gdFrom_,
	  
	  /**
	    * highest grade of interest
	   */
  gdThru_,
  
  /**
    * district name
   */
  districtName_,
  
  schoolName_ = "",
  
  /**
	* number of master loops to run.
   */
  numLoops_;

  /**
   * Option flags are loaded from preferences by setSetupReader and refreshed from the check boxes
   * by writeAttrs on OK; status_ stays false until OK passes the school access check.
   */
  boolean 
	  
    /**
	* flag whether to do special education.
   */
  doSped_,
  
  /**
  * flag whether to initialize counts.
  */
  initCounts_,
  
  /**
	* flag whether to do a re-schedule of manually scheduled courses.
  */
  doManual_,
  
  /**
	* flag whether to do team scheduling.
  */
  schedByTeam_,
  
  /**
   * hasKP - set when security comes from secadd; limits the user to their own school
   */
  hasKP_,
  
  /**
	* doSched_ - not used
  */
  doSched_,
  
  /**
	* set when the user clicks ok
	 */
	 status_,

  /**
   * allow all overloads
   */
  allowOver_,

  /**
    * allow overloads for locks or sequences
   */
  allowOverForLocksOrSeq_,

  /**
    * teacher scheduling
   */
  teacherSched_,

  /**
   * if checked will just run reset routines(reset status and counts)
  */
  resetOnly_;
	  
  
  
  /**
	* iNumLoops_ - number of master loops as a number; forced to 1 when saving.
  */
  int		 iNumLoops_;
  
  /**
   * permit type (RO or RW)
   */
  String Permit_;
  
  /**
   * secadd (gives user's security details) 
   */
  secadd thisadd_;
  
  /**
   * secschool_ - refers to the school the person accessing is attached to 
   */
  String secschool_;
   
  /**
	* pointer back to StudentSelectDialog 
   */
  protected StudentSelectDialog selectDialog_;
  
  /**
	* vector containing list of students to select 
  */
  Vector sidnoVector_;
  
  /**
	* source of sidnoVector_: PLAIN or SELECT
   */
  String sidnoSource = "PLAIN";
  
  
  /**
	* okButton pressed indicates processing should continue
   */
  protected JButton okButton_;
  
  /**
	* cancelButton pressed to quit and not process 
   */
  protected JButton cancelButton_;

  /**
	* select a list of students to process.
   */
  protected JButton selectButton_;

	/**
	 * backupButton - called to open the backup utility
   **/
  protected JButton backupButton_;
  
  /**
  * clearButton - called to clear seat counts for one or more grades.
  */
  protected JButton clearButton_; 


  /**
   * buttonPanel - panel containing the buttons 
   */
  protected JPanel buttonPanel_;
  
  /**
   * mainPanel_ holds mainPanel2_ (labels and combos laid out as paragraphs) beside mainPanel3_ (a
   * single-column grid of options and buttons).
   */
  protected JPanel mainPanel_, mainPanel2_, mainPanel3_;

  /**
   * District and school items are "number name" strings; writeAttrs splits them into the number
   * field and the name field.
   */
  protected JComboBox 
	  districtComboBox_,
	  schoolComboBox_,
	  yearComboBox_,
	  gdFromComboBox_, 
	  gdThruComboBox_, 
	  numLoopsComboBox_, 
	  teamSchedComboBox_;
	 
	/**
	 * Holds the choices "0" through "9", built in initializePanels.
	 */
	protected JComboBox amountOverComboBox_;

  /**
   * Only some of these boxes are placed on the panels; all of them are read in writeAttrs, so each
   * must exist before OK is pressed.
   */
  protected JCheckBox 
	  doSpedCheckBox_,
	  initCountsCheckBox_,
	  schedByTeamCheckBox_,
	  doManualCheckBox_,
	  doSchedCheckBox_,
	  allowOverCheckBox_,
	  allowOverForLocksOrSeqCheckBox_,
	  teacherSchedCheckBox_,
	  requestOnlyCheckBox_;


  protected JLabel 
	  districtLabel_,
	  schoolLabel_, 
	  yearLabel_, 
	  gdFromLabel_, 
	  gdThruLabel_, 
	  numLoopsLabel_, 
	  teamSchedLabel_;
  
  
  /**
	* Constructor for class initializes all the user manipulatable fields.
   */
  public SetupDialog(Main main) 
  {
	  // Non-modal, so showing the dialog does not block; results are handed over through the
	  // fields and status_ rather than a return value.
	  super(main.autoSchedFrame_, "Setup <Ctrl-U>", /* modal= */false);
	  main_ = main;
	  dlink = main_.getDLink();
	  // Defaults are set before the security check because info is seeded from district_, school_
	  // and year_, and those seeds stay in place if checkSecurity cannot read the configured
	  // location.
	  setDefaults();

	 // Slots 0 to 2 carry district, school and year in and out of checkSecurity; slot 5 comes back
	 // as a Boolean telling whether secadd supplied the security.
	 Object[] info = new Object[6];
	 info[0] = district_;
	 info[1] = school_;
	 info[2] = year_;
	 info[3] = Permit_;
	 info[4] = thisadd_;
	 info[5] = new Boolean(false);
	 boolean security = checkSecurity("Schedule", "JPams Automatic Scheduler", true, info);
	 // On denial the constructor stops here, so the preference store is never made and initialize
	 // never builds the components.
	 if (!security)
		 return;
	 district_ = info[0].toString(); 
	 school_ = info[1].toString();
	 secschool_ = school_;
	 // The year found by checkSecurity is discarded; the dialog always works in the next school
	 // year, and the school name is looked up for that year.
	 year_ = miscCorelibMiscFunctions.getNextYear();
	 schoolName_ = getNameFor(school_, year_);
	 hasKP_ = ((Boolean)info[5]).booleanValue();
		
	if (district_ == null) district_="";
	district_ = district_.trim();
	
	if (secschool_ == null) secschool_="";
	secschool_ = secschool_.trim();
		
	// checkSecurity sets lognameS only on the secadd path; otherwise school "700" is labelled
	// CENTRAL OFFICE and every other school LOCAL SCHOOL LOGIN.
	if (lognameS.equals("")) 
	{
		if (secschool_.equals("700")) lognameS = "CENTRAL OFFICE";
		else lognameS="LOCAL SCHOOL LOGIN";
	}
	
	Master master_ = main_.master_;
	mutil = new miscJPAMSUtils(master_.getConnection());
	// Passes 25 as the length limit, so the name fits the form the preference store expects.
	lognameS = mutil.trimData(lognameS, 25);
	mp = new miscPreferences(district_, secschool_, lognameS, master_.getConnection());
	mp.checkTable();

	  // Must come last: setSetupReader inside initialize reads through mp, which exists only from
	  // the line above.
	  initialize();
  }

  /**
	* initialize - in addition to building GUI, also gets values from user preferences.
   */
  protected void initialize() {
	  scUtility.initUI();
	  Container c = getContentPane();
	  setSize(320, 430);
	  // Places the dialog 400 pixels right of the scheduler frame's left edge, level with its top.
	  int aX = main_.autoSchedFrame_.getX()+400;
	  int aY = main_.autoSchedFrame_.getLocation().y;
	  setLocation(aX, aY);
	  // Reading preferences before building panels matters because initCombosAndText presets each
	  // component from the fields set here.
	  setSetupReader();
	  initializePanels();
	  c.setLayout(new BorderLayout());
	  c.setBackground(scUtility.newLtGreen);
	  c.add(mainPanel_, BorderLayout.CENTER);
	  c.add(buttonPanel_, BorderLayout.SOUTH);
	  scUtility.resetUI();
  }
  
  /**
   * Builds every component and wires the buttons; initCombosAndText must run first because the
   * panels below add the labels, combos and check boxes it creates.
   */
  protected void initializePanels() 
  {
    //Initialize textfields and combos
    initCombosAndText();
    
    selectButton_ = new JButton("SELECT STUDENTS)");
	selectButton_.setToolTipText("To schedule specific students, click this button.");

	clearButton_ = new JButton("CLEAR COUNTS)");
	clearButton_.setToolTipText("Select this button to clear seat counts(make zero) for one or more grades.");

    backupButton_ = new JButton("BACKUP UTILITY");
    backupButton_.setToolTipText("To make a backup click this button.");

    buttonPanel_ = new JPanel( new FlowLayout(FlowLayout.RIGHT, 5, 5));
      mainPanel_ = new JPanel( new FlowLayout());
      mainPanel2_ = new JPanel( new ParagraphLayout(10, 12, 12, 11, 4, 4));
      // The eight rows are filled in order by the overload panel, six check boxes and the button
      // grid.
      mainPanel3_ = new JPanel(new GridLayout(8, 1, 2, 2));

    mainPanel2_.setOpaque(false);
    mainPanel3_.setOpaque(false);
    buttonPanel_.setOpaque(false);
    mainPanel_.setOpaque(false);
    mainPanel2_.add(yearLabel_, ParagraphLayout.NEW_PARAGRAPH);
	mainPanel2_.add(yearComboBox_);
	mainPanel2_.add(districtLabel_, ParagraphLayout.NEW_PARAGRAPH);
    mainPanel2_.add(districtComboBox_);
    mainPanel2_.add(schoolLabel_, ParagraphLayout.NEW_PARAGRAPH);
    mainPanel2_.add(schoolComboBox_);
    mainPanel2_.add(gdFromLabel_, ParagraphLayout.NEW_PARAGRAPH);
    mainPanel2_.add(gdFromComboBox_);
      mainPanel2_.add(teamSchedLabel_, ParagraphLayout.NEW_PARAGRAPH);
      mainPanel2_.add(teamSchedComboBox_);
	
	JPanel panel = new JPanel(new FlowLayout());
	panel.setOpaque(false);
	JLabel l = new JLabel("Allowable overload limit: ");
	l.setToolTipText("Number of students above maximum that can go into a section.");
	Vector v = new Vector();
	// Builds the strings "0" to "9" as the overload limits offered.
	for (int i=0; i<10; i++) v.add(""+i);
	amountOverComboBox_ = new JComboBox(v);
	panel.add(l);
	panel.add(amountOverComboBox_);
    mainPanel2_.add(panel);
    mainPanel3_.add(panel);
	mainPanel3_.add(doManualCheckBox_);
	mainPanel3_.add(initCountsCheckBox_);
	mainPanel3_.add(schedByTeamCheckBox_);
	mainPanel3_.add(doSpedCheckBox_);
	mainPanel3_.add(allowOverCheckBox_);
	mainPanel3_.add(requestOnlyCheckBox_);

	// Two-by-two grid holding three buttons, so the last cell stays empty.
	JPanel temp = new JPanel(new GridLayout(2,2));
	mainPanel3_.add(temp);
	temp.add(selectButton_);
	temp.add(clearButton_);
	temp.add(backupButton_);
	
    	initCountsCheckBox_.setBorderPaintedFlat(true);
    mainPanel_.add(mainPanel2_);
    mainPanel_.add(mainPanel3_);
    mainPanel3_.setPreferredSize(new Dimension(270, 155));
	mainPanel_.setBorder(scUtility.toolbarBorder);
	buttonPanel_.setPreferredSize(new Dimension(320, 43));

    okButton_ = new JButton("OK");
    cancelButton_= new JButton("CANCEL");

	okButton_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Click to accept options and to proceed.");
    cancelButton_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Click to discard options and to proceed.");

    buttonPanel_.add(okButton_);
    buttonPanel_.add(cancelButton_);

    // Each button's listener only delegates to a protected handler method, so the behaviour lives
    // in those methods.
    okButton_.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okButton_actionPerformed();
			}
		});
	
    cancelButton_.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelButton_actionPerformed();
			}
		});
		
	selectButton_.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				selectButton_actionPerformed();
			}
	
		});

	clearButton_.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				clearButton_actionPerformed();
			}
		});
	
    backupButton_.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				backupButton_actionPerformed();
			}
	
		});
  }
  
  /**
   * Runs writeAttrs before any check so the fields and saved preferences reflect the current
   * selections even if access is then refused.
   */
  protected void okButton_actionPerformed() {
    Main.debug("Ok button clicked.", 0);
    writeAttrs();
    // A secadd user who is not at school "700" may run only their own school; choosing another
    // shows an error, leaves status_ false and keeps the dialog open.
    if (hasKP_ && !secschool_.equals("700") && !school_.equals(secschool_)) 
    {
    	String msg = "You do not have access to this school";
       scUtility.error(msg);
       return;
    }
    status_ = true;
	// "ALL HS" is expanded to grades 09 through 12 before the grade range is used to fetch
	// students.
	if(gdFrom_.equals("ALL HS"))
	{
		gdFrom_ = "09";
		gdThru_ = "12";
	}

	// With no hand-picked students (null or empty list) the frame is reinitialized and every
	// student of the school in the grade range is loaded, passing "A" and "ZZ" as the range
	// bounds.
	if(sidnoVector_ == null || sidnoVector_.size() == 0)
	{
		main_.autoSchedFrame_.reinitialize();
		sidnoVector_ = scUtility.getStudentVectorSchLimit(district_, 
		school_, year_, gdFrom_, gdThru_, "A", "ZZ", false, "sched");
	}
    // showWarning runs on its own thread so the dialog can dispose at once instead of waiting for
    // it.
    Runnable r = new Runnable() 
    {
		public void run() 
		{
			main_.showWarning();
		}
    };
    new Thread(r).start();
    dispose();
  }
  
  /**
   * Clears status_ so a caller checking it sees the run was refused, then closes without saving
   * anything.
   */
  protected void cancelButton_actionPerformed() 
  {
    Main.debug("Cancel button clicked.", 0);
    status_ = false;
    dispose();
  }
  
  protected void backupButton_actionPerformed() 
  {
    BackupPanel.showBackupPanel(main_);
  }

  protected void clearButton_actionPerformed() 
  {
 
  }

  /**
   * Opens the student picker for the selections shown on screen and keeps the list it returns for
   * okButton_actionPerformed.
   */
  protected void selectButton_actionPerformed() 
  {
    Main.debug("Select button clicked.", 0);
    String 
	    district = districtComboBox_.getSelectedItem().toString(),
	    school = schoolComboBox_.getSelectedItem().toString(),
	    year = yearComboBox_.getSelectedItem().toString(),
	    gdFrom = gdFromComboBox_.getSelectedItem().toString(),
	    gdThru = gdThruComboBox_.getSelectedItem().toString();

	// Keeps only the leading number; for example "045 North Valley" becomes "045".
	district = scUtility.getToken(district, " ", 0);
    school = scUtility.getToken(school, " ", 0);
    if(gdFrom_.equals("ALL HS"))
	{
		gdFrom_ = "09";
		gdThru_ = "12";
	}
	selectDialog_ = StudentSelectDialog.getInstance(
		this, 
		district, 
		school, 
		year, 
		gdFrom, 
		gdThru);
	// The picker's sidnoVector_ is read as soon as setVisible returns.
	selectDialog_.setVisible(true);
	sidnoVector_ = selectDialog_.sidnoVector_;
	// A null result becomes an empty list marked PLAIN, which makes OK load the whole grade range;
	// any non-null result is marked SELECT.
	if(sidnoVector_ == null)
	{
		sidnoVector_ = new Vector();
		sidnoSource = "PLAIN";
	}
	else
	{
		sidnoSource = "SELECT";
	}

	int size = sidnoVector_.size();
	System.out.println("(" + size + ") student(s) chosen.");
  }
    
  /**
   * Copies every component into its field and saves the main values as preferences under the
   * "autoSchedSetupDialog" section.
   */
  protected void writeAttrs() {//Set Attributes from components

    district_ = districtComboBox_.getSelectedItem().toString();
    districtName_ = "";
    for (int i=1; i<scUtility.countTokens(district_, " "); i++)  districtName_ += (scUtility.getToken(district_, " ", i) + " ");
    districtName_ = districtName_.trim();

    district_ = scUtility.getToken(district_, " ", 0);

    schoolName_ = "";
    school_ = schoolComboBox_.getSelectedItem().toString();
    // Same split for the school item: the first token becomes school_ and the rest schoolName_; a
    // single-token entry leaves the name empty.
    for (int i=1; i<scUtility.countTokens(school_, " "); i++)  schoolName_ += (scUtility.getToken(school_, " ", i) + " ");
    school_ = scUtility.getToken(school_, " ", 0);
    schoolName_ = schoolName_.trim();

    year_ = yearComboBox_.getSelectedItem().toString();
    gdFrom_ = gdFromComboBox_.getSelectedItem().toString();
    gdThru_ = gdThruComboBox_.getSelectedItem().toString();
    numLoops_ = numLoopsComboBox_.getSelectedItem().toString();
    

    iNumLoops_ = scUtility.parseInt(numLoops_);
    iNumLoops_ = 1;   // always forced to 1
    initCounts_ = initCountsCheckBox_.isSelected();
    doManual_ = doManualCheckBox_.isSelected();
    doSped_ = doSpedCheckBox_.isSelected();
    schedByTeam_ = schedByTeamCheckBox_.isSelected();
	teacherSched_ = teacherSchedCheckBox_.isSelected();
    allowOver_ = allowOverCheckBox_.isSelected();
	allowOverForLocksOrSeq_ = allowOverForLocksOrSeqCheckBox_.isSelected();
	resetOnly_ = requestOnlyCheckBox_.isSelected();
    //so next time user comes in, can see what he inputed - use local vals
	//instead of getSelects.
		  try {
			// All setPreference calls share one try, so the first exception skips every later
			// preference and is only printed.
			mp.setPreference("autoSchedSetupDialog", "district", district_);
			mp.setPreference("autoSchedSetupDialog", "districtName", districtName_);
			mp.setPreference("autoSchedSetupDialog", "school", school_);
			mp.setPreference("autoSchedSetupDialog", "schoolName", schoolName_);
			mp.setPreference("autoSchedSetupDialog", "year", year_);
			mp.setPreference("autoSchedSetupDialog", "gdFrom", gdFrom_);
			mp.setPreference("autoSchedSetupDialog", "gdThru", gdThru_);
			mp.setPreference("autoSchedSetupDialog", "doSped", String.valueOf(doSped_));
			mp.setPreference("autoSchedSetupDialog", "initCounts", String.valueOf(initCounts_));
			mp.setPreference("autoSchedSetupDialog", "teacherSched", String.valueOf(teacherSched_));
			mp.setPreference("autoSchedSetupDialog", "doManual", String.valueOf(doManual_));
			mp.setPreference("autoSchedSetupDialog", "schedByTeam", String.valueOf(schedByTeam_));
			mp.setPreference("autoSchedSetupDialog", "allowOver", String.valueOf(allowOver_));
			mp.setPreference("autoSchedSetupDialog", "allowOverForLocksOrSeq", String.valueOf(allowOverForLocksOrSeq_));
			mp.setPreference("autoSchedSetupDialog", "numLoops", "1");
		  } catch (Exception setpref) {setpref.printStackTrace();} 
  }
  
  /**
   * Creates the labels, combos and check boxes and presets them from the fields filled by
   * setSetupReader.
   */
  protected void initCombosAndText() {
    districtLabel_ = new JLabel("District: ");
    schoolLabel_ = new JLabel("School: ");
    yearLabel_ = new JLabel("Year: ");
	gdFromLabel_ = new JLabel("Grade: ");
    gdThruLabel_ = new JLabel("To: ");
    numLoopsLabel_ = new JLabel("<html><body><font size = -1 >Number of<BR>Master Loops: ");
	teamSchedLabel_ = new JLabel("Team: ");

    districtLabel_.setHorizontalAlignment(JLabel.LEFT);
    schoolLabel_.setHorizontalAlignment(JLabel.LEFT);
    yearLabel_.setHorizontalAlignment(JLabel.LEFT);
    gdFromLabel_.setHorizontalAlignment(JLabel.LEFT);
    teamSchedLabel_.setHorizontalAlignment(JLabel.LEFT);

    Vector v = scUtility.getAllDistrictsAndNames();
    districtComboBox_ = new JComboBox(v);
    districtComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"District number for site to be processed.");
    districtComboBox_.setEditable(true);

    // The school list is built from hasKP_ and school_, so it reflects the outcome of the security
    // check.
    v = scUtility.getAllSchools(hasKP_, school_);
    schoolComboBox_ = new JComboBox(v);
    schoolComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"School number for site to be processed.");
    schoolComboBox_.setEditable(true);

    v = scUtility.getYears();
    yearComboBox_ = new JComboBox(v);
    yearComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"School Year in which to work.");
    yearComboBox_.setEditable(true);
    
    v = new Vector();
    // Counts down from 12 to -1 and pads single digits: 12 stays "12", 9 becomes "09", 0 becomes
    // "00", and -1 stays "-1".
    for (int i=12; i>=-1; i--) 
    {
      String gd = (i < 10 && i != -1) ? "0" + i : "" + i;
      v.add(gd);
    }

    // Both grade combos are built over the same list object.
    gdFromComboBox_ = new JComboBox(v);
    gdThruComboBox_ = new JComboBox(v);
	v = new Vector();
	for (int i = 1; i <= 8; i++) v.add("" + i);  
    numLoopsComboBox_ = new JComboBox(v);
	
	v = scUtility.getTeams();
	System.out.print("No. of Teams: " + v.size());
    teamSchedComboBox_ = new JComboBox(v);

    districtComboBox_.setPreferredSize(new Dimension(195,22));
    schoolComboBox_.setPreferredSize(new Dimension(195,22));
    yearComboBox_.setPreferredSize(new Dimension(90,22));
    districtComboBox_.setBackground(scUtility.yellowColor);
    schoolComboBox_.setBackground(scUtility.yellowColor);
    yearComboBox_.setBackground(scUtility.yellowColor);
    gdFromComboBox_.setBackground(scUtility.yellowColor);
    gdThruComboBox_.setBackground(scUtility.yellowColor);
    numLoopsComboBox_.setBackground(scUtility.yellowColor);
    teamSchedComboBox_.setBackground(scUtility.yellowColor);

	teacherSchedCheckBox_ = new JCheckBox("Allow teacher requests");
    doSpedCheckBox_ = new JCheckBox("Schedule Special Ed Students");
    	doSpedCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to include Special Education students");
    schedByTeamCheckBox_ = new JCheckBox("Schedule by team");
      schedByTeamCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to do team scheduling.");
    doManualCheckBox_ = new JCheckBox("Reschedule hand scheduled Items");
      doManualCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to reschedule hand scheduled items.\n This will delete all hand scheduled items. ");
    initCountsCheckBox_ = new JCheckBox("Initialize counts");
	initCountsCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to initialize counts before scheduling. ");
	allowOverCheckBox_ = new JCheckBox("Allow all overloads");
	allowOverForLocksOrSeqCheckBox_ = new JCheckBox("Allow overloads for Locks/Sequences");
	allowOverCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to allow courses to be overloaded. ");
	allowOverForLocksOrSeqCheckBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Select to allow courses to be overloaded. ");
	requestOnlyCheckBox_ = new JCheckBox("Set to request status only");
		requestOnlyCheckBox_.setToolTipText("This will only reset schedules to request status based on set up box. No Scheduling will occur");
    
	numLoopsComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Number of master loops to process.");
	teamSchedComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Schedule by Team");
	gdFromComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"Grade to schedule.");
	gdThruComboBox_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>"+"The highest grade to be processed.");


    numLoopsComboBox_.setSelectedItem(numLoops_);
    // Rebuilds the "number name" text so it matches a combo item; the district and school combos
    // are editable, so text not in the list still shows.
    districtComboBox_.setSelectedItem(district_+" "+districtName_);
    schoolComboBox_.setSelectedItem(school_+" "+schoolName_);

    yearComboBox_.setSelectedItem(miscCorelibMiscFunctions.getNextYear());  
    schedByTeamCheckBox_.setSelected(schedByTeam_);
    doManualCheckBox_.setSelected(doManual_);
    doSpedCheckBox_.setSelected(doSped_);
    initCountsCheckBox_.setSelected(initCounts_);
	allowOverCheckBox_.setSelected(allowOver_);
	allowOverForLocksOrSeqCheckBox_.setSelected(allowOverForLocksOrSeq_);
    // The grade combos are not editable, so a saved grade that is not in the list, such as an
    // empty string, leaves the first entry "12" selected.
    gdFromComboBox_.setSelectedItem(gdFrom_);
    gdThruComboBox_.setSelectedItem(gdThru_);
	teacherSchedCheckBox_.setSelected(teacherSched_);

    //Opacity
    schedByTeamCheckBox_.setOpaque(false);
    doSpedCheckBox_.setOpaque(false);
    doManualCheckBox_.setOpaque(false);
    initCountsCheckBox_.setOpaque(false);
	allowOverCheckBox_.setOpaque(false);
	allowOverForLocksOrSeqCheckBox_.setOpaque(false);
      
  }

  /**
   * Fills the fields from saved preferences, keeping the defaults or values from the constructor
   * wherever a preference is missing or blank.
   */
  protected void setSetupReader() 
  {
    try {
		String savedDistrict = mp.getPreference("autoSchedSetupDialog", "district");
		// A saved district replaces the current one only when it is non-blank.
		if (savedDistrict != null && savedDistrict.trim().length() > 0) district_ = savedDistrict;
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (district_==null) district_="";
    district_ = district_.trim();
    if (!district_.equals("")) 
    {
      try {
        // Looks the district name up as school "700" of the district in the current year.
        districtName_ = scUtility.getNameOfSchool(district_, "700", scUtility.getCurrYear());
      } catch (Exception gname) {
        gname.printStackTrace();
      }
    }

    try {
		// The saved school is used only when no school is known yet, or when the school is "700"
		// but the secadd user belongs elsewhere; thisadd_ was set by checkSecurity before this
		// runs.
		if ((school_==null) || (school_.trim().length()==0)
		   || ((school_.equals("700")) && (!thisadd_.schoolNumberS.equals("700")))) {
			school_ = mp.getPreference("autoSchedSetupDialog", "school");
      		schoolName_ = mp.getPreference("autoSchedSetupDialog", "schoolName");
		} 
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (school_==null) school_="";
    school_ = school_.trim();
    if (schoolName_==null) schoolName_="";
    schoolName_ = schoolName_.trim();

    try {
      // The year always comes from getNextYear, never from preferences.
      year_ = miscCorelibMiscFunctions.getNextYear();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (year_==null) year_ = miscCorelibMiscFunctions.getNextYear();
    year_ = year_.trim();

    try {
		gdFrom_ = mp.getPreference("autoSchedSetupDialog", "gdFrom");
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (gdFrom_==null) gdFrom_="";
    gdFrom_ = gdFrom_.trim();
    
    try {
		gdThru_ = mp.getPreference("autoSchedSetupDialog", "gdThru");
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (gdThru_==null) gdThru_="";
    gdThru_ = gdThru_.trim();

	// Each flag is parsed the same way: anything but exactly "true" after trimming becomes false.
	doManual_ = false;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "doManual");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      doManual_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	// Because a missing preference parses to false, this true default survives only when
	// getPreference throws; an absent "doSped" entry yields false.
	doSped_ = true;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "doSped");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      doSped_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	teacherSched_ = false;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "teacherSched");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      teacherSched_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	initCounts_ = true;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "initCounts");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      initCounts_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	allowOver_ = false;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "allowOver");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      allowOver_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	allowOverForLocksOrSeq_ = false;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "allowOverForLocksOrSeq");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      allowOverForLocksOrSeq_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}

	schedByTeam_ = false;
	try {
      String boolS = mp.getPreference("autoSchedSetupDialog", "schedByTeam");
      if (boolS==null) boolS="";
      boolS = boolS.trim();
      if (!boolS.equals("true")) boolS="false"; 
      schedByTeam_ = Boolean.valueOf(boolS).booleanValue();
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    
	try {
	  numLoops_ = mp.getPreference("autoSchedSetupDialog", "numLoops");
    } catch (Exception getpref) {if (mp==null) getpref.printStackTrace();}
    if (numLoops_==null) numLoops_="";
    numLoops_ = numLoops_.trim();
    // A blank saved loop count becomes "1" so parseInt below gets a number.
    if (numLoops_.equals("")) numLoops_="1";

    iNumLoops_ = scUtility.parseInt(numLoops_);
    System.out.println(scUtility.truncate("District: ", 15)+district_);
    System.out.println(scUtility.truncate("DistrictName: ", 15)+districtName_);
    System.out.println(scUtility.truncate("School: ", 15)+school_);
    System.out.println(scUtility.truncate("SchoolName: ", 15)+schoolName_);
    System.out.println(scUtility.truncate("gdFrom: ", 15)+gdFrom_);
    System.out.println(scUtility.truncate("gdThru: ", 15)+gdThru_);
    System.out.println(scUtility.truncate("year: ", 15)+year_);
    System.out.println(scUtility.truncate("doManual: ", 15)+doManual_);
	System.out.println(scUtility.truncate("initCounts: ", 15)+initCounts_);
	System.out.println(scUtility.truncate("schedByTeam: ", 15)+schedByTeam_);
	System.out.println(scUtility.truncate("numLoops: ", 15)+numLoops_);
	System.out.println(scUtility.truncate("allowOver: ", 15)+allowOver_);
	System.out.println(scUtility.truncate("allowOverForLocksOrSeq: ", 15)+allowOverForLocksOrSeq_);
  }

  /**
   * Fallbacks used before the security check and preferences run; grades "-1" through "12" span
   * the whole grade list, and flags not set here keep Java's default false.
   */
  protected void setDefaults() 
  {
	district_ = "000";
	school_ = "000";
	year_ = miscCorelibMiscFunctions.getNextYear();
	gdFrom_ = "-1";
	teacherSched_ = false;
	gdThru_ = "12";
	doSped_ = false;
	initCounts_ = true;
	doManual_ = false;
	schedByTeam_ = false;
    numLoops_ = "1";
    iNumLoops_ = 1;
  }


  protected void cleanup() {
	// Shows the chosen district and school numbers in the scheduler frame's title.
	main_.autoSchedFrame_.setTitle("JPams Auto Scheduler - DST: "+ district_+"  SCH: "+school_ +"  v04.20.09.1");
  }
  
  protected void showClearDialog(String grade)
  {

  }

/* This determines the district, school and permission for a user and
 * stores them in info.
 */
 public boolean checkSecurity(String group, String program, boolean readOnlyAllowed, Object[] info)
  {
	// Determines the user's district, school and permission, writes them into info, and returns
	// false only when secadd supplies a permit that does not allow access.
	thisadd_ = new secadd(main_.master_, group, program);
	String Permit;
	boolean hasKP = false;
	// The configured location is read first; a NullPointerException shows a configuration error
	// and continues with whatever info already held.
	getSchool gs = new getSchool();
	try
	{
		info[0] = gs.getDistNum();
		info[1] = gs.getSchoolNum();
		info[2] = scUtility.getCurrYear();
	}
	catch(NullPointerException e)
	{
		scUtility.error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
	}

	// When the master's pk flag is "Y", secadd's district, school and login replace the configured
	// ones and hasKP becomes true.
	if(main_.master_.pk.equalsIgnoreCase("Y"))
	{
	  thisadd_ = new secadd(main_.master_, group, program);
	  Permit = thisadd_.passType;
	  info[0] = thisadd_.schoolDistrictS;
	  info[1] = thisadd_.schoolNumberS;
	  lognameS = thisadd_.login;
	  hasKP = true;
	  boolean allow;
	  // With readOnlyAllowed, "RW" or "RO" is accepted in any case; otherwise only "RW" is.
	  if (readOnlyAllowed) allow = (Permit.equalsIgnoreCase("RW") || Permit.equalsIgnoreCase("RO"));
	  else allow = (Permit.equalsIgnoreCase("RW"));
	  if (!allow)
	  {
		// Shows a plain non-modal denial window at fixed bounds, then fills info and returns
		// false.
		JDialog messWindow = new JDialog();
		PAMSLabel WarningMessage;
		Container tempCon = messWindow.getContentPane();
		tempCon.setLayout(new GridLayout(1,1));
		tempCon.setBackground(Color.lightGray);
		WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", " ", true, false);
		tempCon.add(WarningMessage);
		messWindow.setBounds(150, 250, 500, 50);
		messWindow.setVisible(true);
		info[3] = thisadd_;
		info[4] = Permit;
		info[5] = hasKP?Boolean.TRUE:Boolean.FALSE;
		return false;
	  }
	}
	else
	{
	  // Without the secadd path no permit check happens and access is read-write.
	  Permit = "RW";
	}


	info[3] = thisadd_;
	info[4] = Permit;
	info[5] = hasKP?Boolean.TRUE:Boolean.FALSE; 
	return true;
  }

/**
 * Looks up the sponsor name for a school and year; if several rows match, the last one read wins,
 * and no match or a SQLException leaves an empty string.
 */
private String getNameFor(String school, String year)
{
	String name = "";
	try
	{
		// Both values pass through sqlQuote so an embedded quote stays inside its literal.
		String sql = "select spname from sponsor where spyear = '"
			+sqlQuote(year)+"' and spschool = '"+sqlQuote(school)+"'";
		ResultSet rs = dlink.executeQuery(sql, false);
		while(rs.next())
		{
			name = rs.getString("spname");
			// A null column becomes empty and others are trimmed, so the caller never gets null.
			name = (name == null) ? "" : name.trim();
		}
		rs.close();
	}
	catch(SQLException e)
	{
		e.printStackTrace();
	}
	return name;
}

// Doubles single quotes so a value can sit inside a quoted SQL literal.
private static String sqlQuote(String value)
{
	// For example O'Neil becomes O''Neil; a null value is returned as null, which string
	// concatenation then turns into the text "null".
	return (value == null) ? null : value.replace("'", "''");
}

}
