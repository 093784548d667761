/*
 * Builds the main window for administrative LEADS processing, which shows two editable record
 * tables side by side: PEP210 and CUR10. The constructor checks program security first. Only if
 * access is granted does it open a Central Office database connection and show the setup dialog.
 * The first time setup is shown, it also builds the desktop pane, the two internal frames and the
 * menu bar. The static arrays of colors, widths, headers and renderers are indexed by table
 * column, so each array in a set must keep the same length. When setup is confirmed, create()
 * builds siLeadsAdminLogic and runs file creation on a background thread.
 */
package pams.sis.leadsAdmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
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
import pams.sis.siDashboard;
import pams.sis.spedleadsentry.siSpedEntryForLeads;

import resource.ResourceManager;

public class siLeadsAdminFrame extends JFrame
{
    /**
     * Created in createMenuBar and later used by create() for progress text, so create() must run
     * after init() has built the menu bar.
     */
    StatusBar statusBar;
    /**
     * Central Office connection, filled in by checkCOConnection and set back to null on a failure
     * or an access denial.
     */
    public Connection coConnection = null;
    public Master master;
    private ResourceManager rm = new ResourceManager();
    public siLeadsAdminInternalFrame curFrame;
    public siLeadsAdminInternalFrame pepFrame;
    /**
     * Created anew on each create() call; the close and cancel paths set its continueRunning flag
     * to false to stop work in progress.
     */
    public siLeadsAdminLogic logic;
    public siLeadsAdminSetupDialog dlg;
    public Statement coStmt = null;
    
    /**
     * Per-column background colors for the CUR10 table, 17 entries, matching curWidths,
     * curHeaderVector and curRends one to one.
     */
    protected static Color [] curColors = 
    {
    	scUtility.newLtGreen,
    	Color.white,
    	new Color( 255, 220, 220 ),
    	Color.white,
    	scUtility.newYellow,
        Color.white,
        Color.white,
    	Color.white,
    	scUtility.newYellow,
        Color.white,
    	Color.white,
    	Color.white,
    	Color.white,
    	scUtility.newYellow,
    	Color.white,
    	Color.white,
    	Color.white,
    };
    /**
     * Per-column background colors for the PEP210 table, 15 entries, matching pepWidths,
     * pepHeaderVector and pepRends.
     */
    protected static Color [] pepColors = 
    {
    	scUtility.newLtGreen,
    	Color.white,
    	new Color( 255, 220, 220 ),
    	Color.white,
    	Color.white,
        Color.white,
        Color.white,
    	Color.white,
    	Color.white,
        Color.white,
    	Color.white,
    	Color.white,
    	Color.white,
    	Color.white,
    	Color.white,
    };
    /**
     * Pixel widths of the CUR10 columns; the first three are the include checkbox, the sequence
     * number and the error code.
     */
    protected static int [] curWidths = 
    {
	    55,		// frame select
	    50,		// seq
	    60,		// error
	    50,		// Sys Ind
	    50,		// rec type
	    62,		// Begin Session Year
	    60,		// Sponcer Code
	    50,		// site number
	    100,	// class code
	    60,		// course code
	    85,		// class begin date
	    85,		// class end date
	    85,		// total class time count
	    100,	// sped placement setting
	    80,	// course type code
	    65,	// district learning
	    40,
    };
    /**
     * Pixel widths of the PEP210 columns in the same order as pepHeaderVector.
     */
    protected static int [] pepWidths = 
    {
	    55,		// frame select
	    50,		// seq
	    60,		// error
	    50,		// Sys Ind
	    70,		// trans code
	    62,		// achool year
	    60,		// Sponsor Code 
	    50,		// site number
	    70,		// ss#
	    85,		// Date of Hire
	    30,		// Object Code
	    35,		// Function Code
	    100,	// class code
	    50,		// 12 hour flag
	    40,
    };
    
    protected static Vector curHeaderVector = new Vector();
    /**
     * Tooltip text for each CUR10 column, read once when the class loads and indexed by column in
     * initInternalFrameWindows.
     */
    protected static Vector curTipsV = scUtility.readFileVector( "[cur10_tips]" );
    
