/*
 * Provides a full-screen window for changing student advisors in bulk. A setup dialog picks a year
 * and district and school ranges, then the table lists each distinct advisor name per school and
 * district found in stu0001, and the user types a replacement beside any of them. The UPDATE
 * button runs run() on a new thread, which walks the rows and sends one parameterised update per
 * row that has a new name, showing a progress dialog and then a count of changed records. Setup
 * values live in shared fields that getSetup's OK handler writes and getTeas, getSchools and run
 * read, so a setup must be confirmed before the table holds real rows. The table and its scroll
 * pane are rebuilt on every load, so methods reach them through the fields rather than holding
 * references.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Acts as its own Runnable: start() hands this object to a new Thread so run() does the database
 * work apart from the button handler, and stop() clears myThread, which run() checks before each
 * row.
 */
public class stChangeAdvisorTeachers extends JFrame implements Runnable	  {
	
	/**
	 * Progress dialog for the current update; run() creates it, and run() or stop() disposes it.
	 */
	progress pBar;
	/**
	 * Thread running the current update; run() treats null as a request to stop.
	 */
	Thread myThread;
	
	Master master ;
	/**
	 * createScreensTable() replaces this on every load, so code must read the field each time
	 * rather than keep an earlier JTable.
	 */
	JTable myTable = new JTable();
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Four column titles whose order fixes the indexes 0 to 3 used by run(), createTeasVector()
	 * and createScreensTable().
	 */
	Vector myTblHeadersV;
	PAMSButton updateB = new PAMSButton("  UPDATE  ","Perform the update for changes on screen");
	PAMSButton setupB = new PAMSButton("  SETUP  ","Change your setup options");
	PAMSButton helpB = new PAMSButton("  HELP  ","Get help for this program");
	PAMSButton termsB = new PAMSButton("  TERMS  ","Show the terms of use screen");
	PAMSButton quitB = new PAMSButton("  QUIT  ","Quit this program");
	JScrollPane myTblScroll = new JScrollPane();
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel printButtonPanel = new JPanel();
	/**
	 * Set once the empty-result message has been shown, so repeated setups do not repeat it; the
	 * SETUP button clears it.
	 */
	boolean displayedErrorBool = false;
	JFrame thisFrame;
	Container thisPane;
	/**
	 * schoolNumberS and schoolNumberToS, and schoolDistrictS and schoolDistrictToS, are the lower
	 * and upper bounds of the ranges that getTeas() queries; the OK handler overwrites them with
	 * the codes cut from the combos.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String schoolDistrictToS = "";
	String schoolNumberToS = "";
	/**
	 * The user's own school number, set during construction and left alone by setup; getSchools()
	 * and getTeas() compare it with "700" to decide whether to narrow the choices and the query.
	 */
	String origSchoolS = "";
	/**
	 * Access level; any value other than "RW" stops the constructor before the screen is built.
	 */
	String Permit = "";
	/**
	 * schoolYearS is the working year that setup changes, while saveYrS keeps the system year read
	 * in createScreen() and is the base for getYears().
	 */
	String schoolYearS = "";
	String saveYrS = "";
	String schoolNameS = "";
	
	PAMSButton okButton;
	PAMSButton cancelButton;
	
	/**
	 * True when the constructor took the secadd path, which already supplies the school number, so
	 * createScreen() skips its own school lookup.
	 */
	boolean hasKP = false;
	/**
	 * Statement from PAMSFrame.getConnection(); its connection is reused to prepare the update,
	 * school and teacher statements.
	 */
	Statement stmt;
	
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
	showDialog myDialog;
	
	JLabel rosterLabel = new JLabel("CHANGE ADVISORS");
	
	JDialog setupDial;		// Setup dialog
	JPanel setupPanel;		// Panel holding the setup fields
	
	PAMSLabel yearLabel; 	// Setup fields
	PAMSComboBox yrCombo;
	PAMSLabel distLabel;
	PAMSComboBox distCombo;
	PAMSLabel distToLabel;
	PAMSComboBox distToCombo;
	PAMSLabel schoolLabel;
	PAMSComboBox schoolCombo;
	PAMSLabel schoolToLabel;
	PAMSComboBox schoolToCombo;
	
	//-------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------

