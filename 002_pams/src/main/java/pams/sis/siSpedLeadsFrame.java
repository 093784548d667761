/*
 * Builds the SPED Leads main window and drives its start-up. The constructor first checks program
 * access: secadd supplies the permission, district and school when master.pk is "Y", and access is
 * open otherwise. It then opens a Central Office connection and statement and shows the setup
 * dialog. On the first pass the window is built full-screen, with three internal table frames
 * (PEP210, SIS110, CUR10) fed by the static per-column headers, widths, colours, tips and
 * renderers, plus a menu bar and status bar. create() then runs siSpedLeadsLogic.createAllFiles on
 * a worker thread, and cancelling setup or closing the window clears logic.continueRunning.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.MemoryTracker;
import pams.misc.PAMSLabel;
import pams.misc.command.Command;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.statusbar.StatusBar;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;
import pams.sis.spedleadsentry.siSpedEntryForLeads;

import resource.ResourceManager;

/**
 *  The siSpedLeadsFrame class is the SPEDLeads JFrame window.
 *  The application flow starts here.
 */

public class siSpedLeadsFrame extends JFrame {
	
	//**********************  Frame Fields
	StatusBar statusBar; // to show messages
	/**
	 * Stays null until checkCOConnection succeeds, and is set back to null when that fails or when
	 * access is denied; checkCOConnection rebuilds it whenever this or coStmt is null.
	 */
	public java.sql.Connection coConnection = null;  //if the Central Office connection is closed before the query
	
	public Master master;
	private ResourceManager rm = new ResourceManager();
	
	/**
	 * Null until initInternalFrameWindows runs, so showSetup uses a null curFrame to tell whether
	 * the window still has to be built.
	 */
	public siSpedLeadsInternalFrame curFrame; // window
	public siSpedLeadsInternalFrame pepFrame; // window
	public siSpedLeadsInternalFrame sisFrame; // window
	/**
	 * Null until create() runs, which is why every write to logic.continueRunning is guarded by a
	 * null check.
	 */
	public siSpedLeadsLogic logic;
	/**
	 * Created by each showSetup call; show() and create() read its result, district, school and
	 * auto fields.
	 */
	public siSpedLeadsSetupDialog dlg;
	public java.sql.Statement coStmt = null;
	
