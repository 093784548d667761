/*
 * Builds and runs a small Swing window for printing transcripts, either for one student or for a
 * grade and surname range. The constructor first calls checkSecurity, which fills district, school
 * and year and may stop construction after showing a denial dialog. It then fixes the range
 * defaults, works out the grade-12 partial-credit switch from the switches table, and builds a
 * single trStateTranscript that every single print reuses. Only after that does init lay out the
 * controls. Button clicks reach actionPerformed, which either pushes the current checkbox flags
 * into statePrint or hands the fixed range fields to a miscSidnoCollector.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscSidnoCollector;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
* Frame for printing transcripts for a single student or a range of students.
**/
public class trTranPrintFrame extends JFrame implements ActionListener {

  private static final Color panelbg = new Color(102, 153, 153);
  private static final Color yellowColor = new Color(250,251,206);
  private static final Color brightpanelbg = new Color(0, 138, 138);
  private static final Color brightBlueColor = new Color(104,255,255);
  private static final Color lightpanelbg = new Color(204, 255, 204);
  private static final Color lightBlueColor = new Color(204,255,255);
  private static final Color finalColor = new Color(195,180,150);
  private static final Color purpleColor = new Color(254, 82, 212);
  private static final Color lightGreen = new Color(139,229,184);

    private static final Color ltBlue=new Color(204,255,255);
    private static final Color yellow=new Color(250,251,206);
    private static final Color ltGreen=new Color(204,255,204);
    private static final Color lightGreen2 = new Color(230,255,232);
    private static final Color hiltBlue=new Color(0,155,255);
    private static final Color GREEN=new Color(102,153,153);
    private static final Color YELLOW=new Color(250,251,206);
    private static final Color LTGREEN=new Color(139,229,184);
    private static final Color PINK=new Color(254,82,212);


  private static final String BLANK_STRING = " ";

  /**
   * Appended to the window title in init.
   */
  private static final String VERSION = "01.23.03 AC";

  private Master master;

  /**
   * Created once in the constructor, with the district, school and year that checkSecurity left
   * behind.
   */
  private trStateTranscript statePrint;
  private String district;
  private String school;
  private String year;
  private String gradeFrom, gradeTo;
  private String lnameFrom, lnameTo;
  private boolean includeLcode;
  private int order;
  private boolean allowPartial = false;
 /**
  * These three flags mirror the checkboxes; actionPerformed refreshes them before each single
  * print.
  */
 private boolean showFb;//show F's?
  private boolean showCb;//show current year grades?
  private boolean retakeb;//use retakes in GPA?
  private Vector sidnoVector = new Vector();

  // UI COMPONENTS

  private JButton printGradeButton = new JButton("Print Grade");
  private JButton printStudentButton = new JButton("Print Single");
  private JButton exitButton = new JButton("Exit");

  // Labels.
  private PAMSLabel schoolLabel = new PAMSLabel("School:", "School Number", true, false);
  private PAMSLabel districtLabel = new PAMSLabel("District:", "District Number", true, false);
  private PAMSLabel yearLabel = new PAMSLabel("Year:", "Current School Year", true, false);
  private PAMSLabel grade1Label = new PAMSLabel("From Grade:", "Lower bound for grade level", true, false);
  private PAMSLabel grade2Label = new PAMSLabel("To Grade:", "Uppper bound for grade level", true, false);
  private PAMSLabel lname1Label = new PAMSLabel("From Name:", "Lower bound for surname", true, false);
  private PAMSLabel lname2Label = new PAMSLabel("To Name:", "Uppper bound for surname", true, false);
  private PAMSLabel tranTypeLabel = new PAMSLabel("Transcript Type:", "State, College, Draft", true, false);

  // Combo boxes

  private PAMSComboBox schoolCombo;
  private PAMSComboBox districtCombo;
  private PAMSComboBox yearCombo;
  private PAMSComboBox grade1Combo;
  private PAMSComboBox grade2Combo;
  private PAMSComboBox lname1Combo;
  private PAMSComboBox lname2Combo;
  private PAMSComboBox tranTypeCombo;

  private PAMSCheckBox selectCheckBox = new PAMSCheckBox("Print only selected students",
      "Check this to select only certain students for printing",
      true, Color.black, panelbg, Color.red);
  private JCheckBox showF = new JCheckBox("SHOW F's");
  private JCheckBox showCurrentYear = new JCheckBox("SHOW CURRENT YEAR GRADES");
  private JCheckBox retakeBox = new JCheckBox("USE RETAKES IN GPA");

  private JProgressBar pbar = new JProgressBar();

  /**
   * Holds "RW" when no permission check runs; otherwise it holds the pass type from secadd, where
   * "NA" means access is denied.
   */
  private String Permit;//check for security
  private secadd thisAdd;
  /**
   * Set to true only on the path where master.pk is "Y".
   */
  private boolean hasKP;//check for security

