/*
 * Builds a Swing screen that picks students by year, district, school, grade set, birth-date range
 * and homeroom or advisor, and lists them in a checkbox table. For the checked students it turns
 * their immunizations rows into HL7 2.3.1 VXU text (MSH, PID and RXA segments), writes it to
 * txt/LINKSTransmit.txt and passes it to heLINKSWriter. The constructor builds a placeholder table
 * with buildThis(true) and opens the setup dialog. Its OK button runs grabVars, makeStatement,
 * buildStuData and buildThis(false) in that order, because each step reads fields the one before
 * it set. A message counter is kept between posts in txt/LINKSTransmitInfo.txt.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;

public class heLINKSLoader extends JFrame{

	/**
	 * Second connection, opened on demand by getConnection before the student and immunization
	 * queries run; those queries still go through runQuery and dlink.
	 */
	private Connection mycoconn = null;
	private Color panelbg = new Color(102,153,153);			//same as GreenColor
	private Color butter = new Color (250,251,206);
	private Color white = new Color(255,255,255);
	private Color lgtyellow =  new Color(250,251,206);			//same as YellowColor
	private Color aqua = new Color(204,255,255);				//same as BlueColor
	private Color peach = new Color(255,204,153);
	private Color lgtgreen = new Color(204,255,204);
	private Color lgtpink = new Color(255,204,204);
	
	private JDialog SETUPBOX;
	private JDialog INFOBOX;
	private JDialog USERDIALOG;
	private JDialog VACCINEDIALOG;
	private String YEAR;
	private String SCHOOL;
	private String DISTRICT;
	private String ORDERBY;
	private String SCHOOLNAME;
	private String SELECT;
	/**
	 * Values for the ? placeholders in SELECT, in the order makeStatement adds them: year,
	 * district, then school unless SCHOOL is 700, then a homeroom or advisor value. buildStuData
	 * binds them by position through runQuery, so this order must match the order of the
	 * placeholders in the text.
	 */
	private Vector SELECTPARAMS = new Vector();
	private String HEALTHSELECT;
	private String NURSE;
	private String INDIVIDUAL;

	private String UPDATE;
	private String VACCINE;
	private int CURRENTROW;
	private int CURRENTCOLUMN;
	//Global variables for choice table
	private int CHOICECURRENTROW;
	private int CHOICECURRENTCOLUMN;
	private String CURRENTRECNUM;
	private String CHOICETABLEDATE;
	private String GLOBALVACCINETYPE;
	private String RELOADCALENDARDATE;
	private String PASS = "";

	private Date DOBFROMDATE = new Date();
	private Date DOBTODATE = new Date();
	private Date DATEDUEFROM = new Date();
	private Date DATEDUETO = new Date();
	private ResultSet stuRs = null;

	public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");
	private String VERSION = "08.02.11 LAH";
	private String TITLE = "LINKS LOADER";
	/**
	 * Used as the terminator after each HL7 segment in postButton_actionPerformed, so the written
	 * message uses the host's line break between segments.
	 */
	private String returnValue = System.getProperties().getProperty("line.separator");		//platform independent line separator

	/**
	 * Grade strings from -1 to 12 chosen for the student query; makeStatement turns them into an
	 * OR chain, and parseGradeVector or fillGradeVector rebuild the comma-separated SELECTEDGRADES
	 * text from them.
	 */
	private Vector GRADEVECTOR;
	/**
	 * Rows of the master table model. Row 0 is the blank select-all row added by fillFirstRow;
	 * every other row holds 22 values in HEADERVECTOR order, with a Boolean in column 0 that
	 * drives the checkbox.
	 */
	private Vector DATAVECTOR;
	private Vector HEADERVECTOR;
	/**
	 * buildStuData adds the same row Vector objects here as to DATAVECTOR, so a change made to a
	 * row through one list shows through the other.
	 */
	private Vector DATAVECTOR2;
	private Vector DATEVECTOR;
	private Vector COLUMNUPDATEVECTOR = new Vector();
	private Vector GETIMMVECTOR = new Vector();
	/**
	 * Per-student entries queued by makeUpdateInsertVector; getVaccineSelection inserts every
	 * checked vaccine for each entry and then empties the list.
	 */
	private Vector UPDATEINSERTVECTOR = new Vector();
	/**
	 * Vaccine names checked in the vaccine popup, rebuilt on each selection and reset once the
	 * inserts are done.
	 */
	private Vector GLOBALVACCINEVECTOR = new Vector();
	private Vector GLOBALREDVECTOR = new Vector();

	private boolean POSTED = false;
	private boolean LISTCOMPLETE = true;
	private boolean NEWRECORD = false;

	//cursor variables
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	private JTable masterTable;
	private JTable choiceTable;
	private JTable vaccineTable;
	JTextField gradeJTF;
	JTextField dateJTF;
	JTextField nurseJTF;
	JTextField setupDateJTF;
	JTextField userJTF;
	JTextField dobFromJTF;
	JTextField dobToJTF;
	JTextField dueFromJTF;
	JTextField dueToJTF;
	JTextField dateOneJTF;
	JTextField dateTwoJTF;
	JTextField dateThreeJTF;
	JTextField dateFourJTF;
	JTextField dateFiveJTF;
	JTextField dateSixJTF;
	PAMSComboBox orderByPCB;
	PAMSComboBox gradePCB;
	PAMSComboBox yearPCB;
	PAMSComboBox districtPCB;
	PAMSComboBox schoolPCB;
	PAMSComboBox vaccPCB;
	PAMSComboBox individualPCB;
	JLabel orderByLabel;
	JLabel individualLabel = new JLabel();
	JPanel individualPanel = new JPanel();
	JPanel thePanel = new JPanel();
	JPanel choicePanel = new JPanel();
	JPanel sidePanel = new JPanel();
	JCheckBox listCompleteJCB;
	stButton cancelButton, okayButton, postButton, printButton;
	stButton setupButton, quitButton, clearButton, helpButton, termsButton;
	stButton userCancelButton, userOkayButton, newButton;

	private boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "";
	private Master master;

	private String userLogin = "";
	private String SELECTEDGRADES = "";
	private  Statement stmt;
	/**
	 * Result set shared by the setup-box queries and buildStuData; each query method replaces it,
	 * the 'rs == null' checks look at whatever the last query left here, and closeAll closes it.
	 */
	private  ResultSet rs;
	private Container tempCon;
	private Vector WIDTHS;
	private Vector TIPS;
	/**
	 * Cell background for each master-table column, indexed like HEADERVECTOR with 22 entries;
	 * setColumns skips index 0, so the first entry only fills the slot of the checkbox column.
	 */
	private Color[] COLORS = new Color[]{
												white,
												lgtyellow,
												lgtyellow,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												aqua,
												lgtpink,
												lgtpink,
												lgtyellow,
												lgtyellow,
												lgtyellow,
												lgtyellow,
												white,
												white,
												white};
	/**
	 * Screen size is read once, when the frame object is built, and is then used to size the frame
	 * and place the setup, vaccine and progress dialogs.
	 */
	Toolkit tk = Toolkit.getDefaultToolkit();
	int screenHeight = ((int)tk.getScreenSize().getHeight());
	int screenWidth = ((int)tk.getScreenSize().getWidth());
	/**
	 * Progress dialog made by showProcessingMsg; buildStuData updates processLabel and pbar inside
	 * its row loop and disposes the dialog after the last row.
	 */
	private JDialog processDialog = null;
	private JPanel processPanel;
	private JLabel processLabel;
	private JPanel processPanel2;
	private JProgressBar pbar;
	private KeyWatcher kw = new KeyWatcher();
	private Font FONT10 = new Font("Times", Font.BOLD, 10);
	private Font FONT9 = new Font("Times", Font.BOLD, 9);
	private TableSorter choiceSorter;
	/**
	 * Built from master in the constructor; runQuery and the insert and update methods get their
	 * prepared statements through it.
	 */
	DataLink dlink;

	/**
	 *  Builds the LINKS loader frame and opens the setup box.
	 *
	 */
	public heLINKSLoader(String year, String district, String school, String schoolName, Master m, String user, String pass ) {
		// The passed year, district, school and name seed the setup-box combos; getSchools and
		// parsePCB use SCHOOL and SCHOOLNAME to preselect an entry.
		YEAR = year;
		DISTRICT = district;
		SCHOOL = school;
		SCHOOLNAME = schoolName;
		master=m;
		dlink = new DataLink( master );
		System.out.println("SCHOOL = " + SCHOOL);
		NURSE = user;
		PASS = pass;
		// buildThis(true) shows the frame with blank placeholder rows before any query has run; an
		// exception here is only printed, and the setup dialog still opens.
		try {
			buildThis( true );
		} catch ( Exception e ) {
			System.out.println("tried buildthis but " + e);
		}
		// The setup dialog is non-modal, so the constructor returns right after showing it and the
		// rest of the work runs from its button handlers.
		doSetup();
		System.out.println("NURSE = " + NURSE);
	}

	/**
	 * Rebuilds the setup dialog from scratch on each call, so combo contents reflect the current
	 * YEAR, DISTRICT and SCHOOL fields and the last chosen grades.
	 */
	private void doSetup() {
		// Disposing the earlier dialog keeps only one setup box alive when Setup is pressed again.
		if(SETUPBOX != null) {
			SETUPBOX.dispose();
		}
		fillGradeVector();
		SETUPBOX = new JDialog(this,"Setup:", false);
		// Eight rows, one for each panel added at the end: year, district, school, grades, birth
		// dates, order by, individual filter and buttons.
		JPanel jp = new JPanel(new GridLayout(8,1));
		int width = 500;
		int height = 300;
		jp.setSize(width,height);
		jp.setBackground(panelbg);
		jp.setForeground(lgtyellow);
		//add down the row
		JLabel yearLabel = new JLabel(" Year:");
		JPanel yearPanel = new JPanel(new GridLayout(1,2));
		yearLabel.setBackground(panelbg);
		yearLabel.setForeground(lgtyellow);
		yearLabel.setToolTipText("Year");
		yearPanel.setBackground(panelbg);
        yearPanel.setForeground(lgtyellow);
		yearPCB = new PAMSComboBox();
        // getYears returns a new box, so the one made on the line above is replaced; its list runs
        // newest first with YEAR selected.
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.setPreferredSize(new Dimension(75, 20));
        yearPanel.add(yearLabel);
		yearPanel.add(yearPCB);
		//District information
		JLabel districtLabel = new JLabel(" District:");
		JPanel districtPanel = new JPanel(new GridLayout(1,2));
		districtLabel.setBackground(panelbg);
		districtLabel.setForeground(lgtyellow);
		districtLabel.setToolTipText("District");
		districtPCB = new PAMSComboBox();
		districtPCB = getDistricts();
		// District entries are plain codes, so parsePCB's prefix match finds the one that starts
		// with DISTRICT; an empty DISTRICT keeps the combo's default choice.
		if(!DISTRICT.equals("")) {
			districtPCB.setSelectedItem(parsePCB(districtPCB, DISTRICT));
		}
		districtPCB.setPreferredSize(new Dimension(75,20));
		districtPCB.setToolTipText("District");
		districtPanel.setBackground(panelbg);
		districtPanel.setForeground(lgtyellow);
		districtPanel.add(districtLabel);
		districtPanel.add(districtPCB);
		//School information
		JLabel schoolLabel = new JLabel(" School:");
		JPanel schoolPanel = new JPanel(new GridLayout(1,2));
		schoolLabel.setBackground(panelbg);
		schoolLabel.setForeground(lgtyellow);
		schoolLabel.setToolTipText("School");
		schoolPCB = new PAMSComboBox();
		schoolPCB = getSchools();
		// School entries read "number name", so matching on the number prefix selects the current
		// school; parsePCB returns "" when nothing matches.
		if(!SCHOOL.equals("")) {
			schoolPCB.setSelectedItem(parsePCB(schoolPCB, SCHOOL));
		}
		schoolPCB.setPreferredSize(new Dimension(75,20));
		schoolPCB.setToolTipText("School");
		schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		//Grade information
		JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		gradeLabel.setBackground(panelbg);
		gradeLabel.setForeground(lgtyellow);
		gradeJTF = new JTextField(SELECTEDGRADES);
		gradeJTF.setToolTipText("Grades Selected");
		// Pressing in the grade field empties it and GRADEVECTOR, then opens the modal grade
		// popup, which writes the new list back to this field.
		gradeJTF.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				gradeJTF.setText("");
				GRADEVECTOR.removeAllElements();
				makeGradePopup();

			}
		});
		JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);
		gradePanel.add(gradeLabel);
		gradePanel.add(gradeJTF);
		//Date of birth info
		JLabel dobLabel = new JLabel(" DOB FROM:");
		dobLabel.setToolTipText("List all students that were born between these dates");
		dobLabel.setBackground(panelbg);
		dobLabel.setForeground(lgtyellow);
		JLabel dobToLabel = new JLabel("   TO:");
		dobToLabel.setToolTipText("List all students that were born between these dates");
		dobToLabel.setBackground(panelbg);
		dobToLabel.setForeground(lgtyellow);
		// Both birth-date fields start from DOBFROMDATE and DOBTODATE as MM/dd/yyyy, the form
		// grabVars later parses with new Date(String); pressing a field opens the calendar through
		// showDate.
		dobFromJTF = new JTextField(displayDate.format(DOBFROMDATE));
		dobFromJTF.setToolTipText("List all students that were born between these dates");
		dobFromJTF.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				showDate(dobFromJTF);
			}
		});
		dobToJTF = new JTextField(displayDate.format(DOBTODATE));
		dobToJTF.setToolTipText("List all students that were born between these dates");
		dobToJTF.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				showDate(dobToJTF);
			}
		});
		JPanel dobPanel = new JPanel(new GridLayout(1,4));
		dobPanel.setBackground(panelbg);
		dobPanel.setForeground(lgtyellow);
		dobPanel.add(dobLabel);
		dobPanel.add(dobFromJTF);
		dobPanel.add(dobToLabel);
		dobPanel.add(dobToJTF);
		//order by information
		orderByLabel  = new JLabel(" Order By:");
		JPanel orderByPanel = new JPanel(new GridLayout(1,2));
		orderByLabel.setBackground(panelbg);
		orderByLabel.setForeground(lgtyellow);
		orderByLabel.setToolTipText("Order By");
		orderByPCB = new PAMSComboBox();
		orderByPCB = makeCombo();
		orderByPCB.setPreferredSize(new Dimension(75,20));
		orderByPCB.setToolTipText("Select order to list students");
		// Selected before the order-by listener is attached at the bottom of this method, so this
		// first selection does not call resetScreenDisplay.
		orderByPCB.setSelectedItem("HOMEROOM");
		orderByPanel.setBackground(panelbg);
		orderByPanel.setForeground(lgtyellow);
		orderByPanel.add(orderByLabel);
		orderByPanel.add(orderByPCB);

		// ORDERBY is set to HOMEROOM by setDateAndOtherVars inside buildThis, so on a fresh dialog
		// the label reads HOMEROOM until the user changes the order.
		individualLabel = new JLabel(ORDERBY);
		individualPanel = new JPanel(new GridLayout(1,2));
		individualLabel.setBackground(panelbg);
		individualLabel.setForeground(lgtyellow);
		individualLabel.setToolTipText("");
		individualPCB = new PAMSComboBox();
		// setIndividualBox assigns a new box to individualPCB, so the box made on the line above
		// is discarded; the size, tip and listener below go onto the new box.
		setIndividualBox(ORDERBY);
		individualPCB.setPreferredSize(new Dimension(75,20));
		individualPCB.setToolTipText("Select order");
		individualPCB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent ae) {
			individualPCB_actionPerformed(ae);		}});
		individualPCB.setSelectedItem("ALL");
		individualPanel.setBackground(panelbg);
		individualPanel.setForeground(lgtyellow);
		individualPanel.add(individualLabel);
		individualPanel.add(individualPCB);

		//cancel and OK buttons
		JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
		setupButtonPanel.setBackground(panelbg);
		setupButtonPanel.setForeground(lgtyellow);
		cancelButton = new stButton("Cancel");
		cancelButton.setToolTipText("Cancel");
		cancelButton.setMnemonic('C');
		okayButton = new stButton("OK");
		okayButton.setToolTipText("OK");
		okayButton.setMnemonic('K');

		// Cancel runs closeAll, which disposes every dialog and this frame, not only the setup
		// box.
		cancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				closeAll();
			}
		});
		// Any key typed while Cancel has focus also closes everything, the same as a click.
		cancelButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				closeAll();
			}
		});
		okayButton.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ae) {
				okayButton_actionPerformed(ae);
			}});
		okayButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				okayButton_keyTyped(ke);
			}
		});

		setupButtonPanel.add(okayButton);
        setupButtonPanel.add(cancelButton);
        // Changing the order re-queries the matching teacher list through resetScreenDisplay and
        // swaps the individual combo in place.
        orderByPCB.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ae) {
				orderByPCB_actionPerformed(ae);
			}});
		//end of stuff that goes down the page
		jp.add(yearPanel);
		jp.add(districtPanel);
		jp.add(schoolPanel);
		jp.add(gradePanel);
		jp.add(dobPanel);
		jp.add(orderByPanel);
		jp.add(individualPanel);
		jp.add(setupButtonPanel);
		SETUPBOX.getContentPane().add(jp);
		SETUPBOX.setSize(width, height);
		// Places the dialog in the lower-right corner, 40 pixels above the bottom edge of the
		// screen.
		SETUPBOX.setLocation((screenWidth-width), (screenHeight-(height+40)));
		SETUPBOX.show();
	}


	/**
	 *  This method reset the display to load the selected order by.
	 *
	 *  @param whichType tells which individual variable to load into the
	 *  individual box {HOMEROOM, ADVISOR, PE, ENGLISH}.
	 *
	 */
	public void resetScreenDisplay(String whichType) {
		// Each branch removes the label and combo from individualPanel, relabels, fetches a fresh
		// list (homeroom, advisor, PE or English) and adds both back; any other value falls back
		// to the homeroom list. The new combo gets no action listener.
		System.out.println(" In REsetScreenDisplay and whichType: " + whichType);
		if( whichType.equals("HOMEROOM") ) {
			individualPanel.remove(individualLabel);
			individualPanel.remove(individualPCB);
			individualLabel.setText(" Homeroom:");
			individualLabel.setPreferredSize(new Dimension(72, 15));
			individualPCB = null;
			individualPCB = new PAMSComboBox();
			individualPCB = getHomeroom();
			individualPCB.setPreferredSize(new Dimension(75,20));
			individualPCB.setToolTipText("This Homeroom Teacher ONLY");
			individualPanel.add(individualLabel);
			individualPanel.add(individualPCB);
			individualLabel.repaint();
			individualPCB.repaint();
			individualPanel.repaint();
		}else if( whichType.equals("ADVISOR") ) {
			individualPanel.remove(individualLabel);
			individualPanel.remove(individualPCB);
			individualLabel.setText(" Advisor:");
			individualLabel.setPreferredSize(new Dimension(72, 15));
			individualPCB = null;
			individualPCB = new PAMSComboBox();
			individualPCB = getAdvisor();
			individualPCB.setPreferredSize(new Dimension(75,20));
			individualPCB.setToolTipText("This Advisor Teacher ONLY");
			individualPanel.add(individualLabel);
			individualPanel.add(individualPCB);
			individualLabel.repaint();
			individualPCB.repaint();
			individualPanel.repaint();
		} else if( whichType.equals("PE") ) {
			individualPanel.remove(individualLabel);
			individualPanel.remove(individualPCB);
			individualLabel.setText(" PE Teacher:");
			individualLabel.setPreferredSize(new Dimension(72, 15));
			individualPCB = null;
			individualPCB = new PAMSComboBox();
			individualPCB = getPE();
			individualPCB.setPreferredSize(new Dimension(75,20));
			individualPCB.setToolTipText("This PE Teacher ONLY");
			individualPanel.add(individualLabel);
			individualPanel.add(individualPCB);
			individualLabel.repaint();
			individualPCB.repaint();
			individualPanel.repaint();
		} else if( whichType.equals("ENGLISH") ) {
			individualPanel.remove(individualLabel);
			individualPanel.remove(individualPCB);
			individualLabel.setText(" English Teacher:");
			individualLabel.setPreferredSize(new Dimension(72, 15));
			individualPCB = null;
			individualPCB = new PAMSComboBox();
			individualPCB = getEnglish();
			individualPCB.setPreferredSize(new Dimension(75,20));
			individualPCB.setToolTipText("This English Teacher ONLY");
			individualPanel.add(individualLabel);
			individualPanel.add(individualPCB);
			individualLabel.repaint();
			individualPCB.repaint();
			individualPanel.repaint();
		} else {
			individualPanel.remove(individualLabel);
			individualPanel.remove(individualPCB);
			individualLabel.setText(" Homeroom:");
			individualLabel.setPreferredSize(new Dimension(72, 15));
			individualPCB = null;
			individualPCB = new PAMSComboBox();
			individualPCB = getHomeroom();
			individualPCB.setPreferredSize(new Dimension(75,20));
			individualPCB.setToolTipText("This Homeroom Teacher ONLY");
			individualPanel.add(individualLabel);
			individualPanel.add(individualPCB);
			individualLabel.repaint();
			individualPCB.repaint();
			individualPanel.repaint();
		}

		// Repainting and showing the setup box again makes the swapped-in combo visible without
		// rebuilding the whole dialog.
		SETUPBOX.repaint();
		SETUPBOX.show();
	}
	 /**
	  *  This method shows the date up in the yellow box when clicking
	  * on a particular date
	  *
	  */
	public void showDate(JTextField datetxt)
	{
		// Gets a date through GetADate's calendar, normalizes it with FormatDate and rejoins it
		// with slashes through MiscFunctions.makeDate before writing it back to the field. A null
		// or cancelled result becomes "", and a failure in either helper shows an error dialog and
		// leaves the empty string to go on.
		String curDateStr = datetxt.getText();
		if (curDateStr != null)
		curDateStr = curDateStr.trim();

		// show the calendar utility and return the date or empty string (user cancelled)
		String newDateStr = "";
		try
		{
		GetADate newDate = new GetADate(curDateStr);
		newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e)
		{
		String message = "Could not find class GetADate";
		JOptionPane.showMessageDialog(null, message,
		"Error", JOptionPane.ERROR_MESSAGE);
		}

		// GetADate can return null when the user cancels, so null is mapped to "" before
		// formatting.
		if (newDateStr == null)
		newDateStr = "";

		// use a common method to parse and format the date including blank and corrupted

		String formDateStr="";
		try {
		FormatDate fd = new FormatDate(newDateStr);
		// get back a string formatted mm/dd/yyyy
		formDateStr = fd.returnFormattedDate;
		} catch(Exception e) {
		String message = "Could not find class FormatDate";
		JOptionPane.showMessageDialog(null, message,
		"Error", JOptionPane.ERROR_MESSAGE);
		}
		// put the date back together with slashes
		String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );
		datetxt.setText(finDateStr);
	}

