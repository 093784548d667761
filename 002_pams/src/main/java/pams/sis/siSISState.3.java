package pams.sis;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FindAccessory;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.ui.UIButton;

/**
 * siSISState - program to create SIS state file
 *
 */
public class siSISState extends JFrame implements Runnable {

	private boolean debug = false;               // a debugging flag

	private myProgressBar sisprogressBar;

	private Master m = null;    // Main PAMS class

	private ResultSet rs010 = null;

	private ResultSet rs110 = null;              // hold resultset of sql statement for 110 file
	

	private JFileChooser chooser = new JFileChooser();

	private BufferedWriter outPutFile;           // flat file buffered

	private BufferedWriter outPutEventFile;

	private BufferedWriter outPut110File;        // 110 flat file buffered

	private BufferedWriter outPut9192File;        // 9192 flat file buffered

	/**
	 * District code used in the generated file names
	 */
	private String district = "Setup";

	private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
	
	private static SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");

	private JPanel instructionPNL = new JPanel(new BorderLayout());

	private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");

	private Color newGreen = new Color(112,160,160);
	private Color yellowColor = new Color(250,251,206);
	private Color lightGreenColor = new Color(204,255,204);
	private Color darkBlue = new Color(149,181,234);
	private Color mediumGreen = new Color(108,255,146);
	
	private String SET_UP_SAVE = "";                  // string that file is saved to
	private String EVENT_SAVE = "";                  // event file string
	private String SIS110_SAVE = "";                  // separate 110 file
	private String EVENT9192_SAVE = "";                  // separate 9192 event file

	private String SET_UP_DIR = "";

	private String FILENAME = "";                     // string that file will be saved to
	private String EVENT_FILENAME = "";
	private String SIS110_FILENAME = "";
	
	private String EVENT9192_FILENAME = "";

	private JCheckBox[] checkBoxArray = new JCheckBox[7];
	public JComboBox sisWebCBX = new JComboBox(subFormat);

	private JCheckBox createEventCBX;
	private JCheckBox classRecordsCBX;
	private JCheckBox createSeperateFiles;

	private int runningCount = 0;                    // keeps a count of students processed
	private int errorCount = 0;                     // keeps a count of errors in program
	private int warningCount = 0;                    // keeps track of warnings
	private int count010 = 0;
	private int count040 = 0;
	private int count090 = 0;
	private int count110 = 0;

	private int pointY = 0;

	private Timer atimer;

	private UIButton startButton = new UIButton(" Start ", PamsColor.REQUIRED);

	private LongTask task;

	private JTextArea taskOutput;

	private JTextArea instrucTxt = new JTextArea();     // text area that displays messages

	private String[][] entryCodesArray;

	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	private int entryCodesLength;

	private int studentsNotCounted = 0;

	// Type 1 checked students
	private JScrollPane jsp;

	private siListModel type1_Model = null;

	private List aList = null;

	// Table buttons to search or only include some students
	private JButton ja;

	private JButton jb;

	private JButton jc;

	private JScrollPane scp;

	private JTable table;

	private TableSorter ts;

	private boolean runFirstTime = true;

	private String action = "";

	private Date startDate = new Date();

	private HashMap has504 = new HashMap();

	private boolean _NEW_FORMAT = true; //Flag for 1314, 1415, 1516, 1617

	private int _CURRENT_LINE_COUNT = 0; // lines written to the SIS file

	private String getVersion() {

		StringBuffer sb = new StringBuffer("siSISState v06.06.17.14 KEB");

		return sb.toString();

	}

	/**
	 * Gets the handle on the master when this app was created.
	 * @return the master that was set (if any) for application.
	 */
	protected Master getMaster() {
		return this.m;
	}

