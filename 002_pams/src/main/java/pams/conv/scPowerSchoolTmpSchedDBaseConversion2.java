/*
 * Shows a setup window where the user picks a '|'-separated schedule export file and a year, and
 * on OK starts an inner thread that imports the file into the table schedpowersch. The thread
 * creates the table if it is missing, truncates it, and reads the whole file into one buffer. It
 * splits that buffer into records at "<EOR>" and into fields at '|', then pads and normalizes the
 * fields and inserts one row per period expression. The window and the thread share fields: the
 * path box, dlink, the busy flag and the progress label. Inserts run with auto-commit off and are
 * committed in batches and at the end, and closing the progress window rolls back through
 * endImportTransaction. closeAll clears the fields only when no import thread is alive.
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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
import javax.swing.SwingConstants;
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

/**
 * Holds every piece of state used by both the setup screen and the import thread, so the inner
 * thread reads and writes these fields directly instead of receiving parameters.
 */
public class scPowerSchoolTmpSchedDBaseConversion2 extends JFrame {

	// /////////////////////////////////////////////////////////////////////////
	// THIS PROGRAM READS A POWER SCHOOL STUDENT SCHEDULE EXPORT FILE AND
	// IMPORTS ITS RECORDS INTO THE TEMPORARY DATABASE 'schedpowersch'.
	// /////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////
	// local variables
	//////////////////////////////////////

    PCLDataLink dlink = null;
	miscJPAMSUtils mutil = null;

	// references
	Master master;
	/**
	 * Set only when master.pk equals "Y" ignoring case, which is also the only case where the
	 * secadd permission check runs.
	 */
	boolean   hasKP = false;

	// used sections list
	Vector<String> lastsectsusedV = new Vector<>(1,1);

	// strings
    StringBuffer scheduleimportFile = new StringBuffer();
	/**
	 * Starts as the year from GetCurrYear and is replaced on OK by the combo's value; getYears
	 * takes its first two characters when it is exactly four characters long.
	 */
	String curryrS = "";
	 /**
	  * Comes from master, or from secadd when the security check runs; on OK a blank value is
	  * prompted for and short values are left-padded with zeros to three characters.
	  */
	 String districtS = "";
	 String schoolNumberS = "";
 	 String currDateS = "";
	 String startedtimeS = "";
	 String outtimeS = "";
	 String endtimeS = "";
	 /**
	  * Access level; when the security check runs only "RW" lets the screen open, otherwise it is
	  * forced to "RW".
	  */
	 String Permit = "NA";
	 /**
	  * Relative file holding a single line, the last chosen schedule file path; setOption reads it
	  * and writeOptions overwrites it.
	  */
	 String setupPATH = "txt/scConvertPowerSchCreateSchedDBaseSetup2.txt";
	 /**
	  * Destination of the formatted copy the thread writes: each scrubbed field followed by '|',
	  * one record per line, header included. If the writer cannot be created the copy is skipped.
	  */
	 String fileoutpathS = "/home/jdoe/Projects/CONVERSIONS/SAMPLEDISTRICT/cc_formatted.text";

	 /** The sdbasePIPEthread is a handle to allow for the creation and storage
	 * of a separate thread to create the database 'schedpowersch'.
	 */
    scconvertPowerCreateSchedDbasePIPEThread2 sdbasePIPEthread = new scconvertPowerCreateSchedDbasePIPEThread2();

	 /**
	  * Progress window built by showProgress and closed and nulled by the thread on every
	  * finishing or stopping path.
	  */
	 JFrame importProcessDialog = null;
	 JPanel importProcessPanel;
	 JPanel importProcessPanel2;
	 JLabel importProcessLabel;

	 /**
	  * True while a progress window is open. showProgress builds a window only when this is false,
	  * and closing that window resets it, which the import loop reads as a request to stop.
	  */
	 boolean busy = false;

	// default FILE location information
	 String defaultStuSchedPathS = "cc.text";
	 /**
	  * Default path until setOption reads the setup file; the thread itself takes its path from
	  * the text of schedulepathT, not from this field.
	  */
	 String stuSchedFullPathS = defaultStuSchedPathS;

	 /**
	  * Path box; clicking it opens a file chooser, and its text is what both writeOptions saves
	  * and the import thread opens.
	  */
	 JTextField schedulepathT = new JTextField();

	// combo boxes
	 JComboBox yrCombo = null;

	// colors
	Color GoldC = new Color(250,251,206);
	Color ltBlueC = new Color(200,250,250);
	Color panelbg = new Color(102, 153, 153);

	// fonts
	Font efont = new Font("Times", Font.BOLD, 12);


	// Panels

	// main panel
	JPanel mainP = new JPanel();

	// all four panels are stored inside the mainP
	JPanel maininfoPanel = new JPanel();
	JPanel schedulefilelocPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();

	/**
	 * Kept so the anonymous listeners can dispose of this frame and null the reference afterwards.
	 */
	JFrame thisFrame = null;
	/**
	 * Parent component for every dialog, including those raised from the import thread.
	 */
	Container thisPane = null;

