/*
 * A modal setup dialog where the user picks the health system's year, district, school, grade
 * range, search style and picture source, and where those choices are stored as preferences. The
 * constructor first resolves the user's permission, school and district, then builds the
 * preference store, then lays out the screen. Saved preferences are loaded into the controls
 * before the dialog is shown, and because the dialog is modal the constructor returns only after
 * it closes. Pressing OK copies the controls into the public fields, writes them back through
 * miscPreferences and disposes the window. The school list is rebuilt whenever the district or
 * year changes.
 */
package pams.health;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * Acts as its own listener for the OK button and for the year combo, whose action command is
 * "YEAR"; the district combo uses a separate anonymous listener.
 */
public class heHealthSetup extends JDialog implements ActionListener {
  
  /**
   * Created in checkSecurity, which runs before every query method here, so getDistricts,
   * getSchools and GetSchoolName can use it without a null check.
   */
  private DataLink dLink = null;
  private final String TITLE = "Health System Setup"; 
  private final String SOURCE = "heHealthSetup";
  private final String VERSION = "12.19.12";
  private Color YELLOW = new Color(250,251,206);
  private Color GREEN = new Color(102,153,153);
  private Color NOTSURE = new Color (102,153,153);
  private Font FONT12 = new Font("Courier New",Font.BOLD,12);
  private Font FONT14 = new Font("Courier New",Font.BOLD,14);
  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
  private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
  private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);  
  private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
  /**
   * Set only when master.pk is "Y"; it limits the district list to the single district taken from
   * secadd.
   */
  private boolean hasKP = false;
  private miscPreferences Preference;
  /**
   * Passed to miscPreferences as the login key, so a user who never goes through secadd keeps the
   * "NOLOGIN" value.
   */
  private String Login = "NOLOGIN";
  private secadd thisAdd = null;
  protected String DISTRICT = "";
  protected String SCHOOLNUM = "";
  protected String SCHOOLNAME = "";
  protected String YEAR = "";
  /**
   * A value of "NA" stops the constructor before the preference store and screen are built.
   */
  protected String Permit = "";

	/**
	 * These public fields, together with the flags below, are filled only by getFromSetup when OK
	 * is pressed; before that they keep their initial values.
	 */
	public String GRADEF = "";
	public String GRADET = ""; 
  public boolean ALPHAFIND;
  public boolean NORMALFIND;
  public boolean LOCAL;
  public boolean HideSSN;
  public boolean SERVER;
  
  /**
   * Set in getFromSetup to "normal" or "alpha"; WHICHSERVER is set to "local" or "server". Both
   * are only printed in this code.
   */
  private String FIND = "";
  private String WHICHSERVER = "";
  
  private Statement stmt;
  private PAMSComboBox schoolCmbo = null;
  private PAMSComboBox districtCmbo = null;
  private PAMSComboBox yearCmbo = null;
  private PAMSComboBox gradeFCmbo = null;
  private PAMSComboBox gradeTCmbo = null;
  private JCheckBox normalCheck = new JCheckBox("Normal FIND1");
  private JCheckBox alphaCheck = new JCheckBox("Alpha FIND1");
  private JCheckBox localCheck = new JCheckBox("Local Pictures");
  private JCheckBox serverCheck = new JCheckBox("Server Pictures");
  private JCheckBox hidessn = new JCheckBox("Hide SSN");
	private UIButton okButton = new UIButton("OK");
  private manualReader manualLoader = new manualReader();
	private Master master;
  /**
   * Mirrors the jrdbtnDHH radio button after OK; it starts true.
   */
  public boolean useDHHFile = true;
  private JRadioButton jrdbtnDHH;
  private JRadioButton jrdbtnUnisys;
 
