/*
 * Exports final marking-period grades from the grade-book tables (final_grade, enrollment,
 * section, course and related tables) into the GRADES table, one UPDATE or INSERT per grade row.
 * The constructor checks permissions, opens a shared Statement, reads defaults from sysfile and
 * builds year, school and marking-period selectors, in that order, because each step needs the
 * previous one's static fields. Start calls Upload.go, which hands construction of ActualTask to a
 * grSwingWorker; the whole export runs in ActualTask's constructor. For each grade it pulls
 * student details from stu0001, teacher and room from schedprd and comment codes from EVALUATION.
 * A one-second Swing timer polls the shared current, lengthOfTask and statMessage fields to drive
 * the progress bar and log.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

/**
 * Window with the selectors, Start/Close buttons, progress bar and log. Most export state is held
 * in static fields so the inner task's helper methods can pass values to the row loop by side
 * effect.
 */
public class tgb2jpams extends JFrame
{
	/**
	 * Second window, created, packed and given an exit-on-close listener in the constructor; the
	 * visible controls are placed on this object's own content pane instead.
	 */
	public JFrame frame;
	/**
	 * Timer delay in milliseconds between progress-bar and log refreshes.
	 */
	public static final int ONE_SECOND = 1000;
	
	// THESE ARE THE GUI VARIABLES
	private JProgressBar progressBar;
	private Timer timer;
	private JButton startButton;
	private JButton closeButton;
	private JPanel npanel;
	private JComboBox setupYearC;
    	private JComboBox schoolC;
	/**
	 * Created here so getMarkingPeriods can refill it on every year or school change; its item
	 * order matches the name/id pairs in mpVector.
	 */
	private JComboBox markingPeriodC = new JComboBox();
	/**
	 * Exposes progress and done state to the timer; its counters are the outer fields below.
	 */
	private Upload upload; //THE MONITOR & WORKER THREAD
	private JTextArea uploadOutput;
	private String newline = "\n";
	/**
	 * Upload's constructor sets this to 40 so the progress bar has a range, and ActualTask
	 * replaces it with the query's row count; done() compares current against it.
	 */
	private int lengthOfTask;
	/**
	 * Rows processed so far in the current run; stop() and the end of ActualTask push it up to
	 * lengthOfTask to signal completion.
	 */
	private int current = 0;
	/**
	 * Counts GRADES rows updated and inserted during a run; go() resets both.
	 */
	private int updated = 0;
	private int created = 0;
	/**
	 * Written by the worker and read by the timer once per tick, so the log shows whatever status
	 * was last set.
	 */
	private String statMessage = "Initializing tables...";
	private Toolkit tk = Toolkit.getDefaultToolkit();
		
	// THESE ARE THE VARIABLES FOR THIS PROGRAM
	private static final String PROGRAM = "tgb2jpams";
	private static final String VERSION = "05.29.03JM";
	private static String output = "tgbgrades.sql";
	private static String statement;
	/**
	 * Year chosen when the export starts, trimmed; every per-row lookup filters on it.
	 */
	private static String WORK_YEAR;
	/**
	 * Marking-period id taken from mpVector, not the display name shown in the combo box.
	 */
	private static String GRADE_PRD;
	/**
	 * Rebuilt from scratch for every grade row and finished with either a WHERE clause or a
	 * closing parenthesis.
	 */
	private static String UPDATE_STR;
	private static String INSERT_STR;
	private static String DISTRICT;
	private static String SIDNO;
	private static String HOMEROOM;
	private static String BIRTHDATE;
	private static String GENDER;
	private static String ETHNIC;
	private static String SPECT1;
	private static String SPECT2;
	private static String SPECT3;
	private static String REC_TYPE;
	private static String SECTION;
	private static String ROOM;
	private static String TEACHER;
	/**
	 * Set by getRecType as a side effect and read later when the same row's statements are built.
	 */
	private static String GPNY;
	private static String REC_PERIOD;
	private static String LNAME;
	private static String SUFFIX;
	private static String FNAME;
	private static String MNAME;
	private static String COURSE;
	/**
	 * Shared Statement for sysfile, schools, marking periods and every per-row lookup and write;
	 * JDBC closes a Statement's open ResultSet when it runs another query, which is why the main
	 * grades query uses its own Statement.
	 */
	private static Statement stmt = null;
	/**
	 * Holds the sysfile result, then the main grades result; getRoom and getStudentData read
	 * columns from its current row.
	 */
	private static ResultSet rs = null;
	/**
	 * Result of the per-row teacher/room and student lookups.
	 */
	private static ResultSet s2 = null;
	private static String url;
	private static String username;
	private static String password;
	private static Connection con;
	private static String COMMAND;
	/**
	 * Starts from sysfile, is overridden by the user's assigned school in security mode, and is
	 * then replaced by the school combo selection in getMarkingPeriods and ActualTask.
	 */
	private static String SCHOOL_NUMBER;
	/**
	 * Starts from sysfile and is replaced by the year combo selection whenever marking periods are
	 * reloaded.
	 */
	private static String THIS_YEAR;
	/**
	 * Flat list of pairs: name at even indexes and id at the following odd index, one pair per
	 * combo item.
	 */
	private static Vector mpVector;

       	// SECURITY AND DB INFORMATION
        private Master master = null;
        /**
         * True when security mode is on; getSchools then restricts the school list to the user's
         * school.
         */
        private boolean hasKP = false;
        private String schoolNumberS = "";
        private String schoolDistrictS = "";
	/**
	 * Access level from secadd; "NA" stops construction before any UI is built.
	 */
	private String Permit = "RW"; //YOU CAN RESET THIS IN IF STATEMENT BELOW
	
