/*
 * Builds a desktop window holding three internal table frames, one each for CUR, PEP and SIS
 * fixed-width records. The constructor passes a security check, shows the setup dialog, swaps in
 * the per-instance SIS renderers and then lays out the desktop, menu and status bar. Each frame is
 * built from that kind's static headers, column widths, colors, tooltips, renderers and field
 * widths, plus its kind code. The header and tip vectors are filled once at class load. begin
 * reloads all three tables and needs the frames that initWindows creates.
 */
package pams.sis.spedleadsentry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.MemoryTracker;
import pams.misc.command.Command;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.statusbar.StatusBar;
import pams.sched.scUtility;

import resource.ResourceManager;

public class siSpedEntryForLeads extends JFrame
	{
	Master master_;
	private String Permit_;
	private boolean hasKP_;
	private secadd thisadd_;
	
	/**
	 * HTML prefixes for Swing labels. tf goes in front of every column header in the static block,
	 * and tf3 goes in front of each tooltip line read from the tip files in initWindows.
	 */
	static String tf = "<HTML><BODY> <FONT COLOR = \"#000000\" FACE = \"Arial\" SIZE = -1>";
	static String tf2="<HTML><BODY BGCOLOR=\"#89B23E\"> <FONT COLOR = \"#000000\" FACE = \"Arial\" SIZE = -1>";
	static String tf3="<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
	
	CommandModel commandModel_;
	CommandMenuBar commandMenuBar_;
	StatusBar statusBar_;
	private static ResourceManager rm = new ResourceManager();
	/**
	 * Character width of each field in a CUR record, in record order, passed to the CUR frame. The
	 * first entries match curTips: System Indicator(3), Record Type(2), Beginning Session Year(4).
	 * The total is 112.
	 */
	final static int curFileWidths[] = new int[]{3,2,4,3,6,20,6,8,8,6,2,2,2,28,12};
	/**
	 * Field widths for a PEP record; they add up to 160 characters.
	 */
	final static int pepFileWidths[] = new int[]{3,3,4,3,6,9,8,3,4,20,1,96};
	/**
	 * Field widths for a SIS record. Filler fields are included: 3, 1, 8, 9, 6 and a final 349.
	 * The total is 500 characters.
	 */
	final static int sisFileWidths[] = new int[]{3,3,1,3,9,8,9,9,20,3,15,15,8,1,1,6,8,3,6,20,349};
	siSpedEntryForLeadsSetupDialog dlg;
	public static final String TITLE = "Manual Leads Entry";
	public static final String TITLE2 = "siSpedEntryForLeads";
	public static final String GROUP = "SIS";
	private JDesktopPane desktopPane_ = new JDesktopPane();
	final static ImageIcon WARN_ICON = new javax.swing.ImageIcon(rm.getClass().getResource("/images/warn16a.gif"));
	public static final String VERSION = "v12.02.04.1 AC";
	private static final int HEIGHT = 570; 
	private static final int WIDTH = 800;
  siSpedEntryForLeadsInternalFrame curFrame;
  siSpedEntryForLeadsInternalFrame pepFrame;
  siSpedEntryForLeadsInternalFrame sisFrame;
  /**
   * Kind codes passed as the last argument of each frame's constructor, one per record type.
   */
  public final static int CUR = 0;
	public final static int PEP = 1;
	public final static int SIS = 2;
	JWindow red_;
	
	public final static String ERROR_BAD_LENGTH = "200";
	
/**
 *	Constructor for siSpedEntryForLeads.  Checks security, shows the setup
 *	dialog and then builds the frame.
 *
 *	@param masterT master class to get at other open windows and their calls.
 *
 */
public siSpedEntryForLeads(Master masterT)
	{
	master_ = masterT;
	// checkSecurity takes this array. Afterwards only slot 5 is read back, and it is cast to
	// Boolean, so slot 5 must hold a Boolean. Permit_ and thisadd_ are still null here because
	// nothing has assigned them yet.
	Object [] info = {"", "", "", Permit_, thisadd_, new Boolean(false)};
	// On a failed check the constructor stops here. No setup dialog is shown, the window is never
	// sized or made visible, and the three frames stay null.
	if(!scUtility.checkSecurity(masterT, "SIS", TITLE, true, info)) return;
	hasKP_ = ((Boolean)info[5]).booleanValue();
	// The order matters. initRends must run before init, because initWindows hands sisRends to the
	// SIS frame; without it that frame would get the static array with no birth-date formatting.
	showSetup();
	initRends();
	init();
	}

public void show()
	{
	super.show();
	}
	
/**
 *	Shows the setup dialog.
 *
 */
 private void showSetup()
 	{
	// The same initUI/resetUI bracket is used around building the frames and the menu bar.
	scUtility.initUI();
	dlg = new siSpedEntryForLeadsSetupDialog(this);
	dlg.show();
	scUtility.resetUI();
	}


	
	

/**
 * The steps go clear, then load, then add a blank row, so each table ends with one empty row after
 * the loaded records. The frames come from initWindows, so this must not run before init.
 */
void begin()
	{
	pepFrame.model_.clear();
	sisFrame.model_.clear();
	curFrame.model_.clear();
	pepFrame.loadPep();
	sisFrame.loadSis();
	curFrame.loadCur();
	pepFrame.model_.addBlank();
	curFrame.model_.addBlank();
	sisFrame.model_.addBlank();
	}


/**
 *	Lays out the desktop, sets title and size, then builds the
 *	internal frames and the menu.
 *
 */
private void init()
	{
	Container c = getContentPane();
	c.setLayout(new BorderLayout());
	// The desktop takes the center. The status bar is added to the south later, in setupMenu.
	c.add(desktopPane_, BorderLayout.CENTER);
	setTitle(TITLE + "   " + VERSION);
	desktopPane_.setBackground(Color.white);
	c.setBackground(scUtility.newLtGreen);

	setSize(WIDTH,HEIGHT);
	initWindows();
	setupMenu();
	// The window is made visible only after the internal frames and the menu bar are in place.
	setVisible(true);
	// This listener does nothing, so closing the window falls to the frame's default close
	// operation.
	addWindowListener(new WindowAdapter() {
	  public void windowClosing(WindowEvent e) {
	     }
	});

	}
	
	
private void setupMenu()
	{
	Container c = getContentPane();
	commandModel_ = new CommandModel();
	// Each Command names its menu, a key string, its label, its status text and the listener to
	// run. Only commands passed to commandModel_.add appear in the menu bar built from the model.
	Command command = new Command("File", "1",
		"Setup..",
		"Select to access setup.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupMenu_actionPerformed();
			}
		});
	
	commandModel_.add(command);


	command = new Command("File", "2",
		"Export All",
		"Create/Append CUR, PEP, and SIS.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String msg = "Not yet implemented.";
				scUtility.info(siSpedEntryForLeads.this, msg);
			}
		});
	



	command = new Command("File", "3",
		"Quit",
		"Select to exit.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Quit Clicked");
				quitMenu_actionPerformed();
			}
		});
	commandModel_.add(command);

		
	command = new Command("Utility", "1",
			"Open SIS Workstation",
		"Press to open SIS Workstation.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Utility clicked");
			}
		});
	commandModel_.add(command);

	command = new Command("Window", "1",
		"Cascade Windows",
	null,null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("About clicked");
				cascadeMenu_actionPerformed();
			}
		});
	commandModel_.add(command);
		
	command = new Command("Window", "1",
		"Tile Windows",
	null,null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("About clicked");
				tileMenu_actionPerformed();
			}
		});
	commandModel_.add(command);
	
	
	command = new Command("Help", "1",
		"Help..",
		"Press to access help system.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpMenu_actionPerformed();
			}
		});
	commandModel_.add(command);
	
	command = new Command("Help", "2",
		"Video Documentation - WEB",
		"Press to open Online SIS Video.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				webMenu_actionPerformed();
			}
		});
	commandModel_.add(command);
	
	command = new Command("Help", "2",
		"Record Creation Documentation - WEB",
		"Press to open MS Word file describing creation process.",null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				webMenu2_actionPerformed();
			}
		});
	
	command = new Command("Help", "4",
		"About..",
	null,null,
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("About clicked");
				aboutMenu_actionPerformed();
			}
		});
	commandModel_.add(command);

	statusBar_ = new StatusBar();
	c.add(statusBar_, BorderLayout.SOUTH);
	scUtility.initUI();
	commandMenuBar_ = new CommandMenuBar(commandModel_, statusBar_);
	commandMenuBar_.setMnemonicAt(2,"About..",'~');
	commandMenuBar_.setMnemonicAt(0,"Setup..",'S');
	
	// VK_A plus the letter's offset from 'a' gives its key code. For 'U' that is 65 + 20 = 85,
	// which is VK_U, so ks is Ctrl+U.
	KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_A+Character.toLowerCase('U')-'a',
		KeyEvent.CTRL_MASK);	
	KeyStroke.getKeyStroke(KeyEvent.VK_A+Character.toLowerCase('W')-'a',
		KeyEvent.CTRL_MASK);	
	// Ctrl+U becomes the accelerator for Setup.. in menu 0. The following calls pass null for the
	// other items.
	commandMenuBar_.setAcceleratorAt(0,"Setup..",ks);
	commandMenuBar_.setAcceleratorAt(0,"Quit",null);
	commandMenuBar_.setAcceleratorAt(1,"Open SIS Workstation",null);
	commandMenuBar_.setAcceleratorAt(3,"Video Documentation - WEB",null);
	commandMenuBar_.setAcceleratorAt(3,"About..",null);
	setJMenuBar(commandMenuBar_);
	scUtility.resetUI();
	}
	
