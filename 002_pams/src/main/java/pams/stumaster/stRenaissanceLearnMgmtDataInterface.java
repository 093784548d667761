package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

public class stRenaissanceLearnMgmtDataInterface extends JFrame	{

	/**  dl DataLink for this program  */
	DataLink dl = null;
	
	/**  scu is the schedule utility  */
	scUtility scu = new scUtility();
	
	/**  boolean used to control if enrollment records will or will not be used in the report  */
	boolean usehrBool = true;

	/** boolean needed to to get various control startup info.  */
	boolean stafflocationCOBool = true;

	/** set this to true to see output of debugging commands, otherwise set it false  */
	boolean debugBool = true;

	/**  PATH is the full path and filename where any setup parameters are stored for this program.  */
	String PATH = "txt/stRenaissanceLearnMgmtDataInterfaceSetup.txt";

	/**  schoolYearS is the school year for this program.  */
	String schoolYearS = "";

	/**  schoolDistrictS is the school district for this program.  */
	String schoolDistrictS = "";

	/**  schoolNumberS is the school number for this program.  */
	String schoolNumberS = "";

	/**  schoolNameS is the school name for this program.  */
	String schoolNameS = "";

	/**  origDistrictS is the original school district from the user logon.  */
	String origDistrictS = "";

	/**  origSchoolS is the original school number from the user logon.  */
	String origSchoolS = "";

	/**  PermitS is the type of password the user has for this program  */
	String PermitS = "";

	/**  saveYrS is the school year the user has set up for this program  */
	String saveYrS = "";

 	/** stugdFromS is the starting grade level for the report  */
	String stugdFromS = "-1";

 	/** stugdToS is the ending grade level for the report  */
	String stugdToS = "99";


	/**  fileselectedS is the file to be exported.  */
	String fileselectedS = "";

	/**  schinlistS is the list of schoolnumbers for this run.  */
	String schinlistS = "";

	/**  centuryS is the century  */
	String centuryS = "";

	/** datecenturyS is the first 2 digits of the year  */
	String datecenturyS = "";

	/**  activeCB is a flag to determine if roster uses only active cat_enrstat codes  */
	JRadioButton activeCB = new JRadioButton("Active Only", true);
	JTextField asOfDateT = new JTextField();
	/**  used to determine if the workstation user has selected active records only  */
	boolean activeOnlyB = true;

	/**  used to determine if the stu0001 db table is set up for reading. */
	boolean stu0001readBool = false;
	/**  used to determine if the courses db table is set up for reading. */
	boolean coursesreadBool = false;

	/**  used to determine if the resource db table is set up for reading. */
	boolean resourcereadBool = false;
	/**  used to determine if the schedprd db table is set up for reading. */
	boolean schedprdreadBool = false;
	/**  used to determine if the empsub db table is set up for reading. */
	boolean empsubreadBool = false;
	/**  used to determine if the sponsor db table is set up for reading. */
	boolean sponsorreadBool = false;
	/**  used to determine if the calendar db table is set up for reading. */
	boolean calendarreadBool = false;
	/**  used to determine if the switches db table is set up for reading. */
	boolean switchesreadBool = false;

    /** used to determine if this is the first time for the gd from when checking the gd from */
	boolean gdfromerrshownBool = false;

    /** used to determine if this is the first time for the gd to when checking the gd to */
	boolean gdtoerrshownBool = false;

	/** used to hold the stu0001 db table result set information  */
	ResultSet stu0001RS = null;
	/** used to hold the courses db table result set information  */
	ResultSet coursesRS = null;
    /** used to hold the dtabresource db table result set information  */
	ResultSet resourceRS = null;
    /** used to hold the dtabschedprd db table result set information  */
	ResultSet schedprdRS = null;
    /** used to hold the sponsor db table result set information  */
	ResultSet sponsorRS = null;
    /** used to hold the calendar db table result set information  */
	ResultSet calendarRS = null;
	/** used to hold the switch db table result set information  */
	ResultSet switchesRS = null;

	/** toolTipManager controls the tool tip timing for this screen  */
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**  splitPane holds the middle panels of this program screen.  */
	JSplitPane splitPane;

	/**  setupmidPanel is the middle panel for the setup screen.  */
	JPanel setupmidPanel;

