/*
 * Builds a Swing window for keeping A/B schedule records, each holding a school, a title and six
 * day flags, for one year and district. Construction copies the district and school, runs a schema
 * step and a permission check, then setupProgram creates the data link, preferences and logic
 * objects, loads the year and district lists, builds the components and opens a modal setup
 * dialog. Pressing OK in that dialog checks the year, district and school list, stores the list as
 * a preference and reloads the main table on a new thread. createScreensTable rebuilds the table
 * from the records read: row 0 is the entry row for SAVE NEW, and later rows are existing records
 * that are written back through updateRecord or removed through the DELETE column. The year,
 * district and school strings and selschoolsHM are shared by every database call, and closeall
 * nulls them just before the frame is disposed.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLGetSchoolName;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scABScheduleLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scabscheduleRecord;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSchoolList;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Main frame for the A/B schedule screen. It owns two extra windows: setupDial, where year,
 * district and schools are chosen, and schoolDialog, which hosts the school picker. Its table is
 * rebuilt on every refresh. The main table's column order is fixed and used by index throughout: 0
 * SCH, 1 TITLE, 2 ALL, 3 to 8 MON to SAT, 9 DELETE, 10 RECNO.
 */
public class scABScheduleSetup extends JFrame
{
	
	 /**
	  * Created in setupProgram from dlink. Every read, insert, update and delete of A/B schedule
	  * rows goes through this object, so it must exist before any refresh or button handler runs.
	  */
	 scABScheduleLogic ablogic = null;
	 /**
	  * Preferences store keyed by district, school and login name. It holds the comma list of
	  * schools under program "scABScheduleSetup" and key "schoollist". It is written by
	  * saveSetupOptions and read by readSetupOptions.
	  */
	 miscPreferences mp = null;
	 
	 /**
	  * Permission string set by checkSecurity. It is "RW" when the master's pk flag is not "Y";
	  * otherwise it comes from secadd.passType. Any value other than "RW" stops startup.
	  */
	 String PermitS = "";
	 String schoolDistrictS = "";
	 String schoolNumberS = ""; 
	 String schoolYearS = "";
	 /**
	  * Copy of the starting year, taken after the year has been trimmed.
	  */
	 String saveYrS = "";
	 /**
	  * District as it stood when setupProgram ran, before the user changes it on the setup dialog.
	  */
	 String origDistrictS = "";
	 /**
	  * Login name taken from secadd. When it is empty, checkSecurity fills in "CENTRAL OFFICE" for
	  * school "700" and "LOCAL SCHOOL LOGIN" for any other school. It then keys the preferences.
	  */
	 String lognameS = ""; 
	 Master master;
	 PCLDataLink dlink = null;
	 /**
	  * True while the screen is still being built. The year and district combo handlers ignore
	  * events while it is set. setupProgram clears it after initComponents, and closeall sets it
	  * back to true.
	  */
	 boolean firstSetBool = true;
	    /**
	     * Background used for every panel and button; initComponents hard-codes the same RGB
	     * values for the panels.
	     */
	    Color panelbg = new Color(102,153,153);             // color certain backgrounds
	    Color yellowColor = new Color(250,251,206);       // color certain backgrounds yellow
	    Color greenColor = new Color(204,255,204);        // color certain backgrounds light green
	    Color ltBlueC = new Color(200,250,250);           // color certain backgrounds light blue
	    
	    /**
	     * Helper that owns the "red box" manual window. getsetup throws the old instance away and
	     * makes a new one. PRINT and QUIT hide its dialog and swallow any error from doing so.
	     */
	    scUtility scu = new scUtility();
	    
	    /**
	     * Fallback screen size, replaced with the real screen size in setupProgram. getsetup uses
	     * it to park the setup dialog at the lower right of the screen. closeall resets it to 600
	     * by 800.
	     */
	    int screenHeight = 600;
	    int screenWidth = 800;
	    
	    /**
	     * Only mainTblSorter is built here, once per createScreensTable call. Its public editing
	     * flag is turned on by mainTblSelCBox and turned off by a header press or by SAVE NEW.
	     */
	    TableSorter schselTblSorter;
	    TableSorter mainTblSorter;
	    TableSorter crsDetailTblSorter;
	    /**
	     * Model behind the current main table. It is replaced on each refresh together with
	     * mainTbl and mainTblSorter.
	     */
	    scAbScheduleMainTableTblModel maintblModel;
	    
	    /**
	     * Check boxes handed to TableSorter.addMouseListenerToHeaderInTable. While mainTblSelCBox
	     * is selected, a change listener sets mainTblSorter.editing to true.
	     */
	    JCheckBox schselTblSelCBox = new JCheckBox();
	    JCheckBox mainTblSelCBox = new JCheckBox();
	    JCheckBox detTblSelCBox = new JCheckBox();
	    
	    /**
	     * Item lists for the year and district combos. Both must be filled before initComponents,
	     * because the combos are constructed directly from these vectors.
	     */
	    Vector districtsV = new Vector(1,1);
	    Vector yearsV = new Vector(1,1);
	    /**
	     * School numbers chosen in the school picker. createScreensTable turns them into "number
	     * name" items for the SCH column editor, and uses the current school when the vector is
	     * empty.
	     */
	    Vector selschoolsV = new Vector(1,1);
	    /**
	     * Maps a district to a Vector of school numbers and is passed to readABScheduleRecords. It
	     * is rebuilt with one entry by setup OK, or by readSetupOptions when the stored district
	     * matches the current one.
	     */
	    HashMap selschoolsHM = new HashMap();
	    
    /**
     * Opens the screen for the master's own district and school. checkSecurity(true) may replace
     * both with the values from the user's security record. setupProgram(true) then reads the
     * current year. Because setupProgram ends by showing a modal dialog, this constructor does not
     * return until that dialog is closed.
     */
    public scABScheduleSetup(Master m)
    {
        try
        {
            master = m;
            
            schoolDistrictS = master.getDistrict(); 
            schoolNumberS = master.getSchool(); 
            
            // Master values are normalised to trimmed, non-null strings so the later equals tests
            // cannot throw.
            if(schoolDistrictS == null) { schoolDistrictS = ""; }
            schoolDistrictS = schoolDistrictS.trim();
            
            if(schoolNumberS == null) { schoolNumberS = ""; }
            schoolNumberS = schoolNumberS.trim();
            
            // add tables and columns if necessary
            try
            {
                // A failure here is only printed, so the screen still opens even if the schema
                // step fails.
                reMastEditorLogic rlog = new reMastEditorLogic(master.getConnection()); 
                
                rlog.addNewElements(false,"resource", 
                        new PCLDataLink(master.getConnection()));
                
                // The editor object is only needed for this one call.
                rlog = null;
            }
            catch(Exception addelem)
            { addelem.printStackTrace(); }
            
            
            // verify that is okay to run the program
            if(!checkSecurity(true)) { return; }
            
            // setup program
            setupProgram(true);
        }
        
        catch(Exception abconst)
        { abconst.printStackTrace(); }
    }
    