/**
 * Stacks the three frames full width, 790 by 166 each. Each frame's y is the previous frame's y
 * plus its height, so CUR sits at 0, PEP at 166 and SIS at 332.
 */
private void tileMenu_actionPerformed()
	{
	System.out.println("TILE");
	curFrame.setSize(new Dimension(790,166));
	curFrame.setLocation(0, 0);
	pepFrame.setSize(new Dimension(790,166));
	pepFrame.setLocation(0,  curFrame.getLocation().y + curFrame.getHeight());
	sisFrame.setSize(new Dimension(790,166));
	sisFrame.setLocation(0,  pepFrame.getLocation().y + pepFrame.getHeight());
	}

/**
 * Restores the offsets used at startup: SIS at 0,0, PEP at 30,30, CUR at 60,60. The toFront calls
 * run in that same order, so CUR, the most offset frame, ends up on top.
 */
private void cascadeMenu_actionPerformed()
	{
	System.out.println("TILE");
	curFrame.setSize(new Dimension(720,400));
	curFrame.setLocation(60, 60);
	pepFrame.setSize(new Dimension(720,400));
	pepFrame.setLocation(30, 30);
	sisFrame.setSize(new Dimension(720,400));
	sisFrame.setLocation(0, 0);
	sisFrame.toFront();
	pepFrame.toFront();
	curFrame.toFront();
	}

