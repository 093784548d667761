/*
 * Shows a window that lists students whose in-school and out-of-school suspension counts for one
 * school year reach a chosen threshold, and prints that list as a Jasper report. The constructor
 * checks permission, builds the frame, fills the district, school and year combos from the
 * database, applies saved preferences and opens the setup dialog. The dialog's Okay button saves
 * the choices and calls runQuery. runQuery reads discipline rows joined to student rows, groups
 * them by student ID, counts suspensions, and passes the resulting rows to setTablePanel, which
 * rebuilds the sortable table. Clicking a student row opens diSuspend for that student, and Print
 * copies the displayed rows into the report.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * Main report frame. It needs a Master for the database connection and security lookup, and it is
 * built and shown entirely from its constructor.
 */
public class diSuspReport extends JFrame {
    // Instance Variables
    private ResourceManager rm = new ResourceManager();
    /**
     * Sorter that wraps the current table model. It is replaced every time setTablePanel rebuilds
     * the table, so listeners always read this field rather than keeping their own copy.
     */
    TableSorter diSuspTblSorter;
    /**
     * Check box that is handed to the sorter's header listener. Selecting it sets the sorter's
     * editing flag, and pressing the table header clears that flag again.
     */
    JCheckBox disuspRptSorterCB = new JCheckBox();
    /**
     * Data link built on Master's connection. It supplies the district and school lists and runs
     * the distinct-year query.
     */
    private PCLDataLink dlink = null;
    private String username = "NOLOGIN";
    /**
     * Preference store keyed by district, school and user. It holds the setup choices between
     * sessions under the "diSuspReport" group.
     */
    private miscPreferences mp = null;

    // Others
    private Color labelColor = new Color(0,0,0);
    private Color panelColor = new Color(102,153,153);
    private Color popupColor = new Color(250,251,206);
    /**
     * Source of the shared connection and of getSA(). It is also passed on to diSuspend when a row
     * is clicked.
     */
    private Master master = null;
    /**
     * Center panel whose contents are removed and rebuilt on every setTablePanel call. The frame
     * itself keeps this same panel object.
     */
    private JPanel tablePanel = new JPanel(new BorderLayout());
    /**
     * Column names for the nine report columns. The width arrays in setColumnWidth, the print
     * headers and every row vector built in runQuery must all have nine entries in this same
     * order.
     */
    private Vector headers = new Vector(Arrays.asList(new String[] {"District", "School", "Sidno", "Last Name", "First Name", "Middle Name", "ISS's", "OSS's", "Total"}));
    /**
     * Current result table. It is recreated by setTablePanel, so the Print handler and the click
     * handler always read the newest one.
     */
    private JTable listTable;
    /**
     * Modal-less progress dialog. It is replaced on each showProcessingMsg call and must be
     * disposed before the next one is created.
     */
    private JDialog processDialog;
    /**
     * Progress bar inside the most recent processDialog. runQuery sets its maximum to the row
     * count and steps it once per row.
     */
    private JProgressBar pbar;

    // GUI Options
    private JComboBox DistrictC = new JComboBox(), SchoolC = new JComboBox(), YearC = new JComboBox(), gradeTo = null, gradeFrom = null;
    /**
     * Threshold: a student is listed only when ISS plus OSS is at least this value. The Okay
     * button rejects blank, non-numeric and values below 1.
     */
    private JTextField SuspNumF = new JTextField("1", 4);
    /**
     * Student filter. runQuery only checks the prefixes "Only" and "Only SPED Students", so
     * changing these labels changes the filter logic.
     */
    private JComboBox StudentC = new JComboBox(new String[] {"All Students","Only SPED Students (Requires JSPED)", "Only Non-SPED Students (Requires JSPED)"});;

    // Security
    private String SecSchool = "700";
    /**
     * District and school from the security lookup. Together with username they key the preference
     * store.
     */
    private String SecDistrict = "";

    // Version Info - Shown in the window title.
    public static String sVersion = "04.19.11 MBL";
    /**
     * Supplies the version string that is shown in the window title.
     */
    public static String getVersion() { return(sVersion); } 
    
    /**
     * Builds the frame step by step. Combos must be filled before LoadSettings can select saved
     * values, and the table must exist before the window is shown.
     */
    public diSuspReport(Master m) {
        master = m;

        // Connection to DB.
        dlink = new PCLDataLink(Master.getConnection());

        // Security lookup for this screen. It supplies the user's school, district, login and
        // permission type.
        secadd thisAdd = new secadd(m,"Discipline","Suspension Occurrence Report");
        SecSchool = thisAdd.schoolNumberS;
        SecDistrict = thisAdd.schoolDistrictS;
        // Access level from the lookup. Only the value "NA" blocks the screen.
        String Permit = thisAdd.passType;
        // Keeps the default "NOLOGIN" when the login is null, blank or the text "null".
        if(thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals("")) { username = thisAdd.login; }
        // The preference store must be created before the permission check and before LoadSettings
        // or SaveSettings run.
        mp = new miscPreferences(SecDistrict, SecSchool, username, Master.getConnection());

        // A denied user gets a message, and the constructor returns before any panels, queries or
        // dialogs are built.
        if (Permit.equals("NA")) { JOptionPane.showMessageDialog(this,"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","Permission Denied",JOptionPane.INFORMATION_MESSAGE); dispose(); return; }

        // Setup GUI Window.
        Toolkit tk = Toolkit.getDefaultToolkit();
        // Sizes the frame to the full screen width and reduces the height by one twenty-fifth. For
        // example, a screen 1000 pixels high gives 1000 - 40 = 960.
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= screenHeight/25;
        setSize(screenWidth, screenHeight);
        setTitle("Suspension Occurrence Report Report    diSuspReport  v" + getVersion());
        setBackground(panelColor);

        // Panel Setup
        SetupPanels();

        // Get Districts, Schools, Years from DB.
        GetConnection();

        // Load Blank Column Data Into Table
        setTablePanel(null);

        // Show Window
        setVisible(true);

        // Load Setup Values for Defaults from Preferences Table.
        LoadSettings();

        // Call Up SetupScreen
        GetSetupScreen();
    }