//END METHODS THAT GO TO SET UP BOX AND MAKE DATA VECTOR
//*************************************************************************************************//
	void individualPCB_actionPerformed(ActionEvent ae) {
	}
//***********SETUP BOX OKAY AND CANCEL ACTION PERFORMED*******************************************
	void okayButton_actionPerformed(ActionEvent ae) {
	 // The order matters: grabVars copies the widgets into fields, makeStatement builds SQL from
	 // those fields, buildStuData runs it to fill DATAVECTOR, and buildThis(false) rebuilds the
	 // table from DATAVECTOR without placeholder rows.
	 if( ae.getSource() == okayButton ) {
		grabVars();
		makeStatement();
		buildStuData();
		System.out.println("DATAVECTOR = " + DATAVECTOR);
		buildThis( false );
	 }
	}
	/**
	 * Keyboard twin of the OK click; it runs the same four steps in the same order.
	 */
	void okayButton_keyTyped(KeyEvent ke) {
	 if( ke.getSource() == okayButton ) {
		grabVars();
		makeStatement();
		buildStuData();
		System.out.println("DATAVECTOR = " + DATAVECTOR);
		System.out.println("DATAVECTOR = " + DATAVECTOR);
		buildThis( false );
	 }
	}
	/**
	 * Turns yyyy-MM-dd into yyyyMMdd by dropping the two dashes, e.g. "1234-56-78" becomes
	 * "12345678"; null, empty or any value not exactly 10 characters long comes back unchanged.
	 */
	private String makeLINKSDate(String st) {
		String s = st;
		if( s != null && ! s.equals("") && s.length() == 10 ) {
			s = s.substring(0,4) + s.substring(5,7) + s.substring(8);
			return s;
		}
		return s;
	}

/**
  * Method in order by box
  *
  */
 void orderByPCB_actionPerformed(ActionEvent ae) {
	// Reads the new order choice into ORDERBY and rebuilds the individual combo to match; grabVars
	// later reads ORDERBY again from the combo.
	if( ae.getSource() == orderByPCB ) {
		ORDERBY = orderByPCB.getSelectedItem().toString().trim();
		System.out.println("in orderbyactinperformed and orderby = " + ORDERBY);
		resetScreenDisplay(ORDERBY);
	}
 }
 /**
  * This method get the school start date and also
  * other odds and ends.
  *
  */
 private void setDateAndOtherVars() {
     // Derives the default birth-date start as the first school day moved back 18 years. testDate
     // is the same Date object as schoolStart, so setYear changes DOBFROMDATE in place.
     // DATEDUEFROM calls the query again to get a separate Date object. With no start date found,
     // DOBFROMDATE keeps its earlier value.
     Date schoolStart = getFirstDayOfSchool( YEAR, DISTRICT, SCHOOL );
		 Date testDate = new Date();
		 testDate = schoolStart;
		 if( schoolStart != null ) {
		 int year = testDate.getYear() - 18;
		 DOBFROMDATE = testDate;
		 DOBFROMDATE.setYear( year );
		 DATEDUEFROM = getFirstDayOfSchool( YEAR, DISTRICT, SCHOOL );
		 }
		 System.out.println("Set order by in setDateAndOtherVars()");
		 // Runs at the start of every buildThis, so ORDERBY and INDIVIDUAL go back to HOMEROOM and
		 // ALL each time the table is rebuilt, and HEADERVECTOR column 3 is built from this value.
		 ORDERBY = "HOMEROOM";
		 INDIVIDUAL = "ALL";
		 DATEVECTOR = new Vector();
 }
 /**
  * Reads clstart from calendar rows of type 10 for the year and district, accepting the given
  * school or a null or blank clschool, ordered by clschool; the first row wins. With no row, or on
  * any exception, a message is printed and null is returned.
  */
 private Date getFirstDayOfSchool(String year, String dist, String school ) {
		Date returnDate = null;
		String query = "Select clstart from calendar where cltype like '10' and clyear like ? "
			+ "and cldistrict = ? "
			+ "and ((clschool is null) or (clschool = ?) or (clschool = '')) "
			+ "order by clschool";
		System.out.println( query );
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			rs = runQuery(query, year, dist, school);
			if( rs.first() ) {
				returnDate = rs.getDate("clstart");
			} else {
				String message = "Could not find school start date for year " + year + " where calendar type is 10\n" +
								" for school " + school + " calendar then default calendar " +
								"(school is blank). Quit application and notify database administrator.";
				System.out.println( message );
			}
			rs.close();
		} catch ( Exception e ) {
			String message = "Could not open table 'calendar' to get school calendar.\n" +
					"Quit application and notify database administrator.";
			System.out.println( message );
		}
		return returnDate;
	}
