/*
 * Builds a fixed-width special-education transmit file from the specialed and stu0001 tables, and
 * a second ESYP file, then zips each output file. The modal dialog collects year, district,
 * database and as-of date and stores them as per-user preferences. A NEW TRANSMIT or RE-TRANSMIT
 * press runs a fixed sequence: flag records whose student master changed, reconcile revised IDs,
 * deletions and sent flags (new transmit only), copy district, birth date, school and SSN
 * differences from the student master, and then write each output record. The record layout is
 * read from a resource text file into recLayout, and getStuInfo walks that layout while reading
 * columns from the shared rs cursor. Parameterised SQL goes through prepare, and filterParams
 * appends the district and database values that match the disquery and data clauses concatenated
 * onto the SQL text.
 */
package pams.sped;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.Translate;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.seFrameLoader;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 * Modal setup dialog that also performs the whole transmit on the event thread; it listens to its
 * own buttons and to double-clicks on the as-of date field.
 */
public class seTransLanser extends JDialog implements ActionListener, MouseListener {

  /**
   * Text form of the first day of school as read from the calendar table; it stands in for a
   * missing entry date in getStuMastRec.
   */
  private String firstS = "";
  
  private final String TITLE   = "JSPED Transmit Setup";
  private final String PROGRAM = "seTransLanser";
  private final String VERSION = "06.02.03.1KMP";
  
  private Color YELLOW   = new Color(250,251,206);
  private Color GREEN    = new Color(102,153,153);
  private Color NOTSURE  = new Color(102,153,153);
  
  private Font FONT12 = new Font("Courier New",Font.BOLD,12);
  private Font FONT14 = new Font("Courier New",Font.BOLD,14);
  
  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
  private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
  private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
  private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
  
  /**
   * True when the master's pk flag is "Y"; the district list is then limited to the user's own
   * district.
   */
  private boolean hasKP = false;
  private secadd thisAdd = null;
  
  /**
   * Selection values copied from the combo boxes by getFromSetup; every query filter and output
   * value reads these fields and not the widgets.
   */
  protected String DISTRICT  = "";
  protected String DATABASE  = "";
  protected String YEAR      = "";
  protected String Permit    = "";
  public    String ASOFDATE  = "";
  
  private java.util.Date mydate;
  
  private Statement stmt;
  
  private PAMSComboBox databaseCmbo = null;
  private PAMSComboBox districtCmbo = null;
  private PAMSComboBox yearCmbo = null;
  
  private JTextField jtxtfldAsOfDate = new JTextField();
  
  private stButton newTButton = new stButton("NEW TRANSMIT","Press NEW TRANSMIT to start building LANSER Transmit File");
  private stButton reTButton = new stButton("RE-TRANSMIT","Press RE-TRANSMIT to recreate the previous transmit files with any new changes");
  private stButton closeButton = new stButton("CLOSE","Press CLOSE to exit transmission setup dialog");
  private stButton printButton = new stButton("PRINT","Press PRINT to print the transmission help directions");

  /**
   * SQL clause " AND sedistrict = ?" once a new transmit has started, otherwise empty;
   * filterParams adds disqueryDistrict only while this is non-empty and only for callers that ask
   * for the district.
   */
  private String disquery = "";
  private String disqueryDistrict = "";
  /**
   * Shared cursor: getStuMastRec, execQuery and the write loops reassign it, and getCharString,
   * getNumString and getDateString read the current row from it, so it must sit on the joined
   * student row while a record is built.
   */
  private ResultSet rs;
  private ResultSet rs2;
  
  private boolean busy = false;
  
  public boolean errorFlag = false;
  
  private Calendar endC;
  private String file;
  
  private java.util.Date firstD;
  private java.util.Date asofD;
  
  /**
   * Set by writeESYPFile when ESYP rows exist; the caller zips the ESYP file only if this is true.
   */
  private File xmitfile;
  private File esypfile;
  private boolean esypB = false;
  
  private PAMSLabel processLabel;
  
  /**
   * State code and school number taken from the newest sysfile row; translateCodes uses state to
   * pick the state manual.
   */
  private String state = "";
  private String schoolnumber;
  
  /**
   * Student ID of the row being processed; the write loops set it and error messages quote it.
   */
  private String sidno = "";
  
  /**
   * SQL clause " AND sedatabase = ? " once a transmit starts, otherwise empty; its bound value is
   * dataDatabase, which filterParams always appends last while the clause is set.
   */
  private String data = "";
  private String dataDatabase = "";
  
  /**
   * Count of non-blank lines in the layout resource and the size of recLayout; the record builders
   * loop over exactly this many elements.
   */
  public int numElements = 0;
  private StateSEElement[] recLayout;
  
  private Connection con;
  private DBConnection dbCon;
  
  DataLink dlink = null;
  
  /**
   * sdf formats output dates as MMddyyyy, and getDateString then shortens the result to six
   * characters.
   */
  public java.text.SimpleDateFormat sdf;
  public java.text.SimpleDateFormat postgsf;
  /**
   * Lookup tables loaded by translateCodes: each row of race, language and relation holds a source
   * code in column 0 and the transmitted code in column 1.
   */
  private String[] releaseCodes;
  private String[][] race;
  private String[][] language;
  private String[][] relation;
  
  private Thread t;
  private Toolkit tk;
  private java.io.PrintStream ps;
  private java.io.PrintStream pserr;
  
  private JProgressBar pbar;
  
  public java.text.SimpleDateFormat pgf = new java.text.SimpleDateFormat("yyyy-MM-dd");
  
  StringBuffer info;
  
  private ResourceManager rm = new ResourceManager();
  miscPreferences Preference;
  java.util.Date Date = new java.util.Date();
  
  String
  	login = "",
  	createWho = "",
	createTime = "",
	createIp = "",
  	changeWho = "",
	changeTime = "",
	changeIp = "";
  
  String origSchoolS = "", saveYrS = "";
  
  /**
   * Runs security, opens the database, builds the UI and shows the dialog; because the dialog is
   * modal, the final setVisible(true) blocks, so the constructor returns only after the dialog
   * closes.
   */
  public seTransLanser(Frame parent, pams.Master m) {
    super(parent,true);
    System.out.println("setup seTransLanser");
    try {
      setTitle(TITLE+"                 "+PROGRAM+" "+VERSION);
      
      // Must run before setScreenDisplay, because getYears parses YEAR and getDistricts reads
      // hasKP and DISTRICT set here.
      checkSecurity(m);
      addmouselisteners();
      
      // The DataLink wraps this connection, and prepare uses con directly, so both query paths
      // share one connection.
      dbCon = new DBConnection();
      con = dbCon.openDB();
      dlink = new DataLink(con);

      getStatement();
      setScreenDisplay();
    } catch (Exception ex) { ex.printStackTrace(); }
  }
  
  /**
   * With pk "Y" the permission type and district come from secadd, and any permission other than
   * "RW" shows a blocking window and returns before YEAR and the preferences are set. Otherwise
   * the user gets "RW" and the default district. A second secadd then supplies the login, district
   * and school that key the preference store.
   */
  private void checkSecurity(pams.Master master) {
  	getSchool gs = new getSchool();
  	
  	if (master.pk.equalsIgnoreCase("Y")) {
  		hasKP = true;
  		
  		thisAdd = new secadd(master, "SpecialEd", TITLE);
  		
    	Permit = thisAdd.passType;
    	DISTRICT = thisAdd.schoolDistrictS;
    	
    	if (!(Permit.equals("RW")) ) {
    	  final JDialog messWindow = new JDialog();
    		
    	  messWindow.setTitle("PERMISSIONS BLOCK");
    	  messWindow.setBounds(150,250,500,50);
    	  // Closing the warning window disposes this dialog as well, so a user without RW cannot
    	  // reach the transmit buttons.
    	  messWindow.addWindowListener(new WindowAdapter() {
    	    public void windowClosing( WindowEvent we ) {
    	      seTransLanser.this.dispose();
    	    }
    	  });
    	  PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
    	  WarningMessage.setForeground(YELLOW);
    		
    	  Container tempCon = messWindow.getContentPane();
    	  
    	  tempCon.setLayout(new GridLayout(1,1));
    	  tempCon.setBackground(NOTSURE);
    	  tempCon.add(WarningMessage);
    		
    	  messWindow.show();
          return;
    	}
  	} else {
  		Permit = "RW";
  		DISTRICT = gs.getDistNum();
  	}
  	
  	YEAR = gs.getCurrYear();
  	
  	secadd thisAdd = new secadd(master, "SpecialEd", TITLE);
  	
  	login = thisAdd.login;
  	String district = thisAdd.schoolDistrictS;
  	String school = thisAdd.schoolNumberS;
  	
  	// Preferences are stored per district, school, login and program name; checkTable is called
  	// before any get or set.
  	Preference = new miscPreferences(district, school, login, "seTransLanser", pams.Master.getConnection());
  	
  	Preference.checkTable();
  }

  public void getStatement() {
    try {
      stmt = dlink.createStatement();
    } catch (SQLException e) { 
      showErrorDlg("Error Creating Statement!\n" + e);
    }
  }
  
