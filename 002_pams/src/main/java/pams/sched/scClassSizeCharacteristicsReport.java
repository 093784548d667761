/*
 * Builds a class size characteristics report for one school year and district. A modal setup
 * dialog collects the year, district, student grade range, as-of date, reporting semester and the
 * grade ranges that classify schools as elementary, middle, high or combination, and saves part of
 * this as preferences. The main frame then shows transcript groups beside courses so the user can
 * tick 'activity' courses; SUMMARY, or DETAIL after a school choice, starts run() on a new thread.
 * run() sorts sponsor schools into types, counts distinct students in each master schedule
 * section, buckets each section by size into 1-20, 21-26, 27-33 or 34 and up, and passes the
 * result to printSummaryReport or printDetailReport, which fill a JasperReports template and open
 * it in a viewer. Most state lives in instance fields shared by the dialogs, listeners and the
 * worker thread, so getSelTGroups must run before verifyActiveCourses and the setup values must be
 * in place before the thread starts.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.secadd;

import resource.ResourceManager;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;
import java.awt.Cursor;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import pams.misc.PAMSFrame;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.util.StringTokenizer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import javax.swing.ScrollPaneConstants;

/*
 * Window for the class size characteristics report.
 */
public class scClassSizeCharacteristicsReport extends javax.swing.JFrame implements Runnable{
  /**
   * Per-user preference store keyed by district, school and login name; the constructor creates
   * it, getSetupValuesFromFile reads from it and writeSetupToFile writes to it, all under this
   * report's name.
   */
  miscPreferences mp = null;
  ResourceManager rm = new ResourceManager();
  /**
   * Database link behind every prepared statement in this class; if its construction fails it
   * stays null and each later query fails inside its own catch block.
   */
  DataLink dl = null;
  /**
   * Year and district pickers of the setup dialog; getDists reads the year currently selected in
   * yrCombo, so yrCombo has to be built and selected before distCombo is filled.
   */
  JComboBox yrCombo, distCombo;
  JSplitPane splitPane;
  /**
   * Keys of the ticked activity courses, each the course code followed by its grade, so a course
   * PHYSED at grade 09 gives PHYSED09; run() builds the same key from every resource record and
   * appends an 'a' to the school type when the key is found here.
   */
  Vector activityCoursesV = new Vector(1,1);
  /**
   * The same ticked courses keyed as group, course and grade, such as 6PHYSED09, so getCourses can
   * tick them again when the course list is rebuilt; the district listener clears it because
   * another district has other courses.
   */
  Vector restoreActivityCoursesV = new Vector(1,1);
  /**
   * School numbers ticked on the detail school selection screen, in table order; printDetailReport
   * takes them one at a time to group the section rows by school.
   */
  Vector schoolsToProcV = new Vector(1,1);
  Master master;
  /**
   * hasKP is true when the master requires a login, which limits the district list to the original
   * district; settingYrBool is true while the year listener rebuilds the district list so the
   * district listener ignores those events; detailRptBool makes run() keep one row per section for
   * the detail report instead of counting for the summary.
   */
  boolean useactiveBool = true, detailRptBool = false,
    settingYrBool = false, hasKP = false;
  /**
   * Handle of the worker thread running run(); stopselection and closeall set it to null, and
   * run() checks it before each resource record so a closed progress dialog ends the loop.
   */
  Thread myThread = null;
  /**
   * Helper that shows and closes the side help box next to the setup dialog; getsetup replaces it
   * each time the dialog opens.
   */
  scUtility scu = new scUtility();
  /**
   * Setup state shared by the dialogs, the preferences and the worker thread. Grades are
   * two-character strings such as 00 or 09 so they match the combo items; the three school type
   * ranges default to 00-05, 06-08 and 09-12, the student range to 00-12 and the semester to 1.
   * selSchnumListS holds the quoted, comma-separated school list for the detail query.
   */
  String schoolYearS="", schoolDistrictS = "", PermitS="", schoolNumberS="",
     stugdFromS="00", stugdToS="12", origSchoolS="", origDistrictS="",
     elemlowgdlvlS="00", elemhighgdlvlS="05",
     midlowgdlvlS="06", midhighgdlvlS="08",
     hslowgdlvlS="09", hshighgdlvlS="12",
     asofdateS = "", currSemeS = "1", selSchnumListS = "";
  Color panelbg = new Color(102,153,153); //gray-green
  Color yellowColor = new Color(250, 251, 206); //yellow (light)
  Color greenColor = new Color(204, 255, 204); //green (lightgreen) - CCFFCC
  Color ltBlueC = new Color(200, 250, 250);
  /**
   * Content pane of this frame, used as the parent of error dialogs raised from listeners and from
   * the worker thread.
   */
  Container thisPane;
  /**
   * Parts of the progress dialog; showProcessingMsg builds them, run() updates the label and bar,
   * and closeprogobjects hides and clears them.
   */
  JDialog processDialog = null;
  JPanel processPanel = null, processPanel2 = null;
  JLabel processLabel = null;
  JProgressBar pbar = null;
  /**
   * Screen size in pixels, read once in the constructor and used to size and place the frame and
   * every dialog.
   */
  int screenWidth = 0, screenHeight = 0;
  /**
   * Scroll panes and tables for the transcript group list, the course list and the detail school
   * list; the create methods assign new instances to these fields on each rebuild, so listeners
   * read the fields at click time instead of holding the old objects.
   */
  JScrollPane crsSelTblScroll = new JScrollPane(), tscriptSelTblScroll = new JScrollPane();
  JTable crsselTable = new JTable(), tscriptselTable = new JTable(),
    schselTable = new JTable();
  /**
   * Sorters wrapping the course and transcript table models; their editing flag is set through the
   * header check boxes and cleared by a click on the table header.
   */
  TableSorter crsTblSorter, tscriptTblSorter;
  crsSelTblModel crsTblM = null;
  tscriptSelTblModel tscriptTblM = null;
  /**
   * Check boxes handed to the sorters for the header of each selection table.
   */
  JCheckBox crsTblSelCBox = new JCheckBox(), tscriptTblSelCBox = new JCheckBox();
  /**
   * Left and right halves of the split pane; each holds one scroll pane that is removed and
   * replaced whenever its table is rebuilt.
   */
  JPanel coursePanel = new JPanel(new GridLayout(1,1)),
    tscriptPanel = new JPanel(new GridLayout(1,1));
  /**
   * Top and bottom strips of the course screen; their preferred heights are subtracted from the
   * screen height when sizing both tables.
   */
  JPanel crstopP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
    crsbotP = new JPanel();
  /**
   * Column widths for the SEL, GRP and DESCRIPTION columns of the transcript group table, 210
   * pixels in all.
   */
  int[] tscriptTblWidths = {30, 30, 150};
  /**
   * Course table widths and headers, transcript headers, and seltscriptsV, the group codes whose
   * courses start ticked and which writeSetupToFile saves as one comma list.
   */
  Vector crsWidthsV = new Vector(1,1),
         tscriptHeadV = new Vector(1,1), crsHeadV = new Vector(1,1), seltscriptsV = new Vector(1,1);

