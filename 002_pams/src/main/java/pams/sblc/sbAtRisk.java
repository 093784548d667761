package pams.sblc;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grGradeAssistant;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {
    private String VERSION = "08.11.2014 XQZ";
    private PCLDataLink dlink = null;
	//turns DEBUG statements on/off
	private boolean DEBUG = true;
	boolean redboxflag = false;
        
	JPanel contentPane, codePanel2;
	Master master;
	Frame thisFrame;
	Container thisPane;
	JMenu stuMenu,discMenu,atndMenu,gradeMenu,counMenu,olderStuMenu;
	JPanel processPanel2;

	JTextField dateToC, dateFromC;
	JTextField perToC ,perFromC;

	JPanel myProgNamePanel, myProgNamePanel1, myProgNamePanel2, myProgNamePanel3, myTablePanel, myButtonPanel;
	JScrollPane myTblScroll, myWeightScroll, codeScroll;
	JTable myTable, codeTable;
	JLabel processLabel;
	JProgressBar pbar;
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel,processPanel3;
	showDialog myDialog;
	PAMSButton setupB, quitB, helpB, termsB, printB,  processB;
	JDialog setupDial1;
	miscButton  processStop;

	private int screenHeight;
	private int screenWidth;
	private static int BOX_AXIS = 0;
	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255); 
	Color white = new Color (255, 255, 255);
	Color black = new Color (0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	
        TableSorter tableSorter;
        TableModel model;
	daTruancyTableModel myTblModel;
	
	String stuPrec = "100";
	String discPrec = "100";
	String atndPrec = "100";
	String gradePrec = "100";
	String counPrec = "100";
	String schoolYear = "0304";
	String stuThres = "100";
	String stuOld = "7";
	String gpaS = "1";
	String downS = ".5";
	String limitValue = "100";
	String cOne = "";
	String cTwo = "";
	String cThree = "";
	String cFour = "";
	String cFive = "";
	String aOne = "";
	String aTwo = "";
	String aThree = "";
	String aFour = "";
	String aFive = "";
	String scFROM = "";
	String DistFROM = "";

	String ddateTO;
	String ddateFROM;
	String dperTO;
	String dperFROM;
	String adateTO;
	String cdateFROM;
	String cdateTO;
	String cperFROM;
	String cperTO;
	String adateFROM;
	String aperTO;
	String aperFROM;
/** sets the default number of points given for each discipline/attendance code entry */
	String aperpoints = "6";
	String dperpoints = "6";
	String apoints = "8";
	String dpoints = "8";
	String SkipCodeNo;
        String schoolNumberS = "";
        String schoolDistrictS = "";
	String Permit = "";
	String atndFlag;
	String discFlag;
        String gradeFROM;
        String gradeTO;
 	String FINISHED = "NO";
	String minPoints = "50";
        String grMarkingPeriod = "";
        private String PROP_FILE_NAME = "atRisk.info";
	
	boolean stuInc = false;
	boolean discInc = false;
	boolean atndInc = false;
	boolean gradeInc = false;
	boolean counInc = false;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	private boolean hasKP = false;
        private boolean proceed = false;
	
	boolean minB = false;
	boolean stuB = false;
	boolean disB = false;
	boolean atdB = false;
	boolean gdB = false;
	boolean cnB = false;
        boolean coun = false;
        boolean turnOnQuery = false;

	Vector stumasterV = new Vector(1,1);
	Vector stuPointsV = new Vector (1,1);
        Vector code = new Vector(1,1);
	Vector districtVectorV;
	Vector siteVectorV;
	Vector mainVector;
	Vector myTblHeadersV = new Vector(1,1);

	int stuage = 0;
	Timer timer;
	
	private manualReader manualLoader = new manualReader();
	Choice year;
	private Properties  myProps = new Properties();
	int markingPeriod = 1;
        private String[] gradeDisplay = {"B","Y","Y","B","AB","S","F","Y"};
        private String[] gpaArray = new String[14];
        private grGradeAssistant gradeAssistant;
        String curGpa = "";
        String prevGpa = "";
        isInCodeStore inSpec = null;
        isInCodeStore inLunch = null;



	/** Construct the frame*/          
	public sbAtRisk(Master m) {

		thisFrame = this;
		thisPane = this.getContentPane();
		master = m;
                dlink = new PCLDataLink(Master.getCOConnection());	
		// Only when the master flag is "Y" does the permission lookup run; any other value skips
		// it and grants read-write by default, leaving site and district numbers empty.
		if (m.pk.equalsIgnoreCase("Y")) {
                    hasKP = true;
                    secadd thisAdd = new secadd(m,"SBLC","Early Detection");
                    Permit = thisAdd.passType;
                    schoolNumberS = thisAdd.schoolNumberS;
                    schoolDistrictS = thisAdd.schoolDistrictS;
                    // A pass type of "NA" shows the denial window and returns before jbInit, so
                    // the frame is never laid out, sized or shown, and none of the buttons or
                    // tables exist.
                    if (Permit.equals("NA")) {
                        JDialog messWindow = new JDialog();
                        Container tempCon = messWindow.getContentPane();					
                        tempCon.setLayout(new GridLayout(1,1));
                        tempCon.setBackground(panelbg);
                        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                        tempCon.add(WarningMessage);
                        // The denial window gets its own closing listener, because this frame has
                        // no window listener yet when the constructor returns early.
                        messWindow.addWindowListener(new SbAtRiskClosure(this));
                        messWindow.setBounds(150,250,500,50);
                        messWindow.show();
                        return;
                        }
                    }
                else {
                    Permit = "RW";
                    }



		// Any exception from jbInit is printed and swallowed, so the constructor still completes
		// and the caller gets a frame that may be only partly built.
		try {
		    System.out.println("------Starting At Risk------");
		    if (DEBUG) System.out.println(System.getProperty("java.home"));
		    if (DEBUG) System.out.println(System.getProperty("java.version"));
		    if (DEBUG) System.out.println(System.getProperty("java.class.path"));
		    if (DEBUG) System.out.println(2);
		    // jbInit reads schoolNumberS, so the permission block above must set it first; when
		    // that block is skipped the site number stays empty.
		    jbInit();
    		    }
		catch(Exception e) {
		    if (DEBUG) System.out.println("Error running jbInit:");
		    if (DEBUG) System.out.println (e.getMessage());
		    e.printStackTrace();
		    }
		}


	/** Component initialization*/
	private void jbInit() throws Exception {
		if (DEBUG)System.out.println ("Stepping into jbInit()");
		// Saved settings come first; only when the loaded set is empty are defaults built and
		// converted, so an existing file is never overwritten by defaults here.
		myProps = loadProps();
		if (DEBUG)System.out.println("Number of Properties: " + myProps.size());
		if (myProps.size() == 0) myProps = convertProps(buildProps());		
		//get the screen size, so you can get a screen that fits
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();		
		setSize(screenWidth, screenHeight);

		//lay out the program name panel
		myProgNamePanel.setLayout(new GridLayout(3,1));
		//create the label for the menu program panel
                JLabel title = new JLabel ("EARLY AT RISK DETECTION",SwingConstants.LEADING);
		title.setForeground(java.awt.Color.red);
		//add to top panel
		myProgNamePanel.add(myProgNamePanel1);
		// add dummy panels to get flow in right order
		myProgNamePanel2.setBackground(yellowColor);
		myProgNamePanel3.setBackground(yellowColor);

		myProgNamePanel.add(myProgNamePanel2);
		myProgNamePanel.add(myProgNamePanel3);
		//add panels to the main window
		getContentPane().setBackground(panelbg);
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myTablePanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		//add  column headers
		String [] headers = {"Student Name", "Sidno", "GD", "Age","Stu Pts","Disc","Atnd","GPA","Counsel","Stats Pts"};
		// The header order fixes the column order of the results table; the column count is ten,
		// and table models and print layouts that index by position depend on it.
		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
            		}
		// setButtons runs before MenuBarD and before the table is made, so the buttons and their
		// listeners exist by the time the window is shown.
		setButtons();
		//create the menu bar and its buttons
		MenuBarD(); 
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		//label for program panel
                JLabel nameL = new JLabel ("Early At Risk Detection",SwingConstants.LEADING);
		nameL.setForeground(java.awt.Color.red);
		myProgNamePanel1.add(nameL);
		myProgNamePanel1.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		String dateOut = getLDate(); //gets the current day and date	
		// The site filter starts from the school number given by the permission lookup, and must
		// be set before getSite builds the title.
		scFROM = schoolNumberS;
		String currentName = getSite();		
		setTitle("Early At Risk Detection       Site: "+ currentName + "     Date: " + dateOut + " sbAtRisk   Version:"+version());
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		  // set the preference levels				
		setValues();
		
		setVisible(true);		
                // An empty table with zero rows is built after the frame is visible, giving the
                // scroll pane content until Process fills it.
                createBlankTable(0);
                // instruction opens the FAQ window and then the setup dialog, so the user sees
                // setup right at start-up.
                instruction();
		
 		// Closing the window runs the same cleanUp as the Quit button before the frame is
 		// disposed, so both ways out release the same resources.
 		addWindowListener(new WindowAdapter() {
 			public void windowClosing(WindowEvent e) {
                                cleanUp();
 				dispose();
 				}
 			});
		}

	/**
	 * Builds the six buttons and wires each to a mouse listener (this frame) and an action
	 * listener; buttons are added to the panel in display order: Print, Setup, Quit, Help, Terms,
	 * Process.
	 */
	public void setButtons() {
		//setting the button
		printB =  new PAMSButton("      Print       ","Print the table");
		setupB =  new PAMSButton("      Setup       ","Change setup options");
		quitB  =  new PAMSButton("      Quit        ","Quit this program");
		helpB  =  new PAMSButton("      Help        ","Get help for this program");
		termsB =  new PAMSButton("      Terms       ","Display terms of use");
		processB = new PAMSButton ("      Process     ","Execute At Risk Student List");

        		
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		myButtonPanel.add(processB);

	//code and listener for the setup button		
        setupB.addMouseListener(this);
		setupB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A setup failure is only printed to the console, so the frame stays open and
					// the user sees no message.
					try {
						setup(); 
                        			}
					catch (Exception io) {
						System.out.println("Setup Box failed to initialize.  \nError 3: " + io);
						}
					}
				}
			);
		//code and listener for the quit
                quitB.addMouseListener(this);
		quitB.addActionListener(
			new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
                                     cleanUp();
				     thisFrame.setVisible(false);
				     thisFrame.dispose();
				     }
				}
			);

		//code and listener for print
                printB.addMouseListener(this);
		printB.addActionListener(
			new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
                     				// The report header takes year, district, site and grade range
                     				// from the current settings; gradeFROM and gradeTO print as
                     				// "null" when setup has not set them.
                     				String headerS = "Early At Risk Detection";
                     				String subheaderS = getTitle();
                     				String left1S = "Year: " + schoolYear +  " District: " + DistFROM;
                     				String left2S = getSite();
                     				String left3S = "Grades: " + gradeFROM + " To " + gradeTO;
                     				String right1S = "sbAtRisk";
                     				String right2S = version();
                     				String footleft1S = "";
                     				String footleft2S = "";
                     				String footright1S = ""; 
                                                         				
                		                System.out.print("pirnt Table before");                   				
                     				// The table is printed as shown on screen, so the current sort
                     				// order and columns carry into the report.
                     				new miscPrintJasperReport (myTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7); 
					}
				}
			);

	//code and listener for building the student list
                processB.addMouseListener(this);
		processB.addActionListener(
			new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
                                        getStudentList();
			              	}
				}
			);
		//code and listener for help button
                helpB.addMouseListener(this);
		helpB.addActionListener(
			new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
					try {
						// The wait cursor is reset only on success; if the help screen throws, the
						// catch shows a dialog and the wait cursor stays.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("sblcAtRisk");
						
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					 	}
					catch (Exception helpEx) {	
						myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
						System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
						}	 
				 	}
				 }
				);
		//code and listener for terms
                termsB.addMouseListener(this);
		termsB.addActionListener(
			new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					 	}
					catch (Exception termsEx) {	
						myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
						System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						}	 
				 	}
				}
			);
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
		}

		/**
		 * Loads section 1 of the "sblcAtRisk" manual, one entry per line, into a non-modal FAQ
		 * window, then opens setup.
		 */
		void instruction() throws IOException {
		try {
			setupDial2 = new JDialog(this, "FAQ", false);//JDialog
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			
			JPanel panel9 = new JPanel();		
			panel9.setBackground(Color.red);

			StringBuffer info = new StringBuffer("");
			Vector vec = null;
			// A null result would fail at the enumeration below, be caught, and show the error
			// dialog instead of the FAQ or setup.
			vec = manualLoader.getVector("sblcAtRisk",1);

			Enumeration enumE = vec.elements();
			while (enumE.hasMoreElements()){
				info.append(enumE.nextElement().toString() + "\n");
				}
			// The size given here is replaced below with 30 columns by 20 rows; the dialog bounds
			// of 350 by 400 decide the visible area.
			JTextArea instruction = new JTextArea("",10,350);
			instruction.setText(info.toString());
			instruction.setBackground(Color.red);
			instruction.setForeground(yellowColor);
			JScrollPane myMessScroll = new JScrollPane(instruction,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);		
			instruction.setWrapStyleWord(true);
			instruction.setLineWrap(true);	
			instruction.setText(info.toString());
			instruction.setColumns(30);
			instruction.setRows(20);
			tempCon.add(myMessScroll, BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(30,100,350,400);
			setupDial2.show();
			// setup is called from inside the try, so a setup failure here is reported as an
			// instruction-screen error.
			setup();
			}
		catch (Exception setupEx) {
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the instruction dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 26Error: " + setupEx, true);
			}
		}//end of void instruction


}
