/*
 * Builds master schedule rows in the resource table from two pipe-delimited section export files.
 * It uses a teacher export file, plus the courses, switches, student and personal info tables, to
 * fill in names, ids, grades and semesters. The frame collects the three file paths, which a small
 * setup text file remembers, and a school year. OK validates them, truncates resource and starts
 * the inner worker thread. That thread loads courses into maps and teachers into a vector, then
 * passes each section record, with a vector of column positions for its file layout, to
 * processRecord, which either inserts a new row under a freshly numbered section or merges the
 * record's id into a matching existing row. Shared fields such as busy, lastsectsusedV, nostaffHM
 * and the error counters tie the thread to the methods it calls, and processRecord relies on the
 * thread having reset them first.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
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
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scShowQuery;

/**
 * Frame that is both the setup screen and the owner of all conversion state; the inner thread and
 * processRecord read and write its fields directly rather than passing them around.
 */
public class scPowerSchoolConvertMasterSched extends JFrame
{
	/**
	 * Per-school counter for placeholder staff, keyed by the mapped three-digit school and holding
	 * a two-digit string; processRecord increments it to build names such as STAFF01001, the
	 * thread recreates it before each run and sets it to null after both files.
	 */
	HashMap nostaffHM = new HashMap();
	/**
	 * Error and result counters shown in the final report; the thread zeroes them before reading
	 * the first file. recNumI is the current record number used in every error message and
	 * restarts at 0 for the second file.
	 */
	int schnumerrcntI = 0, recNumI = 0,teanameerrcntI = 0, staffiderrcntI = 0, cperrcntI = 0, locnumerrcntI = 0, crsnotindbasecntI = 0, semeerrcntI = 0, recsinsertedI = 0;

	/**
	 * listingV holds four-column rows (message, school, new section, original section) for the
	 * results report; crsnameerrsV collects rows for sections whose course was not found; termidsV
	 * gathers each distinct term id seen, printed to the console after both files.
	 */
	Vector validTermsV = new Vector(1,1), listingV = new Vector(1,1), crsnameerrsV = new Vector(1,1), termidsV = new Vector(1,1);
	/**
	 * Database link built in the constructor from the shared connection; every query and update in
	 * this class goes through it, so a failed construction leaves it null and later calls fail
	 * inside their own catch blocks.
	 */
	PCLDataLink dlink = null;
	/**
	 * Used only for trimData before values are bound into inserts and updates.
	 */
	miscJPAMSUtils mutil = null;

	/**
	 * PATH is the relative setup file holding the three remembered paths, one per line. The
	 * default names fill in when a line is missing, and defaultMSchedPathS and defaultMSchedPath2S
	 * also decide how the second section file's path is derived from the first.
	 */
	String PATH = "txt/scConvertPowerSchoolMasterSchedSetup.txt", defaultCrsPathS = "course.text", defaultMSchedPathS = "scheduleSections.text", defaultMSchedPath2S = "sections.text", defaultTeaPathS = "teachers.csv";
	/**
	 * Current paths; setOption loads them, the chooser listeners replace them, and the OK handler
	 * copies the schedule and teacher boxes into them before starting a run.
	 */
	String crsFullPathS = defaultCrsPathS, mSchedFullPathS = defaultMSchedPathS, teaFullPathS = defaultTeaPathS;
	JTextField crspathT = new JTextField(), mschedpathT = new JTextField(), teapathT = new JTextField();

	/**
	 * Becomes RW when security checking is off or when secadd grants it; any other value makes the
	 * constructor stop before the setup screen is built.
	 */
	String Permit = "NA";  //used to store security permission for this program
	/**
	 * missingcrserrBool turns on the course error part of the report; insertmadeBool records that
	 * at least one resource row was inserted, which chooses between the console message and the
	 * no-records dialog at the end of a run.
	 */
	boolean hasKP = false, missingcrserrBool = false, insertmadeBool = false;
	/**
	 * Last section number given out per school and year, as three-element vectors [school,
	 * section, year]; createnewsectnumber starts counting after the stored section, and
	 * processRecord replaces or adds the entry after each new section.
	 */
	Vector lastsectsusedV = new Vector(1,1);
	/**
	 * currtermidyrS is the fixed term id whose first two digits anchor the year derivation in
	 * processRecord; curryrS is the four-character school year chosen on the setup screen;
	 * currDateS is today's date as MM/dd/yyyy, which getYears uses when no year is known.
	 */
	String curryrS = "", districtS = "", schoolNumberS = "", currDateS = "", currtermidyrS = "2000";

	/**
	 * Worker thread object; the window-close handler checks isAlive on it, and the OK handler
	 * replaces it with a fresh instance before each start, since a Thread can only be started
	 * once.
	 */
	scconvSTIMastSchedFilePIPEThread scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();
	JFrame importProcessDialog = null;
	JPanel importProcessPanel, importProcessPanel2;
	JLabel  importProcessLabel;
	/**
	 * Set true by showProgress and back to false when the progress window is closed; the thread
	 * checks it before each record of the first file and stops the run when it is false.
	 */
	boolean busy = false;
	JComboBox yrCombo;
	Color GoldC = new Color(250,251,206), ltBlueC = new Color(200,250,250);
	Font efont = new  Font("Times", Font.BOLD, 12);
	JPanel mainP = new JPanel(), maininfoPanel = new JPanel(), crsfilelocPanel = new JPanel(), mschedfilelocPanel = new JPanel(), teafilelocPanel = new JPanel(), yrinputPanel = new JPanel(), buttonP = new JPanel();

	Color panelbg = new Color(102,153,153);
	Master master;
	JFrame thisFrame;
	Container thisPane;