// =============================================================================================================
// Constructor

  public heHealthSetup (Frame parent,Master m) { 
    // The true argument makes the dialog modal, so the setVisible(true) at the end of
    // setScreenDisplay blocks until dispose is called.
    super(parent,true);
		System.out.println("setup heHealthSetup");
    try {
			master = m;
      setTitle("Health System Setup                 " +"heHealthSetup "+VERSION);
      // checkSecurity must come first because it fills DISTRICT, SCHOOLNUM and Login, which
      // getStatement passes to miscPreferences and which the combo boxes are built from.
      checkSecurity();
      // On a denied permission, getStatement and setScreenDisplay never run, so Preference and the
      // combo fields stay null and the dialog is never made visible.
      if (Permit.equals("NA")) {
        return;
      }
			getStatement();
			setScreenDisplay();
    } catch (Exception ex) {
    	// Any exception during setup is printed and swallowed, so the constructor still returns
    	// normally to its caller.
    	ex.printStackTrace();
    }    
  }

  /**
   * Resolves the current year, then takes the school, district and login either from secadd when
   * master.pk is "Y", or from getSchool otherwise; the school name is looked up for the chosen
   * year in both branches.
   */
  private void checkSecurity() {
		getSchool gs = new getSchool();
		GetCurrYear gcy = new GetCurrYear();
		if(dLink == null) {dLink = new DataLink(master);}
		try {
			// A failure here is only printed; the later executeQuery calls on dLink still run.
			dLink.createCoStatement();
		} catch(SQLException e) {
			System.out.println("Error Creating Statement!\n"+e);
		}
 		YEAR = gcy.getDate();
			if (master.pk.equalsIgnoreCase("Y") ) {
				hasKP = true;
        thisAdd = new secadd(master, "Health", "Health System Setup"); 
        Permit = thisAdd.passType;
				SCHOOLNUM = thisAdd.schoolNumberS;
      	DISTRICT = thisAdd.schoolDistrictS;
				SCHOOLNAME = GetSchoolName(YEAR, DISTRICT, SCHOOLNUM);
        Login = thisAdd.login;

        // The denial window is not modal, so it returns at once and the constructor then sees
        // Permit as "NA" and stops.
        if (Permit.equals("NA")) {
          JDialog messWindow = new JDialog();
          messWindow.setTitle("PERMISSIONS BLOCK");
          messWindow.setBounds(150,250,500,50);
          messWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              // This anonymous WindowAdapter has no dispose method of its own, so this call
              // resolves to the enclosing heHealthSetup dialog.
              dispose();
            }
          });
          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. " + 
                                                   "Please see your Administrator if you feel " +
                                                   "this is incorrect."
                                                  );
          WarningMessage.setForeground(YELLOW);
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(NOTSURE);
          tempCon.add(WarningMessage);
          messWindow.show();
          return;
        }
			} else {
	  		// Without the pk flag, hasKP stays false, so getDistricts lists every district in
	  		// sponsor.
	  		SCHOOLNUM = gs.getSchoolNum();
	  		DISTRICT = gs.getDistNum();
				SCHOOLNAME = GetSchoolName(YEAR, DISTRICT, SCHOOLNUM); 
			}
	}	  // End checkSecurity
			
	 /**
	  * Builds the preference store keyed by district, school, login and the "heHealthSetup" source
	  * name; saveSetup and loadSetup both depend on it.
	  */
	 public void getStatement() {
		   Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, "heHealthSetup",
																		master.getConnection());
  } 