  /**
   * Centres a 500x500 dialog, then lays out help text, the four selectors, progress label and bar,
   * last-transmit label and buttons on an 8x7 GraphPaperLayout grid.
   */
  public void setScreenDisplay() {
  	System.out.println("do i get to setScreenDisplay?");
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screen = tk.getScreenSize();
    setSize(500,500);
    // Centring example: on a 1920x1080 screen the top-left corner is ((1920-500)/2, (1080-500)/2)
    // = (710, 290).
    setLocation((screen.width-getWidth())/2,(screen.height-getHeight())/2);
    
    PAMSLabel yearLbl = new PAMSLabel("Year:");
    yearLbl.setPreferredSize(new Dimension(40,15));

    PAMSLabel districtLbl = new PAMSLabel("District:");
    districtLbl.setPreferredSize(new Dimension(72,15));

    PAMSLabel databaseLbl = new PAMSLabel("Database:");
    databaseLbl.setPreferredSize(new Dimension(70,15));

    PAMSLabel asOfDateLbl = new PAMSLabel("As of Date:");
    asOfDateLbl.setPreferredSize(new Dimension(70,15));
    
    // Read once at build time; the label does not refresh after a transmit updates setransmitdate.
    String lastDate = getLastTransmission();
    
    PAMSLabel lastFileLbl = new PAMSLabel("Date of Last Transmit File:  " + lastDate);
    
    yearCmbo = getYears();
    yearCmbo.setPreferredSize(new Dimension(60,20)); 
    yearCmbo.setToolTipText("Records for This Year ONLY");
    
    databaseCmbo = getDatabase();
    databaseCmbo.setPreferredSize(new Dimension(180,20)); 
    databaseCmbo.setToolTipText("Records for This Database ONLY");
    
    districtCmbo = getDistricts();
    districtCmbo.setPreferredSize(new Dimension(75,20));
    districtCmbo.setToolTipText("Records for This District ONLY");
    
    jtxtfldAsOfDate.setText(getCurrentDate());
    jtxtfldAsOfDate.setToolTipText("Records As of this Date ONLY");
    
    JTextArea helpTxtArea = new JTextArea();
    JScrollPane scrollPane = new JScrollPane(helpTxtArea);
    helpTxtArea.setRows(10);
    helpTxtArea.setBackground(YELLOW);
    helpTxtArea.setFont(FONT14);
    helpTxtArea.setWrapStyleWord(false);
    helpTxtArea.setEditable(false);
    // Fills the read-only help area from the manual text under the helpSpedTransmitSetup code, one
    // line per vector element.
    getIntro("helpSpedTransmitSetup",helpTxtArea);

    processLabel = new PAMSLabel("Processing record 0 of 0 records.");
    
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // This 500 is only a placeholder; writeLanFile resets the maximum to the number of rows it
    // will process.
    pbar.setMaximum(500);
    
    JPanel helpPanel = new JPanel(new BorderLayout());
    helpPanel.setBackground(GREEN);
    helpPanel.setBorder(new CompoundBorder(EMPTYBORDER,LOWEREDBORDER));
    helpPanel.add("Center",scrollPane);
    
    JPanel centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque(false);
    centerPanel.setLayout(new GraphPaperLayout(new Dimension(8,7)));
    centerPanel.add(yearLbl,new Rectangle(1,0,2,1));
    centerPanel.add(yearCmbo,new Rectangle(3,0,4,1));
    centerPanel.add(districtLbl,new Rectangle(1,1,2,1));
    centerPanel.add(districtCmbo,new Rectangle(3,1,4,1));
    centerPanel.add(databaseLbl,new Rectangle(1,2,2,1));
    centerPanel.add(databaseCmbo,new Rectangle(3,2,4,1));
    centerPanel.add(asOfDateLbl,new Rectangle(1,3,2,1));
    centerPanel.add(jtxtfldAsOfDate,new Rectangle(3,3,4,1));
    centerPanel.add(processLabel,new Rectangle(1,4,6,1));
    centerPanel.add(pbar,new Rectangle(1,5,6,1));
    centerPanel.add(lastFileLbl,new Rectangle(1,6,6,1));
    
    newTButton.setPreferredSize(new Dimension(110,25));
    reTButton.setPreferredSize(new Dimension(110,25));
    printButton.setPreferredSize(new Dimension(110,25));
    closeButton.setPreferredSize(new Dimension(110,25));
    
    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBackground(YELLOW);
    buttonPanel.setBorder(RAISEDBORDER);
    buttonPanel.add(newTButton);
    buttonPanel.add(reTButton);
    buttonPanel.add(printButton);
    buttonPanel.add(closeButton);
    
    Container cntnr = getContentPane();
    cntnr.setLayout(new BorderLayout());
    cntnr.setBackground(GREEN);
    cntnr.add("North",helpPanel);
    cntnr.add("Center",centerPanel);
    cntnr.add("South",buttonPanel);
    
    // Must follow creation of the three combo boxes, because it selects stored values in each of
    // them.
    loadSetup();
    
    // Listeners are added after loadSetup, so restoring the selections fires no transmit actions.
    newTButton.addActionListener(this);
    reTButton.addActionListener(this);
    closeButton.addActionListener(this);
    printButton.addActionListener(this);
    // Blocks here until the modal dialog is closed.
    setVisible(true);
  }
  
  /**
   * Returns the latest setransmitdate over all specialed rows as text; it returns null when no row
   * has a date and "" when the query fails.
   */
  private String getLastTransmission() {
    String lastDate = "";
    String select = "SELECT max(setransmitdate) FROM specialed";
    try {
      ResultSet dateRS = dlink.executeQuery(select, false);
      if (dateRS.first()) {
        lastDate = dateRS.getString(1);
      }
    } catch (SQLException sqle) {
      System.out.println("SQL Exception get last transmit date: " + sqle);
    }
    System.out.println("last transmission = " + lastDate);
    return lastDate;
  }
  
  /**
   * Marks special-ed records of students whose stu0001 row changed on or after the last transmit
   * date so that they are sent again. Only open records qualify: no program exit date and a
   * primary exception code other than 24 or 99. With no previous transmit date nothing is flagged.
   */
  private void flagStumasterChanges(boolean retransmitB) {
    String lastDate = getLastTransmission();
    System.out.println("Flagging Student Master Changes since = " + lastDate);
    if (lastDate == null) {
      lastDate = "";
    } else lastDate = lastDate.trim();
    // An empty date means no transmit has happened yet, and in that case every record is new, so
    // the change scan is skipped.
    if (!lastDate.equals("")) {
      String select = "SELECT stsidno FROM stu0001 where stchangedate >= ?";
      try {
        java.util.Date nowD = new java.util.Date();
      	// Each changed stu0001 row yields one UPDATE; a student with several changed rows is
      	// updated again with the same result.
      	ResultSet dateRS = runQuery(select, new Object[] {lastDate});
      	String change = "";                      
      	dateRS.beforeFirst();
      	while (dateRS.next()) {
      	  change = dateRS.getString("stsidno");
      	  if (change == null) {
      	    change = "";
      	  } else change = change.trim();
      	  // Re-transmit only promotes untouched records (code 0) to 1. A new transmit also
      	  // re-promotes records already at 1, or at 2 and sent, which clears their sent flag so
      	  // they are written again.
      	  if (retransmitB) {
      	    String update = "UPDATE specialed set setransactcode = '1', sesent = '', sesenttime = '" + nowD + "' " +
      	    	"WHERE setransactcode = '0' and sesidno = ? " + 
      	    	"AND (seprogexitdate is null AND (seprimexceptcode != '24' " +
      	    	" AND seprimexceptcode != '99'))";
      	    runUpdate(update, new Object[] {change});
      	  } else {
      	    String update = 
      	    	"UPDATE specialed set setransactcode = '1', sesent = '', sesenttime = '" + nowD + "' " +
      	    	"WHERE ((setransactcode = '2' and sesent = 'Y')" + 
      	    	" OR (setransactcode = '1' OR setransactcode = '0')) " +
      	    	"and sesidno = ? " + 
      	    	"AND (seprogexitdate is null AND (seprimexceptcode != '24' " +
      	    	" AND seprimexceptcode != '99'))";
      	    runUpdate(update, new Object[] {change});
      	  }
      	}                         
      } catch (SQLException sqle) {
        System.out.println("SQL Exception get last transmit date: " + sqle);
      }
    }
  }
  