    protected static Vector pepHeaderVector = new Vector();
    protected static Vector pepTipsV = scUtility.readFileVector( "[pep210_tips]" );
    /**
     * Fills both header vectors when the class loads, so the static header lists are ready before
     * any frame is built.
     */
    static 
    {
    	String [] t = 
    	{
	    	"Include?*", 	"#*",
			"Err Cd*",  	"Sys Ind",
			"Rec Typ", 		"Bg Ses Yr",
			"Spnsr Cd",   	"Site",
            "Cls Cd",		"Crse Cd",
            "Cls Bgn Date", "Cls End Date",
            "Ttl Cls Tm Cnt", "Sped Plcmnt Stng",
            "Crse Typ Cd", 	"Dst Lrn",
            "Filler",
	    };
    	for( int i = 0; i < t.length; i++ )
    	{
    		curHeaderVector.add( t[ i ] );
    	}
    	// Reuses the local array for the 15 PEP210 headers once the CUR10 headers have been
    	// copied.
    	t = new String [] 
    	{
    		"Include?*",	"#*",
    		"Err Cd*",		"Sys Ind",
    		"Trans Cd",			"Bg Ses Yr",
    		"Spnsr Cd",			"Site",
    		"SSN",			"Emp Beg Date",
    		"Obj",			"Func",
    		"Cls Cd",		"12hr Flg",
    		"Filler",
    	};
    	for( int i = 0; i < t.length; i++ )
    		pepHeaderVector.add( t[ i ] );
    }
    
    /**
     * Renderers per CUR10 column: a checkbox for the include column, then aligned text; column 2
     * also gets the error tooltip logic from JustRend.
     */
    protected static TableCellRenderer [] curRends =
    {
    	new siLeadsAdminInternalFrame.CheckBoxRenderer(),   // include
    	new JustRend( SwingConstants.RIGHT ),			// seq
        new JustRend( SwingConstants.RIGHT ),			// err cd
        new JustRend( SwingConstants.CENTER ),			// sys ind
        new JustRend( SwingConstants.RIGHT ),				// rec typ
        new JustRend( SwingConstants.RIGHT ),		// begin session year
        new JustRend( SwingConstants.RIGHT ),			// sponsor code
        new JustRend( SwingConstants.RIGHT ),			// site
        new JustRend( SwingConstants.RIGHT ),				// class code
        new JustRend( SwingConstants.RIGHT ),			// course code
        new JustRend( SwingConstants.RIGHT ),				// class begin date
        new JustRend( SwingConstants.RIGHT ),				// class end date
        new JustRend( SwingConstants.RIGHT ),				// ttl class time count
        new JustRend( SwingConstants.RIGHT ),				// sped placement setting
        new JustRend( SwingConstants.CENTER ),				// course type code
        new JustRend(),									// dst lrn
        new JustRend(),									// filler
    };
    /**
     * Renderers per PEP210 column; the no-argument JustRend gives left alignment.
     */
    protected static TableCellRenderer [] pepRends = 
    {
    	new siLeadsAdminInternalFrame.CheckBoxRenderer(),   // include
    	new JustRend( SwingConstants.RIGHT ),			// seq
        new JustRend(),		// err cd
        new JustRend(),			// sys ind
        new JustRend( SwingConstants.RIGHT ),			// trans code
        new JustRend( SwingConstants.RIGHT ),		// begin session year
        new JustRend( SwingConstants.RIGHT ),			// sponsor code
        new JustRend( SwingConstants.RIGHT ),				// site
        new JustRend( SwingConstants.RIGHT ),				// ssn
        new JustRend( SwingConstants.RIGHT ),			// emp beg date
        new JustRend( SwingConstants.RIGHT ),				// obj
        new JustRend( SwingConstants.RIGHT ),				// func
        new JustRend( SwingConstants.RIGHT ),				// class code
        new JustRend( SwingConstants.CENTER ),				// twelve hour flag
        new JustRend(),									// filler
    };
    