// =============================================================================================================
// Method to Display the Screen Components
  
  public void setScreenDisplay() {
    // Sizes and centres the dialog, builds every control, loads saved choices into them and shows
    // the window.
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screen = tk.getScreenSize();
    setSize(500,520);
    // Centres the 500x520 window; on a 1920x1080 screen the location is ((1920-500)/2,
    // (1080-520)/2) = (710, 280).
    setLocation((screen.width - getWidth())/2,(screen.height - getHeight())/2);
     
    PAMSLabel yearLbl = new PAMSLabel("Year:");
    yearLbl.setPreferredSize(new Dimension(40,15));
    PAMSLabel schoolLbl = new PAMSLabel("School:");
    schoolLbl.setPreferredSize(new Dimension(70,15));
    PAMSLabel districtLbl = new PAMSLabel("District:");
    districtLbl.setPreferredSize(new Dimension(72,15));
    PAMSLabel gradeFLbl = new PAMSLabel("Grade From:");
    gradeFLbl.setPreferredSize(new Dimension(70,15));
    PAMSLabel gradeTLbl = new PAMSLabel("Grade Thru:");
    gradeTLbl.setPreferredSize(new Dimension(72,15));
    
    yearCmbo = getYears();
    yearCmbo.setPreferredSize(new Dimension(60,20));
    yearCmbo.setToolTipText("Health for This Year ONLY");
		yearCmbo.setActionCommand("YEAR");
		yearCmbo.addActionListener(this);
    schoolCmbo = new PAMSComboBox();
		// schoolCmbo must exist before any getSchools call, since getSchools clears and fills it;
		// this first fill uses the user's own DISTRICT.
		getSchools(DISTRICT);	
    districtCmbo = getDistricts();
    districtCmbo.setPreferredSize(new Dimension(75,20));
    districtCmbo.setToolTipText("Health for This District ONLY");
    // Each district change empties the school list and refills it with that district's schools for
    // the current YEAR.
    districtCmbo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        schoolCmbo.removeAllItems();
        getSchools(districtCmbo.getSelectedItem().toString().trim());
      }
    });
    // A second fill for whatever district the combo selected first, which under hasKP is always
    // DISTRICT.
    getSchools(districtCmbo.getSelectedItem().toString().trim());
    schoolCmbo.setPreferredSize(new Dimension(180,20));
    schoolCmbo.setToolTipText("Health for This School ONLY");
    gradeFCmbo = getGrades();
    gradeFCmbo.setPreferredSize(new Dimension(75,20));
    gradeFCmbo.setToolTipText("Health From This Grade");
    gradeTCmbo = getGrades();
    gradeTCmbo.setPreferredSize(new Dimension(75,20));
    gradeTCmbo.setToolTipText("Health Thru This Grade"); 
    normalCheck.setToolTipText("Find1 Search Normal");
    normalCheck.setBackground(GREEN);
    normalCheck.setForeground(Color.black);
    alphaCheck.setToolTipText("Find1 Search by Alpha");
    alphaCheck.setBackground(GREEN);
    alphaCheck.setForeground(Color.black);
    // The ButtonGroup makes Normal and Alpha mutually exclusive; compCheck below does the same for
    // Local and Server.
    ButtonGroup find1Check = new ButtonGroup();
    find1Check.add(normalCheck);
    find1Check.add(alphaCheck);
    localCheck.setToolTipText("View Pictures from Local Computer");
    localCheck.setBackground(GREEN);
    localCheck.setForeground(Color.black);
    serverCheck.setToolTipText("View Pictures from School Server");
    serverCheck.setBackground(GREEN);
    serverCheck.setForeground(Color.black);
    ButtonGroup compCheck = new ButtonGroup();
    compCheck.add(localCheck);
    compCheck.add(serverCheck);
    hidessn.setToolTipText("Hide the SSN");
    hidessn.setBackground(GREEN);
    hidessn.setForeground(Color.black);
    
    jrdbtnUnisys = new JRadioButton();
    jrdbtnDHH = new JRadioButton();
    // bg2 makes the two file-source radio buttons exclusive, so useDHHFile false means the other
    // button was chosen.
    ButtonGroup bg2 = new ButtonGroup();
    bg2.add(jrdbtnDHH);
    bg2.add(jrdbtnUnisys);
    jrdbtnUnisys.setText("Use Unisys File");
    jrdbtnUnisys.setForeground(Color.black);
    jrdbtnUnisys.setBackground(GREEN);
    jrdbtnDHH.setText("Use DHH File");
    jrdbtnDHH.setBackground(GREEN);
    jrdbtnDHH.setForeground(Color.black);
    
    JTextArea helpTxtArea = new JTextArea();
    JScrollPane scrollPane = new JScrollPane(helpTxtArea);
    helpTxtArea.setRows(10);
    helpTxtArea.setBackground(YELLOW);
    helpTxtArea.setFont(FONT14);
    helpTxtArea.setWrapStyleWord(false);
    helpTxtArea.setEditable(false);
    // Fills the read-only help area with the lines stored under the "helpHealthSetup" code.
    getIntro("helpHealthSetup",helpTxtArea);  
    
    JPanel helpPanel = new JPanel(new BorderLayout());
    helpPanel.setBackground(GREEN);           
    helpPanel.setBorder(new CompoundBorder(EMPTYBORDER,LOWEREDBORDER));
    helpPanel.add("Center",scrollPane);

    JPanel centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque(false);
    // The FlowLayout passed to the constructor is replaced here; each Rectangle places a component
    // on the 7 by 9 grid, one row per setting, with the left item from column 1 and its partner
    // from column 3.
    centerPanel.setLayout(new GraphPaperLayout(new Dimension(7,9)));
    centerPanel.add(yearLbl,new Rectangle(1,0,2,1));
    centerPanel.add(yearCmbo,new Rectangle(3,0,4,1));
    centerPanel.add(districtLbl,new Rectangle(1,1,2,1));
    centerPanel.add(districtCmbo,new Rectangle(3,1,4,1));
    centerPanel.add(schoolLbl,new Rectangle(1,2,2,1));
    centerPanel.add(schoolCmbo,new Rectangle(3,2,4,1));
    centerPanel.add(gradeFLbl,new Rectangle(1,3,2,1));
    centerPanel.add(gradeFCmbo,new Rectangle(3,3,4,1));
    centerPanel.add(gradeTLbl,new Rectangle(1,4,2,1));
    centerPanel.add(gradeTCmbo,new Rectangle(3,4,4,1));
    centerPanel.add(normalCheck,new Rectangle(1,5,2,1));
    centerPanel.add(alphaCheck,new Rectangle(3,5,4,1));
    centerPanel.add(localCheck,new Rectangle(1,6,2,1));
    centerPanel.add(serverCheck,new Rectangle(3,6,4,1));
    centerPanel.add(hidessn,new Rectangle(1,7,2,1));
    centerPanel.add(jrdbtnDHH, new Rectangle(1,8,2,1));
    centerPanel.add(jrdbtnUnisys, new Rectangle(3,8,4,1));

    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBackground(YELLOW);
    buttonPanel.setBorder(RAISEDBORDER);
    buttonPanel.add(okButton);
   
    Container cntnr = getContentPane();
    cntnr.setLayout(new BorderLayout());
    cntnr.setBackground(GREEN);
    cntnr.add("North",helpPanel);
    cntnr.add("Center",centerPanel);
    cntnr.add("South",buttonPanel);

    // Loading happens after every control exists, because loadSetup selects items in all of them.
    loadSetup();
    okButton.setMnemonic('O');
    // The OK listener is attached after loadSetup, so loading preferences cannot trigger a save.
    okButton.addActionListener(this); 
    // Blocks here while the modal dialog is open, so any code after the constructor sees the
    // values set by getFromSetup.
    setVisible(true);
  }