    /**
     * Builds the title, center and button areas. The center uses tablePanel, which setTablePanel
     * fills later.
     */
    private void SetupPanels() {
        // North TitlePanel
        JPanel titlePanel = new JPanel(new GridLayout(1,1));
        // A width of 0 lets BorderLayout stretch the bar, and the height is fixed at 45 pixels.
        titlePanel.setPreferredSize(new Dimension(0,45));
        JLabel titleLabelL = new JLabel("JPAMS - Discipline - Suspension Occurrence Report", SwingConstants.CENTER);
        titleLabelL.setForeground(labelColor);
        titlePanel.add(titleLabelL);
        titlePanel.setBackground(panelColor);

        // South ButtonPanel
        JPanel buttonPanel = new JPanel(new GridLayout(1,7));
        buttonPanel.setPreferredSize(new Dimension(0,25));
        buttonPanel.setBackground(popupColor);
        UIButton printB = new UIButton("Print");  printB.setBackground(popupColor);
        UIButton setupB = new UIButton("Setup");  setupB.setBackground(popupColor);
        UIButton quitB = new UIButton("Quit");    quitB.setBackground(popupColor);
        UIButton helpB = new UIButton("Help");    helpB.setBackground(popupColor); 
        UIButton termsB = new UIButton("Terms of Use");  termsB.setBackground(popupColor);

        // Button Events 
        helpB.addActionListener(new ActionListener() {
            // Shows a wait cursor while the help screen for the "helpdiSuspReport" topic is built.
            public void actionPerformed(ActionEvent e) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helpdiSuspReport");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                new miscDoTerms();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Builds a Jasper report from whatever rows the table currently shows, including the
        // totals or "No Students Found!" row. The rows are read through the sorter, so they come
        // out in the current sort order.
        printB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event) {
                try {
                    // Setup Vectors for JasperTableModel.
                    Vector printVector = new Vector();
                    // JRTableModelDataSource matches report fields to these column names. They
                    // must stay spelled as the compiled report's field names and in the same order
                    // as the table columns.
                    Vector printHeaders = new Vector();
                    printHeaders.add("district");
                    printHeaders.add("school");
                    printHeaders.add("sidno");
                    printHeaders.add("lastName");
                    printHeaders.add("firstName");
                    printHeaders.add("middleName");
                    printHeaders.add("ISS");
                    printHeaders.add("OSS");
                    printHeaders.add("total");

                    // Populate Values.
                    for(int i=0;i < listTable.getRowCount();i++) {
                        // Copies one displayed row, column by column, into a plain Vector for the
                        // print model.
                        Vector tmp = new Vector();
                        // Column index j lines up with printHeaders only because the header has
                        // reordering turned off.
                        for(int j=0;j < printHeaders.size();j++) { tmp.add(listTable.getValueAt(i,j)); }
                        printVector.add(tmp);
                    }

                    // A separate table whose model carries the report field names instead of the
                    // display headers.
                    JTable printTable = new JTable(printVector,printHeaders);

                    // Execute
                    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/diSuspReport.jasper");
                    // Report parameters use the combo texts exactly as shown, for example "School
                    // Year 1112 ." for the subtitle.
                    Map parameters = new HashMap(); parameters.put("district", DistrictC.getSelectedItem().toString());
                    parameters.put("school", SchoolC.getSelectedItem().toString());
                    parameters.put("subtitle", "School Year " + YearC.getSelectedItem().toString() + " .");
                    // Fills the compiled report from the table model. Any failure is only printed
                    // to the console, and no viewer opens.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource(printTable.getModel()));
                    // Opens the viewer window. Its boolean argument is passed to UIJasperViewer as
                    // given.
                    UIJasperViewer uijv  = new UIJasperViewer(jasperPrint, false);
                    uijv.setVisible(true);
                } catch (Exception ex) { System.out.println("[miscPrintJasperReport.Print()] Error creating report : " + ex.getMessage()); ex.printStackTrace(); }
            }
        });

