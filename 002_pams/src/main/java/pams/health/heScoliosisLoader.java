/*
 * Lets a user pick a year, district, school, grade range and a homeroom or class period, lists the
 * matching students in a table, records each student's scoliosis result, comment and nurse, and
 * posts those rows to the scoliosis table. The constructor resolves access, checks for the
 * medicaid tables, builds the list popups, shows an empty ten-row table and opens the setup
 * dialog. Pressing OK there runs grabVars, writeSetup, buildSIDNO and buildResults, and
 * buildResults ends by rebuilding the frame around the new rows with buildThis(false). Post and
 * Delete write or remove scoliosis rows and then reload the same way. Every table row is an
 * 18-cell Vector held in vecData: columns 0-7 are shown, and 8-17 are zero-width columns that
 * posting, printing and deleting read back by index.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.BorderLayout;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscDoTerms;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.text.NumberFormat;
import java.util.Calendar;
import pams.misc.showDialog;
import pams.ui.UIJasperViewer;
import java.text.ParseException;
import java.util.StringTokenizer;
import pams.misc.DisplayMessage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.JComboBox;
import pams.misc.seFrameLoader;

public class heScoliosisLoader extends JFrame{
	/**
	 * Used only as an anchor for getClass().getResourceAsStream in printButton_Action, which loads
	 * the compiled print report from the classpath.
	 */
	private ResourceManager rm = new ResourceManager();
	public String VERSION = "10.07.11";
	/**
	 * Tags this screen. It appears in the window title, it is one of the keys of the preference
	 * store created in the constructor, and it prefixes the error logged by closeAll.
	 */
	private final String SOURCE = "heScoliosisLoader";
	/**
	 * Preference store opened by the constructor for this district, school, login and SOURCE.
	 * readSetup restores the setup dialog from it, and writeSetup saves the dialog's choices after
	 * each OK.
	 */
	private miscPreferences Preference;
	/**
	 * panelbg is the background of every panel and dialog built here. The light colors tint table
	 * columns: buildThis appends one per column to vColor, and the column renderers take them from
	 * COLORS.
	 */
	private Color panelbg = new Color(102, 153, 153), butter = new Color(250, 251, 206), white = new Color(255, 255, 255), lgtyellow = new Color(250, 251, 206), aqua = new Color(204, 255, 255), peach = new Color(255, 204, 153), lgtgreen = new Color(204, 255, 204), lgtpink = new Color(255, 204, 204);
	private Color[] COLORS;
	/**
	 * SETUPBOX, USERDIALOG and popupDialog each hold at most one live dialog, because their
	 * builders dispose the old one before creating the next. closeAll disposes SETUPBOX, INFOBOX
	 * and USERDIALOG when they are set.
	 */
	private JDialog SETUPBOX, INFOBOX, USERDIALOG, popupDialog;
	/**
	 * Current selection shared by the queries. YEAR is a four-digit school-year code such as 0506,
	 * SCHOOL the leading token of the school choice, ORDERBY either HOMEROOM or PERIOD n,
	 * TYPEORDER either ALL TEACHERS, a homeroom or a class, and NURSES the nurse picked in setup.
	 * SELECT is written by makeStatement.
	 */
	private String YEAR, SCHOOL, DISTRICT, ORDERBY, SCHOOLNAME, SELECT, NURSE, TYPEORDER, UPDATE, TITLE = "UPDATE SCOLIOSIS SCREENINGS", NURSES;
	/**
	 * Set by grabVars: sType is PERIOD or HOMEROOM, and sPeriod is a two-character period (PERIOD
	 * 3 gives 03, HOMEROOM gives 00). sDate is the screening date in the form du.formatDate
	 * returns; makeStatement and buildResults set it, and the scoliosis lookups and writes use it.
	 * sSchool is the full school item text.
	 */
	private String SELECTstu, SELECTvis, SELECThea, SELECTsched, sGradeF, sGradeT, sType, sPeriod, sSchool, sDate;
	/**
	 * Point of the last press on the table, relative to the table, stored by getTheLocation.
	 */
	private int whereX, whereY;
	private JScrollPane tableScroll;
	/**
	 * Last selected view row and column, kept by the two selection listeners in buildThis. The
	 * combo popups, the list dialogs and the comment dialog write their value into the model cell
	 * at this position.
	 */
	private int CURRENTROW = 0, CURRENTCOLUMN = 0;
	/**
	 * nQType records which query buildSIDNO ran: 1 for period, 2 for homeroom, 0 for neither. It
	 * decides which id column is read and whether column 3 gets the homeroom or the class label.
	 * nSize is the number of students found, and so the row count of sStuData and vecData.
	 */
	private int nQType = 0, nSize = 0;
	/**
	 * Per-column sort flags that buildThis parses from strings.
	 */
	private int[] nSortType;
	
	/**
	 * Replaced by grabVars from the setup date field. Text that does not parse keeps the previous
	 * value.
	 */
	private Date SCREENINGDATE = new Date();					//default is today
	public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy"); //display version
	/**
	 * Used wherever SQL compares leave dates and attendance dates against the screening date.
	 */
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd"); //java.sql.Date version
	
	/**
	 * HEADERVECTOR, WIDTHS and TIPS are parallel per-column lists that buildThis clears and
	 * refills. vColor is appended to on every build, and only its first HEADERVECTOR.size()
	 * entries are read. vTypes holds the order-box items produced by setTypeOrderBox. vSIDNO holds
	 * the student ids found by buildSIDNO, and their order fixes the row order.
	 */
	private Vector GRADEVECTOR, HEADERVECTOR = new Vector(), WIDTHS = new Vector(), TIPS = new Vector(), vColor = new Vector(), vTypes = new Vector(1, 1), vSIDNO = new Vector(1, 1);
	private Vector vSTU = new Vector(1, 1), vVIS = new Vector(1, 1), vHEA = new Vector(1, 1), vSCHED = new Vector(1, 1); 
	private String[] sSIDNO;
	/**
	 * Row i holds id, last name, first name, middle name, SSN, school and grade for entry i of
	 * vSIDNO. updateDatabase finds a student's row here by id to get the values it stores.
	 */
	private String[][] sStuData;
	private Object[][] oData;
	/**
	 * Rows of 18 cells backing the table model. Columns 8 to 17 hold, in order: SSN, matched DHH
	 * value, student id, scoliosis recnum, phone, birth date, address, city, state and zip.
	 */
	private Vector vecData;
	
	private boolean letters = false;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private JTable masterTable;
	private TableSorter listSorter;
	Toolkit tk = Toolkit.getDefaultToolkit();
	JTextField setupDateJTF, userJTF;
	PAMSComboBox orderByPCB, yearPCB, districtPCB, schoolPCB, typeOrderPCB, pcbNurses, pcbGradeFrom, pcbGradeTo;
	JLabel orderByLabel, processLabel;
	JCheckBox lettersJCB, telephoneJCB, blankJCB;
	stButton cancelButton, okayButton, printButton, setupButton, quitButton, postButton, helpButton, termsButton, userCancelButton, userOkayButton, defaultButton, deleteButton;
	private boolean hasKP = false;
	private String schoolNumberS = "", schoolDistrictS = "", Permit = "", userLogin = "NOLOGIN";	
	private String SELECTEDGRADES = "", valueString = "";
	private Master master, MASTER;
	/**
	 * Created on first use by whichever method needs the database, then shared by all later
	 * queries.
	 */
	private PCLDataLink dLink = null; 
	/**
	 * rs is reused by execMedicaidTest, setTypeOrderBox, buildSIDNO and buildResults; closeAll
	 * closes whatever result set it last held.
	 */
	private Statement stmt;
    private ResultSet rs;
    private Container tempCon;
    private JDialog processDialog = null;
    private JPanel processPanel, processPanel2;
    private JProgressBar pbar;
    private KeyWatcher kw = new KeyWatcher();
    private manualReader mr = new manualReader();
    /**
     * List dialogs and their value vectors, filled once by buildPopup. Their mouse listeners write
     * a clicked value into the current table cell.
     */
    private JDialog jdPF = new JDialog(this, "Pass - Fail", false);
	private JList jlPF;
	private JPanel jpPF = new JPanel();
	final Vector vPF = new Vector(1, 1);
    private JDialog jdYesNo = new JDialog(this, "Yes - No", false);
	private JList jlYesNo;
	private JPanel jpYesNo = new JPanel();
	final Vector vYesNo = new Vector(1, 1);
	private JDialog jdScreen = new JDialog(this, "Yes - No", false);
	private JList jlScreen;
	private JPanel jpScreen = new JPanel();
	final Vector vScreen = new Vector(1, 1);
	private JDialog jdAcu = new JDialog(this, "Vision Acuity", false);
	private JList jlAcu;
	private JPanel jpAcu = new JPanel();
	final Vector vAcu = new Vector(1, 1);
	private JDialog jdMus = new JDialog(this, "Muscle Balance", false);
	private JList jlMus;
	private JPanel jpMus = new JPanel();
	final Vector vMus = new Vector(1, 1);
	private JDialog jdScr = new JDialog(this, "Screening Tools", false);
	private JList jlScr;
	private JPanel jpScr = new JPanel();
	final Vector vScr = new Vector(1, 1);
	private JDialog jdHear = new JDialog(this, "Hearing Results", false);
	private JList jlHear;
	private JPanel jpHear = new JPanel();
	final Vector vHear = new Vector(1, 1);
	private JDialog jdNurse = new JDialog(this, "Hearing Results", false);
	private JList jlNurse;
	private JPanel jpNurse = new JPanel();
	final Vector vNurse = new Vector(1, 1);
	public discUtil du;
	/**
	 * Copied from the Letters check box by grabVars. When it is set, updateDatabase flags failed
	 * students for referral and prints their letters.
	 */
	private boolean LETTERS = false, TELEPHONE = false;
	
	/**
	 * Resolves the user's access and school, then opens the preference store. After that it builds
	 * the screen in order: medicaid table check, close handling, list popups, an empty table frame
	 * and finally the setup dialog, whose OK button starts the real load.
	 */
	public heScoliosisLoader(String year, String district, String school, String schoolName, Master m)
	{
		master = m;
		du = new discUtil(m);
		// With a key program present, secadd supplies the permit, school, district and login,
		// which are then used to open the preference store.
		if(master.pk.equalsIgnoreCase("Y"))
        {
			hasKP = true;
	        secadd thisAdd = new secadd(master, "Health", TITLE);
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userLogin = thisAdd.login;
			
			// A permit of NA ends construction here. No preferences, table or setup dialog are
			// created, and only the small message window is shown.
			if(Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
		        Container tempCon = messWindow.getContentPane();
		        tempCon.setLayout(new GridLayout(1, 1));
		        tempCon.setBackground(Color.lightGray);;
		        messWindow.setBounds(150, 250, 500, 50);
		        messWindow.show();
			    return;
			}
        }
		else
		{
			//We don't have a Key Program.  Get these values manually
			getSchool gs = new getSchool();
	    	// Without a key program, getSchool supplies the school and district, userLogin stays
	    	// NOLOGIN and read-write access is assumed.
	    	schoolNumberS = gs.getSchoolNum();
	    	schoolDistrictS = gs.getDistNum();
	    	Permit = "RW";
		}
		
		// Preference must exist before buildSetup runs, because buildSetup calls readSetup.
		Preference = new miscPreferences(schoolDistrictS, schoolNumberS, userLogin, SOURCE, Master.getConnection());
		YEAR = year;
    	DISTRICT = district;
    	SCHOOL = school;
    	SCHOOLNAME = schoolName;
    	// Defaults for the setup dialog. readSetup replaces them when saved values exist.
    	ORDERBY = "HOMEROOM";
    	TYPEORDER = "ALL TEACHERS";
		setTitle(TITLE + "     " + SOURCE + "  " + VERSION);
		execMedicaidTest();
		addWindowListener();
		// buildPopup calls getNurses, which reads YEAR and DISTRICT, so both must be assigned
		// above before this call.
		buildPopup();
		// buildThis(true) shows a ten-row grid of empty cells until the first OK in the setup
		// dialog loads students.
		buildThis(true);
		buildSetup();
	}
	
	/**
	 * Disposes whichever dialogs exist, then this frame, then closes the shared result set. An SQL
	 * error while closing is only logged.
	 */
	private void closeAll()
	{
		if(SETUPBOX != null)
			SETUPBOX.dispose();
		if(INFOBOX != null)
			INFOBOX.dispose();
		if(USERDIALOG != null)
			USERDIALOG.dispose();
		if(this != null)
			this.dispose();
		if(rs != null)
		{ 
			try{ rs.close(); } catch(SQLException sqle){ System.out.println("In closeAll() of " + SOURCE + ": " + sqle); } 
		}
	}

  /**
   * Builds and shows the setup dialog in the lower right corner of the screen.
   */
  private void buildSetup()
  {
    // Reopening setup replaces the old dialog instead of stacking a second one.
    if(SETUPBOX != null)
      SETUPBOX.dispose();

    SETUPBOX = new JDialog(this, "Setup:", false);

    JPanel jp = new JPanel(new GridLayout(11,1));

    int width = 475;
    int height = (310);
    jp.setSize(width, height);
		jp.setBackground(panelbg);
		jp.setForeground(lgtyellow);
		JLabel yearLabel = new JLabel(" Year:");
		JPanel yearPanel = new JPanel(new GridLayout(1,2));
		yearLabel.setBackground(panelbg);
		yearLabel.setForeground(lgtyellow);
		yearLabel.setToolTipText("Year");
		yearPanel.setBackground(panelbg);
		yearPanel.setForeground(lgtyellow);
		yearPCB= new PAMSComboBox();
		// getYears parses the first two characters of YEAR as a number, so YEAR must start with
		// two digits. Otherwise Integer.parseInt throws out of buildSetup.
		yearPCB = getYears();
    yearPCB.setToolTipText("Year");
    yearPCB.setPreferredSize(new Dimension(75, 20));
    yearPCB.setSelectedItem(YEAR);
    // Changing the year reloads the nurse list for that school year and then refreshes the order
    // box. Nurses are copied item by item into the existing pcbNurses, so the component already
    // placed in the panel is the one updated.
    yearPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          YEAR = du.noNull(yearPCB.getSelectedItem().toString());
          PAMSComboBox pcbTemp = new PAMSComboBox();
		      pcbTemp = getNurses();
          pcbNurses.removeAllItems();
          for(int i=0; i<pcbTemp.getItemCount(); i++)
            pcbNurses.addItem(pcbTemp.getItemAt(i));
          pcbNurses.validate();
          pcbTemp = null;
          updateCourses();
        }
      }
    );
    yearPanel.add(yearLabel);
		yearPanel.add(yearPCB);
		JLabel districtLabel = new JLabel(" District:");
		JPanel districtPanel = new JPanel(new GridLayout(1,2));
		districtLabel.setBackground(panelbg);
		districtLabel.setForeground(lgtyellow);
		districtLabel.setToolTipText("District");
		// District items come from SetupValue.getDistricts through PullPD with valueOnly true, so
		// each item is only the first column of the result.
		districtPCB=new PAMSComboBox( PullPD(SetupValue.getDistricts(dLink,master.getSA()),true));
		districtPCB.setPreferredSize(new Dimension(75, 20));
		districtPCB.setToolTipText("District");
    districtPCB.setSelectedItem(DISTRICT);
		districtPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // A new district empties the school box and refills it. getSchools reads the year and
          // district from the combo boxes themselves, not from its argument.
          DISTRICT = du.noNull(districtPCB.getSelectedItem().toString());
          // Clearing the schools fires the school listener with no selection; it then returns.
          schoolPCB.removeAllItems();
          getSchools (districtPCB.getSelectedItem().toString().trim());
          updateCourses();
        }
      }
    );
		districtPanel.setBackground(panelbg);
		districtPanel.setForeground(lgtyellow);
    districtPanel.add(districtLabel);
		districtPanel.add(districtPCB);
		JLabel schoolLabel = new JLabel(" School:");
		JPanel schoolPanel = new JPanel(new GridLayout(1,2));
		schoolLabel.setBackground(panelbg);
		schoolLabel.setForeground(lgtyellow);
		schoolLabel.setToolTipText("School");
		schoolPCB = new PAMSComboBox();
		// getSchools reads yearPCB and districtPCB, so both must be built before this call.
		getSchools(DISTRICT);
		schoolPCB.setPreferredSize(new Dimension(75, 20));
		schoolPCB.setToolTipText("School");
    // School items read "code name", so the current school is selected by joining SCHOOL and
    // SCHOOLNAME with one space.
    schoolPCB.setSelectedItem(SCHOOL + " " + SCHOOLNAME);
    schoolPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // getSelectedItem returns null when the box has no items, as it does right after
          // removeAllItems. The listener then does nothing.
          if(schoolPCB.getSelectedItem() == null)
            return;
          sSchool = du.noNull(schoolPCB.getSelectedItem().toString());
          // The first three characters of the item are taken as the school code; for example, "012
          // North" gives 012.
          SCHOOL = du.noNull(du.getSubstring(sSchool, 0, 3));
          updateCourses();
        }
      }
    );
		schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		JLabel jlNurses = new JLabel(" Nurse:");
		jlNurses.setBackground(panelbg);
		jlNurses.setForeground(lgtyellow);
		jlNurses.setToolTipText("Screening Nurse");
		pcbNurses = new PAMSComboBox();
		// getNurses returns a new box, which replaces the one created on the line above.
		pcbNurses = getNurses();
    pcbNurses.setPreferredSize(new Dimension(75, 20));
    JPanel jpNurses = new JPanel(new GridLayout(1,2));
	  jpNurses.setBackground(panelbg);
		jpNurses.setForeground(lgtyellow);
		jpNurses.add(jlNurses);
		jpNurses.add(pcbNurses);
		JLabel screenDateLabel = new JLabel(" Screening Date:");
    screenDateLabel.setToolTipText("Date of screening");
    screenDateLabel.setBackground(panelbg);
		screenDateLabel.setForeground(lgtyellow);
		setupDateJTF = new JTextField(displayDate.format(SCREENINGDATE));
    setupDateJTF.setToolTipText("Screening Date");
    setupDateJTF.addMouseListener
    (
    	new MouseAdapter()
    	{
      	public void mousePressed(MouseEvent me)
       	{
          // Pressing the mouse in the date field opens the date picker, which writes the chosen
          // date back into the field.
          showDate(setupDateJTF);
      	}
     	}
    );
		JPanel screenDatePanel = new JPanel(new GridLayout(1,2));
		screenDatePanel.setBackground(panelbg);
		screenDatePanel.setForeground(lgtyellow);
    screenDatePanel.add(screenDateLabel);
		screenDatePanel.add(setupDateJTF);
		JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		gradeLabel.setBackground(panelbg);
		gradeLabel.setForeground(lgtyellow);
    // Both grade boxes show the list from du.getGrades. From starts at the first entry and To is
    // moved to the last, so the default range covers every grade.
    pcbGradeFrom = new PAMSComboBox(du.getGrades());
		pcbGradeFrom.setToolTipText("Select Grade Range From");
		pcbGradeFrom.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Keeps To at or above From. Choosing a From past To moves To up to match; for example,
          // From index 5 with To index 3 sets To to index 5. The course list is then refreshed.
          if(pcbGradeTo.getSelectedIndex() < pcbGradeFrom.getSelectedIndex())
            pcbGradeTo.setSelectedIndex(pcbGradeFrom.getSelectedIndex());
          updateCourses();
        }
      }
    );
    pcbGradeTo = new PAMSComboBox(du.getGrades());
    pcbGradeTo.setToolTipText("Select Grade Range To");
    pcbGradeTo.setSelectedIndex(pcbGradeTo.getItemCount()-1);
    pcbGradeTo.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Mirror rule for To: a To below From pulls From down to the same index before the
          // course list is refreshed.
          if(pcbGradeFrom.getSelectedIndex() > pcbGradeTo.getSelectedIndex())
            pcbGradeFrom.setSelectedIndex(pcbGradeTo.getSelectedIndex());
          updateCourses();
        }
      }
    );

      JPanel jpGradez = new JPanel(new GridLayout(1,2));
		jpGradez.setBackground(panelbg);
		jpGradez.setForeground(lgtyellow);
    jpGradez.add(pcbGradeFrom);
    jpGradez.add(pcbGradeTo);

    JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);
    gradePanel.add(gradeLabel);
		gradePanel.add(jpGradez);
		orderByLabel = new JLabel(" Student Filter:");
		JPanel orderByPanel = new JPanel(new GridLayout(1,2));
		orderByLabel.setBackground(panelbg);
		orderByLabel.setForeground(lgtyellow);
		orderByLabel.setToolTipText("By what criteria are we going to display children?");
		orderByPCB = new PAMSComboBox();
		// makeCombo returns the filter box, which replaces the one created on the line above.
		orderByPCB = makeCombo();
    orderByPCB.setSelectedItem(ORDERBY);
    orderByPCB.setPreferredSize(new Dimension(75, 20));
    orderByLabel.setToolTipText("By what criteria are we going to display children?");
    // updateCourses runs first, then orderByPCB_actionPerformed refills the order box from vTypes.
    // The list that stays is therefore vTypes, which for homerooms starts with ALL TEACHERS.
    orderByPCB.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent ae)
        { updateCourses();
          orderByPCB_actionPerformed(ae); }});

		orderByPanel.setBackground(panelbg);
		orderByPanel.setForeground(lgtyellow);
		orderByPanel.add(orderByLabel);
    orderByPanel.add(orderByPCB);
		JLabel typeOrderLabel = new JLabel( "");
		JPanel typeOrderPanel = new JPanel(new GridLayout(1,2));
		typeOrderLabel.setBackground(panelbg);
		typeOrderLabel.setForeground(lgtyellow);
		typeOrderLabel.setToolTipText("Order By");
    typeOrderPCB = new PAMSComboBox();
    // The order box is first filled for the default ORDERBY. setTypeOrderBox also refreshes the
    // vTypes field.
    typeOrderPCB = setTypeOrderBox(ORDERBY);
    typeOrderPCB.setSelectedItem(TYPEORDER);
    typeOrderPCB.setPreferredSize(new Dimension(75, 20));
    typeOrderPCB.setToolTipText("Select order");
    typeOrderPCB.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent ae)
        {
	      typeOrderPCB_actionPerformed( ae ); }});
		typeOrderPanel.setBackground(panelbg);
		typeOrderPanel.setForeground(lgtyellow);
		typeOrderPanel.add( typeOrderLabel );
		typeOrderPanel.add( typeOrderPCB );
		JLabel lettersLabel = new JLabel(" Send Letters:");
		JPanel lettersPanel = new JPanel(new GridLayout(1,2));
		lettersLabel.setBackground(panelbg);
		lettersLabel.setForeground(lgtyellow);
		lettersLabel.setToolTipText("Send letters?");

		lettersJCB = new JCheckBox("Letters");
    lettersJCB.setBackground(panelbg);
		lettersJCB.setForeground(lgtyellow);
		lettersJCB.setSelected(false);
    lettersJCB.setToolTipText("Send letters?");
    lettersPanel.setBackground(panelbg);
		lettersPanel.setForeground(lgtyellow);
		lettersPanel.add(lettersLabel);
		lettersPanel.add(lettersJCB);
		JLabel blankLabel = new JLabel(" Blank Form:");
		JPanel blankPanel = new JPanel(new GridLayout(1,2));
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(lgtyellow);
		blankPanel.setBackground(panelbg);
		blankPanel.setForeground(lgtyellow);
		blankLabel.setToolTipText("Produce a blank form");
		blankJCB = new JCheckBox("Blank Form");
    blankJCB.setSelected(false);
    blankJCB.setToolTipText("Produce blank form?");
    blankJCB.setBackground(panelbg);
		blankJCB.setForeground(lgtyellow);
    blankPanel.add(blankLabel);
		blankPanel.add(blankJCB);
		JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
		setupButtonPanel.setBackground(panelbg);
		setupButtonPanel.setForeground(lgtyellow);
		cancelButton=new stButton("Cancel");
		cancelButton.setToolTipText("Cancel");
    cancelButton.setMnemonic('C');
		okayButton=new stButton("OK");
		okayButton.setToolTipText("Filter students based on choices made on this screen.");
    okayButton.setMnemonic('K');

    //Actions for the cancel and okay buttons
    cancelButton.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          closeAll();
        }
      }
    );

    // Any key typed while Cancel has focus closes the screen, just as a click does.
    cancelButton.addKeyListener(
    	new KeyAdapter()
      {
      	public void keyTyped(KeyEvent ke)
      	{
        	closeAll();
      	}
    }
    );

    okayButton.addActionListener(
    		new ActionListener()
      {
      	public void actionPerformed(ActionEvent ae)
      	{
        	okayButton_actionPerformed(ae);
     	}
    }
);