// =============================================================================================================
// show Intro
  
  private void getIntro(String code, JTextArea infoTxtArea) { 
    // Joins each element of the manualReader vector for the given code into one text block with a
    // newline after every line; setting the caret to 0 keeps the view scrolled to the top.
    StringBuffer info = new StringBuffer("");
    manualReader mReader = new manualReader();
    Vector vec = mReader.getVector(code,1);
    Enumeration enumE = vec.elements();
    while (enumE.hasMoreElements()){
      info.append(enumE.nextElement().toString()+"\n");
    }
    infoTxtArea.setText(info.toString());
    infoTxtArea.setCaretPosition(0);
  } 
  
// =============================================================================================================
// Method to populate districts in the Setup screen
  
  private PAMSComboBox getDistricts() {
    // Returns a combo of all distinct non-null district codes in sponsor, or only DISTRICT when
    // hasKP is true; a query failure is printed and whatever was collected is returned.
    Vector districtVector = new Vector(1,1);
    String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		try {
  	  ResultSet districtsRS = dLink.executeQuery(selectDistricts,true);
      districtsRS.first();
      String dist = "";
			// Null district values make trim throw NullPointerException, and that row is skipped
			// rather than added as an empty item.
			if(!hasKP) {
				do {
				  boolean skip = false;
					try {
			  	  dist = districtsRS.getString("spdistrict").trim();
					} catch (NullPointerException e){
						skip = true;
					}
					if (!skip) districtVector.addElement(dist);
				} while(districtsRS.next());
			} else {
				// Under hasKP the query still runs, but its rows are ignored and only the user's
				// own district is offered.
				districtVector.addElement(DISTRICT);
			} 	
    	districtsRS.close();    
		} catch(Exception sqle) {
		  System.out.println("Exception: "+sqle.getMessage());
		}
    return new PAMSComboBox(districtVector);
  }
  
