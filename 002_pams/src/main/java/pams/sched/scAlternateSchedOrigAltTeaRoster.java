/*
 * Lets a user print students' original and alternate teachers for one year, district, school,
 * semester and class period. A modal setup dialog gathers the criteria and saves them into the
 * user* and school* string fields. It then lists the distinct alternate teachers from altschedprd
 * in a separate checkbox frame. After that frame is confirmed, altschedprd joined with stu0001
 * supplies one row per alternate period. Rows whose teacher is unchecked are dropped, and each
 * remaining row gets its original teacher from schedprd. The rows land in a read-only sortable
 * table, which the PRINT button sends to the report printer with an optional page break on a
 * teacher column. The sort and break radio buttons are shared by the queries, the table builder
 * and printing.
 */
package pams.sched;

import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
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
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

public class scAlternateSchedOrigAltTeaRoster extends JFrame {

	/**
	 * Static, so every open instance of this frame shares it; buildClassPeriods replaces it each
	 * time the setup dialog is built.
	 */
	static PamsData cpPD = null;
	
	/**
	 * Created in the constructor only after checkSecurity passes. Every query method prepares its
	 * statements through it. If construction fails, the error is only printed, and each later
	 * query fails inside its own try block.
	 */
	DataLink dl = null;
	/**
	 * Rebuilt at the start of every getSetup; used to read the help text for the side help box.
	 * The setup dialog's OK, Cancel and close paths call scUtility.closeAll to remove that box.
	 */
	scUtility scu = null;
	Color ltBlueC = new Color(200,250,250);
	/**
	 * Model behind the teacher selection table; showteaseltable replaces it with a new model each
	 * time it runs.
	 */
	scaltTeaSelTblModel altteaselSelTblM = null;
	/**
	 * This panel outlives each teacher selection frame. showteaselscreen adds it to every new
	 * frame, and showteaseltable swaps the scroll pane inside it.
	 */
	JPanel teaSelTblPanel = new JPanel(new GridLayout(1,1));
	JScrollPane teaselTableScrollP = new JScrollPane();
	/**
	 * Column order SEL, ALT TEA, ID is fixed by position. The teacher model gives column 0 the
	 * Boolean class, the row mouse toggle reads column 0, and createteaselvector builds rows in
	 * this same order.
	 */
	Vector myteaseltableheadersV = new Vector(1,1);
	JTable teaselTbl = new JTable();
	TableSorter teaAltSelTblSorter = null;
	/**
	 * Handed to the sorter's header listener. Its ChangeListener sets the sorter's editing flag
	 * when it becomes selected, and a header press clears that flag again.
	 */
	JCheckBox teaAltSchedTblCBox = new JCheckBox();
	/**
	 * Null whenever no teacher selection frame is open. The main frame's activation and deiconify
	 * handlers call it and swallow the resulting exception in that case.
	 */
	JFrame teaselF = null;
	
	boolean debugBool = true;

	/**
	 * Set only when master.pk is "Y". It then limits getDists to the original district, and makes
	 * a security exception stop the program instead of letting it continue.
	 */
	boolean hasKP=false;
	/**
	 * These five flags seed the radio buttons each time getSetup rebuilds them, so the last sort
	 * and break choice reappears on the next setup. The radio listeners keep them current.
	 */
	boolean breakAltTeaBool = true;
	boolean breakOrigTeaBool = false;
	boolean sortAltTeaBool  = true;
	boolean sortOrigTeaBool  = false;
	boolean sortStuBool  = false;
	JRadioButton sortAltTeaRB = null;
	JRadioButton sortOrigTeaRB = null;
	JRadioButton sortStuRB = null;
	
	/**
	 * Placeholders only; getSetup creates new instances from breakAltTeaBool and breakOrigTeaBool
	 * every time the setup dialog opens.
	 */
	JRadioButton breakOnAltTeaRB = new JRadioButton("Break On Alt Tea",breakAltTeaBool);
	JRadioButton breakOnOrigTeaRB = new JRadioButton("Break On Orig Tea",breakOrigTeaBool);
	ButtonGroup sortOrderBG = null;
	
	/**
	 * Stays "N/A" until checkSecurity sets it to "RW" for a plain login, or to secadd's passType.
	 * A value of "NA" ends the constructor early.
	 */
	String Permit = "N/A";
	/**
	 * Filled by checkSecurity, changed live by the district and school combo listeners, and fixed
	 * by the setup OK button. Both queries and the report header read these values.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String userYearS = "";
	/**
	 * Captured once in the constructor and never reset by setup. Unless it equals "700", the
	 * district and school combos are locked, and getmyschools lists only this school.
	 */
	String origSchoolS = "";
	/**
	 * Empty until the first setup dialog, which fills it with today's date in MM/dd/yyyy form.
	 * Later dialogs show the saved value instead.
	 */
	String userasofdateS = "";

	/**
	 * Default grade range -1 through 12. The OK button overwrites both values with the combo text,
	 * and getAltScheds parses them with Integer.parseInt.
	 */
	String userGradeS= "-1";
	String userToGradeS= "12";
	String schoolNameS="";
	String schoolYearS="";
	String currdateS = "";