/**
 * Launches an external browser process. Only an IOException from starting it is reported, and the
 * returned Process is never waited on.
 */
private void webMenu_actionPerformed()
	{
	try{
	Runtime r = Runtime.getRuntime();
	Process p = r.exec("c:\\Program Files\\Intern~1\\IEXPLORE http://203.0.113.10/files/DOEtransmissionsoverview.exe");		
	}
	catch(IOException ioe){scUtility.error(ioe); }
	}
	
private void webMenu2_actionPerformed()
	{
		String msg = "Not yet implemented.";
	scUtility.info(this, msg);
	}


private void memory_actionPerformed()
	{
	scUtility.resetUI();
	MemoryTracker mt = new MemoryTracker();
	mt.show();
	}
	
	
/**
 * Only re-shows the setup dialog; the frames are not rebuilt here.
 */
private void setupMenu_actionPerformed()
	{
	System.out.println("Setup clicked");
	showSetup();
	}
	
	
private void quitMenu_actionPerformed()
	{
	System.out.println("Quit clicked");
	dispose();
	}
	
private void helpMenu_actionPerformed()
	{
	System.out.println("Help clicked");
	// The help box is given a section key and a text file path to show.
	miscHelpBox dlg = new miscHelpBox(this,"SPED Leads", "[helpspedleads]","txt/spedleads.txt",true);
	dlg.show();
	}
		
