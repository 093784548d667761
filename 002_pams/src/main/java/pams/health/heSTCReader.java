/*
 * Imports immunization records from a comma-separated file into the immunizations table for one
 * district. The constructor resolves a default district, school and year, then opens a modal setup
 * dialog. Its OK button runs OKAction, which picks a file and turns each line into a field vector
 * with readFile. matchToStudent keeps the lines whose SSN and last name match a stu0001 row with a
 * null stldate for the chosen year and district, and hands them to checkImm. checkImm fills the
 * next free imdate slot of an existing row through updateImm, or inserts a new row, first creating
 * a HEALTH row when that insert fails on im_sidnofk. Results go to a LINKS log and rows lacking a
 * vaccine name or code go to a REJECTED file, both under commtxt.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.PCLstuContactList;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.personnel.pePersonnelFunctions;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * Extends JFrame so it can own the modal setup dialog; the frame is disposed when OK or Cancel
 * closes that dialog.
 */
public class heSTCReader extends JFrame {

  /**
   * Year, district and school used by the import queries and output file names. The constructor
   * seeds DISTRICT and SCHOOL, and OKAction overwrites all three with the scrubbed dialog
   * selections.
   */
  private String						YEAR;
  private String						DISTRICT;
  private String						SCHOOL;

  /** Creates a connection object.  */
  private Connection				mycoconn=null;

  /**
   * Platform line separator, used only as the delimiter of a tokenizer in readFile.
   */
  private String						returnValue=System.getProperties().getProperty("line.separator");

  private Master						m;

  /**
   * Dialog colors: panelbg backs the panels and buttons, and greenColor is the face color of both
   * buttons.
   */
  Color panelbg = new Color(102,153,153);
  Color yellowColor =  new Color(250, 251, 206);
  Color greenColor  =  new Color(204, 255, 204);
  Color ltBlueC =  new Color(200, 250, 250);
  Color pumpkin =  new Color(254, 135, 62);
  Color Red			=  new Color(239, 16, 10);
  Color Golden	=  new Color(255,231,22);

  /**
   * Absolute path returned by chooseFile, or an empty string when the chooser is cancelled.
   */
  private String						fileName	=	"";

  /**
   * Counts of slot updates and of new immunization rows. checkImm resets both at its start and
   * writes them at the end of the log.
   */
  private int								UPDATECOUNTER;
  private int								INSERTCOUNTER;

  /**
   * Shared database link for the queries. Most methods that use it rebuild it from
   * Master.getConnection() when it is null, for instance when the constructor's attempt failed.
   */
  private PCLDataLink 			dlink = null;

	/**
	 * Progress dialog parts, rebuilt by showProcessingMsg for each phase; matchToStudent and
	 * checkImm update the label and bar in place.
	 */
	private JDialog						processDialog=null;
	private Toolkit 					tk = Toolkit.getDefaultToolkit();
  private JPanel						processPanel;
  private JPanel						processPanel2;
  private JProgressBar			pbar;
  private JLabel						processLabel;

 // vector to hold bumped out vaccine codes
  private Vector						BUMPEDVACCINES	=	new Vector();

  /**
   * Counts rows sent to the rejected file because the CDC or CPT value was blank or the CDC code
   * was unknown.
   */
  private int								BLANKCOUNTER = 0;

private JFileChooser jfc;

  /**
   * Modal setup dialog. Because it is modal, setVisible(true) at the end of BuildSetup blocks the
   * constructor until OK or Cancel hides it.
   */
  private JDialog						setupDial;
  Container TempCon;
  Container tempCon;

  private String						year = "";
	private String						district = "";
	private String						school = "";
	private	String			 		asof = "";

	UIButton  OKButton = new UIButton( "OK" );
	UIButton  CancelButton = new UIButton( "CANCEL" );
	/**
	 * Source of the district, school and fallback year lists. It is built in the constructor
	 * before BuildSetup, which reads from it at once.
	 */
	PCLstuContactList PCLcontact;

  JComboBox	yearCombo;
  JComboBox	DistCom;
  JTextField schText =  new JTextField();

  /**
   * Lists that back the combos; schoolsV is reloaded each time the school field is clicked.
   */
  Vector distV		= new Vector(1,1);
	Vector schoolsV = new Vector(1,1);

	Vector yearsV  	= new Vector(1,1);
  Vector gradeV   = new Vector(1,1);
	/**
	 * Current year text from GetCurrYear. It is used as the default year selection and to seed
	 * PCLcontact, and stays empty if that lookup throws.
	 */
	private String saveYrS = "";


 /** Creates new setup Class */
  public heSTCReader(Master master) {
    // Order matters here: district and school must be known before PCLcontact.SetDefaultData, and
    // PCLcontact must exist before BuildSetup, which fills the combos from it and then blocks on
    // the modal dialog.
    this.m				= master;
    try{
      DISTRICT	=	this.m.getDistrict();
      SCHOOL		=	this.m.getSchool();
      // take district and school from secadd when pk is set
      if (this.m.pk.equalsIgnoreCase("Y")) {
        secadd	thisAdd	=	new secadd(this.m,	"Health",	"Health System");
        DISTRICT	=	thisAdd.schoolDistrictS;
        SCHOOL		=	thisAdd.schoolNumberS;
      }
    }catch(Exception getdefdist){getdefdist.printStackTrace();}

    // Only constructed; no reference to it is kept.
    new heCheckTables(m);
    // A failure here leaves dlink null; the query methods that test for null then open a new link.
    try { dlink = new PCLDataLink(Master.getConnection()); } catch(Exception setdl) { setdl.printStackTrace(); }

    //set up the beginning cal setup to the current date
	  try {
	    GetCurrYear cy	= new	GetCurrYear();
	    saveYrS = cy.getDate();
	    cy = null;
	   }catch(Exception getdists){
	    getdists.printStackTrace();
	    System.out.println("exception getting the current year is:  " + getdists.toString());
	   }
	   // An empty school falls back to 700, the same school number setDistrict looks up in the
	   // sponsor table.
	   if (SCHOOL.equals("")) {SCHOOL="700";}

	   PCLcontact = new PCLstuContactList(Master.getConnection());
     PCLcontact.SetDefaultData(saveYrS, DISTRICT, SCHOOL);		

     BuildSetup();
  }
  
