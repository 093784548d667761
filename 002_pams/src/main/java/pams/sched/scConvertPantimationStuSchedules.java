/*
 * Imports a fixed-width student schedule export into the schedprd and schedulechange tables, then
 * can recount each section's enrollment per grading period in the resource table. A setup frame
 * collects four file paths (master schedule, student schedule, teacher, resolved conflicts) and a
 * school year, saving the paths to a small setup text file, and its OK button starts the
 * conversion thread. That thread loads the teacher and master schedule files into in-memory
 * Vectors and opens result sets of resource, stu0001 and calendar rows that it rewinds with
 * first(). It then walks the schedule file one line at a time, matching each line to a student and
 * a resource section and inserting on one connection with autocommit off, so everything is
 * committed once at the end or rolled back on a stop or a failed insert. Unmatched lines are shown
 * in a report, and the schools that received inserts are kept in schoolschgV for
 * pconvertreschedThread, which recounts their section loads.
 */
package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.BufferedReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.GregorianCalendar;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import pams.atnd.atMisc;
import pams.misc.PAMSButton;

public class scConvertPantimationStuSchedules extends JFrame {
	/**
	 * Access level returned by secadd when key protection is on (master.pk is "Y"). Any value
	 * other than "RW" makes the constructor show a denial window and return before the screen is
	 * built, so this frame is never shown. Without key protection the constructor sets it to "RW".
	 */
	String Permit = "NA";
	boolean hasKP = false;
	/**
	 * Load-count worker. A fresh instance is created and started after a committed import, and the
	 * worker sets this field to null itself on every exit path, whether it finishes, is stopped or
	 * fails.
	 */
	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	/**
	 * Distinct three-digit school numbers, taken from the matched resource rows, that received at
	 * least one schedprd insert during the import. The load-count worker walks this list in order.
	 * closeAll sets it to null, and a worker that starts after that exits at once because it finds
	 * no list.
	 */
	Vector schoolschgV = new Vector(1,1);
	/**
	 * Stop flag for the load-count worker. Closing the count progress window sets it true; the
	 * worker checks it before each school, each section and each grading period, and also sets it
	 * true itself when it ends or fails.
	 */
	boolean stoploadupThread = false;
	/**
	 * Progress bar for the load-count update, created by showresoUpProgress; every exit path of
	 * the worker sets it to 100 before disposing progressFrame.
	 */
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	/**
	 * Today's date formatted MM/dd/yyyy in the constructor. getYears reads its last two year
	 * digits, the import loop parses it into a calendar for leave-date checks, and the load counts
	 * pass it as text for the stldate comparison.
	 */
	String currDateS = "";
	/**
	 * Lazy-load flag for getstatecode: the first call sets it and runs the courses query once, and
	 * coursesRS then keeps that result set open for every later call until closeAll closes it with
	 * its statement.
	 */
	boolean coursereadBool = false;
	ResultSet coursesRS = null;
	/**
	 * Year selector built from getYears; its selected or typed item becomes curryrS when OK is
	 * pressed.
	 */
	JComboBox yrCombo;
	/**
	 * District number used in every query and insert. It comes from the master or from secadd, may
	 * be typed in by the user when it is empty, and is left-padded with zeros to three characters
	 * before the import starts, so "7" becomes "007".
	 */
	String districtS = "";
	/**
	 * School year as text such as "1415", filled first from GetCurrYear for the default combo
	 * selection and replaced by the combo box value when OK is pressed.
	 */
	String curryrS = "";

	/**
	 * Passed unchanged to the report window of unmatched records.
	 */
	String schoolNumberS = "";

	/**
	 * Conversion worker. The OK button replaces it with a new instance before each start, and
	 * every exit path of its run sets this field back to null.
	 */
	scconvertPantimationStuScheduleFileThread scconvPantStuSchedFileThread = new scconvertPantimationStuScheduleFileThread();

	/**
	 * Progress window of the import loop, created by showProgress. Closing it clears busy, which
	 * the loop reads as a stop request.
	 */
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * True while the import progress window is open. showProgress sets it only when it is false,
	 * the progress window's close handler clears it, and the import loop rolls back all inserts
	 * and stops at the next line when it finds it false.
	 */
	boolean busy = false;
	/**
	 * Setup file holding four lines in this fixed order: master schedule path, student schedule
	 * path, teacher path, conflicts path. setOption reads it in that order and writeOptions
	 * rewrites it from the four text fields in the same order.
	 */
	String PATH = "txt/scConvertPantimationStuSchedulesSetup.txt";
	/**
	 * Current line of the student schedule file. BufferedReader.readLine returns null at end of
	 * file and StringBuffer.append turns that null into the four characters "null", which is how
	 * every read loop in this class detects the end.
	 */
	StringBuffer scheduleimportFile = new StringBuffer();
	/**
	 * Holds only the first line of the conflicts file, used to check that the file is not empty
	 * before the import starts.
	 */
	StringBuffer conflictsimportFile = new StringBuffer();

	/**
	 * Fallback file names used when the setup file is missing, short or has blank lines.
	 */
	String defaultMSchedPathS = "master_sched.txt";
	String defaultStuSchedPathS = "schd_courses.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultConflictPathS = "schd_conflicts";

	/**
	 * Paths as last loaded from the setup file or chosen by the user; the conversion thread reads
	 * the text fields directly rather than these.
	 */
	String mSchedFullPathS = defaultMSchedPathS;
	String stuSchedFullPathS = defaultStuSchedPathS;
	String teaFullPathS = defaultTeaPathS;
	String conflictFullPathS = defaultConflictPathS;

	/**
	 * Path fields. Clicking one opens a file chooser, and a chosen file is shown here and saved to
	 * the setup file at once.
	 */
	JTextField mschedpathT = new JTextField();
	JTextField schedulepathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField conflictsT = new JTextField();

	JPanel mainP = new JPanel();
	JPanel schedulefilelocPanel = new JPanel();
	JPanel mschedfilelocPanel = new JPanel();
	JPanel teafilelocPanel = new JPanel();
	JPanel conflictsPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();

	Color GoldC = new Color(250,251,206);
	Color ltBlueC = new Color(200,250,250);
	Font efont = new Font("Times",Font.BOLD,12);
	Color panelbg = new Color(102,153,153);
	/**
	 * Supplies the district, the key-protection flag pk and the database connection used for the
	 * resource and student queries and for the inserts.
	 */
	Master master;
	JFrame thisFrame;
	Container thisPane;

