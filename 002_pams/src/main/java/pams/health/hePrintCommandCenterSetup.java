/*
 * Modal Swing dialog that collects the options for a Health print run (school year, district,
 * school, a set of grades, an ordering mode, a homeroom or advisor filter and an as-of date) and
 * hands them to the caller through public fields. Construction runs in a fixed order.
 * checkSecurity fills the district, the school and the Preference store, loadSetup restores
 * earlier choices from stored preferences or a text file, and setScreenDisplay builds and shows
 * the form. OK copies the widgets into the fields with getFromSetup, fills blanks in
 * checkCONSTANTVars and stores them with saveSetup; cancel blanks the fields and sets CONTINUEB
 * false. The four *SWITCH flags are always set together with at most one true, and they decide
 * what the sixth form row shows.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.secadd;

/*
 * Setup dialog for the Health module print command center:
 *		year, district, school, grades, order by, homeroom/advisor and as-of date,
 *		with an access check and a grade selection popup.
 */

public class hePrintCommandCenterSetup extends JDialog
    implements ActionListener, MouseListener, ItemListener
{
	private final String TITLE = "Print Command Center Setup";
	private final String PROGRAM = "hePrintCommandCenter";
	private final String VERSION = "09.23.11  XYZ";

	  /**
	   * Cleared when no security applies or when the security school number is "700". While it
	   * stays true, checkCONSTANTVars re-runs checkSecurity instead of filling school defaults
	   * from getSchool.
	   */
	  private boolean USESECURITYSCHOOL = true;

	  public boolean MULTIPLE = false;

	  /**
	   * Program title passed to secadd in checkSecurity; it is kept so checkCONSTANTVars can
	   * repeat the same check later.
	   */
	  private String PROGRAMS = "";

	  private Color YELLOW = new Color(250,251,206);
	  private Color GREEN = new Color(102,153,153);
	  private Color NOTSURE = new Color(102,153,153);


	  private Font FONT12 = new Font("Courier New", Font.BOLD,12);
	  private Font FONT14 = new Font("Courier New", Font.BOLD,14);
	  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	  private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
	  private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
	  private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);

	  private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	  private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	  /**
	   * Set only when master.pk is "Y". getDistricts then lists only the security district instead
	   * of every district.
	   */
	  private boolean hasKP = false;
	  /**
	   * Security record for this user and program; its passType, school, district and login fields
	   * seed Permit, SCHOOLNUM, DISTRICT and Login.
	   */
	  private secadd thisAdd = null;

	  public String DISTRICT = "";
	  public String SCHOOLNUM = "";
	  public String SCHOOLNAME = "";
	  public String YEAR = "";
	  public String Permit = "";
	  /**
	   * Stays "NOLOGIN" on the no-security path, so preferences are then keyed under that value.
	   */
	  public String Login = "NOLOGIN";
	  /**
	   * Preference store keyed by district, school, login and the "heVisionHearingSetup" name. It
	   * is created at the end of checkSecurity and is read by loadSetup and written by saveSetup,
	   * so it must exist before either runs.
	   */
	  miscPreferences Preference;

	  /**
	   * This class only blanks GRADEF, GRADET and HOMEROOM on cancel and never assigns them
	   * otherwise.
	   */
	  public String GRADEF = "";
	  public String GRADET = "";
	  public String HOMEROOM = "";
	  public String ASOFDATE = "";
	  /**
	   * True only after OK runs getFromSetup, while cancel sets it false, so the caller can tell
	   * the two exits apart.
	   */
	  public boolean CONTINUEB;
	  /**
	   * One of ALPHA, GRADE, HOMEROOM or ADVISOR from makeCombo. It is restored by loadSetup, read
	   * back in getFromSetup and defaulted to HOMEROOM by checkCONSTANTVars.
	   */
	  public String ORDERBYCOMBOSTRING = "";
	  /**
	   * Selected homeroom or advisor text, which can be the ALL TEACHERS or ALL ADVISORS entry. It
	   * is set only for those two orderings and reset to blank on every OK.
	   */
	  public String HOMEROOMCOMBOSTRING = "";

	  /**
	   * Created once by getStatement during construction.
	   */
	  private Statement stmt;
	  PAMSComboBox schoolCmbo = null;
	  PAMSComboBox districtCmbo = null;

	  private PAMSComboBox yearCmbo = null;
	  private PAMSComboBox gradeFCmbo = null;
	  private PAMSComboBox gradeTCmbo = null;
	  private PAMSComboBox homeroomCmbo = null;
	  private PAMSComboBox orderByCmbo = null;
	  /**
	   * Shared sixth-row combo whose contents follow the ordering: the homeroom list, the advisor
	   * list, or an empty disabled box for alpha and grade.
	   */
	  private PAMSComboBox adhrCmbo = null;
	  private PAMSLabel homeroomLbl = new PAMSLabel("Homeroom:");
	  private PAMSLabel adhrLabel = new PAMSLabel("Advisor:");
	  private JPanel centerPanel;
	  private JTextField asofdatefld = new JTextField("");

	  private PAMSLabel gradeInfoLabel = new PAMSLabel("");
	  /**
	   * Space-separated grade list shown in multipleGrade and parsed into GRADEVECTOR; for example
	   * "3 4 5 " becomes ["3","4","5"].
	   */
	  public String GRADETEXT;
	  private JTextField multipleGrade = new JTextField();

	  private JCheckBox gradeCheckbox = new JCheckBox(" ",true);
	  /**
	   * Shared calendar that getCurrentDate moves forward three seconds on every call.
	   */
	  private GregorianCalendar realDate = new GregorianCalendar();
	  private SimpleDateFormat dateform = new SimpleDateFormat();
	  private String dateformat = "MM/dd/yyyy";
	  private String currdate = null;
	  private Master m;
	  private DataLink dlink = null;
	  private miscButton okButton = new miscButton("OK", "Press OK to run report");
	  private miscButton cancelButton
	      = new miscButton("CANCEL", "Press CANCEL to cancel");
	   private miscButton selallButton = new miscButton("SEL ALL", "Press SEL ALL to select all grades");
	  private miscButton unselallButton = new miscButton("UNSEL", "Press UNSEL to un-select all grades");

	  /**
	   * Selected grades as strings, starting as all fourteen grades from makeGradeVector.
	   */
	  public Vector GRADEVECTOR = new Vector();

	  /**
	   * Each ordering branch in orderByCmbo_actionPerformed, getFromSetup, loadSetup and
	   * checkCONSTANTVars sets all four flags at once with one true. setScreenDisplay and
	   * resetScreenDisplay choose the sixth row from them.
	   */
	  public boolean HOMEROOMSWITCH = false;
	  public boolean ADVISORSWITCH = false;
	  public boolean GRADESWITCH = false;
	  public boolean ALPHASWITCH = false;
	  /**
	   * Every debug print in this class is guarded by this flag and goes to standard output.
	   */
	  public boolean DEBUG = true;
	/**
	 * Link over the central connection; SetupValue uses it for the year, district and school
	 * lists.
	 */
	PCLDataLink dlink2 = null;

  /**
   * The year, district and school arguments are not read here; checkSecurity, loadSetup and
   * setScreenDisplay supply those values instead.
   */
  public hePrintCommandCenterSetup(JFrame select, String title,
      Master master, String programS, String year, String district, String school) {

	//  start with all grades selected

	GRADEVECTOR = makeGradeVector();

	if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	    "     In constructor and GRADEVECTOR = " + GRADEVECTOR);}

	// Today's date as MM/dd/yyyy. loadSetup may overwrite this field, but setScreenDisplay fills
	// the text field from getCurrentDate again.
	ASOFDATE = getCurrentDate();

	PROGRAMS = programS;
	this.setTitle(title);
	this.setModal(true);

	try {
	 m= master;
	 dlink = new DataLink(m);
	 dlink2 = new PCLDataLink(m.getCOConnection());

	 this.setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
	 // Order matters. checkSecurity creates Preference, which loadSetup reads, and loadSetup sets
	 // the ordering flags that setScreenDisplay uses for its sixth row.
	 checkSecurity(m, PROGRAMS);
 	 getStatement();
	 loadSetup();
	 // The dialog is modal, so the setVisible call at the end of setScreenDisplay blocks here
	 // until OK or cancel disposes it. The constructor therefore returns only once the public
	 // fields hold the result.
	 setScreenDisplay(ALPHASWITCH, GRADESWITCH, HOMEROOMSWITCH, ADVISORSWITCH);
	}
	catch( Exception ex ) {
	  // Any failure during setup is printed and swallowed, and the caller still gets the object
	  // with whatever fields were set before the failure.
	  System.out.println(" In the hePrintCommandCenterSetup(JFrame,Title,M,Program,year,district,school) constructor.");
	  ex.printStackTrace();
	}
}

/**
 * Runs the same steps as the seven-argument constructor, without the year, district and school
 * arguments.
 */
