/*
 * A Swing window for assigning one nurse to many student consultation records at once. The
 * consultation records are listed in a left table and the nurse list in a right table. The
 * constructor checks permission, builds its helper objects and loads the nurse object/function
 * codes, then calls createScreen to build the split-pane main screen and getSetup to open a modal
 * setup dialog. The setup dialog's controls are wired to listener classes built with this frame,
 * and those listeners read and write the frame's package-level fields (year, district, school,
 * grades, dates, flags). ASSIGN takes the first checked nurse row, writes that nurse to every
 * checked consultation row through hlogic, and updates the screen cells. Columns are found at run
 * time by header name through hlogic instead of by stored indices.
 */
package pams.health;

import PamsCoreLib.health.heConsultationFastLoaderLogic;
import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

public class heConsultationNurseFastLoader extends JFrame  {
	/**
	 * Supplies table headers, years, schools, grades, column lookups and tooltip formatting, and
	 * writes each nurse assignment. It stays null if its constructor throws; later calls on it
	 * then fail inside their own try blocks.
	 */
	heConsultationFastLoaderLogic hlogic = null;
	/**
	 * Preferences object built once in the constructor from the trimmed district, school and a
	 * login name cut to at most 25 characters.
	 */
	miscPreferences mp = null;
	DataLink dl = null;
	miscJPAMSUtils mutil = null;
	JComboBox yrCombo;
	JComboBox schoolCombo;
	JComboBox distCombo;
	JDialog setupDial;
	scUtility scu = new scUtility();
	Vector nursecodesV = new Vector(1,1);
	Vector consheadersV = new Vector(1,1);  //column headers for the consultations
	Vector nursesheadersV = new Vector(1,1);  //column headers for the nurses
	/**
	 * Loaded once in the constructor, before the screen is built. It is replaced by an empty
	 * vector when the logic returns null or the load throws.
	 */
	Vector nurseobjfuncV = new Vector(1,1);  //nurse object function codes
	boolean debugBool = true;
	/**
	 * Starting state of the "Active Only" radio, which is rebuilt on every getSetup call. The
	 * as-of date field is enabled only while this is true.
	 */
	boolean activeOnlyB = true;
	boolean settingYrBool = false;
	boolean settingDistBool = false;
	/**
	 * Starting state of the "Process Unassigned Nurses Only" radio, which is rebuilt on every
	 * getSetup call.
	 */
	boolean unassignedOnlyBool = true;
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Grade combos, replaced with new instances by each getSetup call. The listeners registered
	 * there receive the new instances.
	 */
	JComboBox stugdFromCB = new JComboBox();
	JComboBox stugdToCB = new JComboBox();
	String schoolYearS = "";
	String schoolDistrictS= "";
	String schoolNumberS = "";
	String schoolNameS = "";
	String origDistrictS = "";
	String origSchoolS = "";
	String PermitS = "";
	String saveYrS = "";
	/**
	 * Grade range selected when the setup dialog opens. A non-empty value is passed to
	 * setSelectedItem; an empty value selects the first grade instead.
	 */
	String stugdFromS = "-1";
	String stugdToS = "99";
	/**
	 * An empty string here means "use the default" in getSetup. The from-date falls back to the
	 * calendar start date or today, and the to-date and as-of date fall back to today. Once
	 * filled, the from-date and to-date are reused on the next opening.
	 */
	String userFromDateS = "";
	String userToDateS = "";
	String userAsOfDateS = "";
	String contractyr1S = "";
	String contractyr2S = "";
	/**
	 * These two radios are recreated in getSetup, so these initializers only matter until the
	 * first setup dialog is built.
	 */
	JRadioButton activeRB = new JRadioButton("Active Only", true);
	JRadioButton unassignedOnlyRB = new JRadioButton("Process Unassigned Nurses Only", unassignedOnlyBool);
	/**
	 * nursesOnlyRB and allempsRB are not recreated. They are added to shownurseBG and to the setup
	 * dialog's object/function panel each time the dialog is built.
	 */
	JRadioButton nursesOnlyRB = new JRadioButton("Nurses Only", true);
	JRadioButton allempsRB = new JRadioButton("All Employees", false);
	ButtonGroup shownurseBG = new ButtonGroup();