// =============================================================================================================
// Method to populate schools in the Setup screen
  
  private void getSchools(String district) {
		// An empty district skips the query and leaves the school combo as it was.
		if(!district.equals("")) {
	    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
	                           "WHERE spschool IS NOT NULL " +
	                           "AND spyear = '"+YEAR+"' and spdistrict = '"+district + "' "+
	                           "ORDER BY spschool";
  	  try {                     
	  	  ResultSet schoolsRS = dLink.executeQuery(selectSchools,true);
	  	  // Clears the list before filling, so repeated calls from the district and year listeners
	  	  // never leave duplicates.
	  	  schoolCmbo.removeAllItems();
    		// Only when SCHOOLNUM is "700" are all of the district's schools for YEAR listed; any
    		// other user sees just their own school whatever district is chosen.
    		if(SCHOOLNUM.equals("700")) {
	  	    if (schoolsRS.first()) {
	  	      do {
	  	        String schoolNum = (schoolsRS.getString("spschool")!=null) ? schoolsRS.getString("spschool").trim():"";
	  	        String schoolName = (schoolsRS.getString("spname")!=null) ? schoolsRS.getString("spname").trim():"";
	  	  	    // Each item is "number name", for example "012 North High"; getFromSetup relies on
	  	  	    // this by taking the first three characters as the number and everything from
	  	  	    // index 4 as the name.
	  	  	    schoolCmbo.addItem(schoolNum+" "+schoolName);
	  	      } while(schoolsRS.next());
	  	    }
    		} else {
					System.out.println(" adding "+SCHOOLNUM+" "+SCHOOLNAME);
	  	  	schoolCmbo.addItem(SCHOOLNUM+" "+SCHOOLNAME);
				}
	    } catch (SQLException sqle) {
		  	System.out.println("[HealthSetup.getSchools() QRY] "+selectSchools);
		  	System.out.println("SQLException: "+sqle);
	    }
		}
  }
// =============================================================================================================
// Method to get the school name
  
  private String GetSchoolName(String Year, String Dist, String School) {
    // Returns the trimmed spname of the first matching sponsor row, or "" when no row matches, the
    // name is null or the query fails.
    String Name = "", temp = "", query = ""; 
    query += "select distinct spname from sponsor where";
    query += " spyear = '"+Year+"' and spdistrict = '"+Dist+"' and spschool = '"+School+"'"; 
    try {
      ResultSet rs = dLink.executeQuery(query, true);
      if(rs.first()) {
        temp = rs.getString("spname");
        temp = (temp == null) ? "" : temp;
        Name = temp.trim();
      }
    } catch (Exception e) {
      System.out.println(" error trying to get the school name for school "+School);
      System.out.println(query);
      e.printStackTrace();
    }
    return Name;
  }
	