public hePrintCommandCenterSetup(JFrame select, String title,
      Master master, String programS)
{
  //  start with all grades selected

  GRADEVECTOR = makeGradeVector();

  if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
      "     In constructor and GRADEVECTOR = " + GRADEVECTOR);}

  ASOFDATE = getCurrentDate();

  PROGRAMS = programS;
  this.setTitle(title);
  this.setModal(true);

  try {
   m= master;
   dlink = new DataLink(m);
   dlink2 = new PCLDataLink(m.getCOConnection());

   this.setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
   checkSecurity(m, PROGRAMS);
   getStatement();
   loadSetup();
   setScreenDisplay(ALPHASWITCH, GRADESWITCH, HOMEROOMSWITCH, ADVISORSWITCH);
  }
  catch( Exception ex ) {
    System.out.println(" In the hePrintCommandCenterSetup(JFrame,Title,M,Program) constructor.");
    ex.printStackTrace();
  }
}

/**
 * When master.pk is "Y", loads the user's permission, school, district and login from secadd;
 * otherwise it takes the school and district from getSchool with full RW rights. Either way it
 * then builds the Preference store for that district, school and login.
 */
private void checkSecurity(Master master, String Title ){

  getSchool gs = new getSchool();


  thisAdd = new secadd(master,"Health", Title);

  if (master.pk.equalsIgnoreCase("Y")) {
    hasKP = true;

    Permit = thisAdd.passType;
    SCHOOLNUM = thisAdd.schoolNumberS;
    DISTRICT = thisAdd.schoolDistrictS;
    SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
    Login = thisAdd.login;

    // That one school number lifts the security-school rule, so checkCONSTANTVars fills school
    // defaults instead of re-checking security.
    if (SCHOOLNUM.equals("700")) {
      USESECURITYSCHOOL = false;
    }

    // Any permission other than "RW" shows a separate warning window and returns early, so
    // Preference is not created on this path.
    if (!Permit.equals("RW")) {
      if (DEBUG){System.out.println("PERMISSIONS BLOCK : permission is: " + Permit);}
      JDialog messWindow = new JDialog();
      messWindow.setTitle("PERMISSIONS BLOCK");
      messWindow.setBounds(150, 250, 500, 50);

      // closing the warning also closes this setup dialog
      messWindow.addWindowListener(new WindowAdapter() {
           public void windowClosing(WindowEvent we) {
             dispose();
           }
         });

         PAMSLabel WarningMessage = new PAMSLabel(
             "Permission Denied. Please see your Administrator if you feel this is incorrect.");
         WarningMessage.setForeground(YELLOW);
         Container tempCon = messWindow.getContentPane();
         tempCon.setLayout(new GridLayout(1, 1));
         tempCon.setBackground(NOTSURE);
         tempCon.add(WarningMessage);
         messWindow.setVisible(true);
         return;
    }
  }
  else { // no security, so allow edits
    Permit = "RW";
    SCHOOLNUM = gs.getSchoolNum();
    DISTRICT = gs.getDistNum();
    SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
    USESECURITYSCHOOL = false;
  }
  // Uses the fixed "heVisionHearingSetup" name, the same key loadSetup reads and the base name of
  // the text file in loadLastRan.
  Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login,"heVisionHearingSetup",
											Master.getConnection());
  if (DEBUG){System.out.println("hePrintCommandCenterSetup/" +
      "    In checkSecurity and SCHOOLNUM = " + SCHOOLNUM + " DISTRICT = " + DISTRICT +
      " SCHOOLNAME = " + SCHOOLNAME + " YEAR = " + YEAR);}
}

  // returns a vector of strings when passed a string of those strings seperated by spaces