/**
 * This method will load the vector with all possible grades
 *
 *
 */
	private void fillGradeVector() {
		// Resets GRADEVECTOR to all fourteen grades, -1 through 12, then appends them to
		// SELECTEDGRADES joined by ", "; starting from an empty SELECTEDGRADES this yields "-1, 0,
		// 1, … 12". Callers that want a clean list, such as the grade-popup Cancel, clear
		// SELECTEDGRADES first.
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
		for(int i=0; i< GRADEVECTOR.size(); i++) {
			if(i == GRADEVECTOR.size()-1) {
				SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
			}else {
				SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
			}
		}
	}
	/**
	 * Collects the checked vaccine names, skipping row 0, which vaccineTable_mousePressed uses as
	 * the select-all row. It then inserts rows for every queued student, reloads the table with
	 * the same four steps as OK, and clears the queued state so the next selection starts empty.
	 */
	private void getVaccineSelection() {
		GLOBALVACCINEVECTOR = new Vector();
		if(vaccineTable != null && vaccineTable.getRowCount()>0) {
			for(int i = 0; i < vaccineTable.getRowCount(); i++) {
				if(i!=0) {
					String tempVaccine = "";
					tempVaccine = makeString(vaccineTable.getValueAt(i,1).toString());
					if( vaccineTable.getValueAt(i,0).toString().equalsIgnoreCase("true") ) {
						GLOBALVACCINEVECTOR.addElement(tempVaccine);
					}
				}
			}
		}
		System.out.println(GLOBALVACCINEVECTOR);
		if( VACCINEDIALOG != null ) {
			VACCINEDIALOG.dispose();
		}
		System.out.println("UPDATEINSERTVECTOR = " + UPDATEINSERTVECTOR);
		// Each queued entry has the layout from makeUpdateInsertVector; insertImmunizationRecord
		// reads name, sid, grade, school, ssn and the change date from its indices 0 to 5.
		for(int k=0; k<UPDATEINSERTVECTOR.size(); k++) {
			Vector stuVec = new Vector();
			stuVec = (Vector) UPDATEINSERTVECTOR.elementAt(k);
			System.out.println("stuVec = " + stuVec);
			insertImmunizationRecord(stuVec, GLOBALVACCINEVECTOR);
		}
		grabVars();
		makeStatement();
		buildStuData();
		buildThis(false);
		clearUpdateInsertVector();
		clearVaccineType();
		clearChoiceTableDate();
		clearColumnUpdateVector();
		GLOBALVACCINEVECTOR = new Vector();
	}
	/**
	 * Builds a non-modal two-column popup. Column 0 is a Boolean checkbox and column 1 the vaccine
	 * name from getVaccineVec; the Select button hands the checked names to getVaccineSelection.
	 */
	private void makeVaccinePopup() {
		if( VACCINEDIALOG != null ) {
			VACCINEDIALOG.dispose();
		}
		setCursor(waitCur);
		Vector VACCINEVECTOR = new Vector();
		GLOBALVACCINEVECTOR = new Vector();
		VACCINEVECTOR = getVaccineVec();
		Vector VACCINEHEADERVECTOR = new Vector();
		VACCINEHEADERVECTOR.add("S");
		VACCINEHEADERVECTOR.add("VACCINES");
		// Column 0 reports Boolean.class so JTable draws and edits it as a checkbox; the
		// isCellEditable override allows edits in both columns.
		DefaultTableModel vaccineModel = new DefaultTableModel(VACCINEVECTOR, VACCINEHEADERVECTOR) {
			public boolean isCellEditable(int row, int column) {
				if(column == 0) {
					return true;
				}else if(column == 1){
					return true;
				}
				return false;
			}
			public Class getColumnClass(int column) {
				if(column==0){
					return Boolean.class;
				}
				return super.getColumnClass(column);
			}
		};
		Vector VACCWIDTHS = new Vector();
		VACCWIDTHS.add("21");
		VACCWIDTHS.add("150");
		Vector VACCTIPS = new Vector();
		VACCTIPS.add("Select");
		VACCTIPS.add("Vaccine type");
		Color[] VACCCOLORS = new Color[]{
												white,
												lgtyellow};
		Dimension tableDim = new Dimension(90,200);
		TableSorter vaccineSorter = new TableSorter(vaccineModel);
		vaccineTable = new JTable(vaccineSorter);
		// setColumns fixes each column to exactly the listed width (21 and 150 pixels) and colors
		// column 1 from VACCCOLORS.
		setColumns(vaccineTable, VACCINEHEADERVECTOR, VACCTIPS, VACCWIDTHS, VACCCOLORS);
		vaccineTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		vaccineTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				vaccineTable_mousePressed(me);
			}
		});
		JPanel vaccinePanel = new JPanel(new GridLayout(1,1));
		vaccinePanel.setBackground(panelbg);
		vaccinePanel.add( new JScrollPane( vaccineTable,
      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED  ) );

		JButton cancelVaccineButton = new JButton("Cancel");
		cancelVaccineButton.setToolTipText("Cancel");
		cancelVaccineButton.setMnemonic('C');
		cancelVaccineButton.addKeyListener( new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				if( VACCINEDIALOG != null ) {
					VACCINEDIALOG.dispose();
				}
			}
		});
		cancelVaccineButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if( VACCINEDIALOG != null ) {
					VACCINEDIALOG.dispose();
				}
			}
		});
		JButton selectVaccineButton = new JButton("Select");
		selectVaccineButton.setToolTipText("Select");
		selectVaccineButton.setMnemonic('S');
		selectVaccineButton.addKeyListener( new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				getVaccineSelection();
			}
		});
		selectVaccineButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				getVaccineSelection();
			}
		});
		JPanel buttonVaccinePanel = new JPanel(new GridLayout(1,2));
		buttonVaccinePanel.setBackground(panelbg);
		buttonVaccinePanel.setForeground(lgtyellow);
		buttonVaccinePanel.add(selectVaccineButton);
		buttonVaccinePanel.add(cancelVaccineButton);
		VACCINEDIALOG = new JDialog();
		VACCINEDIALOG.getContentPane().setBackground(panelbg);
		VACCINEDIALOG.getContentPane().add(vaccinePanel,"Center");
		VACCINEDIALOG.getContentPane().add(buttonVaccinePanel, "South");
		VACCINEDIALOG.setSize( 180, 250 );
		VACCINEDIALOG.setTitle("SELECT:");
		VACCINEDIALOG.setLocation((screenWidth/2),(screenHeight/3));
		VACCINEDIALOG.show();
		setCursor(defCur);
	}
	/**
	 * Shows a modal dialog with fourteen grade checkboxes plus Select All, all checked at first.
	 * Because the dialog is modal, show() blocks here until it is disposed, so the cursor is
	 * restored only after the user closes it.
	 */
	private void makeGradePopup() {
		setCursor(waitCur);
		JDialog tempJD = new JDialog();
		JPanel tempJP = new JPanel();
		tempJP.setLayout(new GridLayout(15,1));
		tempJP.setBackground(panelbg);
		tempJP.setForeground(lgtyellow);
		tempJP.setSize(250, 150);
		JCheckBox checkBox = new JCheckBox("-1", true);
		checkBox.setPreferredSize(new Dimension(40,40));
		checkBox.setBackground(panelbg);
		checkBox.setForeground(lgtyellow);
		checkBox.setToolTipText("-1");
		//add grade 0
		JCheckBox checkBox0 = new JCheckBox("0", true);
		checkBox0.setPreferredSize(new Dimension(40,40));
		checkBox0.setBackground(panelbg);
		checkBox0.setForeground(lgtyellow);
		checkBox0.setToolTipText("0");
		//add grade 1
		JCheckBox checkBox1 = new JCheckBox("1", true);
		checkBox1.setBackground(panelbg);
		checkBox1.setForeground(lgtyellow);
		checkBox1.setToolTipText("1");
		//add grade 2
		JCheckBox checkBox2 = new JCheckBox("2", true);
		checkBox2.setBackground(panelbg);
		checkBox2.setForeground(lgtyellow);
		checkBox2.setToolTipText("2");
		//add grade 3
		JCheckBox checkBox3 = new JCheckBox("3", true);
		checkBox3.setBackground(panelbg);
		checkBox3.setForeground(lgtyellow);
		checkBox3.setToolTipText("3");
		//add grade 4
		JCheckBox checkBox4 = new JCheckBox("4", true);
		checkBox4.setBackground(panelbg);
		checkBox4.setForeground(lgtyellow);
		checkBox4.setToolTipText("4");
		//add grade 5
		JCheckBox checkBox5 = new JCheckBox("5", true);
		checkBox5.setBackground(panelbg);
		checkBox5.setForeground(lgtyellow);
		checkBox5.setToolTipText("5");
		//add grade 6
		JCheckBox checkBox6 = new JCheckBox("6", true);
		checkBox6.setBackground(panelbg);
		checkBox6.setForeground(lgtyellow);
		checkBox6.setToolTipText("6");
		//add grade 7
		JCheckBox checkBox7 = new JCheckBox("7", true);
		checkBox7.setBackground(panelbg);
		checkBox7.setForeground(lgtyellow);
		checkBox7.setToolTipText("7");
		//add grade 8
		JCheckBox checkBox8 = new JCheckBox("8", true);
		checkBox8.setBackground(panelbg);
		checkBox8.setForeground(lgtyellow);
		checkBox8.setToolTipText("8");
		//add grade 9
		JCheckBox checkBox9 = new JCheckBox("9", true);
		checkBox9.setBackground(panelbg);
		checkBox9.setForeground(lgtyellow);
		checkBox9.setToolTipText("9");
		//add grade 10
		JCheckBox checkBox10 = new JCheckBox("10", true);
		checkBox10.setBackground(panelbg);
		checkBox10.setForeground(lgtyellow);
		checkBox10.setToolTipText("10");
		//add grade 11
		JCheckBox checkBox11 = new JCheckBox("11", true);
		checkBox11.setBackground(panelbg);
		checkBox11.setForeground(lgtyellow);
		checkBox11.setToolTipText("11");
		//add grade 12
		JCheckBox checkBox12 = new JCheckBox("12", true);
		checkBox12.setBackground(panelbg);
		checkBox12.setForeground(lgtyellow);
		checkBox12.setToolTipText("12");
		//add grade select all
		JCheckBox selectAll = new JCheckBox("Select All", true);
		selectAll.setBackground(panelbg);
		selectAll.setForeground(lgtyellow);
		selectAll.setToolTipText("Check to select all.");
		String check = "";
		// Select All drives all fourteen grade boxes to its own state; unchecking it clears every
		// box.
		selectAll.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				if(ie.getSource() == selectAll) {
					if(selectAll.isSelected()) {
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
					}else {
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
					}
				}
			}
		});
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
		tempJP.add(selectAll);

		miscButton tempOK = new miscButton("OK", "Select above grades.");
		tempOK.setMnemonic('O');
		// Keyboard twin of the OK click below, with the same logic.
		tempOK.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
			String tempString = "";
			GRADEVECTOR = new Vector();
			// The non-short-circuit & checks every box; when none is checked, all grades are used
			// and the field shows the full list.
			if( !checkBox.isSelected()& !checkBox0.isSelected() &
				!checkBox1.isSelected() & !checkBox2.isSelected() &
				!checkBox3.isSelected() & !checkBox4.isSelected() &
				!checkBox5.isSelected() & !checkBox6.isSelected() &
				!checkBox7.isSelected() & !checkBox8.isSelected() &
				!checkBox9.isSelected() & !checkBox10.isSelected() &
				!checkBox11.isSelected() & !checkBox12.isSelected() ){
				showWarningDlg("No boxes were selected.  All grades will be used.");
				fillGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
				tempJD.setModal(false);
				tempJD.dispose();
			} else {
				// Rebuilds GRADEVECTOR in ascending grade order from the checked boxes, e.g.
				// checking 3, 4 and 5 gives ["3","4","5"], which parseGradeVector shows as "3, 4,
				// 5".
				if(checkBox.isSelected()) {
					GRADEVECTOR.addElement("-1");
				}
				if(checkBox0.isSelected()) {
					GRADEVECTOR.addElement("0");
				}
				if(checkBox1.isSelected()) {
					GRADEVECTOR.addElement("1");
				}
				if(checkBox2.isSelected()) {
					GRADEVECTOR.addElement("2");
				}
				if(checkBox3.isSelected()) {
					GRADEVECTOR.addElement("3");
				}
				if(checkBox4.isSelected()) {
					GRADEVECTOR.addElement("4");
				}
				if(checkBox5.isSelected()) {
					GRADEVECTOR.addElement("5");
				}
				if(checkBox6.isSelected()) {
					GRADEVECTOR.addElement("6");
				}
				if(checkBox7.isSelected()) {
					GRADEVECTOR.addElement("7");
				}
				if(checkBox8.isSelected()) {
					GRADEVECTOR.addElement("8");
				}
				if(checkBox9.isSelected()) {
					GRADEVECTOR.addElement("9");
				}
				if(checkBox10.isSelected()) {
					GRADEVECTOR.addElement("10");
				}
				if(checkBox11.isSelected()) {
					GRADEVECTOR.addElement("11");
				}
				if(checkBox12.isSelected()) {
					GRADEVECTOR.addElement("12");
				}
				parseGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
				tempJD.setModal(false);
				tempJD.dispose();
			}
			}
		});
		tempOK.addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent ae) {
			String tempString = "";
			GRADEVECTOR = new Vector();
			if( !checkBox.isSelected()& !checkBox0.isSelected() &
				!checkBox1.isSelected() & !checkBox2.isSelected() &
				!checkBox3.isSelected() & !checkBox4.isSelected() &
				!checkBox5.isSelected() & !checkBox6.isSelected() &
				!checkBox7.isSelected() & !checkBox8.isSelected() &
				!checkBox9.isSelected() & !checkBox10.isSelected() &
				!checkBox11.isSelected() & !checkBox12.isSelected() ){
				showWarningDlg("No boxes were selected.  All grades will be used.");
				fillGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
				tempJD.setModal(false);
				tempJD.dispose();
			} else {
				if(checkBox.isSelected()) {
					GRADEVECTOR.addElement("-1");
				}
				if(checkBox0.isSelected()) {
					GRADEVECTOR.addElement("0");
				}
				if(checkBox1.isSelected()) {
					GRADEVECTOR.addElement("1");
				}
				if(checkBox2.isSelected()) {
					GRADEVECTOR.addElement("2");
				}
				if(checkBox3.isSelected()) {
					GRADEVECTOR.addElement("3");
				}
				if(checkBox4.isSelected()) {
					GRADEVECTOR.addElement("4");
				}
				if(checkBox5.isSelected()) {
					GRADEVECTOR.addElement("5");
				}
				if(checkBox6.isSelected()) {
					GRADEVECTOR.addElement("6");
				}
				if(checkBox7.isSelected()) {
					GRADEVECTOR.addElement("7");
				}
				if(checkBox8.isSelected()) {
					GRADEVECTOR.addElement("8");
				}
				if(checkBox9.isSelected()) {
					GRADEVECTOR.addElement("9");
				}
				if(checkBox10.isSelected()) {
					GRADEVECTOR.addElement("10");
				}
				if(checkBox11.isSelected()) {
					GRADEVECTOR.addElement("11");
				}
				if(checkBox12.isSelected()) {
					GRADEVECTOR.addElement("12");
				}
				parseGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
				tempJD.setModal(false);
				tempJD.dispose();
			}
			}
		});
		// Cancel means all grades: SELECTEDGRADES is cleared before fillGradeVector, so the field
		// shows exactly the fourteen-grade list.
		miscButton tempCancel = new miscButton("CANCEL", "Cancel grade selection.  All grades will be used.");
		tempCancel.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				tempJD.setModal(false);
				tempJD.dispose();
				SELECTEDGRADES = "";
				fillGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
			}
		});
		tempCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				tempJD.setModal(false);
				tempJD.dispose();
				SELECTEDGRADES = "";
				fillGradeVector();
				gradeJTF.setText(SELECTEDGRADES);
			}
		});
		tempCancel.setMnemonic('C');
		JPanel tempButtonPanel = new JPanel(new GridLayout(1,2));
		tempButtonPanel.setBackground(lgtyellow);
		tempButtonPanel.add(tempOK);
		tempButtonPanel.add(tempCancel);
		// Modal is set last, just before show(), so the dialog blocks input to the setup box until
		// OK or Cancel disposes it; both handlers clear modality before disposing.
		tempJD.setModal(true);
		tempJD.getContentPane().setLayout(new BorderLayout());
		tempJD.getContentPane().add(tempJP, "Center");
		tempJD.getContentPane().add(tempButtonPanel, "South");
		int width = 250;
		int height = 300;
		tempJD.setSize(width, height);
		tempJD.setTitle("Select Grades");
		tempJD.getContentPane().setBackground(panelbg);
		tempJD.getContentPane().setVisible(true);
		Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
		tempJD.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3,
					(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()/3);
		tempJD.show();
		setCursor(defCur);
	}
	/**
	 * Opens mycoconn for the current year through pePersonnelFunctions; buildStuData,
	 * postButton_actionPerformed and insertImmunizationRecord call this when the field is still
	 * null.
	 */
	private void getConnection() {
		mycoconn = pePersonnelFunctions.createCOConnection( pePersonnelFunctions.getCurrentYear() );
	}
	/**
	 * This method letes you parse out which particular combo box you want.  Useful
	 * for when you want the mouse to select that item in the list automatically
	 * when calling that combo box
	 *
	 */
	private String parsePCB(PAMSComboBox pcb, String whatToMatch) {
		// Returns the text of the last item that starts with whatToMatch, or "" when pcb is null,
		// empty or has no match. With items "10 A" and "100 B", matching "10" returns "100 B"
		// because the later match overwrites the earlier one.
		Vector compVec = new Vector();
		String returnString = "";
		if(pcb != null) {
			if( pcb.getItemCount() == 0) {
				returnString = "";
			} else {
				int itemCount = pcb.getItemCount();
				for(int i=0; i < itemCount; i++) {
					String tempString = pcb.getItemAt(i).toString();
					if( tempString.startsWith( whatToMatch ) ) {
						returnString = tempString;
					}
				}
			}
		}
		return returnString;
	}
	/**
	 * Lists distinct sponsor districts through dlink; a null spdistrict throws
	 * NullPointerException on trim, which is caught so that row is skipped. When hasKP is true
	 * only DISTRICT is offered. On SQLException the message is printed and the box holds whatever
	 * was gathered.
	 */
	private PAMSComboBox getDistricts() {
		Vector districtVector = new Vector(1,1);
		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			rs = dlink.executeQuery(selectDistricts, false);
			rs.first();
			String dist = "";
			if(!hasKP) {
				// rs.first() has already placed the cursor on row one, so a do-while reads that
				// row before calling next().
				do {
					boolean skip = false;
					try {
						dist = (rs.getString("spdistrict")).trim();
					} catch (NullPointerException e) {
						skip = true;
					}
					if(!skip) {
						districtVector.addElement(dist);
					}
				} while(rs.next());
			}else {
				districtVector.addElement(DISTRICT);
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In hePostVisionScreening (getDistricts())- SQLException: " + sqle.getMessage());
		}

		return new PAMSComboBox(districtVector);
	}
	/**
	 * Wraps each name from the "health_vaccines" list in a two-element row [Boolean false, name],
	 * the layout the vaccine table model expects.
	 */
	private Vector getVaccineVec() {
		Vector vaccVec = new Vector();
		manualReader boxLoader = new manualReader();
		Vector aVec = new Vector();
		aVec = boxLoader.getVector("health_vaccines");
		for(int e=0; e < aVec.size(); e++) {
			Vector bVec = new Vector();
			bVec.add( new Boolean(false) );
			bVec.add( aVec.elementAt(e).toString() );
			vaccVec.add(bVec);
		}
		return vaccVec;
	}
	/**
	 * The four order choices, in alphabetical order; makeStatement only filters and sorts for
	 * HOMEROOM and ADVISOR.
	 */
	private PAMSComboBox makeCombo() {
		Vector temp = new Vector();
    temp.add("ADVISOR");
    temp.add("ENGLISH");
    temp.add("HOMEROOM");
    temp.add("PE");
    return new PAMSComboBox(temp);
  }
	/**
	 * Drops the blank entry from the manualReader box and puts ALL first, selected.
	 */
	private PAMSComboBox getVaccines() {
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
	  tempBox = boxLoader.getBox("health_vaccines");
	  tempBox.removeItem("");
	  tempBox.insertItemAt("ALL", 0);
	  tempBox.setSelectedItem("ALL");
		return tempBox;
	}
	/**
	 * A null or unknown order falls back to the homeroom list, the same default resetScreenDisplay
	 * uses.
	 */
	private void setIndividualBox(String order) {
		if(order ==null) {
		System.out.println("order by = null");
			individualPCB = getHomeroom();
		}else {
			System.out.println("order by = " + order);
			if( order.equals("HOMEROOM") ) {
				individualPCB = getHomeroom();
			} else if( order.equals("ADVISOR") ) {
				individualPCB = getAdvisor();
			} else if( order.equals("PE") ) {
				individualPCB = getPE();
			} else if( order.equals("ENGLISH") ) {
				individualPCB = getEnglish();
			} else {
				individualPCB = getHomeroom();
			}
		}
	}
	/**
	 * For school 700 the school condition is left out and only two values are bound; the
	 * placeholder count in each query text must match the values passed to runQuery. ALL is added
	 * first and null homerooms are skipped.
	 */
	private PAMSComboBox getHomeroom() {
		Vector homeroomVector = new Vector(1,1);
		String selectHomeroom = "";
		if(SCHOOL.equals("700")) {
			selectHomeroom = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = ?" + " and stdistrict = ?" +
							" order by sthomeroom";
		}else {
			selectHomeroom = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = ?" + " and stdistrict = ?" +
							" and stschool = ? order by sthomeroom";
		}
		System.out.println("In gethomeroom and select = " + selectHomeroom);
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			if(SCHOOL.equals("700")) {
				rs = runQuery(selectHomeroom, YEAR, DISTRICT);
			} else {
				rs = runQuery(selectHomeroom, YEAR, DISTRICT, SCHOOL);
			}
			System.out.println(selectHomeroom);
			// beforeFirst needs the scroll-insensitive result set that runQuery creates; with it
			// the while(rs.next()) loop starts at row one.
			rs.beforeFirst();
			String homeS = "";
			homeroomVector.addElement("ALL");
			while(rs.next()) {
				homeS = rs.getString("sthomeroom");
				if(homeS != null) {
					homeS = homeS.trim();
					homeroomVector.addElement(homeS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In heImmunizationloader - getHomeroom()- SQLException: " + sqle.getMessage());
		}
		System.out.println("HOMEROOM VECTOR = " + homeroomVector);
		return new PAMSComboBox(homeroomVector);
	}
	/**
	 * Finds PE-like course names by listing upper, lower and capitalized prefixes; only sccor is
	 * read, but DISTINCT covers scstaffnum and sccorcode as well, so one course name appears once
	 * for each staff and course-code pair.
	 */
	private PAMSComboBox getPE() {
		System.out.println("In getPE()");
		Vector peVector = new Vector(1,1);
		String selectPE= "";
		if(SCHOOL.equals("700")) {
			selectPE = "SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd WHERE scyear = ?" +
				" AND scdistrict = ? AND " +
				"(sccor like 'PE%' or sccor like 'pe%' or " +
				"sccor like 'Pe%' or sccor like 'GYM%' or " +
				"sccor like 'Gym%' or sccor like 'gym%' or " +
				"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
				"ORDER BY sccor";
		} else {
			selectPE = "SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd WHERE scyear = ?" +
				" AND scdistrict = ? AND " +
				"scschool = ? AND " +
				"(sccor like 'PE%' or sccor like 'pe%' or " +
				"sccor like 'Pe%' or sccor like 'GYM%' or " +
				"sccor like 'Gym%' or sccor like 'gym%' or " +
				"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
				"ORDER BY sccor";
		}
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			if(SCHOOL.equals("700")) {
				rs = runQuery(selectPE, YEAR, DISTRICT);
			} else {
				rs = runQuery(selectPE, YEAR, DISTRICT, SCHOOL);
			}
			rs.beforeFirst();
			String peS = "";
			peVector.addElement("ALL");
			while(rs.next()) {
				peS = rs.getString("sccor");
				if(peS != null) {
					peS = peS.trim();
					peVector.addElement(peS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In heImmunizationLoader (getPE)- SQLException: " + sqle.getMessage());
		}
		System.out.println("PEVECTOR = " + peVector);
		return new PAMSComboBox(peVector);
	}
	/**
	 * Same pattern as getPE for English and reading courses; a course name can repeat for each
	 * distinct staff number and course code.
	 */
	private PAMSComboBox getEnglish() {
		System.out.println("In getEnglish()");
		Vector englishVector = new Vector(1,1);
		String selectEnglish= "";
		if(SCHOOL.equals("700")) {
			selectEnglish = "SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd WHERE scyear = ? AND " +
				"scdistrict = ? AND " +
				"(sccor like 'ENG%' or sccor like 'eng%' or " +
				"sccor like 'Eng%' or sccor like 'READ%' or " +
				"sccor like 'read%' or sccor like 'Read%') " +
				"ORDER BY sccor";
		} else {
			selectEnglish = "SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd WHERE scyear = ? AND " +
				"scdistrict = ? AND " +
				"scschool = ? AND " +
				"(sccor like 'ENG%' or sccor like 'eng%' or " +
				"sccor like 'Eng%' or sccor like 'READ%' or " +
				"sccor like 'read%' or sccor like 'Read%') " +
				"ORDER BY sccor";
		}
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			if(SCHOOL.equals("700")) {
				rs = runQuery(selectEnglish, YEAR, DISTRICT);
			} else {
				rs = runQuery(selectEnglish, YEAR, DISTRICT, SCHOOL);
			}
			rs.beforeFirst();
			String englishS = "";
			englishVector.addElement("ALL");
			while(rs.next()) {
				englishS = rs.getString("sccor");
				if(englishS != null) {
					englishS = englishS.trim();
					englishVector.addElement(englishS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In heImmunizationLoader (getEnglish)- SQLException: " + sqle.getMessage());
		}
		System.out.println("ENGLISHVECTOR = " + englishVector);
		return new PAMSComboBox(englishVector);
	}
	/**
	 * Copies the setup widgets into the fields makeStatement reads. The school entry is split on
	 * whitespace: "12 Oak Park" gives SCHOOL "12" and SCHOOLNAME "Oak", since only the second
	 * token is kept. Blank school text shows an error and returns before the order, grade and date
	 * fields are read.
	 */
	private void grabVars() {
		YEAR = yearPCB.getSelectedItem().toString();
		DISTRICT = districtPCB.getSelectedItem().toString();
		SCHOOL = schoolPCB.getSelectedItem().toString();
		StringTokenizer st = new StringTokenizer(SCHOOL);
		if( ! st.hasMoreTokens() ) {
			showErrorDlg("Cannot parse school, " + SCHOOL );
			return;
		}else {
			if( st.hasMoreTokens() ) {
				SCHOOL = st.nextToken().trim();
			}
			if( ! st.hasMoreTokens() ) {
				SCHOOLNAME = "School name cannot be determined from school, " + SCHOOL;
			}else if( st.hasMoreTokens() ){
				SCHOOLNAME = st.nextToken().trim();
			}
		}
		ORDERBY = orderByPCB.getSelectedItem().toString();
		INDIVIDUAL = individualPCB.getSelectedItem().toString();
		SELECTEDGRADES = gradeJTF.getText().toString();
		// The deprecated Date(String) constructor parses MM/dd/yyyy text; text it cannot parse
		// throws IllegalArgumentException out of this method.
		DOBFROMDATE = new Date( dobFromJTF.getText().toString() );
		DOBTODATE = new Date( dobToJTF.getText().toString() );
	}
	/**
	 * Rebuilds SELECT and SELECTPARAMS together. Year, district, school and the homeroom or
	 * advisor value are bound as parameters, while grades and birth dates are concatenated into
	 * the text; the grade values come only from the fixed grade lists.
	 */
	private void makeStatement() {
		SELECT = "";
		SELECTPARAMS = new Vector();
		SELECT = SELECT + "SELECT * FROM STU0001 where stold != 'Y' and styear = ? and stdistrict = ? ";
		SELECTPARAMS.add(YEAR);
		SELECTPARAMS.add(DISTRICT);

		// School 700 leaves out the school condition and its parameter, so the whole district is
		// selected.
		if(!SCHOOL.equals("700")) {
			SELECT = SELECT + "AND stschool = ? ";
			SELECTPARAMS.add(SCHOOL);
		}
 		if(GRADEVECTOR != null) {
 			if( GRADEVECTOR.size() > 0) {
 				if(GRADEVECTOR.size() == 1) {
 					SELECT = SELECT + "AND (to_number(stgrade, '00') = '" + GRADEVECTOR.elementAt(0).toString() + "') ";
 				} else {
	 				// For grades ["3","4","5"] this adds " AND (to_number(stgrade,'00') = '3' OR
	 				// to_number(stgrade,'00') = '4' OR to_number(stgrade,'00') = '5') "; the first
	 				// item opens the parenthesis and the last closes it.
	 				for(int i=0; i < GRADEVECTOR.size(); i++) {
	 					String tempGrade = GRADEVECTOR.elementAt(i).toString();
						if(i == 0) {
	 						SELECT = SELECT + " AND (to_number(stgrade,'00') = '" + tempGrade + "'";
	 					}else if (i == (GRADEVECTOR.size() - 1) ) {
	 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "') ";
	 					} else {
	 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "'";
	 					}
	 				}
 				}
 			} else {
 				// An empty GRADEVECTOR is refilled with all fourteen grades by fillGradeVector
 				// before the grade condition is built.
 				fillGradeVector();
 				if(GRADEVECTOR != null){
 					if(GRADEVECTOR.size() > 0) {
 						if(GRADEVECTOR.size() == 1) {
 							SELECT = "AND (to_number(stgrade, '00') = '" + GRADEVECTOR.elementAt(0).toString() + "')";
 						} else {
			 				for(int i=0; i < GRADEVECTOR.size(); i++) {
			 					String tempGrade = GRADEVECTOR.elementAt(i).toString();
	 							if(i == 0) {
			 						SELECT = SELECT + " AND (to_number(stgrade,'00') = '" + tempGrade + "'";
			 					} else if (i == (GRADEVECTOR.size() - 1) ) {
			 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "') ";
			 					} else {
			 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "'";
			 					}
			 				}
 						}
 					}
 				}
 			}
 		} else {
 			// A null GRADEVECTOR is treated like an empty one and refilled by fillGradeVector with
 			// all fourteen grades.
 			GRADEVECTOR = new Vector();
 			fillGradeVector();
 			if(GRADEVECTOR !=null) {
 				if(GRADEVECTOR.size() > 0) {
 					if(GRADEVECTOR.size() == 1) {
 						SELECT = "AND (to_number(stgrade, '00') = '" + GRADEVECTOR.elementAt(0).toString() + "')";
 					} else {
		 				for(int i=0; i < GRADEVECTOR.size(); i++) {
		 					String tempGrade = GRADEVECTOR.elementAt(i).toString();
 							if(i == 0) {
		 						SELECT = SELECT + " AND (to_number(stgrade,'00') = '" + tempGrade + "'";
		 					} else if (i == (GRADEVECTOR.size() - 1) ) {
		 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "') ";
		 					} else {
		 						SELECT = SELECT + " OR to_number(stgrade,'00') = '" + tempGrade + "'";
		 					}
		 				}
 					}
 				}
 			}
 		}
		//Add date range
		SELECT = SELECT + "AND stbirthdate >= '" + dataBaseDate.format( DOBFROMDATE ) + "' and stbirthdate <= '" + dataBaseDate.format( DOBTODATE ) + "' ";
		//Add order by information
		if(ORDERBY.equals("HOMEROOM") && individualPCB!= null) {
			if(!individualPCB.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
				SELECT = SELECT + "AND sthomeroom = ? ";
				SELECTPARAMS.add(individualPCB.getSelectedItem().toString());
			}
		}
		if(ORDERBY.equals("ADVISOR") && individualPCB!=null) {
			if(!individualPCB.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
				SELECT = SELECT + "AND stadvisor = ? ";
				SELECTPARAMS.add(individualPCB.getSelectedItem().toString());
			}
		}
		//Add order
		if( ORDERBY.equals("HOMEROOM") ) {
			SELECT = SELECT + "ORDER BY sthomeroom, stlname, stfname, stmidname";
		} else if( ORDERBY.equals("ADVISOR") ) {
			SELECT = SELECT + "ORDER BY stadvisor, stlname, stfname, stmidname";
		} else if( ORDERBY.equals("PE") || ORDERBY.equals("ENGLISH") ) {
		}
		System.out.println("In makestatement and select = " + SELECT);
	}
//********************************************************************************************************
	private void buildStuData() {
		DATAVECTOR = new Vector();
		DATAVECTOR2 = new Vector();
		fillFirstRow(22);
		try {
			if( mycoconn == null ) {
				getConnection();
			}
			// SELECTPARAMS holds only strings, so toArray(new String[0]) feeds runQuery's varargs
			// in the order makeStatement added them.
			rs = runQuery(SELECT, (String[]) SELECTPARAMS.toArray(new String[0]));
			System.out.println(SELECT);
			if(rs == null) {
				System.out.println("heLINKSLOADER buildStuData - null result set");
			}
			rs.first();
			if( ! rs.first() ) {
				String error = "No students found!";
				showWarningDlg( error );
				buildThis(true);
				return;
			}else {
				// last() then getRow() gives the row count for the progress bar; for 250 matching
				// students it returns 250. This needs the scrollable result set from runQuery, and
				// beforeFirst rewinds so the while loop starts at row one.
				rs.last();
				int howMany = 0;
				howMany = rs.getRow();
				showProcessingMsg( howMany );
				rs.beforeFirst();
				while(rs.next()) {
					String lname="";
					String fname="";
					String midname="";
					String suffix="";
					String sid="";
					String grade="";
					String hrTeach="";
					String ssn="";
					String dob="";
					String school="";
					String guardFName="";
					String guardSocial="";
					String motherMaiden="";
					String mrNumber="";
					String addy="";
					String city="";
					String state="";
					String zip="";
					String areaCode="";
					String phone="";
					processLabel.setText(" Processing record "+rs.getRow()+" of "+howMany+" records.");
					pbar.setValue(rs.getRow());
					// This loop runs inside a Swing event handler, so queued repaints would wait
					// until it returns; painting the panel directly keeps the counter and bar
					// moving during the load.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					Vector tempVec = new Vector();
						lname = makeString( rs.getString("stlname") );
						fname = makeString( rs.getString("stfname") );
						midname = makeString( rs.getString("stmidname") );
						suffix = makeString( rs.getString("stsuffix") );
						sid = makeString( rs.getString("stsidno") );
						// Column 3 shows the homeroom or advisor to match ORDERBY; for PE and
						// ENGLISH it stays empty.
						if( ORDERBY.equals("HOMEROOM") ) {
							hrTeach = makeString( rs.getString("sthomeroom") );
						}else if(ORDERBY.equals("ADVISOR")) {
							hrTeach = makeString( rs.getString("stadvisor" ) );
						}else {
							hrTeach = "";
						}
						motherMaiden = makeString(rs.getString("stmmaidname"));
						guardFName = makeString(rs.getString("stgfname"));
						guardSocial = makeString(rs.getString("stgssn"));
						guardSocial = MiscFunctions.getFormattedSSN(guardSocial);
						grade = makeString( rs.getString("stgrade") );
						ssn = makeString( rs.getString("stssn") );
						school = makeString( rs.getString("stschool") );
						dob = makeString( rs.getString("stbirthdate") );
						addy = makeString( rs.getString("staddress1") );
						city = makeString( rs.getString("stcity") );
						state = makeString( rs.getString("ststate") );
						zip = makeString( rs.getString("stzip") );
						areaCode = makeString( rs.getString("sthphone") );
						phone = makeString( rs.getString("sthphone1") );
						String linksPhone = "";
						if( linksPhone != null && linksPhone.length() == 7 ) {
							linksPhone = linksPhone.substring(0,3) + "-" + linksPhone.substring(3,7);
						}
						// Joins district, school and student id with no separator, e.g. "01" +
						// "12" + "34567" gives "011234567", which postButton_actionPerformed sends
						// as the MR identifier.
						mrNumber = makeString(DISTRICT + school + sid);

						// Positions here must stay in step with HEADERVECTOR, WIDTHS, TIPS and
						// COLORS, and postButton_actionPerformed reads columns 1 to 21 by these
						// indices. Column 1's "last, first middle" form is the one
						// insertImmunizationRecord splits back into parts.
						tempVec.addElement( new Boolean(false) );
						tempVec.addElement( lname + ", " + fname + " " + midname );
						tempVec.addElement( dob );
						tempVec.addElement( hrTeach );
						tempVec.addElement( sid );
						tempVec.addElement( grade );
						tempVec.addElement( school );
						tempVec.addElement( lname );
						tempVec.addElement( fname );
						tempVec.addElement( midname );
						tempVec.addElement( suffix );
						tempVec.addElement(ssn);
						tempVec.addElement(guardFName);
						tempVec.addElement(guardSocial);
						tempVec.addElement(motherMaiden);
						tempVec.addElement(mrNumber);
						tempVec.addElement(addy);
						tempVec.addElement(city);
						tempVec.addElement(state);
						tempVec.addElement(zip);
						tempVec.addElement(areaCode);
						tempVec.addElement(phone);

						DATAVECTOR.addElement(tempVec);
						DATAVECTOR2.addElement(tempVec);
						System.out.println("tempVec = " + tempVec);
					}
				processDialog.dispose();
				rs.close();
			}
		} catch(SQLException sqle) {
			System.out.println("In buildStuData of heLINKSLoader: " + sqle);
		}
	}
	/**
	 * Sets one date column of an immunizations row. vec[0] is the recnum and vec[2] the column
	 * name, which is joined into the SQL text and must name a real column. The new value is
	 * CHOICETABLEDATE parsed by Date(String) and written as yyyy-MM-dd, with today as the change
	 * date and NURSE as the login. On failure an error dialog shows and the cursor is reset.
	 */
	private void updateImmunizationDates(Vector vec) {
		setCursor(waitCur);
		System.out.println("columnupdatevector = " + COLUMNUPDATEVECTOR);
		Date tempDate = new Date(CHOICETABLEDATE);
		System.out.println(CHOICETABLEDATE);
		Date dateChanged = new Date();
		try {
		 	PreparedStatement updatePS = null;
			//make update statement for immunization table
			String tempRec = vec.elementAt(0).toString(); //recnum for that column that has data
			String vector2String = vec.elementAt(1).toString();
			String tempDBColumn = vec.elementAt(2).toString();
			System.out.println();
			if(updatePS == null) {
				String sql = "update immunizations set " + tempDBColumn + " = ?, imchangedate = ?, " +
							"imlogin = ?, impassword = ?, imdistrict = ? where recnum = ? ";
				updatePS = dlink.prepareStatement(sql, false);
			}
			updatePS.setString(1, dataBaseDate.format( tempDate ) );
			updatePS.setString(2, dataBaseDate.format( dateChanged ));
			updatePS.setString(3,NURSE);
			updatePS.setString(4,"");
			updatePS.setString(5, DISTRICT);
			updatePS.setString(6, tempRec);
			System.out.println("In updateHealth and column = " + tempDBColumn);
			updatePS.executeUpdate();
			setCursor(defCur);
		} catch (SQLException sqle) {
			System.out.println("In updateImmunizationDates: "+ sqle);
			showErrorDlg("Record NOT updated! - " + sqle);
			setCursor(defCur);
			return;
		}
	}
	/**
	 * Inserts one immunizations row per vaccine in vacVec for a queued student. When the insert
	 * fails on the im_sidnofk constraint, it creates the student's health row and calls itself
	 * again.
	 */
	private void insertImmunizationRecord(Vector individualStuVec, Vector vacVec) {
		setCursor(waitCur);
		System.out.println("insertImmunizationRecord & nurse = " + NURSE);
		String fullName = individualStuVec.elementAt(0).toString();
		String fName = "";
		String midName = "";
		String lName = "";
		String suffix = "";
		String sid = individualStuVec.elementAt(1).toString();
		individualStuVec.elementAt(2).toString();	//grade
		String school = individualStuVec.elementAt(3).toString();
		String ssn = individualStuVec.elementAt(4).toString();
		String dateChanged = individualStuVec.elementAt(5).toString();
		 PreparedStatement insertPS = null;
		System.out.println(fullName);
		// Splits "Doe, Jane Ann": nextToken(",") gives "Doe", then nextToken(" ") switches
		// delimiters and returns the leftover "," into t, so "Jane" and "Ann" become first and
		// middle name and the suffix is "".
		StringTokenizer st = new StringTokenizer(fullName, ",");
		if ( ! st.hasMoreTokens() ) {
			lName = "";
		}else {
			lName = st.nextToken(",").trim();
		}
		String t = "";
		if( ! st.hasMoreElements() ) {
			t = "";
		}else {
			t = st.nextToken(" ").trim();
		}
		if(! st.hasMoreElements() ) {
			fName = "";
		}else {
			fName = st.nextToken(" ").trim();
		}
		if(! st.hasMoreElements() ) {
			midName = "";
		}else {
			midName = st.nextToken(" ").trim();
		}
		if(! st.hasMoreElements() ) {
			suffix = "";
		}else {
			suffix = st.nextToken(" ").trim();
		}
		try {
			if(vacVec != null && vacVec.size() > 0) {
				for(int i=0; i < vacVec.size(); i++) {
					String vacc = makeString(vacVec.elementAt(i).toString());
					// The statement is prepared on the first vaccine and reused, with all twelve
					// values bound again for each later vaccine.
					if(insertPS == null) {
						String sql = "insert into immunizations( imlname, imfname, immidname, imsuffix, " +
							"imsidno, imssn, imschool, " +
							"imvaccinetype, imchangedate, imlogin, impassword, imdistrict) " +
							"values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
						System.out.println("sql = " + sql);
						System.out.println("insertPS =" + insertPS);
						insertPS = dlink.prepareStatement(sql, false);
					}
					insertPS.setString(1, lName);	//Last name
					insertPS.setString(2, fName);	//First name
					insertPS.setString(3, midName);	//Middle name
					insertPS.setString(4, suffix);	//Suffix
					insertPS.setString(5, sid);
					insertPS.setString(6, ssn);
					insertPS.setString(7, school);
					insertPS.setString(8, vacc);
					// dateChanged is the toString text of index 5 of the queued entry, which
					// makeUpdateInsertVector stores as a Date.
					insertPS.setString(9, dateChanged);
					insertPS.setString(10, NURSE);
					insertPS.setString(11, "");
					insertPS.setString(12, DISTRICT);
					System.out.println("inserting vaccine " + vacc);
					insertPS.executeUpdate();
				}
			}
			setCursor(defCur);
		} catch (SQLException sqle) {
			// The check matches the constraint name in the exception text. It then adds a health
			// row keyed by sid, with the old sid set to the same value, and retries the whole
			// vaccine list; if that insert fails, only an error dialog is shown.
			if( sqle.toString().indexOf("im_sidnofk") >= 0) {
				setCursor(defCur);
					System.out.println("In insertImmunizationRecord: "+ sqle);
					String makeStu = "INSERT INTO health (hesidno, heoldsidno, " +
							"helname, hefname, hemidname, hesuffix, heschool, " +
							"hedistrict, hessn, hechangedate)  " +
						 "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					try {
						if( mycoconn == null ) {
								getConnection();
							}
						PreparedStatement makeStuPS = dlink.prepareStatement(makeStu, false);
						makeStuPS.setString(1, sid);
						makeStuPS.setString(2, sid);
						makeStuPS.setString(3, lName);
						makeStuPS.setString(4, fName);
						makeStuPS.setString(5, midName);
						makeStuPS.setString(6, suffix);
						makeStuPS.setString(7, school);
						makeStuPS.setString(8, DISTRICT);
						makeStuPS.setString(9, ssn);
						makeStuPS.setString(10, dateChanged);
						makeStuPS.executeUpdate();
						System.out.println("CREATING HEALTH RECORD FOR = " + lName + ", " + fName);
						// This is a recursive call: retry now that the health record exists
						insertImmunizationRecord(individualStuVec, vacVec);
					}catch(SQLException e) {
						System.out.println("Error creating health file for " + lName + ", " + fName);
						showErrorDlg(	"Error creating health file for " + lName + ", " + fName);
					}
			} else {
				System.out.println("In insertImmunizationRecord: "+ sqle);
					showErrorDlg("Error: " + sqle);
				setCursor(defCur);
				return;
			}
		}
	}
	private void clearVaccineType() {
		GLOBALVACCINETYPE = "";
	}
	private void clearColumnUpdateVector() {
		COLUMNUPDATEVECTOR = new Vector();
	}
	private void clearChoiceTableDate() {
		CHOICETABLEDATE = "";
	}
	private void clearUpdateInsertVector() {
		UPDATEINSERTVECTOR = new Vector();
	}
	/**
	 * Queues one 16-element entry: name, sid, grade, school, ssn, date, vaccine, six dose dates,
	 * due date, NURSE and recnum. insertImmunizationRecord reads only indices 0 to 5.
	 */
	private void makeUpdateInsertVector(String name, String sid, String grade, String school, String ssn, Date date, String recnum, String vacc, String date1, String date2, String date3, String date4, String date5, String date6, String dueDate) {
		System.out.println("Makeupdateinsertvector = nurse = " + NURSE);
		Vector theVec = new Vector();
		theVec.add(name);
		theVec.add(sid);
		theVec.add(grade);
		theVec.add(school);
		theVec.add(ssn);
		theVec.add(date);
		theVec.add(vacc);
		theVec.add(date1);
		theVec.add(date2);
		theVec.add(date3);
		theVec.add(date4);
		theVec.add(date5);
		theVec.add(date6);
		theVec.add(dueDate);
		theVec.add(NURSE);
		theVec.add(recnum);
		UPDATEINSERTVECTOR.add(theVec);
		System.out.println("In makeUpdateInsertVector an UIVEC = " + UPDATEINSERTVECTOR);
	}
	/**
	 * Adds a row whose first cell is Boolean false and whose other cells are ""; DATAVECTOR must
	 * already exist, and the count should match the 22 header columns.
	 */
	private void fillFirstRow(int howManyColumns) {
		Vector aVec = new Vector();
		for(int i=0; i < howManyColumns; i++) {
			if(i == 0) {
				aVec.addElement( new Boolean(false) );
			} else {
				aVec.addElement("");
			}
		}
		DATAVECTOR.addElement(aVec);
	}
	/**
	 * Rebuilds the whole frame. It resets the defaults through setDateAndOtherVars, clears the
	 * content pane, defines the 22 columns and makes a new sortable table. With dummy true,
	 * DATAVECTOR is replaced by blank rows; otherwise the rows from buildStuData are shown.
	 */
	private void buildThis( boolean dummy ) {
		setDateAndOtherVars();
		if( this != null ) {
			getContentPane().removeAll();
			// dispose releases the frame's window resources; show() at the end of this method
			// displays it again with the new contents.
			dispose();
		}
		HEADERVECTOR = new Vector();
		HEADERVECTOR.addElement("S");
		HEADERVECTOR.addElement("NAME");
		HEADERVECTOR.addElement("DOB");
		HEADERVECTOR.addElement(ORDERBY);
		HEADERVECTOR.addElement("SID");
		HEADERVECTOR.addElement("GR");
		HEADERVECTOR.addElement("SCH");


		HEADERVECTOR.addElement("LNAME");
		HEADERVECTOR.addElement("FNAME");
		HEADERVECTOR.addElement("MIDNAME");
		HEADERVECTOR.addElement("SUFFIX");
		HEADERVECTOR.addElement("SSN");
		HEADERVECTOR.addElement("GUARD FNAME");
		HEADERVECTOR.addElement("GUARD SSN");
		HEADERVECTOR.addElement("MOTHER MAIDEN");
		HEADERVECTOR.addElement("MR NUMBER");
		HEADERVECTOR.addElement("ADDY");
		HEADERVECTOR.addElement("CITY");
		HEADERVECTOR.addElement("STATE");
		HEADERVECTOR.addElement("ZIP");
		HEADERVECTOR.addElement("AREA CODE");
		HEADERVECTOR.addElement("PHONE");
		WIDTHS = new Vector();
		WIDTHS.addElement("21");
		WIDTHS.addElement("130");
		WIDTHS.addElement("85");
		WIDTHS.addElement("100");
		WIDTHS.addElement("72");
		WIDTHS.addElement("21");
		WIDTHS.addElement("37");
		// Columns 7 to 21 get width 0, and setColumns sets the minimum, maximum and preferred
		// widths to it, so they are hidden while still holding the values
		// postButton_actionPerformed reads.
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		WIDTHS.addElement("0");
		TIPS = new Vector();
		TIPS.addElement("Select to print");
		TIPS.addElement("Name");
		TIPS.addElement("Date of birth");
		TIPS.addElement(ORDERBY);
		TIPS.addElement("SID");
		TIPS.addElement("GR");
		TIPS.addElement("SCH");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		TIPS.addElement("");
		//build the info vector
	 	if(dummy) {
			Vector tempVec = new Vector();
				for(int i=0; i < HEADERVECTOR.size(); i++) {
					if(i == 0) {
						tempVec.addElement(new Boolean(false));
					} else {
						tempVec.addElement("");
					}
				}
			DATAVECTOR = new Vector();
			fillFirstRow(22);
			// The placeholder table gets the select-all row plus 22 blank rows.
			for(int j=0; j<22; j++) {
				DATAVECTOR.add(tempVec);
			}
		}
    addWindowListener( new WindowAdapter() {
    	public void windowClosing(WindowEvent we) {
      	closeAll();
     	}
    });
		System.out.println("In heLINKSLOader, buildThis and " + DATAVECTOR);
		// Only column 0 can be edited, and it reports Boolean.class so it shows as a checkbox;
		// every other cell is read-only text.
		DefaultTableModel thisModel = new DefaultTableModel( DATAVECTOR,HEADERVECTOR ) {
		public boolean isCellEditable(int row, int column) {
			if(column == 0) {
				return true;
			}
				return false;
		}
		public Class getColumnClass(int column) {
			if(column==0){
				return Boolean.class;
			}
			return super.getColumnClass(column);
		}
	};
		// TableSorter wraps the model and, once attached to the header, sorts on a header click;
		// masterTable.getValueAt then reads rows in the sorted order.
		TableSorter listSorter = new TableSorter(thisModel);
		masterTable = new JTable(listSorter);
		masterTable.setSize(screenWidth, screenHeight-40);
		listSorter.addMouseListenerToHeaderInTable(masterTable);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		masterTable.setSize(screenWidth, screenHeight-40);
		setColumns(masterTable, HEADERVECTOR, TIPS, WIDTHS, COLORS);
		masterTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				masterTable_mousePressed(me);
			}
		});
		masterTable.repaint();
		setTitle(TITLE + " " + VERSION);
		JPanel anotherPanel = new JPanel(new GridLayout(1, 1));
		anotherPanel.add(new JScrollPane( masterTable,
      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS ) );
		thePanel = new JPanel(new GridLayout(1,1));
		thePanel.setBackground(panelbg);
		thePanel.add(anotherPanel);
		this.setSize(screenWidth, screenHeight-40);
		JPanel aPanel = buildButtonBar();
		getContentPane().add(thePanel, "Center");
		getContentPane().add(aPanel, "South");
		this.show();
  }
  /**
   * Builds the seven-button bar shown under the table; each button has a click handler and a key
   * handler that calls the same method.
   */
  private JPanel buildButtonBar() {
	  printButton = new stButton("Print");
	  printButton.setToolTipText("Print above table");
	  printButton.setMnemonic('P');
	  printButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			}
		});
		printButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
			}
		});
	  setupButton = new stButton("Setup");
	  setupButton.setToolTipText("Click for setup box");
	  setupButton.setMnemonic('S');
	  setupButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				setupButton_actionPerformed(ae);
			}
		});
		setupButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				setupButton_keyTyped(ke);
			}
		});
	  clearButton = new stButton("Clear");
	  clearButton.setToolTipText("Click selections");
	  clearButton.setMnemonic('C');
	  clearButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				clearButton_actionPerformed(ae);
			}
		});
		clearButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				clearButton_keyTyped(ke);
			}
		});
  		postButton = new stButton("Post");
	  postButton.setToolTipText("Post Vaccines");
	  postButton.setMnemonic('O');
	  postButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				postButton_actionPerformed(ae);
			}
		});
		postButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				postButton_keyTyped(ke);
			}
		});
	  quitButton = new stButton("Quit");
	  quitButton.setToolTipText("Click to quit this program");
	  quitButton.setMnemonic('Q');
	  quitButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				quitButton_actionPerformed(ae);
			}
		});
		quitButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				quitButton_keyTyped(ke);
			}
		});
	  helpButton = new stButton("Help");
	  helpButton.setToolTipText("Click for help");
	  helpButton.setMnemonic('H');
	  helpButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				helpButton_actionPerformed(ae);
			}
		});
		helpButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				helpButton_keyTyped(ke);
			}
		});
	  termsButton = new stButton("Terms");
	  termsButton.setToolTipText("Click for the Terms");
	  termsButton.setMnemonic('T');
	  termsButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				termsButton_actionPerformed(ae);
			}
		});
		termsButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				termsButton_keyTyped(ke);
			}
		});
	  JPanel buttonPanel = new JPanel(new GridLayout(1,7));
	  buttonPanel.setBackground(panelbg);
	  buttonPanel.add(printButton);
	  buttonPanel.add(setupButton);
	  buttonPanel.add(clearButton);
	  buttonPanel.add(postButton);
	  buttonPanel.add(quitButton);
	  buttonPanel.add(helpButton);
	  buttonPanel.add(termsButton);
	  return buttonPanel;
  }
	/**
	 * Gets the connection behind dlink by preparing and closing a statement, then prepares a
	 * scroll-insensitive, read-only statement on it so callers can use first, last and
	 * beforeFirst. The strings are bound to ? positions 1 to n in the order given, and the caller
	 * closes the result set.
	 */
	private ResultSet runQuery(String sql, String... params) throws SQLException {
		PreparedStatement linkPS = dlink.prepareStatement(sql, false);
		Connection conn = linkPS.getConnection();
		linkPS.close();
		PreparedStatement queryPS = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for(int i = 0; i < params.length; i++) {
			queryPS.setString(i + 1, params[i]);
		}
		return queryPS.executeQuery();
	}
	/**
	 * Turns null into "" and trims anything else; column reads pass through here so later
	 * equals("") checks and string joins never see null.
	 */
	private String makeString(String temp) {
	if(temp == null) {
		temp = "";
	} else {
		temp = temp.trim();
	}
	return temp;
	}
	void quitButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == quitButton ) {
			closeAll();
		}
	}
	void quitButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == quitButton ) {
			closeAll();
		}
	}
	void setupButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == setupButton ) {
			doSetup();
		}
	}
	void setupButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == setupButton ) {
			doSetup();
		}
	}
	/**
	 * Looks up a vaccine in the "health_vaccines_CDC_codes" list, whose entries read "name,code".
	 * It returns the code of the first entry whose trimmed name equals vaccination exactly: "ABC,
	 * 12" matched with "ABC" returns "12". With no match, it returns "".
	 */
	private String determineCDCCode(String vaccination) {
		String returnString = "";
		manualReader mr = new manualReader();
		Vector vec = new Vector();
		vec = mr.getVector("health_vaccines_CDC_codes");
		String tempCode = "";
		String testVaccination = "";
		if(vec != null && vec.size() > 0) {
			for(int v=0; v < vec.size(); v++) {
				tempCode = vec.elementAt(v).toString();
				if(tempCode == null) {
					tempCode = "";
				}
					tempCode = tempCode.trim();
				if(tempCode.equals("")) {
				}if(tempCode != null) {
					// A matching entry needs text after its comma, because the second nextToken
					// has no hasMoreTokens guard.
					StringTokenizer st = new StringTokenizer(tempCode, ",");
					if(! st.hasMoreTokens() ) {
						tempCode = "";
					}else if( st.hasMoreTokens() ){
						StringTokenizer st2 = new StringTokenizer(tempCode, ",");
						String testCode2 = st2.nextToken(",").trim();
						if( vaccination.equals( testCode2 ))  {
							returnString = st2.nextToken().trim();
							return returnString;
						}
					}
				}
			}
		}
		return returnString;
	}
	/**
	 * For each checked row except view row 0, it reads the hidden columns, looks up the student's
	 * immunizations and appends MSH, PID and RXA segments to one string. The string collects every
	 * selected student and is then written to the transmit file and handed to heLINKSWriter.
	 */
	void postButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == postButton ) {
			if(masterTable != null && masterTable.getRowCount() > 0) {
				Vector UICOPYVEC = new Vector();
				//FIND SELECTED ROW AND COLUMN
				int tempRow = masterTable.getSelectedRow();
				int tempCol = masterTable.getSelectedColumn();
				String returnString = "";
				for(int i=0; i < masterTable.getRowCount(); i++) {
					// Row 0 is the select-all row, and a row counts as selected when its column 0
					// value prints as "true".
					if(i != 0) {
						if( masterTable.getValueAt(i, 0).toString().equalsIgnoreCase("true") ) {
							String currentName = "";
							String currentDOB = "";
							String currentOrderby = "";
							String currentSid = "";
							String currentGrade = "";
							String currentSchool = "";
							String currentLName = "";
							String currentFName = "";
							String currentMidName = "";
							String currentSuffix = "";
							String currentSSN = "";
							String currentGuardFName = "";
							String currentGuardSocial = "";
							String currentMotherMaiden = "";
							String currentMR = "";
							String currentAddy = "";
							String currentCity = "";
							String currentState = "";
							String currentZip = "";
							String currentAC = "";
							String currentPhone = "";
							currentName = makeString( masterTable.getValueAt(i, 1).toString() );
							System.out.println("selected name = " + currentName);
							currentDOB = makeString( masterTable.getValueAt(i, 2).toString() );
							currentOrderby = makeString( masterTable.getValueAt(i, 3).toString() );
							currentSid = makeString( masterTable.getValueAt(i, 4).toString() );
							currentGrade = makeString( masterTable.getValueAt(i, 5).toString() );
							currentSchool = makeString( masterTable.getValueAt(i, 6).toString() );
							currentLName = makeString( masterTable.getValueAt(i, 7).toString() );
							currentFName = makeString( masterTable.getValueAt(i, 8).toString() );
							currentMidName = makeString( masterTable.getValueAt(i, 9).toString() );
							currentSuffix = makeString( masterTable.getValueAt(i, 10).toString() );
							currentSSN = makeString( masterTable.getValueAt(i, 11).toString() );
							currentGuardFName = makeString( masterTable.getValueAt(i, 12).toString() );
							currentGuardSocial = makeString( masterTable.getValueAt(i, 13).toString() );
							currentMotherMaiden = makeString( masterTable.getValueAt(i, 14).toString() );
							currentMR = makeString( masterTable.getValueAt(i, 15).toString() );
							currentAddy = makeString( masterTable.getValueAt(i, 16).toString() );
							currentCity = makeString( masterTable.getValueAt(i, 17).toString() );
							currentState = makeString( masterTable.getValueAt(i, 18).toString() );
							currentZip = makeString( masterTable.getValueAt(i, 19).toString() );
							currentAC = makeString( masterTable.getValueAt(i, 20).toString() );
							currentPhone = makeString( masterTable.getValueAt(i, 21).toString() );
							// Values are stored in the order the PID block reads them back:
							// indices 0 to 1 guardian, 2 mother's maiden name, 3 MR number, 4 to 9
							// address and phone, 10 DOB, 11 to 14 name parts, 15 SSN.
							Vector SENDHEADERVECTOR = new Vector();
							SENDHEADERVECTOR.addElement(currentGuardFName);
							SENDHEADERVECTOR.addElement(currentGuardSocial);
							SENDHEADERVECTOR.addElement(currentMotherMaiden);
							SENDHEADERVECTOR.addElement(currentMR);
							SENDHEADERVECTOR.addElement(currentAddy);
							SENDHEADERVECTOR.addElement(currentCity);
							SENDHEADERVECTOR.addElement(currentState);
							SENDHEADERVECTOR.addElement(currentZip);
							SENDHEADERVECTOR.addElement(currentAC);
							SENDHEADERVECTOR.addElement(currentPhone);
							SENDHEADERVECTOR.addElement(currentDOB);
							SENDHEADERVECTOR.addElement(currentFName);
							SENDHEADERVECTOR.addElement(currentLName);
							SENDHEADERVECTOR.addElement(currentMidName);
							SENDHEADERVECTOR.addElement(currentSuffix);
							SENDHEADERVECTOR.addElement(currentSSN);
							System.out.println("SENDHEADERVECTOR = " + SENDHEADERVECTOR);
							//make immunization vector
							String imQuery = "SELECT * FROM immunizations where imsidno = ? and " + "imdistrict = ? " + "ORDER BY imdatedue";
							String vaccine = "";
							String code = "";
							String date1 = "";
							String date2 = "";
							String date3 = "";
							String date4 = "";
							String date5 = "";
							String date6 = "";
							Vector immVec = new Vector();
							ResultSet imRs = null;
							if( mycoconn == null ) {
								getConnection();
							}
							try {
								imRs = runQuery(imQuery, currentSid, DISTRICT);
								if(imRs.first()) {
									imRs.beforeFirst();
									do {
										System.out.println("in do while");
										Vector tempVec = new Vector();
										vaccine = makeString( imRs.getString("imvaccinetype"));
										code = determineCDCCode(vaccine);
										date1 = makeString( imRs.getString("imdate1") );
										date2 = makeString( imRs.getString("imdate2") );
										date3 = makeString( imRs.getString("imdate3") );
										date4 = makeString( imRs.getString("imdate4") );
										date5 = makeString( imRs.getString("imdate5") );
										date6 = makeString( imRs.getString("imdate6") );
										System.out.println( date1 + " " + date2);
										// Each non-empty dose date among imdate1 to imdate6
										// becomes one [vaccine, code, yyyyMMdd] entry, so a
										// vaccine with three recorded doses gives three RXA
										// segments.
										if( ! date1.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date1) );
											immVec.add( tempVec );
										}
										if( ! date2.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date2) );
											immVec.add( tempVec );
										}
										if( ! date3.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date3) );
											immVec.add( tempVec );
										}
										if( ! date4.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date4) );
											immVec.add( tempVec );
										}
										if( ! date5.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date5) );
											immVec.add( tempVec );
										}
										if( ! date6.equals("")) {
											tempVec = new Vector();
											tempVec.add( vaccine );
											tempVec.add( code );
											tempVec.add( makeLINKSDate(date6) );
											immVec.add( tempVec );
										}
									}while(imRs.next());
									//After we get all the immunizations loaded in, assemble the file
									if( SENDHEADERVECTOR != null) {
										// The header vector always has the sixteen values added
										// above, so this check passes for every selected student
										// whose immunization query returned a row.
										if( SENDHEADERVECTOR.size() == 16 ) {
											//ADD MSH
											returnString = returnString + "MSH|^~\\&|";
											System.out.println(returnString);
											returnString = returnString + "JPAMS||||";
											Date today = new Date();
											SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMddHHmmss");
											// The message time is the local time in
											// yyyyMMddHHmmss, and the same stamp starts the
											// control id in the next field.
											returnString = returnString + ( linksDate.format( today ) ) + "||";
											returnString = returnString + "VXU^V04|";
											String incrementedNumber = "";
											// readInfo returns the stored counter plus one, and
											// writeNewNumber saves it; with 41 stored, the control
											// id is the timestamp plus "LA42" and the file then
											// holds 42.
											incrementedNumber = readInfo();
											returnString = returnString + (linksDate.format( today )) + "LA" + incrementedNumber + "|";
											writeNewNumber( incrementedNumber );
											returnString = returnString + "P|";
											returnString = returnString + "2.3.1|||NE|AL||||" + returnValue;
											//ADD PID
											returnString = returnString + "PID|||";
											// Reads back by the fixed positions set when the
											// vector was built; index 0 and 1, the guardian
											// values, are not used in the PID segment.
											String motherMaiden = makeString( SENDHEADERVECTOR.elementAt(2).toString() );
											String medicalRecord = makeString( SENDHEADERVECTOR.elementAt(3).toString() );
											String addy = makeString( SENDHEADERVECTOR.elementAt(4).toString() );
											String city = makeString( SENDHEADERVECTOR.elementAt(5).toString() );
											String state = makeString( SENDHEADERVECTOR.elementAt(6).toString() );
											String zip = makeString( SENDHEADERVECTOR.elementAt(7).toString() );
											String areaCode = makeString( SENDHEADERVECTOR.elementAt(8).toString() );
											String phone = makeString( SENDHEADERVECTOR.elementAt(9).toString() );
											String dob = makeString( SENDHEADERVECTOR.elementAt(10).toString() );
											String fName = makeString( SENDHEADERVECTOR.elementAt(11).toString() );
											String lName = makeString( SENDHEADERVECTOR.elementAt(12).toString() );
											String midName = makeString( SENDHEADERVECTOR.elementAt(13).toString() );
											String suffix = makeString( SENDHEADERVECTOR.elementAt(14).toString() );
											String ssn = makeString( SENDHEADERVECTOR.elementAt(15).toString() );
											//medical record number and social
											returnString = returnString + medicalRecord + "^^^^MR~" + ssn + "^^^^SS||";
											//student name
											returnString = returnString + lName + "^" + fName + "^" + midName + "^" + suffix + "|";
											// The DOB written to PID is the stored birthdate text
											// as read, not reformatted by makeLINKSDate as the
											// dose dates are.
											returnString = returnString + motherMaiden + "|";
											//add birthdate
											returnString = returnString + dob + "|";
											returnString = returnString + "|";
											returnString = returnString + "||";
											//add address
											returnString = returnString + addy + "^^" + city + "^" + state + "^" + zip + "^^M|";
											returnString = returnString + "|";
											// The phone is written as "(" + area code + ")" +
											// number, with no dash added.
											returnString = returnString + "(" + areaCode + ")" + phone + "|" + returnValue;
											System.out.println(returnString);
											//one RXA segment per immunization date
											if( immVec != null ) {
												// Each entry prints its dose date twice, as start
												// and end, then code^name^CVX, with the later fields
												// fixed.
												for(int x=0; x < immVec.size(); x++) {
													returnString = returnString + "RXA|0|999|";
													Vector tempIMVec = new Vector();
													tempIMVec = (Vector) immVec.elementAt(x);
													String tempVaccine = "";
													String tempCode = "";
													String tempDate = "";
													tempVaccine = tempIMVec.elementAt(0).toString();
													tempCode = tempIMVec.elementAt(1).toString();
													tempDate = tempIMVec.elementAt(2).toString();
													returnString = returnString + tempDate + "|";
													returnString = returnString + tempDate + "|";
													returnString = returnString + tempCode + "^" + tempVaccine + "^" + "CVX|";
													returnString = returnString + "999|";
													returnString = returnString + "||";
													returnString = returnString + "01^^NIP00|";
													returnString = returnString + "|||||||||||A|";
													String dateOfPosting = "";
													returnString = returnString + dateOfPosting + "|" + returnValue;
												}
											}
										}
										imRs.close();
									}
								}else {
									System.out.println("no immunizations found!");
								}
							}catch(SQLException sqle) {
								System.out.println("In heLINKSLoader, postButton_actionPerformed and " + sqle);
							}
						}
					}
				}
				// The file is overwritten on every post, so it holds only the latest batch;
				// heLINKSWriter gets the same string.
				writeLINKSTransmit(returnString);
				setCursor(waitCur);
				heLINKSWriter hlw = new heLINKSWriter( returnString );
				setCursor(defCur);
				System.out.println("Done");
			}
		}
	}
	void postButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == postButton ) {
		}
	}
	/**
	 * Clears the queued vaccine state, then re-runs the same query steps as OK so that every
	 * checkbox comes back unchecked.
	 */
	void clearButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == clearButton ) {
			clearColumnUpdateVector();
			clearUpdateInsertVector();
			clearChoiceTableDate();
			clearVaccineType();
			grabVars();
			makeStatement();
			buildStuData();
			buildThis(false);
		}
	}
	void clearButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == clearButton ) {
			clearColumnUpdateVector();
			clearUpdateInsertVector();
			clearChoiceTableDate();
			clearVaccineType();
			grabVars();
			makeStatement();
			buildStuData();
			buildThis(false);
		}
	}
	void helpButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == helpButton ) {
			new ApplicationHelpScreen("heLINKSLoader");
		}
	}
	void helpButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == helpButton ) {
			new ApplicationHelpScreen("heLINKSLoader");
		}
	}
	/**
	 * miscDoTerms is opened with a wait cursor; a NullPointerException is ignored, and any other
	 * exception is printed and shown in an error dialog.
	 */
	void termsButton_actionPerformed(ActionEvent ae) {
		if( ae.getSource() == termsButton ) {
			try {
				setCursor(new Cursor( java.awt.Cursor.WAIT_CURSOR ));
				miscDoTerms terms = new miscDoTerms();
				setCursor(new Cursor( java.awt.Cursor.DEFAULT_CURSOR ));
			}catch(java.lang.NullPointerException ee){
			}catch(Exception ee) {
				ee.printStackTrace();
				String message = "Terms Error: " + ee + " while trying to open stFindBox";
				javax.swing.JOptionPane.showMessageDialog(null, message,
					"Error", javax.swing.JOptionPane.ERROR_MESSAGE);
				System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
				System.out.println("Unable to run program 'miscDoTerms'");
			}
		}
	}
	void termsButton_keyTyped(KeyEvent ke) {
		if( ke.getSource() == termsButton ) {
			try {
				setCursor(new Cursor( java.awt.Cursor.WAIT_CURSOR ));
				miscDoTerms terms = new miscDoTerms();
				setCursor(new Cursor( java.awt.Cursor.DEFAULT_CURSOR ));
			}catch(java.lang.NullPointerException ee){
			}catch(Exception ee) {
				ee.printStackTrace();
				String message = "Terms Error: " + ee + " while trying to open stFindBox";
				javax.swing.JOptionPane.showMessageDialog(null, message,
					"Error", javax.swing.JOptionPane.ERROR_MESSAGE);
				System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
				System.out.println("Unable to run program 'miscDoTerms'");
			}
		}
	}
	/**
	 * Reads the first line of txt/LINKSTransmitInfo.txt, splits it on commas and returns each
	 * numeric token plus one; the last numeric token wins, so "41" gives "42". When the file is
	 * missing or empty, a file holding 0 is written and readInfo runs again.
	 */
	private String readInfo() {
		String returnString = "";
		try{
			BufferedReader br = new BufferedReader(new FileReader("txt/LINKSTransmitInfo.txt"));
			String line = br.readLine();
			if(line != null) {
				StringTokenizer st = new StringTokenizer(line, ",");
				do {
					String temp = st.nextToken();
					if(temp != null || !temp.trim().equals("")) {
						try {
							// A token that is not a number is reported and leaves returnString
							// unchanged, which stays "" if no token parses.
							int i = Integer.parseInt(temp);
							returnString = String.valueOf( ( Integer.parseInt( temp ) ) + 1 );
						}catch(NumberFormatException nfe) {
							System.out.println("In heLINKSWriter readInfo - CANNOT INCREMENT INTEGER");
						}
					}
				}while(st.hasMoreTokens());
			}else {
				writeNonExistentReadInfo();
				readInfo();
			}
			br.close();
		}catch(FileNotFoundException fnfe) {
			System.out.println(fnfe + "The file, \"LINKSTransmitInfo.txt,\" cannot be found.\n Writing a new File...");
			writeNonExistentReadInfo();
			readInfo();
		}catch(IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in readInfo: " + ioe,
				"Error", JOptionPane.ERROR_MESSAGE);
		}
		return returnString;
	}
	/**
	 * Overwrites the counter file with "0"; this is also how a missing file is created, provided
	 * the txt directory exists under the working directory.
	 */
	public static void writeNonExistentReadInfo() {
		try{
			FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
			PrintWriter pw = new PrintWriter(fw);
			pw.print("0");
			fw.flush();
			fw.close();
			pw.close();
		}catch(FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
		}catch(IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentReadInfo: " + ioe,
				"Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Replaces txt/LINKSTransmit.txt with the message; errors are shown in a dialog and not passed
	 * to the caller.
	 */
	public static void writeLINKSTransmit(String message) {
		try{
			FileWriter fw = new FileWriter("txt/LINKSTransmit.txt");
			PrintWriter pw = new PrintWriter(fw);
			pw.print(message);
			fw.flush();
			fw.close();
			pw.close();
		}catch(FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmit.txt,\" cannot be found!");
		}catch(IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in writeLINKSTransmit: " + ioe,
				"Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Saves the counter for the next readInfo; null is ignored, and "" is stored as "0" through a
	 * second call.
	 */
	public static void writeNewNumber(String number) {
		if(number != null) {
			if(number.equals("")) {
				number = "0";
				writeNewNumber( number );
			}else {
				try{
					FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
					PrintWriter pw = new PrintWriter(fw);
					pw.print(number);
					fw.flush();
					fw.close();
					pw.close();
				}catch(FileNotFoundException fnfe) {
					System.out.println(fnfe);
					JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
				}catch(IOException ioe) {
					System.out.println(ioe);
					JOptionPane.showMessageDialog(null, "IO Exception in writeNewNumber: " + ioe,
						"Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
	/**
	 * A single click on row 0 sets every row, row 0 included, to the opposite of row 0's current
	 * value.
	 */
	void vaccineTable_mousePressed(MouseEvent me) {
		System.out.println("In vaccinetable_mousePressed");
		if(vaccineTable!=null && me.getClickCount() == 1) {
			int col = vaccineTable.getSelectedColumn();
			int row = vaccineTable.getSelectedRow();
			if(row == 0) {
				if(vaccineTable.getValueAt(0,0).toString().equals("false")) {
					checkBoxSelectAllVaccination(vaccineTable, true);
				} else if( vaccineTable.getValueAt(0,0).toString().equals( "true" ) ) {
					checkBoxSelectAllVaccination(vaccineTable, false);
				}
			}
		}
	}
	/**
	 * Saves the clicked cell in CURRENTROW and CURRENTCOLUMN; a click on the row-0 checkbox flips
	 * the other rows through checkBoxSelectAllSmart, based on row 0's value when the mouse is
	 * pressed.
	 */
	void masterTable_mousePressed(MouseEvent me) {
		System.out.println("In mastertable_mousePressed");
		if(masterTable!=null && me.getClickCount() == 1) {
			int col = masterTable.getSelectedColumn();
			int row = masterTable.getSelectedRow();
			CURRENTROW = row;
			CURRENTCOLUMN = col;
			if(col == 0 && row == 0) {
				if(masterTable.getValueAt(0,0).toString().equals("false")) {
					checkBoxSelectAllSmart(DATAVECTOR, true);
				}else if( masterTable.getValueAt(0,0).toString().equals( "true" ) ) {
					checkBoxSelectAllSmart(DATAVECTOR, false);
				}
			}
		}
	}
	/**
	 * Sets column 0 on DATAVECTOR rows, but only on the first row of each run of neighbouring rows
	 * with the same name and DOB, e.g. rows Doe/dob1, Doe/dob1, Roe give marks on rows 1 and 3.
	 * Row 0's empty name and DOB equal the starting previousStudent, so this loop leaves row 0
	 * alone.
	 */
	private void checkBoxSelectAllSmart(Vector tableData, boolean trueORfalse ) {
		try {
			String previousStudent = "";
			String studentTest = "";
			for( int i=0; i < tableData.size(); i++) {
				Vector tempVec = new Vector();
				tempVec = (Vector) tableData.elementAt(i);
				studentTest = (tempVec.elementAt(1)).toString() + (tempVec.elementAt(2)).toString();		//appended name and date of birth
				if(studentTest.equals(previousStudent)) {		//if last student is same, don't check that one too
					previousStudent = studentTest;
					studentTest = "";
				}else {		//if last student isn't the same, do check
					tempVec.setElementAt(new Boolean( trueORfalse ), 0);
					previousStudent = studentTest;
					studentTest = "";
				}
			}
		} catch (Exception e) {
			System.out.println("In heLINKSLoader, checkBoxSelectAll, EXCEPTION: " + e);
		}
		DATAVECTOR = new Vector();
		DATAVECTOR = tableData;
		// The rows are changed directly rather than through setValueAt, so the table is repainted
		// to show the new checkbox states.
		masterTable.repaint();
		this.repaint();
	}
	/**
	 * Goes through setValueAt for every row, so the sorter and model get the change; VACCINEDIALOG
	 * must be open, since it is repainted afterwards.
	 */
	private void checkBoxSelectAllVaccination(JTable table, boolean trueORfalse) {
		try {
			for( int i=0; i < table.getRowCount(); i++) {
				table.setValueAt(	new Boolean( trueORfalse ),
							i,0 );
			}
		} catch (Exception e) {
			System.out.println("In checkBoxSelectAllVaccination, EXCEPTION: " + e);
		}
		table.repaint();
		VACCINEDIALOG.repaint();
	}
	private void setRows( JTable table, Vector redVector) {
		String testSID = "";
		String redSID = "";
		for(int i=0; i < table.getRowCount(); i++) {
			if(i != 0 ) {
				testSID = table.getValueAt(i, 16).toString();
				for(int k=0; k < redVector.size(); k++) {
					redSID = redVector.elementAt(k).toString();
					if(testSID.equals(testSID)) {
						break;
					}
				}
			}
		}
	}
	/**
	 * Fixes each column to its listed width by setting the minimum, maximum and preferred widths
	 * to one value; width 0 hides the column. Column 0 keeps the default Boolean checkbox
	 * renderer, and the others get a renderer with colorArray[i] and a tooltip. All three lists
	 * need at least headerVec.size() entries, and widths must parse as integers.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color[] colorArray) {
		for(int i=0; i < headerVec.size(); i++) {
			DefaultTableCellRenderer tcr = null;
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
			column.setMinWidth( Integer.parseInt(widthVec.elementAt(i).toString()) );
			column.setMaxWidth( Integer.parseInt(widthVec.elementAt(i).toString()) );
			column.setPreferredWidth( Integer.parseInt(widthVec.elementAt(i).toString()) );
			switch(i) {
				case 0: break;
				default:
					tcr = new DefaultTableCellRenderer();
					tcr.setBackground(colorArray[i] );
					tcr.setToolTipText(toolTipVec.elementAt(i).toString());
					column.setCellRenderer( tcr );
			}
		}
	}
	/**
	 * Same pattern as getHomeroom on stadvisor: ALL first, null advisors skipped, and the school
	 * condition left out for school 700.
	 */
	private PAMSComboBox getAdvisor() {
		System.out.println("In getAdvisor()");
		Vector advisorVector = new Vector(1,1);
		String selectAdvisor = "";
		if(SCHOOL.equals("700")) {
			selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = ?" + " and stdistrict = ?" +
							" order by stadvisor";
		}else {
			selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = ?" + " and stdistrict = ?" +
							" and stschool = ? order by stadvisor";
		}
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			if(SCHOOL.equals("700")) {
				rs = runQuery(selectAdvisor, YEAR, DISTRICT);
			} else {
				rs = runQuery(selectAdvisor, YEAR, DISTRICT, SCHOOL);
			}
			System.out.println(selectAdvisor);
			rs.beforeFirst();
			String advisorS = "";
			advisorVector.addElement("ALL");
			while(rs.next()) {
				advisorS = rs.getString("stadvisor");
				if(advisorS != null) {
					advisorS = advisorS.trim();
					advisorVector.addElement(advisorS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In heLINKSLoader (getAdvisor())- SQLException: " + sqle.getMessage());
		}
		System.out.println("ADVISOR VECTOR = " + advisorVector);
		return new PAMSComboBox(advisorVector);
	}
	/**
	 * For school 700 every sponsor school in the year and district is listed as "number name";
	 * otherwise only the current SCHOOL and SCHOOLNAME are listed, though the query still runs.
	 * grabVars and parsePCB depend on this "number name" form.
	 */
	private PAMSComboBox getSchools() {
		PAMSComboBox tempBox = new PAMSComboBox();
		String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? and spdistrict = ? " +
			"ORDER BY spschool";
		try {
			if( rs == null ) {
				stmt = ( PAMSFrame.getConnection() ).createStatement();
			}
			rs = runQuery(selectSchools, YEAR, DISTRICT);
			System.out.println(selectSchools);
			rs.first();
			if( SCHOOL.equals("700") ) {
				do {
					String schoolNum = rs.getString("spschool") != null ? rs.getString("spschool").trim() : "";
					String schoolName = rs.getString("spname") != null ? rs.getString("spname").trim() : "";
					tempBox.addItem( schoolNum + " " + schoolName );
				} while( rs.next() );
			}else {
				tempBox.addItem( SCHOOL + " " + SCHOOLNAME );
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("In heLINKSLoader (getSchools)- SQLException: " + sqle);
		}
		return tempBox;
	}
	/**
	 * Builds a non-modal progress dialog whose bar runs from 0 to recs. setBounds then makes it
	 * 400 wide at the centered position worked out for 300. The call also sets this frame to
	 * DISPOSE_ON_CLOSE.
	 */
	private void showProcessingMsg(int recs) {
		processDialog = new JDialog(this,"Processing",false);
		Container tempCon =  processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);
		Dimension size = getSize();
		int ScreenHeight = ((int)tk.getScreenSize().getHeight());
		int ScreenWidth = ((int)tk.getScreenSize().getWidth());
		processDialog.setLocation((ScreenWidth-300)/2,(ScreenHeight-100)/2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout(1,4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(recs);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processLabel.setText(" Processing record " + 0 + " of "+ recs + " records.");
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel,BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds((ScreenWidth-300)/2,(ScreenHeight-100)/2,400,100);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}
	/**
	 * Builds fifteen school-year codes from the first two digits of YEAR, from twelve years before
	 * through two after, then copies them newest first with YEAR selected. The box is editable, so
	 * a code not in the list can be typed.
	 */
	private PAMSComboBox getYears() {
		PAMSComboBox tempBox = new PAMSComboBox();
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
		if( lastyr < 12) {
			lastyr = lastyr + 100;
		}
		// For YEAR "2324": 23 minus 12 gives 11, so the loop makes "1112" up to "2526"; a start
		// below 12 first adds 100 so the wrap at 100 gives two-digit codes like "9900".
		lastyr = lastyr - 12;
		for( int a = 0; a < 15; a++) {
			if(lastyr >= 100) {
				lastyr = lastyr - 100;
			}
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Pads each year to two digits, e.g. 5 becomes "05", before the two halves are joined.
			for( int b = yearLen; b < 2; b++ ) {
				stuyear = "0" + stuyear;
			}
			int nextyr = lastyr + 1;
			if(nextyr >=100) {
				nextyr = nextyr - 100;
			}
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for( int b = yearLen; b < 2; b++ ) {
				stunyear = "0" + stunyear;
			}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;		//for zero
		// Copies from the last index down to 1, newest first; the loop stops before index 0, so
		// the oldest code, "1112" in the example, is not copied.
		for( int a = num; a > 0; a-- ) {
			tempBox.setSelectedIndex(a);
			tempBox2.addItem( tempBox.getSelectedItem() );
		}
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}

	/**
	 * Disposes every dialog that was created, then this frame, and closes the shared rs; any
	 * SQLException from that close is only printed.
	 */
	private void closeAll() {
		if( SETUPBOX != null ) {
			SETUPBOX.dispose();
		}
		if( INFOBOX != null ) {
			INFOBOX.dispose();
		}
		if( USERDIALOG != null ) {
			USERDIALOG.dispose();
		}
		if( VACCINEDIALOG != null ) {
			VACCINEDIALOG.dispose();
		}
		if( this != null )  {
			this.dispose();
		}
		if( rs != null ) {
			try {
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("In closeAll() of hePostVisionScreening: " + sqle);
			}
		}
	}
	public void putInLINKSOrder(Vector dataVec) {
		Vector linksVec = new Vector();
		linksVec.add("DTAP");
		linksVec.add("IPV");
		linksVec.add("HIBC");
		linksVec.add("PCV7");
		linksVec.add("MMR");
		linksVec.add("VAR");
		linksVec.add("TD");
		linksVec.add("TDAP");
		linksVec.add("FLU");
		linksVec.add("HAV");
		linksVec.add("HBV");
		linksVec.add("MCV4");
		for(int i=0; i< dataVec.size(); i++) {
			Vector tempVec = new Vector();
			tempVec = (Vector) dataVec.elementAt(i);
			String testVaccType = tempVec.elementAt(0).toString();
		}
	}

	public void showErrorDlg(String msg) {
	     JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	public void showWarningDlg(String msg) {
	     JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}
	public void showInfoDlg(String msg) {
	     JOptionPane.showMessageDialog(null, msg, "Success!", JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	 * Joins GRADEVECTOR into "a, b, c" text, e.g. ["3","5"] gives "3, 5". An empty vector leaves
	 * SELECTEDGRADES cleared and lets fillGradeVector refill it with all fourteen grades.
	 */
	private void parseGradeVector() {
		if(GRADEVECTOR != null) {
			SELECTEDGRADES = "";
			if(GRADEVECTOR.size()>0) {
				for(int i=0; i< GRADEVECTOR.size(); i++) {
					if(i == GRADEVECTOR.size()-1) {
						SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
					}else {
						SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
					}
				}
			}else {
				fillGradeVector();
			}
		}else {
			fillGradeVector();
		}
	}
	/*
	 * Window closing listener
	 *
	 */
	 private void addWindowListener() {
      // Attaches a window-closing handler that runs closeAll, so closing the frame also disposes
      // its dialogs and closes rs.
      this.addWindowListener( new WindowAdapter() {
		  public void windowClosing(WindowEvent evt) {
			closeAll();
			}
		});
    }

	  // Create an array of JTables
	private JTextField SelectedDate = new JTextField(8);
	private PAMSComboBox YearSel;
	  private JTable YearTable[] = new JTable[12];
	  private JScrollPane pane;
	  private Color BlueColor = new Color(204,255,255);
	  private Color GreenColor = new Color(102,153,153);
	  private Color YellowColor = new Color(250,251,206);
	  private String OriginalDate = "";
}