	//**********************  internal use
	protected static Color[] curColors = {scUtility.newLtGreen,
		Color.white, new Color(255,220,220), Color.white, scUtility.newYellow,
		Color.white, Color.white, Color.white, scUtility.newYellow, Color.white, Color.white,
		Color.white, Color.white, scUtility.newYellow, Color.white, Color.white, Color.white};
	/**
	 * Each colour, width, tip and renderer array is indexed by column and must match its header
	 * vector in length: 17 entries for CUR10, 15 for PEP210 and 24 for SIS110.
	 */
	protected static Color[] pepColors = {scUtility.newLtGreen,
		Color.white, new Color(255,220,220), Color.white, Color.white, Color.white,
		Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
		Color.white, Color.white, Color.white};
	protected static Color[] sisColors = {scUtility.newLtGreen,
		Color.white, new Color(255,220,220), Color.white, Color.white, Color.white,
		Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
		Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
		Color.white, Color.white, Color.white, Color.white, Color.white, Color.white};
	/**
	 * Column widths passed to each internal frame, separate from the siSpedLeadsLogic file widths
	 * that are passed alongside them.
	 */
	protected static int[] curWidths = {55,50,60,50,50,62,60,50,100,60,85,85,85,100,80,65,40};
	protected static int[] pepWidths = {55,50,60,50,70,62,60,50,70,85,30,35,100,50,40};
	protected static int[] sisWidths = {55,50,60,50,40,40,60,70,40,70,40,120,40,90,100,60,40,40,40,60,40,50,100,40};
	protected static Vector curHeaderVector =  new Vector();
	/**
	 * Each tips vector is read once at class load and indexed 0..n-1 by initInternalFrameWindows,
	 * so it needs at least as many entries as its table has columns.
	 */
	protected static Vector curTipsV = scUtility.readFileVector("[cur10_tips]");
	protected static Vector pepHeaderVector =  new Vector();
	protected static Vector pepTipsV = scUtility.readFileVector("[pep210_tips]");
	protected static Vector sisHeaderVector =  new Vector();
	protected static Vector sisTipsV = scUtility.readFileVector("[sis110_tips]");
	/**
	 * The integer arguments are SwingConstants alignments: 4 is RIGHT, 0 is CENTER, 2 is LEFT, and
	 * the no-argument form is LEFT. Column 0 of every table uses the check-box renderer.
	 */
	protected static TableCellRenderer[] curRends = {new siSpedLeadsInternalFrame.CheckBoxRenderer(), new JustRend(4),
		new JustRend(4), new JustRend(0), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
		new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
		new JustRend(0), new JustRend(), new JustRend()};
	protected static TableCellRenderer[] pepRends = {new siSpedLeadsInternalFrame.CheckBoxRenderer(), new JustRend(4),
		new JustRend(), new JustRend(), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
		new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(0),
		new JustRend()};
	protected static TableCellRenderer[] sisRends = {new siSpedLeadsInternalFrame.CheckBoxRenderer(), new JustRend(4),
		new JustRend(), new JustRend(), new JustRend(), new JustRend(4), new JustRend(4), new JustRend(4),
		new JustRend(4), new JustRend(4), new JustRend(), new JustRend(), new JustRend(), new JustRend(2),
		new JustRend(2), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
		new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4)};
	static {
		/**
		*CUR10 Header.
		**/
		String[] t = {"Include?*","#*","Err Cd*","Sys Ind","Rec Typ","Bg Ses Yr","Spnsr Cd","Site","Cls Cd",
									"Crse Cd","Cls Bgn Date","Cls End Date","Ttl Cls Tm Cnt","Sped Plcmnt Stng",
									"Crse Typ Cd","Dst Lrn","Filler"};
		// The static block runs once per class load, so every siSpedLeadsFrame shares these header
		// vectors along with the static renderers and arrays above.
		for (int i=0;i<t.length;i++) {
			curHeaderVector.add(t[i]);
		}
		/**
		*PEP210 Header.
		**/
		t = new String[]{"Include?*","#*","Err Cd*","Sys Ind","Trans Cd","Bg Ses Yr","Spnsr Cd","Site","SSN",
									"Emp Beg Date","Obj","Func","Cls Cd","12hr Flg","Filler"};
		for (int i=0;i<t.length;i++) {
			pepHeaderVector.add(t[i]);
		}
		/**
		*SIS110 Header.
		**/
		t = new String[]{"Include?*","#*","Err Cd*","Sys Ind","LEA","Filler","Trans Cd","Local ID#","Filler","SSN","Filler",
									"Last Name","Suffix","First Name","Middle Name","Birth Date","Sex","Eth","Filler","Session","Filler",
									"Site","Class Code","Filler"};
		for (int i=0;i<t.length;i++) {
			sisHeaderVector.add(t[i]);
		}
	}
	/**
	 * True only in security mode; it is passed to the setup dialog along with the district and
	 * school from secadd, which stay empty strings when security is off.
	 */
	private boolean hasKP;
	private secadd thisAdd;
	/**
	 * "NA" denies access, and "RW" is the value assigned when security is off.
	 */
	private String Permit;
	private String schoolNumberS="", schoolDistrictS="";
	
	/**
	 *  Creates the siSpedLeadsFrame object.
	 *  @param m Master
	 */
	public siSpedLeadsFrame(Master m) {
		// Must be set before hasProgramAccess, which reads master.pk and passes master to secadd.
		master = m;
		// When access is denied, no connection is opened and no setup is shown, so the frame
		// object exists but is never laid out or shown.
		if(hasProgramAccess())
		{
			checkCOConnection();
			showSetup();
		}
	}
	
	/** 
	 * Check to see if we secured Program Access, if any. 
	 */
	private boolean hasProgramAccess() {
		// The test is case-insensitive, so both "y" and "Y" turn on security mode.
		if( master.pk.equalsIgnoreCase("Y") )
		{
			System.out.println("Security Mode Activated, in hasProgramAccess() in siSpedLeadsFrame!");
			hasKP = true;
			// secadd is given the group "SIS" and the title "SPED Leads", since both getters
			// return constants.
			thisAdd = new secadd(master,getGroup(),getTitle());
			Permit = thisAdd.passType;
			schoolDistrictS = thisAdd.schoolDistrictS;
			schoolNumberS = thisAdd.schoolNumberS;
			System.out.println("Permissions to SPED LEADS Gleaning: '" + Permit + "', Security District: " + schoolDistrictS + ", School: " + schoolNumberS);
			if( Permit.equals("NA") )
			{
				// Ensures no Central Office connection is held for a denied user.
				coConnection = null;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("Access was Denied to SPED Leads");
				messWindow.getContentPane().setLayout(new GridLayout(1,1));
				messWindow.getContentPane().setBackground(new Color(102,153,153));
				messWindow.setBounds(50,300,700,50);
				PAMSLabel WarningMessage = new PAMSLabel("Access was Denied to SPED Leads. Please see your Local Administrator if you feel this is incorrect!");
				WarningMessage.setForeground(new Color(250,251,206));
				messWindow.getContentPane().add(WarningMessage);
				// The denial message is a separate 700x50 dialog placed at (50,300); the method
				// returns false right after showing it.
				messWindow.show();
				return false;
			}
			else
				return true;
		}
		else
		{
			// With security off, hasKP stays false and the district and school stay empty.
			Permit = "RW"; //default
			System.out.println("Security is not Activated! Permissions to SPED Leads: '" + Permit + "'");
		}
		return true;
	}
	
	/** 
	 * Checks the Central Office Connection. 
	 */
	public void checkCOConnection() {
		// An existing connection and statement are reused, so repeated calls open nothing new.
		if(coConnection == null || coStmt == null) {
			coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
			if(coConnection == null) {
				System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in siSpedLeadsFrame!");
				JOptionPane.showMessageDialog(null,
					"An error occurred while establishing Central Office Connection, in checkCOConnection() in siSpedLeadsFrame!",
					"Central Office Connection Error",
					JOptionPane.ERROR_MESSAGE);
				// Both fields are cleared so the next call tries again from scratch instead of
				// reusing half of the pair.
				coConnection = null;
				coStmt = null;
				return;
			}
			try {
				coStmt = coConnection.createStatement();
			}catch(Exception ex) {
				System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in siSpedLeadsFrame!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null,
					"An error occurred while creating Central Office Statement, in checkCOConnection() in siSpedLeadsFrame!",
					"Central Office Connection Error",
					JOptionPane.ERROR_MESSAGE);
				// The connection opened just above is dropped from the field, so the pair is
				// either both set or both null.
				coConnection = null;
				coStmt = null;
				return;
			}
		}
	}
	
	/** 
	 * Show the Setup Dialog. If we are first set up the window.
	 */
	private void showSetup() {
        scUtility.initUI();
        // The setup dialog receives the security flag, the security district and school, and the
        // current fiscal year.
        dlg = new siSpedLeadsSetupDialog(this,hasKP,schoolDistrictS,schoolNumberS,pePersonnelFunctions.getCurrentFiscalYear());
		// Only the first call builds the window, so choosing Setup again from the menu reopens the
		// dialog without rebuilding the tables.
		if (curFrame == null)
			init();
		scUtility.resetUI();
        dlg.show();
        // A result of 1 stops any running logic and disposes the whole frame, even when setup was
        // reopened from the menu; show() treats 0 as accepted.
        if( dlg.getResult() == 1 )//setup was cancelled
        {
			if(logic != null)
			  logic.continueRunning = false;
			dispose();
		}
	}
	/** 
	 * Sets up the window.
	 */
	private void init()
	{
		// The frame fills the screen width and the screen height less 30 pixels.
		int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth,screenHeight-30);
		// getTitle() is overridden to return a constant, so repeated calls rebuild the title
		// rather than append to it.
		setTitle(getTitle()+"       Version: "+getVersion());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(scUtility.newLtGreen);
		// Closing the window only asks the worker to stop by clearing continueRunning; it does not
		// wait for the thread to end.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if(logic!=null)
				  logic.continueRunning = false;
			}
		});
		// Order matters: createMenuBar creates statusBar, which create() uses for its messages and
		// progress bar.
		initInternalFrameWindows();
		createMenuBar();
		setVisible(true);
	}
	/** 
	 * Sets up the internal windows and adds them to the frame.
	 */
	private void initInternalFrameWindows()
	{
		//make the tips for the tables
		String[] curTips = {"","","","","","","","","","","","","","","","",""};
		String[] pepTips = {"","","","","","","","","","","","","","",""};
		String[] sisTips = {"","","","","","","","","","","","","","","","","","","","","","","",""};
		// If a tips vector is too short, get throws, and the remaining tips keep their empty
		// strings. For example, with only 10 CUR10 tips, curTips[0..9] are filled, the exception
		// comes at i=10, and all PEP210 and SIS110 tips stay "".
		try {
			// Swing renders a tooltip starting with <HTML> as HTML, so this prefix gives every
			// column tip the same background colour and font.
			String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR=\"#FDFDF0\" FACE=\"Arial\" SIZE=-1>";//beginning of the tool tip
			for(int i=0;i<curTips.length;i++) {
				curTips[i] = tf + curTipsV.get(i).toString();
			}
			for(int i=0;i<pepTips.length;i++) {
				pepTips[i] = tf + pepTipsV.get(i).toString();
			}
			for(int i=0;i<sisTips.length;i++) {
				sisTips[i] = tf + sisTipsV.get(i).toString();
			}
		}catch(Exception ex) {
			System.out.println("An error occurred while setting the CUR, PEP and SIS Tool Tips, in initInternalFrameWindows() in siSpedLeadsFrame!");
			ex.printStackTrace();
		}
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(Color.white);
		getContentPane().add(desktopPane, BorderLayout.CENTER);
		// Each internal frame gets its headers, widths, colours, tips, renderers, this frame, its
		// record widths from siSpedLeadsLogic, a selectable flag and its own integer (PEP210 1,
		// SIS110 2, CUR10 0).
		pepFrame = new siSpedLeadsInternalFrame("PEP210 for Special Education",
													null,
													pepHeaderVector,
													pepWidths,
													pepColors,
													pepTips,
													pepRends,
													this,
													siSpedLeadsLogic.pepFileWidths,
													true, // table is selectable
													1);
		// The frames are cascaded 30 pixels apart (0, 30, 60) so that each title bar stays
		// visible.
		pepFrame.setLocation(0,0);
													
		sisFrame = new siSpedLeadsInternalFrame("SIS110 for Special Education",
													null,
													sisHeaderVector,
													sisWidths,
													sisColors,
													sisTips,
													sisRends,
													this,
													siSpedLeadsLogic.sisFileWidths,
													false, // table is not selectable
													2);
		sisFrame.setLocation(30,30);
													
		curFrame = new siSpedLeadsInternalFrame("CUR10 for Special Education",
													null,
													curHeaderVector,
													curWidths,
													curColors,
													curTips,
													curRends,
													this,
													siSpedLeadsLogic.curFileWidths,
													true, // table is selectable
													0);
		curFrame.setLocation(60,60);
		
		
		scUtility.initUI();
		desktopPane.add(pepFrame);
		pepFrame.setVisible(true);
		desktopPane.add(sisFrame);
		sisFrame.setVisible(true);
		desktopPane.add(curFrame);
		curFrame.setVisible(true);
		scUtility.resetUI();
	}
	/** 
	 * Sets up menu bar. 
	 */
	private void createMenuBar() 
	{
		CommandModel commandModel = new CommandModel();
		Command c1 = new Command("File","1", "Setup..", "Select to access setup.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("User clicked Setup button, in createMenuBar() in siSpedLeadsFrame!");
					// Reruns the setup dialog; since curFrame is already set, init is skipped, and
					// cancelling here disposes the frame.
					showSetup();
				}
		});
		commandModel.add(c1);
		c1 = new Command("File","2", "Quit", "Select to exit.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("User clicked Quit Option, in createMenuBar() in siSpedLeadsFrame!");
					dispose();
				}
		});
		commandModel.add(c1);
		c1 = new Command("Utility","1", "Open SIS Workstation", "Press to open SISWorkstation.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click opens a new dashboard window for the same master.
					System.out.println("User clicked Open SIS Workstation, in createMenuBar() in siSpedLeadsFrame!");
					(new siDashboard(master)).show();
				}
		});
		commandModel.add(c1);
		c1 = new Command("Utility","1", "Manual Entry", "Select to manually enter records.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("User clicked Manual Entry, in createMenuBar() in siSpedLeadsFrame!");
					(new siSpedEntryForLeads(master)).show();
				}
		});
		commandModel.add(c1);
		c1 = new Command("Help","1", "Help..", "Press to access help system.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("User clicked Help, in createMenuBar() in siSpedLeadsFrame!");
					miscHelpBox m = new miscHelpBox(siSpedLeadsFrame.this, "SPED Leads","[helpspedleads]","txt/spedleads.txt",true);
					m.show();
				}
		});
		commandModel.add(c1);
		c1 = new Command("Help","2", "Video Documentation - WEB", "Press to open Online SIS Video.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The os.name property decides the action: if it contains "Windows", a browser
					// executable at a fixed path is run with the video link; otherwise the link is
					// shown in a message box for the user to open.
					if(System.getProperty("os.name").toString().indexOf("Windows") != -1) {
						//run the browser
						try {
							Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://203.0.113.10/files/DOEtransmissionsoverview.exe");
						}catch(java.io.IOException ex) {
							JOptionPane.showMessageDialog(siSpedLeadsFrame.this,"An error occurred while launching Internet Explorer!",
										"Error",
										JOptionPane.ERROR_MESSAGE);
							ex.printStackTrace();
						}
					}else {
						//give the user the URL
						JOptionPane.showMessageDialog(siSpedLeadsFrame.this,"Please open your preferred web browser\n"+
										"and go to the following URL: http://203.0.113.10/files/DOEtransmissionsoverview.exe "
										,"Browser Not Found",
										JOptionPane.INFORMATION_MESSAGE);
					}
				}
		});
		commandModel.add(c1);
		c1 = new Command("Help","3", "Memory Usage", "Java Memory Usage.", null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					MemoryTracker m = new MemoryTracker();
					m.show();
				}
		});
		commandModel.add(c1);
		c1 = new Command("Help","4", "About", null, null,
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("User clicked the About button, in createMenuBar() in siSpedLeadsFrame!");
					AboutDialogBox a = new AboutDialogBox(siSpedLeadsFrame.this,"JPams","SPED Leads",
								"siSpedLeadsFrame.java"+" "+getVersion());
					a.setLocation(100,100);
					a.show();
				}
		});
		commandModel.add(c1);
		
		// This is the only place statusBar is created, so it stays null until init has run.
		statusBar = new StatusBar();
		getContentPane().add( statusBar, BorderLayout.SOUTH );		
		scUtility.initUI();
		CommandMenuBar commandMenuBar = new CommandMenuBar( commandModel, statusBar );
		commandMenuBar.setMnemonicAt(2, "About..", '~');
		// Passing null clears the accelerators of the About and Quit commands in menus 2 and 0.
		commandMenuBar.setAcceleratorAt(2, "About", null);
		commandMenuBar.setAcceleratorAt(0, "Quit", null);
		setJMenuBar( commandMenuBar );
		scUtility.resetUI();		
	}
	/** 
	* Returns the version of the window.
	* @return The version.
	*/
	public String getVersion(){return " 03.07.06 8:38 A.M. RS  siSpedLeadsFrame.java";}

	/** 
	* Returns the title of the window.
	* @return The title.
	*/
	public String getTitle(){return "SPED Leads";}
	/** 
	* Returns the security group of the window.
	* @return The group.
	*/
	//security
	public String getGroup() {return "SIS";}

	/** 
	 * Displays the window.
	 */
	public void show() {
		// The frame is shown only when there is no setup dialog or the setup ended with result 0;
		// for example, a cancel gives 1 and the window stays hidden.
		if(dlg == null || dlg.getResult() == 0) {//show the window only if the setup was done (if there is a setup) and was ok'd
        	super.show();
		}
	}
	
	/** 
	 * Create and send the data, after setup has completed.
	 */
	public void create() {
		//set the title of the frame again to show the district and school
		setTitle(getTitle()+" -- District: "+dlg.district+" School: "+dlg.school+"     Version: "+getVersion());
		// A new logic object replaces any earlier one on each call and reports progress through
		// the status bar's progress bar.
		logic = new siSpedLeadsLogic(master,this,statusBar.getProgressBar());
		//creating and sending the data is run in a thread so the other windows will refresh
		Thread t = new Thread() {
			// The work runs off the event thread so the windows keep repainting. dlg.auto is a
			// string compared case-sensitively, so only exactly "true" turns on auto mode.
			public void run() {
				statusBar.setText("Please Wait...");
				// A false result means nothing matched the setup or the build failed. The warning
				// stays on the status bar for 10000 ms, which is 10 seconds.
				if(!logic.createAllFiles(dlg.auto.equals("true"))) {
					statusBar.setText("No records found based on setup options.",new ImageIcon(rm.getClass().getResource("/images/warn16a.gif")),10000L);//show a message for 10 seconds
					// Both outcomes end the thread here: a false result leaves the warning, and
					// success leaves the status text to the logic.
					return;//end the thread
				}
			}
		};
		// create() returns at once; the files are built on the new thread.
		t.start();//run the thread
	}
	
	/** 
	 * Dispose.
	 */
    public void dispose() {
        // Only delegates to JFrame; stopping the worker is left to the window listener and the
        // setup-cancel path.
        super.dispose();
    }

    /**
     * Justified cell renderer. The renderers will manipulate how the tool tip is generated.
     */
    public static class JustRend extends DefaultTableCellRenderer {
	
		/**
		 * Left justification.
		 */
        public JustRend() {
			// LEFT is the SwingConstants value 2, the same alignment as JustRend(2).
			this(LEFT);
        }
        /**
         * The construtor to set the justification type.
		 * @param alignment The type of justification (Left, Center, Right).
         */
		public JustRend(int alignment) {
			// Takes a SwingConstants horizontal value, for example 4 for RIGHT or 0 for CENTER.
			this.setHorizontalAlignment(alignment);
		}
		/**
		 *Implementation of method in DefaultTableCellRenderer for custom tool tips. 
		 *this is the component that gets rendered in each cell of the table
		 */
		public Component getTableCellRendererComponent(JTable table,
                                              Object value,
                                              boolean isSelected,
                                              boolean hasFocus,
                                              int row,
                                              int column) {
			String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";//beginning of the tool tip
			// Column 2 is "Err Cd*" in all three header sets, and a code of exactly "200" gets the
			// length-error tooltip.
			if(column == 2) {//error flag tooltips
				if(value.equals("200")) {
					setToolTipText(tf + "At least one value is not of the correct length");
				}
			}
			// The superclass fills in the cell text and the selection and focus colours after the
			// tooltip is chosen.
			return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		}
	}
			
}