	/**
	 * The date text fields are recreated in getSetup. Only the instances built there get the red
	 * styling and the mouse listeners.
	 */
	JTextField asOfDateT = new JTextField();
	JTextField dateFromT = new JTextField();
	JTextField dateToT = new JTextField();
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
	/**
	 * Each table sits on a TableSorter that wraps the raw model, so table.getModel() returns the
	 * sorter, not these model objects.
	 */
	heFastloadConsNurseTblModel consTblModel;
	heFastloadNursesTblModel nursesTblModel;
	TableSorter  consTableSorter;
	TableSorter  nurseTableSorter;
	JScrollPane leftTableSP = new JScrollPane();
	JScrollPane rightTableSP = new JScrollPane();
	/**
	 * GridLayout(1,1) lets the single scroll pane fill each side of the split pane. The scroll
	 * pane is removed and replaced every time its table is rebuilt.
	 */
	JPanel leftTablePanel = new JPanel(new GridLayout(1,1));
	JPanel rightTablePanel = new JPanel(new GridLayout(1,1));
	JSplitPane splitPane;
	JTable consTbl = new JTable();
	JTable nursesTbl = new JTable();
	/**
	 * Passed to TableSorter.addMouseListenerToHeaderInTable. When it becomes selected, a change
	 * listener sets the sorter's editing flag back to true.
	 */
	JCheckBox checkConsChangeTo = new JCheckBox();
	JCheckBox checkNursesChangeTo = new JCheckBox();
	Master master;
	Container thisPane;
	/**
	 * Kept so the anonymous listeners can hide and dispose this frame in QUIT.
	 */
	JFrame thisFrame;
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204, 255, 204);
	Color ltBlueC = new Color(200,250,250);
	/**
	 * Shown in the top panel; getSetup puts this text back on the label each time it runs.
	 */
	String titleinfoS = "STUDENT CONSULTATION NURSE FAST LOADER";
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
	UIButton unselallstusB = new UIButton("UNSEL STUS", "Un Select all students");
	UIButton selallstusB = new UIButton("SEL STUS", "Select all students");
	UIButton setupB = new UIButton("SETUP", "Change your setup options");
	UIButton helpB = new UIButton("HELP", "Get help for this program");
	UIButton termsB = new UIButton("TERMS", "Show the terms of use screen");
	UIButton quitB = new UIButton("QUIT", "Quit this program");
	UIButton assignB = new UIButton("ASSIGN", "Assign selected students to selected nurse");
	/**
	 * Holds the most recent message dialog; each new message replaces the reference.
	 */
	showDialog myDialog;
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainscrnsetupPanel = new JPanel();  //top, main screen setup panel

	//============================================
	// CONSTRUCTOR
	//============================================
	public heConsultationNurseFastLoader(Master m)  {

		// The school and district start from the master frame. When the permission check runs, the
		// values from secadd replace them.
		this.master = m;
		schoolNumberS = this.master.getSchool();
		schoolDistrictS = this.master.getDistrict();

		String lognameS = "";
		// Permission mode is active only when master.pk is "Y". In that mode secadd supplies the
		// pass type, school, district and login name.
		if(this.master.pk.equalsIgnoreCase("Y"))  {
			secadd thisAdd = new secadd(m, "Health", "Student Consultation Nurse Fast Loader");

			PermitS = thisAdd.passType;

			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;

			// Any pass type other than "RW" shows a bare "Permission Denied." dialog and returns.
			// The frame is then never laid out or made visible.
			if(!PermitS.equals("RW"))  {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}
		else   //permission is not used
			PermitS = "RW";


		//================================
		 //INITIALIZE DBASE
		 //================================
		 try  {

			 	// Each helper is built in its own try block, so a failure of one still lets the
			 	// others be created. hlogic and mp use Master's connection, while mutil uses
			 	// PAMSFrame's.
			 	hlogic = new heConsultationFastLoaderLogic(Master.getConnection());

		 }
		 catch(Exception initlog)  {
			initlog.printStackTrace();
		}

		 try  {
			 dl = new DataLink(this.master);  //master = master Jframe
		 }
		 catch(Exception setdl)  {
			 setdl.printStackTrace();
		 }

		 try  {
			 mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		 }
		 catch(Exception setmutil)  {
			 setmutil.printStackTrace();
		 }

		// The district and school are null-guarded and trimmed. The orig copies keep the values
		// the user started with: they decide later whether the district and school combos are
		// locked and which calendar start date is read.
		if(this.schoolDistrictS == null)
			 this.schoolDistrictS = "";
		 this.schoolDistrictS = schoolDistrictS.trim();
		 origDistrictS = schoolDistrictS;

		 if (this.schoolNumberS == null)
			 this.schoolNumberS = "";
		 this.schoolNumberS = this.schoolNumberS.trim();
		 origSchoolS = this.schoolNumberS;

		 // The current school year comes from GetCurrYear. saveYrS keeps it as the base for the
		 // year list and the school lookups in getSetup and refreshschcombos.
		 GetCurrYear gcy = new GetCurrYear();
		 schoolYearS = gcy.getDate();
		 gcy = null;

		 if(schoolYearS == null)
			schoolYearS = "";
		 schoolYearS = schoolYearS.trim();
		 saveYrS = schoolYearS;

		 if(lognameS == null)
				lognameS = "";
		 lognameS = lognameS.trim();
		 // With no login name, school "700" gets "CENTRAL OFFICE" and every other school gets
		 // "LOCAL SCHOOL LOGIN".
		 if(lognameS.equals(""))  {
			 if(this.schoolNumberS.equals("700"))
				lognameS = "CENTRAL OFFICE";
			 else
				lognameS = "LOCAL SCHOOL LOGIN";
		}
		 try  {
		  // The name is cut to 25 characters before it reaches miscPreferences; a 30-character
		  // login keeps only its first 25.
		  if(lognameS.length() > 25)
			lognameS = lognameS.substring(0, 25);
		 }
		 catch(Exception trunclog)  {}

		 mp = null;
		 mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());


		// thisFrame and thisPane give the anonymous listeners created later access to the frame
		// and its content pane.
		thisFrame = this;
		thisPane = getContentPane();


		//CREATE A WINDOW LISTENER TO CLOSE THIS WINDOW
		addWindowListener(new HeConsultationNurseFastLoaderWindowListener(this));


		//GET OBJ FUNCTION CODES
		try {
			// The nurse object/function codes are loaded before the screen exists, so they are
			// ready before the setup dialog opens.
			nurseobjfuncV = hlogic.getNurseObjFuncCodesVector();
		}
		catch(Exception getnurseobjs)  {
			getnurseobjs.printStackTrace();
		}
		if(nurseobjfuncV == null)
			nurseobjfuncV = new Vector(1,1);



		//============================================
		//INITIALIZE THE MAIN SCREEN
		//============================================
		try  {

			 // createScreen must run before getSetup. It fetches the headers both tables need and
			 // records screenWidth and screenHeight, which getSetup uses to place the setup dialog
			 // at the lower right. With the other order both sizes would still be 0.
			 createScreen();
			 getSetup();


		}
		catch(Exception e)  {
			 e.printStackTrace();
			 // Reports a failure that escaped the screen-building calls and returns without
			 // further setup.
			 JOptionPane.showMessageDialog(null,
				"Problem showing the screen.\n\n"
				+ "ERROR:\n\n" + e.toString(),
				"PROGRAM ERROR",
				JOptionPane.INFORMATION_MESSAGE);
			 return;
		 }

	}  //end CONSTRUCTOR

	//**********************************************************
	// show the main screen
	//**********************************************************
	void createScreen()  {
		try  {
			//TOOLTIP SETTINGS
			toolTipManager.setInitialDelay(2000);
			// These shared delays last only until createConsTable runs a few lines below: it sets
			// the same manager's initial delay to 0, so tips on the main screen show at once.
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			// The headers must be loaded before either table is built. The placeholder row is
			// sized from them, and the SEL column is found in them to place its Boolean cell.
			consheadersV = hlogic.getConsNursesTableHeaders();

			nursesheadersV = hlogic.getNursesTableHeaders();

			if(schoolDistrictS == null)
				schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();

			try  {
			// Looks up the school name for the title bar. On failure the name stays empty and the
			// title shows only the school number.
			GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS );
			schoolNameS = gsn.schoolName;
			gsn = null;

			}
			catch(Exception readschnameerr)  {
				System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
				readschnameerr.printStackTrace();
			}

			if(schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();

			mainPanel.setLayout(new BorderLayout());

			//set up top row panel
			mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
		 	topPanel.add(mainscrnsetupPanel, null);
			mainscrnPanelInfoLabel.setForeground(Color.black);
		 	mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
		 	mainscrnsetupPanel.add(new JLabel("     "));



		//=======================================================
		//CREATE A RESULTS TABLE
		//=======================================================
			leftTablePanel.add(leftTableSP, null);
			// This first view setup is temporary: createConsTable and createscreensNursesTable
			// each remove these scroll panes and add new ones around new JTable instances.
			leftTableSP.getViewport().add(consTbl, null);
			rightTablePanel.add(rightTableSP, null);
			rightTableSP.getViewport().add(nursesTbl, null);
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTablePanel, rightTablePanel);
			splitPane.setOneTouchExpandable(false);
			// Starts both tables with an empty vector, so each shows one placeholder row until the
			// setup dialog loads data.
			createConsTable(new Vector(1,1));
			// The divider sits just right of the consultation columns: their total width plus 20.
			// If the columns total 570, the divider goes to 590. A width under 100, or a failed
			// lookup, falls back to 550, giving 570.
			int divlocI = 550;
			try  {
				divlocI = consTbl.getColumnModel().getTotalColumnWidth();
			}
			catch(Exception getdivloc)  {
				getdivloc.printStackTrace();
			}
			if(divlocI < 100)
				divlocI = 550;
			splitPane.setDividerLocation(divlocI + 20);
			createscreensNursesTable(new Vector(1,1));
			//add to outermost canvas

			unselallstusB.setBackground(panelbg);
			selallstusB.setBackground(panelbg);
			setupB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);
			assignB.setBackground(panelbg);
		 	mainButtonPanel.add(selallstusB, null);
		 	mainButtonPanel.add(unselallstusB, null);
		 	mainButtonPanel.add(setupB, null);
		 	mainButtonPanel.add(helpB, null);
		 	mainButtonPanel.add(termsB, null);
		 	mainButtonPanel.add(quitB, null);
			mainButtonPanel.add(assignB, null);
		 	mainButtonPanel.setBackground(panelbg);
		 	botPanel.add(mainButtonPanel, null);
		 	mainPanel.add(topPanel, BorderLayout.NORTH);
		 	mainPanel.add(splitPane, BorderLayout.CENTER);
		 	mainPanel.add(botPanel, BorderLayout.SOUTH);
		 	mainPanel.setBackground(panelbg);
		 	topPanel.setBackground(panelbg);
		 	botPanel.setBackground(yellowColor);
		 	topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		 	botPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		 	thisPane.add(mainPanel);
		 	thisPane.setBackground(panelbg);
			
			//get the screen height and width
		 	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		 	// The frame takes the full screen width and the height minus 30. These saved sizes are
		 	// also used to place the setup dialog and to size the help box in getSetup.
		 	screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		 	
		 	//set screen size
		 	this.setSize(screenWidth, (screenHeight-30));
		 	

		//show the program name and school loaded in the screen title bar
			this.setTitle(  "STUDENT NURSE FAST LOADER:  "
				+ schoolNumberS
				+ " " + schoolNameS
				+ "  heConsultationNurseFastLoader.java    "
				+ getVersion());
			// The frame is shown before the button listeners are attached; they are added right
			// after.
			this.setVisible(true);


			//---------------------------
			//SETUP
			//---------------------------
			setupB.addActionListener(new ActionListener()  {
				// SETUP clears both tables back to one placeholder row, then reopens the modal
				// setup dialog. getSetup returns only after that dialog closes.
				public void actionPerformed(ActionEvent e)  {
					createConsTable(new Vector(1,1));
					createscreensNursesTable(new Vector(1,1));
					getSetup();
				}
			});


			//---------------------------
			//HELP
			//---------------------------
			helpB.addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e)  {

				// start program to show help
					ApplicationHelpScreen appHelp = null;
					try  {
						// The wait cursor covers construction of the help screen, which is given
						// this program's help key. The reference is dropped right away.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						appHelp = new ApplicationHelpScreen("helpheConsultationNurseFastLoader");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

						appHelp = null;
					}
					catch (Exception helpEx)  {
						helpEx.printStackTrace();
					 	System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
					}

				}
			});


			//---------------------------
			//TERMS
			//---------------------------
			termsB.addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e)  {

				// start program to show terms
					miscDoTerms useTerms = null;
					try  {
						// Same pattern as HELP: wait cursor while miscDoTerms is constructed,
						// default cursor afterwards, and a message dialog if construction throws.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						useTerms = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

						useTerms = null;
					}
					catch (Exception termsEx)  {
						termsEx.printStackTrace();
					 	System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");

						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
					}

				}
			});


			//---------------------------
			//QUIT
			//---------------------------
			quitB.addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e)  {
					// closeall nulls most fields first; then the frame is hidden and disposed and
					// thisFrame is cleared.
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			//---------------------------
			//SELECT ALL STUDENTS
			//---------------------------
			selallstusB.addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e)  {
					try  {
						// Sets the SEL cell of every row through the sorter to true. The SEL
						// column is looked up by header name again for each row. UNSEL STUS below
						// does the same with false.
						for(int rI = 0; rI < consTbl.getRowCount(); rI++)  {
							consTbl.getModel().setValueAt(new Boolean(true),
							rI,
							getConsTblColNumByHeadName("SEL")
							);
						}
						consTbl.repaint();
						consTbl.revalidate();
					}
					catch(Exception selallerr)  {
						selallerr.printStackTrace();
					}
				}
			});

			//---------------------------
			//UNSELECT ALL STUDENTS
			//---------------------------
			unselallstusB.addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e)  {
					try  {
						for(int rI = 0; rI < consTbl.getRowCount(); rI++)  {
							consTbl.getModel().setValueAt(new Boolean(false),
							rI,
							getConsTblColNumByHeadName("SEL")
							);
						}
						consTbl.repaint();
						consTbl.revalidate();
					}
					catch(Exception unselallerr)  {
						unselallerr.printStackTrace();
					}
				}
			});


			//---------------------------
			//ASSIGN
			//---------------------------
			assignB.addActionListener(new ActionListener()  {
				// ASSIGN finds the checked nurse, asks for confirmation, then writes that nurse to
				// each checked consultation row that has a SIDNO, school and record number. It
				// also updates those rows on screen and unchecks them.
				public void actionPerformed(ActionEvent e)  {

				try  {
					//get the selected nurse to assign to selected students
					int consselcolI = getConsTblColNumByHeadName("SEL");
					int nurseselcolI = getNurseTblColNumByHeadName("SEL");
					int nursenamecolI = getNurseTblColNumByHeadName("NURSE");

					int sidnocolI = getConsTblColNumByHeadName("SIDNO");
					int schnocolI = getConsTblColNumByHeadName("SCH");
					int recnumcolI = getConsTblColNumByHeadName("RECNUM");
					int stunursecolI = getConsTblColNumByHeadName("NURSE");
					int stunurseidcolI = getConsTblColNumByHeadName("ID");
					int nurseidcolI = getNurseTblColNumByHeadName("ID");
					String nurseS = "";
					String idS = "";
					// Nurse rows are scanned top to bottom and the first row whose SEL cell reads
					// "true" wins. The nurse table's click handler keeps at most one row checked.
					for(int rI = 0; rI < nursesTbl.getRowCount(); rI++)  {
						String selS = nursesTbl.getModel().getValueAt(rI, nurseselcolI).toString();
						if(selS == null)
							selS = "";
						selS = selS.trim();
						if(selS.equals("true"))  {
							nurseS = nursesTbl.getModel().getValueAt(rI, nursenamecolI).toString();
							idS = nursesTbl.getModel().getValueAt(rI, nurseidcolI).toString();
							break;
						}
					}

					if(nurseS == null)
						nurseS = "";
					nurseS = nurseS.trim();
					if(idS == null)
						idS = "";
					idS = idS.trim();
					// With no checked nurse, or a checked nurse with an empty name, the user is
					// told and nothing is written.
					if(nurseS.equals(""))  {
						myDialog = new showDialog(thisPane, "No nurse is selected for assignment", true);
						return;
					}

					// showConfirmDialog returns 0 for YES. Any other answer, including closing the
					// dialog, returns without writing.
					int n = JOptionPane.showConfirmDialog(setupDial, "Are you sure you wish to assign nurse " + nurseS + " (" + idS + ") \nto all selected students", "Continue Verification",
					JOptionPane.YES_NO_OPTION);
					if(n != 0)
						return;

					// The name is cut to 50 characters and the id to 6 before they are written and
					// shown. A 60-character name keeps its first 50.
					if(nurseS.length() > 50)
						nurseS = nurseS.substring(0, 50);
					if(idS.length() > 6)
						idS = idS.substring(0, 6);
				// Assignment runs only if the SEL, SIDNO and SCH consultation columns and the
				// nurse SEL column were found; a failed lookup returns -1. If one is missing, the
				// method ends silently with no message.
				if(consselcolI > -1 && nurseselcolI > -1 && sidnocolI > -1 && schnocolI > -1)  {
					boolean stuselBool = false;
					// A checked row counts toward stuselBool even when it is skipped for an empty
					// SIDNO, school or record number. Such skipped rows are not written and stay
					// checked.
					for(int rI = 0; rI < consTbl.getModel().getRowCount(); rI++)  {
						String consselS = consTbl.getModel().getValueAt(rI, consselcolI).toString();
						if(consselS == null)
							consselS = "";
						consselS = consselS.trim();
						if(consselS.equals("true"))  {
							stuselBool = true;
							String sidnoS = consTbl.getModel().getValueAt(rI, sidnocolI).toString();
							if(sidnoS == null)
								sidnoS = "";
							sidnoS = sidnoS.trim();
							if(!sidnoS.equals(""))  {
								String schS = consTbl.getModel().getValueAt(rI, schnocolI).toString();
								if(schS == null)
									schS = "";
								schS = schS.trim();

								if(!schS.equals(""))  {
									String recnumS = consTbl.getModel().getValueAt(rI, recnumcolI).toString();
									if(recnumS == null)
										recnumS = "";
									recnumS = recnumS.trim();
									if(!recnumS.equals(""))  {
										try  {
										// Only district, nurse name, nurse id and the hidden
										// RECNUM value go to the logic layer. SIDNO and school act
										// only as non-empty filters.
										hlogic.assignNurseToStudent(schoolDistrictS, nurseS, idS, recnumS);
										try  {
											// The screen is updated only after the write returns
											// normally. A failed write leaves the row checked with
											// its old nurse and id. The screen update has its own
											// catch, so a display problem doesn't undo the write.
											consTbl.setValueAt(nurseS, rI, stunursecolI);
											consTbl.setValueAt(idS, rI, stunurseidcolI);
											consTbl.setValueAt(new Boolean(false), rI, consselcolI);
										} catch(Exception upscreen)  {
											upscreen.printStackTrace();
										}
										}
										catch(Exception upcode)  {
										  upcode.printStackTrace();
										}
									}
								}
							}
						}
					}
					// Shown only when no consultation row was checked at all. Rows that were
					// checked but skipped do not trigger this message.
					if(!stuselBool)  {
						myDialog = new showDialog(thisPane,
							"No student consultation records are selected.\n\n" +
							"Select at least one consultation record to\n" +
							"assign a code.", true);
						return;
					}
					nursesTbl.repaint();
					consTbl.repaint();
				}
				}
				catch(Exception unselallerr)  {
					unselallerr.printStackTrace();
				}
				}
			});

		}  //end try
		catch(Exception initEx)  {
			initEx.printStackTrace();
			myDialog = new showDialog(thisPane, "Unable to display the initialize the screen", true);
		}

	} //end method createScreen()



	//**********************************************************
	// show the set up dialog
	//**********************************************************
	void getSetup()  {
		try  {
			try  {
				// A fresh scUtility on each opening gives the help box below new position and
				// display settings.
				scu = new scUtility();
			}
			catch(Exception initscu)  {
				initscu.printStackTrace();
			}

			mainscrnPanelInfoLabel.setText(titleinfoS);
			setupDial = null;
			// A new modal dialog is built on every call. It is owned by this frame and titled with
			// getVersion.
			setupDial = new JDialog(this, "Student Consultation Nurse Fast Loader Setup  " + getVersion(), true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			setupDial.setSize(new Dimension(490, 380));
			JPanel setupPanel = new JPanel(new BorderLayout());  //outer canvas
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel consultLimitsPanel = new JPanel(new BorderLayout());
			JPanel emptyCodesLimitPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel daterangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel objfuncPanel = new JPanel(new  FlowLayout(FlowLayout.LEFT));
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			consultLimitsPanel.setBackground(panelbg);
			emptyCodesLimitPanel.setBackground(panelbg);
			daterangePanel.setBackground(panelbg);
			selbuttonPanel.setBackground(panelbg);
			objfuncPanel.setBackground(panelbg);
			yrdistPanel.setBorder(new BevelBorder(BevelBorder.RAISED));  //school year, district, school
			//stucritPanel - grade range, active only, as of date
			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12), ltBlueC));
			consultLimitsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			emptyCodesLimitPanel.setBorder(new TitledBorder(null, "Process Unassigned Nurse Option", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12), ltBlueC));
			daterangePanel.setBorder(new TitledBorder(null, "Select Consultation Date Range", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12), ltBlueC));
			objfuncPanel.setBorder(new TitledBorder(null, "Select Nurse Object Function Codes Option", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD,12), ltBlueC));
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);

			// The year list is built by the logic from saveYrS with the arguments 3 and 5. The
			// combo is editable, so typed years are accepted too.
			yrCombo = new JComboBox(hlogic.getYears(saveYrS, 3, 5));
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(60, 25));
			try  {
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch(Exception setyrcombo)  {
				setyrcombo.printStackTrace();
			}

			JLabel distLabel = new JLabel("District:");
			// getDists reads yrCombo's selection, so yrCombo must be built and selected first, as
			// it is just above.
			distCombo = new JComboBox(getDists());

			distLabel.setForeground(ltBlueC);

			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(50, 25));
			try  {
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch(Exception setdistcombo)  {
				setdistcombo.printStackTrace();
			}

			//make district box noneditable if not 700
			if(!origSchoolS.equals("700"))  {
				// For users whose original school isn't 700, the district combo is locked once it
				// holds a selected entry. getDists has already cut their list down to their own
				// district when that district appears in it.
				if(distCombo.getItemCount() > 0)  {
 					if(distCombo.getSelectedIndex() > -1)
  				 		distCombo.setEnabled(false);
				}
			}

			JLabel schoolLabel = new JLabel("School:");
			schoolLabel.setForeground(ltBlueC);


			// Schools for the saved year and current district. An empty result falls back to the
			// original school alone; for school 700, "ALL" is placed ahead of it.
			Vector schoolsV = hlogic.getSchools(Master.getConnection(), saveYrS, schoolDistrictS, origSchoolS);

			if(schoolsV == null)
				schoolsV = new Vector(1,1);

			if(schoolsV.size() < 1)  {  //sets initial school number
				schoolsV.addElement(origSchoolS);
				if(origSchoolS.equals("700"))
				   schoolsV.insertElementAt("ALL", 0);
			}

			schoolCombo = new JComboBox(schoolsV);
			// The dropdown shows every school without scrolling up to 15; longer lists show 15
			// rows.
			schoolCombo.setMaximumRowCount(schoolsV.size());
			if(schoolsV.size() > 15)
				schoolCombo.setMaximumRowCount(15);
			schoolsV = null;

			schoolCombo.setToolTipText("Select school to process");
			schoolCombo.setEditable(true);
			schoolCombo.setPreferredSize(new Dimension(60, 25));
			schoolCombo.setEnabled(true);


			int numschoolsI = schoolCombo.getItemCount();
			// Non-700 users can't change the school once the combo has items. For 700, index 0 is
			// selected, which is "ALL" when the fallback list was used.
			if(numschoolsI > 0)  {
				if(!origSchoolS.equals("700"))
					schoolCombo.setEnabled(false);
			}

			try  {
				if(origSchoolS.equals("700"))  {
					schoolCombo.setSelectedIndex(0);
				}
				else
					schoolCombo.setSelectedItem(origSchoolS);
			}
			catch(Exception setyrcombo)  {
				setyrcombo.printStackTrace();
			}





			// Both grade combos are built from the same grades vector. Their saved selections are
			// restored just below.
			Vector gradesV = hlogic.createGradesVector();
			stugdFromCB = null;
			stugdToCB = null;
			stugdFromCB = new JComboBox(gradesV);
			stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			gradesV = null;

			try  {
				// The saved grade text is selected whenever it is non-empty. On these editable
				// combos that text can be shown even if it is not one of the listed grades.
				if(!stugdFromS.equals(""))
					stugdFromCB.setSelectedItem(stugdFromS);
				else
					stugdFromCB.setSelectedIndex(0);
			}
			catch(Exception setgdfrom)  {
				setgdfrom.printStackTrace();
			}

			//set the stu grade info
			try  {
				if(!stugdToS.equals(""))
					stugdToCB.setSelectedItem(stugdToS);
				else
					stugdToCB.setSelectedIndex(0);
			}
			catch(Exception setgdto)  {
				setgdto.printStackTrace();
			}

			stugdFromCB.setPreferredSize(new Dimension(40,22));
			stugdFromCB.setSize(new Dimension(50,22));
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setPreferredSize(new Dimension(40,22));
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");
			JLabel stugdfL = new JLabel(" Gd From:");
			stugdfL.setForeground(ltBlueC);
			JLabel stugdtL = new JLabel(" Gd To:");
			stugdtL.setForeground(ltBlueC);

			//dates label
			JLabel dateFromLabel = new JLabel(" Date From:");
			JLabel dateToLabel = new JLabel(" Date To:");

			dateFromLabel.setForeground(ltBlueC);
			dateToLabel.setForeground(ltBlueC);


			//---------------------------
			//active only box
			//---------------------------
			try  {
				activeRB = null;
			}
			catch(Exception removoldact)  {}
			// The radio is rebuilt with the current activeOnlyB, so it shows the value kept from
			// the last session.
			activeRB = new JRadioButton("Active Only", activeOnlyB);
			activeRB.setForeground(ltBlueC);
			activeRB.setBackground(panelbg);
			activeRB.setToolTipText("Click to place checkmark in box to process active students only");

			//---------------------------
			//as of date name selector
			//---------------------------
			JLabel asOfLabelL = new JLabel(" As Of:");
			asOfLabelL.setForeground(ltBlueC);

			asOfDateT = null;
			asOfDateT = new JTextField();
			asOfDateT.setPreferredSize(new Dimension(70, 22));
			asOfDateT.setToolTipText("Select an active 'as of' date for active students");
			asOfDateT.setBackground(PamsColors.red);
			asOfDateT.setForeground(Color.white);
			// While "active only" is on, the as-of field is enabled with a red background and
			// white text. Otherwise it is disabled with a white background.
			if(!activeOnlyB)  {
			  asOfDateT.setEnabled(false);
				asOfDateT.setBackground(Color.white);
			}
			else  {
				asOfDateT.setEnabled(true);
				asOfDateT.setBackground(PamsColors.red);
				asOfDateT.setForeground(Color.white);
			}

			// Today's date in MM/dd/yyyy for the default time zone. It is the fallback for the
			// as-of, from and to dates.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			String currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();

			try  {
			// The as-of field shows today unless the user already set a date in this session.
			if(userAsOfDateS.equals(""))  {
				asOfDateT.setText(currDateS);
			}
			else  {
				asOfDateT.setText(userAsOfDateS);
			}
			}
			catch(Exception setasof)  {
			  setasof.printStackTrace();
			}
			asOfDateT.addMouseListener(new HeConsultationNurseFastLoaderAsOfDateMouseListener(this));


			String mcurrdateS = currDateS;
			if(mcurrdateS == null)
				mcurrdateS = "";
			mcurrdateS = mcurrdateS.trim();
			String myrS = "";
			try  {
				// Only a 10-character MM/dd/yyyy string yields a year. substring(6) keeps the last
				// four characters; any other length leaves myrS empty.
				if(mcurrdateS.length() == 10)
					myrS = mcurrdateS.substring(6,mcurrdateS.length());
			}
			catch(Exception getcuryrerr)  {
				getcuryrerr.printStackTrace();
			}

			if(myrS == null)
				myrS = "";
			myrS = myrS.trim();


			//---------------------------
			//date from selector
			//---------------------------
			dateFromT = null;
			dateFromT = new JTextField();
			dateFromT.setPreferredSize(new Dimension(70,22));
			dateFromT.setToolTipText("Select starting date for the consultation records");
			dateFromT.setBackground(PamsColors.red);
			dateFromT.setForeground(Color.white);
			try  {
				// With no saved from-date, the start date is read from the type-10 calendar
				// record: the "clstart" element for an ordinary school, or getsch700startdate for
				// school 700. The original district and school are used, not the combo values.
				if(userFromDateS.equals(""))  {  //get calendar start date
						PCLCalendarType10Record trec = new PCLCalendarType10Record(Master.getConnection());
						if(!origSchoolS.equals("700"))  {
							userFromDateS = trec.getCalendarType10Element(schoolYearS, origDistrictS, origSchoolS, " clstart ", true);
						}
						else  {
							userFromDateS = trec.getsch700startdate(schoolYearS, origDistrictS, true);
						}
						trec = null;
						if(userFromDateS == null)
							userFromDateS = "";
						userFromDateS = userFromDateS.trim();
						// If the calendar has no start date, the from-date falls back to today.
						// The result is kept in userFromDateS so the next opening skips the
						// lookup.
						if(userFromDateS.equals(""))
							userFromDateS = currDateS;
						dateFromT.setText(userFromDateS);
				}
				else
						dateFromT.setText(userFromDateS);
			}
			catch(Exception setasof)  {
					setasof.printStackTrace();
			}

			dateToT = null;
			dateToT = new JTextField();
			dateToT.setPreferredSize(new Dimension(70,22));
			dateToT.setToolTipText("Select ending date for the consultation records");
			dateToT.setBackground(PamsColors.red);
			dateToT.setForeground(Color.white);
			try  {
				// The to-date defaults to today and is stored immediately, so later openings show
				// the same date.
				if(userToDateS.equals(""))  {
					dateToT.setText(currDateS);
					userToDateS = currDateS;
				}
				else
					dateToT.setText(userToDateS);
			}
			catch(Exception setasof)  {
					setasof.printStackTrace();
			}

			//---------------------------
			//date from
			//---------------------------
			dateFromT.addMouseListener(new HeConsultationNurseFastLoaderDateFromMouseListener(this));

			//---------------------------
			//date to
			//---------------------------
			dateToT.addMouseListener(new HeConsultationNurseFastLoaderDateToMouseListener(this));
			// Layout: the year/district/school row on top, then student criteria, then a raised
			// block holding the unassigned option, the date range and the nurse-list choice. The
			// Ok/Cancel row goes below.
			setupPanel.add(setuptopPanel, BorderLayout.NORTH);
			setupPanel.add(setupbotPanel, BorderLayout.CENTER);
			setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
			setuptopPanel.add(consultLimitsPanel, BorderLayout.SOUTH);  //border holder
			consultLimitsPanel.add(emptyCodesLimitPanel, BorderLayout.NORTH);
			consultLimitsPanel.add(daterangePanel, BorderLayout.CENTER);
			consultLimitsPanel.add(objfuncPanel, BorderLayout.SOUTH);
			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			yrdistPanel.add(schoolLabel);
			yrdistPanel.add(schoolCombo);
			stucritPanel.add(stugdfL);
			stucritPanel.add(stugdFromCB);
			stucritPanel.add(stugdtL);
			stucritPanel.add(stugdToCB);
			stucritPanel.add(activeRB);
			JLabel spaceL = new JLabel("");
			stucritPanel.add(spaceL);
			stucritPanel.add(asOfLabelL);
			stucritPanel.add(asOfDateT);


			//---------------------------
			//unassigned nurses only box
			//---------------------------
			try  {
				unassignedOnlyRB = null;
			}
			catch(Exception removoldact)  {}
			// Rebuilt with the current unassignedOnlyBool so the dialog shows the kept setting.
			// Its listener is attached further down.
			unassignedOnlyRB = new JRadioButton("Process Unassigned Nurses Only", unassignedOnlyBool);
			unassignedOnlyRB.setForeground(ltBlueC);
			unassignedOnlyRB.setBackground(panelbg);
			unassignedOnlyRB.setToolTipText("Click to place checkmark in box to process only unassigned nurses");

			emptyCodesLimitPanel.add(unassignedOnlyRB);
			daterangePanel.add(dateFromLabel);
			daterangePanel.add(dateFromT);
			daterangePanel.add(dateToLabel);
			daterangePanel.add(dateToT);

			nursesOnlyRB.setToolTipText("Select to choose from only nurses");
			allempsRB.setToolTipText("Select to choose from all employees");
			nursesOnlyRB.setBackground(panelbg);
			allempsRB.setBackground(panelbg);

			// The group makes "Nurses Only" and "All Employees" exclusive. Their state is not
			// reset here, so the previous choice carries over.
			shownurseBG.add(nursesOnlyRB);
			shownurseBG.add(allempsRB);

			objfuncPanel.add(nursesOnlyRB);
			objfuncPanel.add(allempsRB);



			// Ok and Cancel are handled by separate listener classes given this frame. Those
			// classes read the combos and fields built above.
			UIButton okButton = new UIButton("Ok", "Save settings and close");
			UIButton cancelButton = new UIButton("Cancel", "Cancel settings");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			setupbotPanel.add(okButton);
			setupbotPanel.add(cancelButton);



			//---------------------------
			//YEAR - RESET DISTRICT, SCHOOL ARRAY
			//---------------------------
			yrCombo.addActionListener(new HeConsultationNurseFastLoaderYearListener(this));

			//---------------------------
			//DISTRICT - RESET SCHOOL ARRAY
			//---------------------------
			distCombo.addActionListener(new HeConsultationNurseFastLoaderDistrictListener(this));

			//---------------------------
			//SCHOOLS
			//---------------------------
			schoolCombo.addActionListener(new HeConsultationNurseFastLoaderSchoolListener(this));

			//---------------------------
			//grd from
			//---------------------------
			stugdFromCB.addActionListener(new HeConsultationNurseFastLoaderGradeFromListener(this));

			//---------------------------
			//grd to
			//---------------------------
			stugdToCB.addActionListener(new HeConsultationNurseFastLoaderGradeToListener(this));

			//---------------------------
			//active only
			//---------------------------
			activeRB.addActionListener(new HeConsultationNurseFastLoaderActiveListener(this));

			//---------------------------
			//unassigned nurses only
			//---------------------------
			unassignedOnlyRB.addActionListener(new HeConsultationNurseFastLoaderUnassignedOnlyListener(this));

			//---------------------------
			//OK button
			//---------------------------
			okButton.addActionListener(new HeConsultationNurseFastLoaderOkListener(this));

		 //---------------------------------------------------
		 //window listener for the exit box at top right
		 //---------------------------------------------------
			setupDial.addWindowListener(new HeConsultationNurseFastLoaderSetupDialogWindowListener(this));

			//---------------------------
			//Cancel button
			//---------------------------
			cancelButton.addActionListener(new HeConsultationNurseFastLoaderCancelListener(this));

			//place the setup dialog at the lower right of the screen
			int xposI = screenWidth - setupDial.getWidth();
			// Places the dialog at the lower right, 30 pixels above the bottom. A 1920×1080 screen
			// and a 490×380 dialog give x = 1430 and y = 670. Each coordinate is clamped to at
			// least 2 on small screens.
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if(xposI < 2)
				xposI = 2;
			if(yposI < 2)
				yposI = 2;
			setupDial.setLocation(xposI, yposI);


			//set the read-only red box help screen location
			try  {
				// Loads the help text stored under this program's bracketed key for the red help
				// box beside the dialog.
				String msg = scu.readFile("[helpheConsultationNurseFastLoader]");

				scu.manualsetredBoxBool = true;
				// The box takes 80% of the space left of the dialog. The double is cut at its
				// decimal point and parsed: (1920 − 490) × 0.8 = 1144.0 becomes "1144", so the
				// width is 1144.
				double sizeDbl = (double)(screenWidth - setupDial.getWidth()) * 0.8;
				String sizeS = Double.toString(sizeDbl);
				if(sizeS == null)
					sizeS = "";
				sizeS = sizeS.trim();
				if(sizeS.equals(""))
					sizeS = "0";
				if(sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));

				int redwidthI = Integer.parseInt(sizeS);

				// The box's right edge meets the dialog's left edge, its top matches the dialog's
				// top, and its height equals the dialog's height.
				scu.xposI = setupDial.getX() - redwidthI;
				scu.yposI = setupDial.getY();

				scu.showRedBox(setupDial, msg, "Student Consultation Fast Loader  06/27/2009", redwidthI, setupDial.getHeight(), false, true);
			}
			catch(Exception showsetupDial)  {
				showsetupDial.printStackTrace();
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}

			// setVisible on a modal dialog blocks here until the dialog closes. Code that runs
			// after getSetup sees the settings chosen in the dialog.
			setupDial.setModal(true);
			setupDial.setVisible(true);


		}  //end try
		 catch(Exception getSetupAllEx)  {
			getSetupAllEx.printStackTrace();
			myDialog = new showDialog(thisPane, "Unable to show the setup dialog", true);
		 }
	 }  //end method getsetup


	//**********************************************************
	// SHOW THE STUDENT HEALTH CONSULTATION TABLE
	//**********************************************************
	void createConsTable(Vector tablesInfoV)  {
		try  {
			try  {
				// The old scroll pane and table are discarded. A missing scroll pane is ignored,
				// so this method also works on the first build.
				leftTablePanel.remove(leftTableSP);
			}
			catch(Exception scrollRmEx)  {}
			consTbl.removeAll();
			leftTablePanel.revalidate();
			leftTablePanel.repaint();
			if (tablesInfoV == null)
				tablesInfoV = new Vector(1,1);
			// With no rows, a single placeholder row is added: an empty string in each column and
			// Boolean false under SEL, so the checkbox renderer gets the type it expects.
			if (tablesInfoV.size() < 1)  {
				int selcolI = consheadersV.indexOf("SEL");
				Vector colsV = new Vector(1,1);
 				for (int y =0; y< consheadersV.size(); y++)  {
 					if (y != selcolI)
 						colsV.addElement("");
 					else
 						colsV.addElement(new Boolean(false));
 				}
 				tablesInfoV.addElement(colsV);
 			}
			// The row and column counts are fixed here from the vector sizes. The model never
			// recounts, so later changes to the vector's length are not shown.
			consTblModel = new heFastloadConsNurseTblModel(tablesInfoV, consheadersV,
			 tablesInfoV.size(), consheadersV.size());
			consTableSorter = new TableSorter(consTblModel);
			// This resets the shared ToolTipManager for the whole application, so tips appear with
			// no delay.
			ToolTipManager.sharedInstance().setInitialDelay(0);
			// The table's tooltip adds the REASON, ACTION and CD values of the row under the mouse
			// to the normal cell tip. Those columns are sized to zero width, so the tooltip is how
			// their text is seen.
			consTbl = new JTable(consTableSorter)  {

				//Implement table cell tool tips.           
              	public String getToolTipText(MouseEvent e) {
                    String tip = null;
                    Point p = e.getPoint();
                    int rowIndex = rowAtPoint(p);
                    int colIndex = columnAtPoint(p);
                    convertColumnIndexToModel(colIndex);
                    
                    // Row and column indices come from the view and are read through getModel(),
                    // which is the sorter. The three hidden columns are found by header name on
                    // each tooltip request.
                    int reasoncolI = getConsTblColNumByHeadName("REASON");
                    int actioncolI = getConsTblColNumByHeadName("ACTION");
                    int codecolI = getConsTblColNumByHeadName("CD");
                    
                    String reatipS = (String)getModel().getValueAt(rowIndex, reasoncolI);
                    String actiontipS = (String)getModel().getValueAt(rowIndex, actioncolI);
                    String codetipS = (String)getModel().getValueAt(rowIndex, codecolI);
                    if(reatipS == null)
                    	reatipS = "";
                    reatipS = reatipS.trim();
                    if(actiontipS == null)
                    	actiontipS = "";
                    actiontipS = actiontipS.trim();
                    if(codetipS == null)
                    	codetipS = "";
                    codetipS = codetipS.trim();
                    
                    try  {
                    	reatipS = hlogic.formatTip(reatipS);
                    }
                    catch(Exception formtip)  {
                    	formtip.printStackTrace();
                    }
                    try  {
                    	actiontipS = hlogic.formatTip(actiontipS);
                    }
                    catch(Exception formtip)  {
                    	formtip.printStackTrace();
                    }
                    try  {
                    	codetipS = hlogic.formatTip(codetipS);
                    }
                    catch(Exception formtip)  {
                    	formtip.printStackTrace();
                    }
                    
                    // Each hidden value goes through hlogic.formatTip; if formatting throws, the
                    // raw trimmed text is kept. The HTML wrapper puts each labelled part on its
                    // own line under the cell's own tip.
                    tip = super.getToolTipText(e);
                    if(tip == null)
                    	tip = "";
                    tip = tip.trim();
                    String newtipS = "<html><body>"
                                    	+ tip
    					                + "<br><br>"
                    					+ "Reason - "
    					                + reatipS
    					                + "<br><br>"
    					                + "Action - "
    					                + actiontipS
    					                + "<br><br>"
    					                + "Cd - "
    					                + codetipS
    					                + "<br><br>"
                    					+ "</body></html>";
                    return newtipS;

                }  //end getToolTipText
                
			};  //end JTable

            consTbl.getTableHeader().setReorderingAllowed(false);
			// Pressing the header (listener below) sets the sorter's editing flag to false; this
			// listener sets it back to true when the checkbox becomes selected. The sorter's
			// header listener receives the checkbox.
			checkConsChangeTo.addChangeListener(new ChangeListener()  {
				public void stateChanged(ChangeEvent e)  {
					if(checkConsChangeTo.isSelected())  {
						consTableSorter.editing = true;
					}
				}
			});

			// Registers the sorter's header mouse handling for this table, linked to the checkbox
			// above.
			consTableSorter.addMouseListenerToHeaderInTable(consTbl, checkConsChangeTo);
			consTbl.getTableHeader().setReorderingAllowed(false);
			consTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			consTbl.setCellSelectionEnabled(true);
			consTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			leftTableSP = new JScrollPane(consTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			consTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));
			JTableHeader aHeader = consTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			// Runs on every header press, before any sort that press may start, and clears the
			// sorter's editing flag.
			aHeader.addMouseListener(
				new MouseAdapter()  {
   					public void mousePressed(MouseEvent me)  {
						consTableSorter.editing = false;
					}
    			}
            );
			// Left clicks toggle the SEL cell of the selected row, since cells are not editable. A
			// right click on the CD column reads the row's hidden RECNUM and warns when it is
			// empty.
			consTbl.addMouseListener(new MouseAdapter()  {
				public void mousePressed(MouseEvent e)  {
					try  {
						    if(SwingUtilities.isRightMouseButton(e))  {
						 	   try  {
								  int selectedRowI = consTbl.rowAtPoint(e.getPoint());
				                  int tmpcol = consTbl.columnAtPoint(e.getPoint());
								  
								  // Only right clicks that land on a row in the CD column are
								  // checked; clicks elsewhere do nothing.
								  if (selectedRowI > -1 && tmpcol == getConsTblColNumByHeadName("CD"))  {
									  	String recnumS = consTbl.getModel().getValueAt(selectedRowI, 
									  		getConsTblColNumByHeadName("RECNUM")).toString();
									  	if(recnumS == null)
									  		recnumS = "";
									  	recnumS = recnumS.trim();
									  	if(recnumS.equals(""))  {
									  		new showDialog(getContentPane(), "Unable to update the code with 9's.\n\n" +
									  			"The record number for update is not\n" +
									  			"available.  Contact JPAMS", true);
									  	}
								}
								
								
							}
						   catch(Exception setnine)  {
						   	setnine.printStackTrace();
						   	new showDialog(getContentPane(), "Unable to update the code with 9's.\n\n" +
				             "ERROR:\n\n" + setnine.toString(), true);
						   }
					  }
				      else  {
						  // getSelectedRow gives the view row, which is read and written through
						  // the sorter. A "false" cell becomes true and any other value becomes
						  // false.
						  int selectedRowI = consTbl.getSelectedRow();
						  if (selectedRowI > -1)  {
							 String tmpS = consTbl.getModel().getValueAt(selectedRowI, getConsTblColNumByHeadName("SEL")).toString();
					  		if(tmpS == null)
					  			tmpS = "";
					  		tmpS = tmpS.trim();
							 if(tmpS.trim().equals("false"))  {

							 	consTbl.getModel().setValueAt(new Boolean(true),
								 	selectedRowI,
								 	getConsTblColNumByHeadName("SEL")
								 );
							 }
							 else  {

								consTbl.getModel().setValueAt(new Boolean(false),
								 	selectedRowI,
								 	getConsTblColNumByHeadName("SEL")
								);
							 }
						  }
					  }
					  consTbl.repaint();
					}
					catch(Exception valChEx)  {
						valChEx.printStackTrace();
					}
				}  //end mousepressed
			});   //end addmouselistener

			// Column sizes and tips are applied after the table has its model, because they look
			// columns up by header name on the new consTbl.
			setstutblColumnSizesAndTips();
			// The sorter starts each table build with editing enabled.
			consTableSorter.editing = true;
			leftTablePanel.add(leftTableSP);
			leftTablePanel.revalidate();
			leftTablePanel.repaint();
		}
		catch(Exception allEx)  {
			allEx.printStackTrace();
			new showDialog(getContentPane(), "Unable to show the consultation table.", true);
		}
	}  //end createConsTable

	//*******************************
	//2nd level inner class
	//*******************************
	class heFastloadConsNurseTblModel extends AbstractTableModel  {
	    /**
	     * Holds the consultation data as a vector of row vectors, one entry per column in header
	     * order. The row count passed to the constructor is kept and is not recomputed from the
	     * vector.
	     */
	    Vector obj = new Vector(1,1);
	    Vector h = new Vector(1,1);
	    int numRowsI, numColsI;

	    public heFastloadConsNurseTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)  {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
	    }

	    /**
	     * Nothing is editable in place; SEL changes only through the mouse listener and the select
	     * buttons, which call setValueAt directly.
	     */
	    public boolean isCellEditable(int row, int col) {

      		return false;
	    }

	    public int getRowCount() {

	    	return numRowsI;

	    }
	    public int getColumnCount() {

	    	return numColsI;
	    }

	    public Object getValueAt(int row, int col) {
	    	return ((Vector)obj.elementAt(row)).elementAt(col);
	    }

	    

	    /**
	     * Normalises values before storing them. In the SEL column "true" becomes Boolean true and
	     * anything else (null, "", "yes") becomes false. Other columns store the trimmed string,
	     * so " 123 " becomes "123". The row vector is changed in place, and the updated cell is
	     * announced to listeners.
	     */
	    public void setValueAt(Object tblObj, int myRowI, int myColI) {
	    try  {
			Object tmpObj = null;

			tmpObj = tblObj;
			String tmpS = "";
			if(tmpObj != null)
				tmpS = tmpObj.toString();
			else
				tmpS = "";

			if(tmpS == null)
				tmpS = "";
			tmpS = tmpS.trim();


			// The SEL column is found by header name on the current consTbl, so this rule relies
			// on consTbl already wrapping this model.
			if(myColI == getConsTblColNumByHeadName("SEL"))  {
				if(!tmpS.equals("true"))
					tmpS = "false";

				if(tmpS.equals("false"))
					tmpObj = new Boolean(false);
				else
					tmpObj = new Boolean(true);
			}
			else  {
				tmpObj = tmpS;
			}
			Vector tmpV = new Vector(1,1);
			tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj, myColI);
			obj.setElementAt(tmpV, myRowI);

			try  {
          		fireTableCellUpdated(myRowI, myColI);
	  		 }
	  		 catch(Exception e)  {
	   			 e.printStackTrace();
				 return;
			}
	     }
	     catch(Exception setValueEx)  {
			 setValueEx.printStackTrace();
	     }
	    }

	    /**
	     * Reporting Boolean for SEL makes JTable draw that column as a checkbox; every other
	     * column is treated as String.
	     */
	    public Class getColumnClass(int col) {

    	 	Class returnClass = String.class;
       	 	if (col ==  getConsTblColNumByHeadName("SEL")) /*SEL CHECKBOX*/
      	 			returnClass = Boolean.class;

        	return returnClass;
	    }

	    public String getColumnName(int col) {

	        // A null header is shown as an empty string; other headers are trimmed.
	        String s = (String)h.get(col);
	        if(s == null)
	        	s = "";
	        s = s.trim();
	        return s;
	    }  //end getColumnName
	}  //end  public class tblModel


	//******************************************************

     //************************************************************
    // set table headers and column widths.
    //************************************************************
    void setstutblColumnSizesAndTips()  {
  	// Each column gets its own yellow renderer with its own tooltip. RECNUM, REASON, ACTION and CD
  	// are squeezed to zero width but stay in the model for assignment and tooltips.
  	try  {
	TableColumn column = null;

	//Table Columns
	int numCols = consTbl.getModel().getColumnCount();

	// sizeColumnsToFit(0) runs first; the fixed widths set in the loop below then replace its
	// result.
	consTbl.sizeColumnsToFit(0);
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	PamsColor pc = new PamsColor();
	for(int ii = 0; ii< numCols; ii++)  {
  		column = consTbl.getColumnModel().getColumn(ii);

   		//INITIALIZE DEFAULT CELL RENDERER BACKGROUND
   		renderer = new DefaultTableCellRenderer();
	    // A new renderer on each pass keeps tooltips per column. If they shared one renderer
	    // object, the last tooltip set would show on every column.
	    renderer.setBackground(pc.YELLOW);


  		//setup individual column sizes
  		if(column != null)  {

   			// Columns are matched by model index to the header-name lookup, so the sizes follow
   			// the header names rather than the column positions.
   			if(column.getModelIndex() == getConsTblColNumByHeadName("SCH") )  {

    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(30);
    			column.setWidth(30);

    			//set the tool tip
				renderer.setToolTipText("School number");
	    		column.setCellRenderer(renderer);

		    }
		    else if (column.getModelIndex() == getConsTblColNumByHeadName("SIDNO"))  {

    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(55);
    			column.setWidth(55);

    			//set the tool tip
				renderer.setToolTipText("Student's sidno");
	    		column.setCellRenderer(renderer);
		    }

			else if(column.getModelIndex() == getConsTblColNumByHeadName("LASTNAME"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(80);
    			column.setWidth(80);

    			//set the tool tip
				renderer.setToolTipText("Student's last name");
	    		column.setCellRenderer(renderer);
    		}

    		else if(column.getModelIndex() == getConsTblColNumByHeadName("FIRSTNAME"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(80);
    			column.setWidth(80);

    			//set the tool tip
				renderer.setToolTipText("Student's first name");
	    		column.setCellRenderer(renderer);
    		}

    		else if(column.getModelIndex() == getConsTblColNumByHeadName("GD"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(20);
    			column.setWidth(20);

    			//set the tool tip
				renderer.setToolTipText("Student's grade");
	    		column.setCellRenderer(renderer);
    		}

  			else if(column.getModelIndex() == getConsTblColNumByHeadName("SDATE"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(70);
    			column.setWidth(70);

    			//set the tool tip
				renderer.setToolTipText("Consultation's screen date");
	    		column.setCellRenderer(renderer);
  			}

  			else if(column.getModelIndex() == getConsTblColNumByHeadName("NURSE"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(150);
    			column.setWidth(150);

    			//set the tool tip
				renderer.setToolTipText("Nurse's name");
	    		column.setCellRenderer(renderer);
  			}

  			else if(column.getModelIndex() == getConsTblColNumByHeadName("ID"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(55);
    			column.setWidth(55);

    			//set the tool tip
				renderer.setToolTipText("Nurse's id");
	    		column.setCellRenderer(renderer);
  			}
			else if(column.getModelIndex() == getConsTblColNumByHeadName("SEL"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(30);
    			column.setWidth(30);
  			}
  			else if(column.getModelIndex() == getConsTblColNumByHeadName("RECNUM"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(0);
    			column.setPreferredWidth(0);
    			column.setWidth(0);
    			column.setCellRenderer(renderer);
  			}
  			else if(column.getModelIndex() == getConsTblColNumByHeadName("REASON"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(0);
    			column.setPreferredWidth(0);
    			column.setWidth(0);
  			}
  			else if(column.getModelIndex() == getConsTblColNumByHeadName("ACTION"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(0);
    			column.setPreferredWidth(0);
    			column.setWidth(0);
  			}
  			else if(column.getModelIndex() == getConsTblColNumByHeadName("CD"))  {
				column.setMinWidth(0);
    			column.setMaxWidth(0);
    			column.setPreferredWidth(0);
    			column.setWidth(0);
  			}
  			
  			else  {
				// Any column with an unlisted header gets 30 pixels and the default renderer.
				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(30);
    			column.setWidth(30);
  			}

  		}

  	}  //end for
  }  //end try
  catch(Exception e)  {
   e.printStackTrace();
}

 }  //end setColumnSizes





	//**********************************************************
	// SHOW THE NURSES TABLE
	//**********************************************************
	void createscreensNursesTable(Vector tablesInfoV)  {
		try  {
			// SEL is found in the header list, not the table, because the table built below
			// doesn't exist yet.
			int selcolI = nursesheadersV.indexOf("SEL");

			if(tablesInfoV == null)
				tablesInfoV = new Vector(1,1);

			// With no rows, one placeholder row is built: empty strings with Boolean false under
			// SEL.
			if(tablesInfoV.size() < 1)  {
				Vector colsV = new Vector(1,1);
 				for (int y =0; y< nursesheadersV.size(); y++)  {
 					if (y != selcolI)
 						colsV.addElement("");
 					else
 						colsV.addElement(new Boolean(false));
 				}
 				tablesInfoV.addElement(colsV);
				colsV = null;
 			}
 			else  {
				//set all sel boxes to false

				for(int rI = 0; rI < tablesInfoV.size(); rI++)  {
					// For incoming rows, each SEL cell is reset to false in the caller's own row
					// vectors, so no nurse starts out checked.
					Vector tV = (Vector)tablesInfoV.elementAt(rI);
					tV.setElementAt(new Boolean(false), selcolI);
					tablesInfoV.setElementAt(tV, rI);
					tV = null;
				}

 			}


			// The previous scroll pane is removed; a failure on the first build is ignored.
			try  {
				rightTablePanel.remove(rightTableSP);
			}
			catch(Exception scrollRmEx)  {}

			nursesTbl.removeAll();
			rightTablePanel.revalidate();
			rightTablePanel.repaint();




			 // As with the consultation table, the row and column counts are fixed at construction
			 // and the table reads the model through a TableSorter.
			 nursesTblModel = new heFastloadNursesTblModel(tablesInfoV, nursesheadersV, tablesInfoV.size(), nursesheadersV.size());
			 nurseTableSorter = new TableSorter(nursesTblModel);
			 nursesTbl = new JTable(nurseTableSorter);


			 nursesTbl.getTableHeader().setReorderingAllowed(false);
			 // Same editing-flag setup as the consultation table: a checkbox change listener sets
			 // the flag, a header press clears it.
			 checkNursesChangeTo.addChangeListener(new ChangeListener()  {
					public void stateChanged(ChangeEvent e)  {
						if(checkNursesChangeTo.isSelected())  {
							nurseTableSorter.editing = true;
						}
					}
				});

			 nurseTableSorter.addMouseListenerToHeaderInTable(nursesTbl, checkNursesChangeTo);
			 nursesTbl.getTableHeader().setReorderingAllowed(false);
			 // Interval selection is allowed, but the click handler below still keeps only one
			 // nurse row checked.
			 nursesTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			 nursesTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			 rightTableSP = new JScrollPane(nursesTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			 nursesTbl.setPreferredScrollableViewportSize(new Dimension(250, 375));
				 JTableHeader aHeader = nursesTbl.getTableHeader();
				 aHeader.setReorderingAllowed(false);
				 aHeader.addMouseListener(
				   new MouseAdapter()  {
   					public void mousePressed(MouseEvent me)  {
						nurseTableSorter.editing = false;
					}
    			}
				   );
			// Makes SEL work like a radio button. Checking a row unchecks every other row, and
			// clicking a checked row unchecks it, so at most one nurse is checked when ASSIGN
			// runs.
			nursesTbl.addMouseListener(new MouseAdapter()  {
				 public void mousePressed(MouseEvent e)  {
					 try  {
						int selectedRowI = nursesTbl.getSelectedRow();
						if (selectedRowI > -1)  {
							int selcolI = getNurseTblColNumByHeadName("SEL");

							String tmpS = nursesTbl.getModel().getValueAt(selectedRowI,selcolI).toString();
							if(tmpS == null)
								tmpS = "";
							tmpS = tmpS.trim();
							// The loop clears the other rows by model row count, which covers rows
							// hidden by scrolling too.
							if(tmpS.equals("false"))  {

								nursesTbl.getModel().setValueAt(new Boolean(true),
								 selectedRowI, selcolI
								 );
								//uncheck all other lines
								for(int rI = 0; rI < nursesTbl.getModel().getRowCount(); rI++)  {
									if(rI != selectedRowI)  {
									nursesTbl.getModel().setValueAt(new Boolean(false),
									 rI, selcolI
									 );
								 	}
								}
							}
							else  {

								nursesTbl.getModel().setValueAt(new Boolean(false),
								 selectedRowI, selcolI
								 );
							 }
							nursesTbl.repaint();
						}
					 }
					 catch(Exception valChEx)  {
						 valChEx.printStackTrace();
					 }
				 }  //end mousepressed
			 });   //end addmouselistener

			 // Column widths and tips are applied after the table has its model, and the sorter
			 // then starts with editing enabled.
			 setCodesTblSizeTips();
			 nurseTableSorter.editing = true;
			 rightTablePanel.add(rightTableSP);
			 rightTablePanel.revalidate();
			 rightTablePanel.repaint();
		 }
		 catch(Exception allEx)  {
			 allEx.printStackTrace();
			 new showDialog(getContentPane(), "Unable to show the object function table.", true);
		 }
	 }  //end createscreensNursesTable



	/**
	 * A label renderer that uses the cell value's text as the tooltip and returns itself without
	 * setting its own text. It needs a non-null cell value, since toString is called on it.
	 */
	class cellRenderer extends JLabel implements TableCellRenderer  {
	  	Border unselectedBorder = null;
	  	Border selectedBorder = null;

	  	boolean isBordered = true;

	  	public cellRenderer(boolean isBordered)  {
		  	this.isBordered = isBordered;
		  	setOpaque(true);
		}


	  	/**
	  	 * The color parameter is simply the cell value; only its toString result is used.
	  	 */
	  	public Component getTableCellRendererComponent(
		  	JTable table, Object color, boolean isSelected,
		  	boolean hasFocus, int row, int column) {

		  	setToolTipText(color.toString());
		  	return this;
	  	}

	}


	//********************************************
	// 2nd LEVEL INNER CLASS
	//********************************************
 	class heFastloadNursesTblModel extends AbstractTableModel  {
		/**
		 * Same layout as the consultation model: row vectors in header order, with the row and
		 * column counts fixed at construction.
		 */
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI;
		int numColsI;

		public heFastloadNursesTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)  {
			obj = dataSource;
			h = headers;
   			numRowsI = numTableRows;
   			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {

			return false;

		}

		public int getRowCount() {

		    return numRowsI;
		}

	    public int getColumnCount() {

	    	return numColsI;
	    }

   		public Object getValueAt(int row, int col) {
	    	return ((Vector)obj.elementAt(row)).elementAt(col);
   		}

   		public void setValueAt(Object tblObj, int myRowI, int myColI) {

	    try  {
			Object tmpObj = null;
			tmpObj = tblObj;

			String tmpS = "";
			if(tmpObj != null)
				tmpS = tmpObj.toString();
			else
				tmpS = "";

			if(tmpS == null)
				tmpS = "";
			tmpS = tmpS.trim();
			// Values are trimmed strings by default. In the SEL column, "true" becomes Boolean
			// true and anything else becomes false.
			tmpObj = tmpS;

			// The SEL column is found through nursesTbl, so this rule relies on nursesTbl already
			// wrapping this model.
			if(myColI == getNurseTblColNumByHeadName("SEL"))  {
				if(!tmpS.equals("true"))
					tmpS = "false";

				if(tmpS.equals("false"))
					tmpObj = new Boolean(false);
				else
					tmpObj = new Boolean(true);
			}
			else  {
				tmpObj = tmpS;
			}
			Vector tmpV = new Vector(1,1);

			tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj, myColI);
			obj.setElementAt(tmpV, myRowI);

	  		try  {
          		fireTableCellUpdated(myRowI, myColI);
	  		 }
	  		 catch(Exception e)  {
	   			 e.printStackTrace();
				 System.out.println("DIAGNOSIS TABLE:  Exception in 'setValueAt' of 'heConsultationNurseFastLoader'. Unable to change table");

				 return;
			}
	      }
	      catch(Exception setValueEx)  {
			 setValueEx.printStackTrace();
	      }
	    }

	    public Class getColumnClass(int col) {

    	 	Class returnClass = String.class;
       	 	if (col ==  getNurseTblColNumByHeadName("SEL")) /*SEL CHECKBOX*/
      	 			returnClass = Boolean.class;

       		return returnClass;
	    }

	    public String getColumnName(int col) {

	    	String s = (String)h.get(col);
	    	// Unlike the consultation model, the header is passed through untrimmed; only an empty
	    	// or null header becomes "".
	    	if(MiscFunctions.isEmptyOrNull(s))
	    		s = "";
	    	return s;
	    }  //end getColumnName

    }  //end  public class tblModel


	//****************************************************
 	// END INNER CLASS
	//****************************************************

	 //************************************************************
    // set table headers and column widths.
    //************************************************************
    void setCodesTblSizeTips()  {
  	// Sizes the nurse table columns. SCH, NURSE, ID, YEAR, OBJ and FUNC each get a light-green
  	// renderer with their own tooltip.
  	try  {
	TableColumn column = null;

	//Table Columns
	int numCols = nursesTbl.getModel().getColumnCount();

	nursesTbl.sizeColumnsToFit(0);
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	PamsColor pc = new PamsColor();
	for(int ii = 0; ii< numCols; ii++)  {
  		column = nursesTbl.getColumnModel().getColumn(ii);

   		//INITIALIZE DEFAULT CELL RENDERER BACKGROUND
   		renderer = new DefaultTableCellRenderer();

		// A fresh renderer on each pass keeps the per-column tooltips apart.
		renderer.setBackground(pc.LT_GREEN);

  		//setup individual column sizes
  		if(column != null)  {
  			// Here columns are matched by view index ii against the header-name lookup, not by
  			// model index.
  			if(ii == getNurseTblColNumByHeadName("SEL"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(40);
    			column.setWidth(40);

   			}

   			if(ii == getNurseTblColNumByHeadName("SCH"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(30);
    			column.setWidth(30);

    			//set the tool tip
				renderer.setToolTipText("school number");
	    		column.setCellRenderer(renderer);
    		}
			else if(ii == getNurseTblColNumByHeadName("NURSE"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(800);
    			column.setPreferredWidth(150);
    			column.setWidth(150);

    			//set the tool tip
				renderer.setToolTipText("Nurse name to assign to selected students");
	    		column.setCellRenderer(renderer);
    		}
    		else if(ii == getNurseTblColNumByHeadName("ID"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(800);
    			column.setPreferredWidth(55);
    			column.setWidth(55);

    			//set the tool tip
				renderer.setToolTipText("Nurse's id to assign to selected students");
	    		column.setCellRenderer(renderer);
    		}

			else if(ii == getNurseTblColNumByHeadName("YEAR"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(800);
    			column.setPreferredWidth(50);
    			column.setWidth(50);

    			//set the tool tip
				renderer.setToolTipText("Year for the contract record for this object function code");
	    		column.setCellRenderer(renderer);
    		}

			else if(ii == getNurseTblColNumByHeadName("OBJ"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(800);
    			column.setPreferredWidth(50);
    			column.setWidth(50);

    			//set the tool tip
				renderer.setToolTipText("Object code for the contract record");
	    		column.setCellRenderer(renderer);
    		}


			else if(ii == getNurseTblColNumByHeadName("FUNC"))  {
    			column.setMinWidth(0);
    			column.setMaxWidth(800);
    			column.setPreferredWidth(50);
    			column.setWidth(50);

    			//set the tool tip
				renderer.setToolTipText("Function code for the contract record");
	    		column.setCellRenderer(renderer);
    		}
  			else  {
 				column.setMinWidth(0);
    			column.setMaxWidth(600);
    			column.setPreferredWidth(30);
    			column.setWidth(30);
 			}

  		}

  	}  //end for
  }
  catch(Exception e)  {
   e.printStackTrace();
}

 }  //end setColumnSizes


	 //*******************************************
	 //FIND A CONSULTATION TABLE COLUMN NUMBER
	 //rather than storing the starting column, one can use this
	 //method to find a column associated with a column name
	 //EX: columnS  columnI
	 //	  key		 9
	 //*******************************************
	 int getConsTblColNumByHeadName(String headerS)  {
	 	// Returns the column index that hlogic finds for the header in consTbl, or -1 when the
	 	// lookup throws. Only ASSIGN checks for -1; the other callers use the value as given.
	 	try  {
			return hlogic.getTblColNumByHeadName(headerS, consTbl);
		}
		catch(Exception ee)  {
			ee.printStackTrace();
			return -1;
		}
	 }
	 
	 
	 
	 //*******************************************
	 //FIND A NURSE TABLE COLUMN NUMBER
	 //rather than storing the starting column, one can use this
	 //method to find a column associated with a column name
	 //EX: columnS  columnI
	 //	  key		 9
	 //*******************************************
	 int getNurseTblColNumByHeadName(String headerS)  {
	 	// Same lookup against nursesTbl. It also returns -1 when the lookup throws.
	 	try  {
			return hlogic.getTblColNumByHeadName(headerS, nursesTbl);
		}
		catch(Exception ee)  {
			ee.printStackTrace();
			return -1;
		}
	 }


	 //**********************************************************
	 // DISPLAY THE DATE SCREEN
	 //**********************************************************
	 void showDate(JTextField datetxt, Container inPane)  {
	   try  {
	    // Reformats the date typed in a field and writes the result back. Six characters such as
	    // "aabbcc" become "aa/bb/cc", and eight characters without a slash such as "aabbcccc"
	    // become "aa/bb/cccc".
	    String curDateStr = datetxt.getText();
	    // Six digits are read as MMddyy and eight digits as MMddyyyy, with slashes inserted.
	    // Other text is passed on unchanged.
	    if (curDateStr.length() == 6)  {
	        String month = curDateStr.substring(0,2);
	        String day = curDateStr.substring(2,4);
	        String year = curDateStr.substring(4,6);
	        curDateStr = month + "/" + day + "/" + year;
	     }
	     else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)  {
	         String month = curDateStr.substring(0,2);
	         String day = curDateStr.substring(2,4);
	         String year = curDateStr.substring(4,8);
	         curDateStr = month + "/" + day + "/" + year;
	      }
	      if (curDateStr != null)
	        curDateStr = curDateStr.trim();

	      // The text goes through GetADate and then FormatDate. A null result from GetADate
	      // becomes an empty string before formatting.
	      GetADate newDate = new GetADate(curDateStr);
	      String newDateStr = newDate.UsersInputDate;
	      if(newDateStr == null)
	       	newDateStr = "";
	      FormatDate fd = new FormatDate(newDateStr);
	      String formDateStr = fd.returnFormattedDate;

	      // makeDate gives the final text, which is written back to the field. Any exception along
	      // the way shows an error message instead.
	      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
	      boolean dateCheck = false;

	      if (dateCheck)  {
		   		//check day of week
           		int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
          		int setDay = Integer.parseInt(finDateStr.substring(3, 5));
           		int setYear = Integer.parseInt(finDateStr.substring(6, 10));

           		Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

           		//	Retrieve the adjusted day of week, where 1 = Sunday ...7 = Saturday .
           		//
           		int day = today.get(Calendar.DAY_OF_WEEK);

           		if (day == 7 || day ==1)
           		{
            		JOptionPane.showMessageDialog(inPane,
            		"The CHOSEN DAY FALLS ON A WEEKEND.",
            		"CHECKING CALENDAR DAY",
		    		JOptionPane.INFORMATION_MESSAGE);

            		return;
           		}
            		datetxt.setText(finDateStr);
	   		}  //end if dateCheck
	   		else {
				datetxt.setText(finDateStr);
	    		}
			}
			catch(Exception showdateselscrnerr)  {
				showdateselscrnerr.printStackTrace();
				myDialog = new showDialog(inPane,
					"Problem showing the date selection screen.\n\n" +
					"ERROR:\n\n" + showdateselscrnerr.toString(), true);
			}
	 	 }  //end method showDate



	 //*******************************************
	 //get the districts box ready for a year change
	 //*******************************************
	 Vector getDists()  {
		// Builds the district list for the year selected in yrCombo. It returns at least one
		// entry, and for non-700 users a single entry when their own district is listed.
		Vector distV = new Vector(1,1);

		try  {
			String myyrS = "";
			try  {
				// If yrCombo has no selection, the failed read is logged and an empty year is used
				// for the district lookup.
				myyrS = yrCombo.getSelectedItem().toString();
			}
			catch(Exception getselyr)  {
				getselyr.printStackTrace();
			}
			if (myyrS == null)
				myyrS = "";
			myyrS = myyrS.trim();

			miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
			// The sponsor district numbers for the selected year. An empty result falls back to
			// the current district alone.
			distV = dn.readSponsorDistrictNumbers(Master.getConnection(),
				myyrS, true);

			if(distV == null)
				distV = new Vector(1,1);
			if(distV.size() < 1)
				distV.addElement(schoolDistrictS);

			 // only the original district if not 700

				if(!origSchoolS.equals("700"))  {
		   			// Blank entries are skipped. When the original district is found, a one-item
		   			// list with it is returned. When it is not found, the full list is returned.
		   			for(int dI = 0; dI < distV.size(); dI++)  {
						String distS = distV.elementAt(dI).toString();
						if(distS == null)
			   				distS = "";
						distS = distS.trim();

						if(distS.equals(""))
			    			continue;

						if(distS.equals(origDistrictS))  {
		    				Vector dV = new Vector(1,1);
							dV.addElement(distS);
							return dV;
						}
						else
			  				continue;
				       }  //end for
				       return distV;
				}
				else
					return distV;
			}
			catch(Exception e)  {
				e.printStackTrace();
				myDialog = new showDialog(thisPane,
					"Unable to get district numbers.\n" +
					"Contact your system administrator !!!");
				return distV;
			}
		}  //end method getDists




	 //***************************************************************
	 //REFRESH THE SCHOOLS COMBOS DISTRICT AND YEAR NUMBERS ONLY
	 //***************************************************************
	 void refreshschcombos()  {
	 	// Refills the school combo after the year or district changes. It uses saveYrS and
	 	// schoolDistrictS, so the listeners must update those fields before calling.
	 	try  {


	 		// Schools come from the same logic call as in getSetup, with the same fallback: the
	 		// original school, with "ALL" first for 700.
	 		Vector tschsV = hlogic.getSchools(Master.getConnection(), saveYrS, schoolDistrictS, origSchoolS);

 			if(tschsV == null)
 				tschsV = new Vector(1,1);

 			// The fallback ensures the combo never ends up empty after a refresh.
 			if(tschsV.size() < 1)  {  //sets initial school number
				tschsV.addElement(origSchoolS);
				if(origSchoolS.equals("700"))
				   tschsV.insertElementAt("ALL", 0);
			}

 			if(schoolCombo != null)  {
 				try  {
 					schoolCombo.removeAllItems();
 				}
 				catch(Exception clearoldboxlist)  {
 					clearoldboxlist.printStackTrace();
 				}
 			}

 			boolean hasorigschoolBool = false;
 			for(int tI = 0; tI < tschsV.size(); tI++)  {
 				String schnoS = tschsV.elementAt(tI).toString();
 				// Only the text before the first space is kept. An entry "105 Name" becomes "105",
 				// and "ALL" stays "ALL". Entries that end up empty are dropped.
 				int spaceLocI = schnoS.indexOf(" ", 0);
 				if(spaceLocI > -1)
 					schnoS = schnoS.substring(0, spaceLocI);
 				if(!schnoS.equals(""))  {
 					if(schnoS.equals(origSchoolS))
 						hasorigschoolBool = true;
 					schoolCombo.addItem(schnoS);
 				}
 			}

 			try  {
 				// The original school is selected again when it is still listed; school 700 takes
 				// index 0. Otherwise the first entry is selected.
 				if(!origSchoolS.equals("") && hasorigschoolBool)  {
 					if(origSchoolS.equals("700"))
 						schoolCombo.setSelectedIndex(0);
 					else
 						schoolCombo.setSelectedItem(origSchoolS);
 				}
 				else
 					schoolCombo.setSelectedIndex(0);
 			}
 			catch(Exception seldefnew)  {
 				seldefnew.printStackTrace();
 			}
			schoolCombo.repaint();
		}
		catch(Exception refreschbox)  {
			refreschbox.printStackTrace();
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");

		}
	} //end method refreshschcombos

	 //************************************************
	 // CLOSE OUT THE SCREEN
	 //************************************************
	 void closeall()  {
	 	// Nulls most fields. Called by QUIT just before the frame is disposed; any handler that
	 	// runs afterwards and reads these fields will find null.
	 	try  {
	  	stugdFromCB = null;
	  	stugdToCB = null;
	  	schoolYearS = null;
    		schoolDistrictS= null;
    		schoolNumberS = null;
    		schoolNameS = null;
    		origDistrictS = null;
    		origSchoolS = null;
    		PermitS = null;
    		saveYrS = null;
    		stugdFromS = null;
    		stugdToS = null;
    		dateFromT = null;
    		dateToT = null;
    		userAsOfDateS = null;
    		activeRB = null;
    		asOfDateT = null;
    		toolTipManager = null;
    		consheadersV = null;
    		nursesheadersV = null;
    		consTblModel = null;
    		nursesTblModel = null;
    		consTableSorter = null;
    		nurseTableSorter = null;
    		leftTableSP = null;
    		rightTableSP = null;
    		leftTablePanel = null;
    		rightTablePanel = null;
    		splitPane = null;
    		consTbl = null;
    		nursesTbl = null;
    		checkConsChangeTo = null;
    		checkNursesChangeTo = null;
    		master = null;
    		panelbg = null;
    		yellowColor = null;
    		greenColor = null;
    		ltBlueC = null;
    		titleinfoS = null;
    		mainscrnPanelInfoLabel = null;
    		unselallstusB = null;
    		setupB = null;
    		helpB = null;
    		termsB = null;
    		quitB = null;
    		myDialog = null;
    		mainPanel = null;
    		topPanel = null;
    		botPanel = null;
    		mainButtonPanel = null;
    		mainscrnsetupPanel = null;
	  	}
	  	catch(Exception closeallerr)  {
	  		closeallerr.printStackTrace();
	  	}
		} //end method closeall



	//*****************************************
	//GET PROGRAM VERSION
	//*****************************************
	String getVersion()  {
		// Version text shown in the main window title and the setup dialog title.
		return "v09.23.11.1 QRS";

	}  //end method getVersion


}  //end class