private Vector parseGradeString(String grades)  {

  if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
      "    In hePrintCommandCenterSetup, parseGradeString and grades = " + grades);}
   // A null or empty input means all grades, so this method never returns an empty vector for a
   // blank string.
   if(grades == null || grades.equals("")){
    grades = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";  // setup to reflect all grades
   }

  Vector tempVector = new Vector();

  // StringTokenizer splits on whitespace and drops empty tokens, so the trailing space the grade
  // popup leaves, as in "3 4 5 ", adds no element.
  StringTokenizer st = new StringTokenizer( grades );

  while( st.hasMoreTokens() ) {
    tempVector.addElement(st.nextToken());
  }

  return tempVector;
}

  // remove certain items from screen when changing quickly from one to the other
  public void resetScreenDisplay(boolean alpha, boolean grade, boolean home, boolean advisor){

	// Requires centerPanel from setScreenDisplay. Each branch removes the old sixth-row label and
	// combo, builds a new combo and adds both back at the same grid cells: column 1 width 2 and
	// column 3 width 4 on row 6. When no flag is set, nothing is swapped.
	if(home){
	  centerPanel.remove(adhrLabel);
	  centerPanel.remove(adhrCmbo);
	  adhrLabel.setText("Homeroom:");
	  adhrLabel.setPreferredSize(new Dimension(72,15));
	  adhrCmbo = null;
	  adhrCmbo = new PAMSComboBox();
	  // The empty combo created on the line above is replaced at once by the query result, which
	  // uses the current YEAR and the district selected in districtCmbo.
	  adhrCmbo = getHomeroom("");
	  adhrCmbo.setPreferredSize(new Dimension(75,20));
	  adhrCmbo.setToolTipText("This Homeroom Teacher ONLY");

	  centerPanel.add(adhrLabel, new Rectangle(1, 6, 2, 1));
	  centerPanel.add(adhrCmbo, new Rectangle(3, 6, 4, 1));
	  adhrLabel.repaint();
	  adhrCmbo.repaint();
	  centerPanel.repaint();
	}
	else if(advisor){
	  centerPanel.remove(adhrLabel);
	  centerPanel.remove(adhrCmbo);
	  adhrLabel.setText("Advisor:");
	  adhrLabel.setPreferredSize(new Dimension(70,15));
	  adhrCmbo = null;
	  adhrCmbo = new PAMSComboBox();
	  adhrCmbo = getAdvisor("");
	  adhrCmbo.setPreferredSize(new Dimension(75,20));
	  adhrCmbo.setToolTipText("This Advisor ONLY.");

	  centerPanel.add(adhrLabel, new Rectangle(1, 6, 2, 1));
	  centerPanel.add(adhrCmbo, new Rectangle(3, 6, 4, 1));
	  adhrLabel.repaint();
	  adhrCmbo.repaint();
	  centerPanel.repaint();
	}
	else if(alpha){
	  centerPanel.remove(adhrLabel);
	  centerPanel.remove(adhrCmbo);
	  adhrLabel.setText("Alpha:");
	  adhrLabel.setPreferredSize(new Dimension(70,15));
	  adhrCmbo = null;
	  adhrCmbo = new PAMSComboBox();
	  // Alpha and grade orderings get an empty, disabled combo, so the row keeps its place in the
	  // layout.
	  adhrCmbo.setEnabled(false);
	  adhrCmbo.setPreferredSize(new Dimension(75,20));
	  adhrCmbo.setToolTipText("This Alpha ONLY.");

	  centerPanel.add(adhrLabel, new Rectangle(1, 6, 2, 1));
	  centerPanel.add(adhrCmbo, new Rectangle(3, 6, 4, 1));
	  adhrLabel.repaint();
	  adhrCmbo.repaint();
	  centerPanel.repaint();
	}
	else if(grade){
	  centerPanel.remove(adhrLabel);
	  centerPanel.remove(adhrCmbo);
	  adhrLabel.setText("Grade:");
	  adhrLabel.setPreferredSize(new Dimension(70,15));
	  adhrCmbo = null;
	  adhrCmbo = new PAMSComboBox();
	  adhrCmbo.setEnabled(false);
	  adhrCmbo.setPreferredSize(new Dimension(75,20));
	  adhrCmbo.setToolTipText("This Grade ONLY.");

	  centerPanel.add(adhrLabel, new Rectangle(1, 6, 2, 1));
	  centerPanel.add(adhrCmbo, new Rectangle(3, 6, 4, 1));
	  adhrLabel.repaint();
	  adhrCmbo.repaint();
	  centerPanel.repaint();
	}
	// Item listeners are added to the new adhrCmbo and again to the year, school and order combos,
	// which gain one more registration on every call.
	this.additemlisteners();
	repaint();
	this.setVisible(true);
  }
  /**
   * Builds the whole form on an 8 by 10 GraphPaperLayout grid, one label and field per row from
   * row 1 to row 7, then shows the modal dialog. The four flags choose the sixth row the same way
   * resetScreenDisplay does.
   */
  public void setScreenDisplay(boolean alpha, boolean grade, boolean home, boolean advisor) {

   // YEAR is replaced here by the current year from the database, so a year restored by loadSetup
   // does not reach the form.
   getCurrYear gy = new getCurrYear(Master.getConnection());
   YEAR = gy.getDate();

    Toolkit tk = Toolkit.getDefaultToolkit();
    tk.getScreenSize();

    int width = 450;
    int height = 275;

    this.setSize(width ,height );
    // Anchors the dialog at the bottom-right of the screen. On a 1920 by 1080 screen it sits at x
    // = 1920 - 450 = 1470 and y = 1080 - (275 + 60) = 745.
    setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width, (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+60));

    PAMSLabel yearLbl = new PAMSLabel("Year:");
    yearLbl.setPreferredSize(new Dimension(40,15));
    PAMSLabel schoolLbl = new PAMSLabel("School:");
    schoolLbl.setPreferredSize(new Dimension(70,15));
    PAMSLabel districtLbl = new PAMSLabel("District:");
    districtLbl.setPreferredSize(new Dimension(72,15));
    PAMSLabel gradeLabel = new PAMSLabel("Grades Selected:");
    gradeLabel.setPreferredSize(new Dimension(70,15));

    multipleGrade.setBackground(YELLOW);
    multipleGrade.addMouseListener(new HePrintCommandCenterSetupMultipleGradeMouseListener(this));

	// Shows GRADETEXT, which holds all fourteen grades unless the grade popup has changed it.
	multipleGrade.setText(GRADETEXT);

    PAMSLabel orderByLabel = new PAMSLabel("Order By:");
    orderByLabel.setPreferredSize(new Dimension(70,15));
    PAMSLabel asofdateLbl = new PAMSLabel("As Of Date:");
    asofdateLbl.setPreferredSize(new Dimension(72,15));

    // yearCmbo must exist before getSchools runs, because getSchools reads the selected year from
    // it.
    yearCmbo = getYears();
    yearCmbo.setPreferredSize(new Dimension(60,20));
    yearCmbo.setToolTipText("This year ONLY");
	if (DEBUG){System.out.println(YEAR);}
	if(!YEAR.equals("")) yearCmbo.setSelectedItem(YEAR);

    schoolCmbo = new PAMSComboBox();
    // getSchools appends to the new combo. The selection below takes effect only if an entry reads
    // exactly SCHOOLNUM, a space and SCHOOLNAME.
    getSchools(DISTRICT);
    schoolCmbo.setPreferredSize(new Dimension(180,20));
    schoolCmbo.setToolTipText("This school ONLY");
	String tempSetString = "";
	tempSetString = SCHOOLNUM + " " + SCHOOLNAME;
	if (DEBUG){System.out.println(tempSetString);}
	schoolCmbo.setSelectedItem(SCHOOLNUM + " " + SCHOOLNAME);

    // Districts come from SetupValue as PamsData, and PullPD with valueOnly true keeps only the
    // first column. districtCmbo must exist before getHomeroom below, which binds its selection as
    // the district parameter.
    districtCmbo = new PAMSComboBox( PullPD( SetupValue.getDistricts(dlink2, this.m.getSA()), true));
    districtCmbo.setPreferredSize(new Dimension(75,20));
    districtCmbo.setToolTipText("This Ddstrict ONLY");
    districtCmbo.setSelectedItem(DISTRICT);
    districtCmbo.addActionListener(new HePrintCommandCenterSetupDistrictListener(this));

    gradeCheckbox.setBackground(GREEN);
    yearCmbo.addActionListener(new HePrintCommandCenterSetupYearListener(this));

    // A stored ORDERBYCOMBOSTRING preselects the ordering. An empty or unmatched string leaves the
    // first entry, ALPHA, showing.
    orderByCmbo = makeCombo();
    orderByCmbo.setSelectedItem(ORDERBYCOMBOSTRING);
    orderByCmbo.setPreferredSize(new Dimension(75,20));
    orderByCmbo.setToolTipText("Select how the report will be ordered.");
    orderByCmbo.addActionListener(new HePrintCommandCenterSetupOrderByListener(this));

    // The field always shows today's date at build time, not ASOFDATE; getFromSetup reads whatever
    // the field holds on OK.
    asofdatefld.setText(getCurrentDate());
    asofdatefld.addMouseListener(this);
    asofdatefld.setToolTipText("Active Students Before This Date ONLY");

    adhrLabel.setText("Homeroom:");
    adhrLabel.setPreferredSize(new Dimension(70,15));
    // Homeroom is the starting sixth row; the branches below rebuild it or disable it to match the
    // restored ordering.
    adhrCmbo = getHomeroom("");
    adhrCmbo.setPreferredSize(new Dimension(75,20));
    adhrCmbo.setToolTipText("This Homeroom ONLY.");

                                                     // default setup
    if(home){										// HOMEROOM
		adhrLabel.setText("Homeroom:");
		adhrCmbo = getHomeroom("");
		adhrCmbo.setToolTipText("This Homeroom ONLY.");
		adhrCmbo.setEnabled(true);
	}
	else if(advisor){								  // ADVISOR
	  adhrLabel.setText("Advisor:");
	  adhrCmbo = getAdvisor("");
	  adhrCmbo.setToolTipText("This Advisor ONLY.");
	  adhrCmbo.setEnabled(true);
	}
	else if(alpha){								  // ALPHA
	  // For alpha and grade, the homeroom combo built above stays in place but is disabled.
	  adhrLabel.setText("Alpha:");
	  adhrCmbo.setToolTipText("This Alpha ONLY.");
	  adhrCmbo.setEnabled(false);
	}
	else if(grade){								  // GRADES SWITCH
	  adhrLabel.setText("Grade:");
	  adhrCmbo.setToolTipText("This Grade ONLY.");
	  adhrCmbo.setEnabled(false);
	}

    // The FlowLayout is replaced at once. Each Rectangle gives the column, row, width and height
    // in cells of the 8 by 10 grid.
    centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque(false);
    centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 10)));
    centerPanel.add(yearLbl, new Rectangle(1, 1, 2, 1));
    centerPanel.add(yearCmbo, new Rectangle(3, 1, 4, 1));
    centerPanel.add(districtLbl, new Rectangle(1, 2, 2, 1));
    centerPanel.add(districtCmbo, new Rectangle(3, 2, 4, 1));
    centerPanel.add(schoolLbl, new Rectangle(1, 3, 2, 1));
    centerPanel.add(schoolCmbo, new Rectangle(3, 3, 4, 1));
    centerPanel.add(gradeLabel, new Rectangle(1, 4, 2, 1));
    centerPanel.add(multipleGrade, new Rectangle(3, 4, 4, 1));
    centerPanel.add(orderByLabel, new Rectangle(1, 5, 2, 1));
    centerPanel.add(orderByCmbo, new Rectangle(3, 5, 4, 1));
    centerPanel.add(adhrLabel, new Rectangle(1, 6, 2, 1));
    centerPanel.add(adhrCmbo, new Rectangle(3, 6, 4, 1));
    centerPanel.add(asofdateLbl, new Rectangle(1, 7, 2, 1));
    centerPanel.add(asofdatefld, new Rectangle(3, 7, 4, 1));
    this.addWindowListener(new HePrintCommandCenterSetupWindowListener(this));

    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBackground(YELLOW);
    buttonPanel.setBorder(RAISEDBORDER);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    Container cntnr = this.getContentPane();
    cntnr.setLayout(new BorderLayout());
    cntnr.setBackground(GREEN);
    cntnr.add("Center", centerPanel);
    cntnr.add("South", buttonPanel);
    // This call must come after all four combos exist, because additemlisteners touches each of
    // them.
    this.additemlisteners();

    okButton.setMnemonic('o');
    okButton.addActionListener(this);
    okButton.addKeyListener(new HePrintCommandCenterSetupOkKeyListener(this));

    cancelButton.setMnemonic('c');
    cancelButton.addActionListener(this);
    cancelButton.addKeyListener(new HePrintCommandCenterSetupCancelKeyListener(this));

    // On the modal dialog this call blocks until OK or cancel disposes it.
    this.setVisible(true);
  }

  // puts the first column (and the second unless valueOnly) of each row into a vector for display
  private Vector PullPD(PamsData test, boolean valueOnly)
   {
     // Empty data yields an empty vector. Any exception, such as a missing second header when
     // valueOnly is false, is printed, and the rows gathered so far are returned.
     Vector data = new Vector();

     try
     {
         // first() also serves as the empty check; beforeFirst then rewinds so that next() visits
         // every row, including the first.
         if (test.first())
         {
             Vector head = test.get_HEADER();

             String head1 = "";
             String head2 = "";

             head1 = StringUtil.scrub((head.elementAt(0).toString()));
             if (!valueOnly)
                 head2 = StringUtil.scrub((head.elementAt(1).toString()));
             test.beforeFirst();

             while (test.next())
             {
                 String temp = "";

                 // Values are looked up by header name. A row with "123" in the first column and
                 // "Central" in the second gives "123 Central" when valueOnly is false.
                 temp = StringUtil.scrub(test.getString(head1));
                 if (!valueOnly)
                     temp += " " + StringUtil.scrub(test.getString(head2));
                 data.addElement(temp);
                }
            }
     }
     catch (Exception e)
        {
             e.printStackTrace();
        }
    return data;
    }

	/**
	 * Keyboard path for OK. It takes the same steps as actionPerformed: read the widgets, store
	 * them, then close the dialog.
	 */
	void okButton_KeyEvent(KeyEvent ke){
	  Object source = ke.getSource();
      if(source == okButton) {
        if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
            "    ok action performed");}
		// save current selections to be read automatically next time
		getFromSetup();
		saveSetup();
        setModal(false); this.dispose();
      }
  }

  /**
   * Keyboard path for cancel. It blanks the result fields and sets CONTINUEB false so the caller
   * knows not to run.
   */
  void cancelButton_KeyEvent(KeyEvent ke){
     Object source = ke.getSource();
     if(source == cancelButton){
       if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
           "    cancel action performed");}
               YEAR = "";
	       SCHOOLNUM = "";
	       SCHOOLNAME = "";
	       DISTRICT = "";
	       GRADEF = "";
	       GRADET = "";
	       HOMEROOM = "";
	       ASOFDATE = "";
               CONTINUEB = false;
	       setModal(false); this.dispose();
    }
  }

  /**
   * Keeps the flags in step with the chosen ordering and swaps the sixth row at once. An
   * unrecognised text leaves the flags as they were but still rebuilds the row from them.
   */
  void orderByCmbo_actionPerformed(ActionEvent ae){
    Object source = ae.getSource();
    if(source == orderByCmbo){
      ORDERBYCOMBOSTRING = orderByCmbo.getSelectedItem().toString().trim();
      if(ORDERBYCOMBOSTRING.equals("HOMEROOM")){
        if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
            "    HOMEROOM SELECTED");}
		ALPHASWITCH = false;
		GRADESWITCH = false;
		HOMEROOMSWITCH = true;
		ADVISORSWITCH = false;
      }
      else if(ORDERBYCOMBOSTRING.equals("ADVISOR")){
        if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
            "    ADVISOR SELECTED");}
		ALPHASWITCH = false;
		GRADESWITCH = false;
		HOMEROOMSWITCH = false;
		ADVISORSWITCH = true;
      }
      else if(ORDERBYCOMBOSTRING.equals("ALPHA")){
        if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
            "    ALPHA SELECTED");}
		ALPHASWITCH = true;
		GRADESWITCH = false;
		HOMEROOMSWITCH = false;
		ADVISORSWITCH = false;
      }
      else if(ORDERBYCOMBOSTRING.equals("GRADE")){
        if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
            "    GRADE SELECTED");}
		ALPHASWITCH = false;
		GRADESWITCH = true;
		HOMEROOMSWITCH = false;
		ADVISORSWITCH = false;
      }
	  resetScreenDisplay(ALPHASWITCH, GRADESWITCH, HOMEROOMSWITCH, ADVISORSWITCH);
    }
  }

  public void getFromSetup() {
    // read the selections from the screen components
    YEAR = yearCmbo.getSelectedItem().toString().trim();
    // Assumes school entries made of a three-character number, a space and a name. "123 Central"
    // gives SCHOOLNUM "123" and SCHOOLNAME "Central", while an entry shorter than four characters
    // throws.
    SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
    SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
    DISTRICT = districtCmbo.getSelectedItem().toString().trim();

    HOMEROOMCOMBOSTRING = "";

    ASOFDATE = asofdatefld.getText().toString();
    ORDERBYCOMBOSTRING = orderByCmbo.getSelectedItem().toString().trim();
    if(ORDERBYCOMBOSTRING.equals("HOMEROOM")){
      ALPHASWITCH = false;
      GRADESWITCH = false;
      HOMEROOMSWITCH = true;
      ADVISORSWITCH = false;
      // The ALL TEACHERS or ALL ADVISORS entry is passed through as plain text.
      HOMEROOMCOMBOSTRING = adhrCmbo.getSelectedItem().toString();
    }
    else if(ORDERBYCOMBOSTRING.equals("ADVISOR")){
      ALPHASWITCH = false;
      GRADESWITCH = false;
      HOMEROOMSWITCH = false;
      ADVISORSWITCH = true;
      HOMEROOMCOMBOSTRING = adhrCmbo.getSelectedItem().toString();
    }
    else if(ORDERBYCOMBOSTRING.equals("ALPHA")){
      ALPHASWITCH = true;
      GRADESWITCH = false;
      HOMEROOMSWITCH = false;
      ADVISORSWITCH = false;
    }
    else if(ORDERBYCOMBOSTRING.equals("GRADE")){
      ALPHASWITCH = false;
      GRADESWITCH = true;
      HOMEROOMSWITCH = false;
      ADVISORSWITCH = false;
    }
    CONTINUEB = true;
    // A blank GRADETEXT falls back to all grades, so GRADEVECTOR is never empty after OK.
    if(GRADETEXT != null && GRADETEXT.length() >= 1){
      GRADEVECTOR = parseGradeString(GRADETEXT);
    }
    else {
      GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
      GRADEVECTOR = parseGradeString(GRADETEXT);
    }
  }

  /**
   * Registers this dialog as item listener on each combo. adhrCmbo is checked for null because it
   * exists only after setScreenDisplay builds it.
   */
  private void additemlisteners() {
    yearCmbo.addItemListener(this);
    schoolCmbo.addItemListener(this);
    orderByCmbo.addItemListener(this);
    if(adhrCmbo != null){
      adhrCmbo.addItemListener(this);
    }
  }

  /**
   * Builds the fourteen strings "-1" through "12" and sets GRADETEXT to the same list, so the
   * vector and the text agree from the start.
   */
  public Vector makeGradeVector() {

    Vector tempVector = new Vector();

    for(int i = -1; i < 13; i++){
      tempVector.addElement( String.valueOf(i));
    }

	GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";

	return tempVector;
  }

  /**
   * Clears this dialog's modality so the grade dialog can take input, then blocks in
   * tempJD.setVisible until one of the popup buttons disposes it. The wait cursor stays on until
   * then.
   */
  public void makeGradePopup() {
    // modal popup with one checkbox per grade; OK stores the selection in GRADEVECTOR and GRADETEXT

    this.setCursor(waitCur);
    this.setModal(false);
    final JDialog tempJD = new JDialog();
    JPanel tempJP = new JPanel();
    // Fifteen rows hold the fourteen checkboxes, with one row left empty.
    tempJP.setLayout(new GridLayout(15,1));
    tempJP.setBackground(GREEN);
    tempJP.setForeground(YELLOW);
    tempJP.setSize(250,150);

    // Every box starts checked, whatever GRADEVECTOR held before.
    final JCheckBox checkBox = new JCheckBox("-1",true);
    checkBox.setPreferredSize(new Dimension(40, 40));
    checkBox.setBackground(GREEN);
    checkBox.setForeground(YELLOW);
    checkBox.setToolTipText("-1");

    final JCheckBox checkBox0 = new JCheckBox("0",true);
    checkBox0.setPreferredSize(new Dimension(40, 40));
    checkBox0.setBackground(GREEN);
    checkBox0.setForeground(YELLOW);
    checkBox0.setToolTipText("0");

    final JCheckBox checkBox1 = new JCheckBox("1",true);
    checkBox1.setBackground(GREEN);
    checkBox1.setForeground(YELLOW);
    checkBox1.setToolTipText("1");

    final JCheckBox checkBox2 = new JCheckBox("2",true);
    checkBox2.setBackground(GREEN);
    checkBox2.setForeground(YELLOW);
    checkBox2.setToolTipText("2");

    final JCheckBox checkBox3 = new JCheckBox("3",true);
    checkBox3.setBackground(GREEN);
    checkBox3.setForeground(YELLOW);
    checkBox3.setToolTipText("3");

    final JCheckBox checkBox4 = new JCheckBox("4",true);
    checkBox4.setBackground(GREEN);
    checkBox4.setForeground(YELLOW);
    checkBox4.setToolTipText("4");

    final JCheckBox checkBox5 = new JCheckBox("5",true);
    checkBox5.setBackground(GREEN);
    checkBox5.setForeground(YELLOW);
    checkBox5.setToolTipText("5");

    final JCheckBox checkBox6 = new JCheckBox("6",true);
    checkBox6.setBackground(GREEN);
    checkBox6.setForeground(YELLOW);
    checkBox6.setToolTipText("6");

    final JCheckBox checkBox7 = new JCheckBox("7",true);
    checkBox7.setBackground(GREEN);
    checkBox7.setForeground(YELLOW);
    checkBox7.setToolTipText("7");

    final JCheckBox checkBox8 = new JCheckBox("8",true);
    checkBox8.setBackground(GREEN);
    checkBox8.setForeground(YELLOW);
    checkBox8.setToolTipText("8");

    final JCheckBox checkBox9 = new JCheckBox("9",true);
    checkBox9.setBackground(GREEN);
    checkBox9.setForeground(YELLOW);
    checkBox9.setToolTipText("9");

    final JCheckBox checkBox10 = new JCheckBox("10",true);
    checkBox10.setBackground(GREEN);
    checkBox10.setForeground(YELLOW);
    checkBox10.setToolTipText("10");

    final JCheckBox checkBox11 = new JCheckBox("11",true);
    checkBox11.setBackground(GREEN);
    checkBox11.setForeground(YELLOW);
    checkBox11.setToolTipText("11");

    final JCheckBox checkBox12 = new JCheckBox("12",true);
    checkBox12.setBackground(GREEN);
    checkBox12.setForeground(YELLOW);
    checkBox12.setToolTipText("12");

    String check = "";

    tempJP.add(checkBox);
    tempJP.add(checkBox0);
    tempJP.add(checkBox1);
    tempJP.add(checkBox2);
    tempJP.add(checkBox3);
    tempJP.add(checkBox4);
    tempJP.add(checkBox5);
    tempJP.add(checkBox6);
    tempJP.add(checkBox7);
    tempJP.add(checkBox8);
    tempJP.add(checkBox9);
    tempJP.add(checkBox10);
    tempJP.add(checkBox11);
    tempJP.add(checkBox12);

    miscButton tempselAll = new miscButton("SEL ALL", "Select all grades.");
    tempselAll.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent ae){
	  checkBox.setSelected(true);
	  checkBox0.setSelected(true);
	  checkBox1.setSelected(true);
	  checkBox2.setSelected(true);
	  checkBox3.setSelected(true);
	  checkBox4.setSelected(true);
	  checkBox5.setSelected(true);
	  checkBox6.setSelected(true);
	  checkBox7.setSelected(true);
	  checkBox8.setSelected(true);
	  checkBox9.setSelected(true);
	  checkBox10.setSelected(true);
	  checkBox11.setSelected(true);
	  checkBox12.setSelected(true);
	}
    });
    tempselAll.setMnemonic('s');
    tempselAll.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke){
	  checkBox.setSelected(true);
	  checkBox0.setSelected(true);
	  checkBox1.setSelected(true);
	  checkBox2.setSelected(true);
	  checkBox3.setSelected(true);
	  checkBox4.setSelected(true);
	  checkBox5.setSelected(true);
	  checkBox6.setSelected(true);
	  checkBox7.setSelected(true);
	  checkBox8.setSelected(true);
	  checkBox9.setSelected(true);
	  checkBox10.setSelected(true);
	  checkBox11.setSelected(true);
	  checkBox12.setSelected(true);} });

    miscButton tempunselAll = new miscButton("UNSEL", "Un-select all grades.");
    tempunselAll.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent ae) {
	  checkBox.setSelected(false);
	  checkBox0.setSelected(false);
	  checkBox1.setSelected(false);
	  checkBox2.setSelected(false);
	  checkBox3.setSelected(false);
	  checkBox4.setSelected(false);
	  checkBox5.setSelected(false);
	  checkBox6.setSelected(false);
	  checkBox7.setSelected(false);
	  checkBox8.setSelected(false);
	  checkBox9.setSelected(false);
	  checkBox10.setSelected(false);
	  checkBox11.setSelected(false);
	  checkBox12.setSelected(false);
	} });
    tempunselAll.setMnemonic('u');
    tempunselAll.addKeyListener(new KeyAdapter() {public void keyTyped(KeyEvent ke){
	  checkBox.setSelected(false);
	  checkBox0.setSelected(false);
	  checkBox1.setSelected(false);
	  checkBox2.setSelected(false);
	  checkBox3.setSelected(false);
	  checkBox4.setSelected(false);
	  checkBox5.setSelected(false);
	  checkBox6.setSelected(false);
	  checkBox7.setSelected(false);
	  checkBox8.setSelected(false);
	  checkBox9.setSelected(false);
	  checkBox10.setSelected(false);
	  checkBox11.setSelected(false);
	  checkBox12.setSelected(false);} });

    miscButton tempOK = new miscButton("OK", "Select above grades.");
    tempOK.setMnemonic('O');
    // OK runs the same logic for a typed key and for a click, so the two listeners must be changed
    // together.
    tempOK.addKeyListener(new KeyAdapter() {public void keyTyped(KeyEvent ke){
	  String tempString = "";

	  GRADEVECTOR = new Vector();

	  // The non-short-circuit & still evaluates every box. The branch runs only when all fourteen
	  // are clear, and it then warns and falls back to the full grade list.
	  if(           (!(checkBox.isSelected())) &
	                (!(checkBox0.isSelected())) &
	                (!(checkBox1.isSelected())) &
	                (!(checkBox2.isSelected())) &
	                (!(checkBox3.isSelected())) &
	                (!(checkBox4.isSelected())) &
	                (!(checkBox5.isSelected())) &
	                (!(checkBox6.isSelected())) &
	                (!(checkBox7.isSelected())) &
	                (!(checkBox8.isSelected())) &
	                (!(checkBox9.isSelected())) &
	                (!(checkBox10.isSelected())) &
	                (!(checkBox11.isSelected())) &
	                (!(checkBox12.isSelected())) ) {
		 showWarningDlg("No boxes were selected.  All grades will be used.");

		 tempString = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
		 GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
	  	 GRADEVECTOR = parseGradeString(tempString);
	  	 multipleGrade.setText(tempString);
		 tempJD.setModal(false);
	   	 tempJD.dispose();
	  }
        else{
	  // Boxes are read in grade order, so the text is always ascending; for example, checking 3, 4
	  // and 5 gives "3 4 5 ".
	  if(checkBox.isSelected()){
	    GRADEVECTOR.addElement("-1");
	  }
	  if(checkBox0.isSelected()){
	    GRADEVECTOR.addElement("0");
	  }
	  if(checkBox1.isSelected()){
	    GRADEVECTOR.addElement("1");
	  }
	  if(checkBox2.isSelected()){
	    GRADEVECTOR.addElement("2");
	  }
	  if(checkBox3.isSelected()){
	    GRADEVECTOR.addElement("3");
	  }
	  if(checkBox4.isSelected()){
	    GRADEVECTOR.addElement("4");
	  }
	  if(checkBox5.isSelected()){
	    GRADEVECTOR.addElement("5");
	  }
	  if(checkBox6.isSelected()){
	    GRADEVECTOR.addElement("6");
	  }
	  if(checkBox7.isSelected()){
	    GRADEVECTOR.addElement("7");
	  }
	  if(checkBox8.isSelected()){
	    GRADEVECTOR.addElement("8");
	  }
	  if(checkBox9.isSelected()){
	    GRADEVECTOR.addElement("9");
	  }
	  if(checkBox10.isSelected()){
	    GRADEVECTOR.addElement("10");
	  }
	  if(checkBox11.isSelected()){
	    GRADEVECTOR.addElement("11");
	  }
	  if(checkBox12.isSelected()){
	    GRADEVECTOR.addElement("12");
	  }

	  for(int j = 0; j < GRADEVECTOR.size(); j++){
	    tempString = tempString + GRADEVECTOR.elementAt(j).toString() + " ";
	  }

	  // Re-parsing the joined text yields the same elements. GRADETEXT keeps the trailing space.
	  GRADEVECTOR = parseGradeString(tempString);
	  multipleGrade.setText(tempString);
	  GRADETEXT = tempString;
	  tempJD.setModal(false);
	  tempJD.dispose();
        }
      } });
    tempOK.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent ae) {
	  String tempString = "";

	  GRADEVECTOR = new Vector();

	  if(           (!(checkBox.isSelected())) &
	                (!(checkBox0.isSelected())) &
	                (!(checkBox1.isSelected())) &
	                (!(checkBox2.isSelected())) &
	                (!(checkBox3.isSelected())) &
	                (!(checkBox4.isSelected())) &
	                (!(checkBox5.isSelected())) &
	                (!(checkBox6.isSelected())) &
	                (!(checkBox7.isSelected())) &
	                (!(checkBox8.isSelected())) &
	                (!(checkBox9.isSelected())) &
	                (!(checkBox10.isSelected())) &
	                (!(checkBox11.isSelected())) &
	                (!(checkBox12.isSelected())) ) {
		 showWarningDlg("No boxes were selected.  All grades will be used.");

		 tempString = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
		 GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
	  	 GRADEVECTOR = parseGradeString(tempString);
	  	 multipleGrade.setText(tempString);
		 tempJD.setModal(false);
	   	 tempJD.dispose();
	  }
        else{
	  if(checkBox.isSelected()){
	    GRADEVECTOR.addElement("-1");
	  }
	  if(checkBox0.isSelected()){
	    GRADEVECTOR.addElement("0");
	  }
	  if(checkBox1.isSelected()){
	    GRADEVECTOR.addElement("1");
	  }
	  if(checkBox2.isSelected()){
	    GRADEVECTOR.addElement("2");
	  }
	  if(checkBox3.isSelected()){
	    GRADEVECTOR.addElement("3");
	  }
	  if(checkBox4.isSelected()){
	    GRADEVECTOR.addElement("4");
	  }
	  if(checkBox5.isSelected()){
	    GRADEVECTOR.addElement("5");
	  }
	  if(checkBox6.isSelected()){
	    GRADEVECTOR.addElement("6");
	  }
	  if(checkBox7.isSelected()){
	    GRADEVECTOR.addElement("7");
	  }
	  if(checkBox8.isSelected()){
	    GRADEVECTOR.addElement("8");
	  }
	  if(checkBox9.isSelected()){
	    GRADEVECTOR.addElement("9");
	  }
	  if(checkBox10.isSelected()){
	    GRADEVECTOR.addElement("10");
	  }
	  if(checkBox11.isSelected()){
	    GRADEVECTOR.addElement("11");
	  }
	  if(checkBox12.isSelected()){
	    GRADEVECTOR.addElement("12");
	  }

	  for(int j = 0; j < GRADEVECTOR.size(); j++){
	    tempString = tempString + GRADEVECTOR.elementAt(j).toString() + " ";
	  }

	  GRADEVECTOR = parseGradeString(tempString);
	  multipleGrade.setText(tempString);
	  GRADETEXT = tempString;
	  tempJD.setModal(false);
	  tempJD.dispose();
        }
      } });

    // Cancel only closes the popup; GRADEVECTOR and GRADETEXT keep their earlier values.
    miscButton tempCancel = new miscButton("CANCEL", "Cancel grade selection.  All grades will be used.");
    tempCancel.addKeyListener(new KeyAdapter() {public void keyTyped(KeyEvent ke){
	  tempJD.setModal(false);
	  tempJD.dispose(); } });
    tempCancel.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent ae) {
	  tempJD.setModal(false);
	  tempJD.dispose();
	} });
    tempCancel.setMnemonic('C');

    // A GridLayout of 1 row and 2 columns still holds all four buttons, because GridLayout adds
    // columns when there are more components than cells, giving 1 row of 4.
    JPanel tempButtonPanel = new JPanel(new GridLayout(1,2));
    tempButtonPanel.setBackground(YELLOW);
    tempButtonPanel.add(tempselAll);
    tempButtonPanel.add(tempunselAll);
    tempButtonPanel.add(tempOK);
    tempButtonPanel.add(tempCancel);

    // Modal, so the setVisible call below blocks until a button disposes the popup.
    tempJD.setModal(true);
    tempJD.getContentPane().setLayout(new BorderLayout());
    tempJD.getContentPane().add(tempJP,"Center");
    tempJD.getContentPane().add(tempButtonPanel,"South");

    int width = 400;
    int height = 300;

    tempJD.setSize(width,height);
    tempJD.setTitle("Select Grades");
    tempJD.getContentPane().setBackground(GREEN);
    tempJD.getContentPane().setVisible(true);

    Toolkit.getDefaultToolkit().getScreenSize();

    // Places the popup at one third of the screen width and height, for example (640, 360) on a
    // 1920 by 1080 screen.
    tempJD.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3,(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()/3);

    tempJD.setVisible(true);
    // Reached only after the popup has closed.
    this.setCursor(defCur);
  }

  /**
   * Fills defaults with checkCONSTANTVars, then writes five lines (year, district, school number,
   * as-of date, ordering) in the order loadLastRan reads them, and reloads through loadSetup. An
   * IOException returns before the reload.
   */
  public void writeNonExistentFile(String File)
  {	  new getSchool();

          checkCONSTANTVars();

          if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
              "    writing file");}

          FileWriter fw = null;
	      BufferedWriter bw = null;

	      try{
		    fw = new FileWriter(File);
			bw = new BufferedWriter(fw);
			bw.write(YEAR);
			bw.newLine();
			bw.write(DISTRICT);
			bw.newLine();
			bw.write(SCHOOLNUM);
			bw.newLine();
			bw.write(ASOFDATE);
			bw.newLine();
			bw.write(ORDERBYCOMBOSTRING);
			bw.newLine();
			bw.flush();

		 try {
		    // The BufferedWriter was flushed above, so closing the FileWriter here leaves all five
		    // lines written.
		    fw.close();
		    File = null;
		 }
		 catch(Exception e) {
            System.out.println("hePrintCommandCenterSetup/" +
                "    In hePrintCommandCenterSetup, writeNonExistentFile and EXCEPTION: " + e);
		 }
      }
	  catch(IOException IOE) {
        System.out.println("hePrintCommandCenterSetup/" +
            "    In hePrintCommandCenterSetup, writeNonExistentFile, IOException: " + IOE);
        return;
      }
    loadSetup();
  }

  /**
   * Restores choices from the preference rows, each with a key in column 1 and a value in column
   * 2. With no rows it defers to loadLastRan and returns at once.
   */
  public void loadSetup() {

    ResultSet rs = null;

    // check for the existence of any preferences
    try {

      	rs = Preference.getAllPreference("heVisionHearingSetup");
     	if (!rs.first()) {
		  // no preferences stored, fall back to the setup file
		  loadLastRan();
	  	  return;
		}
		// first() served as the empty test; beforeFirst rewinds so the loop also sees the first
		// row.
		rs.beforeFirst();

		while (rs.next()) {

		  String keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : "");
	   	  String keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");

		  // Unrecognised keys are skipped. The ordering key also sets the four flags, and an
		  // ordering text matching no branch leaves them unchanged.
		  if (keyCode.equals("YEAR")) YEAR = keyValue;
		  else if (keyCode.equals("DISTRICT")) DISTRICT = keyValue;
		  else if (keyCode.equals("SCHOOLNAME")) SCHOOLNAME = keyValue;
		  else if (keyCode.equals("ASOFDATE")) ASOFDATE = keyValue;
		  else if (keyCode.equals("ORDERBYCOMBOSTRING")) {
			ORDERBYCOMBOSTRING = keyValue;

			if(keyValue.equals("HOMEROOM")){			// HOMEROOM ONLY
					ALPHASWITCH = false;
					GRADESWITCH = false;
					HOMEROOMSWITCH = true;
					ADVISORSWITCH = false;
			}
			else if(keyValue.equals("ADVISOR")){		// ADVISOR ONLY
					ALPHASWITCH = false;
					GRADESWITCH = false;
					HOMEROOMSWITCH = false;
					ADVISORSWITCH = true;
			}
			else if(keyValue.equals("ALPHA")){		    // ALPHA ONLY
					ALPHASWITCH = true;
					GRADESWITCH = false;
					HOMEROOMSWITCH = false;
					ADVISORSWITCH = false;
			}
			else if(keyValue.equals("GRADE")){			// GRADE ONLY
					ALPHASWITCH = false;
					GRADESWITCH = true;
					HOMEROOMSWITCH = false;
					ADVISORSWITCH = false;
			}
		  }
		}
     }
     catch(SQLException sqle) {
         sqle.printStackTrace();
     }
     catch(Exception ie) {
       System.out.println("preferences not found");
       ie.printStackTrace();
     }
	finally {
		  // The result set is closed on every path, including after errors.
		  if (rs != null){
			  try {
			  	rs.close();
			  	rs = null;
			  } catch (Exception ignore) { }
		  }
	}

	if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	    "    In heVisionHearing, in LoadSetup and GRADETEXT: " + GRADETEXT);}
	// No preference key sets GRADETEXT, so this parses whatever it already holds, which is all
	// grades right after construction.
	GRADEVECTOR = parseGradeString(GRADETEXT);
  }

  /**
   * Reads the five lines that writeNonExistentFile writes, from txt/heVisionHearingSetup.txt
   * relative to the working directory. A missing file triggers writeNonExistentFile, which writes
   * defaults and calls loadSetup again. That second pass comes back here only if preferences are
   * still empty, and it then finds the file.
   */
  public void loadLastRan() {
    // reads the last entries from the setup file

    getSchool gs = new getSchool();

    FileReader fr = null;
    BufferedReader br = null;

    String textFile = "txt/" + "heVisionHearingSetup" + ".txt";

    int noOfLines = 6;

    try{
	  fr = new FileReader(textFile);
      br = new BufferedReader(fr);
      int lineCount = 0;
		try {
	      	YEAR = br.readLine();
		DISTRICT = br.readLine();
		SCHOOLNUM = br.readLine();
		// Keeps only the first three characters, so "123 Central" becomes "123", then looks the
		// name up again.
		if(SCHOOLNUM.length() > 3){
	   	  SCHOOLNUM = SCHOOLNUM.substring(0,3);}
		SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		ASOFDATE = br.readLine();
		ORDERBYCOMBOSTRING = br.readLine();
		}
		catch(Exception ex){
    	      // In a short file, readLine returns null. The next use of that value throws into
    	      // this handler, and the remaining fields keep their earlier values.
    	      System.out.println("hePrintCommandCenterSetup/" +
    	          "    In hePrintCommandCenterSetup/loadSetup and EXCEPTION: " + ex);
	    }
    }
    catch(FileNotFoundException fnfe) {
      	System.out.println("hePrintCommandCenterSetup/" +
      	    "    In hePrintCommandCenterSetup (load setup())- FileNotFoundException: " + fnfe);

        writeNonExistentFile(textFile);
	return;
      }

	if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	    "    In heVisionHearing, in LoadSetup and GRADETEXT: " + GRADETEXT);}
	GRADEVECTOR = parseGradeString(GRADETEXT);
  }

