package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MyFileReader;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Screen for picking an output directory, a year and A3 export files, then creating the selected
 * files on a background thread.
 */
public class seA3InterfaceMain extends JFrame {
	
	// ~~~~~~~~
	// start of CLASS-WIDE VARIABLES
	// ~~~~~~~~
	
	seA3Interface a3interface = null;
	
	// the thread that will create the selected A3 files
	volatile createfilesThread createfilesT;

	// school year
	String schoolYearS = "";

	// user's permission
	String PermitS = "NA";
	/**
	 * Last used output directory. It is loaded from PATH, and a trailing separator is added on
	 * Create.
	 */
	String directoryS = "";

	// school number
	String schoolNumberS = "";
	String schoolDistrictS = "";

	// school name
	String schoolNameS = "";

	// file that contains setup options
	String PATH = "txt/seA3InterfaceMain.txt";

	// Master object
	Master master;

	// will be true only if user has k and p access
	boolean hasKP = false;

	Color panelbg = new Color(102, 153, 153);

	Color popupColor = new Color(250, 251, 206);

	// ~~~~~~~~
	// end of CLASS-WIDE VARIABLES
	// ~~~~~~~~

	// screen-wide controls
	JComboBox yearC = null;
	JTextField destTF = null;
	JTable selTbl = null;
	JScrollPane myTblScroll = null;
	JTable myTable = null;
	JPanel myTablePanel = null;
	
	seA3InterfaceMainSelTblModel sea3interfaceTM = null;
	TableSorter tableSorter = null;
	/**
	 * Preferred height of the directions pane, used as the table's height.
	 */
	int tblheightI = 0;
	
	// these are needed for the processing popup screen
	JDialog processDialog = null;
	JPanel processPanel = null;
	JPanel processPanel2 = null;
	JLabel processLabel = null;
	JProgressBar pbar = null;

	// ~~~~~
	// start of constructor
	// ~~~~~