	/** setupfileselTablePanel is the panel for the table to hold the users selection of files to be exported  */
	JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));

	/** setupschselTablePanel is the panel for the table to hold the users selection of schools to be exported  */
	JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));

	/**  fileselTable is the table object  */
	JTable fileselTable = new JTable();

	/**  strfsTM is the table model for the current spec file name(s) selection table  */
    stRenaissanceFileSelTableModel strfsTM;

	/**   selFileTblScroll is the scrollpane for the current spec file name(s) selection table  */
	JScrollPane selFileTblScroll = new JScrollPane();

	/** schoolsV holds a list of the schools  */
	Vector schoolsV = new Vector(1,1);

	/**  schselTable is the table object  */
	JTable schselTable = new JTable();

    /**  strssTM is the table model for the school select for this run table  */
    stRenaissanceSchNumSelTableModel strssTM;

	/**   selSchTblScroll is the scrollpane for the school select for this run table  */
	JScrollPane selSchTblScroll = new JScrollPane();

    /** defschNdxI is the index value for the default entry in any individual school selection drop down box. */
    int defschNdxI = -1;

    /** schoolRptinfoV Vector of vectors containing the column heading, type, size and table name for the school rpt */
    Vector schoolRptinfoV = new Vector(1,1);

    /** schoolyearRptinfoV Vector of vectors containing the column heading, type, size and table name for the school year rpt */
    Vector schoolyearRptinfoV = new Vector(1,1);

    /** schperiodRptinfoV Vector of vectors containing the column heading, type, size and table name for the school period rpt */
    Vector schperiodRptinfoV = new Vector(1,1);

    /** stuRptinfoV Vector of vectors containing the column heading, type, size and table name for the student rpt */
    Vector stuRptinfoV = new Vector(1,1);

    /** personRptinfoV Vector of vectors containing the column heading, type, size and table name for the person rpt */
    Vector personRptinfoV = new Vector(1,1);

    /** courseRptinfoV Vector of vectors containing the column heading, type, size and table name for the course rpt */
    Vector courseRptinfoV = new Vector(1,1);

    /** classRptinfoV Vector of vectors containing the column heading, type, size and table name for the class rpt */
    Vector classRptinfoV = new Vector(1,1);

    /** rosterRptinfoV Vector of vectors containing the column heading, type, size and table name for the class roster rpt */
    Vector rosterRptinfoV = new Vector(1,1);

    /** staffclassRptinfoV Vector of vectors containing the column heading, type, size and table name for the staff to class assignment rpt */
    Vector staffclassRptinfoV = new Vector(1,1);

    /** lunchcodesRptV Vector of vectors containing the column heading, type, size and table name for lunch code reporting */
    Vector lunchcodesRptV = new Vector(1,1);

    /**  myTblScroll is the scrollpane for the user records.  */
	JScrollPane myTblScroll = new JScrollPane();

	/** myTable is the table for the user data records  */
	JTable myTable = new JTable();

	/**  renaLearnTM is table model for the table  */
	stRenaisLearnMDInterfaceTblModel renaLearnTM;

	// called from Master
	/**   master is the calling main class  */
	Master master;

	/** thisPane is the content pane of this frame  */
	Container thisPane;

	/** thisFrame is used by this frame  */
	JFrame thisFrame;

	/** hasKP flag used to determine whether parent has key Y as J2EE param  */
	boolean hasKP = false;

	/* define some custom colors for this screen */
	/** panelbg is the panel background color */
	Color panelbg = new Color(102, 153, 153);
	/** yellowColor is the light yellow color  */
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	Color ltBlueC = new Color(200, 250, 250);

	/** Size of screen  */
    int screenWidth;
	int screenHeight;

	/** chooser is file chooser */
	JFileChooser chooser;

	/* define the bottom Panel items needed to get into the system modules */
	/**  titleinfoS is the title line for this program  */
	String titleinfoS = "RENAISSANCE LEARNING DATA INTERFACE";

	/** needed to display messages  */
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

	/** needed to change program setup parameters  */
	miscButton setupB = new miscButton("SETUP", "Change your setup options");
	/** needed to get help for this program  */
	miscButton helpB = new miscButton("HELP","Get help for this program");

	/**   needed to get terms of use screen  */
	miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
	/** needed to quit this program  */
	miscButton quitB =new miscButton("QUIT","Quit the roster program");

	/** needed to create an export file */
	miscButton exportB = new miscButton("EXPORT","Create export file");


	// dialog boxes
	/**  needed to display data in scrolling dialog box; data will be displayed in JOptionPane box  */
	showDialog myDialog;

