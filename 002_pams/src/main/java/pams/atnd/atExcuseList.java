/*
 * Produces an attendance excuse report. The constructor checks permissions, loads saved
 * selections, shows an empty report frame and then a modal dialog for year, district, school and a
 * date span. Submit copies those inputs into shared static fields, saves them as preferences and
 * starts a background thread. That thread queries attendance rows joined to student records and
 * rebuilds the frame around a sortable table. Print copies the table rows, splits them into pages
 * of at most 45 and sends each page as its own print job. Nearly all state lives in static fields
 * read by the dialog, the thread and the print code.
 */
package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * All windows, selections and the result set live in static fields, so every instance shares them;
 * the constructor alone drives the report from start-up to the first dialog.
 */
public class atExcuseList{
/**
 * Security-assigned school and district, filled from secadd only when Master.pk is Y; otherwise
 * they keep the empty default, which readTextFile passes as an empty key part and
 * getDistrictVector2 treats as no restriction.
 */
private static String schoolNumberS="";
private static String schoolDistrictS="";
private String LoginS;
/**
 * Permission type from secadd; NA stops the constructor before any window appears, and without
 * security checks it is set to RW.
 */
private static String Permit = "";
private static String userYear;
private static String userSchool;
private static String userDistrict;
/**
 * Set true in the constructor when Master.pk is Y and never cleared afterwards. Together with a
 * school other than 700, it locks the district and school combos and makes grabVars keep the
 * security-assigned values.
 */
private static boolean hasKP = false;
private static Color greenColor = new Color(102,153,153);
private static Color yellowColor = new Color(250,251, 206);
private static Cursor defCur=new Cursor(Cursor.DEFAULT_CURSOR);
private static Cursor waitCur=new Cursor(Cursor.WAIT_CURSOR);
/**
 * Shared helper for the current date and time, for choosing the school year and for the
 * fixed-width trimming applied to table and print values.
 */
private static atMisc am = new atMisc();			
private static File file;
/**
 * Filled by getOtherInfoForSchool on every submit; staticSchoolName heads both the report frame
 * and each printed page.
 */
private static String staticPrinceName;
private static String staticSchoolName;
private static PAMSComboBox schoolCombo;
private static PAMSComboBox districtCombo;
private static JTextField yearjtf;
private static JTextField dateFromjtf;
private static JTextField dateTojtf;
private static JTextField schooljtf;
private static JTextField districtjtf;
/**
 * The chosen date span. It is seeded from preferences or defaults, replaced from the dialog by
 * grabVars, and read by the query thread and by the headers of the frame and printout.
 */
private static String userEndDate;
private static String userStartDate;
private static Vector staticSchoolVector;
private static Vector staticDistrictVector;
/**
 * Report rows, each a Vector of ten Strings in the order of makeTable's headers; the query thread
 * replaces it with a fresh Vector before filling it.
 */
private static Vector mainVec;
private static JButton closeButton;
private static JButton submitButton;
private static JFrame mainFrame;
private static JFrame jfr;
private static JDialog mainDialog;
/**
 * Progress monitor for the student loop, created for each query with the setup dialog as parent.
 */
private static ProgressMonitor pm2;
private static JTable mainTable;
/**
 * Page bookkeeping written by the Print listeners and read by Document.print: howManyTimes is the
 * number of full 45-row pages, whatsLeft the rows beyond them, and placeCounter the count of pages
 * sent so far.
 */
private static int howManyTimes;
private static int whatsLeft;
private static int placeCounter;
private static JButton mainPanelPrint;
private static JButton mainPanelClose;
private static JButton mainPanelSetup;
/**
 * Run date and time, captured when makeDisplay builds the frame; each printed page repeats them in
 * its top line.
 */
private static String staticRunTime;
private static String staticRunDate;
/**
 * Bold 8-point face used for every string drawn by Document.print.
 */
private Font Font8 = new Font("helvetica", Font.BOLD, 8);
private Font Font10 = new Font("helvetica", Font.BOLD, 10);
private KeyWatcher kw = new KeyWatcher();
/**
 * Appended to the titles of the report frame and the setup dialog.
 */
private String VERSION = "atExcuseList v07.30.11";
/**
 * Runs every SQL statement here through the connection held by Master.
 */
private DataLink dlink;
private miscPreferences myPreferences;
private static Master master;
/**
 * Result set of the latest student query; the query thread closes it after a complete pass and
 * closeAll closes it again on exit.
 */
private static ResultSet rs;

/**
 * Runs start-up in a fixed order. The security lookup must fill login, school and district before
 * readTextFile uses them as preference keys. The security school and district then overwrite
 * whatever preferences held, and an empty frame is shown. Finally getPopup opens the modal setup
 * dialog, so the constructor does not return until that dialog is closed.
 */
public atExcuseList(Master m){
	this.master = m;
	dlink = new DataLink(master);
	// Only a pk of Y, in any case, triggers the secadd lookup for this screen; any other value
	// grants RW with no school or district restriction.
	if (m.pk.equalsIgnoreCase("Y")){
		hasKP = true;
		secadd thisAdd = new secadd(m,"Attendance","Excuse List");
		this.Permit = thisAdd.passType;
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		this.LoginS = thisAdd.login;
		// Denied users get a message and the constructor ends here, so no frame, dialog or
		// preference object is created.
		if (this.Permit.equals("NA")){
			JOptionPane.showMessageDialog(this.master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
	} else { this.Permit = "RW"; }
	// The override must come after readTextFile: reading preferences assigns userSchool and
	// userDistrict, and a restricted user has to end up with the security values instead.
	readTextFile(); if (this.hasKP){ this.userSchool = this.schoolNumberS; this.userDistrict = this.schoolDistrictS; }
	this.mainTable = new JTable();
	this.mainVec = new Vector();
	this.mainTable.setCursor(this.waitCur);
	// The pre mode adds four blank rows so the frame shows an empty grid before any query has run.
	this.mainTable = makeTable(this.mainVec, "pre");
	this.mainFrame = new JFrame("EXCUSE LIST   " +VERSION + " LAH");
	// makeDisplay fills and shows the frame held in mainFrame and returns it, so the frame titled
	// on the line above is the one displayed.
	this.mainFrame = makeDisplay(this.mainTable);               
	this.mainTable.setCursor(this.defCur);
	// Opens the modal setup dialog on top of the empty report frame.
	getPopup();
	}
	
	/**
	 * Looks up the principal and school name for the exact year, district and school being
	 * reported, so the header matches the query rather than the stored defaults.
	 */
	private void getOtherInfoForSchool(String school, String year, String district){
		SchoolInfo si = new SchoolInfo(year, district, school);
		this.staticPrinceName = si.getPrincipalName();
		this.staticSchoolName = si.getSchoolName();
		}

/**
 * Copies the dialog inputs into the shared fields the query thread reads. Restricted users (hasKP
 * with a school other than 700) keep their security school and district; everyone else gets them
 * from the combos. School items are the number, a space and a name, so only the first three
 * characters are kept: an item starting 105 and a name becomes 105. Year and dates are taken
 * trimmed but otherwise unchecked.
 */
private void grabVars(){
	if (this.hasKP & !this.userSchool.trim().equals("700")) {}
	else {
	this.userSchool = this.schoolCombo.getSelectedItem().toString().trim();
	if (this.userSchool.length() > 3) this.userSchool = this.userSchool.substring(0,3);
	this.userDistrict = this.districtCombo.getSelectedItem().toString().trim();
	}
	this.userYear = this.yearjtf.getText().trim();
	this.userStartDate = this.dateFromjtf.getText().trim();
	this.userEndDate = this.dateTojtf.getText().trim();
	getOtherInfoForSchool(this.userSchool, this.userYear, this.userDistrict);	
	}
	
/**
 * Loads the five saved selections: district, school, year, start date and end date. Preferences
 * are keyed by the security district, school and login plus the screen name. String.valueOf turns
 * a null field into the text null, which is mapped back to an empty key part. If reading any
 * preference throws, the first line of txt/atExcuseList.dat is used instead and its values are
 * written to preferences, so later runs read them from there.
 */
private void readTextFile(){

	String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
	if (securityDistrict.equals("null")) securityDistrict = "";
	String securitySchool = String.valueOf(this.schoolNumberS).trim();
	if (securitySchool.equals("null")) securitySchool = "";
	String securityLogin = String.valueOf(this.LoginS).trim();
	if (securityLogin.equals("null")) securityLogin = "";
	myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"atExcuseList", master.getConnection());
	
	try{
		userDistrict = myPreferences.getPreference("UserDistrict");
		userSchool = myPreferences.getPreference("UserSchool");
		userYear = myPreferences.getPreference("UserYear");
		userStartDate = myPreferences.getPreference("UserStartDate");
		userEndDate = myPreferences.getPreference("UserEndDate");
	} catch (Exception prefError){
	try{
		BufferedReader br = new BufferedReader(new FileReader("txt/atExcuseList.dat"));
		String line = br.readLine();
		// The line is split on commas in the fixed order district, school, year, start date, end
		// date, and missing trailing fields take defaults. For example 001,105 gives district 001,
		// school 105, a computed year and today for both dates.
		StringTokenizer st = new StringTokenizer(line,",");
		
		if (!st.hasMoreTokens()){
			userDistrict = "000";
		} else if (st.hasMoreTokens()){
			userDistrict = st.nextToken().trim();
		}
		if (!st.hasMoreTokens()){
			userSchool = "000";
		} else if (st.hasMoreTokens()){
			userSchool = st.nextToken().trim();
		}
		if (!st.hasMoreTokens()){
			// The default year depends on the two-digit number at the start of am.getDate(): 8 or
			// more selects getCurrentYear and less selects getPreviousYear. A date starting 09
			// takes the current year; one starting 03 takes the previous. The same rule appears in
			// writeNonExistentTextFile, getDistrictVector and getSchoolVector.
			if(Integer.parseInt(am.getDate().substring(0,2)) >= 8){
				userYear = am.getCurrentYear(am.getDate());
			} else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){
				userYear = am.getPreviousYear(am.getDate());
			}
		} else if (st.hasMoreTokens()){
			userYear = st.nextToken().trim();
		}
		if (!st.hasMoreTokens()){
			userStartDate = am.getDate();
		} else if (st.hasMoreTokens()){
			userStartDate = st.nextToken().trim();
		}
		if (!st.hasMoreTokens()){
			userEndDate = am.getDate();
		} else if (st.hasMoreTokens()){
			userEndDate = st.nextToken().trim();
		}
		
		System.out.println("userYear = " + userYear);
		System.out.println(userStartDate + " " + userEndDate);
		br.close();
		// Copies the file values into preferences; a failure here is only printed, so the values
		// still stand for this run.
		try{
			myPreferences.setPreference("UserDistrict",userDistrict);
			myPreferences.setPreference("UserSchool",userSchool);
			myPreferences.setPreference("UserYear",userYear);
			myPreferences.setPreference("UserStartDate",userStartDate);
			myPreferences.setPreference("UserEndDate", userEndDate);
		} catch (Exception preferences){
			preferences.printStackTrace();
		}
	} 	
    
catch (FileNotFoundException fnfe){
	// A missing or unreadable file falls back to all defaults, which are then saved as
	// preferences.
	fnfe.printStackTrace();
	writeNonExistentTextFile();
} catch (IOException ioe){
	ioe.printStackTrace();
	writeNonExistentTextFile();
	}
} //end catch from preferences
} // end readTextFile()