  private void BuildSetup() {
    // Builds the year, district and school rows plus OK and Cancel, then shows the dialog. The
    // year combo starts on saveYrS and the school field on SCHOOL, while the district combo starts
    // on its first entry.
    setupDial = new JDialog(this, "heSTCReader  v. 08.03.11", true);
    setupDial.setBackground(panelbg);

    tempCon  = setupDial.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new java.awt.BorderLayout());
    setupDial.setBackground(panelbg);
    System.out.println(" year = " + saveYrS + "   district = " + DISTRICT);
    
    JLabel empty = new JLabel(" ");
    empty.setBackground(panelbg); empty.setForeground(panelbg);
       
    // Year list comes from SetupValue; pulldata falls back to PCLcontact's years if reading it
    // throws.
    PamsData test	=	SetupValue.getYears(dlink);
    yearsV= pulldata(test);
    
    yearCombo = new JComboBox(yearsV);
    yearCombo.setSelectedItem(saveYrS);
    
    // Districts and schools are first listed for the current year, not the year later picked in
    // the combo; the school list is reloaded on click using the combo selections.
    distV = PCLcontact.getDists(saveYrS);
    DistCom = new JComboBox(distV);

    
    schoolsV = PCLcontact.getSchools(saveYrS, DISTRICT);
    schText.setPreferredSize(new Dimension(100, 20));
    schText.setText(SCHOOL);
    // Clicking the school field opens a list picker filled from SetupValue.getSchools for the
    // selected year and district. The picked string goes into the field, which is what OKAction
    // later scrubs into SCHOOL.
    schText.addMouseListener(new MouseAdapter(){
  	  public void mouseClicked(MouseEvent evt){
  		schoolsV = PCLcontact.getSchools(yearCombo.getSelectedItem().toString().trim(), DistCom.getSelectedItem().toString().trim());	
  		System.out.println(schoolsV);
  		ReworkSchVector(schoolsV);
  		UIListPicker ListPick = new UIListPicker(setupDial,  "School Select", SetupValue.getSchools(dlink, m.getSA(), yearCombo.getSelectedItem().toString(), DistCom.getSelectedItem().toString()),true, false);
  		schText.setText(ListPick.getString());
  	  }
    });
    
    
    JPanel midPanel = new JPanel();
    midPanel.setLayout(new GridLayout(3,1));
    midPanel.setBackground(panelbg);

    JPanel sPanel	= new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
    JPanel yPanel	= new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
    sPanel.setBackground(panelbg);
    dPanel.setBackground(panelbg);
    yPanel.setBackground(panelbg);

    JLabel Sch	= new	JLabel("School: ");
    JLabel Dist = new JLabel("Select a District: ");
    JLabel Yr = new JLabel("Select the Year: ");
    yPanel.add(Yr); yPanel.add(empty); yPanel.add(yearCombo);
    dPanel.add(Dist); dPanel.add(empty); dPanel.add(DistCom);
    sPanel.add(Sch);		sPanel.add(empty);	sPanel.add(schText);
    midPanel.add(yPanel); midPanel.add(dPanel); midPanel.add(sPanel);

    JPanel     SetUpRow 	= new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
    SetUpRow.setBackground(panelbg);

