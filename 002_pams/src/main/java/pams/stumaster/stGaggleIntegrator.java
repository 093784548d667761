/*
 * Builds a Swing window that gathers teacher, student and student-schedule rows for one district
 * and writes them out as tab-separated export files. The constructor resolves permission,
 * district, school, years and the object-function code list, loads saved choices through
 * miscPreferences, builds the widgets and then opens the modal setup dialog through getsetup. On
 * OK, setupokButtonActionPerformed turns the ticked rows of the school and object-function
 * selection tables into selschoolsHM and selobjfuncsHM, saves preferences and calls
 * getshowresults. getshowresults fills teacherRowsV, studentRowsV and studentSchedRowsV in that
 * order, because schedules reuse the student ids and teacher lookups built in the earlier steps.
 * The bottom buttons then change which row vector createScreensTable shows in midPanel, print that
 * table, or write all three vectors to a chosen directory.
 */
package pams.stumaster;

import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadPersonalInfoByObjFunctCode;
import PamsCoreLib.misc.miscReadStuRecord;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

import resource.ResourceManager;

/**
 * Keeps all screen state in fields shared by the event handlers: the setup choices (district,
 * years, grade range, as-of date, HR or employee source, central or local server), the selection
 * maps built from the setup tables, and the three result row vectors. Most handlers catch
 * Exception broadly and report it through printStackTrace or a showDialog. A failure inside one
 * step therefore leaves the fields assigned before it in place and does not reach the steps after
 * it.
 */
public class stGaggleIntegrator extends JFrame {
    /**
     * Application context. It supplies the district, the school, the pk flag, the local and
     * central-office connections, and the district read through getSA.
     */
    Master master = null;
    /**
     * Query helper created in the constructor. If its construction throws, it stays null, and each
     * later query through it fails inside that query's own try block.
     */
    DataLink dlink = null;
    /**
     * Per-user preference store keyed by district, school and log name. writeSetupToFile and
     * getSetupValuesFromFile read and write its stGaggleIntegrator entries through it.
     */
    miscPreferences mp = null;
    /**
     * The result table currently shown in midPanel. createScreensTable replaces it with a new
     * JTable on each call, and printBActionPerformed prints whichever table is here at that
     * moment.
     */
    JTable mainTable = new JTable();
    
    /**
     * Student school year, trimmed. It is set from GetCurrYear and changed by the Stu Year combo.
     * It selects the sponsor schools, limits the student and schedule queries, and is the base of
     * the graduation-year calculation.
     */
    String schoolYearS = null;
    String schoolDistrictS = null;
    String schoolNumberS = null;
    /**
     * Contract year for the teacher query. It stays null until the Contract Yr combo fires after
     * setup, or until OK commits the combo value.
     */
    String contractyrS = null;
    /**
     * District as resolved in the constructor, before any combo change. readSponsorDistrictNumbers
     * keeps only this district for a user whose school is not "700", and
     * createSchoolSelectionTable computes a fallback from it.
     */
    String origDistrictS = "";
    /**
     * Permission returned by secadd when pk is "Y". While it stays "NA", the constructor stops
     * before building any window. When pk is anything else, it is set to "RW".
     */
    String PermitS = "NA";
    String lognameS = null;
    String saveYrS = null;
    /**
     * Default grade range, used until getSetupValuesFromFile replaces it from preferences. Both
     * ends are strings from the Gd combo lists, and getshowresults parses them as ints.
     */
    String gdfromS = "06";
    String gdtoS = "12";
    /**
     * Export file names. exportFiles joins each one to the chosen directory and adds no extension.
     */
    String teafilenameS = "GAGGLE_TEACHERFILE";    
    String stufilenameS = "GAGGLE_STUDENTFILE";
    String stuschedfilenameS = "GAGGLE_STUDENTS_SCHEDULES";
    /**
     * As-of date for the active-only student filter. It starts as today in MM/dd/yyyy form and is
     * overwritten from the text field when OK is accepted.
     */
    String asofdateS = "";
    
    /**
     * Sorters that wrap the current result model, the school selection model and the
     * object-function selection model. Each one is replaced whenever its table is rebuilt.
     */
    TableSorter mainTblSorter = null;
    TableSorter schselTblSorter = null;
    TableSorter objfselTblSorter = null;
    scUtility scu = new scUtility();
    
    /**
     * Check boxes handed to TableSorter.addMouseListenerToHeaderInTable. Ticking one sets the
     * matching sorter's editing flag to true, and a press on that table's header sets it back to
     * false.
     */
    JCheckBox mainTblSelCBox = new JCheckBox();
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox objfselTblSelCBox = new JCheckBox();
    
    /**
     * True until getsetup has built both selection tables once. While it is true, the
     * contract-year, district and student-year combo handlers return without acting. It also
     * enables the first-build preselection of object-function codes that start with "112".
     */
    boolean firstSetBool = true;
    /**
     * Which source getshowresults reads teachers from, and which server holds them. Both are set
     * from preferences before initComponents selects the radio buttons, and both are read back
     * from those buttons when OK is accepted.
     */
    boolean usehrsystemBool = true;
    boolean locationcoBool = true;
    /**
     * True when the objfunccodes preference was read without an exception. When it is true, the
     * first build of the code table skips the "112" preselection.
     */
    boolean objfcdsinoptionsBool = false;
    /**
     * View flags for the result shown in midPanel. The teacher, student and schedule buttons and
     * getshowresults each set one flag true and the other two false. printBActionPerformed picks
     * its report title from them.
     */
    boolean teatblactiveBool = true;
    boolean stuschedtblactiveBool = false;
    boolean stutblactiveBool = false;
    /**
     * Seven-character object-plus-function keys. Select Defaults ticks them, and they are loaded
     * into selobjfuncsHM when no saved code list exists. At load time a key is used only if
     * objfuncsHM holds a non-empty description for it.
     */
    String defobjfuncs[] = new String[] { "1132122", "1112410", "1112321", "1182321", "1112211", 
    		                               "1142211", "1111510", "1181510", "1112212", "1182212", 
    		                               "1112251", "1142251", "1112219", "1112230", "1122230", 
    		                               "1182230" };
        
    /**
     * Default screen size, replaced in the constructor by the real screen size. getsetup uses it
     * to place the setup dialog at the lower right of the screen.
     */
    int screenHeight = 600;
    int screenWidth = 800;
    
    /**
     * District numbers offered by the District combo. This vector is filled before initComponents,
     * because the combo is built directly over it.
     */
    Vector districtsV = null;
    /**
     * Contract years for the Contract Yr combo, newest first. They come from the pesitpos query,
     * or from the three-year fallback when that query finds none.
     */
    Vector yearsV = null;
    /**
     * Student years for the Stu Year combo, from miscCreateYearVector. An empty vector replaces a
     * null result.
     */
    Vector stuyearsV = null;
    /**
     * Column widths and tooltips for the three result tables, one entry per column in header
     * order. createScreensTable reads entry cI for column cI, so each vector needs at least as
     * many entries as its table has headers.
     */
    Vector teacolsizesV = null;
    Vector stucolsizesV = null;
    Vector stuschedcolsizesV = null;
    Vector teacoltipsV = null;
    Vector stucoltipsV = null;    
    Vector stuschedcoltipsV = null;        
    /**
     * Result rows built by getshowresults, each row a Vector in the header order of its table.
     * They are null until the first run. createScreensTable shows them and exportFiles writes
     * them.
     */
    Vector teacherRowsV = null;
    Vector studentRowsV = null;
    Vector studentSchedRowsV = null;
    
    /**
     * Every object-function code read from the manual, mapped to its description. The code
     * selection table and the preference loader both look descriptions up here.
     */
    HashMap objfuncsHM = null;
    /**
     * District number mapped to a Vector of ticked three-digit school numbers, rebuilt by OK.
     * getshowresults reads the list for schoolDistrictS, and createSchoolSelectionTable uses the
     * map to preset ticks.
     */
    HashMap selschoolsHM = null;
    /**
     * Ticked seven-character object-plus-function keys mapped to their descriptions. The map is
     * first loaded from preferences, then rebuilt by OK, and getshowresults uses it to filter
     * teacher records.
     */
    HashMap selobjfuncsHM = null;
    /**
     * Kept as a field so that exportFiles can read the directory that exportBActionPerformed has
     * just chosen with it.
     */
    JFileChooser chooser = new JFileChooser();
    
    /**
     * Background colour of the permission-denied window.
     */
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlueC = new Color(200,250,250);
    
    /**
     * Sets up in a fixed order: permission, data link, log name, preferences, years, districts,
     * code list, saved choices, column metadata, widgets, and finally the setup dialog. Later
     * steps read fields set by earlier ones, so moving a step can leave a combo or map built from
     * null. Any exception not caught inside a step ends construction with only a stack trace.
     */
    public stGaggleIntegrator(Master m) {
    	try {
    		master = m;
    		schoolDistrictS = master.getDistrict();
    		schoolNumberS = master.getSchool();
    		
    		// With pk set to "Y", secadd supplies the permission, district, school and login, and
    		// these replace the values master returned.
    		if (master.pk.equalsIgnoreCase("Y")) {
    			secadd thisAdd = new secadd(m,"Stumaster","Gaggle Data Integrator");
    			PermitS = thisAdd.passType;
    			schoolDistrictS = thisAdd.schoolDistrictS;
    			schoolNumberS = thisAdd.schoolNumberS;
    			lognameS = thisAdd.login;
    			
    			// A denied user gets a small message window and no frame. The return leaves every
    			// later field unset.
    			if (PermitS.equals("NA")) {
    				JDialog messWindow = new JDialog();
    				Container tempCon = messWindow.getContentPane();
    				tempCon.setLayout(new GridLayout(1,1));
    				tempCon.setBackground(panelbg);
    				JLabel WarningMessage = new JLabel("Permission Denied.");
    				tempCon.add(WarningMessage);
    				messWindow.setBounds(150,250,500,50);
    				messWindow.setVisible(true);
    				return;
    			}
    		} else {
    			PermitS = "RW";
    		}
    		// A failed DataLink is only printed. The pesitpos and sponsor queries below then throw
    		// and are caught in their own blocks.
    		try {
    			dlink = new DataLink(master);
    		} catch (Exception setdl) {
    			setdl.printStackTrace();
    		}
    		// An empty login becomes a fixed label chosen by school: school "700" gets the
    		// central-office label, any other school gets the local-school label.
    		if (lognameS == null) lognameS = "";
    		lognameS = lognameS.trim();
    		if (lognameS.equals("")) {
    			if (schoolNumberS.equals("700")) {
    				lognameS = "CENTRAL OFFICE";
    			} else {
    				lognameS = "LOCAL SCHOOL LOGIN";
    			}
    		}
                try {
                    // trimData is asked to cut the log name to 25 characters before it becomes
                    // part of the preference key. If that call fails, the untrimmed name is kept.
                    miscJPAMSUtils mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
                    lognameS = mutil.trimData(lognameS,25);          
                } catch (Exception trunclog) {
                    
                }
    		// checkTable runs before getSetupValuesFromFile reads any preference through mp.
    		mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
    		mp.checkTable();
    		
    		try {
    			GetCurrYear cy = new GetCurrYear();
    			schoolYearS = cy.getDate();
    			cy = null;
    		} catch (Exception getyr) {
    			getyr.printStackTrace();
    			System.out.println("exception getyr is:  " + getyr.toString());
    		}
    		if (schoolYearS == null) schoolYearS = "";
    		schoolYearS = schoolYearS.trim();
    		saveYrS = schoolYearS;
    		
    		// origDistrictS must be set and schoolNumberS trimmed here, before
    		// readSponsorDistrictNumbers runs below, because that method filters on both.
    		if (schoolDistrictS == null) schoolDistrictS = "";
    		schoolDistrictS = schoolDistrictS.trim();
    		origDistrictS = schoolDistrictS;
    		if (schoolNumberS == null) schoolNumberS = "";
    		schoolNumberS = schoolNumberS.trim();
    		
    		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    		
    		// When the district from getSA is "900", the combo offers the sponsor districts for
    		// the school year. Otherwise it offers that single district.
    		if (master.getSA().getDistrict().equals("900")) {
    			try {
    				districtsV = readSponsorDistrictNumbers(schoolYearS,true);
    			} catch (Exception getdists) {
    				getdists.printStackTrace();
    				System.out.println("exception getdists is:  " + getdists.toString());
    			}
    		} else {
    			districtsV = new Vector(1,1);
    			districtsV.addElement(master.getSA().getDistrict());
    		}
    		if (districtsV == null) districtsV = new Vector(1,1);
    		
    		miscCreateYearVector mcy = new miscCreateYearVector();
    		stuyearsV = mcy.getYears(schoolYearS,5,7);
    		if (stuyearsV == null) stuyearsV = new Vector(1,1);
    		
    		// Contract years are the distinct pesitpos.schoolyr values, newest first, so
    		// yearCombo.setSelectedIndex(0) in initComponents picks the most recent year.
    		yearsV = new Vector(1,1);    		
    		try {		
				String yselS = "select distinct schoolyr from pesitpos order by schoolyr desc";
				ResultSet yRS = dlink.executeQuery(yselS, true);
				if (yRS != null) {
					if (yRS.first()) {
						do {
							String cyrS = yRS.getString("schoolyr");
							if (cyrS == null) cyrS = "";
							cyrS = cyrS.trim();
							// A continue inside this do-while jumps to the while test, so
							// yRS.next() still runs. A blank year is skipped instead of ending the
							// loop.
							if (cyrS.equals("")) continue;
							yearsV.addElement(cyrS);
						} while (yRS.next());
					}
				}
				yRS = null;
    		} catch (Exception getcontyrs) {
    			getcontyrs.printStackTrace();
    		}
    		
    		
    		if (yearsV == null) yearsV = new Vector(1,1);
      		// When no contract years are found, a notice is shown and the current calendar year
      		// plus the two before it are used instead. For a current year of 2020 the list is
      		// 2020, 2019, 2018.
      		if (yearsV.size() < 1) {
     			new showDialog(getContentPane(),"No employee contracts were found.\n\nCreating a default list of years.\n\nNo teacher information can be\ngenerated if using the HR system.",true);
     			try {
     				SimpleDateFormat dateform = new SimpleDateFormat ();
					dateform.applyPattern("MM/dd/yyyy");
					GregorianCalendar realDate = new GregorianCalendar();
					String currdate = dateform.format(realDate.getTime());
					if (currdate == null) currdate = "";
					currdate = currdate.trim();
					// The date is formatted as MM/dd/yyyy, so the text from index 6 onward is the
					// four-digit year.
					String yrS = currdate.trim().substring(6);
					if (yrS == null) yrS = "";
					yrS = yrS.trim();
					int yrI = Integer.parseInt(yrS);
					String nyrS = "";
					for (int yI=yrI;yI>yrI-3;yI--) {
						nyrS = String.valueOf(yI);
						nyrS = nyrS.trim();
						yearsV.addElement(nyrS);
					}
     			} catch (Exception builddefyrs) {
     				builddefyrs.printStackTrace();
     			}
    		}
      		
      		
			// objfuncsHM is filled from the obj_funct_class entries of /text/Manual.txt, read as a
			// class resource. A read failure leaves the map empty, and the code table then shows a
			// notice instead of rows.
			objfuncsHM = new HashMap();
			try {
				ResourceManager rm = new ResourceManager();
				manReader mr = new manReader();
				Vector tmpV = mr.getVector("obj_funct_class",rm.getClass().getResourceAsStream("/text/Manual.txt"));
				mr = null;
				if (tmpV == null) tmpV = new Vector(1,1);
				
				if (tmpV.size() > 0) {
					String infoS = "";
					
					for (int cI=0;cI<tmpV.size();cI++) {
						infoS = tmpV.elementAt(cI).toString();
						if (infoS == null) infoS = "";
						infoS = infoS.trim();
						if (infoS.equals("")) continue;
						// Each entry is split at its first space into key and description, and a
						// leading "*" on the description is dropped. "1234567 *Text here" gives
						// key "1234567" and description "Text here". An entry with no space is
						// skipped.
						int spclocI = infoS.indexOf(" ",0);
						if (spclocI > -1) {
							String objfuncS = infoS.substring(0,spclocI);
							String descS = infoS.substring(spclocI+1);
							if (objfuncS == null) objfuncS = "";
							objfuncS = objfuncS.trim();
							if (descS == null) descS = "";
							descS = descS.trim();
							if (descS.startsWith("*")) descS = descS.substring(1);
							if (!objfuncS.equals("")) {								
							  objfuncsHM.put(objfuncS,descS);		
							}
						}
					}					
				}
				tmpV = null;					
			} catch (Exception getobjfunc) {
				getobjfunc.printStackTrace();
			}		
																								
    		// This must run after mp exists and after objfuncsHM is filled, because it looks up a
    		// description for each saved code. It also sets the grade range and radio-button
    		// defaults that initComponents reads.
    		getSetupValuesFromFile();
    		
    		
    		// Tooltips and widths follow the teacher table header order: SchoolCode, LastName,
    		// FirstName, MiddleName, StaffID, UserName, Status.
    		teacoltipsV = new Vector(1,1);
    		teacoltipsV.addElement("school number");
    		teacoltipsV.addElement("employee's last name");
    		teacoltipsV.addElement("employee's first name");
    		teacoltipsV.addElement("employee's middle name");
    		teacoltipsV.addElement("employee's staffid - last 6 digits of ssn");
    		teacoltipsV.addElement("user name - first initial+lastname+last 4 of ssn");
    		teacoltipsV.addElement("status - A=active I=inactive (tests on contract begin/end dates");
    		teacolsizesV = new Vector(1,1);
    		teacolsizesV.addElement("80");
    		teacolsizesV.addElement("100");
    		teacolsizesV.addElement("100");
    		teacolsizesV.addElement("80");
    		teacolsizesV.addElement("60");
    		teacolsizesV.addElement("150");
    		teacolsizesV.addElement("60");
    		
    		// Student entries follow the student header order: Status, SchoolCode, LastName,
    		// FirstName, MiddleName, GYear, StuID, UserName, Gd.
    		stucoltipsV = new Vector(1,1);
    		stucoltipsV.addElement("status - A=active I=inactive");
    		stucoltipsV.addElement("school number");
    		stucoltipsV.addElement("student's lastname");
    		stucoltipsV.addElement("student's firstname");
    		stucoltipsV.addElement("student's middlename");
    		stucoltipsV.addElement("student's graduation year");
    		stucoltipsV.addElement("student's identification number - sidno");
    		stucoltipsV.addElement("user name - first initial+lastname+last 4 of ssn");
    		stucoltipsV.addElement("grade level");
    		stucolsizesV = new Vector(1,1);
    		stucolsizesV.addElement("60");
    		stucolsizesV.addElement("80");
    		stucolsizesV.addElement("100");
    		stucolsizesV.addElement("100");
    		stucolsizesV.addElement("80");
    		stucolsizesV.addElement("40");
    		stucolsizesV.addElement("60");
    		stucolsizesV.addElement("150");
    		stucolsizesV.addElement("30");    		
    		
    		// Schedule tooltips follow the order in which getshowresults builds each schedule row:
    		// school, teacher name, semester, section, class period, course name, student id,
    		// owner id, staff id.
    		stuschedcoltipsV = new Vector(1,1);
    		stuschedcoltipsV.addElement("School number");
    		stuschedcoltipsV.addElement("Teacher name");
    		stuschedcoltipsV.addElement("Scheduled semester");
    		stuschedcoltipsV.addElement("Section number");
    		stuschedcoltipsV.addElement("Class period");
    		stuschedcoltipsV.addElement("Course name");
    		stuschedcoltipsV.addElement("Student identification number");
    		stuschedcoltipsV.addElement("Owner identification number");
    		stuschedcoltipsV.addElement("Staff id");
    		stuschedcolsizesV = new Vector(1,1);
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("100");
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("100");
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("60");
    		stuschedcolsizesV.addElement("60");
    		    		
       		// The as-of date starts as today, in the MM/dd/yyyy form that the date text field and
       		// the student fetch receive.
       		SimpleDateFormat dateform = new SimpleDateFormat ();
			dateform.applyPattern("MM/dd/yyyy");
			GregorianCalendar realDate = new GregorianCalendar();
			asofdateS = dateform.format(realDate.getTime());
			if (asofdateS == null) asofdateS = "";
			asofdateS = asofdateS.trim();
    			    		
    		// initComponents builds the combos from districtsV, stuyearsV and yearsV and
    		// preselects the saved grade range and radio choices, so it must follow all of the
    		// loading above.
    		initComponents();    		
    		addWindowListener(new StGaggleIntegratorWindowListener(this));
    		setTitle("Gaggle Data Integrator    stGaggleIntegrator   " + getVersion());
    		setVisible(true);    		
    		// getsetup opens the modal setup dialog. setVisible(true) on a modal dialog blocks, so
    		// the constructor returns only after that dialog is hidden.
    		getsetup();
    	} catch (Exception consterr) {
    		consterr.printStackTrace();
    	}
    }
    
