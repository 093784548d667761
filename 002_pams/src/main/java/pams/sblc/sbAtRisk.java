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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import java.awt.FlowLayout;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import PamsCoreLib.sis.SchoolCalendar;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import javax.swing.JOptionPane;
import pams.misc.SwingWorker;
import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.grades.grGpaUtility;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.atnd.AtPopupGrayBox;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.ParseException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.miscCDate;
import pams.stumaster.stGradeVSAgeReportNew;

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
                        messWindow.addWindowListener(new SbAtRiskMessWindowListener(this));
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

		myProgNamePanel = new JPanel();
		myProgNamePanel1 = new JPanel();
		myProgNamePanel2 = new JPanel();
		myProgNamePanel3 = new JPanel();
		myTablePanel = new JPanel();
		myButtonPanel = new JPanel();
		myTblScroll = new JScrollPane();
		myTable = new JTable();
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


	void setup() throws java.io.IOException{
        if(DEBUG)System.out.println("Stepping into setup()");

		try{
            // The dialog is non-modal, so setup() returns as soon as it is shown. The values are
            // committed only by the Ok listener.
            setupDial=new javax.swing.JDialog(this, "Main Setup", false);
            setupDial.setBackground(panelbg);
            Container tempCon4=setupDial.getContentPane();
            tempCon4.setBackground(panelbg);
            // Seven rows, one for each of the six option panels plus the button panel added at the
            // end.
            tempCon4.setLayout(new java.awt.GridLayout(7, 1));

            setupDial.setBackground(panelbg);

          //    Making the panels and adding the choices to the panels.

            if(DEBUG)System.out.println("Running District & Site");
        District();
        Site();
        if(DEBUG)System.out.println("Finished District & Site");

        final JPanel panel = new JPanel();
        panel.setBackground(panelbg);
        // FlowLayout(0) is FlowLayout.LEFT, so each label and its control line up on the left.
        panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        
        final JPanel panel2 = new JPanel();
        panel2.setBackground(panelbg);
        panel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        final JPanel panel3 = new JPanel();
        panel3.setBackground(panelbg);
        panel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        final JPanel panel4 = new JPanel();
        panel4.setBackground(panelbg);
        panel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        final JPanel panel5 = new JPanel();
        panel5.setBackground(panelbg);
        panel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        final JPanel panel6 = new JPanel();
        panel6.setBackground(panelbg);
        panel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        if(DEBUG)System.out.println("Finished setting up panels");
//One District choice
        if(DEBUG)System.out.println("--distFromC declare");
        java.awt.Choice distFromC = new java.awt.Choice();
        
        distFromC.setBackground(yellowColor);
        distFromC.add(" ");
        int lenght;
        // With one district the loop runs for index 0 only. With n>1 it runs n times, and with an
        // empty vector lenght is -1 and nothing is added.
        if(districtVectorV.size()==1)lenght=0;
        else lenght=districtVectorV.size()-1;
        if(DEBUG)System.out.println(districtVectorV.toString());
        if(DEBUG)System.out.println("--distFromC tokenizer");
        String rt=districtVectorV.toString();
        String d="";
        
        java.util.StringTokenizer st=null;
        // StringTokenizer treats "[[" as the single delimiter character '[', so each token is one
        // district entry from the vector's text, starting just after its opening bracket.
        // substring(0,3) then keeps the first three characters, so every entry must be at least
        // three characters long or this throws.
        st=new java.util.StringTokenizer(rt, "[[");
        for(int i=0;i<=lenght;i++){
            d=st.nextToken();
            d=d.substring(0,3);
            distFromC.add(d);
        }
//One Site choice
        if(DEBUG)System.out.println("--scFromC declare");
        java.awt.Choice scFromC = new java.awt.Choice();
        scFromC.setBackground(yellowColor);
        scFromC.add(" ");
        if(DEBUG)System.out.println("--scFromC tokenizer");
        rt=siteVectorV.toString();
        String p="";
        
        java.util.StringTokenizer st2=new java.util.StringTokenizer(rt, "[[");
        // This adds every site token, each cut to three characters like the districts.
        for(int j=0;j<siteVectorV.size();j++){
            p=st2.nextToken();
            p=p.substring(0,3);
            scFromC.add(p);
        }
//Item listeners for the choices
        if(DEBUG)System.out.println("--scFromC actionListener");
        scFromC.addItemListener(new ItemListener(){
          public void itemStateChanged(ItemEvent e){
            scFROM=e.getItem().toString();
          }
        });
        if(DEBUG)System.out.println("--distFromC actionListener");
        distFromC.addItemListener(new ItemListener(){
          public void itemStateChanged(ItemEvent e){
            DistFROM=e.getItem().toString();
          }
        });
//Creating lables and adding components
        if(DEBUG)System.out.println("Starting Labels & comboboxes");
        JLabel dis = new JLabel("DISTRICT: ");
        dis.setForeground(yellowColor);
        dis.setPreferredSize(new java.awt.Dimension(110, 15));
        panel2.add(dis);
        panel2.add(distFromC);
        JLabel school = new JLabel("SCHOOL: ");
        school.setForeground(yellowColor);
        school.setPreferredSize(new java.awt.Dimension(110, 15));
        panel3.add(school);
        panel3.add(scFromC);

        // A KP user whose school is not "700" is limited to their own district and school. Both
        // choices are emptied and refilled with just those values.
        if(hasKP && !schoolNumberS.equals("700")){
            distFromC.removeAll();
            scFromC.removeAll();           
            distFromC.add(schoolDistrictS);
            distFromC.select(schoolDistrictS);
            scFromC.add(schoolNumberS);
            scFromC.select(schoolNumberS);
        }

        JLabel grad=new JLabel("INCLUDE GRADES:");
        grad.setForeground(yellowColor);
        grad.setPreferredSize(new java.awt.Dimension(110, 15));
        panel5.add(grad);
        // The first entry is blank, and "-1" and "00" come before grades 01 to 12. The defaults
        // select the full range from -1 to 12.
        String[] trans={"", "-1", "00",
        "01", "02", "03", "04", "05", "06",
        "07", "08", "09", "10", "11", "12"};
        JComboBox gradeFrom=new JComboBox();
        JComboBox gradeTo=new JComboBox();
        gradeFrom.setBackground(yellowColor);
        for(int s=0; s<trans.length; s++){
			gradeFrom.addItem(trans[s]);
			gradeTo.addItem(trans[s]);
		}
		gradeFrom.setSelectedItem("-1");
		gradeTo.setSelectedItem("12");
		gradeTo.setBackground(yellowColor);
        gradeFrom.setBounds(150, 10, 150, 15);
        panel5.add(gradeFrom);
        JLabel to7=new JLabel(" TO: ");
        to7.setForeground(yellowColor);
        to7.setPreferredSize(new java.awt.Dimension(40, 15));
        gradeTo.setBounds(150, 10, 150, 15);
        panel5.add(to7);
        panel5.add(gradeTo);

        JLabel limit=new JLabel("STATS AT RISK PTS LIMIT");
        limit.setForeground(yellowColor);
        limit.setPreferredSize(new java.awt.Dimension(200, 15));
        JTextField limitT=new JTextField(4);
        limitT.setBackground(yellowColor);
        limitT.setText(limitValue);
        panel4.add(limit);
        panel4.add(limitT);

        JCheckBox points=new JCheckBox("SHOW STUDENT WITH PTS >");
        points.setForeground(yellowColor);
        points.setBackground(panelbg);
        points.setPreferredSize(new java.awt.Dimension(200, 15));
        JTextField pointT=new JTextField(4);
        pointT.setBackground(yellowColor);
        pointT.setText(minPoints);
        panel6.add(points);
        panel6.add(pointT);
        
        
        Choice year=new Choice();
		Vector ye=manualLoader.getVector("schoolyear");
		Vector x=new Vector(1,1);
		Vector holding;
		for(int i=0; i<ye.size(); i++){
			holding=new Vector(1,1);
			holding.add( (ye.elementAt(i)).toString() );
			x.add(holding);
		}
		String k;
		java.util.StringTokenizer parts;
		int len;
		// Each year was wrapped in its own Vector, so its text looks like "[0304]". Splitting on
		// '[' and then on ']' leaves the bare year. When the text holds two '[' tokens, the first
		// token is kept as it is.
		for(int i=0; i<=x.size()-1; i++){
			k=x.elementAt(i).toString();
			parts=new java.util.StringTokenizer(k, "[");
			len=parts.countTokens();
			if(len==1 || len==2){
				k=parts.nextToken();
				parts=new java.util.StringTokenizer(k, "]");
				if(len==1)
					k=parts.nextToken();
			}
				year.add(k);
		}
        // This is only a default. The saved setup.year below replaces it when it matches an entry,
        // and select(String) leaves the selection unchanged when nothing matches.
        year.select("0304");
		year.setBackground(yellowColor);

        JLabel yeare=new JLabel("SCHOOL YEAR: ");
        yeare.setForeground(yellowColor);
        yeare.setPreferredSize(new java.awt.Dimension(110, 15));
        panel.add(yeare);
        panel.add(year);
		if(DEBUG)System.out.println("------trying atRisk.doc------");
		// The saved preferences override the defaults set above. Choice.select and setSelectedItem
		// ignore values that are not in the list.
		scFromC.select(myProps.getProperty("setup.school"));
		distFromC.select(myProps.getProperty("setup.district"));
		year.select(myProps.getProperty("setup.year"));
		limitT.setText(myProps.getProperty("setup.limitT"));
		gradeFrom.setSelectedItem(myProps.getProperty("setup.gradeFrom"));
		gradeTo.setSelectedItem(myProps.getProperty("setup.gradeTo"));
		pointT.setText(myProps.getProperty("setup.pointT"));
		// setup.points must exist in myProps. A missing key makes getProperty return null, and the
		// call throws into the catch below, so the setup dialog is never shown.
		if(myProps.getProperty("setup.points").equals("T"))
			points.setSelected(true);

//Adding the Buttons
        if(DEBUG)System.out.println("Creating Button Panel using BoxLayout");
        final javax.swing.JPanel southPanel=new javax.swing.JPanel();
        // An axis of 0 is BoxLayout.X_AXIS, so the buttons sit in a row. The glue on both sides
        // centres them.
        southPanel.setLayout(new javax.swing.BoxLayout(southPanel, BOX_AXIS));
        southPanel.setBackground(panelbg);
        final PAMSButton okay=new PAMSButton("Ok");
        final PAMSButton cancel=new PAMSButton("Cancel");
        // Ok takes Cancel's size so the two buttons match.
        okay.setPreferredSize(cancel.getPreferredSize());
        okay.setMinimumSize(cancel.getMinimumSize());
        southPanel.add(javax.swing.Box.createHorizontalGlue());
        southPanel.add(okay);
        southPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(10,0)));
        southPanel.add(cancel);
        southPanel.add(javax.swing.Box.createHorizontalGlue()); 
        
        
        if(DEBUG)System.out.println("finished Button Panel using BoxLayout");
