/*
 * Shows a Swing window where the user picks a fixed-width text file, then reads the whole file and
 * inserts one row into the courses table for each non-empty line. After the user confirms, the OK
 * handler calls startconversion, which calls openFile to load the file into textHolderTA, then
 * LoadTeachers, which splits that text into lines and passes each one to processTeacherLine to
 * slice, normalize and insert it. The path chosen in the dialog or typed into pathT reaches
 * openFile through fullPathS. insertFailedB is cleared by LoadTeachers, set by any failed insert,
 * and read back to decide the result. The district and school read from Master in the constructor
 * are written into each inserted row.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/**
 * Conversion program to import course records from a fixed-width text file
 * into the PAMS database.
 */
public class scImportCourseFile extends JFrame {
	/**
	 * Nothing in this class changes this from 99, so processTeacherLine always uses its first
	 * column layout.
	 */
	int maxlenI = 99;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String schoolYearS = "";
	/**
	 * This area is never added to a panel; it only holds the file text between openFile and
	 * LoadTeachers.
	 */
	JTextArea textHolderTA = new JTextArea();
	JFrame thisFrame;
	Container thisPane;
	Master master;
	boolean hasKP = false;
	/**
	 * Reset at the start of each LoadTeachers run and set by processTeacherLine when an insert
	 * throws, so one bad row makes the whole run report a problem.
	 */
	boolean insertFailedB = false;
	String Permit = "";
	Color panelbg = new Color(102,153,153);
	JPanel mainP = new JPanel(new GridLayout(1,1));
	JPanel midP = new JPanel(new GridLayout(2,1));
	JPanel botP = new JPanel();
	JPanel buttonP = new JPanel();
	JPanel filelocP = new JPanel();
	miscButton okB = new miscButton("OK");
	miscButton cancelB = new miscButton("Cancel");
	JTextField pathT = new JTextField();
	String defaultPathS = "";
	String fileNameS = defaultPathS;
	/**
	 * Set both by the file chooser and by the OK handler, and read by openFile as the path to
	 * load.
	 */
	String fullPathS = defaultPathS;
	final String PATH = "";
	String oldOutPathS = "";
//*****************************************************************************//
/**
 * Constructor for scImportCourseFile class
 */
	public scImportCourseFile (Master m) {
		master = m;
		// Kept so the anonymous listeners can hide and dispose the frame from the cancel handler.
		thisFrame = this;
		schoolDistrictS = master.getDistrict();
		// A null from Master becomes an empty string so the trim below cannot throw; the same is
		// done for the school number.
		if (schoolDistrictS == null) { schoolDistrictS = ""; }
		schoolDistrictS = schoolDistrictS.trim();
		schoolNumberS = master.getSchool();
		if (schoolNumberS == null) { schoolNumberS = ""; }
		schoolNumberS = schoolNumberS.trim();
		// Builds and shows the window, so the frame is already visible when the constructor
		// returns.
		getSetup();
	} // end of class constructor

//*****************************************************************************//
	void getSetup()  {
		try {
			pathT.setPreferredSize(new Dimension(300,20));
			// Clicking the yellow field, rather than a separate button, opens the chooser.
			pathT.addMouseListener (new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					// goto jfilechooser to get the full path
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle ("Import File");
					chooser.setSelectedFile(new File(defaultPathS));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);                               
					if (chooser.showSaveDialog (thisPane) == JFileChooser.APPROVE_OPTION) {
							System.out.println ("inside fo showSaveDialog");
					}
					// This runs however the dialog was closed, and the chosen path overwrites both
					// the field and fullPathS.
					fileNameS = chooser.getSelectedFile().getPath();
					if (fileNameS == null) { fileNameS = ""; }
					fullPathS = fileNameS.trim();
					pathT.setText (fullPathS);
				} // end of mousepressed
			} ); // end of inner class
			pathT.setBackground(new Color(240,247,193));
			pathT.setBorder (new BevelBorder(BevelBorder.LOWERED));
			pathT.setToolTipText ("Click to select the location of the import conversion file");
			midP.setBorder (new BevelBorder(BevelBorder.LOWERED));
			midP.add (filelocP);
			filelocP.setBorder (new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file"));
			filelocP.add (pathT);
		// make buttons on the 'buttonP' panel
			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			okB.setToolTipText ("Click to start the conversion");
			cancelB.setToolTipText ("Click to quit this program");
			helpB.setToolTipText ("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");
			okB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					try {
						// The field's text is read here rather than fullPathS, so a path typed by
						// hand is also accepted.
						String tpathS = pathT.getText();
						if (tpathS == null) { tpathS = ""; }
						tpathS = tpathS.trim();
						if (tpathS.equals("")) {
							new showDialog (thisPane, "You must select the location of the\n'teacher.txt' conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
							return;
						}
						fullPathS = tpathS;
						String mmsgS ="Are you sure you want to convert the\ninformation?\n\n";
						// Any answer other than OK, including closing the dialog, stops the run
						// before the file is touched.
						int n = JOptionPane.showConfirmDialog (thisPane, mmsgS, "CONVERSION", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
						if (n != JOptionPane.OK_OPTION) {
							new showDialog (thisPane, "No records were changed.", true);
							return;
						}
						// The whole conversion runs on the Swing event thread, so the window does
						// not respond until it finishes.
						startconversion();
					} catch (Exception okbuttonerr) {
						System.out.println ("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						new showDialog (thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
					}
				}
			} );
			helpB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpesVermilCertEduConversion");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception helpEx) {
						new showDialog (thisPane, "Unable to process the help system", true);
						System.out.println ("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println ("Unable to show the help program");
					}

				}
			} );
			termsB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception termsEx) {
						new showDialog (thisPane, "Unable to process the terms", true);
						System.out.println ("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println ("Unable to run program 'miscDoTerms'");
					}
				}
			} );
			cancelB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					// Also triggered through doClick by startconversion after a successful run.
					thisFrame.setVisible (false);
					thisFrame.dispose();
					thisFrame = null;
				}
			} );

			buttonP.setBorder (new BevelBorder(BevelBorder.LOWERED));
			buttonP.add (okB);
			buttonP.add (cancelB);
			buttonP.add (helpB);
			buttonP.add (termsB);
			botP.add (buttonP);
			// mainP holds midP; midP's two grid rows hold filelocP, added earlier, on top and the
			// button panel below.
			getContentPane().add(mainP);
			mainP.add(midP);
			midP.add (botP);
			getContentPane().setBackground (panelbg);
			midP.setBackground (panelbg);
			botP.setBackground (panelbg);
			filelocP.setBackground (panelbg);
			// The version string from getVersion is appended to the window title.
			setTitle ("Convert Course Records from Text File  " + getVersion());					
			setSize (770, 400);
			setLocation(20,50);
			setVisible(true);
		} catch (Exception showsetupscrn) {
			System.out.println ("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog (thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
		}
		
	} // end of method 'getSetup()'