// =============================================================================================================
// Method to populate the years and select the current year in the Setup screen
  
  private PAMSComboBox getYears() {
    // Builds the year list with miscCreateYearVector around the current year read from the
    // database and preselects that year.
    PAMSComboBox tempBox = new PAMSComboBox();              
    getCurrYear curYear = new getCurrYear(master.getConnection());
    String thisYear = curYear.getDate();    
    miscCreateYearVector CreateYearVecotor = new miscCreateYearVector();
    Vector myYearV = CreateYearVecotor.getYears(thisYear,3,5);
    tempBox = new PAMSComboBox(myYearV);
    // If thisYear is not in the list, a non-editable combo keeps its previous selection.
    tempBox.setSelectedItem(thisYear);
    return tempBox;
  }
  
// =============================================================================================================
// Method to populate the grades to the Setup screen
  private PAMSComboBox getGrades() {
    // Produces 14 entries in order: "-1", "00", "01" through "09", then "10", "11" and "12"; the
    // loop adds the zero padding for 1 to 9.
    Vector gradeVector = new Vector(14,1);
    String grade = "";    
    try{
  	  gradeVector.addElement("-1");
  	  gradeVector.addElement("00");
      for(int i = 1; i < 10; i++) {
      grade = "0"+i;
      gradeVector.addElement(grade);
     }
  	gradeVector.addElement("10");
  	gradeVector.addElement("11");
  	gradeVector.addElement("12");
  } catch(NullPointerException e){}
    return new PAMSComboBox(gradeVector);
  }
  
// =============================================================================================================
// Method to save the Setup selections back to the Preferences table -- the check boxes save "true" or "false" as their value

  public void saveSetup() {
		// Stores each control as a string keyed by the same names loadSetup reads; check boxes and
		// the radio button become "true" or "false". hidessn is not stored.
		System.out.println("do i get to saveSetup?");
		System.out.println("in ss FIND = "+FIND+" WHICHSERVER = "+WHICHSERVER);
    try {
      // A null selection makes toString throw, and the catch below then reports the failure, so
      // keys after that point are not written in that call.
      Preference.setPreference("yearCmboS",yearCmbo.getSelectedItem().toString().trim());
      Preference.setPreference("districtCmboS",districtCmbo.getSelectedItem().toString().trim());
      Preference.setPreference("schoolCmboS",schoolCmbo.getSelectedItem().toString().trim());
      Preference.setPreference("normalCheckS",normalCheck.isSelected()?"true":"false");
      Preference.setPreference("alphaCheckS",alphaCheck.isSelected()?"true":"false");
      Preference.setPreference("serverCheckS",serverCheck.isSelected()?"true":"false");
      Preference.setPreference("localCheckS",localCheck.isSelected()?"true":"false");
      Preference.setPreference("gradeFCmboS",gradeFCmbo.getSelectedItem().toString().trim());
      Preference.setPreference("gradeTCmboS",gradeTCmbo.getSelectedItem().toString().trim());
      Preference.setPreference("useDHH",jrdbtnDHH.isSelected() ? "true" : "false");

    } catch(Exception e) {
      System.out.println("preferences not set properly");
			e.printStackTrace();
    }
  }
  
