/*
 * Reads a pipe-delimited master schedule file and writes matching lock codes into the resource
 * table, so that a section and the section it is locked to share one relocks value for the chosen
 * year. The constructor checks permission and gathers the district, school, year and date.
 * getSetup then builds the form, loads the saved file path through setOption and wires the
 * buttons. OK starts the inner worker thread, which parses each line, queries both sections and
 * asks getLockCode for a code. locksHM is shared by every pair in a run, so a section that already
 * holds a code passes it to its partner. writeOptions saves the chosen path, and closeAll clears
 * fields when the window goes away.
 */
package pams.sched;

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
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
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
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Setup frame and conversion driver; the worker thread is an inner class so it can read the path
 * box, year, school and progress widgets held here.
 */
public class scConvertSTIMasterSchedLocks extends JFrame {
    DataLink dlink = null;
    miscJPAMSUtils mutil = null;
    /**
     * Maps school number + course part + "." + section part (for example "0050012342.2" style keys
     * built in getLockCode) to the lock code given out in this run; it is created once per frame
     * and never cleared, so a second run in the same frame still sees earlier entries.
     */
    HashMap locksHM = new HashMap();
	
	/**
	 * Relative path of a one-line setup file holding the last chosen import path; setOption reads
	 * it and writeOptions rewrites it.
	 */
	String PATH = "txt/scConvertSTIMasterSchedLocks.txt";
	/**
	 * Fallback import path used when the setup file is missing or empty.
	 */
	String defaultMSchedPathS = "crm.txt";
	String mSchedFullPathS = defaultMSchedPathS;
	JTextField mschedpathT = new JTextField();

    /**
     * Becomes "RW" either from the secadd lookup or directly when the master's pk flag is not "Y";
     * any other value stops the constructor.
     */
    String Permit = "NA";
    boolean hasKP = false;

	Vector lastsectsusedV = new Vector(1,1);
	String curryrS = "";
	
	String districtS = "";
	String schoolNumberS = "";
	String currDateS = "";

	/**
	 * A Thread can be started only once, so the OK handler replaces this with a fresh instance
	 * before each start; the worker sets it back to null when it finishes or fails.
	 */
	scconvSTIMastSchedFilePIPEThread scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();
	
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * True while the progress window is open; showProgress builds a window only when this is
	 * false, and closing that window sets it false, which the worker checks before each line to
	 * stop early.
	 */
	boolean busy = false;
	
	JComboBox yrCombo;
	
	Color GoldC = new Color(250,251,206);
	Color ltBlueC = new Color(200, 250, 250);
	Font efont = new Font("Times", Font.BOLD, 12);
	
	JPanel mainP = new JPanel();
	JPanel maininfoPanel = new JPanel();
	JPanel mschedfilelocPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();
    Color panelbg = new Color(102,153,153);	
	
	Master master;
	JFrame thisFrame;
	Container thisPane;
	
	/**
	 * Runs setup in a fixed order: district, permission, school, close handler, database helpers,
	 * year, window, date, and finally getSetup, which needs curryrS and currDateS already set.
	 */
	public scConvertSTIMasterSchedLocks(Master m) {
		super();
		
		try {

			master = m;
			thisFrame = this;
			thisPane = this.getContentPane();
			
			try {

				// A failure here is only printed, leaving districtS empty; the OK handler later
				// prompts for a district when it is empty.
				districtS = m.getDistrict();

			} catch (Exception getdistnumerr) {

				System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
				System.out.println("was trying to get the district number from the master");
				
			}

            // With pk "Y" the permission lookup also supplies the district, replacing the one read
            // from the master; a non-"RW" result shows only a denial dialog and returns before the
            // frame is sized or made visible.
            if (m.pk.equalsIgnoreCase("Y")) {

                hasKP = true;

			    secadd thisAdd = new secadd(m, "Maintenance", "Convert STI Master Schedule Locks");

                Permit = thisAdd.passType;

                districtS = thisAdd.schoolDistrictS;
				
				if (!Permit.equals("RW") ) {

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
				
				Permit = "RW";
				
			}
			
			// Null and whitespace are normalised so the later equals("") tests on districtS cannot
			// throw.
			if (districtS == null) {
				
				districtS = "";
				
			}
			
			districtS = districtS.trim();
			
			try {

				schoolNumberS = m.getSchool();

			} catch (Exception getschnumerr) {

				System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
				System.out.println("was trying to get the school number from the master");
				
			}
			
			if (schoolNumberS == null) {
				
				schoolNumberS = "";
				
			}
			
			schoolNumberS = schoolNumberS.trim();

			// Closing the window clears fields and disposes the frame but, unlike Cancel, does not
			// save the path box to the setup file.
			addWindowListener( new WindowAdapter() {
				public void windowClosing (WindowEvent e) {
						
					closeAll();
					
					thisFrame.setVisible( false );
					thisFrame.dispose();
					thisFrame = null;
						
				}
			} );

			try {
				
				// Both helpers share the connection from PAMSFrame; a failure is only printed, so
				// dlink may stay null and each later query then throws inside its own try block.
				dlink = new DataLink(PAMSFrame.getConnection());
				
			} catch (Exception setdl) {
				
				setdl.printStackTrace();
				
			}
			
			try {
				
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
				
			} catch (Exception setmu) {
				
				setmu.printStackTrace();
				
			}

            GetCurrYear gc = new GetCurrYear();

            try {

                // curryrS is expected as a four-character school year such as "2324"; getYears
                // falls back to the date when it has another length.
                curryrS = gc.getDate();

            } catch (Exception getcurryr) {

                System.out.println("exception curryrS is:  " + curryrS.toString());

            }

            gc = null;

			if (curryrS == null) {
				
				curryrS = "";
				
			}
			
			curryrS = curryrS.trim();

			// The frame is made visible before getSetup adds its panels, so the form fills in
			// after the window appears.
			setTitle("CONVERT STI MASTER SCHEDULE LOCKS     scConvertSTIMasterSchedLocks  " + getVersion());
			setSize(575, 400);
			setLocation(50, 100);
			setVisible( true );
			thisFrame.toFront();
			
			java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getDefault());

			// The MM/dd/yyyy pattern always gives ten characters, which getYears relies on to take
			// characters 8 to 10 as the two-digit year, e.g. "03/15/2024" gives "24".
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

			sdf.setTimeZone(java.util.TimeZone.getDefault());

			currDateS = sdf.format(cal.getTime());

			if (currDateS.equals("")) {

				currDateS = "";

			}

			currDateS = currDateS.trim();

			getSetup();
			
		} catch (Exception construerr) {
			
			System.out.println("exception construerr is:  " + construerr.toString());
			
			new showDialog(this.getContentPane(),
					"Problem constructing the program.\n\n" +
					"ERROR:\n\n" +
					construerr.toString(),
					true);
			
		}
			
	}
	