	/**
	 * Resolves the district and permission, reads the current year and today's date, shows the
	 * frame and then fills it through getSetup. A key-protected user without "RW" access gets only
	 * a denial window.
	 */
	public scConvertPantimationStuSchedules(Master m) {
		master = m;
		thisFrame = this;
		thisPane = this.getContentPane();
		try {
			districtS = master.getDistrict();
		} catch (Exception getdistnumerr) {
			System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
			System.out.println("was trying to get the district number from the master");
		}
		// With key protection, secadd decides the access level and its district value replaces the
		// one read from the master.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd	thisAdd = new secadd(m,"Maintenance","Convert Pantimation Student Schedules");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);	
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else
			Permit = "RW";
		// The district may be null from either source; it is normalized to a trimmed string so
		// later equals checks cannot throw.
		if (districtS == null)
			districtS = "";
		districtS = districtS.trim();
		// Closing the window releases fields through closeAll before disposing; unlike Cancel it
		// does not save the paths to the setup file first.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeAll();
				thisFrame.setVisible(false); 
				thisFrame.dispose();         
				thisFrame = null;          
			}
		});

		// get the current year
		GetCurrYear gc = new GetCurrYear();
		// If GetCurrYear fails, curryrS keeps its empty default, which getSetup treats as no year
		// to preselect and getYears replaces with today's year.
		try {
			curryrS = gc.getDate();
		}
		catch (Exception getcurryr) {
			System.out.println("exception curryrS is:  " + curryrS.toString());
		}
		gc = null;
		if (curryrS==null)
			curryrS = "";
		curryrS = curryrS.trim();
		// end get the current year

		// get the current date
		Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
		// The MM/dd/yyyy layout is relied on elsewhere: getYears takes the year digits from
		// positions 8 to 10, and the import loop's date parser reaches this layout through its
		// fallback after yyyy-MM-dd fails.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault() );
		currDateS = sdf.format(cal.getTime());
		if (currDateS.equals("") )
			currDateS = "";
		currDateS = currDateS.trim();
		// end get the current date

		this.setTitle("CONVERT PANTIMATION STUDENT SCHEDULES   scConvertPantimationStuSchedules  " + this.getVersion());
		this.setSize(575,400);
		this.setLocation(50,100);
		this.setVisible(true);
		thisFrame.toFront();

		// getSetup runs after setVisible, so the contents are added to a frame that is already on
		// screen.
		getSetup();
	}
	/**
	 * Builds the six-row layout: three path rows and the conflicts row, the year row and the
	 * button row. setOption fills the text fields from the setup file before the listeners are
	 * attached, and any exception while building is reported in one dialog.
	 */
	void getSetup() {
		try {
			mainP = new JPanel(new GridLayout(6,1));
			this.getContentPane().add(mainP);

			schedulefilelocPanel.setBorder(new TitledBorder(null,"Pantimation Student Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			mschedfilelocPanel.setBorder(new TitledBorder(null,"Pantimation Master Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			teafilelocPanel.setBorder(new TitledBorder(null,"Pantimation Teacher Conversion File Location (for tea names/ids)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));
			conflictsPanel.setBorder(new TitledBorder(null,"Pantimation Resolved Conflicts Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,efont,ltBlueC));

			schedulefilelocPanel.add(schedulepathT);
			mschedfilelocPanel.add(mschedpathT);
			teafilelocPanel.add(teapathT);
			conflictsPanel.add(conflictsT);

			// getYears returns four school years around the current one; a null or empty result
			// gets one blank entry so the combo box always has an item.
			Vector tyrsV = new Vector(1,1);
			tyrsV = getYears();
			if (tyrsV == null)
				tyrsV = new Vector(1,1);
			if (tyrsV.size() < 1)
				tyrsV.addElement("");
			yrCombo = new JComboBox(tyrsV);
			tyrsV = null;
			// Editable so a year outside the four generated ones can be typed; the OK handler
			// reads whatever item is selected or typed.
			yrCombo.setEditable(true);
			// On an editable JComboBox, setSelectedItem accepts a value that is not in the list,
			// so the current year is shown even when getYears built a different range.
			if (!curryrS.equals("")) {
				try {
					yrCombo.setSelectedItem(curryrS);
				}
				catch (Exception selyrerr) {
					System.out.println("exception selyrerr is:  " + selyrerr.toString());
				}
			}
			JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
			yrL.setFont(new Font("Times",Font.BOLD,14));
			yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);

			// Rows are added top to bottom: master schedule path, student schedule path, teacher
			// path, conflicts path, year, and later the button row.
			mainP.add(mschedfilelocPanel);
			mainP.add(schedulefilelocPanel);
			mainP.add(teafilelocPanel);
			mainP.add(conflictsPanel);
			mainP.add(yrinputPanel);
			// Loads the saved paths into the four text fields; it must run after the fields exist
			// and before the user can edit them.
			this.setOption();

			mschedpathT.setPreferredSize(new Dimension(500,25));
			// A save dialog is used so a file name can also be typed; a cancelled dialog returns
			// before anything changes, leaving the field and the setup file as they were.
			mschedpathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Master Schedule File Location");
					chooser.setSelectedFile(new File(""));

					// Only files, not directories, can be chosen.
					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");
					else
						return;

					String fileNameS = defaultMSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";

					mSchedFullPathS = fileNameS.trim();
					mschedpathT.setText(mSchedFullPathS);
					// Persists all four fields immediately, so the choice survives even if the
					// window is later closed without Cancel.
					writeOptions();
				}
			});
			mschedpathT.setBackground(new Color(240,247,193));
			mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

			schedulepathT.setPreferredSize(new Dimension(500,25));
			// Same chooser pattern as the master schedule field: a cancelled dialog changes
			// nothing, a chosen file is shown and all four paths are saved.
			schedulepathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Pantimation Student Schedule File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");
					else
						return;

					String fileNameS = defaultStuSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";

					stuSchedFullPathS = fileNameS.trim();
					schedulepathT.setText(stuSchedFullPathS);
					writeOptions();
				}
			});
			schedulepathT.setBackground(new Color(240,247,193));
			schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");

			teapathT.setPreferredSize(new Dimension(500,25));
			// Same chooser pattern; the chosen teacher file must exist when the conversion runs or
			// the run aborts.
			teapathT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Teacher File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");
					else
						return;

					String fileNameS = defaultTeaPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";
					teaFullPathS = fileNameS.trim();
					teapathT.setText(teaFullPathS);
					writeOptions();
				}
			});
			teapathT.setBackground(new Color(240,247,193));
			teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");

			conflictsT.setPreferredSize(new Dimension(500,25));
			// Same chooser pattern; only the text of this field is used by the conversion thread,
			// which reads the conflicts file by this path.
			conflictsT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Pantimation Conflicts File Location");
					chooser.setSelectedFile(new File(""));

					chooser.setFileSelectionMode(chooser.FILES_ONLY);
					if (chooser.showSaveDialog(thisPane)==JFileChooser.APPROVE_OPTION)
						System.out.println("inside fo showSaveDialog");
					else
						return;

					String fileNameS = defaultConflictPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null)
						fileNameS = "";
					conflictFullPathS = fileNameS.trim();
					conflictsT.setText(conflictFullPathS);
					writeOptions();
				}
			});
			conflictsT.setBackground(new Color(240,247,193));
			conflictsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			conflictsT.setToolTipText("Click to select the location of the CONFLICTS conversion file");

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");

			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// ok button pressed *****************************************************
			okB.addActionListener(new ActionListener() {
				// Checks input in this order: student schedule path, master schedule path, teacher
				// path (warning only), conflicts path, district, year, then asks for confirmation.
				// Any failing required check shows a dialog and returns without starting the
				// thread.
				public void actionPerformed(ActionEvent e) {

					try {
						String stuschedpathS = schedulepathT.getText();
						if (stuschedpathS == null)
							stuschedpathS = "";
						stuschedpathS = stuschedpathS.trim();
						if (stuschedpathS.equals("")) {
							new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nstudent schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\nThis may be necessary to create master\nschedule records, if the section has\nmultiple grade levels.",true);
							return;
						}

						String tpathS = mschedpathT.getText();
						if (tpathS == null)
							tpathS = "";
						tpathS = tpathS.trim();
						if (tpathS.equals("")) {
							new showDialog(thisPane,"You must select the location of the\nmaster schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
							return;
						}

						String teafilepathS = teapathT.getText();
						if (teafilepathS == null)
							teafilepathS = "";
						teafilepathS = teafilepathS.trim();
						// A blank teacher path only warns; there is no return here, and the thread
						// later aborts when no teacher file exists at that path.
						if (teafilepathS.equals("")) {
							new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.",true);
						}

						String conflictfilepathS = conflictsT.getText();
						if (conflictfilepathS == null)
							conflictfilepathS = "";
						conflictfilepathS = conflictfilepathS.trim();
						if (conflictfilepathS.equals("")) {
							new showDialog(thisPane,"You did not select the location of the\nresolved conflicts conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.",true);
							return;
						}

						// The prompt repeats until something non-blank is typed; cancelling
						// returns null, which becomes blank and asks again.
						if (districtS.equals("")) {
							boolean distokBool = false;
							do {
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(scConvertPantimationStuSchedules.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
								if (districtS == null)
									districtS = "";
								districtS = districtS.trim();
								if (!districtS.equals( ""))
									distokBool = true;
							}
							while (!distokBool);
						}
						if (districtS == null)
							districtS = "";
						districtS = districtS.trim();
						if (districtS.equals("")) {
							new showDialog(thisPane,"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true);
						}
						else {
							// Left-pads the district with zeros to three characters, e.g. "12"
							// becomes "012", the form then passed to every query and insert of the
							// run.
							try {
								if (districtS.length() < 3) {
									do {
										districtS = "0" + districtS;
									}
									while (districtS.length() < 3);
								}
							}
							catch (Exception zdist) {
							}
						}

						// Reads the selected or typed item; a null item throws, which is reported
						// and stops the start.
						try {
							curryrS = yrCombo.getSelectedItem().toString();
						}
						catch (Exception getyrfrombox) {
							System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
							new showDialog(thisPane,"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",true);
							return;
						}
						if (curryrS == null)
							curryrS = "";
						curryrS = curryrS.trim();
						if (curryrS.equals("")) {
							new showDialog(thisPane,"No year was found.  You need to select or enter\na year on the setup screen.",true);
							return;
						}

						// Copies the validated paths to the fields; the thread reads all four
						// paths from the text fields again, so these copies do not steer the
						// conversion.
						mSchedFullPathS = tpathS;
						stuSchedFullPathS = stuschedpathS;
						teaFullPathS = teafilepathS;

						String mmsgS="Are you sure you want to UPDATE the Pantimation student schedule resolved conflicts for:\nYear:  " + curryrS + "  and District:  " + districtS + "?";
						int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"PANTIMATION STUDENT SCHEDULE RESOLVED CONFLICTS UPDATE",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
						// showConfirmDialog returns 0 (OK_OPTION) only for OK; Cancel or closing
						// the dialog leaves everything unchanged.
						if (n == 0) {
							// their answer was yes
						}
						else {
							new showDialog(thisPane,"No records were changed.",true);
							return;
						}

						try {
							// A new thread object is created each time because a Thread can only
							// be started once.
							scconvPantStuSchedFileThread = new scconvertPantimationStuScheduleFileThread();
							scconvPantStuSchedFileThread.start();
						}
						catch (Exception startzthread) {
							System.out.println("exception startzthread is:  " + startzthread.toString());
						}
					}
					catch (Exception okbuttonerr) {
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(),true);
					}
				} // end actionPerformed
			}); // end ok button pressed *****************************************************

			// help button pressed *****************************************************
			helpB.addActionListener(new ActionListener() {
				// The wait cursor is set before opening the help screen and restored after it is
				// constructed.
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscConvertPantimationStuSchedules");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx) {
						new showDialog(thisPane,"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
								helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});  // end help button pressed *****************************************************

			// terms button pressed *****************************************************
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx) {
						new showDialog(thisPane,"Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
								termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});  // end terms button pressed *****************************************************

			// cancel button pressed *****************************************************
			cancelB.addActionListener(new ActionListener() {
				// Saves the paths first, then releases fields through closeAll before disposing
				// the frame.
				public void actionPerformed(ActionEvent e) {
					writeOptions();
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();         
					thisFrame = null;          
				}
			});  // end cancel button pressed *****************************************************

			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);			
			buttonP.add(termsB);
			mainP.add(buttonP);

			this.getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
			mschedfilelocPanel.setBackground(panelbg);
			schedulefilelocPanel.setBackground(panelbg);
			teafilelocPanel.setBackground(panelbg);
			conflictsPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		}
		catch (Exception showsetupscrn) {
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),true);
		}
	} // end getSetup*********************************************************************
	
    /**
     * Builds four school-year labels, each a two-digit start year followed by a two-digit end
     * year, from two years before the current start year to one year after. With curryrS "1415"
     * the start is 14, minus 2 gives 12, and the list is 1213, 1314, 1415, 1516.
     */
    Vector getYears()
        {
        Vector yrsV = new Vector(1,1);
        try
            {
            int lastyr = 0;
            // Without a four-character year, the last two digits of today's MM/dd/yyyy date minus
            // one are used as the start year; a date ending in 2014 gives 13.
            if ((curryrS == null) || (curryrS.equals("")) || (curryrS.length() != 4))
                {
                if (currDateS.length() == 10)
                    {
                    lastyr = Integer.parseInt(currDateS.substring(8,10)); // get the last 2 digits of this year
                    lastyr--; // 12 or later, need to go back to the previous year, so the years will work
                    }
                }
            else
                { // use the starting year of the school yr, stored as a 1st 2 digit year
                // The first two characters of a year like "1415" are its start year.
                lastyr = Integer.parseInt(curryrS.substring(0,2));
                }

            // A start year of 0 or below returns an empty list; getSetup then shows a single blank
            // entry.
            if (lastyr < 1)
                {
                return yrsV;
                }
            // Start years below 12 get 100 added so subtracting 2 cannot go negative; the loop
            // wraps at 100 again. For "0506": 5 becomes 105, then 103, wrapping to 3, which gives
            // 0304, 0405, 0506, 0607.
            if (lastyr < 12)
                {
                lastyr = lastyr + 100;
                }
            lastyr = lastyr - 2;
            int i = 0;
            // Exactly four labels are produced, each from the start year of the previous one plus
            // one.
            for (i=0;i<4;++i)
                {
                if (lastyr >= 100)
                    {
                    lastyr = lastyr - 100;
                    }
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                int x = yearLen;
                // Left-pads to two digits, so 3 becomes "03".
                for (x=yearLen;x<2;++x)
                    {
                    stuyear = "0" + stuyear;
                    }
                // The end year wraps at 100, so a start of 99 pairs with 00 and gives "9900".
                int nextyr = lastyr + 1;
                if (nextyr >= 100)
                    {
                    nextyr = nextyr - 100;
                    }
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (x=yearLen;x<2;++x)
                    {
                    stunyear = "0" + stunyear;
                    }
                stuyear = stuyear + stunyear;
                if (stuyear == null)
                    {
                    stuyear = "";
                    }
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr++;
                }

            return yrsV;
            }
        catch (Exception getyearserr)
            {
            System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
            new showDialog(this.getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(), true);
            }
        return yrsV;
        }

    /**
     * Loads the four paths from the setup file, replacing missing lines with defaults, and copies
     * them into the text fields. If that file cannot be opened, the first three paths are taken
     * from the master schedule conversion's setup file when present, blanks become defaults, and
     * the setup file is rewritten.
     */
    public void setOption()
        {
        try
            {
                // initialize names to defaults
                mSchedFullPathS  = defaultMSchedPathS;
                stuSchedFullPathS = defaultStuSchedPathS;
                teaFullPathS = defaultTeaPathS;
                conflictFullPathS = defaultConflictPathS;

                // now get from the default setup file, if it exists
                FileReader inFile = new FileReader(new File(PATH));
                // Lines are read in the fixed order writeOptions writes them; a null line means
                // the file has fewer than four lines and that path falls back to its default.
                LineNumberReader inStream = new LineNumberReader(inFile);

                mSchedFullPathS = inStream.readLine();
                if (mSchedFullPathS == null) { mSchedFullPathS = defaultMSchedPathS; } 
                mSchedFullPathS = mSchedFullPathS.trim();

                stuSchedFullPathS = inStream.readLine();
                if (stuSchedFullPathS == null) { stuSchedFullPathS = defaultStuSchedPathS; } 
                stuSchedFullPathS = stuSchedFullPathS.trim();

                teaFullPathS = inStream.readLine();
                if (teaFullPathS == null) { teaFullPathS = defaultTeaPathS; } 
                teaFullPathS = teaFullPathS.trim();

                conflictFullPathS = inStream.readLine();
                if (conflictFullPathS == null) { conflictFullPathS = defaultConflictPathS; } 
                conflictFullPathS = conflictFullPathS.trim();

                try
                    {
                    inStream.close();
                    inFile.close();
                    } catch (Exception closeinput) {}

                if (conflictFullPathS == null)
                    {
                    new showDialog(thisPane,"Unable to read in conflicts import file's path\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts'.\n\n"+
                        "The setup file:  "+PATH+", may not exist.\n\n"+
                        "I will try to create it.\n\n"+
                        "Please click in the yellow box to locate the\n"+
                        "import file.", true);
                    mSchedFullPathS  = defaultMSchedPathS;
                    stuSchedFullPathS = defaultStuSchedPathS;
                    teaFullPathS = defaultTeaPathS;
                    conflictFullPathS = defaultConflictPathS;
                    mschedpathT.setText(mSchedFullPathS);
                    schedulepathT.setText(stuSchedFullPathS);
                    teapathT.setText(teaFullPathS);
                    conflictsT.setText(conflictFullPathS);
                    writeOptions();
                    }
                // Trimmed values are copied into the fields; the setup file is not rewritten on
                // this path.
                mSchedFullPathS = mSchedFullPathS.trim();
                mschedpathT.setText(mSchedFullPathS);
                stuSchedFullPathS = stuSchedFullPathS.trim();
                schedulepathT.setText(stuSchedFullPathS);
                teaFullPathS = teaFullPathS.trim();
                teapathT.setText(teaFullPathS);
                conflictFullPathS = conflictFullPathS.trim();
                conflictsT.setText(conflictFullPathS);

                return;
            } catch (Exception myEx1)
                {
                // Reached when the setup file cannot be opened or read. The conflicts path keeps
                // whatever it held, normally the default assigned at the top, because it is not
                // cleared here.
                System.out.println("Exception is myEx1: "+myEx1.toString());
                System.out.println("Needs to verify the file:  "+PATH);
                mSchedFullPathS = "";
                stuSchedFullPathS = "";
                teaFullPathS = "";
                try
                    {
                    // Reads the first three lines of the master schedule conversion's setup file
                    // as the master, student and teacher paths; a failure only prints and leaves
                    // those paths blank.
                    FileReader mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
                    LineNumberReader mschedStream = new LineNumberReader(mschedFile);
                    mSchedFullPathS = mschedStream.readLine();
                    if (mSchedFullPathS == null) { mSchedFullPathS = ""; }
                    mSchedFullPathS = mSchedFullPathS.trim();
                    stuSchedFullPathS = mschedStream.readLine();
                    if (stuSchedFullPathS == null) { stuSchedFullPathS = ""; }
                    stuSchedFullPathS = stuSchedFullPathS.trim();
                    teaFullPathS = mschedStream.readLine();
                    if (teaFullPathS == null) { teaFullPathS = ""; }
                    teaFullPathS = teaFullPathS.trim();
                    } catch (Exception getmschedsetup)
                        {
                        System.out.println("exception getmschedsetup is:  "+getmschedsetup.toString());
                        System.out.println("  was trying to get the setup information stored");
                        System.out.println("  for the master schedule conversion setup file");
                        }
                // Each blank or null path falls back to its default name before being shown.
                if (mSchedFullPathS == null) { mSchedFullPathS = ""; }
                mSchedFullPathS = mSchedFullPathS.trim();
                if (mSchedFullPathS.equals("")) { mSchedFullPathS = defaultMSchedPathS; }
                if (stuSchedFullPathS == null) { stuSchedFullPathS = ""; }
                stuSchedFullPathS = stuSchedFullPathS.trim();
                if (stuSchedFullPathS.equals("")) { stuSchedFullPathS = defaultStuSchedPathS; }
                if (teaFullPathS == null) { teaFullPathS = ""; }
                teaFullPathS = teaFullPathS.trim();
                if (teaFullPathS.equals("")) { teaFullPathS = defaultTeaPathS; }
                if (conflictFullPathS == null) { conflictFullPathS = ""; }
                conflictFullPathS = conflictFullPathS.trim();
                if (conflictFullPathS.equals("")) { conflictFullPathS = defaultConflictPathS; }
                mschedpathT.setText(mSchedFullPathS);
                schedulepathT.setText(stuSchedFullPathS);
                teapathT.setText(teaFullPathS);
                conflictsT.setText(conflictFullPathS);
                // Writes a fresh setup file from the fields, so the next start reads it directly.
                writeOptions();
                String terrS = myEx1.toString();
                if (terrS == null) { terrS = ""; }
                terrS = terrS.trim();
                // A missing setup file is expected on first use and stays silent; any other error
                // is shown to the user.
                if (terrS.indexOf("The system cannot find the file specified",0) >= 0)
                    {
                    /* do nothing right now */
                    }
                else
                    {
                    new showDialog(thisPane,"Unable to read in import file's path\n"+
                        "in 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts.java'\n\n"+
                        "Possible problem with the file:  "+PATH+"\n"+
                        "Click the path's box to see\n"+
                        "if you can locate the import file.\n\n"+
                        "ERROR:\n\n"+myEx1.toString(), true);
                    }
                }
        }

    /**
     * Rewrites the setup file from the current text fields, one trimmed path per line in the order
     * setOption reads them. A failure to open the file only prints; a failure while writing also
     * shows a dialog.
     */
    void writeOptions()
        {
        try
            {
            PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
            try
                {
                String myPathS = mschedpathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = schedulepathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = teapathT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                myPathS = conflictsT.getText();
                if (myPathS == null) { myPathS = ""; }
                myPathS = myPathS.trim();
                printwrite.println(myPathS);
                printwrite.close();
                printwrite = null;
                } catch (Exception writeerr)
                    {
                    System.out.println("in method 'writeOptions()', exception writeerr is: "+writeerr.toString());
                    System.out.println("Unable to write setup to file:  "+PATH);
                    new showDialog(thisPane,"Unable to create the setup's output file,\ncontact your tech coordinator", true);
                    }
            } catch (Exception wroptoinserr)
                {
                System.out.println("exception wroptoinserr is:  "+wroptoinserr.toString());
                }
        }

	/**
	 * Background worker that performs the whole import on its own thread so the setup frame stays
	 * responsive. It checks the input files, builds in-memory tables, queries the database,
	 * converts each schedule line, commits once, reports unmatched lines and offers the load-count
	 * update.
	 */
	class scconvertPantimationStuScheduleFileThread extends Thread      
	{                  	
    	/**
    	 * Every abort path closes the readers it has opened, disposes any progress window, clears
    	 * scconvPantStuSchedFileThread and shows a dialog before returning; an added exit has to
    	 * release the same things.
    	 */
    	public void run()
		{   
    		try
			{   
			// Paths are read from the text fields at the time the thread runs, not from the copies
			// saved by the OK handler.
			String confpathS = conflictsT.getText();
			if(confpathS==null)
				confpathS = "";
			confpathS = confpathS.trim();
			File confdefaultFile = new File(confpathS);			
			// The conflicts file is only tested for content here; the lookups for status "R" lines
			// read it again through its path, confpathS, for each such line.
			if(!confdefaultFile.exists())
			{
				scconvPantStuSchedFileThread = null;
				new showDialog(thisPane,
					"Unable to find the Pantimation resolved conflicts file\n" +
					"you selected for import.\n\n" +
					"Aborting the conversion.\n\n" +
					"Your file is:  " + confpathS,true);
				return;
			}
			FileReader confinput = new FileReader(confdefaultFile);
			BufferedReader confinput2 = new BufferedReader(confinput);
			conflictsimportFile = new StringBuffer();
			// Only the first line is read; its first four characters are tested below for the
			// "null" text that marks end of file.
			conflictsimportFile.append(confinput2.readLine());
			
			boolean confnorecsBool = false;
			String confnulltest1S = "";				
			try
			{
			// A first line shorter than four characters makes substring throw, which is treated
			// the same as an empty file.
			confnulltest1S = 
				conflictsimportFile.substring(0,4);
			}
			catch(Exception testendoffile)
			{
				System.out.println("exception testendoffile is:  " + testendoffile.toString());
				confnorecsBool = true;
			}
			if(!confnorecsBool)
			{
				if(confnulltest1S==null)
					confnulltest1S = "";
				confnulltest1S = confnulltest1S.trim();
				if(confnulltest1S.equals("null"))
					confnorecsBool = true;						
			}							
			// The run aborts on an empty or too-short first line; nothing has been written to the
			// database yet.
			if(conflictsimportFile==null || conflictsimportFile.length()<1 || confnorecsBool)
			{
				scconvPantStuSchedFileThread = null;
				confdefaultFile = null;
				try
				{
				confinput.close();
				confinput = null;
				}
				catch(Exception closeinput)
				{
				
				}	
				try 
				{
				confinput2.close();
				confinput2 = null;
				}
				catch(Exception closeinput2)
				{
				
				}	
				try
				{						
				conflictsimportFile = null;
				}
				catch(Exception closescheduleimportFile)
				{
					
				}					
				new showDialog(thisPane,
					"No information was found in the Pantimation resolved\n" +
					"conflicts file you selected for import.\n\n" +
					"Aborting the conversion.\n\n" +
					"Your file is:  " + confpathS,true);
				return;	
			}

			// close the conflicts file and start processing the sched file.
			try
			{
			// The conflicts reader is closed now; only its path is used later.
			confinput.close();
			confinput = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			confinput2.close();
			confinput2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			conflictsimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
				
			}					
		
			// The student schedule file is checked next; a missing file aborts before any other
			// file is opened.
			String path = schedulepathT.getText();
			if(path==null)
				path = "";
			path = path.trim();
			File defaultFile = new File(path);			
			if(!defaultFile.exists())
			{
				scconvPantStuSchedFileThread = null;
				new showDialog(thisPane,
					"Unable to find the Pantimation student schedule file\n" +
					"you selected for import.\n\n" +
					"Aborting the conversion.\n\n" +
					"Your file is:  " + path,true);
				return;
			}
			// The schedule reader stays open: its first line is already in scheduleimportFile and
			// the main loop reads the rest through input2.
			FileReader input = new FileReader(defaultFile);
			BufferedReader input2 = new BufferedReader(input);
			scheduleimportFile = new StringBuffer();
			// Same first-line test as the conflicts file: end of file or a line under four
			// characters aborts the run.
			scheduleimportFile.append(input2.readLine());
			
			boolean norecsBool = false;
			String nulltest1S = "";				
			try
			{
			nulltest1S = 
				scheduleimportFile.substring(0,4);
			}
			catch(Exception testendoffile)
			{
				System.out.println("exception testendoffile is:  " + testendoffile.toString());
				norecsBool = true;
			}
			if(!norecsBool)
			{
				if(nulltest1S==null)
					nulltest1S = "";
				nulltest1S = nulltest1S.trim();
				if(nulltest1S.equals("null"))
					norecsBool = true;						
			}							
			if(scheduleimportFile==null || scheduleimportFile.length()<1 || norecsBool)
			{
				scconvPantStuSchedFileThread = null;
				defaultFile = null;
				try
				{
				input.close();
				input = null;
				}
				catch(Exception closeinput)
				{
				
				}	
				try 
				{
				input2.close();
				input2 = null;
				}
				catch(Exception closeinput2)
				{
				
				}	
				try
				{						
				scheduleimportFile = null;
				}
				catch(Exception closescheduleimportFile)
				{
					
				}					
				new showDialog(thisPane,
					"No information was found in the Pantimation student\n" +
					"schedule file you selected for import.\n\n" +
					"Aborting the conversion.\n\n" +
					"Your file is:  " + path,true);
				return;	
			}
			
			// The teacher file is required by the run even though the OK handler only warns about
			// a blank path.
			String teapath = teapathT.getText();
			if(teapath==null)
				teapath = "";
			teapath = teapath.trim();
			File teaFile = new File(teapath);							
			boolean teafilefoundBool = true;
			if(!teaFile.exists())
			{
				try
				{
				importProcessDialog.setVisible(false);
				importProcessDialog.dispose();
				importProcessDialog = null;
				}
				catch(Exception closeprogressex2)
				{
					System.out.println("exception closeprogressex2 is:  " + 
										closeprogressex2);
				}	
				scconvPantStuSchedFileThread = null;
				teaFile = null;
				teapath = null;
				defaultFile = null;
				try
				{
				input.close();
				input = null;
				}
				catch(Exception closeinput)
				{
				
				}	
				try 
				{
				input2.close();
				input2 = null;
				}
				catch(Exception closeinput2)
				{
				
				}	
				try
				{						
				scheduleimportFile = null;
				}
				catch(Exception closescheduleimportFile)
				{
				
				}								
				
				new showDialog(thisPane,
				"Unable to find the teacher conversion file\n" +
				"you selected for import on the setup screen.\n\n" +
				"Your file is:  " + teapath + "\n\n" +
				"This file may be required if the program is\n" +
				"unable to find a section number match, and needs\n" +
				"to try to map the schedule record a new section.\n\n" +
				"Aborting the conversion.",true);
				return;	
			}
			// DisplayMessage windows are shown around each slow step and hidden afterwards; dm is
			// reused for each step.
			DisplayMessage dm = new DisplayMessage(
			"Selecting your teacher file, please wait...");
			dm.setVisible(true);
			// Teacher rows as four-element Vectors (staff number, name, ssn, school), used to turn
			// master schedule staff numbers into names and ids.
			Vector teasV = new Vector(1,1);							
			if(teafilefoundBool)
			{
				StringBuffer teaimportFile = new StringBuffer();
				FileReader teaFR = null;
				BufferedReader teaBR = null;
				try
				{
				teaFR = new FileReader(teaFile);
				teaBR = new BufferedReader(teaFR);
				// Fixed-width teacher line: school in columns 0-10, staff number 10-20, name
				// 20-45, ssn 99-108. A substring failure only logs, so a short line keeps the
				// fields cut before the failure and leaves the rest blank.
				teaimportFile.append(teaBR.readLine());								

				boolean teasfoundBool = true;
				do
				{
				String teanumS = "";
				String teanameS = "";
				String teassnS = "";
				String teaschS = "";
		
				try
				{
				teaschS =
					teaimportFile.substring(0,10);			
				}
				catch(Exception getteaschnum)
				{
					System.out.println("exception getteaschnum is:  " + 
							getteaschnum.toString());
				}
				if(teaschS==null)
					teaschS = "";
				teaschS = teaschS.trim();
				// School is left-padded to three digits, e.g. "5" becomes "005", to compare with
				// the padded master schedule school; an empty school becomes "000".
				try
				{
				if(teaschS.length() < 3)
				{
					do
					{
					teaschS = "0" + teaschS;
					}
					while(teaschS.length() < 3);
				}
				}
				catch(Exception addztotsch)
				{
					System.out.println("exception addztotsch is:  " + addztotsch.toString());
				}
					
				try
				{
				teanumS =
					teaimportFile.substring(10,20);			
				}
				catch(Exception gettesnum1)
				{
					System.out.println("exception gettesnum1 is:  " + 
							gettesnum1.toString());
				}
				if(teanumS==null)
					teanumS = "";
				teanumS = teanumS.trim();
					
				try
				{
				teanameS =
					teaimportFile.substring(20,45);			
				}
				catch(Exception getteaname)
				{
					System.out.println("exception getteaname is:  " + 
							getteaname.toString());
				}
				if(teanameS==null)
					teanameS = "";
				teanameS = teanameS.trim();
					
				try
				{
				teassnS =
					teaimportFile.substring(99,108);			
				}
				catch(Exception getteassn)
				{
					System.out.println("exception getteassn is:  " + 
							getteassn.toString());
				}
				if(teassnS==null)
					teassnS = "";
				teassnS = teassnS.trim();
				
				// A line without a staff number or name is skipped but reading continues.
				if(!teanumS.equals("") && !teanameS.equals(""))
				{
					// JPAMS resource profile Vector indexes
					//  0-staffId; 1-staffname; 2-ssn; 3-schoolnum
					Vector cV = new Vector(1,1);
					cV.addElement(teanumS);
					cV.addElement(teanameS);
					cV.addElement(teassnS);
					cV.addElement(teaschS);
					teasV.addElement(cV);
					cV = null;
				}
				
				teasfoundBool = true;		
				teaimportFile = new StringBuffer();
				try
				{
				// Reads the next teacher line; the loop ends at end of file (the "null" text), on
				// a line shorter than four characters, or on a read error.
				teaimportFile.append(teaBR.readLine());
				}
				catch(Exception readnextline)
				{
				System.out.println("exception readnextline is:  " + 
								readnextline);
				teasfoundBool = false;
				}									
				
				if(teasfoundBool)
				{
					String nulltestS = "";
					try
					{
					nulltestS = 
						teaimportFile.substring(0,4);
					}
					catch(Exception testendoffile)
					{
						System.out.println("exception testendoffile is:  " + 
							testendoffile.toString());
						teasfoundBool = false;
					}						
					if(teasfoundBool)
					{
						if(nulltestS==null)
							nulltestS = "";
						nulltestS = nulltestS.trim();
						if(nulltestS.equals("null"))
							teasfoundBool = false;
						else if(teaimportFile==null || teaimportFile.length()<1)
							teasfoundBool = false;
					}
				}
				}
				while(teasfoundBool);
				}
				catch(Exception buildteavect)
				{
					System.out.println("exception buildteavect is:  " + 
						buildteavect.toString());
				}
				teaimportFile = null;
				try
				{
				teaFR.close();
				teaFR = null;
				}
				catch(Exception closeteaFR)
				{
				
				}	
				try 
				{
				teaBR.close();
				teaBR = null;
				}
				catch(Exception closeteaBR)
				{
				
				}
			}

			try
			{
			dm.setVisible(false);
			dm = null;
			}
			catch(Exception closedm)
			{
				
			}
			try
			{
			teaFile = null;
			}
			catch(Exception closeteaFile)
			{
			
			}	
			
			// Zero stored teacher rows abort the run before the master schedule file is opened.
			if(teasV==null || teasV.size()<1)
			{
				try
				{
				importProcessDialog.setVisible(false);
				importProcessDialog.dispose();
				importProcessDialog = null;
				}
				catch(Exception closeprogressex2)
				{
					System.out.println("exception closeprogressex2 is:  " + 
										closeprogressex2);
				}	
				scconvPantStuSchedFileThread = null;
				defaultFile = null;								
				try
				{
				input.close();
				input = null;
				}
				catch(Exception closeinput)
				{
				
				}	
				try 
				{
				input2.close();
				input2 = null;
				}
				catch(Exception closeinput2)
				{
				
				}	
				try
				{						
				scheduleimportFile = null;
				}
				catch(Exception closescheduleimportFile)
				{
				
				}				
				
				new showDialog(thisPane,
				"No teacher records were stored from the\n" +
				"file you selected on the setup screen.\n\n" +
				"Your file is:  " + teapath + "\n\n" +
				"Aborting the conversion.",true);
				return;	
			}
			teapath = null;
							
		// The master schedule file is loaded next; a missing or empty file aborts the run.
		dm = new DisplayMessage(
		"Selecting your master schedule file, please wait...");
		dm.setVisible(true);
							
		String mschedpath = mschedpathT.getText();
		if(mschedpath==null)
			mschedpath = "";
		mschedpath = mschedpath.trim();
		File mscheddefaultFile = new File(mschedpath);
		if(!mscheddefaultFile.exists())
		{
			try
			{
			dm.setVisible(false);
			dm = null;
			}
			catch(Exception closedm)
			{
				
			}

			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex2)
			{
				System.out.println("exception closeprogressex2 is:  " + 
									closeprogressex2);
			}	
				
			scconvPantStuSchedFileThread = null;
			defaultFile = null;
			mscheddefaultFile = null;
			mschedpath = null;
			try
			{
			input.close();
			input = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			input2.close();
			input2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			scheduleimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
			
			}								
			
			new showDialog(thisPane,
			"Unable to find the master schedule conversion\n" +
			"file you selected for import on the setup " +
			"screen.\n\n" +
			"Your file is:  " + mschedpath + "\n\n" +
			"Aborting the conversion.",true);
			return;	
		}
		/*
		Vector below
		0-school
		1-section
		2-course name
		3-staff num
		4-room
		5-period
		6-staff name
		7-course local num
		8 to 11-semesters 1 to 4
		*/							
		Vector mschedV = new Vector(1,1);
				
		// Master schedule rows, one Vector each with the indexes listed above; the table is built
		// once here and scanned linearly for every schedule line.
		FileReader mschedFR = new FileReader(mscheddefaultFile);
		BufferedReader mschedBR = new BufferedReader(mschedFR);
		StringBuffer mschedimportFile = new StringBuffer();	
		// Same first-line test as the other files: end of file or a line under four characters
		// aborts the run.
		mschedimportFile.append(mschedBR.readLine());
		norecsBool = false;
		nulltest1S = "";				
		try
		{
		nulltest1S = 
			mschedimportFile.substring(0,4);
		}
		catch(Exception testendoffile)
		{
			System.out.println("exception testendoffile is:  " + testendoffile.toString());
			norecsBool = true;
		}
		if(!norecsBool)
		{
			if(nulltest1S==null)
				nulltest1S = "";
			nulltest1S = nulltest1S.trim();
			if(nulltest1S.equals("null"))
				norecsBool = true;						
		}							
		if(mschedimportFile==null || mschedimportFile.length()<1 || norecsBool)
		{
			try
			{
			dm.setVisible(false);
			dm = null;
			}
			catch(Exception closedm)
			{
				
			}

			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex2)
			{
				System.out.println("exception closeprogressex2 is:  " + 
									closeprogressex2);
			}	
				
			scconvPantStuSchedFileThread = null;
			defaultFile = null;
			mscheddefaultFile = null;
			try
			{
			input.close();
			input = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			input2.close();
			input2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			scheduleimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
			
			}								
			try
			{								
			mschedFR.close();
			mschedFR = null;
			}
			catch(Exception closemschedFR)
			{
			
			}								
			try
			{								
			mschedBR.close();
			mschedBR = null;
			}
			catch(Exception closemschedBR)
			{
			
			}								
			
			new showDialog(thisPane,
			"No information was found in the master schedule\n" +
			"file you selected for import.\n\n" +
			"Your file is:  " + mschedpath,true);
			return;	
		}
								
				try
				{
				// One pass per master schedule line, starting with the line read above; the next
				// line is read at the bottom of each pass.
				boolean mschedinfoFoundBool = true;
				do
				{
					String schnumS = "";
					String sectionS = "";
					String coursenameS = "";
					String staffnumS = "";
					String roomS = "";
					String clsperiodS = "";
					String staffnameS = "";
					String locnumS = ""; 
					
					String tos1S = "", tos2S = "", tos3S = "", tos4S = "";
					String mp1S = "", mp2S = "", mp3S = "", mp4S = "";
					String mp5S = "", mp6S = "", mp7S = "", mp8S = "";
					String mp9S = "";
								
					// Column offsets of the fixed-width master schedule line: school 0-10, course
					// code 10-16, section 16-21, course name 26-41, staff number 41-52, room
					// 105-110, period 126-129, and one Y/N character per marking period at 147
					// through 155.
					int schnumndxI = 0;
					int sectionndxI = 16;
					int coursenamendxI = 26;
					int staffnumndxI = 41;
					int roomndxI = 105;
					int clsperiodndxI = 126;
					int coursecodendxI = 10;
					int mp1ndxI = 147;	//marking period 1
					int mp2ndxI = 148;	//marking period 2
					int mp3ndxI = 149;	//marking period 3
					int mp4ndxI = 150;	//marking period 4
					int mp5ndxI = 151;	//marking period 5
					int mp6ndxI = 152;	//marking period 6
					int mp7ndxI = 153;	//marking period 7
					int mp8ndxI = 154;	//marking period 8
					int mp9ndxI = 155;	//marking period 9
					
					int schnumlenI = 10;
					int sectionlenI = 5;		
					int coursenamelenI = 15;
					int staffnumlenI = 11;
					int roomlenI = 5;
					int clsperiodlenI = 3;
					int coursecodelenI = 6;
					int markingpdlenI = 1;

					try
					{		
					// Each field is cut in its own try, so a short line only blanks the fields
					// past its end and the row is still stored.
					locnumS = 
					mschedimportFile.substring(coursecodendxI,
						(coursecodendxI + coursecodelenI));			
					}
					catch(Exception getlocnum)
					{
					System.out.println("exception getlocnum is:  " + 
							getlocnum.toString());
					}
					if(locnumS==null)
						locnumS = "";
					locnumS = locnumS.trim();									
					
					try
					{		
					schnumS = 
					mschedimportFile.substring(schnumndxI,
						(schnumndxI + schnumlenI));			
					}
					catch(Exception getschnum)
					{
					System.out.println("exception mschedgetschnum is:  " + 
							getschnum.toString());
					}
					if(schnumS==null)
						schnumS = "";
					schnumS = schnumS.trim();
					// Pads the school to three digits; an empty school becomes "000".
					try
					{
					if(schnumS.length() < 3)
					{
						do
						{
						schnumS = "0" + schnumS;
						}
						while(schnumS.length() < 3);
					}
					}
					catch(Exception addztosch)
					{
						System.out.println("exception addztosch msched is:  " + addztosch.toString());
					}
					
					try
					{
					sectionS =
					mschedimportFile.substring(sectionndxI,
						(sectionndxI + sectionlenI));			
					}
					catch(Exception getmschedsection)
					{
					System.out.println("exception getmschedsection is:  " + 
								getmschedsection.toString());
					}
					if(sectionS==null)
						sectionS = "";
					sectionS = sectionS.trim();
					
					try
					{
					coursenameS =
					mschedimportFile.substring(coursenamendxI,
						(coursenamendxI + coursenamelenI));
					}
					catch(Exception getmschedcoursename)
					{
					System.out.println("exception getmschedcoursename is:  " + 
								getmschedcoursename.toString());
					}
					if(coursenameS==null)
						coursenameS = "";
					coursenameS = coursenameS.trim();
					
					try
					{
					staffnumS =
					mschedimportFile.substring(staffnumndxI,
						(staffnumndxI + staffnumlenI));
					}
					catch(Exception getstaffnum)
					{
					System.out.println("exception getstaffnum is:  " + 
						getstaffnum.toString());
					}
					if(staffnumS==null)
						staffnumS = "";
					staffnumS = staffnumS.trim();

					// Each marking-period flag is a single character; a line too short to reach
					// that column leaves the flag blank.
					try
					{
					mp1S =
					mschedimportFile.substring(mp1ndxI,
						(mp1ndxI + markingpdlenI));
					}
					catch(Exception getmp1)
					{
					System.out.println("exception getmp1 is:  " + 
						getmp1.toString());
					}
					if(mp1S==null)
						mp1S = "";
					mp1S = mp1S.trim();								

					try
					{
					mp2S =
					mschedimportFile.substring(mp2ndxI,
						(mp2ndxI + markingpdlenI));
					}
					catch(Exception getmp2)
					{
					System.out.println("exception getmp2 is:  " + 
								getmp2.toString());
					}
					if(mp2S==null)
						mp2S = "";
					mp2S = mp2S.trim();								
					
					try
					{
					mp3S =
					mschedimportFile.substring(mp3ndxI,
						(mp3ndxI + markingpdlenI));
					}
					catch(Exception getmp3)
					{
					System.out.println("exception getmp3 is:  " + 
								getmp3.toString());
					}
					if(mp3S==null)
						mp3S = "";
					mp3S = mp3S.trim();								
					
					try
					{
					mp4S =
					mschedimportFile.substring(mp4ndxI,
						(mp4ndxI + markingpdlenI));
					}
					catch(Exception getmp4)
					{
					System.out.println("exception getmp4 is:  " + 
							getmp4.toString());
					}
					if(mp4S==null)
						mp4S = "";
					mp4S = mp4S.trim();								
					
					try
					{
					mp5S =
					mschedimportFile.substring(mp5ndxI,
						(mp5ndxI + markingpdlenI));
					}
					catch(Exception getmp5)
					{
					System.out.println("exception getmp5 is:  " + 
								getmp5.toString());
					}
					if(mp5S==null)
						mp5S = "";
					mp5S = mp5S.trim();								
					
					try
					{
					mp6S =
					mschedimportFile.substring(mp6ndxI,
						(mp6ndxI + markingpdlenI));
					}
					catch(Exception getmp6)
					{
					System.out.println("exception getmp6 is:  " + 
								getmp6.toString());
					}
					if(mp6S==null)
						mp6S = "";
					mp6S = mp6S.trim();								
					
					try
					{
					mp7S =
					mschedimportFile.substring(mp7ndxI,
						(mp7ndxI + markingpdlenI));
					}
					catch(Exception getmp7)
					{
					System.out.println("exception getmp7 is:  " + 
								getmp7.toString());
					}
					if(mp7S==null)
						mp7S = "";
					mp7S = mp7S.trim();								
					
					try
					{
					mp8S =
					mschedimportFile.substring(mp8ndxI,
						(mp8ndxI + markingpdlenI));
					}
					catch(Exception getmp8)
					{
					System.out.println("exception getmp8 is:  " + 
								getmp8.toString());
					}
					if(mp8S==null)
						mp8S = "";
					mp8S = mp8S.trim();								
					
					try
					{
					mp9S =
					mschedimportFile.substring(mp9ndxI,
						(mp9ndxI + markingpdlenI));
					}
					catch(Exception getmp9)
					{
					System.out.println("exception getmp9 is:  " + 
								getmp9.toString());
					}
					if(mp9S==null)
						mp9S = "";
					mp9S = mp9S.trim();																								
					
					// Terms 3 and 4 always stay "N"; terms 1 and 2 are derived from the first
					// eight marking-period flags.
					tos1S = "N";
					tos2S = "N";
					tos3S = "N";
					tos4S = "N";
					
					// Only school "002" maps marking periods to terms: periods 1-4 all Y with 5-8
					// N gives terms 1 and 2; 1-2 Y with 3-8 N gives term 1; 3-4 Y with 1-2 and 5-8
					// N gives term 2; any other pattern gives both terms.
					if(schnumS.equals("002"))
					{
						if(mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") &&
							mp4S.equals("Y") && mp5S.equals("N") && mp6S.equals("N") &&
							mp7S.equals("N") && mp8S.equals("N"))
						{
							tos1S = "Y";
							tos2S = "Y";
						}
						else if(mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("N") &&
							mp4S.equals("N") && mp5S.equals("N") && mp6S.equals("N") &&
							mp7S.equals("N") && mp8S.equals("N"))
						{
							tos1S = "Y";
						}
						else if(mp1S.equals("N") && mp2S.equals("N") && mp3S.equals("Y") &&
							mp4S.equals("Y") && mp5S.equals("N") && mp6S.equals("N") &&
							mp7S.equals("N") && mp8S.equals("N"))
						{
							tos2S = "Y";
						}
						else
						{
							tos1S = "Y";
							tos2S = "Y";
						}
					}
					else
					{
						// Every other school gets terms 1 and 2.
						tos1S = "Y";
						tos2S = "Y";
					}						
					if(!tos1S.equals("Y"))
						tos1S = "N";
					if(!tos2S.equals("Y"))
						tos2S = "N";
					if(!tos3S.equals("Y"))
						tos3S = "N";
					if(!tos4S.equals("Y"))
						tos4S = "N";
					try
					{
					// Looks up the teacher by staff number within the same school. On a match the
					// staff name is filled in and, when the teacher's ssn has exactly nine
					// characters, staffnumS becomes its last six characters (from index 3); the
					// first match ends the search.
					if(teasV!=null && teasV.size() > 0)
					{
						for(int tnxI=0;tnxI < teasV.size();tnxI++)
						{
							Vector ntV = new Vector(1,1);
							ntV = (Vector)teasV.elementAt(tnxI);
							String cteanumS = ntV.elementAt(0).toString();
							if(cteanumS==null)
								cteanumS = "";
							cteanumS = cteanumS.trim();
							String ctnameS = ntV.elementAt(1).toString();
							if(ctnameS==null)
								ctnameS = "";
							ctnameS = ctnameS.trim();
							String ctssnS = ntV.elementAt(2).toString();
							if(ctssnS==null)
								ctssnS = "";
							ctssnS = ctssnS.trim();
							String teaschnumS = ntV.elementAt(3).toString();
							if(teaschnumS==null)
								teaschnumS = "";
							teaschnumS = teaschnumS.trim();
							if(!cteanumS.equals("") && cteanumS.equals(staffnumS))
							{
								if(teaschnumS.equals(schnumS))
								{
									staffnameS = ctnameS;
									try
									{
									if(!ctssnS.equals("") && ctssnS.length()==9)
									{
										// A nine-character ssn keeps characters 3 to 8, so the
										// stored staff number is six characters long.
										staffnumS = ctssnS.substring(3,ctssnS.length());	
									}
									break;
									}
									catch(Exception convid)
									{
										System.out.println("exception convid is:  " + 
												convid.toString());
										break;
									}
								}
							}
						}
					}
					}
					catch(Exception buildstaffnumerr)
					{
						System.out.println("exception buildstaffnumerr is:  " + buildstaffnumerr.toString());
					}	
					
					try
					{
					roomS =
					mschedimportFile.substring(roomndxI,
						(roomndxI + roomlenI));
					}
					catch(Exception getroom)
					{
					System.out.println("exception getroom is:  " + 
									getroom.toString());
					}
					if(roomS==null)
						roomS = "";
					roomS = roomS.trim();
													
					try
					{
					clsperiodS =
					mschedimportFile.substring(clsperiodndxI,
						(clsperiodndxI + clsperiodlenI));
					}
					catch(Exception getclsperiod)
					{
					System.out.println("exception getclsperiod is:  " + 
									getclsperiod.toString());
					}
					// A blank or null period becomes "0", which the next step turns into "99".
					if(clsperiodS==null)
						clsperiodS = "0";
					clsperiodS = clsperiodS.trim();
					if(clsperiodS.equals(""))
						clsperiodS = "0";
					
					try
					{
					// Periods that atoi turns into a positive number are left-padded to two
					// characters, so "3" becomes "03"; anything else becomes "99". Two-character
					// periods are kept as read.
					int cpI = Functions.atoi(clsperiodS);
					if(!clsperiodS.equals("") && cpI > 0)
					{
						if(clsperiodS.length() < 2)
							clsperiodS = "0" + clsperiodS;
					}
					else
						clsperiodS = "99";
					}
					catch(Exception fixcperr)
					{
						System.out.println("exception fixcperr is:  " + fixcperr.toString());
					}					
					// Element order must match the index list above, because later code reads by
					// position: 0 school, 1 section, 5 period, 6 staff name, 7 local number, 8-11
					// terms.
					try
					{
					Vector mcV = new Vector(1,1);
					mcV.addElement(schnumS);
					mcV.addElement(sectionS);
					mcV.addElement(coursenameS);
					mcV.addElement(staffnumS);
					mcV.addElement(roomS);
					mcV.addElement(clsperiodS);			
					mcV.addElement(staffnameS);		
					mcV.addElement(locnumS);									
					mcV.addElement(tos1S);
					mcV.addElement(tos2S);
					mcV.addElement(tos3S);
					mcV.addElement(tos4S);
										
					mschedV.addElement(mcV);
					mcV = null;
					}
					catch(Exception insmschedrecintovector)
					{
						System.out.println("exception insmschedrecintovector is:  " + 
								insmschedrecintovector.toString());
					}
								
					// Same end-of-file test as the teacher loop: the "null" text, a line under
					// four characters or a read error ends the loop.
					mschedinfoFoundBool = true;		
					mschedimportFile = new StringBuffer();
					try
					{
					mschedimportFile.append(mschedBR.readLine());
					}
					catch(Exception readnextmschedline)
					{
					System.out.println("exception readnextmschedline is:  " + 
						readnextmschedline.toString());
					mschedinfoFoundBool = false;
					}									
					if(mschedinfoFoundBool)
					{
						String nulltestS = "";
						try
						{
						nulltestS = 
							mschedimportFile.substring(0,4);
						}
						catch(Exception testmschedendoffile)
						{
							System.out.println("exception testmschedendoffile is:  " + 
								testmschedendoffile.toString());
							mschedinfoFoundBool = false;
						}						
						if(mschedinfoFoundBool)
						{
							if(nulltestS==null)
								nulltestS = "";
							nulltestS = nulltestS.trim();
							if(nulltestS.equals("null"))
								mschedinfoFoundBool = false;
							else if(mschedimportFile==null || mschedimportFile.length()<1)
								mschedinfoFoundBool = false;
						}
					}
				}
				while(mschedinfoFoundBool);
				}
				catch (Exception storepantmsched)
				{
					// Any unexpected exception while building the table aborts the run after
					// closing all readers.
					System.out.println("exception storepantmsched is:  " + storepantmsched.toString());
					
					try
					{
					dm.setVisible(false);
					dm = null;
					}
					catch(Exception closedm)
					{
						
					}
		
					try
					{
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
					}
					catch(Exception closeprogressex2)
					{
						System.out.println("exception closeprogressex2 is:  " + 
											closeprogressex2);
					}	
						
					scconvPantStuSchedFileThread = null;
					defaultFile = null;
					mscheddefaultFile = null;
					mschedpath = null;
					try
					{
					input.close();
					input = null;
					}
					catch(Exception closeinput)
					{
					
					}	
					try 
					{
					input2.close();
					input2 = null;
					}
					catch(Exception closeinput2)
					{
					
					}	
					try
					{						
					scheduleimportFile = null;
					}
					catch(Exception closescheduleimportFile)
					{
					
					}								
					try
					{								
					mschedFR.close();
					mschedFR = null;
					}
					catch(Exception closemschedFR)
					{
					
					}								
					try
					{								
					mschedBR.close();
					mschedBR = null;
					}
					catch(Exception closemschedBR)
					{
					
					}								
					
					new showDialog(thisPane,
					"Problem storing the Pantimation master schedule records.\n\n" +
					"ERROR:\n\n" +
					storepantmsched.toString() + "\n\n" +
					"Aborting the conversion.",true);
					return;		
				}
				
				// Master schedule readers are closed here; the table in mschedV is all that is
				// kept.
				try
				{
				dm.setVisible(false);
				dm = null;
				}
				catch(Exception closedm)
				{
					
				}
				mschedpath = null;
				mscheddefaultFile = null;
				try
				{		
				mschedFR.close();
				mschedFR = null;
				}
				catch(Exception closemschedFR)
				{
				
				}								
				try
				{								
				mschedBR.close();
				mschedBR = null;
				}
				catch(Exception closemschedBR)
				{
				
				}								
				// An empty table means no schedule line could match a section, so the run aborts.
				if(mschedV==null || mschedV.size() < 1)
				{
					try
					{
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
					}
					catch(Exception closeprogressex2)
					{
						System.out.println("exception closeprogressex2 is:  " + 
											closeprogressex2);
					}	
						
					scconvPantStuSchedFileThread = null;
					defaultFile = null;
					mscheddefaultFile = null;
					mschedpath = null;
					try
					{
					input.close();
					input = null;
					}
					catch(Exception closeinput)
					{
					
					}	
					try 
					{
					input2.close();
					input2 = null;
					}
					catch(Exception closeinput2)
					{
					
					}	
					try
					{						
					scheduleimportFile = null;
					}
					catch(Exception closescheduleimportFile)
					{
					
					}								
					
					new showDialog(thisPane,
					"No Pantimation master schedule records were stored\n" +
					"in memory to be used to identify changed sections\n" +
					"for the student schedule records.\n\n" +
					"Aborting the conversion.",true);
					return;	
				}											
		
					dm = new DisplayMessage(
					"Selecting the JPAMS master schedule records, " +
					"please wait...");
					dm.setVisible(true);

		boolean exitbcofresoBool = false;
		String exitmsgS = "";
		ResultSet resoRS = null;
		PreparedStatement resoPS = null;
		
		try
		{
		// Loads every resource row of the year and district once. The row set is rewound with
		// first() and scanned in full for each schedule line, so its statement stays open until
		// the end of the run.
		String resoS = "select recnum, recourse, reperiod, reroom, regrade, " +
			"resection, reteacher, restaffnum, reschool, resemester, resemester2, " +
			"resemester3, resemester4, remon, retue, rewed, rethu, refri, resat " +
			"from resource where reyear = ? and redistrict = ? " ;
		resoPS = master.getConnection().prepareStatement(resoS);
		resoPS.setString(1,curryrS);
		resoPS.setString(2,districtS);
		System.out.println("query to fetch resource records is:  " + resoPS.toString());
		resoRS = resoPS.executeQuery();
		}
		catch(Exception readinresoerr)
		{
			try
			{
			dm.setVisible(false);
			dm = null;
			}
			catch(Exception closedm)
			{
				
			}
			exitbcofresoBool = true;
			System.out.println("exception readinresoerr is:  " + readinresoerr.toString());
			exitmsgS = "Problem reading in the JPAMS master schedule records for:\n\n" +
			"Year:  " + curryrS + "\n" +
			"District:  " + districtS + "\n\n" +
			"ERROR:\n\n" +
			readinresoerr.toString() + "\n\n" +
			"Aborting the conversion.";
		}
		// The statement is closed only when the query failed; on success it stays open to keep
		// resoRS usable.
		try
		{
		if(exitbcofresoBool)
		{
		resoPS.close();
		resoPS = null;
		}
		}
		catch(Exception closeresoPS)
		{
		
		}
		try
		{
		dm.setVisible(false);
		dm = null;
		}
		catch(Exception closedm)
		{
			
		}
		
		try
		{
		if(!exitbcofresoBool)
		{
			// first() both checks for rows and positions the cursor at the start; zero rows abort
			// the run.
			if(resoRS==null || !resoRS.first())
			{
				exitbcofresoBool = true;
				exitmsgS = "No master schedule records were found for:\n\n" +
					"Year:  " + curryrS + "\n" +
					"District:  " + districtS + "\n" +
					"Aborting the conversion.";
			}
		}
		}
		catch(Exception testforreso)
		{
			exitbcofresoBool = true;
			System.out.println("exception testforreso is:  " + testforreso.toString());
			exitmsgS = "Problem checking for the JPAMS master schedule records for:\n\n" +
				"Year:  " + curryrS + "\n" +			
				"District:  " + districtS + "\n\n" +
				"ERROR:\n\n" +
				testforreso.toString() + "\n\n" +
				"Aborting the conversion.";
		}
		if(exitbcofresoBool)
		{
			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex2)
			{
				System.out.println("exception closeprogressex2 is:  " + 
									closeprogressex2);
			}	
				
			scconvPantStuSchedFileThread = null;
			defaultFile = null;
			mscheddefaultFile = null;
			mschedpath = null;
			try
			{							
			resoRS.close();
			resoRS = null;
			}
			catch(Exception closeresoRS)
			{
			
			}	
			try
			{
			input.close();
			input = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			input2.close();
			input2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			scheduleimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
			
			}								
			
			new showDialog(thisPane,exitmsgS,true);
			return;
		}

		dm = new DisplayMessage(
		"Selecting the JPAMS student master records, " +
		"please wait...");
		dm.setVisible(true);
		
		boolean exitbcofstuBool = false;
		exitmsgS = "";
		ResultSet stuRS = null;
		PreparedStatement stuPS = null;
		
		try
		{
		// Student rows match the year, a blank year or a null year, ordered by ssn, year and leave
		// date, so one student's rows are adjacent and the lookup below can continue past an
		// inactive row to a later one.
		String stuS = "select " +
		"stsidno, stlname, stfname, stmidname, stssn, stschool, stgrade, stldate " +
		"from stu0001 " +
		"where " + 
		"(styear = ? or styear = '' or styear is null) and " +
		"stdistrict=? " + 
		"order by stssn,styear,stldate";
		stuPS = master.getConnection().prepareStatement(stuS);
		stuPS.setString(1,curryrS);
		stuPS.setString(2,districtS);
		System.out.println("query to fetch student records is:  " + stuPS.toString());
		stuRS = stuPS.executeQuery();
		}
		catch(Exception readinstuerr)
		{
			try
			{
			dm.setVisible(false);
			dm = null;
			}
			catch(Exception closedm)
			{
				
			}
			exitbcofstuBool = true;
			System.out.println("exception readinstuerr is:  " + readinstuerr.toString());
			exitmsgS = "Problem reading in the JPAMS student records for:\n\n" +
			"Year:  " + curryrS + "\n" +
			"District:  " + districtS + "\n\n" +
			"ERROR:\n\n" +
			readinstuerr.toString() + "\n\n" +
			"Aborting the conversion.";
		}
		try
		{
		dm.setVisible(false);
		dm = null;
		}
		catch(Exception closedm)
		{
			
		}

		try
		{
		if(exitbcofstuBool)
		{
		stuPS.close();
		stuPS = null;
		}
		}
		catch(Exception closeresoPS)
		{
		
		}
		try
		{
		if(!exitbcofstuBool)
		{
			// Zero student rows abort the run, closing both result sets opened so far.
			if(stuRS==null || !stuRS.first())
			{
				exitbcofstuBool = true;
				exitmsgS = "No student records were found for:\n\n" +
					"Year:  " + curryrS + "\n" +
					"District:  " + districtS + "\n" +
					"Aborting the conversion.";
			}
		}		
		}
		catch(Exception testforstu)
		{
			exitbcofstuBool = true;
			System.out.println("exception testforstu is:  " + testforstu.toString());
			exitmsgS = "Problem checking for the JPAMS student master records for:\n\n" +
				"Year:  " + curryrS + "\n" +			
				"District:  " + districtS + "\n\n" +
				"ERROR:\n\n" +
				testforstu.toString() + "\n\n" +
				"Aborting the conversion.";
		}
		if(exitbcofstuBool)
		{
			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex2)
			{
				System.out.println("exception closeprogressex2 is:  " + 
									closeprogressex2);
			}	
				
			scconvPantStuSchedFileThread = null;
			defaultFile = null;
			mscheddefaultFile = null;
			mschedpath = null;
			try
			{							
			resoRS.close();
			resoRS = null;
			}
			catch(Exception closeresoRS)
			{
			
			}	
			try
			{							
			stuRS.close();
			stuRS = null;
			}
			catch(Exception closestuRS)
			{
			
			}	
			try
			{
			input.close();
			input = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			input2.close();
			input2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			scheduleimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
			
			}								
			
			new showDialog(thisPane,exitmsgS,true);
			return;
		}
		
		// All schedprd inserts run on this one connection, and writetoschedchange receives it too,
		// so schedulechange rows share the same commit or rollback.
		Connection stuschedconn = null;
		try
		{
		stuschedconn = master.getConnection();
		// Autocommit is turned off so that all schedprd inserts commit together at the end. An
		// insert failure, or a stop from the progress window, rolls them back.
		stuschedconn.setAutoCommit(false);
		}
		catch(Exception buildconn)
		{
			// A failure here aborts before any insert is made.
			System.out.println("Exception buildconn is: " + buildconn.toString());
			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex2)
			{
				System.out.println("exception closeprogressex2 is:  " + 
									closeprogressex2);
			}	
				
			scconvPantStuSchedFileThread = null;
			defaultFile = null;
			try
			{							
			resoRS.close();
			resoRS = null;
			}
			catch(Exception closersoRS)
			{
			
			}	
			try
			{							
			stuRS.close();
			stuRS = null;
			}
			catch(Exception closestuRS)
			{
			
			}	
			try
			{
			input.close();
			input = null;
			}
			catch(Exception closeinput)
			{
			
			}	
			try 
			{
			input2.close();
			input2 = null;
			}
			catch(Exception closeinput2)
			{
			
			}	
			try
			{						
			scheduleimportFile = null;
			}
			catch(Exception closescheduleimportFile)
			{
			
			}								
			new showDialog(thisPane,
				"Unable to build a connection to the server.\n\n" +
				"Stopping the update.",true);
			return;
		}
		dm = new DisplayMessage(
		"Selecting the JPAMS calendar records, " +
		"please wait...");
		dm.setVisible(true);
		
		PreparedStatement calPS = null;
		ResultSet calRS = null;

		try
		{
		// Distinct start dates per school from calendar rows of type '10'; they are used only to
		// decide whether a schedule add date falls before a school's first day.
		String calqS = "SELECT distinct clstart,clschool from calendar " +
			"where clyear = ? and cldistrict = ? and cltype = '10' " +
			"order by clschool";

		// A failed query leaves calRS null, so every line is then treated as added on or after the
		// first day.
		calPS = 
			PAMSFrame.getConnection().prepareStatement(calqS);
		calPS.setString(1,curryrS);
		calPS.setString(2,districtS);
		System.out.println("query to readin calendar records for 'schedulechange' if necessary is:  " +
							calPS.toString());
		calRS = calPS.executeQuery();

		}
		catch(Exception getcalfday)
		{
			System.out.println("exception getcalfday is:  " + getcalfday.getMessage());	
			System.out.println("was trying to read in calendar records for year:  " + curryrS);
			System.out.println("and district:  " + districtS);

		}
		
		try
		{
		dm.setVisible(false);
		dm = null;
		}
		catch(Exception closedm)
		{
			
		}
		
		// The calendar statement is closed only when no result set was returned; otherwise it
		// stays open with calRS.
		try
		{
		if(calRS==null)
		{
		calPS.close();
		calPS = null;
		}
		}
		catch(Exception closecalPS)
		{
		
		}
		// Counters reported in the final dialog; both are reset to zero if the final commit fails.
		int schedprdrecsInsertedI = 0;
		int schedchgrecsInsertedI = 0;
		int recNumI = 0; // index to record in import file
		
		// check complete process for stopping of process
		busy = false;
		
		// busy was cleared just before, so this call always opens the import progress window and
		// sets busy; closing that window is the user's stop control for the loop below.
		showProgress("Importing the Pantimation Student Schedule Records");
								
		boolean infoFoundBool = true;
		
		// Records whether any row was inserted; it decides the final message and whether the
		// load-count prompt appears.
		boolean insertmadeBool = false;
		
		// Set when a line's school and ssn are already on the missing-student list, so the line is
		// skipped and not reported again.
		boolean invstualreadyprocBool = false;
									
