/*
 * Shows a full-screen Swing report of students whose discipline referrals, attendance and GPA meet
 * thresholds chosen in a setup dialog, with drill-down dialogs for each student. Construction
 * checks access, builds the window, then opens the instruction dialog and the modal setup dialog.
 * Setup's OK copies the chosen values into shared fields and calls codeList, which builds the main
 * SQL, runs it through getStus and passes the rows to totalReport. totalReport reads attendance,
 * GPA and referral counts per student, drops rows that miss a threshold, and returns the rows that
 * createEditableTable shows. Dates, grades, year, district and school text and the option flags
 * all live in fields, so the queries, print header and drill-downs read whatever the last OK or
 * Show Query left there.
 */
package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.Component;
import java.awt.Font;
import java.io.IOException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSCheckBox;
import pams.misc.PamsColors;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.sql.PreparedStatement;
import java.sql.Types;
import javax.swing.table.DefaultTableModel;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIListPicker;
import java.awt.Cursor;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetSchoolName;
import pams.misc.miscDoTerms;
import java.awt.Point;
import java.util.Date;
import javax.swing.JViewport;
import java.sql.Connection;
import java.util.Calendar;
import pams.misc.PAMSButton;
import pams.misc.miscCoConnection;
import pams.misc.miscSpedDet;
import PamsCoreLib.misc.GetEthnic;
import javax.swing.WindowConstants;

public class diDiscAtnGpa extends JFrame {
	/**
	 * Opened in the constructor on Master.getConnection(). getStus, District, Site and the GPA and
	 * referral lookups in totalReport all share it.
	 */
	private PCLDataLink dlink=null;
	private miscPreferences mp = null;
	/**
	 * Stays "NOLOGIN" unless the constructor's secadd branch copies a login in. It is one of the
	 * values handed to miscPreferences.
	 */
	private String username="NOLOGIN";
	private Passport passport =null;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Headers for the 15-column layout, used when neither an incident code nor an action code is
	 * given. Their positions match setColumnSizes and the rows totalReport builds, so any change
	 * here must be made in those places too.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	/**
	 * The 16-column layout used when the first action box is filled. Index 8 holds the per-student
	 * count from the codeList query, and every column from GPA onward moves one place right.
	 */
	Vector myTblHeaders2V = new Vector(1,1);
	/**
	 * The same 16 positions as myTblHeaders2V, labelled for incident codes. addAction is tested
	 * before addINC, so this set is used only when the action boxes are empty.
	 */
	Vector myTblHeaders3V = new Vector(1,1);
	/**
	 * Set by the code picker's selection listeners in createSkipTable to the first two characters
	 * of the picked row. The setup boxes read it right after skipCodes returns, so a picker closed
	 * without a pick writes back whatever the last pick left here, or null before any pick.
	 */
	String SkipCodeNo;
	/**
	 * Set at OK when the first incident box is non-empty. It selects the 16-column layout and
	 * makes totalReport read the count column and apply the referral minimum to it.
	 */
	boolean addINC = false;
	/**
	 * Set by the grade-order radio button. codeList decides the group-by order from alphaFlag
	 * alone.
	 */
	boolean gradeFlag = false;
	boolean alphaFlag = false;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	/**
	 * Filled from secadd in the constructor. Show Query uses it when the school box is blank, and
	 * the Print button passes it to GetSchoolName.
	 */
	String schoolNumberS = "";
	/**
	 * As-of date for the active-only filter, kept as the text the setup box shows. setup fills it
	 * with today as MM/dd/yyyy when it is still empty, and the queries use it only while
	 * activeOnlyFlag is set.
	 */
	String userasfDateS = "";
	/**
	 * prtabsS through prtdiscS hold the absence, unexcused, GPA and referral thresholds as typed
	 * at OK. Only the Print button reads them, for its footer.
	 */
	String prtabsS = "";
	String prtunabsS = "";
	String prtgpaS = "";
	String prtdiscS = "";
	/**
	 * incident1S to action5S keep the ten code boxes as they were at the last OK. The print footer
	 * therefore lists the codes the shown report was built from, even if setup is later reopened
	 * and cancelled.
	 */
	String incident1S = "";
	String incident2S = "";
	String incident3S = "";
	String incident4S = "";
	String incident5S = "";
	String action1S = "";
	String action2S = "";
	String action3S = "";	
	String action4S = "";
	String action5S = "";
	String schoolDistrictS = "";
	UIButton helpB, setupB, quitB, termsB, printB, legendB;
	
	/**
	 * Rows for the incident-code picker and the printed legend, one single-element Vector per
	 * lookup entry. They are filled once in jbInit.
	 */
	Vector code = new Vector(1,1);
	/**
	 * The same structure built from the admin_actions lookup, used by the action-code boxes and by
	 * the legend print.
	 */
	Vector actioncode = new Vector(1,1);
	/**
	 * Replaced each time setup runs. getSite, the three pickers and loadEthnic all read its
	 * current selection, so they depend on setup having built it.
	 */
	JComboBox year;
	Color RED = new Color(128, 0, 0), greenColor = new Color(204,255,204), DgreenColor = new Color(13, 115, 53), yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153), pinkColor = new Color(254,82,212), blueColor = new Color(204,255,255), DblueColor = new Color(0,64,128);
	Color orange = new Color(255, 130, 64), black = new Color(0,0,0), brightGreen = new Color(0,204,51);
	/**
	 * gradeTO and gradeFROM hold the combo text from OK or Show Query, such as "-1" or "09". The
	 * SQL compares them with to_number(stgrade, '00').
	 */
	String gradeTO;
	String gradeFROM;
	/**
	 * Created in setup. distTF and schoolTF hold quoted comma lists that codeList places straight
	 * into IN lists, and jtfTeams goes into the stteam IN list the same way.
	 */
	JTextField dateToC, dateFromC, jtfTeams, schoolTF, distTF;

	/**
	 * Modeless instruction dialog from instruction(). Setup's OK, Cancel and Show Query each
	 * dispose it.
	 */
	JDialog setupDial2;
	JPanel myProgNamePanel =new JPanel();
	JPanel myTablePanel =new JPanel();
	JPanel mySummaryPanel =new JPanel();
	JPanel myPanel =new JPanel();
	JPanel myButtonPanel =new JPanel();
	JPanel codePanel =new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane mySummaryScroll =new JScrollPane();
	JTable mySummary = new JTable();
	JTable myTable = new JTable();
	String dateFromS, dateToS;
	/**
	 * Copied from the year combo at OK or Show Query and used by every query, the popups and the
	 * print header. It is null until then.
	 */
	String schoolYear;
	JComboBox enthn;
	/**
	 * Gender flags. The gender radio handlers keep at most one of maleFlag and femaleFlag true,
	 * and setup clears both each time it opens.
	 */
	boolean maleFlag=false;
	boolean nonFlag=false;
	/**
	 * Mirrors the JSPED-installed check box at OK. Together with jspedFlag or nonFlag, it makes
	 * totalReport open a miscCoConnection and ask miscSpedDet about each student instead of using
	 * the stored code lists.
	 */
	boolean install = false;
	boolean femaleFlag=false;
	boolean jspedFlag=false;
	/**
	 * True only when the bus check box was ticked at OK. While it is false, every query adds a
	 * condition that leaves out referrals whose dibus is 'Y'.
	 */
	boolean busFlag=false;
	boolean fiveFlag=false;
	/**
	 * Starts true and, unlike the other flags, is not reset when setup reopens. The active check
	 * box writes it as soon as it is clicked.
	 */
	boolean activeOnlyFlag=true;
	/**
	 * DEBUG and the two ALLOW_ flags are fixed at true. They only decide which listeners
	 * createEditableTable, createSkipTable and createStuTable attach.
	 */
	private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Shared by every table builder. After a detail, code or student table is built, it refers to
     * that table's sorter, not the main table's.
     */
    TableSorter tableSorter;
    TableModel model;
	/**
	 * Set at OK when the first action box is non-empty. It takes precedence over addINC when the
	 * header set, column sizes and print headers are chosen.
	 */
	boolean addAction = false;
	String subtitle = "";
	/**
	 * districtVectorV and siteVectorV are refilled by District() and Site() each time setup opens,
	 * one code String per row.
	 */
	Vector districtVectorV;
	Vector siteVectorV;
	/**
	 * Model behind the current main table, replaced by createEditableTable on every rebuild.
	 */
	miscTableHide myTblModel;
	/**
	 * dateTO and dateFROM hold the date range as the setup boxes show it, normally yyyy-MM-dd.
	 * They enter SQL through quoteLiteral or as bound parameters, and codeList also parses dateTO
	 * to get the as-of date for the code-list lookups.
	 */
	String dateTO;
	String dateFROM;
	String dateOut;
	JPanel codePanel2 =new JPanel(), studentPanel2 =new JPanel();
	JScrollPane codeScroll =new JScrollPane();
	JTable codeTable = new JTable();
	/**
	 * The first two characters of the chosen ethnic entry, trimmed, or "" for no ethnic filter.
	 * codeList places it inside stethnic = '...', and Print shows it in its header.
	 */
	String enthnicCode = "";
	/**
	 * Access level from secadd. "NA" stops the constructor before jbInit, and without the secadd
	 * branch it is set to "RW".
	 */
	String Permit="";
	/**
	 * processLabel, pbar, processDialog and the two process panels are replaced by every
	 * showProcessingMsg call. codeList, studentList and totalReport update and dispose whichever
	 * set was built last.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JPanel processPanel, processPanel2;
	showDialog myDialog;
	/**
	 * One field shared by the code picker, the student referral list, the detail dialog and the
	 * legend. Each of them puts a new dialog here, and the close handlers dispose whichever dialog
	 * the field holds at that moment.
	 */
	JDialog setupDial1 =new JDialog();
	private boolean hasKP=false;
	private JPanel myDetailPanel = new JPanel();
    private JScrollPane myDetScroll = new JScrollPane();
	/**
	 * Null until the first detail dialog. createDetailTable replaces it each time, and the detail
	 * print handler reads its visible rows.
	 */
	private JTable myDetail =null;
    private Vector myDetHeadersV;	
	/**
	 * inSpec and inSpecAD are built in codeList right before the query runs, for that run's as-of
	 * date and district list. When JSPED is not installed, totalReport asks them whether each
	 * student id is in the stored code lists.
	 */
	isInCodeStore inSpec=null;
	isInCodeStore inSpecAD=null;
	
	/**
	 * When m.pk equals "Y", ignoring case, secadd supplies the permit, school, district and login.
	 * Otherwise those stay at their defaults and Permit becomes "RW". Anything but a denial goes
	 * on to miscPreferences and jbInit, and any exception from them is only printed, which can
	 * leave a partly built frame.
	 */
	public diDiscAtnGpa(Master m) {
	thisFrame =this;
    thisPane = getContentPane();
	master = m;
	// dlink wraps the shared connection for the life of the frame. The pickers and getSite open a
	// new PCLDataLink on each call instead.
	dlink=new PCLDataLink(Master.getConnection());
	// Every label, header, tooltip and message below comes from passport.getString, so jbInit and
	// setup need passport to be set here first.
	passport = m.getPassport();

	if (m.pk.equalsIgnoreCase("Y")){
		hasKP=true;
		secadd thisAdd = new secadd(m, "Discipline","Student Statistic Reviews");			
		this.Permit=thisAdd.passType;
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		this.username=thisAdd.login;
		
		// A denial shows a small message window and returns, so jbInit never runs and this frame
		// stays empty and unshown.
		if(Permit.equals("NA")){
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new DiDiscAtnGpaMessWindowListener(this));
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
			return;
		}
	}else{
		Permit="RW";	
	}

	try {
		// Built before jbInit because jbInit ends by opening setup, which calls getPreference and
		// setPreference on it.
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, Master.getConnection() );
		jbInit();
	}catch(Exception e) {
		e.printStackTrace();
	}
	} //constructor

	/**
	 * Sizes the frame to the screen, loads the three header sets and the two code lookups, adds
	 * the buttons, shows the frame, and then builds the blank table and the instruction dialog.
	 * instruction() calls setup(), whose modal dialog blocks, so this method and the constructor
	 * return only after the setup dialog closes.
	 */
	private void jbInit() throws Exception {
	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth( );
        // screenWidth and screenHeight are read once here. They also drive the column widths, the
        // table viewport and several dialog positions later on.
        setSize(screenWidth, screenHeight);
        getContentPane().setBackground(panelbg);
        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel   , BorderLayout.WEST);
        myPanel.add(codePanel   , BorderLayout.EAST);
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        getContentPane().add(myPanel, BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// The order here is the column order totalReport fills: district, site, name, id, grade,
		// ethnic, gender and referral total, then GPA, the four attendance values, and the major
		// and minor counts.
		String []headers = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"), passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers.length; i++){
			myTblHeadersV.addElement (headers[i]);
		}

		// Adds the Act column at index 8, matching the extra count value that totalReport inserts
		// after the referral total.
		String []headers2 = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"),passport.getString("diDiscAtnGpa.Act"),passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers2.length; i++){
			myTblHeaders2V.addElement (headers2[i]);
		}
		
		// The same 16 positions with Inc at index 8. It differs from headers2 only in that one
		// label.
		String []headers3 = {passport.getString("diDiscAtnGpa.Dist"), passport.getString("diDiscAtnGpa.Site"), passport.getString("diDiscAtnGpa.Student_Name"), passport.getString("diDiscAtnGpa.Sidno"), passport.getString("diDiscAtnGpa.Gr"), passport.getString("diDiscAtnGpa.Eth"), passport.getString("diDiscAtnGpa.G"), passport.getString("diDiscAtnGpa.Ref"),passport.getString("diDiscAtnGpa.Inc"),passport.getString("diDiscAtnGpa.GPA"), passport.getString("diDiscAtnGpa.TA"), passport.getString("diDiscAtnGpa.U"), passport.getString("diDiscAtnGpa.S"), passport.getString("diDiscAtnGpa.OP"), passport.getString("diDiscAtnGpa.MA"), passport.getString("diDiscAtnGpa.MI")};
		
		for (int i=0; i<headers3.length; i++){
			myTblHeaders3V.addElement (headers3[i]);
		}

		// Each lookup entry becomes a one-row, one-cell Vector, so the list can serve directly as
		// table rows for the code picker.
		Vector lunch = manualLoader.getVector("incident_code");
		for(int i=0; i<lunch.size(); i++){
         Vector holding = new Vector(1,1);
         holding.add(lunch.elementAt(i).toString());
         code.add(holding);
		}

		// The admin action lookup is wrapped the same way. It feeds the action boxes' picker and
		// the legend print.
		Vector lunch2 = manualLoader.getVector("admin_actions");
		for(int i=0; i<lunch2.size(); i++){
         Vector holding = new Vector(1,1);
         holding.add(lunch2.elementAt(i).toString());
         actioncode.add(holding);
		}
		
	setButtons();			
	myTablePanel.setBackground(panelbg);
	JLabel nameL = new JLabel(passport.getString("diDiscAtnGpa.Student_Statistic_Reviews"), SwingConstants.LEADING);
	nameL.setForeground(Color.red);
	myProgNamePanel.add(nameL);
	myProgNamePanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	// This local dateOut hides the field of the same name. The title gets today's date and an
	// empty site name until createEditableTable rewrites it with the site from getSite.
	String dateOut = getLDate();
	String currentName = "";
	this.setTitle(passport.getString("diDiscAtnGpa.mainTitle")+currentName+passport.getString("diDiscAtnGpa.mainTitleDate")+dateOut+"    diDiscAtnGpa  Version:"+ Version());

	myTablePanel.add(myTblScroll, null);
	myTablePanel.setBackground(panelbg);
	myTblScroll.getViewport().add(myTable, null);
    // The frame becomes visible here, before the blank table and before the instruction and setup
    // dialogs, which are created with this frame as their owner.
    setVisible(true);

	// addAction and addINC are both still false here, so the blank table uses the 15-column
	// layout.
	createBlankTable(0);
	instruction();

    // Closing the window disposes the frame. Window.dispose also disposes the modeless dialogs
    // this frame owns.
    addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			thisFrame.dispose();
		}
	});
}//jbInit

/**
 * Builds two rows of empty strings, as wide as the current header set, and passes them to
 * createEditableTable. Only i == 0 does anything: any other value adds two empty rows and builds
 * no table. Errors are printed, not thrown.
 */
public void createBlankTable(int i) {
	try {
		Vector colsV = new Vector(1,1), cols2V = new Vector(1,1);
		Vector blankTableV = new Vector(1,1);
		colsV = new Vector(1,1);       
		if(i==0){
		// Either flag means the 16-column layout. myTblHeaders2V and myTblHeaders3V are the same
		// size, so the second set's length serves for both.
		if((!addAction)&&(!addINC)){
		for(int y=0;y<myTblHeadersV.size();y++){
			colsV.addElement("");
			cols2V.addElement("");
		}
		}else{
			for(int y=0;y<myTblHeaders2V.size();y++){
			colsV.addElement("");
			cols2V.addElement("");
		}			
		}
	}

		blankTableV.addElement(colsV);
		blankTableV.addElement(cols2V);

	if(i==0)
	createEditableTable(blankTableV);


	}catch(Exception clearScnEx) {
		System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " +clearScnEx);
	}
}



/**
 * Replaces the main table with a new one over tablesInfoV, each element of which must be a Vector
 * with as many values as the chosen header set. The header set, column sizing and print layout all
 * follow addAction first and then addINC, so the rows must have been built under the same flag
 * values. The method also rewrites the frame title with the current site name and attaches the
 * cell-click handlers that open the drill-down dialogs.
 */