private void aboutMenu_actionPerformed()
	{
	System.out.println("About clicked");
	// The about box shows this class's VERSION string.
	AboutDialogBox dlg = new AboutDialogBox((JFrame)this,"JPams", "SPED Leads", "siSpedEntryForLeads.java "+ VERSION);
	dlg.setLocation(100,100);
	dlg.show();
	}

private void createMenu_actionPerformed()
	{
	System.out.println("Create clicked");
	}

	
public void create()
	{
	setTitle(TITLE + "    " + VERSION);
	}

	
	
	
/**
 * Delegates to JFrame.dispose. The Quit handler relies on it.
 */
public void dispose()
	{
	super.dispose();
	}
	
	
private void initWindows()
  {
  // Each of these three locals has 64 empty slots, so a column with no tip line gets "". They
  // shadow the static arrays of the same names, so the frames receive these arrays, not the static
  // ones.
  String curTips[] = new String[]{"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  };
  String pepTips[] = new String[]{"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  };
  String sisTips[] = new String[]{"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  	"","","","","","","","",
  };
  // Each tip line read in the static block becomes tf3 plus the line, placed in order by column
  // index.
  int size = curTipsV.size();
  try{
  for(int i=0; i < size; i++)
	    curTips[i] = tf3 + curTipsV.get(i).toString();
	
	size = sisTipsV.size();
  for(int i=0; i < size; i++)
	    sisTips[i] = tf3 + sisTipsV.get(i).toString();
	size = pepTipsV.size();
  for(int i=0; i < size; i++)
	    pepTips[i] = tf3 + pepTipsV.get(i).toString();
  }catch(Exception e){}

  
  
	scUtility.initUI();
	scUtility.initUI2();
	// The headers, widths, colors, tips and renderers of one kind must line up by column index.
	// The field-width array and kind code tie each frame to its record layout.
	pepFrame = new siSpedEntryForLeadsInternalFrame("PEP210", null, pepHeadVector_, 
		0, pepWidths, pepColors, pepTips, pepRends, this,pepFileWidths,false,PEP);
	curFrame = new siSpedEntryForLeadsInternalFrame("CUR10", null, curHeadVector_, 
		0, curWidths, curColors, curTips, curRends, this, curFileWidths,false,CUR);
	sisFrame = new siSpedEntryForLeadsInternalFrame("SIS110", null, sisHeadVector_, 
		0, sisWidths, sisColors, sisTips, sisRends, this, sisFileWidths,false,SIS);
	scUtility.resetUI();
	
	
	
	
	// The frames are added, shown, then placed at the same offsets the cascade command uses.
	desktopPane_.add(sisFrame);
	desktopPane_.add(pepFrame);
	desktopPane_.add(curFrame);
	sisFrame.setVisible(true);
	pepFrame.setVisible(true);
	curFrame.setVisible(true);
	
   
	
	curFrame.setLocation(60, 60);
	pepFrame.setLocation(30, 30);
	sisFrame.setLocation(0, 0);
	}
  	

/**
 * These header vectors are static and filled once in the static block. Every window created later
 * shares the same vectors.
 */
private static Vector curHeadVector_ = new Vector();
private static Vector pepHeadVector_ = new Vector();
private static Vector sisHeadVector_ = new Vector();
/**
 * Background colors for the S* and D* columns, the two columns after Recnum* in each header set.
 */
static Color deleteRed = new Color(255, 180, 180);
static Color saveGreen = new Color(200, 255, 200);

static String tt = scUtility.HTML_PREFACE;

/**
 * Display widths in pixels for each CUR column, by header index; the trailing entries go past the
 * headers defined.
 */
static int[] curWidths = new int[]{40,50,60,50, 50,82,67,60,
	100,60,85,85,85,145,145,125,80,80,25,25,25,80,80,80,80,80};
static int[] pepWidths = new int[]{40,50,60,50, 80,80,80,80,
	80,80,80,80,80,80,80,80,25,25,25,25,25,80,80};
/**
 * In the SIS widths, the filler columns Blnks-1, Filler-8, Filler-9, Filler-6 and Filler-3
 * (indices 5, 8, 10, 18 and 20) get width 0. S* and D* at indices 25 and 26 get 25 and 20.
 */
static int[] sisWidths = new int[]{40,50,60,50, 50,0,70,80,
	0,80,0,120,50,90,100,70,50,50,0,70,0,90,120,
	80,55,25,20,20,80,80};
   
/**
 * Colors by column index. Index 0 (Include) is light green, index 13 (Sped Placement String Code)
 * is yellow, and indices 18 and 19 match the S* and D* headers.
 */
static Color[] curColors = {scUtility.newLtGreen,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,scUtility.newYellow,Color.white,Color.white,Color.white,Color.white,
	siSpedEntryForLeads.saveGreen,siSpedEntryForLeads.deleteRed,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white
	};
/**
 * In PEP, indices 16 and 17 are S* and D*, after Recnum* at 15.
 */
static Color [] pepColors = {Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,siSpedEntryForLeads.saveGreen,
	siSpedEntryForLeads.deleteRed,Color.white,Color.white,Color.white,
	Color.white,Color.white};
/**
 * In SIS, indices 25 and 26 are S* and D*, after Recnum* at 24.
 */
static Color [] sisColors = {Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,siSpedEntryForLeads.saveGreen,siSpedEntryForLeads.deleteRed,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white,
	Color.white,Color.white,Color.white};

/**
 * The number in parentheses in each tip is the field's length in the CUR record, matching
 * curFileWidths in order.
 */
static String[] curTips = new String []{
	tt + "Select to include this row when printing.",
	tt + "Row Number",
	tt + "Error Code, if any",
	tt + "System Indicator(3)",
	tt + "Record Type(2)",
	tt + "Beginning Session Year(4)",
	tt + "Sponsor Code(3)",
	tt + "Site Code(6)",
	tt + "Class Code(20)",
	tt + "Course Code(6)",
	tt + "Class Begin Date(8)",
	tt + "Class End Date(8)",
	tt + "Total Class Time Count(6)",
	tt + "Special Education(2)",
	tt + "Course Type Code(2)",
	tt + "Distance Learning(2)",
	tt + "Filler(28)",
	tt + "Record number",
	tt + "To be completed",
	tt + "To be completed",
	tt + "To be completed",
	tt + "To be completed",
	tt + "To be completed"};

	String[] t = {"Include?*","#*","Err Cd*","Sys Ind","Rec Typ",
		"Bg Ses. Yr","Spnsr Cd","Site Cd","Cls Cd", "Crse Cd",
		 "Cls Bgn Date", "Cls End Date", "Ttl Cls Tm Cnt",
		 "Sped Plcmnt Stng Cd", "Crse Typ Cd", "Dst Lrn", 
		"Blanks", "", "", "","","","" 
		};
		
static String[] pepTips = new String []{
	"Select to include this row when printing.",
	tt + "Row Number",
	tt + "Error Code, if any",
	tt + "System Indicator",
	tt + "Transaction Code",
	tt + "Bg Ses Yr",tt + "Spnsr Cd",tt + "Site Cd",tt + "Ssn",
	tt + "Emp Beg Date",tt + "Obj Cd",tt + "Func Cd",tt + "Cls Cd",tt + "12hr Flg",
	tt + "Blanks",
	"",	
	"","","","","",""};
	
/**
 * The parenthesized lengths follow sisFileWidths from Sponsor Code on; Filler(1), Transaction
 * Code(3) and Local ID#(9) match its entries 3, 1 and 3... in that order.
 */
static String [] sisTips = new String []{
	tt + "Select to include this row when printing.",
	tt + "Row Number",
	tt + "Error Code, if any",
	tt + "System Indicator(3)",
	tt + "Sponsor Code(3)",
	tt + "Filler(1)",
	tt + "Transaction Code(3)",
	tt + "Local ID#(9)",
	tt + "Filler(8)",
	tt + "State ID",
	tt + "Filler(9)",
	tt + "Last Name(20)",
	tt + "Suffix(3)",
	tt + "First Name(15)",
	tt + "Middle Name(15)",
	tt + "Birth Date(8)",
	tt + "Sex Code(1)",
	tt + "Ethnic Code(1)",
	tt + "Filler(6)",
	tt + "School Session(8)",
	tt + "Filler(3)",
	tt + "Site Code(6)",
	tt + "Class Code(20)",
	"","","",
    "","","",""};
   
/**
 * Index 0 is the Include checkbox column. Every other column gets a JustRend with its alignment,
 * and LEFT where none is given.
 */
static TableCellRenderer [] curRends = {new siSpedEntryForLeadsInternalFrame.CheckBoxRenderer(),  //include
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.CENTER),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.CENTER),
		new JustRend(SwingConstants.CENTER),
		new JustRend(SwingConstants.CENTER),
		new JustRend(),
		new JustRend(),
		new JustRend(), new JustRend(), new JustRend() };
		