  /**
   * Formats today's date as MM/dd/yyyy for the as-of field; the three seconds added can move the
   * date forward only when this runs within three seconds of midnight.
   */
  public String getCurrentDate() {
    GregorianCalendar realDate = new GregorianCalendar();
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = "";
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Loads help text lines for a manual code into the text area and scrolls back to the top; the
   * text is also kept in the info field.
   */
  private void getIntro(String code,JTextArea infoTxtArea) {
    info = new StringBuffer("");
    manualReader mReader = new manualReader();
    Vector vec = mReader.getVector(code,1);
    Enumeration enumE = vec.elements();
    while(enumE.hasMoreElements()) {
      info.append(enumE.nextElement().toString()+"\n");
    }
    infoTxtArea.setText(info.toString());
    infoTxtArea.setCaretPosition(0);
  }
  
  /**
   * Without the pk flag, lists every distinct non-null sponsor district in sorted order; with it,
   * offers only DISTRICT. An empty sponsor table makes getString throw on the empty cursor, the
   * catch logs it, and the box comes back empty.
   */
  private PAMSComboBox getDistricts() {
  	Vector districtVector = new Vector(1,1);
    String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
    try {
      ResultSet districtsRS = dlink.executeQuery(selectDistricts,false);
      districtsRS.first();
      String dist = "";
    if (!hasKP) {
      do {
        boolean skip = false;
        // A null district makes trim throw NullPointerException, and the code uses that to leave
        // the null row out of the list.
        try {
          dist = districtsRS.getString("spdistrict").trim();
        } catch(NullPointerException e) {
          skip = true;
        }
        if (!skip) {
          districtVector.addElement(dist);
        }
      } while (districtsRS.next());
    } else {
    	districtVector.addElement(DISTRICT);
    }
      districtsRS.close();
    } catch (SQLException sqle) { System.out.println("SQLException: " + sqle.getMessage()); }
    return new PAMSComboBox(districtVector);
  }
  
  /**
   * Lists each distinct sedatabase value with null shown as ""; the order is whatever the DISTINCT
   * query returns, because the SQL has no ORDER BY.
   */
  private PAMSComboBox getDatabase() {
    PAMSComboBox tempBox = new PAMSComboBox();
    String selectDatabase = "SELECT DISTINCT sedatabase FROM specialed";
    try {
      ResultSet databaseRS = dlink.executeQuery(selectDatabase,false);
      databaseRS.first();
      do {
        String databaseName = (databaseRS.getString("sedatabase")!=null?databaseRS.getString("sedatabase").trim():"");
        tempBox.addItem(databaseName);
      } while (databaseRS.next());
    } catch (SQLException sqle) { System.out.println("SQLException: " +sqle); }
    return tempBox;
  }
  
  /**
   * Builds school-year codes of the form "yyYY" such as "2324", starting twelve years before YEAR.
   * Fifteen codes are generated and wrap through 99 to 00. The list is then copied newest first,
   * stopping before index 0, so the oldest code is left out. Example with YEAR "0506": 5 < 12
   * gives 105, minus 12 gives 93, so the codes are "9394", "9495", ..., "9900", "0001", ...,
   * "0708", and the box shows "0708" down to "9495".
   */
  private PAMSComboBox getYears() {
    PAMSComboBox tempBox = new PAMSComboBox();
    // Requires YEAR to start with two digits; an empty YEAR, as happens after the permission
    // block, makes parseInt throw.
    int lastyr = Integer.parseInt(YEAR.substring(0,2));
    if (lastyr < 12) lastyr = lastyr + 100;
    lastyr = lastyr - 12;
    for (int i = 0; i < 15; i++) {
      if (lastyr >= 100) lastyr = lastyr - 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen0 = stuyear.length();
      for (int j = yearLen0; j < 2; j++) {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if (nextyr >= 100) nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);
      int yearLen1 = stunyear.length();
      for (int j = yearLen1; j < 2; j++) {
        stunyear = "0" + stunyear;
      }
      
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }

    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num--;
    for (int i = num; i > 0; i--) {
    	tempBox.setSelectedIndex(i);
    	tempBox2.addItem(tempBox.getSelectedItem());
    }
    
    // YEAR is selected by default, and the box is editable so a year outside the list can be typed
    // in.
    tempBox2.setSelectedItem(YEAR);
    
    tempBox2.setEditable(true);
    
    return tempBox2;
  }

  /**
   * Saves the three selector values; call it after getFromSetup so the fields hold the current
   * choices. textFile is not used.
   */
  public void saveSetup() {
  	System.out.println("do i get to saveSetup?");
    String textFile = "txt/seTransLanser.txt";
    
	try {
		Preference.setPreference("Year", YEAR);
		Preference.setPreference("District", DISTRICT);
		Preference.setPreference("DataBase", DATABASE);
	} catch (Exception ioe) { 
	  System.out.println("Exception: " + ioe);
	  showWarningDlg("Unable to save setup, "+PROGRAM+" in sped"); 
	}
  } 
  
  /**
   * Restores Year, District and DataBase from the preferences. line starts as "", so each ternary
   * always calls getPreference. Any exception stops the remaining selections, and those boxes keep
   * their defaults.
   */
  public void loadSetup() {
  	System.out.println("do i get to loadSetup?");
    String line;
    
    String textFile = "txt/seTransLanser.txt";
    try {
      line = "";  	
		
      line = (line != null) ? Preference.getPreference("Year").trim() : "";
      yearCmbo.setSelectedItem(line);
        
      line = (line != null) ? Preference.getPreference("District").trim() : "";
      districtCmbo.setSelectedItem(line);
        
      line = (line != null) ? Preference.getPreference("DataBase").trim() : "";
      databaseCmbo.setSelectedItem(line);
    } catch (Exception ioe) { 
    	System.out.println(" problem with loading the preferences, they may not have been set");
    	System.out.println("IOException: " + ioe);
    }
  }
  
  /**
   * Asks for the transmit file name and returns its full path. Cancelling, or giving a blank name,
   * returns the relative default lanDat.txt.
   */
  private String fileChooser() {
    String fname = "";
    int choice = -1;
    File xmitfile = new File("lanDat.txt");
    JFileChooser fc = new JFileChooser();
    int savechoice = fc.showSaveDialog(this);
    if (savechoice == JFileChooser.APPROVE_OPTION) {
      fname = fc.getSelectedFile().getName();
      if (fname != null) {
        fname = fname.trim();
        if (fname.length() > 0) xmitfile = fc.getSelectedFile();
      }
    }
    return xmitfile.toString();
  }
  
  /**
   * For sent records with transact code 1 or 2 that carry a revised state ID, moves that ID into
   * sestateidnum, clears the revised ID, and re-flags the record as 1 and unsent. The new-transmit
   * flow calls this before clearTransactionFlags, which would otherwise reset those codes to 0
   * first.
   */
  private void updateSSNfromRevised() {
  	try {
  	  String getChangedIDs =
  	  	"Select sesidno, serevstateidnum from specialed " +
  	  	"WHERE (setransactcode = 1 or setransactcode = 2) and " +
  	  	"serevstateidnum is not null and sesent = 'Y' " + 
  	  	data;
  	  // filterParams adds the database value only when data is non-empty, which keeps the bound
  	  // values matching the clause appended above.
  	  rs = runQuery(getChangedIDs, filterParams(new Object[0], false));
  	  while (rs.next()) {
  	  	String revID = rs.getString("serevstateidnum");
  	  	int lenrevID;
  	  	revID = revID.trim();
  	  	lenrevID = revID.length();
  	  	if (lenrevID > 0) {
  	  		String sidno = rs.getString("sesidno"); 
  	  		String updateID =
  	  			"UPDATE specialed SET sestateidnum = ?, " +
  	  			"serevstateidnum = null, setransactcode = '1', sesent = '' " +
  	  			"WHERE sesidno = ? "+
  	  			data;
  	  		// Parameter order follows the placeholders: revised ID, student ID, then the database
  	  		// value for data.
  	  		runUpdate(updateID, filterParams(new Object[] {revID, sidno}, false));
  	  	}
  	  }
  	} catch(SQLException e) {
  			SQLException ex = e;
  			
  			String message;
  			
  			while (ex != null) {
  				message = "SQL Exception update ssn from revised: " + ex.getMessage();
  				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  				ex = ex.getNextException();
  			}
  	} catch(Exception e) {
  		String message = "Exception update ssn from revised: " + e.getMessage();
  		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  	}
  }
 
  /**
   * Resets every sent record that carried code 1 or 2, or code2 8, back to 0 and null sent, ready
   * for new changes. It must run after delete, which looks up code2 8 and code 7 rows before they
   * are cleared.
   */
  private void clearTransactionFlags() {
  	
  	try {
  		String updateTrans =
  		  "UPDATE specialed SET setransactcode = 0, setransactcode2 = 0, sesent = null " +
  		  "WHERE (setransactcode = 1 OR setransactcode = 2 OR setransactcode2 = 8) " +
  		  "and sesent = 'Y' "+ 
  		  disquery +
  		  data;
  		// true also binds disqueryDistrict when disquery is set, matching the order of disquery
  		// before data in the SQL.
  		runUpdate(updateTrans, filterParams(new Object[0], true));
  		System.out.println(updateTrans);
  	
  	} catch(SQLException e) {
  			SQLException ex = e;
  			
  			String message;
  			
  			while (ex != null) {
  				message = "SQL Exception clear transaction flags: " + ex.getMessage();
  				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  				ex = ex.getNextException();
  			}
  		}
  	
  }
  
  /**
   * First clears the ESYP columns of sent records with code2 8, then deletes every sent record
   * with code 7 for that student, both limited by the current filters.
   */
  private void delete() {
  	
  		try {
  		String delESYP =
  			"Select sesidno, serefernum from specialed " +
  			" WHERE setransactcode2 = 8 and sesent = 'Y' " + 
  			data;
  		rs = runQuery(delESYP, filterParams(new Object[0], false));
  		while (rs.next()) {
  			String stuID = rs.getString("sesidno");
  			if (stuID != null) stuID = stuID.trim();
  			int refnum = rs.getInt("serefernum");
  			
  			deleteESYP(stuID, refnum);
  		}
  	} catch(SQLException e) {
  			SQLException ex = e;
  			
  			String message;
  			
  			while (ex != null) {
  				message = "SQL Exception delete ESYP: " + ex.getMessage();
  				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  				ex = ex.getNextException();
  			}
  		}
  	
  		// Each code 7 hit deletes all of that student's specialed rows that match the same
  		// filters, not only the row found.
  		try {
  			String deleteLst = 
  				"Select sesidno from specialed " +
  				"WHERE setransactcode = 7 and sesent = 'Y' " + 
  				disquery + data;
  			rs = runQuery(deleteLst, filterParams(new Object[0], true));
  			while (rs.next()) {
  			  String stuID = rs.getString("sesidno");
  			  if (stuID != null) stuID = stuID.trim();
  			  String deleteStu = 
  				  "DELETE from specialed WHERE sesidno = ? " + disquery + data;
  			  runUpdate(deleteStu, filterParams(new Object[] {stuID}, true));
  			}
  	} catch(SQLException e) {
  			SQLException ex = e;
  			
  			String message;
  			
  			while (ex != null) {
  				message = "SQL Exception delete student record: " + ex.getMessage();
  				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  				ex = ex.getNextException();
  			}
  	}
  }
  
  /**
   * Selects one student record by ID and reference number, then sets to null each column whose
   * name starts with "seesyp" and holds a value. The reference number is concatenated into the
   * SQL, while the student ID and database are bound.
   */
  private void deleteESYP(String stuID, int refnum) {
	String query =
		"SELECT * FROM specialed WHERE sesidno = ?" + 
		" AND serefernum = " + refnum +
		data;
	String columnName;
	String firstPart;
	
	  try {	
		rs2 = runQuery(query, filterParams(new Object[] {stuID}, false));
		if (rs2 == null) return;
		
		rs2.first();
		
		int numberOfCols = rs2.getMetaData().getColumnCount();
	
		for (int i = 1; i <= numberOfCols; i++) {
				
			columnName = rs2.getMetaData().getColumnName(i);
			// Assumes every column name has at least six characters; a shorter name would make
			// substring throw StringIndexOutOfBoundsException, which the SQLException handler does
			// not catch.
			firstPart = columnName.substring(0,6);
			
			if (firstPart.equals("seesyp")) {
				String value = rs2.getString(i);
				if (value != null) {
					String update = 
						"UPDATE specialed SET " + columnName + " = null " +
						"WHERE sesidno = ? AND serefernum = " +
						refnum + data;
					rs2.close();
					runUpdate(update, filterParams(new Object[] {stuID}, false));
				}
			}
		}
	  } catch(SQLException e) {
		SQLException ex = e;
		
		String message;
	  	
		while (ex != null){
			message = "SQL Exception delete: " + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			ex = ex.getNextException();
		}
	  }
	
  }
  
  public void mouseEntered(MouseEvent event) {}
  public void mouseExited(MouseEvent event) {}
  public void mouseReleased(MouseEvent event) {}
  public void mousePressed(MouseEvent event) {}
  public void mouseDragged(MouseEvent event) {}

  /**
   * A double-click on the as-of field opens the date picker; single clicks do nothing.
   */
  public void mouseClicked(MouseEvent event) {

    int clicks = event.getClickCount();

    if (clicks > 1) {
      if (event.getSource() == jtxtfldAsOfDate) showDate(jtxtfldAsOfDate);
    }
  }
  
  private void addmouselisteners() {
    jtxtfldAsOfDate.addMouseListener(this);
  }
  
  /**
   * Both transmit branches run the whole job on the event thread and share one step sequence. They
   * differ in the change-flagging mode, in whether revised IDs, deletions and flag clearing run,
   * in the district filter, and in the resource path of the layouts.
   */
  public void actionPerformed(ActionEvent e) {
  	
    Object obj = e.getSource();
    
    if (obj.equals(newTButton)) {
    	// Runs before getFromSetup, so it works from the last transmit date, not from the newly
    	// selected filters.
    	flagStumasterChanges(false);
      System.out.println("new action performed");
      // Must precede saveSetup and every query, because they read YEAR, DISTRICT, DATABASE and
      // ASOFDATE from fields and not from the widgets.
      getFromSetup();
      saveSetup();
      // The local xmitfile shadows the field; new File never returns null, so the null checks
      // below never replace the chosen path.
      String fileS = fileChooser();
      File xmitfile = new File(fileS);
      
      // Repaints at once because the work that follows holds the event thread and would otherwise
      // leave the dialog unpainted.
      paint(getGraphics());
      
      // These three run before disquery and data are assigned below. They use the filters left by
      // an earlier press, and on the first press both clauses are empty, so they touch every
      // district and database.
      updateSSNfromRevised();
      delete();
      clearTransactionFlags();
      
      // From here on, filtered statements append these clauses, and filterParams binds DISTRICT
      // and DATABASE in that order.
      disquery = " AND sedistrict = ?";
      disqueryDistrict = DISTRICT;
      data = " AND sedatabase = ? ";
      dataDatabase = DATABASE;
      // Sets state and schoolnumber, which translateCodes needs to choose the state manual.
      getStateManual();
      System.out.println("finished getStateManual()");
      // Creates the date formats before any record is built; getDateString uses sdf.
      sdf = new java.text.SimpleDateFormat("MMddyyyy");
      postgsf = new java.text.SimpleDateFormat("yyyyMMdd");
      
      try {
        // Error log for this run, written by the sync, write and zip steps and closed at the end
        // of the branch.
        java.io.FileOutputStream fos = new java.io.FileOutputStream("lanrpterr.txt");
        pserr = new java.io.PrintStream(fos);
      } catch (Exception exc) {pserr.println("Exception occurred : " + exc); }
      System.out.println("finished try");
      translateCodes();
      System.out.println("finished translateCodes()");
      // A path with a leading slash is resolved from the classpath root, while the RE-TRANSMIT
      // branch's relative path is resolved against ResourceManager's package.
      readDataElementTable("/text/lanSource.txt");

      // These sync steps change specialed before writeLanFile selects the rows, so their flag
      // changes reach this file.
      checkDistrict();
      checkBirthdays();
      checkSSN();
      
      if (xmitfile == null) xmitfile = new File("lanDat.txt");
      esypfile = new File("ESYPDat.txt");
      // The main layout must be loaded before writeLanFile; the ESYP layout is then read into the
      // same recLayout, replacing it, before writeESYPFile.
      writeLanFile(xmitfile);
      makeZipFile(xmitfile);
      readDataElementTable("/text/ESYPSource.txt");
      writeESYPFile("ESYPDat.txt"); 
      // The ESYP file is zipped only when writeESYPFile found rows, because esypB is set there.
      if (esypB) makeZipFile(esypfile);
      pserr.close();
      JOptionPane.showMessageDialog(this,xmitfile + " Created Successfully","Congratulations",JOptionPane.INFORMATION_MESSAGE);
      
    } else if (obj.equals(reTButton)) {
    		
    	// Re-transmit flags only code 0 records and skips updateSSNfromRevised, delete and
    	// clearTransactionFlags, so records already flagged or sent keep their codes. disquery is
    	// not set in this branch, so district filtering comes from the explicit sedistrict
    	// parameters in the writers.
    	flagStumasterChanges(true);
      System.out.println("retransmit action performed");
      getFromSetup();
      saveSetup();
   
      String fileS = fileChooser();
    	File xmitfile = new File(fileS);
        if (xmitfile == null) xmitfile = new File("lanDat.txt");
      
      paint(getGraphics());
      
      data = " AND sedatabase = ? ";
      dataDatabase = DATABASE;
      getStateManual();
      System.out.println("finished getStateManual()");
      
      sdf = new java.text.SimpleDateFormat("MMddyyyy");
      postgsf = new java.text.SimpleDateFormat("yyyyMMdd");
      
      try {
        java.io.FileOutputStream fos = new java.io.FileOutputStream("lanrpterr.txt");
        pserr = new java.io.PrintStream(fos);
      } catch (Exception exc) {pserr.println("Exception occurred : " + exc); }
      System.out.println("finished try");
      translateCodes();
      System.out.println("finished translateCodes()");
      // Relative resource path, resolved against ResourceManager's package rather than the
      // classpath root used by NEW TRANSMIT.
      readDataElementTable("spedtxt/lanSource.txt");

      checkDistrict();
      checkBirthdays();
      checkSSN();
      
      if (xmitfile == null) xmitfile = new File("lanDat.txt");
      esypfile = new File("ESYPDat.txt");
      writeLanFile(xmitfile);
      makeZipFile(xmitfile);
      readDataElementTable("spedtxt/ESYPSource.txt");
      writeESYPFile("ESYPDat.txt"); 
      if (esypB) makeZipFile(esypfile);
      pserr.close();
      JOptionPane.showMessageDialog(this,xmitfile + " Created Successfully","Congratulations",JOptionPane.INFORMATION_MESSAGE);
      
    } else if (obj.equals(printButton)) { 
      System.out.println("print action performed");
      // The help screen is built for the transmit-setup code and then hidden straight away.
      ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpSpedTransmitSetup");
      appHelp.setVisible(false);
    } else if (obj.equals(closeButton)) {
      System.out.println("close action performed");
      // Clears modality before disposing so the blocked setVisible call in setScreenDisplay
      // returns.
      setModal(false);
      dispose();
    }
  }
  
  /**
   * Passes the field's current text to the GetADate picker, formats the chosen date with
   * FormatDate, and then with MiscFunctions.makeDate, and writes the result back. A failure in
   * either helper shows an error and carries an empty string forward.
   */
  public void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();
    if (curDateStr != null) curDateStr = curDateStr.trim();
    String newDateStr = "";
    try {
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    } catch (Exception e) {
      String message = "Could not find class GetADate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    if (newDateStr == null) newDateStr = "";
    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    } catch (Exception e) {
      String message = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    String finDateStr = pams.misc.MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }
  
  /**
   * Copies the four selections, trimmed, into fields; a null selection in any combo box throws
   * NullPointerException.
   */
  public void getFromSetup() {
    YEAR    = yearCmbo.getSelectedItem().toString().trim();
    DATABASE   = databaseCmbo.getSelectedItem().toString().trim();
    DISTRICT   = districtCmbo.getSelectedItem().toString().trim();
    ASOFDATE = jtxtfldAsOfDate.getText().toString().trim();
    System.out.println(YEAR + ", " + DATABASE +", " +DISTRICT + ", " + ASOFDATE);
  }
  
  // + The "showErrorDlg" function will take a string in as an argument and
  //   print an "Error" dialog with this string.
  
  public void showErrorDlg(String msg) {
    JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
  }
  
  // + The "showWarningDlg" function will take a string in as an argument and
  //   print a "Warning" dialog with this string.
  
  public void showWarningDlg(String msg) {
    JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
  }
  
  /**
   * Reads school number and state from the newest sysfile row (highest recnum). errorFlag marks
   * failure, and state then stays at its previous value.
   */
  public void getStateManual() {
    String yearquery = "SELECT syschool, systate FROM sysfile ORDER BY sysfile.recnum DESC";
    try {
      execQuery(yearquery);
      if(rs == null) {
        String message = "Could not open java table 'sysfile' to get current school year.\nExit program and update field 'syyear' to current year i.e. 9900";
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        errorFlag = true;
        return;
      }
      rs.first();
      schoolnumber = rs.getString("syschool");
      if (schoolnumber != null) schoolnumber = schoolnumber.trim();
      state = rs.getString("systate");
      if (state != null) state = state.trim();
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message = "SQL Exception: " + ex.getMessage();
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        errorFlag = true;
      }
    }
  }
  