		/**
		 * Saves the current five selections under the same preference keys readTextFile uses; no
		 * file is written. It is called on every submit after grabVars, so the next start of the
		 * screen reopens with the last submitted choices. Errors are only printed and the report
		 * still runs.
		 */
		private void writeTextFile(){
			
			String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
			if (securityDistrict.equals("null")) securityDistrict = "";
			String securitySchool = String.valueOf(this.schoolNumberS).trim();
			if (securitySchool.equals("null")) securitySchool = "";
			String securityLogin = String.valueOf(this.LoginS).trim();
			if (securityLogin.equals("null")) securityLogin = "";
			myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"atExcuseList", master.getConnection());
			try{
				myPreferences.setPreference("UserDistrict",userDistrict);
				myPreferences.setPreference("UserSchool",userSchool);
				myPreferences.setPreference("UserYear",userYear);
				myPreferences.setPreference("UserStartDate",userStartDate);
				myPreferences.setPreference("UserEndDate",userEndDate);
			} catch (Exception prefError){
				prefError.printStackTrace();
			}
		}
		
/**
 * Resets every selection to its default: district and school 000, the year chosen from the date as
 * in readTextFile, and today's date for both ends of the span. The defaults are stored in
 * preferences; no file is created.
 */
private void writeNonExistentTextFile(){
	this.userDistrict = "000";
	this.userSchool = "000";
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8){
		userYear = am.getCurrentYear(am.getDate());
		
	} else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){
		userYear = am.getPreviousYear(am.getDate());
	} 

	this.userStartDate = am.getDate();
	this.userEndDate = am.getDate();
	System.out.println("user YEar = " + userYear);
	System.out.println(userStartDate + " " + userEndDate);
	
	String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
	if (securityDistrict.equals("null")) securityDistrict = "";
	String securitySchool = String.valueOf(this.schoolNumberS).trim();
	if (securitySchool.equals("null")) securitySchool = "";
	String securityLogin = String.valueOf(this.LoginS).trim();
	if (securityLogin.equals("null")) securityLogin = "";
	myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"atExcuseList", master.getConnection());
	try{
		myPreferences.setPreference("UserDistrict",userDistrict);
		myPreferences.setPreference("UserSchool",userSchool);
		myPreferences.setPreference("UserYear",userYear);
		myPreferences.setPreference("UserStartDate",userStartDate);
		myPreferences.setPreference("UserEndDate",userEndDate);
	} catch (Exception prefError){
		prefError.printStackTrace();
	}
	}	

/**
 * Reformats the date typed in a dialog field when the field is clicked. Six digits gain slashes,
 * so 091523 becomes 09/15/23. Eight digits without a slash become 09/15/2023. Any ten-character
 * text is rebuilt from fixed positions so its separators become slashes: 09-15-2023 becomes
 * 09/15/2023. The result then passes through GetADate, FormatDate and MiscFunctions.makeDate, and
 * the outcome replaces the field text.
 */
public void showDate(JTextField datetxt){
String curDateStr = datetxt.getText();

				if (curDateStr.length() == 6){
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
				// This step also runs on the output of the eight-digit branch, which is already
				// ten characters, and leaves it unchanged.
				if (curDateStr.length() == 10) {
					String month = curDateStr.substring(0,2);
					String day = curDateStr.substring(3,5);
					String year = curDateStr.substring(6);
					curDateStr = month + "/" + day + "/" + year;
				}
if (curDateStr != null) curDateStr = curDateStr.trim();
SimpleDateFormat formatterMain = new SimpleDateFormat ("MM/dd/yyyy");
SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;				
		// A null from GetADate becomes an empty string before formatting.
		if (newDateStr == null) newDateStr = "";
							
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		
String finDateStr = MiscFunctions.makeDate(formDateStr, "/",11,8,9);

		datetxt.setText(finDateStr);
	}	
	
/**
 * Builds and shows the modal setup dialog. The school combo is created first because the district
 * listener and getSchoolVector2 both fill it. The district combo must exist and hold a selection
 * before getSchoolVector2 runs, since its query uses the selected district. The frame's Setup
 * button reopens this dialog through the same method.
 */
private void getPopup(){

this.mainFrame.setCursor(this.waitCur);		

this.schoolCombo = new PAMSComboBox();
JPanel districtPanel = new JPanel(new GridLayout(1,2));
districtPanel.setBackground(greenColor);
districtPanel.setForeground(yellowColor);
JLabel districtLabel = new JLabel(" DISTRICT:");

districtLabel.setBackground(greenColor);
 districtLabel.setForeground(yellowColor);
 
 Vector districtVector = new Vector();
	// Districts come from getDistrictVector2: just the security district for a restricted user, or
	// every district in the sponsor table otherwise.
	districtVector = getDistrictVector2();
	
 this.districtCombo = new PAMSComboBox(districtVector);
 // Restricted users (hasKP with a school other than 700) cannot change district; the combo still
 // shows their assigned value.
 if (this.hasKP & !this.userSchool.trim().equals("700")) { districtCombo.setEnabled(false); }
 this.districtCombo.setToolTipText("Select district number");
 // Every district change reloads the school combo for the newly selected district.
 districtCombo.addActionListener(new ActionListener(){
	 public void actionPerformed(ActionEvent e){
		 getSchoolVector2();
	  }
	  });
districtPanel.add(districtLabel);
districtCombo.setSelectedItem(userDistrict);
districtPanel.add(this.districtCombo);

JPanel schoolPanel = new JPanel(new GridLayout(1,2));
schoolPanel.setBackground(greenColor);
 schoolPanel.setForeground(yellowColor);
 JLabel schoolLabel = new JLabel(" SCHOOL:");

schoolLabel.setBackground(greenColor);
schoolLabel.setForeground(yellowColor);
schooljtf = new JTextField(userSchool);

Vector schoolVector = new Vector();
schoolVector = getSchoolVector();
// Fills the school combo for the district now selected, before the stored school is preselected
// below.
getSchoolVector2();
if (this.hasKP & !this.userSchool.trim().equals("700")) { schoolCombo.setEnabled(false); }

this.schoolCombo.setToolTipText("Select school number");

schoolCombo.setSelectedItem(userSchool);
schoolPanel.add(schoolLabel);
schoolPanel.add(this.schoolCombo);

JPanel yearPanel = new JPanel(new GridLayout(1,2));
yearPanel.setBackground(greenColor);
yearPanel.setForeground(yellowColor);
JLabel yearLabel = new JLabel(" YEAR:");
yearLabel.setBackground(greenColor);
yearLabel.setForeground(yellowColor);
yearjtf = new JTextField(userYear);
this.yearjtf.setToolTipText("Enter year");
kw.addKeyCheck(yearjtf,2,4);

yearPanel.add(yearLabel);
yearPanel.add(yearjtf);

JPanel datePanel = new JPanel(new GridLayout(1,4));
datePanel.setBackground(greenColor);
datePanel.setForeground(yellowColor);
JLabel dateFromLabel = new JLabel(" DATE SPAN:");
dateFromLabel.setToolTipText("Enter the beginning date for report");
dateFromLabel.setBackground(greenColor);
dateFromLabel.setForeground(yellowColor);
dateFromjtf = new JTextField(userStartDate);
// Pressing the mouse in either date field normalizes its text through showDate.
dateFromjtf.addMouseListener(new MouseAdapter(){
	public void mousePressed(MouseEvent me){
		showDate(dateFromjtf);
	}
	});

JLabel dateToLabel = new JLabel("      TO");
dateToLabel.setToolTipText("Enter date span");
dateToLabel.setBackground(greenColor);
dateToLabel.setForeground(yellowColor);
dateTojtf = new JTextField(userEndDate);
dateTojtf.addMouseListener(new MouseAdapter(){
	public void mousePressed(MouseEvent me){
		showDate(dateTojtf);
	}
	});
datePanel.add(dateFromLabel);
datePanel.add(dateFromjtf);
datePanel.add(dateToLabel);
datePanel.add(dateTojtf);



JPanel buttonPanel = new JPanel(new GridLayout(1,2));
buttonPanel.setBackground(greenColor);
buttonPanel.setForeground(yellowColor);
JLabel bogusButtonLabel = new JLabel("");
bogusButtonLabel.setBackground(greenColor);
bogusButtonLabel.setForeground(yellowColor);
JLabel bogusButtonLabel2 =  new JLabel("");
bogusButtonLabel2.setBackground(greenColor);
bogusButtonLabel2.setForeground(yellowColor);
closeButton = new JButton("Close");
closeButton.setToolTipText("Close");
closeButton.setMnemonic('C');


// Any key typed while Close has focus closes every window, not just Enter or space.
closeButton.addKeyListener(new KeyAdapter() {
	public void keyTyped(KeyEvent ke) {
		closeAll();
		}
		});  
		
closeButton.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent ae){
		closeAll();
}
});
submitButton = new JButton("Submit");
                        submitButton.setToolTipText("Run report");
                        submitButton.setMnemonic('S');
