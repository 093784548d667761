package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.PCLstuContactList;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

//Contact List Main Screen
public class stuPhoneContactList extends JFrame
{
	//DATA MEMBERS

	//JTable Sorter Declarations
	private grTableSorter sorter;


	//debug variable
	boolean DEBUG = false;

	private grJTableHeaderToolTips jthtt;

	//this variables table cell renderer, the object doing the drawing.
	protected TableCellRenderer tableCellRenderer;

	//Context Variables
	Master master = null;

	//data members
	Date currentDate;
	/**
	 * Created in the constructor after the permission check; getDistrict and Updater prepare their
	 * statements on it.
	 */
	DataLink dlink = null;
	/**
	 * Per-user preference store keyed by the district and school read from master, not the ones
	 * secadd returns; getSetup restores year, as-of date and grade range from it and getOKdata
	 * writes six settings.
	 */
	miscPreferences Preference;
	/**
	 * Receives default year, district and school in the constructor and the run, search, club,
	 * sport and grade settings from getOKdata; closeall releases it with closeAll.
	 */
	PCLstuContactList PCLcontact;
	String login;

	/**
	 * Title passed to the help box and used in the red help box heading.
	 */
	private static final String PROGRAM = "Phone Contact List";

	scUtility scu = new scUtility();
	SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");

	/**
	 * Address verification window for the clicked student; replaced on each row click and cleared
	 * by closeall.
	 */
	private stAddressVerification addWindow;

	//vectors for the database
	Vector head = new Vector(1,1);
	/**
	 * Combo box data; getSetup rebuilds these vectors each time the setup dialog opens.
	 */
	Vector distV = new Vector(1,1);
	Vector schoolsV = new Vector(1,1);
	Vector yearsV = new Vector(1,1);
	Vector gradeV = new Vector(1,1);
	Vector clubV = new Vector(1,1);
	Vector sportV = new Vector(1,1);
	Vector keepTrack = new Vector(1,1);
	/**
	 * Row data for the main table and the printout; while it is empty DrawTable shows one blank
	 * row, and Print builds its own table from it.
	 */
	Vector Data = new Vector(1,1);
	Vector Saving = new Vector(1,1);
	/**
	 * Filled by Updater with one student's 27 column values in head order and copied into the
	 * clicked row by get_selected_column.
	 */
	Vector Updating = new Vector(1,1);
	/**
	 * One flag per head column, index-aligned with head and with the checkboxes that follow the
	 * menu's title item; allocated in DrawTable, so DrawTable must run before createMenus writes
	 * into it.
	 */
	private boolean [] columnsVisible;

	//! Used for turning on/off the help message at opening of dialog screen.
	boolean showRed = true;

	//Boolean for telling whether or not club is active
	boolean isClub = false;
	//Boolean for a telling whether or not sport is active
	boolean isSport = false;
	//boolean for searching
	boolean searching = false;
	/**
	 * Set by PhoneNum and ContactNum when a number matches search; once true, later numbers skip
	 * the comparison until Updater resets it.
	 */
	boolean found = false;

	//Strings that tell the year, from school, to school, from grade, and to grade
	String MyYear = "";
	/**
	 * Full text of the chosen school entry, printed as the second left header line.
	 */
	String FromSch = "";
	/**
	 * First three characters of the school entry, used as the school bind value in Updater and
	 * passed to PCLcontact.
	 */
	String ToSch = "";
	String FromDist = "";
	String FromSchName = "";
	String ToSchName = "";
	String FromGrd = "";
	String ToGrd = "";
	String AsOfDate = "";
	String MyClub = "";
	String MySport = "";
	String asOf = "";
	/**
	 * Phone search after StripPhoneNum; compared against concatenated number parts in PhoneNum and
	 * ContactNum.
	 */
	String search = "";
	String MySearch = "";
	//string for the school year, district and school
	String saveYrS = "";
	/**
	 * Starts as master's district, is replaced by secadd's when pk is Y, and later by the district
	 * combo in getOKdata.
	 */
	String DistrictS = "";
	String SchoolS = "";
	/**
	 * NA stops the constructor; otherwise the value comes from secadd, or is RW when pk is not Y.
	 */
	String PermitS = "";
	String YearS = "";
	String origSchoolS = "";
	String origDistrictS = "";

	/**
	 * Background for all panels; greenColor, yellowColor, pumpkin and Golden below also mark the
	 * contact groups in ColorLoadCountCells.
	 */
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
	Color ltBlueC = new Color(200, 250, 250);
	Color pumpkin = new Color(254,135,62);
	Color Red = new Color(239,16,10);
	Color Golden = new Color(255,231,22);

	JDialog SetUpDial;

	//components from the setup dialog
	JComboBox yearCombo;
	JComboBox DistCom;
	JComboBox schCombo;
	JComboBox clubCombo;
	JComboBox sportCombo;
	JComboBox ToGradeCom;
	JComboBox FromGradeCom;
	/**
	 * Replaced with a new field each time getSetup runs, so getOKdata reads the one in the dialog
	 * most recently built.
	 */
	JTextField searchText = new JTextField();

	/**
	 * Holds the as-of date as MM/dd/yyyy text; getOKdata stores it trimmed in asOf.
	 */
	JTextField asofDateText = new JTextField();
	//components
	UIButton OKButton = new UIButton("OK");
	UIButton CancelButton = new UIButton("CANCEL");
	UIButton SetUpButton = new UIButton("SETUP");
	UIButton QuitButton = new UIButton("QUIT");
	UIButton PrintButton = new UIButton("PRINT");
	UIButton HelpButton = new UIButton("HELP");
	UIButton TermsButton = new UIButton("TERMS");
	/**
	 * Its first component is the Hide Columns title item, so the checkbox for head column i sits
	 * at menu index i+1.
	 */
	JMenu columnsMenu = new JMenu("    Hide Cols  ");
	/**
	 * Set to this frame in init; the Quit handler hides it before closeall clears the fields.
	 */
	JFrame MFrame = new JFrame();
	JPanel Bottom = new JPanel();
	JPanel ButtonRow = new JPanel();
	JPanel Center = new JPanel();
	JScrollPane jScrollPane1;
	JDialog setupDial;
	JDialog descDialog;
	Container TempCon;
	Container tempCon;
	JTable MyTable;
	/**
	 * Model under the sorter whose updateColumnsVisible controls which head columns the table
	 * shows.
	 */
	miscTableHide myTableModel;


