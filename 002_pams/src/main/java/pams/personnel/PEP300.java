/*
 * Edits the non-attendance rows in the empt0001 table one employee at a time, and turns a school
 * year's rows into fixed-width PEP 300 export lines. The GUI constructor shows the form and then a
 * blocking setup dialog that fills the shared year, district, school, as-of and begin/end fields.
 * Find, Save, Delete and the PREV/NEXT buttons then read and write empt0001 through those fields
 * and the ssn field. The second constructor takes the same settings from its caller and, unless
 * the table comes from a file, runs createRec300 at once. createRec300 builds dataV from a joined
 * query, shows it in a table dialog and audits it; Start hands the table to a SwingWorker that
 * calls writePEP300, which fits each row to the sizes widths and reports progress either to the
 * owning pepFileMaker or to a timer-driven bar. Both constructors must pass the permission and
 * salary checks first, or they return with nothing built.
 */
package pams.personnel;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

public class PEP300 extends JFrame implements MouseListener
{
	/**
	 * Holds the cached pestaff rows for schoolYr. It is filled on the first getEmpMinutes call and
	 * scanned from the top on every later call. createTableVector sets it back to null, so each
	 * table build reads the year that is current at that time.
	 */
	ResultSet pestaffRS = null;
	DataLink dlink = null;
	miscJPAMSUtils mu = null;
	
