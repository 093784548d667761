/*
 * Lets a user pick a data group (district admins, school admins, teacher rosters or students)
 * together with a year, district, schools, grade range, semester and an optional active-as-of
 * date. It queries the matching rows through DataLink, shows them in a sortable table and writes
 * that table to a comma-separated file. The constructor checks permission, builds the column
 * descriptions for each group, draws the main screen and opens the modal setup dialog. The
 * dialog's Ok button copies its choices into shared fields and calls one display method, which
 * turns result rows into row vectors for createScreensTable. Export reads the shown table back, so
 * it needs an accepted setup before it has data.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;
import pams.sped.seRedExport;

public class stBrainChildExport extends JFrame
{
    boolean usehrBool = true;  
    boolean stafflocationCOBool = true;
    /**
     * When true, getSchools, displayschoolresults, displaystudentresults and
     * displayclassrosterresults print their query text to standard output before running it. It
     * starts true, and nothing in this class changes it.
     */
    boolean debugBool = true;
    String PATH = "txt/stBrainChildExportSetup.txt";
    /**
     * Year code bound into the school-list, district, school, student and roster queries.
     * createScreen seeds it from GetCurrYear, the year combo overwrites it on each change, and the
     * Ok button sets it again. A query therefore sees the latest year the user touched, even one
     * picked in a dialog that was later cancelled.
     */
    String schoolYearS = ""; 
    /**
     * District bound beside the year in the same queries. It also steers getDists: the district
     * list is fetched from sponsor only while this equals "900". After a setup is accepted with
     * any other district, the next setup offers only that district.
     */
    String schoolDistrictS = "";
    /**
     * School number from master or secadd. createScreen cuts it at the first space, and after that
     * it appears only in the window title.
     */
    String schoolNumberS = "";
    String schoolNameS = "";
    /**
     * School number kept from construction, taken after trimming but before createScreen cuts it
     * at a space, and not reassigned by the setup. When it is "700", getSchools lists and checks
     * every school and the district combo stays editable. Any other value limits the school list
     * to this one number and locks a preset district.
     */
    String origSchoolS = "";
    String PermitS = "";
    /**
     * Copy of the first year read in createScreen. getYears builds its list around this copy, so
     * the years offered do not move when the user picks another year from the combo.
     */
    String saveYrS = "";
    /**
     * Grade bounds kept as the two-character codes of the grade combos. The defaults -1 and 99 are
     * the first and last codes, so an untouched setup covers the whole list. The student query
     * compares them against to_number of the stored grade.
     */
    String stugdFromS = "-1";
    String stugdToS = "99";
    /**
     * Label of the checked data-group row, set by the Ok button. It chooses the display method,
     * the prefix of the suggested export file name and the title of the success message.
     */
    String fileselectedS = "";
    /**
     * Selected school numbers for SQL in-lists. The Ok button builds them quoted and comma-joined,
     * then wraps them in parentheses; for example, schools 001 and 014 give ('001','014'). The
     * school, student and roster queries paste this in as text, so it must hold at least one
     * school before any of them runs.
     */
    String schinlistS = "";
    /**
     * Semester bound as scgrdprd in the roster query. The semester combo's own listener updates
     * it, while the Ok button reads that combo only for its confirmation text. It starts at 1.
     */
    String usesemeS = "1";
    /**
     * Recreated on every getSetup call. The dialog listeners and the display methods therefore
     * read this field each time instead of keeping a reference to an older button.
     */
    JRadioButton activeCB = new JRadioButton("Active Only", true);
    JTextField asOfDateT = new JTextField();
    /**
     * Remembers the Active Only choice between dialogs, because activeCB is rebuilt and needs a
     * starting state. It also decides whether the as-of field opens enabled.
     */
    boolean activeOnlyB = true;
    /**
     * Set after a blank-grade warning so the next action event from the From combo is swallowed
     * once and the flag cleared. gdtoerrshownBool does the same for the To combo.
     */
    boolean gdfromerrshownBool = false;
    boolean gdtoerrshownBool = false;
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance(); 
    JSplitPane splitPane;
    JPanel setupmidPanel;
    JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));
    JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));
    JTable fileselTable = new JTable();
    /**
     * Model for the data-group table. It is rebuilt by createScreensFileSelTable, with District
     * Admin. checked each time.
     */
    stBrainChildExportFileSelTableModel stbceTM;
    JScrollPane selFileTblScroll = new JScrollPane();
    /**
     * Rows for the school selection table, each a three-element Vector: Boolean checked, school
     * number, school name. The school table model holds this same Vector, so whenever getSchools
     * rebuilds it, the table must be rebuilt too.
     */
    Vector schoolsV = new Vector(1,1);
    JTable schselTable = new JTable();
    /**
     * Model for the school table. Its constructor keeps the schoolsV Vector itself. Clearing
     * schoolsV therefore empties the data under this model while the row count it stored stays the
     * same.
     */
    stBrainChildExportSchNumSelTableModel stbcexpTM;
    JScrollPane selSchTblScroll = new JScrollPane();
    /**
     * Index in schoolsV of the first default school found by getSchools. It is set only while
     * still negative, so later reloads keep the first value.
     */
    int defschNdxI = -1; 
    /**
     * Column descriptions for the district, school, roster and student tables, filled by
     * buildtablevectors 0 to 3. Each holds one five-element Vector per column, and the display
     * method for a group passes its own vector to createScreensTable.
     */
    Vector distRptinfoV = new Vector(1,1);
    Vector schoolRptinfoV = new Vector(1,1);
    Vector stuRptinfoV = new Vector(1,1);
    Vector rosterRptinfoV = new Vector(1,1);
    /**
     * The scroll pane, table and model of the main screen are all replaced together in
     * createScreensTable. Code must read these fields each time rather than keep old references.
     */
    JScrollPane myTblScroll = new JScrollPane();
    JTable myTable = new JTable();
    stBrainChildExportInterfaceTblModel bainchildTM;
    /**
     * Wraps bainchildTM. Because the main table is built on this sorter, myTable.getModel()
     * returns the sorter and not bainchildTM.
     */
    TableSorter tableSorter;
    Master master;
    Container thisPane;
    JFrame thisFrame;
    boolean hasKP = false;
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    Color ltBlueC = new Color(200, 250, 250);
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * File chooser created by the Export button. exportTable reads the chosen path from it, so it
     * must still be set when exportTable runs; the button clears it afterwards.
     */
    JFileChooser chooser;
    String titleinfoS = "Brain Child Interface";
    JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
    miscButton setupB = new miscButton("SETUP", "Change your setup options");
    miscButton helpB = new miscButton("HELP", "Get help for this program");
    miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
    miscButton quitB = new miscButton("QUIT", "Quit this program");
    miscButton exportB = new miscButton("EXPORT", "Create export file");
    showDialog myDialog;
    JPanel mainPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel botPanel = new JPanel();
    JPanel mainButtonPanel = new JPanel();
    JPanel mainscrnsetupPanel = new JPanel();    
    String distNum="";
    /**
     * Database link made from master in the constructor; every query in this class prepares or
     * executes through it.
     */
    private DataLink dlink = null;
	
	/**
	 * Sets the school, district and permission fields, builds the four column-description vectors,
	 * draws the main window, shows the help box and then opens the setup dialog.
	 */
	public stBrainChildExport(Master m)
	{
		master = m;
		dlink = new DataLink(master);
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();
		// When master.pk is Y, secadd supplies the access type, school and district for this
		// program. Otherwise fixed values are used with RW access.
		if(master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd  = new secadd(m, "Stu Master", "Brain Child Interface");
			PermitS = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// With NA access, a plain permission-denied window is shown and the constructor
			// returns before any screen, listener or table is built, so this frame is left
			// unshown.
			if(PermitS.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else 
		{
			// With these defaults, origSchoolS becomes "700", so the setup lists all schools, and
			// getDists sees "900", so it reads the district list from sponsor.
			schoolNumberS = "700";
			schoolDistrictS = "900";
			PermitS = "RW";
		}  
		// re-set null or empty School strings 
		if(schoolDistrictS == null) schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();
		if(schoolNumberS == null) schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		// Captured before createScreen cuts schoolNumberS at its first space, so origSchoolS holds
		// the trimmed number with nothing removed after a space.
		origSchoolS = schoolNumberS;
		thisFrame = this;
		thisPane = getContentPane();
		// Closing the window runs the same teardown as QUIT: closeAll, hide, dispose, then drop
		// the frame reference.
		addWindowListener(new WindowAdapter()
    		{
	      public void windowClosing(WindowEvent e) 
	      {
            closeAll();
	          thisFrame.setVisible(false);
	          thisFrame.dispose();
	          thisFrame = null;
	      }
    		});
		try
		{
		    // All four description vectors are built before createScreen, whose blank table needs
		    // distRptinfoV, and before any display method can run.
		    distRptinfoV = buildtablevectors(0);
		    schoolRptinfoV = buildtablevectors(1);
		    rosterRptinfoV = buildtablevectors(2);
		    stuRptinfoV = buildtablevectors(3);
		    createScreen();
		    scUtility scu = new scUtility();
		    try
		    {
		        // The help text is read and shown in its own box before the setup dialog opens. A
		        // failure is reported in a dialog and construction carries on.
		        String msg = scu.readFile("[helpstBrainChildExport]");
		        scu.showRedBox(this,msg,"Brain Child Interface  02/27/2006", 600, 500, true, true);
		    }
		    catch(Exception showseplaceredboxex)
		    {
		        System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
            new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
		    }
		    try
		    {scu = null;}
		    catch(Exception closescu) {}
		    // getSetup opens a modal dialog, so the constructor returns only after the user has
		    // closed it with Ok or Cancel.
		    getSetup();
		}
		catch(Exception consterr)
		{
		    System.out.println("in constructor of 'stBrainChildExport.java', exception 'consterr' is:  "+consterr.toString());
        new showDialog(thisPane,"Problem occurred while 'constructing' the program\n\nERROR:\n\n"+consterr.toString(),true);
		}
	} 
	
	/**
	 * Reads the current year and school name, lays out the title panel, the result table (blank
	 * district columns) and the five-button row, then sizes and shows the window and wires each
	 * button. It relies on distRptinfoV already being built.
	 */
	void createScreen()
	{   // ------------------------- BEGIN CREATESCREEN --------------    
	    try
	    {    
	        // ToolTipManager.sharedInstance is shared by the whole application. These delays (2 s
	        // initial, 15 s dismiss, 3 s reshow) apply to every tooltip, not only this window's.
	        toolTipManager.setInitialDelay(2000);
	        toolTipManager.setDismissDelay(15000);
	        toolTipManager.setReshowDelay(3000);
	        // GET THE CURRENT YEAR
	        GetCurrYear gcy = new GetCurrYear();
		      // GetCurrYear supplies the starting year code. saveYrS keeps this value for getYears
		      // even after schoolYearS changes.
		      schoolYearS = gcy.getDate();
		      gcy = null;
		      if(schoolYearS == null) schoolYearS = "";
		      schoolYearS = schoolYearS.trim();
		      saveYrS = schoolYearS;
		      if(schoolDistrictS == null) schoolDistrictS = "";
		      schoolDistrictS = schoolDistrictS.trim();	
		      schoolNameS = master.getSchoolName();
		      if(schoolNameS == null) schoolNameS = "";
		      schoolNameS = schoolNameS.trim();
		      int spaceLocI = -1;
		      // Keeps only the text before the first space; for example, "12 ABC" becomes "12".
		      // This shortened number is what the title shows.
		      spaceLocI = schoolNumberS.indexOf(" ",0);
		      if(spaceLocI > -1) schoolNumberS = schoolNumberS.substring(0,spaceLocI);	    
	        //---------------------------------------------------
	        // SHOW A SCHOOL NUMBER AND NAME ON THE TOP OF THE SCREEN
	        mainPanel.setLayout(new BorderLayout() );
	        mainscrnsetupPanel = new JPanel();
	        mainscrnsetupPanel.setBackground(panelbg);
	        topPanel.add(mainscrnsetupPanel, null);
	        mainscrnPanelInfoLabel.setForeground(Color.black);
	        mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
	        mainscrnsetupPanel.add(new JLabel("     "));
	        //---------------------------------------------------
	        // ADD A TABLE OF RETURN RESULTS TO THE CENTER SCREEN PANEL
	        myTablePanel.add(myTblScroll, null);
	        myTblScroll.getViewport().add(myTable, null);
	        // Until a setup is accepted, the screen shows one blank row under the district
	        // headers, and exportTable refuses such a row.
	        createBlankTable(distRptinfoV);
	        
	        //---------------------------------------------------
	        // ADD THE BUTTON'S PANEL TO THE BOTTOM OF THE SCREEN
	        mainButtonPanel.add(exportB, null);
	        mainButtonPanel.add(setupB, null);
	        mainButtonPanel.add(helpB, null);
	        mainButtonPanel.add(termsB, null);
	        mainButtonPanel.add(quitB,null);
	        
	        mainButtonPanel.setBackground(panelbg);
	        botPanel.add(mainButtonPanel, null);    
	        mainPanel.add(topPanel, "North");
	        mainPanel.add(myTablePanel, "Center");
	        mainPanel.add(botPanel, "South");    
	        
	        mainPanel.setBackground(panelbg);
	        topPanel.setBackground(panelbg);
	        myTablePanel.setBackground(greenColor);   
	        botPanel.setBackground(yellowColor);
	        topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));       
	        thisPane.add(mainPanel);
	        thisPane.setBackground(panelbg);
	        // The window fills the screen width and the screen height less 30 pixels, both read
	        // from the default Toolkit.
	        screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
	        screenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
	        setSize(screenWidth,screenHeight-30);
	        setTitle("Brain Child Export  Site:  "+schoolNumberS+" "+schoolNameS+"  stBrainChildExport.java    "+getVersion());
	        // The window is shown before the button listeners are attached. Those listeners are
	        // added while the constructor is still running, before getSetup opens its dialog.
	        setVisible(true);
	        //---------------------------------------------------
	        // BUTTON'S LISTENERS
	        exportB.addActionListener(new ActionListener()
        	    {
   	        // Export runs in three steps: a confirmation through seRedExport, a suggested file
   	        // name, and a save dialog whose approval calls exportTable.
   	        public void actionPerformed(ActionEvent e)
	            {
	                try
	                {
	                    seRedExport rb = new seRedExport(thisFrame);
	                    // Export stops here when seRedExport reports proceedB false. If
	                    // constructing seRedExport throws, the catch only logs, and the export
	                    // continues to the save dialog.
	                    if(!rb.proceedB) return;
	                    rb = null;
	                }
	                catch(Exception showexportredbox)
	                {
	                    System.out.println("in program 'stBrainChildExport, exception showexportredbox is:  "+showexportredbox.toString());
	                    showexportredbox.printStackTrace();
	                }	                
		      			try
		      			{
		      			    String outfileS = "";
		      			    String exporttitleS = "Export File:  "+fileselectedS;
		      			    // The suggested name is a group prefix, then FORYEAR_, the year code,
		      			    // an underscore, today's date as MM_dd_yyyy and .csv. An unmatched or
		      			    // empty group leaves the prefix empty, so the name starts at FORYEAR_.
		      			    if(fileselectedS.equals("District Admin."))
		      			    {outfileS = "brainchild_district_";}
		      			    else if(fileselectedS.equals("School Admin."))
		      			    {outfileS = "brainchild_school_";}
		      			    else if(fileselectedS.equals("Teachers"))
		      			    {outfileS = "brainchild_teachers_";}
		      			    else if(fileselectedS.equals("Students"))
		      			    {outfileS = "brainchild_Students_";}
		      			    outfileS = outfileS +"FORYEAR_"+schoolYearS+"_";
		      			    String tcurrDateS = "";
		      			    try
		      			    {
		      			        // Today's date comes from the default time zone. If formatting
		      			        // fails, the date part of the name is left empty.
		      			        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		      			        SimpleDateFormat sdf= new SimpleDateFormat("MM_dd_yyyy");
					                sdf.setTimeZone(TimeZone.getDefault());
					                tcurrDateS = sdf.format(cal.getTime());
		      			    }
		      			    catch(Exception getcurrdateforexport)
		      			    {
		      			        System.out.println("in program 'stBrainChildExport, exception getcurrdateforexport is:  "+getcurrdateforexport.toString());
		      			        System.out.println("was just trying to get current date for use in the name for the export files.");
		      			        getcurrdateforexport.printStackTrace();		      			        
		      			    }
		      			    if(tcurrDateS == null) tcurrDateS = "";
		      			    outfileS = outfileS +tcurrDateS+".csv";
		      			    chooser =  new JFileChooser();
	                    chooser.setDialogTitle(exporttitleS);
	                    // The dialog starts in the relative txt folder with the suggested name
	                    // filled in and accepts files only.
	                    chooser.setCurrentDirectory(new File("txt/"));
		      	    	    chooser.setSelectedFile(new File(outfileS));
		      	    	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);      	    	    
               	    	    // Only an approved save calls exportTable, which reads the path back
               	    	    // from chooser. chooser is cleared only after that call returns.
               	    	    if (chooser.showSaveDialog(stBrainChildExport.this) == JFileChooser.APPROVE_OPTION)
               	    	    {exportTable();}
               	    	    try
               	    	    {chooser = null;}
               	    	    catch(Exception closeoldchooser)
               	    	    {
               	    	        System.out.println("in program 'stBrainChildExport, exception closeoldchooser is:  "+closeoldchooser.toString());
               	    	        closeoldchooser.printStackTrace();		      			        
		      			    }
		      			}
		      			catch(Exception exportactionerr)
		      			{
		      			    System.out.println("in program 'stBrainChildExport, exception exportactionerr is:  "+exportactionerr.toString());
               	    	    exportactionerr.printStackTrace();
               	    	    // Any other failure in the export action is logged and shown in a
               	    	    // dialog on this frame.
               	    	    myDialog = new showDialog(thisPane,"Problem creating the export file.\n\nERROR:\n\n"+exportactionerr.toString(),true);
		      			}		      			
            }
            });
	        setupB.addActionListener(new ActionListener()
	              		  {
        		public void actionPerformed(ActionEvent e)
            {
            		// Clears the main table back to blank district columns before reopening the
            		// setup, so the old result is gone from the screen even if the new setup is
            		// cancelled.
            		createBlankTable(distRptinfoV);
            		getSetup();
	            }
	        });
	        helpB.addActionListener(new ActionListener()
	              		  {
        		public void actionPerformed(ActionEvent e)
        		{
        		    try
              { 
                  // The wait cursor covers only the construction of the help screen, and is reset
                  // right after it.
                  thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstBrainChildExport");
                  thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));       
                  appHelp = null;
              }
              catch(Exception helpEx)
              { 
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
                  System.out.println("Unable to show the help program");
                  myDialog = new showDialog(thisPane,"Unable to process the help system",true);
              }            
	            }
	        });   
	        termsB.addActionListener(new ActionListener()
	              		  {
        		public void actionPerformed(ActionEvent e)
        		{
              try
              {
                  thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new miscDoTerms();
                  thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));              
              }
              catch(Exception termsEx)
              { 
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
                  System.out.println("Unable to run program 'miscDoTerms'");
                  myDialog = new showDialog(thisPane,"Unable to process the terms",true);
              }              
            }
          });
	        quitB.addActionListener( new ActionListener()
        		{
        		public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // QUIT clears the fields through closeAll before hiding and disposing the
                    // frame. After this the frame cannot be used again, because thisFrame and most
                    // components are null.
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
                catch(Exception quitbcexport)
                {
                    System.out.println("in quitB action of 'stBrainChildExport.java', exception quitbcexport is:  "+quitbcexport.toString());
                    System.out.println("was trying to 'quit' the program");
                }            
            }
	        });
	    }
	    catch(Exception initEx)
		  {
		      System.out.println("in createScreen(), exception 'initEx' is:  "+initEx);    	
    	 	myDialog = new showDialog(thisPane,"Unable to initialize/display the screen",true);
    	}
	} // ------------------------- END CREATESCREEN -------------------

  /**
   * Builds and shows the modal setup dialog from scratch on each call. Its controls start from the
   * shared fields, so the last year, district, grades, semester and Active Only state reappear.
   * The data-group table starts with District Admin. checked and the as-of date with today. Ok
   * validates, stores the choices and runs the matching display method; Cancel only closes.
   */
  void getSetup()
	{   // -------------- BEGIN GETSETUP ------            
	    try
	    {     
            // Resets the main label; createScreensTable replaces it with the group and year once
            // results are shown.
            mainscrnPanelInfoLabel.setText(titleinfoS);
            // Modal on this frame: setVisible(true) at the end blocks until Ok or Cancel hides the
            // dialog, and the constructor and the SETUP button both wait there.
            JDialog setupDial = new JDialog(this, "Brain Child Interface  "+getVersion(), true);
            setupDial.getContentPane().setLayout(new BorderLayout());
            setupDial.setSize(new Dimension(450,410));
            setupDial.setLocation(290, 75);
            JPanel setupPanel = new JPanel(new BorderLayout());	    
		        setupDial.getContentPane().add(setupPanel, "Center");	             
		        JPanel setuptopPanel = new JPanel(new BorderLayout());
		        setupmidPanel = new JPanel(new BorderLayout());
		        JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		        JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		        JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		        JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		        
            setupDial.setBackground(panelbg);
            setuptopPanel.setBackground(panelbg);
            setupmidPanel.setBackground(panelbg);
            setupbotPanel.setBackground(panelbg);
            yrdistPanel.setBackground(panelbg);
            stucritPanel.setBackground(panelbg);
            selbuttonPanel.setBackground(panelbg);
            
            yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
            setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            JLabel yearLabel = new JLabel("Year:");
            yearLabel.setForeground(ltBlueC);
            // Four year codes from getYears. The combo is editable, so a typed code is also
            // accepted and goes straight into the queries.
            JComboBox yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
            yrCombo.setToolTipText("Select year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(60,25));
            
            // The current year is selected before the listener is added, so this first selection
            // does not reload the school list.
            try { yrCombo.setSelectedItem(schoolYearS); }
            catch(Exception setyrcombo) { System.out.println("exception setyrcombo is:  "+setyrcombo.toString()); }
            yrCombo.addActionListener(new ActionListener()
	        	{public void actionPerformed(ActionEvent e)
		    	    {   
		    	        try
		    	        {
		    	            // A year change is stored at once. Then schoolsV is reloaded for that
		    	            // year and the current district, and the school table is rebuilt. The
		    	            // rebuild must follow because getSchools emptied the Vector the old
		    	            // model held.
		    	            schoolYearS = yrCombo.getSelectedItem().toString();		          
                      if(schoolYearS == null) schoolYearS = "";
                      schoolYearS = schoolYearS.trim();
                      // A blank year shows a warning and leaves the school list as it was.
                      if(schoolYearS.equals(""))
                      {
                          myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year", true);
                          return;
                      }
                      // reset school list
                      schoolsV = getSchools(setupDial.getContentPane());
                      // An empty result becomes one unchecked blank row so the table still has a
                      // row to draw. The Ok button never counts this row, because its school
                      // number is blank.
                      if(schoolsV == null || schoolsV.size() < 1)
                      {
                          schoolsV = new Vector(1,1);
                          Vector colsV = new Vector(1,1);
                          colsV.addElement(new Boolean(false));
                          colsV.addElement("");
                          colsV.addElement("");
                          schoolsV.addElement(colsV);
                          colsV = null;
                      }
		    	            createSetupScreenSchSelTable(setupDial.getContentPane()); 
		    	        }
		    	        catch(Exception getnewyrex)
		    	        {
		    	            System.out.println("exception getnewyrex is:  "+getnewyrex);
		    	        }
            }
            });		    	
            JLabel distLabel = new JLabel("Dist:");
            distLabel.setForeground(ltBlueC);
            // Districts from getDists: the sponsor list while schoolDistrictS is 900, otherwise
            // just the current district.
            JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
            distCombo.setToolTipText("Select district to process");
            distCombo.setEditable(true);
            distCombo.setPreferredSize(new Dimension(50,25));
            
            // The district is selected before its listener exists, so this does not reload
            // schools.
            try
		          {
		                distCombo.setSelectedItem(schoolDistrictS);		    	    
		    		}
		    	  catch(Exception setdistcombo) { System.out.println("exception setdistcombo is:  "+setdistcombo.toString()); }
		    	  // Unless origSchoolS is "700", a non-blank preset district disables the combo so
		    	  // it cannot be changed here.
		    	  if(!origSchoolS.equals("700"))
		    	  {
		    	      String testselS = distCombo.getSelectedItem().toString();
		    	      if(testselS == null) testselS = "";
		    	      testselS = testselS.trim();
		    	      if(!testselS.equals("")) distCombo.setEnabled(false);
		    	  }
		    	  distCombo.addActionListener(new ActionListener()
	        	{public void actionPerformed(ActionEvent e)
		    	    {
		    	        try
		    	        {
		    	            // Same flow as the year change: store the district, reload schoolsV
		    	            // for the current year and this district, rebuild the school table.
		    	            schoolDistrictS = distCombo.getSelectedItem().toString();
		    	            if(schoolDistrictS == null) schoolDistrictS = "";
		    	            schoolDistrictS = schoolDistrictS.trim();
                      if(schoolDistrictS.equals(""))
                      {
                          myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number", true);
                          return;
                      }
                      // reset school list
                      schoolsV = getSchools(setupDial.getContentPane());
                      if(schoolsV == null || schoolsV.size() < 1)
                      {
                          schoolsV = new Vector(1,1);
                          Vector colsV = new Vector(1,1);
                          colsV.addElement(new Boolean(false));
                          colsV.addElement("");
                          colsV.addElement("");
                          schoolsV.addElement(colsV);
                          colsV = null;
                      }
		    	            createSetupScreenSchSelTable(setupDial.getContentPane());
		    	            distNum = distCombo.getSelectedItem().toString();
		    	        }
		    	        catch(Exception getnewyrex) { System.out.println("exception getnewyrex is:  "+getnewyrex); }
            }
            });
        JLabel semeLabel = new JLabel("Semester:");
        semeLabel.setForeground(ltBlueC);
        // Semesters 1 to 4. This combo is not editable, so its value is always one of these four.
        Vector semeV = new Vector(1,1);
        semeV.addElement("1");
        semeV.addElement("2");
        semeV.addElement("3");
        semeV.addElement("4");
        JComboBox semeCombo = new JComboBox(semeV);
        semeV = null;
        semeCombo.setToolTipText("Select semester to process for class rosters");
        semeCombo.setEditable(false);
        semeCombo.setPreferredSize(new Dimension(50,25));		    	    		    	  
        // Restores the last semester, or 1 when the field was blank.
        try { if(!usesemeS.equals("")) semeCombo.setSelectedItem(usesemeS); else semeCombo.setSelectedItem("1"); }
        catch(Exception setsemecombo) { System.out.println("exception setsemecombo is:  "+setsemecombo.toString()); }		    	    
        semeCombo.addActionListener(new ActionListener()
                {public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        // The semester is stored as soon as it changes. This matters because the
                        // roster query reads usesemeS, and Ok does not copy the combo into it.
                        usesemeS = semeCombo.getSelectedItem().toString();
                        if(usesemeS == null) usesemeS = "";
                        usesemeS = usesemeS.trim();
                  if(usesemeS.equals("")) 
                  {
                      myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid semester value for class rosters", true);
                      return;
                  }
                    }
                    catch(Exception getnewsemeex) { System.out.println("exception getnewsemeex is:  "+getnewsemeex.toString()); }            
                }
            });		    	           
            // Fifteen grade codes (-1, 00 to 12, and 99), all two characters, used by both grade
            // combos.
            Vector gradesV = new Vector(1,1);
		    	      gradesV.addElement("-1");
		    	      gradesV.addElement("00");
		    	      gradesV.addElement("01");
		    	      gradesV.addElement("02");
		    	      gradesV.addElement("03");
		    	      gradesV.addElement("04");
		    	      gradesV.addElement("05");
		    	      gradesV.addElement("06");
		    	      gradesV.addElement("07");
		    	      gradesV.addElement("08");
		    	      gradesV.addElement("09");
		    	      gradesV.addElement("10");
		    	      gradesV.addElement("11");
		    	      gradesV.addElement("12");
		    	      gradesV.addElement("99");
	        final JComboBox stugdFromCB = new JComboBox(gradesV);
	        final JComboBox stugdToCB = new JComboBox(gradesV);
            // Both grade lists show all fifteen codes without a scroll bar.
            stugdFromCB.setMaximumRowCount(gradesV.size());
            stugdToCB.setMaximumRowCount(gradesV.size());
            gradesV = null;
            // Restores the last grade bounds, or the first code when a bound was blank.
            try { if(!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS); else stugdFromCB.setSelectedIndex(0); }
            catch(Exception setgdfrom) { System.out.println("exception setgdfrom is:  "+setgdfrom.toString()); }
            try { if(!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS); else stugdToCB.setSelectedIndex(0); }
            catch(Exception setgdto) { System.out.println("exception setgdto is:  "+setgdto.toString()); }
            stugdFromCB.addActionListener(new ActionListener()
	    	    {
	    	        public void actionPerformed(ActionEvent e)
	    	        {
	    	            try
	    	            {
	    	                // After the blank-grade warning below sets this flag, the very next
	    	                // From event is ignored and the flag cleared. A blank typed entry in
	    	                // the editable combo is what reaches that warning.
	    	                if(gdfromerrshownBool)
	    	                {
	    	                    gdfromerrshownBool = false;
	    	                    return;    	                 
	    	                }
	    	                stugdFromS = "";
	    	                try 
	    	                {stugdFromS = stugdFromCB.getSelectedItem().toString(); }
	    	                catch(Exception getstugdfromerrtosction1)
	    	                {
	    	                    System.out.println("exception getstugdfromerrtosction1 is:  "+getstugdfromerrtosction1.toString());
	    	                    getstugdfromerrtosction1.printStackTrace();
                              myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student FROM grade level.\n\nERROR:\n\n"+getstugdfromerrtosction1.toString(), true);
	    	                    return;
	    	                }
	    	                
	    	                if(stugdFromS == null) stugdFromS = "";
	    	                stugdFromS = stugdFromS.trim();
	    	                if(stugdFromS.equals(""))
	    	                {
	    	                    gdfromerrshownBool = true;
                              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting student grade level.\n", true);
                              return;
	    	                }
	    	                // The To value is re-read from its combo so the comparison below uses
	    	                // what is shown, not an older field value.
	    	                try 
	    	                {
	    	                    stugdToS = stugdToCB.getSelectedItem().toString();
	    	                    if(stugdToS == null) stugdToS = "";
	    	                    stugdToS = stugdToS.trim();
	    	                }
	    	                catch(Exception getstugdtoerrfromsction)
	    	                {
	    	                    System.out.println("exception getstugdtoerrfromsction is:  "+getstugdtoerrfromsction.toString());
	    	                    getstugdtoerrfromsction.printStackTrace();
	    	                    // If To cannot be read, it is taken as 99, the top code. From can
	    	                    // never exceed it, so no swap follows.
	    	                    stugdToS = "99";
	    	                }
	    	                try		// SORT THE CURRENT GRADELEVELS SELECTED, THEN RESET THE VALUES
	    	                {
	    	                    // Keeps the range ordered. Example: From set to 10 while To shows
	    	                    // 05 gives atoi 10 > 5, so the values are swapped to 05 and 10 and
	    	                    // both combos reselected. Those setSelectedItem calls can fire
	    	                    // these listeners again; the re-entered listeners find the pair in
	    	                    // order and stop.
	    	                    if(Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
	    	                    {
	    	                        try
	    	                        {
	    	                            String savegdfS = stugdFromS;
	    	                            stugdFromS = stugdToS;
	    	                            stugdToS = savegdfS;
	    	                            stugdFromCB.setSelectedItem(stugdFromS);
	    	                            stugdToCB.setSelectedItem(stugdToS);
	    	                        }
	    	                        catch(Exception resetgdfromex)
	    	                        {
	    	                            System.out.println("in grade FROM combobox action, exception resetgdtoex is:  "+resetgdfromex.toString());
	    	                            resetgdfromex.printStackTrace();
	    	                        }
	    	                    }
	    	                }
	    	                catch(Exception checkgdfromex) { System.out.println("exception checkgdfromex is:  "+checkgdfromex); }
	    	            }
	    	            catch(Exception gradeFactionerr)
	    	            {
	    	                System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
	    	            }
	    	        }
	    	    });
        stugdToCB.addActionListener(new ActionListener()
	    	    {
	    	        public void actionPerformed(ActionEvent e)
	    	        {
	    	            try
	    	            {
	    	                // Mirrors the From listener with the roles reversed, including the
	    	                // one-shot skip after a blank-grade warning.
	    	                if(gdtoerrshownBool)
	    	                {
	    	                    gdtoerrshownBool = false;
	    	                    return;    	                 
	    	                }
	    	                stugdToS = "";
	    	                try 
	    	                {stugdToS = stugdToCB.getSelectedItem().toString(); }
	    	                catch(Exception getstugdtoerrtosction1)
	    	                {
	    	                    System.out.println("exception getstugdtoerrtosction1 is:  "+getstugdtoerrtosction1.toString());
	    	                    getstugdtoerrtosction1.printStackTrace();
                              myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student TO grade level.\n\nERROR:\n\n"+getstugdtoerrtosction1.toString(), true);
	    	                    return;
	    	                }
	    	                
	    	                if(stugdToS == null) stugdToS = "";
	    	                stugdToS = stugdToS.trim();
	    	                if(stugdToS.equals(""))
	    	                {
	    	                    gdtoerrshownBool = true;
                              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid ending grade level.\n", true);
                              return;
	    	                }
	    	                try 
	    	                {
	    	                    stugdFromS = stugdFromCB.getSelectedItem().toString();
	    	                    if(stugdFromS == null) stugdFromS = "";
	    	                    stugdFromS = stugdFromS.trim();
	    	                }
	    	                catch(Exception getstugdfromerrtosction)
	    	                {
	    	                    System.out.println("exception getstugdfromerrtosction is:  "+getstugdfromerrtosction.toString());
	    	                    getstugdfromerrtosction.printStackTrace();
	    	                    // If From cannot be read, it is taken as -1, the bottom code. It
	    	                    // can never exceed To, so no swap follows.
	    	                    stugdFromS = "-1";
	    	                }
	    	                try		// SORT THE CURRENT GRADELEVELS SELECTED, THEN RESET THE VALUES
	    	                {
	    	                    // Same ordering rule as the From listener. Example: To set to 03
	    	                    // while From shows 06 swaps them to From 03 and To 06.
	    	                    if(Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
	    	                    {
	    	                        try
	    	                        {
	    	                            String savegdfS = stugdFromS;
	    	                            stugdFromS = stugdToS;
	    	                            stugdToS = savegdfS;
	    	                            stugdFromCB.setSelectedItem(stugdFromS);
	    	                            stugdToCB.setSelectedItem(stugdToS);
	    	                        }
	    	                        catch(Exception resetgdtoex)
	    	                        {
	    	                            System.out.println("in grade TO combobox action, exception resetgdtoex is:  "+resetgdtoex.toString());
	    	                            resetgdtoex.printStackTrace();
	    	                        }
	    	                    }
	    	                }
	    	                catch(Exception checkgdtoex) { System.out.println("exception checkgdtoex is:  "+checkgdtoex); }
	    	            }
	    	            catch(Exception gradeTactionerr)
	    	            {
	    	                System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
	    	                gradeTactionerr.printStackTrace();
	    	            }
	    	        }
	    	    });
            stugdFromCB.setPreferredSize(new Dimension(40,22));
            stugdFromCB.setSize(new Dimension(50,22));
            // Both grade combos are editable, so typed values reach the listeners. Text that is
            // not a listed code is still compared through Functions.atoi.
            stugdFromCB.setEditable(true);
            stugdFromCB.setToolTipText("Select starting student grade");
            stugdToCB.setPreferredSize(new Dimension(40,22));
            stugdToCB.setEditable(true);
            stugdToCB.setToolTipText("Select ending student grade");
            JLabel stugdfL = new JLabel(" Gd From:");
            stugdfL.setForeground(ltBlueC);
            JLabel stugdtL = new JLabel(" Gd To:");
            stugdtL.setForeground(ltBlueC);
            // The previous Active Only button is dropped, and a new one is made from activeOnlyB
            // so the last choice carries over.
            try { activeCB = null; }
            catch(Exception removoldact) { }
            activeCB = new JRadioButton("Active Only", activeOnlyB);
            activeCB.setForeground(ltBlueC);
            activeCB.setBackground(panelbg);
            activeCB.setToolTipText("Click to place checkmark in box to process active students only");
            JLabel asOfLabelL = new JLabel(" As Of:");
            asOfLabelL.setForeground(ltBlueC);
            try { asOfDateT = null; }
            catch(Exception remooldasofdate) {}
            asOfDateT = new JTextField();
            asOfDateT.setPreferredSize(new Dimension(70,22));
            asOfDateT.setToolTipText("Select an active 'as of' date for active students");
            // Red marks the as-of field while it is in use; a disabled field is shown white.
            asOfDateT.setBackground(Color.red);
            if(!activeOnlyB) 
            {
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
            else 
            {
              asOfDateT.setEnabled(true);
              asOfDateT.setBackground(Color.red);
            }            
            // The as-of field is refilled with today's date as MM/dd/yyyy on every setup, whatever
            // was entered last time.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf= new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            String currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();
            try {  asOfDateT.setText(currDateS); }
            catch(Exception setAsOfDateEx)
            {
              System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
              System.out.println("unable to set as of date text field with today's date");
            }           
            // Pressing the as-of field calls showDate to rework its text, but only while the field
            // is enabled. A disabled field just turns white again.
            asOfDateT.addMouseListener(new MouseAdapter() 
        	  {
        	      public void mousePressed(MouseEvent me) 
        	      {
        	          try
        	          {
        	              asOfDateT.setBackground(Color.red);
                          if(asOfDateT.isEnabled()) showDate(asOfDateT,setupDial);
                          else asOfDateT.setBackground(Color.white);
        	          }
        	          catch(Exception asofdateboxaction)
        	          {
        	              System.out.println("exception asofdateboxaction is:  "+asofdateboxaction.toString());
        	              asofdateboxaction.printStackTrace();
        	          }
        	      }
        	  });
            // Toggling Active Only saves the state in activeOnlyB. On enables a red as-of field;
            // off disables it and shows it white.
            activeCB.addActionListener(new ActionListener()
        	{
        	    public void actionPerformed(ActionEvent e)
        	    {
        	        try
        	        {
                      activeOnlyB = activeCB.isSelected();
                      asOfDateT.setEnabled(true);
                      asOfDateT.setBackground(Color.red);
                      if(!activeOnlyB) 
                      {
                          asOfDateT.setEnabled(false);
                          asOfDateT.setBackground(Color.white);
                      }
                      else
                      {
                          try
                          {
                              String adateS = asOfDateT.getText();
                              if(adateS == null) adateS = "";
                              adateS = adateS.trim();
                              // Switching Active Only back on with an empty as-of field refills it
                              // with today's date.
                              if(adateS.equals(""))
                              {                          
                            	    	Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                            	    	SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                			    sdf2.setTimeZone(TimeZone.getDefault());
                			    String currDate2S = sdf2.format(cal2.getTime());
                			    currDate2S = currDate2S.trim();
                			    asOfDateT.setText(currDate2S);
                              }
                          }
                          catch(Exception resetasdate)
                          {
                              System.out.println("in activeCB action, exception resetasdate is:  "+resetasdate.toString());
                              resetasdate.printStackTrace();
                          }
                      }
        	        }
        	        catch(Exception endisableactive)
        	        {
        	            System.out.println("exception endisableactive is:  "+endisableactive.toString());
        	            endisableactive.printStackTrace();
        	        }
        	    }
		    	});        
            // Layout: year, district and semester on top with the student criteria under them; the
            // two selection tables and the select buttons in the middle; Ok and Cancel at the
            // bottom.
            setupPanel.add(setuptopPanel,"North");
            setupPanel.add(setupmidPanel,"Center");
            setupPanel.add(setupbotPanel,"South");
            setuptopPanel.add(yrdistPanel,"North");
            setuptopPanel.add(stucritPanel,"South");
            yrdistPanel.add(yearLabel);
            yrdistPanel.add(yrCombo);
            yrdistPanel.add(distLabel);
            yrdistPanel.add(distCombo);
            yrdistPanel.add(semeLabel);
            yrdistPanel.add(semeCombo);
            stucritPanel.add(stugdfL);
            stucritPanel.add(stugdFromCB);
            stucritPanel.add(stugdtL);
            stucritPanel.add(stugdToCB);
            stucritPanel.add(activeCB);
            stucritPanel.add(new JLabel(""));
            stucritPanel.add(asOfLabelL);
            stucritPanel.add(asOfDateT);
            // The two selection tables sit side by side in a split pane, data groups on the left
            // and schools on the right.
            setupfileselTablePanel.add(selFileTblScroll, null);
            selFileTblScroll.getViewport().add(fileselTable, null);
            setupschselTablePanel.add(selSchTblScroll, null);
            selSchTblScroll.getViewport().add(schselTable, null);
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupfileselTablePanel ,setupschselTablePanel);
            splitPane.setOneTouchExpandable(false);
            final miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
            final miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list",100,22);
            selbuttonPanel.add(selallB);
            selbuttonPanel.add(unselallB);
            // SEL ALL writes true into column 0 of every school row through the model. UNSEL ALL
            // below writes false the same way.
            selallB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        // With no rows, nothing is changed. Otherwise the table is repainted so
                        // the new checks show at once.
                        if(schselTable.getModel().getRowCount() > 0)
                        {                    
                    		for(int mrowI=0;mrowI<schselTable.getModel().getRowCount();mrowI++)
                    		{schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);}   // sets value for checkbox
                    		schselTable.repaint();
                    		schselTable.revalidate();
                        }                            		
                    }
                    catch(Exception selallerr)
                    {
                        System.out.println("exception selallerr is:  "+selallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem selecting all teachers.\n\nERROR:\n\n"+selallerr.toString(),true);
                    }
                }
            });
            unselallB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    try
                    {
                        if(schselTable.getModel().getRowCount() > 0)
                        {
                    		for(int mrowI=0;mrowI<schselTable.getModel().getRowCount();mrowI++)
                    		{schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);}   // sets value for checkbox
                    		schselTable.repaint();
                    		schselTable.revalidate();
                        }
                    }
                    catch(Exception unselallerr)
                    {
                        System.out.println("exception unselallerr is:  "+unselallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem de-selecting all teachers.\n\nERROR:\n\n"+unselallerr.toString(),true);
                    }
                }
            });
            // The split pane and button row take the dialog width, at least 450, with fixed
            // heights of 185 and 30.
            int sdialWI = setupDial.getWidth();
            if(sdialWI < 450) sdialWI = 450;
            splitPane.setPreferredSize(new Dimension(sdialWI,185)); 
            selbuttonPanel.setPreferredSize(new Dimension(sdialWI,30));
            setupmidPanel.add(splitPane,"North");
            setupmidPanel.add(selbuttonPanel,"South");
            // The data-group table is built first so its column widths exist when the divider
            // position is computed below.
            createScreensFileSelTable(getContentPane());
		    	    // Schools are loaded for the year and district already in the fields before
		    	    // the dialog appears. An empty result gets the usual blank placeholder row.
		    	    schoolsV = getSchools(setupDial.getContentPane());
            if(schoolsV == null || schoolsV.size() < 1)
		    	    {
		    	        schoolsV = new Vector(1,1);
		    	        Vector colsV = new Vector(1,1);
		    	        colsV.addElement(new Boolean(false));
		    	        colsV.addElement("");
		    	        colsV.addElement("");
		    	        schoolsV.addElement(colsV);
		    	        colsV = null;
		    	    }	    	    

		    	    createSetupScreenSchSelTable(getContentPane());
		    	    
		    	    // Now reset size of splitPane divider
		    	    int ttlrpttblWI = 0;
		    	    // The divider goes just right of the data-group table: its column widths, 30 +
		    	    // 130 = 160, plus the divider size.
		    	    try  
		    	    {
		    	        if(fileselTable.getModel().getColumnCount() > 0)
		    	        {
		    	            for(int ctrI=0;ctrI<fileselTable.getModel().getColumnCount(); ctrI++)
		    	       	    {
		    	       		    TableColumn tblTC = fileselTable.getColumnModel().getColumn(ctrI);
		    	       		    int cwI = tblTC.getWidth();
		    	       		    ttlrpttblWI += cwI;
		    	       	    }
		    	        }
		    	    }		    	   	    		    	    
            catch(Exception compttltblwidth)
            { 
                System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  "+compttltblwidth.toString());
    	        	compttltblwidth.printStackTrace();
            }
            int splitpaneDivWidthI = splitPane.getDividerSize();
            splitPane.setDividerLocation(ttlrpttblWI+splitpaneDivWidthI);
              
            final miscButton okButton = new miscButton("Ok", "Save settings and close");
            final miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
		        setupbotPanel.add(okButton);
		        setupbotPanel.add(cancelButton);
		        // Ok reads every control, finds the checked data group and the checked schools,
		        // and rejects missing input with one combined message. It then asks for
		        // confirmation, closes the dialog and fills the main table for the chosen group.
		        okButton.addActionListener(new ActionListener()
	        	{public void actionPerformed(ActionEvent e)
		    	    {
		    	        try
		    	        {
		    	            String tyrS = "";
		    	            String tdistS = "";            
		    	            String gdfS = "";
		    	            String gdtS = "";
		    	            String asdateS = "";
		            	        String tsemeS = "";       	
		    	            // Values are read straight from the controls here, not from the fields
		    	            // that the combo listeners update.
		    	            tyrS = yrCombo.getSelectedItem().toString();             
		    	            tdistS = distCombo.getSelectedItem().toString();               	          
		    	            gdfS = stugdFromCB.getSelectedItem().toString();
		    	            gdtS = stugdToCB.getSelectedItem().toString();	
		    	            tsemeS = semeCombo.getSelectedItem().toString();	    		    	            
		    	            asdateS = asOfDateT.getText();
		    	            if(tyrS == null) tyrS = "";
		    	            tyrS = tyrS.trim();
		    	            if(tdistS == null) tdistS = "";
		    	            tdistS = tdistS.trim();
		    	            if(gdfS == null) gdfS = "";
		    	            gdfS = gdfS.trim();
		    	            if(gdtS == null) gdtS = "";
		    	            gdtS = gdtS.trim();
		    	            if(asdateS == null) asdateS = "";
		    	            asdateS = asdateS.trim();
		    	            if(tsemeS == null) tsemeS = "";
		    	            tsemeS = tsemeS.trim();			    	            
  			    	        boolean fileselectedBool = false;
  			    	        boolean schselectedBool = false;
  			    	        String oldschlistS = schinlistS;
  			    	        // fileselectedS and schinlistS are cleared before the scans, so a
  			    	        // rejected Ok leaves them holding only this attempt's results.
  			    	        fileselectedS = "";
  			    	        schinlistS = "";
  			    	        
		    	            // The first checked row gives the data group. The table's click
		    	            // handler keeps at most one row checked.
		    	            try
		    	            {
  		    	                if(fileselTable == null)
  			    	            {
  			    	                myDialog = new showDialog(setupDial.getContentPane(),"Problem with the file selection table.\n\nIt is undefined.  Contact JPAMS.",true);
  			    	                return;
  			    	            }
  			    	        for(int tI=0;tI<fileselTable.getModel().getRowCount();tI++)
  			    	        {
  			    	            String selS = fileselTable.getModel().getValueAt(tI,0).toString();
  			    	            if(selS == null) selS = "";
  			    	            selS = selS.trim();
  			    	            if(selS.equals("true"))
  			    	            {
  			    	                fileselectedBool = true;
  			    	                fileselectedS = fileselTable.getModel().getValueAt(tI,1).toString();
  			    	                break;
  			    	            }
  			    	        }			    	        
  			    	    }
		    	            catch(Exception testfiles)
		    	            {
		    	                System.out.println("setup ok button action, exception testfiles is:  "+testfiles.toString());
		    	                testfiles.printStackTrace();
		    	                myDialog = new showDialog(thisPane,"Unable to verify that a file to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n"+testfiles.toString(),true);
		    	                return;
		    	            }  
		    	            if(fileselectedS == null) fileselectedS = "";
		    	            fileselectedS = fileselectedS.trim();
		    	            try
			    	    	    {
			    	         	    if(schselTable == null)
			    	    	    {
			    	    	        myDialog = new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
			    	       	        return;
			    	            }
			    	    	    String selS = "";
			    	    	    String selschS = "";
			    	    	    // Every checked school with a non-blank number is appended to
			    	    	    // schinlistS; for example, 001 then 014 gives '001','014'.
			    	    	    for(int tI=0;tI<schselTable.getModel().getRowCount();tI++)
			    	    	    {
			    	    	        selS = schselTable.getModel().getValueAt(tI,0).toString();
			    	    	        if(selS == null) selS = "";
			    	    	        selS = selS.trim();
			    	    	       	selschS = schselTable.getModel().getValueAt(tI,1).toString();
			    	    	        if(selschS == null) selschS = "";
			    	    	        selschS = selschS.trim();
			    	    	        // Rows with a blank school number, such as the placeholder
			    	    	        // row, never join the list, even when checked.
			    	    	        if(selS.equals("true") && !selschS.equals(""))
			    	    	        {
			    	    	            schselectedBool = true;			    	    	            
			    	    	            // SAVE SELECTED SCHOOLS TO STRING FOR USE IN SQL IN-LISTS
			    	    	            if(!schinlistS.equals(""))
			    	    	            {schinlistS = schinlistS+",'"+selschS+"'";}
			    	    	            else
			    	    	            {schinlistS = "'"+selschS+"'";}
			    	    	        }
			    	    	    }
			    	    	}
			    	    	catch(Exception testschools)
			    	    	{
			    	    	    System.out.println("setup ok button action, exception testschools is:  "+testschools.toString());
			    	    	    testschools.printStackTrace();
			    	    	    myDialog = new showDialog(thisPane,"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n"+testschools.toString(),true);
			    	    	    return;
			    	    	}			    	           
			    	    	if(schinlistS == null) schinlistS = "";
			    	    	schinlistS = schinlistS.trim();
			    	    	// VERIFY VALUES ARE NOT ALL NULL OR EMPTY 
			    	    	String errmsgS = "";
		    	    	     	// All problems are gathered into one message so the user sees
		    	    	     	// every missing item at once. The as-of date is required only
		    	    	     	// while Active Only is selected.
		    	    	     	if(tyrS.equals(""))  errmsgS = errmsgS + "\n- Year not selected";
		    	    	     	if(tdistS.equals(""))  errmsgS = errmsgS + "\n- District not selected";
			    	    	   	if(gdfS.equals("")) errmsgS = errmsgS + "\n- Grade from not selected";
		    	    	     	if(gdtS.equals(""))  errmsgS = errmsgS + "\n- Grade to not selected";		    	    	     	
		    	    	     	if(activeCB.isSelected())
		    	    	     	{if(asdateS.equals(""))  errmsgS = errmsgS + "\n- As of date not selected";}		    	    	     	    
		    	    	     	if(tsemeS.equals(""))  errmsgS = errmsgS + "\n- Semester not selected";	
		    	    	     	if(!fileselectedBool || fileselectedS.equals("")) errmsgS = errmsgS + "\n- No data group to process selected";
		    	    	     	if(!schselectedBool || schinlistS.equals("")) errmsgS = errmsgS + "\n- No school to process selected";  
		    	    	     	// Any problem stops here with the dialog still open, so the user
		    	    	     	// can correct the input and press Ok again.
		    	    	     	if(!errmsgS.equals(""))
		    	    	     	{
		    	    	     	    errmsgS = "INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n";			    	                
                              myDialog = new showDialog(setupDial.getContentPane(),errmsgS, true);
                              return;
		    	    	     	}
		    	    	     	
		    	                // FILL *IN's WITH USER'S ENTRY
		    	            	schoolYearS = tyrS;
                        schoolDistrictS = tdistS;
                        stugdFromS = gdfS;
                        stugdToS = gdtS;                        
                        // The dialog values are copied into the shared query fields only after
                        // validation. The school list is then wrapped in parentheses to form a
                        // complete SQL in-list.
                        if(!schinlistS.equals("")) schinlistS = "("+schinlistS+")";
                        String actmsgS = "";
                          // The confirmation mentions the as-of date only while Active Only is
                          // both selected and enabled.
                          if(activeCB.isSelected() && activeCB.isEnabled()) 
                          {
                              String adateS = asOfDateT.getText();
                              if(adateS == null) adateS = "";
                              adateS = adateS.trim();
                              actmsgS = "\nActive only as of:  "+adateS;
                          }
                        String contmsgS = "Are you sure you want to create the data for:\n\nFile:  "+fileselectedS+"\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nGrade range:  "+stugdFromS+" to "+stugdToS+"\nSemester:  "+tsemeS;
                        if(!actmsgS.equals("")) contmsgS = contmsgS + actmsgS;	    	                
                        // Choosing No keeps the dialog open, but the year, district and grade
                        // fields already hold the new values.
                        int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);         	
                        if (n != JOptionPane.YES_OPTION) return;
                        // Hiding the dialog ends the modal wait in getSetup. The display method
                        // for the chosen group then runs.
                        setupDial.setVisible(false);
                        setupDial.dispose();
                        // Build output report(s)						
                        if(fileselectedS.equals("District Admin."))
                        {
                            // The four branches are alike: a DisplayMessage with a please-wait
                            // text is created before the display method runs and disposed after.
                            // Any exception thrown out of the method is swallowed here, so each
                            // display method shows its own error dialogs.
                            try
                            {
                                DisplayMessage dm = new DisplayMessage("Selecting the district record, please wait...");
                                displaydistrictresults(thisPane);
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }
                            catch(Exception procdist) {}
                        }
                        else if(fileselectedS.equals("School Admin."))
                        {
                            try
                            {
                                DisplayMessage dm = new DisplayMessage("Selecting the school records, please wait...");
                                displayschoolresults(thisPane);
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }
                            catch(Exception procsch) {}
			    	                	
			    	            }
			    	            else if(fileselectedS.equals("Teachers"))
			    	            {
                            try
                            {
                                DisplayMessage dm = new DisplayMessage("Building the teacher rosters, please wait...");                                
                                displayclassrosterresults(thisPane);
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }
                            catch(Exception proctearoster) {}
			    	            }
			    	            else if(fileselectedS.equals("Students"))
			    	            {
                            try
                            {
                                DisplayMessage dm = new DisplayMessage("Selecting the students, please wait...");                                
                                displaystudentresults(thisPane);
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            }
                            catch(Exception procstus) {}
                        }
                        
		        	    }
		        	    catch(Exception validinputforok)
		    	        {
		    	            System.out.println("setup ok button action, exception validinputforok is:  "+validinputforok.toString());
		    	            validinputforok.printStackTrace();
                        myDialog = new showDialog(thisPane,"Problem starting the process.\n\nERROR:\n\n"+validinputforok.toString(),true);
		    	        }
		    	        distNum = distCombo.getSelectedItem().toString();
		    	    } 
		    	
        });
		    
	      // Cancel only hides the dialog. Year, district, semester and grade changes already
	      // stored by the combo listeners stay in the fields.
	      cancelButton.addActionListener(new ActionListener()
	        	{public void actionPerformed(ActionEvent e)
		    	    {
		    	        setupDial.setVisible(false);
		    	        setupDial.dispose();  
		    	    }
	        });
            // Blocks here until Ok or Cancel hides the dialog.
            setupDial.setVisible(true);
        }
	    catch(Exception getSetupAllEx)
		{
		    System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
		    System.out.println("unable to show the setup screen");
		    myDialog = new showDialog(thisPane,"Unable to show the setup dialog",true);
		}
	} // -------------- END GETSETUP ----------------	

	/**
	 * Rewrites the as-of field text. Six characters, or eight digits with no slash, get slashes
	 * after positions 2 and 4; for example, ABCDEF becomes AB/CD/EF. The result then passes
	 * through GetADate, FormatDate and MiscFunctions.makeDate before being written back. A failure
	 * shows an error dialog on inPane.
	 */
	void showDate(JTextField datetxt,Container inPane)
	{
	  try
	  {    
      String curDateStr = datetxt.getText();    
        // convert MMDDYY or MMDDYYYY input to MM/DD/YY or MM/DD/YYYY
        if(curDateStr.length() == 6)
        {
        	String month  = curDateStr.substring(0,2);
        	String day    = curDateStr.substring(2,4);
        	String year   = curDateStr.substring(4,6);    
        	curDateStr = month+"/"+day+"/"+year;
        }
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
        	String month = curDateStr.substring(0,2);
        	String day   = curDateStr.substring(2,4);
        	String year  = curDateStr.substring(4,8);
        	curDateStr = month+"/"+day+"/"+year;        
      	}      	
	    if (curDateStr != null)
	    {curDateStr = curDateStr.trim();}
	    GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) newDateStr = "";      
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String  finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
      
      boolean dateCheck = false;  // no need to check as of date to see if a weekend
      if(dateCheck)
      {
      	int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      	int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      	int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      	Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      	int day = today.get(Calendar.DAY_OF_WEEK);
      	if (day == Calendar.SATURDAY || day == Calendar.SUNDAY)
      	{
      	  JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.",
      	                                  "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
      	  return;
      	}
      	datetxt.setText(finDateStr);
      }
      else
      {datetxt.setText(finDateStr);}
	  }
	  catch(Exception showdateselscrnerr)
	  {
	      System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+showdateselscrnerr.toString());
	      showdateselscrnerr.printStackTrace();
	      myDialog = new showDialog(inPane,"Problem showing the date selection screen.\n\nERROR:\n\n"+showdateselscrnerr.toString(),true);
	  }	 
	}
	
	/**
	 * Builds four year codes, each two two-digit years joined, starting two years before the first
	 * two digits of saveYrS and wrapping at 100. Example: saveYrS 0910 gives 09, raised to 109
	 * because it is below 12, minus 2 is 107, wrapped to 07, so the list is 0708, 0809, 0910,
	 * 1011.
	 */
	Vector getYears(Container inPane)
	{  // ----- BEGIN GETYEARS -----
	    Vector yrsV = new Vector(1,1);
	    try
	    {    
            // for stu yr list
            boolean useNextYrBool = false;
            int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
            // Values below 12 get 100 added before subtracting 2. For example, 01 becomes 99
            // rather than -1, giving 9900, 0001, 0102, 0203.
            if(lastyr < 12) lastyr = lastyr+100;
    		lastyr = lastyr-2;
    		for(int a = 0; a < 4; a++)
    		{  
      		if(lastyr >= 100) lastyr = lastyr-100;
      		String stuyear = Integer.toString(lastyr);
      		int yearLen = stuyear.length();
      		// Pads a single-digit year with a leading zero.
      		for(int b = yearLen; b < 2; b++)
      		{
        			stuyear = "0"+stuyear;
      		}
      		int nextyr = lastyr+1;
      		if(nextyr >= 100) nextyr = nextyr-100;
      		String stunyear = Integer.toString(nextyr);
      		yearLen = stunyear.length();
      		for(int b = yearLen; b < 2; b++)
      		{
        			stunyear = "0"+stunyear;
      		}
      		stuyear = stuyear+stunyear;
      		if(stuyear == null) stuyear = "";
          stuyear = stuyear.trim();
      		yrsV.addElement(stuyear);
      		lastyr++;
        }
	    }
	    catch(Exception buildyrslist)
	    {
	        System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
	        buildyrslist.printStackTrace();
          myDialog = new showDialog(inPane,"Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n"+buildyrslist.toString(),true);
          // On failure the list holds one empty entry so the combo can still be built.
          yrsV.addElement("");
	    }	    
	    return yrsV;
	} // ----- END GETYEARS -----
	
	/**
	 * Returns the district choices for the setup combo. While schoolDistrictS is 900, these are
	 * the distinct spdistrict values from sponsor in order; otherwise only schoolDistrictS. A
	 * query failure is logged, and whatever was read before it is returned.
	 */
	Vector getDists(Container inPane)	// Vector which holds return results
	{    // ------------ BEGIN GETDISTS	-------------
		Vector distV = new Vector(1,1);
		//Building combobox for district
    if(schoolDistrictS.equals("900"))
    {      
            // get distinct district list from sponsor file
            String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
                ResultSet results = null;
                try
                {
                	results = dlink.executeQuery(sql, false);
                    while(results.next())
                    {distV.add(results.getString("spdistrict"));
                    }
                    results.close();                      
                }
                catch(SQLException sqle)
                {
                     System.out.println("initializeDistrict "+sqle);                         
                }
    }
    else distV.add(schoolDistrictS);
    return distV;
	} // ------------ END GETDISTS	--------------
	
	/**
	 * Reloads schoolsV from sponsor for the year and district in schoolYearS and schoolDistrictS,
	 * then returns it. Each row is a Boolean checked flag, school number and name, ordered by
	 * name. A failed query or empty result gives one unchecked blank row plus a message. When
	 * origSchoolS is not 700, only that school is kept.
	 */
	Vector getSchools(Container inPane)  // begin getSchools
	{
	  // The old Vector is emptied before being replaced, and the school table model may still hold
	  // it. Every caller therefore rebuilds the school table right after this call.
	  schoolsV.removeAllElements();
	  schoolsV = new Vector(1,1);
      try 
	  {
        // Year and district are bound as strings in that order.
        String queryS = "select distinct spschool, spname from sponsor where spyear = ? and spdistrict = ? order by spname";
        ResultSet sponsorschRS = null;
        try
        {
            if(debugBool) System.out.println("query to get schools for school combo is:  "+queryS);
            PreparedStatement sponsorschPS = dlink.prepareStatement(queryS,false);
            sponsorschPS.setString(1, schoolYearS);
            sponsorschPS.setString(2, schoolDistrictS);
            sponsorschRS = sponsorschPS.executeQuery();
        }
        catch(Exception rsEx)
	      {
            System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");   
            System.out.println("queryS is: "+queryS);
            try
            {
            	sponsorschRS.close();
                sponsorschRS = null;
            }
            catch(Exception closesponsorschRS) { }            
            myDialog = new showDialog(getContentPane(),"Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!",true);
            Vector colsV = new Vector(1,1);
            colsV.addElement(new Boolean(false));
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
            return schoolsV;
        }                
        try
        {
            // first() followed by a do-while reads every row from the first. A null or empty
            // result set takes the else branch with the warning and placeholder row.
            if(sponsorschRS != null && sponsorschRS.first())
            {
            	String nextSchNumS = "";
	        	    String nextSchNameS = "";	        	        
                do 
                {
                    nextSchNumS = sponsorschRS.getString("spschool");
                	if(nextSchNumS == null) nextSchNumS = "";
                	nextSchNumS = nextSchNumS.trim();                	
			    nextSchNameS = sponsorschRS.getString("spname");
			    if(nextSchNameS == null) nextSchNameS = "";
			    nextSchNameS = nextSchNameS.trim();			    
			    if(!nextSchNumS.equals(""))
			    {
			        // Unless origSchoolS is "700", only the row whose number equals origSchoolS is
			        // added, checked, and the loop stops there. If no row matches, schoolsV stays
			        // empty, and the callers add their own placeholder row.
			        if(!origSchoolS.equals("700"))
			        {
			            if(nextSchNumS.equals(origSchoolS))
			            {
			                Vector colsV = new Vector(1,1);
			                colsV.addElement(new Boolean(true));
			                colsV.addElement(nextSchNumS);
			                colsV.addElement(nextSchNameS);
                                schoolsV.addElement(colsV);
                                colsV = null;
                                // defschNdxI is set only while still negative, so the first
                                // default index found is kept across reloads.
                                if(defschNdxI < 0) defschNdxI = schoolsV.size() - 1;
                                break;
                            }
			        }
                      else
	        			    {
	        			        // With origSchoolS "700", every non-blank school is added already
	        			        // checked, in the name order of the query.
	        			        Vector colsV = new Vector(1,1);
	        			        colsV.addElement(new Boolean(true));
	        			        colsV.addElement(nextSchNumS);
	        			        colsV.addElement(nextSchNameS);
                                schoolsV.addElement(colsV);
                                colsV = null;
    			                // A school numbered 700 becomes the default index if none has been
    			                // set yet.
    			                if(nextSchNumS.equals("700"))
    			                { if(defschNdxI < 0) defschNdxI = schoolsV.size() - 1; }
    			            }
			    }
                }while(sponsorschRS.next());
            }
            else
                {
                    myDialog = new showDialog(inPane, "No sponsor records were found to get the schools for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\n",true);
                    schoolsV = new Vector(1,1);                        
                    Vector colsV = new Vector(1,1);
                    colsV.addElement(new Boolean(false));
                    colsV.addElement("");
                    colsV.addElement("");
                    schoolsV.addElement(colsV);
                    colsV = null;
            }                
        }
        catch(Exception processRSEx)
        {
            System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'"); 
            myDialog = new showDialog(inPane, "Unable to get schools for selection.\n\nContact your system administrator !!!",true);                        
            schoolsV = new Vector(1,1);                        
            Vector colsV = new Vector(1,1);
            colsV.addElement(new Boolean(false));
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
        }
          
        try
          {
              sponsorschRS.close();
              sponsorschRS = null;  
          }
          catch(Exception closesponsorschRS) { }            
      }
      catch (Exception e) {
                  System.out.println("Exception e is: " + e + " in - getSchools");
                  myDialog = new showDialog(inPane, "Unable to get school numbers.\n\nContact your system administrator !!!", true);
                  schoolsV = new Vector(1,1);                        
                  Vector colsV = new Vector(1,1);
                  colsV.addElement(new Boolean(false));
                  colsV.addElement("");
                  colsV.addElement("");
                  schoolsV.addElement(colsV);
                  colsV = null;
      } 
    return schoolsV;		
	}  // end getSchools
		  
	/**
	 * Returns the column descriptions for one result table: 0 district admins (10 columns), 1
	 * school admins (10), 2 teacher rosters (7), 3 students (13). Any other number gives an empty
	 * Vector. The column order must match the order in which the matching display method adds
	 * values to each row.
	 */
	Vector buildtablevectors(int vecnumI)
	{
	    Vector returnV = new Vector(1,1);
	    try
	    {	
	        Vector colsV = new Vector(1,1);
	        String titleS = "";
	        switch(vecnumI)
	        {
	        	case 0:
	        		titleS = "DISTRICT ADMIN.";
	        		for(int ncolI=0;ncolI<10; ncolI++)	
	        		{
	        			String headS = "";
            				String tipS = "";
            				String sizeS = "";
            				switch(ncolI)
            				{
                				case 0:
                					headS = "CONTACT NAME";
                					tipS = "Name of contact at the district";
                					sizeS = "100";
                				break;
                				case 1:
                					headS = "TITLE";
                					tipS = "Title of the contact person";
                					sizeS = "60";                				
                				break;
                				case 2:
                					headS = "DIST NAME";
                					tipS = "Name of the district";
                					sizeS = "100";
                				break;
                				case 3:
                					headS = "STREET ADDRESS";
                					tipS = "Street address";
                					sizeS = "120";
                				break;
                				case 4:
                					headS = "CITY";
                					tipS = "Name of the city where the district resides";
                					sizeS = "80";
                				break;           				
                				case 5:
                					headS = "ST";
                					tipS = "State of where the district resides";
                					sizeS = "30";
                				break;
                				case 6:
                					headS = "ZIP";
                					tipS = "Zip code of the district";
                					sizeS = "50";
                				break;            				
                				case 7:
                					headS = "PHONE";
                					tipS = "Telephone number for the district";
                					sizeS = "60";
                				break;
                				case 8:
                					headS = "FAX";
                					tipS = "Fax number for the district";
                					sizeS = "50";
                				break;
                				case 9:
                					headS = "EMAIL";
                					tipS = "Email for the district";
                					sizeS = "50";
                				break;
                				default:
                				break;
            				}
            				// Each description is header, tooltip, width as text, column class and
            				// group title, in that order. createScreensTable reads elements 0 and
            				// 4, setColumnSizesTips reads 1 and 2, and setstuschedtablewidthheight
            				// reads 0 and 2.
            				colsV = new Vector(1,1);
            				colsV.addElement(headS);
            				colsV.addElement(tipS);
            				colsV.addElement(sizeS);
            				colsV.addElement(String.class);
            				colsV.addElement(titleS);
            				returnV.addElement(colsV);
	        		}
	        	break;
	        	case 1:
	        		titleS = "SCHOOL ADMIN.";
	        		for(int ncolI=0;ncolI<10; ncolI++)	
	        		{
	        			String headS = "";
            				String tipS = "";
            				String sizeS = "";
            				switch(ncolI)
            				{
                				case 0:
                					headS = "CONTACT NAME";
                					tipS = "Name of contact at the school (Principal)";
                					sizeS = "100";
                				break;
                				case 1:
                					headS = "TITLE";
                					tipS = "Title of the contact person (principal)";
                					sizeS = "60";                				
                				break;
                				case 2:
                					headS = "SCHOOL NAME";
                					tipS = "Number and name of the school";
                					sizeS = "120";
                				break;
                				case 3:
                					headS = "STREET ADDRESS";
                					tipS = "Physical street address of the school";
                					sizeS = "80";
                				break;
                				case 4:
                					headS = "CITY";
                					tipS = "Name of the city where the school resides";
                					sizeS = "70";
                				break;           				
                				case 5:
                					headS = "ST";
                					tipS = "State of where the school resides";
                					sizeS = "30";
                				break;
                				case 6:
                					headS = "ZIP";
                					tipS = "Zip code of the school";
                					sizeS = "80";
                				break;            				
                				case 7:
                					headS = "PHONE";
                					tipS = "Telephone number for the school";
                					sizeS = "80";
                				break;
                				case 8:
                					headS = "FAX";
                					tipS = "Fax number for the school";
                					sizeS = "70";
                				break;
                				case 9:
                					headS = "EMAIL";
                					tipS = "Email for the contact person";
                					sizeS = "80";
                				break;
                				default:
                				break;
            				}
            				colsV = new Vector(1,1);
            				colsV.addElement(headS);
            				colsV.addElement(tipS);
            				colsV.addElement(sizeS);
            				colsV.addElement(String.class);
            				colsV.addElement(titleS);
            				returnV.addElement(colsV);
	        		}
	        	break;
	        	// Seven roster columns. displayclassrosterresults fills them from the teacher name
	        	// split into first and last, then grade, course, period and student first and last
	        	// name.
	        	case 2:
	        		titleS = "TEACHERS REPORT";
	        		for(int ncolI=0;ncolI<7; ncolI++)	
	        		{
	        			String headS = "";
            				String tipS = "";
            				String sizeS = "";
            				switch(ncolI)
            				{
                				case 0:
                					headS = "TEA FNAME";
                					tipS = "Teacher's first name";
                					sizeS = "100";
                				break;
                				case 1:
                					headS = "TEA LNAME";
                					tipS = "Teacher's last name";
                					sizeS = "100";                				
                				break;
                				case 2:
                					headS = "GD";
                					tipS = "Grade level of the course";
                					sizeS = "30";
                				break;
                				case 3:
                					headS = "COURSE";
                					tipS = "Name of the course";
                					sizeS = "100";
                				break;
                				case 4:
                					headS = "CP";
                					tipS = "Class period when the course is taught";
                					sizeS = "30";
                				break;           				
                				case 5:
                					headS = "STU FNAME";
                					tipS = "Student's first name";
                					sizeS = "100";
                				break;
                				case 6:
                					headS = "STU LNAME";
                					tipS = "Student's last name";
                					sizeS = "100";
                				break;            				
                				default:
                				break;
            				}
            				colsV = new Vector(1,1);
            				colsV.addElement(headS);
            				colsV.addElement(tipS);
            				colsV.addElement(sizeS);
            				colsV.addElement(String.class);
            				colsV.addElement(titleS);
            				returnV.addElement(colsV);
	        		}
	        	break;
	        	// Thirteen student columns. displaystudentresults writes PWORD and AYP blank and
	        	// reduces LEP, SWD, ECON DIS and REG ED to X or blank.
	        	case 3:
	        		titleS = "STUDENT REPORT";
	        		for(int ncolI=0;ncolI<13; ncolI++)	
	        		{
	        			String headS = "";
            				String tipS = "";
            				String sizeS = "";
            				switch(ncolI)
            				{
                				case 0:
                					headS = "FNAME";
                					tipS = "Student's first name";
                					sizeS = "100";
                				break;
                				case 1:
                					headS = "MNAME";
                					tipS = "Student`s middle name";
                					sizeS = "80";                				
                				break;
                				case 2:
                					headS = "LNAME";
                					tipS = "Student's last name";
                					sizeS = "100";
                				break;
                				case 3:
                					headS = "PWORD";
                					tipS = "Password";
                					sizeS = "60";
                				break;
                				case 4:
                					headS = "G";
                					tipS = "Student`s gender";
                					sizeS = "30";
                				break;           				
                				case 5:
                					headS = "ETH";
                					tipS = "Student`s ethnicity/race";
                					sizeS = "50";
                				break;
                				case 6:
                					headS = "LEP";
                					tipS = "LEP funding source";
                					sizeS = "60";
                				break;            				
                				case 7:
                					headS = "SWD";
                					tipS = "Students with disabilities (sped or gifted)";
                					sizeS = "60";
                				break;
                				case 8:
                					headS = "AYP";
                					tipS = "Adequate yearly progress";
                					sizeS = "60";
                				break;
                				case 9:
                					headS = "ECON DIS";
                					tipS = "Economically disadvantaged - has free or reduced lunch code";
                					sizeS = "60";
                				break;
                				case 10:
                					headS = "REG ED";
                					tipS = "Regular education student - is NOT a sped student";
                					sizeS = "60";
                				break;
                				case 11:
                					headS = "GD";
                					tipS = "Student`s current grade level";
                					sizeS = "40";
                				break;
                				case 12:
                					headS = "HROOM";
                					tipS = "Student`s homeroom teacher";
                					sizeS = "80";
                				break;
                				default:
                				break;
            				}
            				colsV = new Vector(1,1);
            				colsV.addElement(headS);
            				colsV.addElement(tipS);
            				colsV.addElement(sizeS);
            				colsV.addElement(String.class);
            				colsV.addElement(titleS);
            				returnV.addElement(colsV);
	        		}
	        	break;
	        	// An unknown table number gives an empty Vector, and createBlankTable then leaves
	        	// the screen unchanged.
	        	default:
	        	break;
	        }
	        titleS = null;
	    }
	    catch(Exception buildtblvector)
	    {
	        System.out.println("in method 'buildtablevectors', exception buildtblvector is:  "+buildtblvector.toString());
	        buildtblvector.printStackTrace();
	        myDialog = new showDialog(thisPane,"Problem creating the table information for table number:  "+vecnumI+"\n\nERROR:\n\n"+buildtblvector.toString(),true);
	        returnV = new Vector(1,1);
	    }
	    return returnV;
	}	
	
	/**
	 * Shows a table with the given columns and one row of empty strings, one per column.
	 * exportTable treats such a single blank row as nothing to export.
	 */
	void createBlankTable(Vector tblinfoV)
	{
	    try
	    {
    		// A null or empty description leaves the current table untouched.
    		if(tblinfoV == null || tblinfoV.size() < 1) return;
    		Vector colsV = new Vector(1,1);
    		for(int vndxI=0;vndxI<tblinfoV.size();vndxI++)
    		{colsV.addElement("");}
    		Vector blankTableV = new Vector(1,1);
    		blankTableV.addElement(colsV);
            createScreensTable(blankTableV,tblinfoV);
	     }
	    catch(Exception clearScnEx)
		{
		    System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx.toString());
		    clearScnEx.printStackTrace();
		}
	}
	
	/**
	 * Replaces the main table with a new model over tblrowsV, headed by the headers in tblinfoV,
	 * and relabels the screen with the group title and year. tblrowsV must hold one Vector per row
	 * with at least as many elements as tblinfoV has columns, because getValueAt indexes rows and
	 * columns directly.
	 */
	void createScreensTable(Vector tblrowsV,Vector tblinfoV)
	{
	   	try
	   	{
	   	  Vector myTblHeadersV = new Vector(1,1);
	   	  Vector tV  = new Vector(1,1);
	   	  try
	   	  {
	   	      // The group title is element 4 of the first column's description; for example,
	   	      // STUDENT REPORT is shown in parentheses before the current year code.
	   	      tV = (Vector) tblinfoV.elementAt(0);
	   	      String ttitleS = tV.elementAt(4).toString();
	   	      if(ttitleS == null) ttitleS = "";
	   	      ttitleS = ttitleS.trim();
	   	      mainscrnPanelInfoLabel.setText(titleinfoS+" ("+ttitleS+") for year:  "+schoolYearS);
	   	      mainscrnPanelInfoLabel.repaint();
	   	  }
	   	  catch(Exception settitleinfo)
	   	  {
	   	      System.out.println("in method 'createScreensTable', exception settitleinfo is:  "+settitleinfo.toString());
	        	settitleinfo.printStackTrace();
	   	  }
    		  for(int vndxI=0; vndxI < tblinfoV.size();vndxI++)
    		  {
    			    tV = new Vector(1,1);
    			    tV = (Vector) tblinfoV.elementAt(vndxI);
    			    String hS = tV.elementAt(0).toString();
    			    if(hS == null) hS = "";
    			    hS = hS.trim();
    			    myTblHeadersV.addElement(hS);
    		  }
    		  tV = null;
    	    // The old scroll pane and table are discarded rather than reused, and a new JTable is
    	    // built each time.
    	    try
    	    {myTablePanel.remove(myTblScroll);} 
    	    catch(Exception scrollRmEx) {}    	  
    	    myTable.removeAll();
    	    myTable = null;
    	    myTablePanel.revalidate();
    	    myTablePanel.repaint();
    	    //-----------------------------
    	    bainchildTM = new stBrainChildExportInterfaceTblModel(tblrowsV,myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
    	    tableSorter = new TableSorter(bainchildTM);
           myTable = new JTable(tableSorter);
           tableSorter.addMouseListenerToHeaderInTable(myTable); 

           // ADD EXCEL ADAPTER TO TABLE
           try { new ExcelAdapter(myTable); }
           catch(Exception setexceladapter)
           {
               System.out.println("exception setexceladapter is:  "+setexceladapter);
               myDialog = new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(),true);
           }

           // Column reordering is turned off so view column i always matches description i in
           // tblinfoV. setColumnSizesTips relies on this when it pairs them by position.
           myTable.getTableHeader().setReorderingAllowed(false);
           myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
           // With auto-resize off, the widths from the descriptions are kept, and the scroll pane
           // shows a horizontal bar when they exceed the view.
           myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
           myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
           // Widths and tooltips are applied before the viewport size is computed, and the scroll
           // pane is added to the panel only after both.
           setColumnSizesTips(tblinfoV);
    		  setstuschedtablewidthheight(tblinfoV);    		  
    		  myTablePanel.add(myTblScroll);
    		  myTablePanel.revalidate();
    		  myTablePanel.repaint();
    		  
        }
        catch(Exception createrentblallerr)
        {
            System.out.println("in 'createScreensTable', exception createrentblallerr is: "+createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            myDialog = new showDialog(getContentPane(),"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n"+createrentblallerr.toString(),true);  
        }          
	} // end createScreensTable
	
	/**
	 * Applies each description's width and tooltip to the matching main-table column. tblinfoV
	 * must have at least as many entries as the table has columns, because it is indexed by column
	 * number.
	 */
	void setColumnSizesTips(Vector tblinfoV)
    {    // BEGIN setColumnSizesTips
        try
        {   
            TableColumn column = null;	    
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int colcntrI = 0; colcntrI < numCols; colcntrI++)
            {
            	Vector tV = (Vector) tblinfoV.elementAt(colcntrI);
            	String coltipS = tV.elementAt(1).toString();
            	if(coltipS == null) coltipS = "";
            	coltipS = coltipS.trim();
            	String colsizeS = tV.elementAt(2).toString();
            	if(colsizeS == null) colsizeS = "";
            	colsizeS = colsizeS.trim();
            	// The width falls back to 25 pixels only if Functions.atoi throws. Width text
            	// "120" gives a preferred and current width of 120, within the 0 to 300 limits set
            	// below.
            	int colsizeI = 25;
            	try {colsizeI = Functions.atoi(colsizeS); }
            	catch(Exception convcolsize) 
            	{ 
                   System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  "+convcolsize.toString());
	               convcolsize.printStackTrace();
            	}
            	column = myTable.getColumnModel().getColumn(colcntrI);
            	DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
                if(column != null) 
                {            	    
            	    // Each column gets its own renderer carrying its tooltip, so the hover text
            	    // differs per column.
            	    column.setMinWidth(0);
            	    column.setMaxWidth(300);
            	    column.setPreferredWidth(colsizeI);
            	    column.setWidth(colsizeI);
                    renderer.setToolTipText(coltipS);
                    column.setCellRenderer(renderer);
                }
            }
        }
    catch(Exception e) {
			System.out.println("In 'setColumnSizes' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
      	}
    } // END setColumnSizesTips
	
	/**
	 * Sets the main table's viewport from the summed description widths and a height taken from
	 * the panel, both clamped. Example for the 13 student columns: the widths add to 840, which
	 * stays 840 on a 1280-pixel-wide screen. A panel height still at 0 before layout becomes 452,
	 * then 402 after the 50-pixel cut.
	 */
	void setstuschedtablewidthheight(Vector tblinfoV)
	{
	    try 
	    {
	    	int ttlWI = 0;
	    	if(tblinfoV != null && tblinfoV.size() > 0)
	    	{	
	    	try  
	    	{
	    		for(int wI=0;wI<tblinfoV.size();wI++)
	    		{
	    			Vector tV = (Vector) tblinfoV.elementAt(wI);
	    			String myheaderS = tV.elementAt(0).toString();
		        	    if(myheaderS == null) myheaderS = "null";
					    myheaderS = myheaderS.trim();
					    String wS = tV.elementAt(2).toString();
					    if(wS == null) wS = "0";
					    wS = wS.trim();
					    if(wS.equals("")) wS = "0";
					    int cwI = Functions.atoi(wS);
					    ttlWI += cwI;
	    		}
	        }
		    catch(Exception compttltblwidth)
			{ 
		    	System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  "+compttltblwidth.toString());
		    	compttltblwidth.printStackTrace();
			}
	    	}		    
	  	int tscreenHeightI = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
	
	      int tscreenWidthI = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
	      // Width clamps in this order: none counted gives 595; under 100 gives 100; a width
	      // within 10 pixels of the screen width or more gives the screen width less 20.
	      if(ttlWI < 1) ttlWI = 595;
	      if(ttlWI < 100) ttlWI = 100;
	      if(ttlWI >= tscreenWidthI-10) ttlWI = tscreenWidthI - 20;
	      if(ttlWI < 100) ttlWI = 100;
	      // Height starts from the panel's current height, is raised to at least 452, loses 50, is
	      // capped at the screen height less 100, and finally is raised to at least 402.
	      int ttlHI = 452;
	      try { ttlHI = myTablePanel.getHeight(); }
	      catch(Exception compttltblheight) 
	      { 
		    System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  "+compttltblheight.toString());
		    compttltblheight.printStackTrace();
	      }
	      if(ttlHI < 452) ttlHI = 452;
	      ttlHI = ttlHI - 50;
	      if(ttlHI >= tscreenHeightI) ttlHI = tscreenHeightI -100;
	      if(ttlHI < 402) ttlHI = 402;
	      myTable.setPreferredScrollableViewportSize(new Dimension((ttlWI),(ttlHI)));
	      myTablePanel.revalidate();
	      myTablePanel.repaint();
	    }
	    catch(Exception tblwidthheight)
	    {
	    	System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  "+tblwidthheight.toString());
	    	tblwidthheight.printStackTrace();
	    	try 
	    	{ 
	    	    // Any failure above falls back to a fixed 515 by 402 viewport.
	    	    myTable.setPreferredScrollableViewportSize(new Dimension(515,402));
	    	    myTablePanel.revalidate();
	            myTablePanel.repaint();
	    	}
	    	catch(Exception testtblexcseterr)
	    	{
	    	    System.out.println("exception testtblexcseterr is:  "+testtblexcseterr.toString());
	    	    testtblexcseterr.printStackTrace();
	    	}
	    }    
	}
	
	// --------------  BEGIN CLASS stBrainChildExportInterfaceTblModel   ---------------
    class stBrainChildExportInterfaceTblModel extends AbstractTableModel
	{      
        /**
         * Main-table model. Rows come from the Vector given, one Vector per row. Row and column
         * counts are fixed at construction, and every column reports String.class.
         */
        public stBrainChildExportInterfaceTblModel (Vector dataSource,Vector headers,int numTableRows,int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col) { return true; } //Overridden method       
        public int getRowCount () //Overridden method
        {
            return(numRowsI);
        }            
        public int getColumnCount () //Overridden method
        {
            return(numColsI);
        }   
        public Object getValueAt (int row, int col) //Overridden method
        {
            return (((Vector)obj.elementAt(row)).elementAt(col));
        }   
        /**
         * Treats the value as a complete row Vector and puts it in place of row myRowI; myColI is
         * not used. A value that is not a Vector fails the cast, the catch only logs it, and the
         * row stays as it was.
         */
        public void setValueAt (Object myRowVectorV, int myRowI, int myColI) //Overridden method
        {  
            try
			{
                Vector myRowV = new Vector(1,1);
	            myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);   // set the rowV in the table vector                
                try 
                {fireTableRowsUpdated(myRowI, myRowI);}
                catch(Exception e)
                {
                    System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  "+e);
                    return;
                }
			}
			catch(Exception setValueEx)
			{System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  "+setValueEx);}
		}
        public Class getColumnClass(int col) //Overridden method
        {
            Class returnClass = String.class;  
            return returnClass;
        }           
        /**
         * Headers come from the Vector given at construction; a header that
         * MiscFunctions.isEmptyOrNull rejects is shown blank.
         */
        public String getColumnName(int col) 
        {
            String s = (String)h.get(col);
            if(MiscFunctions.isEmptyOrNull(s)) s = "";
            return s;            
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    } // --- END CLASS stBrainChildExportInterfaceTblModel  -----
	
	/**
	 * Rebuilds the setup dialog's data-group table with four fixed rows: District Admin., School
	 * Admin., Teachers and Students, each a Boolean check plus a label. The labels must match the
	 * strings the Ok and Export buttons compare against.
	 */
	void createScreensFileSelTable(Container inpane)
	{
	  try 
	  {
	      Vector filesV = new Vector(1,1);
	      Vector tV = new Vector(1,1);
	      Vector filesheadV = new Vector(1,1);
	      filesheadV.addElement("SEL");
	      filesheadV.addElement("DATA GROUP");
	      tV = new Vector(1,1);
	      // Only District Admin. starts checked, so a fresh setup defaults to the district group.
	      tV.addElement(new Boolean(true));
	      tV.addElement("District Admin.");
	      filesV.addElement(tV);
	      tV = new Vector(1,1);
	      tV.addElement(new Boolean(false));
	      tV.addElement("School Admin.");
	      filesV.addElement(tV);
	      tV = new Vector(1,1);
	      tV.addElement(new Boolean(false));
	      tV.addElement("Teachers");
	      filesV.addElement(tV);
	      tV = new Vector(1,1);
	      tV.addElement(new Boolean(false));
	      tV.addElement("Students");
	      filesV.addElement(tV);
	      tV = null;
	      try
    	{setupfileselTablePanel.remove(selFileTblScroll);} 
    	catch(Exception scrollRmEx) {}    	  
       	fileselTable.removeAll();
       	setupfileselTablePanel.revalidate();
       	setupfileselTablePanel.repaint();	    
	        // Counts come from the two vectors: four rows and two columns.
	        stbceTM = new stBrainChildExportFileSelTableModel(filesV,filesheadV,filesV.size(),filesheadV.size());
	        fileselTable = new JTable(stbceTM);
	        fileselTable.getTableHeader().setReorderingAllowed(false);
	        fileselTable.setCellSelectionEnabled(true);
	        fileselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        fileselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        selFileTblScroll = new JScrollPane(fileselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        selFileTblScroll.setBackground(panelbg);
	        
	       // Clicks act like radio buttons that can also be cleared. Pressing an unchecked row
	       // checks it and unchecks all others. Pressing a checked row unchecks it and leaves none
	       // checked, which the Ok button then reports as no data group selected.
	       fileselTable.addMouseListener(new MouseAdapter()
		        {
		        public void mousePressed(MouseEvent e)
		            {
		                try
		                {
		                    int selectedRowI = fileselTable.getSelectedRow(); 
			            int selectedColI = fileselTable.getSelectedColumn();
			    	    if(selectedRowI > -1)
			    	    {
			    	        try { fileselTable.setRowSelectionInterval(selectedRowI,selectedRowI); }
			    	        catch(Exception selrowEx) {}
			    	        Object tmpObj = null;
			    	        tmpObj = fileselTable.getValueAt(selectedRowI,0);
			    	        String tmpS = "";
			    	        if(tmpObj != null)
			    	        {
			    	            tmpS = tmpObj.toString();
			    	        if(tmpS.trim().equals("false"))
			    	        { // select this row and de-select all the others
			    	          fileselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
			    	          for(int ntI=0;ntI<fileselTable.getModel().getRowCount();ntI++)
                    	          {
                    	              if(ntI != selectedRowI)
                    	                  fileselTable.getModel().setValueAt(new Boolean(false),ntI,0);
                    	          }
                          }
                          else
                          {fileselTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);}       			    			         
			    	        }
			    	        else
			    	        {System.out.println("tmpObj was null when selected in fileselTable mouse listener");}
                          }
		                }
		                catch(Exception valChEx)
		                {
		                    System.out.println("in 'valueChanged' for fileselTable, Exception valChEx is:  "+valChEx);
		                	    System.out.println("unable to toggle the file sel column");
		                }
		            }
		        });    
	        // Fixed widths of 30 and 130 pixels. setSetupsTblsWidthHeight and the divider
	        // placement in getSetup sum these widths.
	        TableColumn column = fileselTable.getColumnModel().getColumn(0);
	        DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(30);
	        column.setWidth(30);
	        column = fileselTable.getColumnModel().getColumn(1);
	        renderer =  new DefaultTableCellRenderer();
	        renderer.setToolTipText("File (data) to process for the interface");
	        column.setCellRenderer(renderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(130);
	        column.setWidth(130);
	        try {setupfileselTablePanel.add(selFileTblScroll); }
	        catch(Exception addscrollRmEx) 
	        {
	        	System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
	        }
	        // Sizes the viewport before the panel is revalidated, so the split pane lays out with
	        // the final width.
	        setSetupsTblsWidthHeight(fileselTable,setupfileselTablePanel,selFileTblScroll);
	        setupfileselTablePanel.revalidate();
	        setupfileselTablePanel.repaint();
	        setupfileselTablePanel.setVisible(true);
        selFileTblScroll.setVisible(true);
	        selFileTblScroll.setBackground(panelbg); 
	        fileselTable.setVisible(true);
	    }
	    catch(Exception allEx)
	    {
	    	System.out.println("in 'createScreensFileSelTable', exception allEx is: "+allEx);
        myDialog = new showDialog(inpane,"Unable to show the file selection table",true);	
	    }
	}
	
	// --------------  BEGIN CLASS stBrainChildExportFileSelTableModel   ---------------
    class stBrainChildExportFileSelTableModel extends AbstractTableModel
	{      
        /**
         * Data-group table model. Its cells are not editable, so checks change only through
         * setValueAt calls from the mouse listener.
         */
        public stBrainChildExportFileSelTableModel (Vector dataSource,Vector headers,int numTableRows,int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col) { return false; } //Overridden method       
        public int getRowCount () //Overridden method
        {
            return(numRowsI);
        }            
        public int getColumnCount () //Overridden method
        {
            return(numColsI);
        }   
        public Object getValueAt (int row, int col) //Overridden method
        {
            return (((Vector)obj.elementAt(row)).elementAt(col));
        }   
        public void setValueAt (Object tblObj, int myRowI, int myColI) //Overridden method
        {
            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if(tmpObj != null) tmpS = tmpObj.toString();
                else tmpS = "";
                if(tmpS == null) tmpS = "";
                tmpS = tmpS.trim();
                // In column 0, any text other than false becomes Boolean true, including a null
                // value, which arrives here as an empty string. Other columns store the trimmed
                // text.
                if(myColI == 0)
                {
                        if(tmpS.equals("false")) tmpObj = new Boolean(false);
                        else tmpObj = new Boolean(true);
                }
                else
                {    // set string value
                		tmpObj = tmpS;
                }
    
                // The row Vector is changed in place, and only that cell is announced to the
                // table.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try 
                {fireTableCellUpdated(myRowI, myColI);}
                catch(Exception e)
                {
                    System.out.println("ERROR:  problem setting values in file select table:  "+e.toString());
                    return;
                }
    
            }
            catch(Exception setValueEx)
            {System.out.println("ERROR:  problem setting values in file select table, exception setValueEx is:  "+setValueEx.toString());}
        }
        public Class getColumnClass(int col) //Overridden method
        {
            Class returnClass = String.class;  
            if(col == 0) return Boolean.class; 
            return returnClass;
        }           
        public String getColumnName(int col) 
        {
        	    return h.elementAt(col).toString();
        }       
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    } // --- END CLASS stBrainChildExportFileSelTableModel  -----
	
	/**
	 * Rebuilds the school table over the current schoolsV, with columns SEL, SCH and NAME. It must
	 * be called after each getSchools so the model holds the new Vector.
	 */
	void createSetupScreenSchSelTable(Container inpane)
	{
	    try 
	    {
    		try { setupschselTablePanel.remove(selSchTblScroll); } 
    		catch(Exception remteapanel) { }
    		// A null or empty schoolsV gets one unchecked blank row here as well, so the model
    		// always has a row.
    		if(schoolsV == null || schoolsV.size() < 1)
    		{	// Build a blank table
    			schoolsV = new Vector(1,1);
    			Vector inscolsV = new Vector(1,1);
    			inscolsV.addElement(new Boolean(false));
    			inscolsV.addElement("");
    			inscolsV.addElement("");
    			schoolsV.addElement(inscolsV);
    		}   
    		try
	    	    {setupschselTablePanel.remove(selSchTblScroll);} 
	    	    catch(Exception scrollRmEx) {}    	  
           	    schselTable.removeAll();           
           	    setupschselTablePanel.revalidate();
           	    setupschselTablePanel.repaint();	    
	        Vector selSchHeadersV = new Vector(1,1);
	        selSchHeadersV.addElement("SEL");
        	selSchHeadersV.addElement("SCH");
        	selSchHeadersV.addElement("NAME");
	        // The model is given schoolsV itself with its current size, so later changes to
	        // schoolsV show only after another rebuild.
	        stbcexpTM = new stBrainChildExportSchNumSelTableModel(schoolsV,selSchHeadersV,schoolsV.size(),selSchHeadersV.size());
	        schselTable = new JTable(stbcexpTM);
	        schselTable.getTableHeader().setReorderingAllowed(false);
	        schselTable.setCellSelectionEnabled(true);
      	 	  TableColumnModel mcolmodel = schselTable.getColumnModel();
      	 	  ListSelectionModel rowSM = schselTable.getSelectionModel();
	        schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        selSchTblScroll = new JScrollPane(schselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        selSchTblScroll.setBackground(panelbg);	
	        
	       // Each press toggles the check of the pressed row only. Other rows are not touched, so
	       // several schools can be selected.
	       schselTable.addMouseListener(new MouseAdapter()
		        {
		        public void mousePressed(MouseEvent e)
		            {
		                try
		                {
		                    int selectedRowI = schselTable.getSelectedRow(); 
			            int selectedColI = schselTable.getSelectedColumn();
			    	    if(selectedRowI > -1)
			    	    {
			    	        try { schselTable.setRowSelectionInterval(selectedRowI,selectedRowI); }
			    	        catch(Exception selrowEx) {}
			    	        Object tmpObj = null;
			    	        tmpObj = schselTable.getValueAt(selectedRowI,0);
			    	        String tmpS = "";
			    	        if(tmpObj != null)
			    	        {
			    	            tmpS = tmpObj.toString();
			    	        if(tmpS.trim().equals("false"))
			    	        {
			    	          schselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
			    	        }
                          else {schselTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);}
                          schselTable.getSelectionModel().clearSelection();			    			         
			    	        }
			    	        else
			    	        {System.out.println("tmpObj was null when selected in schselTable mouse listener");}
                }
		                }
		                catch(Exception valChEx)
		                {
		                    System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  "+valChEx);
		                	    System.out.println("unable to toggle the tea sel column");
		                }
		            }
		        });    
	        // Widths of 30, 30 and 170 pixels, summing to 230 for setSetupsTblsWidthHeight.
	        TableColumn column = schselTable.getColumnModel().getColumn(0);
	        DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(30);
	        column.setWidth(30);
	        column = schselTable.getColumnModel().getColumn(1);
	        renderer =  new DefaultTableCellRenderer();
	        renderer.setToolTipText("School number from sponsor file");
	        column.setCellRenderer(renderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(30);
	        column.setWidth(30);
	        column = schselTable.getColumnModel().getColumn(2);
	        renderer =  new DefaultTableCellRenderer();
	        renderer.setToolTipText("School name from sponsor file");
	        column.setCellRenderer(renderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(500);
	        column.setPreferredWidth(170);
	        column.setWidth(170);
	        try {setupschselTablePanel.add(selSchTblScroll); }
	        catch(Exception addscrollRmEx) 
	        {
	        	System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
	        }	

	        // The viewport width comes from these column widths; the height comes from
	        // setupmidPanel.
	        setSetupsTblsWidthHeight(schselTable,setupschselTablePanel,selSchTblScroll);
	        setupschselTablePanel.revalidate();
	        setupschselTablePanel.repaint();
	        setupschselTablePanel.setVisible(true);
        	    selSchTblScroll.setVisible(true);
	        selSchTblScroll.setBackground(panelbg); 
	        schselTable.setVisible(true);
	    }
	    catch(Exception allEx)
	    {
	    	System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: "+allEx);
        myDialog = new showDialog(inpane,"Unable to show the school selection table",true);	
	    }
	}
	
	// --------------  BEGIN CLASS stBrainChildExportSchNumSelTableModel   ---------------
    class stBrainChildExportSchNumSelTableModel extends AbstractTableModel
	{      
        /**
         * School table model. Like the data-group model it is not editable; it changes only
         * through setValueAt from the mouse listener and the SEL ALL and UNSEL ALL buttons.
         */
        public stBrainChildExportSchNumSelTableModel (Vector dataSource,Vector headers,int numTableRows,int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col) { return false; } //Overridden method       
        public int getRowCount () //Overridden method
        {
            return(numRowsI);
        }            
        public int getColumnCount () //Overridden method
        {
            return(numColsI);
        }   
        public Object getValueAt (int row, int col) //Overridden method
        {
            return (((Vector)obj.elementAt(row)).elementAt(col));
        }   
        public void setValueAt (Object tblObj, int myRowI, int myColI) //Overridden method
        {
            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if(tmpObj != null) tmpS = tmpObj.toString();
                else tmpS = "";
                if(tmpS == null) tmpS = "";
                tmpS = tmpS.trim();
                if(myColI == 0)
                {
                	    // Stricter than the data-group model: only the text true becomes Boolean
                	    // true, and anything else, null included, becomes false.
                	    if(!tmpS.equals("true")) tmpS = "false";
                        if(tmpS.equals("false")) tmpObj = new Boolean(false);
                        else tmpObj = new Boolean(true);
                }
                else
                {    // set string value
                		tmpObj = tmpS;
                }
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try 
                {fireTableCellUpdated(myRowI, myColI);}
                catch(Exception schsetvalerr)
                {
                    System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  "+schsetvalerr.toString());
                    return;
                }
    
            }
            catch(Exception setValueEx)
            {System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  "+setValueEx.toString());}
        }
        public Class getColumnClass(int col) //Overridden method
        {
            Class returnClass = String.class;  
            if(col == 0) return Boolean.class; 
            return returnClass;
        }           
        public String getColumnName(int col) 
        {
        	    return h.elementAt(col).toString();
        }       
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    } // --- END CLASS stBrainChildExportSchNumSelTableModel  -----
	
	/**
	 * Sizes a setup table's viewport from the sum of its current column widths and the preferred
	 * height of setupmidPanel. Example: the school table's 30 + 30 + 170 = 230 stays 230, and the
	 * data-group table's 30 + 130 = 160 stays 160.
	 */
	void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane)
	{
	    try 
	    {
	        int ttlWI = 0;
	    	try  
	    	{
	    	    // A table with no columns gets a 100 by 100 viewport, and the method returns
	    	    // early.
	    	    if(inTbl.getModel().getColumnCount() <= 0) 
	    	    {
	    	        inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
	    	        tablesPanel.revalidate();
	                tablesPanel.repaint();
	    	        return;	    	        
	    	    }
	    	    for(int ctrI=0;ctrI<inTbl.getModel().getColumnCount(); ctrI++)
	    	    {
	    		    TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
	    		    int cwI = tblTC.getWidth();
	    		    ttlWI += cwI;
    		  }
		    }
		    catch(Exception compttltblwidth)
			    { 
			    	System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  "+compttltblwidth.toString());
			    	compttltblwidth.printStackTrace();
			    }
	      Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
	      int setupmidpanelHI = setupmidpanelDim.height;
	      setupmidpanelDim = null;
	      if(ttlWI < 100) ttlWI = 100;
	      // A total over 300 is set to 100, not to 300; a total under 100 is raised to 100.
	      if(ttlWI > 300)
	      {
	          ttlWI = 100;
	      }
	      // The height is raised to 400 when setupmidPanel's preferred height is smaller.
	      if(setupmidpanelHI < 400) setupmidpanelHI = 400;
	      inTbl.setPreferredScrollableViewportSize(new Dimension((ttlWI),(setupmidpanelHI)));
	      tablesPanel.revalidate();
	      tablesPanel.repaint();
	    }
	    catch(Exception setsetuptablestblwidthheight)
	    {
		    System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  "+setsetuptablestblwidthheight.toString());
		    setsetuptablestblwidthheight.printStackTrace();
		    try 
		    { 
		        inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
		        tablesPanel.revalidate();
	            tablesPanel.repaint();
            }
		    catch(Exception seutptblsexcseterr)
		    {
		        System.out.println("exception seutptblsexcseterr is:  "+seutptblsexcseterr.toString());
		        seutptblsexcseterr.printStackTrace();
            }
	    }    
	}
	
	/**
	 * Writes the main table's rows to the file chosen in chooser, one comma-separated line per
	 * row, with no header line. It reads values through myTable.getModel(), which is the
	 * TableSorter. It stops early when the table has no rows or only one blank row.
	 */
	void exportTable()
	{
	  try
	  {	  
         if(myTable.getModel().getRowCount() < 1) 
         {
             new showDialog(thisPane,"No records found on the screen to export !!!",true);
             return;
         }    
         // A single row counts as data only if some cell is non-blank after trimming. The
         // placeholder rows made by createBlankTable and the display methods are all blank, so
         // they are refused.
         if(myTable.getModel().getRowCount() == 1)
   		  {    // try to get out if record is blank
   			    boolean datavalidBool = false;
   			    for(int col=0;col<myTable.getModel().getColumnCount();col++)
   			    {
    				String valS = myTable.getModel().getValueAt(0, col).toString();
    				if(valS == null) valS = "";
    				valS = valS.trim();
    				if(!valS.equals(""))
    				{
    				    datavalidBool = true;
    				}
  			    }    
   			    if(!datavalidBool)
   			    {
   				    new showDialog(thisPane,"No information found on the screen to export !!!",true);
   				    return;
   			    }
         }
         // The path comes from chooser, so this must run while the Export button's chooser is
         // still set.
         String fileName = chooser.getSelectedFile().getPath();
         // The FileWriter opens the file before the File checks below, and the PrintWriter then
         // wraps this same writer.
         FileWriter myFile = new FileWriter(fileName);
         File outPut = new File(fileName);
         outPut.createNewFile();
         if(!outPut.isFile())
         {
        	     JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file.",
											     "Alert", JOptionPane.INFORMATION_MESSAGE);
			        return;
         }	
         PrintWriter pw = null;
         try
         {pw = new PrintWriter(myFile);}  
         catch(Exception printWREx)
         {
        	     JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to file created.",
											     "Alert", JOptionPane.INFORMATION_MESSAGE);
			        return;
         }
         DisplayMessage dm = new DisplayMessage("Building the export file, please wait...");
         int rowcntI = myTable.getModel().getRowCount();
	       // The buffer capacity is estimated from the first row: each trimmed value's length plus
	       // 2. For example, values of length 5 and 3 give 12.
	       int ttllenI = 0;
	       for(int col=0;col<myTable.getModel().getColumnCount();col++)
		     {
            String valS = myTable.getModel().getValueAt(0, col).toString();
            if(valS == null) valS = "";
            valS = valS.trim();
            ttllenI = ttllenI + valS.length() + 2;
         }		    
	       boolean emptyBool = true;
         for(int i = 0; i < rowcntI; i++)
         {    
        	     StringBuffer outS = new StringBuffer(ttllenI);
         		 emptyBool = true;
	            for(int col=0;col<myTable.getModel().getColumnCount();col++)
	            {
                String valS = myTable.getModel().getValueAt(i, col).toString();
                if(valS == null) valS = "";
                valS = valS.trim();
                // Commas inside values become spaces so they cannot split a field; for example,
                // A,B is written as A B.
                valS = removecommas(valS);
				    // emptyBool marks the first column, which is written without a leading comma.
				    if(!emptyBool) outS.append(","+valS);
				    else { emptyBool = false; outS.append(valS);}
            }            
            // Each line ends with a carriage return only, with no line feed.
            outS.append("\r");
					pw.print(outS);   
					outS = null;
         }        
         try
         {
             dm.setVisible(false);
             dm.dispose();
             dm = null;
         }
         catch(Exception closedm) { }              
         try
         {                
                pw.flush();
	            pw.close();
	            pw = null;
         }
		   catch(Exception closeoldpw)
		   {
            System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
            closeoldpw.printStackTrace();
		   }         
         try
         {
             myFile.close();
             myFile = null;
         }
		   catch(Exception closeoldmyFile)
		   {
            System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
            closeoldmyFile.printStackTrace();
		   }
         try { outPut = null; }
		   catch(Exception closeoldoutPut) 
		   { 
		       System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
	           closeoldoutPut.printStackTrace();
		   }
         // The success message names the full path and the data group.
         JOptionPane.showMessageDialog(this,fileName+" created successfully",
								  "Successfully Created File:  "+fileselectedS, JOptionPane.INFORMATION_MESSAGE);                   
         fileName = null;

	  }
	  catch(Exception allEx) 
	  {
	    System.out.println("in 'exportTable()', exception allEx is:  "+allEx);
	    System.out.println("unable to create the export file");
      new showDialog(getContentPane(),"No export file was created",true);
	  }	  
	}	
	
	/**
	 * Reads the sysfile rows for school 700 of the chosen year and district and shows them under
	 * the ten district columns. FAX and EMAIL are always left blank, because no value is read for
	 * them.
	 */
	void displaydistrictresults(Container inPane)
    {
        try
        {         
            Vector tschoolV = new Vector(1,1);
            PreparedStatement sysPS = null;
            ResultSet sysRS = null;
            try
            {
                // Only year and district are bound. The school is fixed in the query text, and the
                // selected school list plays no part here.
                String sysS = "select sydistrictname,sybanner,syaddress1911,sycity911,systate911,syzip911,syzip4911,syphone,syphone1,syprinctitle,syschool,sydistrict, syprinclname, syprincfname,syprincmidname from sysfile where syyear=? and syschool='700' and sydistrict = ?";
                sysPS = dlink.prepareStatement(sysS, false);                               
                sysPS.setString(1, schoolYearS);
                sysPS.setString(2, schoolDistrictS);
                sysRS = sysPS.executeQuery();
                // first() followed by a do-while visits every row from the first. No rows shows a
                // message and falls through to the placeholder row below.
                if(sysRS != null && sysRS.first())
                {
                    do
                    {
                        String plnameS = "";
                        String pfnameS = "";
                        String pmidnameS = "";
                        String titleS = "";
                        String distnameS = "";
                        String street1S = "";
                        String cityS = "";
                        String stateS = "";
                        String zipS = "";
                        String zip4S = "";
                        String phoneS = "";
                        String phone1S = "";
                        String faxS = "";
                        String emailS = "";    		    			    			
                        plnameS = sysRS.getString("syprinclname");
                        pfnameS = sysRS.getString("syprincfname");
                        pmidnameS = sysRS.getString("syprincmidname");
                        titleS = sysRS.getString("syprinctitle");
                        distnameS = sysRS.getString("sybanner");
                        street1S = sysRS.getString("syaddress1911");
                        cityS = sysRS.getString("sycity911");
                        stateS = sysRS.getString("systate911");
                        zipS = sysRS.getString("syzip911");
                        zip4S = sysRS.getString("syzip4911");
                        phoneS = sysRS.getString("syphone");
                        phone1S = sysRS.getString("syphone1");
                        if(plnameS == null) plnameS = "";
                        plnameS = plnameS.trim();
                        if(pfnameS == null) pfnameS = "";
                        pfnameS = pfnameS.trim();
                        if(pmidnameS == null) pmidnameS = "";
                        pmidnameS = pmidnameS.trim();
                        if(titleS == null) titleS = "";
                        titleS = titleS.trim();
                        if(distnameS == null) distnameS = "";
                        distnameS = distnameS.trim();
                        if(street1S == null) street1S = "";
                        street1S = street1S.trim();
                        if(cityS == null) cityS = "";
                        cityS = cityS.trim();
                        if(stateS == null) stateS = "";
                        stateS = stateS.trim();
                        if(zipS == null) zipS = "";
                        zipS = zipS.trim();
                        if(zip4S == null) zip4S = "";
                        zip4S = zip4S.trim();
                        if(phoneS == null) phoneS = "";
                        phoneS = phoneS.trim();
                        if(phone1S == null) phone1S = "";
                        phone1S = phone1S.trim();                        																																																			
                        // The contact name joins first, middle and last with single spaces and
                        // skips blank parts; for example, first A, blank middle and last C give A
                        // C.
                        String nameS = pfnameS;
                        if(!pmidnameS.equals("")) nameS = nameS+" "+pmidnameS; 
                        if(!plnameS.equals("")) nameS = nameS+" "+plnameS;
				                nameS = nameS.trim();
				                // The zip becomes zip-zip4 whenever the zip is present, so a blank
				                // zip4 leaves a trailing dash (11111 gives 11111-). A blank zip
				                // gives a blank field even when zip4 is set.
				                String tzipS = zipS;
				                if(!tzipS.equals("")) tzipS = tzipS+"-"+zip4S;
				                String tphoneS = phoneS;
				                if(tphoneS == null) tphoneS = "";
				                tphoneS = tphoneS.trim();				                
				                // The two phone fields are joined with nothing between them.
				                if(!phone1S.equals("")) tphoneS = tphoneS+phone1S;
				                // remove commas
				                nameS = removecommas(nameS);
				                // Commas are replaced so each value stays a single CSV field.
				                titleS = removecommas(titleS);
				                distnameS = removecommas(distnameS);
				                street1S = removecommas(street1S);
				                cityS = removecommas(cityS);
				                stateS = removecommas(stateS);      
				                tzipS = removecommas(tzipS);
				                tphoneS = removecommas(tphoneS);                
        				    	// Build vector for report
        				    	Vector colsV = new Vector(1,1);
        				    	// Ten values in the same order as the district descriptions from
        				    	// buildtablevectors(0).
        				    	colsV.addElement(nameS);
        				    	colsV.addElement(titleS);
            				colsV.addElement(distnameS);
            				colsV.addElement(street1S);
            				colsV.addElement(cityS);
            				colsV.addElement(stateS);
		    	    colsV.addElement(tzipS);
           				colsV.addElement(tphoneS);
           				colsV.addElement("");
           				colsV.addElement("");
           				tschoolV.addElement(colsV);		    			
                        colsV = null;                 
                    }while(sysRS.next());
                }
                else
                {
                    myDialog = new showDialog(inPane, "No records were found in dbase 'sysfile' to obtain the\ndistrict information.\n\n",true);
                }
	    	    
	    	    // With no rows, one blank row sized to the district columns is shown instead, and
	    	    // exportTable will refuse it.
	    	    if(tschoolV == null || tschoolV.size() < 1)
	    	    {
	    	        Vector colsV = new Vector(1,1);
	    	        for(int nI=0;nI<distRptinfoV.size();nI++)
	    	        {
	    	            colsV.addElement("");
	    	        }
	    	        tschoolV.addElement(colsV);
	    	        colsV = null;
                        myDialog = new showDialog(inPane,"No 'district records' generated to display.\n",true);
	    	    }
                try
                {createScreensTable(tschoolV,distRptinfoV);}
                catch(Exception disptblerr)
                {
                    System.out.println("in method 'displaydistrictresults', exception 'disptblerr' is:  "+disptblerr.toString());
	            disptblerr.printStackTrace();
                    myDialog = new showDialog(inPane,"Problem displaying the district information on the screen.\n\nERROR:\n\n"+disptblerr.toString(),true);
                }       
            }
            catch(Exception testschrserr)
            {
                System.out.println("in method 'displaydistrictresults', exception 'testschrserr' is:  "+testschrserr.toString());
	        testschrserr.printStackTrace();
                myDialog = new showDialog(inPane,"Problem creating the district information to display on the screen.\n\nERROR:\n\n"+testschrserr.toString(),true);
            }
            // The statement and result set are closed whether or not the steps above succeeded;
            // close failures are ignored.
            try { sysPS.close() ; sysPS = null; } catch(Exception closesysPS) { }            
            try { sysRS.close() ; sysRS = null; } catch(Exception closesysRS) { }            
        }
        catch(Exception displaydistresultserr)
        {
            System.out.println("in method 'displaydistrictresults', exception 'displaydistresultserr' is:  "+displaydistresultserr.toString());
	    displaydistresultserr.printStackTrace();
            myDialog = new showDialog(inPane,"Problem creating the district information to display on the screen.\n\nERROR:\n\n"+displaydistresultserr.toString(),true);
        }    
    }	  
  
    /**
     * Reads sponsor rows for the chosen year, district and school list and shows them under the
     * ten school columns. There is one row per distinct combination of the selected fields,
     * ordered by school name.
     */
    void displayschoolresults(Container inPane)
    {
        try
        {         
            Vector tschoolV = new Vector(1,1);
            PreparedStatement sponsPS = null;
            ResultSet sponsRS = null;
            try
            {
                // schinlistS is concatenated into the text, so it must already be the
                // parenthesised list built by the Ok button. Only year and district are bound.
                String sysS = "select distinct spprinclname,spprincfname,spprincmidname,spprinctitle,spschool,spname,sppaddress1,sppcity,spstate,sppzip,sppzip4,spphone1,spphone2,spfax,spprincemail from sponsor where spyear=? and spdistrict=? and spschool in "+schinlistS+"order by spname";
                sponsPS = dlink.prepareStatement(sysS, false);                               
                sponsPS.setString(1, schoolYearS);
                sponsPS.setString(2, schoolDistrictS);
                if(debugBool) System.out.println("query to fetch school (sponsor) is:  "+sponsPS.toString());
                sponsRS = sponsPS.executeQuery();
                if(sponsRS != null && sponsRS.first())
                {
                    do
                    {
                        String plnameS = "";
                        String pfnameS = "";
                        String pmidnameS = "";
                        String titleS = "";
                        String schnameS = "";
                        String schnumS = "";
                        String street1S = "";
                        String cityS = "";
                        String stateS = "";
                        String zipS = "";
                        String zip4S = "";
                        String phoneS = "";
                        String phone1S = "";
                        String faxS = "";
                        String emailS = "";    		    			    			
                        plnameS = sponsRS.getString("spprinclname");
                        pfnameS = sponsRS.getString("spprincfname");
                        pmidnameS = sponsRS.getString("spprincmidname");
                        titleS = sponsRS.getString("spprinctitle");
                        schnameS = sponsRS.getString("spname");
                        schnumS = sponsRS.getString("spschool");
			    if(schnumS == null) schnumS = "";
			    schnumS = schnumS.trim();
			    // A one-character school number gains a leading zero; for example, 7 becomes 07.
			    if(!schnumS.equals("") && schnumS.length() < 2) schnumS = "0"+schnumS;
                        street1S = sponsRS.getString("sppaddress1");
                        cityS = sponsRS.getString("sppcity");
                        stateS = sponsRS.getString("spstate");
                        zipS = sponsRS.getString("sppzip");
                        zip4S = sponsRS.getString("sppzip4");
                        phoneS = sponsRS.getString("spphone1");
                        phone1S = sponsRS.getString("spphone2");
                        faxS = sponsRS.getString("spfax");
                        emailS = sponsRS.getString("spprincemail");
                        if(plnameS == null) plnameS = "";
                        plnameS = plnameS.trim();
                        if(pfnameS == null) pfnameS = "";
                        pfnameS = pfnameS.trim();
                        if(pmidnameS == null) pmidnameS = "";
                        pmidnameS = pmidnameS.trim();
                        if(titleS == null) titleS = "";
                        titleS = titleS.trim();
                        if(schnameS == null) schnameS = "";
                        schnameS = schnameS.trim();
                        if(street1S == null) street1S = "";
                        street1S = street1S.trim();
                        if(cityS == null) cityS = "";
                        cityS = cityS.trim();
                        if(stateS == null) stateS = "";
                        stateS = stateS.trim();
                        if(zipS == null) zipS = "";
                        zipS = zipS.trim();
                        if(zip4S == null) zip4S = "";
                        zip4S = zip4S.trim();
                        if(phoneS == null) phoneS = "";
                        phoneS = phoneS.trim();
                        if(phone1S == null) phone1S = "";
                        phone1S = phone1S.trim();                        																																																			
                        if(faxS == null) faxS = "";
                        faxS = faxS.trim();   
                        if(emailS == null) emailS = "";
                        emailS = emailS.trim();  			
                        // Unlike the district contact, the order here is first, last, then middle:
                        // first A, middle B and last C give A C B.
                        String nameS = pfnameS;
                        if(!plnameS.equals("")) nameS = nameS+" "+plnameS;
                        if(!pmidnameS.equals("")) nameS = nameS+" "+pmidnameS; 
                        nameS = nameS.trim();
                        // Zip and phone are built the same way as in displaydistrictresults:
                        // zip-zip4 when a zip exists, and the phones joined without a separator.
                        String tzipS = zipS;
                        if(!tzipS.equals("")) tzipS = tzipS+"-"+zip4S;
                        String tphoneS = phoneS;
                        if(tphoneS == null) tphoneS = "";
                        tphoneS = tphoneS.trim();                        
                        if(!phone1S.equals("")) tphoneS = tphoneS+phone1S;
                        // remove commas
                        nameS = removecommas(nameS);
                        titleS = removecommas(titleS);
                        schnumS = removecommas(schnumS);
                        schnameS = removecommas(schnameS);
                        street1S = removecommas(street1S);
                        cityS = removecommas(cityS);
                        stateS = removecommas(stateS);      
                        tzipS = removecommas(tzipS);
                        tphoneS = removecommas(tphoneS);      
                        faxS = removecommas(faxS);
                        emailS = removecommas(emailS);			    		                
            				    Vector colsV = new Vector(1,1);
            				    colsV.addElement(nameS);
            				    colsV.addElement(titleS);
            				    // The school column joins the padded number and the name with one
            				    // space.
            				    colsV.addElement(schnumS +" "+schnameS);
            				    colsV.addElement(street1S);
            				    colsV.addElement(cityS);
            				    colsV.addElement(stateS);
		    	    colsV.addElement(tzipS);
           				    colsV.addElement(tphoneS);
           				    colsV.addElement(faxS);
           				    colsV.addElement(emailS);
           				    tschoolV.addElement(colsV);		    			
                        colsV = null; 
		    	                
		    	    }while(sponsRS.next());
                }
                else
                {
                    myDialog = new showDialog(inPane, "No records were found in dbase 'sponsor' to obtain the\nschool information.\n\n",true);
                }
	    	    
	    	    // With no rows, one blank row sized to the school columns is shown, and
	    	    // exportTable will refuse it.
	    	    if(tschoolV == null || tschoolV.size() < 1)
	    	    {
	    	        Vector colsV = new Vector(1,1);
	    	        for(int nI=0;nI<schoolRptinfoV.size();nI++)
	    	        {
	    	            colsV.addElement("");
	    	        }
	    	        tschoolV.addElement(colsV);
	    	        colsV = null;
                        myDialog = new showDialog(inPane,"No 'school records' generated to display.\n",true);
	    	    }
                try
                {createScreensTable(tschoolV,schoolRptinfoV);}
                catch(Exception disptblerr)
                {
                    System.out.println("in method 'displayschoolresults', exception 'disptblerr' is:  "+disptblerr.toString());
	            disptblerr.printStackTrace();
                    myDialog = new showDialog(inPane,"Problem displaying the school information on the screen.\n\nERROR:\n\n"+disptblerr.toString(),true);
                }       
            }
            catch(Exception testschrserr)
            {
                System.out.println("in method 'displayschoolresults', exception 'testschrserr' is:  "+testschrserr.toString());
	        testschrserr.printStackTrace();
                myDialog = new showDialog(inPane,"Problem creating the school information to display on the screen.\n\nERROR:\n\n"+testschrserr.toString(),true);
            }
            try { sponsPS.close() ; sponsPS = null; } catch(Exception closesysPS) { }            
            try { sponsRS.close() ; sponsRS = null; } catch(Exception closesponsRS) { }            
        }
        catch(Exception displayschoolresultserr)
        {
            System.out.println("in method 'displayschoolresults', exception 'displayschoolresultserr' is:  "+displayschoolresultserr.toString());
	    displayschoolresultserr.printStackTrace();
            myDialog = new showDialog(inPane,"Problem creating the school information to display on the screen.\n\nERROR:\n\n"+displayschoolresultserr.toString(),true);
        }    
    }
    
    /**
     * Reads stu0001 rows for the chosen year, district, schools and grade range and shows them
     * under the thirteen student columns, ordered by school, last name and first name. With Active
     * Only, it keeps students whose stldate is null or later than the as-of date. Lunch status and
     * disability flags come from separate lookups for each student.
     */
    void displaystudentresults(Container inPane)
    {
        isInCodeStore inLunch = null;
        try
        {
	        Vector stusV = new Vector(1,1);
	        ResultSet stu0001RS = null;
	        try
	       {
              String asofdateS = "";
              boolean useasofBool = false;
              String selS = "";
              try
              {
              // Bind order: year, district, grade from, grade to, then a fifth as-of date only
              // when Active Only applies. Grades are compared as numbers through to_number on the
              // stored grade, so 05 to 08 matches stored grades 05 through 08.
              selS = "select stschool,stssn,stsidno,stfname,stmidname,stlname,stgender,stethnic,stgrade,stlepsource,"+
              "sthomeroom from stu0001 where styear= ? and stdistrict = ? "+
              "and stschool in "+schinlistS+" and (to_number(stgrade,'00') >= ? "+
              "and to_number(stgrade,'00') <= ? ) ";
              try
              {
		            // Active Only applies only when the button is both selected and enabled.
		            if(activeCB.isSelected() && activeCB.isEnabled()) 
                  {
                      asofdateS = asOfDateT.getText();
                      useasofBool = true;
                  }
              }
              catch(Exception getasofinfo)
              {
                  System.out.println("in method 'displaystudentresults', exception 'getasofinfo' is:  "+getasofinfo.toString());
                  getasofinfo.printStackTrace();
                  myDialog = new showDialog(inPane,"Problem accessing your 'as of date'.\n\nERROR:\n\n"+getasofinfo.toString(),true);
                  return;
              }
              if(asofdateS == null) asofdateS = "";
              asofdateS = asofdateS.trim();
              // Active Only with a blank date stops here with a message before any query runs.
              if(useasofBool && asofdateS.equals(""))
              {
                  myDialog = new showDialog(inPane,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
                  return;
              }
              // The as-of date is bound as MM/dd/yyyy text and converted by to_date, so the field
              // must hold that form.
              if(useasofBool) selS = selS+"and (stldate is null or stldate > "+"to_date(?,'MM/dd/yyyy')) ";
              selS = selS + " order by stschool,stlname,stfname";
              if(debugBool) System.out.println("query to get stu0001 records:  "+selS);
              PreparedStatement stuPS = dlink.prepareStatement(selS, false);
              stuPS.setString(1, schoolYearS);
              stuPS.setString(2, schoolDistrictS);
              stuPS.setString(3, stugdFromS);
              stuPS.setString(4, stugdToS);
              if(useasofBool) stuPS.setString(5, asofdateS);
              stu0001RS = stuPS.executeQuery();
              }
              catch(Exception readstu0001err)
              {
                  System.out.println("in method 'displaystudentresults', exception 'readstu0001err' is:  "+readstu0001err.toString());
	          readstu0001err.printStackTrace();
                  myDialog = new showDialog(inPane,"Problem reading student master records.\n\nERROR:\n\n"+readstu0001err.toString(),true);
                  return;
              }
              if(stu0001RS != null && stu0001RS.first())
              {
                  // The as-of text is parsed with the legacy Date(String) constructor even when
                  // Active Only is off. The lunch lookup uses that date, while the sped lookup
                  // below is built with the current date.
                  Date asofDate = new Date(asOfDateT.getText());
                  inLunch = new isInCodeStore(asofDate,Master.getConnection(),schoolDistrictS,"LUNCH","");
                  
		    		  	Date asofdateD = new Date();
		    		  	pams.sped.miscIsJsped jsped = new pams.sped.miscIsJsped(asofdateD,PAMSFrame.getConnection());
		    		  	String lastschS = "xyz";	
		    		  	Vector freereducedlunchcodesV = new Vector(1,1);   // holds pre-defined codes for reference
		    		  	Vector frlunchcodesV = new Vector(1,1);
		    		  	try
		    		  	{
		    		  	    // Lunch codes come from the manual's lunch_code list. An entry is kept
		    		  	    // only if it contains a space, and then only the text before the first
		    		  	    // space; for example, AB1 followed by a description gives AB1.
		    		  	    pams.misc.manualReader mr = new pams.misc.manualReader();
		    		  	    frlunchcodesV = mr.getVector("lunch_code");
		    		  	    mr = null;
		    		  	    if(frlunchcodesV != null && frlunchcodesV.size() > 0)
		    		  	    {
		    		  	        for(int nI=0;nI<frlunchcodesV.size();nI++)
		    		  	        {	
	               		  	        String vS = frlunchcodesV.elementAt(nI).toString();
	               		  	        if(vS == null) vS = "";
	               		  	        vS = vS.trim();
	               		  	        if(!vS.equals(""))
	               		  	        {
	               		  	            if(vS.indexOf(" ",0) > -1)
	               		  	            {
	               		  		            vS = vS.substring(0,vS.indexOf(" ",0));
	               		  		            freereducedlunchcodesV.addElement(vS);
	               		  		        }
	               		  	        }
	               		      }
		    		  	    }
		    		  	}
		    		  	catch(Exception getlunchcodes) 
		    		  	{
		    		  		System.out.println("problem getting lunch codes from manual");
		    		  	}
		    		  	// The defaults are the four codes LU1 to LU4. An empty manual list and a
		    		  	// list whose entries all lack spaces both end up here.
		    		  	if(freereducedlunchcodesV == null || freereducedlunchcodesV.size() < 1)   // no codes from the manual, use the defaults
		    		  	{
		    		  		freereducedlunchcodesV.addElement("LU1");
		    		  		freereducedlunchcodesV.addElement("LU2");
		    		  		freereducedlunchcodesV.addElement("LU3");
		    		  		freereducedlunchcodesV.addElement("LU4");
		    		  	}
		    		  	
		    		  	String stugdS;
		    		  	String schS;
		    		  	String ssnS;
		    		  	String sidnoS;
		    		  	String fnameS;
		    		  	String mnameS;
		    		  	String lnameS;
		    		  	String gendS;
		    		  	String ethS;
		    		  	String lepS;
		    		  	String hroomS;
		    		  	
		    		  	do
		    		  	{
		    		  	    stugdS = stu0001RS.getString("stgrade");
		    		  	    schS = stu0001RS.getString("stschool");
		    		  	    ssnS = stu0001RS.getString("stssn");
		    		  	    sidnoS = stu0001RS.getString("stsidno");
		    		  	    fnameS = stu0001RS.getString("stfname");
		    		  	    mnameS = stu0001RS.getString("stmidname");
		    		  	    lnameS = stu0001RS.getString("stlname");
		    		  	    gendS = stu0001RS.getString("stgender");
		    		  	    ethS = stu0001RS.getString("stethnic");
		    		  	    lepS = stu0001RS.getString("stlepsource");
		    		  	    hroomS = stu0001RS.getString("sthomeroom");
		    		  	    if(hroomS == null) hroomS = "";
		    		  	    hroomS = hroomS.trim();		    		  	     
		    		  	    if(stugdS == null) stugdS = "";
		    		  	    stugdS = stugdS.trim();
			    		  	// Grade codes are padded to two characters; for example, 5 becomes 05.
			    		  	if(!stugdS.equals("") && stugdS.length() < 2) stugdS = "0"+stugdS;
		    		  	    if(schS == null) schS = "";
		    		  	    schS = schS.trim();
		    		  	    if(!schS.equals(""))
		    		  	    {
		    		  	        // School numbers are padded with zeros to three characters (5
		    		  	        // becomes 005); the padded value is not placed in the row.
		    		  	        if(schS.length() < 3)
		    		  	        {
		    		  		        do
		    		  		        {
		    		  			        schS = "0"+schS;
		    		  		        }while(schS.length() < 3);
		    		  	        }
		    		  	    }
		    		  	    if(ssnS == null) ssnS = "";
		    		  	    ssnS = ssnS.trim();
		    		  	    // origssnS keeps the unformatted number for the sped lookups. The
		    		  	    // dashed form built next is not placed in the row either.
		    		  	    String origssnS = ssnS;
		    		  	    if(!ssnS.equals(""))
		    		  	    {
		    		  		    // A nine-character number is split 3-2-4 with dashes; for example,
		    		  		    // AAABBCCCC becomes AAA-BB-CCCC.
		    		  		    if(ssnS.length() == 9)
			    	    		{
		    		  			    String newssnS = "";
		    		  			    try
		    		  			    {newssnS = ssnS.substring(0,3)+"-"+ssnS.substring(3,5)+"-"+ssnS.substring(5,ssnS.length());
			    	                    ssnS = newssnS;
		    		  			    }
		    		  			    catch(Exception parsessns)
		    		  			    {
		    		  				    System.out.println("in method 'displaystudentresults', exception 'parsessns' is:  "+parsessns.toString());
					        		        parsessns.printStackTrace();
		    		  			    }
		    		  		    }
		    		  	    }
		    		  	    if(ssnS == null) ssnS = "";
		    		  	    ssnS = ssnS.trim();
		    		  	    if(sidnoS == null) sidnoS = "";
		    		  	    sidnoS = sidnoS.trim();
		    		  	    if(fnameS == null) fnameS = "";
		    		  	    fnameS = fnameS.trim();
		    		  	    if(mnameS == null) mnameS = "";
		    		  	    mnameS = mnameS.trim();
		    		  	    if(lnameS == null) lnameS = "";
		    		  	    lnameS = lnameS.trim();
		    		  	    if(gendS == null) gendS = "";
		    		  	    gendS = gendS.trim();
		    		  	    if(ethS == null) ethS = "";
		    		  	    ethS = ethS.trim();
		    		  	    if(lepS == null) lepS = "";
		    		  	    lepS = lepS.trim();
		    		  	    // Any LEP source code is reduced to the flag X.
		    		  	    if(!lepS.equals("")) lepS = "X";
		    		  	    // inLunch.getCode looks the student up by sidno. A code found in the
		    		  	    // free-or-reduced list becomes X, and any other code becomes blank.
		    		  	    String lunchS = inLunch.getCode(sidnoS);
		    		  	    if(lunchS == null) lunchS = "";
		    		  	    lunchS = lunchS.trim();
		    		  	    if(!lunchS.equals(""))
		    		  	    {   // is it a free or reduced lunch code?
		    		  		    if(freereducedlunchcodesV.contains(lunchS)) lunchS = "X";
		    		  	    	else lunchS = "";
		    		  	    }
				                Vector colsV = new Vector(1,1);
		    		  	    fnameS = removecommas(fnameS);
		    		  	    mnameS = removecommas(mnameS);
		    		  	    lnameS = removecommas(lnameS);
		    		  	    gendS = removecommas(gendS);
		    		  	    ethS = removecommas(ethS);
		    		  	    lepS = removecommas(lepS);
		    		  	    stugdS = removecommas(stugdS);
		    		  	    hroomS = removecommas(hroomS);
		    		  	    // Map the ethnic codes
		    		  	    try
		    		  	    {
		    		  		    // Functions.atoi converts the code. Values other than 0 to 4 map
		    		  		    // to M, and an exception from the conversion also gives M.
		    		  		    int ethI = Functions.atoi(ethS);
		    		  		    if(ethI == 0) ethS = "W";		// — White, Not of Hispanic origin
		    		  		    else if(ethI == 1) ethS = "AA";	// - Black or African American
		    		  		    else if(ethI == 2) ethS = "H";	// - Hispanic/Latino 
		    		  		    else if(ethI == 3) ethS = "AP";	// — Asian or Pacific Islander 
		    		  		    else if(ethI == 4) ethS = "NA";	// — American Indian or Alaska Native
		    		  		    else ethS = "M";		// — Two or More Races
		    		  	    }
		    		  	    catch(Exception mapethcodeserr)
		    		  	    {
		    		  		    System.out.println("exception mapethcodeserr is:  "+mapethcodeserr.toString());
		    		  		    ethS = "M";
		    		  	    }
		    		  	    // get sped indicator
		    		  	    String swdS = "";
		    		  	    // REG ED starts as X and SWD as blank. Gifted sets SWD; sped sets SWD
		    		  	    // and clears REG ED, so a sped student is never marked regular. A
		    		  	    // lookup failure keeps whatever was set before it.
		    		  	    String regedS = "X";
		    		  	    try
		    		  	    {
		    		  		    if(jsped.isGiftedTalented(origssnS)) swdS = "X";
		            					if(jsped.isSpedStudent(origssnS)) 
		            					{
		            					    swdS = "X";
		            					    regedS = "";
		            					}		    		  	    
		    		  	    }
		    		  	    catch(Exception getswderr)
		    		  	    {
		    		  		    System.out.println("exception getswderr is:  "+getswderr.toString());
		    		  		    System.out.println("was trying to get sped indicator from external class pams->sped->miscIsJsped");
		    		  	    }		    		  	    		  	    
		    		  	    
		    		  	    // Thirteen values in the order of buildtablevectors(3). PWORD and AYP
		    		  	    // are always written blank.
		    		  	    colsV.addElement(fnameS);
		    		  	    colsV.addElement(mnameS);			    	            	
		    		  	    colsV.addElement(lnameS);   						    		    					            	     
		    		  	    colsV.addElement("");
		    		  	    colsV.addElement(gendS);		
		    		  	    colsV.addElement(ethS);
		    		  	    colsV.addElement(lepS);
		    		  	    colsV.addElement(swdS);
		    		  	    colsV.addElement("");
		    		  	    colsV.addElement(lunchS);
		    		  	    colsV.addElement(regedS);
			    		  	colsV.addElement(stugdS);
				            	colsV.addElement(hroomS);
           				    stusV.addElement(colsV);
                            colsV = null;                 
                        }while(stu0001RS.next());
	            		  	
                }
	            		  	else
	            		  	{
                            myDialog = new showDialog(inPane,"No student information found to display on the screen.\n",true);
                        }
	    	    
	    	    // With no rows, one blank row sized to the student columns is shown, and
	    	    // exportTable will refuse it.
	    	    if(stusV == null || stusV.size() < 1)
	    	    {
	    	        Vector colsV = new Vector(1,1);
	    	        for(int nI=0;nI<stuRptinfoV.size();nI++)
	    	        {
	    	            colsV.addElement("");
	    	        }
	    	        stusV.addElement(colsV);
	    	        colsV = null;
                        myDialog = new showDialog(inPane,"No student records generated to display.\n",true);
	    	    }
                try
                {createScreensTable(stusV,stuRptinfoV);}
                catch(Exception disptblerr)
                {
                    System.out.println("in method 'displaystudentresults', exception 'disptblerr' is:  "+disptblerr.toString());
	            disptblerr.printStackTrace();
                    myDialog = new showDialog(inPane,"Problem displaying the student information on the screen.\n\nERROR:\n\n"+disptblerr.toString(),true);
                }       
            }
            catch(Exception teststurserr)
            {
                System.out.println("in method 'displaystudentresults', exception 'teststurserr' is:  "+teststurserr.toString());
	        teststurserr.printStackTrace();
                myDialog = new showDialog(inPane,"Problem creating the student information to display on the screen.\n\nERROR:\n\n"+teststurserr.toString(),true);
            }            
        }
        catch(Exception displaystudentresultserr)
        {
            System.out.println("in method 'displaystudentresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
	    displaystudentresultserr.printStackTrace();
            myDialog = new showDialog(inPane,"Problem creating the student information to display on the screen.\n\nERROR:\n\n"+displaystudentresultserr.toString(),true);
        }    
    }    
    
    /**
     * Builds teacher class rosters for the chosen year, district, schools and semester, ordered by
     * teacher and period. There is one row per distinct section, teacher, course, grade, period,
     * school and student name. With Active Only, it keeps students whose stldate is null or later
     * than the as-of date.
     */
    void displayclassrosterresults(Container inPane)
    {
        try
        {
            try
            {
                String asofdateS = "";
                boolean useasofBool = false;
                // The as-of date is used only when Active Only is both selected and enabled, and
                // the date is read without a blank check here.
                if(activeCB.isSelected() && activeCB.isEnabled()) 
                {   // active only checked
                    asofdateS = asOfDateT.getText();
                    useasofBool = true;
                }
                if(asofdateS == null) asofdateS = "";
                asofdateS = asofdateS.trim();            
                // The query joins resource sections to schedprd rows on school and section, and to
                // stu0001 students on school and sidno. Each table is filtered by the same year
                // and district.
                Vector tschoolV = new Vector(1,1);
                //distinct section, teacher, course, grade, period 	                                     
                String selS = "select distinct resection,reteacher,recourse,regrade,reperiod,reschool,"+
        		    "stlname,stfname from resource,stu0001,schedprd where reyear = ? and redistrict= ? "+
        		    "and reschool in "+schinlistS+" and styear=? and stdistrict=? and "+
        		    "stschool=reschool and scyear=? and scdistrict=? "+
        		    "and scschool=reschool and scgrdprd=? and scsec=resection and stsidno=scsidno ";
                if(useasofBool) selS = selS + "and (stldate is null or stldate>to_date(?,'MM/dd/yyyy')) ";
                selS = selS + "order by reteacher,reperiod";
	            ResultSet rRS = null;
	            if(debugBool) System.out.println("query to get teacher rosters is:  "+selS);
	            // Bind order: year and district three times (for resource, stu0001 and schedprd),
	            // then usesemeS as scgrdprd at position 7, then the as-of date at position 8 when
	            // used.
	            PreparedStatement rPS = dlink.prepareStatement(selS,false);
	            rPS.setString(1, schoolYearS);
	            rPS.setString(2, schoolDistrictS);
	            rPS.setString(3, schoolYearS);
	            rPS.setString(4, schoolDistrictS);
	            rPS.setString(5, schoolYearS);
	            rPS.setString(6, schoolDistrictS);
	            rPS.setString(7, usesemeS);
	            if(useasofBool) rPS.setString(8, asofdateS);
	            rRS = rPS.executeQuery();
                if(rRS != null && rRS.first())
                {
                    do
                    {
                        String teaS = rRS.getString("reteacher");
                        if(teaS == null) teaS = "";
                        teaS = teaS.trim();
                        String tfnameS = "";
                        String tlnameS = "";
                        if(!teaS.equals(""))
                        {    // last, first
                            try
                            {
                                // reteacher is read as last name then first name: the text before
                                // the first space is the last name, and the next word is the first
                                // name. AAA BBB CC gives last AAA and first BBB; a value with no
                                // space is all last name.
                                int spclocI = teaS.indexOf(" ",0);
                                int spc2locI = -1;
                                if(spclocI > -1)
                                {
                                    tlnameS = teaS.substring(0,spclocI); 
                                    spc2locI = teaS.indexOf(" ",spclocI+1);
                                    if(spc2locI > -1) tfnameS = teaS.substring(spclocI+1,spc2locI);
                                    else tfnameS = teaS.substring(spclocI+1,teaS.length());                                    
                                }
                                else tlnameS = teaS;
                            }
                            catch(Exception getteanameerr)
                            {
                                System.out.println("in method 'displayclassrosterresults', exception 'getteanameerr' is:  "+getteanameerr.toString());
                            }
                        }
                        if(tfnameS == null) tfnameS = "";
                        tfnameS = tfnameS.trim();
                        if(tlnameS == null) tlnameS = "";
                        tlnameS = tlnameS.trim();
                        String gdS =  rRS.getString("regrade");
			            if(gdS == null) gdS = "";
                		gdS = gdS.trim();
                		String courseS = rRS.getString("recourse");
                		if(courseS == null) courseS = "";
                		courseS = courseS.trim();
                		String cpS = rRS.getString("reperiod");
                		if(cpS == null) cpS = "";
                		cpS = cpS.trim();
                        String stufnameS = rRS.getString("stfname");
                        if(stufnameS == null) stufnameS = "";
                        stufnameS = stufnameS.trim();
                        String stulnameS = rRS.getString("stlname");
                        if(stulnameS == null) stulnameS = "";
                        stulnameS = stulnameS.trim();            
              
                        // remove commas
                        tfnameS = removecommas(tfnameS);
                        tlnameS = removecommas(tlnameS);
                        gdS = removecommas(gdS);
                        courseS = removecommas(courseS);
                        cpS = removecommas(cpS);
                        stufnameS = removecommas(stufnameS);
                        stulnameS = removecommas(stulnameS);      
            			    // Seven values in the order of buildtablevectors(2).
            			    Vector colsV = new Vector(1,1);
        				    colsV.addElement(tfnameS);
            				colsV.addElement(tlnameS);
            				colsV.addElement(gdS);
            				colsV.addElement(courseS);
            				colsV.addElement(cpS);
            				colsV.addElement(stufnameS);
           				    colsV.addElement(stulnameS);
           				    tschoolV.addElement(colsV);		    			
                            colsV = null;                 
                    }while(rRS.next());
                }
                else
                {
                    myDialog = new showDialog(inPane,"\nNo class roster information found for:\n\nYEAR:  "+schoolYearS+"\nDISTRICT:  "+schoolDistrictS+"\nSEMESTER:  "+usesemeS+"\n",true);
                }
                // The result set and statement are closed before the table is built; close
                // failures are ignored.
                try { rRS.close(); rRS = null; rPS.close(); } catch(Exception closerRS) { }
	    	    
	    	    // With no rows, one blank row sized to the roster columns is shown, and
	    	    // exportTable will refuse it.
	    	    if(tschoolV == null || tschoolV.size() < 1)
	    	    {
	    	        Vector colsV = new Vector(1,1);
	    	        for(int nI=0;nI<rosterRptinfoV.size();nI++)
	    	        {
	    	            colsV.addElement("");
	    	        }
	    	        tschoolV.addElement(colsV);
	    	        colsV = null;
                        myDialog = new showDialog(inPane,"No class roster records generated to display.\n",true);
	    	    }
                try
                {createScreensTable(tschoolV,rosterRptinfoV);}
                catch(Exception disptblerr)
                {
                    System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  "+disptblerr.toString());
                    myDialog = new showDialog(inPane,"Problem displaying the class roster information on\nthe screen.\n\nERROR:\n\n"+disptblerr.toString(),true);
                }       
            }
            catch(Exception testresorostrserr)
            {
                System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  "+testresorostrserr.toString());
	        testresorostrserr.printStackTrace();
                myDialog = new showDialog(inPane,"Problem testing for class roster information to\ndisplay on the screen.\n\nERROR:\n\n"+testresorostrserr.toString(),true);
            }
        }
        catch(Exception displayclassrosterresultserr)
        {
            System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  "+displayclassrosterresultserr.toString());
	    displayclassrosterresultserr.printStackTrace();
            myDialog = new showDialog(inPane,"Problem creating the class roster information to\ndisplay on the screen.\n\nERROR:\n\n"+displayclassrosterresultserr.toString(),true);
        }    
    }   
      
    /**
     * Replaces every comma with a space and returns the result; for example, A,B, C becomes A B
     * C. Text without commas comes back unchanged. A null argument fails at indexOf, is logged by
     * the catch and comes back as null.
     */
    String removecommas(String instringS)
    {
        try
        {	    
        	// Each pass replaces the first remaining comma, and the loop ends once none is left.
        	if(instringS.indexOf(",",0) > -1)
        	{
        		String fpS = "";
        		String spS = "";
        		do
        		{
        			fpS = instringS.substring(0,instringS.indexOf(",",0));
        			spS = instringS.substring(instringS.indexOf(",",0)+1,instringS.length());
        			instringS = fpS+" "+spS;
        		}while(instringS.indexOf(",",0) > -1);
        	}
	    }
	    catch(Exception removecommas)
	    {
            System.out.println("in method 'removecommas', exception 'removecommas' is:  "+removecommas.toString());
	    }   
        return instringS;
    }   
    
    /**
     * Formats a date through FormatDate and then MiscFunctions.makeDate, with the same arguments
     * showDate uses. Any exception, including a null argument failing at trim, gives an empty
     * string.
     */
    String formatDateForOutput(String dateInS)
    {
        String returnDateS = "";
        try
        {
        	String tempDateS = dateInS.trim();
        	if (tempDateS == null) tempDateS = "";
        	FormatDate fd = new FormatDate(tempDateS);
        	String formattedDateS = fd.returnFormattedDate;
        	fd = null;
        	if(formattedDateS == null) formattedDateS = "";
        	formattedDateS = formattedDateS.trim();        	
        	returnDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
        }
        catch(Exception e) { System.out.println("unable to format the date for output..."+e); }
        return returnDateS;
    }
    
    /**
     * Trims and cuts a string to at most inlenI characters; for example, abcdef with 3 gives abc.
     * A null or blank string, or a length below 1, gives an empty string.
     */
    String truncvals(String instrS,int inlenI)
    {
        try
        {
        	if(instrS == null) instrS = "";
        	instrS = instrS.trim();
		    if(instrS.equals("")) return "";
		    if(inlenI < 1) return "";
		    if(instrS.length() <= inlenI) return instrS;
		    	instrS = instrS.substring(0,inlenI);
        }
	    catch(Exception truncstrerr)
	    {
            System.out.println("in method 'truncvlas' exception truncstrerr is:  "+truncstrerr.toString());
            truncstrerr.printStackTrace();
	    }        
        return instrS;
    }
    
    /**
     * Rearranges MM/dd/yyyy text into yyyy-MM-dd by position: characters 6 onward, then 0 to 2,
     * then 3 to 5. Text shorter than 6 characters throws StringIndexOutOfBoundsException, which is
     * not caught here.
     */
    private String convertDate(String aDate)
    {
            String anotherDate = aDate;
            String firstPart = "";
            String secondPart = "";
            String thirdPart = "";
            firstPart = anotherDate.substring(6);
            secondPart = anotherDate.substring(0, 2);
            thirdPart = anotherDate.substring(3, 5);
            anotherDate = firstPart+"-"+secondPart+"-"+thirdPart;
            return anotherDate;	
    }    
	
	/**
	 * Nulls the frame's fields and components so they can be collected. It runs just before the
	 * frame is hidden and disposed; after it the frame is unusable, because most methods read
	 * fields it nulls.
	 */
	void closeAll()
	{
      try
      {
          schoolYearS = null;
          schoolDistrictS = null;
          schoolNumberS = null;
          schoolNameS = null;
          origSchoolS = null;
          PermitS = null;
          saveYrS = null;
          stugdFromS = null;
          stugdToS = null;
          fileselectedS = null;
          schinlistS = null;
          activeCB = null;
          asOfDateT = null;
          toolTipManager = null;
          splitPane = null;
          setupmidPanel = null;
          setupfileselTablePanel = null;
          setupschselTablePanel = null;
          fileselTable = null;
          stbceTM = null;
          selFileTblScroll = null;
          schoolsV = null;
          schselTable = null;
          stbcexpTM = null;
          selSchTblScroll = null;
          distRptinfoV = null;
          schoolRptinfoV = null;
          stuRptinfoV = null;
          rosterRptinfoV = null;
          myTblScroll = null;
          myTable = null;
          bainchildTM = null;
          tableSorter = null;
          thisPane = null;
          panelbg = null;
          yellowColor = null;
          greenColor = null;
          ltBlueC = null;
          chooser = null;
          titleinfoS = null;
          mainscrnPanelInfoLabel = null;
          setupB = null;
          helpB = null;
          termsB = null;
          quitB = null;
          exportB = null;
          myDialog = null;
          mainPanel = null;
          topPanel = null;
          myTablePanel = null;
          botPanel = null;
          mainButtonPanel = null;
          mainscrnsetupPanel = null;
      }
	    catch(Exception closeallerr)
	    {
            System.out.println("in method 'closeAll', exception closeallerr is:  "+closeallerr.toString());
            closeallerr.printStackTrace();
	    }
	}
	
	/**
	 * Version text appended to the main window and setup dialog titles.
	 */
	String getVersion() 
	{
      return "v07.07.2014 BES";
  }
}