	/**
	 * Builds a four-row grid (record count, file path box, year box, buttons), fills the path from
	 * the setup file and attaches all button handlers; it runs once from the constructor.
	 */
	void getSetup() {

		try {
			
			mainP = new JPanel( new GridLayout(4,1) );
			
			this.getContentPane().add( mainP );
			
			mschedfilelocPanel.setBorder(new TitledBorder(null, "Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
			
			mschedfilelocPanel.add(mschedpathT);
			
			Vector tyrsV = new Vector(1, 1);

			// getYears returns an empty vector rather than null when it cannot work out a year, so
			// a single blank entry is added to give the combo box one item.
			tyrsV = getYears();

			if (tyrsV == null || tyrsV.size() < 1) {

				tyrsV.addElement("");

			}

			yrCombo = new JComboBox(tyrsV);

			tyrsV = null;

			// Editable so a year outside the four generated ones can be typed; curryrS is
			// preselected when it is known.
			yrCombo.setEditable( true );

			if (!curryrS.equals( "" )) {

				try { yrCombo.setSelectedItem( curryrS ); } catch (Exception selyrerr) { System.out.println("exception selyrerr is:  " + selyrerr.toString()); }
				
			}
			
			JLabel yrL = new JLabel("Select/Enter Year to Process:  ");
			yrL.setFont(new Font("Times", Font.BOLD, 14));
			yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);

			String resocntS = "";
			ResultSet tresoRS = null;

			try {

				// The count is shown only for information; a missing row or blank value is
				// displayed as "0".
				String rqryS = "select count(recnum) as cnt from resource";

				tresoRS = dlink.executeQuery(rqryS, false);

				if (tresoRS != null) {

					if (tresoRS.first()) {

						resocntS = tresoRS.getString("cnt");

					} else {

						resocntS = "0";

					}

				}

			} catch (Exception testexistingresoerr) {

				System.out.println("Exception 'testexistingresoerr' is:  " + testexistingresoerr.toString());
				
			}
			
			// When the query threw, tresoRS is still null and the close fails silently inside this
			// catch.
			try { tresoRS.close(); tresoRS = null; } catch (Exception closetresoRS) { }
			
			if (resocntS == null) {
				
				resocntS = "";
				
			}
			
			resocntS = resocntS.trim();
			
			if (resocntS.equals("")) {
				
				resocntS = "0";
				
			}
			
			maininfoPanel.setLayout(new GridLayout(1, 1));

			maininfoPanel.add(new JLabel("    NUMBER OF RESOURCE RECORDS FOUND:  " + resocntS));

			mainP.add(maininfoPanel);

			mainP.add(mschedfilelocPanel);
			
			mainP.add(yrinputPanel);

			// read the setup
			
			setOption();
			
			mschedpathT.setPreferredSize(new Dimension(500, 25));
			// Uses a save-style chooser, so a name for a file that does not exist can be entered;
			// the worker checks that the file exists before reading it. Each accepted choice is
			// written to the setup file at once.
			mschedpathT.addMouseListener(new MouseAdapter() {
				
				public void mousePressed(MouseEvent me) {

					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import Master Schedule File (crm.txt)");
					chooser.setSelectedFile(new File(""));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					if(chooser.showSaveDialog(thisPane)!=JFileChooser.APPROVE_OPTION){return;}
					String fileNameS = defaultMSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					
					if (fileNameS == null) {
						
						fileNameS = "";
						
					}
					
					mSchedFullPathS = fileNameS.trim();
					
					mschedpathT.setText(mSchedFullPathS);

					writeOptions();
					
				}
				
			});				
				
			mschedpathT.setBackground(new Color(240, 247, 193));
			mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");
			
			final miscButton helpB = new miscButton("Help");
			final miscButton termsB = new miscButton("Terms");
			final miscButton okB = new miscButton("OK");
			final miscButton cancelB = new miscButton("Cancel");
			
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");
			
			okB.addActionListener(new ActionListener() {
				 
				public void actionPerformed(ActionEvent e) {
					
					try {
												
						// Both checks read the same path box; either one stops the handler with a
						// prompt when it is blank.
						String crspathS = mschedpathT.getText();
						
						if (crspathS == null) {
							
							crspathS = "";
							
						}
						
						crspathS = crspathS.trim();
						
						if (crspathS.equals("")) {
							
							new showDialog(thisPane,
									"You must select the location of the\ncourses conversion file.\n\nPlease click inside the yellow box\n" +
									"and select the location of the file.\n",
									true);
							
							return;
							
						}
												
						String tpathS = mschedpathT.getText();
						
						if (tpathS == null) {
							
							tpathS = "";
							
						}
						
						tpathS = tpathS.trim();
						
						if (tpathS.equals("")) {
							
							new showDialog(thisPane,
									"You must select the location of the\n" +
									"master schedule conversion file.\n\nPlease click inside the yellow box\n" +
									"and select the location of the file.\n",
									true);
							
							return;
							
						}

						// Repeats until a non-empty district is typed; Cancel returns null, which
						// becomes "" and reopens the prompt.
						if (districtS.equals("")) {

							boolean distokBool = false;

							do {

								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";

								districtS = JOptionPane.showInputDialog(scConvertSTIMasterSchedLocks.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);

								if (districtS == null) {

									districtS = "";

								}

								districtS = districtS.trim();
								
								if (!districtS.equals("")) {
									
									distokBool = true;
									
								}

							} while (!distokBool);

						}

						if (districtS == null) {
							
							districtS = "";
							
						}
						
						districtS = districtS.trim();
						
						if (districtS.equals("")) {
							
							new showDialog(thisPane,
									"No default district number found.  You will need to manually update\n" +
									"the records district number after the conversion completes.",
									true);
							
						} else {

							try {

								// Left-pads the district with zeros to three characters, e.g. "7"
								// becomes "007"; the district is passed only to the results
								// listing.
								if (districtS.length() < 3) {

									while (districtS.length() < 3) {

										districtS = "0" + districtS;

									}

								}

							} catch (Exception zdist) { }

						}

						try {
							
							// The year taken from the box replaces curryrS, which every resource
							// query in the worker and in getLockCode then uses.
							curryrS = yrCombo.getSelectedItem().toString();
							
						} catch (Exception getyrfrombox) {
							
							System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
							
							new showDialog(thisPane,
									"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",
									true);
							
							return;
							
						}
						
						if (curryrS == null) {
							
							curryrS = "";
							
						}
						
						curryrS = curryrS.trim();
						
						if (curryrS.equals("")) {
							
							new showDialog(thisPane,
									"No year was found.  You need to select or enter\na year on the setup screen.",
									true);
							
							return;
							
						}
						
						// The worker reads the path box itself; this copy only keeps
						// mSchedFullPathS in step with it.
						mSchedFullPathS = tpathS;						

						String mmsgS = "Are you sure you want to convert the master schedule\n" +
									"file's LOCK VALUES?\n\n" +
									"Year selected:  " + curryrS + "\n";

						int n = JOptionPane.showConfirmDialog(
						thisPane,
						mmsgS,
						"STI MASTER SCHEDULE CONVERSION LOCK VALUES",
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);

						// The conversion runs on its own thread, so this handler returns at once
						// while the worker updates the progress window.
						if (n == JOptionPane.OK_OPTION) {							

							try {

								scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();
								
								scconvertSTIMastSchedPIPEFile.start();
								
							} catch (Exception startzthread) {
								
								System.out.println("exception startzthread is:  " + startzthread.toString());								
								
							}
							
						} else {
							
							new showDialog(thisPane, "No records were changed.", true);
														
						}

					} catch (Exception okbuttonerr) {
						
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						
						new showDialog(thisPane,
								"Unable to perform the conversion.\n\n" +
								"ERROR:\n\n" +
								okbuttonerr.toString(),
								true);
						
					}
					
				}
				
			});
			
			helpB.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {

					try {

						// The wait cursor covers the time taken to build the help screen and is
						// reset once it returns.
						thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

						new ApplicationHelpScreen("helpscConvertSTIMasterSchedLocks");

						thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						
					} catch (Exception helpEx) {
						
						new showDialog(
								thisPane,
								"Unable to process the help system",
								true);
						
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +	helpEx);
						System.out.println("Unable to show the help program");
						
					}
					
				}
				
			});
			
