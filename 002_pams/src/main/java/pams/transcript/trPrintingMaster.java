/*
 * Lets a user pick a set of students and produce their transcripts, either as a JasperReports
 * preview or through a transcript workstation's own printing. The stand-alone constructor runs a
 * security check, shows district, school, year and type combos, and restores and saves the choices
 * through a setup file. The workstation constructors take those values as arguments, use a compact
 * layout and never read the setup file. PRINT builds the student id list with get_sidList, or the
 * selection dialog supplies it, and print then chooses a report from tranType. The district,
 * school, year and grade fields are shared state: saveSetup or resetNameCombos refresh them from
 * the combos before the print path reads them.
 */
package pams.transcript;

import PamsCoreLib.locale.Passport;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSCheckBox;
import pams.misc.manualReader;
import pams.misc.miscComboBox;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.SteppedComboBox;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * Acts as the listener for its own buttons and combos; the mouse and property-change callbacks are
 * empty.
 */
public class trPrintingMaster extends JFrame implements ActionListener,
												MouseListener,
												PropertyChangeListener{
	private Master master;
	
	private static final String VERSION = "08.08.2014 BES";
	
	/**
	 * Only the widest workstation constructor sets gpaType and noFinal.
	 */
	private String gpaType;
	private boolean noFinal = false;
	/**
	 * Permit and hasKP come from the security check in the stand-alone constructor, while the
	 * workstation constructors set RW and false; hasKP is passed to scUtility.getAllSchools when
	 * the school list is built.
	 */
	private String	Permit ;
	private secadd thisAdd;
	private boolean hasKP;
	/**
	 * Current selection values: district and school hold only the leading code token of the combo
	 * text, gradeFrom and gradeTo bound the student queries, and tranType chooses the report in
	 * print.
	 */
	private String	district, school, year, schoolName, districtName, gradeFrom,
			gradeTo, nameFrom, nameTo, order, tranType, club, sport;
	private boolean includeLeaveCode;
	/**
	 * GDFROM and GDTO hold the grade bounds given to the workstation constructors; only
	 * load_counselors reads them, while the print query uses gradeFrom and gradeTo.
	 */
	private String  GDFROM;
	private scSetupFileReader setupFileReader;
	
	private String  GDTO;
	/**
	 * Report options that the workstation constructors overwrite; print reads showSignature and
	 * showAttemptedGpa as Jasper parameters and hiddenWorkstation copies showRank.
	 */
	public  boolean showRank = true;
	public	boolean	showCur = true;
	public	boolean	showAsterisk = false;
	public	boolean showSignature = true;
	public	boolean showAttemptedGpa = false;
	public boolean	useSisSchool = false;
	public boolean	courseFromSchool = false;
	
	private miscComboBox districtComboBox, schoolComboBox, yearComboBox,
			gradeFromComboBox, gradeToComboBox, nameFromComboBox,
			nameToComboBox, orderComboBox, tranComboBox;

	private JComboBox jComboClubs;
	private JComboBox jComboSports;
	private SteppedComboBox jComboCounselor;
	
	/**
	 * Starts checked, then initSetupFile sets it from the saved leavecode value; when checked,
	 * get_sidList keeps students whose stldate is set.
	 */
	private PAMSCheckBox	includeLeaveCheckBox = new PAMSCheckBox("Include Students With Leave Codes",
			"Select to include all students in database, even ones with a leave code.",
			true, scUtility.yellowColor, scUtility.panelbg, scUtility.yellowColor);
	
	/**
	 * Student ids handed to the print path in query order; after a dialog print this is the same
	 * object as selectionVector.
	 */
	Vector sidnoVector = new Vector();
	Vector lnameVector = new Vector(); //used for updating Name combos
	String sidno;
	String grade; 
	stButton printButton = new stButton("PRINT",
					"Press to print transcripts.");

	stButton cancelButton = new stButton("CLOSE",
					"Press to cancel printing.");

	JButton selectButton = new stButton("SELECT STUDENTS TO PRINT",
					"Allows user to pick specific students to print");

	/**
	 * Guard for resetNameCombos: cleared while the name combos are rebuilt and set again by
	 * actionPerformed once the rebuild returns.
	 */
	private boolean isTrueEvent = true;

	/**
	 * True while printing from the selection dialog, which tells printButtonAction to keep the
	 * dialog's ids instead of running get_sidList.
	 */
	private boolean isSelectPrint = false;

	/**
	 * True only in stand-alone use; it selects the 20-row layout, makes CLOSE ask before exiting
	 * and lets saveSetup write the setup file.
	 */
	private boolean showWarnings = true;

	private int index = 0;

	private String[] schedTypeAry;

	private String schedType = "6";

	private Vector selectionVector = new Vector();

	private JTable selectionTable;
	
	boolean printAttend, printDisc, printAttendDetail, printDiscDetail;
	
	/**
	 * Set true before each PRINT and false on CLOSE; cancelButtonAction also clears the owner
	 * workstation's flag of the same name.
	 */
	private boolean continuePrinting = true;

	private static int	lMargin = 40;
	private static int	tMargin = 40;
	private static int	rMargin = 70;
	private static int	bMargin = 70;
	private static int	PAPER_WIDTH = 620;	
	private static int	fontsize1 = 10;
	private static int  STU_PER_PAGE = 10;
	private static int	lineSpacing = 5;
	private static int[] widths = {5,25,6,8,20,6};
	private static int RIGHT_COLUMN = 275;

	private static final String PD_STRING 			= scUtility.truncate("PD", widths[0]);
	private static final String COURSE_STRING		= scUtility.truncate("COURSE", widths[1]);
	private static final String ROOM_STRING			= scUtility.truncate("ROOM", widths[2]);
	private static final String SECTION_STRING		= scUtility.truncate("SECTION", widths[3]);
	private static final String TEA_STRING			= scUtility.truncate("TEA", widths[4]);
	private static final String DOW_STRING			= scUtility.truncate("DOW", widths[5]);

	JDialog dlg;
	
	Passport passport;
	private DataLink dlink;
	
	/**
	 * Membership lookups that get_sidList builds only when a club or sport is chosen, then asks
	 * once per student id.
	 */
	isInCodeStore inClubs = null;
	isInCodeStore inSports = null;
	
	/**
	 * Stand-alone constructor: only this path runs the security check, reads the setup file and
	 * shows the window itself.
	 */
	public trPrintingMaster(Master master){
		try{
			this.master	= master;
			this.dlink = new DataLink( this.master );
			this.passport = master.getPassport();
			setTitle("Transcript Printing                          v" + VERSION);
			/////////////////////security check////////////////////
			Object[] info = new Object[7];
			// checkSecurity fills info with district, school, year, the secadd object, the
			// permission string and the hasKP flag in that order; on refusal the window is
			// disposed, and the return also skips the window listener added after this block.
			boolean con = scUtility.checkSecurity(master,"Transcripts","Transcript Print Master",true,info);
			if (!con){ dispose(); return; }
			district = info[0].toString();
			school = info[1].toString();
			year = info[2].toString();
			thisAdd = (secadd)info[3];
			Permit = info[4].toString(); 
			hasKP = ((Boolean)info[5]).booleanValue();
			//////////end security check//////////////////////////////
			schedTypeAry = scUtility.createSchedTypes(district,school,year);
			// tranComboBox is still null here because initCombos runs inside initDisplay, so the
			// catch sets COLLEGE; initSetupFile then replaces tranType with the saved value.
			try{
				tranType = (tranComboBox.getSelectedItem().toString());
			}catch(NullPointerException e){ tranType ="COLLEGE"; }
			// initDisplay has to run before initSetupFile, which selects items in the combos that
			// initDisplay creates.
			initDisplay();
			initSetupFile();
			show();
		}catch(Exception e){
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+ e);
			PrintWriter p = new PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.info(sw.getBuffer().toString());
		}
		// Closing through the title bar saves the selections after disposing, since the combos can
		// still be read; the CLOSE button disposes without saving.
		addWindowListener(new WindowAdapter() { //window dispose handler
			public void windowClosing(WindowEvent e) {
				dispose();
				saveSetup();
			}
		});		
	}
	
	boolean comingFromWorkstation = false;
	trTranscriptWorkstation tr = null;
	/**
	 * Delegates to the next constructor with showRank set to true.
	 */
	public trPrintingMaster(trTranscriptWorkstation owner, Master master, String district, String school, String year, String gdFrom, String gdTo, String tranType){
		this(owner,master,district,school,year,gdFrom,gdTo,tranType,true);	
		this.dlink = new DataLink( master );
		this.passport = master.getPassport();
	}
	
	/**
	 * Workstation mode: values come from the caller, Permit is RW and showWarnings is false so the
	 * compact layout is used; the setup file is not read and the window is not shown here, so the
	 * caller must show it, for example with show(width, height).
	 */
	public trPrintingMaster(trTranscriptWorkstation owner, Master master, String district, String school, String year, String gdFrom, String gdTo, String tranType, boolean showRank){
		try{
			this.master	= master;
			this.dlink = new DataLink( this.master );
			this.passport = master.getPassport();
			comingFromWorkstation = true;
			tr = owner;
			this.showRank = showRank;
			setTitle("Transcript Printing                          v" + VERSION);
			this.district = district;
			this.school = school;
			this.year = year;
			this.Permit = "RW"; //give them access to everything
			this.hasKP = false;
			showWarnings = false;
			this.tranType = tranType;
			// schedTypeAry depends on district, school and year, so those are assigned first.
			this.schedTypeAry = scUtility.createSchedTypes(this.district, this.school, this.year);
			// GDFROM and GDTO must be set before initDisplay, because it calls load_counselors,
			// which queries with them.
			this.GDFROM = gdFrom;
			this.GDTO = gdTo;
			initDisplay();
			//setup combos
			this.districtComboBox.setSelectedItem(this.district);
			this.schoolComboBox.setSelectedItem(this.school);
			this.yearComboBox.setSelectedItem(this.year);
			if (comingFromWorkstation){
				this.gradeFromComboBox.setSelectedItem(gdFrom);
				this.gradeToComboBox.setSelectedItem(gdTo);
			}
		}catch(Exception e){
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+ e);
			PrintWriter p = new PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.info(sw.getBuffer().toString());
		}
		addWindowListener(new WindowAdapter() { //window dispose handler
			public void windowClosing(WindowEvent e) {
				dispose();
				saveSetup();
			}
		});		
	}
	/**
	 * Constructor used from a transcript workstation.
	 * @param owner the trTranscriptWorkstation opening this window
	 * @param master
	 * @param district
	 * @param school
	 * @param year
	 * @param gdFrom
	 * @param gdTo
	 * @param tranType
	 * @param showRank
	 * @param showAsterisk
	 * @param courseFromSchool
	 */
	public trPrintingMaster(trTranscriptWorkstation owner, Master master, String district, String school, String year, String gdFrom, String gdTo, String tranType, boolean showRank, boolean showAsterisk, boolean courseFromSchool){
		try{
			this.master	= master;
			this.dlink = new DataLink( this.master );
			this.passport = master.getPassport();
			// Same setup as the previous workstation constructor, with showAsterisk and
			// courseFromSchool taken from the caller as well.
			comingFromWorkstation = true;
			tr = owner;
			this.showRank = showRank;
			this.showAsterisk = showAsterisk;
			this.courseFromSchool = courseFromSchool;
			setTitle("Transcript Printing                          v" + VERSION);
			this.district = district;
			this.school = school;
			this.year = year;
			this.Permit = "RW"; //give them access to everything
			this.hasKP = false;
			showWarnings = false;
			this.tranType = tranType;
			this.schedTypeAry = scUtility.createSchedTypes(this.district, this.school, this.year);
			this.GDFROM = gdFrom;
			this.GDTO = gdTo;
			initDisplay();
			//setup combos
			this.districtComboBox.setSelectedItem(this.district);
			this.schoolComboBox.setSelectedItem(this.school);
			this.yearComboBox.setSelectedItem(this.year);
			if (comingFromWorkstation){
				this.gradeFromComboBox.setSelectedItem(gdFrom);
				this.gradeToComboBox.setSelectedItem(gdTo);
			}
		}catch(Exception e){
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+ e);
			PrintWriter p = new PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.info(sw.getBuffer().toString());
		}
		addWindowListener(new WindowAdapter() { //window dispose handler
			public void windowClosing(WindowEvent e) {
				dispose();
				saveSetup();
			}
		});		
	}
	
	/**
	 * Constructor used from a transcript workstation.
	 * @param owner the trTranscriptWorkstation opening this window
	 * @param master
	 * @param district
	 * @param school
	 * @param year
	 * @param gdFrom
	 * @param gdTo
	 * @param tranType
	 * @param showRank
	 * @param showAsterisk
	 * @param courseFromSchool
	 * @param showCurYear
	 * @param gpatype
	 * @param noFinalBoolean
	 * @param showSignature
	 * @param showAttemptedGpa
	 * @param useSisSchool
	 */
	public trPrintingMaster(	trTranscriptWorkstation owner,
							Master master,
							String district,
							String school,
							String year,
							String gdFrom,
							String gdTo,
							String tranType,
							boolean showRank,
							boolean showAsterisk,
							boolean courseFromSchool,
							boolean showCurYear,
							String gpatype,
							boolean	noFinalBoolean,
							boolean	showSignature,
							boolean	showAttemptedGpa,
							boolean useSisSchool){
		try{
			this.master	= master;
			this.dlink = new DataLink( this.master );
			this.passport = master.getPassport();
			// Only this constructor sets showCur, showSignature, showAttemptedGpa, useSisSchool,
			// gpaType and noFinal; the other constructors leave the field defaults.
			comingFromWorkstation = true;
			tr = owner;
			this.showRank = showRank;
			this.showCur = showCurYear;
			this.showAsterisk = showAsterisk;
			this.showSignature = showSignature;
			this.showAttemptedGpa = showAttemptedGpa;
			this.useSisSchool = useSisSchool;
			this.courseFromSchool = courseFromSchool;
			this.gpaType = gpatype;
			noFinal = noFinalBoolean;
			setTitle("Transcript Printing                          v" + VERSION);
			this.district = district;
			this.school = school;
			this.year = year;
			this.Permit = "RW"; //give them access to everything
			this.hasKP = false;
			showWarnings = false;
			this.tranType = tranType;
			this.schedTypeAry = scUtility.createSchedTypes(this.district, this.school, this.year);
			this.GDFROM = gdFrom;
			this.GDTO = gdTo;
			initDisplay();
			//setup combos
			this.districtComboBox.setSelectedItem(this.district);
			this.schoolComboBox.setSelectedItem(this.school);
			this.yearComboBox.setSelectedItem(this.year);
			if (comingFromWorkstation){
				this.gradeFromComboBox.setSelectedItem(gdFrom);
				this.gradeToComboBox.setSelectedItem(gdTo);
			}
		}catch(Exception e){
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:"+ e);
			PrintWriter p = new PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.info(sw.getBuffer().toString());
		}
		addWindowListener(new WindowAdapter() { //window dispose handler
			public void windowClosing(WindowEvent e) {
				dispose();
				saveSetup();
			}
		});		
	}
	
	public  void dispose(){
		super.dispose();
	}
	
	/**
	 * Sizes and shows the window in one call, for callers of the workstation constructors, which
	 * do not show it themselves.
	 */
	public void show(int width, int height){
		this.setSize(width, height);
		super.show();
	}
	
	/**
	 * Lays out a 4-column GraphPaperLayout grid where each Rectangle gives column, row, width and
	 * height in cells: 20 rows with the buttons on row 19 in stand-alone mode, 8 rows with the
	 * buttons on row 7 from a workstation.
	 */
	private void initDisplay(){
		Container c = getContentPane();
		c.setBackground(scUtility.panelbg);
		int rows = 20;
		if (!showWarnings) rows = 8;
		c.setLayout(new GraphPaperLayout(new Dimension(4,rows)));
		// initCombos has to run before the combos are placed below.
		this.initCombos();
		
		int row = 10;
		if (!showWarnings){
			row = 7;
			setSize(400, 200);
			setLocation(400, 370);
		}else{
			row = 19;
			setSize(400, 500);
			setLocation(400, 0);
		}
		c.add(printButton, new Rectangle(0, row, 2, 1));
		c.add(cancelButton, new Rectangle(2, row, 2, 1));
		printButton.addActionListener(this);
		cancelButton.addActionListener(this);
		selectButton.addActionListener( this );
		
		JLabel lblClubs= new JLabel("School Clubs"); 
		JLabel lblSports= new JLabel("School Sports"); 
		jComboClubs = new JComboBox();
		jComboClubs.setBackground(new Color(250,251,206));
		// The club and sport lists come from manualReader under the keys clubs and sports;
		// printButtonAction reads the selected text and get_sidList uses only its first three
		// characters.
		manualReader boxLoader = new manualReader();
		Vector clubV = boxLoader.getVector("clubs");
		for (int i=0;i<clubV.size();i++){
			jComboClubs.addItem(clubV.elementAt(i).toString());
		}

		jComboSports = new JComboBox();
		jComboSports.setBackground(new Color(250,251,206));
		Vector sportV = boxLoader.getVector("sports");
		for (int i=0;i<sportV.size();i++){
			jComboSports.addItem(sportV.elementAt(i).toString());
		}
		
		JLabel lblCounselor= new JLabel("Counselor");
	    jComboCounselor = new SteppedComboBox();
		jComboCounselor.setPopupWidth(240);
		jComboCounselor.setBackground(new Color(250,251,206));
		// load_counselors needs year, district, school, GDFROM and GDTO already set, which is why
		// initDisplay runs after the constructors assign them.
		load_counselors();
	    
		// Stand-alone mode shows the district, school, year and type combos; the compact
		// workstation layout shows the club, sport and counselor combos instead.
		if (showWarnings){
			c.add(districtComboBox, new Rectangle(0, 0, 4, 1));
			c.add(schoolComboBox, new Rectangle(0, 1, 4, 1));
			c.add(yearComboBox, new Rectangle(0, 2, 4, 1));
			c.add(gradeFromComboBox, new Rectangle(0, 4, 2, 1));
			c.add(gradeToComboBox, new Rectangle(2, 4, 2, 1));
			c.add(tranComboBox, new Rectangle(0, 3, 4, 1));
			c.add(nameFromComboBox, new Rectangle(0, 5, 2, 1));
			c.add(nameToComboBox, new Rectangle(2, 5, 2, 1));
			c.add(orderComboBox, new Rectangle(0, 7, 2, 1));
			c.add(selectButton, new Rectangle(0, 9, 2, 1));
			c.add(includeLeaveCheckBox, new Rectangle(0, 8, 4, 1));
		}else{
			c.add(nameFromComboBox, new Rectangle(0, 1, 2, 1));
			c.add(nameToComboBox, new Rectangle(2, 1, 2, 1));
			c.add(gradeFromComboBox, new Rectangle(0, 2, 2, 1));
			c.add(gradeToComboBox, new Rectangle(2, 2, 2, 1));
			c.add(lblClubs, new Rectangle(0, 3, 1, 1));c.add(jComboClubs, new Rectangle(1, 3, 1, 1));
			c.add(lblSports, new Rectangle(2, 3, 1, 1));c.add(jComboSports, new Rectangle(3, 3, 1, 1));
			c.add(orderComboBox, new Rectangle(0, 4, 2, 1));c.add(lblCounselor, new Rectangle(2, 4, 1, 1));c.add(jComboCounselor, new Rectangle(3, 4, 1, 1));
			c.add(selectButton, new Rectangle(0, 6, 2, 1));
			c.add(includeLeaveCheckBox, new Rectangle(0 , 5, 4, 1));
		}
	}
	/**
	 * Refills the counselor combo with a blank entry followed by each distinct non-null
	 * stcounselor in the grade range, sorted; the blank entry means no counselor filter in
	 * get_sidList.
	 */
	private void load_counselors(){
		//fill the counselor combo with the counselors of the selected grade range
		jComboCounselor.removeAllItems();
    	jComboCounselor.addItem("");
    	String sql = "select distinct stcounselor from stu0001 where styear ='"
    		+ sqlLiteral(year) + "'" +
    		" and stdistrict ='" + sqlLiteral(district) + "' and stschool ='"
    		+ sqlLiteral(school) + "'" +
    		" and (to_number(stgrade,'00')" + " >='" + sqlLiteral(GDFROM)
			+ "' and to_number(stgrade,'00')" + " <='" + sqlLiteral(GDTO) + "')"
			+ " order by stcounselor";

    	try{
    		ResultSet rs = dlink.executeQuery(sql,false);
	    	// first both tests for a row and moves the cursor, so beforeFirst rewinds it and the
	    	// loop also visits the first row.
	    	if (rs.first()){
	    		rs.beforeFirst();
	        	while (rs.next()){
	        		// String.valueOf turns an SQL NULL into the text null, which the next check
	        		// drops.
	        		String counselor = String.valueOf(rs.getString("stcounselor")).trim();
	        		if (!counselor.equals("null")){
	        			jComboCounselor.addItem(counselor);
	        		}
	        	}
	    	}
	    }catch (SQLException sqle){
	    	System.out.println("error at trPrintingMaster.load_counselors:");
	    	System.out.println(sql);
	    	sqle.printStackTrace();
	    }
	}
	
	/**
	 * Doubles each single quote so a value fits inside a quoted SQL literal, e.g. O'NEIL becomes
	 * O''NEIL; null is returned as null, which string concatenation then writes as the text null.
	 */
	private static String sqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	
	
	/**
	 * Builds the selection combos; the name combos start with no items until resetNameCombos fills
	 * them from the database.
	 */
	private void initCombos(){
		Vector distVec = scUtility.getAllDistricts();
		Vector schVec = scUtility.getAllSchools(hasKP);
		Vector yrVec = scUtility.getYears();
		Vector gdVec = scUtility.getGrades(false);
		System.out.println("initCombos: "+distVec);
		districtComboBox = new miscComboBox("District", distVec,
				"District Number", "District Number");
		schoolComboBox = new miscComboBox("School", schVec, "School Number",
				"School Number");
		yearComboBox = new miscComboBox("Year", yrVec, "Current School Year",
				"Current School Year");
		gradeFromComboBox = new miscComboBox("Grade From", gdVec,
				"Grade Range From", "Grade Range From", .5f);
		gradeToComboBox = new miscComboBox("Grade To", gdVec,
				"Grade Range To", "Grade Range To", .5f);
		nameToComboBox = new miscComboBox("Name To", null, "Name Range To",
				"Name Range To", 2f);
		nameFromComboBox = new miscComboBox("Name From", null,
				"Name Range From", "Name Range From", 2f);
		orderComboBox = new miscComboBox("Order", null,
				"Order, either Alphabetical or By Grade or Homeroom",
				"Order, either Alphabetical or By Grade or Homeroom", 2f);
		tranComboBox = new miscComboBox("Transcript Type",null,
				"Transcript Type",
				"Transcript Type", 2f);
		// These order labels must match the strings get_sidList compares against to choose the
		// sort.
		orderComboBox.addItem("BY LAST NAME");
		orderComboBox.addItem("BY GRADE");
		orderComboBox.addItem("BY HOMEROOM");
		orderComboBox.addItem("BY COUNSELOR");
		orderComboBox.addItem("BY ADVISOR");
		// print compares tranType with CUSTOM, WORKING and COLLEGE, so OFFICIAL (State) and CUME
		// both take the official state report path.
		tranComboBox.addItem("OFFICIAL (State)");
		tranComboBox.addItem("CUME");
		tranComboBox.addItem("WORKING");
		districtComboBox.addActionListener(this);
		schoolComboBox.addActionListener(this);
		yearComboBox.addActionListener(this);
		gradeFromComboBox.addActionListener(this);
		gradeToComboBox.addActionListener(this);
		nameToComboBox.addActionListener(this);
		nameFromComboBox.addActionListener(this);
		// actionPerformed has no branch for tranComboBox, so its selection reaches tranType only
		// when saveSetup reads it.
		tranComboBox.addActionListener(this);
	}

	/**
	 * Routes button and combo events; any exception is shown in a text pane instead of propagating
	 * out of the Swing event.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			Object o = e.getSource();
			if (o == printButton) {
				isSelectPrint = false;

				// In stand-alone mode saveSetup also copies the combo selections into district,
				// school, year, the grade range and tranType, which the print path then reads;
				// from a workstation it returns at once.
				saveSetup();
				
				
				this.continuePrinting = true;
				printButtonAction(e);
			} else if (o == cancelButton) {
				cancelButtonAction(e);
			} else if (o == selectButton) {
				// Saving first refreshes gradeFrom and gradeTo, which the selection table query
				// uses.
				this.saveSetup();
				selectButtonAction(e);
				// The selection dialog is modal, so this runs only after it has closed, leaving
				// isSelectPrint true until the next PRINT resets it.
				isSelectPrint = true;
			} else if (o == districtComboBox || o == schoolComboBox
					|| o == yearComboBox || o == gradeFromComboBox
					|| o == gradeToComboBox || o == nameToComboBox
					|| o == nameFromComboBox) {
				// Any change of district, school, year, grade or name selection rebuilds the name
				// combos; the replacement name combos are not registered with this listener.
				resetNameCombos();
				isTrueEvent = true;
			}
		} catch (Exception ex) {
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:" + ex);
			PrintWriter p = new PrintWriter(sw);
			ex.printStackTrace(p);
			StringBuffer sb = sw.getBuffer();
			int length = sb.length();
			// Each carriage return is swapped for one space, so the buffer length stays the same
			// and the precomputed length remains valid.
			for (int i = 0; i < length; i++) {
				char c = sb.charAt(i);
				if (c == '\r') {
					sb.replace(i,i + 1," ");
				}
			}
			scUtility.textPane(this,sb.toString());

		}
	}
	/**
	 * Shows a modal dialog listing the students of the grade range over the name range A to ZZ and
	 * prints the checked ones.
	 */
	private void selectButtonAction(ActionEvent e){
		
		// This only sets the flag; an unchecked box leaves includeLeaveCode as it was.
		if (includeLeaveCheckBox.isSelected()) this.includeLeaveCode = true;
		
		this.selectionTable  = scUtility.getSelectionTable(district, school, year, gradeFrom, gradeTo, "A","ZZ",this.includeLeaveCode,this.orderComboBox.getSelectedItem().toString());
		
		this.selectionTable.addMouseListener( new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				
				// Clicking any column but 0 toggles the row's check box in column 0; clicks on
				// column 0 are left to the check box editor.
				int row = trPrintingMaster.this.selectionTable.getSelectedRow();
				int col = trPrintingMaster.this.selectionTable.getSelectedColumn();
		
				//toggle the checkbox in column 0 unless it was clicked directly
				if (col == 0);
				else {
					boolean b = ((Boolean)trPrintingMaster.this.selectionTable.getValueAt(row,0)).booleanValue();
					Boolean b1 = new Boolean(!b);
					trPrintingMaster.this.selectionTable.setValueAt(b1, row, 0);
				}
			}
		});
			
		//	field widths
		int[] widths = {55, 55,55,55,55,55};
	
		// field colors
		Color[] color = {scUtility.ltBlue, Color.white,  Color.white,
				Color.white ,  scUtility.yellow, scUtility.ltGreen};
	   
		//  field tool tips
		String[] toolTips = {"Click to select the student on the row.", 
		        "Last name.", "First name.", "Middle name.", 
		        "Student Grade", "Student ID number"};
			
			
		scUtility.applyFormat(widths, color, toolTips, this.selectionTable);

		//////  displays dialog where the user can select students to print ///////////////	
		dlg= new JDialog(this, "Select transcripts to print", true);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		
		TableColumnModel tcm = selectionTable.getColumnModel();
		
		TableColumn tc = tcm.getColumn(0);
		tc.setCellRenderer(scUtility.checkBoxRenderer);
		tc.setCellEditor(scUtility.checkBoxEditor);

		
		
		
		JButton printB= new JButton("Print");
		JButton cancelB = new JButton("Cancel");
		JPanel temp = new JPanel(new GridLayout(1,2));
		temp.add(printB);
		temp.add(cancelB);
		 
		
		
		JScrollPane scroll = new JScrollPane(selectionTable);
		
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setSize(500, 500);
		dlg.setLocation(250, 70);
		
		// Collects the id in column 5 of every row whose column 0 reads true, then prints them
		// with isSelectPrint set so printButtonAction skips its own query.
		printB.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e){
				int size = trPrintingMaster.this.selectionTable.getRowCount();
				trPrintingMaster.this.selectionVector.clear();
				for (int i = 0; i < size; ++i){
					String isSelected = trPrintingMaster.this.selectionTable.getValueAt(i, 0).toString();
					if (isSelected.equals("true")){
						String sidno = trPrintingMaster.this.selectionTable.getValueAt(i, 5).toString();
						trPrintingMaster.this.selectionVector.addElement(sidno);
					}
				}
				trPrintingMaster.this.dlg.dispose();
				trPrintingMaster.this.isSelectPrint = true;
				// sidnoVector now refers to the same Vector as selectionVector, so the next clear
				// in this listener also empties it.
				trPrintingMaster.this.sidnoVector = trPrintingMaster.this.selectionVector;
				trPrintingMaster.this.printButtonAction();
				trPrintingMaster.this.isSelectPrint = false;
			}
			
		});
		cancelB.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e){
				trPrintingMaster.this.dlg.dispose();
				trPrintingMaster.this.isSelectPrint = false;
			}
			
		});
		
		dlg.show();
		
	}
	
	/**
	 * Supplies a placeholder event so the dialog's Print button can reuse the main print path.
	 */
	private void printButtonAction() { printButtonAction( new ActionEvent(this,0," ") ); }
	/**
	 * Reads the name range and the club, sport and counselor selections, builds the id list unless
	 * the dialog supplied it, then prints synchronously on the event thread.
	 */
	private void printButtonAction(ActionEvent e) {
		this.nameFrom = nameFromComboBox.getSelectedItem().toString();
		this.nameTo = nameToComboBox.getSelectedItem().toString();
		// String.valueOf gives the text null when nothing is selected, which is mapped to an empty
		// string meaning no filter.
		this.club = String.valueOf(jComboClubs.getSelectedItem()).trim();
		if (club.equals("null"))club="";
		this.sport = String.valueOf(jComboSports.getSelectedItem()).trim();
		if (sport.equals("null"))sport="";
		String counselor = "";
		counselor = String.valueOf(jComboCounselor.getSelectedItem()).trim();
		if (counselor.equals("null"))counselor="";
		if (!isSelectPrint) {
			//this code is executed only when the user does not use the select students dialog to print transcripts
			//the query changes here to reflect the criteria set in the comboboxes.
			sidnoVector = get_sidList(this.district, this.school, this.year,
					this.gradeFrom, this.gradeTo, this.nameFrom, this.nameTo,
					this.includeLeaveCode, this.orderComboBox.getSelectedItem()
							.toString(),this.club,this.sport,counselor);
			
		}

		// Exceptions other than the JRException that print handles itself end up in a text pane.
		try {
			print();
		} catch (Exception ex) {
			StringWriter sw = new StringWriter();
			scUtility.info("Uncaught Error:" + ex);
			PrintWriter p = new PrintWriter(sw);
			ex.printStackTrace(p);
			scUtility.textPane(this,sw.getBuffer().toString());
		}

	}
	/**
	 * Runs print on a separate thread when started.
	 */
	final class PrintThread extends Thread{
		public void run(){
			print();	
		}
	}
	/**
	 * Clearing continuePrinting also reaches the owner workstation's flag; the window is disposed
	 * without saving the setup.
	 */
	private void cancelButtonAction(ActionEvent e) {
		this.continuePrinting  = false;
		if (tr != null) tr.continuePrinting = false;
		if (showWarnings) {

			int n = scUtility
					.confirm("Exit program?");
			// Only a result of 0 from scUtility.confirm closes the window.
			if (n == 0) {
				dispose();

			}
		}else{
			dispose();
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		
	}
	public void mouseReleased(MouseEvent me){}
	public void mouseClicked(MouseEvent me){}
	public void mousePressed(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}
	public void mouseExited(MouseEvent me){}
	
	/**
	 * Rebuilds both name combos from the last names found for the current year and grade range,
	 * puts the new combos in the old grid cells and removes the old ones.
	 */
	private void resetNameCombos(){
		if (!isTrueEvent) {
			return;
		}

		// Cleared before any work so a nested action event during the rebuild returns at once.
		isTrueEvent = false;
		this.repaint();
		// In compact mode the district and school combos are not shown, so the fields set by the
		// constructor are kept; year and grades are always read from the combos.
		if (showWarnings){
			// Only the first space-separated token is kept, so a combo text made of a code
			// followed by a name yields just the code.
			district = scUtility.getToken(districtComboBox.getSelectedItem().toString(), " ", 0);
			school = scUtility.getToken(schoolComboBox.getSelectedItem().toString(), " ", 0);
		}
		year = yearComboBox.getSelectedItem().toString();
		gradeFrom = gradeFromComboBox.getSelectedItem().toString();
		gradeTo = gradeToComboBox.getSelectedItem().toString();
		
		System.out.println("district:"+ district +" school: " + school +" year:"+year+" gradeFrom:"+gradeFrom+" gradeTo:"+gradeTo+" includeLeaveCode:"+includeLeaveCode);
		Vector lnameVec = scUtility.getLnameVector(district, school, year,
				gradeFrom, gradeTo, includeLeaveCode);

		Container c = getContentPane();
		JComponent temp = nameFromComboBox;
		JComponent temp1 = nameToComboBox;
		this.repaint();
		nameFromComboBox = new miscComboBox("Name From", lnameVec,
				"Name Range From", "Name Range From", 2f);
		nameToComboBox = new miscComboBox("Name To", lnameVec,
				"Name Range To", "Name Range To", 2f);

		if (showWarnings){
			c.add(nameFromComboBox, new Rectangle(0, 5, 2, 1));
			c.add(nameToComboBox, new Rectangle(2, 5, 2, 1));
		}else{
			c.add(nameFromComboBox, new Rectangle(0, 1, 2, 1));
			c.add(nameToComboBox, new Rectangle(2, 1, 2, 1));
		}
		
		// remove on the frame is forwarded to the content pane; show then lays out and displays
		// the frame again.
		c.repaint();
		remove(temp);
		remove(temp1);

		show();
		
	}
		
	/**
	 * Picks the report from tranType: CUSTOM, WORKING or COLLEGE in any case go to the college or
	 * external branch, and every other value to the official state report.
	 */
	public void print(){
		//any transcript type other than custom, working or college is printed as the official state report.
		if( (tranType.equals("CUSTOM") || tranType.equals("WORKING")) || tranType.equalsIgnoreCase( "COLLEGE" ) ){
			if (this.comingFromWorkstation){
				// This test is case sensitive, so a tranType of college in lower case reaches
				// printExternal instead of the college report.
				if (tranType.equals("COLLEGE")){
					// The workstation builds the headers and rows; wrapping them in a JTable gives
					// JRTableModelDataSource a table model whose column names the report fields
					// are matched against.
					Vector newHeaders = tr.create_headers_for_jasper();
					Vector tableData = tr.create_data_for_jasper(sidnoVector);
					JTable jasperTable = new JTable(tableData,newHeaders);
					try{
						ResourceManager rm = new ResourceManager();
						// The compiled report is loaded as a class-path resource through the
						// ResourceManager's class.
						InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/trTranscriptCollege.jasper");
						JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
						Map parameters = new HashMap();
						
						// Label parameters come from passport string keys, so the report text
						// follows the passport's locale.
						parameters.put("GRADING_SCALE", passport.getString("tw.CollegeGradingScale"));
						parameters.put( "TITLE", passport.getString( "tw.CollegeTitle" ) );
						parameters.put( "GPA_SCALE", passport.getString( "tw.CollegeGpaScale" ) );
						parameters.put( "SIDNO", passport.getString( "tw.CollegeSidno" ) );
						parameters.put( "BIRTHDATE", passport.getString( "tw.CollegeBirthdate" ) );
						parameters.put( "SEX", passport.getString( "tw.CollegeSex" ) );
						parameters.put( "ETHNIC", passport.getString( "tw.CollegeEthnic" ) );
						parameters.put( "SSN", passport.getString( "tw.CollegeSsn" ) );
						parameters.put( "GROUP", passport.getString( "tw.CollegeGroup" ) );
						parameters.put( "COURSE", passport.getString( "tw.CollegeCourse" ) );
						parameters.put( "SEM_1", passport.getString( "tw.CollegeSem1" ) );
						parameters.put( "YR", passport.getString( "tw.CollegeYr" ) );
						parameters.put( "SEM_2", passport.getString( "tw.CollegeSem2" ) );
						parameters.put( "FINAL", passport.getString( "tw.CollegeFinal" ) );
						parameters.put( "CP", passport.getString( "tw.CollegeCp" ) );
						parameters.put( "CE", passport.getString( "tw.CollegeCe" ) );
						parameters.put( "HONOR", passport.getString( "tw.CollegeHonor" ) );
						parameters.put( "GRADES", passport.getString( "tw.CollegeGrades" ) );
						parameters.put( "STATE_CODE", passport.getString( "tw.CollegeStateCode" ) );
						parameters.put( "GRADE_SOURCE", passport.getString( "tw.CollegeGradeSource" ) );
						parameters.put( "TOTAL", passport.getString( "tw.CollegeTotal" ) );
						parameters.put( "ENTRY_YEAR", passport.getString( "tw.CollegeEntryYear" ) );
						// With showAttemptedGpa the cumulative GPA label is a fixed English string
						// instead of the passport text.
						parameters.put( "CUM_GPA", showAttemptedGpa ? "Cumulative/Attempted GPA:" : passport.getString( "tw.CollegeCumGpa" ) );
						parameters.put( "TOTAL_UNITS", passport.getString( "tw.CollegeTotalUnits" ) );
						parameters.put( "ACT_ENGLISH", passport.getString( "tw.CollegeActEnglish" ) );
						parameters.put( "ACT_MATH", passport.getString( "tw.CollegeActMath" ) );
						parameters.put( "ACT_READING", passport.getString( "tw.CollegeActReading" ) );
						parameters.put( "ACT_SCI_REAS", passport.getString( "tw.CollegeActSciReas" ) );
						parameters.put( "ACT_COMP", passport.getString( "tw.CollegeActComp" ) );
						parameters.put( "ACT_DATE", "Test Date" );
						parameters.put( "GRAD_EXAM", passport.getString( "tw.CollegeGradExam" ) );
						parameters.put( "CERT_LINE", passport.getString( "tw.CollegeCertLine" ) );
						parameters.put( "SUBSCRIBED_TO", passport.getString( "tw.CollegeSubscribedTo" ) );
						parameters.put( "SUBSCRIBED_AT", passport.getString( "tw.CollegeSubscribedAt" ) );
						parameters.put( "SUPER_SIGNATURE", passport.getString( "tw.CollegeSuperSignature" ) );
						parameters.put( "PRINCIPAL_SIGNATURE", passport.getString( "tw.CollegePrincipalSignature" ) );
						parameters.put( "SHOW_SIGNATURE", showSignature );
						// The entry year, rank, ACT and graduation exam sections get the text true
						// only when the passport country is US.
						parameters.put( "DISPLAY_ENTRY_YEAR", passport.getCountry().equals( "US" ) ? "true" : "false" );
						parameters.put( "DISPLAY_RANK", passport.getCountry().equals( "US" ) ? "true" : "false" );
						parameters.put( "DISPLAY_ACT", passport.getCountry().equals( "US" ) ? "true" : "false" );
						parameters.put( "DISPLAY_GRAD_EXAM", passport.getCountry().equals( "US" ) ? "true" : "false" );
						
						JasperPrint jasperPrint = JasperFillManager.fillReport(
				                jasperReport,parameters,new JRTableModelDataSource(jasperTable.getModel()));
						// The false argument keeps the JVM running when the viewer window is
						// closed.
						JasperViewer.viewReport(jasperPrint,false);
					}catch (JRException e){
						e.printStackTrace();
					}
				}else{
					tr.printExternal(this.sidnoVector);
				}
			}else{
				// Without a workstation owner, a hidden workstation is created only to reuse its
				// printExternal.
				hiddenWorkstation().printExternal(this.sidnoVector);
			}
		}else{ //official state transcript
			// The official state report is built from the owner workstation's state headers and
			// data plus its capital lookup; stand-alone, a hidden workstation with this window's
			// school settings supplies them.
			trTranscriptWorkstation tw = (tr != null) ? tr : hiddenWorkstation();
			Vector newHeaders = tw.create_state_headers_for_jasper();
			Vector tableData = tw.create_state_data_for_jasper(sidnoVector);
			JTable jasperTable = new JTable(tableData,newHeaders);
			try{
				ResourceManager rm = new ResourceManager();
				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/trTranscriptOfficial.jasper");
				JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
				Map parameters = new HashMap();
				// The state report's stateAndCapitol parameter comes from the chosen workstation's
				// capitol_search.
				parameters.put( "stateAndCapitol", tw.capitol_search() );
				parameters.put( "SHOW_SIGNATURE", showSignature );
				JasperPrint jasperPrint = JasperFillManager.fillReport(
		                jasperReport,parameters,new JRTableModelDataSource(jasperTable.getModel()));
				JasperViewer.viewReport(jasperPrint,false);
			}catch (JRException e){
				e.printStackTrace();
			}
		}
	}

	/** A hidden workstation with this window's school settings and rank choice. */
	private trTranscriptWorkstation hiddenWorkstation() {
		// Each call creates a new workstation, hides it and gives it this window's district,
		// school and year.
		trTranscriptWorkstation tw = new trTranscriptWorkstation(master,false);
		tw.showRank = this.showRank;
		tw.hide();
		tw.setSchoolInfo(this.district, this.school, this.year);
		return tw;
	}

	/**
	 * Registers the attribute names of txt/trPrintingMaster.txt, reads each value back and pushes
	 * it into the matching control; only the stand-alone constructor calls this.
	 */
	private void initSetupFile() {
		setupFileReader = new scSetupFileReader("txt/trPrintingMaster.txt");
		setupFileReader.addAttribute("district");
		setupFileReader.addAttribute("districtName");
		setupFileReader.addAttribute("school");
		setupFileReader.addAttribute("schoolName");
		setupFileReader.addAttribute("year");
		setupFileReader.addAttribute("gradeFrom");
		setupFileReader.addAttribute("gradeTo");
		setupFileReader.addAttribute("nameFrom");
		setupFileReader.addAttribute("nameTo");
		setupFileReader.addAttribute("order");
		setupFileReader.addAttribute("leavecode");
		setupFileReader.addAttribute("tranType");
		district = setupFileReader.getAttributeValue("district");
		districtName = setupFileReader.getAttributeValue("districtName");
		// An empty saved name selects the first district; otherwise the entry is looked up as
		// code, dot, name, e.g. 01 and NORTH give 01.NORTH.
		if (districtName.trim().equals("")) {
			districtComboBox.setSelectedIndex(0);
		} else {
			districtComboBox.setSelectedItem(district + '.' + districtName);

		}
		school = setupFileReader.getAttributeValue("school");
		schoolName = setupFileReader.getAttributeValue("schoolName");
		if (schoolName.trim().equals("")) {
			schoolComboBox.setSelectedIndex(0);
		} else {
			schoolComboBox.setSelectedItem(school + '.' + schoolName);
		}
		year = setupFileReader.getAttributeValue("year");
		if (year.trim().equals("")) {
			yearComboBox.setSelectedIndex(0);
		} else {
			yearComboBox.setSelectedItem(year);
		}
		gradeFrom = setupFileReader.getAttributeValue("gradeFrom");
		// With nothing saved, the grade range defaults to -1 through 12.
		if (gradeFrom.trim().equals("")) {
			gradeFrom = "-1";
		}
		gradeFromComboBox.setSelectedItem(gradeFrom);
		gradeTo = setupFileReader.getAttributeValue("gradeTo");
		if (gradeTo.trim().equals("")) {
			gradeTo = "12";
		}
		gradeToComboBox.setSelectedItem(gradeTo);
		nameFrom = setupFileReader.getAttributeValue("nameFrom");
		nameFromComboBox.setSelectedItem(nameFrom);
		nameTo = setupFileReader.getAttributeValue("nameTo");
		nameToComboBox.setSelectedItem(nameTo);
		order = setupFileReader.getAttributeValue("order");
		orderComboBox.setSelectedItem(order);
		if( !comingFromWorkstation ){
			tranType = setupFileReader.getAttributeValue("tranType");
		}
		tranComboBox.setSelectedItem(tranType);
		// Anything but true in any case, including an empty value, leaves students with leave
		// codes out.
		includeLeaveCode = setupFileReader.getAttributeValue("leavecode").equalsIgnoreCase("true");
		includeLeaveCheckBox.setSelected(includeLeaveCode);
	}

	/**
	 * Copies the current combo selections into the fields and, in stand-alone mode, writes them to
	 * the setup file; from a workstation it does nothing.
	 */
	private void saveSetup() {
		
		if(comingFromWorkstation) return;
		
		String distTemp = districtComboBox.getSelectedItem().toString();
		String schoolTemp = schoolComboBox.getSelectedItem().toString();
		// The first space token is the code and the rest are joined without spaces into the name,
		// e.g. 0012 CENTRAL HIGH gives school 0012 and schoolName CENTRALHIGH.
		district = scUtility.getToken(distTemp, " ", 0);
		districtName = "";
		int size = scUtility.countTokens(distTemp, " ");
		for (int i = 1; i < size; ++i) {
			districtName = districtName + scUtility.getToken(distTemp, " ", i);

		}
		school = scUtility.getToken(schoolTemp, " ", 0);
		schoolName = "";
		size = scUtility.countTokens(schoolTemp, " ");
		for (int i = 1; i < size; ++i) {
			schoolName = schoolName + scUtility.getToken(schoolTemp, " ", i);
		}
		year = yearComboBox.getSelectedItem().toString();
		gradeTo = gradeToComboBox.getSelectedItem().toString();
		gradeFrom = gradeFromComboBox.getSelectedItem().toString();
		nameTo = nameToComboBox.getSelectedItem().toString();
		nameFrom = nameFromComboBox.getSelectedItem().toString();
		order = orderComboBox.getSelectedItem().toString();
		tranType = tranComboBox.getSelectedItem().toString();
		includeLeaveCode = includeLeaveCheckBox.isSelected();
		if(this.showWarnings){
			setupFileReader.editAttribute("district", district);
			setupFileReader.editAttribute("school", school);
			setupFileReader.editAttribute("schoolName", schoolName);
			setupFileReader.editAttribute("year", year);
			setupFileReader.editAttribute("gradeFrom", gradeFrom);
			setupFileReader.editAttribute("gradeTo", gradeTo);
			setupFileReader.editAttribute("nameFrom", nameFrom);
			setupFileReader.editAttribute("nameTo", nameTo);
			setupFileReader.editAttribute("order", order);
			setupFileReader.editAttribute("tranType", tranType);
			// writeAttributes persists the edited values so initSetupFile restores them next time.
			setupFileReader.writeAttributes();
		}
	}

	/**
	 * Returns the student ids that match the filters in the chosen order, with club and sport
	 * membership checked per student after the query.
	 */
	public Vector get_sidList(String District, String School,
			String Year, String GradeFrom, String GradeTo, String NameFrom,
			String NameTo, boolean includeLeaveCode, String OrderBy,String Club,String Sport,String Counselor) {
		// A checked box overrides the includeLeaveCode argument.
		if (includeLeaveCheckBox.isSelected()) includeLeaveCode = true;
		Vector sidList = new Vector();
		// Grades are compared numerically through to_number with format 00 against the quoted
		// bounds, and the last-name range includes both ends.
		String sql ="select distinct stsidno, stlname, stfname, stgrade,sthomeroom, stcounselor, stadvisor  from stu0001 where stdistrict ='"
				+ sqlLiteral(District)
				+ "' and stschool ='"
				+ sqlLiteral(School)
				+ "' and "
				+ "styear ='"
				+ sqlLiteral(Year)
				+ "'"
				+ " and to_number(stgrade,'00')"
				+ " >='"
				+ sqlLiteral(GradeFrom)
				+ "' and "
				+ "to_number(stgrade,'00')"
				+ " <='"
				+ sqlLiteral(GradeTo)
				+ "'"
				+ " and stlname"
				+ " >='"
				+ NameFrom.replace("'", "''")
				+ "' "
				+ "and stlname <='" + NameTo.replace("'", "''") + "'";

		// Without leave codes, students with any stldate are excluded.
		if (!includeLeaveCode)
			sql = sql + " and stldate is null";
		
		if (!Counselor.equals("")) sql = sql + " and stcounselor ='" + Counselor.replace("'", "''") + "'";
		
		// Unknown order text falls back to last then first name; every other order uses last and
		// first name as tie breakers.
		if (OrderBy.equals("BY LAST NAME")) {
			sql = sql + " order by stlname, stfname";
		} else if (OrderBy.equals("BY GRADE")) {
			sql = sql + " order by stgrade, stlname, stfname";
		} else if (OrderBy.equals("BY HOMEROOM")) {
			sql = sql + " order by sthomeroom, stlname, stfname";
		} else if (OrderBy.equals("BY COUNSELOR")) {
			sql = sql + " order by stcounselor, stlname, stfname";
		} else if (OrderBy.equals("BY ADVISOR")) {
			sql = sql + " order by stadvisor, stlname, stfname";
		} else {
			sql = sql + " order by stlname, stfname";
		}
		System.out.println("student query: " + sql);
		
		
		//club and sport membership is checked as of the school end date
		SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),District,School,Year);
		Date asofDate = sc.getSchoolEndDate();
		if (!Club.equals("")){
			// Only the first three characters of the chosen entry are used, scrubbed and single
			// quoted; an entry shorter than three characters makes substring throw.
			Club = "'" + StringUtil.scrub(Club.substring(0,3)) + "'";
			inClubs= new isInCodeStore( asofDate, Master.getConnection(), District, "CLUBS",Club);
		}
		if (!Sport.equals("")){
			Sport = "'" +StringUtil.scrub( Sport.substring(0, 3)) + "'";
			inSports = new isInCodeStore( asofDate, Master.getConnection(), District, "SPORTS",Sport);
		}
		try{
			ResultSet rs  = dlink.executeQuery(sql, false);
			
			// Same first and beforeFirst rewind as in load_counselors, so the loop starts at the
			// first row.
			if (rs.first()){
				rs.beforeFirst();
				while(rs.next()){
					String sidno = String.valueOf(rs.getString("stsidno")).trim();
					// A student is kept unless a club is chosen and the student is not in it, a
					// sport is chosen and the student is not in it, or the id reads null; e.g.
					// with only a club chosen, a member is kept and a non-member dropped.
					if (!((!Club.equals("") && !inClubs.isInCodeStore(sidno))||
							(!Sport.equals("") && !inSports.isInCodeStore(sidno))||
							sidno.equals("null")) ) { //check if they have a null sidno
						sidList.addElement(sidno);
					}
				}
			}
			rs.close();
		}catch(SQLException sqle){
			System.out.println( sql );
			System.out.println( "error encounterred at get_sidList " + sqle );
		}
		return sidList;
	}
}