// returns current date
public String getCurrentDate() {
	  // Each call moves the shared calendar three seconds ahead before formatting. The result is
	  // the calendar's creation time plus three seconds per call, written as MM/dd/yyyy.
	  realDate.add(Calendar.SECOND, 3);
	  dateform.applyPattern(dateformat);
	  currdate = dateform.format(realDate.getTime());
	return currdate;
}

private PAMSComboBox getHomeroom(String schQuery) { // used for hr, adv, alpha
    if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
        "    In getHomeroom()");}

	Vector homeroomVector = new Vector(1, 1);
	// schQuery is pasted into the SQL between the year and district conditions. The callers here
	// pass "", so only the two bound values filter the rows: YEAR and the district selected in
	// districtCmbo.
	String selectHomeroom = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = ? "+
						 schQuery + " and stdistrict = ? "+
						 "order by sthomeroom";

	PreparedStatement homeroomPS = null;
	try {
		homeroomPS = PAMSFrame.getConnection().prepareStatement(selectHomeroom);
		homeroomPS.setString(1, YEAR);
		homeroomPS.setString(2, districtCmbo.getSelectedItem().toString().trim());
		ResultSet homeroomRS = homeroomPS.executeQuery();
		if(DEBUG){System.out.println(selectHomeroom);}

		String homeS = "";

		// ALL TEACHERS always comes first, so even a failed query yields a one-item combo. Null
		// homerooms are skipped below.
		homeroomVector.addElement("ALL TEACHERS");
		while (homeroomRS.next()) {
			homeS = homeroomRS.getString("sthomeroom");
			if (homeS!=null) {
			    homeS = homeS.trim();
			    homeroomVector.addElement(homeS);
			}
		}

		homeroomRS.close();
		}

		catch(SQLException sqle) {
          System.out.println("hePrintCommandCenterSetup/" +
              "    In hePrintCommandCenterSetup (getHomeroom())- SQLException: " + sqle.getMessage());
        }
		finally {
			if (homeroomPS != null) {
				try { homeroomPS.close(); } catch (SQLException ignore) { }
			}
		}

        return new PAMSComboBox(homeroomVector);
  }