    /**
     * Opens the screen for a year, district and school given by the caller. checkSecurity(false)
     * keeps these values, and setupProgram(false) skips reading the current year, so the year
     * passed in is the one the combo starts on.
     */
    public scABScheduleSetup(Master m, String cinyrS, String cindistS, String inschnoS)
    {
        try
        {
            master = m; 
            schoolYearS = cinyrS; 
            schoolNumberS = inschnoS;
            schoolDistrictS = cindistS;
            
            // Null inputs become empty strings. For example, a null year selects nothing in the
            // year combo, and setup OK then reports "Year not selected".
            if(schoolYearS == null) { schoolYearS = ""; }
            schoolYearS = schoolYearS.trim();
            
            if(schoolNumberS == null) { schoolNumberS = ""; }
            schoolNumberS = schoolNumberS.trim();
            
            if(schoolDistrictS == null) { schoolDistrictS = ""; }
            schoolDistrictS = schoolDistrictS.trim();
            // saveYrS is set here because setupProgram(false) does not set it.
            saveYrS = schoolYearS;
            
            
            // add tables and columns if necessary
            try
            {
                // Same schema step as the other constructor; any error is only printed.
                reMastEditorLogic rlog = new reMastEditorLogic(master.getConnection()); 
                
                rlog.addNewElements(false,"resource", 
                        new PCLDataLink(master.getConnection()));
                
                rlog = null;
            }
            catch(Exception addelem)
            { addelem.printStackTrace(); }
            
            
            // verify that is okay to run the program
            if(!checkSecurity(false)) { return; }
            
            // setup program
            setupProgram(false);
        }
        
        catch(Exception constprog)
        { 
            constprog.printStackTrace(); 
            System.out.println("exception constprog is:  " + constprog.toString());
            
            // Construction errors are shown to the user here. The Master-only constructor only
            // prints them.
            showDialog sd = new showDialog(this.getContentPane(), 
                    "Problem constructing the program.\n\n" + constprog.toString(),
                    true); 
        }
    }
    
    
    /**
     * The order of steps matters. dlink must exist before the logic object is made. mp must exist
     * before readSetupOptions. yearsV and districtsV must be filled before initComponents.
     * initComponents must run before the buttons and the school field are touched. If
     * createABScheduleDbase returns false, a message is shown and the frame is closed through
     * closeall and dispose without ever being shown.
     */
    void setupProgram(boolean assignInfoB)
    {
        try
        {
            // make data link
            try
            {
                // The link shares the master's connection. If it fails, dlink stays null and the
                // later database calls fail inside their own catches.
                dlink = new PCLDataLink(master.getConnection());
            }
            catch(Exception setdl)
            { setdl.printStackTrace(); }
            
            
            // This utility gets its connection from PAMSFrame's static getConnection rather than
            // from master.
            miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection()); 
            // The login name set by checkSecurity is passed through trimData with a limit of 25
            // before it becomes part of the preferences key.
            lognameS = mu.trimData(lognameS,25);
            mu = null;
            
            
            // make class for working with preferences
            mp = new miscPreferences(schoolDistrictS, schoolNumberS,
                lognameS, master.getConnection());
            
            // Called before readSetupOptions asks mp for the stored school list.
            mp.checkTable();
            
            
             /** get current year **/
            if(assignInfoB)
            {
                // Only the Master-only constructor takes this path. It reads the current year from
                // the database, and a failure leaves the year blank.
                try
                {
                    getCurrYear cy = new getCurrYear(master.getConnection());
                    schoolYearS = cy.getDate();
                    cy = null;
                }
                catch(Exception getyr)
                {
                    getyr.printStackTrace();
                    System.out.println("exception getyr is:  " + getyr.toString());
                }
                
                if(schoolYearS == null) { schoolYearS = ""; }
                schoolYearS = schoolYearS.trim();
                // saveYrS keeps the year that was read, after trimming.
                saveYrS = schoolYearS;
            }
            
            
            // save district
            if(schoolDistrictS == null) { schoolDistrictS = ""; }
            schoolDistrictS = schoolDistrictS.trim();
            // origDistrictS records the district after checkSecurity may have replaced it.
            origDistrictS = schoolDistrictS;
            
            if(schoolNumberS == null) { schoolNumberS = ""; }
            schoolNumberS = schoolNumberS.trim();
            
           
            
            // make logic class
            try
            {
                // If this fails, ablogic stays null. The createABScheduleDbase call below then
                // throws and lands in the outer catch, which shows "Problem setting up the
                // program".
                ablogic = new scABScheduleLogic(dlink);
            }
            catch(Exception setlog)
            { setlog.printStackTrace(); }
            
            
            // get screen width and height
            screenHeight = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            // The real screen size replaces the 800 by 600 defaults. getsetup uses it to position
            // the setup dialog and to size the red box.
            screenWidth = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            
            // verify table
            if(ablogic.createABScheduleDbase(dlink))
            {
                // get district numbers
                try
                {
                    // The true argument is orderbydistBool. A failure leaves the district combo
                    // with whatever vector districtsV held before.
                    districtsV = readSponsorDistrictNumbers(schoolYearS,true);
                }
                catch(Exception getdists)
                {
                    getdists.printStackTrace();
                    System.out.println("exception getdists is:  " + getdists.toString());
                }
                
                if(districtsV == null) { districtsV = new Vector(1,1); }
                
                
                // get years
                miscCreateYearVector cycle51yrvect = new miscCreateYearVector();
                // Years come from the spyear column of each row that SetupValue.getYears returns,
                // and are appended in the order the rows arrive.
                PamsData yearsPD = SetupValue.getYears(dlink); 
                while (yearsPD.next())
				{ yearsV.add(yearsPD.getString("spyear")); }	
                cycle51yrvect = null;
                
                // yearsV was created when it was declared and is only appended to, so this guard
                // never replaces it here.
                if(yearsV == null) { yearsV = new Vector(1,1); }
                
                
                // get a date formatter 
                SimpleDateFormat dateform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                dateform.applyPattern(dateformat);
                
                // get a calendar instance 
                GregorianCalendar cal = new GregorianCalendar();
                
                
                // read setup options
                readSetupOptions();
                
                // initialize components
                initComponents();
                
                // format labels and buttons
                saveNewButton.setBackground(panelbg);
                // The buttons are coloured after initComponents, because the UIButton objects do
                // not exist until then.
                refreshButton.setBackground(panelbg);
                printButton.setBackground(panelbg);
                setupButton.setBackground(panelbg);
                helpButton.setBackground(panelbg);
                termsButton.setBackground(panelbg);
                quitButton.setBackground(panelbg);
                
                
                // The school field starts with the current school. A later mouse press on the
                // field replaces the text with the picker's result.
                schoolTextField.setText(schoolNumberS);
                
                // The picker list is reset to the current school only, so the SCH column editor
                // offers that school until the user picks others.
                selschoolsV = new Vector(1,1); 
                selschoolsV.addElement(schoolNumberS);
                
                // From here on, combo selections update schoolYearS and schoolDistrictS.
                firstSetBool = false;
                
                // add a window listener to close cleanly
                addWindowListener(new ScABScheduleSetupWindowListener(this));
                
                // getVersion is appended to this title, to the setup dialog title, to the red box
                // title and to the print footer.
                setTitle("Setup A/B Schedules      scABScheduleSetup    " + getVersion());
                setVisible(true);
                
                // The modal setup dialog opens last, after the frame is visible.
                getsetup();
            }
            else
            {
                try
                {
                    // Reached when createABScheduleDbase returns false. The frame is cleared and
                    // disposed without becoming visible.
                    showDialog sd = new showDialog(this.getContentPane(), 
                        "Problem creating/verifying the A/B schedule database.\n\n" +
                        "Unable to continue.\n",true);
                    sd = null;

                    // closeall nulls the fields before dispose, so nothing else may use this frame
                    // afterwards.
                    closeall();
                    setVisible(false); 
                    dispose(); 
                }
                catch(Exception stopdisp)
                { stopdisp.printStackTrace(); }
                
            }
            
            
            
            
        }
        catch(Exception setprog)
        {
            setprog.printStackTrace(); 
            
            showDialog sd = new showDialog(this.getContentPane(), 
                "Problem setting up the program.\n\n" + setprog.toString(),
                true); 
            sd = null;
        }
    }
    
    
    
    
    /**
     * Shows the setup dialog at the lower right of the screen, with the manual in a red box to its
     * left. On a 1280 by 1024 screen the dialog goes to x = 1280 - 450 = 830 and y = 1024 - 168 -
     * 30 = 826. The red box is (1280 - 450) * 0.9 = 747 wide, starts at x = 830 - 747 = 83, and is
     * 974 tall.
     */
    void getsetup()
    {
        try
        {
            // Any earlier red box is hidden and its helper closed before a new helper is made.
            // Errors are swallowed, so a missing box does not stop setup.
            scu.redBoxDlg.setVisible(false); 
            scu.redBoxDlg = null;
            scu.closeAll();
            scu = null;
        }
        catch(Exception closescu1)
        {}
        
        // A fresh helper is created on every call, so the red box belongs to the current dialog.
        scu = new scUtility();
        
        // The size is set before the position is computed, because the position uses getWidth and
        // getHeight.
        setupDial.setSize(new Dimension(450,168));
        
        try
        { 
            // close the red box when the setup dialog closes
            setupDial.addWindowListener(new java.awt.event.WindowAdapter() 
            {
                // Closing the setup dialog with the window button also hides the red box, using
                // the helper that was current when this method ran.
                public void windowClosing(java.awt.event.WindowEvent e) 
                {
                    try
                    {
                        scu.redBoxDlg.setVisible(false); 
                        scu.redBoxDlg = null;
                        scu.closeAll();
                    }
                    catch(Exception closesetupdia)
                    {}
                }
            });
            
           
            // set the initial location
            int xposI = screenWidth - setupDial.getWidth(); 
            // The extra 30 pixels keep the dialog above the bottom edge of the screen.
            int yposI = screenHeight - setupDial.getHeight() - 30;
            
            // Both coordinates are clamped at 2. For example, a screen 400 pixels wide gives x =
            // 400 - 450 = -50, which becomes 2.
            if(xposI < 2) { xposI = 2; }
            if(yposI < 2) { yposI = 2; }
            
            // The red box position below is computed from this location.
            setupDial.setLocation(xposI, yposI);
            
            
            /***
             * 
             * show the 'red box' containing the manual
             * 
            ****/
            
            // show help screen in a red box
            try
            {
                // read the manual
                String msg = scu.readFile("[helpscABScheduleSetup]");
                
                
                // mark the red box as manually set
                scu.manualsetredBoxBool = true;

                // determine location
                double sizeDbl = ((screenWidth - setupDial.getWidth()) * .9);

                // The width is truncated to an int through its string form. For example, 747.0
                // becomes "747.0", is cut at the dot to "747", and is then parsed. A negative
                // width such as -45.0 becomes "-45".
                String sizeS = Double.toString(sizeDbl);

                if(sizeS == null) { sizeS = ""; }
                sizeS = sizeS.trim();

                // An empty string becomes "0", so parseInt never sees empty text.
                if(sizeS.equals("")) { sizeS = "0"; }
                if(sizeS.indexOf(".",0) > -1)
                { sizeS = sizeS.substring(0,sizeS.indexOf(".",0)); }

                // A value parseInt cannot read throws here. The catch below then shows "Unable to
                // show the 'red box' help screen" and the dialog still opens.
                int redwidthI = Integer.parseInt(sizeS);
           
                // The red box's right edge meets the dialog's left edge, and its top matches the
                // dialog's top.
                scu.xposI = (setupDial.getX() - redwidthI);
                scu.yposI = setupDial.getY();


                // The box height is the screen height minus 50.
                scu.showRedBox(setupDial, msg, "Setup A/B Schedules   " + getVersion(),
                        redwidthI,screenHeight - 50,false,true);
            }
            catch(Exception showsetupDial)
            { 
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                
                showDialog sd = new showDialog(this.getContentPane(), 
                    "Unable to show the 'red box' help screen.",true);
                sd = null;
            }
            
            // setupDial is modal, so this call blocks until OK or CANCEL hides the dialog.
            setupDial.setVisible(true);
            
            // Keeps the dialog in front of the main frame.
            toBack();
            setupDial.toFront();
        }
        catch(Exception showsetup)
        { 
            showsetup.printStackTrace(); 
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * Initializes the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds both dialogs and the frame's own content. yearCombo and districtCombo are built
        // from yearsV and districtsV, so those vectors must be loaded first. The main table gets a
        // one-row placeholder model that createScreensTable later replaces.
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        // The combos list exactly the loaded years and districts. The starting year or district is
        // selected only if it appears in the list.
        yearCombo = new javax.swing.JComboBox(yearsV);
        districtCombo = new javax.swing.JComboBox(districtsV);
        schoolLabel = new javax.swing.JLabel();
        schoolTextField = new javax.swing.JTextField();
        setupBottomPanel = new javax.swing.JPanel();
        setupButtonPanel = new javax.swing.JPanel();
        setupOkB = new UIButton();
        setupCancelB = new UIButton();
        schoolDialog = new javax.swing.JDialog();
        mainPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topInfoLabel = new javax.swing.JLabel();
        midPanel = new javax.swing.JPanel();
        mainTblScroll = new javax.swing.JScrollPane();
        mainTbl = new javax.swing.JTable();
        botPanel = new javax.swing.JPanel();
        saveNewButton = new UIButton();
        refreshButton = new UIButton();
        printButton = new UIButton();
        setupButton = new UIButton();
        helpButton = new UIButton();
        termsButton = new UIButton();
        quitButton = new UIButton();

        // Closing the setup dialog only disposes it. The main frame stays open, and SETUP can show
        // the dialog again.
        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Setup A/B Schedules  " + getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        // Modal, so setVisible(true) in getsetup and in the SETUP handler blocks until the dialog
        // is hidden.
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMainPanel.setPreferredSize(new java.awt.Dimension(0, 0));
        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        yearLabel.setText("Year");
        districtLabel.setText("District");
        // The selection is made before the listener is added, so it does not reach
        // yearComboActionPerformed.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        schoolLabel.setText("School(s)");
        // Pressing the mouse in the school field opens the school picker. Typed text is also read
        // by setup OK.
        schoolTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                schoolTextFieldMousePressed(evt);
            }
        });

        // Year, district and school sit in one row, and the school field takes the spare width.
        GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearLabel)
                .addGap(19, 19, 19)
                .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(districtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(schoolLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(schoolTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel)
                    .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schoolLabel)
                    .addComponent(schoolTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Wraps the year, district and school panel with container gaps.
        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Bottom strip that holds the OK and CANCEL buttons.
        setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
        setupButtonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupButtonPanel.setPreferredSize(new java.awt.Dimension(180, 30));
        // OK and CANCEL share the strip equally in a 1 by 2 grid.
        setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));

        setupOkB.setBackground(panelbg);
        setupOkB.setText("OK");
        setupOkB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupOkBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupOkB);

        setupCancelB.setBackground(panelbg);
        setupCancelB.setText("CANCEL");
        setupCancelB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupCancelBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupCancelB);

        setupBottomPanel.add(setupButtonPanel);

        // The setup panel is fixed at 450 wide, matching the 450 by 168 size set in getsetup.
        GroupLayout setupMainPanelLayout = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 451, GroupLayout.PREFERRED_SIZE)
                    .addGroup(setupMainPanelLayout.createSequentialGroup()
                        .addGap(131, 131, 131)
                        .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        setupMainPanelLayout.setVerticalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(26, Short.MAX_VALUE))
        );
        // The dialog content is the setup panel alone.
        GroupLayout setupDialLayout = new GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(setupDialLayout);
        setupDialLayout.setHorizontalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
        );
        setupDialLayout.setVerticalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
        );
        // Host window handed to miscSchoolList on each press in the school field.
        schoolDialog.setTitle("Select Schools For Processing");
        // Kept on top so the picker is not hidden behind the frame or the setup dialog.
        schoolDialog.setAlwaysOnTop(true);
        schoolDialog.setMinimumSize(new java.awt.Dimension(200, 400));
        GroupLayout schoolDialogLayout = new GroupLayout(schoolDialog.getContentPane());
        schoolDialog.getContentPane().setLayout(schoolDialogLayout);
        schoolDialogLayout.setHorizontalGroup(
            schoolDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        schoolDialogLayout.setVerticalGroup(
            schoolDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        // The window close button does nothing by itself. Closing is left to the listener added in
        // setupProgram and to QUIT.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(800, 580));
        // The frame holds a single panel that fills it.
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setPreferredSize(new java.awt.Dimension(800, 502));
        // Title label at the top, table in the centre, buttons at the bottom.
        mainPanel.setLayout(new java.awt.BorderLayout());

        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        topInfoLabel.setText("A/B Schedule");
        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));

        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
        // Placeholder with the final 11 column names. createScreensTable copies these names for
        // every later model, so renaming a column here renames it everywhere.
        mainTbl.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "SCH", "TITLE", "ALL", "MON", "TUE", "WED", "THU", "FRI", "SAT", "DELETE", "RECNO"
            }
        ) {
            // The RECNO column is typed Object only in this placeholder. The replacement model
            // reports String for it.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.Boolean.class, java.lang.String.class, java.lang.Object.class
            };
            // Only TITLE is editable in the placeholder.
            boolean[] canEdit = new boolean [] {
                false, true, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Set on the placeholder table only. The table built in createScreensTable does not repeat
        // it.
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        // Column order must not change, because every handler reads cells by fixed index.
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);

        // Columns are selected one at a time on the placeholder table.
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

        botPanel.setBackground(new java.awt.Color(102, 153, 153));
        botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
        botPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        // SAVE NEW reads row 0 of the model, so it only makes sense after a refresh.
        saveNewButton.setText("SAVE NEW");
        saveNewButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveNewButtonActionPerformed(evt);
            }
        });

        botPanel.add(saveNewButton);

        refreshButton.setText("REFRESH");
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshButtonActionPerformed(evt);
            }
        });

        botPanel.add(refreshButton);

        printButton.setText("PRINT");
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        botPanel.add(printButton);

        setupButton.setText("SETUP");
        setupButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupButtonActionPerformed(evt);
            }
        });

        botPanel.add(setupButton);

        helpButton.setText("HELP");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpButtonActionPerformed(evt);
            }
        });

        botPanel.add(helpButton);

        termsButton.setText("TERMS");
        termsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsButtonActionPerformed(evt);
            }
        });

        botPanel.add(termsButton);

        quitButton.setText("QUIT");
        quitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitButtonActionPerformed(evt);
            }
        });

        botPanel.add(quitButton);

        mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 730 by 616 frame. On a 1280 by 1024 screen it lands at x = 275 and y = 204.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }//GEN-END:initComponents

    /**
     * Copies the chosen year into schoolYearS once the screen has been built. Setup OK overwrites
     * it again with the checked value.
     */
    private void yearComboActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_yearComboActionPerformed
    {//GEN-HEADEREND:event_yearComboActionPerformed
        try
        {
            // Events fired during construction are ignored, so they cannot change the year before
            // setup is complete.
            if(!firstSetBool)
            {
                schoolYearS = (String)yearCombo.getSelectedItem();
                if(schoolYearS == null) { schoolYearS = ""; }
                schoolYearS = schoolYearS.trim();
            }
        }
        catch(Exception yraction)
        { 
            yraction.printStackTrace(); 
            
        }
        
    }//GEN-LAST:event_yearComboActionPerformed

    /**
     * Copies the chosen district into schoolDistrictS once the screen has been built.
     */
    private void districtComboActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_districtComboActionPerformed
    {//GEN-HEADEREND:event_districtComboActionPerformed
        try
        {
            if(!firstSetBool)
            {
                schoolDistrictS = (String)districtCombo.getSelectedItem();
                if(schoolDistrictS == null) { schoolDistrictS = ""; }
                schoolDistrictS = schoolDistrictS.trim();
            }
        }
        catch(Exception distaction)
        { 
            distaction.printStackTrace(); 
            
        }
        
    }//GEN-LAST:event_districtComboActionPerformed
    
    /**
     * Stops editing on column 1 only, which pushes typed title text into the model. On a table
     * whose title column has no editor, getCellEditor returns null and the exception is printed.
     */
    private void stopAllEditing(JTable table) 
    {
        try
        {
            // The editor here is the title text field that createScreensTable installs on column
            // 1.
            table.getColumnModel().getColumn(1).getCellEditor().stopCellEditing();
        }
        catch(Exception e) 
        { e.printStackTrace(); } 
            
    }
    
    /**
     * Runs the school picker for the year and district currently shown in the combos. The picker's
     * vector replaces selschoolsV and its string replaces the field text. Both are read as soon as
     * the miscSchoolList constructor returns.
     */
    private void schoolTextFieldMousePressed(java.awt.event.MouseEvent evt)//GEN-FIRST:event_schoolTextFieldMousePressed
    {//GEN-HEADEREND:event_schoolTextFieldMousePressed
        try
        {
            // The dialog is emptied before each picker run so that earlier contents do not pile
            // up.
            schoolDialog.removeAll();
            
            // A combo with nothing selected returns null here. The toString call then throws, and
            // the catch only prints the error.
            String yrS = yearCombo.getSelectedItem().toString();
            String distS = districtCombo.getSelectedItem().toString();
            
            if(yrS == null) { yrS = ""; }
            yrS = yrS.trim();
            
            if(distS == null) { distS = ""; }
            distS = distS.trim();
            
            miscSchoolList msl = new miscSchoolList(master,
                schoolDialog,yrS,distS,false);  
            
            // A null result from the picker becomes an empty vector. createScreensTable then falls
            // back to the current school.
            selschoolsV = msl.getVector();
            if(selschoolsV == null) { selschoolsV = new Vector(1,1); }
            
            schoolTextField.setText(msl.getString());
        }
        catch(Exception showschd)
        { showschd.printStackTrace(); }
        
        
    }//GEN-LAST:event_schoolTextFieldMousePressed
    
    
    /**
     * Checks the setup choices and collects the errors into one message. It then asks for
     * confirmation, stores the school list, hides the dialog and reloads the table on a new
     * thread. No field is changed unless every check passes.
     */
    private void setupOkBActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setupOkBActionPerformed
    {//GEN-HEADEREND:event_setupOkBActionPerformed
        try
        {
            // A new map is made on every OK, so an entry read from preferences is discarded.
            selschoolsHM = new HashMap();
            boolean schselectedBool = false;
            
            String schoolscsvS = schoolTextField.getText();
            schoolscsvS = schoolscsvS.trim();
            
            String errmsgS = "";
            
            String tyrS = "";
            String tdistS = "";
            
            
            // toString on a missing selection throws, and the outer catch shows "Problem starting
            // the process".
            tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS == null) { tyrS = ""; }
            tyrS = tyrS.trim();
            if(tyrS.equals("")) { errmsgS = errmsgS + "\n- Year not selected"; }
            
            // The district is checked the same way as the year. Both error lines can appear in one
            // message.
            tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();
            if(tdistS.equals("")) { errmsgS = errmsgS + "\n- District not selected"; }
            
            
            // The comma list is split, trimmed, and cleared of blanks and repeats. For example, "
            // 101, 102,101,," becomes [101, 102]. The map gets one entry, keyed by the chosen
            // district.
            if(!schoolscsvS.equals(""))
            {
                Vector selschoolsV = new Vector(1,1);
                // A text with only commas gives no tokens and leaves an empty school vector. The
                // map still gets its entry.
                StringTokenizer stok = new StringTokenizer(schoolscsvS,",");
                if(stok.countTokens() > 0)
                {
                    do
                    {
                        String tschS = stok.nextToken();
                        if(tschS == null) { tschS = ""; }
                        tschS = tschS.trim();

                        // contains compares the trimmed strings, so "101" and " 101" count as one
                        // school.
                        if((!tschS.equals("")) && (!selschoolsV.contains(tschS)))
                        { selschoolsV.addElement(tschS); }
                    }
                    while(stok.hasMoreTokens());
                }
        
                stok = null;
               
                // Only the chosen district is keyed, so readABScheduleRecords receives a single
                // district.
                selschoolsHM.put(tdistS,selschoolsV); 
               
        
                // The stored string is prefixed with the district. For example, district "05" and
                // "101,102" give "05,101,102", which is the form readSetupOptions parses.
                schoolscsvS = tdistS + "," + schoolscsvS;
                schselectedBool = true;
            }
            
            // An empty school field leaves schselectedBool false and adds this error line.
            if(!schselectedBool || selschoolsHM == null || 
                selschoolsHM.size() < 1) 
            { errmsgS = errmsgS + "\n- No school(s) to process selected"; }
            
            
            // Any error keeps the dialog open, and nothing is saved or refreshed.
            if(!errmsgS.equals(""))
            {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                
                showDialog sd = new showDialog(setupDial.getContentPane(), errmsgS,true);
                sd = null;
                return;
            }
            
            
            
            // The fields are committed only after validation. A dialog that was cancelled or
            // failed validation leaves the previous year and district in force.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            
            
            // add actual messages
            String actmsgS = "";
            
            // confirm action
            String contmsgS = "";
                contmsgS = contmsgS + "Are you sure you want to create the data for:" +
                    "\n\nYear:  " + schoolYearS + 
                    "\nDistrict:  " + schoolDistrictS;
            
            if(!actmsgS.equals(""))
            { contmsgS = contmsgS + actmsgS; }

            // A return value of 0 is YES_OPTION. NO and closing the box both return without
            // saving.
            int n = JOptionPane.showConfirmDialog(
                setupDial,  // parent container of JOptionPane
                contmsgS,
               "Continue Verification",
                JOptionPane.YES_NO_OPTION);

            // Declining here leaves the year and district fields already updated, but nothing is
            // stored and nothing is refreshed.
            if(n != 0) { return; }
            
            
            // save the selections
            saveSetupOptions(schoolscsvS); 
            
            
            // show year/district
            try
            { topInfoLabel.setText("Setup A/B Schedules For Year:  " + schoolYearS + "  Dist:  " + schoolDistrictS); }
            catch(Exception setyearlbl) {}
            
            
            
            // hide setup
            try
            { setupDial.setVisible(false); }
            catch(Exception removesetup)
            {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
            }
            
            
            // The reload runs on its own thread so the OK handler can return. The lambda reads the
            // fields when it runs, not when it was created.
            Runnable r = new Runnable()
            {
                public void run()
                {
                    
                    refreshMainTable(selschoolsHM, schoolYearS, schoolDistrictS,schoolNumberS);
                    
                }
            };

            // The thread is started without being kept; nothing waits for it.
            new Thread(r).start();
            
            
        }
        catch(Exception setupokactionerr)
        {  
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            
            showDialog sd = new showDialog(setupDial.getContentPane(),
                "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(),true);
            sd = null; 
        }
        
    }//GEN-LAST:event_setupOkBActionPerformed

    /**
     * Only hides the dialog. The year and district keep the values from the last successful OK.
     */
    private void setupCancelBActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setupCancelBActionPerformed
    {//GEN-HEADEREND:event_setupCancelBActionPerformed
        
        try
        { setupDial.setVisible(false); }
        catch(Exception removesetup)
        {
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }
            
    }//GEN-LAST:event_setupCancelBActionPerformed

    /**
     * Saves the entry row, row 0 of the model, as a new record. It checks the school and title,
     * asks for confirmation, rejects a duplicate, inserts, and then reloads the table on the event
     * thread.
     */
    private void saveNewButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveNewButtonActionPerformed
    {//GEN-HEADEREND:event_saveNewButtonActionPerformed
        
        try
        {
            try
            {
                // Editing is stopped first, so a title still being typed reaches the model before
                // row 0 is read.
                stopAllEditing(mainTbl);
                mainTblSorter.editing = false;
            }
            catch(Exception stopedit)
            { stopedit.printStackTrace(); }
            
            
            // get selected school and schedule title
            String schnumnameS = mainTbl.getModel().getValueAt(0,0).toString();
            // The cells are read from the model, not the view, so row 0 is the entry row even
            // after the table has been sorted.
            String titleS = mainTbl.getModel().getValueAt(0,1).toString();
            
            // The day cells are Booleans, and toString gives "true" or "false". Column 2, ALL, is
            // not stored.
            String dmonS = mainTbl.getModel().getValueAt(0,3).toString();
            String dtueS = mainTbl.getModel().getValueAt(0,4).toString();
            String dwedS = mainTbl.getModel().getValueAt(0,5).toString();
            String dthuS = mainTbl.getModel().getValueAt(0,6).toString();
            String dfriS = mainTbl.getModel().getValueAt(0,7).toString();
            String dsatS = mainTbl.getModel().getValueAt(0,8).toString();
            
            
            if(schnumnameS == null) { schnumnameS = ""; }
            schnumnameS = schnumnameS.trim();
            
            if(titleS == null) { titleS = ""; }
            titleS = titleS.trim();
            
            if(dmonS == null) { dmonS = ""; }
            dmonS = dmonS.trim();
            if(dtueS == null) { dtueS = ""; }
            dtueS = dtueS.trim();
            if(dwedS == null) { dwedS = ""; }
            dwedS = dwedS.trim();
            if(dthuS == null) { dthuS = ""; }
            dthuS = dthuS.trim();
            if(dfriS == null) { dfriS = ""; }
            dfriS = dfriS.trim();
            if(dsatS == null) { dsatS = ""; }
            dsatS = dsatS.trim();
            
            
            String errmsgS = "";
            
            // Both missing fields are reported together, separated by a blank line.
            if(schnumnameS.equals("")) 
            { errmsgS = errmsgS + "Select the school"; }
            
            if(titleS.equals(""))
            {
                if(!errmsgS.equals("")) { errmsgS = errmsgS + "\n\n"; }
                errmsgS = errmsgS + "Click in the title cell and enter a title";
            }
            
            if(!errmsgS.equals(""))
            {
                showDialog sd = new showDialog(getContentPane(),errmsgS,true);
                sd = null; 
                
                return;
            }
            
            
            // get the school number from the schnumnameS string if necessary
            String schnumS = schnumnameS;
            
            try
            {
                // The SCH cell holds "number name", and the number is the text before the first
                // space. For example, "101 EAST ELEMENTARY" gives "101". A value with no space is
                // used whole.
                if(schnumnameS.indexOf(" ",0) > -1)
                { schnumS = schnumnameS.substring(0,schnumnameS.indexOf(" ",0)); }
            }
            catch(Exception getnum)
            { getnum.printStackTrace(); }
            
            
            // seek action
            String savemsgS = "Are you sure you wish to save the new record ?" +
                "\n\nSchool:  " + schnumS + 
                "\nSchedule title:  " + titleS + "\n";
            
            
            // The record object is made early because its day-code getters build the confirmation
            // text.
            scabscheduleRecord ab = new scabscheduleRecord();
            
            savemsgS = savemsgS + "\n DAYS:  ";
            
            // Each day whose flag reads "true" adds its code to the message. With MON and WED set,
            // the message lists the MON code and then the WED code.
            if(dmonS.equals("true"))
            { savemsgS = savemsgS + ab.getMonCodeS(); }
            
            if(dtueS.equals("true"))
            { savemsgS = savemsgS + ab.getTueCodeS(); }
            
            if(dwedS.equals("true"))
            { savemsgS = savemsgS + ab.getWedCodeS(); }
            
            if(dthuS.equals("true"))
            { savemsgS = savemsgS + ab.getThuCodeS(); }
            
            if(dfriS.equals("true"))
            { savemsgS = savemsgS + ab.getFriCodeS(); }
            
            if(dsatS.equals("true"))
            { savemsgS = savemsgS + ab.getSatCodeS(); }
            
            savemsgS = savemsgS + "\n";
            
            // A return value of 0 is YES_OPTION; any other choice cancels the save.
            int n = JOptionPane.showConfirmDialog(
                getContentPane(),  // parent container of JOptionPane
                savemsgS,
                "Save New Record",
                JOptionPane.YES_NO_OPTION);

            if(n != 0) { return; }
            
            
            // save information to the Schedule A/B table
            ab.setScabyear(schoolYearS);
            ab.setScabdistrict(schoolDistrictS);
            ab.setScabschool(schnumS);
            ab.setScabtitle(titleS);
            
            // Day flags are stored as the strings "true" or "false".
            ab.setScabmon(dmonS);
            ab.setScabtue(dtueS);
            ab.setScabwed(dwedS);
            ab.setScabthu(dthuS);
            ab.setScabfri(dfriS);
            ab.setScabsat(dsatS);
            
            
            // verify that this record does not already exist
            try
            {
                // The first cell of the first row returned reads "true" when a matching record
                // already exists. If the query throws, the error is printed and the insert still
                // goes ahead.
                PamsData existV = ablogic.testExistingABSchedRec(ab,dlink); 
                Vector tV = existV.getRow(0); 
                if(tV == null) { tV = new Vector(1,1); }
               
                // An empty result counts as "not found".
                if(tV.size() > 0)
                {
                    String existsS = tV.elementAt(0).toString();
                    if(existsS == null) { existsS = ""; }
                    existsS = existsS.trim();
                    
                    // A duplicate stops the save, and the table is not refreshed.
                    if(existsS.equals("true"))
                    {
                        showDialog sd = new showDialog(getContentPane(),
                            "The information your are attempting to save already exists.\n\n" +
                            "The new record was not saved.",true);
                        sd = null; 
                        
                        return;
                    }
                }
            }
            catch(Exception testexist)
            { testexist.printStackTrace(); }
            
            
            // add the record to the A/B schedule table
            try
            {
                // The insert and the refresh run on the event thread. An insert failure is
                // printed, and the refresh is skipped.
                ablogic.insertNewRecord(dlink,ab);
                
                // refresh 
                refreshMainTable(selschoolsHM,schoolYearS,schoolDistrictS,schoolNumberS); 
            }
            catch(Exception insnew)
            { insnew.printStackTrace(); }
            
            
        }
        catch(Exception savenew)
        { savenew.printStackTrace(); }
        
        
            
    }//GEN-LAST:event_saveNewButtonActionPerformed

    /**
     * Re-reads the records with the current map, year, district and school.
     */
    private void refreshButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_refreshButtonActionPerformed
    {//GEN-HEADEREND:event_refreshButtonActionPerformed
        
        
        // refresh 
        refreshMainTable(selschoolsHM,schoolYearS,schoolDistrictS,schoolNumberS); 
        
        
    }//GEN-LAST:event_refreshButtonActionPerformed

    /**
     * Prints the records on screen, leaving out the entry row and the ALL, DELETE and hidden RECNO
     * columns, with flags printed as Y or N. The red box is hidden first. If building the print
     * table fails, an empty table is printed.
     */
    private void printButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_printButtonActionPerformed
    {//GEN-HEADEREND:event_printButtonActionPerformed
        
        try
        {
            /*****
             * remove the 'red box'
            ******/
            try
            {
                // Errors are swallowed, since there may be no red box to hide.
                scu.redBoxDlg.setVisible(false); 
                scu.redBoxDlg = null;
                scu.closeAll();
            }
            catch(Exception closeredbox)
            {}
            
            
            /**** 
             * 
             * print the table on the screen via jasper reports
             * 
            ****/
            String headerS = "Setup A/B Schedules";  
            
            // The subheader shows the year and district of the last successful OK.
            String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
            
            String left1S = "";
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = ""; 
            String footleft2S = "";
            String footright1S = "scABScheduleSetup  " + getVersion();
            
            // The empty table is what gets printed if the copy below fails.
            JTable prtTable = new JTable();
            
            try
            {
                /** remove columns from the display table **/
                Vector zerocolsV = new Vector(1,1);
                
                Vector rowsV = new Vector(1,1);
                Vector pheadsV = new Vector(1,1);
                Vector widthsV = new Vector(1,1);

                // Columns are chosen by their on-screen width and index. With the widths set in
                // createScreensTable, 8 columns print: SCH, TITLE and MON to SAT.
                for(int hI = 0; hI < mainTbl.getModel().getColumnCount(); hI++)
                {
                    int colwI = mainTbl.getColumnModel().getColumn(hI).getWidth();
                    // Zero width drops RECNO, index 2 drops ALL, and index 9 drops DELETE.
                    if((colwI < 1) || (hI == 2) || (hI == 9))
                    { zerocolsV.addElement(hI); }
                    else
                    { // this column will be printed
                        pheadsV.addElement(mainTbl.getColumnModel().getColumn(hI).getHeaderValue().toString());
                        widthsV.addElement(mainTbl.getColumnModel().getColumn(hI).getWidth());
                    }
                }
                
                
                // create rowsV without the hidden column(s)              
                for(int rI = 0; rI < mainTbl.getModel().getRowCount(); rI++)
                {
                    // Row 0 is the entry row and is never printed.
                    if(rI > 0)
                    {
                        Vector cV = new Vector(1,1);
                        for(int hI = 0; hI < mainTbl.getModel().getColumnCount(); hI++)
                        {
                            
                            if(!zerocolsV.contains(hI))
                            {
                                // A Boolean column prints "Y" for true and "N" for anything else,
                                // and a String column prints its text.
                                if(mainTbl.getModel().getColumnClass(hI) != Boolean.class)
                                { cV.addElement(mainTbl.getModel().getValueAt(rI,hI).toString()); }
                                else
                                {
                                    String valS = mainTbl.getModel().getValueAt(rI,hI).toString();
                                    if(valS == null) { valS = ""; }
                                    valS = valS.trim(); 
                                    
                                    if(valS.equals("true")) { valS = "Y"; }
                                    else
                                    { valS = "N"; }
                                    
                                    cV.addElement(valS); 
                                }
                            }
                        }

                        rowsV.addElement(cV);
                        cV = null;
                    }
                }
                
                // The headers line up with each row because both skip the same columns.
                prtTable = new JTable(rowsV,pheadsV);
                
                // assign print and screen column widths where necessary
                for(int pI = 0; pI < prtTable.getColumnModel().getColumnCount(); pI++)
                {
                    // Each print column takes the width of the matching screen column, in the same
                    // order as pheadsV.
                    prtTable.getColumnModel().getColumn(pI).setWidth
                        (Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
                }
                
            }
            catch(Exception setprttbl)
            { setprttbl.printStackTrace(); }
            
            
            // The printer class receives the table together with the header, subheader and footer
            // text.
            miscPrintJasperReport prt = new miscPrintJasperReport(
                prtTable,
                1,
                headerS,
                subheaderS, 
                left1S,
                left2S,
                left3S,
                right1S,
                right2S, 
                footleft1S,
                footleft2S,
                footright1S,
                9,
                9
            );
            
            prt = null;
        }
        catch(Exception printerr)
        { 
            printerr.printStackTrace();
            
            showDialog sd = new showDialog(this.getContentPane(), 
                    "Problem printing the table.\n\n" + "ERROR:\n\n" + printerr.toString(),
                    true);
            sd = null; 
        }
            
            
    }//GEN-LAST:event_printButtonActionPerformed

    /**
     * Shows the setup dialog again. Because it is modal, this call blocks until OK or CANCEL.
     */
    private void setupButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setupButtonActionPerformed
    {//GEN-HEADEREND:event_setupButtonActionPerformed
        
        try
        { setupDial.setVisible(true); }
        catch(Exception showsetup)
        { 
            showsetup.printStackTrace(); 
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
        
    }//GEN-LAST:event_setupButtonActionPerformed

    /**
     * Opens the help screen under the key "helpscABScheduleSetup", with a wait cursor while it is
     * built.
     */
    private void helpButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_helpButtonActionPerformed
    {//GEN-HEADEREND:event_helpButtonActionPerformed
        
        // show help
        try
        {       
            setCursor(new Cursor(Cursor.WAIT_CURSOR)); 

            ApplicationHelpScreen appHelp;

            // The cursor goes back to default only if the constructor returns normally. If it
            // throws, the catch shows a message and the wait cursor stays.
            appHelp = new ApplicationHelpScreen("helpscABScheduleSetup");

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 

            appHelp = null;
        }
        catch(Exception helpEx)
        { 
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString()); 
            System.out.println("Unable to show the help program");

            showDialog sd = new showDialog(this.getContentPane(),
                "Unable to process the help system",true);
            sd = null;
        } 
            
    }//GEN-LAST:event_helpButtonActionPerformed

    /**
     * Opens the terms screen with the same wait-cursor handling as HELP.
     */
    private void termsButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_termsButtonActionPerformed
    {//GEN-HEADEREND:event_termsButtonActionPerformed
        
        // show terms
        try
        {       
            setCursor(new Cursor(Cursor.WAIT_CURSOR)); 

            miscDoTerms terms;

            terms = new miscDoTerms();

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 

            terms = null;
        }
        catch(Exception termsEx)
        { 
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString()); 
            System.out.println("Unable to run program 'miscDoTerms'");

            showDialog sd = new showDialog(this.getContentPane(),
                "Unable to process the terms",true);
            sd = null;
        } 
            
    }//GEN-LAST:event_termsButtonActionPerformed

    /**
     * Shuts down in order: red box, setup dialog, fields, frame. Each step's errors are swallowed,
     * so a failed step does not stop the rest.
     */
    private void quitButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_quitButtonActionPerformed
    {//GEN-HEADEREND:event_quitButtonActionPerformed
        
        try
        {
            try
            {
                // The red box goes first, since it is attached to the setup dialog.
                scu.redBoxDlg.setVisible(false); 
                scu.redBoxDlg = null;
                scu.closeAll();
            }
            catch(Exception closescu)
            {}
            
            
            try
            {
                // The setup dialog is disposed and its field nulled, so SETUP cannot reopen it
                // after this.
                setupDial.setVisible(false); 
                setupDial.dispose(); 
                setupDial = null;
            }
            catch(Exception removesetup)
            {}
            
            
            // closeall runs before dispose, and nothing uses the fields after it.
            closeall();
            setVisible(false);
            dispose();
        }
        catch(Exception quitaction)
        {}
            
    }//GEN-LAST:event_quitButtonActionPerformed
    
    
    /**
     * Reads the district list for a year. It never returns null: a failure or a null result gives
     * an empty vector.
     */
    Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool)
    {
        Vector returnV = new Vector(1,1);
        
        try
        {
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            // The boolean is passed straight through as orderbydistBool.
            returnV = dn.readSponsorDistrictNumbers(master.getConnection(),yearS,orderbydistBool);
        }
        catch(Exception readdistnums)
        { 
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
            
        }
        
        if(returnV == null) { returnV = new Vector(1,1); }
        
        return returnV;
    }
    
    
    /**
     * Reads the school numbers for a year and district with the given order. Null inputs are
     * trimmed to empty strings, and a failure or a null result gives an empty vector.
     */
    Vector readSponsorSchoolNumbers(String yearS, String districtS,String orderbyS)
    {
        Vector returnV = new Vector(1,1);
        
        try
        {
            if(yearS == null) { yearS = ""; }
            yearS = yearS.trim();
            
            if(districtS == null) { districtS = ""; }
            districtS = districtS.trim();
            
            if(orderbyS == null) { orderbyS = ""; }
            orderbyS = orderbyS.trim();
            
            miscGetSponsorSchools gs = new miscGetSponsorSchools();
            
            // The query uses the master's connection, not dlink.
            returnV = gs.readSponsorSchoolNumbers(master.getConnection(),yearS,districtS,orderbyS);
        }
        catch(Exception readdistnums)
        { 
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
            
        }
        
        if(returnV == null) { returnV = new Vector(1,1); }
        
        return returnV;
    }
    
    
    
    /**
     * Rebuilds the main table from the records read. It copies the header names, adds a default
     * row when there are no rows, replaces the table, sorter and scroll pane, and wires up the
     * toggle, delete, school and title editors. It then sets fixed column widths and hides RECNO.
     * A null tblrowsPD throws at get_ROWS, and the outer catch shows the error dialog.
     */
    void createScreensTable(PamsData tblrowsPD, Container inpane) 
    {
        try
        {
            Vector myTblHeadersV = new Vector(1,1);

            /*** set main table headers ***/
            try
            {
                // Header names come from whatever model mainTbl holds now: the placeholder on the
                // first call, then the previous model. Either way they are the same 11 names.
                for(int cI = 0; cI < mainTbl.getModel().getColumnCount(); cI++)
                {
                    String headS = mainTbl.getModel().getColumnName(cI);
                    if(headS == null) { headS = ""; }
                    headS = headS.trim();

                    myTblHeadersV.addElement(headS);
                }
            }
            catch(Exception buildheaders)
            {
                buildheaders.printStackTrace();
                
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            
            
            /*** get the rows from the passed PD ***/
            Vector tblrowsV = tblrowsPD.get_ROWS();
               
            try
            {
                // A null row list becomes an empty vector, so the default-row branch below handles
                // it.
                if(tblrowsV == null) { tblrowsV = new Vector(1,1); }
                
                // With no rows, one default row is built: [schoolNumberS, "", true, true, true,
                // true, true, true, false, "", ""]. ALL and MON to FRI start true, and SAT starts
                // false.
                if(tblrowsV.size() < 1)
                {
                    // add a row of blank data
                    Vector colsV = new Vector(1,1);
                    
                    for(int hI = 0; hI < myTblHeadersV.size(); hI++)
                    {
                        // Column types are taken from the old model. Both the placeholder and the
                        // replacement model report Boolean for columns 2 to 8.
                        if(mainTbl.getModel().getColumnClass(hI) == Boolean.class)
                        {
                            // The hI < 8 test leaves only column 8, SAT, false.
                            if(hI < 8)
                            { colsV.addElement(new Boolean(true)); }
                            else 
                            { colsV.addElement(new Boolean(false)); }
                        }
                        else
                        {
                            // Column 0 gets the current school number, and TITLE, DELETE and RECNO
                            // get empty strings.
                            if(hI > 0) 
                            { colsV.addElement(""); }
                            else
                            { colsV.addElement(schoolNumberS);  }
                        }
                    }
                    
                    // This becomes row 0, the entry row that SAVE NEW reads.
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }
            catch(Exception validaterows)
            {
                validaterows.printStackTrace();
                
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            
            
            /*** remove the previous table and set the scroll pane ***/
            try
            { midPanel.remove(mainTblScroll); }
            catch(Exception scrollRmEx) {}
            
            // The old scroll pane is removed before a new one is built around the new table.
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();
            
            
            /*** create a  table and populate it with a Vector ***/
            maintblModel = new scAbScheduleMainTableTblModel(tblrowsV,
                myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
            
            // make a sorter
            mainTblSorter = new TableSorter(maintblModel); 
            // Set before the table is built on the sorter.
            mainTblSorter.sortFirstRowBool = false;
            
            // Each refresh creates a new JTable object. Listeners below refer to the mainTbl
            // field, so they always act on the current table.
            mainTbl = new JTable(mainTblSorter);

            
            // add listeners
            mainTblSelCBox.addChangeListener(new ChangeListener()
            {   
                // Selecting the check box sets the sorter's editing flag to true. Deselecting it
                // leaves the flag unchanged.
                public void stateChanged(ChangeEvent e) 
                {
                    // Only the selected state acts; the flag is turned off again by a header press
                    // or by SAVE NEW.
                    if(mainTblSelCBox.isSelected())
                    { mainTblSorter.editing = true; }
                }
            });
            
            // add a listener to the first column header
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl,mainTblSelCBox); 
            
            
            // add Excel adapter to enable copy and paste from and to the Excel clipboard
            try
            {
                // A failure only shows a message, and the table still opens.
                new ExcelAdapter(mainTbl);                
            }
            catch(Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                
                showDialog sd = new showDialog(inpane, 
                   "Unable to attach the Excel Adapter to the\n" +
                   "screen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
                sd = null;
            }
            
            
            // A fresh header belongs to each new table, so reordering has to be disabled again
            // here.
            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // update the sorter when a column header is pressed prevent editing
            aHeader.addMouseListener(new MouseAdapter() 
            {
                // Pressing a header turns editing off, so that a sort does not happen during an
                // edit.
                public void mousePressed(MouseEvent me) 
                {
                    mainTblSorter.editing = false;
                }
            });
            
            // Several rows may be selected, but the click handler acts only on getSelectedRow.
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); 
            // Auto-resize is off so the fixed widths set below hold. They total 300 + 230 + 7 * 30
            // + 50 + 0 = 790, and a horizontal scroll bar appears when the view is narrower.
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            
            // Scroll bars appear only when needed.
            mainTblScroll = new JScrollPane(mainTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            
            // add a listener to the table
            mainTbl.addMouseListener(new MouseAdapter() 
            {
                // Clicks are handled on mouse press. A Boolean cell is flipped and saved, the ALL
                // column sets or clears all seven flag columns, and a DELETE cell removes the
                // record after confirmation. The selected view row and column are used as model
                // indexes.
                public void mousePressed(MouseEvent e) 
                {
                    try
                    {
                        // Both values are -1 when nothing is selected, and then nothing happens.
                        int srowI = mainTbl.getSelectedRow();
                        int scolI = mainTbl.getSelectedColumn();
                        
                        // The click is ignored unless a cell is selected.
                        if((srowI > -1) && (scolI > -1))
                        {
                            // The SCH column is found by header name, which gives index 0.
                            String schnumS = mainTbl.getModel().getValueAt(srowI,getColNumByHeadName("SCH",mainTbl)).toString();
                            
                            if(schnumS == null) { schnumS = ""; }
                            schnumS = schnumS.trim();


                            // The header name decides which action applies, so renaming ALL or
                            // DELETE changes the behaviour.
                            String headnameclickedS = mainTbl.getModel().getColumnName(scolI);
                            if(headnameclickedS == null) { headnameclickedS = ""; }
                            headnameclickedS = headnameclickedS.trim();

                            // Columns 2 to 8 report Boolean, so this branch covers ALL and MON to
                            // SAT.
                            Class mytypeClass = mainTbl.getModel().getColumnClass(scolI);

                            // toggled selection
                            if(mytypeClass == Boolean.class)
                            {
                                // ALL acts on columns 2 to 8 together. For example, a row with ALL
                                // false and only MON true has all seven set to true; a row with
                                // ALL true has all seven cleared.
                                if(headnameclickedS.equals("ALL"))
                                {
                                    // The current ALL value decides whether all the flags are set
                                    // or cleared.
                                    if(mainTbl.getModel().getValueAt(srowI,scolI).toString().trim().equals("false"))
                                    {
                                        // Column 2 is included, so the ALL flag follows the day
                                        // flags.
                                        for(int hI = 2; hI < 9; hI++)
                                        { mainTbl.getModel().setValueAt(new Boolean(true),srowI,hI); }

                                        // update record
                                        updateRecord(srowI);
                                    }
                                    else
                                    {
                                        // The same range is cleared, ALL included.
                                        for(int hI = 2; hI < 9; hI++)
                                        { mainTbl.getModel().setValueAt(new Boolean(false),srowI,hI); }

                                        // update record
                                        updateRecord(srowI);
                                    }
                                }
                                else
                                {
                                    // Any other flag is flipped. The model's setValueAt turns the
                                    // Boolean back into a Boolean from its string form.
                                    mainTbl.getModel().setValueAt(new Boolean(
                                        (!Boolean.parseBoolean(
                                        mainTbl.getModel().getValueAt(srowI,scolI).toString()))),srowI,scolI);

                                    // update record
                                    updateRecord(srowI);
                                }
                            }
                            else if(headnameclickedS.equals("DELETE"))
                            {
                                // Rows above 0 only. Clicking DELETE on the entry row does
                                // nothing.
                                if(srowI > 0)
                                {
                                    // verify if the important information has been updated
                                    String schnumnameS = mainTbl.getModel().getValueAt(srowI,0).toString();
                                    // The cells are read from the model so the confirmation shows
                                    // exactly what will be matched.
                                    String titleS = mainTbl.getModel().getValueAt(srowI,1).toString();

                                    String dmonS = mainTbl.getModel().getValueAt(srowI,3).toString();
                                    String dtueS = mainTbl.getModel().getValueAt(srowI,4).toString();
                                    String dwedS = mainTbl.getModel().getValueAt(srowI,5).toString();
                                    String dthuS = mainTbl.getModel().getValueAt(srowI,6).toString();
                                    String dfriS = mainTbl.getModel().getValueAt(srowI,7).toString();
                                    String dsatS = mainTbl.getModel().getValueAt(srowI,8).toString();


                                    if(schnumnameS == null) { schnumnameS = ""; }
                                    schnumnameS = schnumnameS.trim();

                                    if(titleS == null) { titleS = ""; }
                                    titleS = titleS.trim();

                                    if(dmonS == null) { dmonS = ""; }
                                    dmonS = dmonS.trim();
                                    if(dtueS == null) { dtueS = ""; }
                                    dtueS = dtueS.trim();
                                    if(dwedS == null) { dwedS = ""; }
                                    dwedS = dwedS.trim();
                                    if(dthuS == null) { dthuS = ""; }
                                    dthuS = dthuS.trim();
                                    if(dfriS == null) { dfriS = ""; }
                                    dfriS = dfriS.trim();
                                    if(dsatS == null) { dsatS = ""; }
                                    dsatS = dsatS.trim();


                                    // The school number is the text before the first space, as in
                                    // SAVE NEW.
                                    String dschnumS = schnumnameS;
                                    try
                                    {
                                        if(schnumnameS.indexOf(" ",0) > -1)
                                        { dschnumS = schnumnameS.substring(0,schnumnameS.indexOf(" ",0)); }
                                    }
                                    catch(Exception getnum)
                                    { getnum.printStackTrace(); }
                                    
                                    
                                    // seek action
                                    String delmsgS = "Are you sure you wish to delete this record ?" +
                                        "\n\nSchool:  " + dschnumS + 
                                        "\nSchedule title:  " + titleS + "\n";
                                    
                                    
                                    // The record object supplies the day codes for the message and
                                    // then carries the fields to the delete call.
                                    scabscheduleRecord ab = new scabscheduleRecord();
                                    
                                    delmsgS = delmsgS + "\n DAYS:  ";
                                    
                                    if(dmonS.equals("true"))
                                    { delmsgS = delmsgS + ab.getMonCodeS(); }
                                    
                                    if(dtueS.equals("true"))
                                    { delmsgS = delmsgS + ab.getTueCodeS(); }
                                    
                                    if(dwedS.equals("true"))
                                    { delmsgS = delmsgS + ab.getWedCodeS(); }
                                    
                                    if(dthuS.equals("true"))
                                    { delmsgS = delmsgS + ab.getThuCodeS(); }
                                    
                                    if(dfriS.equals("true"))
                                    { delmsgS = delmsgS + ab.getFriCodeS(); }
                                    
                                    if(dsatS.equals("true"))
                                    { delmsgS = delmsgS + ab.getSatCodeS(); }
                                    
                                    delmsgS = delmsgS + "\n";
                                    
                                    // Asks for confirmation, listing the school, the title and the
                                    // day codes that are set.
                                    int n = JOptionPane.showConfirmDialog(
                                        getContentPane(),  // parent container of JOptionPane
                                        delmsgS,
                                        "Record Deletion",
                                        JOptionPane.YES_NO_OPTION);

                                    // A return value of 0 is YES_OPTION; anything else leaves the
                                    // row alone.
                                    if(n != 0) { return; } 
                                    
                                    
                                    // delete record
                                    ab.setScabyear(schoolYearS);
                                    // The record sent to deleteExistingRecord carries year,
                                    // district, school, title and days, but no record number. The
                                    // table is then reloaded.
                                    ab.setScabdistrict(schoolDistrictS);
                                    ab.setScabschool(dschnumS);
                                    ab.setScabtitle(titleS);
                                    
                                    ab.setScabmon(dmonS);
                                    ab.setScabtue(dtueS);
                                    ab.setScabwed(dwedS);
                                    ab.setScabthu(dthuS);
                                    ab.setScabfri(dfriS);
                                    ab.setScabsat(dsatS);
                                    
                                    
                                    /* *****
                                      delete the record if possible
                                    ******/ 
                                    ablogic.deleteExistingRecord(dlink,ab);
                                    
                                    // reload the main table
                                    refreshMainTable(selschoolsHM,schoolYearS,schoolDistrictS,schoolNumberS); 
                                }
                            }
                        }
                    }
                    catch(Exception valChEx)
                    {
                        valChEx.printStackTrace();
                        
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");
                    }
                }});
               
            
            // create a JComboBox and add it to a column of the table.
            if(selschoolsV == null) { selschoolsV = new Vector(1,1); }
            // An empty picker list falls back to the current school.
            if(selschoolsV.size() < 1)
            { selschoolsV.addElement(schoolNumberS); }
            
            /** make a Vector of schools and their names for the main screen **/
            PCLGetSchoolName gsn = new PCLGetSchoolName(dlink.getConnection());

            // Each school number becomes "number name". For example, "101" becomes "101 " followed
            // by the name GetSchoolName returns, or "101 " when the name is blank.
            Vector tblschoolsV = new Vector(1,1);
            if(selschoolsV.size() > 0)
            {
                // Blank entries are skipped, so they add no item.
                for(int sI = 0; sI < selschoolsV.size(); sI++)
                {
                    String schnumS = selschoolsV.elementAt(sI).toString();

                    if(schnumS == null) { schnumS = ""; }
                    schnumS = schnumS.trim();

                    if(!schnumS.equals(""))
                    {
                        // Names are looked up for the year and district of the last successful OK.
                        String schnameS = gsn.GetSchoolName(schoolYearS, schnumS,schoolDistrictS);
                        if(schnameS == null) { schnameS = ""; }
                        schnameS = schnameS.trim();
                        tblschoolsV.addElement(schnumS + " " + schnameS);
                    }
                }
            }
            
            if(tblschoolsV == null) { tblschoolsV = new Vector(1,1); }
            // If every entry was blank, the current school with its name becomes the only choice.
            if(tblschoolsV.size() < 1)
            {
                String schnameS = gsn.GetSchoolName(schoolYearS, schoolNumberS, schoolDistrictS);
                if(schnameS == null) { schnameS = ""; }
                schnameS = schnameS.trim();
                
                tblschoolsV.addElement(schoolNumberS + " " + schnameS);
            }
            
            gsn = null;
            
            // The combo lists only the schools built above, so a row can be moved only among those
            // schools.
            JComboBox schcolCombo = new JComboBox(tblschoolsV);
            // The popup opens 150 pixels wider than the cell, up to 800 pixels, so that long
            // school names fit.
            schcolCombo.setUI(new abschedsetupSteppedComboBoxUI(150));
            
            // add listener
            schcolCombo.addActionListener(new ActionListener() 
            {
                // Choosing a school in a row above 0 saves that row straight away. The entry row
                // is saved only by SAVE NEW.
                public void actionPerformed(ActionEvent e) 
                {
                    try
                    {
                        // update record
                        if(mainTbl.getSelectedRow() > 0)
                        { updateRecord(mainTbl.getSelectedRow()); }
                    }
                    catch(Exception schoolYearCBActionerr)
                    {
                        System.out.println("exception schoolYearCBActionerr is:  " + schoolYearCBActionerr); 
                        schoolYearCBActionerr.printStackTrace();
                        
                    }
                }
            });
            
            
            // create an editable text box for title
            final JTextField titleTxt = new JTextField();
            
            // limit the title to 25 characters
            titleTxt.addKeyListener(new KeyAdapter() 
            {
                // Typed text is cut to 25 characters on each key release. For example, 30 pasted
                // characters are cut to the first 25 when the paste keys are released.
                public void keyReleased(KeyEvent ke) 
                {
                    String value = titleTxt.getText();
                    if(value == null) { value = ""; }
                    
                    // Text of 25 characters or fewer is left alone.
                    if(value.length() > 25)
                    {
                        try
                        { 
                            // The cut is done on the text field, before the editor commits the
                            // value to the model.
                            value = value.substring(0,25);
                            titleTxt.setText(value); 
                        
                        }
                        catch(Exception resetboxmax)
                        {}
                    }
                    
                }});
            
            // add a listener
            titleTxt.addFocusListener(new FocusListener() 
            {
                // Nothing happens when the field gains focus.
                public void focusGained(FocusEvent fe) 
                {}
                
                // Leaving the title editor saves the selected row if it is above 0. updateRecord
                // reads the model, so the saved title is whatever the model holds at that moment.
                public void focusLost(FocusEvent fe) 
                {
                    try
                    {
                        if(mainTbl.getSelectedRow() > 0)
                        { updateRecord(mainTbl.getSelectedRow()); }
                    }
                    catch(Exception flost)
                    { flost.printStackTrace(); }
                }
            });
            
            
            
                    
            /** format the school column **/
            TableColumn column = mainTbl.getColumnModel().getColumn(0);
            // The tooltip renderer replaces the default rendering for column 0.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); 
            
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("A/B schedule school number");
            // The SCH cell is edited with the school combo built above.
            column.setCellEditor(new DefaultCellEditor(schcolCombo));
            column.setCellRenderer(renderer);
            
            // The column may be shrunk to zero or widened up to 600, starting at 300.
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(300);
            column.setWidth(300);
            
            
            /** format the title column **/
            column = mainTbl.getColumnModel().getColumn(1);
            // TITLE is edited with the 25-character text field and starts 230 wide.
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("A/B schedule's title");
            column.setCellEditor(new DefaultCellEditor(titleTxt));
            column.setCellRenderer(renderer);
            
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(230);
            column.setWidth(230);
            
            
            /** format the delete button **/
            column = mainTbl.getColumnModel().getColumn(9);
            // The red renderer marks DELETE as a click target. The cells hold no text, and the
            // click handler does the work.
            renderer = new DefaultTableCellRenderer();
            
            // Every DELETE cell is red, including the one on the entry row.
            renderer.setBackground(Color.red);
            renderer.setToolTipText("Click to delete this row"); 
            column.setCellRenderer(renderer);
            
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(50);
            column.setWidth(50);
            
            
            /** hide the record number column **/
            column = mainTbl.getColumnModel().getColumn(10);
            // RECNO is kept at zero width. This hides it on screen, and the zero width also keeps
            // it out of the print.
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
            
            
            /** change width of the ALL and M T W T F S columns **/
            for(int cI = 2; cI < 9; cI++)
            {
                // ALL and MON to SAT are 30 pixels wide.
                column = mainTbl.getColumnModel().getColumn(cI);
                
                column.setMinWidth(0);
                column.setMaxWidth(600);
                column.setPreferredWidth(30);
                column.setWidth(30);
            } 
            
            
            // add the new scroll pane with table
            midPanel.add(mainTblScroll);
            // The panel is laid out again so the new scroll pane shows.
            midPanel.revalidate();
            midPanel.repaint();
        }
        catch(Exception createrentblallerr)
        {
            System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            
            showDialog sd = new showDialog(inpane, 
               "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
            sd = null;
        }
    }
    
    
    /**** get column number for specific header name ****/
    int getColNumByHeadName(String headerS, JTable intbl)
    {
        // Returns the model index of the column whose trimmed name equals the trimmed header. It
        // returns -1 for an empty header, for a table with no columns, when no name matches, or
        // when an exception occurs. A duplicate name returns the first match.
        try
        {
            // A null header becomes empty and returns -1.
            if(headerS == null) { headerS = ""; }
            headerS = headerS.trim();
            
            if(headerS.equals("")) { return -1; }
            
            try
            {
                // A model with zero columns returns -1 without looping.
                if(intbl.getModel().getColumnCount() > 0)
                {
                    for(int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = intbl.getModel().getColumnName(nextCol);
                        if(nextHeaderS == null) { nextHeaderS = ""; }
                        nextHeaderS = nextHeaderS.trim();

                        // Names are compared exactly after trimming, so "sch" does not match
                        // "SCH".
                        if(nextHeaderS.equals(headerS))
                        { return nextCol; }
                    }

                    return -1;
                }
                else
                { return -1; }
            }
            catch(Exception gethc)
            { gethc.printStackTrace(); }
        }
        catch(Exception getnum)
        { getnum.printStackTrace(); }
        
        // Reached only after an exception.
        return -1;
    }
    
    
    
    /**
     * Stores the district-prefixed comma list, for example "05,101,102", under "scABScheduleSetup"
     * and "schoollist". A null list is stored as an empty string, and failures are only printed.
     */
    void saveSetupOptions(String inschoolscsvS)
    {
        try
        {
            if(inschoolscsvS == null) { inschoolscsvS = ""; }
            inschoolscsvS = inschoolscsvS.trim();
            
            // The program and key names here must match the ones readSetupOptions reads.
            mp.setPreference("scABScheduleSetup","schoollist",inschoolscsvS);
        }
        catch(Exception saveopts)
        { saveopts.printStackTrace(); }
    }
    
    
    /**
     * Restores the school map from the stored list, whose first token is the district. For
     * example, "05,101,102,101" with current district "05" gives {05: [101, 102]}. A list stored
     * for another district, or a list with a single token, leaves selschoolsHM unchanged.
     */
    void readSetupOptions()
    {
        String schcsvS = ""; 
        
        try
        { schcsvS = mp.getPreference("scABScheduleSetup","schoollist"); }
        catch(Exception setpref)
        {
            // The stack trace is printed only when mp is null. Any other failure leaves the list
            // empty without a message.
            if(mp == null) { setpref.printStackTrace(); }
        }
        
        // A null preference is treated as "nothing stored".
        if(schcsvS == null) { schcsvS = ""; }
        schcsvS = schcsvS.trim();
        
        if(!schcsvS.equals(""))
        {
            try
            {
                // StringTokenizer skips empty tokens, so "05,,101" counts as two tokens.
                StringTokenizer tok = new StringTokenizer(schcsvS,",");
                int numtoksI = tok.countTokens();
                
                // At least a district and one school are needed.
                if(numtoksI > 1)
                {
                    
                    String sdistS = "";
                    Vector schsV = new Vector(1,1); 
                    
                    for(int tI = 0; tI < numtoksI; tI++)
                    {
                        // The first token is always the district.
                        if(tI == 0)
                        {
                            // The district is trimmed before being compared with schoolDistrictS.
                            sdistS = tok.nextToken(); 
                            if(sdistS == null) { sdistS = ""; }
                            sdistS = sdistS.trim();
                            
                            if(!sdistS.equals(schoolDistrictS)) {}
                        }
                        else
                        {
                            // The remaining tokens are schools, trimmed, with blanks and repeats
                            // dropped.
                            String sschS = tok.nextToken(); 
                            if(sschS == null) { sschS = ""; }
                            sschS = sschS.trim();
                            
                            if((!sschS.equals("")) && (!schsV.contains(sschS)))
                            { schsV.addElement(sschS); }
                        }
                    } 
                    
                    // The map is replaced only when the stored district is the current district.
                    if(sdistS.equals(schoolDistrictS))
                    {
                        selschoolsHM = new HashMap();
                    
                        // The map holds exactly one district.
                        selschoolsHM.put(sdistS,schsV); 
                    }
                }
            }
            catch(Exception setselschs)
            { setselschs.printStackTrace(); }
        }
    }
    
    
    /**
     * Table model over a Vector of row Vectors. Row and column counts are fixed when it is built.
     * Only SCH and TITLE are editable, columns 2 to 8 hold Booleans, and all other columns hold
     * trimmed strings.
     */
    class scAbScheduleMainTableTblModel extends AbstractTableModel 
    {
        /**
         * The counts are taken once, so rows added to dataSource later are not shown until a new
         * model is built.
         */
        public scAbScheduleMainTableTblModel(Vector dataSource,Vector headers,
            int numTableRows, int numTableCols)
        {
            dataV = dataSource;
            headerV = headers;
            numRowsI = numTableRows; 
            numColsI = numTableCols;
        }
        
        /**
         * Columns 0 and 1 are editable; all others report false.
         */
        public boolean isCellEditable(int row, int col) 
        {
            if(col > 1)
            { return false; }
            else
            { return true; }
            
        }
        
        /**
         * Fixed at construction, with no check against dataV's actual size.
         */
        public int getRowCount()
        { return numRowsI; }

        public int getColumnCount()
        { return numColsI; }
         
        /**
         * Each row must be a Vector with at least as many cells as numColsI, or this call throws.
         */
        public Object getValueAt(int row, int col) 
        { return ((Vector)dataV.elementAt(row)).elementAt(col); } 
        
        /**
         * Coerces a value before storing it. Columns 2 to 8 become Boolean true only for the exact
         * text "true". Other columns become the trimmed string, and null becomes "" or false.
         */
        public void setValueAt(Object tblObj,int myRowI,int myColI) 
        {
            try
            {
                Object tmpObj = null;

                tmpObj = tblObj;

                String tmpS = "";

                // A null value becomes an empty string, and in a flag column that empty string
                // becomes false.
                if(tmpObj != null)
                { tmpS = tmpObj.toString(); }
                else
                { tmpS = ""; }

                if(tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                // The test is case-sensitive. For example, setting "TRUE" in column 3 stores
                // false, while Boolean.TRUE, whose string is "true", stores true.
                if((myColI > 1) && (myColI < 9)) 
                { 
                    // Any text other than "true" is turned into false.
                    if(!tmpS.equals("true"))
                    { tmpS = "false"; }
                    
                    if(tmpS.equals("false"))
                    { tmpObj = new Boolean(false); } 
                    else
                    { tmpObj = new Boolean(true); } 
                } 
                else
                { tmpObj = tmpS; }

                // The row is written in place inside dataV, which is the same row Vector read from
                // the records.
                Vector tmpV = new Vector(1,1);
                
                tmpV = (Vector)dataV.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                // Putting the same row back keeps dataV pointing at the changed row.
                dataV.setElementAt(tmpV,myRowI);
                
                // The table repaints only the changed cell.
                try
                { fireTableCellUpdated(myRowI,myColI); }
                catch (Exception e) 
                {
                    System.out.println(e); 
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table"); 
                }
            }
            catch(Exception setValueEx)
            {
                // Errors are printed and the value is dropped.
                setValueEx.toString(); 
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
            }
        }
        
        /**
         * The class follows the same index rule as setValueAt: 2 to 8 are Boolean, and everything
         * else is String.
         */
        public Class getColumnClass(int col) 
        {
            Class returnClass = String.class;
            
            if((col > 1) && (col < 9))
            { returnClass = Boolean.class; }
            
            return returnClass;
        }
        
        /**
         * Names come from the header vector passed to the constructor, in the same order.
         */
        public String getColumnName(int col) 
        {
            return headerV.elementAt(col).toString(); 
        } 
        
        /**
         * Set from the constructor arguments; these starting vectors are replaced at once.
         */
        Vector dataV = new Vector(1,1);
        Vector headerV = new Vector(1,1);
        /**
         * Row and column counts fixed at construction.
         */
        int numRowsI; 
        int numColsI;
    }
    
    
    /**
     * Writes a row above 0 back to its record by record number. The school is cut to the text
     * before the first space, and year and district come from the last successful OK. A row with
     * an empty RECNO is not written, and errors are shown in a dialog.
     */
    void updateRecord(int uprowI) 
    {
        try
        {
            // Row 0 is the entry row and is never updated; negative rows are ignored too.
            if(uprowI <= 0) { return; }

            // RECNO is read from the hidden column 10.
            String recnumS = mainTbl.getModel().getValueAt(uprowI,10).toString();

            String schnumnameS = mainTbl.getModel().getValueAt(uprowI,0).toString();
            String titleS = mainTbl.getModel().getValueAt(uprowI,1).toString();

            String dmonS = mainTbl.getModel().getValueAt(uprowI,3).toString();
            String dtueS = mainTbl.getModel().getValueAt(uprowI,4).toString();
            String dwedS = mainTbl.getModel().getValueAt(uprowI,5).toString();
            String dthuS = mainTbl.getModel().getValueAt(uprowI,6).toString();
            String dfriS = mainTbl.getModel().getValueAt(uprowI,7).toString();
            String dsatS = mainTbl.getModel().getValueAt(uprowI,8).toString();

            if(recnumS == null) { recnumS = ""; }
            recnumS = recnumS.trim();

            // A row without a record number has no database row to update.
            if(!recnumS.equals(""))
            {
                if(schnumnameS == null) { schnumnameS = ""; }
                schnumnameS = schnumnameS.trim();

                if(titleS == null) { titleS = ""; }
                titleS = titleS.trim();

                if(dmonS == null) { dmonS = ""; }
                dmonS = dmonS.trim();
                if(dtueS == null) { dtueS = ""; }
                dtueS = dtueS.trim();
                if(dwedS == null) { dwedS = ""; }
                dwedS = dwedS.trim();
                if(dthuS == null) { dthuS = ""; }
                dthuS = dthuS.trim();
                if(dfriS == null) { dfriS = ""; }
                dfriS = dfriS.trim();
                if(dsatS == null) { dsatS = ""; }
                dsatS = dsatS.trim();


                // For example, "101 EAST ELEMENTARY" gives "101".
                String dschnumS = schnumnameS;
                try
                {
                    // A value with no space is used whole.
                    if(schnumnameS.indexOf(" ",0) > -1)
                    { dschnumS = schnumnameS.substring(0,schnumnameS.indexOf(" ",0)); }
                }
                catch(Exception getnum)
                { getnum.printStackTrace(); }


                // save information to the Schedule A/B table
                scabscheduleRecord ab = new scabscheduleRecord();
                
                // The record number selects which stored record is replaced.
                ab.setScabrecnum(recnumS);
                
                // Year and district come from the shared fields, not from the row.
                ab.setScabyear(schoolYearS);
                ab.setScabdistrict(schoolDistrictS);
                ab.setScabschool(dschnumS);
                ab.setScabtitle(titleS);

                ab.setScabmon(dmonS);
                ab.setScabtue(dtueS);
                ab.setScabwed(dwedS);
                ab.setScabthu(dthuS);
                ab.setScabfri(dfriS);
                ab.setScabsat(dsatS);


                
                /*****
                     update the record if necessary
                ******/
                ablogic.updateExistingRecordByRecnum(dlink,ab);
                
            }
        }
        catch(Exception upexist)
        { 
            upexist.printStackTrace();
            
            // The failure is reported in a dialog over the frame.
            showDialog sd = new showDialog(getContentPane(), 
                "Problem updating the record.\n\n" + upexist.toString(),
                true);
            sd = null; 
        }
    }
        
    /** reload the main table **/        
    void refreshMainTable(HashMap selschoolsHM, String inyrS, String indistS, String inschnumS)
    {
        // Stays null if the read fails. createScreensTable then throws at get_ROWS and shows its
        // own error dialog.
        PamsData abschedsV = null;
        
        try
        {
            // Null inputs become empty strings before the read.
            if(inyrS == null) { inyrS = ""; }
            inyrS = inyrS.trim();

            if(indistS == null) { indistS = ""; }
            indistS = indistS.trim();

            if(inschnumS == null) { inschnumS = ""; }
            inschnumS = inschnumS.trim();

            // Reads the records for the map, year, district and school. The meaning of the true
            // argument is set by readABScheduleRecords.
            abschedsV = ablogic.readABScheduleRecords(selschoolsHM,
                inyrS,indistS,inschnumS,true,dlink); 
        }
        catch(Exception readabsched)
        { readabsched.printStackTrace(); }

        try
        { createScreensTable(abschedsV,this.getContentPane()); }
        catch(Exception buildscreentbl)
        {
            buildscreentbl.printStackTrace();

            // Errors from building the table are only printed here, since createScreensTable shows
            // its own dialog.
            System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
        }

        try
        { toFront(); }
        catch(Exception tofront)
        { tofront.printStackTrace(); }
    }
    
    
    
    /**
     * Decides whether the screen may open. With no master the checks are skipped. A pk flag other
     * than "Y" grants "RW" without looking anything up. Otherwise secadd supplies the permission
     * and login, and, when assignInfoB is set, the district and school as well. A denied user gets
     * a dialog, and this method returns false.
     */
    boolean checkSecurity(boolean assignInfoB)
    {
        secadd thisAdd;
        
        // Becomes false only if the checks throw.
        boolean contBool = true;
        
        // A null master skips the checks, and the method returns true after the defaults below.
        if (master != null)
        {
            
            try
            {
                // equalsIgnoreCase accepts "y" as well as "Y".
                if (!master.pk.equalsIgnoreCase("Y"))
                {
                    // Without the pk flag, full read-write access is granted.
                    PermitS = "RW";
                }
                else
                {
                    // Looks up the permission for the "Schedule" area and the "Setup A/B
                    // Schedules" program.
                    thisAdd = new secadd(master, "Schedule", "Setup A/B Schedules");
                    // passType becomes the permission string.
                    PermitS = thisAdd.passType;
                    
                    // Only the Master-only constructor takes the district and school from the
                    // security record.
                    if(assignInfoB)
                    {
                        schoolDistrictS = thisAdd.schoolDistrictS;
                        schoolNumberS = thisAdd.schoolNumberS;
                    }
                    
                    // The login is taken whatever the value of assignInfoB.
                    lognameS = thisAdd.login; 
                    
                    // "RW" is the only value that lets the program go on.
                    if (!PermitS.equals("RW"))
                    {
                        // A small window reads "Permission Denied."; closing it also clears and
                        // disposes this frame.
                        JDialog messWindow = new JDialog();
                        
                        java.awt.Container tempCon = messWindow.getContentPane();
                        
                        tempCon.setLayout(new java.awt.GridLayout(1, 1));
                        
                        tempCon.setBackground(panelbg);
                        
                        JLabel WarningMessage = new JLabel("Permission Denied.");
                        
                        tempCon.add(WarningMessage);
                        
                        // add a window listener 
                        messWindow.addWindowListener(new java.awt.event.WindowAdapter() 
                        {
                            // Closing the notice hides it and then shuts the main frame down in
                            // the same order as QUIT.
                            public void windowClosing(java.awt.event.WindowEvent we) 
                            {
                                try
                                {
                                    messWindow.setVisible(false);
                                    messWindow.dispose();
                                    
                                    closeall();
                                    setVisible(false); 
                                    dispose(); 
                                }
                                catch(Exception closewindowerr)
                                { System.out.println("in windowClosing for security check, exception closewindowerr is:  " + closewindowerr.toString()); }
                            }
                        });
                        
                        // The notice is fixed at 500 by 50 pixels at screen position 150, 250.
                        messWindow.setBounds(150, 250, 500, 50);
                        messWindow.setVisible(true);
                        
                        // Returns before the defaults below, so callers stop before setupProgram.
                        return false;
                    }
                }
            }
            catch(Exception testsec)
            {
                // Any failure in the checks makes the method return false, and the screen does not
                // open.
                testsec.printStackTrace();
                contBool = false;
            }
        }

	// test some defaults
        if(PermitS == null) { PermitS = ""; }
        // A null permission becomes empty.
        PermitS = PermitS.trim();
        
        if(schoolNumberS == null) { schoolNumberS = ""; }
        schoolNumberS = schoolNumberS.trim();
        
        if(schoolDistrictS == null) { schoolDistrictS = ""; }
        schoolDistrictS = schoolDistrictS.trim();
        
        
        if(lognameS == null) { lognameS = ""; }
        lognameS = lognameS.trim();
        
        // Only an empty login gets a default name.
        if(lognameS.equals(""))
        {
            // School "700" gets "CENTRAL OFFICE", and any other school gets "LOCAL SCHOOL LOGIN".
            if(schoolNumberS.equals("700"))
            { lognameS = "CENTRAL OFFICE"; }
            else
            { lognameS = "LOCAL SCHOOL LOGIN"; }
        }
        
        
        // True unless the checks threw.
        return contBool;
    }
    
    
    
    /**
     * Combo look that opens its list wider than the combo itself. The list gets the combo's width
     * plus a fixed extra, capped at 800 pixels, so long items fit.
     */
    public class abschedsetupSteppedComboBoxUI extends MetalComboBoxUI 
    
    { 
        
        /**
         * Extra popup width in pixels; createScreensTable passes 150.
         */
        int widthI = 100;
        
        
        /**
         * The width is kept for each later popup.
         */
        public abschedsetupSteppedComboBoxUI(int inwidthI) 
        { 
            widthI = inwidthI;
        } 
        
        
        /**
         * Replaces the standard popup with one whose show method sets its own size.
         */
        protected ComboPopup createPopup() 
        
        { 
            
            // The popup is bound to this UI's comboBox.
            BasicComboPopup popup = new BasicComboPopup(comboBox) 
            
            {  
                
                // Sizes, selects and shows the list each time it opens.
                public void show() 
                
                {  
                    
                    // Starts from the combo's current size.
                    Dimension popupSize = comboBox.getSize(); 
                    
                    // widen the popup by widthI, up to 800
                    int width = popupSize.width + widthI;
                    // For example, a 300-pixel combo with 150 extra gives 450, and a 700-pixel
                    // combo gives 850, which is capped at 800.
                    if(width > 800) { width = 800; }
                    
                    // The height fits the combo's maximum row count.
                    popupSize.setSize(width,
                        getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
                    
                    
                    // The popup is placed directly below the combo.
                    Rectangle popupBounds = computePopupBounds(0,  
                    
                    comboBox.getBounds().height, popupSize.width, popupSize.height);      
                    
                    // Fixing the minimum, preferred and maximum sizes keeps the scroller at
                    // exactly the computed size.
                    scroller.setMaximumSize(popupBounds.getSize());  
                    
                    scroller.setPreferredSize(popupBounds.getSize()); 
                    
                    scroller.setMinimumSize(popupBounds.getSize());     
                    
                    list.invalidate();        
                    
                    
                    // The list's selection follows the combo, and is cleared when the combo has
                    // nothing selected.
                    int selectedIndex = comboBox.getSelectedIndex();    
                    
                    if (selectedIndex == -1) {  
                        
                        list.clearSelection();     
                        
                    } else {        
                        
                        list.setSelectedIndex(selectedIndex);  
                        
                    }      
                    
                    list.ensureIndexIsVisible(list.getSelectedIndex());    
                    
                    // Uses the same lightweight-popup setting as the combo.
                    setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());     
                
                    // Opens at the computed position relative to the combo.
                    show(comboBox, popupBounds.x, popupBounds.y); 
                    
                  } 
            
            }; 
            
         
            // Makes the combo the accessible parent of its popup.
            popup.getAccessibleContext().setAccessibleParent(comboBox);  
            
            return popup; 
        
        }
        
    }
    
    
    /**
     * Fixed version string used in titles and in the print footer.
     */
    String getVersion()
    { return "v08.15.11.1 MLM"; }
    
    
    /**
     * Nulls the shared fields and components and resets the screen size and firstSetBool. Callers
     * dispose the frame straight after, since handlers that ran later would find these fields
     * null.
     */
    void closeall()
    {
        try
        {
            // The shared strings are nulled; every database call reads them.
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null; 
            schoolYearS = null;
            saveYrS = null;
            origDistrictS = null;
    
            master = null;
            dlink = null;
            // Set back to true, so the combo handlers ignore any later events.
            firstSetBool = true;
    
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
    
            scu = null;
    
            // Back to the 600 by 800 defaults.
            screenHeight = 600;
            screenWidth = 800;
    
            schselTblSorter = null;
            mainTblSorter = null;
    
            
            schselTblSelCBox = null;
            mainTblSelCBox = null;
    
            districtsV = null;
            yearsV = null;
            selschoolsHM = null;
    
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            helpButton = null;
            
            mainPanel = null;
            mainTbl = null;
            mainTblScroll = null;
            midPanel = null;
            
            printButton = null;
            quitButton = null;
            setupButton = null;
            
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupTopPanel = null;
            
            termsButton = null;
            topInfoLabel = null;
            topPanel = null;
            
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
        }
        catch(Exception closeerr)
        { closeerr.printStackTrace(); }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel botPanel;
    /**
     * Component fields are created in initComponents. mainTbl and mainTblScroll are replaced on
     * every refresh, and closeall nulls most of them.
     */
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private UIButton helpButton;
    private javax.swing.JPanel mainPanel;
    /**
     * Replaced by createScreensTable on every refresh, so code must read it through the field, not
     * keep a reference to it.
     */
    private javax.swing.JTable mainTbl;
    private javax.swing.JScrollPane mainTblScroll;
    private javax.swing.JPanel midPanel;
    private UIButton printButton;
    private UIButton quitButton;
    private UIButton refreshButton;
    private UIButton saveNewButton;
    /**
     * Host window for the school picker, emptied before each use.
     */
    private javax.swing.JDialog schoolDialog;
    private javax.swing.JLabel schoolLabel;
    /**
     * Holds the comma list of school numbers that setup OK parses.
     */
    private javax.swing.JTextField schoolTextField;
    private javax.swing.JPanel setupBottomPanel;
    private UIButton setupButton;
    private javax.swing.JPanel setupButtonPanel;
    private UIButton setupCancelB;
    /**
     * Modal setup dialog. QUIT disposes it and sets the field to null.
     */
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private UIButton setupOkB;
    private javax.swing.JPanel setupTopPanel;
    private UIButton termsButton;
    /**
     * Shows the year and district after a successful setup OK.
     */
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    /**
     * Built from yearsV.
     */
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration//GEN-END:variables

}