  /**
   * Runs unparameterised SQL through the DataLink and stores the cursor in the shared rs; on error
   * rs keeps its previous value and errorFlag is set.
   */
  private void execQuery(String query) {
    String message;
    try {
      rs = dlink.executeQuery(query,false);
     System.out.println(query);
    } catch(SQLException e) {
    	for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
    		message = "SQL Exception: " + ex.getMessage();
    		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    		errorFlag = true;
    	}
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Looks up the state's manual name in the stateID table of Manual.txt, keeping Manual.txt when
   * no entry matches, and the last match wins. It then loads the race, language and relation
   * translation tables and the release codes from that manual. The new String arrays made before
   * each getArray call are replaced by the returned arrays.
   */
  private void translateCodes() {
    String masterfile = "Manual.txt";
    
    String stateMan = "Manual.txt";
    Translate transLoad = new Translate(masterfile);
    int size = transLoad.getTableSize("stateID");
    String[][] manuals = new String[size][2];
    manuals = transLoad.getArray("stateID");
    for (int i = 0; i < size; i++) {
      String str = manuals[i][0];
      if (str != null) str = str.trim();
      if (str.equals(state)) {
        stateMan = manuals[i][1];
        stateMan = stateMan.trim();
      }
    }
    transLoad = new Translate(masterfile,stateMan);
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");
    language = new String[transLoad.getTableSize("TransLang")][2];
    language = transLoad.getArray("TransLang");
  
    relation = new String[transLoad.getTableSize("TransRelation")][2];
    relation = transLoad.getArray("TransRelation");

    seFrameLoader boxLoader = new seFrameLoader(masterfile,stateMan);
	int listlen = transLoad.getTableSize("Release_Leave_Codes");
    releaseCodes = new String[listlen];
    releaseCodes = boxLoader.loadArray("Release_Leave_Codes",listlen);
  }
  
  /**
   * Linear search for the first row whose column 0 equals value exactly, returning column 1 or ""
   * when none matches. Callers pass fixed-width padded values, so keys must match at that width.
   */
  private String transValue(String[][] arrayName, String value) {
    int len = arrayName.length;
    for (int i = 0; i < len; i++ ) {
  	  if(arrayName[i][0].equals(value)) return arrayName[i][1];
  	}
    return "";
  }
  
  /**
   * Reads the layout resource twice: the first pass counts non-blank lines to size recLayout, and
   * the second parses each line. A line such as "FIELD c 20 stlname" gives state name FIELD, type
   * c, length 20 and column stlname; the column is optional and defaults to "". A missing
   * resource, missing tokens or a non-numeric length shows an error and sets errorFlag.
   */
  private void readDataElementTable(String sourceFile) {
    java.io.BufferedReader br = null;
    StringTokenizer strT = null;
    try {
	  InputStream infile =  rm.getClass().getResourceAsStream(sourceFile);
	  br = new java.io.BufferedReader(new java.io.InputStreamReader(infile));
    } catch (java.lang.Exception e) {
      String message = "Error Reading File: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag = true;
    }
	// count lines for numElements
	boolean eof = false;
	int i = 0;
	try {
      // A line of only whitespace trims to "" and is not counted; the second pass skips it too
      // because it has no tokens, so the two passes agree.
      while (!eof){ 
        String line = br.readLine();
		if (line == null) eof = true;
        else {
          line = line.trim();
          if (!line.equals("")) i++;
        }
      }
      numElements = i;
      
      // create array
      recLayout = new StateSEElement[numElements];
      
      // open file and read
      InputStream infile =  rm.getClass().getResourceAsStream(sourceFile);
      br = new java.io.BufferedReader(new java.io.InputStreamReader(infile));
      eof = false;
      i = 0;
      while (eof == false){   
      	String line;	 
        String stateN;
  	    String dataT;
  	    String slen;
  	    int len = 0;
  	    String pamsN = "";
  	
	    line = br.readLine();
        if (line == null) eof = true;
        else {
	      strT = new StringTokenizer(line);
	      if (strT.hasMoreTokens()) {
	    	stateN = strT.nextToken();
	    	dataT = strT.nextToken();
	    	slen = strT.nextToken();
	    	if (slen != null) {
  	           slen = slen.trim();
  	           len = Integer.parseInt(slen);
  	        }
	    	if (strT.hasMoreTokens()) pamsN = strT.nextToken();
	    	recLayout[i] = new StateSEElement(stateN,dataT,len,pamsN);
	    	i++;
	      }
        }
      }
    } catch (java.lang.Exception e) {
      String message = "Error Reading File: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag = true;
    }
  }
  
  /**
   * Formats a date column of the current rs row as MMddyy. sdf gives "09052023" for 2023-09-05,
   * and characters 0–3 plus 6–7 give "090523". A null date gives six spaces.
   */
  private String getDateString(String field) {
    String stdate = "";
    try {
      java.sql.Date date = rs.getDate(field);
      
      // using sdf format from postgres date field
      
      if (date != null) stdate = sdf.format(date);
      else stdate = "      ";
      if (stdate.length() == 8) {
        String temp = stdate.substring(0,4);
        temp = temp + stdate.substring(6,8);
        stdate = temp;
      }
    } catch(SQLException e) {
      String message = "SQLException occurred: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag =true;
    }
    return stdate;
  }

  /**
   * Loads the first day of school for YEAR from type-10 calendar rows whose school matches one of
   * the listed patterns, taking the lowest recnum. If no row matches, firstD and firstS keep their
   * previous values, which getStuMastRec substitutes for missing entry dates.
   */
  private void getFirstDayofSchool() {
    String calquery = "Select clstart from calendar where cltype like '10' and clyear like ? and " +
                      "(clschool like '700%' or clschool = '' or clschool is null or " +
                      "(clschool like '001%' and cldistrict like '304%')) order by recnum";
    System.out.println("firstdayquery " + calquery);
    try {
      ResultSet rs = runQuery(calquery, new Object[] {YEAR});
      if(rs.first() == false) {
        String message = "Could not find school start date for year " +  YEAR + " where calendar type is 10 where school = 700 \n" +
                   ". Quit application and notify database administrator.";
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }						
      firstD = rs.getDate("clstart");
      firstS = rs.getString("clstart");
      if (firstD == null) return;
    } catch (SQLException e) {
      String message = "Could not open table 'calendar' to get school calendar.\n" +
                       "Quit application and notify database administrator.";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }
  }

  /**
   * Chooses the stu0001 record for a student, returning its recnum or 0 when none exists.
   * Current-year rows are preferred. Without any, the last row by year, entry date and leave date
   * outside '9%' years is used and reported. With current-year rows, it walks forward from the
   * first row and keeps the latest enrolment that began before the as-of date.
   */
  private int getStuMastRec(String sidno) {
    if (sidno != null) sidno = sidno.trim();
	String query = "Select recnum, stedate, stldate from stu0001 where stsidno = ?" +
                   " and stold != 'Y' AND styear = ? order by stldate";
	String errMessage = "";
	int recnum = 0;
	boolean no0304B = false;
	String no0304schS = "";
	String no0304yearS = "";
	java.util.Date edate; 
	java.util.Date nextedate; 
	String edateS = "";
	String nextedateS = "";
	java.sql.Date ldate;
	java.sql.Date nextldate;
	String ldateS = "";
	String nextldateS = "";
	int firstrecnum;
	int nextrecnum;
	int rows;
	
	try {
      // This query and the ones below replace the shared rs, so callers must re-query before
      // reading their own row data from rs.
      rs = runQuery(query, new Object[] {sidno, YEAR});
      rs.last();
      rows = rs.getRow();
      // rs.last() on an empty result leaves getRow at 0, which is how an empty result is detected.
      if (rows == 0) {
        query = "Select recnum, stedate, stldate from stu0001 WHERE styear not like '9%' and stsidno = ?" +
                " and stold != 'Y' order by styear, stedate, stldate ";
        rs = runQuery(query, new Object[] {sidno});
        rs.last();
        int rowsAgain = rs.getRow();
        if (rowsAgain == 0) {
          return recnum;
        } else no0304B = true;
      }
      recnum = rs.getInt("recnum");
      // Parses ASOFDATE with the lenient Date(String) constructor. Text it cannot parse throws
      // IllegalArgumentException, which the SQLException handler does not catch, so it reaches the
      // caller's handler.
      mydate = new java.util.Date(ASOFDATE);
      // In the fallback case no0304B skips the walk, so the record returned is the last one in the
      // fallback order.
      if (mydate != null && no0304B==false) {
        rs.first();
        edate = rs.getDate("stedate");  //first record
        recnum = rs.getInt("recnum");
        firstrecnum = rs.getInt("recnum");
        edateS = rs.getString("stedate");
        nextedateS = "";
        ldate = rs.getDate("stldate");
        ldateS = rs.getString("stldate");
        nextldateS = "";
        // Each step compares the kept row with the next row. A later entry date that is still
        // before the as-of date is taken. A later one on or after the as-of date, or an earlier
        // one, stops the walk by jumping to the last row. Equal entry dates are decided by leave
        // dates in the same way. Example: entries 08/20 and 01/10 with as-of 12/01 keep 08/20,
        // because 01/10 is after it but not before 12/01.
        while (rs.next()) {
          // a missing entry date counts as the first day of school
          if (edate == null) {
            edate = firstD;
            edateS = firstS;
          }
          nextedate = rs.getDate("stedate");
          nextedateS = rs.getString("stedate");
          nextldate = rs.getDate("stldate");
          nextldateS = rs.getString("stldate");
          nextrecnum = rs.getInt("recnum");
          if (nextedate == null) {
            nextedate = firstD;
            nextedateS = firstS;
          }
          if (nextedate.after(edate)) {
          	if (nextedate.before(mydate)) {
          	  edate = nextedate;
          	  edateS = nextedateS; 
          	  ldate = nextldate;
          	  ldateS = nextldateS;
          	  firstrecnum = nextrecnum;
          	  recnum = firstrecnum;
          	} else {
          	  recnum = firstrecnum;
          	  rs.last();
          	}
          } else if (nextedate.before(edate)) {
        	recnum = firstrecnum;
        	rs.last();
          } else if (nextedateS.equals(edateS)) {
        	if (ldate != null) {
        	  if (nextldate != null) {
        	  	if (nextldate.before(ldate)) {
        		  recnum = firstrecnum;
        		  rs.last();
        	  	} else if (nextldate.after(ldate)) {
        		  if (nextldate.before(mydate)) {
        		    edate = nextedate;
        		    edateS = nextedateS; 
        		    ldate = nextldate;
        		    ldateS = nextldateS;
        		    firstrecnum = nextrecnum;
        		    recnum = firstrecnum;
        		  } else {
            		recnum = firstrecnum;
              		rs.last();
            	  }
        		}
        	  } else { 
        	    edate = nextedate;
        	    edateS = nextedateS; 
        	    ldate = nextldate;
        	    ldateS = nextldateS;
        	    firstrecnum = nextrecnum;
        	    recnum = firstrecnum;
        	  }
        	} else {
        	  recnum = firstrecnum;
              rs.last();
        	}
          } else {
     	    recnum = firstrecnum;
        	rs.last();
          }
        }
      }
      // Looks up the year and school of the fallback record so the report can say where the
      // demographic data came from.
      if (no0304B) {
        String errorQuery = "Select styear, stschool from stu0001 where recnum = " + recnum;
        rs = dlink.executeQuery(errorQuery, false);
        rs.last();
        no0304yearS = rs.getString("styear");
        if (no0304yearS == null) no0304yearS = "";
        else no0304yearS = no0304yearS.trim();
        no0304schS = rs.getString("stschool");
        if (no0304schS == null) no0304schS = "";
        else no0304schS = no0304schS.trim();
        errMessage = " has no " + YEAR + " student master record but will " +
                     "be included in this transmit file with demographic " + 
                     "information from year " + no0304yearS + " and school " +
                     no0304schS + ".";
        stuMastErr(sidno, errMessage);
      }
    } catch (SQLException e) {
	  String message = "SQL Exception: " + e + " for sidno= " + sidno;
	  pserr.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
	return recnum;
  }
  
  /**
   * Returns the recnum of the last stu0001 row, ordered by year, entry date and leave date, whose
   * entry date is on or before the ESYP start date or is null, skipping years matching '9%'. With
   * no such row, reading from the empty cursor throws, an error is shown, and 0 is returned.
   * servStartD is not used.
   */
  private int getStuMastESYPRec(String sidno, String servStartS, java.util.Date servStartD) {
    if (sidno != null) sidno = sidno.trim();
    
    String query = "Select recnum, stedate, stldate from stu0001 WHERE " +
                "styear not like '9%' and stsidno = ?" +
                " and (stedate <= ? or stedate is null) order by styear, stedate, stldate ";
		int recnum = 0;
	
	try {
      rs = runQuery(query, new Object[] {sidno, servStartS});
      rs.last();
      recnum = rs.getInt("recnum");
    } catch (SQLException e) {
	  String message = "SQL Exception: " + e + " for sidno= " + sidno;
	  pserr.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
	return recnum;
  }
  /**
   * For current-year, still-enrolled students whose special-ed district differs from the student
   * master, copies the master district into each such record. Rows are sorted by student and
   * descending reference number, so only the first row of each student, the highest reference
   * number, is also flagged 1/1, and only when its code was 0.
   */
  private void checkDistrict() {
    String query = "Select stdistrict, sedistrict, setransactcode, setransactcode2, serefernum, specialed.recnum, sesidno from " +
                   "specialed, stu0001 where sesidno=stsidno AND stold != 'Y' AND stldate is null AND " +
                   "styear = ? AND sedistrict != stdistrict " + data + "order by sesidno, serefernum desc";
    try {
      rs = runQuery(query, filterParams(new Object[] {YEAR}, false));
      rs.last();
      int rows = rs.getRow();
      rs.beforeFirst();
      String update;
      String pamsDist;
      String spedDist;
      int transact;
      int refnum;
      int recnum;
      String oldsidno = "";
      Object[] updateParams;
       while (rs.next()) {
        update = "";
        updateParams = new Object[0];
        pamsDist = rs.getString("stdistrict");
        spedDist = rs.getString("sedistrict");
        transact = rs.getInt("setransactcode");
        recnum = rs.getInt("recnum");
        refnum = rs.getInt("serefernum");
        sidno = rs.getString("sesidno");
        if (spedDist != null) {
          spedDist = spedDist.trim();
          if (pamsDist != null) {
            pamsDist = pamsDist.trim();
            if (!pamsDist.equals(spedDist)) {
              updateParams = filterParams(new Object[] {pamsDist}, false);
              // oldsidno holds the previous row's student, so !sidno.equals(oldsidno) is true only
              // on the first row of each student group.
              if (transact == 0 && !sidno.equals(oldsidno)) {
            	update = "UPDATE specialed SET sedistrict = ?, setransactcode = 1, " +
            	         "setransactcode2 = 1 WHERE recnum = " + recnum + " and serefernum = " + refnum + data ;
              } else update = "UPDATE specialed SET sedistrict = ?" +
                " WHERE recnum = " + recnum + " and serefernum = " + refnum + data;
            }
          }
        } else {
          updateParams = filterParams(new Object[] {pamsDist}, false);
          update = "UPDATE specialed SET sedistrict = ?" +
                " WHERE recnum = " + recnum + " and serefernum = " + refnum + data;
        } 
        // In the district-differs path the bound values are the master district and then the
        // database value, matching "sedistrict = ?" followed by data.
        runUpdate(update, updateParams);
        oldsidno = sidno;     
      }
    } catch (SQLException e) {
	  String message = "Exception : " + e;
	  pserr.println(message);
	  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
  }

  /**
   * For enrolled current-year students in DISTRICT whose special-ed birth date or school is
   * missing or differs, copies the master values into the record. The first row of each student
   * that was at code 0 is also flagged 1/1. The birth date and school are handled as two separate
   * updates per row.
   */
  private void checkBirthdays() {
    String query = "Select stbirthdate, secbdate, stschool, seschool, stdistrict, sedistrict, setransactcode, setransactcode2, serefernum, specialed.recnum, sesidno from " +
                   "specialed, stu0001 where sesidno=stsidno AND stold != 'Y' AND stldate is null AND " +
                   "( ((secbdate is null) or (stbirthdate != secbdate) ) OR ((seschool is null) or (stschool != seschool) )) AND " +
                   "styear = ? AND stdistrict = ? " + data + "order by sesidno, serefernum desc";
    try {
      rs = runQuery(query, filterParams(new Object[] {YEAR, DISTRICT}, false));
      rs.last();
      int rows = rs.getRow();
      rs.beforeFirst();
      String update;
      java.util.Date bdate; 
      java.util.Date spedbdate;
      String pamsSch; 
      String spedSch;
      String pamsDist;
      String spedDist;
      int transact;
      int refnum;
      int recnum;
      String oldsidno = "";
      Object[] updateParams;
       while (rs.next()) {
        update = "";
        updateParams = new Object[0];
        bdate = rs.getDate("stbirthdate");
        spedbdate = rs.getDate("secbdate");
        pamsSch = rs.getString("stschool");
        spedSch = rs.getString("seschool");
        pamsDist = rs.getString("stdistrict");
        spedDist = rs.getString("sedistrict");
        transact = rs.getInt("setransactcode");
        recnum = rs.getInt("recnum");
        refnum = rs.getInt("serefernum");
        sidno = rs.getString("sesidno");
        
        // Bound values are the birth date, DISTRICT and then the database value, which is the
        // order of the placeholders in both UPDATE forms.
        if(!bdate.equals(spedbdate)) {
          updateParams = filterParams(new Object[] {bdate, DISTRICT}, false);
          if (transact == 0 && !sidno.equals(oldsidno)) {
        	update = "UPDATE specialed SET secbdate = ?, setransactcode = 1, " +
        	         "setransactcode2 = 1 WHERE recnum = " + recnum + " AND sedistrict = ?" +
        	         " AND serefernum = " + refnum + data;
          }
          else update = "UPDATE specialed SET secbdate = ?" +
                " WHERE recnum = " + recnum + " AND sedistrict = ?" +
        	    " AND serefernum = " + refnum + data	;	
        }
        runUpdate(update, updateParams);
        System.out.println("update: " + update);

        // A null special-ed school is always overwritten without changing the transaction code; a
        // differing school flags the record only under the same first-row, code-0 rule.
        if (spedSch != null) {
          spedSch = spedSch.trim();
          if (pamsSch != null) {
            pamsSch = pamsSch.trim();
            if (! pamsSch.equals(spedSch)) {
              updateParams = filterParams(new Object[] {pamsSch, DISTRICT}, false);
              if (transact == 0 && !sidno.equals(oldsidno)) {
            	update = "UPDATE specialed SET seschool = ?, setransactcode = 1, " +
                         "setransactcode2 = 1 WHERE recnum = " + recnum + " and serefernum = " + refnum +
                         " AND sedistrict = ? " + data;
              }
              else update = "UPDATE specialed SET seschool = ?" +
                " WHERE recnum = " + recnum + " and serefernum = " + refnum +
                " AND sedistrict = ? " + data;
            }
          }
        } else {
          updateParams = filterParams(new Object[] {pamsSch, DISTRICT}, false);
          update = "UPDATE specialed SET seschool = ?" +
                " WHERE recnum = " + recnum + " and serefernum = " + refnum +
                " AND sedistrict = ? " + data;
        } 
        runUpdate(update, updateParams);
        oldsidno = sidno;
        System.out.println(update);
      }
    } catch (SQLException e) {
	  String message = "Exception : " + e;
	  pserr.println(message);
	  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	} 

  }
  
  /**
   * Runs an update without parameters; see the overload below.
   */
  private void exUpdate(String update) {
  	exUpdate(update, new Object[0]);
  }
  
  /**
   * Runs a parameterised update and reports each chained SQLException in a dialog and on the ps
   * stream.
   */
  private void exUpdate(String update, Object[] params) {
  	try {
  		if (con == null) {
  			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
  			
  			JOptionPane.showMessageDialog(null, message);
  			ps.println(message);
  		}
  	  	runUpdate(update, params);
  	} catch(SQLException e) {
  		SQLException ex = e;
  		
  		String message;
  		
  		while(ex != null) {
  			message = "SQL Exception: " + ex.getMessage();
  			 JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  			 ps.println(message);
  			ex = ex.getNextException();
  		}
  	}
  }
  
  /**
   * Three PostgreSQL UPDATE ... FROM steps. First, copy the master SSN into serevstateidnum where
   * it differs from the current state ID for a current-year, enrolled, same-surname student.
   * Second, flag those records 1 if they were 0. Third, clear sesent on every record with a
   * revised ID so it is written again.
   */
  private void checkSSN() {
  	String query = 
  		"UPDATE specialed set serevstateidnum = stssn from stu0001 where  sesidno = stsidno and selname = stlname and styear = ? " +
  		"and stldate is null and stssn != sestateidnum " + 
  		data;
  	System.out.println(query);
  	exUpdate(query, filterParams(new Object[] {YEAR}, false));
  	query = 
  		"UPDATE specialed set setransactcode = '1', sesent = '' where  serevstateidnum != '' and setransactcode = '0' " + 
        data;
    System.out.println(query);
    exUpdate(query, filterParams(new Object[0], false));
    query = 
      "UPDATE specialed set sesent = '' where serevstateidnum != '' " + 
      data;
    System.out.println(query);
    exUpdate(query, filterParams(new Object[0], false));
  }
  
  /**
   * Writes nameOfFile into a new archive named by appending ".zip" to its path, holding one entry
   * named by that path with separators turned into '/'. Data is copied in 512-byte chunks straight
   * into the zip stream, and closing the DataOutputStream wrapper closes the archive.
   */
  public void makeZipFile(File nameOfFile) {
	try {
	  String fname = nameOfFile.toString();
	  byte[] b = new byte[512];
	  int len;
	  
	  File myZip = new File(fname + ".zip");
	  
	  myZip.createNewFile();
	  
	  java.util.zip.ZipOutputStream zout = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(myZip));
	  java.io.InputStream in = new java.io.FileInputStream(nameOfFile);
	  // Entry names use '/' separators, as the zip format requires, whatever the platform
	  // separator is.
	  java.util.zip.ZipEntry e = new java.util.zip.ZipEntry(fname.replace(java.io.File.separatorChar, '/'));
	  zout.putNextEntry(e);
	  java.io.DataOutputStream myFile = new java.io.DataOutputStream(new java.io.BufferedOutputStream(zout));
	  
	  while ((len = in.read(b)) != -1) {
		zout.write(b, 0, len);
	  }
	  
	  myFile.flush();
	  
	  zout.closeEntry();
	  myFile.close();
	  print(e);
	  
	  System.out.println("File size = " + myFile.size());
      System.out.println("Compressed file size = " + e.getCompressedSize());
	  
	} catch (java.lang.Exception ex) {
		String message = "Exception occurred while zipping file: " + ex;
		pserr.println(message);
		System.out.println(message + " in makeZipFile()");
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		errorFlag = true;
		ex.printStackTrace();
	}
  }
  
  /**
   * Logs the entry name and compression ratio to stderr. Example: size 1000 and compressed size
   * 250 give (1000-250)*100/1000 = 75%. A deflated entry of size 0 or less reports 0%.
   */
  public void print(java.util.zip.ZipEntry e) {
    java.io.PrintStream err = System.err;
    err.print("added" + e.getName());
    if (e.getMethod() == java.util.zip.ZipEntry.DEFLATED) {
      long size = e.getSize();
      if (size > 0) {
        long csize = e.getCompressedSize();
        // Integer division truncates the percentage, so 2/3 saved is shown as 66%.
        long ratio = ((size - csize) * 100) / size;
        err.println(" (deflated " + ratio + "%)");
      } else {
        err.println(" (deflated 0%)");
      }
    } else {
      err.println(" (stored 0%)");
    }
  }
  
  /**
   * Marks every flagged record in DISTRICT as sent, then writes one layout record per flagged
   * record that has a student master match and is not blocked by a jurisdiction release. Each
   * written record gets a new setransmitdate, and the label and bar show progress.
   */
  public void writeLanFile(File outFile) {
    try {
    	System.out.println("check am i writeLanFile?");
	  java.io.FileOutputStream fos = new java.io.FileOutputStream(outFile);
	  java.io.PrintStream ps = new java.io.PrintStream(fos);
	  // Marks records sent before writing them, so rows skipped below are still recorded as sent.
	  String update = "UPDATE specialed SET sesent = 'Y' WHERE setransactcode != 0  AND sedistrict = ? " + data;
	  runUpdate(update, filterParams(new Object[] {DISTRICT}, false));
	  System.out.println(update);
	  String querySped = "";
	  querySped = "SELECT recnum, sesidno, sereleased, setransmitdate, sereleasejurisdiction FROM specialed WHERE " +
                  "setransactcode != 0 AND sedistrict = ? " + data;
	  System.out.println("querySped " + querySped); 

      // Loads firstD and firstS before the loop because getStuMastRec uses them for missing entry
      // dates.
      getFirstDayofSchool();
	  
	  ResultSet rsSped = runQuery(querySped, filterParams(new Object[] {DISTRICT}, false));
	  rsSped.last();    
	  int rows = rsSped.getRow(); 
	  // The bar runs from 0 to the row count, and lancounter advances it once per row whether or
	  // not a record is written.
	  pbar.setMaximum(rows); 
	  
	  System.out.println("Query has " + rows + " rows");
	  pserr.println("QUery has " + rows + " rows");
	  
	  rsSped.beforeFirst();
	  int sturecnum;
      int spedrecnum;
      int lancounter = 0;
      java.util.Date fileDate = new java.util.Date();
      String todayS;
      String transmitS;
      java.util.Date todayD = new java.util.Date();
      java.util.Date transmitD = rsSped.getDate("setransmitdate");
      todayS = pgf.format(todayD).toString();
      transmitS = "";
      if (transmitD != null) {
      	transmitS = pgf.format(transmitD).toString();
      } else transmitD = todayD;
      System.out.println("todayD, transmitD = " + todayD + ", " + transmitD);
      String errMessage;
	  String released = "";
	  String jur = "";
	  while (rsSped.next()) {
	    sidno = rsSped.getString("sesidno");
	  	spedrecnum = rsSped.getInt("recnum");
	    // getStuMastRec replaces rs, so the joined query below must run before getStuInfo reads
	    // any column.
	    sturecnum = getStuMastRec(sidno);
	    lancounter++;
	    if(sturecnum != 0) {
	      released = rsSped.getString("sereleased");
	      if (released == null) released = "";
	      jur = rsSped.getString("sereleasejurisdiction");
	      if (jur == null) jur = "";
	      // A record is written when it has no released flag, or no jurisdiction value, or was
	      // released and last transmitted today, so a re-run on the same day writes it again.
	      if (released.equals("") || jur.equals("") || (released.equals("Y") && todayS.equals(transmitS))) {
	        // A released flag without a jurisdiction value is cleared so the record is not treated
	        // as released later.
	        if (jur.equals("") && released.equals("Y")) {
	        	String releaseUpdate = "UPDATE specialed set sereleased = null where recnum = " + spedrecnum;
	        	System.out.println(releaseUpdate);
	        	exUpdate(releaseUpdate);
	        }
	        // Joins the chosen master and special-ed rows and leaves rs on that row, which is the
	        // row getStuInfo reads.
	        String query = "Select * from stu0001, specialed where stsidno=sesidno and specialed.recnum = " +
                           spedrecnum + " and stu0001.recnum = " + sturecnum + data; 
	        rs = runQuery(query, filterParams(new Object[0], false));
	        rs.first();
	        if (rs.first()) {
              String rec = "";
	          rec = getStuInfo(spedrecnum);
              ps.println(rec);
            }
	        // The record ID and the timestamp are concatenated into the SQL, so this update needs
	        // no bound parameters.
	        String updateFile = "UPDATE specialed set setransmitdate = '" + fileDate + "' where recnum = " + spedrecnum;
	        exUpdate(updateFile);
	      } else {
	    	errMessage = " has previously had jurisdiction released and will not be included in this transmit file.";
	    	stuMastErr(sidno,errMessage);
	      }
	    } else {
	      errMessage = " has no student master record and will not be included in this transmit file.";
	      stuMastErr(sidno,errMessage);
	    }
	    processLabel.setText("Processing record " + lancounter + " of " + rows + " records.");
    	processLabel.setVisible(true);
    	processLabel.repaint();
    	pbar.setValue(lancounter);
    	pbar.setStringPainted(true);
  		// Paints synchronously because the loop holds the event thread and queued repaints would
  		// not run until it finishes.
  		paint(getGraphics());
  	  } 
	  ps.close();
	  
    } catch (java.lang.Exception e) {
      String message = "Exception occurred writing file: " + e + " for sidno= " + sidno;
      pserr.println(message);
      System.out.println(message + " in writeLanFile()");
	  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	  errorFlag = true;
	  e.printStackTrace();
    }
  }
  
  /**
   * Marks ESYP-flagged records in DISTRICT as sent and selects those with a screening decision
   * date. When there are any, it asks for a separate file name, defaulting to the caller's
   * esypfile, and writes one "ESY" record each. When there are none, esypB is set false and no
   * file is created.
   */
  public void writeESYPFile(String outFile) {
  	try {
  		String update = "UPDATE specialed SET sesent = 'Y' WHERE setransactcode2 != 0  AND sedistrict = ? " + data;
  		String query = 
  			"SELECT * FROM specialed WHERE setransactcode2 != 0 AND seesypscreendecdate is not null " +
  			" AND sedistrict = ? " + data;
  		runUpdate(update, filterParams(new Object[] {DISTRICT}, false));
  		ResultSet rsSped = runQuery(query, filterParams(new Object[] {DISTRICT}, false));
  		System.out.println(query);
  		
  		rsSped.last();
  		int rows = rsSped.getRow();
  		int sturecnum;
      	int spedrecnum;
  		// esypB tells the caller whether to zip the ESYP file.
  		if (rows > 0){ 
          esypB = true;
          
          int choice = -1;
          JOptionPane.showMessageDialog(null, "You have ESYP Data. Enter a different file name for your ESYP data\n than you did for your other special ed. data in the next Save box.");
          JFileChooser fc = new JFileChooser();
          // Cancelling or a blank name keeps the esypfile set by the caller.
          int savechoice = fc.showSaveDialog(seTransLanser.this);  
          if (savechoice == JFileChooser.APPROVE_OPTION) {
      	    String fname = fc.getSelectedFile().getPath();      
   	    	if (fname != null) {
    	      String name = fname.trim();    	
	          if (fname.length() > 0) esypfile = new File(name);
	        }
          }
  		  java.io.FileOutputStream fos = new java.io.FileOutputStream(esypfile);
	      java.io.PrintStream ps = new java.io.PrintStream(fos);
	      rsSped.beforeFirst();
	      
	      while (rsSped.next()) {
	        sidno = rsSped.getString("sesidno");
	  		spedrecnum = rsSped.getInt("recnum");
	  		// The service begin date is the matching date, and the IEP meeting date is used when
	  		// it is empty.
	  		String startdate = makeString(rsSped.getString("seesypservbegdate"));
	  		java.util.Date startD = rsSped.getDate("seesypservbegdate");
	  		if (startdate.equals("")) {
		  		startdate = makeString(rsSped.getString("seesypiepmeetdate"));
	  			startD = rsSped.getDate("seesypiepmeetdate");
	  		}
	  		System.out.println("startdate = " + startdate + "  for: " + sidno);
	  		sturecnum = getStuMastESYPRec(sidno, startdate, startD);
	  		String errMessage;
	  		if (sturecnum != 0){ 
	  			query = 
	  			"Select * from stu0001, specialed where sesidno = stsidno and specialed.recnum = " + 
	  			spedrecnum + " and stu0001.recnum = " + sturecnum + data; 
	  			rs = runQuery(query, filterParams(new Object[0], false));
	  			rs.first();
            	if (rs.first()) {
              	  String rec = "";
	          	  // The ESYP layout must be loaded in recLayout by now, and rs must hold the
	          	  // joined row.
	          	  rec = getStuESYPInfo();
              	  ps.println(rec); 
            	}
	  		} else {
	  			errMessage = " has no student master record and ESYP data will not be included in this transmit file.";
	  	      stuMastErr(sidno,errMessage);
	  		}
	  	  }
	  	  ps.close();
	  	} else esypB = false;
  	} catch (java.lang.Exception e) {
      String message = "Exception occurred: " + e;
      pserr.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println(message);
      e.printStackTrace();
      errorFlag = true;
  	}
  }
  
  /**
   * Every statement is scrollable and read-only because callers use last(), getRow() and
   * beforeFirst() to count rows. Each parameter is bound as its String.valueOf text with
   * Types.OTHER, so the database converts it to the column type.
   */
  private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
    PreparedStatement pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.length; i++) {
      pstmt.setObject(i + 1, String.valueOf(params[i]), Types.OTHER);
    }
    return pstmt;
  }
  
  /**
   * The statement is not closed here, because closing it would close the returned cursor.
   */
  private ResultSet runQuery(String sql, Object[] params) throws SQLException {
    return prepare(sql, params).executeQuery();
  }
  
  /**
   * Closes the statement even when the update throws.
   */
  private void runUpdate(String sql, Object[] params) throws SQLException {
    PreparedStatement pstmt = prepare(sql, params);
    try {
      pstmt.executeUpdate();
    } finally {
      pstmt.close();
    }
  }
  
  /**
   * Builds the bound values in placeholder order: the caller's values, then the district value
   * when requested and disquery is set, then the database value when data is set. Example: {stuID}
   * with withDistrict true in the new-transmit flow gives {stuID, DISTRICT, DATABASE}.
   */
  private Object[] filterParams(Object[] params, boolean withDistrict) {
    Vector all = new Vector();
    for (int i = 0; i < params.length; i++) all.addElement(params[i]);
    if (withDistrict && disquery.length() > 0) all.addElement(disqueryDistrict);
    if (data.length() > 0) all.addElement(dataDatabase);
    return all.toArray();
  }
  
  /**
   * Returns "" for null, otherwise the trimmed text.
   */
  private String makeString(String temp) {
  	if (temp == null) temp = "";
  	else temp = temp.trim();
  	return temp;
  }
  
  /**
   * The name lookup binds the student ID and then the database value for data.
   */
  private void stuMastErr(String sid, String errMessage) {
	String errquery = "SELECT selname, sefname FROM specialed where sesidno=? " + data;
	try {
      ResultSet rsErr = runQuery(errquery, filterParams(new Object[] {sid}, false));
      if(rsErr == null){
		String message = "Could not open java table 'specialed' to get student's name.\n" +
				 "Exit program and contact database administrator.";
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		return;
	  }
      rsErr.first();
      String fname = rsErr.getString("sefname");
      if (fname != null) fname = fname.trim();
      String lname = rsErr.getString("selname");
      if (lname != null) lname = lname.trim();
      String message = "Student " + fname + " " + lname + errMessage;
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message = "SQL Exception: " + ex.getMessage();
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        errorFlag = true;
      }
    }
  }
  