	//CONSTRUCTOR METHOD
	public stuPhoneContactList(Master pamsMaster)
	{
		//save the master object
		master = pamsMaster;
		// These locals keep master's own district and school, which the preference store uses even
		// after secadd replaces DistrictS and SchoolS below.
		String district = "";
		String school= "";

		// Each lookup has its own try so a failed district lookup still lets the school be read; a
		// failure leaves the field at its empty default, and the trims below still work.
		try
		{
			DistrictS = pamsMaster.getDistrict();
		}catch(Exception getdefdist) { getdefdist.printStackTrace();}
		try
		{
			SchoolS = pamsMaster.getSchool();
		}catch(Exception getdefsch) { getdefsch.printStackTrace();}

		district = DistrictS.trim();
		school = SchoolS.trim();


		// With pk set to Y the secadd lookup decides access and overrides login, district and
		// school; any other value grants read-write without a lookup.
		if(pamsMaster.pk.equalsIgnoreCase("Y"))
		{
			//check permissions for this program
			secadd thisAdd = new secadd(pamsMaster,"Stu Master", "Student Phone Contact List");
			PermitS = thisAdd.passType;
			login= thisAdd.login;
			DistrictS = thisAdd.schoolDistrictS;
			SchoolS = thisAdd.schoolNumberS;


			// A denied user sees a small message dialog and the constructor returns before the
			// data link, preferences, PCLcontact and UI are created, so init never runs for this
			// object.
			if(PermitS.equals("NA"))
			{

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
		}
		else
		{
			PermitS = "RW";
		}

		// A failure here only prints; dlink then stays null and the district and row queries fail
		// inside their own catch blocks.
		try{ dlink = new DataLink(master);} catch(Exception setdl) { setdl.printStackTrace();}

		//create PCL data helper classes
		secadd thisAdd = new secadd(pamsMaster, "Stu Master", "Student Phone Contact List");
		login = thisAdd.login;
		Preference = new miscPreferences(district, school, login, "stuPhoneContactList", master.getConnection());
		// Called once here, before getSetup reads any preference.
		Preference.checkTable();

		//retrieve the current year
		try
		{
			// If the year lookup fails saveYrS stays empty, so the year combo keeps its first item
			// and districts and schools are fetched for an empty year.
			GetCurrYear cy = new GetCurrYear();
			saveYrS = cy.getDate();
			cy = null;
		} catch (Exception getdists)
		{
			getdists.printStackTrace();
			System.out.println("exception getting the current year is:  "+getdists.toString());

		}

		PCLcontact = new PCLstuContactList(master.getConnection());
		// When pk is Y these defaults are the secadd district and school rather than master's.
		PCLcontact.SetDefaultData(saveYrS, DistrictS, SchoolS);



		//initialize this program's UI
		init();
	}


	//INITIALIZATION METHOD
	/** this initializes the class. this consists of creating all the ui components, adding the action listeners and
	 * events, and then showing the main ui window*/
	private void init()
	{
		try{
			// Closing the window only disposes this frame; the Quit button is the path that also
			// runs closeall.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

			BorderLayout borderlayout = new BorderLayout(10, 10);
			Bottom.setLayout(borderlayout);
			Bottom.setBackground(panelbg);
			// MFrame aliases this frame so the anonymous listeners below can reach it.
			MFrame = this;
			TempCon = this.getContentPane();
			this.setTitle("Student Contact List" + "        " + "stuPhoneContactList" + "    " + "Version: "+ this.getVersion());
			this.setSize(800, 600);
			TempCon.setSize(800, 600);

			//the scroll panel that contains the table for the contact list
			Center = new JPanel(new BorderLayout(10,10));
			Center.setBackground(panelbg);
			jScrollPane1 = new JScrollPane();
			// Runs before createMenus, so head is filled and columnsVisible allocated before the
			// checkboxes use them; with Data still empty it shows a single blank row.
			DrawTable();
			Center.add(jScrollPane1,BorderLayout.CENTER);

			//buttonrow panel
			ButtonRow = new JPanel(new FlowLayout());
			ButtonRow.setBackground(panelbg);
			ButtonRow.setBorder(BorderFactory.createEtchedBorder());

			SetUpButton.setBackground(panelbg);
			SetUpButton.setColor(greenColor);

			// Each press builds and opens a fresh modal setup dialog.
			SetUpButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				getSetup();
			}});
			SetUpButton.setPreferredSize(new Dimension(96,26));
			ButtonRow.add(SetUpButton);