//setup action classes and listrners
        okay.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
            
            // setValues() runs before any field is read, so the date fields checked below already
            // hold whatever it produced.
            setValues();

            // This reads the local year Choice built above, not the field of the same name.
            schoolYear=year.getSelectedItem();
            limitValue=limitT.getText();
            scFROM=scFromC.getSelectedItem().toString();
            DistFROM=distFromC.getSelectedItem().toString();
            gradeFROM=gradeFrom.getSelectedItem().toString();
            gradeTO=gradeTo.getSelectedItem().toString();

			// ddateFROM and ddateTO are resolved first because the period and attendance bounds
			// below copy them when blank. A null or blank value is trimmed and then defaulted.
			// dperFROM is reset only when ddateFROM itself was blank.
			if (ddateFROM==null) ddateFROM="";
			ddateFROM=ddateFROM.trim();
			if (ddateFROM.equals("")) { 
				ddateFROM=getFirstDayofSchool(); 
				dperFROM=ddateFROM; 
			}
			if (ddateTO==null) ddateTO="";
			ddateTO=ddateTO.trim();
			if (ddateTO.equals("")) {
			 	ddateTO=getLDate();
			}
			if (aperFROM==null) aperFROM="";
			aperFROM=aperFROM.trim();
			if (aperFROM.equals("")) {
				aperFROM=ddateFROM; 
			}
			if (adateFROM==null) adateFROM="";
			adateFROM=adateFROM.trim();
			if (adateFROM.equals("")) {
				adateFROM=ddateFROM; 
			}
			if (aperTO==null) aperTO="";
			aperTO=aperTO.trim();
			if (aperTO.equals("")) {
				aperTO=ddateTO; 
			}
			if (dperTO==null) dperTO="";
			dperTO=dperTO.trim();
			if (dperTO.equals("")) {
				dperTO=ddateTO; 
			}
			if (adateTO==null) adateTO="";
			adateTO=adateTO.trim();
			if (adateTO.equals("")) {
				adateTO=ddateTO; 
			}

            if(points.isSelected())minB=true;
            else minB=false;
            
            // The flag is saved as "T" or "F", the same form the check above reads back.
            String temp="F";
            if(minB)temp="T";
            
            minPoints=pointT.getText();
            // An empty points field is stored as "0" so the saved value is never blank.
            if(minPoints.equals(""))minPoints="0";
            
            if(DEBUG)System.out.println("Saving setup preferences");
            myProps.put("setup.school", scFROM);
            myProps.put("setup.district", DistFROM);
            myProps.put("setup.year", schoolYear);
            myProps.put("setup.limitT", limitValue);
            myProps.put("setup.gradeFrom", gradeFROM);
            myProps.put("setup.gradeTo", gradeTO);
            myProps.put("setup.pointT", minPoints);
            myProps.put("setup.points", temp);

            saveProps(myProps);
            // setupDial2 must already exist when Ok or Cancel is pressed, because both dispose it
            // before setupDial.
            setupDial2.dispose();
			setupDial.dispose();
		}
        });
        cancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setupDial2.dispose();
				setupDial.dispose();
			}
		});

        tempCon4.add(panel);
        tempCon4.add(panel2);
        tempCon4.add(panel3);
        tempCon4.add(panel4);
        tempCon4.add(panel5);
        tempCon4.add(panel6);
        tempCon4.add(southPanel);
        tempCon4.setBackground(panelbg);
        
        setupDial.setBounds(420,150,330,250);
        setupDial.show();
        
        }catch(Exception setupEx){
            if(DEBUG)System.out.println("Unable to show the setup dialog screen");
            if(DEBUG)System.out.println("in 'setup', exception setupEx is:  "+setupEx);
            myDialog=new showDialog(getContentPane(), "Unable to show the setup dialog. \n Error: "+setupEx, true);
        }
    }

	/**
	 * Rebuilds stumasterV (the category labels) and stuPointsV (their weights) as parallel
	 * vectors: the weight at index i belongs to the label at index i. It then loads every formula
	 * setting from myProps.
	 */
	void setValues() {
		//Create the stuMasterV and the stuPointsV 
		stumasterV = null;
		stumasterV = new Vector(1,1);
		Vector ethnic = manualLoader.getVector("ethnic");
		Vector gender = manualLoader.getVector("gender");
		Vector english = manualLoader.getVector("english_prof");
		Vector breakfast = manualLoader.getVector("breakfast_code");
		Vector lunch = manualLoader.getVector("lunch_code");
		Vector sped = manualLoader.getVector("sped1");
		Vector migrate = manualLoader.getVector("migratory_status");
		Vector oldAge = manualLoader.getVector("age_factors");

		// Every loop starts at 1, so element 0 of each manualReader vector is never used. The
		// age_factors entries are added without a prefix, unlike all later groups.
		for(int i = 1; i < oldAge.size(); i ++) {
			stumasterV.addElement(oldAge.elementAt(i));
		}

		// The append order (age, R, G, E, B, L, S, M) fixes each label's index. stuWeightSetup
		// builds the same list in the same order, and stuPointsV depends on that alignment.
		for(int i = 1; i < ethnic.size(); i ++) {
			stumasterV.addElement("R " + ethnic.elementAt(i));
		}
		for(int i = 1; i < gender.size(); i ++) {
			stumasterV.addElement("G " + gender.elementAt(i)); 
		}
		for(int i = 1; i < english.size(); i ++) {
			stumasterV.addElement("E " + english.elementAt(i));
		}
		for(int i = 1; i < breakfast.size(); i ++) {
			stumasterV.addElement("B " + breakfast.elementAt(i));
		}
		for(int i = 1; i < lunch.size(); i ++) {
			stumasterV.addElement("L " + lunch.elementAt(i));
		}
		for(int i = 1; i < sped.size(); i ++) {
			// sped1 entries beginning with ">" are left out of the list entirely, so they get no
			// weight slot.
			if (!sped.elementAt(i).toString().startsWith(">")) {
				stumasterV.addElement("S " + sped.elementAt(i));
			}
		}

		for(int i = 1; i < migrate.size(); i ++)  {
			stumasterV.addElement("M " + migrate.elementAt(i));

		}

		stuPointsV = null;
		stuPointsV = new Vector(1,1);

		//Fill the vectors in

		System.out.println("ABOUT TO LOOP THROUGH STUMASETERV");

		for (int i = 0; i < stumasterV.size(); i++) {
			System.out.println("ADDING:" + i);
			// The property key keeps the full label, including its prefix, joins its words
			// with "-" and keeps a trailing dash.
			// For example, "R Native American" gives "R-Native-American-", so the lookup is
			// "weightSetup.R-Native-American-", the same key the weight setup dialog saves.
			StringTokenizer myIzer = new StringTokenizer(stumasterV.get(i).toString().trim(), " ");
			String xyz = "";

			while(myIzer.hasMoreTokens()) {
				xyz += myIzer.nextToken()+ "-";
			}

			String tmp = "0";
			// The catch covers myProps being null. A missing key returns null, which becomes ""
			// and then "0", so every label gets a weight string.
			try {
				tmp = myProps.getProperty("weightSetup."+xyz);
				System.out.println("Set: " + xyz + " P:" + tmp);
				tmp = (tmp != null)? tmp.trim() : "";
			} catch (NullPointerException np) {
				tmp = "0";
			}
			if (tmp.equalsIgnoreCase("")) tmp = "0";

			stuPointsV.addElement(tmp);
			System.out.println("ADDED: " + i);
		}

		System.out.println("stumaster size: " + stumasterV.size());
		System.out.println("stuPoints size: " + stuPointsV.size());

		//Ensure they have the same length in case there weren't enough in the properties files for them
		int stuCount = stumasterV.size();
		int pointCount = stuPointsV.size();
		// Pads stuPointsV with "0" until it is as long as stumasterV. It never trims it if it is
		// longer.
		while (stuCount > pointCount) {
			stuPointsV.addElement("0");
			pointCount++;
		}

		String tempProp = "";

		//Grab all of the different formula elements and load them
		if (DEBUG) System.out.println("Loading stuSetup preferences");
		// Values read without a default stay null when the key is absent; only stuThres ("100")
		// and gpaS ("1.00") get fallbacks.
		stuPrec = myProps.getProperty("stuSetup.stuPrec");
		stuThres = myProps.getProperty("stuSetup.stuThres");
		stuThres = (stuThres != null)? stuThres.trim() : "";
		if (stuThres.equals("")) stuThres = "100";
		stuOld = myProps.getProperty("stuSetup.stuOld");
		tempProp = myProps.getProperty("stuSetup.stuInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		// The include flags are only ever set to true here, never reset to false. A second call
		// therefore keeps a true from an earlier load, even if the property now says "F".
		if (tempProp.equals("T"))  stuInc = true;

		if (DEBUG) System.out.println("Loading discSetup preferences");
		discPrec = myProps.getProperty("discSetup.discPrec");
		ddateFROM = myProps.getProperty("discSetup.ddateFrom");
		ddateTO = myProps.getProperty("discSetup.ddateTo");
		dperFROM = myProps.getProperty("discSetup.dperFrom");
		dperTO = myProps.getProperty("discSetup.dperTo");
		tempProp = myProps.getProperty("discSetup.discInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) discInc = true;
		dpoints = myProps.getProperty("discSetup.dpoints");
		dperpoints = myProps.getProperty("discSetup.dperpoints");

		if (DEBUG) System.out.println("Loading attSetup preferences");
		atndPrec = myProps.getProperty("attSetup.atndPrec");
		adateFROM =  myProps.getProperty("attSetup.adateFrom");
		adateTO = myProps.getProperty("attSetup.adateTo");
		aperFROM = myProps.getProperty("attSetup.aperFrom");
		aperTO = myProps.getProperty("attSetup.aperTo");
		tempProp = myProps.getProperty("attSetup.atndInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) atndInc = true;
		apoints = myProps.getProperty("attSetup.apoints");
		aperpoints = myProps.getProperty("attSetup.aperpoints");
		aOne = myProps.getProperty("attSetup.aOne");
		aTwo = myProps.getProperty("attSetup.aTwo");
		aThree = myProps.getProperty("attSetup.aThree");
		aFour = myProps.getProperty("attSetup.aFour");
		aFive = myProps.getProperty("attSetup.aFive");

		if (DEBUG) System.out.println("Loading gradeSetup preferences");
		gradePrec = myProps.getProperty("gradeSetup.gradePrec");
		gpaS = myProps.getProperty("gradeSetup.gpaS");
		gpaS = (gpaS != null)? gpaS.trim() : "";
		if (gpaS.equals("")) gpaS = "1.00";
		downS = myProps.getProperty("gradeSetup.downS");
		tempProp = myProps.getProperty("gradeSetup.gradeInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) gradeInc = true;

		if (DEBUG) System.out.println("Loading counselSetup preferences");
		counPrec = myProps.getProperty("counselSetup.counPrec");
		tempProp = myProps.getProperty("counselSetup.counInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) counInc = true;
		cOne = myProps.getProperty("counselSetup.cOne");
		cTwo = myProps.getProperty("counselSetup.cTwo");
		cThree = myProps.getProperty("counselSetup.cThree");
		cFour = myProps.getProperty("counselSetup.cFour");
		cFive  = myProps.getProperty("counselSetup.cFive");
	}

	/**
	 * Opens a modal dialog for the student-master settings. Ok writes the values into myProps,
	 * saves them, and redraws via redBox. Cancel changes nothing.
	 */
	void stuSetup() throws java.io.IOException {
		try {
			setupDial = new JDialog(this,"Student Master Setup",true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			// There are five grid rows: include, percent, threshold, older years, and the button
			// bar.
			tempCon.setLayout(new GridLayout(5,1));
			setupDial.setBackground(panelbg);
			JPanel panel = new JPanel();
			panel.setBackground(panelbg);
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			JLabel include = new JLabel("Include"); include.setForeground(yellowColor); 
			include.setPreferredSize(new Dimension(120,15));
			final JCheckBox includeC = new JCheckBox(""); includeC.setBackground(panelbg);
			panel.add(include); panel.add(includeC);

			JLabel precent = new JLabel("Percent"); precent.setForeground(yellowColor);
			precent.setPreferredSize(new Dimension(120,15));
			final JTextField precentT = new JTextField(5); precentT.setBackground(yellowColor);   
			precentT.setText(stuPrec);
			panel2.add(precent); panel2.add(precentT);

			JLabel thres = new JLabel("Threshold Pts"); thres.setForeground(yellowColor);
			thres.setPreferredSize(new Dimension(120,15)); 
			final JTextField thresT = new JTextField(5); thresT.setBackground(yellowColor);
			// These literal defaults ("100", "7") are immediately replaced by the loaded fields
			// below. A null field leaves the text box empty.
			thresT.setText("100");
			panel3.add(thres); panel3.add(thresT);

			JLabel older = new JLabel("Older Student Years"); older.setForeground(yellowColor);
			older.setPreferredSize(new Dimension(120,15));
			final JTextField olderT = new JTextField(5); olderT.setBackground(yellowColor);
			olderT.setText("7");
			panel4.add(older); panel4.add(olderT);

			precentT.setText(stuPrec);
			thresT.setText(stuThres);
			olderT.setText(stuOld);
			includeC.setSelected(stuInc);
			JPanel southPanel = new JPanel();
			// BOX_AXIS is 0, which BoxLayout treats as X_AXIS, so the buttons sit side by side
			// between two glues that center them.
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok takes Cancel's sizes so both buttons render the same width.
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());

			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					stuPrec = precentT.getText();
					stuThres = thresT.getText();
					stuOld = olderT.getText();
					stuInc = includeC.isSelected();
					String test = "F";
					// The include flag is stored as "T" or "F"; setValues treats only "T" as true.
					if (stuInc) test = "T";
					System.out.println("stuInc = " + stuInc);
					myProps.put("stuSetup.stuPrec",stuPrec);
					myProps.put("stuSetup.stuThres",stuThres);
					myProps.put("stuSetup.stuOld", stuOld);
					myProps.put("stuSetup.stuInc", test);
					// The properties are saved before the dialog closes. A redBox failure is only
					// logged, so the saved settings stay even if the redraw fails.
					saveProps(myProps);
					setupDial.dispose();
					try {
						redBox();
					} catch (Exception oi) {
						System.out.println("Error displaying REDBOX " + oi);
					}
				}
			});

			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//just dispose
					setupDial.dispose();
				}
			});

			tempCon.add(panel); tempCon.add(panel2); 
			tempCon.add(panel3); tempCon.add(panel4);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(200,150,250,200);
			// The dialog is modal, so show blocks until Ok or Cancel disposes it.
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'stuSetup', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the stuSetup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the stuSetup dialog. \n 22Error: " + setupEx, true);
		}
	}

	/**
	 * Opens a scrollable modal dialog with one weight field per category label. Ok writes every
	 * field back to myProps under "weightSetup." keys and rebuilds stuPointsV from the fields.
	 */
	void stuWeightSetup() throws java.io.IOException {
		try {
			setupDial = new JDialog(this,"Student Master Weight Setup",true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			// This is the same label list, in the same order, as in setValues, so indexes line up
			// with stuPointsV.
			stumasterV = null;
			stumasterV = new Vector(1,1);
			Vector ethnic = manualLoader.getVector("ethnic");
			Vector gender = manualLoader.getVector("gender");
			Vector english = manualLoader.getVector("english_prof");
			Vector breakfast = manualLoader.getVector("breakfast_code");
			Vector lunch = manualLoader.getVector("lunch_code");
			Vector sped = manualLoader.getVector("sped1");
			Vector migrate = manualLoader.getVector("migratory_status");
			Vector oldAge = manualLoader.getVector("age_factors");
                       
			for(int i = 1; i < oldAge.size(); i ++) {
				stumasterV.addElement(oldAge.elementAt(i));
			}
                       
			for(int i = 1; i < ethnic.size(); i ++) {
				stumasterV.addElement("R " + ethnic.elementAt(i));
			}
			for(int i = 1; i < gender.size(); i ++) {
				stumasterV.addElement("G " + gender.elementAt(i));
			}
			for(int i = 1; i < english.size(); i ++) {
				stumasterV.addElement("E " + english.elementAt(i));
			}
			for(int i = 1; i < breakfast.size(); i ++) {
				stumasterV.addElement("B " + breakfast.elementAt(i));
			}
			for(int i = 1; i < lunch.size(); i ++) {
				stumasterV.addElement("L " + lunch.elementAt(i));
			}
			for(int i = 1; i < sped.size(); i ++) {
				if (!sped.elementAt(i).toString().startsWith(">")) {
					stumasterV.addElement("S " + sped.elementAt(i));
				}
			}
			for(int i = 1; i < migrate.size(); i ++)  {
				stumasterV.addElement("M " + migrate.elementAt(i));
			}
			// The count is captured as final so the Ok listener iterates exactly the rows built
			// here.
			final int count = stumasterV.size();
			final JLabel[] label = new JLabel[count];
			final JTextField[] pointT = new JTextField[count];
			final JPanel[] panel = new JPanel[count];
			JPanel mainPanel = new JPanel();
			// Each row is 25 pixels high. For example, 40 labels give a 1000-pixel panel inside a
			// 300-pixel-high scroll pane, hence the vertical scrollbar is always on.
			mainPanel.setPreferredSize(new Dimension(370,count*25));
			mainPanel.setMaximumSize(new Dimension(370,count*25));
			mainPanel.setBackground(panelbg);
			mainPanel.setLayout(new GridLayout(count,1));
			for (int i = 0; i < count; i ++) {
				label[i] = new JLabel();
				label[i].setLayout(new FlowLayout(FlowLayout.LEFT));
				label[i].setForeground(yellowColor);
				label[i].setPreferredSize(new Dimension(280,15));
				label[i].setText(stumasterV.elementAt(i).toString());
				pointT[i] = new JTextField(4);
				pointT[i].setText("0");
				pointT[i].setPreferredSize(new Dimension(60,20));
				pointT[i].setBackground(yellowColor);
				panel[i] = new JPanel();
				panel[i].setBackground(panelbg);
				panel[i].setLayout(new FlowLayout(FlowLayout.LEFT));
				panel[i].setBorder(BorderFactory.createLoweredBevelBorder());
				panel[i].add(pointT[i]);panel[i].add(label[i]);
				mainPanel.add(panel[i]);
			}
			myWeightScroll = new JScrollPane(mainPanel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			myWeightScroll.setPreferredSize(new Dimension(600,300));
			try{
				stuPointsV = new Vector(1,1);
				for (int i = 0;i < count;i++) {
					// As in setValues, this key uses the full label text including its prefix.
					// For example, "R Native American" gives "weightSetup.R-Native-American-".
					StringTokenizer myIzer = new StringTokenizer(label[i].getText(), " ");
                     String xyz = "";

                     while(myIzer.hasMoreTokens()) {
                         xyz += myIzer.nextToken()+ "-";
                     }

                     if (DEBUG) System.out.println("Reading " + label[i].getText() + "[" + i + "]:" + xyz);
					String tmp = "0";
					try {
						tmp = myProps.getProperty("weightSetup."+xyz);
					} catch (NullPointerException np) {
						tmp = "0";
					}
					// A missing or empty property shows as "0" in the field.
					if (tmp == null || tmp.equalsIgnoreCase("")) tmp = "0";
					pointT[i].setText(tmp);
					stuPointsV.addElement(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (DEBUG) System.out.println("Error reading properties:\n" + e);
			}
			JPanel southPanel = new JPanel();
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());

			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// stuPointsV is rebuilt from scratch on Ok, so it always has exactly count
					// entries whatever the initial load did.
					stuPointsV = new Vector(1,1);
					for (int i = 0; i < count; i ++) {
						StringTokenizer myToke = new StringTokenizer(label[i].getText(), " ");
                        String abc = "";

                        while(myToke.hasMoreTokens()) {
                            abc += myToke.nextToken()+ "-";
                        }
						if (DEBUG) System.out.println("Writing " + label[i].getText() + "[" + i + "]:" + abc + "=" + pointT[i].getText().trim());
						System.out.println("Writing " + label[i].getText() + "[" + i + "]:" + abc + "=" + pointT[i].getText().trim());
						// The raw trimmed text is stored, so a blank field saves an empty
						// property; only the in-memory vector gets "0". The text is not checked to
						// be numeric.
						myProps.put("weightSetup."+abc,pointT[i].getText().trim());
						// We need to add the Vector on the fly so all the entries get into it regardless of what happened in the initial load.
						String tmp = pointT[i].getText().trim();
						if (tmp.equals("")) tmp = "0";

						stuPointsV.addElement(tmp);
					}
					System.out.println("stumaster size: " + stumasterV.size());
					System.out.println("stuPoints size: " + stuPointsV.size());
					for (int a = 0; a < stumasterV.size(); a++) {
						System.out.println("stumasterV.elementAt("+a+") = " + stumasterV.elementAt(a));
						System.out.println("stuPointsV.elementAt("+a+") = " + stuPointsV.elementAt(a));
					}
					saveProps(myProps);
					setupDial.dispose();
					try {
						redBox();
					} catch (Exception oi) {
						System.out.println("Error displaying REDBOX " + oi);
					}
				}
			});

			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//just dispose
					setupDial.dispose();
				}
			});
			// The content pane's default BorderLayout places the list in the center and the
			// buttons in the south.
			tempCon.add(myWeightScroll, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			setupDial.setBounds(200,150,370,400);
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("Unable to show the stuWeightSetup dialog screen");
			System.out.println("in 'stuWeightSetup', exception setupEx is:\n" + setupEx.getMessage());
			myDialog = new showDialog(this.getContentPane(), "Unable to show the stuWeightSetup dialog. \n 27Error: " + setupEx, true);
		}
	}