/*  START THE LOOP FOR THE CONV SCHEDULE FILE */								
									
		Vector notscheduledV = new Vector(1,1);
		
		// vector to save student ssns in error to record in output
		Vector stussnerrorV = new Vector(1,1);
		
		// vector to save school numbers for insert records
		// so they can be included in the call to update 
		// the school's master schedule load counts.
		schoolschgV = new Vector(1,1);
		
		// Today's date as a calendar. currDateS is MM/dd/yyyy, so the yyyy-MM-dd attempt fails on
		// parseInt and the fallback parses it; if both fail, currdateC stays null and leave dates
		// are not checked.
		GregorianCalendar currdateC = null;
		try
		{
		currdateC = new GregorianCalendar(
		Integer.parseInt(currDateS.trim().substring(0,4)),
		(Integer.parseInt(currDateS.trim().substring(5,7)) - 1),
		Integer.parseInt(currDateS.trim().substring(8)));						
		}
		catch(Exception createcurrdateex)
		{
			try
			{
			currdateC = new GregorianCalendar(
			Integer.parseInt(currDateS.trim().substring(6)),
			(Integer.parseInt(currDateS.trim().substring(0,2)) - 1),
			Integer.parseInt(currDateS.trim().substring(3,5)));
			}
			catch(Exception createcurdatecal)
			{
			System.out.println("exception createcurdatecal is:  " +
				createcurdatecal.toString());
			}
		}	
		
		// One pass per schedule line, starting with the line read before the loop; the next line
		// is read at the bottom and the end-of-file test decides whether to repeat.
		do
		{
				
				// busy is false only after the progress window was closed; all uncommitted inserts
				// are rolled back and the run stops.
				if(!busy)
				{							
					rollbackInserts(stuschedconn);
					try
					{
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
					}
					catch(Exception closeprogressex2)
					{
						System.out.println("exception closeprogressex2 is:  " + 
											closeprogressex2);
					}	
						
					scconvPantStuSchedFileThread = null;
					defaultFile = null;
					try
					{							
					resoRS.close();
					resoRS = null;
					}
					catch(Exception closersoRS)
					{
					
					}	
					try
					{							
					stuRS.close();
					stuRS = null;
					}
					catch(Exception closestuRS)
					{
					
					}	
					try
					{
					input.close();
					input = null;
					}
					catch(Exception closeinput)
					{
					
					}	
					try 
					{
					input2.close();
					input2 = null;
					}
					catch(Exception closeinput2)
					{
					
					}	
					try
					{						
					scheduleimportFile = null;
					}
					catch(Exception closescheduleimportFile)
					{
					
					}								
					
					new showDialog(thisPane,
					"The conversion has been prematurely stopped !",true);
					return;					
				}									
								
				// recNumI counts lines from 1 and appears in the progress label and in console
				// messages.
				recNumI++;
													
				if(scheduleimportFile!=null && !scheduleimportFile.equals(""))
				{
					
					// The label is painted directly so the record count updates while this thread
					// keeps working.
					importProcessLabel.setText("Converting import file record " + recNumI);
					importProcessPanel2.repaint();											
					importProcessPanel.paint(importProcessPanel.getGraphics());	
					
					// fixed-width schedule record: school, student ssn, course local number,
					// section, status, add date and drop date
					String schedschnumS = "";
					String stussnS = "";
					String schedcrslocalnumS = "";
					String schedsectionS = "";
					String schedsessionS = "";
					String schedstatusS = "";
					String schedadddateS = "";
					String scheddropdateS = "";
					
					// Fixed-width schedule line: school 0-10, ssn 10-20, course local number
					// 20-26, section 26-31, status at 36, add date 37-47, drop date 47-57.
					int stuschndxI = 0;
					int stussnndxI = 10;
					int stustcodendxI = 20;
					int sectndxI = 26;
					int adddatendxI = 37;
					int statusndxI = 36;
					int dropdatendxI = 47;
					
					int stuschlenI = 10;
					int stussnlenI = 10;
					int stustcodelenI = 6;
					int sectlenI = 5;
					int addatelenI = 10;
					int statuslenI = 1;
					int dropdatelenI = 10;
									
					String schedrecS = "";

					int reclenI = scheduleimportFile.length();
					
					schedrecS = 
					scheduleimportFile.substring(0,reclenI);

					boolean validrecBool = false;
					
					invstualreadyprocBool = false;
					
					boolean schedinfoFoundBool = true;
					
					int schedrecNumI = 0;
										
					try
					{	
							// Fields are cut in order, so a short line keeps those read before
							// substring fails; a 47-character line has everything except the drop
							// date.
							try
							{
							if(schedrecS.length() > 0)
							{
							
								schedschnumS = 
								 schedrecS.substring(stuschndxI,
								(stuschndxI + stuschlenI));
							
								stussnS = 
								 schedrecS.substring(stussnndxI,                
							 	(stussnndxI + stussnlenI));
							
								schedcrslocalnumS =
								schedrecS.substring(stustcodendxI,
								(stustcodendxI + stustcodelenI));
							
								schedsectionS =
								schedrecS.substring(sectndxI,
								(sectndxI + sectlenI));
							
								// Status is a single character; "D" marks a drop and "R" a
								// resolved conflict in the steps below.
								schedstatusS =
								schedrecS.substring(statusndxI,
								(statusndxI + statuslenI));
								if(schedstatusS==null)
									schedstatusS = "";
								schedstatusS = schedstatusS.trim();
								
								schedadddateS =
								schedrecS.substring(adddatendxI,
								(adddatendxI + addatelenI));
															 
								scheddropdateS =
								schedrecS.substring(dropdatendxI,
								(dropdatendxI + dropdatelenI));
							}
							}
							catch(Exception getschedinfoerr)
							{
								System.out.println("exception getschedinfoerr is:  " +
									getschedinfoerr.toString());
							}
							
							if(schedschnumS==null)
								schedschnumS = "";
							schedschnumS = schedschnumS.trim();
							
							// Left-pads the school to three digits, e.g. "42" becomes "042", the
							// same padding applied to master schedule, student, calendar and
							// resource schools.
							if(schedschnumS.length() < 3)
							{
								do
								{
								schedschnumS = "0" + schedschnumS; 
								}
								while(schedschnumS.length() < 3);
							}
							// pad stussn
							if(stussnS==null)
								stussnS = "";
							stussnS = stussnS.trim();
							// A non-empty ssn is left-padded with zeros to nine characters,
							// matching the padding of the stu0001 ssn it is compared with.
							if(!stussnS.equals("") && stussnS.length() < 9)
							{
								do
								{
								stussnS = "0" + stussnS; 
								}
								while(stussnS.length() < 9);
							}
							
							if(schedcrslocalnumS==null)
								schedcrslocalnumS = "";
							schedcrslocalnumS = schedcrslocalnumS.trim();
							
							if(schedsectionS==null)
								schedsectionS = "";
							schedsectionS = schedsectionS.trim();
							
							if(schedadddateS==null)
								schedadddateS = "";
							schedadddateS = schedadddateS.trim();
									
									boolean addschedrecBool = false;
									boolean yrokBool = true;
									boolean invalidschedrecBool = false;
		
		// A line needs school, ssn, section, add date and course local number to be processed;
		// otherwise it is only logged and later reported as missing information.
		if((!schedschnumS.equals("") && !stussnS.equals("") && !schedsectionS.equals("")) && 
			(!schedadddateS.equals("") && ! schedcrslocalnumS.equals("")))
		{
			addschedrecBool = true;
		}
		else
		{
			invalidschedrecBool = true;
			System.out.println("****");
			System.out.println("**** Found an invalid sched record.");
			System.out.println("****   There is no school num or stu ssn");
			System.out.println("****   or section number or scheduledate");			
			System.out.println("****   Was on sched file number:  " + recNumI);
			System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
			System.out.println("****");
		}
				
				// Students already found missing from stu0001 are skipped for every later line
				// with the same school and ssn, and those lines are not reported again.
				if(stussnerrorV.size() > 0)
				{
					for(int stI=0;stI < stussnerrorV.size();stI++)
					{
						Vector stV = new Vector(1,1);
						stV = (Vector)stussnerrorV.elementAt(stI);
						
						String stschnumS = stV.elementAt(0).toString();
						if(stschnumS==null)
							stschnumS = "";
						stschnumS = stschnumS.trim();
						if(stschnumS.equals(schedschnumS))
						{
							String stssnS = stV.elementAt(1).toString();
							if(stssnS==null)
								stssnS = "";
							stssnS = stssnS.trim();
							if(stssnS.equals(stussnS))
							{
								invstualreadyprocBool = true;
								addschedrecBool = false;
								break;
							}
						}
					}
				}
			// Outcome flags for this line; the report block after processing picks a message from
			// them.
			boolean stuinactiveBool = false;
			boolean recaddedBool = false;
			boolean inserterrBool = false;
			boolean mschedreaderrBool = false;
			boolean inorigmschedBool = false;
			boolean instumastBool = false;
			boolean schedrecnotinmschedBool = false;
			boolean copiedtoschedchgBool = false;
			boolean resolvedConflictErrBool = false;
			
			boolean recdroppedBool = false;

			Vector dayinfoV = new Vector(1,1);
	
			if(addschedrecBool)
			{
				// Defaults to true, so a missing calendar row or an unparsable date counts the
				// line as added on or after the first day.
				boolean isafterfirstdayBool = true;
				
				if(!schedadddateS.equals(""))
				{
					String calsdateS = "";
						
					try
					{
					// Takes the start date of the first calendar row whose school is blank, equals
					// the line's school, or is "700"; the rows are rewound for each line and
					// ordered by school, so the first match in that order wins.
					if(calRS!=null && calRS.first())
					{
						do
						{
							String calschS = 
							calRS.getString("clschool");
							if(calschS==null)
								calschS = "";
							calschS = calschS.trim();
							// Calendar school is padded to three digits before comparison, like
							// the line's school.
							if(!calschS.equals("") && calschS.length() < 3)
							{
								do
								{
								calschS = "0" + calschS;
								}
								while(calschS.length() < 3);
							}
						
							if(calschS.equals("") || calschS.equals(schedschnumS) ||
								calschS.equals("700"))
							{
								calsdateS =
								calRS.getString("clstart");
								if(calsdateS==null)
									calsdateS = "";
								calsdateS = calsdateS.trim();
								break;
							}
						}
						while(calRS.next());	
					}
					}
					catch(Exception getcalfirstday)
					{
					System.out.println("exception getcalfirstday is:  " +
						getcalfirstday.toString());
					System.out.println("was trying to get first day of school for school: " + schedschnumS);
					}	
						
					if(!calsdateS.equals(""))
					{
						GregorianCalendar startC = null;
						GregorianCalendar schedstartdateC = null;
						
						try
						{
						// Dates are tried as yyyy-MM-dd first and, when parsing fails, as
						// MM/dd/yyyy; the same two layouts are accepted for the calendar start
						// date and for student leave dates.
						schedstartdateC = new GregorianCalendar(
							Integer.parseInt(schedadddateS.trim().substring(0,4)),
							(Integer.parseInt(schedadddateS.trim().substring(5,7)) - 1),
							Integer.parseInt(schedadddateS.trim().substring(8)));						
						}
						catch(Exception createschcalEx)
						{
							try
							{
							schedstartdateC = new GregorianCalendar(
							Integer.parseInt(schedadddateS.trim().substring(6)),
							(Integer.parseInt(schedadddateS.trim().substring(0,2)) - 1),
							Integer.parseInt(schedadddateS.trim().substring(3,5)));
							}
							catch(Exception createschstartdate)
							{
							System.out.println("createschedulechangedbase, exception createschstartdate is:  " +
								createschstartdate.toString());
							}
						}								

						try
						{
						startC = new GregorianCalendar(
							Integer.parseInt(calsdateS.trim().substring(0,4)),
							(Integer.parseInt(calsdateS.trim().substring(5,7)) - 1),
							Integer.parseInt(calsdateS.trim().substring(8)));
						}
						catch(Exception createStartcalEx)
						{
							try
							{
							startC =
							new GregorianCalendar(
							Integer.parseInt(calsdateS.trim().substring(6)),
							(Integer.parseInt(calsdateS.trim().substring(0,2)) - 1),
							Integer.parseInt(calsdateS.trim().substring(3,5)));
							}
							catch(Exception createstartcal)
							{
							System.out.println("exception createstartcal is:  " + 
								createstartcal.toString());
							}
						}
							
						// An add date strictly before the school's first day clears
						// isafterfirstdayBool; it decides whether a dropped line is processed at
						// all and whether inserts store a change-start date.
						if(schedstartdateC.before(startC))
							isafterfirstdayBool = false;						
					}
				}		
					
	        	// Status "D" with a drop date marks the line dropped; a dropped line continues
	        	// only if it was added on or after the first day, and then goes to schedulechange
	        	// instead of schedprd.
	        	if(schedstatusS.equals("D") && !scheddropdateS.equals(""))
					recdroppedBool = true;
				
				if(!recdroppedBool || (recdroppedBool && isafterfirstdayBool))
				{
							// get student info from stuRS
							
							String stschS = "";
							String stssnS = "";
							String stsidnoS = "";
							String stlnameS = "";
							String stfnameS = "";
							String stmnameS = "";
							String stgradeS = "";
							String stldateS = "";
						
							// Scans every student row for the line's school and ssn; both sides
							// are padded the same way before comparison. A matching row fills the
							// names, id and grade and sets instumastBool.
							try
							{
							if(stuRS!=null && stuRS.first())
							{
								do
								{
									stschS = stuRS.getString("stschool");
									if(stschS==null)
										stschS = "";
									stschS = stschS.trim();
									if(!stschS.equals("") && stschS.length() < 3)
									{
										do
										{
										stschS = "0" + stschS;
										}
										while(stschS.length() < 3);
									}
									if(stschS.equals(schedschnumS))
									{
										stssnS = stuRS.getString("stssn");
										if(stssnS==null)
											stssnS = "";
										stssnS = stssnS.trim();
										if(!stssnS.equals("") && stssnS.length() < 9)
										{
											do
											{
											stssnS = "0" + stssnS;
											}
											while(stssnS.length() < 9);
										}
										
										if(!stssnS.equals("") && stssnS.equals(stussnS))
										{
											instumastBool = true;
											
											stlnameS = stuRS.getString("stlname");
											stfnameS = stuRS.getString("stfname");
											stmnameS = stuRS.getString("stmidname");
											stsidnoS = stuRS.getString("stsidno");
											stgradeS = stuRS.getString("stgrade");
											
											// Grades PK, PS, IN and SE become "-1" and 0K becomes
											// "00", so the numeric grade comparisons below treat
											// them as below grade 9.
											if(stgradeS.equals("PK") || stgradeS.equals("PS") ||
												stgradeS.equals("IN") || stgradeS.equals("SE"))
												stgradeS = "-1";
											if(stgradeS.equals("0K"))
												stgradeS = "00";
											
											if(stlnameS==null)
												stlnameS = "";
											stlnameS = stlnameS.trim();
											if(stfnameS==null)
												stfnameS = "";
											stfnameS = stfnameS.trim();
											if(stmnameS==null)
												stmnameS = "";
											stmnameS = stmnameS.trim();
											if(stsidnoS==null)
												stsidnoS = "";
											stsidnoS = stsidnoS.trim();
											if(stgradeS==null)
												stgradeS = "";
											stgradeS = stgradeS.trim();
											
											// Leave date, used to decide whether this row of the
											// student is still active.
											stldateS = stuRS.getString("stldate");
											if(stldateS==null)
												stldateS = "";
											stldateS = stldateS.trim();
											
											boolean dateisactiveBool = true;	
											// With no leave date, or when today's date could not
											// be parsed, the student row counts as active.
											if(!stldateS.equals("") && currdateC!=null)
											{
												GregorianCalendar stuldateC = null;
												
												try
												{
												stuldateC = new GregorianCalendar(
														Integer.parseInt(stldateS.trim().substring(0,4)),
														Integer.parseInt(stldateS.trim().substring(5,7)) - 1,
														Integer.parseInt(stldateS.trim().substring(8)));
												}
												catch(Exception createstudateerr)
												{
													try
													{
													stuldateC = new GregorianCalendar(
														Integer.parseInt(stldateS.trim().substring(6)),
														Integer.parseInt(stldateS.trim().substring(0,2)) - 1,
														Integer.parseInt(stldateS.trim().substring(3,5)));
													}
													catch(Exception createcalstuldate)
													{
													System.out.println("exception createcalstuldate is:  " +
														createcalstuldate.toString());
													}
												}
												try
												{
												// A leave date after today counts as active; a leave
												// date equal to or before today counts as inactive.
												if(stuldateC.after(currdateC))
													dateisactiveBool = true;
												else
													dateisactiveBool = false;
												}
												catch(Exception testsldate)
												{
													System.out.println("exception testsldate is:  " +
														testsldate.toString());
												}
											}
											
											// An active row ends the scan; after an inactive row
											// the scan continues, and the last matched row's names
											// and grade stay in use if no active row follows.
											if(dateisactiveBool)
											{
												stuinactiveBool = false;
												break;
											}
											else
												stuinactiveBool = true;
										}
									} // if stschool matches student
								}
								while(stuRS.next());
							}
							}
							catch(Exception locsturecerr)
							{
								System.out.println("exception locsturecerr is:  " +
									locsturecerr.toString());
								System.out.println("was trying to find student in stuRS");
							}
							
							// Only students found in stu0001 go on to section matching; the rest
							// are reported and added to the missing list.
							if(instumastBool)
							{
								String origschnumS = "";
								String origsectionS = "";
								String origcoursenameS = "";
								String origstaffnumS = "";
								String origroomS = "";
								String origclsperiodS = "";
								String origstaffnameS = "";
								String origlocalnumS = "";
								
								String os1S = "";
								String os2S = "";
								String os3S = "";
								String os4S = "";
								
								// find the section in the converted master schedule
								for(int nxtmsI=0;nxtmsI < mschedV.size();nxtmsI++)
								{
									// Finds the master schedule row with the same school, section
									// and course local number; the first match supplies the
									// original course name, staff number, room, period, staff name
									// and term flags.
									try
									{
									Vector mcV = new Vector(1,1);
									mcV = (Vector)mschedV.elementAt(nxtmsI);
									
									origschnumS = mcV.elementAt(0).toString();
									if(origschnumS==null)
										origschnumS = "";
									origschnumS = origschnumS.trim();
									if(!origschnumS.equals("") && origschnumS.length() < 3)
									{
										do
										{
										origschnumS = "0" + origschnumS;
										}
										while(origschnumS.length() < 3);
									}
									
									if(origschnumS.equals(schedschnumS))
									{
										
										origsectionS = mcV.elementAt(1).toString();
										if(origsectionS==null)
											origsectionS = "";
										origsectionS = origsectionS.trim();
										
										origlocalnumS = mcV.elementAt(7).toString();
										if(origlocalnumS==null)
											origlocalnumS = "";
										origlocalnumS = origlocalnumS.trim();
										
										if(origsectionS.equals(schedsectionS) && origlocalnumS.equals(schedcrslocalnumS))
										{
											
											os1S = mcV.elementAt(8).toString();
											if(os1S==null)
												os1S = "";
											os1S = os1S.trim();
											// Term flags other than Y or N are read as N, the same
											// rule applied to resource terms, so the two sides
											// compare cleanly.
											if(!os1S.equals("Y") && !os1S.equals("N"))
												os1S = "N";
											
											os2S = mcV.elementAt(9).toString();
											if(os2S==null)
												os2S = "";
											os2S = os2S.trim();
											if(!os2S.equals("Y") && !os2S.equals("N"))
												os2S = "N";
											
											os3S = mcV.elementAt(10).toString();
											if(os3S==null)
												os3S = "";
											os3S = os3S.trim();
											if(!os3S.equals("Y") && !os3S.equals("N"))
												os3S = "N";
											
											os4S = mcV.elementAt(11).toString();
											if(os4S==null)
												os4S = "";
											os4S = os4S.trim();
											if(!os4S.equals("Y") && !os4S.equals("N"))
												os4S = "N";
											
											origcoursenameS = mcV.elementAt(2).toString();
											origstaffnumS = mcV.elementAt(3).toString();
											origroomS = mcV.elementAt(4).toString();
											origclsperiodS = mcV.elementAt(5).toString();
											origstaffnameS = mcV.elementAt(6).toString();
											
											if(origcoursenameS==null)
												origcoursenameS = "";
											origcoursenameS = origcoursenameS.trim();
											if(origstaffnumS==null)
												origstaffnumS = "";
											origstaffnumS = origstaffnumS.trim();
											if(origroomS==null)
												origroomS = "";
											origroomS = origroomS.trim();
											if(origclsperiodS==null)
												origclsperiodS = "";
											origclsperiodS = origclsperiodS.trim();
											if(origstaffnameS==null)
												origstaffnameS = "";
											origstaffnameS = origstaffnameS.trim();
											
											inorigmschedBool = true;
											break;
										}											
									}
									mcV = null;
									}
									catch(Exception getorigsectioninfo)
									{
										System.out.println("exception getorigsectioninfo is:  " +
											getorigsectioninfo.toString());
									}
								}
								
								// Without a matching master schedule row the line is reported as a
								// section missing from the original master schedule file.
								if(inorigmschedBool)
								{
									// Starts as the master schedule course name and is replaced
									// below by the courses table's cocorlocal when one is found
									// for the student's grade.
									String tempcoursenameS = origcoursenameS;
									
									// look up the course name for the student's grade
									try
									{
									int tstugdI = -10;
									try
									{
									tstugdI = Functions.atoi(stgradeS);
									}
									catch(Exception convstugd)
									{
										System.out.println("exception convstugd is:  " + convstugd.toString());
										System.out.println("tried to convert 'stgradeS' student grade to int:  " + 
										stgradeS);	
									}									
									PreparedStatement cPS = null;
									ResultSet cRS = null;
									try
									{
									// Only courses whose cocomm does not contain O are considered.
									// Grades below 9 need an exact cogdfrom match; grades 9 and up
									// match any row with cogdfrom above 8, and the lowest cogdfrom
									// is taken.
									String cS = "select " +
									"cocorlocal, cogdfrom " + 
									"from courses " +
									"where (cocomm not like '%O%' or cocomm is null or cocomm = '') " +									 
									"and coschool=? and cocorlocalnum=? " ;
									
									// The third parameter exists only for grades below 9, so
									// setInt(3) stays under the same condition.
									if(tstugdI<9)
										cS = cS + "and cogdfrom = ? ";
									else
										cS = cS + "and cogdfrom > 8 ";
									cS = cS + "order by cogdfrom";
									
									cPS = PAMSFrame.getConnection().prepareStatement(cS);
									
									cPS.setString(1,schedschnumS);
									cPS.setString(2,schedcrslocalnumS);
									
									if(tstugdI<9)
										cPS.setInt(3,tstugdI);
	
									cRS = cPS.executeQuery();						
									}
									catch(Exception fetchcrsrecerr)
									{
										System.out.println("exception 'fetchcrsrecerr' is:  " + 
										fetchcrsrecerr.toString());
									}
									
									// Any failure in this lookup keeps the master schedule course
									// name and the line continues.
									if(cRS!=null && cRS.first())
									{
										tempcoursenameS = cRS.getString("cocorlocal");
										if(tempcoursenameS==null)
											tempcoursenameS = "";
										tempcoursenameS = tempcoursenameS.trim();
									}
									if(cPS!=null)
									{
									cPS.close();
									cPS = null;
									}												
									}
									catch (Exception findhsgradeerr)
									{
										System.out.println("exception findhsgradeerr is:  " + 
										findhsgradeerr.toString());
									}

									// get current JPAMS values for this section	
									try
									{							
									
									// Searches the resource rows for the section the student
									// belongs in, comparing school, teacher name, course name, the
									// four term flags, room and period with the master schedule
									// row, plus the grade rule below.
									if(resoRS!=null && resoRS.first())
									{
										boolean sectfoundBool = false;

										String resorecnumS = "";
										String resocourseS = "";
										String resoperiodS = "";
										String resoroomS = "";
										String resogradeS = "";
										String resosectS = "";
										String resoteaS = "";
										String resostaffnumS = "";
										String resoschoolS = "";
										String resosem1S = "";
										String resosem2S = "";
										String resosem3S = "";
										String resosem4S = "";
										String redowS = "";
										
										// Pass 1 also requires the same section number; if nothing
										// matches, pass 2 drops that requirement and takes the
										// first row matching the rest. loopcntrI ends the loop
										// after pass 2.
										int loopcntrI = 0;
										
										int stugdI = -10;
										try
										{
										stugdI = Functions.atoi(stgradeS);
										}
										catch(Exception convstugd)
										{
											System.out.println("exception convstugd is:  " + convstugd.toString());
											System.out.println("tried to convert 'stgradeS' student grade to int:  " + 
											stgradeS);	
										}
										boolean notdoneBool = true;
										// first pass matches the section too, second pass ignores the section
										do
										{
											loopcntrI++;
										
										try
										{
										// The result set is rewound at the start of each pass, so
										// both passes see every resource row.
										if(resoRS.first())
										{
											do
											{
												resorecnumS = "";
												resocourseS = "";
												resoperiodS = "";
												resoroomS = "";
												resogradeS = "";
												resosectS = "";
												resoteaS = "";
												resostaffnumS = "";
												resoschoolS = "";
												resosem1S = "";
												resosem2S = "";
												resosem3S = "";
												resosem4S = "";
												redowS = "";
											
											resosectS = resoRS.getString("resection");
											if(resosectS==null)
												resosectS = "";
											resosectS = resosectS.trim();
											
											resoschoolS = resoRS.getString("reschool");
											if(resoschoolS==null)
												resoschoolS = "";
											resoschoolS = resoschoolS.trim();
											// Resource school is padded to three digits so it
											// equals the padded master schedule school.
											if(!resoschoolS.equals("") && resoschoolS.length() < 3)
											{
												do
												{
												resoschoolS = "0" + resoschoolS;
												}
												while(resoschoolS.length() < 3);
											}
																																
											resoteaS = resoRS.getString("reteacher");
											if(resoteaS==null)
												resoteaS = "";
											resoteaS = resoteaS.trim();											
											
											resocourseS = resoRS.getString("recourse");
											if(resocourseS==null)
												resocourseS = "";
											resocourseS = resocourseS.trim();													
		
											resogradeS = resoRS.getString("regrade");
											if(resogradeS==null)
												resogradeS = "";
											resogradeS = resogradeS.trim();													

												resoperiodS = resoRS.getString("reperiod");
												if(resoperiodS==null)
													resoperiodS = "";
												resoperiodS = resoperiodS.trim();
												
												resoroomS = resoRS.getString("reroom");
												if(resoroomS==null)
													resoroomS = "";
												resoroomS = resoroomS.trim();
																								
												resosem1S = resoRS.getString("resemester");
												if(resosem1S==null)
													resosem1S = "";
												resosem1S = resosem1S.trim();
												if(!resosem1S.equals("Y") && !resosem1S.equals("N"))
													resosem1S = "N";
												
												resosem2S = resoRS.getString("resemester2");
												if(resosem2S==null)
													resosem2S = "";
												resosem2S = resosem2S.trim();
												if(!resosem2S.equals("Y") && !resosem2S.equals("N"))
													resosem2S = "N";
												
												resosem3S = resoRS.getString("resemester3");
												if(resosem3S==null)
													resosem3S = "";
												resosem3S = resosem3S.trim();
												if(!resosem3S.equals("Y") && !resosem3S.equals("N"))
													resosem3S = "N";
												
												resosem4S = resoRS.getString("resemester4");
												if(resosem4S==null)
													resosem4S = "";
												resosem4S = resosem4S.trim();
												if(!resosem4S.equals("Y") && !resosem4S.equals("N"))
													resosem4S = "N";
												
												int resogdI = -10;
												try
												{
												resogdI = Functions.atoi(resogradeS);
												}
												catch(Exception convresogd)
												{
													System.out.println("exception convresogd is:  " + convresogd.toString());
													System.out.println("tried to convert 'resogradeS' resource grade to int:  " + 
														resogradeS);
													System.out.println("resource section was:  " + resosectS);
												}
												if(loopcntrI < 2)
												{
												if(resosectS.equals(origsectionS) &&																											
													resoschoolS.equals(origschnumS) && 
													resoteaS.equals(origstaffnameS) && resocourseS.equals(tempcoursenameS) &&
													os1S.equals(resosem1S) && os2S.equals(resosem2S) && os3S.equals(resosem3S) && os4S.equals(resosem4S) &&
													origroomS.equals(resoroomS) && origclsperiodS.equals(resoperiodS))
												{
													// Grade rule: a student above grade 8 matches any
													// section above grade 8; a younger student needs the
													// section's grade to equal theirs, so grade 5 needs
													// regrade 5 while grade 10 accepts regrade 9 or 12.
													if(stugdI > 8)
													{
														if(resogdI > 8)																											
															sectfoundBool = true;
													}
													else
													{
														if(resogdI==stugdI)
															sectfoundBool = true;
													}											
												}
												}
												else
												{
													// Pass 2 repeats every condition of pass 1 except
													// the section number, so a student whose section was
													// renumbered still finds the same course, teacher,
													// room and period.
													if(resoschoolS.equals(origschnumS) && 
													resoteaS.equals(origstaffnameS) && resocourseS.equals(tempcoursenameS) &&
													os1S.equals(resosem1S) && os2S.equals(resosem2S) && os3S.equals(resosem3S) && os4S.equals(resosem4S) &&
													origroomS.equals(resoroomS) && origclsperiodS.equals(resoperiodS))
													{
														if(stugdI > 8)
														{
															if(resogdI > 8)																											
																sectfoundBool = true;
														}
														else
														{
															if(resogdI==stugdI)
																sectfoundBool = true;
														}											
													}												
												}
													
												// On a match the row's record number, staff number
												// and meeting days are read while the cursor is
												// still on it, then both loops end.
												if(sectfoundBool)
												{
														resorecnumS = resoRS.getString("recnum");
														if(resorecnumS==null)
															resorecnumS = "";
														resorecnumS = resorecnumS.trim();
														
														resostaffnumS = resoRS.getString("restaffnum");
														if(resostaffnumS==null)
															resostaffnumS = "";
														resostaffnumS = resostaffnumS.trim();
																										
														// Builds the meeting-day string from the Y flags in
														// order Monday to Saturday using M, T, W, R, F, S;
														// Monday, Wednesday and Friday give "MWF".
														String dS = resoRS.getString("remon");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS = "M";
														
														dS = resoRS.getString("retue");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS += "T";
														
														dS = resoRS.getString("rewed");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS += "W";
														
														dS = resoRS.getString("rethu");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS += "R";
														
														dS = resoRS.getString("refri");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS += "F";
														
														dS = resoRS.getString("resat");
														if(dS==null)
															dS = "";
														dS = dS.trim();
														if(dS.equals("Y"))
															redowS += "S";													
														
														notdoneBool = false;
														break;
													}
												
											} while(resoRS.next());
											
										}
										}
										catch(Exception resetfirstreso)
										{
											System.out.println("exception resetfirstreso is:  " + resetfirstreso.toString());
											System.out.println("was trying to reset to top of resource");
										}
										
										// After the second pass the loop ends whether or not a
										// section was found.
										if(loopcntrI > 1)
											notdoneBool = false;
										}
										while(notdoneBool);
										
										// Without a matching resource row the line is reported as
										// having no matching master schedule record.
										if(sectfoundBool) 
										{
											// State course code for the matched course, grade and
											// school; empty when getstatecode finds none.
											String stcodeS = getstatecode(resocourseS,resogradeS,resoschoolS);
											if(stcodeS==null)
												stcodeS = "";
											stcodeS = stcodeS.trim();
											Vector mympV = new Vector(1,1);
											// Conflict marking periods default to N, so a missing
											// value maps like an unflagged period.
											String rcmp1S = "N";
											String rcmp2S = "N";
											String rcmp3S = "N";
											String rcmp4S = "N";
											String rcmp5S = "N";
											String rcmp6S = "N";
											String rcmp7S = "N";
											String rcmp8S = "N";
											String rcmp9S = "N";
											
											String rctos1S = "N";
											String rctos2S = "N";
											String rctos3S = "N";
											String rctos4S = "N";
											
											resolvedConflictErrBool = false;											
											// look up conflict record here, if present set marking periods true
											if(schedstatusS.equals("R"))
											{
												// Status "R" lines take their terms from the
												// resolved-conflicts file instead of the resource
												// row.
												try
												{
												// A lookup is built per line from school, ssn,
												// course local number, section, the conflicts file
												// path and the district; the first Vector it returns
												// holds nine marking-period flags at indexes 0 to 8.
												scConvertPantimationGetRConflicts pgrc = 
													new scConvertPantimationGetRConflicts(
													schedschnumS,stussnS,
													schedcrslocalnumS,schedsectionS,confpathS,true,districtS);
												mympV = pgrc.getmarkingperiods();
												if(mympV==null)
													mympV = new Vector(1,1);
												// An empty lookup result keeps the resource row's
												// terms and flags the line so it is reported as
												// scheduled without a conflict record.
												if(mympV.size() > 0)
												{
													Vector mV = new Vector(1,1);
													mV = (Vector)mympV.elementAt(0);
													// 0-mp1,1-mp2,2-mp3,3-mp4,
													// 4-mp5,5-mp6,6-mp7,7-mp8,8-mp9
													rcmp1S = mV.elementAt(0).toString();
													rcmp2S = mV.elementAt(1).toString();
													rcmp3S = mV.elementAt(2).toString();
													rcmp4S = mV.elementAt(3).toString();
													rcmp5S = mV.elementAt(4).toString();
													rcmp6S = mV.elementAt(5).toString();
													rcmp7S = mV.elementAt(6).toString();
													rcmp8S = mV.elementAt(7).toString();
													rcmp9S = mV.elementAt(8).toString();
								
										if(rcmp1S==null)
											rcmp1S = "";
										rcmp1S = rcmp1S.trim();
										
										if(rcmp2S==null)
											rcmp2S = "";
										rcmp2S = rcmp2S.trim();
										
										if(rcmp3S==null)
											rcmp3S = "";
										rcmp3S = rcmp3S.trim();
										
										if(rcmp4S==null)
											rcmp4S = "";
										rcmp4S = rcmp4S.trim();
										
										if(rcmp5S==null)
											rcmp5S = "";
										rcmp5S = rcmp5S.trim();
										
										if(rcmp6S==null)
											rcmp6S = "";
										rcmp6S = rcmp6S.trim();
										
										if(rcmp7S==null)
											rcmp7S = "";
										rcmp7S = rcmp7S.trim();
										
										if(rcmp8S==null)
											rcmp8S = "";
										rcmp8S = rcmp8S.trim();
										
										if(rcmp9S==null)
											rcmp9S = "";
										rcmp9S = rcmp9S.trim();
										
										// School "002" maps marking periods to terms: 1-4 together
										// gives terms 1 and 2; 1-2 together, only 1, or only 2
										// gives term 1; 3-4 together, only 3, or only 4 gives term
										// 2; any other pattern gives both terms.
										if(resoschoolS.equals("002"))
										{
											if(rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") &&
												rcmp4S.equals("Y") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
												rctos2S = "Y";
											}
											else if(rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("N") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("Y") &&
												rcmp4S.equals("Y") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos2S = "Y";
											}
											else if(rcmp1S.equals("Y") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("Y") && rcmp3S.equals("N") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("Y") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos2S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
												rcmp4S.equals("Y") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos2S = "Y";
											}
											else
											{
												rctos1S = "Y";
												rctos2S = "Y";
											}
											
										}
										else
										{
											// Other schools map only a single flagged period among
											// 1 to 8: period 1 or 2 alone gives term 1, period 3
											// or 4 alone gives term 2, and any other pattern gives
											// terms 1 and 2.
											if(rcmp1S.equals("Y") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("Y") && rcmp3S.equals("N") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos1S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("Y") &&
												rcmp4S.equals("N") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos2S = "Y";
											}
											else if(rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
												rcmp4S.equals("Y") && rcmp5S.equals("N") && rcmp6S.equals("N") &&
												rcmp7S.equals("N") && rcmp8S.equals("N"))
											{
												rctos2S = "Y";
											}
											else
											{
												rctos1S = "Y";
												rctos2S = "Y";
											}
											
										}
										// The conflict-derived terms replace the resource terms
										// for the insert loop below; terms 3 and 4 are always N on
										// this path.
										resosem1S = "N";
										resosem2S = "N";
										resosem3S = "N";
										resosem4S = "N";
								
										resosem1S = rctos1S;
										resosem2S = rctos2S;
										resosem3S = rctos3S;
										resosem4S = rctos4S;
										
										if(resosem1S==null)
											resosem1S = "";
										resosem1S = resosem1S.trim();
										if(resosem2S==null)
											resosem2S = "";
										resosem2S = resosem2S.trim();
										if(resosem3S==null)
											resosem3S = "";
										resosem3S = resosem3S.trim();
										if(resosem4S==null)
											resosem4S = "";
										resosem4S = resosem4S.trim();
										
										if(!resosem1S.equals("Y") && !resosem2S.equals("Y") && !resosem3S.equals("Y") &&
											!resosem4S.equals("Y"))
												resolvedConflictErrBool = true;
												}
												else
													resolvedConflictErrBool = true;
												}
												catch(Exception getresolvedconflictsmperiods)
												{
												System.out.println("exception getresolvedconflictsmperiods is:  " + 
													getresolvedconflictsmperiods.toString());	
												}
											}
											
											// One schedprd row, or one schedulechange row for a
											// drop, per term flagged Y, with the term number as
											// the grading period.
											for(int lI=1;lI <= 4;lI++)
											{
												// Attempt to create new sched & sched change records
												boolean createBool = false;
												String grdprdS = "";
												switch(lI)
												{
													case 1:
														if(resosem1S.equalsIgnoreCase("Y"))
														{
															createBool = true;
															grdprdS = "1";	
														}
														break;
													case 2:
														if(resosem2S.equalsIgnoreCase("Y"))
														{
															createBool = true;
															grdprdS = "2";
														}
														break;
													case 3:
														if(resosem3S.equalsIgnoreCase("Y"))
														{
															createBool = true;
															grdprdS = "3";
														}
														break;
													case 4:
														if(resosem4S.equalsIgnoreCase("Y"))
														{
															createBool = true;
															grdprdS = "4";
														}
														break;
												}
												if(createBool)
												{											
												// Create/insert the new schedule and schedulechange records
												if(!recdroppedBool)
												{	
													// scCheckExistingSchedRec.checkexisting() is
													// consulted first; true counts the term as already
													// added and skips the insert, while a failed check
													// leaves inschedBool false so the insert proceeds.
													boolean inschedBool = false;
													try
													{
														scCheckExistingSchedRec cr = 
															new scCheckExistingSchedRec(master,curryrS,districtS,resoschoolS,stsidnoS,
															resocourseS,resogradeS,false,false,false,resosectS,
															grdprdS,resoperiodS,false);
														if(cr != null)
															inschedBool = cr.checkexisting();
													}
													catch(Exception checkexist1)
													{
														System.out.println("exception checkexist1 in 'scConvertPantimationStuSchedules.java' is:  " + 
															checkexist1);
													}
													if(!inschedBool)
													{
														// Sections with no meeting days flagged get Monday
														// through Friday, "MTWRF".
														if(redowS==null || redowS.equals(""))
														redowS = "MTWRF";
														
														PreparedStatement inschedPS = null;
														
														try
														{
														// The last column takes the database's current_date;
														// parameters 1 to 19 follow the column order, with
														// the grading period bound as an int.
														String insschedS = "insert into schedprd (" +
															"scgrdprd,scclsprd,scclsrm,scsec,sccor," +
															"sctea,scgrade,scdow,scyear,scschool," +
															"scdistrict,scsidno,sclname,scfsname,scmidname," +
															"scstaffnum,sccorcode,scchangestartdate, " + 
															"scchar5,scscheddate) values (" +
															"?,?,?,?,?," +
															"?,?,?,?,?," +
															"?,?,?,?,?," +
															"?,?,?,?,current_date)";
														
														inschedPS = stuschedconn.prepareStatement(insschedS);
														inschedPS.setInt(1,Integer.parseInt(grdprdS));
														inschedPS.setString(2,resoperiodS);
														inschedPS.setString(3,resoroomS);
														inschedPS.setString(4,resosectS);
														inschedPS.setString(5,resocourseS);
														inschedPS.setString(6,resoteaS);
														inschedPS.setString(7,resogradeS);
														inschedPS.setString(8,redowS);
														inschedPS.setString(9,curryrS);
														inschedPS.setString(10,resoschoolS);
														inschedPS.setString(11,districtS);
														inschedPS.setString(12,stsidnoS);
														inschedPS.setString(13,stlnameS);
														inschedPS.setString(14,stfnameS);
														inschedPS.setString(15,stmnameS);
														inschedPS.setString(16,resostaffnumS);
														inschedPS.setString(17,stcodeS);
														// The change-start date is the line's add date only
														// when the add was on or after the first school day;
														// an earlier add date stores null.
														if(isafterfirstdayBool && !schedadddateS.equals(""))
															inschedPS.setString(18,schedadddateS);
														else
															inschedPS.setNull(18, java.sql.Types.NULL);
														inschedPS.setString(19,schedstatusS);
										
														System.out.println("query to insert new sched record for block is:  " + 
															inschedPS.toString());
														inschedPS.executeUpdate();
									                                	
														// Counted before the commit; the count is zeroed if
														// the final commit fails.
														schedprdrecsInsertedI++;
																										
														recaddedBool = true;
														insertmadeBool = true;
														
														try
														{
														// Keeps a list of schools with inserts, each added
														// once, for the load-count update.
														if(schoolschgV.size() > 0)
														{
															boolean addtschBool = true;
															for(int sI=0;sI < schoolschgV.size();sI++)
															{
																String cschS = schoolschgV.elementAt(sI).toString();
																if(cschS==null)
																	cschS = "";
																cschS = cschS.trim();
																if(!cschS.equals("") && cschS.equals(resoschoolS))
																{
																	addtschBool = false;
																	break;
																}
															}
															if(addtschBool)
																schoolschgV.addElement(resoschoolS);
														}
														else
															schoolschgV.addElement(resoschoolS);
														}
														catch(Exception saveschoolerr)
														{
														System.out.println("exception saveschoolerr is:  " + saveschoolerr.toString());
														System.out.println("was trying to save school number for insert records");		
														}	
														
													}
													catch(Exception insnewschedrecerr)
													{
														// An insert failure stops the run and closes the
														// readers and result sets; no partial import is
														// committed.
														System.out.println("exception insnewschedrecerr is:  " + 
														insnewschedrecerr.toString());
														System.out.println("was unable to create new sched record");
														// Any insert failure ends the run here. Earlier
														// inserts are rolled back and autocommit is
														// restored on the connection.
														rollbackInserts(stuschedconn);
														try
														{
														importProcessDialog.setVisible(false);
														importProcessDialog.dispose();
														importProcessDialog = null;
														}
														catch(Exception closeprogressex2)
														{
															System.out.println("exception closeprogressex2 is:  " + 
																				closeprogressex2);
														}	
															
														scconvPantStuSchedFileThread = null;
														defaultFile = null;
														try
														{							
														resoRS.close();
														resoRS = null;
														}
														catch(Exception closersoRS)
														{
														
														}																												
														try
														{							
														stuRS.close();
														stuRS = null;
														}
														catch(Exception closestuRS)
														{
														
														}	
														try
														{
														input.close();
														input = null;
														}
														catch(Exception closeinput)
														{
														
														}	
														try 
														{
														input2.close();
														input2 = null;
														}
														catch(Exception closeinput2)
														{
														
														}	
														try
														{						
														scheduleimportFile = null;
														}
														catch(Exception closescheduleimportFile)
														{
														
														}								
														
														new showDialog(thisPane,
														"Unable to create a new schedule file record.\n\n" +
														"ERROR:\n\n" +
														insnewschedrecerr.toString() + "\n\n" +
														"Stopping the update.",true);
														return;															
													}
													
													}
													else
													{
														// An existing schedule row counts as added, so the
														// line is not reported.
														recaddedBool = true;
													}
												}
												else
												{
													// For dropped lines the existence check is called
													// with its last flag true; if no match exists and
													// the add date is on or after the first day, the
													// section is written to schedulechange with both
													// dates.
													boolean inschedBool = false;
													try
													{
														scCheckExistingSchedRec cr = 
															new scCheckExistingSchedRec(master,curryrS,districtS,resoschoolS,stsidnoS,
															resocourseS,resogradeS,false,false,false,resosectS,
															grdprdS,resoperiodS,true);
														if(cr != null)
															inschedBool = cr.checkexisting();
													}
													catch(Exception checkexist1chg)
													{
														System.out.println("exception checkexist1chg in 'scConvertPantimationStuSchedules.java' is:  " + 
															checkexist1chg.toString());
													}
													if(!inschedBool)
													{													
														if(isafterfirstdayBool)
														{
															// Element order must match the indexes 0 to 19 that
															// writetoschedchange reads.
															dayinfoV = new Vector(1,1); 
															dayinfoV.addElement(grdprdS);
															dayinfoV.addElement(resoperiodS);
															dayinfoV.addElement(resoroomS);
															dayinfoV.addElement(resosectS);
															dayinfoV.addElement(resocourseS);
															dayinfoV.addElement(resoteaS);
															dayinfoV.addElement(resogradeS);
															dayinfoV.addElement(redowS);
															dayinfoV.addElement(curryrS);
															dayinfoV.addElement(resoschoolS);
															dayinfoV.addElement(districtS);
															dayinfoV.addElement(stsidnoS);
															
															dayinfoV.addElement(stlnameS);
															dayinfoV.addElement(stfnameS);
															dayinfoV.addElement(stmnameS);
															dayinfoV.addElement(resostaffnumS);
															dayinfoV.addElement(stcodeS);
															
															dayinfoV.addElement(schedadddateS);
															dayinfoV.addElement(scheddropdateS);
															dayinfoV.addElement("Pantimation Conversion on:  " + currDateS);
														
															// A failed schedulechange insert only returns false;
															// unlike schedprd failures it does not stop the run,
															// and the line is reported as dropped without the
															// copied note.
															copiedtoschedchgBool = writetoschedchange(dayinfoV,stuschedconn);
															if(copiedtoschedchgBool)
															{
																schedchgrecsInsertedI++;
																insertmadeBool = true;
															}
														}
													}
													else
														recaddedBool = true;
												}	
												}	
											}
										}
										else
											schedrecnotinmschedBool = true;
									}
									else
										mschedreaderrBool = true;
									}
									catch(Exception addaschedrecerr)
									{
										// Any other exception while matching or inserting marks a
										// system error for the report and moves on to the next
										// line.
										inserterrBool = true;
										System.out.println("exception addaschedrecerr is:  " + 
											addaschedrecerr.toString());
									}
								}
							}   // end of if instumastBool
				}
			}
			
			// A line is reported when it was not skipped as a known missing student and either
			// nothing was added for it or its resolved-conflict record was missing.
			if(!invstualreadyprocBool && ((!recaddedBool && yrokBool) || resolvedConflictErrBool))
			{
										String adderrmsgS = "";
										
										// Message choice goes by priority: invalid line, then
										// dropped, then missing student; otherwise the flags below
										// overwrite each other, so the last true one wins, e.g. a
										// system error together with a missing conflict record
										// reports the system error.
										if(invalidschedrecBool)
										{
											adderrmsgS = "Missing information in schedule conversion file.";
											inorigmschedBool = true;
											schedrecnotinmschedBool = false;
										}
										else if(recdroppedBool)
										{
											// A dropped line is always reported; the copied note
											// is appended only when its schedulechange insert
											// succeeded.
											adderrmsgS = "Schedule rec was dropped on:  " + scheddropdateS + ".";
											if(copiedtoschedchgBool)
												adderrmsgS = adderrmsgS + "  Copied to Schedulechange.";
											inorigmschedBool = true;
											schedrecnotinmschedBool = false;
										}
										else if(!instumastBool)
										{
											inorigmschedBool = true;
											schedrecnotinmschedBool = false;
											adderrmsgS = "Student school/ssn not in student master";
												
											// The school and ssn pair is added to stussnerrorV
											// once; its size becomes the missing-student count at
											// the top of the report.
											try
											{
												Vector ssnV = new Vector(1,1);
												boolean inlistBool = false;
												if(stussnerrorV.size() > 0)
												{
													for(int snxI=0;snxI < stussnerrorV.size();snxI++)
													{
														Vector tsnV = new Vector(1,1);
														tsnV = (Vector)stussnerrorV.elementAt(snxI);
														String tschS = tsnV.elementAt(0).toString();
														if(tschS==null)
															tschS = "";
														tschS = tschS.trim();
														String tssnS = tsnV.elementAt(1).toString();
														if(tssnS==null)
															tssnS = "";
														tssnS = tssnS.trim();
														if(tschS.equals(schedschnumS) && tssnS.equals(stussnS))
														{
															inlistBool = true;
														}
													}
												}
												if(!inlistBool)
												{
													ssnV.addElement(schedschnumS);
													ssnV.addElement(stussnS);
													stussnerrorV.addElement(ssnV);
												}
												ssnV = null;
											}
											catch(Exception builduniqssnlist)
											{
											System.out.println("exception builduniqssnlist is:  " + 
											builduniqssnlist.toString());	
											}
										}
										else
										{
											if(!inorigmschedBool)
												adderrmsgS = "Sched section not in orig conversion msched conv file.";
											if(schedrecnotinmschedBool)
												adderrmsgS = "No matching master schedule record found.";
											if(resolvedConflictErrBool)
												adderrmsgS = "No resolved conflict record found.  Scheduled as normal."; 
											if(inserterrBool)											
												adderrmsgS = "System error occurred during processing.";
											if(mschedreaderrBool)
												adderrmsgS = "JPAMS master schedule missing from memory.";
										}
										
										// An empty message means no flag applied, and nothing is
										// reported for the line.
										if(!adderrmsgS.equals(""))
										{
										// Report row layout: message, school, ssn, course local
										// number, section, add date, drop date; it matches the
										// seven report columns.
										Vector tV = new Vector(1,1);
										tV.addElement(adderrmsgS);
										tV.addElement(schedschnumS);
										tV.addElement(stussnS);
										tV.addElement(schedcrslocalnumS);
										tV.addElement(schedsectionS);
										tV.addElement(schedadddateS);
										tV.addElement(scheddropdateS);
										notscheduledV.addElement(tV);
										tV = null;
										}
			}
					}
					catch(Exception getschedrecinfo)
					{
						System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
					}
				}
					
				infoFoundBool = true;		
				// Reads the next line for the loop test; end of file appends the text "null",
				// which stops the loop, as does a line under four characters.
				scheduleimportFile = new StringBuffer();
				try
				{
				scheduleimportFile.append(input2.readLine());
				}
				catch(Exception readnextline)
				{
				System.out.println("exception readnextline is:  " + 
					readnextline);
				infoFoundBool = false;
				}									
				if(infoFoundBool)
				{
					String nulltestS = "";
					try
					{
					nulltestS = 
						scheduleimportFile.substring(0,4);
					}
					catch(Exception testendoffile)
					{
						System.out.println("exception testendoffile is:  " + 
							testendoffile.toString());
						infoFoundBool = false;
					}						
					if(infoFoundBool)
					{
						if(nulltestS==null)
							nulltestS = "";
						nulltestS = nulltestS.trim();
						if(nulltestS.equals("null"))
							infoFoundBool = false;
						else if(scheduleimportFile==null || scheduleimportFile.length()<1)
							infoFoundBool = false;
					}
				}
		}				
		while(infoFoundBool);
								