    /**
     * True only when security mode is on, as set in hasProgramAccess.
     */
    private boolean hasKP;
    private secadd thisAdd;
    /**
     * Permission code from secadd; "NA" means denied, and without security mode it is forced to
     * "RW".
     */
    private String Permit;
    /**
     * District and school limits from security, passed to the setup dialog; they stay empty
     * strings when security mode is off.
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";



    /**
     * Setup is shown from the constructor, so the frame may be fully built, or already disposed if
     * setup was cancelled, by the time the caller gets the object back.
     */
    public siLeadsAdminFrame( Master m )
    {	
        master = m;
        if( hasProgramAccess()) {
            checkCOConnection();
            showSetup();
			}
    }
    
	/**
	 * Returns false only when security mode is on and the permission code is "NA"; in every other
	 * case access is granted.
	 */
	private boolean hasProgramAccess() {

//      * gets the program security settings and if or if not access should be granted

		if ( master.pk.equalsIgnoreCase( "Y" )) {

            System.out.println("Security Mode Activated, in hasProgramAccess() in siLeadsAdminFrame!" );

			hasKP = true;
			// getGroup and getTitle give "SIS" and "Administrative Leads", which secadd uses to
			// look up this program's permission.
			thisAdd = new secadd(master, getGroup(), getTitle());
			Permit = thisAdd.passType;
			schoolDistrictS = thisAdd.schoolDistrictS;
			schoolNumberS = thisAdd.schoolNumberS;
			System.out.println("Permissions to LEADS Administrative Gleaning: '" + Permit + "', Security District: " + schoolDistrictS + ", School: " + schoolNumberS);
		
			// On denial it shows a small non-blocking message window and returns false, so the
			// constructor skips both the connection and setup.
			if (Permit.equals("NA")) {
	    		coConnection = null;
	    		JDialog messWindow = new JDialog();
				messWindow.setTitle("Access was Denied to Administrative Leads");
				messWindow.getContentPane().setLayout (new GridLayout(1, 1));
				messWindow.getContentPane().setBackground (new Color(102, 153, 153)); 
				messWindow.setBounds(50, 300, 700, 50);
	
				PAMSLabel WarningMessage = new PAMSLabel("Access was Denied to Administrative Leads. Please see your Local Administrator if you feel this is incorrect!");
				WarningMessage.setForeground (new Color(250,251,206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();	
				
				return false;
				}
			else
				return true;
			}
		else {
			Permit = "RW";
            System.out.println("Security is not Activated! Permissions to Administrative Leads: '" + Permit + "'" );
			return true;
			}
	}

	/**
	 * Builds a new connection only when either the connection or the statement is missing; once
	 * both exist, later calls do nothing.
	 */
	public void checkCOConnection() 
	{
        if (coConnection == null || coStmt == null ) {
            // Opens the Central Office connection for the current year as given by
            // pePersonnelFunctions.
            coConnection = pePersonnelFunctions.createCOConnection( 
            		pePersonnelFunctions.getCurrentYear());
            // A null connection gets an error dialog, and both fields are reset so the next call
            // tries again.
            if ( coConnection == null ) {
                System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in siLeadsAdminFrame!" );
                JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in siLeadsAdminFrame!",
                        "Central Office Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                coConnection = null;
                coStmt = null;
                return;
            	}
            try {
                coStmt = coConnection.createStatement();
            	}
            catch( Exception ex ) {
                System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in siLeadsAdminFrame!" );
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in siLeadsAdminFrame!",
                        "Central Office Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                coConnection = null;
                coStmt = null;
                return;
            	}
        	}
    }

    /**
     * Builds a new setup dialog each time it is called, from the constructor and from the File >
     * Setup menu, seeded with the security district and school and the current fiscal year.
     */
    private void showSetup() 
    {
        scUtility.initUI(); 
        dlg = new siLeadsAdminSetupDialog( this, 
        		                           schoolDistrictS,
        		                           schoolNumberS,
        		                           pePersonnelFunctions.getCurrentFiscalYear() );
        // Builds the window contents only once; later Setup calls reuse the existing frames and
        // menu bar.
        if ( curFrame == null )
            init();
      	scUtility.resetUI();
        // The result is read right after show returns; a result of 1 stops any running logic and
        // disposes of the window.
        dlg.show();
        if ( dlg.getResult() == 1 ) 
        {
            if ( logic != null )
                logic.continueRunning = false;
            dispose();
        }
    }

    /**
     * Sizes the frame to the full screen less 30 pixels of height, e.g. 1920x1080 gives a
     * 1920x1050 frame, then adds the desktop pane and the menu bar and shows the frame.
     */
    private void init() 
    {
    	int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

        setSize( screenWidth, screenHeight - 30 );
        setTitle( getTitle() + "       Version: " + getVersion() );
        getContentPane().setLayout( new BorderLayout() );
        getContentPane().setBackground( scUtility.newLtGreen );
        // Closing the window only signals the logic to stop, by setting continueRunning to false;
        // it does not wait for the worker thread.
        addWindowListener( new WindowAdapter() 
        {
            public void windowClosing( WindowEvent e )
            {
                if ( logic != null )
                    logic.continueRunning = false;
            }
        });    

        initInternalFrameWindows(); // sets up the DesktopPane
        createMenuBar();
        // This passes through the overridden show path, which only shows the frame while setup has
        // not been cancelled.
        setVisible( true );
    }

    /* Initializes the cur frame and the pep frame and puts them in desktop pane */
    private void initInternalFrameWindows()
    {
        // Placeholders sized to the CUR10 column count (17); each entry is replaced by the styled
        // tip read from the tips file.
        String [] curTips =
        {
        	"",
        	"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
        };
        // Placeholders sized to the PEP210 column count (15).
        String [] pepTips =
        {
        	"",
        	"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        };
                 
        try 
        {
            // HTML prefix that gives each tooltip a green background and light small text.
            String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
            
            // If the CUR10 tips list has fewer entries than columns, get throws, the catch logs
            // it, and the remaining tips (and every PEP210 tip) stay empty strings.
            for ( int i = 0; i < curTips.length; i++ )
                curTips[ i ] = tf + curTipsV.get( i ).toString();
            
            for ( int i = 0; i < pepTips.length; i++ )
                pepTips[ i ] = tf + pepTipsV.get( i ).toString();	                
        } 
        catch ( Exception ex ) 
        {
            System.out.println("An error occurred while setting the CUR and PEP Tool Tips, in initInternalFrameWindows() in siLeadsAdminFrame!" );
            ex.printStackTrace();
        }
        // init 2 internal frames
        JDesktopPane desktopPane = new JDesktopPane();
        desktopPane.setBackground( Color.white );
        getContentPane().add( desktopPane, BorderLayout.CENTER );        
        
        	// Local copies of the static PEP210 column settings, passed to the internal frame
        	// along with the export field widths from siLeadsAdminLogic.
        	Vector pepHeaderVector 				= this.pepHeaderVector;
        	int [] pepWidths 					= this.pepWidths;
        	Color [] pepColors 					= this.pepColors;
        	TableCellRenderer [] pepRends 		= this.pepRends;
        	int [] pepFileWidths 				= siLeadsAdminLogic.pepFileWidths;
        	// The final argument is 1 for PEP210 and 0 for CUR10, which tells the two internal
        	// frames apart.
        	pepFrame = new siLeadsAdminInternalFrame( "PEP210 for Administrative Personnel", 
        											null,
						                            pepHeaderVector,
						                            pepWidths,
						                            pepColors, pepTips, pepRends, this, pepFileWidths,
						                            true, 1 ); 
	    // PEP210 sits at the origin and CUR10 is offset by 30 pixels, so the two frames overlap in
	    // a cascade.
	    pepFrame.setLocation( 0, 0 );
	            
	    Vector curHeaderVector				= this.curHeaderVector;
	    int [] curWidths 					= this.curWidths;
	    Color [] curColors 					= this.curColors;
	    TableCellRenderer [] curRends 		= this.curRends;
	    int [] curFileWidths 				= siLeadsAdminLogic.curFileWidths;
	    curFrame = new siLeadsAdminInternalFrame( "CUR10 for Administrative Personnel", 
	    		                                null,
	    		                                curHeaderVector, 
	    		                                curWidths, 
	    		                                curColors, 
	    		                                curTips,
	    		                                curRends, 
	    		                                this,
	    		                                curFileWidths,
	    		                                true, 0 );
	    curFrame.setLocation( 30, 30 );
	    siLeadsAdminInternalFrame.resetUI();
	        
	    desktopPane.add( pepFrame );
	    pepFrame.setVisible( true );
	        
	    // CUR10 is added after PEP210, so it is placed above it in the desktop pane.
	    desktopPane.add( curFrame );
	    curFrame.setVisible( true );  
	    scUtility.resetUI();
    }

    /**
     * Builds the File, Utility and Help menus from Command entries and adds the status bar at the
     * bottom of the frame.
     */
    private void createMenuBar() 
    {
        CommandModel commandModel = new CommandModel();
        Command c1 = new Command( "File", "1", "Setup..", "Select to access setup.",
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    System.out.println("User clicked Setup, in createMenuBar() in siLeadsAdminFrame!" );
                    // Runs the whole setup flow again and then copies the PEP210 frame's
                    // hideColumns setting into the CUR10 frame.
                    showSetup();
                    curFrame.hideColumns = pepFrame.hideColumns;
                }
            });   
        commandModel.add( c1 ); 
        c1 = new Command( "File", "2", "Quit", "Select to exit.",
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) {
                    System.out.println("User clicked Quit, in createMenuBar() in siLeadsAdminFrame!" );
                    // Quit disposes of the frame directly and does not clear
                    // logic.continueRunning.
                    dispose();
                }
            });   
        commandModel.add( c1 ); 
        c1 = new Command( "Utility", "1", "Open SIS Workstation", "Press to open SISWorkstation.",
                null, 
                new ActionListener() 
                {
                    public void actionPerformed( ActionEvent e ) 
                    {
                        System.out.println("User clicked Utility, in createMenuBar() in siLeadsAdminFrame!" );
                        new siDashboard( master ).show();
                    }
                });   
            commandModel.add( c1 ); 
            c1 = new Command( "Utility", "1", "Manual Entry", "Select to manually enter records.",
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    // Opens the manual entry window for LEADS records; it shares the Utility key
                    // "1" with the workstation entry above.
                    new siSpedEntryForLeads( master ).show(); 
                }
            });   
        commandModel.add( c1 ); 

        c1 = new Command( "Help", "1", "Help..", "Press to access help system.",
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    System.out.println("Help clicked");
                    miscHelpBox m = new miscHelpBox( siLeadsAdminFrame.this, "Admin Leads", "[helpadminleads]", "txt/helpadminleads.txt", true );
                    m.show();
                }
            });
        commandModel.add( c1 ); 
        c1 = new Command( "Help", "2", "Video Documentation - WEB", "Press to open Online SIS Video.",
                null, 
                new ActionListener() 
                {
                    public void actionPerformed( ActionEvent e ) 
                    {
                        // Only on Windows does it try to launch a browser executable at a fixed
                        // path; on other systems it shows the address for the user to open by
                        // hand.
                        if( System.getProperty( "os.name" ).toString().indexOf( "Windows" ) != -1 ) 
                        {
                            try
                            {
                                Runtime.getRuntime().exec( "c:\\Program Files\\Intern~1\\IEXPLORE http://203.0.113.10/files/DOEtransmissionsoverview.exe" );
                            } 
                            catch( IOException ioe )
                            {
                                System.out.println("An error occurred while launching Internet Explorer, in createMenuBar() in siLeadsAdminFrame!" );
                                ioe.printStackTrace();
                                JOptionPane.showMessageDialog( siLeadsAdminFrame.this, "An error occurred while launching Internet Explorer!", 
                                	"Error", JOptionPane.ERROR_MESSAGE );
                            }
                        } 
                        else 
                        {
                            JOptionPane.showMessageDialog( siLeadsAdminFrame.this, "Please open your preferred web browser\n" +
                            "and go to the following URL: http://203.0.113.10/files/DOEtransmissionsoverview.exe ",
                            "Browser Not Found", JOptionPane.INFORMATION_MESSAGE );
                        }
                    }
                });
            commandModel.add( c1 ); 
        c1 = new Command( "Help", "3", "Memory Usage", "Java Memory Usage.",
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    MemoryTracker m = new MemoryTracker();
                    m.show();
                }
            });
        commandModel.add( c1 ); 
        c1 = new Command( "Help", "4", "About", null,
            null, 
            new ActionListener() 
            {
                public void actionPerformed( ActionEvent e ) 
                {
                    System.out.println("User clicked About, in createMenuBar() in siLeadsAdminFrame!" );
                    // Passes getVersion so the About box shows the same version text as the title
                    // bar.
                    AboutDialogBox a = new AboutDialogBox( siLeadsAdminFrame.this, "JPams", "siLeadsAdminFrame.java", getVersion() );
                    a.setLocation( 100, 100 );
                    a.show();
                }
            });
        commandModel.add( c1 ); 
        statusBar = new StatusBar();
        getContentPane().add( statusBar, BorderLayout.SOUTH );
		scUtility.initUI(); 
        CommandMenuBar commandMenuBar = new CommandMenuBar( commandModel, statusBar );
        // Adjusts the mnemonic and accelerators of specific items by menu index: 2 is Help and 0
        // is File.
        commandMenuBar.setMnemonicAt( 2, "About..", '~' );
        commandMenuBar.setAcceleratorAt( 2, "About", null ); 
        commandMenuBar.setAcceleratorAt( 0, "Quit", null ); 
        setJMenuBar( commandMenuBar );
        scUtility.resetUI();
    }

    /**
     * Appended to the window title in init and create and shown in the About box.
     */
    public String getVersion()
    {
        return " 3.07.06 9:32 A.M. AB   siLeadsAdminFrame.java";
    }

    /**
     * Overrides JFrame.getTitle with a fixed string, so setTitle never changes what this returns,
     * and each title rebuild starts from the same base.
     */
    public String getTitle()
    {
        return "Administrative Leads";
    }

    public String getGroup()
    {
        return "SIS";
    }

    /**
     * The frame stays hidden when setup returned a result other than 0, for example 1 for cancel;
     * before any dialog exists it shows normally.
     */
    public void show()
    {
    	// only show the frame while setup has not been cancelled
        if ( dlg == null || dlg.getResult() == 0 )
        	super.show();
    }

    /**
     * Called after setup is confirmed, since it reads district, school, auto and site from the
     * dialog, and it needs the status bar built by init.
     */
    public void create() 
    {
        setTitle( getTitle() + " --  District: " + dlg.district 
        		+ "  School: " + dlg.school 
        		+ "     Version: " + getVersion() );
        logic = new siLeadsAdminLogic( master, this, statusBar.getProgressBar() );
        // File creation runs on its own thread so the window stays responsive;
        // logic.continueRunning lets the close and cancel paths stop it.
        new Thread() 
        {
            public void run() 
            {
                statusBar.setText( "Please Wait..." );
                // The auto option arrives as a string, and only the exact text "true" turns on
                // automatic mode.
                if ( !logic.createAllFiles( dlg.auto.equals( "true" ), dlg.site ) ) 
                {
                    // Shows a warning icon with the message for 10000 ms, which is 10 seconds.
                    statusBar.setText( "No records for chosen location.", new ImageIcon( rm.getClass().getResource( "/images/warn16a.gif" ) ), 10000L );                   
                	return;
                }
            }
        }.start();
    }

    public void dispose()
    {
		super.dispose();
    }
    
    /**
     * Text renderer with a fixed horizontal alignment, shared by both tables.
     */
    public static class JustRend extends DefaultTableCellRenderer 
    {
        public JustRend() 
        {
            this( LEFT );
        }
        
        public JustRend( int alignment ) 
        {
            setHorizontalAlignment( alignment );
        }
        
        public Component getTableCellRendererComponent( JTable table, 
        		Object value, 
        		boolean isSel, 
        		boolean b, 
        		int row, 
        		int col ) 
        {
            // Only column 2, the error code column, gets the extra tooltip; for example, a cell
            // holding "200" says that at least one value has the wrong length.
            if ( col == 2 )
            {
                String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";

                if ( "200".equals( value ))
                	setToolTipText( tf + "At least one value is not of the correct length");
                }
            return super.getTableCellRendererComponent( table, value, isSel, b, row, col );            
        }
    }
}