void graSetup() throws IOException {

  try{
    // The dialog is modal and owned by this frame, so input to the frame is blocked until it is
    // disposed.
    setupDial = new JDialog(this,"Grade Master Setup",true);
          setupDial.setBackground(panelbg);
          Container tempCon = setupDial.getContentPane();
          tempCon.setBackground(panelbg);
          // The grid has five equal rows: four setting rows and the button row.
          tempCon.setLayout(new GridLayout(5,1));
          setupDial.setBackground(panelbg);

          JPanel panel = new JPanel();        // for "include" info
          panel.setBackground(panelbg);
          panel.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel2 = new JPanel();       // for "precent" info
          panel2.setBackground(panelbg);
          panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel3 = new JPanel();         // for "gpa" info
          panel3.setBackground(panelbg);
          panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel4 = new JPanel();         // for "down" info
          panel4.setBackground(panelbg);
          panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel5 = new JPanel();
          panel5.setBackground(panelbg);
          panel5.setLayout(new FlowLayout(FlowLayout.LEFT));

          //first row
          JLabel include = new JLabel("Include");
          include.setForeground(yellowColor);
          include.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JCheckBox includeC = new JCheckBox("");
          includeC.setBackground(panelbg);
          // combo box holding the marking periods of the selected grades
          JComboBox periodCombo = new JComboBox();

          // Both grade bounds must be numeric. A null or non-numeric value throws
          // NumberFormatException, which the outer catch turns into the error dialog.
          int gradeFI = Integer.parseInt(gradeFROM);
          int gradeTI = Integer.parseInt(gradeTO);
          String gradesS = "";

          // build the grade string for use in the query
          for( int i = gradeFI; i <= gradeTI ; i++){
           gradesS = gradesS +String.valueOf(i)+ ",";
          }

          // chop off the tailing ,
          gradesS = gradesS.substring(0, gradesS.length()-1);

          PamsData result = SetupValue.getMarkingPeriodsForGrade(dlink, master.getSA(), schoolYear, DistFROM, scFROM, false, gradesS);
          result.getCellObject(1, 0).toString();
          // Cell (0,0) of the result holds a nested PamsData whose rows are the marking periods,
          // read from its "value" column.
          PamsData pd = (PamsData) result.getCellObject(0, 0);

          // A failure while reading the rows is only logged. The combo keeps whatever items were
          // added so far, and the dialog still opens.
          try{
          pd.beforeFirst();
          while(pd.next()){
            periodCombo.addItem(pd.getString("value"));
          } // end while
          }catch(Exception e){ System.out.println("Error loading marking period combo box"); }// End try & catch

          panel.add(include);
          panel.add(includeC);
          panel.add(periodCombo);

          //second row
          JLabel precent = new JLabel("Percent");
          precent.setForeground(yellowColor);
          precent.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField precentT = new JTextField(5);
          precentT.setBackground(yellowColor);
          precentT.setText(gradePrec);
          panel2.add(precent);
          panel2.add(precentT);

          //third row
          JLabel gpa = new JLabel("GPA less then");
          gpa.setForeground(yellowColor);
          gpa.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField gpaT = new JTextField(5);
          gpaT.setBackground(yellowColor);
          gpaT.setText("100");
          panel3.add(gpa);
          panel3.add(gpaT);
          //fourth row
          JLabel down = new JLabel("GPA points Down >");
          down.setForeground(yellowColor);
          down.setPreferredSize(new Dimension(120,15)); // set the labels all the same width: 120
          JTextField downT = new JTextField(5);
          downT.setBackground(yellowColor);
          downT.setText(downS);
          panel4.add(down);
          panel4.add(downT);

          // These calls run after the defaults above, so the stored field values win. The "100"
          // shown in the GPA field is always replaced by gpaS.
          precentT.setText(gradePrec);
          gpaT.setText(gpaS);
          downT.setText(downS);
          includeC.setSelected(gradeInc);

          JPanel southPanel = new JPanel();
          southPanel.setLayout(new BoxLayout(southPanel, BOX_AXIS));
          southPanel.setBackground(panelbg);
          PAMSButton okay = new PAMSButton("Ok");
          PAMSButton cancel = new PAMSButton("Cancel");

          // The Ok button copies Cancel's sizes so both buttons render at the same width.
          okay.setPreferredSize(cancel.getPreferredSize());
          okay.setMinimumSize(cancel.getMinimumSize());

          southPanel.add( Box.createHorizontalGlue() );
          southPanel.add(okay);
          southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
          southPanel.add(cancel);
          southPanel.add( Box.createHorizontalGlue() );

          okay.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {

           // Field text is taken as typed, with no numeric check, and is saved as strings.
           gradePrec = precentT.getText();
           gpaS = gpaT.getText();
           downS = downT.getText();
           gradeInc = includeC.isSelected();
           String test = "F";

           // The include flag is stored as "T" or "F", not as a boolean string.
           if (gradeInc == true){
            test = "T";
           } //End if (gradeInc == true)

           // now save info
           if (DEBUG){ System.out.println("Saving grades preferences"); }

           // These keys go into myProps before saveProps runs. Only values put here are persisted;
           // the marking period is kept only in the field.
           myProps.put("gradeSetup.gradePrec", gradePrec);
           myProps.put("gradeSetup.gpaS", gpaS);
           myProps.put("gradeSetup.downS", downS);
           myProps.put("gradeSetup.gradeInc", test);

           // This is read after the properties are put but before saving. If the combo has no
           // items, the marking period is left empty, which processing treats as today.
           grMarkingPeriod = periodCombo.getSelectedItem() != null ? periodCombo.getSelectedItem().toString() : "";// Marking Period

           saveProps(myProps);

          // The dialog is closed first so redBox runs after the modal dialog has gone away.
          setupDial.dispose();

           // Errors from redBox are only printed, so the settings stay saved even if the display
           // fails.
           try{
            redBox();
           } catch(Exception oi){ System.out.println("Error displaying REDBOX " + oi); }
          }//End actionPerformed(ActionEvent e)
          });  // End okay button

          cancel.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            setupDial.dispose();
          }
          });
          tempCon.add(panel);
          tempCon.add(panel2);
          tempCon.add(panel3);
          tempCon.add(panel4);
          tempCon.add(southPanel);
          tempCon.setBackground(panelbg);
          setupDial.setBounds(200, 150, 280, 200);
          // Because the dialog is modal, this call blocks until Ok or Cancel disposes it.
          setupDial.show();
  } catch(Exception setupEx){
    System.out.println("in 'gradeSetup', exception setupEx is:  " + setupEx );
    System.out.println("Unable to show the gradeSetup dialog screen");
    // Any failure while building the dialog ends here, and the user sees a message instead of the
    // setup screen.
    myDialog = new showDialog(getContentPane(),"Unable to show the gradeSetup dialog. \n 28Error: "+setupEx,true);
  }//end try & catch
}//end graSetup

/**
 * Builds and shows the modal setup dialog for discipline (type 1) or any other type, treated as
 * attendance. Saved values from the fields are shown in the controls, and Ok writes them back to
 * the fields and to myProps before saving. Any exception while building is caught and reported in
 * a dialog, so callers see an IOException only from the signature.
 */
void attendDiscSetup(final int type)throws IOException {
	try{
	if(type==1)
	setupDial = new JDialog(this,"Discipline Master Setup",true);

	else
	setupDial = new JDialog(this,"Attendance Master Setup",true);
	setupDial.setBackground(panelbg);	
	Container tempCon = setupDial.getContentPane();
	tempCon.setBackground(panelbg);
	
	// Attendance adds the SKIP row, so it needs one more grid row than discipline: 6 rows against
	// 5.
	if(type==1)
	tempCon.setLayout(new GridLayout(5,1));	
	else
	tempCon.setLayout(new GridLayout(6,1));	
	setupDial.setBackground(panelbg);
	
	
	JPanel panel = new JPanel();
	panel.setBackground(panelbg);	
	panel.setLayout(new FlowLayout(FlowLayout.LEFT));

	JPanel panel2 = new JPanel();
	panel2.setBackground(panelbg);		
	panel2.setLayout(new FlowLayout(FlowLayout.LEFT));	

	JPanel panel3 = new JPanel();
	panel3.setBackground(panelbg);		
	panel3.setLayout(new FlowLayout(FlowLayout.LEFT));	

	JPanel panel4 = new JPanel();
	panel4.setBackground(panelbg);		
	panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	JPanel panel5 = new JPanel();
	panel5.setBackground(panelbg);		
	panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel6 = new JPanel();
	panel6.setBackground(panelbg);		
	panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        final JTextField one1= new JTextField(3);
        final JTextField two= new JTextField(3);
        final JTextField three= new JTextField(3);
        final JTextField four= new JTextField(3);
        final JTextField five= new JTextField(3);


	JLabel include = new JLabel("Include");
	include.setForeground(yellowColor);
	include.setPreferredSize(new Dimension(90,15));
	JCheckBox includeC = new JCheckBox("");
	includeC.setBackground(panelbg);	
	panel.add(include);
	panel.add(includeC);	
	

	JLabel precent = new JLabel("Percent");
	precent.setForeground(yellowColor);
	precent.setPreferredSize(new Dimension(90,15));
	JTextField precentT = new JTextField(5);
	precentT.setBackground(yellowColor);
	// This is always overwritten below by discPrec or atndPrec, depending on type.
	precentT.setText(atndPrec);
	panel2.add(precent);
	panel2.add(precentT);
	
	
//	Creates date fields.	
	final JTextField dateFromC = new JTextField(6);	
	final JTextField dateToC = new JTextField(6);
	dateFromC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
            		// The second argument to showDate is 2 for every "from" field and 1 for every
            		// "to" field.
            		showDate(dateFromC, 2);
        	}
        });
	dateToC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
            		showDate(dateToC, 1);
        	}
        });	dateFromC.setBackground(yellowColor);
		dateToC.setBackground(yellowColor);
		JLabel datespan = new JLabel("YTD RANGE: ");
		datespan.setForeground(yellowColor);
		datespan.setPreferredSize(new Dimension(90,15));
		JLabel  tospan = new JLabel("  TO:  ");
		tospan.setPreferredSize(new Dimension(40,15));
		tospan.setForeground(yellowColor);
	 	JLabel  pointsL = new JLabel("  TRAN:  ");
	 	pointsL.setPreferredSize(new Dimension(50,15));
	 	pointsL.setForeground(yellowColor);
		JTextField pointsT = new JTextField(4);
		pointsT.setBackground(yellowColor);
		// The defaults 8 and 6 last only until the saved dpoints/apoints and dperpoints/aperpoints
		// are written over them below, even when those are null.
		pointsT.setText("8");
		panel3.add(datespan);
		panel3.add(dateFromC);
		panel3.add(tospan);
		panel3.add(dateToC);
		panel3.add(pointsL);
		panel3.add(pointsT);	