// Space is ignored because pressing space on a focused button already fires the action listener
// below; without this check one key press would run the report twice. Other keys validate, copy
// and save the inputs, then start the query thread.
submitButton.addKeyListener(new KeyAdapter() {
	public void keyTyped(KeyEvent ke) {
		if (ke.getKeyChar() == ' ') return;
		// checkIntegrity returns 1 only when year and both dates are non-empty. grabVars must run
		// before writeTextFile so the values saved are the ones just entered, and before the
		// thread starts so the thread reads them.
		int temp = checkIntegrity();
		if (temp == 1) {
			mainDialog.setCursor(waitCur);
			grabVars();
			writeTextFile();
			selectTheStudents sts = new selectTheStudents();
			// The query runs on its own thread so the progress monitor can be shown over the
			// dialog; the thread later replaces the report frame.
			sts.start();
		} else {
			mainDialog.setCursor(defCur);
		}
		}
		}); 
// Mouse and space activation take this path, which performs the same steps as the key listener
// above.
submitButton.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent ae){

	int temp = checkIntegrity();
		if (temp == 1) {
			mainDialog.setCursor(waitCur);
			grabVars();
			writeTextFile();
			selectTheStudents sts = new selectTheStudents();
			sts.start();
		} else {
			mainDialog.setCursor(defCur);
		}
		}			

});

buttonPanel.add(closeButton);
buttonPanel.add(submitButton);

JPanel mainPanel = new JPanel(new GridLayout(5,1));
mainPanel.setBackground(greenColor);
mainPanel.setForeground(yellowColor);

			mainPanel.add(yearPanel);
			mainPanel.add(districtPanel);
			mainPanel.add(schoolPanel);
			mainPanel.add(datePanel);
			mainPanel.add(buttonPanel);

			// Modal and owned by mainFrame, so the Setup button's call to getPopup also blocks
			// until this dialog is closed.
			mainDialog = new JDialog(mainFrame, true);
			mainDialog.setTitle("Excuse List  " + VERSION + " LAH");

			int width = 400;
			int height = 170;
			
			mainDialog.setSize(width,height);
			mainDialog.getContentPane().add(mainPanel);
			// Anchors the 400 by 170 dialog to the bottom-right of the screen, 60 pixels above the
			// bottom edge; on a 1920 by 1080 screen it sits at x 1520, y 850.
			mainDialog.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()) - width, (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight()) - (height + 60));
			mainDialog.setVisible(true);
			// Runs only after the modal dialog has closed, so the wait cursor set at the start
			// stays on the frame the whole time the dialog is open.
			this.mainFrame.setCursor(this.defCur);
				
	} //end getPopup()
/**
 * Builds a district list from SchoolInfo rows for the current school year, taking element 2 of
 * each row. 000 comes first, and CHECK SPONSOR FILE stands in for a blank entry or an empty or
 * null source. The loop after the first print removes elements from index size minus 2 down to 1,
 * leaving only the first and last. For example 000, 001, 002, 003 becomes 000, 003, while a list
 * of two or fewer is unchanged.
 */
private Vector getDistrictVector(){
	String year = "";
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8){
		year = am.getCurrentYear(am.getDate());
	} else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){
		year = am.getPreviousYear(am.getDate());
	} 
		
	SchoolInfo si = new SchoolInfo(year);
	Vector workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	staticDistrictVector = new Vector();
	if (workingVector != null){
		if (workingVector.size() > 0){
			staticDistrictVector.add("000");
			for (int i = 0; i < workingVector.size(); i++){
				Vector tempVec = new Vector();
				tempVec = (Vector) workingVector.elementAt(i);
				String tempDis = tempVec.elementAt(2).toString();
					if (tempDis != null && !tempDis.equals("")){
						staticDistrictVector.add(tempDis);
					} else {
						staticDistrictVector.add("CHECK SPONSOR FILE");
						}
			}
						
		} else {
			staticDistrictVector.add("CHECK SPONSOR FILE");
			}

	} else {
		staticDistrictVector.add("CHECK SPONSOR FILE");
		}
	System.out.println(staticDistrictVector);	
		if (staticDistrictVector.size() > 0){
			for (int q = staticDistrictVector.size() - 2; q > 0; q--) {
		staticDistrictVector.removeElementAt(q);
	}			
		}
		System.out.println(staticDistrictVector);	
		return staticDistrictVector;
}

/**
 * Returns the districts offered in the dialog. A security district other than 900 is the only
 * choice; otherwise every distinct spdistrict from the sponsor table is listed in sorted order.
 * Null values, which String.valueOf turns into the text null, are skipped. An empty table gives an
 * empty list, and a SQL error is printed and returns whatever was collected.
 */
private Vector getDistrictVector2(){
		
		Vector districtV = new Vector();
	if ((this.schoolDistrictS != null) && (this.schoolDistrictS !="") && (!this.schoolDistrictS.equals("900"))){
		districtV.addElement(this.schoolDistrictS);
		}
	else {
		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
			try{
				ResultSet rs = this.dlink.executeQuery(sql,false);
				// first() tests for at least one row, then beforeFirst() rewinds so the while
				// loop's first next() lands on that row instead of skipping it.
				if (rs.first()){
					rs.beforeFirst();
					while (rs.next()){
						String value = String.valueOf(rs.getString("spdistrict")).trim();
						if (!value.equals("null")){
							districtV.addElement(value);
						}
					} //end of while statement
				}	
			} catch (SQLException sqle){
				sqle.printStackTrace();
			}//end of try
		}//end of else
		return districtV;
	} //end of district vector2
	/**
	 * Replaces the school combo items with schools for the year from GetCurrYear and the selected
	 * district. A security school other than 700 yields at most one item: that school number
	 * followed by its sponsor name. Otherwise every school in the district is listed in spschool
	 * order, each as number, space, name. The selected district goes into the SQL text directly,
	 * so the district combo must have a selection when this runs.
	 */
	private void getSchoolVector2(){
		this.schoolCombo.removeAllItems();
		GetCurrYear getMyYear = new GetCurrYear();
		String schoolNum="";
		if ((this.schoolNumberS !=null) && (this.schoolNumberS !="") && (!this.schoolNumberS.equals("700"))){
				String sql="select distinct spschool,spname from sponsor where spschool ='";
				sql=sql + this.schoolNumberS +
				"' and spyear ='" + getMyYear.getDate().toString().trim();
				sql=sql+ "' and spdistrict ='" + this.districtCombo.getSelectedItem().toString() + "'";
				sql=sql+ " ORDER BY spschool ";			
				try{
				ResultSet rs = this.dlink.executeQuery(sql,false);
				// Only the first matching sponsor row supplies the name.
				if (rs.first()){		    		    	
						schoolNum=String.valueOf(rs.getString("spname")).trim();
						schoolNum=this.schoolNumberS + " " + schoolNum;
						this.schoolCombo.addItem(schoolNum);
				}
				rs.close();
				} catch (SQLException sqle){
				System.out.println("error at init_school " + sqle);				    
				}
			} 
		else {
			String sql= "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null "
					+"and spyear ='" + getMyYear.getDate().toString().trim()+ "'"
					+" and spdistrict ='" + this.districtCombo.getSelectedItem().toString()+ "'"					
					+ " ORDER BY spschool ";
					try{
					ResultSet results = this.dlink.executeQuery(sql, false);
					while(results.next()){
					   	schoolNum=String.valueOf(results.getString("spschool")).trim();
					    	// Skips the text null that String.valueOf produces for a null school
					    	// number, so no such item reaches the combo.
					    	if (!schoolNum.equals("null")){    		    	
					    		schoolNum=schoolNum + " " + String.valueOf(results.getString("spname"));
						    	this.schoolCombo.addItem(schoolNum);
						} 
					}
					results.close();					
				} catch(SQLException sqle) {
					System.err.println(sqle);
				}//end try					
			}//end else
			}//getSchoolVector2()
	
	/**
	 * Builds a school list from SchoolInfo rows for the current school year, using element 1 of
	 * each row. 000 comes first whenever SchoolInfo returns a list, and CHECK SPONSOR FILE stands
	 * for a blank entry, an empty list or a null result.
	 */
	private Vector getSchoolVector(){
		String year = "";
		if(Integer.parseInt(am.getDate().substring(0,2)) >= 8){
			year = am.getCurrentYear(am.getDate());
		} else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){
			year = am.getPreviousYear(am.getDate());
	} 
		 SchoolInfo si = new SchoolInfo(year);
			Vector workingVector = new Vector();
			workingVector = si.getVectorOfSchoolAndDistrictNumbers();
			staticSchoolVector = new Vector();
			if (workingVector != null){
				staticSchoolVector.add("000");
				if (workingVector.size() > 0){
				for (int i = 0; i < workingVector.size(); i++){
					Vector tempVec = new Vector();
					tempVec = (Vector) workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(1).toString();
						if (tempDis != null && !tempDis.equals("")){
							staticSchoolVector.addElement(tempDis);
						
					} else {
						staticSchoolVector.add("CHECK SPONSOR FILE");
						}
					}

				} else {
				staticSchoolVector.add("CHECK SPONSOR FILE");
				}
			} else {
				staticSchoolVector.add("CHECK SPONSOR FILE");
			}
		
		return staticSchoolVector;
							}	 	

