/*
 * Lets a user choose a year, district, school, student grade range, semester and an optional
 * active-as-of date. It then reads alternate-schedule period rows joined to student rows and turns
 * them into one table row per student, with a teacher-and-room cell under each period column 01 to
 * 08, and prints that table as a report. The constructor runs checkSecurity, opens the DataLink
 * and loads the default year and school name, then initScreen builds the frame and opens the modal
 * setup dialog from getSetup. The setup combos cascade: year refreshes districts, schools and
 * grades; district refreshes schools and grades; school refreshes grades. Ok stores the choices in
 * shared string fields, which getAltScheds binds into its query, createstuvector pivots and
 * showstutable displays. printTeachers reads the same fields for its headings.
 */
package pams.sched;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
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
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Full-screen frame for choosing, viewing and printing student alternate schedules. All setup
 * choices live in package-level string fields that the setup dialog writes and that the query,
 * table and print methods read, so those methods depend on Ok having stored valid values first.
 */
public class scAlternateStuSchedPrintScheds extends JFrame
{
	/**
	 * Helper that reads help text and shows the side help panel ("red box"). getSetup replaces it
	 * each time the setup dialog opens; closing that panel goes through the static
	 * scUtility.closeAll.
	 */
	scUtility scu = new scUtility();
	
	/**
	 * Database link opened in the constructor and used by every prepared statement in getDists,
	 * getmyschools and getAltScheds. If opening it fails, only a stack trace is printed, so those
	 * later calls throw and end up in their own catch blocks with an error dialog.
	 */
	DataLink dl = null;
	
	/**
	 * Security pass type. checkSecurity sets it to the secadd value when the master's pk flag is
	 * "Y", and to "RW" otherwise.
	 */
	String Permit = "N/A";
	
	/**
	 * Currently chosen school number. Combo text can carry extra words after the number, and the
	 * school listener, the Ok handler and printTeachers cut the text at the first space before
	 * using it.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Login district, captured once in the constructor. When hasKP is true, getDists offers only
	 * this district, so it must not change after start-up.
	 */
	String origDistrictS = "";
	String userYearS = "";	
	/**
	 * Login school, captured once in the constructor. getmyschools lists every school only when
	 * this is "700"; otherwise it lists just this one school.
	 */
	String origSchoolS = "";
	/**
	 * As-of date last accepted in setup. When it is non-blank, getSetup puts it back into the date
	 * box so reopening setup keeps the earlier date instead of resetting it to today.
	 */
	String userasofdateS = "";
	/**
	 * Default student grade range "-1" to "12", preselected the first time setup opens. Ok
	 * overwrites both values, so reopening setup preselects the user's last range when the grade
	 * lists contain it.
	 */
	String userGradeS = "-1";
	String userToGradeS = "12";
	String schoolNameS = "";
	String schoolYearS = "";
	String currdateS = "";
	/**
	 * Chosen semester, "1" by default. getAltScheds binds it to scgrdprd, and it appears in the
	 * top label and the report subheading.
	 */
	String userSemeS = "1";
	
	Master master = null;
	
	showDialog myDialog = null;
	
	boolean debugBool = true;
	/**
	 * True only when the master's pk flag is "Y". getDists then limits the district list to
	 * origDistrictS.
	 */
	boolean hasKP = false;
	
	secadd thisAdd = null;
	