// Any key typed while OK has focus runs the same load as a click.
okayButton.addKeyListener(
      new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          okayButton_keyTyped(ke);
        }
      }
);
setupButtonPanel.add(okayButton);
setupButtonPanel.add(cancelButton);
jp.add(yearPanel);
jp.add(districtPanel);
jp.add(schoolPanel);
jp.add(screenDatePanel);
jp.add(jpNurses);
jp.add(gradePanel);
jp.add(orderByPanel);
jp.add(typeOrderPanel);
jp.add(blankPanel);
jp.add(lettersPanel);
jp.add(setupButtonPanel);
// The screen size places the dialog in the bottom-right corner, 40 pixels above the bottom edge.
int ScreenHeight = (int)tk.getScreenSize().getHeight();
int ScreenWidth = (int)tk.getScreenSize().getWidth();
// readSetup runs after every control is built and has its listener, because it selects a saved
// value in each one.
readSetup();
SETUPBOX.getContentPane().add(jp);
SETUPBOX.setSize(width,height);
SETUPBOX.setLocation(ScreenWidth - width, ScreenHeight - (height + 40));
SETUPBOX.show();
}

  /**
   * Reads the rows of the given data set into a vector: the first column,
   * or the first two columns joined by a space when valueOnly is false.
   */
  private Vector PullPD(PamsData test, boolean valueOnly)
{
  // An empty data set yields an empty vector. Any exception is printed, and the items read before
  // it are returned.
  Vector data = new Vector();

  try
  {
    // first() checks that there is at least one row, and the column labels are read from the
    // header. beforeFirst then rewinds so the loop visits every row, including the first.
    if(test.first())
    {
      Vector head = test.get_HEADER();
      String head1 = "";
      String head2 = "";

      head1 = StringUtil.scrub(head.elementAt(0).toString());

      // With valueOnly false each item is "col1 col2", for example a school code and name giving
      // "012 North".
      if(!valueOnly)
        head2 = StringUtil.scrub(head.elementAt(1).toString());

      test.beforeFirst();

      while(test.next())
      {
        String temp = "";
        temp = StringUtil.scrub(test.getString(head1));

        if(!valueOnly)
          temp = (temp + " " +  StringUtil.scrub(test.getString(head2)));

        data.addElement(temp);
      }
    }
  }
  catch(Exception exception)
  {
    exception.printStackTrace();
  }

  return(data);
}

/**
   * Refills the order box with the classes of the chosen period or with the homerooms.
   */
  private void updateCourses()
{
  // sPeriod is "0" plus the eighth character of the filter; for example, "PERIOD 3" gives "03".
  // Only the period branch uses it.
  String sPeriod = "0" + discUtil.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);

  // For a PERIOD filter, the order box is emptied and refilled with the classes du.getClasses
  // returns for that period, school, district and year.
  if(discUtil.isStringEq("period",discUtil.getSubstring(orderByPCB.getSelectedItem().toString(),0,6),true))
  {
    if(typeOrderPCB.getItemCount() > 0)
      typeOrderPCB.removeAllItems();

    Vector vTemp = du.getClasses(sPeriod, SCHOOL, DISTRICT, YEAR);

    for(int i=0; i<vTemp.size(); i++)
      typeOrderPCB.addItem(vTemp.elementAt(i));

    if(vTemp.size() == 0)
      vTemp.addElement("*NO COURSES FOUND*");

    typeOrderPCB.validate();

  }
  else if(discUtil.isStringEq("homeroom", (du.noNull(orderByPCB.getSelectedItem().toString())),true))
    {
      // For HOMEROOM, the box gets the list du.getHomeroom returns for the year, school and
      // district. Here no ALL TEACHERS entry is added.
      typeOrderPCB.removeAllItems();
      Vector vTemp = du.getHomeroom(YEAR,SCHOOL,DISTRICT);

      for(int i=0; i<vTemp.size(); i++)
        typeOrderPCB.addItem(vTemp.elementAt(i));

      typeOrderPCB.validate();
    }

}

      /**
       * Builds an editable box of school years (e.g. "0506"), newest first,
       * starting from twelve years before the current year.
       */
      private PAMSComboBox getYears()
      {

        PAMSComboBox tempBox = new PAMSComboBox();
        // Trace for YEAR 0506: lastyr is 5, which is below 12, so it becomes 105, and subtracting
        // 12 gives 93. The loop then yields 9394, 9495, and so on up to 9900, 0001 and 0708.
        // lastyr wraps at 100, so two-digit years roll from 99 to 00.
        int lastyr = Integer.parseInt(discUtil.getSubstring(YEAR,0,2));

        if(lastyr < 12)
          lastyr += 100;

        lastyr -= 12;

        for(int a=0; a<15; ++a)
        {
          if(lastyr >= 100)
            lastyr -= 100;

          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();

          // Pads a one-digit year with a leading zero; for example, 7 becomes 07.
          for(int b=yearLen; b<2; b++)
            stuyear = "0" + stuyear;

          int nextyr = lastyr + 1;

          if(nextyr >= 100)
            nextyr -= 100;

          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();

          for(int b=yearLen; b<2; b++)
            stunyear = "0" + stunyear;

          stuyear = stuyear + stunyear;
          tempBox.addItem(stuyear);
          lastyr++;
        }

        // Copies the list in reverse, from the last index down to index 1, so the newest year
        // comes first.
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num =0;
        num = tempBox.getItemCount();
        --num;

        for(int a=num; a>0; --a)
        {
          tempBox.setSelectedIndex(a);
          tempBox2.addItem(tempBox.getSelectedItem());
        }

        tempBox2.setSelectedItem(YEAR);
        // Editable, so the user can type a year that is not in the list.
        tempBox2.setEditable(true);
        return(tempBox2);
}