/* END LOOP FOR THE CONV SCHEDULE FILE */									
				
			try
			{		
			// Result sets and statements are closed before the commit; each close failure is
			// ignored.
			resoRS.close();
			resoRS = null;
			}
			catch(Exception closeresoRS)
			{
			
			}	
			try
			{							
			stuRS.close();
			stuRS = null;
			}
			catch(Exception closestuRS)
			{
			
			}
			try
			{							
			calRS.close();
			calRS = null;
			}
			catch(Exception closecalRS)
			{
			}
			try
			{
			resoPS.close();
			resoPS = null;
			stuPS.close();
			stuPS = null;
			calPS.close();
			calPS = null;
			}
			catch(Exception closecalRS)
			{
			
			}				
			try
			{
			// This single commit writes every schedprd and schedulechange row inserted on this
			// connection. On failure the inserts are rolled back, the error is shown, and the
			// summary reports no records created.
			stuschedconn.commit();
			stuschedconn.setAutoCommit(true);
			}
			catch(Exception commitinserts)
			{
				System.out.println("exception commitinserts is:  " + commitinserts.toString());
				// After a failed commit the counters are zeroed so the summary does not count rows
				// that were rolled back.
				rollbackInserts(stuschedconn);
				insertmadeBool = false;
				schedprdrecsInsertedI = 0;
				schedchgrecsInsertedI = 0;
				new showDialog(thisPane,
				"Problem commiting inserting the new records.\n\n" +
				"ERROR:\n\n" +
				commitinserts.toString(),true);	
			}									
			
			if(insertmadeBool)
			{
				try
				{
				System.out.println("COMMITTED THE INSERTS PERFORMED");
				}
				catch(Exception commitinserts)
				{
					System.out.println("exception commitinserts is:  " + commitinserts.toString());
					new showDialog(thisPane,
					"Problem commiting inserting the new records.\n\n" +
					"ERROR:\n\n" +
					commitinserts.toString(),true);	
				}									
			}
			else
			{
				// Reached when no row was inserted or when the commit failed.
				new showDialog(thisPane,
				"Program did NOT insert any new student schedule records.",true);				
			}	
			
			// The import progress window is closed before the report and summary dialogs appear.
			try
			{
			importProcessDialog.setVisible(false);
			importProcessDialog.dispose();
			importProcessDialog = null;
			}
			catch(Exception closeprogressex)
			{
				System.out.println("exception closeprogressex is:  " + closeprogressex);
			}	
			
			try
			{
			// build vector to show when error file builds					
			if(notscheduledV!=null && notscheduledV.size() > 0)
			{
			// Builds and shows the report of unmatched lines; a header row with the number of
			// missing students is inserted at index 0.
			try
			{			

			String nfcntS = "";
			// The count in the title is taken before the header row is inserted, so it counts only
			// real lines; 12 unmatched lines give "12".
			int nfcntI = notscheduledV.size();
			nfcntS = nfcntS + nfcntI;
			if(nfcntS==null)
				nfcntS = "0";
			nfcntS = nfcntS.trim();
			if(nfcntS.equals(""))
				nfcntS = "0";
			
			int ssnerrorsI = 0;
			String ssnerrorsS = "";
			if(stussnerrorV!=null && stussnerrorV.size() > 0)
			{
				try
				{
				ssnerrorsI = stussnerrorV.size();								
				}
				catch(Exception getssnerrcnt)
				{
				System.out.println("exception getssnerrcnt is:  " + getssnerrcnt.toString());	
				}
			}
			ssnerrorsS = ssnerrorsS + ssnerrorsI;
			if(ssnerrorsS==null)
				ssnerrorsS = "";
			ssnerrorsS = ssnerrorsS.trim();							
			
			// Header row text with the number of distinct school and ssn pairs missing from
			// stu0001; the remaining six cells are blank.
			String ssnerrrowS = "Number of stu ssns not in stumaster:  " + ssnerrorsS;	
			                                                                                         
			Vector serV = new Vector(1,1);
			serV.addElement(ssnerrrowS);
			serV.addElement("");
			serV.addElement("");
			serV.addElement("");
			serV.addElement("");
			serV.addElement("");
			serV.addElement("");
			
			notscheduledV.insertElementAt(serV,0);
			serV = null;
								
			scShowQuery sq = new scShowQuery(master,
					"Records listed ("+
					nfcntS + "):  ",
					"PANTIMATION STUDENT SCHEDULE CONVERSION (" + nfcntS + " rows) " +
					"FOR DIST:  " + districtS + 
					", SCH, STUID, LOCAL, ORIG SECT, ADD DATE, DROP DATE",
					notscheduledV,true,true);
			// Window position and size of the report.
			sq.left = 5;
			sq.height = 400;
			sq.width = 780;
			sq.top = 50;
			sq.reccol = 0; // cols start @ 0, 0 = 1st col 
			sq.schoolNumberS = schoolNumberS;
			sq.schoolDistrictS = districtS;
			
			// Seven screen widths and seven print widths, one per report column.
			sq.columnwidths = new int[] {350,30,60,70,80,80,80};
			
			sq.printwidths = new int[] {70,4,10,7,13,11,10};

			Color ltBlue = new Color(204,255,255);
			Color ltGreen = new Color(204,255,204);
			
			sq.colors = new Color[] {ltBlue,ltGreen,ltGreen,
							ltGreen,ltGreen,
							ltGreen,ltGreen};
			
			// Shows the list; the window is disposed right after this call returns.
			sq.showListAndPrint();
			
			try
			{
			sq.setVisible(false);
			sq.dispose();
			sq = null;
			}
			catch(Exception closeshowq)
			{
			System.out.println("exception closeshowq is:  " + closeshowq.toString());	
			}
			}
			catch(Exception showunconvertederr)
			{
			System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());	
			}
			}
			notscheduledV = null;
			}
			catch(Exception showerrscreen)
			{
				System.out.println("exception showerrscreen is:  " + showerrscreen.toString());
			}			
			
			try
			{
			scconvPantStuSchedFileThread = null;
			}
			catch(Exception stopthreaderr)
			{
				System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
			}

			// The summary is always shown after the report, even when the load counts are not
			// updated.
			new showDialog(thisPane,
			"Finished importing the Pantimation student schedule records.\n\n" +
			"Number of schedule records created:  " + schedprdrecsInsertedI + ".\n" +			
			"Number of schedulechange records created:  " + schedchgrecsInsertedI + "\n\n" +
			"Schedulechange records are created when a schedule record is\n" +
			"found to have been dropped, and the record`s start date is\n" +
			"after the start of school.  Some records may have been dropped\n" +
			"but not written to the schedulechange file - these records have\n" +
			"a start date prior to the school`s start date.\n\n" +
			"You should now re-initialize the master schedule load counts.\n\n" +
			"",true);
			
			// The load-count prompt appears only when inserts were committed and at least one
			// school was recorded.
			if(insertmadeBool && schoolschgV!=null && schoolschgV.size() > 0)
			{
				String tmsgS = "Select 'YES' to update the master schedule semester\n" +
				"load counts for all school`s which had a schedule\n" +
				"record created, or select 'NO' to skip updating the\n" + 
				"counts.";
			
				int n = JOptionPane.showConfirmDialog(scConvertPantimationStuSchedules.this,tmsgS,
				"UPDATE MASTER SCHEDULE COUNTS",JOptionPane.YES_NO_OPTION);
			
			// re-initialize master schedule counts			
			if(n==JOptionPane.YES_OPTION)
			{
			try
			{
			// A new worker object is needed for each start, and stoploadupThread is cleared first
			// because the worker would stop at once if it were true.
			pconvresoupThr = null;
			pconvresoupThr = new pconvertreschedThread();
			stoploadupThread = false;
			pconvresoupThr.start();
			// Returns right after starting, so the load-count worker runs on while this thread
			// ends.
			return;
			}
			catch(Exception stresoupthread)
			{
				System.out.println("in 'reschedB action', exception stresoupthread is:  " + 
						stresoupthread.toString());
				System.out.println("was trying to start the thread pconvertreschedThread()");
				new showDialog(thisPane,
					"Problem starting the method to update the master schedule\n" +
					"load counts.\n\n" +
					"ERROR:\n\n" +
					stresoupthread.toString() + "\n\n" +
					"You should re-initialize the load counts in the master\n" +
					"schedule editor program for all schools.\n\n" +
					"Click the button labeled 'INIT' in the editor to update\n" +
					"the counts.",true);
				return;
			}
			}
			}
			return;
			}
			catch(Exception insertAll)
			{
				// Last-resort handler for exceptions that escaped the steps above; it closes the
				// progress window, clears the thread field and reports the error.
				try
				{
				importProcessDialog.setVisible(false);
				importProcessDialog.dispose();
				importProcessDialog = null;
				}
				catch(Exception closeprogressex)
				{
				System.out.println("exception closeprogressex is:  " + closeprogressex);
				}	
				scconvPantStuSchedFileThread = null;
				System.out.println("exception insertAll in " +
				"'scconvertPantimationStuScheduleFileThread()' is:  " + 
					insertAll);
				new showDialog(thisPane,
				"Problem converting the Pantimation student schedule records into the\n" +
				"JPAMS schedule database.\n\n" +
				"ERROR:\n\n" +
				insertAll.toString(),true);
				return;
			} /* end of catch for running conversion */
				
		} /* end of method */

	/** Rolls back the uncommitted inserts and restores autocommit; a failure is only printed. */
	private void rollbackInserts(Connection stuschedconn)
	{
		try
		{
		stuschedconn.rollback();
		stuschedconn.setAutoCommit(true);
		}
		catch(Exception rollbackinserts)
		{
		System.out.println("exception rollbackinserts is:  " + rollbackinserts.toString());
		}
	}
	} // end of inner class for running conversion thread