static TableCellRenderer [] pepRends = {new siSpedEntryForLeadsInternalFrame.CheckBoxRenderer(),  //include
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.CENTER),
		new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),new JustRend(),
		new JustRend(), new JustRend()};
/**
 * This static SIS array is replaced by initRends in each constructor before the frames are built.
 */
static TableCellRenderer [] sisRends = {new siSpedEntryForLeadsInternalFrame.CheckBoxRenderer(),  //include     
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.LEFT),
		new JustRend(SwingConstants.LEFT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
  new JustRend(), new JustRend(),new JustRend()};
	
	/**
	 * Tip lines for each kind, read once at class load and copied into the per-window tip arrays
	 * by initWindows.
	 */
	static Vector curTipsV;
	static Vector pepTipsV;
	static Vector sisTipsV;
/**
 * Runs at class load after the static fields declared above it, so the header vectors already
 * exist when it appends to them.
 */
static 
	{

	// Headers for CUR. The last three, Recnum*, S* and D*, sit at indices 17 to 19, where the
	// color arrays place their special colors.
	String[] t = {tf+"Include?*",tf+"Row #*",tf+"Err Cd*",tf+"System<br>Indicator",
		tf+"Record<br>Type",	tf+"Beginning<br>Session Year", tf+"Sponsor<br>Code",
		tf+"Site<br>Code",tf+"Class<br>Code",tf+"Course<br>Code",
	     	tf+"Class<br>Begin Date",	tf+"Class<br>End Date",
		tf+"Total Class<br>Time Count",	tf+"Sped Placement<br>String Code", 
		tf+"Course<br>Type Code",
					 tf+"Distance<br>Learning",
			tf+"Blanks",
					tf+"Recnum*",tf+"S*",tf+"D*"
			 };

	for(int i=0; i < t.length; i++)
			{
			curHeadVector_.add(t[i]);
			}
	// Headers for PEP: 18 columns, with Recnum*, S* and D* at indices 15 to 17.
	t = new String[]{
		tf+"Include?*",tf+"Row #*",tf+"Err Cd*",tf+"System<br>Indicator",
			tf+"Transcation<br>Code",tf+"Beginning<br>Session Year", tf+"Sponsor<br>Code",
		tf+"Site<br>Code",
		tf+"Ssn",
		tf+"Employee<br>Begin Date",	tf+"Object<br>Code",
		tf+"Function<br>Code", tf+"Class<br>Code",tf+"12hr Flag",
		tf+"Blanks",
		tf+"Recnum*",tf+"S*",tf+"D*"
	};
	for(int i=0; i < t.length; i++)
			{
			pepHeadVector_.add(t[i]);
			}
	// Headers for SIS: 27 columns, with Birth Date at index 15 and Recnum*, S* and D* at 24 to 26.
	t = new String[]{tf+"Include?*",tf+"Row #*",tf+"Err Cd*",tf+"System<br>Indicator",
			tf+"Sponsor<br>Code",
			tf+"Blnks-1",tf+"Transaction<br>Code",tf+"Local ID#",tf+"Filler-8",
			tf+"State ID#",	tf+"Filler-9",  	
			tf+"Last<br>Name",tf+"Suffix",tf+"First<br>Name",tf+"Middle<br>Name",
			tf+"Birth<br>Date",tf+"Sex<br>Code",tf+"Ethnic<br>Code",tf+"Filler-6",
			tf+"School<br>Session", tf+"Filler-3",
			tf+"Site<br>Code",tf+"Class<br>Code", tf+"Filler-349",
			tf+"Recnum*",tf+"S*",tf+"D*"
	 };
 	for(int i=0; i < t.length; i++)
			{
			sisHeadVector_.add(t[i]);
			}
	// Each tip file is read by its bracketed key; each element becomes one column's tip, in column
	// order.
	curTipsV = scUtility.readFileVector("[cur10_tips]");
	pepTipsV = scUtility.readFileVector("[pep210_tips]");
	sisTipsV = scUtility.readFileVector("[sis110_tips]");
	}
	
	
  /**
   *	Aligned cell renderer; when a format is given, values stored as
   *	MMddyyyy are shown in that format.
   */
  static public class JustRend extends DefaultTableCellRenderer
    {
    /**
     * f_ is set only by the date constructor. When it is null, values are shown as plain text.
     */
    SimpleDateFormat f_;
    /**
     * The stored date form that values are parsed from before being shown in f_.
     */
    SimpleDateFormat DOE_FORMAT = new SimpleDateFormat("MMddyyyy");
  	public JustRend(){this(SwingConstants.LEFT);}
 	/**
 	 * This constructor does not set an alignment, so the renderer keeps DefaultTableCellRenderer's
 	 * default.
 	 */
 	public JustRend(SimpleDateFormat f){f_ = f;}
  	public JustRend(int just)
      {
      setHorizontalAlignment(just);
      }
    /**
     * With f_ set to MM/dd/yyyy, "07041998" is shown as "07/04/1998". Null shows as "", and blank
     * or whitespace-only text skips parsing. Text that fails to parse is shown unchanged. Parsing
     * is lenient by default, so "13011998" rolls over to "01/01/1999".
     */
    public Component getTableCellRendererComponent(
    	JTable table,Object value,boolean isSelected,
      	boolean hasFocus, int row, int column )
      {
      String val = null;
      if(f_  != null && value != null 
      	&& value.toString().trim().length() != 0)
      	{
      	try{
      	val = f_.format(DOE_FORMAT.parse(value.toString()));
      	}catch(ParseException pe){ val = value == null ? "":value.toString(); }
      	}
      else val = value == null ? "":value.toString();
      return super.getTableCellRendererComponent(table,
      	val,isSelected,hasFocus,row,column);
      }
    }
 /**
  * Assigns the static sisRends a new array for each window, so the latest window's renderers are
  * the ones in the static field. Compared with the static version, index 12 (Suffix) loses right
  * alignment and index 15 (Birth Date) shows dates as MM/dd/yyyy.
  */
 private  void initRends()
 	{
 	sisRends = new TableCellRenderer [] {
 		new siSpedEntryForLeadsInternalFrame.CheckBoxRenderer(),  //include     
	 	new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(), 
		new JustRend(),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(),
		new JustRend(SwingConstants.LEFT),
		new JustRend(SwingConstants.LEFT),
		new JustRend(new SimpleDateFormat("MM/dd/yyyy")),//birth date
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(SwingConstants.RIGHT),
		new JustRend(),
		new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
		new JustRend(),new JustRend(),new JustRend(),
  new JustRend(), new JustRend(),new JustRend()};
 	}
	}