private PAMSComboBox getAdvisor(String advisor) { // used for hr, adv, alpha

    if (DEBUG) {System.out.println("hePrintCommandCenterSetup/" +
        "    In getAdvisor()");}

	Vector advisorVector = new Vector(1, 1);
	// Same shape as getHomeroom. The advisor argument is pasted into the SQL text, and both
	// callers pass "".
	String selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = ? "+
						   				advisor + " and stdistrict = ? "+
									    "order by stadvisor";
	PreparedStatement advisorPS = null;
	try {
		advisorPS = PAMSFrame.getConnection().prepareStatement(selectAdvisor);
		advisorPS.setString(1, YEAR);
		advisorPS.setString(2, districtCmbo.getSelectedItem().toString().trim());
		ResultSet advisorRS = advisorPS.executeQuery();
		if (DEBUG) {System.out.println(selectAdvisor);}

		String advisorS = "";

		// ALL ADVISORS always heads the list, so a failed query still gives a one-item combo.
		advisorVector.addElement("ALL ADVISORS");
		while (advisorRS.next()) {
			advisorS = advisorRS.getString("stadvisor");
			if (advisorS!=null) {
			    advisorS = advisorS.trim();
			    advisorVector.addElement(advisorS);
			}
		}

		advisorRS.close();
	}
	catch(SQLException sqle) {
		System.out.println("hePrintCommandCenterSetup/" +
            "    In hePrintCommandCenterSetup (getAdvisor())- SQLException: " + sqle.getMessage());
    }
	finally {
		if (advisorPS != null) {
			try { advisorPS.close(); } catch (SQLException ignore) { }
		}
	}
    if (DEBUG) {System.out.println("hePrintCommandCenterSetup/" +
         "    ADVISOR VECTOR = " + advisorVector);}
    return new PAMSComboBox(advisorVector);
}

