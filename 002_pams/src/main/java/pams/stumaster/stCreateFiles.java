/*
 * Builds a Swing frame that lists student data elements read from datatab and turns the user's
 * choices into a SELECT on stu0001, which is then shown as a table or written to a delimited file.
 * The constructor checks permission, loads saved preferences and calls getPopup, which calls
 * getTable to fill mainTable. Presses on mainTable keep staticCrazyVector (ticked elements with
 * their old and new lengths, in tick order) and crazyWhereVector (NOT NULL elements) in step with
 * its check boxes. The buttons run checkIntegrity, grabVars, writeTextFile and
 * putElementsIntoSelect, then obtainVectorToBuild or obtainVectorToWrite; a column the database
 * rejects is dropped and the query rerun through doAnotherSelect.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;
import pams.sped.seCreateFilesPrintTable;
import pams.sped.seRedExport;

/********************************************************************\
* Lets the user pick student data elements from datatab, builds a
* select on stu0001 from the choices on the panel and shows the
* result as a table or writes it to a file.
\********************************************************************/
public class stCreateFiles extends JDialog implements MouseListener
 {
	 private String _VERSION = "2.14.13";

  /**
   * Runs every query in this window: the datatab list, the student selects and the statements read
   * back from element files.
   */
  private DataLink dlink = null;
  /**
   * Progress dialog opened by showProcessingMsg; getPopup and tableSPEDList dispose it once their
   * loading has finished, so they rely on it having been opened first.
   */
  private JDialog processDialog = null;
  private JPanel processPanel;
  private JPanel processPanel2;
  private JLabel processLabel;
	private JProgressBar pbar; 

	/**
	 * Static, so every window shares the last Master passed to the constructor; getTable also
	 * hands it to datatabDB for the manual-code lookups.
	 */
	private static Master master;
  private static String schoolNumberS = "";
  private static String schoolDistrictS = "";
  /**
   * Permission type returned by secadd; "NA" stops the constructor before any window is built, and
   * users without the key flag are given "RW".
   */
  private static String Permit = "";
  private static String userYear;
  private static String userSchool;
  private static String userDistrict;
  /**
   * Set when master.pk is "Y". Together with the school number it decides whether the school field
   * is locked, whether grabVars reads school and district back from the screen, and which WHERE
   * form putElementsIntoSelect builds.
   */
  private static boolean hasKP = false;
  private static Color greenColor = new Color(102,153,153);
  private static Color yellowColor = new Color(250,251,206);
  private static atMisc am = new atMisc();
  private static File file;
  private static JFrame jfr;
  private static String userGradeFrom;
  private static String userGradeTo;
  private static String userEthnic;
  private static String userGender;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * rs holds the datatab list and then each student select in turn; rs2 holds the result of a
	 * loaded element file and is read later by tableSPEDList.
	 */
	private static ResultSet rs;
	private static ResultSet rs2;
	private static JTextField yearjtf;
	private static JTextField districtjtf;
	private static JTextField schooljtf;
	private static AlphaLook alpha;
	/**
	 * Eight model columns: SELECT flag, element, datatype, LENGTH, OLEN (the output length the
	 * user may change), description, NOT NULL flag and EQUAL TO value. The code reaches them by
	 * index number everywhere, so adding or moving a column means changing every one of those
	 * indexes.
	 */
	private static JTableX mainTable;
	private static JTable crazyTable;
	/**
	 * One eight-item row vector per datatab element; the table model writes into these same
	 * vectors, so they always hold the current check box states and EQUAL TO values.
	 */
	private static Vector datatabVector;
	private String element;
	private String datatype;
	private String length;
	private String desc1;
	private String desc2;
	private static JButton mainCloseButton;
	private static JButton mainProcessButton;
	private static JButton crazyOK;
	private static JButton crazyClose;
	private static JButton createTableButton;
	private static JButton browseTableButton;
	private static JButton loadReportButton;
	private static JButton saveReportButton;
	private static JButton helpTableButton;
	private static JLabel mpGradeSpanFromLabel;
	private static JLabel mpGradeSpanToLabel;
	private static JLabel mpEthnicLabel;
	private static JLabel mpGenderLabel;
	private static PAMSComboBox gradeCombo;
	private static PAMSComboBox gradeCombo2;
	private static PAMSComboBox ethnicCombo;
	private static PAMSComboBox genderCombo;
	private static JComboBox manualCombo;
	private static DefaultCellEditor ed;
	private static KeyWatcher kw = new KeyWatcher();
	private static JCheckBox commaCheckBox;
	private static JFileChooser jfc;
  private static Vector selectVec;
	/**
	 * Platform line separator, written after the last value of each record in writeFile.
	 */
	private static String returnValue = System.getProperties().getProperty( "line.separator" );
	private static JButton jdClose;
	private static JButton jdSubmit;
	private static JTextField newjtf;
	private static JDialog jd;
	private static JDialog crazyDialog;
	/**
	 * The three-item vector {element, old length, new length} built for the row just ticked in the
	 * SELECT column.
	 */
	private static Vector crazyVector;
	/**
	 * Ordered list of crazyVector entries. Its order is the column order of the SELECT list, of
	 * the built rows and of the written file; entries leave it when a box is unticked or the
	 * database rejects the element.
	 */
	private static Vector staticCrazyVector;
	private static String crazyElement;
	private static String crazyOldLength;
	private static String crazyNewLength;
	/**
	 * NOT NULL conditions, rebuilt from crazyWhereVector on every call to putElementsIntoSelect.
	 */
	private static String crazyWhereClause = "";
	private static int crazyRow;
	private static int crazyCol;
	private static JDialog jdi;
	private static JRadioButton andRadio = null;
	private static JRadioButton orRadio = null;
	/**
	 * "AND" or "OR" from the radio buttons, used only to join the EQUAL TO conditions in
	 * andClause.
	 */
	private static String conjunction = "";
	private static JRadioButton activeRadio = null;
	private static JRadioButton inactiveRadio = null;
	private static JRadioButton bothRadio = null;
	/**
	 * Entry and leave date limits; grabVars stores them escaped, and putElementsIntoSelect turns
	 * their slashes into dashes in place, so a reopened window shows the dashed form.
	 */
	private static String entryDateFld = "";
	private static String leaveDateFld = "";
	/**
	 * Names of elements whose NOT NULL box is ticked; getPopup resets it so a new window starts
	 * without these filters.
	 */
	private static Vector crazyWhereVector = new Vector(1,1);
  /**
   * Fills the editable combo boxes of the EQUAL TO column for elements that have a manual code.
   */
  private static pams.misc.seFrameLoader boxLoader = new pams.misc.seFrameLoader("Manual.txt");
	private static String [] choice;
	/**
	 * EQUAL TO conditions built by grabVars; putElementsIntoSelect wraps them as " AND (...)" on
	 * the first pass only.
	 */
	private static String andClause = "";
  private JDialog selectDialog;
  /**
   * Turns row vectors into the Object array that defTableModel needs in buildSPEDTable.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Color lgtyellow = new Color(250,251,206);
  private JTextField dateFromTxtFld;
  private JTextField dateToTxtFld;
  /**
   * Last SELECT built; Save Elements writes it out and doAnotherSelect replaces it with the retry
   * query.
   */
  private String theSelect = "";
	/**
	 * Preference store keyed by district, school, login and screen name; readProperties reads from
	 * it and writeTextFile writes to it.
	 */
	private miscPreferences mp = null;


  /**
   * Sets up access and preferences in a fixed order: permission first, then the preference store,
   * which needs the secadd school and login, then readProperties, then the keyed override, and
   * finally getPopup, which builds and shows the frame.
   */
  public stCreateFiles(Master m)
  {
    master = m;
    dlink = new DataLink(master);
		String login = "No Login";

		// Keyed masters go through secadd, whose permission type, login and school numbers are
		// kept; other users skip it and keep empty school numbers and "No Login" as the preference
		// key.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = null;
			thisAdd = new secadd(master,"Stu Master","Create interface files");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A denied user gets a message and the constructor returns, so no preferences are read
			// and no frame is built.
			if (Permit.equals("NA"))
			{
				JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		else
			Permit = "RW";

		mp = new miscPreferences(schoolDistrictS,schoolNumberS,login,"Create interface files",master.getConnection());

    // Must follow the creation of mp; if reading fails, defaults from GetCurrYear and master are
    // used instead.
    readProperties();

    // For keyed users the secadd school and district replace whatever the preferences held.
    if (hasKP)
    {
			userSchool = schoolNumberS;
      userDistrict = schoolDistrictS;
    }

    getPopup();
  }

	public String getVersion()
	{
		return _VERSION;
	}

	/*
		implements MouseListener
	*/

	public void mouseEntered(MouseEvent event)
	{}

	public void mouseExited(MouseEvent event)
	{}

	public void mouseReleased(MouseEvent event)
	{}

	public void mousePressed(MouseEvent event)
	{}

	public void mouseDragged(MouseEvent event)
	{}

	/**
	 * A double click on the entry date field opens the calendar; the leave date field is tested
	 * outside the click-count check, so any click on it opens the calendar.
	 */
	public void mouseClicked(MouseEvent event)
	{
		int clicks = event.getClickCount();

		if (clicks > 1)
		{
			if (event.getSource() == dateFromTxtFld)
				showDate(dateFromTxtFld);
		}

		if (event.getSource() == dateToTxtFld)
			showDate( dateToTxtFld );
	}

	/**
	 * Registers this window for clicks on both date fields; getPopup calls it only after both
	 * fields exist.
	 */
	private void addMouseListeners()
	{
		dateFromTxtFld.addMouseListener(this);
		dateToTxtFld.addMouseListener(this);
	}

	/**
		@param JTextField datetxt
	*/
  public void showDate(JTextField datetxt)
	{
  	// The field's trimmed text seeds GetADate, whose chosen date goes through FormatDate and then
  	// MiscFunctions.makeDate before replacing the text. If either class throws, an error box is
  	// shown and an empty string is passed on to the next step.
  	String curDateStr = datetxt.getText();
  	if (curDateStr != null) curDateStr = curDateStr.trim();
  	String newDateStr = "";
  	try
		{
  		GetADate newDate = new GetADate(curDateStr);
  		newDateStr = newDate.UsersInputDate;
  	}
  	catch(Exception e)
		{
  		String message = "Could not find class GetADate";
  		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  	}

  	if (newDateStr == null) newDateStr = "";

  	String formDateStr = "";
  	try
		{
  		FormatDate fd = new FormatDate(newDateStr);
  		formDateStr = fd.returnFormattedDate;
  	}
  	catch(Exception e)
		{
  		String message = "Could not find class FormatDate";
  		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  	}

  	String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

  	datetxt.setText(finDateStr);
  }

  /**
   * Loads the seven saved filter values. Any exception from the store leads to defaults: current
   * year, the master's district and school, grades -1 to 99, "-1 All" ethnic and "B Both" gender,
   * which are exactly the values putElementsIntoSelect treats as no filter.
   */
  private void readProperties()
	{
		try
		{
			userYear = mp.getPreference("year");
			userDistrict = mp.getPreference("district");
			userSchool = mp.getPreference("school");
			userGradeFrom = mp.getPreference("gradefrom");
			userGradeTo = mp.getPreference("gradeto");
			userEthnic = mp.getPreference("ethnic");
			userGender = mp.getPreference("gender");
		}
		catch(Exception e)
		{
			e.printStackTrace();

	    GetCurrYear gcy = new GetCurrYear();
	    userYear = gcy.getDate();
			userDistrict = master.getDistrict();
	    userSchool = master.getSchool();
			userGradeFrom = "-1";
			userGradeTo = "99";
			userEthnic = "-1 All";
			userGender = "B Both";
		}
  }

  /**
   * Makes a value fit between single quotes in SQL by doubling backslashes and then single quotes;
   * for example O'Neil\ becomes O''Neil\\ . Null is returned as null.
   */
  private static String sqlText( String value )
	{
    if ( value == null ) return value;
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Returns "" for null and the trimmed text otherwise, so callers can test table cells against ""
   * without null checks.
   */
  private String makeString( String temp )
	{
    if ( temp == null ) temp = "";
		else temp = temp.trim();
    return temp;
  }

  /**
   * Stores the current filter values so the next window opens with them; failures are only
   * printed. Every action that builds a select calls it right after grabVars, so what is saved is
   * what was on screen.
   */
  private void writeTextFile()
	{
		try
		{
			mp.setPreference("year",userYear);
			mp.setPreference("district",userDistrict);
			mp.setPreference("school",userSchool);
			mp.setPreference("gradefrom",userGradeFrom);
			mp.setPreference("gradeto",userGradeTo);
			mp.setPreference("ethnic",userEthnic);
			mp.setPreference("gender",userGender);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
  }

  /**
   * Writes default filter values as one comma-terminated line to txt/stCreateFiles.dat and sets
   * the matching static fields to the same values.
   */
  private void writeNonExistentTextFile()
	{
	  try
		{
	  		FileWriter fw = new FileWriter("txt/stCreateFiles.dat");
	  		PrintWriter pw = new PrintWriter(fw);

				// The first two characters of am.getDate() are read as the month: "09" gives 9,
				// which is 8 or more, so the current year is used, while "03" gives 3 and the
				// previous year.
				if (Integer.parseInt(am.getDate().substring(0,2)) >= 8) //if month is August or later
				{
					userYear = am.getCurrentYear(am.getDate());
				}
				else if (Integer.parseInt(am.getDate().substring(0,2)) < 8)
				{
					userYear = am.getPreviousYear(am.getDate());
				}

				pw.print(userYear + ",");

	  		userDistrict = "000";
				pw.print(userDistrict + ",");

	  		userSchool = "000";
				pw.print(userSchool + ",");

	  		userGradeFrom = "-1";
				pw.print(userGradeFrom + ",");

	  		userGradeTo = "99";
				pw.print(userGradeTo + ",");

	  		userEthnic = "-1 All";
				pw.print(userEthnic + ",");

	  		userGender = "B Both";
  			pw.print(userGender + ",");

				fw.flush();
				fw.close();
				pw.close();
	  }
	  catch (FileNotFoundException fnfe)
		{
    	System.out.println(fnfe);
			JOptionPane.showMessageDialog(null,"The file, \"stCreateFiles.dat,\" cannot be found!");
			return;
    }
    catch (IOException ioe)
		{
      System.out.println(ioe);
    }
  }

  /**
   * Builds and shows the main frame: the three filter rows, the element table from getTable and
   * the button row. Any earlier frame is disposed and both selection vectors are reset first, so
   * element choices never carry over between windows.
   */
  private void getPopup()
	{
	  if (jfr != null) jfr.dispose();

		staticCrazyVector = new Vector();
		crazyWhereVector = new Vector(1,1);

//YEAR, DISTRICT, SCHOOL
    //display the year, district and school read from the preferences
		JPanel yearDistrictSchoolPanel = new JPanel( new GridLayout(1,6) );
    yearDistrictSchoolPanel.setBackground(greenColor);
    yearDistrictSchoolPanel.setForeground(yellowColor);

    JLabel yearLabel = new JLabel( "YEAR: ", SwingConstants.RIGHT );
    yearLabel.setBackground(greenColor);
    yearLabel.setForeground(yellowColor);
    yearjtf = new JTextField(userYear);
    kw.addKeyCheck(yearjtf,2,4);

    JLabel districtLabel = new JLabel( "DISTRICT: ", SwingConstants.RIGHT );
    districtLabel.setBackground(greenColor);
    districtLabel.setForeground(yellowColor);
		districtjtf = new JTextField(userDistrict);
		// The district can't be typed over; grabVars still reads it back into userDistrict.
		districtjtf.setEditable(false);

		JLabel schoolLabel = new JLabel( "SCHOOL: ", SwingConstants.RIGHT );
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
		// Starts with the master's school; keyed users whose school isn't 700 get the secadd
		// school instead and can't edit it. The non-short-circuit & evaluates userSchool.trim()
		// even when hasKP is false, so userSchool must not be null here.
		schooljtf = new JTextField(master.getSchool());

		if ( hasKP & !userSchool.trim().equals("700") )
		{
			schooljtf.setText(userSchool);
			schooljtf.setEditable(false);
		}

		yearDistrictSchoolPanel.add(yearLabel);
		yearDistrictSchoolPanel.add(yearjtf);
		yearDistrictSchoolPanel.add(districtLabel);
		yearDistrictSchoolPanel.add(districtjtf);
		yearDistrictSchoolPanel.add(schoolLabel);
		yearDistrictSchoolPanel.add(schooljtf);

		// getTable must run before the scroll pane below is made from mainTable; it also opens the
		// progress dialog that the last line of this method disposes.
		getTable();

//ACTIVE - INACTIVE
		JPanel activeInactivePanel = new JPanel( new GridLayout(1,7) );
    activeInactivePanel.setBackground(greenColor);
    activeInactivePanel.setForeground(yellowColor);

		ButtonGroup bg = new ButtonGroup();

		activeRadio = new JRadioButton();
		activeRadio.setText("Active");
    activeRadio.setBackground(greenColor);
    activeRadio.setForeground(yellowColor);

		inactiveRadio = new JRadioButton();
		inactiveRadio.setText("Inactive");
    inactiveRadio.setBackground(greenColor);
    inactiveRadio.setForeground(yellowColor);

		bothRadio = new JRadioButton();
		bothRadio.setText("Both");
    bothRadio.setBackground(greenColor);
    bothRadio.setForeground(yellowColor);
		// Both is the default, which adds no active or inactive condition unless a date is given.
		bothRadio.setSelected(true);

		bg.add(activeRadio);
		bg.add(inactiveRadio);
		bg.add(bothRadio);

  	activeInactivePanel.add( activeRadio );
  	activeInactivePanel.add( inactiveRadio );
  	activeInactivePanel.add( bothRadio );

		// Read when a file is written: ticked joins the values with commas, unticked with single
		// spaces.
		commaCheckBox = new JCheckBox("Comma Delimited ", true);
    commaCheckBox.setBackground(greenColor);
   	commaCheckBox.setForeground(yellowColor);
		commaCheckBox.addItemListener(new ItemListener()
		{
    	public void itemStateChanged(ItemEvent ie)
      {
				commaCheckBox_itemStateChanged(ie);
			}
		});


//GRADE - ETHNIC - GENDER
		JPanel gradeEthnicGenderPanel = new JPanel( new GridLayout(1,9) );
    gradeEthnicGenderPanel.setBackground(greenColor);
    gradeEthnicGenderPanel.setForeground(yellowColor);

    mpGradeSpanFromLabel = new JLabel( "Grade From: ", SwingConstants.RIGHT );
    mpGradeSpanFromLabel.setToolTipText("Enter the beginning grade span.");
    mpGradeSpanFromLabel.setBackground(greenColor);
    mpGradeSpanFromLabel.setForeground(yellowColor);
		new SchoolInfo(userYear,userDistrict,userSchool);
		Vector gradesVector = new Vector();
		gradesVector = new Vector();
		// Grade choices are the strings "-1" to "99", 101 entries; the saved value is selected
		// only if it matches one of these strings exactly.
		for(int i = -1; i < 100; i++) gradesVector.addElement(String.valueOf(i));
		gradeCombo = new PAMSComboBox(gradesVector);
		gradeCombo.setSelectedItem(userGradeFrom);

    mpGradeSpanToLabel = new JLabel( "Grade To: ", SwingConstants.RIGHT );
    mpGradeSpanToLabel.setToolTipText("Enter the ending grade span.");
    mpGradeSpanToLabel.setBackground(greenColor);
    mpGradeSpanToLabel.setForeground(yellowColor);
		new SchoolInfo(userYear,userDistrict,userSchool);
		Vector gradesVector2 = new Vector();
		for(int x = -1; x < 100; x++) gradesVector2.addElement(String.valueOf(x));
		gradeCombo2 = new PAMSComboBox(gradesVector2);
		gradeCombo2.setSelectedItem(userGradeTo);

    mpEthnicLabel = new JLabel( "Ethnic: ", SwingConstants.RIGHT );
    mpEthnicLabel.setToolTipText("Click to chose ethnicity");
    mpEthnicLabel.setBackground(greenColor);
    mpEthnicLabel.setForeground(yellowColor);
    ethnicCombo = new PAMSComboBox();
		atMisc amEth = new atMisc("ethnic");
		// The box made above is replaced by atMisc's box; putElementsIntoSelect later uses only
		// the first character of the chosen item, unless it is "-1 All".
		ethnicCombo = amEth.getManualInBox();
		ethnicCombo.setSelectedItem(userEthnic);

    mpGenderLabel = new JLabel( "Gender: ", SwingConstants.RIGHT );
    mpGenderLabel.setToolTipText("Click to chose gender");
    mpGenderLabel.setBackground(greenColor);
    mpGenderLabel.setForeground(yellowColor);
    genderCombo = new PAMSComboBox();
		atMisc amGender = new atMisc("gender");
		genderCombo = amGender.getManualInBox();
		genderCombo.setSelectedItem(userGender);

  	JLabel dateFromLabel = new JLabel("E-Date before: ", SwingConstants.RIGHT);
  	dateFromLabel.setToolTipText("Double click to bring up calendar to input entry date");
  	dateFromLabel.setBackground(greenColor);
  	dateFromLabel.setForeground(yellowColor);

  	// Both date fields start with the values kept in the static fields from the previous run.
  	dateFromTxtFld = new JTextField(entryDateFld);

  	JLabel dateToLabel = new JLabel("L-Date after: ", SwingConstants.RIGHT);
  	dateToLabel.setToolTipText("Double click to bring up calendar to input leave date");
  	dateToLabel.setBackground(greenColor);
  	dateToLabel.setForeground(yellowColor);

  	dateToTxtFld = new JTextField(leaveDateFld);

  	activeInactivePanel.add( dateFromLabel );
  	activeInactivePanel.add( dateFromTxtFld );
  	activeInactivePanel.add( dateToLabel );
  	activeInactivePanel.add( dateToTxtFld );

		ButtonGroup bg2 = new ButtonGroup();

		andRadio = new JRadioButton();
		andRadio.setText("AND");
		andRadio.setBackground(greenColor);
		andRadio.setForeground(yellowColor);
		// AND is the default, so several EQUAL TO values must all match unless OR is chosen.
		andRadio.setSelected(true);
		andRadio.setToolTipText("AND EQUAL TO column");

		orRadio = new JRadioButton();
		orRadio.setText("OR");
		orRadio.setBackground(greenColor);
		orRadio.setForeground(yellowColor);
		orRadio.setToolTipText("OR EQUAL TO column");

		bg2.add(andRadio);
		bg2.add(orRadio);

  	activeInactivePanel.add( andRadio );
  	activeInactivePanel.add( orRadio );

		addMouseListeners();

		gradeEthnicGenderPanel.add(commaCheckBox);
		gradeEthnicGenderPanel.add(mpGradeSpanFromLabel);
		gradeEthnicGenderPanel.add(gradeCombo);
		gradeEthnicGenderPanel.add(mpGradeSpanToLabel);
		gradeEthnicGenderPanel.add(gradeCombo2);
		gradeEthnicGenderPanel.add(mpEthnicLabel);
		gradeEthnicGenderPanel.add(ethnicCombo);
		gradeEthnicGenderPanel.add(mpGenderLabel);
		gradeEthnicGenderPanel.add(genderCombo);

		JPanel outsideTopPanel = new JPanel( new GridLayout(3,1) );
		outsideTopPanel.setBackground(greenColor);
    outsideTopPanel.setForeground(yellowColor);

		outsideTopPanel.add(yearDistrictSchoolPanel);
		outsideTopPanel.add(activeInactivePanel);
		outsideTopPanel.add(gradeEthnicGenderPanel);

		JPanel buttonPanel = new JPanel( new GridLayout(1,4) );
    buttonPanel.setBackground(greenColor);
    buttonPanel.setForeground(yellowColor);
	  mainCloseButton = new JButton("Close");
    mainCloseButton.setBackground(yellowColor);
		mainCloseButton.setToolTipText("Close");
		mainCloseButton.setMnemonic('C');
		// Every button gets both a key listener and an action listener running the same code, so
		// any key typed while a button has focus acts like a click.
		mainCloseButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{
				closeAll();	
			}
		});
		mainCloseButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{
				closeAll();	
			}
		});


	  mainProcessButton = new JButton("Save File");
    mainProcessButton.setBackground(yellowColor);
		mainProcessButton.setToolTipText("Save File");
		mainProcessButton.setMnemonic('F');
		mainProcessButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				// The same sequence serves Save File and View Table: checkIntegrity rejects
				// missing fields or no highlighted row, grabVars copies the screen into the static
				// fields, writeTextFile saves them, and putElementsIntoSelect returns null when no
				// SELECT box is ticked, which ends the action.
				jfr.setCursor(waitCur);

				// The element order dialog is closed before the query runs so it isn't left over
				// the results.
				if(crazyDialog != null) crazyDialog.dispose();		

				int temp = checkIntegrity();
				if (temp != 0)
				{
					grabVars(); 
					writeTextFile();
					theSelect = putElementsIntoSelect(true);  
					if (theSelect != null) 
					{
						// Save File path: rows are fetched, fitted to their lengths and written to
						// a chosen file.
						obtainVectorToWrite(theSelect);
						jfr.setCursor(defCur);
					}
					else
					{
						jfr.setCursor(defCur);
						return;
					}
				}
				else
					jfr.setCursor(defCur);
			} 
		});

		mainProcessButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);

				if(crazyDialog != null) crazyDialog.dispose();		

				int temp = checkIntegrity();
				if (temp != 0)
				{
					grabVars(); 
					writeTextFile();
					theSelect = putElementsIntoSelect(true);  
					if (theSelect != null) 
					{
						obtainVectorToWrite(theSelect);
						jfr.setCursor(defCur);
					}
					else
					{
						jfr.setCursor(defCur);
						return;
					}
				}
				else
					jfr.setCursor(defCur);
			} 
		});

	  createTableButton = new JButton("View Table");
    createTableButton.setBackground(yellowColor);
		createTableButton.setToolTipText("View Table");
		createTableButton.setMnemonic('T');
		createTableButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				jfr.setCursor(waitCur);

				if(crazyDialog != null) crazyDialog.dispose();		

				int temp = checkIntegrity();
				if (temp != 0)
				{
					grabVars(); 
					writeTextFile();
					theSelect = putElementsIntoSelect(true);  
					if (theSelect != null) 
					{
						// View Table path: the same select is shown in a result dialog instead of
						// being written.
						obtainVectorToBuild(theSelect);
						jfr.setCursor(defCur);
					}
					else
					{
						jfr.setCursor(defCur);
						return;
					}
				}
				else
					jfr.setCursor(defCur);
			} 
		});

		createTableButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);

				if(crazyDialog != null) crazyDialog.dispose();		

				int temp = checkIntegrity();
				if (temp != 0)
				{
					grabVars(); 
					writeTextFile();
					theSelect = putElementsIntoSelect(true);  
					if (theSelect != null) 
					{
						obtainVectorToBuild(theSelect);
						jfr.setCursor(defCur);
					}
					else
					{
						jfr.setCursor(defCur);
						return;
					}
				}
				else
					jfr.setCursor(defCur);
			} 
		});

	  browseTableButton = new JButton("Load File");
    browseTableButton.setBackground(yellowColor);
		browseTableButton.setToolTipText("Load File");
		browseTableButton.setMnemonic('L');
		browseTableButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
			jfr.setCursor(waitCur);

				// Loads a delimited file from disk into a result table; no query is run.
				tableListRpt();		

			jfr.setCursor(defCur);
			} 
		});

		browseTableButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);

					tableListRpt();		

				jfr.setCursor(defCur);
			}
		});

	  loadReportButton = new JButton("Load Elements");
    loadReportButton.setBackground(yellowColor);
		loadReportButton.setToolTipText("Load Report from Data Elements");
		loadReportButton.setMnemonic('E');
		loadReportButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				jfr.setCursor(waitCur);
				try
				{
					JFileChooser jfc = new JFileChooser("spedtxt/rptElements"); 
					jfc.setDialogTitle("Browse to element file location...");
					int ret = jfc.showOpenDialog(stCreateFiles.this);
					String sourceFile = "";

					if (ret != JFileChooser.APPROVE_OPTION)
					{
						return;
					}

					File tmp = jfc.getSelectedFile();

					if (!tmp.exists())
					{
						System.out.println("File doesn't exist.");
					}

					if (!tmp.canRead())
					{
						System.out.println("File is read protected.");
					}
					else
					{
						System.out.println("File is there.");
						sourceFile = tmp.toString();
					}

					FileReader fr = new FileReader(sourceFile); 
					BufferedReader br = new BufferedReader(fr);
					Vector headerV = new Vector(1,1);

					// Only the first line is used; it is expected to be a SELECT written by Save
					// Elements.
					String line = br.readLine();

					if (line != null)
					{
						String select = line;
						int index = select.indexOf(" FROM");
						// Headers are the text between the first six characters and " FROM", split
						// on commas: a saved "SELECT distinct  stlname, stfname FROM ..." gives "
						// distinct  stlname" and " stfname". Their count also sets how many
						// columns tableSPEDList reads by position.
						select = select.substring(6, index);
						System.out.println("select = " +select);
						StringTokenizer test = new StringTokenizer(select, ",");
						int count = test.countTokens();
						System.out.println("count = " + count);
					
						String name = "";

						for (int i = 0; i < count; i++)
						{
							name = test.nextToken();
							headerV.addElement(name);
						}
	
						// execQuery leaves its result in rs2, and tableSPEDList is called with
						// load set, so the headers above are used as they stand.
						execQuery(line);
						tableSPEDList(rs2, headerV, true);
					}
				}
				catch (Exception e)	
				{
					String message = "Error reading file: " + e;
					JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
					System.out.println("Error reading file");
				}

				jfr.setCursor(defCur);
			} 
		});

		loadReportButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);
				try
				{
					JFileChooser jfc = new JFileChooser("spedtxt/rptElements"); 
					jfc.setDialogTitle("Browse to element file location...");
					int ret = jfc.showOpenDialog(stCreateFiles.this);
					String sourceFile = "";

					if (ret != JFileChooser.APPROVE_OPTION)
					{
						return;
					}

					File tmp = jfc.getSelectedFile();

					if (!tmp.exists())
					{
						System.out.println("File doesn't exist.");
					}

					if (!tmp.canRead())
					{
						System.out.println("File is read protected.");
					}
					else
					{
						System.out.println("File is there.");
						sourceFile = tmp.toString();
					}

					FileReader fr = new FileReader(sourceFile); 
					BufferedReader br = new BufferedReader(fr);
					Vector headerV = new Vector(1,1);

					String line = br.readLine();

					if (line != null)
					{
						String select = line;
						int index = select.indexOf(" FROM");
						select = select.substring(6, index);
						System.out.println("select = " +select);
						StringTokenizer test = new StringTokenizer(select, ",");
						int count = test.countTokens();
						System.out.println("count = " + count);
					
						String name = "";

						for (int i = 0; i < count; i++)
						{
							name = test.nextToken();
							headerV.addElement(name);
						}
	
						execQuery(line);
						tableSPEDList(rs2, headerV, true);
					}
				}
				catch (Exception e)	
				{
					String message = "Error reading file: " + e;
					JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
					System.out.println("Error reading file");
				}

				jfr.setCursor(defCur);
			}
		});

	  saveReportButton = new JButton("Save Elements");
    saveReportButton.setBackground(yellowColor);
		saveReportButton.setToolTipText("Save Elements");
		saveReportButton.setMnemonic('S');
		saveReportButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				jfr.setCursor(waitCur);
				grabVars(); 
				writeTextFile();
				// Builds the select without checkIntegrity; the single line written here is what
				// Load Elements reads back.
				theSelect = putElementsIntoSelect(true);  
				if(theSelect != null) 
				{
					try
					{
						JFileChooser jfc = new JFileChooser("spedtxt/rptElements");
						jfc.setDialogTitle("Save element file");
    			  if (jfc.showSaveDialog(stCreateFiles.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
						String fileName = jfc.getSelectedFile().getPath();
						FileWriter myFile =	new FileWriter(fileName);
  					File outPut = new File(fileName);
  					outPut.createNewFile();
  					if(!outPut.isFile()) JOptionPane.showMessageDialog(stCreateFiles.this,"FILE EXPORT FAILED","Alert",JOptionPane.INFORMATION_MESSAGE);
						PrintWriter pw = new PrintWriter(myFile);
						pw.println(theSelect);
	  				JOptionPane.showMessageDialog(stCreateFiles.this,fileName+" Created Successfully","Congratulations",JOptionPane.INFORMATION_MESSAGE);
  					pw.flush();
						pw.close();
					}
					catch(IOException e)
					{
						System.out.println(e);
						JOptionPane.showMessageDialog(null,"ERROR: File not created! "+e);
					}
				}
				jfr.setCursor(defCur);
			} 
		});

		saveReportButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);
				grabVars(); 
				writeTextFile();
				theSelect = putElementsIntoSelect(true);  
				if(theSelect != null) 
				{
					try
					{
						JFileChooser jfc = new JFileChooser("spedtxt/rptElements");
						jfc.setDialogTitle("Save element file");
    			  if (jfc.showSaveDialog(stCreateFiles.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
						String fileName = jfc.getSelectedFile().getPath();
						FileWriter myFile =	new FileWriter(fileName);
  					File outPut = new File(fileName);
  					outPut.createNewFile();
  					if(!outPut.isFile()) JOptionPane.showMessageDialog(stCreateFiles.this,"FILE EXPORT FAILED","Alert",JOptionPane.INFORMATION_MESSAGE);
						PrintWriter pw = new PrintWriter(myFile);
						pw.println(theSelect);
	  				JOptionPane.showMessageDialog(stCreateFiles.this,fileName+" Created Successfully","Congratulations",JOptionPane.INFORMATION_MESSAGE);
  					pw.flush();
						pw.close();
					}
					catch(IOException e)
					{
						System.out.println(e);
						JOptionPane.showMessageDialog(null,"ERROR: File not created! "+e);
					}
				}
				jfr.setCursor(defCur);
			} 
		});

	  helpTableButton = new JButton("Help");
    helpTableButton.setBackground(yellowColor);
		helpTableButton.setToolTipText("Help");
		helpTableButton.setMnemonic('H');
		helpTableButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				jfr.setCursor(waitCur);
				try
				{
					new ApplicationHelpScreen("helpspedreportgenerator");
				}
				catch(Exception ex)
				{
					if ( ex != null )
					{
						String message = "Exception:" + ex.getMessage();
					JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
					}
				}
				jfr.setCursor(defCur);
			} 
		});

		helpTableButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				jfr.setCursor(waitCur);
				try
				{
					new ApplicationHelpScreen("helpspedreportgenerator");
				}
				catch(Exception ex)
				{
					if ( ex != null )
					{
						String message = "Exception:" + ex.getMessage();
					JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
					}
				}
				jfr.setCursor(defCur);
			}
		});

		//fill the button panel
		buttonPanel.add(createTableButton);
		buttonPanel.add(mainProcessButton);
		buttonPanel.add(saveReportButton);
		buttonPanel.add(browseTableButton);
		buttonPanel.add(loadReportButton);
		buttonPanel.add(helpTableButton);
		buttonPanel.add(mainCloseButton);

