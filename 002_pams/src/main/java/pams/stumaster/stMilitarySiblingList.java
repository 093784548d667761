/*
 * Shows a window that lists student rows (address, two siblings with their schools, IDs, grades,
 * military fields and leave dates) for a chosen year, district, school and as-of date. The
 * constructor finds the user's district, school and permission, then loads preferences and the
 * current year. Next, init builds the frame and makeSetup opens a modal setup dialog. The dialog's
 * OK handler saves the choices, fills params and calls BuildRun. BuildRun runs
 * stMilitarySiblingLogic on a background thread and redraws the table through DrawTable. The
 * fields YearS, DistrictS, SchoolS, asOf and params carry the setup values between the dialog, the
 * query and Print.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.PCLstuContactList;
import PamsCoreLib.stumaster.stMilitarySiblingLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class stMilitarySiblingList extends JFrame {
	
    private final String PROGRAM = "";
    /**
     * Gates console tracing in the print and OK handlers and in makeSetup; nothing in this class
     * sets it to true.
     */
    private boolean DEBUG = false;
    
    //get the master class
    Master master;
    
    //save last params to preferences table
    miscPreferences Preference;
    
    //used for table creation
    HashMap params = new HashMap();
    
    /**
     * Shared setup values: the constructor fills them from Master or secadd, makeSetup overwrites
     * them from stored preferences, and the OK handler overwrites them again from the dialog
     * controls.
     */
    String DistrictS = "", SchoolS = "", PermitS = "", YearS = "", origSchoolS = "", origDistrictS = "";
    /**
     * Current year from GetCurrYear; it seeds the contact list defaults, the preselected year and
     * the one district query in makeSetup.
     */
    String saveYrS = "";
    /**
     * The as-of date exactly as typed (MM/dd/yyyy), kept for preferences; params receives the
     * reformatted yyyy-MM-dd form instead.
     */
    String asOf = "";
    /**
     * makeSetup shows the red help box only while this is true; the OK handler clears it.
     */
    boolean showRed = true;
    /**
     * Set only on the secadd path; otherwise it stays null and is passed as null to
     * miscPreferences.
     */
    String login;
    
    /**
     * Supplies the year, district and school lists for the setup dialog; the constructor creates
     * it once the current year is known.
     */
    PCLstuContactList PCLcontact;
    /**
     * Runs the data query in BuildRun and returns the row vector that DrawTable shows.
     */
    stMilitarySiblingLogic MSList;
    
    //color stuff
    Color panelbg = PamsColor.DK_PANEL;
    Color greenColor = PamsColor.LT_GREEN;
    private Color lgtyellow = new Color(250, 251, 206);
    
    //frame stuff
    JFrame MFrame = new JFrame();
    JPanel Bottom = new JPanel();
    JPanel ButtonRow = new JPanel();
    JPanel Center = new JPanel();    
    /**
     * DrawTable swaps in a new scroll pane on each redraw, so this field must always hold the one
     * currently inside Center for the remove call to work.
     */
    JScrollPane jScrollPane1;
    
    //setup dialog stuff
    JDialog setupDial, DataDial, descDialog;
    
    /**
     * Recreated by each BuildStatus call along with its dialog.
     */
    JLabel StatusLabel;

    //other fields
    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");                			//temp simple date format
    /**
     * Target format for the AsOf parameter; tsdf is the input format the user sees.
     */
    SimpleDateFormat dsdf = new SimpleDateFormat("yyyy-MM-dd");                			//date simple date format
    /**
     * Shared by makeSetup (default text and click handler), the OK handler (reads it) and showDate
     * (writes the picked date).
     */
    JTextField asofDateText = new JTextField();  	//create a textfield for the date for today  
    
    /**
     * TempCon is the frame's content pane and tempCon the setup dialog's; the constructor's local
     * tempCon is separate from the field.
     */
    Container  TempCon, tempCon;
    /**
     * Replaced by each DrawTable call; Print reads whichever table is current.
     */
    JTable MyTable;
    miscTableHide myTableModel;
    
    scUtility scu = new scUtility();
    
    //buttons
    UIButton SetUpButton = new UIButton("SETUP"), QuitButton = new UIButton("QUIT"), PrintButton = new UIButton("PRINT"), HelpButton = new UIButton("HELP"), TermsButton = new UIButton("TERMS");
    
    /**
     * The locals district and school are taken from Master before secadd can overwrite DistrictS
     * and SchoolS. As a result, preferences are keyed by Master's values while the contact list
     * defaults use the secadd values.
     */
    public stMilitarySiblingList(Master m) {
        this.master = m;
        
        //get the default last district/school 
        //AND set global vars
        String district = "";
        String school = "";
        // Each getter has its own try, so a failure leaves only that field at its initial empty
        // value.
        try { DistrictS = m.getDistrict(); } catch (Exception getdefdist){getdefdist.printStackTrace();}
        try { SchoolS = m.getSchool(); } catch (Exception getdefsch) {getdefsch.printStackTrace();}
        district = DistrictS.trim();
        school = SchoolS.trim();
        
        //grab the districts and schools that the user can access based on master
        if (m.pk.equalsIgnoreCase("Y")){
            // When pk is "Y", secadd supplies the permission, login, district and school; any
            // other pk value skips that lookup and grants "RW".
            secadd thisAdd = new secadd(m, "Stu Master", "Military Sibling List");
            this.PermitS = thisAdd.passType;
            this.login = thisAdd.login;           
            this.DistrictS = thisAdd.schoolDistrictS;
            this.SchoolS = thisAdd.schoolNumberS;
            // With "NA" a small message window is shown and the constructor returns before
            // preferences, the contact list and init. The frame is therefore never built or made
            // visible.
            if (this.PermitS.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            } 
        } else {
            //set Permit to Read and Write
            this.PermitS = "RW";
        }
        
        //get the last settings
        String login = this.login;
        // Preference rows are keyed by Master's trimmed district and school, the login and the
        // program name.
        Preference = new miscPreferences(district, school, login, "stMilitarySiblingList", master.getConnection());

        //get previous settings
        Preference.checkTable();

        // If the year lookup fails, saveYrS keeps its initial value, and that value still goes to
        // SetDefaultData, the year preselection and getDists.
        try {
        	GetCurrYear cy = new GetCurrYear();
        	saveYrS =  cy.getDate();
        	cy = null;
        } catch (Exception getdists) {
            getdists.printStackTrace();
            System.out.println("exception getting the current year is:  " + getdists.toString());
        }
        
        PCLcontact = new PCLstuContactList(master.getConnection());
        // Must run before init, because makeSetup (called at the end of init) queries PCLcontact
        // for years, districts and schools.
        PCLcontact.SetDefaultData(saveYrS, DistrictS, SchoolS);
        MSList = new stMilitarySiblingLogic();
        // init ends by calling makeSetup, whose modal dialog blocks here until OK or Cancel hides
        // it.
        init();
    }
    
    /**
     * Builds the frame: Bottom holds Center (the table's scroll pane) and the button row. An empty
     * table is drawn first so that jScrollPane1 exists when later DrawTable calls remove it. The
     * setup dialog is built only after the frame is shown.
     */
    private void init(){
        try {
            //setup the frame1 parts
            this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            
            BorderLayout Border = new BorderLayout(10,10);
            this.Bottom.setLayout(Border);
            this.Bottom.setBackground(panelbg);
            
            // The frame aliases itself so that the anonymous Quit listener can hide and dispose
            // it.
            MFrame = this;
            TempCon = this.getContentPane();
            this.setTitle("Military Sibling List                Version: " + getVersion());
            this.setSize(800,600);
            TempCon.setSize(800,600);
            
            Center = new JPanel(new BorderLayout(10,10));
            Center.setBackground(panelbg);
            jScrollPane1 = new JScrollPane();
            Vector data = new Vector();
            // An empty vector makes DrawTable add one blank 13-cell row, so the columns and widths
            // show before any query.
            DrawTable(data);
            Center.add(jScrollPane1, BorderLayout.CENTER);
            
            ButtonRow = new JPanel(new FlowLayout());
            ButtonRow.setBackground(panelbg);
            ButtonRow.setBorder(BorderFactory.createEtchedBorder());
            
            SetUpButton.setBackground(panelbg);
            SetUpButton.setColor(lgtyellow);
            SetUpButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        // Reopens the dialog built once by makeSetup; its controls still hold the
                        // values from the last use.
                        setupDial.setVisible(true);
                    }
                }
            );
            SetUpButton.setPreferredSize(new Dimension(96,26));
            ButtonRow.add(SetUpButton);
            
            PrintButton.setBackground(panelbg);
            PrintButton.setColor(greenColor);
            PrintButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        if (DEBUG) {
                            System.out.println("!! Print button pressed.");
                        }
                        Print();
                    }
                }
            );
            PrintButton.setPreferredSize(new Dimension(96,26));
            ButtonRow.add(PrintButton);
            
            HelpButton.setBackground(panelbg);
            HelpButton.setColor(greenColor);
            HelpButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        try {
                            // Wait cursor while the help box is built from the help text file and
                            // its tag.
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            new miscHelpBox(stMilitarySiblingList.this, PROGRAM, "[helpstMilitarySiblingList]", "stMilitarySiblingList.txt", true);
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception helpEx){
                            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                            System.out.println("Unable to show the help program");
                            new showDialog(stMilitarySiblingList.this.getContentPane(),"Unable to process the help system",true);
                        }
                    }
                }
            );
            HelpButton.setPreferredSize(new Dimension(96,26));
            ButtonRow.add(HelpButton); 
            
            TermsButton.setBackground(panelbg);
            TermsButton.setColor(greenColor);
            TermsButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        miscDoTerms terms;
                        try {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            // The instance is only constructed; no method is called on it, and the
                            // reference is dropped right after.
                            terms = new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            terms = null;
                        } catch (Exception termsEx){
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                }
            );
            TermsButton.setPreferredSize(new Dimension(96,26));
            ButtonRow.add(TermsButton); 
            
            QuitButton.setBackground(panelbg);
            QuitButton.setColor(greenColor);
            QuitButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        // Hides the frame, runs closeall (currently empty), then disposes, as
                        // DISPOSE_ON_CLOSE does for the window close box.
                        MFrame.setVisible(false);
                        closeall();
                        MFrame.dispose();
                    }
                }
            );
            QuitButton.setPreferredSize(new Dimension(96,26));
            ButtonRow.add(QuitButton);
            
            Bottom.add(Center, BorderLayout.CENTER);
            Bottom.add(ButtonRow, BorderLayout.PAGE_END);  
            MFrame.add(Bottom);

            MFrame.setVisible(true);
            TempCon.setVisible(true);             
            Bottom.setVisible(true);                          
        } catch (Exception e){
            e.printStackTrace();
        }
        //now do the setup
        makeSetup();
    }
    
    //set up setup
    private void makeSetup(){
        // Builds the modal setup dialog with four rows (year, district, school, as-of date) above
        // OK and Cancel. It restores the last saved settings into the controls, shows the red help
        // box on first use, then blocks on setVisible until the dialog is hidden.
        try {
            UIButton OKButton = new UIButton("OK");
            UIButton CancelButton = new UIButton("CANCEL");
            setupDial = new JDialog(this, "Military Sibling List Setup", true);
            setupDial.setBackground(panelbg);
            tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial.setBackground(panelbg);
            
            JPanel sPanel = new JPanel(new GridLayout(1,2));
            JPanel dPanel = new JPanel(new GridLayout(1,2));
            JPanel DatePanel = new JPanel(new GridLayout(1,2));
            JPanel yPanel = new JPanel(new GridLayout(1,2));
            JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
            SetUpRow.setBackground(panelbg);
            sPanel.setBackground(panelbg);
            dPanel.setBackground(panelbg);
            DatePanel.setBackground(panelbg);
            yPanel.setBackground(panelbg);
            
            //make the year picker
            Vector yearsV = PCLcontact.getYears();
            // Years come from PCLcontact, with the current year preselected.
            final JComboBox yearCombo = new JComboBox(yearsV);
            yearCombo.setSelectedItem(saveYrS);
            
            // The district list is fetched once for saveYrS; choosing another year later does not
            // refill it.
            Vector distV = PCLcontact.getDists(saveYrS);
            final JComboBox DistCom = new JComboBox(distV);
            
            // A plain text field used as a picker: clicking it replaces its text with the list
            // picker's result.
            final JTextField schCombo = new JTextField();
            schCombo.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent evt){
                    //let the user pick the schools of the selected year and district
                    Vector schoolsV = PCLcontact.getSchools((yearCombo.getSelectedItem().toString().trim()), DistCom.getSelectedItem().toString().trim());
                    
                    PamsData schData = new PamsData();
                    Vector data = new Vector();
                                
                    // Each scrubbed entry is split at its first space into number and name, e.g.
                    // "101 North High" gives "101" and "North High". An entry with no space makes
                    // substring(0, -1) throw, and the catch adds a blank row so the row count
                    // still matches the school list.
                    for (int i = 0; i < schoolsV.size(); i++){
                        Vector row = new Vector();
                        String entry = "";
                        try {
                            entry = StringUtil.scrub(schoolsV.elementAt(i).toString());
                            String num = entry.substring(0, entry.indexOf(" ")).trim();
                            String name = entry.substring(entry.indexOf(" ")).trim();                            
                            row.addElement(num);
                            row.addElement(name);
                            data.addElement(row);
                        } catch (Exception e){
                            row.addElement("");
                            row.addElement("");
                            data.addElement(row);
                        }
                    }
                    // Column keys for the PamsData handed to UIListPicker.
                    Vector head = new Vector();
                    head.addElement("value");
                    head.addElement("description");
                                
                    schData.set_HEADER(head);
                    schData.set_ROWS(data);
                                
                    // The picker opens over the setup dialog; whatever string it returns replaces
                    // the field text, even when that string is empty.
                    UIListPicker listPick = new UIListPicker(setupDial, "Select School(s)", schData, false);                              
                    schCombo.setText(listPick.getString());
                            
                }
            });          
                  
            schCombo.setSize(150, 25);
            
            //set up text for date
            Date currentDate = new Date();  
            if(DEBUG) System.out.println(currentDate);
            if(DEBUG)  System.out.println(tsdf.format(currentDate));
            // Defaults to today's date in MM/dd/yyyy; saved preferences may replace it below.
            asofDateText.setText(tsdf.format(currentDate));  
            asofDateText.addMouseListener(
                new MouseAdapter() {
                    public void mouseClicked (MouseEvent evt) {
                        asofDateTextMouseClicked(evt);				            
                    }
                }
            );
            asofDateText.setSize(150,25);
            
            //load the last settings
            try { 
                // Stored values overwrite the shared fields. If any read throws, for example on a
                // null .trim(), the remaining reads and the control updates are skipped.
                YearS = Preference.getPreference("Year").trim(); 
                DistrictS = Preference.getPreference("District").trim();
                SchoolS = Preference.getPreference("School").trim();
                asOf = Preference.getPreference("AsOfDate").trim();

                // Only district, school and date are pushed into the controls, and only when both
                // the district and the as-of date are non-empty. YearS is loaded but the year
                // combo keeps the current year.
                if(!DistrictS.equals("") && DistrictS != null && !asOf.equals("")){
                    DistCom.setSelectedItem(DistrictS);
                    schCombo.setText(SchoolS);
                    asofDateText.setText(asOf);
                }
            } catch (Exception sQ){
                System.out.println("There are no preferences at this time or the setup data wasn't set correctly.");
                sQ.printStackTrace();
            }         
            
            JLabel empty = new JLabel(" ");
            JLabel Sch = new JLabel("Select a School: "), Dist = new JLabel("Select a District: "), Yr = new JLabel("Select the Year: "), AsOf = new JLabel("As Of Date: ");
            
            // Each row panel holds label, spacer, control; the same empty label object is added to
            // every row.
            yPanel.add(Yr);
            yPanel.add(empty);
            yPanel.add(yearCombo);
            
            dPanel.add(Dist);
            dPanel.add(empty);
            dPanel.add(DistCom);

            sPanel.add(Sch);
            sPanel.add(empty);
            sPanel.add(schCombo);

            DatePanel.add(AsOf);
            DatePanel.add(empty);
            DatePanel.add(asofDateText);
            
            JPanel midPanel = new JPanel();
            midPanel.setLayout(new GridLayout(4,1));
            midPanel.setBackground(panelbg);
            midPanel.setBorder(BorderFactory.createEtchedBorder());
            
            midPanel.add(yPanel);
            midPanel.add(dPanel);
            midPanel.add(sPanel);
            midPanel.add(DatePanel);

            OKButton.setBackground(panelbg);
            OKButton.setColor(greenColor);
            OKButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        if(DEBUG) System.out.println("-- ok button pressed.");
                        // The dialog is hidden first; the controls are read afterwards, and they
                        // stay alive because the dialog is only hidden.
                        setupDial.setVisible(false);
                        showRed = false;
                            
                        // These fields are what Print puts in its header block.
                        YearS = yearCombo.getSelectedItem().toString().trim();
                        DistrictS = DistCom.getSelectedItem().toString().trim();
                        String temp = schCombo.getText().toString().trim();
                        SchoolS = temp;
                        asOf = asofDateText.getText().trim();
                        
                        try {
                            Preference.setPreference("Year", YearS);
                            Preference.setPreference("District", DistrictS);
                            Preference.setPreference("School", SchoolS);
                            Preference.setPreference("AsOfDate", asOf);
                        } catch (Exception exception) { exception.printStackTrace();}
                            
                        try {
                            // params is cleared and then rebuilt. It holds a BuildTableData flag;
                            // Year, District and School as strings; AsOf as yyyy-MM-dd text; and
                            // Date as a parsed Date. Example: "03/15/2024" gives AsOf
                            // "2024-03-15". An unparsable date throws at the first parse, so AsOf
                            // and Date are left out and only the first four keys remain.
                            params.clear();
                            params = new HashMap();
                            params.put("BuildTableData", "BuildTableData");
                            params.put("Year",      YearS);
                            params.put("District",  DistrictS);
                            params.put("School",    SchoolS);
                            String Tdate = asofDateText.getText().trim();
                            tsdf.parse(Tdate);
                            params.put("AsOf", formatSwitch(Tdate));
                            Date exDate = tsdf.parse(Tdate);
                            params.put("Date", exDate);
                        } catch (Exception par){par.printStackTrace();}
                        // Runs even if saving preferences or building params failed.
                        BuildRun();
                    }
                }  
            );
            OKButton.setPreferredSize(new Dimension(96,26));
            SetUpRow.add(OKButton);                       
            SetUpRow.add(empty);

            CancelButton.setBackground(panelbg);
            CancelButton.setColor(greenColor);
            CancelButton.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        // Only hides the dialog: no preferences are saved and no query runs.
                        setupDial.setVisible(false);            
                    }
                }
            );
            CancelButton.setPreferredSize(new Dimension(96,26));
            SetUpRow.add(CancelButton);
            
            SetUpRow.setBorder(BorderFactory.createEtchedBorder());
            
            tempCon.add(midPanel, BorderLayout.CENTER);
            tempCon.add(SetUpRow, BorderLayout.SOUTH);
            tempCon.setBackground(panelbg);
            setupDial.setSize(400, 250);
            setupDial.setLocation(400, 350);

            // On first use the help text under the program's tag is shown in a red box at x 0 and
            // the dialog's y, sized to the dialog's width and height.
            if (showRed) {                
                try {
                    String msg = scUtility.readFile("[helpstMilitarySiblingList]");                    
                    scUtility.manualsetredBoxBool = true;
                    double sizeDbl = setupDial.getWidth() * 0.90;
                    String sizeS = Double.toString(sizeDbl);
                    if (sizeS == null) {
                        sizeS = "";
                    }
                    sizeS = sizeS.trim();
                    if (sizeS.equals("")) {
                        sizeS = "0";
                    }
                    if (sizeS.indexOf(".",0) > -1) {
                        sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                    }
                    int redwidthI = setupDial.getWidth();
                    scUtility.xposI = 0;
                    scUtility.yposI = setupDial.getY();
                    scUtility.showRedBox(setupDial, msg, "Military Sibling List " + getVersion(), redwidthI, setupDial.getHeight(), false, true);
                } catch (Exception showsetupDial) {
                    System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                    new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
                    showsetupDial.printStackTrace();
                }
            }

            // Kept on top of the frame; because the dialog is modal, this call blocks until OK or
            // Cancel hides it.
            setupDial.setAlwaysOnTop(true);
            setupDial.setVisible(true);
        } catch (Exception En){
            En.printStackTrace();
        }
    }       
    
    /**
     * Rebuilds model, sorter, table and scroll pane from scratch on every call. Rows are expected
     * to line up with the 13 headers and the 13 widths.
     */
    private void DrawTable(Vector data){
        //now draw a table
        if (data.size() < 1) {//add a dummy line
            // Placeholder row with one blank cell per header, so an empty result still renders all
            // columns.
            Vector row = new Vector();
            for (int i=0; i<13; i++) {
                row.addElement("");
            }
            data.addElement(row);
        }
        Vector head = new Vector(1,1);
        head.addElement("Address");
        head.addElement("Sch 1");
        head.addElement("Sch 2");
        head.addElement("Sibling 1");
        head.addElement("Sibling 2");
        head.addElement("Sidno 1");
        head.addElement("Sidno 2");
        head.addElement("Grd 1");
        head.addElement("Grd 2");
        head.addElement("Military 1");
        head.addElement("Military 2");
        head.addElement("Leave Date 1");
        head.addElement("Leave Date 2");
        
        //width of columns
        int[] widths = {150, 35, 35, 150, 150, 65, 65, 35, 35, 60, 60, 90, 90};

        try {            
            // The row data and headers go into miscTableHide, and TableSorter wraps that model
            // between it and the JTable.
            myTableModel = new miscTableHide(data,head);
            TableSorter sorter = new TableSorter(myTableModel);
            MyTable = new JTable(sorter);
            // With auto-resize off the table keeps the set widths (Address 150, Sch 35, and so on)
            // and the scroll pane scrolls horizontally when they exceed the window.
            MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // The old pane is removed and the new one added without a constraint, which puts it in
            // BorderLayout's CENTER; revalidate and repaint make the swap visible.
            Center.remove(jScrollPane1);
            jScrollPane1 = new JScrollPane(MyTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            Center.invalidate();
            Center.add(jScrollPane1);
            Center.revalidate();
            jScrollPane1.setVisible(true);
            MyTable.setVisible(true);
            Center.repaint();

            TableColumn column = null;
            // The column count equals the 13 headers, so the index stays inside the widths array.
            for (int i = 0; i < MyTable.getColumnCount(); i++) {
                column = MyTable.getColumnModel().getColumn(i);
                column.setMinWidth(widths[i]);
                column.setPreferredWidth(widths[i]);
            }              
        } catch (Exception e){e.printStackTrace();}        
    }
    
    /**
     * Prints the table currently on screen, with Year, District and School from the fields last
     * set by OK or by preferences, and the program name and version on the right.
     */
    private void Print(){
        //get info for the printout
        String headerS = "Military Sibling List", subheaderS = "";
        String left1S = "Year: " + YearS, left2S = "District: " + DistrictS, left3S = "School: " + SchoolS;
        String right1S = "stMilitarySiblingList", right2S = getVersion();
        String footleft1S = "", footleft2S = "", footright1S = "";   
        System.out.print("pirnt Table before");
        new miscPrintJasperReport(MyTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
    }
    
    private void closeall(){
    }
    
    /**
     * start returns at once; BuildRun does not wait for the thread, so the setup OK handler
     * finishes while the query runs.
     */
    private void BuildRun(){
        try {
            Thread startTable = new Thread(){
                public void run(){
                    // BuildStatus sets DataDial on this same thread before the query, so the hide
                    // below acts on the dialog created here.
                    BuildStatus("", "Please wait one moment while the program gathers and processes the data.", false);                    
                    // params must already hold the keys built by the OK handler; the returned
                    // vector replaces the table contents.
                    Vector data = MSList.stMilitarySiblingLogic(master.getConnection(), params);                    
                    DrawTable(data);                    
                    
                    // Hides the status dialog and drops the reference once the table is redrawn.
                    DataDial.setVisible(false);                    
                    DataDial = null;
                }
            };
            startTable.start();
            System.out.println("Thread should be done by now.");
            startTable = null;
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Shows a non-modal, always-on-top dialog with the message centered, and stores it in DataDial
     * so BuildRun's thread can hide it.
     */
    private void BuildStatus(String title, String Message, boolean type){        
        //set the title bar
        DataDial = new JDialog(this, "Status Dialog", false);
        DataDial.setSize(500, 90);
        DataDial.setLocation(400, 350);
        Container tempCon2 = DataDial.getContentPane();
        tempCon2.setBackground(panelbg);
        tempCon2.setLayout(new BorderLayout());
        DataDial.setBackground(panelbg);
        StatusLabel = new JLabel(Message);
        StatusLabel.setHorizontalAlignment(JLabel.CENTER);
        tempCon2.add(StatusLabel, BorderLayout.CENTER);
        DataDial.setAlwaysOnTop(true);
        DataDial.setVisible(true);
    }
    
    //add action listeners below!
    private void asofDateTextMouseClicked(MouseEvent evt) {
        // Any exception from showDate, including a short date string from the tokenizer, is caught
        // and printed here.
        try{
            showDate(asofDateText);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    /**
     * Converts MM/dd/yyyy to yyyy-MM-dd, e.g. "03/15/2024" to "2024-03-15"; a parse failure
     * returns "".
     */
    private String formatSwitch(String entry){
        String date = "";
        try {
            Date temp = tsdf.parse(entry);
            date = dsdf.format(temp);
        } catch (Exception e){}
        return date;
    }
    
    /**
     * Does a mouse event for the text field to pop up a date
     * @param datetxt TextField For the date
     */
    private void showDate(JTextField datetxt) {
        // Normalizes the field's text, opens the GetADate calendar seeded with it, then writes the
        // picked date back as month/day/year.
        String curDateStr = datetxt.getText();
        try {
            // of course, it's best if this is first checked in the textbox.. but, just in case... 
            if (curDateStr.length() == 6) {                                                 // if we get a 6-digit date (e.g. 120506, then some work needs to be done...
                // Six digits are read as MMddyy: "120506" becomes "06-12-05".
                String month    = curDateStr.substring(0, 2);
                String day      = curDateStr.substring(2, 4);
                String year     = curDateStr.substring(4, 6);
                curDateStr = year + "-" + month + "-" + day;                                // so - put it into a year-month-day format
            }
            // of course, it's best if this is first checked in the textbox.. but, just in case... 
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {                                                 // if we get an 8-digit date (e.g. 12052006, then some work needs to be done...
                // Eight digits without slashes are read as MMddyyyy: "12052006" becomes
                // "2006-12-05".
                String month    = curDateStr.substring(0, 2);
                String day      = curDateStr.substring(2, 4);
                String year     = curDateStr.substring(4, 8);
                curDateStr = year + "-" + month + "-" + day;                                // so - put it into a nice YYYY-MM-DD format
            }
            
            if (curDateStr != null) curDateStr = curDateStr.trim();
			
            // The calendar's chosen date is read from UsersInputDate; null becomes "" before
            // FormatDate formats it.
            GetADate newDate = new GetADate(curDateStr);                                    // instantiate the calendar tool..
            String newDateStr = newDate.UsersInputDate;                                     // grab the selected date.
            if (newDateStr == null) newDateStr ="";                                         // to avoid null pointer exceptions
            FormatDate fd = new FormatDate(newDateStr);                                     // call the datecheck prog to help simplify the code (less "if" statements here)...
            String formDateStr = fd.returnFormattedDate;                                    // grab the formatted date...

            // makeDate's output is split on "/" as year, month and day, then reordered as
            // month/day/year, e.g. "2006/12/05" gives "12/05/2006". Fewer than three tokens throws
            // NoSuchElementException, which the NumberFormatException catch below does not handle.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
            // show the date as mm/dd/[yy]yy
            StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String days = datefix.nextToken();
            String dates = month + "/" + days + "/" + year;
            finDateStr = dates;                                                             // make this final String again...
            // -The following condition is false always
            boolean dateCheck = false;
            if ( dateCheck ) {
                int setMonth  = Integer.parseInt(finDateStr.substring(0,2));
                int setDay    = Integer.parseInt(finDateStr.substring(3,5));
                int setYear   = Integer.parseInt(finDateStr.substring(6,10));

                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

                int TodayDay_Id = today.get(Calendar.DAY_OF_WEEK);
                // @TODO Aren't these two exactly the same? Can't we eliminate the if?
                if (TodayDay_Id == Calendar.SUNDAY) {
                    datetxt.setText(finDateStr);

                }else if (TodayDay_Id == Calendar.SATURDAY) {
                    datetxt.setText(finDateStr);

                }else{
                    datetxt.setText(finDateStr);
                }
            }else{
                datetxt.setText(finDateStr);
            }
        } catch (NumberFormatException numberFormatException) {                    
            // Only number-parse failures are handled here; other exceptions pass up to
            // asofDateTextMouseClicked.
            numberFormatException.printStackTrace();
        }
    }
    
    //set global version here
    private String getVersion(){
        // Shown in the frame title, the red help box title and the printout's right-hand header.
        return "06.01.2010 JSC";
    }
}