  /**
   * Reads a column of the current rs row, with an empty field name giving an empty value. It
   * replaces each listed punctuation mark with a space, except '`', which becomes an apostrophe,
   * and then pads with spaces or truncates to slen. Example: "O'Neil, Jr." with slen 12 becomes
   * "O'Neil  Jr " followed by one pad space.
   */
  private String getCharString(String field, int slen) {
    String stfixed = "";
    try {
      String st;
      if (field.equals("")) st = "";
      else st = rs.getString(field);
      if (st != null) st = st.trim();
      else st = "";
      if(!st.equals("")) {
      	char[] badCharacter = new char[28];
      	badCharacter[0] = '!';
      	badCharacter[1] = '@';
      	badCharacter[2] = '#';
      	badCharacter[3] = '$';
      	badCharacter[4] = '%';
      	badCharacter[5] = '^';
      	badCharacter[6] = '&';
      	badCharacter[7] = '*';
      	badCharacter[8] = '(';
      	badCharacter[9] = ')';
      	badCharacter[10] = '_';
      	badCharacter[11] = '+';
      	badCharacter[12] = '=';
      	badCharacter[13] = '\\';
      	badCharacter[14] = '/';
      	badCharacter[15] = '`';
      	badCharacter[16] = ',';
      	badCharacter[17] = '{';
      	badCharacter[18] = '}';
      	badCharacter[19] = '[';
      	badCharacter[20] = ']';
      	badCharacter[21] = ';';
      	badCharacter[22] = '?';
      	badCharacter[23] = ':';
      	badCharacter[24] = '~';
      	badCharacter[25] = '|';
      	badCharacter[26] = '<';
      	badCharacter[27] = '>';
      	String newST = "";
      	// Index 15 is the backquote; it is the only replacement that does not produce a space.
      	for (int i = 0; i < 28; i++) {
      		if (i == 15) newST = st.replace(badCharacter[i], '\'');
    		else newST = st.replace(badCharacter[i], ' ');
            st = newST;
      	}
	  }
      stfixed = st;
      int stfixedLen = stfixed.length();
      if (stfixedLen == slen) return stfixed;
      else if (stfixedLen > slen) stfixed = stfixed.substring(0,slen);
      else {
        // The loop runs slen-stfixedLen times, for example "ABC" at slen 5 gets two spaces.
        for (int i = 0; i <= slen-(stfixedLen+1); i++) { 
          stfixed = stfixed + " "; 
        }
      }
    } catch (SQLException se) {
      String message = "SQL Exception: " + se.getMessage();
      pserr.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag =true;
    }
    return stfixed;
  }
  