//*****************************************************************************//
/**
 * Reads the import file and loads its course records
 */

	public void startconversion() {
		try {
			boolean fileOpenedOkB = false;
			try {
				// openFile shows its own dialog and returns false on its handled errors, so this
				// catch only covers anything else it throws.
				fileOpenedOkB = openFile();
			} catch (Exception openEx) {
				System.out.println ("Exception is: " + openEx + ", in 'okB_actionPerformed' of 'esSServEmployeeImporter' - can't open the teacher.txt file");
				new showDialog (thisPane, "Unable to open the teacher text file\nNo teachers will be imported");
				return;
			}
			// When openFile returns false nothing more is shown here, because openFile has already
			// reported the problem.
			if (fileOpenedOkB) {
				boolean teachLoadedOkB = LoadTeachers();
				if (teachLoadedOkB) {
					new showDialog (thisPane, "Finished converting the records.\n\nClick 'OK' to close this program.\n", true);
					// Closes and disposes the window through the cancel listener.
					cancelB.doClick();
				} else {
					new showDialog (thisPane, "Problem found while converting the information.\n\n", true);
				}
			}
		} catch (Exception runconversionerr) {
			System.out.println ("exception runconversionerr is:  " + runconversionerr);
			new showDialog (thisPane, "Problem converting the employees' information.\n\nERROR:\n\n" + runconversionerr.toString(), true);
		}
	} // end of method 'startconversion()'