  /**
   * Builds the window and then opens the setup dialog. With a login required, secadd supplies the
   * permission, district, school and login name; a permission of NA shows a message and returns
   * before any screen is built. Otherwise the data link, current year and preferences are
   * prepared, the course selection frame is shown, and getsetup() opens the modal setup dialog
   * over it, so this constructor returns only after that dialog is hidden.
   */
  public scClassSizeCharacteristicsReport(Master m){
    try {
      master = m;
      //need to break out district and schoolnumber
      schoolDistrictS = master.getDistrict();
      schoolNumberS = master.getSchool();

      /*a login required? */
      String lognameS = "";

      // A pk value of Y means the master asks for a per-user permission check before the report
      // can run.
      if (master.pk.equalsIgnoreCase("Y")){
        hasKP = true;
        secadd thisAdd = new secadd(master, "Schedule", "Class Size Characteristics");
        PermitS = thisAdd.passType;

        schoolDistrictS = thisAdd.schoolDistrictS;
        schoolNumberS = thisAdd.schoolNumberS;
        lognameS = thisAdd.login;
        // NA means no access: a bare message window is shown and the constructor returns, leaving
        // this frame empty and never made visible.
        if (PermitS.equals("NA")){
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          return;
        }
      }else{
        // Without the login check no permission lookup is made and the permission string is set
        // directly.
        PermitS = "RW";
      }


      //set the data link...
      try{
        // A failure here leaves dl null; every later query would then fail inside its own try
        // block and show or log its own message.
        dl = new DataLink(master);
      }catch(Exception setdl){
        setdl.printStackTrace();
      }//end of try - catch (setdl)
      //get the current year...
      try{
        // The current school year becomes the default selection of the year list and the base of
        // the range of years that getYears builds.
        GetCurrYear gc = new GetCurrYear();
        schoolYearS = gc.getDate();
        gc = null;
      }catch(Exception getcurryearerr){
        System.out.println("in scClassSizeCharacteristicsReport.java's constructor, exception 'getcurryearerr' is:  " + getcurryearerr.toString());

      }//end of try/catch (getcurryearerr)

      // Each value is turned into a trimmed, non-null string so the equals tests further on cannot
      // meet a null.
      if (schoolYearS == null) schoolYearS = "";
      schoolYearS = schoolYearS.trim();

      if (schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      // Keep the starting district: refreshdistcombos falls back to it, and when a login is
      // required it is the only district getDists offers.
      origDistrictS = schoolDistrictS;

      if (schoolNumberS == null) schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();
      // Keep the starting school; the detail school list uses schoolNumberS to decide between all
      // schools of the district and only this one.
      origSchoolS = schoolNumberS;

      if (lognameS == null) lognameS = "";
      lognameS = lognameS.trim();

      // Without a login name, school 700 is labelled as the central office and every other school
      // as a local login, so miscPreferences still receives a non-blank name.
      if (lognameS.equals("")){
        if (schoolNumberS.equals("700")){
          lognameS = "CENTRAL OFFICE";
        }else{
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }//end of if (lognameS.equals(""))


      //truncate lognameS to 25 chars.
      try{
        // The name is cut to its first 25 characters before it is handed to miscPreferences.
        if (lognameS.length() > 25){
          lognameS = lognameS.substring(0,25);
        }
      }catch(Exception trunclog){

      }//end of try/catch (trunclog)


      //initialize the miscPreferences object...
      mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS,
        Master.getConnection());
      //check the preferences table...
      mp.checkTable();

      // Window events of this frame go to a separate listener class that is given this frame.
      addWindowListener(new ScClassSizeCharacteristicsReportWindowListener(this));

      thisPane = getContentPane();

      //use this to get screen size...
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      // The screen size is read before any window is sized, since showCourseSelectionScreen and
      // getsetup both depend on it.
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      //set up table headers for the selection table
      tscriptHeadV = new Vector(1,1);
      // Headers of the transcript group table: the selection box, the group code and its
      // description.
      tscriptHeadV.addElement("SEL");
      tscriptHeadV.addElement("GRP");
      tscriptHeadV.addElement("DESCRIPTION");

      // The course screen is built and shown first so the modal setup dialog opened next has a
      // visible owner; both of its tables start with one blank row and are filled by the setup
      // dialog's Activity Classes action.
      showCourseSelectionScreen();
      getsetup();
    }catch (Exception clscharconsterr){
      // Any failure while constructing is reported in a dialog; the frame may then be partly
      // built.
      System.out.println("in scClassSizeCharacteristicsReport.java's constructor, exception 'clscharconsterr' is:  " + clscharconsterr.toString());
      JOptionPane.showMessageDialog(this, "Problem constructing the program\n\n"
        + "ERROR:\n\n" + clscharconsterr.toString(),
        "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
    }//end of try/catch (clscharconsterr)


  }//end of constructor

	/** shows the setup dialog.
	 */
	void getsetup() {
		// Opens the modal setup dialog. Saved preferences are loaded first and blank grade levels
		// get their defaults; listeners copy each change into the fields, and the Activity Classes
		// button validates the inputs, saves the settings and fills both selection tables. Because
		// the dialog is modal, this call returns only after one of its actions hides or disposes
		// it.
		try {
			try {
				// A new helper each time gives a fresh side help box; closeAll then removes any
				// box still left open by an earlier showing.
				scu = new scUtility();
			} catch (Exception initscu) {
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString());
			}
			
			try {
				scu.closeAll();
			} catch (Exception closeredbox) {
				;
			}
			
			// Loads the six school type grade levels, the ticked transcript groups and the
			// semester from the preferences.
			getSetupValuesFromFile();
			
//			 default levels if blank
			if (elemlowgdlvlS==null) elemlowgdlvlS = "";
			// getSetupValuesFromFile already supplies defaults; these checks keep the combos valid
			// if any level still came back null or blank.
			if (elemlowgdlvlS.equals("")) elemlowgdlvlS = "00";

			if (elemhighgdlvlS==null) elemhighgdlvlS = "";
			if (elemhighgdlvlS.equals("")) elemhighgdlvlS = "05";
			
			if (midlowgdlvlS==null) midlowgdlvlS = "";
			if (midlowgdlvlS.equals("")) midlowgdlvlS = "06";

			if (midhighgdlvlS==null) midhighgdlvlS = "";
			if (midhighgdlvlS.equals("")) midhighgdlvlS = "08";
			
			if (hslowgdlvlS==null) hslowgdlvlS = "";
			if (hslowgdlvlS.equals("")) hslowgdlvlS = "09";
			
			if (hshighgdlvlS==null) hshighgdlvlS = "";
			if (hshighgdlvlS.equals("")) hshighgdlvlS = "12";

			// Modal dialog owned by this frame; it is final so the anonymous listeners below can
			// hide and dispose it.
			final JDialog setupDial = new JDialog(this, "Class Size Characteristics   "+getVersion(), true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			// The size is fixed at 280 by 500; the location set here is replaced near the end of
			// the method by one computed from the screen size.
			setupDial.setSize(new Dimension( 280 , 500 ));
			setupDial.setLocation(290, 50);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// The student criteria box stacks two rows: the grade range and the as-of date.
			JPanel stucritPanel = new JPanel(new GridLayout(2, 1));
			JPanel stucritGdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritADatePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel semSelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel schtypecritPanel = new JPanel(new BorderLayout());
			JPanel elemtypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel midtypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel hstypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel criteriaPanel = new JPanel(new BorderLayout());
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			stucritGdPanel.setBackground(panelbg);
			stucritADatePanel.setBackground(panelbg);
			semSelPanel.setBackground(panelbg);
			schtypecritPanel.setBackground(panelbg);
			elemtypePanel.setBackground(panelbg);
			midtypePanel.setBackground(panelbg);
			hstypePanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), Color.black));

			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), Color.black));
			
			semSelPanel.setBorder(new TitledBorder(null, "Reporting Semester", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), Color.black));

			schtypecritPanel.setBorder(new TitledBorder(null, "School Type Grade Ranges", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), Color.black));
			elemtypePanel.setBorder(new TitledBorder(null, "Elementary Grade Range:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
			midtypePanel.setBorder(new TitledBorder(null, "Middle School Grade Range:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
			hstypePanel.setBorder(new TitledBorder(null, "High School Grade Range:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
			
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
//			 year, district
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			// Years come from getYears around the current school year; the combo is editable so a
			// year outside the list can be typed in.
			yrCombo = new JComboBox(getYears());
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension( 60 , 25 ));
			try {
				// Select the current year; because the combo is editable, a value missing from the
				// list can still be shown as its selection.
				yrCombo.setSelectedItem(schoolYearS);
			} catch (Exception setyrcombo) {
				System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
			}
			JLabel distLabel = new JLabel("  Dist:");
			distLabel.setForeground(ltBlueC);
			// getDists reads the year now selected in yrCombo, which is why yrCombo is built and
			// selected first; with a login required the list holds only the original district.
			distCombo = new JComboBox(getDists());
			distCombo.setToolTipText("Select district to process");
			// Not editable, so only districts found in the sponsor table for the chosen year can
			// be picked.
			distCombo.setEditable(false);
			distCombo.setPreferredSize(new Dimension( 60 , 25 ));
			try {
				distCombo.setSelectedItem(schoolDistrictS);
			} catch (Exception setdistcombo) {
				System.out.println("exception setdistcombo is:  "+setdistcombo.toString());
			}
			// One list of grade codes feeds all eight grade combos: -1, 00 through 12, and 99,
			// kept as two-character strings so they match the stored values.
			Vector<String> gradesV = new Vector<String>(1, 1);
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradesV.addElement("99");
			
				// An empty student range falls back to grades 00 through 12.
				if (stugdFromS.equals("")) stugdFromS = "00";
				if (stugdToS.equals("")) stugdToS = "12";
				final JComboBox stugdFromCB = new JComboBox(gradesV);
				final JComboBox stugdToCB = new JComboBox(gradesV);
				// Show every grade at once so the drop-down needs no scrolling.
				stugdFromCB.setMaximumRowCount(gradesV.size());
				stugdToCB.setMaximumRowCount(gradesV.size());
				stugdFromCB.setPreferredSize(new Dimension( 50 , 22 ));
				stugdToCB.setPreferredSize(new Dimension( 50 , 22 ));
				// Both student grade combos are editable, so a grade missing from the list can be
				// typed; testGdCombo then parses it as a number and only logs a value that is not
				// one.
				stugdFromCB.setEditable(true);
				String gdtipS = "<html><body>STUDENT GD FROM:<br><br> Select starting student grade.<br>Please note that the state of<br>Louisiana does not want prek<br>students reported.<br></body></html>";
				stugdFromCB.setToolTipText(gdtipS);
				stugdToCB.setEditable(true);
				stugdToCB.setToolTipText("Select ending student grade");
				JLabel stugdfL = new JLabel(" Gd From:");
				stugdfL.setForeground(ltBlueC);
				JLabel stugdtL = new JLabel(" To:  ");
				stugdtL.setForeground(ltBlueC);
				try {
					// Select the stored grades; the index fallback runs only for a blank value,
					// which the defaults just above already replace.
					if (!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
						else stugdFromCB.setSelectedIndex(0);
				} catch (Exception setgdfrom) {
					System.out.println("exception setgdfrom is:  "+setgdfrom.toString());
				}
				try {
					if (!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
					else stugdToCB.setSelectedIndex(0);
				} catch (Exception setgdto) {
					System.out.println("exception setgdto is:  "+setgdto.toString());
				}
				// Reporting semester choices 1 to 4; a blank saved semester is shown as 1.
				Vector<String> semesV = new Vector<String>(1, 1);
					semesV.addElement("1");
					semesV.addElement("2");
						semesV.addElement("3");
							semesV.addElement("4");
				final JComboBox semeCB = new JComboBox(semesV);
				semesV = null;
				if (currSemeS==null) currSemeS = "";
				currSemeS = currSemeS.trim();
				if (currSemeS.equals("")) {
					currSemeS = "1";
				}
				semeCB.setSelectedItem(currSemeS);

				// A blank as-of date defaults to today in MM/dd/yyyy form, the form that the count
				// queries in run() pass to to_date.
				if (asofdateS==null) asofdateS = "";
				asofdateS = asofdateS.trim();
				if (asofdateS.equals("")) {
					SimpleDateFormat dateform = new SimpleDateFormat();
					String dateformat = "MM/dd/yyyy";
					GregorianCalendar realDate = new GregorianCalendar();
					dateform.applyPattern(dateformat);
					String currdate = dateform.format(realDate.getTime());
					asofdateS = currdate;
				}
				if (asofdateS==null) asofdateS = "";
				asofdateS = asofdateS.trim();
				// Final so the mouse listener below can write the chosen date back into the field.
				final JTextField asofsetupT = new JTextField(asofdateS);
				asofsetupT.setToolTipText("Click to select a different date.");
				// Pressing the mouse in the field runs showDate, which reformats the current text
				// and puts the result back into the same field.
				asofsetupT.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						showDate(asofsetupT, setupDial.getContentPane());
					}
				});

				// Six combos hold the low and high grade of each school type and share the grade
				// list with the student range combos.
				final JComboBox elemgdFCB = new JComboBox(gradesV);
				final JComboBox elemgdTCB = new JComboBox(gradesV);
				final JComboBox midgdFCB = new JComboBox(gradesV);
				final JComboBox midgdTCB = new JComboBox(gradesV);
				final JComboBox hsgdFCB = new JComboBox(gradesV);
				final JComboBox hsgdTCB = new JComboBox(gradesV);
				gradesV = null;
				// Select the saved or default levels; the OK action reads these combos again, so
				// their selections are what gets validated and saved.
				try {
					elemgdFCB.setSelectedItem(elemlowgdlvlS);
					elemgdTCB.setSelectedItem(elemhighgdlvlS);
					midgdFCB.setSelectedItem(midlowgdlvlS);
					midgdTCB.setSelectedItem(midhighgdlvlS);
					hsgdFCB.setSelectedItem(hslowgdlvlS);
					hsgdTCB.setSelectedItem(hshighgdlvlS);

				} catch (Exception setdefranges) {
					setdefranges.printStackTrace();
					System.out.println("exception setdefranges is:  "+setdefranges.toString());
				}
					JLabel elemgdL = new JLabel(" To: ");
					JLabel midgdL = new JLabel(" To: ");
					JLabel hsgdL = new JLabel(" To: ");
					elemgdL.setForeground(ltBlueC);
					midgdL.setForeground(ltBlueC);
					hsgdL.setForeground(ltBlueC);

					elemtypePanel.add(elemgdFCB);
					elemtypePanel.add(elemgdL);
					elemtypePanel.add(elemgdTCB);

					midtypePanel.add(midgdFCB);
					midtypePanel.add(midgdL);
					midtypePanel.add(midgdTCB);
					
					hstypePanel.add(hsgdFCB);
					hstypePanel.add(hsgdL);
					hstypePanel.add(hsgdTCB);

					// Elementary, middle and high ranges are stacked top to bottom inside the
					// school type box.
					schtypecritPanel.add(elemtypePanel, BorderLayout.NORTH);
					schtypecritPanel.add(midtypePanel, BorderLayout.CENTER);
					schtypecritPanel.add(hstypePanel, BorderLayout.SOUTH);
					
					setupPanel.setBackground(panelbg);
					setupPanel.add(setuptopPanel, BorderLayout.NORTH);
					
					setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
					setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
					setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
					setuptopPanel.add(criteriaPanel, BorderLayout.SOUTH);

					yrdistPanel.add(yearLabel);
					yrdistPanel.add(yrCombo);
					yrdistPanel.add(distLabel);
					yrdistPanel.add(distCombo);

					stucritGdPanel.add(stugdfL);
					stucritGdPanel.add(stugdFromCB);
					stucritGdPanel.add(stugdtL);
					stucritGdPanel.add(stugdToCB);
					JLabel activeLabel = new JLabel("As Of Date");
					activeLabel.setForeground(ltBlueC);
					stucritADatePanel.add(activeLabel);
					stucritADatePanel.add(asofsetupT);
					stucritPanel.add(stucritGdPanel);
					stucritPanel.add(stucritADatePanel);

					JLabel semLabel = new JLabel("Select Semester");
					semLabel.setForeground(ltBlueC);
					semSelPanel.add(semLabel);
					semSelPanel.add(semeCB);
					
					criteriaPanel.add(semSelPanel, BorderLayout.NORTH);
					criteriaPanel.add(schtypecritPanel, BorderLayout.CENTER);
					
					// Activity Classes validates and saves the setup and then fills the course
					// screen; Quit closes both this dialog and the frame.
					PAMSButton okButton = new PAMSButton("Activity Classes", "Save settings and continue to select 'activity' courses");
					PAMSButton quitButton = new PAMSButton("Quit", "Quits this program");
					okButton.setPreferredSize(new Dimension( 120 , 22 ));
					setupbotPanel.add(okButton);
					setupbotPanel.add(quitButton);
	
					// A new year re-reads the districts for that year. settingYrBool stays true
					// while refreshdistcombos clears and refills distCombo, because those changes
					// fire distCombo's listener, which must not treat them as a user choice and
					// clear the remembered activity courses.
					yrCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								String tyrS = yrCombo.getSelectedItem().toString();
								if (tyrS==null) tyrS = "";
								tyrS = tyrS.trim();
								schoolYearS = tyrS;
								settingYrBool = true;
								refreshdistcombos();
								settingYrBool = false;
							} catch (Exception getnewyrex) {
								System.out.println("exception getnewyrex is:  "+getnewyrex);
							}
						}
					});

					// A district picked by the user replaces schoolDistrictS and drops the
					// remembered activity course keys, since they were built from another
					// district's courses.
					distCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								if (settingYrBool) return;
								String tdistS = distCombo.getSelectedItem().toString();
								if (tdistS==null) tdistS = "";
								tdistS = tdistS.trim();
								schoolDistrictS = tdistS;
								restoreActivityCoursesV = new Vector(1, 1);
							} catch (Exception getnewyrex) {
								System.out.println("exception getnewyrex is:  "+getnewyrex);
							}
						}
					});

					// A change at either end of the student range runs testGdCombo, which fills a
					// blank end from the other and lowers the from grade to the to grade when it
					// is higher; the fields then take both current values.
					stugdFromCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(stugdFromCB, stugdToCB);
								stugdFromS = stugdFromCB.getSelectedItem().toString();
								stugdToS = stugdToCB.getSelectedItem().toString();
								if (stugdFromS==null) stugdFromS = "";
								stugdFromS = stugdFromS.trim();
								if (stugdToS==null) stugdToS = "";
								stugdToS = stugdToS.trim();
							} catch (Exception gradeFactionerr) {
								System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
							}
						}
					});

					// Same handling as the from combo, so the pair is kept in order whichever end
					// the user changes.
					stugdToCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(stugdFromCB, stugdToCB);
								stugdFromS = stugdFromCB.getSelectedItem().toString();
								stugdToS = stugdToCB.getSelectedItem().toString();
								if (stugdFromS==null) stugdFromS = "";
								stugdFromS = stugdFromS.trim();
								if (stugdToS==null) stugdToS = "";
								stugdToS = stugdToS.trim();
							} catch (Exception gradeTactionerr) {
								System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
								gradeTactionerr.printStackTrace();
							}
						}
					});

					// Each school type pair is kept in order the same way as the student range,
					// and its two fields are refreshed from both combos after every change.
					elemgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(elemgdFCB, elemgdTCB);
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
								if (elemlowgdlvlS==null) elemlowgdlvlS = "";
								elemlowgdlvlS = elemlowgdlvlS.trim();
								if (elemhighgdlvlS==null) elemhighgdlvlS = "";
								elemhighgdlvlS = elemhighgdlvlS.trim();
							} catch (Exception egradeFactionerr) {
								egradeFactionerr.printStackTrace();
								System.out.println("exception egradeFactionerr is:  "+egradeFactionerr.toString());
							}
						}
					});

					elemgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(elemgdFCB, elemgdTCB);
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
								if (elemlowgdlvlS==null) elemlowgdlvlS = "";
								elemlowgdlvlS = elemlowgdlvlS.trim();
								if (elemhighgdlvlS==null) elemhighgdlvlS = "";
								elemhighgdlvlS = elemhighgdlvlS.trim();
							} catch (Exception egradeTactionerr) {
								egradeTactionerr.printStackTrace();
								System.out.println("exception egradeTactionerr is:  "+egradeTactionerr.toString());
							}
						}
					});

					midgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(midgdFCB, midgdTCB);
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
								if (midlowgdlvlS==null) midlowgdlvlS = "";
								midlowgdlvlS = midlowgdlvlS.trim();
								if (midhighgdlvlS==null) midhighgdlvlS = "";
								midhighgdlvlS = midhighgdlvlS.trim();
							} catch (Exception mgradeFactionerr) {
								mgradeFactionerr.printStackTrace();
								System.out.println("exception mgradeFactionerr is:  "+mgradeFactionerr.toString());
							}
						}
					});

					midgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(midgdFCB, midgdTCB);
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
								if (midlowgdlvlS==null) midlowgdlvlS = "";
								midlowgdlvlS = midlowgdlvlS.trim();
								if (midhighgdlvlS==null) midhighgdlvlS = "";
								midhighgdlvlS = midhighgdlvlS.trim();
							} catch (Exception mgradeTactionerr) {
								mgradeTactionerr.printStackTrace();
								System.out.println("exception mgradeTactionerr is:  "+mgradeTactionerr.toString());
							}
						}
					});

					hsgdFCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(hsgdFCB, hsgdTCB);
								hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
								hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
								if (hslowgdlvlS==null) hslowgdlvlS = "";
								hslowgdlvlS = hslowgdlvlS.trim();
								if (hshighgdlvlS==null) hshighgdlvlS = "";
								hshighgdlvlS = hshighgdlvlS.trim();
							} catch (Exception mgradeFactionerr) {
								mgradeFactionerr.printStackTrace();
								System.out.println("exception mgradeFactionerr is:  "+mgradeFactionerr.toString());
							}
						}
					});

					hsgdTCB.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								testGdCombo(hsgdFCB, hsgdTCB);
								hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
								hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
								if (hslowgdlvlS==null) hslowgdlvlS = "";
								hslowgdlvlS = hslowgdlvlS.trim();
								if (hshighgdlvlS==null) hshighgdlvlS = "";
								hshighgdlvlS = hshighgdlvlS.trim();
							} catch (Exception mgradeTactionerr) {
								mgradeTactionerr.printStackTrace();
								System.out.println("exception mgradeTactionerr is:  "+mgradeTactionerr.toString());
							}
						}
					});

					// Validates the setup, asks for confirmation, stores and saves it, and then
					// loads the transcript groups and courses into the main screen's tables.
					okButton.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								String tyrS = "";
								String tdistS = "";
								String gdfS = "";
								String gdtS = "";

								String asdateS = "";

								// Every input is read straight from its control here rather than
								// from the fields the listeners set.
								tyrS = yrCombo.getSelectedItem().toString();
								tdistS = distCombo.getSelectedItem().toString();
								
								gdfS = stugdFromCB.getSelectedItem().toString();
								gdtS = stugdToCB.getSelectedItem().toString();
								
								currSemeS = semeCB.getSelectedItem().toString();
								if (currSemeS==null) currSemeS = "";
								currSemeS = currSemeS.trim();
								asofdateS = asofsetupT.getText();
							
								if (asofdateS==null) asofdateS = "";
								asofdateS = asofdateS.trim();
								
								
								if (tyrS==null) tyrS = "";
								tyrS = tyrS.trim();

								if (tdistS==null) tdistS = "";
								tdistS = tdistS.trim();

								if (gdfS==null) gdfS = "";
								gdfS = gdfS.trim();

								if (gdtS==null) gdtS = "";
								gdtS = gdtS.trim();

								if (asdateS==null) asdateS = "";
								asdateS = asdateS.trim();

								// All missing inputs are gathered into one message so the user
								// sees every problem at once.
								String errmsgS = "";
								if (tyrS.equals("")) errmsgS = errmsgS+"\n- Year not selected";
								if (tdistS.equals("")) errmsgS = errmsgS+"\n- District not selected";
								if (gdfS.equals("")) errmsgS = errmsgS+"\n- Grade from not selected";
								if (gdtS.equals("")) errmsgS = errmsgS+"\n- Grade to not selected";
								if (asofdateS.equals("")) errmsgS = errmsgS+"\n- As of date not selected";
								if (currSemeS.equals("")) errmsgS = errmsgS+"\n- Reporting semester not selected";
								
								// The school type ranges must all be present and, read as numbers,
								// must climb without sharing a grade. The defaults pass:
								// 0<=5<6<=8<9<=12. Elementary 00-06 with middle 06-08 fails,
								// because 6 is not less than 6.
								try {
									elemlowgdlvlS = elemgdFCB.getSelectedItem().toString();
									elemhighgdlvlS = elemgdTCB.getSelectedItem().toString();
									midlowgdlvlS = midgdFCB.getSelectedItem().toString();
									midhighgdlvlS = midgdTCB.getSelectedItem().toString();
									hslowgdlvlS = hsgdFCB.getSelectedItem().toString();
									hshighgdlvlS = hsgdTCB.getSelectedItem().toString();
					
									if (elemlowgdlvlS==null) elemlowgdlvlS = "";
									elemlowgdlvlS = elemlowgdlvlS.trim();
									if (elemhighgdlvlS==null) elemhighgdlvlS = "";
			
									elemhighgdlvlS = elemhighgdlvlS.trim();

									if (midlowgdlvlS==null) midlowgdlvlS = "";
									midlowgdlvlS = midlowgdlvlS.trim();
									if (midhighgdlvlS==null) midhighgdlvlS = "";
			
									midhighgdlvlS = midhighgdlvlS.trim();

									if (hslowgdlvlS==null) hslowgdlvlS = "";
									hslowgdlvlS = hslowgdlvlS.trim();
									if (hshighgdlvlS==null) hshighgdlvlS = "";
			
									hshighgdlvlS = hshighgdlvlS.trim();
									if (!elemlowgdlvlS.equals("")&&!elemhighgdlvlS.equals("")&&!midlowgdlvlS.equals("")&&!midhighgdlvlS.equals("")&&!hslowgdlvlS.equals("")&&!hshighgdlvlS.equals("")) {

										int elI = Integer.parseInt(elemlowgdlvlS);
										int ehI = Integer.parseInt(elemhighgdlvlS);
										int mlI = Integer.parseInt(midlowgdlvlS);
										int mhI = Integer.parseInt(midhighgdlvlS);
										int hlI = Integer.parseInt(hslowgdlvlS);
										int hhI = Integer.parseInt(hshighgdlvlS);
										// ranges must be ascending and must not overlap
										if (elI<=ehI&&ehI<mlI&&mlI<=mhI&&mhI<hlI&&hlI<=hhI) ;
										else {
											errmsgS = errmsgS+"\n- Overlapping/Invalid school type grade levels.\n"+
											"   Please verify your school type grade ranges.";
										}
									} else {
										errmsgS = errmsgS+"\n- Missing school type grade level";
									}
								} catch (Exception testoverlaps) {
									testoverlaps.printStackTrace();
									System.out.println("exception testoverlaps is:  "+testoverlaps.toString());
									new showDialog(thisPane, "Problem testing for grade level overlaps.\n\nContact JPAMS.\n\nERROR:\n\n"+testoverlaps.toString(), true);
									// A parse failure stops the action after a message and leaves
									// the setup dialog open.
									return;
								}
								
								// Any missing or invalid input keeps the dialog open after listing
								// the problems.
								if (!errmsgS.equals("")) {
									errmsgS = "INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n"+
									"Please select a value for all input\n\n";
									
									new showDialog(setupDial.getContentPane(), errmsgS, true);
									return;
								}

								// The confirmation shows the year in red with the other choices;
								// any answer but YES returns to the dialog with nothing saved.
								String contmsgS = ("<html><body>Are you sure you want to continue?<br><br>Year:  <font color=red>"+tyrS+"</font>")+
								"<br>District:  "+tdistS+
								"<br>Student grade range:  "+gdfS+"  TO  "+gdtS+
								"<br>As Of Date:  "+asofdateS+
								"<br>Reporting semester:  "+currSemeS+
								"<br><br>Select 'YES' to continue 'NO' to change<br>"+
								"your setup options</body></html>";
								int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
								if (n!=JOptionPane.YES_OPTION) return;
								
								try {
									// Close the side help box before the dialog goes away.
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}

								// Only now do the confirmed year, district and student grades
								// replace the fields that run() reads.
								schoolYearS = tyrS;
								schoolDistrictS = tdistS;
								stugdFromS = gdfS;
								stugdToS = gdtS;

								// Saves the school type levels, transcript groups and semester;
								// the year, district, student grades and as-of date are not among
								// the saved preferences.
								writeSetupToFile();

								// Hiding the modal dialog lets getsetup() return to whoever opened
								// it.
								setupDial.setVisible(false);
								
								// Widths and headers of the course table: selection box, group,
								// course and grade.
								crsWidthsV = new Vector(1, 1);
								crsWidthsV.addElement("30");
								crsWidthsV.addElement("30");
								crsWidthsV.addElement("150");
								crsWidthsV.addElement("30");
								
								crsHeadV = new Vector(1, 1);
								crsHeadV.addElement("SEL");
								crsHeadV.addElement("GRP");
								crsHeadV.addElement("COURSE");
								crsHeadV.addElement("GD");

								// Transcript group names come from the manual reader's groupcode
								// list, each entry a code, a space and a description.
								Vector groupsV = new Vector(1, 1);
								manualReader mr = null;
								
								try {
									mr = new manualReader();
									groupsV = mr.getVector("groupcode");
									mr = null;
								} catch (Exception getmancds) {
									getmancds.printStackTrace();
									System.out.println("exception getmancds is:  "+getmancds.toString());
									new showDialog(thisPane, "Problem reading in the transcript groups.\n\nProgram will default in original codes.\n\nERROR:\n\n"+getmancds.toString(), true);
								}
								
								// Without a readable list, nine built-in groups numbered 1 to 9
								// are used instead.
								if (groupsV==null||groupsV.size()<1) {
									if (groupsV==null) groupsV = new Vector(1, 1);
									groupsV.addElement("1 English");
									groupsV.addElement("2 Computer Education");
									groupsV.addElement("3 Math");
									groupsV.addElement("4 Social Studies");
									groupsV.addElement("5 Science");
									groupsV.addElement("6 Health & PE");
									groupsV.addElement("7 Foreign Languages");
									groupsV.addElement("8 Vocation Ed Electives");
									groupsV.addElement("9 Regular Ed Electives");
								}
								
								// Rows of the transcript table, each [Boolean ticked, group code,
								// description].
								Vector sgrpV = new Vector(1, 1);
								
								for (int gI=0;gI<groupsV.size();gI++) {
									String grpS = groupsV.elementAt(gI).toString();
									if (grpS==null) grpS = "";
									grpS = grpS.trim();
									if (grpS.equals("")) continue;
									// Only the first character is taken as the group code and the
									// description starts at index 2, so the entry 6 Health & PE
									// gives code 6 and description Health & PE; a blank code or
									// description skips the entry.
									String numS = grpS.substring(0, 1);
									String descS = grpS.substring(2);
									if (numS==null) numS = "";
									numS = numS.trim();
									if (descS==null) descS = "";
									descS = descS.trim();

									if (numS.equals("")||descS.equals("")) continue;
									Vector gV = new Vector(1, 1);
									Boolean selB = null;
									boolean selBool = false;
									// A group starts ticked when its code is in seltscriptsV,
									// which came from the preferences or from the last report run.
									if (seltscriptsV.contains(numS)) selBool = true;
									selB = new Boolean(selBool);
									gV.addElement(selB);
									gV.addElement(numS);
									gV.addElement(descS);

									sgrpV.addElement(gV);
									gV = null;
									selB = null;
								}
									// One more row with an empty code stands for courses without a
									// group; getCourses also turns a group of 0 into an empty
									// code, so those courses fall under it.
									Vector gV = new Vector(1, 1);
									Boolean selB = null;
									boolean selBool = false;
									selB = new Boolean(selBool);
									gV.addElement(selB);
									gV.addElement("");
									gV.addElement("Group not assigned");
									sgrpV.addElement(gV);
									gV = null;
									selB = null;
								// getCourses ticks each course whose group is ticked, or which was
								// an activity course on the last run.
								Vector coursesV = getCourses();
								if (coursesV==null) {
									coursesV = new Vector(1, 1);
								}
								
								// Rebuilding both tables replaces the table fields, so the course
								// screen now shows the new lists.
								createTscriptSelTable(sgrpV, tscriptHeadV, tscriptTblWidths);
								createCourseSelTable(coursesV, crsHeadV, crsWidthsV);
							} catch (Exception validinputforok) {
								System.out.println("setup ok button action, exception validinputforok is:  "+validinputforok.toString());
								validinputforok.printStackTrace();
								new showDialog(thisPane, "Problem starting the process.\n\nERROR:\n\n"+validinputforok.toString(), true);
							}
						}
					});
					
					// Closing the setup dialog's window quits the whole program like the Quit
					// button: the help box is closed, the fields are cleared, and the dialog and
					// frame are disposed.
					setupDial.addWindowListener(new WindowAdapter() {

						public void windowClosing(WindowEvent e) {
							try {
								try {
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}
								closeall();
								setupDial.setVisible(false);
								setupDial.dispose();
								
								setVisible(false);
								dispose();
							} catch (Exception closewin) {
								;
							}
						}
					});

					quitButton.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {
								try {
									scu.closeAll();
								} catch (Exception closeredbox) {
									;
								}
								closeall();
								setupDial.setVisible(false);
								setupDial.dispose();
								
								setVisible(false);
								dispose();
							} catch (Exception cancelaction) {
								cancelaction.printStackTrace();
								System.out.println("exception cancelaction is:  "+cancelaction.toString());
							}
						}
					});
					
					// Place the dialog at the bottom right of the screen, 30 pixels above the
					// bottom edge, but no closer than 2 pixels to the top or left. On a 1280 by
					// 1024 screen that gives x 1000 and y 494.
					int xposI = screenWidth-setupDial.getWidth();
					int yposI = screenHeight-setupDial.getHeight()-30;
					if (xposI<2) xposI = 2;
					if (yposI<2) yposI = 2;
					
					setupDial.setLocation(xposI, yposI);
					try {
						// The side box's help text is read by its section name through scu.
						String msg = scu.readFile("[helpscClassSizeCharacteristicsReport]");
						
						scu.manualsetredBoxBool = true;
							// The side box takes three quarters of the space left of the dialog
							// and sits just left of it: with 1000 pixels free it is 750 wide and
							// starts at x 250. The decimal part of the width is cut off before
							// parsing.
							double sizeDbl = (screenWidth-setupDial.getWidth())*.75;
							String sizeS = Double.toString(sizeDbl);
							if (sizeS==null) sizeS = "";
							sizeS = sizeS.trim();
							if (sizeS.equals("")) sizeS = "0";
							if (sizeS.indexOf(".", 0)>-1) sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
							int redwidthI = Integer.parseInt(sizeS);
							scu.xposI = setupDial.getX()-redwidthI;
							scu.yposI = setupDial.getY(); 
	
							scu
								.showRedBox(setupDial, msg,
									"Class Size Characteristics  scClassSizeCharactersticsReport  01/02/2008",
									redwidthI, setupDial.getHeight(), false, true);
					} catch (Exception showsetupDial) {
						System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
						new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
					}
					// Shown modal, so this call blocks until the Activity Classes, Quit or
					// window-close action hides the dialog.
					setupDial.setModal(true);
					setupDial.setVisible(true);
		} catch (Exception showsetuperr) {
			showsetuperr.printStackTrace();
			System.out.println("in method 'getsetup()', exception showsetuperr is:  "+showsetuperr.toString());
			JOptionPane
			.showMessageDialog(
				this,
				"Problem displaying the setup screen.\n\n" + "ERROR:\n\n"
					+ showsetuperr.toString(),
				"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);

		}
	}

    void showCourseSelectionScreen()
    {
        // Builds the main course selection frame: transcript groups on the left of a split pane,
        // courses on the right, an instruction line above and six buttons below, then shows it
        // with both tables holding one blank row. The setup dialog's Activity Classes action fills
        // the tables later. The buttons drive the rest of the program: SUMMARY starts run() at
        // once, DETAIL first asks for schools, and SETUP reopens the setup dialog.
        try
        {
            //transcript groups for selection
            if (seltscriptsV == null) {seltscriptsV = new Vector(1,1);}
            //default selection when no transcript groups are stored
            if (seltscriptsV.size() < 1) {seltscriptsV.addElement("6");}

            setTitle("CLASS SIZE CHARACTERISTICS ACTIVITY COURSE SELECTION   scClassSizeCharactersticsReport " + getVersion());

            // The frame is 600 pixels wide and 30 pixels short of the screen height, centered on
            // the screen.
            int swI = 600;
            int shI = screenHeight - 30;
            this.setSize(new Dimension(swI,shI));
            this.setLocation((screenWidth / 2) - (swI / 2), (screenHeight / 2) - (shI / 2));

            JPanel crsmainP = new JPanel(new BorderLayout());
            JPanel crsbuttonP = new JPanel(new GridLayout(2, 3));

            JPanel tablesP = new JPanel(new GridLayout(1, 1));

            // Fresh top and bottom strips with preferred heights of 50 and 80; both table builders
            // subtract these heights when sizing their tables.
            crstopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
            crstopP.setPreferredSize(new Dimension(this.getWidth(), 50));
            crsbotP = new JPanel(new FlowLayout(FlowLayout.CENTER));
            crsbotP.setPreferredSize(new Dimension(this.getWidth(), 80));

            JLabel crstopInfoL = new JLabel("SELECT ACTIVITY COURSES THEN CLICK 'SUMMARY' OR 'DETAIL'");
            crstopP.add(crstopInfoL);

            crsmainP.add(crstopP, BorderLayout.NORTH);
            crsmainP.add(tablesP, BorderLayout.CENTER);
            crsmainP.add(crsbotP, BorderLayout.SOUTH);

            crsmainP.setBackground(panelbg);
            crstopP.setBackground(panelbg);
            crsbotP.setBackground(panelbg);
            tablesP.setBackground(panelbg);
            crsbuttonP.setBackground(yellowColor);

            coursePanel.setBackground(panelbg);
            tscriptPanel.setBackground(panelbg);

            this.getContentPane().add(crsmainP);

            miscButton crsSummaryButton = new miscButton("SUMMARY");
            miscButton crsTermsButton = new miscButton("TERMS");
            miscButton crsHelpButton = new miscButton("HELP");
            miscButton crsSetupButton = new miscButton("SETUP");
            miscButton crsQuitButton = new miscButton("QUIT");
            miscButton crsDetailButton = new miscButton("DETAIL");
            crsSummaryButton.setPreferredSize(new Dimension(100, 22));

            crsSummaryButton.setToolTipText("Click to produce a summary report for the district");
            crsDetailButton.setToolTipText("Click to produce a detail report by school");
            crsTermsButton.setToolTipText("Click to display the JPAMS terms of use file");
            crsHelpButton.setToolTipText("Click to display help for this program");
            crsSetupButton.setToolTipText("Click to show the setup screen to change options");
            crsQuitButton.setToolTipText("Exit this program");

            crsbuttonP.add(crsSummaryButton);
            crsbuttonP.add(crsDetailButton);
            crsbuttonP.add(crsSetupButton);
            crsbuttonP.add(crsTermsButton);
            crsbuttonP.add(crsHelpButton);
            crsbuttonP.add(crsQuitButton);

            crsbotP.add(crsbuttonP);

            // Placeholder scroll panes; the create methods remove them from the panels and add
            // their own.
            tscriptPanel.add(tscriptSelTblScroll, null);
            tscriptSelTblScroll.getViewport().add(tscriptselTable, null);

            coursePanel.add(crsSelTblScroll, null);
            crsSelTblScroll.getViewport().add(crsselTable, null);

            // The divider sits 75 pixels left of the middle, at 225 for the 600 pixel frame.
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tscriptPanel, coursePanel);
            splitPane.setDividerLocation((this.getWidth() / 2) - 75);
            splitPane.setOneTouchExpandable(true);

            tablesP.add(splitPane);

            // Headers and widths for the first, empty build of the course table; the setup dialog
            // sets the same values again before refilling it.
            crsHeadV = new Vector(1, 1);
            crsHeadV.addElement("SEL");
            crsHeadV.addElement("GRP");
            crsHeadV.addElement("COURSE");
            crsHeadV.addElement("GD");

            crsWidthsV = new Vector(1, 1);
            crsWidthsV.addElement("30");
            crsWidthsV.addElement("30");
            crsWidthsV.addElement("150");
            crsWidthsV.addElement("30");

            // Empty vectors make both tables show one blank, unticked row until the setup is
            // confirmed.
            createTscriptSelTable((new Vector(1, 1)), tscriptHeadV, tscriptTblWidths);
            createCourseSelTable((new Vector(1, 1)), crsHeadV, crsWidthsV);

            // DETAIL refreshes the ticked groups and activity course keys, warns when no course is
            // ticked, and then opens the school selection dialog, whose OK action starts the
            // worker thread.
            crsDetailButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {

                    // getSelTGroups clears both activity course vectors before verifyActiveCourses
                    // refills them, so each run starts from the current ticks rather than adding
                    // to the previous run's keys.
                    getSelTGroups();
                    boolean activitySelBool = verifyActiveCourses();

                    if (!activitySelBool)  //no activity selections
                    {
                        String contmsgS = "<html><body>You did not define any courses as<br>activity courses.  Activity courses<br>such as 'Physical Education' should<br>be reported separately.<br><br>Do you still want to produce the report ?<br><br>Select 'YES' to continue.</body></html>";
                        // A NO answer returns to the course screen without starting anything.
                        int n = JOptionPane.showConfirmDialog(scClassSizeCharacteristicsReport.this, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);		       if (n != JOptionPane.YES_OPTION) //not yes option
                        {return;}
                    }
                    getSchoolsForDetail();

                }   //end crsDetailButton action
            });   //end crsDetailButton.addActionListener

            // SUMMARY runs the same checks as DETAIL, saves the setup and then starts run() for
            // every school of the district.
            crsSummaryButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        getSelTGroups();

                        boolean activitySelBool = verifyActiveCourses();

                        if (!activitySelBool)  //no activity selections
                        {
                            String contmsgS = "<html><body>You did not define any courses as<br>activity courses.  Activity courses<br>such as 'Physical Education' should<br>be reported separately.<br><br>Do you still want to produce the report ?<br><br>Select 'YES' to continue.</body></html>";
                            // As in DETAIL, a NO answer leaves the course screen without saving or
                            // starting a run.
                            int n = JOptionPane.showConfirmDialog(scClassSizeCharacteristicsReport.this, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);		       if (n != JOptionPane.YES_OPTION) //not yes option
                            {return;}
                        }

                        //save the current setup
                        writeSetupToFile();

                        //start the processing thread
                        try
                        {
                            // An empty school list and a cleared detail flag make run() query all
                            // schools and count sections for the summary report.
                            selSchnumListS = "";
                            detailRptBool = false;
                            // run() works on this new thread while the course screen stays usable;
                            // myThread is the handle that stopselection clears to end the loop.
                            myThread = new Thread(scClassSizeCharacteristicsReport.this);
                            myThread.start();
                        }
                        catch (Exception startrptthread)
                        {
                                startrptthread.printStackTrace();
                                System.out.println("exception startrptthread is:  " + startrptthread.toString());
                                System.out.println("was starting the processing thread");
                        }   //end catch.
                    }
                    catch (Exception startproc)
                    {
                            startproc.printStackTrace();
                            System.out.println("exception startproc is:  " + startproc.toString());
                    }   //end catch.

                }   //end crsSummaryButton action
            });   //end crsSummaryButton.addActionListener

            // SETUP reopens the modal setup dialog; its Activity Classes action rebuilds both
            // tables from the new settings.
            crsSetupButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    getsetup();

                }   //end crsSetupButton action
            });   //end crsSetupButton.addActionListener

            // QUIT clears the fields with closeall and then disposes the frame.
            crsQuitButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {

                    closeall();

                    try
                    {
                        scClassSizeCharacteristicsReport.this.setVisible(false);
                        scClassSizeCharacteristicsReport.this.dispose();
                    }
                    catch (Exception quiterr) {}

                }   //end crsQuitButton action
            });   //end crsQuitButton.addActionListener

            crsHelpButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        // Help is looked up under the same section name as the setup dialog's side
                        // help box.
                        new ApplicationHelpScreen("helpscClassSizeCharacteristicsReport");
                    }
                    catch (Exception helpEx)
                    {
                            helpEx.printStackTrace();
                            System.out.println("in 'crsHelpButton action', Exception helpEx is:  " + helpEx.toString());
                            System.out.println("Unable to show the help program");
                            JOptionPane.showMessageDialog(null,
                                                          "Unable to process the help system",
                                                          "HELP DISPLAY ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);
                    }   //end catch.

                }   //end crsHelpButton action
            });   //end crsHelpButton.addActionListener

            crsTermsButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        // A wait cursor is shown while the terms display is created and restored
                        // afterwards.
                        scClassSizeCharacteristicsReport.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        //start the terms display program
                        new miscDoTerms();
                        scClassSizeCharacteristicsReport.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                    catch (Exception termsEx)
                    {
                            termsEx.printStackTrace();
                            System.out.println("in 'crsTermsButton', Exception termsEx is:  " + termsEx.toString());
                            System.out.println("Unable to run program 'miscDoTerms'");
                            JOptionPane.showMessageDialog(null,
                                                          "Unable to process the terms",
                                                          "TERMS DISPLAY ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);
                    }   //end catch.

                }   //end crsTermsButton action
            });   //end crsTermsButton.addActionListener

            this.setVisible(true);
        }
        catch (Exception showcrsselscrn)
        {
            showcrsselscrn.printStackTrace();
            System.out.println("in method 'getsetup()', exception showsetuperr is:  " + showcrsselscrn.toString());
            JOptionPane.showMessageDialog(null,
                                          "Problem displaying the activity course selection screen."  +"\n\n"
                                          + "ERROR:\n\n"
                                          + showcrsselscrn.toString(),
                                          "PROGRAM ERROR",
                                          JOptionPane.INFORMATION_MESSAGE);
        }   //end catch.

    }   //end showCourseSelectionScreen

    void getSchoolsForDetail()
    {
        // Shows a modal dialog listing the district's schools with check boxes. The OK action
        // gathers the ticked schools into schoolsToProcV and a quoted list, saves the setup,
        // closes the dialog and starts run() in detail mode; an empty choice keeps the dialog open
        // with a message.
        try
        {
            //start the school selection screen
            JDialog schselDial = new JDialog(scClassSizeCharacteristicsReport.this,
                                               "CLASS SIZE SCHOOL SELECTION   " + getVersion(),
                                               true);

            JPanel schselmainP = new JPanel(new BorderLayout());
            JPanel schseltopP = new JPanel(new BorderLayout());
            JPanel schselmidP = new JPanel(new GridLayout(1,1));
            JPanel schselbotP = new JPanel(new FlowLayout(FlowLayout.CENTER));

            JPanel schselbuttonP = new JPanel(new GridLayout(2, 2));
            JPanel schselTblP = new JPanel(new GridLayout(1, 1));

            schselDial.getContentPane().add(schselmainP);

            schselmainP.add(schseltopP, BorderLayout.NORTH);
            schselmainP.add(schselmidP, BorderLayout.CENTER);
            schselmainP.add(schselbotP, BorderLayout.SOUTH);

            schselmainP.setBackground(panelbg);
            schseltopP.setBackground(panelbg);
            schselmidP.setBackground(panelbg);
            schselbotP.setBackground(panelbg);
            schselbuttonP.setBackground(yellowColor);
            schselTblP.setBackground(panelbg);

            schselbotP.add(schselbuttonP);
            schselmidP.add(schselTblP);

            PAMSButton schselOkB = new PAMSButton("OK", "Click to produce the detail report");
            PAMSButton schselCancelB = new PAMSButton("CANCEL", "Cancel back to the course activity screen");
            PAMSButton schselSelAllB = new PAMSButton("SELECT ALL", "Select all schools");
            PAMSButton schselUnSelAllB = new PAMSButton("UN-SELECT ALL", "Un-select all schools");

            schselbuttonP.add(schselOkB);
            schselbuttonP.add(schselCancelB);
            schselbuttonP.add(schselSelAllB);
            schselbuttonP.add(schselUnSelAllB);

            // This scroll pane is removed again by createScreensSchSelTable, which adds its own.
            JScrollPane selSchTblScroll = new JScrollPane();
            schselTblP.add(selSchTblScroll, null);
            selSchTblScroll.getViewport().add(schselTable, null);

            //each row: {SEL, SCHLNUM, SCHOOL NAME}
            Vector schoolsV = getSchools(this.schoolYearS, this.schoolDistrictS, schselDial.getContentPane());
            // Rows kept for the dialog, each [Boolean ticked, school number, school name].
            Vector selschoolsV = new Vector(1,1);

            try
            {
                if (schoolsV != null)
                {
                    if (schoolsV.size() > 0)
                    {
                        for (int sI = 0; sI < schoolsV.size(); sI++)
                        {
                            Vector cV = (Vector)schoolsV.elementAt(sI);
                            String snumS = cV.elementAt(0).toString();
                            String snameS = cV.elementAt(1).toString();

                            if (snumS == null) {snumS = "";}
                            if (snameS == null) {snameS = "";}

                            snumS = snumS.trim();
                            snameS = snameS.trim();

                            //if district is selected... get all schools.
                            //if school number entered, get only that school.
                            if ((schoolNumberS.equals("700")) || (!schoolNumberS.equals("700")))
                            {
                                // A user at school 700 gets every school of the district, any
                                // other user only the row for its own school; every row starts
                                // ticked.
                                if (schoolNumberS.equals("700") || snumS.equals(schoolNumberS))
                                {
                                    Vector tV = new Vector(1,1);
                                    tV.addElement(new Boolean(true));
                                    tV.addElement(snumS);
                                    tV.addElement(snameS);
                                    selschoolsV.addElement(tV);
                                    tV = null;
                                }
                            }   //end if
                        }   //end for sI loop
                    }   //end if
                }   //end if
            }
            catch (Exception buildschvec)
            {
                    buildschvec.printStackTrace();
                    System.out.println("exception buildschvec is:  " + buildschvec.toString());
            }   //end catch.

            // Builds the table and assigns it to schselTable, the field that the button listeners
            // below read when clicked.
            createScreensSchSelTable(selschoolsV, schselTblP, selSchTblScroll);

            schselOkB.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     try
                     {
                         // Both collections start empty so a second OK after an empty choice does
                         // not keep earlier schools.
                         selSchnumListS = "";
                         schoolsToProcV = new Vector(1,1);

                         //save the current setup
                         writeSetupToFile();
                         //collect the selected school(s) for processing
                         for (int rI = 0; rI < schselTable.getRowCount(); rI++)
                         {
                             // Only ticked rows with a school number count. Ticking 101 and 205
                             // gives schoolsToProcV [101, 205] and selSchnumListS '101','205',
                             // which run() later splits back into query parameters.
                             String selS = schselTable.getModel().getValueAt(rI, 0).toString();
                             if (selS == null) {selS = "";}
                             selS = selS.trim();
                             if (selS.equals("true"))
                             {
                                 String schnumS = schselTable.getModel().getValueAt(rI, 1).toString();
                                 if (schnumS == null) {schnumS = "";}
                                 schnumS = schnumS.trim();
                                 if (!schnumS.equals(""))
                                 {
                                     schoolsToProcV.addElement(schnumS);
                                     if (selSchnumListS.equals(""))
                                     {
                                         selSchnumListS = "'" + schnumS + "'";
                                     }
                                     else
                                     {
                                         selSchnumListS += ",'" + schnumS + "'";
                                     }
                                 }
                             }   //end if
                         }   //end for rI loop

                         // Nothing ticked: a message is shown and the dialog stays open for
                         // another choice.
                         if (selSchnumListS.equals("")) //no schools were selected
                         {
                             JOptionPane.showMessageDialog(null,
                                                          "No schools were setup for processing.",
                                                          "SCHOOL SELECT ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);

                             return;
                         }


                         try
                         {
                             schselDial.setVisible(false);
                             schselDial.dispose();
                         }
                         catch (Exception autocloseerr)
                         {
                                 autocloseerr.printStackTrace();
                                 System.out.println("exception autocloseerr is:  " + autocloseerr.toString());
                         }   //end catch.

                         //start the processing thread
                         try
                         {
                             // Detail mode makes run() restrict the query to the chosen schools
                             // and keep one row per section.
                             detailRptBool = true;
                             myThread = new Thread(scClassSizeCharacteristicsReport.this);
                             myThread.start();
                         }
                         catch (Exception startdetailrptthread)
                         {
                                 startdetailrptthread.printStackTrace();
                                 System.out.println("exception startdetailrptthread is:  " + startdetailrptthread.toString());
                                 System.out.println("was starting the processing thread");
                         }   //end catch.

                     }   //end try
                     catch (Exception okbuttonerr)
                     {
                             okbuttonerr.printStackTrace();
                             System.out.println("exception okbuttonerr is:  " + okbuttonerr.toString());
                             JOptionPane.showMessageDialog(null,
                                                           "Problem performing the 'OK' button action."  +"\n\n"
                                                           + "ERROR:\n\n"
                                                           + okbuttonerr.toString(),
                                                           "PROGRAM ERROR",
                                                           JOptionPane.INFORMATION_MESSAGE);
                     }   //end catch.

                 }   //end schselOkB actionPerformed
             });   //end schselOkB.addActionListener

            schselCancelB.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     try
                     {
                         schselDial.setVisible(false);
                         schselDial.dispose();
                     }
                     catch (Exception cancelerr)
                     {
                             cancelerr.printStackTrace();
                             System.out.println("exception cancelerr is:  " + cancelerr.toString());
                             JOptionPane.showMessageDialog(null,
                                                           "Problem performing the cancel button action."  +"\n\n"
                                                           + "ERROR:\n\n"
                                                           + cancelerr.toString(),
                                                           "PROGRAM ERROR",
                                                           JOptionPane.INFORMATION_MESSAGE);
                     }   //end catch.

                 }
             });   //end schselCancelB.addActionListener

             schselSelAllB.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent e)
                  {
                      try
                      {
                          // Every row is ticked through the model so each change fires a cell
                          // update and repaints.
                          for (int tI = 0; tI < schselTable.getRowCount(); tI++)
                          {
                              schselTable.getModel().setValueAt(new Boolean(true), tI, 0);
                          }   //end for tI loop

                          schselTable.repaint();
                          schselTable.revalidate();
                      }
                      catch (Exception selallbuttonerr)
                      {
                              selallbuttonerr.printStackTrace();
                              System.out.println("exception selallbuttonerr is:  " + selallbuttonerr.toString());
                              JOptionPane.showMessageDialog(null,
                                                            "Problem performing the 'SELECT ALL' button action."  +"\n\n"
                                                            + "ERROR:\n\n"
                                                            + selallbuttonerr.toString(),
                                                            "PROGRAM ERROR",
                                                            JOptionPane.INFORMATION_MESSAGE);
                      }   //end catch.

                  }   //end schselSelAllB actionPerformed
              });   //end schselSelAllB.addActionListener

              schselUnSelAllB.addActionListener(new ActionListener()
              {
                   public void actionPerformed(ActionEvent e)
                   {
                       try
                       {
                           for (int tI = 0; tI < schselTable.getRowCount(); tI++)
                           {
                               schselTable.getModel().setValueAt(new Boolean(false), tI, 0);
                           }   //end for tI loop

                           schselTable.repaint();
                           schselTable.revalidate();
                       }
                       catch (Exception unselallbuttonerr)
                       {
                               unselallbuttonerr.printStackTrace();
                               System.out.println("exception unselallbuttonerr is:  "
                                                  + unselallbuttonerr.toString());
                               JOptionPane.showMessageDialog(
                                                             null,
                                                             "Problem performing the 'UN-SELECT ALL' button action."  +"\n\n"
                                                             + "ERROR:\n\n"
                                                             + unselallbuttonerr.toString(),
                                                             "PROGRAM ERROR",
                                                             JOptionPane.INFORMATION_MESSAGE);
                       }   //end catch.

                   }   //end schselUnSelAllB actionPerformed
               });   //end schselUnSelAllB.addActionListener

            //size the dialog - must come after the school selection table
            int tblwI = schselTable.getPreferredSize().width;
            // The dialog width follows the table's preferred width plus 20 pixels, which is why it
            // is computed after createScreensSchSelTable; with columns of 20, 30 and 200 that is
            // about 270. The height is fixed at 400 and the dialog is centered.
            int swI = tblwI + 20;
            int shI = 400;
            schselDial.setSize(new Dimension(swI, shI));
            schselDial.setLocation((screenWidth / 2) - (swI / 2), (screenHeight / 2) - (shI / 2));
            // Modal, so this blocks until OK or CANCEL disposes the dialog.
            schselDial.setVisible(true);

        }
        catch (Exception getdetschs)
        {
            getdetschs.printStackTrace();
            System.out.println("in method 'getSchoolsForDetail', exception getdetscs is:  " + getdetschs.toString());
            JOptionPane.showMessageDialog(null,
                                          "Problem displaying the school selection screen."  +"\n\n"
                                          + "ERROR:\n\n"
                                          + getdetschs.toString(),
                                          "PROGRAM ERROR",
                                          JOptionPane.INFORMATION_MESSAGE);
        }   //end catch.

    }   //end getSchoolsForDetail

	// make a table of available schools for sel screen
	// CREATESCREENSSCHSELTABLE - create the screens school selection table
	void createScreensSchSelTable(Vector tablesInfoV, JPanel inschselP, JScrollPane inselSchTblScroll) {
		// Replaces the school selection table: the old scroll pane is taken out of the panel, a
		// new model and JTable are assigned to schselTable, and a new scroll pane holding it is
		// added. The scroll pane parameter is only reassigned inside this method, so the caller's
		// variable still points at the removed pane. An empty or null list shows one blank,
		// unticked row.
		try {
			// try to remove the school selection table and then re-add it
			// after a refresh
			try {
				// 1. remove the scroll pane
				inschselP.remove(inselSchTblScroll);
			} 
			catch (Exception scrollRmEx) {
			}
			
			// 2. remove table subcomponents
			schselTable.removeAll();
			
			// 3. revalidate and repaint
			inschselP.revalidate();
			inschselP.repaint();
			// this block removes the scroll pane and clears the sub components
			// from the table
			
			// start the code to display the table
			Vector selSchHeadersV = new Vector(1,1);
			 selSchHeadersV.addElement("Sel");
			 selSchHeadersV.addElement("Sch");
			 selSchHeadersV.addElement("Name");	
			if (tablesInfoV == null) {
				tablesInfoV = new Vector(1,1);
			}
			// The blank row has an empty school number, so the OK action skips it even if it gets
			// ticked.
			if (tablesInfoV.size() < 1) {
				 Vector colsV = new Vector(1,1);
				 colsV.addElement(new Boolean(false));
				 colsV.addElement("");
				 colsV.addElement("");
				 tablesInfoV.addElement(colsV);	
				 colsV = null;
			}
			// Row and column counts are fixed when the model is made and are not recomputed from
			// the vector later.
			clsSizeCharSchSelTblModel schselModel = new clsSizeCharSchSelTblModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
			
			
			schselTable = new JTable(schselModel);
			schselTable.getTableHeader().setReorderingAllowed(false); // false prevents reordering
			schselTable.setCellSelectionEnabled(true);
			schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			schselTable.setAutoResizeMode(schselTable.AUTO_RESIZE_OFF);	 // allows horiz scrolling		
			inselSchTblScroll = new JScrollPane(schselTable,
							    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);   // vert, horiz
			inselSchTblScroll.setBackground(panelbg);		
			schselTable.setPreferredScrollableViewportSize(new Dimension(100, 175));
			// Cells cannot be edited, so a mouse press on any cell of a row flips that row's tick
			// through setValueAt.
			schselTable.addMouseListener(new MouseAdapter()  {
				public void mousePressed(MouseEvent e)  {
					try {
						int selectedRowI = schselTable.getSelectedRow();	
						if (selectedRowI > -1) {
							String tmpS = schselTable.getValueAt(selectedRowI,0).toString();
							if (tmpS == null) {tmpS = "";}
							tmpS = tmpS.trim();
							if (tmpS.trim().equals("false")) {
								schselTable.setValueAt(new Boolean(true),selectedRowI,0);
							} 
							else {
								schselTable.setValueAt(new Boolean(false),selectedRowI,0);
							}
						}
					} catch (Exception valChEx) {
						valChEx.printStackTrace();
						System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
						System.out.println("unable to toggle the tea sel column");
				}}
			}); 
			
			// SET COL WIDTHS
			TableColumn column = schselTable.getColumnModel().getColumn(0);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(20);
			column.setWidth(20); 
		 		column = schselTable.getColumnModel().getColumn(1);
		 		renderer = new DefaultTableCellRenderer();
		    renderer.setToolTipText("school number from sponsor file");
		    column.setCellRenderer(renderer);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(30);
				column.setWidth(30); 
					column = schselTable.getColumnModel().getColumn(2);
					renderer = new DefaultTableCellRenderer();
					renderer.setToolTipText("school name from sponsor file");
			 column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(500);
						column.setPreferredWidth(200);
						column.setWidth(200); 
			
			try {
				// The new scroll pane is added to the panel and the layout refreshed so it appears
				// at once.
				inschselP.add(inselSchTblScroll);
			} catch (Exception addscrollRmEx) {
				addscrollRmEx.printStackTrace();
				System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx.toString());
			}
			inschselP.revalidate();
			inschselP.repaint();
			inschselP.setVisible(true);
			inselSchTblScroll.setVisible(true);
			inselSchTblScroll.setBackground(panelbg);				
			schselTable.setVisible(true);
		} catch (Exception showschseltbl) {
			showschseltbl.printStackTrace();
			System.out.println("in 'createScreensSchSelTable', exception showschseltbl is: "+ showschseltbl.toString());
			JOptionPane.showMessageDialog(null,"Unable to show the school selection table.\n\nERROR:\n\n" + showschseltbl.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE) ;		
		}
	} // end method createScreensSchSelTable

	// *********************************** 
	// table model for the school selection table
	// *********************************** 
	class clsSizeCharSchSelTblModel extends AbstractTableModel {
		/**
		 * Table model over a vector of row vectors. It keeps the caller's vector itself, so
		 * setValueAt changes the caller's rows as well.
		 */
		public clsSizeCharSchSelTblModel(Vector dataSource,Vector headers, int numTableRows, int numTableCols) {
			// set up the model 
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		/**
		 * Editing is off; ticks change only through setValueAt calls from the mouse listener and
		 * the select-all buttons.
		 */
		public boolean isCellEditable(int row, int col){
			return false;
		}
			
		/**
		 * The row count is the number given to the constructor, not the vector's current size.
		 */
		public int getRowCount(){
			return numRowsI;
		}
		
		public int getColumnCount(){
				return numColsI;
		}
			
		/**
		 * Each row is a Vector indexed by column.
		 */
		public Object getValueAt(int row, int col){ 
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
			
		/**
		 * Stores a value into a row. Column 0 becomes a Boolean true only for an object whose
		 * trimmed text is true; null or anything else becomes false. Other columns store the
		 * trimmed text. Listeners are then told the cell changed so the table repaints it.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI)  {		
		try {
			Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {tmpS = "";}
				tmpS = tmpS.trim();
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);		
					} else {
						tmpObj = new Boolean(true);						
					}			
				} else {
					tmpObj = tmpS;
				}	
			Vector tmpV = new Vector(1,1);
			 tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj,myColI);
		 obj.setElementAt(tmpV,myRowI);
				try {
				 fireTableCellUpdated(myRowI, myColI);	
				} catch (Exception e) {
					System.out.println(e);	
					System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table") ;	
				}
		} catch (Exception setValueEx) {
					setValueEx.toString();
					System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "+setValueEx.toString());
		}// end first try-catch block
		} // end method setValueAt	
		
		/**
		 * Boolean for column 0 makes the table draw a check box there.
		 */
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if(col == 0) {
				returnClass = Boolean.class;							
			} 
			return returnClass;
		}
		
		public String getColumnName(int col){
			return h.elementAt(col).toString();
		} // end method getColumnName
			
		// **************** 
		// class instance variables
		// **************** 
		Vector obj = new Vector(1,1);	
		Vector h = new Vector(1,1);
		int numRowsI;
		int numColsI;
		
	}  // end class clsSizeCharSchSelTblModel

	// method to get selected t scripts for later processing
	// will get the sel col (col 0 position) and the grp (col 1 position)
	void getSelTGroups() {
		// Clears both activity course vectors, which verifyActiveCourses refills next, and
		// rebuilds seltscriptsV from the ticked rows of the transcript table, keeping each
		// non-blank group code. If the table has no rows, seltscriptsV keeps its old contents.
		try  {
			activityCoursesV = new Vector(1,1);
			restoreActivityCoursesV = new Vector(1,1);
			if (tscriptselTable.getModel().getRowCount() > 0) {
				seltscriptsV = new Vector(1,1);
				for (int tI=0;tI<tscriptselTable.getModel().getRowCount();tI++) {						
					String selS = tscriptselTable.getModel().getValueAt(tI,0).toString();
					if (selS == null) {selS = "";}
					selS = selS.trim();
					if (selS.equals("true")) {
					 String grpS = tscriptselTable.getModel().getValueAt(tI,1).toString();
						if (grpS == null) {grpS = "";}
						grpS = grpS.trim();						
						// A ticked row with an empty code, the 'Group not assigned' row, is left
						// out of seltscriptsV.
						if (!grpS.equals("")) {
		 			seltscriptsV.addElement(grpS);
  		   }
		  }
			}
			} 
		} catch (Exception gettgrps) {
			gettgrps.printStackTrace();
			System.out.println("in method 'getSelTGroups', exception gettgrps is:  " + gettgrps.toString());					
		}
	} // end method getSelTGroups

	boolean verifyActiveCourses() {
		 // Returns true when at least one course row is ticked, and appends the key of each ticked
		 // course to activityCoursesV (course then grade, such as PHYSED09) and to
		 // restoreActivityCoursesV (group, course, grade, such as 6PHYSED09). It appends without
		 // clearing, so getSelTGroups must run first.
		 boolean retactivityBool = false;	// default to false, so an 'activity' is assumed NOT found
		try {				
			for (int cI=0;cI<crsselTable.getRowCount();cI++) {			
					String selS = crsselTable.getModel().getValueAt(cI,0).toString();
					if (selS == null) {selS = "";}
					selS = selS.trim();
					if (selS.equals("true")) {							 
							String gdS = crsselTable.getModel().getValueAt(cI,3).toString();
							String crsS = crsselTable.getModel().getValueAt(cI,2).toString();
							if (gdS == null) {gdS = "";}
							gdS = gdS.trim();
							if (crsS == null) {crsS = "";}
							crsS = crsS.trim();
							
							retactivityBool = true;		// set to true because we have an 'activity' 
					
							// This key matches the one run() builds from each resource record's
							// course and grade.
							String acrsS = crsS + gdS;
							activityCoursesV.add(acrsS);

							String tgrpS = crsselTable.getModel().getValueAt(cI,1).toString();
							if (tgrpS == null) {tgrpS = "";}
							tgrpS = tgrpS.trim();
							restoreActivityCoursesV.addElement(tgrpS+acrsS);
					} 				
			}
		} catch (Exception testactivity) {
			testactivity.printStackTrace();
			System.out.println("exception testactivity is:  " + testactivity.toString());
			System.out.println("was testing to see if at least one 'activity course' was selected.");
		}
		return retactivityBool;
	} // end method verifyActiveCourses

	void printDetailReport(Vector n120V, Vector n2126V, Vector n2733V, Vector n34plusV,
				Vector a120V, Vector a2126V, Vector a2733V, Vector a34plusV) {
		// Builds the detail report. Each of the eight vectors holds [school, section, size] rows
		// for one size range, split into normal and activity classes, in the school order of the
		// resource query. The rows are merged into a table where each school gets as many lines as
		// its busiest range has sections, a Total line is added, and the table fills the detail
		// JasperReports template, which opens in a viewer.
		try {
			String distnameS = schoolDistrictS;
			try {
				// The district name comes from the sponsor row for school 700 of the year and
				// district; when none is found the district number is printed instead.
				String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
				PreparedStatement dPS = dl.prepareStatement(dselS, false);
				dPS.setString(1, schoolYearS);
				dPS.setString(2, schoolDistrictS);
				ResultSet dRS = dPS.executeQuery();
				if (dRS != null) {
					if (dRS.first()) {
						distnameS = dRS.getString("spname");
					}
				}
				dRS = null;
			} catch (Exception getdistname) {
				getdistname.printStackTrace();
				System.out.println("exception getdistname is:  " + getdistname.toString());
			}
			if (distnameS == null)
				distnameS = "";
			distnameS = distnameS.trim();
			// Report parameters; USECRSNO is fixed to No and the grade ranges show on the report
			// how schools were classified.
			java.util.HashMap hm = new java.util.HashMap();
			hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
			hm.put("YEAR", schoolYearS);
			hm.put("ASOFDATE", asofdateS);
			hm.put("DISTRICTNAME", distnameS);
			hm.put("STUGDFROM", stugdFromS);
			hm.put("STUGDTO", stugdToS);
			hm.put("USECRSNO", "No");
			hm.put("SEMESTER", currSemeS);
			hm.put("ELEMGDFROM", elemlowgdlvlS);
			hm.put("ELEMGDTO", elemhighgdlvlS);
			hm.put("MIDDLEGDFROM", midlowgdlvlS);
			hm.put("MIDDLEGDTO", midhighgdlvlS);
			hm.put("HSCHOOLGDFROM", hslowgdlvlS);
			hm.put("HSCHOOLGDTO", hshighgdlvlS);
			// Column names here must match the field names of the detail template, since the table
			// model data source looks fields up by column name.
			Vector tblHeadersV = new Vector(1, 1);
			tblHeadersV.addElement("SCHOOLNUM");
			tblHeadersV.addElement("1TO20SECT");
			tblHeadersV.addElement("1TO20NUM");
			tblHeadersV.addElement("21TO26SECT");
			tblHeadersV.addElement("21TO26NUM");
			tblHeadersV.addElement("27TO33SECT");
			tblHeadersV.addElement("27TO33NUM");
			tblHeadersV.addElement("34PLUSSECT");
			tblHeadersV.addElement("34PLUSNUM");
			tblHeadersV.addElement("a1TO20SECT");
			tblHeadersV.addElement("a1TO20NUM");
			tblHeadersV.addElement("a21TO26SECT");
			tblHeadersV.addElement("a21TO26NUM");
			tblHeadersV.addElement("a27TO33SECT");
			tblHeadersV.addElement("a27TO33NUM");
			tblHeadersV.addElement("a34PLUSSECT");
			tblHeadersV.addElement("a34PLUSNUM");

			// data structure:
			// (0) = school #
			// (1) = sect 1-20
			// (2) = num 1-20
			// (3) = sect 21-26
			// (4) = num 21-26
			// (5) = sect 27-33
			// (6) = num 27-33
			// (7) = sect 34 plus
			// (8) = num 34 plus
			// (9) = aide sect 1-20
			// (10) = aide num 1-20
			// (11) = aide sect 21-26
			// (12) = aide num 21-26
			// (13) = aide sect 27-33
			// (14) = aide num 27-33
			// (15) = aide sect 34 plus
			// (16) = aide num 34 plus

			if (n120V == null)
				n120V = new Vector(1, 1);
			if (n2126V == null)
				n2126V = new Vector(1, 1);
			if (n2733V == null)
				n2733V = new Vector(1, 1);
			if (n34plusV == null)
				n34plusV = new Vector(1, 1);
			if (a120V == null)
				a120V = new Vector(1, 1);
			if (a2126V == null)
				a2126V = new Vector(1, 1);
			if (a2733V == null)
				a2733V = new Vector(1, 1);
			if (a34plusV == null)
				a34plusV = new Vector(1, 1);

			// procdSchoolsV is the same vector as schoolsToProcV, so removing schools below
			// empties that field too.
			Vector procdSchoolsV = schoolsToProcV;
			boolean hasElemsBool = false;

			Vector tblDataV = new Vector(1, 1);

			// The merge runs only when some range has rows; otherwise only the Total line is
			// built.
			if (n120V.size() > 0 || n2126V.size() > 0 || n2733V.size() > 0 || n34plusV.size() > 0 || a120V.size() > 0 || a2126V.size() > 0 || a2733V.size() > 0
						|| a34plusV.size() > 0) {
				// Start with the first chosen school; the loop moves on when no range vector's
				// first row belongs to the current school.
				String procschoolS = procdSchoolsV.elementAt(0).toString();
				if (procschoolS == null)
					procschoolS = "";
				procschoolS = procschoolS.trim();

				do {
					boolean addrowBool = false;
					boolean hasprocschoolBool = false;
					// hasElemsBool ends the loop once every range vector is empty.
					hasElemsBool = false;
					Vector colsV = new Vector(1, 1);
					for (int cI = 0; cI < tblHeadersV.size(); cI++) {
						colsV.addElement("");
					}

					String schS = "";

					/**************** NON - AIDE COLUMNS ****************/
					/**************** 1 - 20 ****************/
					if (n120V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n120V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							// Columns 1 and 2 hold the 1-20 section and size; each later range
							// uses the next pair, up to 15 and 16 for activity classes of 34 and
							// up.
							int availSlotI = testAvailSlot(tblDataV, schS, 1); // start tests at col #1
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n120V, tblDataV, 1, 2, availSlotI);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n120V, 1, 2, schS);
								addrowBool = true;
							}
							n120V.removeElementAt(0);
						}
					}
					/**************** 21 - 26 ****************/
					if (n2126V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n2126V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 3); // start tests at col #3
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n2126V, tblDataV, 3, 4, availSlotI);
								n2126V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n2126V, 3, 4, schS);
								n2126V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 27 - 33 ****************/
					if (n2733V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n2733V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 5); // start tests at col #5
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n2733V, tblDataV, 5, 6, availSlotI);
								n2733V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n2733V, 5, 6, schS);
								n2733V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 34 PLUS ****************/
					if (n34plusV.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) n34plusV.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 7); // start tests at col #7
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(n34plusV, tblDataV, 7, 8, availSlotI);
								n34plusV.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, n34plusV, 7, 8, schS);
								n34plusV.removeElementAt(0);
								addrowBool = true;
							}
						}
					}

					/**************** AIDE COLUMNS ****************/
					/**************** 1 - 20 ****************/
					if (a120V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a120V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 9); // start tests at col #9
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a120V, tblDataV, 9, 10, availSlotI);
								a120V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a120V, 9, 10, schS);
								a120V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 21 - 26 ****************/
					if (a2126V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a2126V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 11); // start tests at col #11
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a2126V, tblDataV, 11, 12, availSlotI);
								a2126V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a2126V, 11, 12, schS);
								a2126V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 27 - 33 ****************/
					if (a2733V.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a2733V.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 13); // start tests at col #13
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a2733V, tblDataV, 13, 14, availSlotI);
								a2733V.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a2733V, 13, 14, schS);
								a2733V.removeElementAt(0);
								addrowBool = true;
							}
						}
					}
					/**************** 34 PLUS ****************/
					if (a34plusV.size() > 0) {
						hasElemsBool = true;
						Vector tV = (Vector) a34plusV.elementAt(0);
						schS = tV.elementAt(0).toString();
						if (schS == null)
							schS = "";
						schS = schS.trim();
						if (schS.equals(procschoolS)) {
							hasprocschoolBool = true;
							int availSlotI = testAvailSlot(tblDataV, schS, 15); // start tests at col #15
							if (availSlotI > -1) {
								tblDataV = insInAvailSlot(a34plusV, tblDataV, 15, 16, availSlotI);
								a34plusV.removeElementAt(0);
								addrowBool = true;
							} else {
								colsV = addDetailCount(colsV, a34plusV, 15, 16, schS);
								a34plusV.removeElementAt(0);
								addrowBool = true;
							}
						}
					}

					// add the columns of data to rows
					if (colsV != null) {
						// A line is added only when some range put a value into it.
						if (addrowBool) {
							tblDataV.addElement(colsV);
						}
					}
					colsV = null;
					// go to next school being reported
					if (!hasprocschoolBool) {
						// No range began with the current school, so move to the next chosen
						// school. The vectors come from a query ordered by school, and the chosen
						// list follows the sponsor query's order by school number, so both advance
						// through schools in step.
						try {
							if (procdSchoolsV != null) {
								if (procdSchoolsV.size() > 0) {
									procdSchoolsV.removeElementAt(0);
									procschoolS = procdSchoolsV.elementAt(0).toString();
									if (procschoolS == null)
										procschoolS = "";
									procschoolS = procschoolS.trim();
								} else {
									procschoolS = "";
								}
							} else {
								procschoolS = "";
							}
						} catch (Exception nxtsch) {
							nxtsch.printStackTrace();
						}
					}
				} while (hasElemsBool);
			}

			// ADD TOTALS
			// 1 - 20
			int ttlsect120I = 0;
			int ttl120I = 0;
			// 21 - 26
			int ttlsect2126I = 0;
			int ttl2126I = 0;
			// 27 - 33
			int ttlsect2733I = 0;
			int ttl2733I = 0;
			// 34 plus
			int ttlsect34plusI = 0;
			int ttl34plusI = 0;
			// 1 - 20 AIDE
			int ttlsecta120I = 0;
			int ttla120I = 0;
			// 21 - 26 AIDE
			int ttlsecta2126I = 0;
			int ttla2126I = 0;
			// 27 - 33 AIDE
			int ttlsecta2733I = 0;
			int ttla2733I = 0;
			// 34 plus AIDE
			int ttlsecta34plusI = 0;
			int ttla34plusI = 0;

			// Totals: a section column counts its non-blank cells and a size column sums its
			// numbers. In the example above, 1-20 gets 2 sections and 33 students and 21-26 gets 1
			// section and 24 students.
			try {
				for (int cntI = 0; cntI < tblDataV.size(); cntI++) {
					Vector rowV = (Vector) tblDataV.elementAt(cntI);

					String tsect120S = rowV.elementAt(1).toString();
					String t120S = rowV.elementAt(2).toString();
					String tsect2126S = rowV.elementAt(3).toString();
					String t2126S = rowV.elementAt(4).toString();
					String tsect2733S = rowV.elementAt(5).toString();
					String t2733S = rowV.elementAt(6).toString();
					String tsect34plusS = rowV.elementAt(7).toString();
					String t34plusS = rowV.elementAt(8).toString();

					String tsecta120S = rowV.elementAt(9).toString();
					String ta120S = rowV.elementAt(10).toString();
					String tsecta2126S = rowV.elementAt(11).toString();
					String ta2126S = rowV.elementAt(12).toString();
					String tsecta2733S = rowV.elementAt(13).toString();
					String ta2733S = rowV.elementAt(14).toString();
					String tsecta34plusS = rowV.elementAt(15).toString();
					String ta34plusS = rowV.elementAt(16).toString();

					// 1 - 20
					if (tsect120S == null)
						tsect120S = "";
					tsect120S = tsect120S.trim();
					if (!tsect120S.equals(""))
						ttlsect120I += 1;
					if (t120S == null)
						t120S = "";
					t120S = t120S.trim();
					if (t120S.equals(""))
						t120S = "0";
					ttl120I += Integer.parseInt(t120S);
					// 21 - 26
					if (tsect2126S == null)
						tsect2126S = "";
					tsect2126S = tsect2126S.trim();
					if (!tsect2126S.equals(""))
						ttlsect2126I += 1;
					if (t2126S == null)
						t2126S = "";
					t2126S = t2126S.trim();
					if (t2126S.equals(""))
						t2126S = "0";
					ttl2126I += Integer.parseInt(t2126S);
					// 27 - 33
					if (tsect2733S == null)
						tsect2733S = "";
					tsect2733S = tsect2733S.trim();
					if (!tsect2733S.equals(""))
						ttlsect2733I += 1;
					if (t2733S == null)
						t2733S = "";
					t2733S = t2733S.trim();
					if (t2733S.equals(""))
						t2733S = "0";
					ttl2733I += Integer.parseInt(t2733S);
					// 34 plus
					if (tsect34plusS == null)
						tsect34plusS = "";
					tsect34plusS = tsect34plusS.trim();
					if (!tsect34plusS.equals(""))
						ttlsect34plusI += 1;
					if (t34plusS == null)
						t34plusS = "";
					t34plusS = t34plusS.trim();
					if (t34plusS.equals(""))
						t34plusS = "0";
					ttl34plusI += Integer.parseInt(t34plusS);
					// 1 - 20 AIDE
					if (tsecta120S == null)
						tsecta120S = "";
					tsecta120S = tsecta120S.trim();
					if (!tsecta120S.equals(""))
						ttlsecta120I += 1;
					if (ta120S == null)
						ta120S = "";
					ta120S = ta120S.trim();
					if (ta120S.equals(""))
						ta120S = "0";
					ttla120I += Integer.parseInt(ta120S);
					// 21 - 26 AIDE
					if (tsecta2126S == null)
						tsecta2126S = "";
					tsecta2126S = tsecta2126S.trim();
					if (!tsecta2126S.equals(""))
						ttlsecta2126I += 1;
					if (ta2126S == null)
						ta2126S = "";
					ta2126S = ta2126S.trim();
					if (ta2126S.equals(""))
						ta2126S = "0";
					ttla2126I += Integer.parseInt(ta2126S);
					// 27 - 33 AIDE
					if (tsecta2733S == null)
						tsecta2733S = "";
					tsecta2733S = tsecta2733S.trim();
					if (!tsecta2733S.equals(""))
						ttlsecta2733I += 1;
					if (ta2733S == null)
						ta2733S = "";
					ta2733S = ta2733S.trim();
					if (ta2733S.equals(""))
						ta2733S = "0";
					ttla2733I += Integer.parseInt(ta2733S);
					// 34 plus AIDE
					if (tsecta34plusS == null)
						tsecta34plusS = "";
					tsecta34plusS = tsecta34plusS.trim();
					if (!tsecta34plusS.equals(""))
						ttlsecta34plusI += 1;
					if (ta34plusS == null)
						ta34plusS = "";
					ta34plusS = ta34plusS.trim();
					if (ta34plusS.equals(""))
						ta34plusS = "0";
					ttla34plusI += Integer.parseInt(ta34plusS);
				}
			} catch (Exception calcsubttl) {
				calcsubttl.printStackTrace();
				System.out.println("exception calcsubttl is:  " + calcsubttl.toString());
			}
			// Zero totals print as blanks, the same way empty cells print.
			String ttlsect120S = String.valueOf(ttlsect120I);
			String ttl120S = String.valueOf(ttl120I);
			String ttlsect2126S = String.valueOf(ttlsect2126I);
			String ttl2126S = String.valueOf(ttl2126I);
			String ttlsect2733S = String.valueOf(ttlsect2733I);
			String ttl2733S = String.valueOf(ttl2733I);
			String ttlsect34plusS = String.valueOf(ttlsect34plusI);
			String ttl34plusS = String.valueOf(ttl34plusI);
			String ttlsecta120S = String.valueOf(ttlsecta120I);
			String ttla120S = String.valueOf(ttla120I);
			String ttlsecta2126S = String.valueOf(ttlsecta2126I);
			String ttla2126S = String.valueOf(ttla2126I);
			String ttlsecta2733S = String.valueOf(ttlsecta2733I);
			String ttla2733S = String.valueOf(ttla2733I);
			String ttlsecta34plusS = String.valueOf(ttlsecta34plusI);
			String ttla34plusS = String.valueOf(ttla34plusI);
			if (ttlsect120S == null)
				ttlsect120S = "";
			ttlsect120S = ttlsect120S.trim();
			if (ttlsect120S.equals("0"))
				ttlsect120S = "";
			if (ttl120S == null)
				ttl120S = "";
			ttl120S = ttl120S.trim();
			if (ttl120S.equals("0"))
				ttl120S = "";
			if (ttlsect2126S == null)
				ttlsect2126S = "";
			ttlsect2126S = ttlsect2126S.trim();
			if (ttlsect2126S.equals("0"))
				ttlsect2126S = "";
			if (ttl2126S == null)
				ttl2126S = "";
			ttl2126S = ttl2126S.trim();
			if (ttl2126S.equals("0"))
				ttl2126S = "";
			if (ttlsect2733S == null)
				ttlsect2733S = "";
			ttlsect2733S = ttlsect2733S.trim();
			if (ttlsect2733S.equals("0"))
				ttlsect2733S = "";
			if (ttl2733S == null)
				ttl2733S = "";
			ttl2733S = ttl2733S.trim();
			if (ttl2733S.equals("0"))
				ttl2733S = "";
			if (ttlsect34plusS == null)
				ttlsect34plusS = "";
			ttlsect34plusS = ttlsect34plusS.trim();
			if (ttlsect34plusS.equals("0"))
				ttlsect34plusS = "";
			if (ttl34plusS == null)
				ttl34plusS = "";
			ttl34plusS = ttl34plusS.trim();
			if (ttl34plusS.equals("0"))
				ttl34plusS = "";
			if (ttlsecta120S == null)
				ttlsecta120S = "";
			ttlsecta120S = ttlsecta120S.trim();
			if (ttlsecta120S.equals("0"))
				ttlsecta120S = "";
			if (ttla120S == null)
				ttla120S = "";
			ttla120S = ttla120S.trim();
			if (ttla120S.equals("0"))
				ttla120S = "";
			if (ttlsecta2126S == null)
				ttlsecta2126S = "";
			ttlsecta2126S = ttlsecta2126S.trim();
			if (ttlsecta2126S.equals("0"))
				ttlsecta2126S = "";
			if (ttla2126S == null)
				ttla2126S = "";
			ttla2126S = ttla2126S.trim();
			if (ttla2126S.equals("0"))
				ttla2126S = "";
			if (ttlsecta2733S == null)
				ttlsecta2733S = "";
			ttlsecta2733S = ttlsecta2733S.trim();
			if (ttlsecta2733S.equals("0"))
				ttlsecta2733S = "";
			if (ttla2733S == null)
				ttla2733S = "";
			ttla2733S = ttla2733S.trim();
			if (ttla2733S.equals("0"))
				ttla2733S = "";
			if (ttlsecta34plusS == null)
				ttlsecta34plusS = "";
			ttlsecta34plusS = ttlsecta34plusS.trim();
			if (ttlsecta34plusS.equals("0"))
				ttlsecta34plusS = "";
			if (ttla34plusS == null)
				ttla34plusS = "";
			ttla34plusS = ttla34plusS.trim();
			if (ttla34plusS.equals("0"))
				ttla34plusS = "";

			// add to table
			Vector tcolsV = new Vector(1, 1);
			// The Total line carries the word Total in place of a school number.
			tcolsV.addElement("Total");
			tcolsV.addElement(ttlsect120S);
			tcolsV.addElement(ttl120S);
			tcolsV.addElement(ttlsect2126S);
			tcolsV.addElement(ttl2126S);
			tcolsV.addElement(ttlsect2733S);
			tcolsV.addElement(ttl2733S);
			tcolsV.addElement(ttlsect34plusS);
			tcolsV.addElement(ttl34plusS);
			tcolsV.addElement(ttlsecta120S);
			tcolsV.addElement(ttla120S);
			tcolsV.addElement(ttlsecta2126S);
			tcolsV.addElement(ttla2126S);
			tcolsV.addElement(ttlsecta2733S);
			tcolsV.addElement(ttla2733S);
			tcolsV.addElement(ttlsecta34plusS);
			tcolsV.addElement(ttla34plusS);
			tblDataV.addElement(tcolsV);
			tcolsV = null;

			try {
				JTable prtTable = new JTable();
				try {
					if (tblDataV == null)
						tblDataV = new Vector(1, 1);
					// A table needs at least one row, so an empty table gets one row of blank
					// cells.
					if (tblDataV.size() < 1) {
						Vector cV = new Vector(1, 1);
						for (int hI = 0; hI < tblHeadersV.size(); hI++) {
							cV.addElement("");
						}
						tblDataV.addElement(cV);
					}
					prtTable = new JTable(tblDataV, tblHeadersV);
				} catch (Exception buildprttbldata) {
					buildprttbldata.printStackTrace();
					System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
				}
				// The compiled template is read from the classpath and filled with the parameters
				// and the table's model; viewReport with false opens a viewer whose closing does
				// not end the program.
				net.sf.jasperreports.engine.JasperPrint print = net.sf.jasperreports.engine.JasperFillManager.fillReport(rm.getClass().getResourceAsStream(
							"/jasper/classSizeCharacteristicsDetailReport.jasper"), hm, new net.sf.jasperreports.engine.data.JRTableModelDataSource(prtTable.getModel()));
				net.sf.jasperreports.view.JasperViewer.viewReport(print, false);
			} catch (net.sf.jasperreports.engine.JRException jrex) {
				jrex.printStackTrace();
				System.out.println("in print action exception jrex is:  " + jrex.toString());
				new showDialog(thisPane, "Problem printing the detail report.\n\nERROR:\n\n" + jrex.toString(), true);
			} catch (Exception jasperprinterr) {
				jasperprinterr.printStackTrace();
				System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
				new showDialog(thisPane, "Problem printing the detail report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
			}
		} catch (Exception printrpt) {
			printrpt.printStackTrace();
			System.out.println("in method 'printDetailReport', exception printrpt is:  " + printrpt.toString());
			javax.swing.JOptionPane.showMessageDialog(thisPane,
						"Problem printing the detail report.\n\nERROR:\n\n" + printrpt.toString(),
						"PROGRAM ERROR", javax.swing.JOptionPane.INFORMATION_MESSAGE);
		}
	}