public void createEditableTable(Vector tablesInfoV) {
	try {
		try {
			// The old scroll pane is removed first. A failure here is ignored, so the rebuild
			// continues.
			myTablePanel.remove(myTblScroll);
		}catch( Exception scrollRmEx){}
		// removeAll only clears child components of the old table, which is replaced below.
		myTable.removeAll();
		myTablePanel.revalidate();
		myTablePanel.repaint();	
		if(addAction)
			myTblModel = new miscTableHide(tablesInfoV, myTblHeaders2V);
		else if(addINC)
			myTblModel = new miscTableHide(tablesInfoV, myTblHeaders3V);
		else
			myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
		tableSorter = new TableSorter(myTblModel);
		// A new JTable is made on every call, so the listeners added below belong only to this
		// table and are dropped along with it at the next rebuild.
		myTable = new JTable(tableSorter);
		myTable.getTableHeader().setReorderingAllowed(true);
		myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(myTable);
        TableColumnModel colModel = myTable.getColumnModel();
		ListSelectionModel rowS_M = myTable.getSelectionModel();
		// setColumnSizes expects 15 columns and setColumnSizes3 expects 16, matching the header
		// set chosen above.
		if((!addAction)&&(!addINC))
			setColumnSizes(0);
		else
			setColumnSizes3(0);
		String dateOut = getLDate();
		// getSite reads the year combo and the school box that setup creates, so the site name in
		// the title depends on setup having built them.
		String currentName = this.getSite();
		this.setTitle(passport.getString("diDiscAtnGpa.mainTitle")+currentName+passport.getString("diDiscAtnGpa.mainTitleDate")+dateOut+"    diDiscAtnGpa  Version:"+ Version());
		JLabel nameL =new JLabel(passport.getString("diDiscAtnGpa.Student_Statistic_Reviews"));
		nameL.setForeground(Color.red);		
		myProgNamePanel.removeAll();
		myProgNamePanel.add(nameL);
		// With auto-resize off, the widths from the column-size methods are kept, and the scroll
		// pane shows a horizontal bar when the columns are wider than the view.
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The viewport takes the screen less fixed margins. For example, a 1280 by 1024 screen
        // gives 1180 by 824.
        myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 100, screenHeight - 200));
	// SINGLE_SELECTION here replaces the SINGLE_INTERVAL_SELECTION set when the table was created.
	myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	if (ALLOW_ROW_SELECTION) { // true by default
		model = myTable.getModel();
		ListSelectionModel rowSM = myTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {

		        // Ignore extra messages.
		        if (e.getValueIsAdjusting()) return;
		        ListSelectionModel lsm =
		            (ListSelectionModel)e.getSource();
		        if (lsm.isSelectionEmpty()) {
		            System.out.println("No rows are selected.");
		        } else {
		            int selectedRow = lsm.getMinSelectionIndex();
		            int colu = myTable.getSelectedColumn();
		            // JTable.getValueAt takes view indexes. The fixed positions 0 to 4 therefore
		            // read district, site, name, id and grade as displayed, following any sorting
		            // or column dragging.
		            int row = myTable.getSelectedRow();
					String sidno = myTable.getValueAt(row,3 ).toString();
					String dist = myTable.getValueAt(row , 0).toString();
					String school = myTable.getValueAt(row , 1).toString();						
					String grad = myTable.getValueAt(row,4 ).toString();
					String name = myTable.getValueAt(row,2 ).toString();												
		        	// A click in the name column opens AtPopupGrayBox for that student, the chosen
		        	// school year, and the row's district and school.
		        	if(colu==2){
					try{							
					AtPopupGrayBox aba = new AtPopupGrayBox(name, sidno, grad, schoolYear,false,false, master, dist,school);
					}catch(Exception er){
						System.out.println(er);
					}
		        	}else
					if(colu==7){
					String query ="Select distinct dischool, disidno, stlname, stfname, stmidname, diicode1 ";
					query += ", diadact1, stgrade, dirdate, direpbylname, direpbyfname, direfno, dibus ";
					query += " from stu0001, discipline where disidno = '"+ sidno+"'  and styear ='";
					query += schoolYear +"' and stdistrict = '"+ dist +"' and stdistrict = didistrict and stschool = '";
					query += school +"' and disidno = stsidno and dirdate >= "+ quoteLiteral(dateFROM) +" and dirdate <="+ quoteLiteral(dateTO) +" and";
					query += " stgrade = '"+ grad +"' ";					
					// The same active-student and bus conditions as in codeList are added here,
					// keyed on userasfDateS, activeOnlyFlag and busFlag.
					if((activeOnlyFlag) && (!userasfDateS.equals("")))
					query += " AND (stldate is null or stldate>'" + userasfDateS + "') ";					
					if(!busFlag)
					query += " and (dibus IS NULL OR dibus <> 'Y') ";
					query += " order by direfno";						

					// getStus gives null when nothing is found, and studentList turns null into an
					// empty Vector, so the dialog still opens.
					ResultSet sid = getStus(query);
					Vector stud = studentList(sid);
					try{
						studentPanel(stud);
					}catch(Exception io){};				
		        	}else if((myTable.getColumnModel().getColumn(colu).getHeaderValue()).toString().equals(passport.getString("diDiscAtnGpa.MA"))){				
					try{
					// detailTab type 0 lists the student's major referrals and type 1 the minor
					// ones. It blocks until its modal dialog closes.
					detailTab("Major Referrals", 0, sidno, name);
					}catch(Exception ex){ex.printStackTrace();}
		        	// Clearing the selection lets a second click on the same cell fire a new
		        	// event. The clear itself fires an event that takes the empty-selection
		        	// branch. The name and referral-total branches leave the selection in place.
		        	myTable.clearSelection();
		        }  else if((myTable.getColumnModel().getColumn(colu).getHeaderValue()).toString().equals(passport.getString("diDiscAtnGpa.MI"))){				
					try{
					detailTab("Minor Referrals", 1, sidno, name);
					}catch(Exception ex){ex.printStackTrace();}
		        myTable.clearSelection();
			}
		        }
		    }
		});
	}	
	if (ALLOW_COLUMN_SELECTION) { // true by default
		if (ALLOW_ROW_SELECTION) {
		}
		ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {
		        //ignore extra messages
		        if (e.getValueIsAdjusting()) return;
		        ListSelectionModel lsm =
		            (ListSelectionModel)e.getSource();
		        if (lsm.isSelectionEmpty()) {
		            System.out.println("No columns are selected.");
		        } else {
		            int selectedCol = lsm.getMinSelectionIndex();
		            int colu = myTable.getSelectedColumn();
		            int row = myTable.getSelectedRow();
		        }
		    }
		});
	}	
	if (DEBUG) {
		myTable.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent e) {
		    }
		});
	}	
	//Add the scroll pane to this panel.
        myTablePanel.add(myTblScroll);
        myTablePanel.revalidate();
        myTablePanel.repaint();
	}catch(Exception allEx) {
		System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
	}
} //public void createEditableTable

  /**
   * Colours, tooltips and widths for the 15-column main table. The type argument is not read.
   */
  public void setColumnSizes(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myTable.getModel().getColumnCount();
      // sizeColumnsToFit runs before any widths are set, so the explicit values below are what the
      // columns end up with.
      myTable.sizeColumnsToFit(0);
      // The outer loop runs once per model column, but each pass reconfigures all 15 columns, so
      // the result is the same as a single pass. The table must have at least 15 columns.
      // Otherwise getColumn throws, and the catch only logs it, leaving the columns partly
      // configured.
      for(ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        // A null column stops all sizing at once and leaves the widths the table already had.
        if (column == null)
          return;

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[15];
        // Colour, tooltip, min, max and preferred entries are matched by index to the column at
        // that position. Adding or moving a column means editing every array in the same way.
        Color[] color =
        {
          yellowColor, yellowColor, blueColor, blueColor, blueColor, blueColor, blueColor,
          greenColor, greenColor, greenColor, greenColor, greenColor, greenColor, blueColor,
          blueColor
        };

        String[] tooltips =
        {
          passport.getString("diDiscAtnGpa.tooltipDistrict"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipGrade"),
          passport.getString("diDiscAtnGpa.tooltipEthnic"),
          passport.getString("diDiscAtnGpa.tooltipGender"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Totals"),
          passport.getString("diDiscAtnGpa.tooltipCurrent_GPA"),
          passport.getString("diDiscAtnGpa.tooltipExcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipUnexcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipSuspension_Absences"),
          passport.getString("diDiscAtnGpa.tooltipPresent"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 15; x++)
        {
          // Each column gets its own renderer, so its background colour and tooltip stay tied to
          // that column position.
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220};
        // Width is shared evenly across the 15 columns after a 100-pixel margin. For example, a
        // screenWidth of 1600 gives (1600 - 100) / 15 = 100, so the first two columns get 70, the
        // name column 200 and the rest 100. Min 30 and max 220 then clamp these values. On narrow
        // screens colWidth - 30 can fall below 30 and is raised to it.
        int colWidth = (screenWidth - 100) / tooltips.length;
        int[] preArray =
        {
          colWidth-30, colWidth-30, colWidth+100, colWidth, colWidth, colWidth, colWidth, colWidth,
          colWidth, colWidth, colWidth, colWidth, colWidth, colWidth, colWidth
        };
        for(int j = 0; j < 15; j++)
        {
          // getColumn(j) counts in the column model's current order. After a header drag, the
          // styling follows screen positions rather than the data that was moved.
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          // setWidth is given the preferred width too, so the column's current width matches it
          // right away.
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * The type argument is not read; the layout is the same for every value.
   */
  public void setColumnSizes4(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // codeTable here is the student referral table built by createStuTable.
      numCols = codeTable.getModel().getColumnCount();
      codeTable.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = codeTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        // Sized for codeTable, which needs at least 10 columns. The widths are fixed pixel values,
        // with the action and referral-total columns allowed up to 300.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
        Color[] color =
        {
          blueColor, greenColor, greenColor, blueColor, yellowColor, greenColor, yellowColor, blueColor, blueColor, blueColor

        };

        String[] toolTip =
        {
          passport.getString("diDiscAtnGpa.tooltipSite"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_ID_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Date"),
          passport.getString("diDiscAtnGpa.tooltipReferred_By_Name"),
          passport.getString("diDiscAtnGpa.tooltipIncident_Code"),
          passport.getString("diDiscAtnGpa.tooltipAction_Taken_Code"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 10; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }

        // The ten preferred widths below add up to 1030 pixels, more than twice the 460-pixel
        // viewport that createStuTable sets.
        int[] minArray = {10, 10, 10, 20, 25, 20, 20, 50, 50, 50};
        int[] maxArray = {100, 200, 200, 200, 200, 200, 200, 300, 300, 300};
        int[] preArray = {30, 160, 70, 20, 70, 160, 180, 180, 80, 80};
        for(int j = 0; j < 10; j++)
        {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Colours, tooltips and widths for the 16-column main table used when an incident or action code
   * is given. The type argument is not read.
   */
  public void setColumnSizes3(int type)
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
        // This layout has 16 columns: the 15 of setColumnSizes plus an Action Taken column at
        // index 8. That shifts GPA, absences and present one place right, and the widths here are
        // fixed rather than derived from screenWidth.
        Color[] color =
        {
          yellowColor, yellowColor, blueColor, blueColor, blueColor, blueColor, blueColor,
          greenColor, greenColor, greenColor, greenColor, greenColor, greenColor, greenColor,
          blueColor, blueColor
        };

        String[] tooltips =
        {
          passport.getString("diDiscAtnGpa.tooltipDistrict"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipGrade"),
          passport.getString("diDiscAtnGpa.tooltipEthnic"),
          passport.getString("diDiscAtnGpa.tooltipGender"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Totals"),
          passport.getString("diDiscAtnGpa.tooltipAction_Taken"),
          passport.getString("diDiscAtnGpa.tooltipCurrent_GPA"),
          passport.getString("diDiscAtnGpa.tooltipExcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipUnexcused_Absences"),
          passport.getString("diDiscAtnGpa.tooltipSuspension_Absences"),
          passport.getString("diDiscAtnGpa.tooltipPresent"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Major_Referrals"),
          passport.getString("diDiscAtnGpa.tooltipTotal_Minor_Referrals")
        };

        for(int x = 0; x < 16; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220};
        // TableColumn clamps a preferred width to its min and max, so the three 20-pixel entries
        // become 30 and the columns total 850 pixels.
        int[] preArray = {50,50,200,70,20,20,20,40,40,70,40,40,40,40,40,40};
        for(int j = 0; j < 16; j++)
        {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
    }
  }

  /**
   * Colours, tooltips and widths for the five-column detail table built by createDetailTable.
   */
  public void setColumnSizes5()
  {
    try
    {
      int numCols, ii;
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      numCols = myDetail.getModel().getColumnCount();
      myDetail.sizeColumnsToFit(0);
      for(ii = 0; ii < numCols; ii++)
      {
        column = myDetail.getColumnModel().getColumn(ii);
        if (column == null)
          return;

        // Only the first five renderers are created and used. myDetail needs at least five
        // columns, in the order id, school, name, referral number, date.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[15];
        Color[] color =
        {
          yellowColor, yellowColor, yellowColor, blueColor, blueColor
        };

        String[] tooltips =
        {
        
          passport.getString("diDiscAtnGpa.tooltipStudent_Sidno"),
          passport.getString("diDiscAtnGpa.tooltipSchool"),
          passport.getString("diDiscAtnGpa.tooltipStudent_Name"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Number"),
          passport.getString("diDiscAtnGpa.tooltipReferral_Date")

        };

        for(int x = 0; x < 5; x++)
        {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(tooltips[x]);
        }

        int[] minArray = {30, 30, 30, 30, 30};
        int[] maxArray = {220, 220, 220, 220, 220};
        // The five preferred widths total 450 pixels, which fits inside the 470-pixel viewport
        // that createDetailTable sets.
        int[] preArray = {90,40,190,40,90};
        
        for(int j = 0; j < 5; j++)
        {
          column = myDetail.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch(Exception e)
    {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Shows the six instruction lines in a small modeless dialog and then calls setup(). The
   * instructions therefore stay visible next to the modal setup dialog, and setup's buttons
   * dispose both dialogs.
   */
  private void instruction() throws IOException
  {
    try
    {
      // The dialog is modeless (false), so the main window stays usable while the instructions are
      // shown.
      setupDial2 = new JDialog(this, passport.getString("diDiscAtnGpa.FAQ_Box"), false);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      // The six-row grid holds exactly the six instruction labels added below. Another label would
      // need the row count changed too, or GridLayout adds a column.
      panel9.setLayout(new GridLayout(6, 1));
      JLabel rules = new JLabel(passport.getString("diDiscAtnGpa.inst1"));
      JLabel rules2 = new JLabel(passport.getString("diDiscAtnGpa.inst2"));
      JLabel rules3 = new JLabel(passport.getString("diDiscAtnGpa.inst3"));
      JLabel rules4 = new JLabel(passport.getString("diDiscAtnGpa.inst4"));
      JLabel rules6 = new JLabel(passport.getString("diDiscAtnGpa.inst5"));
      JLabel rules8 = new JLabel(passport.getString("diDiscAtnGpa.inst6"));
      // All six lines share the same 10-point plain Arial font and yellow foreground, so any added
      // line needs the same styling.
      rules.setFont(new Font("Arial", Font.PLAIN, 10));
      rules2.setFont(new Font("Arial", Font.PLAIN, 10));
      rules3.setFont(new Font("Arial", Font.PLAIN, 10));
      rules4.setFont(new Font("Arial", Font.PLAIN, 10));
      rules6.setFont(new Font("Arial", Font.PLAIN, 10));
      rules8.setFont(new Font("Arial", Font.PLAIN, 10));
      rules.setForeground(yellowColor);
      rules2.setForeground(yellowColor);
      rules3.setForeground(yellowColor);
      rules4.setForeground(yellowColor);
      rules6.setForeground(yellowColor);
      rules8.setForeground(yellowColor);
      panel9.add(rules);
      panel9.add(rules2);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules6);
      panel9.add(rules8);
      tempCon.add(panel9, "Center");
      tempCon.setBackground(panelbg);
      // The dialog is placed 440 pixels above the bottom of the screen, measured with
      // screenHeight, at a fixed 600 by 150 size.
      setupDial2.setBounds(20, screenHeight - 440, 600, 150);
      setupDial2.show();
      // setup() runs after the dialog is shown. If it throws, the same catch reports the error as
      // a failure to show the instructions.
      setup();
    }
    catch(Exception setupEx)
    {
      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      // Failures are shown to the user through showDialog and also printed to the console.
      myDialog =   new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
    }
  }

  /**
   * Only prints the message to the console. The catch reuses the instructions error text.
   */
  private void showQuery(String message) throws IOException
  {
    try
    {
      System.out.println(message);
    }
    catch(Exception setupEx)
    {
      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog =   new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
    }
  }

  /**
   * Turns the rows from the referral-total click into eight-column rows for the student dialog:
   * site, name, id, referral number, date, referred-by, incident text and action text. Codes are
   * replaced by lookup descriptions, using the bus lookups for bus referrals. A blank row and a
   * totals row follow the data. A null, unmovable or empty result set gives an empty Vector, and a
   * later error returns whatever rows were built.
   */
  private Vector studentList(ResultSet stusRS)
  {
    Vector returnV = new Vector(1, 1);
    try
    {
      // getStus returns null when the query fails or finds no rows, so null is an expected input
      // here.
      if(stusRS == null)
      {
        return returnV;
      }

      // Calling first() once inside its own try lets a result set that refuses to reposition end
      // the method with an empty list instead of failing in the branch below.
      try
      {
        stusRS.first();
      }
      catch(Exception convertFirstEx)
      {
        System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      // An empty result set skips the lookup loading entirely and returns an empty Vector.
      // processDialog is then left open, because it is disposed only after rows were read.
      if(stusRS.first())
      {
        // This local code hides the field of the same name, so the reload below leaves the picker
        // rows in the field untouched.
        Vector code = new Vector(1, 1);
        // The four lookup vectors are reloaded from manualLoader on every call. Each row's codes
        // are matched against these copies, not against the database.
        Vector codes = manualLoader.getVector("incident_code");
        for(int i = 0; i < codes.size(); i++)
        {
          // Each lookup entry is wrapped in a one-element Vector on purpose. Its toString() then
          // prints it in square brackets, and the substring(1, 3) and trailing-character cuts in
          // the loop below depend on that bracketed form.
          Vector holding = new Vector(1, 1);
          holding.add(codes.elementAt(i).toString());
          code.add(holding);
        }
        
        Vector buscode = new Vector(1, 1);
        // Bus referrals have their own incident and admin-action lookups, loaded into buscode and
        // busact in the same way.
        Vector buscodes = manualLoader.getVector("bus_incident_code");
        for(int i = 0; i < buscodes.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(buscodes.elementAt(i).toString());
          buscode.add(holding);
        }
        
        Vector act = new Vector(1, 1);
        Vector acts = manualLoader.getVector("admin_actions");
        for(int i = 0; i < acts.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(acts.elementAt(i).toString());
          // Each admin action entry is also printed to the console as it is loaded.
          System.out.println(acts.elementAt(i));
          act.add(holding);
        }
        
        Vector busact = new Vector(1, 1);
        Vector busacts = manualLoader.getVector("bus_admin_actions");
        for(int i = 0; i < busacts.size(); i++)
        {
          Vector holding = new Vector(1, 1);
          holding.add(busacts.elementAt(i).toString());
          busact.add(holding);
        }
        // Rewinds to the first row, since the do-while reads the current row before it calls
        // next().
        stusRS.first();
        Vector colsV;
        // tt counts the data rows added in the loop and is shown in the totals row appended after
        // it.
        int tt = 0;
        do
        {
          colsV = new Vector(1, 1);
          tt++;
          String site = trimdata(stusRS.getString("dischool"));
          String last = trimdata(stusRS.getString("stlname"));
          String first1 = trimdata(stusRS.getString("stfname"));
          String mid = trimdata(stusRS.getString("stmidname"));
          // The middle name is cut to its initial plus a period, so "Anne" becomes "A.". A
          // one-letter value is kept as it is, with no period, and an empty one stays empty.
          if(mid.length() > 1)
            mid = mid.substring(0, 1) + ".";
          String refno = trimdata(stusRS.getString("direfno"));
          String action = trimdata(stusRS.getString("diadact1"));
          String incident = trimdata(stusRS.getString("diicode1"));
          String bus = trimdata(stusRS.getString("dibus"));
          // Each lookup entry prints as "[cc description]": characters 1-3 hold the code,
          // the rest up to the closing bracket is the description shown instead.
          try
          {
            // Only a "Y" in dibus selects the bus incident and bus action tables. Any other value,
            // including "" from a null column, uses the regular tables.
            if(bus.equals("Y"))
            {
              for(int i = 0; i < buscode.size(); i++)
              {
                // Every entry is scanned and nothing breaks out early, so if two entries share a
                // code the last one wins. When nothing matches, the raw code from the row is kept.
                // An entry shorter than three characters throws here. The catch below logs it and
                // leaves incident and action only partly translated for this row.
                if(buscode.elementAt(i).toString().substring(1, 3).trim().equals(incident))
                {
                  // For an entry whose text is "AB Late arrival", the wrapped form is "[AB Late
                  // arrival]". substring(1, 3) gives "AB", substring(3).trim() gives "Late
                  // arrival]", and dropping the last character leaves "Late arrival".
                  incident = buscode.elementAt(i).toString().substring(3).trim();
                  incident = incident.substring(0, incident.length()-1);
                }
              }
              for(int i = 0; i < busact.size(); i++)
              {
                if(busact.elementAt(i).toString().substring(1, 3).trim().equals(action))
                {
                  action = busact.elementAt(i).toString().substring(3).trim();
                  action = action.substring(0, action.length()-1);
                }
              }
            }
            else
            {
              for(int i = 0; i < code.size(); i++)
              {
                // Once an entry matches, incident holds that entry's description. Later entries
                // are then compared with the description rather than with the original code.
                if(code.elementAt(i).toString().substring(1, 3).trim().equals(incident))
                {
                  incident = code.elementAt(i).toString().substring(3).trim();
                  incident = incident.substring(0, incident.length()-1);
                }
              }
              for(int i = 0; i < act.size(); i++)
              {
                if(act.elementAt(i).toString().substring(1, 3).trim().equals(action))
                {
                  action = act.elementAt(i).toString().substring(3).trim();
                  action = action.substring(0, action.length()-1);
                }
              }
            }
          }
          catch(Exception io)
          {
            System.out.println("Expection 878: " + io);
          }

          String date = trimdata(stusRS.getString("dirdate"));
          String sidno = trimdata(stusRS.getString("disidno"));
          String refbyl = trimdata(stusRS.getString("direpbylname"));
          String refbyf = trimdata(stusRS.getString("direpbyfname"));
          colsV = new Vector(1, 1);
          // Column order here is site, name, id, referral number, date, referred-by, incident,
          // action. It must stay in step with the first eight tooltips and widths in
          // setColumnSizes4.
          colsV.addElement(site);
          // The name column is last name, first name and the shortened middle name, separated by
          // spaces.
          colsV.addElement(last + " " + first1 + " " + mid);
          colsV.addElement(sidno);
          colsV.addElement(refno);
          colsV.addElement(date);
          // Referred-by shows the last name and then the first name, separated by a space.
          colsV.addElement(refbyl + " " + refbyf);
          colsV.addElement(incident);
          colsV.addElement(action);
          returnV.addElement(colsV);
        }
        while(stusRS.next());

        // After the data rows come a blank spacer row of eight single spaces, then a totals row
        // with the localized "Total" label in the second column and the row count in the third.
        processDialog.dispose();
        // The spacer row holds eight single spaces, one for each column of the student table.
        colsV = new Vector(1, 1);
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        colsV = new Vector(1, 1);
        colsV.addElement(" ");
        colsV.addElement(passport.getString("diDiscAtnGpa.Total"));
        colsV.addElement(String.valueOf(tt));
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        return returnV;
      }
      else
      {
        return returnV;
      }
    }
    catch(Exception convertRSEx)
    {
      System.out.println("Error 39: in 'stuList', exception convertRSEx is:  " + convertRSEx);
      return returnV;
    }
  }

  /**
   * Returns the trimmed value, or "" when the database hands back null, so callers can use
   * length() and equals() on the result without a null check.
   */
  private String trimdata(String tmp)
  {
    try
    {
      return tmp.trim();
    }
    catch(Exception e)
    {
      return "";
    }
  }

 	/**
 	 * Builds the modal setup dialog, fills it with defaults and then with saved preferences, and
 	 * wires the OK, Cancel and Show Query buttons. The call blocks at show() until the dialog is
 	 * disposed, because the JDialog is created modal. Any exception while building is caught at
 	 * the bottom and reported in a message dialog rather than thrown, despite the throws clause.
 	 */
 	public void setup() throws java.io.IOException
	{
	// setting up the initial setup screen
	try
   {
		// These flags are cleared on every open so they match the All radio buttons, which start
		// selected below. activeOnlyFlag is left as it was.
		femaleFlag = false;
		maleFlag = false;
		nonFlag = false;
		gradeFlag = true;
		jspedFlag = false;

		// install is recomputed at OK from the JSPED-installed box, so clearing it here only
		// matters when setup is cancelled.
		install = false;
		fiveFlag = false;

		setupDial = new JDialog(this, passport.getString("diDiscAtnGpa.Setup_Box"), true);
		setupDial.setBackground(panelbg);
		Container tempCon = setupDial.getContentPane();
		tempCon.setBackground(panelbg);
 		// The content pane is a grid of 11 rows by 2 columns, filled row by row in the order the
 		// panels are added at the end.
 		tempCon.setLayout(new GridLayout(11,2));

		setupDial.setBackground(panelbg);

		// District() and Site() refill districtVectorV and siteVectorV from SetupValue every time
		// the dialog opens.
		District();
		Site();

		getLDate();

		JPanel panel1 = new JPanel();
		panel1.setBackground(panelbg);
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panel1a = new JPanel();
		panel1a.setBackground(panelbg);
		panel1a.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panel2 = new JPanel();  //  grade panel
		panel2.setBackground(panelbg);
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel3 = new JPanel(); //  districtpanel
		panel3.setBackground(panelbg);
		panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel4 = new JPanel(); //  school panel
		panel4.setBackground(panelbg);
		panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel5 = new JPanel(); //  absentee panel
		panel5.setBackground(panelbg);
		panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel7 = new JPanel(); //  unexcused panel
		panel7.setBackground(panelbg);
		panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel8 = new JPanel(); //  gpa panel
		panel8.setBackground(panelbg);
		panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel9 = new JPanel();
		panel9.setBackground(panelbg);
		panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel88 = new JPanel(); //  year panel
		panel88.setBackground(panelbg);
		panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel89 = new JPanel(); //  date panel
		panel89.setBackground(panelbg);
		panel89.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel paneldouble = new JPanel();
		paneldouble.setBackground(panelbg);
		paneldouble.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel asOfPanel = new JPanel();
		asOfPanel.setBackground(panelbg);
		asOfPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		JCheckBox and = new JCheckBox(" AND ", true);
		and.setBackground(panelbg);
		and.setForeground(Color.red);
		and.setPreferredSize(new Dimension(60, 15));
		JCheckBox or3 = new JCheckBox(" OR ");
		or3.setBackground(panelbg);
		or3.setForeground(Color.red);
		or3.setPreferredSize(new Dimension(60, 15));
		// AND and OR are check boxes placed in one ButtonGroup, so at most one can be selected,
		// like radio buttons. AND starts selected.
		ButtonGroup first = new ButtonGroup();
		first.add(and);
		first.add(or3);


		// A new combo replaces the year field each time. Listeners added by an earlier setup stay
		// on the old, discarded combo.
		year = new JComboBox();
		Vector ye = manualLoader.getVector("schoolyear");
		Vector reasons = new Vector(1,1);

		// Each year entry is wrapped in a one-element Vector, whose toString puts square brackets
		// around it.
		for (int i=0; i<ye.size(); i++)
		{
 			Vector holding = new Vector(1,1);
			holding.add(ye.elementAt(i).toString());
			reasons.add(holding);
		}
		// Each school-year entry was wrapped in its own Vector, so its toString looks like
		// "[0405]". Splitting on "[" gives the single token "0405]", and splitting that on "]"
		// leaves "0405", which is what the combo shows.
		for (int i=0; i <= reasons.size()-1; i++)
		{
			String d = reasons.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();
			// One token means the text began with "[" and the closing "]" is then cut off. With
			// two tokens, the first token is kept whole. Any other count leaves the bracketed text
			// as it is.
			if ((len == 1) || (len==2))
			{
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if (len==1)
				{
					d = str2.nextToken();
				}
			}
				year.addItem(d);
		}
		// JComboBox selects the first item added, and setSelectedItem ignores a value the combo
		// does not hold, so the first year stays selected when this one is missing.
		year.setSelectedItem("0405");
		year.setBackground(yellowColor);

		JLabel yeare = new JLabel(passport.getString("diDiscAtnGpa.SCHOOL_YEAR:"));
		yeare.setForeground(yellowColor);
		yeare.setPreferredSize(new Dimension(100, 15));
	  year.setBounds(150, 150, 150, 15);
		panel88.add(yeare);
		panel88.add(year);
		// Changing the school year reloads the ethnic list, because loadEthnic is run again for
		// the newly selected year.
		year.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				// The listener is attached only after the items and the initial selection are in
				// place. Adding items to the combo also fires action events, and at that point
				// enthn does not exist yet.
				loadEthnic();
			}

		});

		// District and school boxes cannot be typed in. They start with the signed-on district and
		// school in single quotes and change only through their pickers.
		distTF = new JTextField(10);
		// The initial text is in single quotes so it can go directly inside the SQL IN lists that
		// codeList builds.
		distTF.setText("'" + master.getSA().getDistrict() + "'");
		distTF.setEditable(false);
		distTF.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				districtPicker();
			}
		});

		// Starts with the signed-on school in quotes. An emptied box drops the school condition in
		// both codeList and detailData, which then match every school in the chosen districts.
		schoolTF = new JTextField(10);
		schoolTF.setText("'" + master.getSA().getSchool() + "'");
		schoolTF.setEditable(false);
		schoolTF.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				schoolPicker();
			}
		});


		JLabel dis = new JLabel(passport.getString("diDiscAtnGpa.DISTRICT_FROM:"));
		dis.setForeground(yellowColor);
		dis.setPreferredSize(new Dimension(110, 15));
		distTF.setBounds(150, 10, 150, 15);
		panel3.add(dis);
		panel3.add(distTF);



		JLabel school = new JLabel(passport.getString("diDiscAtnGpa.SCHOOL_FROM:"));
		school.setForeground(yellowColor);
		school.setPreferredSize(new Dimension(110, 15));
    schoolTF.setBounds(150, 10, 150, 15);
		panel4.add(school);
		panel4.add(schoolTF);

		JLabel grad = new JLabel(passport.getString("diDiscAtnGpa.INCLUDE_GRADES:"));
		grad.setForeground(yellowColor);
		grad.setPreferredSize(new Dimension(110, 15));
		panel2.add(grad);
		// Grades run from "-1" through "12" as two-digit text. The leading empty item allows no
		// grade choice. The defaults -1 to 12 cover the whole range.
		String [] trans = {"","-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
		JComboBox gradeFrom = new JComboBox();
		gradeFrom.setBackground(yellowColor);
		for (int s=0; s<trans.length; s++)
		{
			gradeFrom.addItem(trans[s]);
		}
		gradeFrom.setSelectedItem("-1");

		JComboBox gradeTo = new JComboBox();
		for (int s=0; s<(trans).length; s++)
		{
			gradeTo.addItem(trans[s]);
		}
		gradeTo.setSelectedItem("12");
		gradeTo.setBackground(yellowColor);
		gradeTo.setBounds(150, 10, 150, 15);

		panel2.add(gradeFrom);
		JLabel to7 = new JLabel(passport.getString("diDiscAtnGpa.TO"));
		to7.setForeground(yellowColor);
		to7.setPreferredSize(new Dimension(60, 15));
		gradeTo.setBounds(150, 10, 150, 15);
		panel2.add(to7);
		panel2.add(gradeTo);

		// The end date defaults to the value from getLDate. The start date is a fixed literal.
		// Both may be replaced below by saved preferences.
		dateTO = getLDate();
		dateFROM = "2002-08-01";

    JLabel date = new JLabel(passport.getString("diDiscAtnGpa.DATE_FROM:"));
		date.setForeground(yellowColor);
    JLabel todate = new JLabel(passport.getString("diDiscAtnGpa.TO"));
    todate.setForeground(yellowColor);
		date.setPreferredSize(new Dimension(80, 15));
		todate.setPreferredSize(new Dimension(40, 15));
		panel89.add(date);
		// dateToC and dateFromC stay editable, so the OK handler reads whatever text is there,
		// whether it was typed or picked.
		dateToC = new JTextField(dateTO);
		dateToC.setBackground(yellowColor);
    // The second argument tells showDate which field it is filling: 1 for the end date, 2 for the
    // start date.
    dateToC.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				showDate(dateToC, 1);
			}
		});


		dateFromC = new JTextField(dateFROM);
		dateFromC.setBackground(yellowColor);
    dateFromC.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				showDate(dateFromC, 2);
			}
		});

		dateToC.setPreferredSize(new Dimension(80, 20));
  	dateFromC.setPreferredSize(new Dimension(80, 20));
  	panel89.add(dateFromC);
  	panel89.add(todate);
  	panel89.add(dateToC);

		JLabel show = new JLabel(passport.getString("diDiscAtnGpa.SHOW"));
		show.setForeground(yellowColor);
		show.setPreferredSize(new Dimension(60, 15));
		// The five special-ed choices share group7, so exactly one stays selected. All starts
		// selected, matching the flags cleared at the top.
		JRadioButton both = new JRadioButton(passport.getString("diDiscAtnGpa.ALL"), true);
		both.setBackground(panelbg);
		both.setPreferredSize(new Dimension(60, 15));

		JRadioButton jsped = new JRadioButton(passport.getString("diDiscAtnGpa.SPECIAL_ED"));
		jsped.setBackground(panelbg);
		jsped.setPreferredSize(new Dimension(100, 15));
		JRadioButton non = new JRadioButton(passport.getString("diDiscAtnGpa.NON_SPECIAL_ED"));
 		non.setBackground(panelbg);
		non.setPreferredSize(new Dimension(120, 15));
		JRadioButton fiveS = new JRadioButton(passport.getString("diDiscAtnGpa.504"));
		fiveS.setBackground(panelbg);
		fiveS.setPreferredSize(new Dimension(60, 15));
		JRadioButton jfive = new JRadioButton(passport.getString("diDiscAtnGpa.SPECIAL_ED_&_504"));
		jfive.setBackground(panelbg);

		ButtonGroup group7 = new ButtonGroup();
		group7.add(non);
		group7.add(both);
		group7.add(jsped);
		group7.add(jfive);
		group7.add(fiveS);


		// active students option

		String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";

		// The check box starts from the current activeOnlyFlag, so a choice made earlier in the
		// same window survives when the dialog is opened again.
		PAMSCheckBox activeCB = new PAMSCheckBox(passport.getString("diDiscAtnGpa.Active_Only"), activecbtipS, true, yellowColor, panelbg, yellowColor);
		activeCB.setSelected(activeOnlyFlag);


		// Only the mouse handler below copies this box into userasfDateS. Text typed into it is
		// never read back at OK.
		JTextField asofsetupT = new JTextField();
		asofsetupT.setToolTipText(passport.getString("diDiscAtnGpa.clickToChange"));

		activeCB.setBackground(panelbg);

		// With no as-of date chosen yet, today is shown as MM/dd/yyyy, and it is also stored in
		// userasfDateS so later code sees the same value. A failure only logs, and the field stays
		// blank.
		if (userasfDateS.equals(""))
		{
			try
			{

				SimpleDateFormat dateform = new SimpleDateFormat();
		 		String dateformat = "MM/dd/yyyy";

				GregorianCalendar realDate = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				String currdateS = dateform.format(realDate.getTime());
				if (currdateS == null) {currdateS = "";}
				currdateS = currdateS.trim();
				asofsetupT.setText(currdateS);
				userasfDateS = currdateS;
			}
			catch (Exception getdefdate)
			{
				System.out.println("exception getdefdate is:  " + getdefdate.toString());
				System.out.println("was attempting to default in current date for the student active as of date");
			}
		}
		else
		{
			asofsetupT.setText(userasfDateS);
		}


		// The flag changes as soon as the box is clicked, so pressing Cancel afterwards does not
		// undo it.
		activeCB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					activeOnlyFlag = activeCB.isSelected();
				}
				catch (Exception getactiveex)
				{
					System.out.println("exception getactiveex is:  " + getactiveex.toString());
				}
			}
	  });

		// Pressing the as-of box opens a date picker seeded with the current text. The picked date
		// is reformatted, then written both to the box and to userasfDateS. A null result from the
		// picker is turned into an empty string before formatting.
		asofsetupT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					String curDateS = asofsetupT.getText();
					if (curDateS == null) {curDateS = "";}
					curDateS = curDateS.trim();
		 			GetADate newDate = new GetADate(curDateS);
		 			String newDateStr = newDate.UsersInputDate;
					if (newDateStr == null) {newDateStr = "";}

		 			FormatDate fd = new FormatDate(newDateStr);
	    	     	String formDateStr = fd.returnFormattedDate;
					// makeDate is given "/" as the separator here, while showDate passes "-", so
					// the as-of date and the range dates come back in different forms.
					String finDateS = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
					asofsetupT.setText(finDateS);
					userasfDateS = finDateS;
				}
				catch (Exception showgetasofdateerr)
				{
					System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr.toString());
				}
			}
		});

		asOfPanel.add(activeCB);
		asOfPanel.add(asofsetupT);

		// The special-ed radio handlers keep three flags in step. "All" clears them all. The
		// combined special ed & 504 choice sets both jspedFlag and fiveFlag. Subtitle and message
		// code checks that combination first.
		non.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
              	// Like the other radio handlers, this changes the flags immediately rather than at
              	// OK, so Cancel keeps the new choice.
              	nonFlag = true;
				jspedFlag = false;
				fiveFlag = false;
			}
		});

		jsped.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = true;
				nonFlag = false;
				fiveFlag = false;

			}

		});

		fiveS.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = false;
				nonFlag = false;
				fiveFlag = true;

			}

		});

		jfive.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = true;
				nonFlag = false;
				fiveFlag = true;

			}

		});

		both.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = false;
   			nonFlag = false;
				fiveFlag = false;
			}
		});



		// Its ticked state comes from the useSPED preference loaded further down, not from the
		// current value of install.
		JCheckBox special = new JCheckBox(passport.getString("diDiscAtnGpa.JSPED_INSTALLED"));
		special.setForeground(yellowColor);
 		special.setBackground(panelbg);

		// The bus box always starts unticked, so busFlag becomes false at the next OK unless the
		// box is ticked again.
		JCheckBox busC = new JCheckBox(passport.getString("diDiscAtnGpa.INCLUDE_BUS_REFS"));
		busC.setForeground(yellowColor);
 		busC.setBackground(panelbg);

		JPanel radio = new JPanel();
		radio.setBackground(panelbg);
		radio.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio.add(show);
		radio.add(both);
		radio.add(jsped);
		radio.add(fiveS);

		JPanel radio2 = new JPanel();
		radio2.setBackground(panelbg);
		radio2.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio2.add(jfive);
		radio2.add(non);



		JLabel show3 = new JLabel(passport.getString("diDiscAtnGpa.SHOW"));
		show3.setForeground(yellowColor);
		show3.setPreferredSize(new Dimension(60, 15));

		JRadioButton all = new JRadioButton(passport.getString("diDiscAtnGpa.ALL"), true);
		all.setBackground(panelbg);
		all.setPreferredSize(new Dimension(60, 15));
		all.setForeground(yellowColor);

		JRadioButton male = new JRadioButton(passport.getString("diDiscAtnGpa.MALE"));
 		male.setBackground(panelbg);
		male.setPreferredSize(new Dimension(60, 15));
		male.setForeground(yellowColor);

		JRadioButton female = new JRadioButton(passport.getString("diDiscAtnGpa.FEMALE"));
		female.setBackground(panelbg);
		female.setPreferredSize(new Dimension(100, 15));
		female.setForeground(yellowColor);

 		ButtonGroup group2 = new ButtonGroup();
		group2.add(all);
		group2.add(male);
		group2.add(female);

		// Both gender flags false means all students. These handlers keep at most one of the two
		// true.
		female.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				maleFlag = false;
				femaleFlag = true;
			}
		});

		male.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				maleFlag = true;
				femaleFlag = false;
			}
		});

		all.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
 				maleFlag = false;
				femaleFlag = false;
			}
		});

		JPanel radio5 = new JPanel();
		radio5.setBackground(panelbg);
		radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio5.add(show3);
		radio5.add(all);
		radio5.add(male);
		radio5.add(female);

		JLabel show5 = new JLabel(passport.getString("diDiscAtnGpa.ORDER_BY"));
		show5.setForeground(yellowColor);
		show5.setPreferredSize(new Dimension(100, 15));
		JRadioButton gra = new JRadioButton(passport.getString("diDiscAtnGpa.GRADE"), true);
		gra.setBackground(panelbg);
		gra.setPreferredSize(new Dimension(70, 15));
		gra.setForeground(yellowColor);
		JRadioButton aph = new JRadioButton(passport.getString("diDiscAtnGpa.ALPHA"));
		aph.setBackground(panelbg);
		aph.setPreferredSize(new Dimension(70, 15));
		aph.setForeground(yellowColor);
 		ButtonGroup group22 = new ButtonGroup();
		group22.add(aph);
		group22.add(gra);
		// gradeFlag and alphaFlag choose the sort order. Grade order is the default, matching the
		// initially selected radio button.
		gra.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				gradeFlag = true;
				alphaFlag = false;
			}
		});

		aph.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				alphaFlag = true;
				gradeFlag = false;
			}
		});

		JPanel radio8 = new JPanel();
		radio8.setBackground(panelbg);
		radio8.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio8.add(show5);
		radio8.add(gra);
		radio8.add(aph);

		JPanel radio4 = new JPanel();
		radio4.setBackground(panelbg);
		radio4.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel disc = new JLabel(passport.getString("diDiscAtnGpa.discRef"));
		// The referral minimum starts at "0". codeList and totalReport both treat "0" and "" as no
		// minimum.
		JTextField discRef = new JTextField("0", 5);
	   	disc.setForeground(DblueColor);
		discRef.setBackground(DblueColor);
		discRef.setForeground(yellowColor);
   		disc.setPreferredSize(new Dimension(160, 15));
		discRef.setPreferredSize(new Dimension(60, 20));
		radio4.add(disc);
		radio4.add(discRef);
		JLabel or7 = new JLabel(passport.getString("diDiscAtnGpa.ANDOR"));
  		or7.setForeground(DblueColor);
		or7.setPreferredSize(new Dimension(60, 15));
 		radio4.add(or7);

		JLabel absent = new JLabel(passport.getString("diDiscAtnGpa.ABSENTEE_TOTALS"));
		// absentT starts at "0". totalReport then applies the total-absence test, which drops
		// nobody because 0 never exceeds a count, and skips the unexcused test. Emptying this box,
		// which a click in the unexcused box does, lets the unexcused minimum apply.
		JTextField absentT = new JTextField("0", 3);
		absent.setForeground(DgreenColor);
		absentT.setBackground(DgreenColor);
		absentT.setForeground(yellowColor);
		show.setPreferredSize(new Dimension(160, 15));
		show.setPreferredSize(new Dimension(60, 15));
  		panel5.add(absent);
		panel5.add(absentT);
		JLabel OR2 = new JLabel(passport.getString("diDiscAtnGpa.OR"));
  		OR2.setForeground(DgreenColor);
		OR2.setPreferredSize(new Dimension(60, 15));
 		panel5.add(OR2);

		JLabel unabsent = new JLabel(passport.getString("diDiscAtnGpa.UNEXCUSE_ABSENTEE_TOTALS"));
		// The unexcused minimum starts empty, so by default only the total-absence test runs.
		JTextField unabsentT = new JTextField("", 3);
		unabsent.setForeground(DgreenColor);
		unabsentT.setBackground(DgreenColor);
		unabsentT.setForeground(yellowColor);
		unabsent.setPreferredSize(new Dimension(200, 15));
		unabsentT.setPreferredSize(new Dimension(60, 20));
  		panel7.add(unabsent);
		panel7.add(unabsentT);

		JLabel gpa = new JLabel(passport.getString("diDiscAtnGpa.CUMMULATIVE_GPA"));
		// GPA starts at "100", and referral and absentee totals start at "0", before saved
		// preferences are applied.
		JTextField gpaT = new JTextField("100", 3);
		gpa.setForeground(Color.orange);
		gpaT.setBackground(Color.orange);
   		gpa.setPreferredSize(new Dimension(150, 15));
		gpaT.setPreferredSize(new Dimension(60, 20));
  		panel8.add(gpa);
		panel8.add(gpaT);

		// The five incident boxes stay editable, so codes can be typed as well as picked. OK trims
		// each one.
		JTextField one1 = new JTextField (3);
		JTextField two = new JTextField (3);
		JTextField three = new JTextField (3);
		JTextField four = new JTextField (3);
		JTextField five = new JTextField (3);

		JLabel action = new JLabel(passport.getString("diDiscAtnGpa.ACTION_TAKEN:"));
		action.setForeground(DblueColor);
	    action.setPreferredSize(new Dimension(100, 15));
		panel1a.add(action);


		// The five action boxes work like the incident boxes, but their picker lists the admin
		// action rows in actioncode.
		JTextField ATone1 = new JTextField (3);
		ATone1.setBackground(DblueColor);
		ATone1.setForeground(yellowColor);
		// skipCodes shows a picker over the action codes. The box is then given whatever
		// SkipCodeNo holds after the call. An exception leaves the box unchanged and is only
		// logged.
		ATone1.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					// skipCodes blocks on its modal picker, so SkipCodeNo is read only after the
					// picker has closed.
					skipCodes(actioncode);
					ATone1.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATtwo = new JTextField (3);
		ATtwo.setBackground(DblueColor);
		ATtwo.setForeground(yellowColor);
		ATtwo.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATtwo.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATthree = new JTextField (3);
		ATthree.setBackground(DblueColor);
		ATthree.setForeground(yellowColor);
		ATthree.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATthree.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATfour = new JTextField (3);
		ATfour.setBackground(DblueColor);
		ATfour.setForeground(yellowColor);
		ATfour.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATfour.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATfive = new JTextField (3);
		ATfive.setBackground(DblueColor);
		ATfive.setForeground(yellowColor);
		ATfive.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATfive.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});


		ATone1.setPreferredSize(new Dimension(60, 20));
		ATtwo.setPreferredSize(new Dimension(60, 20));
		ATthree.setPreferredSize(new Dimension(60, 20));
		ATfour.setPreferredSize(new Dimension(60, 20));
		ATfive.setPreferredSize(new Dimension(60, 20));
		panel1a.add(ATone1);
		panel1a.add(ATtwo);
		panel1a.add(ATthree);
		panel1a.add(ATfour);
		panel1a.add(ATfive);

		JLabel skip = new JLabel(passport.getString("diDiscAtnGpa.INCIDENT_TYPE"));
		skip.setForeground(DblueColor);
	    skip.setPreferredSize(new Dimension(100, 15));
		panel1.add(skip);

		one1.setBackground(DblueColor);
		one1.setForeground(yellowColor);
    // Incident boxes work like the action boxes but pick from the incident code list instead of
    // the action code list.
    one1.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					// The incident boxes pick from the field code, the rows built in jbInit from
					// the incident_code lookup.
					skipCodes(code);
					one1.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		two.setBackground(DblueColor);

		two.setForeground(yellowColor);
    two.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					two.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		three.setBackground(DblueColor);

		three.setForeground(yellowColor);
    three.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					three.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		four.setBackground(DblueColor);
		four.setForeground(yellowColor);
    four.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					four.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		five.setBackground(DblueColor);
  		five.setForeground(yellowColor);
    five.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					five.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		one1.setPreferredSize(new Dimension(60, 20));
		two.setPreferredSize(new Dimension(60, 20));
   		three.setPreferredSize(new Dimension(60, 20));
   		four.setPreferredSize(new Dimension(60, 20));
   		five.setPreferredSize(new Dimension(60, 20));
		panel1.add(one1);
		panel1.add(two);
		panel1.add(three);
		panel1.add(four);
		panel1.add(five);



		// The absentee and unexcused-absentee boxes act as alternatives. Pressing either one
		// clears the other, so normally only one threshold is filled when OK is pressed.
		absentT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				unabsentT.setText("");
			}
		});

		unabsentT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				absentT.setText("");
			}
		});


		JLabel enthnic = new JLabel(passport.getString("diDiscAtnGpa.BY_ETHNIC"));
		enthnic.setForeground(yellowColor);
 		// enthn is replaced on every open. loadEthnic fills whichever combo the field holds when
 		// it runs.
 		enthn = new JComboBox();
 		enthn.setBackground(yellowColor);

 		// loadEthnic is called only after enthn exists and after the year combo has its items,
 		// since it fills that combo and runs on year changes too.
 		loadEthnic();



		JPanel ent = new JPanel();
		ent.setBackground(panelbg);
		ent.setLayout(new FlowLayout(FlowLayout.LEFT));
		ent.add(enthnic);
   	ent.add(enthn);

		JPanel check = new JPanel();
		check.setBackground(panelbg);
		check.setLayout(new FlowLayout(FlowLayout.LEFT));
		check.add(special);
		check.add(busC);



		JPanel teams = new JPanel();
		teams.setBackground(panelbg);
		teams.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel jlTeams = new JLabel(passport.getString("diDiscAtnGpa.TEAMS"));
		jlTeams.setForeground(yellowColor);


		// The teams box cannot be typed in. Its value comes only from teamsPicker, which opens
		// when the box is pressed.
		jtfTeams = new JTextField(20);
		jtfTeams.setText("");
		jtfTeams.setEditable(false);

		jtfTeams.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				teamsPicker();
			}
		});

		teams.add(jlTeams);
		teams.add(jtfTeams);

		JPanel southPanel = new JPanel();
		southPanel.setBackground(panelbg);

		JPanel southPanel2 = new JPanel();
		southPanel2.setBackground(panelbg);

		// Saved preferences override the defaults set above. This happens in order, in one try
		// block, so an exception on any getPreference skips every later field and leaves its
		// default in place.
		try
		{
			// If no saved district can be read, the box falls back to the signed-on district in
			// single quotes, the same text it was first given.
			try
			{
				// The district and school each have their own inner try, so a failed district
				// lookup does not skip the rest of the preference loading.
				distTF.setText(StringUtil.formatCSV(mp.getPreference("diDiscAtnGpa", "district")));
			}
			catch (Exception e)
			{
				distTF.setText("'" + master.getSA().getDistrict() + "'");
			}

			try
			{
				schoolTF.setText(StringUtil.formatCSV(mp.getPreference("diDiscAtnGpa", "school")));
			}
			catch (Exception e)
			{
					schoolTF.setText("'" + master.getSA().getSchool() + "'");
			}

			// A saved year that is not in the list leaves the current selection unchanged, since
			// setSelectedItem ignores items the combo does not hold.
			year.setSelectedItem(mp.getPreference("diDiscAtnGpa", "year"));

			// setSelectedItem above also fires the year combo's listener, so loadEthnic runs again
			// for the saved year and the ethnic choice goes back to blank.
			String test = "";
			test = mp.getPreference("diDiscAtnGpa", "gpa");
	   		// Each saved value replaces the default text as it is, so an empty saved value leaves
	   		// the box empty.
	   		gpaT.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "discRef");
	   		discRef.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "absent");
	   		absentT.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "unabsent");
	   		unabsentT.setText(test);

			test = mp.getPreference("diDiscAtnGpa", "useSPED");
			// A useSPED of "Y" only ticks the JSPED-installed box. The special-ed radio buttons
			// keep their All default.
			if (test.equals("Y"))
	   		{
	       		special.setSelected(true);
			}

			// The saved dates overwrite the box text, but dateTO and dateFROM keep their defaults
			// until OK, Show Query or the date picker copies the box text into them.
			dateToC.setText(mp.getPreference("diDiscAtnGpa", "dateTO"));
  			dateFromC.setText(mp.getPreference("diDiscAtnGpa", "dateFROM"));
		}
   		catch (Exception ie)
   		{
	   		System.out.println("File did not convert date right");
   		}
		// Each UIButton takes a label key and a second text key, plus the normal, pink and
		// background colours.
		UIButton okay = new UIButton(passport.getString("diDiscAtnGpa.btnOK"), passport.getString("diDiscAtnGpa.Ok"), greenColor, PamsColors.pink, panelbg);
		UIButton cancel = new UIButton(passport.getString("diDiscAtnGpa.btnCANCEL"), passport.getString("diDiscAtnGpa.Cancel"), greenColor, PamsColors.pink, panelbg);
		UIButton update = new UIButton(passport.getString("diDiscAtnGpa.btnShow_Query"), passport.getString("diDiscAtnGpa.Show_Query"), greenColor, PamsColors.pink, panelbg);

		okay.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Entries in the ethnic combo start with a two-character code. Only that code is
				// kept for filtering and the subtitle. The Show Query handler uses the text from
				// index 3 onward as the readable description. An empty selection leaves the code
				// empty, which means no ethnic filter.
				enthnicCode = enthn.getSelectedItem().toString().trim();
				if (!enthnicCode.equals(""))
				{
					// An entry such as "XY Something" gives "XY". A one-character code followed by
					// a space gives just that character after the trim.
					enthnicCode = enthnicCode.substring(0,2).trim();
				}
				gradeTO = gradeTo.getSelectedItem().toString();
				gradeFROM = gradeFrom.getSelectedItem().toString();
				schoolYear = year.getSelectedItem().toString();
				// The trimmed box text replaces any value that showDate stored, so typed dates
				// count as well.
				dateTO = dateToC.getText().trim();
				dateFROM = dateFromC.getText().trim();;
				//for bus stuff

				if (busC.isSelected())
				{
					busFlag = true;
				}
				else
				{
					busFlag = false;
				}

				// The JSPED-installed check box decides install. It is separate from the
				// special-ed radio buttons, which set jspedFlag.
				if (special.isSelected())
				{
					install = true;
				}
				else
				{
					install = false;
				}
				// Codes are read from the boxes as they stand at OK, whether they were picked or
				// typed.
				String ONE = one1.getText().trim();
				String TWO = two.getText().trim();
				String THREE = three.getText().trim();
				String FOUR = four.getText().trim();
				String FIVE = five.getText().trim();
				String atONE = ATone1.getText().trim();
				String atTWO = ATtwo.getText().trim();
				String atTHREE = ATthree.getText().trim();
				String atFOUR = ATfour.getText().trim();
				String atFIVE = ATfive.getText().trim();


				// addAction and addINC depend only on the first box of each row. Codes typed only
				// into later boxes leave these flags false.
				if (!atONE.equals(""))
				{
					addAction = true;
				}
				else
				{
					addAction = false;
				}

				if (!ONE.equals(""))
				{
					addINC = true;
				}
				else
				{
					addINC = false;
				}




				// The four threshold boxes are passed on as trimmed text. totalReport parses them
				// for each student.
				String ABS = absentT.getText().trim();
				String UNABS = unabsentT.getText().trim();
				String GPAS = gpaT.getText().trim();
				String DISCS = discRef.getText().trim();

				// Only the Print button reads these copies. codeList receives the same values as
				// arguments.
				prtabsS  = ABS;
				prtunabsS = UNABS;
				prtgpaS = GPAS;
				prtdiscS = DISCS;

				incident1S = ONE;
				incident2S = TWO;
				incident3S = THREE;
				incident4S = FOUR;
				incident5S = FIVE;

				action1S = atONE;
				action2S = atTWO;
				action3S = atTHREE;
				action4S = atFOUR;
				action5S = atFIVE;


				// The subtitle is built from the same selections as the query. Each part is a
				// localized label followed by its value: gender, then ethnic, grades, GPA,
				// absences, referrals or incidents, actions and special-ed group.
				subtitle = passport.getString("diDiscAtnGpa.subGender:");
				if (maleFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subMale");
				}
				else if (femaleFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subFemale");;
				}
				else
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAll");
				}


				// The subtitle shows the bare two-character ethnic code, while the Show Query
				// message shows the description instead.
				if (!enthnicCode.equals(""))
				{
 					subtitle = subtitle + passport.getString("diDiscAtnGpa.subEthnic") + enthnicCode;
				}
				else
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subEthnic_All");
				}

				// Grades appear as the combo text, for example "-1" and "12".
				subtitle = subtitle + passport.getString("diDiscAtnGpa.subGrade") + gradeFROM +
				passport.getString("diDiscAtnGpa.subto") + gradeTO;

				// The GPA part is always added, even at the default "100".
				subtitle = subtitle + passport.getString("diDiscAtnGpa.subGPA") + GPAS;


				// If both absence fields are filled, only the unexcused count goes into the
				// subtitle, because it is tested first.
				if (!UNABS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subUnexcused_Absences") + UNABS + " ";
				}
				else if (!ABS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subExcused_Absences") + ABS + " ";
				}

				// When the referral field is non-empty, the incident list is left out of the
				// subtitle. The field starts at "0", so incident codes show here only if that box
				// was emptied.
				if (!DISCS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subReferral_Count") + DISCS + " ";

				}
  				else if (!FIVE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident:") + ONE + ", " + TWO + ", " + THREE + ", " +
				 				FOUR + ", " + FIVE + ") ";
				}
				else if (!FOUR.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ", " + THREE + ", " +
				 		   		   FOUR + ") ";
				}
				else if (!THREE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ", " + THREE + ") ";
				}
				else if (!TWO.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ") ";
				}
				else if (!ONE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ") ";
				}



				//action taken
				if (!atFIVE.equals(""))
				{
					// Actions follow the same highest-filled-box rule as incidents, so blank
					// middle boxes also show as empty entries between commas.
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
                                                     atFOUR + ", " + atFIVE + ")  ";
			 	}
				else if (!atFOUR.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
				 		      atFOUR + ") ";
				}
				else if (!atTHREE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ") ";
				}
				else if (!atTWO.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ") ";
		    	}
		    	else if (!atONE.equals(""))
		    	{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ") ";
		    	}

				// Combined special ed & 504 is tested before each flag alone, so that choice gets
				// its own wording instead of only special ed.
				if (jspedFlag && fiveFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subSPED504");
				}
				else if (jspedFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subSPED");
				}
				else if (fiveFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.sub504");
				}
				else if (nonFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subNONSPED");
				}
				// insert save preferences
				try
				{
					// Single quotes are stripped so the preference stores the bare list. On load
					// it is passed back through StringUtil.formatCSV.
					String tmpDist = distTF.getText().replace("'", "");
					// Each save runs in turn. An exception stops the remaining saves, but the
					// dialogs still close and codeList still runs.
					mp.setPreference("diDiscAtnGpa", "district", tmpDist);
					String tmpSch = schoolTF.getText().replace("'", "");
					mp.setPreference("diDiscAtnGpa", "school", tmpSch);
					mp.setPreference("diDiscAtnGpa", "year", schoolYear );
					mp.setPreference("diDiscAtnGpa", "gpa", GPAS);
					mp.setPreference("diDiscAtnGpa", "discRef", DISCS);
					mp.setPreference("diDiscAtnGpa", "absent", ABS);
					mp.setPreference("diDiscAtnGpa", "unabsent", UNABS);
					// The useSPED preference is written from jspedFlag, meaning the radio
					// selection. It is read back above into the JSPED-installed check box.
					if (jspedFlag)
					{
						mp.setPreference("diDiscAtnGpa", "useSPED", "Y");
					}
					else
					{
						mp.setPreference("diDiscAtnGpa", "useSPED", "N");
					}

					// Dates are saved as the raw box text, without the trim used for dateTO and
					// dateFROM.
					mp.setPreference("diDiscAtnGpa", "dateTO", dateToC.getText());
					mp.setPreference("diDiscAtnGpa", "dateFROM", dateFromC.getText());
				}
				catch (Exception ie)
				{
					ie.printStackTrace();
					System.out.println("dag file not created");
				}

				// Both dialogs are disposed before codeList runs. Since setupDial is modal,
				// disposing it also lets the original setup() call return.
				setupDial.dispose();
				setupDial2.dispose();

				// codeList runs inside this handler on the event thread. It shows its own progress
				// dialog while the query and the per-student lookups run.
				codeList(ONE, TWO, THREE, FOUR, FIVE, ABS, UNABS, DISCS, GPAS, atONE, atTWO, atTHREE, atFOUR, atFIVE);

			}
		});

		// Cancel reads none of the boxes, so thresholds, dates and codes keep their previous
		// values. Flags already changed by the radio and check box handlers stay changed.
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setupDial.dispose();
				setupDial2.dispose();
			}
		});

		update.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Only the secondary dialog is closed here. The setup dialog stays open so the
				// user can adjust choices after reading the query text.
				setupDial2.dispose();

				try
				{
					// Show Query also writes enthnicCode, the grades, the year and the dates into
					// the shared fields, so a later print or table click sees these values even
					// though no report ran.
					enthnicCode = enthn.getSelectedItem().toString().trim();
					if (!enthnicCode.equals(""))
					{
						enthnicCode = enthnicCode.substring(0,2).trim();
					}
					gradeTO = gradeTo.getSelectedItem().toString();
					gradeFROM = gradeFrom.getSelectedItem().toString();
					schoolYear = year.getSelectedItem().toString();
					dateTO = dateToC.getText().trim();
					dateFROM = dateFromC.getText().trim();

					// variables used for the show query message
					String GPAS = gpaT.getText().trim();



					String message = "";

					String tmpDist = StringUtil.scrub(distTF.getText().replaceAll("'", ""));
					String tmpSchool = StringUtil.scrub(schoolTF.getText().replaceAll("'", ""));

					// An empty district or school box falls back to the stored district and school
					// numbers, so the query message always names one.
					if (tmpDist.equals("")) tmpDist = schoolDistrictS;

					// The message starts with the district list, then adds the school, the year
					// and the optional parts in order.
					message = passport.getString("diDiscAtnGpa.update2") + tmpDist;

					if (tmpSchool.equals("")) tmpSchool = schoolNumberS;

					message = message + passport.getString("diDiscAtnGpa.update6") + tmpSchool + passport.getString("diDiscAtnGpa.update8") + schoolYear + ". ";


					if (!enthnicCode.equals(""))
					{
						// substring(3) skips the code and the character after it. For example, "XY
						// Something" gives "Something".
						message = message + passport.getString("diDiscAtnGpa.update9") + enthn.getSelectedItem().toString().substring(3) +  ". ";
					}

					if (maleFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.update10");
					}
					if (femaleFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.update11");
					}

					// A one-grade range is worded as a single grade, for example "05". Otherwise
					// it reads from gradeFROM to gradeTO.
					if (gradeTO.equals(gradeFROM))
					{
						message = message + passport.getString("diDiscAtnGpa.update12") + gradeFROM + " ";
					}
					else
					{
						message = message + passport.getString("diDiscAtnGpa.update13") + gradeFROM + passport.getString("diDiscAtnGpa.update14")
						+ gradeTO + " ";
					}

					// The GPA value is added as typed, even when it is the default "100".
					message = message + passport.getString("diDiscAtnGpa.update15") + GPAS + ".";

					String ONE = one1.getText().trim();
					String TWO = two.getText().trim();
					String THREE = three.getText().trim();
					String FOUR = four.getText().trim();
					String FIVE = five.getText().trim();
					String atONE = ATone1.getText().trim();
					String atTWO = ATtwo.getText().trim();
					String atTHREE = ATthree.getText().trim();
					String atFOUR = ATfour.getText().trim();
					String atFIVE = ATfive.getText().trim();
					String ABS = absentT.getText().trim();
					String UNABS = unabsentT.getText().trim();
					String DISCS = discRef.getText().trim();

					// Here "0" counts the same as empty, so a zero threshold adds no absence
					// wording to the message. Unexcused absences win if both fields are set.
					if ((!UNABS.equals("")) && (!UNABS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update16") + UNABS + passport.getString("diDiscAtnGpa.update17");
					}
					else if ((!ABS.equals("")) && (!ABS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update18") + ABS + passport.getString("diDiscAtnGpa.update19");
					}

					// The referral minimum adds wording only when it is neither empty nor "0", the
					// same test that codeList uses to choose its join form.
					if ((!DISCS.equals("")) && (!DISCS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update20") + DISCS + passport.getString("diDiscAtnGpa.update21");

					}
					// As in the subtitle, the highest filled incident box decides how many codes
					// are listed. Unlike the subtitle, this list is added even when a referral
					// count is given.
					if (!FIVE.equals(""))
					{
						 message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + ", " + FOUR + ", " + FIVE + " ";
					}
					else if (!FOUR.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + ", " + FOUR + " ";
					}
					else if (!THREE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + " ";
					}
					else if (!TWO.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + " ";
					}
					else if (!ONE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE + " ";
					}



					//action taken
					if (!atFIVE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
                   atFOUR + ", " + atFIVE + " ";
				 	}
					else if (!atFOUR.equals(""))
					{
				 		message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
	atFOUR + " ";
					}
					else if (!atTHREE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + " ";
					}
					else if (!atTWO.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + " ";
		   		}
				   	else if (!atONE.equals(""))
			   		{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + " ";
				   	}

	    			// The closing period is added only when some incident, action or non-zero
	    			// referral text was appended just above, so the sentence is not ended twice.
	    			if ((!atONE.equals("")) || (!ONE.equals("")) || (!DISCS.equals("") && !DISCS.equals("0")))
					{
		  				message = message + ". ";
	    			}

					// Same precedence as the subtitle: the combined special ed & 504 choice first,
					// then special ed, 504, and non-special-ed. "All" adds nothing.
					if (jspedFlag && fiveFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.SPED504");
					}
					else if (jspedFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.SPEDONLY");
	   				}
					else if (fiveFlag)
	 				{
						message = message + passport.getString("diDiscAtnGpa.504ONLY");
	   				}
					else if (nonFlag)
	   				{
						message = message + passport.getString("diDiscAtnGpa.NONSPED");
	   				}

					// The assembled message only goes to the console through showQuery. Nothing
					// appears on screen.
					showQuery(message);

				}
				catch (Exception io)
				{
					System.out.println("Query dialog unable to show " + io);
				}
			}
		});

		southPanel.add(update);
		southPanel2.add(okay);
		southPanel2.add(cancel);

			// Add order sets grid position, left cell then right cell for each row. Moving a line
			// here moves that panel to another cell.
			tempCon.add(panel88);
		tempCon.add(panel89);
		tempCon.add(panel3);
		tempCon.add(ent);
		tempCon.add(panel4);
		tempCon.add(panel2);
		tempCon.add(radio5);
		tempCon.add(panel2);
		tempCon.add(teams);

		JPanel asofFormatPanel = new JPanel();
		asofFormatPanel.setBackground(panelbg);
		tempCon.add(asOfPanel);

		tempCon.add(check);
		tempCon.add(radio4);
		tempCon.add(panel1);
		tempCon.add(paneldouble);
		tempCon.add(panel1a);
		tempCon.add(panel5);
		tempCon.add(panel7);
		tempCon.add(panel8);
		tempCon.add(radio8);
		tempCon.add(radio);
		tempCon.add(radio2);
		tempCon.add(southPanel);
		tempCon.add(southPanel2);
		tempCon.setBackground(panelbg);

		// The dialog is anchored near the lower right of the screen. With a 1280x1024 screen it
		// sits at x=630, y=584, sized 650x340.
		setupDial.setBounds(screenWidth-650, screenHeight-440, 650, 340);


 		setupDial.show();

	}
	catch (Exception setupEx)
	{
		System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
		System.out.println("Unable to show the setup dialog screen");
		// Setup failures are shown to the user in a dialog over this frame, as well as written to
		// the console.
		myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true);


	}

}	//end setup()

    /**
     * Looks up the display name for the code in the school field. If nothing matches, or the
     * lookup fails, the scrubbed code itself is returned.
     */
    public String getSite() {

     String siteName = "";

            try {
     // Single quotes are stripped because the fields hold quoted CSV lists.
     String Year = StringUtil.scrub(year.getSelectedItem().toString());
     String sch = schoolTF.getText().replaceAll("'", "");
      String dist= distTF.getText().replaceAll("'","");
           // Schools come from SetupValue for the selected year and for the district list with its
           // quotes removed.
           PamsData codes =SetupValue.getSchools(new PCLDataLink(Master.getConnection()),this.master.getSA(),Year,dist);
                codes.beforeFirst();
                // Every row is checked and nothing breaks out of the loop, so when two rows carry
                // the same code the last name read wins.
                while(codes.next()){
                    String school=codes.getString("schools");
                    String name=codes.getString("name");

                    // When several codes are in the field, the whole text cannot equal one code,
                    // so this falls back to the code text.
                    if(school.equals(sch)){
                    siteName = name;
                 }
                }
                if(siteName.equals(""))
                        {
                    // An empty name after the loop sends control to the catch, which uses the code
                    // text instead.
                    throw new Exception("Did not find the school");
                    }
            }
            catch(Exception e)
            {
                siteName = StringUtil.scrub(schoolTF.getText().replaceAll("'", ""));
            }//catch ends
            return siteName;
    }

    /**
     * Get the list of districts for the user.
     */
    public void District() {
        districtVectorV = new Vector();
        PamsData pd= new PamsData();
       // The PamsData made on the line above is replaced at once by the lookup result.
       pd= SetupValue.getDistricts(dlink,master.getSA());
        try
        {
        if(pd.first())
        {
            // first() only tests for rows. The cursor is reset so the loop also reads row one.
            pd.beforeFirst();
            while(pd.next()){
                // Only the district column is kept, one String per row.
                districtVectorV.add(pd.getString("district"));
            }
        }
        }catch(Exception e){
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }

    }//end of District

     /**
     * Get the list of sites.
     */
    public void Site() {
    siteVectorV = new Vector();
        PamsData pd= new PamsData();
       // Schools are fetched for getCurrentYear() and getDistrict() of master.getSA(), not for the
       // year combo or the district box.
       pd= SetupValue.getSchools(dlink,master.getSA(),master.getSA().getCurrentYear(),master.getSA().getDistrict());
          try
        {
        if(pd.first())
        {
            pd.beforeFirst();
            while(pd.next()){
                // schools column values go into siteVectorV as plain Strings.
                siteVectorV.add(pd.getString("schools"));
            }
        }
        }catch(Exception e){
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }//end of Site

     /**
     * Create a list of all the district codes.
     */
    private Vector createDistrictList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            // A result set that cannot move to first(), such as a forward-only one, returns an
            // empty list instead of failing later.
            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    // The district comes from the spdistrict column. null becomes "", the value is
                    // trimmed, and each row is wrapped in its own one-cell Vector.
                    String dist = stusRS.getString("spdistrict");

                    if (dist == null){
                        dist = "";
                    }

                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            // On failure the rows read so far are returned, and the error is also shown in a
            // dialog.
            myDialog=new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: " +convertRSEx,true);
            return returnV;
        }
    }

    /**
     * Create List of grades 
     */
    private Vector createGradeList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    // Each swtrrankon value becomes a one-cell row, and trimdata turns null into
                    // "".
                    String type = trimdata(stusRS.getString("swtrrankon"));
                   
                    colsV = new Vector(1, 1);
                    colsV.addElement(type);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            // Unlike the district and site builders, a failure here is only printed, with no
            // dialog.
            System.out.println("Error 87: in 'createGradeList', exception convertRSEx is:  " + convertRSEx);
            return returnV;
        }
    }

    /**
     * Create List of Sites
     */
    private Vector createSiteList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    // Each spschool value becomes a one-cell row, trimmed by trimdata.
                    String site = trimdata(stusRS.getString("spschool"));
                   
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog=new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: " +convertRSEx,true);
            return returnV;
        }
    }

 /**
  * Splits a comma-separated list of codes, strips one pair of surrounding single quotes from each
  * item, appends each item to params and returns the matching run of "?" marks. For example,
  * "'01', '02'" adds 01 and 02 to params and returns "?, ?". An empty string still yields one
  * empty item and a single "?".
  */
 private String addListParams(String csv, Vector params) {
        StringBuilder marks = new StringBuilder();
        // split keeps the items in order, so the parameters are added in the same order as their
        // marks.
        String[] items = csv.split(",");
        for (int i = 0; i < items.length; i++) {
            // An item of only spaces trims to "" and is still bound as an empty string.
            String item = items[i].trim();
            // The length check keeps a lone "'" from being cut to an empty or negative substring.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (marks.length() > 0) {
                marks.append(", ");
            }
            marks.append("?");
            params.add(item);
        }
        return marks.toString();
    }

 /**
  * Builds and runs the detail query for one student. Type 0 lists referrals with a '06' action
  * code or any administrative action filled in. Type 1 lists referrals with neither. Any other
  * type leaves only the shared filters, which then start with " and ".
  */
 private Vector detailData(int type, String sidno){
        Vector returnVector= new Vector();
        Vector params = new Vector();
        String query="";
      // These '06' and diadact conditions are written out again in the major and minor subqueries
      // of codeList. A change must be made in both places to keep the MA and MI columns and the
      // detail lists on the same rule.
      if(type ==0){
            query = query + " select disidno, dischool, direfno, difname, dilname, dirdate from discipline, stu0001 where disidno = ? "
                    + " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) "
                    + " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '')))";
            // The student id is the first bound value, matching the first "?" in either query.
            params.add(sidno);

        }
        else if(type==1){
            query = query + " select disidno, dischool, direfno, difname, dilname, dirdate from discipline, stu0001  where disidno = ? "
                    + " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)"
                    + " AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) )"
                    + " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') "
                    + "AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = ''))";
            params.add(sidno);

        }
        // Parameters are added in the same order their "?" marks are appended to the query,
        // because binding is purely positional. Any new filter must add its value at the point its
        // marks are added.
        query = query + " and styear = ? ";
        // schoolYear comes next, matching the styear mark.
        params.add(schoolYear);
        // The district list is always included. An empty district field still produces "in (?)",
        // bound to an empty string.
        query = query + " and didistrict in (" + addListParams(distTF.getText(), params) + ") and ";

        // The school filter is applied only when the school field is non-empty, so an empty field
        // matches every school in the chosen districts.
        if (!schoolTF.getText().equals("")) {
            query = query + " dischool in (" + addListParams(schoolTF.getText(), params) + ") and ";
        }

        // Grades are compared as numbers through to_number with a two-digit mask, so "09" and "10"
        // order correctly. gradeTO is the upper bound and gradeFROM the lower bound.
        query = query + " to_number(stgrade, '00') <= ? and ";
        // Grades are bound as text and converted by the database. gradeTO comes before gradeFROM
        // because the <= mark is appended first.
        params.add(gradeTO);
        query = query + " to_number(stgrade, '00') >= ?"
                + " and dischool = stschool and didistrict = stdistrict ";
        params.add(gradeFROM);

        query = query + " and disidno = stsidno and dirdate >= ? and dirdate<= ? ";
        // dateFROM and then dateTO, matching the >= and <= marks in that order.
        params.add(dateFROM);
        params.add(dateTO);

        // Referrals flagged as bus incidents are left out unless busFlag is set.
        if (!busFlag) {
            query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
        }

        // The active-only filter needs a non-empty as-of date. A student counts when there is no
        // leave date or it falls after that date.
        if (activeOnlyFlag && !userasfDateS.equals("")) {
            query = query + " AND (stldate is null or stldate> ? ) ";
            params.add(userasfDateS);
        }
        // Rows come back oldest first.
        query = query + " order by dirdate ";
    
      
        PreparedStatement ps = null;
        try {
        // A scrollable result set is requested because the loop below calls first() before
        // stepping with next().
        ps = Master.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.size(); i++) {
            // Every value is bound with Types.OTHER, which leaves the database to convert the text
            // to each column's type.
            ps.setObject(i + 1, params.get(i), Types.OTHER);
        }
        ResultSet tmpRS = ps.executeQuery();
        if(tmpRS!=null){
        // An empty result leaves returnVector empty, and the dialog then shows no rows.
        if(tmpRS.first()){
            do{
             String dischool=trimdata(tmpRS.getString("dischool"));
             String direfno=trimdata(tmpRS.getString("direfno"));
             String difname=trimdata(tmpRS.getString("difname"));
             String dilname=trimdata(tmpRS.getString("dilname"));
             String dirdate=trimdata(tmpRS.getString("dirdate"));
             // The row order must follow the detail table headers: id, school, "last ,first" name,
             // referral number and date.
             Vector tmpV = new Vector();
             tmpV.add(sidno);
             tmpV.add(dischool);
             tmpV.add(dilname + " ,"+difname);
             tmpV.add(direfno);
             tmpV.add(dirdate);
            returnVector.add(tmpV);
        }while (tmpRS.next());
        }
        }
       
    }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The statement is closed in finally whether or not the query failed. By then every
            // row has been copied into plain Vectors.
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception closeEx) {
                }
            }
        }
     return returnVector;
}//end of detailData;

 /**
  * Opens a modal dialog with the detail rows for one student. Its print button copies the visible
  * table into a Jasper report titled with the student name and id. The shared detail panel is
  * emptied and rebuilt each time.
  */
 private void detailTab(String title, int type, String sidno, String name) throws IOException {
          try {
        Vector detailV= new Vector();
        // The rows are fetched before the dialog is built. detailData catches its own errors and
        // returns an empty Vector, so a failed query opens an empty dialog.
        detailV=detailData(type,sidno);
        String subtitle="";
        // setupDial1 is the shared dialog field, and a new modal dialog replaces it here.
        setupDial1 = new JDialog(this, passport.getString("diDiscAtnGpa.Detail_Report"), true);
        setupDial1.setBackground(panelbg);
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);
        // myDetailPanel is emptied before the rebuild, so the earlier table does not stay next to
        // the new one.
        myDetailPanel.removeAll();
            createDetailTable(detailV);
            myDetailPanel.setBackground(panelbg);
            JPanel southPanel = new JPanel();

            tempCon.add(myDetailPanel, BorderLayout.CENTER);
               final UIButton okay = new UIButton(passport.getString("diDiscAtnGpa.detailClose"),
                    passport.getString("diDiscAtnGpa.detailClose_window"), greenColor, PamsColors.pink, panelbg);
            okay.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent io) {
                    setupDial1.dispose();
                }
            });
             final UIButton print = new UIButton(passport.getString("diDiscAtnGpa.detailPrint"),
                    passport.getString("diDiscAtnGpa.detailPrint_window"), greenColor, PamsColors.pink, panelbg);
            print.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent io) {
                    String ref = "Referral";
                    Vector newTableV = new Vector();
                    // The copy reads myDetail through view indexes, so the printed order follows
                    // the current sort.
                    for (int i = 0; i < myDetail.getRowCount(); i++) {
                        Vector tmpV = new Vector();
                        for (int j = 0; j < myDetail.getColumnCount(); j++) {
                            tmpV.add(myDetail.getValueAt(i, j));
                        }
                        newTableV.add(tmpV);
                    }
                    JTable printTable = null;
                    printTable = new JTable(newTableV, myDetHeadersV);
                    // Splits a width of 800 evenly over the print table's columns, so five columns
                    // get 160 each.
                    int colWidth = 800 / printTable.getColumnCount();
                    for (int i = 0; i < printTable.getColumnCount(); i++) {
                        printTable.getColumnModel().getColumn(i).setWidth(colWidth);
                    }
                    // Quotes are stripped from the printed district and school text, the same as
                    // in the main print.
                    String tmpDist=StringUtil.scrub(distTF.getText().replaceAll("'",""));
                    String tmpSch= StringUtil.scrub(schoolTF.getText().replaceAll("'",""));
                    // The report gets the dialog title, the student name with the id in
                    // parentheses, and the district and school lists.
                    new miscPrintJasperReport(printTable, 1, title, name+"("+sidno+")", passport.getString("diDiscAtnGpa.detailDistrict")+ tmpDist, passport.getString("diDiscAtnGpa.detailSchool") + tmpSch, "", "", "", "", "", "", 10, 10);
                    // The dialog closes once the print has been handed off.
                    setupDial1.dispose();
                }
            });
            southPanel.add(okay);
            southPanel.add(print);
            tempCon.add(southPanel, BorderLayout.SOUTH);

            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            // A fixed position and a 530 by 300 size, wide enough for the 470-pixel table
            // viewport.
            setupDial1.setBounds(170, 20, 530, 300);
            // show() on a modal dialog blocks until the dialog is closed.
            setupDial1.show();
         } catch (Exception setupEx) {
            System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true);

        }
}

  /*start of detail Table*/
          private void createDetailTable(Vector tablesInfoV) {

        // Rebuilds myDetail on myDetailPanel with five localized headers over tablesInfoV, whose
        // rows must each hold five values in header order. Errors are printed, and the panel is
        // left as it was when the failure happened.
        try {
            // On the first call myDetScroll and myDetail are still null, and the resulting
            // exception is ignored on purpose.
            try {
                myDetailPanel.remove(myDetScroll);
                myDetail.removeAll();
            } catch (Exception scrollRmEx) {
            }

            String[] headers2 = {passport.getString("diDiscAtnGpa.Sidno"),
                passport.getString("diDiscAtnGpa.School"), passport.getString("diDiscAtnGpa.Student_Name"),
                passport.getString("diDiscAtnGpa.Refno"), passport.getString("diDiscAtnGpa.Ref_Date")};
            // The header Vector is rebuilt on every call. The print handler in detailTab reads it
            // through the field.
            myDetHeadersV = null;
            myDetHeadersV = new Vector(1, 1);

            for (int i = 0; i < headers2.length; i++) {
                myDetHeadersV.addElement(headers2[i]);
            }

            myDetailPanel.revalidate();
            myDetailPanel.repaint();

            // DefaultTableModel takes the row Vector and the header Vector as they are, so each
            // row needs exactly the five header positions.
            DefaultTableModel myDetModel = new DefaultTableModel(tablesInfoV, myDetHeadersV);
            // The JTable is built on the sorter rather than on the model, so the row indexes it
            // reports follow the sorted view.
            tableSorter = new TableSorter(myDetModel);
            // tableSorter is the shared field, so after this call it points at the detail sorter
            // rather than the main table's.
            myDetail = new JTable(tableSorter);
           
            myDetail.getTableHeader().setReorderingAllowed(true);
            myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myDetail);

            // Widths are set before the scroll pane is made. setColumnSizes5 expects the five
            // columns just created.
            setColumnSizes5();

            // disallows auto-adjust of tables column sizes
            myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The single-selection mode set below replaces the single-interval mode set earlier.
            myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
            // allow only one selected row
            myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            myDetailPanel.add(myDetScroll);
            myDetailPanel.revalidate();
            myDetailPanel.repaint();
        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
        }


    }//end of createDetail table

 /**
  * Opens the district picker and writes the selection into distTF as CSV. An empty result clears
  * the field.
  */
 public void districtPicker() {
        PamsData codes = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()), this.master.getSA());
        // The picker is owned by setupDial, so it appears over the setup dialog that is open at
        // the time.
        UIListPicker lp = new UIListPicker(setupDial, "District Selection", codes,true, false);
        lp.addWindowStateListener(new DiDiscAtnGpaDistrictPickerWindowStateListener(this, lp));
        // An empty result clears the box. A result that starts with a comma loses its first two
        // characters before formatting, so ", 01, 02" becomes "01, 02".
        if (lp.getString().equals("")){
            distTF.setText("");
        }
        else if (lp.getString().startsWith(",")){
            distTF.setText(StringUtil.formatCSV(lp.getString().substring(2)));
        }
        else{
            distTF.setText(StringUtil.formatCSV(lp.getString()));
        }
   }//end of districtPicker

    /**
     * Process the user selection of school picker.
     */
    public void schoolPicker() {
        // Schools are limited to the selected year and the districts in distTF, with their quotes
        // removed, so picking districts first narrows this list.
        String Year = StringUtil.scrub(year.getSelectedItem().toString());
         String dist = distTF.getText().replaceAll("'","");
        PamsData codes = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), this.master.getSA(),Year,dist);
        UIListPicker lp = new UIListPicker(setupDial, "School Selection", codes,false,true);
        lp.addWindowStateListener(new DiDiscAtnGpaSchoolPickerWindowStateListener(this, lp));
        // The same three cases as the district picker: empty clears the box, a leading comma drops
        // two characters, and anything else is formatted as it is.
        if (lp.getString().equals("")){
            schoolTF.setText("");
        }
        else if (lp.getString().startsWith(",")) {
            schoolTF.setText(StringUtil.formatCSV(lp.getString().substring(2)));
        }
        else {
            schoolTF.setText(StringUtil.formatCSV(lp.getString()));
        }
        }

    /** Process the user selection of teamsPicker. */
    public void teamsPicker() {
        String Year = StringUtil.scrub(year.getSelectedItem().toString());
        // Teams are looked up for the selected year and the district and school lists, with quotes
        // removed.
        String school= schoolTF.getText().replaceAll("'","");
        String dist= distTF.getText().replaceAll("'","");
        PamsData codes = SetupValue.getTeams(new PCLDataLink(Master.getConnection()), this.master.getSA(),Year,dist,school);
        UIListPicker lp = new UIListPicker(setupDial, "Teams Selection", codes,false,true);
        lp.addWindowStateListener(new DiDiscAtnGpaTeamsPickerWindowStateListener(this, lp));
        // A cleared team box makes codeList skip the stteam condition, which it also skips for a
        // box holding "''".
        if (lp.getString().equals("")){
            jtfTeams.setText("");
        }
        else if (lp.getString().startsWith(",")) {
            jtfTeams.setText(StringUtil.formatCSV(lp.getString().substring(2), false));
        }
        else {
            jtfTeams.setText(StringUtil.formatCSV(lp.getString(), false));
        }
    }