/**
   * Fills the school box with the schools of the selected year and district.
   */
  private void getSchools(String district)
  {
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor" +
      " WHERE spschool IS NOT NULL" +
      " AND spyear = '" + YEAR + "' and spdistrict = '" + district +
      "' ORDER BY spschool";

    try
    {
      // Creates the shared data link on first use.
      if(dLink == null)
        dLink = new PCLDataLink(Master.getConnection());

      //clear current schoolPCB if applicable
      try
      {
        // Any error while emptying the box is ignored, so the reload still runs.
        schoolPCB.removeAllItems();
      }
      catch(Exception e){}

      // Schools are fetched for the year and district currently selected in yearPCB and
      // districtPCB. PullPD forms each item as "code name", and each item is scrubbed again before
      // it is added.
      Vector sch = PullPD(SetupValue.getSchools(dLink,master.getSA(),yearPCB.getSelectedItem().toString(),districtPCB.getSelectedItem().toString()),false);

      for(int i =0; i<sch.size(); i++)
      {
        schoolPCB.addItem(StringUtil.scrub(sch.elementAt(i).toString()));
      }
    }
    catch(Exception sqle)
    {
      /////////////////////////
      //   Print the error   //
      /////////////////////////
      System.out.println("SQLException: " + sqle);
    }
  }

	/*
	 * getNurses() - This method sets up the nurses combo box for the PAMSComboBox
	 * field.
	 */
	private PAMSComboBox getNurses() {
		PAMSComboBox pcbTemp = new PAMSComboBox();
		String sYear = "";

		// Need to do some calculation to determine school year
		try {
			// The first two digits of YEAR choose the century: 05 becomes 2005 and 97 becomes
			// 1997. A non-numeric YEAR is logged and falls back to 2007.
			if (Integer.parseInt(discUtil.getSubstring(YEAR,0,2)) <= 90) {
				// ie. the 21st century
				sYear = "20" + discUtil.getSubstring(YEAR,0,2);
			} else {
				// ie. the  20th century
				sYear = "19" + discUtil.getSubstring(YEAR,0,2);
			}
		} catch (NumberFormatException nfe) {
			discUtil.printException("getNurses","NumberFormatException",nfe);
			sYear = "2007";
		}
		// A null district becomes empty and is trimmed. This also rewrites the DISTRICT field
		// itself, not just a local copy.
		if (DISTRICT == null) DISTRICT = "";
		DISTRICT = DISTRICT.trim();
		// Selects distinct staff names that have a position record for that school year carrying
		// one of the listed function codes.
		String sNurseQuery = "SELECT DISTINCT personalinfo.pefirstname,personalinfo.pelastname,personalinfo.pemiddlename FROM personalinfo,pesitpos "+
				"WHERE pesitpos.ref = personalinfo.recnum AND " +
				"(pesitpos.func = '2130' OR pesitpos.func = '2131' OR pesitpos.func = '2132' OR pesitpos.func = '2133' OR pesitpos.func = '2134') "+
				"AND pesitpos.schoolyr = '"+sYear+"' ";

		// restrict to the district when one is set (quotes escaped)
		if (!DISTRICT.equals("")) {
			sNurseQuery += " and pedistrict='"+DISTRICT.replace("'", "''")+"' ";
		}

		sNurseQuery += "ORDER BY personalinfo.pelastname,personalinfo.pefirstname";

		ResultSet rsNurse = null;
		try {
			if (dLink == null) dLink = new PCLDataLink(master.getConnection());
			rsNurse = dLink.executeQuery(sNurseQuery,true);
			rsNurse.beforeFirst();

			String sNameFirst;
			String sNameLast;
			String sNameMid;
			// Each name is added as "Last, First", read null-free through du.noNull.
			while (rsNurse.next()) {
				sNameFirst = du.noNull(rsNurse.getString("pefirstname"));
				sNameLast = du.noNull(rsNurse.getString("pelastname"));
				sNameMid = du.noNull(rsNurse.getString("pemiddlename"));
				if (sNameMid.length() > 1) sNameMid = du.getSubstring(sNameMid,0,1).toUpperCase()+".";
				String sName = sNameLast + ", "+ sNameFirst;
				pcbTemp.addItem(sName);
			}
		} catch (SQLException sqe) {
			System.out.println("IN getNurses()... SQLException: "+sqe);
		}

		// A placeholder item keeps the box from being empty when no nurse is found or the query
		// fails.
		if (pcbTemp.getItemCount() == 0) {
			pcbTemp.addItem("*NO NURSES FOUND*");
		}

		return pcbTemp;
	}

	/**
	 * Builds a non-modal progress dialog whose bar runs from 0 to recs, with a label that starts
	 * at record 0 of recs. setBounds later widens it to 400 pixels, centred from the 300-pixel
	 * width.
	 */
	private void showProcessingMsg(int recs) {
		processDialog = new JDialog(this,"Processing",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);
		getSize();
		int ScreenHeight=(int)tk.getScreenSize().getHeight();
		int ScreenWidth=(int)tk.getScreenSize().getWidth();
		processDialog.setLocation((ScreenWidth-300)/2, (ScreenHeight-100)/2);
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
		processLabel.setText(" Processing record "+0+" of "+recs+" records.");
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel,BorderLayout.CENTER);

		processDialog.setResizable(false);
		// center the dialog on the screen
		processDialog.setBounds((ScreenWidth-300)/2, (ScreenHeight-100)/2, 400, 100);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

	/**
	 * getDistricts() - Vector setup for PAMSComboBox.
	 * @return PAMSComboBox
	 */
	private PAMSComboBox getDistricts() {
		//add district box
		Vector districtVector = discUtil.getDistricts(DISTRICT);
		// Wraps the district list that discUtil.getDistricts returns for the current DISTRICT in a
		// new box.
		return new PAMSComboBox(districtVector);
	}

	/*
	 * makeCombo() - This method sets up the OrderByPCB combo box item for the
	 * PAMSComboBox field.
	 */
	private PAMSComboBox makeCombo() {
		// Items must keep the "PERIOD n" form. Other methods read characters 0-6 as the word and
		// character 7 as the period digit.
		Vector temp = new Vector();
		temp.add("HOMEROOM");
		temp.add("PERIOD 1");
		temp.add("PERIOD 2");
		temp.add("PERIOD 3");
		temp.add("PERIOD 4");
		temp.add("PERIOD 5");
		temp.add("PERIOD 6");
		temp.add("PERIOD 7");
		temp.add("PERIOD 8");
		return new PAMSComboBox(temp);
	}

	/**
	 * makeScreenTypeBox() sets up combo box for screening type selection.
	 *
	 * @return PAMSComboBox - the PAMSComboBox containing vision, hearing and scoliosis
	 *         results.
	 */
	private PAMSComboBox makeScreenTypeBox() {
		// Builds a three-item box of screening types.
		Vector temp = new Vector();
		temp.add("VISION");
		temp.add("HEARING");
		temp.add("SCOLIOSIS");
		return new PAMSComboBox(temp);
	}

	/*
	 * setTypeOrderBox() - This method sets up the type of order box which is
	 * used for order by.
	 */
	private PAMSComboBox setTypeOrderBox(String type) {

		// Fills the vTypes field as a side effect; orderByPCB_actionPerformed copies it into the
		// existing box. A type other than HOMEROOM or PERIOD leaves vTypes empty.
		vTypes = new Vector(1, 1);
		String sQuery = "";
		String sElement = "";

		// Build list of teachers (or homerooms)
		if (type.equals("HOMEROOM")) {
			// Homeroom list: distinct homerooms of students in the current year, school and
			// district, with quotes doubled in each value.
			sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE "+
					"styear = '"+String.valueOf(YEAR).replace("'", "''")+"' AND stschool = '"+String.valueOf(SCHOOL).replace("'", "''")+"' AND "+
					"sthomeroom IS NOT NULL and stdistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' "+
					"ORDER BY sthomeroom";

			// ALL TEACHERS comes first; makeStatement and buildSIDNO treat it as "no homeroom
			// filter".
			vTypes.addElement("ALL TEACHERS");

			try {
				if (dLink == null) dLink = new PCLDataLink(master.getConnection());
				rs = dLink.executeQuery(sQuery, true);
				rs.beforeFirst();
				sElement = "";
				while (rs.next()) {
					sElement = du.noNull(rs.getString("sthomeroom"));
					// Blank homerooms are skipped.
					if (!du.isBlank(sElement)) vTypes.addElement(sElement);
				}
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("In heScoliosisLoader - setTypeOrderBox- SQLException: "+sqle.getMessage());
				System.out.println("QUERY: "+sQuery);
			}

		// Class list (Order by Period)
		} else {
			if (du.isStringEq(du.getSubstring(type,0,6),"PERIOD",true)) {
				// The period digit is read from orderByPCB rather than from type; for example,
				// "PERIOD 4" gives "04". orderByPCB must therefore exist before this branch runs.
				String sPeriod = "0"+du.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);
				vTypes = discUtil.getClasses(sPeriod,SCHOOL,DISTRICT,YEAR);
			}
		}

		return new PAMSComboBox(vTypes);
	}

	/*
	 * okayButon_Action - This method is the action for the okay button,
	 * whether a key was hit or button was clicked to see if okay was hit
	 */
	void okayButton_Action() {
		// Order matters. grabVars copies the dialog into the fields and writeSetup saves them.
		// buildSIDNO needs sType and sPeriod from grabVars to choose students. buildResults needs
		// vSIDNO to build the rows and redraw the frame.
		grabVars();
		writeSetup();
		buildSIDNO();
		buildResults();
	}

	void okayButton_actionPerformed(ActionEvent ae) {
		// Runs only when the event comes from okayButton itself.
		if (ae.getSource() == okayButton) {
			okayButton_Action();
			return;
		}
	}

	void okayButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == okayButton) {
			okayButton_Action();
			return;
		}
	}

	/*
	 * This method cuts the first 8 values of each row to the char number
	 * given for that column
	 */
	void trimVectorData(Vector vec, Vector howLongVec) {
		// Cuts the first eight cells of each row, in place, to a width taken from howLongVec: for
		// cell k, the width is element k of the k-th vector there. An empty width string ends the
		// whole method, leaving later cells and rows untouched. For example, width 3 turns SMITH
		// into SMI.
		if (vec == null)
			return;

		for (int j = 0; j < vec.size(); j++) {
			Vector tempVec = new Vector();
			tempVec = (Vector) vec.elementAt(j);
			for (int k = 0; k < 8; k++) {
				String temp = tempVec.elementAt(k).toString();
				Vector trimToVec2 = (Vector) howLongVec.elementAt(k);
				String trimToString = trimToVec2.elementAt(k).toString();
				if (trimToString.equals(""))
					return;
				int trimTo = Integer.parseInt(trimToString);
				if (!temp.equals("")) {
					if (k >=8) break;
					if (temp.length() > trimTo)
						temp = temp.substring(0, trimTo);
					tempVec.setElementAt(temp, k);
				}
			}
			vec.setElementAt(tempVec, j);
		}
	}

	/**
	 * Edits each row of vec in place. It drops every cell past index 7 and then cell 0, so an
	 * 18-cell row keeps cells 1 to 7.
	 */
	public Vector manipulatePrintData(Vector vec) {
		Vector returnVec = new Vector();
		for (int i = 0; i < vec.size(); i++) {
			Vector tempVec = new Vector();
			tempVec = (Vector) vec.elementAt(i);
			for (int k = tempVec.size() - 1; k > 0; k--) {
				if (k > 7) {
					tempVec.removeElementAt(k);
				}
			}
			for (int k = 0; k < tempVec.size(); k++) {
				if (k == 0) {
					tempVec.removeElementAt(k);
				}
			}
		}

		return returnVec;
	}

	/**
	 * Builds one print row per table row, in the order of the report columns named in
	 * printButton_Action. Each row holds a running number, name, grade, teacher, result, comments,
	 * nurse, the school name and today's date; column 4 is left out.
	 */
	Vector populateForPrint() {
		Vector returnVec = new Vector();
		Vector tempVector = new Vector();
		// setHeaderInfo is queried once for the whole list; its element 2 is the school name.
		tempVector = setHeaderInfo();
		if (masterTable.getRowCount() > 0) {
			for (int i = 0; i < masterTable.getRowCount(); i++) {
				Vector tempVec = new Vector();
				// Numbers start at 1 and follow the current view order, so they reflect any sort
				// applied by clicking a header.
				int number = i + 1;
				tempVec.add(String.valueOf(number));
				tempVec.add(makeString(masterTable.getValueAt(i, 1).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 2).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 3).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 5).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 6).toString()));
				tempVec.add(makeString(masterTable.getValueAt(i, 7).toString()));
				tempVec.add(makeString(tempVector.elementAt(2).toString()));
				tempVec.add(makeString(getToday()));
				returnVec.add(tempVec);
			}
		}
		return returnVec;

	}

	/**
	 * Fills the compiled report from a JTable model and shows it in the viewer. No parameters are
	 * passed, and a report error is only printed.
	 */
	void printButton_Action() {
		JasperPrint jasperPrint;
		try {
			 // The report is read from the classpath, relative to ResourceManager's class loader.
			 InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/ScoliLoaderReport.jasper");

			Map parameters = new HashMap();
			Vector dataVector = new Vector();
			Vector headerVector = new Vector();
			headerVector.add("#");
			headerVector.add("stName");
			headerVector.add("stGrade");
			headerVector.add("stTeacher");
			headerVector.add("stPass");
			headerVector.add("stComments");
			headerVector.add("stNurse");
			headerVector.add("schoolName");
			headerVector.add("dateOfReport");
			dataVector = populateForPrint();

			// The column names of this model must equal the report's field names, because
			// JRTableModelDataSource looks fields up by column name.
			JTable jasperTable = new JTable(dataVector, headerVector);
			jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource(jasperTable.getModel()));
			JasperViewer.viewReport(jasperPrint, false);
		} catch (JRException jre) {
			jre.printStackTrace();
		}
	}

	void printButton_actionPerformed(ActionEvent ae) {
		printButton_Action();
	}

	void printButton_keyTyped(KeyEvent ke) {
		printButton_Action();
	}

	/*
	 * _setupButton_Action_ - This method is the action for the setup button,
	 * whether a key was hit or button was clicked to see if setup was hit
	 */
	void setupButton_Action() {
		// buildSetup disposes the current setup dialog before building a fresh one, so the
		// controls are rebuilt from the saved preferences.
		buildSetup();
	}

	void setupButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == setupButton) {
			setupButton_Action();
			return;
		}
	}

	void setupButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == setupButton) {
			setupButton_Action();
			return;
		}
	}

	void deleteButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == deleteButton) {
			deleteButtonAction();
			return;
		}
	}

	void deleteButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == deleteButton) {
			deleteButtonAction();
			return;
		}
	}

	/*
	 * quitButton_Action - This method is the action for the quit button,
	 * whether a key was hit or button was clicked to see if quit was hit
	 */
	void quitButton_Action() {
		// Same shutdown as closing the window.
		closeAll();
	}

	void quitButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == quitButton) {
			quitButton_Action();
			return;
		}
	}

	void quitButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == quitButton) {
			quitButton_Action();
			return;
		}
	}

	/*
	 * helpButton_Action - This method is the action for the help button,
	 * whether a key was hit or button was clicked to see if help was hit
	 */
	void helpButton_Action() {
		// the "help ID" for this screen is 'helpheScoliosisLoader'
		ApplicationHelpScreen hs = new ApplicationHelpScreen("helpheScoliosisLoader");
	}

	void helpButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == helpButton) {
			helpButton_Action();
			return;
		}
	}

	void helpButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == helpButton) {
			helpButton_Action();
			return;
		}
	}

	/*
	 * termButton_Action - This method is the action for the terms button
	 * (Terms), whether a key was hit or button was clicked to see if (Terms)
	 * was hit
	 */
	void termsButton_Action() {
		// Opening miscDoTerms is bracketed by a wait cursor. A null pointer failure is only
		// printed; any other failure is also shown in an error dialog.
		try {
			// put up the hourglass
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			miscDoTerms stf = new miscDoTerms();
			// return the pointer to the default cursor
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (NullPointerException ee) {
			System.out
					.println("NullPointerException in termsButton_Action: " + ee);
			ee.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
			String message = "Terms Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
			System.out.println("Unable to run program 'miscDoTerms'");
		}
	}

	void termsButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == termsButton) {
			termsButton_Action();
			return;
		}
	}

	/**
	 * The list listeners in buildPopup also overwrite this field with each value they write.
	 */
	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	void termsButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == termsButton) {
			termsButton_Action();
			return;
		}
	}

	/*
	 * _postButton_Action_ - This method is the action for the post button,
	 * whether a key was hit or button was clicked to see if post was hit
	 */
	void postButton_Action() {
		// Posting writes every shown row to the database and then reloads the table.
		updateDatabase();
	}

	void postButton_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == postButton) {
			postButton_Action();
			return;
		}
	}

	void postButton_keyTyped(KeyEvent ke) {
		if (ke.getSource() == postButton) {
			postButton_Action();
			return;
		}
	}

	/**
	 * Stores the new filter and lets setTypeOrderBox rebuild vTypes, then drops the box it
	 * returns. vTypes is copied into the existing order box, which stays in the setup panel.
	 */
	void orderByPCB_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == orderByPCB) {
			ORDERBY = orderByPCB.getSelectedItem().toString().trim();

			PAMSComboBox pcbTemp = setTypeOrderBox(ORDERBY);
			pcbTemp = null;
			typeOrderPCB.removeAllItems();
			for (int i = 0; i < vTypes.size(); i++) {
				typeOrderPCB.addItem(du.noNull(vTypes.elementAt(i).toString()));
			}
			typeOrderPCB.validate();
		}
	}

	void typeOrderPCB_actionPerformed(ActionEvent ae) {
		// The null check avoids calling toString while the order box has no selection, as it does
		// during emptying and refilling.
		if (ae.getSource() == typeOrderPCB && typeOrderPCB.getSelectedItem() != null) {
			TYPEORDER = typeOrderPCB.getSelectedItem().toString();
		}
	}

	/**
	 * Writes the typed comment into the current cell and re-sorts by the current sort column, so
	 * the row lands where the sort puts it. Blank input shows an error and keeps the dialog open.
	 */
	void userOkayButtonComments_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == userOkayButton) {
			String tempString = du.noNull(userJTF.getText().toString());
			if (tempString.equals("")) {
				showErrorDlg("Please enter a comment or hit \"cancel\".");
					return; // go no further if the user doesn't type anything
			}
			// The value goes into the model at CURRENTROW and CURRENTCOLUMN as they are at the
			// moment OK is pressed.
			masterTable.getModel().setValueAt(tempString, CURRENTROW, CURRENTCOLUMN);
			int i = listSorter.getSortColNum();
			masterTable.validate();
			listSorter.sortByColumn(i);
			if (USERDIALOG != null) USERDIALOG.dispose();
			return;
		}
	}

	/**
	 * Same as the click handler, except that makeString trims the text first.
	 */
	void userOkayButtonComments_keyTyped(KeyEvent ke) {
		if (ke.getSource() == userOkayButton) {
			String tempString = makeString(userJTF.getText().toString());
			if (tempString.equals("")) {
				showErrorDlg("Please enter a comment or hit \"cancel\".");
					return; // go no further if the user doesn't type anything
			}
			masterTable.getModel().setValueAt(tempString, CURRENTROW, CURRENTCOLUMN); 
			int i = listSorter.getSortColNum();
			masterTable.validate();
			listSorter.sortByColumn(i);
			if (USERDIALOG != null) USERDIALOG.dispose();
			return;
		}
	}

	// turn "Not Tested" into N, leave anything else as it is
	private String nThis(String theString) {
		String returnString = makeString(theString);
		if (returnString.equalsIgnoreCase("Not Tested")) returnString = "N";
		return returnString;
	}

	/*
	 * _buildButtonBar_ - This method builds the button bar found on the main
	 * form for the program.
	 */
	private JPanel buildButtonBar() {

		// print button
		printButton = new stButton("Print");
		// Builds seven buttons in one row. Each click, and each key typed while a button has
		// focus, goes to that button's handler, so any key runs the action, not only Enter or
		// Space.
		printButton.setToolTipText("Print above table");
		printButton.setMnemonic('P');
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				printButton_actionPerformed(ae);
			}
		});
		printButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				printButton_keyTyped(ke);
			}
		});

		// setup button
		setupButton = new stButton("Setup");
		setupButton.setToolTipText("Click for setup box");
		setupButton.setMnemonic('S');
		setupButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				setupButton_actionPerformed(ae);
			}
		});
		setupButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				setupButton_keyTyped(ke);
			}
		});

		// post button
		postButton = new stButton("Post");
		postButton.setToolTipText("Click to post results.");
		postButton.setMnemonic('O');
		postButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				postButton_actionPerformed(ae);
			}
		});
		postButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				postButton_keyTyped(ke);
			}
		});

		// quit button
		quitButton = new stButton("Quit");
		quitButton.setToolTipText("Click to quit this program");
		quitButton.setMnemonic('Q');
		quitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				quitButton_actionPerformed(ae);
			}
		});
		quitButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				quitButton_keyTyped(ke);
			}
		});

		// help button
		helpButton = new stButton("Help");
		helpButton.setToolTipText("Click for help");
		helpButton.setMnemonic('H');
		helpButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				helpButton_actionPerformed(ae);
			}
		});
		helpButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				helpButton_keyTyped(ke);
			}
		});

		// terms button
		termsButton = new stButton("Terms");
		termsButton.setToolTipText("Click for the Terms");
		termsButton.setMnemonic('T');
		termsButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				termsButton_actionPerformed(ae);
			}
		});
		termsButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				termsButton_keyTyped(ke);
			}
		});

		// delete button
		deleteButton = new stButton("Delete");
		deleteButton.setToolTipText("Click to delete above records.");
		deleteButton.setMnemonic('L');
		deleteButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				deleteButton_actionPerformed(ae);
			}
		});
		deleteButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent ke) {
				deleteButton_keyTyped(ke);
			}
		});

		// now lets make the panel that holds the buttons
		JPanel buttonPanel = new JPanel(new GridLayout(1, 7));
		buttonPanel.setBackground(panelbg);
		buttonPanel.add(printButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(postButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);

		return buttonPanel;
	}

  /**
   *BUILDTHIS
   *CALLS: ALL
   *builds the entire screen form; fills it with empty rows when dummy is true
   */
  private void buildThis(boolean dummy) {
    // The frame is emptied and disposed here, then rebuilt and shown again by setVisible at the
    // end, so each load gets fresh columns, listeners and model.
    if (this != null) {
      getContentPane().removeAll();
      System.out.println("DISPOSING OF THIS");
      dispose();
    }

    Vector  vSortType     = new Vector(1,1);
    // Header, width and tip lists are cleared so that a rebuild does not add a second set of
    // columns.
    HEADERVECTOR.clear();
    WIDTHS.clear();
    TIPS.clear();

    // Establish headers, tool tips and initial width for each column.
      HEADERVECTOR.addElement("R");
      // Column 0 shows R when a scoliosis record already exists for the student on the screening
      // date.
      WIDTHS.addElement("20");
      TIPS.addElement("Existing Record");
      vColor.addElement(lgtgreen);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("NAME");
      WIDTHS.addElement("158");
      TIPS.addElement("Student Name");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("GR");
      WIDTHS.addElement("20");
      TIPS.addElement("Student Grade");
      vColor.addElement(lgtyellow);
      vSortType.addElement("1");

      HEADERVECTOR.addElement("TEACHER");
      WIDTHS.addElement("96");
      TIPS.addElement("Class/Teacher");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      // Column 4 shows * when the stored record carries that mark or the student's SSN is found in
      // the DHH file.
      HEADERVECTOR.addElement("-");
      WIDTHS.addElement("20");
      TIPS.addElement("");
      vColor.addElement(aqua);
      vSortType.addElement("0");

      // Column 5 holds the result; pressing it opens the Pass/Fail popup.
      HEADERVECTOR.addElement("Pass or Fail");
      WIDTHS.addElement("100");
      TIPS.addElement("Pass or Fail");
      vColor.addElement(peach);
      vSortType.addElement("0");

      // Column 6 holds comments; pressing it opens the typed-comment dialog.
      HEADERVECTOR.addElement("COMMENTS");
      WIDTHS.addElement("164");
      TIPS.addElement("Scoliosis Screening Comments");
      vColor.addElement(peach);
      vSortType.addElement("0");

      // Column 7 holds the nurse, taken from the setup choice or from the stored record.
      HEADERVECTOR.addElement("NURSE");
      WIDTHS.addElement("150");
      TIPS.addElement("Nurse Name");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      // hidden extra columns (zero width)

      HEADERVECTOR.addElement(".");
      // Columns 8 to 17 have width 0 and carry the hidden values described at vecData.
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("1");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

    // COLORS takes the first HEADERVECTOR.size() entries of vColor, which line up with the columns
    // added above.
    COLORS     = new java.awt.Color[HEADERVECTOR.size()];
    //this is for coloring the columns
    for (int i = 0; i < HEADERVECTOR.size(); i++) {
      COLORS[i] = (java.awt.Color)vColor.elementAt(i);
    }

    //this handles sorting
    nSortType = new int[HEADERVECTOR.size()];
    // Flags are parsed from vSortType; columns 2 and 10 carry 1 and the rest 0.
    for (int i = 0; i < HEADERVECTOR.size(); i++) {
      nSortType[i] = Integer.parseInt((String) vSortType.elementAt(i));
    }

    // With dummy set, ten rows of empty strings are shown; otherwise the vecData built by
    // buildResults is used as is.
    if (dummy) {
      // create dummy data
      oData = new Object[10][HEADERVECTOR.size()];
      vecData = new Vector();
      Vector tempVec = null;

      //fill dummy data
      for (int i = 0; i < 10; i++) {
        tempVec = new Vector();
        for (int j = 0; j < HEADERVECTOR.size(); j++) {
          if (j == 0) {
            tempVec.add(0, "");
          }else {
            tempVec.add(j, "");
          }
        }
        vecData.add(tempVec);
      }//end for
    }
    // Closing the window runs closeAll.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
      }
    });

    // This is the main form build.
    setTitle(TITLE + "     " + "heScoliosisLoader" + "  " + VERSION);
    JPanel thePanel = new JPanel(new BorderLayout());
    thePanel.setBackground(panelbg);
    int ScreenHeight = (int) tk.getScreenSize().getHeight();
    int ScreenWidth = (int) tk.getScreenSize().getWidth();
    thePanel.setSize(ScreenWidth, ScreenHeight);
    // The frame covers the screen width and the screen height less 40 pixels.
    setSize(ScreenWidth, ScreenHeight - 40); //define the xy size

    // MASTER DATA TABLE HERE
    defTableModel thisModel = new defTableModel(vecData, HEADERVECTOR);
    // The model wraps vecData itself and a TableSorter sits between it and the table. Header
    // clicks re-sort, and edits land in the same row vectors that printing, posting and deleting
    // read back.
    listSorter = new TableSorter(thisModel);
    masterTable = new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(masterTable);
    // Single cell selection is what lets the two listeners below track exactly one row and one
    // column.
    masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    masterTable.setCellSelectionEnabled(true);
    masterTable.setColumnSelectionAllowed(true);

    ListSelectionModel rowSM = masterTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Adjusting events during a drag are ignored, so only the settled selection updates
        // CURRENTROW.
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTROW = lsm.getMinSelectionIndex();
        }
      }
    });

    ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
    colSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTCOLUMN = lsm.getMinSelectionIndex();
        }
      }
    });

    // setColumns pins each width as minimum, maximum and preferred width. AUTO_RESIZE_OFF keeps
    // those widths, so the zero-width columns stay hidden and cannot be dragged open.
    setColumns(masterTable, HEADERVECTOR, TIPS, WIDTHS, COLORS);
    masterTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

    // A press on the table opens the editor for the clicked column.
    masterTable.addMouseListener(
        new java.awt.event.MouseAdapter() {
          public void mousePressed(java.awt.event.MouseEvent me) {
            masterTable_mousePressed(me);
          }
        });

    tableScroll = new javax.swing.JScrollPane(masterTable);
    thePanel.add(tableScroll, BorderLayout.CENTER);

    getContentPane().add(thePanel, BorderLayout.CENTER);

    JPanel aPanel  = buildButtonBar();
    getContentPane().add(aPanel, BorderLayout.SOUTH);

    thePanel.repaint();
    repaint();
    setVisible(true);
  }

  /**
   *createMedicaid
   *CALLED BY: execMedicaidTest
   *creates medicaid table and its sequence
   */
  private void createMedicaid() {
    // Sends one string holding CREATE TABLE and then, after a semicolon, CREATE SEQUENCE for the
    // sequence named in the recnum default. An SQL error is printed with the statement, and
    // construction continues.
    String sql = " create table medicaid( ";
    sql += "recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, ";
    sql += "mcsidno char(9) NOT NULL, mcbillno int NOT NULL, mcpatlname char(60) NOT NULL, "
      + "mcpatfname char(35), mcpatmidname char(25), mcpatsuffix char(10), mcpatmedicaidnum char(13), mcpatadd1 char(55), mcpatadd2 char(55), "
      + "mcpatcity char(30), mcpatstate char(2), mcpatzip char(15), mcpatbirthdate date , mcpatgender char(1), mcpatssn char(9), "
      +
      "mcsuborgname char(60), mcsubidnum char(7), mcsubconname char(60), mcsubcontelarea char(3), mcsubcontelprefix char(3), "
      +
      "mcsubcontelephone char(4), mcsubconemail char(256), mcsubconfaxarea char(3), mcsubconfaxprefix char(3), mcsubconfaxphone char(4), "
      +
      "mcrecorgname char(60), mcreccode char(80), mcprovbilladd1 char(55), mcprovbilladd2 char(55), mcprovbillcity char(30), "
      +
      "mcprovbillstate char(2), mcprovbillzip char(15), mctransactcode int, mcsent char(1), mctransmitdate timestamp, mcsavedate timestamp, "
      +
      "mcpatguardlname char(60), mcpatguardfname char(35), mcpatguardmidname char(25), mcprovidnum char(9), mcempid char(50), " +
      "mcpatphonearea char(3), mcpatphoneprefix char(3), mcpatphonenumber char(4), " +
      "mcschool char(6) " + ")";
    sql += ";";
    sql += "create sequence medicaid_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.execute(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create Medicaid and EXCEPTION: " + e.toString() +
                         ": " + sql);
    }
  }

  /**
   *createMedicaidDefaults
   *CALLED BY: execMedicaidTest
   *creates medicaiddefaults table
   */
  private  void createMedicaidDefaults() {
    // Same pattern as createMedicaid, run through executeUpdate, for the defaults table and its
    // sequence.
    String sql = " create table medicaiddefaults( ";
    sql += "recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, ";
    sql += "mdsuborgname char(60), mdsubidnum char(7), mdsubconname char(60), mdsubcontelarea char(3), mdsubcontelprefix char(3), "
      +
      "mdsubcontelephone char(4), mdsubconemail char(256), mdsubconfaxarea char(3), mdsubconfaxprefix char(3), mdsubconfaxphone char(4), "
      +
      "mdsubrecorgname char(60), mdsubreccode char(80), mdprovbilladd1 char(55), mdprovbilladd2 char(55), mdprovbillcity char(30), mdprovbillstate char(2), "
      +
      "mdprovbillzip char(15), mdempid char(50), mdprovidnum char(9), " +
      "mdclaimfacility char(2), mdclaimprovsign char(1), mdclaimprovaccept char(1), "
      +
      "mdclaimbenefits char(1), mdclaimrelease char(1), mdclaimpatientsign char(1), "
      +
      "mdclaimprogram char(3), mdclaimepsdt char(1), mdclaimcond char(2), " +
      "mdservprodqual char(2), mdservunit char(2), mdservepsdt char(1) " + ")";
    sql += ";";
    sql += "create sequence medicaiddefaults_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidDEFAULTS and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   *createMedicaidService
   *CALLED BY: execMedicaidTest
   *creates medicaidservice table
   */
  private void createMedicaidService() {
    // Same pattern again for the service table and its sequence, with errors printed together with
    // the statement.
    String sql = " create table medicaidservice( ";
    sql += "recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, ";
    sql += "mcservsidno char(9) NOT NULL, mcservbillno int NOT NULL, mcservlname char(60) NOT NULL, "
      +
      "mcservfname char(35), mcservmidname char(25), mcservsuffix char(10), mcservmedicaidnum char(13), " +
      "mcservssn char(9), mcservprodqual char(2), mcservprodid char(48), mcservamount money, mcservunit char(2), "
      +
      "mcservquantity double precision, mcservespdt char(1), mcservfamily char(1), mcservdate date, " +
      "mcprovcode char(2), mcprovrefidcode char(50), mcprovlname char(60), mcprovfname char(35), mcprovmidname char(25), "
      + "mcprovsuffix char(10), mcprovssn char(9), " +
      "mcclaimsubid int, mcclaimtotalcharges money, mcclaimfacility char(2), mcclaimprovsign char(1), mcclaimbenefits char(1), "
      +
      "mcclaimrelease char(1), mcclaimprogram char(3), mcclaimdelay char(2), mcclaiminitialdate date, mcclaimlastseendate date, "
      + "mcclaimservauthor char(1), mcclaimpriorauthor char(50), " +
      "mcclaimepsdt char(1), mcclaimcond char(2), mcclaimhealthcarecode char(10), mcservchangedate timestamp, " +
      "mcservtransactcode int, mcservsent char(1), mcservtransmitdate timestamp, mcservepsdt char(1), mcclaimprovaccept char(1), "
      + "mcclaimpatientsign char(1), mcclaimhealthcarecode2 char(10), mcclaimhealthcarecode3 char(10), mcclaimhealthcarecode4 char(10), " +
      "mcservdiagnosisref char(1), mcservdiagnosisref2 char(1), mcservdiagnosisref3 char(1), mcservdiagnosisref4 char(1) " + ")";
    sql += ";";
    sql += "create sequence medicaidservice_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidSERVICE and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   *execMedicaidTest
   *CALLS: createMedicaid, createMedicaidDefaults, createMedicaidService
   *looks to see if Medicaid table is present
   */
  private void execMedicaidTest() {
    // Probes the medicaid table with a one-row select. An SQLException is taken to mean the table
    // is missing, and all three tables are created. A null result set is only reported.
    String query = "select * from medicaid limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      // The shared rs field holds this probe's result set until the next query replaces it.
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        System.out.println("In execMedicaidTest and medicaid table was present.");
      }
    }
    catch (SQLException ex) {
      String errorMsg2 = "SQL Exception - Executing Query: ";
      String message = errorMsg2 + ex;
      System.out.println("In Exec Query: " + message);
      System.out.println("QUERY FOR ABOVE ERROR IS " + query);

      // IF THE ABOVE QUERY FAILED, THEN THAT MEANS THE TABLE IS NOT THERE
      // SO CREATE THESE TABLES
      createMedicaid();
      createMedicaidDefaults();
      createMedicaidService();
    }
  }

  /**
   * PURPOSE: opens a form where user can pick the date
   */
  public void showDate(JTextField datetxt) {
  // Opens the GetADate picker seeded with the field's text and passes the chosen text through
  // FormatDate and MiscFunctions.makeDate before writing it back. A null result becomes an empty
  // string before formatting, and a missing helper class shows an error dialog.
  String newDateStr = "";
  String curDateStr = du.noNull(datetxt.getText());
  try {
      GetADate newDate = new GetADate(curDateStr, "Screening Date", du.getWidth() /
                                      10, du.getHeight() / 10, null);
      newDateStr = newDate.UsersInputDate;
    }
    catch (Exception e) {
      String message = "Could not find class GetADate";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    if(newDateStr == null)
      newDateStr = "";

    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch (Exception e) {
      String message = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    // grabVars parses this text with MM/dd/yyyy; text in another form leaves SCREENINGDATE
    // unchanged.
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }

  /**
   *MASTERTABLE_MOUSEPRESSED
   *CALLED BY: JTABLE MASTERTABLE AS MOUSE ADAPTER LISTENER
   *CALLS: BUILDPOPUP2, GETUSERPOPUP
   *opens the popup that belongs to the clicked column
   */
  void masterTable_mousePressed(java.awt.event.MouseEvent me) {
    // Looks at the selected view column: 5 opens the Pass/Fail combo popup, 6 opens the comment
    // dialog, and other columns do nothing. getTheLocation runs first to record the press.
    if (masterTable != null) {
      int col = masterTable.getSelectedColumn();
      masterTable.getSelectedRow();
      getTheLocation(me);

      String currentStudentName = "";
      String currentStudentLName = "";
      String currentStudentFName = "";
      String currentStudentMidName = "";
      String currentStudentSuffix = "";
      String currentStudentSID = "";
      String currentStudentGrade = "";

      switch (col) {
      case 5:
        buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, "Pass or Fail");
        break;
      case 6:
        // The student name passed is empty, so the dialog title reads " - SCOLIOSIS COMMENTS".
        getUserPopup(currentStudentName, "SCOLIOSIS COMMENTS", CURRENTROW,
                     CURRENTCOLUMN);
        break;
        default:  break;

      }//end switch col
    }//end if master table not null
  }//end master table must

  /**
   *SETHEADERINFO
   *CALLS: makeString, formatPhone
   *reads district and school header info from the sponsor table
   */
  private Vector setHeaderInfo() {
    // Returns six strings in this order: district name, district address, school name, school
    // address, school location and school phone. Letters use all six and the print list uses
    // element 2. A missing row leaves empty strings.
    Vector returnVector = new Vector();
    String districtName = "";
    String schoolName = "";
    String districtAddy = "";

    String schoolPhone = "";
    String schoolAddy = "";
    String selectDistrict = "";
    String schoolLocation = "";

    // The row for school 700 supplies the district values, and its name also seeds the school
    // name. LIMIT 1 makes the do-while run once.
    selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, spmcity, spmzip, spphone1, spphone2 from sponsor where spschool = '700' and spyear = '" +
        sqlText(YEAR) + "' and spdistrict = '" + sqlText(DISTRICT) + "' order by spschool LIMIT 1";
    System.out.println(selectDistrict);
    ResultSet schoolsRS;
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      schoolsRS = dLink.executeQuery(selectDistrict, true);
      if (schoolsRS.first()) {
        schoolsRS.first();
        do {
          districtName = makeString(schoolsRS.getString("spname"));
          schoolName = makeString(schoolsRS.getString("spname"));
          districtAddy = makeString(schoolsRS.getString("spmaddress1")) + ", " +
              makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " +
              makeString(schoolsRS.getString("spmzip"));
          schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
          schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " +
              makeString(schoolsRS.getString("spmzip"));
          // The two phone parts are joined and then formatted; for example, ten digits become
          // "(xxx) xxx-xxxx".
          schoolPhone = formatPhone(makeString(schoolsRS.getString("spphone1")) +
                                    makeString(schoolsRS.getString("spphone2")));
        }
        while (schoolsRS.next());
        schoolsRS.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle);
    }

    // For any other school, its own row replaces the school fields. Its location is built as
    // "city, state, zip".
    if (!SCHOOL.equals("700")) {
      selectDistrict =
          "select spdistrict, spschool, spname, spmaddress1, spstate, spmcity, spmzip, spphone1, spphone2 from sponsor where spschool = '" +
          sqlText(SCHOOL) + "' and spyear = '" + sqlText(YEAR) + "' and spdistrict = '" +
          sqlText(DISTRICT) + "' order by spschool LIMIT 1";
      try {
        if (dLink == null) {
          dLink = new PCLDataLink(pams.Master.getConnection());
        }
        schoolsRS = dLink.executeQuery(selectDistrict, true);
        if (schoolsRS.first()) {
          schoolsRS.first();
          do {
            schoolName = makeString(schoolsRS.getString("spname"));
            schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
            schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
                makeString(schoolsRS.getString("spstate")) + ", " +
                makeString(schoolsRS.getString("spmzip"));
            schoolPhone = formatPhone(makeString(schoolsRS.getString("spphone1")) +
                                      makeString(schoolsRS.getString("spphone2")));
          }
          while (schoolsRS.next());
          schoolsRS.close();
        }
      }
      catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle);
      }
    }
    returnVector.add(districtName);
    returnVector.add(districtAddy);
    returnVector.add(schoolName);
    returnVector.add(schoolAddy);
    returnVector.add(schoolLocation);
    returnVector.add(schoolPhone);
    System.out.println("in setup header and header = " + returnVector);
    return returnVector;
  }

	/*************************************************************
	 * Generates all the scoliosis referral letters
	 * 
	 * @param Vector
	 *            tblDataV - data for the jasper report
	 * @param String
	 *            whichLetter - string for type of jasper report
	 *************************************************************/
	private void printJasperReport(Vector tblDataV, String whichLetter) {
		// Nested try blocks keep each failure local: a table-building error is printed and an
		// empty table is used. Report and other errors are printed and shown in a dialog over this
		// frame.
		try {
			// save headers of letter
			Vector tblHeadersV = new Vector(1, 1);
			// These 16 names must match the report's fields and the 16 cells of each row built in
			// updateDatabase. The cells are: six header values, then name, grade, nurse, phone,
			// birth date, address, city, state, zip and the letter date.
			tblHeadersV.addElement("districtName");
			tblHeadersV.addElement("districtAddress");
			tblHeadersV.addElement("schoolName");
			tblHeadersV.addElement("schoolAddress");
			tblHeadersV.addElement("schoolLocation");
			tblHeadersV.addElement("schoolPhone");
			tblHeadersV.addElement("studentFullName");
			tblHeadersV.addElement("stGrade");
			tblHeadersV.addElement("nurse");
			tblHeadersV.addElement("stPhone");
			tblHeadersV.addElement("stDOB");
			tblHeadersV.addElement("stAddy");
			tblHeadersV.addElement("stCity");
			tblHeadersV.addElement("stState");
			tblHeadersV.addElement("stZip");
			tblHeadersV.addElement("letterDate");
			try {
				JTable pTable = new JTable();
				try {
					pTable = new JTable(tblDataV, tblHeadersV);
				} catch (Exception buildprttbldata) {
					buildprttbldata.printStackTrace();
					System.out.println("in method 'printJasperReport' exception buildprttbldata is:  " + buildprttbldata.toString());
				}

				// get and print the report via JASPER REPORTS
				HashMap ht = new HashMap();
				JasperPrint print;
				// Only the LoaderScoliosisReferral letter is filled. Its compiled file is read
				// from the jasper folder relative to the working directory, whereas
				// printButton_Action uses the classpath.
				if (whichLetter.equals("LoaderScoliosisReferral")) {
					print = JasperFillManager.fillReport("jasper/" + whichLetter + ".jasper", ht, new JRTableModelDataSource(pTable.getModel()));
					UIJasperViewer.viewReport(print, false);
				}
			} catch (JRException jrexerr) {
				jrexerr.printStackTrace();
				System.out.println("in method 'printJasperReport' exception jrexerr is:  " + jrexerr.toString());
				// Report errors are both printed and shown in a dialog over this frame.
				new showDialog(this.getContentPane(), "Problem printing the report.\n\nERROR:\n\n" + jrexerr.toString(), true);
			} catch (Exception jasperprinterr) {
				jasperprinterr.printStackTrace();
				System.out.println("in method 'printJasperReport' exception jasperprinterr is:  " + jasperprinterr.toString());
				new showDialog(this.getContentPane(), "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
			}
		} catch (Exception printrpterr) {
			printrpterr.printStackTrace();
			System.out.println("in method 'printJasperReport' exception printerr is:  " + printrpterr.toString());
			new showDialog(this.getContentPane(), "Problem printing the information.\n\nERROR:\n\n" + printrpterr.toString(), true);
		}
	}

	/**************************************************************
	 * Formats a phone number String: (AC) phone# - phone#, or
	 * phone# - phone# when there is no area code
	 * 
	 * @param String
	 *            numberWithAreaCode - number to be formatted
	 * @returns String formatted phone number
	 **************************************************************/
	private String formatPhone(String numberWithAreaCode) {
		// For example, 5551234567 gives "(555) 123-4567" and 1234567 gives "123-4567". Null, empty
		// or any other length gives an empty string.
		String returnString = "";
		if (numberWithAreaCode == null) {
			return returnString;
		}
		if (numberWithAreaCode.equals("")) {
			return returnString;
		}
		if (numberWithAreaCode.length() == 10) {
			returnString = "(" + numberWithAreaCode.substring(0, 3) + ")" + " " 
					+ numberWithAreaCode.substring(3, 6) + "-" 
					+ numberWithAreaCode.substring(6);
		}

		if (numberWithAreaCode.length() == 7) {
			returnString = numberWithAreaCode.substring(0, 3) + "-" + numberWithAreaCode.substring(3);
		}
		return returnString;
	}

	/**************************************************************
	 * Fills the blank values
	 * 
	 * @param int nRow - the row to set blank values
	 **************************************************************/
	private void setBlankValues(int nRow) {
		// Writes empty strings into row nRow, from column 5 onward, through the table view, then
		// revalidates the table.
		masterTable.setValueAt("", nRow, 5);
		masterTable.setValueAt("", nRow, 6);
		masterTable.setValueAt("", nRow, 7);
		masterTable.setValueAt("", nRow, 8);
		masterTable.setValueAt("", nRow, 9);
		masterTable.setValueAt("", nRow, 10);
		masterTable.setValueAt("", nRow, 11);
		masterTable.setValueAt("", nRow, 12);
		masterTable.setValueAt("", nRow, 13);
		masterTable.setValueAt("", nRow, 14);
		masterTable.setValueAt("", nRow, 15);
		masterTable.setValueAt("", nRow, 16);
		masterTable.setValueAt("", nRow, 17);
		masterTable.setValueAt("", nRow, 18);
		masterTable.validate();
	}

	/**************************************************************
	 * Returns today's date
	 * 
	 * @returns today's date
	 **************************************************************/

	private String getToday() {
		// Month and day are padded to two digits; for example, month 3 and day 5 give "03/05/"
		// followed by the four-digit year.
		String returnDay = "";
		NumberFormat.getInstance();

		Calendar date = Calendar.getInstance();
		int Month = date.get(Calendar.MONTH) + 1;
		int Day = date.get(Calendar.DAY_OF_MONTH);
		int Year = date.get(Calendar.YEAR);

		// add a zero to the month and date if needed
		String stringMonth = String.valueOf(Month);
		if (Month < 10)
			stringMonth = "0" + String.valueOf(Month);
		String stringDay = String.valueOf(Day);
		if (Day < 10)
			stringDay = "0" + String.valueOf(Day);

		returnDay = (stringMonth + "/" + stringDay + "/" + Year);
		return returnDay;
	}

	/**************************************************************
	 * Doubles single quotes so a value can sit inside a SQL string literal
	 * 
	 * @param String
	 *            value - value to be quoted (null stays null)
	 * @returns String - quoted value
	 **************************************************************/
	private static String sqlQuote(String value) {
		// For example, O'Neil becomes O''Neil.
		return (value != null) ? value.replace("'", "''") : null;
	}

	/**************************************************************
	 * Updates the values of the student(s) screening
	 **************************************************************/
	private void updateDatabase() {
		// Walks the table in view order. For each row it inserts a scoliosis record when column 11
		// is empty, or otherwise updates the record whose recnum is there. Names, SSN and school
		// come from sStuData; grade, result, comments and nurse come from the row. Failed
		// statements are counted and reported, letters are printed for failures when LETTERS is
		// set, and the table is reloaded.
		boolean bExistV = false;
		String sVISIDNO, sVILNAME, sVIFNAME, sVIMNAME, sVISSN, sVISCHOOL, sVIGRADE, sVISCREENDATE, pass, km;
		String comments, sQuery, nurse, testScoli;
		int i, j, nIndex = -1;
		int failedRows = 0;
		nIndex = -1;
		sQuery = "";
		Vector printScoliVec = new Vector();
		Vector headerVector = new Vector();
		// Header values are fetched once and reused for every letter.
		headerVector = setHeaderInfo();
		Date today = new Date();

		for (i = 0; i < masterTable.getRowCount(); i++) {
			// A recnum in hidden column 11, set by buildResults, means the record exists and is
			// updated rather than inserted.
			testScoli = makeString(masterTable.getValueAt(i, 11).toString());
			if (!testScoli.equals(""))
				bExistV = true;
			else
				bExistV = false;
			// Hidden column 10 holds the student id used to find the matching sStuData row.
			sVISIDNO = masterTable.getValueAt(i, 10).toString();

			// nIndex ends at the last sStuData entry whose id matches sVISIDNO.
			for (j = 0; j < nSize; j++) {
				if (du.isStringEq(sStuData[j][0], sVISIDNO, true))
					nIndex = j;
			}

			sVILNAME = sStuData[nIndex][1];
			// du.trimString cuts values to the widths used here: 25 for names and school, 9 for
			// SSN, 2 for grade and 50 for nurse.
			sVILNAME = du.trimString(sVILNAME, 25);
			System.out.println("lname " + sVILNAME);
			sVIFNAME = sStuData[nIndex][2];
			System.out.println("fname " + sVIFNAME);
			sVIFNAME = du.trimString(sVIFNAME, 25);
			sVIMNAME = sStuData[nIndex][3];
			sVIMNAME = du.trimString(sVIMNAME, 25);
			sVISSN = sStuData[nIndex][4];
			sVISSN = du.trimString(sVISSN, 9);
			sVISCHOOL = sStuData[nIndex][5];
			sVISCHOOL = du.trimString(sVISCHOOL, 25);
			sVIGRADE = masterTable.getValueAt(i, 2).toString();
			sVIGRADE = du.trimString(sVIGRADE, 2);
			// Every row is saved with the single screening date held in sDate.
			sVISCREENDATE = sDate + "";
			pass = masterTable.getValueAt(i, 5).toString();

			// Labels are stored as codes. Pass, Yes and Y give P; Fail, No and N give F; Not
			// Tested gives *; Attempted gives A; anything else gives a single space. For example,
			// Yes becomes P.
			if (du.isStringEq(pass, "Pass", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "Fail", true)) {
				pass = "F";
			} else if (du.isStringEq(pass, "Not Tested", true)) {
				pass = "*";
			} else if (du.isStringEq(pass, "Attempted", true)) {
				pass = "A";
			} else if (du.isStringEq(pass, "Yes", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "No", true)) {
				pass = "F";
			} else if (du.isStringEq(pass, "Y", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "N", true)) {
				pass = "F";
			} else {
				pass = " ";
			}

			// Only a * mark in column 4 is kept; every other value is stored as empty.
			km = masterTable.getValueAt(i, 4).toString();
			if (du.isStringEq(km, "*", true)) {
				km = "*";
			} else if (du.isStringEq(km, "", true)) {
				km = "";
			} else {
				km = "";
			}

			comments = masterTable.getValueAt(i, 6).toString();
			nurse = masterTable.getValueAt(i, 7).toString();
			nurse = du.trimString(nurse, 50);
			// With letters on, a failed student gets a letter row of 16 cells that matches the
			// column names in printJasperReport.
			if (LETTERS && pass.equals("F")) {

				Vector tempVec = new Vector();

				tempVec.add(headerVector.elementAt(0).toString());
				tempVec.add(headerVector.elementAt(1).toString());
				tempVec.add(headerVector.elementAt(2).toString());
				tempVec.add(headerVector.elementAt(3).toString());
				tempVec.add(headerVector.elementAt(4).toString());
				tempVec.add(headerVector.elementAt(5).toString());

				tempVec.add(masterTable.getValueAt(i, 1).toString()); // name
				tempVec.add(masterTable.getValueAt(i, 2).toString()); // grade
				tempVec.add(masterTable.getValueAt(i, 7).toString()); // school
																		// nurse
																		// name
				tempVec.add(masterTable.getValueAt(i, 12).toString()); // student->phone
				tempVec.add(masterTable.getValueAt(i, 13).toString());
				tempVec.add(masterTable.getValueAt(i, 14).toString());
				tempVec.add(masterTable.getValueAt(i, 15).toString());
				tempVec.add(masterTable.getValueAt(i, 16).toString());
				tempVec.add(masterTable.getValueAt(i, 17).toString());
				tempVec.add(getToday());

				printScoliVec.add(tempVec);
				System.out.println("failure");
			}

			// values may hold apostrophes
			sVISIDNO = sqlQuote(sVISIDNO);
			sVISSN = sqlQuote(sVISSN);
			sVISCHOOL = sqlQuote(sVISCHOOL);
			sVIGRADE = sqlQuote(sVIGRADE);
			testScoli = sqlQuote(testScoli);
			sVILNAME = sqlQuote(sVILNAME);
			sVIFNAME = sqlQuote(sVIFNAME);
			sVIMNAME = sqlQuote(sVIMNAME);
			comments = sqlQuote(comments);
			nurse = sqlQuote(nurse);

			if (!bExistV) // add
			{
				System.out.println("BErase is false and bexistV is false and nIndex != -1");
				try {
					// The three insert forms differ only in slrf: the letters-on, failed case also
					// stores slrf Y.
					if (!LETTERS) {
						sQuery = "INSERT INTO scoliosis ";
						sQuery += "(slsidno,sllname,slfname," // sql insert
																// statement
								+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
								+ "slpass,slkm,slcomments," + "slnurse, slcreatewho, slcreatedate) ";
						sQuery += "VALUES ( ";
						sQuery += "'" + sVISIDNO + "',";
						sQuery += "'" + sVILNAME + "',";
						sQuery += "'" + sVIFNAME + "',";
						sQuery += "'" + sVIMNAME + "',";
						sQuery += "'" + sVISSN + "',";
						sQuery += "'" + sVISCHOOL + "',";
						sQuery += "'" + DISTRICT + "',";
						sQuery += "'" + sVIGRADE + "',";
						sQuery += "'" + sVISCREENDATE + "',";
						sQuery += "'" + pass + "',";
						sQuery += "'" + km + "',";
						sQuery += "'" + comments + "',";
						sQuery += "'" + nurse + "',"; // nurse
						sQuery += "'" + userLogin + "',";
						sQuery += "'" + today + "'";
						sQuery += ") ";
					} else {
						if (pass.equals("F")) {
							sQuery = "INSERT INTO scoliosis ";
							sQuery += "(slsidno,sllname,slfname," // sql insert
																	// statement
									+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
									+ "slpass,slkm,slcomments," + "slnurse,slrf, slcreatewho, slcreatedate) ";
							sQuery += "VALUES ( ";
							sQuery += "'" + sVISIDNO + "',";
							sQuery += "'" + sVILNAME + "',";
							sQuery += "'" + sVIFNAME + "',";
							sQuery += "'" + sVIMNAME + "',";
							sQuery += "'" + sVISSN + "',";
							sQuery += "'" + sVISCHOOL + "',";
							sQuery += "'" + DISTRICT + "',";
							sQuery += "'" + sVIGRADE + "',";
							sQuery += "'" + sVISCREENDATE + "',";
							sQuery += "'" + pass + "',";
							sQuery += "'" + km + "',";
							sQuery += "'" + comments + "',";
							sQuery += "'" + nurse + "',"; // nurse
							sQuery += "'Y',";
							sQuery += "'" + userLogin + "',";
							sQuery += "'" + today + "'";
							sQuery += ") ";
						} else {
							sQuery = "INSERT INTO scoliosis ";
							sQuery += "(slsidno,sllname,slfname," // sql insert
																	// statement
									+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
									+ "slpass,slkm,slcomments," + "slnurse, slcreatewho, slcreatedate) ";
							sQuery += "VALUES ( ";
							sQuery += "'" + sVISIDNO + "',";
							sQuery += "'" + sVILNAME + "',";
							sQuery += "'" + sVIFNAME + "',";
							sQuery += "'" + sVIMNAME + "',";
							sQuery += "'" + sVISSN + "',";
							sQuery += "'" + sVISCHOOL + "',";
							sQuery += "'" + DISTRICT + "',";
							sQuery += "'" + sVIGRADE + "',";
							sQuery += "'" + sVISCREENDATE + "',";
							sQuery += "'" + pass + "',";
							sQuery += "'" + km + "',";
							sQuery += "'" + comments + "',";
							sQuery += "'" + nurse + "',"; // nurse
							sQuery += "'" + userLogin + "',";
							sQuery += "'" + today + "'";
							sQuery += ") ";
						}
					}
					System.out.println(sQuery);
					// The link is created on first use; both branches run the same statement.
					if (dLink == null) {
						dLink = new PCLDataLink(Master.getConnection()); // set
																			// up
																			// datalink
						dLink.execute(sQuery, true);
					} // if-then
					else {
						dLink.execute(sQuery, true);
					}
				} // try
				catch (SQLException sqle) {
					// A failing row is logged and counted, and the loop moves on to the next row.
					du.printException("updateDatabase", "SQLException", sqle);
					failedRows++;
				} // catch( SQLException sqle )
			} else { // update
				try {
					// The update matches on recnum, student id and screening date. As with insert,
					// only the letters-on, failed case sets slrf Y.
					if (!LETTERS) {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					} else if (pass.equals("F")) {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "', ";
						sQuery += "slrf = 'Y' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					} else {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					}
					System.out.println(sQuery);
					if (dLink == null) {
						dLink = new PCLDataLink(Master.getConnection()); // set
																			// up
																			// datalink
						dLink.execute(sQuery, true);
					} // if-then
					else {
						dLink.execute(sQuery, true);
					}
				} // try
				catch (SQLException sqle) {
					du.printException("updateDatabase", "SQLException", sqle);
					failedRows++;
				} // catch( SQLException sqle )
			}
		}

		// Letters are printed once, after every row has been processed.
		if (printScoliVec.size() > 0) {
			printJasperReport(printScoliVec, "LoaderScoliosisReferral");
		}

		// One dialog reports how many rows could not be saved, rather than one dialog per failure.
		if (failedRows > 0)
			showErrorDlg(failedRows + " screening record(s) could not be saved.");

		// reload the table data
		buildSIDNO();
		// The rows are rebuilt from the fresh vSIDNO, so newly inserted records now show R and
		// their recnum.
		buildResults();
	}

	/**************************************************************
	 * Makes sure the String is not null
	 * 
	 * @param String
	 *            temp - string to be cleaned (null-->'')
	 * @returns String - trimmed, non-null string
	 **************************************************************/
	private String makeString(String temp) {
		// For example, null gives an empty string and " A " gives "A".
		temp = (temp != null) ? temp.trim() : "";
		return temp;

	}

	/**************************************************************
	 * Builds the statement.
	 **************************************************************/
	private void makeStatement() {
		// Builds the homeroom student select into the SELECT field and sets sDate. For a PERIOD
		// filter, SELECT is left empty. ALL TEACHERS drops the homeroom filter, and school 700
		// drops the school filter.
		SELECT = "";
		String sType, sPeriod, sFrom, sTo;
		sType = sPeriod = "";
		sFrom = pcbGradeFrom.getSelectedItem().toString();
		sTo = pcbGradeTo.getSelectedItem().toString();
		if (du.isStringEq("HOMEROOM", ORDERBY, true)) {
			sType = "HOMEROOM";
		} else if (du.isStringEq("PERIOD", du.getSubstring(ORDERBY, 0, 6), true)) {
			sType = "PERIOD";
		}

		if (du.isStringEq("PERIOD", sType, true))
			sPeriod = du.getSubstring(ORDERBY, 7, 8);

		sDate = du.formatDate(SCREENINGDATE, 1);

		if (du.isStringEq("HOMEROOM", sType, true)) {
			SELECT = "SELECT * FROM stu0001 ";
			SELECT += "WHERE stold!= 'Y' ";
			SELECT += "AND stldate IS NULL ";
			SELECT += "AND stedate < '" + sDate + "' ";
			SELECT += "AND styear = '" + sqlQuote(YEAR) + "' ";
			SELECT += "AND stdistrict = '" + sqlQuote(DISTRICT) + "' ";

			SELECT += "AND (to_number(stgrade,'00') >= '" + sqlQuote(sFrom) + "') ";
			SELECT += "AND (to_number(stgrade,'00') <= '" + sqlQuote(sTo) + "') ";
			if (!du.isStringEq("700", SCHOOL, true))
				SELECT += "AND stschool = '" + sqlQuote(SCHOOL) + "' ";
			if (!du.isStringEq("ALL TEACHERS", TYPEORDER, true))
				SELECT += "AND sthomeroom = '" + sqlQuote(TYPEORDER) + "' ";
			SELECT += "ORDER BY sthomeroom,stgrade,stlname,stfname";
		} else if (du.isStringEq("PERIOD", sType, true)) {

		}
	}

  /**
   * Copies every setup control into the fields used by the queries. It must run before writeSetup
   * and buildSIDNO.
   */
  private void grabVars()
  {
    //Grabs the Values From The Content Pane Before BuildingThe Table'

    YEAR            = du.noNull(yearPCB.getSelectedItem().toString());
    DISTRICT        = du.noNull(districtPCB.getSelectedItem().toString());
    SCHOOL          = du.noNull(schoolPCB.getSelectedItem().toString());
    NURSES          = du.noNull(pcbNurses.getSelectedItem().toString());
    sGradeF         = du.noNull(pcbGradeFrom.getSelectedItem().toString());
    sGradeT         = du.noNull(pcbGradeTo.getSelectedItem().toString());
    ORDERBY         = du.noNull(orderByPCB.getSelectedItem().toString());

    // For example, "PERIOD 3" sets sType to PERIOD and sPeriod to 03, and HOMEROOM sets sPeriod to
    // 00. Any other text leaves both as they were.
    if(du.isStringEq("PERIOD",du.getSubstring(ORDERBY,0,6),true))
    {
      sType             = "PERIOD";
      sPeriod           = "0"+du.getSubstring(ORDERBY,7,8);
    }
    else if(du.isStringEq("HOMEROOM",ORDERBY,true))
    {
      sType = "HOMEROOM";
      sPeriod = "00";
    }

    TYPEORDER       = du.noNull(typeOrderPCB.getSelectedItem().toString());
    letters         = lettersJCB.isSelected();

    // The school item "code name" is split on spaces: the first token becomes SCHOOL, and the
    // rest, joined by single spaces, becomes SCHOOLNAME. For example, "012 North  Elementary"
    // gives 012 and "North Elementary". An empty item gives 000 and "SCHOOL NAME NOT FOUND".
    StringTokenizer st = new StringTokenizer(SCHOOL);
    if(!st.hasMoreTokens())
      SCHOOL = "000";
    else if(st.hasMoreTokens())
      SCHOOL = st.nextToken().trim();

    SCHOOLNAME = "";
    if(!st.hasMoreTokens())
      SCHOOLNAME = "SCHOOL NAME NOT FOUND";
    else
    {
      do
      {
        SCHOOLNAME = SCHOOLNAME + st.nextToken().trim() + " ";
      }
      while(st.hasMoreTokens());
      SCHOOLNAME = SCHOOLNAME.trim();
    }
    if(lettersJCB.isSelected())
      LETTERS = true;
    else
      LETTERS = false;

    // A date that does not parse as MM/dd/yyyy is logged and the previous SCREENINGDATE is kept.
    try
    {
      SCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
    }
    catch (ParseException pe)
    {
      System.out.println("In grabVars of heScoliosisLoader: " + pe);
    }
  }

  /**
   * Refills vSIDNO with the ids of students matching the setup, in name order, and sets nQType to
   * tell buildResults which query ran.
   */
  private void buildSIDNO()
  {
    String sQuery = "";
    nQType = 0;
    vSIDNO.removeAllElements();

    if (du.isStringEq("PERIOD",sType,true))
    {
      // Period query: students scheduled in the chosen period and class for this year, school and
      // district, within the grade range.
      sQuery    = "SELECT DISTINCT scsidno, sclname, scfsname ";
      sQuery   += "FROM schedprd, stu0001 WHERE scsidno = stsidno and scclsprd = '" + sqlText(sPeriod) + "' ";
      sQuery   += "AND scyear = '" + sqlText(YEAR) + "' ";
      sQuery   += "AND scyear = styear ";
      sQuery   += "AND scschool = '" + sqlText(SCHOOL) + "' ";
      sQuery   += "AND scschool = stschool ";
      sQuery   += "AND scdistrict = '" + sqlText(DISTRICT) + "' ";
      sQuery   += "AND sccor = '" + sqlText(TYPEORDER) + "' ";
      sQuery   += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
      sQuery   += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
      // A student with no leave date, or a leave date after the screening date, is still listed.
      sQuery   += "AND (stu0001.stldate is null or stu0001.stldate > '"+ dataBaseDate.format(SCREENINGDATE) +"') ";
      sQuery   += "ORDER BY sclname, scfsname";
      nQType    = 1;
    }
    else if (du.isStringEq("HOMEROOM",sType,true))
    {
      // Homeroom query: current-year students in the district and grade range who are not flagged
      // old and have not left before the screening date. ALL TEACHERS skips the homeroom test, and
      // school 700 skips the school test.
      sQuery    = "SELECT DISTINCT stsidno, stlname, stfname ";
      sQuery   += "FROM stu0001 ";
      sQuery   += "WHERE styear = '" + sqlText(YEAR) + "' ";
      if (!du.isStringEq("ALL TEACHERS",du.noNull(TYPEORDER),true))
        sQuery += "AND sthomeroom = '" + sqlText(TYPEORDER) + "' ";
      sQuery   += "AND stdistrict = '" + sqlText(DISTRICT) + "' ";
      sQuery   += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
      sQuery   += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
      sQuery   += "AND stold <>'Y' AND (stu0001.stldate is null or stu0001.stldate > '"+ dataBaseDate.format(SCREENINGDATE) +"') ";
      if (!du.isStringEq("700",SCHOOL,true))
        sQuery += "AND stschool = '" + sqlText(SCHOOL) + "' ";
      sQuery   += "ORDER BY stlname, stfname";

      nQType    = 2;
    }
    System.out.println(sQuery);

    try
    {
      if(dLink==null)
        dLink = new PCLDataLink(master.getConnection());

      rs = dLink.executeQuery(sQuery,true);
      rs.beforeFirst();

      while(rs.next())
      {
        // The id column name differs between the two queries, so nQType picks which one to read.
        if(nQType==1)
          vSIDNO.addElement(rs.getString("scsidno"));
        else if(nQType==2)
          vSIDNO.addElement(rs.getString("stsidno"));
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("in buildsidno and "+sqle);
    }
  }

  /**
   * String.valueOf turns null into the text "null", then quotes are doubled; for example, O'Neil
   * gives O''Neil.
   */
  private String sqlText(Object value)
  {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Reorders a yyyy-MM-dd value to MM/dd/yyyy by fixed character positions. Null, or text shorter
   * than ten characters, gives an empty string.
   */
  private String fixDate(String date)
  {
    if(date==null)
      return "";
    if(date.length()<10)
      return "";

    String year = date.substring(0,4);
    String mon = date.substring(5,7);
    String day = date.substring(8,10);
    date = mon+"/"+day+"/"+year;
    return date;
  }

  /**
   * Builds one 18-cell row per id in vSIDNO in several passes: defaults, nurse, student details,
   * health rows, class label, stored scoliosis record, DHH match and absences. It then rebuilds
   * the frame with buildThis(false) so the new vecData is shown.
   */
  private void buildResults()
  {
    DisplayMessage dmTemp = new DisplayMessage("Building Table Results - Please Wait...",  new Color(180, 120, 180), new Color(210, 255, 255));
    dmTemp.setVisible(true);
    dmTemp.repaint();

    String sQuery        = "";
    String sInsert       = "";
    vSTU.removeAllElements();
    nSize = vSIDNO.size();
    // sStuData and the rows are sized from vSIDNO, so buildSIDNO must run first.
    oData = new String[nSize][HEADERVECTOR.size()];
    vecData = new Vector();
    sStuData = new String[nSize][7];
    sDate    = du.formatDate(SCREENINGDATE,1);

    boolean          RECORD = false;

    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      // A blank form leaves the result empty; otherwise every student starts as Pass.
      if (blankJCB.isSelected())
      {
        tempVec.add(0,"");
        tempVec.add(1,"");
        tempVec.add(2,"");
        tempVec.add(3,"");
        tempVec.add(4,"");
        tempVec.add(5,"");
        tempVec.add(6,"");
        tempVec.add(7,"");
        tempVec.add(8,"");
        tempVec.add(9,"");
        tempVec.add(10,"");
        tempVec.add(11,"");
        tempVec.add(12,"");
        tempVec.add(13,"");
        tempVec.add(14,"");
        tempVec.add(15,"");
        tempVec.add(16,"");
        tempVec.add(17,"");
      }
      else
      {
        tempVec.add(0,"");
        tempVec.add(1,"");
        tempVec.add(2,"");
        tempVec.add(3,"");
        tempVec.add(4,"");
        tempVec.add(5,"Pass");
        tempVec.add(6,"");
        tempVec.add(7,"");
        tempVec.add(8,"");
        tempVec.add(9,"");
        tempVec.add(10,"");
        tempVec.add(11,"");
        tempVec.add(12,"");
        tempVec.add(13,"");
        tempVec.add(14,"");
        tempVec.add(15,"");
        tempVec.add(16,"");
        tempVec.add(17,"");
      }
      vecData.addElement(tempVec);
    }

    // Every row gets the nurse chosen in setup; a stored record may replace it later.
    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      tempVec = (Vector)vecData.elementAt(i);
      tempVec.removeElementAt(7);
      tempVec.add(7,NURSES);
      vecData.removeElementAt(i);
      vecData.add(i,tempVec);
    }

    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      tempVec = (Vector)vecData.elementAt(i);
      // Reads the student's details; rs.last() takes the last row when several match. A student
      // with no row keeps empty cells and null sStuData entries.
      sQuery   = "SELECT DISTINCT stschool,stsidno,stlname,stfname,stmidname,stssn,sthomeroom,styear,stgrade, ";
      sQuery  += "sthphone, sthphone1, stbirthdate, staddress1, stcity, ststate, stzip ";
      sQuery  += "FROM stu0001 ";
      sQuery  += "WHERE styear = '" + sqlText(YEAR) + "' and stdistrict = '"+ sqlText(DISTRICT) + "' ";
      sQuery  += "AND stsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' ";

      try
      {
        if(dLink==null)
          dLink = new PCLDataLink(master.getConnection());

        rs = dLink.executeQuery(sQuery,true);
        if(rs.last())
        {
            sStuData[i][0] = du.noNull(rs.getString("stsidno"));
            sStuData[i][1] = du.noNull(rs.getString("stlname"));
            sStuData[i][2] = du.noNull(rs.getString("stfname"));
            sStuData[i][3] = du.noNull(rs.getString("stmidname"));
            sStuData[i][4] = du.noNull(rs.getString("stssn"));
            sStuData[i][5] = du.noNull(rs.getString("stschool"));
            sStuData[i][6] = du.noNull(rs.getString("stgrade"));
            String        sSidno        = du.noNull(rs.getString("stsidno"));
            tempVec.removeElementAt(10);
            tempVec.add(10,sSidno);
            String        sGrade        = du.noNull(rs.getString("stgrade"));
            tempVec.removeElementAt(2);
            tempVec.add(2,sGrade);
            String        sLName        = du.noNull(rs.getString("stlname"));
            String        sFName        = du.noNull(rs.getString("stfname"));
            String        sMName        = du.noNull(rs.getString("stmidname"));
            // The name is built as "Last, First Middle".
            String        sName         = sLName+", "+sFName+" "+sMName;
            tempVec.removeElementAt(1);
            tempVec.add(1,sName);
            String        sSSN = du.noNull(rs.getString("stssn"));
            tempVec.removeElementAt(8);
            tempVec.add(8, sSSN);
            String ph = du.noNull(rs.getString("sthphone"));
            String ph1 = du.noNull(rs.getString("sthphone1"));
            // The phone parts are joined and formatted, the birth date is reordered to MM/dd/yyyy,
            // and the address parts go to columns 14 to 17.
            String phone  = formatPhone(ph+ph1);
            tempVec.remove(12);
            tempVec.add(12, phone);
            String        dob = fixDate(du.noNull(rs.getString("stbirthdate")));
            tempVec.remove(13);
            tempVec.add(13, dob);
            String        addy = du.noNull(rs.getString("staddress1"));
            tempVec.remove(14);
            tempVec.add(14, addy);
            String        city = du.noNull(rs.getString("stcity"));
            tempVec.remove(15);
            tempVec.add(15, city);
            String        state = du.noNull(rs.getString("ststate"));
            tempVec.remove(16);
            tempVec.add(16, state);
            String        zip = du.noNull(rs.getString("stzip"));
            tempVec.remove(17);
            tempVec.add(17, zip);
            String        sHRoom        = du.noNull(rs.getString("sthomeroom"));
            // Homeroom loads show the homeroom in column 3; period loads set column 3 later.
            if(nQType==2)
            {
              tempVec.removeElementAt(3);
              tempVec.add(3, sHRoom);
            }
        }
       else
          System.out.print("no rs.last()");

        rs.close();
      }
      catch(SQLException sqle)
      {
        du.printException("buildResults","SQLException",sqle);
      }
      vecData.removeElementAt(i);
      vecData.add(i,tempVec);
    }

    // Makes sure each student has a health row for the district. When none exists, one is inserted
    // with the selected SCHOOL and DISTRICT.
    for(int i=0;i<nSize;i++)
    {
      sQuery =  "SELECT hesidno ";
      sQuery += "FROM health ";
      sQuery += "WHERE hesidno = '"+sqlText(sStuData[i][0])+"' and hedistrict = '"+sqlText(DISTRICT)+"' ";
      System.out.println(sQuery);
      try
      {
        if(dLink==null)
          dLink = new PCLDataLink(master.getConnection());

        rs = dLink.executeQuery(sQuery,true);
        if(!rs.last())
        {
          // quotes inside student data are doubled so the literal stays intact
          sInsert =  "INSERT INTO health ";
          sInsert += "(hesidno,helname,hefname,hemidname,hessn,heschool,hedistrict) ";
          sInsert += "VALUES (";
          sInsert += "'"+String.valueOf(sStuData[i][0]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][1]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][2]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][3]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][4]).replace("'","''")+"',";
          sInsert += "'"+sqlText(SCHOOL)+"',";
          sInsert += "'"+sqlText(DISTRICT)+"')";
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());
          dLink.execute(sInsert,true);
        }
        rs.close();
      }
      catch(SQLException sqle)
      {
        du.printException("buildResults","SQLException",sqle);
      }
    }
    // Period loads label column 3 with P, the two-character period and the class; for example, P03
    // followed by the class.
    if (nQType==1)
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);
        tempVec.removeElementAt(3);
        tempVec.add(3,"P"+sPeriod+" "+TYPEORDER);
        vecData.removeElementAt(i);
        vecData.add(i,tempVec);
      }
    }
    // Unless a blank form was asked for, a stored record for the same date, student and district
    // marks the row R. Its recnum, comments, nurse, * mark and result are copied into the row.
    if (!blankJCB.isSelected())
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);
        sQuery = "SELECT recnum, slpass, slnurse, slcomments, slkm ";
        sQuery += "FROM scoliosis ";
        sQuery += "WHERE slscreendate = '"+sqlText(sDate)+"' ";
        sQuery += "AND slsidno = '"+sqlText(vSIDNO.elementAt(i))+"' and sldistrict = '"+sqlText(DISTRICT)+"' ";

        try
        {
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());

          rs = dLink.executeQuery(sQuery,true);
          if(rs.last())
          {
            tempVec.removeElementAt(0);
            tempVec.add(0,"R");
            // RECORD becomes true when any student has a stored record, and that turns off the
            // absence check below for every row.
            RECORD = true;
            tempVec.removeElementAt(11);
            tempVec.add(11,makeString(rs.getString("recnum")));
            String comments = du.noNull(rs.getString("slcomments"));
            tempVec.removeElementAt(6);
            tempVec.add(6,comments);
            String nurse = du.noNull(rs.getString("slnurse"));
            tempVec.removeElementAt(7);
            tempVec.add(7,nurse);
            String km = du.noNull(rs.getString("slkm"));
            if (du.isStringEq("*",km,true))
            {
              tempVec.removeElementAt(4);
              tempVec.add(4,"*");
            }
            String pass = du.noNull(rs.getString("slpass"));
            // Codes map back to labels: P, Y and Yes give Pass; F, N and No give Fail; * gives Not
            // Tested; A gives Attempted. An unknown code leaves the row's default.
            if(du.isStringEq("P",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("F",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("*",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Not Tested");
            }
            else if(du.isStringEq("Y",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("N",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("Yes",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("No",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("A",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Attempted");
            }
            else
              pass = "";
          }
        }
        catch(SQLException sqle)
        {
          du.printException("buildResults","SQLException",sqle);
        }
        vecData.removeElementAt(i);
        vecData.add(i,tempVec);
      }
    }
    // When a DHH file is named, a row whose SSN (column 8) is found there is marked * in column 4,
    // and the matched value goes into column 9.
    String dhhFile = readDHHFileName();
    String temp = "";
    if (!dhhFile.equals(""))
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);

        temp = readDHHFile(tempVec.elementAt(8).toString(),dhhFile);
        if(!temp.equals(""))
        {
          tempVec.removeElementAt(4);
          tempVec.add(4,"*");
          tempVec.removeElementAt(9);
          tempVec.add(9,makeString(temp));
        }
      }
    }

    // If no student has a stored record, a student with an attendance entry on the screening date
    // whose atcicd is null is shown as Not Tested with the comment ABSENT.
    if(!RECORD)
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);

        sQuery = "SELECT * from attendance where atsidno = '" + sqlText(makeString(vSIDNO.elementAt(i).toString())) + "' and atrecdate = '" + dataBaseDate.format(SCREENINGDATE) + "' and atcicd is null and atdistrict = '" + sqlText(DISTRICT) + "' ";
        try
        {
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());

          rs = dLink.executeQuery(sQuery,true);
          if(rs.first())
          {
            tempVec.removeElementAt(5);
            tempVec.add(5,"Not Tested");
            tempVec.removeElementAt(6);
            tempVec.add(6,"ABSENT");
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);

          }
        }
        catch(Exception e){System.out.println(e);}
      }
    }

    // The wait message is closed before the frame is rebuilt.
    dmTemp.dispose();
    buildThis(false);
  }

  /** This method reads the "dhhFile.txt" file to find the name of current DHH file **/

  public String readDHHFileName()
  {
    // Returns the first comma-separated token of the first line of commtxt/dhhFile.txt, trimmed. A
    // missing, unreadable or empty file gives an empty string through the final catch.
    BufferedReader br = null;
    String returnString = "";
            
    try
    {
      new File("commtxt/dhhFile.txt");		
    }
    catch(Exception e)
    {
      System.out.println("no file present");
      returnString = "";
      return returnString;
    }      
    
    
    try
    {
      br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));			
      String line = br.readLine();
        
      // Only the first line is read, and only its first token is used.
      StringTokenizer st = new StringTokenizer(line, ",");
        
      if(st.hasMoreTokens() == false)
      {
        returnString = "";
      }
      else if(st.hasMoreTokens())
      {
        //trims leading and lagging spaces/ whitespace
        returnString = st.nextToken().trim(); 
        System.out.println("In readDHHFile "+returnString);
      }
      
      br.close();
      
      return returnString;
    }
    catch(Exception fileEx)
    {
      return returnString;
    }
  }

  /** This method reads the received DHH file and matches up SSN **/

  public String readDHHFile(String ssnToMatch, String dhhFile)
  {
    // Scans the pipe-separated file line by line and returns the second field of the first line
    // whose seventh field equals ssnToMatch, or an empty string. For example, "a|M7|b|c|d|e|S1"
    // matched against S1 returns M7. A line with fewer than seven fields throws, and the catch
    // returns an empty string for the whole search.
    int count = 0;
    BufferedReader br = null;
    String returnString = "";

    if (dhhFile.equals(""))
    {
      returnString = "";
      return returnString;        
    }
        
    try
    {
      new File(dhhFile);		
    }
    catch(Exception e)
    {
      System.out.println("NO DHH FILE PRESENT");
      return returnString;
    }      
    
    
    try
    {
      br = new BufferedReader(new FileReader(dhhFile));			
      boolean eof = false;
      new Vector(1,1);
        
      String approvedSSN = "";
      String mNum = "";
        
      while(eof == false)
      {
        String line = br.readLine();
            
        if(line == null)
        {
          eof = true;
          returnString = "";
        }
        else
        {                
          StringTokenizer strT = new StringTokenizer(line, "|");
              
          //read in the MNumber, then the SSN
          //if SSN matches, then return the MNumber
          strT.nextToken();

          // The second field is kept as the value to return; fields 3 to 6 are skipped.
          mNum = strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          strT.nextToken();
          approvedSSN = strT.nextToken();
          
          // The first match ends the scan; later lines are not read.
          if(approvedSSN.equals(ssnToMatch) == true)
          {
             returnString = mNum;
             eof = true;
          }
          else
          {                
            count++;
          }
        }
      }
      
      br.close();
      
      return returnString;
    }
    catch(Exception fileEx)
    {
      return returnString;
    }
  }

   /**
    * Maps a stored hearing code to its label; for example, F40 gives "Fail - 40db". An unknown
    * code gives Not Tested.
    */
   private String translateHearing(String sField)
{
   String sReturn = "Not Tested";
   if (du.isStringEq("P",sField,true))         sReturn = "Pass";
   else if (du.isStringEq("F",sField,true))    sReturn = "Fail";
   else if (du.isStringEq("F25",sField,true))  sReturn = "Fail - 25db";
   else if (du.isStringEq("F30",sField,true))  sReturn = "Fail - 30db";
   else if (du.isStringEq("F35",sField,true))  sReturn = "Fail - 35db";
   else if (du.isStringEq("F40",sField,true))  sReturn = "Fail - 40db";
   else if (du.isStringEq("F45",sField,true))  sReturn = "Fail - 45db";
   else if (du.isStringEq("F50",sField,true))  sReturn = "Fail - 50db";
   else if (du.isStringEq("F55",sField,true))  sReturn = "Fail - 55db";
   else if (du.isStringEq("F60",sField,true))  sReturn = "Fail - 60db";
   else if (du.isStringEq("F65",sField,true))  sReturn = "Fail - 65db";
   else if (du.isStringEq("F70",sField,true))  sReturn = "Fail - 70db";
   else if (du.isStringEq("F75",sField,true))  sReturn = "Fail - 75db";
   else if (du.isStringEq("F80",sField,true))  sReturn = "Fail - 80db";
   else if (du.isStringEq("A",sField,true))    sReturn = "Attempted";
   else if (du.isStringEq("N",sField,true))    sReturn = "Not Tested";
   return sReturn;
}