  /**
   * Reads a numeric column, normalises it through Integer.parseInt so that "007" becomes "7", and
   * left-pads with zeros to slen. Null or blank gives "0" padded, for example "0000" at slen 4. A
   * longer value keeps its leftmost digits, so "12345" at slen 3 gives "123".
   */
  private String getNumString(String field, int slen) {
    String stfixed = "";
    String st = "";
    try {
      String str = rs.getString(field);
      if (str != null) {
        str = str.trim();
        if (str.length() != 0) {
          // Text that is not an integer, including decimals or values beyond int range, is
          // reported and returns "".
          int val = Integer.parseInt(str);
          st = val + ""; 
        } else st = "0";
      } else st = "0";
      stfixed = st;
      int stfixedLen = stfixed.length();
      if (stfixedLen == slen) return stfixed;
      else if (stfixedLen > slen) stfixed = stfixed.substring(0,slen);
      else {
        for (int i = 0; i <= slen-(stfixedLen+1); i++) { 
          stfixed = "0" + stfixed; 
        }
      }
    } catch (SQLException se) {
      String message = "SQL Exception: " + se.getMessage() + " field name=" + field + " sidno = " + sidno;
      pserr.println(message);
      System.out.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag = true;
    } catch (NumberFormatException e) {
      String message = "Could not convert to number: " + e.getMessage() + " on field name=" + field +
                       ", for sidno = " + sidno;
      pserr.println(message);
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      errorFlag = true;
    }  
    return stfixed;
  }
  