/**
 * Creates the six buttons, adds them to myButtonPanel in display order and wires their listeners.
 * passport, greenColor and myButtonPanel must be set before this runs, or the first use throws a
 * NullPointerException.
 */
public void setButtons(){
	printB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnPrint")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnPrint_Table"));
	setupB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnSetup")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnChange_setup_options"));	
	quitB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnQuit")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnQuit_this_program"));
	helpB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnHelp")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnGet_help_for_this_program"));
	termsB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnTerms")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnDisplay_terms_of_use"));
	legendB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnLegend")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnShows_what_each_code_represents"));

	// myButtonPanel keeps JPanel's default flow layout, so the buttons appear in this order.
	myButtonPanel.add(printB);
	myButtonPanel.add(setupB);
	myButtonPanel.add(quitB);
	myButtonPanel.add(helpB);
	myButtonPanel.add(termsB);
	myButtonPanel.add(legendB);

    //********************ACTION LISTENERS FOR BUTTONS***************************************
    //print action listener
	printB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Single quotes are removed from the district and school fields before they go into
			// the printed header text.
			String tmpDist = StringUtil.scrub((distTF.getText()).replaceAll("'", ""));
			String tmpSch = StringUtil.scrub((schoolTF.getText()).replaceAll("'", "")); 
			// The header shows dateFROM and dateTO as left by the last OK, Show Query or date
			// pick, not the current box text.
			String headerS = passport.getString("diDiscAtnGpa.mainPrint1")+dateFROM+passport.getString("diDiscAtnGpa.mainPrint2")+dateTO;  
			String subheaderS =passport.getString("diDiscAtnGpa.mainPrint3")+schoolYear;
			// left1S gets the school name appended further down, after GetSchoolName has run.
			String left1S=passport.getString("diDiscAtnGpa.mainPrint4")+tmpDist+passport.getString("diDiscAtnGpa.mainPrint6")+tmpSch;
			String left2S = passport.getString("diDiscAtnGpa.mainPrint8")+gradeFROM+passport.getString("diDiscAtnGpa.mainPrint9")+gradeTO;
			String left3S="";
			String right1S="";
			// The text from Version() goes into the second right-hand header line.
			String right2S = passport.getString("diDiscAtnGpa.mainPrint10")+Version();
			String footleft1S = passport.getString("diDiscAtnGpa.mainPrint11")+passport.getString("diDiscAtnGpa.mainPrint12");
			String footleft2S = passport.getString("diDiscAtnGpa.mainPrint13")+passport.getString("diDiscAtnGpa.mainPrint14");
			String footright1S = "";
			String schNameS = "";
			
			// The third left header line shows the as-of date only when the report is limited to
			// active students.
			if (activeOnlyFlag) {
				left3S = passport.getString("diDiscAtnGpa.mainPrint15")+userasfDateS;
			} else {
				left3S = passport.getString("diDiscAtnGpa.mainPrint16");
			}
			String ethcdS = enthnicCode;
			// enthnicCode is null until the first OK or Show Query, so this check lets Print run
			// before any report exists.
			if (ethcdS == null) {
				ethcdS = "";
			}
			ethcdS = ethcdS.trim();
			if (ethcdS.equals("")) {
				// A blank ethnic code prints the mainPrint17 label instead.
				ethcdS = passport.getString("diDiscAtnGpa.mainPrint17");
			}
			right1S = ethcdS; 
			right1S = passport.getString("diDiscAtnGpa.mainPrint18")+right1S;
			// The male flag is checked first, so if both flags are set the male label wins. If
			// neither is set, the default label from mainPrint19 is kept.
			String gendS = passport.getString("diDiscAtnGpa.mainPrint19");
			if (maleFlag) {
				gendS = passport.getString("diDiscAtnGpa.mainPrint20");
			} else if (femaleFlag) {
				gendS = passport.getString("diDiscAtnGpa.mainPrint21");
			}
			// right1S ends up as the ethnic label and code, followed by the gender label.
			right1S = right1S + passport.getString("diDiscAtnGpa.mainPrint22")+gendS;
			// Every print option, incident and action field is turned from null into "" and
			// trimmed. This lets the equals("") checks below run without a null check. The cleaned
			// values are written back to the fields, so later prints see them already trimmed.
			if (prtabsS==null){
				prtabsS="";
			};
			prtabsS=prtabsS.trim();
			if (prtunabsS==null){
				prtunabsS="";
			};
			prtunabsS=prtunabsS.trim();
			if (prtgpaS==null){
				prtgpaS="";
			};
			prtgpaS=prtgpaS.trim();
			if (prtdiscS==null){
				prtdiscS="";
			};
			prtdiscS=prtdiscS.trim();
			
			if (incident1S==null){
				incident1S="";
			};
			incident1S=incident1S.trim();
			if (incident2S==null){
				incident2S="";
			};
			incident2S=incident2S.trim();
			if (incident3S==null){
				incident3S="";
			};
			incident3S=incident3S.trim();
			if (incident4S==null){
				incident4S="";
			};
			incident4S=incident4S.trim();
			if (incident5S==null){
				incident5S="";
			};
			incident5S=incident5S.trim();
			if (action1S==null){
				action1S="";
			};
			action1S=action1S.trim();
			if (action2S==null){
				action2S="";
			};
			action2S=action2S.trim();
			if (action3S==null){
				action3S="";
			};
			action3S=action3S.trim();
			if (action4S==null){
				action4S="";
			};
			action4S=action4S.trim();
			if (action5S==null){
				action5S="";
			};
			action5S=action5S.trim();
			// Builds a comma list of the non-blank codes, so blanks leave no stray commas. For
			// example, incidents "A", "", "C" give "A,C", and all blanks give "".
			String mincidentS=incident1S;
			String mactiontakenS=action1S;
			if (!incident2S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident2S;
				}else{
					mincidentS=mincidentS + ","+incident2S;
				}
			}
			if (!incident3S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident3S;
				}else{
					mincidentS=mincidentS + ","+incident3S;
				}
			}
			if (!incident4S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident4S;
				}else{
					mincidentS=mincidentS + ","+incident4S;
				}
			}
			if (!incident5S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident5S;
				}else{
					mincidentS=mincidentS + ","+incident5S;
				}
			}
			// Actions are joined by the same rule as incidents, starting from action1S.
			if (!action2S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action2S;
				}else{
					mactiontakenS=mactiontakenS + ","+action2S;
				}
			}
			if (!action3S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action3S;
				}else{
					mactiontakenS=mactiontakenS + ","+action3S;
				}
			}
			if (!action4S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action4S;
				}else{
					mactiontakenS=mactiontakenS + ","+action4S;
				}
			}
			if (!action5S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action5S;
				}else{
					mactiontakenS=mactiontakenS + ","+action5S;
				}
			}
			// The footer lists the thresholds in the order referral, absence, unexcused and GPA,
			// then the incident and action lists.
			footright1S = passport.getString("diDiscAtnGpa.mainPrint23")+prtdiscS+passport.getString("diDiscAtnGpa.mainPrint24")+prtabsS+passport.getString("diDiscAtnGpa.mainPrint25")+prtunabsS+passport.getString("diDiscAtnGpa.mainPrint26")+prtgpaS+passport.getString("diDiscAtnGpa.mainPrint27")+
			mincidentS+passport.getString("diDiscAtnGpa.mainPrint28")+mactiontakenS;
			
			// If the school name lookup fails, the error is only logged and the header is printed
			// without the school name.
			try{
			   // GetSchoolName uses schoolNumberS and schoolDistrictS from the constructor, not
			   // the school box.
			   GetSchoolName gsn=new GetSchoolName(schoolNumberS, schoolYear, schoolDistrictS);
			   schNameS = gsn.schoolName;
			   gsn=null;							   
			}catch(Exception readschname) {
				System.out.println("in print action, exception readschname is:  "+readschname.toString());
			}
			if (schNameS==null){schNameS="";}
			schNameS=schNameS.trim();
			left1S=left1S+schNameS;
			
			// Copies the visible table cell by cell, so the printed table holds the cell values as
			// they were when Print was pressed.
			Vector newTableV= new Vector();
			for (int i=0; i<myTable.getRowCount(); i++){
				Vector tmpV= new Vector();
				for (int j=0; j<myTable.getColumnCount(); j++){
					tmpV.add(myTable.getValueAt(i, j));
				}
				newTableV.add(tmpV);
			}
			JTable printTable = null;
			// The header set must match the column layout of myTable. addAction takes precedence
			// over addINC, and myTblHeadersV is the default.
			if (addAction){
				printTable = new JTable(newTableV, myTblHeaders2V); 
			}else if (addINC) {
				printTable = new JTable(newTableV, myTblHeaders3V);
			} else {
				printTable = new JTable(newTableV, myTblHeadersV); 
			}
			// Splits a 900-unit width evenly across the columns, then adjusts columns 0 to 4. For
			// example, with 9 columns colWidth is 100: columns 0, 1 and 4 get 70, column 2 gets
			// 190, and the rest get 100. Indexing columns 0 to 4 directly means the header vectors
			// need at least five columns.
			int colWidth = 900/printTable.getColumnCount();
			printTable.getColumnModel().getColumn(0).setWidth(colWidth-30);
			printTable.getColumnModel().getColumn(1).setWidth(colWidth-30);
			printTable.getColumnModel().getColumn(2).setWidth(colWidth+90);
			printTable.getColumnModel().getColumn(3).setWidth(colWidth);
			printTable.getColumnModel().getColumn(4).setWidth(colWidth-30);
			for (int i=5;i<printTable.getColumnCount();i++){
				printTable.getColumnModel().getColumn(i).setWidth(colWidth);
			}
		   new miscPrintJasperReport(printTable, 1, headerS, subheaderS,
                left1S, left2S, left3S, right1S, right2S, footleft1S,
                footleft2S, footright1S, 8, 8);
		}
	});  
    //setup options action listener
	setupB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// The table is cleared before setup() opens, so it shows no stale rows while the new
			// options are chosen. A failure in setup() is only logged.
			createBlankTable(0);
			try{
				setup();
			}catch(Exception ioe){
				System.out.println("CreateBlankTable Error: "+ioe);
			}
		}
	});
	//quit action listener
	quitB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Hides the frame before disposing it so it disappears at once. Dispose releases the
			// window's native resources.
			thisFrame.setVisible(false);
			thisFrame.dispose();
		}
	});
	//display help action listener
	helpB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try {
	    		// If the help screen throws, the catch block does not reset the cursor, so it can
	    		// stay as the wait cursor.
	    		setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("stTownship");
	    		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}catch(Exception helpEx) {
				myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
				System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
				System.out.println("Unable to show the help program");
			}
		}
	});
	//display terms of use action listener
	termsB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try {
	    		setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new miscDoTerms();
	    		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}catch(Exception termsEx) {
				myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
				System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
				System.out.println("Unable to run program 'miscDoTerms'");
			}
		}
	});
	//display legend panel action listener
	legendB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try{
				// Any exception from legendPanel() is swallowed with no message.
				legendPanel();
			}catch (Exception io) {
			
			}
		}
	});
	myButtonPanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// Fixed 50-pixel tall panel that spans the full screen width.
	myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
}

	/**
	 * Sets the width and renderer of the first column of the legend's codeTable. codeTable must
	 * already exist, and any exception is logged rather than thrown.
	 */
	public void setColumnSizes2() {

		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();
			// AUTO_RESIZE_OFF is passed to sizeColumnsToFit, so the widths set below are applied
			// as given.
			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				// Stops at the first missing column and leaves the remaining columns untouched.
				if(column == null){
					return;
				}
			//sets the color of the column and the tooltip provided
				DefaultTableCellRenderer[] render= new DefaultTableCellRenderer[2];
				Color [] color = {greenColor};
                   			String [] toolTip = {passport.getString("diDiscAtnGpa.tooltipIncident_Code")};
				// Only index 0 is filled, even though render has room for two. The arrays are
				// indexed by column, so adding a styled column means adding an entry to each array
				// and raising the loop bound.
				for (int x=0; x<1; x++){
						render[x] = new DefaultTableCellRenderer();  
						render[x].setBackground(color[x]);
						render[x].setToolTipText(toolTip[x]);
				}
				int [] minArray = {20};
				int [] maxArray = {380};
				int [] preArray = {350};
				// Always styles column 0, whatever ii is. The outer loop therefore sets the same
				// column once for each column in the model.
				for (int j=0; j<1;j++){
						column = codeTable.getColumnModel().getColumn(j);
						column.setCellRenderer(render[j]);
						// The minimum width must stay at or below the preferred width, and the
						// preferred width at or below the maximum, for the 350 preferred width to
						// take effect.
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(preArray[j]);
						column.setWidth(preArray[j]);
				}
		
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
	}

    /**
     * Builds the main report query from the OK values and shows the result. When a referral
     * minimum other than "0", a first incident code or a first action code is given, it joins
     * discipline and counts matching referrals per student. Otherwise it reads stu0001 alone, one
     * row per student. Both forms add correlated major and minor counts. It then prepares the
     * code-list lookups, runs the query, hands the rows and thresholds to totalReport and rebuilds
     * the table in the layout addAction and addINC select.
     */
    private void codeList(String one, String two, String three, String four, String five, String abs, String unabs, String discs, String gpa, String aone, String atwo, String athree, String afour, String afive) {

        String query = "";

        // The progress dialog opens first. Painting its panel directly lets the label show while
        // the query runs on this same thread.
        showProcessingMsg();

        processLabel.setText(passport.getString("diDiscAtnGpa.Executing_Query"));
        processPanel2.repaint();
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true); // Turn on % value.	
        // && binds tighter than ||, so the test is (minimum set and not "0") or first incident
        // code or first action code. For example, minimum "0" with action "AB" still takes the
        // join form.
        if (!discs.equals("") && !discs.equals("0") || !one.equals("") || !aone.equals("")) {

            // count(*) counts the joined referral rows in each student group. totalReport reads it
            // back as count when addAction or addINC is set.
            query = "Select count(*), stsidno, stlname, stfname, stmidname, stschool, ";
            // major: referrals with code 06 in any ditacode field or with any diadact filled in
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= " + quoteLiteral(dateFROM) + " and disc.dirdate <= " + quoteLiteral(dateTO) + " and disc.digrade = stgrade ";
            // Major counts referrals for the same student, school and grade in the date range that
            // have '06' in any ditacode or any diadact filled in.
            query = query + " AND ((disc.ditacode1 = '06' OR disc.ditacode2 = '06' OR disc.ditacode3 = '06' OR disc.ditacode4 = '06' ) ";
            query = query + " OR ( (disc.diadact1 IS NOT NULL AND btrim(disc.diadact1) != '') OR (disc.diadact2 IS NOT NULL AND btrim(disc.diadact2) != '') ";
            query = query + "OR (disc.diadact3 IS NOT NULL AND btrim(disc.diadact3) != '') OR (disc.diadact4 IS NOT NULL AND btrim(disc.diadact4) != '')))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + ") as major, ";

            // minor: all the other referrals
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= " + quoteLiteral(dateFROM) + " and disc.dirdate <= " + quoteLiteral(dateTO) + " and disc.digrade = stgrade ";
            // Minor is the exact complement: no '06' in any ditacode and every diadact blank or
            // null. Each referral that passes the shared conditions is counted in one of the two.
            query = query + " AND (  (disc.ditacode1 != '06' or disc.ditacode1 IS NULL) AND (disc.ditacode2 != '06' or disc.ditacode2 IS NULL)";
            query = query + " AND (disc.ditacode3 != '06' or disc.ditacode3 IS NULL) AND (disc.ditacode4 != '06' or disc.ditacode4 IS NULL) )";
            query = query + " AND ( (disc.diadact1 IS NULL OR btrim(disc.diadact1) = '') AND (disc.diadact2 IS NULL OR btrim(disc.diadact2) = '') ";
            query = query + "AND (disc.diadact3 IS NULL OR btrim(disc.diadact3) = '') AND (disc.diadact4 IS NULL OR btrim(disc.diadact4) = ''))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as minor, ";

            // stu0001 and discipline are joined on school, district and id by the conditions that
            // follow.
            query = query + " stdistrict, stgender, stgrade, stethnic from stu0001, discipline where ";
            // The district and school boxes keep their single quotes because their text goes into
            // these IN lists as it is, for example '01','02'.
            query = query + " styear = '" + schoolYear + "'  and didistrict in (" + distTF.getText() + ") and ";

            if (!schoolTF.getText().equals("")) {
                query = query + " dischool in (" + schoolTF.getText() + ") and ";
            }
            // Grades are compared numerically through to_number, with the combo text as the bound.
            // The range -1 to 12 covers every grade in the list.
            query = query + "to_number(stgrade, '00') <= '" + gradeTO + "' and ";
            query = query + " to_number(stgrade, '00') >= '" + gradeFROM + "' and dischool = stschool and didistrict = stdistrict ";
            query = query + " and disidno = stsidno and dirdate >= " + quoteLiteral(dateFROM) + " and dirdate<=";
            query = query + quoteLiteral(dateTO) + " ";

            // The team condition is skipped for an empty box and for a box holding only two quote
            // characters.
            if (!jtfTeams.getText().equals("") && !jtfTeams.getText().equals("") && !jtfTeams.getText().equals("''")) {
                query = query + " and stteam in (" + jtfTeams.getText() + ") ";
            }
            if (activeOnlyFlag && !userasfDateS.equals("")) {
                query = query + " AND (stldate is null or stldate>'" + userasfDateS + "') ";
            }
            if (maleFlag) {
                query = query + " and stgender = 'M' ";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F' ";
            }
            // The ethnic condition uses the two-character code from OK. An empty code leaves
            // ethnicity open.
            if (!enthnicCode.equals("")) {
                query = query + " and stethnic = '" + enthnicCode + "'";
            }
            // Here the minimum is compared with direfno, but only when neither code list is given.
            // With a code, totalReport compares it with the count column instead.
            if (!discs.equals("") && !discs.equals("0") && one.equals("") && aone.equals("")) {
                query = query + " and direfno >= " + quoteLiteral(discs);
            }
            // Each filled incident box adds four ORs over diicode1 to diicode4, but a box is
            // tested only if every earlier box is filled. For example, boxes "A", "", "C" test
            // only "A".
            if (!one.equals("")) {
                query = query + " and ( diicode1 = '" + one + "' or diicode2 = '" + one + "' or diicode3 ='";
                query = query + one + "' or diicode4 ='" + one + "' ";
                if (!two.equals("")) {
                    query = query + " or diicode1 = '" + two + "' or diicode2 = '" + two + "' or diicode3 ='";
                    query = query + two + "' or diicode4 ='" + two + "' ";
                    if (!three.equals("")) {
                        query = query + " or diicode1 = '" + three + "' or diicode2 = '" + three + "' or diicode3 ='";
                        query = query + three + "' or diicode4 ='" + three + "' ";
                        if (!four.equals("")) {
                            query = query + " or diicode1 = '" + four + "' or diicode2 = '" + four + "' or diicode3 ='";
                            query = query + four + "' or diicode4 ='" + four + "' ";
                            if (!five.equals("")) {
                                query = query + " or diicode1 = '" + five + "' or diicode2 = '" + five + "' or diicode3 ='";
                                query = query + five + "' or diicode4 ='" + five + "' ";
                            }
                        }
                    }

                }
                query = query + ") ";

            }
            // Action codes chain the same way over diadact1 to diadact4, and the incident and
            // action groups are combined with AND.
            if (!aone.equals("")) {
                query = query + " and ( diadact1 = '" + aone + "' or diadact2 = '" + aone + "' or diadact3 ='";
                query = query + aone + "' or diadact4 ='" + aone + "' ";
                if (!atwo.equals("")) {
                    query = query + " or diadact1 = '" + atwo + "' or diadact2 = '" + atwo + "' or diadact3 ='";
                    query = query + atwo + "' or diadact4 ='" + atwo + "' ";
                    if (!athree.equals("")) {
                        query = query + " or diadact1 = '" + athree + "' or diadact2 = '" + athree + "' or diadact3 ='";
                        query = query + athree + "' or diadact4 ='" + athree + "' ";
                        if (!afour.equals("")) {
                            query = query + " or diadact1 = '" + afour + "' or diadact2 = '" + afour + "' or diadact3 ='";
                            query = query + afour + "' or diadact4 ='" + afour + "' ";
                            if (!afive.equals("")) {
                                query = query + " or diadact1 = '" + afive + "' or diadact2 = '" + afive + "' or diadact3 ='";
                                query = query + afive + "' or diadact4 ='" + afive + "' ";
                            }
                        }
                    }

                }
                query = query + ") ";

            }

            // This bus condition applies to the joined referral rows. The two subqueries above
            // carry their own copy.
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
        } else {
            // Without codes or a minimum, stu0001 is read alone, so every student matching the
            // year, districts, schools and grades appears, even one with no referrals.
            query = query + "Select stsidno, stlname, stfname, stmidname, stschool, ";
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= " + quoteLiteral(dateFROM) + " and disc.dirdate <= " + quoteLiteral(dateTO) + " and disc.digrade = stgrade ";
            query = query + " AND ((disc.ditacode1 = '06' OR disc.ditacode2 = '06' OR disc.ditacode3 = '06' OR disc.ditacode4 = '06' ) ";
            query = query + " OR ( (disc.diadact1 IS NOT NULL AND btrim(disc.diadact1) != '') OR (disc.diadact2 IS NOT NULL AND btrim(disc.diadact2) != '') ";
            query = query + "OR (disc.diadact3 IS NOT NULL AND btrim(disc.diadact3) != '') OR (disc.diadact4 IS NOT NULL AND btrim(disc.diadact4) != '')))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as major, ";

            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= " + quoteLiteral(dateFROM) + " and disc.dirdate <= " + quoteLiteral(dateTO) + " and disc.digrade = stgrade ";
            query = query + " AND (  (disc.ditacode1 != '06' or disc.ditacode1 IS NULL) AND (disc.ditacode2 != '06' or disc.ditacode2 IS NULL)";
            query = query + " AND (disc.ditacode3 != '06' or disc.ditacode3 IS NULL) AND (disc.ditacode4 != '06' or disc.ditacode4 IS NULL) )";
            query = query + " AND ( (disc.diadact1 IS NULL OR btrim(disc.diadact1) = '') AND (disc.diadact2 IS NULL OR btrim(disc.diadact2) = '') ";
            query = query + "AND (disc.diadact3 IS NULL OR btrim(disc.diadact3) = '') AND (disc.diadact4 IS NULL OR btrim(disc.diadact4) = ''))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as minor, ";

            query = query + " stdistrict, stgender, stgrade, stethnic from stu0001 where ";
            // In this form the district and school lists filter stdistrict and stschool instead of
            // the discipline columns.
            query = query + " styear = '" + schoolYear + "' and stdistrict in (" + distTF.getText() + ") and ";

            if (!schoolTF.getText().equals("")) {
                query = query + " stschool in (" + schoolTF.getText() + ") and ";
            }
            query = query + "to_number(stgrade, '00') <= '" + gradeTO + "' and ";
            query = query + " to_number(stgrade, '00') >= '" + gradeFROM + "'";
            if (!jtfTeams.getText().equals("") && !jtfTeams.getText().equals("") && !jtfTeams.getText().equals("''")) {
                query = query + " and stteam in (" + jtfTeams.getText() + ") ";
            }
            if (activeOnlyFlag && !userasfDateS.equals("")) {
                query = query + " AND (stldate is null or stldate>'" + userasfDateS + "') ";
            }
            if (maleFlag) {
                query = query + " and stgender = 'M' ";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F' ";
            }
            if (!enthnicCode.equals("")) {
                query = query + " and stethnic = '" + enthnicCode + "'";
            }
        }
        // Every plain column in the select list is grouped. alphaFlag only moves stgrade after the
        // name columns in the group-by list.
        if (alphaFlag) {
            query = query + " group by stschool, stdistrict, stlname, stfname, stmidname, stgrade,";
            query = query + " stsidno, stethnic, stgender";
        } else {
            query = query + " group by stschool, stdistrict, stgrade, stlname, stfname, stmidname,";
            query = query + " stsidno, stethnic, stgender";
        }
        String query2 = "Select swtrrankon from switches where swrectype = '13' ";
        if (!schoolTF.getText().equals("")) {
            query2 = query2 + " and swschool in (" + schoolTF.getText() + ") ";
        }
        query2 = query2 + "and swdistrict in (" + distTF.getText() + ") ";
        query2 = query2 + "and to_number(swtrgdfrom, '00') <= '" + gradeTO + "' and ";
        query2 = query2 + "to_number(swtrgdthru, '00') >= '" + gradeFROM + "' ";
        query2 = query2 + "and swtrrankon is not null";

        // dateTO is parsed as yyyy-MM-dd for the code-list lookups. Text in any other form falls
        // back to the current date.
        Date asofDate = null;
        try {
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            asofDate = sdf.parse(dateTO);
        } catch (Exception e) {
            asofDate = new Date();
        } // end of try-catch

        // Both code lists are passed as given with the "SPEC" key. totalReport consults inSpecAD
        // only when fiveFlag is set.
        String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
        String specADList = "'AD0','AD1','AD2','AD3','AD4','AD5','AD6','AD7','AD8','AD9'";
        // The district list goes in without its quotes, so '01','02' becomes 01,02.
        String specDist = distTF.getText().replaceAll("'", "");
        inSpec = new isInCodeStore(asofDate, Master.getConnection(), specDist, "SPEC", specList);
        inSpecAD = new isInCodeStore(asofDate, Master.getConnection(), specDist, "SPEC", specADList);
        ResultSet tmpRS = getStus(query);

        // The query's progress dialog is closed before totalReport opens its own.
        processDialog.dispose();
        Vector totalSum = totalReport(tmpRS, abs, unabs, gpa, discs);

        // The rows come back sized for the layout addAction and addINC select, which OK set before
        // calling this method.
        createEditableTable(totalSum);
    }

    /**
     * Builds the one-column code picker inside panelP. With type 2, selecting a cell in column 0
     * stores the first two characters of that row in SkipCodeNo and disposes setupDial1, which
     * lets skipCodes and the setup box handler continue.
     */
    private void createSkipTable(Vector tablesInfoV, int type, javax.swing.JPanel panelP) {
        try {
            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            // One localized header for the single column of code entries.
            Vector codesHeadersV = new Vector(1, 1);
            String[] headers =
                    {
                        passport.getString("diDiscAtnGpa.headerIncident_Code")
                    };

            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            miscTableHide codeModel = new miscTableHide(tablesInfoV, codesHeadersV);

            // Init Table
            tableSorter = new TableSorter(codeModel);
            // codeTable is shared with createStuTable, and whichever ran last owns the field.
            codeTable = new JTable(tableSorter);
            // table headers can be moved
            codeTable.getTableHeader().setReorderingAllowed(true);

            // Selection Mode: SINGLE_SELECTION / SINGLE_INTERVAL_SELECTION / MULTIPLE_INTERVAL_SELECTION
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);

            codeTable.getColumnModel();
            codeTable.getSelectionModel();

            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            codeTable.setPreferredScrollableViewportSize(new Dimension(300, 200));

            setColumnSizes2();
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Allows Row Clicking
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                model = codeTable.getModel();

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            if (acolu == 0 && arow >= 0 && type == 2) {
                                // For example, a row "AB Late arrival" gives "AB". A one-character
                                // code gives that character plus the following space, which OK
                                // later trims away.
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            // Allow Col clicking
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {

                }
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            // The column listener makes the same pick, so a click that only
                            // changes the selected column still counts.
                            if (acolu == 0 && arow >= 0 && type == 2) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            // add code table to the panel
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }
    }

    /**
     * Shows the eight-column referral rows from studentList in panelP, sized by setColumnSizes4 in
     * a 460 by 260 viewport.
     */
    private void createStuTable(Vector tablesInfoV, int type, javax.swing.JPanel panelP) {
        try {
            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers =
                    {
                        passport.getString("diDiscAtnGpa.headersSite"),
                        passport.getString("diDiscAtnGpa.headersStudent_Name"),
                        passport.getString("diDiscAtnGpa.headersSidno"),
                        passport.getString("diDiscAtnGpa.headersR"),
                        passport.getString("diDiscAtnGpa.headersRef_Date"),
                        passport.getString("diDiscAtnGpa.headersReferred_By"),
                        passport.getString("diDiscAtnGpa.headersIncident"),
                        passport.getString("diDiscAtnGpa.headersAction")
                    };
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            miscTableHide codeModel = new miscTableHide(tablesInfoV, codesHeadersV);

            // Init Table
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            // table headers can be moved
            codeTable.getTableHeader().setReorderingAllowed(true);

            // Selection Mode: SINGLE_SELECTION / SINGLE_INTERVAL_SELECTION / MULTIPLE_INTERVAL_SELECTION
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);

            codeTable.getColumnModel();
            codeTable.getSelectionModel();

            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            codeTable.setPreferredScrollableViewportSize(new Dimension(460, 260));

            // The JScrollPane constructor made the table its viewport's view, so getParent returns
            // that viewport. The view then starts 230 pixels from the table's left edge.
            JViewport vpven = (JViewport) codeTable.getParent();
            vpven.setViewPosition(new Point(230, 0));

            setColumnSizes4(0);
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Allows Row Clicking
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                model = codeTable.getModel();

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            codeTable.getSelectedColumn();
                            codeTable.getSelectedRow();
                        }
                    }
                });
            }
            // Allow Col clicking
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {

                }
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            codeTable.getSelectedColumn();
                            codeTable.getSelectedRow();
                        }
                    }
                });
            }
            // add code table to the panel
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("Stuable Error" + e);
        }
    }

	/** This shows the skip codes information
	  */
	private void skipCodes(Vector codes) throws IOException
	{
 		try
		{
			// A new modal dialog goes into setupDial1, so show() blocks until a pick or the
			// window's close button disposes it.
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.skipInicident_Codes"), true);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

		 	// The code rows are also printed to the console.
		 	System.out.println(codes);
			// codePanel2 is emptied so that only the new picker table is shown.
			codePanel2.removeAll();


	   		// Type 2 turns on the pick-and-close behaviour in createSkipTable.
	   		createSkipTable(codes, 2, codePanel2);

	        JPanel nippy2 = new JPanel();
			tempCon.add(codePanel2, "Center");

	        JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);

			tempCon.setBackground(panelbg);
	    	// A fixed position and a 350 by 280 size around the 300 by 200 table view.
	    	setupDial1.setBounds(300, 200, 350, 280);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
   			System.out.println("Unable to show the skip code dialog screen");
   			myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx,  true);
  		}
	}

	/** This shows the student discipline information
	  */
 	private void studentPanel(Vector student) throws IOException
	{
 		try
		{
			// The referral list opens in a new modal dialog held in setupDial1, and show() blocks
			// until it is disposed.
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.stuStudent_Discipline"), true);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

		 	System.out.println(student);

	   		createStuTable(student, 2, studentPanel2);

	        JPanel southPanel = new JPanel();
	        southPanel.setBackground(panelbg);

			tempCon.add(studentPanel2, "Center");

			Vector codesHeadersV = new Vector(1,1);
			String[]
			headers = {
					passport.getString ("diDiscAtnGpa.stuHeadersSite"),
					passport.getString ("diDiscAtnGpa.stuHeadersStudent_Name"),
					passport.getString ("diDiscAtnGpa.stuHeadersSidno"),
					passport.getString ("diDiscAtnGpa.stuHeadersR"),
					passport.getString ("diDiscAtnGpa.stuHeadersRef_Date"),
					passport.getString ("diDiscAtnGpa.stuHeadersReferred_By"),
					passport.getString ("diDiscAtnGpa.stuHeadersIncident"),
					passport.getString ("diDiscAtnGpa.stuHeadersAction")};
			for (int i = 0; i < headers.length; i++)
			{
				codesHeadersV.addElement(headers[i]);
			}

			PAMSButton close = new PAMSButton(
					passport.getString ("diDiscAtnGpa.stuClose"),
					passport.getString ("diDiscAtnGpa.stuClose_window"), greenColor, Color.red);
			close.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}
				});
			PAMSButton print = new PAMSButton(
				       passport.getString ("diDiscAtnGpa.stuPrint"),
					   passport.getString ("diDiscAtnGpa.stuTooltipPrint"), greenColor, Color.red);
			print.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}
				});
			southPanel.add(close);
			southPanel.add(print);

			tempCon.setBackground(panelbg);
			tempCon.add(southPanel, "South");
	    	// Sized to hold the 460 by 260 table view and the button row.
	    	setupDial1.setBounds(100, 150, 500,390);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			System.out.println("in 'StuCode', exception setupEx is:  " + setupEx);
   			System.out.println("Unable to show the stu code dialog screen");
   			myDialog = new showDialog(this.getContentPane(), "Unable to show the stu code screen. \n 23Error: " + setupEx,  true);
  		}
	}

	/** Returns the district number entered, as a quoted SQL value (the district columns are text).
	  */
	private String districtNumber()
	{
		// The field's CSV quotes are dropped first. The parse only checks that the text is a whole
		// number; it throws NumberFormatException otherwise, and the trimmed text is returned quoted.
		String dist = distTF.getText().replace("'", "").trim();
		// For example, '07' becomes 07, which parses, and the method returns '07' with its leading
		// zero kept. A list such as '01','02' becomes 01,02 and does not parse.
		Long.parseLong(dist);
		return quoteLiteral(dist);
	}

	/** Returns the text as a quoted SQL string literal.
	  */
	private static String quoteLiteral(String value)
	{
		// Doubles embedded single quotes so the value stays inside one SQL string literal; null
		// becomes the unquoted SQL keyword NULL.
		if (value == null)
		{
			return "NULL";
		}
		// For example, it's becomes 'it''s', and an empty string becomes ''.
		return "'" + value.replace("'", "''") + "'";
	}

 	/**
 	 * Builds one row per student that passes every filter, then a blank row and a totals row; the
 	 * column count varies with addAction or addINC, so the trailer rows must add the same optional
 	 * column to stay aligned.
 	 */
 	private Vector totalReport(ResultSet stusRS, String abs, String unabs, String gpa, String discs)
    {
		// Default GPA column, used when the switches lookup fails, returns no row, or holds a type
		// other than AB, NB, AL or NL.
		String record = "gpgpaalpcd";
		try
		{
			// districtNumber throws for a district box that is not one whole number, and the catch
			// below then keeps the default column.
			String query = "select swrcgpatype from switches where swrectype = '04' and swdistrict = " + districtNumber() + " and swyear = '' limit 1";

			// A missing row or a null column also leaves record at its default.
			ResultSet rs = dlink.executeQuery(query,false);
			if (rs != null && rs.first())
			{
				String type = rs.getString("swrcgpatype");
				// The literal text "null" is treated the same as a database NULL, so both fall
				// through to the default column.
				if (type != null && !type.equals("null"))
				{
					type = type.trim();
				}
				else
				{
					type = "";
				}

				// Maps the district's GPA type to the stugpa column read later; record is spliced
				// into the select list unquoted, so it must only ever hold one of these fixed
				// names.
				if (type.equals("AB"))
				{
					record = "gpgpaalpcd";
				}
				else if (type.equals("NB"))
				{
					record = "gpgpanumcd";
				}
				else if (type.equals("AL"))
				{
					record = "gpgpaadjalpcd";
				}
				else if (type.equals("NL"))
				{
					record = "gpgpaadjnumcd";
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// JSPEDcon stays null unless JSPED is installed and the special-ed or non-special-ed
		// choice is made.
		Connection JSPEDcon = null;

		Vector returnV = new Vector(1, 1);
		try
		{
			if (stusRS == null)
			{
				return returnV;
			}
			// Any failure moving to the first row ends the report with an empty result rather than
			// an error.
			try
			{
				stusRS.first();
			}
			catch (Exception convertFirstEx)
			{
				System.out.println("Error 38: in 'stuList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

 			if (stusRS.first())
			{
				// The same condition gates per-student lookups in the loop; JSPEDcon is only
				// opened here, so the two tests must stay identical.
				if ((jspedFlag && install) || (nonFlag && install))
				{
					// The connection comes from a miscCoConnection built for schoolYear.
					miscCoConnection miscCo = new miscCoConnection(schoolYear);
					JSPEDcon = miscCo.getConnection();
					try
					{
						dlink.createStatement();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

 				String diadact = "0";
				String Acount = "0";

				boolean fiveF = false;
				boolean spedF = false;
				boolean dontADD = false;

				// A second progress dialog is opened for the per-student pass, replacing the
				// fields that codeList used.
				showProcessingMsg();

				// Jumps to the last row only to count rows for the progress bar maximum, then
				// rewinds; the result set must be scrollable.
				stusRS.last();
				// For example, 250 rows set the bar maximum to 250, replacing the 500 set by
				// showProcessingMsg.
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				// procCounter advances only for students kept in the report, so the bar stops
				// short of the maximum when students are dropped.
				int procCounter = 1;

				// Rewinds to the first row for the do-while, which reads the current row before
				// calling next().
				stusRS.first();
				int studentcount = 0;
 				do
				{
					// Filter flags are reset for every student so one exclusion never carries to
					// the next row.
					dontADD = false;
					fiveF = false;
					spedF = false;

					Vector colsV = new Vector(1, 1);
					String last1 = trimdata(stusRS.getString("stlname"));
					String first1 = trimdata(stusRS.getString("stfname"));
					String mid = trimdata(stusRS.getString("stmidname"));

					String sid = trimdata(stusRS.getString("stsidno"));

					String eth = trimdata(stusRS.getString("stethnic"));
					String district = trimdata(stusRS.getString("stdistrict"));
					String school = trimdata(stusRS.getString("stschool"));

					// With JSPED installed, miscSpedDet is asked about each student over JSPEDcon,
					// and only a true sped result sets spedF.
					if ((jspedFlag && install) || (nonFlag && install))
					{
						miscSpedDet msd = new miscSpedDet(sid, school,district,JSPEDcon);
						if (msd.sped)
						{
							spedF = true;
						}
					}
					else if ((jspedFlag && !install) || (nonFlag && !install) || fiveFlag)
					{
						// Without an install, membership comes from the stored code lists; with
						// fiveFlag a hit in inSpecAD also counts, and a miss clears spedF only
						// when jspedFlag is off.
						if (inSpec.isInCodeStore(sid)) {spedF = true;} else {spedF = false;}
						if (fiveFlag)
						{
							if (inSpecAD.isInCodeStore(sid)) {spedF = true;} else { if (!jspedFlag) {spedF = false;} }
						}
					}

					// nonFlag keeps only students without the flag; jspedFlag or fiveFlag keep
					// only students with it.
					if ((nonFlag &&  spedF)){ dontADD = true; }
					else if ((jspedFlag || fiveFlag) && !spedF){ dontADD = true; }

					String grade = trimdata(stusRS.getString("stgrade"));

					if (addAction || addINC)
					{
					 	// The count column exists only in the join form of the codeList query.
					 	// That form is always chosen when addAction or addINC is set.
					 	Acount = trimdata(stusRS.getString("count"));
						// A minimum of "0" or blank disables the count filter; otherwise a student
						// is dropped when the count is below the minimum.
						if (!(discs.equals("0")) && !(discs.equals(""))){ if (Integer.parseInt(discs) > Integer.parseInt(Acount)){dontADD = true;} }
					}
					String sex = trimdata(stusRS.getString("stgender"));
					// A popup object is built for every student to supply attendance rows, with
					// the student's name, id, grade and the date range.
					AtPopupGrayBox at = new AtPopupGrayBox(last1 + " " + first1, sid, grade, schoolYear,dateFROM ,dateTO , null,false, true,master,district,school);
					int half = 0;
					int full = 0;
					String op = "0";
					String sus = "0";
					String unexc = "0";
					try
					{
						// Reads the first attendance summary line as comma-separated fields,
						// skipping the first two. If the full-day field is not numeric, the next
						// token is used instead. Any parse failure zeroes all attendance values
						// for this student.
						Vector hold = at.atRptRowDataV;
						String hold2 = hold.elementAt(0).toString();
						StringTokenizer str = new StringTokenizer(hold2,",");
						// For a line "x,y,3,5,1,2,0,0,0,4", the reads below give full 3, half 5,
						// unexcused "2", suspension "0" and out "4".
						String passing = str.nextToken();
						passing = str.nextToken(); //full sd
						passing = str.nextToken().trim(); //full d
					    try
					    {
							full = Integer.parseInt(passing);
						}
						catch (Exception ioo)
						{
							System.out.println("Teacher commas");
							passing = str.nextToken().trim();
							full = Integer.parseInt(passing);
						}
						passing = str.nextToken().trim(); //half d
						half = Integer.parseInt(passing);
						passing = str.nextToken().trim(); //late
						passing = str.nextToken().trim(); // un ex
						unexc = passing;
						passing = str.nextToken().trim(); // sus
						sus = passing;
						passing = str.nextToken().trim(); //oss
						passing = str.nextToken().trim(); //oss
						passing = str.nextToken().trim(); // out
						op = passing;
					}
					catch (Exception io)
					{
						full = 0;half = 0; unexc = "0";sus = "0";op = "0";
					}

					// major and minor come straight from the query's subquery columns and are not
					// padded like the other counts.
					String majorCount = trimdata(stusRS.getString("major"));
					String minorCount = trimdata(stusRS.getString("minor"));
					String total = "0";
					// Converts half days into whole days. Example: full 3, half 5 gives 3 + 2 = 5
					// plus ".5", so total is "5.5"; half 4 gives "5".
					if (half == 0)
					{
						total = String.valueOf(full);
					}
					else
					{
						if (half % 2 == 0)
						{
							full = full + (half/2);
							total = String.valueOf(full);
						}
						else
						{
							full = full + ((half-1)/2);
							total = String.valueOf(full) + ".5";
						}
					}

					// Only one absence filter applies: total absences when abs is set, otherwise
					// unexcused absences when unabs is set. Each drops the student when below the
					// minimum.
					if (!(abs.equals("")))
					{
						// A non-numeric threshold throws here. The outer catch then shows the
						// error dialog and returns the rows gathered so far, without the blank and
						// totals rows.
						if (Double.parseDouble(abs) > Double.parseDouble(total)){ dontADD = true; }
					}
					else if (!(unabs.equals("")))
					{
						if (Double.parseDouble(unabs) > Double.parseDouble(unexc)){ dontADD = true; }
					}

					String gpaT = "";
					// With no GPA value given, every student is dropped here, so the report always
					// needs a GPA threshold.
					if (!(gpa.equals("")) && !dontADD)
					{
						ResultSet tmpRS = null;
						// The district is validated as numeric and quoted by districtNumber, and
						// text values go through quoteLiteral, before being spliced into the SQL.
						String query = "Select " + record +
							               " from stugpa" +
							               " where gpdistrict = " + districtNumber() + " and gpyear = " + quoteLiteral(schoolYear) + " ";
						query = query + " and gpsidno = " + quoteLiteral(sid);
						try
						{
							tmpRS = dlink.executeQuery(query, false);
						}
						catch (Exception io)
						{
							System.out.println(query);
							System.out.println("no gpa found");
							gpaT = "0";
						}
						if (tmpRS.first())
						{
							gpaT = trimdata(tmpRS.getString(record));
							// A missing or NaN GPA is shown as "0" rather than left blank.
							if (gpaT == null || gpaT.equals("NaN"))
							{
								gpaT = "0";
							}
						}
					}
					else
					{
						dontADD = true;
					}

					// refno stays "0" for a student already dropped, since the count query below
					// runs only for students still kept.
					String refno = "0";
					if (!dontADD)
					{
						ResultSet tmpRS = null;
						// This count covers every referral for the student in the district and
						// date range, across all schools and grades. The major and minor
						// subqueries, by contrast, keep to the student's school and grade.
						String query = "Select count(*)" +
							               " from discipline" +
							               " where didistrict = " + districtNumber() + " and dirdate >=" + quoteLiteral(dateFROM) + " ";
						query = query + " and dirdate <=" + quoteLiteral(dateTO) + " and disidno = " + quoteLiteral(sid);
						// Bus incidents are counted only when busFlag is set; rows with a NULL bus
						// flag are kept.
						if (!busFlag)
						{
							query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
						}
						try
						{
							tmpRS = dlink.executeQuery(query, false);
						}
						catch (Exception io)
						{
							System.out.println(query);
							System.out.println("no gpa found");
						}
						if (tmpRS.first())
						{
							refno = trimdata(tmpRS.getString("count"));
						}
					}

					// Drops students whose GPA is above the entered maximum; gpaT is only
					// non-blank when gpa was non-blank, so gpa parses here.
					if (!(gpaT.equals("")))
					{
						// For example, a maximum of "2.5" drops a student with GPA "3.1" and keeps
						// one with "2.5". With the default "100", every GPA up to 100 passes.
						if ((Double.parseDouble(gpa) < Double.parseDouble(gpaT))){ dontADD = true; }
					}
				    if (!dontADD)
					{
						processLabel.setText(passport.getString ("diDiscAtnGpa.stuProcessing_student") + last1 + " " + first1);
						processPanel2.repaint();
					    pbar.setValue(procCounter);
						// Paints the panel directly so the progress updates while this loop runs
						// on the same thread.
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;
					}

					if (!dontADD)
					{
						studentcount++;
						// Row order is district, school, name, id, grade, ethnic, gender, referral
						// count, the optional count, GPA, total, unexcused, suspension, out, major
						// and minor. It must match the header set that createEditableTable picks.
						colsV.add(district);
						colsV.add(school);
						colsV.add(last1 + " " + first1 + " " + mid);
						colsV.add(sid);
						colsV.add(grade);
						colsV.add(eth);
						colsV.add(sex);
						// Counts under 10 get a leading zero so text sorting matches numeric
						// order, e.g. "7" becomes "07" and "5.5" becomes "05.5".
						if (Double.parseDouble(refno) < 10){ refno = "0" + refno; }
						colsV.add(refno);
						if (addAction || addINC)
						{
							if (Double.parseDouble(Acount) < 10){ Acount = "0" + Acount; }
					     	colsV.add(Acount);
						}
						colsV.add(gpaT);

						// Padding happens after the threshold tests, so the comparisons above used
						// the unpadded values.
						if (Double.parseDouble(total) < 10){ total = "0" + total; }
						if (Double.parseDouble(unexc) < 10){ unexc = "0" + unexc; }
						if (Double.parseDouble(sus) < 10){ sus = "0" + sus; }
						if (Double.parseDouble(op) < 10){ op = "0" + op; }

						colsV.add(total);
						colsV.add(unexc);
						colsV.add(sus);
						colsV.add(op);
						colsV.add(majorCount);
						colsV.add(minorCount);
						returnV.add(colsV);
					}
					try
					{
						// Clears the popup's row data after each student so it is not held for the
						// rest of the loop.
						at.atRptRowDataV.removeAllElements();
					}
					catch (Exception io){}
				}
 				while (stusRS.next());
				processDialog.dispose();
				// Blank separator row, sized to the data rows.
				Vector colsV = new Vector(1, 1);
				// Nine cells, the optional cell and six more give 15 or 16 cells, matching the
				// data rows.
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				if (addAction || addINC)
				{
			     	colsV.add("");
				}
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				returnV.add(colsV);
				colsV = new Vector(1, 1);
				// The label sits in column 3 and the count in column 4, under the id and grade
				// headers. The remaining blanks pad the row to 15 or 16 cells.
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add(passport.getString ("diDiscAtnGpa.tableStu_Total"));
				// The total counts only students added to the report, not all rows read.
				colsV.add(String.valueOf(studentcount));
				colsV.add("");
				colsV.add("");
				colsV.add("");
				if (addAction || addINC)
				{
			     	colsV.add("");
				}
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				colsV.add("");
				returnV.add(colsV);
				return returnV;
			}
			else
			{
				return returnV;
			}
		}
		catch (Exception convertRSEx)
		{
			System.out.println("Error 39: in 'reportList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog( this.getContentPane(),  "Unable to convert list information. 34Error: " + convertRSEx,  true);
		}
		// Reached after an exception: the rows built before it are returned without the trailer
		// rows.
		return returnV;
    }

	/**
	 * Non-modal legend listing incident codes on the east and admin actions on the west, plus a
	 * button to print it.
	 */
	void legendPanel()  throws IOException
	{
   		try
		{
			// The legend is modeless and stored in the shared setupDial1 field, which its Close
			// and Print handlers dispose.
			setupDial1 = new JDialog(this, passport.getString ("diDiscAtnGpa.legendDiscipline_Code"), false);
			setupDial1.setBackground(panelbg);

			JLabel blankL1 = new JLabel("          ");

  	 		Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);


			Vector codes2  = manualLoader.getVector("incident_code");

            // The grid has one row for each incident entry plus one for the heading.
            int layout = codes2.size() + 1;
  			JPanel midPanel = new JPanel(new GridLayout(layout, 1));
			midPanel.setBackground(panelbg);
			midPanel.setForeground(yellowColor);

     		// The heading and each entry are plain labels, so the legend shows the lookup text
     		// exactly as loaded.
     		midPanel.add(new PAMSLabel(passport.getString ("diDiscAtnGpa.legendINCIDENT_DESCRIPTIONS"),12,"", false, false, yellowColor, panelbg));

	     	for (int x = 0; x < codes2.size(); x++)
			{
   				// create rows
				midPanel.add(new PAMSLabel(codes2.elementAt(x).toString(),12,"", false, false, yellowColor,panelbg));
			}


			Vector codes3  = manualLoader.getVector("admin_actions");

            layout = codes3.size() + 1;
  			JPanel midPanel2 = new JPanel(new GridLayout(layout, 1));
			midPanel2.setBackground(panelbg);
			midPanel2.setForeground(yellowColor);

     		midPanel2.add(new PAMSLabel(passport.getString ("diDiscAtnGpa.legendADMIN_ACTIONS"),12,"", false, false, yellowColor, panelbg));

	     	for (int x = 0; x < codes3.size(); x++)
			{
   				// create rows
				midPanel2.add(new PAMSLabel(codes3.elementAt(x).toString(),12,"", false, false, yellowColor,panelbg));
			}




			UIButton close = new UIButton(
					passport.getString ("diDiscAtnGpa.legendClose"),
					passport.getString ("diDiscAtnGpa.legendClose_window"),
					greenColor,
					PamsColors.pink,
			panelbg);

			close.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
					}});

			UIButton print = new UIButton(
				       passport.getString ("diDiscAtnGpa.legendPrint"),
					   passport.getString ("diDiscAtnGpa.legendPrint_Legend"),
					   greenColor,
					   PamsColors.pink,
			panelbg);

			print.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent io)
					{

						// The print receives the picker row Vectors code and actioncode built in
						// jbInit, not the fresh lookups shown in the dialog.
						diPrintLegend dl = new diPrintLegend(code, actioncode);
						setupDial1.dispose();
					}});

		    JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);


			southPanel.add(close);
			southPanel.add(print);

	        JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);


			tempCon.setBackground(panelbg);
		 	tempCon.add(midPanel, "East");
		 	tempCon.add(midPanel2, "West");
	    	tempCon.add(southPanel, "South");
			// For example, 20 incident entries give 21 rows and a height of 21 * 12 + 80 = 332
			// pixels. The admin list does not affect the height.
			layout = codes2.size() + 1;
	    	// Height grows with the incident code count only, 12 pixels per row plus room for the
	    	// buttons.
	    	setupDial1.setBounds(50, 100, 600, (layout * 12) + 80);
	    	setupDial1.show();

 		} catch (Exception setupEx)
  		{
			 System.out.println("in 'check box', exception setupEx is:  " + setupEx);
			 System.out.println("Unable to show the check box dialog screen");
  		}
	}