	public seA3InterfaceMain(Master m) {

		// Sets up permissions, school data and the interface object, then builds the screen. Every
		// failure is reported in a dialog rather than thrown.
		try {
			
			master = m;

			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();

			// get the permissions for this program
			// if the user is an 'NA', don't allow use of the program
			try {
				// get the security from the main program
				if (master.pk.equalsIgnoreCase("Y")) {
					// if the user is an admin, set to true
					hasKP = true;
					// shows the password dialog
					secadd thisAdd = new secadd(m, "Stu Master", "A3 Interface");
					// For these users, the school number and district come from the password
					// dialog and replace the ones taken from Master.
					PermitS = thisAdd.passType;
					schoolNumberS = thisAdd.schoolNumberS;
					schoolDistrictS = thisAdd.schoolDistrictS;

					// if the password is NA, don't allow use of the program
					if (PermitS.equals("NA")) {
						// show a warning message
						JDialog messWindow = new JDialog();
						Container tempCon = messWindow.getContentPane();
						tempCon.setLayout(new GridLayout(1, 1));
						tempCon.setBackground(panelbg);
						JLabel WarningMessage = new JLabel(
								"Permission Denied.");
						tempCon.add(WarningMessage);
						messWindow.setBounds(150, 250, 500, 50);
						messWindow.show();
						schoolNumberS = null;
						schoolDistrictS = null;
						// Returning here skips the close listener and createscreen, so the frame
						// is never built or shown.
						return;
					}

				} else {
					// Users without the pk flag get read/write access with no password prompt.
					PermitS = "RW";
				}
			} catch (Exception testsecurityerr) {
				System.out
						.println("in seA3InterfaceMain.java, exception 'testsecurityerr' in the constructor is:  "
								+ testsecurityerr.toString());
				// Any failure in the permission check is treated as a denial.
				PermitS = "NA";
				JOptionPane.showMessageDialog(null, "Permission Denied.",
						"A3 Interface Program Start Error",
						JOptionPane.ERROR_MESSAGE);
				schoolNumberS = null;
				schoolDistrictS = null;
				return;
			}

			// -----
			// get the district and school info
			// -----

			if ((!(schoolDistrictS == null))
					&& (!schoolDistrictS.equals(""))) {
				schoolDistrictS = schoolDistrictS.trim();
			} else {
				schoolDistrictS = "";
			}
			if ((!(schoolNumberS == null))
					&& (!schoolNumberS.equals(""))) {
				schoolNumberS = schoolNumberS.trim();
			} else {
				schoolNumberS = "";
			}

			// get the school year
			GetCurrYear gc = new GetCurrYear();
			schoolYearS = gc.getDate();
			gc = null;

			// trim the year
			if ((!(schoolYearS == null)) && (!schoolYearS.equals(""))) {
				schoolYearS = schoolYearS.trim();
			} else {
				schoolYearS = "";
			}

			// get the school name
			GetSchoolName gsn = new GetSchoolName(schoolNumberS,
					schoolYearS, schoolDistrictS);
			schoolNameS = gsn.schoolName;
			gsn = null;
			if ((!(schoolNameS == null)) && (!schoolNameS.equals(""))) {
				schoolNameS = schoolNameS.trim();
			} else {
				schoolNameS = "";
			}

			// ~~~~~
			// create an instance of the interface class
			// ~~~~~
			
			try {
				
				// The interface object gets the trimmed district; the year and directory are set
				// on it only on Create.
				a3interface = new seA3Interface();
				a3interface.schoolDistrictS = schoolDistrictS;
				
			} catch (Exception createfaceinstance) {

				System.out
						.println("in seA3InterfaceMain.java's constructor, exception 'createfaceinstance' is:  "
								+ createfaceinstance.toString());

				String msgS = "Problem found while creating an interface 'link'.\n\nERROR:\n\n"
						+ createfaceinstance.toString() + "\n";
				// let the user know an error was found
				JOptionPane.showMessageDialog(null, msgS,
						"A3 Interface Program Start Error",
						JOptionPane.ERROR_MESSAGE);
				// close the program
				try {
					closeall();
					setVisible(false);
					dispose();
				} catch (Exception autocloseerr) {
					System.out
							.println("in 'seA3Interface instance creation', exception autocloseerr is:  "
									+ autocloseerr.toString());
					System.out.println("unable to auto close the program");
				}
			}

			// call the 'closeall' method if the app is closing
			addWindowListener(new WindowAdapter() {
				// closeall runs on every window close, including after the frame's close behaviour
				// is changed during a run.
				public void windowClosing(WindowEvent e) {
					closeall();
				}
			});

			// create the screen
			createscreen();

		} catch (Exception a3intconstructerr) {

			System.out
					.println("in seA3InterfaceMain.java's constructor, exception 'a3intconstructerr' is:  "
							+ a3intconstructerr.toString());

			String msgS = "Problem found while starting the program.\n\nERROR:\n\n"
					+ a3intconstructerr.toString() + "\n";
			// let the user know an error was found
			JOptionPane.showMessageDialog(null, msgS,
					"A3 Interface Program Start Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	// ~~~~
	// end of constructor
	// ~~~~

	////////////////////////////////////////////////////////////
	// controlling method, makes the screen
	////////////////////////////////////////////////////////////

	void createscreen() {

		// Builds and shows the whole screen. The setup file is read before the destination field
		// is made, so the field starts with the saved directory.
		try {

			// ~~~~
			// start of layout panels
			// ~~~~

			JPanel mainP = new JPanel(new BorderLayout());
			JPanel topP = new JPanel();
			JPanel destinationP = new JPanel();
			JPanel yearP = new JPanel();
			JPanel midP = new JPanel(new BorderLayout());
			JPanel midleftP = new JPanel();
			JPanel midrightP = new JPanel();
			JPanel tblselinfoP = new JPanel();
			JPanel bottomP = new JPanel();
			JPanel buttonP = new JPanel();

			// ~~~~
			// end of layout panels
			// ~~~~

			// ~~~~
			// start setting color of panels
			// ~~~~

			mainP.setBackground(panelbg);
			topP.setBackground(panelbg);
			destinationP.setBackground(panelbg);
			yearP.setBackground(panelbg);
			midP.setBackground(panelbg);
			midleftP.setBackground(panelbg);
			midrightP.setBackground(panelbg);
			tblselinfoP.setBackground(panelbg);
			bottomP.setBackground(panelbg);
			buttonP.setBackground(panelbg);

			// ~~~~
			// end setting color of panels
			// ~~~~

			// set borders
			destinationP.setBorder(new TitledBorder(null, "OUTPUT DESTINATION",

			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					new Font("Times", Font.BOLD, 11), popupColor));

			yearP.setBorder(new TitledBorder(null, "SELECT YEAR",

			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					new Font("Times", Font.BOLD, 11), popupColor));

			midleftP.setBorder(new TitledBorder(null, "DIRECTIONS",

			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					new Font("Times", Font.BOLD, 11), popupColor));

			midrightP.setBorder(new TitledBorder(null, "SELECT A3 FILES",

			TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					new Font("Times", Font.BOLD, 11), popupColor));

			// ~~~~~
			// start of destination panel
			// ~~~~~

			// read the setup file
			getSetupValuesFromFile();

			if (directoryS == null) {
				directoryS = "";
			}
			directoryS = directoryS.trim();

			// destination field
			destTF = new JTextField(directoryS);
			destTF.setPreferredSize(new Dimension(300, 23));
			destTF.setBackground(popupColor);
			destinationP.add(destTF);

			// ~~~~~
			// end of destination panel
			// ~~~~~

			// ~~~~~
			// start of year panel
			// ~~~~~

			// label
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setBackground(panelbg);

			// year selection drop-down
			yearC = new JComboBox(getYears(getContentPane()));
			yearC.setPreferredSize(new Dimension(60, 23));
			yearC.setToolTipText("Select year to process");
			// Editable so a year outside the four listed can be typed in.
			yearC.setEditable(true);

			// add the widgets to the panel
			yearP.add(yearLabel);
			yearP.add(yearC);

			// try to set the year
			try {
				if (schoolYearS == null) {
					schoolYearS = "";
				}
				schoolYearS = schoolYearS.trim();
				if (!schoolYearS.equals("")) {
					// Because the combo box is editable, a year not in the list is still shown.
					yearC.setSelectedItem(schoolYearS);
				}
			} catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}

			// ~~~~~
			// end of year panel
			// ~~~~~

			// ~~~~~
			// create the scrollpane for the file selection help info
			// ~~~~~

			JScrollPane tblselinfoScrollPane = new JScrollPane();

			JTextArea seltblMessageTA = new JTextArea();
			seltblMessageTA.setEditable(false);
			seltblMessageTA.setBorder(null);
			seltblMessageTA.setBackground(new Color(210, 255, 210));
			seltblMessageTA.setFont(new Font("Courier New", Font.BOLD, 12));

			String tmpmsgS = "\n"
					+ "1) Select the output DIRECTORY:\n\n"
					+ "   Click in the box above labeled 'OUTPUT DESTINATION'\n"
					+ "   and select the directory to store the export files.\n\n"
					+ "2) Select the year to report.\n\n"
					+ "3) Select the A3 files to create:\n\n"
					+ "The table to the right contains the available files\n"
					+ "to export.  Click on each row to select the report(s)\n"
					+ "you would like to generate.\n\n"
					+ "4) Click the button labeled 'Create'.\n\n"
					+ "The selected files will be created and stored at the\n"
					+ "location you specify in 'OUTPUT DESTINATION'.\n" + "";

			seltblMessageTA.setText(tmpmsgS);

			// create the scrollpane
			tblselinfoScrollPane = new JScrollPane(seltblMessageTA,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			tblselinfoScrollPane.setBorder(BorderFactory
					.createLoweredBevelBorder());

			// The preferred size of this pane sets tblheightI, which setstuschedtablewidthheight
			// uses. It therefore has to be read before createScreensTable is called.
			tblselinfoP.add(tblselinfoScrollPane);

			// get the size of the panel so we can set the main frame's size
			Dimension tdspi = tblselinfoScrollPane.getPreferredSize();

			// set the height of the table, we'll use this later
			tblheightI = tdspi.height;

			// ~~~~~
			// end of create the scrollpane for the file selection info
			// ~~~~~

			// ~~~~~
			// start of button panel
			// ~~~~~

			// create the buttons
			miscButton createB = new miscButton("Create");
			createB
					.setToolTipText("Click to create the selected A3 export files");

			miscButton quitB = new miscButton("Quit");
			quitB.setToolTipText("Quit this program");

			miscButton helpB = new miscButton("Help");
			helpB.setToolTipText("Click to show help for this program");

			miscButton termsB = new miscButton("Terms");
			termsB.setToolTipText("Click to show the JPams terms of use file");

			// create the table
			myTable = new JTable();
			myTablePanel = new JPanel();
			myTblScroll = new JScrollPane();
			myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myTable, null);

			// mouseListener for the destination field, lets the user pick
			// the output directory
			destTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {

					try {

						JFileChooser fc = new JFileChooser();

						fc.setDialogTitle("SELECT OUTPUT DIRECTORY");

						// Opens the chooser at the last used directory, if there is one.
						fc.setSelectedFile(new File(directoryS));

						File file = new File(directoryS);
						fc.setCurrentDirectory(file);

						fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						int returnVal = fc.showSaveDialog(seA3InterfaceMain.this);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							file = fc.getSelectedFile();
							System.out.println(file.getName() + "file name"
									+ file.getAbsolutePath());
							destTF.setText(file.getAbsolutePath());
							// directoryS follows the chosen path; the trailing separator is added
							// only on Create.
							directoryS = destTF.getText();
						}

					} catch (Exception setdirpath) {

						System.out
								.println("exception setdirpath is:  "
										+ setdirpath.toString());

						new showDialog(
								getContentPane(),
								"Problem displaying the directory dialog screen.\n\nERROR:\n\n"
										+ setdirpath.toString(), true);

					}
				}
			});

			// action performed for the create button (starts the thread that
			// creates the selected files)
			createB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {

						// messages about missing selections
						String selmsgS = "";

						// get the output directory
						directoryS = destTF.getText();

						// trim
						if (directoryS == null) {
							directoryS = "";
						}
						directoryS = directoryS.trim();

						if (directoryS.equals("")) {
							selmsgS = "You must select an OUTPUT DESTINATION.";
						} else {

							// if the directory path does not end in / or \,
							// add the ending slash
							if (directoryS.endsWith("\\")
									|| directoryS.endsWith("/")) {
								// do nothing, it's ok
							} else {
								// add the correct ending directory slash to the
								// path
								// first, find out which type we want '/' or '\'
								if (directoryS.indexOf("/", 0) > -1) {
									// found a / so use it
									directoryS += "/";
								} else {
									// use a back slash
									directoryS += "\\";
								}
								// The separator matches the one already in the path. "C:\out"
								// becomes "C:\out\", and "/home/out" becomes "/home/out/". A path
								// with no separator at all gets a back slash.
								destTF.setText(directoryS);
							}

							// get the directory one more time and keep
							// processing
							directoryS = destTF.getText();

						}

						if (directoryS == null) {
							directoryS = "";
						}
						directoryS = directoryS.trim();

						// The directory is saved before the year and file checks. A chosen
						// directory is remembered even when the Create request is then rejected.
						if (!directoryS.equals("")) {
							// write the values to the file
							writeSetupToFile();
						}

						// The combo box is editable, so this may be any typed text. Only emptiness
						// is checked.
						String yrS = yearC.getSelectedItem().toString();
						if (yrS == null) {
							yrS = "";
						}
						yrS = yrS.trim();
						if (yrS.equals("")) {
							if (selmsgS.equals("")) {
								selmsgS = "You must select a year.";
							} else {
								selmsgS += "\n\nYou must select a year.";
							}
						}

						// get the files selected
						String filesellistS = "";
						for (int nI = 0; nI < myTable.getModel()
								.getRowCount(); nI++) {

							// get the select status
							String selS = myTable.getModel()
									.getValueAt(nI, 0)
									.toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();

							// Column 0 holds a Boolean, so a selected row reads "true" here.
							if (selS.equals("true")) {

								String tfileS = myTable.getModel()
										.getValueAt(nI, 1)
										.toString();
								if (tfileS == null) {
									tfileS = "";
								}
								tfileS = tfileS.trim();

								if (!filesellistS.equals("")) {
									filesellistS += "\n" + tfileS;
								} else {
									filesellistS = tfileS;
								}

							} // end if this one was selected

						} // end of for loop through records

						if (filesellistS.equals("")) {
							if (selmsgS.equals("")) {
								selmsgS = "You did not select any files to create.";
							} else {
								selmsgS += "\n\nYou did not select any files to create.";
							}
						}

						// All missing selections are collected into one message before anything
						// runs.
						if (!selmsgS.equals("")) {
							new showDialog(getContentPane(), selmsgS, true);
							return;
						}

						// verify what they are going to do and give them an
						// 'out'
						String contmsgS = "Are you sure you want to create files for:\n\n\n"
								+

								"Year:  "
								+ yrS
								+ "\n\n"
								+

								"Store them in:  "
								+ directoryS
								+ "\n\n"
								+

								"Selected File(s):\n\n"
								+ filesellistS
								+ "\n\n"
								+

								"Select 'YES' to continue 'NO' to change\n"
								+

								"your setup options:\n\n";

						int n = JOptionPane.showConfirmDialog(
								seA3InterfaceMain.this, contmsgS,
								"Continue Verification", JOptionPane.YES_NO_OPTION);

						// if they selected 'no', return so they can make
						// changes
						if (n != JOptionPane.YES_OPTION) {
							// Anything but YES, including closing the dialog, goes back to the
							// screen.
							return;
						}

						// put the values from the screen in the variables in
						// the interface class
						a3interface.defaultdirectoryS = directoryS;
						a3interface.year = yrS;

						// Each Create click makes a new thread and stores it in createfilesT, the
						// field the stop checks read.
						createfilesT = new createfilesThread();

						// start the thread to create the selected report(s)
						try {
							// start the thread
							createfilesT.start();
						} catch (Exception startthread) {
							System.out
									.println("in 'createB action', exception startthread is:  "
											+ startthread.toString());
							System.out
									.println("Problem starting the thread startthread()");
							new showDialog(
									getContentPane(),
									"Problem running the file creation process.\n\nERROR:\n\n"
											+ startthread.toString(), true);
						}

					} catch (Exception createbeerr) {

						System.out
								.println("in 'createB_actionPerformed', exception createbeerr is:  "
										+ createbeerr.toString());

						new showDialog(
								getContentPane(),
								"Problem starting the file creation process.\n\nERROR:\n\n"
										+ createbeerr.toString(), true);

					}
				}
			});

			// action performed for the quit button
			quitB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {
						// nothing special to save
						// closes the window
						closeall();
						setVisible(false);
						dispose();
					} catch (Exception quitberr) {
						System.out
								.println("in 'quitB_actionPerformed', exception quitberr is:  "
										+ quitberr.toString());
						new showDialog(
								getContentPane(),
								"Problem quitting the program.\n\nERROR:\n\n"
										+ quitberr.toString(), true);
					}
				}
			});

			// action performed for the help button
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						new ApplicationHelpScreen("helpseA3InterfaceMain");
					} catch (Exception helperr) {
						System.out
								.println("in 'helpB_actionPerformed', exception helperr is:  "
										+ helperr.toString());
						new showDialog(
								getContentPane(),
								"Unable to show the help screen.\n\nERROR:\n\n"
										+ helperr.toString(), true);
					}
				}
			});

			// action performed for the terms button
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {

						new miscDoTerms();

					} catch (Exception termserr) {
						System.out
								.println("in 'termsB_actionPerformed', exception termserr is:  "
										+ termserr.toString());

						System.out.println("Unable to run program 'miscDoTerms'");

						new showDialog(
								getContentPane(),
								"Unable to process the JPAMS terms of use file.\n\nERROR:\n\n"
										+ termserr.toString(), true);
					}
				}
			});

			// add JPanels to screen
			getContentPane().add(mainP);
			mainP.add(topP, "North");
			mainP.add(midP, "Center");
			mainP.add(bottomP, "South");

			// add top sub-panels
			topP.add(destinationP);
			topP.add(yearP);

			// add middle sub-panels to the respective mid panels
			midleftP.add(tblselinfoP);
			midrightP.add(myTablePanel);
			midP.add(midleftP, "West");
			midP.add(midrightP, "East");

			// create the table
			createScreensTable();

			// add button sub-panels
			buttonP.add(createB);
			buttonP.add(helpB);
			buttonP.add(termsB);
			buttonP.add(quitB);
			bottomP.add(buttonP);

			// show the window
			// set screen table width and height
			Dimension seltblDim = myTable.getPreferredScrollableViewportSize();
			int seltblWI = seltblDim.width;

			// get the scrollpane panel width for the list of files
			int infospwidthI = tdspi.width;

			// calculate the screen's total width
			int screenWI = infospwidthI + seltblWI + 80;

			// Frame width is the directions pane plus the table viewport plus 80 pixels of margin.
			// For example, a 400-wide pane and a 330-wide table give 810. The height is fixed at
			// 475.
			setSize(screenWI, 475);
			setTitle("Create A3 Files:  " + schoolNumberS + " "
					+ schoolNameS + "  seA3InterfaceMain  " + getVersion());

			setVisible(true);

		} catch (Exception createscnerr) {
			System.out
					.println("in method createscreen, exception 'createscnerr' is:  "
							+ createscnerr.toString());

			String msgS = "Problem found while creating the selection screen.\n\nERROR:\n\n"
					+ createscnerr.toString() + "\n";
			// let the user know an error was found
			JOptionPane.showMessageDialog(null, msgS,
					"A3 Interface Error", JOptionPane.ERROR_MESSAGE);

		}

	} // end of method 'createscreen'

	// ~~~~~
	// start of getSetupValuesFromFile method
	// ~~~~~

	void getSetupValuesFromFile() {

		try {

			// get the directory used last time
			String tdirS = "";

			// but protect against not getting the value, don't want
			// the whole reading of the file to bomb
			try {
				// A read failure is caught here, so an unreadable setup file just leaves the
				// directory empty.
				tdirS = MyFileReader.getValue(PATH, "directory");
				if (tdirS == null) {
					tdirS = "";
				}
				tdirS = tdirS.trim();
			} catch (Exception readuseschnumoption) {
				System.out
						.println("exception readuseschnumoption is:  "
								+ readuseschnumoption.toString());
			}

			// if we found a directory, use it
			if (!tdirS.equals("")) {
				// An empty or missing value keeps whatever directoryS already holds.
				directoryS = tdirS;
			}

		} catch (Exception getSetupEx) {

			System.out.println("in 'getSetupValuesFromFile', "
					+ "Exception getSetupEx is:  " + getSetupEx);

			System.out.println("Unable to read in setup values from, "
					+ "file may not exist, will use defaults");

		}

	}

	// ~~~~~
	// end of getSetupValuesFromFile method
	// ~~~~~

	// ~~~~~
	// start of writeSetupToFile method
	// ~~~~~

	void writeSetupToFile() {

		// output\input stream for the file
		FileWriter fw = null;
		// output stream for the file
		BufferedWriter bw = null;

		// open the file
		try {
			// FileWriter without append replaces the whole setup file, so it always ends up
			// holding just the directory line.
			fw = new FileWriter(PATH);
		} catch (Exception e) {
			System.out.println("Cannot create the file: " + PATH
					+ ", in 'writeSetupToFile'");
			System.out.println("in 'writeSetupToFile', Exception e is:  "
					+ e.toString());
		}

		// nothing to write to if the file could not be opened
		if (fw == null) {
			return;
		}

		// open the output stream for the file
		bw = new BufferedWriter(fw);

		// create the file
		try {

			// ~~~
			// start write setup parameters to file
			// ~~~

			String tdirS = destTF.getText();
			if (tdirS == null) {
				tdirS = "";
			}
			tdirS = tdirS.trim();
			// Written as key=value so getSetupValuesFromFile can read it back with the key
			// "directory".
			bw.write("directory=" + tdirS + "\n");
			bw.flush();

			// ~~~
			// end write setup parameters to file
			// ~~~

		} catch (Exception writeEx) {
			System.out.println("in 'writeSetupToFile', "
					+ "Exception writeEx is:  " + writeEx.toString());
			System.out.println("some values may not have "
					+ "been written to the file:  " + PATH);
		}

		// close the output stream
		try {
			bw.close();
			bw = null;
		} catch (Exception closebw) {
		}

		// close the file
		try {
			fw.close();
			fw = null;
		} catch (Exception closefw) {
		}

	}

	// ~~~~~~~~
	// end of writeSetupToFile method
	// ~~~~~~~~

	////////////////////////////////////////////////////////////
	// controlling thread, creates the selected A3 files
	////////////////////////////////////////////////////////////

	private class createfilesThread extends Thread {

		/**
		 * Creates each selected file in the row order of the table model, then closes the progress
		 * dialog and reports the result.
		 */
		public void run() {

			try {

				// show a popup progress indicator
				showProcessingMsg();
				// The bar is hidden for the whole run; progress is shown only through the label
				// text.
				pbar.setVisible(false);

				// show that the process is starting
				try {
					processLabel.setText("Starting the process, please wait...");
					// repaint the screen
					processPanel2.repaint();
					// paint is called directly so the new label text appears at once, rather than
					// waiting for a later repaint.
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception startcreateprogress) {
					System.out.println("exception startcreateprogress is:  "
							+ startcreateprogress.toString());
					System.out.println("was trying to update the progress bar");
				}

				// variable to track if we created any files
				boolean showcreatemsgBool = false;

				// get the files selected and create each one
				for (int nI = 0; nI < myTable.getModel().getRowCount(); nI++) {

					// exit the thread if they closed the screen
					if (createfilesT == null) {
						// createfilesT doubles as the stop flag. stopselection and closeall set it
						// to null, and the check happens only here, before each row, so a file
						// already being made is always finished.
						return;
					}

					// get the select status
					String selS = myTable.getModel().getValueAt(nI, 0)
							.toString();
					if (selS == null) {
						selS = "";
					}
					selS = selS.trim();

					if (selS.equals("true")) {

						String tfileS = myTable.getModel().getValueAt(nI, 1)
								.toString();
						if (tfileS == null) {
							tfileS = "";
						}
						tfileS = tfileS.trim();

						try {

							// show what file we're creating
							try {

								processLabel.setText("Creating the " + tfileS
										+ " file");
								// repaint the screen
								processPanel2.repaint();
								processPanel.paint(processPanel.getGraphics());

							} catch (Exception showcreateprog) {
								System.out
										.println("exception showcreateprog is:  "
												+ showcreateprog.toString());
								System.out
										.println("was trying to update the progress bar");
							}

							// These labels must match the row labels built in createScreensTable
							// exactly. A selected row with any other label calls nothing and does
							// not count as a created file.
							if (tfileS.equals("Course Data")) {

								a3interface.makeCoursesFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("District Data")) {

								a3interface.makeDistrictFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("IEP Students")) {

								a3interface.makeIEPStuFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("Instructor Course Data")) {

								a3interface.makeInstructorCoursesFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("Instructor Data")) {

								a3interface.makeInstructorsFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("School Data")) {

								a3interface.makeSchoolsFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("Student Course Data")) {

								a3interface.makeStudentCoursesFile();
								showcreatemsgBool = true;

							} else if (tfileS.equals("Student Data")) {

								a3interface.makeStudentFile();
								showcreatemsgBool = true;

							}

						} catch (Exception createrpterr) {

							System.out
									.println("in thread 'createfilesThread', "
											+ "exception 'createrpterr' is:  "
											+ createrpterr.toString());

							// A failure in one file is reported, and the loop goes on with the
							// next selected row. showcreatemsgBool is set only when a make call
							// returns normally.
							new showDialog(getContentPane(),
									"Problem creating the " + tfileS
											+ " file.\n\n" + "ERROR:\n\n"
											+ createrpterr.toString()
											+ "\n\nContinuing...", true);

						}

					} // end if this one was selected

				} // end of for loop through records

				if (createfilesT == this) {
					stopselection();
				}
				repaint();

				// Only one message is shown: success if at least one make call returned normally,
				// otherwise the no-files message.
				if (showcreatemsgBool) {
					new showDialog(getContentPane(),
							"Finished creating the file(s)", true);
				} else {
					new showDialog(
							getContentPane(),
							"No files created, or an error was found during processing.",
							true);
				}

			} catch (Exception createthefiles) {

				System.out.println("in createfilesThread, "
						+ "exception 'createthefiles' is:  "
						+ createthefiles.toString());

				new showDialog(
						getContentPane(),
						"Problem found while running the file creation process.\n\nERROR:\n\n"
								+ createthefiles.toString(), true);
			}

			// stop the thread if it's still going
			if (createfilesT == this) {
				stopselection();
			}

			// repaint the screen to make sure it doesn't stick because of
			// the pbar
			try {
				// Errors during the final repaint are ignored.
				repaint();
			} catch (Exception repaintscrn) {
			}

		} // end of method 'run'

	} // end of create files thread class

	////////////////////////////////////////////////
	// start of method
	////////////////////////////////////////////////

	void showProcessingMsg() {
		// Always drops any earlier progress dialog before building a new non-modal one.
		try {

			// close any existing progress objects
			closeprogobjects();
			processDialog = null;

			// Outermost object NON-MODAL Dialog box for the processing
			// indicator
			processDialog = new JDialog(this, "Processing...please wait", false);

			// stop the process if the progress dialog is closed
			processDialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// stop the report process
					System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");

					// Closing the progress dialog clears createfilesT, so the thread stops before
					// the next selected row.
					stopselection();

				}
			});

			// container for the newly created dialog
			Container tempCon = processDialog.getContentPane();

			// set the 'main panel' layout
			tempCon.setLayout(new BorderLayout());

			// add the panel that will hold the 'main panel' items
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, "Center");

			// make a panel for this screen's objects
			processPanel = new JPanel(new GridLayout(2, 1));
			processPanel2 = new JPanel(new GridLayout(1, 4));

			// progress bar object, so we can update the user as to the process
			// progress
			pbar = new JProgressBar();
			pbar.setMinimum(0);
			// The range has no effect while the bar stays hidden.
			pbar.setMaximum(500);

			// progress indicator label
			processLabel = new JLabel();
			processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			processLabel.setHorizontalAlignment(SwingConstants.CENTER);

			// add the progress elements to the screen
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
			mainPanel.add(processPanel, "Center");

			// display window
			processDialog.setResizable(false);
			int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getWidth();
			// Places the 400x75 dialog 600 pixels in from the right and 400 up from the bottom. On
			// a 1920x1080 screen it sits at x 1320, y 680.
			processDialog.setBounds(((screenWidth - 600)), screenHeight - 400,
					400, 75);
			// This sets the close behaviour of the progress dialog; its close button runs only
			// the listener above, which closes the dialog through stopselection.
			processDialog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);

		} catch (Exception showprogress) {
			System.out
					.println("in method showProcessingMsg, exception showprogressex is:  "
							+ showprogress.toString());
		}

	} // end of method 'showProcessingMsg'

	// ~~~~~
	// end of method
	// ~~~~~

	////////////////////////////////////////////////
	// start of method
	////////////////////////////////////////////////

	public void stopselection() {
		// Closes the progress dialog and signals the create thread to stop. It is safe to call
		// twice, as run does.
		try {

			// close any existing progress objects
			closeprogobjects();

			// signal the create files thread to stop
			createfilesT = null;

		} catch (Exception threadStopEx) {

			System.out.println("in 'stopselection()', "
					+ "exception threadStopEx is:  " + threadStopEx.toString());

			System.out.println("possible that the thread is still active");

		}
	} // end of method 'stopselection()'

	// ~~~~~
	// end of method
	// ~~~~~

	////////////////////////////////////////////////
	// start of method
	////////////////////////////////////////////////

	void closeprogobjects() {
		// Each field is checked for null, so this can run when nothing is open.
		try {

			if (processDialog != null) {
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			}
			if (processPanel != null) {
				processPanel.setVisible(false);
				processPanel = null;
			}

			if (processPanel2 != null) {
				processPanel2.setVisible(false);
				processPanel2 = null;
			}

			if (pbar != null) {
				pbar.setVisible(false);
				pbar = null;
			}

			if (processLabel != null) {
				processLabel.setVisible(false);
				processLabel = null;
			}

		} catch (Exception closeprog) {
			System.out.println("exception closeprog is:  " + closeprog.toString());
		}

	} // end of method 'closeprogobjects()'

	// ~~~~~
	// end of method
	// ~~~~~

	///////////////////////////////////////////////////////////
	// controlling method, gets four school years, starting two years back
	///////////////////////////////////////////////////////////

	Vector getYears(Container inPane) {

		// Create array for years
		Vector yrsV = new Vector(1, 1);
		int a;

		// Builds four school-year labels, each two two-digit years joined, starting two years
		// before the current one. For "0809": 08 becomes 108 and then 106; the loop wraps it to 06
		// and yields "0607", "0708", "0809" and "0910". If schoolYearS is empty or not numeric,
		// the parse throws, the user sees a dialog, and an empty vector comes back.
		try {
			boolean useNextYrBool = false;

			// get the current year
			int lastyr = Integer.parseInt(schoolYearS.substring(0, 2));

			// account for year 2000
			if (lastyr < 12) {
				// A first year below 12 is pushed up by 100 so that subtracting two cannot go
				// negative. For "0001": 0 becomes 100 and then 98, giving "9899", "9900", "0001"
				// and "0102".
				lastyr += 100;
			}

			// move the year back to 2 years in the past
			lastyr -= 2;

			// add to vector as four digit years
			for (a = 0; a < 4; a++) {

				// Wraps 100 and above back to two digits, both before the first label and after
				// each lastyr++ at the end of the loop.
				if (lastyr >= 100) {
					lastyr -= 100;
				}

				// put as two digits for last year
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int b = yearLen; b < 2; b++) {
					stuyear = "0" + stuyear;
				}

				// put in two digits for next year

				// increase
				int nextyr = lastyr + 1;
				// account for crossing over 2000
				if (nextyr >= 100) {
					nextyr -= 100;
				}
				String stunyear = Integer.toString(nextyr);
				// add leading '0' if needed
				yearLen = stunyear.length();
				for (int b = yearLen; b < 2; b++) {
					stunyear = "0" + stunyear;
				}

				// Joins the first and second year into a four-character label, e.g. "07" and "08"
				// become "0708".
				stuyear = stuyear += stunyear;

				if (stuyear == null) {
					stuyear = "";
				}
				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);

				lastyr++;

			} // end for

		} catch (Exception getyearserr) {
			System.out.println("in method 'getYears()', "
					+ "exception getyearserr is:  " + getyearserr);

			// give the error to the user
			new showDialog(inPane, "Problem generating list of years to use."
					+ "\n\n" + "ERROR:\n\n" + getyearserr.toString(), true);

		}

		return yrsV;

	}

	// ~~~~~
	// end of getYears(Container) controlling method
	// ~~~~~

	////////////////////////////////////////////////////////////
	// controlling method, creates the table for the results
	////////////////////////////////////////////////////////////

	void createScreensTable() {

		// Rebuilds the selection table with one row per export type and a fresh sorter, scroll
		// pane and listeners.
		try {

			String crsnameS = "";
			String distnameS = "";
			String instrcrsnameS = "";
			String instrnameS = "";
			String schfilenameS = "";
			String stucrsnameS = "";
			String stufilenameS = "";
			String iepstunameS = "";
			boolean shownamesBool = false;

			// check the interface class to see what file names it has
			try {
				crsnameS = a3interface.coursefilenameS;
				distnameS = a3interface.distfilenameS;
				instrcrsnameS = a3interface.instructorcoursesfilenameS;
				instrnameS = a3interface.instructorfilenameS;
				schfilenameS = a3interface.schoolfilenameS;
				stucrsnameS = a3interface.studentcoursesfilenameS;
				stufilenameS = a3interface.studentfilenameS;
				iepstunameS = a3interface.iepstudentsfilenameS;

				// Reached only if every read above succeeds. If a3interface is null, the first
				// read throws, the flag stays false, and the table gets only the SEL and REPORT TO
				// EXPORT columns.
				shownamesBool = true;

			} catch (Exception readfilenames) {
				System.out
						.println("in method 'createScreensTable()', exception 'readfilenames' is:  "
								+ readfilenames.toString());
				System.out
						.println("was trying to readin the default file names from external class 'seA3Interface.java'");
			}

			// trim the names
			if (crsnameS == null) {
				crsnameS = "";
			}
			crsnameS = crsnameS.trim();

			if (distnameS == null) {
				distnameS = "";
			}
			distnameS = distnameS.trim();

			if (iepstunameS == null) {
				iepstunameS = "";
			}
			iepstunameS = iepstunameS.trim();

			if (instrcrsnameS == null) {
				instrcrsnameS = "";
			}
			instrcrsnameS = instrcrsnameS.trim();

			if (instrnameS == null) {
				instrnameS = "";
			}
			instrnameS = instrnameS.trim();

			if (schfilenameS == null) {
				schfilenameS = "";
			}
			schfilenameS = schfilenameS.trim();

			if (stucrsnameS == null) {
				stucrsnameS = "";
			}
			stucrsnameS = stucrsnameS.trim();

			if (stufilenameS == null) {
				stufilenameS = "";
			}
			stufilenameS = stufilenameS.trim();

			Vector myTblHeadersV = new Vector(1, 1);
			myTblHeadersV.addElement("SEL");
			myTblHeadersV.addElement("REPORT TO EXPORT");
			// The optional third column holds the file names the interface object uses for each
			// export.
			if (shownamesBool) {
				myTblHeadersV.addElement("REPORT NAME");
			}
			Vector rowsV = new Vector(1, 1);

			// temporary vector for the columns
			Vector colsV = new Vector(1, 1);
			// Every row starts unselected.
			colsV.addElement(new Boolean(false));
			colsV.addElement("Course Data");
			if (shownamesBool) {
				colsV.addElement(crsnameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("District Data");
			if (shownamesBool) {
				colsV.addElement(distnameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("IEP Students");
			if (shownamesBool) {
				colsV.addElement(iepstunameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("Instructor Course Data");
			if (shownamesBool) {
				colsV.addElement(instrcrsnameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("Instructor Data");
			if (shownamesBool) {
				colsV.addElement(instrnameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("School Data");
			if (shownamesBool) {
				colsV.addElement(schfilenameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("Student Course Data");
			if (shownamesBool) {
				colsV.addElement(stucrsnameS);
			}
			rowsV.addElement(colsV);

			colsV = new Vector(1, 1);
			colsV.addElement(new Boolean(false));
			colsV.addElement("Student Data");
			if (shownamesBool) {
				colsV.addElement(stufilenameS);
			}
			rowsV.addElement(colsV);

			colsV = null;

			// remove the old table
			try {
				// The old scroll pane may not be in the panel; failing to remove it is ignored.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// create the table model, and finally make the JTable
			sea3interfaceTM = new seA3InterfaceMainSelTblModel(rowsV, myTblHeadersV, rowsV
					.size(), myTblHeadersV.size());

			// make the table sortable
			tableSorter = new TableSorter(sea3interfaceTM);
			// The JTable shows the sorter, not sea3interfaceTM directly. All later getModel calls
			// go through the sorter.
			myTable = new JTable(tableSorter);
			// mouse listener for the table headers
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			// set up the cut and paste (clipboard) capabilities for the table
			try {
				// using excel adapter
				new ExcelAdapter(myTable);
			} catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  "
						+ setexceladapter.toString());
				new showDialog(
						getContentPane(),
						"Unable to attach the Excel Adapter to the\n"
								+ "screen's table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			// turns off reordering of the column positions
			myTable.getTableHeader().setReorderingAllowed(false);

			// set the row selection type (single interval selection)
			myTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			// turn off auto resize - the program should handle all scrolling
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// create the scrollpane and add the table to it
			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// mouseListener for the table
			// toggles the 'selected' value of the clicked row
			myTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {

					try {

						// The model is read-only, so this is the only way the SEL column changes.
						// Each press flips that row's Boolean through myTable's model.
						int selectedRowI = myTable.getSelectedRow();

						if (selectedRowI > -1) {

							// get the 'selected' value
							String selS = myTable.getModel()
									.getValueAt(selectedRowI, 0)
									.toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();

							// change the 'selected' in the row
							if (selS.trim().equals("false")) {
								myTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
							} else {
								myTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
							}

							// remove the clicked area so the user can see
							// that it was changed
							myTable.getSelectionModel()
									.clearSelection();

						}
					} catch (Exception valChEx) {
						System.out
								.println("in 'mouseListener' for myTable, exception valChEx is:  "
										+ valChEx.toString());
					}
				}
			});

			// Must get the same flag that built the headers. With the flag true but only two
			// columns, getColumn(2) would throw and leave the columns unsized.
			setColumnSizesTips(shownamesBool);

			// set the width and height of the table
			setstuschedtablewidthheight();

			// add the table
			myTablePanel.add(myTblScroll);

			// force the table to display
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception createrentblallerr) {

			System.out.println("in 'createScreensTable', "
					+ "exception createrentblallerr is: "
					+ createrentblallerr.toString());

			createrentblallerr.printStackTrace();

			new showDialog(
					getContentPane(),
					"Unable to show the table containing the results\n"
							+ "on the main screen.\n\nERROR:\n\n"
							+ createrentblallerr.toString(), true);

		}

	} // end of method 'createScreensTable()'

	// ~~~~
	// end of createScreensTable method
	// ~~~~

	// ~~~~
	// start of setColumnSizesTips method
	// ~~~~

	void setColumnSizesTips(boolean inshownamesBool) {

		// Sets column widths and tool tips; a failure leaves the default widths.
		try {

			// make the table 'shrink wrap' to it's content so it doesn't spread
			// out
			// forcefully in a resizable window
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			// set column widths
			TableColumn column = null;
			DefaultTableCellRenderer renderer = null;

			// checkbox (for selecting rows)
			column = myTable.getColumnModel().getColumn(0);
			// Only the SEL column gets a narrow preferred width of 30.
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(30);
			column.setWidth(30);

			// report name
			column = myTable.getColumnModel().getColumn(1);
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(150);
			column.setWidth(150);
			// tool tip
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("A3 interface file to create and export");
			column.setCellRenderer(renderer);

			// table names
			if (inshownamesBool) {
				// Present only when the file names could be read from the interface object.
				column = myTable.getColumnModel().getColumn(2);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(150);
				column.setWidth(150);
				// tool tip
				renderer = new DefaultTableCellRenderer();
				renderer
						.setToolTipText("A3 interface file name (can not change)");
				column.setCellRenderer(renderer);

			}

		} catch (Exception e) {

			System.out.println("In 'setColumnSizes' Exception e is:'" + e);
			System.out
					.println("Table's columns will NOT be sized");

		}

	} // end of 'setColumnSizes' method

	// ~~~~
	// start of setstuschedtablewidthheight method
	// ~~~~

	void setstuschedtablewidthheight() {

		// Sizes the table viewport from the column widths and the directions pane height.
		try {

			// add up the preferred widths of the columns
			int ttlWI = 0;
			for (int wI = 0; wI < myTable.getModel().getColumnCount(); wI++) {
				TableColumn column = myTable.getColumnModel().getColumn(wI);
				int cwI = column.getPreferredWidth();
				ttlWI += cwI;
			}

			int tscreenHeightI = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			int tscreenWidthI = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getWidth();

			// keep the width within limits
			if (ttlWI < 1) {
				// Keeps the width between 100 and 20 pixels less than the screen. Three columns
				// give 30+150+150 = 330; two give 180. A sum of zero first becomes 595.
				ttlWI = 595;
			}
			if (ttlWI < 100) {
				ttlWI = 100;
			}
			if (ttlWI >= (tscreenWidthI - 10)) {
				ttlWI = tscreenWidthI - 20;
			}
			if (ttlWI < 100) {
				ttlWI = 100;
			}

			// use the height of the directions pane, within limits
			int ttlHI = tblheightI;
			// The table matches the height of the directions pane, but is never shorter than 130.
			if (ttlHI < 130) {
				ttlHI = 130;
			}
			if (ttlHI >= tscreenHeightI) {
				ttlHI = tscreenHeightI - 100;
			}

			myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception tblwidthheight) {

			System.out
					.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  "
							+ tblwidthheight.toString());
			tblwidthheight.printStackTrace();

			// fall back to a fixed size
			try {
				// Used only when sizing throws.
				myTable.setPreferredScrollableViewportSize(new Dimension(515, 402));
				myTablePanel.revalidate();
				myTablePanel.repaint();
			} catch (Exception testtblexcseterr) {
				System.out.println("exception testtblexcseterr is:  "
						+ testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}

		}

	} // end of method 'setstuschedtablewidthheight'

	// start of seA3InterfaceMainSelTblModel
	class seA3InterfaceMainSelTblModel extends AbstractTableModel {

		/**
		 * Table model over rowsV, where each row is a Vector of check box, label and optional file
		 * name. The row and column counts are fixed when it is built and never follow later
		 * changes to the vectors.
		 */
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI;
		int numColsI;

		///////////////////////////////////////////////////
		// start of constructor for the inner class 'seA3InterfaceMainSelTblModel'
		///////////////////////////////////////////////////

		public seA3InterfaceMainSelTblModel(Vector dataSource, Vector headers,
				int numTableRows, int numTableCols) {

			// remember the rows and the headers
			obj = dataSource;
			h = headers;

			// get the number of rows and columns
			numRowsI = numTableRows;
			numColsI = numTableCols;

		}

		// ~~~~
		// end of constructor
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public boolean isCellEditable(int row, int col) {

			// No cell can be edited in place; the SEL column is changed only by the mouse
			// listener.
			return false;

		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public int getRowCount() {

			return numRowsI;
		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public int getColumnCount() {
			return numColsI;
		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public Object getValueAt(int row, int col) {

			// Assumes row and col are within the counts given to the constructor.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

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
				// the selection column holds booleans, the others text
				if (myColI == 0) {
					// In the selection column, anything but "true" (null, empty, other text) is
					// stored as false.
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					// Other columns always store a trimmed string, whatever object was passed in.
					tmpObj = tmpS;
				}

				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out
							.println("TO TABLE:  Exception in 'setValueAt' of 'seA3InterfaceMain'. Unable to change table");
				}

			} catch (Exception setValueEx) {

				System.out.println("in method 'setValueAt' of model for main screen's"
						+ " table, exception setValueEx is:  "
						+ setValueEx);

			}

		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public Class getColumnClass(int col) {

			// the selection column shows a check box

			Class returnClass = String.class;

			// Returning Boolean here makes the SEL column draw as a check box.
			if (col == 0) {
				returnClass = Boolean.class;
			}

			return returnClass;
		}

		// ~~~~
		// end of method
		// ~~~~
		//
		// ~~~~
		// start of method
		// ~~~~

		public String getColumnName(int col) {

			// Headers must be Strings, or this cast throws.
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			return s;

		}

		// ~~~~
		// end of method
		// ~~~~

	} // end of inner class

	String getVersion() {
		return "v08.08.14 QRS";
	}
	
	/**
	 * Nulls the fields but does not dispose the frame; the quit button does that afterwards. A
	 * running thread sees the null createfilesT and stops before its next row.
	 */
	void closeall() {
		
		try {
			
			// -------------------------------
			// close any open controls
			// -------------------------------
			
			// the thread that creates the A3 files
			createfilesT = null;

			// these variables handle the process dialog
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;
			a3interface = null;

			// school year
			schoolYearS = null;

			// permissions for the user
			PermitS = null;

			// output directory
			directoryS = null;

			// school number
			schoolNumberS = null;
			schoolDistrictS = null;

			// school name
			schoolNameS = null;

			// Master object
			master = null;

			// will be true only if user has k and p access
			hasKP = false;

			panelbg = null;

			popupColor = null;

			// -------------------------------
			// screen-wide controls
			// -------------------------------
			
			yearC = null;

			destTF = null;

			selTbl = null;

			myTblScroll = null;

			myTable = null;

			myTablePanel = null;
			
			sea3interfaceTM = null;
			
			tableSorter = null;
			
			tblheightI = 0;
			
		} catch (Exception closeallcontrols) {
			System.out.println("in method 'closeall', exception 'closeallcontrols' is:  " + closeallcontrols.toString());
		}
		
	} // end of method 'closeall'
	
} // end of main class