	/**
	 * Sets up state in a fixed order: master reference, security check, district and school
	 * numbers, close listener, database helpers, current year and date, then shows the frame and
	 * builds its contents. Any exception is caught at the end, so a failure part way leaves a
	 * partly built window.
	 */
	public scPowerSchoolTmpSchedDBaseConversion2(Master m) {

		try {

			master = m;
			thisFrame = this;
			thisPane = this.getContentPane();

			try {
				// A failure only prints; districtS stays "" and the OK button later asks for a
				// district number.
				districtS = master.getDistrict();
			} catch (Exception getdistnumerr) {
				System.out.println("exception getdistnumerr is:  "
						+ getdistnumerr.toString());
				System.out.println("was trying to get the district number from the master");
			}


			// security
			if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				// secadd supplies both the pass type and a district number, and its district
				// replaces the one read from master.
				secadd thisAdd = new secadd(m, "Maintenance",
						"Create Power School Schedule DBASE (schedpowersch)");
				Permit = thisAdd.passType;

				districtS = thisAdd.schoolDistrictS;

				// Any pass type other than "RW" shows only a denial window and returns before the
				// close listener, helpers and setup screen are created, so this frame is never
				// shown.
				if (!Permit.equals("RW")) {
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					return;
				}
			} else {
				// Without the security flag full access is assumed.
				Permit = "RW";
			}

			// Null is turned into "" before trim so the later equals("") checks work.
			if (districtS == null) {
				districtS = "";
			}


			districtS = districtS.trim();

			try {
				schoolNumberS = master.getSchool();

			} catch (Exception getschnumerr) {

				System.out.println("exception getschnumerr is:  "
						+ getschnumerr.toString());
				System.out
						.println("was trying to get the school number from the master");

			}

			if (schoolNumberS == null) {
				schoolNumberS = "";
			}

			schoolNumberS = schoolNumberS.trim();

			// Closing the main window runs closeAll, which leaves its fields untouched while an
			// import thread is alive, then disposes this frame.
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {

					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;

				}
			});

			try {
				// Both helpers wrap the same connection from PAMSFrame; a failure only prints a
				// stack trace and leaves the helper null.
				dlink = new PCLDataLink(PAMSFrame.getConnection());
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}

			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			} catch (Exception setmu) {
				setmu.printStackTrace();
			}

			// pick up the current year as the default year
			GetCurrYear gc = new GetCurrYear();
			try {
				// The year from GetCurrYear becomes the combo's initial selection and feeds
				// getYears.
				curryrS = gc.getDate();
			} catch (Exception getcurryr) {
				System.out.println("exception curryrS is:  "
						+ curryrS.toString());
			}
			gc = null;

			if (curryrS == null) {
				curryrS = "";
			}

			curryrS = curryrS.trim();


			setTitle("CREATE POWER SCHOOL TEMPORARY DBASE (schedpowersch)  scPowerSchoolTmpSchedDBaseConversion2  "+ getVersion());
			setSize(575, 400);
			setLocation(50,100);
			// The frame is shown before getSetup adds its panels, so the contents appear once
			// getSetup finishes.
			setVisible(true);
			thisFrame.toFront();

			// use the calendar based on the current TimeZone
			Calendar cal = Calendar.getInstance(
					TimeZone.getDefault());
			// date format to use
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			// allow dateformat to use calendar based on current TimeZone
			sdf.setTimeZone(TimeZone.getDefault());
			// set the current date
			currDateS = sdf.format(cal.getTime());

			// currDateS uses MM/dd/yyyy, ten characters; getYears relies on that length to read
			// the two-digit year at positions 8 to 10.
			if (currDateS.equals("")) {
				currDateS = "";
			}
			currDateS = currDateS.trim();

			// getSetup builds the screen and, through setOption, fills the path box from the setup
			// file.
			getSetup();

		} catch (Exception consterr) {
			consterr.printStackTrace();
			System.out.println("in scPowerSchoolTmpSchedDBaseConversion2.java, exception 'consterr' is:  "
							+ consterr.toString());

		}

	}

	/**
	 * Fixed version text appended to the window title.
	 */
	String getVersion() {
		return "v02.26.11.1 XYZ";
	}

	/**
	 * Builds a four-row grid of notice, file path box, year combo and buttons. setOption fills the
	 * path box before the file chooser listener is attached. OK checks the inputs and starts a new
	 * import thread, Cancel saves the path and closes, and Help and Terms open their own screens.
	 */
	void getSetup() {

		try {

			// mainP is replaced by a one-column, four-row grid; the panel created with the field
			// is discarded.
			mainP = new JPanel(new GridLayout(4, 1));
			getContentPane().add(mainP);

			schedulefilelocPanel.setBorder(new TitledBorder(null,
					"Power School Student Schedule Conversion File Location",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

			schedulefilelocPanel.add(schedulepathT);

			Vector<String> tyrsV = new Vector<>(1,1);

			tyrsV = getYears();

			// An empty year list gets one blank entry so the combo always has an item.
			if ((tyrsV == null) || (tyrsV.size() < 1)) {
				tyrsV.addElement("");
			}

			yrCombo = new JComboBox<>(tyrsV);
			tyrsV = null;
			// Editable so a year that getYears did not generate can be typed in.
			yrCombo.setEditable(true);

			// On an editable JComboBox, setSelectedItem accepts a value that is not in the list,
			// so the current year shows even when it is absent from the generated years.
			if (!curryrS.equals("")) {
				try {
					yrCombo.setSelectedItem(curryrS);
				} catch (Exception selyrerr) {
					System.out.println("exception selyrerr is:  "
							+ selyrerr.toString());
				}
			}

			JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
			yrL
					.setFont(new java.awt.Font("Times", Font.BOLD,
							14));
			yrL.setForeground(ltBlueC);

			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);


			maininfoPanel.setLayout(new GridLayout(2,1));
			maininfoPanel.setBackground(panelbg);
			maininfoPanel.setForeground(ltBlueC);
			// Reminder that existing rows should be removed; the thread itself truncates the table
			// after confirmation.
			maininfoPanel.add(new JLabel("  DELETE ALL EXISTING 'SCHEDPOWERSCH' RECORDS FIRST IF REPOPULATING"));


			mainP.add(maininfoPanel);
			mainP.add(schedulefilelocPanel);
			mainP.add(yrinputPanel);



			// Loads the saved path into the path box, or leaves the box empty when the setup file
			// cannot be read.
			setOption();

			schedulepathT.setPreferredSize(new Dimension(500, 25));

			// Pressing the mouse in the path box opens a file chooser; the chooser's selected file
			// path replaces the box text and is saved at once through writeOptions.
			schedulepathT.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent me) {
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Power School Student Schedule File Location");
					chooser.setSelectedFile(new File(""));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

					if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
						System.out.println("inside fo showSaveDialog");
					}

					String fileNameS = defaultStuSchedPathS;

					fileNameS = chooser.getSelectedFile().getPath();

					if (fileNameS == null) {
						fileNameS = "";
					}

					// Trimmed and stored both in the field and in the box, and writeOptions then
					// saves the box text so the next session shows it.
					stuSchedFullPathS = fileNameS.trim();

					schedulepathT.setText(stuSchedFullPathS);
					writeOptions();
				}
			});

			schedulepathT.setBackground(new Color(240, 247, 193));
			schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");

			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// Checks in order that the path box is not blank, that a district is present, that the
			// year from the combo is not blank, and that the user confirms. A fresh import thread
			// starts only after all of these pass.
			okB.addActionListener(new java.awt.event.ActionListener() {

				@SuppressWarnings("deprecation")
				public void actionPerformed(java.awt.event.ActionEvent e) {

					try {

						String stuschedpathS = schedulepathT.getText();

						if (stuschedpathS == null) {
							stuschedpathS = "";
						}

						stuschedpathS = stuschedpathS.trim();

						if (stuschedpathS.equals("")) {
							new showDialog(
									thisPane,
									"You did not select the location of the\nstudent schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",
									true);
							return;
						}


						// The input dialog repeats until a non-blank district is typed; Cancel
						// returns null, which becomes "" and asks again.
						if (districtS.equals("")) {
							boolean distokBool = false;
							do {
								String dmsgS = "No District Number Found - Type One In";

								String dtitleS = "District Number Error";

								districtS = JOptionPane.showInputDialog(scPowerSchoolTmpSchedDBaseConversion2.this,
										dmsgS, dtitleS,
										JOptionPane.ERROR_MESSAGE);

								if (districtS == null) {
									districtS = "";
								}

								districtS = districtS.trim();

								if (!districtS.equals("")) {
									distokBool = true;
								}

							} while (distokBool == false);
						}

						if (districtS == null) {
							districtS = "";
						}

						districtS = districtS.trim();

						if (districtS.equals("")) {
							new showDialog(
									thisPane,
									"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",
									true);
						} else {
							// Left-pads with zeros to three characters, for example "42" becomes
							// "042"; values of three or more characters are unchanged.
							try {
								if (districtS.length() < 3) {
									do {
										districtS = "0" + districtS;
									} while (districtS.length() < 3);
								}
							} catch (Exception zdist) {
							}

						}

						try {

							// The combo is editable, so this may be typed text; a null selection
							// throws and is reported as a problem reading the year.
							curryrS = yrCombo.getSelectedItem().toString();

						} catch (Exception getyrfrombox) {
							System.out.println("exception getyrfrombox is:  "+ getyrfrombox.toString());
							new showDialog(
									thisPane,
									"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",
									true);
							return;
						}

						if (curryrS == null) {
							curryrS = "";
						}

						curryrS = curryrS.trim();

						if (curryrS.equals("")) {
							new showDialog(
									thisPane,
									"No year was found.  You need to select or enter\na year on the setup screen.",
									true);
							return;
						}

						// The chosen path is kept in the field, but the thread later reads the
						// path box text again.
						stuSchedFullPathS = stuschedpathS;

						String mmsgS = "Are you sure you want to create the temporary Power School student schedule 'schedpowersch' for:\n"
								+ "Year:  "
								+ curryrS
								+ "  and District:  "
								+ districtS
								+ "?\n\n"
								+ "All records in the database will be truncated if you continue\n"
								+ "then re-populated from the import file.\n";

						// Any answer other than OK, including closing the dialog, stops here with
						// a message and starts no thread.
						int n = JOptionPane.showConfirmDialog(thisPane,
								mmsgS, "Power School STUDENT SCHEDULE DBASE CREATION",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE);

						if (n != JOptionPane.OK_OPTION) {
							new showDialog(thisPane,
									"No database was created.", true);
							return;
						}

						try {

							// A new thread object is made for each run because a Java Thread can
							// be started only once.
							sdbasePIPEthread = new scconvertPowerCreateSchedDbasePIPEThread2();

							sdbasePIPEthread.start();

						} catch (Exception startzthread) {
							System.out
									.println("exception startzthread is:  "
											+ startzthread.toString());

						}

					} catch (Exception okbuttonerr) {
						System.out.println("in ok button action, exception okbuttonerr is:  "
										+ okbuttonerr.toString());
						new showDialog(
								thisPane,
								"Unable to create the POWER SCHOOL temporary schedule database.\n\nERROR:\n\n"
										+ okbuttonerr.toString(),
								true);
					}
				}
		}); // end of add action listener for ok_actionPerformed

			helpB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					try {
						// Wait cursor while the help screen is built, restored afterwards; on
						// failure the cursor is not reset.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));

						new ApplicationHelpScreen("helpscConvertPowerSchoolCreateSchedDBase");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					} catch (Exception helpEx) {
						System.out
								.println("in 'helpB_actionPerformed', Exception helpEx is:  "
										+ helpEx);
						System.out.println("Unable to show the help program");
						new showDialog(thisPane,
								"Unable to process the help system", true);
					}

				}
			});

			termsB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					try {
						// Wait cursor while the terms screen is built, restored on success.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					} catch (Exception termsEx) {
						new showDialog(thisPane,
								"Unable to process the terms", true);
						System.out
								.println("in 'termsB_actionPerformed', Exception termsEx is:  "
										+ termsEx);
						System.out
								.println("Unable to run program 'miscDoTerms'");
					}

				}
			});

			cancelB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The path is saved before closeAll runs, because closeAll nulls schedulepathT
					// and setupPATH when no import is running.
					writeOptions();
					closeAll();

					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;

				}
			});

			// Buttons share one row, which forms the fourth grid cell of mainP.
			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);

			buttonP.add(cancelB);

			buttonP.add(helpB);
			buttonP.add(termsB);



			mainP.add(buttonP);

			// The same background is applied to the content pane and every panel so the grid looks
			// uniform.
			getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);

			schedulefilelocPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);

		} catch (Exception showsetupscrn) {
			System.out.println("exception showsetupscrn is:  "
					+ showsetupscrn);
			new showDialog(thisPane,
					"Unable to show the setup screen.\n\nERROR:\n\n"
							+ showsetupscrn.toString(), true);
		}

	} // OPTIONS AND BUTTONS

	// ------------------------------------------------------------------
	// -- GET YEAR INFORMATION FROM curryrS OR currDateS -----------------------------------------------
	// ------------------------------------------------------------------
	Vector<String> getYears() {
		// Builds four school-year labels, each made of two two-digit years joined. The first year
		// comes from the first two characters of a four-character curryrS, else from the two-digit
		// year in currDateS minus one. Zero or less returns an empty list. For example a curryrS
		// of "3031" gives 30, then 28 after the subtraction below, and the labels "2829", "2930",
		// "3031" and "3132".
		Vector<String> yrsV = new Vector<>(1,1);	// vector to be returned

		try{
			int lastyr = 0;

			// get the past thru future year if possible
			// if curryrS failed earlier and is now ""
			// try the date
			if ((curryrS != null) && (!curryrS.equals(""))&&(curryrS.length()==4))
			{
				lastyr = Integer.parseInt(curryrS.substring(0, 2));
			}
			else if (currDateS.length() == 10)
			{

				lastyr = Integer.parseInt(currDateS.substring(8, 10));
				// decrement this by one so first assumed year
				// is last year
				lastyr--;

			}

			if (lastyr < 1) {
				return yrsV;
			}

			// Values below 12 get 100 added so that subtracting 2 stays positive, and the loop
			// takes the 100 off again. For example, 1 becomes 101, then 99, giving "9900", "0001",
			// "0102" and "0203".
			if (lastyr < 12) {
				lastyr += 100;
			}

			lastyr = lastyr - 2;

			for (int a = 0; a < 4; a++) {


				 // for years like 1960-61
				 if (lastyr >= 100) {
				 lastyr = lastyr - 100;
				 }


				String stuyear = Integer.toString(lastyr);

				int yearLen = stuyear.length();

				// Left-pads the first half to two digits, so 3 becomes "03".
				for (int b = yearLen; b < 2; b++) {
					stuyear = "0" + stuyear;
				}

				// this is done for zeroing out the beginning of the ending year
				int nextyr = lastyr + 1;
				 // for years like 1960-61
				 if (nextyr >= 100) {
         // The second half wraps 100 back to 0, so the label after 99 ends in "00".
         nextyr = nextyr - 100;
				 }

				String stunyear = Integer.toString(nextyr);

				yearLen = stunyear.length();

				for (int b = yearLen; b < 2; b++) {
					stunyear = "0" + stunyear;
				}

			stuyear = stuyear + stunyear;

				if (stuyear == null) {
					stuyear = "";
				}

				stuyear = stuyear.trim();

				// Labels are added in ascending order, which is the order the combo shows them.
				yrsV.addElement(stuyear);

				// next
				lastyr = lastyr + 1;

			}

		} catch (Exception getyearserr) {

			System.out.println("in method 'getYears()', exception getyearserr is:  "
							+ getyearserr);

			// A failure shows a dialog and returns whatever labels were built before it.
			new showDialog(this.getContentPane(),
						"Problem generating list of years to use.\n\nERROR:\n\n"+ getyearserr.toString(), true);

		}

		return yrsV;

	} // END getYears()

	/**
	 * Reads only the first line of the setup file into the path box. An empty file gives the
	 * default path. A missing or unreadable file goes to the catch, which leaves the box empty and
	 * stuSchedFullPathS at the default.
	 */
	public void setOption() {

		// read the saved schedule file path from setupPATH
		// as the default

		try {

			// Set first so the default stays in place if opening the file throws.
			stuSchedFullPathS = defaultStuSchedPathS;

			FileReader inFile = new FileReader(new File(setupPATH));
			LineNumberReader inStream = new LineNumberReader(inFile);


			stuSchedFullPathS = inStream.readLine();

			if (stuSchedFullPathS == null) {
				stuSchedFullPathS = defaultStuSchedPathS;
			}

			stuSchedFullPathS = stuSchedFullPathS.trim();

			try {
				inStream.close();
				inFile.close();
			} catch (Exception closeinput) {
			}

			stuSchedFullPathS = stuSchedFullPathS.trim();
			schedulepathT.setText(stuSchedFullPathS);


		} catch (Exception myEx1) {
			myEx1.printStackTrace();
		}

	}

	// ---------------------------------------------
	// ------ WRITE SETUP PAGE DATA INTO A DATA FILE ----------------------
	// ---------------------------------------------

	void writeOptions() {

		// Overwrites the setup file with the trimmed path box text as a single line, which
		// setOption reads back next time. It is called when a file is chosen and on Cancel.
		try {

			PrintWriter printwrite = new PrintWriter(
					new FileWriter(setupPATH));

			try {


				String myPathS = schedulepathT.getText();

				if (myPathS == null) {
					myPathS = "";
				}

				myPathS = myPathS.trim();

				// One line only, because setOption reads only the first line.
				printwrite.println(myPathS);

				printwrite.close();
				printwrite = null;

			} catch (Exception writeerr) {
				System.out
						.println("in method 'writeOptions()', exception writeerr is: "
								+ writeerr.toString());
				System.out.println("Unable to write setup to file:  "
						+ setupPATH);
				new showDialog(
						thisPane,
						"Unable to create the setup's output file,\ncontact your tech coordinator",
						true);
			}

		} catch (Exception wroptoinserr) {
			System.out.println("exception wroptoinserr is:  "
					+ wroptoinserr.toString());

		}

	}

	// ------------------------------------------------------------------
	// -- SHOW CURRENT TIME -----------------------------------------------
	// ------------------------------------------------------------------
	void showcurrtime(boolean savestarttimeBool) {

		// Formats the current local time with the pattern hh:mm ss aa, which gives a 12-hour clock
		// with an AM/PM marker. The result goes to startedtimeS when the flag is true and to
		// endtimeS otherwise. The thread passes true before reading the file and false at the end,
		// so the summary can show both times.
		try {


			// display time
			try {

				String dateformat = " EEE, MMM d, yyyy";

				String timeformat = " hh:mm ss aa ";

				// note if savestarttimeBool is true then we are
				// saving the time the execution began
				outtimeS = "";

				// A new SimpleDateFormat per call, using the default locale and time zone.
				SimpleDateFormat dateform = new SimpleDateFormat();
				GregorianCalendar realDate = null;
				realDate = new GregorianCalendar();
				dateform.applyPattern(timeformat);

				// dateform applied to realDate.getTime()
				// returns a string

				outtimeS = dateform.format(realDate.getTime());

			} catch (Exception settimeerr) {
				System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "
								+ settimeerr.toString());
			}

			if (outtimeS == null) {
				outtimeS = "";
			}

			outtimeS = outtimeS.trim();

			System.out.println("");
			System.out
					.println("====================================================");
			System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "
					+ outtimeS + "  =======");
			System.out
					.println("====================================================");
			System.out.println("");

			// Only one of the two saved times changes per call; outtimeS always holds the latest
			// value.
			if (savestarttimeBool) {
				startedtimeS = outtimeS;
			} else {
				endtimeS = outtimeS;
			}

		} catch (Exception showcurrtimeerr) {
			System.out.println("exception showcurrtimeerr is:  "
					+ showcurrtimeerr.toString());

		}

	} // END SHOW CURRENT TIME



	// ----------------------------------------- 
	//SHOW A 'FULL PAGE PROGRESS WINDOW' TO USER
	// ----------------------------------------- 

	void showProgress(String framemsgS) {

	  // Builds a progress window only when busy is false, and marks busy at once so a second call
	  // does nothing. Closing the window sets busy back to false, which the import loop checks for
	  // each record.
	  try {

	  	 if (!busy) {

	  	 	 if (framemsgS == null) {
	  	 	 	 framemsgS = "IN PROGRESS";
	   	 }

	   	 framemsgS = framemsgS.trim();

	   	 busy = true;

	   	 // The message becomes the window title; the record count goes in importProcessLabel.
	   	 importProcessDialog = new JFrame(framemsgS);

	   	 // Closing this window is the user's way to stop the import: busy turns false, and the
	   	 // loop rolls back and exits on its next record.
	   	 importProcessDialog.addWindowListener(new WindowAdapter() {
	        @Override
			public void windowClosing(WindowEvent we) {
		        busy = false;
		        System.out.println("in progress close");
		        importProcessDialog.dispose();
		       }
		   });

	   	 Container tempCon = importProcessDialog.getContentPane();
	   	 tempCon.setLayout(new BorderLayout());

	    importProcessDialog.setSize(400, 100);
	    importProcessDialog.setLocation(275,195);

	   	 JPanel mainPanel = new JPanel(new BorderLayout());
	   	 tempCon.add(mainPanel, "Center");

	   	 importProcessPanel = new JPanel(new GridLayout(2, 1));

	   	 importProcessPanel2 = new JPanel(new GridLayout(1, 4));

	   	 // The loop writes "Processing import file record N" into this label for each non-empty
	   	 // record.
	   	 importProcessLabel = new JLabel();
	   	 importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	   	 importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
	   	 importProcessPanel2.add(importProcessLabel);
	   	 importProcessPanel.add(importProcessPanel2);

	   	 mainPanel.add(importProcessPanel, BorderLayout.CENTER);
	   	 importProcessDialog.setResizable(false);
       // Called without a qualifier, so this sets the main window's close operation; the progress
       // window keeps its default, and its listener disposes it.
       setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
       importProcessDialog.setVisible(true);
       importProcessDialog.setVisible(true);

	   }

	  } catch (Exception showprogerr) {
	      System.out.println("in showProgress() method, exception showprogerr is:  "
	      			  +  showprogerr.toString());

	   }
	}  // SHOW PROGRESS WINDOW - END

	/////////////////////////////////////////////////////////////////////////////////
	 //THREAD TO CREATE AND POPULATE THE DATABASE 'schedpowersch'
	///////////////////////////////////////////////////////////////////////////////////

	class scconvertPowerCreateSchedDbasePIPEThread2 extends Thread
	{



		/**
		 * Runs the whole import off the event thread. It checks for the table or creates it,
		 * confirms when rows exist, truncates, reads the file, inserts the rows, commits, builds
		 * indexes and reports. Every early return sets sdbasePIPEthread to null first, so closeAll
		 * can clear fields afterwards.
		 */
		public void run()
		{


			// test for the existence of the database 'schedpowersch'
			ResultSet tRS = null;

			PreparedStatement tPS = null;

			try
			{

				 // The count query doubles as an existence test for the table.
				 String testS = "select count(recnum) as cnt from schedpowersch";
				 tPS = dlink.prepareStatement(testS,false);
				 tRS = tPS.executeQuery();



				   }  catch (Exception testcreatedbase)
				{
						// Only an error whose text contains "does not exist" is taken as a missing
						// table; any other error aborts the import.
						if (testcreatedbase.toString().indexOf("does not exist",0) <= -1)
						{
						   sdbasePIPEthread = null;
						   System.out.println("in scconvertPowerCreateSchedDbasePIPEThread2, exception 'testcreatedbase' is:  "
						   	 +  testcreatedbase.toString());
						   new showDialog(thisPane,
  "Problem testing for an existing database named 'schedpowersch'\n\nAborting the database creation of dbase 'schedpowersch'.\n\n",true);
						   return;
						}

				// Reached only when the table is missing; the table is created next.
				showDialog sd = new showDialog(thisPane,
  "The database named 'schedpowersch' did NOT exist, attempting\nto create it.\n",true);

				try
				{

				   // recnum is filled by SERIAL, scpowerschstartdate is set by current_date in the
				   // insert, and scheduled is not set by the insert.
				   String createS = "CREATE TABLE schedpowersch (recnum SERIAL PRIMARY KEY," +
										 	"buildid character (5)," +
   						              "coursenum character (8)," +
      						           "dateenroll date," +
         						         "dateleft date," +
           						        "expression character (9)," +
              						      "id character (8)," +
                 						   "origid character (8)," +
                    						"schoolid character (8)," +
                       					 "sectionid character (7)," +
                        			"origsectionid character (9)," +
  															"sectionnumber character (5)," +
															"studentid character (7)," +
	   												   "studyear character (8)," +
		  													"teacherid character (5)," +
		   												  "termid character (4)," +
			     										    "origtermid character (6)," +
				    										  " scpowerschstartdate date," +	 // current date
				  											  "scheduled character (1) " +  // Y = yes, N = no
																");";
							PreparedStatement tps = dlink.prepareStatement(createS,false);
							tps.executeUpdate();

					}  catch (Exception createdbaseerr)
					{
							sdbasePIPEthread = null;
							System.out.println("in scconvertPowerCreateSchedDbasePIPEThread2, exception 'createdbaseerr' is:  "
							  +  createdbaseerr.toString());
							 sd = new showDialog(thisPane,
 "Problem creating database named 'schedpowersch'\n\nAborting the dbase creation process.\n\nERROR:\n\n"
  +  createdbaseerr.toString() + "\n\n",true);
							return;
					}
				}



			// When the table was just created, tRS is still null, so the read below is skipped,
			// the close below throws and is ignored, and cntS ends up as "0".
			String cntS = "";

			try
			{

				if ((tRS != null) && (tRS.first()))
				{
					 cntS = tRS.getString("cnt");
			  }
			 } catch (Exception testexisting)
			 {

			 	 // If reading the count fails, the user decides whether to go on; No ends the
			 	 // thread.
			 	 int n = JOptionPane.showConfirmDialog(scPowerSchoolTmpSchedDBaseConversion2.this,
"Problem testing for records in dbase named 'schedpowersch'.\n\nNo records should exist.\n\nDo you want to continue?",
"PROBLEM TESTING FOR EXISTING RECS IN TMP POWER SCHOOL SCHED DBASE 'schedpowersch'",
  JOptionPane.YES_NO_OPTION,
  JOptionPane.QUESTION_MESSAGE);

   	 if (n != JOptionPane.YES_OPTION)
   	 {
   	 	 sdbasePIPEthread = null;
   	 	 return;
     }
		  }

			try
			{
			 tRS.close();
			 tRS = null;
		  } catch (Exception closetRS)
		  {
		  }

			if (cntS == null)
			{
				 cntS = "";
			}

			cntS = cntS.trim();

   	 if (cntS.equals(""))
   	 {
   	   cntS = "0";
    	}

   	// cntS holds the existing row count; any value above zero asks for confirmation, because the
   	// truncate below removes those rows.
   	int cntI = Functions.atoi(cntS);

		  if (cntI > 0)
		  {

   	 int n = JOptionPane.showConfirmDialog(scPowerSchoolTmpSchedDBaseConversion2.this,
   	    cntI + " records were found in dbase named 'schedpowersch'.\n\n" +
   	    "These should be deleted before continuing.\n\n" +
   	    "Do you want to continue.  Selecting to continue will\n" +
   	    "trunacte all records from the database 'schedpowersch',\n" +
   	    "and insert the new records from the text file.",
  			"EXISTING RECS FOUND IN TEMP POWER SCHOOL SCHED DBASE 'schedpowersch'",
   	 JOptionPane.YES_NO_OPTION,
   	 JOptionPane.QUESTION_MESSAGE);

    if (n != JOptionPane.YES_OPTION)
   	 {
   	 	 sdbasePIPEthread = null;
   	 	 return;
    	}

    }


		try
		{
			//NOW the database is ready for import.  We first truncate the database
			//and then import the new rows from the text file
			
			System.out.println("TRUNCATING SCHEDPOWERSCH");
			
			// Runs on every continuing path, so all existing rows are removed before the import; a
			// failure only prints and the import goes on.
			dlink.executeUpdate("truncate schedpowersch",false);

		} catch (Exception del) {  
			del.printStackTrace();
		}
		
		FileWriter fw  = null;
		BufferedWriter bw = null;
  	try {
  		// If the formatted-copy file cannot be created, bw stays null and every write below checks
  		// for that.
  		fw = new FileWriter(fileoutpathS);
		} catch (IOException e) {
			System.out.println("Cannot create the file: "+fileoutpathS+", in 'writeOptions()'");	
		}
		if (fw != null) {
			bw = new BufferedWriter(fw);
		}
		
		FileReader schedFR = null;

		BufferedReader schedBR = null;
		
		File defaultFile = null;


	// ------------------------------------------------------
	//      NOW OPEN THE TEXT FILE THAT WE ARE IMPORTING
// ------------------------------------------------------
	try
	{
	   // Records the start time shown in the final summary.
	   showcurrtime(true);   // true means save and display start time

	   // The path comes from the box text at the moment the thread runs, not from
	   // stuSchedFullPathS.
	   String path = schedulepathT.getText();

	   if (path == null)
	   {
	   	 path = "";
	   }

	   path = path.trim();

      defaultFile = new File(path);

      // If the default file doesn't exist, stop the import
      if(!defaultFile.exists())
      {
    	// A missing file ends the thread before any progress window or transaction is opened.
    	sdbasePIPEthread = null;
	 	  new showDialog(thisPane,
  "Unable to find the POWER SCHOOL student schedule file\nyou selected for import.\n\nAborting the database creation of dbase 'schedpowersch'.\n\nYour file is:  "
  	 + path,true);
  					  return;

      }

	 } catch (Exception cdbaseerr)
	 {
	    cdbaseerr.printStackTrace();
	    System.out.println("in scPowerSchoolTmpSchedDBaseConversion2.java, exception 'cdbaseerr' is:  "
	    							+ cdbaseerr.toString());
	 }


   // Cleared so that showProgress builds a new progress window even if an earlier one was still
   // flagged as open.
   busy = false;

	 showProgress("Importing the POWER SCHOOL Student Schedule Records");

	 boolean  infoFoundBool = true;
	 // Set by the first successful insert and used at the end to choose the "no records" message.
	 boolean insertmadeBool = false;
	 boolean invstualreadyprocBool = false;

   Vector<String> catpeopV = new Vector<>(1,1);

   Vector<String> ccV = new Vector<>(1,1);

	 String buildidS = "";
	 String coursenumS = "";
	 String dateenrollS = "";
	 String dateleftS = "";
	 String expressionS = "";
	 String idS = "";
	 String schoolidS = "";
	 String sectionidS = "";
	 String sectionnumberS = "";
	 String studentidS = "";
	 String studyearS = "";
	 String teacheridS = "";
	 String termidS = "";
	 String origtermidS = "";
	 String origsectidS = "";
	 String origidS = "";

   // Sixteen placeholders; the two dates are passed as text and converted with to_date using the
   // 'MM/dd/yyyy' pattern, which is why one-digit months and days are padded.
   String insS = "insert into schedpowersch (buildid,coursenum,dateenroll,dateleft,expression,id,schoolid,sectionid,sectionnumber,studentid,studyear,teacherid,termid,origtermid,origsectionid,origid,scpowerschstartdate)"+
		   "values (?,?,to_date(?,'MM/dd/yyyy'),to_date(?,'MM/dd/yyyy'),?,?,?,?,?,?,?,?,?,?,?,?,current_date)";

   PreparedStatement inPS = null;

    try
    {

       	 // Prepared once and reused for every inserted row; a failure ends the thread before any
       	 // rows are read.
       	 inPS = dlink.prepareStatement(insS,false);

    } catch (Exception setprepstmterr) {

       sdbasePIPEthread = null;

       System.out.println("in thread to create/populate schedpowersch dbase");
       System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "
   	 +  setprepstmterr.toString());
       new showDialog(thisPane,
  "Problem creating the default 'prepared statement'.\n\nStopping this program's execution.\n\nERROR:\n\n"+
  		 setprepstmterr.toString(),true);

       return;
   	 }
     //set auto commit off because we are updating
   try {
  	 // With auto-commit off, rows build up in one transaction until the batch commits below, so a
  	 // stop or an insert failure rolls back only what has not yet been committed.
  	 dlink.getConnection().setAutoCommit(false);
   } catch (Exception setcom) {
  	 setcom.printStackTrace();
   }

   int counter = 0;
   
   try {
	    
	   // Reads the whole file into one buffer before any insert. Each line is trimmed and appended
	   // with no separator, so records are divided only by "<EOR>" markers. Reading stops at the
	   // end of the file or at the first line that is blank after trimming.
	   schedFR = new FileReader(defaultFile);
      schedBR = new BufferedReader(schedFR);
      scheduleimportFile = new StringBuffer();
      
      String rowlineS = schedBR.readLine();
      
      if (rowlineS == null)
      {
      	rowlineS = "";
      }
      
      rowlineS = rowlineS.trim();
      
      while(rowlineS.length() > 0) {
      	
      	scheduleimportFile.append(rowlineS);  	 
      	
      	rowlineS = "";
      	
      	 try
         {
            rowlineS = schedBR.readLine();

            if (rowlineS == null)
            {
  	          rowlineS = "";
            }

            rowlineS = rowlineS.trim();

         } catch (Exception nline)
         {
            nline.printStackTrace();
            rowlineS = "";
         }
      	
      }	
   } catch(Exception readall) {
	   readall.printStackTrace();
   }
   
  // split the import text into records
  PAMSTokenizer str = new PAMSTokenizer(scheduleimportFile.toString(),"<EOR>");
  
  // Counts every record token, including the header and any empty or short records, and this count
  // is shown in the summary.
  int recNumI = 0;
  // Counts inserted rows, which can exceed the record count when an expression splits into several
  // rows.
  int schedprdrecsInsertedI = 0;
  
  while (str.hasMoreTokens()) {

	  	recNumI++;

  	    String lineS = str.nextToken();
  	 
	    // The user closed the progress window. Stop here; rows inserted since the last commit are
	    // rolled back.
	    if (busy == false) {
	    	// Undoes the rows since the last batch commit and turns auto-commit back on before the
	    	// cleanup below.
	    	endImportTransaction();
	    	
		  	try
		  	{
		  	   importProcessDialog.setVisible(false);
		  	   importProcessDialog.dispose();
		  	   importProcessDialog = null;

		  	} catch (Exception
		  	closeprogressex2)
		  	{
		  	   System.out.println("exception closeprogressex2 is:  " +
		  	   closeprogressex2);
		  	}

		  	 sdbasePIPEthread = null;

		  	defaultFile = null;

		  	scheduleimportFile = null; 

			try {
				schedFR.close();
				schedFR = null;
  	  	  		
         } catch (Exception
         closeinput)
      	{
      	}

	  	  	try
	  	  	{
	  	  		schedBR.close();
	  	  		schedBR = null;

	  	  	} catch (Exception
	  	  	closeinput2)
	  	  	{
	  	  	}

		  		new showDialog(thisPane,
	   "The conversion has been prematurely stopped !",
	   true);

	   	 return;
	    }		    
	    
	    // Empty tokens are skipped but still counted in recNumI.
	    if (lineS == null || lineS.equals("")) {
	    	continue;
	    }

	    importProcessLabel.setText("Processing import file record " + recNumI);

	    importProcessPanel2.repaint();
	    // paint is called directly so the label redraws at once instead of waiting for a queued
	    // repaint.
	    importProcessPanel.paint(importProcessPanel.getGraphics());
	 	
	 	
	 	
	 	// reset the fields for the current record line
        coursenumS = "";
        dateenrollS = ""; 
        dateleftS = "";
        expressionS = ""; 
        idS = "";
        schoolidS = ""; 
        sectionidS = ""; 
        sectionnumberS = "";
        studentidS = "";
        studyearS = ""; 
        teacheridS = ""; 
        termidS = "";
        origidS = "";
	    
	    
	    PAMSTokenizer ftok;
	    Vector<String> tokenV = new Vector<>();
		
	    if (lineS.startsWith("|"))
	    	lineS = " " + lineS; // prevent potential blank field loss
		  	    
	    ftok = new PAMSTokenizer(lineS,"|");
	    while(ftok.hasMoreTokens()) {
			String mrToken = String.valueOf(ftok.nextToken());
			// Each field is scrubbed before it is both stored for the insert and written to the
			// formatted copy.
			mrToken = StringUtil.scrub(mrToken);
			tokenV.addElement(mrToken);
			
			try {
				if (bw != null) bw.write(mrToken+"|");  //write to the formatted output file
			} catch(Exception writeit) {
				writeit.printStackTrace();
			}
					
		}  // EOTokENIZING of the current line
		
		// add end of line character to the formatted output file
	    try {
	    	if (bw != null) bw.newLine();
	    } catch(Exception eline) {
	    	eline.printStackTrace();
	    }
	    
	    // Record 1 is the header; it is still written to the formatted copy above, but it is never
	    // inserted.
	    if (recNumI == 1) {    //  throw out the first line of headers
	    	continue;
	    }
	    
	    // Fields are read by fixed position in the '|'-separated record. A record with fewer than
	    // 30 fields is skipped.
	    if (tokenV.size() < 30) {
	    	System.out.println("SKIPPING SHORT RECORD recNumI:  " + recNumI);
	    	continue;
	    }
	    // Positions used are 8 for the course, 12 and 13 for the dates, 14 for the expression, 17
	    // for the id, 21 to 24 for the school, section id, section number and student, 26 for the
	    // year, 27 for the teacher and 29 for the term.
	    coursenumS = String.valueOf(tokenV.elementAt(8));
	    dateenrollS = String.valueOf(tokenV.elementAt(12));
	    dateleftS = String.valueOf(tokenV.elementAt(13));
	    expressionS = String.valueOf(tokenV.elementAt(14));
	    idS = String.valueOf(tokenV.elementAt(17));
		schoolidS = String.valueOf(tokenV.elementAt(21)); 
		sectionidS = String.valueOf(tokenV.elementAt(22)); 
		sectionnumberS = String.valueOf(tokenV.elementAt(23));
		studentidS = String.valueOf(tokenV.elementAt(24));
		studyearS = String.valueOf(tokenV.elementAt(26)); 
		teacheridS = String.valueOf(tokenV.elementAt(27)); 
		termidS = String.valueOf(tokenV.elementAt(29));

	    coursenumS = StringUtil.scrub(coursenumS);
		dateenrollS = StringUtil.scrub(dateenrollS);
		dateleftS = StringUtil.scrub(dateleftS);
		expressionS = StringUtil.scrub(expressionS);
		idS = StringUtil.scrub(idS);  // Student ID and okay to add leading 0
		// origidS keeps the scrubbed id before the zero padding below.
		origidS = idS;
		schoolidS = StringUtil.scrub(schoolidS);
		sectionidS = StringUtil.scrub(sectionidS); 
		// origsectidS keeps the section id before its '-' characters are removed.
		origsectidS = sectionidS;
		sectionnumberS = StringUtil.scrub(sectionnumberS); 
		studentidS = StringUtil.scrub(studentidS);  // okay to scrub
		studyearS = StringUtil.scrub(studyearS); 
		teacheridS = StringUtil.scrub(teacheridS);  // okay to scrub
		termidS = StringUtil.scrub(termidS);
		// origtermidS keeps the term id before its '-' characters are removed.
		origtermidS = termidS;
	 
		// pad course numbers to 6 characters with leading zeros
		if (!coursenumS.equals(""))
	     {
	        // Left-pads to six characters, for example "42" becomes "000042"; longer course
	        // numbers are unchanged.
	        if (coursenumS.length() < 6)
	        {
	          do
	          {
	             coursenumS = "0" + coursenumS;
	          } while (coursenumS.length() < 6);

	        }

	     }
	 
		
		// remove all '-' from the section id and the term id
      if (sectionidS.indexOf("-") > -1)
      {
      	// For example "12-3" becomes "123"; the original form stays in origsectidS.
      	sectionidS = sectionidS.replaceAll("-","");
      }

      if (termidS.indexOf("-") > -1)
      {
      	termidS = termidS.replaceAll("-","");
      }

	    //format the date now for db insert
		if (!dateenrollS.equals("")) {
			// Adds a leading zero to a one-digit month or day, so "9/5/2024" becomes
			// "09/05/2024" to match 'MM/dd/yyyy'.
			if (dateenrollS.length() < 10) {
				dateenrollS = padDate(dateenrollS);
			}
		}

		if (!dateleftS.equals("")) {
			if (dateleftS.length() < 10) {
				dateleftS = padDate(dateleftS);
			}
		}
		
		if (!schoolidS.equals("")) {
			// Left-pads to three characters, so "7" becomes "007", and cuts longer values to their
			// first nine characters.
			if (schoolidS.length() < 3) {
				do {
					schoolidS = "0"+schoolidS;
				} while(schoolidS.length() < 3);
			} else if (schoolidS.length() > 9) {
				schoolidS = schoolidS.substring(0, 9);
			}
		}
		
		// school numbers 125 and 225 are imported as school 025
		if ((schoolidS.equals("125") || schoolidS.equals("225")) ) {
			schoolidS = "025";
		}
		
		// pad the 'id' field to at least 7 characters
		if (!idS.equals("")) {
			// For example "1234" becomes "0001234"; the unpadded value stays in origidS.
			if (idS.length() < 7) {
				do {
					idS="0"+idS;
				} while(idS.length() < 7);
			}
		}

		// pad the 'studentid' field to at least 7 characters
		if (!studentidS.equals("")) {
			// Padded the same way as idS, for example "55" becomes "0000055".
			if (studentidS.length() < 7) {
				do {
					studentidS="0"+studentidS;
				} while(studentidS.length() < 7);
			}
		}
		
		// Counts only records that get this far, so the header and short records are excluded.
		counter++;
		
		try {
			// The commit runs at counts 1000, 2000 and so on, before that record's rows are
			// inserted. The first commit therefore covers records 1 to 999 and each later one 1000
			// records.
			if ((counter % 1000) == 0) {
				dlink.getConnection().commit();
				System.out.println("COMMITED A BATCH...");
			}
		} catch(Exception comit) {
			comit.printStackTrace();
		}
		
		// Prints a progress dot to the console every 100 counted records.
		if ((counter % 100) == 0) {
			System.out.print(".");
		}

		
	    // split the 'expression' field on spaces in case it holds
		// more than one period expression
		
		Vector<String> pdsV = new Vector<>(1,1);
		
		try {
		  // An expression containing spaces becomes one row per token, with all other fields the
		  // same, so "X Y" gives two rows; repeated spaces produce no empty tokens.
		  if ((expressionS.indexOf(" ", 0) > -1)) { //we have tokens to parse
		    //each period expression gets its own record
			StringTokenizer spcTok = new StringTokenizer(expressionS," ");
            while (spcTok.hasMoreTokens()) {
				String expS = spcTok.nextToken();
				expS = expS.trim();
				pdsV.addElement(expS);
			} 		
	      } else {
	      	// Without a space the whole expression is kept, even an empty one, so each record
	      	// gives at least one row.
	      	pdsV.addElement(expressionS);
		  }		
		} catch(Exception parseexp) {
			parseexp.printStackTrace();
		}
		

 		if (pdsV.size() < 1) {
   		System.out.println("NO PERIOD expression FOUND FOR recnumI:  "+recNumI);
  	 }

	    int cI = 0;

		 String insexpressionS;
	    
	    // cI moves on only after a successful insert; a failure returns from the thread inside the
	    // catch.
	    while (cI < pdsV.size()) {
			insexpressionS = pdsV.elementAt(cI).toString();
			insexpressionS = insexpressionS.trim();	    
			
			try {
				   // buildidS is never taken from the file, so buildid is stored as an empty
				   // string.
				   inPS.setString(1,buildidS); 
			   	   inPS.setString(2,coursenumS);
				   inPS.setString(3,dateenrollS); 
				   inPS.setString(4,dateleftS); 
				   inPS.setString(5,insexpressionS); 
				   inPS.setString(6,idS);
				   inPS.setString(7,schoolidS); 
				   inPS.setString(8,sectionidS); 
				   inPS.setString(9,sectionnumberS);
				   inPS.setString(10,studentidS);
				   inPS.setString(11,studyearS); 
				   inPS.setString(12,teacheridS); 
				   inPS.setString(13,termidS);
				   inPS.setString(14,origtermidS);
				   inPS.setString(15,origsectidS);
				   inPS.setString(16,origidS);
				   
				   System.out.println("");
				   // Each statement is printed to the console before it runs.
				   System.out.println("query to insert new schedpowersch record is:  " +  inPS.toString());
				   
				   inPS.executeUpdate();
						
				   insertmadeBool = true;
				   schedprdrecsInsertedI++;
				   cI++;
			 	
			} catch (Exception insertnewrec)
	   	 	{
			     			// On any insert error, the thread closes the progress window, rolls
			     			// back the rows since the last commit, shows the error, closes the
			     			// file and returns. Rows from earlier batch commits stay in the table.
			     			try
			        		{
			        		   importProcessDialog.setVisible(false);
			        		   importProcessDialog.dispose();
			           	   importProcessDialog = null;
			        		} catch (Exception closeprogressex2)
			        		{
			        			 System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
			        		}

			     	   System.out.println("exception insertnewrec is:  " + insertnewrec.toString());
			     	   endImportTransaction();
		   				new showDialog(thisPane,
		   		   "Problem inserting a new record in database 'schedpowersch'.\n\nStopping the program's execution.\n\nERROR:\n\n"
			   				  +  insertnewrec.toString(),
		   		    true);

		   				sdbasePIPEthread = null;

		   			   defaultFile = null;

						  scheduleimportFile = null; 

						  try {
		   	  	 		schedFR.close();
		   	  	 		schedFR = null;
		   	  	  } catch (Exception closeinput) {
		   	      }

						  try {
		   	  	  		schedBR.close();
		   	  	 		schedBR = null;
		   	  	  } catch (Exception closeinput2) {
		   	      }

		   	 		 return;
	      	}	
	      												
		}  // end of WHILE CYCLING THRU PERIOD TOKENS  ---------------------------------------


    	 					    	
     } // end of record loop

     try {
    	 // Pushes the buffered formatted copy out to the file.
    	 if (bw != null) bw.flush();
     } catch(IOException e) {
    	 e.printStackTrace();
     }
  try {
 	 // Commits the rows after the last batch commit, then restores auto-commit so the index
 	 // statements below run on their own.
 	 dlink.getConnection().commit();
  } catch (Exception commit) {
 	 commit.printStackTrace();
  }

  try {
  	 dlink.getConnection().setAutoCommit(true);
  } catch (Exception commitit) {
 	 commitit.printStackTrace();
  }

        // Indexes are built after the load, so the inserts above do not update them row by row.
        DisplayMessage ndxmsg = new DisplayMessage("creating indexes on dbase 'schedpowersch', wait...");

        // Three indexes are created on schoolid, paired with sectionnumber, coursenum and
        // sectionid, followed by a reindex. A failure in any statement skips the rest and shows
        // the error dialog.
        try
        {

            String indxS;
            String reindexS;

			   indxS = "create index scpowerschsect on schedpowersch " +
                  "(schoolid,sectionnumber);";
               System.out.println("creating index:  " + indxS);
               int indexokI = dlink.executeUpdate(indxS,false);



            indxS = "create index scpowerschcrsno on schedpowersch (schoolid,coursenum);";
            System.out.println("creating index:  " + indxS);
            indexokI = dlink.executeUpdate(indxS,false);

            indxS = "create index scpowerschsectid on schedpowersch (schoolid,sectionid);";
            System.out.println("creating index:  " + indxS);
            indexokI = dlink.executeUpdate(indxS,false);

            // Rebuilds every index on schedpowersch after the three creates.
            reindexS = "reindex table schedpowersch force;";

            System.out.println("reindexing the index 'scpowerschsect'");

            // reindex the main database table
            dlink.executeUpdate(reindexS, false);


      } catch (Exception createindex)
      {
           // On failure the waiting message is hidden first, so it does not stay over the error
           // dialog.
           try
           {
         	   ndxmsg.setVisible(false);
         	   ndxmsg = null;

            } catch (Exception closendxmsg)
            {
           }

         System.out.println("exception createindex is:  " + createindex.toString());
         new showDialog(thisPane,
  "Problem creating index 'scpowerschsect' on the new database\n'schedpowersch'.\n\nERROR:\n\n"
  + createindex.toString(),true);
      }


        try
        {
         	 ndxmsg.setVisible(false);
         	 ndxmsg = null;

         } catch (Exception closendxmsg)
   	  {
         }


		   // Both branches record the end time; only the branch without inserts also warns that no
		   // rows were added.
		   if (insertmadeBool)
		   {

			   showcurrtime(false);

		   } else
		   {


			  showcurrtime(false);

				new showDialog(thisPane,
  "Program did NOT insert any new student schedule records.",
  true);

		   }

   // Closes the progress window; if the user already closed it, the error is printed and the
   // thread goes on.
   try                                // close the progress window
   {
   	 importProcessDialog.setVisible(false);
   	 importProcessDialog.dispose();
   	 importProcessDialog = null;

   } catch (Exception closeprogressex)
   {

      System.out.println("exception closeprogressex is:  " + closeprogressex);

   }



	try
	{
	  // Clearing the handle lets closeAll clear the fields once the window closes.
	  sdbasePIPEthread = null;

	} catch (Exception stopthreaderr)
	{
	  System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
	}


	// The end time is taken again just before the summary, so it includes the index build.
	showcurrtime(false);  // false saves the end time

   try
   {
    // The record total includes the header and any empty or short records, and the created count
    // is in rows, so the two numbers need not match.
    new showDialog(thisPane,
 "Finished creating/populating the POWER SCHOOL student schedule database 'schedpowersch'." +
 "\n\nTotal number schedule records in conversion file:  " + recNumI + ".\n\n" +
 "Number of schedule records created:  " + schedprdrecsInsertedI + "." +
 "\n\n" + "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n", true);
   } catch (Exception showresultserr)
   {
    System.out.println("exception showresultserr is:  " + showresultserr.toString());
    System.out.println("was just trying to show results of the dbase creation");

   }


	}
 }  // END o f THREAD TO IMPORT THE TABLES

	/**
	 * Adds zeros for one-digit months and days. A slash at index 1 gets a leading zero, then a
	 * second slash at index 4 gets a zero inserted at index 3. For M/d the first step moves the
	 * second slash to index 4, so both steps apply. Strings without slashes at those places are
	 * returned unchanged.
	 */
	private String padDate(String dateS) {
		if (dateS.indexOf("/") == 1) {
			dateS = "0" + dateS;
		}
		if (dateS.indexOf("/", 3) == 4) {
			dateS = dateS.substring(0, 3) + "0" + dateS.substring(3);
		}
		return dateS;
	}

	/**
	 * Rolls back the uncommitted rows and turns auto-commit back on, each in its own try, so the
	 * second step still runs when the rollback fails.
	 */
	private void endImportTransaction() {
		try {
			dlink.getConnection().rollback();
		} catch (Exception rollbackerr) {
			rollbackerr.printStackTrace();
		}
		try {
			dlink.getConnection().setAutoCommit(true);
		} catch (Exception autocommiterr) {
			autocommiterr.printStackTrace();
		}
	}

	/**
	 * Nulls this window's fields after it closes. The import thread reads fields such as
	 * schedulepathT and thisPane, so nothing is cleared while an import is active.
	 */
	void closeAll() {  //cleans up all memory and positional variables
		if ((sdbasePIPEthread != null) && sdbasePIPEthread.isAlive()) {
			return;
		}
		
		try {
			
			System.out.println("in method closeAll of scPowerSchoolTmpSchedDBaseConversion2");
			
			// Only this object's fields are cleared; the callers hide and dispose the frame after
			// this returns.
			master = null;
			hasKP = false;
			lastsectsusedV = null;
			scheduleimportFile = null;
			curryrS = null;
			districtS = null;
			schoolNumberS = null;
			currDateS = null;
			startedtimeS = null;
			outtimeS = null;
			endtimeS = null;
			Permit = null;
			setupPATH = null;
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			busy = false;
			defaultStuSchedPathS = null;
			stuSchedFullPathS = null;
			schedulepathT = null;
			yrCombo = null;
			GoldC = null;
			ltBlueC = null;
			panelbg = null;
			efont = null;
			mainP = null;
			maininfoPanel = null;
			schedulefilelocPanel = null;
			yrinputPanel = null;
			buttonP = null;
			
		} catch(Exception closeallerr){
			System.out.println("exception closeallerr is:  "+closeallerr.toString());
		}
	}

} // END CLASS