/** Show the information in a date input box
 */
   public void showDate(JTextField asofsetupT, int ss)
   {

	  // Reads the box, turns bare digit strings into year-month-day order, runs the text through
	  // GetADate and FormatDate, and writes the rejoined result back to the box. It also stores
	  // the result in dateTO for ss 1 or in dateFROM for ss 2.
	  String curDateStr = asofsetupT.getText();
      // Six digits are read as MMDDYY and eight as MMDDYYYY; an eight-digit string is not changed
      // by the six-digit branch since its length differs.
      if (curDateStr.length() == 6)
      {
	   String month = curDateStr.substring(0,2);
	   String day = curDateStr.substring(2,4);
	   String year = curDateStr.substring(4,6);
	   // For example, 112233 becomes 33-11-22.
	   curDateStr = year + "-" + month + "-" + day;
      }
	  else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {
	   String month = curDateStr.substring(0,2);
	   String day = curDateStr.substring(2,4);
	   String year = curDateStr.substring(4,8);
	   // For example, 11223344 becomes 3344-11-22. An eight-character text containing "/" skips
	   // this branch.
	   curDateStr = year + "-" + month + "-" + day;
      }

      if (curDateStr != null)
      	curDateStr = curDateStr.trim();

      // GetADate receives the rearranged text as its starting value.
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr == null)
         newDateStr = "";

      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

	  String finDateS = MiscFunctions.makeDate(formDateStr, "-", 11,8,9);

	  // Expects makeDate to return three slash-separated parts and rejoins them with dashes in the
	  // same order.
	  StringTokenizer datefix = new StringTokenizer(finDateS, "/");
	   String year = datefix.nextToken();
	   String month = datefix.nextToken();
	   String dates = (year + "-" + month + "-" + datefix.nextToken());

	  finDateS = dates;
	  // Fixed to false, so the text is always set through the else branch.
	  boolean dateCheck = false; // check on mm/dd/yr format
	  if (dateCheck)
	  {
         int setMonth = Integer.parseInt(finDateS.substring(0,2));
         int setDay = Integer.parseInt(finDateS.substring(3,5));
         int setYear = Integer.parseInt(finDateS.substring(6,10));
		 Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
		 int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		 asofsetupT.setText(finDateS);
	  }
	  else
	  { asofsetupT.setText(finDateS); }
	  // Any other ss only updates the box text.
	  if (ss == 1)
	  {

	  		dateTO = finDateS;
	  }
	   else if (ss == 2)
	  {

	  		dateFROM = finDateS;
	  }
   }

     /**
      * Opens a new modeless progress dialog and replaces processDialog, processLabel,
      * processPanel, processPanel2 and pbar with new objects. Callers set the label and the bar
      * through these fields and dispose the dialog themselves.
      */
     private void showProcessingMsg(){
       this.processDialog = new JDialog(this,passport.getString("diDiscAtnGpa.processRecords"),false);
       Container tempCon = this.processDialog.getContentPane();
       tempCon.setLayout(new BorderLayout());
       this.processDialog.setSize(300,100);
       Dimension frmSize = this.getSize();
       this.processDialog.setLocation((frmSize.width -300)/2,
                                (frmSize.height -100)/2);
       JPanel mainPanel = new JPanel(new BorderLayout());
       tempCon.add(mainPanel,"Center");
       processPanel = new JPanel(new GridLayout(2,1));
       processPanel2= new JPanel(new GridLayout(1,4));
       // pbar is replaced, so the bar created with the field is used only until the first call.
       pbar = new JProgressBar();
       pbar.setMinimum(0);
       // The bar runs from 0 to 500, so progress values set elsewhere need to fall in that range.
       pbar.setMaximum(500);
       this.processLabel = new JLabel();
       this.processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       this.processLabel.setHorizontalAlignment(SwingConstants.CENTER);
       processPanel2.add(this.processLabel);
       processPanel.add(processPanel2);
       processPanel.add(this.pbar);
       mainPanel.add(processPanel,"Center");
       this.processDialog.setResizable(false);
       // setBounds overrides the size and centred location set above, so the dialog ends up at 400
       // by 100 at a fixed position.
       this.processDialog.setBounds(200, 300, 400, 100);
       // This applies to the frame, not to the dialog. The frame's close button no longer hides it
       // by default, but the windowClosing listener added in jbInit still disposes it.
       this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
       this.processDialog.setVisible(true);
       this.processDialog.show();
     }