// =============================================================================================================
// Method to load the saved screen selections from the Preferences table -- the check boxes load "true" or "false"
  public void loadSetup() {
    // Defaults used when no preferences exist or a key is missing: current year, no district or
    // school, Normal find, Server pictures, grades -1 to 12 and the DHH file.
    String yearCmboS = "";
    String districtCmboS = "";
    String schoolCmboS = "";
    String normalCheckS = "true";
    String alphaCheckS = "false";
    String serverCheckS = "true";
    String localCheckS = "false";
    String gradeFCmboS = "-1";
    String gradeTCmboS = "12";
    String useDHH = "true";
    GetCurrYear gcy = new GetCurrYear();
    yearCmboS = gcy.getDate();
    ResultSet rs = null;
    try {
      rs = Preference.getAllPreference("heHealthSetup");
      // With no saved rows, the defaults are applied here and then applied again after the finally
      // block.
      if(!rs.first()) {
        yearCmbo.setSelectedItem(yearCmboS);
        districtCmbo.setSelectedItem(districtCmboS);
        schoolCmbo.setSelectedItem(schoolCmboS);
        normalCheck.setSelected(true);
        alphaCheck.setSelected(false);
        serverCheck.setSelected(true);
        localCheck.setSelected(false);
        hidessn.setSelected(true);
        gradeFCmbo.setSelectedItem(gradeFCmboS);
        gradeTCmbo.setSelectedItem(gradeTCmboS);
        
        jrdbtnDHH.setSelected(true);
      } else {
        // Rewinds after first() so the while loop reads the first row too.
        rs.beforeFirst();
        while(rs.next()) {
          // Column 1 is the key and column 2 the value; unknown keys are ignored, and a repeated
          // key keeps the last value read.
          String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : ""; //Variable
          String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : ""; //Value
          if (keyCode.equals("yearCmboS")) {
            yearCmboS = keyValue;
          } else if (keyCode.equals("districtCmboS")) {
            districtCmboS = keyValue;
          } else if (keyCode.equals("schoolCmboS")) {
            schoolCmboS = keyValue;
          } else if (keyCode.equals("normalCheckS")) {
            normalCheckS = keyValue;
          } else if (keyCode.equals("alphaCheckS")) {
            alphaCheckS = keyValue;
          } else if (keyCode.equals("serverCheckS")) {
            serverCheckS = keyValue;
          } else if (keyCode.equals("localCheckS")) {
            localCheckS = keyValue;
          } else if (keyCode.equals("gradeFCmboS")) {
            gradeFCmboS = keyValue;
          } else if (keyCode.equals("gradeTCmboS")) {
            gradeTCmboS = keyValue;
          } else if (keyCode.equals("useDHH")) {
            useDHH = keyValue; 
          }
        }
      }
    } catch(SQLException sqle) {
      sqle.printStackTrace();
    } catch(Exception ie) {
			System.out.println("preferences not found");
			ie.printStackTrace();
		}
		finally {
			if (rs != null) {
					try {
							rs.close();
							rs = null;
					} catch (Exception ignore) {}
			}
		}
		// A saved value that is not in a combo's list leaves that combo's selection unchanged; for
		// example a stored gradeFCmboS of "03" selects "03", but "3" would not match.
		yearCmbo.setSelectedItem(yearCmboS);
		districtCmbo.setSelectedItem(districtCmboS);
		// The school list is rebuilt for the saved district before the saved school is selected,
		// otherwise that school might not be in the list.
		getSchools(districtCmboS);
		System.out.println(" school pref: "+schoolCmboS);
		schoolCmbo.setSelectedItem(schoolCmboS);
		normalCheck.setSelected(normalCheckS.equals("true"));
		alphaCheck.setSelected(alphaCheckS.equals("true"));
		serverCheck.setSelected(serverCheckS.equals("true"));
		localCheck.setSelected(localCheckS.equals("true"));
		// Always selected on load, whatever was chosen before.
		hidessn.setSelected(true);
		gradeFCmbo.setSelectedItem(gradeFCmboS);
		gradeTCmbo.setSelectedItem(gradeTCmboS);
		
		// -- depending on what the preference value of useDHH is, we will set the jrdbtns accordingly
		if (useDHH.equals("true")) {
		  // Both buttons are set explicitly, so exactly one of the pair is selected whichever way
		  // the saved value reads; any value other than "true" selects the second button.
		  jrdbtnDHH.setSelected(true); // since we are using DHH file to get file from
		  jrdbtnUnisys.setSelected(false);
		} else {
		  jrdbtnDHH.setSelected(false); // not using DHH file to get file from
		  jrdbtnUnisys.setSelected(true);
		}
	}
    