			termsB.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					
					try {

						thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

						new miscDoTerms();

						thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					} catch (Exception termsEx) {
						
						new showDialog(thisPane, "Unable to process the terms", true);
						
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +	termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						
					}
					
				}
				
			});
			
			// Saves the current path before closeAll sets mschedpathT to null, since writeOptions
			// reads that text box.
			cancelB.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {

					writeOptions();

					closeAll();
						
					thisFrame.setVisible( false );
					thisFrame.dispose();
					thisFrame = null;
					
				}
				
			});
			
			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add( okB );
			buttonP.add( cancelB );
			buttonP.add( helpB );
			buttonP.add( termsB );
			
			mainP.add(buttonP);

			// this gets rid of the monochrome in the background

			this.getContentPane().setBackground( panelbg );

			mainP.setBackground( panelbg );
			maininfoPanel.setBackground( panelbg );
			mschedfilelocPanel.setBackground( panelbg ); 
			yrinputPanel.setBackground( panelbg );
			buttonP.setBackground( panelbg );
			
		} catch (Exception showsetupscrn) {
		
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			
			new showDialog(thisPane,
					"Unable to show the setup screen.\n\n" +
					"ERROR:\n\n" +
					showsetupscrn.toString(),
					true);
			
		}
		
	}

	/**
	 * Builds four school-year strings of the form first-year + next-year, each two digits,
	 * starting two years before the reference year. For curryrS "2324": lastyr 23, minus 2 gives
	 * 21, producing "2122", "2223", "2324", "2425".
	 */
	Vector getYears() {

		Vector yrsV = new Vector(1, 1);

		try {

			int lastyr = 0;

			// Only a four-character year is used here; its first two digits are the starting year.
			if (curryrS != null && !curryrS.equals( "" ) && curryrS.length() == 4) {

				lastyr = Integer.parseInt( curryrS.substring(0, 2) );

			} else {

				// Without a usable curryrS, the two-digit calendar year minus one is used, e.g.
				// "03/15/2024" gives 23 and the same list as "2324".
				if (currDateS.length() == 10) {

					lastyr = Integer.parseInt( currDateS.substring(8, 10) );

					lastyr--;

				}

			}

			// A start of 0, such as from "0001", or no usable input at all, returns the empty
			// vector.
			if (lastyr < 1) {

				// can't make any years until we have this...

				return yrsV;

			}

			// Trace for "0102": 1 becomes 101, minus 2 gives 99, so the list is "9900", "0001",
			// "0102", "0203", with the wrap at 100 applied inside the loop.
			if (lastyr < 12) {

				// keeps the value positive after stepping back two years

				lastyr = lastyr + 100;

			}

			lastyr = lastyr - 2;

			for (int i = 0; i < 4; i++) {

				// wrap past 99 back to 00

				if (lastyr >= 100) {

					lastyr = lastyr - 100;

				}

				String stuyear = Integer.toString(lastyr);

				int yearLen = stuyear.length();
				int j = yearLen;

				// Pads to two digits, e.g. 5 becomes "05", so each entry is four characters.
				for (; j < 2; j++) {

					stuyear = "0" + stuyear;

				}

				// The second half also wraps, so 99 is followed by "00" to give "9900".
				int nextyr = lastyr + 1;

				if (nextyr >= 100) {

					nextyr = nextyr - 100;

				}

				String stunyear = Integer.toString(nextyr);

				yearLen = stunyear.length();
				j = yearLen;

				for (; j < 2; j++) {

					stunyear = "0" + stunyear;

				}

				stuyear = stuyear + stunyear;

				if (stuyear == null) {

					stuyear = "";

				}

				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);

				lastyr++;

			}

		} catch (Exception getyearserr) {

			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);

			new showDialog(this.getContentPane(),
					"Problem generating list of years to use.\n\n" +
					"ERROR:\n\n" +
					getyearserr.toString(),
					true);

		}

		return yrsV;

	}

	/**
	 * Loads the saved import path into the path box from the first line of the setup file. A
	 * missing or unreadable file falls to the catch, which restores the default path and writes a
	 * new setup file.
	 */
	public void setOption() {

		try {
						
			mSchedFullPathS = defaultMSchedPathS;

			FileReader inFile = new FileReader(new File(PATH));
			LineNumberReader inStream = new LineNumberReader(inFile);

			// An empty setup file gives null here, which falls back to the default path.
			mSchedFullPathS = inStream.readLine();

			if (mSchedFullPathS == null) {

				mSchedFullPathS = defaultMSchedPathS;

			}

			mSchedFullPathS = mSchedFullPathS.trim();

			try { inStream.close(); inFile.close(); } catch (Exception closeinput) { }

			if (mSchedFullPathS == null) {

				new showDialog(thisPane,
					"Unable to read in import file's path\n" +
					"in 'setOption' of program 'scConvertSTIMasterSchedLocks'.\n\n" +
					"The setup file:  " + PATH + ", may not exist.\n\n" +
					"I will try to create it.\n\n" +
					"Please click in the yellow box to locate the\n" +
					"import file.",
					true);

				mSchedFullPathS = defaultMSchedPathS;
				mschedpathT.setText(mSchedFullPathS);

				writeOptions();

			}

			mSchedFullPathS = mSchedFullPathS.trim();

			mschedpathT.setText(mSchedFullPathS);

		} catch (Exception myEx1) {
			
			System.out.println("Exception is myEx1: "+myEx1.toString());
			System.out.println("Needs to verify the file:  " + PATH);

			mSchedFullPathS = defaultMSchedPathS;
			
			mschedpathT.setText(mSchedFullPathS);
				
			writeOptions();

			String terrS = myEx1.toString();

			if (terrS == null) {

				terrS = "";

			}

			terrS = terrS.trim();

			// The error dialog is skipped when the exception text contains that file-not-found
			// wording, so a first run with no setup file shows no message.
			if (terrS.indexOf("The system cannot find the file specified", 0) < 0) {

				new showDialog(thisPane,
					"Unable to read in import file's path\n" +
					"in 'setOption' of program 'scConvertSTIMasterSchedLocks.java'\n\n" +
					"Possible problem with the file:  " + PATH + "\n" +
					"Click the path's box " +
					"to see\nif you can locate the import file.\n\n" +
					"ERROR:\n\n" +
					myEx1.toString(),
					true);

			}			
			
		}
		
	}
	
	/**
	 * Overwrites the setup file with one line, the trimmed text of the path box. If the file
	 * cannot be opened, for example because its folder is absent, the outer catch only prints the
	 * error.
	 */
	void writeOptions() {
		
		try {
			
			PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
			
			try {
				
				String myPathS = mschedpathT.getText();
				
				if (myPathS == null) {
					
					myPathS = "";
					
				}
				
				myPathS = myPathS.trim();
				
				printwrite.println(myPathS);
				
				printwrite.close();
				
				printwrite = null;
				
			} catch (Exception writeerr) {
				
				System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
				System.out.println("Unable to write setup to file:  " + PATH);
				
				new showDialog(thisPane,
						"Unable to create the setup's output file,\n" +
						"contact your tech coordinator",
						true);
				
			}
			
		} catch (Exception wroptoinserr) {

			System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());

		}
		
	}

	/**
	 * Drops everything from the first "." onward and left-pads to six digits, e.g. "123.4" becomes
	 * "000123". A dot at index 0 is treated as no dot, so ".5" becomes "0000.5"; a null input
	 * throws inside the try and is returned unchanged.
	 */
	String format_course(String course) {
		
		try {
			
			int dec = course.indexOf(".") > -1 ? course.indexOf(".") : 0;
			
			if (dec != 0) {
				
				course = course.substring(0, dec);
				
			}

			if (course.length() < 6) {
				
				for (int i = course.length(); i<6; i++) {
					
					course = "0"+course;
					
				}
				
			}
			
		} catch (Exception formatcrserr) { }
		
		return course;
		
	}

	// doubles single quotes so a value can be placed inside an SQL string literal
	String sqlEscape(String valueS) {

		// A null input is returned as is, so string concatenation at the caller puts the text
		// "null" into the query.
		if (valueS == null) {

			return valueS;

		}

		return valueS.replace("'", "''");

	}
	
	/**
	 * Opens a small progress frame whose label the worker rewrites for each line; closing it sets
	 * busy false, which the worker sees before its next line and stops on.
	 */
	void showProgress(String framemsgS) {

		try {

			if (!busy) {

				if (framemsgS == null) {
					
					framemsgS = "IN PROGRESS";
					
				}
				
				framemsgS = framemsgS.trim();
				
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener(new WindowAdapter() {
					
					public void windowClosing(WindowEvent we) {
						
						busy = false;
						System.out.println("in progress close");
						importProcessDialog.dispose();
						
						return;
						
					}
					
				});
						
				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400, 100);
				importProcessDialog.setLocation(275, 195);
				JPanel mainPanel = new JPanel(new BorderLayout());
				tempCon.add(mainPanel, BorderLayout.CENTER);
				importProcessPanel = new JPanel(new GridLayout(2, 1));
				importProcessPanel2 = new JPanel(new GridLayout(1, 4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, BorderLayout.CENTER);
				importProcessDialog.setResizable(false);
				// This sets the main frame, not the progress frame, to ignore the close button by
				// default; its own window listener still disposes it.
				this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				
				importProcessDialog.setVisible(true);
				importProcessDialog.setVisible(true);
							
			}
			
		} catch (Exception showSTIprogerr) {
			
			System.out.println("in showProgress() method, exception showSTIprogerr is:  " + showSTIprogerr.toString());							
			
		}
		
	}
	
	/**
	 * Drops references to fields and widgets when the frame is discarded; after this, getSetup
	 * handlers, writeOptions and a running worker would throw on the null widgets, so it must come
	 * last.
	 */
	void closeAll() {

		try {

			System.out.println("in method 'closeAll()'");

			districtS = null;
			curryrS = null;
			currDateS = null;
			schoolNumberS = null;
			
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			
			PATH = null;
			defaultMSchedPathS = null;
			mSchedFullPathS = null;
			mschedpathT = null;
			
			GoldC = null;
			ltBlueC = null;
			efont = null;
			
			mainP = null;
			maininfoPanel = null;
			mschedfilelocPanel = null;
			yrinputPanel = null;
			yrCombo = null;
			buttonP = null;
			panelbg = null;

		} catch (Exception closeallcontrols) {

			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());

		}

	}

	/**
	 * Reads the chosen file line by line. For each line with a positive locked-section field it
	 * finds the section and its locked-to section in the resource table and writes one lock code
	 * to both. It then shows a listing of errors and counts.
	 */
	class scconvSTIMastSchedFilePIPEThread extends Thread {

		public void run() {
			
			try {

				// read the selected master schedule file

				DisplayMessage dm = new DisplayMessage("Importing the master schedule file, please wait...");
						
				String path = mschedpathT.getText();
				
				if (path == null) {
					
					path = "";
					
				}

				path = path.trim();

				File defaultFile = new File(path);	

				// With no file, the worker ends before opening the progress window and clears its
				// own reference.
				if (!defaultFile.exists()) {

					try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }

					scconvertSTIMastSchedPIPEFile = null;

					new showDialog(thisPane,
						"Unable to find the master schedule conversion\n" +
						"file you selected for import on the setup screen.\n\n" +
						"Your file is:  " + path,
						true);

					return;

				}

				FileReader mschedFR = new FileReader(defaultFile);
				BufferedReader mschedBR = new BufferedReader(mschedFR);
						
				String mslineS = "";
				
				int recNumI = 0;
				
				try {
				
					// need to skip the header line	
	
					mschedBR.readLine();
	
					recNumI++;
					
				} catch (Exception skipfirstline) { }
				
				try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
				
				int recsinsertedI = 0;
				int schnumerrcntI = 0;
				int locnumerrcntI = 0;
				
				// Reset so showProgress always builds a new window, which sets busy back to true.
				busy = false;
				showProgress("Importing the Master Schedule Records");
				
				boolean updatesmadeBool = false;
						
				Vector listingV = new Vector(1, 1);
				
				while ((mslineS = mschedBR.readLine()) != null) {
					
					// busy is false here only because the progress window was closed, which stops
					// the run with the changes so far kept.
					if (!busy) {
						
						scconvertSTIMastSchedPIPEFile = null;
						
						try { mschedFR.close(); mschedFR = null; } catch (Exception closemschedFR) { }
						try { mschedBR.close(); mschedBR = null; } catch (Exception closemschedFR) { }
						
						try {
							importProcessDialog.setVisible(false);
							importProcessDialog.dispose();
							importProcessDialog = null;
						} catch (Exception closeprogressex) {
							System.out.println("exception closeprogressex is:  " + closeprogressex);
						}
								
						new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
								
						return;
								
					} else {
					
						recNumI++;
							
						importProcessLabel.setText("Converting import file record " + recNumI);
						importProcessPanel2.repaint();
						
						// Paints the panel straight through its graphics so the record number
						// shows while this thread keeps working.
						importProcessPanel.paint(importProcessPanel.getGraphics());

						PAMSTokenizer ftok = new PAMSTokenizer(mslineS, "|");
						
						int numtoksI = ftok.countTokens();
						
						// Only lines with exactly 110 pipe-separated fields are handled. Field 1
						// is the local course.section number, field 3 the course name and field 24
						// the locked-to section; the school number is read from near the end in a
						// second pass.
						if (numtoksI == 110) {
							
							String parserS = "";
							String schnumS = "";
							String localnumS = "";
							String sectionS = "";
							String lockedsectionnumS = "";
							String txtcrsnameS = "";
							
							localnumS = ftok.nextToken();
							
							if (localnumS == null) {
								
								localnumS = "";
								
							}
							
							localnumS = localnumS.trim();
							
							// A blank local number is logged with "NA" columns and the line
							// skipped; no school number has been read yet at this point.
							if (localnumS.equals("")) {
									
								try {
									
									locnumerrcntI++;
									
									Vector nV = new Vector(1, 1);					
									nV.addElement("No local course number found " +
											"Rec#(" + recNumI + "): " +
											"USING LocaltxtCourse:  " + txtcrsnameS);													

									if (!schnumS.equals( "" )) {
										
										nV.addElement(schnumS);
										
									} else {
										
										nV.addElement("NA");
										
									}
									
									nV.addElement("NA");
									nV.addElement("NA");
									
									listingV.addElement(nV);
									
									nV = null;
									
								} catch (Exception crscdinserr) {
									System.out.println("exception crscdinserr is:  " + crscdinserr.toString());
									
								}
								
								continue;
								
							}
							
							parserS = ftok.nextToken();
								
							txtcrsnameS = ftok.nextToken();
								
							if (txtcrsnameS == null) {
									
								txtcrsnameS = "";
								
							}

							txtcrsnameS = txtcrsnameS.trim();

							int skipI = 0;
							
							// Skips fields 4 through 23 so the next token is field 24, the
							// locked-to section number.
							for (; skipI < 20; skipI++) {
							
								parserS = ftok.nextToken();									
								
							}
							
							lockedsectionnumS = ftok.nextToken();
							
							if (lockedsectionnumS == null) {
								
								lockedsectionnumS = "";
								
							}
							
							lockedsectionnumS = lockedsectionnumS.trim();
							
							float lockF = 0;
							
							// A non-numeric value prints a stack trace and leaves lockF at 0, so
							// that line is skipped like a zero or negative lock.
							try { lockF = Float.parseFloat( lockedsectionnumS ); } catch (Exception testlock) { testlock.printStackTrace(); }
							
							if (lockedsectionnumS.equals("") || lockF <= 0) {
								
								continue;
									
							} else {
								
								// A fresh tokenizer is needed because the first one has already
								// moved past field 24; skipping 107 tokens leaves field 108 of 110
								// next.
								ftok = new PAMSTokenizer(mslineS, "|");
								
								skipI = 1;
								
								for (; skipI < (numtoksI - 2); skipI++) {
									
									parserS = ftok.nextToken();
									
								}
								
								// the school number is the third field from the end
								
								schnumS = ftok.nextToken();								
																									
								if (schnumS == null) {
									
									schnumS = "";
									
								}

								schnumS = schnumS.trim();

								// Pads the school to three digits, e.g. "5" becomes "005",
								// matching the reschool values used in the queries and locksHM
								// keys.
								if (!schnumS.equals( "" ) && schnumS.length() < 3) {
										
									while (schnumS.length() < 3) {
											
										schnumS = "0" + schnumS;
											
									}
										
								}

								if (schnumS.equals( "" )) {
										
									try {

										schnumerrcntI++;

										Vector nV = new Vector(1, 1);
										nV.addElement("Invalid school number found: WAS EMPTY: ");
										nV.addElement("Rec # " + recNumI);
										nV.addElement("NA");
										nV.addElement("NA");
										
										listingV.addElement(nV);
										
										nV = null;

									} catch (Exception schnuminserr) {

										schnuminserr.printStackTrace();
										System.out.println("exception schnuminserr is:  " + schnuminserr.toString());

									}
										
									continue;
										
								}
								
								String schedprelocalS = "";
								String schedpostlocalS = "";

								// Splits the local number at its first dot, e.g. "1234.2" into
								// course "001234" (after padding) and section "2". Without a dot
								// both parts stay empty, and getLockCode then returns "" so no
								// update follows.
								if (!localnumS.equals( "" ) && localnumS.indexOf( "." , 0) > -1) {
											
									try {

										schedprelocalS = localnumS.substring(0, localnumS.indexOf( "." , 0));

									} catch (Exception getlocnumpreerr) {

										System.out.println("exception getlocnumpreerr is:  " + getlocnumpreerr.toString());

									}

									try {

										schedpostlocalS = localnumS.substring(localnumS.indexOf( "." , 0) + 1, localnumS.length());

									} catch (Exception getlocnumposterr) {

										System.out.println("exception getlocnumposterr is:  " + getlocnumposterr.toString());

									}									

								}

								if (schedprelocalS == null) {

									schedprelocalS = "";

								}

								schedprelocalS = schedprelocalS.trim();

								if (!schedprelocalS.equals( "" ) && schedprelocalS.length() < 6) {

									while (schedprelocalS.length() < 6) {

										schedprelocalS = "0" + schedprelocalS;

									}

								}

								// Lets the LIKE tests find the section inside a comma list in
								// rechar8, rechar9 or rechar0, e.g. ",2" and "2," both match
								// "1,2,3", while the equality tests cover a single value.
								String commpredecS = "," + schedpostlocalS;
								String commpostdecS = schedpostlocalS + ",";

								ResultSet rRS = null;

								try {

									// Finds the rows for this year, school and course whose
									// section appears in any of the three section columns; there
									// can be several rows, one per grade.
									String resoS = "select recnum,relocks,regrade from resource where reyear='" + sqlEscape(curryrS) + "' and reschool='" + sqlEscape(schnumS) + "' " +
										  "and rechar7='" + sqlEscape(schedprelocalS) + "' " +
										    "and (rechar8='" + sqlEscape(schedpostlocalS) + "' or " +
										     "rechar8 like '%" + sqlEscape(commpredecS) + "%' " +
										     "or rechar8 like '%" + sqlEscape(commpostdecS) + "%' " +
										     "or rechar9='" + sqlEscape(schedpostlocalS) + "' " +
										     "or rechar9 like '%" + sqlEscape(commpredecS) + "%' " +
										     "or rechar9 like '%" + sqlEscape(commpostdecS) + "%' " +
										     "or rechar0='" + sqlEscape(schedpostlocalS) + "' " +
										     "or rechar0 like '%" + sqlEscape(commpredecS) + "%' " +
										     "or rechar0 like '%" + sqlEscape(commpostdecS) + "%' " +
										    ")";

									rRS = dlink.executeQuery(resoS, false);

								} catch (Exception readinresoerr) {

								    readinresoerr.printStackTrace();
								    System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  " + readinresoerr.toString());

								}

								String lprelocalS = "";
								String lpostlocalS = "";

								// Same split and padding for the locked-to section, e.g. "1234.5"
								// gives "001234" and "5".
								if (lockedsectionnumS.indexOf( "." , 0) > -1) {
											
									try {

										lprelocalS = lockedsectionnumS.substring(0, lockedsectionnumS.indexOf( "." , 0));

									} catch (Exception getlocnumpreerr) {

										System.out.println("exception getlocnumpreerr is:  " + getlocnumpreerr.toString());

									}

									try {

										lpostlocalS = lockedsectionnumS.substring(lockedsectionnumS.indexOf( "." , 0) + 1, lockedsectionnumS.length());

									} catch (Exception getlocnumposterr) {

										System.out.println("exception getlocnumposterr is:  " + getlocnumposterr.toString());

									}									

								}

								if (lprelocalS == null) {

									lprelocalS = "";

								}

								lprelocalS = lprelocalS.trim();

								if (!lprelocalS.equals( "" ) && lprelocalS.length() < 6) {

									while (lprelocalS.length() < 6) {

										lprelocalS = "0" + lprelocalS;

									}

								}

								String lcommpredecS = "," + lpostlocalS;
								String lcommpostdecS = lpostlocalS + ",";

								ResultSet lrRS = null;

								try {

									String resoS = "select recnum,relocks,regrade from resource where reyear='" + sqlEscape(curryrS) + "' and reschool='" + sqlEscape(schnumS) + "' " +
										  "and rechar7='" + sqlEscape(lprelocalS) + "' " +
										    "and (rechar8='" + sqlEscape(lpostlocalS) + "' or " +
										     "rechar8 like '%" + sqlEscape(lcommpredecS) + "%' " +
										     "or rechar8 like '%" + sqlEscape(lcommpostdecS) + "%' " +
										     "or rechar9='" + sqlEscape(lpostlocalS) + "' " +
										     "or rechar9 like '%" + sqlEscape(lcommpredecS) + "%' " +
										     "or rechar9 like '%" + sqlEscape(lcommpostdecS) + "%' " +
										     "or rechar0='" + sqlEscape(lpostlocalS) + "' " +
										     "or rechar0 like '%" + sqlEscape(lcommpredecS) + "%' " +
										     "or rechar0 like '%" + sqlEscape(lcommpostdecS) + "%' " +
										    ")";

									lrRS = dlink.executeQuery(resoS, false);

								} catch (Exception readinresoerr) {

								    readinresoerr.printStackTrace();
								    System.out.println("problem fetching a section from the resource dbase, LOCKED SECTION - exception 'readinresoerr' is:  " + readinresoerr.toString());

								}
								
								try {

									// Both sections must exist in the resource table; if either
									// query failed or found nothing, the line changes nothing and
									// is not logged.
									if (rRS != null && rRS.first() && lrRS != null && lrRS.first()) {

										int numlocalI = 0;
										int numlocktoI = 0;

										// Moving to the last row gives the row count, then the
										// cursor returns to the first row for the loops below;
										// this needs a scrollable result.
										try { rRS.last(); numlocalI = rRS.getRow(); rRS.first(); } catch (Exception getloccnt) { getloccnt.printStackTrace(); }
										try { lrRS.last(); numlocktoI = lrRS.getRow(); lrRS.first(); } catch (Exception getlocktocnt) { getlocktocnt.printStackTrace(); }

										// tie the local to the lock to

										if (numlocalI > 1) {

											// one code for the section pair, got at the first grade match and shared by every grade row
											String pairlockcodeS = null;

											do {

												String updaterecnumS = rRS.getString("recnum");
												String lockvalS = rRS.getString("relocks");
												String gradeS = rRS.getString("regrade");

												if (updaterecnumS == null) {

													updaterecnumS = "";

												}

												updaterecnumS = updaterecnumS.trim();

												if (lockvalS == null) {

													lockvalS = "";

												}

												lockvalS = lockvalS.trim();

												if (gradeS == null) {

													gradeS = "";

												}

												gradeS = gradeS.trim();

												boolean lfoundBool = false;

												lrRS.first();

												// For each local row, walks the locked-to rows from
												// the first and stops at the first one with the same
												// grade, so each grade row is paired with at most
												// one locked-to row.
												do {

													String updatelockrecnumS = lrRS.getString("recnum");
													String llockvalS = rRS.getString("relocks");
													String lgradeS = lrRS.getString("regrade");

													if (updatelockrecnumS == null) {

														updatelockrecnumS = "";

													}

													updatelockrecnumS = updatelockrecnumS.trim();

													if (llockvalS == null) {

														llockvalS = "";

													}

													llockvalS = llockvalS.trim();

													if (lgradeS == null) {

														lgradeS = "";

													}

													lgradeS = lgradeS.trim();

													if (lgradeS.equals( gradeS )) {

														lfoundBool = true;

														// Cached per pair because a second getLockCode call
														// for the same two sections finds both keys in
														// locksHM and returns "", which would leave the
														// remaining grade rows unchanged.
														if (pairlockcodeS == null) {
															pairlockcodeS = getLockCode(schnumS, schedprelocalS, commpredecS, lprelocalS, lcommpredecS);
														}
														String lockcodeS = pairlockcodeS;

														if (lockcodeS == null) {

															lockcodeS = "";

														}

														lockcodeS = lockcodeS.trim();

														if (!lockcodeS.equals( "" )) {

														    // Both rows receive the same code, which is what
														    // ties the two sections together.
														    dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updaterecnumS + "'", false);
														    dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updatelockrecnumS + "'", false);

															updatesmadeBool = true;

														}

													}

												} while (lrRS.next() && !lfoundBool);

											} while (rRS.next());

										} else {

											// update both one to another

											String updaterecnumS = rRS.getString("recnum");
											String lockvalS = rRS.getString("relocks");
											String updatelockrecnumS = lrRS.getString("recnum");
											String llockvalS = rRS.getString("relocks");

											if (updaterecnumS == null) {

												updaterecnumS = "";

											}

											updaterecnumS = updaterecnumS.trim();

											if (lockvalS == null) {

												lockvalS = "";

											}

											lockvalS = lockvalS.trim();

											if (updatelockrecnumS == null) {

												updatelockrecnumS = "";

											}

											updatelockrecnumS = updatelockrecnumS.trim();

											if (llockvalS == null) {

												llockvalS = "";

											}

											llockvalS = llockvalS.trim();

											String lockcodeS = getLockCode(schnumS, schedprelocalS, commpredecS, lprelocalS, lcommpredecS);

											if (lockcodeS == null) {

												lockcodeS = "";

											}

											lockcodeS = lockcodeS.trim();

											if (!lockcodeS.equals( "" )) {

												dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updaterecnumS + "'", false);
												dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updatelockrecnumS + "'", false);

												updatesmadeBool = true;

											}

										}

										// update both one to another

										String updaterecnumS = rRS.getString("recnum");
										String lockvalS = rRS.getString("relocks");
										String updatelockrecnumS = lrRS.getString("recnum");
										String llockvalS = rRS.getString("relocks");

										if (updaterecnumS == null) {

											updaterecnumS = "";

										}

										updaterecnumS = updaterecnumS.trim();

										if (lockvalS == null) {

											lockvalS = "";

										}

										lockvalS = lockvalS.trim();

										if (updatelockrecnumS == null) {

											updatelockrecnumS = "";

										}

										updatelockrecnumS = updatelockrecnumS.trim();

										if (llockvalS == null) {

											llockvalS = "";

										}

										llockvalS = llockvalS.trim();

										String lockcodeS = getLockCode(schnumS, schedprelocalS, commpredecS, lprelocalS, lcommpredecS);

										if (lockcodeS == null) {

											lockcodeS = "";

										}

										lockcodeS = lockcodeS.trim();

										if (!lockcodeS.equals( "" )) {

											dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updaterecnumS + "'", false);
											dlink.executeUpdate("update resource set relocks='" + lockcodeS + "' where recnum='" + updatelockrecnumS + "'", false);

											updatesmadeBool = true;

										}

									}									

								} catch (Exception testexistfirstrserr) {

								    System.out.println("exception 'testexistfirstrserr' is:  " + testexistfirstrserr.toString());

								}

								// Closed on every path, including when a query threw and the
								// result is null, which the empty catch absorbs.
								try { rRS.close(); rRS = null; } catch (Exception closerRS) { }
								try { lrRS.close(); lrRS = null; } catch (Exception closerRS) { }
								
							}								
																									
						} else {
							
							System.out.println("record number (recNumI) " + recNumI + " does not have 110 '|' tokens, it has:  " + numtoksI + " tokens");
							
						}
						
					}
					
				}

				// updatesmadeBool only decides whether the "did NOT insert" notice is shown.
				if (updatesmadeBool) {

					System.out.println("COMMITTED THE UPDATES PERFORMED");

				} else {

					new showDialog(
						thisPane,
						"Program did NOT insert any new master schedule records.",
						true);

				}

				// close the file

				try {
					
					mschedFR.close();
					mschedFR = null;
					
				} catch (Exception closemschedFR) {
					
				}
						
				try {
					
					mschedBR.close();
					mschedBR = null;
					
				} catch (Exception closemschedBR) {
					
				}									
								
				try {
					
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
					
				} catch (Exception closeprogressex) {
					
					System.out.println("exception closeprogressex is:  " + closeprogressex);
					
				}

				// Header rows are each inserted at position 0, so they end up in reverse order:
				// blank, school error count, local number error count, blank, the "ERRORS FOUND"
				// title, blank, then the logged rows and a trailing blank.
				try {
					
					// Every row has four cells to match the listing's four columns.
					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");					
					
					listingV.insertElementAt(errcountsV, 0);
					
				} catch (Exception inserr) {
					
					System.out.println("exception inserr is:  " + inserr.toString());
					
				}

				String mycntS = "";

				try {
					
					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");					
					
					listingV.insertElementAt(errcountsV, 0);
					
				} catch (Exception inserr8) {
					
					System.out.println("exception inserr8 is:  " + inserr8.toString());
					
				}

				try {
					
					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					
					listingV.insertElementAt(errcountsV, 0);
					
				} catch (Exception inserr) {
					
					System.out.println("exception inserr is:  " + inserr.toString());
					
				}

				mycntS = "";

				try {

					// Right-aligns the count in six characters, e.g. 3 becomes "     3".
					mycntS = mycntS + locnumerrcntI;

					if (mycntS.length() < 6) {

						while (mycntS.length() < 6) {

							mycntS = " " + mycntS;

						}

					}

					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement(mycntS + "   Local number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");

					listingV.insertElementAt(errcountsV, 0);

				} catch (Exception inserr2) {

					System.out.println("exception inserr2 is:  " + inserr2.toString());

				}

				mycntS = "";

				try {

					mycntS = mycntS + schnumerrcntI;

					if (mycntS.length() < 6) {

						while (mycntS.length() < 6) {

							mycntS = " " + mycntS;

						}

					}

					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement(mycntS + "   School number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");

					listingV.insertElementAt(errcountsV, 0);

				} catch (Exception inserr1) {

					System.out.println("exception inserr1 is:  " + inserr1.toString());

				}

				try {

					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");

					listingV.insertElementAt(errcountsV, 0);

				} catch (Exception inserr8) {

					System.out.println("exception inserr8 is:  " + inserr8.toString());

				}

				try {

					Vector errcountsV = new Vector(1, 1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");

					listingV.addElement(errcountsV);

				} catch (Exception addblankrow2) {

					System.out.println("exception addblankrow2 is:  " + addblankrow2.toString());

				}

				// The header rows make the list non-empty whenever the inserts succeed, so the
				// listing is shown even when no errors were logged.
				if (listingV != null && listingV.size() > 0) {

					try {

						scShowQuery sq = new scShowQuery(master, "MASTER SCHEDULE LOCKS CONVERSION RESULTS:", "ERROR, SCHOOL, NEW SECT, ORIG SECT", listingV, true, true);
						sq.left = 5;
						sq.height = 400;
						sq.width = 800;
						sq.top = 50;
						sq.schoolNumberS = schoolNumberS;
						sq.schoolDistrictS = districtS;
						// Screen widths and print widths are given per column in the same order as
						// the four column titles.
						sq.columnwidths = new int[]{560, 60, 80, 80};
						sq.printwidths = new int[]{71, 14, 14, 14};

						// colors per column
						
						java.awt.Color ltBlue = new java.awt.Color(204, 255, 255);
						java.awt.Color ltGreen = new java.awt.Color(204, 255, 204);

						sq.colors = new java.awt.Color[]{ltBlue, ltGreen, ltGreen, ltGreen};
				
						try {
							
							sq.showListAndPrint();
	                        sq.setVisible(false);
	                        sq.dispose();
	                        sq = null;
	                        
						} catch (Exception showlistingerr) {
	                        
	                        System.out.println("exception showlistingerr is:  " + showlistingerr.toString());
	                        
	                    }					
						
					} catch (Exception showunconvertederr) {

						System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());

					}

				}

				listingV = null;
				
				try {
					
					// clear the thread reference so another conversion can be started
					
					scconvertSTIMastSchedPIPEFile = null;
					
				} catch (Exception stopthread) {
					
					System.out.println("exception stopthread is:  " + stopthread.toString());
					
				}																				
										
				new showDialog(thisPane,
					"Finished importing the Master Schedule records.\n\n" +
					"Number of records created:  " + recsinsertedI + ".\n",
					true);
				
			} catch (Exception insertAll) {
				
				try {				
					
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
					
				} catch (Exception closeprogressex) {
					
					System.out.println("exception closeprogressex is:  " + closeprogressex);
					
				}

				scconvertSTIMastSchedPIPEFile = null;
				
				System.out.println("exception insertAll in 'scconvSTIMastSchedFilePIPEThread()' is:  " + insertAll);
				
				new showDialog(thisPane,
						"Problem converting the records into the\nJPAMS database.\n\nERROR:\n\n" +
						insertAll.toString(),
						true);
				
			}
						
		}
		
	}

	/**
	 * Returns the code to write to a section and its locked-to section, or "" when nothing should
	 * be written. The post arguments arrive as ",section" and have their commas removed before
	 * building keys. If one section already has a code in locksHM, the other inherits it; if
	 * neither has one, the next unused code for the school and year is made and stored for both.
	 */
	String getLockCode(String schnumS, String locknumS, String lockpostS, String lockedtonumS, String locktopostS) {

		try {

			if (schnumS == null) {

				schnumS = "";

			}

			schnumS = schnumS.trim();

			// Any empty school, course part or section part returns "", so the caller writes
			// nothing.
			if (schnumS.equals( "" )) {

				return "";

			}

			if (locknumS == null) {

				locknumS = "";

			}

			locknumS = locknumS.trim();

			if (locknumS.equals( "" )) {

				return "";

			}

			if (lockedtonumS == null) {

				lockedtonumS = "";

			}

			lockedtonumS = lockedtonumS.trim();

			if (lockedtonumS.equals( "" )) {

				return "";

			}

			if (lockpostS == null) {

				lockpostS = "";

			}

			lockpostS = lockpostS.trim();

			if (locktopostS == null) {

				locktopostS = "";

			}

			locktopostS = locktopostS.trim();

			lockpostS = lockpostS.replaceAll( "," , "" );

			if (lockpostS.equals( "" )) {

				return "";

			}

			locktopostS = locktopostS.replaceAll( "," , "" );

			if (locktopostS.equals( "" )) {

				return "";

			}

			if (locksHM == null) {

				locksHM = new HashMap();

			}

			// Both sections already hold codes from earlier lines, so "" tells the caller that no
			// update is needed.
			if (locksHM.containsKey( schnumS + locknumS + "." + lockpostS ) && locksHM.containsKey( schnumS + lockedtonumS + "." + locktopostS )) {

				// both in HM

				return "";

			}

			String locallockS = "";

			String locktolockS = "";

			if (locksHM.containsKey( schnumS + locknumS + "." + lockpostS )) {

				locallockS = locksHM.get(schnumS + locknumS + "." + lockpostS).toString();

			}

			if (locksHM.containsKey( schnumS + lockedtonumS + "." + locktopostS )) {

				locktolockS = locksHM.get(schnumS + lockedtonumS + "." + locktopostS).toString();

			}

			if (locallockS == null) {

				locallockS = "";

			}

			locallockS = locallockS.trim();

			if (locktolockS == null) {

				locktolockS = "";

			}

			locktolockS = locktolockS.trim();

			// Only one side is known: the other side takes the same code, which joins a chain of
			// locked sections under one code.
			if (locallockS.equals( "" ) && !locktolockS.equals( "" )) {

				// create this section in the HM with the locked-to section's value

				locksHM.put(schnumS + locknumS + "." + lockpostS, locktolockS);

				return locktolockS;

			}

			if (!locallockS.equals( "" ) && locktolockS.equals( "" )) {

				// create lockedto section in HM
				locksHM.put(schnumS + lockedtonumS + "." + locktopostS, locallockS);

				return locallockS;

			}

			// neither section created, make the next unused lock code

			try {

				// Orders by text, so for example "A9" sorts above "A12"; the loop below then steps
				// upward from that number until it finds a code not yet in the table.
				String selS = "select distinct relocks from resource where reyear='" + sqlEscape(curryrS) + "' and reschool='" + sqlEscape(schnumS) + "' " +
					"and (relocks is not null and relocks <> '') " +
					"order by relocks desc";

				ResultSet lRS = dlink.executeQuery(selS, false);

				String lockcdS = "";

				if (lRS != null && lRS.first()) {

					lockcdS = lRS.getString("relocks");

					if (lockcdS == null) {

						lockcdS = "";

					}

					lockcdS = lockcdS.trim();

					// Drops the leading letter and parses the rest, e.g. "A12" gives 12 and the
					// first candidate "A13"; a value without digits after its first character
					// throws and the method returns "".
					lockcdS = lockcdS.substring(1);

					lockcdS = lockcdS.trim();

					int locknumI = Integer.parseInt( lockcdS );

					boolean numokBool = false;

					// Each candidate is checked against the table; because the worker writes each
					// pair's code before reading the next line, codes given out earlier in this
					// run are seen here.
					do {

						locknumI++;

						lockcdS = "";

						lockcdS = lockcdS + "A" + String.valueOf( locknumI );

						selS = "select relocks from resource where reyear='" + sqlEscape(curryrS) + "' and reschool='" + sqlEscape(schnumS) + "' " +
							"and relocks='" + lockcdS + "'";

						ResultSet tRS = dlink.executeQuery(selS, false);

						if (tRS == null || !tRS.first()) {

							numokBool = true;

						}

						tRS = null;

					} while (!numokBool && locknumI < 99999999);

				} else {

					// No existing lock codes for this school and year, so numbering starts at
					// "A1".
					lockcdS = "A1";

				}

				lRS = null;

				// add both sections to the HM

				locksHM.put(schnumS + locknumS + "." + lockpostS, lockcdS);

				locksHM.put(schnumS + lockedtonumS + "." + locktopostS, lockcdS);

				return lockcdS;

			} catch (Exception crelock) {

				crelock.printStackTrace();

			}

		} catch (Exception gethmlock) {

			gethmlock.printStackTrace();

		}

		return "";

	}

	/**
	 * Appended to the frame title by the constructor.
	 */
	String getVersion () { return "v06.06.09.1 MLM"; }
	
}