	//constructors
	public scPowerSchoolConvertMasterSched()
	{
	}
	/**
	 * Checks permission, reads district and school from the master, opens the database helpers,
	 * shows the frame and then builds the setup screen through getSetup. When permission is
	 * refused it returns before any of that, leaving only the denial window on screen.
	 */
	public scPowerSchoolConvertMasterSched(Master m)
	{
		try
		{
			master = m;
			thisFrame = this;
			thisPane = getContentPane();

			// A failure here leaves districtS empty; the OK handler later asks the user for a
			// district when it is still empty.
			try { districtS = master.getDistrict(); }
			catch (Exception getdistnumerr)
			{
				System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
				System.out.println("was trying to get the district number from the master");
			}

			// When pk is Y, security is checked through secadd, which also supplies the district
			// and overwrites the value just read from the master.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				secadd thisAdd = new secadd(m,"Maintenance","Convert POWER SCHOOL Master Schedule");
				Permit = thisAdd.passType;
				districtS = thisAdd.schoolDistrictS;
				// Only read-write permission may continue because the run truncates resource; a
				// read-only or absent permission ends construction here without showing the frame.
				if (!Permit.equals("RW"))
				{
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout( new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					return;
				}
			}
			else Permit = "RW";

			// Normalizing to a trimmed non-null string lets every later check use equals("")
			// alone.
			if (districtS == null) districtS = "";
			districtS = districtS.trim();

			try { schoolNumberS = master.getSchool(); }
			catch (Exception getschnumerr)
			{
				System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
				System.out.println("was trying to get the school number from the master");
			}
			if (schoolNumberS == null) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();

			// Closing the window is ignored while the worker thread runs, so closeAll cannot null
			// the fields the thread is still using.
			this.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					if (scconvertSTIMastSchedPIPEFile != null && scconvertSTIMastSchedPIPEFile.isAlive()) return;
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			// Both helpers share the one connection from PAMSFrame; a failure is only printed and
			// leaves that helper null.
			try { dlink = new PCLDataLink(PAMSFrame.getConnection()); } catch (Exception setdl) {setdl.printStackTrace();}
			try { mutil = new miscJPAMSUtils(PAMSFrame.getConnection()); } catch (Exception setmu) {setmu.printStackTrace();}

			GetCurrYear gc = new GetCurrYear();
			// getDate supplies the default year; when it fails or is blank, getYears falls back to
			// today's date instead.
			try { curryrS = gc.getDate(); } catch (Exception getcurryr) { System.out.println("exception curryrS is:  " + curryrS.toString()); }
			gc = null;
			if (curryrS == null) curryrS = "";
			curryrS = curryrS.trim();

			this.setTitle("CONVERT POWER SCHOOL MASTER SCHEDULE     scPowerSchoolConvertMasterSched  " + getVersion());
			this.setSize(575,400);
			this.setLocation(50,100);
			this.setVisible(true);
			thisFrame.toFront();

			//get todays date
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			// MM/dd/yyyy puts the last two digits of the year at positions 8 and 9, which getYears
			// takes with substring(8,10); changing the pattern would change the year list it
			// builds.
			SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());
			if (currDateS.equals("")) currDateS = "";
			currDateS = currDateS.trim();

			// getSetup runs last so the year list can use curryrS and currDateS, both of which are
			// set above.
			getSetup();
		}
		catch (Exception construerr)
		{
			System.out.println("exception construerr is:  " + construerr.toString());
			new showDialog(this.getContentPane(),"Problem constructing the program.\n\n" + "ERROR:\n\n" + construerr.toString(), true);
		}
	}

	// get the setup - option menu
	void getSetup()
	{
		try
		{
			// Six rows: the warning and record count, the three path boxes, the year input and the
			// buttons, added in that order below.
			mainP = new JPanel(new GridLayout(6,1));
			this.getContentPane().add(mainP);
			crsfilelocPanel.setBorder(new TitledBorder(null,"Courses Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
			mschedfilelocPanel.setBorder(new TitledBorder(null,"Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
			teafilelocPanel.setBorder(new TitledBorder(null,"Teacher Conversion File Location (for tea names/ids)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

			crsfilelocPanel.add(crspathT);
			mschedfilelocPanel.add(mschedpathT);
			teafilelocPanel.add(teapathT);

			//year to display
			Vector tyrsV = new Vector(1,1);
			// getYears gives four school years around the current one; an empty list still gets
			// one blank entry so the combo can be built, and the combo is editable so any year can
			// be typed instead.
			tyrsV = getYears();
			if (tyrsV == null || tyrsV.size() < 1) tyrsV.addElement("");
			yrCombo = new JComboBox(tyrsV);
			tyrsV = null;
			yrCombo.setEditable(true);
			if (!curryrS.equals("")) { try { yrCombo.setSelectedItem(curryrS); } catch (Exception selyrerr) { System.out.println("exception selyrerr is:  " + selyrerr.toString()); } }

			//year info
			JLabel yrL = new JLabel("Select/Enter Year to Process:  ");
			yrL.setFont(new Font("Times",Font.BOLD,14));
			yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);

			//show same main info
			ResultSet tresoRS = null;
			String resocntS = "", rqryS = "";
			try
			{
				// Counts existing resource rows only for display, because the OK handler truncates
				// them all; a null result or a failed query shows 0.
				rqryS = "select count(recnum) as cnt from resource";
				tresoRS = dlink.executeQuery(rqryS,false);
				if (tresoRS != null && tresoRS.first()) resocntS = tresoRS.getString("cnt");
				else resocntS = "0";
			}
			catch (Exception testexistingresoerr)
			{
				System.out.println("Exception 'testexistingresoerr' is:  " + testexistingresoerr.toString());
			}
			try { tresoRS.close(); tresoRS = null; } catch (Exception closetresoRS) {}
			if (resocntS == null) resocntS = "";
			resocntS = resocntS.trim();
			if (resocntS.equals("")) resocntS = "0";

			maininfoPanel.setLayout(new GridLayout(2,1));
			// Warns that every existing resource row is deleted before converting, with the count
			// read above so the user sees how many will go.
			maininfoPanel.add(new JLabel("    DELETES ALL EXISTING RESOURCE RECORDS FIRST !!!"));
			maininfoPanel.add(new JLabel("    NUMBER OF RESOURCE RECORDS FOUND:  " + resocntS));

			mainP.add(maininfoPanel);
			mainP.add(crsfilelocPanel);
			mainP.add(mschedfilelocPanel);
			mainP.add(teafilelocPanel);
			mainP.add(yrinputPanel);
			// setOption fills the three path boxes from the setup file, so it runs after the boxes
			// exist and before the listeners below can save them again.
			setOption();
			crspathT.setPreferredSize(new Dimension(500,25));
			// Pressing in the box opens a file chooser; the chosen path goes into the box and the
			// field, and writeOptions saves all three boxes to the setup file at once so the
			// choice is remembered next session.
			crspathT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Courses File");
					chooser.setSelectedFile(new File(""));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					int returnVal = chooser.showSaveDialog(thisPane);
					if(returnVal == JFileChooser.APPROVE_OPTION) System.out.println("inside fo showSaveDialog");
					String fileNameS = defaultCrsPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null) fileNameS = "";
					crsFullPathS = fileNameS.trim();
					crspathT.setText(crsFullPathS);
					writeOptions();
				}
			});
			crspathT.setBackground(new Color(240,247,193));
			crspathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			crspathT.setToolTipText("Click to select the location of the COURSES conversion file");

			mschedpathT.setPreferredSize(new Dimension(500,25));
			// Same flow as the course box, for the first section file; the thread reads this path
			// first and derives the folder of the second section file from it.
			mschedpathT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Master Schedule File");
					chooser.setSelectedFile(new File(""));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					int returnVal = chooser.showSaveDialog(thisPane);
					if(returnVal == JFileChooser.APPROVE_OPTION) System.out.println("inside fo showSaveDialog");
					String fileNameS = defaultMSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null) fileNameS = "";
					mSchedFullPathS = fileNameS.trim();
					mschedpathT.setText(mSchedFullPathS);
					writeOptions();
				}
			});
			mschedpathT.setBackground(new Color(240,247,193));
			mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

			teapathT.setPreferredSize(new Dimension(500,25));
			// Same flow for the teacher file; a blank box only warns on OK, and the thread then
			// asks whether to continue without teacher names.
			teapathT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Teacher File");
					chooser.setSelectedFile(new File(""));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					int returnVal = chooser.showSaveDialog(thisPane);
					if(returnVal == JFileChooser.APPROVE_OPTION) System.out.println("inside fo showSaveDialog");
					String fileNameS = defaultTeaPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null) fileNameS = "";
					teaFullPathS = fileNameS.trim();
					teapathT.setText(teaFullPathS);
					writeOptions();
				}
			});
			teapathT.setBackground(new Color(240,247,193));
			teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// Validates the paths, the district and the year, asks for confirmation, truncates
			// resource and starts a new worker thread; every early return before the confirmation
			// leaves the database untouched.
			okB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						validTermsV.addElement("1800");
						validTermsV.addElement("1801");
						validTermsV.addElement("1802");
						validTermsV.addElement("1900");
						validTermsV.addElement("1901");
						validTermsV.addElement("1902");
						validTermsV.addElement("2000");
						validTermsV.addElement("2001");
						validTermsV.addElement("2002");

						// A blank course path stops the run with a message before anything else is
						// checked.
						String crspathS = crspathT.getText();
						if (crspathS == null) crspathS = "";
						crspathS = crspathS.trim();
						if (crspathS.equals(""))
						{
							new showDialog(thisPane,"You must select the location of the" + "\ncourses conversion file.\n\n" + "Please click inside the yellow box\nand select the location of the file.\n",true);
							return;
						}
						String tpathS = mschedpathT.getText();
						if (tpathS == null) tpathS = "";
						tpathS = tpathS.trim();
						if (tpathS.equals(""))
						{
							new showDialog(thisPane,"You must select the location of the" + "\nmaster schedule conversion file.\n\n" + "Please click inside the yellow box\nand select the location of the file.\n",true);
							return;
						}
						// A blank teacher path only warns; the thread later finds no such file and
						// offers to continue without it.
						String teafilepathS = teapathT.getText();
						if (teafilepathS == null) teafilepathS = "";
						teafilepathS = teafilepathS.trim();
						if (teafilepathS.equals(""))
						{
							new showDialog(thisPane,"WARNING:\n\n" + "You did not select the location of the" + "\nteacher conversion file.\n\n" + "Please click inside the yellow box\nand select the location of the file.\n\nThis will be necessary to insert teacher" + "\nnames into the master schedule records,\nand update them with correct ids for HR.\n",true);
						}

						//district num
						if (districtS.equals(""))
						{
							boolean distokBool = false;
							// Keeps prompting until a non-blank district is typed; cancelling
							// returns null, which becomes blank and repeats the prompt, so leaving
							// the loop needs an entered value.
							do
							{
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(scPowerSchoolConvertMasterSched.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
								if (districtS == null) districtS = "";
								districtS = districtS.trim();
								if (!districtS.equals("")) distokBool = true;
							}
							while (!distokBool);
						}
						if (districtS == null) districtS = "";
						districtS = districtS.trim();
						if (districtS.equals(""))
						{
							new showDialog(thisPane,"No default district number found.  You will need to manually update" + "\nthe records district number after the conversion completes.",true);
						}
						else
						{
							//resize district number to 3 positions LEFT ZERO FILL
							try
							{
								// Left-pads the district to three characters: "5" becomes "005"
								// and "42" becomes "042"; longer values are kept as they are.
								if (districtS.length() < 3)
								{
									do { districtS = "0" + districtS; }
									while (districtS.length() < 3);
								}
							}
							catch (Exception zdist) {}
						}
						// Takes the typed or chosen year from the combo; processRecord derives
						// each record's year from this value and the record's term id.
						try { curryrS = yrCombo.getSelectedItem().toString(); }
						catch (Exception getyrfrombox)
						{
							System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
							new showDialog(thisPane,"Problem reading your selected year from" + "\nthe year input box on the setup screen." + "\n\nContact JPAMS",true);
							return;
						}
						if (curryrS == null) curryrS = "";
						curryrS = curryrS.trim();
						if (curryrS.equals(""))
						{
							new showDialog(thisPane,"No year was found.  You need to select or enter" + "\na year on the setup screen.",true);
							return;
						}
						mSchedFullPathS = tpathS;
						teaFullPathS = teafilepathS;

						// The confirmation is the last point where cancelling leaves resource
						// intact; OK is option 0, and any other answer or closing the dialog
						// aborts.
						String mmsgS = "Are you sure you want to convert the master schedule file?" + "\n\n" + "for ALL years?" + "\n\n" + "I will TRUNCATE ALL resource records!\n";
						int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"POWER SCHOOL MASTER SCHEDULE CONVERSION",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
						if (n != 0)
						{
							new showDialog(thisPane,"No records were changed.",true);
							return;
						}

						try
						{
							System.out.println("TRUNCATING ALL RESOURCE RECORDS...");
							// Empties resource before the run so createnewsectnumber and the
							// matching query in processRecord only see rows created by this
							// conversion; a failure is printed and the run still starts.
							dlink.executeUpdate("truncate resource",false);
							System.out.println("JUST TRU NCATED ALL OF RESOURCE");
						}
						catch (Exception delreso) { delreso.printStackTrace(); }

						try
						{
							// A new thread object is created per run because a finished Thread
							// cannot be started again.
							scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();
							scconvertSTIMastSchedPIPEFile.start();
						}
						catch (Exception startzthread) { System.out.println("exception startzthread is:  " + startzthread.toString()); }
					}
					catch (Exception okbuttonerr)
					{
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						new showDialog(thisPane,"Unable to perform the conversion." + "\n\n" + "ERROR:\n\n" + okbuttonerr.toString(), true);
					}
				}
			});
			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen disp = new ApplicationHelpScreen("helpscConvertPowerSchoolMasterSched");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						new showDialog(thisPane,"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});
			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms terms = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception termsEx)
					{
						new showDialog(thisPane,"Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
			// Cancel saves the current paths, clears fields through closeAll and disposes the
			// frame.
			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					writeOptions();
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);
			buttonP.add(termsB);
			mainP.add(buttonP);

			this.getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
			maininfoPanel.setBackground(panelbg);
			crsfilelocPanel.setBackground(panelbg);
			mschedfilelocPanel.setBackground(panelbg);
			teafilelocPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		}
		catch (Exception showsetupscrn)
		{
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog(thisPane,"Unable to show the setup screen." + "\n\n" + "ERROR:\n\n" + showsetupscrn.toString(), true);
		}
	}

	/**
	 * Builds four school-year strings of the form YYZZ starting two years before the current one.
	 * With curryrS "2021", lastyr is 20 and drops to 18, giving 1819, 1920, 2021 and 2122. Without
	 * a four-character year it uses today's two-digit year minus one, so 03/15/2021 also yields
	 * 20. A start below 1 returns an empty vector.
	 */
	Vector getYears()
	{
		Vector yrsV = new Vector(1,1);
		try
		{
			int lastyr = 0, nextyr = 0, yearIdx = 0;
			String stuyear = "", stunyear = "";
			lastyr = 0;
			if (curryrS != null && !curryrS.equals("") && curryrS.length() == 4) lastyr = Integer.parseInt(curryrS.substring(0,2));
			else
			{
				if (currDateS.length() == 10)
				{
					lastyr = Integer.parseInt(currDateS.substring(8,10));
					lastyr--;
				}
			}
			if (lastyr < 1) return yrsV;
			// Values under 12 are raised by 100 so subtracting 2 cannot go negative; the wrap at
			// 100 inside the loop brings them back. For 05: 105, then 103, wrapping to 03, giving
			// 0304, 0405, 0506 and 0607.
			if (lastyr < 12) lastyr = lastyr + 100;   //handle years before 2012
			lastyr = lastyr - 2;  //start at this number
			for (yearIdx = 0; yearIdx < 4; yearIdx++)
			{
				if (lastyr >= 100) lastyr = lastyr - 100;
				stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				// Pads single digits so that 3 becomes 03.
				for(int padIdx = yearLen; padIdx < 2; padIdx++) stuyear = "0" + stuyear;
				nextyr = lastyr+1;
				// Wraps the following year past 99, so 99 gives 9900 rather than 99100.
				if (nextyr >= 100) nextyr = nextyr - 100;
				stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for(int padIdx = yearLen; padIdx < 2; padIdx++) stunyear = "0" + stunyear;
				stuyear = stuyear + stunyear;
				if (stuyear == null) stuyear = "";
				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);
				lastyr++;
			}
		}
		catch (Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
			new showDialog(this.getContentPane(),"Problem generating list of years to use." + "\n\n" + "ERROR:\n\n" + getyearserr.toString(), true);
		}
		return yrsV;
	}

	//read options
	public void setOption()
	{
		try
		{
			crsFullPathS = defaultCrsPathS;
			mSchedFullPathS = defaultMSchedPathS;
			teaFullPathS = defaultTeaPathS;
			// Opening fails before any line is read when the file is missing, which lands in the
			// catch below.
			FileReader inFile = new FileReader(new File(PATH));
			LineNumberReader inStream = new LineNumberReader(inFile);
			crsFullPathS = inStream.readLine();
			if (crsFullPathS == null) crsFullPathS = defaultCrsPathS;
			crsFullPathS = crsFullPathS.trim();
			mSchedFullPathS = inStream.readLine();
			if (mSchedFullPathS == null) mSchedFullPathS = defaultMSchedPathS;
			mSchedFullPathS = mSchedFullPathS.trim();
			teaFullPathS = inStream.readLine();
			if (teaFullPathS == null) teaFullPathS = defaultTeaPathS;
			teaFullPathS = teaFullPathS.trim();

			try
			{
				inStream.close();
				inFile.close();
			}
			catch (Exception closeinput) {}

			if (mSchedFullPathS == null)
			{
				new showDialog(thisPane,"Unable to read in import file's path" + "\n" + "in 'setOption' of program 'scPowerSchoolConvertMasterSched'." + "\n\n" + "The setup file:  " + PATH + ", may not exist.\n\n" + "I will try to create it.\n\n" + "Please click in the yellow box to locate the\n" + "import file.",true);
				crsFullPathS = defaultCrsPathS;
				mSchedFullPathS = defaultMSchedPathS;
				teaFullPathS = defaultTeaPathS;
				crspathT.setText(crsFullPathS);
				mschedpathT.setText(mSchedFullPathS);
				teapathT.setText(teaFullPathS);
				writeOptions();
			}
			// A blank first line falls back to the course default; blank schedule or teacher lines
			// stay blank, so the OK handler stops or warns.
			if (crsFullPathS.equals("")) crsFullPathS = defaultCrsPathS.trim();
			crspathT.setText(crsFullPathS);
			mSchedFullPathS = mSchedFullPathS.trim();
			mschedpathT.setText(mSchedFullPathS);
			teaFullPathS = teaFullPathS.trim();
			teapathT.setText(teaFullPathS);
		}
		catch(Exception myEx1)
		{
			System.out.println("Exception is myEx1: " + myEx1.toString());
			System.out.println("Needs to verify the file:  " + PATH);
			crsFullPathS = defaultCrsPathS;
			mSchedFullPathS = defaultMSchedPathS;
			teaFullPathS = defaultTeaPathS;
			crspathT.setText(crsFullPathS);
			mschedpathT.setText(mSchedFullPathS);
			teapathT.setText(teaFullPathS);
			writeOptions();
			String terrS = myEx1.toString();
			if (terrS == null) terrS = "";
			terrS = terrS.trim();
			int tidx = terrS.indexOf("The system cannot find the file specified",0);
			if (tidx < 0)
			{
				new showDialog(thisPane,"Unable to read in import file's path" + "\n" +"in 'setOption' of program 'scPowerSchoolConvertMasterSched.java'" + "\n\n" +"Possible problem with the file:  " + PATH + "\nClick the path's box " + "to see\nif you can locate the import file.\n\n" + "ERROR:\n\n" + myEx1.toString(),true);
			}
		}
	}

	//write writeOptions
	void writeOptions()
	{
		try
		{
			PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
			try
			{
				String myPathS = crspathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
				printwrite.println(myPathS);
				myPathS = mschedpathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
				printwrite.println(myPathS);
				myPathS = teapathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
				printwrite.println(myPathS);
				printwrite.close();
				printwrite = null;
			}
			catch (Exception writeerr)
			{
				System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
				System.out.println("Unable to write setup to file:  " + PATH);
				new showDialog(thisPane,"Unable to create the setup's output file,\n" + "contact your tech coordinator",true);
			}
		}
		catch (Exception wroptoinserr)
		{
			System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
		}
	}

	/**
	 * Normalizes a course code to six characters: drops everything from the first dot, cuts to six
	 * and left-pads with zeros. "123.45" becomes "000123" and "1234567" becomes "123456". A dot at
	 * position 0 is treated like no dot because 0 also marks the not-found case, and a null input
	 * comes back unchanged through the empty catch.
	 */
	String format_course(String courseCodeS)
	{
		try
		{
			int dec = (courseCodeS.indexOf(".") > -1 ) ? courseCodeS.indexOf(".") : 0;
			if (dec != 0) courseCodeS = courseCodeS.substring(0,dec);
			if(courseCodeS.length() > 6) courseCodeS = courseCodeS.substring(0,6);
			if(courseCodeS.length() < 6) { for(int i=courseCodeS.length(); i<6; i++) courseCodeS = "0" + courseCodeS; }
		}
		catch (Exception formatcrserr) {}
		return courseCodeS;
	}

	/**
	 * Reports whether resource already holds a row for the given year, the field districtS, the
	 * first three characters of the school and the given section; only those four values reach the
	 * query. A blank year or school returns false, as does a failed query.
	 */
	boolean testforexistingsection(String inyrS, String inschS, String insectS, boolean testsectvectorBool, Vector insectsV, String inteanameS, String inclspdS, String inroomS, String ingradeS, String incrsnameS)
	{
		try
		{
			if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();
			if (inschS == null) inschS = "";
			inschS = inschS.trim();
			if (insectS == null) insectS = "";
			insectS = insectS.trim();
			if (inyrS.equals("") || inschS.equals("")) return false;

			if (inteanameS == null) inteanameS = "";
			inteanameS = inteanameS.trim();
			if (inclspdS == null) inclspdS = "";
			inclspdS = inclspdS.trim();
			if (inroomS == null) inroomS = "";
			inroomS = inroomS.trim();
			if (ingradeS == null) ingradeS = "";
			ingradeS = ingradeS.trim();
			if (incrsnameS == null) incrsnameS = "";
			incrsnameS = incrsnameS.trim();

			// Pads or cuts the school to three characters to match the substr(reschool,1,3)
			// comparison: "7" becomes "007" and "0123" becomes "012".
			if (inschS.length() < 3)
			{
				do { inschS = "0" + inschS; }
				while (inschS.length() < 3);
			}

			if (inschS.length() > 3) inschS = inschS.substring(0,3);
			PreparedStatement resoPS = null;
			ResultSet resoRS = null;
			try
			{
				String resoS = "select recnum from resource where reyear=? and redistrict=? and substr(reschool,1,3)=? and resection=?";
				resoPS = dlink.prepareStatement(resoS,false);
				resoPS.setString(1,inyrS);
				resoPS.setString(2,districtS);
				resoPS.setString(3,inschS);
				resoPS.setString(4,insectS);
				resoRS = resoPS.executeQuery();
			}
			catch (Exception findresorec) { System.out.println("exception findresorec is:  " + findresorec.toString()); }

			// Any row means the section is taken; both paths close the result set and statement
			// before returning.
			if (resoRS != null && resoRS.first())
			{
				try
				{
					resoRS.close();
					resoRS = null;
				}
				catch (Exception closeresors) {}
				try { resoPS.close(); resoPS = null; } catch (Exception closeresops) {}
				return true;
			}
			else  //no record found
			{
				try { resoRS.close(); resoRS = null; } catch (Exception closeresors) {}
				try { resoPS.close(); resoPS = null; } catch (Exception closeresops) {}
				return false;
			}
		}
		catch (Exception testexist) { testexist.printStackTrace(); }

		return false;
	}

	/**
	 * Produces the next free section number for a year and school: the three-digit school followed
	 * by a counter of at least three digits. The counter starts after the last number stored in
	 * lastsectsusedV for that school and year, then steps by one until testforexistingsection
	 * finds no resource row. School "10" with last "010004" gives counter 4, then "010005" if
	 * free. A blank year or school returns "", as does running past 9999999.
	 */
	String createnewsectnumber(String inyrS, String inschS)
	{
		try
		{
			if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();
			if (inschS == null) inschS = "";
			inschS = inschS.trim();
			if (inyrS.equals("") || inschS.equals("")) return "";

			if (inschS.length() < 3)
			{
				do { inschS = "0" + inschS; }
				while (inschS.length() < 3);
			}

			String lastsectnousedS = "";
			//look for new sect for year and school in vector
			if (lastsectsusedV != null && lastsectsusedV.size() > 0)
			{
				try
				{
					// Entries are [school, section, year]; the first matching school and year is
					// taken, and processRecord keeps at most one entry per pair.
					for (int nsecI = 0; nsecI < lastsectsusedV.size(); nsecI++)
					{
						Vector tsV = new Vector(1,1);
						tsV = (Vector) lastsectsusedV.elementAt(nsecI); //(0)=school,(1)=sect, (2)=year
						String tschS = tsV.elementAt(0).toString();
						if (tschS == null) tschS = "";
						tschS = tschS.trim();
						if (tschS.equals(inschS))
						{
							String yrS = tsV.elementAt(2).toString();
							if (yrS == null) yrS = "";
							yrS = yrS.trim();
							if (yrS.equals(inyrS))
							{
								String tsectS = tsV.elementAt(1).toString();
								if (tsectS == null) tsectS = "";
								tsectS = tsectS.trim();
								lastsectnousedS = tsectS;
								break;
							}
						}
					}
				}
				catch (Exception findlastsect)
				{
					System.out.println("exception findlastsect is:  " + findlastsect.toString());
				}
			}
			if (lastsectnousedS == null) lastsectnousedS = "";
			lastsectnousedS = lastsectnousedS.trim();
			int incremI = 0;
			// Everything after the three school characters is the counter, so "010027" gives 27; a
			// stored value of three characters or fewer leaves the counter at 0, so numbering
			// starts at 001.
			if (!lastsectnousedS.equals("") && lastsectnousedS.length() > 3)
			{
				try
				{
					String incremS = lastsectnousedS.substring(3,lastsectnousedS.length());
					if (incremS == null) incremS = "";
					incremS = incremS.trim();
					incremI = Functions.atoi(incremS);
				}
				catch (Exception extractincrement)
				{
					System.out.println("exception extractincrement is:  " + extractincrement.toString());
				}
			}
			String newnumS = "";
			boolean notokBool = true;
			do
			{
				incremI++;
				String incremS = String.valueOf(incremI);
				// Counters below 100 are padded to three digits; larger ones lengthen the section,
				// so counter 1000 gives "0101000" for school 010.
				if (incremS.length() < 3)
				{
					do { incremS = "0" + incremS; }
					while (incremS.length() < 3);
				}
				String tschnumS = inschS;
				newnumS = tschnumS + incremS;
				newnumS = newnumS.trim();
				boolean infileBool = true;
				// The trailing blank and null arguments fill the signature; only year, school and
				// the candidate section affect the check.
				infileBool = testforexistingsection(inyrS,inschS,newnumS,false,null,"","","","","");
				if (!infileBool) return newnumS;
				// Upper bound that ends the search and returns blank if every number up to it
				// exists.
				if (incremI > 9999999) notokBool = false;
			} while (notokBool);
		}
		catch (Exception createnewsectnumber) { System.out.println("exception createnewsectnumber is:  " + createnewsectnumber.toString()); }
		return "";
	}

	/**
	 * Checks whether a grade appears in a vector after trimming both sides. An empty or null
	 * vector returns false, a blank grade returns true, blank entries are skipped, and any
	 * exception returns true.
	 */
	boolean gdinvector(String ingdS, Vector ingradesV)
	{
		try
		{
			if (ingradesV == null || ingradesV.size() < 1) return false;
			if (ingdS == null) ingdS = "";
			ingdS = ingdS.trim();
			if (ingdS.equals("")) return true;
			for (int tI = 0; tI < ingradesV.size(); tI++)
			{
				String vgdS = (String) ingradesV.elementAt(tI);
				if (vgdS == null) vgdS = "";
				vgdS = vgdS.trim();
				if (!vgdS.equals(""))
				{
					if (vgdS.equals(ingdS)) return true;
				}
			}
			return false;
		}
		catch (Exception gdinvectorerr)
		{
			gdinvectorerr.printStackTrace();
			return true;
		}
	}

	/**
	 * Opens the small progress window whose label the thread updates per record, and sets busy so
	 * the thread keeps going. If busy is already true it returns at once, so the thread resets
	 * busy to false just before calling this. Closing the window sets busy back to false, which
	 * the first-file loop treats as a stop request.
	 */
	void showProgress(String framemsgS)
	{
		try
		{
			if (!busy) {}
			else return;

			if (framemsgS == null) framemsgS = "IN PROGRESS";
			framemsgS = framemsgS.trim();
			busy = true;
			importProcessDialog = new JFrame(framemsgS);
			importProcessDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					busy = false;
					System.out.println("in progress close");
					importProcessDialog.dispose();
				}
			});
			Container tempCon = importProcessDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			importProcessDialog.setSize(400,100);
			importProcessDialog.setLocation(275,195);

			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel,BorderLayout.CENTER);

			importProcessPanel = new JPanel( new GridLayout(2,1));
			importProcessPanel2 = new JPanel( new GridLayout(1,4));
			importProcessLabel = new JLabel();
			importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
			importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
			importProcessPanel2.add(importProcessLabel);
			importProcessPanel.add(importProcessPanel2);
			mainPanel.add(importProcessPanel,BorderLayout.CENTER);
			importProcessDialog.setResizable(false);

			// From here on the main frame is not hidden by default on close; only its window
			// listener acts, and that listener ignores the request while the thread is alive.
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			importProcessDialog.setVisible(true);
			importProcessDialog.setVisible(true);
		}
		catch (Exception showSTIprogerr) { System.out.println("in showProgress() method, exception showSTIprogerr is:  " + showSTIprogerr.toString()); }
	}

	//thread that reads the conversion files and builds the master schedule records
	class scconvSTIMastSchedFilePIPEThread extends Thread
	{
		/**
		 * Runs one conversion off the event thread. Order matters: the first section file is
		 * checked before anything else is loaded, courses are read into maps before teachers are
		 * parsed, and showProgress is called only after busy is reset, because the first-file loop
		 * stops whenever busy is false. The first file is processed line by line, then the second
		 * file record by record, and finally the report is assembled and shown.
		 */
		public void run()
		{
			try
			{
				DisplayMessage dm = new DisplayMessage("Importing the master schedule file, please wait...");
				String path = mschedpathT.getText();
				if (path == null) path = "";
				path = path.trim();
				File defaultFile = new File(path);
				// Resource was already truncated by the OK handler when this check runs, so a
				// missing file ends the run with an empty table.
				if (!defaultFile.exists())
				{
					try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
					scconvertSTIMastSchedPIPEFile = null;
					new showDialog(thisPane,"Unable to find the master schedule conversion" + "\nfile you selected for import on the setup screen." + "\n\n" + "Your file is:  " + path,true);
					return;
				}

				FileReader mschedFR = new FileReader(defaultFile); //create input filereader
				BufferedReader mschedBR = new BufferedReader(mschedFR); //create bufferedreader
				StringBuffer mschedimportFile = new StringBuffer();

				String rowlineS = "";

				try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
				dm = new DisplayMessage("Reading the courses database, please wait...");

				//read courses table in
				ResultSet coursesRS = null;
				PreparedStatement coursePS = null;
				try
				{
					// Reads every course row once so processRecord can look courses up in memory
					// by local number and school.
					String courseS = "select cogdfrom,cocorlocal,cocorlocalnum,coschool,cocomm from courses";
					coursePS = dlink.prepareStatement(courseS,false);
					coursesRS = coursePS.executeQuery();
				}
				catch (Exception readcourseserr) { System.out.println("exception readcourseserr is:  " + readcourseserr.toString()); }
				try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}

				try
				{
					// Only a warning: processing goes on, and sections whose course cannot be
					// found are reported instead of inserted.
					if (coursesRS == null || !coursesRS.first())
					{
						new showDialog(thisPane,"\nNo course master records were found.\n\n" + "Program will NOT be able to lookup course information\n" + "to create HS records if a section is found to contain\nmultiple HS records.  Grade '09' will be used as a\ndefault for these records in the master schedule.\n",true);
					}
				}
				catch (Exception testcrsrecs)
				{
					System.out.println("exception testcrsrecs is:  " + testcrsrecs.toString());
					new showDialog(thisPane,"Problem found while testing for existing\nACTIVE course master records.\n\n" + "Program will NOT be able to lookup course information\n" + "to create HS records if a section is found to contain\n" + "multiple HS records.  Grade '09' will be used as a default" + "for these records in the master schedule.\n\nERROR:\n\n" + testcrsrecs.toString(), true);
				}

				HashMap coursesHM = new HashMap();
				HashMap coursesLocNumKeyHM = new HashMap();
				String cnameS = "", clocalnumS ="", cgdS = "", cschoolS = "", chonorS = "";
				try
				{
					if (coursesRS != null && coursesRS.first())
					{
						do
						{
							cnameS = coursesRS.getString("cocorlocal");
							clocalnumS = coursesRS.getString("cocorlocalnum");
							cgdS = coursesRS.getString("cogdfrom");
							cschoolS = coursesRS.getString("coschool");
							chonorS = coursesRS.getString("cocomm");
							if (cnameS == null) cnameS = "";
							cnameS = cnameS.trim();
							if (clocalnumS == null) clocalnumS = "";
							clocalnumS = clocalnumS.trim();
							if (cgdS == null) cgdS = "";
							cgdS = cgdS.trim();
							if (cschoolS == null) cschoolS = "";
							cschoolS = cschoolS.trim();
							if (chonorS == null) chonorS = "";
							chonorS = chonorS.trim();
							// Single-digit grades are padded so "9" is stored as "09", matching
							// the two-digit grades used elsewhere.
							if (!cgdS.equals("") && cgdS.length() < 2) cgdS = "0" + cgdS;
							Vector cinfoV = new Vector(1,1);
							cinfoV.addElement(cnameS);
							cinfoV.addElement(cgdS);
							cinfoV.addElement(chonorS);
							// Two lookups per course: by local number plus school, and by local
							// number alone. Rows sharing a key overwrite each other, so the last
							// row read wins, and each map gets its own clone of [name, grade,
							// comm].
							coursesHM.put(clocalnumS + cschoolS,(Vector)cinfoV.clone());
							coursesLocNumKeyHM.put(clocalnumS,(Vector)cinfoV.clone());
							cinfoV = null;
						}
						while (coursesRS.next());
					}
				}
				catch (Exception readcrs) { readcrs.printStackTrace(); }

				try { coursePS.close(); coursePS = null; } catch (Exception closecrs) {}
				try { coursesRS.close(); coursesRS = null; } catch (Exception closecoursesRS) {}

				boolean infoFoundBool = true;
				dm = new DisplayMessage("Importing the teacher file, please wait...");

				//load the teacher conversion file
				String teapath = teapathT.getText();
				if (teapath == null) teapath = "";
				teapath = teapath.trim();
				File teaFile = new File(teapath);
				boolean teafilefoundBool =  true;
				// Without a teacher file, YES continues with no teacher data from a file, leaving
				// placeholders to be made later, while NO closes the readers and the progress
				// window and returns; option 1 is NO.
				if (!teaFile.exists())
				{
					try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
					teafilefoundBool = false;
					String teamsgS = "Unable to find the teacher conversion file" + "\nyou selected for import on the setup screen." + "\n\n" + "Your file is:  " + teapath + "\n\n" + "No teacher names can be inserted, nor can the\n" + "ids be converted to match the JPAMS Human Resource\n" + "ids." + "\n\n" + "Click 'YES' to continue, or 'NO' to abort the\n" + "current POWER SCHOOL Master Schedule conversion.";
					int n = JOptionPane.showConfirmDialog(scPowerSchoolConvertMasterSched.this,teamsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
					if (n == 1)  //no
					{
						scconvertSTIMastSchedPIPEFile = null;
						teaFile = null;
						teapath = null;
						try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) {}
						try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedBR) {}
						try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
						catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  " + closeprogressex2); }
						new showDialog(thisPane,"Aborting the current conversion",true);
						return;
					}
				}
				teapath = null;
				Vector teasV = new Vector(1,1);  //(0)=num,(1)=name(last first middle),(2)=ssn,(3)=school,(4)=index
				if (teafilefoundBool)
				{
					StringBuffer teaimportFile = new StringBuffer();
					FileReader teaFR = null;
					BufferedReader teaBR = null;
					try
					{
						teaFR = new FileReader(teaFile); //create input filereader
						teaBR = new BufferedReader(teaFR); //create bufferedreader

						//read in a line at a time
						rowlineS = "";
						try { rowlineS = teaBR.readLine(); } catch (Exception getl) { getl.printStackTrace(); }
						if (rowlineS == null) rowlineS = "";
						rowlineS = rowlineS.trim();
						// Trimmed lines are joined with nothing between them, and reading stops at
						// the first blank line or at end of file; records are therefore separated
						// only by the <EOR> markers in the text, not by line breaks.
						while (rowlineS.length() > 0)
						{
							teaimportFile.append(rowlineS);
							//still looping through file
							try
							{
								rowlineS = teaBR.readLine();
								if (rowlineS == null) rowlineS = "";
								rowlineS = rowlineS.trim();
							}
							catch (Exception nline)
							{
								nline.printStackTrace();
								rowlineS = "";
							}
						}

						//build the teasV
						PAMSTokenizer str = new PAMSTokenizer(teaimportFile.toString(),"<EOR>");
						boolean teasfoundBool = true;
						int setcolI = 0;
						int rowI = 0;
						// Each <EOR> token is one teacher; the first token is a header and is
						// skipped, and fields inside a record are split on "|" and passed through
						// StringUtil.scrub.
						while (str.hasMoreTokens())
						{
							rowI++;
							String lineS  = str.nextToken();
							if (rowI == 1) continue;  //skip the header row

							Vector tokenV = new Vector();
							PAMSTokenizer str2 = new PAMSTokenizer(lineS,"|");
							while (str2.hasMoreTokens())
							{
								String mrToken = String.valueOf(str2.nextToken());
								mrToken = StringUtil.scrub(mrToken);
								tokenV.addElement(mrToken);
							}

							String teaidS = "";
							try { teaidS = tokenV.elementAt(0).toString(); } catch (Exception err) { err.printStackTrace(); }
							// Only records whose first field parses as an integer are kept, so
							// stray text between markers is dropped.
							try { Integer.parseInt(teaidS); }
							catch (Exception invline)
							{
								invline.printStackTrace();
								teaidS = "";
							}
							if (teaidS.equals("")) continue;

							String teanameS = "", teassnS = "", teaschS = "", tlnameS = "", tfnameS = "", tmidnameS = "", parserS = "", teaindexS = "";
							try
							{
								// Column positions 19, 34, 29 and 71 give the first, middle and
								// last name and the value kept as teassnS; a short record throws
								// at the first missing position and leaves that value and the
								// later ones blank.
								tfnameS = tokenV.elementAt(19).toString();
								tmidnameS = tokenV.elementAt(34).toString();
								tlnameS = tokenV.elementAt(29).toString();
								teassnS = tokenV.elementAt(71).toString();
							}
							catch (Exception err) { err.printStackTrace(); }

							//strip out hyphens for sql matching
							if (teassnS == null) teassnS = "";
							teassnS = teassnS.trim();
							// Removes every hyphen so the value can be compared with pessn in
							// personalinfo: "A-B-C" becomes "ABC".
							if (teassnS.indexOf("-",0) > -1)
							{
								do
								{
									String fS = "", sS = "";
									fS = teassnS.substring(0,teassnS.indexOf("-",0));
									sS = teassnS.substring(teassnS.indexOf("-",0)+1,teassnS.length());
									teassnS = fS + sS;
								}
								while (teassnS.indexOf("-",0) > -1);
							}
							try { teaschS = tokenV.elementAt(68).toString(); } catch (Exception err) { err.printStackTrace(); }
							if (teaschS == null) teaschS = "";
							teaschS = teaschS.trim();
							// The school from column 68 is padded or cut to three characters, like
							// school numbers elsewhere in this class.
							if (!teaschS.equals(""))
							{
								if (teaschS.length() < 3)
								{
									do
									{
										teaschS = "0" + teaschS;
									}
									while (teaschS.length() < 3);
								}
								else
								{
									if (teaschS.length() > 3) teaschS = teaschS.substring(0,3);
								}
							}
							// The name is built as LAST FIRST MIDDLE, cut to 25 characters and
							// upper-cased; 25 is also the trim width used for reteacher on insert.
							teanameS = tlnameS;
							if (!tfnameS.equals("")) teanameS = teanameS + " " + tfnameS;
							if (!tmidnameS.equals("")) teanameS = teanameS + " " + tmidnameS;
							teanameS = teanameS.trim();
							if (!teanameS.equals("") && teanameS.length() > 25) teanameS = teanameS.substring(0,25);
							try
							{
								if (!teanameS.equals("")) teanameS = teanameS.toUpperCase();
							}
							catch (Exception upname)
							{
								System.out.println("exception upname is:  " + upname.toString());
							}
							if (!teaidS.equals(""))
							{
								// Row layout is [id, name, teassnS, school, teaindexS];
								// processRecord reads positions 0 to 2.
								Vector cV = new Vector(1,1);
								cV.addElement(teaidS);
								cV.addElement(teanameS);
								cV.addElement(teassnS);
								cV.addElement(teaschS);
								cV.addElement(teaindexS);
								teasV.addElement(cV);
								cV = null;
							}
						}
					}
					catch (Exception buildteavect)
					{
						System.out.println("exception buildteavect is:  " + buildteavect.toString());
					}
					teaimportFile = null;
					try { teaFR.close(); teaFR = null; } catch (Exception closeteaFR) {}
					try { teaBR.close(); teaBR = null; } catch (Exception closeteaBR) {}
					teaFile = null;
				}

				try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
				dm = new DisplayMessage("Importing the courses file, please wait...");

				try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}

				// Counters and lists are reset at the start of each run so the report covers only
				// this run.
				recsinsertedI = 0;
				// busy must be false for showProgress to open its window and set it true, which
				// the record loop below needs to keep running.
				busy = false;
				showProgress("Importing the Master Schedule Records");

				infoFoundBool = true;
				listingV = new Vector(1,1);

				cperrcntI = 0;
				schnumerrcntI = 0;
				locnumerrcntI = 0;
				int secterrcntI = 0;
				staffiderrcntI = 0;
				teanameerrcntI = 0;
				semeerrcntI = 0;
				crsnotindbasecntI = 0;

				boolean crsnamelentoolargeBool = false;
				crsnameerrsV = new Vector(1,1);
				Vector blank88V = new Vector(1,1);
				boolean schedreadBool = false, schedfileerrBool = false;

				// Switch rows are read once for the district and reused for every schedule type
				// lookup of every record.
				ResultSet swRS = readswitches(districtS,dlink);
				nostaffHM = new HashMap();

				String procyrS = curryrS;
				recNumI = 0;

				try
				{
					// The first line of the first file is a header and is skipped; recNumI counts
					// it so the record numbers reported match file lines.
					mschedBR.readLine();
					recNumI++;
				}
				catch (Exception skipfirstline) {}

				// Unlike the teacher and second files, this file is read one line per record.
				mschedimportFile.append(mschedBR.readLine());

				//	indexes setup from FIRST FILE STRUCTURE
				Vector indexesV = new Vector(1,1);
				// Column positions for this file's layout, in the slot order processRecord
				// expects: 0 term id, 1 id, 2 original section, 3 school, 4 local course number, 5
				// team, 6 teacher id, 7 period expression, 9 room and 10 maximum.
				indexesV.addElement((Integer)30);
				indexesV.addElement((Integer)16);
				indexesV.addElement((Integer)27);
				indexesV.addElement((Integer)25);
				indexesV.addElement((Integer)5);
				indexesV.addElement((Integer)29);
				indexesV.addElement((Integer)28);
				indexesV.addElement((Integer)12);
				indexesV.addElement((Integer)12);
				indexesV.addElement((Integer)24);
				indexesV.addElement((Integer)19);

				int counter = 0;
				do
				{
					counter++;
					// busy turns false when the progress window is closed, which stops the run
					// before the next record; rows already written stay in resource.
					if (!busy)
					{
						scconvertSTIMastSchedPIPEFile = null;
						try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) {}
						try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedFR) {}
						try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
						catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  " + closeprogressex); }
						new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
						return;
					}
					recNumI++;
					if (mschedimportFile != null && !mschedimportFile.toString().equals(""))
					{
						importProcessLabel.setText("Converting import file record " + recNumI);
						importProcessPanel2.repaint();
						// Painting directly makes the label change show while this thread keeps
						// working.
						importProcessPanel.paint(importProcessPanel.getGraphics());
						// Each line is handled on its own; true means processRecord hit a fatal
						// error and has already told the user, so the readers are closed and the
						// thread ends without a report.
						boolean fatalErrBool = processRecord(procyrS, mschedimportFile.toString(), teasV, coursesHM, coursesLocNumKeyHM, swRS, indexesV);
						counter++;
						if (counter % 100 == 0) System.out.print(".");
						if (fatalErrBool)
						{
							try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) {}
							try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedBR) {}
							try { coursesRS.close(); coursesRS = null; } catch (Exception closecoursesRS) {}
							return;
						}
					}
					try
					{
						mschedimportFile.delete(0,mschedimportFile.length());
					}
					catch (Exception delold) { delold.printStackTrace(); }
					// At end of file readLine returns null, which StringBuffer.append writes as
					// the four characters "null"; the loop condition needs more than 10
					// characters, so that ends the loop, as does any line of 10 characters or
					// fewer.
					try { mschedimportFile.append(mschedBR.readLine()); } catch (Exception appnew) { appnew.printStackTrace(); }
				}
				while (mschedimportFile != null && mschedimportFile.length() > 10);

				//the second section file is expected in the same folder as the first
				try
				{
					// Everything from the first file's default name on is cut off and the second
					// default name appended: "/data/scheduleSections.text" gives
					// "/data/sections.text"; a path without that name gets the second name added
					// to its end as it stands.
					if (path.contains(defaultMSchedPathS)) path = path.substring(0,path.indexOf(defaultMSchedPathS));
					path = path.trim();
				}
				catch (Exception spath) { spath.printStackTrace(); }
				path += defaultMSchedPath2S;
				defaultFile = new File(path);
				// A missing second file ends the run without a report, while rows from the first
				// file stay inserted.
				if (!defaultFile.exists())
				{
					try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
					scconvertSTIMastSchedPIPEFile = null;
					new showDialog(thisPane,"Unable to find the master schedule conversion" + "\nfile you selected for import on the setup screen." + "\n\n" + "Your file is:  " + path,true);
					return;
				}

				try
				{
					mschedFR = new FileReader(defaultFile); //create input filereader
					mschedBR = new BufferedReader(mschedFR); //create bufferedreader
					mschedimportFile = new StringBuffer();
					try
					{
						//read in a line at a time
						rowlineS = mschedBR.readLine();
						if (rowlineS == null) rowlineS = "";
						rowlineS = rowlineS.trim();
						// Same joined reading as the teacher file: lines up to the first blank one
						// become one string that is split on <EOR>.
						while (rowlineS.length() > 0)
						{
							mschedimportFile.append(rowlineS);
							//still looping through file
							rowlineS = "";
							try
							{
								rowlineS = mschedBR.readLine();
								if (rowlineS == null) rowlineS = "";
								rowlineS = rowlineS.trim();
							}
							catch (Exception nline)
							{
								nline.printStackTrace();
								rowlineS = "";
							}
						}

						PAMSTokenizer str = new PAMSTokenizer(mschedimportFile.toString(),"<EOR>");
						// Record numbers restart for the second file, and its first token is a
						// header.
						recNumI = 0;
						//	indexes setup from SECOND FILE STRUCTURE
						indexesV = new Vector(1,1);
						// Column positions for the second layout, in the same slot order as for
						// the first file.
						indexesV.addElement((Integer)63);
						indexesV.addElement((Integer)0);
						indexesV.addElement((Integer)56);
						indexesV.addElement((Integer)54);
						indexesV.addElement((Integer)10);
						indexesV.addElement((Integer)62);
						indexesV.addElement((Integer)59);
						indexesV.addElement((Integer)21);
						indexesV.addElement((Integer)21);
						indexesV.addElement((Integer)51);
						indexesV.addElement((Integer)41);

						while (str.hasMoreTokens())
						{
							recNumI++;
							importProcessLabel.setText("Converting 2nd import file record " + recNumI);
							importProcessPanel2.repaint();
							importProcessPanel.paint(importProcessPanel.getGraphics());
							String lineS  = str.nextToken();
							if (recNumI == 1) continue;  //skip the header row

							boolean fatalErrBool = processRecord(procyrS, lineS, teasV, coursesHM, coursesLocNumKeyHM, swRS, indexesV);
							counter++;
							if (counter % 100 == 0) System.out.print(".");
							// On a fatal record the loop breaks, and unlike the first file, the
							// run still goes on to build the report.
							if (fatalErrBool)
							{
								try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) {}
								try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedBR) {}
								try { coursesRS.close(); coursesRS = null; } catch (Exception closecoursesRS) {}
								break;
							}
						}
					}
					catch (Exception procf2)
					{
						procf2.printStackTrace();
						try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
						scconvertSTIMastSchedPIPEFile = null;
						new showDialog(thisPane,"Problem processing the second file named:  " + path + "\n\nERROR:\n\n" + procf2.toString(),true);
						procf2.printStackTrace();
					}
				}
				catch (Exception readfile)
				{
					readfile.printStackTrace();
					try { dm.setVisible(false); dm = null; } catch (Exception closedm) {}
					scconvertSTIMastSchedPIPEFile = null;
					new showDialog(thisPane,"Problem reading the second section conversion file." + "\n\n" + "Your file is:  " + path + "\n\n" + "ERROR:\n\n" + readfile.toString(),true);
				}

				// The placeholder staff counters are dropped after both files; the next run
				// recreates them.
				nostaffHM = null;
				System.out.println();
				System.out.println("*************** ALL TERM IDS FOUND - BOTH FILES ************************");
				for (int tI = 0; tI < termidsV.size(); tI++)
				{
					System.out.println(termidsV.elementAt(tI).toString().trim());
				}
				System.out.println("*************************************************************************");

				// insertmadeBool is set by any successful insert in either file.
				if (insertmadeBool) System.out.println("COMMITTED THE INSERTS PERFORMED");
				else new showDialog(thisPane,"Program did NOT insert any new master schedule records.",true);

				try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) {}
				try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedBR) {}
				try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
				catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  " + closeprogressex); }

				// Report header rows are inserted at position 0 one after another, so they appear
				// in reverse of the order written below: the grade 88 note ends up above the
				// counts, and the blank row added first ends up just above the per-record errors.
				String mycntS = "";
				Vector errcountsV = new Vector(1,1);
				try
				{
					errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr) { System.out.println("exception inserr is:  " + inserr.toString()); }

				mycntS = "";
				try
				{
					errcountsV = new Vector(1,1);
					errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) { System.out.println("exception inserr8 is:  " + inserr8.toString()); }

				try
				{
					errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr) { System.out.println("exception inserr is:  " + inserr.toString()); }

				mycntS = "";
				try
				{
					// Counts are right-aligned in six characters, so 12 becomes "    12".
					mycntS = mycntS + semeerrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Semester value error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) { System.out.println("exception inserr8 is:  " + inserr8.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + cperrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Class period error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr7) { System.out.println("exception inserr7 is:  " + inserr7.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + teanameerrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Staff name error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr6) { System.out.println("exception inserr6 is:  " + inserr6.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + staffiderrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Staff id error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr5) { System.out.println("exception inserr5 is:  " + inserr5.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + secterrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Section number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr3) { System.out.println("exception inserr3 is:  " + inserr3.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + locnumerrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   Local number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr2) { System.out.println("exception inserr2 is:  " + inserr2.toString()); }

				mycntS = "";
				try
				{
					mycntS = mycntS + schnumerrcntI;
					if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
					errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS + "   School number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr1) { System.out.println("exception inserr1 is:  " + inserr1.toString()); }

				try
				{
					errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) { System.out.println("exception inserr8 is:  " + inserr8.toString()); }

				try
				{
					blank88V = new Vector(1,1);
					blank88V.addElement("NOTE: Grade 88 used for sections where grade not determined.");
					blank88V.addElement("");
					blank88V.addElement("");
					blank88V.addElement("");
					listingV.insertElementAt(blank88V,0);
				}
				catch (Exception ins88msgerr)
				{
					System.out.println("exception ins88msgerr is:  " + ins88msgerr.toString());
				}

				// Course errors go at the end of the listing, after the per-record errors, while
				// their count line and a blank row are inserted at the very top.
				if (missingcrserrBool)
				{
					try
					{
						if (crsnameerrsV != null && crsnameerrsV.size() > 0)
						{
							for (int cnI = 0; cnI < crsnameerrsV.size(); cnI++)
							{
								Vector cnV = new Vector(1,1);
								cnV = (Vector) crsnameerrsV.elementAt(cnI);
								listingV.addElement(cnV);
								cnV = null;
							}
						}
					}
					catch (Exception insmisscrsmasterr)
					{
						System.out.println("exception insmisscrsmasterr is:  " + insmisscrsmasterr.toString());
					}

					try
					{
						errcountsV = new Vector(1,1);
						errcountsV.addElement("");
						errcountsV.addElement("");
						errcountsV.addElement("");
						errcountsV.addElement("");
						listingV.insertElementAt(errcountsV,0);
					}
					catch (Exception addblankrow1) { System.out.println("exception addblankrow1 is:  " + addblankrow1.toString()); }

					mycntS = "";
					if (crsnotindbasecntI > 0)
					{
						try
						{
							mycntS = mycntS + crsnotindbasecntI;
							if (mycntS.length() < 6) { do { mycntS = " " + mycntS; } while (mycntS.length() < 6); }
							errcountsV = new Vector(1,1);
							errcountsV.addElement(mycntS + "   MISSING COURSE CAT ERROR(s) NOT " + "FOUND IN COURSES DBASE [converted LOCALNAME(tx)(GD99)]:");
							errcountsV.addElement("");
							errcountsV.addElement("");
							errcountsV.addElement("");
							listingV.insertElementAt(errcountsV,0);
						}
						catch (Exception insmisscrscnterr)
						{
							System.out.println("exception insmisscrscnterr is:  " + insmisscrscnterr.toString());
						}
					}
				}

				try
				{
					errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					// A trailing blank row closes the listing after any course errors.
					listingV.addElement(errcountsV);
				}
				catch (Exception addblankrow2) { System.out.println("exception addblankrow2 is:  " + addblankrow2.toString());  }

				//show the conversion results listing
				if (listingV != null && listingV.size() > 0)
				{
					try
					{
						// Column titles match the four-element rows: message, school, new section
						// and original section; widths, print widths and colours are given per
						// column.
						scShowQuery sq = new scShowQuery(master,"MASTER SCHEDULE CONVERSION RESULTS:","ERROR, SCHOOL, NEW SECT, ORIG SECT",listingV,true,true);
						sq.left = 5;
						sq.height = 400;
						sq.width = 800;
						sq.top = 50;
						sq.schoolNumberS = schoolNumberS;
						sq.schoolDistrictS = districtS;
						sq.columnwidths = new int []{560,60,80,80};
						sq.printwidths = new int []{71,14,14,14};
						Color ltBlue = new Color(204,255,255), ltGreen = new Color(204,255,204);
						sq.colors = new Color []{ltBlue, ltGreen, ltGreen,ltGreen};
						try
						{
							sq.showListAndPrint();
							sq.setVisible(false);
							sq.dispose();
							sq = null;
						}
						catch (Exception showlistingerr) { System.out.println("exception showlistingerr is:  " + showlistingerr.toString()); }
					}
					catch (Exception showunconvertederr)
					{
						System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
					}
				}
				listingV = null;

				//release the thread reference
				try { scconvertSTIMastSchedPIPEFile = null; } catch (Exception stopthread) { System.out.println("exception stopthread is:  " + stopthread.toString()); }

				//inform user of completion
				new showDialog(thisPane, "Finished importing the Master Schedule records." + "\n\n" + "Number of records created:  " + recsinsertedI + ".\n",true);
			}
			catch(Exception insertAll)
			{
				//close the progress dialog
				try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
				catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  " + closeprogressex); }
				// Any unexpected error ends the run here; rows inserted before it stay in
				// resource.
				scconvertSTIMastSchedPIPEFile = null;

				System.out.println("exception insertAll in 'scconvSTIMastSchedFilePIPEThread()' is:  " + insertAll);
				new showDialog(thisPane,"Problem converting the records into the" + "\n" + "JPAMS database." + "\n\n" + "ERROR:\n\n" + insertAll.toString(),true);
			}
		}

		/**
		 * Maps each non-blank course code from coursestate to its trimmed state name; a failed
		 * query returns whatever was read so far, possibly an empty map.
		 */
		HashMap getStateNames()
		{
			HashMap sHM = new HashMap();
			ResultSet stateRS = null;
			PreparedStatement statePS = null;
			try
			{
				String stS = "select cocode, cocorstate from coursestate";
				statePS = dlink.prepareStatement(stS,false);
				stateRS = statePS.executeQuery();
				if (stateRS != null && stateRS.first())
				{
					do
					{
						String codeS = stateRS.getString("cocode");
						String statenameS = stateRS.getString("cocorstate");
						if (codeS == null) codeS = ""; codeS = codeS.trim();
						if (!codeS.equals(""))
						{
							if (statenameS == null) statenameS = ""; statenameS = statenameS.trim();
							sHM.put(codeS, statenameS);
						}
					}
					while (stateRS.next());
				}
			}
			catch (Exception readstatecrsfile) { readstatecrsfile.printStackTrace(); }

			try { statePS.close(); statePS = null; } catch (Exception closestatePS) {}
			try { stateRS.close(); stateRS = null; } catch (Exception closestateRS) {}
			return sHM;
		}
	}

	//closeall the parts of the reference
	void closeAll()
	{
		// Drops references to strings, paths, colours and Swing parts so the frame can be
		// collected; afterwards most fields are null, so it is only called while the frame is
		// being closed.
		try
		{
			System.out.println("in method 'closeAll()'");

			//strings
			districtS = null; curryrS = null; currDateS = null; schoolNumberS = null;

			//swing
			importProcessDialog = null;	importProcessPanel = null; importProcessPanel2 = null; importProcessLabel = null;

			PATH = null; defaultCrsPathS = null; defaultMSchedPathS = null; defaultTeaPathS = null;
			crsFullPathS = null; mSchedFullPathS = null; teaFullPathS = null;

			mschedpathT = null;
			teapathT = null;
			crspathT = null;

			GoldC = null; ltBlueC = null; efont = null;
			mainP = null;
			crsfilelocPanel = null;
			maininfoPanel = null;
			mschedfilelocPanel = null;
			teafilelocPanel = null;
			yrinputPanel = null;
			yrCombo = null;
			buttonP = null;
			panelbg = null;
		}
		catch (Exception closeallcontrols) {System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString()); }
	}

	//read switches, return rs
	public ResultSet readswitches(String distS, PCLDataLink indlink)
	{
		// Returns, without closing, the distinct switch rows of record type 03 with a non-blank
		// starting grade for the district; getschedtype scans this same result set on every call,
		// so it stays open for the whole run. A failed query returns null, which getschedtype
		// treats as no schedule type.
		ResultSet rswRS = null;
		try
		{
			String swreadS = "select distinct swyear,swdistrict,swschool,swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swrcgpatype,swrcgdfrom,swrcgdthru from switches where swdistrict=? and (swrectype='03' and swgpgdfrom is not null and swgpgdfrom <> '') ";
			PreparedStatement swPS = indlink.prepareStatement(swreadS,false);
			swPS.setString(1,distS);
			rswRS = swPS.executeQuery();
		}
		catch (Exception readswitcheserr) { readswitcheserr.printStackTrace(); }
		try
		{
			if (rswRS == null || !rswRS.first()) System.out.println("No Switches Found For district " + distS);
		}
		catch (Exception testforswrecs) { System.out.println("No Switches ex" + testforswrecs) ; testforswrecs.printStackTrace(); }
		return rswRS;
	}

	/**
	 * Finds the schedule type for a school, grade and year by rewinding the shared switch rows
	 * with first() and taking the first row whose year and school match exactly and whose range
	 * swgpgdfrom to swgpgdthru includes the grade. Grade "10" with a row from 09 to 12 returns
	 * that row's swgpschedtype. A non-numeric grade, no rows or no match return ""; studistS is
	 * not compared since the rows are already limited to the district.
	 */
	public String getschedtype(String studistS, String stuschS, String stugdS, ResultSet swRS, String testyrS)
	{
		String retschedtypeS = "";
		try
		{
			if (swRS == null || !swRS.first()) return "";

			int stugdI = Integer.parseInt(stugdS);
			do
			{
				String rectypeS = swRS.getString("swrectype");
				if (rectypeS == null) rectypeS = "";
				rectypeS = rectypeS.trim();

				String swyrS = swRS.getString("swyear");
				if (swyrS == null) swyrS = "";
				swyrS = swyrS.trim();
				// continue inside a do-while jumps to the next() test, so skipped rows still
				// advance the cursor.
				if (!swyrS.equals(testyrS)) continue;

				String swschS = swRS.getString("swschool");
				if (swschS == null) swschS = "";
				swschS = swschS.trim();
				if (!swschS.equals(stuschS)) continue;

				String swgdfS = swRS.getString("swgpgdfrom");
				if (swgdfS == null) swgdfS = "";
				swgdfS = swgdfS.trim();
				if (swgdfS.equals("")) continue;

				String swgdtS = swRS.getString("swgpgdthru");
				if (swgdtS == null) swgdtS = "";
				swgdtS = swgdtS.trim();
				if (swgdtS.equals("")) continue;

				int swgdfI = -2;
				int swgdtI = -2;
				try
				{
					swgdfI = Integer.parseInt(swgdfS);
					swgdtI = Integer.parseInt(swgdtS);
					if (stugdI >= swgdfI && stugdI <= swgdtI)
					{
						retschedtypeS = swRS.getString("swgpschedtype");
						break;
					}
				}
				catch (Exception convswgds) { System.out.println("in method 'getschedtype', exception 'convswgds' is:  " + convswgds.toString()); }
			}
			while (swRS.next());
		}
		catch (Exception getschedtypeerr) { System.out.println("in method 'getschedtype', exception 'getschedtypeerr' is:  " + getschedtypeerr.toString()); }

		if (retschedtypeS == null) retschedtypeS = "";
		retschedtypeS = retschedtypeS.trim();

		return retschedtypeS;
	}

	/**
	 * Turns one section record into resource rows. It splits the line on "|", picks fields by the
	 * positions in indexesV, derives the record's year from its term id, resolves the teacher name
	 * and staff number, collects student grades, and looks up the course. Then, for each period
	 * part and each grade, it either merges the record id into a matching row or inserts a new
	 * section. It returns true only for fatal errors, after telling the user.
	 */
	boolean processRecord(String procyrS, String mschedimportFile, Vector teasV, HashMap coursesHM, HashMap coursesLocNumKeyHM, ResultSet swRS, Vector indexesV)
	{
		boolean fatalErrBool = false;
		try
		{
			Vector elemcoursegradesV = new Vector(1,1), hscoursegradesV = new Vector(1,1), allgradesV = new Vector(1,1);
			int numrecstocreateI = 0;
			String schnumS = "", coursenameS = "", maxS = "", gradeS = "", roomS = "", clsperiodS = "", classperiodlenS = "", s1S = "N", s2S = "N", s3S = "N", s4S = "N", regp1S = "0", regp2S = "0", regp3S = "0", regp4S = "0", staffnameS = "", monS = "", tueS = "", wedS = "", thuS = "", friS = "", satS = "", seplaceS = "", honorS = "", origsectionnumberS = "", teamS = "", idS = "", localnumS = "", sectionS = "", staffnumS = "";

			Vector tokenV = new Vector();
			PAMSTokenizer str = new PAMSTokenizer(mschedimportFile,"|");
			while (str.hasMoreTokens())
			{
				String mrToken = String.valueOf(str.nextToken());
				mrToken = StringUtil.scrub(mrToken);
				tokenV.addElement(mrToken);
			}

			String termidS = "";
			try
			{
				// Slot 0 is the term id; a record whose term id is blank or "0" is counted in
				// termidsV but otherwise skipped.
				termidS = tokenV.elementAt(Integer.parseInt(indexesV.elementAt(0).toString())).toString();
			}
			catch (Exception getterm) { getterm.printStackTrace(); }

			if (!termidsV.contains(termidS)) termidsV.addElement(termidS);

			if (termidS.equals("") || termidS.equals("0")) return fatalErrBool;

			//derive procyrS from the term id
			procyrS = curryrS;
			try
			{
				// The year comes from the difference between the first two digits of currtermidyrS
				// ("2000") and of the term id, written as d0d and applied to the selected year.
				// With year 2021 and term 1901: 20-19 is 1, giving 101, and 2021-101 = 1920. Term
				// 2101 gives -1, so 2021+101 = 2122; term 2001 keeps 2021. Results under four
				// digits get a leading zero: year 0910 and term 1901 give 809, then 0809.
				int subvalI = Integer.parseInt(currtermidyrS.substring(0,2)) - Integer.parseInt(termidS.substring(0,2));
				String subvalS = String.valueOf(Math.abs(subvalI));
				subvalS = subvalS + "0" + subvalS;
				String pyrS = "";
				if (subvalI > -1) pyrS = String.valueOf(Integer.parseInt(curryrS) - Integer.parseInt(subvalS));
				else pyrS = String.valueOf(Integer.parseInt(curryrS) + Integer.parseInt(subvalS));
				if(pyrS.length() < 4) procyrS = "0" + pyrS; else procyrS = pyrS;
			}
			catch (Exception convyr) { convyr.printStackTrace(); }

			//idS
			try
			{
				idS = String.valueOf(tokenV.elementAt(Integer.parseInt(indexesV.elementAt(1).toString())));
			}
			catch (Exception err) { err.printStackTrace(); }

			//original section number
			try
			{
				origsectionnumberS = String.valueOf(tokenV.elementAt(Integer.parseInt(indexesV.elementAt(2).toString())));
			}
			catch (Exception err) { err.printStackTrace(); }

			//schnumS
			try
			{
				schnumS = String.valueOf(tokenV.elementAt(Integer.parseInt(indexesV.elementAt(3).toString())));
			}
			catch (Exception err) { err.printStackTrace(); }

			// The school is padded or cut to three characters; schnumS keeps this value for report
			// rows.
			if (!schnumS.equals(""))
			{
				if (schnumS.length() < 3)
				{
					do { schnumS = "0" + schnumS; }
					while (schnumS.length() < 3);
				}
				else { if (schnumS.length() > 3) schnumS = schnumS.substring(0,3); }
			}

			String mappedschS = schnumS;
			// mappedschS is the school used for all database work and lookups; 125 and 225 are
			// handled under 025.
			if (mappedschS.equals("125") || mappedschS.equals("225"))  mappedschS = "025";

			if (schnumS.equals(""))
			{
				try
				{
					schnumerrcntI++;
					Vector nV = new Vector(1,1);
					nV.addElement("Invalid school number found: WAS EMPTY: origsectionnumberS:  " + origsectionnumberS);
					nV.addElement("Rec # " + recNumI);
					nV.addElement("NA");
					nV.addElement("NA");
					listingV.addElement(nV);
					nV = null;
				}
				catch (Exception schnuminserr)
				{
					schnuminserr.printStackTrace();
					System.out.println("exception schnuminserr is:  " + schnuminserr.toString());
				}
			}
			//localnumS
			try
			{
				localnumS = String.valueOf(tokenV.elementAt(Integer.parseInt(indexesV.elementAt(4).toString())));
			}
			catch (Exception err) { err.printStackTrace(); }
			// Local course numbers are left-padded to six digits, so "4321" becomes "004321"; that
			// padded form is the key for the course maps.
			if (!localnumS.equals(""))
			{
				if (localnumS.length() < 6) { do { localnumS = "0" + localnumS; } while (localnumS.length() < 6); }
			}

			//teamS
			try
			{
				teamS = String.valueOf(tokenV.elementAt(Integer.parseInt(indexesV.elementAt(5).toString())));
			}
			catch (Exception err) { err.printStackTrace(); }

			String postdecS = "", currteassnS = "", origteaidS  = "";
			try
			{
				origteaidS  = tokenV.elementAt(Integer.parseInt(indexesV.elementAt(6).toString())).toString();
			}
			catch (Exception err) { err.printStackTrace(); }

			//get staff name and ssn via the teacher id
			staffnumS = "";
			staffnameS = "";

			String ctnameS = "", tmpcteanumS = "", tmpteassnS = "", ctssnS = "";
			try
			{
				// Linear search for the teacher whose id equals the record's teacher id; the first
				// match supplies the name and the teassnS value.
				if (teasV != null && teasV.size() > 0)
				{
					for (int tnxI = 0; tnxI < teasV.size(); tnxI++)
					{
						Vector ntV = (Vector) teasV.elementAt(tnxI);
						tmpcteanumS = ntV.elementAt(0).toString();  //teacher id
						if (tmpcteanumS == null) tmpcteanumS = "";
						tmpcteanumS = tmpcteanumS.trim();

						ctnameS = ntV.elementAt(1).toString();  //teacher name
						if (ctnameS == null) ctnameS = "";
						ctnameS = ctnameS.trim();

						tmpteassnS = ntV.elementAt(2).toString();
						if (tmpteassnS == null) tmpteassnS = "";
						tmpteassnS = tmpteassnS.trim();
						if (tmpcteanumS.equals(origteaidS))
						{
							staffnameS = ctnameS;
							ctssnS = tmpteassnS;
							tmpteassnS = null;
							ctnameS = null;
							tmpcteanumS = null;
							break;
						}
						else
						{
							tmpteassnS = null;
							ctnameS = null;
							tmpcteanumS = null;
						}
					}
				}
			}
			catch (Exception buildstaffnumerr)
			{
				System.out.println("exception buildstaffnumerr is:  " + buildstaffnumerr.toString());
			}
			if (staffnameS == null) staffnameS = "";
			staffnameS = staffnameS.trim();
			if (ctssnS == null) ctssnS = "";
			ctssnS = ctssnS.trim();
			// When that value is present, personalinfo is searched by pessn; a hit replaces the
			// name with LAST FIRST M (middle initial only) and supplies pesid as the staff number.
			if (!ctssnS.equals(""))
			{
				try
				{
					String selS = "select pesid,pelastname,pefirstname,pemiddlename from personalinfo where pessn=?";
					PreparedStatement pPS = dlink.prepareStatement(selS,true);
					pPS.setString(1,ctssnS);
					ResultSet pRS = pPS.executeQuery();
					if (pRS != null && pRS.first())
					{
						staffnumS = pRS.getString("pesid");
						String tlnameS = pRS.getString("pelastname");
						String tfnameS = pRS.getString("pefirstname");
						String tmidnameS = pRS.getString("pemiddlename");
						if (tlnameS == null) tlnameS = "";
						tlnameS = tlnameS.trim();

						if (tfnameS == null) tfnameS = "";
						tfnameS = tfnameS.trim();

						if (tmidnameS == null) tmidnameS = "";
						tmidnameS = tmidnameS.trim();

						staffnameS = tlnameS;
						if (!tfnameS.equals("")) staffnameS = staffnameS + " " + tfnameS;
						if (!tmidnameS.equals("")) staffnameS = staffnameS + " " + tmidnameS.substring(0,1);

					}
					try { pRS.close(); pRS = null; } catch (Exception closepRS) {}
					try { pPS.close(); pPS = null; } catch (Exception closepPS) {}
				}
				catch (Exception getstaffno)
				{
					getstaffno.printStackTrace();
				}
			}
			if (staffnumS == null) staffnumS = "";
			staffnumS = staffnumS.trim();

			int snumI = 0;
			if (!staffnumS.equals(""))
			{
				try { snumI = Integer.parseInt(staffnumS); }
				catch (Exception cid) { cid.printStackTrace(); snumI = 0; }
			}
			// Without a positive numeric staff number, the record's teacher id stands in, keeping
			// only its last nine characters: "12345678901" becomes "345678901".
			if (staffnumS.equals("") || snumI < 1)
			{
				if (origteaidS.length() > 9)
				{
					try { staffnumS = origteaidS.substring(origteaidS.length() - 9); } catch (Exception pssn)  { pssn.printStackTrace(); }
				}
				else staffnumS = origteaidS;
			}
			if (!staffnameS.equals(""))
			{
				int tidx = staffnameS.indexOf("'",0);
				if (tidx > -1)
				{
					// Apostrophes become backticks in the stored name.
					try { staffnameS = staffnameS.replaceAll("'","`"); } catch (Exception fixquotes) { fixquotes.printStackTrace(); }
				}
			}
			else
			{
				teanameerrcntI++;
				try
				{
					Vector nV = new Vector(1,1);
					nV.addElement("No staff name found for staffnum:  " + staffnumS + " Rec# (" + recNumI + "); " + "origsectionnumberS:  " + origsectionnumberS);
					nV.addElement(schnumS);
					nV.addElement("NA");
					nV.addElement("NA");
					listingV.addElement(nV);
					nV = null;
				}
				catch (Exception staffnameinserr) { System.out.println("exception staffnameinserr is:  " + staffnameinserr.toString()); }
			}
			// Logged only when no staff number was found from any source, including the teacher id
			// itself.
			if (staffnumS.equals(""))
			{
				try
				{
					staffiderrcntI++;
					Vector nV = new Vector(1,1);
					nV.addElement("No staff number found Rec#(" + recNumI + "); " + "origsectionnumberS:  " + origsectionnumberS);
					if (!schnumS.equals("")) nV.addElement(schnumS); else nV.addElement("NA");
					nV.addElement("NA");
					nV.addElement("NA");
					listingV.addElement(nV);
					nV = null;
				}
				catch (Exception staffnuminserr) { System.out.println("exception staffnuminserr is:  " + staffnuminserr.toString()); }
			}
			// A section with no name gets a placeholder built from a per-school counter in
			// nostaffHM: the first one for school 010 is named STAFF01001 with staff number
			// S01001, the next STAFF01002. The name error above is still reported for it.
			if (staffnameS.equals(""))
			{
				//generate a placeholder staff name and number per school
				try
				{
					String nidS = "";
					if (nostaffHM.containsKey(mappedschS))
					{
						nidS = nostaffHM.get(mappedschS).toString();
					}
					else nidS = "00";
					int idI = Integer.parseInt(nidS);
					idI++;
					nidS = String.valueOf(idI);
					if (nidS.length() < 2) nidS = "0" + nidS;
					nostaffHM.put(mappedschS,nidS);
					staffnameS = "STAFF" + mappedschS + nidS;
					staffnumS = "S" + mappedschS + nidS;
				}
				catch (Exception cname) { cname.printStackTrace(); }
			}

			//clsperiodS
			try
			{
				clsperiodS = tokenV.elementAt(Integer.parseInt(indexesV.elementAt(7).toString())).toString();
			}
			catch (Exception err) { err.printStackTrace(); }

			// The period field may hold several expressions separated by spaces, for example "1(A)
			// 3-4(B)"; each becomes its own part, and a group of rows is made per part further
			// down.
			Vector pdsV = new Vector(1,1);
			try
			{
				if (clsperiodS.indexOf(" ",0) > -1)
				{
					StringTokenizer spcTok = new StringTokenizer(clsperiodS," ");
					while (spcTok.hasMoreTokens())
					{
						String expS = spcTok.nextToken();
						expS = expS.trim();
						pdsV.addElement(expS);
					}
				}
				else pdsV.addElement(clsperiodS);
			}
			catch (Exception parseexp) { parseexp.printStackTrace(); }
			if (pdsV.size() < 1)
			{
				System.out.println("NO PERIOD expression FOUND FOR recnumI:  " + recNumI);
			}

			s1S = "N"; s2S = "N"; s3S = "N"; s4S = "N";
			// Meeting days are fixed: Monday to Friday Y, Saturday N, for every row this record
			// creates.
			monS = "Y"; tueS = "Y"; wedS = "Y"; thuS = "Y"; friS = "Y"; satS = "N";

			try
			{
				roomS = tokenV.elementAt(Integer.parseInt(indexesV.elementAt(9).toString())).toString();
			}
			catch (Exception err) { err.printStackTrace(); }
			if (!roomS.equals(""))
			{
				if (roomS.contains("'")) roomS = roomS.replaceAll("'","`");
			}
			try
			{
				maxS = tokenV.elementAt(Integer.parseInt(indexesV.elementAt(10).toString())).toString();
			}
			catch (Exception err) { err.printStackTrace(); }

			// A blank maximum or one that converts to less than 1 becomes 33.
			if (maxS.equals("")) maxS = "33";
			int maxI = 33;
			try { maxI = Functions.atoi(maxS); }
			catch (Exception convmaxerr)
			{
				System.out.println("exception convmaxerr is:  " + convmaxerr.toString());
				maxI = 33;
			}
			if (maxI < 1) maxI = 33;
			try { maxS = String.valueOf(maxI); } catch (Exception cmax) { cmax.printStackTrace(); }
			if (maxS == null) maxS = "";
			maxS = maxS.trim();

			boolean crsnotindbaseBool = true;
			boolean invalidlocnumBool = false;
			// Without a local course number the record is only reported; invalidlocnumBool then
			// skips all course and row work below.
			if (localnumS.equals(""))
			{
				invalidlocnumBool = true;
				try
				{
					locnumerrcntI++;
					Vector nV = new Vector(1,1);
					nV.addElement("No local course number found Rec#(" + recNumI + "): " + "NOT CONVERTED");
					if (!schnumS.equals("")) nV.addElement(schnumS); else nV.addElement("NA");
					nV.addElement("NA");
					nV.addElement("NA");
					listingV.addElement(nV);
					nV = null;
				}
				catch (Exception crscdinserr) { System.out.println("exception crscdinserr is:  " + crscdinserr.toString()); }
			}
			else  //has course num
			{
				//get all grades for this section if finding schedule recs
				elemcoursegradesV = new Vector(1,1);
				hscoursegradesV = new Vector(1,1);
				allgradesV = new Vector(1,1);
				numrecstocreateI = 0;

				try
				{
					ResultSet tRS = null;
					PreparedStatement tempreadPS = null;
					try
					{
						// Collects the distinct grades of students scheduled in this section from
						// the temporary schedule table, matched on course number, term id, teacher
						// id and any of the period expressions, and on school unless the mapped
						// school is blank or 700. Parameters are bound in the order the text is
						// built; with school 010 and parts "1" and "3": year, 010, course, term,
						// teacher, 1, 3, then 010 again for the inner schoolid.
						String fS = "select distinct to_number(stgrade,'00') as stgrade from stu0001 where styear=? ";
						if (!mappedschS.equals("") && !mappedschS.equals("700")) fS += "and stschool=? ";
						fS += "and stsidno in (select distinct studentid from schedpowersch where origtermid not like '%-%' and coursenum=? and termid=? and teacherid=? ";
						for (int eI = 0; eI < pdsV.size(); eI++)
						{
							if (eI == 0) fS += "and (expression = ? ";
							else fS += "or expression = ? ";
						}
						fS += ") ";
						if (!mappedschS.equals("") && !mappedschS.equals("700")) fS += "and schoolid=? ";
						fS += ") ";
						fS += "order by stgrade";
						tempreadPS = dlink.prepareStatement(fS,false);

						tempreadPS.setString(1,procyrS);
						int ndxI = 2;
						if (!mappedschS.equals("") && !mappedschS.equals("700")) { tempreadPS.setString(ndxI,mappedschS); ++ndxI; }
						tempreadPS.setString(ndxI,localnumS); ++ndxI;
						tempreadPS.setString(ndxI,termidS); ++ndxI;
						tempreadPS.setString(ndxI,origteaidS); ++ndxI;
						for (int eI = 0; eI < pdsV.size(); eI++) { tempreadPS.setString(ndxI,pdsV.elementAt(eI).toString().trim()); ++ndxI; }
						if (!mappedschS.equals("") && !mappedschS.equals("700")) { tempreadPS.setString(ndxI,mappedschS); ++ndxI; }
						tRS = tempreadPS.executeQuery();
					}
					catch (Exception fetchtmpschedstirecs)
					{
						System.out.println("problem reading the temporary POWER SCHOOL student schedule DATABASE 'schedpowersch'");
						System.out.println("exception 'fetchtmpschedstirecs' is:  " + fetchtmpschedstirecs.toString());
						// A failed grade query asks the user; NO aborts the whole conversion with
						// a fatal return, and YES carries on with no student grades for this
						// record.
						int n = JOptionPane.showConfirmDialog(scPowerSchoolConvertMasterSched.this,"Problem found while reading in the student schedule" + "\nrecords from the TEMPORARY DATABASE 'schedpowersch'" + "\n\nERROR:\n\n" + fetchtmpschedstirecs.toString(),"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
						if (n == 1)  //no
						{
							scconvertSTIMastSchedPIPEFile = null;
							fatalErrBool = true;
							try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
							catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  " + closeprogressex2); }
							new showDialog(thisPane,"Aborting the current conversion",true);
							return true;
						}
					}

					boolean procstuBool = true;
					try
					{
						if (tRS != null && tRS.first())
						{
							do
							{
								String sgdS = tRS.getString("stgrade");
								if (sgdS == null) sgdS = "";
								sgdS = sgdS.trim();
								if (!sgdS.equals("") && sgdS.length() < 2) sgdS = "0" + sgdS;

								try
								{
									int sgdI = Functions.atoi(sgdS);
									// Grades 9 to 12 all collapse into a single "09" entry, so a
									// high school section gets one row however many of those
									// grades it has; other grades each keep their own entry, such
									// as 05 and 06.
									if (sgdI >= 9 && sgdI <= 12)
									{
										sgdS = "09";
										if (hscoursegradesV != null && hscoursegradesV.size() > 0)
										{
											if (!hscoursegradesV.contains(sgdS)) hscoursegradesV.addElement(sgdS);
										}
										else
										{
											if (hscoursegradesV == null) hscoursegradesV = new Vector(1,1);
											hscoursegradesV.addElement(sgdS);
										}
									}
									else  //elem
									{
										if (elemcoursegradesV != null && elemcoursegradesV.size() > 0)
										{
											if (!elemcoursegradesV.contains(sgdS)) elemcoursegradesV.addElement(sgdS);
										}
										else
										{
											if (elemcoursegradesV == null) elemcoursegradesV = new Vector(1,1);
											elemcoursegradesV.addElement(sgdS);
										}
									}
								}
								catch (Exception constgderr)
								{
									System.out.println("exception constgderr is:  " + constgderr.toString());
								}
							}
							while (tRS.next());
						}
					}
					catch (Exception findschedstuerr) { System.out.println("exception findschedstuerr is:  " + findschedstuerr.toString()); }
					try { tRS.close(); tRS = null; } catch (Exception closetRS) {}
					try { tempreadPS.close(); tempreadPS = null; } catch (Exception closetempreadPS) {}
				}
				catch (Exception buildgdvecfromsturecs)
				{
					System.out.println("exception buildgdvecfromsturecs is:  " + buildgdvecfromsturecs.toString());
					scconvertSTIMastSchedPIPEFile = null;
					try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
					catch (Exception closeprogressex3) { System.out.println("exception closeprogressex3 is:  " + closeprogressex3); }
					new showDialog(thisPane,"Unable to perform the update.  Problem processing" + "\nstudent master records for:" + "\n\nYear:  " + procyrS + "\n\nERROR:\n\n" + buildgdvecfromsturecs.toString(), true);
					return true;
				}

				boolean multigdsectBool = false;
				//merge elementary and high school grades
				if (elemcoursegradesV.size() > 0)
				{
					// Lower grades come first, then the single 09 entry; blank values are dropped,
					// and this order is the order rows are created in.
					for (int eI = 0; eI < elemcoursegradesV.size(); eI++)
					{
						String egdS = (String) elemcoursegradesV.elementAt(eI);
						if (egdS == null) egdS = "";
						egdS = egdS.trim();
						if (!egdS.equals(""))
						{
							allgradesV.addElement(egdS);
							if (eI > 0) multigdsectBool = true;
						}
					}
				}

				if (hscoursegradesV.size() > 0)
				{
					for (int eI = 0; eI < hscoursegradesV.size(); eI++)
					{
						String egdS = (String) hscoursegradesV.elementAt(eI);
						if (egdS == null) egdS = "";
						egdS = egdS.trim();
						if (!egdS.equals("")) allgradesV.addElement(egdS);
					}
				}
				crsnotindbaseBool = true;
				try
				{
					ResultSet coursesRS = null;
					PreparedStatement coursePS = null;
					try
					{
						String courseS = "select cogdfrom, cocorlocal from courses where (coschool=? or coschool='700' or coschool is null or coschool='') and cocorlocalnum=? order by cocomm,cogdfrom";
						String tlocalnumS = localnumS;
						if (tlocalnumS != null && tlocalnumS.length() < 6)
						{
							do { tlocalnumS = "0" + tlocalnumS; }
							while (tlocalnumS.length() < 6);
						}
						coursePS = dlink.prepareStatement(courseS,false);
						coursePS.setString(1,mappedschS);
						coursePS.setString(2,tlocalnumS);
						coursesRS = coursePS.executeQuery();
					}
					catch (Exception readcourseserr)
					{
						System.out.println("exception readcourseserr is:  " + readcourseserr.toString());
					}

					boolean courseRecFoundBool = false;
					try
					{
						Vector cV = new Vector(1,1);
						// Course lookup order: local number plus mapped school, then local number
						// plus 700, then local number alone; the found entry supplies the stored
						// course name, grade and comm value.
						if (coursesHM.containsKey(localnumS + mappedschS))
						{
							cV = (Vector) coursesHM.get(localnumS + mappedschS);
							courseRecFoundBool = true;
						}
						else
						{
							if (coursesHM.containsKey(localnumS + "700"))
							{
								cV = (Vector) coursesHM.get(localnumS + "700");
								courseRecFoundBool = true;
							}
						}
						if (!courseRecFoundBool)
						{
							if (coursesLocNumKeyHM.containsKey(localnumS))
							{
								cV = (Vector) coursesLocNumKeyHM.get(localnumS);
								courseRecFoundBool = true;
							}
						}
						if (cV.size() > 0)
						{
							coursenameS = cV.elementAt(0).toString();
							gradeS = cV.elementAt(1).toString();
							honorS = cV.elementAt(2).toString();
						}
					}
					catch (Exception getcinfo)
					{
						getcinfo.printStackTrace();
					}

					if (courseRecFoundBool)
					{
						crsnotindbaseBool = false;
						// With no student grades, the course's own grade is used, 88 when it has
						// none, padded to two digits.
						if (allgradesV == null || allgradesV.size() < 1)
						{
							if (gradeS == null) gradeS = "";
							gradeS = gradeS.trim();
							if (gradeS.equals("")) gradeS = "88";
							if (gradeS.length() < 2) gradeS = "0" + gradeS;
							allgradesV = new Vector(1,1);
							allgradesV.addElement(gradeS);
						}
					}
				}
				catch (Exception findcrsandgrade)
				{
					findcrsandgrade.printStackTrace();
				}

				// A comm value containing 1 sets the placement setting to 06 for every row this
				// record creates.
				if (honorS.contains("1")) seplaceS = "06";

				if (seplaceS == null) seplaceS = "";
				seplaceS = seplaceS.trim();
				if (!seplaceS.equals("") && seplaceS.length() < 1) seplaceS = "0" + seplaceS;
			}

			if (!invalidlocnumBool)
			{
				if (coursenameS == null) coursenameS = ""; coursenameS = coursenameS.trim();
				// A course missing from the courses table is logged to crsnameerrsV with the
				// default name and grade 88, and the record returns without creating any row.
				if (crsnotindbaseBool)
				{
					numrecstocreateI = 1;
					allgradesV.addElement("88");

					++crsnotindbasecntI;
					missingcrserrBool = true;

					Vector ceV = new Vector(1,1);
					coursenameS = "0_COURSENOTFOUND";
					String cemsgS = "Missing Crs Rec: Crs:  " + coursenameS + ", Gd: " + gradeS + " Rec# (" + recNumI + "); " + "; COURSE NOT FOUND(defaulted in txt name,credit,gd 88)";
					boolean crsnamelentoolargeBool = false;
					if (coursenameS.length() > 16)
					{
						try
						{
							coursenameS = coursenameS.substring(0,16);
							crsnamelentoolargeBool = true;
						}
						catch (Exception parsetxtcrsnameerr)
						{
							System.out.println("exception parsetxtcrsnameerr is:  " + parsetxtcrsnameerr.toString());
						}
					}
					gradeS = "88";
					ceV.addElement(cemsgS);
					ceV.addElement(mappedschS);
					ceV.addElement(sectionS);
					ceV.addElement("N/A");
					crsnameerrsV.addElement(ceV);
					ceV = null;
					return fatalErrBool;
				}
				else  //course found in the courses table
				{
					//number of schedule records to create based on multiple grades
					String usegradeS = "";
					// One row is created per collected grade for every period part. allgradesV is
					// refilled from a copy for each period part and consumed from the front.
					if (allgradesV != null && allgradesV.size() > 0) numrecstocreateI = allgradesV.size();
					else
					{
						numrecstocreateI = 1;
						allgradesV.addElement("88");
					}
					Vector partgradesV = (Vector) allgradesV.clone();

					for (int pI = 0; pI < pdsV.size(); pI++)
					{
						allgradesV = (Vector) partgradesV.clone();
						clsperiodS = pdsV.elementAt(pI).toString();
						String origclsperiodS = clsperiodS; //save unformatted class period expression

						try
						{
							// Formatting a part: text from "(" is cut, then text from "-", and a
							// single digit is padded. "3-4(B)" becomes "03" and "1(A)" becomes
							// "01"; a blank result becomes "01".
							if (clsperiodS.indexOf("(",0) > -1) clsperiodS = clsperiodS.substring(0,clsperiodS.indexOf("(",0));
						}
						catch (Exception parsepd) { parsepd.printStackTrace(); }

						//formatted field
						clsperiodS = clsperiodS.trim();
						if (clsperiodS.indexOf("-",0) > -1)
						{
							try { clsperiodS = clsperiodS.substring(0,clsperiodS.indexOf("-",0)); } catch (Exception getstpd) { getstpd.printStackTrace(); }
						}
						if (!clsperiodS.equals("") && clsperiodS.length() < 2) clsperiodS = "0" + clsperiodS;
						String tclsperiodS = clsperiodS;
						if (tclsperiodS.equals("")) tclsperiodS = "01";

						if (clsperiodS == null || clsperiodS.equals("")) clsperiodS = "01";

						int cpI = -10;
						try
						{
							cpI = Functions.atoi(clsperiodS);
							// A period that does not convert to a positive number is replaced by
							// 01 and logged below with the value as found.
							if (!clsperiodS.equals("") && cpI > 0)
							{
								if (clsperiodS.length() < 2) clsperiodS = "0" + clsperiodS;
							}
							else
							{
								clsperiodS = "01";
							}
						}
						catch (Exception fixcperr)
						{
							fixcperr.printStackTrace();
							System.out.println("exception fixcperr is:  " + fixcperr.toString());
						}

						//log invalid class periods
						if (cpI < 1)
						{
							try
							{
								cperrcntI++;
								Vector nV = new Vector(1,1);
								nV.addElement("Invalid cls pd found (valid 01 to 99) FOUND:  " + tclsperiodS + " Rec#(" + recNumI + "); " + "origsectionnumberS:  " + origsectionnumberS);
								if (!schnumS.equals("")) nV.addElement(schnumS); else nV.addElement("NA");
								nV.addElement("NA");
								nV.addElement("NA");
								listingV.addElement(nV);
								nV = null;
							}
							catch (Exception clspdinserr) { System.out.println("exception clspdinserr is:  " + clspdinserr.toString()); }
						}

						//get pd len
						classperiodlenS = "1";
						try
						{
							String tempcpS = "";
							try { tempcpS = origclsperiodS; } catch (Exception err) { err.printStackTrace(); }
							// Length is end minus start plus one, taken from the unformatted part:
							// "3-4(B)" gives 4-3+1 = 2; parts without a dash, a failed parse and
							// any result below 1 stay at 1.
							if (!tempcpS.equals("") && tempcpS.contains("-"))
							{
								String startpdS = clsperiodS; //already formatted
								String endpdS = tempcpS.substring(tempcpS.indexOf("-")+1);
								startpdS = startpdS.trim();
								if (endpdS.contains("(")) endpdS = endpdS.substring(0,endpdS.indexOf("("));
								endpdS = endpdS.trim();
								classperiodlenS = String.valueOf( Integer.parseInt(endpdS) - Integer.parseInt(startpdS) + 1 );
							}
						}
						catch (Exception getpdlen) { getpdlen.printStackTrace(); }
						if (classperiodlenS == null) classperiodlenS = "";
						classperiodlenS = classperiodlenS.trim();
						if (classperiodlenS.equals("") || classperiodlenS.equals("0")) classperiodlenS = "1";
						try
						{
							int cplenI = Functions.atoi(classperiodlenS);
							if (cplenI < 1) classperiodlenS = "1";
						}
						catch (Exception testlenerr) {}

						// One row per grade: each pass takes the front grade off the copy, so with
						// grades 05, 06 and 09 the passes use 05, 06 and 09 in that order.
						for (int ntI = 0; ntI < numrecstocreateI; ntI++)
						{
							if (allgradesV != null && allgradesV.size() > 0)
							{
								try
								{
									usegradeS = allgradesV.elementAt(0).toString();
									allgradesV.removeElementAt(0);
								}
								catch (Exception procallgradesV) { System.out.println("exception procallgradesV is:  " + procallgradesV.toString()); }
							}
							if (usegradeS == null) usegradeS = "";
							usegradeS = usegradeS.trim();
							if (usegradeS.equals("")) usegradeS = "88";
							PreparedStatement rPS = null;
							ResultSet rRS = null;

							int gdI = -10;
							if (usegradeS == null) usegradeS = "";
							usegradeS = usegradeS.trim();
							gdI = Functions.atoi(usegradeS);

							s1S = "N"; s2S = "N"; s3S = "N"; s4S = "N";
							// Schedule type comes from the switch rows for this school, grade and
							// derived year; a blank type counts as any type other than 4 in the
							// semester rules below.
							String schedtypeS = getschedtype(districtS,mappedschS,usegradeS,swRS,procyrS);
							if (schedtypeS.equals("")) System.out.println("No schedule type was found for dist:  " + districtS + ", school:  " + mappedschS + ", gd:  " + usegradeS);
							try
							{
								//semester flags from the term id and schedule type
								if (termidS.equals("") || termidS.equals("0") || termidS.endsWith("00"))
								{
									if (!schedtypeS.equals("4")) { s1S = "Y"; s2S = "Y"; }
									else { s1S = "Y"; s2S = "Y"; s3S = "Y"; s4S = "Y"; }
								}
								else
								{
									if (termidS.endsWith("1") || termidS.endsWith("3") || termidS.endsWith("4"))
									{
										if ( !schedtypeS.equals("4") ) s1S = "Y";
										else  { s1S = "Y"; s2S = "Y"; }
									}
									else
									{
										if (termidS.endsWith("2") || termidS.endsWith("5") || termidS.endsWith("6"))
										{
											if ( !schedtypeS.equals("4") ) s2S = "Y";
											else { s3S = "Y"; s4S = "Y"; }
										}
									}
								}
							}
							catch (Exception gettid) { gettid.printStackTrace(); }

							//verify some computed value for semester
							if (!s1S.equals("Y") && !s2S.equals("Y") && !s3S.equals("Y") && !s4S.equals("Y"))
							{
								try
								{
									semeerrcntI++;
									Vector nV = new Vector(1,1);
									nV.addElement("No semester value computed Rec#(" + recNumI + "); " + "origsectionnumberS:  " + origsectionnumberS);
									if (!schnumS.equals("")) nV.addElement(schnumS); else nV.addElement("NA");
									nV.addElement("NA");
									nV.addElement("NA");
									listingV.addElement(nV);
									nV = null;
								}
								catch (Exception semevalinserr)
								{
									semevalinserr.printStackTrace();
									System.out.println("exception semevalinserr is:  " + semevalinserr.toString());
								}
							}

							regp1S = "0";
							regp2S = "0";
							regp3S = "0";
							regp4S = "0";

							//look for an existing matching section
							try
							{
								String tselS = "";
								// Looks for an existing row with the same year, district, school,
								// teacher id in rechar3, period, course and period length, plus
								// each semester marked Y and the same team and room, blank
								// matching blank. Grades above 8 match any grade above 8,
								// otherwise the exact grade must match. Binding follows the text:
								// seven fixed values, then grade only below 9, then team and room
								// when not blank.
								tselS = "select recnum, rechar7, rechar8, rechar9, rechar0, rechar1, remax from resource where reyear=? and redistrict=? and reschool=? and rechar3=? and reperiod=? and recourse=? and renumperiods=? ";
								if (gdI > 8) tselS += "and (to_number(regrade,'00')>8) "; else { tselS += "and regrade=? "; }

								if (s1S.equals("Y")) tselS += "and resemester='Y' ";
								if (s2S.equals("Y")) tselS += "and resemester2='Y' ";
								if (s3S.equals("Y")) tselS += "and resemester3='Y' ";
								if (s4S.equals("Y")) tselS += "and resemester4='Y' ";

								if (teamS.equals("")) tselS += "and (reteam is null or reteam = '') ";
								else tselS += "and reteam=? ";
								if (roomS.equals("")) tselS += "and (reroom is null or reroom = '') ";
								else tselS += "and reroom=? ";

								rPS = dlink.prepareStatement(tselS,false);
								rPS.setString(1,procyrS);
								rPS.setString(2,districtS);
								rPS.setString(3,mappedschS);
								rPS.setString(4,origteaidS);
								rPS.setString(5,clsperiodS);
								rPS.setString(6,coursenameS);
								rPS.setString(7,classperiodlenS);
								int ndxI = 8;
								if (gdI < 9) { rPS.setString(ndxI,usegradeS); ++ndxI; }
								if (!teamS.equals("")) { rPS.setString(ndxI,teamS); ++ndxI; }
								if (!roomS.equals("")) { rPS.setString(ndxI,roomS); ++ndxI; }

								if (procyrS.equals("1011") && mappedschS.equals("010") && origteaidS.equals("179") && termidS.equals("2001") && origsectionnumberS.equals("13")) { System.out.println("stop"); }
								rRS = rPS.executeQuery();
							}
							catch (Exception testexistingerr)
							{
								System.out.println("exception 'testexistingerr' is:  " + testexistingerr.toString());
							}

							//update this record since a current record exists
							String updaterecnumS = "", tchar7S = "", tchar8S = "", tchar9S = "", tchar0S = "", tchar1S = "", tmaxS = "0";
							boolean recexistsBool = false, insertBool = false, upchar7Bool = false, upchar8Bool = false, upchar9Bool = false;
							try
							{
								// Only the first matching row is used.
								if (rRS != null && rRS.first())
								{
									recexistsBool = true;
									tchar0S = rRS.getString("rechar0");
									tchar1S = rRS.getString("rechar1");
									tchar7S = rRS.getString("rechar7");
									tchar8S = rRS.getString("rechar8");
									tchar9S = rRS.getString("rechar9");
									tmaxS = rRS.getString("remax");

									if (tchar0S == null) tchar0S = ""; tchar0S = tchar0S.trim();
									if (tchar1S == null) tchar1S = ""; tchar1S = tchar1S.trim();
									if (tchar7S == null) tchar7S = ""; tchar7S = tchar7S.trim();
									if (tchar8S == null) tchar8S = ""; tchar8S = tchar8S.trim();
									if (tchar9S == null) tchar9S = "";  tchar9S = tchar9S.trim();
									if (tmaxS == null) tmaxS = "";  tmaxS = tmaxS.trim();
									if (tmaxS.equals("")) tmaxS = "0";

									// The record id is merged into one comma-separated list, tried
									// in the order rechar8, rechar9, rechar7: a blank list takes
									// the id, a list already holding it as an entry stops the
									// search, and otherwise the id is appended if the list stays
									// under 201 characters. "A1" with id B2 becomes "A1,B2"; a
									// full list moves on to the next field.
									String commpredecS = "," + idS, commpostdecS = idS + ",";
									boolean foundin7Bool = false, foundin8Bool = false, foundin9Bool = false;

									//check whether the id is already in the rechar8, rechar9 or rechar7 fields
									if (tchar8S.equals("")) { upchar8Bool = true; tchar8S = idS; }
									else if (tchar8S.equals(idS)) foundin8Bool = true;
									else
									{
										if (tchar8S.indexOf(commpredecS,0) < 0 && tchar8S.indexOf(commpostdecS,0) < 0)
										{
											if ((tchar8S.length() + commpredecS.length()) < 201) { upchar8Bool = true; tchar8S = tchar8S + commpredecS; }
										}
										else foundin8Bool = true;
									}
									if (!upchar8Bool && !foundin8Bool)
									{
										if (tchar9S.equals("")) { upchar9Bool = true; tchar9S = idS; }
										else if (tchar9S.equals(idS)) foundin9Bool = true;
										else
										{
											if (tchar9S.indexOf(commpredecS,0) < 0 && tchar9S.indexOf(commpostdecS,0) < 0)
											{
												if ((tchar9S.length() + commpredecS.length()) < 201) { upchar9Bool = true; tchar9S = tchar9S + commpredecS; }
											}
											else foundin9Bool = true;
										}
									}
									//no matches in 8 or 9 fields
									if (!upchar9Bool && !foundin9Bool)
									{
										if (!upchar8Bool && !foundin8Bool)
										{
											if (tchar7S.equals("")) { upchar7Bool = true; tchar7S = idS; }
											else if (tchar7S.equals(idS)) foundin7Bool = true;
											else
											{
												if (tchar7S.indexOf(commpredecS,0) < 0 && tchar7S.indexOf(commpostdecS,0) < 0)
												{
													if ((tchar7S.length() + commpredecS.length()) < 201) {upchar7Bool = true; tchar7S = tchar7S + commpredecS; }
												}
												else foundin7Bool = true;
											}
										}
									}
									// The row is updated only when one of the lists changed; a
									// match that already holds the id, or whose three lists are
									// full, is left as it is and no new row is made.
									if (upchar8Bool || upchar9Bool || upchar7Bool) updaterecnumS = rRS.getString("recnum");
								}
							}
							catch (Exception testexistfirstrserr) { testexistfirstrserr.printStackTrace(); }
							if (updaterecnumS == null) updaterecnumS = "";
							updaterecnumS = updaterecnumS.trim();
							if (tchar8S == null) tchar8S = "";
							tchar8S = tchar8S.trim();
							if (tchar9S == null) tchar9S = "";
							tchar9S = tchar9S.trim();
							if (tchar7S == null) tchar7S = "";
							tchar7S = tchar7S.trim();

							//close local resultset
							try { rRS.close(); rRS = null; } catch (Exception closerRS) {}

							// A new section is made only when no matching row existed at all.
							if (!upchar8Bool && !upchar9Bool && !upchar7Bool && !recexistsBool)  //didnt find open schedule, insert new one
							{
								// createnewsectnumber reads lastsectsusedV, and the entry for this
								// school and year is refreshed right after so the next call starts
								// from this section.
								sectionS = createnewsectnumber(procyrS,mappedschS);
								if (sectionS == null) sectionS = "";
								sectionS = sectionS.trim();

								//save the highest assigned section number for this school to the vector
								boolean foundschsectBool = false;
								Vector snV = new Vector(1,1);
								if (lastsectsusedV != null && lastsectsusedV.size() > 0)
								{
									for (int snI = 0; snI < lastsectsusedV.size(); snI++)
									{
										snV = new Vector(1,1);
										snV = (Vector) lastsectsusedV.elementAt(snI);  //(0)=mappedschS,(1)=sectionS,(2)=yr
										String chksectschS = snV.elementAt(0).toString();
										if (chksectschS == null) chksectschS = "";
										chksectschS = chksectschS.trim();
										if (chksectschS.equals(mappedschS))
										{
											String chkyrS = snV.elementAt(2).toString();
											if (chkyrS.equals(procyrS))
											{
												snV = new Vector(1,1);
												snV.addElement(mappedschS);
												snV.addElement(sectionS);
												snV.addElement(procyrS);
												lastsectsusedV.setElementAt(snV,snI);
												snV = null;
												foundschsectBool = true;
												break;
											}
										}
									}
								}
								if (lastsectsusedV == null) lastsectsusedV = new Vector(1,1);
								if (!foundschsectBool)
								{
									snV = new Vector(1,1);
									snV.addElement(mappedschS);
									snV.addElement(sectionS);
									snV.addElement(procyrS);
									lastsectsusedV.addElement(snV);
									snV = null;
								}
								// Each value goes through trimData with its column limit before
								// binding; procyrS, districtS and mappedschS are reassigned here,
								// and districtS is the shared field that every later record also
								// uses.
								procyrS = mutil.trimData(procyrS,4);
								districtS = mutil.trimData(districtS,6);
								mappedschS = mutil.trimData(mappedschS,9);
								sectionS = mutil.trimData(sectionS,12);
								coursenameS = mutil.trimData(coursenameS,16);
								staffnumS = mutil.trimData(staffnumS,9);
								roomS = mutil.trimData(roomS,6);
								clsperiodS = mutil.trimData(clsperiodS,2);
								classperiodlenS = mutil.trimData(classperiodlenS,2);
								s1S = mutil.trimData(s1S,1);
								s2S = mutil.trimData(s2S,1);
								s3S = mutil.trimData(s3S,1);
								s4S = mutil.trimData(s4S,1);
								staffnameS = mutil.trimData(staffnameS,25);
								usegradeS = mutil.trimData(usegradeS,2);
								monS = mutil.trimData(monS,1);
								tueS = mutil.trimData(tueS,1);
								wedS = mutil.trimData(wedS,1);
								thuS = mutil.trimData(thuS,1);
								friS = mutil.trimData(friS,1);
								satS = mutil.trimData(satS,1);
								localnumS = mutil.trimData(localnumS,200);
								seplaceS = mutil.trimData(seplaceS,2);

								String fS = "", sS = "";

								staffnumS = mutil.trimData(staffnumS,10);
								teamS = mutil.trimData(teamS,10);
								origsectionnumberS = mutil.trimData(origsectionnumberS,200);
								localnumS = mutil.trimData(localnumS,200);
								origclsperiodS = mutil.trimData(origclsperiodS,200);
								origteaidS = mutil.trimData(origteaidS,200);
								termidS = mutil.trimData(termidS,200);
								idS = mutil.trimData(idS,200);

								PreparedStatement ps = null;
								try
								{
									// The record id goes to rechar8, and the original section,
									// local number, unformatted period, teacher id and term id go
									// to rechar0 to rechar4, which the matching query and later
									// merges read back; the creation time comes from the database
									// and the creating program is a fixed label.
									String insS = "insert into resource (reyear,redistrict,reschool,resection,recourse,restaffnum,remax,reroom,reperiod,renumperiods,resemester,resemester2,resemester3,resemester4,regp1,regp2,regp3,regp4,reteacher,regrade,remon,retue,rewed,rethu,refri,resat,reseplacesetting,recreatedate,revocdistrict,revocschool,reteam, rechar0,rechar1,rechar2,rechar3,rechar4,rechar8, recreateprog ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_timestamp(0),?,?,?,?,?,?,?,?,?,'CONVERSION')";
									ps = dlink.prepareStatement(insS,false);
									ps.setString(1,procyrS);
									ps.setString(2,districtS);
									ps.setString(3,mappedschS);
									ps.setString(4,sectionS);
									ps.setString(5,coursenameS);
									ps.setString(6,staffnumS);
									ps.setInt(7,maxI);
									ps.setString(8,roomS);
									ps.setString(9,clsperiodS);
									ps.setString(10,classperiodlenS);
									ps.setString(11,s1S);
									ps.setString(12,s2S);
									ps.setString(13,s3S);
									ps.setString(14,s4S);
									ps.setInt(15,Integer.parseInt(regp1S));
									ps.setInt(16,Integer.parseInt(regp2S));
									ps.setInt(17,Integer.parseInt(regp3S));
									ps.setInt(18,Integer.parseInt(regp4S));
									ps.setString(19,staffnameS);
									ps.setString(20,usegradeS);
									ps.setString(21,monS); //remon
									ps.setString(22,tueS); //retue
									ps.setString(23,wedS); //rewed
									ps.setString(24,thuS); //rethu
									ps.setString(25,friS); //refri
									ps.setString(26,satS); //resat
									ps.setString(27,seplaceS); //reseplacesetting
									ps.setString(28,districtS); //revocdistrict
									ps.setString(29,mappedschS); //revocschool
									ps.setString(30,teamS); //reteam
									ps.setString(31,origsectionnumberS); //rechar0
									ps.setString(32,localnumS); //rechar1
									ps.setString(33,origclsperiodS); //rechar2
									ps.setString(34,origteaidS); //rechar3
									ps.setString(35,termidS); //rechar4
									ps.setString(36,idS); //rechar8

									// A failed insert is fatal: the progress window closes, the
									// user is told the record number, and the run ends.
									ps.executeUpdate();
									insertmadeBool = true;
									++recsinsertedI;
								}
								catch (Exception insschedrecerr)
								{
									scconvertSTIMastSchedPIPEFile = null;
									System.out.println("exception insschedrecerr is:  " + insschedrecerr.toString());
									try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; }
									catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  " + closeprogressex); }
									new showDialog(thisPane,"Problem creating new records." + "\n\n" + "Unable to insert a new record." + "\n\n" + "ERROR:\n\n" + insschedrecerr.toString() + "\n\n" + "Was on import record:  " + recNumI, true);
									return true;
								}
							} //insert branch
							else  //update existing rec to include the id, section and local number
							{
								try
								{
									// The update sets the one changed id list, appends the
									// original section and local number to rechar0 and rechar1
									// when not already present, and adds this record's maximum to
									// the row's: 33 and 25 give 58, and a total under 1 becomes
									// 33.
									if (!updaterecnumS.equals("") && (upchar7Bool || upchar8Bool || upchar9Bool))
									{
										String upexistS = "update resource set ";
										//update char8 if empty, or char9, or char7
										String upcontS = "";
										if (upchar8Bool) upcontS = "rechar8=?";
										else
										{
											if (upchar9Bool) upcontS = "rechar9=?";
											else { if (upchar7Bool) upcontS = "rechar7=?"; }
										}
										upexistS += upcontS;

										boolean addc0Bool = false;
										String char0insvalS = origsectionnumberS;
										if (!origsectionnumberS.equals(""))
										{
											if (!tchar0S.equals(""))
											{
												// Presence is checked as the whole value, the value
												// followed by a comma, or a comma followed by the
												// value, so "13" is appended to "12" giving "12,13",
												// but is not appended to "12,13".
												if (!tchar0S.equals(origsectionnumberS) && !tchar0S.contains(origsectionnumberS + ",") && !tchar0S.contains("," + origsectionnumberS))
												{
													char0insvalS = tchar0S + "," + origsectionnumberS;
													addc0Bool = true;
												}
											}
											else addc0Bool = true;
											if (addc0Bool) upexistS += ", rechar0=? ";
										}

										boolean addc1Bool = false;
										String char1insvalS = localnumS;
										if (!localnumS.equals(""))
										{
											if (!tchar1S.equals(""))
											{
												if (!tchar1S.equals(localnumS) && !tchar1S.contains(localnumS + ",") && !tchar1S.contains("," + localnumS))
												{
													char1insvalS = tchar1S + "," + localnumS;
													addc1Bool = true;
												}
											}
											else addc1Bool = true;
											if (addc1Bool) upexistS += ", rechar1=? ";
										}
										if (maxS.equals("")) maxS = "0";
										int newmaxI = 0;
										try { newmaxI = Integer.parseInt(maxS) + Integer.parseInt(tmaxS); } catch (Exception cmax) { cmax.printStackTrace(); }
										if (newmaxI < 1) newmaxI = 33;
										upexistS += ", remax=?";
										upexistS += " where recnum=?";

										rPS = dlink.prepareStatement(upexistS,false);

										if (upchar8Bool) { tchar8S = mutil.trimData(tchar8S,200); rPS.setString(1,tchar8S); }
										else
										{
											if (upchar9Bool) { tchar9S = mutil.trimData(tchar9S,200); rPS.setString(1,tchar9S); }
											else
											{
												if (upchar7Bool) { tchar7S = mutil.trimData(tchar7S,200); rPS.setString(1,tchar7S); }
											}
										}
										// Parameters follow the order of the text: the changed
										// list at 1, then rechar0 and rechar1 when added, then the
										// new maximum and the row number.
										int ndxI = 2;
										if (addc0Bool) { char0insvalS = mutil.trimData(char0insvalS,200); rPS.setString(ndxI,char0insvalS); ++ndxI; }
										if (addc1Bool) { char1insvalS = mutil.trimData(char1insvalS,200); rPS.setString(ndxI,char1insvalS); ++ndxI; }
										rPS.setInt(ndxI,newmaxI); ++ndxI;

										rPS.setString(ndxI,updaterecnumS);
										System.out.println("UPDATE MSCHED:  " + rPS.toString());
										rPS.executeUpdate();
									}
								}
								catch (Exception updateexistrecerr)
								{
									// Update failures are only printed; processing goes on with
									// the next grade.
									System.out.println("exception updateexistrecerr is:  " + updateexistrecerr.toString());
								}
							} //end update branch
						} //end grades loop
					} //close pds loop
				}
				return fatalErrBool;
			}
			return fatalErrBool;
		}
		catch (Exception procrec)
		{
			procrec.printStackTrace();
			return fatalErrBool;
		}
	}

	/**
	 * Version text shown in the window title.
	 */
	String getVersion()
	{
		return "v02.10.11.1 XQZ";
	}
}