	/**
	 * Runs permission check, window setup, database reads and selector construction in a fixed
	 * order, then shows the window; the timer is created last and only started by the Start
	 * button.
	 */
	public tgb2jpams (Master m)
	{
	master = m;
	// Only a pk of "Y" triggers the secadd lookup; any other value grants read-write access.
	if (m.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("Security Mode Activated");
			hasKP = true;
              		// Supplies the permission level and the user's school and district for the
              		// "Grades" / "Report Cards" area.
              		secadd thisAdd = new secadd(m,"Grades","Report Cards");
              		Permit = thisAdd.passType;
              		schoolNumberS = thisAdd.schoolNumberS;
              		schoolDistrictS = thisAdd.schoolDistrictS;    
              		// The return below leaves this frame without components or a timer, so the
              		// user only sees the dialog.
              		if (Permit.equals("NA"))
                		{
          				JDialog messWindow = new JDialog();
          				messWindow.setTitle("PERMISSIONS BLOCK");
          				Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(new Color(102,153,153)); //teal
          				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
          				WarningMessage.setForeground(new Color(250,251,206)); //bone
          				tempCon.add(WarningMessage);
          				messWindow.addWindowListener(new WindowAdapter(){
                				public void windowClosing(WindowEvent we){
                				// WindowAdapter has no dispose method, so this call disposes the
                				// enclosing tgb2jpams frame, not the dialog.
                				dispose();
                				}
          				});
          				messWindow.setBounds(150,250, 500, 50);
          				messWindow.show();	
          				return;
                		}
		} else  {
			// Without security mode the user always gets read-write access.
			Permit = "RW";
			}
    	// INITIALIZE THE MAIN FRAME 
	frame = new JFrame ();
        frame.addWindowListener(new WindowAdapter()
	{
    	public void windowClosing(WindowEvent e) 
		{
       		// Closing this secondary window ends the whole JVM.
       		System.exit(0);
     		}
        });
    	frame.pack ();
	
	// START THE MONITOR & WORKER
	upload = new Upload();
	
	// CREATE THE START & CLOSE BUTTONS
	startButton = new JButton("Start");
	startButton.setActionCommand("start");
	startButton.addActionListener(new ButtonListner());  	
	closeButton = new JButton("Close");
	closeButton.setActionCommand("close");
	closeButton.addActionListener(new ButtonListner()); 	
	
	// CREATE THE PROGRESS BAR GUI
	progressBar = new JProgressBar(0,upload.getLengthOfTask());
	progressBar.setValue(0);
	progressBar.setStringPainted(true);
	
    	//CREATE THE GUI TEXT OUTPUT
	uploadOutput = new JTextArea(5, 20);
	uploadOutput.setMargin(new Insets(5,5,5,5));
	uploadOutput.setEditable(false);

	// Create the UI
	JPanel spanel = new JPanel();
	spanel.add(startButton);
	spanel.add(closeButton);	
	spanel.add(progressBar);	
	// getConnection must come first because getSysfile and the selector builders all run queries
	// on stmt.
	getConnection();
	// Fills THIS_YEAR, which getYears parses, so it must run before getSetup.
	getSysfile();
	//RESTRICT TO THE USER'S SCHOOL AND DISTRICT
	if (hasKP)
    		{
    		// Security values replace the sysfile school and district before getSetup builds the
    		// school list from SCHOOL_NUMBER.
    		SCHOOL_NUMBER = schoolNumberS;
        	DISTRICT = schoolDistrictS;
    		} 
	// Builds npanel, which must exist before it is added to the content pane below.
	getSetup();
		
	// Add Components to the Content Pane
	Container contentPane = null;
	contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());
    	contentPane.add(spanel, "South");
	contentPane.add(npanel, "North"); 
	contentPane.add(new JScrollPane(uploadOutput), "Center");
	setContentPane(contentPane);
	setSize (475,400);
	// Loads the icon by relative file name, so it resolves against the working directory.
	setIconImage(tk.getImage("quads.gif"));
	//CHANGE THE TITLE HERE FOR DIFFERENT VERSIONS
	setTitle("Export Final Marking Period Grades To JPAMS " + VERSION); 
	setVisible(true);
	