	public stChangeAdvisorTeachers(Master m)	{
		
		master = m;
		// When master.pk is "Y", the secadd lookup supplies the permission and the starting school
		// and district; each from/to pair starts equal, so the first setup covers a single school
		// and district.
		if (master.pk.equalsIgnoreCase("Y"))	{
			hasKP = true;
			String obName = "Stu Master";
			String objName = "Change Student Advisor";
			secadd thisAdd = new secadd(m,obName,objName);
			Permit = thisAdd.passType;
			// get all this stuff handy...just in case we need it
			schoolNumberS = thisAdd.schoolNumberS;
			origSchoolS = schoolNumberS;
			schoolNumberToS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			schoolDistrictToS = thisAdd.schoolDistrictS;
			
			// Without "RW" a small message dialog is shown and the constructor returns, so
			// createScreen() never runs and this frame is never made visible.
			if (!(Permit.equals("RW")))	{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage	= new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		} else
			Permit = "RW";	// it is mine...
		
		// getSetup() opens a modal dialog, so the constructor does not return until the user
		// closes it; createScreen() has to run first because the OK handler fills the table it
		// builds.
		try	{
			thisFrame = this;	// for later use and convenience
			thisPane = this.getContentPane();
			createScreen();
			getSetup();	 // Go get year, district & school info
			
		} catch (Exception e)	{
			e.printStackTrace();
		}
	}	// end of constructor
	
	//-------------------------------------------------------
	// CREATE SCREEN
	//------------------------------------------------------- 
	
	void createScreen()	{
		
		try	{
			// stmt must exist before any query or update in this class can be prepared.
			boolean connectOkBool = getConnection();		// get the database statement
			if (connectOkBool == false)		{
				this.setVisible(false);
				this.dispose();
			}
			
			// initialize the table headers
			myTblHeadersV = new Vector(1,1);
		
			// The header order defines each row's layout: old name, new (editable) name, school,
			// district.
			myTblHeadersV.addElement("OLD Teacher Name");
			myTblHeadersV.addElement("NEW Teacher Name");
			myTblHeadersV.addElement("SCH");
			myTblHeadersV.addElement("DIST");
	
			// find out which school we're at
			getSchool gs = new getSchool();
			// look to see if we have keypam - if we do - we already have the info we need
			if (!hasKP)	{
				// Without the secadd path the school comes from getSchool, and schoolDistrictS
				// stays empty, so the district combos in setup usually fall back to their first
				// entry.
				schoolNumberS = gs.getSchoolInfo();
			}
			if (schoolNumberS == null)	schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
			schoolNumberToS = schoolNumberS;
			origSchoolS = schoolNumberS;
			
			// now get info from general file
			schoolYearS = master.getSysYear();
			if (schoolYearS == null)	schoolYearS = "";
			schoolYearS = schoolYearS.trim();
			saveYrS = schoolYearS;
			if (schoolDistrictS == null)	schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();
			schoolDistrictToS = schoolDistrictS;
			
			// chop off stuff in school for display
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null)	schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			
			int spaceLocI = -1;
			spaceLocI = schoolNumberS.indexOf(" ",0);
			// Keeps only the part before the first space, so a value like "101 MAIN" becomes
			// "101", and copies it into the range and original-school fields so all three agree.
			if (spaceLocI > -1)	{
				schoolNumberS = schoolNumberS.substring(0,spaceLocI);
				schoolNumberToS = schoolNumberS;
				origSchoolS = schoolNumberS;
			}
			
			// add visual components - rows panel first
			mainPanel.setLayout(new BorderLayout());
			
			setupPanel = new JPanel();
			setupPanel.setBackground(panelbg);
			rosterLabel.setForeground(Color.red);
			setupPanel.add(rosterLabel);
			topPanel.add(setupPanel,null);	// this contains the title label
	
			// table panel
			myTablePanel.add(myTblScroll,null);
			// This scroll pane is the one createScreensTable() removes before adding its own
			// replacement to the same panel.
			myTblScroll.getViewport().add(myTable,null);
			
			//set initial blank table
			createBlankTable();
		
			// bottom panel - the buttons at the VERY bottom
			printButtonPanel.add(updateB,null);
			printButtonPanel.add(setupB,null);
			printButtonPanel.add(helpB,null);
			printButtonPanel.add(termsB,null);
			printButtonPanel.add(quitB,null);
			printButtonPanel.setBackground(panelbg);
			botPanel.add(printButtonPanel,null);
			
			// add it all to the screen			
			mainPanel.add(topPanel,"North");
			mainPanel.add(myTablePanel,"Center");
			mainPanel.add(botPanel,"South");
			mainPanel.setBackground(panelbg);	// now set everything to panel bg
			
			topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);	// now set everything to panel bg
			
			// figure out the size of the screen
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			// The window takes the full screen width and all but 30 pixels of the screen height.
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			// now set the size of the screen
			setSize(screenWidth,screenHeight - 30);
			setTitle("CHANGE STUDENT ADVISOR Site:  " + schoolNumberS + " " + schoolNameS + "  stChangeAdvisorTeachers.java    " + getVersion());
			// The frame is shown before the listeners are attached and before getSetup() opens its
			// modal dialog over it.
			setVisible(true);
	
			// now add button listeners
			updateB.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							// Each click goes through start(), which creates a fresh thread and
							// overwrites myThread.
							start();
						}
			});	// end of updateB button listener
			
			setupB.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							// Clearing the flag lets the empty-result message show again, and
							// blanking the table first means that if the new setup loads nothing,
							// no rows from the previous load are left for UPDATE to apply.
							displayedErrorBool = false;
							createBlankTable();	// so you can guarantee that the 
											// grids are not retained
							getSetup();
						}
			});	// end of setupB button listener
			
			// helpB - give them help
			helpB.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							try	{
								setCursor(new Cursor(Cursor.WAIT_CURSOR));	//set cursor hourglass
								// Only the constructor is called here; any exception from it is
								// reported through the dialog below.
								ApplicationHelpScreen ahelp = new ApplicationHelpScreen("helpstChangeAdvisorTeachers");
								setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							} catch (Exception helpEx)	{
								myDialog = new showDialog(thisPane,"Unable to process the help system",true);
								System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
								System.out.println("Unable to show the help program");
							}
						}
			});	// end of helpB button listener
		
			// termsB - tell them the terms
			termsB.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							try	{
								setCursor(new Cursor(Cursor.WAIT_CURSOR));	//set cursor hourglass
								miscDoTerms mTerms = new miscDoTerms();
								setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							} catch (Exception termsEx)	{
								myDialog = new showDialog(thisPane,"Unable to process the terms",true);
								System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
								System.out.println("Unable to run program 'miscDoTerms'");
							}
						}
			});	// end of termsB button listener
		
			// quitB - quit this program
			quitB.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							// Hides and disposes the frame, then drops the self reference kept for
							// the inner listeners.
							thisFrame.setVisible(false);	// makes it go away
							thisFrame.dispose();			// dispose of it
							thisFrame = null;
						}
				});	// end of quitB button listener
		} catch (Exception createScrnEx)	{
			System.out.println("in 'createScreen()', exception createScrnEx is:  " + createScrnEx);
			System.out.println("unable to create the main screen");
			myDialog = new showDialog(getContentPane(),"Unable to create the main screen - contact PAMS",true);
		}
	}	// end of createScreen
	
	//-------------------------------------------------------
	// THREADS
	//------------------------------------------------------- 
	public void start() {
		// A new Thread is built on each call because a finished Thread cannot be started again; it
		// runs this object's run().
		try	{
			myThread = null;
			myThread = new Thread(this) ;	
			myThread.start() ;	
		} catch (Exception threadStartEx)	{
			System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
		}
	 }
	
	/**
	 * Cancels by request only: it closes the progress dialog and nulls myThread, and run() returns
	 * at its next row check, so an update already sent for the current row stays applied.
	 */
	public void stop()	{
		try	{
			if (pBar != null)	{
				try	{
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception pbardisposeEx)	{
					System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
					System.out.println("unable to dispose of the progress bar");
				}
			}
			if(myThread != null)	{
				myThread = null;
			}
		} catch (Exception threadStopEx)	{
			System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	} 

  	/**
  	 * For each row with a non-blank new name, updates the stu0001 students whose advisor equals
  	 * that row's old name in that row's school and district for schoolYearS, then reports the
  	 * total number of student records changed.
  	 */
  	public void run()	{
  		try	{
  			// Returns at once if stop() ran before the thread reached this point.
  			if (myThread == null)	{
  				// the thread was stopped
  				return;
  			}
  			// create a progress bar for the user
  			pBar = new progress(thisFrame,"Checking table for changes " + String.valueOf(myTable.getRowCount()) + "  student records for year:  " + schoolYearS,myTable.getRowCount(),"0");
  			// The bar's maximum is the row count and each row sets it to its own index, so on the
  			// last row it shows rowCount minus one.
  			pBar.setVisible(true);
  			pBar.repaint();
  			// Closing the progress window calls stop(), which ends the loop before the next row.
  			pBar.addWindowListener(
					new WindowAdapter(){
						public void windowClosing(WindowEvent e)	{
							stop();
						}
					});

  			// loop through the table - get old and new advisor names and update the student records
  			String newTeaS = "";
  			String oldTeaS = "";
  			String updateS = "";
  			String schS = "";
  			String distS = "";
  			int updateOkI = -1;
  			int numUpdatedI = 0;
  			for (int rowNdexI = 0; rowNdexI < myTable.getRowCount(); rowNdexI++) {
  				// Checked once per row; returning here after a stop skips the summary dialog.
  				if (myThread == null)	return;
  				// update the progress bar
  				try	{
  					pBar.bar.setValue(rowNdexI);
  					pBar.label.setText("Current Row:  " + String.valueOf(rowNdexI));
  					pBar.repaint();
  				} catch (Exception pbarEx)	{
  					System.out.println("Exception pbarEx is:  " + pbarEx);
  					System.out.println("Unable to continually update the progress bar");
  				}
  				
  				// stop the cell from continually editing
  				myTable.getCellEditor(rowNdexI,1).stopCellEditing();
  				
  				// get the new teacher name from col 1
  				newTeaS = myTable.getValueAt(rowNdexI,1).toString();
  				if (newTeaS == null)	newTeaS = "";
  				newTeaS = newTeaS.trim();
  				if (newTeaS.equals(""))	continue;	// skip rows without a new teacher name
  				
  				// get the old teacher name from col 0
  				oldTeaS = myTable.getValueAt(rowNdexI,0).toString();
  				if (oldTeaS == null)	oldTeaS = "";
  				oldTeaS = oldTeaS.trim();
  				
  				// get tha school number
  				schS = myTable.getValueAt(rowNdexI,2).toString();
  				if (schS == null)	schS = "";
  				schS = schS.trim();
  				
  				// get the district number
  				distS = myTable.getValueAt(rowNdexI,3).toString();
  				if (distS == null)	distS = "";
  				distS = distS.trim();
  				
  				// make sure we have all the info we need
  				if (schS.equals("") || schoolYearS.equals("") || distS.equals(""))	continue;	// do not have needed info
  				try	{
  					// do the update based on old teacher,new teacher school - district - year
  					updateS = "update stu0001 set stadvisor = ? ";
  					// A blank old name matches both empty and null advisors and binds no value of
  					// its own, which is why the parameter position is counted rather than fixed.
  					if (oldTeaS.equals(""))	{
  						updateS = updateS + "where (stadvisor = '' or stadvisor is null) ";
  					} else	{
  						updateS = updateS + "where stadvisor = ? ";
  					}
  					// Same filters as getTeas() for stlcode and stold, so only students listed on
  					// screen are touched.
  					updateS = updateS + "and (stlcode = '' or stlcode is null) ";
  					updateS = updateS + "and stold <> 'Y' ";
  					updateS = updateS + "and styear = ? ";
  					updateS = updateS + "and stdistrict = ? ";
  					updateS = updateS + "and stschool = ? ";
  					System.out.println("SQL to update advisor teacher name is:  " + updateS);
  					PreparedStatement updatePS = stmt.getConnection().prepareStatement(updateS);
  					// paramNdexI keeps each value aligned with its placeholder: five values when
  					// there is an old name, four without one.
  					int paramNdexI = 1;
  					updatePS.setString(paramNdexI++, newTeaS);
  					if (!oldTeaS.equals(""))	updatePS.setString(paramNdexI++, oldTeaS);
  					updatePS.setString(paramNdexI++, schoolYearS);
  					updatePS.setString(paramNdexI++, distS);
  					updatePS.setString(paramNdexI++, schS);
  					// executeUpdate returns the number of student rows changed, and one table row
  					// can change many students.
  					updateOkI = updatePS.executeUpdate();
  					updatePS.close();
  					// No match is only logged; the loop goes on to the next row.
  					if (updateOkI < 1)	{
  	  					System.out.println("unable to update advisor teachers (OLD):  " + oldTeaS);
  	  					System.out.println("unable to update advisor teachers (NEW):  " + newTeaS);
  	  					System.out.println("schoolYearS was:  " + schoolYearS);
  	  					System.out.println("schS was:  " + schS);
  	  					System.out.println("distS was:  " + distS);
  	  					System.out.println("table row number was:  " + rowNdexI);
  					} else	{
  						numUpdatedI = numUpdatedI + updateOkI;
  					}
  				} catch (Exception updateSQLEx)	{
  					// A failure on one row is logged and the loop continues, so updates from
  					// earlier rows stay applied.
  					System.out.println("in method 'performUpdate()', exception updateSQLEx is:  " + updateSQLEx);
  					System.out.println("was on table row number:  " + rowNdexI);
  					System.out.println("newTeaS was:  " + newTeaS);
  					System.out.println("oldTeaS was:  " + oldTeaS);
  					System.out.println("schoolYearS was:  " + schoolYearS);
  					System.out.println("schS was:  " + schS);
  					System.out.println("distS was:  " + distS);
  				}
  			} // end of for loop to check table contents
  			// The total counts student records changed, not table rows.
  			String updateMsgS = "Number of student master records updated:  " + numUpdatedI;
  			myDialog = new showDialog(getContentPane(),updateMsgS,true);
            try	{
            	pBar.setVisible(false);
            	pBar.dispose();
            } catch (Exception closeBarEx) {
            	System.out.println("Exception closeBarEx is:  " + closeBarEx);
            	System.out.println("Unable to programatically close the progress bar");
            }
  		} catch (Exception performUpdateEx)	{
   			System.out.println("in method 'performUpdate', exception performUpdateEx is:  " + performUpdateEx);
   			myDialog = new showDialog(getContentPane(),"Unable to perform the update",true);
   		}
   		
   		// dispose of the thread
   		myThread = null;
  	}
	//-------------------------------------------------------
	// SETUP - Get from Setup screen
	//------------------------------------------------------- 
	void getSetup()	{
		
		try	{
			
			rosterLabel.setText("CHANGE STUDENT ADVISOR");
			// Modal, so show() at the end blocks the caller until OK or Cancel disposes it; the
			// listeners below are attached before that point.
			setupDial = new JDialog(this,"Change Student Advisor",true);			//Modal Dialog
			setupPanel =  new JPanel();
			setupDial.getContentPane().add(setupPanel);
			setupDial.setSize(new Dimension(450,270));
			setupDial.setResizable(false);
			
			yearLabel = new  PAMSLabel("   Year");
			// getYears() works from saveYrS, so the year list stays centred on the system year
			// whatever year was chosen before.
			yrCombo = new PAMSComboBox(getYears());
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(100,25));
			
			setComboValue(yrCombo,schoolYearS);	// set to last used value - or default to 0
			
			distLabel = new PAMSLabel("Dist From:");
			// Each district combo gets its own list from a fresh getDists() query every time setup
			// opens.
			distCombo = new PAMSComboBox(getDists());
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(100,25));
			
			// Now Set the combo to  past selection or default to 0
			setComboValue(distCombo,schoolDistrictS);
			
			distToLabel = new PAMSLabel("Dist To:");
			distToCombo = new PAMSComboBox(getDists());
			distToCombo.setPreferredSize(new Dimension(100,25));
			distToCombo.setEditable(true);
			
			// Now Set the combo to past selection or default to 0
			setComboValue(distToCombo,schoolDistrictToS);
			
			schoolLabel = new PAMSLabel("School From:");
			// getSchools() filters on the schoolYearS in effect before this dialog opens, so a
			// year picked here changes the school list only the next time setup runs.
			schoolCombo = new PAMSComboBox(getSchools());
			// setComboValue() below makes the selection by comparing only the code before the
			// first space, which is what matches the "number - name" items.
			schoolCombo.setSelectedItem(schoolNumberS);
			schoolCombo.setEditable(true);
			schoolCombo.setPreferredSize(new Dimension(300,25));
			
			// Now Set the combo to past selection or default to 0
			setComboValue(schoolCombo,schoolNumberS);
			
			schoolToLabel = new PAMSLabel("    School To:");
			schoolToCombo = new PAMSComboBox(getSchools());
			schoolToCombo.setSelectedItem(schoolNumberToS);
			schoolToCombo.setEditable(true);
			schoolToCombo.setPreferredSize(new Dimension(300,25));
			
			// Now Set the combo to past selection or default to 0
			setComboValue(schoolToCombo,schoolNumberToS);

			// Four rows: year, district range, school range, then the buttons.
			setupPanel.setLayout(new GridLayout(4,1));
			JPanel panel1 = new JPanel();
			JPanel panel2 = new JPanel();
			JPanel panel3 = new JPanel();
			JPanel panel4 = new JPanel();
	
			setupPanel.add(panel1);
			setupPanel.add(panel2);
			setupPanel.add(panel3);
			setupPanel.add(panel4);
			panel1.add(yearLabel);
			panel1.add(yrCombo);
			panel2.add(distLabel);
			panel2.add(distCombo);
			panel2.add(distToLabel);
			panel2.add(distToCombo);
			panel3.add(schoolLabel);
			panel3.add(schoolCombo);
			panel3.add(schoolToLabel);
			panel3.add(schoolToCombo);

			okButton = new PAMSButton("    Ok     ","Save settings and close");
			cancelButton = new PAMSButton("  Cancel  "," Cancel settings");
			panel4.add(okButton);
			panel4.add(cancelButton);
			
			okButton.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							// we need to set these to the working directory values
							
							// Get year
							try{ 
								// Each value is cut at its first space, so "101 - North" becomes
								// "101"; the generated year items hold no spaces and pass through
								// unchanged.
								schoolYearS = yrCombo.getSelectedItem().toString();
								int spaceLocI = -1;
								spaceLocI = schoolYearS.indexOf(" ",0);
								if (spaceLocI > -1)	schoolYearS = schoolYearS.substring(0,spaceLocI);
								
								// Get District
								schoolDistrictS = distCombo.getSelectedItem().toString();
								spaceLocI = -1;
								spaceLocI = schoolDistrictS.indexOf(" ",0);
								if (spaceLocI > -1)	schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
								
								schoolDistrictToS = distToCombo.getSelectedItem().toString();
								spaceLocI = -1;
								spaceLocI = schoolDistrictToS.indexOf(" ",0);
								if (spaceLocI > -1)	schoolDistrictToS = schoolDistrictToS.substring(0,spaceLocI);
								
								// Get School
								schoolNumberS = schoolCombo.getSelectedItem().toString();
								spaceLocI = -1;
								spaceLocI = schoolNumberS.indexOf(" ",0);
								if (spaceLocI > -1)	schoolNumberS = schoolNumberS.substring(0,spaceLocI);
								
								schoolNumberToS = schoolToCombo.getSelectedItem().toString();
								spaceLocI = -1;
								spaceLocI = schoolNumberToS.indexOf(" ",0);
								if (spaceLocI > -1)	schoolNumberToS = schoolNumberToS.substring(0,spaceLocI);
							} catch (Exception storeSetupEx)	{
								System.out.println("exception storeSetupEx is:  " + storeSetupEx);
							}
							
							// do the error checking
							if (schoolYearS == null)	schoolYearS = "";
							schoolYearS = schoolYearS.trim();
							if (schoolDistrictS == null)	schoolDistrictS = "";
							schoolDistrictS = schoolDistrictS.trim();
							if (schoolDistrictToS == null)	schoolDistrictToS = "";
							schoolDistrictToS = schoolDistrictToS.trim();
							if (schoolNumberS == null)	schoolNumberS = "";
							schoolNumberS = schoolNumberS.trim();
							if (schoolNumberToS == null)	schoolNumberToS = "";
							schoolNumberToS = schoolNumberToS.trim();
							
							// On a blank field only the warning is shown; the dialog still closes
							// at the end of this handler and the table is left as it was.
							if (schoolYearS.equals("") || schoolDistrictS.equals("") || schoolDistrictToS.equals("") || schoolNumberS.equals("") || schoolNumberToS.equals(""))	{
								myDialog = new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
							} else	{
								
								// set the contents of the rosterLabel to the year
								rosterLabel.setText("CHANGE STUDENT ADVISOR FOR YEAR:  " + schoolYearS);
								ResultSet teasRS = null;
								Vector tmpV = new Vector(1,1);
								try	{
									// getTeas() returns null only after it has shown its own
									// failure dialog.
									teasRS = getTeas();
									if (teasRS == null)	{
	   				    				// tell the user fetching the teachers has failed (see log for details)
	   				    				myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
	   				    			} else	{
	   									// now walk the records to make sure have some...
	   									try	{
	   										// first() both tests for rows and moves to the first
	   										// one, which createTeasVector() relies on.
	   										if (!teasRS.first())	{	// the result set is empty
	   											if (!displayedErrorBool)	{
	   												myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
	   											}
	   											displayedErrorBool = true;
	   										} else	{
												// Rows come back as old name, empty new name,
												// school, district; a null or empty vector leaves
												// the single blank row.
												tmpV = createTeasVector(teasRS,setupDial.getContentPane(),false);
		   										if (tmpV != null)	{
		   											if (tmpV.size() > 0)	createScreensTable(tmpV);
		   											else	createBlankTable();
		   										} else	createBlankTable();
	   										}
	  									} catch (Exception firstEx)	{
	  				   						System.out.println("in ok button action, exception firstEx is:  " + firstEx);
	  				   						myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
	  				   					}
	   				    			}
								}
								catch (Exception getTeaRs) {
									System.out.println("exception getTeaRs is:  " + getTeaRs);
									System.out.println("unable to populate the table");
								}
								// The result set from getTeas() is closed here by this handler,
								// because getTeas() hands it over open.
								try	{
									teasRS.close();
								}
								catch(Exception closeteasRS)	{
									System.out.println("unable to close resultset 'teasRS'");
								}
								tmpV = null;
							}
							// Runs after both the warning and the load, so OK closes the dialog
							// either way.
							setupDial.setVisible(false);
							setupDial.dispose();
						}
					});
			cancelButton.addActionListener(
					new ActionListener()	{
						public void actionPerformed(ActionEvent e)	{
							setupDial.setVisible(false);
							setupDial.dispose();
						}
					});
			
			// Set Background color for Dialog
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			panel2.setBackground(panelbg);
			panel3.setBackground(panelbg);
			panel4.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			
			setupDial.setLocation(320,200);
			setupDial.show();  // pop it up
		} catch (Exception getSetupAllEx)	{
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the setup dialog",true);
		}
		
	}	// End Of Screen getSetup
	
	//-------------------------------------------------------
	// GET YEARS
	//------------------------------------------------------- 
	Vector getYears ()	{
		
		Vector yrsV = new Vector(1,1);
		boolean useNextYrBool = false;
		
		// saveYrS must start with two digits; otherwise the exception reaches getSetup()'s catch,
		// which shows its own dialog.
		int lastyr = Integer.parseInt(saveYrS.substring(0,2));

		// Years below 12 get 100 added so the subtraction below cannot go negative; for example
		// "0506" gives 5, then 105, then 103 after subtracting 2.
		if (lastyr < 12)	{
			lastyr = lastyr + 100;
		}
		
		lastyr = lastyr - 2;
	
		// Builds four four-character codes: two years before the system year, the system year and
		// the one after. From 103 the loop yields "0304", "0405", "0506", "0607", and from "2324"
		// it yields "2122", "2223", "2324", "2425".
		for (int i = 0 ; i < 4; i++)	{
			// Brings values back into 0 to 99 across a century rollover, so "9900" yields "9798",
			// "9899", "9900", "0001".
			if (lastyr >= 100)	{
				lastyr = lastyr - 100;
			}	
			String stuyear = Integer.toString(lastyr);
			
			int yearLen = stuyear.length();
			// Left-pads with zeros to two digits, so 3 becomes "03".
			for (int p = yearLen; p < 2; p++)	{
				stuyear = "0" + stuyear;
			}
			
			int nextyr = lastyr + 1;
			if ( nextyr >= 100)	{
				nextyr = nextyr - 100;
			}	
			String stunyear = Integer.toString(nextyr);
			
			yearLen = stunyear.length();
			for (int p = yearLen; p < 2; p++)	{
				stunyear = "0" + stunyear;
			}

			stuyear = stuyear + stunyear;
			if (stuyear == null)	stuyear = "";
			stuyear = stuyear.trim();
			
			yrsV.addElement(stuyear);
			lastyr += 1;	
		}
		return (yrsV);
	}	// end of getYears()
	
	//-------------------------------------------------------
	// GET ALL DISTS
	//-------------------------------------------------------
	Vector getDists()	{
		
		Vector distV = new Vector(1,1);
		try	{
			String nextSchNumS = "";
			String nextSchNameS = "";
			String mDistS = "";
			String qSQL = null;
			ResultSet resSysfileRS = null;
			
			// dynamically build query
			qSQL = "select distinct sydistrict from sysfile";
			
			// now perform query
			try	{
				// Uses Master's connection rather than stmt's; if the query fails, the message is
				// shown and an empty vector is returned.
				resSysfileRS = Master.getConnection().createStatement().executeQuery(qSQL);	// get the result set of district records
			} catch (Exception rsEx)	{
				myDialog = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + qSQL);
				return (distV);
			}

			// now process the resultset
			try	{
				resSysfileRS.first();
				// Each distinct sydistrict becomes one trimmed combo item, and an empty sysfile
				// gives an empty list.
				if (resSysfileRS.first())	{		// process the result set
					do	{
						
						mDistS = resSysfileRS.getString("sydistrict");
						if (mDistS == null)	mDistS = "";
						mDistS = mDistS.trim();
						
						distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			} catch (Exception processRSEx)	{
				myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}

		} catch (Exception e)  {
			myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		}

		return (distV);
	}

	//-------------------------------------------------------
	// GET ALL SCHOOLS
	//------------------------------------------------------- 
	Vector getSchools()	{
		
		Vector schoolsV = new Vector(1,1);
		try	{
			// dynamically build query
			String queryS = "select spyear, spschool, spname "
				+ "from sponsor ";
			// With a working year only that year's sponsor rows are read, and the placeholder is
			// bound only in that case; with an empty year every sponsor row is read.
			if (!schoolYearS.equals(""))	{
				queryS = queryS + "where spyear = ?";
			}
			queryS = queryS + " order by spdistrict, spname";
			ResultSet resSponsorRdbRS = null;
			
			// now perform the query
			try	{
				PreparedStatement sponsorPS = stmt.getConnection().prepareStatement(queryS);
				if (!schoolYearS.equals(""))	sponsorPS.setString(1, schoolYearS);
				resSponsorRdbRS = sponsorPS.executeQuery();	// get the result set of sponsor records
			} catch (Exception rsEx)	{
				myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return (schoolsV);
			}
			
			// now process the result set
			String nextSchNumS = "";
			String nextSchNameS = "";
			try	{
				resSponsorRdbRS.first();
				if (resSponsorRdbRS.first())	{		// process the result set
					do	{
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null)	nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();
						
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null)	nextSchNameS = "";
						nextSchNameS = nextSchNameS.trim();
						
						// Sponsor rows with a blank number or name are left out of the list.
						if (nextSchNumS.equals("") || nextSchNameS.equals(""))	continue;
						
						// When the user's own school is not "700", only entries for that school
						// are offered, so both school combos hold just that one; with "700" all
						// schools are offered. Items read "number - name", and the OK handler and
						// setComboValue() cut them back to the number.
						if (!origSchoolS.equals("700"))	{
							// now see if the school matches - this leaves it so
							// you can only pic secondary school of your current
							// school
							if (nextSchNumS.equals(origSchoolS))
								schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
						} else	{
							schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
						}
					} while (resSponsorRdbRS.next());
				}
			} catch (Exception processRSEx)	{
				myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
			}

		} catch (Exception e)  {
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
		}

		return (schoolsV);
	}
	
	//-------------------------------------------------------
	//   DB  Connection - get the statement object
	//------------------------------------------------------- 
	boolean getConnection()	{
		// Returns false after showing an error dialog if no statement can be created; every
		// prepared statement in this class borrows this statement's connection.
		try	{
			stmt = PAMSFrame.getConnection().createStatement();
			
			return true;
		}	catch (Exception e)	{
			System.out.println("Exception e in 'getConnection' is:  " + e);
			JOptionPane.showMessageDialog(this, "Error connecting to database", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}	// end getConnection
	
	//-------------------------------------------------------
	//   SET COMBO BOX VALUE
	//------------------------------------------------------- 
	void setComboValue(PAMSComboBox myCombo,String setValueS)	{
		
		// Selects the first item whose text before its first space equals setValueS, which is
		// compared as given without trimming; for example, items "101 - North" and "102 - South"
		// with "102" select index 1.
		try	{
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			// The loop ends on a match or once the index passes the last item, in which case the
			// index equals getItemCount().
			do	{
				++nxtNdexI;
				if (nxtNdexI < myCombo.getItemCount())	{
					tmpValS = (String)myCombo.getItemAt(nxtNdexI);
					if (tmpValS == null)	tmpValS = "";
					tmpValS = tmpValS.trim();
					
					// NOTE - this is for combo boxes which are built with the code + a space + description
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ",0);
					if (spaceLocI > -1)	tmpValS = tmpValS.substring(0,spaceLocI);
					
					if (tmpValS.equals(setValueS))	matchFoundBool = true;
				} else	{
					matchFoundBool = true;
				}
			} while (!matchFoundBool);
			
			if (nxtNdexI < 0)	nxtNdexI = 0;
			// With no match the first item is selected, so an empty or out-of-date saved value
			// shows the first entry.
			if (nxtNdexI > (myCombo.getItemCount() - 1))	nxtNdexI = 0;
			// On an empty combo, selecting index 0 throws, and the fallbacks below only log it.
			try	{
				myCombo.setSelectedIndex(nxtNdexI);
			} catch (Exception setComboEx)	{
				System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
				myCombo.setSelectedIndex(0);
			}
		} catch (Exception setComboEx)	{
			try	{
				myCombo.setSelectedIndex(0);
			} catch (Exception vendsetEx)	{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
			
	} //end setComboValue
	
	//-------------------------------------------------------
	//  GET TEACHERS FROM STUDENT FILE
	//------------------------------------------------------- 
	ResultSet getTeas()	{
		
		ResultSet returnRS = null;
		String selectS;
		boolean useSchoolsBool = false;
		
		// Lists each distinct advisor, school and district for students with a blank stlcode and
		// stold other than 'Y' in the working year, across the districts from schoolDistrictS to
		// schoolDistrictToS.
		selectS = "select distinct stadvisor, stschool,stdistrict ";	// get the district too to help us later
		selectS = selectS + "from stu0001 where (stlcode = '' or stlcode is null) ";
		selectS = selectS + "and stold <> 'Y' ";
		selectS = selectS + "and styear = ? ";
		selectS = selectS + "and (stdistrict >= ? ";
		selectS = selectS + "and stdistrict <= ?) ";
		
		// A school range is added when the user's own school is not "700", or when it is "700" but
		// neither chosen bound is "700"; otherwise every school in the district range is listed.
		if (!origSchoolS.equals("700"))	{
			selectS = selectS + "and (stschool >= ? ";
			selectS = selectS + "and stschool <= ?) ";
			useSchoolsBool = true;
		} else {
			// we have a district school - only go to where the user specified
			if (!schoolNumberS.equals("700") && !schoolNumberToS.equals("700"))	{
				selectS = selectS + "and (stschool >= ? ";
				selectS = selectS + "and stschool <= ?) ";
				useSchoolsBool = true;
			}
		}
		
		selectS = selectS + "order by stdistrict,stschool,stadvisor";
		System.out.println("selectS for selecting teachers is:  " + selectS);
		try	{
			// Parameters 1 to 3 are the year and the district bounds; 4 and 5 are the school
			// bounds and are bound only when the school range was added. The result set is
			// returned open for the caller to close.
			PreparedStatement teasPS = stmt.getConnection().prepareStatement(selectS);
			teasPS.setString(1, schoolYearS);
			teasPS.setString(2, schoolDistrictS);
			teasPS.setString(3, schoolDistrictToS);
			if (useSchoolsBool)	{
				teasPS.setString(4, schoolNumberS);
				teasPS.setString(5, schoolNumberToS);
			}
			returnRS = teasPS.executeQuery();
		}	catch (Exception getTeasEx)	{
			System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
			System.out.println("query in 'getTeas()' was:  " + selectS);
			myDialog = new showDialog(getContentPane(),"Unable to fetch advisor teachers",true);
			returnRS = null;
		}
		return (returnRS);
	} // end getTeas
	
	//------------------------------------------------------------------
	//   CREATES the vector of table rows from the teachers result set
	//      -returns a vector of vectors (one per teacher row)
	//------------------------------------------------------------------ 
	Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool)	{
		Vector returnV = new Vector(1,1);
		try	{
			// Expects a non-empty result set; the caller has already checked first(), and this
			// call moves back to the first row before reading.
			teasRS.first();
			String teaS = "";
			String schS = "";
			String distS = "";
			do {
				// build a vector and add it to the return vector
				teaS = teasRS.getString("stadvisor"); // advisor name
				if (teaS == null)	teaS = "";
				teaS = teaS.trim();
				
				schS = teasRS.getString("stschool"); // school number
				if (schS == null)	schS = "";
				schS = schS.trim();
				
				distS = teasRS.getString("stdistrict"); // district number
				if (distS == null)	distS = "";
				distS = distS.trim();
				
				// Each row is built in header order so the column indexes used by run() line up.
				Vector colsV = new Vector(1,1);
				colsV.addElement(teaS);
				
				colsV.addElement("");	// this is the editable part of the row
				
				colsV.addElement(schS);
				colsV.addElement(distS);
				
				returnV.addElement(colsV);	// add each teacher to the vect
			} while (teasRS.next());
		}catch (Exception createVectEx)	{
			System.out.println("in 'createTeasVector', exception createVectEx is:  " + createVectEx);
			System.out.println("unable to create a vector from teasRS");
			myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
			// Null tells the caller to fall back to the blank table.
			returnV = null;
		}
		return (returnV);
	}
	
	//-------------------------------------------------------
	// CREATE A BLANK TABLE WHEN THERE ARE NO TEACHERS OR WHEN SETUP IS RERUN
	//-------------------------------------------------------
	void createBlankTable()	{
	
		try	{
			// Builds one row of empty strings, one per header; run() skips it because its new-name
			// cell is blank.
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			
			colsV = new Vector(1,1);
			
			// have one record in the table
			for (int y = 0; y < myTblHeadersV.size(); y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			createScreensTable(blankTableV);
		} catch (Exception clearScnEx)	{
			System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	} // end of createBlankTable
	
	//-------------------------------------------------------
	// CREATE THE TEACHERS TABLE
	//-------------------------------------------------------
	void createScreensTable(Vector tablesInfoV)	{
	
		try	{
			// create the table with the teachers vector and headers vector
			
			/* the following two lines seem to be required to physically
			 * remove the previous table from the scroll pane
			 * simply saying remove table still leaves it physically attached
			 * and you get multiple tables
			 */
			try	{
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx)	{
			}
			
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
	        // A fresh JTable over the row vectors; its default model lets every cell be edited,
	        // and run() reads whatever columns 0 to 3 hold at update time.
	        myTable = new JTable(tablesInfoV,myTblHeadersV);
			myTable.getTableHeader().setReorderingAllowed(false);   //You Can Not Reorder
			// Only one contiguous block of rows can be selected.
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// With auto-resize off, the widths from setColumnSizes() are kept and a horizontal
			// scroll bar appears when they exceed the view.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			// The field now points at the new scroll pane, so the remove at the top of the next
			// call takes out exactly this one.
			myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(400,430));
			
			// get the columns
	        TableColumn fromNameCol = myTable.getColumnModel().getColumn(0);
	        TableColumn toNameCol = myTable.getColumnModel().getColumn(1);

			TableColumn schCol = myTable.getColumnModel().getColumn(2);
			TableColumn distCol = myTable.getColumnModel().getColumn(3);
			
			//Set up tool tips for the column cells
			DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
			rend1.setToolTipText("Old advisor's name - stadvisor");
			fromNameCol.setCellRenderer(rend1);
			
			DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
			rend2.setToolTipText("New Teacher - double click to enter edit mode to enter new name");
			toNameCol.setCellRenderer(rend2);
			
			DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
			rend3.setToolTipText("School number - stschool");
			schCol.setCellRenderer(rend3);
			
			DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
			rend4.setToolTipText("District number - stdistrict");
			distCol.setCellRenderer(rend4);
			
			// Widths are set before the scroll pane is put back in the panel.
			setColumnSizes();
			
			// now add it to the table panel
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
		} catch (Exception allEx)	{
			System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the class roster table",true);
		}
	} // end of createScreensTable
	
	//---------------------------------------------------------------------------------------------
	// Set the column widths for the teachers table
	//---------------------------------------------------------------------------------------------
	public void setColumnSizes()	{  
		
	    try	{
	    	TableColumn column = null;
	        Component comp = null;
	        int headerWidth = 0;
	        int cellWidth = 0;
	        
	        int numCols = myTable.getModel().getColumnCount();
	        // sizeColumnsToFit(0) runs first; the loop then sets 150 for both name columns and 50
	        // for school and district, each capped at 400.
	        myTable.sizeColumnsToFit(0);
	        for (int ii = 0; ii < numCols; ii++) {
	        	column = myTable.getColumnModel().getColumn(ii);
	        	if (column == null)	return;
	            
	        	// old teacher name
	            if (column.getModelIndex() == 0) {
	        		column.setMinWidth(0);
		            column.setMaxWidth(400);
		            column.setPreferredWidth(150);
		            column.setWidth(150);
		            
		        	// new teacher name
	        	} else if (column.getModelIndex() == 1) {
	        		column.setMinWidth(0);
		            column.setMaxWidth(400);
		            column.setPreferredWidth(150);
		            column.setWidth(150);
		            
		        	// school
	        	} else if (column.getModelIndex() == 2) {
	        		column.setMinWidth(0);
		            column.setMaxWidth(400);
		            column.setPreferredWidth(50);
		            column.setWidth(50);
		            
		        	// distrct
	        	} else if (column.getModelIndex() == 3) {
	        		column.setMinWidth(0);
		            column.setMaxWidth(400);
		            column.setPreferredWidth(50);
		            column.setWidth(50);
		            
	        	} else {            	// any other column set to this width
	        		column.setMinWidth(0);
		            column.setMaxWidth(400);
		            column.setPreferredWidth(5);
		            column.setWidth(5);
	        	}
	        }
	    } catch (Exception e)	{
	    	System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
	    	return;
	    }
	} // end setColumnSizes
	
	//-------------------------------------------------------
	// VERSION
	//------------------------------------------------------- 
	String getVersion()	{
		// Appended to the window title in createScreen().
		String returnS = "";
		returnS = "v10.14.05 SWS";
		return (returnS);
	}
	
	//-------------------------------------------------------
	// progress dialog shown while the update runs
	//------------------------------------------------------- 
	class progress extends JDialog	{	
		/**
		 * bar and label are public so run() can set the current value and row text directly.
		 */
		public JProgressBar bar ;
		public Label label ;
		Frame parentFr;
		/**
		 * Non-modal because super receives false, so run() keeps going while it shows; the bar
		 * runs from 0 to size and the label starts with begining.
		 */
		public progress(Frame parent,String head, int size,String begining)	{
			super(parent,head,false) ;
			parentFr = parent;
			setBackground( Color.lightGray ) ;
			GridBagLayout gb_lay = new GridBagLayout() ;
			GridBagConstraints gb_con = new GridBagConstraints() ;
			// A single grid column: the label sits in row 0 and the bar in row 1, both stretched
			// horizontally.
			gb_con.weightx = 1.0 ;
			gb_con.weighty = 1.0 ;
			gb_con.gridx = 0 ;
			gb_con.fill = GridBagConstraints.HORIZONTAL ;
			gb_con.anchor = GridBagConstraints.CENTER ;
			getContentPane().setLayout( gb_lay ) ;
			label = new Label(begining);
	        label.setFont(new java.awt.Font("Helvetica", Font.BOLD,18)) ;
			bar = new JProgressBar() ;
			bar.setMinimum( 0 ) ;
			bar.setMaximum(size) ;
			bar.setValue(0) ;
			bar.setOrientation(JProgressBar.HORIZONTAL) ;
			gb_lay.setConstraints(label, gb_con) ;
			getContentPane().add(label) ;
			gb_con.gridy = 1 ;
			gb_lay.setConstraints(bar, gb_con) ;
			getContentPane().add(bar) ;
			pack() ;
			// Adds 100 pixels of width and 20 of height to the packed size.
			setSize(getPreferredSize().width+100,
			getPreferredSize().height+20) ;
			// Centres the dialog over the parent; for example, a parent at (0,0) sized 1280 by 994
			// and a 400 by 80 dialog give x = 640 - 200 = 440 and y = 497 - 40 = 457.
			int x = parent.getLocation().x
			+parent.getSize().width/2-this.getSize().width/2 ;
			int y = parent.getLocation().y
			+parent.getSize().height/2-getSize().height/2 ;
			setLocation(x,y) ;	    
			// Shown from the constructor itself, so run()'s later setVisible(true) only repeats
			// it.
			setVisible(true) ;
		}	// end of dialog constructor
	}	// end of class progress
	
}	// end of class stChangeAdvisorTeachers