/**
 * Recomputes the per-grading-period load counts of every section of each school in schoolschgV and
 * writes them to resource columns regp1 to regp4. It runs on its own thread with a progress window
 * and stops when stoploadupThread becomes true.
 */
private class pconvertreschedThread extends Thread {
   	/**
   	 * For each school it selects the distinct sections, then for each non-empty section and
   	 * grading periods 1 to 4 counts schedprd rows of still-enrolled students and updates the
   	 * matching regp column. A database error in the section query, count or update stops the whole
   	 * update with a dialog naming the school.
   	 */
   	public void run() {
   		String umsgS = "";
   		boolean errorBool = false; 
   		
   		try {
   			// closeAll sets schoolschgV to null, so a worker started after the window was closed
   			// has nothing to do.
   			if (schoolschgV == null) {
   				//no list of schools to update, so end things...
		   		pconvresoupThr = null;
		   		stoploadupThread = true;
		   		return;
   			}
		   	showresoUpProgress();
		   	
		   	// Schools that finished without errors, listed in the stop and completion messages.
		   	Vector schoolsDoneV = new Vector(1,1); 
		   	String schdoneS = "";
		   	for(int nschI=0; nschI < schoolschgV.size(); nschI++) {
				errorBool = false;

				// Stop requests are checked before each school, each section and each grading
				// period; each check reports the schools already completed and tells the user to
				// re-initialize the rest.
				if (stoploadupThread) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }
		   			pconvresoupThr = null;
					String schsdoneS = "";
					if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
						for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
							String sdS = schoolsDoneV.elementAt(sdI).toString();
							if (sdS == null) sdS = "";
							sdS = sdS.trim();
							if (!sdS.equals("")) {
								if (!schsdoneS.equals("")) {
									schsdoneS = schsdoneS + ", " + sdS;
								} else {
									schsdoneS = schsdoneS + sdS;
								}
							}
						}
					}
					String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
					if (!schsdoneS.equals("")) {
						emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
					} else {
						emsgS = emsgS + "\n\nNo schools were completed.";
					}
		   			new showDialog(getContentPane(),emsgS,true);
		   			return;
				}
				
		   		// School number as stored in schoolschgV, already padded to three digits from the
		   		// resource row.
		   		String cschS = schoolschgV.elementAt(nschI).toString();
		   		if (cschS == null) cschS = "";
		   		cschS = cschS.trim();
		
		   		// The bar restarts at 0 for each school and is advanced per section.
		   		pBar.setOtherValue(1000);
		   		pBar.setValue(0);
		   		progressFrame.setTitle("Initializing load counts for school:  " 
		   				+ cschS);

			   	try {
					ResultSet rRS = null;
					PreparedStatement rPS = null;
				
					try {
						String rS = "select distinct resection from resource where " +
						 		"reyear = ? and redistrict = ? and reschool = ? ";

						// The statement stays open with the section list until both are closed
						// after the loop, and rRS.first() and rRS.last() are used later. This
						// depends on the driver returning a scrollable result set.
						rPS = Master.getConnection().prepareStatement(rS);
						rPS.setString(1,curryrS);
						rPS.setString(2,districtS);
						rPS.setString(3,cschS);
						rRS = rPS.executeQuery();
				   	} catch(Exception seresoerr) {
						try {
							pBar.setValue(100);
							progressFrame.dispose();
						} catch(Exception closeresoprogframe) { }					    			

						pconvresoupThr = null;

				   		stoploadupThread = true;
					    	
				   		try {
				   			rPS.close();
				   			rPS = null;
				   		} catch(Exception closerPS) { }
					    	
						System.out.println("exception seresoerr is:  " + seresoerr.toString());
						System.out.println("was trying to select master schedule records");
						System.out.println("for year:  " + curryrS + ", district:  "
							+ districtS + ", school:  " + cschS);
						new showDialog(getContentPane(),"Problem found while "
								+ "selecting the master schedule records for:" +
						   		 "\n\nYear:  " + curryrS + "\n"
						  		+ "District:  " + districtS + "\n"
						  		+ "School:  " + cschS + "\n\nERROR:\n\n"
						  		+ seresoerr.toString() + "\n\n"
								+ "You should re-initialize the load counts in\n"
								+ "the master schedule editor program for this\n"
								+ "school.  Click the button labeled 'INIT' in\n"
								+ "the editor to update the counts.",true);
						return;
					}

				try {
					// last() and getRow() give the number of sections for the progress percentage,
					// then first() rewinds to the first section.
					if ((null != rRS) && rRS.first()) {
						int ttlcountI = 0;
						int lastspotI = 0;
						int currrecI = 0;
						try {
							rRS.last();
							ttlcountI = rRS.getRow();
							rRS.first();
						} catch(Exception getttlresorec) {
							System.out.println("exception getttlresorec is:  " + getttlresorec.toString());
						}
						
						do {
							currrecI++;

							try {
								// Percentage of sections done; section 3 of 12 gives 25. The bar
								// is repainted only when that whole-number percentage rises.
								int barlocI = (currrecI * 100) / ttlcountI;
								pBar.setValue(barlocI);
								//repaint only when the bar moves, so the graphics
								//don't slow down everything...
								if (barlocI > lastspotI) pBar.paint(pBar.getGraphics());
								lastspotI = barlocI;
							} catch(Exception upresoloadpbar) {
								System.out.println("exception upresoloadpbar is:  " + upresoloadpbar.toString());
							}
						   	
					   		//first check to see if the user is done...
					   		if ( (stoploadupThread) ) {
								try {
									pBar.setValue(100);
									progressFrame.dispose();
								} catch(Exception closeresoprogframe) { }					    			
					   			
					   			pconvresoupThr = null;

								String schsdoneS = "";
								if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
									for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
										String sdS = schoolsDoneV.elementAt(sdI).toString();
										if (sdS == null) sdS = "";
										sdS = sdS.trim();
										if (!sdS.equals("")) {
											if (!schsdoneS.equals("")) {
												schsdoneS = schsdoneS + ", " + sdS;
											} else {
												schsdoneS = schsdoneS + sdS;
											}
										}
									}
								}
								String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
								if (!schsdoneS.equals("")) {
									emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
								} else {
									emsgS = emsgS + "\n\nNo schools were completed.";
								}
					   			new showDialog(getContentPane(),emsgS,true);
					   			return;
					   		}
					   		

							String csectS = rRS.getString("resection");
							if (csectS == null) csectS = "";
							csectS = csectS.trim();

							// Sections with a blank number are skipped.
							if (!csectS.equals("")) {
								//check for each grading period...
								for(int semeI = 1; semeI < 5; semeI++) {
							   		//first check to see if the user is done...
							   		if ( (stoploadupThread) ) {
										try {
											pBar.setValue(100);
											progressFrame.dispose();
										} catch(Exception closeresoprogframe) { }					    			
							   			
							   			pconvresoupThr = null;
		
										String schsdoneS = "";
										if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
											for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
												String sdS = schoolsDoneV.elementAt(sdI).toString();
												if (sdS == null) sdS = "";
												sdS = sdS.trim();
												if (!sdS.equals("")) {
													if (!schsdoneS.equals("")) {
														schsdoneS = schsdoneS + ", " + sdS;
													} else {
														schsdoneS = schsdoneS + sdS;
													}
												}
											}
										}
										String emsgS = "The master schedule load count update was\nprematurely stopped by the user.\n\nYou should re-initialize the load counts in\nthe master schedule editor program for schools\nnot completed (see below).  Click the button\nlabeled 'INIT' in the editor to update the counts.";
										if (!schsdoneS.equals("")) {
											emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
										} else {
											emsgS = emsgS + "\n\nNo schools were completed.";
										}
							   			new showDialog(getContentPane(),emsgS,true);
							   			return;
							   		}
									PreparedStatement schedPS = null;
									ResultSet schedRS = null;
									try {
										String semeS = "";
										semeS = semeS + semeI;
										
										// Counts schedprd rows of this section and grading period
										// whose student is in stu0001 for the same year, district
										// and school with no leave date or, when today's date is
										// known, a leave date after currDateS.
										String loadS = "select count(scsidno) as cnt from schedprd where scyear=? and " +
												"scdistrict=? and scschool=? and scsec=? and scgrdprd=? " +
												"and scsidno in (select distinct stsidno from stu0001 where styear=? and " +
												"stdistrict=? and stschool=? and (stldate is null ";
										// The extra condition and its ninth parameter are added
										// together, so both stay under the same test.
										if (!currDateS.equals("")) {
											loadS = loadS + " or stldate > ? ";
										}
										loadS = loadS + "))";
										
										schedPS = Master.getConnection().prepareStatement(loadS);
										schedPS.setString(1,curryrS);
										schedPS.setString(2,districtS);
										schedPS.setString(3,cschS);
										schedPS.setString(4,csectS);
										schedPS.setString(5,semeS);
										schedPS.setString(6,curryrS);
										schedPS.setString(7,districtS);
										schedPS.setString(8,cschS);
										if (!currDateS.equals("")) {
											schedPS.setString(9,currDateS);
										}
										
										System.out.println("*** --> a query to count sched recs:  " + schedPS.toString());
										
										schedRS = schedPS.executeQuery();

										if ((null != schedRS) && schedRS.first()) {
											String cntS = schedRS.getString("cnt");
											if (cntS == null) cntS = "";
											cntS = cntS.trim();
											if (!cntS.equals("")) {
												int newcntI = -10;
												try {
													newcntI = Functions.atoi(cntS);
												} catch (Exception convcnt) {
													System.out.println("in method 'updateloadcounts', exception convcnt is:  " 
															+ convcnt.toString());
													System.out.println("was converting found count to an int");
													errorBool = true;
												}
												
												// Only a count of zero or more is written; when atoi
												// fails, newcntI stays -10 and the section keeps its
												// previous value.
												if (newcntI > -1) {
													PreparedStatement upresoPS = null;
													// The column name is built from the grading period,
													// so period 3 updates regp3.
													String fieldS = "regp" + semeS;
													try {
														String upS = "update resource set " + fieldS + "=? " +
																"where reyear = ? and redistrict = ? and " +
																"reschool = ? and resection = ?" ;
														upresoPS = Master.getConnection().prepareStatement(upS);
														upresoPS.setInt(1,newcntI);
														upresoPS.setString(2,curryrS);
														upresoPS.setString(3,districtS);
														upresoPS.setString(4,cschS);
														upresoPS.setString(5,csectS);
														System.out.println("in method 'updateloadcounts', sql to update is:  "
																+ upresoPS.toString());
														upresoPS.executeUpdate();
														
														// Marks the current school as having at least one
														// updated section.
														schdoneS = cschS;
													} catch(Exception changeresocnterr) {
														// A failed update stops the whole worker after
														// closing this period's statements.
														try {
															pBar.setValue(100);
															progressFrame.dispose();
														} catch(Exception closeresoprogframe) { }					    			
									
												   		stoploadupThread = true;
							
													   	pconvresoupThr = null;
					
													   	try {
													   		upresoPS.close();
													   		upresoPS = null;
													   	} catch(Exception closeupresoPS) { }
				
													   	try {
													   		schedRS.close();
													   		schedRS = null;
													   	} catch(Exception closeschedRS) { }

													   	try {
													   		schedPS.close();
													   		schedPS = null;
													   	} catch(Exception closeschedPS) { }
													   	
														System.out.println("in method 'updateloadcounts', exception changeresocnterr is:  " 
																+ changeresocnterr.toString());
														System.out.println("was trying to change load count for a section");
														new showDialog(getContentPane(),"Problem found while "
																+ "processing the master schedule records for:" +
														   		 "\n\nYear:  " + curryrS + "\n"
														  		+ "District:  " + districtS + "\n"
														  		+ "School:  " + cschS + "\n\nERROR:\n\n"
														  		+ changeresocnterr.toString() + "\n\n"
																+ "You should re-initialize the load counts in\n"
																+ "the master schedule editor program for this\n"
																+ "school.  Click the button labeled 'INIT' in\n"
																+ "the editor to update the counts.",true);
														return;
													}
													
													try {
														upresoPS.close();
														upresoPS = null;
													} catch(Exception closeupresoPS) { }
				
												}
											}
										}
									} catch(Exception perfldupdate) {
														// A failed count query also stops the whole worker.
														try {
															pBar.setValue(100);
															progressFrame.dispose();
														} catch(Exception closeresoprogframe) { }					    			

									
												   		stoploadupThread = true;

													   	pconvresoupThr = null;
					
													   	try {
													   		schedRS.close();
													   		schedRS = null;
													   	} catch(Exception closeschedRS) { }

													   	try {
													   		schedPS.close();
													   		schedPS = null;
													   	} catch(Exception closeschedPS) { }
													   	
														System.out.println("exception perfldupdate is:  " + perfldupdate.toString());
														System.out.println("was trying to zero out counts for all sections");
														System.out.println("for year:  " + curryrS + ", district:  "
																+ districtS + ", school:  " + cschS);
														new showDialog(getContentPane(),"Problem found while "
																+ "processing the master schedule records for:" +
														   		 "\n\nYear:  " + curryrS + "\n"
														  		+ "District:  " + districtS + "\n"
														  		+ "School:  " + cschS + "\n\nERROR:\n\n"
														  		+ perfldupdate.toString() + "\n\n"
																+ "You should re-initialize the load counts in\n"
																+ "the master schedule editor program for this\n"
																+ "school.  Click the button labeled 'INIT' in\n"
																+ "the editor to update the counts.",true);
														return;
									}

									try {
										schedRS.close();
										schedRS = null;
									} catch(Exception closeschedRS) { }

									try {
										schedPS.close();
										schedPS = null;
									} catch(Exception closeschedPS) { }
								
								}
							}
						} while (rRS.next());
					}
				} catch(Exception upschcnt) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }					    			

			   		stoploadupThread = true;

				   	pconvresoupThr = null;
				    	
					System.out.println("exception upschcnt is:  " + upschcnt.toString());
					System.out.println("was trying to set the counts for all sections");
					System.out.println("for year:  " + curryrS + ", district:  "
						+ districtS + ", school:  " + cschS);
					new showDialog(getContentPane(),"Problem found while "
							+ "updating the master schedule records for:" +
					   		 "\n\nYear:  " + curryrS + "\n"
					  		+ "District:  " + districtS + "\n"
					  		+ "School:  " + cschS + "\n\nERROR:\n\n"
					  		+ upschcnt.toString() + "\n\n"
							+ "You should re-initialize the load counts in\n"
							+ "the master schedule editor program for this\n"
							+ "school.  Click the button labeled 'INIT' in\n"
							+ "the editor to update the counts.",true);
					return;
				    	
				 }
	
				 // The section statement and result set are closed only after all sections of the
				 // school were processed.
				 try {
				 	rRS.close();
				 	rRS = null;
				 	rPS.close();
				 	rPS = null;
				 } catch(Exception closerRS) { }

			   	} catch(Exception cntasch) {
			   		// Errors outside the inner handlers mark this school as not done but let the
			   		// loop go on to the next school.
			   		System.out.println("exception cntasch is:  " + cntasch.toString());
					new showDialog(getContentPane(),"Problem found while "
						+ "updating the load counts.\n\nERROR:\n\n"
						+ cntasch.toString() + "\n\n"
						+ "You can re-initialize the load counts in\n"
						+ "the master schedule editor program.  Click\n"
						+ "the button labeled 'INIT' in the editor to\n"
						+ "update the counts.",true);
					errorBool = true;
				}

					//if no errors, add this school to the school(s) updated...
					if (!errorBool) schoolsDoneV.addElement(schdoneS);
			}

		   	// Sets the stop flag once all schools are processed, marking the worker as finished.
		   	stoploadupThread = true;

			try {
				pBar.setValue(100);
				progressFrame.dispose();
			} catch(Exception closeresoprogframe) { }

			String schsdoneS = "";
			if ( (schoolsDoneV != null) && (schoolsDoneV.size() > 0) ) {
				for(int sdI=0; sdI < schoolsDoneV.size(); sdI++) {
					String sdS = schoolsDoneV.elementAt(sdI).toString();
					if (sdS == null) sdS = "";
					sdS = sdS.trim();
					if (!sdS.equals("")) {
						if (!schsdoneS.equals("")) {
							schsdoneS = schsdoneS + ", " + sdS;
						} else {
							schsdoneS = schsdoneS + sdS;
						}
					}
				}
			}
			// The completion message lists the schools recorded in schoolsDoneV.
			String emsgS = "The master schedule load count update is\ncomplete.\n\n";
			if (!schsdoneS.equals("")) {
				emsgS = emsgS + "\n\nSchools completed were:  " + schsdoneS;
			} else {
				emsgS = emsgS + "\n\nNo schools were completed.";
			}

    			new showDialog(getContentPane(),emsgS,true);

		} catch(Exception updateloadcountsallerr) {
					try {
						pBar.setValue(100);
						progressFrame.dispose();
					} catch(Exception closeresoprogframe) { }					    			
			System.out.println("in method 'updateloadcounts', exception updateloadcountsallerr is:  " + updateloadcountsallerr.toString());
			new showDialog(getContentPane(),"Problem updating the load counts."
				+ "\n\nERROR:\n\n"
				+ updateloadcountsallerr.toString() + "\n\n"
				+ "You can re-initialize the load counts in\n"
				+ "the master schedule editor program.  Click\n"
				+ "the button labeled 'INIT' in the editor to\n"
				+ "update the counts.",true);
		}
		
    	stoploadupThread = true;
   	pconvresoupThr = null;
   	}
}

	/**
	 * Creates the load-count progress frame and bar. Closing the frame sets stoploadupThread,
	 * which the worker reads as a stop request at its next check.
	 */
	private void showresoUpProgress() {

		try {

			progressFrame = new JFrame();
			progressFrame.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent e) {  //start of windowclosing

					System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
					stoploadupThread = true;

				}  //end of windowclosing

			});  //end of windowlistener
			pBar = new uGabProgress(3);
			progressFrame.setTitle("Please Wait... Initializing Class Counts");
			progressFrame.setBounds(250, 200, 525, 60);
			JPanel americanPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			// The CANCEL listener sets the stop flag, while the CONTINUE listener only disposes
			// the frame and lets the worker keep running.
			PAMSButton stopButton = new PAMSButton("CANCEL", "");
			PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR", "");
			ActionListener action = new ActionListener() {	//start of action listener
	
				public void actionPerformed(ActionEvent ae) {	//start of actionPerformed method			
	
					stoploadupThread = true;
	
				}	//end of actionPerformed method
			
			};	//end of action listener
			
			ActionListener continueAction = new ActionListener() {	//start of action listener
	
				public void actionPerformed(ActionEvent ae) {	//start of actionPerformed method			
	
					progressFrame.dispose();
	
				}	//end of actionPerformed method
	
			};	//end of action listener
			
			stopButton.addActionListener(action);
			continueButton.addActionListener(continueAction);
			Container pBarCon = progressFrame.getContentPane();
			pBarCon.add(pBar);
			pBarCon.setLayout(new GridLayout(1, 1));
			pBarCon.setVisible(false);
			JSlider sl1 = new JSlider(); JSlider sl2 = new JSlider();
			sl1.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setOtherValue(sl1.getValue());
				}
			});
			sl2.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setValue(sl2.getValue());
				}
			});
			pBar.setTypeColor(2);
			progressFrame.show();

		}  //end of try

		catch (Exception showprogresserr) {

			System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  " + showprogresserr.toString());

		}

	}  //end of method 'showresoUpProgress'

	//looks up the state course code for a local course name, grade and school
	String getstatecode(String incoursenameS, String incrsgradeS, String inschS) {
		
		// Returns the state course code (cocorcode) for a local course name, grade and school, or
		// an empty string when the name or grade is blank, the grade converts to -10, or no course
		// row matches. Null inputs are treated as blank.
		if (incoursenameS == null) {  //start of if 
				
			incoursenameS = "";
				
		}  //end of if
			
		incoursenameS = incoursenameS.trim();
			
		if (incrsgradeS == null) {  //start of if 
							
			incrsgradeS = "";
							
		}  //end of if
				
		incrsgradeS = incrsgradeS.trim();
			
		//school
		if (inschS == null) {  //start of if 
							
			inschS = "";
							
		}  //end of if
				
		inschS = inschS.trim();

		if (incoursenameS.equals("") || incrsgradeS.equals("")) {  //start of if 
			
			return "";
					
		}  //end of if
				
		try {  //start of try
				
			// The grade is converted with Functions.atoi; a result of -10 returns an empty string.
			int convgdI = -10;
			convgdI = Functions.atoi(incrsgradeS);
			if (convgdI == -10) {  //start of if
							
				return "";
								
			}  //end of if
					
			// The courses query runs only on the first call, even if it fails; later calls reuse
			// coursesRS or find it null and return an empty string.
			if (!coursereadBool) {  //start of if 
								
				coursereadBool = true;
							
				PreparedStatement coursesPS = null;
									
				try {  //start of try
					
					String crsS = "select cogdfrom,cocorlocal,cocorcode,coschool  from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '')";
					coursesPS = Master.getConnection().prepareStatement(crsS);
					coursesRS = coursesPS.executeQuery();
					
				}  //end of try
				catch (Exception fetchcourses) { 
					
					System.out.println("in method 'getstatecode', exception fetchcourses is:  " + fetchcourses.toString());
					
				}  //end of catch
				
				try {  //start of try
							
					// The statement is closed here only when the query failed, because closing
					// it would also close the cached coursesRS.
					if (coursesRS == null) {
						coursesPS.close();
						coursesPS = null;
					}
								
				}  //end of try
				catch (Exception closecoursesPS) {}
					
			}  //end of if
					
			String mycdS = "";
			
			// The cached result set is rewound and scanned in full on every call, so it must
			// support moving back to the first row.
			if (coursesRS != null && coursesRS.first()) {  //start of if 
				
				boolean notfoundB = false;
				do {  //start of do 
					
					int cgdI = -10;
					String ccrsnameS = "";
					String cdistS = "";
					String cschS = "";
					
					cgdI = coursesRS.getInt("cogdfrom");
					ccrsnameS = coursesRS.getString("cocorlocal");
					if (ccrsnameS == null) {  //start of if 
						
						ccrsnameS = "";
										
					}  //end of if
							
					ccrsnameS = ccrsnameS.trim();		
					
					mycdS = coursesRS.getString("cocorcode");
					if (mycdS == null) {  //start of if 
						
						mycdS = "";
										
					}  //end of if
							
					mycdS = mycdS.trim();	
					
					cschS = coursesRS.getString("coschool");
					if (cschS == null) {  //start of if 
						
						cschS = "";
										
					}  //end of if
							
					cschS = cschS.trim();	
							
					// A row matches on course name and school; then grade "05" needs cogdfrom 5,
					// while grade "11" takes the first such row with cogdfrom 9 or more.
					if (incoursenameS.equals(ccrsnameS) && cschS.equals(inschS)) {  //start of if 
						
						if (convgdI < 9) {  //start of if 
							
							if (cgdI == convgdI) {  //start of if
								
								return mycdS;
								
							}  //end of if
											
						}  //end of if
						else if (cgdI > 8) {  //start of if
							
							return mycdS;
									
						}  //end of if
									
					}  //end of if
						
				}  //end of do
				while (coursesRS.next());
					
			}  //end of if
				
			// No matching row, or no courses result set at all, gives an empty code.
			return "";
				
		}  //end of try
		catch (Exception getstatecodeex) {  //start of catch
					
			System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
			return "";
						
		}  //end of catch
					
	}  //end of method 'getstatecode'

	//progress window methods
	void showProgress(String framemsgS) {
		
		// Opens the import progress window only when busy is false, then sets busy. The window's
		// close handler clears busy, which the import loop turns into a rollback and stop.
		try {
			
			if (!(busy)) {  //start of if  
				
				if (framemsgS == null) {  //start of if 
					
					framemsgS = "IN PROGRESS";
					
				}  //end of if 
				
				framemsgS = framemsgS.trim();
				busy = true;
				// The frame title is the given message, or IN PROGRESS when the message is null.
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener(new WindowAdapter() {
					
					public void windowClosing(WindowEvent we) {
						
						busy = false;
						System.out.println("in progress close");
						importProcessDialog.dispose();
					
					}
		
				});
		
				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400, 100);
				importProcessDialog.setLocation(275, 195);
				JPanel mainPanel = new JPanel(new BorderLayout());
				tempCon.add(mainPanel, "Center");
				// The label in importProcessPanel2 is the one the import loop updates with the
				// line count.
				importProcessPanel = new JPanel(new GridLayout(2, 1));
				importProcessPanel2 = new JPanel(new GridLayout(1, 4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, "Center");
				importProcessDialog.setResizable(false);
				// Called without a target, so it sets the close operation of this setup frame;
				// importProcessDialog keeps its own default.
				setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
				
			}  //end of if  

		}
		catch (Exception showprogerr) {

			System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
		
		}

	}

	/**
	 * Releases the window's state: drops the worker references and school list, disposes the
	 * load-count progress frame, clears fields and controls, and closes the cached courses result
	 * set with its statement. Each risky step is wrapped so fields that are already null do not
	 * stop the rest.
	 */
	void closeAll() {

		try {  //start of try

			System.out.println("in method 'closeAll()'");
			
			// Setting schoolschgV to null makes a load-count worker that starts afterwards exit at
			// once.
			pconvresoupThr = null;
			schoolschgV = null;
			
			try {
				
				progressFrame.setVisible(false);
				progressFrame.dispose();
				progressFrame = null;
				
			}  //end of try
			catch (Exception removepframe) {}
			try {
				
				pBar.setVisible(false);
				pBar = null;
				
			}  //end of try
			catch (Exception removepbar) {}
			
			currDateS = null;
			yrCombo = null;
			
			districtS = null;
			curryrS = null;
			schoolNumberS = null;
			scconvPantStuSchedFileThread = null;
			
			//import dialog controls
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			PATH = null;
			mschedpathT = null;
			schedulepathT = null;
			teapathT = null;
			conflictsT = null;
			scheduleimportFile = null;
			conflictsimportFile = null;

			GoldC = null;
			ltBlueC = null;
			efont = null;
			mainP = null;
			buttonP = null;
			panelbg = null;
			defaultMSchedPathS = null;
			defaultStuSchedPathS = null;
			defaultConflictPathS = null;
			defaultTeaPathS = null;
			mSchedFullPathS = null;
			stuSchedFullPathS = null;
			teaFullPathS = null;
			conflictFullPathS = null;
		
			mschedfilelocPanel = null;
			schedulefilelocPanel = null;
			teafilelocPanel = null;
			conflictsPanel = null;

			//close db controls
			try {  //start of try
			
				// The statement is closed through the result set because getstatecode keeps no
				// reference to it.
				coursesRS.getStatement().close();
				coursesRS.close();
				coursesRS = null;
				
			}  //end of try
			catch (Exception closecoursesRS) {}

		}  //end of try

		catch (Exception closeallcontrols) {

			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());

		}  //end of catch
	
	}  //end of method 'closeAll'

	/**
	 * Inserts one schedulechange row from a 20-element Vector in the order built by the import
	 * loop, stamping the current time from atMisc and today's date as the drop date. It runs on
	 * the caller's connection, so the row commits or rolls back with the run's schedprd inserts.
	 * Returns false for an empty Vector or any failure.
	 */
	boolean writetoschedchange(Vector writevalsV, Connection instuschedconn) {
		
		try {  //start of try
			
			// Null or empty input writes nothing and returns false.
			if ((writevalsV == null) || (writevalsV.size() < 1)) {  //start of if 
				
				return false;
				
			}  //end of if 
			
			String currtimeS = "";
			
			atMisc am = new atMisc();
				
			// A failed time lookup leaves sctimechange as an empty string.
			try {
				currtimeS = atMisc.getTime();
			}
			catch (Exception getctime) {
			
				System.out.println("in method 'writetoschedchange', exception getctime is:  " + getctime);
			
			}
			
			if (currtimeS == null) {  //start of if 
				
				currtimeS = "";
				
			}  //end of if 

			currtimeS = currtimeS.trim();
			am = null;
			
			//schedulechange data	
			String grdprdS = writevalsV.elementAt(0).toString();
			if (grdprdS == null) {  //start of if
				
				grdprdS = "";
				
			}  //end of if
			
			grdprdS = grdprdS.trim();
			
			// Indexes 1 to 18 are read in the same order they were added: period, room, section,
			// course, teacher, grade, days, year, school, district, student id, names, staff
			// number, state code, add date, drop date.
			String resoperiodS = writevalsV.elementAt(1).toString();
			if (resoperiodS == null) {  //start of if
				
				resoperiodS = "";
				
			}  //end of if
			
			resoperiodS = resoperiodS.trim();
			
			String resoroomS = writevalsV.elementAt(2).toString();
			if (resoroomS == null) {  //start of if
				
				resoroomS = "";
				
			}  //end of if
			
			resoroomS = resoroomS.trim();
			
			String resosectS = writevalsV.elementAt(3).toString();
			if (resosectS == null) {  //start of if
				
				resosectS = "";
				
			}  //end of if
			
			resosectS = resosectS.trim();
			
			String resocourseS = writevalsV.elementAt(4).toString();
			if (resocourseS == null) {  //start of if
				
				resocourseS = "";
				
			}  //end of if
			
			resocourseS = resocourseS.trim();
			
			String resoteaS = writevalsV.elementAt(5).toString();
			if (resoteaS == null) {  //start of if
				
				resoteaS = "";
				
			}  //end of if
			
			resoteaS = resoteaS.trim();
			
			String resogradeS = writevalsV.elementAt(6).toString();
			if (resogradeS == null) {  //start of if
				
				resogradeS = "";
				
			}  //end of if
			
			resogradeS = resogradeS.trim();
			
			String resodowS = writevalsV.elementAt(7).toString();
			if (resodowS == null) {  //start of if
				
				resodowS = "";
				
			}  //end of if
			
			resodowS = resodowS.trim();
			
			String curryrS = writevalsV.elementAt(8).toString();
			if (curryrS == null) {  //start of if
				
				curryrS = "";
				
			}  //end of if
			
			curryrS = curryrS.trim();
			
			String resoschoolS = writevalsV.elementAt(9).toString();
			if (resoschoolS == null) {  //start of if
				
				resoschoolS = "";
				
			}  //end of if
			
			resoschoolS = resoschoolS.trim();
			
			String tdistictS = writevalsV.elementAt(10).toString();
			if (tdistictS == null) {  //start of if
				
				tdistictS = "";
				
			}  //end of if
			
			tdistictS = tdistictS.trim();
			
			String stsidnoS = writevalsV.elementAt(11).toString();
			if (stsidnoS == null) {  //start of if
				
				stsidnoS = "";
				
			}  //end of if
			
			stsidnoS = stsidnoS.trim();
			
			String stlnameS = writevalsV.elementAt(12).toString();
			if (stlnameS == null) {  //start of if
				
				stlnameS = "";
				
			}  //end of if
			
			stlnameS = stlnameS.trim();
			
			String stfnameS = writevalsV.elementAt(13).toString();
			if (stfnameS == null) {  //start of if
				
				stfnameS = "";
				
			}  //end of if
			
			stfnameS = stfnameS.trim();
			
			String stmnameS = writevalsV.elementAt(14).toString();
			if (stmnameS == null) {  //start of if
				
				stmnameS = "";
				
			}  //end of if
			
			stmnameS = stmnameS.trim();
			
			String resostaffnumS = writevalsV.elementAt(15).toString();
			if (resostaffnumS == null) {  //start of if
				
				resostaffnumS = "";
				
			}  //end of if
			
			resostaffnumS = resostaffnumS.trim();
			
			String stcodeS = writevalsV.elementAt(16).toString();
			if (stcodeS == null) {  //start of if
				
				stcodeS = "";
				
			}  //end of if
			
			stcodeS = stcodeS.trim();
			
			String schedadddateS = writevalsV.elementAt(17).toString();
			if (schedadddateS == null) {  //start of if
				
				schedadddateS = "";
				
			}  //end of if
			
			schedadddateS = schedadddateS.trim();
			
			String scheddropdateS = writevalsV.elementAt(18).toString();
			if (scheddropdateS == null) {  //start of if
				
				scheddropdateS = "";
				
			}  //end of if
			
			scheddropdateS = scheddropdateS.trim();
			
			// Index 19 is the user-change note, which the import loop sets to a conversion label
			// with today's date.
			String userchangeS = writevalsV.elementAt(19).toString();
			if (userchangeS == null) {  //start of if
				
				userchangeS = "";
				
			}  //end of if
			
			userchangeS = userchangeS.trim();
			
			writevalsV = null;
			
			PreparedStatement inschedPS = null;
			
			//inserting record using prepared statement object
			String insschedS = "insert into schedulechange (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,scstaffnum,sccorcode,scuserchange,sctimechange,scchangestartdate,scchangedropdate,scdropdate) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";
			// Parameters 1 to 21 follow the column order, and the last column takes the database's
			// current_date.
			inschedPS = instuschedconn.prepareStatement(insschedS);
			inschedPS.setString(1, grdprdS);
			inschedPS.setString(2, resoperiodS);
			inschedPS.setString(3, resoroomS);
			inschedPS.setString(4, resosectS);
			inschedPS.setString(5, resocourseS);
			inschedPS.setString(6, resoteaS);
			inschedPS.setString(7, resogradeS);
			inschedPS.setString(8, resodowS);
			inschedPS.setString(9, curryrS);
			inschedPS.setString(10, resoschoolS);
			inschedPS.setString(11, tdistictS);
			inschedPS.setString(12, stsidnoS);
			inschedPS.setString(13, stlnameS);
			inschedPS.setString(14, stfnameS);
			inschedPS.setString(15, stmnameS);
			inschedPS.setString(16, resostaffnumS);
			inschedPS.setString(17, stcodeS);
			inschedPS.setString(18, userchangeS);
			inschedPS.setString(19, currtimeS);
			// Blank add or drop dates are stored as null rather than empty text.
			if (!(schedadddateS.equals(""))) {  //start of if 
				
				inschedPS.setString(20, schedadddateS);
				
			}  //end of if 
			else {  //start of else 
				
				inschedPS.setString(20, null);
				
			}  //end of else 
			
			if (!(scheddropdateS.equals(""))) {  //start of if 
				
				inschedPS.setString(21, scheddropdateS);
				
			}  //end of if 
			else {  //start of else 
				
				inschedPS.setString(21, null);
				
			}  //end of else 
				
			System.out.println("in method 'writetoschedchange', query to insert new schedulechange record is:  " + inschedPS.toString());
			// Only a successful executeUpdate reaches the return of true; any exception before it
			// returns false.
			inschedPS.executeUpdate();
			
			//close db controls
			try {  //start of try
				
				inschedPS.close();
				inschedPS = null;
				
			}  //end of try
			catch (Exception closeinschedPS) {}
			
			return true;

		}  //end of try
		catch (Exception insschchgrec) {
			
			System.out.println("in method 'writetoschedchange', exception insschchgrec is:  " + insschchgrec);
			return false;
			
		}  //end of catch 
		
	}  //end of method 'writetoschedchange'

	/**
	 * Returns the version text appended to the window title.
	 */
	String getVersion() {
		
		return "v02.27.14.1 MLM";
		
	}  //end of method 'getVersion'
}