/**
 * Lists the scrubbed first column of each year row from SetupValue. The combo is made editable
 * after the selection is set, so a year can also be typed in.
 */
private PAMSComboBox getYears() {
    PamsData pd = SetupValue.getYears(dlink2);

    PAMSComboBox tempBox2 = new PAMSComboBox();
    Vector yearV = new Vector();
    Vector temp = pd.get_ROWS();
    for (int i=0; i<temp.size(); i++){
	Vector t = (Vector)temp.elementAt(i);
	String yr = StringUtil.scrub(t.elementAt(0).toString());
	yearV.addElement(yr);
    }
    tempBox2 = new PAMSComboBox(yearV);
  tempBox2.setSelectedItem(YEAR);
  tempBox2.setEditable(true);
  return tempBox2;
}

/**
 * The order here is the display order, so ALPHA is what shows when no stored ordering matches.
 */
private PAMSComboBox makeCombo() {
  Vector temp = new Vector();

  temp.add("ALPHA");
  temp.add("GRADE");
  temp.add("HOMEROOM");
  temp.add("ADVISOR");

  return new PAMSComboBox(temp);
}

// grades -1, 00 to 09, 10 to 12
private PAMSComboBox getGrades() {

  Vector GRADEVECTOR2 = new Vector(14, 1);

  String grade = "";

  try{
	  GRADEVECTOR2.addElement("-1");
    for (int i = 0; i < 10; i++) {
      // Single digits get a leading zero, so 7 becomes "07". The strings in GRADEVECTOR have no
      // such zero.
      grade = "0" + i;
      GRADEVECTOR2.addElement(grade);
    }
    GRADEVECTOR2.addElement("10");
    GRADEVECTOR2.addElement("11");
    GRADEVECTOR2.addElement("12");

  }
  catch(NullPointerException e){
    System.out.println("hePrintCommandCenterSetup/" +
        "    In hePrintCommandCenterSetup (getGrades())- NullPointerException: " + e);
  }

  return new PAMSComboBox(GRADEVECTOR2);
}

