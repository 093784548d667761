package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.errorCodeList;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.stButton;

public class PEP210Auditor {
    /**
     * <p> PEP210Auditor Class: the task of PEP210Auditor's class is to
     * check the PEP210 data of a district and list the errors found. </p>
     *
     * Options available are Print, Save, Hide Unhide columns, Use terms, and Quit application.
     * <p>The Quit option clears the button panel, the result panel with all its components.
     * Also clears the data table, its scroll pane, the information panel and all its components,
     * and releases the references to the objects created in the class.</p>
     *
     */

    DataLink dl = null;
    private boolean debug = false;
    private boolean setupFound = false;  // is flag to show if any setup was found
    private boolean opening = true;
    private final String SET_UP_PATH = "jpams/PEP210Auditor.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    private static final  String PROGRAM = "PEP210 Data Auditor";
    private static final String JAVAPROGRAM = "PEP210Auditor";
    private static final String VERSION = "v05.04.08 AMAC";
    private Master master;
    private SetupDialog setupDlg = null;
    private Color butter = new Color(250, 251, 203);
    private Color green = new Color(139, 229, 184);
    private Color pink = new Color(254, 82, 212);
    private Color tableColor = new Color(250, 251, 206); // default table color
    private Color tableHdrColor = new Color(204, 255, 255);  // blue header background
    private String district = "";
    private String school = "";
    private String year = "";
    private String sessionyear = "";
    private String pepfile = "";
    private String curfile = "";
    private JPanel resultPanel = new JPanel(new BorderLayout());
    private JPanel infoPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    // Menu items
    private JMenuBar MenuBar = new JMenuBar();
    private JMenuItem SaveItem = new JMenuItem("Save Audit Report");
    private JMenuItem PrintItem = new JMenuItem("Print Audit Report");
    private JMenuItem PrintItem1 = new JMenuItem("Print Error Records Only");
    private JMenuItem ExitItem = new JMenuItem("Exit");
    //End Menu Items
    private JMenu columnsMenu; // Menu Items
    private ComboMenuBar hideColBTN;
    private stButton helpBTN = new stButton("Help");
    private stButton errcdlistBTN = new stButton("Err Cd List");
    private stButton printBTN = new stButton("Print");
    private stButton setupBTN = new stButton("Setup");
    private stButton termsBTN = new stButton("Terms");
    private stButton closeBTN = new stButton("Quit");
    private Dimension buttonDim = new Dimension(125, 25);
    private miscDoTerms showTerms;
    private miscTableHide dataTableModel;
    private TableSorter dataTableSorter = new TableSorter();
    private JTable dataTable = new JTable();
    private JScrollPane dataTableSP = new JScrollPane();
    private JLabel districtLBL = new JLabel("District: ", SwingConstants.RIGHT);
    private JLabel schoolLBL = new JLabel("School: ", SwingConstants.RIGHT);
    private JLabel yearLBL = new JLabel("Year: ", SwingConstants.RIGHT);
    // Setup labels
    private JLabel districtLBLS = new JLabel("District: ", SwingConstants.RIGHT);
    private JLabel schoolLBLS = new JLabel("School: ", SwingConstants.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
    private JLabel districtJLbl = new JLabel();
    private JLabel schoolJLbl = new JLabel();
    private JLabel yearJLbl = new JLabel();
    private Thread qt;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private String[] colsArray = {
        "Sys Ind", "Trans Cd", "Beginning School Session (yyyy)", "Sponsor", "Site Cd", "SSN", "Employ Begin",
        "Obj", "Func", "Class Cd", "12 Hr", "Name", "Staff ID", "Error Codes"
    };
    private String[] tooltips = colsArray;
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    private boolean[] columnsVisible = new boolean[colNames.size()];
    private JFrame jframe = new JFrame(getVersion());
    private TableColumn column = null;
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); // coding color for table columns
    private Vector colsV = new Vector();
    private Vector dataV = new Vector();
    private DisplayMessage dm;
    private boolean checkForErrorDuringCreate = false;
    public boolean errorDuringCreate = false;
    public String ssnToCheck = "All";
    private errorCodeList errorCodeListDLG;
    private Vector errCodesV = new Vector(java.util.Arrays.asList(new String[]{"001 Invalid System Indicator",
            "003 Invalid Beginning School Session Year",
            "004 Invalid Sponsor Code",
            "007 Invalid Site Code",
            "285 Invalid Class Code",
            "286 No matching Site-Position record",
            "295 Invalid Twelve-Hour Flag",
            "296 Twelve-Hour Flag Invalid Without Teaching Certificate Code"}));
    private Vector curV = new Vector(1, 1);
    private BufferedReader inFile;
    private int size = 0;
    // JFileChooser to use to get the files
    private JFileChooser chooser = new JFileChooser();