  /**
  * trTranPrintFrame Constructor comment.
  **/
  public trTranPrintFrame(Master m) {

    master = m;

    // On denial the constructor returns before init, so the frame gets no components or listeners
    // and statePrint stays null.
    if (! checkSecurity()) return;//security

	// District, school and year keep the values that checkSecurity just loaded.
    gradeFrom = "00";
    gradeTo   = "12";
    lnameFrom = "A";
    lnameTo   = "Z";
    includeLcode = false;
    order = 0;
    // A newly made JCheckBox is unselected, so these three flags start out false.
    showFb = showF.isSelected();
    showCb = showCurrentYear.isSelected();
    retakeb = retakeBox.isSelected();

    // Eighteen single-space strings are passed as the array argument to trStateTranscript.
    String dummy[] = {" "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "};
    // Evaluated only for grade 12.
    allowPartial = allowPartial("12");
    // Every argument here must already be set: district, school and year by checkSecurity, and
    // allowPartial by the query just above.
    statePrint = new trStateTranscript(master,district,school,year,dummy,showFb,allowPartial,retakeb);
    
    init();
  }
  /**
  * Initialization of frame.
  **/
  public void init () {
    // Set up panel.
    setSize(400,250);

    Container c = getContentPane();
    c.setBackground(panelbg);
    // Use a Graph Paper Layout manager.
    c.setLayout(new GraphPaperLayout(new Dimension(20,14)));
    setTitle("Transcript Printing Program                   v" + VERSION);
    // Add labels
     
    c.add(districtLabel, new Rectangle(0, 0, 5, 1));
    c.add(schoolLabel, new Rectangle(10, 0, 5, 1));
    c.add(yearLabel, new Rectangle(0, 1, 5, 1));
    c.add(grade1Label, new Rectangle(0, 2, 5, 1));
    c.add(grade2Label, new Rectangle(10, 2, 5, 1));
    c.add(lname1Label, new Rectangle(0, 3, 5, 1));
    c.add(lname2Label, new Rectangle(10, 3, 5, 1));
    c.add(lname2Label, new Rectangle(0, 4, 5, 1));

    districtLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    schoolLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    yearLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    grade1Label.setHorizontalAlignment(SwingConstants.RIGHT);

    grade2Label.setHorizontalAlignment(SwingConstants.RIGHT);

    lname1Label.setHorizontalAlignment(SwingConstants.RIGHT);

    lname2Label.setHorizontalAlignment(SwingConstants.RIGHT);

    tranTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    // The combos must exist before the add calls below, because Container.add throws on a null
    // component.
    createCombos();  // Set up the drop down boxes


    // Non-opaque checkboxes let the panelbg background show through.
    showF.setOpaque(false);
    retakeBox.setOpaque(false);
    selectCheckBox.setOpaque(false);
    showCurrentYear.setOpaque(false);


    // Add the Combo boxes.
    
    c.add(districtCombo, new Rectangle(5, 0, 5, 1));
    c.add(schoolCombo, new Rectangle(15, 0, 5, 1));
    c.add(yearCombo, new Rectangle(5, 1, 5, 1));
    c.add(grade1Combo, new Rectangle(5, 2, 5, 1));
    c.add(grade2Combo, new Rectangle(15, 2, 5, 1));
    c.add(lname1Combo, new Rectangle(5, 3, 5, 1));
    c.add(lname2Combo, new Rectangle(15, 3, 5, 1));
    c.add(tranTypeCombo, new Rectangle(5, 4, 5, 1));

    // Put in the Checkbox
    
    c.add(showCurrentYear, new Rectangle(0, 5, 10, 1));
    c.add(showF, new Rectangle(0, 6, 10, 1));
    c.add(retakeBox, new Rectangle(0, 7, 20, 2));

    // Put in a progress bar (just for show).
    
    c.add(pbar, new Rectangle(0, 10, 20, 2));

    // Add the buttons.
    
    c.add(printStudentButton, new Rectangle(0, 12, 6, 2));
    c.add(printGradeButton, new Rectangle(7, 12, 6, 2));
    c.add(exitButton, new Rectangle(14, 12, 6, 2));

    // Attach the listeners to the buttons.
    printStudentButton.addActionListener(this);
    printGradeButton.addActionListener(this);
    exitButton.addActionListener(this);
  }

 /**
  * Loads school data and checks the user's permission for this program.
  * Returns false if access is denied.
  */
  private boolean checkSecurity(){

    getSchool gs = new getSchool();

	// These getSchool values are the defaults, and the permission branch below can replace school
	// and district.
	year = gs.getCurrYear();
	school = gs.getSchoolNum();//for security
	district = gs.getDistNum();

	// The permission check runs only when master.pk equals "Y", ignoring case; any other value
	// grants "RW" without calling secadd.
	if(master.pk.equalsIgnoreCase("Y")) {
    	
    	hasKP = true;
    	thisAdd=new secadd(master,"Grades","Transcript Workstation");
    	Permit=thisAdd.passType;
		school = thisAdd.schoolNumberS;
		district = thisAdd.schoolDistrictS;
    	// A denied user sees a dialog. Closing that dialog calls this frame's dispose, because
    	// WindowAdapter has no dispose of its own.
    	if(Permit.equals("NA")) {//to check security:
			JDialog messWindow=new JDialog();
        	Container tempCon=messWindow.getContentPane();
        	tempCon.setLayout(new GridLayout(1,1));
        	tempCon.setBackground(Color.lightGray);
        	PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator."," ",true,false);
        	tempCon.add(WarningMessage);
        	messWindow.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(WindowEvent we){
                	dispose();
                }
            });
  			messWindow.setBounds(150, 250, 500, 50);
			messWindow.setVisible(true);
			return false;
		}
	} else {
		Permit="RW";
	}
  	
