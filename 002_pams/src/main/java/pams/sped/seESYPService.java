/*
 * Builds and shows a table of student ESYP service records for one district and year, optionally
 * limited to a single provider. Each constructor opens a database connection, loads the race code
 * translations and calls tableESYP. tableESYP builds the window with print, close, export, help
 * and terms buttons, then starts a background thread. That thread runs the supplied query through
 * execQuery and turns each filled service slot of each result row into one table row, reporting
 * progress on the status bar. The fields rs and con are shared by execQuery, fixedLenRptStr and
 * the thread, and the thread closes both when it ends.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

//ESYP Services - Student Report

public class seESYPService extends JDialog {
    /**
     * Current result set, assigned by execQuery; the worker thread and fixedLenRptStr both read
     * whatever row its cursor stands on.
     */
    private ResultSet rs;
    /**
     * Opened in the constructor and closed in the worker thread's finally block, so each report
     * instance runs its query with it once.
     */
    private Connection con;
    private DBConnection dbCon;
    //color palette
    private Color green = new Color(102,153,153);	
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250, 251, 206);	
    private Color aqua = new Color(204, 255, 255);	
    private Color lgtgreen = new Color(204, 255, 204);
    private JFrame selectFrame;
    private String year;
    private String districtS;
    private String queryS;
    private String headerS;
    /**
     * Turns the starting data vector into the array the table model is built from.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();	
    private Calendar todayC = new GregorianCalendar();
    private boolean empSub = false;
    private int numEmps = 0;
    private String[] empSSN;
    private String[][] race;
    /**
     * When true, only service slots whose provider number equals provNumOptionS are added to the
     * table.
     */
    private boolean providerSelectedB = false;
    private String provNumOptionS = ""; //provider number associated with the
    // currently selected option on the prompt form
    private seMisc spedMisc;
    JFrame parent;	
    private StatusBar statusPanel;
    /**
     * Model behind masterTable; the worker thread adds every row to it with insertRow.
     */
    private myTableHide modelLegend;
    /**
     * Set true when the worker thread finishes or fails, and when the window is closed.
     */
    private boolean endTable;
    /**
     * Chooses which exception columns the worker reads: the extended prime and secondary codes
     * when true, the numbered primary and six secondary codes otherwise.
     */
    private boolean serSystem = false;
    private DataLink dlink = null;	
    private ResourceManager rm = new ResourceManager();
    /**
     * Maps the first three characters of a school's initials to the text shown in the school
     * column; it is used only when the district is "009".
     */
    private HashMap CaddoSchool;

    /**
     * Creates the ESYP services report
     * @param parent the parent frame
     * @param yearS save year
     * @param district school district
     * @param query query
     * @param header header title
     * @param emp employees selected
     * @param empsub employees submitted
     * @param numemps number of employees
     * @param provNumOption provider number option
     * @param providerSelected was provider selected
     * @param CaddoSch hash map of schools for Caddo
     */
    public seESYPService(JFrame parent, String yearS, String district, String query, String header, 
            String[] emp, boolean empsub, int numemps, String provNumOption, 
            boolean providerSelected, HashMap CaddoSch){
        // Each report opens its own connection, and the DataLink built on it runs the query in
        // execQuery.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);        
        // This constructor always leaves serSystem off, so the numbered exception code columns are
        // read.
        serSystem = false;
        year = yearS;
        districtS = district;
        this.parent = parent;
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        queryS = query;
        headerS = header;
        provNumOptionS = provNumOption;
        providerSelectedB = providerSelected;
        CaddoSchool = CaddoSch;
        Date today = new Date();
        todayC.setTime(today);
        // The race table must be loaded before tableESYP starts the worker thread, which looks up
        // each row's race code in it.
        translateCodes();
        System.out.println("ESYP Services selected");
        System.out.println("queryS= "+queryS);
        // Builds the window and starts the query thread, so the report appears as soon as the
        // constructor runs.
        tableESYP();
    }

    /**
     * Creates the ESYP services report
     * @param parent the parent frame
     * @param yearS save year
     * @param district school district
     * @param query query
     * @param header header title
     * @param emp employees selected
     * @param empsub employees submitted
     * @param numemps number of employees
     * @param provNumOption provider number option
     * @param providerSelected was provider selected
     * @param serSystem system is serific or not
     * @param CaddoSch hash map of schools for Caddo
     */
    public seESYPService(JFrame parent, String yearS, String district, String query, String header, 
            String[] emp, boolean empsub, int numemps, String provNumOption, 
            boolean providerSelected, boolean serSystem, HashMap CaddoSch){
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);        
        // Same steps as the other constructor, except that the caller picks which set of exception
        // columns is read.
        this.serSystem = serSystem;
        year = yearS;
        districtS = district;
        this.parent = parent;
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        queryS = query;
        headerS = header;
        provNumOptionS = provNumOption;
        providerSelectedB = providerSelected;
        Date today = new Date();
        todayC.setTime(today);
        CaddoSchool = CaddoSch;
        translateCodes();
        System.out.println("ESYP Services selected");
        System.out.println("queryS= "+queryS);
        tableESYP();
    }

    /**
     * Query the database for table data using the selection criteria.
     * @param query the query
     */
    private void execQuery(String query){
        try{
            // A missing connection is only reported to the user; the query is still handed to
            // dlink below.
            if (con == null){
                String message = "The connection to the database has been lost, " +
                        "restart application. Contact your system administrator " +
                        "if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }	      

            // The result replaces the shared rs field; a null result sends the worker thread to
            // its "No records found" branch.
            rs = dlink.executeQuery(query, false);	    	 

            if (rs == null) System.out.println("Table not found.");
        }//end try
        catch(SQLException e){
            // Walks the chain of linked SQL exceptions so each one gets its own error dialog.
            for(SQLException ex=e; ex != null; ex = ex.getNextException()){
                String message = "SQL Exception: " +ex.getMessage();
                JOptionPane.showMessageDialog(null, message,"Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }


    /**
     * This method creates the panel for the ESYP services report
     */
    private void tableESYP() {
        // Short column labels. These 17 entries, the tooltips, widths and colors must all stay in
        // the order in which the worker thread adds values to each row vector.
        String stHeaders = "STUDENT NAME, SCHOOL, R, S, GR, AGE, " +
                "DOB, EXCEPTS, ELIG, LOC, BEG DT, END DT, SERV, TYPE, " +
                "PROVIDER, MIN, D";

        // Full descriptions shown as tooltips, one for each header above, in the same order.
        String stTooltip = "STUDENT NAME, SCHOOL, RACE, SEX, GRADE, AGE, " +
                "DATE OF BIRTH, PRIMARY AND SECONDARY EXCEPTIONALITIES, " +
                "ELIGIBILITY CRITERIA CODE, LOCATION, BEGIN DATE, END DATE, " +
                "SERVICE PROVIDED, TYPE OF SERVICE PROVIDED, PROVIDER NAME OR SSN, " +
                "MINUTES PER DAY, DAYS PER WEEK";
        
        Vector headerV = new Vector(1,1);
        // createTableHeaders receives the comma-separated string and the vector to fill, and its
        // return value is the one kept.
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1,1);	
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
        // One width per column in header order, for example 182 for the student name column and 21
        // for the final days-per-week column.
        int[] widths = {182, 63, 21, 21, 28, 35, 77, 84, 35, 35, 77, 77, 42, 42,
                        105, 35, 21};

        // One background color per column in header order.
        Color[] colors = {lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, 
                lgtgreen, white, aqua, white, white, aqua, aqua, white, 
                white, lgtyellow, aqua, aqua};
        Vector dataV = new Vector(1,1);
        JPanel hideP = new JPanel();
        hideP.setBackground(lgtyellow);
        // dataV is still empty here, so the model starts with no rows, and every row arrives later
        // through modelLegend.insertRow in the worker thread.
        Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
        modelLegend = new myTableHide(obj, headerV);

        // makeTable receives the model and the hideP panel along with the column labels, tooltips,
        // widths and colors.
        JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths,
                colors, modelLegend, hideP);
        JPanel tablePanel = new JPanel(new GridLayout(1,1));
        JScrollPane tScroll = new JScrollPane(masterTable,JScrollPane.
                VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        tablePanel.add(tScroll);
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(tablePanel, BorderLayout.CENTER);

        endTable = false;
        // The sizing loop and the listeners below use indices 0 to 4 in this order: print, close,
        // export, help, terms.
        stButton[]  tableButton = new stButton[5];
        tableButton[0] = new stButton("PRINT", "Print the table");
        tableButton[1] = new stButton("CLOSE", "Close the table");
        tableButton[2] = new stButton("EXPORT", "Export the table to text file");
        tableButton[3] = new stButton("HELP",
                "Review Help From Online Manual");
        tableButton[4] = new stButton("TERMS", "Display terms of use");

        for(int i = 0; i < 5; i++){
            tableButton[i].setPreferredSize(new Dimension(100, 25));	  
        }

        // Text typed here becomes the left footer of the printed report.
        final JTextField foot = new JTextField();

        tableButton[0].addActionListener
                (new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        String footer = makeString(foot.getText().toString());
                        String program = "seESYPService";
                        String districtYear = "District: "+districtS+"  Year: "+year;
                        //get selected rows from the table - 'false' indicates
                        // that row field (printF.row) should not be printed
                        // since this is a table on the screen and not a form
                        int[] rowPrint = masterTable.getSelectedRows();
                        boolean row = true;
                        int lastCount = masterTable.getSelectedRowCount();
                        if (rowPrint.length == 0) {
                            for (int i = 0; i < lastCount; i++) {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }

                        String header = "ESYP SERVICES REPORT";
                        // The printed subtitle is the name spedMisc.empName returns for the
                        // selected provider number.
                        String reportSubNameS = spedMisc.empName(
                                provNumOptionS);
                        String[]optionsSelectedS = new String[5];
                        for (int i = 0; i < 5; i++) {
                            optionsSelectedS[i] = "";
                        }

                        String headerS = header;
                        String subheaderS = reportSubNameS;
                        String right1S = program;
                        String left1S= districtYear;
                        String left2S= " " ;
                        String left3S= " ";
                        String right2S= "";
                        String footleft1S= footer;
                        String footleft2S= "";
                        String footright1S= "";
                        // Prints the on-screen table with the report title, the provider subtitle,
                        // the district and year line, the program name in the first right-hand
                        // header slot and the typed footer.
                        miscPrintJasperReport test = new miscPrintJasperReport(
                                masterTable, 1, headerS, subheaderS, left1S, left2S, 
                                left3S, right1S, right2S, footleft1S, footleft2S, 
                                footright1S, 8, 8);
                    }
                });

        tableButton[1].addActionListener
                (new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        // Marks the table finished and drops the status bar along with the frame,
                        // the same steps the window-closing listener takes.
                        endTable = true;
                        selectFrame.dispose();
                        statusPanel = null;
                    }
                });	

        tableButton[2].addActionListener
                (new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        // The export dialog's proceedB must be true before createExportFile writes
                        // the table out.
                        seRedExport redBox = new seRedExport(selectFrame);
                        if (redBox.proceedB) {
                            spedMisc.createExportFile(masterTable, selectFrame, 
                                    parent);
                        }
                    }
                });

        tableButton[3].addActionListener
                (new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        // The wait cursor stays on while the help screen is being created, then is
                        // reset.
                        setCursor
                                (new Cursor(Cursor.WAIT_CURSOR));
                        // open the pams help screen
                        ApplicationHelpScreen w = new
                                ApplicationHelpScreen("helpspedreports");
                        setCursor
                                (new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                });

        tableButton[4].addActionListener
                (new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        try {
                            //set cursor to busy
                            setCursor(new Cursor(
                                    Cursor.WAIT_CURSOR));
                            // Constructing miscDoTerms displays the terms; any exception is caught
                            // and logged, so the button has no effect on the report.
                            miscDoTerms test = new miscDoTerms();
                            //set cursor back to normal
                            setCursor(new Cursor(
                                    Cursor.DEFAULT_CURSOR));
                        }
                        catch (Exception termsEx) {
                            System.out.println("in 'termsB_actionPerformed', " +
                                    "Exception termsEx is:  "+termsEx);
                            System.out.println("Unable to run program " +
                                    "'miscDoTerms'");
                        }
                    }
                });

        // A frame left from an earlier build is disposed before the new one replaces it.
        if (selectFrame != null) {
            selectFrame.dispose();
            selectFrame = null;
        }

        selectFrame = new JFrame();

        // Closing the window from its title bar does the same work as the CLOSE button.
        selectFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectFrame.dispose();
                endTable = true;
                statusPanel = null;
            }
        });

        // White lines on the bottom and right with dark gray on the top and left give the status
        // bar its edge.
        Border STATUS_BORDER =
                new CompoundBorder(
                        new MatteBorder(0, 0, 1, 1, Color.white),
                        new MatteBorder(1, 1, 0, 0, Color.darkGray));
        statusPanel = new StatusBar(new Color(215, 220, 223),
                new Color(0, 51, 102), STATUS_BORDER);

        // Lays out the frame with the table panel, buttons, footer field, title, status bar and
        // hideP, so selectFrame and statusPanel must both exist before this call.
        spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton,
                foot, "ESYP SERVICES REPORT", statusPanel, hideP);

        // Both icons are scaled to width 20 with height -1, which keeps their proportions. gears
        // is shown while the thread works, and gearsDone replaces it on every exit path.
        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().
                getImage(rm.getClass().getResource("/images/gears.gif")).
                getScaledInstance(20,-1,Image.SCALE_REPLICATE));
        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().
                getImage(rm.getClass().getResource("/images/gears_f09.gif")).
                getScaledInstance(20,-1,Image.SCALE_REPLICATE));
        final String statMessage =
                "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT" +
                        " COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software" +
                        " that Empowers Educators.</FONT></B></html>";
        statusPanel.setText(" Please wait . . .");
        statusPanel.setText(gears);
        // Painting directly makes "Please wait" visible before the worker thread starts.
        statusPanel.paint(statusPanel.getGraphics());
        statusPanel.revalidate();
        // Copied into a final local so the anonymous thread can read it.
        final boolean serSystemB = serSystem;
        // The query and row building run in a separate thread, so tableESYP returns while rows are
        // still being added.
        Thread startTable = new Thread(){
            public void run()
            {
                try{
                    execQuery(queryS);
                    if (rs != null) {
                        // first() returns false for an empty result, which leads to the "No
                        // records found" branch.
                        if ( rs.first() ) {
                            // Moving to the last row and reading its number gives the row count
                            // used as the progress maximum, for example 40 rows gives a maximum of
                            // 40. first() then rewinds the cursor. This needs a result set that
                            // allows moving backwards.
                            rs.last();
                            int pbarMax = rs.getRow();
                            statusPanel.setMaximum(pbarMax);
                            statusPanel.setStringPainted(true);
                            rs.first();
                            String nameS = "";
                            String schoolS = "";
                            String raceS = "";
                            String sexS = "";
                            String gradeS = "";
                            String DOBS = "";
                            String ageS = "";
                            String except1S = "";
                            String eligibilityS = "";
                            String locationS = "";
                            String servS  = "";
                            String typeS  = "";
                            String begS  = "";
                            String endS  = "";
                            String minS  = "";
                            String dayS  = "";
                            String providerNumS = "";
                            String providerNameS = "";
                            // Holds the six secondary exception codes of the current row in the
                            // non-extended branch.
                            String[] secExceptS = new String [6];
                            //strings to contain all primary and secondary exceptions
                            String allExceptionsS = "";
                            String measured = "";
                            String str = "";
                            int counter = 0;
                            int processingI = 0;
                            System.out.println("was a provider selected? " +
                                    providerSelectedB);
                            System.out.println("who is the selected provider? " +
                                    provNumOptionS+"!");
                            // A single date for the whole run, so every age is computed against
                            // the same day.
                            Date today = new Date();

                            // A do-while is used because first() has already placed the cursor on
                            // row one; rs.next() ends the loop after the last row.
                            do{
                                processingI++;
                                // Column 1 begins the name, and a comma and space are appended
                                // only when it is not empty.
                                str = makeString(rs.getString(1));
                                if (!str.equals("")) {
                                    str += ", ";
                                }
                                int len = str.length();
                                // Worked example: column 1 "XXXXX" gives "XXXXX, " of length 7, so
                                // columns 2 to 4 ("YYY", "ZZZZZ", "W") are fitted to 18 characters
                                // as "YYY ZZZZZ W" plus padding. makeString then trims the
                                // trailing spaces, leaving "XXXXX, YYY ZZZZZ W".
                                measured = fixedLenRptStr(2,4,(25-len))+"  ";
                                nameS = makeString(str + measured);
                                schoolS = 
                                    makeString(rs.getString("stschool"));
                                // The school column shows spedMisc.schoolInits of the school code.
                                // The district "009" branch later looks up the first three
                                // characters of this value in CaddoSchool.
                                schoolS = makeString(spedMisc.
                                        schoolInits(schoolS));
                                DOBS = 
                                    makeString(rs.getString("stbirthdate"));
                                gradeS = 
                                    makeString(rs.getString("stgrade"));
                                raceS = 
                                    makeString(rs.getString("stethnic"));
                                // Translated through the TransRace table; an unknown code gives an
                                // empty string.
                                String raceVal = transValue(race, raceS);
                                sexS = 
                                    makeString(rs.getString("stgender"));
                                int ageI = 0;
                                Calendar todayC = new GregorianCalendar();
                                todayC.setTime(today);
                                // ageS is declared before the loop and is assigned only when the
                                // birth date column is not null.
                                if (rs.getDate("stbirthdate") != null) {
                                    ageI = spedMisc.calcAge(rs.
                                            getDate("stbirthdate"), todayC);
                                    ageS = ageI+"";
                                }
                                //concatenate eligibility criteria together
                                eligibilityS = "";
                                // Joins the nine eligibility criteria columns, skipping empty
                                // ones. With "A" in criterion 1 and "C" in criterion 3, the loop
                                // builds ", A, C" and substring(1) yields " A, C".
                                for (int i = 1; i <= 9; i++) {
                                    String temp = makeString(rs.
                                            getString("seesypeligcrit"+i));
                                    if (!(temp.equals("")))
                                        eligibilityS +=", "+temp;
                                }
                                if (!eligibilityS.equals(""))
                                    eligibilityS = eligibilityS.substring(1);
                                //build concatenated location string
                                locationS = makeString(rs.
                                        getString("seesypsettingcode1"));
                                //start with second location, first is set above
                                for (int i = 2; i < 4; i++) {
                                    // Setting codes 2 and 3 are appended after code 1, each with a
                                    // comma. Codes "A", empty and "C" give "A, C".
                                    String temp = makeString(rs.
                                            getString("seesypsettingcode"+i));
                                    if (!(temp.equals("")))
                                        locationS +=", "+temp;
                                }
                                //service dates
                                begS = 
                                    makeString(rs.getString("seesypservbegdate"));
                                endS = 
                                    makeString(rs.getString("seesypservenddate"));

                                // serSystemB decides whether the exception column comes from the
                                // two extended codes or from the numbered primary and secondary
                                // codes.
                                if (serSystemB) {
                                    //Serific
                                    String prime = makeString(rs.
                                            getString("seextendedprimeexcept"));
                                    // getSerExcept converts each extended code, and the two
                                    // results are joined with a single space.
                                    except1S = spedMisc.getSerExcept(prime);
                                    String except2S = spedMisc.getSerExcept(
                                            makeString(rs.
                                                    getString("seextendedsecexcept")));
                                    allExceptionsS = except1S +" "+except2S;
                                }
                                else {
                                    //other vendors
                                    except1S = rs.getString("seprimexceptcode");
                                    if (except1S != null) {
                                        except1S = except1S.trim();
                                        int exlen = except1S.length();
                                        if (exlen < 2) {
                                            except1S = "0"+except1S;
                                        }
                                    }
                                    else {
                                        except1S = "";
                                    }
                                    allExceptionsS = except1S;
                                    int exNum = 0;
                                    for (int i = 0; i < 6; i++) {
                                        exNum = i + 1;
                                        // Reads sesecexceptcode1 to sesecexceptcode6. Padding
                                        // checks the untrimmed length before trimming, and "00"
                                        // and empty codes are left out. Primary "8" with
                                        // secondaries "3", null and "00" gives "08, 03".
                                        secExceptS[i] = rs.getString("sesecexceptcode"+exNum);
                                        if (secExceptS[i] == null) secExceptS[i] = ""; 
                                        else {
                                            len = secExceptS[i].length();  
                                            if (len < 2) {
                                                secExceptS[i] = "0"+secExceptS[i];
                                            }
                                            secExceptS[i] = secExceptS[i].trim();
                                            if (!(secExceptS[i].equals("00") || (secExceptS[i].equals("")))) {
                                                allExceptionsS +=", "+secExceptS[i];
                                            }
                                        }
                                    }
                                }
                                int place = 0;
                                // There are six service slots, at columns 15, 18, 21, 24, 27 and
                                // 30, each holding service, type and provider number. A slot
                                // counts as filled when its service column is not null, and every
                                // filled slot becomes its own row, so a student with three slots
                                // appears on three rows.
                                for (int i = 15; i < 33; i+=3) {
                                    if (rs.getString(i) != null) {
                                        servS = 
                                            makeString(rs.getString(i));
                                        typeS =  makeString(
                                                rs.getString(i+1));
                                        providerNumS =  makeString(
                                                rs.getString(i+2));
                                        providerNameS = spedMisc.empName(providerNumS);
                                        // place counts filled slots, not slot positions. If the
                                        // slot at 15 is null and the one at 18 is filled, that
                                        // slot's minutes and days come from seesypfreqm1 and
                                        // seesypfreqd1.
                                        place++;
                                        minS = 
                                            makeString(rs.getString(
                                                    "seesypfreqm"+place));
                                        dayS = 
                                            makeString(rs.getString(
                                                    "seesypfreqd"+place));
                                        String temp = "";
                                        //display school instead of 
                                        // district number
                                        if (districtS.equals("009")) {
                                            //caddo
                                            if (schoolS.length() >= 3) {
                                                // For district "009", the first three characters of
                                                // the school initials are replaced by the
                                                // CaddoSchool entry when one exists; otherwise those
                                                // three characters are shown. School strings shorter
                                                // than three characters are shown as they are.
                                                temp = schoolS.substring(0,3).trim();
                                                try {
                                                    if (!(temp.equals("")) && 
                                                            (temp != null)) {
                                                        if (CaddoSchool.
                                                                containsKey(temp)) {
                                                            temp = CaddoSchool.
                                                                    get(temp).
                                                                    toString().trim();
                                                        }
                                                        else
                                                            System.out.
                                                                    println
                                                                    ("doesn't contain school");
                                                    }
                                                }
                                                catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }    
                                            else
                                                temp = schoolS;
                                        }
                                        else {
                                            temp = schoolS;
                                        }
                                                
                                        // In provider mode, a slot is added only when its provider
                                        // number equals the trimmed selected number; any other
                                        // slot is only logged.
                                        if (providerSelectedB) {
                                            provNumOptionS = 
                                                makeString(provNumOptionS);
                                            if (providerNumS.equals(provNumOptionS)) {
                                                // Element order must match the header order defined
                                                // in tableESYP.
                                                Vector rowV = new Vector(1,1);
                                                rowV.addElement(nameS);
                                                rowV.addElement(temp);
                                                rowV.addElement(raceVal);
                                                rowV.addElement(sexS);
                                                rowV.addElement(gradeS);
                                                rowV.addElement(ageS);
                                                rowV.addElement(DOBS);
                                                rowV.addElement(allExceptionsS);
                                                rowV.addElement(eligibilityS);
                                                rowV.addElement(locationS);
                                                rowV.addElement(begS);
                                                rowV.addElement(endS);
                                                rowV.addElement(servS);
                                                rowV.addElement(typeS);
                                                rowV.addElement(providerNameS);
                                                rowV.addElement(minS);
                                                rowV.addElement(dayS);

                                                // counter is both the insert position and the count
                                                // of rows shown, so rows keep query order and a
                                                // final zero means nothing was added.
                                                modelLegend.insertRow(counter, rowV);
                                                counter++;
                                            }
                                            else {
                                                System.out.println("no match for "+providerNumS);
                                            }
                                        }
                                        else {
                                            // Without a provider filter, every filled slot becomes
                                            // a row.
                                            Vector rowV = new Vector(1,1);
                                            rowV.addElement(nameS);
                                            rowV.addElement(temp);
                                            rowV.addElement(raceVal);
                                            rowV.addElement(sexS);
                                            rowV.addElement(gradeS);
                                            rowV.addElement(ageS);
                                            rowV.addElement(DOBS);
                                            rowV.addElement(allExceptionsS);
                                            rowV.addElement(eligibilityS);
                                            rowV.addElement(locationS);
                                            rowV.addElement(begS);
                                            rowV.addElement(endS);
                                            rowV.addElement(servS);
                                            rowV.addElement(typeS);
                                            rowV.addElement(providerNameS);
                                            rowV.addElement(minS);
                                            rowV.addElement(dayS);

                                            modelLegend.insertRow(counter, rowV);
                                            counter++;
                                        }

                                    }
                                }
                                // Progress counts result rows read, not table rows added.
                                statusPanel.
                                        setText(" Processing record "+
                                                processingI+" of "+pbarMax
                                                +" records.");
                                statusPanel.setValue(processingI);
                                statusPanel.setStringPainted(true);
                            }while (rs.next());
                            // The finally block below closes rs again, together with the
                            // connection.
                            rs.close();
                            masterTable.repaint();
                            masterTable.revalidate();
                            statusPanel.setValue(0);
                            statusPanel.getProgressBar().setString("");
                            // Zero here means rows came back but none had a filled slot or matched
                            // the selected provider.
                            if (counter == 0)
                                statusPanel.setText("No records found");
                            else {
                                statusPanel.setText("<html>" +
                                        "<B><I><FONT SIZE='+1' COLOR='blue'>ED" +
                                        "</FONT><FONT COLOR='red'>GEAR</FONT></I>" +
                                        "<FONT COLOR='black'> - Software that " +
                                        "Empowers Educators.</FONT></B></html>");
                            }
                            statusPanel.setText(gearsDone);
                            statusPanel.setStringPainted(true);
                            endTable = true;
                        }
                        else {
                            // first() was false, so the query returned no rows.
                            statusPanel.setValue(0);
                            statusPanel.getProgressBar().setString("");
                            statusPanel.setText("No records found");
                            statusPanel.setText(gearsDone);
                            statusPanel.setStringPainted(true);
                            endTable = true;
                        }
                    }
                    else {
                        // execQuery left rs null, either from a caught SQL error or a null result.
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("No records found");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTable = true;
                    }
                }
                catch (SQLException se) {
                    // The query or a column read failed; the error is shown and the status bar is
                    // reset the same way as in the empty cases.
                    String message = "SQL Exception: " + se.getMessage();
                    JOptionPane.showMessageDialog(null, message,"Error",
                            JOptionPane.ERROR_MESSAGE);
                    se.printStackTrace();
                    endTable = true;
                    statusPanel.setValue(0);
                    statusPanel.getProgressBar().setString("");
                    statusPanel.setText("SQL Exception occurred");
                    statusPanel.setText(gearsDone);
                    statusPanel.setStringPainted(true);
                }
                finally {
                    try {
                        if (rs != null) rs.close();
                        // Closing the connection ends this instance's database use, so a new
                        // report instance is needed to query again.
                        if (con != null) con.close();
                    }
                    catch (SQLException ce) {
                        ce.printStackTrace();
                    }
                }
            } // end run()
        }; // end StartThread()
        startTable.start();
        pack();
        // endTable is read right after start(), so it is true here only if the thread has already
        // finished.
        if (endTable) startTable = null;		  
    }

    /**
     * Formats the table string
     * @param start the first column to display
     * @param end the last column to display
     * @param len the length of the resulting string
     * @return the formatted string
     */
    private String fixedLenRptStr(int start, int end, int len) {
        // Joins the trimmed values of columns start to end of the current rs row, each followed by
        // a space; null columns add nothing.
        String stfixed = "";
        try{

            for(int i = start; i <= end; i++){
                String st = rs.getString(i);
                if (st != null) st = st.trim()+" ";
                else st = "";
                stfixed += st;
            }//end for

            int stfixedLen = stfixed.length();

            // A string of exactly len characters is returned as it is.
            if (stfixedLen == len){
                return stfixed;
            }
            else{
                // A shorter string is padded with spaces up to len: with 12 characters and len 18,
                // the loop runs for i from 0 to 5 and adds 6 spaces. A negative len leaves the
                // string unpadded, and a longer string is cut to its first len characters.
                if (stfixedLen <= len || len < 0){
                    for(int i = 0; i <= len-(stfixedLen+1); i++){
                        stfixed += " ";
                    }//end for		
                }
                else{
                    stfixed = stfixed.substring(0,len);
                }//end else	
            }//end else
        }//end try
        catch(SQLException se){
            // On a read error the message is shown and whatever was built so far is returned.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,"Error",
                    JOptionPane.ERROR_MESSAGE);
        }//end catch
        return stfixed;
    }

    /**
     * Trims surrounding whitespace, returning an empty string for null
     * @param temp string with whitespace
     * @return string without surrounding whitespace
     */
    private String makeString(String temp) {
        // Lets callers compare and concatenate database values without null checks.
        if (temp == null) temp = "";
        else temp = temp.trim();
        return temp;
    }

    /**
     * Determines the translated value for the given string
     * @param arrayName the array
     * @param value the value to find in the array
     * @return the translated value
     */
    private String transValue(String [][] arrayName, String value) {
        // A linear search on the first column returns the second column of the first match. No
        // match or an empty array gives "". The first entry of each row must not be null, since
        // equals is called on it.
        int len = arrayName.length;
        for (int i = 0; i < len; i++) {
            if (arrayName[i][0].equals(value)) {
                return arrayName[i][1];
            }
        }
        return "";
    }

    /**
     * Translate code tables needed by services report
     */
    private void translateCodes(){
        //For table master file name
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";
        // Both file name arguments are "Manual.txt".
        Translate transLoad = new Translate(masterfile, stateMan);
        //translate race
        race =
                new String[transLoad.getTableSize("TransRace")][2];
        // The array returned by getArray replaces the one sized just above. Each row pairs a race
        // code at index 0 with the display text that transValue returns from index 1.
        race = transLoad.getArray("TransRace");
    }
}