    /**
     * PEP210Auditor(Master m)
     * Used when there is no data sent (no district, school or year);
     * the setup dialog is opened to get them.
     *
     * Options:
     * [1] createMenus(dataTable); To create the check menu with all columns
     * [2] setTablePanel() To setup the table, buttons and menu bar.
     * [3] addActionListeners()  Add listeners to all buttons
     * [4] setupDlg  The setup dialog
     *
     * @param m The Master to create the object.
     */
    public PEP210Auditor(Master m) {
        master = m;
        try {
            this.dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        // All columns start out visible. This must be set before createMenus, which builds the
        // checkboxes from these flags.
        for (int i = 0; i < colNames.size(); i++) {
            columnsVisible[i] = true;
        }
        jframe.setSize(916, 565);
        createMenus(dataTable);
        hideColBTN = new ComboMenuBar(columnsMenu);
        setTablePanel();
        jframe.doLayout();
        addActionListeners();
        addMenuActionListeners();
        // The setup dialog is modal, so this constructor waits here until Continue or Cancel is
        // pressed.
        setupDlg = new SetupDialog(jframe);
    }

    /**
     *    PEP210Auditor(Master m,String districtS, String schoolS, String yearS)
     * Options:
     * [2] createMenus(dataTable); To create the check menu with all columns
     * [3] hideColBTN = new ComboMenuBar(columnsMenu);
     * [4] jframe.doLayout();
     * [5] addActionListeners();  Add listeners to all buttons
     *
     * @param m Master
     * @param districtS String
     * @param schoolS String
     * @param yearS String
     */
    public PEP210Auditor(Master m, String districtS, String schoolS, String yearS) {
        master = m;
        try {
            this.dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        for (int i = 0; i < colNames.size(); i++) {
            columnsVisible[i] = true;
        }
        jframe.setSize(916, 565);
        district = districtS;
        school = schoolS;
        year = yearS;
        // The session year is made from the last two digits of the year and the next year, padded
        // to two digits. "2004" gives "0405" and "2009" gives "0910".
        int temp = Integer.parseInt(year.substring(2));
        if (temp + 1 > 9) {
            sessionyear = year.substring(2) + Integer.toString(++temp);
        } else {
            sessionyear = year.substring(2) + "0" + Integer.toString(++temp);
        }
        createMenus(dataTable);
        hideColBTN = new ComboMenuBar(columnsMenu);
        setTablePanel();
        jframe.doLayout();
        addActionListeners();
        addMenuActionListeners();
        jframe.setVisible(true);
        // opening is set to false before setScrollPane, so the table loads data through getData.
        opening = false;
        setScrollPane();
        jframe.validate();
    }

    /**
     * PEP210Auditor(Master m,String districtS, String schoolS, String yearS, String ssnToCheckS)
     * Constructor with the SSN to check. No screen is built;
     * the data is only audited when the SSN to check is "All".
     *
     * @param m Master
     * @param districtS String
     * @param schoolS String
     * @param yearS String
     * @param ssnToCheckS String
     */
    public PEP210Auditor(Master m, String districtS, String schoolS, String yearS, String ssnToCheckS) {
        master = m;
        try {
            this.dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        district = districtS;
        school = schoolS;
        year = yearS;
        // This uses the same session year rule as the three-argument constructor. "2004" gives
        // "0405".
        int temp = Integer.parseInt(year.substring(2));
        if (temp + 1 > 9) {
            sessionyear = year.substring(2) + Integer.toString(++temp);
        } else {
            sessionyear = year.substring(2) + "0" + Integer.toString(++temp);
        }
        // No window or table is built here. Callers read errorDuringCreate after construction, and
        // the audit runs only when ssnToCheck is "All".
        checkForErrorDuringCreate = true;
        ssnToCheck = ssnToCheckS;
        opening = false;
        if (ssnToCheck.equals("All")) {
            getData();
        }
    }


    /*-------------------------------------------------------
     * addActionListeners() Method
     * The following actionListeners are added in this method
     * [1] hideColBTN.addMouseListener
     * [2] helpBTN.addActionListener
     * [3] errcdlistBTN.addActionListener
     * [4] printBTN.addActionListener
     * [5] setupBTN.addActionListener
     * [6] termsBTN.addActionListener
     * [7] closeBTN.addActionListener
     * -------------------------------------------------------
     */
    private void addActionListeners() {

        hideColBTN.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                hideColBTN.setBackground(pink);
                hideColBTN.setForeground(butter);
            }

            public void mouseExited(MouseEvent e) {
                hideColBTN.setBackground(green);
                hideColBTN.setForeground(Color.black);
            }
        });
        helpBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent anEvent) {
                ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpPEP210Auditor");
                appHelp = null;
            }
        });
        errcdlistBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent anEvent) {
                if (errorCodeListDLG == null)
                {
                    errorCodeListDLG = new errorCodeList(jframe, errCodesV, "PEP210 Data Auditor");
                }
            }
        });
        printBTN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent anEvent) {
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();
                String asOfDateTXT = displayf.format(date);
                String type = "District " + district;
                String opt1 = "School" + school;
                String opt2 = "As Of Date " + asOfDateTXT;
                // Selected rows are printed when there are any. Otherwise every row is printed,
                // with all the visible columns.
                if (qt == null || !qt.isAlive()) {
                    Vector colsV = new Vector(1, 1);
                    Vector printV = new Vector(1, 1);
                    if (dataTable.getSelectedRows().length > 0) {
                        int selectedRows[] = dataTable.getSelectedRows();
                        colsV = new Vector();
                        for (int i = 0; i < selectedRows.length; i++) {
                            for (int j = 0; j < dataTable.getColumnCount(); j++) {
                                colsV.add(dataTable.getValueAt(selectedRows[i], j));
                            }
                            // The row is cloned before the shared vector is cleared, so each
                            // printed row keeps its own values.
                            printV.add(colsV.clone());
                            colsV.removeAllElements();
                        }
                    } else {
                        colsV = new Vector();
                        for (int i = 0; i < dataTable.getRowCount(); i++) {
                            for (int j = 0; j < dataTable.getColumnCount(); j++) {
                                colsV.add(dataTable.getValueAt(i, j));
                            }
                            printV.add(colsV.clone());
                            colsV.removeAllElements();
                        }
                    }
                    colsV = new Vector(1, 1);
                    for (int col = 0; col < dataTable.getColumnCount(); col++) {
                        colsV.add(dataTable.getColumnName(col));
                    }
                    Vector headingsV = new Vector(colsV);
                    DefaultTableModel dft = new DefaultTableModel(printV, headingsV);
                    qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, "PEP210 Data Auditor", opt1, opt2, 0, "LANDSCAPE"));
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
                closeAction();
                jframe.dispose();
            }
        });
    }

    /*--------------------------------------------------------
     * setTablePanel();
     * Here will be the info panel with the labels for the
     * District, the School and the Year.
     * Built-in colors are used here.
     * Then will be added the scrollPane.
     * After will be added the panel with the buttons and the menu bar,
     * and the frame is centered on the screen.
     * ---------------------------------------------------------
     */
    private void setTablePanel() {
        jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
        jframe.setBackground(PamsColors.panelbg);
        infoPanel.setBackground(PamsColors.panelbg);
        buttonPanel.setBackground(PamsColors.panelbg);
        resultPanel.setBackground(PamsColors.panelbg);
        districtJLbl = new JLabel(district);
        infoPanel.add(districtLBL);
        infoPanel.add(districtJLbl);
        schoolJLbl = new JLabel(school);
        infoPanel.add(schoolLBL);
        infoPanel.add(schoolJLbl);
        yearJLbl = new JLabel(year);
        infoPanel.add(yearLBL);
        infoPanel.add(yearJLbl);
        setScrollPane();
        hideColBTN.setPreferredSize(buttonDim);
        hideColBTN.setBackground(green);
        buttonPanel.add(helpBTN);
        buttonPanel.add(errcdlistBTN);
        buttonPanel.add(printBTN);
        buttonPanel.add(hideColBTN);
        buttonPanel.add(setupBTN);
        buttonPanel.add(termsBTN);
        buttonPanel.add(closeBTN);
        setupMenu();
        jframe.setJMenuBar(MenuBar);
        resultPanel.add(infoPanel, BorderLayout.NORTH);
        resultPanel.add(buttonPanel, BorderLayout.SOUTH);
        jframe.getContentPane().add(resultPanel);
        jframe.validate();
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

    /**
     * setScrollPane()
     * <p>Set the JScrollPane for the screen's data table</p>
     *
     * <p>Sets the values for the fields from <code>getData()</code> if the
     * opening variable is set to false, which happens once the Setup Dialog
     * is continued or the constructor received the data. While opening,
     * the table gets a single empty row.</p>
     *
     * <p>The table header gets a light blue background.</p>
     */
    private void setScrollPane() {
        if (!opening) {
            getData();
        }
        // An empty result still gets one blank row, so the table shows its columns and header.
        if (dataV.size() == 0) {
            colsV = new Vector(1, 1);
            for (int i = 0; i < colNames.size(); i++) {
                colsV.add("");
            }
            dataV.add(colsV);
        }
        Object obj[][] = objArray.fixVector(dataV, dataV.size(), colNames.size());
        dataTableModel = new miscTableHide(obj, colNames);
        dataTableSorter = new TableSorter(dataTableModel);
        dataTable = new JTable(dataTableSorter);
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        // The old scroll pane is removed before the new one is added, so only one table sits in
        // the center.
        resultPanel.remove(dataTableSP);
        dataTableSP = new JScrollPane(dataTable);
        new ExcelAdapter(dataTable);
        dataTable.getTableHeader().setBackground(tableHdrColor);   // light blue background
        setColumnWidthColor();
        resultPanel.add(dataTableSP, BorderLayout.CENTER);
    }

    /*-------------------------------------------------------
    // Setting the columns' renderer, tooltip, color and size:
    // getColumn(col) gets the correct column. PreferredWidth gives the rendering size of the column.
    // Setting color for alternate columns
    // ----------------------------------------------------------
    */
    private void setColumnWidthColor() {

        for (int i = 0; i < dataTableModel.getColumnCount(); i++) {
            column = dataTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
            renderer.setBackground(tableColor);
            if (i % 2 == 0) {
                renderer.setBackground(tableColor);
            } else {
                renderer.setBackground(Color.white);
            }
            renderer.setToolTipText(tooltips[i]);
            // Widths are matched by header name rather than by position, so they still apply after
            // columns are hidden.
            if (column.getHeaderValue().equals("Sys Ind")) {
                column.setPreferredWidth(50);
            }
            if (column.getHeaderValue().equals("Trans Cd")) {
                column.setPreferredWidth(60);
            }
            if (column.getHeaderValue().equals("Beginning School Session (yyyy)")) {
                column.setPreferredWidth(190);
            }
            if (column.getHeaderValue().equals("Sponsor")) {
                column.setPreferredWidth(60);
            }
            if (column.getHeaderValue().equals("Site Cd")) {
                column.setPreferredWidth(60);
            }
            if (column.getHeaderValue().equals("SSN")) {
                column.setPreferredWidth(75);
            }
            if (column.getHeaderValue().equals("Employ Begin")) {
                column.setPreferredWidth(70);
            }
            if (column.getHeaderValue().equals("Obj")) {
                column.setPreferredWidth(45);
            }
            if (column.getHeaderValue().equals("Func")) {
                column.setPreferredWidth(45);
            }
            if (column.getHeaderValue().equals("Class Cd")) {
                column.setPreferredWidth(70);
            }
            if (column.getHeaderValue().equals("12 Hr")) {
                column.setPreferredWidth(45);
            }
            if (column.getHeaderValue().equals("Name")) {
                column.setPreferredWidth(250);
            }
            if (column.getHeaderValue().equals("Staff ID")) {
                column.setPreferredWidth(50);
            }
            if (column.getHeaderValue().equals("Error Codes")) {
                column.setPreferredWidth(200);
            }
        }
        dataTableSP.getViewport().setBackground(tableColor);
    }
    /*------------------------------------------------------------------------
     * Setting up the menu bar
     * The Options added on this menu bar are saving, printing and exit.
     * -----------------------------------------------------------------------
     */

    public void setupMenu() {
        JMenu SaveMenu = new JMenu("Save");
        SaveMenu.setFont(new Font("Arial", Font.BOLD, 14));
        SaveMenu.add(SaveItem);
        JMenu PrintMenu = new JMenu("Print");
        PrintMenu.setFont(new Font("Arial", Font.BOLD, 14));
        PrintMenu.add(PrintItem);
        PrintMenu.add(PrintItem1);
        JMenu ExitMenu = new JMenu("Exit");
        ExitMenu.setToolTipText("Exit PEP210 Auditor");
        ExitMenu.setFont(new Font("Arial", Font.BOLD, 14));
        ExitMenu.add(ExitItem);
        MenuBar.add(SaveMenu);
        MenuBar.add(PrintMenu);
        MenuBar.add(ExitMenu);
    }

    /**
     * addMenuActionListeners()
     *
     * @description This will add the action listeners for all the menu items, here are implemented
     *              the save, print, print error only and exit.
     * -------------------------------------------------------
     */
    public void addMenuActionListeners() {
        SaveItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new saveTextFile(dataTable);
            }
        });
        PrintItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int response = JOptionPane.showConfirmDialog(jframe, "<html>Do you want to print Social Security Number?</html>");
                if (response == JOptionPane.CANCEL_OPTION || response == JOptionPane.CLOSED_OPTION) {
                    return;
                }
                printTable(dataTable, response, null);
            }
        });
        PrintItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int response = JOptionPane.showConfirmDialog(jframe, "<html>Do you want to print Social Security Number?</html>");
                if (response == JOptionPane.CANCEL_OPTION || response == JOptionPane.CLOSED_OPTION) {
                    return;
                }
                int printRow[] = getRows(dataTable);
                if (printRow == null) {
                    JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!", "Error",
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                printTable(dataTable, response, printRow);
            }
        });
        ExitItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jframe.dispose();
            }
        });
    }

    /**
     * This returns the view indexes of the rows whose last displayed column is not empty, or null
     * when no row has an error. It reads from dataTable, not from tb. For example, errors on rows
     * 0 and 3 give {0, 3}.
     */
    public int[] getRows(JTable tb) {
        int row = tb.getRowCount();
        int col = tb.getColumnCount();
        String error = "";
        Vector v = new Vector(1, 1);
        for (int i = 0; i < row; i++) {
            error = dataTable.getValueAt(i, col - 1).toString().trim();
            if (!MiscFunctions.isEmptyOrNull(error)) {
                v.addElement("" + i);
            }
        } // end for (int i=0; i<row; i++) --------------
        if (v.size() == 0) {
            return null;
        }
        int printRow[] = new int[v.size()];
        for (int i = 0; i < v.size(); i++) {
            printRow[i] = Integer.parseInt(v.get(i).toString());
        }
        return printRow;
    }

    public void printTable(JTable table, int response, int printRow[]) {
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        String asOfDateTXT = displayf.format(date);
        String type = "District " + district;
        String opt1 = "School " + school;
        String opt2 = "";
        Vector printV = new Vector(1, 1);
        int staffIdCol = -1;
        for (int col = 0; col < table.getColumnCount(); col++) {
            if (table.getColumnName(col).equals("Staff ID")) {
                staffIdCol = col;
            }
        }
        if (printRow != null) {
            Vector rowV = new Vector();
            for (int i = 0; i < printRow.length; i++) {
                rowV = new Vector(1, 1);
                // When the user answers No, the Staff ID is put first and SSN is left out, so each
                // row lines up with the "StaffID" heading. When the user answers Yes, SSN stays as
                // the first printed column.
                if (response == JOptionPane.NO_OPTION) {
                    rowV.add(staffIdCol < 0 ? "" : table.getValueAt(printRow[i], staffIdCol).toString().trim());
                }
                for (int col = 0; col < table.getColumnCount(); col++) {
                    // The system indicator, transaction code, session year, sponsor and staff ID
                    // columns are never printed in this column loop. The remaining columns line up
                    // with headerS.
                    if (!table.getColumnName(col).equals("Sys Ind") && !table.getColumnName(col).equals("Trans Cd") && !table.getColumnName(col).equals("Beginning School Session (yyyy)") && !table.getColumnName(col).equals("Sponsor") && !table.getColumnName(col).equals("Staff ID")) {
                        if (response != JOptionPane.NO_OPTION || !table.getColumnName(col).equals("SSN")) {
                            rowV.add(table.getValueAt(printRow[i], col).toString().trim());
                        }
                    }
                }
                printV.add(rowV);
            }
        } else {
            for (int row = 0; row < table.getRowCount(); row++) {
                Vector rowV = new Vector(1, 1);
                if (response == JOptionPane.NO_OPTION) {
                    rowV.add(staffIdCol < 0 ? "" : table.getValueAt(row, staffIdCol).toString().trim());
                }
                for (int col = 0; col < table.getColumnCount(); col++) {
                    if (!table.getColumnName(col).equals("Sys Ind") && !table.getColumnName(col).equals("Trans Cd") && !table.getColumnName(col).equals("Beginning School Session (yyyy)") && !table.getColumnName(col).equals("Sponsor") && !table.getColumnName(col).equals("Staff ID")) {
                        if (response != JOptionPane.NO_OPTION || !table.getColumnName(col).equals("SSN")) {
                            rowV.add(table.getValueAt(row, col).toString().trim());
                        }
                    }
                }
                printV.add(rowV);
            }
        }
        // The print headings are chosen by the Yes/No answer so that they match the layout of the
        // rows built above.
        String headerS[] = new String[24];
        if (response == JOptionPane.YES_OPTION) {
            headerS = new String[]{"SSN", "Site Cd", "Employ Begin", "Obj", "Func", "Class Cd", "12 Hr",
                                   "Name", "Error Codes"};
        } else {
            headerS = new String[]{"StaffID", "Site Cd", "Employ Begin", "Obj", "Func", "Class Cd", "12 Hr",
                                   "Name", "Error Codes"};
        }

        Vector headingsV = new Vector(new ArrayList(Arrays.asList(headerS)));
        DefaultTableModel dft = new DefaultTableModel(printV, headingsV);
        // config for printing
        if (qt == null || !qt.isAlive()) {
            qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, "PEP210 Data Auditor", opt1, opt2, 0, "LANDSCAPE"));
            qt.start();
        }
    }

    public String getCode(String s) {
        if (MiscFunctions.isEmptyOrNull(s)) {
            return "";
        }
        // The code is the text before the first "-". "123-Math" gives "123", and a value with no
        // "-" is returned as it is.
        if (s.trim().indexOf("-") < 0) {
            return s;
        }
        return s.substring(0, s.trim().indexOf("-"));
    }

    /**
     * Doubles the single quotes of a value placed inside an SQL string literal.
     */
    private String sqlValue(String s) {
        if (s == null) {
            return null;
        }
        // Each single quote is doubled for use inside an SQL literal. "O'NEAL" becomes "O''NEAL".
        return s.replace("'", "''");
    }

    /**
     * getData()
     * <p>Reads the PEP file, checks every record for invalid values and sets the records into
     * the data vector which is used for creating the table. Variables used in this method are as follows:
     * String SQL(used for the sql statements), String line(used to quit the while loops when done
     * reading the PEP file), String error(used to create the error field in the table), String fieldVal[](used to
     * easily add the values into the table), Vector rowV(also used to easily add the values
     * into the table). DataLink dl and the PEP file reader have to be set prior to running this method.
     * Invalid values are marked with a leading * and their error codes are listed in the last column.
     * </p>
     */
    public void getData() {
        if (ssnToCheck.equals("All")) {
            dm = new DisplayMessage("Auditing PEP210 data...Please Wait...");
            dm.setVisible(true);
        }
        dataV.removeAllElements();
        errorDuringCreate = false;
        String SQL = "";
        String line = "";
        String error = "";
        String fieldVal[] = new String[colsArray.length];
        for (int i = 0; i < colsArray.length; i++) {
            fieldVal[i] = new String("");
        }
        int count = 0;
        //to count how many lines the PEP210 file has
        size = 0;
        try {
            line = inFile.readLine();
            // Only lines of exactly 160 characters are counted, and counting stops at the first
            // shorter or longer line or at end of file. The count only sets the progress bar's
            // maximum.
            while (line != null && line.length() == 160) {
                if (line.substring(0, 6).equals("PEP210")) {
                    size++;
                }
                line = inFile.readLine();
            }
            System.out.println("Total number of lines in the PEP210 file is: " + size);
            // The counting pass has read the reader to the end, so the file is closed and opened
            // again from pepfile before the audit pass starts.
            inFile.close();
            inFile = new BufferedReader(new FileReader(pepfile));
        } catch (Exception ex) {
            System.out.println("An error occurred while getting the file size: " + ex.getMessage());
            ex.printStackTrace();
        }
        // Setting the Progress Bar
        final JDialog BarDialog = new JDialog(jframe, "Auditing PEP210 Data", false);
        BarDialog.setResizable(false);
        BarDialog.setBounds(200, 300, 450, 100);
        BarDialog.setDefaultCloseOperation(BarDialog.DO_NOTHING_ON_CLOSE);
        // The label above the progress bar
        BarDialog.getContentPane().setLayout(new GridLayout(2, 1));
        PAMSLabel BarLabel = new PAMSLabel();
        BarLabel.setHorizontalAlignment(SwingConstants.CENTER);
        BarLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        BarLabel.setText("Processing PEP210 DATA...");
        JProgressBar Bar = new JProgressBar();
        Bar.setMinimum(0);
        // The maximum is size + 1 because one more step is added after the loop ends, so a full
        // run ends at 100%. With 200 PEP210 lines the maximum is 201.
        Bar.setMaximum(size + 1);
        Bar.setValue(count);
        Bar.setStringPainted(true);
        BarDialog.getContentPane().add(BarLabel);
        BarDialog.getContentPane().add(Bar);
        BarDialog.setVisible(true);
        BarDialog.toFront();
        /**
         * Reading every 160 character record of the PEP file,
         * checking its fields and counting the records for the progress bar.
         */
        try {
            line = inFile.readLine();
            int i = 0;
            // Each record is fixed width. Reading stops at the first line that is not exactly 160
            // characters long, so any records after it are never audited.
            while (line != null && line.length() == 160) {
                i = 0;
                error = "";
                Vector rowV = new Vector(1, 1);
                // The fields are filled in the same order as colsArray, so fieldVal[k] ends up in
                // table column k. Character offsets are 0-3 system indicator, 3-6 transaction
                // code, 6-10 session year, 10-13 sponsor, 13-19 site, 19-28 SSN, 28-36 employ
                // begin, 36-39 obj, 39-43 func, 43-60 class code, and 63-64 twelve-hour flag.
                fieldVal[i++] = line.substring(0, 3);
                fieldVal[i++] = line.substring(3, 6);
                fieldVal[i++] = line.substring(6, 10);
                fieldVal[i++] = line.substring(10, 13);
                fieldVal[i++] = line.substring(13, 19);
                fieldVal[i++] = line.substring(19, 28);
                // The name and staff ID are looked up by the record's SSN within the selected
                // district. sqlValue doubles any quote in the values.
                SQL = "select pelastname, pefirstname, pesid from personalinfo where pessn = '" + sqlValue(line.substring(19, 28)) + "' and pedistrict = '" + sqlValue(district) + "'";
                ResultSet rs = dl.executeQuery(SQL, true);
                fieldVal[i++] = line.substring(28, 36);
                fieldVal[i++] = line.substring(36, 39);
                fieldVal[i++] = line.substring(39, 43);
                fieldVal[i++] = line.substring(43, 60).trim();
                fieldVal[i++] = line.substring(63, 64);
                if (!rs.first()) {
                    fieldVal[i++] = "";
                    fieldVal[i++] = "";
                } else {
                    // The name is shown as the last name plus the first initial, for example
                    // "SMITH, J". An empty or null first name gives no initial.
                    String firstName = getValue(rs.getString("pefirstname"));
                    fieldVal[i++] = rs.getString("pelastname").trim() + ", " + (firstName.length() > 0 ? firstName.substring(0, 1) : "");
                    fieldVal[i++] = rs.getString("pesid").trim();
                }
                if (!fieldVal[0].equals("PEP")) // system indicator
                {
                    fieldVal[0] = "*" + fieldVal[0];
                    error = addError(error, "001");
                }
                // A record whose transaction code is not 210 is skipped completely. It adds no row
                // and does not move the progress bar, even though an 001 error may already have
                // been noted for it.
                if (!fieldVal[1].equals("210")) // transaction code, other records are skipped
                {
                    line = inFile.readLine();
                    continue;
                }
                if (!fieldVal[2].equals(year)) // beginning school session
                {
                    fieldVal[2] = "*" + fieldVal[2];
                    error = addError(error, "003");
                } // end if
                if (!fieldVal[3].equals(district)) // sponsor code
                {
                    fieldVal[3] = "*" + fieldVal[3];
                    error = addError(error, "004");
                } // end if
                // A site code has six characters. The first three must equal the district, and the
                // last three must be one of the sponsor's schools for the session year. For
                // example, with district "012", the site "012034" passes only when "034" is in the
                // school list.
                if (!getSchool(year, district).contains(fieldVal[4].substring(3)) || !fieldVal[4].substring(0, 3).equals(district)) // site code
                {
                    fieldVal[4] = "*" + fieldVal[4];
                    error = addError(error, "007");
                } // end if
                // matching site-position record
                SQL = "select pessn from personalinfo, pesitpos where pessn = '" + sqlValue(fieldVal[5]) + "' ";
                SQL += " and pedistrict = '" + sqlValue(district) + "' and personalinfo.recnum = pesitpos.ref ";
                SQL += " and schoolyr = '" + sqlValue(year) + "' and site = '" + sqlValue(line.substring(13, 19)) + "' and obj = ";
                SQL += " '" + sqlValue(fieldVal[7]) + "' and func = '" + sqlValue(fieldVal[8]) + "'";
                rs = dl.executeQuery(SQL, true);
                if (!rs.first()) {
                    fieldVal[5] = "*" + fieldVal[5];
                    error = addError(error, "286");
                } // end if
                // The class code is checked only when the CUR file gave at least one code. Error
                // 285 adds the code but puts no "*" on the field.
                if (curV.size() > 0 && !curV.contains(fieldVal[9])) // Class CD
                {
                    error = addError(error, "285");
                } // end if
                // This flag check must run before the 296 check below. A flag that fails here gets
                // a "*", so it no longer equals "Y" and cannot also get a 296.
                if (!fieldVal[10].equals("Y") && !fieldVal[10].equals("N")) // twelve-hour flag
                {
                    fieldVal[10] = "*" + fieldVal[10];
                    error = addError(error, "295");
                } // end if
                // A "Y" flag needs a non-empty certificate number for the same SSN in the
                // district, where peleave is 'N'. If there is no such row, or the value is empty,
                // error 296 is added.
                if (fieldVal[10].equals("Y")) {
                    SQL = "select pecertno from personalinfo where pessn = '" + sqlValue(line.substring(19, 28)) + "' ";
                    SQL += " and pedistrict = '" + sqlValue(district) + "' and peleave = 'N'";
                    rs = dl.executeQuery(SQL, true);
                    if (!rs.first() || MiscFunctions.isEmptyOrNull(rs.getString(1))) {
                        fieldVal[10] = "*" + fieldVal[10];
                        error = addError(error, "296");
                    } // end if
                } // end if
                // At this point i is 13, the last index, so the comma-separated error codes, such
                // as "003, 286", become the Error Codes column.
                fieldVal[i] = error; // error codes column
                for (i = 0; i < fieldVal.length; i++) {
                    rowV.add(fieldVal[i]);
                }
                dataV.add(rowV);
                line = inFile.readLine();
                // For having a record for the progress bar.
                count += 1;
                Bar.setValue(count);
                Bar.setStringPainted(true);
                BarDialog.getContentPane().repaint();
                // The bar is painted right away because this loop holds the calling thread. A
                // repaint request alone would wait until the audit ends.
                BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
            }

            inFile.close();
        } catch (Exception ex) {
            System.out.println("An error occurred while reading file, in PEP210Auditor.getData(), ex: " + ex);
            // A record with the wrong length ends the loop normally, so this message appears only
            // when an exception occurs while such a line is held. count + 1 is the number of the
            // record being processed.
            if (line != null && line.length() != 160) {
                JOptionPane.showMessageDialog(null, "An error occurred while reading file, file is not in the correct format, data length at line: " + (count + 1) + ", " + line, "Error", JOptionPane.ERROR_MESSAGE);
            } else {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while reading file, in PEP210Auditor.getData(): " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        // This final step fills the extra unit that was reserved in the maximum.
        count += 1;
        Bar.setValue(count);
        Bar.setStringPainted(true);
        BarDialog.getContentPane().repaint();
        BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
        BarDialog.dispose();
        if (ssnToCheck.equals("All")) {
            dm.setVisible(false);
        }
    }

    public Vector getSchool(String year, String district) {
        String SQL = "";
        Vector v = new Vector(1, 1);
        try {
            // The query filters on the sessionyear field, for example "0405", not on the year
            // argument. An empty list is returned when the query fails.
            SQL = "select spschool from sponsor where spyear = '" + sqlValue(sessionyear) + "' " +
                    "and spdistrict = '" + sqlValue(district) + "'";
            ResultSet rs = dl.executeQuery(SQL, false);
            if (rs.first()) {
                // The cursor moves back before the first row because first() already took it to
                // row one.
                rs.beforeFirst();
                while (rs.next()) {
                    v.add(rs.getString("spschool").trim());
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while getting school list, in PEP210Auditor.getSchool(): " + ex.getMessage());
            System.out.println("SQL Query: " + SQL);
        }
        return v;
    }

    public boolean eliminateSubs(String jobClass) {
        // Only the first nine characters are checked. The result is true only when every character
        // is 'S' or ',', as in "S,S". An empty or null value gives false.
        if (!MiscFunctions.isEmptyOrNull(jobClass) && jobClass.length() > 9) {
            jobClass = jobClass.substring(0, 9).trim();
        }
        if (MiscFunctions.isEmptyOrNull(jobClass)) {
            return false;
        }
        for (int i = 0; i < jobClass.length(); i++) {
            if (jobClass.charAt(i) != 'S' && jobClass.charAt(i) != ',') {
                return false;
            }
        }
        return true;
    }

    /**
     * isValidYr(String Yr)
     * <p> This method is used to check if the year is correct</p>
     *
     * @param Yr The value of the year to check.
     * @return bool: True if year is valid False if year is not valid.
     */
    private boolean isValidYr(String Yr) {
        try {
            // A valid year has exactly four digits and is 2001 or later. Non-numeric text is
            // caught and gives false.
            if (Yr.length() != 4) {
                return false;
            }
            if (Integer.parseInt(Yr) >= 2001) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            System.out.println("An error occurred, the year is not numerical, in isValidYr() in PEP210Auditor!" +
                    " Year = '" + Yr + "'");
            return false;
        }
    }

    /**
     * addError(String error, String newErr)
     * <p>Includes in the field <code>error</code> the new error message.</p>
     *
     * @param error  String
     * @param newErr String
     * @return String
     */
    public String addError(String error, String newErr) {
        // Codes are joined with ", ". Adding "286" to "003" gives "003, 286".
        if (MiscFunctions.isEmptyOrNull(error)) {
            error += newErr;
        } else {
            error += "," + " " + newErr;
        }
        return error;
    }

    /**
     * getValue(String s)
     * <p>
     * Returns <code>s</code> trimmed, or an empty string when <code>s</code> is null.
     * </p>
     *
     * @param s String
     * @return String
     */
    public String getValue(String s) {
        if (s == null) {
            return "";
        } else {
            return s.trim();
        }
    }

    /**
     * isValidName(String Name)
     * <p>
     * Checking if the name field is valid. Characters A-Z, -, `, ., and space are allowed,<br>
     * but no space in the first three characters.<br>
     * If empty or null, return true!
     * </p>
     *
     * @param Name String
     * @return boolean
     */
    public boolean isValidName(String Name) {
        if (MiscFunctions.isEmptyOrNull(Name)) {
            return true;
        }
        for (int i = 0; i < Name.length(); i++) {
            char a = Name.charAt(i);
            // A space is rejected in the first three positions. Otherwise only A-Z, '-', '`', '.'
            // and space are allowed, so lowercase letters fail.
            if (a == 32 && i < 3) {
                return false;
            } else if ((a < 65 || a > 90) && (a != 45 && a != 96 && a != 32 && a != 46)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * private createMenus(JTable myTable)
     * </p>
     * <p>
     * This method calls createCheckboxMenuItem to create a checkbox menu item.
     * It loops through all the table columns and will create a menu item for
     * each column.
     * </p>
     */
    private void createMenus(JTable myTable) {
        columnsMenu = new JMenu("Hide Columns");
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < colNames.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
        }
    } // end createMenus()

    /**
     * <p>
     * private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu)
     * </p>
     * <p>
     * This method creates a checkbox menu item labeled
     * based on the name passed in.  It then adds an action listener to identify the
     * column based on the action command received and hide or show it. <br>
     * event : The selected checkbox that is passed in as it is clicked.<br>
     * c : The column index. Its checkbox is at position c + 1 in the menu,
     * because the first menu item is the "Hide Columns" title. <br>
     * </p>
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
                            // The checkbox for column c sits at menu position c + 1, because
                            // position 0 is the "Hide Columns" title item.
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = check.isSelected();
                            // The visibility flags are sent to the model and the table structure
                            // is rebuilt. Widths and colors are then applied again, because
                            // rebuilding resets the columns.
                            dataTableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidthColor();
                        }
                    } // end for
                } // end try
                catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            } // end actionPerformed();
        }); // end new ActionListener()
        return checkboxMenuItem;
    } // end createCheckboxMenuItem()


    /**
     * closeAction()
     * <p>Clears the panels and sets the objects of the screen to null.</p>
     */
    private void closeAction() {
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
        // The references are cleared after the panels are emptied. The screen cannot be shown
        // again after this.
        setup_obj = null;
        setupDlg = null;
        district = null;
        school = null;
        year = null;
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
        schoolLBL = null;
        yearLBL = null;
        districtLBLS = null;
        schoolLBLS = null;
        yearLBLS = null;
        districtJLbl = null;
        schoolJLbl = null;
        yearJLbl = null;
        if (errorCodeListDLG != null) {
            errorCodeListDLG = null;
        }
    }

    /**
     * getVersion() Method
     * <p>Returns the name of the program and the version.</p>
     *
     * @return String
     */
    private String getVersion() {
        return new String("JPAMS PEP210 Data Auditor Program -- PEP210Auditor.java       "
                + PEP210Auditor.VERSION);
    }

    /**
     * getTodaysDate() method
     *
     * @description This will convert the actual system date in a string in the format MM/dd/yyyy
     * @return String
     */
    private String getTodaysDate() {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    } // end todaysDate()

    /**
     * Class SetupDialog
     * Creates the Setup Dialog to enter the district, school, year and the PEP and CUR files
     */
    private class SetupDialog extends JDialog {
        private ResultSet resultset = null;
        private String query;
        private String SET_UP_DISTRICT = "";
        private String SET_UP_SCHOOL = "";
        private String SET_UP_YEAR = "";
        private String SET_UP_PEPFILE = "";
        private String SET_UP_CURFILE = "";
        private JComboBox districtCBX = new JComboBox();
        private JComboBox schoolCBX = new JComboBox();
        private JComboBox yearCBX = new JComboBox();
        private JTextField PEPfileTxt = new JTextField("");
        private JTextField CURfileTxt = new JTextField("");
        private stButton continueBTN = new stButton("Continue");
        private stButton cancelBTN = new stButton("Cancel");
        private Master master = null;
        private SysFile sysData = null;
        private String schoolYearS = "";
        private GetCurrYear getCurrYear = new GetCurrYear();

        /**
         * SetupDialog(JFrame owner) method.
         * This Dialog is shown when opening the application and when the setup button is clicked.
         * Action listeners are set for the buttons and textFields
         *
         * @param owner JFrame
         */
        public SetupDialog(JFrame owner) {
            super(owner, "PEP210 Auditor Setup");

            // Saved values are split from "^key*value" tokens. The text after the first "*" is the
            // value.
            String setup_data = setup_obj.getSetUpData();
            StringTokenizer tk = new StringTokenizer(setup_data, "^");
            while (tk.hasMoreTokens()) {
                String token = tk.nextToken();
                if (token.startsWith("district")) {
                    this.SET_UP_DISTRICT = token.substring(token.indexOf("*") + 1, token.length());
                } else if (token.startsWith("school")) {
                    this.SET_UP_SCHOOL = token.substring(token.indexOf("*") + 1, token.length());
                } else if (token.startsWith("pepfile")) {
                    this.SET_UP_PEPFILE = token.substring(token.indexOf("*") + 1, token.length());
                } else if (token.startsWith("curfile")) {
                    this.SET_UP_CURFILE = token.substring(token.indexOf("*") + 1, token.length());
                }
            }

            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setResizable(false);
            JPanel dialog_pnl = new JPanel();
            dialog_pnl.setLayout(new BorderLayout());
            dialog_pnl.setBackground(PamsColors.panelbg);
            Dimension buttonSize = new Dimension(95, 26);

            JPanel panel = new JPanel(new GridLayout(5, 2, 15, 10));
            panel.setBackground(PamsColors.panelbg);
            panel.setBorder(new EmptyBorder(10, 15, 10, 15));

            JPanel buttonPnl = new JPanel(new FlowLayout());
            buttonPnl.setBackground(PamsColors.butter);
            JLabel dstrctLBL = new JLabel("District");
            JLabel schoolLBL = new JLabel("School");
            JLabel yrLBL = new JLabel("Session Year");
            JLabel pepFileLBL = new JLabel("PEP File");
            JLabel curFileLBL = new JLabel("CUR File");
            dstrctLBL.setBackground(PamsColors.panelbg);
            schoolLBL.setBackground(PamsColors.panelbg);
            yrLBL.setBackground(PamsColors.panelbg);
            pepFileLBL.setBackground(PamsColors.panelbg);
            curFileLBL.setBackground(PamsColors.panelbg);

            districtCBX.setBackground(PamsColors.butter);
            schoolCBX.setBackground(PamsColors.butter);
            yearCBX.setBackground(PamsColors.butter);
            PEPfileTxt.setBackground(PamsColors.panelbg);
            CURfileTxt.setBackground(PamsColors.panelbg);
            PEPfileTxt.setPreferredSize(new Dimension(190, 27));
            CURfileTxt.setPreferredSize(new Dimension(190, 27));

            // Adding to the middle panel for the labels and the text field.
            panel.add(dstrctLBL);
            panel.add(districtCBX);
            panel.add(schoolLBL);
            panel.add(schoolCBX);
            panel.add(yrLBL);
            panel.add(yearCBX);
            panel.add(pepFileLBL);
            panel.add(PEPfileTxt);
            panel.add(curFileLBL);
            panel.add(CURfileTxt);
            // Adding the buttons to the South Panel
            buttonPnl.add(continueBTN);
            buttonPnl.add(cancelBTN);
            // Adding the two panels to the main dialog panel.
            dialog_pnl.add(panel, BorderLayout.NORTH);
            dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);
            // Setting the district combo box
            try {
                query = "select distinct (spdistrict) from sponsor where spdistrict not like ' %' or spdistrict is not null order by spdistrict";
                resultset = dl.executeQuery(query, false);
                districtCBX.removeAllItems();
                resultset.beforeFirst();
                while (resultset.next()) {
                    districtCBX.addItem(resultset.getString("spdistrict").trim());
                }
                // setSelectedIndex(0) throws if the query returned no districts.
                districtCBX.setSelectedIndex(0);
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Error retrieving district list.", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            }
            if (!SET_UP_DISTRICT.equals("")) {
                districtCBX.setSelectedItem(SET_UP_DISTRICT);
            }
            // Setting the School Combo Box
            try {
                query = "select distinct (spschool) from sponsor where spschool not like ' %' or spschool is not null and spdistrict = '" + districtCBX.getSelectedItem().toString().trim() + "' " +
                        "order by spschool DESC";
                resultset = dl.executeQuery(query, false);
                schoolCBX.removeAllItems();
                resultset.beforeFirst();
                while (resultset.next()) {
                    schoolCBX.addItem(resultset.getString("spschool").trim());
                }
                schoolCBX.setSelectedIndex(0);
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, "Error retrieving school list.", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            }
            // setting the year combo box, with a simpler query if the first one fails
            try {
                // The two-digit prefix of spyear is turned into a four-digit year for sorting,
                // with values over 80 read as 19xx and the rest as 20xx. For example, "9900" sorts
                // as 1999 and "0405" as 2004.
                resultset = dl.executeQuery("select distinct on (year) spyear, " +
                        "case when to_number(substr( spyear,1,2 ), '99' )>80 then '19' || substr( spyear,1,2 ) " +
                        "else '20' || substr( spyear,1,2 ) end as year " +
                        "from sponsor where  btrim(spyear) != '' and spyear is not null " +
                        "order by year DESC", false);
                resultset.beforeFirst();
                while (resultset.next()) {
                    yearCBX.addItem(resultset.getString("spyear").trim());
                }
            } catch (SQLException ex) {
                System.out.println("SQL error in first try: " + ex);
                // If the first query fails, this simpler query fills the same combo and sorts on
                // the raw spyear text instead.
                try {
                    resultset = dl.executeQuery("select distinct spyear from sponsor where  btrim(spyear) != '' and spyear is not null " +
                            "order by spyear DESC", false);
                    resultset.beforeFirst();
                    while (resultset.next()) {
                        yearCBX.addItem(resultset.getString("spyear").trim());
                    }
                } catch (SQLException e) {
                    System.out.println("SQL error in second try:" + e);
                }
            }
            if (!SET_UP_SCHOOL.equals("")) {
                schoolCBX.setSelectedItem(SET_UP_SCHOOL);
            }
            // The default year selection is the current session year from GetCurrYear, not a saved
            // value.
            sessionyear = getCurrYear.getDate();
            yearCBX.setSelectedItem(sessionyear);
            if (!SET_UP_PEPFILE.equals("")) {
                PEPfileTxt.setText(SET_UP_PEPFILE);
            }
            if (!SET_UP_CURFILE.equals("")) {
                CURfileTxt.setText(SET_UP_CURFILE);
            }
            // Adding action listeners
            continueBTN.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent theEvent) {
                    if (PEPfileTxt.getText().equals("")) {
                        JOptionPane.showMessageDialog(null, "You must select the PEP file to compare.", "ERROR", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    if (CURfileTxt.getText().equals("")) {
                        JOptionPane.showMessageDialog(null, "You must select the CUR file to compare.", "ERROR", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    setVisible(false);
                    // Only the first three characters of the selected school and district are
                    // kept, so longer combo entries are cut to their codes.
                    school = schoolCBX.getSelectedItem().toString().substring(0, 3);
                    district = districtCBX.getSelectedItem().toString().substring(0, 3);
                    sessionyear = yearCBX.getSelectedItem().toString();
                    // The four-digit year is rebuilt from the session year's first two digits,
                    // always in the 2000s. "0405" gives "2004".
                    year = "20" + sessionyear.substring(0, 2);
                    pepfile = PEPfileTxt.getText();
                    curfile = CURfileTxt.getText();
                    SET_UP_YEAR = sessionyear;
                    SET_UP_DISTRICT = district;
                    SET_UP_SCHOOL = school;
                    SET_UP_PEPFILE = pepfile;
                    SET_UP_CURFILE = curfile;
                    // The setup file holds "^key*value" pairs, which the constructor splits on "^"
                    // and "*". The session year is not saved, so it is reset each time from the
                    // current year.
                    setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + district + "^school*" +
                            school + "^pepfile*" + pepfile + "^curfile*" + curfile);
                    opening = false;
                    getClassCodesFromCUR10();
                    // With no class codes read from the CUR file, the dialog is already hidden and
                    // no PEP file is opened or audited.
                    if (curV.size() == 0) {
                        return;
                    }
                    try {
                        inFile = new BufferedReader(new FileReader(PEPfileTxt.getText()));
                    } catch (IOException ioe) {
                        JOptionPane.showMessageDialog(null, "Error opening PEP File.\n" + ioe, "PEP file error", JOptionPane.ERROR_MESSAGE);
                    }
                    // setScrollPane calls getData because opening is now false. The table is
                    // rebuilt from the newly opened PEP file.
                    setScrollPane();
                    jframe.validate();
                }
            });
            cancelBTN.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent anEvent) {
                    setVisible(false);
                    // Cancelling while still opening means nothing was loaded, so the whole screen
                    // is closed. Later cancels only hide the dialog.
                    if (opening) {
                        closeAction();
                        jframe.dispose();
                    }
                }
            });
            PEPfileTxt.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent ae) {
                    setupPEPChooser();
                }
            });
            CURfileTxt.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent ae) {
                    setupCURChooser();
                }
            });

            setModal(true);
            setContentPane(dialog_pnl);
            this.pack();
            Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = this.getSize();
            this.setLocation((s1.width - f.width) / 2, (s1.height - f.height) / 2);
            setVisible(true);
        }

        private void setupPEPChooser() {
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("Choose the PEP file...");
            String PEPfileSetUp = PEPfileTxt.getText();
            if (PEPfileSetUp.equals("") || PEPfileSetUp.lastIndexOf("\\") < 0) {
                chooser.setCurrentDirectory(new File("C:" + '/' + "PEP"));
            } else {
                // The starting folder is everything before the last backslash of the saved path.
                chooser.setCurrentDirectory(new File(PEPfileSetUp.substring(0, PEPfileSetUp.lastIndexOf("\\"))));
            }
            // The suggested file name is built from the session year, for example "PEP210
            // 0405OCT".
            chooser.setSelectedFile(new File("PEP210 " + sessionyear + "OCT"));
            int result = chooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION) {
                PEPfileTxt.setText(chooser.getSelectedFile().getPath());
            }
        }

        private void setupCURChooser() {
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("Choose the CUR file...");
            String CURfileSetUp = CURfileTxt.getText();
            if (CURfileSetUp.equals("") || CURfileSetUp.lastIndexOf("\\") < 0) {
                chooser.setCurrentDirectory(new File("C:" + '/' + "CUR"));
            } else {
                chooser.setCurrentDirectory(new File(CURfileSetUp.substring(0, CURfileSetUp.lastIndexOf("\\"))));
                chooser.setSelectedFile(new File(CURfileSetUp.substring(CURfileSetUp.lastIndexOf("\\"))));
            }
            int result = chooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION) {
                CURfileTxt.setText(chooser.getSelectedFile().getPath());
            }
        }

        private void getClassCodesFromCUR10() {
            // The list is cleared so that codes from an earlier CUR file do not carry over.
            curV.removeAllElements();
            String curFile = CURfileTxt.getText();
            try {
                FileReader r = new FileReader(curFile);
                BufferedReader br = new BufferedReader(r);
                String line = br.readLine();
                while (line != null) {
                    // Each CUR line is expected to hold a class code in characters 18 to 38. A
                    // shorter line throws, which stops reading with the codes gathered so far.
                    curV.add(line.substring(18, 38).trim());
                    line = br.readLine();
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while reading file, in PEP210Auditor.getClassCodesFromCUR10()");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while reading file, in PEP210Auditor.getClassCodesFromCUR10()", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