/**
 * Inverse of translateHearing, so a code and its label round-trip; for example, "Fail - 40db"
 * gives F40. An unknown label gives N.
 */
private String retranslateHearing(String sField)
{
   String sReturn = "N";
   if (du.isStringEq("Pass",sField,true))             sReturn = "P";
   else if (du.isStringEq("Fail",sField,true))        sReturn = "F";
   else if (du.isStringEq("Fail - 25db",sField,true)) sReturn = "F25";
   else if (du.isStringEq("Fail - 30db",sField,true)) sReturn = "F30";
   else if (du.isStringEq("Fail - 35db",sField,true)) sReturn = "F35";
   else if (du.isStringEq("Fail - 40db",sField,true)) sReturn = "F40";
   else if (du.isStringEq("Fail - 45db",sField,true)) sReturn = "F45";
   else if (du.isStringEq("Fail - 50db",sField,true)) sReturn = "F50";
   else if (du.isStringEq("Fail - 55db",sField,true)) sReturn = "F55";
   else if (du.isStringEq("Fail - 60db",sField,true)) sReturn = "F60";
   else if (du.isStringEq("Fail - 65db",sField,true)) sReturn = "F65";
   else if (du.isStringEq("Fail - 70db",sField,true)) sReturn = "F70";
   else if (du.isStringEq("Fail - 75db",sField,true)) sReturn = "F75";
   else if (du.isStringEq("Fail - 80db",sField,true)) sReturn = "F80";
   else if (du.isStringEq("Attempted",sField,true))   sReturn = "A";
   else if (du.isStringEq("Not Tested",sField,true))  sReturn = "N";
   return sReturn;
}

	/**
	 * Loads the saved key and value pairs for this screen, copies the known keys into the fields,
	 * then selects each value in its control. With no saved rows it returns at once and the
	 * controls keep their defaults.
	 */
	private void readSetup()
	{
	 ResultSet rs = null;
	 String keyCode ="";
	 String keyValue ="";
         String lettersS="false";
         String SCREENINGDATES="";

         try {

         // The local rs hides the shared field, so this read does not replace the result set that
         // closeAll closes.
         rs = Preference.getAllPreference("heScoliosisLoader");

            if (rs.first() == false)
            {
               return;
            }

            
            rs.beforeFirst();
   	    while (rs.next() == true)
            	{
	 	    // Null keys and values are read as empty strings, and unknown keys are ignored.
	 	    keyCode = (rs.getString(1) != null ? (rs.getString(1)).trim() : "");
            	    keyValue = (rs.getString(2) != null ? (rs.getString(2)).trim() : "");
            	 

         	if (keyCode.equals("YEAR")) { YEAR = keyValue;
                    }
            	else 
            	if (keyCode.equals("DISTRICT")) DISTRICT = keyValue;
            	else
            	if (keyCode.equals("SCHOOL")) SCHOOL = keyValue;
            	else
            	if (keyCode.equals("SCHOOLNAME")) SCHOOLNAME = keyValue;
            	else
            	if (keyCode.equals("NURSES")) NURSES = keyValue;
            	else
            	if (keyCode.equals("sGradeF")) sGradeF = keyValue;
            	else
            	if (keyCode.equals("sGradeT")) sGradeT  = keyValue;
           	else
         	if (keyCode.equals("ORDERBY")) ORDERBY = keyValue;
            	else
         	if (keyCode.equals("TYPEORDER")) TYPEORDER = keyValue;
            	else
         	if (keyCode.equals("SCREENINGDATES")) SCREENINGDATES = keyValue;
            	else
                if (keyCode.equals("lettersS")) lettersS = keyValue; 

                }

	     
           }
         catch(SQLException sqle) {sqle.printStackTrace();}
         catch (Exception ie) {
          	    System.out.println("preferences not found");
                    ie.printStackTrace();
                }
          finally {
          	if (rs != null)
             	{
                      try {
           		rs.close();
          		rs = null;
                        }
                        catch (Exception ignore) {}
                 }
         	}

        // SCHOOL and SCHOOLNAME are rejoined as "code name" to match the school items. A missing
        // date key leaves the date field empty.
        yearPCB.setSelectedItem(YEAR);
        districtPCB.setSelectedItem(DISTRICT);
        schoolPCB.setSelectedItem(SCHOOL+" "+SCHOOLNAME);
        pcbNurses.setSelectedItem(NURSES);
        pcbGradeFrom.setSelectedItem(sGradeF);
        pcbGradeTo.setSelectedItem(sGradeT);
        orderByPCB.setSelectedItem(ORDERBY);
	typeOrderPCB.setSelectedItem(TYPEORDER);
        setupDateJTF.setText(SCREENINGDATES);
        // The letters setting is stored as the text true or false.
        lettersJCB.setSelected(lettersS.equals("true"));
       }

	/**
	 * Saves the current choices under the keys readSetup reads. The date is stored as MM/dd/yyyy
	 * so grabVars can parse it back. Any failure is printed and ignored.
	 */
	private void writeSetup()
	{
	
	try {

        Preference.setPreference("YEAR", YEAR);
        Preference.setPreference("DISTRICT", DISTRICT);
        Preference.setPreference("SCHOOL", SCHOOL);
        Preference.setPreference("SCHOOLNAME", SCHOOLNAME);
        Preference.setPreference("NURSES", NURSES);
        Preference.setPreference("sGradeF", sGradeF);
        Preference.setPreference("sGradeT", sGradeT);
        Preference.setPreference("ORDERBY", ORDERBY);
        Preference.setPreference("TYPEORDER", TYPEORDER);
        Preference.setPreference("SCREENINGDATES", displayDate.format(SCREENINGDATE));
        Preference.setPreference("lettersS",lettersJCB.isSelected()?"true":"false");
	}
	catch(Exception e)
        {
           System.out.println("preferences not set properly");
           e.printStackTrace();
        }



	}

	/**
	 * For each header, pins the column's minimum, maximum and preferred width to the width string,
	 * and gives it a renderer with that column's color and tip. The four inputs must line up by
	 * index with the table columns.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color [] colorArray)
	{
        //sets each column's width, background and tool tip
		for (int i = 0; i < headerVec.size(); i++)
		{
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
   			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
  			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
  			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));

      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			tcr.setBackground(colorArray[i]);
			tcr.setToolTipText(toolTipVec.elementAt(i).toString());

      column.setCellRenderer(tcr);
   
		}
	}

 /**
  * Sets the grade list to -1 through 12 and appends those grades to SELECTEDGRADES as "-1, 0, 1,
  * ..., 12".
  */
 private void fillGradeVector()
  {
    GRADEVECTOR = new Vector();
    GRADEVECTOR.add("-1");
    GRADEVECTOR.add("0");
    GRADEVECTOR.add("1");
    GRADEVECTOR.add("2");
    GRADEVECTOR.add("3");
    GRADEVECTOR.add("4");
    GRADEVECTOR.add("5");
    GRADEVECTOR.add("6");
    GRADEVECTOR.add("7");
    GRADEVECTOR.add("8");
    GRADEVECTOR.add("9");
    GRADEVECTOR.add("10");
    GRADEVECTOR.add("11");
    GRADEVECTOR.add("12");
    
    for(int i = 0; i < GRADEVECTOR.size(); i++)
    {
      if(i == GRADEVECTOR.size()-1)
      {
        SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
      }
      else
      {
        SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
      }

    }

  }

  /**
   * Modal error box with no parent, so Swing centers it on the screen.
   */
  public void showErrorDlg(String msg)
  {
     JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
  }

  public void showWarningDlg(String msg)
  {
     JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Rebuilds SELECTEDGRADES as a comma-separated list of GRADEVECTOR; for example, grades 3, 4 and
   * 5 give "3, 4, 5". A null or empty vector falls back to fillGradeVector.
   */
  private void parseGradeVector()
  {    
    if (GRADEVECTOR != null)
    {
      SELECTEDGRADES = "";

      if(GRADEVECTOR.size() > 0)
      {
        for(int i = 0; i < GRADEVECTOR.size(); i++)
        {
          if(i == GRADEVECTOR.size()-1)
          {
            SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
          }
          else
          {
            SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
          }
        }
      }
      else
      {
        fillGradeVector();
      }
    }
    else
    {
      fillGradeVector();
    }
  }

  /**
   * Overload with no parameters that registers, through the inherited addWindowListener, a closing
   * handler that calls closeAll.
   */
  private void addWindowListener()
  {
    addWindowListener(
    new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        closeAll();

      }
    }     
    );

  }

  //shows a small dialog for entering an update for the given student's cell
  private void getUserPopup(String currentStudent, String update, int row, int col)
  {
    //saves the current cell info for comments to be posted to it
    String userUpdate = update;
    
    // Builds the small comment dialog, keeping only one open at a time. Its OK button calls
    // userOkayButtonComments_actionPerformed, which writes into CURRENTROW and CURRENTCOLUMN.
    if(USERDIALOG != null)
    {
      USERDIALOG.dispose();
    }

    // The title and tip combine the student text and the update label passed in.
    USERDIALOG = new JDialog(this,(currentStudent + " - " + userUpdate), false);			
    JPanel jp = new JPanel(new GridLayout(3,1));
    int width = 375;
    int height = 125;
    
    jp.setBackground(panelbg);
    jp.setForeground(lgtyellow);
    
    userJTF = new JTextField();
    //lets user know which cell is getting the update
    userJTF.setToolTipText(currentStudent + " - " + userUpdate);
    
    JLabel dummyLabel = new JLabel("");
    dummyLabel.setBackground(panelbg);
    dummyLabel.setForeground(lgtyellow);
    
    jp.add(dummyLabel);
    jp.add(userJTF);
    
    JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
    userButtonPanel.setBackground(panelbg);
    userButtonPanel.setForeground(lgtyellow);
    
    userCancelButton = new stButton("Cancel");
    userCancelButton.setToolTipText("Cancel");
    userCancelButton.setMnemonic('C');
    userCancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if(USERDIALOG != null)
        {
          USERDIALOG.dispose();
        }
      }
    }
    );
    userCancelButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        if(USERDIALOG != null)
        {
          USERDIALOG.dispose();
        }
      }
    }
    );

    userOkayButton = new stButton("OK");
    userOkayButton.setToolTipText("Okay");
    userOkayButton.setMnemonic('K');
    userOkayButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        userOkayButtonComments_actionPerformed(ae);
      }
    }
    );
    // Keys typed on OK do nothing; only a click saves the comment.
    userOkayButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
      }
    }
    );

    userButtonPanel.add(userOkayButton);
    userButtonPanel.add(userCancelButton);

    JPanel main = new JPanel(new BorderLayout());
    main.add(jp, BorderLayout.CENTER);
    main.add(userButtonPanel, BorderLayout.SOUTH);

    USERDIALOG.getContentPane().add(main);
    
    USERDIALOG.setSize(width, height);
    Toolkit tk = Toolkit.getDefaultToolkit();  
    int ScreenHeight = (int)tk.getScreenSize().getHeight();  
    int ScreenWidth = (int)tk.getScreenSize().getWidth();
    // Placed at screen center shifted 150 pixels left and 300 pixels up.
    USERDIALOG.setLocation((ScreenWidth/2) - 150, (ScreenHeight/2) - 300);
    USERDIALOG.show();
  }