//------------------------------------------------------------------------------------------------------------
   Vector addDetailCount(Vector insvecV, Vector cntrvecV, int insAt2I, int insAt3I, String inschnumS)
   {
      // Writes the first row of cntrvecV into the new line insvecV, school into column 0 and
      // section and size into the given pair of columns, but only when that row's school equals
      // inschnumS. insvecV is changed in place and also returned.
      Vector retV = insvecV;
      
      try
      {
      
         if(cntrvecV != null && cntrvecV.size() > 0)
         {
         
            if(inschnumS == null)
               inschnumS = "";
            
            inschnumS = inschnumS.trim();
         
            Vector tV = (Vector)cntrvecV.elementAt(0);
            String schS = tV.elementAt(0).toString();
            String sectionS = tV.elementAt(1).toString();
            String cntS = tV.elementAt(2).toString();
            
            if(schS == null)
               schS = "";
            
            schS = schS.trim();
            
            if(schS.equals(inschnumS) == true)
            {
               if(sectionS == null)
                  sectionS = "";
                  
               sectionS = sectionS.trim();
               
               if(cntS == null)
                  cntS = "";
                  
               cntS = cntS.trim();
                  
               retV.setElementAt(schS, 0);
               retV.setElementAt(sectionS, insAt2I);
               retV.setElementAt(cntS, insAt3I);
            
            }
         
         } // if(cntrvecV != null && cntrvecV.size() > 0 )
      
      }
      catch(Exception adddetcntrec)
      {
         adddetcntrec.printStackTrace();
         
         System.out.println("exception adddetcntrec is:  "  + adddetcntrec.toString() );
      }
      
      return retV;
   
   }