// fills schoolCmbo with "number name" entries for the selected year and given district
final void getSchools(String district)
{

	// Reads yearCmbo, so it must run after getYears. Entries are appended and never cleared, so
	// repeated calls on the same combo add duplicates.
	String year = StringUtil.scrub( yearCmbo.getSelectedItem().toString());

	PamsData pd = SetupValue.getSchools(dlink2, m.getSA(), year, district);

	Vector data = pd.get_ROWS();
	new Vector();

    for (int i=0; i<data.size(); i++)
    {
	Vector t = (Vector)data.elementAt(i);
	// Joins the first two columns with a space, the form that getFromSetup later splits at
	// characters 3 and 4.
	String scht = StringUtil.scrub((t.elementAt(0).toString())) + " " +
		StringUtil.scrub((t.elementAt(1).toString()));
		schoolCmbo.addItem(scht);
    }
}

/**
 * With security (hasKP) or no rows, the list holds only DISTRICT. Otherwise it holds every
 * non-null district in query order.
 */
private PAMSComboBox getDistricts() {

  Vector   districtVector = new Vector(1, 1);
  String   selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

  try {
    ResultSet districtsRS = dlink.executeQuery(selectDistricts, false);

    districtsRS.beforeFirst();

    boolean  skip = false;

    String   dist = "";
    if(districtsRS.first()){
      if(!hasKP){

        do {

          skip = false;

               try {
                 // A null column makes trim throw NullPointerException, which marks the row to be
                 // skipped.
                 dist = districtsRS.getString("spdistrict").trim();
              }

               catch(NullPointerException e) {
                 skip = true;
               }

	       if(!skip){
                 districtVector.addElement(dist);
	       }
          } while (districtsRS.next());
      }

      else{
        districtVector.addElement(DISTRICT);
      }
    }
    else{
      districtVector.addElement(DISTRICT);
    }

    districtsRS.close();
  }

  catch(SQLException sqle) {
    System.out.println("hePrintCommandCenterSetup/" +
        "    In hePrintCommandCenterSetup (getDistricts())- SQLException: " + sqle.getMessage());
  }

  return new PAMSComboBox(districtVector);
}

public void getStatement()
{// Get a Statement object
	try
	{
		stmt = PAMSFrame.getConnection().createStatement();
	}
	catch(SQLException e)
	{
		showErrorDlg("hePrintCommandCenterSetup - Error Creating Statement!\n"+e);
	}
}

public void showErrorDlg(String msg)
{
	JOptionPane.showMessageDialog( null, msg, "Error",
		JOptionPane.ERROR_MESSAGE);
}

public void showWarningDlg(String msg)
{
	JOptionPane.showMessageDialog( null, msg, "Warning",
		JOptionPane.WARNING_MESSAGE);
}