    OKButton.setBackground(panelbg); OKButton.setColor(greenColor);
    // OKAction runs the whole import inside this handler, before the dialog is hidden and the
    // frame disposed.
    OKButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        OKAction();
        setupDial.setVisible(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        dispose();
      }
    });
    OKButton.setPreferredSize(new Dimension(96, 26));
    SetUpRow.add(OKButton); SetUpRow.add(empty);
    CancelButton.setBackground(panelbg); CancelButton.setColor(greenColor);
    // Cancel hides the dialog, which returns control to the constructor, and disposes the frame
    // without reading any file.
    CancelButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        setupDial.setVisible(false);
        dispose();
       }
    });
    CancelButton.setPreferredSize(new Dimension(96, 26));
    SetUpRow.add(CancelButton);

    SetUpRow.setBorder(BorderFactory.createEtchedBorder());

    tempCon.add(midPanel, java.awt.BorderLayout.CENTER);
    tempCon.add(SetUpRow, java.awt.BorderLayout.SOUTH);
   
    tempCon.setBackground(panelbg);
    setupDial.setSize(new Dimension(400, 175));
    setupDial.setLocation(400, 250);
    setupDial.setAlwaysOnTop(true);	
    // Blocks here until OK or Cancel hides the modal dialog.
    setupDial.setVisible(true);		
  }
  
  /**
   * The selections must be stored first, because matchToStudent and checkImm build their queries
   * and output file names from YEAR, DISTRICT and SCHOOL. A cancelled chooser gives an empty name,
   * so readFile returns an empty vector and nothing is matched.
   */
  private void OKAction()  {
  
    YEAR =  StringUtil.scrub(yearCombo.getSelectedItem().toString());
    DISTRICT = StringUtil.scrub(DistCom.getSelectedItem().toString());
    SCHOOL = StringUtil.scrub(schText.getText());
    
    fileName	= chooseFile();
	  Vector vec = readFile(fileName);
    Vector goodMatches = matchToStudent(vec);
    checkImm(goodMatches);
	  
	}
	
	/**
	 * Collects the scrubbed spyear column of every row. first() tests for at least one row, and
	 * beforeFirst() rewinds so the loop's first next() lands on row one; an empty result gives an
	 * empty list. Any exception, including one from a null argument, replaces the list with
	 * PCLcontact's years.
	 */
	private Vector pulldata(PamsData test){
	  Vector row = new Vector();
	  try{
	    if(test.first()){
	      test.beforeFirst();
	      while(test.next()){
	        row.addElement(StringUtil.scrub(test.getString("spyear")));
	        System.out.println(StringUtil.scrub(test.getString("spyear")));
	     }
	  }
	 }catch(Exception exception){
	    row = PCLcontact.getYears();	  
	    exception.printStackTrace();
	 }
	  return row;		
	  }

   /**
    * Turns entries shaped as a number, a space and a name into two-column rows under the Value and
    * Description headers. For example "12 North" becomes the row ["12", "North"].
    */
   private PamsData ReworkSchVector(Vector sch){
	  PamsData pd		   = new PamsData();	
	  Vector hVec		    = new Vector();
	  hVec.add("Value");					
	  hVec.add("Description");	
	  Vector dVec		    = new Vector();

	  Vector rVec						= new Vector();

	   for(int i = 0; i < sch.size(); i++){
		  String temp = sch.elementAt(i).toString().trim();
		  String num = "";
		  String name = "";

		 int stop = 0;
		  try{
	     // An entry with no space gives stop = -1, so the substring throws and the entry is
	     // skipped after its stack trace is printed.
	     stop 			= temp.indexOf(" ");

	     num = temp.substring(0, stop).trim();

	     name = temp.substring(stop).trim();

	     rVec.addElement(num);
 	     rVec.addElement(name);

	     dVec.addElement(rVec);

	   }catch(Exception e){e.printStackTrace();					
	 }
		  // A fresh row vector for each entry; reusing one would make every row in dVec the same
		  // object.
		  rVec = new Vector();
	 }

	 pd.set_HEADER(hVec);
	 pd.set_ROWS(dVec);
		
	 return pd;
  }

  /**
   * Sets DISTRICT from the sponsor row for school 700 in the year getCurrentYear computes. With
   * LIMIT 1 the loop sees at most one row, and no row or a SQLException leaves DISTRICT unchanged.
   */
  private void	setDistrict() {
    String selectDistrict	= "select spdistrict, spschool from sponsor where spschool = '700' and spyear = '" + getCurrentYear() + "' order by spschool LIMIT 1";
    System.out.println(selectDistrict);
    Vector districts				= new Vector();
    ResultSet schoolsRS			= null;
    try {

      if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }
      schoolsRS							= dlink.executeQuery(selectDistrict, true);
			if(schoolsRS.first()){
				schoolsRS.first();

				do {
					DISTRICT = (schoolsRS.getString("spdistrict") != null ?	schoolsRS.getString("spdistrict").trim():"");
				} while(schoolsRS.next());
   		schoolsRS.close();
   	}
    } catch (SQLException sqle) { System.out.println("SQLException: " + sqle); }
  }

  /**
   * Date.toString() text, stored as the change date on every insert and update.
   */
  private String	getTimeStampDate() {
    java.util.Date	now		=	new	java.util.Date();
    return	now.toString();
  }
  
  /**
   * Builds MM/dd/yyyy from the current calendar, zero-padding month and day; for month 3 and day 7
   * the text starts 03/07/. Calendar months start at 0, hence the + 1.
   */
  private String	getToday() {
    String	returnDay									=	"";
    int Month;
    int Day;
    int Year;
    NumberFormat myNF = NumberFormat.getInstance();
    Calendar date = Calendar.getInstance();
    Month = date.get(Calendar.MONTH) + 1;
    Day = date.get(Calendar.DAY_OF_MONTH);
    Year = date.get(Calendar.YEAR);
    String stringMonth = String.valueOf(Month);
    if (Month < 10) {
      stringMonth = "0" + String.valueOf(Month);
    }
    String stringDay = String.valueOf(Day);
    if (Day < 10) {
      stringDay = "0" + String.valueOf(Day);
    }
    return	returnDay														=
      stringMonth								+
        "/"												+
        stringDay									+
        "/"												+
        Year;
  }
  
  /**
   * Returns the absolute path of the chosen file, or an empty string when the user cancels or
   * closes the chooser.
   */
  private String chooseFile() { 	  
  	  jfc = new JFileChooser();	  
  	  String returnString = "";
  	  int openchoice = jfc.showOpenDialog(jfc);  	  
  	  if(openchoice == jfc.APPROVE_OPTION ){
  	  	returnString = jfc.getSelectedFile().getAbsolutePath();
  	  	if(returnString != null)
  	  		returnString = returnString.trim();
  	  }
  	  return returnString;
  }
  
  /**
   * Reads the file line by line and splits each line on commas into a vector of fields, keeping
   * every line, including the first. String.split drops trailing empty fields, so a line such as
   * a,b,,,,, yields two fields, which matchToStudent later skips as too short. Any exception, such
   * as a missing file or an empty path, returns what was read so far.
   */
  private Vector readFile(String theFile) {
	  System.out.println("reading stc file...");
	  
	  Vector returnVector = new Vector();
			
	  //if the file doesn't exist skip it
	  try{
		  File newfile = new File(theFile);
	  }catch(Exception e){
		  System.out.println("heSTCReader.java/heSTCReader/readFIle no file present - " + e);	  
	      return returnVector;
	  }
	   
			try {
	   	String tempString = "";
        FileReader fr = new FileReader(theFile);
        BufferedReader br = new BufferedReader(fr);
        String line = "";
        // On an empty file this readLine gives null, the split below throws, and the catch returns
        // the empty vector.
        line = br.readLine();
				do {
				    String[]  splitter = line.split(",");
					StringTokenizer temp = new StringTokenizer(line, returnValue);
					Vector insideVector = new Vector();
			
					for(int k = 0; k<splitter.length; k++){
					       insideVector.addElement(splitter[k]);
					}  
					// Each line becomes one inner vector, in file order.
					returnVector.addElement(insideVector);
				}
		while ((line = br.readLine()) != null);		
		br.close();
	    return returnVector;				
	  }
			catch (Exception fileEx) {
			    return returnVector;
	  }
  }
  
  /**
   * Expects fields in the order SSN, last name, first name, birth date, CPT code, CDC code, date.
   * Each line is looked up in stu0001 by SSN, last name, year and district with a null stldate. A
   * hit yields an eleven-field vector for checkImm; a line with no match is dropped with no record
   * of it.
   */
  private Vector matchToStudent(Vector vec) {
    Vector workerVec = new Vector();			//returning vector
    ResultSet rs = null;
	 
    int howMany = 0;
	
    howMany = vec.size()-1;
    // The progress bar runs from 0 to size - 1, the index of the last line.
    showProcessingMsg(howMany,"Matching Students");
    for(int i=0; i<vec.size(); i++) {
      processLabel.setText(" Processing record "+i+" of "+howMany+" records.");
      pbar.setValue(i);
      // Paints the panel directly because this loop runs inside the OK handler on the event
      // thread, where queued repaints would wait until the loop ends.
      processPanel.paint(processPanel.getGraphics());
      pbar.setStringPainted(true);
	  
      Vector insideVec = new Vector();
      insideVec = (Vector)vec.elementAt(i);
      // Each line must have at least seven fields; a shorter line is skipped.
      if (insideVec.size() < 7) { continue; }
      String ssn = insideVec.elementAt(0).toString();
      String lName = insideVec.elementAt(1).toString();
	  String fName = insideVec.elementAt(2).toString();
	  String dob = insideVec.elementAt(3).toString();
	  String cptCode = insideVec.elementAt(4).toString();
      String cdcCode = insideVec.elementAt(5).toString();
      // The code is mapped before the student lookup, so an unknown code lands in BUMPEDVACCINES
      // even for a line that matches no student.
      String immName = determineCDCCode(cdcCode);
      String immDate = insideVec.elementAt(6).toString();

      //build select statement
      String select = "SELECT * FROM stu0001 where stssn = '"+sqlEscape(ssn)+"' ";
      select +=	"AND stlname = '"+sqlEscape(lName)+"' ";
      select +=	"AND stldate is null ";
      // LIMIT 1 keeps only the first student row when several share the SSN and last name.
      select +=	"AND styear = '"+sqlEscape(YEAR)+"' and stdistrict = '"+sqlEscape(DISTRICT)+"' LIMIT 1";
	
       try {
	     if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }
         rs		=	dlink.executeQuery(select, true);
	     if (rs.first()) {
	       rs.first();
	       // Suffix, middle name and student id come from the student row; the other fields keep
	       // the file's text.
	       String suffix = makeString(rs.getString("stsuffix"));
	       String middle = makeString(rs.getString("stmidname"));
	       String sid = makeString(rs.getString("stsidno"));
	       // This order fixes the indexes that checkImm and updateImm read. The file's
	       // CPT-then-CDC order becomes name, CDC, CPT here.
	       Vector anotherVec = new Vector();
	       anotherVec.addElement(ssn);
	       anotherVec.addElement(sid);
	       anotherVec.addElement(dob);
	       anotherVec.addElement(lName);
	       anotherVec.addElement(fName);
	       anotherVec.addElement(middle);
	       anotherVec.addElement(suffix);
 	       anotherVec.addElement(immName);
	       anotherVec.addElement(cdcCode);
	       anotherVec.addElement(cptCode);
	       anotherVec.addElement(immDate);
	       workerVec.addElement(anotherVec);
         }
     } catch(SQLException e) { System.out.println("STCReader/matchToStudent ERROR:"+ e); }
   }
   
   try {
     if (rs != null) { rs.close(); }
   } catch(SQLException sql) { System.out.println(sql); }
   
   System.out.println("DONE MATCHING!");
   // Hides this phase's progress dialog; checkImm builds a new one owned by it.
   processDialog.setVisible(false);
   return workerVec;
  }
  
  /** This method determines the CDC code passed in according to a converter file.
    */
  private String determineCDCCode(String vaccination) {

    String returnString = "";
    
    // following loop checks the converter file
    manualReader mr = new manualReader();
    Vector vec = new Vector();
    // Each list entry is expected as name,code; the list is read again on every call.
    vec = mr.getVector("health_vaccines_CDC_codes");
    String tempCode = "";
    String testVaccination = ""; 
        
    if(vec != null && vec.size() > 0) {
    	for (int v = 0; v < vec.size(); v++) {
    		tempCode = vec.elementAt(v).toString();
    		if(tempCode == null) { tempCode = ""; }
    		tempCode = tempCode.trim();
    		if(tempCode.equals("")) { }
    		if(tempCode != null) {    			
    			// Only the first two comma-separated tokens count: the first is the name returned
    			// and the second is compared exactly with the code. For example the entry HIB,46
    			// with code 46 returns HIB, and the first matching entry wins.
    			StringTokenizer st = new StringTokenizer(tempCode, ",");
    			if(st.hasMoreTokens()== false) {
    				tempCode = "";
    			} //if
    			else if(st.hasMoreTokens() == true) {
    				StringTokenizer st2 = new StringTokenizer(tempCode, ",");
    				String testCode2 = st2.nextToken(",").trim();
    				String testCode3 = "";
    				if(st2.hasMoreTokens() == true) {
    					testCode3 = st2.nextToken().trim();    					
    					if(vaccination.equals(testCode3) == true) {
    						returnString = testCode2;
    						break;    						
    					} //if
    				}//if    				
    			} // inside if    			
    		}
    	} // first for loop
    }
  
    //If nothing is coming out, run through hidden stuff, otherwise keep it
    if(returnString.equals("")) {
	    // Built-in table, used only when the list gave no name. The comparison is exact text, so
	    // both 1 and 01 are listed, and a code with other padding or spaces falls through.
	    if(vaccination.equals("19")) { returnString = "BCG"; }
	    if(vaccination.equals("30")) { returnString = "HBIG"; }
	    if(vaccination.equals("52")) { returnString = "HAV"; }
	    if(vaccination.equals("46")) { returnString = "HIB"; }
	    if(vaccination.equals("47")) { returnString = "HIB"; }
	    if(vaccination.equals("48")) { returnString = "HIB"; }
	    if(vaccination.equals("49")) { returnString = "HIB"; }
	    if(vaccination.equals("16")) { returnString = "FLU"; }
	    if(vaccination.equals("01")) { returnString = "DTP"; }
	    if(vaccination.equals("1")) { returnString = "DTP"; }
	    if(vaccination.equals("28")) { returnString = "DT"; }
	    if(vaccination.equals("89")) { returnString = "POLIO"; }
	    if(vaccination.equals("113")) { returnString = "DT"; }
	    if(vaccination.equals("22")) { returnString = "DTP/HIB"; }
	    if(vaccination.equals("45")) { returnString = "HBV"; }
	    if(vaccination.equals("33")) { returnString = "PCV7"; }
	    if(vaccination.equals("96")) { returnString = "PPD"; }
	    if(vaccination.equals("111")) { returnString = "FLU"; }
	    if(vaccination.equals("50")) { returnString = "DTAP/HIB"; }
	    if(vaccination.equals("88")) { returnString = "FLU"; }
	    if(vaccination.equals("19")) { returnString = "BCG"; }
	    if(vaccination.equals("84")) { returnString = "HEPA"; }
	    if(vaccination.equals("85")) { returnString = "HEPA"; }
	    if(vaccination.equals("87")) { returnString = "IGIV"; }
	    if(vaccination.equals("112")) { returnString = "TETANUS"; }
	    if(vaccination.equals("93")) { returnString = "RSV/IGIM"; }
	    if(vaccination.equals("42")) { returnString = "HEPB"; }
	    if(vaccination.equals("43")) { returnString = "HEPB"; }
	    if(vaccination.equals("106")) { returnString = "DTAP"; }
	    if(vaccination.equals("35")) { returnString = "TETANUS"; }
	    if(vaccination.equals("13")) { returnString = "TIG"; }
	    if(vaccination.equals("110")) { returnString = "DTAP/HEPB/IPV"; }
	    if(vaccination.equals("05")) { returnString = "MEASLES"; }
	    if(vaccination.equals("5")) { returnString = "MEASLES"; }
	    if(vaccination.equals("4")) { returnString = "M/R"; }
	    if(vaccination.equals("04")) { returnString = "M/R"; }
	    if(vaccination.equals("107")) { returnString = "DTAP"; }
	    if(vaccination.equals("18")) { returnString = "RABIES"; }
	    if(vaccination.equals("27")) { returnString = "BOTULINUM"; }
	    if(vaccination.equals("86")) { returnString = "IG"; }
	    if(vaccination.equals("32")) { returnString = "MPSV4"; }
	    if(vaccination.equals("116")) { returnString = "ROTAVIRUS"; }
	    if(vaccination.equals("120")) { returnString = "DTAP/HIB/IPV"; }
	    if(vaccination.equals("130")) { returnString = "DTAP/IPV"; }
	    if(vaccination.equals("109")) { returnString = "PNEUMOCOCCAL"; }
	    if(vaccination.equals("31")) { returnString = "HEPA"; }

    }
    
    // add to BUMPEDVACCINES if no cdc code has been matched...
    if(returnString.equals("")) {
      BUMPEDVACCINES.addElement(vaccination);
    }
    return returnString;
  }
  
  /**
   * Turns a null column into an empty string and trims anything else, so later equals("") checks
   * can test for blank values.
   */
  private String makeString(String temp) {
    if(temp == null) { temp = ""; }
    else { temp = temp.trim(); }
    return temp;
  }

  // doubles single quotes so a value can be placed inside an SQL string literal
  private String sqlEscape(String value) {
    return value == null ? null : value.replace("'", "''");
  }
  
  /**
   * Opens a non-modal progress dialog, so the caller keeps running while it shows. Each call makes
   * a new dialog owned by the previous one, or by none on the first call; the bar's maximum is
   * recs.
   */
  private void showProcessingMsg(int recs, String message) {
	
    processDialog = new JDialog(processDialog,message,false);
    Container tempCon  = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    
    processDialog.setSize(300,100);
    int ScreenHeight = (int)tk.getScreenSize().getHeight();
    int ScreenWidth = (int)tk.getScreenSize().getWidth();
    // Centres a 300 by 100 box; the setBounds call below keeps that position but widens it to 400.
    processDialog.setLocation((ScreenWidth-300)/2,(ScreenHeight-100)/2);
    
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel,BorderLayout.CENTER);
    
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
  	pbar.setMaximum(recs);
  	processLabel = new JLabel();
  	processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
  	processLabel.setHorizontalAlignment(SwingConstants.CENTER);
  	processLabel.setText(" Processing record 0 of "+recs+" records.");
  	processPanel2.add(processLabel);
  	processPanel.add(processPanel2);
  	processPanel.add(pbar);
    
    mainPanel.add(processPanel,BorderLayout.CENTER);
    
    processDialog.setResizable(false);
    processDialog.setBounds(((ScreenWidth-300)/2),((ScreenHeight-100)/2),400,100);
    processDialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
  
  /**
   * Reorders a yyyy-mm-dd value into mm/dd/yyyy by reading characters 0-3, 5-6 and 8-9. Any time
   * after the date is ignored, and the result matches the format compareDates parses.
   */
  private String fixDate(String date) {
  	
	if(date == null) { return ""; }
    if(date.length() < 10) { return ""; } // this is to avoid exceptions on dates that are too short to hold a full yyyy-mm-dd value
  
	String year = date.substring(0,4);
	String mon = date.substring(5,7);
	String day = date.substring(8,10);
	date = mon+"/"+day+"/"+year;
	
	return date;
  }
  
  /**
   * For each matched row that has a name, CDC code and CPT code, finds the student's immunization
   * row for that vaccine in the district. An existing row gets the date in one of its six imdate
   * slots through updateImm, and a missing row is inserted with the date as imdate1. Other rows go
   * to the reject file, and each outcome is logged and counted.
   */
  private void checkImm(Vector vec) {
    UPDATECOUNTER = 0;
    INSERTCOUNTER = 0;
    FileWriter fw = null;
    BufferedWriter bw = null;
    BufferedWriter bw2 = null;
    FileWriter fw2 = null;
    
    try {
      ResultSet updateRS = null;
      // FileWriter truncates, so each run replaces both files for the district. The paths are
      // relative to the working directory; if commtxt is absent this throws an IOException and the
      // loop is skipped.
      fw2 = new FileWriter("commtxt/REJECTED_"+DISTRICT+".txt");
      bw2 = new BufferedWriter(fw2);
      fw = new FileWriter("commtxt/LINKS_"+DISTRICT+"_OUTPUT.txt");
      bw = new BufferedWriter(fw);
		
      showProcessingMsg(vec.size()-1,"Updating Immunizations");
      
			for(int i=0; i<vec.size(); i++) {

		    // Rows whose vaccine name, CDC code or CPT code is blank skip the database and are
		    // written, pipe-separated, to the reject file. The name is blank whenever
		    // determineCDCCode found nothing.
		    Vector insideVec = (Vector)vec.elementAt(i);

		    int howMany = (vec.size()-1);
			processLabel.setText(" Processing record "+i+" of "+howMany+" records.");
		    pbar.setValue(i);
		    processPanel.paint(processPanel.getGraphics());
		    pbar.setStringPainted(true);

		    // 0-ssn, 1-sidno, 2-dob, 3-lname, 4-fname, 5-midname, 6-suffix, 7-immtype_human, 8-cdc_immtype, 9-cpt_immtype, 10-date received	
		    
			if(( (insideVec.elementAt(7).toString().equals("") == false) & (insideVec.elementAt(8).toString().equals("") == false) & (insideVec.elementAt(9).toString().equals("") == false) ) == true) {
		    
				String ssn = insideVec.elementAt(0).toString();
				String sid = insideVec.elementAt(1).toString();
				String dob = insideVec.elementAt(2).toString();
				String lName = insideVec.elementAt(3).toString();
				String fName = insideVec.elementAt(4).toString();
				String midName = insideVec.elementAt(5).toString();
				String suffix = insideVec.elementAt(6).toString();
				String immName = insideVec.elementAt(7).toString();	
				String cdcCode = insideVec.elementAt(8).toString();
				String cptCode = insideVec.elementAt(9).toString();
				String date = insideVec.elementAt(10).toString();
							
				// prepare the select statement
				String select = "SELECT * FROM immunizations where imsidno = '"+sqlEscape(sid)+"' ";
				select += "and imdistrict = '"+sqlEscape(DISTRICT)+"' ";
				select += "and imvaccinetype = '"+sqlEscape(immName)+"' ";
				select +=	"LIMIT 1";
			
      		try {	
					if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }
					updateRS = dlink.executeQuery(select, true);
					if(updateRS.first()) {
						updateRS.first(); 			//possible weird ResultSet thing
						String recnum = makeString(updateRS.getString("recnum"));
						// The row holds indexes 0 to 10, so add(11) appends recnum, and add(12)
						// below appends the slot number that updateImm reads.
						insideVec.add(11, recnum);
	
						// Stored dates become mm/dd/yyyy, or blank when null or shorter than ten
						// characters, so they can be compared with the file's date.
						String date0 = fixDate(makeString(updateRS.getString("imdate1")));
						String date1 = fixDate(makeString(updateRS.getString("imdate2")));
						String date2 = fixDate(makeString(updateRS.getString("imdate3")));
						String date3 = fixDate(makeString(updateRS.getString("imdate4")));
						String date4 = fixDate(makeString(updateRS.getString("imdate5")));
						String date5 = fixDate(makeString(updateRS.getString("imdate6")));
	        
						// Each flag is true only when its slot is filled and equals the file's
						// date. A file date that does not parse as MM/dd/yyyy makes every flag
						// false.
						boolean one = compareDates(date,date0);
						boolean two = compareDates(date,date1);
						boolean three = compareDates(date,date2);
						boolean four = compareDates(date,date3);
						boolean five = compareDates(date,date4);
						boolean six = compareDates(date,date5);
	
		        /* logic for updating dates progressively */
				String whichDate = "";
		    
				// A date not yet stored goes into the first empty slot. For example, with slots 1
				// and 2 filled and slot 3 blank, whichDate is 3 and imdate3 is set; with all six
				// filled, nothing is written or counted.
				if (  (one |	two	|	three	|	four	|	five	|	six	)		== false) {
					if(date0.equals("")) {
						whichDate = "1";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 1st date");
				  		bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					} else if (date1.equals("")) {
						whichDate = "2";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 2nd date");
						bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					} else if (date2.equals("")) {
						whichDate = "3";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 3rd date");
						bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					} else if (date3.equals("")) {
						whichDate = "4";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 4th date");
						bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					} else if (date4.equals("")) {
						whichDate = "5";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 5th date");
						bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					}	else if (date5.equals("")) {
						whichDate = "6";
						insideVec.add(12, whichDate);
						bw.write("UPDATED: "+lName+", "+fName+"\t");
						bw.write("VACCINE: "+immName+" DATE: "+date+" as the 6th date");
						bw.newLine();
						bw.newLine();
						// write to IMMUNIZATIONS TABLE HERE
						UPDATECOUNTER++;
						updateImm(insideVec);
					}
				} else {
					// Reached when the date already sits in some slot. The writes below need all
					// six flags true, which needs all six slots filled, so none of the blank
					// checks passes and no slot is written.
					if ((one && two && three & four && five && six) == true) {
						if(date0.equals("")) {
							whichDate = "1";
							insideVec.add(12, whichDate);
							bw.write("UPDATED: "+lName+", "+fName+"\t");
							bw.write("VACCINE: "+immName+" DATE: "+date+" as the 1st date");
							bw.newLine();
							bw.newLine();
							// write to IMMUNIZATIONS TABLE HERE
							UPDATECOUNTER++;
							updateImm(insideVec);
						} else if (two == true) {
							if(date1.equals("")) {
								whichDate = "2";
								insideVec.add(12, whichDate);
								bw.write("UPDATED: "+lName+", "+fName+"\t");
								bw.write("VACCINE: "+immName+" DATE: "+date);
								bw.newLine();
								bw.newLine();		
								// write to IMMUNIZATIONS TABLE HERE
								UPDATECOUNTER++;
								updateImm(insideVec);
							} else if (three == true) {
								if(date2.equals("")) {
									whichDate = "3";
									insideVec.add(12, whichDate);
									bw.write("UPDATED: "+lName+", "+fName+"\t");
									bw.write("VACCINE: "+immName+" DATE: "+date+" as the 2nd date");
									bw.newLine();
									bw.newLine();
									// write to IMMUNIZATIONS TABLE HERE
									UPDATECOUNTER++;
									updateImm(insideVec);
								} else if (four == true) {
									if(date3.equals("")) {
										whichDate = "4";
										insideVec.add(12, whichDate);
										bw.write("UPDATED: "+lName+", "+fName+"\t");
										bw.write("VACCINE: "+immName+" DATE: "+date+" as the 4th date");
										bw.newLine();
										bw.newLine();
										// write to IMMUNIZATIONS TABLE HERE
										UPDATECOUNTER++;
										updateImm(insideVec);
									} else if (five == true) {
										if(date4.equals("")) {
											whichDate = "5";
											insideVec.add(12, whichDate);
											bw.write("UPDATED: "+lName+", "+fName+"\t");
											bw.write("VACCINE: "+immName+" DATE: "+date+" as the 5th date");
											bw.newLine();
											bw.newLine();
											// write to IMMUNIZATIONS TABLE HERE
											UPDATECOUNTER++;
											updateImm(insideVec);
										} else if (six == true) {
											if(date5.equals("")) {
												whichDate = "6";
												insideVec.add(12, whichDate);
												bw.write("UPDATED: "+lName+", "+fName+"\t");
												bw.write("VACCINE: "+immName+" DATE: "+date+" as the 6th date");
												bw.newLine();
												bw.newLine();
												// write to IMMUNIZATIONS TABLE HERE
												UPDATECOUNTER++;
												updateImm(insideVec);
											}
										}
									}
								}	
							}
						}
					}
				}
				
				// done with updating vaccination dates
				updateRS.close();
				} else {
				
					// no immunization row yet, so it needs to be added
					try {
						// Stores the file date as imdate1 with the student fields and both codes;
						// the login and password columns get the fixed text OPH IMPORT.
						String sql = "insert into immunizations( imdistrict, imsidno, imlname, imfname, immidname, imsuffix, imssn,  imvaccinetype, imchangedate, imlogin, impassword, imdate1, imcdccode, imcptcode) values (";
						sql += "'"+sqlEscape(DISTRICT)+"', '"+sqlEscape(sid)+"', '"+sqlEscape(lName)+"', '"+sqlEscape(fName)+"', '"+sqlEscape(midName)+"', '"+sqlEscape(suffix)+"', ";
						sql += "'"+sqlEscape(ssn)+"',  '"+sqlEscape(immName)+"', '"+getTimeStampDate()+"', 'OPH IMPORT', 'OPH IMPORT', '"+sqlEscape(date)+"', '"+sqlEscape(cdcCode)+"', '"+sqlEscape(cptCode)+"')";
						System.out.println("sql = " + sql);		
						if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }
						dlink.executeUpdate(sql, true);
						bw.write("INSERTED: "+lName+", "+fName+"\t"); 
						bw.write("VACCINE: "+immName+" DATE: "+date);
						bw.newLine();
						bw.newLine();
						INSERTCOUNTER++;
					} catch(SQLException sqle) { 
						System.out.println("1 heSTCreader/checkImm ERROR: "+sqle);
						
						  // A failure whose message names im_sidnofk is handled as a missing
						  // HEALTH row: one is inserted with SCHOOL, and the immunization insert
						  // is tried once more. Any other insert failure is only printed, and the
						  // row is not counted.
						  if (sqle.getMessage().indexOf("im_sidnofk") >= 0) {
							// create the health row
							String theInsert = "";
							System.out.println("stu does not have health record, so making one!");
							try {
								theInsert = "INSERT INTO HEALTH (hedistrict, hesidno, helname, hefname, hemidname, hesuffix, hessn, ";
								theInsert += "heschool, hechangedate) VALUES ('";
								theInsert += sqlEscape(DISTRICT)+"', '"+sqlEscape(sid)+"', '"+sqlEscape(lName)+"', '"+sqlEscape(fName)+"', '"+sqlEscape(midName)+"', '"+sqlEscape(suffix)+"',";
								theInsert += " '"+sqlEscape(ssn)+"', '"+sqlEscape(SCHOOL)+"', '"+getTimeStampDate()+"')";
								if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }		
								dlink.execute(theInsert,true);
								System.out.println("DONE!");
								// insert the vaccination
								System.out.println("Trying insert into immunization again!!");
								String sql = "insert into immunizations( imdistrict, imsidno, imlname, imfname, immidname, imsuffix, imssn,  imvaccinetype, imchangedate, imlogin, impassword, imdate1, imcdccode, imcptcode) values (";
								sql += "'"+sqlEscape(DISTRICT)+"', '"+sqlEscape(sid)+"', '"+sqlEscape(lName)+"', '"+sqlEscape(fName)+"', '"+sqlEscape(midName)+"', '"+sqlEscape(suffix)+"', ";
								sql += "'"+sqlEscape(ssn)+"',  '"+sqlEscape(immName)+"', '"+getTimeStampDate()+"', 'OPH IMPORT', 'OPH IMPORT', '"+sqlEscape(date)+"', '"+sqlEscape(cdcCode)+"', '"+sqlEscape(cptCode)+"')";
								System.out.println("sql = " + sql);		
								if (dlink == null) { dlink = new PCLDataLink(Master.getConnection()); }
								dlink.execute(sql,true);
								bw.write("ADDED NEW VACCINE FOR: "+lName+", "+fName); 
								bw.newLine();
								bw.newLine();
								bw.write("VACCINE: "+immName+" DATE: "+date);
								bw.newLine();
								bw.newLine();
								INSERTCOUNTER++;
							} catch(SQLException sqlett) { System.out.println("1 heSTCreader/checkImm ERROR: "+sqlett); }
						
						} // end if - studentid is not in health table
					} // end try catch for insert
				}
				} catch(SQLException sqle) { System.out.println("2 heSTCReader/checkImm ERROR - "+sqle); }
			} else {
		  
		  		// Reject lines keep the file's field order: SSN, last name, first name, birth
		  		// date, CPT, CDC, date.
		  		String ssn = insideVec.elementAt(0).toString();
				
				String sid = insideVec.elementAt(1).toString();
				String dob = insideVec.elementAt(2).toString();
				String lName = insideVec.elementAt(3).toString();
				String fName = insideVec.elementAt(4).toString();
				String midName = insideVec.elementAt(5).toString();
				String suffix = insideVec.elementAt(6).toString();
				String immName = insideVec.elementAt(7).toString();	
				String cdcCode = insideVec.elementAt(8).toString();
				String cptCode = insideVec.elementAt(9).toString();
				String date = insideVec.elementAt(10).toString();
		  
		  bw2.write(ssn + "|" + lName + "|" + fName + "|" + dob + "|" + cptCode + "|" + cdcCode + "|" + date);
		  bw2.newLine();
		  
		  BLANKCOUNTER++;
	  }
    }
    
    try {
      if (updateRS != null) { updateRS.close(); }
    } catch(SQLException sql) { System.out.println(sql); }
    
    // The totals end the log; they are written only when no IOException interrupted the loop.
    bw.write("TOTAL NEW VACCINES ADDED: "+INSERTCOUNTER);
    bw.newLine();
    bw.write("TOTAL UPDATED: "+UPDATECOUNTER);
    bw.flush();
    bw2.flush();
    } catch(IOException oe) { System.out.println("2 IOEXCEPTION in heSTCReader/checkImm: "+oe); }
    
    try {
      fw.close();
      bw.close();
      fw2.close();
      bw2.close();
    } catch(IOException ioe) { System.out.println("3 IOEXCEPTION in heSTCReader/checkImm: "+ioe); }
    
    // user stats
    System.out.println("UPDATED: "+UPDATECOUNTER);
    System.out.println("INSERTED: "+INSERTCOUNTER);
    System.out.println("count of cdc&cpt blank: " + BLANKCOUNTER);
    
    processDialog.setVisible(false);
    System.out.println("DONE!");
  }
  
  /**
   * True only for the empty string.
   */
  private boolean checkBlank(String date) {
    if(date.equals("")) { return true; }
    return false;
  }
  
  /**
   * Parses both strings as MM/dd/yyyy and compares the dates. A blank second date returns false
   * without parsing, and a parse failure prints the error and returns false. SimpleDateFormat is
   * lenient by default, so a month of 13 rolls into January of the following year.
   */
  private boolean compareDates(String date, String date2) {

    if( !date2.equals("") ) {
    	
      boolean equal = false;
      DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
    
      try {
      	Date d1 = df.parse(date);
      	Date d2 = df.parse(date2);
      	
		if(d2.equals(d1)==true) { equal = true; }
      	
      } catch(ParseException pe) { System.out.println(pe); }
      
      return equal;
      
    } else { return false; }    
  }
  
  /**
   * Writes the file date into the slot column named by index 12, so a value of 3 sets imdate3. It
   * also replaces the change date, login, password and both codes of the row whose recnum is at
   * index 11. It must be called after checkImm has appended those two indexes; a shorter vector
   * throws.
   */
  private void updateImm(Vector vec) {
		
	//0 ssn
	//1 sidno
	//2 dob
	//3 lname
	//4 fname
	//5 midname
	//6 suffix
	//7 imm_name_human
	//8 cdc_code
	//9 cpt_code
	//10 receive_date
	//11 recnum
	//12 which imdate column to fill
	  
		String ssn = vec.elementAt(0).toString();
		String sid = vec.elementAt(1).toString();
		String dob = vec.elementAt(2).toString();
		String lName = vec.elementAt(3).toString();
		String fName = vec.elementAt(4).toString();
		String midName = vec.elementAt(5).toString();
		String suffix = vec.elementAt(6).toString();
		String immName = vec.elementAt(7).toString();
		String cdcCode = vec.elementAt(8).toString();
		String cptCode = vec.elementAt(9).toString();
		String date = vec.elementAt(10).toString();
		String recnum = vec.elementAt(11).toString();
		String where = vec.elementAt(12).toString();
    	
    	try {
			if (dlink == null) {
				dlink = new PCLDataLink(Master.getConnection());
			}
			String sql = "update immunizations set imchangedate = '"+getTimeStampDate()+"', ";
			// The column name is built by concatenation, so the slot value must be one of 1 to 6,
			// as checkImm sets it.
			sql += "imdate"+where+" = '"+sqlEscape(date)+"', imlogin = 'OPH IMPORT', impassword = 'OPH IMPORT', ";
			sql += "imcdccode  = '"+sqlEscape(cdcCode)+"', imcptcode = '"+sqlEscape(cptCode)+"' where recnum = '"+sqlEscape(recnum)+"' ";
			dlink.executeUpdate(sql,true);
    	} catch(SQLException sqle) {
        	System.out.println("heSTCreader/updateIMM ERROR: "+sqle);
    	}
  }
  
  /**
   * Builds a school-year string from getToday. Before July it joins the previous year to the
   * current one; from July on it joins the current year to the next, each year passed through nf.
   * The substrings assume getToday's MM/dd/yyyy layout, where characters 0-1 hold the month and
   * characters 8 onward the year.
   */
  private String getCurrentYear() {
    String curDate = getToday();
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);
    String yearVal = "";
    String monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3,5))));
    if(Integer.parseInt(curDate.trim().substring(0,2)) < 7) {
      yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))-1));
    } else {
      yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))+1));
    }
    if(yearVal.trim().equals("100")) {
      yearVal = "00";
    }
    String curYear = "";
    if( Integer.parseInt(curDate.trim().substring(0,2)) < 7) {
      curYear = yearVal + "" + curDate.trim().substring(8);
    } else {
      curYear = curDate.trim().substring(8) + "" + yearVal;
    }
    return curYear;
  }   
   
  /**
   * Opens a separate connection for the current year through pePersonnelFunctions and keeps it in
   * mycoconn.
   */
  private void getConnection() {
    mycoconn =
      pePersonnelFunctions.createCOConnection(
        pePersonnelFunctions.getCurrentYear());  
  }
}