			PrintButton.setBackground(panelbg);
			PrintButton.setColor(greenColor);
			PrintButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				if(DEBUG)
				{
					System.out.println("!! Print button pressed.");
				}
				Print();
			}});
			PrintButton.setPreferredSize(new Dimension(96,26));
			ButtonRow.add(PrintButton);

			HelpButton.setBackground(panelbg);
			HelpButton.setColor(greenColor);
			HelpButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				try
				{
					// The wait cursor covers the time the help box constructor takes to return.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));

					new miscHelpBox(stuPhoneContactList.this, PROGRAM, "[helpstuPhoneContactList]", "stuPhoneContactList.txt", true);

					setCursor(Cursor.DEFAULT_CURSOR);
				} catch(Exception helpEx)
				{
					System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
					System.out.println("Unable to show the help program");
					new showDialog(stuPhoneContactList.this.getContentPane(), "Unable to process the help system", true);
				}
			}});
			HelpButton.setPreferredSize(new Dimension(96,26));
			ButtonRow.add(HelpButton);

			TermsButton.setBackground(panelbg);
			TermsButton.setColor(greenColor);
			TermsButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {

				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));

					// The terms window is created by its constructor; the reference is dropped
					// straight after.
					miscDoTerms terms = new miscDoTerms();

					setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

					terms = null;

				} catch(Exception termsEx)
				{
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
					System.out.println("Unable to run program 'miscDoTerms'");
				}

			}});
			TermsButton.setPreferredSize(new Dimension(96,26));
			ButtonRow.add(TermsButton);

			QuitButton.setBackground(panelbg);
			QuitButton.setColor(greenColor);
			QuitButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
				// Hiding comes first because closeall clears MFrame along with the other fields.
				MFrame.setVisible(false);
				closeall();

			}});
			QuitButton.setPreferredSize(new Dimension(96,26));
			ButtonRow.add(QuitButton);

			// createMenus fills the existing columnsMenu field and returns it, so this assignment
			// keeps the same object.
			columnsMenu = createMenus();
			ComboMenuBar hideB = new ComboMenuBar(columnsMenu,greenColor);
			hideB.setMargin(new Insets(0, 0, 0, 0));
			hideB.setSize(90, 26);
			hideB.setBorder(BorderFactory.createRaisedBevelBorder());
			ButtonRow.add(hideB);

			Bottom.add(Center, BorderLayout.CENTER);
			Bottom.add(ButtonRow, BorderLayout.PAGE_END);

			MFrame.add(Bottom);

			MFrame.setVisible(true);
			TempCon.setVisible(true);
			Bottom.setVisible(true);

			// The setup dialog opens at once, on top of the frame just shown.
			getSetup();
		}catch (Exception e){e.printStackTrace();}
	}


	//METHODS
	/** fill in the vectors for setting up the main ui screen, then set and save the preferences */
	private void getSetup()
	{
		if(DEBUG) { System.out.println("^^ getSetup function is active.");}
		if(DEBUG) { System.out.println("Start making the setup dialog box.");}

		try {
			//SetUp dialog window
			searching = false;
			isClub = false;
			isSport = false;

			// Modal, so setVisible at the end blocks until the dialog closes; everything it shows
			// must be built before that call.
			setupDial = new JDialog(stuPhoneContactList.this, "Phone Contact List Setup", true);
			setupDial.setBackground(panelbg);
			tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());

			setupDial.setBackground(panelbg);

			JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel DatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel yPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel gradePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel clubPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel sportPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));

			sPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			DatePanel.setBackground(panelbg);
			yPanel.setBackground(panelbg);
			gradePanel.setBackground(panelbg);
			clubPanel.setBackground(panelbg);
			sportPanel.setBackground(panelbg);
			searchPanel.setBackground(panelbg);
			SetUpRow.setBackground(panelbg);

			//getting data from functions for the combo boxes
			distV = new Vector();
			schoolsV = new Vector(); 
			yearsV = new Vector();
			gradeV = new Vector();
			clubV = new Vector();
			sportV = new Vector();

			yearCombo = new JComboBox();

			try
			{
				// first() is checked so an empty result adds nothing, then beforeFirst rewinds so
				// the loop also reads the first row; column 0 holds the year.
				PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
				if (pd.first())
				{
					pd.beforeFirst();
					while(pd.next())
					{
						yearCombo.addItem(pd.getString(0));
					}
				}
			} catch(Exception e)
			{
				e.printStackTrace(); 
			}


			try
			{
				// An item not in the list leaves the first year selected.
				yearCombo.setSelectedItem(saveYrS);
			} catch (Exception selyrerr)
			{
				selyrerr.printStackTrace();
				System.out.println("in stSpecCodeUpdate.java, exception 'selyrerr' is:  "+selyrerr.toString());
			}

			// Listeners are attached after the preselection, so the current-year selection above
			// reaches none of them.
			yearCombo.addActionListener(new StuPhoneContactListYearListener(this));


			//District Combo box
			distV = getDistrict(saveYrS);

			DistCom = new JComboBox();
			loadDistrict(DistCom, distV);
			DistCom.addActionListener(new StuPhoneContactListDistrictListener(this));

			//School Combo box
			schoolsV= PCLcontact.getSchools(saveYrS, DistrictS);

			schCombo = new JComboBox();
			loadSchool(schCombo, schoolsV);
			if (DEBUG) System.out.println(schoolsV);
			schCombo.setPreferredSize(new Dimension(250, 27));

			//Grade Combo box
			String[] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
			for (int i = 0; i < trans.length; i++)
			{
				gradeV.add(trans[i]);
			}
			// Both boxes are built from the same gradeV vector but keep separate selections.
			ToGradeCom = new JComboBox(gradeV);
			FromGradeCom = new JComboBox(gradeV);

			//Club Combo Box
			clubV = getClubs();
			// getClubs ends the list with an empty entry, which getOKdata treats as no club.
			clubCombo = new JComboBox(clubV);
			clubCombo.setPreferredSize(new Dimension(250, 27));

			//Sport Combo Box
			sportV = getSports();
			sportCombo = new JComboBox(sportV);
			sportCombo.setPreferredSize(new Dimension(250, 27));

			//Search Textbox
			searchText = new JTextField();
			searchText.setPreferredSize(new Dimension(105,25));

			//As of Date textbox
			currentDate = new Date();
			if(DEBUG) { System.out.println(currentDate); }
			if(DEBUG)  { System.out.println(tsdf.format(currentDate)); }
			asofDateText.setText(tsdf.format(currentDate));
			// The same text field survives across setup dialogs, so the previous date listener is
			// removed first; otherwise one click would run a date prompt per earlier dialog.
			for (MouseListener ml : asofDateText.getMouseListeners())
			{
				if (ml instanceof StuPhoneContactListAsOfDateMouseListener) asofDateText.removeMouseListener(ml);
			}
			asofDateText.addMouseListener(new StuPhoneContactListAsOfDateMouseListener(this));

			//setup up remaining components
			JLabel empty = new JLabel(" ");
			empty.setBackground(panelbg);
			empty.setForeground(panelbg);
			JLabel Sch = new JLabel("Select a School: ");

			JLabel Dist = new JLabel("Select a District: ");
			JLabel Yr = new JLabel("Select the Year: ");
			JLabel AsOf = new JLabel("As Of Date: ");
			JLabel FromG = new JLabel("Grade From: ");
			JLabel ToG = new JLabel(" To: ");
			JLabel Cluby = new JLabel("Select the Club: ");
			JLabel Sporty = new JLabel("Select the Sport: ");
			JLabel searchY = new JLabel("Search for a Student by Phone Number: ");

			// add items to panels
			yPanel.add(Yr);
			yPanel.add(empty);
			yPanel.add(yearCombo);

			dPanel.add(Dist);
			dPanel.add(empty);
			dPanel.add(DistCom);

			sPanel.add(Sch);
			sPanel.add(empty);
			sPanel.add(schCombo);

			DatePanel.add(AsOf);
			DatePanel.add(empty);
			DatePanel.add(asofDateText);

			gradePanel.add(FromG);
			gradePanel.add(empty);
			gradePanel.add(FromGradeCom);
			gradePanel.add(empty);
			gradePanel.add(ToG);
			gradePanel.add(empty);
			gradePanel.add(ToGradeCom);
			// Last index selects grade 12 as the default upper bound.
			ToGradeCom.setSelectedIndex(gradeV.size()-1);

			clubPanel.add(Cluby);
			clubPanel.add(empty);
			clubPanel.add(clubCombo);

			sportPanel.add(Sporty);
			sportPanel.add(empty);
			sportPanel.add(sportCombo);

			searchPanel.add(searchY);
			searchPanel.add(empty);
			searchPanel.add(searchText);

			OKButton.setBackground(panelbg);
			OKButton.setColor(greenColor);
			// OKButton is reused by every dialog, so listeners from earlier dialogs are removed
			// before the new one is added and one press triggers one handler.
			for (ActionListener al : OKButton.getActionListeners())
			{
				if (al instanceof StuPhoneContactListOkListener) OKButton.removeActionListener(al);
			}
			OKButton.addActionListener(new StuPhoneContactListOkListener(this));
			OKButton.setPreferredSize(new Dimension(96,26));
			SetUpRow.add(OKButton);

			SetUpRow.add(empty);

			CancelButton.setBackground(panelbg);
			CancelButton.setColor(greenColor);
			CancelButton.addActionListener(new StuPhoneContactListCancelListener(this));
			CancelButton.setPreferredSize(new Dimension(96,26));
			SetUpRow.add(CancelButton);
			SetUpRow.setBorder(BorderFactory.createEtchedBorder());

			JPanel midPanel = new JPanel();
			// Eight rows, one per filter panel added below.
			midPanel.setLayout(new GridLayout(8,1));
			midPanel.setBackground(panelbg);
			midPanel.setBorder(BorderFactory.createEtchedBorder());

			midPanel.add(yPanel);
			midPanel.add(dPanel);
			midPanel.add(sPanel);
			midPanel.add(DatePanel);
			midPanel.add(gradePanel);
			midPanel.add(clubPanel);
			midPanel.add(sportPanel);
			midPanel.add(searchPanel);

			tempCon.add(midPanel, BorderLayout.CENTER);
			tempCon.add(SetUpRow, BorderLayout.SOUTH);

			tempCon.setBackground(panelbg);
			setupDial.setSize(400, 350);
			setupDial.setLocation(400, 250);

			//checking for a preference within the table, and displaying if it exists.
			try
			{
				// Only year, as-of date and grade range are restored; district and school are
				// saved by getOKdata but not read back here. Any exception, including from a trim,
				// skips the remaining restores.
				YearS = Preference.getPreference("Year").trim();
				asOf = Preference.getPreference("AsOfDate").trim();

				String gradeFrom = Preference.getPreference("gradeFrom").trim();
				String gradeTo = Preference.getPreference("gradeTo").trim();

				//selecting the preferences for the combo boxes
				yearCombo.setSelectedItem(YearS);
				asofDateText.setText(asOf);
				FromGradeCom.setSelectedItem(gradeFrom);
				ToGradeCom.setSelectedItem(gradeTo);

			} catch(Exception sQ)
			{
				System.out.println("There are no preferences at this time or the setup data wasn't set correctly.");
				sQ.printStackTrace();
			}

			// showRed starts true and only closeall turns it off, so the red help box accompanies
			// every setup dialog while this window is open.
			if(showRed)
			{
				try
				{
					// The red box uses the same help key as the HELP button and is sized to the
					// dialog's full width and height at the dialog's vertical position.
					String msg = scUtility.readFile("[helpstuPhoneContactList]");
					scUtility.manualsetredBoxBool= true;
					double sizeDbl = setupDial.getWidth()*0.9;
					String sizeS = Double.toString(sizeDbl);
					if (sizeS == null) sizeS = "";
					sizeS = sizeS.trim();
					if (sizeS.equals("")) sizeS = "0";
					if (sizeS.indexOf(".",0) > -1)
					{
						sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
					}
					int redwidthI = setupDial.getWidth();
					scUtility.xposI = 0;
					scUtility.yposI = setupDial.getY();
					scUtility.showRedBox(setupDial, msg, PROGRAM + " 02/25/2010 " + getVersion(), redwidthI, setupDial.getHeight(), false, true);
				} catch(Exception showsetupDial)
				{
					
					System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
					new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
					showsetupDial.printStackTrace();
				}
			}

			// Kept above the main frame, which is also visible at this point.
			setupDial.setAlwaysOnTop(true);
			setupDial.setVisible(true);
		} catch(Exception setupEx)
		{
			System.out.println("Problem with the getSetup function.");
			setupEx.printStackTrace();
		}
	}


	/** fill the district vector and load visually the information showing the districts */
	/** We fill the district vector by setting up a query for the districts, then filling the vector with these districts.
	 * Then, once the vector is filled with items, we use the loadDistrict function to load the item within the vector and
	 * have it show up on the screen on the combo box (which is a drop down menu item)*/
	public Vector getDistrict(String year)
	{
		Vector v = new Vector();
		String queryS = "select distinct spdistrict from sponsor where spyear = ?";
		// Unless the logged-in district equals the literal tested here, the query is narrowed to
		// that district, so those users see only their own; bind parameter 2 exists only in that
		// case.
		String saDistrict = master.getSA().getDistrict();
		boolean limitDistrict = !saDistrict.equals("900");
		if (limitDistrict) queryS += " and spdistrict = ?";
		try
		{
			PreparedStatement distPS = dlink.prepareStatement(queryS,false);
			distPS.setString(1, year);
			if (limitDistrict) distPS.setString(2, saDistrict);
			// On an error the vector collected so far, possibly empty, is returned, and
			// loadDistrict turns an empty one into an empty combo.
			ResultSet tmpRS = distPS.executeQuery();
			while(tmpRS != null && tmpRS.next())
			{
				v.add(tmpRS.getString("spdistrict"));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return v;
	}

	/** load the district into the combo box on the main jmenu */
	final void loadDistrict(JComboBox jc, Vector v)
	{
		// Clears first so the method can refill an existing combo.
		if(jc.getItemCount() > 0)
		{
			jc.removeAllItems();
		}
		int lenght;
		// Both branches make the loop run from 0 to size-1; an empty vector gives -1, so nothing
		// is added.
		if ( v.size() == 1) { lenght = 0; }
		else { lenght = v.size() - 1; };

		for( int i = 0 ; i <= lenght; i++ )
		{
			String d = v.elementAt(i).toString() ;
			// Strips list-style brackets: "[101]" splits on "[" into the single token "101]", and
			// the "]" split then yields "101". With two tokens, as in "a[b]", only the text before
			// the bracket, "a", is kept; text without brackets passes through unchanged.
			StringTokenizer openBracket = new StringTokenizer(d, "[");
			int len = openBracket.countTokens();
			if(len == 1 || len == 2 )
			{
				d = openBracket.nextToken();
				StringTokenizer closeBracket = new StringTokenizer(d, "]");
				if ( len == 1)
				{
					d = closeBracket.nextToken();
				}
			}
			jc.addItem(d);
		}
	}

	/** loads the school into the combo menu box */
	final void loadSchool(JComboBox jc, Vector v)
	{
		if(jc.getItemCount() > 0)
		{
			jc.removeAllItems();
		}
		for( int j = 0 ; j < v.size(); j++ )
		{
			// Only entries with a single token around "[" are stripped, so "[101 Name]" becomes
			// "101 Name"; an entry with text before the bracket is added unchanged and an empty
			// entry is added as is.
			String p = v.elementAt(j).toString();
			StringTokenizer openBracket = new StringTokenizer(p, "[");

			int len = openBracket.countTokens();

			if (len==1)
			{
				p = openBracket.nextToken();
				StringTokenizer closeBracket = new StringTokenizer(p, "]");

				if ( len == 1) p = closeBracket.nextToken();
			}

			jc.addItem(p);
		}
	}


	/** get the data from the various combo boxes, and set them to the variables in this method */
	final void getOKdata()
	{
		try {
			//get the data from the setup Drop down boxes
			YearS = yearCombo.getSelectedItem().toString().trim();
			DistrictS = DistCom.getSelectedItem().toString().trim();
			String SchS = schCombo.getSelectedItem().toString().trim();

			// Add As Of Date Textbox to Setup
			if(DEBUG) System.out.println(asofDateText.getText().trim());
			asOf = asofDateText.getText().trim();

			FromGrd = FromGradeCom.getSelectedItem().toString().trim();
			ToGrd = ToGradeCom.getSelectedItem().toString().trim();

			//preferences stuff
			Preference.setPreference("Year", YearS);
			Preference.setPreference("District", DistrictS);
			Preference.setPreference("School", SchS);
			Preference.setPreference("AsOfDate", asOf);
			Preference.setPreference("gradeFrom", FromGrd);
			Preference.setPreference("gradeTo", ToGrd);

			//club and sport combo
			MyClub = clubCombo.getSelectedItem().toString().trim();
			MySport = sportCombo.getSelectedItem().toString().trim();

			//search text
			MySearch = "";
			MySearch = searchText.getText().trim();
			// StripPhoneNum drops parentheses, dashes and spaces; seven or more remaining
			// characters turn searching on, so "(123) 456-7890" gives "1234567890", ten
			// characters, while a short entry leaves searching off.
			search = StripPhoneNum(MySearch);

			if(search.length() > 6) { searching = true; }

			String thisClub="";
			String thisSport="";

			// Club and sport codes are the text before the first space of the selected entry, so
			// "AB1 Something" gives "AB1"; an entry without a space makes substring throw, and the
			// catch below skips the PCLcontact updates.
			if(!MyClub.equals(""))
			{
				thisClub = MyClub.substring(0,MyClub.indexOf(" "));
				isClub = true;
			}
			else {isClub = false; }
			if(!MySport.equals(""))
			{
				thisSport = MySport.substring(0,MySport.indexOf(" "));
				isSport = true;

			}
			else {isSport = false; }

			// The school entry is expected to start with its three-character code: ToSch keeps
			// just that code while FromSch keeps the full text for the printout; an entry shorter
			// than three characters throws here.
			FromSch = SchS;
			ToSch = SchS.substring(0, 3);
			if(DEBUG) { System.out.println(ToSch + " : the selected school"); }

			// PCLcontact receives the three-character school code, not the full combo text.
			PCLcontact.SetRunData(YearS, DistrictS, ToSch, asOf);
			PCLcontact.SetSearchData(searching, false, search);
			PCLcontact.SetClubSportData(thisClub, thisSport, isClub, isSport);
			PCLcontact.SetGradeData(FromGrd,ToGrd);

		} catch(Exception ex)
		{
			System.out.println("Problem with getting the setup data out or with saving the preferences.");
			ex.printStackTrace();
		}
	}


	/** draw the table according to the information within the Data and Head Vectors */
	final void DrawTable()
	{
		//create the table with headers
		head = new Vector(1,1);
		head.addElement("Sidno");
		head.addElement("Student Name");
		head.addElement("Mother Name");
		head.addElement("Mother Home Ph");
		head.addElement("Mother Cell Ph");
		head.addElement("Mother Work Ph");
		head.addElement("Mother Beeper");
		head.addElement("Mother E-mail");

		head.addElement("Father Name");
		head.addElement("Father Home Ph");
		head.addElement("Father Cell Ph");
		head.addElement("Father Work Ph");
		head.addElement("Father Beeper");
		head.addElement("Father E-mail");

		head.addElement("Guardian Name");
		head.addElement("Guardian Home Ph");
		head.addElement("Guardian Cell Ph");
		head.addElement("Guardian Work Ph");
		head.addElement("Guardian Beeper");
		head.addElement("Guardian E-mail");

		head.addElement("Emergency Name");
		head.addElement("Emergency Home Ph");
		head.addElement("Emergency Cell Ph");
		head.addElement("Emergency Work Ph");
		head.addElement("Emergency Beeper");

		head.addElement("Student Home Ph");
		head.addElement("Student E-mail");
		// Reallocated on every call, which resets every flag to false until the menu sync below or
		// createMenus sets them.
		columnsVisible = new boolean[head.size()];

		Vector blankRow = new Vector();

		try{

			// With no data the table shows one row of blanks, one per column, so the headers and
			// layout still appear.
			if (Data.isEmpty())// it is empty
			{
				for(int i = 0; i < head.size(); i++)
				{
					blankRow.addElement(" ");
				}

				//work with the blank part
				Vector TableV = new Vector();
				TableV.addElement(blankRow);

				myTableModel = new miscTableHide(TableV, head);
				sorter = new grTableSorter(myTableModel);
				// The JTable sees the sorter, which wraps the column-hiding model.
				MyTable = new JTable(sorter);

				JTableHeader tableHeader = MyTable.getTableHeader();
				sorter.setTableHeader(tableHeader);

				TableColumnModel tcm = MyTable.getColumnModel();
				TableColumn tc = null;

				// set up highlighting column headers for the table model
				tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();

				int count = tcm.getColumnCount();
				for (int i=0; i < count; i++) {
					tc = tcm.getColumn(i);
					tc.setHeaderRenderer(tableCellRenderer);
				}

				MyTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

				Spacing(MyTable);
				MyTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

				// The old scroll pane is removed; the new one is added to Center after the shared
				// steps below.
				Center.remove(jScrollPane1);
				jScrollPane1 = new JScrollPane(MyTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			}
			else
			{// there was information
				if(DEBUG) {System.out.println("make a new table");}

				Center.remove(jScrollPane1);
				jScrollPane1 = null;
				MyTable = null;
				sorter = null;

				myTableModel = new miscTableHide(Data, head); 
				sorter = new grTableSorter(myTableModel);
				MyTable = new JTable(sorter);

				JTableHeader tableHeader = MyTable.getTableHeader();
				sorter.setTableHeader(tableHeader);

				TableColumnModel tcm = MyTable.getColumnModel();
				TableColumn tc = null;

				// set up highlighting column headers for the table model
				tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();

				int count = tcm.getColumnCount();
				for (int i=0; i < count; i++) {
					tc = tcm.getColumn(i);
					tc.setHeaderRenderer(tableCellRenderer);
				}

				MyTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

				Spacing(MyTable);
				MyTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

				jScrollPane1 = new JScrollPane(MyTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			}
			try{ 
				// blankRow stays empty only in the data branch, so checkbox states are copied into
				// columnsVisible only when real data is shown; any failure, such as a menu with no
				// items yet, is ignored and leaves the flags false.
				if (blankRow.size()<2)//zero
				{
					for(int i=0;i<head.size();i++)
					{
						JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(i+1);
						if (DEBUG) {System.out.println("number column: " + i);}
						columnsVisible[i]= check.isSelected();
						myTableModel.updateColumnsVisible(columnsVisible);
					}
				}
			}	catch (Exception uiex){}

			// Each column gets a ColorLoadCountCells renderer with a 12-point serif font; the
			// inner loop repeats this once per row and the last renderer set stays, so with no
			// rows the columns keep the default renderer.
			for(int j = 0; j < MyTable.getModel().getColumnCount(); j++)
			{
				for(int h = 0; h < MyTable.getModel().getRowCount(); h++)
				{
					try
					{
						TableColumn column = MyTable.getColumnModel().getColumn(j);
						ColorLoadCountCells renderer = new ColorLoadCountCells();
						column.setCellRenderer(renderer);
						renderer.setFont(new Font("Serif", Font.PLAIN, 12));
					}
					catch(Exception e)
					{
						scUtility.out("scUtility.applyFormat() :" + e.toString());
						e.printStackTrace();
					}
				}
			}

			Spacing(MyTable);

			MyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// A click on a row opens the address check and refreshes that row; the listener is
			// added to each newly built table.
			MyTable.addMouseListener(new MouseAdapter() { public void mouseClicked(MouseEvent e) {
				get_selected_column();
			}});

			// revalidate after the add makes the layout pick up the new scroll pane.
			Center.invalidate();
			Center.add(jScrollPane1);
			Center.revalidate();

			jScrollPane1.setVisible(true);

			MyTable.setVisible(true);
			Center.repaint();
		}
		catch(Exception exception){exception.printStackTrace();}

	}


	//students in the table
	private void get_selected_column()
	{
		MyTable.getRowCount();
		// Selected view row; column 0 holds the Sidno used to open the verification window and to
		// reload the row.
		int row = MyTable.getSelectedRow();

		String runLoader = MyTable.getValueAt(row,0).toString().trim();

		if (DEBUG)
		{
			System.out.print("------------------\n"+" this is the student we are changing: "+runLoader+"\n------------------");
		}
		String temp = "";

		if (DEBUG)
		{System.out.println(" this year: "+YearS + "  district: "+DistrictS + "  asofdate: "+asOf);}
		addWindow = new stAddressVerification(master, YearS, DistrictS,MyTable.getValueAt(row,0).toString().trim(), asOf, true);
		addWindow.setAlwaysOnTop(true);
		if(DEBUG)
		{
			System.out.println(" this program is modal");
		}
		// Runs once the verification window's constructor returns and refetches the row from
		// stu0001 for the current year, district, school and as-of date.
		Updater(runLoader);
		
		if(DEBUG){ System.out.println(Updating);}

		// Updating holds values in head order, so index y is table column y; an empty Updating,
		// when no row matched, leaves the table row as it was.
		for (int y = 0; y< Updating.size(); y++)
		{
			if(DEBUG)
			{
				System.out.println("\n this part of the vector is: "+y);
			}
			temp = Updating.elementAt(y).toString();

			if(DEBUG)
			{
				System.out.println(" with value of : "+temp);
			}
			if (temp.equals("") || temp == null) temp = "";
			MyTable.getModel().setValueAt(temp,row,y);
		}

		// Renderers are set again on every column after the update, as in DrawTable.
		for (int j = 0; j < MyTable.getModel().getColumnCount(); j++)
		{
			for(int h = 0; h < MyTable.getModel().getRowCount(); h++)
			{
				try
				{
					TableColumn column = MyTable.getColumnModel().getColumn(j);

					ColorLoadCountCells renderer = new ColorLoadCountCells();
					column.setCellRenderer(renderer);
					renderer.setFont(new Font("Serif", Font.PLAIN, 12));
				}

				catch(Exception e)
				{
					scUtility.out("scUtility.applyFormat() :" + e.toString());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Prints out the currently displayed information through miscPrintJasperReport,
	 * with header information and without footers.
	 */
	private void Print()
	{
		try
		{
			// Printing builds its own model and table from Data and head rather than reusing
			// MyTable; only the hidden-column choices are copied from the menu.
			miscTableHide model = new miscTableHide(Data, head); 
			TableSorter sorter = new TableSorter(model);
			JTable Printy = new JTable(sorter);

			// Hide any columns that we want hidden
			for (int i=0;i<head.size();i++)
			{
				JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(i+1);
				if (DEBUG) {System.out.println("number column: " + i);}
				columnsVisible[i]= check.isSelected();
				model.updateColumnsVisible(columnsVisible);
			}
			// for printing "pretty"
			printSpacing(Printy);

			String headerS = "Student Contact List";
			String subheaderS = "";
			// Subheader example: with club entry "AB1 Chess" and a search for "123-4567" it reads
			// "Club: AB1  Phone Number: 123-4567  Contact List"; here the club code is the first
			// three characters, not the text before the space.
			if (isClub) subheaderS += "Club: " + MyClub.substring(0, 3).trim() + "  ";
			if (isSport) subheaderS += "Sport: " + MySport.substring(0,3).trim() + "  ";
			if (searching) subheaderS += "Phone Number: " + MySearch + "  ";
			subheaderS += "Contact List";

			String left1S = "Year:  " + YearS + "  District: " +DistrictS;
			String left2S = FromSch;
			String left3S = "Grades: "+FromGrd + " to " + ToGrd;

			// Right header lines carry the program name and getVersion; the footer strings are
			// left empty.
			String right1S = "stuPhoneContactList";
			String right2S = this.getVersion();

			String footleft1S = "";
			String footleft2S = "";
			String footright1S = "";

			// command to print

			if (DEBUG)
			{
				System.out.print("pirnt Table before");
			}
			// don't print footers
			new miscPrintJasperReport(Printy, 1, headerS, subheaderS, left1S,left2S,left3S,
					right1S,right2S,footleft1S,footleft2S,footright1S,7,7);

		} catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/** add the various clubs into the club combo box*/
	private Vector getClubs()
	{
		try{

			manualReader mr = new manualReader();
			clubV = new Vector(1,1);
			// "None" is replaced when getVector succeeds, so it remains only when the lookup
			// throws; a null result becomes an empty vector, and the trailing empty entry is the
			// no-club choice.
			clubV.addElement("None");
			try{ clubV = mr.getVector("clubs");}
			catch(Exception getclubs)
			{
				System.out.println("exception 'getclubs' is:  "+getclubs.toString());

			}

			if (clubV == null) {clubV = new Vector(1,1); }

			clubV.addElement("");

		}catch(Exception exception){exception.printStackTrace();}	
		return clubV;
	}

	/** add the various sports into the sport combo box*/
	private Vector getSports()
	{
		try{
			manualReader mr = new manualReader();
			sportV = new Vector(1,1);
			// Same pattern as getClubs: "None" remains only if the lookup throws, a null result
			// becomes empty, and the trailing empty entry means no sport.
			sportV.addElement("None");

			try{ sportV = mr.getVector("sports");}
			catch(Exception getsports)
			{
				System.out.println("exception 'getsports' is:  "+getsports.toString());

			}

			if (sportV == null) {sportV = new Vector(1,1); }


			sportV.addElement("");
		}catch(Exception exception){exception.printStackTrace();}
		return sportV;
	}


	//reloads the contact row of one student into the Updating vector
	private void Updater(String sidNo)
	{
		// Starts empty so a student with no matching row yields no update; found is reset so
		// PhoneNum and ContactNum test this student's numbers afresh.
		Updating = new Vector();
		found = false;

		PreparedStatement scPS=null;

		// The filters narrow the result to one Sidno in the chosen year, district and school, with
		// an optional as-of date limit.
		String  stuselS ="select distinct stlname, stfname, stmidname, stsuffix, stsidno, stgrade, ";
		stuselS +="stmfname, stmmidname, stmlname, stmhomeph, stmhomeph1, stmhomephext, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, stmemail, ";
		stuselS +="stffname, stfmidname, stflname, stfhomeph, stfhomeph1, stfhomephext, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stfemail, ";
		stuselS +="stgfname, stgmidname, stglname, stghomeph, stghomeph1, stghomephext, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stgemail, ";
		stuselS +="stefname, stemidname, stelname, stehomeph, stehomeph1, stehomephext, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, ";
		stuselS +="sthphone, sthphone1, sthphoneext, ststuemail ";
		stuselS +="from stu0001 where styear = ? and stdistrict = ?  and stschool = ? ";
		stuselS +="and stsidno = ? ";
		// This fragment follows the trailing space of "stsidno = ? ". The bind index of 5 below depends
		// on this clause coming after the four fixed parameters.
		if(!asOf.equals("")) { stuselS += "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) "; }

		try{
			scPS = dlink.prepareStatement(stuselS,false);

			scPS.setString(1, YearS);
			scPS.setString(2, DistrictS);
			scPS.setString(3, ToSch);
			scPS.setString(4, sidNo);
			// the fifth parameter only exists when an as of date is given
			if(!asOf.equals("")) { scPS.setString(5, asOf); }

			if (DEBUG)
			{
				System.out.println(scPS.toString());
			}

			ResultSet result = scPS.executeQuery();

			// Created once before the loop; each fetched record appends to it, and Updating ends
			// up pointing at it, holding the 27 values for a single record.
			Vector row = new Vector();

			String sid = "";
			String last = "";
			String first = "";
			String mid = "";
			String name = "";
			String suff = "";
			String grade = "";
			String Mhome = "";
			String Mcell = "";
			String Mwork = "";
			String Mbeeper = "";
			String mfirst = "";
			String mmid = "";
			String mlast = "";
			String memail = "";
			String Fhome = "";
			String Fcell = "";
			String Fwork = "";
			String Fbeeper = "";
			String ffirst = "";
			String fmid = "";
			String flast = "";
			String femail = "";
			String Ghome = "";
			String Gcell = "";
			String Gwork = "";
			String Gbeeper = "";
			String gfirst = "";
			String gmid = "";
			String glast = "";
			String gemail = "";
			String Ehome = "";
			String Ecell = "";
			String Ework = "";
			String Ebeeper = "";
			String efirst = "";
			String emid = "";
			String elast = "";
			String eemail = "";
			String Shome = "";
			String Scell = "";
			String Swork = "";
			String Sbeeper = "";
			String semail = "";

				while(result != null && result.next())
				{
					sid = result.getString("stsidno");
					if (sid == null) sid = "";
					sid = sid.trim();

					last = result.getString("stlname");
					if(last == null) last = "";
					last = last.trim();

					first = result.getString("stfname");
					if(first == null) first = "";
					first = first.trim();

					mid = result.getString("stmidname");
					if(mid == null) mid = "";
					mid = mid.trim();
					// Middle names longer than three characters shrink to an initial, so "Anne"
					// gives "A." while "Al" stays, making name "Last, First A.".
					if(mid.length() > 3){ mid = mid.substring(0,1) + ".";}
					name = last + ", " + first + " " + mid;

					row.add(sid);
					row.add(name);

					mfirst = result.getString("stmfname");
					if(mfirst == null) mfirst = "";
					mfirst = mfirst.trim();

					mmid = result.getString("stmmidname");
					if(mmid == null) mmid = "";
					mmid = mmid.trim();

					mlast = result.getString("stmlname");
					if(mlast == null) mlast = "";
					mlast = mlast.trim();

					// The mother's name is last-first-middle, while father, guardian and emergency
					// names below are first-middle-last.
					row.add(mlast + " " + mfirst + " " + mmid);

					// PhoneNum takes area, number and extension; ContactNum serves cell and
					// beeper, which have no extension. Both also update found while searching.
					Mhome = PhoneNum(result.getString("stmhomeph"), result.getString("stmhomeph1"), result.getString("stmhomephext"));
					row.add(Mhome);

					Mcell = ContactNum(result.getString("stmcellph"), result.getString("stmcellph1"));
					row.add(Mcell);

					Mwork = PhoneNum(result.getString("stmworkph"), result.getString("stmworkph1"), result.getString("stmworkphext"));
					row.add(Mwork);

					Mbeeper = ContactNum(result.getString("stmbeeper"), result.getString("stmbeeper1"));
					row.add(Mbeeper);

					memail = result.getString("stmemail");
					if(memail == null) memail = "";
					memail = memail.trim();
					row.add(memail);


					ffirst = result.getString("stffname");
					if(ffirst == null) ffirst = "";
					ffirst = ffirst.trim();

					fmid = result.getString("stfmidname");
					if(fmid == null) fmid = "";
					fmid = fmid.trim();

					flast = result.getString("stflname");
					if(flast == null) flast = "";
					flast = flast.trim();

					row.add(ffirst + " " + fmid + " " + flast);

					Fhome = PhoneNum(result.getString("stfhomeph"), result.getString("stfhomeph1"), result.getString("stfhomephext"));
					row.add(Fhome);

					Fcell = ContactNum(result.getString("stfcellph"), result.getString("stfcellph1"));
					row.add(Fcell);

					Fwork = PhoneNum(result.getString("stfworkph"), result.getString("stfworkph1"), result.getString("stfworkphext"));
					row.add(Fwork);

					Fbeeper = ContactNum(result.getString("stfbeeper"), result.getString("stfbeeper1"));
					row.add(Fbeeper);

					femail = result.getString("stfemail");
					if(femail == null) femail = "";
					femail = femail.trim();
					row.add(femail);


					gfirst = result.getString("stgfname");
					if(gfirst == null) gfirst = "";
					gfirst = gfirst.trim();

					gmid = result.getString("stgmidname");
					if(gmid == null) gmid = "";
					gmid = gmid.trim();

					glast = result.getString("stglname");
					if(glast == null) glast = "";
					glast = glast.trim();

					row.add(gfirst + " " + gmid + " " + glast);

					Ghome = PhoneNum(result.getString("stghomeph"), result.getString("stghomeph1"), result.getString("stghomephext"));
					row.add(Ghome);

					Gcell = ContactNum(result.getString("stgcellph"), result.getString("stgcellph1"));
					row.add(Gcell);

					Gwork = PhoneNum(result.getString("stgworkph"), result.getString("stgworkph1"), result.getString("stgworkphext"));
					row.add(Gwork);

					Gbeeper = ContactNum(result.getString("stgbeeper"), result.getString("stgbeeper1"));
					row.add(Gbeeper);

					gemail = result.getString("stgemail");
					if(gemail == null) gemail = "";
					gemail = gemail.trim();
					row.add(gemail);


					efirst = result.getString("stefname");
					if(efirst == null) efirst = "";
					efirst = efirst.trim();

					emid = result.getString("stemidname");
					if(emid == null) emid = "";
					emid = emid.trim();

					elast = result.getString("stelname");
					if(elast == null) elast = "";
					elast = elast.trim();

					row.add(efirst + " " + emid + " " + elast);

					Ehome = PhoneNum(result.getString("stehomeph"), result.getString("stehomeph1"), result.getString("stehomephext"));
					row.add(Ehome);

					Ecell = ContactNum(result.getString("stecellph"), result.getString("stecellph1"));
					row.add(Ecell);

					Ework = PhoneNum(result.getString("steworkph"), result.getString("steworkph1"), result.getString("steworkphext"));
					row.add(Ework);

					// The emergency contact has no e-mail column, matching head, which lists five
					// emergency entries.
					Ebeeper = ContactNum(result.getString("stebeeper"), result.getString("stebeeper1"));
					row.add(Ebeeper);


					// Student home phone and e-mail fill the last two head columns.
					Shome = PhoneNum(result.getString("sthphone"), result.getString("sthphone1"), result.getString("sthphoneext"));
					row.add(Shome);

					semail = result.getString("ststuemail");
					if(semail == null) semail = "";
					semail = semail.trim();
					row.add(semail);
				
					Updating = row;
				}
			
			if(DEBUG) { System.out.println(" end of work update, now calling draw table");}

		} catch (SQLException ExA)
		{
			System.out.println(" There is a problem in the update row query execution. ");
			ExA.printStackTrace();
		} catch (NumberFormatException numFEx)
		{
			System.out.println(" There was a number format exception in the update work function, executing the query. ");
			numFEx.printStackTrace();
		}
	}


	//returns the phone number formatted
	/** formats the phone number in the appropriate way*/
	private String PhoneNum(String area, String number, String exten)
	{

		// Example: area "123", number "4567890", extension "12" gives "123-4567890-12"; without an
		// area it gives "4567890-12", and an extension longer than five characters is dropped.
		String temp ="";

		if(area == null) {area = "";}
		area = area.trim();
		if(number == null) {number = "";}
		number = number.trim();
		if(exten == null) {exten = "";}
		exten = exten.trim();

		if(area.length() == 3)
		{
			temp +=  area + "-";
		}
		if(number.length() == 7) 
		{
			temp += number;
		}
		if(exten.length() <= 5 && exten.length() > 0) 
		{
			temp += "-" + exten;
		}

		//check for the search query
		if(searching && !found)
		{
			String temp1 = area + number + exten;
			String temp2 = area + number;
			String temp3 = number + exten;

			if(temp1.equals(search)) { found = true;}
			else if(number.equals(search)) { found = true;}
			else if(temp2.equals(search)) {found = true;}
			else if(temp3.equals(search)) { found = true; }
			else { found = false; }
		}

		// Formatted text is returned only for a seven-character number; otherwise the cell is
		// blank even when area or extension exist, though the search comparison above has already
		// run.
		if (number.length()==7)
			return temp;
		else return "";
	}

	//returns the contact phone number formatted
	/** function that formats the conatact number*/
	private String ContactNum(String area, String number)
	{
		// Same as PhoneNum without an extension: area "123" and number "4567890" give
		// "123-4567890", and a search matches either all ten digits or the seven-digit number.
		String temp ="";
		if(area == null) {area = "";}
		area = area.trim();
		if(number == null) {number = "";}
		number = number.trim();

		if(area.length() == 3)
		{
			temp +=  area + "-";
		}
		if(number.length() == 7) 
		{
			temp += number;
		}
		String temp1 = area + number;
		if(searching && !found)
		{
			if(temp1.equals(search)) { found = true;}
			else if(number.equals(search)) { found = true;}
			else { found = false; }
		}
		if (number.length()==7)
			return temp;
		else return "";

	}

	/** strips the parenthesis and other signals away from the phone number in order to display a singular number*/
	private String StripPhoneNum(String phone)
	{
		boolean done = false;

		if(DEBUG)
		{ System.out.println(" the start phone number: " + phone); }

		// Parentheses become spaces, one kind at a time until none remain, then dashes and spaces
		// are removed: "(123) 456-7890" becomes "1234567890". Other characters, such as dots, are
		// kept.
		while(!done)
		{
			if(phone.indexOf("(") >= 0)
			{
				phone = phone.replace("("," ");
			}
			else if(phone.indexOf(")") >= 0)
			{
				phone = phone.replace(")"," ");
			}
			else {done = true;}
		}

		if(phone.indexOf("-") >= 0) { phone = phone.replaceAll("-",""); }
		if(phone.indexOf(" ") >= 0) { phone = phone.replaceAll(" ","");}

		if(DEBUG) { System.out.println(" the end phone number: " + phone); }

		return phone;
	}


	/** initializes the menu for the columns */
	private JMenu createMenus()
	{
		// The title item goes in first, which is why every checkbox lookup uses index column+1;
		// head and columnsVisible must already exist from DrawTable.
		columnsMenu.add("Hide Columns");

		for(int i = 0;i<head.size();i++)
		{
			columnsMenu.add(createCheckboxMenuItem(head.get(i).toString(),i,MyTable, columnsMenu));
		}

		return columnsMenu;
	}//createMenus

	private JCheckBox createCheckboxMenuItem(String name,final int col, final JTable myTable, final JMenu columnsMenu)
	{
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		//	start all the checkboxes with selected
		checkboxMenuItem.setSelected(true);
		// Every column starts visible, both in its checkbox and in columnsVisible.
		columnsVisible[col]=true;
		checkboxMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try {
					// The action command is the checkbox text, equal to the head name, so the loop
					// finds the column index; fireTableStructureChanged then makes JTable rebuild
					// its columns, dropping custom renderers and widths, so both are reapplied
					// below.
					String event = e.getActionCommand();
					if (DEBUG) {System.out.println("Hide/Unhide " + event + " column.");}
					for (int c=0;c<head.size();c++)
					{
						String colName = head.get(c).toString();
						if (event.equals(colName))
						{
							JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
							columnsVisible[c]= check.isSelected();
							myTableModel.updateColumnsVisible(columnsVisible);
							((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						}
					}
					for (int j = 0; j < MyTable.getModel().getColumnCount(); j++)
					{
						for(int h = 0; h < MyTable.getModel().getRowCount(); h++)
						{
							try
							{
								TableColumn column = MyTable.getColumnModel().getColumn(j);

								ColorLoadCountCells renderer;
								renderer = new ColorLoadCountCells();
								column.setCellRenderer(renderer);
							}
							catch(Exception Ea)
							{
								scUtility.out("scUtility.applyFormat() :" + Ea.toString());
								Ea.printStackTrace();
							}
						}
					}
					// setColumnWidth runs between invalidate and revalidate so the new widths take
					// part in the relayout.
					myTable.invalidate();
					setColumnWidth();
					myTable.revalidate();
					myTable.setVisible(true);
					myTable.repaint();
				} catch(Exception eio) 
				{
					System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}//createCheckBoxMenuItem

	/** sets the width of the columns*/
	public void setColumnWidth() {
		// Each array has 27 entries, one per head column, indexed by head position rather than
		// view position.
		int[] minArray = {60,100,100,115,115,115,115,100,100,115,115,115,115,100,100,115,115,115,115,100,100,115,115,115,115,115,100};
		int[] maxArray = {95,230,230,150,150,150,150,230,230,150,150,150,150,230,230,150,150,150,150,230,230,150,150,150,150,150,230};
		int[] prefArray = {70,185,185,117,117,117,117,185,185,117,117,117,117,185,185,117,117,117,117,185,185,117,117,117,117,117,185};

		// Hidden columns are absent from the view, so visible head column j maps to view index j
		// minus the hidden ones before it: with head column 3 hidden, head column 4 is view column
		// 3.
		int numInvisCols = 0; 
		TableColumn column = null;
		try
		{
			for (int j=0;j<head.size();j++)
			{

				if (columnsVisible[j])
				{
					column = MyTable.getColumnModel().getColumn(j-numInvisCols);				
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(prefArray[j]);
					column.setWidth(prefArray[j]);					
				}
				else {
					numInvisCols++;
				}
			}
		} catch(Exception setcolsize)
		{
			setcolsize.printStackTrace();
		}

	}

	/** gets the version that is utilized for identification and management purposes when coding */
	private String getVersion()
	{
		// Shown in the window title and the printout header.
		return "v07.12.14 JSC";
	} // getVersion()


	/** this functions sets the spacing for each column and what workds in other functions if needed within the table*/
	private void Spacing(JTable Printing)
	{
		// Rules apply in order and later ones win: Sidno gets 60 to 130 wide with 70 preferred,
		// every column from index 2 gets 115 to 170 with 117, then names containing Name or E-mail
		// get 100 to 500 with 185, which also covers column 1, Student Name.
		String name = "";
		for(int col = 0; col< Printing.getColumnCount(); col ++)
		{
			name = Printing.getColumnName(col).trim();


			if(name.equalsIgnoreCase("Sidno"))
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(60);
					tc.setMaxWidth(130);

					tc.setPreferredWidth(70);
					tc.setWidth(70);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}

			if(col >= 2)
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(115);
					tc.setMaxWidth(170);

					tc.setPreferredWidth(117);
					tc.setWidth(117);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}

			if(name.contains("Name") || name.contains("E-mail"))
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(100);
					tc.setMaxWidth(500);

					tc.setPreferredWidth(185);
					tc.setWidth(185);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}
		}//	close for loop 
	}//spacing

	/** similar to spacing, but for the printiing spacing (set each column and the sizing*/
	private void printSpacing(JTable Printing)
	{
		// Same rule order as Spacing with print widths: 55 preferred for Sidno, 130 for other
		// columns from index 2, and 160 for name and e-mail columns.
		String name = "";
		for(int col = 0; col< Printing.getColumnCount(); col ++)
		{
			name = Printing.getColumnName(col).trim();


			if(name.equalsIgnoreCase("Sidno"))
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(40);
					tc.setMaxWidth(130);

					tc.setPreferredWidth(55);
					tc.setWidth(55);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}

			if(col >= 2)
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(90);
					tc.setMaxWidth(170);

					tc.setPreferredWidth(130);
					tc.setWidth(130);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}

			if(name.contains("Name") || name.contains("E-mail"))
			{
				try{
					TableColumn tc = Printing.getColumnModel().getColumn(col);

					tc.setMinWidth(100);
					tc.setMaxWidth(500);

					tc.setPreferredWidth(160);
					tc.setWidth(160);
				}
				catch(Exception setcolsize)
				{
					setcolsize.printStackTrace();
				}
			}
		}
	}//Print Spacing

	/** class that colors the table according to the type of phone number is used when inviking a cell*/
	private class ColorLoadCountCells extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			//This table displays multiple rows, so we want state information by cell, not the whole row.

			try
			{
				// The position comes from the column name's index in head, so colours follow the
				// contact group when columns are hidden. Head positions 2 to 7 are green, 8 to 13
				// yellow, 14 to 19 pumpkin and 20 to 24 golden; 0, 1, 25, 26 and unknown names
				// stay white.
				String colN =table.getColumnName(column).trim();
				int ColNum= head.indexOf(colN);

				//set the cell background by column group.
				setBackground(Color.white);

				// The cast expects String cell values; a null becomes an empty cell.
				String currvalS = (String) value;
				if (currvalS == null) currvalS = "";
				setValue(currvalS);

				if(ColNum <= 7 && ColNum > 1)
				{
					setBackground(greenColor);
				} 
				else if (ColNum <= 13 && ColNum > 1)
				{
					setBackground(yellowColor);
				} 

				else if(ColNum <= 19 && ColNum > 1)
				{
					setBackground(pumpkin);
				} 

				else if(ColNum <= 24 && ColNum > 1)
				{
					setBackground(Golden);
				}


			}catch(Exception colorcell1err)
			{
				System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  "+colorcell1err.toString());
				colorcell1err.printStackTrace();
			}


			return this;

		}// getTableCe

	}// color load count cells

	/** when the date is clicked, show the date component of the dialogue*/
	final void asofDateTextMouseClicked(MouseEvent evt)
	{
		// Any exception from showDate, such as one from a malformed date string, is printed here
		// and leaves the field's text as it was.
		try{
			showDate(asofDateText);
		}catch(Exception exception){exception.printStackTrace();}
	}

	/** shows the date, and takes action if there is an error*/
	private void showDate(JTextField datetxt)
	{
		// adding code to show a date dialog
		String curDateStr = datetxt.getText();

		try
		{
			// Digit-only input is reordered for the date prompt: six characters MMDDYY become
			// YY-MM-DD, eight characters without a slash, MMDDYYYY, become YYYY-MM-DD; other text,
			// such as MM/dd/yyyy, passes as is.
			if (curDateStr.length() == 6)
			{ 
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = year + "-" + month + "-" + day;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = year + "-" + month + "-" + day;
			}
			if(curDateStr!=null){
				curDateStr=curDateStr.trim();
			}
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) newDateStr = "";

			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
			// The makeDate result is split on slashes into year, month and day and rejoined as
			// month/day/year to match the field's MM/dd/yyyy format; fewer than three parts
			// throws, and since only NumberFormatException is caught here, that case reaches
			// asofDateTextMouseClicked.
			StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
			String year = datefix.nextToken();
			String month = datefix.nextToken();
			String day = datefix.nextToken();
			String dates = month+"/" + day + "/" + year;
			finDateStr = dates;

			// testing the date
			// Testing to see if the date is valid or not
			boolean dateCheck = false;
			if(dateCheck == true)
			{
				int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
				int setDay = Integer.parseInt(finDateStr.substring(3, 5));
				int setYear = Integer.parseInt(finDateStr.substring(6, 10));
				Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
				int myDayOfWeek = today.get(Calendar.DAY_OF_WEEK);
				datetxt.setText(finDateStr);
			} else
			{ 
				datetxt.setText(finDateStr);
			}
		} catch(NumberFormatException numberFormatException) { numberFormatException.printStackTrace(); }
	}

	/** close all the components and make them null in order to free up memory*/
	private void closeall()
	{
		// Run by the Quit handler after the frame is hidden; later calls on this object meet null
		// fields.
		master = null;
		dlink = null;
		head = null;
		distV = null;
		schoolsV = null;
		yearsV = null;
		gradeV = null;
		clubV = null;
		sportV = null;
		keepTrack = null;
		Data = null;
		Saving = null;
		Updating = null;

		showRed = false;
		isClub = false;
		isSport = false;
		searching = false;
		found = false;

		MyYear = "";
		FromSch = "";
		ToSch = "";
		FromDist = "";
		FromSchName = "";
		ToSchName = "";
		FromGrd = "";
		ToGrd = "";
		AsOfDate = "";
		MyClub = "";
		MySport = "";
		MySearch = "";
		asOf = "";
		search = "";

		saveYrS = "";
		DistrictS = "";
		SchoolS = "";
		PermitS = "";
		YearS = "";
		origSchoolS = "";
		origDistrictS = "";


		columnsVisible = null;
		addWindow = null;

		// PCLcontact is closed before being dropped; this line needs the constructor to have
		// created it.
		PCLcontact.closeAll();
		PCLcontact = null;

		closeUI();
	}

	private void closeUI()
	{
		// Drops component references only; the Quit handler hides the frame and closeUI does not
		// dispose it.
		OKButton = null;
		asofDateText = null;
		CancelButton = null;
		schCombo = null;
		SetUpButton = null;
		yearCombo = null;
		tsdf = null;
		QuitButton = null;
		HelpButton = null;
		TermsButton = null;
		columnsMenu = null;
		scu = null;
		MFrame = null;
		TempCon = null;
		Bottom = null;
		tempCon = null;
		ButtonRow = null;
		Center = null;
		jScrollPane1 = null;
		setupDial = null;
		descDialog = null;
	}
}