/**
 * Disposes every window the screen owns and closes the last result set. Each is null-checked
 * because the user may close before a query has run or before a given window exists. A close
 * failure is printed and ignored.
 */
private void closeAll(){
	if (this.jfr != null) this.jfr.dispose();
	if (this.mainFrame != null) this.mainFrame.dispose();
	if (this.mainDialog != null) this.mainDialog.dispose();
	if (this.rs != null){
		try{
			this.rs.close();
		} catch (Exception rsEx){
			System.out.print("Closing rs exception: " + rsEx);
		}
	}
		} //end of closeall
/**
 * Checks only that year and both dates are non-empty, showing one error per blank field, so three
 * blanks give three dialogs in turn. Returns 1 when all are present and 0 otherwise; the content
 * of the fields is not checked here.
 */
private int checkIntegrity(){
	int tempInt = 1;
	
	if (this.yearjtf.getText().toString().equals("")){
		String message1 = "Please enter a number for the year field.";
		JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
		this.mainFrame.setCursor(this.defCur);
		tempInt = 0;
	}
	if (this.dateFromjtf.getText().toString().equals("")){
		String message1 = "Please enter a date in the beginning date field.";
		JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
		this.mainFrame.setCursor(this.defCur);
		tempInt = 0;
	}
	if (this.dateTojtf.getText().toString().equals("")){
		String message1 = "Please enter a date in the end date field.";
		JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
		this.mainFrame.setCursor(this.defCur);
		tempInt = 0;
	}
	return tempInt;
}

	/**
	 * Wraps the row vector in reportsTableModel and TableSorter, so clicking a header sorts the
	 * rows. Every column but NAME gets a set width, so NAME takes the remaining space. In pre mode
	 * four blank rows are added first; any other mode uses the rows as given.
	 */
	private JTable makeTable(Vector vec, String whichOne){
        JTable aTable = new JTable();
        
        if (whichOne.trim().equalsIgnoreCase("pre")){
            Vector vec2 = new Vector();
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
                vec2.addElement("");
            // The same blank row object is added four times; its ten empty strings match the ten
            // headers.
            vec.addElement(vec2);                
            vec.addElement(vec2);
            vec.addElement(vec2);
            vec.addElement(vec2);
          }
        Vector headers = new Vector();
            headers.addElement("NAME");
			headers.addElement("SID");
			headers.addElement("GR");
			headers.addElement("HOMEROOM");
			headers.addElement("ABS DATE");
			headers.addElement("PSTD");
			headers.addElement("CODE");
			headers.addElement("EX");
			headers.addElement("REASON");
			headers.addElement("SCH");
            
        // Row and column counts are passed once here and the model never recounts, so the vector
        // must be complete before this call.
        reportsTableModel tableModel = new reportsTableModel(vec, headers,vec.size(),headers.size());
        TableSorter ts = new TableSorter(tableModel);
        aTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(aTable);
        
        aTable.setFont(new Font("Times",Font.BOLD,10));
        TableColumn columnB=null;

        // Widths in pixels: SID 60, GR 35, HOMEROOM 100, ABS DATE 80, PSTD 80, CODE 35, EX 35,
        // REASON 200 and SCH 40. Minimum and maximum are equal, so these columns cannot be
        // resized. Every column is left-aligned except SCH, which is right-aligned.
        for(int k=0; k<(headers.size()); k++){
            columnB=aTable.getColumnModel().getColumn(k);
			if (k==0){
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }

			if (k==1) {
                columnB.setMinWidth(60);
                columnB.setMaxWidth(60);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==2) {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==3) {
                columnB.setMinWidth(100);
                columnB.setMaxWidth(100);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==4) {
                columnB.setMinWidth(80);
                columnB.setMaxWidth(80);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
			if (k==5) {
                columnB.setMinWidth(80);
                columnB.setMaxWidth(80);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==6) {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==7) {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==8) {
                columnB.setMinWidth(200);
                columnB.setMaxWidth(200);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            if (k==9) {
                columnB.setMinWidth(40);
                columnB.setMaxWidth(40);
                DefaultTableCellRenderer tcr=new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.RIGHT);
            }
}
		return aTable;	
}

/**
 * Builds the report window around the given table: two header rows, the table in a scroll pane
 * with a permanent vertical bar, and Close, Print and Setup buttons. Header text is read from the
 * shared fields when this runs. That is why the query thread builds a new frame instead of only
 * swapping the table.
 */
private JFrame makeDisplay(JTable table){
	
	JPanel mp = new JPanel(new GridLayout(2,1));

        mp.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp.setBackground(greenColor);
        mp.setForeground(yellowColor);
    JPanel mp2 = new JPanel(new GridLayout(1,3));		
        mp2.setBorder(new BevelBorder(BevelBorder.RAISED));		
        mp2.setBackground(greenColor);
        mp2.setForeground(yellowColor);
    JPanel mp3 = new JPanel(new GridLayout(1,3));		
                mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp3.setBackground(greenColor);
        mp3.setForeground(yellowColor);
  
    JPanel buttonPanel = new JPanel(new GridLayout(1,4));
		buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));		
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
    JLabel bogLab = new JLabel("");
	    bogLab.setBackground(greenColor);
	    bogLab.setForeground(yellowColor);
		mainPanelSetup = new JButton("Setup");
            mainPanelSetup.setToolTipText("Setup defaults");
            mainPanelSetup.setMnemonic('S');
        mainPanelSetup.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
			// Setup reopens the modal dialog so the selections can be changed and the report run
			// again.
			getPopup();	
            }
            });

		mainPanelSetup.addActionListener(new ActionListener(){ 
            public void actionPerformed(ActionEvent ae) { 
			getPopup();	
            } 
            }); 
		    
        mainPanelClose = new JButton("Close");
            mainPanelClose.setToolTipText("Close");
            mainPanelClose.setMnemonic('C');
        mainPanelClose.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
		// Close disposes every window and the result set, not only this frame.
		closeAll();
		mainFrame.dispose();
                
            }
            });

		mainPanelClose.addActionListener(new ActionListener(){ 
            public void actionPerformed(ActionEvent ae) { 
		closeAll();
		mainFrame.dispose();
            } 
            }); 		
			
		mainPanelPrint = new JButton("Print"); 		
                        mainPanelPrint.setToolTipText("Print");
                        mainPanelPrint.setMnemonic('P');
				// Space is ignored for the same reason as on Submit: the action listener below
				// already handles a space press on a focused button.
				mainPanelPrint.addKeyListener(new KeyAdapter() { 
                public void keyTyped(KeyEvent ke) { 
						if (ke.getKeyChar() == ' ') return;
						mainFrame.setCursor(waitCur);
							Vector zVec = new Vector();
							Vector xVec;
													
							// Copies every table row through the JTable, trimming each cell to its
							// print width with the atMisc helpers; NAME is left untrimmed here and
							// trimmed when drawn.
							for (int i = 0; i < mainTable.getRowCount(); i++) {
								xVec = new Vector();
								xVec.addElement(mainTable.getValueAt(i,0).toString());
								xVec.addElement(am.trimStringToSevenForNumbers(mainTable.getValueAt(i,1).toString()));
								xVec.addElement(am.trimStringToTwoForNumbers(mainTable.getValueAt(i,2).toString()));			
								xVec.addElement(am.trimStringToTwenty(mainTable.getValueAt(i,3).toString()));
								xVec.addElement(am.trimStringToTen(mainTable.getValueAt(i,4).toString()));
								xVec.addElement(am.trimStringToTen(mainTable.getValueAt(i,5).toString()));
								xVec.addElement(am.trimStringToTwo(mainTable.getValueAt(i,6).toString()));		
								xVec.addElement(am.trimStringToTwo(mainTable.getValueAt(i,7).toString()));
								xVec.addElement(am.trimStringToThirty(mainTable.getValueAt(i,8).toString()));	
								xVec.addElement(am.trimStringToFiveForNumbers(mainTable.getValueAt(i,9).toString()));						
								zVec.addElement(xVec);
							}
							// Fewer than 45 rows print as one page numbered 1. Otherwise
							// howManyTimes full pages of 45 go first and any remainder follows as
							// one more page. With 100 rows, howManyTimes is 2 and whatsLeft 10,
							// giving pages 1 and 2 of 45 rows and page 3 of 10. With exactly 45 or
							// 90 rows, whatsLeft stays 0 and only full pages print.
							whatsLeft = 0;
							if ((zVec != null) || (zVec.size() > 0)){
		                      		placeCounter = 0;
	                       		  if (zVec.size() < 45){	                       		  	
	                       				Vector newVec = new Vector();
	                       				for(int n = 0; n < zVec.size(); n++){
	                       					newVec.addElement(zVec.elementAt(n));
	                       				}
	                       				placeCounter++;
	                       				PrintSheets ps = new PrintSheets(newVec, 1);
	                       		  } else {
	                       		  	howManyTimes = zVec.size()/45;
	                       		  	 if (zVec.size() >= 46){
	                       		  		whatsLeft = zVec.size()-(howManyTimes * 45);
	                       		  		System.out.println ("whatsleft = " + whatsLeft);
	                       		  	 }
	                       		  	 	int locale = 0;
	                       		  		for (int pageIdx = locale; pageIdx < howManyTimes; pageIdx++){
	                       		  			Vector newVec = new Vector();
	                       		  			if (zVec.size() - locale < 45){
	                       		  				for (int j = 0; j < (zVec.size() - locale); j++){
	                       		  					newVec.addElement(zVec.elementAt(locale));
	                       		  					locale++;
	                       		  				}
	                       		  			} else {
			                       		  		// Each full page takes the next 45 rows and advances
			                       		  		// locale, so the following page starts where this
			                       		  		// one stopped.
			                       		  		for (int fill = 0; fill < 45; fill++){
			                       		  			newVec.addElement(zVec.elementAt(locale));	  
					                       		  	locale++;
					                       		  }
				                       		}
				                       		// placeCounter is bumped before each PrintSheets
				                       		// because printing happens inside its constructor, and
				                       		// Document.print compares the count to howManyTimes to
				                       		// place the footer.
				                       		placeCounter++;
				                       		PrintSheets ps = new PrintSheets(newVec, pageIdx + 1);
				                       		
	                       		  		}
	                       		  	// The remainder page takes every row from locale to the end
	                       		  	// and is numbered howManyTimes + 1.
	                       		  	if (whatsLeft != 0){
				                       		Vector newVec = new Vector();
				                       		for (int rest = locale; rest < zVec.size(); rest++){
					                       		 newVec.addElement(zVec.elementAt(rest));
					                       		 locale++;
					                       	}
					                       		placeCounter++;
					                       		PrintSheets ps = new PrintSheets(newVec, howManyTimes + 1);
				                       		}	                       		  		
	                       		  }					
							}
		                mainFrame.setCursor(defCur);
						// After printing, the setup dialog is disposed as well.
						mainDialog.dispose();
						mainDialog.setCursor(defCur);	
         			} 
         		   });                

				// Mouse and space activation take this path; its paging matches the key listener
				// above.
				mainPanelPrint.addActionListener(new ActionListener(){ 
                public void actionPerformed(ActionEvent ae) { 
						mainFrame.setCursor(waitCur);
							Vector zVec = new Vector();
							Vector xVec;
													
							for (int i = 0; i < mainTable.getRowCount(); i++) {
								xVec = new Vector();
								xVec.addElement(mainTable.getValueAt(i,0).toString());
								xVec.addElement(am.trimStringToSevenForNumbers(mainTable.getValueAt(i,1).toString()));
								xVec.addElement(am.trimStringToTwoForNumbers(mainTable.getValueAt(i,2).toString()));			
								xVec.addElement(am.trimStringToTwenty(mainTable.getValueAt(i,3).toString()));
								xVec.addElement(am.trimStringToTen(mainTable.getValueAt(i,4).toString()));
								xVec.addElement(am.trimStringToTen(mainTable.getValueAt(i,5).toString()));
								xVec.addElement(am.trimStringToTwo(mainTable.getValueAt(i,6).toString()));		
								xVec.addElement(am.trimStringToTwo(mainTable.getValueAt(i,7).toString()));
								xVec.addElement(am.trimStringToThirty(mainTable.getValueAt(i,8).toString()));	
								xVec.addElement(am.trimStringToFiveForNumbers(mainTable.getValueAt(i,9).toString()));						
								zVec.addElement(xVec);
							}
							whatsLeft = 0;
							if ((zVec != null) || (zVec.size() > 0)){
		                      		placeCounter = 0;
	                       		  if (zVec.size() < 45){	                       		  	
	                       				Vector newVec = new Vector();
	                       				for(int n = 0; n < zVec.size(); n++){
	                       					newVec.addElement(zVec.elementAt(n));
	                       				}
	                       				placeCounter++;
	                       				PrintSheets ps = new PrintSheets(newVec, 1);
	                       		  } else {
	                       		  	howManyTimes = zVec.size()/45;
	                       		  	 if (zVec.size() >= 46){
	                       		  		whatsLeft = zVec.size()-(howManyTimes * 45);
	                       		  		System.out.println ("whatsleft = " + whatsLeft);
	                       		  	 }
	                       		  	 	int locale = 0;
	                       		  		for (int pageIdx = locale; pageIdx < howManyTimes; pageIdx++){
	                       		  			Vector newVec = new Vector();
	                       		  			if (zVec.size() - locale < 45){
	                       		  				for (int j = 0; j < (zVec.size() - locale); j++){
	                       		  					newVec.addElement(zVec.elementAt(locale));
	                       		  					locale++;
	                       		  				}
	                       		  			} else {
			                       		  		for (int fill = 0; fill < 45; fill++){
			                       		  			newVec.addElement(zVec.elementAt(locale));	  
					                       		  	locale++;
					                       		  }
				                       		}
				                       		placeCounter++;
				                       		PrintSheets ps = new PrintSheets(newVec, pageIdx + 1);
				                       		
	                       		  		}
	                       		  	if (whatsLeft != 0){
				                       		Vector newVec = new Vector();
				                       		for (int rest = locale; rest < zVec.size(); rest++){
					                       		 newVec.addElement(zVec.elementAt(rest));
					                       		 locale++;
					                       	}
					                       		placeCounter++;
					                       		PrintSheets ps = new PrintSheets(newVec, howManyTimes + 1);
				                       		}	                       		  		
	                       		  }					
							}
		                mainFrame.setCursor(defCur);
						mainDialog.dispose();
						mainDialog.setCursor(defCur);	
         			} 
         		   });                			
									
	buttonPanel.add(bogLab);
	buttonPanel.add(mainPanelClose);
	buttonPanel.add(mainPanelPrint);
	buttonPanel.add(mainPanelSetup);

	
	
	// The top header row has the school name centred and the run date and time on the right. The
	// second row has district/school/year, the report title and the date span.
	JLabel jlab = new JLabel(this.staticSchoolName, JLabel.CENTER);
	jlab.setBackground(greenColor);
	jlab.setForeground(yellowColor);
	// Captured here so each rebuild of the frame after a query records a new run time, which the
	// printout also uses.
	staticRunTime = am.getTime();
	staticRunDate = am.getDate();
	JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, JLabel.RIGHT);
	jlab2.setBackground(greenColor);
	jlab2.setForeground(yellowColor);
	JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, JLabel.LEFT);
	jlab3.setBackground(greenColor);
	jlab3.setForeground(yellowColor);
	JLabel jlab4 = new JLabel("EXCUSE LIST", JLabel.CENTER);
	jlab4.setBackground(greenColor);
	jlab4.setForeground(yellowColor);
	JLabel jlab5 = new JLabel("FROM: " + userStartDate + " TO: " + userEndDate, JLabel.RIGHT);
	jlab5.setBackground(greenColor);
	jlab5.setForeground(yellowColor);
	JLabel jlab6 = new JLabel("");
	jlab6.setBackground(greenColor);
	jlab6.setForeground(yellowColor);
	
	mp2.add(jlab6);
	mp2.add(jlab);
	mp2.add(jlab2);

	mp3.add(jlab3);
	mp3.add(jlab4);
	mp3.add(jlab5);
		
	
	
	mp.add(mp2);	
	mp.add(mp3);

	
	this.mainFrame.getContentPane().add(mp,BorderLayout.NORTH);
	this.mainFrame.getContentPane().add(new JScrollPane(table,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),BorderLayout.CENTER);
	this.mainFrame.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	// Fills the screen width and the screen height less 35 pixels.
	this.mainFrame.setSize((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()), (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight()) - 35);
	this.mainFrame.setVisible(true);	
	return this.mainFrame;
}

        /**
         * Sends one page to the printer as soon as it is constructed. It uses a landscape default
         * page, an imageable area starting 21.6 points (72 × 0.3) from the top-left paper corner,
         * and a one-page Book holding a Document. No print dialog is shown, so the job goes to the
         * default printer, and each page of a report is a separate job. Print errors are only
         * printed.
         */
        class PrintSheets {
		
		public PrintSheets(Vector vec, int pageNo){
        		PrinterJob printJob = PrinterJob.getPrinterJob();
        		PageFormat pgFormat = printJob.defaultPage();
				pgFormat.setOrientation(PageFormat.LANDSCAPE);
				Paper paper = pgFormat.getPaper();
				double DEFAULT_MARGIN = 72 * .3;
				// The imageable size is set to the full paper size, so only the origin moves in by
				// the margin.
				paper.setImageableArea(DEFAULT_MARGIN,DEFAULT_MARGIN,paper.getWidth(),paper.getHeight());
				pgFormat.setPaper(paper);
        		Book book = new Book();
            	int j = 0;      		
				book.append( new Document(vec, pageNo), pgFormat);
        		printJob.setPageable(book);
        	try { 
        		printJob.print(); 
        	} catch (Exception printError) { 
        		printError.printStackTrace(); 
			} 
		}
	}
	
        /**
         * Draws one page of at most 45 report rows; pg is the page number shown in the header,
         * separate from the zero-based page index passed to print.
         */
        private class Document implements  Printable {
		Vector printVec = new Vector();	
		int pg = 0;		
            Document(Vector vec, int pageNo) {
                printVec = vec;
				pg = pageNo;
            }
        public int print(Graphics g, PageFormat pageFormat,int page) { 
    		int lineNo = 9;
    		int pix = 3;
    		if (page > 0) { 	//We have only one page, and 'page' is zero-based
    			return NO_SUCH_PAGE;
    		}
    		Graphics2D g2d = (Graphics2D)g; 
    		g2d.setPaint(Color.black);
    		int whereAt = 0;
    		g2d.setFont(Font8);					
    		FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;
	   		// A school with no name from SchoolInfo prints a fixed placeholder; the assignment
	   		// changes the shared field, so later pages and frames use it too.
	   		if (staticSchoolName == null) staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
			// Centres text horizontally at half the imageable width minus half the text width.
			// With an imageable width of 770 and a 100-point name, the text starts at 335.
			double titleSchoolName = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2);

			String title = "EXCUSE LIST";
			double titleTitle = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(title)/2);	
			// Every vertical position is measured from the imageable width W. The first header
			// line sits at W - 750, the second at W - 740, the rule at W - 725, the column titles
			// at W - 715 and row i at W - 705 + 10 × i. With W = 792 the rows start at 87, and the
			// 45th row (i = 44) lands at 527.
			g2d.drawString(staticRunDate + " - " + staticRunTime, 50, (int) (pageFormat.getImageableWidth()) - 750);
			g2d.drawString(staticSchoolName.toUpperCase(), (int) titleSchoolName, (int) (pageFormat.getImageableWidth()) - 750);
    		g2d.drawString("Page: " + pg, 700, (int) (pageFormat.getImageableWidth()) - 750);

			g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear, 50, (int) (pageFormat.getImageableWidth()) - 740);
			g2d.drawString(title, (int) titleTitle, (int) (pageFormat.getImageableWidth()) - 740);
			g2d.drawString("FROM " + userStartDate + " TO " + userEndDate, 610, (int) (pageFormat.getImageableWidth()) - 740);
			
				
														
		String headerLine = "______________________________________________________________________________________________________________________________________________________________";
			g2d.drawString("",245,(int) (pageFormat.getImageableWidth()) - 730);
			g2d.drawString(headerLine,50,(int) (pageFormat.getImageableWidth()) - 725);
		// The column titles are one pre-spaced string, so their alignment with the rows depends on
		// the 8-point font; the row x positions are 50, 205, 240, 265, 375, 425, 475, 505, 525 and
		// 665.
		g2d.drawString("                          NAME                                       SID     GR                 HOMEROOM                  ABS DATE      POSTED    CODE    EX                      REASON                             SCHOOL", 50, (int) (pageFormat.getImageableWidth()) - 715);
		// Each value is trimmed again here with the atMisc helpers, so even the untrimmed NAME
		// from the Print listener is cut to thirty characters before drawing.
		for (int i=0; i<printVec.size(); i++) {
			
			Vector insideVec = (Vector)printVec.elementAt(i);	
				String line = am.trimStringToThirty(insideVec.elementAt(0).toString());
				String lineb = am.trimStringToSevenForNumbers(insideVec.elementAt(1).toString());	
				String linec = am.trimStringToTwoForNumbers(insideVec.elementAt(2).toString());
				String lined = am.trimStringToTwenty(insideVec.elementAt(3).toString());
				String linee = am.trimStringToTen(insideVec.elementAt(4).toString());	
				String linef = am.trimStringToTen(insideVec.elementAt(5).toString());
				String lineg = am.trimStringToTwoForNumbers(insideVec.elementAt(6).toString());
				String lineh = am.trimStringToTwoForNumbers(insideVec.elementAt(7).toString());
				String linei = am.trimStringToThirty(insideVec.elementAt(8).toString());	
				String linej = am.trimStringToFiveForNumbers(insideVec.elementAt(9).toString());
				// The three branches draw at the same positions; for i = 0, the expression W -
				// (705 - 10 × i) equals W - 705.
				if (i == 0){
				g2d.drawString(line, 50, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(lineb, 205, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(linec, 240, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(lined, 265, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(linee, 375, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(linef, 425, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(lineg, 475, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(lineh, 505, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(linei, 525, (int) (pageFormat.getImageableWidth()) - 705);
				g2d.drawString(linej, 665, (int) (pageFormat.getImageableWidth()) - 705);

				} else if (i == printVec.size() - 1){
				g2d.drawString(line, 50, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineb, 205, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linec, 240, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lined, 265, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linee, 375, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linef, 425, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineg, 475, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineh, 505, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linei, 525, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linej, 665, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				} else {
				g2d.drawString(line, 50, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineb, 205, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linec, 240, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lined, 265, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linee, 375, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linef, 425, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineg, 475, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(lineh, 505, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linei, 525, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				g2d.drawString(linej, 665, (int) (pageFormat.getImageableWidth()) - (705 - (i * 10)));
				}				
				// After the last row, an empty footer string is placed two lines below it on the
				// last full page when no remainder follows (placeCounter equals howManyTimes and
				// whatsLeft is 0). On the remainder page it goes three lines below.
				if (i == printVec.size() - 1){
					String foot = "";
					double footer = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(foot)/2);					
					if (placeCounter == howManyTimes) {
						if (whatsLeft == 0){
							g2d.drawString(foot, (int) footer, (int) (pageFormat.getImageableWidth()) - (705 - (((i+1) * 10) + 10)));
						}
					} else if (placeCounter == howManyTimes + 1){
						g2d.drawString(foot, (int) footer, (int) (pageFormat.getImageableWidth()) - (705 - (((i+1) * 10) + 20)));
					} 
				}															

				counter++;
			}
    		return PAGE_EXISTS; 
        	} 
		} //end class document
			/**
			 * Table model over a Vector of row Vectors. Row and column counts are fixed at
			 * construction, every cell is editable, and an edit writes straight into the row
			 * Vector that backs the table.
			 */
			class reportsTableModel extends AbstractTableModel {
    		int rowCount;
    		int colCount;
    		Vector dataEntries;
    		Vector columnTitles;
    		Object data;
    			public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
        			this.dataEntries = rowData1;
        			this.columnTitles = colHeaders1;
        			this.colCount = numTableCols1;
        			this.rowCount = numRows1;            
    			}
    			public String getColumnName(int column){
        			return this.columnTitles.elementAt(column).toString();
    			}
    			public int getColumnCount(){
        			return this.colCount;        
    		}
 
    		public void setValueAt(Object value, int row , int col){
        		Vector arow = (Vector) this.dataEntries.elementAt(row);
        		arow.setElementAt(value,col);
        		fireTableCellUpdated(row, col);
    		}
    		public int getRowCount(){
        		return this.rowCount;
    			}   
	    	public Object getValueAt(int row, int col){
        		return ((Vector) this.dataEntries.elementAt(row)).elementAt(col);
    			}
    		/**
    		 * The column type is taken from row 0, so the model needs at least one row when the
    		 * table asks for it; all rows built here hold Strings.
    		 */
    		public Class getColumnClass(int c) {
       			return getValueAt(0, c).getClass();
    			}
    		public boolean isCellEditable(int row, int col){
        		return true;
    			}
			} // End reportsTableModel class
/**
 * Background thread that runs the student query for the shared selections, fills mainVec and then
 * replaces the report frame. As an inner class it uses the enclosing instance's dlink, VERSION and
 * makeTable.
 */
class selectTheStudents extends Thread{
	/**
	 * Doubles each single quote so a value stays inside its quoted SQL literal: ab'c becomes
	 * ab''c. Null passes through as null.
	 */
	private String sqlText(String s){
		return s == null ? null : s.replace("'", "''");
	}
	/**
	 * Reads the shared selections once at the start, so later dialog edits do not affect a running
	 * query.
	 */
	public void run(){
		String userYear = sqlText(atExcuseList.userYear);
		String userSchool = sqlText(atExcuseList.userSchool);
		String userDistrict = sqlText(atExcuseList.userDistrict);
		String userStartDate = sqlText(atExcuseList.userStartDate);
		String userEndDate = sqlText(atExcuseList.userEndDate);
		mainVec = new Vector();			
		String stuQue = "";
		
		// School 700 takes one of the first two branches, which build identical SQL whether or not
		// hasKP is set and cover every school. Any other school adds a stschool filter and drops
		// DISTINCT. Every form keeps students whose leave date is after the end date or empty,
		// whose posted date lies in the inclusive span, and who have at least one excuse field
		// set, newest recorded date first. The dates go in as typed.
		if (hasKP & userSchool.equals("700")){
				stuQue = "SELECT DISTINCT stlname, stfname, stmidname, stsuffix, "
				+"attendance.atrecdate, attendance.atdrexcd, "
				+ "stsidno, stgrade, sthomeroom, stedate, stecode, "
				+ "staddress1, staddress2, stcity, ststate, stzip, stzip4, "
				+ "sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, "
				+ "stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, "
				+ "stmcellph, stmcellph1, stmbeeper, stmbeeper1, "
				+ "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, "
				+ "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, "
				+ "stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, "
				+ "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, "
				+ "steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, "
				+ "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, "
				+ "stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, "
				+ "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, "
				+ "stfemail, stmemail, stgemail, stdistrict, stschool, "
				+ "styear, stold, stldate, stlcode, stecode, stedate, "
				+ "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, "
				+ "attendance.atcocd, attendance.atcoe, attendance.atcoreason, "
				+ "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, attendance.atcireason, "
				+ "stu0001.stldate "
				+ "FROM attendance, stu0001 "
				+ "WHERE stu0001.stsidno = atsidno "
				+ "AND stu0001.styear = '" + userYear.trim() + "' "
				+ "AND ";
				
				// District 900 adds no district filter, so the query spans every district; the
				// same holds in the other two forms.
				if (!userDistrict.equals("900")){
					stuQue = stuQue + "stu0001.stdistrict = '" + userDistrict.trim() + "' AND ";
				}
				stuQue = stuQue 
				+ "atdistrict = stdistrict "
				+ "AND (stu0001.stldate > '" + userEndDate + "' or stu0001.stldate is null) "
				+ "AND attendance.atdrposted >= '" + userStartDate + "' "
				+ "AND attendance.atdrposted <= '" + userEndDate + "' "
				+ "AND (attendance.atdrexcuse is not null or attendance.atdrexreason is not null " 
				+ "or attendance.atdrexcd is not null or attendance.atdrposted is not null) ORDER BY attendance.atrecdate DESC";				
				
			
		} else if (!hasKP & userSchool.equals("700")) {
				stuQue = "SELECT DISTINCT stlname, stfname, stmidname, stsuffix, "
				+"attendance.atrecdate, attendance.atdrexcd, "
				+ "stsidno, stgrade, sthomeroom, stedate, stecode, "
				+ "staddress1, staddress2, stcity, ststate, stzip, stzip4, "
				+ "sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, "
				+ "stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, "
				+ "stmcellph, stmcellph1, stmbeeper, stmbeeper1, "
				+ "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, "
				+ "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, "
				+ "stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, "
				+ "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, "
				+ "steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, "
				+ "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, "
				+ "stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, "
				+ "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, "
				+ "stfemail, stmemail, stgemail, stdistrict, stschool, "
				+ "styear, stold, stldate, stlcode, stecode, stedate, "
				+ "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, "
				+ "attendance.atcocd, attendance.atcoe, attendance.atcoreason, "
				+ "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, attendance.atcireason, "
				+ "stu0001.stldate "
				+ "FROM attendance, stu0001 "
				+ "WHERE stu0001.stsidno = atsidno "
				+ "AND stu0001.styear = '" + userYear.trim() + "' "
				+ "AND ";
				if (!userDistrict.equals("900")){
					stuQue = stuQue + "stu0001.stdistrict = '" + userDistrict.trim() + "' AND ";
				}
				stuQue = stuQue 
				+ "atdistrict = stdistrict "
				+ "AND (stu0001.stldate > '" + userEndDate + "' or stu0001.stldate is null) "
				+ "AND attendance.atdrposted >= '" + userStartDate + "' "
				+ "AND attendance.atdrposted <= '" + userEndDate + "' "
				+ "AND (attendance.atdrexcuse is not null or attendance.atdrexreason is not null " 
				+ "or attendance.atdrexcd is not null or attendance.atdrposted is not null) ORDER BY attendance.atrecdate DESC";				
				
			
	
		} else {
				stuQue = "SELECT stlname, stfname, stmidname, stsuffix, "
				+ "stsidno, stgrade, sthomeroom, stedate, stecode, "
				+ "staddress1, staddress2, stcity, ststate, stzip, stzip4, "
				+ "sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, "
				+ "stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, "
				+ "stmcellph, stmcellph1, stmbeeper, stmbeeper1, "
				+ "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, "
				+ "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, "
				+ "stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, "
				+ "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, "
				+ "steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, "
				+ "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, "
				+ "stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, "
				+ "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, "
				+ "stfemail, stmemail, stgemail, stdistrict, stschool, "
				+ "styear, stold, stldate, stlcode, stecode, stedate, "
				+ "attendance.atrecdate, attendance.atdrexcd, attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, "
				+ "attendance.atcocd, attendance.atcoe, attendance.atcoreason, "
				+ "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, attendance.atcireason, "
				+ "stu0001.stldate "
				+ "FROM attendance, stu0001 "
				+ "WHERE stu0001.stsidno = atsidno AND ";
				if (!userDistrict.equals("900")){
					stuQue = stuQue + "stu0001.stdistrict = '" + userDistrict.trim() + "' AND ";
				}
				stuQue = stuQue 
				+ "atdistrict = stdistrict AND "
				+ "stu0001.stschool = '" + userSchool + "' "
				+ "AND stu0001.styear = '" + userYear.trim() + "' AND "
				+ "(stu0001.stldate > '" + userEndDate + "' or stu0001.stldate is null) "
				+ "AND attendance.atdrposted >= '" + userStartDate + "' "
				+ "AND attendance.atdrposted <= '" + userEndDate + "' "
				+ "AND (attendance.atdrexcuse is not null or attendance.atdrexreason is not null " 
				+ "or attendance.atdrexcd is not null or attendance.atdrposted is not null) ORDER BY attendance.atrecdate DESC";				
				}
			try{
			    System.out.println(stuQue);
			    // Moving to the last row and reading its number gives the row count: 37 rows give
			    // 37 and an empty result gives 0. first() then returns to the top before the loop.
			    rs = dlink.executeQuery(stuQue, false);
				rs.last();
				int howMany = rs.getRow();
				rs.first();
				System.out.println(howMany);
				if (rs==null){
				    JOptionPane.showMessageDialog(null,"Cannot access the student master and/or attendance database!");
					mainFrame.setCursor(defCur);
				} 
				else if (rs.first()==false){
				    JOptionPane.showMessageDialog(null,"No students found!");
					mainFrame.setCursor(defCur);
				}
				else if(rs.first()){
					// The monitor ranges from 0 to the count less one while setProgress receives
					// the 1-based row number, so with 11 rows it runs from 1 to 11 against a
					// maximum of 10.
					pm2 = new ProgressMonitor(mainDialog, "Selecting Students","0% complete", 0, howMany-1);
					
				    do{
						// Cancelling shows a message and returns straight away. The frame is not
						// rebuilt, so the previous table stays on screen, and the result set stays
						// open until closeAll.
						if (pm2.isCanceled()){
							JOptionPane.showMessageDialog(null,"Process Cancelled!");
							pm2.close();
							return;
						}					
						// Each column is read as trimmed text, with a null giving an empty string,
						// so the row never holds null.
						String studentSchool = "";
						if ((rs.getString("stschool") != null) && (rs.getString("stschool") != "")){
							studentSchool = "";
							studentSchool = rs.getString("stschool").trim();
						} else {
							studentSchool = "";
						}						
						String studentDistrict = "";
						if ((rs.getString("stdistrict") != null) && (rs.getString("stdistrict") != "")){
							studentDistrict = "";
							studentDistrict = rs.getString("stdistrict").trim();
						} else {
							studentDistrict = "";
						}						
					
						String studentLName = "";
						if ((rs.getString("stlname") != null) && (rs.getString("stlname") != "")){
							studentLName = "";
							studentLName = rs.getString("stlname").trim();
						} else {
							studentLName = "";
						}	
					
					
				    	String studentFName = "";
				    	if ((rs.getString("stfname") != null) && (rs.getString("stfname") != "")){
							studentFName = "";
				    		studentFName = rs.getString("stfname").trim();
				    	} else {
				    	    studentFName = "";
				    	}
					
						String studentMidName = "";
						if ((rs.getString("stmidname") != null) && (rs.getString("stmidname") != "")){
							studentMidName = "";
							studentMidName = rs.getString("stmidname").trim();
						} else {
						    studentMidName = "";
						}
					pm2.setProgress(rs.getRow());
				    double percent = 100.0 * rs.getRow() / (howMany - 1);
				    pm2.setNote(studentFName + " " + studentLName);
				    String studentSID = "";
					if ((rs.getString("stsidno") != null) && (rs.getString("stsidno") != "")){
				    	studentSID = "";
					    studentSID = rs.getString("stsidno").trim();
					} else {
					    studentSID = "";
					}
					
					String studentGrade = "";
					if ((rs.getString("stgrade") != null) && (rs.getString("stgrade") != "")){
					    studentGrade = "";
					    studentGrade = rs.getString("stgrade").trim();
					} else {
					    studentGrade = "";
					}
					
					String studentHR = "";
				    if ((rs.getString("sthomeroom") != null) && (rs.getString("sthomeroom") != "")){
				    	studentHR = "";
				    	studentHR = rs.getString("sthomeroom").trim();
				    } else {
				    	studentHR = "";
				    }
					
					String recDate = "";
				    if ((rs.getString("atrecdate") != null) && (rs.getString("atrecdate") != "")){
						recDate = rs.getString("atrecdate").trim();
						// Recorded and posted dates both pass through MiscFunctions.parseDate
						// before display.
						recDate = MiscFunctions.parseDate(recDate, 9, "-");
				    } else {
				    	recDate = "";
				    }
					
					String drPosted = "";
				    if ((rs.getString("atdrposted") != null) && (rs.getString("atdrposted") != "")){
						drPosted = rs.getString("atdrposted").trim();
						drPosted = MiscFunctions.parseDate(drPosted, 9, "-");
				    } else {
				    	drPosted = "";
				    }					
					
					String drCode = "";
				    if ((rs.getString("atdrexcd") != null) && (rs.getString("atdrexcd") != "")){
					 drCode = rs.getString("atdrexcd").trim();	
				    } else {
				    	drCode = "";
				    }
					
					    
					String drExcuse = "";
				    if ((rs.getString("atdrexcuse") != null) && (rs.getString("atdrexcuse") != "")){
					 drExcuse = rs.getString("atdrexcuse").trim();	
				    } else {
				    	drExcuse = "";
				    }
					String drReason = "";
				    if ((rs.getString("atdrexreason") != null) && (rs.getString("atdrexreason") != "")){
					 drReason = rs.getString("atdrexreason").trim();	
				    } else {
				    	drReason = "";
				    }
					

					
					String theleavedate = "";
					if ((rs.getString("stldate") != null) && (rs.getString("stldate") != "")){
						theleavedate = "";
						theleavedate = rs.getString("stldate").trim();
					} else {
					    theleavedate = "";
					}
					
					String theleavecode = "";
					if ((rs.getString("stlcode") != null) && (rs.getString("stlcode") != "")){
						theleavecode = "";
						theleavecode = rs.getString("stlcode").trim();
					} else {
					    theleavecode = "";
					}
					
					String theenterdate = "";
					if ((rs.getString("stedate") != null) && (rs.getString("stedate") != "")){
						theenterdate = "";
						theenterdate = rs.getString("stedate").trim();
					} else {
					    theenterdate = "";
					}
						
					String theentercode = "";
					if ((rs.getString("stecode") != null) && (rs.getString("stecode") != "")){
						theentercode = "";
						theentercode = rs.getString("stecode").trim();
					} else {
					    theentercode = "";
					}
						
					String address1 = "";
				    if ((rs.getString("staddress1") != null) && (rs.getString("staddress1") != "")){
				    	address1 = "";
					    address1 = rs.getString("staddress1").trim();
					} else {
					    address1 = "";
					}
					
					
					String city = "";
				    if ((rs.getString("stcity") != null) && (rs.getString("stcity") != "")){
				    	city = "";
				    	city = rs.getString("stcity").trim();
				    } else {
				    	city = "";
				    }		
				    
				    String state = "";
				    if ((rs.getString("ststate") != null) && (rs.getString("ststate") != "")){
				    	state = "";
				    	state = rs.getString("ststate").trim();
				    } else {
				    	state = "";
				    }
				    	String zip = "";
					    if ((rs.getString("stzip") != null) && (rs.getString("stzip") != "")){
				    	zip = "";
				    	zip = rs.getString("stzip").trim();
				    } else {
				    	zip = "";
				    }
				    
				    String zip4 = "";
				    if ((rs.getString("stzip4") != null) && (rs.getString("stzip4") != "")){
				    	zip4 = "";
				    	zip4 = rs.getString("stzip4").trim();
				    } else {
				    	zip4 = "";
				    }
				    String fullZip = zip + "" + zip4;
				    



					String homePhone = "";
    					if ((rs.getString("sthphone") != null) && (rs.getString("sthphone") != "")){
						homePhone = "";
    					homePhone = rs.getString("sthphone").trim();
    				} else {
    				    homePhone = "";
    				}
    				
    				String homePhone1 = "";
    					if ((rs.getString("sthphone1") != null) && (rs.getString("sthphone1") != "")){
						homePhone1 = "";
    					homePhone1 = rs.getString("sthphone1").trim();
    				} else {
    				    homePhone1 = "";
    				}
    				String fullPhone = homePhone + "" + homePhone1;


    				String gender = "";
    					if ((rs.getString("stgender") != null) && (rs.getString("stgender") != "")){
						gender = "";
    					gender = rs.getString("stgender").trim();
    				} else {
    				    gender = "";
    				}

     				String ffname = "";
    					if ((rs.getString("stffname") != null) && (rs.getString("stffname") != "")){
						ffname = "";
    					ffname = rs.getString("stffname").trim();
    				} else {
    				    ffname = "";
    				}

    				 
    				String flname = "";
    					if ((rs.getString("stflname") != null) && (rs.getString("stflname") != "")){
						flname = "";
    					flname = rs.getString("stflname").trim();
    				} else {
    				    flname = "";
    				}

    				 
    				String fmidname = "";
    					if ((rs.getString("stfmidname") != null) && (rs.getString("stfmidname") != "")){
						fmidname = "";
    					fmidname = rs.getString("stfmidname").trim();
    				} else {
    				    fmidname = "";
    				}

    				 
    				String fsuffix = "";
    					if ((rs.getString("stfsuffix") != null) && (rs.getString("stfsuffix") != "")){
						fsuffix = "";
    					fsuffix = rs.getString("stfsuffix").trim();
    				} else {
    				    fsuffix = "";
    				}

    				String gfname = "";
    					if ((rs.getString("stgfname") != null) && (rs.getString("stgfname") != "")){
						gfname = "";
    					gfname = rs.getString("stgfname").trim();
    				} else {
    				    gfname = "";
    				}

     				String glname = "";
    					if ((rs.getString("stglname") != null) && (rs.getString("stglname") != "")){
						glname = "";
    					glname = rs.getString("stglname").trim();
    				} else {
    				    glname = "";
    				}

    				 
    				String gmidname = "";
    					if ((rs.getString("stgmidname") != null) && (rs.getString("stgmidname") != "")){
						gmidname = "";
    					gmidname = rs.getString("stgmidname").trim();
    				} else {
    				    gmidname = "";
    				}

    				 
    				String gsuffix = "";
    					if ((rs.getString("stgsuffix") != null) && (rs.getString("stgsuffix") != "")){
						gsuffix = "";
    					gsuffix = rs.getString("stgsuffix").trim();
    				} else {
    				    gsuffix = "";
    				}

     				String mfname = "";
    					if ((rs.getString("stmfname") != null) && (rs.getString("stmfname") != "")){
						mfname = "";
    					mfname = rs.getString("stmfname").trim();
    				} else {
    				    mfname = "";
    				}

     				String mlname = "";
    					if ((rs.getString("stmlname") != null) && (rs.getString("stmlname") != "")){
						mlname = "";
    					mlname = rs.getString("stmlname").trim();
    				} else {
    				    mlname = "";
    				}

    				 
    				String mmidname = "";
    					if ((rs.getString("stmmidname") != null) && (rs.getString("stmmidname") != "")){
						mmidname = "";
    					mmidname = rs.getString("stmmidname").trim();
    				} else {
    				    mmidname = "";
    				}

    				 
    				String msuffix = "";
    					if ((rs.getString("stmsuffix") != null) && (rs.getString("stmsuffix") != "")){
						msuffix = "";
    					msuffix = rs.getString("stmsuffix").trim();
    				} else {
    				    msuffix = "";
    				}
    				
    				String fatherFullName = ffname + " " + fmidname + " " + flname + " " + fsuffix;
    				String motherFullName = mfname + " " + mmidname + " " + mlname + " " + msuffix;
    				String guardianFullName = gfname + " " + gmidname + " " + glname + " " + gsuffix;
    				String parentFullName = "";
    				  

    				if ((fatherFullName.equals("")) & (motherFullName.equals("")) & (guardianFullName.equals(""))){
    					parentFullName = "";
    					parentFullName = am.trimStringToThirty(parentFullName);
    				} else if ((!fatherFullName.equals("")) & (motherFullName.equals("")) & (guardianFullName.equals(""))){
    					parentFullName = fatherFullName;
    				} else if ((fatherFullName.equals("")) & (!motherFullName.equals("")) & (guardianFullName.equals(""))){
    					parentFullName = motherFullName;
    				} else if ((fatherFullName.equals("")) & (motherFullName.equals("")) & (!guardianFullName.equals(""))){
    					parentFullName = guardianFullName;
				} else if ((!fatherFullName.equals("")) & (!motherFullName.equals("")) & (!guardianFullName.equals(""))){
    					parentFullName = motherFullName;
    				}
    				parentFullName = guardianFullName;


    				String race = "";
    					if ((rs.getString("stethnic") != null) && (rs.getString("stethnic") != "")){
						race = "";
    					race = rs.getString("stethnic").trim();
    				} else {
    				    race = "";
    				}
    				
    				
    				String ecode = "";
    					if ((rs.getString("stecode") != null) && (rs.getString("stecode") != "")){
						ecode = "";
    					ecode = rs.getString("stecode").trim();
    				} else {
    				    ecode = "";
    				}
    				
    				 
    				if (gender.equals("")){
    					gender = " ";
    				} else if (gender.trim().length() > 1) {
    		    		gender = gender.trim();
    		    		gender = gender.substring(0,1);
    		    	} else if (gender.trim().length() < 1){
    		    		gender = " ";
    		    	}
    		    	
    		    	// A one-character grade, or any grade longer than two, goes through
    		    	// am.trimStringToTwoForNumbers. A two-character grade is only trimmed, and an
    		    	// empty grade stays empty.
    		    	if (!studentGrade.equals("")){
    				if (studentGrade.trim().length() == 1){
    					studentGrade = am.trimStringToTwoForNumbers(studentGrade);
    				} else if (studentGrade.trim().length() == 2){
    					studentGrade = studentGrade.trim();
    				} else {
    					studentGrade = am.trimStringToTwoForNumbers(studentGrade);
    				}
    		    	}	
					// Row order matches makeTable's headers. The name is last, comma, then first
					// and middle, followed by SID, grade and homeroom. The recorded date fills ABS
					// DATE and the posted date fills PSTD, then come excuse code, excuse, reason
					// and the student's school.
					Vector tempVec = new Vector();
					tempVec.add(studentLName + ", " + studentFName + " " + studentMidName);
			    	tempVec.add(studentSID);
					tempVec.add(studentGrade);
			    	tempVec.add(studentHR);
				    tempVec.add(recDate);
			    	tempVec.add(drPosted);
					tempVec.add(drCode);
			    	tempVec.add(drExcuse);
			    	tempVec.add(drReason);
			    	tempVec.add(studentSchool);		
					mainVec.add(tempVec);
					
			} while(rs.next()); //end of do
		    } //end else if
		// Reached only after a complete pass; a cancel returns before this.
		rs.close();
		} catch (SQLException e){
			// Walks the chained SQL exceptions and prints each message; the frame is still rebuilt
			// below, with whatever rows were collected before the failure.
			SQLException ex = e;
			while (ex != null) {
			    String message3 = "SQL Exception: " +
			      ex.getMessage();
			    ex = ex.getNextException();
				System.out.println(message3);
			    }
			}
								
		// Rebuilds the table in main mode, so no blank rows are added and an empty result shows an
		// empty table. The old frame is disposed, which also disposes the setup dialog it owns. A
		// new frame is built so its headers show the selections and school name just used.
		mainTable = new JTable();
        mainTable.setCursor(waitCur);
        mainTable = makeTable(mainVec,"main");
        mainFrame.dispose();
        mainFrame = new JFrame("EXCUSE LIST   " + VERSION + " LAH");
        mainFrame = makeDisplay(mainTable);               
        mainTable.setCursor(defCur);	
			
	} // end run()
} // end class selectTheStudents
} // end public class atExcuseList