// =============================================================================================================
// Action Performed Method
	
  public void actionPerformed(ActionEvent e) {
    // One handler serves the OK button and the year combo; the two are told apart by source and
    // action command.
    Object obj = e.getSource();
    String msg = e.getActionCommand();
    if (obj.equals(okButton)) {
			System.out.println("ok action performed");
      // Blocks OK while the school list is empty, since getFromSetup reads the selected school's
      // text.
      if (schoolCmbo.getSelectedItem() == null) {
        showWarningDlg("Please select a school.");
        return;
      }
      // Order matters: the public fields are filled from the controls first, then the same
      // controls are saved, and only then is the dialog closed.
      getFromSetup();
			saveSetup();
      setModal(false);
      dispose();
    }
		// A year change updates YEAR before refilling schools, because getSchools puts YEAR into
		// its query.
		if(msg.equals("YEAR")) {
			YEAR = yearCmbo.getSelectedItem().toString().trim();
			System.out.println("UPDATED YEAR: "+YEAR);
			schoolCmbo.removeAllItems();
    	getSchools(districtCmbo.getSelectedItem().toString().trim());
			schoolCmbo.repaint();
		}
  }
  
// =============================================================================================================
// Method to assign form data to the variables on the Main record selection screen
  
  public void getFromSetup() {
    //Get from Setup
    YEAR = yearCmbo.getSelectedItem().toString().trim();
    // Assumes the "number name" format built by getSchools, with a three-character number followed
    // by a space; with "012 North High" this gives SCHOOLNUM "012" and SCHOOLNAME "North High".
    SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
		SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
    DISTRICT = districtCmbo.getSelectedItem().toString().trim();
    GRADEF = gradeFCmbo.getSelectedItem().toString().trim();
    GRADET = gradeTCmbo.getSelectedItem().toString().trim();
    
    NORMALFIND = normalCheck.isSelected();
    ALPHAFIND = alphaCheck.isSelected();
		System.out.println("BEFORE FIND = "+FIND+" WHICHSERVER = "+WHICHSERVER);
    // With the two check boxes in one group, an unselected Normal box gives "alpha" even if
    // neither box is checked.
    if (NORMALFIND) { FIND = "normal";
    } else FIND = "alpha";
    
    LOCAL = localCheck.isSelected();
    SERVER = serverCheck.isSelected();
    HideSSN = hidessn.isSelected();
    // Likewise any state other than Local checked gives "server".
    if (LOCAL) { WHICHSERVER = "local";
    } else WHICHSERVER = "server";

    useDHHFile = jrdbtnDHH.isSelected(); // set useDHHFile to whether the radio button was selected
		System.out.println(YEAR+", "+SCHOOLNUM+", "+SCHOOLNAME+", "+DISTRICT+", "+GRADEF+", "+GRADET+", "+NORMALFIND+", "+ALPHAFIND+", "+LOCAL+", "+SERVER+", "+useDHHFile);
  }
  
// =============================================================================================================
// Shows an error dialog

  public void showErrorDlg(String msg) {
    // Passing null as the parent makes JOptionPane use a default frame instead of centring on this
    // dialog.
    JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
  }//End showErrorDlg()
  
// =============================================================================================================
// Shows a warning dialog

  public void showWarningDlg(String msg) {
    // Used by the OK handler; the modal message must be closed before the user can return to the
    // setup dialog.
    JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
  }//End showWarningDlg()

// =============================================================================================================
}