//JTABLE - CREATE PANEL, LOAD TABLE, ADD TO PANEL
		JPanel tablePanel = new JPanel( new GridLayout(1,1) );
	    tablePanel.setBackground(greenColor);
  	  tablePanel.setForeground(yellowColor);
		// Both scroll bars are always shown because the columns have fixed widths and auto-resize
		// is off.
		JScrollPane mainTablePane = new JScrollPane(mainTable,
		JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tablePanel.add(mainTablePane);

    JPanel mainTableAlphaPanel = new JPanel( new BorderLayout() );
    mainTableAlphaPanel.add( tablePanel, BorderLayout.CENTER );

		//PROCESS PANEL, TABLE PANEL W/COMBO BOXS
		//PUT ALL INTO JFRAME
    jfr = new JFrame();
		jfr.setTitle("Create Files Setup - stCreateFiles " + getVersion() + " KMP");
		jfr.getContentPane().add(outsideTopPanel,BorderLayout.NORTH);
		jfr.getContentPane().add(mainTableAlphaPanel,BorderLayout.CENTER);
		jfr.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
		jfr.pack();
		// Keeps the frame within 95% of the screen and centres it, lifted by 35 pixels: for a 1280
		// by 1024 screen and a 1400 by 700 frame the width becomes 1216, x is 32 and y is (1024 -
		// 700 - 35) / 2 = 144.
		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension t = jfr.getSize();
		if (t.width > s.width) t.width = (int)(s.width * 0.95d);
		if (t.height > s.height) t.height = (int)(s.height * 0.95d);
		jfr.setBounds((s.width - t.width) / 2, (s.height - t.height - 35) / 2, t.width, t.height);

		jfr.setVisible(true);

		// Closes the progress dialog that getTable opened.
		processDialog.dispose();
	}

  private void execQuery(String query)
  {
    try
    {
			// The result is left in rs2 for the caller; a null result is only printed.
			rs2 = dlink.executeQuery(query,false);

			if (rs2 == null)
			{
				System.out.println("Table not found.");
			}
    }
    catch(SQLException e)
    {
      // One error box is shown for each exception in the chain.
      for ( SQLException ex = e; ex != null; ex = ex.getNextException() )
			{
        String message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			}
    }
  }

  private void closeAll()
  {
		// Closes the main frame and the length dialog; result dialogs opened by buildSPEDTable
		// stay open.
		if(jfr !=  null) jfr.dispose();
		if(jd != null) jd.dispose();
	}

	/**
	 * Removes from staticCrazyVector the entries whose element matches elementToTakeOut, then
	 * rebuilds the select in its retry form and reruns the write or build path that failed, as
	 * chosen by file.
	 */
	private void doAnotherSelect(String elementToTakeOut,Vector vec,boolean file)
	{
	System.out.println("in do AnotherSelect and element totake out = " + elementToTakeOut);
	System.out.println("staticCrazyVec = " + staticCrazyVector);
		Vector tempVec = new Vector();
		for(int r = 0; r < staticCrazyVector.size();r++)
		{
			if(elementToTakeOut == null | elementToTakeOut.equals("")) 
			{
			}
			else
			{
				tempVec = new Vector();
				tempVec = (Vector)(staticCrazyVector.elementAt(r));
				String el = tempVec.elementAt(0).toString();
	System.out.println("in do AnotherSelect and el = " + el);
				if(el == null | el.equals("")) 
				{
				}
				else
				{
					// The match ignores case and surrounding spaces, so a name reported by the
					// database in another case still matches.
					if(el.trim().equalsIgnoreCase(elementToTakeOut.trim())) 
					{	
	System.out.println("REMOVING");
						staticCrazyVector.removeElementAt(r);
					}
					else
						System.out.println("does not match, not removing " + el + " does not match " + elementToTakeOut);
				}
			}
		}

	System.out.println("AFTER staticCrazyVec = " + staticCrazyVector);
		// With nothing left to select, the run ends with a message instead of a query.
		if(staticCrazyVector.size() > 0)
		{
			// first is false, so the already wrapped andClause is reused and the district comes
			// from the district field.
			String anotherSelect = putElementsIntoSelect(false);
			theSelect = anotherSelect;
	System.out.println("another select string= " + anotherSelect);
			if(file)
				obtainVectorToWrite(anotherSelect);
			else
				obtainVectorToBuild(anotherSelect);

		}
		else
		{
			String message = "The elements selected were misspelled in datatab and cannot be used to write file.";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);

		}
	}

	/**
	 * Shows staticCrazyVector in a small table so the user sees the order in which elements will
	 * be output. The caller creates crazyDialog before calling; the dispose here acts on that same
	 * object, which is then filled and shown again.
	 */
	private void doTheCrazyDialog(boolean addOrTake)
	{
		if(crazyDialog != null) crazyDialog.dispose();		

    JPanel crazyPanel = new JPanel(new GridLayout(1,1));
    crazyPanel.setBackground(greenColor);
    crazyPanel.setForeground(yellowColor);
		JPanel crazyButtonPanel = new JPanel( new GridLayout(1,2) );
    crazyButtonPanel.setBackground(greenColor);
    crazyButtonPanel.setForeground(yellowColor);
	  JButton crazyCloseButton = new JButton("Close");
		crazyCloseButton.setToolTipText("Close");
		crazyCloseButton.setMnemonic('C');
		crazyCloseButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
				crazyDialog.dispose();	
			}
		});

		crazyCloseButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
				crazyDialog.dispose();	
			} 
		});

	  JButton crazyButton = new JButton("Submit");
		crazyButton.setToolTipText("Submit");
		crazyButton.setMnemonic('S');
		crazyButton.addKeyListener(new KeyAdapter() 
		{
			public void keyTyped (KeyEvent ke)
			{	
			} 
		});

		crazyButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae)
			{	
			} 
		});


	//fill the button panel
		crazyButtonPanel.add(crazyCloseButton);
		crazyButtonPanel.add(crazyButton);

		Vector headerVector = new Vector();
		headerVector.addElement("E");
		headerVector.addElement("LEN");
		headerVector.addElement("OLEN");
		// The model's row count is fixed when it is made, so a new table is built each time to
		// match the current size of staticCrazyVector.
		crazyTable = new JTable
		(new reportsTableModel(staticCrazyVector
		,headerVector,staticCrazyVector.size(),headerVector.size()));
		crazyTable.setCellSelectionEnabled(false);
		crazyTable.setRowSelectionAllowed(true);
		crazyTable.setColumnSelectionAllowed(false);
		TableColumn column2 = null;
		for (int j = 0; j < headerVector.size(); j++)
		{
			column2 = crazyTable.getColumnModel ().getColumn(j);
		}

		JScrollPane pane2 = new JScrollPane(crazyTable,
    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		crazyPanel.add(pane2);
		crazyDialog.getContentPane().add(crazyPanel,BorderLayout.CENTER);
		crazyDialog.setTitle("Order of Elements");
		int width = 350;
		int height = 300;
		crazyDialog.getParent();
		crazyDialog.setSize(width,height);
		// Places the dialog near the lower right: on a 1280 by 1024 screen it sits at x = 1280 -
		// 350 - 25 = 905 and y = 1024 - 400 = 624.
		crazyDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width - 25,
		(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 100));
		crazyDialog.setVisible(true);
		crazyDialog.setModal(true);
		System.out.println("Order of Elements Pop UP");
	}

  /**
   * Asks whether to change one row's output length and, on Yes, shows a modal dialog whose Submit
   * writes the typed number into mainTable at the given cell, the OLEN column. The new value only
   * reaches the output if the row's SELECT box is ticked afterwards, because
   * mainTable_mousePressed copies the lengths into staticCrazyVector at tick time.
   */
  private void getChangerooBox(int integerToReplace,int row,int col)
  {
	  final int myRow = row;
	  final int myCol = col;
		
		if(jd != null) jd.dispose();		
		
    	String deleteMessage = "Change length of output for this element?";
    	int answer = JOptionPane.showConfirmDialog(null,deleteMessage,"Change Length",JOptionPane.YES_NO_CANCEL_OPTION);

    	if (answer == JOptionPane.CANCEL_OPTION)
		{
			if(jd != null) jd.dispose();		
			return;
		}
    	else if (answer == JOptionPane.YES_OPTION)
    	{
			JPanel oldjtfPanel = new JPanel( new GridLayout(1,2) );
    		oldjtfPanel.setBackground(greenColor);
    		oldjtfPanel.setForeground(yellowColor);
    		JLabel oldLabel = new JLabel("Current Value: ");
    		oldLabel.setBackground(greenColor);
    		oldLabel.setForeground(yellowColor);

    		// Modal, so setVisible below blocks until the dialog closes, and the answer checks
    		// after it run only then.
    		jd = new JDialog(jfr,"Change Output Length",true);
			JTextField oldjtf = new JTextField(String.valueOf(integerToReplace));

			oldjtfPanel.add(oldLabel);
			oldjtfPanel.add(oldjtf);

			JPanel newjtfPanel = new JPanel( new GridLayout(1,2) );
    		newjtfPanel.setBackground(greenColor);
    		newjtfPanel.setForeground(yellowColor);
    		JLabel newLabel = new JLabel("Change To: ");
    		newLabel.setBackground(greenColor);
    		newLabel.setForeground(yellowColor);
			newjtf = new JTextField();
      		kw.addKeyCheck(newjtf,2);
			newjtf.requestFocus();

			newjtfPanel.add(newLabel);
			newjtfPanel.add(newjtf);

      		JPanel buttonjtfPanel = new JPanel( new GridLayout(1,2) );
    		buttonjtfPanel.setBackground(greenColor);
    		buttonjtfPanel.setForeground(yellowColor);
			jdClose = new JButton("Cancel");
			jdClose.setToolTipText("Cancel length change");
			jdClose.setMnemonic('C');
			jdClose.addKeyListener(new KeyAdapter() 
			{
				public void keyTyped (KeyEvent ke)
				{	
					jd.dispose();
				}
			});

			jdClose.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent ae)
				{	
					jd.dispose();	
				} 
			});

			jdSubmit = new JButton("Submit");
			jdSubmit.setToolTipText("Submit change");
			jdSubmit.setMnemonic('S');
			jdSubmit.addKeyListener(new KeyAdapter() 
			{
				public void keyTyped (KeyEvent ke)
				{	
					// An empty entry is ignored and leaves the dialog open.
					if(newjtf.getText().toString().equals("")) return;
					mainTable.setValueAt("" ,myRow,myCol);
					mainTable.setValueAt(String.valueOf(newjtf.getText().toString()),
					myRow,myCol);
					jd.dispose();
				}
			});
			jdSubmit.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent ae)
				{	
					if(newjtf.getText().toString().equals("")) return;
					mainTable.setValueAt("" ,myRow,myCol);
					mainTable.setValueAt(String.valueOf(newjtf.getText().toString()),
					myRow,myCol);
					jd.dispose();
				} 
			});

	//fill the button panel
			buttonjtfPanel.add(jdClose);
			buttonjtfPanel.add(jdSubmit);
			
			JPanel main = new JPanel(new GridLayout(2,1));
			main.add(newjtfPanel);
			main.add(buttonjtfPanel);

			jd.getContentPane().add(main);
			jd.setSize(300,90);
			jd.setLocationRelativeTo(jd);
			jd.setVisible(true);
		}
		
		// Whatever the answer, any length dialog still referenced is disposed once the modal
		// dialog has closed.
		if (answer == JOptionPane.CANCEL_OPTION)
		{
			if(jd != null) jd.dispose();		
			return;
		}
		else if (answer == JOptionPane.CLOSED_OPTION)
		{
			if(jd != null) jd.dispose();		
			return;
      }
		else if (answer == JOptionPane.NO_OPTION)
		{
			if(jd != null) jd.dispose();		
			return;
		}
	}

  /**
   * Handles one press on mainTable: column 4 offers a length change, column 0 ticks or unticks an
   * element for output, and column 6 ticks or unticks a NOT NULL filter. The model keeps these
   * cells non-editable, so the flags are flipped here by writing a new Boolean.
   */
  private void mainTable_mousePressed(MouseEvent me)
	{
		if (me.getClickCount() == 1)
		{
			int myCol = mainTable.getSelectedColumn();
			int myRow = mainTable.getSelectedRow();

			if(myCol == 4)
			{
				// An empty length counts as 0; any other text must parse as an integer.
				String temp = makeString(mainTable.getValueAt(myRow,myCol).toString());
				int tempInt = 0;
				if(temp.equals(""))
					tempInt = 0;
				else
					tempInt = Integer.parseInt(temp);
				getChangerooBox(tempInt,myRow,myCol);
			}
			if(myCol == 0)
			{
				String tempBoo = makeString(mainTable.getValueAt(myRow,myCol).toString());
				System.out.println("tempBoo = "+ tempBoo + "!");
				
				// The cell holds a Boolean, so its text is "true" or "false".
				if(tempBoo.equals("false"))
				{
					mainTable.setValueAt(new Boolean(true),myRow,myCol);
					System.out.println("true");

					crazyVector = new Vector();
					crazyElement = makeString(mainTable.getValueAt(myRow,1).toString());
					// A row without an element name keeps its new tick but records nothing.
					if(crazyElement.equals("")) return;
					crazyOldLength = makeString(mainTable.getValueAt(myRow,3).toString());
					crazyNewLength = makeString(mainTable.getValueAt(myRow,4).toString());
					
					crazyVector.addElement(crazyElement);
					crazyVector.addElement(crazyOldLength);
					crazyVector.addElement(crazyNewLength);

					// Appending keeps tick order, which becomes the column order of the query and
					// the output; the lengths stored are those in the table at this moment.
					staticCrazyVector.addElement(crazyVector);
					crazyRow = myRow;
					crazyCol = myCol;

					if(crazyDialog != null) crazyDialog.dispose();		
					
					System.out.println("checked and staticCrazyVector = " + staticCrazyVector);
  				    // A fresh dialog is made here because doTheCrazyDialog needs crazyDialog set
  				    // before it runs.
  				    crazyDialog = new JDialog(jfr);
					boolean check = true;
					doTheCrazyDialog(check);		
		
				}
				else if (tempBoo.equals("true"))
				{
					mainTable.setValueAt(new Boolean(false),myRow,myCol);
					System.out.println("false");

					crazyElement = makeString(mainTable.getValueAt(myRow,1).toString());
		  			if(crazyElement.equals("")) return;
		  			System.out.println("crazyElement " +crazyElement);
					crazyOldLength = makeString(mainTable.getValueAt(myRow,3).toString());
					crazyNewLength = makeString(mainTable.getValueAt(myRow,4).toString());
					crazyRow = myRow;
					crazyCol = myCol;

					// Entries for the unticked element are removed; with an empty list nothing
					// more happens and no order dialog is shown.
					if(staticCrazyVector.size() > 0)
					{
						for(int t = 0; t < staticCrazyVector.size();t++)
						{
							Vector aTempVec = new Vector();
							aTempVec = (Vector)(staticCrazyVector.elementAt(t));
							String aString = makeString(aTempVec.elementAt(0).toString());
		  		    		System.out.println("astring = " +aString);
							if(aString.equals(crazyElement)) staticCrazyVector.removeElementAt(t);
						}
					}
					else return;

					// The order dialog reopens only while at least one element is still ticked.
					if(staticCrazyVector.size() > 0)
					{
						if(crazyDialog != null) crazyDialog.dispose();		
						crazyDialog = new JDialog(jfr);
  				    System.out.println("not checked and staticCrazyVector = " + staticCrazyVector);
						boolean check = false;
						doTheCrazyDialog(check);		
					}
				}
			}
			if(myCol == 6)
			{
				String tempBoo = makeString(mainTable.getValueAt(myRow,myCol).toString());
				if(tempBoo.equals("false"))
				{
					mainTable.setValueAt(new Boolean(true),myRow,myCol);
					System.out.println("true");

					crazyElement = makeString(mainTable.getValueAt(myRow,1).toString());
					if(crazyElement.equals("")) return;
		  			System.out.println("crazyElement= " +crazyElement);
		  			// The name is added each time the box is ticked; unticking removes one
		  			// occurrence of it.
		  			crazyWhereVector.addElement(crazyElement);
					crazyRow = myRow;
					crazyCol = myCol;
				}
				else if (tempBoo.equals("true"))
				{
		  			System.out.println("false");
					mainTable.setValueAt(new Boolean(false),myRow,myCol);
					crazyElement = makeString(mainTable.getValueAt(myRow,1).toString());
					if(crazyElement.equals("")) return;
					crazyWhereVector.removeElement(crazyElement);
					crazyRow = myRow;
					crazyCol = myCol;
				}
			}
  		}
	}
  
  private int checkIntegrity()
	{
    // These are the highlighted rows, not the ticked SELECT boxes; at least one row must be
    // highlighted for a run to go ahead.
    int[] rows = mainTable.getSelectedRows();

		int tempInt = 0;

		// Returns 1 when school, district and year are filled and a row is highlighted; otherwise
		// it shows the first problem found and returns 0.
		if ( schooljtf.getText().toString().equals("") )
		{
			String message1 = "Please enter a number for the school number field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			jfr.setCursor(defCur);
			tempInt = 0;
		}
		else if ( districtjtf.getText().toString().equals("") )
		{
			String message1 = "Please enter a number for the district number field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			jfr.setCursor(defCur);
			tempInt = 0;
		}
		else if ( yearjtf.getText().toString().equals("") )
		{
			String message1 = "Please enter a number for the year field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			jfr.setCursor(defCur);
			tempInt = 0;
		}

		else if (rows.length == 0)
		{
      String message1 = "No elements selected!";
      JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			jfr.setCursor(defCur);
			tempInt = 0;
		}
		else tempInt = 1;

		return tempInt;
  }

 	private void grabVars()
	{
		// Keyed users outside school 700 keep the secadd school and district; everyone else takes
		// them from the fields.
		if ( !( hasKP & !userSchool.trim().equals("700") ) )
		{
			userSchool = schooljtf.getText().trim();
			userDistrict = districtjtf.getText().trim();
		}

		userYear = yearjtf.getText().trim();
		userEthnic = ethnicCombo.getSelectedItem().toString();
		userGender = genderCombo.getSelectedItem().toString();
		userGradeFrom = gradeCombo.getSelectedItem().toString();
		userGradeTo = gradeCombo2.getSelectedItem().toString();
		// Dates are escaped here because putElementsIntoSelect places them between quotes as they
		// stand.
		entryDateFld = sqlText(dateFromTxtFld.getText().trim());
		leaveDateFld = sqlText(dateToTxtFld.getText().trim());

		if(andRadio.isSelected())
		{
			conjunction = "AND";
		}
		else 
		{
			conjunction = "OR";
		}

		String tempSubEqual = "";

		andClause = "";

		// Builds andClause from every row whose EQUAL TO cell is filled, ticked or not. Element
		// names go in unquoted; they come from the filtered datatab list in getTable.
		int rowCount = mainTable.getRowCount();
		for(int i = 0; i < rowCount; i++)
    	{
			String tempEqual = "";

			try
			{
				tempEqual = makeString(mainTable.getValueAt(i,7).toString());
			}
			catch(Exception ex)
			{
				String message = "Exception: " + ex.getMessage();
				System.out.println(message);
				ex.printStackTrace();
			}

			String tempElement = makeString(mainTable.getValueAt(i,1).toString());
			
			if(tempEqual.equals(""))
			{
			}
	    	else
	    	{
				System.out.println("**** tempEqual = " + tempEqual + "." );
			//parse out, only want the first element as this is the code we will look for in the clause!
				int spaceCount = tempEqual.indexOf(' ');
				System.out.println("spaceCount = " + spaceCount); 
				// Only the text before the first space is the code; with no space indexOf gives -1
				// and the whole value is used.
				if(spaceCount < 1) spaceCount = tempEqual.length();
				tempSubEqual = sqlText(tempEqual.substring(0,spaceCount));
				System.out.println("tempSubEqual = " + tempSubEqual);
				// Conditions are joined by the chosen conjunction: "M Male" on stgender and "05"
				// on stgrade with OR give stgender = 'M' OR stgrade = '05'.
				if(andClause.equals(""))
					andClause = tempElement 
					+ " = " + "'"
					+ tempSubEqual + "'";
				else
					andClause += " " + conjunction + " " + tempElement 
					+ " = " + "'"
					+ tempSubEqual + "'";
				System.out.println("andClause = " + andClause);
			}
		}

		
  }

	void commaCheckBox_itemStateChanged(ItemEvent ie)
	{
		if (ie.getSource() == commaCheckBox)
		{
			if (commaCheckBox.isSelected())
			{
			}
		}
	}

	/*
	*******************************************************
				Get a file name - load file to table
	*******************************************************
	*/
	private void tableListRpt()
	{
		// Reads a chosen file into a result table: each line is split on commas, and the first
		// line fixes the column count and gives the headers while also being kept as the first
		// data row. Whatever was read before an error is still shown.
		Vector headerV = new Vector(1,1);
		Vector dataV = new Vector(1,1);

		try
		{
			String sourceFile = "";
			JFileChooser jfc = new JFileChooser("spedtxt/rptFiles");

			jfc.setDialogTitle("Browse to file location...");
			int ret = jfc.showOpenDialog(this);

			if (ret != JFileChooser.APPROVE_OPTION)
			{
				return;
			}

			File tmp = jfc.getSelectedFile();

			if (!tmp.exists())
			{
				System.out.println("File doesn't exist.");
			}

			if (!tmp.canRead())
			{
				System.out.println("File is read protected.");
			}
			else
			{
				System.out.println("File is there.");
				sourceFile = tmp.toString();
			}

			FileReader fr = new FileReader(sourceFile); 
			BufferedReader br = new BufferedReader(fr);

			boolean eof = false;
			int rowCount = 0;
			int columnCount = 0;

			while (!eof)
			{
				Vector rowV = new Vector(1,1);

				String line = br.readLine();

				if (line == null)
				{
					System.out.println("end of file true");
					eof = true;
				}
				else
				{
					// StringTokenizer skips empty fields, so "a,,b" yields two cells and later
					// values shift left.
					StringTokenizer dataRead = new StringTokenizer(line,",");
					String cell = "";

					if (rowCount == 0) columnCount = dataRead.countTokens();

					int countVar = 0;
					countVar = dataRead.countTokens();

					// Rows shorter than the header are padded with "" and tokens past the header
					// width are dropped; with a three-column header, a line "x" becomes x, "", "".
					for (int i = 0; i < columnCount; i++)
					{
						if (i < countVar)
						{
							cell = dataRead.nextToken();
						}
						else
						{
							cell = "";
						}

						rowV.addElement(cell);

						if (rowCount == 0) headerV.addElement(cell);
					}

					rowCount++;
					dataV.addElement(rowV);
				}
			}

			System.out.println("end while");
		}
		catch (Exception e)
		{
			String message = "Error Reading File: " + e;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			System.out.println("error reading file");
		}

		buildSPEDTable(dataV, headerV);
	}
	/*
	*******************************************************
			We are building a file with selected elements
	*******************************************************
	*/
  private void writeFile( Vector vec, String fileName, boolean delimitedByComma )
  {
   	// this is for comma delimited
   	if ( delimitedByComma ) 
		{
	  	// Writes one line per inner vector, values joined by a comma or by a single space and the
	  	// last one followed by the line separator; a row ["Smith","Ann"] becomes Smith,Ann. Values
	  	// are written with no quoting, and an empty inner vector writes nothing, not even a line
	  	// break.
	  	try
	  	{
				FileWriter fw = new FileWriter(fileName);
				PrintWriter pw = new PrintWriter(fw);

				for ( int i = 0; i < vec.size(); i++ )
				{
					Vector tempo = (Vector)(vec.elementAt(i));
					
					for ( int v = 0; v < tempo.size(); v++ )
					{
						if ( v == (tempo.size() - 1) )
						{
							String stringy = tempo.elementAt(v).toString();
							stringy += "" + returnValue;
							pw.print(stringy);
						}
						else
						{
							String stringy = tempo.elementAt(v).toString();
							stringy += ",";
							pw.print(stringy);
						}
					}
				}

			  fw.flush();
			  fw.close();
			  pw.close();
			}
			catch (FileNotFoundException fnfe)
			{
	  		System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"File Error!");
				return;
	  	}
	  	catch (IOException ioe)
			{
				System.out.println(ioe);
		  }
		}
		// this is for space delimited
		else 
		{
	  	try
	  	{
				FileWriter fw = new FileWriter(fileName);
				PrintWriter pw = new PrintWriter(fw);

				for ( int i = 0; i < vec.size(); i++ )
				{
					Vector tempo = (Vector)(vec.elementAt(i));
					for ( int v = 0; v < tempo.size(); v++ )
					{
						if ( v == (tempo.size() - 1) )
						{
							String stringy = tempo.elementAt(v).toString();
							stringy += "" + returnValue;
							pw.print(stringy);
						}
						else
						{
							String stringy = tempo.elementAt(v).toString();
							stringy += " ";
							pw.print(stringy);
						}
					}
				}

			  fw.flush();
			  fw.close();
			  pw.close();
			}
			catch (FileNotFoundException fnfe)
			{
  			System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"File Error!");
				return;
	  	}
  		catch (IOException ioe)
			{
  			System.out.println(ioe);
		  }
		}

		JOptionPane.showMessageDialog(null,"Records created sucessfully as file name, " + fileName + "!");

  }
	/*
	*******************************************************
			We are building a table with selected elements
	*******************************************************
	*/
  private void obtainVectorToBuild(String selectStatement)
  {
		// Runs the select and walks every row, fitting each value to its lengths as
		// obtainVectorToWrite does, then has tableSPEDList show the result set itself. If the
		// database rejects a column, the element name quoted in the error is dropped and the query
		// rerun through doAnotherSelect with file false.
		Vector staticVec = new Vector();
    	try
			{
				System.out.println(selectStatement);

				rs = dlink.executeQuery(selectStatement,false);

				if (rs == null)
				{
		  		String message1 = "Could not open the table, \"stu0001.\"";
					JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
					staticVec = null;
		  	}

				// first() moves the cursor back, so the result set must be scrollable; with no
				// rows a message is shown and the loop below doesn't run.
				if ( !rs.first() )
				{
					String message3 = "No students found with the specified criteria!";
					JOptionPane.showMessageDialog(null,message3,"Error",JOptionPane.ERROR_MESSAGE);
					staticVec = null;
				}

				if ( rs.first() )
				{
					Vector subSelectVec = new Vector();

        	    do
					{
						Vector tempVec = new Vector();

						//old and new lengths are in the second and third places of each sub vector
						for(int i = 0; i < staticCrazyVector.size(); i++)
						{
							// Each value is fitted by the same length rules as in
							// obtainVectorToWrite.
							subSelectVec = (Vector)(staticCrazyVector.elementAt(i));
							try
							{
								String tempOldString = subSelectVec.elementAt(1).toString();
								int tempOld = 0;
								if(tempOldString.equals("") | tempOldString == null) 
									tempOld = 0;
								else
									tempOld = Integer.parseInt(tempOldString.trim());

								String tempNewString = subSelectVec.elementAt(2).toString();
								int tempNew = 0;
								if(tempNewString.equals("") | tempNewString == null)
									tempNew = 0;
		   						else
									tempNew = Integer.parseInt(tempNewString.trim());

								if(rs.getString(subSelectVec.elementAt(0).toString()) == null 
								| rs.getString(subSelectVec.elementAt(0).toString()) == "")
								{
									if(tempOld == 0 & tempNew == 0)
									{
										tempVec.add("");
									}
									else if(tempOld == tempNew)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempOld)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
									else if(tempOld != tempNew)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempNew)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
									else if(tempOld == 0 & tempNew != tempOld)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempNew)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
								}
								else
								{
									if(tempOld == 0 & tempNew == 0)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()));
									}
									else if(tempOld == tempNew)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()));
									}

									else if(tempOld != tempNew) 
									{
										String blah = rs.getString(subSelectVec.elementAt(0).toString());
										if(blah.length() >= tempNew)
											tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()).substring(0,tempNew));
										else
										{
											while(blah.length() < tempNew) blah += " ";
											tempVec.add(blah);
										}
									}
									else if (tempOld == 0 & tempNew != tempOld)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()).substring(0,tempNew));
									}
								}
							}
							catch(Exception ex)
							{
								String message1 = ex.toString();
								JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
							}

						}		
						staticVec.addElement(tempVec);
					}
					while(rs.next());
				} //end of if rs.first()

				// Headers come from staticCrazyVector, whose order matches the SELECT list because
				// both were built from it.
				tableSPEDList(rs, staticCrazyVector, false);
					
				rs.close();
      }
      catch(SQLException e)
      {
				SQLException ex = e;
				String badElement = "";

        // Each chained message is split on single quotes and the second piece is taken as the
        // element name; for "column 'stfoo' does not exist" that is stfoo. Only the name from the
        // last exception in the chain is retried.
        while ( ex != null )
        {
        	String message3 = ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
					StringTokenizer st = new StringTokenizer( message3, "'" );
					if ( !st.hasMoreTokens() )
					{
						staticVec = null;
					}
					else if ( st.hasMoreTokens() )
					{
						st.nextToken().trim();
						staticVec = null;
					}
					if ( !st.hasMoreTokens() )
					{
						badElement = "";
						staticVec = null;
					}
					else if ( st.hasMoreTokens() )
					{
						badElement = st.nextToken().trim();
						staticVec = null;
						JOptionPane.showMessageDialog(null,"The data element, " + badElement + ", was skipped and will not be placed in output record.","Error",JOptionPane.ERROR_MESSAGE);
					}
          System.out.println(badElement);
				}
			//do again with the troublemakers taken out
			if(!badElement.equals("")) doAnotherSelect(badElement,staticVec,false);
      }
			catch ( Exception except )
			{
				System.out.println("Error 1741: " + except.getMessage());
				except.printStackTrace();
			}
	}	

	/*
	*******************************************************
		We are building a file with selected elements
	*******************************************************
	*/
  private void obtainVectorToWrite(String selectStatement)
  {
		// Runs the select and builds one vector per student, in staticCrazyVector order, with each
		// value fitted to its lengths; after seRedExport agrees and a file is chosen, writeFile
		// stores them. A rejected column leads to a retry through doAnotherSelect with file true.
		Vector staticVec = new Vector();
    	try
			{
				System.out.println(selectStatement);
				rs = dlink.executeQuery(selectStatement,false);

				if (rs == null)
				{
		  		String message1 = "Could not open the table, \"stu0001.\"";
					JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
					staticVec = null;
		  	}

				if ( !rs.first() )
				{
					String message3 = "No students found with the specified criteria!";
					JOptionPane.showMessageDialog(null,message3,"Error",JOptionPane.ERROR_MESSAGE);
					staticVec = null;
				}

				if ( rs.first() )
				{
					Vector subSelectVec = new Vector();

        	    do
					{
						Vector tempVec = new Vector();
						//old and new lengths are in the second and third places of each sub vector
						for(int i = 0; i < staticCrazyVector.size(); i++)
						{
							subSelectVec = (Vector)(staticCrazyVector.elementAt(i));
							try
							{
								// An empty old or new length counts as 0.
								String tempOldString = subSelectVec.elementAt(1).toString();
								int tempOld = 0;
		   						if(tempOldString.equals("") | tempOldString == null) 
									tempOld = 0;
								else
									tempOld = Integer.parseInt(tempOldString.trim());

								String tempNewString = subSelectVec.elementAt(2).toString();
								int tempNew = 0;
		   						if(tempNewString.equals("") | tempNewString == null)
									tempNew = 0;
								else
									tempNew = Integer.parseInt(tempNewString.trim());

								// Null values become blanks: both lengths 0 gives "", equal
								// lengths give old-length spaces, different lengths give
								// new-length spaces, so old 10 and new 4 give four spaces.
								if(rs.getString(subSelectVec.elementAt(0).toString()) == null 
								| rs.getString(subSelectVec.elementAt(0).toString()) == "" )
								{
									if(tempOld == 0 & tempNew == 0)
									{
										tempVec.add("");
									}
									else if(tempOld == tempNew)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempOld)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
									else if(tempOld != tempNew)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempNew)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
									else if(tempOld == 0 & tempNew != tempOld)
									{
										int v = 0;
										String addSpace = "";
										while(v < tempNew)
										{
											addSpace = addSpace + " ";
											v++;
										}
										tempVec.add(addSpace);
									}
								}
								else
								{
									// Non-null values are kept whole when both lengths are 0 or
									// equal, and cut or padded to the new length otherwise: with
									// old 20 and new 3, "Smith" becomes "Smi"; with new 8 it
									// becomes "Smith" and three spaces.
									if(tempOld == 0 & tempNew == 0)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()));
									}
									else if(tempOld == tempNew)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()));
									}

									else if(tempOld != tempNew) 
									{
										String blah = rs.getString(subSelectVec.elementAt(0).toString());
										if(blah.length() >= tempNew)
											tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()).substring(0,tempNew));
										else
										{
											while(blah.length() < tempNew) blah += " ";
											tempVec.add(blah);
										}
									}
									else if (tempOld == 0 & tempNew != tempOld)
									{
										tempVec.add(rs.getString(subSelectVec.elementAt(0).toString()).substring(0,tempNew));
									}
								}
							}
							catch(Exception ex)
							{
								String message1 = ex.toString();
								JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
							}

						}		
						// One vector per student, in result set order.
						staticVec.addElement(tempVec);
					}
					while(rs.next());
				}
				rs.close();
      }
      catch(SQLException e)
      {
				SQLException ex = e;
				String badElement = "";

        while ( ex != null )
        {
        	String message3 = ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
					StringTokenizer st = new StringTokenizer( message3, "'" );
					if ( !st.hasMoreTokens() )
					{
						staticVec = null;
					}
					else if ( st.hasMoreTokens() )
					{
						st.nextToken().trim();
						staticVec = null;
					}
					if ( !st.hasMoreTokens() )
					{
						badElement = "";
						staticVec = null;
					}
					else if ( st.hasMoreTokens() )
					{
						
						badElement = st.nextToken().trim();
						staticVec = null;
						JOptionPane.showMessageDialog(null,"The data element, " + badElement + ", was skipped and will not be placed in output record.","Error",JOptionPane.ERROR_MESSAGE);
					}
          System.out.println(badElement);
				}
			if(!badElement.equals("")) doAnotherSelect(badElement,staticVec,true);
      }
			catch ( Exception except )
			{
				System.out.println("Error 1881: " + except.getMessage());
				except.printStackTrace();
			}
	
		// staticVec is null after an empty result or a database error, so nothing is exported
		// then.
		if(staticVec != null)
		{
			// seRedExport is asked first; the file chooser appears only when its proceedB is set.
			seRedExport redBox = new seRedExport(this);
			  	
			if(redBox.proceedB)
			{
				jfc = new JFileChooser("spedtxt/rptFiles");
		  	int choice = jfc.showSaveDialog(jfr);

				// Cancelling the file chooser only resets the cursor.
				if(choice == jfc.APPROVE_OPTION)
					writeFile(staticVec,jfc.getSelectedFile().getAbsolutePath(),commaCheckBox.isSelected());
				else
					jfr.setCursor(defCur);
    	}
	  }
  }
	/*
	*********************************************
			Build table with data in vectors
	*********************************************
	*/
  void tableSPEDList(ResultSet rs, Vector Select, boolean load)
  {
		// Copies the result set into row vectors and shows them with buildSPEDTable, moving a
		// progress bar per row. Columns are read by position 1 to Select.size(), not by name, so
		// Select must list them in the SELECT order.
		Vector dataV = new Vector(1,1);
		Vector Select2V = new Vector(1,1);
		String tempVar = "";
		int tempSize = Select.size();
System.out.println("tempSize = " + tempSize);
  	try
  	{
			int rows = 0;
  	  	int procCounter = 0;

			// Moving to the last row gives the row count for the progress maximum; beforeFirst
			// then rewinds for the read loop.
			rs.last();
			rows = rs.getRow();
			
			showProcessingMsg();
			processLabel.setText(" Loading... Please Wait");
			processPanel2.repaint();
			pbar.setMaximum(rows);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			rs.beforeFirst();

			while (rs.next())
			{
				Vector rowV = new Vector(1,1);

				for(int i = 0; i < tempSize; i++)
				{
					// makeString turns null values into "" so every cell holds text.
					tempVar = makeString(rs.getString(i+1));
					rowV.addElement(tempVar);
					
				}
				dataV.addElement(rowV);
					
						pbar.setValue(rs.getRow());
			}
System.out.println("end");

			// Closes the progress dialog opened just above before the result dialog appears.
			processDialog.dispose();

			int count = 0;
			String temp = "";

			if(!load)
			{
					for(int i = 0; i < tempSize; i++)
					{
						// Each entry's text is like "[stlname, 20, 20]"; the characters from index
						// 1 up to the first comma give the header, here stlname.
						temp = Select.get(i).toString();
						count = temp.indexOf(",");
						temp = temp.substring(1,count);
						Select2V.addElement(temp);
					}
					buildSPEDTable(dataV, Select2V);
			}
			else
			{
				// load is set for element files, whose headers were already cut from the saved
				// statement.
				buildSPEDTable(dataV, Select);
			}
  	}
  	catch(SQLException se)
  	{
  		String message = "SQL Exception: " + se.getMessage();
  		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  	}
  	catch(Exception e)
  	{
			e.printStackTrace();
  		String message = "Error Filling Table - Exception: " + e.getMessage();
  		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  	}
  }

  /**
   * Opens a non-modal progress dialog and creates processPanel, processPanel2, processLabel and
   * pbar, which callers set up right after; the callers dispose processDialog when they are done.
   */
  private void showProcessingMsg()
  {
  	processDialog = new JDialog(this,"Loading... Please Wait",false);
  	Container tempCon = processDialog.getContentPane();
  	tempCon.setBackground(yellowColor);
  	tempCon.setLayout( new BorderLayout() );

  	processDialog.setSize(300,100);
  	processDialog.setLocation( 275,195 );

  	JPanel mainPanel = new JPanel( new BorderLayout() );
  	mainPanel.setBackground(yellowColor);
  	tempCon.add( mainPanel, BorderLayout.CENTER );

  	processPanel = new JPanel( new GridLayout(2,1) );
		processPanel2 = new JPanel( new GridLayout(1,4) );
  	processPanel.setBackground(yellowColor);
		processPanel2.setBackground(yellowColor);

		pbar = new JProgressBar();
  	pbar.setMinimum( 0 ); //also default min.
  	// Callers replace this maximum with their own row-based total.
  	pbar.setMaximum( 500 );

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition( SwingConstants.CENTER );
    processLabel.setHorizontalAlignment( SwingConstants.CENTER );

		processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);

    mainPanel.add( processPanel, BorderLayout.CENTER );

  	processDialog.setResizable( false );
  	setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
  	processDialog.setVisible( true );
  }

	/**
	 * Builds the student select from the static filter fields and the selection vectors; first is
	 * true for a normal run and false for the retry made by doAnotherSelect. Returns null when
	 * staticCrazyVector is empty. The retry form takes the district from districtjtf and, for
	 * keyed users of school 700, sorts by last, first and middle name.
	 */
	private String putElementsIntoSelect(boolean first)
	{
		//values as written between quotes in the statement
		String userYear = sqlText(stCreateFiles.userYear);
		// These local copies, escaped with sqlText, hide the static fields for the rest of the
		// method.
		String userDistrict = sqlText(stCreateFiles.userDistrict);
		String userSchool = sqlText(stCreateFiles.userSchool);
		String userGradeFrom = sqlText(stCreateFiles.userGradeFrom);
		String userGradeTo = sqlText(stCreateFiles.userGradeTo);
  		// The list is built from staticCrazyVector in order; two ticked elements give "SELECT
  		// distinct  stlname, stfname ".
  		String selectStatement = "SELECT distinct ";
		String sexSelect = "";
		String raceSelect = "";

		// grabVars rebuilds andClause before each first pass, so the wrapping happens once per run
		// and the retry reuses the wrapped clause.
		if(!andClause.equals(""))
		{
			//only wrap once; later passes reuse the already wrapped clause
			if(first) andClause = " AND (" + andClause + ")";
		}	
		else
		{
			andClause = "";
		}

	//FIRST TIME RUN - NOT INCLUDING ANY FROM obtainVectorToWrite ELSE CLAUSE
		if(first)
		{
			if(staticCrazyVector.size() != 0)
			{
				Vector anotherVec = new Vector();
			
				for(int i = 0; i < staticCrazyVector.size();i++)
				{
					anotherVec = (Vector)(staticCrazyVector.elementAt(i));
					if(i != staticCrazyVector.size()-1)
						selectStatement += " " + anotherVec.elementAt(0).toString() + ",";
					else
						selectStatement += " " + anotherVec.elementAt(0).toString() + " ";
				}
		
				//put crazy where elements into the where clause
				crazyWhereClause = "";
				// Elements whose name contains "date" only need to be non-null; others must also
				// differ from ''. For stphone this adds " AND (stphone is not null OR stphone !=
				// '')".
				for(int i = 0; i < crazyWhereVector.size();i++)
				{
					String tempWhere = (crazyWhereVector.get(i)).toString();
					int datePlace;
					datePlace = tempWhere.indexOf("date");
					System.out.println("datePlace = " + datePlace);
					if(datePlace >= 0)
					{
						crazyWhereClause += " AND " + tempWhere + " is not null";
					}
					else
					{
						crazyWhereClause += " AND (" + tempWhere + " is not null OR " + tempWhere + " != '')";
					}
					System.out.println("crazyWhereClause = " + crazyWhereClause);

				}
				if(entryDateFld == null) entryDateFld = "";
		
				if(!entryDateFld.equals(""))
				{
					entryDateFld = entryDateFld.trim();
					// Slashes become dashes and the result is stored back, so the retry pass finds
					// the dashed form already in place.
					String tempEntry = entryDateFld.replace('/','-');
					System.out.println("tempEntry = " + tempEntry);
					entryDateFld = tempEntry;
				}
		
				if(leaveDateFld == null) leaveDateFld = "";
				if(!leaveDateFld.equals(""))
				{
					leaveDateFld = leaveDateFld.trim();
					String tempLeave = leaveDateFld.replace('/','-');
					System.out.println("tempLeave = " + tempLeave);
					leaveDateFld = tempLeave;
				}
			
				// Active: without dates, only students with no leave date; a leave date also lets
				// in students who left after it; an entry date requires stedate before it.
				String radioLeave = "";
				if(activeRadio.isSelected() == true)
				{
					if(!leaveDateFld.equals(""))
					{
						if(!entryDateFld.equals(""))
						{
							System.out.println("active selected");
							radioLeave = "AND " + "stedate" + " < " + "'" + entryDateFld + "'"
							+ " AND (" + "stldate" + " is null OR " + "stldate" + " > " + "'" + leaveDateFld + "')";
						}
						else
						{
							System.out.println("active selected");
							radioLeave = " AND (" + "stldate" + " is null OR " + "stldate" + " > " + "'" + leaveDateFld + "')";
						}
					}
					else if(!entryDateFld.equals(""))
					{
						System.out.println("active selected");
						radioLeave = "AND " + "stedate" + " < " + "'" + entryDateFld + "'"
						+ " AND " + "stldate is null";
					}
					else
					{
						System.out.println("active selected");
						radioLeave = " AND " + "stldate" + " is null";
					}
				}
				else if(inactiveRadio.isSelected() == true)
				{
					// Inactive: stldate must be set, and after the leave date if one is given; the
					// entry date isn't used.
					if(!leaveDateFld.equals(""))
					{
						System.out.println("inactive selected");
						radioLeave = " AND (" + "stldate" + " is not null AND " +"stldate"
						+ " > " +  "'" + leaveDateFld + "')";
					}
					else 
					{
						System.out.println("inactive selected");
						radioLeave = " AND " + "stldate" + " is not null";
					}
				}
				else if(bothRadio.isSelected() == true)
				{
					// Both: only the given dates limit the rows, stldate after the leave date and
					// stedate before the entry date.
					if(!leaveDateFld.equals(""))
					{
						if(!entryDateFld.equals(""))
						{
							System.out.println("both selected");
							radioLeave = " AND " + "stldate" + " > " 
							+ "'" + leaveDateFld + "'" + 
							" AND " + "stedate" + " < " + "'" + entryDateFld + "'";
						}
						else
						{
							System.out.println("both selected");
							radioLeave = " AND " + "stldate" + " > " + "'" + leaveDateFld + "'";
						}
					}
					else if(!entryDateFld.equals(""))
					{
						System.out.println("both selected");
						radioLeave = " AND " + "stedate" + " < " + "'" + entryDateFld + "'";
					}
					else 
					{
						System.out.println("both selected");
						radioLeave = "";
					}
				}
		
				// Only "M Male" and "F Female" add a condition, on their first letter; "B Both"
				// and any other text add none.
				if(userGender.trim().equalsIgnoreCase("B Both"))
				{
				}
				else if(userGender.trim().equalsIgnoreCase("M Male"))
				{
					sexSelect = "" ;
					sexSelect = " AND " + "stu0001.stgender" + " = " + "'"
					+ userGender.trim().substring(0,1) + "' ";
				}
				else if(userGender.trim().equalsIgnoreCase("F Female"))
				{
					sexSelect = "" ;
					sexSelect = " AND " + "stu0001.stgender" + " = " + "'"
					+ userGender.trim().substring(0,1) + "' ";
				}
		
				// Any ethnic choice but "-1 All" adds a condition on the first character of the
				// item.
				if(userEthnic.trim().equalsIgnoreCase("-1 All"))
				{
				}
				else
				{
					raceSelect = "" ;
					raceSelect = " AND " + "stu0001.stethnic" + " = " + "'"
					+ userEthnic.trim().substring(0,1) + "' ";
				}
		
				// For school 700 the school isn't filtered, keyed or not, so the whole district is
				// selected; other schools filter on district and school. Grades go through
				// to_number(stgrade,'00') and are compared with the quoted grade strings, for
				// example '-1' to '99' with the defaults.
				if(hasKP & userSchool.trim().equals("700"))
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE stdistrict" + " = "
					+ "'" + userDistrict + "'" + " and styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					selectStatement += andClause;
				}
				else if(!hasKP & userSchool.trim().equals("700"))
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE stdistrict" + " = "
					+ "'" + userDistrict + "'" + " and styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					selectStatement += andClause;
				}
				else
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE stdistrict" + " = "
					+ "'" + userDistrict + "'" + " AND " + "stu0001.stschool" + " = "
					+ "'" + userSchool + "'" + " "
					+ "AND " + "stu0001.styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					selectStatement += andClause;
				}
		
			}
			else selectStatement = null;
		}
	//NOT FIRST TIME RUN FROM obtainVectorToWriteto - else clause
		else
		{
			// Retry form: same select list and conditions, but the district test comes last, taken
			// from the district field.
			if(staticCrazyVector.size() != 0)
			{
				Vector anotherVec = new Vector();
				
				for(int i = 0; i < staticCrazyVector.size();i++)
				{
					anotherVec = (Vector)(staticCrazyVector.elementAt(i));
					if(i != staticCrazyVector.size()-1)
						selectStatement += " " + anotherVec.elementAt(0).toString() + ",";
					else
						selectStatement += " " + anotherVec.elementAt(0).toString() + " ";
				}
		
				//put crazy where elements into the where clause
				crazyWhereClause = "";
				for(int i = 0; i < crazyWhereVector.size();i++)
				{
					String tempWhere = (crazyWhereVector.get(i)).toString();
					int datePlace;
					datePlace = tempWhere.indexOf("date");
					System.out.println("datePlace = " + datePlace);
					if(datePlace >= 0)
					{
						crazyWhereClause += " AND " + tempWhere + " is not null";
					}
					else
					{
						crazyWhereClause += " AND (" + tempWhere + " is not null OR " + tempWhere + " != '')";
					}
					System.out.println("crazyWhereClause = " + crazyWhereClause);

				}
				if(entryDateFld == null) entryDateFld = "";
		
				if(!entryDateFld.equals(""))
				{
					entryDateFld = entryDateFld.trim();
					// The dashed value isn't stored again here; the first pass already stored it
					// in entryDateFld.
					String tempEntry = entryDateFld.replace('/','-');
					System.out.println("tempEntry = " + tempEntry);
				}
		
				if(leaveDateFld == null) leaveDateFld = "";
				if(!leaveDateFld.equals(""))
				{
					leaveDateFld = leaveDateFld.trim();
					String tempLeave = leaveDateFld.replace('/','-');
					System.out.println("tempLeave = " + tempLeave);
				}
			
				String radioLeave = "";
				if(activeRadio.isSelected() == true)
				{
					if(!leaveDateFld.equals(""))
					{
						if(!entryDateFld.equals(""))
						{
							System.out.println("active selected");
							radioLeave = " AND " + "stedate" + " < " + "'" + entryDateFld + "'"
							+ " AND (" + "stldate" + " is null OR " + "stldate" + " > " + "'" + leaveDateFld + "')";
						}
						else
						{
							System.out.println("active selected");
							radioLeave = " AND (" + "stldate" + " is null OR " + "stldate" + " > " + "'" + leaveDateFld + "')";
						}
					}
					else if(!entryDateFld.equals(""))
					{
						System.out.println("active selected");
						radioLeave = " AND " + "stedate" + " < " + "'" + entryDateFld + "'"
						+ " AND " + "stldate is null";
					}
					else
					{
						System.out.println("active selected");
						radioLeave = " AND " + "stldate" + " is null";
					}
				}
				else if(inactiveRadio.isSelected() == true)
				{
					if(!leaveDateFld.equals(""))
					{
						System.out.println("inactive selected");
						radioLeave = " AND (" + "stldate" + " is not null AND " +"stldate"
						+ " > " +  "'" + leaveDateFld + "')";
					}
					else 
					{
						System.out.println("inactive selected");
						radioLeave = " AND " + "stldate" + " is not null";
					}
				}
				else if(bothRadio.isSelected() == true)
				{
					if(!leaveDateFld.equals(""))
					{
						if(!entryDateFld.equals(""))
						{
							System.out.println("both selected");
							radioLeave = " AND " + "stldate" + " > " 
							+ "'" + leaveDateFld + "'" + 
							" AND " + "stedate" + " < " + "'" + entryDateFld + "'";
						}
						else
						{
							System.out.println("both selected");
							radioLeave = " AND " + "stldate" + " > " + "'" + leaveDateFld + "'";
						}
					}
					else if(!entryDateFld.equals(""))
					{
						System.out.println("both selected");
						radioLeave = " AND " + "stedate" + " < " + "'" + entryDateFld + "'";
					}
					else 
					{
						System.out.println("both selected");
						radioLeave = "";
					}
				}
		
				if(userGender.trim().equalsIgnoreCase("B Both"))
				{
				}
				else if(userGender.trim().equalsIgnoreCase("M Male"))
				{
					sexSelect = "" ;
					sexSelect = " AND " + "stu0001.stgender" + " = " + "'"
					+ userGender.trim().substring(0,1) + "' ";
				}
				else if(userGender.trim().equalsIgnoreCase("F Female"))
				{
					sexSelect = "" ;
					sexSelect = " AND " + "stu0001.stgender" + " = " + "'"
					+ userGender.trim().substring(0,1) + "' ";
				}
		
				if(userEthnic.trim().equalsIgnoreCase("-1 All"))
				{
				}
				else
				{
					raceSelect = "" ;
					raceSelect = " AND " + "stu0001.stethnic" + " = " + "'"
					+ userEthnic.trim().substring(0,1) + "' ";
				}
		
				if(hasKP & userSchool.trim().equals("700"))
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					// Only this variant adds ORDER BY, placed after the district test.
					selectStatement += andClause + " and stdistrict" + " = " + "'" + sqlText(districtjtf.getText()) + "' ";
					selectStatement += 
					"ORDER BY " + "stu0001.stlname" + ", "
					+ "stu0001.stfname" + ", " + "stu0001.stmidname";
				}
				else if(!hasKP & userSchool.trim().equals("700"))
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					selectStatement += andClause + " and stdistrict" + " = " + "'" + sqlText(districtjtf.getText()) + "'";
				}
				else
				{
					selectStatement += "" 
					+ "FROM stu0001" + " WHERE stdistrict" + " = "
					+ "'" + userDistrict + "'" + " AND " + "stu0001.stschool" + " = "
					+ "'" + userSchool + "'" + " "
					+ "AND " + "stu0001.styear" + " = "
					+ "'" + userYear + "'"
					+ " AND " + "stu0001.stold" + " != " + "'Y' AND "
					+ "to_number(stu0001.stgrade,'00') >= " 
					+ "'" + userGradeFrom.trim() + "'"
					+ " AND ";
					selectStatement += "to_number(stu0001.stgrade,'00') <= " 
					+ "'" + userGradeTo.trim() + "'";
					selectStatement += raceSelect + "";
					selectStatement += "";
					selectStatement += sexSelect + "";
					selectStatement += crazyWhereClause + " ";
					selectStatement += radioLeave + " ";
					selectStatement += andClause + " and stdistrict" + " = " + "'" + sqlText(districtjtf.getText()) + "'";
				}
			} //close if statement
			else selectStatement = null;
		}

		return selectStatement;
	}
 	/**
 	 * Shows rows in a non-modal result dialog, replacing any earlier one, with sortable headers
 	 * and Print, Close, Export, Help and Terms buttons.
 	 */
 	private void buildSPEDTable( Vector dataV, Vector headerV )
	{

		new miscTable();
    	if (selectDialog != null)
    	{
    		selectDialog.dispose();
      		selectDialog = null;
    	}

    	selectDialog = new JDialog(this,false);
    	selectDialog.addWindowListener(new WindowAdapter()
    	{
      		public void windowClosing(WindowEvent we)
      		{
				selectDialog.dispose();
      		}
    	});

    	selectDialog.setTitle("Report Generator");

    	Container tempCon = selectDialog.getContentPane();

    	tempCon.setLayout(new BorderLayout());
    	JPanel centerPanel = null;
    	JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    	defTableModel model1 = null;
		TableSorter sorter1 = null;
   		JScrollPane tScroll = null;

    	centerPanel = new JPanel(new GridLayout(1,1));
    	// fixVector gets the row count from dataV and the column count from the headers.
    	Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
    	model1 = new defTableModel(obj,headerV);
    	sorter1 = new TableSorter(model1);
    	JTable masterTable = new JTable(sorter1);
    	masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	// Clicking a header sorts through the sorter, leaving dataV in its original order.
    	sorter1.addMouseListenerToHeaderInTable(masterTable);

    	tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    	centerPanel.add(tScroll);

		stButton jbtnPrintTable = new stButton("PRINT","Print the table");
		stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
		stButton jbtnExportTable = new stButton("EXPORT","Save File");
		stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
	
	    Color yellow = new Color(250,251,206);
	
		jbtnPrintTable.setPreferredSize( new Dimension(130,20) );
		jbtnCloseTable.setPreferredSize( new Dimension(130,20) );
		jbtnExportTable.setPreferredSize( new Dimension(130,20) );
		jbtnHelpTable.setPreferredSize( new Dimension(130,20) );
		jbtnTermsTable.setPreferredSize( new Dimension(130,20) );

    	southPanel.setBackground(yellow);

    	jbtnPrintTable.addActionListener( new ActionListener()
		{
  			public void actionPerformed( ActionEvent ae )
			{

				int rowPrint[] = masterTable.getSelectedRows();
				boolean row = true;
				int lastCount = masterTable.getSelectedRowCount();
				if(rowPrint.length == 0) 
				{
						for(int i = 0; i < lastCount; i++ ) rowPrint[i] = i;
						row = false;
				}

				new seCreateFilesPrintTable( masterTable, rowPrint, row );

			}
		});

    	jbtnCloseTable.addActionListener( new ActionListener()
		{
  			public void actionPerformed( ActionEvent ae )
			{
				selectDialog.dispose();
			}
		});

    	
    	// Export writes dataV in its original order, whatever sorting is shown, using the comma
    	// setting from the main window.
    	jbtnExportTable.addActionListener(new ActionListener()
		{
  			public void actionPerformed( ActionEvent ae )
			{
			
		seRedExport redBox = new seRedExport(selectDialog);
			  	
				if(redBox.proceedB)
				{		

    	  				jfc = new JFileChooser("spedtxt/rptFiles");
    	  				int choice = jfc.showSaveDialog(jfr);

							if(choice == jfc.APPROVE_OPTION)
    	  				 writeFile(
						dataV,jfc.getSelectedFile().getAbsolutePath(),commaCheckBox.isSelected());
							else
								jfr.setCursor(defCur);
				}
			}
		});

    	

    	jbtnHelpTable.addActionListener( new ActionListener()
		{
  			public void actionPerformed( ActionEvent ae )
			{
				new ApplicationHelpScreen("helpspedreports");
			}
		});


		jbtnTermsTable.addActionListener( new ActionListener()
		{
		 	public void actionPerformed( ActionEvent e )
			{
				try 
				{
					new miscDoTerms();
				} 
				catch ( Exception termsEx ) 
				{
					new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
		  		}
			}
		});

    	southPanel.add(jbtnPrintTable);
    	southPanel.add(jbtnCloseTable);
    	southPanel.add(jbtnExportTable);
    	southPanel.add(jbtnHelpTable);
    	southPanel.add(jbtnTermsTable);
	
    	JPanel rightPanel = new JPanel(); 
    	rightPanel.setBackground(lgtyellow);
    	JPanel leftPanel = new JPanel(); 
    	leftPanel.setBackground(lgtyellow);
    	northPanel.setBackground(lgtyellow);
    	tempCon.add(rightPanel,BorderLayout.EAST);
    	tempCon.add(leftPanel,BorderLayout.WEST);
    	tempCon.add(northPanel,BorderLayout.NORTH);
    	tempCon.add(centerPanel,BorderLayout.CENTER);
    	tempCon.add(southPanel,BorderLayout.SOUTH);
    	selectDialog.setBounds(1,50,800,525);
    	selectDialog.setVisible(true);


	}

  private void getTable()
	{
		int rowSize = 0;

    	// Lists datatab elements that start with "st", leaving out a few prefixes and any name
    	// holding punctuation, quotes, backslashes, brackets or an inner space, with nulls turned
    	// into '' and the two description parts joined by a space. These names are later placed
    	// unquoted into SELECT lists and WHERE clauses.
    	String selectACodeQuery = 
								"SELECT "
								+ "DISTINCT "
								+ "btrim(element) as element"
								+ ", "
								+ "case when datatype is null then '' else btrim(datatype) end as datatype"
								+ ", "
								+ "case when length is null then '' else btrim(length) end as length"
								+ ", "
								+ "case when desc1 is null then '' else btrim(desc1) end || ' ' || case when desc2 is null then '' else btrim(desc2) end as desc"
								+ ", "
								+ "case when manualcode is null then '' else btrim(manualcode) end as manulacode"
								+ " from "
								+ "DATATAB"
								+ " where "
								+ "btrim(element) like 'st%'"
								+ " AND "
								+ "element not like 'st9%' AND "
								+ "element not like 'stprog%' AND "
								+ "element not like 'stenrollaud%' "
								+ " AND "
								+ "element is not null AND btrim(element) != ''"
								+ " AND "
								+ "strpos( element, '-' ) < 1"
								+ " AND "
								+ "strpos( element, '(' ) < 1"
								+ " AND "
								+ "strpos( element, ')' ) < 1"
								+ " AND "
								+ "strpos( element, chr(47) ) < 1"
								+ " AND "
								+ "strpos( element, '$' ) < 1"
								+ " AND "
								+ "strpos( element, '&' ) < 1"
								+ " AND "
								+ "strpos( element, chr(92) ) < 1"
								+ " AND "
								+ "strpos( element, chr(91) ) < 1"
								+ " AND "
								+ "strpos( element, chr(93) ) < " + " 1"
								+ " AND "
								+ "strpos( element, chr(34) ) < 1"
								+ " AND "
								+ "strpos( element, chr(44) ) < 1"
								+ " AND "
								+ "strpos( element, '*' ) < 1"
								+ " AND "
								+ "strpos( element, '%' ) < 1"
								+ " AND "
								+ "strpos( element, '#' ) < 1"
								+ " AND "
								+ "strpos( element, '@' ) < 1"
								+ " AND "
								+ "strpos( element, '~' ) < 1"
								+ " AND "
								+ "strpos( element, '!' ) < 1"
								+ " AND "
								+ "strpos( element, '+' ) < 1"
								+ " AND "
								+ "strpos( element, chr(123) ) < 1"
								+ " AND "
								+ "strpos( element, chr(125) ) < 1"
								+ " AND "
								+ "strpos( element, '=' ) < 1"
								+ " AND "
								+ "strpos( element, chr(95) ) < 1"
								+ " AND "
								+ "strpos( element, '^' ) < 1"
								+ " AND "
								+ "strpos( element, ':' ) < 1"
								+ " AND "
								+ "strpos( element, ';' ) < 1"
								+ " AND "
								+ "strpos( element, '|' ) < 1"
								+ " AND "
								+ "strpos( element, '?' ) < 1"
								+ " AND "
								+ "strpos( element, ',' ) < 1"
								+ " AND "
								+ "strpos( element, '.' ) < 1"
								+ " AND "
								+ "strpos( element, '>' ) < 1"
								+ " AND "
								+ "strpos( element, '<' ) < 1"
								+ " AND "
								+ "strpos( btrim(element), chr(32) ) < 1"
								+ " AND "
								+ "strpos( element, chr(39) ) < 1"
								+ " ORDER BY element"
								;


    try
    {
			rs = dlink.executeQuery(selectACodeQuery,false);

			// With no rows an error is shown and the method returns before the table is built.
			if ( !rs.last() )
			{
      	String message1 = "Error getting data from table \"datatab.\"";
      	JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
				return;
			}

			datatabVector = new Vector(rs.getRow(),1);
			// The progress total is twice the row count plus 88: the read loop fills the first
			// share and the column loop below fills the rest, so 100 rows give a maximum of 288.
			rowSize = rs.getRow()*2 + 88;

			showProcessingMsg();
			processLabel.setText(" Loading... Please Wait");
			processPanel2.repaint();
			pbar.setMaximum(rowSize);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			rs.beforeFirst();
		
			while ( rs.next() )
			{
				// Row layout: SELECT false, element, datatype, length twice (LENGTH and OLEN start
				// equal), description, NOT NULL false and an empty EQUAL TO.
				datatabVector.addElement(new Vector
				(new ArrayList(Arrays.asList
					(new Boolean(false),rs.getString("element"),rs.getString("datatype")
					,rs.getString("length") ,rs.getString("length")
					,rs.getString("desc") ,new Boolean(false) 
					,new String("")))));

						pbar.setValue(rs.getRow());
			}
    	}
  		catch(SQLException ex)
			{
				System.out.println("Error reading datatab into vector: " + ex);
 			}
			finally
			{
				try
				{
					// rs is closed even after an error; the table is still built from whatever
					// rows were read.
					if(rs != null) rs.close();
				}
				catch(SQLException se2){}
			}

    	Vector headerVector = new Vector();
    	headerVector.addElement("SELECT");
    	headerVector.addElement("ELEMENT");
    	headerVector.addElement("DATATYPE");
    	headerVector.addElement("LENGTH");
    	headerVector.addElement("OLEN");
    	headerVector.addElement("DESCRIPTION");
    	headerVector.addElement("NOT NULL");
    	headerVector.addElement("EQUAL TO");

			// The model wraps datatabVector directly, so edits land in those row vectors.
			reportsTableModel tableModel = new reportsTableModel
			(datatabVector,headerVector,datatabVector.size(),headerVector.size());
			TableSorter ts = new TableSorter(tableModel);
			mainTable= new JTableX(ts);
			ts.addMouseListenerToHeaderInTable(mainTable);
			// Presses go to mainTable_mousePressed, which flips the flag columns and records the
			// choices.
			mainTable.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					mainTable_mousePressed(me);
				}
	    	});

			// Whole rows are selected, which is what checkIntegrity counts.
			mainTable.setCellSelectionEnabled(false);
			mainTable.setRowSelectionAllowed(true);
			mainTable.setColumnSelectionAllowed(false);
			mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			int tableLen = mainTable.getRowCount();

	    TableColumn column2 = null;
			// Continues the progress count: for 100 rows it starts at (288 - 88) - 100 = 100, the
			// manual-code loop adds 100 and the eight columns add 11 each, ending at 288.
			int pbarSize = (pbar.getMaximum() - 88) - tableLen;
			for (int j = 0; j < headerVector.size(); j++)
    	{
				column2 = mainTable.getColumnModel().getColumn(j);
				if(j == 0 || j == 3 || j ==4) column2.setPreferredWidth(60);
				else if (j == 6) column2.setPreferredWidth(65);
				else if(j == 1 || j == 5) column2.setPreferredWidth(220);
				else if(j == 2) column2.setPreferredWidth(80);
				else if(j == 7) 
				{
					column2.setPreferredWidth(175);

					// Editors are keyed by model row; here view and model order match because
					// nothing is sorted yet, and JTableX maps view rows back through the sorter
					// afterwards.
					RowEditorModel rm = new RowEditorModel();

					//rows whose element has a manual code get a combo box editor
					mainTable.setRowEditorModel(rm);

    			for(int k = 0; k < tableLen; k++)
    			{
						element = makeString(mainTable.getValueAt(k,1).toString());
						// One datatabDB lookup per row finds the element's manual code; rows with
						// a code get an editable combo box loaded by boxLoader, the rest keep the
						// default text editor.
						datatabDB dtb = new datatabDB(master);
						String manualCode = makeString(dtb.getManualCode(element));

						if(!manualCode.equals(""))
						{
							manualCombo = new JComboBox();
							manualCombo.setEditable(true);
							boxLoader.loadBox(manualCombo,manualCode);
	      			ed = new DefaultCellEditor(manualCombo);
							rm.addEditorForRow(k,ed);
	    			}
						pbarSize = pbarSize + 1;
						pbar.setValue(pbarSize);
					}
				}
				pbarSize = pbarSize + 11;
				pbar.setValue(pbarSize);
			}
	}

  /**
   * Table model over a vector of row vectors with counts given at construction; it doesn't grow or
   * shrink when the vector changes.
   */
  class reportsTableModel extends AbstractTableModel
  {
    int rowCount = 0;
    int colCount = 0;
    Vector dataEntries = null;
    Vector columnTitles = null;
    Object data = null;

    public reportsTableModel( Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1 )
    {
      this.dataEntries = rowData1;
      this.columnTitles = colHeaders1;
      this.colCount = numTableCols1;
      this.rowCount = numRows1;
    }

		
    public String getColumnName( int column )
    {
      return columnTitles.elementAt(column).toString();
    }
    

    public int getColumnCount()
    {
      return colCount;
    }
		

    /**
     * Writes straight into the shared row vector, then fires an update so the cell repaints.
     */
    public void setValueAt( Object value, int row, int col )
    {
      Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value,col);
			fireTableCellUpdated(row,col);
		}


    public int getRowCount()
    {
      return rowCount;
    }

    public Object getValueAt( int row, int col )
    {
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }

    /**
     * The class of row 0's value picks the renderer, so Boolean columns show as check boxes; the
     * model needs at least one row for this.
     */
    public Class getColumnClass(int c) {
    	return getValueAt(0, c).getClass();
    } 
		
		/**
		 * Only EQUAL TO is editable; the flag columns are changed by mainTable_mousePressed
		 * instead.
		 */
		public boolean isCellEditable(int row, int col)
		{
			if(col == 7)
				return true;
			else
				return false;
		}
  }

	class DoAct extends Thread
	{
	    public void run()
		{
		}
    }

	/**
	 * Maps model row numbers to their own cell editors.
	 */
	class RowEditorModel
	{
    	private Hashtable data = new Hashtable();

	    public RowEditorModel()
	    {
	    }

	    /**
	     * A second editor for the same row replaces the first.
	     */
	    public void addEditorForRow(int row, TableCellEditor e)
	    {
			data.put(new Integer(row), e);
	    }
	    public void removeEditorForRow(int row)
	    {
			data.remove(new Integer(row));
	    }

	    /**
	     * Returns null when the row has no editor of its own.
	     */
	    public TableCellEditor getEditor(int row)
	    {
			return (TableCellEditor)data.get(new Integer(row));
	    }
	}

	//JTable that can use a different cell editor for each row
	public class JTableX extends JTable
	{
		/**
		 * Per-row editor map; null means every cell uses JTable's normal editors.
		 */
		protected RowEditorModel rm;

		public JTableX()
		{
			rm = null;
		}

		public JTableX(TableModel tm)
		{
			super(tm);
			rm = null;
		}

		public JTableX(TableModel tm, TableColumnModel cm)
		{
			super(tm,cm);
			rm = null;
		}

		public JTableX(TableModel tm, TableColumnModel cm, ListSelectionModel sm)
		{
			super(tm,cm,sm);
			rm = null;
		}

		public JTableX(int rows, int cols)
		{
			super(rows,cols);
			rm = null;
		}

		public JTableX(Vector rowData, Vector columnNames)
		{
			super(rowData,columnNames);
			rm = null;
		}

		public JTableX(Object[][] rowData, Object[] colNames)
		{
			super(rowData,colNames);
			rm = null;
		}

		public JTableX(TableModel tm, RowEditorModel rm)
		{
			super(tm,null,null);
			this.rm = rm;
		}

		public void setRowEditorModel(RowEditorModel rm)
		{
			this.rm = rm;
		}

		public RowEditorModel getRowEditorModel()
		{
			return rm;
		}

		/**
		 * Uses the row's own editor if there is one, else JTable's default. The view row is turned
		 * into a model row through TableSorter.modelIndex, so once a row model is set the table's
		 * model must be a TableSorter.
		 */
		public TableCellEditor getCellEditor(int row, int col)
		{
			TableCellEditor tmpEditor = null;
			if (rm != null) tmpEditor = rm.getEditor(((TableSorter)getModel()).modelIndex(row));
			if (tmpEditor != null) return tmpEditor;
			return super.getCellEditor(row,col);
		}
	}
}