	//INSTANCE VARIABLES
	private boolean debug = false;
	/**
	 * Set by displayTable when the full audit reports errors. writePEP300 reads it to ask whether
	 * rows with errors should be written, then clears it, and sets it again if it skips any row.
	 */
	private boolean errorFound = false;
	/**
	 * True until the setup dialog's OK is pressed or the headless constructor runs. While it is
	 * true, Cancel in the setup dialog closes and disposes the whole frame.
	 */
	private boolean opening = true;
	/**
	 * Export writer shared by writePEP300 and setupChooser. It is opened in append mode on the
	 * pepfile path, or in overwrite mode on the path picked in the file chooser, and is closed at
	 * the end of writePEP300 or by closeAction.
	 */
	private BufferedWriter outPutFile;
	private Color blueColor = new Color(149, 181, 234);
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255, 255, 240);
	private Color GoldC = new Color(250, 251, 206);
	private Color LabelC = new Color(208, 225, 215);
	private Color lightGreenColor = new Color(204, 255, 204);
	private Color SectionC = new Color(133, 177, 152);
	private JButton NextB, PrevB;
	private JDialog CalendarD, PEP300Dialog, QueryProcessD, SiteDialog;
	private JFileChooser chooser = new JFileChooser();
	private JMenuBar MenuBar;
	private JPanel BottomPanel;
	private JProgressBar QBar;
	private JTextField BeginDateT, DayCountT, DeleteYrT, EndDateT, RecnumT, SchoolYrT, SponsorT, SSNT, SysIndicatorT, TransCodeT;
	private Master master;
	/**
	 * Set only by the headless constructor. writePEP300 reads its progress label, bar and PEP 100
	 * / PEP 200 tables whenever it is called with pepFileMakerCall true.
	 */
	private pepFileMaker owner;
	private PAMSLabel QLabel;
	private PEP300Auditor auditor;
	private ProgressBar ProgBar;
	/**
	 * Scrollable result kept open so that PREV and NEXT can move its cursor. repaintPEP300 assigns
	 * it only when an employee has more than one matching row.
	 */
	private ResultSet multipleNonAttendanceRS;
	private setupDialog setup;
	private SteppedComboBox EventC, SSNC, SiteC, SiteCBX;
	/**
	 * As-of date text from the setup dialog or the caller, passed unchanged to every
	 * PEP300Auditor.
	 */
	private String asOfDate = "";
	/**
	 * "B" for beginning of year, or "E" for end of year. setupChooser picks the suggested file
	 * name from it.
	 */
	private String beginOrEnd = "";
	private String currentDistrict = "";
	private String name = "";
	private String currentSchool = "";
	private String schoolYr = "";
	private String ssn = "";

	/**
	 * The column order is fixed. createTableVector builds each row in this order, tooltips and
	 * sizes are indexed by the same positions, and writePEP300 relies on index 4 being the SSN, 5
	 * and 7 the event dates, and 8 the day count.
	 */
	private String[] headers = {"Sys Ind", "Trans Cd", "Begin Sch Session", "Sponsor", "SSN", "Event Begin", "Event Code", "Event End", "Day Count"};

	private String[] tooltips = {"System Indicator", "Transaction Code", "Beginning School Session", "Sponsor Code", "SSN", "Begin Date, Non-Attendence Event", "Non-Attendance Event Category Code", "End Date, Non-Attendance Event", "Day Count, Non-Attendance Event"};
	/**
	 * Holds the event combo items. populateScreen finds the item to select by comparing the first
	 * two characters of each entry with the stored etrcode, so this vector and EventC must hold
	 * the same items in the same order.
	 */
	private Vector absenceCodeVector = new Vector(1, 1);
	/**
	 * Settings file holding "^key*value" pairs for district, school, year, beginorend and asof.
	 * The setup OK button writes it, and the setup dialog reads it when it opens.
	 */
	private final String SET_UP_PATH = "jpams/PEP300.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	
	//JTABLE VARIABLES
	public int[] sizes = {3, 3, 4, 9, 9, 8, 2, 8, 4};
	public JTable PEP300Table = null;
	public String[] printheaders = {"SSN", "Event Begin Date", "Event Code", "Event End Date", "Day Count"};
	/**
	 * Column names for the table model, copied from headers.
	 */
	public Vector headerV = new Vector(new ArrayList(Arrays.asList(headers)));
	/**
	 * Rows for the export table, one nine-string Vector per absence in headers order. Each
	 * createTableVector call rebuilds it.
	 */
	public Vector dataV;

	private boolean hasKP = false;
	private String login = "";
	private String secSchoolS = "";
	private String secDistrictS = "";
	/**
	 * Defaults to "RW", so when master.pk is not "Y" the permission block in
	 * checkSecurityAndSalaryAccess is skipped. In that case login, secSchoolS and secDistrictS
	 * stay blank for the salary check.
	 */
	private String Permit = "RW";
	private boolean accessDenied = false; // set when the user may not use this screen

	//CONSTRUCTORS
	public PEP300(Master m)
	{
		master = m;
		
		// A failure here is only printed, and construction continues with dlink still null.
		try
		{
			dlink = new DataLink(master);
		} catch (Exception setdl)
		{
			setdl.printStackTrace();
		}
		
		try
		{
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		
		// The access check must run before any window is built. On denial the constructor returns
		// at once, so the frame is never sized, given components or shown.
		checkSecurityAndSalaryAccess();
		if(accessDenied)
			return;
		// Adds the etpep300 column when it is absent, before any insert in savePEP300Record writes
		// 'Y' into it.
		checkElementInDatabaseTable();
		
		// CREATE APPLICATION DISPLAY
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Full screen width, and 30 pixels short of full height.
		setSize(screenSize.width, screenSize.height - 30);
		setTitle("PEP 300 (Non-Attendance) Record Editor " + getVersion());
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		createMenuBar();
		setJMenuBar(MenuBar);
		getContentPane().add(createNonAttendancePanel(), BorderLayout.CENTER);
		createButtonPanel();
		getContentPane().add(BottomPanel, BorderLayout.SOUTH);
		// The PREV/NEXT panel stays hidden until repaintPEP300 finds more than one record for the
		// employee.
		BottomPanel.setVisible(false);
		setVisible(true);
		
		try
		{
			// setupDialog is modal and makes itself visible inside its own constructor. This call
			// therefore blocks until OK or Cancel, and the setup field is assigned only after the
			// dialog closes. The dialog is created after setVisible so that it opens over a
			// visible frame.
			setup = new setupDialog(this, dlink.createStatement());
		} catch (Exception createsetup)
		{
			createsetup.printStackTrace();
		}
	}// END CONTRUCTOR

	//CONSTRUCTORS WITHOUT GUI, CALLED BY OTHER CLASS
	public PEP300(Master m, pepFileMaker owner, String districtS, String schoolS, String year, String beginOrEndS, String asOfDateS, boolean tableFromFile)
	{
		// Builds no window. It only sets the shared fields from the arguments, applies the user's
		// security district and school, and optionally builds and shows the export table.
		master = m;
		
		try
		{
			dlink = new DataLink(master);
		} catch (Exception setdl)
		{
			setdl.printStackTrace();
		}
		
		try
		{
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		
		// Needed by writePEP300, which reports its progress through the owner when
		// pepFileMakerCall is true.
		this.owner = owner;
		
		currentDistrict = districtS;
		
		checkSecurityAndSalaryAccess();
		if(accessDenied)
			return;
		checkElementInDatabaseTable();
		
		// A security district from secadd overrides the district argument.
		if(!secDistrictS.equals(""))
			currentDistrict = secDistrictS;
		else
			currentDistrict = districtS;
		
		// A security school is used unless it is blank or "700"; in either of those cases the
		// school argument stands. For example, secSchoolS "700" with schoolS "012" gives
		// currentSchool "012".
		if(secSchoolS.equals("") || secSchoolS.equals("700"))
			currentSchool = schoolS;
		else
			currentSchool = secSchoolS;
				
		schoolYr = year;
		beginOrEnd = beginOrEndS;
		asOfDate = asOfDateS;
		// No setup dialog exists on this path, so opening is cleared here, as the setup OK button
		// would do.
		opening = false;
		
		// With tableFromFile true, no query is run here and dataV stays null.
		if(!tableFromFile)
		{
			System.out.println("Creating PEP 300 (Non-Attendance) File, in PEP300() in PEP300!");
			createRec300();
		}
			
	}// END CONTRUCTOR

	/**
	 * Two gates, and both are required. When master.pk is "Y", secadd must report an "RW" permit
	 * for the Staff / PEP Station entry. Then peCheckSalaryAccess must allow the login and
	 * district. Either failure sets accessDenied, shows an ownerless warning dialog and returns,
	 * and both constructors stop on that flag.
	 */
	private void checkSecurityAndSalaryAccess()
	{
		System.out.println("I'm running in PEP300.java!");
		if(master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			//get login and permit
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			// The login, school and district from secadd are kept for the salary check below, for
			// the headless constructor's overrides and for the setup dialog's choices.
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;
			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in PEP300!");
			if(!Permit.equals("RW"))
			{
				accessDenied = true;
				//make warning message to display
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new java.awt.GridLayout(1,1));
				messWindow.setBackground(new java.awt.Color(102,153,153));
				messWindow.setBounds(150,250,500,50);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(GoldC);
				messWindow.getContentPane().add(WarningMessage);
				messWindow.setVisible(true);
				
				// Returning here skips the salary check, because accessDenied is already set.
				return;
			}//end if Permit is not RW
		}//END if master.pk
		
		// If no statement can be created, salstmt stays null and is still passed to the salary
		// check.
		Statement salstmt = null;
		try
		{
			salstmt = dlink.createCoStatement();
		} catch (Exception crstmt)
		{
			crstmt.printStackTrace();
		}
		
		if(!peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, salstmt))
		{
			accessDenied = true;
			//make warning message to display
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.getContentPane().setLayout(new java.awt.GridLayout(1,1));
			messWindow.setBackground(new java.awt.Color(102,153,153));
			messWindow.setBounds(150,250,500,50);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(GoldC);
			messWindow.getContentPane().add(WarningMessage);
			messWindow.setVisible(true);
			
			return;
		}//end if salary access
	}//end checkSecurityAndSalaryAccess
	
	/*************************************************************
	 * getTitleHeading()      Creates Title Heading for modal dialog
	 *************************************************************/
	/**
	 * @return the request title and version
	 */
	private String getTitleHeading(){
		return "PEP 300 (Non-Attendance) Record Editor      " + getVersion();
	}// END getTitleHeading()
	
	private String getVersion(){
		return new String("    PEP300.java  v07.23.13 TFW");
	}// END getVersion()
	
	/**
	 * Probes the column with a one-row select. The column is added as char(1) only when the
	 * failure text contains the database's "Attribute 'etpep300' not found" message. Any other
	 * failure is ignored, and a successful select changes nothing.
	 */
	private void checkElementInDatabaseTable()
	{
		try
		{
			dlink.executeQuery("select etpep300 from empt0001 limit 1", true);			
		} catch (Exception ex)
		{
			if(ex.toString().indexOf("Attribute 'etpep300' not found", 0) > -1)
			{
				try
				{
					dlink.executeUpdate("alter table empt0001 add column etpep300 char(1)", true);
				} catch (Exception ex2)
				{
					System.out.println("An error occurred while adding column 'etpep300' to the empt001 table, in checkElementInDatabaseTable() in PEP300!");
					ex2.printStackTrace();
				}
			}//END IF
			
		}//end try catch
		
	}//END checkElementInDatabaseTable
	
	/**
	 * Builds the menus. Every item works on the shared ssn, schoolYr, currentDistrict and
	 * currentSchool fields, which the setup dialog or the find box set.
	 */
	public void createMenuBar()
	{
		MenuBar = new JMenuBar();
		MenuBar.setBackground(SectionC);

		// CREATE FILE MENU
		JMenu jMnuFileMenu = new JMenu("File");
		jMnuFileMenu.setBackground(SectionC);
		JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
		jMnuFileMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The guard covers the case where the setupDialog constructor threw, so setup was
				// never assigned.
				if(setup != null)
					setup.setVisible(true);
			}
		});// END ADDING Setup ACTIONLISTENER
		jMnuFileMenu.add(jMnuFileMenuItem1);

		JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Exit");
		jMnuFileMenuItem2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("Exiting PEP 300 Program, in createMenuBar() in PEP300!");
				// closeAction nulls the form fields, so it must run only when the frame is about
				// to be disposed.
				closeAction();
				setVisible(false);
				dispose();
			}
		});// END ADDING Exit ACTIONLISTENER
		jMnuFileMenu.add(jMnuFileMenuItem2);

		// ADD THE FILE MENU TO THE MENU BAR
		MenuBar.add(jMnuFileMenu);

		JMenu jMnuFindMenu = new JMenu("Find");
		jMnuFindMenu.setBackground(SectionC);

		JMenuItem jMnuFindMenuItem1 = new JMenuItem("1. Find PEP 300 (Non-Attendance) Record by Name");
		jMnuFindMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The find box is limited to the year shown in the read-only year field, which the
				// setup OK button fills.
				schoolYr = SchoolYrT.getText().trim();

				peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
				// getList returns a record number above -1 for a selection, -2 when nothing
				// matched, and anything else when the list was closed without a choice. On a
				// selection, the find box's ssn and name are copied before repaintPEP300 reloads
				// the form.
				int recnum = myFindBox.getList();

				if(recnum > -1)
				{
					ssn = myFindBox.ssn;
					name = myFindBox.lastName + ", " + myFindBox.firstName;
					System.out.println("Retrieving Data for: '" + name + "', in createMenuBar() in PEP300!");
					repaintPEP300();
				}// END if
				else if(recnum == -2)
				{
					JOptionPane.showMessageDialog(null, "No Records Were Found That Matched Your Request! Please check your setup box and try again!", "No Records Found", JOptionPane.INFORMATION_MESSAGE);
				}// END if
				else
					System.out.println("No Employee was selected from list, in createMenuBar() in PEP300!");

			}// END actionPerformed
		});// END ACTION LISTENER

		jMnuFindMenu.add(jMnuFindMenuItem1);
		MenuBar.add(jMnuFindMenu);

		// CREATE THE SAVE MENU
		JMenu jMnuSaveMenu = new JMenu("Save");
		jMnuSaveMenu.setBackground(SectionC);

		JMenuItem jMnuSaveMenuItem1 = new JMenuItem("1. Save Current PEP 300 (Non-Attendance) Record");
		jMnuSaveMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("Saving PEP 300 (Non-Attendance) Record, in createMenuBar() in PEP300!");
				savePEP300Record();
			}// END actionPerformed
		});// END ACTION LISTENER

		jMnuSaveMenu.add(jMnuSaveMenuItem1);
		MenuBar.add(jMnuSaveMenu);

		// CREATE CLEAR MENU
		JMenu jMnuClearMenu = new JMenu("Clear");
		jMnuClearMenu.setBackground(SectionC);

		JMenuItem jMnuClearMenuItem1 = new JMenuItem("1. Clear");
		jMnuClearMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("Clearing PEP 300 (Non-Attendance) Record Data Fields, in createMenuBar() in PEP300!");
				clearNonAttendancePanel();
			}// END actionPerformed
		});// END ACTION LISTENER

		jMnuClearMenu.add(jMnuClearMenuItem1);
		MenuBar.add(jMnuClearMenu);

		// CREATE DELETE MENU
		JMenu jMnuDeleteMenu = new JMenu("Delete");
		jMnuDeleteMenu.setBackground(SectionC);

		JMenuItem jMnuDeleteMenuItem1 = new JMenuItem("1. Delete Current PEP 300 (Non-Attendance) Record");
		jMnuDeleteMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("Deleting PEP 300 (Non-Attendance) Record, in createMenuBar() in PEP300!");
				deletePEP300Record();
				// Reloading after the delete shows the employee's remaining rows, or clears the
				// form with a New Record message when none are left. It runs even when the delete
				// was declined or failed.
				repaintPEP300();
			}// END actionPerformed
		});// END ACTION LISTENER

		jMnuDeleteMenu.add(jMnuDeleteMenuItem1);
		MenuBar.add(jMnuDeleteMenu);

		// CREATE CREATE MENU
		JMenu jMnuCreateMenu = new JMenu("Create");
		jMnuCreateMenu.setBackground(SectionC);

		JMenuItem jMnuCreateMenuItem1 = new JMenuItem("1. Create PEP 300 (Non-Attendance) File");
		jMnuCreateMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Create PEP 300 file
				System.out.println("Creating PEP 300 (Non-Attendance) File, in createMenuBar() in PEP300!");
				createRec300();
			}// END actionPerformed(ActionEvent e)
		});// END ACTION LISTENER

		jMnuCreateMenu.add(jMnuCreateMenuItem1);
		JMenuItem jMnuCreateMenuItem2 = new JMenuItem("2. Create NEW PEP 300 (Non-Attendance) Record");
		jMnuCreateMenuItem2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Unlike Find, this search passes "ALL" for school and year, so any staff member
				// in the district can be picked. repaintPEP300 still filters the rows by the year
				// field.
				peFindBox myFindBox = new peFindBox(master, "Staff List", "ALL", currentDistrict, "ALL", false);
				int recnum = myFindBox.getList();

				if(recnum > -1)
				{
					ssn = myFindBox.ssn;
					name = myFindBox.lastName + ", " + myFindBox.firstName;
					System.out.println("Retrieving Data for: '" + name + "', in createMenuBar() in PEP300!");
					repaintPEP300();
				}// END if
				else if(recnum == -2)
				{
					JOptionPane.showMessageDialog(null, "No Records Were Found That Matched Your Request! Please check your setup box and try again!", "No Records Found", JOptionPane.INFORMATION_MESSAGE);
				}// END if
				else
					System.out.println("No Employee was selected from list, in createMenuBar() in PEP300!");

			}// END actionPerformed
		});// END ACTION LISTENER
		jMnuCreateMenu.add(jMnuCreateMenuItem2);

		MenuBar.add(jMnuCreateMenu);
	}//END createMenuBar()
	
	/**
	 * Lays out ten label/field rows on a 30-column GraphPaperLayout. Labels take columns 0-9 and
	 * fields take columns 10-29 of the same row. The row counter advances only in the second add
	 * of each pair.
	 */
	public JScrollPane createNonAttendancePanel()
	{
		Dimension size = new Dimension(155, 21);
		int row = 0;
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int totalRow = 10;
		manualReader boxLoader = new manualReader();

		//NON ATTENDANCE PANEL
		JPanel NonAttndPanel = pePersonnelFunctions.createJPanel(new GraphPaperLayout(new Dimension(30, totalRow)), SectionC, new Dimension(screenWidth - 50, 450));

		//CREATE PANELS
		JPanel[] jpl = new JPanel[totalRow];
		JPanel[] jpr = new JPanel[totalRow];

		//JPANEL FOR SYSTEM INDICATOR
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("System Indicator"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// The system indicator and transaction code are fixed at PEP and 300, matching the first
		// two columns of every export row.
		SysIndicatorT = pePersonnelFunctions.createJTextField(size, GoldC, "PEP", false);
		jpr[row].add(SysIndicatorT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//JPANEL FOR TRANSACTION CODE
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Transaction Code"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		TransCodeT = pePersonnelFunctions.createJTextField(size, GoldC, "300", false);
		jpr[row].add(TransCodeT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//JPANEL FOR SCHOOL YEAR
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Beginning School Session Year (YYYY)"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// This field is built before the setup dialog runs, so in the GUI path it starts blank and
		// the setup OK button fills it.
		SchoolYrT = pePersonnelFunctions.createJTextField(size, GoldC, schoolYr, false);
		jpr[row].add(SchoolYrT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//JPANEL FOR SPONSOR CODE
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("LEA/Sponsor Code"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		SponsorT = pePersonnelFunctions.createJTextField(size, GoldC, currentDistrict, false);
		jpr[row].add(SponsorT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//SOCIAL SECURITY NUMBER
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Employee Social Security Number"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// Fields built with this frame as the last argument are the ones that mouseClicked routes.
		// A double click on the SSN opens the find box, clicks on the date fields open a calendar,
		// and a click on the day count opens setCalendar.
		SSNT = pePersonnelFunctions.createJTextField(size, GoldC, "", false, this);
		jpr[row].add(SSNT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//NO ATTENDANCE START DATE
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Non-Attendance Start Date"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		BeginDateT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true, this);
		jpr[row].add(BeginDateT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//EVENT_CODE COMBO BOX
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Non-Attendance Event Category Code"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// A district-specific list, named emp_absence_code_ plus the district, is preferred; a
		// list of exactly one entry falls back to the general emp_absence_code list. In the GUI
		// constructor currentDistrict is still blank here, so on that path the general list is
		// always loaded.
		if(!currentDistrict.equals(""))
		{
			absenceCodeVector = boxLoader.getVector("emp_absence_code_" + currentDistrict);
			if(absenceCodeVector.size() == 1)
				absenceCodeVector = boxLoader.getVector("emp_absence_code");
		}
		else
			absenceCodeVector = boxLoader.getVector("emp_absence_code");

		EventC = pePersonnelFunctions.createSteppedComboBox(absenceCodeVector, size, DataFieldC, screenWidth / 3);
		jpr[row].add(EventC);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//NON-ATTENDANCE END DATE
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Non-Attendance End Date"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		EndDateT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true, this);
		jpr[row].add(EndDateT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//NON-ATTENDANCE EVENT DAY COUNT
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Non-Attendance Event Day Count"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// "000.0" is the empty day count, and clearNonAttendancePanel restores the same text.
		DayCountT = pePersonnelFunctions.createJTextField(size, DataFieldC, "000.0", true, this);
		jpr[row].add(DayCountT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		//RECNUM
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
		jpl[row].add(new PAMSLabel("Record Number"));
		NonAttndPanel.add(jpl[row], new Rectangle(0, row, 10, 1));

		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
		// Holds the empt0001.recnum of the displayed row. Blank means the form does not show a
		// saved row; Save then inserts instead of updating, and Delete refuses.
		RecnumT = pePersonnelFunctions.createJTextField(size, GoldC, "", false);
		jpr[row].add(RecnumT);
		NonAttndPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		return new JScrollPane(NonAttndPanel);
	}// END createNonAttendancePanel

	public void createButtonPanel()
	{
		BottomPanel = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.CENTER, 10, 5), GoldC);
		// Both buttons pass this frame, so their clicks arrive in mouseClicked, which compares the
		// event source with PrevB and NextB.
		PrevB = pePersonnelFunctions.createJButton("PREV", "Previous Record", lightGreenColor, this);
		BottomPanel.add(PrevB);
		NextB = pePersonnelFunctions.createJButton("NEXT", "Next Record", lightGreenColor, this);
		BottomPanel.add(NextB);
	}// END createButtonPanel

	/**
	 * Fills dataV with one export row per distinct absence for schoolYr and currentDistrict, and
	 * shows a progress dialog while it walks the result.
	 */
	private void createTableVector()
	{
		// Clearing the cache makes getEmpMinutes reload pestaff for the current schoolYr during
		// this build.
		pestaffRS = null;
		
		manualReader boxLoader = new manualReader();        
		dataV = new Vector(1, 1);

		QueryProcessD = new JDialog(this, "Proccessing PEP 300 (Non-Attendance) Records", false);
		QueryProcessD.getContentPane().setLayout(new GridLayout(2, 1));
		QueryProcessD.setBackground(GoldC);
		QueryProcessD.setResizable(false);
		QueryProcessD.setBounds(200, 300, 450, 100);
		// The user cannot close the progress dialog. It is disposed after the loop, including
		// after an error.
		QueryProcessD.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		QLabel = new PAMSLabel("Starting to process records, please wait!");
		QLabel.setHorizontalAlignment(SwingConstants.CENTER);
		QLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		QueryProcessD.getContentPane().add(QLabel);

		QBar = new JProgressBar();
		QueryProcessD.getContentPane().add(QBar);
		QueryProcessD.setVisible(true);

		// Joins each absence to the employee and to a pesitpos contract for the year. The
		// contract's site must start with the absence district and its dates must enclose the
		// absence, and job class S is skipped. DISTINCT ON keeps one row per SSN, start date, code
		// and end date, so an absence that matches several contracts is exported once. etdays and
		// ethrs are read as text.
		String SQL = "select distinct on (etteassn, etsdate, etrcode, etedate) etteassn, etsdate, etrcode, etedate, substr(etdays::text, 1) as daycount, substr(ethrs::text, 1) as hourcount," +
				"personalinfo.recnum as precnum,pedistrict from empt0001, personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and pesitpos.schoolyr = '" + schoolYr + "' " +
				"and pedistrict = '" + currentDistrict + "' and (pejobclass is null or btrim(pejobclass) != 'S') and " +
				"personalinfo.pessn = etteassn and substr(pesitpos.site , 1 , 3) = btrim(empt0001.etdistrict) " +
				"and etsdate >= pesitpos.begindate and " +
				"etedate <= pesitpos.enddate order by etteassn, etsdate";
				
		Statement tstmt = null;
		
		try
		{
			tstmt = dlink.createCoStatement();
		} catch (Exception settstmt)
		{
			settstmt.printStackTrace();
		}
		
		ResultSet rs = pePersonnelFunctions.getResultSet(tstmt, SQL, "An error occurred while executing SQL Query for PEP 300 (Non-Attendance) Record", "ERROR", JOptionPane.ERROR_MESSAGE);
		// A district-specific PAMS-to-PEP code list is preferred. A missing list becomes empty,
		// and any list of fewer than two entries is replaced by the general pep_pam_nonAttnd_code
		// list.
		Vector nonAttndCdV = boxLoader.getVector("pep_pam_nonAttnd_code_" + currentDistrict);
		if(nonAttndCdV == null)
			nonAttndCdV = new Vector(1, 1);

		if(nonAttndCdV.size() < 2)
			nonAttndCdV = boxLoader.getVector("pep_pam_nonAttnd_code");
		try
		{
			// last() gives the row count for the progress bar, then beforeFirst() rewinds, so the
			// result must be scrollable. An empty result skips the loop and leaves dataV empty.
			if(rs.last())
			{
				int rows = rs.getRow();
				QBar.setMaximum(rows);
				int procCounter = 0;

				rs.beforeFirst();
				while(rs.next())
				{
					procCounter++;
					QLabel.setText("Processing record " + procCounter + " of " + rows);
					QBar.setValue(procCounter);
					QBar.setStringPainted(true);
					QueryProcessD.getContentPane().repaint();
					// When run from a menu action, the loop holds the Swing event thread. The
					// content pane is therefore painted directly, so the counter and bar change
					// during the loop.
					QueryProcessD.getContentPane().paint(QueryProcessD.getContentPane().getGraphics());

					if(pePersonnelFunctions.getValue(rs, "etteassn").trim().equals("123456789") && pePersonnelFunctions.getValue(rs, "etsdate").equals("2009-03-18"))
						System.out.println("STOPPING ON TEASSN: 123456789");
					Vector rowV = new Vector(1, 1);
					// Values are added in headers order: the fixed PEP and 300, the year, the
					// contract district, the SSN, the start date, the mapped event code, the end
					// date and the day count.
					rowV.add(new String("PEP"));
					rowV.add(new String("300"));
					rowV.add(schoolYr.trim());
					rowV.add(pePersonnelFunctions.getValue(rs, "pedistrict"));
					rowV.add(pePersonnelFunctions.getValue(rs, "etteassn"));//SSN
					rowV.add(pePersonnelFunctions.getValue(rs, "etsdate"));//EVENT BEGIN
					// An etrcode that is blank or not in the list maps to an empty code.
					rowV.add(mapPAMSCodeToPEPCode(pePersonnelFunctions.getValue(rs, "etrcode"), nonAttndCdV));//EVENT CODE mapped to PEP Code
					rowV.add(pePersonnelFunctions.getValue(rs, "etedate"));//EVENT END
					// The stored day count is used when it is positive. Otherwise the hours are
					// converted using the employee's daily minutes, looked up by precnum.
					String dayscountS = convertHoursToDays(pePersonnelFunctions.getValue(rs, "daycount"), pePersonnelFunctions.getValue(rs, "hourcount"), pePersonnelFunctions.getValue(rs, "precnum"));
					if(dayscountS == null)
						dayscountS = "";
					dayscountS = dayscountS.trim();					
					rowV.add(dayscountS);
	
					dataV.add(rowV);
				}//END while
			}//END if
		} catch (Exception ex)
		{
			// Rows added before the failure stay in dataV, so the table and the file may hold only
			// part of the year.
			System.out.println("An error occurred while creating the PEP 300 (Non-Attendance) Table Vector, in createTableVector() in PEP300!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred while creating the PEP 300 (Non-Attendance) Table Vector, in createTableVector() in PEP001!");
			JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
		}//END try
		QueryProcessD.dispose();
		pePersonnelFunctions.closeResultSet(rs);

	}//END createTableVector

	/**
	 * Looks for the first list entry longer than five characters whose characters at positions 3
	 * and 4 equal the trimmed PAMS code, and returns that entry's first five characters. For
	 * example, an entry "XYZ07 text" turns code "07" into "XYZ07". A blank code or an empty list
	 * returns "" at once, and no match returns "" after logging.
	 */
	private String mapPAMSCodeToPEPCode(String pamCode, Vector myVector)
	{
		String item = "";
		pamCode = pamCode == null ? "" : pamCode.trim();
		if(pamCode.equals("") || myVector.size() <= 0)
			return "";
		
		for(int i = 0; i < myVector.size(); i++)
		{
			item = myVector.get(i).toString().trim();
			if(item.length() > 5)
			{
				if(item.substring(3, 5).equals(pamCode))
					return item.substring(0, 5);
			}	
		}//END for loop  

		System.out.println("'" + pamCode + "' was not found in the manual, mapPAMSCodeToPEPCode() in PEP300!");
		return "";
	}//END mapPAMSCOdeToPEPCode  

	/**
	 * Wraps the rows in a TableSorter. writePEP300 later reads the cells through this JTable, so a
	 * header-click sort also changes the order in which the lines are written.
	 */
	public void createTable()
	{
		TableSorter sorter = new TableSorter(new DefaultTableModel(dataV, headerV));
		PEP300Table = new JTable(sorter);
		PEP300Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		//ADD THE SORTER TO THE TABLEHEADER
		sorter.addMouseListenerToHeaderInTable(PEP300Table);

		//ADD A KEYLISTENER FOR COPYING DATA
		new ExcelAdapter(PEP300Table);

		setColumnWidths();
	}//END createTable

	/**
	 * Gives every column its tooltip and a preferred width chosen by header text. tooltips must
	 * have at least as many entries as the table has columns.
	 */
	private void setColumnWidths()
	{
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[PEP300Table.getColumnCount()];
		TableColumn column = null;

		for(int i = 0; i < PEP300Table.getColumnCount(); i++)
		{
			renderer[i] = new DefaultTableCellRenderer();
			// Colours alternate by column index, not by row: even columns get GoldC and odd
			// columns get white.
			renderer[i].setToolTipText(tooltips[i]);

			// set background color for every other line
			if((i % 2) == 0)
				renderer[i].setBackground(GoldC);
			else
				renderer[i].setBackground(Color.white);

			//ADD RENDERER TO THE COLUMN
			column = PEP300Table.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer[i]);

			//set column widths
			if(column.getHeaderValue().equals("Sys Ind"))
				column.setPreferredWidth(50);
			else if(column.getHeaderValue().equals("Sponsor"))
				column.setPreferredWidth(55);
			else if(column.getHeaderValue().equals("Trans Cd"))
				column.setPreferredWidth(60);
			else if(column.getHeaderValue().equals("SSN"))
				column.setPreferredWidth(80);
			else if(column.getHeaderValue().equals("Event Code"))
				column.setPreferredWidth(80);
			else if(column.getHeaderValue().equals("Begin Sch Session"))
				column.setPreferredWidth(110);
			else if(column.getHeaderValue().equals("Event Begin"))
				column.setPreferredWidth(80);
			else if(column.getHeaderValue().equals("Event End"))
				column.setPreferredWidth(80);
			else if(column.getHeaderValue().equals("Day Count"))
				column.setPreferredWidth(80);
		}//END for
	}//END setColumnWidths

	/*************************************************************
	 * createRec300 Creates table vector for PEP 300 records and
	 * displays table
	 *************************************************************/
	private void createRec300()
	{
		// CREATE THE VECTORS
		createTableVector();

		// An empty dataV, whether from no matching rows or an early failure, shows a message and
		// no table.
		if(dataV.size() == 0)
			JOptionPane.showMessageDialog(null, "The PEP 300 (Non-Attendance) Table is empty! Please run the Audit PEP 300 program, correct any errors and try again.", "Empty Table", JOptionPane.INFORMATION_MESSAGE);
		else
		{
			// CREATE TABLE DISPLAY
			displayTable();
			// This message appears after the non-modal table dialog has opened and the full audit
			// in displayTable has run.
			JOptionPane.showMessageDialog(null, "Please click the \"OK\" button and review the table, then press \"Start\" to create the PEP 300 (Non-Attendance) file!", "Instructions", JOptionPane.INFORMATION_MESSAGE);
		}

	}// END createRec300

	/**
	 * Shows dataV in a full-screen, non-modal dialog with Audit, Start and Close buttons. It then
	 * audits all records and records in errorFound whether the audit reported errors.
	 */
	private void displayTable()
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		PEP300Dialog = new JDialog(this, "PEP 300 Records", false);
		PEP300Dialog.setBounds(0, 0, screenSize.width, screenSize.height - 30);
		PEP300Dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		createTable();
		JPanel pnl = new JPanel(new BorderLayout());
		pnl.add(new JScrollPane(PEP300Table), BorderLayout.CENTER);

		// ADD BUTTON PANEL
		JPanel buttonPnl = new JPanel();
		buttonPnl.setBackground(GoldC);

		// AUDIT PEP 300 BUTTON
		JButton auditBtn = new JButton("Audit PEP 300");
		auditBtn.setFocusPainted(false);
		auditBtn.setBackground(lightGreenColor);
		auditBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each press builds a new PEP300Auditor from the current year, district, school
				// and as-of values and replaces the auditor field with it.
				auditor = new PEP300Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate);
			}// END actionPerformed
		});// END ACTION LISTENER

		// CHANGE COLOR WHEN MOUSE HOVERS OVER BUTTON
		auditBtn.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				auditBtn.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e)
			{
				auditBtn.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(auditBtn);

		JButton startButton = new JButton("  Start  ");
		startButton.setFocusPainted(false);
		startButton.setBackground(lightGreenColor);
		startButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The button is disabled so the export starts only once. task.go runs writePEP300
				// on a SwingWorker, while the timer polls its progress every second.
				startButton.setEnabled(false);
				startButton.setText("Working");
				ProgBar.task.go();
				ProgBar.timer.start();
			}// END actionPerformed
		});// END ACTION LISTENER

		// CHANGE COLOR WHEN MOUSE HOVERS OVER BUTTON
		startButton.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				startButton.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e)
			{
				startButton.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(startButton);

		// ProgBar is created before the dialog is shown, so the Start listener always finds it.
		// Only its JProgressBar is placed on the panel; the ProgressBar frame itself is never
		// shown.
		ProgBar = new ProgressBar(PEP300Table);
		buttonPnl.add(ProgBar.Bar);

		JButton closeButton = new JButton("Close");
		closeButton.setFocusPainted(false);
		closeButton.setBackground(lightGreenColor);
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				PEP300Dialog.dispose();
			}// END actionPerformed
		});// END ACTION LISTENER

		// CHANGE COLOR WHEN MOUSE HOVERS OVER BUTTON
		closeButton.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				closeButton.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e)
			{
				closeButton.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(closeButton);

		pnl.add(buttonPnl, BorderLayout.SOUTH);
		PEP300Dialog.getContentPane().add(pnl);
		PEP300Dialog.setVisible(true);

		errorFound = false;
		// The "ALL" audit runs after the dialog is shown. Its errorDuringCreate flag decides
		// whether writePEP300 later asks about leaving out rows.
		auditor = new PEP300Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "ALL");

		if(auditor.errorDuringCreate)
		{
			JOptionPane.showMessageDialog(this, "Errors were found in your PEP data.\n" + "The PEP 300 File will be incomplete due to the \n" + "error(s) encountered.  Please run the audit and \n"
					+ " correct the errors before proceeding.", "Error", JOptionPane.ERROR_MESSAGE);

			errorFound = true;
		}// END if
	}// END displayTable

	/**
	 * Deletes the empt0001 row whose recnum is shown, after a Yes answer. A blank record number
	 * means the form holds an unsaved entry, and nothing is deleted.
	 */
	private void deletePEP300Record()
	{
		if(!RecnumT.getText().toString().trim().equals(""))
		{
			int response = JOptionPane.showConfirmDialog(this, "Are you sure that you want to delete the current PEP 300 (Non-Attendance) Record?", "Deletion Confirmation", JOptionPane.YES_NO_OPTION);

			if(response == JOptionPane.YES_OPTION)
			{
				String SQL = "delete from empt0001 where recnum = ?";
				System.out.println("Deleting current PEP 300 (Non-Attendance) Record, in deletePEP300Record() in PEP300, SQL Query: " + SQL);
				try
				{
					// The recnum text is bound through prepare, which leaves its type for the
					// server to resolve.
					prepare(SQL, RecnumT.getText().trim()).executeUpdate();
					JOptionPane.showMessageDialog(this, "The current PEP 300 (Non-Attendance) Record has been deleted", "Successful Record Deletion", JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception ex)
				{
					System.out.println("An error occurred while the deleting current PEP 300 (Non-Attendance) Record, record WAS NOT deleted, in deletePEP300Record() in PEP300!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while deleting the current PEP 300 (Non-Attendance) Record, record WAS NOT deleted!", "PEP 300 (Non-Attendance) Record was NOT Deleted", JOptionPane.INFORMATION_MESSAGE);
				}//END try
			}//END if user selects YES_OPTION
		}//END if RecnumT is NOT blank
		else
		{
			System.out.println("Can not delete the current PEP 300 (Non-Attendance) Record, due to the fact that the record has not been saved! In deletePEP300Record() in PEP300!");
			JOptionPane.showMessageDialog(this, "Can not delete the current PEP 300 (Non-Attendance) Record, due to the fact that the record has not been saved!", "Deletion Error", JOptionPane.ERROR_MESSAGE);
		}//END else    

		}//END deletePEP300Record       

	/**
	 * Clears only the per-record fields. SSN, year and sponsor stay, so a new record can be
	 * entered for the same employee; the event combo returns to its first entry and the PREV/NEXT
	 * panel is hidden.
	 */
	public void clearNonAttendancePanel()
	{
		BeginDateT.setText("");
		EndDateT.setText("");
		EventC.setSelectedIndex(0);
		DayCountT.setText("000.0");
		RecnumT.setText("");
		BottomPanel.setVisible(false);
		BottomPanel.revalidate();
		BottomPanel.repaint();
		setTitle(getTitleHeading());
		getContentPane().repaint();
	}//END clearNonAttendancePanel      

	/**
	 * Saves the form as an empt0001 row. A shown record number means an update by recnum after
	 * confirmation. Otherwise, an existing row with the same SSN, start date and event code may be
	 * overwritten, or a new row is inserted once a covering contract and a site are found.
	 */
	public void savePEP300Record()
	{
		// Validation checks trimmed lengths only, in this order: SSN 9, year 4, sponsor 3, begin
		// date 10, a non-blank event, and end date 10. The first failure shows a message and
		// returns.
		ssn = SSNT.getText() == null ? "" : SSNT.getText().trim();
		
		if(ssn.length() != 9)
		{
			JOptionPane.showMessageDialog(null, "Social Security Number must be 9 digits", "Invalid Social Security Number", JOptionPane.ERROR_MESSAGE);
			return;
		}//END if
		
		// schoolYr, and then currentDistrict, are overwritten from the form before the later
		// checks run, so they keep the form values even if a later check fails.
		schoolYr = SchoolYrT.getText() == null ? "" : SchoolYrT.getText().trim();
		
		if(schoolYr.length() != 4)
		{
			JOptionPane.showMessageDialog(null, "School Year must be 4 digits in YYYY format!", "Invalid School Year", JOptionPane.ERROR_MESSAGE);
			return;
		}//END if

		//error checking
		currentDistrict = SponsorT.getText() == null ? "" : SponsorT.getText().trim();
		if(currentDistrict.length() != 3)
		{
			JOptionPane.showMessageDialog(null, "Sponsor Code must be a 3-digit-code", "Sponsor Code Error", JOptionPane.ERROR_MESSAGE);
			return;
		}//END if
		
		else if(BeginDateT.getText().trim().length() != 10)
		{
			JOptionPane.showMessageDialog(null, "Begin Date must be in the following format: MM/DD/YYYY or MM-DD-YYYY or YYYY-MM-DD", "Invalid Begin Date", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		else if(EventC.getSelectedItem().toString().trim().equals(""))
		{
			JOptionPane.showMessageDialog(null, "Event Category can not be blank!", "Event Category Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		else if(EndDateT.getText().trim().length() != 10)
		{
			JOptionPane.showMessageDialog(null, "End Date must be in the following format: MM/DD/YYYY or MM-DD-YYYY or YYYY-MM-DD", "Invalid End Date", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		
		String NonAttndRecnum = RecnumT.getText() == null ? "" : RecnumT.getText().trim();

		if (!NonAttndRecnum.equals(""))// existing record update
		{
			int response = JOptionPane.showConfirmDialog(null, "Are you sure you wish to update the existing PEP 300 (Non-Attendance) Record?", "Update Confirmation", JOptionPane.YES_NO_OPTION);
			if(response == JOptionPane.YES_OPTION)
			{
				// The year goes through formatSchoolYear, and the values go through mu.trimData
				// with the same limits the insert uses. The day count is sent as typed text.
				String uyrS = pePersonnelFunctions.formatSchoolYear(schoolYr);
				String usdateS = BeginDateT.getText();
				String uedateS = EndDateT.getText();
				String urcodeS = pePersonnelFunctions.getCode(EventC.getSelectedItem().toString());
				String udayS = DayCountT.getText();
				String udistS = SponsorT.getText();
				
				uyrS = mu.trimData(uyrS, 4);
				urcodeS = mu.trimData(urcodeS, 2);
				if(udayS == null) udayS = "";
				udayS = udayS.trim();
				udistS = mu.trimData(udistS, 6);
				if(usdateS != null) usdateS = usdateS.trim();
				if(uedateS != null) uedateS = uedateS.trim();

				String updateQuery = "update empt0001 set etyear = ?, etsdate = ?, etedate = ?, etrcode = ?, etdays = ?, etdistrict = ? " +
						"where recnum = ?";
				System.out.println("Updating existing PEP 300 (Non-Attendance) Record, in savePEP300Record() in PEP300, SQL Query: " + updateQuery);
				
				try
				{
					// Seven values fill the seven placeholders, with the record number last for
					// the where clause.
					prepare(updateQuery, uyrS, usdateS, uedateS, urcodeS, udayS, udistS, NonAttndRecnum).executeUpdate();
					JOptionPane.showMessageDialog(this, "The PEP 300 (Non-Attendance) Record has been updated!", "Update Complete", JOptionPane.INFORMATION_MESSAGE);
					repaintPEP300();
				} catch (Exception ex)
				{
					System.out.println("An error occurred while trying to update PEP 300 (Non-Attendance) Record! Record was NOT updated, in savePEP300Record() in PEP300!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while trying to save PEP 300 (Non-Attendance) Record! Record was NOT saved!", "PEP 300 (Non-Attendance) Record was NOT saved", JOptionPane.INFORMATION_MESSAGE);
				}//END catch
			}//END if for updating
		}//END if
		else
		//new record
		{
			ResultSet rs = null;
			// A row with the same SSN, start date and event code counts as a duplicate. Its first
			// match is offered for overwrite instead of inserting a new row.
			String SQL = "select recnum from empt0001 where etsdate = ? and etrcode = ? and etteassn = ?";
			System.out.println("Checking to see if a PEP 300 (Non-Attendance) Record already exists, in savePEP300Record() in PEP300, SQL Query: " + SQL);
			
			try
			{
				rs = prepare(SQL, BeginDateT.getText().trim(), pePersonnelFunctions.getCode(EventC.getSelectedItem().toString()), SSNT.getText().trim()).executeQuery();
				if(rs.first())
				{
					int response = JOptionPane.showConfirmDialog(null, "A PEP 300 (Non-Attendance) Record already exists with the given Begin Date and Event Code!  Do you really want to overwrite the existing record?", "PEP 300 (Non-Attendance) Record Already Exists",
							JOptionPane.YES_NO_OPTION);
					if(response == JOptionPane.YES_OPTION)
					{
						String uyrS = pePersonnelFunctions.formatSchoolYear(schoolYr);
						String usdateS = BeginDateT.getText();
						String uedateS = EndDateT.getText();
						String urcodeS = pePersonnelFunctions.getCode(EventC.getSelectedItem().toString());
						String udayS = DayCountT.getText();
						String udistS = SponsorT.getText();
						
						uyrS = mu.trimData(uyrS, 4);
						urcodeS = mu.trimData(urcodeS, 2);
						if(udayS == null) udayS = "";
						udayS = udayS.trim();
						udistS = mu.trimData(udistS, 6);
						if(usdateS != null) usdateS = usdateS.trim();
						if(uedateS != null) uedateS = uedateS.trim();

						SQL = "update empt0001 set etyear = ?, etsdate = ?, etedate = ?, etrcode = ?, etdays = ?, etdistrict = ? " +
								"where recnum = ?";
						try
						{
							// The overwrite targets the duplicate's own recnum, read from the
							// lookup result.
							prepare(SQL, uyrS, usdateS, uedateS, urcodeS, udayS, udistS, pePersonnelFunctions.getValue(rs, "recnum")).executeUpdate();
							JOptionPane.showMessageDialog(this, "The PEP 300 (Non-Attendance) Record has been updated!", "Update Complete", JOptionPane.INFORMATION_MESSAGE);
							repaintPEP300();

						} catch (Exception ex)
						{
							System.out.println("An error occurred while trying to update PEP 300 (Non-Attendance) Record! Record was NOT updated, in savePEP300Record() in PEP300!");
							ex.printStackTrace();
							JOptionPane.showMessageDialog(null, "An error occurred while trying to save PEP 300 (Non-Attendance) Record! Record was NOT saved!", "PEP 300 (Non-Attendance) Record was NOT saved", JOptionPane.INFORMATION_MESSAGE);
						}//END if
					}//END if
				}//END if ResultSet rs is first
				else
				{
					// Requires a non-S contract for this SSN, district and year whose begin and
					// end dates enclose the whole absence. The rows, ordered by site, also supply
					// the employee's names, staff id, job class and site.
					SQL = "select distinct pefirstname, pemiddlename, pelastname, pegensuffix, pesid, pejobclass, site from personalinfo, pesitpos where personalinfo.pessn = ? and pedistrict = ? "
							+ "and (pejobclass is null or btrim(pejobclass) != 'S') and personalinfo.recnum = pesitpos.ref " + "and pesitpos.schoolyr = ? and to_date(begindate :: date, 'YYYY-MM-DD') <= ? "
							+ "and to_date(enddate :: date, 'YYYY-MM-DD') >= ? order by site";
					
					System.out.println("Checking to see if a contract exists during the Non-Attendace Period, in savePEP300Record() in PEP300, SQL Query: " + SQL);
					// The date strings are bound untyped and compared with to_date results on the
					// server.
					rs = prepare(SQL, ssn, currentDistrict, schoolYr, BeginDateT.getText().trim(), EndDateT.getText().trim()).executeQuery();

					if(!rs.first())
					{
						System.out.println("No contract exists during the Non-Attendace Dates specified, in savePEP300Record() in PEP300!");
						JOptionPane.showMessageDialog(this, "No contract exists during the Non-Attendance Dates specified. The PEP 300 (Non-Attendance) Record has NOT been saved!", "Record was NOT Saved", JOptionPane.INFORMATION_MESSAGE);
						return;
					}//END if
					else if(!rs.isLast())
					{
						rs.beforeFirst();

						Vector siteV = new Vector(1, 1);
						while(rs.next())
							siteV.add(pePersonnelFunctions.getValue(rs, "site"));
						// setupSiteDialog is modal, so it returns only after OK or Cancel has set
						// currentSchool, either from the chosen site or to blank.
						setupSiteDialog(siteV);
						// back onto a row so the employee fields below can be read
						rs.first();
					}//END if
					else
					{
						// A single contract gives the school directly: the site minus its
						// three-character district prefix. For example, a site "001045" gives
						// "045". A site shorter than three characters throws, and the catch below
						// reports it.
						currentSchool = pePersonnelFunctions.getValue(rs, "site").substring(3);
					}//END else

					// A blank school means the site dialog was cancelled or given a value of three
					// characters or fewer, so nothing is inserted.
					if(!currentSchool.equals(""))
					{
						// The job class splits in two. Its first character becomes the type and,
						// when it is longer than nine characters, everything from index 9 on
						// becomes the class. For example, an 11-character value gives its first
						// character and its last two.
						String emptypecode = pePersonnelFunctions.getValue(rs, "pejobclass");
						String empclasscode = "";
						if(!emptypecode.equals(""))
						{
							if(emptypecode.length() > 9)
								empclasscode = emptypecode.substring(9);
							emptypecode = emptypecode.substring(0, 1);
						}//END if

						String tssnS = ssn;
						String sdateS = BeginDateT.getText();
						String edateS = EndDateT.getText();
						String rcodeS = pePersonnelFunctions.getCode(EventC.getSelectedItem().toString());
						String daysS = DayCountT.getText();
						String tdistS = SponsorT.getText();
						String tstaffidS = pePersonnelFunctions.getValue(rs, "pesid");
						String fnameS = pePersonnelFunctions.getValue(rs, "pefirstName");
						String lnameS = pePersonnelFunctions.getValue(rs, "pelastname");
						String mnameS = pePersonnelFunctions.getValue(rs, "pemiddleName");
						String tyrS = pePersonnelFunctions.formatSchoolYear(schoolYr);
						// Date and time stamps from atMisc go into etchar0 and etchar1.
						String etchar0S = atMisc.getDate();
						String etchar1S = atMisc.getTime();

						tssnS = mu.trimData(tssnS, 9);
						if(sdateS != null) sdateS = sdateS.trim();
						if(edateS != null) edateS = edateS.trim();
						rcodeS = mu.trimData(rcodeS, 2);
						if(daysS == null) daysS = "";
						daysS = daysS.trim();
						tdistS = mu.trimData(tdistS, 6);
						tstaffidS = mu.trimData(tstaffidS, 9);
						fnameS = mu.trimData(fnameS, 25);
						lnameS = mu.trimData(lnameS, 25);
						mnameS = mu.trimData(mnameS, 25);
						tyrS = mu.trimData(tyrS, 4);
						etchar0S = mu.trimData(etchar0S, 10);
						etchar1S = mu.trimData(etchar1S, 10);
						emptypecode = mu.trimData(emptypecode, 10);
						empclasscode = mu.trimData(empclasscode, 10);
						
						// Sixteen placeholders take the sixteen values below, in order. The
						// literals fix etdoctor 'N', ethrs '0', etpep300 'Y' and the substitute
						// fields, and the type and class codes land in etchar2 and etchar3.
						SQL = "insert into empt0001 (etteassn, etsdate, etedate, etrcode, etdays, etschool, etdistrict, etstaffid, etfname, etlname, etmidname, etdoctor, ethrs, etyear, etchar0, etchar1, etchar2, etchar3, etpep300, etsubssn, etsublname, etsubid) "
								+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', '0', ?, ?, ?, ?, ?, 'Y', '000000000', 'NO SUB', '000000')";

						System.out.println("Inserting PEP 300 (Non-Attendance) Record, in savePEP300Record() in PEP300, SQL Query: " + SQL);
						prepare(SQL, tssnS, sdateS, edateS, rcodeS, daysS, currentSchool, tdistS, tstaffidS, fnameS, lnameS, mnameS, tyrS, etchar0S, etchar1S, emptypecode, empclasscode).execute();
						
						JOptionPane.showMessageDialog(this, "The PEP 300 (Non-Attendance) Record has been saved!", "PEP 300 (Non-Attendance) Record Saved", JOptionPane.INFORMATION_MESSAGE);
						
						repaintPEP300();
					}//END if
					else
					{
						JOptionPane.showMessageDialog(null, "The PEP 300 (Non-Attendance) Record was NOT saved! You must select a site to post the PEP 300 (Non-Attendance) Record against!", "PEP 300 (Non-Attendance) Record was NOT saved", JOptionPane.INFORMATION_MESSAGE);
					}//END else
				}//END else
			} catch (Exception ex)
			{
				System.out.println("An error occurred while trying to save PEP 300 (Non-Attendance) Record! Record was NOT saved, in savePEP300Record() in PEP300!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while trying to save PEP 300 (Non-Attendance) Record! Record was NOT saved!", "PEP 300 (Non-Attendance) Record was NOT saved", JOptionPane.INFORMATION_MESSAGE);
			}//END try
			pePersonnelFunctions.closeResultSet(rs);
		}//END else
	}//END savePEP300Record   

	/**
	 * Prepares sql on dlink and binds each value in order to placeholders 1, 2 and so on, using
	 * setObject with Types.OTHER. The PostgreSQL server then works out each parameter's type from
	 * where it is used, so date, numeric and character columns can all take strings. The caller
	 * runs the statement.
	 */
	private PreparedStatement prepare(String sql, String... values) throws Exception
	{
		PreparedStatement ps = dlink.prepareStatement(sql, true);
		for(int i = 0; i < values.length; i++)
			ps.setObject(i + 1, values[i], Types.OTHER);
		return ps;
	}//END prepare

	/**
	 * Reloads the form for the shared ssn, using the form's year and sponsor fields. It selects
	 * empt0001 rows whose district and school match the first three and next three characters of a
	 * non-S contract site for that year, with the absence inside the contract dates. No rows
	 * clears the form as a new record, and one row fills it. Several rows fill it from the first
	 * row and turn on PREV/NEXT.
	 */
	public void repaintPEP300()
	{
		// A blank ssn does nothing, so the form keeps whatever it already showed.
		ssn = ssn == null ? "" : ssn.trim();
		
		if(!ssn.equals(""))
		{
			schoolYr = SchoolYrT.getText().trim();
			currentDistrict = SponsorT.getText().trim();
			
			String SQL = "select etsdate, etrcode, etedate, substr(etdays::text, 1) as daycount, empt0001.recnum from empt0001, personalinfo, pesitpos where etteassn = '" + ssn + "' and personalinfo.pessn = etteassn and " + "pedistrict = '"
					+ currentDistrict + "' and pesitpos.ref = personalinfo.recnum and " + "pesitpos.schoolyr = '" + schoolYr + "' and substr(pesitpos.site, 1, 3) = btrim(empt0001.etdistrict) " + "and substr(pesitpos.site, 4, 3) = btrim(empt0001.etschool) and "
					+ "(pejobclass is null or btrim(pejobclass) != 'S') " + "and etsdate >= pesitpos.begindate and etedate <= pesitpos.enddate order by etsdate";

			System.out.println("Retrieving Non-Attendance Information, in repaintPEP300() in PEP300, SQL Query: " + SQL);
			Statement tstmt = null;
			try
			{
				tstmt = dlink.createCoStatement();
			} catch (Exception crtstmt)
			{
				crtstmt.printStackTrace();
			}
			ResultSet rs = pePersonnelFunctions.getResultSet(tstmt, SQL, "An error occurred while executing SQL Query for PEP 300 (Non-Attendance) Record", "ERROR", JOptionPane.ERROR_MESSAGE);
			BottomPanel.setVisible(false);

			try
			{
				if(!rs.first())
				{
					JOptionPane.showMessageDialog(null, "New Record");
					clearNonAttendancePanel();
				}//END if
				else if(!rs.isLast())
				{
					// last() gives the count for the message, and first() returns to the row that
					// populateScreen shows.
					rs.last();
					JOptionPane.showMessageDialog(null, "There are " + rs.getRow() + " records for the '" + schoolYr + "' School Year for ssn: '" + ssn + "' at Sponsor: '" + currentDistrict + "', " + "please press \"NEXT\" or \"PREV\" to view other records!");
					rs.first();
					// The result stays open in multipleNonAttendanceRS for showPrevious and
					// showNext. A later single-row or empty load hides the buttons but does not
					// replace this result.
					multipleNonAttendanceRS = rs;
					BottomPanel.setVisible(true);
					populateScreen(multipleNonAttendanceRS);
				}//END else    
				else
					populateScreen(rs);
			} catch (Exception ex)
			{
				System.out.println("An error occurred while repainting the PEP 300 (Non-Attendance) Screen, in repaintPEP300() in PEP300!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while repainting the PEP 300 (Non-Attendance) Screen!", "Error", JOptionPane.ERROR_MESSAGE);
				clearNonAttendancePanel();
			}//END try    
			// The SSN field is set even after an error, so it always shows the employee that was
			// requested.
			SSNT.setText(ssn);
			SSNT.revalidate();
			SSNT.repaint();
		}//END if ssn is NOT blank
	}//END repaintPEP300   

	/**
	 * Copies the current row of rs into the form without moving the cursor. The event combo gets
	 * the first entry whose first two characters equal etrcode, or entry 0 when none does.
	 */
	private void populateScreen(ResultSet rs)
	{
		BeginDateT.setText(pePersonnelFunctions.getValue(rs, "etsdate"));
		String eventCode = pePersonnelFunctions.getValue(rs, "etrcode");
		int i = 0;

		for(i = 0; i < absenceCodeVector.size(); i++)
		{
			if(absenceCodeVector.get(i).toString().length() > 2)
			{
				if(absenceCodeVector.get(i).toString().substring(0, 2).equals(eventCode))
				{
					EventC.setSelectedIndex(i);
					break;
				}//END if
			}//END if
		}//END for
		// i equals the size only when the loop ended without a break.
		if(i == absenceCodeVector.size())
			EventC.setSelectedIndex(0);

		EndDateT.setText(pePersonnelFunctions.getValue(rs, "etedate"));
		DayCountT.setText(pePersonnelFunctions.getValue(rs, "daycount"));
		RecnumT.setText(pePersonnelFunctions.getValue(rs, "recnum"));
		setTitle("PEP 300 (Non-Attendance) Record for : " + name + getVersion());
		getContentPane().repaint();
		this.repaint();
	}//END populateScreen
	
	/*************************************************************
	 * mouseClicked()       Routes mouse clicks
	 *************************************************************/
	/**
	 * @param event
	 */
	public void mouseClicked(MouseEvent event)
	{
		// Single clicks route the PREV/NEXT buttons, the date fields and the day count. The SSN
		// field is reached only after those checks fail, and only on a double click.
		if(event.getSource() == PrevB)
			showPrevious();
		// ROUTE THE NEXT BUTTON
		else if(event.getSource() == NextB)
			showNext();
		else if(event.getSource() == BeginDateT)
		{
			pePersonnelFunctions.showCalendar(BeginDateT, "Begin Date", 0, 0, null);
		}
		else if(event.getSource() == EndDateT)
		{
			pePersonnelFunctions.showCalendar(EndDateT, "End Date", 0, 0, null);
		}
		else if(event.getSource() == DayCountT)
		{
			// Counting days needs both dates, because setCalendar parses them to count
			// instructional days.
			if(BeginDateT.getText().trim().equals("") || EndDateT.getText().equals(""))
				JOptionPane.showMessageDialog(null, "Please enter both the Begin and End Dates before calculating the number of days absent!", "Invalid Begin / End Date", 1);
			else
				setCalendar();
		}
		else if(event.getClickCount() == 2)
		{
			// ROUTE JTEXTFIELDS
			if(event.getSource() == SSNT)
			{
				schoolYr = SchoolYrT.getText().trim();

				// Same lookup as the Find menu: the year comes from the form, and the school and
				// district from the shared fields.
				peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
				int recnum = myFindBox.getList();

				if(recnum > -1)
				{
					ssn = myFindBox.ssn;
					name = myFindBox.lastName + ", " + myFindBox.firstName;
					System.out.println("Retrieving Data for: '" + name + "', in mouseClicked() in PEP300!");
					repaintPEP300();
				}// END if
				else if(recnum == -2)
				{
					JOptionPane.showMessageDialog(null, "No Records Were Found That Matched Your Request! Please check your setup box and try again!", "No Records Found", JOptionPane.INFORMATION_MESSAGE);
				}// END if
				else
					System.out.println("No Employee was selected from list, in mouseClicked() in PEP300!");
			}// END if

		}
	}//END mouseClicked

	/*************************************************************
	 * mouseEntered() route mouse entered event
	 *************************************************************/
	/**
	 * @param event
	 */
	public void mouseEntered(MouseEvent event)
	{

	}

	/*************************************************************
	 * mouseExited() route mouse exited events
	 *************************************************************/
	/**
	 * @param event
	 */
	public void mouseExited(MouseEvent event)
	{

	}

	/*************************************************************
	 * mouseReleased() route mouse release events
	 *************************************************************/
	/**
	 * @param event
	 */
	public void mouseReleased(MouseEvent event)
	{

	}

	/*************************************************************
	 * mousePressed() route mouse pressed events
	 *************************************************************/
	/**
	 * @param event
	 */
	public void mousePressed(MouseEvent event)
	{

	}

	/*************************************************************
	 * mouseDragged()       route mouse dragged events
	 *************************************************************/
	public void mouseDragged(MouseEvent event)
	{

	}

	/**
	 * Steps the multi-row result back one row; on the first row it shows a warning instead. If no
	 * multi-row result was ever loaded, the null reference is caught and reported as an error.
	 */
	private void showPrevious()
	{
		try
		{
			if(multipleNonAttendanceRS.isFirst())
				JOptionPane.showMessageDialog(null, "Current Record is the first record for SSN: " + SSNT.getText().trim(), "Already on First Record", JOptionPane.WARNING_MESSAGE);
			else
			{
				multipleNonAttendanceRS.previous();
				populateScreen(multipleNonAttendanceRS);
			}//END else
		} catch (Exception ex)
		{
			System.out.println("An error occurred, unable to retrieve previous record, in showPrevious() in PEP300!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred, unable to retrieve previous record!", "Previous Record Not Found", JOptionPane.ERROR_MESSAGE);
		}//END try    
	}//END showPrevious     

	/**
	 * Mirrors showPrevious, stepping forward and stopping at the last row.
	 */
	private void showNext()
	{
		try
		{
			if(multipleNonAttendanceRS.isLast())
				JOptionPane.showMessageDialog(null, "Current Record is the last record for SSN: " + SSNT.getText().trim(), "Already on Last Record", JOptionPane.WARNING_MESSAGE);
			else
			{
				multipleNonAttendanceRS.next();
				populateScreen(multipleNonAttendanceRS);
			}//END else
		} catch (Exception ex)
		{
			System.out.println("An error occurred, unable to retrieve next record, in showNext() in PEP300!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred, unable to retrieve next record!", "Last Record Not Found", JOptionPane.ERROR_MESSAGE);
		}//END try    
	}//END showNext     

	/**
	 * Writes one fixed-width line per table row. With pepFileMakerCall true, the lines are
	 * appended to pepfile and progress goes to the owner. Otherwise the user picks an output file
	 * and progress goes to ProgBar's task. Returns false for a null table or a write failure, and
	 * true once the writer is closed.
	 */
	public boolean writePEP300(JTable table, String pepfile, boolean pepFileMakerCall)
	{
		if(table == null)
		{
			JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP 300 (Non-Attendance) Records! Please go to the PEP 300 Editor, create, edit and save PEP 300 (Non-Attendance) Records first!", "Error", JOptionPane.ERROR_MESSAGE);

			JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}//END if    

		if(pepFileMakerCall)
		{
			try
			{
				// Append mode keeps whatever the file already holds, so these lines follow any
				// text already in it.
				outPutFile = new BufferedWriter(new FileWriter(pepfile, true));
			} catch (Exception ex)
			{
				System.out.println("An error occurred while opening the PEP file for the PEP 300 (Non-Attendance) Records, in writePEP300() in PEP300!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while opening the PEP file for the PEP 300 (Non-Attendance) Records!", "Unable to open File", JOptionPane.ERROR_MESSAGE);
				
				//Launch File Selection Dialog
				setupChooser();
			}//END try   
		}//END if
		else
			setupChooser();

		boolean writeErrors = true;

		// errorFound comes from the audit in displayTable. Answering No means each row is audited
		// again below, and rows with errors are left out.
		if(errorFound)
		{
			int response = JOptionPane.showConfirmDialog(null, "Errors were found while creating the PEP 300 file.  Do you wish to include these records in the file?", "Errors found", JOptionPane.YES_NO_OPTION);

			if (response == JOptionPane.YES_OPTION)
				writeErrors = true;
			else
				writeErrors = false;
		}//END if

		errorFound = false;

		System.out.println("Total Number of PEP 300 Columns: '" + table.getColumnCount() + "' And Rows: '" + table.getRowCount() + "', in writePEP300() in PEP300!");
		// A quiet auditor ("None") is reused for every row. It runs, once per row and for the
		// row's SSN in column 4, only when rows with errors are being left out.
		auditor = new PEP300Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "None");
                StringBuffer lineBuffer;
		for(int i = 0; i < table.getRowCount(); i++)
		{
			if(!writeErrors)
			{
				auditor.ssnToCheck = table.getValueAt(i, 4).toString();
				auditor.getData();
				if (auditor.errorDuringCreate)
				{
					// A skipped row sets errorFound again, so the next export also asks.
					errorFound = true;
					continue;
				}
			}//END if error during create
			
			lineBuffer = new StringBuffer("");
			for(int j = 0; j < table.getColumnCount(); j++)
			{
				// Each cell is trimmed before formatting.
				StringBuffer valueBuffer = new StringBuffer(table.getValueAt(i, j).toString());
				valueBuffer = valueBuffer.toString() == null ? new StringBuffer("") : new StringBuffer(valueBuffer.toString().trim());

				// Columns 5 and 7 are dates and column 8 is the day count. The others are only
				// fitted to width at the end.
				if(j != 5 && j != 7)
				{
					if(j == 8)
					{
						// The day count becomes digits in tenths. A value with a decimal point
						// goes through removeAllUnwantedCharacters, and a whole value gets a 0
						// appended, so "3" becomes "30".
						if(valueBuffer.indexOf(".") > -1)
							valueBuffer = new StringBuffer(pePersonnelFunctions.removeAllUnwantedCharacters(valueBuffer.toString(), "."));
						else
							valueBuffer =  new StringBuffer(valueBuffer.toString() + "0");

						// Any result that is not exactly four characters is passed through
						// truncateString with width 4 and fill character 0.
						if(valueBuffer.toString().length() != sizes[j])
							valueBuffer = new StringBuffer(pePersonnelFunctions.truncateString(valueBuffer.toString(), sizes[j], "0", true, true));

						// The last digit holds the tenths and is rounded up to a half: 1-4 becomes
						// 5, so 0023 becomes 0025.
						if(Integer.parseInt(valueBuffer.toString().substring(valueBuffer.toString().length() - 1)) > 0 && Integer.parseInt(valueBuffer.toString().substring(valueBuffer.toString().length() - 1)) < 5)
							valueBuffer = new StringBuffer(valueBuffer.substring(0, valueBuffer.length() - 1) + "5");
						
						else if(Integer.parseInt(valueBuffer.toString().substring(valueBuffer.toString().length() - 1)) > 5 && Integer.parseInt(valueBuffer.toString().substring(valueBuffer.toString().length() - 1)) < 10)
						{
							// A last digit of 6-9 is dropped, one is added to the rest and a 0 is
							// appended, then the result is fitted to width 4 again. For example,
							// 0027 gives 2 + 1 = 3, then 30. A last digit of 0 or 5 is left
							// unchanged.
							valueBuffer = new StringBuffer(pePersonnelFunctions.truncateString((Integer.toString(Integer.parseInt(valueBuffer.toString().substring(0, valueBuffer.toString().length() - 1)) + 1) + "0"), sizes[j], "0", true, true));
						}//END if            
					}//END if this is the daycount number
				}//END if
				else
				{
					// A ten-character YYYY-MM-DD date is rearranged to MMDDYYYY, eight characters
					// for its eight-wide column. Dates of other lengths pass through unchanged.
					if(valueBuffer.toString().length() == 10)
					{
					valueBuffer =  new StringBuffer(valueBuffer.toString().substring(5, 7) + valueBuffer.toString().substring(8) + valueBuffer.toString().substring(0, 4));
					}//END if
				}//END else
                                // Every field, dates and day count included, is finally fitted to
                                // its width with spaces.
                                lineBuffer.append(pePersonnelFunctions.truncateString(valueBuffer.toString(), sizes[j], " ", false, false));
			}//END for

			//Pad the end of the line with 110 spaces
			lineBuffer.append(pePersonnelFunctions.truncateString("", 110, " ", false, false) + "\n");
			if(debug)
				System.out.print(lineBuffer.toString());
                        
			try
			{
				outPutFile.write(lineBuffer.toString());
			} catch (Exception ex)
			{
				System.out.println("An error occurred while writing the following line: '" + lineBuffer.toString() + "', in writePEP300() in PEP300!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while writing to the output file!", "Error", JOptionPane.ERROR_MESSAGE);

				JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error(s) were encountered while creating the file!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}//END try

			// Progress goes to the owner when called from pepFileMaker, and otherwise to the
			// LongTask that the Start button's timer polls.
			if(pepFileMakerCall)
			{
				owner.processLabel.setText(" Processing PEP 300 record " + Integer.toString(i + 1) + " of " + table.getRowCount());
				owner.processPanel2.repaint();
				// The owner's bar counts across all three record types, so the row counts of its
				// PEP 100 and PEP 200 tables are added before this row's position.
				owner.pbar.setValue(i + 2 + owner.pep100.PEP100Table.getRowCount() + owner.pep200.PEP200Table.getRowCount());
				owner.processPanel.paint(owner.processPanel.getGraphics());
				owner.pbar.setStringPainted(true);
			}//END if
			else
				ProgBar.task.setCurrent(i + 1);
		}// END for

		pePersonnelFunctions.closeBufferedWriter(outPutFile);
		return true;
	}//END writePEP300

	/**
	 * Lets the user choose the output file. The chooser starts in the directory saved under the
	 * path key, or a fixed default when nothing is saved, with a name built from the year and
	 * beginOrEnd. On approval it creates the file, saves the chosen directory and name, and opens
	 * outPutFile in overwrite mode. It returns false on cancel or failure.
	 */
	private boolean setupChooser()
	{
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setDialogTitle("Choose where to save PEP 300 (Non-Attendance) file...");
		String SET_UP_FILE_PATH = "jpams/PEP300File - 2.txt";
		miscSetUpObject setupfile_obj = new miscSetUpObject(SET_UP_FILE_PATH);
		String setUp_string = setupfile_obj.getSetUpData(SET_UP_FILE_PATH);
		setUp_string = setUp_string == null ? "" : setUp_string.trim();

		//set up path
		if(setUp_string.equals(""))
			chooser.setCurrentDirectory(new File("C:/PEP"));
		else
		{
			// The saved text has the form "^path*dir^file*name", and only the path pair is used,
			// to set the starting directory.
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");

			while(tk1.hasMoreTokens())
			{
				StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(), "*");
				if(tk2.nextToken().toString().equals("path"))
					chooser.setCurrentDirectory(new File(tk2.nextToken().toString()));
			}// END while
		}// END else
		// The year for the suggested name is read from the form field.
		schoolYr = SchoolYrT.getText().trim();
		
		// set ready made name
		if(beginOrEnd.equals("B"))
			chooser.setSelectedFile(new File("PEP300 " + schoolYr + " 0CT"));
		else
			chooser.setSelectedFile(new File("PEP300 " + schoolYr + " EOY"));

		if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			try
			{
				String fileName = chooser.getSelectedFile().getPath();
				File outPut = new File(fileName);
				// createNewFile leaves an existing file in place, and the FileWriter below then
				// replaces its contents.
				outPut.createNewFile();
				if(!outPut.isFile())
				{
					System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP300!");
					return false;
				}//END if
				
				//save path
				setupfile_obj.saveSetUpData(SET_UP_FILE_PATH, "^path*" + chooser.getSelectedFile().getParent() + "^file*" + chooser.getSelectedFile().getName());
				outPutFile = new BufferedWriter(new FileWriter(fileName));
				return true;
			} catch (Exception ex)
			{
				System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP300!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while creating the Output File, FILE EXPORT FAILED! The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}//END try
		}//END if
		else
			return false;     
	}//END setupChooser   

	/**
	 * Releases the window's parts before dispose. Child components are removed, the absence vector
	 * is emptied, most form and dialog fields are set to null, and the output writer is closed.
	 * Any handler that touched those fields afterwards would find them null, so this runs only on
	 * Exit and on Cancel before the first setup OK.
	 */
	private void closeAction()
	{
		if(BottomPanel != null)
			BottomPanel.removeAll();
		
		if(CalendarD != null)
			CalendarD.removeAll();
		
		if(QueryProcessD != null)
			QueryProcessD.removeAll();
		
		if(PEP300Dialog != null)
			PEP300Dialog.removeAll();
		
		if(PEP300Table != null)
			PEP300Table.removeAll();
		
		if(chooser != null) 
			chooser.removeAll();
		
		if(absenceCodeVector.size() > 0)
			absenceCodeVector.removeAllElements();

		absenceCodeVector = null;
		setup_obj = null;
		SSNT = null;
		SchoolYrT = null;
		SysIndicatorT = null;
		TransCodeT = null;
		SponsorT = null;
		BeginDateT = null;
		EndDateT = null;
		DayCountT = null;
		name = null;
		PrevB = null;
		NextB = null;
		currentSchool = null;
		currentDistrict = null;
		schoolYr = null;
		ssn = null;
		DeleteYrT = null;
		RecnumT = null;
		QLabel = null;
		BottomPanel = null;
		CalendarD = null;
		QueryProcessD = null;
		PEP300Dialog = null;
		PEP300Table = null;
		chooser = null;
		ProgBar = null;
		QBar = null;

		try
		{
			if(outPutFile != null)
				outPutFile.close();
		} catch (Exception ex)
		{
			System.out.println("An error occurred while closing the output File, in closeAction() in PEP300!");
			ex.printStackTrace();
		}//END catch
		outPutFile = null;
	}//END closeAction

	/**
	 * Modal setup form for session year, district, school, as-of date and beginning or end of
	 * year. Its constructor preselects the values saved in SET_UP_PATH and then shows itself, so
	 * the PEP300 constructor waits inside it. OK copies the choices into the shared fields and the
	 * form; Cancel before the first OK closes the whole editor.
	 */
	private class setupDialog extends JDialog
	{
		private ButtonGroup beginOrEndGrp;
		private JComboBox districtCBX, yearCBX;
		private JRadioButton beginRBtn, endRBtn;
		private miscDateTextField asOfDateTXT;
		private stButton cancelBTN, okButton;
		private SteppedComboBox stpdCbxSchool;

		public setupDialog(JFrame owner, Statement coStmt)
		{
			//Super

			super(owner, "PEP 300 (Non-Attendance) Record Setup");
			setLocation(300, 300);
			setSize(new Dimension(360, 230));
			setModal(true);
			// The window close button is disabled, so OK or Cancel must be used and the opening
			// rule always applies.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			setResizable(false);
			
			//MAIN
			JPanel dialog_pnl = new JPanel(new BorderLayout());
			dialog_pnl.setBackground(PamsColors.panelbg);
			
			//CENTER
			JPanel panel = new JPanel(new GridLayout(5,2,15,5));
			panel.setBackground(PamsColors.panelbg);
			panel.setBorder(new EmptyBorder(10,15,10,15));
			
			JLabel yrLBL = new JLabel("Session Year");
			yrLBL.setBackground(PamsColors.panelbg);
			panel.add(yrLBL);
			
			// Session year
		try
		{
			yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(dlink.createCoStatement());
		} catch (Exception setyrbox)
		{
			setyrbox.printStackTrace();
		}
			yearCBX.setBackground(PamsColors.butter);
			// "ALL" is removed because a single session year is required.
			yearCBX.removeItem("ALL");
		panel.add(yearCBX);

			// LEA/Sponsor
			JLabel dstrctLBL = new JLabel("District");
			dstrctLBL.setBackground(PamsColors.panelbg);
			panel.add(dstrctLBL);
			
			// A security district locks the district combo to that one value; otherwise every
			// district is listed.
			if(!secDistrictS.equals(""))
			{
				Vector districtV = new Vector(1, 1);
				districtV.add(secDistrictS);
				districtCBX = new JComboBox(districtV);
			}//END if
			else
			{
				try
				{
					districtCBX = pePersonnelFunctions.initializeJComboDistrict(dlink.createStatement());
				} catch (Exception setdistbox)
				{
					setdistbox.printStackTrace();
				}
			}//END else
			districtCBX.setBackground(PamsColors.butter);
			panel.add(districtCBX);
			
			// School
			JLabel schoolLBL = new JLabel("School");
			schoolLBL.setBackground(PamsColors.panelbg);
			panel.add(schoolLBL);
		try
		{
			// The school list is built for the security district and school and the current year,
			// not for the year chosen above.
			stpdCbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrictS, secSchoolS, pePersonnelFunctions.formatSchoolYear(pePersonnelFunctions.getCurrentYear()), dlink.createStatement());
		} catch (Exception setpdcbx)
		{
			setpdcbx.printStackTrace();
		}
			stpdCbxSchool.setBackground(PamsColors.butter);
			stpdCbxSchool.setPopupWidth(255);
		panel.add(stpdCbxSchool);
			
			// AsOf parameter
			JLabel asofLBL = new JLabel("As Of Date");
			asofLBL.setBackground(PamsColors.panelbg);
			panel.add(asofLBL);
			
			asOfDateTXT = new miscDateTextField(10);
			asOfDateTXT.setBackground(PamsColors.butter);
			asOfDateTXT.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					pePersonnelFunctions.showCalendar(asOfDateTXT, "As Of Date", 0, 0, null);
				}//END mouseClicked
			});//END MouseAdapter
		panel.add(asOfDateTXT);

			beginOrEndGrp = new ButtonGroup();
			beginRBtn = new JRadioButton("Beginning of Year");
			beginRBtn.setBackground(PamsColors.panelbg);
			beginOrEndGrp.add(beginRBtn); 
			panel.add(beginRBtn);
			
			endRBtn = new JRadioButton("End of Year");
			endRBtn.setBackground(PamsColors.panelbg);
			beginOrEndGrp.add(endRBtn); 
			panel.add(endRBtn);
			
			dialog_pnl.add(panel, BorderLayout.NORTH);
			
			// END CENTER
			
			// SOUTH BUTTONS
			JPanel buttonPnl = new JPanel(new FlowLayout());
			buttonPnl.setBackground(PamsColors.butter);
			
			// OK BUTTON
			okButton = new stButton("OK");
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The form is cleared first because the year, district and school it belonged
					// to may change.
					clearNonAttendancePanel();
					setVisible(false);
					opening = false;

					//School Year
					schoolYr = yearCBX.getSelectedItem().toString();
					SchoolYrT.setText(schoolYr);
					
					// District
					currentDistrict = districtCBX.getSelectedItem().toString();
					// A blank district falls back to the login district, with a notice.
					if(currentDistrict == null)
						currentDistrict = "";
					
					currentDistrict = currentDistrict.trim();
					
					// IF DISTRICT IS UNINITIALISED
					if(currentDistrict.equals(""))
					{
						currentDistrict = secDistrictS;
						
						// Report failed placement
						new showDialog(PEP300.this.getContentPane(), "Unable to determine your selected district.\n" + "\nYour login district number " + currentDistrict + " will be" + "\n" + "used instead", true);						
					}//END if
					
					SponsorT.setText(currentDistrict);
					
					// School
					// If secschool is nonblank and not 700 (all) then use that as the school
					if(!secSchoolS.equals("") && !secSchoolS.equals("700"))
						currentSchool = secSchoolS;
					else
					{
						// Without a fixed security school, the combo choice is cut to its leading
						// code: the text before the first space, or the first three characters
						// when there is no space. "ALL" and values of two characters or fewer are
						// kept whole. For example, "045 North" gives "045".
						currentSchool = pePersonnelFunctions.getComboBoxSelection(stpdCbxSchool);
												
						// IF SCHOOL IS LONGER THAN 2 CHARACTERS AND NOT EQUAL TO ALL
						if (! currentSchool.toUpperCase().equals("ALL") && currentSchool.length() > 2 )                                                   
						{
							// FIRST LOOK FOR A SPACE
							if (currentSchool.indexOf(" ") != -1)
							{
								 // CURRENT_SCHOOL WILL EQUAL EVERYTHING BEFORE THE SPACE
								currentSchool = currentSchool.substring(0, currentSchool.indexOf(" "));  
							}
							else
								 // OTHERWISE CURRENT_SCHOOL WILL EQUAL THE FIRST 3 CHARACTERS
								currentSchool = currentSchool.substring(0, 3);
						}
					}//END else
										
					//AsOf date
					asOfDate = asOfDateTXT.getText();
					
					// AS OF RADIO BUTTONS
					if(beginRBtn.isSelected())
						beginOrEnd = "B";                                
					else
						beginOrEnd = "E";

			// The saved string uses the "^key*value" form that the constructor parses below.
			// beginOrEnd is "E" whenever Beginning of Year is not selected.
			String setupSave = "^district*" + currentDistrict + "^school*" + currentSchool + "^year*" + schoolYr + "^beginorend*" + beginOrEnd + "^asof*" + asOfDate;
			setup_obj.saveSetUpData(SET_UP_PATH, setupSave );
				}//END actionPerformed(ActionEvent e)
			});//END ACTION LISTENER

			buttonPnl.add(okButton);
			
			// CANCEL BUTTON
			cancelBTN = new stButton("Cancel");
			cancelBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);

					// Cancel closes the editor only before the first OK; after that it just hides
					// the dialog.
					if(opening)
					{
						closeAction();
						PEP300.this.dispose();
					}//END if
				}//END actionPerformed(ActionEvent e)
			});//END ACTION LISTENER
			buttonPnl.add(cancelBTN);
			
			dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);
			
			// END SOUTH
			
			// Retrieve settings from ini file
			StringTokenizer tk = new StringTokenizer(setup_obj.getSetUpData(), "^");

			// Each "key*value" token selects its saved value, and blank values are skipped. The
			// exception is a blank year, which selects the current year from GetCurrYear and also
			// stores it in schoolYr.
			while(tk.hasMoreTokens())
			{
				String token = tk.nextToken();

				if(token.startsWith("year"))
				{
					if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
						yearCBX.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
					else
					{
						GetCurrYear getyr = new GetCurrYear();
						schoolYr = getyr.getDate();
						yearCBX.setSelectedItem(schoolYr);
					}//END else
				}//END if
				else if(token.startsWith("district"))
				{
					if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
						districtCBX.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
				}//END ELSE IF
				else if(token.startsWith("school"))
				{
					if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
						stpdCbxSchool.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
				}//END else if
				else if(token.startsWith("asof"))
				{
					if(!token.substring(token.indexOf("*") + 1, token.length()).equals(""))
						asOfDateTXT.setText(token.substring(token.indexOf("*") + 1, token.length()));
				}//END else if
				else if(token.startsWith("beginorend"))
				{
					String temp = token.substring(token.indexOf("*") + 1, token.length());
					if(!temp.equals(""))
					{
						if(temp.equals("B"))
						{
							beginRBtn.setSelected(true);
							endRBtn.setSelected(false);
						}//END if
						else
						{
							beginRBtn.setSelected(false);
							endRBtn.setSelected(true);
						}//END if
					}//END if
				}//END else if
			}//END 
			
			//Add content Pane
			setContentPane(dialog_pnl);
			// Because the dialog is modal, this call blocks until OK or Cancel hides it.
			setVisible(true);
		}//END Super
	}// END class setupDialog

	/**
	 * Modal site chooser used by savePEP300Record when several contracts cover the absence. OK
	 * sets currentSchool to the site after its first three characters, or to blank when two
	 * characters or fewer are given. Cancel sets it to blank, and the close button does nothing.
	 */
	public void setupSiteDialog(Vector myVector)
	{
		Color color = new Color(102, 153, 153);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		SiteDialog = new JDialog(this, "Select site for the Non-Attendance Record", true);
		SiteDialog.getContentPane().setLayout(new BorderLayout());
		SiteDialog.setBackground(color);
		SiteDialog.setSize(new Dimension(360, 200));
		SiteDialog.setLocation(200, 300);
		SiteDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		JPanel jp1 = new JPanel(new FlowLayout());
		jp1.setBackground(color);
		jp1.add(new PAMSLabel("Select Site"));
		SiteCBX = new SteppedComboBox(myVector);
		SiteCBX.setPopupWidth(screenSize.width/2);
		SiteCBX.setPreferredSize(new Dimension(155, 21));
		// The combo is editable, so a typed site is also accepted.
		SiteCBX.setEditable(true);
		jp1.add(SiteCBX);
		SiteDialog.getContentPane().add(jp1, BorderLayout.CENTER);

		JPanel jp2 = new JPanel(new FlowLayout());
		jp2.setBackground(color);

		stButton OKB = new stButton("OK");
		OKB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				String value = SiteCBX.getSelectedItem().toString().trim();
				System.out.println("User selected site: '" + value + "', in setupSiteDialog() in PEP300!");

				// A three-character value also gives a blank school, because substring(3) leaves
				// nothing.
				if(value.length() > 2)
					currentSchool = value.substring(3);
				else
					currentSchool = "";

				SiteDialog.dispose();
			}// END actionPerformed
		});// END OK ACTIONLISTENER

		jp2.add(OKB);
		stButton CancelB = new stButton("CANCEL");
		CancelB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				currentSchool = "";
				SiteDialog.dispose();
			}// END actionPerformed
		});// END CANCEL ACTIONLISTENER
		jp2.add(CancelB);

		SiteDialog.getContentPane().add(jp2, BorderLayout.SOUTH);
		SiteDialog.setVisible(true);
	}// END setupSiteDialog

	/**
	 * Modal dialog that asks for one of the employee's sites for the year. It then fills the day
	 * count with getNumberOfInstructionalDays for the form's dates. Cancel leaves the day count
	 * unchanged.
	 */
	private void setCalendar()
	{
		Color color = new Color(102, 153, 153);
		CalendarD = new JDialog(this, "Choose School Calendar", true);
		CalendarD.getContentPane().setLayout(new BorderLayout());
		CalendarD.setBackground(color);
		CalendarD.setSize(new Dimension(350, 200));
		CalendarD.setLocation(300, 300);
		CalendarD.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// SITE SELECTION PANEL (CENTER)
		JPanel jp1 = new JPanel(new GraphPaperLayout(new Dimension(8, 5)));
		jp1.setBackground(color);
		jp1.add(new JLabel("<HTML> Please specify the School Calender to use in order to calculate the Number of Days Absent</HTML>"), new Rectangle(0, 1, 8, 1));
		jp1.add(new JLabel("Site Code"), new Rectangle(1, 3, 2, 1));
		SiteC = new SteppedComboBox(createSiteVector());
		SiteC.setPreferredSize(new Dimension(155, 21));
		SiteC.setBackground(GoldC);
		jp1.add(SiteC, new Rectangle(3, 3, 3, 1));
		CalendarD.getContentPane().add(jp1, BorderLayout.CENTER);

		// OK AND CANCEL BUTTON PANEL (SOUTH)
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(color);

		// OK BUTTON
		stButton OKB = new stButton("OK");
		OKB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				String siteS = SiteC.getSelectedItem().toString().trim();

				// A site must be longer than three characters: its first three characters are the
				// district and the rest is the school.
				if(siteS.length() > 3)
				{
					String district = siteS.substring(0, 3).trim();
					String school = siteS.substring(3).trim();
					
					// CONVERT THE DATE TO MM/dd/yyyy BEFORE PARSING
					Date beginDate = pePersonnelFunctions.getDateFromTextField(pePersonnelFunctions.convertDateToWindowsFormat(BeginDateT.getText()), "MM/dd/yyyy", "An error occurred while parsing Begin Date!");
					Date endDate = pePersonnelFunctions.getDateFromTextField(pePersonnelFunctions.convertDateToWindowsFormat(EndDateT.getText()), "MM/dd/yyyy", "An error occurred while parsing End Date!");
					// If either parsed date is null, getNumberOfInstructionalDays returns blank
					// and the day count field is cleared.
					DayCountT.setText(getNumberOfInstructionalDays(beginDate, endDate, school, district, pePersonnelFunctions.formatSchoolYear(SchoolYrT.getText().trim())));
					getContentPane().repaint();
					CalendarD.dispose();
				}// END if
				else
				{
					JOptionPane.showMessageDialog(PEP300.this, "Please select a valid Site Code!", "Invalid Site Code", JOptionPane.ERROR_MESSAGE);
				}// END else
			}// END actionPerformed
		});// END ACTION LISTENER
		buttonPanel.add(OKB);

		// CANCEL BUTTON
		stButton CancelB = new stButton("CANCEL");
		CancelB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CalendarD.dispose();
			}// END actionPerformed
		});// END ACTION LISTENER

		buttonPanel.add(CancelB);
		CalendarD.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		CalendarD.setVisible(true);
	}// END setCalendar

	/**
	 * Lists the distinct contract sites for the form's SSN and year in currentDistrict. No rows,
	 * or an error, give an empty vector.
	 */
	private Vector createSiteVector()
	{
		Vector siteVector = new Vector(1, 1);
		ResultSet rs = null;
		String SQL = "select distinct site from pesitpos, personalinfo where pessn = ? " + "and pedistrict = ? " + "and personalinfo.recnum = pesitpos.ref "
				+ "and schoolyr = ?";
		System.out.println("Creating Distinct Site Vector, in createSiteVector() in PEP300, SQL Query: " + SQL);
		
		try
		{
			rs = prepare(SQL, SSNT.getText().trim(), currentDistrict, SchoolYrT.getText().trim()).executeQuery();
			if(rs.first())
			{
				rs.beforeFirst();
				while(rs.next())
					siteVector.addElement(pePersonnelFunctions.getValue(rs, "site"));
			}//END IF  
		} catch (Exception ex)
		{
			System.out.println("An error occurred while creating Distinct Site Vector, in createSiteVector() in PEP300!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred while creating Distinct Site Vector!", "Error", JOptionPane.ERROR_MESSAGE);
		}//END try
		pePersonnelFunctions.closeResultSet(rs);
		return siteVector;  
	}//END createSiteVector    

	/**
	 * A JFrame that is never shown. It holds the JProgressBar that displayTable places on its
	 * panel, sized from 0 to the table's row count, and a one-second Swing timer that copies
	 * task.current into the bar. When the task reports done, the timer beeps, stops itself and
	 * disposes this frame.
	 */
	public class ProgressBar extends JFrame 
	{
		public static final int ONE_SECOND = 1000;
		private Timer timer;
		private JProgressBar Bar;
		private LongTask task;

		public ProgressBar(	JTable Table){
			
			task = new LongTask(Table);
			Bar = new JProgressBar(0, task.getLengthOfTask());
			Bar.setStringPainted(true);
			timer = new Timer(ONE_SECOND, new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					Bar.setValue(task.getCurrent());

					if(task.done())
					{
						Toolkit.getDefaultToolkit().beep();
						timer.stop();
						dispose();
					}// END if
				}// END actionPerformed
			});// END ActionListener
		}//END super
	}//END ProgressBar (CLASS)

	/**
	 * Tracks export progress for the Start button. go starts a SwingWorker whose construct builds
	 * an ActualTask. writePEP300 calls setCurrent after each row, while the ProgressBar timer
	 * reads getCurrent and done on the Swing thread.
	 */
	public class LongTask 
	{
		private boolean debug = true;
		private int current = 0;
		private int lengthOfTask;
		private JTable table;

		public LongTask(JTable Table)
		{
			table = Table;
			lengthOfTask = Table.getRowCount();
		}// END super

		public void go()
		{
			// current is reset so that a second run starts from zero.
			current = 0;
			final SwingWorker worker = new SwingWorker()
			{
				public Object construct()
				{
					return new ActualTask(table);
				}// END construct
			};// END new SwingWorker
			worker.start();
		}// END go

		public int getLengthOfTask()
		{
			return lengthOfTask;
		}// END getLengthOfTask

		public int getCurrent()
		{
			return current;
		}

		public int setCurrent(int val)
		{
			return current = val;
		}// END setCurrent

		public void stop()
		{
			current = lengthOfTask;
		}// END stop

		/**
		 * True once current reaches the row count.
		 */
		public boolean done()
		{
			return current >= lengthOfTask;
		}// END done

		/**
		 * All the work happens in this constructor, which runs on the worker thread. It calls
		 * writePEP300 with a user-chosen file and shows a result message. It then sets current to
		 * the full length, so done turns true and the timer stops even when rows were skipped or
		 * the write failed.
		 */
		public class ActualTask
		{
			public ActualTask(JTable table)
			{
				if(writePEP300(table, "", false))
					JOptionPane.showMessageDialog(null, "<html>PEP 300 (Non-Attendance) File has been created successfully!</html>", "FILE CREATED SUCCESSFULLY", JOptionPane.INFORMATION_MESSAGE);
				else
					JOptionPane.showMessageDialog(null, "<html>PEP 300 (Non-Attendance) File WAS NOT been created successfully!</html>", "FAILED TO CREATE PEP 300 (Non-Attendance) FILE", JOptionPane.INFORMATION_MESSAGE);

				current = lengthOfTask;
			}// END super
		}// END public class ActualTask
	}// END public class LongTask

	/**
	 * Counts days between two dates by stepping back from endDate one day at a time with
	 * GetInstructionalDay.checkStaffDay. Null dates give "". A begin date after the end date shows
	 * an error and also gives "".
	 */
	public String getNumberOfInstructionalDays(Date beginDate, Date endDate, String school, String district, String yr)
	{
		String days = "";
		if(beginDate != null && endDate != null)
		{
			System.out.println("beginDate: '" + beginDate + "' and endDate: '" + endDate + "', in getNumberOfInstructionalDays() in PEP300!");
			if(beginDate.after(endDate))
			{
				JOptionPane.showMessageDialog(null, "The Begin date is after End date!", "Error", JOptionPane.ERROR_MESSAGE);
				return "";
			}//END if
			else
			{
				int day = 0, check;
				int oneDay = 86400000;// 24 hours * 60 minutes * 60 seconds * 1000 milliseconds
				long beginTime = beginDate.getTime();
				long endTime = endDate.getTime();
				long testTime = endTime;
				System.out.println("Begin Time: '" + beginTime + "', endTime: '" + endTime + "', testTime: '" + testTime + "', in getNumberOfInstructionalDays() in PEP300!");
				GetInstructionalDay gid = new GetInstructionalDay();

				// Each outer pass steps back at least one day, keeps stepping while checkStaffDay
				// returns a positive value, and then adds one. Passes repeat while the position is
				// still at or after beginTime. The end date itself is never checked, and equal
				// begin and end dates always give 1.
				while(testTime >= beginTime)
				{
					check = 1;
					while(check > 0)
					{
						testTime -= oneDay;
						check = gid.checkStaffDay(new Date(testTime), school, district, yr);
						System.out.println("Check: '" + check + "', Begin Time: '" + beginTime + "', endTime: '" + endTime + "', testTime: '" + testTime + "', in getNumberOfInstructionalDays() in PEP300!");
					}//END while      
					day++;
				}//END while

				days = "" + day;
			}//END else
		}//END if beginDate and endDate are NOT equal to null    
		return days;
	}//END getNumberOfInstructionalDays  
        /**
     * Converts the day count, or failing that the hours absent, into days
     * rounded to the nearest half day.
     * Uses 480 minutes per day unless the staff record has its own minutes.
     * @param indaysS
     * @param hrsS
     * @param staffrecnumS
     * @return the day count
     */
    String convertHoursToDays(String indaysS, String hrsS, String staffrecnumS) 
    {
        // Examples with a positive day count: "2.3" gives "2.5", "2.7" gives "3", "0.2" gives
        // "0.5", and "3" gives "3.0", because String.valueOf of the float keeps ".0". A fraction
        // of .5 or less rounds up to the half day. A zero, blank or negative day count switches to
        // the hours. A day count that is not a number is caught and gives "".
        String rdaysS = "";
        String cdaysS = indaysS;
        try
        {
            if (cdaysS == null) cdaysS = "";
            cdaysS = cdaysS.trim();

            if (hrsS == null) hrsS = "";
            hrsS = hrsS.trim();

            if (cdaysS == null) cdaysS = "";
            cdaysS = cdaysS.trim();
            //a blank day count counts as zero
            if (cdaysS.equals("")) cdaysS = "0";

            float tempFlt = Float.valueOf(cdaysS).floatValue();
            if (tempFlt > 0) 
            {
                String wkdaysS = String.valueOf(tempFlt);

                if (wkdaysS == null) wkdaysS = "";
                wkdaysS = wkdaysS.trim();

                int declocI = wkdaysS.indexOf(".", 0);

                if (declocI > -1) {
                    if (wkdaysS.endsWith(".0") || wkdaysS.endsWith(".5")) {
                        ;
                    } else {
                        float remFlt = Float.valueOf(wkdaysS.substring(declocI)).floatValue();
                        int daysI = Integer.parseInt(wkdaysS.substring(0, declocI));
                        wkdaysS = String.valueOf(daysI);

                        if (remFlt > .5) {
                            daysI++;
                            wkdaysS = String.valueOf(daysI);
                            return wkdaysS;
                        } else if (daysI < 1) {
                            wkdaysS = "0.5";
                            return wkdaysS;

                        } else {
                            wkdaysS += ".5";
                        }
                    }
                }

                return (wkdaysS);
            } else {
                // Only the hours path reaches here. Its result drops a trailing ".0", so whole
                // days come back as "3" rather than "3.0".
                String dayminsS = getEmpMinutes(staffrecnumS);
                String temp = convertDaysToHours(dayminsS, hrsS);
                if (temp == null) temp = "";
                temp = temp.trim();
                if (temp.equals("")) temp = "0";
                rdaysS = temp;
            }
        } catch (Exception convhrs) {
            convhrs.printStackTrace();
        }
        if (rdaysS == null) rdaysS = "";
        rdaysS = rdaysS.trim();
        return rdaysS;
    }
    /**
     * Turns hours absent into days. Minutes absent (hours × 60) are divided by the employee's
     * minutes per day, then rounded up to a half day in the same way as convertHoursToDays. Blank
     * inputs count as 0; an unparsable one is caught and gives "".
     */
    String convertDaysToHours(String dayminsS, String hrsS) {
        String rdaysS = "";

        try
        {
            if (dayminsS == null) dayminsS = "";
            dayminsS = dayminsS.trim();
            if (dayminsS.equals("")) dayminsS = "0";
            if (hrsS == null) hrsS = "";
            hrsS = hrsS.trim();
            if (hrsS.equals("")) hrsS = "0";
            float dayminsFlt = 0;
            float hrsFlt = Float.valueOf(hrsS).floatValue();

            dayminsFlt = Float.valueOf(dayminsS).floatValue();

            if (dayminsFlt <= 0) dayminsFlt = 480; //8 hours per day
            float minutesabsentFlt = hrsFlt * 60;
            // With no daily minutes: 6 hours is 360 / 480 = 0.75, which rounds to "1"; 2 hours is
            // 0.25, giving "0.5"; 12 hours is exactly 1.5 and stays "1.5"; and 8 hours is 1.0,
            // returned as "1".
            float wkdaysFlt = minutesabsentFlt / dayminsFlt;
            String wkdaysS = String.valueOf(wkdaysFlt);
            wkdaysS = wkdaysS.trim();
            int declocI = wkdaysS.indexOf(".", 0);

            if (declocI > -1) {
                if (wkdaysS.endsWith(".0") || wkdaysS.endsWith(".5")) ;
                else {
                    float remFlt = Float.valueOf(wkdaysS.substring(declocI)).floatValue();
                    int daysI = Integer.parseInt(wkdaysS.substring(0, declocI));
                    wkdaysS = String.valueOf(daysI);
                    if (remFlt > .5) {
                        daysI++;
                        wkdaysS = String.valueOf(daysI);
                    } else if (daysI < 1) {
                        wkdaysS = "0.5";
                    } else {
                        wkdaysS += ".5";
                    }
                }
            }
            rdaysS = wkdaysS;
        } catch (Exception convhrs) {
            convhrs.printStackTrace();
        }

        if (rdaysS == null) rdaysS = "0";
        rdaysS = rdaysS.trim();

        try {
            // Whole results lose their ".0", so "1.0" becomes "1" and "0.0" becomes "0".
            if (rdaysS.endsWith(".0")) rdaysS = rdaysS.substring(0, rdaysS.indexOf(".0"));
        } catch (Exception parseday) {
            parseday.printStackTrace();
        }
        return rdaysS;
    }
    /**
     * Returns the minute value of the pestaff row for the given personal record in schoolYr,
     * trimmed. It returns "0" for a blank record number or no matching row, and "" for a null
     * minute. The year's rows are queried once into pestaffRS, and each call rescans them from the
     * first row, so the result must be scrollable.
     */
    String getEmpMinutes(String staffrecnumS) {
        String minsS = "0";
        try
        {
            if (staffrecnumS == null) staffrecnumS = "";
            staffrecnumS = staffrecnumS.trim();
            if (staffrecnumS.equals("")) return minsS;

            if (pestaffRS == null) {
                String selS = "select personalrec,minute from pestaff where schoolyr=?";
                PreparedStatement tPS = dlink.prepareStatement(selS, true);
                // The year bound here is schoolYr at the time of the first call. It is not read
                // again until pestaffRS is cleared.
                tPS.setString(1, schoolYr);
                pestaffRS = tPS.executeQuery();
            }
            if ((pestaffRS != null) && (pestaffRS.first())) {
                do {
                    String precS = pestaffRS.getString("personalrec");
                    if (precS == null) precS = "";
                    precS = precS.trim();
                    if (precS.equals(staffrecnumS)) {
                        minsS = pestaffRS.getString("minute");
                        if (minsS == null) minsS = "";
                        minsS = minsS.trim();
                        break;
                    }
                } while (pestaffRS.next());
            }
        } catch (Exception readmins) {
            readmins.printStackTrace();
        }
        if (minsS == null) minsS = "";
                minsS = minsS.trim();
            return minsS;
    }
}//END PEP300 Class