	/**
	 * Resets the counters, then either shows the Type 1 student table or goes straight to file creation
	 */
	private void runSISFile() {

		//reset variables
		errorCount = 0;
		warningCount = 0;
		runningCount = 0;
		count010 = 0;
		count040 = 0;
		count090 = 0;
		count110 = 0;
		this.studentsNotCounted = 0;

		// these school years use the new record format
		this._NEW_FORMAT = ((String)sisWebCBX.getSelectedItem()).equals("1314") ||
												((String)sisWebCBX.getSelectedItem()).equals("1415") ||
												((String)sisWebCBX.getSelectedItem()).equals("1516") ||
												((String)sisWebCBX.getSelectedItem()).equals("1617");

		try {

			// Rewinds rs010 to before the first row so every run, including a second Type 1 build,
			// reads students from the start.
			rs010.beforeFirst();

		} catch (SQLException ex) {

			ex.printStackTrace();

			JOptionPane.showMessageDialog(null, "SQL ERROR", "Failed move resultset cursors!" + ex, JOptionPane.ERROR_MESSAGE);

			return;

		}

		// On the first run rs110 is moved to its first row directly; later runs go through
		// reset_110 instead, so runFirstTime must stay false after the first pass.
		if(this.rs110 !=  null && this.classRecordsCBX.isSelected() && this.runFirstTime) {

			this.runFirstTime = false;

			try {
				this.rs110.first();
			} catch (SQLException ex) {

				ex.printStackTrace();

				JOptionPane.showMessageDialog(null, "SQL ERROR", "Failed to reset rs110 cursor!" + ex, JOptionPane.ERROR_MESSAGE);

				return;

			}

		} else if(this.rs110 !=  null && this.classRecordsCBX.isSelected() && !this.runFirstTime) {

					// Only sets the action to "RESET" and opens a new myProgressBar on this frame;
					// no cursor is moved here.
					reset_110();

		}

		// Type 1 (partial) mode shows a checkable student table instead of writing at once; the
		// transaction type boxes stay disabled until "Quit Type 1" turns them back on.
		if (checkBoxArray[0].isSelected()) {

			// disable the transaction type controls
			checkBoxArray[0].setEnabled(false);            // checkbox for Partial
			checkBoxArray[1].setEnabled(false);            // checkbox for full
			checkBoxArray[2].setEnabled(false);            // checkbox for deletions
			startButton.setText("Type1 Mode");
			startButton.setEnabled(false);

			// use the siListModel  from the db resultset
			type1_Model = new siListModel(this.rs010);

			ts = new TableSorter(type1_Model);

			table = new JTable(ts);
			table.setBackground(this.yellowColor);
			table.getTableHeader().setBackground(this.lightGreenColor);

			// Set the sorter
			ts.addMouseListenerToHeaderInTable(table);

			scp = new JScrollPane();
			scp.getViewport().add(table, null);

			// Set Column Size ---------
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Holds four widths, so the column loop throws ArrayIndexOutOfBoundsException if
			// siListModel ever reports more than four columns.
			int[] prefArray = {45, 80, 90, 200};

			int colmns = table.getColumnCount();

			DefaultTableCellRenderer renderLiteGreen = new DefaultTableCellRenderer();
			renderLiteGreen.setBackground(this.lightGreenColor);

			for (int i = 0; i < colmns; i++) {

				TableColumn column = table.getColumnModel().getColumn(i);

				// One shared renderer colours columns 1 and 3, giving the alternating bands.
				if (i % 2 == 1) column.setCellRenderer(renderLiteGreen); // set odd numbered columns alternating colors

				column.setPreferredWidth(prefArray[i]);

			}

			// Create a panel to hold the buttons and insert it below the table

			JPanel pnl = new JPanel(new GridLayout(1, 3));
			pnl.setBackground(this.newGreen);

			this.instructionPNL.removeAll();
			this.instructionPNL.add(scp, BorderLayout.CENTER);

			ja = new JButton("Search");
			jb = new JButton("Build Type 1");

			// button to leave Type 1 mode and return to the main work flow
			jc = new JButton("Quit Type 1");
			ja.setFocusPainted(false);
			ja.setBackground(this.mediumGreen);
			ja.setMnemonic('s');

			jb.setFocusPainted(false);
			jb.setBackground(this.mediumGreen);
			jb.setMnemonic('b');

			jc.setFocusPainted(false);
			jc.setBackground(this.mediumGreen);
			jc.setMnemonic('q');

			pnl.add(ja);
			pnl.add(jb);
			pnl.add(jc);
			this.instructionPNL.add(pnl, BorderLayout.SOUTH);
			this.instructionPNL.validate();
			this.instructionPNL.repaint();

			ja.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					ja.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					ja.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			jb.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					jb.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					jb.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			jc.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent e) {

					jc.setBackground(darkBlue);

				}

				public void mouseExited(MouseEvent e) {

					jc.setBackground(mediumGreen);

				}

			} ); // add mouse adapter

			// Attach ActionListener to "ja" button for Search
			ja.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					String value = "";

					// Setup and Display the message, returning the String in the .showInputDialog box
					String input = JOptionPane.showInputDialog("Enter Student's SIDNO or UID");

					if (input == null || input.trim().equals("")) {

						return;

					}

					int i = 0;

					// pointY is used as the "found" marker, so a match on row 0 leaves it at 0 and
					// the loop keeps running; it only stops on a later match or when i passes the
					// last row.
					while (pointY < 1) {

						if (i <= table.getRowCount() - 1) {

							// Inputs shorter than 10 characters are compared with the SIDNO
							// column, exactly 10 with the UID column; longer inputs leave value
							// unchanged and can never match.
							if (input.trim().length() < 10) {

								value = StringUtil.scrub((String)table.getValueAt(i, 1)); // get SIDNO from table

							} else if (input.trim().length() == 10) {

								value = StringUtil.scrub((String)table.getValueAt(i, 2)); // get UID from table

							}

						} // if

						// If the SIDNO or UID match the input string, we setup the point var
						if (value.equals(input.trim())) {

							pointY = i;

						} else if (!value.equalsIgnoreCase(input.trim()) && i >= table.getRowCount()) {

							JOptionPane.showMessageDialog(null, "The search criteria entered '" + input + "' did not yield any results!", "Search Failed", JOptionPane.ERROR_MESSAGE);

							break;

						}

						i++;

					} // while

					// If the SIDNO or UID match the input string...set check to true in 1st column
					// and tell JTable to shift its view
					if (value.equals(input.trim())) {

						// Column 0 holds the include check box, so a successful search also
						// selects the student.
						table.setValueAt(new Boolean(true), pointY, 0);
						// Shifts view to the selected student
						table.setLocation(0, -16 * pointY);

					}

					// reset point var back to 0
					pointY = 0;

				} // Action Performed()

			} ); // add action listener for search

			// Attach ActionListener to "jb" button for run process
			jb.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					aList = type1_Model.getListOfSelected();

					String sidnos = "";

					for (int a = 0; a < aList.size(); a++) {

							sidnos += "'" + aList.get(a).toString() + "',";

					}

					// With no student checked sidnos is still empty, and substring(0, -1) throws
					// StringIndexOutOfBoundsException before makeSISFile is reached.
					sidnos = sidnos.substring(0, sidnos.length() - 1); //Drop last comma

					if (debug) System.out.println(sidnos);

					makeSISFile();

				}

			} ); // add action listener

			// Attach ActionListener to "cancel" button for quiting
			jc.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					instructionPNL.removeAll();
					// Puts back the jsp panel that the Type 1 table replaced.
					instructionPNL.add(jsp, BorderLayout.CENTER);
					instrucTxt.setText("Type One Setup was cancelled.\n\n" +
							"You have been returned to the main program.\n\n" +
							"1) Select SIS Transaction Type.\n" +
							"2) Select reports to receive from State.\n" +
							"3) Then click \"Start\" to begin the create/save sis001 process.");
					instructionPNL.validate();
					instructionPNL.repaint();

					// enable controls again
					checkBoxArray[0].setEnabled(true);
					checkBoxArray[1].setEnabled(true);
					checkBoxArray[2].setEnabled(true);
					startButton.setText(" Start ");
					startButton.setEnabled(true);

				}

			} ); // add action listener

		} else {

			this.makeSISFile();

		} //else

	} // runSISFile()

	/**
	 * Lets the user choose a directory, creates the SIS flat files there and starts the task
	 * @return 'false' when a file could not be created, 'true' otherwise
	 */
	private boolean makeSISFile() {

		// store current texts so they can be restored if the user cancels
		String savedText = this.recordsRunLBL.getText();
		Color savedColor = this.recordsRunLBL.getForeground();

		String savedTXT = this.taskOutput.getText().trim();
		String savedTASK = this.task.getMessage().trim();

		SimpleDateFormat df1 = new SimpleDateFormat("MMdd");
		SimpleDateFormat df2 = new SimpleDateFormat("HHmm");

		// create file
		this.SET_UP_DIR = "";

		// All four names share one timestamp pattern; on 14 March at 09:05 in district Setup this
		// gives "SIS" + "Setup-0314-0905". The date is read again for each part, so a name built
		// across a minute change can differ from the others.
		FILENAME = "SIS" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		EVENT_FILENAME = "EVENT" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		SIS110_FILENAME = "SIS-110-" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		EVENT9192_FILENAME = "EVENT-9192-" + this.district + "-" + df1.format(new Date()) + "-" + df2.format(new Date());
		
		this.has504 = new HashMap();          // create new hashmap to store students on 504

		// Add type of file_identifier to file name
		if (this.checkBoxArray[0].isSelected()) {

			FILENAME += "-PAR.txt";
			EVENT_FILENAME += "-PAR.txt";
			SIS110_FILENAME += "-PAR.txt";
			EVENT9192_FILENAME += "-PAR.txt";

		} else if (this.checkBoxArray[1].isSelected()) {

			FILENAME += "-FULL.txt";
			EVENT_FILENAME += "-FULL.txt";
			SIS110_FILENAME += "-FULL.txt";
			EVENT9192_FILENAME += "-FULL.txt";

		} else {

			FILENAME += "-DEL.txt";
			EVENT_FILENAME += "-DEL.txt";
			SIS110_FILENAME += "-DEL.txt";
			EVENT9192_FILENAME += "-DEL.txt";

		}

		String createMSG = "You are about to choose a DIRECTORY to save your SIS files into.\n" +
		"The filenames will be pre-genereated for you. It will take the\n" +
		"following forms:\n\n" +
		"SIS<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		if (this.createEventCBX.isSelected()) {

			createMSG += "EVENT<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		} // if

		if (this.createSeperateFiles.isSelected()) {

			createMSG += "SIS-110-<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n" + "EVENT-9192-<district>-<MONTHDAY>-<HOURMINUTE>-<FILE TYPE>.txt\n";

		} // if

		createMSG += "\nThe file type will be PAR for type 1, FULL for type 2, DEL for type3.\n" +
		"This will create consistency with how the files are named and\n" +
		"allow easier lookup of the files by filename.";

		JOptionPane.showMessageDialog(this, createMSG, "Important Notice", JOptionPane.INFORMATION_MESSAGE);

		//clear text areas

		this.taskOutput.setText("");
		this.task.setMessage("");
		this.recordsRunLBL.setText("Browse to save and set file name.");

		// show jfilechooser with ACCESSORY
		chooser.setAccessory(new FindAccessory(chooser));
		chooser.setDialogTitle("Select Directory to save to ...");
		chooser.setSelectedFile(new File(FILENAME));
		chooser.setMultiSelectionEnabled(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		int result = chooser.showSaveDialog(this);

		if (result == JFileChooser.APPROVE_OPTION) {

			try {

				// Get the path we are trying to create a file in
				this.SET_UP_DIR = chooser.getSelectedFile().getPath() + System.getProperty("file.separator");
				this.SET_UP_SAVE = this.SET_UP_DIR + this.FILENAME;
				this.EVENT_SAVE = this.SET_UP_DIR + this.EVENT_FILENAME;
				this.SIS110_SAVE = this.SET_UP_DIR + this.SIS110_FILENAME;
				this.EVENT9192_SAVE = this.SET_UP_DIR + this.EVENT9192_FILENAME;

				//create writer to write text to file
				FileWriter myFile = new FileWriter(this.SET_UP_SAVE);
				File outPut = new File(SET_UP_SAVE);

				// create new file if one does not exist with the same name

				outPut.createNewFile();

				// buffer writing
				this.outPutFile = new BufferedWriter(myFile);

				FileWriter myEventFile = null;
				File outPutEvent = null;

				// The event writer is opened only when its box is checked; outPutEventFile
				// otherwise keeps the writer from an earlier run or stays null.
				if (this.createEventCBX.isSelected()) {

					myEventFile = new FileWriter(this.EVENT_SAVE);
					outPutEvent = new File(EVENT_SAVE);

					// create new file if one does not exist with the same name

					outPutEvent.createNewFile();

					// buffer writing
					this.outPutEventFile = new BufferedWriter(myEventFile);

				} // if

				FileWriter mySIS110File = null;
				File outPutSIS110 = null;

				FileWriter myEvent9192 = null;
				File outPut9192 = null;

				if (this.createSeperateFiles.isSelected()) {

					mySIS110File = new FileWriter(this.SIS110_SAVE);
					outPutSIS110 = new File(SIS110_SAVE);

					// create new file if one does not exist with the same name
					outPutSIS110.createNewFile();

					// buffer writing
					this.outPut110File = new BufferedWriter(mySIS110File);

					myEvent9192 = new FileWriter(this.EVENT9192_SAVE);
					outPut9192 = new File(EVENT9192_SAVE);

					// create new file if one does not exist with the same name
					outPut9192.createNewFile();

					// buffer writing
					this.outPut9192File = new BufferedWriter(myEvent9192);

				} // if

				// Only the main SIS file is checked; the event, 110 and 9192 writers opened above
				// stay open on this return.
				if (!outPut.isFile()) {

					if (this.debug) System.out.println("Alert...FILE EXPORT FAILED");

					JOptionPane.showMessageDialog(null, "Create New File Error", "Failed to create sis001 file!", JOptionPane.ERROR_MESSAGE);

					return false;

				} // if

				String msg = "Your SIS file will be created in the following location :\n" + SET_UP_SAVE;

				if (this.createEventCBX.isSelected()) {

					msg += "\n" + this.EVENT_SAVE;

				} // if

				if (this.createSeperateFiles.isSelected()) {

					msg += "\n" + this.SIS110_SAVE + "\n" + this.EVENT9192_SAVE;

				} // if

				JOptionPane.showMessageDialog(this, msg, "SIS File Creation Information", JOptionPane.INFORMATION_MESSAGE);

			} catch (IOException ex) {

				if (this.debug) System.out.println("IOException: " + ex);

				JOptionPane.showMessageDialog(null, "Failed to open sis001 file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);

				return false;

			}

			// report status in the text area
			GregorianCalendar today = new GregorianCalendar();

			taskOutput.setText("    " + today.getTime().toString());

			// The task and progress timer only start after every file opened, so a write never
			// meets a missing writer from this run.
			this.task.go();

			atimer.start(); // starts progress bar display

			this.startButton.setForeground(Color.black);
			this.startButton.setEnabled(false);
			this.startButton.setText("Working");

		} else {

			// user cancelled: restore previous texts and do not start the task
			this.recordsRunLBL.setText(savedText);
			this.recordsRunLBL.setForeground(savedColor);

			this.taskOutput.setText(savedTXT);
			this.task.setMessage(savedTASK);

		}

		// A cancelled directory choice also returns true; false only means a file could not be
		// created.
		return true;

	} // makeSISFile()

	/**
	 * Ends the current line of the SIS file and counts it
	 */
	private void writeln2SIS() {

		try {

			// Every line written to the SIS file must end through this method so
			// _CURRENT_LINE_COUNT matches the lines in the file; a failed write is printed and not
			// counted.
			this.outPutFile.newLine();
			this._CURRENT_LINE_COUNT++;

		} catch (Exception e) {

			e.printStackTrace();

		}

	} // writeln2SIS()

	private void reset_110() {


		this.action = "RESET";
		sisprogressBar = new myProgressBar(this);

	} // reset110()

	/**
	 * Helps user out when help button is selected
	 * @param e
	 */
	protected void helpBTN_actionPerformed(ActionEvent e) {

		// build help set
		this.setCursor(wCURSOR);
		new ApplicationHelpScreen("helpsiSIS110");
		this.setCursor(dCURSOR);

	}

	/**
	 * Shows the terms screen when the terms button is selected
	 */
	protected void termsBTN_actionPerformed(ActionEvent e) {

		// show terms
		this.setCursor(wCURSOR);
		new miscDoTerms();
		this.setCursor(dCURSOR);

	} //termsBTN_actionPerformed

	// Helper methods

	// looks up the value stored for the given entry code, "" if not found
	private String getEcode(String theCode) {

		int i = 0;

		// Stops at the first row whose code equals theCode; rows with a null code are skipped, and
		// only the first entryCodesLength rows are searched.
		for (i = 0; i < this.entryCodesLength && (this.entryCodesArray[i][0] == null ||
				!this.entryCodesArray[i][0].equals(theCode)); i++) {}

		if (i < this.entryCodesLength) {

			return this.entryCodesArray[i][1];
		} else {

			// An unknown code gives an empty string, never null.
			return "";
		}

	} // getECode

	/**
	 * Takes a date String and determines if:
	 * <p>
	 *   <ul>
	 *     <li>0) date value is blank OR start date of the calendar is empty</li>
	 *     <li>1) date is BEFORE start date of school term by cal in question</li>
	 *     <li>2) date equals start date of school term by cal in question</li>
	 *     <li>3) date is AFTER start date of school term by cal in question</li>
	 *   </ul>
	 * </p>
	 * @param theDate String date in MMddyyyy or yyyy-MM-dd format
	 * @param theCalendarCode String calendar to check date against
	 * @return int 0 = no comparison, 1 = before, 2 = equal, 3 = later
	 */
	private int placeDate(String theDate, String theCalendarCode) {

		String theSchoolDate = "";


		if (this.debug) System.out.println("theCalendarCode in placeDate: " + theCalendarCode + ", theDate in placeDate: " + theDate);
		if (this.debug) System.out.println("method getStartDate in placeDate: " + getStartDate(theCalendarCode));

		// Test for entry date being blank
		if (theDate != null && !theDate.trim().equals("") && !getStartDate(theCalendarCode).trim().equals("")) {

			Date c1 = new Date();
			Date c2 = new Date();

			try {

				// With JDBC version "7.0" both dates are read only as MMddyyyy; otherwise a string
				// longer than 8 characters is read as yyyy-MM-dd, for example "2016-08-22", and 8
				// characters or fewer as MMddyyyy, for example "08222016".
				if (this.m.getJDBCVersion().equals("7.0")) {

					c1 = df.parse(theDate);

				} else {

					if (theDate.length() > 8) {          // yyyy-MM-dd

						c1 = yyyymmdd.parse(theDate);

					} else {                                    // MMddyyyy

						c1 = df.parse(theDate);

					} // if else

				} // if else

				String startDate = getStartDate(theCalendarCode);

				if (this.m.getJDBCVersion().equals("7.0")) {

					c2 = df.parse(startDate);

				} else {

					if (startDate.length() > 8) {          // yyyy-MM-dd

						c2 = yyyymmdd.parse(startDate);

					} else {                                    // MMddyyyy

						c2 = df.parse(startDate);

					} // if else

				} // if else

			} catch (ParseException pe) {

				pe.printStackTrace();

				JOptionPane.showMessageDialog(this, "Failed to Parse date in placeDate method.\n" + pe, "Date Parse Error", JOptionPane.ERROR_MESSAGE);

			}

			if (this.m.getJDBCVersion().equals("7.0")) {

				if (this.debug) System.out.println("c1:" + df.format(c1));
				if (this.debug) System.out.println("c2:" + df.format(c2));

			} else {
                             
				if (this.debug) System.out.println("c1:" + yyyymmdd.format(c1));
				if (this.debug) System.out.println("c2:" + yyyymmdd.format(c2));

			} // if else

			// Dates parsed from these patterns fall at midnight, so equal days compare equal and
			// give 2.
			if (c1.before(c2)) {

				if (this.debug) System.out.println("c1 before c2");

				return 1;

			} else if (c1.equals(c2)) {

				if (this.debug) System.out.println("c1 equals c2");

				return 2;

			} else {

				return 3;

			}

		} else {

			// value is empty or no start date to compare to
			return 0;

		}

	} // placeDate()

} // class