/**
 * Table model over the caller's row vectors, used without copying them, so setValueAt changes the
 * same rows that vecData holds.
 */
class defTableModel extends AbstractTableModel implements TableModelListener{
  private Vector headers = null;
  private Vector data = null;
  
  public defTableModel(Vector obj, Vector head) { 
      data = obj;
      headers = head;
  }
  

  public Class getColumnClass(int column) {
    return super.getColumnClass(column);
  }

  /**
   * Every cell is reported as editable.
   */
  public boolean isCellEditable(int row, int col) { return true; }
  public int getColumnCount() { return headers.size(); }

  /**
   * A null or empty header is shown as blank.
   */
  public String getColumnName(int col) { 
   String s = (String)headers.get(col);
   if (MiscFunctions.isEmptyOrNull(s))
   {
              s= "";
   }

  return s; }
  public int getRowCount() { return data.size(); }
  
  /**
   * Replaces cell col of the row vector and notifies listeners that the cell changed.
   */
  public void setValueAt(Object value, int row, int col) {
    fireTableCellUpdated(row, col);
	
    Vector arow = (Vector)data.elementAt(row);

    arow.setElementAt(value, col);
    fireTableCellUpdated(row, col);
  }
  
  
  public Object getValueAt(int row, int col) {  

    return ((Vector)data.elementAt(row)).elementAt(col);
  } 

  
  /**
   * When used as a listener, re-fires the event, then fires row, data and structure changes to its
   * own listeners.
   */
  public void tableChanged(TableModelEvent e) {
  
    int row = e.getFirstRow();
    int column = e.getColumn();

    getColumnName(column);
    getValueAt(row,column);

    fireTableChanged(e);
    
    fireTableRowsUpdated(row, column);
    fireTableDataChanged();
    fireTableStructureChanged(); 
 }
}

  /**
   * Refreshes the scroll pane and records the press point, relative to the table, in whereX and
   * whereY.
   */
  private void getTheLocation(MouseEvent me)
  {
    System.out.println("about to update scroll");
    tableScroll.updateUI();
    tableScroll.validate();
    
    whereX = me.getX();
    whereY = me.getY();
    System.out.println(whereX + " " + whereY);
  }

    /**
     * Shows a small dialog holding one combo box whose items depend on whichOne: ACR, MB, PF, YN,
     * TOOL or HR, with a blank-only list otherwise. Picking any item except the first writes it
     * into the current cell and re-sorts, and every pick closes the dialog. Returns the dialog.
     */
    private JDialog buildPopup2(String whichOne, int row, int col, final String title) {        
        Vector tempVec = new Vector();
        final JComboBox jcb;
        final JPanel returnPanel = new JPanel(); returnPanel.setBackground(panelbg);
        // Only one popup exists at a time; the previous one is disposed.
        if(popupDialog!=null) popupDialog.dispose();
        popupDialog = new JDialog();
        if(whichOne.equals("ACR")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Fail - 25");
            tempVec.add("Fail - 30");
            tempVec.add("Fail - 40");
            tempVec.add("Fail - 50");
            tempVec.add("Fail - 70");
            tempVec.add("Fail - 100");
            tempVec.add("Fail - 200");
            tempVec.add("Pass - 20");
            tempVec.add("Pass - 25");
            tempVec.add("Pass - 30");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    // Index 0 is the blank entry; choosing it closes the dialog without writing.
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("MB")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Near Pass / Far Fail");
            tempVec.add("Far Pass / Near Fail");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("PF")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("YN")) {
            tempVec.add("");
            tempVec.add("No");
            tempVec.add("Yes");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("TOOL")) {
            jcb = new JComboBox();
            seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
            // Tool names come from the vision_screen_tools list in Manual.txt. The first three
            // characters are dropped when a name is written; for example, "01 Chart" is stored as
            // "Chart".
            boxLoader.loadBox(jcb, "vision_screen_tools");
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString.substring(3), CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else if(whichOne.equals("HR")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Fail - 25db");
            tempVec.add("Fail - 30db");
            tempVec.add("Fail - 35db");
            tempVec.add("Fail - 40db");
            tempVec.add("Fail - 45db");
            tempVec.add("Fail - 50db");
            tempVec.add("Fail - 55db");
            tempVec.add("Fail - 60db");
            tempVec.add("Fail - 65db");
            tempVec.add("Fail - 70db");
            tempVec.add("Fail - 80db");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    if(jcb.getSelectedIndex()>0){
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                        int i = listSorter.getSortColNum();
                        masterTable.validate();
                        listSorter.sortByColumn(i);
                    }
                    popupDialog.dispose();
                }
            });
        }
        else {
            tempVec.add("");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {        
                public void actionPerformed(ActionEvent e) { 
                    String valueString = makeString(jcb.getSelectedItem().toString());
                    // This fallback writes through the table view rather than the model, with no
                    // check on the index.
                    masterTable.setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);                    
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                    popupDialog.dispose();
                }
            });                       
        }
        returnPanel.add(jcb);
        returnPanel.setSize(200, 70);        
        popupDialog.getContentPane().add(returnPanel);        
        popupDialog.setTitle(title);
        popupDialog.setSize(200, 70);        
                
        popupDialog.setVisible(true);
        //centers this on the screen
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int)tk.getScreenSize().getHeight();
        int ScreenWidth = (int)tk.getScreenSize().getWidth();
        // The dialog is moved to about the middle of the screen after it is shown.
        popupDialog.setLocation((ScreenWidth/2)-200, (ScreenHeight/2)-70);

        return popupDialog;
    }

    /**
     * Fills the value vectors and JLists for each list dialog and wires their mouse listeners. The
     * constructor calls it once, before the table exists, so the listeners reach masterTable only
     * when a list is clicked later.
     */
    private void buildPopup() {
        vPF.add("Pass");
        vPF.add("Fail");
        vPF.add("Attempted");
        vPF.add("Not Tested");
        jlPF = new JList(vPF);
        vYesNo.add("No");
        vYesNo.add("Yes");
        vYesNo.add("Not Tested");
        jlYesNo = new JList(vYesNo);
        vScreen.add("Not Tested");
        vScreen.add("Screened");
        vScreen.add("Attempted");
        jlScreen = new JList(vScreen);
        vAcu.add("Pass");
        vAcu.add("Fail");
        vAcu.add("Attempted");
        vAcu.add("Fail - 25");
        vAcu.add("Fail - 30");
        vAcu.add("Fail - 40");
        vAcu.add("Fail - 50");
        vAcu.add("Fail - 70");
        vAcu.add("Fail - 100");
        vAcu.add("Fail - 200");
        vAcu.add("Not Tested");
        jlAcu = new JList(vAcu);
        vMus.add("Not Tested");
        vMus.add("Pass");
        vMus.add("Fail");
        vMus.add("Attempted");
        vMus.add("Near Pass / Far Fail");
        vMus.add("Far Pass / Near Fail");
        jlMus = new JList(vMus);
        // Screening tool names come from manualReader's vision_screen_tools list; blank entries
        // are skipped and the first three characters are dropped.
        Vector vTemp = mr.getVector("vision_screen_tools");
        for(int i=0; i<vTemp.size();i++) {
            if(!du.isBlank(du.noNull((String)vTemp.elementAt(i)))) {
                String sTemp = du.noNull((String)vTemp.elementAt(i)).substring(3);
                vScr.addElement(sTemp);
            }
        }
        jlScr = new JList(vScr);
        vHear.add("Pass");
        vHear.add("Fail");
        vHear.add("Attempted");
        vHear.add("Fail - 25db");
        vHear.add("Fail - 30db");
        vHear.add("Fail - 35db");
        vHear.add("Fail - 40db");
        vHear.add("Fail - 45db");
        vHear.add("Fail - 50db");
        vHear.add("Fail - 55db");
        vHear.add("Fail - 60db");
        vHear.add("Fail - 65db");
        vHear.add("Fail - 70db");
        vHear.add("Fail - 80db");
        vHear.add("Not Tested");
        jlHear = new JList(vHear);
        String sWhere = "";
        vNurse.clear();
        // Nurse names come from getNurses for the current YEAR and DISTRICT.
        PAMSComboBox pcbTemp = getNurses();
        for(int i=0;i<pcbTemp.getItemCount();i++) vNurse.add(pcbTemp.getItemAt(i));
        jlNurse = new JList(vNurse);

        
        // Pass / Fail
        jpPF.setBackground(panelbg);
        jpPF.add(jlPF);
        jdPF.setBackground(panelbg);
        // Dialog height grows by 18 pixels per item plus 38; for example, four items give 110.
        jdPF.setBounds(100,100,20,(vPF.size()*18)+38);
        jdPF.getContentPane().add(jpPF);
        jlPF.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {                
                try{
                    // With no selection, getSelectedValue returns null; the NullPointerException
                    // is swallowed and the dialog just closes.
                    valueString = jlPF.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdPF.dispose();
            }
        } );    
        // Yes / No
        jpYesNo.setBackground(panelbg);
        jpYesNo.add(jlYesNo);
        jdYesNo.setBackground(panelbg);
        jdYesNo.setBounds(100,100,20,(vYesNo.size()*18)+38);
        jdYesNo.getContentPane().add(jpYesNo);
        jlYesNo.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlYesNo.getSelectedValue().toString().trim();
                    if((CURRENTCOLUMN==0 && jlYesNo.getSelectedIndex()==1) || CURRENTCOLUMN!=0 || jlYesNo.getSelectedIndex()==0) {
                    }
                }catch(NullPointerException npe) {}
                jdYesNo.dispose();
            }
        } );    
        // Screen
        jpScreen.setBackground(panelbg);
        jpScreen.add(jlScreen);
        jdScreen.setBackground(panelbg);
        jdScreen.setBounds(100,100,20,(vScreen.size()*18)+38);
        jdScreen.getContentPane().add(jpScreen);
        jlScreen.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                jdScreen.dispose();
            }
        } );    
        // Acuity Pop
        jpAcu.setBackground(panelbg);
        jpAcu.add(jlAcu);
        jdAcu.setBackground(panelbg);
        jdAcu.setBounds(100,100,50,(vAcu.size()*18)+38);
        jdAcu.getContentPane().add(jpAcu);
        jlAcu.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlAcu.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdAcu.dispose();
            }
        } );    
            
        // Eye Muscle Pop
        jpMus.setBackground(panelbg);
        jpMus.add(jlMus);
        jdMus.setBackground(panelbg);
        jdMus.setBounds(100,100,125,(vMus.size()*18)+38);
        jdMus.getContentPane().add(jpMus);
        jlMus.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlMus.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdMus.dispose();
            }
        } );    
        
        // Screening Pop
        jpScr.setBackground(panelbg);
        jpScr.add(jlScr);
        jdScr.setBackground(panelbg);
        jdScr.setBounds(100,100,140,(vScr.size()*18)+38);
        jdScr.getContentPane().add(jpScr);
        jlScr.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlScr.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdScr.dispose();
            }
        } );    
            
        // Hearing Pop
        jpHear.setBackground(panelbg);
        jpHear.add(jlHear);
        jdHear.setBackground(panelbg);
        jdHear.setBounds(100,100,50,(vHear.size()*18)+38);
        jdHear.getContentPane().add(jpHear);
        jlHear.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlHear.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdHear.dispose();
            }
        } );    

        // Nurse Pop
        jpNurse.setBackground(panelbg);
        jpNurse.add(jlNurse);
        jdNurse.setBackground(panelbg);
        jdNurse.setBounds(100,100,250,(vNurse.size()*18)+38);
        jdNurse.getContentPane().add(jpNurse);
        jlNurse.addMouseListener( new MouseAdapter() {
            public void mouseReleased( MouseEvent event )
            {
                try{
                    valueString = jlNurse.getSelectedValue().toString().trim();
                    masterTable.getModel().setValueAt(valueString, CURRENTROW, CURRENTCOLUMN);
                    int i = listSorter.getSortColNum();
                    masterTable.validate();
                    listSorter.sortByColumn(i);
                }catch(NullPointerException npe) {}
                jdNurse.dispose();
            }
        } );    
    }

    /**
     * Returns the index of the last element equal to sTemp, or -1 if none. A null sTemp is
     * searched as an empty string; for example, [A, B, A] searched for A gives 2.
     */
    public int findIndex(final Vector vTemp, String sTemp) {
        int nReturn = -1;
        if(sTemp==null) sTemp="";
        for(int i=0; i<vTemp.size();i++) 
            if(vTemp.elementAt(i).equals(sTemp)) nReturn = i;
        return nReturn;
    }

    /**
     * Asks for confirmation, then deletes the scoliosis record behind every shown row that has a
     * recnum, reports how many were removed and reloads. No, Cancel or closing the box returns at
     * once without reloading.
     */
    void deleteButtonAction() {
        int howManyDeleted = 0;
        String deleteMessage = "Are you sure you want to delete all shown records?";
        int vAnswer = -99;
        vAnswer = JOptionPane.showConfirmDialog(this, deleteMessage,
            "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
        if (vAnswer == JOptionPane.CANCEL_OPTION) {
            this.setCursor(defCur);
            return;
        }
        if (vAnswer == JOptionPane.NO_OPTION) {
            this.setCursor(defCur);
            return;
        }
        if (vAnswer == JOptionPane.CLOSED_OPTION) {
            this.setCursor(defCur);
            return;
        }

        // OK_OPTION equals YES_OPTION, so this branch handles the Yes answer.
        if (vAnswer == JOptionPane.OK_OPTION) {
            if (masterTable != null) {
                if (masterTable.getRowCount() > 0) {
                    String vRec = "";
                    // delete each shown record by its record number
                    for (int i = 0; i < masterTable.getRowCount(); i++) {
                        // Rows with no recnum in column 11 have no stored record and are skipped.
                        vRec = masterTable.getValueAt(i, 11).toString();
                        System.out.println("vRec = " + vRec);
                        if (!vRec.equals("")) {
                            String deleteScoli = "DELETE from SCOLIOSIS " +
                                "where recnum = '" + vRec.replace("'", "''") + "'";
                            int deletedCount = 0;
                            try {
                                if (dLink == null) {
                                    dLink = new PCLDataLink(Master.
                                        getConnection());
                                }
                                deletedCount = dLink.executeUpdate(deleteScoli,
                                    true);
                                // A deletion is counted only when exactly one row was removed.
                                if (deletedCount == 1) {
                                    howManyDeleted++;
                                }
                            } catch (SQLException vSe) {
                                // Every chained SQL exception is printed, and the loop continues
                                // with the next row.
                                while (vSe != null) {
                                    String message3 = "SQL Exception: " +
                                        vSe.getMessage();
                                    vSe = vSe.getNextException();
                                    System.out.println(message3);
                                }
                            }
                        }
                    }
                    String message2 = howManyDeleted +
                        " scoliosis records deleted.";
                    JOptionPane.showMessageDialog(this, message2,
                        "Records Deleted!",
                        JOptionPane.INFORMATION_MESSAGE);
                    howManyDeleted = 0;
                    this.setCursor(defCur);
                } else {
                    String message1 = "There are no records to delete!";
                    JOptionPane.showMessageDialog(this, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);
                    this.setCursor(defCur);
                }
            }
        }
        // The reload after a confirmed delete clears the R marks and recnums of the removed
        // records.
        this.buildSIDNO();
        this.buildResults();
    }
}