        // Setup reopens the options dialog, and Okay in that dialog reruns the query. Quit
        // disposes only this frame.
        setupB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) { GetSetupScreen(); } });
        quitB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) { dispose(); } });
        // Empty labels at both ends pad the seven-cell grid, so the five buttons sit in the
        // middle.
        buttonPanel.add(new JLabel());  buttonPanel.add(setupB);
        buttonPanel.add(printB);
        buttonPanel.add(helpB);  buttonPanel.add(termsB);  buttonPanel.add(quitB);  buttonPanel.add(new JLabel());

        // Build the interface.
        Container conPane = getContentPane();
        // Title at the top, table in the center, buttons at the bottom.
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(panelColor);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Applies width limits, tooltip, alignment and background color to each column. Every array is
     * indexed by column position and must hold one entry per header.
     */
    private void setColumnWidth() {
        Color white = new Color(255,255,255);
        Color lightGreen = new Color(204,255,204);
        Color lighterGreen = new Color(224,255,224);
        Color lightBlue = new Color(204,255,255);
        Color lighterBlue = new Color(224,255,255);
        TableColumn column = null;
        // Tooltips in column order, shown when the pointer rests over any cell in that column.
        String[] toolTip = {"District Number","School Number","Student's ID Number","Student's Last Name","Student's First Name","Student's Middle Name","In-School Suspensions","Out of School Suspensions","Total Suspensions"};
        // Tints group the columns: green for the ID columns, white for the names, and blue for the
        // counts.
        Color[]  bgcolor = new Color[]{lighterGreen,lighterGreen,lightGreen,white,white,white,lightBlue,lightBlue,lighterBlue};
        // Sets every column's maximum width to 300 pixels.
        int[]    maxArray = new int[]{300,300,300,300,300,300,300,300,300};
        int[]    prefArray = new int[]{55,50,65,80,80,80,40,40,40};
        int[]    minArray = new int[]{20,20,40,40,40,40,20,20,20};
        //right=4,left=2,center=0
        int[] align = new int[] {0,0,0,SwingConstants.LEFT,SwingConstants.LEFT,SwingConstants.LEFT,0,0,0};
        // Runs once for each header, so this must be called after listTable has been built with
        // all nine columns.
        for(int j=0;j < headers.size();j++) {
            column = listTable.getColumnModel().getColumn(j);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
            // A new renderer for each column, so each column keeps its own tooltip, alignment and
            // color.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText(toolTip[j]);
            renderer.setHorizontalAlignment(align[j]);
            renderer.setBackground(bgcolor[j]);
            column.setCellRenderer(renderer);
        }
    }

    /**
     * Fills the district, school and year combos, then preselects the current year. Each block
     * catches its own exceptions, so one failing list does not stop the others from loading.
     */
    private void GetConnection() {
        try {
            // This placeholder object is replaced at once by the result of getDistricts.
            PamsData pd = new PamsData();
            // The district list depends on the security object from master.getSA().
            pd = SetupValue.getDistricts(dlink,master.getSA());
            try {
                // first() checks that at least one row exists, and beforeFirst() rewinds so the
                // while loop also reads that first row.
                if (pd.first()){
                    // Without this rewind, next() would start at the second row and skip the first
                    // district.
                    pd.beforeFirst();
                    while (pd.next()){
                        DistrictC.addItem(pd.getString("district"));
                    }
                }
            }catch (Exception e) {
                System.out.println("error getting districts: "+e.toString());
                e.printStackTrace();
            }
        } catch (Exception e) {}

        // Schools are loaded for the session's current year and district, not for the combos'
        // selections, and the list is not reloaded when those combos change.
        try {
            PamsData pd = new PamsData();
            // Each entry in the "schools" column is added as one combo item. runQuery later keeps
            // only the text before the first space.
            pd = SetupValue.getSchools(dlink,master.getSA(),master.getSA().getCurrentYear(),master.getSA().getDistrict());
            try {
                if (pd.first()){
                    pd.beforeFirst();
                    while (pd.next()){
                        SchoolC.addItem(pd.getString("schools"));
                    }
                }
            } catch (Exception e){
                System.out.println("error getting districts: "+e.toString());
                e.printStackTrace();
            }
        } catch (Exception e) {}

        // Years come from the distinct spyear values in sponsor. Null and blank values are
        // skipped, and duplicates that differ only by padding may appear once each.
        try {
            // The false argument is passed through to PCLDataLink.executeQuery as given.
            ResultSet tmpRS = dlink.executeQuery("SELECT DISTINCT spyear FROM sponsor",false);
            // The do/while reads the first row itself, so no rewind is needed here, unlike the
            // PamsData loops above.
            if(tmpRS.first()) {
                do {
                    String Year = tmpRS.getString("spyear");
                    // Trims padding so the year matches the plain four-character values used
                    // elsewhere, such as "1112".
                    Year = (Year != null ? Year.trim() : "");
                    if(!Year.equals("")) { YearC.addItem(Year); }
                } while(tmpRS.next());
            }
        } catch (Exception e) {}

        // Preselects the year that GetCurrYear returns. For a non-editable combo, Swing leaves the
        // selection unchanged if that value is not in the list.
        GetCurrYear gcy = new GetCurrYear();
        // Runs after the year list is filled, so the current year can be found and selected.
        YearC.setSelectedItem(gcy.getDate());
    }

    /**
     * Replaces the table with a new model built from rows, then reattaches the sorter, header
     * listeners, column settings and click handler. Passing null shows one empty row, so the
     * headers are still visible.
     */
    private void setTablePanel(Vector rows) {
        // Clears the previous scroll pane so that only one table is ever shown.
        tablePanel.removeAll();  tablePanel.setBackground(panelColor);  tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // The dummy row has one empty string per header, so every column has a cell to render.
        if(rows == null) {
            Vector dummyv = new Vector(1,1);
            for(int ii=0;ii< headers.size();ii++) { dummyv.addElement(""); }
            rows = new Vector(1,1);   rows.addElement(dummyv);
        }

        // Rows and headers go into the miscTableHide model, which the TableSorter then wraps, so
        // the JTable sees sorted data.
        miscTableHide listModel = new miscTableHide(rows, headers);
        // The new sorter replaces the field. Older listeners that read diSuspTblSorter therefore
        // act on this one.
        diSuspTblSorter = new TableSorter(listModel);
        // The JTable is built on the sorter, so getValueAt returns cells in sorted order.
        listTable  = new JTable(diSuspTblSorter);
        // A change listener is added to the shared check box on every rebuild. Because it reads
        // the field, each one acts on the current sorter.
        disuspRptSorterCB.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if(disuspRptSorterCB.isSelected()) { diSuspTblSorter.editing = true; }
            }
        });
        // The sorter installs its own header mouse handling, given this table and the shared check
        // box.
        diSuspTblSorter.addMouseListenerToHeaderInTable(listTable,disuspRptSorterCB);
        // These two sorter flags are set as given for every rebuild.
        diSuspTblSorter.sortFirstRowBool = true;  diSuspTblSorter.sortLastRowBool = false;

        // Column reordering is turned off, because printing and the click handler read cells by
        // fixed column index.
        JTableHeader aHeader = listTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        // Any press on the header clears the sorter's editing flag. The check box is what sets it
        // again.
        aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) { diSuspTblSorter.editing = false; }
        });

        // Columns keep their fixed preferred widths, and the scroll pane scrolls sideways when
        // they do not fit.
        JScrollPane tableScroll = new JScrollPane(listTable);
        listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
        // With auto-resize off, the widths set in setColumnWidth are kept.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Must follow the creation of listTable, because it reads columns from listTable's column
        // model.
        setColumnWidth();
        // A click opens diSuspend for the selected row. It reads the ID from column 2, first and
        // last names from columns 4 and 3, district from 0 and school from 1.
        listTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                // Uses the selection, not the click point, and the row index is in the view's
                // sorted order.
                int row = listTable.getSelectedRow();
                // Reads cells through the table, so the values come from the sorted row.
                String SIDNO = listTable.getValueAt(row,2).toString();
                // Display name is first name, a space, then last name.
                String NAME = listTable.getValueAt(row,4).toString() + " " + listTable.getValueAt(row,3).toString();
                String DistrictNumber = listTable.getValueAt(row,0).toString();
                String SchoolNumber = listTable.getValueAt(row,1).toString();
                String Year = YearC.getSelectedItem().toString();
                // Passes the same August-to-August range as the query. For Year "1112" that is
                // "2011-08-01" to "2012-08-01", plus the fixed arguments as given.
                new diSuspend(master, SIDNO, Year, SchoolNumber, DistrictNumber, "20" + Year.substring(0,2) + "-08-01", "20" + Year.substring(2,4) + "-08-01", "", 221, 20, NAME);
            }
        });

        // Shows the new scroll pane in the center of the table panel.
        tablePanel.add(tableScroll, BorderLayout.CENTER);
        // Repaints and shows the frame again so the replaced table appears.
        tablePanel.repaint(); repaint(); show();
    }

    /**
     * Returns the school year before the selected one as four digits. It subtracts 101 from the
     * numeric value, so "1112" becomes 1011, which formats as "1011".
     */
    private String PriorYear() {
        int Year = 0;
        // The format keeps exactly four integer digits with no grouping, so 1 prints as "0001" and
        // 9900 stays "9900".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumIntegerDigits(4);
        nf.setMinimumIntegerDigits(4);
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(false);

        try {
            // A non-numeric selection is caught and only printed. Year then stays 0 and the result
            // is formatted from 0.
            String CurrYear = YearC.getSelectedItem().toString();
            // Leading zeros vanish on parsing, so "0102" becomes 102, and 102 - 101 = 1 then
            // formats as "0001".
            Year = Integer.parseInt(CurrYear);
            // Wraps a year below 100 around the century. For example, "0001" becomes 1 + 10000 -
            // 101 = 9900, giving "9900".
            if (Year < 100) Year += 10000;
            // Subtracts one from each two-digit half at once. For example, 1112 - 101 = 1011.
            Year -= 101;
        } catch (Exception e) { e.printStackTrace(); }

        // The value is printed to the console and then returned.
        System.out.println("Prior Year: " + nf.format(Year));
        return nf.format(Year);
    }

    /**
     * Builds and runs the suspension query, folds its rows into one total per student, and hands
     * the rows plus a summary row to setTablePanel. It is called only from the setup dialog's Okay
     * button, after SaveSettings.
     */
    private void runQuery() {
        String DistrictNumber = DistrictC.getSelectedItem().toString();
        String SchoolNumber = SchoolC.getSelectedItem().toString();
        String Year = YearC.getSelectedItem().toString();
        String StuSelect = StudentC.getSelectedItem().toString();
        // gradeFrom and gradeTo exist only after GetSetupScreen has run.
        String gradeF = gradeFrom.getSelectedItem().toString();
        String gradeT = gradeTo.getSelectedItem().toString();
        miscIsJsped MIJ = null;
        int NumSuspensions = 0;
        boolean SpedOnly = false;
        Vector data = new Vector(1,1);
        Vector rows = new Vector(1,1);

        // Each stage shows its own short dialog and disposes it before the next stage begins.
        showProcessingMsg("Setting up Query...");
        int index = 0;
        // Combo entries may carry a name after the number. Only the text before the first space is
        // kept, for example "123 Central" becomes "123".
        index = DistrictNumber.indexOf(" ");
        // "ALL" has no space, so it passes through unchanged and later disables the school or
        // district filter.
        if( index > 0 ) { DistrictNumber = DistrictNumber.substring(0,index); }
        index = SchoolNumber.indexOf(" ");
        if( index > 0 ) { SchoolNumber = SchoolNumber.substring(0,index); }
        try {
            // The Okay button has already rejected bad values. If parsing fails here anyway, the
            // threshold is 0, so every student found would be listed.
            String tmpStr = SuspNumF.getText().trim();
            NumSuspensions = Integer.parseInt(tmpStr);
        } catch (NumberFormatException nfe) { NumSuspensions = 0; }
        // Closes the "Setting up Query..." dialog before the next stage opens its own.
        processDialog.dispose();

        // The JSPED lookup is created only for the two "Only" choices. For "All Students", MIJ
        // stays null and no SPED filtering is done.
        showProcessingMsg("Creating Connection to JSPED...");
        // Checks the "Only" prefix that both SPED choices share.
        if(StuSelect.startsWith("Only")) {
            if(StuSelect.startsWith("Only SPED Students")) { SpedOnly = true; }
            // The SPED lookup is built for the selected year and school number.
            MIJ = new miscIsJsped(Year, SchoolNumber);
        } else { MIJ = null; }
        processDialog.dispose();

        // Running totals across all listed students. They feed the final "Total:" row.
        int NumStus = 0, NumISS = 0, NumOSS = 0, NumTotal = 0;

        // This dialog's pbar is the one that runQuery steps while reading rows.
        showProcessingMsg("Processing...");

        // Placeholder values in the exact order of the ? marks. They are two dates, then school
        // and district if used, then grade from, grade to and year.
        Vector queryParams = new Vector();
        // DISTINCT ON keeps one row per student and referral. Ordering by disidno keeps each
        // student's rows together, which the grouping loop below relies on.
        String querystrSQL = "SELECT DISTINCT ON (disidno, direfno) stlname, stfname, stmidname, disidno, diadact1, diadact2, diadact3, diadact4, dibus, didistrict, dischool FROM discipline, stu0001 WHERE dirdate >= ? AND dirdate <= ? ";
        // Builds the start of the date range from the selected year. Year "1112" gives
        // "2011-08-01".
        queryParams.add("20" + Year.substring(0,2) + "-08-01");
        queryParams.add("20" + Year.substring(2,4) + "-08-01");
        // The school filter and its parameter are added together, so the placeholder count always
        // matches the parameter list.
        if(!SchoolNumber.equalsIgnoreCase("ALL")) { querystrSQL = querystrSQL + "AND dischool = ? "; queryParams.add(SchoolNumber); }
        // District is tested after school, matching the order its value is added to queryParams.
        if(!DistrictNumber.equalsIgnoreCase("ALL")) { querystrSQL = querystrSQL + "AND didistrict = ? "; queryParams.add(DistrictNumber); }
        // The grade bounds are the combo texts, for example "-1" and "12". They are compared with
        // stgrade converted by to_number.
        queryParams.add(gradeF);
        queryParams.add(gradeT);
        queryParams.add(Year);
        // Joins each discipline row to the student's record for the same district, school and
        // year. It keeps only rows whose action codes count as a suspension, using the same bus
        // rule as the counting switch below.
        querystrSQL += " AND to_number(stgrade, '00') >= ? and to_number(stgrade, '00') <= ? " +
                "AND stdistrict = didistrict AND stschool = dischool AND styear = ? AND stsidno = disidno " +
                "AND ((CASE WHEN dibus IN ('Y','y') THEN '08' IN (diadact1, diadact2, diadact3, diadact4) " +
                "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) " +
                "OR '10' IN (diadact1, diadact2, diadact3, diadact4) OR '09' IN (diadact1, diadact2, diadact3, diadact4) " +
                "OR '10' IN (diadact1, diadact2, diadact3, diadact4))  ORDER BY disidno, direfno ";

        // Any SQL or reading error closes the progress dialog, shows the message, and returns
        // without changing the table.
        try {
            System.out.println("[ diSuspReport.runQuery().Query ] " + querystrSQL);
            // The result set must be scrollable, because it is read once by last() to count rows
            // and again from the start.
            PreparedStatement ps = Master.getConnection().prepareStatement(querystrSQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Every value is sent with Types.OTHER, so the server works out each parameter's type
            // from its place in the SQL.
            for(int p=0; p < queryParams.size(); p++) { ps.setObject(p + 1, queryParams.get(p), Types.OTHER); }
            // Runs the query with the bound parameters.
            ResultSet rs = ps.executeQuery();
            // Get ResultSet max rows
            rs.last();
            // The last row's number is the total row count. The loop uses it both as the progress
            // maximum and to detect the final row.
            int Max = rs.getRow();
            // The bar now advances to exactly this count, one step per row.
            pbar.setMaximum(Max);

            // These hold the current student's name, location and counts. They are carried across
            // rows until the student ID changes.
            String LName = "", FName = "", MName = "", District = "", School = "";
            int ISS = 0, OSS = 0;

            // An empty result skips the loop, so no rows are added and the "No Students Found!"
            // row is shown.
            if (rs.first()) {
                // Seeds the previous ID with the first row's ID, so the first row is not treated
                // as a change of student.
                String PrevSIDNO = this.trimData(rs.getString("disidno"));
                // Rewinds so the while loop also reads the first row.
                rs.beforeFirst();
                // Because rows are sorted by ID, a change of ID means the previous student is
                // complete.
                while(rs.next()) {

                    // Forces an immediate repaint, since this loop runs without giving Swing a
                    // chance to redraw the bar.
                    pbar.setValue(pbar.getValue() + 1);
                    pbar.paint(pbar.getGraphics());
                    pbar.setStringPainted(true);

                    // IDs are trimmed so padded values compare equal to one another.
                    String SIDNO = this.trimData(rs.getString("disidno"));
                    // With a SPED filter, rows of students on the wrong side of the filter are
                    // skipped entirely. SpedOnly skips non-SPED students, otherwise SPED students
                    // are skipped.
                    if(MIJ != null) {
                        boolean Test = MIJ.isSpedStudent(SIDNO);
                        // When the filter skips a row, it neither updates nor resets the
                        // accumulators.
                        if( (SpedOnly && !Test) || (!SpedOnly && Test) ) {
                            // If a skipped row is the last row, the totals held for PrevSIDNO are
                            // written out here. Otherwise they would be lost, because the
                            // final-row block below is never reached.
                            if(rs.getRow() == Max && (ISS + OSS) > 0 && (ISS + OSS) >= NumSuspensions) {
                                data = new Vector(1,1);
                                data.add(District);
                                data.add(School);
                                data.add(PrevSIDNO);
                                data.add(LName);
                                data.add(FName);
                                data.add(MName);
                                data.add(String.valueOf(ISS));
                                data.add(String.valueOf(OSS));
                                data.add(String.valueOf(ISS + OSS));
                                rows.add(data);
                                NumStus++;
                                NumISS += ISS; NumOSS += OSS; NumTotal += (ISS+OSS);
                            }
                            // Moves on to the next row without counting this one or updating the
                            // name fields.
                            continue;
                        }
                    }
                    // When the ID changes, the previous student is finished. That student is
                    // listed only if their total reaches the threshold, and then the counts reset
                    // to zero.
                    if( !PrevSIDNO.equals(SIDNO) ) {
                        // Example with a threshold of 2: a student with ISS 1 and OSS 1 has a
                        // total of 2 and is listed, while one with only ISS 1 is dropped.
                        if( (ISS + OSS) >= NumSuspensions ) {
                            data = new Vector(1,1);
                            data.add(District);
                            data.add(School);
                            data.add(PrevSIDNO);
                            data.add(LName);
                            data.add(FName);
                            data.add(MName);
                            data.add(String.valueOf(ISS));
                            data.add(String.valueOf(OSS));
                            data.add(String.valueOf(ISS + OSS));
                            rows.add(data);
                            NumStus++;
                            NumISS += ISS; NumOSS += OSS; NumTotal += (ISS+OSS);
                        }
                        // Starts accumulating for the new student only after the previous one has
                        // been written out.
                        PrevSIDNO = SIDNO;
                        ISS = 0;    OSS = 0;
                    }
                    // These fields are set after the change check. That way a row written for the
                    // previous student still uses that student's district, school and names.
                    District = this.trimData(rs.getString("didistrict"));
                    School = this.trimData(rs.getString("dischool") );
                    LName = this.trimData(rs.getString("stlname"));
                    FName = this.trimData(rs.getString("stfname"));
                    MName = this.trimData(rs.getString("stmidname"));
                    // Only "Y" or "y", once trimmed, counts as the bus flag. Null or any other
                    // value counts as not bus.
                    boolean BusFlag = this.trimData( rs.getString("dibus") ).equalsIgnoreCase("Y");

                    // Action codes 8-11 count as in-school or out-of-school suspensions depending on the bus flag.
                    for(int i=1; i<5; i++) {
                        // Codes that are blank or not numbers become 0, which matches no case and
                        // is ignored. "08" parses as 8.
                        int ActionNum = 0;
                        // Reads diadact1 through diadact4 in turn.
                        String tmpAction = this.trimData(rs.getString("diadact" + i));
                        try {
                            ActionNum = Integer.parseInt(tmpAction);
                        } catch (NumberFormatException nfe) { ActionNum = 0; }
                        // Example: a row with bus "N" and codes 09 and 10 adds OSS 1 and ISS 1.
                        // With bus "Y", the same codes add ISS 2.
                        switch(ActionNum) {
                            case 8: if(BusFlag) { OSS++; } break;
                            case 9: if(BusFlag) { ISS++; } else OSS++;  break;
                            case 10: ISS++;  break;
                            case 11: if(!BusFlag) { ISS++; } break;
                        }
                    }
                    // The final row is written out here, after its codes are counted, because no
                    // later row will trigger the change check above.
                    if(rs.getRow() == Max) {
                        // The same threshold test as on an ID change, applied to the student in
                        // progress.
                        if( (ISS + OSS) >= NumSuspensions ) {
                            data = new Vector(1,1);
                            data.add(District);
                            data.add(School);
                            data.add(SIDNO);
                            data.add(LName);
                            data.add(FName);
                            data.add(MName);
                            data.add(String.valueOf(ISS));
                            data.add(String.valueOf(OSS));
                            data.add(String.valueOf(ISS + OSS));
                            rows.add(data);
                            NumStus++;
                            NumISS += ISS;
                            NumOSS += OSS;
                            NumTotal += (ISS + OSS);
                        }
                    }
                }
                // Closes the result set after all rows are read.
                rs.close();
            }
            // Closes the statement after an empty result as well.
            ps.close();
        } catch(Exception ex) {
            // Any failure is printed to the console.
            System.out.println("Error Processing Result Set " + ex);
            ex.printStackTrace();
            // Closes the progress dialog before showing the error, then returns.
            processDialog.dispose();
            JOptionPane.showMessageDialog(this, "Error Processing Result Set: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Closes the "Processing..." dialog on success.
        processDialog.dispose();
        // With no qualifying students, one row with the message in the Last Name column is shown
        // in place of a totals row.
        if( rows.isEmpty() ) {
            data = new Vector(1,1);
            data.add("");
            data.add("");
            data.add("");
            data.add("No Students Found!");
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            rows.add(data);
        } else {
            // The summary row puts "Total:" under Last Name and the number of students under First
            // Name. Summed ISS, OSS and total go in the count columns.
            data = new Vector(1,1);
            data.add("");
            data.add("");
            data.add("");
            // The label sits in the Last Name column, and the student count follows in the First
            // Name column.
            data.add("Total:");
            data.add(String.valueOf(NumStus));
            data.add("");
            data.add(String.valueOf(NumISS));
            data.add(String.valueOf(NumOSS));
            data.add(String.valueOf(NumTotal));
            rows.add(data);
        }
        // Rebuilding the table resets any sort the user chose on the previous result.
        setTablePanel(rows);        
    }

    /**
     * Builds a new options dialog around the shared combos and field, so current selections carry
     * over. Grade combos are recreated on each opening and reset to "-1" through "12".
     */
    private void GetSetupScreen() {
        // Final, so the button listeners can close this dialog.
        final JDialog setupFrame = new JDialog(this);
        setupFrame.setTitle("Suspension Occurrence Report Setup Options");
        setupFrame.setResizable(true);

        Container dConPane = setupFrame.getContentPane();
        dConPane.setLayout(new BorderLayout());
        dConPane.setBackground(panelColor);

        // North of dConPanel
        JPanel NorthP = new JPanel(new GridLayout(2,1));
        // District and school rows sit in a titled, black-bordered panel.
        NorthP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "District & School Selection"));
        NorthP.setBackground(panelColor);
        JPanel distP = new JPanel(new FlowLayout(FlowLayout.LEFT));  distP.setBackground(panelColor);
        distP.add(new JLabel("District: "));
        distP.add(DistrictC);
        NorthP.add(distP);
        JPanel schP = new JPanel(new FlowLayout(FlowLayout.LEFT));  schP.setBackground(panelColor);
        schP.add(new JLabel("School: "));
        SchoolC.setPreferredSize(new Dimension(325,20));
        schP.add(SchoolC);
        NorthP.add(schP);
        dConPane.add(NorthP, BorderLayout.NORTH);

        // Center of dConPanel
        JPanel CenterP = new JPanel(new GridLayout(3,1));
        // Three rows: year and threshold, then grades, then the student filter.
        JPanel CenterPa= new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel CenterPb= new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel CenterPc= new JPanel(new FlowLayout(FlowLayout.LEFT));
        CenterP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Report Setup"));
        CenterP.setBackground(panelColor);
        CenterPa.setOpaque(false);
        CenterPb.setOpaque(false);
        CenterPc.setOpaque(false);

        //CenterPa ---- Row 1 == school year
        CenterPa.add(new JLabel("School Year ")); CenterPa.add(YearC);
        // Threshold field placed beside the year.
        CenterPa.add(new JLabel("Number of suspensions >= "));
        CenterPa.add(SuspNumF);
        SuspNumF.setHorizontalAlignment(SwingConstants.CENTER);

        // The blank first entry can be chosen. Its text is passed to the query as a grade bound
        // unchanged.
        String[] trans = {"","-1","00","01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11","12"};
        // New combos replace the fields, so runQuery reads the values from the most recent dialog.
        gradeFrom = new JComboBox();
        for(int i=0;i<trans.length;i++) gradeFrom.addItem(trans[i]);
        // Defaults to the full grade range.
        gradeFrom.setSelectedItem("-1");

        gradeTo = new JComboBox();
        for(int i=0;i<trans.length;i++) gradeTo.addItem(trans[i]);
        // Upper bound defaults to "12".
        gradeTo.setSelectedItem("12");

        // The grade combos sit in a FlowLayout panel, which places them itself.
        gradeFrom.setBounds(100,10,100,15);
        gradeTo.setBounds(100,10,100,15);


        JLabel gradeLabel = new JLabel("Grade: ");
        CenterPc.add(gradeLabel); CenterPc.add(gradeFrom);
        JLabel to7 = new JLabel(" Thru: ");
        to7.setPreferredSize(new Dimension(50,15));
        // Grade row: label, from combo, " Thru: " label, to combo.
        CenterPc.add(to7); CenterPc.add(gradeTo);

        // CenterPb ----- Row 3 == SPED, NON-SPED, or Both selection
        CenterPb.add(new JLabel("Selection: ")); CenterPb.add(StudentC);
        // Rows are added in the order a, c, b, so grades appear above the student filter.
        CenterP.add(CenterPa);
        CenterP.add(CenterPc);
        CenterP.add(CenterPb);
        dConPane.add(CenterP, BorderLayout.CENTER);

        // South of dConPane
        JPanel setupBP = new JPanel();  setupBP.setLayout(new GridLayout(1,4,10,10));  setupBP.setBackground(panelColor);
        // Okay validates the threshold before anything runs. Quit only closes the dialog.
        UIButton okayB = new UIButton("Okay");  okayB.setBackground(panelColor);
        UIButton quitSetupB = new UIButton("Quit");  quitSetupB.setBackground(panelColor);
        setupBP.add(new JLabel());  setupBP.add(okayB);  setupBP.add(quitSetupB);  setupBP.add(new JLabel());
        dConPane.add(setupBP, BorderLayout.SOUTH);
        // On a valid threshold the dialog closes, settings are saved, and the query runs, in that
        // order.
        okayB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A null value is treated as blank.
                String testStr = SuspNumF.getText();
                testStr = (testStr != null ? testStr.trim() : "");
                // A blank threshold does nothing: no message is shown and the dialog stays open.
                if(!testStr.equals("")) {
                    try {
                        int test = Integer.parseInt(testStr);
                        // Zero and negative values are rejected with the same message as
                        // non-numeric text.
                        if(test < 1) {
                            JOptionPane.showMessageDialog(diSuspReport.this, "Please enter a valid number of suspensions to query for.","Error:  Invalid Number of Suspensions", JOptionPane.ERROR_MESSAGE);
                        } else {
                            // The dialog is disposed before the long query starts, so it does not
                            // stay on screen during processing.
                            setupFrame.dispose();
                            SaveSettings();
                            runQuery();
                        }
                    } catch (NumberFormatException nfe) { JOptionPane.showMessageDialog(diSuspReport.this, "Please enter a valid number of suspensions to query for.","Error:  Invalid Number of Suspensions", JOptionPane.ERROR_MESSAGE); }
                }
            }
        });
        // Quit only closes the dialog.
        quitSetupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { setupFrame.dispose(); } });
        // Places the dialog near the frame's lower right. For a frame at 0,0 that is 1280 by 960,
        // this gives x = 850 and y = 640.
        int x = 0, y = 0;  x = (getWidth() - getX() - 430);  y = (getHeight() - getY() - 320);
        setupFrame.setBounds(x,y,425,280);
        // The window's close button does nothing, so the dialog can only be left through Okay or
        // Quit.
        setupFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Shows the dialog and brings it to the front.
        setupFrame.show(); setupFrame.toFront();
    }

    /**
     * Stores district, school, year, student filter and threshold text under "diSuspReport". Grade
     * bounds are not stored, and any error is ignored.
     */
    private void SaveSettings() {
        try {
            // Stores the combo texts exactly as shown, so LoadSettings can select the same entries
            // again.
            mp.setPreference("diSuspReport","district",DistrictC.getSelectedItem().toString());
            mp.setPreference("diSuspReport","school",SchoolC.getSelectedItem().toString());
            mp.setPreference("diSuspReport","year",YearC.getSelectedItem().toString());
            mp.setPreference("diSuspReport","student",StudentC.getSelectedItem().toString());
            mp.setPreference("diSuspReport","suspNum",SuspNumF.getText());
        } catch (Exception e) {}
    }

    /**
     * Restores saved choices. Swing leaves a combo unchanged when a value is not in its list, and
     * any error stops the remaining loads silently.
     */
    private void LoadSettings() {
        try {
            // Must run after GetConnection has filled the combos, or saved values have nothing to
            // match.
            String temp = mp.getPreference("diSuspReport","district"); DistrictC.setSelectedItem(temp);
            temp = mp.getPreference("diSuspReport","school");   SchoolC.setSelectedItem(temp);
            temp = mp.getPreference("diSuspReport","year");     YearC.setSelectedItem(temp);
            temp = mp.getPreference("diSuspReport","student");  StudentC.setSelectedItem(temp);
            temp = mp.getPreference("diSuspReport","suspNum");  SuspNumF.setText(temp);
        } catch (Exception e) {}
    }

    /**
     * Creates a fresh progress dialog titled with the stage name and replaces pbar. Callers must
     * dispose processDialog before calling this again.
     */
    private void showProcessingMsg(String title) {
        // The false argument makes the dialog non-modal, so this method returns at once and the
        // caller continues.
        processDialog = new JDialog(this, title, false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        // A fixed 300 by 50 dialog.
        processDialog.setSize(300, 50);
        Dimension frmSize = this.getSize();
        // Positions the dialog from the frame's size alone. For a 1280 by 960 frame it lands at
        // 490, 430.
        processDialog.setLocation( (frmSize.width - 300)/2 , (frmSize.height - 100) /2 );
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        JPanel processPanel = new JPanel(new GridLayout(1,1));
        // The maximum starts at 500. runQuery replaces it with the row count.
        pbar=new JProgressBar();
        pbar.setMinimum(0);
        // Placeholder maximum, used until runQuery sets the real row count.
        pbar.setMaximum(500);
        JLabel processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);

        // The dialog can't be resized, and the close button does nothing, so only the code
        // disposes it.
        processDialog.setResizable(false);
        processDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Shows the progress dialog.
        processDialog.setVisible(true);
        processDialog.show();
    }

    /**
     * Turns null into "" and trims padding, so database values compare and print consistently.
     */
    private String trimData(String tmpData) { return (tmpData != null ? tmpData.trim() : ""); }
}