//		Creates period date fields.	
	final JTextField perFromC = new JTextField(6);	
	final JTextField perToC = new JTextField(6);
	perFromC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){

           		showDate(perFromC, 2);
        	}
        });
	perToC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
              
		showDate(perToC, 1);
        	}
        });	
              	perFromC.setBackground(yellowColor);
		perToC.setBackground(yellowColor);
		JLabel perspan = new JLabel("PTD RANGE: ");
		perspan.setForeground(yellowColor);
		perspan.setPreferredSize(new Dimension(90,15));	
		JLabel  tospan2 = new JLabel("  TO:  ");	
		tospan2.setPreferredSize(new Dimension(40,15));
		tospan2.setForeground(yellowColor);
	 	JLabel  perPointsL = new JLabel("  TRAN:  ");
	 	perPointsL.setPreferredSize(new Dimension(50,15));
	 	perPointsL.setForeground(yellowColor);
		JTextField perPointsT = new JTextField(4);
	  	perPointsT.setBackground(yellowColor);
	   	perPointsT.setText("6");
		panel4.add(perspan);
		panel4.add(perFromC);
		panel4.add(tospan2);
		panel4.add(perToC);
		panel4.add(perPointsL);
		panel4.add(perPointsT);			
		if(type==2){	
                
                final JLabel skip = new JLabel("SKIP:");
                skip.setForeground(yellowColor);
                skip.setPreferredSize(new Dimension(60,15));
                
                panel6.add(skip);
                
                // Each absence code is wrapped in its own one-element Vector, so code is a list of
                // single-column rows. It is rebuilt every time the attendance dialog opens.
                Vector codeV = manualLoader.getVector("stuabsensecodes");
		code = null;
		code = new Vector(1,1);
		for(int i=0;i<codeV.size();i++){
		Vector holding = new Vector(1,1);
		holding.add(codeV.elementAt(i).toString());
		code.add(holding);
                }
                
        one1.setBackground(yellowColor);
        // The five skip boxes share one pattern: skipCodes fills SkipCodeNo, and the box copies
        // it. A failure is only printed, and the box keeps its old text.
        one1.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
            try{
                skipCodes(code);
                one1.setText(SkipCodeNo);
            }catch(Exception ex){
		System.out.println("search box failure");
            }
        	}
        });

        two.setBackground(yellowColor);
        two.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            two.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });

        three.setBackground(yellowColor);
        three.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            three.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });

        four.setBackground(yellowColor);
        four.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            four.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }

        }
        });

        five.setBackground(yellowColor);
        five.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            five.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });
                
        
        panel6.add(one1);
        panel6.add(two);
        panel6.add(three);
        panel6.add(four);
        panel6.add(five);
		
		}
		if(type==1){
			precentT.setText(discPrec);
			dateFromC.setText(ddateFROM);
			dateToC.setText(ddateTO);
			perFromC.setText(dperFROM);
			perToC.setText(dperTO);
			includeC.setSelected(discInc);
			pointsT.setText(dpoints);
			perPointsT.setText(dperpoints);
			
		}else{

                        precentT.setText(atndPrec);
			dateFromC.setText(adateFROM);
			dateToC.setText(adateTO);
			perFromC.setText(aperFROM);
			perToC.setText(aperTO);
			includeC.setSelected(atndInc);
			pointsT.setText(apoints);
			perPointsT.setText(aperpoints);
                        one1.setText(aOne);
			two.setText(aTwo);
			three.setText(aThree);
			four.setText(aFour);
                    	five.setText(aFive);
			
		}		
		JPanel southPanel = new JPanel();
        southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
        southPanel.setBackground(panelbg);
		  PAMSButton okay = new PAMSButton("Ok"); 
                  PAMSButton cancel = new PAMSButton("Cancel");
			// The Ok button takes Cancel's sizes so both buttons render the same width in the box
			// row.
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());

		southPanel.add(Box.createHorizontalGlue());
            	southPanel.add(okay);
            	southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		southPanel.add(cancel);
    		southPanel.add(Box.createHorizontalGlue());
			okay.addActionListener(new ActionListener(){
                        
        			public void actionPerformed(ActionEvent e){
       				// "T" or "F" is what gets stored for the include flag, since Properties values
       				// here are strings.
       				String test2="F";
       				if(type==1){        					
    					discPrec = precentT.getText();
    					
    					ddateFROM = dateFromC.getText();
    					ddateTO = dateToC.getText();
    					dpoints = pointsT.getText();
					
			
					dperFROM = perFromC.getText();
					dperTO = perToC.getText();
					dperpoints = perPointsT.getText();					
					
					discInc = includeC.isSelected();
					if(discInc)
					test2 = "T";

       					if(DEBUG){
                                            System.out.println("Saving discipline preferences");
       					}   
		   			myProps.put("discSetup.discPrec", discPrec);
		   			myProps.put("discSetup.ddateFrom", ddateFROM);
		   			myProps.put("discSetup.ddateTo", ddateTO);
					myProps.put("discSetup.dpoints", dpoints);					
					
					myProps.put("discSetup.dperFrom", dperFROM);
		   			// The stored key is "dperTo", the same key setValues reads back.
		   			myProps.put("discSetup.dperTo", dperTO);
		   			myProps.put("discSetup.dperpoints", dperpoints);
                    
                    myProps.put("discSetup.discInc", test2);  
					
					saveProps(myProps);
       				}else{
					atndPrec = precentT.getText();
					
					adateFROM = dateFromC.getText();
					adateTO = dateToC.getText();
					apoints = pointsT.getText();
					
                                        aperFROM = perFromC.getText();
					aperTO = perToC.getText();
					aperpoints = perPointsT.getText();					
					
					atndInc = includeC.isSelected();
					if(atndInc)
					test2 = "T";


					// A skip code keeps at most its first 3 characters after trimming, then is
					// trimmed again. For example, " AB  C" becomes "AB C", then "AB ", then "AB".
					// Shorter or empty input is kept as trimmed.
					aOne = one1.getText().trim();
					if(!aOne.equals("") && aOne.length()>=3){
					aOne = aOne.substring(0,3);
					aOne = aOne.trim();
					}
					aTwo = two.getText().trim();
					if(!aTwo.equals("") && aTwo.length()>=3){
					aTwo = aTwo.substring(0,3);
					aTwo = aTwo.trim();
					}
					aThree = three.getText().trim();
					if(!aThree.equals("") && aThree.length()>=3){
					aThree = aThree.substring(0,3);
					aThree = aThree.trim();
					}
					aFour= four.getText().trim();
					if(!aFour.equals("") && aFour.length()>=3){
					aFour= aFour.substring(0,3);
					aFour = aFour.trim();
					}					
					aFive= five.getText().trim();
					if(!aFive.equals("") && aFive.length()>=3){
					aFive= aFive.substring(0,3);
					aFive = aFive.trim();
					}

       					if(DEBUG){
                                            System.out.println("Saving attendance preferences");
       					}
					myProps.put("attSetup.atndPrec", atndPrec);
		   			myProps.put("attSetup.adateFrom", adateFROM);
		   			myProps.put("attSetup.adateTo", adateTO);
					myProps.put("attSetup.apoints", apoints);
							   			
					myProps.put("attSetup.aperFrom", aperFROM);
		   			myProps.put("attSetup.aperTo", aperTO);
		   			myProps.put("attSetup.aperpoints", aperpoints);
		   			
		    		myProps.put("attSetup.atndInc", test2);
		    		myProps.put("attSetup.aOne", aOne);
		    		myProps.put("attSetup.aTwo", aTwo);
		    		myProps.put("attSetup.aThree", aThree);
		    		myProps.put("attSetup.aFour", aFour);
		    		myProps.put("attSetup.aFive", aFive);
					saveProps(myProps);

       		
       			}
       			// The dialog is closed before the reminder box is shown. For both types, the
       			// reminder is only shown once per frame because of redboxflag.
       			setupDial.dispose();

				try{
					redBox();
				}catch(Exception oi){System.out.println("Error displaying REDBOX from attendDiscSetup():\n"+oi);
				}
      		}
      	});
			cancel.addActionListener(new ActionListener(){
        			public void actionPerformed(ActionEvent e){
       			setupDial.dispose();
		}});
		tempCon.add(panel);
		tempCon.add(panel2);
		tempCon.add(panel3);
		tempCon.add(panel4);
		
		// panel5 is created but never added. panel6 is only added for attendance, matching the
		// 6-row grid.
		if(type==2){
		tempCon.add(panel6);
		}
		tempCon.add(southPanel);
		tempCon.setBackground(panelbg);
		// The bounds are fixed at 420x200 for both types, so the sixth attendance row shares that
		// height.
		setupDial.setBounds(200,150,420,200);
		setupDial.show();
	}catch(Exception setupEx){
		System.out.println("Unable to show the attendDiscSetup dialog screen");
		System.out.println("Error attendDiscSetup():\n"+setupEx);
		myDialog = new showDialog(getContentPane(),"Unable to show the attendDiscSetup dialog. \n 29Error: "+setupEx,true);
		}

}

/**
 * Shows a non-modal reminder to press Process after changing setup. redboxflag is set before the
 * dialog is built and is never cleared here, so the box appears at most once per frame, even if
 * building it fails.
 */