void multipleGrade_focusGained(FocusEvent fe){
    Object ob = fe.getSource();
    if(ob == multipleGrade){
	makeGradePopup();
    } }

    void multipleGrade_focusLost(FocusEvent fe){
       Object ob = fe.getSource();
       if(ob == multipleGrade){
         homeroomCmbo.requestFocus();
       }  }

    void mainProgram_windowClosing(WindowEvent we) {
	if(this != null) {this.dispose();}
    }

    /**
     * Both buttons are registered here, and any source other than okButton runs the cancel path:
     * the result fields are blanked and CONTINUEB is set false.
     */
    public void actionPerformed(ActionEvent e) {
	    Object obj = e.getSource();
	    if(obj.equals(okButton)) {
		    // save current selections to be read automatically next time
		    getFromSetup();
		    saveSetup();
				  setModal(false); this.dispose();
			}
			else{
	       if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	           "    cancel action performed");}
	               YEAR = "";
		       SCHOOLNUM = "";
		       SCHOOLNAME = "";
		       DISTRICT = "";
		  	       GRADEF = "";
		  	       GRADET = "";
		  	       HOMEROOM = "";
		  	       ASOFDATE = "";
	               CONTINUEB = false;
		  	       setModal(false); this.dispose();
		    }
     }
    /**
     * Item events from the combos registered in additemlisteners lead to no action here; the
     * ActionListeners do the work.
     */
    public void itemStateChanged(ItemEvent itemEvent) { }

      /**
       * Mouse events, including those from asofdatefld, are ignored.
       */
      public void mouseEntered(MouseEvent e) { }
      public void mouseExited(MouseEvent e) { }
      public void mousePressed(MouseEvent e) { }
      public void mouseReleased(MouseEvent e) { }
      public void mouseClicked(MouseEvent mouseEvent) { }

      /**
       * Today's date as MM/dd/yyyy. checkCONSTANTVars reads its first two characters as the month
       * and passes the whole string to the year helpers.
       */
      public static String getDate() {

     	     	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
	        	Date currentDate = new Date();
	        	String dateString = formatter.format(currentDate);
        	return dateString;
	}

	/**
	 * Joins the two-digit year from position 8 of an MM/dd/yyyy string with the following year.
	 * "09/15/2023" gives "23" and "24", so "2324"; "99" rolls to "100", which is replaced by "00",
	 * giving "9900".
	 */
	public static String getCurrentYear(String curDate) {

		NumberFormat nf = NumberFormat.getInstance();
		// A minimum of two integer digits pads a one-digit result, so 5 is formatted as "05".
		nf.setMinimumIntegerDigits(2);

		String yearVal = String.valueOf (nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
		if ( yearVal.trim().equals("100") ) {
			yearVal = "00";
		}
		String curYear = curDate.trim().substring(8) + "" + yearVal;
		return curYear;
	}

	/**
	 * Joins the previous two-digit year with the current one. "03/01/2024" gives "23" and "24", so
	 * "2324"; "00" minus one formats as "-01", which becomes "99", giving "9900".
	 */
	public static String getPreviousYear(String curDate) {

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);

		String yearVal = String.valueOf (nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
		if ( yearVal.trim().equals("-01") ) {
			yearVal = "99";
		}
		String preYear = yearVal + "" + curDate.trim().substring(8);
		return preYear;
	}

	/**
	 * Fills blank result fields with defaults before values are stored or written. YEAR comes from
	 * today's date, DISTRICT and the school from getSchool or a repeated security check, then the
	 * as-of date, the ordering with its flags, and the grade list.
	 */
	public void checkCONSTANTVars() {

	    if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	        "    before CHECK VARS year = " + YEAR + " DISTRICT = " + DISTRICT +
	        " SCHOOLNUM = " + SCHOOLNUM + " SCHOOLNAME = " + SCHOOLNAME +
	        " asof date = " + ASOFDATE + " orderby = " + ORDERBYCOMBOSTRING);}


	    getSchool gs = new getSchool();

	    // school year starts in August
   	    if(YEAR == null || YEAR.length() < 4){
			// Month 8 or later gives the year starting now, and earlier months the year that began
			// last year. Both 09/15/2023 and 03/01/2024 give "2324".
			if (Integer.parseInt(getDate().substring(0,2)) >= 8){
				YEAR = getCurrentYear(getDate());
			}
			else if (Integer.parseInt(getDate().substring(0,2)) < 8){
				YEAR = getPreviousYear(getDate());
			}
		}

	    // A district shorter than three characters counts as missing.
	    if(DISTRICT == null || DISTRICT.length() < 3){
	      DISTRICT = gs.getDistNum();
	    }
		if(!USESECURITYSCHOOL){
			if(SCHOOLNUM == null || SCHOOLNUM.length() < 3){
				SCHOOLNUM = gs.getSchoolNum();
				if(SCHOOLNAME == null || SCHOOLNAME.length() < 1){
					SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
				}
			}
		}
	    else{
	      if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	          "    have to check security again.");}
	      // On this path checkSecurity reloads SCHOOLNUM, DISTRICT and SCHOOLNAME from secadd,
	      // replacing the values read from the form, and builds a new Preference store.
	      checkSecurity(m, PROGRAMS);
	    }
		// A longer school string is cut to its three-character number, and the name is looked up
		// again.
		if(SCHOOLNUM.length() > 3){
		  SCHOOLNUM = SCHOOLNUM.substring(0,3);
		  SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		}
		if(SCHOOLNAME == null || SCHOOLNAME.length() < 1){
		  SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		}
	    if(ASOFDATE == null || ASOFDATE.length() < 1){
	      ASOFDATE = getCurrentDate();
	    }
	    if(ORDERBYCOMBOSTRING == null || ORDERBYCOMBOSTRING.length() < 1){
	      // default has been set to HOMEROOM
	      ORDERBYCOMBOSTRING = "HOMEROOM";
		  ALPHASWITCH = false;
		  GRADESWITCH = false;
		  HOMEROOMSWITCH = true;
		  ADVISORSWITCH = false;
  	    }
	    else if(ORDERBYCOMBOSTRING.equals("HOMEROOM")){
	      // Recognised orderings keep their text and reset all four flags to match it.
	      ORDERBYCOMBOSTRING = "HOMEROOM";
		  ALPHASWITCH = false;
		  GRADESWITCH = false;
		  HOMEROOMSWITCH = true;
		  ADVISORSWITCH = false;
      	    }
	    else if(ORDERBYCOMBOSTRING.equals("ADVISORS")){
	      ORDERBYCOMBOSTRING = "ADVISORS";
		  ALPHASWITCH = false;
		  GRADESWITCH = false;
		  HOMEROOMSWITCH = false;
		  ADVISORSWITCH = true;
	    }
	    else if(ORDERBYCOMBOSTRING.equals("ALPHA")){
	      ORDERBYCOMBOSTRING = "ALPHA";
		  ALPHASWITCH = true;
		  GRADESWITCH = false;
		  HOMEROOMSWITCH = false;
		  ADVISORSWITCH = false;
	    }
	    else if(ORDERBYCOMBOSTRING.equals("GRADE")){
	      ORDERBYCOMBOSTRING = "GRADE";
		  ALPHASWITCH = false;
		  GRADESWITCH = true;
		  HOMEROOMSWITCH = false;
		  ADVISORSWITCH = false;
	    }
	    if(GRADETEXT == null || GRADETEXT.length() < 1){
		  if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
		      "    In hePrintCommandCenterSetup, checkCONSTANTVars and GRADETEXT = " + GRADETEXT);}
		  GRADETEXT = "-1 0 1 2 3 4 5 6 7 8 9 10 11 12";
	    }
		// Re-parsing here keeps GRADEVECTOR in step with GRADETEXT after any defaulting above.
		GRADEVECTOR = parseGradeString(GRADETEXT);

	    if(DEBUG){System.out.println("hePrintCommandCenterSetup/" +
	        "    AFTER checkvars Year = " + YEAR + " DISTRICT = " + DISTRICT +
		    " SCHOOLNUM = " + SCHOOLNUM + " SCHOOLNAME = " + SCHOOLNAME +
	   	    " asof date = " + ASOFDATE + " orderby = " + ORDERBYCOMBOSTRING +
		    " GRADETEXT = " + GRADETEXT);}
	}

	/**
	 * Runs checkCONSTANTVars first so that no blank value is stored, then writes five preference
	 * keys. The school is stored under SCHOOL as number, a space and name.
	 */
	public void saveSetup() {

		checkCONSTANTVars();

		try {
			Preference.setPreference("YEAR", YEAR);
			Preference.setPreference("DISTRICT", DISTRICT);
			Preference.setPreference("SCHOOL", SCHOOLNUM + " " + SCHOOLNAME);
			Preference.setPreference("ASOFDATE", ASOFDATE);
			Preference.setPreference("ORDERBYCOMBOSTRING", ORDERBYCOMBOSTRING);
		}
		catch(Exception e) {
          // A failed write is only printed; both OK paths dispose the dialog right after saveSetup
          // regardless.
          System.out.println("preferences not set properly");
          e.printStackTrace();
        }
	}
}