//------------------------------------------------------------------------------------------------------------
   int testAvailSlot(Vector intblDataV, String testschS, int testcolI)
   {
      // Finds the first line of the table for school testschS whose column testcolI is blank and
      // returns its index, or -1 when there is none, the table is empty, the school is blank or
      // the column is negative. In the example, checking 101 at column 1 after the first line
      // exists finds S1 there and returns -1.
      int retI = -1;
      
      try
      {
         if(intblDataV != null && intblDataV.size() > 0)
         {
            
            if(testschS == null)
               testschS = "";
               
            testschS = testschS.trim();
            
            if(testschS.equals("") == false && testcolI > -1)
            {
               for(int tI = 0; tI < intblDataV.size(); tI++)
               {
                  Vector tV = (Vector)intblDataV.elementAt(tI);
                  
                  String tschS = tV.elementAt(0).toString();
                  
                  if(tschS == null)
                     tschS = "";
                  
                  tschS = tschS.trim();
                  
                  if(tschS.equals(testschS) == true)
                  {
                     String sectS = tV.elementAt(testcolI).toString();
                     
                     if(sectS == null)
                        sectS = "";
                     
                     sectS = sectS.trim();
                     
                     if(sectS.equals("") == true)
                     {
                        retI = tI;
                        return retI;
                     }
                  }
               }
            
            }
         
         }
      
      }
      catch(Exception testavailslot)
      {
         testavailslot.printStackTrace();
         
         System.out.println("exception testavailslot is:  "  + testavailslot.toString() );
      }
      
      return retI;
   
   }