	String userSemeS = "1";
	/**
	 * "ALL" means neither query filters on scclsprd. Any other value adds a class period condition
	 * and shifts the later parameter indexes by one.
	 */
	String userCpS = "ALL";
	/**
	 * Copied from schoolDistrictS after checkSecurity. getDists uses it as the only allowed
	 * district when hasKP is true, and refreshdistcombos reselects it.
	 */
	String origDistrictS= "";
	Master master = null;
	showDialog myDialog = null;
	secadd thisAdd = null;

	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);

	JComboBox yearC = null;
	JComboBox schoolC = null;
	JComboBox districtC = null;
	JComboBox gradeC = null;
	JComboBox gradeToC = null;
	JComboBox semeC = null;
	JComboBox cpC = null;
	
	/**
	 * Base text for the top label; getSetup restores it, and the OK button appends the chosen
	 * criteria to it.
	 */
	String toplabelS = "PRINT STUDENT ORIGINAL/ALTERNATE TEACHERS";
	JLabel topinfoL = new JLabel(toplabelS);
	
	JLabel gradeLabel = new JLabel("Stu Gd From:");
	JLabel gradeToLabel = new JLabel("     Stu Gd To:");
	JLabel semeLabel = new JLabel("Semester:");
	JLabel cpLabel = new JLabel("Cls Pd:");
	/**
	 * Both are recreated on every getSetup, so the checkbox always reopens checked. getAltScheds
	 * reads the live checkbox and text field, not userasofdateS.
	 */
	JCheckBox activeCB = new JCheckBox("Active Only",true);
	JTextField asofsetupT = new JTextField();

	/**
	 * Replaced by a new JTable on every showstutable. printTestingList prints whatever rows this
	 * table holds at that moment, including the single blank row.
	 */
	JTable stusTbl = new JTable();
	altStuSchedPrintTblModel altSchedPrintStuSelTblM = null;
	JPanel stuTblPanel = new JPanel(new GridLayout(1,1));
	JPanel mainsetupPanel = new JPanel();

	JScrollPane stuTableScrollP = new JScrollPane();
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Order LAST, FIRST, SIDNO, GD, PD, ORIG TEA, ALT TEA must match createstuvector's row layout.
	 * The sort columns 5 and 6 and the print break columns 5 and 6 depend on these positions.
	 */
	Vector mystustableheadersV = new Vector(1,1);
	TableSorter stuAltSelTblSorter = null;
	JCheckBox stuAltSchedTblCBox = new JCheckBox();
	JDialog processDialog = null;
	JPanel processPanel = null;
	JPanel processPanel2 = null;
	JLabel processLabel = null;
	JProgressBar pbar = null;
	
	/**
	 * Runs checkSecurity first and returns without building a screen if it fails. Otherwise it
	 * opens dl and remembers the original district and school. It then takes the default school
	 * year and school name, and finally calls initScreen, which shows the frame and opens the
	 * setup dialog.
	 */
	public scAlternateSchedOrigAltTeaRoster(Master m) {
		try {

			master = m;
			// The frame is not visible yet, so returning here leaves nothing shown except any
			// denial window checkSecurity opened.
			if (!checkSecurity()) {
				return;
			}

			try {
				dl = new DataLink(master);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}
			
			// Copied after checkSecurity so that, for a secadd login, the originals are secadd's
			// school and district rather than master's.
			origDistrictS = schoolDistrictS;
			origSchoolS = schoolNumberS;
			if (origSchoolS == null) {
				origSchoolS = "";
			}
			origSchoolS = origSchoolS.trim();

			// Closing runs closeall, which nulls the shared fields. Activation and deiconify bring
			// a still-open teacher selection frame back on top of this full-screen frame.
			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					closeall();
				}//windowClosing
				
				public void windowActivated(WindowEvent we) {
					try {
						teaselF.setVisible(true);
						teaselF.toFront();
					} catch (Exception redispmschedcritfrm) {
					}
				}//windowActivated
				
				public void windowDeiconified(WindowEvent we) {
					try {
						teaselF.setVisible(true);
						teaselF.toFront();
					} catch (Exception redispmschedcritfrm) {
					}
				}//windowDeiconified	
				
				public void windowDeIconicized(WindowEvent we) {
					try {
						teaselF.setVisible(true);
						teaselF.toFront();
					} catch (Exception redispmschedcritfrm) {
					}
				}//windowDeIconicized				
			});//WindowListener

			// The current school year seeds both schoolYearS, used by getDists and the initial
			// grade list, and userYearS, the first selection and the base of getYears.
			try {
				GetCurrYear gc = new GetCurrYear();
				schoolYearS = gc.getDate();
				gc = null;
				if (schoolYearS == null) {
					schoolYearS = "";
				}
				schoolYearS = schoolYearS.trim();
				userYearS = schoolYearS;
			} catch (Exception getdefayrerr) {
				System.out
						.println("in constructor of scAlternateSchedOrigAltTeaRoster.java, exception 'getdefayrerr' is:  "
								+ getdefayrerr.toString());
			}
			try {
				schoolNameS = master.getSchoolName();
				if (schoolNameS == null) {
					schoolNameS = "";
				}
				schoolNameS = schoolNameS.trim();
			} catch (Exception getschnameerr) {
				System.out
						.println("in constructor of scAlternateSchedOrigAltTeaRoster.java, exception 'getschnameerr' is:  "
								+ getschnameerr.toString());
			}
			// Called last so that the school, year and name fields are filled before initScreen
			// builds the title and opens the setup dialog.
			initScreen();
		} catch (Exception altschedconsterr) {
			System.out
					.println("in the constructor of scAlternateSchedOrigAltTeaRoster.java, exception 'altschedconsterr' is:  "
							+ altschedconsterr.toString());
			// Any unexpected failure ends construction with an error dialog; the frame may already
			// be visible if initScreen got that far.
			new showDialog(getContentPane(),
					"Problem running the alternate student printing program.\n\n"
							+ altschedconsterr.toString(), true);
		}
	}// Constructor

	/**
	 * Builds the frame: header label on top, the student table in the centre and five buttons
	 * below. It sizes the frame to the full screen minus 30 pixels and shows it. After wiring the
	 * buttons it opens the setup dialog, which blocks here because it is modal.
	 */
	void initScreen() {

		try {

			miscButton printB = new miscButton("PRINT",
					"Print the alternate schedule");
			miscButton setupB = new miscButton("SETUP",
					"Change your setup options");
			miscButton helpB = new miscButton("HELP",
					"Get help for this program");
			miscButton termsB = new miscButton("TERMS",
					"Show the terms of use screen");
			miscButton quitB = new miscButton("QUIT",
					"Quit this program");

			// create main panel
			JPanel mainPanel = new JPanel();			
			mainPanel.setLayout(new BorderLayout());
			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);

			// create top panels
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();

			// add buttons to bottom to create button panel
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));
			mainbuttonPanel.add(printB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB, null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel, null);
								
			// //////////////
			// add TOP INFO to main setup panel
			// //////////////
			mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel, null);

			topinfoL.setForeground(Color.black);
			mainsetupPanel.add(topinfoL);

			// create teacher selection table headers
			myteaseltableheadersV = new Vector(1, 1);
			myteaseltableheadersV.addElement("SEL");
			myteaseltableheadersV.addElement("ALT TEA");
			myteaseltableheadersV.addElement("ID");

			// create table headers
			mystustableheadersV = new Vector(1, 1);
			mystustableheadersV.addElement("LAST");
			mystustableheadersV.addElement("FIRST");
			mystustableheadersV.addElement("SIDNO");
			mystustableheadersV.addElement("GD");
			mystustableheadersV.addElement("PD");
			mystustableheadersV.addElement("ORIG TEA");
			mystustableheadersV.addElement("ALT TEA");

			// create table panel
			stuTblPanel.add(stuTableScrollP, null);
			stuTableScrollP.getViewport().add(stusTbl, null);
			// Fills the table with one row of empty cells so the headers show before any data is
			// loaded.
			createblankstutable();

			// add top, mid, and bottom panels to mainPanel
			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(stuTblPanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);

			// set background and borders
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuTblPanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuTblPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// setup the screen
			screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize()).getHeight();
			screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize()).getWidth();

			// Screen size is saved in fields because getSetup later uses it to place the setup
			// dialog and size the help box.
			setSize(screenWidth, screenHeight - 30);
			setVisible(true);
			setTitle("PRINT ORIGINAL/ALTERNATE SCHEDULE TEACHERS    Site: " + 
					schoolNumberS + " " + schoolDistrictS + " " + schoolNameS + "  scAlternateSchedOrigAltTeaRoster.java " + this.getVersion());
			// add the button actions
			printB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					printTestingList();
				}
			});
			// Clears the table before reopening setup, so rows from the previous criteria are not
			// left on screen if the user cancels or picks new criteria.
			setupB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					createblankstutable();
					getSetup();
				}
			});
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscAlternateSchedOrigAltTeaRoster");
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception helpEx) {
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(getContentPane(),
								"Unable to process the help system", true);
					}
				}
			});
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception termsEx) {
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
										+ termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
						new showDialog(getContentPane(),
								"Unable to process the terms", true);
					}
				}
			});
			// The quit path both clears fields and disposes the frame, whereas the window-close
			// handler only runs closeall.
			quitB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						closeall();
						setVisible(false);
						dispose();
					} catch (Exception quitbacterr) {
						System.out.println("in quitB action, exception 'quitbacterr' is:  "
										+ quitbacterr.toString());
					}
				}
			});
			
			// call the setup action
			getSetup();

		} catch (Exception createscreenerr) {
			System.out
					.println("in method 'initScreen()' of scAlternateSchedOrigAltTeaRoster.java, exception 'createscreenerr' is:  "
							+ createscreenerr.toString());
			myDialog = new showDialog(getContentPane(),
					"Problem found while fetching school info\n"
							+ "from the 'master'.\n\nERROR:  "
							+ createscreenerr.toString(), true);
		}
	}// initScreen

	/**
	 * Takes school and district from master first. When master.pk is "Y", secadd decides the
	 * permission and supplies the school and district to use, and a pass type of "NA" shows a
	 * denial window and returns false. Any other login gets "RW". Both values are trimmed at the
	 * end, and null becomes an empty string.
	 */
	boolean checkSecurity() {

		try {
			//get the school numbers from calling class
			try {
				schoolNumberS = master.getSchool();
				schoolDistrictS = master.getDistrict();
			} catch (Exception getmastinfoex) {
				System.out
				.println("in method 'checkSecurity' of program 'scAlternateSchedOrigAltTeaRoster.java', exception getmastinfoex is:  "
						+ getmastinfoex.toString());
				System.out.println("tried to read in school and district from from the 'master' class.");
			}
			
			// hasKP is set before secadd is built, so an exception thrown by secadd is already
			// treated as a secadd login in the catch block below.
			if (master.pk.equalsIgnoreCase("Y")) {
				
				hasKP=true;
				//handle KP security
				thisAdd = new secadd(master,"Schedule","Print Student Original/Alternate Teachers");				
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				
				if (Permit.equals("NA")) {
					JDialog messWindow = new JDialog();				
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					PAMSLabel WarningMessage = new PAMSLabel(
							"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
					tempCon.add(WarningMessage);
					// A small undecorated-size window placed at a fixed position; it is the only
					// notice the user gets, because the constructor returns right after.
					messWindow.setBounds(150, 250, 500, 50);				
					messWindow.setVisible(true);				
					return false;
				}
				
			} else {				
				Permit = "RW";
			}//end else clause to set permission to rw for regular logins
			
			//make sure these are trimmed
			schoolNumberS = (schoolNumberS != null) ? schoolNumberS.trim() : "";
			schoolDistrictS = (schoolDistrictS != null) ? schoolDistrictS.trim() : "";
			
		} catch (Exception testsecurity) {
			System.out.println("in method 'checkSecurity' of scAlternateSchedOrigAltTeaRoster.java, exception 'testsecurity' is:  "
							+ testsecurity.toString());
						myDialog = new showDialog(
								getContentPane(),
								"Problem in security module, program will " + (hasKP ? "not continue" : "continue") + "..\n\nERROR:  "
										+ testsecurity.toString(), true);
						if (hasKP) {
							return false;
						}
					}
					
					// Returns true after a security error only when secadd was not consulted.
					return true;
				}

	// ////////////////////
	//populate the setup window
	// ////////////////////
	void getSetup() {
		try {
			scu = new scUtility();
			topinfoL.setText(toplabelS);
			// Modal and owned by this frame, so initScreen and the SETUP button both wait here
			// until the dialog is closed.
			final JDialog setupDial = new JDialog(this,"Setup For Student Alternate Printing",true);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);
			setupDial.setSize(new Dimension(300, 400));

			//  create year and school combo boxes;
			JLabel yearLabel = new JLabel("Year:");
			// Editable, so a year outside the four generated by getYears can be typed in;
			// selecting userYearS picks the saved year when it is in the list.
			yearC = new JComboBox(getYears(setupDial.getContentPane()));
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100, 25));
			try {
				yearC.setSelectedItem(userYearS);
			} catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}

			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox(getDists());
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(false);
			districtC.setPreferredSize(new Dimension(100, 25));			
			
			try {
				districtC.setSelectedItem(schoolDistrictS);
			} catch (Exception setdisterr) {
				System.out.println("exception setdisterr is:  " + setdisterr.toString());
			}
			// Both flags start true, meaning no list is available. They turn false only when the
			// combo has at least one item, which lets the lock below apply.
			boolean disterrBool = true;
			boolean scherrBool = true;
			//now check to see if we can provide a menu selection
			try {
				int distlistcntI = -1;
				distlistcntI = districtC.getItemCount();
				if (distlistcntI > 0) {
					disterrBool = false;
				}
			} catch (Exception testfordists) {
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}
			//now disable if not 700, but check to see if we can provide a menu
			districtC.setEnabled(true);
			// Unless the original school is "700", a non-empty district list is disabled, fixing
			// the district to the one already selected.
			if (!origSchoolS.equals("700") && !disterrBool) {
				districtC.setEnabled(false);
			}

			JLabel schoolLabel = new JLabel("School:");
			// On the first call schoolC is still null, so this throws and the empty catch ignores
			// it.
			try {
				schoolC.removeAllItems();
			} catch (Exception removeschlist) {
			}
			// getmyschools reads userYearS and schoolDistrictS as they are right now, so the list
			// matches the saved year and district.
			schoolC = new JComboBox(getmyschools());
			schoolC.setToolTipText("Select school number to process");
			try {
				schoolC.setSelectedItem(schoolNumberS);
			} catch (Exception setscherr) {
				System.out.println("exception setscherr is:  " + setscherr);
			}
			schoolC.setEditable(false);
			schoolC.setPreferredSize(new Dimension(300, 25));
			//now check to see if we can provide a menu selection
			try {
				int schlistcntI = -1;
				schlistcntI = schoolC.getItemCount();
				if (schlistcntI > 0) {
					scherrBool = false;
				}
			} catch (Exception testforschs) {
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}
				
			//now disable if not 700, but check to see if we can provide a menu
			schoolC.setEnabled(true);
			if (!origSchoolS.equals("700") && !scherrBool) {
				schoolC.setEnabled(false);
			}// end school C
			//get the grades this selected sponsor has
			Vector gradesV = new Vector(1, 1);
			// The grade list comes from the sponsor grades for schoolYearS, the default year, and
			// the current district and school. The year and school listeners later refill it for
			// the chosen year.
			scGetSponsorGrades sg = new scGetSponsorGrades(master);
			gradesV = sg.getsponsorgrades(schoolYearS,schoolDistrictS,schoolNumberS);
			sg = null;
			if (gradesV == null) {
				gradesV = new Vector(1, 1);
			}
			// Fallback when the sponsor has no grades: 15 entries, -1, 00 through 12, and 99. The
			// fallback in refreshgdcombos lists only -1 through 12.
			if (gradesV.size() < 1) {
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
			}
			//get the grades
			gradeC = new JComboBox(gradesV);
			gradeC.setPreferredSize(new Dimension(50, 22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");
			try {
				// The default "-1" is in the fallback list. If the list came from the sponsor
				// without it, setSelectedItem on an editable combo still shows the text.
				if (!userGradeS.equals("")) {
					gradeC.setSelectedItem(userGradeS);
				} else {
					gradeC.setSelectedIndex(0);
				}
			} catch (Exception setfgd) {
				System.out.println("exception setfgd is:  " + setfgd.toString());
			}
			gradeToC = new JComboBox(gradesV);
			gradeToC.setPreferredSize(new Dimension(50, 22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");
			try {
				if (!userToGradeS.equals("")) {
					gradeToC.setSelectedItem(userToGradeS);
				} else {
					gradeToC.setSelectedIndex(0);
				}
			} catch (Exception settgd) {
				System.out.println("exception settgd is:  " + settgd.toString());
			}
			gradesV = null;
			Vector semeV = new Vector(1, 1);
			semeV.addElement("1");
			semeV.addElement("2");
			semeV.addElement("3");
			semeV.addElement("4");			
			//get the semesters
			semeC = new JComboBox(semeV);
			semeC.setPreferredSize(new Dimension(50, 22));
			semeC.setEditable(true);
			semeC.setToolTipText("select semester to print");
			try {
				if (!userSemeS.equals("")) {
					semeC.setSelectedItem(userSemeS);
				} else {
					semeC.setSelectedIndex(0);
				}
			} catch (Exception setseme) {
				System.out.println("exception setseme is:  " + setseme.toString());
			}			
			//get the classperiods to use			
			Vector cpsV = buildClassPeriods();
			if (cpsV == null) {
				cpsV = new Vector(1, 1);
			}
			if (cpsV.size() > 0) {
				cpsV.insertElementAt("ALL", 0);
			} else {
				cpsV.addElement("ALL");
			}			
			cpC = new JComboBox(cpsV);
			cpsV = null;
			cpC.setPreferredSize(new Dimension(50, 22));
			cpC.setEditable(true);
			cpC.setToolTipText("select class period to print, or ALL");
			try {
				if (!userCpS.equals("")) {
					cpC.setSelectedItem(userCpS);
				} else {
					cpC.setSelectedIndex(0);
				}
			} catch (Exception setcp) {
				System.out.println("exception setcp is:  " + setcp.toString());
			}						
			// The break buttons are not in a ButtonGroup, so each toggles on its own. A break
			// button disabled below keeps whatever selected state it had.
			breakOnAltTeaRB = new JRadioButton("Break On Alt Tea",breakAltTeaBool);			
			String breaktipS = "<html><body>Break On Alt Tea:<br><br> Select this option to print each<br>listing on a separate page for<br>each teacher selected to print.<br>" + 
			"This is available ONLY when you<br>select the alternate teacher as<br>the default sort order.<br><br></body></html>";
			breakOnAltTeaRB.setToolTipText(breaktipS);
			breakOnAltTeaRB.setBackground(panelbg);
			
			breakOnOrigTeaRB = new JRadioButton("Break On Orig Tea",breakOrigTeaBool);			
			String origbreaktipS = "<html><body>Break On Orig Tea:<br><br> Select this option to print each<br>listing on a separate page for<br>each teacher selected to print.<br>" + 
			"This is available ONLY when you<br>select the original teacher as<br>the default sort order.<br><br></body></html>";
			breakOnOrigTeaRB.setToolTipText(origbreaktipS);
			breakOnOrigTeaRB.setBackground(panelbg);
			
			sortAltTeaRB = new JRadioButton("Sort Alt Tea",sortAltTeaBool);
			sortAltTeaRB.setBackground(panelbg);
			sortAltTeaRB.setToolTipText("set default sort on alternate teacher");

			sortOrigTeaRB = new JRadioButton("Sort Orig Tea",sortOrigTeaBool);
			sortOrigTeaRB.setBackground(panelbg);
			sortOrigTeaRB.setToolTipText("set default sort on original teacher");
			
			sortStuRB = new JRadioButton("Sort Stu Name",sortStuBool);
			sortStuRB.setBackground(panelbg);
			sortStuRB.setToolTipText("set default sort on student name");
			
			// Only the three sort buttons are grouped, so exactly one sort is selected once any
			// has been chosen.
			sortOrderBG = new ButtonGroup();
			sortOrderBG.add(sortAltTeaRB);
			sortOrderBG.add(sortOrigTeaRB);
			sortOrderBG.add(sortStuRB);
			
			//enable and disable break options if needed
			if (sortAltTeaRB.isSelected()) {
				breakOnAltTeaRB.setEnabled(true);
				breakOnOrigTeaRB.setEnabled(false);
			} else 	if (sortOrigTeaRB.isSelected()) {
				breakOnAltTeaRB.setEnabled(false);
				breakOnOrigTeaRB.setEnabled(true);
			} else {
				breakOnOrigTeaRB.setEnabled(false);
				breakOnAltTeaRB.setEnabled(false);
			}
			
			JPanel sortingPanel = new JPanel(new GridLayout(3,2));
			sortingPanel.setBorder(new TitledBorder(null,"Sort/Print Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12),
					ltBlueC));
			sortingPanel.add(sortAltTeaRB);	
			sortingPanel.add(breakOnAltTeaRB);
			sortingPanel.add(sortOrigTeaRB);	
			sortingPanel.add(breakOnOrigTeaRB);
			sortingPanel.add(sortStuRB);
			JLabel blankL = new JLabel();
			blankL.setBackground(panelbg);
			sortingPanel.add(blankL);
			
			// Each sort listener updates the three flags for the next setup and switches which
			// break button is enabled. The break buttons' own selected state is left as it was.
			sortAltTeaRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						if (sortAltTeaRB.isSelected()) {
							sortStuBool = false;
							sortAltTeaBool = true;
							sortOrigTeaBool = false;							
							breakOnAltTeaRB.setEnabled(true);
							breakOnOrigTeaRB.setEnabled(false);
						}
					} catch (Exception disbreak1) {
						System.out.println("in getSetup, exception disbreak1 is:  " + disbreak1.toString());
					}
				}
			});
			
			sortOrigTeaRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						if (sortOrigTeaRB.isSelected()) {
							sortStuBool = false;
							sortAltTeaBool = false;
							sortOrigTeaBool = true;
							breakOnAltTeaRB.setEnabled(false);
							breakOnOrigTeaRB.setEnabled(true);
						}
					} catch (Exception disbreak2) {
						System.out.println("in getSetup, exception disbreak2 is:  " + disbreak2.toString());
					}
				}
			});
			
			sortStuRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						if (sortStuRB.isSelected()) {
							sortStuBool = true;
							sortAltTeaBool = false;
							sortOrigTeaBool = false;							
							breakOnAltTeaRB.setEnabled(false);
							breakOnOrigTeaRB.setEnabled(false);
						}
					} catch (Exception disbreak3) {
						System.out.println("in getSetup, exception disbreak3 is:  " + disbreak3.toString());
					}
				}
			});
			
			// Keeps the flag in step with the button so the next setup dialog restores it. The
			// enabled state is not considered here.
			breakOnAltTeaRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						breakAltTeaBool = breakOnAltTeaRB.isSelected();
					} catch (Exception altbreak) {
						System.out.println("in getSetup, exception altbreak is:  " + altbreak.toString());
					}
				}
			});
			
			breakOnOrigTeaRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						breakOrigTeaBool = breakOnOrigTeaRB.isSelected();
					} catch (Exception origbreak) {
						System.out.println("in getSetup, exception origbreak is:  " + origbreak.toString());
					}
				}
			});
			
			//////////////////
			// add the action listeners for the yearC comboBox
			//////////////////
			yearC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						userYearS = yearC.getSelectedItem().toString();
						if (userYearS == null) {
							userYearS = "";
						}
						userYearS = userYearS.trim();

						if (userYearS.equals("")) {
							new showDialog(getContentPane(), "You MUST select a valid year", true);
							return;
						}// end if userYearS is bad

						String tdistS = districtC.getSelectedItem().toString();
						if (tdistS == null) {
							tdistS = "";
						}
						tdistS = tdistS.trim();
						
						String tschnumS = schoolC.getSelectedItem().toString();
						if (tschnumS == null) {
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();
						
						refreshdistcombos();
						refreshschcombos();
						
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeC);							
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeToC);							

					} catch (Exception getnewyrex) {
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});// end setupyearC actions
			// setup the district num menu actions
			districtC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						schoolDistrictS = districtC.getSelectedItem().toString();
						if (schoolDistrictS == null) {
							schoolDistrictS = "";
						}
						schoolDistrictS = schoolDistrictS.trim();
						if (schoolDistrictS.equals("")) {
							new showDialog(getContentPane(),
									"You MUST select a valid district number",
									true);
							return;
						}// end if schoolDistrictS is bad
						
						String tyrS = yearC.getSelectedItem().toString();
						if (tyrS == null) {
							tyrS = "";
						}
						tyrS = tyrS.trim();
						
						refreshschcombos();
						
						String tschnumS = schoolC.getSelectedItem().toString();
						if (tschnumS == null) {
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();

						//refresh the grade combos for this year,district
						//and school
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeC);							
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeToC);							

					} catch (Exception getnewdistex) {
						System.out.println("exception getnewdistex is:  "+ getnewdistex);
					}
				}
			});// end districtC actions
			// setup the school num menu actions
			schoolC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						schoolNumberS = schoolC.getSelectedItem().toString();
						if (schoolNumberS == null) {
							schoolNumberS = "";
						}
						schoolNumberS = schoolNumberS.trim();
						// before checking for blank school in list, make sure
						// it doesn't have spaces in it
						int spclocI = -1;
						spclocI = schoolNumberS.indexOf(" ", 0);
						if (spclocI > -1) {
							schoolNumberS = schoolNumberS.substring(0, spclocI);
						}
						if (schoolNumberS.equals("")) {
							new showDialog(getContentPane(),
									"You MUST select a valid school number",
									true);
							return;
						}// end if schoolNumberS is bad
						
						//try to reset the grade lists based on the selected year, district,
						//and school number
						String tyrS = yearC.getSelectedItem().toString();
						if (tyrS == null) {
							tyrS = "";
						}
						tyrS = tyrS.trim();
						
						String tdistS = districtC.getSelectedItem().toString();
						if (tdistS == null) {
							tdistS = "";
						}
						tdistS = tdistS.trim();
						
						//refresh the grade combos for this year,district
						//and school
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeC);							
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeToC);							

					} catch (Exception getnewschex) {
						System.out.println("exception getnewschex is:  " + getnewschex);
					}
				}
			});// end schoolC actions
			// setup which grade menu actions
			gradeC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						String gdfS = gradeC.getSelectedItem().toString();
						if (gdfS == null) {
							gdfS = "";
						}
						gdfS = gdfS.trim();
						
						String gdtS = gradeToC.getSelectedItem().toString();
						if (gdtS == null) {
							gdtS = "";
						}
						gdtS = gdtS.trim();
						
						try {
							if (Functions.atoi(gdfS) > Functions.atoi(gdtS)) {
								try {
									gradeToC.setSelectedItem(gdfS);
								} catch (Exception resetgdtoex) {
									System.out.println("in grade to combobox action, exception resetgdtoex is:  " + resetgdtoex);
								}
							}
						} catch (Exception checkgdfromex) {
							System.out.println("exception checkgdfromex is:  " + checkgdfromex);
						}						
					} catch (Exception gradecactionerr) {						
						System.out.println("exception gradecactionerr is:  " + gradecactionerr.toString());
					}
				}
			});
			// setup which grade menu actions
			gradeToC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						String gradeTS = gradeToC.getSelectedItem().toString();
						if (gradeTS == null) {
							gradeTS = "";
						}
						gradeTS = gradeTS.trim();
						
						String gradeFS = gradeC.getSelectedItem().toString();
						if (gradeFS == null) {
							gradeFS = "";
						}
						gradeFS = gradeFS.trim();
						
						try {
							if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS)) {
								try {
									gradeC.setSelectedItem(gradeTS);
								} catch (Exception resetgdfromex) {
									System.out.println("in grade to combobox action, exception resetgdfromex is:  " + resetgdfromex);
								}
							}
						} catch (Exception checkgdtoex) {
							System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						}
					} catch (Exception gradeTOcactionerr) {						
						System.out.println("exception gradeTOcactionerr is:  " + gradeTOcactionerr.toString());
					}
				}
			});
			//setup the calendar checkboxes now
			activeCB = new JCheckBox("Active Only",true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>" + 
			"active students.  The date in the<br>box to the right of this check box<br>" +
			"will be used to determine the active<br>`as of date`.<br><br>" +
			"Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			
			activeCB.setBackground(panelbg);
			// Today's date in MM/dd/yyyy form is used only when no as-of date was saved by an
			// earlier setup.
			currdateS = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);
			currdateS = dateform.format(realDate.getTime());

			if (!userasofdateS.equals("")) {
				asofsetupT.setText(userasofdateS);
			} else {
				asofsetupT.setText(currdateS);
				userasofdateS = asofsetupT.getText();
				if (userasofdateS == null) {
					userasofdateS = "";
				}
				userasofdateS = userasofdateS.trim();
			}
			
			//setup the date field
			asofsetupT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(asofsetupT,setupDial.getContentPane());
				}
			});
			
			// create add panel 1 for grid info and others
			JPanel panel1 = new JPanel(new GridLayout(1,1));
			// Eight rows of two cells hold the seven label and combo pairs plus the active-only
			// checkbox with its date field.
			JPanel setuptop1P = new JPanel(new GridLayout(8,2));
			
			//////////////
			// create the button panel
			//////////////
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel setmidPanel = new JPanel();
			setmidPanel.add(sortingPanel);
			setupPanel.add(panel1, BorderLayout.NORTH);
			setupPanel.add(setmidPanel, BorderLayout.CENTER);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			panel1.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);
			setmidPanel.setBackground(panelbg);
			sortingPanel.setBackground(panelbg);

			// add components to top1 setup panel
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
			setuptop1P.add(yearLabel);
			setuptop1P.add(yearC);
			setuptop1P.add(distLabel);
			setuptop1P.add(districtC);

			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolC);

			setuptop1P.add(gradeLabel);
			setuptop1P.add(gradeC);
			
			setuptop1P.add(gradeToLabel);
			setuptop1P.add(gradeToC);
			
			setuptop1P.add(semeLabel);
			setuptop1P.add(semeC);
			
			setuptop1P.add(cpLabel);
			setuptop1P.add(cpC);
			
			setuptop1P.add(activeCB);
			setuptop1P.add(asofsetupT);
			panel1.add(setuptop1P);
			
			// add buttons to bottom

			miscButton okButton = new miscButton("Ok",
					"Save settings and close");
			miscButton cancelButton = new miscButton("Cancel",
					"Cancel settings");
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);
			// Closes the help box, reads every combo, and cuts year, district and school at the
			// first space. It trims all values, rejects any blank one and asks for confirmation.
			// On yes it loads the distinct alternate teachers, opens the selection frame and
			// closes the dialog. On no, or on a blank value, the dialog stays open for editing.
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						try {
							scUtility scu5 = scu;
							scUtility.closeAll();
						} catch (Exception closescu) {
						}
						// save the users settings
						userYearS = yearC.getSelectedItem().toString();
						int spaceLocI = -1;
						spaceLocI = userYearS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							userYearS = userYearS.substring(0, spaceLocI);
						}

						schoolDistrictS = districtC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
						}

						schoolNumberS = schoolC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolNumberS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							schoolNumberS = schoolNumberS.substring(0, spaceLocI);
						}

						userGradeS = gradeC.getSelectedItem().toString();
						userToGradeS = gradeToC.getSelectedItem().toString();
						userSemeS = semeC.getSelectedItem().toString();
						userCpS = cpC.getSelectedItem().toString();
						userasofdateS = asofsetupT.getText();

						if (userYearS == null) {
							userYearS = "";
						}
						userYearS = userYearS.trim();
						if (schoolDistrictS == null) {
							schoolDistrictS = "";
						}
						schoolDistrictS = schoolDistrictS.trim();

						if (schoolNumberS == null) {
							schoolNumberS = "";
						}
						schoolNumberS = schoolNumberS.trim();

						if (userGradeS == null) {
							userGradeS = "";
						}
						userGradeS = userGradeS.trim();

						if (userToGradeS == null) {
							userToGradeS = "";
						}
						userToGradeS = userToGradeS.trim();

						if (userasofdateS == null) {
							userasofdateS = "";
						}
						userasofdateS = userasofdateS.trim();

						if (userSemeS == null) {
							userSemeS = "";
						}
						userSemeS = userSemeS.trim();

						if (userCpS == null) {
							userCpS = "";
						}
						userCpS = userCpS.trim();

						if (userYearS.equals("") || 
								schoolDistrictS.equals("") ||
								schoolNumberS.equals("") || 
								userGradeS.equals("") ||
								userToGradeS.equals("") || 
								(userSemeS.equals("") ||
								userCpS.equals(""))) {
							new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
							return;
						}
						// setup confirm message
						
						String sortS = "Alternate Teacher";
						// "YES" is shown if either break button is selected, even one disabled by
						// the current sort. printTestingList only uses a break that matches the
						// selected sort.
						String breakonS = "NO";
						if (sortStuRB.isSelected()) {
							sortS = "Student Name";
						} else if (sortOrigTeaRB.isSelected()) {
							sortS = "Original Teacher";
						}
						if (breakOnAltTeaRB.isSelected() || breakOnOrigTeaRB.isSelected()) {
							breakonS = "YES";
						}
						
						String contsetupS = "Continue with the following setup ?\n\n"
									+ "Year:  "	+ userYearS + "\n" + "District:  "+ schoolDistrictS + "\n"
									+ "School:  " + schoolNumberS + "\n" + "Student grade range:  "+ userGradeS+ " TO "+ userToGradeS+"\n"
									+ "Semester to report:  " + userSemeS+"\n"
									+ "Class period:  " + userCpS+"\n"
									+ "Default sort:  " + sortS+"\n"
									+ "Break on teacher:  " + breakonS+"\n";
						// A blank date field makes the summary say inactive students are included,
						// which matches getAltScheds skipping the date conditions in that case.
						if (activeCB.isSelected() && !userasofdateS.equals("")) {
							contsetupS = contsetupS + "Active students as of:  " + userasofdateS+"\n";
						} else {
							contsetupS = contsetupS + "Active AND Inactive students\n";
						}
						int n = JOptionPane.showConfirmDialog(scAlternateSchedOrigAltTeaRoster.this, contsetupS,
						"Alternate Schedule Printing Verification",	JOptionPane.YES_NO_OPTION);
						
						if (n == JOptionPane.YES_OPTION) {
							//display the top setup info
							topinfoL.setText(toplabelS+" FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS
									+"  SCH:  "+schoolNumberS + " Semester:  "+userSemeS+"  ClsPD:  "+userCpS);
							//show the selection screen
							DisplayMessage dm = new DisplayMessage("Selecting alternate teacher names, please wait...");
							ResultSet teaRS = null;
							try {
								// Returns null on a query error. An empty result is not null, so
								// the first() check below decides whether the selection frame
								// opens.
								teaRS = getAltSchedsTeas(setupDial.getContentPane());
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception closedm) {
								}								//go to the first teacher
								if (teaRS != null) {
									if (teaRS.first()) {
										try {
											Vector teasV = new Vector(1, 1);
											
											//create the teacher vector from the ResultSet												
											teasV = createteaselvector(teaRS,setupDial.getContentPane());
											//display the teacher vector in the selcection dialog
											showteaselscreen(teasV,setupDial.getContentPane());
										} catch (Exception teafirstEx) {
											System.out.println("in ok button action, exception teafirstEx is:  "
															+ teafirstEx.toString());
											myDialog = new showDialog(
													setupDial.getContentPane(),
													"Unable to go to the first alternate teacher record",
													true);
										}
									}
								}//teaRS isn't null
							} catch (Exception getteainfo) {
								System.out.println("exception getteainfo is:  "
										+ getteainfo.toString());
							}
							//close the resultset
							try {
								teaRS.close();
								teaRS = null;
							} catch (Exception closeteaRS) {
							}
							
							try {
								dm.setVisible(false);
								dm = null;
							} catch (Exception closedm) {
							}
							//close the setup window
							setupDial.setVisible(false);
							setupDial.dispose();
						}// end if continue
					} catch (Exception storeSetupEx) {
						System.out
								.println("exception storeSetupEx is:  "
										+ storeSetupEx.toString());
					}
				}
			});

			// Closes without saving the OK fields. Year, district and school values already
			// changed through the combo listeners stay changed.
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						scUtility scu5 = scu;
						scUtility.closeAll();
					} catch (Exception closescu) {
					}
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});

			setupDial.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					try {
						scUtility scu5 = scu;
						scUtility.closeAll();
						setupDial.dispose();
					} catch (Exception closesetupdia) {
					}
				}// windowClosing
			});

			// set backgrounds
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);									

			// Puts the dialog at the bottom-right corner of the screen, 30 pixels above the
			// bottom, and keeps it at least 2 pixels from the top and left.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;

			if (xposI < 2) {
				xposI = 2;
			}
			if (yposI < 2) {
				yposI = 2;
			}
			
			setupDial.setLocation(xposI, yposI);
			try {				
				// The help box fills three quarters of the space left of the dialog. With a
				// 1280-wide screen and the 300-wide dialog, (1280 - 300) * .75 = 735.0. The text
				// "735.0" is cut at the dot to 735, and the box starts at x 980 - 735 = 245.
				String msg = scu.readFile("[helpscAlternateSchedOrigAltTeaRoster]");
				scUtility.manualsetredBoxBool = true;

				double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) {
					sizeS = "";
				}
				sizeS = sizeS.trim();
				if (sizeS.equals("")) {
					sizeS = "0";
				}
				if (sizeS.indexOf(".", 0) > -1) {
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				}
				int redwidthI = Integer.parseInt(sizeS);

				scUtility.xposI = (setupDial.getX() - redwidthI);
				scUtility.yposI = setupDial.getY();

				scUtility.showRedBox(setupDial, msg,"PRINT ORIGINAL/ALTERNATE SCHEDULE TEACHERS 07/27/2007", redwidthI,setupDial.getHeight(), false,true);				
			} catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  "+ showsetupDial.toString());
				new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
			}
			
			// Shown last so every listener is attached; the call blocks until the dialog is hidden
			// by OK, Cancel or closing.
			setupDial.setModal(true);
			setupDial.setVisible(true);
		} catch (Exception getSetupAllEx) {
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+ getSetupAllEx.toString());
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(),"Unable to show the setup dialog.\n\nERROR:\n\n"+ getSetupAllEx.toString(),true);
		}
	}// getSetup

	//////////////
	//showteaselscreen
	//////////////	
	void showteaselscreen(Vector inteasV, Container inpane) {
		try {
			//setup the frame
			teaselF = null;
			teaselF = new JFrame("SELECT ALTERNATE TEACHERS TO PROCESS   " + getVersion());

			//setup the panels
			JPanel teaselMainPanel = new JPanel(new BorderLayout());
			JPanel teaselTopPanel = new JPanel();
			JPanel teaselMidPanel = new JPanel(new GridLayout(1,1));
			JPanel teaselBotPanel = new JPanel();
			JPanel teaselButtonPanel = new JPanel(new GridLayout(1,4));
			teaselBotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			teaselMainPanel.setBackground(panelbg);
			teaselTopPanel.setBackground(panelbg);
			teaselMidPanel.setBackground(panelbg);
			teaselBotPanel.setBackground(panelbg);
			teaselButtonPanel.setBackground(panelbg);

			//setup the top panel
			String teaselToplabelS = "PRINT ALTERNATE ROSTERS FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS							
										+"  SCH:  "+schoolNumberS;
			JLabel teaselTopinfoL = new JLabel(teaselToplabelS);
			teaselTopinfoL.setForeground(Color.black);
			teaselTopPanel.add(teaselTopinfoL);
			
			//add components to the frame
			teaselF.getContentPane().add(teaselMainPanel);
			teaselMainPanel.add(teaselTopPanel,BorderLayout.NORTH);
			teaselMainPanel.add(teaselMidPanel,BorderLayout.CENTER);
			teaselMainPanel.add(teaselBotPanel,BorderLayout.SOUTH);
			// The scroll pane added here is removed and replaced by showteaseltable, so the panel
			// ends up holding the newly built table.
			teaSelTblPanel.add(teaselTableScrollP, null);
			teaselTableScrollP.getViewport().add(teaselTbl, null);
			
			//add the table
			teaselMidPanel.add(teaSelTblPanel);
			
			//add the components to the teaselButtonPanel
			miscButton selallteasB = new miscButton("SELALL","Select all teachers");
			miscButton deselteasB = new miscButton("DESEL","Un-select all teachers");
			miscButton teaselOkButton = new miscButton("Ok","Process selected teachers.");
			miscButton teaselCancelButton = new miscButton("Cancel", "Close this screen.");
			teaselButtonPanel.add(selallteasB, null);
			teaselButtonPanel.add(deselteasB, null);
			teaselButtonPanel.add(teaselOkButton, null);
			teaselButtonPanel.add(teaselCancelButton, null);
			teaselBotPanel.add(teaselButtonPanel, null);
			
			teaselF.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					try {
						teaselF.setVisible(false);
						teaselF.dispose();
					} catch (Exception closecritF) {
					}
					teaselF = null;
				}//windowClosing
			});//WindowListener			
			
			// Sets the SEL column to true in every model row; the column is found by header name,
			// so the code does not depend on its position.
			selallteasB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						if (teaselTbl.getModel().getRowCount() > 0) {
							int mrowI = 0;
							for (mrowI = 0; mrowI < teaselTbl.getModel()
									.getRowCount(); mrowI++) {
								teaselTbl.getModel().setValueAt(
										new Boolean(true), mrowI,
										gettablecolnumbyheadname("SEL",
												teaselTbl));
							}
							teaselTbl.repaint();
							teaselTbl.revalidate();
						}// end if rows > 0
					} catch (Exception selallteaserr) {
						System.out.println("exception selallteaserr is:  "
								+ selallteaserr.toString());
						myDialog = new showDialog(
								teaselF.getContentPane(),
								"Problem selecting all teachers.\n\nERROR:\n\n"
										+ selallteaserr.toString(), true);
					}
				}
			});
			deselteasB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						if (teaselTbl.getModel().getRowCount() > 0) {
							int mrowI = 0;
							for (mrowI = 0; mrowI < teaselTbl.getModel()
									.getRowCount(); mrowI++) {
								teaselTbl.getModel().setValueAt(
										new Boolean(false), mrowI,
										gettablecolnumbyheadname("SEL",
												teaselTbl));
							}
							teaselTbl.repaint();
							teaselTbl.revalidate();
						}// end if rows > 0
					} catch (Exception unselallteaserr) {
						System.out
								.println("exception unselallteaserr is:  "
										+ unselallteaserr.toString());
						myDialog = new showDialog(
								teaselF.getContentPane(),
								"Problem de-selecting all teachers.\n\nERROR:\n\n"
										+ unselallteaserr.toString(), true);
					}
				}
			});
			// After confirmation it walks every row and keeps the ALT TEA text of rows whose SEL
			// value prints as "true". It then queries the students, keeps only those rows and
			// closes this frame. With no checked row, it only shows a message and the frame stays
			// open.
			teaselOkButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						// setup confirm message
						String contsetupS = "Continue and display students for selected alternate teachers ?";
						int n = JOptionPane.showConfirmDialog(teaselF,contsetupS,"Alternate Scheduling Teacher Selection Verification", JOptionPane.YES_NO_OPTION);
						if (n == JOptionPane.YES_OPTION) {
							//go through the table row by row and collect the selected teachers
							boolean atleastOneTeaSelBool = false;
							//create a vector and put in only the selected teachers
							Vector selectedTeasV = new Vector(1,1);
							try {
								if (teaselTbl != null) {
									if (teaselTbl.getModel().getRowCount() > 0) {
										try {
											String selS = "";
											String tnameS = "";
											// Selection is by teacher name only; the ID column is
											// not read, so two teachers with the same name are
											// always included together.
											for (int cI = 0; cI < teaselTbl.getModel().getRowCount(); cI++) {
												selS = teaselTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("SEL",teaselTbl)).toString();
												if (selS == null) {
													selS = "";
												}
												selS = selS.trim();
												
												tnameS = teaselTbl.getModel().getValueAt(cI,gettablecolnumbyheadname("ALT TEA",teaselTbl)).toString();
												if (tnameS == null) {
													tnameS = "";
												}
												tnameS = tnameS.trim();
												
												if (selS.equals("true")) {
													atleastOneTeaSelBool = true;
													selectedTeasV.addElement(tnameS);
												}
											}//end for all rows in table
										} catch (Exception testselteaerr) {
											System.out.println("in teaselOkButton button action, exception testselteaerr is:  "
															+ testselteaerr.toString());
										}
									}//end if rows > 0
								}//end if teaselTbl not null
							} catch (Exception testteasels) {
								System.out.println("in teaselOkButton button action, exception testteasels is:  "
										+ testteasels.toString());
								myDialog = new showDialog(teaselF.getContentPane(),
										"Problem veriying your table selections.\n\nERROR:\n\n"
												+ testteasels.toString(), true);
							}
														
							if (atleastOneTeaSelBool) {
								//go to the first student record with this alternate teacher
								DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
								ResultSet stusRS = null;
								try {
									// If the query returns no rows, getAltScheds has already shown
									// a message and this frame stays open so the user can change
									// the selection.
									stusRS = getAltScheds(teaselF.getContentPane());
									try {
										dm.setVisible(false);
										dm = null;
									} catch (Exception closedm) {
									}									//go to the first student
									if (stusRS != null) {
										if (stusRS.first()) {
											try {
												//create the student change vector
												Vector stusV = new Vector(1,1);
												
												//create the student vector from the ResultSet												
												stusV = createstuvector(stusRS,teaselF.getContentPane(),selectedTeasV);
												
												//unload the teacher selection screen
												teaselF.setVisible(false);
												teaselF.dispose();
												teaselF = null;
												
												//display the students in the table												
												if (stusV.size() > 0) {
													showstutable(stusV);
												}else {
													createblankstutable();
												}												
												
											} catch (Exception firstEx) {
												System.out.println("in teaselOkButton button action, exception firstEx is:  "
																+ firstEx.toString());
												myDialog = new showDialog(teaselF.getContentPane(),
																"Unable to go to the first student record",
																true);
											}
										}
									}
								} catch (Exception getinfo) {
									System.out.println("exception getinfo is:  "
											+ getinfo.toString());
									System.out
											.println("unable to populate the table");
								}
								//close the resultset
								try {
									stusRS.close();
									stusRS = null;
								} catch (Exception closestusRS) {
								}
								
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception closedm) {
								}
							} else {
								myDialog = new showDialog(teaselF.getContentPane(),
										"No teachers were selected.  Please select at least one\n"+
										"teacher to process.\n", true);
							}//end if atleastOneTeaSel
							
						}//end if continue
					} catch (Exception procteasel) {
						System.out.println("exception procteasel is:  "
								+ procteasel.toString());
					}
				}
			});
			teaselCancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						teaselF.setVisible(false);
						teaselF.dispose();
					} catch (Exception closecritFrame) {
					}
					teaselF = null;
				}
			});

			//show the table			
			if (inteasV.size() > 0) {
				showteaseltable(inteasV);
			} else {
				createblankteaseltable();
			}
			
			//resize the frame so the width matches the table width
			try {
				Dimension tbldim = teaselTbl.getPreferredScrollableViewportSize();
				int scrollwI = tbldim.width + 5;
				tbldim = null;
				if (scrollwI < 300) {
					scrollwI = 300;
				} 
				if (scrollwI >= screenWidth) {
					scrollwI = screenWidth - 10;
				}
				teaselF.setSize(new Dimension(scrollwI, 500));
				teaselF.repaint();
			} catch (Exception resizeselframe) {
				System.out.println("in method 'showteaselscreen', exception 'resizeselframe' is:  "+ resizeselframe.toString());
				teaselF.setSize(new Dimension(490,500));
			}
			
			
			//show the form near the upper left
			teaselF.setLocation(80,10);
			teaselF.setVisible(true);
			teaselF.toFront();
			
		} catch (Exception showteaselscreenerr) {
			System.out.println("in 'showteaselscreen()', exception showteaselscreenerr is:  "+ showteaselscreenerr.toString());
			new showDialog(inpane,"Problem generating the alternate teacher selection screen.",true);
		}//main try/catch
	}// showteaselscreen	
	
	
	//////////////
	//getAltScheds
	//////////////	
	ResultSet getAltScheds(Container inpane) {
		ResultSet returnRS = null;

		String selectS = "select scsidno,stlname,stfname,stmidname,sctea,scclsrm,scclsprd,stgrade "+
				"from altschedprd,stu0001 where scyear=? and scdistrict=? and scschool=? and scgrdprd=? ";

		//if we are doing a single class period, tell query
		if (!userCpS.equals("ALL")) {
			selectS = selectS + "and scclsprd=? ";
		}
		selectS = selectS + "and styear=? and stdistrict=? and stschool=? and stsidno=scsidno "+
		                    "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
		////if this is an active search tell query
		boolean useactiveBool = false;
		String tdateS = "";
		// Reads the live checkbox and text field. A student counts as active when stedate is empty
		// or on or before the date, and stldate is empty or after it.
		if (activeCB.isSelected()) {
			tdateS = asofsetupT.getText();
			if (tdateS == null) {
				tdateS = "";
			}
			tdateS = tdateS.trim();
			if (!tdateS.equals("")) {
				selectS = selectS + " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
				selectS = selectS + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				useactiveBool = true;
			} else {
				System.out.println("tdateS was empty, so did not include as of date");
			}	
		}
	
	//sort by teacher when a teacher sort is chosen, otherwise by student name
	selectS = selectS + " order by ";
	// A teacher sort orders by sctea, the alternate teacher from altschedprd. Ordering by original
	// teacher is done later by the table sorter in showstutable, because that teacher is looked up
	// per row.
	if (sortAltTeaRB.isSelected() || sortOrigTeaRB.isSelected()) {
		selectS = selectS + " sctea,scclsprd,stlname,stfname";
	}  else {
		selectS = selectS + " stlname,stfname,scclsprd";
	}
		PreparedStatement stuPS = null;
		boolean errshownBool = false;
		DisplayMessage dm = new DisplayMessage("Selecting the student alternate schedule records, please wait...");
		dm.setVisible(true);
		try {
			stuPS = dl.prepareStatement(selectS, false);
			stuPS.setString(1, userYearS);
			stuPS.setString(2, schoolDistrictS);
			stuPS.setString(3, schoolNumberS);
			stuPS.setString(4, userSemeS);
			// Parameter positions shift with the optional period. With "ALL" and an active date:
			// 1-4 are year, district, school and semester, 5-7 are year, district and school
			// again, 8-9 the grade range and 10-11 the date. A single period takes position 5 and
			// moves the rest up by one.
			int ndxI = 5;
			
			//if we are doing a single class period
			if (!userCpS.equals("ALL")) {
				stuPS.setString(ndxI,userCpS);
				ndxI++;
			}
			stuPS.setString(ndxI, userYearS);
			ndxI++;
			stuPS.setString(ndxI, schoolDistrictS);
			ndxI++;
			stuPS.setString(ndxI, schoolNumberS);
			ndxI++;
			// A grade typed as non-numeric text makes parseInt throw, which the catch turns into
			// the "Unable to access" dialog with a null result.
			stuPS.setInt(ndxI,Integer.parseInt(userGradeS));
			ndxI++;
			stuPS.setInt(ndxI,Integer.parseInt(userToGradeS));
			ndxI++;
			
			//if this is an active search
			if (useactiveBool) {
				stuPS.setString(ndxI, tdateS);
				ndxI++;
				stuPS.setString(ndxI, tdateS);
			}

			System.out.println("in method 'getAltScheds()', query to get student recs is:  "+ stuPS.toString());			
			returnRS = stuPS.executeQuery();
		} catch (Exception getStusEx) {
			try {
				dm.setVisible(false);
				dm.dispose();
			} catch (Exception closedm) {
			}
			System.out.println("in 'getAltScheds()', exception getStusEx is:  "+ getStusEx.toString());
			
			new showDialog(inpane,"Unable to access student alternate schedule records",true);
			errshownBool = true;
			returnRS = null;
		}
		try {
			dm.setVisible(false);
			dm.dispose();
		} catch (Exception closedm) {
		}
		
		//make sure they got some records back
		try {
			// first() moves the cursor here, and both callers call first() again before reading,
			// so no row is skipped.
			if (returnRS == null || !returnRS.first()) {
				if (!errshownBool) {
					String stumsgS = "No student records were selected for:\n\n"
									+ "Year:  "
									+ userYearS
									+ "\n"
									+ "District:  "
									+ schoolDistrictS
									+ "\n"
									+ "School:  "
									+ schoolNumberS
									+ "\n"
									+ "Grade Range:  "
									+ userGradeS + " to "										
									+ userToGradeS + "\n"
									+ "Semester:  "
									+ userSemeS + "\n"
									+ "Cls PD:  "
									+ userCpS + "\n";
									
									if (useactiveBool) {
										stumsgS = stumsgS+"Active Students As Of:  "+tdateS+"\n";
									}									
									new showDialog(inpane,stumsgS,true);									
				}//end if no error box shown yet
			}//end if no records
		} catch (Exception shownostumsg) {
			System.out.println("in method 'getAltScheds()', exception shownostumsg is:  "+ shownostumsg.toString());
		}
		return returnRS;
	}	
	
	//////////////
	//getAltSchedsTeas
	//////////////	
	ResultSet getAltSchedsTeas(Container inpane) {
		ResultSet returnRS = null;

		String selectS = "select distinct sctea,scstaffnum "+
				"from altschedprd where scyear=? and scdistrict=? and scschool=? and scgrdprd=? ";

		//if we are doing a single class period, tell query
		if (!userCpS.equals("ALL")) {
			selectS = selectS + "and scclsprd=? ";
		}
		selectS = selectS + "order by sctea";
		PreparedStatement teaPS = null;
		try {
			teaPS = dl.prepareStatement(selectS, false);
			teaPS.setString(1, userYearS);
			teaPS.setString(2, schoolDistrictS);
			teaPS.setString(3, schoolNumberS);
			teaPS.setString(4, userSemeS);
			
			//if we are doing a single class period
			if (!userCpS.equals("ALL")) {
				teaPS.setString(5,userCpS);
			}			
			
			System.out.println("in method 'getAltSchedsTeas()', query to get tea names is:  "+ teaPS.toString());			
			returnRS = teaPS.executeQuery();
		} catch (Exception getStusEx) {			
			System.out.println("in 'getAltSchedsTeas()', exception getStusEx is:  "+ getStusEx.toString());
			
			new showDialog(inpane,"Problem accessing the student alternate schedule records",true);
			returnRS = null;
		}
		
		//make sure they got some records back
		try {
			if (returnRS == null || !returnRS.first()) {
					String teamsgS = "No alternate teachers were selected for:\n\n"
									+ "Year:  "
									+ userYearS
									+ "\n"
									+ "District:  "
									+ schoolDistrictS
									+ "\n"
									+ "School:  "
									+ schoolNumberS
									+ "\n"									
									+ "Semester:  "
									+ userSemeS + "\n"
									+ "Cls PD:  "
									+ userCpS + "\n";
									
									new showDialog(inpane,teamsgS,true);									
				}//end if no records
			
		} catch (Exception shownostumsg) {
			System.out.println("in method 'getAltSchedsTeas()', exception shownostumsg is:  "+ shownostumsg.toString());
		}
		return returnRS;
	}	

	//////////////
	//createblankstutable
	//////////////	
	void createblankstutable() {
		try {
			Vector colsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			// create the columns vector
			colsV = new Vector(1, 1);
			for (int y = 0; y < mystustableheadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);

			// call showstutable
			showstutable(blankTableV);
		} catch (Exception clearScnEx) {
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+ clearScnEx.toString());
		}
	}//createblankstutable

	//////////////
	//showstutable
	//////////////	
	void showstutable(Vector tablesInfoV) {

		try {

			try {
				stuTblPanel.remove(stuTableScrollP);
			} catch (Exception scrollRmEx) {
			}

			stusTbl.removeAll();
			stuTblPanel.revalidate();
			stuTblPanel.repaint();

			altSchedPrintStuSelTblM = new altStuSchedPrintTblModel(tablesInfoV,mystustableheadersV,
					tablesInfoV.size(),mystustableheadersV.size());

			stuAltSelTblSorter = new TableSorter(altSchedPrintStuSelTblM);
			stusTbl = new JTable(stuAltSelTblSorter);

			//this is so the editing will stop if the user presses on header
			//////////////////////
			stuAltSchedTblCBox.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (stuAltSchedTblCBox.isSelected()) {
						stuAltSelTblSorter.editing = true;
					}
				}
			});
			
			//allow header sorting only if they don't want to break on teacher
			if ((!breakOnAltTeaRB.isSelected()) && (!breakOnOrigTeaRB.isSelected())) {
				stuAltSelTblSorter.addMouseListenerToHeaderInTable(stusTbl,
						stuAltSchedTblCBox);
			}
			stusTbl.getTableHeader().setReorderingAllowed(false);
			stusTbl.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// attach the excel adapter
			try {
				new ExcelAdapter(stusTbl);
			} catch (Exception setexceladapter) {
				System.out
						.println("exception setexceladapter is:  "
								+ setexceladapter);
				new showDialog(getContentPane(),
						"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			stuTableScrollP = new JScrollPane(stusTbl,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stusTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));

			// get the header for this table, set its reordering ability, and
			// add a mouse listener
			JTableHeader aHeader = stusTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					stuAltSelTblSorter.editing = false;
				}
			});
			
			//do an initial sort if needed
			try {
				int [] origCols = {0,1,4};
				if (sortAltTeaRB.isSelected()) {
					origCols[0] = 6;
					origCols[1] = 4;
					origCols[1] = -1;
				}				
				if (sortOrigTeaRB.isSelected()) {
					int [] sortCols = {5,4,0,1};
					stuAltSelTblSorter.sortByColumn(sortCols,true,sortCols);
				}				
			} catch (Exception origteasort) {
				System.out.println("in method 'showstutable', exception origteasort is:  "+origteasort.toString());
			}
			
			setstutblColumnSizesTips();
			stuTblPanel.add(stuTableScrollP);
			stuTblPanel.revalidate();
			stuTblPanel.repaint();

		} catch (Exception allEx) {
			System.out.println("in 'showstutable', exception allEx is: "
					+ allEx.toString());
			myDialog = new showDialog(getContentPane(),
					"Problem creating the student selection table.", true);

		}
	}//showstutable

	/**
	 * Gives each student column a preferred width and a tooltip by matching its model index to the
	 * index found by header name. Any unmatched column gets width 30 and no tooltip.
	 */
	void setstutblColumnSizesTips() {
		try {
			TableColumn column = null;
			int numCols = stusTbl.getModel().getColumnCount();
			stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = stusTbl.getColumnModel().getColumn(ii);
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				if (column != null) {

					if (column.getModelIndex() == gettablecolnumbyheadname("LAST", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(125);
						column.setWidth(125);
						renderer.setToolTipText("Student's last name");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("FIRST", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(125);
						column.setWidth(125);
						renderer.setToolTipText("Student's first name");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("SIDNO", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(60);
						column.setWidth(60);
						renderer.setToolTipText("Student's sidno");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("GD", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(25);
						column.setWidth(25);
						renderer.setToolTipText("Student's grade");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("PD", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(25);
						column.setWidth(25);
						renderer.setToolTipText("Class period");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("ORIG TEA", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(200);
						column.setWidth(200);
						renderer.setToolTipText("Student's original teacher");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("ALT TEA", stusTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(200);
						column.setWidth(200);
						renderer.setToolTipText("Student's alternate teacher");
						column.setCellRenderer(renderer);
					} else {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("In 'setstutblColumnSizesTips' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
		}
	}//setstutblColumnSizesTips

	////////////////////
	// altStuSchedPrintTblModel - Class to manage the student table rows
	// and tips for each row cell
	////////////////////
	class altStuSchedPrintTblModel extends AbstractTableModel {

		/**
		 * Row and column counts are fixed by the constructor arguments, not read from the vector
		 * later. Each row must be a Vector with at least numColsI elements, or getValueAt throws.
		 */
		public altStuSchedPrintTblModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		/**
		 * Cells are never editable from the table, so setValueAt runs only when code calls it.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}//isCellEditable
		
		public int getRowCount() {
			return numRowsI;
		}//GetRowCount

		public int getColumnCount() {
			return numColsI;
		}//getColumnCount

		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//getValueAt

		/**
		 * Stores the trimmed text of any value, with null becoming "", so every cell in this model
		 * stays a String, and then notifies listeners for that one cell.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();

				tmpObj = tmpS; // the data type will remain String
				// ///////////////////
				// Set the row vector value for the column that is being changed.
				// ///////////////////			
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				// ///////////////////
				// Inform the listeners on the specified row and column that it
				// has changed.
				// ///////////////////
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out
							.println("TO TABLE:  Exception in 'setValueAt' of 'scAlternateSchedOrigAltTeaRoster'. Unable to change table");
				}
			} catch (Exception setValueEx) {
				System.out
						.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
								+ setValueEx);
			}
		}//setValueAt

		/**
		 * Every column reports String, matching what setValueAt stores.
		 */
		public Class getColumnClass(int col) {
			Class returnClass = java.lang.String.class;
			return returnClass;
		}//getColumnClass

		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}//getColumnName

		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI;
		int numColsI;
	}//altStuSchedPrintTblModel

	//////////////
	//createblankteaseltable
	//////////////	
	void createblankteaseltable() {
		try {
			Vector colsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			// create the columns vector
			colsV = new Vector(1, 1);
			for (int y = 0; y < myteaseltableheadersV.size(); y++) {
				// the 0 cell will be a boolean/checkbox
				if (y > 0) {
					colsV.addElement("");
				} else {
					colsV.addElement(new Boolean(false));
				}
			}
			blankTableV.addElement(colsV);

			// call showteaseltable
			showteaseltable(blankTableV);
		} catch (Exception clearScnEx) {
			System.out.println("in 'createblankteaseltable', Exception clearScnEx is:  "+ clearScnEx.toString());
		}
	}//createblankteaseltable

	//////////////
	//showteaseltable
	//////////////	
	void showteaseltable(Vector tablesInfoV) {

		try {

			try {
				teaSelTblPanel.remove(teaselTableScrollP);
			} catch (Exception scrollRmEx) {
			}

			teaselTbl.removeAll();
			teaSelTblPanel.revalidate();
			teaSelTblPanel.repaint();

			altteaselSelTblM = new scaltTeaSelTblModel(tablesInfoV,myteaseltableheadersV,
					tablesInfoV.size(),myteaseltableheadersV.size());

			teaAltSelTblSorter = new TableSorter(altteaselSelTblM);
			teaselTbl = new JTable(teaAltSelTblSorter);

			//this is so the editing will stop if the user presses on header
			//////////////////////
			teaAltSchedTblCBox.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (teaAltSchedTblCBox.isSelected()) {
						teaAltSelTblSorter.editing = true;
					}
				}
			});
			teaAltSelTblSorter.addMouseListenerToHeaderInTable(teaselTbl,teaAltSchedTblCBox);
			teaselTbl.getTableHeader().setReorderingAllowed(false);
			teaselTbl.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			teaselTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// attach the excel adapter
			try {
				new ExcelAdapter(teaselTbl);
			} catch (Exception setexceladapter) {
				System.out
						.println("exception setexceladapter is:  "
								+ setexceladapter);
				new showDialog(getContentPane(),
						"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			teaselTableScrollP = new JScrollPane(teaselTbl,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			teaselTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));

			// get the header for this table, set its reordering ability, and
			// add a mouse listener
			JTableHeader aHeader = teaselTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					teaAltSelTblSorter.editing = false;
				}
			});

			// Flips column 0 of the selected row whichever column was clicked; a value other than
			// "true" counts as unchecked and becomes true.
			teaselTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = teaselTbl.getSelectedRow();
						if (selectedRowI > -1) {
							String selS = teaselTbl.getModel().getValueAt(
									selectedRowI, 0).toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();

							// now toggle the selection value
							if (selS.equals("true")) {
								teaselTbl.getModel().setValueAt(
										new Boolean(false), selectedRowI, 0);
							} else {
								teaselTbl.getModel().setValueAt(
										new Boolean(true), selectedRowI, 0);
							}
						}
					} catch (Exception valChEx) {
						System.out
								.println("in 'mouseListener' for teaselTbl, Exception valChEx is:  "
										+ valChEx.toString());
						
					}
				}
			});
			
			setteaseltblColumnSizesTips();
			teaSelTblPanel.add(teaselTableScrollP);
			teaSelTblPanel.revalidate();
			teaSelTblPanel.repaint();

		} catch (Exception allEx) {
			System.out.println("in 'showteaseltable', exception allEx is: "
					+ allEx.toString());
			myDialog = new showDialog(getContentPane(),
					"Problem creating the teacher selection table.", true);

		}
	}//showteaseltable
	
	/**
	 * Sizes the ALT TEA column to 300 and ID to 80 with tooltips; SEL falls to the default width
	 * of 30.
	 */
	void setteaseltblColumnSizesTips() {
		try {
			TableColumn column = null;
			int numCols = teaselTbl.getModel().getColumnCount();
			teaselTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = teaselTbl.getColumnModel().getColumn(ii);
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				if (column != null) {
					if (column.getModelIndex() == gettablecolnumbyheadname("ALT TEA", teaselTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(300);
						column.setWidth(300);
						renderer.setToolTipText("Student's alternate teacher");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == gettablecolnumbyheadname("ID", teaselTbl)) {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(80);
						column.setWidth(80);
						renderer.setToolTipText("Teachers staff id");
						column.setCellRenderer(renderer);
					} else {
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("In 'setteaseltblColumnSizesTips' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
		}
	}//setteaseltblColumnSizesTips
	
	////////////////////
	// scaltTeaSelTblModel - Class to manage the teacher selection table rows
	// and tips for each row cell
	////////////////////
	class scaltTeaSelTblModel extends AbstractTableModel {

		/**
		 * Holds the teacher rows. Column 0 is reported as Boolean so it draws as a checkbox, and
		 * setValueAt turns values in columns 0 and 1 into Boolean objects.
		 */
		public scaltTeaSelTblModel(Vector dataSource, Vector headers,	int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			
			return false;
		}//isCellEditable
		
		public int getRowCount() {
			return numRowsI;
		}//GetRowCount

		public int getColumnCount() {
			return numColsI;
		}//getColumnCount

		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//getValueAt

		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();

				// ///////////////////
				// values for columns 0 and 1 are stored as booleans,
				// all other columns as strings
				// ///////////////////
				if ((myColI == 0) || (myColI == 1)) {

					// Only the exact lowercase text "true" becomes Boolean true; "TRUE", "yes" or
					// null all become false.
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = tmpS; // the data type will remain String
				}
				// ///////////////////
				// Set the row vector value for the column that is being changed.
				// ///////////////////			
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				// ///////////////////
				// Inform the listeners on the specified row and column that it
				// has changed.
				// ///////////////////
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("TEACHER SELECTION TABLE:  Exception in 'setValueAt' of 'scAlternateSchedOrigAltTeaRoster'. Unable to change table");
				}
			} catch (Exception setValueEx) {
				System.out
						.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
								+ setValueEx.toString());
			}
		}//setValueAt

		public Class getColumnClass(int col) {
			Class returnClass = java.lang.String.class;

			// ///////////////////
			// Set the class for the check box for column 0 (selection column)
			// ///////////////////
			if (col == 0) {
				returnClass = java.lang.Boolean.class;
			}
			return returnClass;

		}//getColumnClass

		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}//getColumnName

		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI;
		int numColsI;
	}//scaltTeaSelTblModel
	
	//////////////
	//gettablecolnumbyheadname
	//////////////	
	int gettablecolnumbyheadname(String headerS, JTable intbl) {

		try {

			if (headerS == null) {
				headerS = "";
			}
			headerS = headerS.trim();

			if (!headerS.equals("")) {
				try {
					// look at each header within the table, return the column
					// number if the headers match

					if (intbl.getModel().getColumnCount() > 0) {
						int nextCol = 0;
						for (nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
							String nextHeaderS = intbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();

							// if we have a match, return the column number, 0 based
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}//end of for using nextCol
						System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scAlternateSchedOrigAltTeaRoster', returning -1:");
						return -1;
					} // end of if we have a column
					return -1;
				} catch (Exception getheadparse) {
					System.out
							.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scAlternateSchedOrigAltTeaRoster', returning -1:\nexception is: \n"
									+ getheadparse.toString());
					return -1;
				}
			} else {
				return -1;
			}
		} catch (Exception gtblnameerr) {
			System.out
					.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scAlternateSchedOrigAltTeaRoster', returning -1:\nexception is:\n"
							+ gtblnameerr.toString());
			return -1;
		}

	}//gettablecolnumbyheadname

	//////////////
	//createstuvector
	//////////////	
	Vector createstuvector(ResultSet instusRS, Container inpane,Vector selTeachersV) {
		Vector returnV = new Vector(1, 1);
		try {
			if ((instusRS == null) || (!instusRS.first())) {
				return returnV;
			}
			if (selTeachersV == null) {
				return returnV;
			} else if (selTeachersV.size() < 1) {
				return returnV;
			}
			String lastsidnoS = "";
			Vector colsV = new Vector(1,1);
			//vector to keep track of paired teacher/recnum for sidnos
			//student number = index 0, recnum = index 1, original tea = index 2, clsprd = index 3
			Vector usedV = new Vector(1,1);
			
			int ttlrecsI = 0;
			int recprocedI = 0;
			try {
				instusRS.last();				
				ttlrecsI = instusRS.getRow();				
			} catch (Exception getnumrecs) {
				System.out.println("in method 'createstuvector', exception 'getnumrecs' is:  "+ getnumrecs.toString());				
			}			
			instusRS.first();
			String origS = "select sctea, recnum from schedprd where scyear=? and scdistrict=? "+
			"and scschool=? and scsidno=? and scgrdprd=? and scclsprd=? order by recnum";
			// One statement is prepared before the loop and its six parameters are reset for every
			// kept row.
			PreparedStatement origstuPS = dl.prepareStatement(origS, false);
			
			do {				
				recprocedI++;
				String altteaS = instusRS.getString("sctea");
				if (altteaS == null) {
					altteaS = "";
				}
				altteaS = altteaS.trim();
				
				//get if in selteachers vector
				if (selTeachersV.contains(altteaS)) {
					String sidnoS = instusRS.getString("scsidno");
					if (sidnoS == null) {
						sidnoS = "";
					}
					sidnoS = sidnoS.trim();				

					String cpS = instusRS.getString("scclsprd");
					if (cpS == null) {
						cpS = "";
					}
					cpS = cpS.trim();
					// A one-character period such as "3" becomes "03", and that padded value is
					// also the one used in the schedprd lookup below.
					if (!cpS.equals("")) {
						if (cpS.length() < 2) {
							cpS = "0" + cpS;
						}
					}

					instusRS.getString("scclsrm");										

					String lnameS = instusRS.getString("stlname");
					String fnameS = instusRS.getString("stfname");										
					String gdS = instusRS.getString("stgrade");
					if (lnameS == null) {
						lnameS = "";
					}
					lnameS = lnameS.trim();

					if (fnameS == null) {
						fnameS = "";
					}
					fnameS = fnameS.trim();

					if (gdS == null) {
						gdS = "";
					}
					gdS = gdS.trim();
					if (!gdS.equals("")) {
						if (gdS.length() < 2) {
							gdS = "0" + gdS;
						}
					}

					//find the `original` teacher
					String origteaS = "";
					ResultSet origstuRS = null;				
					try {
						origstuPS.setString(1, userYearS);
						origstuPS.setString(2, schoolDistrictS);
						origstuPS.setString(3, schoolNumberS);
						origstuPS.setString(4, sidnoS);
						origstuPS.setString(5, userSemeS);								
						origstuPS.setString(6, cpS);
						origstuRS = origstuPS.executeQuery();
					} catch (Exception readorigteaerr) {
						System.out.println("in scAlternateSchedOrigAltTeacRoster, exception readorigteaerr is:  "+readorigteaerr.toString());
					}
					boolean recnumFoundBool = false;
					String saverecnumS = "";
					String saveteaS = "";
					try {
						if (origstuRS != null && origstuRS.first()) {
							// Takes the first recnum not yet in usedV for this student and period.
							// Example: schedprd rows recnum 7 and 9 for one student in period 03.
							// The first alternate row takes 7 and records it; the second finds 7
							// used and takes 9. If every recnum is used, the loop ends with the
							// last row's teacher and nothing new is recorded.
							do {
								recnumFoundBool = false;
								//get the record number
								String trecnumS = origstuRS.getString("recnum");
								if (trecnumS == null) {
									trecnumS = "";
								}
								trecnumS = trecnumS.trim();
								
								//get the teacher for this recnum;
								//this may be the original teacher
								String tteaS = origstuRS.getString("sctea");
								if (tteaS == null) {
									tteaS = "";
								}
								tteaS = tteaS.trim();
								origteaS = tteaS;
								saveteaS = tteaS;
								//if we got a valid recnum, see if we already got
								//a matching recnum/teacher
								if (!trecnumS.equals("")) {
									saverecnumS = trecnumS;
									if (usedV != null && usedV.size() > 0) {
										//check each used vector for a matching recnum
										for (int uI = 0; uI < usedV.size(); uI++) {
											Vector tV = (Vector)usedV.elementAt(uI);
											String nrecnumS = tV.elementAt(1).toString();
											String nteaS = tV.elementAt(2).toString();
											if (nrecnumS == null) {
												nrecnumS = "";
											}
											nrecnumS = nrecnumS.trim();
											
											if (nteaS == null) {
												nteaS = "";
											}
											nteaS = nteaS.trim();
											
											//if the recnum matches, see if the sidno and the class period match
											if (nrecnumS.equals(trecnumS)) {
												String nsidnoS = tV.elementAt(0).toString();
												if (nsidnoS == null) {
													nsidnoS = "";
												}
												nsidnoS = nsidnoS.trim();										
												if (nsidnoS.equals(sidnoS)) {
													String nclasspdS = tV.elementAt(3).toString();
													if (nclasspdS == null) {
														nclasspdS = "";
													}
													nclasspdS = nclasspdS.trim();
													
													if (nclasspdS.equals(cpS)) {
														recnumFoundBool = true;
													}
												}//end if sidnos match
												
											}//end if recnums match
											
										}//end for all used
									}//end if we have used recnums yet
								}//end if recnum not blank
								
								if (!recnumFoundBool) {
									saverecnumS = trecnumS;
									origteaS = tteaS;
									break;
								}
								
							}while (origstuRS.next());
						}//end if origstuRS is good
						//close the resultset
						try {
							origstuRS.close();
							origstuRS = null;
						} catch (Exception closeorigstuRS) {
						}
					} catch (Exception parsesturs) {
						System.out.println("in scAlternateSchedOrigAltTeacRoster, exception parsesturs is:  "+parsesturs.toString());
					}
					
					// Only a newly chosen, non-blank recnum is recorded, so a fully used list or a
					// blank recnum adds nothing to usedV.
					if (!recnumFoundBool && !saverecnumS.equals("")) {
						Vector tV = new Vector(1,1);
						tV.addElement(sidnoS);
						tV.addElement(saverecnumS);
						tV.addElement(origteaS);
						tV.addElement(cpS);
						usedV.addElement(tV);
						tV = null;
					}
					if (origteaS == null) {
						origteaS = "";
					}
					origteaS = origteaS.trim();
					//columns: LAST, FIRST, SIDNO, GD, PD, ORIG TEA, ALT TEA
					colsV = new Vector(1, 1);
					colsV.addElement(lnameS);
					colsV.addElement(fnameS);
					colsV.addElement(sidnoS);
					colsV.addElement(gdS);	
					colsV.addElement(cpS);																		
					colsV.addElement(origteaS);																		
					colsV.addElement(altteaS);
					returnV.addElement(colsV);
					colsV = null;
					
				}//end if tea is in our selected vector
			} while (instusRS.next());						

		} catch (Exception crstuverr) {
			System.out
					.println("in method 'createstuvector', exception crstuverr is:  "
							+ crstuverr.toString());
			myDialog = new showDialog(
					inpane,
					"Problem creating storing the student information in memory"+
					"\nto display on the screen.\n\nERROR\n\n"
							+ crstuverr.toString());
		}
		return returnV;
	}//createstuvector
	
	//////////////
	//createteaselvector
	//////////////	
	Vector createteaselvector(ResultSet inteasRS, Container inpane) {
		Vector returnV = new Vector(1, 1);
		try {
			if ((inteasRS == null) || (!inteasRS.first())) {
				return returnV;
			}			
			Vector colsV = new Vector(1,1);
			do {				
				String altteaS = inteasRS.getString("sctea");
				if (altteaS == null) {
					altteaS = "";
				}
				altteaS = altteaS.trim();
				
				String altidS = inteasRS.getString("scstaffnum");
				if (altidS == null) {
					altidS = "";
				}
				altidS = altidS.trim();
								
				colsV = new Vector(1, 1);
				colsV.addElement(new Boolean(true));						
				colsV.addElement(altteaS);
				colsV.addElement(altidS);				
				returnV.addElement(colsV);
				colsV = null;
				
			} while (inteasRS.next());						

		} catch (Exception crteaverr) {
			System.out
					.println("in method 'createteaselvector', exception crteaverr is:  "
							+ crteaverr.toString());
			myDialog = new showDialog(
					inpane,
					"Problem storing the teacher information in memory"+
					"\nto display on the screen.\n\nERROR\n\n"
							+ crteaverr.toString());
		}
		return returnV;
	}//createteaselvector
	
	//////////////
	//showDate -- showDate
	//////////////
	void showDate(JTextField datetxt, Container inpane) {
		GetADate newDate = null;
		String curDateStr = datetxt.getText();
		try {
			// check to see if the user entered the date without slashes
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + year;
			}
			// check to see if the user entered the date without slashes
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + year;
			}
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			newDate = new GetADate(curDateStr);

			// now parse values from newDate to see if the user selected a date
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) {
				newDateStr = "";
			}
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11,
					8, 9);
			datetxt.setText(finDateStr);
		} catch (Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  "
					+ showgetasofdateerr);
			if (inpane != null) {
				try {
					new showDialog(inpane, "Unable to show the date dialog",
							true);
				} catch (Exception showasofdateerrdia) {
				}
			}
		}

	}//showDate

	/**
	 * Returns the distinct sponsor districts for schoolYearS, or for every year when it is blank,
	 * ordered by district. For a secadd login only the original district is kept, so the list has
	 * at most one entry. Query errors show a dialog and return what was collected.
	 */
	Vector getDists() {
		Vector distV = new Vector(1, 1);
		try {
			String queryS = "select distinct spdistrict from sponsor ";
			if (!schoolYearS.equals("")) {
				queryS = queryS + "where spyear='" + schoolYearS + "' ";
			}
			queryS = queryS + "order by spdistrict";
			ResultSet resSysfileRS = null;
			try {
				resSysfileRS = dl.executeQuery(queryS, false);
			} catch (Exception rsEx) {
				System.out
						.println("exception rsEx in method 'getDists' of scAlternateSchedOrigAltTeaRoster.java is:  "
								+ rsEx.toString());
				System.out.println("queryS is: " + queryS);
				myDialog = new showDialog(getContentPane(),
						"Unable to get districts from file sysfile.\n"
								+ "Problem with the query.\n"
								+ "Contact your system administrator !!!");
				return distV;
			}
			try {
				if (resSysfileRS != null) {
					if (resSysfileRS.first()) {
						String mDistS = "";
						do {
							mDistS = resSysfileRS.getString("spdistrict");
							if (mDistS == null) {
								mDistS = "";
							}
							mDistS = mDistS.trim();
							if (hasKP) {			
								if (mDistS.equals(origDistrictS)) {
									distV.addElement(mDistS);
								}
							} else {
								distV.addElement(mDistS);
							}
						} while (resSysfileRS.next());
					}// end if first record
				}// end if resSysfileRS is not null
			} catch (Exception processRSEx) {
				System.out
						.println("exception processRSEx in method 'getDists' of scAlternateSchedOrigAltTeaRoster.java is:  "
								+ processRSEx.toString());
				myDialog = new showDialog(getContentPane(),
						"Unable to get districts for selection.\n"
								+ "Contact your system administrator !!!");
			}
		} catch (Exception readdistserr) {
			System.out
					.println("exception readdistserr in method 'getDists' of scAlternateSchedOrigAltTeaRoster.java is:  "
							+ readdistserr.toString());
			myDialog = new showDialog(getContentPane(),
					"Unable to get district numbers.\n"
							+ "Contact your system administrator !!!\n\nERROR:\n\n"
							+ readdistserr.toString());
		}
		return distV;
	} // getDists

	/**
	 * Returns the distinct sponsor school numbers for userYearS, or schoolYearS when it is blank,
	 * filtered by schoolDistrictS when set. Unless the original school is "700", only that
	 * original school is kept.
	 */
	Vector getmyschools() {		
		Vector schoolsV = new Vector(1, 1);
		try {
			ResultSet resSponsorRdbRS = null;
			String queryYearS = "";

			String queryS = "select distinct spschool, spname from sponsor ";
			if (!userYearS.equals("")) {
				queryS = queryS + " where spyear = ? ";
				queryYearS = userYearS;
			} else {
				queryS = queryS + " where spyear = ? ";
				queryYearS = schoolYearS;
			}

			boolean useDistBool = false;
			if (!schoolDistrictS.equals("")) {
				// Both year branches already add a where clause, so the district condition is
				// always joined with "and".
				if (queryS.indexOf("where", 0) < 0) {
					queryS = queryS + " where spdistrict = ? ";
				} else {
					queryS = queryS + " and spdistrict = ? ";
				}
				useDistBool = true;
			}
			queryS = queryS + " order by spschool";
			queryS = queryS.trim();
			System.out.println("query to select schools from sponsor:  "+ queryS);

			try {
				PreparedStatement schoolPS = dl.prepareStatement(queryS, false);
				schoolPS.setString(1, queryYearS);
				if (useDistBool) {
					schoolPS.setString(2, schoolDistrictS);
				}
				resSponsorRdbRS = schoolPS.executeQuery();
			} catch (Exception rsEx) {
				System.out.println("exception rsEx in method 'getmyschools' of scAlternateSchedOrigAltTeaRoster.java is:  "+ rsEx.toString());
				System.out.println("queryS was: " + queryS);
				resSponsorRdbRS = null;
			}

			if (resSponsorRdbRS == null || !resSponsorRdbRS.first()) {
				return schoolsV;
			}

			try {
				Vector tV = new Vector(1,1);
				String nextSchNumS = "";
				do {
					nextSchNumS = resSponsorRdbRS.getString("spschool");					
					if (nextSchNumS == null) {
						nextSchNumS = "";
					}					
					nextSchNumS = nextSchNumS.trim();					
					if (!nextSchNumS.equals("")) {
						
						if (!origSchoolS.equals("700")) {
							if (origSchoolS.equals(nextSchNumS)) {
								schoolsV.addElement(nextSchNumS);
							}
						} else {
							schoolsV.addElement(nextSchNumS);
						}						
					}
				} while (resSponsorRdbRS.next());					
			} catch (Exception processRSEx) {
				System.out.println("exception processRSEx in method 'getmyschools' of scAlternateSchedOrigAltTeaRoster.java is:  "+ processRSEx.toString());
				new showDialog(getContentPane(),
						"Unable to get schools for selection.\n"
								+ "Contact your system administrator !!!");
			}
		} catch (Exception e) {
			System.out.println("exception processRSEx in method 'getmyschools' of e is:  "+ e.toString());
			new showDialog(getContentPane(),
					"Unable to get school numbers.\n"
							+ "Contact your system administrator !!!");
		}

		return schoolsV;
	} // getmyschools

	/**
	 * Builds four school-year codes starting two years before the first two digits of userYearS,
	 * wrapping past 99. For "00": 0 becomes 100, minus 2 gives 98, so the list is "9899", "9900",
	 * "0001", "0102". A userYearS shorter than two digits or not numeric throws and shows a
	 * message.
	 */
	Vector getYears(Container inPane) {
		Vector yrsV = new Vector(1, 1);
		try {
			boolean useNextYrBool = false;

			int lastyr = Integer.parseInt(userYearS.substring(0, 2));

			if (lastyr < 12) {
				lastyr = lastyr + 100;
			}
			lastyr = lastyr - 2;

			for (int yearI = 0; yearI < 4; yearI++) {

				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stuyear = "0" + stuyear;
				}

				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stunyear = "0" + stunyear;
				}

				stuyear = stuyear + stunyear;
				if (stuyear == null) {
					stuyear = "";
				}
				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);
				lastyr = lastyr + 1;
			}// end for 4 years
		} catch (Exception getyearserr) {
			System.out.println("in method 'getYears()', exception getyearserr is:  "+ getyearserr);
			new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr, true);
		}
		return yrsV;
	}
	
	//////////////
	// refreshgdcombos -- set the grades since a year, district, or school changed
	//////////////
	void refreshgdcombos(String myyrS, String mydistS,String myschnumS, JComboBox ingdboxCB) {
		try {
			//reset the grade levels for the selected year, district and school
			Vector gdV = new Vector(1,1);
			if (myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
			
			if (myschnumS == null) {
				myschnumS = "";
			}
			myschnumS = myschnumS.trim();
			
			if (ingdboxCB == null) {
				System.out.println("in method 'refreshgdcombos', unable to refresh");
				System.out.println("the combobox b/c it is null");
				return;
			}
			
			//handle if all parameters given
			if (!myyrS.equals("") && !mydistS.equals("") && !myschnumS.equals("")) {
				scGetSponsorGrades sg = new scGetSponsorGrades(master);
				gdV = sg.getsponsorgrades(myyrS,mydistS,myschnumS);
				sg = null;
			} 
				if (gdV == null || gdV.size() < 1) {
					gdV.addElement("-1");
					gdV.addElement("00");
					gdV.addElement("01");
					gdV.addElement("02");
					gdV.addElement("03");
					gdV.addElement("04");
					gdV.addElement("05");
					gdV.addElement("06");
					gdV.addElement("07");
					gdV.addElement("08");
					gdV.addElement("09");
					gdV.addElement("10");
					gdV.addElement("11");
					gdV.addElement("12");
				}
			
			//remove all the items in the combobox to start fresh
			try {
				ingdboxCB.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  "+ clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			}
			
			//put in all the grades found
			for (int tI=0;tI<gdV.size();tI++) {
				String gS = "";
				gS = gdV.elementAt(tI).toString();
				if (gS == null) {
					gS = "";
				}
				gS = gS.trim();
				if (!gS.equals("")) {
					ingdboxCB.addItem(gS);
				}
			}//end for all grades
			
			//select the first one
			try {
				ingdboxCB.setSelectedIndex(0);
			} catch (Exception seldefnewgd) {
				System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  "+seldefnewgd.toString());
			}			
			ingdboxCB.repaint();
			ingdboxCB.revalidate();
		} catch (Exception refreshgdboxes) {
			System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  "+ refreshgdboxes.toString());
			System.out.println("was trying to fresh the grade boxes since the user");
			System.out.println("changed the year, district, or school number");		
		}
	}//refreshgdcombos						
	
	//////////////
	//printTestingList
	//////////////	
	void printTestingList() {
		//show the msg screen
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

		try {
			//set the strings to show in the print preview screen
			String headerS = "STUDENT ALTERNATE SCHEDULES";						
			String subheaderS = "For Yr:  "+userYearS+"  Semester "+userSemeS+"  ClsPD: "+userCpS;						

			//set the left side strings
			String left1S = "Dist:  " + schoolDistrictS + "  Sch:  " + schoolNumberS;
			String left2S = "";
			String left3S = "";
			
			//set the right side strings
			String right1S = "";
			String right2S = "scAlternateSchedOrigAltTeaRoster  "+ this.getVersion();
			String footleft1S = "";
			String footleft2S = "";
			String footright1S = "";

			try {
				String schNameS = "";
				// The school name is looked up again for the saved school, year and district; a
				// failure only leaves it off the header.
				GetSchoolName gsn = new GetSchoolName(schoolNumberS,userYearS,schoolDistrictS);
				schNameS = gsn.schoolName;
				gsn = null;
				if (schNameS == null) {
					schNameS = "";
				}
				schNameS = schNameS.trim();
				left1S = left1S + schNameS;
			} catch (Exception readschname) {
				System.out.println("in print action, exception readschname is:  "
								+ readschname.toString());
			}
			
			//set the break column
			int breakcolI = -1;
			// The break column must match the header positions, where ORIG TEA is 5 and ALT TEA is
			// 6; changing the header order needs these changed too.
			if (sortAltTeaRB.isSelected() && breakOnAltTeaRB.isSelected()) {
				breakcolI = 6;
			} else if (sortOrigTeaRB.isSelected() && breakOnOrigTeaRB.isSelected()) {
				breakcolI = 5;
			}
			
			if (breakcolI > -1) {
				new miscPrintJasperReport(stusTbl,1,headerS,subheaderS,left1S,left2S,left3S,right1S,
						right2S,footleft1S,footleft2S,footright1S,8,8,breakcolI);
			} else {
				new miscPrintJasperReport(stusTbl,1,headerS,subheaderS,left1S,left2S,left3S,right1S,
						right2S,footleft1S,footleft2S,footright1S,8,8);
			}
		} catch (Exception printactionerr) {
			try {
				dm.setVisible(false);
				dm = null;
			} catch (Exception closedm) {
			}
			System.out.println("in method 'printTestingList()', exception printactionerr is:  "
					+ printactionerr.toString());
			printactionerr.printStackTrace();
			myDialog = new showDialog(getContentPane(),
					"Problem printing the results.\n\nERROR:\n\n"
							+ printactionerr.toString(), true);
		}

		try {
			dm.setVisible(false);
			dm = null;
		} catch (Exception closedm) {
		}
	}//printTestingList

	/**
	 * Reads the class periods through reMastEditorLogic on master's connection, keeps the result
	 * in cpPD, and returns each row's text. Any exception is printed and the list collected so
	 * far, often empty, is returned; getSetup still adds "ALL".
	 */
	Vector buildClassPeriods() {
        Vector cpV = new Vector(1,1);
        try {
            //create a reMastEditorLogic and get the class 99 periods
            reMastEditorLogic remel = new reMastEditorLogic(master.getConnection());
            cpPD = remel.getClass99Periods();
            Vector cV = cpPD.get_ROWS();   
            if (cV == null) {
                cV = new Vector(1,1);    
            }                    
            for (int cI=0;cI<cV.size();cI++) {
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());                        
            }                    
        } catch (Exception buildcps) {            
            buildcps.printStackTrace();
        }
        return cpV;
    }//buildClassPeriods
	
	//////////////
	// refreshdistcombos -- set the districts
	//////////////
		void refreshdistcombos() {
			try {
				//get the districts
				Vector distsV = getDists();
				
				if (distsV == null) {
					distsV = new Vector(1, 1);
				}				
				
				if (districtC != null) {					
					//remove all the items in the combobox to start fresh
					try {
						districtC.removeAllItems();
					} catch (Exception clearoldboxlist) {
						System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "
								+ clearoldboxlist.toString());
					}
				}
				
				//put in all districts defined by the setup for this year
				for (int tI=0;tI<distsV.size();tI++) {
					String distnoS = distsV.elementAt(tI).toString();
					if (distnoS == null) {
						distnoS = "";
					}
					distnoS = distnoS.trim();
					districtC.addItem(distnoS);						
				}//end for all districts for this year
				
				//select the original district, or the current one
				try {
					if (!origDistrictS.equals("")) {
						districtC.setSelectedItem(origDistrictS);						
					} else {
						districtC.setSelectedItem(schoolDistrictS);
					}
				} catch (Exception seldefnew) {
					System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());
				}
				
				districtC.repaint();
			} catch (Exception refredstbox) {
				System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+ refredstbox.toString());
			}
	}//refreshdistcombos			
	
	//////////////
	// refreshschcombos -- set the schools since a year or district changed
	//////////////
	void refreshschcombos() {
		try {
			Vector tschsV = new Vector(1,1);
			//given the year and district as set in the combo boxes, get the school list
			tschsV = getmyschools();
			
			if (tschsV == null) {
				tschsV = new Vector(1, 1);
			}				
			if (tschsV.size() < 1) {
				tschsV.addElement("");
			}
			//remove all the items in the combobox to start fresh
			try {
				schoolC.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "
								+ clearoldboxlist.toString());
			}
			
			//put in all schools found for this year and district
			for (int tI=0;tI<tschsV.size();tI++) {
				String schnoS = tschsV.elementAt(tI).toString();
				if (schnoS == null) {
					schnoS = "";
				}
				schnoS = schnoS.trim();
				schoolC.addItem(schnoS);						
			}//end for all schools
			
			//select the original school, or the current one
			try {
				if (!origSchoolS.equals("")) {
					schoolC.setSelectedItem(origSchoolS);
				} else {
					schoolC.setSelectedItem(schoolNumberS);
				}
			} catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());
			}
			
			schoolC.repaint();
		} catch (Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  "
					+ refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}// refreshschcombos
	
	//////////////
	// closeall
	//////////////
	void closeall() {		
		try {			
			
			breakOrigTeaBool = false;
			breakAltTeaBool  = false;		
			sortOrigTeaBool  = false;
			sortAltTeaBool   = false;
			
			ltBlueC = null;
			altteaselSelTblM = null;
			teaSelTblPanel = null;
			teaselTableScrollP = null;
			myteaseltableheadersV = null;
			teaselTbl = null;
			teaAltSelTblSorter = null;
			teaAltSchedTblCBox = null;
			teaselF = null;
			sortAltTeaRB = null;
			sortStuRB = null;
			breakOnAltTeaRB = null;
			sortOrderBG = null;
			sortOrigTeaRB = null;
			breakOnOrigTeaRB = null;
			Permit = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			userYearS = null;
			origSchoolS = null;
			userasofdateS = null;
			userGradeS= null;
			userToGradeS= null;
			schoolNameS=null;
			schoolYearS=null;
			master = null;
			myDialog = null;
			
			debugBool = true;
			hasKP=false;
			thisAdd = null;
			panelbg = null;
			yellowColor = null;
			greenColor = null;
			yearC = null;
			schoolC = null;
			districtC = null;
			gradeC = null;
			gradeToC = null;
			toplabelS = null;
			topinfoL = null;
			gradeLabel = null;
			gradeToLabel = null;
			activeCB = null;
			asofsetupT = null;
			stusTbl = null;
			altSchedPrintStuSelTblM = null;
			stuTblPanel = null;
			mainsetupPanel = null;
			stuTableScrollP = null;
			screenWidth = 0;
			screenHeight = 0;
			mystustableheadersV = null;
			stuAltSelTblSorter = null;
			stuAltSchedTblCBox = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;			
		} catch (Exception closeallerr) {
			System.out.println("in method 'closeall' of scAlternateSchedOrigAltTeaRoster.java,exception 'closeallerr' is:  "+ closeallerr.toString());
		}
	} // closeall
	
	/**
	 * The text returned here appears in the main and teacher frame titles and in the printed
	 * report header.
	 */
	String getVersion() {
		return "v08.04.11.1 MLM";
	}

}//scAlternateSchedOrigAltTeaRoster