	// SET THE TIMER FOR GUI UPDATES
	timer = new Timer(ONE_SECOND, new ActionListener() 
     		{	
     		public void actionPerformed(ActionEvent evt) 
			{
				// Runs on every tick while the export works, so the same status line can be
				// appended several times.
				progressBar.setValue(upload.getCurrent());
				uploadOutput.append(upload.getMessage() + newline);
				uploadOutput.setCaretPosition(uploadOutput.getDocument().getLength());
				// done() becomes true when current reaches lengthOfTask, either after the last
				// row, on an empty result, after a failure, or through stop().
				if (upload.done()) 
				{
		    			// Announces completion with a beep, prints the final status, re-enables
		    			// Start and clears the bar for another run.
		    			Toolkit.getDefaultToolkit().beep();
		    			timer.stop();
              	        		uploadOutput.append(upload.getMessage() + newline);
		    			uploadOutput.append("Grades Export Completed!!!" + newline);
		    			startButton.setEnabled(true);
		    			progressBar.setValue(progressBar.getMinimum());
                		}
			}
    		});
	}
	
	// THIS GETS THE CURRENT DATABASE
	public void getConnection()
	{
	try
	{
	// On failure only an error dialog is shown and stmt keeps its previous value.
	stmt = PAMSFrame.getConnection().createStatement();
	}
	catch (SQLException e)
	{
	String message = "SQL Error: "+e+"LEVEL CONNECTION";
	JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	}
	}
	
	public void getSysfile()
	{
		// Only the last row of sysfile is used when the table holds several.
		COMMAND ="select syyear, sydistrict, syschool from sysfile";
		try
			{
				// last() returns false on an empty result, which selects the "No Record Found"
				// branch.
				rs = stmt.executeQuery(COMMAND);rs.last();
				if (rs.last()) {
				DISTRICT = rs.getString("sydistrict");
				SCHOOL_NUMBER = rs.getString("syschool");
				THIS_YEAR = rs.getString("syyear");
				// Null columns fall back to fixed defaults, so later code can call substring and
				// equals without null checks.
				THIS_YEAR = THIS_YEAR != null ? THIS_YEAR.trim() : "0203";
				DISTRICT = DISTRICT != null ? DISTRICT.trim() : "000";
				SCHOOL_NUMBER = SCHOOL_NUMBER != null ? SCHOOL_NUMBER.trim() : "700";
				rs.close();
				} else {
				String message = "Error: No Record Found! LEVEL SYSFILE";
				JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		catch (SQLException e)
			{
			String message = "SQL Error: "+e+"LEVEL SYSFILE";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			}
	}
	
	/**
	 * Builds 15 two-digit-pair school year labels around THIS_YEAR, newest first. Example for
	 * THIS_YEAR "0203": 02 is below 12, so it becomes 102, minus 12 gives 90; the loop yields
	 * "9091", "9192", … "9900", "0001", … "0405". The reversal then copies indexes 14 down to 1,
	 * giving "0405" down to "9192", and preselects "0203".
	 */
	private JComboBox getYears()
        {
        JComboBox tempBox = new JComboBox();
      	//THIS BUILDS A LIST OF SCHOOL YEARS AROUND THIS YEAR
	int num;
	int nextyr;
	// THIS_YEAR must start with two digits, or parseInt throws.
	int lastyr = Integer.parseInt(THIS_YEAR.substring(0,2));
        String stuyear;
        String stunyear;
	
	//WRAP AROUND THE CENTURY
    	if (lastyr < 12) 
		{
		// Adding 100 keeps the subtraction of 12 below non-negative across a century boundary.
		lastyr = lastyr + 100;
		} 
	lastyr = lastyr - 12;
	
	// Values are reduced mod 100 inside the loop, so labels wrap from "9900" to "0001".
	for (int i = 0; i < 15; i++)
		{
		
		if (lastyr >= 100) 
			{
			lastyr = lastyr - 100;
			}
			 stuyear = Integer.toString(lastyr);  
			 num = stuyear.length();
			 // Pads a one-digit year to two characters, e.g. 5 becomes "05".
			 for (int y = num; y < 2; y++)
    				{
				stuyear = "0" + stuyear;
				}
			
		nextyr = lastyr + 1;
		if (nextyr >= 100) 
			{
			nextyr = nextyr - 100;
			}
			stunyear = Integer.toString(nextyr);
			num = stunyear.length();
			 for (int y = num; y < 2; y++)
    				{
				stunyear = "0" + stunyear;
				}
			// Joins start and end years, e.g. 2 and 3 become "0203".
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr = lastyr + 1;
		}
		    //REVERSE ORDER ITEMS IN COMBOBOX
		    JComboBox tempBox2 = new JComboBox();
		    num = tempBox.getItemCount();
		    num = num - 1;
		    // Copies from the last index down to index 1.
		    for (int z = num; z > 0; z--)
			   {
			   tempBox.setSelectedIndex(z);
			   tempBox2.addItem(tempBox.getSelectedItem());
			   }
		    // If THIS_YEAR is not in the list, the combo keeps its first item, the newest year.
		    tempBox2.setSelectedItem(THIS_YEAR);
		    return tempBox2;
        }
	
	/**
	 * Lists school numbers for the school selector and preselects SCHOOL_NUMBER unless it is
	 * "700".
	 */
	private JComboBox getSchools()
        {
        JComboBox tempBox = new JComboBox();
	String schoolSql = "SELECT number FROM SCHOOL ORDER BY number";
	//CHECK FOR SPECIFIC SCHOOL ASSIGNMENT
               	if (hasKP & !SCHOOL_NUMBER.equals("700"))
              		{
              		// In security mode with a school other than "700", only the user's school is
              		// offered.
              		tempBox.addItem(SCHOOL_NUMBER);
              		} else  {
	try
		{
		ResultSet schoolRs = stmt.executeQuery(schoolSql);
		while (schoolRs.next()) {
			tempBox.addItem(schoolRs.getString(1));
            		}
        	schoolRs.close();
        	}
        catch (SQLException e)
        	{
		showErrorDialog("Error!","Error Getting Schools!\n"+e);
		System.out.println(e + schoolSql);
		// On a query failure the current SCHOOL_NUMBER is offered so the selector is never empty.
		tempBox.addItem(SCHOOL_NUMBER);
		}
		}
        // For "700" the combo keeps its first entry.
        if (!SCHOOL_NUMBER.equals("700"))  {tempBox.setSelectedItem(SCHOOL_NUMBER);}
        return tempBox;
        }
	
	/**
	 * Doubles single quotes for use inside a quoted SQL literal, e.g. O'Neil becomes O''Neil;
	 * String.valueOf turns a null input into the text "null".
	 */
	private static String escapeQuotes(String value)
        {
        return String.valueOf(value).replace("'", "''");
        }
	
	private void showErrorDialog(String title,String message)
        {
        JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
        }
	
	/**
	 * Reloads the marking-period combo and mpVector for the selected year and school; it also
	 * writes those selections into THIS_YEAR and SCHOOL_NUMBER.
	 */
	private void getMarkingPeriods()
        {
        markingPeriodC.removeAllItems();
        THIS_YEAR = setupYearC.getSelectedItem().toString();
        SCHOOL_NUMBER = schoolC.getSelectedItem().toString();
        mpVector = null;
        mpVector = new Vector(1,1);
	// Results are ordered by id, so the combo and mpVector list periods in id order.
	String mpSql = "SELECT id, name FROM MARKING_PERIOD WHERE MARKING_PERIOD.id = MARKING_PERIOD_CATALOG.MARKING_PERIOD_ID " + 
		       "AND MARKING_PERIOD_CATALOG.YEAR_ID = YEAR.ID " +
		       "AND YEAR.NAME = '" + escapeQuotes(THIS_YEAR) + "' " +
		       "AND MARKING_PERIOD_CATALOG.SCHOOL_ID = SCHOOL.ID " +
		       "AND SCHOOL.NUMBER = '" + escapeQuotes(SCHOOL_NUMBER) + "' " + 
                       "ORDER BY id";
	try
		{
			ResultSet mpRs = stmt.executeQuery(mpSql);
			while (mpRs.next()) {
			// Name then id, which is the layout getSelectedMarkingPeriod relies on.
			mpVector.add(mpRs.getString(2));
			mpVector.add(mpRs.getString(1));
			markingPeriodC.addItem(mpRs.getString(2));
            		}
            		mpRs.close();
            	} catch (SQLException e) {System.out.println(e + mpSql);}
        }

	/**
	 * Maps the selected combo index to its id in mpVector: index i sits at 2*i+1, e.g. the third
	 * item (index 2) reads element 5.
	 */
	private String getSelectedMarkingPeriod()
        {
        int index = markingPeriodC.getSelectedIndex();
        // With nothing selected, for example after a failed load, it returns "" and the export
        // query then matches no rows.
        if (index < 0) return "";
        index = (index * 2) + 1;
        String period = mpVector.elementAt(index).toString().trim();
        return period;
        }
	
	//THIS GETS THE MARKING PLUS OTHER INFORMATION FOR A GIVEN YEAR
	public void getSetup()
	{
	
	//Create the Grid Layout	
	GridLayout gridLayout = new GridLayout(3,1);
	// Three rows: year, school, marking period.
	npanel = new JPanel();
	npanel.setLayout(gridLayout);
	
	//Create the First Row
 	JPanel jp_1 = new JPanel();
	//YEAR
	JLabel grYearL = new JLabel("School Year");
	grYearL.setForeground(Color.black);
	grYearL.setHorizontalAlignment(SwingConstants.LEFT);
	// Listeners are attached only after the combo is filled and preselected, so filling it does
	// not call getMarkingPeriods before schoolC exists.
	setupYearC = getYears();
	setupYearC.setPreferredSize(new Dimension(60, 20));
	setupYearC.setActionCommand("year");
	setupYearC.addActionListener(new ButtonListner());
 	jp_1.add(grYearL, null);
     	jp_1.add(setupYearC, null);
 	npanel.add(jp_1);
	
	//Create the Second Row
 	JPanel jp_2 = new JPanel();
	//SCHOOL
	JLabel schoolL = new JLabel("School Site");
	schoolL.setForeground(Color.black);
	schoolL.setHorizontalAlignment(SwingConstants.LEFT);
	// schoolC must exist before getMarkingPeriods runs at the end of this method, because that
	// method reads its selection.
	schoolC = getSchools();
	schoolC.setPreferredSize(new Dimension(60, 20));
	schoolC.setActionCommand("school");
	schoolC.addActionListener(new ButtonListner());
 	jp_2.add(schoolL, null);
     	jp_2.add(schoolC, null);
 	npanel.add(jp_2);
	
	//Create the Third Row
 	JPanel jp_3 = new JPanel();
	//MARKING PERIODS
	JLabel markPeriodL = new JLabel("Marking Period To Export");
	markPeriodL.setForeground(Color.black);
	markPeriodL.setHorizontalAlignment(SwingConstants.LEFT);
	// Needs both setupYearC and schoolC already built.
	getMarkingPeriods();
    	markingPeriodC.setPreferredSize(new Dimension(150, 20));
	jp_3.add(markPeriodL, null);
     	jp_3.add(markingPeriodC, null);
 	npanel.add(jp_3);
	}
	
	//LISTER FOR THE BUTTONS
	class ButtonListner implements ActionListener
	{
	/**
	 * Dispatches on the action command strings set on the buttons and combos. The comparison uses
	 * ==, which matches only because each command is set from the same string literal; any new
	 * command must be set the same way.
	 */
	public void actionPerformed(ActionEvent evt)
    		{
		if (evt.getActionCommand() == "start") 
			{
                        // Start stays disabled until the timer sees done(), which prevents a
                        // second run from overlapping.
                        startButton.setEnabled(false);
			upload.go();
			timer.start();
			}
		//THIS IS FOR THE CLOSE BUTTON
		if (evt.getActionCommand() == "close") 
			{
			// stop() only marks the task done for the timer before the window is disposed.
			upload.stop();
                	timer.stop();
                	if (con != null) {try {con.close();} catch(SQLException e) {}}
                	setVisible(false);
                	dispose();
			}
			// A change of year or school reloads the marking periods, which depend on both.
			if (evt.getActionCommand() == "year") 
			{
				getMarkingPeriods();
			}
			
			if (evt.getActionCommand() == "school") 
			{
				getMarkingPeriods();
			}
		}
	}
	
	//THE WORKER THREAD
	class Upload 
	{
		/**
		 * Sets the placeholder length used for the progress bar's first range.
		 */
		Upload() 
		{
		lengthOfTask = 40;
		}
		
		/**
		 * Resets the counters and starts a grSwingWorker; lengthOfTask keeps its old value until
		 * ActualTask sets the new row count.
		 */
		void go()
		{
		//INITIATE THE VARIABLES
		current = 0;
		updated = 0;
		created = 0;
		
		//THIS A FOR THE WORKER THREAD
		final grSwingWorker worker = new grSwingWorker() 
			{
			public Object construct() 
				{
				// All export work runs inside ActualTask's constructor.
				return new ActualTask();
				}
			};
			worker.start();
		}
		int getLengthOfTask() 
		{
		return lengthOfTask;
		}
		//STATUS OF CURRENT TRANSACTION
		int getCurrent() 
		{
		return current;
		}
		// SET TO STOP
		void stop() 
		{
		// Makes done() true; the timer then stops on its next tick.
		current = lengthOfTask;
		}
		// IS THE TASK DONE
		boolean done() 
		{
		// True once current reaches lengthOfTask, including a length of 0 on an empty result.
		if (current >= lengthOfTask) return true;
		else return false;
		}
		// CURRENT TRANSACTION MESSAGE
		String getMessage() 
		{
		return statMessage;
		}

		class ActualTask 
		{ 
		/**
		 * Builds the grades query, counts its rows, then for each row assembles matching UPDATE
		 * and INSERT statements and runs whichever fits; current is always set to lengthOfTask at
		 * the end so the timer stops.
		 */
		public ActualTask() 
			{
			statMessage = "Initializing tables...";
			// Selections are read once here, so changing the combos during a run does not affect
			// it.
			WORK_YEAR = setupYearC.getSelectedItem().toString().trim();
			SCHOOL_NUMBER = schoolC.getSelectedItem().toString().trim();
			GRADE_PRD = getSelectedMarkingPeriod();
	
			//CHECK YEAR & MARKING PERIOD BEFORE USE
			//****************THIS IS THE STATEMENT USED*****************************************
			//THIS SELECTS THE GRADES FOR THE CHOSEN MARKING PERIOD
			statement = "SELECT year.name,number,grade_level.name,first_name,middle_name,last_name,sid,value,course.name,time_slot_id,section.num,section.id,student.id ";
			statement += "FROM course,final_grade,account,student,school,grade_level,section,enrollment ";
			// Only active ("A") enrollments in the same section and marking period, with a
			// non-empty grade value, are exported.
			statement += "WHERE student.account_id = account.id AND student.id = final_grade.student_id AND enrollment.student_id = student.id " +
					"AND enrollment.code = 'A' " +
					"AND enrollment.section_id = final_grade.section_id " +
					"AND enrollment.marking_period_id = '" + escapeQuotes(GRADE_PRD) + "' " +
					"AND school.id = account.school_id " + 
					"AND school.number = '" + escapeQuotes(SCHOOL_NUMBER) + "' " +
					"AND grade_level_id = grade_level.id " + 
					"AND final_grade.marking_period_id = '" + escapeQuotes(GRADE_PRD) + "' " +
					"AND year.name = '" + escapeQuotes(WORK_YEAR) + "' " +
					"AND year_id = year.id " +
					"AND value != '' " +
	    				"AND final_grade.section_id = section.id " +
					"AND section.course_id = course.id ";
			// Sorted by student id, so the log and progress advance student by student.
			statement += "ORDER BY sid";
	    		// One date per run, used for both grrecdate and grchangedate.
	    		String REC_DATE = currentSystemDate();
			Connection con = null;
			try 
				{
				// Uses its own Statement, because the per-row queries on stmt would otherwise
				// close this result set mid-loop; last() plus getRow() counts the rows before the
				// cursor is rewound.
				rs = PAMSFrame.getConnection().createStatement().executeQuery(statement); rs.last();
				lengthOfTask = rs.getRow(); rs.beforeFirst();
				progressBar.setValue(progressBar.getMinimum());
				// Resets the bar to the real row count, e.g. 250 grades give a range of 0 to 250.
				progressBar.setMaximum(lengthOfTask);
				
				// No rows: the dialog is shown, and setting current to 0 makes done() true so the
				// timer finishes.
				if (lengthOfTask < 1 ) 
					{
					rs.close();
					String message = "Error: Found No Grade Records For This Period!";
					JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
					current = lengthOfTask;
					return;
					} else {
					while (rs.next()) 
					{
					// Incremented before processing, so the status reads "Working on 1 of N" for
					// the first row, while the Updated/New counts still reflect earlier rows.
					current ++;
					statMessage = "Working on "+current+" of "+lengthOfTask+". [ Updated: "+updated+"  New: "+created+" ]";
		
					//INITIATE EVERY LOOP
					UPDATE_STR = "UPDATE GRADES SET ";
					INSERT_STR = "INSERT INTO GRADES (grdistrict, grschool, grrectype, grrecperiod, grrecdate, grsidno, grlname, grsuffix, grfname, grmidname, grgrade, grgender, grethnic, grspec0, grspec1, grspec2, grbirthdate, grperiod, grroom, grteacher, grcorlocal, grschyear, grtotgp, grmark, grgpny, grwho,grcomm1,grcomm2,grcomm3,grcomm4,grcomm5,grsection,grchangedate,grchangewho) VALUES (";
					// Must run before any field is appended; it fills SIDNO, DISTRICT, HOMEROOM
					// and the name and demographic fields from stu0001 for this row's sid.
					getStudentData("sid");
					// DISTRICT here is the value just read from stu0001, not the sysfile value.
					UPDATE_STR += "grdistrict = '" + escapeQuotes(DISTRICT) + "', ";
					INSERT_STR += "'" + escapeQuotes(DISTRICT) + "', ";
					String tstr1 = rs.getString("number");
					UPDATE_STR += "grschool = '" + escapeQuotes(tstr1) + "', ";
					INSERT_STR += "'" + escapeQuotes(tstr1) + "', ";
					// Also sets GPNY and REC_PERIOD, which are used further down for this row.
					REC_TYPE = getRecType(GRADE_PRD);
					if (REC_TYPE != null) REC_TYPE = REC_TYPE.trim();
					UPDATE_STR += "grrectype = '" + escapeQuotes(REC_TYPE) + "', ";
					INSERT_STR += "'" + escapeQuotes(REC_TYPE) + "', ";
					UPDATE_STR += "grrecperiod = '" + escapeQuotes(REC_PERIOD) + "', ";
					INSERT_STR += "'" + escapeQuotes(REC_PERIOD) + "', ";
					// The date contains only digits and dashes, so it is inserted without
					// escaping.
					UPDATE_STR += "grrecdate = '" + REC_DATE + "', ";
					INSERT_STR += "'" + REC_DATE + "', ";
					UPDATE_STR += "grsidno = '" + escapeQuotes(SIDNO) + "', ";
					INSERT_STR += "'" + escapeQuotes(SIDNO) + "', ";
					// Name fields are already quote-doubled in getStudentData, so escaping them
					// again here would double the quotes twice.
					UPDATE_STR += "grlname = '" + LNAME + "', ";
					INSERT_STR += "'" + LNAME + "', ";
					UPDATE_STR += "grsuffix = '" + SUFFIX + "', ";
					INSERT_STR += "'" + SUFFIX + "', ";
					UPDATE_STR += "grfname = '" + FNAME + "', ";
					INSERT_STR += "'" + FNAME + "', ";
					UPDATE_STR += "grmidname = '" + MNAME + "', ";
					INSERT_STR += "'" + MNAME + "', ";
					// Grade level is normalised to two characters: "PK" becomes "-1", "K" becomes
					// "00", "5" becomes "05"; "12" and "-1" stay as they are.
					tstr1 = rs.getString(3); //GRADE LEVEL NAME
					if (tstr1.equals("PK"))
						{
						tstr1 = "-1";
						}
					if (tstr1.equals("K"))
						{
						tstr1 = "00";
						}
					if (tstr1.length() < 2)
						{
						tstr1 = "0" + tstr1;
						}
					UPDATE_STR += "grgrade = '" + escapeQuotes(tstr1) + "', ";
					INSERT_STR += "'" + escapeQuotes(tstr1) + "', ";
					UPDATE_STR += "grgender = '" + escapeQuotes(GENDER) + "', ";
					INSERT_STR += "'" + escapeQuotes(GENDER) + "', ";
					UPDATE_STR += "grethnic = '" + escapeQuotes(ETHNIC) + "', ";
					INSERT_STR += "'" + escapeQuotes(ETHNIC) + "', ";
					UPDATE_STR += "grspec0 = '" + escapeQuotes(SPECT1) + "', ";
					INSERT_STR += "'" + escapeQuotes(SPECT1) + "', ";
					UPDATE_STR += "grspec1 = '" + escapeQuotes(SPECT2) + "', ";
					INSERT_STR += "'" + escapeQuotes(SPECT2) + "', ";
					UPDATE_STR += "grspec2 = '" + escapeQuotes(SPECT3) + "', ";
					INSERT_STR += "'" + escapeQuotes(SPECT3) + "', ";
					UPDATE_STR += "grbirthdate = '" + escapeQuotes(BIRTHDATE) + "', ";
					INSERT_STR += "'" + escapeQuotes(BIRTHDATE) + "', ";
	
					//CONVERT THE TIME SLOT ID TO THE PERIOD NUMBER
					tstr1 = rs.getString(10); //PERIOD IN UPLOAD STATEMENT
					// Period number is the time slot id minus 600, padded to two digits, e.g.
					// "603" becomes 3 and then "03"; a non-numeric id throws into the outer catch
					// and ends the run.
					int cp = Integer.parseInt(tstr1);
					cp = cp - 600;
					String CP = Integer.toString(cp);
					while (CP.length() < 2)
							{CP = "0" + CP;}
					UPDATE_STR += "grperiod = '" + CP + "', ";
					INSERT_STR += "'" + CP + "', ";
					// Also sets TEACHER for this section, which is appended next.
					tstr1 = getRoom(11); //SECTION IN UPLOAD STATEMENT
					UPDATE_STR += "grroom = '" + escapeQuotes(tstr1) + "', ";
					INSERT_STR += "'" + escapeQuotes(tstr1) + "', ";
					UPDATE_STR += "grteacher = '" + escapeQuotes(TEACHER) + "', ";
					INSERT_STR += "'" + escapeQuotes(TEACHER) + "', ";
					// The course is quote-doubled here rather than through escapeQuotes, so the
					// existence check below uses COURSE as is.
					COURSE = rs.getString(9);
					if (COURSE != null) COURSE = COURSE.trim().replace("'", "''"); else COURSE = "";
					UPDATE_STR += "grcorlocal = '" + COURSE + "', ";
					INSERT_STR += "'" + COURSE + "', ";
					tstr1 = rs.getString(1); //YEAR NAME
					UPDATE_STR += "grschyear = '" + escapeQuotes(tstr1) + "', ";
					INSERT_STR += "'" + escapeQuotes(tstr1) + "', ";
					// Splits the grade value into points and mark: a value containing "*" keeps
					// its last two characters as the mark ("85A*" becomes "85" and "A*");
					// otherwise only the last character ("85B" becomes "85" and "B").
					tstr1 = rs.getString(8); //GRADE VALUE
					String t1 = "";
					String t2 = "";
					if (tstr1.indexOf("*") > -1) {
					t1 = tstr1.substring(0,tstr1.length() - 2).trim();
					t2 = tstr1.substring(tstr1.length() - 2,tstr1.length()).trim();
					} else {
					t1 = tstr1.substring(0,tstr1.length() - 1).trim();
					t2 = tstr1.substring(tstr1.length() - 1,tstr1.length()).trim();
					}
					UPDATE_STR += "grtotgp = '" + escapeQuotes(t1) + "', ";
					INSERT_STR += "'" + escapeQuotes(t1) + "', ";
					UPDATE_STR += "grmark = '" + escapeQuotes(t2) + "', ";
					INSERT_STR += "'" + escapeQuotes(t2) + "', ";
					// GPNY comes from getRecType and is either "" or a digit.
					UPDATE_STR += "grgpny = '" + GPNY + "', ";
					INSERT_STR += "'" + GPNY + "', ";
					// grwho and grchangewho hold the homeroom followed by " (TGB)".
					UPDATE_STR += "grwho = '" + escapeQuotes(HOMEROOM) + " (TGB)', ";
					INSERT_STR += "'" + escapeQuotes(HOMEROOM) + " (TGB)', ";
	
					//FOR GETTING COMMENTS FOR THIS FINAL GRADE
					tstr1 = "";
					// Section id and student id key the evaluation lookup.
					String sectID = rs.getString(12);
					String studID = rs.getString(13);
					sectID = sectID != null ? sectID.trim() : "";
					studID = studID != null ? studID.trim() : "";
					// Five comment slots, left as "" when there are fewer codes.
					String vector[] = {"","","","",""};
					String evalSQL = "SELECT comment FROM EVALUATION WHERE section_id = '" + escapeQuotes(sectID) + "' " + 
							 "AND marking_period_id = '" + escapeQuotes(GRADE_PRD) + "' " + 
							 "AND student_id = '" + escapeQuotes(studID) + "'";
					try
					{
						ResultSet evalRS = stmt.executeQuery(evalSQL);
						// If several evaluations match, only the last comment read is kept.
						while (evalRS.next()) {
						tstr1 = evalRS.getString("comment");
						}
					} catch (SQLException evalex) {System.out.println(evalex);};
					//SEPARATE COMMENTS INTO ELEMENTS AND USE VECTOR TO INSERT THEM
					StringTokenizer tokenizer = new StringTokenizer(tstr1, "/");
					int len = tokenizer.countTokens();
					// At most five codes are used; extra ones are dropped.
					len = len <= 5 ? len : 5;
				
					//ADD THEM TO VECTOR (MAX OF FIVE)
					for (int ii=0; ii < len; ii++)
						{
						String s65 = tokenizer.nextToken();
						s65 = s65 != null ? s65.trim() : "";
						// Each code is trimmed and cut to two characters, e.g. " B22 " becomes
						// "B2".
						s65 = s65.length() > 2 ? s65.substring(0,2) : s65;
						vector[ii] = s65;
						}
					UPDATE_STR += "grcomm1 = '" + escapeQuotes(vector[0]) + "', ";
					INSERT_STR += "'" + escapeQuotes(vector[0]) + "', ";
					UPDATE_STR += "grcomm2 = '" + escapeQuotes(vector[1]) + "', ";
					INSERT_STR += "'" + escapeQuotes(vector[1]) + "', ";
					UPDATE_STR += "grcomm3 = '" + escapeQuotes(vector[2]) + "', ";
					INSERT_STR += "'" + escapeQuotes(vector[2]) + "', ";
					UPDATE_STR += "grcomm4 = '" + escapeQuotes(vector[3]) + "', ";
					INSERT_STR += "'" + escapeQuotes(vector[3]) + "', ";
					UPDATE_STR += "grcomm5 = '" + escapeQuotes(vector[4]) + "', ";
					INSERT_STR += "'" + escapeQuotes(vector[4]) + "', ";
			
					// The section number, not the section id, goes into grsection and the
					// existence check.
					SECTION = rs.getString(11);
					UPDATE_STR += "grsection = '" + escapeQuotes(SECTION) + "', ";
					INSERT_STR += "'" + escapeQuotes(SECTION) + "', ";
					UPDATE_STR += "grchangedate = '" + REC_DATE + "', ";
					INSERT_STR += "'" + REC_DATE + "', ";
					// The final pair has no trailing comma so the WHERE clause can follow; the
					// INSERT closes its value list instead.
					UPDATE_STR += "grchangewho = '" + escapeQuotes(HOMEROOM) + " (TGB)' ";
					INSERT_STR += "'" + escapeQuotes(HOMEROOM) + " (TGB)') ";
				
					//CHECK TO SEE IF THIS ENTRY EXIST
					try
						{
						// A grade already exists when district, school, year, student, course,
						// record type and period match and grsection equals this section or is
						// null.
						String gradesSql = "SELECT grades.recnum FROM GRADES WHERE grdistrict = '" + escapeQuotes(DISTRICT) + "' " + 
								   "AND grschool = '" + escapeQuotes(SCHOOL_NUMBER) + "' " + 
								   "AND grschyear = '" + escapeQuotes(WORK_YEAR) + "' " + 
								   "AND grsidno = '" + escapeQuotes(SIDNO) + "' " + 
								   "AND grcorlocal = '" + COURSE + "' " + 
								   "AND grrectype = '" + escapeQuotes(REC_TYPE) +"' " + 
								   "AND grrecperiod = '" + escapeQuotes(REC_PERIOD) + "' " +
								   "AND (grsection = '" + escapeQuotes(SECTION) + "' OR grsection is null)";
						ResultSet gradesRs = stmt.executeQuery(gradesSql);
							// first() on an empty result leaves getRow() at 0, which selects the
							// INSERT branch.
							gradesRs.first();
							int rows = gradesRs.getRow();
							if (rows != 0) 
								{
								// Only the first matching record number is updated, even if
								// several rows match.
								String RECNUM = gradesRs.getString(1).trim();
								UPDATE_STR += " WHERE grades.recnum = '" + escapeQuotes(RECNUM) + "'";
								stmt.executeUpdate(UPDATE_STR);
								updated ++;
								} else if (rows == 0) {
								// An SQL error in the lookup or write is only printed; the loop
								// continues with the next grade and neither counter changes.
								stmt.executeUpdate(INSERT_STR);
								created ++;
								}
							gradesRs.close();
						}
					catch (SQLException e)
						{System.out.println(e);}
					}
					}
				} catch (Exception e) { System.out.println("Failed!");System.out.println(e); e.printStackTrace(); }
	    		// Marks the task done for the timer, also after a failure.
	    		current = lengthOfTask;
			}
			
			/**
			 * Reads a named column from the current main row, returning it trimmed, or "" when it
			 * is null or cannot be read.
			 */
			private String getString(String column) {
				String rt = null;
				try 
					{ 
					rt = rs.getString(column);
					} catch (Exception e) 	{ rt = null; }
				if (rt == null) {rt = "";}
				return rt.trim();
			}
			
			//GETROOM CAN ALSO GET TEACHER NAME
			private String getRoom(int columnIndex) {
				String section = "";
				// Both are cleared first so a section with no schedprd row yields "" for teacher
				// and room, not the previous row's values.
				TEACHER = null;
				ROOM = null;
				try {
				// If the column read fails, section stays "" and the lookup matches on an empty
				// section.
				section = rs.getString(columnIndex);
				} catch (Exception e) 	{ System.out.println(e); }
				try
					{ 
				   	String COMMAND = "SELECT distinct sctea, scclsrm FROM schedprd WHERE scsec = '" + escapeQuotes(section) + "' AND scyear = '" + escapeQuotes(WORK_YEAR) + "'";
					s2 = stmt.executeQuery(COMMAND);
					// With several matching rows, the last one read wins.
					while (s2.next()) {
					TEACHER = s2.getString(1);
					ROOM = s2.getString(2);
					}
					} catch (Exception e) 	{ System.out.println(e); }
				if (TEACHER != null) TEACHER = TEACHER.trim(); else TEACHER = "";
				if (ROOM != null) ROOM = ROOM.trim(); else ROOM = "";
				return ROOM;
			}

			/**
			 * Reads the student id from the main row and loads that student's record for the
			 * selected school and year from stu0001, skipping rows with stold 'Y'; the results go
			 * into the static fields used by the row loop.
			 */
			private String getStudentData(String column) 
			{
				// Cleared first so a failed read leads to SIDNO becoming "" below.
				SIDNO = null;
				try { 
					SIDNO = rs.getString(column);
				     } catch (Exception e) 	{ SIDNO = null; }
				try	
					{ 
					String COMMAND = "SELECT stdistrict,stsidno,sthomeroom,stbirthdate,stgender,stethnic,stspec0,stspec1,stspec2,stlname, "+
						  "stsuffix,stfname,stmidname "+
						  "FROM stu0001 WHERE stschool = '" + escapeQuotes(SCHOOL_NUMBER) + "' "+
						  "and stsidno ='" + escapeQuotes(SIDNO) + "' " +
						  "AND styear = '" + escapeQuotes(WORK_YEAR) + "' " +
						  "AND stold <> 'Y'";
					s2 = stmt.executeQuery(COMMAND);
					// With several matching rows, the last one read wins.
					while (s2.next()) {
					DISTRICT = s2.getString(1);
					SIDNO = s2.getString(2);
					HOMEROOM = s2.getString(3);
					BIRTHDATE = s2.getString(4);
					GENDER = s2.getString(5);
					ETHNIC = s2.getString(6);
					SPECT1 = s2.getString(7);
					SPECT2 = s2.getString(8);
					SPECT3 = s2.getString(9);
					LNAME = s2.getString(10);
					SUFFIX = s2.getString(11);
					FNAME = s2.getString(12);
					MNAME = s2.getString(13);
			 } 
					} catch (Exception e) { System.out.println(e); }
				// Each field is trimmed, or set to "" when null.
				if (DISTRICT != null) DISTRICT = DISTRICT.trim(); else DISTRICT = "";
				if (SIDNO != null) SIDNO = SIDNO.trim(); else SIDNO = "";
				if (HOMEROOM != null) HOMEROOM = HOMEROOM.trim(); else HOMEROOM = "";
				// A null birth date goes through formatedDate, whose substring call fails on null,
				// so the caught path returns today's date from currentSystemDate.
				if (BIRTHDATE != null) BIRTHDATE = BIRTHDATE.trim(); else BIRTHDATE = formatedDate(BIRTHDATE);
				if (GENDER != null) GENDER = GENDER.trim(); else GENDER = "";
				if (ETHNIC != null) ETHNIC = ETHNIC.trim(); else ETHNIC = "";
				if (SPECT1 != null) SPECT1 = SPECT1.trim(); else SPECT1 = "";
				if (SPECT2 != null) SPECT2 = SPECT2.trim(); else SPECT2 = "";
				if (SPECT3 != null) SPECT3 = SPECT3.trim(); else SPECT3 = "";
				// NAMES GO INTO QUOTED SQL VALUES, SO DOUBLE ANY APOSTROPHES
				if (LNAME != null) LNAME = LNAME.trim().replace("'", "''"); else LNAME = "";
				if (SUFFIX != null) SUFFIX = SUFFIX.trim().replace("'", "''"); else SUFFIX = "";
				if (FNAME != null) FNAME = FNAME.trim().replace("'", "''"); else FNAME = "";
				if (MNAME != null) MNAME = MNAME.trim().replace("'", "''"); else MNAME = "";
				return SIDNO;
			}
		
			/**
			 * Maps a marking-period id to a record type of "P" or "E" and sets GPNY and REC_PERIOD
			 * as side effects, e.g. "403" gives "P" with both set to "4", and "415" gives "E" with
			 * both set to "2". An id not listed comes back unchanged and leaves GPNY and
			 * REC_PERIOD as they were.
			 */
			private String getRecType(String rt) 
				{
				// A null id yields "" for all three values.
				if (rt == null) 
					{
					rt = "";
					GPNY = "";
					REC_PERIOD = "";
					}
				else if (rt.equals("400")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("401")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("402")) { rt = "P";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("403")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("404")) { rt = "P";GPNY = "5";REC_PERIOD = "5"; }
				else if (rt.equals("405")) { rt = "P";GPNY = "6";REC_PERIOD = "6"; }
				else if (rt.equals("500")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("501")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("502")) { rt = "P";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("503")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("504")) { rt = "P";GPNY = "5";REC_PERIOD = "5"; }
				else if (rt.equals("505")) { rt = "P";GPNY = "6";REC_PERIOD = "6"; }
				else if (rt.equals("406")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("407")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("408")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("409")) { rt = "P";GPNY = "5";REC_PERIOD = "5"; }
				else if (rt.equals("506")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("507")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("508")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("509")) { rt = "P";GPNY = "5";REC_PERIOD = "5"; }
				else if (rt.equals("410")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("411")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("412")) { rt = "P";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("413")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("510")) { rt = "P";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("511")) { rt = "P";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("512")) { rt = "P";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("513")) { rt = "P";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("414")) { rt = "E";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("415")) { rt = "E";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("416")) { rt = "E";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("417")) { rt = "E";GPNY = "4";REC_PERIOD = "4"; }
				else if (rt.equals("514")) { rt = "E";GPNY = "1";REC_PERIOD = "1"; }
				else if (rt.equals("515")) { rt = "E";GPNY = "2";REC_PERIOD = "2"; }
				else if (rt.equals("516")) { rt = "E";GPNY = "3";REC_PERIOD = "3"; }
				else if (rt.equals("517")) { rt = "E";GPNY = "4";REC_PERIOD = "4"; }
				// The caller trims the result again before use.
				return rt.trim();
				}
		
		/**
		 * Returns the current date in "yyyy-MM-dd" form.
		 */
		private String currentSystemDate() 
			{
	   		SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "yyyy-MM-dd";
			String currdate = null;
	   		GregorianCalendar realDate = new GregorianCalendar();
			// Three seconds are added first, so a call made within three seconds of midnight
			// returns the next day's date.
			realDate.add(Calendar.SECOND,3);
	   		dateform.applyPattern(dateformat);
	   		currdate = dateform.format(realDate.getTime());
			return currdate;
	 		}
			
		/**
		 * Reorders a date string laid out as "YYYY-MM-DD" into "MM-DD-YYYY" by fixed positions;
		 * input shorter than ten characters, or null, throws inside the try and yields today's
		 * date from currentSystemDate instead.
		 */
		private String formatedDate(String date)
			{
	   		String currdate = "";
			String tmp1 = "";
			String tmp2 = "";
			String tmp3 = "";
		    	try {	
			// Characters 5–6 are the month, 8–9 the day and 0–3 the year; each part is trimmed and
			// a one-character month or day is zero-padded.
			tmp1 = date.substring(5,7);
			tmp1 = tmp1.trim();
			if (tmp1.length() < 2) {tmp1 = "0" + tmp1;}
			tmp2 = date.substring(8,10);
			tmp2 = tmp2.trim();
			if (tmp2.length() < 2) {tmp2 = "0" + tmp2;}
			tmp3 = date.substring(0,4);
			tmp3 = tmp3.trim();
		        // The parts are joined with dashes, month first.
		        currdate = tmp1 + "-" + tmp2 + "-" + tmp3;
			} catch (Exception e) { System.out.println(e); currdate = currentSystemDate(); }
			return currdate;
	 		}
		}
	}
}