    /**
     * Prepares and shows the setup dialog. It renews the scUtility helper, builds the school and
     * code selection tables, clears firstSetBool, places the dialog and its help panel, and then
     * shows the dialog. The table builds must come before firstSetBool is cleared so that their
     * first-build preselection applies.
     */
    void getsetup() {
		try {
			// Closes whatever the previous helper had open before replacing it. If the helper is
			// null, this throws and the exception is ignored.
			scUtility scu = this.scu;
			scu.closeAll();
			this.scu = null;
		} catch (Exception closescu1) {    			
		}
		this.scu = new scUtility();    		
		setupDial.setSize(new Dimension(580,600));
		// Both tables are built while firstSetBool is still true.
		createSchoolSelectionTable(setupDial.getContentPane());
		createObjectFunctionSelectionTable(setupDial.getContentPane());        			
		firstSetBool = false;
		
		try {
			// Closing the dialog from its window frame also closes what the helper opened for the
			// help panel.
			setupDial.addWindowListener(new WindowAdapter( ) {
				public void windowClosing(WindowEvent e) {
					try {
						scUtility scu = stGaggleIntegrator.this.scu;
						scu.closeAll();
					} catch (Exception closesetupdia) {
					}
				}
			});
			int xposI = 0;
			int yposI = 0;
			
			// Places the dialog at the lower right, leaving 30 pixels at the bottom, and clamps
			// each coordinate to at least 2. On a 1280x800 screen with an 800x600 dialog this
			// gives x 480 and y 170.
			xposI = screenWidth - setupDial.getWidth();
			yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2) xposI = 2;
			if (yposI < 2) yposI = 2;
			setupDial.setLocation(xposI,yposI);
			
			
			try {
				scUtility scu = this.scu;
				String msg = scu.readFile("[helpstGaggleIntegrator]");                            				    	    	
                scu = this.scu;
                scu.manualsetredBoxBool = true;
                // The help panel takes 98 percent of the width to the dialog's left, turned into
                // an int by cutting the number's text at its decimal point. With 480 pixels free
                // the width is 470.4, so 470. The panel then sits directly to the left of the
                // dialog at the same height.
                double sizeDbl = (this.screenWidth - setupDial.getWidth()) * 0.98;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null) sizeS = "";
                sizeS = sizeS.trim();
                if (sizeS.equals("")) sizeS = "0";
                if (sizeS.indexOf(".",0) > -1) {
                	sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                }
                int redwidthI = Integer.parseInt(sizeS);
                scu = this.scu;
                scu.xposI = setupDial.getX() - redwidthI;
                scu = this.scu;
                scu.yposI = setupDial.getY();
                scu = this.scu;
				// showRedBox displays the text read from the [helpstGaggleIntegrator] section
				// beside the dialog. If this fails, a notice is shown and the setup dialog still
				// opens.
				scu.showRedBox(setupDial,msg,"Gaggle Data Integrator  03/02/2009", redwidthI, setupDial.getHeight(),false,true);
			} catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
			}				
			// The dialog is modal, so this call returns only after OK, CANCEL or the window close
			// hides it. toFront and toBack run after that.
			setupDial.setVisible(true);
			setupDial.toFront();
			toBack();
			
		} catch (Exception showsetup) {
			showsetup.printStackTrace();
			System.out.println("exception showsetup is:  " + showsetup.toString());
		}    	
    }    
        
    /**
     * Replaces the content of midPanel with a new sortable table over tblrowsV, taking only the
     * column names from inTable. The new JTable is stored in mainTable. The table and scroll-pane
     * parameters are reassigned only locally, so the teacher, student and schedule table fields
     * keep their template models, whose column names exportFiles also writes as headers.
     */
    void createScreensTable(Vector tblrowsV, final Container inpane, Vector incolsizesV, Vector incoltipsV, JTable inTable, JScrollPane inScrollPane) {
	   	 try {					
				Vector myTblHeadersV = new Vector(1,1);
				try {
					String headS = "";
					// Headers come from the template table's model, so they remain the names set
					// in initComponents.
					for (int cI=0;cI<inTable.getModel().getColumnCount();cI++) {
					 headS = inTable.getModel().getColumnName(cI);
					 if (headS == null) headS = "";
					 headS = headS.trim();
					 myTblHeadersV.addElement(headS);
					}
				} catch (Exception buildheaders) {
					buildheaders.printStackTrace();
					System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
				}				 
				
				try {
				  // An empty row list gets one row of empty strings so that the table still shows
				  // its headers. A non-null empty vector passed in receives that blank row itself.
				  if (tblrowsV == null) tblrowsV = new Vector(1,1);
				  if (tblrowsV.size() < 1) {
					Vector colsV = new Vector(1,1);
					for (int hI=0;hI<myTblHeadersV.size();hI++) {
						colsV.addElement("");
					}
					 tblrowsV.addElement(colsV);
					 colsV = null;
				  }					
				} catch (Exception validaterows) {
					validaterows.printStackTrace();
					System.out.println("exception validaterows is:  " + validaterows.toString());
				}

				try {
    				// midPanel is emptied before the new scroll pane is added, because its
    				// GridLayout(1,1) holds a single component.
    				midPanel.removeAll();
    			} catch (Exception scrollRmEx) {
    			}
				
				inTable.removeAll();
				
				midPanel.revalidate();
				midPanel.repaint();
				
				// The DefaultTableModel is wrapped in a TableSorter, and the new JTable is built
				// over the sorter rather than over the raw model.
				final DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,myTblHeadersV); 
				mainTblSorter = new TableSorter(mainDefTblModel);
				inTable = new JTable(mainTblSorter);
				
				// Ticking the shared check box puts the sorter into editing mode. The header press
				// listener below switches it back off.
				mainTblSelCBox.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (mainTblSelCBox.isSelected()) {
							mainTblSorter.editing = true;
						}
					}
				});				
				mainTblSorter.addMouseListenerToHeaderInTable(inTable,mainTblSelCBox);
				
				try {
	                ExcelAdapter myAd = new ExcelAdapter(inTable);
	            } catch (Exception setexceladapter) {
	                System.out.println("exception setexceladapter is:  " + setexceladapter);
	                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
	            }
	                
	            JTableHeader aHeader = inTable.getTableHeader();
	            aHeader.setReorderingAllowed(false);
	            aHeader.addMouseListener(new MouseAdapter() {
	            	public void mousePressed(MouseEvent me) {
	            		mainTblSorter.editing = false;
	            	}
	            });								
				
				// Auto-resize is off, so columns keep the widths from the size vector and the
				// scroll pane scrolls horizontally.
				inTable.getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				inTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);									
       			inScrollPane = new JScrollPane(inTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		    		
				if (incolsizesV == null) incolsizesV = new Vector(1,1);
				if (incoltipsV == null) incoltipsV = new Vector(1,1);
				
				try {
				 	TableColumn column = null;
				 	DefaultTableCellRenderer renderer = null;
	    		  	int colsizeI = 0;
	    		  	// Column cI gets width incolsizesV[cI], parsed as an int, and tooltip
	    		  	// incoltipsV[cI]. A short vector or a non-numeric width throws and stops the
	    		  	// loop, and the remaining columns keep their default widths.
	    		  	for (int cI=0;cI<myTblHeadersV.size();cI++) {
	    		  		column = inTable.getColumnModel().getColumn(cI);
	    		  		renderer  =  new DefaultTableCellRenderer();
		                colsizeI = 0;
		                colsizeI = Integer.parseInt(incolsizesV.elementAt(cI).toString());
		                String coltipS = incoltipsV.elementAt(cI).toString();
		                if (coltipS == null) coltipS = "";
		                coltipS = coltipS.trim();
		                renderer.setToolTipText(coltipS);
		                column.setCellRenderer(renderer);
		                column.setMinWidth(0);
		                column.setMaxWidth(600);
		                column.setPreferredWidth(colsizeI);
		                column.setWidth(colsizeI);		                
	    		  	}		    		  		    		  
				} catch (Exception setcols) {
					setcols.printStackTrace();
				}
	            								     	
       			midPanel.add(inScrollPane);					
				midPanel.revalidate();
				midPanel.repaint();
				// Printing and header sorting act on this table from now on.
				mainTable = inTable;									
	   	 } catch (Exception createrentblallerr) {
	   		System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
	   		createrentblallerr.printStackTrace();
		 	new showDialog(inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
	   	}
   }
    
   /**
    * Rebuilds the object-function selection table from objfuncsHM, one row per code with Sel, Obj,
    * Func and Desc columns, ordered by object and then function. A row starts ticked when its key
    * is in selobjfuncsHM. On the first build it is also ticked when the key starts with "112" and
    * no code list was read from preferences. The new table replaces the old one inside
    * objfuncSelPanel, and a mouse press toggles a row's Sel box.
    */
   void createObjectFunctionSelectionTable(Container inpane) {
	   Container inpane2 = inpane;
	   if (inpane2 == null) inpane2 = getContentPane();
	   try {
		Vector objfuncseltblHeadersV = new Vector(1,1);
		String hS = "";
		for (int hI=0;hI<objfuncSelTable.getModel().getColumnCount();hI++) {
		  hS = objfuncSelTable.getColumnName(hI);
		  if (hS == null) hS = "";
		  hS = hS.trim();
		  objfuncseltblHeadersV.addElement(hS);
		}
				    
		Vector tblrowsV = new Vector(1,1);
		
		// A null selection map is replaced by an empty one so that the containsKey test below can
		// run.
		if (selobjfuncsHM == null) selobjfuncsHM = new HashMap();
		
		try {
			Set ofSet = objfuncsHM.keySet();			
			String objfuncKeyS = "";
			String descS = "";
			
			Iterator ofIT = ofSet.iterator();

			// The size check comes first because this do-while calls next() before it ever tests
			// hasNext(), and next() on an empty set would throw.
			if (ofSet.size() > 0) {
				do {
					objfuncKeyS = ofIT.next().toString();
					if (objfuncKeyS == null) objfuncKeyS = "";
					objfuncKeyS = objfuncKeyS.trim();					
					descS = objfuncsHM.get(objfuncKeyS).toString();
					if (descS == null) descS = "";
					descS = descS.trim();
					boolean selitBool = false;					
					// Saved or OK-built selections take priority. Otherwise the first build ticks
					// codes starting with "112", unless preferences supplied a code list.
					if (selobjfuncsHM.containsKey(objfuncKeyS)) {
						selitBool = true;
					} else {
				     if (firstSetBool && objfuncKeyS.startsWith("112") && !objfcdsinoptionsBool) {
				    	 selitBool = true;
				     }
					}					
					String objS = "";
					String funcS = "";
					// Only seven-character keys are split, three characters for the object and
					// four for the function: "1234567" gives "123" and "4567". A key of any other
					// length shows empty Obj and Func, and OK then skips that row.
					if (objfuncKeyS.length() == 7) {
						objS = objfuncKeyS.substring(0,3);
						funcS = objfuncKeyS.substring(3);
						objS = objS.trim();
						funcS = funcS.trim();
					}					
					Vector tV = new Vector(1,1);
					tV.addElement(new Boolean(selitBool));                   
					tV.addElement(objS);
					tV.addElement(funcS);					
					tV.addElement(descS);
					tblrowsV.addElement(tV);
					tV = null;					
				} while (ofIT.hasNext());
			} else {
				new showDialog(getContentPane(),"No object function codes were generated for selection\n",true);
			}
		} catch (Exception getschools) {
			getschools.printStackTrace();
			System.out.println("exception getschools is:  " + getschools.toString());
		}
				
		// With no codes, one unticked blank row keeps the table drawable. OK ignores it because
		// its Obj and Func are empty.
		try {
		  if (tblrowsV == null) tblrowsV = new Vector(1,1);
		  if (tblrowsV.size() < 1) {
			Vector colsV = new Vector(1,1);
			for (int hI=0;hI<objfuncseltblHeadersV.size();hI++) {
				if (hI > 0) colsV.addElement("");
				else colsV.addElement(new Boolean(false));
			}
			 tblrowsV.addElement(colsV);
			 colsV = null;
		  } else {
			  try {
	         	   // The rows are sorted twice, first by function and then by object.
	         	   // Collections.sort is stable, so rows with the same object keep their function
	         	   // order, and the result is ordered by object and then function. Swapping the
	         	   // two sorts would reverse that priority.
	         	   Collections.sort(tblrowsV, new Comparator()
	         	   {
	         	      public int compare(Object o1, Object o2)
	         	      {
	         	         Vector v1 = (Vector)o1;
	         	      	 Vector v2 = (Vector)o2;
	         	      	 String val1S = v1.elementAt(2).toString();
	         	      	 String val2S = v2.elementAt(2).toString();
	         	      	 if (val1S == null) val1S = "";
	         	      	 val1S = val1S.trim();
	         	      	 if (val2S == null) val2S = "";
	         	      	 val2S = val2S.trim();
	         	         return val1S.compareTo(val2S);
	         	      }
	         	   });				     
			  } catch (Exception sortv) {
				  sortv.printStackTrace();
			  }
			  try {
	         	   Collections.sort(tblrowsV, new Comparator()
	         	   {
	         	      public int compare(Object o1, Object o2)
	         	      {
	         	         Vector v1 = (Vector)o1;
	         	      	 Vector v2 = (Vector)o2;
	         	      	 String val1S = v1.elementAt(1).toString();
	         	      	 String val2S = v2.elementAt(1).toString();
	         	      	 if (val1S == null) val1S = "";
	         	      	 val1S = val1S.trim();
	         	      	 if (val2S == null) val2S = "";
	         	      	 val2S = val2S.trim();
	         	         return val1S.compareTo(val2S);
	         	      }
	         	   });				     
			  } catch (Exception sortv) {
				  sortv.printStackTrace();
			  }			  			  
		  }
		} catch (Exception validaterows) {
			validaterows.printStackTrace();
			System.out.println("exception validaterows is:  " + validaterows.toString());
		}
		
		
		try {
			// Only the old scroll pane is removed from objfuncSelPanel. A new scroll pane wrapping
			// the new table takes its place below.
			objfuncSelPanel.remove(objfuncSelScrollPane);
		} catch (Exception scrollRmEx) {
		}
		
		objfuncSelTable.removeAll();
		
		objfuncSelPanel.revalidate();		
		objfuncSelPanel.repaint();
		
		// The model's row count is fixed here from the vector size, so the row vector must not
		// grow after this point.
		stGaggleIntegratorObjFuncSelTblModel ofseltblModel = new stGaggleIntegratorObjFuncSelTblModel(tblrowsV,objfuncseltblHeadersV,tblrowsV.size(),objfuncseltblHeadersV.size());
		objfselTblSorter = new TableSorter(ofseltblModel);
		objfuncSelTable = new JTable(objfselTblSorter);		
		objfselTblSelCBox.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (objfselTblSelCBox.isSelected()) {
					objfselTblSorter.editing = true;
				}
			}
		});				
		objfselTblSorter.addMouseListenerToHeaderInTable(objfuncSelTable,objfselTblSelCBox);
				
		try {
            ExcelAdapter myAd = new ExcelAdapter(objfuncSelTable);
        } catch (Exception setexceladapter) {
            System.out.println("exception setexceladapter is:  " + setexceladapter);
            new showDialog(inpane2,"Unable to attach the Excel Adapter to the\nobject function selection table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
        }
            
        JTableHeader aHeader = objfuncSelTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
        	public void mousePressed(MouseEvent me) {
        		objfselTblSorter.editing = false;
        	}
        });				
        
        // The model reports no editable cells, so a mouse press is what toggles Sel. The row's
        // current value is read, the opposite Boolean is written through the table's model, and
        // the row selection is then cleared.
        objfuncSelTable.addMouseListener(new MouseAdapter() {
        	public void mousePressed(MouseEvent e)
        	{
        		try {
        			int selectedRowI = objfuncSelTable.getSelectedRow();
        			if (selectedRowI > -1) {
        				try {
        					objfuncSelTable.setRowSelectionInterval(selectedRowI,selectedRowI);
        				} catch (Exception selrowEx) {
        				}
        				String tmpS = objfuncSelTable.getValueAt(selectedRowI,0).toString();
        				if (tmpS == null) tmpS = "";
        				tmpS = tmpS.trim();
        				if (tmpS.trim().equals("false")) {
        					objfuncSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
        				} else {
        					objfuncSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
        				}
        				objfuncSelTable.getSelectionModel().clearSelection();
        			}
        		} catch (Exception schselvalueChanged) {
        			System.out.println("in 'mousePressed' for objfuncSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
        			System.out.println("unable to toggle the sel column");
        		}
        	}
        });
        objfuncSelTable.getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        objfuncSelTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
        objfuncSelScrollPane = new JScrollPane(objfuncSelTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        							
		// Fixed widths are set for each column: 25 for Sel, 25 for Obj, 35 for Func and 350 for
		// Desc, each capped by its own maximum.
		TableColumn column = null;
	 	DefaultTableCellRenderer renderer = null;
 		  	
 	    column = objfuncSelTable.getColumnModel().getColumn(0);
 	    renderer  =  new DefaultTableCellRenderer();
 	    column.setMinWidth(0);
 	    column.setMaxWidth(100);
	    column.setPreferredWidth(25);
	    column.setWidth(25);  	    
 	    
 	    column = objfuncSelTable.getColumnModel().getColumn(1);
 	    renderer  =  new DefaultTableCellRenderer();
 	    renderer.setToolTipText("Object code");
	    column.setCellRenderer(renderer);
	    column.setMinWidth(0);
 	    column.setMaxWidth(200);
	    column.setPreferredWidth(25);
	    column.setWidth(25);  	    
	
 	    column = objfuncSelTable.getColumnModel().getColumn(2);
 	    renderer  =  new DefaultTableCellRenderer();
 	    renderer.setToolTipText("Function code");
	    column.setCellRenderer(renderer);
	    column.setMinWidth(0);
 	    column.setMaxWidth(200);
	    column.setPreferredWidth(35);
	    column.setWidth(35);  	    

 	    column = objfuncSelTable.getColumnModel().getColumn(3);
 	    renderer  =  new DefaultTableCellRenderer();
 	    renderer.setToolTipText("Description of this object and function code");
	    column.setCellRenderer(renderer);
	    column.setMinWidth(0);
 	    column.setMaxWidth(400);
	    column.setPreferredWidth(350);
	    column.setWidth(350);  	    

	      	    	            	                            	    			        								     	
        objfuncSelPanel.add(objfuncSelScrollPane);					
        objfuncSelPanel.revalidate();
        objfuncSelPanel.repaint();
        
        try {
        	objfuncSelTable.repaint();
        	objfuncSelTable.revalidate();
        } catch (Exception redisschtbl) {
        } 	    							 
       } catch (Exception createrentblallerr) {
		   System.out.println("in 'createObjectFunctionSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString());
		   createrentblallerr.printStackTrace();
		   new showDialog(inpane2,"Unable to show the object function selection table.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
		}
   }    
    
   /**
    * Table model over a Vector of row Vectors, with a header Vector and a row and column count
    * fixed at construction. No cell is editable through the JTable editor. Values change only
    * through setValueAt, which the click handler and the selection buttons call.
    */
   class stGaggleIntegratorObjFuncSelTblModel extends AbstractTableModel {
		Vector obj = new Vector(1,1); // this holds the "rows & columns" of the table
		Vector h = new Vector(1,1); // this holds the names of column headings for the table
		int numRowsI;
		int numColsI;
	
		/**
		 * Stores references to the vectors passed in, so changes made by setValueAt land in the
		 * caller's row vector.
		 */
		public stGaggleIntegratorObjFuncSelTblModel(Vector dataSource, Vector headers,int numTableRows,int numTableCols) {
		 this.obj = dataSource;
		 this.h = headers;
		 this.numRowsI = numTableRows;
		 this.numColsI = numTableCols;
		}
		public boolean isCellEditable(int row, int col)
		{
					return false;
		}
					public int getRowCount()
		{
					return numRowsI;
		}
					public int getColumnCount()
		{
					return numColsI;
		}
					public Object getValueAt(int row, int col)
		{
					return ((Vector)obj.elementAt(row)).elementAt(col);
		}
					/**
					 * Column 0 is normalised to a Boolean: only the trimmed text "true" gives
					 * true, so "TRUE", "yes" or null all become false. Other columns are stored as
					 * trimmed strings. The row vector is updated in place, and listeners are then
					 * told which cell changed.
					 */
					public void setValueAt(Object tblObj, int myRowI, int myColI) {
					    try {
					        Object tmpObj = null;
					        tmpObj = tblObj;
						    String tmpS = "";
						    if (tmpObj != null) tmpS = tmpObj.toString();
						    else tmpS = "";						    
						    if (tmpS == null) tmpS = "";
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
		                    tmpV = ((Vector)obj.elementAt(myRowI));
		                    tmpV.setElementAt(tmpObj,myColI);
		                    obj.setElementAt(tmpV,myRowI);		                                 
					        try {
					            fireTableCellUpdated(myRowI,myColI);
					        } catch (Exception e) {
					            System.out.println(e);
					            System.out.println("OBJFUNCT TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
					            return;
					        }
					    } catch (Exception setValueEx) {
					    	setValueEx.toString();
					    	System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
					    }
					}
						/**
						 * Column 0 reports Boolean, so JTable draws it with its check-box
						 * renderer. The other columns are drawn as text.
						 */
						public Class getColumnClass(int col) {
					        Class returnClass = String.class;
					        if (col == 0) {
					        	returnClass = Boolean.class;
					        }
					        return returnClass;
		    }

					public String getColumnName(int col)
		{
					return h.elementAt(col).toString();
		}
	}            	    
   
    /**
     * Creates and lays out every widget of the main frame and of the setup dialog, and wires each
     * button and combo to its handler. The combos are built over districtsV, stuyearsV and yearsV
     * and preset from fields loaded earlier. The result and selection tables get placeholder
     * models here, whose column names later supply the headers for createScreensTable, the
     * selection-table builders and exportFiles.
     */
    private void initComponents()
    {
        studentTblScroll = new JScrollPane();
        studentTable = new JTable();
        studentSchedTblScroll = new JScrollPane();
        studentSchedTable = new JTable();
        setupDial = new JDialog();
        setupMainPanel = new JPanel();
        setupTopPanel = new JPanel();
        yearDistPanel = new JPanel();
        districtLabel = new JLabel();
        // The combo uses districtsV directly as its list, so that vector must exist before this
        // line.
        districtCombo = new JComboBox(districtsV);
        gdfromLabel = new JLabel();
        gdFromCombo = new JComboBox();
        gdtoLabel = new JLabel();
        gdToCombo = new JComboBox();
        stuyearLabel = new JLabel();
        stuyearCombo = new JComboBox(stuyearsV);
        activeOnlyjRadioButton = new JRadioButton();
        asofdatejTextField = new JTextField();
        stuCriteriaPanel = new JPanel();
        empSystemLabel = new JLabel();
        systemHrRB = new JRadioButton();
        systemEmpRB = new JRadioButton();
        jLabel2 = new JLabel();
        locationcoRB = new JRadioButton();
        locationlocalRB = new JRadioButton();
        yearLabel = new JLabel();
        yearCombo = new JComboBox(yearsV);
        setupMiddlePanel = new JPanel();
        schSelPanel = new JPanel();
        schSelScrollPane = new JScrollPane();
        schSelTable = new JTable();
        midRightPanel = new JPanel();
        objfuncSelPanel = new JPanel();
        objfuncSelScrollPane = new JScrollPane();
        objfuncSelTable = new JTable();
        objfuncButtonsPanel = new JPanel();
        selallObjfuncButton = new JButton();
        deselallObjfuncButton = new JButton();
        selallTeaCodes = new JButton();
        selDefaults = new JButton();
        setupBottomPanel = new JPanel();
        setupButtonPanel = new JPanel();
        setupokButton = new JButton();
        setupcancelButton = new JButton();
        empsystemButtonGroup = new ButtonGroup();
        emplocationButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        topPanel = new JPanel();
        topInfoLabel = new JLabel();
        midPanel = new JPanel();
        teacherTblScroll = new JScrollPane();
        teacherTable = new JTable();
        botPanel = new JPanel();
        printB = new JButton();
        setupB = new JButton();
        teacherB = new JButton();
        studentsB = new JButton();
        studentsSchedB = new JButton();
        exportB = new JButton();
        termsB = new JButton();
        helpB = new JButton();
        quitB = new JButton();
        
        // These headers set the student table's displayed columns and the header line of the
        // student export file.
        studentTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Status", "SchoolCode", "LastName", "FirstName", "MiddleName", "GYear", "StuID", "UserName", "Gd"
            }
        ) {
                    public boolean[] canEdit = new boolean [] {
                        false, false, false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex)
                    {
                        return canEdit [columnIndex];
                    }

                });
                studentTable.setColumnSelectionAllowed(true);
                studentTable.getTableHeader().setReorderingAllowed(false);
                studentTblScroll.setViewportView(studentTable);
                studentTable.getColumnModel().getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Schedule headers, in the order in which getshowresults fills schedule rows.
        studentSchedTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "School", "TeacherName", "Semester", "Course", "Section", "CourseName", "StudentID", "OwnerID", "StaffID"
            }
        ) {
                    public boolean[] canEdit = new boolean [] {
                        false, false, false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex)
                    {
                        return canEdit [columnIndex];
                    }

                });
                studentSchedTable.getTableHeader().setReorderingAllowed(false);
                studentSchedTblScroll.setViewportView(studentSchedTable);
                studentSchedTable.getColumnModel().getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

                // The setup dialog is modal, so opening it blocks the caller until it is hidden.
                setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                setupDial.setTitle("Gaggle Data Integrator Setup   stGaggleIntegrator   " + getVersion());
                setupDial.setBackground(new Color(102,153,153));
                setupDial.setMinimumSize(new Dimension(800, 600));
                setupDial.setModal(true);
                setupMainPanel.setBackground(new Color(102,153,153));
                setupMainPanel.setLayout(new BorderLayout());

                setupTopPanel.setBackground(new Color(102,153,153));
                setupTopPanel.setPreferredSize(new Dimension(100, 80));
                yearDistPanel.setBackground(new Color(102,153,153));
                yearDistPanel.setBorder(BorderFactory.createTitledBorder(""));
                districtLabel.setText("District");

                districtCombo.setToolTipText("Select district to report");
                districtCombo.setSelectedItem(schoolDistrictS);
                districtCombo.setMinimumSize(new Dimension(20, 16));
                districtCombo.setPreferredSize(new Dimension(20, 24));
                districtCombo.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        districtComboActionPerformed(evt);
                    }
                });

                gdfromLabel.setText("Gd From");

                // Grade choices run from "-1" through "12", plus "99". getshowresults parses the
                // chosen ends as ints and keeps students whose grade lies between them, inclusive.
                gdFromCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
                // Preselects the grade bound loaded from preferences. In this non-editable combo,
                // a value that is not in the list leaves the selection unchanged.
                gdFromCombo.setSelectedItem(gdfromS);
                gdtoLabel.setText("To");

                gdToCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
                gdToCombo.setSelectedItem(gdtoS);
                stuyearLabel.setText("Stu Year");

                // The combo is editable, so a year that is not in the list can be typed. Once
                // setup is built, stuyearComboActionPerformed copies it to schoolYearS and
                // rebuilds the school table.
                stuyearCombo.setEditable(true);
                stuyearCombo.setSelectedItem(schoolYearS);
                stuyearCombo.setPreferredSize(new Dimension(22, 24));
                stuyearCombo.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        stuyearComboActionPerformed(evt);
                    }
                });

                // This button is not in a button group, so it toggles on its own. OK requires an
                // as-of date when it is on, and getshowresults then passes that date to the
                // student fetch.
                activeOnlyjRadioButton.setBackground(new Color(102,153,153));
                activeOnlyjRadioButton.setText("Active Only");

                // A mouse press on the field opens the date picker through showDate, which writes
                // the chosen date back into the field.
                asofdatejTextField.setText(asofdateS);
                asofdatejTextField.addMouseListener(new MouseAdapter()
                {
                    public void mousePressed(MouseEvent evt)
                    {
                        asofdatejTextFieldMousePressed(evt);
                    }
                });
                asofdatejTextField.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        asofdatejTextFieldActionPerformed(evt);
                    }
                });

                GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
                yearDistPanel.setLayout(yearDistPanelLayout);
                yearDistPanelLayout.setHorizontalGroup(
                    yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(districtLabel)
                            .addComponent(gdfromLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                            .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(yearDistPanelLayout.createSequentialGroup()
                                .addComponent(gdtoLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 50, Short.MAX_VALUE)
                                .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(yearDistPanelLayout.createSequentialGroup()
                                .addComponent(stuyearLabel)
                                .addGap(4, 4, 4)
                                .addComponent(stuyearCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(activeOnlyjRadioButton)))
                        .addContainerGap())
                );
                yearDistPanelLayout.setVerticalGroup(
                    yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(districtLabel)
                            .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stuyearLabel)
                            .addComponent(stuyearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(activeOnlyjRadioButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                        .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(gdfromLabel)
                            .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(gdtoLabel)
                            .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                );

                stuCriteriaPanel.setBackground(new Color(102,153,153));
                stuCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));
                stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
                stuCriteriaPanel.setAutoscrolls(true);
                empSystemLabel.setBackground(new Color(102,153,153));
                empSystemLabel.setText("Emp System:");

                systemHrRB.setBackground(new Color(102,153,153));
                empsystemButtonGroup.add(systemHrRB);
                // The HR and EMPLOYEE buttons share empsystemButtonGroup and are set to opposite
                // values of usehrsystemBool, so exactly one starts selected.
                systemHrRB.setSelected(usehrsystemBool);
                systemHrRB.setText("HR");
                systemHrRB.setToolTipText("Select to use the Human Resources system");

                systemEmpRB.setBackground(new Color(102,153,153));
                empsystemButtonGroup.add(systemEmpRB);
                systemEmpRB.setSelected(!usehrsystemBool);
                systemEmpRB.setText("EMPLOYEE");
                systemEmpRB.setToolTipText("Select to use the Employee (JSTAFF) system");

                jLabel2.setBackground(new Color(102,153,153));
                jLabel2.setText("Location:");

                locationcoRB.setBackground(new Color(102,153,153));
                emplocationButtonGroup.add(locationcoRB);
                // CO and LOCAL share emplocationButtonGroup and are set to opposite values of
                // locationcoBool, so exactly one starts selected.
                locationcoRB.setSelected(locationcoBool);
                locationcoRB.setText("CO");
                locationcoRB.setToolTipText("Select if employee master records on central office server");

                locationlocalRB.setBackground(new Color(102,153,153));
                emplocationButtonGroup.add(locationlocalRB);
                locationlocalRB.setSelected(!locationcoBool);
                locationlocalRB.setText("LOCAL");
                locationlocalRB.setToolTipText("Select if employee master records on local server");

                yearLabel.setText("Contract Yr");

                // Index 0 is the newest year because yearsV is in descending order. The combo is
                // editable, so another year can be typed.
                yearCombo.setEditable(true);
                yearCombo.setSelectedIndex(0);
                yearCombo.setToolTipText("Select contract year for active contracts");
                yearCombo.setPreferredSize(new Dimension(22, 24));
                yearCombo.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        yearComboActionPerformed(evt);
                    }
                });

                GroupLayout stuCriteriaPanelLayout = new GroupLayout(stuCriteriaPanel);
                stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
                stuCriteriaPanelLayout.setHorizontalGroup(
                    stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
                        .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(empSystemLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                                .addComponent(systemHrRB)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(systemEmpRB))
                            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                                .addComponent(locationcoRB)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(locationlocalRB)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(yearLabel)
                            .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                        .addGap(75, 75, 75))
                );
                stuCriteriaPanelLayout.setVerticalGroup(
                    stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                        .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(empSystemLabel)
                            .addComponent(systemHrRB)
                            .addComponent(systemEmpRB)
                            .addComponent(yearLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(locationcoRB)
                            .addComponent(locationlocalRB)))
                    .addGroup(GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
                        .addContainerGap(20, Short.MAX_VALUE)
                        .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                );

                GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
                setupTopPanel.setLayout(setupTopPanelLayout);
                setupTopPanelLayout.setHorizontalGroup(
                    setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(setupTopPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stuCriteriaPanel, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
                setupTopPanelLayout.setVerticalGroup(
                    setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(stuCriteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(yearDistPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                );

                setupMainPanel.add(setupTopPanel, BorderLayout.NORTH);

                setupMiddlePanel.setBackground(new Color(102,153,153));
                setupMiddlePanel.setBorder(BorderFactory.createTitledBorder(""));
                setupMiddlePanel.setPreferredSize(new Dimension(376, 75));
                setupMiddlePanel.setLayout(new GridLayout(1, 2));

                schSelPanel.setBackground(new Color(102,153,153));
                schSelPanel.setBorder(BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
                schSelPanel.setLayout(new GridLayout(1, 1));

                schSelScrollPane.setMinimumSize(new Dimension(0, 0));
                // Placeholder model. createSchoolSelectionTable copies its column names and
                // replaces the table with the real rows.
                schSelTable.setModel(new DefaultTableModel(
                    new Object [][] {
                        {null, null, null, null}
                    },
                    new String [] {
                        "Sel", "Dst", "Sch", "Name"
                    }
                ) {
                    Class[] types = new Class [] {
                        Boolean.class, Object.class, Object.class, Object.class
                    };
                    boolean[] canEdit = new boolean [] {
                        false, false, false, false
                    };

                    public Class getColumnClass(int columnIndex) {
                        return types [columnIndex];
                    }

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit [columnIndex];
                    }
                });
                schSelTable.getTableHeader().setReorderingAllowed(false);
                schSelScrollPane.setViewportView(schSelTable);

                schSelPanel.add(schSelScrollPane);

                setupMiddlePanel.add(schSelPanel);

                midRightPanel.setBackground(new Color(102,153,153));
                midRightPanel.setBorder(BorderFactory.createTitledBorder("SELECT OBJECT FUNCTION CODES TO REPORT"));
                midRightPanel.setLayout(new BorderLayout());

                objfuncSelPanel.setBackground(new Color(102,153,153));
                objfuncSelPanel.setLayout(new GridLayout(1, 1));

                objfuncSelScrollPane.setMinimumSize(new Dimension(0, 0));
                // Placeholder model. createObjectFunctionSelectionTable copies its column names
                // and replaces the table with the real rows.
                objfuncSelTable.setModel(new DefaultTableModel(
                    new Object [][] {
                        {null, null, null, null}
                    },
                    new String [] {
                        "Sel", "Obj", "Func", "Desc"
                    }
                ) {
                    Class[] types = new Class [] {
                        Boolean.class, Object.class, Object.class, Object.class
                    };
                    boolean[] canEdit = new boolean [] {
                        false, false, false, false
                    };

                    public Class getColumnClass(int columnIndex) {
                        return types [columnIndex];
                    }

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit [columnIndex];
                    }
                });
                objfuncSelTable.getTableHeader().setReorderingAllowed(false);
                objfuncSelScrollPane.setViewportView(objfuncSelTable);

                objfuncSelPanel.add(objfuncSelScrollPane);

                midRightPanel.add(objfuncSelPanel, BorderLayout.CENTER);

                objfuncButtonsPanel.setBackground(new Color(102,153,153));
                // Two-by-two grid for the four code-selection buttons.
                objfuncButtonsPanel.setLayout(new GridLayout(2, 2));

                selallObjfuncButton.setText("Select All");
                selallObjfuncButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        selallObjfuncButtonActionPerformed(evt);
                    }
                });

                objfuncButtonsPanel.add(selallObjfuncButton);

                deselallObjfuncButton.setText("De-Select All");
                deselallObjfuncButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        deselallObjfuncButtonActionPerformed(evt);
                    }
                });

                objfuncButtonsPanel.add(deselallObjfuncButton);

                selallTeaCodes.setText("Select Teacher Codes");
                selallTeaCodes.setToolTipText("Click to select all teacher object function codes");
                selallTeaCodes.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        selallTeaCodesActionPerformed(evt);
                    }
                });

                objfuncButtonsPanel.add(selallTeaCodes);

                selDefaults.setText("Select Defaults");
                selDefaults.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        selDefaultsActionPerformed(evt);
                    }
                });

                objfuncButtonsPanel.add(selDefaults);

                midRightPanel.add(objfuncButtonsPanel, BorderLayout.SOUTH);

                setupMiddlePanel.add(midRightPanel);

                setupMainPanel.add(setupMiddlePanel, BorderLayout.CENTER);

                setupBottomPanel.setBackground(new Color(102,153,153));
                setupButtonPanel.setBackground(new Color(102,153,153));
                setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
                setupButtonPanel.setMinimumSize(new Dimension(0, 0));
                setupokButton.setText("OK");
                setupokButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        setupokButtonActionPerformed(evt);
                    }
                });

                setupButtonPanel.add(setupokButton);

                setupcancelButton.setText("CANCEL");
                setupcancelButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        setupcancelButtonActionPerformed(evt);
                    }
                });

                setupButtonPanel.add(setupcancelButton);

                setupBottomPanel.add(setupButtonPanel);

                setupMainPanel.add(setupBottomPanel, BorderLayout.SOUTH);

                // The setup dialog content holds only setupMainPanel, which stretches in both
                // directions.
                GroupLayout setupDialLayout = new GroupLayout(setupDial.getContentPane());
                setupDial.getContentPane().setLayout(setupDialLayout);
                setupDialLayout.setHorizontalGroup(
                    setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, 721, Short.MAX_VALUE)
                );
                setupDialLayout.setVerticalGroup(
                    setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE)
                );

                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                setTitle("GAGGLE DATA INTEGRATOR          stGaggleIntegrator     " + getVersion());
                setBackground(new Color(102,153,153));
                // The frame content is one GridLayout cell holding mainPanel. midPanel likewise
                // holds a single component, the current result scroll pane.
                getContentPane().setLayout(new GridLayout(1, 1));

                mainPanel.setBackground(new Color(102,153,153));
                mainPanel.setLayout(new BorderLayout());

                topPanel.setBackground(new Color(102,153,153));
                topInfoLabel.setText("GAGGLE DATA INTEGRATOR - TEACHERS");

                topPanel.add(topInfoLabel);

                mainPanel.add(topPanel, BorderLayout.NORTH);

                midPanel.setBackground(new Color(102,153,153));
                midPanel.setLayout(new GridLayout(1, 1));

                // Teacher template. Its headers become the displayed teacher headers and the first
                // line of the teacher export file.
                teacherTable.setModel(new DefaultTableModel(
                    new Object [][] {
                        {null, null, null, null, null, null, null}
                    },
                    new String [] {
                        "SchoolCode", "LastName", "FirstName", "MiddleName", "StaffID", "UserName", "Status"
                    }
                ) {
                    public boolean[] canEdit = new boolean [] {
                        false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex)
                    {
                        return canEdit [columnIndex];
                    }

                });
                teacherTable.setColumnSelectionAllowed(true);
                teacherTable.getTableHeader().setReorderingAllowed(false);
                teacherTblScroll.setViewportView(teacherTable);
                teacherTable.getColumnModel().getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

                // The teacher template's scroll pane fills midPanel until createScreensTable
                // replaces it.
                midPanel.add(teacherTblScroll);

                mainPanel.add(midPanel, BorderLayout.CENTER);

                botPanel.setBackground(new Color(102,153,153));
                printB.setText("PRINT");
                printB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        printBActionPerformed(evt);
                    }
                });

                botPanel.add(printB);

                setupB.setText("SETUP");
                setupB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        setupBActionPerformed(evt);
                    }
                });

                botPanel.add(setupB);

                teacherB.setText("TEACHERS");
                teacherB.setToolTipText("Click to show the teacher table");
                teacherB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        teacherBActionPerformed(evt);
                    }
                });

                botPanel.add(teacherB);

                studentsB.setText("STUDENTS");
                studentsB.setToolTipText("Click to show the student table");
                studentsB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        studentsBActionPerformed(evt);
                    }
                });

                botPanel.add(studentsB);

                studentsSchedB.setText("SCHEDULES");
                studentsSchedB.setToolTipText("Click to show the student table");
                studentsSchedB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        studentsSchedBActionPerformed(evt);
                    }
                });

                botPanel.add(studentsSchedB);

                exportB.setText("EXPORT");
                exportB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        exportBActionPerformed(evt);
                    }
                });

                botPanel.add(exportB);

                termsB.setText("TERMS");
                termsB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        termsBActionPerformed(evt);
                    }
                });

                botPanel.add(termsB);

                helpB.setText("HELP");
                helpB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        helpBActionPerformed(evt);
                    }
                });

                botPanel.add(helpB);

                quitB.setText("QUIT");
                quitB.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evt)
                    {
                        quitBActionPerformed(evt);
                    }
                });

                botPanel.add(quitB);

                mainPanel.add(botPanel, BorderLayout.SOUTH);

                getContentPane().add(mainPanel);

                // Centres the 796x594 frame on the screen. On a 1280x800 screen it lands at x 242,
                // y 103.
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                setBounds((screenSize.width-796)/2, (screenSize.height-594)/2, 796, 594);
            }

    /**
     * Prints the result table held in mainTable through miscPrintJasperReport. The report title
     * ends in TEACHERS, STUDENTS or SCHEDULES according to the view flags, and the help panel is
     * closed first. With no flag true, nothing is printed.
     */
    private void printBActionPerformed(ActionEvent evt)
    {
		try {
			try {
				scUtility scu = this.scu;
				scu.closeAll();
			} catch (Exception closeredbox) {			    
			}
			
			String headerS = "GAGGLE DATA INTEGRATION";
	    	// The header lines use the current school year, district and grade range, not the
	    	// contract year.
	    	String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
	    	String left1S = "Grades:  " + gdfromS + " To " + gdtoS;
	    	String left2S = "";
	    	String left3S = "";
	    	String right1S = "";
	    	String right2S = "stGaggleIntegrator  " + getVersion();
	    	String footleft1S = "";
	    	String footleft2S = "";
	    	String footright1S = "";
	    	
	    	if (teatblactiveBool) {
	    		headerS += " FOR TEACHERS";			
		    	new miscPrintJasperReport(mainTable,2,headerS,subheaderS,left1S, 
		    			                             left2S, left3S, 
		    			                             right1S,  right2S, 
		    			                             footleft1S, 
		    			                             footleft2S,
		    			                             footright1S, 8, 8);
	    	} else if (stutblactiveBool) {
	    		headerS += " FOR STUDENTS";			
		    	new miscPrintJasperReport(mainTable,2,headerS,subheaderS,left1S, 
                        left2S, left3S,                         
                        right1S,  right2S,
                        footleft1S,
                        footleft2S,
                        footright1S, 8, 8);
	    	} else if (stuschedtblactiveBool) {
	    		headerS += " FOR SCHEDULES";			
		    	new miscPrintJasperReport(mainTable,2,headerS,subheaderS,left1S, 
                        left2S, left3S,                         
                        right1S,  right2S,
                        footleft1S,
                        footleft2S,
                        footright1S, 8, 8);
	    	}
			
		} catch (Exception printerr) {
			printerr.printStackTrace();
			new showDialog(getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true);
		}    	    	    	
    }

    /**
     * Reopens the modal setup dialog with the selections it held when it was last hidden. The
     * selection tables are not rebuilt here.
     */
    private void setupBActionPerformed(ActionEvent evt)
    {
    	try {	    		    		    		    		
			setupDial.setVisible(true);
		} catch (Exception showsetup) {
			showsetup.printStackTrace();
			System.out.println("exception showsetup is:  " + showsetup.toString());
		}		    			
    }

    private void helpBActionPerformed (ActionEvent evt) {
    	
        try
        {
        	
        	// The wait cursor is shown while ApplicationHelpScreen is constructed, then restored.
        	setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstGaggleIntegrator");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch (Exception helpEx)
        {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(),"Unable to process the help system",true);
        }
    }
    
    private void termsBActionPerformed (ActionEvent evt) {
    	
        try
        {
            // The wait cursor is shown while miscDoTerms is constructed, then restored.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch (Exception termsEx)
        {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(),"Unable to process the terms",true);
        }
    }
    
    /**
     * Shuts down in order: the help panel, then the setup dialog, then closeall clears every
     * field, and finally the frame is disposed. Each step's failure is ignored so that the later
     * steps still run.
     */
    private void quitBActionPerformed (ActionEvent evt) {
    	try {
    		try {
				scUtility scu = this.scu;    			
				scu.closeAll();
			} catch (Exception closescu) {				
			}
    		
    		try {
    			setupDial.setVisible(false);
    			setupDial.dispose();
    			setupDial = null;
    		} catch (Exception removesetup) {    			
    		}
    		
    		closeall();
    		setVisible(false);
    		dispose();
    	} catch (Exception quitaction) {    	
    	
    	}
    }

        /**
         * Ignored until setup has been built. After that it records the contract year at once,
         * although OK also overwrites it from the combo.
         */
        private void yearComboActionPerformed (ActionEvent evt) {
        	try {
        		if (firstSetBool) return;
        		contractyrS = (String)yearCombo.getSelectedItem();
        		if (contractyrS == null) contractyrS = "";
        		contractyrS = contractyrS.trim();
        	} catch (Exception yraction) {
        		yraction.printStackTrace();
        	}
        }
        
        /**
         * After setup is built, a district change updates schoolDistrictS and rebuilds the school
         * table for the new district.
         */
        private void districtComboActionPerformed (ActionEvent evt) {
        	try {
        		if (firstSetBool) return;
        		schoolDistrictS = (String)districtCombo.getSelectedItem();
        		if (schoolDistrictS == null) schoolDistrictS = "";
        		schoolDistrictS = schoolDistrictS.trim();
        		createSchoolSelectionTable(setupDial.getContentPane());
         	} catch (Exception distaction) {
        		distaction.printStackTrace();
        	}
        }
        
        /**
         * Rebuilds the school selection table from the sponsor schools of schoolYearS that belong
         * to schoolDistrictS, one row per school with Sel, Dst, Sch and Name columns. A user at
         * school "700" sees every school of the district; any other user sees only their own
         * school. Ticks are preset from selschoolsHM. The new table replaces the old one in
         * schSelPanel and gets the same mouse-press toggle as the code table.
         */
        void createSchoolSelectionTable(Container inpane) {
        	Container inpane2 = inpane;
        	if (inpane2 == null) {
        		inpane2 = getContentPane();
        	}
        	try {
        		Vector schseltblHeadersV = new Vector(1,1);
				String hS = "";
				for (int hI=0;hI<schSelTable.getModel().getColumnCount();hI++) {
				  hS = schSelTable.getColumnName(hI);
				  if (hS == null) hS = "";
				  hS = hS.trim();
				  schseltblHeadersV.addElement(hS);
				}
				    
				Vector tblrowsV = new Vector(1,1);
				try {
					String rdistS = schoolDistrictS;
					if (rdistS == null) rdistS = "";
					rdistS = rdistS.trim();
					if (rdistS.equals("")) {
						rdistS = origDistrictS;
					}
					miscGetSponsorSchools gss = new miscGetSponsorSchools();
					// Sponsor schools are read for the current school year and district, ordered
					// by school and then district. Each entry is a Vector of district, school and
					// name.
					Vector tmpschoolsV = gss.readSponsorSchoolNumbers(master.getConnection(), schoolYearS, schoolDistrictS, " order by spschool,spdistrict ");
					gss = null;
					if (tmpschoolsV == null) tmpschoolsV = new Vector(1,1);
					
					if (tmpschoolsV.size() > 0) {
						String distnumS = "";
						String schnumS = "";
						String schnameS = "";
						
						for (int sI=0;sI<tmpschoolsV.size();sI++) {
							Vector tV = (Vector)tmpschoolsV.elementAt(sI);
							distnumS = tV.elementAt(0).toString();
							schnumS = tV.elementAt(1).toString();
							schnameS = tV.elementAt(2).toString();
							if (distnumS == null) distnumS = "";
							distnumS = distnumS.trim();
							
							// Only rows of the selected district are listed, since getshowresults
							// reads that district's school list alone.
							if (distnumS.equals(schoolDistrictS)) {
								if (schnumS == null) schnumS = "";
								schnumS = schnumS.trim();
								if (schoolNumberS.equals("700")) {
									// cent office, do nothing
								} else {
									if (!schnumS.equals(schoolNumberS)) continue;
								}					
								// School numbers are left-padded with zeros to three characters,
								// so "5" becomes "005". OK stores this padded form, and
								// getshowresults compares record school codes against it.
								if (!schnumS.equals("")) {
									if (schnumS.length() < 3) {
										do {
										  schnumS = "0" + schnumS;
										} while (schnumS.length() < 3);
									}
								}
								if (schnameS == null) schnameS = "";
								schnameS = schnameS.trim();
								
								tV = new Vector(1,1);
								
								boolean selitBool = true;
								
								// Preset rule: if the map holds this district, only the schools in
								// its list are ticked. If the map is null or empty, every row is
								// ticked. Otherwise nothing is ticked, so with a map holding only
								// district A, a build for district B starts with all rows
								// unticked.
								if (selschoolsHM != null && selschoolsHM.containsKey(distnumS)) {
									Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
									if (hschoolsV.contains(schnumS)) {
										selitBool = true;
									} else {
									  selitBool = false;
									}
								} else {
							     if (selschoolsHM == null || selschoolsHM.size() < 1) {
							    	 selitBool = true;
							     } else {
							       selitBool = false;
							     }
								}
								tV.addElement(new Boolean(selitBool));
								tV.addElement(distnumS);
								tV.addElement(schnumS);
								tV.addElement(schnameS);
								tblrowsV.addElement(tV);
								tV = null;
							}							
						}
					} else {
						String msgS = "No sponsor records found for:\n\nYear:  " + schoolYearS;
						new showDialog(getContentPane(),msgS,true);
					}
				} catch (Exception getschools) {
					getschools.printStackTrace();
					System.out.println("exception getschools is:  " + getschools.toString());
				}
								
				// A blank row with a false Sel keeps the table drawable. OK skips it because its
				// district and school are empty.
				try {
				  if (tblrowsV == null) tblrowsV = new Vector(1,1);
				  if (tblrowsV.size() < 1) {
					Vector colsV = new Vector(1,1);
					for (int hI=0;hI<schseltblHeadersV.size();hI++) {
						if (hI > 0) colsV.addElement("");
						else colsV.addElement(new Boolean(false));
					}
					 tblrowsV.addElement(colsV);
					 colsV = null;
				  }					
				} catch (Exception validaterows) {
					validaterows.printStackTrace();
					System.out.println("exception validaterows is:  " + validaterows.toString());
				}
				
				
				try {
					// The whole panel is emptied here, unlike the code table, where only the
					// scroll pane is removed.
					schSelPanel.removeAll();
				} catch (Exception scrollRmEx) {
				}
				
				schSelTable.removeAll();
				
				schSelPanel.revalidate();		
				schSelPanel.repaint();
				
				// The model's row count is fixed here from the vector size.
				stGaggleIntegratorSchSelTblModel schseltblModel = new stGaggleIntegratorSchSelTblModel(tblrowsV,schseltblHeadersV,tblrowsV.size(),schseltblHeadersV.size());
				schselTblSorter = new TableSorter(schseltblModel);
				schSelTable = new JTable(schselTblSorter);				
				schselTblSelCBox.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (schselTblSelCBox.isSelected()) {
							schselTblSorter.editing = true;
						}
					}
				});				
				schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,schselTblSelCBox);
				
				try {
		            ExcelAdapter myAd = new ExcelAdapter(schSelTable);
		        } catch (Exception setexceladapter) {
		            System.out.println("exception setexceladapter is:  " + setexceladapter);
		            new showDialog(inpane2,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
		        }
		            
		        JTableHeader aHeader = schSelTable.getTableHeader();
		        aHeader.setReorderingAllowed(false);
		        aHeader.addMouseListener(new MouseAdapter() {
		        	public void mousePressed(MouseEvent me) {
		        		schselTblSorter.editing = false;
		        	}
		        });				
		        
		        // Same toggle as in the code table: a press flips the Sel Boolean through the
		        // table's model and then clears the row selection.
		        schSelTable.addMouseListener(new MouseAdapter() {
		        	public void mousePressed(MouseEvent e)
		        	{
		        		try {
		        			int selectedRowI = schSelTable.getSelectedRow();
		        			if (selectedRowI > -1) {
		        				try {
		        					schSelTable.setRowSelectionInterval(selectedRowI,selectedRowI);
		        				} catch (Exception selrowEx) {
		        				}
		        				String tmpS = schSelTable.getValueAt(selectedRowI,0).toString();
		        				if (tmpS == null) tmpS = "";
		        				tmpS = tmpS.trim();
		        				if (tmpS.trim().equals("false")) {
		        					schSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
		        				} else {
		        					schSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
		        				}
		        				schSelTable.getSelectionModel().clearSelection();
		        			}
		        		} catch (Exception schselvalueChanged) {
		        			System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
		        			System.out.println("unable to toggle the sel column");
		        		}
		        	}
		        });
		        schSelTable.getSelectionModel().setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		        schSelTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
				schSelScrollPane = new JScrollPane(schSelTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
				
				TableColumn column = null;
			 	DefaultTableCellRenderer renderer = null;
		 		  	
		 	    // Fixed widths: 25 for Sel, 25 for Dst, 25 for Sch and 350 for Name.
		 	    column = schSelTable.getColumnModel().getColumn(0);
		 	    renderer  =  new DefaultTableCellRenderer();
		 	    column.setMinWidth(0);
		 	    column.setMaxWidth(35);
			    column.setPreferredWidth(25);
			    column.setWidth(25);  	    
  		    
		 	    column = schSelTable.getColumnModel().getColumn(1);
		 	    renderer  =  new DefaultTableCellRenderer();
		 	    renderer.setToolTipText("District number from sponsor file");
			    column.setCellRenderer(renderer);
			    column.setMinWidth(0);
		 	    column.setMaxWidth(300);
			    column.setPreferredWidth(25);
			    column.setWidth(25);  	    
  		    
  		    
		 	    column = schSelTable.getColumnModel().getColumn(2);
		 	    renderer  =  new DefaultTableCellRenderer();
			    renderer.setToolTipText("School number from sponsor file");
			    column.setCellRenderer(renderer);
			    column.setMinWidth(0);
		 	    column.setMaxWidth(300);
			    column.setPreferredWidth(25);
			    column.setWidth(25);  	    

		 	    column = schSelTable.getColumnModel().getColumn(3);
		 	    renderer  =  new DefaultTableCellRenderer();
		 	    renderer.setToolTipText("School name from sponsor file");
			    column.setCellRenderer(renderer);
			    column.setMinWidth(0);
		 	    column.setMaxWidth(350);
			    column.setPreferredWidth(350);
			    column.setWidth(350);  	    

			      	    	            	                            	    			        								     	
		        schSelPanel.add(schSelScrollPane);					
		        schSelPanel.revalidate();
		        schSelPanel.repaint();
		        
		        try {
		        	schSelTable.repaint();
		        	schSelTable.revalidate();
		        } catch (Exception redisschtbl) {
		        } 	    							 
       		} catch (Exception createrentblallerr) {
       			System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString());
       			createrentblallerr.printStackTrace();
     			new showDialog(inpane2,"Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
       		}
        }
        
           /**
            * Same model design as the code table, used for the school rows: fixed size, no direct
            * cell editing, and a Boolean first column.
            */
           class stGaggleIntegratorSchSelTblModel extends AbstractTableModel {
    		Vector obj = new Vector(1,1); // this holds the "rows & columns" of the table
    		Vector h = new Vector(1,1); // this holds the names of column headings for the table
    		int numRowsI;
    		int numColsI;
    	
    		public stGaggleIntegratorSchSelTblModel(Vector dataSource, Vector headers,int numTableRows,int numTableCols) {
    		 this.obj = dataSource;
    		 this.h = headers;
    		 this.numRowsI = numTableRows;
    		 this.numColsI = numTableCols;
    		}
    		public boolean isCellEditable(int row, int col)
    		{
    					return false;
    		}
    					public int getRowCount()
    		{
    					return numRowsI;
    		}
    					public int getColumnCount()
    		{
    					return numColsI;
    		}
    					public Object getValueAt(int row, int col)
    		{
    					return ((Vector)obj.elementAt(row)).elementAt(col);
    		}
    					/**
    					 * Column 0 is normalised to a Boolean, with only trimmed "true" giving
    					 * true. Other columns are stored as trimmed strings in the row vector, in
    					 * place.
    					 */
    					public void setValueAt(Object tblObj, int myRowI, int myColI) {
    					    try {
    					        Object tmpObj = null;
    					        tmpObj = tblObj;
    						    String tmpS = "";
    						    if (tmpObj != null) tmpS = tmpObj.toString();
    						    else tmpS = "";						    
    						    if (tmpS == null) tmpS = "";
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
    		                    tmpV = ((Vector)obj.elementAt(myRowI));
    		                    tmpV.setElementAt(tmpObj,myColI);
    		                    obj.setElementAt(tmpV,myRowI);		                                 
    					        try {
    					            fireTableCellUpdated(myRowI,myColI);
    					        } catch (Exception e) {
    					            System.out.println(e);
    					            System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
    					            return;
    					        }
    					    } catch (Exception setValueEx) {
    					    	setValueEx.toString();
    					    	System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
    					    }
    					}
    						public Class getColumnClass(int col) {
    					        Class returnClass = String.class;
    					        if (col == 0) {
    					        	returnClass = Boolean.class;
    					        }
    					        return returnClass;
    		    }

    					public String getColumnName(int col)
    		{
    					return h.elementAt(col).toString();
    		}
    	}
           
        
        /**
         * Ticks every row through the JTable, which passes each value on toward the model's
         * setValueAt. The repaint then shows the new ticks.
         */
        private void selallObjfuncButtonActionPerformed (ActionEvent evt) {
        	try {
        		for (int tI=0;tI<objfuncSelTable.getModel().getRowCount();tI++) {
        			objfuncSelTable.setValueAt(new Boolean(true),tI,0);        			
        		}
        		objfuncSelTable.repaint();
        	} catch (Exception selobjfuncs) {
        		selobjfuncs.printStackTrace();
        	}    	    	
        }
        
        /**
         * Unticks every row in the same way as Select All.
         */
        private void deselallObjfuncButtonActionPerformed (ActionEvent evt) {
        	try {
        		for (int tI=0;tI<objfuncSelTable.getModel().getRowCount();tI++) {
        			objfuncSelTable.setValueAt(new Boolean(false),tI,0);        			
        		}
        		objfuncSelTable.repaint();
        	} catch (Exception deselobjfuncs) {
        		deselobjfuncs.printStackTrace();
        	}    	    	    	    	
        }
        
        /**
         * Validates and commits the setup. It gathers the ticked schools and codes into fresh
         * maps; checks the year, district, grade range, selections and as-of date; asks for
         * confirmation; saves preferences; hides the dialog; and runs getshowresults. When
         * validation produces any message, the dialog stays open and the committed fields keep
         * their old values, except the two maps, which have already been replaced.
         */
        private void setupokButtonActionPerformed (ActionEvent evt) {
        	try {
        		// The maps are replaced before validation, so even a rejected OK leaves them
        		// holding this screen's ticks, and later table rebuilds preset from them.
        		selschoolsHM = new HashMap();
        		selobjfuncsHM = new HashMap();
        		
        		boolean schselectedBool = false;
        		try {
        			if (schSelTable == null) {
        				new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
        				return;
        			}
        		    String selS = "";
        		    String seldistS = "";
        		    String selschS = "";       		        		      		    
        		    // The model is read row by row, and values are compared as text, so a ticked
        		    // Sel reads as "true".
        		    for (int tI=0;tI<schSelTable.getModel().getRowCount();tI++) {
        		     selS = schSelTable.getModel().getValueAt(tI,0).toString();
        		     seldistS = schSelTable.getModel().getValueAt(tI,1).toString();
        		     selschS = schSelTable.getModel().getValueAt(tI,2).toString();
        		     if (selS == null) selS = "";
        		     selS = selS.trim();
        		     if (seldistS == null) seldistS = "";
        		     seldistS = seldistS.trim();
        		     if (selschS == null) selschS = "";
        		     selschS = selschS.trim();
        		    
        		     if (selS.equals("true")) {        		    	 
        		     } else {
        		    	 continue;
        		     }
        		     // Rows with an empty district or school, such as the placeholder row, are
        		     // skipped.
        		     if (seldistS.equals("")) continue;
        		     if (selschS.equals("")) continue;
        		     schselectedBool = true;
        		     
        		     		                
        		     // Schools are grouped by district without duplicates. Ticking schools 005 and
        		     // 010 of district A gives {A: [005, 010]}.
        		     if (selschoolsHM.containsKey(seldistS)) {
        		    	Vector schsV = (Vector)selschoolsHM.get(seldistS);
        		    	if (!schsV.contains(selschS)) {
        		    		schsV.addElement(selschS);
        		    	}
        		    	selschoolsHM.put(seldistS,schsV);
        		    	schsV = null;         		    	 
        		     } else {
        		    	 Vector tmpV = new Vector(1,1);
        		    	 tmpV.addElement(selschS);
        		    	 selschoolsHM.put(seldistS,tmpV);
        		    	 tmpV = null;
        		     }	        		    	 
        		    }        		         		    
        		} catch (Exception testschools) {
        			System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
        			testschools.printStackTrace();
        			new showDialog(setupDial.getContentPane(),"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
        			return;
        		}
        		
        		boolean objfunctselectedBool = false;
        		try {
        			if (objfuncSelTable == null) {
        				new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
        				return;
        			}
        		    String selS = "";
        		    String selobjS = "";
        		    String selfuncS = "";
        		    String seldescS = "";
        		   
        		    // Code rows are read the same way: a ticked Sel and non-empty Obj and Func are
        		    // required.
        		    for (int tI=0;tI<objfuncSelTable.getModel().getRowCount();tI++) {
        		     selS = objfuncSelTable.getModel().getValueAt(tI,0).toString();
        		     selobjS = objfuncSelTable.getModel().getValueAt(tI,1).toString();
        		     selfuncS = objfuncSelTable.getModel().getValueAt(tI,2).toString();
        		     seldescS = objfuncSelTable.getModel().getValueAt(tI,3).toString();
        		     if (selS == null) selS = "";
        		     selS = selS.trim();
        		     if (selobjS == null) selobjS = "";
        		     selobjS = selobjS.trim();
        		     if (selfuncS == null) selfuncS = "";
        		     selfuncS = selfuncS.trim();
        		     if (seldescS == null) seldescS = "";
        		     seldescS = seldescS.trim();
        		    
        		     if (selS.equals("true")) {        		    	 
        		     } else {
        		    	 continue;
        		     }
        		     if (selobjS.equals("")) continue;
        		     if (selfuncS.equals("")) continue;
        		     objfunctselectedBool = true;
        		     
        		     		                        		     
        		     // The key is object plus function again, so Obj "123" and Func "4567" give
        		     // "1234567". This is the same form used by objfuncsHM and by the teacher
        		     // filter.
        		     selobjfuncsHM.put(selobjS + selfuncS, seldescS);
        		    }        		         		    
        		} catch (Exception testschools) {
        			System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
        			testschools.printStackTrace();
        			new showDialog(setupDial.getContentPane(),"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
        			return;
        		}
        		
        		String errmsgS = "";
        		
        		String tyrS = "";
        		String tdistS = "";
        		String gdfS = "";
        		String gdtS = "";
        		String activedateS = "";
        		
        		// Each problem appends one line to errmsgS, so a single dialog lists all of them.
        		tyrS = yearCombo.getSelectedItem().toString();
        		if (tyrS == null) tyrS = "";
        		tyrS = tyrS.trim();
        		if (tyrS.equals("")) {
        			errmsgS += "\n- Contract year not selected";
        		}
        		
        		tdistS = districtCombo.getSelectedItem().toString();
        		if (tdistS == null) tdistS = "";
        		tdistS = tdistS.trim();
        		if (tdistS.equals("")) {
        			errmsgS += "\n- District not selected";
        		}
        		gdfS = gdFromCombo.getSelectedItem().toString();
        		gdtS = gdToCombo.getSelectedItem().toString();
        		if (gdfS == null) gdfS = "";
        		gdfS = gdfS.trim();
        		if (gdtS == null) gdtS = "";
        		gdtS = gdtS.trim();
        		activedateS = asofdatejTextField.getText();
        		if (activedateS == null) activedateS = "";
        		activedateS = activedateS.trim();
        		
        		if (schselectedBool && selschoolsHM != null && selschoolsHM.size() > 0) {
        			
        		} else {
        			errmsgS += "\n- No school(s) to process selected";
        		}
        		// For the grade range, only emptiness is checked here.
        		if (gdfS.equals("") || gdtS.equals("")) {
        			errmsgS += "\n- Invalid student grade range selected";
        		}
        		if (objfunctselectedBool && selobjfuncsHM != null && selobjfuncsHM.size() > 0) {
        			
        		} else {
        			errmsgS += "\n- No object function code to process selected";
        		}
        		// The as-of date is required only when Active Only is on.
        		if (activeOnlyjRadioButton.isSelected()) {        			
        			if (activedateS.equals("")) {
        				errmsgS += "\n- Please select an active date";
        			}
        		}
        		
        		// Any message shows the combined list and returns, leaving the dialog open for
        		// correction.
        		if (!errmsgS.equals("")) {
        			errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
        			new showDialog(setupDial.getContentPane(),errmsgS,true);
        			return;
        		}
        		
        		// Commits the checked values to the fields that getshowresults, printing and
        		// preferences read.
        		contractyrS = tyrS;
        		schoolDistrictS = tdistS;
        		gdfromS = gdfS;
        		gdtoS = gdtS;
        		asofdateS = activedateS;
        		
        		usehrsystemBool = systemHrRB.isSelected();
        		locationcoBool = locationcoRB.isSelected();
        		
        		// The confirmation lists the contract year, district, teacher source and server,
        		// plus the student choice. Any answer other than Yes returns with the dialog still
        		// open.
        		String contmsgS = "Are you sure you want to create the data for:\n\nContract year:  " + contractyrS + "\nDistrict:  " + schoolDistrictS;
        		if (usehrsystemBool) {
        			contmsgS += "\nUsing the HR system";
        		} else {
        			contmsgS += "\nUsing the Employee system";
        		}
        		if (locationcoBool) {
        			contmsgS += "\nEmp master records on the central office server";
        		} else {
        			contmsgS += "\nEmp master records on the local server";
        		}
        		contmsgS += "\n\nYou should normally INCLUDE inactive students.\n\nYou selected:";
        		
        		if (activeOnlyjRadioButton.isSelected()) {
        			contmsgS += "\n\nActive only as of:  " + asofdateS;
        		} else {
        			contmsgS += "\n\nInclude all students - active and inactive\n\nThe program will use the current date to\ndetermine the active status of the students.";        			
        		}
        		int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
                if(n != JOptionPane.YES_OPTION ) return;
        		
        		// Preferences are saved only after the user confirms.
        		writeSetupToFile();
                
            	try {
    				topInfoLabel.setText("Gaggle Data Integrator For Contract Year:  " + contractyrS);
    			} catch (Exception setyearlbl) { }
    			
    			try {
    				setupDial.setVisible(false);
    			} catch (Exception removesetup) {
    				removesetup.printStackTrace();
    				System.out.println("exception removesetup is:  " + removesetup.toString());
    			}
    			// Runs with the dialog hidden. Errors inside it are reported on the setup dialog's
    			// content pane.
    			getshowresults();  			
        	} catch (Exception setupokactionerr) {
        		setupokactionerr.printStackTrace();
        		System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
        		new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(),true);
        		return;
        	}    	    		        	        		    
        }
        
        /**
         * Hides the dialog without committing any field. The on-screen selections remain for the
         * next SETUP.
         */
        private void setupcancelButtonActionPerformed (ActionEvent evt) {
        	try {
				setupDial.setVisible(false);
			} catch (Exception removesetup) {
				removesetup.printStackTrace();
				System.out.println("exception removesetup is:  " + removesetup.toString());
			}
        	
        }
        
                
        /**
         * Ticks every row whose Obj is exactly "112". Other rows keep their current tick.
         */
        private void selallTeaCodesActionPerformed (ActionEvent evt) {
        	try {
        		for (int tI=0;tI<objfuncSelTable.getModel().getRowCount();tI++) {
        			String objS = objfuncSelTable.getModel().getValueAt(tI,1).toString();
        			if (objS == null) objS = "";
        			objS = objS.trim();
        			
        			if (!objS.equals("112")) continue;
        		   
        			objfuncSelTable.setValueAt(new Boolean(true),tI,0);        			
        		}
        		objfuncSelTable.repaint();
        	} catch (Exception selobjfuncs) {
        		selobjfuncs.printStackTrace();
        	}    	    
        }
        
        /**
         * For each default key, this ticks every "112" row and every row whose Obj plus Func
         * equals that key. Rows already ticked stay ticked. With a default of "1234567", the row
         * with Obj "123" and Func "4567" is ticked, together with all "112" rows.
         */
        private void selDefaultsActionPerformed (ActionEvent evt) {
        	try {
        		if (defobjfuncs != null && defobjfuncs.length > 0) {
        			String cdS = "";
        			for (int dI=0;dI<defobjfuncs.length;dI++) {
        				cdS = defobjfuncs[dI];
        				if (cdS == null) cdS = "";
        				cdS = cdS.trim();
        				
        				try {
        					for (int tI=0;tI<objfuncSelTable.getModel().getRowCount();tI++) {
    		        			String objS = objfuncSelTable.getModel().getValueAt(tI,1).toString();
    		        			String funcS = objfuncSelTable.getModel().getValueAt(tI,2).toString();
    		        			
    		        			if (objS == null) objS = "";
    		        			objS = objS.trim();
    		        			if (funcS == null) funcS = "";
    		        			funcS = funcS.trim();
    		        			
    		        			if (objS.equals("112") || (objS+funcS).equals(cdS)) {    		        				
    		        				objfuncSelTable.setValueAt(new Boolean(true),tI,0);     		        				    		        			
    		        			}    		        			    		        			    		        		   
    		        		}
    		        		objfuncSelTable.repaint();
        				} catch (Exception getdesc) {
        					getdesc.printStackTrace();
        				}
        			}
        		}
        	} catch (Exception seldefaults) {
        		seldefaults.printStackTrace();
        	}
        }
        
        /**
         * After setup is built, the typed or chosen student year replaces schoolYearS, and the
         * school table is rebuilt for that year's sponsor records.
         */
        private void stuyearComboActionPerformed (ActionEvent evt) {
        	try {
        		if (firstSetBool) return;
        		schoolYearS = (String)stuyearCombo.getSelectedItem();
        		if (schoolYearS == null) schoolYearS = "";
        		schoolYearS = schoolYearS.trim();
        		createSchoolSelectionTable(setupDial.getContentPane());
         	} catch (Exception yraction) {
        		yraction.printStackTrace();
        	}
        }
       
        /**
         * Shows the student rows in midPanel and marks the student view active, so PRINT titles
         * the report for students.
         */
        private void studentsBActionPerformed (ActionEvent evt) {        	
          	try {
        		topInfoLabel.setText("Gaggle Data Integrator For School Year:  " + schoolYearS);
        	} catch (Exception setyearlbl) { }
        	
        	createScreensTable(studentRowsV,getContentPane(),stucolsizesV,stucoltipsV,studentTable,studentTblScroll);
        	stutblactiveBool = true;        	
        	teatblactiveBool = false;
        	stuschedtblactiveBool = false;        	
        }
        
        /**
         * Shows the teacher rows in midPanel and marks the teacher view active.
         */
        private void teacherBActionPerformed (ActionEvent evt) {
        	try {
        		topInfoLabel.setText("Gaggle Data Integrator For Contract Year:  " + contractyrS);
        	} catch (Exception setyearlbl) { }
        	
        	createScreensTable(teacherRowsV,getContentPane(),teacolsizesV,teacoltipsV,teacherTable,teacherTblScroll);
        	teatblactiveBool = true;
        	stutblactiveBool = false;
        	stuschedtblactiveBool = false;
        	
        }
        
        /**
         * seRedExport is shown first and can cancel the export through proceedB. An exception from
         * it is only printed, and the export then continues. A directory chooser follows, and
         * exportFiles runs only when a directory is approved.
         */
        private void exportBActionPerformed (ActionEvent evt) {
        	try {
        		seRedExport rb = new seRedExport(this);
        		if (!rb.proceedB) return;
        		rb = null;
        	} catch (Exception showexportredbox) {
        		System.out.println("in program 'stGaggleIntegrator.java, exception showexportredbox is:  " + showexportredbox.toString());
        		showexportredbox.printStackTrace();
        	}
        	
        	chooser.setDialogTitle("Export Files");
        	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        	if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
        		exportFiles();
        	}
        }
        
        /**
         * A press on the as-of field opens the date picker and writes the result back into the
         * field.
         */
        private void asofdatejTextFieldMousePressed (MouseEvent evt) {
        	showDate(asofdatejTextField,setupDial.getContentPane());
        }
        
        private void asofdatejTextFieldActionPerformed (ActionEvent evt) {
        }
         
                    
        /**
         * Shows the schedule rows in midPanel and marks the schedule view active.
         */
        private void studentsSchedBActionPerformed (ActionEvent evt) {
        	try {
        		topInfoLabel.setText("Gaggle Data Integrator For School Year:  " + schoolYearS);
        	} catch (Exception setyearlbl) { }
        	
        	createScreensTable(studentSchedRowsV,getContentPane(),stuschedcolsizesV,stuschedcoltipsV,studentSchedTable,studentSchedTblScroll);
        	stuschedtblactiveBool = true;
        	stutblactiveBool = false;
        	teatblactiveBool = false;        	
        }
        
        /**
         * Writes each non-empty result vector to its own tab-separated file in the chosen
         * directory. Each file has a header line from the template table's column names, then one
         * line per row, with every value trimmed and followed by a tab. A null or empty vector
         * skips its file, and when all three are missing nothing is written.
         */
        void exportFiles() {	
        	try {
        		boolean returnBool = false;
        		boolean teaerrBool = false;
        		boolean stuerrBool = false;
        		boolean stuschederrBool = false;
        		
        		if (teacherRowsV == null || teacherRowsV.size() < 1) {
        			teaerrBool = true;
        		}
        		if (studentRowsV == null || studentRowsV.size() < 1) {
        			stuerrBool = true;
        		}
        		if (studentSchedRowsV == null || studentSchedRowsV.size() < 1) {
        			stuschederrBool = true;
        		}
        		if (teaerrBool && stuerrBool && stuschederrBool) {
        		  new showDialog(getContentPane(),"No teacher or student records exists to export.\n",true);
        		  return;
        		}
        		// Only the first missing set gets a warning, checked in the order teacher,
        		// student, schedule. The other missing sets are still skipped, without a notice.
        		if (teaerrBool) {
        			new showDialog(getContentPane(),"Warning:  No teacher records exists to export.\n",true);
        		} else if (stuerrBool) {
        			new showDialog(getContentPane(),"Warning:  No student records exists to export.\n",true);
        		} else if (stuschederrBool) {
        			new showDialog(getContentPane(),"Warning:  No student schedule records exists to export.\n",true);
        		}
        		
        		
        		// The separator is added only when the path does not already end in one. A
        		// directory "out" gives "out" + separator + GAGGLE_TEACHERFILE.
        		String absfileName = chooser.getSelectedFile().getAbsolutePath();
        		if (absfileName == null) absfileName = "";
        		absfileName = absfileName.trim();
        		String separatorS = File.separator;
        		if (separatorS == null) separatorS = "";
        		separatorS = separatorS.trim();
        		
        		String teafileNameS = "";
        		String stufileNameS = "";
        		String stuschedfileNameS = "";
        		
        		if (absfileName.length() > 0) {
        			if (!absfileName.endsWith(separatorS)) {        			
        				teafileNameS = absfileName + separatorS + teafilenameS;
        				stufileNameS = absfileName + separatorS + stufilenameS;
        				stuschedfileNameS = absfileName + separatorS + stuschedfilenameS;
        			} else {
        				teafileNameS = absfileName + teafilenameS;
        				stufileNameS = absfileName + stufilenameS;
        				stuschedfileNameS = absfileName + stuschedfilenameS;
        			}
        		}
        		if (!teaerrBool) {
        			// FileWriter opens the file before createNewFile runs, so the isFile check
        			// sees the file just opened. A path that cannot be opened throws to the outer
        			// catch, and the files after it are not attempted.
        			FileWriter myFile = new FileWriter(teafileNameS);
        			File outPut = new File(teafileNameS);
        			outPut.createNewFile();			
        			if (!outPut.isFile()) {
        				JOptionPane.showMessageDialog(this,"TEACHER FILE EXPORT FAILED\nUnable to create the teacher export file:\n\n" + teafileNameS,"Alert",JOptionPane.INFORMATION_MESSAGE);
        			} else {
        				try {
        					PrintWriter pw = new PrintWriter(myFile);
        					String headS = "";
        					// The header line comes from the template model's column names, each
        					// followed by a tab.
        					for (int hI=0;hI<teacherTable.getModel().getColumnCount();hI++) {
        						headS = teacherTable.getModel().getColumnName(hI).toString();
        						if (headS == null) headS = "";
        						headS = headS.trim();
        						pw.print(headS);
        						pw.print("\t");
        					}
        					pw.print("\n");
        					String valS = "";
        					// Each value is written as its trimmed text followed by a tab, the
        					// last value included, and each row ends with a newline.
        					for (int tI=0;tI<teacherRowsV.size();tI++) {
        						Vector tV = (Vector)teacherRowsV.elementAt(tI);
        						for (int vI=0;vI<tV.size();vI++) {
        							valS = tV.elementAt(vI).toString();
        							if (valS == null) valS = "";
        							valS = valS.trim();
        							pw.print(valS);
        							pw.print("\t");
        						}
        						pw.print("\n");
        					}
        					pw.flush();
        					pw.close();
        					JOptionPane.showMessageDialog(this,teafileNameS + " Created Successfully","Teacher file successfully created",JOptionPane.INFORMATION_MESSAGE);        					        					        					
        				} catch (Exception printWREx) {
        					JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to the teacher file created.","Alert",JOptionPane.INFORMATION_MESSAGE);
        				}
        			}
        		}
        		
        		if (!stuerrBool) {
        			FileWriter myFile = new FileWriter(stufileNameS);
        			File outPut = new File(stufileNameS);
        			outPut.createNewFile();			
        			if (!outPut.isFile()) {
        				JOptionPane.showMessageDialog(this,"STUDENT FILE EXPORT FAILED\nUnable to create the student export file:\n\n" + stufileNameS,"Alert",JOptionPane.INFORMATION_MESSAGE);
        			} else {
        				try {
        					PrintWriter pw = new PrintWriter(myFile);
        					String headS = "";
        					for (int hI=0;hI<studentTable.getModel().getColumnCount();hI++) {
        						headS = studentTable.getModel().getColumnName(hI).toString();
        						if (headS == null) headS = "";
        						headS = headS.trim();
        						pw.print(headS);
        						pw.print("\t");
        					}
        					pw.print("\n");
        					String valS = "";
        					for (int tI=0;tI<studentRowsV.size();tI++) {
        						Vector tV = (Vector)studentRowsV.elementAt(tI);
        						for (int vI=0;vI<tV.size();vI++) {
        							valS = tV.elementAt(vI).toString();
        							if (valS == null) valS = "";
        							valS = valS.trim();
        							pw.print(valS);
        							pw.print("\t");
        						}
        						pw.print("\n");
        					}
        					pw.flush();
        					pw.close();
        					JOptionPane.showMessageDialog(this,stufileNameS + " Created Successfully","Student file successfully created",JOptionPane.INFORMATION_MESSAGE);        					        					        					
        				} catch (Exception printWREx) {
        					JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to the student file created.","Alert",JOptionPane.INFORMATION_MESSAGE);
        				}
        			}
        		}
        		
        		if (!stuschederrBool) {
        			FileWriter myFile = new FileWriter(stuschedfileNameS);
        			File outPut = new File(stuschedfileNameS);
        			outPut.createNewFile();			
        			if (!outPut.isFile()) {
        				JOptionPane.showMessageDialog(this,"STUDENT SCHEDULE FILE EXPORT FAILED\nUnable to create the student schedule export file:\n\n" + stuschedfileNameS,"Alert",JOptionPane.INFORMATION_MESSAGE);
        			} else {
        				try {
        					PrintWriter pw = new PrintWriter(myFile);
        					String headS = "";
        					for (int hI=0;hI<studentSchedTable.getModel().getColumnCount();hI++) {
        						headS = studentSchedTable.getModel().getColumnName(hI).toString();
        						if (headS == null) headS = "";
        						headS = headS.trim();
        						pw.print(headS);
        						pw.print("\t");
        					}
        					pw.print("\n");
        					String valS = "";
        					for (int tI=0;tI<studentSchedRowsV.size();tI++) {
        						Vector tV = (Vector)studentSchedRowsV.elementAt(tI);
        						for (int vI=0;vI<tV.size();vI++) {
        							valS = tV.elementAt(vI).toString();
        							if (valS == null) valS = "";
        							valS = valS.trim();
        							pw.print(valS);
        							pw.print("\t");
        						}
        						pw.print("\n");
        					}
        					pw.flush();
        					pw.close();
        					JOptionPane.showMessageDialog(this,stuschedfileNameS + " Created Successfully","Student schedule file successfully created",JOptionPane.INFORMATION_MESSAGE);        					        					        					
        				} catch (Exception printWREx) {
        					JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to the student schedule file created.","Alert",JOptionPane.INFORMATION_MESSAGE);
        				}
        			}
        		}
        		
        	} catch (Exception allEx) {
        		// An exception outside the per-file write blocks, such as an unopenable path, ends
        		// the export here with a general notice. Files already written stay on disk.
        		System.out.println("in 'exportFiles()', exception allEx is:  " + allEx);
        		System.out.println("unable to create the export file");
        		new showDialog(getContentPane(),"No export file was created",true);
        	}
        }
        
        /**
         * Returns the distinct spdistrict values of the sponsor table, limited to yearS when it is
         * non-empty and ordered by district when asked. Unless schoolNumberS is "700", only
         * origDistrictS is kept, so a local school sees at most its own district. On an error, the
         * districts read so far are returned.
         */
        Vector readSponsorDistrictNumbers (String yearS, boolean orderbydistBool) {
    	   Vector returnV = new Vector(1,1);
    	   try {        		
        	  if (yearS == null) yearS = "";
        	  yearS = yearS.trim();
        	  String selS = "select distinct spdistrict from sponsor";
        	  // The year is bound as a parameter, and its placeholder is added only when a year is
        	  // given, so the parameter count always matches.
        	  if (!yearS.equals("")) {
        		  selS += " where spyear=?";
        	  }
        	  if (orderbydistBool) {
        		  selS += " order by spdistrict";
        	  }
        	  
        	  PreparedStatement dPS = dlink.prepareStatement(selS,false);
        	  if (!yearS.equals("")) {
        		  dPS.setString(1,yearS);
        	  }
        	  ResultSet dRS = dPS.executeQuery();
        	  dPS = null;
        	  if (dRS != null) {
        		  if (dRS.first()) {
        			  String distS = "";
        			  do {
        				  distS = dRS.getString("spdistrict");
        				  if (distS == null) distS = "";
        				  distS = distS.trim();
        				  // For a school other than "700", every district except origDistrictS is
        				  // skipped. A continue in this do-while still reaches dRS.next().
        				  if (schoolNumberS.equals("700")) {
        					  // central office keeps every district
        				  } else {        					  
        				      if (!distS.equals(origDistrictS)) continue;
        				  }
        				  returnV.addElement(distS);
        			  } while (dRS.next());
        		  }
        	  }
        	  dRS = null;
      	   } catch (Exception readdistnums) {
      		   readdistnums.printStackTrace();
      		   System.out.println("exception readdistnums is:  " + readdistnums.toString());
      	   }
        	   
      	   if (returnV == null) returnV = new Vector(1,1);
      	   return returnV;
        }
        
       /**
        * Saves five stGaggleIntegrator preferences: the teacher source as HR or EMP, the server as
        * CO or LOCAL, the selected code keys, and the two grade bounds. Each save has its own try,
        * so one failure does not stop the rest.
        */
       void writeSetupToFile() {
    	try {
			String empsystemS = "HR";
            
			if (!usehrsystemBool) {
				empsystemS = "EMP";
			}
			
			String emplocationS = "CO";
			if (!locationcoBool) {
				emplocationS = "LOCAL";
			}
			
			try {
			  mp.setPreference("stGaggleIntegrator","empsystem",empsystemS);
			} catch (Exception setpref) {
				// The exception is printed only when mp is null. Other save failures are dropped.
				if (mp == null) setpref.printStackTrace();
			}
			try {
			  mp.setPreference("stGaggleIntegrator","emplocation",emplocationS);
			} catch (Exception setpref) {
				if (mp == null) setpref.printStackTrace();
			}
    		
			String ofcodeS = "";
			String selofcodesS = "";
			// The selected keys are joined with "]" in map iteration order. Keys "1234567" and
			// "7654321" give "1234567]7654321", which getSetupValuesFromFile splits on the same
			// character.
			if (selobjfuncsHM != null && !selobjfuncsHM.isEmpty()) {
				Set ofSet = selobjfuncsHM.keySet();
				Iterator ofIt = ofSet.iterator();
				do {
					ofcodeS = ofIt.next().toString();
					if (ofcodeS == null) ofcodeS = "";
					ofcodeS = ofcodeS.trim();
					if (ofcodeS.equals("")) continue;					
					if (!selofcodesS.equals("")) {
						selofcodesS += "]" + ofcodeS;
					} else {
						selofcodesS = ofcodeS;
					}
				} while (ofIt.hasNext());
			}
			try {
				mp.setPreference("stGaggleIntegrator","objfunccodes",selofcodesS);
			} catch (Exception setpref) {
				if (mp == null) setpref.printStackTrace();
			}
			try {
				mp.setPreference("stGaggleIntegrator","gdfrom",gdfromS);
			} catch (Exception setpref) {
				if (mp == null) setpref.printStackTrace();
			}
			try {
				mp.setPreference("stGaggleIntegrator","gdto",gdtoS);
			} catch (Exception setpref) {
				if (mp == null) setpref.printStackTrace();
			}
    	} catch (Exception writeEx) {
    		writeEx.printStackTrace();
    	}    	
       }
       
       /**
        * Loads the saved choices into fields before initComponents uses them. A missing empsystem
        * or emplocation value sets its flag false, so the EMPLOYEE and LOCAL buttons start
        * selected. A missing code list falls back to defobjfuncs, and missing grade bounds fall
        * back to "06" and "12".
        */
       void getSetupValuesFromFile() {
    	   usehrsystemBool = true;
    	   String empsystemS = "";
    	   try {
    		   empsystemS = mp.getPreference("stGaggleIntegrator","empsystem");
    	   } catch (Exception getpref) {
    		   if (mp == null) getpref.printStackTrace();
    	   }
    	   if (empsystemS == null) empsystemS = "";
    	   empsystemS = empsystemS.trim();
    	   // Any value other than "HR", including an empty or unreadable one, selects the employee
    	   // system.
    	   if (!empsystemS.equals("HR")) {
    		   usehrsystemBool = false;
    	   }
   	   	   
    	   locationcoBool = true;
    	   String emplocationS = "";
    	   try {
    		   emplocationS = mp.getPreference("stGaggleIntegrator","emplocation");
    	   } catch (Exception getpref) {
    		   if (mp == null) getpref.printStackTrace();
    	   }
    	   if (emplocationS == null) emplocationS = "";
    	   emplocationS = emplocationS.trim();
    	   // Any value other than "CO", including an empty or unreadable one, selects the local
    	   // server.
    	   if (!emplocationS.equals("CO")) {
    		   locationcoBool = false;
    	   }
    	   
      	   try {
      		   selobjfuncsHM = new HashMap();
      		   String objfuncslineS = "";
 	         // objfcdsinoptionsBool records whether the read itself succeeded, even when it
 	         // returned an empty list.
 	         try {
 		      objfuncslineS = mp.getPreference("stGaggleIntegrator","objfunccodes");
 		      objfcdsinoptionsBool = true;
 	         } catch (Exception getcds) {
 	        	if (mp == null) getcds.printStackTrace();
 	        	 objfcdsinoptionsBool = false;
 	         }	    
 	         if (objfuncslineS == null) objfuncslineS = "";
 	         objfuncslineS = objfuncslineS.trim();
 	         // With no saved list, each default key that has a non-empty description in objfuncsHM
 	         // is selected. A key absent from objfuncsHM throws on toString and is skipped with a
 	         // stack trace.
 	         if (objfuncslineS.equals("")) {
 	        	if (defobjfuncs != null && defobjfuncs.length > 0) {
 	        		String cdS = "";
 	        		for (int dI=0;dI<defobjfuncs.length;dI++) {
 	        			cdS = defobjfuncs[dI];
 	        			if (cdS == null) cdS = "";
 	        			cdS = cdS.trim();
 	        			
 	        			try {
 	        				String descS = objfuncsHM.get(cdS).toString();
 	        				if (descS == null) descS = "";
 	        				descS = descS.trim();
 	        				if (!descS.equals("")) {
 	        					selobjfuncsHM.put(cdS,descS);
 	        				}
 	        			} catch (Exception getdesc) {
 	        				getdesc.printStackTrace();
 	        			}
 	        		}
 	        	}
 	         } else {
 	        	 // Only tokens of exactly seven characters are looked up, and each is kept when
 	        	 // objfuncsHM has a non-empty description for it. "1234567]12" keeps at most the
 	        	 // first token.
 	        	 StringTokenizer stok = new StringTokenizer(objfuncslineS,"]");
 	        	 int numcdI = 0;
 	        	 numcdI = stok.countTokens();
 	        	 String cdS = "";
 	        	 for (int sI=0;sI<numcdI;sI++) {
 	        		 cdS = stok.nextToken();
 	        		 if (cdS == null) cdS = "";
 	        		 cdS = cdS.trim();
 	        		 if (cdS.length() == 7) {
 	        			 try {
 	        				String descS = objfuncsHM.get(cdS).toString();
 	        				if (descS == null) descS = "";
 	        				descS = descS.trim();
 	        				if (!descS.equals("")) {
 	        					selobjfuncsHM.put(cdS,descS);
 	        				}
 	        			} catch (Exception getdesc) {
 	        				getdesc.printStackTrace();
 	        			}
 	        		 }
 	        	 }
 	         }
      		   
      	   } catch (Exception getdefobjf) {
      		   getdefobjf.printStackTrace();
      	   }       
    			
    	   try {
 	         // Each grade bound falls back to its default when the stored value is null, empty or
 	         // unreadable.
 	         gdfromS = mp.getPreference("stGaggleIntegrator","gdfrom");
	      } catch (Exception getgdfrom) {
	    	  if (mp == null) getgdfrom.printStackTrace();
	      }	    
	      if (gdfromS == null) gdfromS = "";
	      gdfromS = gdfromS.trim();
	      if (gdfromS.equals("")) {
	    	  gdfromS = "06";
	      }
    	   
    	   try {
  	         gdtoS = mp.getPreference("stGaggleIntegrator","gdto");
 	      } catch (Exception getgdto) {
 	    	if (mp == null) getgdto.printStackTrace();
 	      }	    
 	      if (gdtoS == null) gdtoS = "";
 	      gdtoS = gdtoS.trim();
 	      if (gdtoS.equals("")) {
 	    	 gdtoS = "12";
 	      }
 	      
       }
      
       
       /**
        * Fills the three result vectors for schoolDistrictS and the schools selected for it, then
        * shows the teacher table. Teachers come first, and each kept teacher's staff id is
        * recorded with its user name and export id. Students come next, and their ids are recorded
        * per school. Schedules come last: only rows whose student was collected are kept, and
        * their owner and export ids come from the teacher maps. A failure stops the remaining
        * steps, and the vectors already assigned stay in place.
        */
       void getshowresults() {       
        	try {
        		// Staff id to teacher user name, and staff id to six-character export id. The
        		// teacher loop fills both maps and the schedule loop reads them.
        		HashMap teanamesHM = new HashMap();
        		HashMap teaidxrefHM = new HashMap();
        		
        		SimpleDateFormat dateform = new SimpleDateFormat ();
				dateform.applyPattern("MM/dd/yyyy");
				GregorianCalendar realDate = new GregorianCalendar();				
				// Today as MM/dd/yyyy. It is parsed below into currdateG, and its first two year
				// digits are reused for graduation years.
				String currdate = dateform.format(realDate.getTime());
				if (currdate == null) currdate = "";
				currdate = currdate.trim();				
				
				GregorianCalendar currdateG = null;
				GregorianCalendar begindateG = null;
                GregorianCalendar enddateG = null;
                GregorianCalendar edateG = null;
                GregorianCalendar ldateG = null;
				
				try {
					// The year comes from index 6, the month from characters 0-2 minus one because
					// GregorianCalendar months start at 0, and the day from characters 3-5. A
					// parse failure is printed and leaves currdateG null.
					currdateG = new GregorianCalendar(Integer.parseInt(currdate.trim().substring(6)),Integer.parseInt(currdate.trim().substring(0,2))-1,Integer.parseInt(currdate.trim().substring(3,5)));
				} catch (Exception dateerr) {
					dateerr.printStackTrace();
					currdateG = null;
				}				
        		
        		System.out.println("SELECTING TEACHERS..");
     	 	    DisplayMessage disp = new DisplayMessage("Selecting teachers, please wait...");
        		// The school list for the chosen district, as three-digit strings taken from the
        		// selection table by OK. If selschoolsHM has no entry for schoolDistrictS, this is
        		// null and the first contains call throws to the outer catch.
        		Vector schsV = (Vector)selschoolsHM.get(schoolDistrictS);
        		        		        				
        		// Teacher records come from the central-office connection unless LOCAL is
        		// selected.
        		Connection tmpConn = master.getCOConnection();
        		if (locationlocalRB.isSelected()) {
        			tmpConn = master.getConnection();
        		}        		
        		ResultSet pRS = null;
        		
        		// HR source: personal records filtered by district and contract year. The select
        		// rebuilds the begin and end dates from year-month-day text into MM/dd/yyyy so
        		// that the parse below can read them, and orders rows by ref and then newest begin
        		// date.
        		if (systemHrRB.isSelected()) {        			
        			miscReadPersonalInfoByObjFunctCode robj = new miscReadPersonalInfoByObjFunctCode();
        			pRS = robj.fetchPersonalInfoRecord(schoolDistrictS,"",tmpConn," personalinfo.recnum,substr(site,4) as sch,pelastname,pefirstname,pemiddlename,pessn,siteflag,pesid,substr(begindate,6,2) || '/' || substr(begindate,9,2) || '/' || substr(begindate,0,5) as begindate, substr(enddate,6,2) || '/' || substr(enddate,9,2) || '/' || substr(enddate,0,5) as enddate, obj,func,ref ","", " ref,begindate desc",true,"",contractyrS);        							
        			robj = null;    			
        		} else {
        		 // Employee source: every empsub row, with the same date rebuilding, ordered by
        		 // SSN and newest begin date. The first row met for a person is therefore the one
        		 // with the latest start.
        		 String selS = "select esschool as sch,eslname,esfname,esmidname,esssn,esstaffid,substr(esempstartdate1,6,2) || '/' || substr(esempstartdate1,9,2) || '/' || substr(esempstartdate1,0,5) as begindate, substr(esempenddate1,6,2) || '/' || substr(esempenddate1,9,2) || '/' || substr(esempenddate1,0,5) as enddate, eschar8 as objfunc from empsub order by esssn, begindate desc";
        		 pRS = dlink.executeQuery(selS,locationlocalRB.isSelected());
        		}
        		Vector teasV = new Vector(1,1);
        		Vector usedteasV = new Vector(1,1);
        		if (pRS != null) {
        			if (pRS.first()) {
        				String objS = "";
        				String funcS = "";
        				String objfuncS = "";
        				String schS = "";
        				String lnameS = "";
        				String fnameS = "";
        				String mnameS = "";
        				String ssnS = "";
        				String begindateS = "";
        				String enddateS = "";
        				String idS = "";
        				String exportsidS = "";
        				String statusS = "";
        				String usernameS = "";
        				String siteflagS = "";
        				// A continue in this do-while reaches pRS.next(), so a filtered record
        				// just moves the loop on to the next one.
        				do {
        					if (systemHrRB.isSelected()) {
        						objS = pRS.getString("obj");
        						funcS = pRS.getString("func");
        						schS = pRS.getString("sch");
        						
        						if (schS == null) schS = "";
        						schS = schS.trim();
        						if (funcS == null) funcS = "";
        						funcS = funcS.trim();
        						if (objS == null) objS = "";
        						objS = objS.trim();        						        						        						
        						
        						// A record is kept only when its object-plus-function key is
        						// selected and its school is in schsV.
        						if (selobjfuncsHM.containsKey(objS + funcS)) {        							
        						} else {
        							continue;
        						}
        						if (schsV.contains(schS)) {        							
        						} else {
        							continue;
        						}
        						siteflagS = pRS.getString("siteflag");
        						if (siteflagS == null) siteflagS = "";
        						siteflagS = siteflagS.trim();
        						
        						boolean includeBool = true;
        						// An object of "112" also requires siteflag "Y". Records with
        						// other objects ignore the flag.
        						if (objS.equals("112")) {
        							if (!siteflagS.equals("Y")) {
        								includeBool = false;
        							}
        						}
        						if (!includeBool) continue;
        						lnameS = pRS.getString("pelastname");
        						fnameS = pRS.getString("pefirstname");
        						mnameS = pRS.getString("pemiddlename");
        						ssnS = pRS.getString("pessn");
        						begindateS = pRS.getString("begindate");
        						enddateS = pRS.getString("enddate");        						
        						idS = pRS.getString("pesid");        						
        						
        						exportsidS = "";
        						statusS = "I";
        						
        						if (lnameS == null) lnameS = "";
        						lnameS = lnameS.trim();
        						if (fnameS == null) fnameS = "";
        						fnameS = fnameS.trim();
        						if (mnameS == null) mnameS = "";
        						mnameS = mnameS.trim();
        						if (ssnS == null) ssnS = "";
        						ssnS = ssnS.trim();
        						if (begindateS == null) begindateS = "";
        						begindateS = begindateS.trim();
        						if (enddateS == null) enddateS = "";
        						enddateS = enddateS.trim();
        						if (idS == null) idS = "";
        						idS = idS.trim();
        						
        						// The export id is the last six characters of the SSN, or the
        						// whole SSN when it is shorter. First name Ann, last name Lee and
        						// SSN 111223333 give export id 223333 and user name ALee3333.
        						exportsidS = ssnS;
        						if (ssnS.length() > 5) {
        							exportsidS = ssnS.substring(ssnS.length()-6);
        						}
        						// user name: first initial + last name + last 4 of ssn
        						usernameS = "";        						
        						if (fnameS.length() > 0) {
        							usernameS = fnameS.substring(0,1);
        						}
        						usernameS += lnameS;
        						if (ssnS.length() > 3) {
        							usernameS += ssnS.substring(ssnS.length()-4);
        						} else {
        							usernameS += ssnS;
        						}
        						
        						try {
        							// The MM/dd/yyyy text is parsed by position. An empty or short
        							// date throws and leaves that calendar null.
        							begindateG = new GregorianCalendar(Integer.parseInt(begindateS.substring(6)),Integer.parseInt(begindateS.substring(0,2))-1,Integer.parseInt(begindateS.substring(3,5)));
        						} catch (Exception userdateerr) {
        							userdateerr.printStackTrace();
        							begindateG = null;
        						}
       							try {
      							    enddateG = new GregorianCalendar(Integer.parseInt(enddateS.substring(6)),Integer.parseInt(enddateS.substring(0,2))-1,Integer.parseInt(enddateS.substring(3,5)));
       							} catch (Exception userdateerr) {
      							    userdateerr.printStackTrace();
      							  enddateG = null;
      						    }        						
        						try {
      					        	// HR status is A when today lies between begin and end, both
      					        	// inclusive. With a null record date, before, after and equals
      					        	// all return false, so the status stays I. A null currdateG
      					        	// throws into the catch and also leaves I.
      					        	if ((currdateG.after(begindateG) || currdateG.equals(begindateG)) && (currdateG.before(enddateG) || currdateG.equals(enddateG))) {
      							   	  statusS = "A";
      						   }
      					        } catch (Exception activeflagerr) {
                                	  activeflagerr.printStackTrace();
                                  }
        						
        					} else {
        						objfuncS = pRS.getString("objfunc");
        						schS = pRS.getString("sch");

        						if (schS == null) schS = "";
        						schS = schS.trim();        						        						        						
        						if (objfuncS == null) objfuncS = "";
        						objfuncS = objfuncS.trim();        						
        						
        						if (selobjfuncsHM.containsKey(objfuncS)) {        							
        						} else {
        							continue;
        						}
        						if (schsV.contains(schS)) {        							
        						} else {
        							continue;
        						}
        						
        						lnameS = pRS.getString("eslname");
        						fnameS = pRS.getString("esfname");
        						mnameS = pRS.getString("esmidname");
        						ssnS = pRS.getString("esssn");
        						begindateS = pRS.getString("begindate");
        						enddateS = pRS.getString("enddate");        						
        						idS = pRS.getString("esstaffid");        						
        						
        						exportsidS = "";
        						statusS = "I";
        						
        						if (lnameS == null) lnameS = "";
        						lnameS = lnameS.trim();
        						if (fnameS == null) fnameS = "";
        						fnameS = fnameS.trim();
        						if (mnameS == null) mnameS = "";
        						mnameS = mnameS.trim();
        						if (ssnS == null) ssnS = "";
        						ssnS = ssnS.trim();
        						if (begindateS == null) begindateS = "";
        						begindateS = begindateS.trim();
        						if (enddateS == null) enddateS = "";
        						enddateS = enddateS.trim();
        						if (exportsidS == null) exportsidS = "";
        						exportsidS = exportsidS.trim();
        						if (idS == null) idS = "";
        						idS = idS.trim();
        						
        						exportsidS = ssnS;
        						if (ssnS.length() > 5) {
        							exportsidS = ssnS.substring(ssnS.length()-6);
        						}
        						usernameS = "";        						
        						if (fnameS.length() > 0) {
        							usernameS = fnameS.substring(0,1);
        						}
        						usernameS += lnameS;
        						if (ssnS.length() > 3) {
        							usernameS += ssnS.substring(ssnS.length()-4);
        						} else {
        							usernameS += ssnS;
        						}
        						
        						// Employee dates are parsed only when present. An empty date stays
        						// null and the status test below treats it as open-ended.
        						begindateG = null;
        						if (!begindateS.equals("")) {
	        						try {
	        							begindateG = new GregorianCalendar(Integer.parseInt(begindateS.substring(6)),Integer.parseInt(begindateS.substring(0,2))-1,Integer.parseInt(begindateS.substring(3,5)));
	        						} catch (Exception userdateerr) {
	        							userdateerr.printStackTrace();	        						 
	        							begindateG = null;
	        						}
        						}
        						enddateG = null;
        						if (!enddateS.equals("")) {
       							try {
      							    enddateG = new GregorianCalendar(Integer.parseInt(enddateS.substring(6)),Integer.parseInt(enddateS.substring(0,2))-1,Integer.parseInt(enddateS.substring(3,5)));
       							} catch (Exception userdateerr) {
      							    userdateerr.printStackTrace();
      							  enddateG = null;
      						    }}        						
        						try {
      					        	// Employee status is A when the start is on or before today
      					        	// and the end is after today, with a null start or end
      					        	// counting as satisfied. An end equal to today gives I, unlike
      					        	// in the HR test.
      					        	if ((begindateG == null || (begindateG.before(currdateG) || begindateG.equals(currdateG))) && (enddateG == null || enddateG.after(currdateG))) {
      							   	  statusS = "A";
      						   }
      					        } catch (Exception activeflagerr) {
                                	  activeflagerr.printStackTrace();
                                  }
        					}
        					
        					// Keeps one row per district, school and export id. The first record
        					// seen wins and later ones for the same person at the same school are
        					// dropped, so the query ordering decides which record's dates set the
        					// status.
        					if (!usedteasV.contains(schoolDistrictS + schS + exportsidS)) {
        						usedteasV.addElement(schoolDistrictS + schS + exportsidS);
        						Vector cV = new Vector(1,1);
        						// SchoolCode is the district number followed by the school number.
        						cV.addElement(schoolDistrictS + schS);
        						cV.addElement(lnameS);
        						cV.addElement(fnameS);
        						cV.addElement(mnameS);
        						cV.addElement(exportsidS);
        						cV.addElement(usernameS);
        						cV.addElement(statusS);        						
        						teasV.addElement(cV);
        						cV = null;
        						
        						// Staff ids are recorded only for kept rows with a non-empty id.
        						// For a staff id kept at more than one school, the last kept row's
        						// values overwrite the earlier ones.
        						if (!idS.equals("")) {
        						  teanamesHM.put(idS,usernameS);        						
        						  teaidxrefHM.put(idS,exportsidS);
        						}
        					}
        				} while (pRS.next());        				
        			}
        		}
        		        		
        		// A clone is stored so that teasV and the field are separate vectors.
        		// createScreensTable then shows it, and the teacher view becomes active.
        		teacherRowsV = (Vector)teasV.clone();
        		
        		createScreensTable(teacherRowsV,getContentPane(),teacolsizesV,teacoltipsV,teacherTable,teacherTblScroll);
        		teatblactiveBool = true;
        		stuschedtblactiveBool = false;
        		stutblactiveBool = false;        		        		        	        		        	        	
        		
        		// The progress message is replaced by one for the student step.
        		try {
        			disp.setVisible(false);
        			disp = null;        		        		
        		    disp = new DisplayMessage("Selecting students, please wait...");
        		} catch (Exception closemes) { }
        		
        		miscReadStuRecord rstu = new miscReadStuRecord();
        		
        		// The as-of date is passed to the student fetch only when Active Only is on.
        		// Otherwise an empty string is passed.
        		String tactivedateS = "";
        		if (activeOnlyjRadioButton.isSelected()) {
        			tactivedateS = asofdateS;
        		}
        		// Fetches students of schoolYearS and schoolDistrictS on the local connection,
        		// with stedate and stldate as stored, ordered by student id and entry date.
        		pRS = rstu.fetchStudentRecord(schoolYearS,schoolDistrictS,"","","",master.getConnection()," stedate,stldate,stschool,stlname,stfname,stmidname,stgrade,stsidno,stssn, stschool,substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' || substr(stbirthdate,0,5) as stbirthdate ",tactivedateS," stsidno,stedate",true);
        		rstu = null;
        		
        		String schS = "";
        		String lnameS = "";
        		String fnameS = "";
        		String mnameS = "";
        		String sidS = "";
        		String ssnS = "";
        		String edateS = "";
        		String ldateS = "";
        		String gdS = "";
        		String statusS = "";
        		String usernameS = "";
        		String gradyrS = "";
        		int gdfromI = 0;
        		int gdtoI = 0;
        		int gdI = 0;
        		Vector stusV = new Vector(1,1);
        		HashMap sidnosHM = new HashMap();
        		
        		if (pRS != null) {
        			if (pRS.first()) {
        				// An empty grade bound is rewritten in the field as "-2" before both
        				// bounds are parsed. A non-numeric bound throws and ends the whole run.
        				if (gdfromS == null) gdfromS = "";
        				gdfromS = gdfromS.trim();
        				if (gdfromS.equals("")) gdfromS = "-2";
        				if (gdtoS == null) gdtoS = "";
        				gdtoS = gdtoS.trim();
        				if (gdtoS.equals("")) gdtoS = "-2";
        				
        				gdfromI = Integer.parseInt(gdfromS);
        				gdtoI = Integer.parseInt(gdtoS);
        				do {
        					schS = pRS.getString("stschool");
        					if (schS == null) schS = "";
        					schS = schS.trim();
        					// Students at schools that were not selected are skipped before any
        					// other field is read.
        					if (schsV.contains(schS)) {        						
        					} else {
        						continue;
        					}
        					gdS = pRS.getString("stgrade");
        					if (gdS == null) gdS = "";
        					gdS = gdS.trim();
        					// An empty grade becomes -10, which is below the lowest combo choice
        					// "-1", so such students fall outside any range picked from the
        					// combos. A non-numeric grade throws to the outer catch and ends the
        					// whole run.
        					if (gdS.equals("")) gdS = "-10";
        					gdI = Integer.parseInt(gdS);
        							
        					if (gdI >= gdfromI && gdI <= gdtoI) {        						
        					} else {
        						continue;
        					}
        					lnameS = pRS.getString("stlname");
        					fnameS = pRS.getString("stfname");
        					mnameS = pRS.getString("stmidname");
        					sidS = pRS.getString("stsidno");
        					ssnS = pRS.getString("stssn");        					
        					edateS = pRS.getString("stedate");
        					ldateS = pRS.getString("stldate");
        					statusS = "I";
        					usernameS = "";        						
        					gradyrS = "";
        					
        					if (schS == null) schS = "";
        					schS = schS.trim();
        					if (lnameS == null) lnameS = "";
        					lnameS = lnameS.trim();
        					if (fnameS == null) fnameS = "";
        					fnameS = fnameS.trim();
        					if (mnameS == null) mnameS = "";
        					mnameS = mnameS.trim();
        					if (sidS == null) sidS = "";
        					sidS = sidS.trim();        						
        					if (ssnS == null) ssnS = "";
        					ssnS = ssnS.trim();        							
        					if (edateS == null) edateS = "";
        					edateS = edateS.trim();
        					if (ldateS == null) ldateS = "";
        					ldateS = ldateS.trim();
        					
        					// The user name is the first initial, the last name and the last four
        					// SSN characters, or the whole SSN when it has four characters or
        					// fewer.
        					if (fnameS.length() > 0) {
        						usernameS = fnameS.substring(0,1);
        					}
        					usernameS += lnameS;
        					if (ssnS.length() > 3) {
        						usernameS += ssnS.substring(ssnS.length()-4);
        					} else {
        						usernameS += ssnS;
        					}
        					        					
        					// Without Active Only, status compares entry and leave dates with
        					// today: A when entry is on or before today and leave is after today,
        					// with missing or unparsable dates counting as satisfied. With Active
        					// Only, every returned student is marked A without looking at dates.
        					if (!activeOnlyjRadioButton.isSelected()) {
        						edateG = null;
        						ldateG = null;
        						try {
        							if (!edateS.equals("")) {
        								// Student dates are read as yyyy-MM-dd: year from
        								// characters 0-4, month from 5-7 minus one, and day from
        								// index 8.
        								edateG = new GregorianCalendar(Integer.parseInt(edateS.substring(0,4)),Integer.parseInt(edateS.substring(5,7))-1, Integer.parseInt(edateS.substring(8)));
        							}
        						} catch (Exception userdateerr) {
        							edateG = null;
        						}
        						try {
        							if (!ldateS.equals("")) {
        								ldateG = new GregorianCalendar(Integer.parseInt(ldateS.substring(0,4)),Integer.parseInt(ldateS.substring(5,7))-1, Integer.parseInt(ldateS.substring(8)));
        							}
        						} catch (Exception userdateerr) {
        							ldateG = null;
        						}
        						try {
        							if ((edateG == null || (edateG.before(currdateG) || edateG.equals(currdateG))) && (ldateG == null || ldateG.after(currdateG)) ) {        								               							               							
        								statusS = "A";        								        								
        							}
        						} catch (Exception activeflagerr) {
        							activeflagerr.printStackTrace();
        						}        						
        					} else {
      							statusS = "A";
        					}
        					
        					// graduation year derived from grade level and school year
        					try {
        						// The number 12 minus the grade is added to the digits of
        						// schoolYearS after index 2. The sum is padded to two digits and
        						// prefixed with the first two digits of today's year. School year
        						// 2020 and grade 10 give 20 + 2 = 22, so "2022" when today's year
        						// starts with 20. A failure leaves gradyrS empty.
        						int yrincI = 12 - Integer.parseInt(gdS);        						        							
        						String centS = schoolYearS.substring(2);
        						if (centS == null) centS = "";
        						centS = centS.trim();
        						int gdyrI = Integer.parseInt(centS) + yrincI;
        						String tgdS = String.valueOf(gdyrI);
        						if (tgdS.length() < 2) {
        							do {
        								tgdS = "0" + tgdS;
        							} while (tgdS.length() < 2);
        						}
        						gradyrS = currdate.substring(6,8) + tgdS;
        					} catch (Exception calcgradyr) {
        						calcgradyr.printStackTrace();
        					}
        					
        					// Row order: status, district plus school, last, first and middle
        					// name, graduation year, student id, user name, grade.
        					Vector cV = new Vector(1,1);
        					cV.addElement(statusS);
        					cV.addElement(schoolDistrictS + schS);
        					cV.addElement(lnameS);
        					cV.addElement(fnameS);
        					cV.addElement(mnameS);
        					cV.addElement(gradyrS);
        					cV.addElement(sidS);
        					cV.addElement(usernameS);
        					cV.addElement(gdS);        					
        					stusV.addElement(cV);
        					cV = null;
        					
        					// Student ids are grouped under a district-plus-school key without
        					// duplicates. The schedule loop accepts only students found here.
        					if (sidnosHM.containsKey(schoolDistrictS + schS)) {
        						Vector tV = (Vector)sidnosHM.get(schoolDistrictS + schS);
        						if (!tV.contains(sidS)) {
        							tV.addElement(sidS);
        							sidnosHM.put(schoolDistrictS + schS,(Vector)tV.clone());
        						}
        						tV = null;
        					} else {
        						Vector tV = new Vector(1,1);
        						tV.addElement(sidS);
        						sidnosHM.put(schoolDistrictS + schS,(Vector)tV.clone());
        						tV = null;
        					}
        					        					        					
        				} while (pRS.next());        				
        			}
        		}        		
        		studentRowsV = (Vector)stusV.clone();
        		
        		try {
        			disp.setVisible(false);
        			disp = null;
        		    disp = new DisplayMessage("Selecting student schedules, please wait...");
        		} catch (Exception closemes) { }
        		
        		boolean schedfileokBool = false;
        		// The schedule query is described by a map of settings: the columns to read, the
        		// schedprd table, the year and district as quoted lists, empty lists for the other
        		// filters, and ordering by school, student and course.
        		scSchedprdRecordUtility schedrecutil = new scSchedprdRecordUtility();
        		HashMap sHM = new HashMap();
        		sHM.put("elements","scschool,sctea,scgrdprd,sccor,scsec,scclsprd,sccorcode,scsidno,scstaffnum");
        		sHM.put("dbase","schedprd");
        		// The year and district are each wrapped in single quotes, so each list holds one
        		// quoted value.
        		sHM.put("yearlist","'" + schoolYearS + "'");
        		sHM.put("districtlist","'" + schoolDistrictS + "'");
        		sHM.put("schoollist","");
        		sHM.put("semesterlist","");
        		sHM.put("classperiodlist","");
        		sHM.put("coursenamelist","");
        		sHM.put("gradelist","");
        		sHM.put("sectionlist","");
        		sHM.put("sidnolist","");
        		sHM.put("orderby"," scschool,scsidno,sccor ");
        		sHM.put("showquery","true");
        		sHM.put("pulldistinct","false");
        		pRS = null;
        		try {
        			// A failure reading schedules is printed and leaves pRS null. The schedule
        			// vector is then empty, and the run still completes.
        			pRS = schedrecutil.readStudentSchedules(sHM, master.getConnection());
        		} catch (Exception readscheds) {
        			readscheds.printStackTrace();
        		}
        		rstu = null;
        				        		
        		Vector tV = null;
        		String semesterS = "";
        		String sectionS = "";
        		String classpdS = ""; 
        		String courseS = "";
        		String tidS = "";
        		String teanameS = "";        		        	
        		String owneridS = "";
        		String exportidS = "";
        		Vector schedsV = new Vector(1,1);
        		
        		if (pRS != null) {
        			if (pRS.first()) {        				
        				do {
        					schS = pRS.getString("scschool");
        					sidS = pRS.getString("scsidno");
        					if (schS == null) schS = "";
        					schS = schS.trim();
        					if (sidS == null) sidS = "";
        					sidS = sidS.trim();        					
        					if (schsV.contains(schS)) {        						
        					} else {
        						continue;
        					}
        					// A schedule row survives only when its school is selected and its
        					// student id was collected for that school in the student step, so the
        					// grade range and active filter carry over to schedules.
        					if (sidnosHM.containsKey(schoolDistrictS + schS)) {
        						tV = (Vector)sidnosHM.get(schoolDistrictS + schS);
        						if (!tV.contains(sidS)) continue;
        						tV = null;
        					} else {
        						continue;
        					}
        					teanameS = pRS.getString("sctea");
        					semesterS = pRS.getString("scgrdprd");
        					sectionS = pRS.getString("scsec");
        					classpdS = pRS.getString("scclsprd");
        					courseS = pRS.getString("sccor");        					
        					tidS = pRS.getString("scstaffnum");
        					        					        					        					        					        					
        					if (sectionS == null) sectionS = "";
        					sectionS = sectionS.trim();
        					// Rows without a section are dropped.
        					if (sectionS.equals("")) continue;
        					if (teanameS == null) teanameS = "";
        					teanameS = teanameS.trim();
        					if (semesterS == null) semesterS = "";
        					semesterS = semesterS.trim();
        					if (classpdS == null) classpdS = "";
        					classpdS = classpdS.trim();
        					if (courseS == null) courseS = "";
        					courseS = courseS.trim();
        					if (tidS == null) tidS = "";
        					tidS = tidS.trim();

        					exportidS = "";
        					owneridS = "";        					
        					// When a staff number is present, the owner id is that teacher's user
        					// name and the export id is that teacher's six-character id, both
        					// taken from the teacher step. A staff number not seen in the teacher
        					// step leaves both empty.
        					if (!tidS.equals("")) {
        						try {
        							if (teanamesHM.containsKey(tidS)) {
        								owneridS = teanamesHM.get(tidS).toString();
        								if (owneridS == null) owneridS = "";
        								owneridS = owneridS.trim();
        							}
        						} catch (Exception getuser) {
        							getuser.printStackTrace();
        						}
        						try {
        							if (teaidxrefHM.containsKey(tidS)) {
        								exportidS = teaidxrefHM.get(tidS).toString();
        								if (exportidS == null) exportidS = "";
        								exportidS = exportidS.trim();
        							}
        						} catch (Exception getid) {
        							getid.printStackTrace();
        						}        						        						        						        						
        					}
        					// A one-character class period is left-padded, so "3" becomes "03".
        					if (!classpdS.equals("")) {
        						if (classpdS.length() < 2) {
        							classpdS = "0" + classpdS;
        						}
        					}
        					
        					// Row order: district plus school, teacher name, semester, section,
        					// class period, course, student id, owner id, export id.
        					Vector cV = new Vector(1,1);
        					cV.addElement(schoolDistrictS + schS);
        					cV.addElement(teanameS);
        					cV.addElement(semesterS);
        					cV.addElement(sectionS);
        					cV.addElement(classpdS);
        					cV.addElement(courseS);
        					cV.addElement(sidS);
        					cV.addElement(owneridS);
        					cV.addElement(exportidS);        					
        					schedsV.addElement((Vector)cV.clone());
        					cV = null;        					
        				} while (pRS.next());        				
        			}
        		}
        		// The schedule vector is cloned into the field. The display stays on the teacher
        		// table shown earlier.
        		studentSchedRowsV = (Vector)schedsV.clone();        		                		
        		
        		try {
        			disp.setVisible(false);
        			disp = null;        		        		
        		} catch (Exception closemes) { }
        		
        	} catch (Exception getshowresults) {
        		getshowresults.printStackTrace();
        		new showDialog(setupDial.getContentPane(),"Problem fetching/displaying the results.\n\nERROR:\n\n" + getshowresults.toString(),true);
        	}
       }
       
       /**
        * Turns the field text into a slashed date, opens GetADate with it, and writes the chosen
        * date back after FormatDate and MiscFunctions.makeDate reshape it. Any failure is printed
        * and, when a container is given, reported in a dialog.
        */
       void showDate(JTextField datetxt, Container inpane) {
   		String curDateStr = datetxt.getText();
   		String newDateStr;
   		try {
   			// Six characters are read as MMddyy, and eight characters without a slash as MMddyyyy.
   			// For example, "01022020" becomes "01/02/2020" before the picker opens.
   			if (curDateStr.length() == 6) {
   				String month = curDateStr.substring(0,2);
   				String day = curDateStr.substring(2,4);
   				String year = curDateStr.substring(4,6);
  				curDateStr = month + "/" + day + "/" + year;
   			}
   			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
   				String month = curDateStr.substring(0,2);
   				String day = curDateStr.substring(2,4);
   				String year = curDateStr.substring(4,8);
  				curDateStr = month + "/" + day + "/" + year;
   			}  			
   			if (curDateStr != null) {
   				curDateStr = curDateStr.trim();
   			}
   			GetADate newDate = new GetADate(curDateStr);
   			newDateStr = newDate.UsersInputDate;
   			if (newDateStr == null) newDateStr = "";
   			FormatDate fd = new FormatDate(newDateStr);
   			String formDateStr = fd.returnFormattedDate;
   			String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
   			datetxt.setText(finDateStr);
   		} catch (Exception showgetasofdateerr) {
   			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
   			if (inpane != null) {
   				try {
   					new showDialog(inpane,"Unable to show the date dialog",true);
   				} catch (Exception showasofdateerrdia) { }
   			}
   		}
   	}                        
    /**
     * Drops every widget, helper, map and vector reference and restores the flag and screen-size
     * defaults. It is the last step before the frame is disposed, and any handler run after it
     * would find null fields.
     */
    void closeall() {
    	try {
activeOnlyjRadioButton = null;
asofdatejTextField = null;
botPanel = null;
deselallObjfuncButton = null;
districtCombo = null;
districtLabel = null;
empSystemLabel = null;
emplocationButtonGroup = null;
empsystemButtonGroup = null;
exportB = null;
gdFromCombo = null;
gdToCombo = null;
gdfromLabel = null;
gdtoLabel = null;
helpB = null;
jLabel2 = null;
locationcoRB = null;
locationlocalRB = null;
mainPanel = null;
midPanel = null;
midRightPanel = null;
objfuncButtonsPanel = null;
objfuncSelPanel = null;
objfuncSelScrollPane = null;
objfuncSelTable = null;
printB = null;
quitB = null;
schSelPanel = null;
schSelScrollPane = null;
schSelTable = null;
selDefaults = null;
selallObjfuncButton = null;
selallTeaCodes = null;
setupB = null;
setupBottomPanel = null;
setupButtonPanel = null;
setupDial = null;
setupMainPanel = null;
setupMiddlePanel = null;
setupTopPanel = null;
setupcancelButton = null;
setupokButton = null;
stuCriteriaPanel = null;
studentTable = null;
studentTblScroll = null;
studentsB = null;
studentSchedTable = null;
stuyearCombo = null;
stuyearLabel = null;
systemEmpRB = null;
systemHrRB = null;
teacherB = null;
teacherTable = null;
teacherTblScroll = null;
termsB = null;
topInfoLabel = null;
topPanel = null;
yearCombo = null;
yearDistPanel = null;
yearLabel = null;

master = null;
dlink = null;
mp = null;
mainTable = null;
schoolYearS = null;
schoolDistrictS = null;
schoolNumberS = null;
contractyrS = null;
origDistrictS = null;
PermitS = null;
lognameS = null;
saveYrS = null;
gdfromS = null;
gdtoS = null;
teafilenameS = null;
stuschedfilenameS = null;
stufilenameS = null;
asofdateS = null;

mainTblSorter = null;
schselTblSorter = null;
objfselTblSorter = null;
scu = null;

mainTblSelCBox = null;
schselTblSelCBox = null;
objfselTblSelCBox = null;

// Flags and screen size return to their initial values, while the references above are cleared.
firstSetBool = true;
usehrsystemBool = true;
locationcoBool = true;
objfcdsinoptionsBool = false;
teatblactiveBool = true;
stuschedtblactiveBool = false;
stutblactiveBool = false;
defobjfuncs = null;
screenHeight = 600;
screenWidth = 800;
districtsV = null;
yearsV = null;
stuyearsV = null;
teacolsizesV = null;
stucolsizesV = null;
teacoltipsV = null;
stucoltipsV = null;
teacherRowsV = null;
stuschedcolsizesV = null;
stuschedcoltipsV = null;
studentRowsV = null;
objfuncsHM = null;
selschoolsHM = null;
selobjfuncsHM = null;
chooser = null;

panelbg = null;
yellowColor = null;
greenColor = null;
ltBlueC = null;

    	} catch (Exception closeall) {
    		closeall.printStackTrace();
    	}
    }
    
    /**
     * Version text appended to the frame and dialog titles and to printed reports.
     */
    String getVersion() {
    	return "v10.20.11.1 MLM ";
    }
    
    /**
     * Widgets created in initComponents. objfuncSelTable, schSelTable and their scroll panes are
     * replaced by new objects on each rebuild. teacherTable, studentTable and studentSchedTable
     * keep their template models for headers.
     */
    private JRadioButton activeOnlyjRadioButton;
    private JTextField asofdatejTextField;
    private JPanel botPanel;
    private JButton deselallObjfuncButton;
    private JComboBox districtCombo;
    private JLabel districtLabel;
    private JLabel empSystemLabel;
    private ButtonGroup emplocationButtonGroup;
    private ButtonGroup empsystemButtonGroup;
    private JButton exportB;
    private JComboBox gdFromCombo;
    private JComboBox gdToCombo;
    private JLabel gdfromLabel;
    private JLabel gdtoLabel;
    private JButton helpB;
    private JLabel jLabel2;
    private JRadioButton locationcoRB;
    private JRadioButton locationlocalRB;
    private JPanel mainPanel;
    private JPanel midPanel;
    private JPanel midRightPanel;
    private JPanel objfuncButtonsPanel;
    private JPanel objfuncSelPanel;
    private JScrollPane objfuncSelScrollPane;
    private JTable objfuncSelTable;
    private JButton printB;
    private JButton quitB;
    private JPanel schSelPanel;
    private JScrollPane schSelScrollPane;
    private JTable schSelTable;
    private JButton selDefaults;
    private JButton selallObjfuncButton;
    private JButton selallTeaCodes;
    private JButton setupB;
    private JPanel setupBottomPanel;
    private JPanel setupButtonPanel;
    /**
     * Modal setup dialog. OK and CANCEL hide it without disposing it, so its widgets keep their
     * values for the next SETUP, and quit disposes it.
     */
    private JDialog setupDial;
    private JPanel setupMainPanel;
    private JPanel setupMiddlePanel;
    private JPanel setupTopPanel;
    private JButton setupcancelButton;
    private JButton setupokButton;
    private JPanel stuCriteriaPanel;
    private JTable studentSchedTable;
    private JScrollPane studentSchedTblScroll;
    private JTable studentTable;
    private JScrollPane studentTblScroll;
    private JButton studentsB;
    private JButton studentsSchedB;
    private JComboBox stuyearCombo;
    private JLabel stuyearLabel;
    private JRadioButton systemEmpRB;
    private JRadioButton systemHrRB;
    private JButton teacherB;
    private JTable teacherTable;
    private JScrollPane teacherTblScroll;
    private JButton termsB;
    private JLabel topInfoLabel;
    private JPanel topPanel;
    private JComboBox yearCombo;
    private JPanel yearDistPanel;
    private JLabel yearLabel;
    
}