	/**
	 * Shared background colours: panelbg for the frame, the setup dialog and the button panels,
	 * green for the table panel and yellow for the bottom bar.
	 */
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251, 206); 
	Color greenColor = new Color(204, 255, 204);
	
	/**
	 * Setup combos. getSetup creates new ones each time it runs; the listeners read these fields
	 * rather than captured locals, so they always act on the newest combos.
	 */
	JComboBox yearC = null;
	JComboBox schoolC = null;
	JComboBox districtC = null;
	JComboBox gradeC = null;
	JComboBox gradeToC = null;
	JComboBox semeC = null;

	/**
	 * Base text of the top label. getSetup resets the label to it, and Ok appends the year,
	 * district, school and semester once the user confirms.
	 */
	String toplabelS = "PRINT STUDENT ALTERNATE TEACHERS";
	JLabel topinfoL = new JLabel(toplabelS);
	
	JLabel gradeLabel = new JLabel("Stu Gd From:");
	JLabel gradeToLabel = new JLabel("     Stu Gd To:");
	JLabel semeLabel = new JLabel("Semester:");
	
	/**
	 * Active-only switch. getSetup replaces it with a new checked box, so the user's last choice
	 * is not kept; getAltScheds and printTeachers read whichever box is current.
	 */
	JCheckBox activeCB = new JCheckBox("Active Only", true);
	
	/**
	 * As-of date text box. getSetup replaces it, showDate fills it, and getAltScheds reads it
	 * directly instead of reading userasofdateS.
	 */
	JTextField asofsetupT = new JTextField();
	
	/**
	 * Displayed table. showstutable replaces this reference with a new JTable each time, so the
	 * table placed in the scroll pane at start-up is shown only until createblankstutable runs.
	 */
	JTable stusTbl = new JTable();
	
	/**
	 * Model built from the current row vectors. The sorter wraps it, and the JTable is built on
	 * the sorter.
	 */
	altStuSchedPrintTblModel altSchedPrintStuSelTblM= null;
	
	/**
	 * A 1x1 GridLayout, so the one scroll pane added by showstutable fills the whole centre of the
	 * frame.
	 */
	JPanel stuTblPanel = new JPanel(new GridLayout(1,1));
	JPanel mainsetupPanel = new JPanel();
	
	
	JScrollPane stuTableScrollP = new JScrollPane();

	
	int screenWidth = 0;
	int screenHeight = 0;
	
	/**
	 * Column headers. initScreen fills it with 11 entries, and every row vector built by
	 * createstuvector and createblankstutable has the same 11 slots, because the model reads cells
	 * by position.
	 */
	Vector mystustableheadersV = new Vector(1,1);
	
	/**
	 * Sorter placed between the model and the JTable. Its editing flag is switched on by the
	 * header checkbox and off by a header mouse press.
	 */
	TableSorter stuAltSelTblSorter = null;
	
	/**
	 * Checkbox handed to the sorter's header mouse listener. The change listener added in
	 * showstutable sets the sorter's editing flag to true whenever this box is selected.
	 */
	JCheckBox stuAltSchedTblCBox = new JCheckBox();
	
	JDialog processDialog = null;
	JPanel processPanel = null;
	JPanel processPanel2 = null;
	JLabel processLabel = null;
	JProgressBar pbar = null;
	
	/**
	 * Returns early, with no window built, when checkSecurity refuses access. Otherwise it opens
	 * the DataLink, loads the default year and school name, and builds the screen. Because
	 * getSetup ends by showing a modal dialog, the constructor does not finish until that dialog
	 * is closed.
	 */
	public scAlternateStuSchedPrintScheds(Master m)
	{
	  try
	  {
		master = m;
		
		// A false result means the permission-denied dialog is already showing. The frame is left
		// unbuilt and is never made visible.
		if (!checkSecurity())
		{
			return;
		}
		
		try
		{
			// A failure here leaves dl null. Later queries then fail and report it through their
			// own error dialogs.
			dl = new DataLink(master);
		}
		catch(Exception setdl)
		{
			setdl.printStackTrace();
		}
		
		// checkSecurity has just filled schoolDistrictS. It is normalised here so origDistrictS
		// holds a trimmed, non-null value for the equals test in getDists.
		if (schoolDistrictS == null)
		{
			schoolDistrictS = "";
		}
		
		schoolDistrictS = schoolDistrictS.trim();
		// The login district and school are copied before setup can change schoolDistrictS and
		// schoolNumberS, because getDists and getmyschools filter on these copies.
		origDistrictS = schoolDistrictS;
		origSchoolS = schoolNumberS;
		if (origSchoolS == null)
		{
			origSchoolS = "";
		}
		
		origSchoolS = origSchoolS.trim();
		
		// Closing the window only nulls the fields through closeall. No dispose call is made here,
		// so the frame is just hidden by the JFrame default close action.
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				closeall();
			}
		});
		
		try
		{
			// GetCurrYear supplies the default school year. It becomes userYearS, which getYears
			// reads its first two digits from and which yearC preselects.
			GetCurrYear gc = new GetCurrYear();
			
			schoolYearS = gc.getDate();
			
			gc = null;
			
			if (schoolYearS == null)
			{
				schoolYearS = "";
			}
			
			schoolYearS = schoolYearS.trim();
			
			// userYearS starts equal to the default year. The year listener and Ok later replace
			// it, while schoolYearS keeps the default, which the first grade lookup in getSetup
			// uses.
			userYearS = schoolYearS;
		}
		catch(Exception getdefayrerr)
		{
			System.out.println("in constructor of scAlternateStuSchedPrintScheds.java, exception 'getdefayrerr' is:  " + getdefayrerr.toString());
		}
		
		try
		{
			// The school name is used only in the window title.
			schoolNameS = master.getSchoolName();
		
			if (schoolNameS == null)
			{
				schoolNameS = "";
			}
			
			schoolNameS = schoolNameS.trim();
		}
		catch(Exception getschnameerr)
		{
			System.out.println("in constructor of scAlternateStuSchedPrintScheds.java, exception 'getschnameerr' is:  " + getschnameerr.toString());
		}
		
		// create the screen
		initScreen();
	  }
	  catch(Exception altschedconsterr)
	  {
		  // Any exception that escapes the steps above is printed and shown in a modal dialog over
		  // the frame.
		  System.out.println("in the constructor of scAlternateStuSchedPrintScheds.java, exception 'altschedconsterr' is:  " + altschedconsterr.toString());
		  new showDialog(this.getContentPane(), "Problem running the alternate student scheduling program.\n\n" + altschedconsterr.toString(), true);
	  }
	} // end of method
	
	/**
	 * Lays out the top label, the table panel and the five-button bar, sizes the frame to the
	 * screen, shows it and wires the buttons. It finishes by opening the setup dialog, so the user
	 * chooses a selection before any rows are shown.
	 */
	void initScreen()
	{
	  try
	  {
		// create buttons
		miscButton printB = new miscButton("PRINT", "Print the alternate schedule");
		
		miscButton setupB = new miscButton("SETUP", "Change your setup options");
		miscButton helpB = new miscButton("HELP", "Get help for this program");
		miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
		miscButton quitB = new miscButton("QUIT", "Quit this program");
		
		// create panels
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		
		this.getContentPane().add(mainPanel);
		
		this.getContentPane().setBackground(panelbg);
		
		JPanel topPanel = new JPanel();
		JPanel botPanel = new JPanel();
		// One row of five equal cells, one for each button added below.
		JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));
		
		// add buttons to button panel
		mainbuttonPanel.add(printB,null);
		mainbuttonPanel.add(setupB,null);
		mainbuttonPanel.add(helpB,null);
		mainbuttonPanel.add(termsB,null);
		mainbuttonPanel.add(quitB,null);
		
		mainbuttonPanel.setBackground(panelbg);
		
		botPanel.add(mainbuttonPanel,null);
		
		// create the setup label
		mainsetupPanel = new JPanel();
		
		mainsetupPanel.setBackground(panelbg);
		topPanel.add(mainsetupPanel,null);
		topinfoL.setForeground(Color.black);
		
		mainsetupPanel.add(topinfoL);
		
		// NAME, SIDNO and GD take indexes 0 to 2, and periods 01 to 08 take indexes 3 to 10.
		// createstuvector writes period p at index p+2, so period 1 lands under "01" and period 8
		// under "08".
		mystustableheadersV = new Vector(1, 1);
		mystustableheadersV.addElement("NAME");
		mystustableheadersV.addElement("SIDNO");
		mystustableheadersV.addElement("GD");
		mystustableheadersV.addElement("01");
		mystustableheadersV.addElement("02");
		mystustableheadersV.addElement("03");
		mystustableheadersV.addElement("04");
		mystustableheadersV.addElement("05");
		mystustableheadersV.addElement("06");
		mystustableheadersV.addElement("07");
		mystustableheadersV.addElement("08");
		
		// add the scroll pane to the table panel
		stuTblPanel.add(stuTableScrollP,null);
		
		// add the table to the viewport
		stuTableScrollP.getViewport().add(stusTbl, null);
		
		// create blank table
		createblankstutable();
		
		// BorderLayout keeps the setup label on top and the button bar at the bottom, and gives
		// all remaining space to the table panel.
		mainPanel.add(topPanel,BorderLayout.NORTH);
		mainPanel.add(stuTblPanel,BorderLayout.CENTER);
		mainPanel.add(botPanel,BorderLayout.SOUTH);
		
		mainPanel.setBackground(panelbg);
		topPanel.setBackground(panelbg);
		stuTblPanel.setBackground(greenColor);
		botPanel.setBackground(yellowColor);
		
		// setup borders
		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stuTblPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		// size the screen
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		
		// The height is reduced by 30 px; getSetup subtracts the same 30 px when it places the
		// setup dialog at the bottom-right corner.
		setSize(screenWidth,screenHeight-30);
		
		setVisible(true);
		// The title uses the school and district found at start-up. Later setup changes update
		// only the top label, not the title.
		setTitle("PRINT ALTERNATE SCHEDULE TEACHERS    Site: " + schoolNumberS + " " + schoolDistrictS + " " + schoolNameS + "  scAlternateStuSchedPrintScheds.java" + " " + this.getVersion());
		
		// add actionlisteners to buttons
		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Prints whatever rows the table holds at that moment, including the single blank
				// row if setup was never confirmed.
				printTeachers();
			}
		});
		
		// The table is cleared first, so rows from the earlier selection are not left on screen if
		// the new setup is cancelled.
		setupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// clear the table
				createblankstutable();
				
				// do the setup
				getSetup();
			}
		});
		
		helpB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					
					// The help screen is looked up by a key string. Constructing it is enough to
					// show it, and the cursor is restored afterwards.
					ApplicationHelpScreen helpscr = new ApplicationHelpScreen("helpscAlternateStuSchedPrintScheds");
					
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception helpEx)
				{
					System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
					System.out.println("Unable to show the help program");
					myDialog = new showDialog(getContentPane(), "Unable to process the help system", true);
				}
			} // end of actionPerformed
		});
		
		termsB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					
					// Constructing miscDoTerms is the whole action. Any failure is reported in a
					// modal dialog.
					miscDoTerms dt = new miscDoTerms();
					
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception termsEx)
				{
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
					System.out.println("Unable to run program 'miscDoTerms'");
					
					new showDialog(getContentPane(), "Unable to process the terms", true);
				}
			}
		});
		
		quitB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Fields are nulled before the frame is hidden and disposed.
					closeall();
					
					setVisible(false);
					dispose();
				}
				catch(Exception quitbacterr)
				{
					System.out.println("in quitB action, exception 'quitbacterr' is:  " + quitbacterr.toString());
				}
			}
		});
		
		// show the setup dialog
		getSetup();
		
	  }
	  catch(Exception createscreenerr)
	  {
		  // Any failure while building the screen or opening the first setup dialog is printed and
		  // reported in a modal dialog.
		  System.out.println("in method 'initScreen()' of scAlternateStuSchedPrintScheds.java, exception 'createscreenerr' is:  " + createscreenerr.toString());
		  
		  myDialog = new showDialog(getContentPane(), "Problem found while fetching school info\nfrom the 'master'.\n\nERROR:  " + createscreenerr.toString(), true);
	  }
	} // end of method 
		
	/**
	 * Returns false only when the pk flag is "Y" and secadd reports the pass type "NA"; in that
	 * case it shows a small warning dialog. Every other path returns true, including when an
	 * exception is caught, so the program continues with whatever school and district were read.
	 */
	boolean checkSecurity()
	{
		try
		{
			// get school info
			try
			{
				// The master's school and district are the defaults. When security is on, secadd's
				// values replace them just below.
				schoolNumberS = master.getSchool();
				
				schoolDistrictS = master.getDistrict();
				
			}
			catch(Exception getmastinfoex)
			{
				System.out.println("in method 'checkSecurity' of program 'scAlternateStuSchedPrintScheds.java', exception getmastinfoex is:  " + getmastinfoex.toString());
				System.out.println("tried to read in school and district from from the 'master' class.");
			}
			
			// When the flag is "Y", secadd decides both the permission and the school and district
			// this screen starts with.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				
				thisAdd = new secadd(master, "Schedule", "Print Student Alternate Schedule Teachers");

				Permit = thisAdd.passType;
				
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				
				// The test is an exact match on "NA". The field's initial value "N/A" never
				// reaches this test, because Permit is assigned from secadd just above.
				if(Permit.equals("NA"))
				{
					JDialog messWindow = new JDialog();
					
					Container tempCon = messWindow.getContentPane();
					
					tempCon.setLayout(new GridLayout(1,1));
					
					tempCon.setBackground(panelbg);
					
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
					tempCon.add(WarningMessage);
					
					// The warning window has a fixed position and size and is not modal. The
					// constructor still returns straight away after it opens.
					messWindow.setBounds(150,250,500,50);
					
					messWindow.setVisible(true);
					
					return false;
				}
			}
			else
			{
				// Without the security flag, full access is assumed.
				Permit = "RW";
			}

			// Trimming here lets later equals tests, such as the one against "700" in
			// getmyschools, match values that carry padding.
			schoolNumberS = schoolNumberS!=null?schoolNumberS.trim():"";
			schoolDistrictS = schoolDistrictS!=null?schoolDistrictS.trim():"";
		}
		catch(Exception testsecurity)
		{
			// A failure in the security step is reported in a dialog but still returns true, so
			// the screen opens anyway.
			System.out.println("in method 'checkSecurity' of scAlternateStuSchedPrintScheds.java, exception 'testsecurity' is:  "+testsecurity.toString());
			myDialog = new showDialog(getContentPane(), "Problem in security module, program will continue..\n\nERROR:  " + testsecurity.toString(), true);
		}
		
		return true;
	}
	
	/**
	 * Builds and shows the modal setup dialog. The combos must be created in order: year, then
	 * district (which reads the year), then school (which reads both), then grades. Listeners keep
	 * later combos in step with earlier ones. Ok copies the choices into the shared fields,
	 * queries, and fills the table. A side help panel is placed to the left of the dialog before
	 * it opens.
	 */
	void getSetup()
	{
		try
		{
			try
			{
				// A fresh helper is made for each opening, so readFile and showRedBox below use a
				// new instance.
				scu = new scUtility();
			}
			catch(Exception initscu)
			{
				System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
			}

			topinfoL.setText(toplabelS);
			
			// Modal and owned by this frame. It is rebuilt on every call, so nothing from an
			// earlier dialog is reused except the values held in fields.
			final JDialog setupDial = new JDialog(this, "Setup For Student Alternate Scheduler", true);
			
			JPanel setupPanel = new JPanel(new BorderLayout());
			
			// add setup panel to dialog
			setupDial.getContentPane().add(setupPanel);
			
			// size it
			setupDial.setSize(new Dimension(220,250));
			
			// create label to show year
			JLabel yearLabel = new JLabel("Year:");
			
			// create year combo box
			yearC = new JComboBox(this.getYears(setupDial.getContentPane()));
			
			yearC.setToolTipText("Select year to process");
			// Editable, so a year that getYears did not generate can be typed in. Selecting
			// userYearS just below then works even if it is not in the list.
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100,25));
			
			// set to current year
			try
			{
				// A non-editable combo ignores an item missing from its list; this one is
				// editable, so the selection is set to userYearS either way.
				yearC.setSelectedItem(this.userYearS);
			}
			catch(Exception setyrerr)
			{
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
			
			// create label to show district
			JLabel distLabel = new JLabel("District:");
			
			// create district combo box
			districtC = new JComboBox(this.getDists());
			
			// getDists, called when the combo was created, reads yearC's current selection, which
			// is why yearC has to be built and preselected first.
			districtC.setToolTipText("Select district to process");
			// Non-editable, so setSelectedItem below changes nothing when schoolDistrictS is not
			// in the list, and the first district stays selected.
			districtC.setEditable(false);
			districtC.setPreferredSize(new Dimension(100,25));
			
			// set to home district
			try
			{
				districtC.setSelectedItem(this.schoolDistrictS);
			}
			catch(Exception setdisterr)
			{
				System.out.println("exception setdisterr is:  " + setdisterr.toString());
			}
			
			// see if there are any districts loaded
			boolean disterrBool = true;
			// Each flag turns false when its combo has at least one entry.
			boolean scherrBool = true;
			
			try
			{
				int distlistcntI = this.districtC.getItemCount();
				
				if (distlistcntI > 0)
				{
					disterrBool = false;
				}
			}
			catch(Exception testfordists)
			{
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}
			
			districtC.setEnabled(true);
			
			// create label to show school
			JLabel schoolLabel = new JLabel("School:");
			
			// create school combo box
			schoolC = new JComboBox(this.getmyschools());
			
			// getmyschools, called when the combo was created, reads both the year and district
			// selections, which is why it is built after them. Its entries are bare school
			// numbers, so the plain schoolNumberS below can match one.
			schoolC.setToolTipText("Select school number to process");
			
			// set to current school
			try
			{
				schoolC.setSelectedItem(this.schoolNumberS);
			}
			catch(Exception setscherr)
			{
				System.out.println("exception setscherr is:  " + setscherr);
			}
			
			// Non-editable: when schoolNumberS is absent from the list, the first school stays
			// selected.
			schoolC.setEditable(false);
			schoolC.setPreferredSize(new Dimension(300,25));
			
			// see if there are any schools to load in the box
			try
			{
				int schlistcntI = this.schoolC.getItemCount();
				
				if (schlistcntI > 0)
				{
					scherrBool = false;
				}
			}
			catch(Exception testforschs)
			{
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}
			
			schoolC.setEnabled(true);
			
			Vector gradesV = new Vector(1,1);
			
			// fetch the grades
			scGetSponsorGrades sg = new scGetSponsorGrades(master);
			
			// The first grade list uses the default year schoolYearS together with the current
			// district and school fields, not the combo selections. It is refreshed only when one
			// of those combos fires.
			gradesV = sg.getsponsorgrades(schoolYearS, schoolDistrictS, schoolNumberS);
			
			sg = null;
			
			// When the lookup returns nothing, a fixed list from "-1" to "12" plus "99" (15
			// entries) is used. refreshgdcombos uses the same fallback without "99".
			if (gradesV == null || gradesV.size() < 1)
			{
				if (gradesV == null)
				{
					gradesV = new Vector(1,1);
				}
				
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
			
			// create student grades combo box
			gradeC = new JComboBox(gradesV);
			
			// Both grade combos are built from the same list, so they start with identical
			// entries.
			gradeC.setPreferredSize(new Dimension(50,22));
			
			// Editable, so the user can type a grade. getAltScheds later runs Integer.parseInt on
			// it, and non-numeric text ends in its error dialog.
			gradeC.setEditable(true);
			
			gradeC.setToolTipText("select starting student grade");
			
			try
			{
				// A non-blank saved grade is preselected (the default is "-1"); a blank one falls
				// back to the first entry.
				if (!userGradeS.equals(""))
				{
					gradeC.setSelectedItem(userGradeS);
				}
				else
				{
					gradeC.setSelectedIndex(0);
				}
			}
			catch(Exception setfgd)
			{
				System.out.println("exception setfgd is:  " + setfgd.toString());
			}
			
			// create student grades combo box to
			gradeToC = new JComboBox(gradesV);
			
			// Only the local reference is dropped; both combos already hold their lists.
			gradesV = null;
			
			gradeToC.setPreferredSize(new Dimension(50,22));
			
			// set to editable so we can read default grade passed
			gradeToC.setEditable(true);
			
			gradeToC.setToolTipText("select ending student grade");
			
			try
			{
				if (!userToGradeS.equals(""))
				{
					gradeToC.setSelectedItem(userToGradeS);
				}
				else
				{
					gradeToC.setSelectedIndex(0);
				}
			}
			catch(Exception settgd)
			{
				System.out.println("exception settgd is:  " + settgd.toString());
			}
			
			// create combo to select semester
			Vector semeV = new Vector(1, 1);
			
			// Semesters are a fixed list from 1 to 4. The combo is editable, so other text can
			// still be entered and is bound to the query as typed.
			semeV.addElement("1");
			semeV.addElement("2");
			semeV.addElement("3");
			semeV.addElement("4");
			
			semeC = new JComboBox(semeV);
			
			semeC.setPreferredSize(new Dimension(50,22));
			
			semeC.setEditable(true);
			
			semeC.setToolTipText("select semester to print");
			
			try
			{
				if (!userSemeS.equals(""))
				{
					semeC.setSelectedItem(userSemeS);
				}
				else
				{
					semeC.setSelectedIndex(0);
				}
			}
			catch(Exception setseme)
			{
				System.out.println("exception setseme is:  " + setseme.toString());
			}
			
			// add actionlistener to year combobox
			yearC.addActionListener(new ActionListener()
			{
				// The year change cascades: districts first, because getmyschools reads the
				// district selection, then schools, then both grade lists using the new district
				// and school. Swing fires a combo's action listeners when its selected item
				// changes, so these refreshes may also run the district and school listeners
				// below.
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The year is written to userYearS at once, before Ok, so it stays changed
						// even if setup is later cancelled.
						userYearS = yearC.getSelectedItem().toString();
						
						if (userYearS == null)
						{
							userYearS = "";
						}
						
						userYearS = userYearS.trim();
						
						// see if possibly changed year to blank
						if (userYearS.equals(""))
						{
							// A blank year stops the cascade, and the warning is shown over the
							// frame rather than over the dialog.
							new showDialog(getContentPane(), "You MUST select a valid year", true);
							
							return;
						}
						
						// refresh district list
						refreshdistcombo(userYearS);
						
						// refresh the school box
						refreshschcombo();
						
						// refresh the grade boxes
						String tdistS = districtC.getSelectedItem().toString();
							
						// If the refreshed district list is empty, getSelectedItem returns null
						// and the toString call throws; the catch below prints it and the grade
						// lists keep their old entries.
						if (tdistS == null)
						{
							tdistS = "";
						}
						
						tdistS = tdistS.trim();
						
						String tschnumS = schoolC.getSelectedItem().toString();
						
						if (tschnumS == null)
						{
							tschnumS = "";
						}
						
						tschnumS = tschnumS.trim();
						
						// Both grade lists are reset to their first entry, so an earlier from/to
						// choice is lost after a year change.
						refreshgdcombos(userYearS,tdistS,tschnumS, gradeC);
						refreshgdcombos(userYearS,tdistS,tschnumS, gradeToC);
					}
					catch(Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});
			
			// A district change reloads the schools for the selected year and district, then
			// reloads both grade lists for the new school.
			districtC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Writes straight into schoolDistrictS, the same field Ok and getAltScheds
						// use, so the new district applies even before Ok is pressed.
						schoolDistrictS = districtC.getSelectedItem().toString();
						
						if (schoolDistrictS == null)
						{
							schoolDistrictS = "";
						}
						
						schoolDistrictS = schoolDistrictS.trim();
						
						if (schoolDistrictS.equals(""))
						{
							new showDialog(getContentPane(), "You MUST select a valid district number", true);
							
							return;
						}
						
						// refresh the school combo
						refreshschcombo();
						
						// The year comes from the combo rather than from userYearS, so a year
						// typed but not yet confirmed is also used.
						String tyrS = yearC.getSelectedItem().toString();
						
						if (tyrS == null)
						{
							tyrS = "";
						}
						
						tyrS = tyrS.trim();
						
						String tschnumS = "";
						
						tschnumS = schoolC.getSelectedItem().toString();
						
						if (tschnumS == null)
						{
							tschnumS = "";
						}
						
						tschnumS = tschnumS.trim();
						
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS, gradeC);
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS, gradeToC);
					}
					catch(Exception getnewdistex)
					{
						System.out.println("exception getnewdistex is:  " + getnewdistex);
					}
				}
			});
			
			// A school change only reloads the grade lists; the year and district stay as they
			// are.
			schoolC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String tyrS = "";
					String tdistS = "";
					int spclocI = -1;
					
					try
					{
						schoolNumberS = schoolC.getSelectedItem().toString();
						
						if (schoolNumberS == null)
						{
							schoolNumberS = "";
						}
						
						schoolNumberS = schoolNumberS.trim();
						
						// get the number only
						spclocI = -1;
						
						// Text after the first space is dropped, so "123 NAME" becomes "123"
						// before the grade lookup.
						spclocI = schoolNumberS.indexOf(" ",0);
						
						if (spclocI > -1)
						{
							schoolNumberS = schoolNumberS.substring(0,spclocI);
						}
						
						if (schoolNumberS.equals(""))
						{
							new showDialog(getContentPane(), "You MUST select a valid school number", true);
							
							return;
						}
						
						tyrS = yearC.getSelectedItem().toString();
						
						if (tyrS == null)
						{
							tyrS = "";
						}
						
						tyrS = tyrS.trim();
						
						tdistS = districtC.getSelectedItem().toString();
						
						if (tdistS == null)
						{
							tdistS = "";
						}
						
						tdistS = tdistS.trim();
						
						refreshgdcombos(tyrS,tdistS,schoolNumberS, gradeC);
						refreshgdcombos(tyrS,tdistS,schoolNumberS, gradeToC);
					}
					catch(Exception getnewschex)
					{
						System.out.println("exception getnewschex is:  " + getnewschex);
					}
				}
			});
			
			// add an actionlistener to the grade combos
			gradeC.addActionListener(new ActionListener()
			{
				// Keeps the range ordered when the start grade moves. For example, from "09" while
				// to is "06" moves the end grade to "09". That change fires the end-grade
				// listener, which finds the range ordered and does nothing, so the two listeners
				// do not loop.
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String gdfS = gradeC.getSelectedItem().toString();
						
						if (gdfS == null)
						{
							gdfS = "";
						}
						
						gdfS = gdfS.trim();
						
						String gdtS = gradeToC.getSelectedItem().toString();
						
						if (gdtS == null)
						{
							gdtS = "";
						}
						
						gdtS = gdtS.trim();
						
						// if grade from is greater than grade to, adjust the grade to box
						try
						{
							// Compared as numbers through Functions.atoi, so "09" and "9" compare
							// the same way.
							if (Functions.atoi(gdfS) > Functions.atoi(gdtS))
							{
								try
								{
									gradeToC.setSelectedItem(gdfS);
								}
								catch(Exception resetgdtoex)
								{
									System.out.println("in grade to combobox action, exception resetgdtoex is:  " + resetgdtoex);
								}
							}
						}
						catch(Exception checkgdfromex)
						{
							System.out.println("exception checkgdfromex is:  " + checkgdfromex);
						}
					}
					catch(Exception gradecactionerr)
					{
						System.out.println("exception gradecactionerr is:  " + gradecactionerr.toString());
					}
				}
			});
			
			// Mirror of the start-grade listener. For example, to "03" while from is "05" moves
			// the start grade down to "03".
			gradeToC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String gradeTS = "";
					String gradeFS = "";
					
					try
					{
						gradeTS = gradeToC.getSelectedItem().toString();
						
						if (gradeTS == null)
						{
							gradeTS = "";
						}
						
						gradeTS = gradeTS.trim();
						
						gradeFS = gradeC.getSelectedItem().toString();
						
						if (gradeFS == null)
						{
							gradeFS = "";
						}
						
						gradeFS = gradeFS.trim();
						
						// if grade to is less than grade from, adjust the grade from box
						try
						{
							// setSelectedItem on an editable combo accepts gradeTS even when the
							// from list lacks that value.
							if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS))
							{
								try
								{
									gradeC.setSelectedItem(gradeTS);
								}
								catch(Exception resetgdfromex)
								{
									System.out.println("in grade to combobox action, exception resetgdfromex is:  " + resetgdfromex);
								}
							}
						}
						catch(Exception checkgdtoex)
						{
							System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						}
					}
					catch(Exception gradeTOcactionerr)
					{
						System.out.println("exception gradeTOcactionerr is:  " + gradeTOcactionerr.toString());
					}
				}
			});
			
			// create active check box
			activeCB = new JCheckBox("Active Only", true);
			
			// HTML tooltip, so the explanation can span several lines.
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			
			activeCB.setToolTipText(activecbtipS);
			
			// A new date box replaces the one from any earlier opening; it is filled below from
			// userasofdateS or today's date.
			asofsetupT = new JTextField();
			
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			
			activeCB.setBackground(panelbg);
			
			currdateS = "";
			
			// Today's date in MM/dd/yyyy form, the same pattern the query's to_date calls expect.
			SimpleDateFormat dateform = new SimpleDateFormat();
			
			String dateformat = "MM/dd/yyyy";
			
			GregorianCalendar realDate = new GregorianCalendar();
			
			dateform.applyPattern(dateformat);
			
			// currdateS is used only when no earlier as-of date was saved.
			currdateS = dateform.format(realDate.getTime());
			
			// An earlier as-of date is kept; otherwise today's date is shown and also stored, so
			// userasofdateS is never blank after the first opening.
			if (!userasofdateS.equals(""))
			{
				asofsetupT.setText(userasofdateS);
			}
			else
			{
				asofsetupT.setText(currdateS);
				
				// have to reset this to be sure
				userasofdateS = asofsetupT.getText();
				
				if (userasofdateS == null)
				{
					userasofdateS = "";
				}
				
				userasofdateS = userasofdateS.trim();
			}
			
			// show date dialog if user clicks on the textbox
			asofsetupT.addMouseListener(new MouseAdapter()
			{
				// Pressing the mouse in the date box opens the date picker through showDate, which
				// writes the picked date back into the box.
				public void mousePressed(MouseEvent e)
				{
					showDate(asofsetupT, setupDial.getContentPane());
				}
			});
			
			
			
			JPanel panel1 = new JPanel(new GridLayout(1,1));
			
			// Seven label/control rows in a two-column grid, filled in the order added below.
			JPanel setuptop1P = new JPanel(new GridLayout(7,2));
		
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			
			
			setupPanel.add(panel1, BorderLayout.NORTH);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			panel1.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			setuptop1P.add(yearLabel);  // row one
			setuptop1P.add(yearC);
			
			setuptop1P.add(distLabel);  // row two
			setuptop1P.add(districtC);
			
			setuptop1P.add(schoolLabel); // row three
			setuptop1P.add(schoolC);
			
			setuptop1P.add(gradeLabel); // row four
			setuptop1P.add(gradeC);
			
			setuptop1P.add(gradeToLabel);  // row five
			setuptop1P.add(gradeToC);
			
			setuptop1P.add(semeLabel);  // row six
			setuptop1P.add(semeC);
			
			setuptop1P.add(activeCB);  // row seven
			setuptop1P.add(asofsetupT);
			
			panel1.add(setuptop1P);
			
			// Ok checks and stores the setup, asks for confirmation, then queries and fills the
			// table. Cancel and the window close button only close the dialog and the help panel.
			miscButton okButton = new miscButton("Ok", "Save settings and close");
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
			
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);
			
			// add actionlisteners to setup panel buttons
			// ok button
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// remove the redbox
					try
					{
						// Closes the side help panel opened at the end of getSetup.
						scUtility.closeAll();
					}
					catch(Exception closeredbox)
					{
						// do nothing
					}
					
					try
					{
						// get year
						userYearS = yearC.getSelectedItem().toString();
						
						// strip any descriptions we added--first space after the value
						int spaceLocI = -1;
						
						// Cuts the text at the first space. For example, "4546 extra" is stored as
						// "4546". Grades and semester are not cut.
						spaceLocI = userYearS.indexOf(" ",0);
						
						if (spaceLocI > -1)
						{
							userYearS = userYearS.substring(0,spaceLocI);
						}
						
						// get district
						schoolDistrictS = districtC.getSelectedItem().toString();
						
						spaceLocI = -1;
						
						spaceLocI = schoolDistrictS.indexOf(" ",0);
						
						// strip any descriptions we added--first space after the value
						if (spaceLocI > -1)
						{
							schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
						}
						
						// get school number
						schoolNumberS = schoolC.getSelectedItem().toString();
						
						spaceLocI = -1;
						
						spaceLocI = schoolNumberS.indexOf(" ",0);
						
						// strip any descriptions we added--first space after the value
						if (spaceLocI > -1)
						{
							schoolNumberS = schoolNumberS.substring(0,spaceLocI);
						}
						
						// get student grades
						userGradeS = gradeC.getSelectedItem().toString();
						
						
						// The grades are stored as text here; getAltScheds parses them with
						// Integer.parseInt when it binds them.
						userToGradeS = gradeToC.getSelectedItem().toString();
						
						// get semester
						userSemeS = semeC.getSelectedItem().toString();
						
						// get as of date
						userasofdateS = asofsetupT.getText();
						
						// trim values
						if (userYearS == null)
						{
							userYearS = "";
						}
						
						userYearS = userYearS.trim();
						
						if (schoolDistrictS == null)
						{
							schoolDistrictS = "";
						}
						
						schoolDistrictS = schoolDistrictS.trim();
						
						if (schoolNumberS == null)
						{
							schoolNumberS = "";
						}
						
						schoolNumberS = schoolNumberS.trim();
						
						if (userGradeS == null)
						{
							userGradeS = "";
						}
						
						userGradeS = userGradeS.trim();
						
						if (userToGradeS == null)
						{
							userToGradeS = "";
						}
						
						userToGradeS = userToGradeS.trim();
						
						if (userasofdateS == null)
						{
							userasofdateS = "";
						}
						
						userasofdateS = userasofdateS.trim();
						
						if (userSemeS == null)
						{
							userSemeS = "";
						}
						
						userSemeS = userSemeS.trim();
						
						// Every choice except the as-of date must be non-blank; a blank date just
						// means no active filter.
						if (userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || userGradeS.equals("") || userToGradeS.equals("") || userSemeS.equals(""))
						{
							new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
							
							return;
						}
						
						// show verification screen
						String contsetupS = "Continue with the following setup ?\n\nYear:  " + userYearS + "\n";
						contsetupS += "District:  " + schoolDistrictS + "\n";
						contsetupS += "School:  " + schoolNumberS + "\n";
						contsetupS += "Student grade range:  " + userGradeS + " TO " + userToGradeS + "\n";
						contsetupS += "Semester to report:  " + userSemeS + "\n";
						
						// Matches getAltScheds, which adds the date clauses only when the box is
						// checked and the date is non-blank.
						if (!activeCB.isSelected() || userasofdateS.equals(""))
						{
							contsetupS += "Active AND Inactive students\n";
						}
						else
						{
							contsetupS += "Active students as of:  " + userasofdateS + "\n";
						}
						
						// 0 is the Yes answer. Any other answer skips the query and leaves the
						// setup dialog open.
						int n = JOptionPane.showConfirmDialog(scAlternateStuSchedPrintScheds.this, contsetupS, "Alternate Schedule Printing Verification", JOptionPane.YES_NO_OPTION);
						
						// if user answers yes then show
						if (n==0)
						{
							// update the setup label
							topinfoL.setText(toplabelS + " FOR YEAR:  " + userYearS + " DST:  " + schoolDistrictS + "  SCH:  " + schoolNumberS + " Semester:  " + userSemeS);
							
							// show status dialog
							DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
							
							// The busy message is hidden once getAltScheds returns, and hidden
							// again after the results are handled, because either step may have
							// been skipped.
							ResultSet stusRS = null;
							
							try
							{
								// getAltScheds shows its own dialog for a failed query or an empty
								// result, so nothing more is reported here in those cases.
								stusRS = getAltScheds(setupDial.getContentPane());
								
								// remove the status dialog
								try
								{
									dm.setVisible(false);
									
									dm = null;
								}
								catch(Exception closedm)
								{
									// do nothing
								}
								
								// Rows are built only when at least one record exists. Otherwise
								// the table keeps its blank row from the Setup press or from
								// initScreen.
								if (stusRS != null && stusRS.first())
								{
									try
									{
										// create the vector then show it
										Vector stusV = new Vector(1, 1);
										
										stusV = createstuvector(stusRS, setupDial.getContentPane());
										
										// An empty pivot result shows the single blank row rather
										// than an empty table.
										if (stusV.size() > 0)
										{
											showstutable(stusV);
										}
										else
										{
											// clear the table
											createblankstutable();
										}
									}
									catch(Exception firstEx)
									{
										System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
										
										myDialog = new showDialog(setupDial.getContentPane(), "Unable to go to the first student record", true);
									}
								}
							}
							catch (Exception getinfo)
							{
								System.out.println("exception getinfo is:  " + getinfo.toString());
								
								System.out.println("unable to populate the tables");
							}
							
							try
							{
								// When stusRS is null this throws, and the empty catch swallows
								// it.
								stusRS.close();
								
								stusRS = null;
							}
							catch(Exception closestusRS)
							{
								// do nothing
							}
							
							try
							{
								// This second hide also covers paths where the first was skipped.
								// When dm is already null, the exception is swallowed.
								dm.setVisible(false);
								
								dm = null;
							}
							catch(Exception closedm)
							{
								// do nothing
							}
							
							// The dialog closes only after a confirmed run, whether or not rows
							// were found.
							setupDial.setVisible(false);
						
							setupDial.dispose();
						}
					}
					catch (Exception storeSetupEx)
					{
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					}
				}
			});
			
			// event when user presses x in corner
			setupDial.addWindowListener(new WindowAdapter()
			{
				// Closing the dialog with the window button also closes the help panel, so the
				// panel is not left open without its dialog.
				public void windowClosing(WindowEvent e)
				{
					// manually close the redbox to prevent orphaning
					try
					{
						scUtility.closeAll();
						
						// close the dialog
						setupDial.dispose();
					}
					catch(Exception closeredbox)
					{
						// do nothing
					}
				}
			});
			
			// cancel button
			cancelButton.addActionListener(new ActionListener()
			{
				// Cancel leaves the fields as the listeners last set them; only Ok's stored values
				// and the table are left as they were.
				public void actionPerformed(ActionEvent e)
				{
					// close the redbox
					try
					{
						scUtility.closeAll();
						
						setupDial.setVisible(false);
						
						setupDial.dispose();
					}
					catch (Exception closesetup)
					{
						// do nothing
					}
				}
			});
			
			// set the colors
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			
			// show the dialog at a location within the boundaries of the current screen
			int xposI = this.screenWidth-setupDial.getWidth();
			// Places the dialog at the bottom-right corner. On a 1280x1024 screen a 220x250 dialog
			// gets x = 1060 and y = 1024-250-30 = 744. Both values are kept at 2 or more.
			int yposI = this.screenHeight-setupDial.getHeight()-30;
			
			if (xposI < 2)
			{
				xposI = 2;
			}
			
			if (yposI < 2)
			{
				yposI = 2;
			}
			
			setupDial.setLocation(xposI, yposI);
			
			try
			{
				// The help text is looked up in the help file by this key.
				String msg = scu.readFile("[helpscAlternateStuSchedPrintScheds]");
				
				// Tells the helper that the panel position is being set by hand through the static
				// xposI and yposI below.
				scUtility.manualsetredBoxBool = true;
				
				// red box takes 80% of the space left of the dialog
				double sizeDbl = ( ( (screenWidth-setupDial.getWidth() )*.80) );
				
				// The panel is 80% of the width to the left of the dialog. For 1280-220 = 1060
				// that is 848 px, and the round trip through a String just turns the rounded long
				// into an int.
				long tlong = Math.round(sizeDbl);
				
				String tlongS = String.valueOf(tlong);

				int redwidthI = Integer.parseInt(tlongS);
				
				// Starting the panel at the dialog's x minus its width (1060-848 = 212) makes it
				// end exactly at the dialog's left edge, with the same top and height as the
				// dialog.
				scUtility.xposI = (setupDial.getX()-redwidthI);
				scUtility.yposI = setupDial.getY();
	
				// The help panel is shown beside the setup dialog, using the width and height
				// computed above.
				scu.showRedBox(setupDial, msg, "Print Student Alternate Schedule Teachers  11/05/2008", redwidthI, setupDial.getHeight(), false, true);
			}
			catch(Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}
			
			// Showing the modal dialog blocks the caller until Ok, Cancel or the close button
			// hides it.
			setupDial.setModal(true);
			
			setupDial.setVisible(true);
		}
		catch (Exception getSetupAllEx)
		{
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());
			System.out.println("unable to show the setup screen");
			
			new showDialog(getContentPane(), "Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(), true);
		}
	}
	
	/**
	 * Builds and runs the student query from the stored setup fields and returns the open
	 * ResultSet, which the caller closes. It returns null when the query fails. When no rows come
	 * back it shows a dialog, unless an error dialog was already shown. Its first() check leaves
	 * the cursor on the first row.
	 */
	ResultSet getAltScheds(Container inpane)
	{
		ResultSet returnRS = null;
		String selectS = "";
		
		// Each alternate-schedule row is joined to its student row on the same year, district and
		// school. scgrdprd is matched to the semester. The student grade is compared as a number
		// through to_number with a '00' format, so "09" falls inside the range 9 to 12.
		selectS = "select scsidno,stlname,stfname,stmidname,sctea,scclsrm,scclsprd,stgrade from altschedprd,stu0001 where scyear=? and scdistrict=? and scschool=? and scgrdprd=? and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
		boolean useactiveBool = false;
		String tdateS = ""; 
		
		// Date filters apply only when the box is checked and the date is non-blank; a blank date
		// prints a note and selects students whether active or not.
		if (activeCB.isSelected())
		{
			tdateS = asofsetupT.getText();
			
			if (tdateS == null)
			{
				tdateS = "";
			}
			
			tdateS = tdateS.trim();
			
			if (!tdateS.equals(""))
			{
				// Keeps students whose stedate is empty or on or before the as-of date, and whose
				// stldate is empty or after it.
				selectS += " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
				selectS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				
				useactiveBool = true;
			}
			else
			{
				System.out.println("tdateS was empty, so did not include as of date");
			}
		}
		
		// Sorted by student name, then by period, so each student's rows come out together;
		// createstuvector starts a new table row whenever the sidno changes.
		selectS += "order by stlname,stfname,stmidname,scclsprd";
		PreparedStatement stuPS = null;
		
		boolean errshownBool = false;
		
		try
		{
			// The bind order must follow the placeholders: parameters 1 to 3 are year, district
			// and school for altschedprd, 4 is the semester, 5 to 7 repeat year, district and
			// school for stu0001, and 8 and 9 are the grade bounds.
			stuPS = dl.prepareStatement(selectS, false);
			
			stuPS.setString(1, userYearS);
			stuPS.setString(2, schoolDistrictS);
			stuPS.setString(3, schoolNumberS);
			stuPS.setString(4, userSemeS);
			stuPS.setString(5, userYearS);
			stuPS.setString(6, schoolDistrictS);
			stuPS.setString(7, schoolNumberS);
			// A non-numeric grade typed into an editable combo throws NumberFormatException here;
			// the catch shows the access error and returns null.
			stuPS.setInt(8, Integer.parseInt(userGradeS));
			stuPS.setInt(9, Integer.parseInt(userToGradeS));
			
			if (useactiveBool)
			{
				// Both date placeholders exist only when the active clauses were added, so they
				// are bound under the same flag.
				stuPS.setString(10, tdateS);
				stuPS.setString(11, tdateS);
			}
			System.out.println("in method 'getAltScheds()', query to get student recs is:  " + stuPS.toString());
			returnRS = stuPS.executeQuery();
		}
		catch(Exception getStusEx)
		{
			System.out.println("in 'getAltScheds()', exception getStusEx is:  " + getStusEx.toString());
			
			new showDialog(inpane, "Unable to access student alternate schedule records", true);
			
			errshownBool = true;
			
			returnRS = null;
		}
		
		try
		{
			// first() here moves the cursor; createstuvector calls first() again before reading,
			// so nothing is skipped.
			if ((returnRS == null) || (!returnRS.first()) )
			{
				// No "no records" message is shown after the error dialog, to avoid two dialogs
				// for the same failure.
				if (!errshownBool)
				{
					String stumsgS = "No student records were selected for:\n\n";
					stumsgS += "Year:  " + userYearS + "\n";
					stumsgS += "District:  " + schoolDistrictS + "\n";
					stumsgS += "School:  " + schoolNumberS + "\n";
					stumsgS += "Grade Range:  " + userGradeS + " to " + userToGradeS + "\n";
					stumsgS += "Semester:  " + userSemeS + "\n";
					
					if (useactiveBool)
					{
						stumsgS += "Active Students As Of:  " + tdateS + "\n";
					}
					
					new showDialog(inpane, stumsgS, true);
				}
			}
		}
		catch(Exception shownostumsg)
		{
			System.out.println("in method 'getAltScheds()', exception shownostumsg is:  " + shownostumsg.toString());
		}
		
		return returnRS;
	}
	
	
	/**
	 * Shows the headers with a single row of empty strings. The row gets one cell per header, 11
	 * in all, so the model never reads past the end of a row.
	 */
	void createblankstutable()
	{
		try
		{
			Vector colsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1,1);
			int y = 0;
			
			colsV = new Vector(1, 1);
			
			for (y = 0; y < mystustableheadersV.size(); y++)
			{
				colsV.addElement("");
			}
			
			blankTableV.addElement(colsV);
			
			// create table & display it
			showstutable(blankTableV);
			
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
		}
	}
	
	/**
	 * Rebuilds the model, sorter, JTable and scroll pane from the given row vectors instead of
	 * updating the old model. Every row vector must have as many cells as there are headers,
	 * because the model returns cells by position and takes its row count from the vector size.
	 */
	void showstutable(Vector tablesInfoV)
	{
	 try
	 {
		// close scroll pane
		try
		{
			// The old scroll pane is removed first; the panel's 1x1 grid then takes the new one
			// added at the end of the method.
			stuTblPanel.remove(stuTableScrollP);
		}
		catch(Exception scrollRmEx)
		{
			// do nothing
		}
		
		// Clears child components from the old table before its reference is replaced.
		stusTbl.removeAll();
		
		stuTblPanel.revalidate();
		
		stuTblPanel.repaint();
		
		// create the table model
		altSchedPrintStuSelTblM = new altStuSchedPrintTblModel(tablesInfoV, mystustableheadersV, tablesInfoV.size(), mystustableheadersV.size());
		
		// 1) Create TableSorter Object & pass it the tablemodel object
		stuAltSelTblSorter = new TableSorter(altSchedPrintStuSelTblM);
		
		// set the tablemodel to this new table sorter passing it the tablemodel object
		stusTbl = new JTable(stuAltSelTblSorter);

		// Each call adds another listener to the one shared checkbox. All of them read the
		// stuAltSelTblSorter field, so they act on the newest sorter.
		stuAltSchedTblCBox.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				if (stuAltSchedTblCBox.isSelected())
				{
					stuAltSelTblSorter.editing = true;
				}
			}
		});
		
		// set header component
		stuAltSelTblSorter.addMouseListenerToHeaderInTable(stusTbl, stuAltSchedTblCBox);
		
		// Column reordering is switched off on the header.
		stusTbl.getTableHeader().setReorderingAllowed(false);
		
		// Several row ranges can be selected at once.
		stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		// Auto-resize is off, so the fixed column widths set in setstutblColumnSizesTips hold and
		// a horizontal scroll bar appears instead of squeezing columns.
		stusTbl.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		
		// add excel adapter
		try
		{
			// A new ExcelAdapter is attached to each new table, since the earlier one belonged to
			// the replaced table.
			ExcelAdapter setexceladapter = new ExcelAdapter(stusTbl);
		}
		catch(Exception setexceladapter)
		{
			System.out.println("exception setexceladapter is:  " + setexceladapter);
			
			new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
		}
		
		// The new scroll pane wraps the new table; its scroll bars appear only when needed.
		stuTableScrollP = new JScrollPane(stusTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// set the table size
		stusTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));
		
		JTableHeader aHeader = stusTbl.getTableHeader();
		aHeader.setReorderingAllowed(false);
		
		// A mouse press on the header switches the sorter's editing flag off again; the checkbox
		// listener above is what switches it on.
		aHeader.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				stuAltSelTblSorter.editing = false;
			} // end of mousePressed in anonymous mouseadapter
		});
	
		// Widths and tooltips are set only after the new table exists, because they are set on its
		// column model.
		setstutblColumnSizesTips();
		
		// add the scroll pane to the table panel
		stuTblPanel.add(stuTableScrollP);
		
		stuTblPanel.revalidate();
		stuTblPanel.repaint();
		}
		catch(Exception allEx)
	    {
			System.out.println("in 'showstutable', exception allEx is: " + allEx.toString());
			
			myDialog = new showDialog(this.getContentPane(), "Problem creating the student selection table.", true);
	    }
	} // end of method
	
	
	/**
	 * Gives each column a width and a tooltip by matching its model index to the header name. NAME
	 * gets 135 px, SIDNO 60, GD 25, each period 160, and any other column 30. The preferred total
	 * of 135+60+25+8*160 = 1500 px is usually wider than the screen, hence the horizontal scroll
	 * bar.
	 */
	void setstutblColumnSizesTips()
	{
		try
		{
			TableColumn column = null;

			// Model column count, 11 with the current headers.
			int numCols = stusTbl.getModel().getColumnCount();
			
			// Fitting is done once in the no-auto-resize mode before the fixed widths are applied.
			stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			
			for (int ii = 0; ii < numCols; ii++)
			{
				column = stusTbl.getColumnModel().getColumn(ii);
				
				// A separate renderer per column lets each column show its own tooltip text.
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				if (column != null)
				{
					// The lookup returns -1 for a header that is not found, and no model index
					// equals -1, so such columns fall to the 30 px branch.
					if(column.getModelIndex() == gettablecolnumbyheadname("NAME", stusTbl))
					{
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(135);
						column.setWidth(135);
						renderer.setToolTipText("Student's name");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == gettablecolnumbyheadname("SIDNO", stusTbl))
					{
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(60);
						column.setWidth(60);
						renderer.setToolTipText("Student's sidno");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == gettablecolnumbyheadname("GD", stusTbl))
					{
						column.setMinWidth(0);
						column.setMaxWidth(600);
						column.setPreferredWidth(25);
						column.setWidth(25);
						renderer.setToolTipText("Student's grade");
						column.setCellRenderer(renderer);
					}
					else if( (column.getModelIndex() == gettablecolnumbyheadname("01", stusTbl))
						||   (column.getModelIndex() == gettablecolnumbyheadname("02", stusTbl))
						||	 (column.getModelIndex() == gettablecolnumbyheadname("03", stusTbl))
						||   (column.getModelIndex() == gettablecolnumbyheadname("04", stusTbl))
						||	 (column.getModelIndex() == gettablecolnumbyheadname("05", stusTbl))
						||	 (column.getModelIndex() == gettablecolnumbyheadname("06", stusTbl))
						||   (column.getModelIndex() == gettablecolnumbyheadname("07", stusTbl))
						||   (column.getModelIndex() == gettablecolnumbyheadname("08", stusTbl)))
						{
							// Every period column gets the same width and a tooltip, matching the
							// "teacher (room)" text that createstuvector writes.
							column.setMinWidth(0);
							column.setMaxWidth(600);
							column.setPreferredWidth(160);
							column.setWidth(160);
							renderer.setToolTipText("Student's teacher and (room)");
							column.setCellRenderer(renderer);
						}
						else
						{
							// Fallback for any column without a known header; no custom renderer
							// or tooltip is set.
							column.setMinWidth(0);
							column.setMaxWidth(600);
							column.setPreferredWidth(30);
							column.setWidth(30);
						}
				}
			} // end of for int ii = 0 to (numCols-1)
		}
		catch (Exception e)
		{
			System.out.println("In 'setstutblColumnSizesTips' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
		}
	}
	
	/**
	 * Read-only model over a Vector of row Vectors. The row and column counts are fixed when the
	 * model is built, so the data must not grow or shrink afterwards.
	 */
	class altStuSchedPrintTblModel extends AbstractTableModel
	{
		/**
		 * The counts come from the caller: showstutable passes the row count and the header count.
		 */
		public altStuSchedPrintTblModel(Vector dataSource,Vector headers, int numTableRows, int numTableCols)
		{
			obj=dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		
		/**
		 * The table never starts editing a cell; values change only through setValueAt called from
		 * code.
		 */
		public boolean isCellEditable(int row, int col)
		{
			// make all columns non-editable
			return false;
		} // end of isCellEditable
		
		public int getRowCount()
		{
			return numRowsI;
		}
		
		public int getColumnCount()
		{
			return numColsI;
		}
		
		/**
		 * Casts the row to Vector and takes the cell by column position; a short row would throw
		 * here.
		 */
		public Object getValueAt( int row, int col)
		{	
			return ( ((Vector)obj.elementAt(row)).elementAt(col) );
		}
		

	  	/**
	  	 * Stores the value trimmed, with null becoming an empty string; for example "  SMITH " is
	  	 * stored as "SMITH". It then fires a cell update so the sorter and table repaint that
	  	 * cell.
	  	 */
	  	public void setValueAt( Object tblObj, int myRowI, int myColI)
		{
	  	  try
	  	  {
	  			Object tmpObj = null;
	  			
	  			tmpObj = tblObj;
	  			
	  			// remove end spaces
	  			String tmpS = "";
	  			
	  			if (tmpObj != null)
	  			{
	  				tmpS = tmpObj.toString();
	  			}
	  			else
	  			{
	  				tmpS = "";
	  			}
	  			
	  			if (tmpS == null)
	  			{
	  				tmpS = "";
	  			}
	  			
	  			tmpS = tmpS.trim();
	  			
	  			tmpObj = tmpS;
	  			
	  			Vector tmpV = new Vector(1, 1);
	  			
	  			tmpV = (Vector)obj.elementAt(myRowI);
	  			
	  			// The cell is replaced inside the row Vector itself, so the row stays the same
	  			// object after the update.
	  			tmpV.setElementAt(tmpObj, myColI);
	  			
	  			obj.setElementAt( tmpV, myRowI);
	  			
	  			try
	  			{
	  				fireTableCellUpdated(myRowI,myColI);
	  			}
	  			catch (Exception e)
	  			{
	  				System.out.println(e);
	  				System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
	  			}	 
	  	  }
	  	  catch(Exception setValueEx)
	  	  {
	  		  System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
	  	  }
		} //end of setValueAt method 
		
		/**
		 * Every column reports String, so the default text renderer is used for all cells.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			
			return returnClass;
		} // end of getColumnClass
		
		/**
		 * Header text comes from the header vector by position, trimmed, with null becoming an
		 * empty string.
		 */
		public String getColumnName(int col)
		{
			String s = (String)h.get(col);
			
			if (s == null)
			{
				s = "";
			}
			
			s = s.trim();
			
			return s;
		} // end of getColumnName
		
		/**
		 * These fields are declared after the methods, but their initialisers run before the
		 * constructor body, which then replaces both vectors with the caller's.
		 */
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		
		int numRowsI;
		
		int numColsI;
	} // end of tblmodel class
	
	/**
	 * Finds a column by header name through a linear scan of the model's column names. The match
	 * is exact and case-sensitive on trimmed text, and the first match wins. It returns -1 for a
	 * blank name, no match, a model without columns, or any exception.
	 */
	int gettablecolnumbyheadname(String headerS, JTable intbl)
	{
		try
		{
			if (headerS == null)
			{
				headerS = "";
			}
			
			headerS = headerS.trim();
			
			// if the head row is blank then return an invalid column
			if (headerS.equals(""))
			{
				// A blank header never matches, so -1 is returned straight away.
				return -1;
			}
			
			try
			{
				if ( intbl.getModel().getColumnCount() > 0 )
				{
					for (int nextCol=0; nextCol < intbl.getModel().getColumnCount(); nextCol++)
					{
						String nextHeaderS = intbl.getModel().getColumnName(nextCol);
						
						if (nextHeaderS == null)
						{
							nextHeaderS = "";
						}
						
						nextHeaderS = nextHeaderS.trim();
						
						// The index returned is a model index, the value setstutblColumnSizesTips
						// compares against getModelIndex.
						if ( nextHeaderS.equals(headerS) )
						{
							return nextCol;
						}
					}
				
					System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scAlternateStuSchedPrintScheds', returning -1:");
					
					return -1;
				}
				else
				{
					return -1;
				}
			}
			catch(Exception getheadparse)
			{
				System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scAlternateStuSchedPrintScheds', returning -1:\nexception is: \n" + getheadparse.toString());
				
				return -1;
			}
		}
		catch(Exception gtblnameerr)
		{
			System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scAlternateStuSchedPrintScheds', returning -1:\nexception is:\n" + gtblnameerr.toString());
			
			return -1;
		}
	} // end of method
	
	// take a resultset and convert it to a vector of rows to be used in table model
	Vector createstuvector(ResultSet instusRS, Container inpane)
	{
		// Pivots the sorted rows into one table row per student: NAME, SIDNO, GD and eight period
		// cells. Consecutive rows with the same sidno fill that student's period cells. A change
		// of sidno stores the row in progress and starts a new one. The last record is handled
		// inside the loop, because the loop ends after it.
		Vector returnV = new Vector(1, 1);
		
		try
		{
		// A null or empty result gives an empty list; the caller then shows the blank table.
		if  ( (instusRS == null) || (!instusRS.first()) )
		{
			return returnV;
		}
			
		String lastsidnoS = "";
		
		Vector colsV = new Vector(1, 1);
		
		int cpI = 0;
		
		int ttlrecsI = 0;
		
		int recprocedI = 0;
		
		// get number of records
		try
		{
			// The record count decides which record is last. If the count cannot be read it stays
			// 0, and no record is then treated as last.
			instusRS.last();
			
			ttlrecsI = instusRS.getRow();
		}
		catch(Exception getnumrecs)
		{
			System.out.println("in method 'createstuvector', exception 'getnumrecs' is:  " + getnumrecs.toString());
		}
		
		// The cursor returns to the first row before the loop.
		instusRS.first();
		do
		{
			// increment processed recs
			recprocedI ++;
			
			String sidnoS = "";
			
			String teaS = "";
			
			String cpS = "";
			
			String roomS = "";
			
			sidnoS = instusRS.getString("scsidno");
			
			if (sidnoS == null)
			{
				sidnoS = "";
			}
			
			sidnoS = sidnoS.trim();
			
			teaS = instusRS.getString("sctea");
			
			cpS = instusRS.getString("scclsprd");
			
			roomS = instusRS.getString("scclsrm");
			
			if (teaS == null)
			{
				teaS = "";
			}
			
			teaS = teaS.trim();
			
			if (cpS == null)
			{
				cpS = "";
			}
			
			cpS = cpS.trim();
			
			// if one char only, then pad up
			if (!cpS.equals(""))
			{
				// A one-character period gets a leading zero, for example "3" becomes "03". The
				// number used for the column is the same either way.
				if (cpS.length() < 2)
				{
					cpS = "0" + cpS;
				}
			}
			
			cpI = 0;
			
			try
			{
				// A blank or non-numeric period leaves cpI at 0, so that record's teacher is not
				// placed.
				cpI = Functions.atoi(cpS);
			}
			catch(Exception convcp)
			{
				// do nothing
			}
			
			if (roomS == null)
			{
				roomS = "";
			}
			roomS = roomS.trim();
			
			// Example with the records A/period 1, A/period 3, B/period 2. The first record starts
			// row A with index 3 set. The second has the same sidno and is not last, so only index
			// 5 is set. The third is last with a new sidno, so row A is stored, row B is built
			// with index 4 set, and the result has 2 rows.
			if (!sidnoS.equals(lastsidnoS) || (recprocedI == ttlrecsI)  )
			{
				// check for last record
				if (recprocedI == ttlrecsI)
				{
					// if sidno stays the same then just add to the vector
					// instead of adding a new line
					if (sidnoS.equals(lastsidnoS))
					{
						// add teacher to vector
						try
						{
							// The period cells follow the three name, sidno and grade columns.
							// Period 1 goes to index 3 and period 8 to index 10. A period of 9 or
							// more is out of range, and the swallowed exception drops that
							// teacher.
							if (cpI > 0)
							{
								// period columns follow name, sidno and grade
								colsV.setElementAt( (teaS + " (" + roomS + ")" ), cpI+2);
							}
						}
						catch (Exception instea1)
						{
							// do nothing
						}
						
						// make sure there is data to store in the master vector
						if (colsV != null && colsV.size() > 0)
						{
							returnV.addElement(colsV);
						}
						
						// When the last record belongs to the current student, the row just
						// finished is the final one, so the method returns here.
						return returnV;
					}
					
					// make sure there is data to store in the master vector
					if (colsV != null && colsV.size() > 0)
					{
						// The previous student's row is stored before the last record's own row is
						// built.
						returnV.addElement(colsV);
					}
					
					// add this last record
					String lnameS = "";
					String fnameS = "";
					String mnameS = "";
					String gdS = "";
					
					lnameS = instusRS.getString("stlname");
					fnameS = instusRS.getString("stfname");
					mnameS = instusRS.getString("stmidname");
					gdS = instusRS.getString("stgrade");
					
					if (lnameS == null)
					{
						lnameS = "";
					}
					
					lnameS = lnameS.trim();
					
					if (fnameS == null)
					{
						fnameS = "";
					}
					
					fnameS = fnameS.trim();
					
					if (mnameS == null)
					{
						mnameS = "";
					}
					
					mnameS = mnameS.trim();
					
					if (gdS == null)
					{
						gdS = "";
					}
					
					gdS = gdS.trim();
					
					// A new 11-cell row with the period cells blank, so periods that have no
					// record stay empty.
					colsV = new Vector(1, 1);
					
					// Name as "Last, First Middle"; with no middle name the text ends in a space.
					colsV.addElement( (lnameS + ", " + fnameS + " " + mnameS));
					colsV.addElement(sidnoS);
					colsV.addElement(gdS);
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					
					// add teacher to vector
					try
					{
						if (cpI > 0)
						{
							// period columns follow name, sidno and grade
							colsV.setElementAt( (teaS + " (" + roomS + ")" ), cpI+2);
						}
					}
					catch (Exception instea2)
					{
						// do nothing
					}
					
					// add row to master table
					returnV.addElement(colsV);
					
					// The last record's row has been added, so the method returns without reading
					// further.
					return returnV;
				}
				else	// it is not the last record
				{
					// make sure there is data to store in the master vector
					if (colsV != null && colsV.size() > 0)
					{
						// On the first record the row in progress is still empty (size 0), so
						// nothing is stored yet.
						returnV.addElement(colsV);
					}
					
					String lnameS = "";
					String fnameS = "";
					String mnameS = "";
					String gdS = "";
					
					lnameS = instusRS.getString("stlname");
					fnameS = instusRS.getString("stfname");
					mnameS = instusRS.getString("stmidname");
					gdS = instusRS.getString("stgrade");
					
					if (lnameS == null)
					{
						lnameS = "";
					}
					
					lnameS = lnameS.trim();
					
					if (fnameS == null)
					{
						fnameS = "";
					}
					
					fnameS = fnameS.trim();
					
					if (mnameS == null)
					{
						mnameS = "";
					}
					
					mnameS = mnameS.trim();
					
					if (gdS == null)
					{
						gdS = "";
					}
					
					gdS = gdS.trim();
					
					colsV = new Vector(1, 1);
					
					colsV.addElement( (lnameS + ", " + fnameS + " " + mnameS));
					colsV.addElement(sidnoS);
					colsV.addElement(gdS);
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
				}
			}
			
			try
			{
				// Records that continue the same student only reach this step and fill one more
				// period cell. A later record with the same period overwrites the earlier one.
				if (cpI > 0)
				{
					// period columns follow name, sidno and grade
					colsV.setElementAt( (teaS + " (" + roomS + ")" ), cpI+2);
				}
			}
			catch (Exception instea3)
			{
				// do nothing
			}
			
			// The sidno is remembered so the next record can tell whether it continues this
			// student.
			lastsidnoS = sidnoS;
		} // end of this student's info
		// keep looping until last record
		while (instusRS.next());
		}
		catch(Exception crstuverr)
		{
			System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr.toString());
			
			// Any failure while reading returns the rows built so far, after an error dialog.
			myDialog = new showDialog(inpane, "Problem creating storing the student information in memory\nto display on the screen.\n\nERROR\n\n" + crstuverr.toString());
		}
		
		return returnV;
	}
	
	
	/**
	 * Opens the date picker seeded with the box's current text and writes the chosen date back.
	 * Six characters without slashes become "01/02/03"-style groups of two, and eight characters
	 * without a slash become two/two/four, before GetADate is seeded. Any failure is printed and
	 * reported on the given pane if it is not null.
	 */
	void showDate(JTextField datetxt, Container inpane)
	{
		GetADate newDate = null;
		
		// use the date already in the box as the default when the date window pops up
		String curDateStr = datetxt.getText();
		
	 try
	 {
		  // A six-character entry is split into pairs and joined with slashes; for example
		  // "010203" becomes "01/02/03".
		  if (curDateStr.length() == 6)
		  {
			  // parse the date and send it to be created
			  String month = curDateStr.substring(0,2);
			  String day = curDateStr.substring(2,4);
			  String year = curDateStr.substring(4,6);
			  curDateStr = month + "/" + day + "/" + year;
		  }
		  
		  else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		  {
			  // parse the date and send it to be created
			  String month = curDateStr.substring(0,2);
			  // Eight characters with no slash become two/two/four groups; text that already has a
			  // slash is left as it is.
			  String day = curDateStr.substring(2,4);
			  String year = curDateStr.substring(4,8);
			  curDateStr = month + "/" + day + "/" + year;
		  }
		  
		if (curDateStr != null)
		{
			curDateStr = curDateStr.trim();
		}
		
		// GetADate is seeded with the current text; its UsersInputDate is read once the
		// constructor returns.
		newDate = new GetADate(curDateStr);
		
		String newDateStr = newDate.UsersInputDate;
		
		if (newDateStr == null)
		{
			newDateStr = "";
		}
		
		// The picked value goes through FormatDate and then MiscFunctions.makeDate, and the final
		// string replaces the box text.
		FormatDate fd = new FormatDate(newDateStr);
		
		String formDateStr = fd.returnFormattedDate;
		
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		
		// Only the text box changes here; Ok later copies it into userasofdateS.
		datetxt.setText(finDateStr);
	  }
	  catch(Exception showgetasofdateerr)
	  {
		  System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
		  
		  if (inpane != null)
		  {
			  try
			  {
				  new showDialog(inpane, "Unable to show the date dialog", true);
			  }
			  catch(Exception showasofdateerrdia)
			  {
				  // do nothing
			  }
		  }
	  }
	} // end of method
	
	
	/**
	 * Returns the sorted distinct sponsor districts for the year selected in yearC, or for every
	 * year when it is blank. With security on, only the login district is kept. A query failure
	 * returns an empty list after a dialog.
	 */
	Vector getDists()
	{
  	 Vector distV = new Vector(1, 1);
  	 
  	 try
  	 {
  	  // userYearS is the fallback when yearC cannot be read, for example when it has not been
  	  // created yet.
  	  String yearS = this.userYearS;
  	  
  	  try
  	  {
  		  yearS = yearC.getSelectedItem().toString();
  	  }
  	  catch(Exception gyr)
  	  {
  		  gyr.printStackTrace();
  	  }
  	  
  	  if (yearS == null)
  	  {
  		  yearS = "";
  	  }
  	  
  	  yearS = yearS.trim();
  	  
  	  String queryS = "";
	  queryS = "select distinct spdistrict from sponsor ";
	  
	  // The WHERE clause and its single parameter are added under the same test, so the
	  // placeholder count always matches the binds.
	  if (! yearS.equals("") )
	  {
		  queryS = queryS + "where spyear=? ";
	  }
		
	  queryS +=  "order by spdistrict";
	  
  	  ResultSet resSysfileRS = null;
  	  
  	  try
  	  {
  		PreparedStatement distPS = dl.prepareStatement(queryS, false);
  		
  		if (! yearS.equals("") )
  		{
  			distPS.setString(1, yearS);
  		}
  		
  		resSysfileRS = distPS.executeQuery();
  	  }
  	  catch (Exception rsEx)
  	  {
  		 System.out.println("exception rsEx in method 'getDists' of scAlternateStuSchedPrintScheds.java is:  " + rsEx.toString());
  		 System.out.println("queryS is: " + queryS);
  		 myDialog = new showDialog(this.getContentPane(), "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
		 
  		 // A failed query returns the empty list at once, so the district combo comes up empty.
  		 return distV;
  	  }
  	  
  	  try
  	  {
  		  if( (resSysfileRS != null) && (resSysfileRS.first()) )
  		  {
  		   do
  		   {
  		    String mDistS = "";
  		    
  		    mDistS = resSysfileRS.getString("spdistrict");
  			 
  			if (mDistS == null)
  			{
  				mDistS = "";
  			}
  			
  			mDistS = mDistS.trim();
  			
  			// only the login district when security is active
  			if (!hasKP || mDistS.equals(this.origDistrictS))
  			{
  				// Without security every district is listed; with it, only a district equal to
  				// origDistrictS, so the list has at most one distinct entry.
  				distV.addElement(mDistS);
  			}
  		   } while (resSysfileRS.next());
		  }
	    }
  	    catch (Exception processRSEx)
  	    {
  		  System.out.println("exception processRSEx in method 'getDists' of scAlternateStuSchedPrintScheds.java is:  " + processRSEx.toString());
  		 
  		  myDialog = new showDialog(this.getContentPane(), "Unable to get districts for selection.\nContact your system administrator !!!");
  	    }
  	 }
  	 catch (Exception readdistserr)
  	 {
		 System.out.println("exception readdistserr in method 'getDists' of scAlternateStuSchedPrintScheds.java is:  " + readdistserr.toString());
  		 
  		 myDialog = new showDialog(this.getContentPane(), "Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n" + readdistserr.toString());
   	 }
  	 
  	 return distV;
	} // end of getDists
	
	
	
	/**
	 * Returns the sponsor school numbers for the selected year and district, dropping any filter
	 * whose value is blank. Login school "700" sees every school; any other login sees only its
	 * own. Failures give a partial or empty list.
	 */
	Vector getmyschools()
	{
	 Vector schoolsV = new Vector(1, 1);
		
	 try
	 {
	  String queryStrSchsS = "";
	  
	  // The year and district are read from the combos, falling back to the fields when a combo
	  // cannot be read.
	  String yearS = this.userYearS;
	  
	  try
	  {
		  yearS = yearC.getSelectedItem().toString();
	  }
	  catch(Exception gyr)
	  {
		  gyr.printStackTrace();
	  }
	  
	  if (yearS == null)
	  {
		  yearS = "";
	  }
	  
	  yearS = yearS.trim();
	  
	  String distS = this.schoolDistrictS;
	  
	  try
	  {
		  distS = districtC.getSelectedItem().toString();
	  }
	  catch(Exception gdist)
	  {
		  gdist.printStackTrace();
	  }
	  
	  if (distS == null)
	  {
		  distS = "";
	  }
	  
	  distS = distS.trim();
	  
	  // spname is selected but only spschool is read. Because distinct covers both columns, a
	  // school number with more than one spname produces repeated entries.
	  queryStrSchsS = "select distinct spschool, spname from sponsor ";
	  
	  if (! yearS.equals(""))
	  {
		  queryStrSchsS = queryStrSchsS + " where spyear = ? ";
	  }
	  
	  if (! distS.equals(""))
	  {
		  // The district test is joined with "where" or "and" depending on whether the year clause
		  // is already in the query.
		  if (queryStrSchsS.indexOf("where",0) < 0)
		  {
			  queryStrSchsS +=  " where spdistrict = ? ";
		  }
		  else
		  {
			  queryStrSchsS +=  " and spdistrict = ? ";
		  }
	  }
	  
	  queryStrSchsS += " order by spschool";
	  
	  queryStrSchsS = queryStrSchsS.trim();
	  
	  System.out.println("query to select schools from sponsor:  "  + queryStrSchsS);
	  
	  ResultSet resSponsorRdbRS = null;
	  
	  try
	  {
	   PreparedStatement schPS = dl.prepareStatement(queryStrSchsS, false);
	   
	   // paramI follows the placeholders as they are added. With both filters, the year is bound
	   // to 1 and the district to 2; with only a district, the district is bound to 1.
	   int paramI = 1;
	   
	   if (! yearS.equals(""))
	   {
		   schPS.setString(paramI++, yearS);
	   }
	   
	   if (! distS.equals(""))
	   {
		   schPS.setString(paramI++, distS);
	   }
	   
	   resSponsorRdbRS = schPS.executeQuery();
	  }
	  catch (Exception rsEx)
	  {
		 System.out.println("exception rsEx in method 'getmyschools' of scAlternateStuSchedPrintScheds.java is:  " + rsEx.toString());
		 
		 System.out.println("queryS was: " + queryStrSchsS);
		 
		 resSponsorRdbRS = null;
	  } //end of QueryStr try
		 
	  // A failed query left the result null, so the list stays empty without a second dialog.
	  if( (resSponsorRdbRS != null) && (resSponsorRdbRS.first()) )
	  {
			 try
			 {
	   do
	   {
		   String nextSchNumS = "";
		  
		   nextSchNumS = resSponsorRdbRS.getString("spschool");
		 
			if (nextSchNumS == null)
			{
				nextSchNumS = "";
			}
			
			nextSchNumS = nextSchNumS.trim();
		 
		   // Blank school numbers are skipped.
		   if (!nextSchNumS.equals(""))
		   {
		  	// site 700 gets every school, other sites only their own
		  	if (!origSchoolS.equals("700"))
		  	{
		  		// For a site other than 700, only a row whose number equals origSchoolS is kept.
		  		if (origSchoolS.equals(nextSchNumS))
		  		{
		  			schoolsV.addElement(nextSchNumS);
		  		}
		  	}
		  	else
		  	{
		  		schoolsV.addElement(nextSchNumS);
		  	}
		   }
	   } while ( resSponsorRdbRS.next() );
	   
	  }
	  catch(Exception processRSEx)
	  {
	   System.out.println("exception processRSEx in method 'getmyschools' of scAlternateStuSchedPrintScheds.java is:  " + processRSEx.toString());
	   
	   new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
	  }
	 } // end of sponsor rs is good to go
	 }
	 catch(Exception e)
	 {
	  System.out.println("exception processRSEx in method 'getmyschools' of e is:  " + e.toString());
	  
	  new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
	 }
	 
	 return schoolsV;
	} // end of getmyschools
	
	
	/**
	 * Builds four four-digit school-year labels starting two years before the first two digits of
	 * userYearS. For "4546": 45 becomes 43, giving "4344", "4445", "4546" and "4647", so the
	 * current year comes third. Wrap example "0102": 1 becomes 101 and then 99, giving "9900",
	 * "0001", "0102" and "0203". A short or non-numeric userYearS throws, and an empty list is
	 * returned with a dialog.
	 */
	Vector getYears(Container inPane)
	{
		Vector yrsV = new Vector(1, 1);
		
	  try
	  {
		boolean useNextYrBool = false;
		
		// Only the first two characters are parsed.
		int lastyr = Integer.parseInt(this.userYearS.substring(0,2));
		
		// keep low two-digit years positive for the subtraction below
		if (lastyr < 12)
		{
			lastyr = lastyr + 100;
		}
		
		// start two years back
		lastyr = lastyr-2;
		
		int nextyr = 0;
		String stuyear;
		
		// Each pass subtracts 100 when the value has reached it, so 100 becomes "00".
		for (int yearIdx=0;yearIdx < 4;++yearIdx)
		{
			if (lastyr >= 100)
			{
				lastyr = lastyr-100;
			}
			
			stuyear = Integer.toString(lastyr);
			
			int yearLen = stuyear.length();
			
			// Pads to two digits, so 6 becomes "06".
			for (int padIdx=yearLen; padIdx<2; padIdx++)
			{
				stuyear = "0" + stuyear;
			}
			
			// The second half is the next year, wrapped at 100, so 99 is followed by "00".
			nextyr = lastyr+1;
						
			if (nextyr >= 100)
			{
				nextyr = nextyr-100;
			}
			
			String stunyear = Integer.toString(nextyr);
			
			
			yearLen = stunyear.length();
			
			for (int padIdx=yearLen; padIdx<2; padIdx++)
			{
				stunyear = "0" + stunyear;
			}
			
			// The two halves are joined, for example "06" and "07" into "0607".
			stuyear = stuyear + stunyear;
			
			if (stuyear == null)
			{
				stuyear = "";
			}
			
			stuyear = stuyear.trim();
			
			yrsV.addElement(stuyear);
			
			lastyr++;
		} // end of for
	
	  }
	  catch(Exception getyearserr)
	  {
		  System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
		 
		  new showDialog(inPane, "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr, true);
	  }
		
		return yrsV;
	} // end of getyears
	
	
	
	
	/**
	 * Replaces the items of one grade combo with the sponsor grades for the given year, district
	 * and school, and selects the first entry. When any of the three is blank, or the lookup
	 * returns nothing, the fallback "-1" to "12" list (14 entries) is used. A null combo is
	 * reported and left alone.
	 */
	void refreshgdcombos(String myyrS, String mydistS,  String myschnumS, JComboBox ingdboxCB)
	{
	  try
	  {
		  Vector gdV = new Vector(1, 1);
		  
		  // null checks and trim
		  if (myyrS == null)
		  {
			  myyrS = "";
		  }
		  
		  myyrS = myyrS.trim();
		  
		  if (mydistS == null)
		  {
			  mydistS = "";
		  }
		  
		  mydistS = mydistS.trim();
		  
		  if (myschnumS == null)
		  {
			  myschnumS = "";
		  }
		  
		  myschnumS = myschnumS.trim();
		  
		  if (ingdboxCB == null)
		  {
			 System.out.println("in method 'refreshgdcombos', unable to refresh");
			 System.out.println("the combobox b/c it is null");
			 
			 return;
		  }
		  
		  // The sponsor lookup runs only when all three keys are non-blank; otherwise gdV stays
		  // empty and the fallback below fills it.
		  if ( (!myyrS.equals("")) && (!mydistS.equals("")) && (!myschnumS.equals("")) )
		  {
			  // fetch new grades
			  scGetSponsorGrades sg = new scGetSponsorGrades(master);
			  
			  gdV = sg.getsponsorgrades(myyrS, mydistS, myschnumS);
			  
			  sg = null;
		  }
		  
		  // This fallback has no "99", unlike the first list built in getSetup.
		  if (gdV == null || gdV.size() < 1)
		  {
			  if (gdV == null)
			  {
				  gdV = new Vector(1, 1);
			  }
			  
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
		  
		try
		{
			// Emptying and refilling the combo changes its selection, which fires that grade
			// combo's own listener.
			ingdboxCB.removeAllItems();
		}
		catch(Exception clearoldboxlist)
		{
			System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  " + clearoldboxlist);
			System.out.println("was trying to remove all combobox list items");
		}
		
		// put new array list in combobox
		for (int tI=0; tI < gdV.size(); tI++)
		{
			String gS = "";
			  
			gS = gdV.elementAt(tI).toString();
			  
			if (gS == null)
			{
				gS = "";
			}
			
			gS = gS.trim();
			
			// Blank entries from the lookup are left out of the combo.
			if (!gS.equals(""))
			{
				ingdboxCB.addItem(gS);
			}
		}
		
		try
		{
			// The first entry is selected, so the earlier grade choice is lost; on an empty combo
			// this throws, and the exception is printed.
			ingdboxCB.setSelectedIndex(0);
		}
		catch(Exception seldefnewgd)
		{
			System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  " + seldefnewgd.toString());
		}
		
		ingdboxCB.repaint();
		
		ingdboxCB.revalidate();
	  }
	  catch (Exception refreshgdboxes)
	  {
		  System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  " + refreshgdboxes.toString());
		  System.out.println("was trying to fresh the grade boxes since the user");
		  System.out.println("changed the year, district, or school number");
	  }
	} // end of refreshgdcombos
	
	
	/**
	 * Builds the report headings from the stored setup and hands the current table to
	 * miscPrintJasperReport, which produces the document. A busy message stays up meanwhile and is
	 * hidden on every path, with failures reported in a dialog.
	 */
	void printTeachers()
	{
		// show status dialog
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
		
	  try
	  {
		// Any row selection is cleared before the report is built.
		stusTbl.getSelectionModel().clearSelection();
		
		int[] rowPrint = stusTbl.getSelectedRows();
		
		boolean row = true;
		
		int lastCount = stusTbl.getSelectedRowCount();
		
		if (rowPrint.length == 0)
		{
			for (int i = 0; i < lastCount; i++)
			{
				rowPrint[i] = i;
			}
			
			row = false;
		}
		
		String headerS = "STUDENT ALTERNATE SCHEDULES";
		
		String subheaderS = "For Semester " + this.userSemeS;
		
		String programS = "scAlternateStuSchedPrintScheds";
		
		// The school is cut at the first space, then left-padded with zeros to three digits, for
		// example "7" becomes "007" and "45" becomes "045". Longer numbers are kept as they are.
		String prtschS = schoolNumberS;
		
        int spclocI = -1;

		if (prtschS == null)
		{
			prtschS = "";
		}
		
		prtschS = prtschS.trim();
		
		spclocI = -1;
		
		spclocI = prtschS.indexOf(" ",0);
		
		if (spclocI > -1)
        {
        	prtschS = prtschS.substring(0,spclocI);
        }
		
		// pad the school number to three digits
		if (!prtschS.equals(""))
		{
				if (prtschS.length() < 3)
				{
					do
					{
						prtschS = "0" + prtschS;
					} while (prtschS.length() < 3);
				}
		}
		
		String left1S = "Year: " + userYearS + "  Dist: " + schoolDistrictS + "  Sch: " + prtschS;
		
		String left2S = "Grades From: " + userGradeS + " To: " + userToGradeS;
		
		String left3S = "";
		
		String right1S = "Active Only: ";
		
		String right2S = "As Of Date: ";
		
		// The as-of heading shows the date box text when the active box is checked, and "N/A"
		// otherwise.
		if (this.activeCB.isSelected())
		{
			right1S += "YES";
			
			String asofdateS = this.asofsetupT.getText();
			
			if (asofdateS == null)
			{
				asofdateS = "";
			}
			
			asofdateS = asofdateS.trim();
			
			right2S += asofdateS;
		}
		else
		{
			right1S += "NO";
			
			right2S += "N/A";
		}
		
		String right3S = "";
		
		String foottopleftS = "";
		
		String footbotleftS = "";
		
		// The footer names the program and its version string.
		String foottoprightS = "scAlternateStuSchedPrintScheds " + getVersion();
		
		try
		{
			// Everything happens in the constructor call; the table and the heading strings are
			// passed in the order the labels mark.
			miscPrintJasperReport pr = new miscPrintJasperReport(stusTbl,
			 													 1, 
																	 headerS,  // left top
																	 subheaderS, // center top,
																	 left1S, // left 1
																	 left2S, // left 2
																	 left3S, // left 3
																	 right2S,
																	 right3S,
																	 foottopleftS,
																	 footbotleftS,
																	 foottoprightS,
																	 5, 
																	 5
					);

		}
		catch(Exception prtmainrpterr)
		{
			// close the display message
			try
			{
				dm.setVisible(false);
				
				dm = null;
			}
			catch(Exception closedm)
			{
				// do nothing
			}
			
			System.out.println("in method 'printTeachers()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
			
			prtmainrpterr.printStackTrace();
			
			myDialog = new showDialog(this.getContentPane(),"Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(),true);
		}
		
	  }
	  catch(Exception printactionerr)
	  {
		// close the display message
			try
			{
				dm.setVisible(false);
				
				dm = null;
			}
			catch(Exception closedm)
			{
				// do nothing
			}
		  System.out.println("in method 'printTeachers()', exception printactionerr is:  " + printactionerr.toString());
		  
		  printactionerr.printStackTrace();
		  
		  myDialog = new showDialog(this.getContentPane(), "Problem printing the results.\n\nERROR:\n\n" + printactionerr.toString(), true);
	  }
	  
	  // close the display message
		try
		{
			// This final hide runs on every path. When a catch block has already nulled dm, the
			// exception here is swallowed.
			dm.setVisible(false);
			
			dm = null;
		}
		catch(Exception closedm)
		{
			// do nothing
		}
	} // end of printTeachers
	
	
	
	/**
	 * Reloads the district combo from getDists and selects the first entry. getDists reads the
	 * year from yearC's selection, so myyrS is only trimmed here. An empty result leaves the combo
	 * empty, and the failed selection is printed.
	 */
	void refreshdistcombo(String myyrS)
	{
		try
		{
			if (myyrS == null)
			{
				myyrS = "";
			}
			
			myyrS = myyrS.trim();
			
			// getDists never returns null, but a null result would still be replaced by an empty
			// list here.
			Vector distsV = getDists();
			
			if (distsV == null)
			{
				distsV = new Vector(1,1);
			}
			
			try
			{
				// Emptying and refilling the combo changes its selection, which fires the district
				// listener.
				districtC.removeAllItems();
			}
			catch(Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			}
			 
			// put new array list in combobox
			for (int tI=0; tI < distsV.size(); tI++)
			{
				String gS = "";
				  
				gS = distsV.elementAt(tI).toString();
				  
				if (gS == null)
				{
					gS = "";
				}
				
				gS = gS.trim();
				
				if (!gS.equals(""))
				{
					districtC.addItem(gS);
				}
			}
			
			try
			{
				// On an empty combo, selecting index 0 throws; the exception is printed and the
				// combo stays empty.
				districtC.setSelectedIndex(0);
			}
			catch(Exception seldefnew)
			{
				System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
			}
			
			districtC.repaint();
			
			districtC.revalidate();	
		}
		catch (Exception refbox)
		{
			System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
			System.out.println("was trying to fresh the district boxes since the user");
			System.out.println("changed the year");
		}
	} // end of refreshdistcombo
	
	
	
	
	/**
	 * Reloads the school combo from getmyschools, which reads the current year and district
	 * selections, and selects the first school. An empty list leaves the combo empty.
	 */
	void refreshschcombo()
	{
	  try
	  {
		// getmyschools applies the 700-or-own-school rule, so this list follows the same limit as
		// the first one built in getSetup.
		Vector schsV = getmyschools();
		
		if (schsV == null)
		{
			schsV = new Vector(1,1);
		}
		
		try
		{
			schoolC.removeAllItems();
		}
		catch(Exception clearoldboxlist)
		{
			System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
			System.out.println("was trying to remove all combobox list items");
		}
		 
		// put new array list in combobox
		for (int tI=0; tI < schsV.size(); tI++)
		{
			String gS = "";
			  
			gS = schsV.elementAt(tI).toString();
			  
			if (gS == null)
			{
				gS = "";
			}
			
			gS = gS.trim();
			
			if (!gS.equals(""))
			{
				schoolC.addItem(gS);
			}
		}
		
		try
		{
			// Selecting the first school fires the school listener, which then reloads the grade
			// lists.
			schoolC.setSelectedIndex(0);
		}
		catch(Exception seldefnew)
		{
			System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
		}
		
		schoolC.repaint();
		
		schoolC.revalidate();
	  }
	  catch (Exception refreshb)
	  {
		  System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
		  System.out.println("was trying to fresh the school box since the user");
		  System.out.println("changed the year, or district");
	  }
	} // end of refreshschcombo
	
	
	
	/**
	 * Drops the references held by the frame when it closes. After this, any listener or method
	 * that reads these fields throws and falls into its own catch block, so the frame should not
	 * be used again.
	 */
	void closeall()
	{
	 try
	 {
			// The combos, labels, table pieces and setup strings are nulled; the frame itself is
			// not disposed here.
			Permit = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			userYearS = null;
			origSchoolS = null;
			userasofdateS = null;
			userGradeS = null;
			userToGradeS = null;
			schoolNameS = null;
			schoolYearS = null;
			master = null;
			myDialog = null;
			debugBool = true;
			hasKP = false;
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
		}
		catch (Exception closeallerr)
		{
			System.out.println("in method 'closeall' of scAlternateStuSchedPrintScheds.java,exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}  // end of closeall
	
	/**
	 * Fixed version label shown in the window title and the report footer.
	 */
	String getVersion()
	{
		return "v08.05.11.1 MLM";
	}
	
}
