/*
 * Builds a Swing window that lists grade 9 to 12 students with vocational education records for a
 * chosen district, year, school set and as-of date. It also writes the same rows as
 * comma-separated records to an export file. The constructor lays out the frame, table and
 * buttons, then creates SetupDialog. That dialog holds the district, year, as-of date, file and
 * school controls and passes both itself and this instance to its listeners. getData queries the
 * students and uses checkBlank to find each one's vocational row, then adds a row to dataV and
 * writes a line through writeRec to myFile, which must already be open. setTablePanel turns dataV
 * into the sortable, column-hiding JTable that Print and Hide Columns act on.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

public class siVEDExportToFile_Update {

    boolean debug = false;                                                      //debug output flag
    private boolean setupFound = false;
    /**
     * While this is true, setTablePanel does not query and builds the table from whatever dataV
     * already holds, which is empty at construction.
     */
    boolean opening = true;                                                     //Used by the setTablePanel method
    /**
     * This file is read only in SetupDialog's fallback branch, when loading the stored preferences
     * throws.
     */
    private final String SET_UP_PATH = "jpams/siVEDExportToFile_Update.txt";    //required object for previous setup
    miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    private static final String PROGRAM = "Student Vocational Education Export";//Program Name
    private static final String JAVAPROGRAM = "siVEDExportToFile_Update.java";  //Program Name
    private Master master;
    private DataLink dlink = null;
    private String Permit;
    private secadd thisadd;
    private boolean hasKP;
    String login = "";            //String to hold user ID
    String userdistrict;                //user's district
    String userschool;                  //users school
    miscPreferences myPreferences;
    private SetupDialog setupDlg = null;                                        //JDialog used to select year, district and school
    Color pink = new Color(254, 82, 212);
    Color green = new Color(139, 229, 184);
    private Color tableColor = new Color(250, 251, 206);
    private Color tableHdrColor = new Color(204, 255, 255);
    String district = "";                                                       //String to hold district selection
    String year = "";                                                           //String to hold year selection
    String schoolYearS = "";                                                    //String to hold actual school year
    String filename = "";                                                       //String to hold file path
    private String beginOrEnd = "";
    String asofdate = "";                                                       //String to hold asofdate
    /**
     * getData reads this value, not schoolS: "All" or blank leaves the school filter off, and
     * anything else is split by splitSchoolList into the values bound to the IN list. schoolS is
     * what the info panel and the print heading show.
     */
    String selectedSchoolS = "All";                                             //String to hold schools choice
    Vector selectedSchoolV = new Vector(1, 1);                                  //Vector to hold array of schools selected
    String schoolS = "All";                                                     //Save the schoolS for preferences
    JPanel resultPanel = new JPanel(new BorderLayout());                        //Main result panel
    JPanel infoPanel = new JPanel();                                                    //Panel for general information
    JPanel buttonPanel = new JPanel();                                                  //Panel for buttons
    private JMenu columnsMenu;
    private ComboMenuBar hideColBTN;
    private stButton termsBTN = new stButton("Terms");
    private stButton helpBTN = new stButton("Help");
    private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");            //Button to close window
    Dimension buttonDim = new Dimension(125, 25);
    private miscDoTerms showTerms;
    private miscTableHide dataTableModel;
    private TableSorter dataTableSorter = new TableSorter();
    private JTable dataTable = new JTable();
    JScrollPane dataTableSP = new JScrollPane();
    private JLabel districtLBL = new JLabel("District: ", SwingConstants.RIGHT);
    private JLabel yearLBL = new JLabel("Year: ", SwingConstants.RIGHT);
    private JLabel schoolsLBL = new JLabel("Schools: ", SwingConstants.RIGHT);
    private JLabel fileLBL = new JLabel("File: ", SwingConstants.RIGHT);
    private JLabel asofLBL = new JLabel("As Of Date: ", SwingConstants.RIGHT);
    private JLabel districtLBLS = new JLabel("District: ", SwingConstants.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
    private JLabel fileLBLS = new JLabel("File: ", SwingConstants.RIGHT);
    private JLabel asofLBLS = new JLabel("As Of Date: ", SwingConstants.RIGHT);
    private JLabel districtJLbl = new JLabel();
    private JLabel yearJLbl = new JLabel();
    private JLabel schoolsJLbl = new JLabel();
    private JLabel asofJLbl = new JLabel();
    private JLabel fileJLbl = new JLabel();
    private Thread qt;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * The order of these headings must match the order in which getData adds values to each row
     * Vector, because fixVector and the table read rows by position. createMenus and
     * columnsVisible index columns by this order too.
     */
    private String[] colsArray =
        {
        "Year", "District", "School", "SSN",
        "Last Name", "First Name", "Grade", "Updated 5 Yr Plan"};
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray))); //Vector to hold table column headings
    /**
     * This array runs parallel to colNames: entry i is true while column i is shown, and the whole
     * array is handed to miscTableHide when a Hide Columns checkbox changes.
     */
    private boolean[] columnsVisible;
    JFrame jframe = new JFrame(getVersion());
    private TableColumn column;
    /**
     * One renderer instance is shared by every column, so the background set on it applies to all
     * cells.
     */
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); //JTable renderer class
    /**
     * Each element is one row Vector of colNames.size() values; getData rebuilds it, and
     * setTablePanel copies it into the table model.
     */
    private Vector dataV = new Vector();                                        //Vector holding main table data
    /**
     * This is the export target that writeRec writes to; it has to be open before getData runs,
     * and getData closes it after the last record.
     */
    FileWriter myFile;
    /**
     * This buffer is shared with writeRec, which writes whatever it holds, so getData sets the
     * whole record here before each call.
     */
    private String line = "";

    /**
     * The order of these steps matters. columnsVisible must exist before setTablePanel calls
     * createMenus, which writes into it. hideColBTN is only created inside setTablePanel, so
     * addActionListeners has to come after it. The setup dialog is built last and shows itself
     * from its own constructor.
     */
    public siVEDExportToFile_Update(Master m) {
        master = m;
        dlink = new DataLink(m);
        columnsVisible = new boolean[colNames.size()];
        for (int i = 0; i < colNames.size(); i++) {
            columnsVisible[i] = true;
        }
        jframe.setSize(1006, 565);
        this.setTablePanel();
        this.addActionListeners();
        jframe.doLayout();
        setupDlg = new SetupDialog();
    }

    /**
     * Builds the window: info labels from the current selections, the table from dataV, the column
     * menu and the buttons. It then sizes, centers and shows the frame, and queries first only
     * when opening is false.
     */
    final void setTablePanel() {

        jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));

        jframe.setBackground(PamsColors.panelbg);
        infoPanel.setBackground(PamsColors.panelbg);
        buttonPanel.setBackground(PamsColors.panelbg);
        resultPanel.setBackground(PamsColors.panelbg);
        //buildInfoPanel
        districtJLbl = new JLabel(district);
        infoPanel.add(districtLBL);
        infoPanel.add(districtJLbl);
        yearJLbl = new JLabel(year);
        infoPanel.add(yearLBL);
        infoPanel.add(yearJLbl);
        schoolsJLbl = new JLabel(schoolS);
        infoPanel.add(schoolsLBL);
        infoPanel.add(schoolsJLbl);
        asofJLbl = new JLabel(asofdate);
        infoPanel.add(asofLBL);
        infoPanel.add(asofJLbl);
        fileJLbl = new JLabel(filename);
        infoPanel.add(fileLBL);
        infoPanel.add(fileJLbl);

        if (!opening) {
            getData();
        }

        VOV2MDObjectArray objArray = this.objArray;
        // fixVector turns the row Vectors into an array of dataV.size() rows by colNames.size()
        // columns; when dataV is empty the table simply has no rows.
        Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), colNames.size());
        dataTableModel = new miscTableHide(obj, colNames);
        // The JTable sits on a TableSorter wrapping the hiding model, so after a header click the
        // view row order can differ from the order of the rows in dataV.
        dataTableSorter = new TableSorter(dataTableModel);
        dataTable = new JTable(dataTableSorter);
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        
        dataTableSP = new JScrollPane(dataTable);
        //Cut and paste from JTable ONLY
        new ExcelAdapter(dataTable);
        dataTable.getTableHeader().setBackground(tableHdrColor);
        // Widths need the table's column model, so this step runs after the JTable exists.
        // createMenus runs before hideColBTN because that button wraps the columnsMenu it builds.
        setColumnWidthColor();
        createMenus(dataTable);
        //buildButtonPanel
        hideColBTN = new ComboMenuBar(columnsMenu);
        hideColBTN.setPreferredSize(buttonDim);
        hideColBTN.setBackground(green);
        buttonPanel.add(helpBTN);
        buttonPanel.add(setupBTN);
        buttonPanel.add(printBTN);
        buttonPanel.add(hideColBTN);
        buttonPanel.add(termsBTN);
        buttonPanel.add(closeBTN);
        //buildResultPanel
        resultPanel.add(infoPanel, BorderLayout.NORTH);
        resultPanel.add(dataTableSP, BorderLayout.CENTER);
        resultPanel.add(buttonPanel, BorderLayout.SOUTH);
        jframe.getContentPane().add(resultPanel);
        jframe.validate();


        // The final size of 916 by 565 is clamped to the screen, and the frame is centered 15
        // pixels above the middle. On a 1280 by 1024 screen it lands at x = (1280-916)/2 = 182 and
        // y = (1024-565)/2 - 15 = 214.
        jframe.setSize(916, 565);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = jframe.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        jframe.setLocation((screenSize.width - frameSize.width) / 2, ((screenSize.height - frameSize.height) / 2) - 15);
        jframe.setVisible(true);
    }   //final void setTablePanel done 

    /**
     * This must run after setTablePanel, since hideColBTN only exists once that method has built
     * it.
     */
    private void addActionListeners() {
        /*
         * Btn listeners
         */
        hideColBTN.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseEntered(MouseEvent e) {
                hideColBTN.setBackground(pink);
            }

            public void mouseExited(MouseEvent e) {
                hideColBTN.setBackground(green);
            }
        });
        helpBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // Constructing the help screen is the whole action; the reference is not kept.
                ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpsiVEDExportToFile_Update.java");
                appHelp = null;
            }
        });
        printBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // The date in the print heading is today's date, not the as-of date chosen in
                // setup.
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();
                String asOfDateTXT = displayf.format(date);
                String type = "District " + district;
                String opt1 = "Schools " + schoolS;
                String opt2 = "";
                // A new print starts only when there is no earlier print thread or it has
                // finished, so clicks made while printing do nothing.
                if (qt == null || !qt.isAlive()) {
                    Vector colsV = new Vector(1, 1);
                    // This local dataV shadows the field, so building the rows to print leaves the
                    // table's own data untouched.
                    Vector dataV = new Vector(1, 1);
                    int[] selectedRows;
                    // Selected rows are printed when any are selected, otherwise every row is
                    // printed. Values are read through the JTable view, so the printout follows
                    // the current sort and only the columns the table now shows.
                    if (dataTable.getSelectedRows().length > 0) {
                        selectedRows = dataTable.getSelectedRows();
                        colsV = new Vector();
                        for (int i = 0; i < selectedRows.length; i++) {
                            for (int j = 0; j < dataTable.getColumnCount(); j++) {
                                colsV.add(dataTable.getValueAt(selectedRows[i], j));
                            }
                            // The row is cloned before the shared colsV is cleared; without the
                            // clone every stored row would be the same Vector, empty at the end.
                            dataV.add(colsV.clone());
                            colsV.removeAllElements();
                        }
                    } else {
                        colsV = new Vector();
                        for (int i = 0; i < dataTable.getRowCount(); i++) {
                            for (int j = 0; j < dataTable.getColumnCount(); j++) {
                                colsV.add(dataTable.getValueAt(i, j));
                            }
                            dataV.add(colsV.clone());
                            colsV.removeAllElements();
                        }
                    }
                    colsV = new Vector(1, 1);
                    // Headings come from the table view too, so they line up with the values
                    // gathered above.
                    for (int col = 0; col < dataTable.getColumnCount(); col++) {
                        colsV.add(dataTable.getColumnName(col));
                    }
                    Vector headingsV = new Vector(colsV);
                    DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
                    // Printing runs on its own thread in landscape, and qt is kept so the guard
                    // above can tell whether that thread is still running.
                    qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT,
                        year, type, PROGRAM, opt1, opt2,
                        0, "LANDSCAPE"));
                    qt.start();
                }
            }
        });
        setupBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // The dialog was created once in the constructor; this only shows it again.
                setupDlg.setVisible(true);
            }
        });
        termsBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                showTerms = new miscDoTerms();
            }
        });
        closeBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // closeAction empties the panels and drops field references before the frame is
                // disposed.
                closeAction();
                jframe.dispose();
            }
        });
    }

    /**
     * Gives each column the shared renderer and a width chosen by header text. The width is 40
     * pixels unless a name below matches; for example SSN gets 80 and both name columns get 150.
     * It is called again after a column is hidden or shown, because a structure change rebuilds
     * the columns and loses their widths.
     */
    private void setColumnWidthColor() {
        for (int i = 0; i < colNames.size(); i++) {
            column = dataTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
            renderer.setBackground(tableColor);
            column.setPreferredWidth(40);
            if (column.getHeaderValue().equals("Year")) {
                column.setPreferredWidth(50);
            }
            if (column.getHeaderValue().equals("District")) {
                column.setPreferredWidth(50);
            }
            if (column.getHeaderValue().equals("School")) {
                column.setPreferredWidth(50);
            }
            if (column.getHeaderValue().equals("SSN")) {
                column.setPreferredWidth(80);
            }
            if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name")) {
                column.setPreferredWidth(150);
            }
            if (column.getHeaderValue().equals("Grade")) {
                column.setPreferredWidth(45);
            }
            if (column.getHeaderValue().equals("Portfolio")) {
                column.setPreferredWidth(55);
            }
            if (column.getHeaderValue().equals("Career Awareness")) {
                column.setPreferredWidth(110);
            }
            if (column.getHeaderValue().equals("5 Yr Plan Created")) {
                column.setPreferredWidth(110);
            }
            if (column.getHeaderValue().equals("Updated 5 Yr Plan")) {
                column.setPreferredWidth(110);
            }
        }
        // The viewport gets the same color, so the empty area below the rows matches the cells.
        dataTableSP.getViewport().setBackground(tableColor);
    }

    /**
     * Fills dataV and writes the export file in one pass. It writes a header record, queries the
     * students, and keeps only those whose vocational rows have some field set. Each kept student
     * is added both as a table row and as a file line. At the end the student result set and
     * myFile are closed, and a single blank row is added if nothing was kept.
     */
    private void getData() {
        dataV.removeAllElements();
        Vector colsV = new Vector(1, 1);

        PreparedStatement selectVocational;
        PreparedStatement selectStudents;
        ResultSet rsData;
        boolean vocFound = false;
        try {
            // This query runs once per student with that student's stsidno. Rows come oldest
            // voyear first, which the backward scan below relies on.
            selectVocational = dlink.prepareStatement("select * from vocational where vosidno = ? order by voyear", false);
            // distinct on (stschool, stssn) keeps one row per school and SSN. Grades are limited
            // to 9 through 12 by converting stgrade to a number. A student is included when
            // stldate is empty or falls on or after the as-of date.
            String sql = "select distinct on (stschool, stssn) "
                + "       stlname, stfname, stssn, stschool, stgrade, stsidno from stu0001 where stdistrict = ? "
                + "and styear = ? "
                + "  and to_number(stgrade,'99') > 8 and to_number(stgrade,'99') < 13 "
                + "  and (stldate is null or to_date(stldate :: date, 'YYYY-MM-DD') >= cast(? as date)) ";
            ArrayList schoolList = new ArrayList();
            // The IN list gets one placeholder per school, so each school is bound as a parameter
            // instead of being pasted into the SQL. For "'001','002'" the clause becomes "and
            // stschool in (?, ?) ".
            if (!selectedSchoolS.equals("All") && !selectedSchoolS.trim().equals("")) {
                schoolList = splitSchoolList(selectedSchoolS);
                sql += "and stschool in (";
                for (int i = 0; i < schoolList.size(); i++) {
                    sql += (i > 0 ? ", " : "") + "?";
                }
                sql += ") ";
            }
            sql += "order by stschool, stssn";
            if (debug) {
                System.out.println("selection of records is:  " + sql);
            }
            selectStudents = dlink.prepareStatement(sql, false);
            // Parameter numbers follow placeholder order: 1 is the district, 2 the year, 3 the
            // as-of date, then the schools from 4 on in list order. A new condition placed before
            // the IN list would shift all of these.
            selectStudents.setString(1, district);
            selectStudents.setString(2, year);
            selectStudents.setString(3, asofdate);
            for (int i = 0; i < schoolList.size(); i++) {
                selectStudents.setString(4 + i, (String) schoolList.get(i));
            }
            rsData = selectStudents.executeQuery();

            // The header record is written before any data, so the file gets it even when no
            // student qualifies.
            line = "Beginning School Session Year, District ID, School ID, Student's SSN/State ID Number, Last Name, ";
            line += "First Name, Grade Level, Education Plan";
            line += " \n ";
            writeRec();
            rsData.beforeFirst();
            while (rsData.next()) {

                selectVocational.setString(1, rsData.getString("stsidno"));
                ResultSet vocRS = selectVocational.executeQuery();
                vocFound = false;
                try {
                    // Starting past the last row and stepping back checks the newest voyear first
                    // and stops at the first row with any non-blank field. break leaves vocRS on
                    // that row, and vovoupdatedfiveyear is read from it below. This navigation
                    // needs a scrollable result set.
                    if (vocRS.first()) {
                        vocRS.afterLast();
                        while (vocRS.previous()) {
                            if (!checkBlank(vocRS, rsData.getString("stsidno"))) {
                                vocFound = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    continue;
                }
                // Students with no vocational rows, or only blank ones, get neither a table row
                // nor a file line.
                if (!vocFound) {
                    continue;
                }
                colsV = new Vector(1, 1);
                //Write to file
                line = "";
                // For year "0809" the file gets "2008": "20" followed by the first two characters.
                // The table keeps the raw year value.
                colsV.add(year);
                line += "20";
                line += year.substring(0, 2);
                line += ",";

                colsV.add(district);
                // The district is padded to 3 characters and written twice. The second copy is
                // followed directly by the school padded to 6, with no comma between them, so
                // district "12" and school "345" give "12 ,12 345   ,". Padding never truncates,
                // so longer values widen the field.
                line += padWithSpaces(district, 3);
                line += ",";
                line += padWithSpaces(district, 3);
                //get school
                if (rsData.getString("stschool") == null) {
                    colsV.add("");
                    line += padWithSpaces("", 6);
                } else {
                    colsV.add(rsData.getString("stschool").trim());
                    line += padWithSpaces(rsData.getString("stschool").trim(), 6);
                }
                line += ",";
                //get ssn
                if (rsData.getString("stssn") == null) {
                    colsV.add("");
                    line += " ";
                } else {
                    colsV.add(rsData.getString("stssn").trim());
                    line += rsData.getString("stssn").trim();
                }
                line += ",";
                //get last name
                if (rsData.getString("stlname") == null) {
                    colsV.add("");
                    line += padWithSpaces("", 2);
                } else {
                    colsV.add(rsData.getString("stlname").trim());
                    // Non-null last and first names are padded to 20 and 15 characters in the
                    // file, while the table holds the trimmed, unpadded values.
                    line += padWithSpaces(rsData.getString("stlname").trim(), 20);
                }
                line += ",";
                //get first name
                if (rsData.getString("stfname") == null) {
                    colsV.add("");
                    line += padWithSpaces("", 2);
                } else {
                    colsV.add(rsData.getString("stfname").trim());
                    line += padWithSpaces(rsData.getString("stfname").trim(), 15);
                }
                line += ",";

                if (rsData.getString("stgrade") == null) {
                    colsV.add("");
                    line += padWithSpaces("", 2);
                } else {
                    colsV.add(rsData.getString("stgrade").trim());
                    line += padWithSpaces(rsData.getString("stgrade").trim(), 2);
                }
                line += ",";
                // This reads from the vocational row the backward scan stopped on. A null flag
                // exports as "N" but shows as blank in the table.
                if (vocRS.getString("vovoupdatedfiveyear") == null) {
                    colsV.add("");
                    line += "N";
                } else {
                    colsV.add(vocRS.getString("vovoupdatedfiveyear").trim());
                    line += vocRS.getString("vovoupdatedfiveyear").trim();
                }
                // Every kept row holds exactly eight values, in colNames order.
                dataV.add(colsV);
                line += "\n";
                writeRec();
            }
            if (dataV.size() > 0) {
                System.out.println("data OK");
            }
            rsData.close();
            // The export file is closed after the last record, so each opening of myFile serves a
            // single getData run.
            myFile.close();

        } catch (SQLException ex) {
            // On an SQL or IO error a dialog is shown, and the rows gathered so far stay in dataV.
            JOptionPane.showMessageDialog(jframe,
                "SQL Error in getData Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(jframe,
                "IO Error in getData Method.\n" + ioe, "IO ERROR", JOptionPane.ERROR_MESSAGE);
        }
        // An empty result gets one row of empty strings, one per column, so after getData the
        // table model always has at least one row.
        if (dataV.size() == 0) {
            colsV = new Vector(1, 1);
            for (int i = 0; i < colNames.size(); i++) {
                colsV.add("");
            }
            dataV.add(colsV);
        }
    }

    /**
     * Returns false as soon as a column holds something other than null, empty or "N" after
     * trimming, meaning the row counts as filled. Returns true when every checked column is blank.
     * JDBC numbers columns from 1, and the loop runs from 6 up to but not including the last
     * column, so with 10 columns it checks 6 through 9. Any error shows a dialog and counts the
     * row as blank.
     */
    private boolean checkBlank(ResultSet rs, String sidno) {
        try {
            String data;
            int columnCount = rs.getMetaData().getColumnCount();
            for (int i = 6; i < columnCount; i++) {
                data = rs.getString(i);
                if (data != null) {
                    data = data.trim();
                }
                if (data != null && !data.equals("N") && !data.equals("")) {
                    return false;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(jframe,
                "Error getting vocational data for sidno " + sidno + ":\n" + e,
                "ERROR", JOptionPane.ERROR_MESSAGE);
            return true;
        }

        return true;
    }

    final void setupStatements() {
        //no statements needed for this application
    }   //final void setupStatements done

    /**
     * Splits on commas, trims each token, strips one pair of surrounding single quotes and turns
     * doubled quotes into single ones. For example "'001', '0''2'" gives "001" and "0'2". Tokens
     * that end up empty are dropped, and a comma inside quotes still splits the token.
     */
    private ArrayList splitSchoolList(String schools) {
        ArrayList list = new ArrayList();
        StringTokenizer tk = new StringTokenizer(schools, ",");
        while (tk.hasMoreTokens()) {
            String school = tk.nextToken().trim();
            // The length check keeps a lone "'" from being treated as both the opening and the
            // closing quote.
            if (school.length() >= 2 && school.startsWith("'") && school.endsWith("'")) {
                school = school.substring(1, school.length() - 1).replace("''", "'");
            }
            if (!school.equals("")) {
                list.add(school);
            }
        }
        return list;
    }

    /**
     * Appends spaces until str reaches the given length and returns a longer str unchanged, so
     * ("12", 3) gives "12 " and ("12345", 3) gives "12345".
     */
    private String padWithSpaces(String str, int length) {
        for (int i = str.length(); i < length; i++) {
            str = str + " ";
        }
        return str;
    }

    /**
     * Writes the line field exactly as it is; callers add their own line endings. On failure it
     * logs, shows a dialog quoting the record from character 23 on, and returns, so getData goes
     * on with the next record.
     */
    private void writeRec() {
        try {
            myFile.write(line);
        } catch (IOException ioe) {
            System.out.println("error writing file: " + ioe);
            System.out.println("record: " + line);
            JOptionPane.showMessageDialog(null,
                "Error writing record for " + line.substring(23) + ".\n Error: " + ioe,
                "FILE ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The first menu entry is a plain "Hide Columns" item, so the checkbox for column i sits at
     * menu index i + 1, which the checkbox listener relies on.
     */
    private void createMenus(JTable myTable) {
        columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < colNames.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(
                colNames.get(i).toString(),
                i, myTable, columnsMenu));
        }
    }

    /**
     * Each checkbox starts checked and marks its column visible. Its listener finds the column
     * whose name equals the action command, which is the checkbox text, and copies that checkbox's
     * state into columnsVisible. It then gives the whole array to the hiding model and fires a
     * structure change so the JTable rebuilds its columns, then reapplies renderer and widths.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu) {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;

        checkboxMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide " + event + " column.");

                    for (int c = 0; c < colNames.size(); c++) {
                        String colName = colNames.get(c).toString();
                        if (event.equals(colName)) {
                            // c + 1 skips the plain menu item that createMenus adds first.
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = check.isSelected();
                            dataTableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidthColor();

                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();

                }
            }
        });
        return checkboxMenuItem;
    }

    /**
     * Empties the main panels and table components and drops the references to the dialog,
     * selections, panels, buttons and labels. Call it only while the window is being closed, since
     * later use of these fields would meet nulls.
     */
    final void closeAction() {
        //clean up table and panels
        if (resultPanel != null) {
            resultPanel.removeAll();
        }

        if (infoPanel != null) {
            infoPanel.removeAll();
        }

        if (buttonPanel != null) {
            buttonPanel.removeAll();
        }
        if (dataTable != null) {
            dataTable.removeAll();
        }
        if (dataTableSP != null) {
            dataTableSP.removeAll();
        }

        //set objects to null
        setup_obj = null;
        setupDlg = null;
        district = null;
        year = null;
        selectedSchoolV = null;
        schoolS = null;
        resultPanel = null;
        infoPanel = null;
        dataTableSP = null;
        buttonPanel = null;
        printBTN = null;
        hideColBTN = null;
        setupBTN = null;
        closeBTN = null;
        buttonDim = null;
        dataTableSorter = null;
        dataTableModel = null;
        districtLBL = null;
        yearLBL = null;
        asofLBL = null;
        schoolsLBL = null;
        districtLBLS = null;
        yearLBLS = null;
        asofLBLS = null;
        districtJLbl = null;
        yearJLbl = null;
        schoolsJLbl = null;
    }   //final void closeAction done

    /**
     * This title text is shared by the main frame and the setup dialog.
     */
    private String getVersion() {
        return new String(
            "JPAMS Student Vocational Education Export Program -- siVEDExportToFile_Update.java" + "       "
            + "v. 04.15.09 2:06 P.M. DEVTEAM/STATEDEPT");
    }
    //end getVersion method

    class SetupDialog extends JDialog {

        PAMSComboBox districtCBX;           //combo box used by setup dialog
        PAMSComboBox yearCBX;               //combo box used by setup dialog
        JTextField fileTxt;  //Textbox to hold full file path
        private String schoolsSelected = "";   //variable used to hold string of schools
        private stButton beginBTN = new stButton("Begin");  //Button which begins the process
        private stButton quitBTN = new stButton("Quit");      //Button which closes the dialog
        schoolPanel multSchoolPanel = new schoolPanel();
        JPanel multSchoolJPanel = new JPanel();                        //Panel for multiple schools
        Master master = null;
        private SysFile sysData = null;
        private String myYearS = "";
        private GetCurrYear getCurrYear = new GetCurrYear();
        miscDateTextField asOfDateTXT = new miscDateTextField(10);

        /**
         * Builds the combo boxes from the database and the school year, then restores the last
         * choices from stored preferences or, failing that, the older setup file. It lays out the
         * controls beside a red help text box and wires listeners that get both this dialog and
         * the outer instance. Finally it centers and shows itself.
         */
        public SetupDialog() {
            //SET THE TITLE OF THE SETUP DIALOG
            setTitle(getVersion());
            //INSTANTIATE ALL COMBO BOXES WITH DEFAULT DATA
            districtCBX = new PAMSComboBox(getDistricts());
            yearCBX = new PAMSComboBox(getYears());
            //SCHOOL PANELS
            multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim);
            fileTxt = new JTextField("");
            // String.valueOf on a null reference gives the text "null", so these checks turn unset
            // user values into empty strings before they reach miscPreferences.
            String securityDistrict = String.valueOf(userdistrict).trim();
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(userschool).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(login).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }
            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
                "siVEDExportToFile_Update", master.getConnection());
            //Try to get the data from the preference file
            try {
                districtCBX.setSelectedItem(myPreferences.getPreference("userDistrict"));
                yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
                asOfDateTXT.setText(myPreferences.getPreference("userAsOfDate"));
                multSchoolPanel.selectSetUpSchools(myPreferences.getPreference("userSchool"));

            //if no preference file data is available then check for the old text file.
            } catch (Exception prefError) {
                // The setup string holds records separated by "^", each a key and a value
                // separated by "*". "district*12^selectedschools*All" gives district=12 and
                // selectedschools=All, and a key with no "*" part maps to an empty string.
                String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);     //get String holding setup data
                HashMap setUp_hmp = new HashMap();                              //HashMap to hold parsed setup data
                StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
                while (tk1.hasMoreTokens()) {
                    String values = tk1.nextToken().toString();
                    StringTokenizer tk2 = new StringTokenizer(values, "*");
                    if (tk2.hasMoreTokens()) {
                        String key = tk2.nextToken().toString().trim();
                        String data;
                        if (tk2.hasMoreTokens()) {
                            data = tk2.nextToken().toString().trim();
                        } else {
                            data = "";
                        }
                        setUp_hmp.put(key, data);
                    }
                }

                String tmp = "";
                if (setUp_hmp.containsKey("district")) {
                    tmp = setUp_hmp.get("district").toString();
                    if (tmp != null) {
                        districtCBX.setSelectedItem(tmp);
                    } else {
                        districtCBX.setSelectedIndex(0);
                    }
                } else {
                    districtCBX.setSelectedIndex(0);
                }
                // In this fallback the year is the current one from GetCurrYear rather than a
                // saved value, and it also replaces the outer year field.
                year = getCurrYear.getDate();
                yearCBX.setSelectedItem(year);

                if (setUp_hmp.containsKey("asofdate")) {
                    tmp = setUp_hmp.get("asofdate").toString();
                    if (tmp != null) {
                        asOfDateTXT.setText(tmp);
                    }
                }
                // fileTxt is replaced here, before the sizing and listener registration below, so
                // the listeners attach to the field that is actually shown.
                fileTxt = new JTextField("");
                if (setUp_hmp.containsKey("filename")) {
                    tmp = setUp_hmp.get("filename").toString();
                    fileTxt = new JTextField(tmp); //Set saved file name
                    // filename keeps the saved path for setupChooser, which splits it at the last
                    // backslash.
                    filename = tmp;
                } else {
                    filename = "";
                }
                if (setUp_hmp.containsKey("selectedschools")) {
                    tmp = setUp_hmp.get("selectedschools").toString();
                    if (tmp != null) {
                        // The saved school string also becomes schoolS, so the info panel and
                        // print heading show it.
                        schoolS = tmp;
                        multSchoolPanel.selectSetUpSchools(schoolS);
                    }
                }
            }

            // Set sizes for each PAMSComboBox.
            districtCBX.setPreferredSize(new Dimension(50, 27));
            yearCBX.setPreferredSize(new Dimension(65, 27));
            fileTxt.setPreferredSize(new Dimension(190, 27));
            districtCBX.setBackground(PamsColors.butter);
            yearCBX.setBackground(PamsColors.butter);
            asOfDateTXT.setBackground(PamsColors.butter);
            fileTxt.setBackground(PamsColors.butter);

            // Declare/instantiate inner panels.
            JPanel northPNL = new JPanel(new BorderLayout());
            JPanel north1PNL = new JPanel(new FlowLayout());
            JPanel north2PNL = new JPanel(new BorderLayout());
            JPanel north2aPNL = new JPanel(new FlowLayout());
            JPanel north2bPNL = new JPanel(new FlowLayout());
            JPanel north3PNL = new JPanel(new FlowLayout());
            JPanel southPNL = new JPanel(new FlowLayout());
            JPanel rightPNL = new JPanel(new BorderLayout());
            JPanel leftPNL = new JPanel(new FlowLayout());

            //create help box
            JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helpsiVEDExportToFile]"));
            JScrollPane redboxSP = new JScrollPane(redboxTXT);
            redboxSP.getViewport().setPreferredSize(new Dimension(375, 300));

            // Set some layout properties.
            northPNL.setBorder(BorderFactory.createBevelBorder(1, Color.blue, Color.green));
            northPNL.setLayout(new BorderLayout());
            northPNL.setBackground(PamsColors.panelbg);
            north1PNL.setBackground(PamsColors.panelbg);
            north2PNL.setBackground(PamsColors.panelbg);
            north2aPNL.setBackground(PamsColors.panelbg);
            north2bPNL.setBackground(PamsColors.panelbg);
            north3PNL.setBackground(PamsColors.panelbg);
            southPNL.setBackground(PamsColors.panelbg);
            rightPNL.setBackground(PamsColors.panelbg);
            leftPNL.setBackground(PamsColors.panelbg);
            redboxTXT.setBackground(Color.red);
            redboxSP.setBackground(Color.red);
            multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(1));
            //FORMAT COMBO BOXES
            // Write listeners for each PAMSComboBox.
            districtCBX.addActionListener(new SiVEDExportToFileUpdateSetupDialogDistrictListener(this,
                siVEDExportToFile_Update.this));
            yearCBX.addActionListener(new SiVEDExportToFileUpdateSetupDialogYearListener(this,
                siVEDExportToFile_Update.this));

            // Add listener to asOfDateTXT
            this.asOfDateTXT.addMouseListener(new SiVEDExportToFileUpdateSetupDialogAsOfDateMouseListener(this,
                siVEDExportToFile_Update.this));
            // Add listener to file
            fileTxt.addMouseListener(new SiVEDExportToFileUpdateSetupDialogFileChooserMouseListener(this,
                siVEDExportToFile_Update.this));
            //FORMAT JAVA LABELS
            districtLBLS.setBackground(PamsColors.panelbg);
            yearLBLS.setBackground(PamsColors.panelbg);
            fileLBLS.setBackground(PamsColors.panelbg);
            asofLBLS.setBackground(PamsColors.panelbg);
            // Open panels and add components.

            north1PNL.add(districtLBLS);
            north1PNL.add(districtCBX);
            north1PNL.add(yearLBLS);
            north1PNL.add(yearCBX);
            north2aPNL.add(asofLBL);
            north2aPNL.add(asOfDateTXT);
            north2bPNL.add(fileLBLS);
            north2bPNL.add(fileTxt);
            north3PNL.add(multSchoolJPanel);
            north2PNL.add(north2aPNL, BorderLayout.NORTH);
            north2PNL.add(north2bPNL, BorderLayout.SOUTH);
            // Open principal panels and add components
            northPNL.add(north1PNL, BorderLayout.NORTH);
            northPNL.add(north2PNL, BorderLayout.CENTER);
            northPNL.add(north3PNL, BorderLayout.SOUTH);
            //SETUP SOUTH PANEL
            southPNL.add(beginBTN);
            southPNL.add(quitBTN);
            //SETUP RIGHT PANEL
            rightPNL.add(northPNL, BorderLayout.NORTH);
            rightPNL.add(southPNL, BorderLayout.SOUTH);
            //SETUP LEFT PANEL
            leftPNL.add(redboxSP);
            //ADD LISTENERS TO BUTTONS
            beginBTN.addActionListener(new SiVEDExportToFileUpdateSetupDialogBeginListener(this,
                siVEDExportToFile_Update.this));
            quitBTN.addActionListener(new SiVEDExportToFileUpdateSetupDialogQuitListener(this,
                siVEDExportToFile_Update.this));
            //ADD A LISTENER TO FILETXT FOR USE BY THE fileChooser
            fileTxt.addMouseListener(new SiVEDExportToFileUpdateSetupDialogFileHelpMouseListener(this,
                siVEDExportToFile_Update.this, redboxTXT));
            //ADD MOUSE LISTENER TO THE SCHOOLS BOXES
            multSchoolPanel.schTable.addMouseListener(new SiVEDExportToFileUpdateSetupDialogSchoolTableHelpMouseListener(this,
                siVEDExportToFile_Update.this, redboxTXT));
            multSchoolPanel.rightbutton_array[0].addMouseListener(new SiVEDExportToFileUpdateSetupDialogSelectAllHelpMouseListener(this,
                siVEDExportToFile_Update.this, redboxTXT));
            multSchoolPanel.rightbutton_array[1].addMouseListener(new SiVEDExportToFileUpdateSetupDialogUnselectAllHelpMouseListener(this,
                siVEDExportToFile_Update.this, redboxTXT));

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(rightPNL, BorderLayout.EAST);
            getContentPane().add(leftPNL, BorderLayout.WEST);
            // setSize is followed by pack, so the final size comes from the components' preferred
            // sizes; the dialog is then centered on the screen.
            setSize(700, 385);
            doLayout();
            pack();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = getSize();
            setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            // Because it shows itself here, the dialog appears as soon as the outer constructor
            // creates it.
            setVisible(true);

        //   end Setup Dialog constructor
        }

        /**
         * Lists each distinct non-blank district from the sponsor table, trimmed and in sorted
         * order. On an SQL error it shows a dialog and returns whatever was collected, which may
         * be nothing.
         */
        private Vector getDistricts() {
            Vector districtV = new Vector(1, 1);

            try {
                ResultSet rsData = dlink.executeQuery(
                    "select distinct ( spdistrict ) as district from sponsor where "
                    + "( btrim(spdistrict) != '' and spdistrict is not null ) "
                    + "order by district", false);
                rsData.beforeFirst();
                while (rsData.next()) {
                    districtV.add(rsData.getString("district").trim());
                }
                if (districtV.size() > 0) {
                    System.out.println("district OK");
                }

                rsData.close();

            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(this,
                    "SQL Error in Setup Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            }

            return districtV;
        }

        /**
         * Builds the year choices from the system school year, and also stores that year in the
         * outer schoolYearS. For "0910", initialYear is "2010", so the loop runs from 2005 to
         * 2012. Each entry pairs the last two digits of one year with the next, giving "0405"
         * through "1112", eight entries after a leading blank. The school year must be all digits,
         * or new Integer throws NumberFormatException.
         */
        private Vector getYears() {
            Vector yearV = new Vector(1, 1);
            sysData = new SysFile();
            myYearS = sysData.getSchoolYear();
            schoolYearS = myYearS;

            Integer YearInt = new Integer(schoolYearS);
            String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
            Integer x = YearInt;
            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange - 5;
            int lateYear = getRange + 2;
            int nextYear = getRange + 1;
            Integer NextYearInt = new Integer(nextYear);
            Integer nextYearInt = new Integer(nextYear + 1);

            Object Space = " ";

            // A blank first entry lets the combo box show no year at all.
            yearV.add(Space);                       //Place a space in the comboBox
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();

            for (int i = earlyYear; i < lateYear + 1; i++) {

                YearInt = new Integer(i);                                       //Integer data type
                String secondYear = YearInt.toString();                         //String Data type
                yearV.add(firstYear.substring(firstYear.length() - 2, firstYear.length())
                    + secondYear.substring(secondYear.length() - 2, secondYear.length()));
                firstYear = secondYear;

            }

            return yearV;
        }   //end for yearV method

        /**
         * Lets the user pick the export file and copies the chosen path into fileTxt.
         */
        final void setupChooser() {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("The file to be created...");
            String fileSetUp = fileTxt.getText();
            // The test reads fileTxt, but the split below uses the filename field. The default
            // "VEDsExport" in C:/ is used when the text is empty or filename has no backslash.
            if (fileSetUp.equals("") || filename.lastIndexOf("\\") < 0) {
                chooser.setSelectedFile(new File("VEDsExport"));
                chooser.setCurrentDirectory(new File("C:/"));
            } else {
                // A saved name is split at its last backslash into folder and file.
                chooser.setSelectedFile(new File(filename.substring(filename.lastIndexOf("\\"))));
                // For C:\out\ved.txt the folder becomes C:\out and the selected file \ved.txt,
                // keeping the backslash.
                chooser.setCurrentDirectory(new File(filename.substring(0, filename.lastIndexOf("\\"))));
            }
            // An open dialog is used, and only the chosen path is copied into fileTxt; cancelling
            // leaves the field as it was, and no file is created here.
            int result = chooser.showOpenDialog(this);

            if (result == JFileChooser.APPROVE_OPTION) {
                fileTxt.setText(chooser.getSelectedFile().getPath());
            }
        }

        /**
         * Normalizes typed text: six characters such as MMDDYY become MM/DD/YY, and eight
         * characters without a slash, MMDDYYYY, become MM/DD/YYYY; anything else passes through as
         * is. The result goes through GetADate, FormatDate and MiscFunctions.makeDate, and the
         * final string replaces the field's text.
         */
        public void showDate(JTextField datetxt) {
            String curDateStr = datetxt.getText();
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            // A null from GetADate becomes an empty string before FormatDate sees it.
            if (newDateStr == null) {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);

        }
        //end SetUpDialog inner class
    }

//End class siVEDExportToFile_Update
    }