  /**
   * Pads with spaces or truncates to exactly slen; "AB" at slen 1 gives "A".
   */
  private String fixCharLen(String stfixed, int slen) {
    int stfixedLen = stfixed.length();
    if (stfixedLen == slen) return stfixed;
    else if (stfixedLen > slen) stfixed = stfixed.substring(0,slen);
    else {
      for (int i = 0; i <= slen-(stfixedLen+1); i++) { stfixed = stfixed + " "; }
    }
    return stfixed;
  }
  
  /**
   * Compares dbvalue with each trimmed array entry and returns true on the first match; null
   * entries never match.
   */
  private boolean inArray(String[] array, String dbvalue) {
    int num = array.length;
	String s;
	for (int i = 0; i < num; i++) {
	  s = array[i];
	  if (s != null) s = s.trim();
	  if (dbvalue.equals(s)) return true;
	}
	return false;
  }
  
  /**
   * Builds one fixed-width record by walking recLayout in order and dispatching on its type code:
   * c, d and n read the named column, while the other codes derive or translate values. It needs
   * rs on the joined student row and translateCodes to have run. Lengths come from the layout,
   * except where a code fixes its own width.
   */
  private String getStuInfo(int spedrecnum) {
    String results = "";
    // 1632 is only the starting capacity; the buffer grows if the layout is longer.
    StringBuffer resultB = new StringBuffer(1632);
    String colName;
    String dataType;
    for (int i = 0; i < numElements; i++) {
      colName = recLayout[i].pamsName;
      dataType = recLayout[i].dataType;
      int len = recLayout[i].elemLength;
      if (dataType.equals("c")) { resultB.append(getCharString(colName,len)); }
      if (dataType.equals("d")) { resultB.append(getDateString(colName)); }
      if (dataType.equals("n")) { resultB.append(getNumString(colName,len)); }
      // A school number longer than three characters is written as six characters; otherwise the
      // three-character district comes first. Example: district "304" and school "12" give "30412
      // ".
      if (dataType.equals("schn")) {
        String gvalue = getCharString("stschool",6);
        if (gvalue != null) gvalue = gvalue.trim();
        len = gvalue.length();
        if (len > 3) resultB.append(getCharString("stschool",6));
        else resultB.append(getCharString("stdistrict",3) + getCharString("stschool",3));
      }
      // A released jurisdiction writes "000" and marks the record released; otherwise DISTRICT is
      // appended as is, without padding.
      if (dataType.equals("tjur")) {
        String gvalue = getCharString("sereleasejurisdiction",1);
        String stval = DISTRICT;
        if (gvalue.equals("Y")) {
        	stval = "000";
        	String releaseQuery = "UPDATE specialed set sereleased = 'Y' where recnum = " + spedrecnum + " " + data;
        	System.out.println(releaseQuery);
        	exUpdate(releaseQuery, filterParams(new Object[0], false));
        }
        resultB.append(stval);
      }
      // The relation code is translated and written only when the result is exactly two
      // characters, otherwise "00".
      if (dataType.equals("trel")) {
        String gvalue = getCharString(colName,len);
        if (gvalue == null) results = results + "00";
        else {
          String srel = transValue(relation,gvalue);
          if (srel != null) { 
            int stlen = srel.length();
            if (stlen != 2) srel = "00"; 
          } else { srel = "00"; }
          resultB.append(srel);
        }
      }
      if (dataType.equals("teth")) {
        String gvalue = getCharString(colName,len);
        if (gvalue == null) results = results + " ";
        else {
          String stval = transValue(race,gvalue);
          stval = fixCharLen(stval,1);
          resultB.append(stval);
        } 
      }
      if (dataType.equals("thla")) {
        String gvalue = getCharString(colName,len);
        String stval = transValue(language,gvalue);
        stval = fixCharLen(stval,2);
        resultB.append(stval);
      }
      // A three-character value contributes its last two characters, for example "A07" gives "07";
      // any other length gives two spaces.
      if (dataType.equals("tdis")) {
        String gvalue = getCharString(colName,len);
        if (gvalue == null) resultB.append("  ");
        else {
          int stlen = gvalue.length();
          if (stlen == 3) {
            String stval = gvalue.substring(1,3);
            resultB.append(stval);
          } else resultB.append("  ");
        }
      }
    }
    results = resultB.toString();
    return results;
  }
  
  /**
   * Same layout walk as getStuInfo for ESYP records, prefixed with "ESY". It supports only the c,
   * d, n and schn codes, and other codes add nothing.
   */
  private String getStuESYPInfo() {
    String results = "";
    String colName;
    String dataType;
    results = "ESY";
    for (int i = 0; i < numElements; i++) {
      colName = recLayout[i].pamsName;
      dataType = recLayout[i].dataType;
      int len = recLayout[i].elemLength;
      if (dataType.equals("c")) { results = results + getCharString(colName,len); }
      if (dataType.equals("d")) { results = results + getDateString(colName); }
      if (dataType.equals("n")) { results = results + getNumString(colName,len); }
      if (dataType.equals("schn")) {
        String gvalue = getCharString("stschool",6);
        if (gvalue != null) gvalue = gvalue.trim();
        len = gvalue.length();
        if (len > 3) results = results + getCharString("stschool",6);
        else results = results + getCharString("stdistrict",3) + getCharString("stschool",3);
      }
    }
    return results;
  }
    
}