//*****************************************************************************//
	boolean LoadTeachers () {
		try {
			// Cleared so a failure from an earlier run in the same window does not affect this
			// one.
			insertFailedB = false;
			String helpTextS = textHolderTA.getText();
			if (helpTextS == null) {
				helpTextS = "";
			}
			int helpTextSizeI = helpTextS.length();
			// Both checks reduce to requiring non-empty text; with no text the method returns
			// false and no row is inserted.
			boolean isOkToProcessB = (!helpTextS.equals(""));
			isOkToProcessB = ( isOkToProcessB & (helpTextSizeI > 0));
			if (!isOkToProcessB) {
				return false;
			}
			// it is OK to continue
			char nextChar; // next character returned from the text file
			int nextIndex = 0;
			String wholeLineS = "";
			String wholeFieldS = "";
			// The do-while reads charAt(0) before testing the index, which is safe only because
			// empty text was rejected above.
			do {
				nextChar = helpTextS.charAt (nextIndex);
			//  add the characters up until we reach the end of a line
				if ((nextChar != '\n') & (nextChar != '\r') & (nextIndex <= helpTextSizeI)) {
				// build the whole line
					wholeLineS = wholeLineS + nextChar;
				} // end of 'ok to add to full line of text"
			//----------------------------------------------------------------//
			// check to see if we have reached the end of a line
			// and process the line
				if ((nextChar == '\n') || (nextChar == '\r')) {
					// Blank lines and the second character of a CR LF pair arrive here with an
					// empty buffer and are skipped, so "AB\r\nCD" processes "AB" at the '\r',
					// ignores the '\n', and leaves "CD" for after the loop.
					if (!wholeLineS.equals("")) {
						System.out.println ("wholeline len is:  " + wholeLineS.length());
						processTeacherLine (wholeLineS);
					}
					// set the 'wholeLineS' back to 'blank' now that we have processed 
					// the line
					wholeLineS = "";
				} // end of check to see if a line was found
				nextIndex++;
			} while  (nextIndex < helpTextSizeI);
			// process a last line that has no line break after it
			if (!wholeLineS.equals("")) {
				System.out.println ("wholeline len is:  " + wholeLineS.length());
				processTeacherLine (wholeLineS);
			}
			// True only when no insert failed; lines that are too short to slice do not set the
			// flag.
			return !insertFailedB;
		} catch (Exception allEx) {
			System.out.println ("Exception is: " + allEx + ", in 'LoadTeachers' of 'esVermilCertEduConversion.java'");
			new showDialog (thisPane, "Problem converting the employees.\n\nERROR:\n\n" + allEx.toString(), true);
		}
		return false;
	}  // end of method 'LoadTeachers()'
//*****************************************************************************//
	void processTeacherLine (String lineOfTextS) {
		try {
			String gdS = "";            // course grade from (which grade to display course to)
			String courseS = "";        // course local number
			String codeS = "";          // course state code
			String stnameS = "";        // course name
			String tgroupS = "";        // course subject area
			String creditS = "";
			String semS = "";       // courses semesters
			String numpdS = "";       // number of periods per week
			// Lines reaching this method are never empty, because LoadTeachers filters them, but
			// the check below guards against a direct call.
			String recordS = lineOfTextS;
			String singleFieldS = "";
			int percentLocI = 0;
			int lastPosI = 0;
			int recordSizeI = recordS.length();
			int fieldCounterI = 0;
			boolean isInEmpFileB = false;
			Vector<String> fieldBundleV = new Vector<String> (1,1);
			if (!recordS.equals("")) {
			// the record has fixed-width fields, fetched by their positions
				System.out.println ("recordS len is:  " + recordS.length());
				try {
					try {
						// In the 99 layout the columns are grade 0-2, local course 2-18, credit
						// 18-21, state code 21-27, name 27-97, and group from 97 to the end of the
						// line; the other branch moves the boundary between course and credit to
						// 17.
						if (maxlenI == 99) {
							gdS =            recordS.substring (0, 2);
							courseS =        recordS.substring (2, 18);
							creditS =        recordS.substring (18, 21);
							codeS =          recordS.substring (21, 27);
							stnameS =        recordS.substring (27, 97);
							tgroupS =            recordS.substring (97, recordS.length());
						} else {
							gdS =            recordS.substring (0, 2);
							courseS =        recordS.substring (2, 17);
							creditS =        recordS.substring (17, 21);
							codeS =          recordS.substring (21, 27);
							stnameS =        recordS.substring (27, 97);
							tgroupS =            recordS.substring (97, recordS.length());
						}
					} catch (Exception fetchflds) {
						// A line shorter than 97 characters throws at the name slice; fields
						// sliced before it keep their values, the rest stay empty, and the row is
						// still inserted.
						System.out.println ("exception fetchflds is:  " + fetchflds);
					}
					if (gdS == null) { gdS = ""; }
					gdS = gdS.trim();
					if (courseS == null) { courseS = ""; }
					courseS = courseS.trim();
					if (creditS == null) { creditS = ""; }
					creditS = creditS.trim();
					if (codeS == null) { codeS = ""; }
					codeS = codeS.trim();
					// Left-pads the state code with zeros to six characters, so "4521" becomes
					// "004521".
					if (codeS.length() < 6) {
						do {
							codeS = "0" + codeS;
						} while (codeS.length() < 6);
					}
					if (stnameS == null) { stnameS = ""; }
					stnameS = stnameS.trim();
					if (tgroupS == null) { tgroupS = ""; }
					tgroupS = tgroupS.trim();
					// The defaults are 2 semesters and 1 period, and only exact trimmed credit
					// strings change them: ".5" or "0.5" gives 1 semester, "2.0" or "2." gives 2
					// periods, and "3.0" or "3." gives 3 periods, while "1.0" keeps the defaults.
					semS = "2";       // courses semesters
					numpdS = "1";       // number of periods per week
					if ((creditS.equals (".5")) || (creditS.equals ("0.5"))) {
						// semester course
						semS = "1";
					}
					if ((creditS.equals ("2.0")) || (creditS.equals ("2."))) {
						// two periods
						numpdS = "2";
					}
					if ((creditS.equals ("3.0")) || (creditS.equals ("3."))) {
						// three periods
						numpdS = "3";
					}
				} catch (Exception getstuff) {
					System.out.println ("exception getstuff is:  " + getstuff);
				}
				PreparedStatement ps = null;
				try {
					// Parameters bind by position, so the state code goes to cocorcode and the
					// text from columns 27-97 goes to cocorstate; credit is stored as the trimmed
					// text.
					String insS = "insert into courses (cogdfrom,cocorlocal,cocorcode,cocorstate,cogroup,cosemesters,coperiods,cocredit,codistrict, coschool) values (?,?,?,?,?,?,?,?,?,?)";
					// A new statement is prepared for every line and closed in the finally block
					// below.
					ps = PAMSFrame.getConnection().prepareStatement(insS);
					ps.setString(1, gdS);
					ps.setString(2, courseS);
					ps.setString(3, codeS);
					ps.setString(4, stnameS);
					ps.setString(5, tgroupS);
					ps.setString(6, semS);
					ps.setString(7, numpdS);
					ps.setString(8, creditS);
					ps.setString(9, schoolDistrictS);
					ps.setString(10, schoolNumberS);
					System.out.println ("converting:  " + ps.toString());
					ps.executeUpdate();
				} catch (Exception insnew) {
					System.out.println ("exception insnew is:  " + insnew);
					// A failed insert is only flagged; later lines are still processed.
					insertFailedB = true;
				} finally {
					if (ps != null) {
						try {
							ps.close();
						} catch (Exception closeEx) {
							System.out.println ("exception closeEx is:  " + closeEx);
						}
					}
				} // end of inserting a new course
			} // end of are we at the end of the record and ok to continue?
		} catch (Exception procEx) {
			System.out.println ("Exception is: " + procEx + " in 'processTeacherLine' of 'emVermilEmployeeImporter'");
		}
	}  // end of method 'processTeacherLine()'
