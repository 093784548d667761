/*
 * Exports students in grades 8 through 12 of a chosen district and year who have a vocational
 * record with a career intention to a comma-separated text file, and shows the same rows in a
 * sortable table. The constructor checks permissions, builds the main frame with an empty table,
 * and opens a setup dialog whose district, year, as-of date, file and school choices come from
 * stored preferences or from a setup file. When setTablePanel runs with opening set to false,
 * getData queries the students and picks each student's newest vocational record that is not
 * blank. It then writes a header and one line per kept student through writeRec into the shared
 * myFile writer, and collects the same values into dataV for the table. The frame then offers
 * printing of selected or all rows, column hiding, help, terms and closing.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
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
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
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
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

public class siVEDExportToFile_student_survey {

    /**
     * When true, getData echoes each finished export line to the console before writing it.
     */
    boolean debug = false;
    private boolean setupFound = false;
    /**
     * setTablePanel calls getData only when this is false, so the first build from the constructor
     * shows an empty table without querying the database or touching the export file.
     */
    boolean opening = true;

    /**
     * The same path string is read again by the setup dialog when stored preferences cannot be
     * applied.
     */
    private final String SET_UP_PATH = "jpams/siVEDExportToFile_student_survey.txt";
    miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

    /**
     * Passed to the print routine as the report title.
     */
    private static final String PROGRAM = "Vocational Student Survey Export";
    private static final String JAVAPROGRAM = "siVEDExportToFile_student_survey.java";
    private Master master;
    private DataLink dlink = null;
    /**
     * Access code: set from the security object when security mode is on, or "RW" when it is off;
     * checkSecurity treats "NA" as refusal.
     */
    private String Permit;
    private secadd thisadd;
    private boolean hasKP;
    String login = "";
    String userdistrict;
    String userschool;
    miscPreferences myPreferences;
    private SetupDialog setupDlg = null;
    Color pink = new Color(254, 82, 212);
    Color green = new Color(139, 229, 184);
    private Color tableColor = new Color(250, 251, 206);
    private Color tableHdrColor = new Color(204, 255, 255);
    /**
     * getData binds district, year and asofdate, in that order, as the first three query
     * parameters.
     */
    String district = "", year = "";
    String schoolYearS = "";
    String filename = "";
    private String beginOrEnd = "";
    String asofdate = "";
    /**
     * "All" or blank means no school filter in getData; otherwise a comma-separated list of school
     * numbers, each of which may be wrapped in single quotes.
     */
    String selectedSchoolS = "All";
    Vector selectedSchoolV = new Vector(1, 1);
    /**
     * Used only for display, in the info label and the print heading, not in the query.
     */
    String schoolS = "All";
    JPanel resultPanel = new JPanel(new BorderLayout());
    JPanel infoPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    private JMenu columnsMenu;
    private ComboMenuBar hideColBTN;
    private stButton termsBTN = new stButton("Terms");
    private stButton helpBTN = new stButton("Help");
    private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");
    Dimension buttonDim = new Dimension(125, 25);
    private miscDoTerms showTerms;
    // TABLE FORMAT OBJECTS
    private miscTableHide dataTableModel;
    private TableSorter dataTableSorter = new TableSorter();
    private JTable dataTable = new JTable();
    JScrollPane dataTableSP = new JScrollPane();
    private JLabel districtLBL = new JLabel("District: ", JLabel.RIGHT);
    private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel schoolsLBL = new JLabel("Schools: ", JLabel.RIGHT);
    private JLabel fileLBL = new JLabel("File: ", JLabel.RIGHT);
    private JLabel asofLBL = new JLabel("As Of Date: ", JLabel.RIGHT);
    // SETUP OBJECTS
    private JLabel districtLBLS = new JLabel("District: ", JLabel.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel fileLBLS = new JLabel("File: ", JLabel.RIGHT);
    private JLabel asofLBLS = new JLabel("As Of Date: ", JLabel.RIGHT);
    private JLabel districtJLbl = new JLabel();
    private JLabel yearJLbl = new JLabel();
    private JLabel schoolsJLbl = new JLabel();
    private JLabel asofJLbl = new JLabel();
    private JLabel fileJLbl = new JLabel();
    // OTHER
    private Thread qt;
    /**
     * Converts the row vectors in dataV into the two-dimensional array the table model is built
     * from.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * This order must match the order in which getData adds values to each row, the columnsVisible
     * flags and the checkbox positions in the hide menu.
     */
    private String[] colsArray = {"Year", "District", "School", "SSN", "Last Name", "First Name", "Grade", "Career Intention ID"};
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    /**
     * One flag per column name, at the same index as colNames.
     */
    private boolean[] columnsVisible;
    JFrame jframe = new JFrame(getVersion());
    private TableColumn column;
    /**
     * A single renderer instance shared by every column, so its background applies to the whole
     * table.
     */
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    /**
     * Rows filled by getData and read by setTablePanel; each row is a Vector of strings in
     * colsArray order.
     */
    private Vector dataV = new Vector();

/////////////////////////////////////////////////////////////////////
// FOR EXPORT FILE
/////////////////////////////////////////////////////////////////////
    FileWriter myFile;
    /**
     * Text of the record being built; writeRec writes whatever this holds at the moment it is
     * called.
     */
    private String line = "";

    /////////////////////////////////////////////////////////////////////////////////////
    // CONTRUCTORS
    /////////////////////////////////////////////////////////////////////////////////////
    public siVEDExportToFile_student_survey(Master m) {
        // The permission check comes first; if it refuses, the constructor returns before any
        // frame, table or dialog is built.
        this.master = m;
        if (!checkSecurity()) {
            return;
        }
        this.dlink = new DataLink(m);
        // Every column starts visible, matching the checked boxes that createCheckboxMenuItem
        // creates.
        this.columnsVisible = new boolean[colNames.size()];
        for (int i = 0; i < colNames.size(); i++) {
            columnsVisible[i] = true;
        }
        // ON FRAME
        jframe.setSize(1006, 565);
        // setTablePanel must run before addActionListeners, because it creates hideColBTN, which
        // addActionListeners uses.
        setTablePanel();
        addActionListeners();
        jframe.doLayout();
        // ON DIALOG
        setupDlg = new SetupDialog();
    }

    /**
     * Returns false only when the resulting permit is "NA". In security mode it also takes the
     * login, school and district from the security object for the preference lookup in the setup
     * dialog.
     */
    private boolean checkSecurity() {
        if (master.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            hasKP = true;
            thisadd = new secadd(master, "sis", "siVEDExportToFile_student_survey");
            Permit = thisadd.passType;
            login = thisadd.login;
            userschool = thisadd.schoolNumberS;
            userdistrict = thisadd.schoolDistrictS;
            // Any code other than "RW" or "RO" shows the permission message, but only "NA" makes
            // the method return false below.
            if (!(Permit.equals("RW")) && !(Permit.equals("RO"))) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
            }
        } else {
            // With security mode off, the user gets read-write access and login, school and
            // district stay unset.
            Permit = "RW";
        }
        if (Permit.equals("NA")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the info strip, the table and the button row, and then centers and shows the frame.
     * The info labels take the current district, year, school, as-of date and file name, so they
     * reflect the settings at the time of the call.
     */
    final void setTablePanel() {
        jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
        jframe.setBackground(PamsColors.panelbg);
        infoPanel.setBackground(PamsColors.panelbg);
        buttonPanel.setBackground(PamsColors.panelbg);
        resultPanel.setBackground(PamsColors.panelbg);
        // ADD SELECTED OPTIONS TO PANEL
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
        // CREATE TABLE & TABLE PANEL
        if (opening == false) {
            getData();
        }
        // fixVector receives dataV.size() rows and colNames.size() columns, for example 8 columns
        // for the names in colsArray.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), colNames.size());
        dataTableModel = new miscTableHide(obj, colNames);
        dataTableSorter = new TableSorter(dataTableModel);
        // The table shows the sorter rather than the raw model, so clicking a header reorders the
        // view without changing dataV.
        dataTable = new JTable(dataTableSorter);
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        dataTableSP = new JScrollPane(dataTable);
        new ExcelAdapter(dataTable);
        dataTable.getTableHeader().setBackground(tableHdrColor);
        setColumnWidthColor();
        // createMenus must run before the ComboMenuBar is built, because it creates and fills
        // columnsMenu.
        createMenus(dataTable);
        hideColBTN = new ComboMenuBar(columnsMenu);
        hideColBTN.setPreferredSize(buttonDim);
        hideColBTN.setBackground(green);
        buttonPanel.add(helpBTN);
        buttonPanel.add(setupBTN);
        buttonPanel.add(printBTN);
        buttonPanel.add(hideColBTN);
        buttonPanel.add(termsBTN);
        buttonPanel.add(closeBTN);
        resultPanel.add(infoPanel, BorderLayout.NORTH);
        resultPanel.add(dataTableSP, BorderLayout.CENTER);
        resultPanel.add(buttonPanel, BorderLayout.SOUTH);
        jframe.getContentPane().add(resultPanel);
        jframe.validate();
        jframe.setSize(916, 565);
        // The frame is clamped to the screen and then centered, with its top raised 15 pixels; on
        // a 1920x1080 screen the 916x565 frame lands at x=(1920-916)/2=502 and
        // y=(1080-565)/2-15=242.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = jframe.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);
        jframe.setVisible(true);
    }

    private void addActionListeners() {
        // Hover feedback: the column menu button turns pink under the mouse and returns to green
        // when the mouse leaves.
        hideColBTN.addMouseListener(new MouseAdapter() {

            public void mouseEntered(MouseEvent e) {
                hideColBTN.setBackground(pink);
            }

            public void mouseExited(MouseEvent e) {
                hideColBTN.setBackground(green);
            }
        });
        helpBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpsiVEDExportToFile_student_survey.java");
                appHelp = null;
            }
        });
        printBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // Today's date in MM/dd/yyyy form becomes the as-of heading of the printout; it is
                // not the setup as-of date.
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();
                String asOfDateTXT = displayf.format(date);
                String type = "District " + district;
                String opt1 = "Schools " + schoolS;
                String opt2 = "";
                // Only one print job runs at a time: a new print thread starts only if there is
                // none yet or the previous one has finished.
                if (qt == null || !qt.isAlive()) {
                    Vector colsV = new Vector(1, 1);
                    Vector dataV = new Vector(1, 1);
                    // If any rows are selected, only those are printed; otherwise every row
                    // currently in the table is printed.
                    if (dataTable.getSelectedRows().length > 0) {
                        int[] selectedRows = dataTable.getSelectedRows();
                        colsV = new Vector();
                        for (int i = 0; i < selectedRows.length; i++) {
                            for (int j = 0; j < dataTable.getColumnCount(); j++) {
                                // Values are read through the table view, so the printed rows
                                // follow the current sort order and the columns as the table
                                // currently shows them.
                                colsV.add(dataTable.getValueAt(selectedRows[i], j));
                            }
                            // A clone is stored because colsV is reused and cleared for the next
                            // row; storing colsV itself would leave every printed row empty.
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
                    for (int col = 0; col < dataTable.getColumnCount(); col++) {
                        // Headings come from the table's current column names, so they line up
                        // with the values collected above.
                        colsV.add(dataTable.getColumnName(col));
                    }
                    Vector headingsV = new Vector(colsV);
                    DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
                    // Printing runs on its own thread in landscape orientation, so the frame stays
                    // responsive.
                    qt = new Thread(new miscPrintFromTable(
                            dft, asOfDateTXT, year, type, PROGRAM, opt1, opt2,
                            0, "LANDSCAPE"));
                    qt.start();
                }
            }
        });
        setupBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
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
                // References are released before the frame is disposed.
                closeAction();
                jframe.dispose();
            }
        });
    }

    /**
     * Gives every column the shared yellow renderer and a width chosen by header text: 40 by
     * default, 50 for Year, District and School, 80 for SSN, 150 for the names and the career
     * intention, and 45 for Grade. It is called again after each column hide toggle, because a
     * structure change rebuilds the columns with default settings.
     */
    private void setColumnWidthColor() {
        for (int i = 0; i < dataTable.getColumnCount(); i++) {
            column = dataTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
            column.setPreferredWidth(40);
            renderer.setBackground(tableColor);
            if (column.getHeaderValue().equals("Year") || column.getHeaderValue().equals("District") || column.getHeaderValue().equals("School")) {
                column.setPreferredWidth(50);
            } else if (column.getHeaderValue().equals("SSN")) {
                column.setPreferredWidth(80);
            } else if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name")) {
                column.setPreferredWidth(150);
            } else if (column.getHeaderValue().equals("Grade")) {
                column.setPreferredWidth(45);
            } else if (column.getHeaderValue().equals("Career Intention ID")) {
                column.setPreferredWidth(150);
            }
        }
        // The viewport is colored too, so the area below the last row matches the cells.
        dataTableSP.getViewport().setBackground(tableColor);
    }

    /**
     * Runs the student query, writes the export file and fills dataV. A student is kept only if a
     * vocational record with some non-blank value exists and its career intention is not blank.
     * Each kept student produces exactly one table row and one file line, so the table and the
     * file always match.
     */
    private void getData() {
        // Clears rows from any earlier run so they are not appended twice.
        dataV.removeAllElements();
        boolean vocFound = false;
        String[] voclabels = {"Career Intention ID"};
        Vector colsV = new Vector(1, 1);
        try {
            // Looked up once per student; rows come back oldest to newest by voyear, and the loop
            // below walks them in reverse.
            PreparedStatement selectVocational = dlink.prepareStatement(
                    "select * from vocational where vosidno = ? order by voyear", false);
            PAMSFrame.getConnection().createStatement();
            // DISTINCT ON keeps the first row for each school and SSN pair in the ORDER BY order.
            // The grade test keeps 8 through 12, so "07" is dropped and "12" is kept. Students
            // with no leave date, or one on or after the as-of date, are included.
            String sql = "select distinct on (stschool, stssn) stlname, stfname, stssn, stschool, stgrade, stsidno from stu0001 "
                    + "where stdistrict = ? and styear = ? "
                    + "and to_number(stgrade,'99') > 7 and to_number(stgrade,'99') < 13 "
                    + "and (stldate is null or to_date(stldate :: date, 'YYYY-MM-DD') >= cast(? as date)) ";
            // add selected schools
            Vector schoolParams = new Vector();
            // Example: "'001','002'" becomes the parameters 001 and 002 and the clause "and
            // stschool in (?, ?)". The values are bound as parameters rather than pasted into the
            // SQL.
            if (!selectedSchoolS.equals("All") && !selectedSchoolS.trim().equals("")) {
                StringTokenizer schoolTk = new StringTokenizer(selectedSchoolS, ",");
                while (schoolTk.hasMoreTokens()) {
                    schoolParams.add(stripQuotes(schoolTk.nextToken()));
                }
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < schoolParams.size(); i++) {
                    marks.append(i == 0 ? "?" : ", ?");
                }
                if (schoolParams.size() > 0) {
                    sql += "and stschool in (" + marks + ") ";
                }
            }
            sql += "order by stschool, stssn";

            System.out.println("selection of records is:  " + sql);
            PreparedStatement selectData = dlink.prepareStatement(sql, true);
            // The binding order must match the order of the placeholders in sql: district, year,
            // as-of date, then each school.
            int paramIdx = 1;
            selectData.setString(paramIdx++, district);
            selectData.setString(paramIdx++, year);
            selectData.setString(paramIdx++, asofdate);
            for (int i = 0; i < schoolParams.size(); i++) {
                selectData.setString(paramIdx++, (String) schoolParams.get(i));
            }
            ResultSet rsData = selectData.executeQuery();
            // The header line is written before any rows, so the file holds a header even when no
            // student qualifies.
            line = "Beginning School Session Year, District ID, School ID, Student's SSN/State ID Number, Last Name, ";
            line += "First Name, Grade Level, Career Intention ID";
            line += "\n";
            writeRec();

            // first() only tests for at least one row; beforeFirst() rewinds so that next() starts
            // on the first student. This needs a result set that allows the cursor to move
            // backwards.
            if (rsData.first()) {
                rsData.beforeFirst();
                while (rsData.next()) {
                    selectVocational.setString(1, rsData.getString("stsidno"));
                    ResultSet vocRS = selectVocational.executeQuery();
                    vocFound = false;
                    try {
                        if (vocRS.first()) {
                            // Starting after the last row and calling previous() visits the newest
                            // year first. The break leaves vocRS on the chosen row, which is read
                            // below for vocareerint.
                            vocRS.afterLast();
                            while (vocRS.previous()) {
                                if (!checkBlank(vocRS, rsData.getString("stsidno"))) {
                                    vocFound = true;
                                    break;  // found a vocational record - only the most recent one will be used
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (!vocFound) {
                        continue;
                    }
                    // Each value goes both into colsV for the table and into line for the file, in
                    // colsArray order.
                    colsV = new Vector(1, 1);
                    line = "";
                    colsV.add(pePersonnelFunctions.formatYear(year));
                    line = pePersonnelFunctions.formatYear(year);
                    line += ",";
                    colsV.add(district);
                    // The District ID field is the district padded to 3 characters. The School ID
                    // field is the padded district followed at once by the padded school: district
                    // "12" and school "5" give "12 ,12 5  ".
                    line += padWithSpaces(district, 3);
                    line += ",";
                    line += padWithSpaces(district, 3);
                    // Same pattern for school, SSN, last name, first name and grade: null becomes
                    // spaces, and any other value is trimmed and right-padded to 3, 9, 30, 20 and
                    // 2 characters. Longer values are written in full, not cut.
                    if (rsData.getString("stschool") == null) {
                        colsV.add("");
                        line += padWithSpaces("", 3);
                    } else {
                        colsV.add(rsData.getString("stschool").trim());
                        line += padWithSpaces(rsData.getString("stschool").trim(), 3);
                    }
                    line += ",";
                    if (rsData.getString("stssn") == null) {
                        colsV.add("");
                        line += padWithSpaces("", 9);
                    } else {
                        colsV.add(rsData.getString("stssn").trim());
                        line += padWithSpaces(rsData.getString("stssn").trim(), 9);
                    }
                    line += ",";
                    if (rsData.getString("stlname") == null) {
                        colsV.add("");
                        line += padWithSpaces("", 30);
                    } else {
                        colsV.add(rsData.getString("stlname").trim());
                        line += padWithSpaces(rsData.getString("stlname").trim(), 30);
                    }
                    line += ",";
                    if (rsData.getString("stfname") == null) {
                        colsV.add("");
                        line += padWithSpaces("", 20);
                    } else {
                        colsV.add(rsData.getString("stfname").trim());
                        line += padWithSpaces(rsData.getString("stfname").trim(), 20);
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
                    // The career intention is taken from the vocational row chosen above; null is
                    // treated as blank.
                    String careerInt = vocRS.getString("vocareerint")==null?"":vocRS.getString("vocareerint").trim();
                    if (careerInt.equals("")) {
                        colsV.add("");
                        line += " ";
                    } else {
                        colsV.add(careerInt);
                        line += careerInt;
                    }
                    // A blank career intention drops the student entirely: nothing goes into dataV
                    // and the line is never written.
                    if (careerInt.equals("")) {
                        continue;
                    }
                    dataV.add(colsV);
                    line += "\n";
                    if (debug) {
                        System.out.println("Line Data is :  " + line);
                    }
                    writeRec();
                }
            }
            if (dataV.size() > 0) {
                System.out.println("data OK");
            }
            rsData.close();
            // The writer is closed here after the last record, so later writeRec calls on the same
            // writer would fail.
            myFile.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(jframe, "SQL Error in getData Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(jframe, "IO Error in getData Method.\n" + ioe, "IO ERROR", JOptionPane.ERROR_MESSAGE);
        }
        // With no qualifying students, one row of empty strings is added so the table still has a
        // row for every column.
        if (dataV.size() == 0) {
            colsV = new Vector(1, 1);
            for (int i = 0; i < colNames.size(); i++) {
                colsV.add("");
            }
            dataV.add(colsV);
        }
    }

    /**
     * Returns true when every checked column of the current vocational row is null, blank or "N".
     * The first other value, for example "Y", makes it return false at once.
     */
    private boolean checkBlank(ResultSet rs, String sidno) {
        String data;
        try {
            int columnCount = rs.getMetaData().getColumnCount();
            // JDBC columns are numbered from 1, so the loop checks column 6 up to, but not
            // including, the last column; the first five and the last are ignored.
            for (int i = 6; i < columnCount; i++) {
                data = rs.getString(i)==null?"":rs.getString(i).trim();
                if(!data.equals("N") && !data.equals("") ) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(jframe, "Error getting vocational data for sidno " + sidno + ":\n" + e, "ERROR", JOptionPane.ERROR_MESSAGE);
            return true;
        }
    }

    final void setupStatements() {
    }

    /**
     * Removes one pair of surrounding single quotes after trimming: " '001' " gives "001". A lone
     * "'" stays as it is, because at least two characters are needed.
     */
    private String stripQuotes(String value) {
        String v = value.trim();
        if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    /**
     * Right-pads with spaces up to length and never truncates: ("12", 3) gives "12 " and ("1234",
     * 3) gives "1234".
     */
    private String padWithSpaces(String str, int length) {
        for (int i = str.length(); i < length; i++) {
            str += " ";
        }
        return str;
    }

    /**
     * Writes the shared line field, so callers must set line before calling this. Errors are
     * reported to the console and in a dialog, and the export goes on.
     */
    private void writeRec() {
        try {
            myFile.write(line);
        } catch (Exception e) {
            System.out.println("An error occurred while writing file, in writeRec() in siVEDExportToFile_Student_Survey!");
            System.out.println("record: " + line);
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while writing record for " + line.substring(23) + ", in writeRec() in siVEDExportToFile_student_survey!", "FILE ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Menu item 0 is a plain "Hide Columns" entry, so the checkbox for column c sits at menu
     * component c+1.
     */
    private void createMenus(JTable myTable) {
        columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        System.out.println("columnNames: " + colNames.size());
        for (int i = 0; i < colNames.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
        }
    }

    /**
     * The checkbox text is the column name, and its action command matches that name back to a
     * column index. The listener then updates that column's flag and rebuilds the table columns.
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
                    System.out.println("colNames.size(): " + colNames.size());
                    for (int c = 0; c < colNames.size(); c++) {
                        String colName = colNames.get(c).toString();
                        if (event.equals(colName)) {
                            // The +1 skips the plain label item added first in createMenus.
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            // The hide state is read from the checkbox itself, so the same item
                            // both hides and shows the column.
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
     * Empties the panels and clears references to the dialog, settings, panels, buttons, labels
     * and models. It is meant to run just before the frame is disposed, since later use of these
     * fields would meet nulls.
     */
    final void closeAction() {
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

    }

    /**
     * Title text for the main frame and the setup dialog; the frame's field initializer calls it,
     * so it must not rely on fields set in the constructor.
     */
    private String getVersion() {
        return new String("JPAMS Vocational Student Survey Export Program -- siVEDExportToFile_student_survey.java       v. 04.15.09 1:37 P.M. ACME/XY");
    }

/////////////////////////////////////////////////////////////////////////////////////
// INNOER CLASS -- SETUP DIALOG
/////////////////////////////////////////////////////////////////////////////////////
    class SetupDialog extends JDialog {

        PAMSComboBox districtCBX;
        PAMSComboBox yearCBX;
        JTextField fileTxt;
        private String schoolsSelected = "";
        private stButton beginBTN = new stButton("Begin");
        private stButton quitBTN = new stButton("Quit");
        // GENERIC TO ALL
        schoolPanel multSchoolPanel = new schoolPanel();
        JPanel multSchoolJPanel = new JPanel();
        Master master = null;
        private SysFile sysData = null;
        private String myYearS = "";
        private GetCurrYear getCurrYear = new GetCurrYear();
        /**
         * As-of date field, 10 columns wide.
         */
        miscDateTextField asOfDateTXT = new miscDateTextField(10);

        /**
         * Builds the district and year choices, applies saved preferences or the setup file, lays
         * out the form with a red help box on the left, and attaches listeners that receive both
         * this dialog and the export screen. It ends by showing itself.
         */
        public SetupDialog() {
            setTitle(getVersion());
            fileTxt = new JTextField("");
            districtCBX = new PAMSComboBox(getDistricts());

            yearCBX = new PAMSComboBox(getYears());
            // The school panel is built with the district and year values in place when the dialog
            // is created, before any preference or setup value is applied.
            multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, PamsColors.panelbg, green, pink, buttonDim);
            ////////////////////////////////////////////////////////////////////////////////
            // MY PREFERENCES SETUP
            ////////////////////////////////////////////////////////////////////////////////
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

            // Preferences are keyed by district, school, login and the program name.
            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "siVEDExportToFile_student_survey", Master.getConnection());

            // MY PREFERENCES
            try {

                // try the stored preferences first, fall back to the setup file if they fail
                districtCBX.setSelectedItem(myPreferences.getPreference("userDistrict"));
                yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
                asOfDateTXT.setText(myPreferences.getPreference("userAsOfDate"));
                multSchoolPanel.selectSetUpSchools(myPreferences.getPreference("userSchool"));

            } catch (Exception prefError) {
                // grab a hashmap
                String SET_UP_PATH = setup_obj.getSetUpData("jpams/siVEDExportToFile_student_survey.txt");
                HashMap setUp_hmp = new HashMap();
                StringTokenizer tk1 = new StringTokenizer(SET_UP_PATH, "^");
                // fill the hashmap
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
                // test for each item in hashmap & replace the text if exits
                String tmp = "";
                // A missing district key selects the first district in the list.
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

                // automatically default to the current year
                year = getCurrYear.getDate();
                yearCBX.setSelectedItem(year);

                if (setUp_hmp.containsKey("asofdate")) {
                    tmp = setUp_hmp.get("asofdate").toString();
                    if (tmp != null) {
                        asOfDateTXT.setText(tmp);
                    }
                }

                // fileTxt is replaced here. The listeners and the panel added further down attach
                // to this replacement, so the order must stay as it is. The export screen's
                // filename follows the setup value or becomes empty.
                fileTxt = new JTextField("");
                if (setUp_hmp.containsKey("filename")) {
                    tmp = setUp_hmp.get("filename").toString();
                    fileTxt = new JTextField(tmp);
                    filename = tmp;
                } else {
                    filename = "";
                }
                // test for multibox
                if (setUp_hmp.containsKey("selectedschools")) {
                    tmp = setUp_hmp.get("selectedschools").toString();
                    if (tmp != null) {
                        schoolS = tmp;
                        multSchoolPanel.selectSetUpSchools(schoolS);
                    }
                }

            }
            districtCBX.setPreferredSize(new Dimension(50, 27));
            yearCBX.setPreferredSize(new Dimension(65, 27));
            fileTxt.setPreferredSize(new Dimension(190, 27));
            districtCBX.setBackground(PamsColors.butter);
            yearCBX.setBackground(PamsColors.butter);
            asOfDateTXT.setBackground(PamsColors.butter);
            fileTxt.setBackground(PamsColors.butter);
            // JPanels
            JPanel northPNL = new JPanel(new BorderLayout());
            JPanel north1PNL = new JPanel(new FlowLayout());
            JPanel north2PNL = new JPanel(new BorderLayout());
            JPanel north2aPNL = new JPanel(new FlowLayout());
            JPanel north2bPNL = new JPanel(new FlowLayout());
            JPanel north3PNL = new JPanel(new FlowLayout());
            JPanel southPNL = new JPanel(new FlowLayout());
            JPanel rightPNL = new JPanel(new BorderLayout());
            JPanel leftPNL = new JPanel(new FlowLayout());
            // HELP Screen
            JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helpsiVEDExportToFile_student_survey]"));
            JScrollPane redboxSP = new JScrollPane(redboxTXT);
            // BACK GROUND COLORS
            redboxSP.getViewport().setPreferredSize(new Dimension(375, 300));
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
            // District and year changes are handled by listeners that receive both the dialog and
            // the export screen.
            districtCBX.addActionListener(new SiVEDExportToFileStudentSurveySetupDialogDistrictListener(this,
                    siVEDExportToFile_student_survey.this));
            yearCBX.addActionListener(new SiVEDExportToFileStudentSurveySetupDialogYearListener(this,
                    siVEDExportToFile_student_survey.this));
            asOfDateTXT.addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogAsOfDateMouseListener(this,
                    siVEDExportToFile_student_survey.this));
            fileTxt.addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogFileChooserMouseListener(this,
                    siVEDExportToFile_student_survey.this));
            districtLBLS.setBackground(PamsColors.panelbg);
            yearLBLS.setBackground(PamsColors.panelbg);
            fileLBLS.setBackground(PamsColors.panelbg);
            asofLBLS.setBackground(PamsColors.panelbg);
            north1PNL.add(districtLBLS);
            north1PNL.add(districtCBX);
            north1PNL.add(yearLBLS);
            north1PNL.add(yearCBX);
            north2aPNL.add(asofLBL);
            north2aPNL.add(asOfDateTXT);
            north2bPNL.add(fileLBLS);
            north2bPNL.add(fileTxt);
            // BORDER LAYOUT
            north3PNL.add(multSchoolJPanel);
            north2PNL.add(north2aPNL, BorderLayout.NORTH);
            north2PNL.add(north2bPNL, BorderLayout.SOUTH);
            northPNL.add(north1PNL, BorderLayout.NORTH);
            northPNL.add(north2PNL, BorderLayout.CENTER);
            northPNL.add(north3PNL, BorderLayout.SOUTH);
            southPNL.add(beginBTN);
            southPNL.add(quitBTN);
            // BORDER LAYOUT
            rightPNL.add(northPNL, BorderLayout.NORTH);
            rightPNL.add(southPNL, BorderLayout.SOUTH);
            leftPNL.add(redboxSP);
            // ACTION LISTENERS
            beginBTN.addActionListener(new SiVEDExportToFileStudentSurveySetupDialogBeginListener(this,
                    siVEDExportToFile_student_survey.this));
            // quit
            quitBTN.addActionListener(new SiVEDExportToFileStudentSurveySetupDialogQuitListener(this,
                    siVEDExportToFile_student_survey.this));
            // These help listeners receive the red text area so they can change the help shown
            // there.
            fileTxt.addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogFileHelpMouseListener(this,
                    siVEDExportToFile_student_survey.this, redboxTXT));
            multSchoolPanel.schTable.addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogSchoolTableHelpMouseListener(this,
                    siVEDExportToFile_student_survey.this, redboxTXT));

            multSchoolPanel.rightbutton_array[0].addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogSelectAllHelpMouseListener(this,
                    siVEDExportToFile_student_survey.this, redboxTXT));

            multSchoolPanel.rightbutton_array[1].addMouseListener(new SiVEDExportToFileStudentSurveySetupDialogUnselectAllHelpMouseListener(this,
                    siVEDExportToFile_student_survey.this, redboxTXT));

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(rightPNL, BorderLayout.EAST);
            getContentPane().add(leftPNL, BorderLayout.WEST);
            // pack() later resizes the dialog to its contents' preferred size, so the final size
            // comes from the panels rather than 700x385.
            setSize(700, 385);
            doLayout();
            pack();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = getSize();
            // Centers the packed dialog on the screen before showing it.
            setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            setVisible(true);
        }

        /////////////////////////////////////////////////////////////////////////////////////
        // DISTRICT COMBO
        /////////////////////////////////////////////////////////////////////////////////////
        private Vector getDistricts() {
            // Returns the distinct, trimmed, non-blank district codes from sponsor, in sorted
            // order. On a SQL error it reports the error and returns what it has collected,
            // possibly an empty list.
            Vector districtV = new Vector(1, 1);
            try {
                PAMSFrame.getConnection().createStatement();
                ResultSet rsData = dlink.executeQuery("select distinct ( spdistrict ) as district from sponsor where ( btrim(spdistrict) != '' and spdistrict is not null ) order by district", true);
                rsData.beforeFirst();
                while (rsData.next()) {
                    districtV.add(rsData.getString("district").trim());
                }

                if (districtV.size() > 0) {
                    System.out.println("district OK");
                }
                rsData.close();
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(this, "SQL Error in Setup Method.\n" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            }
            return districtV;
        }

        /////////////////////////////////////////////////////////////////////////////////////
        // YEARS COMBO
        /////////////////////////////////////////////////////////////////////////////////////
        private Vector getYears() {
            // Builds the school-year choices around the system school year: a leading blank, then
            // eight four-digit pairs from five years before to two years after.
            Vector yearV = new Vector(1, 1);
            this.sysData = new SysFile();
            this.myYearS = this.sysData.getSchoolYear();
            schoolYearS = myYearS;
            System.out.println("not working = " + schoolYearS);
            // A school year that is not numeric throws NumberFormatException here, before any list
            // is built.
            Integer YearInt = new Integer(schoolYearS);
            // Example: school year "0809" gives "2009", so the range runs from 2004 to 2011.
            String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
            Integer integer = YearInt;
            int getRange = Integer.parseInt(initialYear);
            // adjust your range based on needs
            int earlyYear = getRange - 5;
            int lateYear = getRange + 2;
            int nextYear = getRange + 1;
            Integer nextYearInt = new Integer(nextYear);
            Integer farYearInt = new Integer(nextYear + 1);
            Object Space = (Object) " ";
            yearV.add(Space);
            // each entry is a two-digit year pair, e.g. "0809"
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();
            // Each entry joins the last two digits of the previous year and the current year: with
            // "2003" as the starting previous year, the loop yields "0304", "0405" and so on up to
            // "1011".
            for (int i = earlyYear; i < lateYear + 1; i++) {
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length())
                        + secondYear.substring(secondYear.length() - 2, secondYear.length()));
                firstYear = secondYear;
            }
            return yearV;
        }

        /**
         * Opens a file chooser for the export target and copies the chosen path into fileTxt.
         */
        final void setupChooser() {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("The file to be created...");
            String fileSetUp = fileTxt.getText();
            // An empty field, or a saved filename without a backslash, starts at "VEDsExport" in
            // C:/.
            if (fileSetUp.equals("") || filename.lastIndexOf("\\") < 0) {
                chooser.setSelectedFile(new File("VEDsExport"));
                chooser.setCurrentDirectory(new File("C:/"));

            } else {
                // The saved filename is split at its last backslash: "C:\exports\ved.txt" gives
                // the directory "C:\exports" and the file "\ved.txt", with the backslash kept.
                chooser.setSelectedFile(new File(filename.substring(filename.lastIndexOf("\\"))));
                chooser.setCurrentDirectory(new File(filename.substring(0, filename.lastIndexOf("\\"))));
            }
            int result = chooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION) {
                // Only the text field is updated; the export screen's filename field is not
                // changed here.
                fileTxt.setText(chooser.getSelectedFile().getPath());
            }
        }

        /**
         * Normalizes what the user typed into a date field and writes the result back into the
         * same field.
         */
        public void showDate(JTextField datetxt) {
            String curDateStr = datetxt.getText();
            // Six digits are split 2-2-2 into MM/DD/YY, and eight digits without a slash are split
            // 2-2-4 into MM/DD/YYYY. Any other input goes on unchanged.
            if (curDateStr.length() == 6) {
                //do reformat
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month +"/"+ day +"/"+ year;
            }
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                //do reformat
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month +"/"+ day +"/"+ year;
            }

            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            // The text then passes through GetADate, FormatDate and MiscFunctions.makeDate in
            // turn; a null result from GetADate is treated as an empty string.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
    }

}