void redBox()throws IOException {
if(redboxflag)return;

	
	// This is always true at this point because of the early return above. It sets the flag so
	// later calls return immediately.
	if(redboxflag == false)
	redboxflag = true;
	try{
	setupDial2 = new JDialog(this,"FAQ Box",false);
		
	setupDial2.setBackground(panelbg);	
	Container tempCon = setupDial2.getContentPane();
	tempCon.setBackground(panelbg);
	
	setupDial2.setBackground(panelbg);
	
	
	JPanel panel9 = new JPanel();
	panel9.setBackground(Color.red);	
	// The two labels form one sentence split over two rows.
	panel9.setLayout(new GridLayout(2,1));

	JLabel rules = new JLabel("SELECT THE PROCESS BUTTON ON THE ");
        JLabel rules1 = new JLabel("BOTTOM TO RECALCULATE POINTS.");
        rules.setForeground(yellowColor);
	rules1.setForeground(yellowColor);
	
	panel9.add(rules);
    	panel9.add(rules1);
	
	tempCon.add(panel9, BorderLayout.CENTER);
	
	tempCon.setBackground(panelbg);
	setupDial2.setBounds(10,200,270,100);
	setupDial2.show();
		

	}catch(Exception setupEx){
		System.out.println("Unable to show the REDBOX dialog screen");
		System.out.println("Error REDBOX :\n"+setupEx);
		myDialog = new showDialog(getContentPane(),"Unable to show the REDBOX screen.\n Error:\n"+setupEx,true);
		}
}

	 void counSetup() throws IOException
  	{
  		try
		{
			 
			setupDial = new JDialog(this, "Counseling Master Setup", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(6,1));
			setupDial.setBackground(panelbg);
			
			JPanel panel = new JPanel();
			panel.setBackground(panelbg);
			panel.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			
			JLabel include = new JLabel("Include");
			include.setForeground(yellowColor);
			include.setPreferredSize(new Dimension(80,15));
			JCheckBox includeC = new JCheckBox("");
			includeC.setBackground(panelbg);
			panel.add(include);
			panel.add(includeC);
			
			JLabel precent = new JLabel("Percent");
			precent.setForeground(yellowColor);
			precent.setPreferredSize(new Dimension(80,15));
			JTextField precentT = new JTextField(5);
			precentT.setBackground(yellowColor);
			precentT.setText(counPrec);
			panel2.add(precent);
			panel2.add(precentT);
			
			final JTextField dateFromC = new JTextField(6);
			final JTextField dateToC = new JTextField(6);
			dateFromC.addMouseListener(new MouseAdapter()
			{public void mousePressed(MouseEvent e)
		  	 {
					showDate(dateFromC,2);	
		     }
		  });
			
			dateToC.addMouseListener(new MouseAdapter()
			{public void mousePressed(MouseEvent e)
		  	 {
					showDate(dateToC,1);	
		     }
		   });
			
			dateFromC.setBackground(yellowColor);
			dateToC.setBackground(yellowColor);
			
			JLabel datespan = new JLabel("YTD RANGE: ");
			datespan.setForeground(yellowColor);
			datespan.setPreferredSize(new Dimension(80,15));
			JLabel tospan = new JLabel("  TO:  ");
			tospan.setPreferredSize(new Dimension(40, 15));
	    tospan.setForeground(yellowColor);
	    panel3.add(datespan);		
	    panel3.add(dateFromC);		
	    panel3.add(tospan);
	    panel3.add(dateToC);
	        
      final JTextField perFromC = new JTextField(6);
      final JTextField perToC = new JTextField(6);
      perFromC.addMouseListener(new MouseAdapter()
      {public void mousePressed(MouseEvent e)
      	 {
				showDate(perFromC,2);	
       }
      });
      
      perToC.addMouseListener(new MouseAdapter()
      {public void mousePressed(MouseEvent e)
      	 {
				showDate(perToC,1);	
       }
      });
        
      perFromC.setBackground(yellowColor);
      perToC.setBackground(yellowColor);

      JLabel perspan = new JLabel("PTD RANGE: ");
      perspan.setForeground(yellowColor);
      perspan.setPreferredSize(new Dimension(80,15));
      JLabel tospan2 = new JLabel("  TO:  ");
      tospan2.setPreferredSize(new Dimension(40, 15));
      tospan2.setForeground(yellowColor);
      panel4.add(perspan);		
      panel4.add(perFromC);		
      panel4.add(tospan2);
      panel4.add(perToC);
      
	
			JLabel skip = new JLabel("CODES:");
			skip.setForeground(yellowColor);
			skip.setPreferredSize(new Dimension(80,15));
			panel5.add(skip);
				
			JTextField one1 = new JTextField(3);
			one1.setBackground(yellowColor);
			JTextField two = new JTextField(3);
			two.setBackground(yellowColor);
			JTextField three = new JTextField(3);
			three.setBackground(yellowColor);
			JTextField four = new JTextField(3);
			four.setBackground(yellowColor);
			JTextField five = new JTextField(3);
			five.setBackground(yellowColor);
	  	panel5.add(one1);
	  	panel5.add(two);
	  	panel5.add(three);
	  	panel5.add(four);
	  	panel5.add(five);
	  	
	  //getting default values
	  	cdateFROM =(myProps.getProperty("counselSetup.cdateFrom"));
	  	cdateTO =(myProps.getProperty("counselSetup.cdateTo"));
	  	cperFROM =(myProps.getProperty("counselSetup.cperFrom"));
	  	cperTO =(myProps.getProperty("counselSetup.cperTo"));
	  	
	  	
	  	precentT.setText(counPrec);
	  	dateFromC.setText(cdateFROM);
	  	dateToC.setText(cdateTO);
	  	perFromC.setText(cperFROM);
	  	perToC.setText(cperTO);	 
	  	includeC.setSelected(counInc);  	
	  	one1.setText(cOne);
	  	two.setText(cTwo);
	  	three.setText(cThree);
	  	four.setText(cFour);
	  	five.setText(cFive);
	  	
	  	
			//JButtons for the different screen
			JPanel southPanel = new JPanel();      
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());
			
			okay.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
        	counPrec = precentT.getText();
        	cdateFROM = dateFromC.getText();
        	cdateTO = dateToC.getText();
        	cperFROM = perFromC.getText();
        	cperTO = perToC.getText();
        	counInc = includeC.isSelected();
        	String test = "F";
        	if(counInc)
        		test = "T";	
        	
        	cOne = one1.getText().trim();
        	if(!cOne.equals(""))
        		if(cOne.length()>=3)
        		{
        		 cOne = cOne.substring(0,3);
        		 cOne = cOne.trim();
        		}
        		
        	cTwo = two.getText().trim();
        	if(!cTwo.equals(""))
        		if(cTwo.length()>=3)
        		{
        		 cTwo = cTwo.substring(0,3);
        		 cTwo = cTwo.trim();
        		}
        	cThree = three.getText().trim();
        	if(!cThree.equals(""))
        		if(cThree.length()>=3)
        		{
        		 cThree = cThree.substring(0,3);
        		 cThree = cThree.trim();
        		}
        	cFour = four.getText().trim();
        	if(!cFour.equals(""))
        		if(cFour.length()>=3)
        		{
        		 cFour = cFour.substring(0,3);
        		 cFour = cFour.trim();
        		}
        	cFive = five.getText().trim();
        	if(!cFive.equals(""))
        		if(cFive.length()>=3)
        		{
        		  cFive = cFive.substring(0,3);
        		  cFive = cFive.trim();
        		}
        			
       
        	
        	if(DEBUG)
        		System.out.println("Saving counseling preferences");
        	
		      myProps.put("counselSetup.counPrec", counPrec);
		      myProps.put("counselSetup.cdateFrom", cdateFROM);
		      myProps.put("counselSetup.cdateTo", cdateTO);
		      myProps.put("counselSetup.cperFrom", cperFROM);
		      myProps.put("counselSetup.cperTo", cperTO);
		      myProps.put("counselSetup.counInc", test);
		      myProps.put("counselSetup.cOne", cOne);   
		      myProps.put("counselSetup.cTwo", cTwo);  
		      myProps.put("counselSetup.cThree", cThree);  
		      myProps.put("counselSetup.cFour", cFour); 	
		      myProps.put("counselSetup.cFive", cFive); 	
		      saveProps(myProps);
        	
        	setupDial.dispose();
        						
        	try
        	{
        		redBox();
			}
			catch(Exception boxEx)
			{
				System.out.println("Error displaying REDBOX from counSetup():\n" + boxEx);
			}	
        	
        	
        	
     	  }
     	  });
			 
			cancel.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
     		 setupDial.dispose();            
     	  }
     	  });  
 	    
	  	tempCon.add(panel);
	  	tempCon.add(panel2);
	  	tempCon.add(panel3);
	  	tempCon.add(panel4);			
	  	tempCon.add(panel5);		
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(200,150,330,220); 
			setupDial.show();
			
		}
		catch(Exception setupEx)
		{
			System.out.println("ERROR attendDiscSetup():\n" + setupEx);
			System.out.println("Unable to show the attendDiscSetup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the attendDiscSetup dialog.\nError: " + setupEx, true);
		}		
  	}

  	/**
   * Determines Postgres Version of the database
   * @return boolean - true if the postgres version is 7.0.2 <br>
   *         - false otherwise
   */
	private boolean isPostgresOld()
	{
		String queryVER ="Select version()";
	  	ResultSet myRS = null;
	  	boolean postgresOLD=false;
	  	
    	try
    	{
    		myRS= dlink.executeQuery(queryVER,false);
      }
      catch(SQLException ex)
      {
        System.out.println("ERROR: isPostgresOld() : error getting the Postgres Version");
        System.out.println(ex.getMessage());
      } 
      try
    	{
    		myRS.first();
    		String version = myRS.getString(1);	    		
    		StringTokenizer tokens = new StringTokenizer(version," ");
    		String postgres = tokens.nextToken();	
    		String ver = tokens.nextToken();
    		if(DEBUG) System.out.println("Using "  + postgres + " " + ver);
    		if(ver.equalsIgnoreCase("7.0.2"))
    			postgresOLD = true;
      }
      catch(Exception e)
      {
      	System.out.println("ERROR: isPostgresOld() : error comparing the Postgres Version"); 
      	System.out.println(e.getMessage());	
      }
      try
      {
      	myRS.close();
      }
      catch(Exception e)
      {
      	System.out.println("ERROR: isPostgresOld() : error closing result set"); 
      	System.out.println(e.getMessage());			
      }
      
			return postgresOLD;
  	}

	void getStudentList()
	{	                                                 
		getSwitches2();
		if(DEBUG) System.out.println("Switches: " + Arrays.toString(gradeDisplay) );
 		getStatement();
		gradeAssistant.setEnvironment(schoolYear, DistFROM, scFROM);
		String query = "Select stlname, stfname, stmidname, stsidno, stgender, ";
		
		query+=" stethnic, stgrade, stbreakfast, ";
		
		query+=" stmigstatus, stenglishprof, stdistrict,stschool, ";
		
		if(isPostgresOld())
		{
			if(DEBUG) System.out.println("Using to_char() query");
			query+=" to_char(stbirthdate,'yyyy-MM-dd') as bDate ";
		}
		else
		{
			if(DEBUG) System.out.println("Using to_date() query");
			query+=" to_char(stbirthdate,'yyyy-MM-dd') as bDate ";
		}
		
		
		query+=" from stu0001 ";
		query+=" where styear = '" + schoolYear + "' and stschool = '" + scFROM + "' ";
		query+=" and stdistrict = '" + DistFROM + "' ";
		if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
			query+=" and (to_number(stgrade,'99') = '" + gradeFROM + "' or to_number(stgrade,'99') >='00' and to_number(stgrade,'99') <= '" + gradeTO + "')";
		else
			query+=" and to_number(stgrade,'99') >='" + gradeFROM + "' and to_number(stgrade,'99') <= '" + gradeTO + "' ";
		
		query+=" and stldate is null "; 
		query+=" order by stlname, stfname, stmidname";		
		
		SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), DistFROM, scFROM, schoolYear );	
		Date asofDate = sc.getSchoolEndDate();
		inLunch = new isInCodeStore( asofDate, Master.getConnection(), DistFROM, "LUNCH", "" );
		inSpec = new isInCodeStore( asofDate, Master.getConnection(), DistFROM, "SPEC", "" );
		
		if(DEBUG) System.out.println(query);
				
		ResultSet tmpRS = getStus(query);
		getStudents(tmpRS);
	}

	public void getStudents(final ResultSet stusRS)
	{
		proceed= true;
		try 
		{
			if(stusRS!=null)
			{
				int procCounter =1;
				try
				{ 
					stusRS.first();
				}
				catch(Exception convertFirstEx)
				{
					System.out.println("Error getStudents():\n" + convertFirstEx);
					
					FINISHED = "NO";
					
				}
				if(!stusRS.first()) // no record returned
				{
					FINISHED = "NO";
				}
				showProcessingMsg(); //showing the progress bar dialog
				stusRS.last();
				final int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				stusRS.first();
				timer = new Timer(1000, new ActionListener()
				{	
				 public void actionPerformed(ActionEvent evt)
				 {
					if(!proceed) 
					 {
					  timer.stop();          
					  processDialog.dispose();  
					 }
				 }
				});
				timer.start();	
				SwingWorker worker = new SwingWorker() 
				{
					public Object construct() 
					{ 
						return processData(stusRS,1,rows); 	
					}
					public void finished()
					{
						 System.out.println("DONE");
						 timer.stop();
						 processDialog.dispose();
						 if(FINISHED.equals("YES"))
							if(mainVector.isEmpty())
								createBlankTable(2);
							else
								createEditableTable(mainVector);
							
						 else
								JOptionPane.showMessageDialog(sbAtRisk.this,"Program Stopped!","WARNING",JOptionPane.WARNING_MESSAGE);

					}  	
				};
				worker.start();
            }
        }                  
        catch(Exception convertRSEx) 
        {
        	System.out.println("Error 'getStudents() :\n" + convertRSEx);
            
        }
	}

	public Object processData(ResultSet stusRS, int procCounter, int rows) {
		mainVector = null;
		mainVector = new Vector(1,1);
		boolean atRisk = false;
		int counts = 0;
		String last = "first";
		String first = "first";
		String sidno = "000000";
		try {
			// A do/while is used because the caller hands over a result set already positioned on
			// its first row; that row is processed before next() is called.
			do {
				// The per-student flags are fields, so they must be reset on each pass or one
				// student's markers would carry over to the next.
				atRisk = false;
				gdB = false;
				cnB = false;
				stuB = false;
				disB = false;
				atdB = false;

				// Progress widgets are updated on every row and painted immediately, so the bar
				// advances while this loop runs on the calling thread.
				processLabel.setText(" Processing student " + procCounter + " of " + rows);
				processPanel2.repaint();

				pbar.setValue(procCounter);
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);

				procCounter++;
				
				Vector colsV = new Vector(1,1);

				last = stusRS.getString("stlname");
				last = last != null ? last.trim() : "";

				first = stusRS.getString("stfname");
				first = first != null ? first.trim() : "";

				String mid = stusRS.getString("stmidname");
				mid = mid != null ? mid.trim() : "";
				// A middle name is cut to its initial, e.g. "Anne" becomes "A."; a one-character
				// value is kept unchanged.
				if (mid.length() > 1) {
					mid = mid.substring(0,1) + ".";
				}

				String grade = stusRS.getString("stgrade");
				grade = grade != null ? grade.trim() : "";

				String gender = stusRS.getString("stgender");
				gender = gender != null ? gender.trim() : "";

				sidno = stusRS.getString("stsidno");
				sidno = sidno != null ? sidno.trim() : "";

				String ethnic = stusRS.getString("stethnic");
				ethnic = ethnic != null ? ethnic.trim() : "";

				String lunch = inLunch.getCode(sidno);

				String breakfast = stusRS.getString("stbreakfast");
				breakfast = breakfast != null ? breakfast.trim() : "";

				String english = stusRS.getString("stenglishprof");
				english = english != null ? english.trim() : "";

				String migrate = stusRS.getString("stmigstatus");
				migrate = migrate != null ? migrate.trim() : "";

				String spec = inSpec.getCodes(sidno);

				String birth = stusRS.getString("bDate");
				birth = birth != null ? birth.trim() : "";

				String school = StringUtil.scrub(stusRS.getString("stschool"));
				String district = StringUtil.scrub(stusRS.getString("stdistrict"));

				// Cleared before the attendance and discipline calls, which fill these fields for
				// the current student.
				discFlag = ""; 
				atndFlag = "";

				int stuPoints = stuPoints(spec,lunch,breakfast,ethnic,gender,english,migrate);
				System.out.println("stuPoints: " + stuPoints + "/" + stuThres);
				if (stuInc) {
					// The threshold is strict: with stuThres "3", a student needs 4 or more points
					// to be flagged here.
					if (stuPoints > Integer.parseInt(stuThres)) {
						atRisk = true;
						stuB = true;
					}
				}
				
				boolean age = getAge(birth,grade);
				System.out.println("stuInc = " + stuInc);
				if (stuInc) {
					if (age) {
						atRisk = true;
						stuB = true;
					}
				}

				atndDiscPer(sidno);
				atndDiscAll(sidno);

				// counsel() sets this field as a side effect, so it is cleared first.
				coun = false;
				String counP = counsel(sidno);
				if (coun) {
					atRisk = true;
					cnB = true;
				}
				
				GradeManager gm = new GradeManager(dlink.getConnection(),district,school,schoolYear,null,null,null);
				gm.getScheduleType(grade);
				String fromD = "";
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				// A chosen marking period is looked up by its first two characters, and its thru
				// date comes back as MM-dd-yyyy, which is rewritten to MM/dd/yyyy, e.g.
				// "06-14-2024" becomes "06/14/2024". "Current" or an empty choice uses today.
				if (!grMarkingPeriod.equals("Current")) {
					if (!grMarkingPeriod.equals("")) {
						fromD = gm.getMarkingPeriodThruDate(grMarkingPeriod.substring(0, 2));
						
						SimpleDateFormat df2 = new SimpleDateFormat("MM-dd-yyyy");
						Date d = df2.parse(fromD);
						fromD = sdf.format(d);
					} else {
						fromD = sdf.format(new Date());
					}
				} else {
					fromD = sdf.format(new Date());
				}
				
				System.out.println("FROM DATE: " + fromD);
				
				grGpaUtility gpaU = new grGpaUtility();
				gpaU.setStudent(dlink,district,school,schoolYear,sidno,fromD);
				gpaU.setAsOfDate(fromD);
				// If either lookup throws, curGpa and prevGpa keep whatever they held from the
				// previous student, and the row still shows them.
				try {
					curGpa = gpaU.getMarkingPeriodGpa();
					prevGpa = gpaU.getPreviousMarkingPeriodGpa();
				} catch (Exception e) {
					System.out.println("ERROR GETTING GPAs: " + e.toString());
					e.printStackTrace();
				}
				
				String gpa = curGpa + "/" + prevGpa;
				
				int stats = stats(stuPoints,age,coun);
				if (stats > 0) {
					atRisk = true;
				}
				// This check runs after every other test, so with minB set it overrides all flags:
				// a total of points at or below minPoints leaves the student off the list.
				if (minB && stats <= Integer.parseInt(minPoints)) {
					atRisk = false;
				}

				// Each row has ten columns in this order: name, id, grade, age, student points,
				// discipline, attendance, GPA, counseling, total. A trailing "*" marks the measure
				// that flagged the student, and "0/0" or zero is shown as blank.
				if (atRisk) {
					counts++;
					colsV = new Vector(1,1);
					colsV.addElement(last + " " + first + " " + mid);
					colsV.addElement(sidno);
					colsV.addElement(grade);
					colsV.addElement(Integer.toString(stuage));
					if (stuPoints == 0) {
						colsV.addElement("");
					} else if (stuB) {
						colsV.addElement(String.valueOf(stuPoints) + "*");
					} else {
						colsV.addElement(String.valueOf(stuPoints));
					}
					if (discFlag.equals("0/0")) {
						colsV.addElement("");
					} else if (disB) {
						colsV.addElement(discFlag + "*");
					} else {
						colsV.addElement(discFlag);
					}
					if (atndFlag.equals("0/0")) {
						colsV.addElement("");
					} else if (atdB) {
						colsV.addElement(atndFlag + "*");
					} else {
						colsV.addElement(atndFlag);
					}
					if (gdB) {
						colsV.addElement(gpa + "*");
					} else {
						colsV.addElement(gpa);
					}
					if (cnB) {
						colsV.addElement(counP + "*");
					} else {
						colsV.addElement(counP);
					}
					if (stats == 0) {
						colsV.addElement("");
					} else {
						colsV.addElement(String.valueOf(stats));
					}
					
					mainVector.addElement(colsV);
					
				}
			} while (stusRS.next());

			// A blank separator row and a Total row follow the students; both must also hold ten
			// cells to match the table columns.
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			mainVector.addElement(colsV);
			
			colsV = new Vector(1,1);
			colsV.addElement("Total");
			colsV.addElement("");
			// The count of flagged students goes in the third column, under the grade heading.
			colsV.addElement(String.valueOf(counts));
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			mainVector.addElement(colsV);
			
		} catch (NullPointerException npe) {
			System.out.println("Processed Stopped");
			FINISHED = "NO";
			return "NO";
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			if (DEBUG) System.out.println("Error : 'processData()'");
			if (DEBUG) System.out.println(sidno + ":" + last + "," + first);
			if (DEBUG) System.out.println(convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert student information (" + sidno + ":" + last + "," + first + ")\n" + convertRSEx,true);
		}

		FINISHED = "YES";
		return "YES";	
	}

	public String getGPAData(String sidno, String grade) {
		try {
			// Schedule type "9" moves any period after the first up by one.
			markingPeriod = this.getDefaultMarkingPeriod(gradeAssistant.getMPThruDates(grade));
			markingPeriod = gradeAssistant.getScheduleType(grade).equals("9") && markingPeriod > 1 ? markingPeriod+1 : markingPeriod;					
		} catch (Exception mp) {
			System.out.println("MARKING PERIOD MISSING");
		}

		if (DEBUG) System.out.println("MARKING PERIOD " + markingPeriod);

		// quotes doubled so the values cannot break out of the SQL literals
		String gpaSQL = "SELECT * " +  
		"FROM stugpa " +   
		"WHERE gpyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +   
		"AND gpdistrict = '" + String.valueOf(DistFROM).replace("'", "''") + "' " +  
		"AND gpschool = '" + String.valueOf(scFROM).replace("'", "''") + "' " +  
		"AND gpsidno = '" + String.valueOf(sidno).replace("'", "''") + "'";    

		// gpaArray is a shared field, so all fourteen slots are reset to "0" before each student.
		for(int i =0;i<14;i++){
			gpaArray[i] = "0";
		}

		try {
			ResultSet gpaRS = getStus(gpaSQL);
			// No result set means no GPA record, and "0" is returned without the current/previous
			// pair.
			if (gpaRS == null) {
				return "0";
			}
			gpaRS.last();

			// Only the last row returned for the student is read.
			if (gpaRS.last()) {

				// gradeDisplay[4] picks the column family (AB, NB, AL, NL); any other value leaves
				// every slot at "0". gradeDisplay[5] equal to "D" picks the "d" semester columns,
				// and gradeDisplay[6] picks the D, S or remaining final/cumulative set.
				if (gradeDisplay[4].equals("AB")) {
					gpaArray[0] = gpaRS.getString("gpgpaalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaalpp6");
					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaalps1d");
						gpaArray[7] = gpaRS.getString("gpgpaalps2d");
						gpaArray[8] = gpaRS.getString("gpgpaalps3d");
						gpaArray[9] = gpaRS.getString("gpgpaalps4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaalps1");
						gpaArray[7] = gpaRS.getString("gpgpaalps2");
						gpaArray[8] = gpaRS.getString("gpgpaalps3");
						gpaArray[9] = gpaRS.getString("gpgpaalps4");
					}
					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
						gpaArray[12] = gpaRS.getString("gpgpaalpcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
						gpaArray[12] = gpaRS.getString("gpgpaalpcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
						gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
						gpaArray[12] = gpaRS.getString("gpgpaalpcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaalpcd");

				} else if (gradeDisplay[4].equals("NB")) {
					gpaArray[0] = gpaRS.getString("gpgpanump1");
					gpaArray[1] = gpaRS.getString("gpgpanump2");
					gpaArray[2] = gpaRS.getString("gpgpanump3");
					gpaArray[3] = gpaRS.getString("gpgpanump4");
					gpaArray[4] = gpaRS.getString("gpgpanump5");
					gpaArray[5] = gpaRS.getString("gpgpanump6");

					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpanums1d");
						gpaArray[7] = gpaRS.getString("gpgpanums2d");
						gpaArray[8] = gpaRS.getString("gpgpanums3d");
						gpaArray[9] = gpaRS.getString("gpgpanums4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpanums1");
						gpaArray[7] = gpaRS.getString("gpgpanums2");
						gpaArray[8] = gpaRS.getString("gpgpanums3");
						gpaArray[9] = gpaRS.getString("gpgpanums4");
					}


					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpanumf1d");
						gpaArray[11] = gpaRS.getString("gpgpanumf2d");
						gpaArray[12] = gpaRS.getString("gpgpanumcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpanumf1s");
						gpaArray[11] = gpaRS.getString("gpgpanumf2s");
						gpaArray[12] = gpaRS.getString("gpgpanumcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpanumf1f");
						gpaArray[11] = gpaRS.getString("gpgpanumf2f");
						gpaArray[12] = gpaRS.getString("gpgpanumcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpanumcd");

				} else if (gradeDisplay[4].equals("AL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");

					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
						gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
						gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
						gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
						gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
						gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
						gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
					}

					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
						gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
						gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");

				} else if (gradeDisplay[4].equals("NL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
					gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
					gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
					gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
					gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
					gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
					if (gradeDisplay[5].equals("D")) {
						gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
						gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
						gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
						gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
					} else {
						gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
						gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
						gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
						gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
					}
					if (gradeDisplay[6].equals("D")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
					} else if (gradeDisplay[6].equals("S")) {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
					} else {
						gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
						gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
						gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
					}
					gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
				}
			}
			gpaRS.close();
			gpaRS = null;
		}catch (SQLException gpaException) {
			if (DEBUG) System.out.println("No gpa");
			if (DEBUG) gpaException.printStackTrace();
		}

		int useperiod = 0;
		// getString returns null for SQL NULL, so those slots become "0" to keep the comparisons
		// and substring calls below safe.
		for (int i=0; i<14; i++) {
			if (gpaArray[i] == null)
				gpaArray[i] = "0";
		}
		// The period used is the last of the six period slots whose value is not "0"; slot 0 is
		// used when all are "0". With p1 "3.2", p2 "3.5" and the rest "0", slot 1 is chosen.
		for (int a=0; a<6; a++) {
			if (DEBUG) System.out.println("gpaArray[" + a + "] = '" + gpaArray[a] + "'");
			if (!gpaArray[a].equals("0"))
				useperiod = a;
		}

		// This replaces the value computed from the marking period dates above.
		markingPeriod = useperiod;

		String gpaS1 = gpaArray[markingPeriod];

		//truncate gpa
		if (gpaS1.length() > 6) {
			gpaS1 = gpaS1.substring(0,6);
		}
		// The result becomes "current/previous", e.g. "3.5/3.2". If the previous slot is "0" and
		// the period index is above 2, the slot two back is used instead.
		if (markingPeriod > 0) {
			String gpa2S = gpaArray[markingPeriod - 1];
			if (gpa2S.equals("0") && markingPeriod > 2) {
				gpa2S = gpaArray[markingPeriod - 2];
			}
			if (gpa2S.length() > 6) {
				gpa2S = gpa2S.substring(0,6);
			}
			gpaS1 = gpaS1 + "/" + gpa2S;
		}
		
		return gpaS1;
	}

  /**
   * Function adds up the risk points of a student from the included categories,
   * each worth its percentage of a fifth of the limit.
   */
  public int stats(int stuPoints, boolean age, boolean coun) {
    int LIMIT = Integer.parseInt(limitValue) / 5;
    
    int stats = 0;
    
    //(1.) Does/did this student exceed the stuThres? ---If yes, Add stuPrec percent to the LIMIT
    if((stuInc) && (stuPoints >= Integer.parseInt(stuThres)|| age)) {
      stats += ( LIMIT ) * ( Integer.parseInt(stuPrec) ) / 100;
    }
    
    //(2.) Does/did this student exceed the grade limit? ---If yes, Add gradePrec percent to the LIMIT
    if(gradeInc ) {
      //if gpa has dropped too much
      if(markingPeriod > 0){
        try {
          float difference =0f;
          difference = Float.parseFloat(prevGpa) - Float.parseFloat(curGpa);
          if (difference>=Float.parseFloat(downS) ){
            stats += ( LIMIT * Integer.parseInt(gradePrec) ) / 100;
            gdB = true;
          }
        }catch (Exception e) {
          System.out.println("error parsing float");
          e.printStackTrace();
        }
      }
      
      //if the gpa is really low by itself -- just incase the other didn't confirm
      if (!gdB) {
        String gpaK = curGpa;
        if ( Float.parseFloat(gpaK) <= Float.parseFloat(gpaS)) {
          gdB = true;
          stats += ( LIMIT * Integer.parseInt(gradePrec) )/ 100;
        }
      }
    }//end (2) grading
    
    
    //(3.) Does/did this student have recommended counseling?---If yes, Add counPrec percent to the LIMIT
    if(counInc && coun){
      stats += ( LIMIT * Integer.parseInt(counPrec) ) / 100;
    }
    
    //(4.) Does/did this student have at least Dperpoints (period) or Dpoints (year) Discipline events
    if(discInc) {
      StringTokenizer str = new StringTokenizer(discFlag,"/");
      int period = Integer.parseInt(str.nextToken() );
      int date = Integer.parseInt(str.nextToken() );
      
      if((period >= Integer.parseInt(dperpoints)) || (date >= Integer.parseInt(dpoints))) {
        stats += ( LIMIT * Integer.parseInt(discPrec) ) / 100;
        disB = true;
      }
    }
    
    //(5.) Does/did this student have at least Aperpoints (period) or Apoints (year) attendance events
    if(atndInc) {
      StringTokenizer str = new StringTokenizer(atndFlag,"/");
      int period = Integer.parseInt(str.nextToken() );
      int date = Integer.parseInt(str.nextToken() );
      
      if(apoints!=null)
        apoints=apoints.trim();
      if(aperpoints!=null)
        aperpoints=aperpoints.trim();
      
      
      if((period >= Integer.parseInt(aperpoints)) || (date >= Integer.parseInt(apoints))) {
        stats += ( LIMIT * Integer.parseInt(atndPrec) ) / 100;
        atdB = true;
      }
    }
    return stats;
  }

  /**
   * Function counts the attendance and discipline incidents within the determined period.<br>
   * The counts are stored in "atndFlag" and "discFlag"; the discipline count is returned.
   */
  public int atndDiscPer(String sidno) {
    String atnd = "0";
    String disc = "0";
    
    String query = "Select count(atrecdate) as atnd from attendance where atsidno = '"+sidno+"' and atrecdate >='"+aperFROM+"' " +
        "and atrecdate <='"+aperTO+"' "+
        "and atschool = '"+scFROM+"' and atdistrict = '"+DistFROM+"'";
    
    
    if (!aOne.equals(""))
      query += " and (atcocd != '"+aOne+"' and (atcicd  != '"+aOne+"' or atcicd is null) and (atdrexcd != '"+aOne+"' or atdrexcd is null) )";
    
    if (!aTwo.equals("")) {
      query += " and (atcocd != '"+aTwo+"' and (atcicd  != '"+aTwo+"' or atcicd is null) and (atdrexcd != '"+aTwo+"' or atdrexcd is null) )";
    }
    
    if (!aThree.equals("")) {
      query += " and (atcocd != '"+aThree+"' and (atcicd  != '"+aThree+"' or atcicd is null) and (atdrexcd != '"+aThree+"' or atdrexcd is null) )";
    }
    
    if (!aFour.equals("")) {
      query += " and (atcocd != '"+aFour+"' and (atcicd  != '"+aFour+"' or atcicd is null) and (atdrexcd != '"+aFour+"' or atdrexcd is null) )";
    }
    
    if (!aFive.equals("")) {
      query += " and (atcocd != '"+aFive+"' and (atcicd  != '"+aFive+"' or atcicd is null) and (atdrexcd != '"+aFive+"' or atdrexcd is null) )";
    }
    
    
    ResultSet temp = getStus(query);
    
    try {
      if(temp!=null) {
        atnd = (temp.getString("atnd"));
        if(atnd==null || atnd.equals("") ) {
          atnd = "0";
        }
        atnd=atnd.trim();
        atndFlag = atnd;
      }
    }catch(Exception io) {
    }
    
    
    
    query = "Select count(distinct direfno) as disc from discipline where disidno = '"+sidno+"' "+
        "and dirdate >='"+dperFROM+"' and dirdate <='"+dperTO+"' "+
        "and dischool = '"+scFROM+"' and didistrict = '"+DistFROM+"'";
    
    
    
    try {
      temp = getStus(query);
      if(temp !=null) {
        
        disc = (temp.getString("disc"));
        if(disc==null || disc.equals("") ) {
          disc = "0";
        }
        disc=disc.trim();
        discFlag = disc;
      }
    }catch( Exception io) {
    }
    return Integer.parseInt(disc);
  }

  /**
   * Function counts the attendance and discipline incidents throughout the year.<br>
   * The counts are appended to "atndFlag" and "discFlag"; the discipline count is returned.
   */
  public int atndDiscAll(String sidno) {
    String atnd = "0";
    String disc = "0";
    
    String query = "select count(distinct atrecdate) as atnd from attendance where atsidno = '"+sidno+"' and atrecdate >= '"+adateFROM+"' "+
        "and atrecdate <= '"+adateTO+"' and atschool = '"+scFROM+"' "+
        "and atdistrict = '"+DistFROM+"'";
    
    
    if (!aOne.equals(""))
      query += " and (atcocd != '"+aOne+"' and (atcicd  != '"+aOne+"' or atcicd is null) and (atdrexcd != '"+aOne+"' or atdrexcd is null) )";
    
    if (!aTwo.equals("")) {
      query += " and (atcocd != '"+aTwo+"' and (atcicd  != '"+aTwo+"' or atcicd is null) and (atdrexcd != '"+aTwo+"' or atdrexcd is null) )";
    }
    
    if (!aThree.equals("")) {
      query += " and (atcocd != '"+aThree+"' and (atcicd  != '"+aThree+"' or atcicd is null) and (atdrexcd != '"+aThree+"' or atdrexcd is null) )";
    }
    
    if (!aFour.equals("")) {
      query += " and (atcocd != '"+aFour+"' and (atcicd  != '"+aFour+"' or atcicd is null) and (atdrexcd != '"+aFour+"' or atdrexcd is null) )";
    }
    
    if (!aFive.equals("")) {
      query += " and (atcocd != '"+aFive+"' and (atcicd  != '"+aFive+"' or atcicd is null) and (atdrexcd != '"+aFive+"' or atdrexcd is null) )";
    }
    
    
    System.out.println("atndquery = '"+query+"'");
    
    
    ResultSet temp = getStus(query);
    try {
      if(temp !=null) {
        atnd = temp.getString("atnd");
        
        if(atnd==null || atnd.equals("")) {
          atnd = "0";
        }
        atnd=atnd.trim();
        atndFlag = atndFlag+"/"+atnd;
        System.out.println("atndFlag = "+atndFlag);
      }
    }catch(Exception io) {
    }
    
    query = "select count(distinct dirdate) as disc from discipline where disidno = '"+sidno+"' "+
        "and dirdate >= '"+adateFROM+"' "+
        "and dirdate <= '"+adateTO+"' "+
        "and dischool = '"+scFROM+"' "+
        "and didistrict = '"+DistFROM+"'";
    
    temp = getStus(query);
    try {
      
      if(temp!=null) {
        disc = temp.getString("disc");
        
        if(disc==null || disc.equals("")) {
          disc = "0";
        }
        disc=disc.trim();
        discFlag = discFlag+"/"+disc;
      }
      
      
    }catch(Exception io) {
    }
    
    return Integer.parseInt(disc);
  }

  /**
   * Function returns the recommendation of the student.
   */
  public String counsel(String sidno) {
    String counsel = "";
    coun = false;
    
    String query = "Select sbdecis from sblcmast where sbsidno = '";
    
    query += sidno + "' and  sbschool ='"+scFROM+"' and sbdistrict = '"+DistFROM+"'";
    
    if (!cOne.equals("")) {
      query += " and ( sbdecis = '"+cOne+"' ";
      
      if (!cTwo.equals("")) {
        query += " or sbdecis = '"+cTwo+"' ";
        
        if (!cThree.equals("")) {
          query += " or sbdecis = '"+cThree+"' ";
          
          if (!cFour.equals("")) {
            query += " or sbdecis = '"+cFour+"' ";
            
            if (!cFive.equals("")) {
              query += " or sbdecis = '"+cFive+"' ";
            }
          }
        }
      }
      query += ") ";//this paran closes the option decis
    }
    
    ResultSet temp = getStus(query);
    
    try {
      if(temp !=null) {
        do {
          String test = temp.getString("sbdecis");
          
          if(test==null || test.equals("")) {
            test = "0";
          }
          test=test.trim();
          counsel+=("  "+test);
          coun = true;
        } while(temp.next());
      }
    }catch(Exception io) {
    }
    
    return counsel;
  }

  public int stuPoints(String spec, String lunch, String breakfast, String ethnic,String gender, String english,String migrate) {
    int points =0;
    for(int i=0; i < stumasterV.size(); i++) {
      String test = stumasterV.elementAt(i).toString().trim();
      
      if(test.startsWith("R") ) {
        test = test.substring(2);
        if(!ethnic.equals("") && test.startsWith(ethnic)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
          System.out.println("ethnic = '"+ethnic+"'...points = '"+points+"'");
        }
      }else if(test.startsWith("G") ) {
        test = test.substring(2);
        if(!gender.equals("") && test.startsWith(gender)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
          System.out.println("gender = '"+gender+"'...points = '"+points+"'");
        }
      }else if(test.startsWith("E") ) {
        test = test.substring(2);
        if(!english.equals("") && test.startsWith(english)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("B") ) {
        test = test.substring(2);
        if(!breakfast.equals("") && test.startsWith(breakfast)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("L") ) {
        test = test.substring(2);
        if(!lunch.equals("") && test.startsWith(lunch)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("S") ) {
        String temp = test.substring(2);
        temp = temp.substring(0,temp.indexOf(" "));
        if(spec.contains(temp)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }else if(test.startsWith("M") ) {
        test = test.substring(2);
        if(!migrate.equals("") && test.startsWith(migrate)) {
          points+= Integer.parseInt(stuPointsV.elementAt(i).toString());
        }
      }
    }
    return points;
  }

  /** Function sets the column sizes and parameters. */
  public void setColumnSizes(int number) {
    try {
      TableColumn column = null;
      Color[] color = { blueColor, blueColor, blueColor, blueColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, greenColor};
      
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      
      for (int ii=0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) { return; }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[10];
        String[] toolTip = {"Student Name","Student ID Number","Student's Age","Grade Level","Stumaster Risk Points",
            "Discipline Risk Points","Attendance Risk Points","Grade Risk Points","Counseling Risk Points","Total Risk Points"};
        
        for (int x = 0; x < 10; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        
        int[] minArray = { 10, 10, 20, 20, 20, 25, 20, 20, 20, 20};// minWidth
        int[] maxArray = { 300, 200, 200, 200, 200, 200, 200, 200, 200, 200 };//maxwidth
        int[] preArray = { 210, 70, 30, 30, 70, 70, 70, 90, 70, 70};//Prefferred size
        
        for(int j = 0; j < 10; j++) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
          
          if(j > 2) {
            TableCellRenderer tcr = new ColorizedCell(j);
            column.setCellRenderer(tcr);
          }
        }
      }
    } catch(Exception e) {System.out.println("Error setColumnSizes() :\n" + e);}
  }

  /** Function gets site name for the current school.*/
  public String getSite() {
    ResultSet tmpRS = null;
    String query = "Select spname from sponsor where spschool = '"+scFROM+"'";
    try {
      tmpRS = dlink.executeQuery(query, false);
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    
    String siteName;
    
    try{
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName = siteName.trim();
      } else
        siteName = scFROM;
    } catch(Exception ei) {
      System.out.println("site name");
      siteName = scFROM;
    }
    return siteName;
  }

  private String getLDate()	{
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM-dd-yyyy";
    String currdate = null;
    
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Function gets the age of the student.  If s/he is older than the grade
   * level + limit, the boolean returned will be <strong>true</strong>.
   * @param String birthdate is the student's birthdate.  Format is YYYY-MM-DD
   * @param String grade level
   * @return boolean
   */
  public boolean getAge(String birthdate, String grade) {
    int age = 0;
    
    StringTokenizer str = new StringTokenizer(birthdate, "-");
    if (str.countTokens() < 3) { stuage = 0; return false; }
    
    int byear = Integer.parseInt(str.nextToken() );
    int bmon = Integer.parseInt(str.nextToken() );
    int bday = Integer.parseInt(str.nextToken() );
    
    
    StringTokenizer str2 = new StringTokenizer(getLDate(), "-");
    
    int mon = Integer.parseInt(str2.nextToken() );
    int day = Integer.parseInt(str2.nextToken() );
    int year = Integer.parseInt(str2.nextToken() );
    
    if(bmon < mon) {
      age = year - byear;
    } else if (bmon == mon) {
      if(bday <= day) {
        age = year - byear;
      } else {
        age = year - byear -1 ;
      }
    } else {
      age = year - byear - 1;
    }
    
    int olderThan = Integer.parseInt(grade) + Integer.parseInt(stuOld) + 1;
    
    stuage = age;
    
    if(age > olderThan ) {
      return true;
    }
    
    return false;
    
  }

  private String version() { return VERSION; }

  public String showDate(String aDate){
    
    String curDateStr = aDate;
    if (curDateStr.equals("")) curDateStr = "01/01/2002";
    //A 6 character date is reformatted as MM/DD/YY
    if (curDateStr.length()==6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month+"/"+day+"/"+year;
    }
    //An 8 digit date is reformatted as MM/DD/YYYY
    else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month+"/"+day+"/"+year;
    }
    
    if (curDateStr!=null) curDateStr = curDateStr.trim();
    
    //Create a new class
    GetADate newDate = new GetADate(curDateStr);
    
    //Get the date
    String newDateStr = newDate.UsersInputDate;
    
    if (newDateStr==null) newDateStr = "";
    
    //Format the date.
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    
    //Now, make it look pretty
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    return finDateStr;
  }

  //  Menu bar creation function
  public void MenuBarD() {
    JMenu menu[]={stuMenu, discMenu, atndMenu, gradeMenu ,counMenu, olderStuMenu};
    
    String menuName[] = { "Student Master", "Discipline", "Attendance", "Grades", "Counseling", "Older Student"};
    String toolTip[] = { "Setup Student Master Points Calculation", "Setup Discipline Points Calculation", "Setup Attendance Points Calculation",
        "Setup Grades Points Calculation", "Setup Counseling Points Calculation", "Older Student Reports"};
    
    JMenuBar menuBar = new JMenuBar();
    menuBar.setBackground(panelbg);
    
    for (int i = 0; i < menu.length; i++) {
      menu[i] = new JMenu(menuName[i]);
      menu[i].setBackground(panelbg);
      menu[i].setForeground(yellowColor);
      menu[i].setToolTipText(toolTip[i]);
      menu[i].addMouseListener(this);
      menuBar.add(menu[i]);
    }
    
    String menuItems[][] = { { "Student Setup Defaults", "Setup Weights"},
    { "Discipline Setup Defaults"},
    {"Attendance Setup Defaults"},
    {"Grades Setup Defaults"},
    {"Counseling Setup Defaults"},
    {"Grade VS Age Report - Older Student"}};
    
    for (int i=0; i< menuItems.length; i++) {
      for (int j=0; j < menuItems[i].length; j++) {
        JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
        menuItemNames.addActionListener(new MenuItemHandler());
        menu[i].add(menuItemNames);
      }
    }
    this.setJMenuBar(menuBar);
    
  }

    public void mouseClicked(MouseEvent me){}

    public void mouseReleased(MouseEvent me){}

    public void mousePressed(MouseEvent me){}

 /** Function handels mouseExited events.<br>
    * This function is here to help clean up the UI on the main screen.
    * Again, this could be several nestes if statements but it is more readable this way.
  @param MouseEvent me */
	public void mouseExited(MouseEvent me) {
		Object obj = me.getSource();
		if(obj == stuMenu){
			
			stuMenu.setBackground(panelbg);
		}	else if(obj == atndMenu) {
			
			atndMenu.setBackground(panelbg);
		} else if(obj == discMenu) {
			
			discMenu.setBackground(panelbg);
		} else if(obj == counMenu) {
			
			counMenu.setBackground(panelbg);
		} else if(obj == gradeMenu) {

			gradeMenu.setBackground(panelbg);
		} else if(obj == helpB) {
			helpB.setBackground(greenColor);
		} else if(obj == printB) {
			printB.setBackground(greenColor);
		} else if(obj == setupB) {
			setupB.setBackground(greenColor);
		} else if(obj == quitB) {
			quitB.setBackground(greenColor);
		} else if (obj == termsB){
			termsB.setBackground(greenColor);
    }
		
	}

	public void mouseEntered(MouseEvent me) {
		Object obj = me.getSource();

		if (obj == stuMenu) {
			stuMenu.setBackground(pinkColor);
		} else if (obj == discMenu) {
			discMenu.setBackground(pinkColor);
		} else if (obj == atndMenu) {
			atndMenu.setBackground(pinkColor);
		} else if (obj == counMenu) {
			counMenu.setBackground(pinkColor);
		} else if (obj == gradeMenu) {
			counMenu.setBackground(panelbg);
		} else if (obj == helpB) {
			helpB.setBackground(pinkColor);
		} else if (obj == printB) {
			printB.setBackground(pinkColor);
		} else if (obj == setupB) {
			setupB.setBackground(pinkColor);
		} else if (obj == quitB) {
			quitB.setBackground(pinkColor);
		} else if (obj == termsB) {
			termsB.setBackground(pinkColor);
		}
	}

	public void showDate(JTextField datetxt, int ss) {
		// ~~~~~~~~~~~~~Clean up Start Date~~~~~~~~~~~~~~~~
		String curDateStr = datetxt.getText();
		if (curDateStr.length() == 6) { // if 080101
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) { // if 08012001
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		// 1234567890
		// 2001-05-05
		// (in,"-",Startpoint, Endpoint, where to start in out-string )
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;
		datetxt.setText(finDateStr);
		// ~~~~~~~~~~~~~ End Date shown~~~~~~~~~~~~~~~~
	}

	// make a blank table, with just column headers (i.e., no data rows)
	// (you must do this because sorting is only with TabelSorter Class
	// and it can only be used after you add new rows of data.)
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			// put rows & columns together
			colsV = new Vector(1, 1);
			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			if (i == 0) {
				createEditableTable(blankTableV);
			}
		} catch (Exception clearScnEx) {
			System.out.println("Error createBlankTable():\n"
					+ clearScnEx);
		}
	} // end-createBlankTable( )

	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			myTablePanel.revalidate();

			myTablePanel.repaint();
			myTblModel = new daTruancyTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			setColumnSizes(0); // set column widths
			String currentName = getSite();
			if (DEBUG)
				System.out.println(currentName);
			try {
				JLabel nameL = new JLabel(getTitle(), JLabel.LEADING);
				JLabel name2 = new JLabel(getSubTitle(), JLabel.LEADING);
				myProgNamePanel2.removeAll();
				myProgNamePanel3.removeAll();
				myProgNamePanel2.add(nameL);
				myProgNamePanel3.add(name2);
			} catch (Exception noTitle) {
				System.out.println("Possible title missing. Error 56  "
						+ noTitle);
			}

			setTitle("Early At Risk Detection          Site: " + currentName
					+ "      Date: " + getLDate() + " sbAtRisk" + "  Version:"
					+ version());

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// add the new scrollpane
			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			int newHeight = 0;
			if (screenHeight < 601) {
				newHeight = 380;
			}
			if (screenHeight > 600) {
				newHeight = (int) (screenHeight * .75); // adjust to screen size
			}
			myTable.setPreferredScrollableViewportSize(new Dimension(750,
					newHeight));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							// open the student's details for the selected row
							int row = myTable.getSelectedRow();
							String sidno = myTable.getValueAt(row, 1).toString();
							sidno = sidno.trim();
							String name = myTable.getValueAt(row, 0).toString();
							String grade = myTable.getValueAt(row, 2).toString();
							try {
								new AtPopupGrayBox(
										name, sidno, grade, schoolYear, false,
										false, master, DistFROM, scFROM);
							} catch (Exception io) {
								System.out.println("Fail to open GrayBox");
							}
						}
					}
				});
			}
			
			if (ALLOW_COLUMN_SELECTION) {
				ListSelectionModel colSM = myTable.getColumnModel()
						.getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							if (DEBUG)
								System.out.println("No columns are selected.");
						}
					}
				});
			}
			if (DEBUG) { 
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						
					}
				});
			}

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			if (DEBUG) {
				System.out.println("Do i repaint this thing");
			}
		} catch (Exception allEx) {
			allEx.printStackTrace();
			System.out.println("Error in createEditableTable() :\n " + allEx);
		}
	}

	private String getFirstDayofSchool() {
		String firstDay = getLDate();
		String startD = "";
		String calquery = "Select clstart from calendar where cltype like '10' "
			+ "and clyear like '"
			+ schoolYear
			+ "' and "
			+ "(clschool ='"
			+ scFROM
			+ "' or clschool is null or clschool = '' "
			+ " or clschool = '700') order by clschool";

		try {
			ResultSet DisQuery = getStus(calquery);
			if (DEBUG)
				System.out.println("get 2: " + calquery);
			if (DisQuery.first()) {
				startD = DisQuery.getString("clstart");
				if (startD != null) {
					firstDay = startD;
				}
			}
			DisQuery = null;
		} catch (Exception e) {
			System.out.println("Error in getFirstDayofSchool():\n " + e);
		} // end try/catch
		return firstDay;
	}

	private void showProcessingMsg() {
		// This is for a separate window
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		// (get parent's location and add part of size)
		processDialog.setLocation((frmSize.width - 300) / 2,
				(frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(3, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		processPanel3 = new JPanel();
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processStop = new miscButton("Cancel");
		processStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				proceed = false;
			}
		});
		processPanel3.add(processStop);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		processPanel.add(processPanel3);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 130);
		processDialog.setVisible(true);
		processDialog.show();
		processDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (DEBUG)
					System.out.println("Finished Processing");
			}
		});
	}