//*****************************************************************************//
	// method to open the import file
	private boolean openFile() {
		try {
			File file;
			try {
				file = new File (fullPathS);
			} catch (Exception fileEx) {
				System.out.println ("Exception is: " + fileEx + ", in 'openFile' of 'emVermilEmployeeImporter' - can't open the import file: " + fullPathS);
				new showDialog (thisPane, "Unable to open the IMPORT file: " + fullPathS + "\nNo employees will be updated");
				return false;
			}
			// The buffer is sized from the file's byte length, and this method treats that as room
			// enough for the characters read.
			int size = (int) file.length();
			int chars_read = 0;
			FileReader in;
			try {
				in = new FileReader (file);
			} catch (IOException createReaderEx) {
				System.out.println ("Exception is: " + createReaderEx + ", in 'openFile' of 'emVermilEmployeeImporter' - can't read teacher file: " + fullPathS);
				// A missing or unreadable file ends here, because FileReader throws
				// FileNotFoundException, an IOException.
				new showDialog (thisPane, "Unable to read file: " + file + "\nPlease check to see if this file exists!!!");
				return false;
			}
			char[] data;
			try {
				data = new char[size];
				// Each read fills the buffer from chars_read onward into the space that remains,
				// and the loop stops once the reader reports no more input ready.
				while (in.ready()) {
					chars_read += in.read (data, chars_read, size - chars_read);
				}		
			} catch (Exception readEx) {
				System.out.println ("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
				new showDialog(thisPane, "Unable to convert the import file: " + fullPathS + "\n\nERROR:\n\n" + readEx.toString(), true);
				return false;
			}
			try {
				in.close();
			} catch (Exception closeEx) {
				System.out.println ("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
			}
			// Only the characters actually read become the text, so unused space at the end of the
			// buffer is left out.
			textHolderTA.setText (new String (data, 0, chars_read));
			return true;
		}catch (Exception e) {
			System.out.println ("in method 'openFile()', exception e is:  " + e);
			new showDialog (thisPane, "Problem opening the import text file.\n\nERROR:\n\n" + e.toString(), true);
			return false;
		}
	}
//*****************************************************************************//
	String getVersion() {
		// Shown in the window title.
		return "v0524041600 ABC";
	}
}  // END OF CLASS