//get currentDate with '-'
  private String getLDate(){
     // Returns today's date as yyyy-MM-dd text, used in the window title and as the default end
     // date in setup.
     String repdate= null;
     SimpleDateFormat dateform= new SimpleDateFormat();
     String dateformat="yyyy-MM-dd";
     String currdate= null;
     GregorianCalendar realDate= new  GregorianCalendar();
     dateform.applyPattern(dateformat);
     currdate= dateform.format(realDate.getTime());
     return currdate;
  }

  /**
   * Fixed version text shown in the window title and in the print header.
   */
  private java.lang.String Version(){
   return ("v07.18.2014 BES");
  }

  /**
   * Runs the query and returns the result set positioned on its first row, or null when the query
   * throws or yields no rows; callers must check for null.
   */
  private ResultSet getStus(String query) {
    ResultSet myRS = null;
    try{
         String newQuery = query;
         try{
             myRS = dlink.executeQuery(newQuery,false);
             // The query text is printed after a successful run, and again when the run fails.
             System.out.println("queryS is: " + newQuery);

         }
         catch(Exception rsEx){
             System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
             System.out.println("queryS is: " + newQuery);
             return null;
         }
         try{
             // first() moves the cursor to the first row, so a caller that reads the returned set
             // reads that row before calling next().
             if (myRS.first())
                 return myRS;
         }
         catch (Exception processRSEx){
             System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
             String msg="ERROR - No records were found for:\n\n";
             // The dialog is built on setupDial's content pane, so setupDial must already exist
             // before any query reaches this point.
             myDialog = new showDialog(this.setupDial.getContentPane(),msg,true);
             return null;
         }
    }catch(Exception RSEx){
        System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
        this.myDialog = new showDialog(this.setupDial.getContentPane(),
                        "Unable to complete query. \n 27Error: "+RSEx,true);
        // myRS is still null when the first inner try failed, or the result set when the failure
        // came after it.
        return myRS;
    }
     // Reached when first() finds no rows: null is returned and no dialog is shown.
     String msg="No records were found for:\n\n";
     return null;
  }

  /**
   * Refills enthn with the ethnic codes for the selected year. Any exception is swallowed, leaving
   * whatever items were added before it.
   */
  private void loadEthnic(){
     try{
       GetEthnic getEthnic = new GetEthnic();
       // Creates a combo when the field is still null, so the method can run before setup has
       // built one.
       if (this.enthn == null) this.enthn = new JComboBox();
       this.enthn.removeAllItems();
       Vector ethnicCodes = new Vector(1, 1);
       // The codes are looked up for the year currently selected, so year must be filled before
       // this runs; any failure leaves the list empty or partly filled.
       ethnicCodes = getEthnic.getEthnic(Master.getConnection(),
                                               year.getSelectedItem().toString());
       // Each code is cast to String, so the lookup has to return Strings.
       for (int i = 0; i < ethnicCodes.size(); i++)
         enthn.addItem((String)ethnicCodes.elementAt(i));
       // The blank entry is removed from wherever the lookup placed it and put back at index 0, so
       // the list always starts with a single blank choice that is selected by default.
       enthn.removeItem("");
       enthn.insertItemAt("", 0);
       enthn.setSelectedItem("");
     }
     catch(Exception e){
     }

  }//end get Ethnicity
}