//------------------------------------------------------------------------------------------------------------
   Vector insInAvailSlot(Vector cntrvecV, Vector intblDataV, int insAt2I, int insAt3I, int insAtSlotI)
   {
      // Copies the section and size of cntrvecV's first row into the given pair of columns of line
      // insAtSlotI. The line vector is changed in place, so the returned table is the same object
      // that was passed in.
      Vector retV = intblDataV;
      
      try
      {
         if(cntrvecV != null && cntrvecV.size() > 0 )
         {
         
            Vector tV = (Vector)cntrvecV.elementAt(0);
            
            String sectionS = tV.elementAt(1).toString();
            String cntS = tV.elementAt(2).toString();
            
            if(sectionS == null)
               sectionS = "";
               
            sectionS = sectionS.trim();
            
            if(cntS == null)
               cntS = "";
               
            cntS = cntS.trim();
         
            Vector insV = (Vector)retV.elementAt(insAtSlotI);
            insV.setElementAt(sectionS, insAt2I);
            insV.setElementAt(cntS, insAt3I);
            
            retV.setElementAt(insV, insAtSlotI);
            
            insV = null;
         
         }
      
      }
      catch(Exception insavailslot)
      {
         insavailslot.printStackTrace();
         
         System.out.println("exception insavailslot is:  "  + insavailslot.toString() );
      }
      
      return retV;
   
   }

   /**
    * This method prints a summary report for the class size characteristics report.
    */
   void printSummaryReport(HashMap inschTypeRangeCountsHM, HashMap inschTypeTotalCountsHM,
         HashMap inschTypesHM)
   {
      // Builds the summary report. For each of the 32 type and range keys, such as e120 or ha2733,
      // the count becomes the n value and its share of that type's total the p value, with zero
      // counts printed blank. Eight lines follow, normal then activity for elementary, middle,
      // high and combination, each normal line listing its schools, and a Total line gives each
      // range's share of the grand total. The table fills the summary template, which opens in a
      // viewer.
      try
      {
         String c120nS = "";
         String c120pS = "";
         String c2126nS = "";
         String c2126pS = "";
         String c2733nS = "";
         String c2733pS = "";
         String c34plusnS = "";
         String c34pluspS = "";
         String ca120nS = "";
         String ca120pS = "";
         String ca2126nS = "";
         String ca2126pS = "";
         String ca2733nS = "";
         String ca2733pS = "";
         String ca34plusnS = "";
         String ca34pluspS = "";
         String e120nS = "";
         String e120pS = "";
         String e2126nS = "";
         String e2126pS = "";
         String e2733nS = "";
         String e2733pS = "";
         String e34plusnS = "";
         String e34pluspS = "";
         String ea120nS = "";
         String ea120pS = "";
         String ea2126nS = "";
         String ea2126pS = "";
         String ea2733nS = "";
         String ea2733pS = "";
         String ea34plusnS = "";
         String ea34pluspS = "";
         String h120nS = "";
         String h120pS = "";
         String h2126nS = "";
         String h2126pS = "";
         String h2733nS = "";
         String h2733pS = "";
         String h34plusnS = "";
         String h34pluspS = "";
         String ha120nS = "";
         String ha120pS = "";
         String ha2126nS = "";
         String ha2126pS = "";
         String ha2733nS = "";
         String ha2733pS = "";
         String ha34plusnS = "";
         String ha34pluspS = "";
         String m120nS = "";
         String m120pS = "";
         String m2126nS = "";
         String m2126pS = "";
         String m2733nS = "";
         String m2733pS = "";
         String m34plusnS = "";
         String m34pluspS = "";
         String ma120nS = "";
         String ma120pS = "";
         String ma2126nS = "";
         String ma2126pS = "";
         String ma2733nS = "";
         String ma2733pS = "";
         String ma34plusnS = "";
         String ma34pluspS = "";
         // The keys come from the range map that run() seeds with all 32 type and range keys.
         Set keysSet = inschTypeRangeCountsHM.keySet();
         Iterator kIt = keysSet.iterator();
         // run() seeds all eight type totals as 0, so each of these lookups finds a value.
         String ttleS = inschTypeTotalCountsHM.get("e").toString();
         String ttleaS = inschTypeTotalCountsHM.get("ea").toString();
         String ttlmS = inschTypeTotalCountsHM.get("m").toString();
         String ttlmaS = inschTypeTotalCountsHM.get("ma").toString();
         String ttlhS = inschTypeTotalCountsHM.get("h").toString();
         String ttlhaS = inschTypeTotalCountsHM.get("ha").toString();
         String ttlcS = inschTypeTotalCountsHM.get("c").toString();
         String ttlcaS = inschTypeTotalCountsHM.get("ca").toString();
         if (ttleS == null)
            ttleS = "";
         ttleS = ttleS.trim();
         if (ttleS.equals(""))
            ttleS = "0";
         if (ttleaS == null)
            ttleaS = "";
         ttleaS = ttleaS.trim();
         if (ttleaS.equals(""))
            ttleaS = "0";
         if (ttlmS == null)
            ttlmS = "";
         ttlmS = ttlmS.trim();
         if (ttlmS.equals(""))
            ttlmS = "0";
         if (ttlmaS == null)
            ttlmaS = "";
         ttlmaS = ttlmaS.trim();
         if (ttlmaS.equals(""))
            ttlmaS = "0";
         if (ttlhS == null)
            ttlhS = "";
         ttlhS = ttlhS.trim();
         if (ttlhS.equals(""))
            ttlhS = "0";
         if (ttlhaS == null)
            ttlhaS = "";
         ttlhaS = ttlhaS.trim();
         if (ttlhaS.equals(""))
            ttlhaS = "0";
         if (ttlcS == null)
            ttlcS = "";
         ttlcS = ttlcS.trim();
         if (ttlcS.equals(""))
            ttlcS = "0";
         if (ttlcaS == null)
            ttlcaS = "";
         ttlcaS = ttlcaS.trim();
         if (ttlcaS.equals(""))
            ttlcaS = "0";
         // A type total counts that type's sections in every range, so it is the divisor for each
         // of its range percentages.
         int ttleI = Integer.parseInt(ttleS);
         int ttleaI = Integer.parseInt(ttleaS);
         int ttlmI = Integer.parseInt(ttlmS);
         int ttlmaI = Integer.parseInt(ttlmaS);
         int ttlhI = Integer.parseInt(ttlhS);
         int ttlhaI = Integer.parseInt(ttlhaS);
         int ttlcI = Integer.parseInt(ttlcS);
         int ttlcaI = Integer.parseInt(ttlcaS);
         // The iterator moves once per key and each key sets its own pair of strings, so the map's
         // order does not change the result.
         for (int tI=0; tI<keysSet.size(); tI++)
         {
            String typeS = kIt.next().toString();
            if (typeS == null)
               typeS = "";
            typeS = typeS.trim();
            String cntS = inschTypeRangeCountsHM.get(typeS).toString();
            if (cntS == null)
               cntS = "";
            cntS = cntS.trim();
            if (cntS.equals(""))
               cntS = "0";
            // Example: an elementary total of 40 with 10 sections in 1-20 gives n 10 and p 10/40 =
            // 0.25, formatted as 25.0. A total of 0 skips the division and leaves p blank.
            if (typeS.equals("c120"))
            {
               c120nS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c120nS)/ttlcI;
                  c120pS = formatForStrPercent(percF);
               }
               if (c120nS.equals("0"))
                  c120nS = "";
            }
            else if (typeS.equals("c2126"))
            {
               c2126nS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c2126nS)/ttlcI;
                  c2126pS = formatForStrPercent(percF);
               }
               if (c2126nS.equals("0"))
                  c2126nS = "";
            }
            else if (typeS.equals("c2733"))
            {
               c2733nS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c2733nS)/ttlcI;
                  c2733pS = formatForStrPercent(percF);
               }
               if (c2733nS.equals("0"))
                  c2733nS = "";
            }
            else if (typeS.equals("c34plus"))
            {
               c34plusnS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c34plusnS)/ttlcI;
                  c34pluspS = formatForStrPercent(percF);
               }
               if (c34plusnS.equals("0"))
                  c34plusnS = "";
            }
            else if (typeS.equals("ca120"))
            {
               ca120nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca120nS)/ttlcaI;
                  ca120pS = formatForStrPercent(percF);
               }
               if (ca120nS.equals("0"))
                  ca120nS = "";
            }
            else if (typeS.equals("ca2126"))
            {
               ca2126nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca2126nS)/ttlcaI;
                  ca2126pS = formatForStrPercent(percF);
               }
               if (ca2126nS.equals("0"))
                  ca2126nS = "";
            }
            else if (typeS.equals("ca2733"))
            {
               ca2733nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca2733nS)/ttlcaI;
                  ca2733pS = formatForStrPercent(percF);
               }
               if (ca2733nS.equals("0"))
                  ca2733nS = "";
            }
            else if (typeS.equals("ca34plus"))
            {
               ca34plusnS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca34plusnS)/ttlcaI;
                  ca34pluspS = formatForStrPercent(percF);
               }
               if (ca34plusnS.equals("0"))
                  ca34plusnS = "";
            }
            else if (typeS.equals("e120"))
            {
               e120nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e120nS)/ttleI;
                  e120pS = formatForStrPercent(percF);
               }
               if (e120nS.equals("0"))
                  e120nS = "";
            }
            else if (typeS.equals("e2126"))
            {
               e2126nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e2126nS)/ttleI;
                  e2126pS = formatForStrPercent(percF);
               }
               if (e2126nS.equals("0"))
                  e2126nS = "";
            }
            else if (typeS.equals("e2733"))
            {
               e2733nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e2733nS)/ttleI;
                  e2733pS = formatForStrPercent(percF);
               }
               if (e2733nS.equals("0"))
                  e2733nS = "";
            }
            else if (typeS.equals("e34plus"))
            {
               e34plusnS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e34plusnS)/ttleI;
                  e34pluspS = formatForStrPercent(percF);
               }
               if (e34plusnS.equals("0"))
                  e34plusnS = "";
            }
            else if (typeS.equals("ea120"))
            {
               ea120nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea120nS)/ttleaI;
                  ea120pS = formatForStrPercent(percF);
               }
               if (ea120nS.equals("0"))
                  ea120nS = "";
            }
            else if (typeS.equals("ea2126"))
            {
               ea2126nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea2126nS)/ttleaI;
                  ea2126pS = formatForStrPercent(percF);
               }
               if (ea2126nS.equals("0"))
                  ea2126nS = "";
            }
            else if (typeS.equals("ea2733"))
            {
               ea2733nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea2733nS)/ttleaI;
                  ea2733pS = formatForStrPercent(percF);
               }
               if (ea2733nS.equals("0"))
                  ea2733nS = "";
            }
            else if (typeS.equals("ea34plus"))
            {
               ea34plusnS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea34plusnS)/ttleaI;
                  ea34pluspS = formatForStrPercent(percF);
               }
               if (ea34plusnS.equals("0"))
                  ea34plusnS = "";
            }
            else if (typeS.equals("m120"))
            {
               m120nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m120nS)/ttlmI;
                  m120pS = formatForStrPercent(percF);
               }
               if (m120nS.equals("0"))
                  m120nS = "";
            }
            else if (typeS.equals("m2126"))
            {
               m2126nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m2126nS)/ttlmI;
                  m2126pS = formatForStrPercent(percF);
               }
               if (m2126nS.equals("0"))
                  m2126nS = "";
            }
            else if (typeS.equals("m2733"))
            {
               m2733nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m2733nS)/ttlmI;
                  m2733pS = formatForStrPercent(percF);
               }
               if (m2733nS.equals("0"))
                  m2733nS = "";
            }
            else if (typeS.equals("m34plus"))
            {
               m34plusnS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m34plusnS)/ttlmI;
                  m34pluspS = formatForStrPercent(percF);
               }
               if (m34plusnS.equals("0"))
                  m34plusnS = "";
            }
            else if (typeS.equals("ma120"))
            {
               ma120nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma120nS)/ttlmaI;
                  ma120pS = formatForStrPercent(percF);
               }
               if (ma120nS.equals("0"))
                  ma120nS = "";
            }
            else if (typeS.equals("ma2126"))
            {
               ma2126nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma2126nS)/ttlmaI;
                  ma2126pS = formatForStrPercent(percF);
               }
               if (ma2126nS.equals("0"))
                  ma2126nS = "";
            }
            else if (typeS.equals("ma2733"))
            {
               ma2733nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma2733nS)/ttlmaI;
                  ma2733pS = formatForStrPercent(percF);
               }
               if (ma2733nS.equals("0"))
                  ma2733nS = "";
            }
            else if (typeS.equals("ma34plus"))
            {
               ma34plusnS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma34plusnS)/ttlmaI;
                  ma34pluspS = formatForStrPercent(percF);
               }
               if (ma34plusnS.equals("0"))
                  ma34plusnS = "";
            }
            else if (typeS.equals("h120"))
            {
               h120nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h120nS)/ttlhI;
                  h120pS = formatForStrPercent(percF);
               }
               if (h120nS.equals("0"))
                  h120nS = "";
            }
            else if (typeS.equals("h2126"))
            {
               h2126nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h2126nS)/ttlhI;
                  h2126pS = formatForStrPercent(percF);
               }
               if (h2126nS.equals("0"))
                  h2126nS = "";
            }
            else if (typeS.equals("h2733"))
            {
               h2733nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h2733nS)/ttlhI;
                  h2733pS = formatForStrPercent(percF);
               }
               if (h2733nS.equals("0"))
                  h2733nS = "";
            }
            else if (typeS.equals("h34plus"))
            {
               h34plusnS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h34plusnS)/ttlhI;
                  h34pluspS = formatForStrPercent(percF);
               }
               if (h34plusnS.equals("0"))
                  h34plusnS = "";
            }
            else if (typeS.equals("ha120"))
            {
               ha120nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha120nS)/ttlhaI;
                  ha120pS = formatForStrPercent(percF);
               }
               if (ha120nS.equals("0"))
                  ha120nS = "";
            }
            else if (typeS.equals("ha2126"))
            {
               ha2126nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha2126nS)/ttlhaI;
                  ha2126pS = formatForStrPercent(percF);
               }
               if (ha2126nS.equals("0"))
                  ha2126nS = "";
            }
            else if (typeS.equals("ha2733"))
            {
               ha2733nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha2733nS)/ttlhaI;
                  ha2733pS = formatForStrPercent(percF);
               }
               if (ha2733nS.equals("0"))
                  ha2733nS = "";
            }
            else if (typeS.equals("ha34plus"))
            {
               ha34plusnS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha34plusnS)/ttlhaI;
                  ha34pluspS = formatForStrPercent(percF);
               }
               if (ha34plusnS.equals("0"))
                  ha34plusnS = "";
            }
         }
         // District name lookup as in the detail report: the sponsor row for school 700, otherwise
         // the district number.
         String distnameS = schoolDistrictS;  //default, just in case it's not present
         try
         {  //fetch the district name, if present in the database
            String dselS = "select spname from sponsor where spyear=? and spdistrict=?" +
                  " and spschool='700'";
            PreparedStatement dPS = dl.prepareStatement(dselS, false);
            dPS.setString(1, schoolYearS);
            dPS.setString(2, schoolDistrictS);
            ResultSet dRS = dPS.executeQuery();
            if (dRS!=null && dRS.first())
            {
               distnameS = dRS.getString("spname");
            }
            dRS = null;
         }
         catch (Exception getdistname)
         {
            getdistname.printStackTrace();
            System.out.println("exception getdistname is:  " + getdistname.toString());
         }
         if (distnameS == null)
            distnameS = "";
         distnameS = distnameS.trim();
         HashMap hm = new HashMap();
         hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
         hm.put("YEAR", schoolYearS);
         hm.put("ASOFDATE", asofdateS);
         hm.put("DISTRICTNAME", distnameS);
         hm.put("STUGDFROM", stugdFromS);
         hm.put("STUGDTO", stugdToS);
         hm.put("USECRSNO", "No");
         hm.put("SEMESTER", currSemeS);
         hm.put("ELEMGDFROM", elemlowgdlvlS);
         hm.put("ELEMGDTO", elemhighgdlvlS);
         hm.put("MIDDLEGDFROM", midlowgdlvlS);
         hm.put("MIDDLEGDTO", midhighgdlvlS);
         hm.put("HSCHOOLGDFROM", hslowgdlvlS);
         hm.put("HSCHOOLGDTO", hshighgdlvlS);
         // Each line holds the school type label, then percent and number for 1-20, 21-26, 27-33
         // and 34 and up, then the type total and a comma list of school numbers; activity lines
         // leave the school list blank.
         Vector tblDataV = new Vector(1,1);
         Vector tcolsV = new Vector(1,1);

         tcolsV.addElement("Elementary");
         tcolsV.addElement(e120pS);
         tcolsV.addElement(e120nS);
         tcolsV.addElement(e2126pS);
         tcolsV.addElement(e2126nS);
         tcolsV.addElement(e2733pS);
         tcolsV.addElement(e2733nS);
         tcolsV.addElement(e34pluspS);
         tcolsV.addElement(e34plusnS);
         String ttlS = String.valueOf(ttleI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         // Elementary schools, such as 101,102, taken from the map that buildSchoolTypes produced.
         String schoolsS = getSchoolsForType(inschTypesHM,"e");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Elementary Activity Classes");
         tcolsV.addElement(ea120pS);
         tcolsV.addElement(ea120nS);
         tcolsV.addElement(ea2126pS);
         tcolsV.addElement(ea2126nS);
         tcolsV.addElement(ea2733pS);
         tcolsV.addElement(ea2733nS);
         tcolsV.addElement(ea34pluspS);
         tcolsV.addElement(ea34plusnS);
         ttlS = String.valueOf(ttleaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Middle/Jr.High");
         tcolsV.addElement(m120pS);
         tcolsV.addElement(m120nS);
         tcolsV.addElement(m2126pS);
         tcolsV.addElement(m2126nS);
         tcolsV.addElement(m2733pS);
         tcolsV.addElement(m2733nS);
         tcolsV.addElement(m34pluspS);
         tcolsV.addElement(m34plusnS);
         ttlS = String.valueOf(ttlmI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"m");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Middle/Jr.High Activity Classes");
         tcolsV.addElement(ma120pS);
         tcolsV.addElement(ma120nS);
         tcolsV.addElement(ma2126pS);
         tcolsV.addElement(ma2126nS);
         tcolsV.addElement(ma2733pS);
         tcolsV.addElement(ma2733nS);
         tcolsV.addElement(ma34pluspS);
         tcolsV.addElement(ma34plusnS);
         ttlS = String.valueOf(ttlmaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("High");
         tcolsV.addElement(h120pS);
         tcolsV.addElement(h120nS);
         tcolsV.addElement(h2126pS);
         tcolsV.addElement(h2126nS);
         tcolsV.addElement(h2733pS);
         tcolsV.addElement(h2733nS);
         tcolsV.addElement(h34pluspS);
         tcolsV.addElement(h34plusnS);
         ttlS = String.valueOf(ttlhI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"h");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("High Activity Classes");
         tcolsV.addElement(ha120pS);
         tcolsV.addElement(ha120nS);
         tcolsV.addElement(ha2126pS);
         tcolsV.addElement(ha2126nS);
         tcolsV.addElement(ha2733pS);
         tcolsV.addElement(ha2733nS);
         tcolsV.addElement(ha34pluspS);
         tcolsV.addElement(ha34plusnS);
         ttlS = String.valueOf(ttlhaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Combination");
         tcolsV.addElement(c120pS);
         tcolsV.addElement(c120nS);
         tcolsV.addElement(c2126pS);
         tcolsV.addElement(c2126nS);
         tcolsV.addElement(c2733pS);
         tcolsV.addElement(c2733nS);
         tcolsV.addElement(c34pluspS);
         tcolsV.addElement(c34plusnS);
         ttlS = String.valueOf(ttlcI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"c");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Combination Activity Classes");
         tcolsV.addElement(ca120pS);
         tcolsV.addElement(ca120nS);
         tcolsV.addElement(ca2126pS);
         tcolsV.addElement(ca2126nS);
         tcolsV.addElement(ca2733pS);
         tcolsV.addElement(ca2733nS);
         tcolsV.addElement(ca34pluspS);
         tcolsV.addElement(ca34plusnS);
         ttlS = String.valueOf(ttlcaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         // Grand totals add each line's number columns 2, 4, 6 and 8 and its total column 9, with
         // blank cells counted as 0.
         int ttl120I=0, ttl2126I=0, ttl2733I=0, ttl34plusI=0, ttlsubI=0;

         //This section calculates the sum totals

         try
         {  //calc sum totals
            for (int cntI=0; cntI<tblDataV.size(); cntI++)
            {
               Vector rowV = (Vector)tblDataV.elementAt(cntI);
               String t120S = rowV.elementAt(2).toString();
               String t2126S = rowV.elementAt(4).toString();
               String t2733S = rowV.elementAt(6).toString();
               String t34plusS = rowV.elementAt(8).toString();
               String tsubS = rowV.elementAt(9).toString();
               if (t120S == null)
                  t120S = "";
               t120S = t120S.trim();
               if (t120S.equals(""))
                  t120S = "0";
               ttl120I += Integer.parseInt(t120S);
               if (t2126S == null)
                  t2126S = "";
               t2126S = t2126S.trim();
               if (t2126S.equals(""))
                  t2126S = "0";
               ttl2126I += Integer.parseInt(t2126S);
               if (t2733S == null)
                  t2733S = "";
               t2733S = t2733S.trim();
               if (t2733S.equals(""))
                  t2733S = "0";
               ttl2733I += Integer.parseInt(t2733S);
               if (t34plusS == null)
                  t34plusS = "";
               t34plusS = t34plusS.trim();
               if (t34plusS.equals(""))
                  t34plusS = "0";
               ttl34plusI += Integer.parseInt(t34plusS);
               if (tsubS == null)
                  tsubS = "";
               tsubS = tsubS.trim();
               if (tsubS.equals(""))
                  tsubS = "0";
               ttlsubI += Integer.parseInt(tsubS);
            }
         }  //calc sum totals
         catch (Exception calcsubttl)
         {
            calcsubttl.printStackTrace();
            System.out.println("exception calcsubttl is:  " + calcsubttl.toString());
         }

         String ttl120S = String.valueOf(ttl120I);
         String ttl2126S = String.valueOf(ttl2126I);
         String ttl2733S = String.valueOf(ttl2733I);
         String ttl34plusS = String.valueOf(ttl34plusI);
         String ttlsubS = String.valueOf(ttlsubI);
         if (ttl120S == null)
            ttl120S = "";
         ttl120S = ttl120S.trim();
         if (ttl120S.equals("0"))
            ttl120S = "";
         if (ttl2126S == null)
            ttl2126S = "";
         ttl2126S = ttl2126S.trim();
         if (ttl2126S.equals("0"))
            ttl2126S = "";
         if (ttl2733S == null)
            ttl2733S = "";
         ttl2733S = ttl2733S.trim();
         if (ttl2733S.equals("0"))
            ttl2733S = "";
         if (ttl34plusS == null)
            ttl34plusS = "";
         ttl34plusS = ttl34plusS.trim();
         if (ttl34plusS.equals("0"))
            ttl34plusS = "";
         if (ttlsubS == null)
            ttlsubS = "";
         ttlsubS = ttlsubS.trim();
         if (ttlsubS.equals("0"))
            ttlsubS = "";

         String t120pS = "";
         String t2126pS = "";
         String t2733pS = "";
         String t34pluspS = "";
         
         try
         {
            // Each range's share of the grand total: with a grand total of 100 and 30 sections in
            // 1-20, t120pS is 30.0; a zero range or a zero grand total leaves it blank.
            if (ttlsubI > 0)
            {
               if (ttl120I > 0)
               {
                  float percF = Float.parseFloat(ttl120S)/ttlsubI;
                  t120pS = formatForStrPercent(percF);
               }
               if (ttl2126I > 0)
               {
                  float percF = Float.parseFloat(ttl2126S)/ttlsubI;
                  t2126pS = formatForStrPercent(percF);
               }
               if (ttl2733I > 0)
               {
                  float percF = Float.parseFloat(ttl2733S)/ttlsubI;
                  t2733pS = formatForStrPercent(percF);
               }
               if (ttl34plusI > 0)
               {
                  float percF = Float.parseFloat(ttl34plusS)/ttlsubI;
                  t34pluspS = formatForStrPercent(percF);
               }
            }
         }
         catch (Exception calcttlperc)
         {
            calcttlperc.printStackTrace();
            System.out.println("exception calcttlperc is:  " + calcttlperc.toString());
         }

         // formatForStrPercent already returns blank for zero, so these checks only catch a
         // literal 0.
         if (t120pS == null)
            t120pS = "";
         t120pS = t120pS.trim();
         if (t120pS.equals("0"))
            t120pS = "";
         if (t2126pS == null)
            t2126pS = "";
         t2126pS = t2126pS.trim();
         if (t2126pS.equals("0"))
            t2126pS = "";
         if (t2733pS == null)
            t2733pS = "";
         t2733pS = t2733pS.trim();
         if (t2733pS.equals("0"))
            t2733pS = "";
         if (t34pluspS == null)
            t34pluspS = "";
         t34pluspS = t34pluspS.trim();
         if (t34pluspS.equals("0"))
            t34pluspS = "";

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Total");
         tcolsV.addElement(t120pS);
         tcolsV.addElement(ttl120S);
         tcolsV.addElement(t2126pS);
         tcolsV.addElement(ttl2126S);
         tcolsV.addElement(t2733pS);
         tcolsV.addElement(ttl2733S);
         tcolsV.addElement(t34pluspS);
         tcolsV.addElement(ttl34plusS);
         tcolsV.addElement(ttlsubS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = null;

         try
         {  //construct and print the report
            JTable prtTable = new JTable();
            try
            {  //build table data for report printing
               // Column names must match the field names of the summary template.
               Vector tblHeadersV = new Vector(1,1);
               tblHeadersV.addElement("SCHOOLTYPE");
               tblHeadersV.addElement("1TO20PERC");
               tblHeadersV.addElement("1TO20NUM");
               tblHeadersV.addElement("21TO26PERC");
               tblHeadersV.addElement("21TO26NUM");
               tblHeadersV.addElement("27TO33PERC");
               tblHeadersV.addElement("27TO33NUM");
               tblHeadersV.addElement("34PLUSPERC");
               tblHeadersV.addElement("34PLUSNUM");
               tblHeadersV.addElement("TOTAL");
               tblHeadersV.addElement("SCHOOLSFORTYPE");
               prtTable = new JTable(tblDataV, tblHeadersV);
            }
            catch (Exception buildprttbldata)
            {
               buildprttbldata.printStackTrace();
               System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
            }
            // Filled and viewed as in the detail report, but from the summary template.
            JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream(
                  "/jasper/classSizeCharacteristicsReport.jasper"), hm, new JRTableModelDataSource(
                  prtTable.getModel()));
            JasperViewer.viewReport(print,false);
         }  //construct and print the report
         catch (JRException jrex)
         {
            jrex.printStackTrace();
            System.out.println("in print action exception jrex is:  " + jrex.toString());
            new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(),
                  true);
         }
         catch (Exception jasperprinterr)
         {
            jasperprinterr.printStackTrace();
            System.out.println("in print action exception jasperprinterr is:  "
                  + jasperprinterr.toString());
            new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n"
                  + jasperprinterr.toString(), true);
         }
      }
      catch (Exception printrpt)
      {
         printrpt.printStackTrace();
         System.out.println("in method 'printSummaryReport', exception printrpt is:  "
               + printrpt.toString());
         JOptionPane.showMessageDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n"
               + printrpt.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
      }
   }  //method printSummaryReport

    String formatForStrPercent(float wpercR) {
        // Turns a fraction into a percent string with one decimal, rounding on the second decimal.
        // Examples: 0.25 gives 25.0; 1/3 gives 33.333336, cut to 33.33, last digit 3 so no
        // rounding, then 33.3; 2/3 gives 66.66667, cut to 66.66, last digit 6 so 0.1 is added
        // giving 66.76, then 66.7. A result equal to zero comes back as an empty string.
        String returnS = "";
        
        try {
            returnS = String.valueOf(wpercR);
           
            float rndF = wpercR;
            
            String percS = String.valueOf(rndF);
                           
            if (percS == null) percS = percS.trim();
            
           //Begin round the decimal below 
            if (!percS.equals("")) {
                   // Scale to a percent and work on its decimal text from here on.
                   float formpercF = rndF * 100;
                   
                   String tpercS = String.valueOf(formpercF);
                   tpercS = tpercS.trim();
                   
                   //check for a decimal point 
                   int decLocI = tpercS.indexOf(".", 0);
                   
                    
                   String hundS = "0";    //init
                   
                   if (decLocI > -1) {
                        // With more than two decimals keep two, and the second one becomes the
                        // rounding digit; with a single decimal the rounding digit stays 0.
                        String remainderS = tpercS.substring((decLocI + 1), tpercS.length());
                        
                        if (remainderS == null) remainderS = "";
                        
                        remainderS = remainderS.trim(); 
                                               
                        //if there are numbers to deal with, trim off
                        if (remainderS.length() > 1) {
                            //trim off everything after the first two digits right of decimal
                            if (remainderS.length() > 2) tpercS = tpercS.substring(0, (decLocI + 3));
                            
                            //pick out the final digit
                            hundS = tpercS.substring((tpercS.length() - 1), tpercS.length());
                        }
                   } 
                   else {
                   	    // Text without a decimal point gets .0 so it parses as a float.
                   	    tpercS = tpercS + ".0";
                   }
                                      
                   float tpercF = Float.valueOf(tpercS).floatValue();
                   
                   //now test last digit
                   int hundI = Integer.parseInt(hundS);
                   
                   //if last digit > 4, round up
                   if (hundI > 4) {
                        // Adding one tenth raises the first decimal before the second is cut off
                        // below.
                        tpercF = tpercF + .10f;  
                   }    
                    
                                      
                   //drop last remaining decimal, if necessary
                   returnS = String.valueOf(tpercF);
                   
                   returnS = returnS.trim();
                   
                   decLocI = returnS.indexOf(".", 0);
                                      
                   //keep only one digit right of the decimal point
                   if (decLocI > -1) {
                   		 String remainderS = returnS.substring((decLocI + 1), returnS.length());
                   		 
                   		 if (remainderS == null) remainderS = "";
                   		 
                   		 remainderS = remainderS.trim(); 
                   		 
                    	 //if there are numbers to deal with, trim off
                    	 if (remainderS.length() > 1) {
                    		   // Cut to one decimal; the second decimal has already been used for
                    		   // rounding.
                    		   returnS = returnS.substring(0, (decLocI + 2));
                    	 }
                    }      
                    else {
                    	returnS = returnS + ".0";
                    }
            }
           //End round the decimal above
            
        }    
        catch (Exception formatdecerr) {
            formatdecerr.printStackTrace();
            System.out.println("in method formatForStrPercent, exception rounder is:  " + formatdecerr.toString());
            
            // On any failure the raw fraction text is returned instead.
            returnS = String.valueOf(wpercR);
        }
        
        //test if returnS evaluates to '0.0' - set to null string if true
        try {
        	if (!returnS.equals("")) {
        		 float tfltF = Float.valueOf(returnS).floatValue();
        		  
        		 // Adding 1 and comparing with 1 treats zero, and values too small to change 1.0
        		 // as a float, as zero, which prints as blank.
        		 if ((tfltF + 1.0f) == 1.0f) returnS = "";
        	}	 
        }
        catch (Exception zeroparse) {
        	zeroparse.printStackTrace();  
        	
        	System.out.println("in method formatForStrPercent, exception zeroparse is:  " + zeroparse.toString());
        }
        
        
        return returnS;
    }

    Vector getCourses() {
      // Reads the district's courses and returns rows [Boolean ticked, group, course, grade] for
      // the course table. A course is ticked when its group is among the ticked transcript groups,
      // or when its group, course and grade form a key in restoreActivityCoursesV from the last
      // run. No rows gives a message and an empty vector.
      Vector returnV = new Vector(1, 1); 
      
      try {
           // Distinct group, starting grade and local course number from courses whose cocomm does
           // not contain an uppercase O or is null, for this district or with no district, sorted
           // by course and then grade.
           String selS = "select distinct cogroup,cogdfrom,cocorlocal ";
           selS += "from courses where (cocomm not like '%O%' or cocomm is null) and (codistrict=? or codistrict='' or codistrict is null) ";
           selS += "order by cocorlocal,cogdfrom";
           
           PreparedStatement sPS = dl.prepareStatement(selS, false);
           sPS.setString(1, schoolDistrictS);
           ResultSet sRS = sPS.executeQuery();        
           
           if (sRS != null && sRS.first()) {
              do {
                 String grpS = sRS.getString("cogroup");
                 String gdS = sRS.getString("cogdfrom");
                 String crsS = sRS.getString("cocorlocal");
                 String schS = "";
                        
               if (grpS == null) grpS = "";
               grpS = grpS.trim();
               // Group 0 is treated as no group, so those courses fall under the 'Group not
               // assigned' row.
               if (grpS.equals("0")) grpS = "";
               
               if (gdS == null) gdS = "";
               gdS = gdS.trim();
               // A one-digit grade is padded, so 9 becomes 09, matching the two-digit grades used
               // everywhere else.
               if (!gdS.equals("") && gdS.length() < 2) gdS = "0" + gdS;
                        
               if (crsS == null) crsS = "";
               crsS = crsS.trim();
               
               //find previous selections and highlight them
               boolean prevSelectedBool = false;
               
               // Same layout as the restore keys built in verifyActiveCourses.
               String testndxS = grpS + crsS + gdS;
               
               if ((restoreActivityCoursesV != null) && restoreActivityCoursesV.contains(testndxS)) {
                    prevSelectedBool = true;
               } 
                       
               //build a row for the course list
               Vector tV = new Vector(1, 1);
               
               if (!seltscriptsV.contains(grpS) && (!prevSelectedBool)) {
                  tV.addElement(new Boolean(false));                    
               } 
               else {
                   tV.addElement(new Boolean(true));   
               }
                        
                tV.addElement(grpS);
                tV.addElement(crsS);
                tV.addElement(gdS);
                       
                returnV.addElement(tV);
                       
                tV = null;
            } 
                   
            while(sRS.next());
                   
            sRS = null;
           } 
           else {
              JOptionPane.showMessageDialog(null, "No active course records were found for district " + schoolDistrictS, "NO COURSE RECORDS FOUND", JOptionPane.INFORMATION_MESSAGE);
           }
        } 
        catch (Exception getcrseserr) {
            getcrseserr.printStackTrace();
        
            System.out.println("in method 'getCourses', exception getcrseserr is:  " + getcrseserr.toString());
            JOptionPane.showMessageDialog(null, "Problem selecting the course master records." + "\n\nERROR:\n\n" + getcrseserr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
        }
       
      return returnV;
    }

    void  testGdCombo(JComboBox ingdFCB, JComboBox ingdTCB) {
        // Keeps a pair of grade combos in order. Both blank sets both to -1; one blank copies the
        // other; then a from grade higher than the to grade is set to the to grade, so 08 to 05
        // becomes 05 to 05. setSelectedItem can fire the combo's own listener, which calls this
        // again, but by then the pair is in order. A value that is not a number is only logged.
        try {
            //get range of grades taken
            String tstugdFromS = ingdFCB.getSelectedItem().toString();
            
            String tstugdToS = ingdTCB.getSelectedItem().toString();
            
            if (tstugdFromS == null) tstugdFromS = "";
            tstugdFromS = tstugdFromS.trim();
                               
            if (tstugdToS == null) tstugdToS = "";
            tstugdToS = tstugdToS.trim();
                               
            if (tstugdFromS.equals("") && tstugdToS.equals("")) {
                tstugdFromS = "-1";
                tstugdToS = "-1";
            
                ingdFCB.setSelectedItem(tstugdFromS);
                ingdTCB.setSelectedItem(tstugdToS);
            }
            else if (tstugdFromS.equals("") && !tstugdToS.equals("")) {
                tstugdFromS = tstugdToS;
                
                ingdFCB.setSelectedItem(tstugdFromS);
            }
            else if (!tstugdFromS.equals("") && tstugdToS.equals("")) {
                tstugdToS = tstugdFromS;
                
                ingdTCB.setSelectedItem(tstugdToS);
            }
                       
            int selgdfromI = Integer.parseInt(tstugdFromS);
            int selgdtoI = Integer.parseInt(tstugdToS);
                       
            if (selgdfromI > selgdtoI) {
                //try to reset the from grade to make it consistent with the to grade
                try {
                    ingdFCB.setSelectedItem(tstugdToS);
                }
                catch (Exception resetgdfromto) {
                    System.out.println("in method 'testGdCombo', exception 'resetgdfromto' is:  " + resetgdfromto.toString());
                }
            }                   
        } 
        catch (Exception checkgdfromex) {
            System.out.println("exception checkgdfromex is:  " + checkgdfromex);
        }
                    
     }

    void showDate(JTextField datetxt, Container inpane) {
       // Rewrites the date typed in datetxt. Six digits in MMDDYY form and eight digits in
       // MMDDYYYY form without slashes get slashes inserted; the text then passes through
       // GetADate, FormatDate and MiscFunctions.makeDate, and the result replaces the field's
       // text. A failure is logged and reported in a dialog over inpane when one is given.
       String curDateStr = datetxt.getText();
            
       try {
          if (curDateStr.length()== 6) {
              String month = curDateStr.substring(0,2);
              String day   = curDateStr.substring(2, 4);
              String year  = curDateStr.substring(4, 6);

              curDateStr = month + "/" + day + "/" + year;
          }

          else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
              String month = curDateStr.substring(0, 2);
              String day   = curDateStr.substring(2, 4);
              String year  = curDateStr.substring(4, 8);

              curDateStr = month +"/"+day+"/"+year;
          }
            
          if (curDateStr != null) curDateStr = curDateStr.trim();
                
          GetADate newDate = new GetADate(curDateStr);
           
          String newDateStr = newDate.UsersInputDate;
                
          if (newDateStr == null) newDateStr = "";
                
          FormatDate fd = new FormatDate(newDateStr);
          String formDateStr = fd.returnFormattedDate;
          String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
               
          datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr) {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            
            if (inpane != null) {
               try {
                  new showDialog(inpane, "Unable to show the date dialog", true);
               }
               catch (Exception showasofdateerrdia) {}
            }
        }
    }

    Vector getDists() {   
      // Returns the district numbers found in the sponsor table for the year now selected in
      // yrCombo, skipping blanks. With a login required only origDistrictS is kept, so the list
      // holds that district or nothing. A failed query shows a message and returns an empty
      // vector.
      Vector distV = new Vector(1, 1);
   
      try {
         String myyrS = "";
   
         try {
            // If yrCombo is not built yet or has no selection, the exception is printed and the
            // year stays blank.
            myyrS = yrCombo.getSelectedItem().toString();
         }
         catch (Exception getselyr) {
            getselyr.printStackTrace();
         }
   
         if (myyrS == null) myyrS = "";
         myyrS = myyrS.trim();
            
         String nextSchNumS = "";
         String nextSchNameS = "";
         String mDistS = "";
                     
         String queryS =  "select distinct spdistrict from sponsor where spyear=? ";
               ResultSet resSysfileRS = null;
               
         try {
         	 PreparedStatement dPS = dl.prepareStatement(queryS, false);
         	 dPS.setString(1, myyrS);
         	 resSysfileRS = dPS.executeQuery();
         }
         catch (Exception rsEx) {
         	 new showDialog(thisPane, "Unable to get districts from the sponsor file.\n" + "Problem with the query.\n" + "Contact your system administrator !!!");
         	 System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
         	 System.out.println("queryS is: " + queryS);
         	 
         	 return distV; //empty vector - exit here
         }
         
         try {         
	         if (resSysfileRS!= null && resSysfileRS.first()) {
	            do {
	               mDistS = resSysfileRS.getString("spdistrict");
	         
	               if (mDistS == null) mDistS = "";
	               mDistS = mDistS.trim();
	         
	               if (!mDistS.equals("")){
	                   //without hasKP every district is listed, otherwise only the original one
	                   if (!hasKP) {
	                      distV.addElement(mDistS);
	                   }
	                   else    if (mDistS.equals(origDistrictS)) {
	                      distV.addElement(mDistS);
	                   }
	               }
	            } while (resSysfileRS.next());
	          }
          }
          catch (Exception processRSEx) {
          	new showDialog(thisPane, "Unable to get districts for selection.\n" + "Contact your system administrator !!!");
          	System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
          }
   
      } 
      catch (Exception e) {
         new showDialog(thisPane, "Unable to get district numbers.\n" + "Contact your system administrator !!!"); 
         System.out.println("Exception e is: " + e + " in - getDists");
   
      }
   
      return distV;
   }

     void refreshdistcombos() {
        //refresh district combo
        try {
            // Refills distCombo for the current year and selects, in order of preference, the
            // district the user had, the original district, or the first entry. Clearing and
            // adding items fires distCombo's listener, which the year listener silences through
            // settingYrBool.
            Vector distsV = getDists();
      
            if (distsV == null) distsV = new Vector(1, 1);
                     
            if (distCombo != null) {
                try {
                    distCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }
                
            boolean containsuserDistBool = false;
            boolean containsorigDistBool = false;

            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                        
                if (distnoS == null) distnoS = "";
                distnoS = distnoS.trim();
                        
                if (!distnoS.equals("")) {
                    //add to districts list
                    distCombo.addItem(distnoS);
                            
                    if (distnoS.equals(schoolDistrictS)) containsuserDistBool = true;
                    if (distnoS.equals(origDistrictS)) containsorigDistBool = true;
                }
            }
                    
            //select default
            try {
                if (!schoolDistrictS.equals("") && containsuserDistBool) {
                    //select user's district
                    distCombo.setSelectedItem(schoolDistrictS);
                }
                else if (!origDistrictS.equals("") && containsorigDistBool) {
                            distCombo.setSelectedItem(origDistrictS);
                        }
                else {
                    // With no districts at all, selecting index 0 throws and the catch below only
                    // logs it.
                    distCombo.setSelectedIndex(0);
                }
            }
            catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }
            
            distCombo.repaint();
        }
        catch (Exception refredstbox) {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    }

    Vector getSchools(String inyrS, String indistS, Container incont) {
           // Returns [school number, name] pairs for the year and district from the sponsor table,
           // ordered by school number and skipping blank numbers. A failed query or no rows shows
           // a message over incont, and the returned vector is then empty.
           Vector returnschV = new Vector(1, 1);  //returns school vector
           
           PreparedStatement sPS = null;
           ResultSet sRS = null;
           
           try {
               //fetch the sponsor file for this info
               String schS = "SELECT distinct spschool,spname FROM sponsor where spyear=? and spdistrict=? ORDER BY spschool";
               sPS = dl.prepareStatement(schS, false);
               sPS.setString(1, inyrS);
               sPS.setString(2, indistS);        
               sRS = sPS.executeQuery();
           }
           catch (Exception fetchsponsschoolserr) {
               System.out.println("in method 'getSchools', exception fetchsponsschoolserr is: " + fetchsponsschoolserr.toString());
               new showDialog(incont, "Unable to create a list of school numbers from the sponsor file.\n" + "Contact your system administrator !!!" + "\n\nERROR:\n\n" + fetchsponsschoolserr.toString());
               
               return returnschV; //zero length vector here - exit
           }
           
           try {    
               if (sRS != null && sRS.first()) {
                      do {
                           String schS = sRS.getString("spschool");
                           String spnameS = sRS.getString("spname");
                           
                           if (schS == null) schS = "";
                           schS = schS.trim();
                        
                           if (spnameS == null) spnameS = "";
                           spnameS = spnameS.trim();
                        
                           if (!schS.equals("")) {
                               Vector cV = new Vector(1, 1);
                               
                               cV.addElement(schS);
                               cV.addElement(spnameS);                            
                               
                               returnschV.addElement(cV);
                               
                               cV = null;
                           }
                       } 
                       while(sRS.next());
                }
                else {
                    new showDialog(incont, "No school numbers were found in the sponsor file for:\n\n" + "Year:  " + inyrS + "\n" + "District:  " + indistS + "\n\n" + "Be sure to enter your school number.\n", true);
                }
                       
                sRS.close();
                sRS = null;
           } 
           catch (Exception createschvecerr) {
               System.out.println("in method 'getSchools', exception createschvecerr is: " + createschvecerr.toString());
               new showDialog(incont, "Unable to create a list of school numbers from the sponsor file.\n" + "Contact your system administrator !!!" + "\n\nERROR:\n\n" + createschvecerr.toString());
           }
           
           return returnschV;
    }

    Vector getYears() {
        // Builds the year list for the setup combo: a blank entry, then eight four-character codes
        // for the years from five before to two after the current year. Each code joins the last
        // two digits of the year before and of the year itself. The current year is first rebuilt
        // as 20 followed by everything after its first two characters.
        Vector yearV = new Vector(1, 1);
        
        Integer YearInt = null;
        
        try {
            // A school year that is not a number throws here and leaves a list holding just one
            // blank entry.
            YearInt = new Integer(schoolYearS);
            
            String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());            
            
             // get range of years to display
             Integer integer = YearInt;
            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange-5;
            int lateYear = getRange+2;
            int nextYear = getRange + 1;
            Integer nextYearInt = new Integer(nextYear);
            Integer twoNextYearInt = new Integer(nextYear + 1);
            yearV.addElement("  ");            
            //for the first year, get the prior year to the early year
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();
            
            // firstYear trails one year behind, so each entry pairs a year with the year before
            // it.
            for (int i = earlyYear; i < (lateYear + 1); i++) {
               YearInt = new Integer(i);
               String secondYear = YearInt.toString();
               
               yearV.addElement(firstYear.substring((firstYear.length()-2), firstYear.length()) + secondYear.substring((secondYear.length()-2), secondYear.length()));
               
               firstYear = secondYear;    // for the next time through
        }
        } 
        catch (Exception yrerr) {
            yearV.addElement("");
        }
        
       
      
       return yearV; 
      }    // end getYears

    void getSetupValuesFromFile()
    {
	// Loads the saved setup for this report: the six school type grade levels, falling back to 00,
	// 05, 06, 08, 09 and 12 when blank or unreadable; the ticked transcript groups, defaulting to
	// 6; and the semester, which may stay blank. Errors are logged and the defaults kept; nothing
	// is shown to the user.
	try
	{
	    String felemlowgdlvlS = "";
	    String felemhighgdlvlS = "";
	    String fmidlowgdlvlS = "";
	    String fmidhighgdlvlS = "";
	    String fhslowgdlvlS = "";
	    String fhshighgdlvlS = "";
	    try
	    {
		try
		{
		    // Each value is read under this report's name and its own key.
		    felemlowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "elemlowgd");
		}catch ( Exception getpref){
		    // A read error is printed only when the preference object itself is missing.
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (felemlowgdlvlS == null)
		    felemlowgdlvlS = "";

		felemlowgdlvlS = felemlowgdlvlS.trim();
		if (felemlowgdlvlS.equals("") == true)
		  felemlowgdlvlS = "00";
	    }catch ( Exception getelgd){
		getelgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getelgd is:  " + getelgd.toString());
	    }
	    // The default is applied again outside the inner try, so a failure between read and check
	    // still leaves a valid level.
	    if (felemlowgdlvlS == null)
		felemlowgdlvlS = "";

	    felemlowgdlvlS = felemlowgdlvlS.trim();
	    if (felemlowgdlvlS.equals("") == true)
	      felemlowgdlvlS = "00";

	    elemlowgdlvlS = felemlowgdlvlS;

	    try
	    {
		try
		{
		    felemhighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "elemhighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (felemhighgdlvlS == null)
		  felemhighgdlvlS = "";

		felemhighgdlvlS = felemhighgdlvlS.trim();
		if (felemhighgdlvlS.equals("") == true)
		  felemhighgdlvlS = "05";
	    }catch ( Exception getehgd){
		getehgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getehgd is:  " + getehgd.toString());
	    }
	    if (felemhighgdlvlS == null)
	      felemhighgdlvlS = "";

	    felemhighgdlvlS = felemhighgdlvlS.trim();
	    if (felemhighgdlvlS.equals("") == true)
	      felemhighgdlvlS = "05";

	    elemhighgdlvlS = felemhighgdlvlS;

	    try
	    {
		try
		{
		    fmidlowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "midlowgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fmidlowgdlvlS == null)
		  fmidlowgdlvlS = "";

		fmidlowgdlvlS = fmidlowgdlvlS.trim();
		if (fmidlowgdlvlS.equals("") == true)
		  fmidlowgdlvlS = "06";
	    }catch ( Exception getmlgd){
		getmlgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getmlgd is:  " + getmlgd.toString());
	    }
	    if (fmidlowgdlvlS == null)
	      fmidlowgdlvlS = "";

	    fmidlowgdlvlS = fmidlowgdlvlS.trim();
	    if (fmidlowgdlvlS.equals("") == true)
	      fmidlowgdlvlS = "06";

	    midlowgdlvlS = fmidlowgdlvlS;

	    try
	    {
		try
		{
		    fmidhighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "midhighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fmidhighgdlvlS == null)
		  fmidhighgdlvlS = "";

		fmidhighgdlvlS = fmidhighgdlvlS.trim();
		if (fmidhighgdlvlS.equals("") == true)
		  fmidhighgdlvlS = "08";
	    }catch ( Exception getmhgd){
		getmhgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getmhgd is:  " + getmhgd.toString());
	    }
	    if (fmidhighgdlvlS == null)
	      fmidhighgdlvlS = "";

	    fmidhighgdlvlS = fmidhighgdlvlS.trim();
	    if (fmidhighgdlvlS.equals("") == true)
	      fmidhighgdlvlS = "08";

	    midhighgdlvlS = fmidhighgdlvlS;

	    try
	    {
		try
		{
		    fhslowgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "hslowgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fhslowgdlvlS == null)
		  fhslowgdlvlS = "";

		fhslowgdlvlS = fhslowgdlvlS.trim();
		if (fhslowgdlvlS.equals("") == true)
		  fhslowgdlvlS = "09";
	    }catch ( Exception gethlgd){
		gethlgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception gethlgd is:  " + gethlgd.toString());
	    }
	    if (fhslowgdlvlS == null)
	      fhslowgdlvlS = "";

	    fhslowgdlvlS = fhslowgdlvlS.trim();
	    if (fhslowgdlvlS.equals("") == true)
	      fhslowgdlvlS = "09";

	    hslowgdlvlS = fhslowgdlvlS;

	    try
	    {
		try
		{
		    fhshighgdlvlS = mp.getPreference("scClassSizeCharacteristicsReport", "hshighgd");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fhshighgdlvlS == null)
		  fhshighgdlvlS = "";

		fhshighgdlvlS = fhshighgdlvlS.trim();
		if (fhshighgdlvlS.equals("") == true)
		  fhshighgdlvlS = "12";
	    }catch ( Exception gethhgd){
		gethhgd.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception gethhgd is:  " + gethhgd.toString());
	    }
	    if (fhshighgdlvlS == null)
	      fhshighgdlvlS = "";

	    fhshighgdlvlS = fhshighgdlvlS.trim();
	    if (fhshighgdlvlS.equals("") == true)
	      fhshighgdlvlS = "12";

	    hshighgdlvlS = fhshighgdlvlS;

	    // "tab groups" selected for this report
	    String grpS = "";

	    try
	    {
		// get a list of tab scripts (groups) that the user indicated were to be searched for courses
		try
		{
		    grpS = mp.getPreference("scClassSizeCharacteristicsReport", "tgroups");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (grpS == null)
		  grpS = "";
		grpS = grpS.trim();
		if (grpS.equals("") == false)
		{
		    // The groups are saved as a comma list such as 6,3; each token is trimmed into
		    // seltscriptsV, which is replaced only when there is at least one token.
		    StringTokenizer grpTok = new StringTokenizer(grpS,",");
		    if (grpTok.countTokens() > 0)
		    {
			seltscriptsV = new Vector(1,1);

			do
			{
			    seltscriptsV.addElement(grpTok.nextToken().trim());
			}
			while (grpTok.hasMoreTokens() == true);
		    }   //  end of if
		}   //  end of if

	    }catch ( Exception getgrps){
		getgrps.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getgrps is:  " + getgrps.toString());
	    }
	    if (seltscriptsV == null)
	    {
		seltscriptsV = new Vector(1,1);
	    }
	    // by default, use tab group "6"
	    if (seltscriptsV.size() < 1)
	      seltscriptsV.addElement("6");

	    // name of the current semester
	    try
	    {
		String fsemeS = "";
		try
		{
		    fsemeS = mp.getPreference("scClassSizeCharacteristicsReport", "semester");
		}catch ( Exception getpref){
		    if (mp == null)
		    {
			System.out.println("getsetup - preferences object 'mp' is null");
			getpref.printStackTrace();
		    }
		}
		if (fsemeS == null)
		  fsemeS = "";
		fsemeS = fsemeS.trim();
		// A blank semester is kept here; getsetup later shows it as 1.
		currSemeS = fsemeS;
	    }catch ( Exception getseme){
		getseme.printStackTrace();
		System.out.println("in method 'getSetupValuesFromFile', exception getseme is:  " + getseme.toString());
		//  no error popup, this is only informational
	    }
	}
	catch ( Exception getSetupEx )
	{
	    System.out.println("in method 'getSetupValuesFromFile', exception getSetupEx is:  " + getSetupEx.toString());
	    System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
	    //  no error popup, file may not have been defined, just go use default values
	}
    }	//  end of method getSetupValuesFromFile

    void writeSetupToFile()
    {
	// Saves the school type grade levels, the ticked transcript groups as one comma list and the
	// semester under this report's name, and sets usecrsschnum to false. A write error is printed
	// only when the preference object is missing. The year, district, student grades and as-of
	// date are not saved.
	try
	{
	    try
	    {
		mp.setPreference("scClassSizeCharacteristicsReport", "usecrsschnum", "false");
		mp.setPreference("scClassSizeCharacteristicsReport", "elemlowgd", elemlowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "elemhighgd", elemhighgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "midlowgd", midlowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "midhighgd", midhighgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "hslowgd", hslowgdlvlS);
		mp.setPreference("scClassSizeCharacteristicsReport", "hshighgd", hshighgdlvlS);
	    }catch ( Exception setpref){
		if (mp == null)
		{
		    System.out.println("writesetup - preferences object 'mp' is null");
		    setpref.printStackTrace();
		}
	    }


	    // "tab groups" selected for this report

	    String selgrpS = "";
	    // Blank codes are skipped, so a vector of 6, blank and 3 is saved as 6,3.
	    if (seltscriptsV != null && seltscriptsV.size() > 0)
	    {
		for (int sI=0; sI < seltscriptsV.size(); sI++)
		{
		    String grpS = seltscriptsV.elementAt(sI).toString();
		    if (grpS == null)
		      grpS = "";
		    grpS = grpS.trim();
		    if (grpS.equals("") == false)
		    {
			if (selgrpS.equals("") == false)
			{
			    selgrpS = selgrpS + "," + grpS;
			}
			else
			{
			    selgrpS = grpS;
			}

		    }      //  end of if
		}      //  end of for
	    }     //  end of if

	    try
	    {
		mp.setPreference("scClassSizeCharacteristicsReport", "tgroups", selgrpS);
		mp.setPreference("scClassSizeCharacteristicsReport", "semester", currSemeS);
	    }catch ( Exception setpref){
		if (mp == null)
		{
		    System.out.println("writesetup - preferences object 'mp' is null");
		    setpref.printStackTrace();
		}
	    }

	}
	catch ( Exception writeEx )
	{
	    writeEx.printStackTrace();
	    System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx.toString());
	}
    }	//  end of method writeSetupToFile

    void createCourseSelTable(Vector tablesInfoV, Vector inheadersV, Vector inWidthsV)
    {
	// Rebuilds the course table from rows [Boolean, group, course, grade]: the old scroll pane is
	// removed, a new model wrapped in a TableSorter gets a new JTable and scroll pane, and a press
	// on a row flips its tick. The new table is assigned to crsselTable, so later reads go to it.
	// Null or empty data gives one blank, unticked row.
	try
	{
	    //   init to a single empty row if there is no info available
	    if  (tablesInfoV == null || tablesInfoV.size() < 1)
	    {
		tablesInfoV = new Vector(1,1);
		Vector cV = new Vector(1,1);
		for (int cI=0 ; cI < inheadersV.size() ; cI++)
		{
		    if (cI > 0)
		    {
			cV.addElement("");
		    }
		    else
		    {
			cV.addElement(new Boolean(false));   //  Selection, set to false, unselected
		    }     //  end of else

		}       //  end of for

		tablesInfoV.addElement(cV);
		cV = null;     //  ready for GC
	    }

	    try
	    {
		// The previous scroll pane is removed so the panel ends up holding only the new one.
		coursePanel.remove(crsSelTblScroll);
	    }
	    catch ( Exception scrollRmEx) {
	    }

	    if (crsselTable != null)
	    {
		crsselTable.removeAll();
		coursePanel.revalidate();
		coursePanel.repaint();
	    }     //  end of if

	    //  define my table model for the table
	    crsTblM = new crsSelTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size());

	    // The JTable is built over the sorter, so crsselTable.getModel() returns the sorter rather
	    // than crsTblM.
	    crsTblSorter = new TableSorter(crsTblM);
	    crsselTable = new JTable(crsTblSorter);

	    //   the header checkbox of the first column checks/unchecks all rows;
	    //   mark the sorter as editing while it is selected
	    crsTblSelCBox.addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
			if (crsTblSelCBox.isSelected() == true)
			  crsTblSorter.editing = true;
		    }
		});        //  end of addChangeListener section

		// The sorter receives the header check box and the table whose header it listens to.
		crsTblSorter.addMouseListenerToHeaderInTable(crsselTable, crsTblSelCBox);

		crsselTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		crsselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		try
		{
		    // Make this table able to Copy and Paste with other programs, like Microsoft Excel
		    // Set up ExcelAdapter - see ExcelAdapter.java for documentation
		    new ExcelAdapter(crsselTable);
		}
		catch ( java.lang.Exception setexceladapter )
		{
		    System.out.println("exception setexceladapter is:  " + setexceladapter);
		    new showDialog(getContentPane(), ("Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
							  setexceladapter.toString()) ,
				   true);
		}       //  end of try-catch

		//   clicking a row toggles the selection checkbox in its first column
		crsselTable.addMouseListener(new MouseAdapter() {
			// Only a press that leaves both a row and a column selected toggles, flipping column 0
			// of that row between true and false.
			public void mousePressed(MouseEvent e) {
			    try
			    {
				int selectedRowI = crsselTable.getSelectedRow();
				int colClickedI = crsselTable.getSelectedColumn();
				if (selectedRowI > -1 && colClickedI > -1)
				{
				    String selS = crsselTable.getModel().getValueAt(selectedRowI, 0).toString();
				    if (selS == null)
				      selS = "";
				    selS = selS.trim();
				    if (selS.equals("true") == true)
				    {
					crsselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
				    }
				    else
				    {
					crsselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
				    }     //  end of else

				    //   col 0 has checkbox that toggles the course on or off
				    crsselTable.repaint();
				    crsselTable.revalidate();
				}    //  end of if

			    }
			    catch ( java.lang.Exception valChEx )
			    {
				valChEx.printStackTrace();
				System.out.println("in 'mouseListener' for crsselTable, exception valChEx is:  " + valChEx.toString());
				System.out.println("Problem toggling the user's course table selection");
			    }       //  end of try-catch
			}     //  end of mousePressed
		    });        //  end of mouseAdapter definition

		    crsSelTblScroll = new JScrollPane(crsselTable,
						      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		    //  now set the screen size of the table
		    int widthI = 100;
		    // The table width is the sum of the given column widths, 240 for 30, 30, 150 and 30,
		    // but at least 100.
		    if (inWidthsV != null && inWidthsV.size() > 0)
		    {
			widthI = 0;
			for (int wI = 0; wI < inWidthsV.size(); wI++)
			{
			    widthI += Integer.parseInt(inWidthsV.elementAt(wI).toString());
			}      //  end of for
		    }       //  end of if

		    if (widthI < 100)
		      widthI = 100;

		    // The visible height is the screen height less both strips and 100 pixels; on a 1024
		    // pixel screen with strips of 50 and 80 that is 794.
		    crsselTable.setPreferredScrollableViewportSize(new Dimension(
									(widthI),
									(screenHeight - crstopP.getPreferredSize().height -
									 crsbotP.getPreferredSize().height - 100)));

		    final JTableHeader aHeader = crsselTable.getTableHeader();
		    aHeader.setReorderingAllowed(false);
		    //  clicking a header clears the sorter's editing flag
		    aHeader.addMouseListener(new MouseAdapter() {
			    public void mousePressed(MouseEvent me) {
				crsTblSorter.editing = false;
			    }
			});

			// Each column gets its width with a maximum of 600 pixels; a missing width entry only
			// logs an error for that column.
			if (inWidthsV != null && inWidthsV.size() > 0)
			{
			    for(int cI=0; cI < inheadersV.size(); cI++)
			    {
				try
				{
				    TableColumn column = crsselTable.getColumnModel().getColumn(cI);
				    if (inWidthsV != null)
				    {
					column.setMinWidth(0);
					column.setPreferredWidth(Integer.parseInt(inWidthsV.elementAt(cI).toString()));
					column.setWidth(Integer.parseInt(inWidthsV.elementAt(cI).toString()));
					column.setMaxWidth(600);
				    }
				}
				catch ( Exception settblsize )
				{
				    settblsize.printStackTrace();
				    System.out.println("Exception settblsize is:  " + settblsize.toString());
				}     //  end of try-catch

			    }      //  end of for
			}       //  end of if

			coursePanel.add(crsSelTblScroll);
			coursePanel.revalidate();
			coursePanel.repaint();
	}
	catch ( Exception allEx )
	{
	    allEx.printStackTrace();
	    System.out.println("in 'createCourseSelTable', exception allEx is: " + allEx.toString());
	    new showDialog(getContentPane(), "Unable to show the course selection table", true);
	}
    }	//  end of method createCourseSelTable

    /**
     * table model for the course selection table
     */
    class crsSelTblModel extends AbstractTableModel {

        /**
         * Same design as the school table model: it uses the caller's row vectors, a fixed row
         * count, no editing and a Boolean first column.
         */
        public crsSelTblModel(Vector dataSource, Vector headers, int
                              numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ( (Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Column 0 stores true only for a value whose text is true and false otherwise; other
         * columns store trimmed text. The change is written into the shared row and announced to
         * listeners.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                }
                else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {
                    if (! tmpS.equals("true")) {
                        tmpS = "false";
                    }

                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    }
                    else { tmpObj = new Boolean(true); }
                }
                else {
                    tmpObj = tmpS;
                }

                // store the new value in the row
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) {
                    System.out.println(e);
                    System.out.println("courses table:  Exception in 'setValueAt' of 'scClassSizeCharacteristicsReport'. Unable to change table");
                }
            }
            catch (Exception setValueEx) {
                System.out.println("courses table:  in method 'setValueAt' of model for table, exception setValueEx is:  " +
                                   setValueEx);
            }
        }

        public Class getColumnClass(int col) {
            Class returnClass = String.class; // set initial setting
            // set first column to boolean
            if (col == 0) { returnClass = Boolean.class; }
            return returnClass;
        }

        /**
         * Header names are the strings given to the constructor, trimmed.
         */
        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (s == null) {
                s = "";
            }
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    } // end of class 'crsSelTblModel'

    void createTscriptSelTable(Vector tablesInfoV, Vector inheadersV, int[] inWidths) {
        // Rebuilds the transcript group table from rows [Boolean, group, description] the same way
        // as the course table. A press on a row flips its tick and ticks or unticks every course
        // with that group code through autoSelCourses, keeping the two tables in step.
        try {
            if ((tablesInfoV == null) || (tablesInfoV.size() < 1)) {
                tablesInfoV = new Vector(1, 1);
                Vector cV = new Vector(1, 1);
                for (int cI = 0; cI < inheadersV.size(); ++cI) {
                    // set first column to boolean
                    if (cI > 0) {
                        cV.addElement("");
                    }
                    else {
                        cV.addElement(new Boolean(false));
                    }
                }
                tablesInfoV.addElement(cV);
                cV = null;
            }

            try {
                tscriptPanel.remove(tscriptSelTblScroll);
            }
            catch (Exception scrollRmEx) {}

            if (tscriptselTable != null) {
                tscriptselTable.removeAll();
                tscriptPanel.revalidate();
                tscriptPanel.repaint();
            }
            // A new model and sorter on each call; the table field is replaced, so listeners that
            // read tscriptselTable see the new table.
            tscriptTblM = new tscriptSelTblModel(tablesInfoV, inheadersV, tablesInfoV.size(),
                                                 inheadersV.size());
            tscriptTblSorter = new TableSorter(tscriptTblM);

            tscriptselTable = new JTable(tscriptTblSorter);
            tscriptTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (tscriptTblSelCBox.isSelected()) {
                        tscriptTblSorter.editing = true;
                    }
                }
            });

            // attach the sorter to the table header
            tscriptTblSorter.addMouseListenerToHeaderInTable(tscriptselTable, tscriptTblSelCBox);
            tscriptselTable.getSelectionModel().setSelectionMode(ListSelectionModel.
                MULTIPLE_INTERVAL_SELECTION);

            // set up the table to size its own columns (disable autoresize)
            tscriptselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // load the Excel Adapter
            try {
                ExcelAdapter myeadab = new ExcelAdapter(tscriptselTable);
            }
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(getContentPane(),
                               "Unable to attach the Excel Adapter to the tscript table.\n\nERROR:\n\n" +
                               setexceladapter.toString(), true);
            }

            // toggle the clicked row and the courses of its group
            tscriptselTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {

                        // Flip the pressed row, then apply its new state to every course of that
                        // group; pressing the 'Group not assigned' row applies it to courses with
                        // an empty group.
                        int selectedRowI = tscriptselTable.getSelectedRow();
                        int colClickedI = tscriptselTable.getSelectedColumn();
                        if ((selectedRowI > -1) && (colClickedI > -1)) {
                            String selS = tscriptselTable.getModel().getValueAt(selectedRowI, 0).toString();
                            String grpnumS = tscriptselTable.getModel().getValueAt(selectedRowI, 1).toString();
                            if (selS == null) { selS = ""; }
                            selS = selS.trim();
                            if (grpnumS == null) { grpnumS = ""; }
                            grpnumS = grpnumS.trim();

                            if (selS.equals("true")) {
                                // wipe the selection
                                tscriptselTable.getModel().setValueAt(
                                    new Boolean(false), selectedRowI, 0);
                                autoSelCourses(grpnumS, false);
                            }
                            else {
                                tscriptselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                autoSelCourses(grpnumS, true);
                            }
                            tscriptselTable.repaint();
                            tscriptselTable.revalidate();
                        }

                    }
                    catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'mouseListener' for tscriptselTable, exception valChEx is:  " + valChEx.toString());
                        System.out.println("Problem toggling the user's transcript table selection");
                    }
                }
            });

            tscriptSelTblScroll = new JScrollPane(tscriptselTable, ScrollPaneConstants.
                                                  VERTICAL_SCROLLBAR_AS_NEEDED,
                                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // size the table
            int widthI = 100;
            // The width is the sum of the column widths, 210 for 30, 30 and 150, but at least 100;
            // the height follows the same rule as the course table.
            if (inWidths != null) {
                widthI = 0;
                for (int wI = 0; wI < inWidths.length; ++wI) {
                    widthI += inWidths[wI];
                }
            }
            if (widthI < 100) {
                widthI = 100;
            }
            tscriptselTable.setPreferredScrollableViewportSize(new Dimension(widthI,
                screenHeight - crstopP.getPreferredSize().height - crsbotP.getPreferredSize().height -
                100));

            // set table header properties
            final JTableHeader aHeader = tscriptselTable.getTableHeader();

            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    tscriptTblSorter.editing = false;
                }
            });

            if (inWidths != null) {
                for (int cI = 0; cI < inheadersV.size(); ++cI) {
                    try {
                        TableColumn column = tscriptselTable.getColumnModel().getColumn(cI);

                        if (inWidths != null) {
                            column.setMinWidth(0);
                            column.setPreferredWidth(inWidths[cI]);
                            column.setWidth(inWidths[cI]);
                            column.setMaxWidth(600);
                        }
                    }
                    catch (Exception settblsize) {
                        settblsize.printStackTrace();
                        System.out.println("Exception settblsize is:  " + settblsize.toString());
                    }
                }
            }
            tscriptPanel.add(tscriptSelTblScroll);
            tscriptPanel.revalidate();
            tscriptPanel.repaint();
        }
        catch (Exception allEx) {
            allEx.printStackTrace();
            System.out.println("in 'createTscriptSelTable', exception allEx is: " + allEx.toString());
            new showDialog(getContentPane(),
                           "Unable to show the course selection table", true);
        }
    }

    void autoSelCourses(String ingrpnumS, boolean selectBool) {
        // Sets column 0 of every course row whose group code equals ingrpnumS to selectBool, then
        // repaints. Each change goes through the course model's setValueAt and fires a cell
        // update.
        try {
            if (ingrpnumS == null) { ingrpnumS = ""; }
            ingrpnumS = ingrpnumS.trim();
            String cgrpnumS = "";
            for (int cI = 0; cI < crsselTable.getRowCount(); ++cI) {
                cgrpnumS = crsselTable.getModel().getValueAt(cI, 1).toString();
                if (cgrpnumS == null) { cgrpnumS = ""; }
                cgrpnumS = cgrpnumS.trim();
                if (cgrpnumS.equals(ingrpnumS)) {
                    crsselTable.getModel().setValueAt(new Boolean(selectBool), cI, 0);
                }
            }
            crsselTable.repaint();
            crsselTable.revalidate();
        }
        catch (Exception autoselcourseserr) {
            autoselcourseserr.printStackTrace();
            System.out.println("exception autoselcourseserr is:  " + autoselcourseserr.toString());
            new showDialog(getContentPane(),
                           "Problem selecting/unselecting the course records.\n\nERROR:\n\n" +
                           autoselcourseserr.toString(), true);
        }
    }

    class tscriptSelTblModel
        extends AbstractTableModel {

        /**
         * Same model design as the course table, holding transcript group rows.
         */
        public tscriptSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ( (Vector) obj.elementAt(row)).elementAt(col);
        }

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                }
                else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {
                    if (! tmpS.equals("true")) {
                        tmpS = "false";
                    }

                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    }
                    else { tmpObj = new Boolean(true); }
                }
                else {
                    tmpObj = tmpS;
                }

                // store the new value in the row
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) {
                    System.out.println(e);
                    System.out.println("tscript table:  Exception in 'setValueAt' of 'scClassSizeCharacteristicsReport'. Unable to change table");
                }
            }
            catch (Exception setValueEx) {
                System.out.println("tscript table:  in method 'setValueAt' of model for table, exception setValueEx is:  " +
                                   setValueEx);
            }
        }

        public Class getColumnClass(int col) {
            Class returnClass = String.class;

            // set first column to boolean
            if (col == 0) {
                returnClass = Boolean.class;
            }

            return returnClass;
        }

        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (s == null) {
                s = "";
            }
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    } // end of class 'tscriptSelTblModel'

    public void stopselection() {
      // Closes the progress dialog and clears myThread; run() sees the null handle before its next
      // resource record and returns without printing a report.
      try {
        closeprogobjects();
        myThread = null;
      }
      catch (Exception threadStopEx) {
        System.out.println("in 'stopselection()', exception threadStopEx is:  " +
                           threadStopEx);
        System.out.println("possible that the thread is still active");
      }
    }

    void closeprogobjects() {
        // Hides and drops each progress part that exists, so it can be called whether or not a
        // progress dialog is open.
        try {
            if (processDialog != null) {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel != null) {
                processPanel.setVisible(false);
                processPanel = null;
            }
            if (processPanel2 != null) {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }
            if (pbar != null) {
                pbar.setVisible(false);
                pbar = null;
            }
            if (processLabel != null) {
                processLabel.setVisible(false);
                processLabel = null;
            }
        }
        catch (Exception closeprog) {
            System.out.println("exception closeprog is:  " + closeprog);
        }
    } // end of 'closeprogobjects' method

    void showProcessingMsg() {
        // Opens a new non-modal progress dialog, 400 by 75 and centered, with a status label above
        // a progress bar, after closing any earlier one. Closing this dialog calls stopselection,
        // which ends the report run. The frame's own close button stops responding from here on.
        try {
            // close all progress indicating objects first
            closeprogobjects();

            processDialog = new JDialog(this, "Computing results...please wait", false);
            processDialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                    stopselection();
                }
            });

            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, BorderLayout.CENTER);
            processPanel = new JPanel(new GridLayout(2, 1));
            processPanel2 = new JPanel(new GridLayout(1, 4));

            pbar = new JProgressBar();
            pbar.setMinimum(0);
            // The maximum of 500 only holds until run() sets it to the number of resource records.
            pbar.setMaximum(500);

            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(JLabel.CENTER);
            processLabel.setHorizontalAlignment(JLabel.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);

            processPanel.add(pbar);
            mainPanel.add(processPanel, "Center");
            processDialog.setResizable(false);

            int wI = 400;
            int hI = 75;
            processDialog.setBounds(screenWidth / 2 - wI / 2,
                                    screenHeight / 2 - hI / 2, wI, hI);
            this.setDefaultCloseOperation(
                JFrame.DO_NOTHING_ON_CLOSE);

            // show the progress indicator
            processDialog.setVisible(true);
        }
        catch (Exception showprogress) {
            System.out.println("in method showProcessingMsg, exception showprogressex is:  " +
                               showprogress.toString());
        }
    }

	//======================================================================

	@Override
	public void run() {

		// Worker thread body. It sorts the district's schools into types, reads the distinct
		// sections of the master schedule for the year and district, limited to the chosen schools
		// in detail mode, and for each section counts distinct students from the schedule and
		// schedule change tables who fit the student grade range and the as-of date. A section
		// with at least one student is placed in a size range; summary mode counts it per type and
		// range, detail mode keeps [school, section, size]. The matching report is then printed
		// and the progress dialog closed.
		String sselS;
		PreparedStatement sPS;
		ResultSet sRS;

		try {

			System.out.println();
			System.out.println("STARTING THE PROCESS");
			System.out.println();

			//--------------------------------------------------
			//make list(s) of school(s) -- by type
			HashMap schTypesHM = buildSchoolTypes();

			Vector tschoolsV = new Vector(1, 1);

			Set keysSet = schTypesHM.keySet();
			Iterator kIt = keysSet.iterator();

			String typeS = "";
			String tschnoS = "";

			System.out.println();
			System.out.println("HERE ARE THE SCHOOL TYPES:");

			// Lists each type's schools on the console; the map holds a Vector of school numbers
			// for each type key present.
			for (int tI = 0; tI < keysSet.size(); tI++) {
				typeS = kIt.next().toString();
				if (typeS == null) {
					typeS = "";
				}
				typeS = typeS.trim();
				System.out.println("");
				System.out.println("SCHOOLS FOR TYPE [" + typeS + "]");
				Vector schoolsV = (Vector) schTypesHM.get(typeS);
				for (int tsI = 0; tsI < schoolsV.size(); tsI++) {
					tschnoS = schoolsV.elementAt(tsI).toString();
					if (tschnoS == null) {
						tschnoS = "";
					}
					tschnoS = tschnoS.trim();
					System.out.println(tschnoS);
				}
			}

			//--------------------------------------------------
			System.out.println();

			//========================================
			//make 'range' place holders
			//make summary count holders, used for totals
			//make detail record group holders

			//======================================
			//elementary range place holder(s)
			String e120S = "0";
			String e2126S = "0";
			String e2733S = "0";
			String e34plusS = "0";

			//======================================
			//elementary activity range place holder(s)
			String ea120S = "0";
			String ea2126S = "0";
			String ea2733S = "0";
			String ea34plusS = "0";

			//======================================
			//middle range place holder(s)
			String m120S = "0";
			String m2126S = "0";
			String m2733S = "0";
			String m34plusS = "0";

			//======================================
			//middle activity range place holder(s)
			String ma120S = "0";
			String ma2126S = "0";
			String ma2733S = "0";
			String ma34plusS = "0";

			//======================================
			//high range place holder(s)
			String h120S = "0";
			String h2126S = "0";
			String h2733S = "0";
			String h34plusS = "0";

			//======================================
			//high activity range place holder(s)
			String ha120S = "0";
			String ha2126S = "0";
			String ha2733S = "0";
			String ha34plusS = "0";

			//======================================
			//career range placeholder(s)
			String c120S = "0";
			String c2126S = "0";
			String c2733S = "0";
			String c34plusS = "0";

			//======================================
			//career activity range placeholder(s)
			String ca120S = "0";
			String ca2126S = "0";
			String ca2733S = "0";
			String ca34plusS = "0";

			//======================================
			//place hold the rangetypeS counts in a hashmap, based on type
			//elementary is type like [e], [ea]
			//middle is type like [m], [ma]
			//high is type like [h], [ha]
			//career is type like [c], [ca]
			HashMap schTypeRangeCountsHM = new HashMap();
			// All 32 type and range keys start at 0, so the counting below only updates existing
			// keys and printSummaryReport finds every key it looks up.
			schTypeRangeCountsHM.put("e120", e120S);
			schTypeRangeCountsHM.put("e2126", e2126S);
			schTypeRangeCountsHM.put("e2733", e2733S);
			schTypeRangeCountsHM.put("e34plus", e34plusS);

			schTypeRangeCountsHM.put("ea120", ea120S);
			schTypeRangeCountsHM.put("ea2126", ea2126S);
			schTypeRangeCountsHM.put("ea2733", ea2733S);
			schTypeRangeCountsHM.put("ea34plus", ea34plusS);

			schTypeRangeCountsHM.put("m120", m120S);
			schTypeRangeCountsHM.put("m2126", m2126S);
			schTypeRangeCountsHM.put("m2733", m2733S);
			schTypeRangeCountsHM.put("m34plus", m34plusS);

			schTypeRangeCountsHM.put("ma120", ma120S);
			schTypeRangeCountsHM.put("ma2126", ma2126S);
			schTypeRangeCountsHM.put("ma2733", ma2733S);
			schTypeRangeCountsHM.put("ma34plus", ma34plusS);

			schTypeRangeCountsHM.put("h120", h120S);
			schTypeRangeCountsHM.put("h2126", h2126S);
			schTypeRangeCountsHM.put("h2733", h2733S);
			schTypeRangeCountsHM.put("h34plus", h34plusS);

			schTypeRangeCountsHM.put("ha120", ha120S);
			schTypeRangeCountsHM.put("ha2126", ha2126S);
			schTypeRangeCountsHM.put("ha2733", ha2733S);
			schTypeRangeCountsHM.put("ha34plus", ha34plusS);

			schTypeRangeCountsHM.put("c120", c120S);
			schTypeRangeCountsHM.put("c2126", c2126S);
			schTypeRangeCountsHM.put("c2733", c2733S);
			schTypeRangeCountsHM.put("c34plus", c34plusS);

			schTypeRangeCountsHM.put("ca120", ca120S);
			schTypeRangeCountsHM.put("ca2126", ca2126S);
			schTypeRangeCountsHM.put("ca2733", ca2733S);
			schTypeRangeCountsHM.put("ca34plus", ca34plusS);

			//======================================
			//total range placeholders
			//e = elementary
			//m = middle
			//h = high
			//a = activity course
			HashMap schTypeTotalCountsHM = new HashMap();
			String eTotalS = "0";
			String eaTotalS = "0";
			String mTotalS = "0";
			String maTotalS = "0";
			String hTotalS = "0";
			String haTotalS = "0";
			String cTotalS = "0";
			String caTotalS = "0";

			// One total per type, also seeded to 0, counting that type's sections across all
			// ranges.
			schTypeTotalCountsHM.put("e", eTotalS);
			schTypeTotalCountsHM.put("ea", eaTotalS);
			schTypeTotalCountsHM.put("m", mTotalS);
			schTypeTotalCountsHM.put("ma", maTotalS);
			schTypeTotalCountsHM.put("h", hTotalS);
			schTypeTotalCountsHM.put("ha", haTotalS);
			schTypeTotalCountsHM.put("c", cTotalS);
			schTypeTotalCountsHM.put("ca", caTotalS);

			//======================================
			//run the process
			showProcessingMsg();
			// The bar stays hidden until the record count is known.
			pbar.setVisible(false);

			try {
				processLabel.setText("Selecting master schedule records, please wait...");
				processPanel2.repaint();
				// paint is called directly with the panel's graphics so the label updates from
				// this worker thread.
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			//--------------------------------------------------
			//build select string
			String rselS =
				"select distinct resection,recourse,regrade,reschool "
					+ "from resource "
					+ "where reyear=? "
					+ "and redistrict=? ";
			// In detail mode the query is limited to the chosen schools: selSchnumListS is split
			// back into numbers and one ? is added per school, so two schools give reschool
			// in(?,?) with the numbers bound as parameters 3 and 4.
			Vector selSchnumsV = new Vector(1, 1);
			if (detailRptBool == true) {
				selSchnumsV = splitSchoolList(selSchnumListS);
				String placeholdersS = "";
				for (int pI = 0; pI < selSchnumsV.size(); pI++) {
					if (pI > 0) {
						placeholdersS += ",";
					}
					placeholdersS += "?";
				}
				rselS += "and reschool in(" + placeholdersS + ")";
			}

			// Ordered by school, grade and course; printDetailReport relies on the school order to
			// take each school's sections in turn.
			rselS += "order by reschool,regrade,recourse";
			PreparedStatement rPS = dl.prepareStatement(rselS, false);
			rPS.setString(1, schoolYearS);
			rPS.setString(2, schoolDistrictS);
			for (int pI = 0; pI < selSchnumsV.size(); pI++) {
				rPS.setString(3 + pI, selSchnumsV.elementAt(pI).toString());
			}

			//--------------------------------------------------
			//make the query
			ResultSet rRS = rPS.executeQuery();

			//--------------------------------------------------
			//get how many there is
			int ttlResoRecsI = 0;
			// The records are counted by moving to the last row and reading its number, then going
			// back to the first; this needs a result set that can move in both directions.
			try {
				if (rRS != null) {
					if (rRS.last()) {
						ttlResoRecsI = rRS.getRow();
					}
				}
				rRS.first();
			} catch (Exception getresocnt) {
				getresocnt.printStackTrace();
				System.out.println("exception getresocnt is:  " + getresocnt.toString());
			}

			//######################################
			//======================================
			//vectors to hold 'size range' group(s)
			//======================================
			//vectors to hold normal range(s): 1-20, 21-26, 27-33, 34 and up
			// n=normal
			Vector n120V = new Vector(1, 1);
			Vector n2126V = new Vector(1, 1);
			Vector n2733V = new Vector(1, 1);
			Vector n34plusV = new Vector(1, 1);

			//======================================
			//vectors to hold activity course range(s): 1-20, 21-26, 27-33, 34 and up
			// a=activity
			Vector a120V = new Vector(1, 1);
			Vector a2126V = new Vector(1, 1);
			Vector a2733V = new Vector(1, 1);
			Vector a34plusV = new Vector(1, 1);

			//======================================
			if (rRS != null && rRS.first()) {
				//---------------------------------
				try {
					processLabel.setText("Processing the master schedule records, please wait...");
					processPanel2.repaint();
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex2) {
					System.out.println("exception upproginfoex2 is:  " + upproginfoex2);
					System.out.println("was trying to update the progress bar");
				}

				// The bar now runs from 0 to the record count.
				pbar.setVisible(true);
				pbar.setMaximum(ttlResoRecsI);

				int reccntrI = 0;

				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();

				//--------------------------------------------------
				do {

					//if the running thread is no longer available
					//(users choice) just leave the method
					if (myThread == null) {
						// stopselection, run when the progress dialog is closed, sets myThread to
						// null; the run ends here without a report.
						System.out.println("variable 'myThread' is null, 'returning out of loop' in run()...");
						return;
					}
					//------------------------------------------------------------

					//--------------------------------------------------
					//get basic information from resource
					reccntrI++;

					try {
						processLabel.setText(" On record " + reccntrI + " of " + ttlResoRecsI);
						processPanel2.repaint();
						pbar.setValue(reccntrI);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
					} catch (Exception upproginfoex) {
						System.out.println("exception upproginfoex is:  " + upproginfoex);
						System.out.println("was trying to update the progress bar");
					}

					String sectS = rRS.getString("resection");
					String courseS = rRS.getString("recourse");
					String gdS = rRS.getString("regrade");
					String schS = rRS.getString("reschool");

					if (sectS == null) {
						sectS = "";
					}
					sectS = sectS.trim();

					if (courseS == null) {
						courseS = "";
					}
					courseS = courseS.trim();

					if (gdS == null) {
						gdS = "";
					}
					gdS = gdS.trim();

					if (schS == null) {
						schS = "";
					}
					schS = schS.trim();

					//----------------------------------------------
					//get the class(s) size
					sselS =
						"select count(distinct scsidno) as cnt "
							+ "from schedprd,stu0001 "
							+ "where scyear=? "
							+ "and scdistrict=? "
							+ "and scschool=? "
							+ "and scgrdprd=? "
							+ "and scsec=? "
							+ "and styear=? "
							+ "and stdistrict=? "
							+ "and stschool=? "
							+ "and (to_number(stgrade,'00')>=? "
							+ "and to_number(stgrade,'00')<=?) "

							//only students enrolled as of the given date
							+ "and stsidno=scsidno "
							+ "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) "
							+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangestartdate is null or scchangestartdate <= to_date(?,'MM/DD/YYYY')) ";

					// Students counted from the schedule table: the same year, district and school
					// on both tables, the chosen semester bound to scgrdprd, this section, a
					// student grade within the chosen range, entered on or before the as-of date,
					// not yet left by it, and no change start date after it.
					sPS = dl.prepareStatement(sselS, false);
					sPS.setString(1, schoolYearS);
					sPS.setString(2, schoolDistrictS);
					sPS.setString(3, schS);
					sPS.setString(4, currSemeS);
					sPS.setString(5, sectS);
					sPS.setString(6, schoolYearS);
					sPS.setString(7, schoolDistrictS);
					sPS.setString(8, schS);
					// Grades are bound as integers and compared with to_number of stgrade, so the
					// two-digit codes compare as numbers.
					sPS.setInt(9, Integer.parseInt(stugdFromS));
					sPS.setInt(10, Integer.parseInt(stugdToS));
					// The as-of date is bound as text in MM/DD/YYYY form for to_date.
					sPS.setString(11, asofdateS);
					sPS.setString(12, asofdateS);
					sPS.setString(13, asofdateS);

					sRS = sPS.executeQuery();

					// A missing count is treated as 0.
					String schedcntS = "0";
					try {
						if (sRS != null && sRS.first()) {
							schedcntS = sRS.getString("cnt");
						}
					} catch (Exception getschedcnt) {
						getschedcnt.printStackTrace();
						System.out.println("exception getschedcnt is:  " + getschedcnt.toString());
					}
					try {
						if (sRS != null) {
							sRS.close();
						}
						sPS.close();
					} catch (Exception closeschedcnt) {
						System.out.println("exception closeschedcnt is:  " + closeschedcnt.toString());
					}

					if (schedcntS == null) {
						schedcntS = "";
					}
					schedcntS = schedcntS.trim();
					if (schedcntS.equals("")) {
						schedcntS = "0";
					}

					//----------------------------------------------
					//check the class changes
					sselS =
						"select count(distinct scsidno) as cnt "
							+ "from schedulechange,stu0001 "
							+ "where scyear=? "
							+ "and scdistrict=? "
							+ "and scschool=? "
							+ "and scgrdprd=? "
							+ "and scsec=? "
							+ "and styear=? "
							+ "and stdistrict=? "
							+ "and stschool=? "
							+ "and (to_number(stgrade,'00')>=? "
							+ "and to_number(stgrade,'00')<=?) "

							//only students enrolled as of the given date
							+ "and stsidno=scsidno "
							+ "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) "
							+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangestartdate is null or scchangestartdate <= to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";

					// The same count from the schedule change table, which also requires any drop
					// date to fall after the as-of date.
					sPS = dl.prepareStatement(sselS, false);

					sPS.setString(1, schoolYearS);
					sPS.setString(2, schoolDistrictS);
					sPS.setString(3, schS);
					sPS.setString(4, currSemeS);
					sPS.setString(5, sectS);
					sPS.setString(6, schoolYearS);
					sPS.setString(7, schoolDistrictS);
					sPS.setString(8, schS);
					sPS.setInt(9, Integer.parseInt(stugdFromS));
					sPS.setInt(10, Integer.parseInt(stugdToS));
					sPS.setString(11, asofdateS);
					sPS.setString(12, asofdateS);
					sPS.setString(13, asofdateS);
					sPS.setString(14, asofdateS);

					sRS = sPS.executeQuery();

					String changecntS = "0";
					try {
						if (sRS != null && sRS.first()) {
							changecntS = sRS.getString("cnt");
						}
					} catch (Exception getchangecnt) {
						getchangecnt.printStackTrace();
						System.out.println("exception getchangecnt is:  " + getchangecnt.toString());
					}
					try {
						if (sRS != null) {
							sRS.close();
						}
						sPS.close();
					} catch (Exception closechangecnt) {
						System.out.println("exception closechangecnt is:  " + closechangecnt.toString());
					}
					sPS = null;

					if (changecntS == null) {
						changecntS = "";
					}
					changecntS = changecntS.trim();
					if (changecntS.equals("")) {
						changecntS = "0";
					}

					//if have students in the class, then keep doing it
					int classsizeI = Integer.parseInt(schedcntS) + Integer.parseInt(changecntS);
					if (classsizeI >= 1) {
						//======================================
						//get the type - activity or normal
						//e,m,h,c or ea,ma,ha,ca
						//a school not found in any type is treated as "c"
						String schtypeS = getSchType(schS, schTypesHM);
						if (schtypeS == null) {
							schtypeS = "";
						}
						schtypeS = schtypeS.trim();
						// getSchType already returns c for an unknown school; this keeps the same
						// fallback should it come back blank.
						if (schtypeS.equals("")) {
							schtypeS = "c";
						}

						//----------------------------------------
						//check the course for specifics
						String acrstestS = courseS + gdS;
						// A course and grade key among the ticked activity courses turns e into
						// ea, m into ma, and so on.
						if (activityCoursesV.contains(acrstestS)) {
							schtypeS += "a";
						}

						//======================================
						//get the range for the class size
						String rangetypeS = "";
						// Size ranges: up to 20 gives 120, 21-26 gives 2126, 27-33 gives 2733, 34
						// and more 34plus. For example a size of 26 falls in 2126 and 27 in 2733.
						try {
							if (classsizeI < 21) {
								rangetypeS = "120";
							} else {
								if (classsizeI < 27) {
									rangetypeS = "2126";
								} else {
									if (classsizeI < 34) {
										rangetypeS = "2733";
									} else {
										rangetypeS = "34plus";
									}
								}
							}
						} catch (Exception buildrangetype) {
							buildrangetype.printStackTrace();
							System.out.println("exception buildrangetype is:  " + buildrangetype.toString());
						}

						// Summary: the key is type plus range, so an activity section of 24
						// students at a middle school adds 1 to ma2126 and 1 to the ma total.
						if (detailRptBool == false) {
							//----------------------------------
							//increment the count for this school type & range
							String schrangetypeS = schtypeS + rangetypeS;
							String currcntS = "0";

							if (schTypeRangeCountsHM.containsKey(schrangetypeS)) {
								currcntS = schTypeRangeCountsHM.get(schrangetypeS).toString();
								if (currcntS == null) {
									currcntS = "";
								}
								currcntS = currcntS.trim();
								if (currcntS.equals("")) {
									currcntS = "0";
								}

								int currcntI = Integer.parseInt(currcntS);
								currcntI++;
								currcntS = String.valueOf(currcntI);
								schTypeRangeCountsHM.put(schrangetypeS, currcntS);

								//----------------------------------
								//increment the count for this school type
								//we only do this when wanting the summary report
								if (schTypeTotalCountsHM.containsKey(schtypeS)) {
									String totalcntS = schTypeTotalCountsHM.get(schtypeS).toString();
									if (totalcntS == null) {
										totalcntS = "";
									}
									totalcntS = totalcntS.trim();
									int ttlcntI = Integer.parseInt(totalcntS);
									ttlcntI++;
									totalcntS = String.valueOf(ttlcntI);
									schTypeTotalCountsHM.put(schtypeS, totalcntS);
								}
							}
						} else {
							// we get the class size from the query and just
							// put it in the right vector

							//----------------------------------
							//make a vector to hold this record
							String csizeS = String.valueOf(classsizeI);
							if (csizeS == null) {
								csizeS = "";
							}
							csizeS = csizeS.trim();
							if (csizeS.equals("0")) {
								csizeS = "";
							}
							// Detail row [school, section, size]; the size cannot be 0 here
							// because empty sections were skipped above.
							Vector cV = new Vector(1, 1);
							cV.addElement(schS);
							cV.addElement(sectS);
							cV.addElement(csizeS);

							//----------------------------------
							//add the class record to
							//the appropriate vector
							if (classsizeI < 21) {
								// Normal and activity sections go to separate vectors, chosen by
								// the trailing a of the type.
								if (schtypeS.endsWith("a") == false) {
									n120V.addElement(cV);
								} else {
									a120V.addElement(cV);
								}
							} else {
								if (classsizeI < 27) {
									if (schtypeS.endsWith("a") == false) {
										n2126V.addElement(cV);
									} else {
										a2126V.addElement(cV);
									}
								} else {
									if (classsizeI < 34) {
										if (schtypeS.endsWith("a") == false) {
											n2733V.addElement(cV);
										} else {
											a2733V.addElement(cV);
										}
									} else {
										if (schtypeS.endsWith("a") == false) {
											n34plusV.addElement(cV);
										} else {
											a34plusV.addElement(cV);
										}
									}
								}
							}
							cV = null;
						}
					}
					//--------------------------------------------------
				} while (rRS.next());

				//--------------------------------------------------

				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();

			} else {
				// No sections for the year and district: a message is shown and the report is
				// still printed with empty counts.
				JOptionPane.showMessageDialog(
					this,
					"No master schedule records were found for:\n\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS,
					"NO MASTER SCHEDULE RECORDS FOUND",
					JOptionPane.INFORMATION_MESSAGE);
			}

			System.out.println();
			System.out.println();

			//######################################
			//======================================
			//list the schools of each group
			int vI = 0;
			// Console listing of the school of every detail row, one block per range vector; in
			// summary mode all eight vectors are empty.
			for (vI = 0; vI < 8; vI++) {
				Vector tmpV = new Vector(1, 1);
				switch (vI) {
					case (0) :
						{
							tmpV = n120V;
							System.out.println("n120V --> vI is:  " + vI);
							break;
						}
					case (1) :
						{
							tmpV = n2126V;
							System.out.println("n2126V --> vI is:  " + vI);
							break;
						}
					case (2) :
						{
							tmpV = n2733V;
							System.out.println("n2733V --> vI is:  " + vI);
							break;
						}
					case (3) :
						{
							tmpV = n34plusV;
							System.out.println("n34plusV --> vI is:  " + vI);
							break;
						}
					case (4) :
						{
							tmpV = a120V;
							System.out.println("a120V --> vI is:  " + vI);
							break;
						}
					case (5) :
						{
							tmpV = a2126V;
							System.out.println("a2126V --> vI is:  " + vI);
							break;
						}
					case (6) :
						{
							tmpV = a2733V;
							System.out.println("a2733V --> vI is:  " + vI);
							break;
						}
					case (7) :
						{
							tmpV = a34plusV;
							System.out.println("a34plusV --> vI is:  " + vI);
							break;
						}
				}

				for (int rI = 0; rI < tmpV.size(); rI++) {
					Vector rowV = (Vector) tmpV.elementAt(rI);

					String schS = rowV.elementAt(0).toString();
					if (schS == null) {
						schS = "";
					}
					schS = schS.trim();

					System.out.println("vI is:  " + vI + " ---> schS is:  " + schS);

				}
			}

			System.out.println();
			System.out.println();

			//##################################################################
			//======================================
			//print the report
			if (detailRptBool == false) {
				// The summary or detail report is printed, then stopselection closes the progress
				// dialog and clears myThread.
				printSummaryReport(schTypeRangeCountsHM, schTypeTotalCountsHM, schTypesHM);
			} else {
				printDetailReport(n120V, n2126V, n2733V, n34plusV, a120V, a2126V, a2733V, a34plusV);
			}

			//##################################################################
			stopselection();

		} catch (Exception buildreport) {
			buildreport.printStackTrace();
			System.out.println("exception buildreport is:  " + buildreport.toString());
			JOptionPane.showMessageDialog(
				this,
				"Problem generating the report\n\nERROR:\n\n" + buildreport.toString(),
				"PROGRAM ERROR",
				JOptionPane.INFORMATION_MESSAGE);
		}
	}

	//======================================================================

	private Vector splitSchoolList(String inlistS) {
		// Turns the quoted list built by the detail OK action back into school numbers, so
		// '101','205' becomes 101 and 205. Each piece is trimmed, its outer quotes dropped and
		// doubled quotes collapsed; a null list gives an empty vector.
		Vector retV = new Vector(1, 1);
		if (inlistS == null) {
			return retV;
		}
		String[] partsA = inlistS.split(",");
		for (int pI = 0; pI < partsA.length; pI++) {
			String partS = partsA[pI].trim();
			if (partS.length() >= 2 && partS.startsWith("'") && partS.endsWith("'")) {
				partS = partS.substring(1, partS.length() - 1).replace("''", "'");
			}
			retV.addElement(partS);
		}
		return retV;
	}

	//======================================================================

	String getSchType(String inschnumS, HashMap inschTypesHM) {

		// Returns the type key whose school list contains inschnumS, or c when none does.
		// buildSchoolTypes places each school under one key only, so the map's order does not
		// change the answer.
		String returntypeS = "";

		try {

			Set keysSet = inschTypesHM.keySet();
			Iterator kIt = keysSet.iterator();

			String typeS = "";

			for (int tI = 0; tI < keysSet.size(); tI++) {
				typeS = kIt.next().toString();
				if (typeS == null) {
					typeS = "";
				}
				typeS = typeS.trim();
				Vector schoolsV = (Vector) inschTypesHM.get(typeS);
				if (schoolsV.contains(inschnumS)) {
					returntypeS = typeS;
					break;
				}
			}
		} catch (Exception getschtype) {
			getschtype.printStackTrace();
			System.out.println("method: 'getSchType' - exception getschtype is:  " + getschtype.toString());
		}

		if (returntypeS == null) {
			returntypeS = "";
		}
		returntypeS = returntypeS.trim();
		if (returntypeS.equals("")) {
			returntypeS = "c";
		}

		return returntypeS;
	}

	//======================================================================

	String getSchoolsForType(HashMap inschTypesHM, String fetchTypeS) {

		//------------------------------------
		String retS = "";

		// Joins the non-blank school numbers of one type with commas, such as 101,102; a type with
		// no key gives an empty string.
		try {

			Vector tschoolsV = (Vector) inschTypesHM.get(fetchTypeS);

			if (tschoolsV != null && tschoolsV.size() > 0) {
				for (int tsI = 0; tsI < tschoolsV.size(); tsI++) {
					String mschS = tschoolsV.elementAt(tsI).toString();
					if (mschS == null) {
						mschS = "";
					}
					mschS = mschS.trim();
					if (mschS.equals("") == false) {
						if (retS.equals("")) {
							retS = mschS;
						} else {
							retS += "," + mschS;
						}
					}
				}
			}

		} catch (Exception getschools) {
			getschools.printStackTrace();
			System.out.println("in method 'getSchoolsForType', exception getschools is:  " + getschools.toString());
		}

		if (retS == null) {
			retS = "";
		}
		retS = retS.trim();

		return retS;
	}

	HashMap buildSchoolTypes()
	{
		// Sorts every school of the year and district in the sponsor table into type e, m, h or c
		// from its lowest and highest grade, returning a map from type key to a Vector of school
		// numbers. Only types with at least one school get a key. A school with no grade list is
		// left out and later counts as c through getSchType. An empty map raises a message.
		HashMap returnHM = new HashMap();

		try
		{
			String selS = "select distinct spschool from sponsor where spyear=? and spdistrict=?";
			PreparedStatement tPS = dl.prepareStatement(selS,false);
			tPS.setString(1,schoolYearS);
			tPS.setString(2,schoolDistrictS);
			ResultSet tRS = tPS.executeQuery();
			if (tRS != null && tRS.first())
			{
				// The six setup levels as numbers; they come from the numeric grade list of the
				// setup dialog or its defaults.
				int elemlowgdlvlI = Integer.parseInt(elemlowgdlvlS);
				int elemhighgdlvlI = Integer.parseInt(elemhighgdlvlS);
				int midlowgdlvlI = Integer.parseInt(midlowgdlvlS);
				int midhighgdlvlI = Integer.parseInt(midhighgdlvlS);
				int hslowgdlvlI = Integer.parseInt(hslowgdlvlS);
				int hshighgdlvlI = Integer.parseInt(hshighgdlvlS);

				// need access to scGetSponsorGrades to get the lowest and highest grade of each sponsor school
				scGetSponsorGrades sg = new scGetSponsorGrades(master);

				do
				{
					String schnumS = tRS.getString("spschool");
					if (schnumS == null)
					{
						schnumS = "";
					}
					schnumS = schnumS.trim();

					if (!schnumS.equals(""))
					{
						// get the grades for the sponsor school
						Vector spgradesV = sg.getsponsorgrades(schoolYearS,schoolDistrictS,schnumS);
						// The first element is taken as the school's lowest grade and the last as
						// its highest.
						if (spgradesV != null && spgradesV.size() > 0)
						{
							// get lowest grade
							String lowgdS = spgradesV.elementAt(0).toString();
							// get highest grade
							String highgdS = spgradesV.elementAt(spgradesV.size()-1).toString();

							// check nulls and trim
							if (lowgdS == null)
							{
								lowgdS = "";
							}
							lowgdS = lowgdS.trim();
							if (highgdS == null)
							{
								highgdS = "";
							}
							highgdS = highgdS.trim();
							
							if (!lowgdS.equals("") && !highgdS.equals(""))
							{
								// Grades below the elementary low level are raised to it, so with
								// the default 00 a school running from -1 to 05 counts as
								// elementary.
								int lowgdI = Integer.parseInt(lowgdS);
								int highgdI = Integer.parseInt(highgdS);
								
								// raise low & high grade to at least the elementary low grade level
								if (lowgdI < elemlowgdlvlI)
								{
									lowgdI = elemlowgdlvlI;
								}
								if (highgdI < elemlowgdlvlI)
								{
									highgdI = elemlowgdlvlI;
								}
								// A type needs both ends inside its range. With the defaults,
								// 00-05 is e, 06-08 is m, 09-12 is h, and a school spanning 04 to
								// 08 fits none and becomes c.
								if ((lowgdI >= elemlowgdlvlI && lowgdI <= elemhighgdlvlI) && (highgdI >= elemlowgdlvlI && highgdI <= elemhighgdlvlI))
								{
									// elementary school
									Vector schoolsV = new Vector(1,1);
									// The type's vector is reused when present, otherwise a new
									// one is started, and it is stored back under the key.
									if (returnHM.containsKey("e"))
									{
										schoolsV = (Vector)returnHM.get("e");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("e",schoolsV);
								}
								else if ((lowgdI >= midlowgdlvlI && lowgdI <= midhighgdlvlI) && (highgdI >= midlowgdlvlI && highgdI <= midhighgdlvlI))
								{
									// middle school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("m"))
									{
										schoolsV = (Vector)returnHM.get("m");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("m",schoolsV);
								}
								else if ((lowgdI >= hslowgdlvlI && lowgdI <= hshighgdlvlI) && (highgdI >= hslowgdlvlI && highgdI <= hshighgdlvlI))
								{
									// high school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("h"))
									{
										schoolsV = (Vector)returnHM.get("h");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("h",schoolsV);
								}
								else
								{
									// combined school
									Vector schoolsV = new Vector(1,1);
									if (returnHM.containsKey("c"))
									{
										schoolsV = (Vector)returnHM.get("c");
										if (schoolsV == null)
										{
											schoolsV = new Vector(1,1);
										}
									}
									schoolsV.addElement(schnumS);
									returnHM.put("c",schoolsV);
								}
							}
						}
					}
				}
				while (tRS.next());

				sg = null;
			}
			else
			{
				JOptionPane.showMessageDialog(this,"No sponsor records were found for:\n\n" +
						"Year:  "+schoolYearS+"\n" +
						"District:  "+schoolDistrictS+"\n\n" +
						"Unable to assign the school types.\n",
						"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch(Exception buildschtypes)
		{
			buildschtypes.printStackTrace();
			System.out.println("exception buildschtypes is:  "+buildschtypes.toString());
			JOptionPane.showMessageDialog(this,"Problem building the school types list.\n\n" +
					"ERROR:\n\n"+buildschtypes.toString(),
					"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}
		
		// No school got a type: a message is shown, the empty map is still returned, and every
		// school then counts as c.
		if (returnHM == null || returnHM.size() < 1)
		{
			JOptionPane.showMessageDialog(this,"No school types were generated.",
					"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}

		return returnHM;
	}

	void closeall()
	{
		// Drops the references held by this frame, including setup values, vectors, tables,
		// panels, colors and the thread handle. Both callers dispose the frame right after;
		// clearing myThread also makes a running report stop at its next record.
		try
		{
			activityCoursesV = null;
			restoreActivityCoursesV = null;
			schoolsToProcV = null;
			master = null;
			useactiveBool = true;
			detailRptBool = false;
			myThread = null;
			scu = null;
			
			schoolYearS = null;
			schoolDistrictS = null;
			PermitS = null;
			schoolNumberS = null;
			stugdFromS = null;
			stugdToS = null;
			elemlowgdlvlS = null;
			elemhighgdlvlS = null;
			midlowgdlvlS = null;
			midhighgdlvlS = null;
			hslowgdlvlS = null;
			hshighgdlvlS = null;
			asofdateS = null;
			currSemeS = null;
			selSchnumListS = null;

			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;
			
			thisPane = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;

			screenWidth = 0;
		    screenHeight = 0;

		    crsSelTblScroll = null;
		    tscriptSelTblScroll = null;
			crsselTable = null;
			tscriptselTable = null;
			schselTable = null;
			crsTblSorter = null;
			tscriptTblSorter = null;
			crsTblM = null;
			tscriptTblM = null;
			crsTblSelCBox = null;
			tscriptTblSelCBox = null;
		    coursePanel = null;
		    tscriptPanel = null;
		    crstopP = null;
		    crsbotP = null;
		    
		    tscriptTblWidths = null;
		    crsWidthsV = null;
		    tscriptHeadV = null;
		    crsHeadV = null;
		    seltscriptsV = null;
		}
		catch(Exception closeallerr)
		{
			closeallerr.printStackTrace();
			System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
		}
	}

	String getVersion()
	{
		// Joins fixed pieces into the version label appended to the window titles.
		String versS = "v08.06";
		versS += "."+"11";
		versS += "."+"1";
		versS += " XYZ";

		return versS;
	}
}//end of public class scClassSizeCharacteristicsReport