void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {
    try {
    	 try{
           panelP.remove(codeScroll);
           }
           catch (Exception scroll){
               System.out.println("Code error: "+scroll);
           }
        Vector codesHeadersV = new Vector(1, 1);

        String[] headers = {"Absentee Codes"};

        for (int i = 0; i < headers.length; i++) {
            codesHeadersV.addElement(headers[i]);
        }
       
        daTruancyTableModel codeModel = new daTruancyTableModel(tablesInfoV, codesHeadersV);
        tableSorter = new TableSorter(codeModel);
        codeTable = new JTable(tableSorter);
        codeTable.getTableHeader().setReorderingAllowed(true);
        codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(codeTable);
        codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        codeScroll = new JScrollPane(codeTable,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        codeTable.setPreferredScrollableViewportSize(new Dimension(300, 200));
        
        setColumnSizes2(); // set column widths: it's the column size, not the table size!
        codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (ALLOW_ROW_SELECTION) {
            model = codeTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = codeTable.getSelectionModel();

            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                   if (lsm.isSelectionEmpty()) {
                        System.out.println("No row selected");
                    } else {
                        //row selected?
                        int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();
						if(acolu == 0 && arow >=0 && type == 2 ){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2);
							setupDial1.dispose();
							setupDial1.dispose();
						}
                    }

                }
            });
        }

        if (ALLOW_COLUMN_SELECTION) {
            ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
           
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                        System.out.println("No row selected");
                    } else {
                       //col selected
						
                        int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();
						
						if(acolu == 0 && arow >=0 && type == 2 ){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2);
							setupDial1.dispose();
							setupDial1.dispose();
						}
						
                    }

                }
            });
        }
        

        panelP.add(codeScroll);
        panelP.setBackground(panelbg);
       panelP.repaint();
    } catch (Exception e) {
    System.out.println("SkipTable Error" + e);
    }
}

	public String getTitle() {

		String label = "Master: (";
		if (stuInc) {
			label += "Y) " + stuPrec + "%";
		} else {
			label += "N) " + stuPrec + "%";
		}
		label += "         Disc: (";
		if (discInc) {
			label += "Y) " + discPrec + "%";
		} else {
			label += "N) " + discPrec + "%";
		}
		label += "         Atnd: (";
		if (atndInc) {
			label += "Y) " + atndPrec + "%";
		} else {
			label += "N) " + atndPrec + "%";
		}
		label += "         Grades: (";
		if (gradeInc) {
			label += "Y) " + gradePrec + "%";
		} else {
			label += "N) " + gradePrec + "%";
		}
		label += "         Counsel: (";
		if (counInc) {
			label += "Y) " + counPrec + "%";
		} else {
			label += "N) " + counPrec + "%";
		}
		return label;

	}

	public String getSubTitle() {

		System.out.println(aperpoints + "/" + apoints);
		String label = ">= " + stuThres + "             ";
		label += "                 " + dperpoints + "/" + dpoints + " ";
		label += "                           " + aperpoints + "/" + apoints
				+ " ";
		label += "                           <= " + gpaS + " D " + downS
				+ " ";
		label += "                                           ";

		return label;

	}

	void skipCodes(Vector codes) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Absentee Codes", true);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			if (DEBUG) System.out.println("Codes: " + codes);
			createSkipTable(codes, 2, codePanel2);
			tempCon.add(codePanel2, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(300, 200, 350, 280);
			setupDial1.show();
		} catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),
					"Unable to show the special code screen. \n 31Error: "
							+ setupEx, true);
		}
	}

	public void setColumnSizes2() { // for the codes table only
		try {
			TableColumn column = null;
			int numCols = codeTable.getModel().getColumnCount();

			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				// If you run off the query, then stop
				if (column == null) {
					return;
				}

				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
				Color[] color = { greenColor };
				String[] toolTip = { "Incident Code" };
				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int[] minArray = { 20 };
				int[] maxArray = { 380 };
				int[] preArray = { 350 };
				for (int j = 0; j < 1; j++) {
					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			System.out
					.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}

	}

	public void District() {
		String queryS = "select distinct spdistrict from sponsor";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);// returns vector from result
	}

	public void Site() {
		String queryS = "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);// returns vector from result
	}

	Vector createDistrictList(ResultSet stusRS) { // create list of districts
		Vector returnV = new Vector(1, 1); // blank in case exception occurs
		try {
			if (stusRS == null) {
				return returnV;
			} else {
				try {
					stusRS.first();

				} catch (Exception convertFirstEx) {
					System.out
							.println("Error 31: in 'createDistrictList', "
									+ "exception convertFirstEx is:  "
									+ convertFirstEx);
					return returnV; // nothing returned
				}
				if (stusRS.first()) {
					do {
						Vector colsV = new Vector(1, 1);
						String dist = stusRS.getString("spdistrict");
						if (dist == null) {
							dist = "";
						}
						dist = dist.trim();
						colsV = new Vector(1, 1);
						colsV.addElement(dist);
						returnV.addElement(colsV);
					} while (stusRS.next()); // end do-while

					return returnV;
				} else {
					return returnV; // nothing returned
				}
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', "
					+ "exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert districts numbers. 4Error: "
							+ convertRSEx, true);
		}
		return returnV;
	}

    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            // Extract the needed data from the Query, have to do this one row at a time
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();

                    // add the data
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);

                    // add the row to the Vector
                    returnV.addElement(colsV);
                }
                while (stusRS.next() == true);
                return returnV;
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
            return returnV;
        }
    }

    // reads the report card display settings (record type 04) for the grade range
    public void getSwitches2() {
        String b = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,swrcdisplaycredit " +
                "FROM switches WHERE swrectype = '04' AND swyear = ? " +
                "AND swschool = ? AND swdistrict = ? " +
                "AND to_number(swrcgdfrom,'00') <= ? " +
                "AND to_number(swrcgdthru,'00') >= ?";
        Statement stmt = null;
        PreparedStatement ps = null;
        try {
            if (DEBUG) {
                System.out.println("switches:b = " + b);
            }
            stmt = dlink.createStatement();
            ps = stmt.getConnection().prepareStatement(b, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, schoolYear);
            ps.setString(2, scFROM);
            ps.setString(3, DistFROM);
            ps.setString(4, gradeTO);
            ps.setString(5, gradeFROM);
            ResultSet rs = ps.executeQuery();
            if (rs == null) {
                return;
            }
            rs.last();
            if (rs.last()) {
                String value;
              for (int i = 0; i < 8; i++) {
                    value = rs.getString(i + 1);
                    if (DEBUG) {
                        System.out.println(value);
                    }
                    if (value != null) {
                        gradeDisplay[i] = value.trim();
                    } else {
                        showErrorDialog("Error In Report Card Settings !",
                                "Using Default Settings. Please Check Your Report Card Settings" +
                                "\n(Record Type 04) For Grade Range '" + gradeFROM + "' thru '" + gradeTO + "'" +
                                "\nFor Year: " + schoolYear + "    District: " + DistFROM + "    School: " + scFROM + ".");
                    }
                    if (DEBUG) {
                        System.out.println("gradeDisplay[" + i + "] = >" + gradeDisplay[i] + "< ");
                    }
                }
            }
            rs.close();
            rs = null;
        } catch (SQLException e) {
            System.out.println("GradeDisplay " + e.getMessage());
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException closeEx) {
                System.out.println("GradeDisplay " + closeEx.getMessage());
            }
        }
        b = null;
    }

    public int getDefaultMarkingPeriod(String[] endDate) {
        int value = 0;
        try {
            miscCDate aDate = new miscCDate(gradeAssistant.getCurrentDate("MM/dd/yyyy"));
            miscCDate bDate;
            for (int i = 0; i < 6; i++) {
                if (endDate[i].equals("")) {
                    break;
                }
                endDate[i] = endDate[i].replace('-', '/');
                bDate = new miscCDate(endDate[i]);
                value = i;
                if (aDate.before(bDate) || aDate.equals(bDate)) {
                    break;
                }
            }
        } catch (ParseException pe) {
            showErrorDialog("Parse Exception", pe.getMessage());
        }
        return value;
    }

    // sets up the statement object
    public void getStatement() {
        try {
            Statement stmt = dlink.createStatement();
            gradeAssistant = new grGradeAssistant(stmt);
        } catch (SQLException e) {
            showErrorDialog("Error!", "Error Creating Statement!\n" + e);
        }
    }

    // runs the query and returns the result set, or null when it fails or finds no rows
    ResultSet getStus(String query) {
        ResultSet myRS = null;

        try {
            String newQuery = query;
          System.out.println("QUERY IS : " + query);
            try {
                // execute the query
                myRS = dlink.executeQuery(newQuery,false);

                if (DEBUG) {
                    System.out.println("queryS is: " + newQuery);
                }

            } catch (Exception rsEx) {
                rsEx.printStackTrace();
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                if (myRS == null) {
                    return null;
                } else if (!myRS.first()) {
                    return null;
                }
            } catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
          RSEx.printStackTrace();
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
        }

        return myRS;
    }

    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);
        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);
        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    void cleanUp() {
        myTblHeadersV = null;
        myTable = null;
        mainVector = null;
        timer = null;
        gradeAssistant = null;
        gradeDisplay = null;
        gpaArray = null;
    }

    // shows the information of an error dialog
    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public void valueChanged(ListSelectionEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    public class MenuItemHandler implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
            if (cmd.equals("Student Setup Defaults")) {
                try {
                    stuSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening student setup :\n " + ex);
                }
            }
            if (cmd.equals("Setup Weights")) {
                try {
                    stuWeightSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening student weights :\n " + ex);
                }
            } else if (cmd.equals("Discipline Setup Defaults")) {
                try {
                    attendDiscSetup(1);
                } catch (Exception ex) {
                    System.out.println("Error opening discipline setup :\n " + ex);
                }
            } else if (cmd.equals("Attendance Setup Defaults")) {
                try {
                    attendDiscSetup(2);
                } catch (Exception ex) {
                    System.out.println("Error opening attendance setup :\n " + ex);
                }
            } else if (cmd.equals("Grades Setup Defaults")) {
                try {
                    graSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening grades setup :\n " + ex);
                }
            } else if (cmd.equals("Counseling Setup Defaults")) {
                try {
                    counSetup();
                } catch (Exception ex) {
                    System.out.println("Error opening counseling setup :\n " + ex);
                }
            } else if (cmd.equals("Grade VS Age Report - Older Student")) {
              new stGradeVSAgeReportNew(master);
            } 
        }
    }

    private Properties loadProps() {
        Properties aProp = new Properties();
        try {
            FileInputStream in = new FileInputStream(PROP_FILE_NAME);
            aProp.load(in);

            in.close();
        } catch (IOException e) {
            if (DEBUG) {
                System.out.println("Error opening atRisk.info in loadProps()");
            }
            if (DEBUG) {
                System.out.println(e.getMessage());
            }
        }
        return aProp;
    }

    private Properties convertProps(Properties theProp) {
      Properties aProp = theProp;
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk.doc"));
        String test = in.readLine();
        aProp.put("setup.school",test);
         test = in.readLine();
        aProp.put("setup.district",test);
         test = in.readLine();
        aProp.put("setup.year",test);
         test = in.readLine();
        aProp.put("setup.limitT",test);
         test = in.readLine();
        aProp.put("setup.gradeFrom",test);
         test = in.readLine();
        aProp.put("setup.gradeTo",test);
         test = in.readLine();
        aProp.put("setup.pointT",test);
         test = in.readLine();
        aProp.put("setup.points",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk2.doc"));
        String test = in.readLine();
        aProp.put("stuSetup.stuPrec",test);
         test = in.readLine();
        aProp.put("stuSetup.stuThres",test);
         test = in.readLine();
        aProp.put("stuSetup.stuOld",test);
         test = in.readLine();
        aProp.put("stuSetup.stuInc",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk2.doc"); 
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk3.doc"));
        String test = in.readLine();
        aProp.put("discSetup.discPrec",test);
         test = in.readLine();
        aProp.put("discSetup.ddateFrom",test);
         test = in.readLine();
        aProp.put("discSetup.ddateTo",test);
         test = in.readLine();
        aProp.put("discSetup.dperFrom",test);
         test = in.readLine();
        aProp.put("discSetup.dperTo",test);
         test = in.readLine();
        aProp.put("discSetup.discInc",test);
         test = in.readLine();
        aProp.put("discSetup.dpoints",test);
         test = in.readLine();
        aProp.put("discSetup.dperpoints",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk3.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk4.doc"));
        String test = in.readLine();
        aProp.put("attSetup.atndPrec",test);
         test = in.readLine();
        aProp.put("attSetup.adateFrom",test);
         test = in.readLine();
        aProp.put("attSetup.adateTo",test);
         test = in.readLine();
        aProp.put("attSetup.aperFrom",test);
         test = in.readLine();
        aProp.put("attSetup.aperTo",test);
         test = in.readLine();
        aProp.put("attSetup.atndInc",test);
         test = in.readLine();
        aProp.put("attSetup.apoints",test);
         test = in.readLine();
        aProp.put("attSetup.aperpoints",test);
         test = in.readLine();
        aProp.put("attSetup.aOne",test);
         test = in.readLine();
        aProp.put("attSetup.aTwo",test);
         test = in.readLine();
        aProp.put("attSetup.aThree",test);
         test = in.readLine();
        aProp.put("attSetup.aFour",test);
         test = in.readLine();
        aProp.put("attSetup.aFive",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk4.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk5.doc"));
        String test = in.readLine();
        aProp.put("gradeSetup.gradePrec",test);
         test = in.readLine();
        aProp.put("gradeSetup.gpaS",test);
        test = in.readLine();
        aProp.put("gradeSetup.downS",test);
        test = in.readLine();
        aProp.put("gradeSetup.gradeInc",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk5.doc");
      }
      try {
        BufferedReader in = new BufferedReader(new FileReader("atRisk6.doc"));
        String test = in.readLine();
        aProp.put("counselSetup.counPrec",test);
         test = in.readLine();
        aProp.put("counselSetup.dateFromC",test);
         test = in.readLine();
        aProp.put("counselSetup.dateToC",test);
         test = in.readLine();
        aProp.put("counselSetup.perFromC",test);
        test = in.readLine();
        aProp.put("counselSetup.perToC",test);
        test = in.readLine();
        aProp.put("counselSetup.counInc",test);
         test = in.readLine();
        aProp.put("counselSetup.cOne",test);
         test = in.readLine();
        aProp.put("counselSetup.cTwo",test);
         test = in.readLine();
        aProp.put("counselSetup.cThree",test);
         test = in.readLine();
        aProp.put("counselSetup.cFour",test);
         test = in.readLine();
        aProp.put("counselSetup.cFive",test);
        in.close(); 
      }
      catch (Exception e) {
        if (DEBUG) System.out.println("Error Reading atRisk6.doc");
      }
      saveProps(aProp);
      return aProp;
    }

    private Properties buildProps() {
        Properties aProp = new Properties();
        //---------------------------------------------setup defaults-------------------------------------------------
        aProp.put("setup.school", "001");
        aProp.put("setup.district", "001");
        aProp.put("setup.year", "0506");
        aProp.put("setup.limitT", "0");
        aProp.put("setup.gradeFrom", "-1");
        aProp.put("setup.gradeTo", "12");
        aProp.put("setup.pointT", "0");
        aProp.put("setup.points", "0");
        aProp.put("stuSetup.stuPrec", "100");
        aProp.put("stuSetup.stuThres", " ");
        aProp.put("stuSetup.stuOld", "7");
        aProp.put("stuSetup.stuInc", "T");
        aProp.put("discSetup.discPrec", "100");
        aProp.put("discSetup.ddateFrom", " ");
        aProp.put("discSetup.ddateTo", " ");
        aProp.put("discSetup.dperFrom", " ");
        aProp.put("discSetup.dperTo", " ");
        aProp.put("discSetup.discInc", "T");
        aProp.put("discSetup.dpoints", "0");
        aProp.put("discSetup.dperpoints", "0");
        aProp.put("attSetup.atndPrec", "100");
        aProp.put("attSetup.adateFrom", " ");
        aProp.put("attSetup.adateTo", " ");
        aProp.put("attSetup.aperFrom", " ");
        aProp.put("attSetup.aperTo", " ");
        aProp.put("attSetup.atndInc", "T");
        aProp.put("attSetup.apoints", " ");
        aProp.put("attSetup.aperpoints", "0");
        aProp.put("attSetup.aOne", " ");
        aProp.put("attSetup.aTwo", " ");
        aProp.put("attSetup.aThree", " ");
        aProp.put("attSetup.aFour", " ");
        aProp.put("attSetup.aFive", " ");
        aProp.put("counselSetup.counPrec", "100");
        aProp.put("counselSetup.dateFromC", " ");
        aProp.put("counselSetup.dateToC", " ");
        aProp.put("counselSetup.perFromC", " ");
        aProp.put("counselSetup.perToC", " ");
        aProp.put("counselSetup.counInc", "T");
        aProp.put("counselSetup.cOne", " ");
        aProp.put("counselSetup.cTwo", " ");
        aProp.put("counselSetup.cThree", " ");
        aProp.put("counselSetup.cFour", " ");
        aProp.put("counselSetup.cFive", " ");

        //---------------------------------------------weight setup-------------------------------------------------
        stumasterV = null;
        stumasterV = new Vector(1, 1);
        Vector ethnic = manualLoader.getVector("ethnic");
        Vector gender = manualLoader.getVector("gender");
        Vector english = manualLoader.getVector("english_prof");
        Vector breakfast = manualLoader.getVector("breakfast_code");
        Vector lunch = manualLoader.getVector("lunch_code");
        Vector sped = manualLoader.getVector("sped1");
        Vector migrate = manualLoader.getVector("migratory_status");
        Vector oldAge = manualLoader.getVector("age_factors");

        for (int i = 1; i < oldAge.size(); i++) {
            stumasterV.addElement(oldAge.elementAt(i));
        }
        for (int i = 1; i < ethnic.size(); i++) {
            stumasterV.addElement("R " + ethnic.elementAt(i));
        }
        for (int i = 1; i < gender.size(); i++) {
            stumasterV.addElement("G " + gender.elementAt(i));
        }
        for (int i = 1; i < english.size(); i++) {
            stumasterV.addElement("E " + english.elementAt(i));
        }
        for (int i = 1; i < breakfast.size(); i++) {
            stumasterV.addElement("B " + breakfast.elementAt(i));
        }
        for (int i = 1; i < lunch.size(); i++) {
            stumasterV.addElement("L " + lunch.elementAt(i));
        }
        for (int i = 1; i < sped.size(); i++) {
            if (!sped.elementAt(i).toString().startsWith(">")) {
                stumasterV.addElement("S " + sped.elementAt(i));
            }
        }
        for (int i = 1; i < migrate.size(); i++) {
            stumasterV.addElement("M " + migrate.elementAt(i));
        }

        int count = stumasterV.size();
        for (int i = 0; i < count; i++) {
            StringTokenizer myToke = new StringTokenizer(stumasterV.elementAt(i).toString(), " ");
            String abc = "";
            while (myToke.hasMoreTokens()) {
                abc = abc + myToke.nextToken() + "-";
            }
            if (DEBUG) {
                System.out.println("Writing [" + i + "]:" + abc);
            }
            aProp.put("weightSetup." + abc, "0");

        }
        saveProps(aProp);
        return aProp;
    }

    private void saveProps(Properties theProp) {
        try {
            String saveHeader = "AtRisk Properties - DO NOT EDIT THIS FILE! - Saved with version: " + version();
            theProp.store(new FileOutputStream(PROP_FILE_NAME), saveHeader);
        } catch (Exception e) {
            if (DEBUG) {
                System.out.println("Error Saveing Properties :\n" + e.getMessage());
            }
        }
    }
}