    return true;
  }
  /**
  * Handles the print and exit buttons.
  * @param e java.awt.event.ActionEvent
  */
  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();

    if(o == printStudentButton) {

      // The option flags are read from the checkboxes at the time of printing.
      showFb = showF.isSelected();
      showCb = showCurrentYear.isSelected();
      retakeb = retakeBox.isSelected();
      statePrint.setParams(showFb,showCb,retakeb);
	  statePrint.dlg.printSingle();

    } else if(o == printGradeButton) {
      // The collector gets the range fields fixed in the constructor ("00" to "12", "A" to "Z",
      // includeLcode false, order 0). No combo or checkbox value is read on this path.
      miscSidnoCollector m = new miscSidnoCollector(master, district,
          school, year, gradeFrom, gradeTo, lnameFrom, lnameTo, includeLcode, order);
      m.execute();
    } else if (o == exitButton) {
      this.dispose();
    }
  }
  /**
  * dispose method comment.
  **/
  public void dispose() {
    super.dispose();
  }

  /**
   * Each combo is created empty, and no items are added in this method.
   */
  private void createCombos() {

    schoolCombo = new PAMSComboBox();

    districtCombo = new PAMSComboBox();
    
    yearCombo = new PAMSComboBox();
    grade1Combo = new PAMSComboBox();
    
    grade2Combo = new PAMSComboBox();
    
    lname1Combo = new PAMSComboBox();
    
    lname2Combo = new PAMSComboBox();

    tranTypeCombo = new PAMSComboBox();

  }
  /**
  * Check to see what the partial credit settings per grade are.
  **/
  protected boolean allowPartial(String grade) {
      // Builds a query on the switches table for this district and year with record type '13',
      // reads the rows in order, and the first row whose grade range contains the argument decides
      // the result.
      ResultSet rs = null;
      Statement stmt1 = null;
      // This local "" shadows the class constant " ", so the final length() == 0 test can detect a
      // missing value.
      String BLANK_STRING = "";
      String sql = "select swtrpartcredit, swtrgdfrom, swtrgdthru from switches where swdistrict='" + district + "'";
      // For school "700" the school filter is dropped, so rows for every school in the district
      // are considered.
      if (! school.equals("700")) sql += " and swschool='" + school + "'";
      sql += " and swyear='" + year + "' and swrectype='13'";
      String allowSwitches = BLANK_STRING, gdfm = BLANK_STRING, gdto = BLANK_STRING;
      try  {
          stmt1 = master.getConnection().createStatement();
          rs = stmt1.executeQuery(sql);
          rs.first();
          do
          {
              // A null column makes trim throw NullPointerException, and the catch turns the value
              // into the empty string. The same holds for the two grade bounds below.
              try  { allowSwitches = rs.getString("swtrpartcredit").trim(); }
              catch (NullPointerException npe)  { allowSwitches = BLANK_STRING; }
              try  { gdfm = rs.getString("swtrgdfrom").trim();   }
              catch (NullPointerException npe)  { gdfm = BLANK_STRING;   }
              try  { gdto = rs.getString("swtrgdthru").trim();   }
              catch (NullPointerException npe)  { gdto = BLANK_STRING;   }

              int iGdfm = scUtility.parseInt(gdfm);
              int iGdto = scUtility.parseInt(gdto);
              // Example: if the bounds parse to 9 and 12 and the grade "12" parses to 12, the row
              // matches, and the method returns true only when swtrpartcredit is exactly "Y".
              if (scUtility.parseInt(grade) >= iGdfm && scUtility.parseInt(grade) <= iGdto)
              {
                  return allowSwitches.equals("Y"); // will be false if null, "N", or anything but "Y"
              }
          }

          while (rs.next());
          stmt1.close();
          rs.close();
      }
      catch (SQLException e) { System.out.println("SQL error: " + e); }
      // Reached when no row's range matched or when SQL failed. The value left from the last row
      // read decides: "N" or empty gives false, and any other value gives true. This is looser
      // than the matched case, where only "Y" gives true.
      return (! (allowSwitches.equals("N") || allowSwitches.length() == 0));
  }

}