// ****************************************************************
	// build screen

	/** below code will define the panels in the screen,
	 * as well as what geometry and layout to be used for
	 * each.
	 */
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainscrnsetupPanel = new JPanel();

	/**
	 * stRenaissanceLearnMgmtDataInterface is for managing data exports for Renaissance Learning
	 */
	public stRenaissanceLearnMgmtDataInterface(Master m)	{
		super();

		master = m;

		// make sure the user has rights to run this program
		// if keys are used, then need to pull school from user and not regular login, but if not used, user
		// school can be used from regular login
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		/* get password information to run this */
		// hasKP determines if the J2EE parameter key Y was used for this PC
		if (master.pk.equalsIgnoreCase("Y"))	{
			// With the key in use, the school and district come from the secadd box and replace
			// the values just read from master.
			hasKP = true;
        	// set key value as prefix, instruction string, and menu permit
			// warning ****  this key value needs to be in secadd always  ****
        	secadd thisAdd = new secadd(m,"Stu Master","Renaissance Learning Interface");

			// PermitS is read only in this branch; without the key it is set to "RW" below.
			PermitS = thisAdd.passType;

			// schoolNumberS and schoolDistrictS will have school num and district entered on screen
        	schoolNumberS = thisAdd.schoolNumberS;
        	schoolDistrictS = thisAdd.schoolDistrictS;

			// An "NA" pass type from secadd means the logon key gives no rights to this program;
			// every other value is kept in PermitS and the constructor goes on.
			if (PermitS.equals("NA"))	{
				// put message to user to set up parent key
				// before attempting this procedure
				// return to parent program -- that is, program that opened secadd box
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout ( new GridLayout (1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add( WarningMessage );
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				// Returns before the DataLink is created, the report vectors are built and
				// createScreen runs, so the frame is never sized or shown and only this small
				// dialog appears.
				return;
			}
		}
		else	{
			// do not have J2EE parameter so set password as RW access for local install
			PermitS = "RW";
		}

		// A failure here is only printed, so dl stays null and the screen is still built.
		try	{
			dl = new DataLink(master);
		} catch (Exception setdl)	{
			setdl.printStackTrace();
		}

		// The district and school may come back null from master or secadd; they become empty
		// strings before trim so later string calls do not throw.
		if (schoolDistrictS == null)	{
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();

		// save the original district from the user logon
		origDistrictS = schoolDistrictS;

		if (schoolNumberS == null)	{
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();

		// save the original school from the user logon
		origSchoolS = schoolNumberS;

		// used to handle the window events
		thisFrame = this;

		// thisPane is used by the various forms that
		// will be created using this screen
		thisPane = getContentPane();

		// Closing the window runs the same steps as the QUIT button: closeAll first, then hide,
		// dispose and drop the frame reference.
		addWindowListener( new WindowAdapter()	{
			public void windowClosing(WindowEvent ev){

				closeAll();

				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;
			}
        });


		// now build the arrays before building screen
		try	{
            // Each call builds the column heading, type, size and table-name rows for one export;
            // the numbers 1 to 10 follow the same order as the file names in the export handler,
            // from School through Lunch Codes.
            schoolRptinfoV = buildtablevectors(1);
            schoolyearRptinfoV = buildtablevectors(2);
            schperiodRptinfoV = buildtablevectors(3);
            stuRptinfoV = buildtablevectors(4);
            personRptinfoV = buildtablevectors(5);
            courseRptinfoV = buildtablevectors(6);
            classRptinfoV = buildtablevectors(7);
            rosterRptinfoV = buildtablevectors(8);
            staffclassRptinfoV = buildtablevectors(9);
            lunchcodesRptV = buildtablevectors(10);

            // createScreen needs schoolRptinfoV filled first because it builds the starting blank
            // table from it. getSetup runs after the screen exists.
            createScreen();
			getSetup();

		} catch (Exception e)	{
			e.printStackTrace();
		}

	}		// end of constructor


// *********************************************
	// creates the various panels for this screen
	void createScreen()	{
		// Any exception during screen building is printed and shown in a dialog; listeners added
		// after the failing step are then never attached.
		try	{
			// initialize tool tip manager
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			// get the current school year
			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;
			// A null year from GetCurrYear becomes an empty string, so titles and file names still
			// build, just without a year.
			if (schoolYearS == null)	{
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			// saveYrS keeps the year found at startup so it can still be read if schoolYearS
			// changes later.
			saveYrS = schoolYearS;

			// get the schoolDistrictS information
			if (schoolDistrictS == null)	{
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();

        	schoolNameS = master.getSchoolName();
			if (schoolNameS == null)	{
			 	schoolNameS = "";
			}
        	schoolNameS = schoolNameS.trim();

			/* this code determines if a space is provided between the school initials and school number
			   if the space exists, then only the part before the space is kept
			   as the school number
			*/
			int spaceLocI = -1;
			// The school number may hold initials and a number split by a space; only the text
			// before the first space is kept. The original value has already been saved in
			// origSchoolS.
			spaceLocI = schoolNumberS.indexOf(" ",0);
			if (spaceLocI > -1)	{
				schoolNumberS = schoolNumberS.substring(0,spaceLocI);
			}

			mainPanel.setLayout( new BorderLayout() );

            mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
			topPanel.add( mainscrnsetupPanel, null );
			mainscrnPanelInfoLabel.setForeground(java.awt.Color.red);
			mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
			mainscrnsetupPanel.add(new JLabel("     "));

            myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myTable, null );
			// The table starts with the School report columns whatever file was chosen last; SETUP
			// resets it the same way.
			createBlankTable(schoolRptinfoV);

			// now add the five bottom buttons
			mainButtonPanel.add(exportB, null);
			mainButtonPanel.add(setupB, null);
			mainButtonPanel.add(helpB, null);
			mainButtonPanel.add(termsB, null);
			mainButtonPanel.add(quitB, null);

			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel, null );

			mainPanel.add( topPanel, BorderLayout.NORTH );
			mainPanel.add(	myTablePanel, BorderLayout.CENTER);
			mainPanel.add(	botPanel, BorderLayout.SOUTH );

			// set coloring for main screen display
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

			// set borders for each panel
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );

			thisPane.add(mainPanel);
			thisPane.setBackground(panelbg);

			// get screen size information
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The frame fills the screen width and is 30 pixels shorter than the screen. A 1920 by
			// 1080 screen gives a 1920 by 1050 frame.
			setSize(screenWidth,screenHeight - 30);

			// set the window title
			setTitle("Renaissance Learning  Site:  " + schoolNumberS + " " + schoolNameS + "" +
                "  stRenaissanceLearnMgmtDataInterface.java    " + getVersion());
			// The frame becomes visible before any button listener is added, so clicks made in
			// that gap do nothing.
			setVisible(true);

			// set listeners for the buttons
            exportB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					// before running export process, let the user confirm the export using the ExportRedBox
					try	{
				    	// seRedExport asks the user to confirm. If proceedB is false the handler
				    	// returns and no chooser opens. If building the box throws, the error is
				    	// printed and the export goes on anyway.
				    	seRedExport rb = new seRedExport(thisFrame);
						if (rb.proceedB)	{
							// can proceed
						}
						else	{
							return;
						}
						rb = null;

					} catch (Exception showexportredbox)	{
						System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception showexportredbox is:  " + showexportredbox.toString());
						showexportredbox.printStackTrace();
					}

					// get the users choosed filename
					try	{

						String outfileS = "";
						String exporttitleS = "";
						exporttitleS = "Export File:  " + fileselectedS;

						// fileselectedS must match one of these labels exactly. Any other value
						// leaves the prefix empty, so the file name starts with "FORYEAR_".
						if (fileselectedS.equals("School"))	{
    	    				outfileS = "renaissance_learning_school_";
						}
						else if (fileselectedS.equals("School Year"))	{
    	    				outfileS = "renaissance_learning_schoolyear_";
						}
						else if (fileselectedS.equals("School Period"))	{
    	    				outfileS = "renaissance_learning_schoolperiod_";
						}

						else if (fileselectedS.equals("Student"))	{
    	    				outfileS = "renaissance_learning_student_";
						}
						else if (fileselectedS.equals("Personnel"))	{
    	    				outfileS = "renaissance_learning_personnel_";
						}
						else if (fileselectedS.equals("Course"))	{
    	    				outfileS = "renaissance_learning_course_";
						}
						else if (fileselectedS.equals("Class"))	{
    	    				outfileS = "renaissance_learning_class_";
						}
						else if (fileselectedS.equals("Class Roster"))	{
    	    				outfileS = "renaissance_learning_classroster_";
						}
						else if (fileselectedS.equals("Class Staff"))	{
    	    				outfileS = "renaissance_learning_classstaff_";
						}

						else if (fileselectedS.equals("Lunch Codes"))	{
    	    				outfileS = "renaissance_learning_lunchcodes_";
						}

						// put the school year the export file is for in the name
						outfileS += "FORYEAR_" + schoolYearS + "_";

						// add the following for better naming of exported files
						String tcurrDateS = "";
						try	{
        					// get the current date for the file name
        					Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
							// The date uses underscores, for example "03_15_2024", so the name has
							// no slash characters. If formatting fails, the name just ends after
							// the year.
							SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy");
        					sdf.setTimeZone( TimeZone.getDefault() );
        					tcurrDateS = sdf.format( cal.getTime() );
						} catch (Exception getcurrdateforexport)	{
							System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception getcurrdateforexport is:  " + getcurrdateforexport.toString());
							System.out.println("was just trying to get current date for use in the name for the export files.");
							getcurrdateforexport.printStackTrace();
						}
						if (tcurrDateS == null)	{
							tcurrDateS = "";
						}
						outfileS = outfileS + tcurrDateS;

						chooser = new JFileChooser();
						chooser.setDialogTitle(exporttitleS);
						// The path is relative, so the starting folder is txt under the working
						// directory.
						chooser.setCurrentDirectory(new File("txt/"));
						chooser.setSelectedFile(new File(outfileS));
        				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

						// Cancelling the dialog skips the export. exportTable gets only the
						// selected type, not the file the user picked in the chooser.
						if (chooser.showSaveDialog(stRenaissanceLearnMgmtDataInterface.this) == JFileChooser.APPROVE_OPTION)	{
							// export the selected file
							exportTable(fileselectedS);

						}

						// Setting a field to null cannot throw; the catch only logs.
						try	{
        					chooser = null;
        				} catch (Exception closeoldchooser)	{
							System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception closeoldchooser is:  " + closeoldchooser.toString());
							closeoldchooser.printStackTrace();
						}


	        		} catch (Exception exportactionerr)	{
						System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception exportactionerr is:  " + exportactionerr.toString());
						exportactionerr.printStackTrace();
						// Any failure while naming or exporting the file is printed and also shown
						// to the user in a dialog.
						myDialog = new showDialog(thisPane,"Problem creating the export file." +
							"\n\nERROR:\n\n" +
							exportactionerr.toString()
							,true);
					}

				}
        	});

			/*  all graphics need to be defined before adding events in the event handlers */

			// for setup info** do not change
			setupB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					// SETUP resets the table to the School columns before getSetup runs again.
					createBlankTable(schoolRptinfoV);
					getSetup();
				}
        	});

			// to bring up help
        	helpB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					try	{

						/* need to set cursor to waiting and then change it back ONLY HERE!  */
						setCursor(new Cursor( Cursor.WAIT_CURSOR ));
						ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstRenaissanceLearnMgmtDataInterface");
						setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));

						appHelp = null;


					} catch (Exception helpEx)	{
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(thisPane,"Unable to process the help system",true);
					}

				}
        	});

			// to bring up terms
        	termsB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					try	{
						/* need to set cursor to waiting and then change it back ONLY HERE!  */
						setCursor(new Cursor( Cursor.WAIT_CURSOR ));
						new miscDoTerms();
						setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));

					} catch (Exception termsEx)	{
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						myDialog = new showDialog(thisPane,"Unable to process the terms",true);
					}

				}
        	});

			// for quit
        	quitB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{

					// Setting thisFrame to null means any later handler that uses thisFrame, such
					// as an export confirm, would get a null frame.
					closeAll();

					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
        	});


		} catch (Exception initEx)	{
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			myDialog = new showDialog(thisPane,"Unable to display the initialize the screen",true);
		}

	}					// end of createScreen()


}						// end of main class
