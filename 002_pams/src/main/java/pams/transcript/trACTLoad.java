/*
 * Lets a user pick a group of students, load their ACT score fields from the test table into an
 * editable grid, and write a chosen score into the grid cells they marked. The constructor may
 * check permissions through secadd, then makes sure the sub-score columns exist (check_columns),
 * then builds the window (jbInit), which opens the FAQ dialog and the modal setup dialog. The
 * setup controls get listener objects that are handed this frame; codeList then reads the shared
 * filter fields (DistFROM, DistTO, scFROM, scTO, schoolYear, testDate, gradeFROM, gradeTO,
 * maleFlag, femaleFlag, enthnicCode, scoreFlag), queries the students and fills myTable through
 * specialList. The user marks score cells with "x" in myTable and then clicks a value in
 * codeTable. Its selection listener sends one UPDATE per marked cell and shows the value in place
 * of the mark, so the filter fields must be set before either table is used.
 */
package pams.transcript;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame registers itself as a table-model, column-model and mouse listener, but those
 * interface methods are all empty. The real reactions come from the anonymous listeners that are
 * attached when each table is built.
 */
public class trACTLoad extends JFrame
        implements TableColumnModelListener, TableModelListener, MouseListener {

    JPanel contentPane;
    Master master;
    Frame thisFrame;
    Container thisPane;

    /**
     * Holds the sixteen header names of myTable in display order. The update code depends on this
     * order: sidno is at index 0, score columns are at indices 3 to 14, and the test date is at
     * index 15.
     */
    Vector myTblHeadersV = new Vector(1, 1);

    /**
     * Shared by the two selection listeners on myTable. The row listener sets it after toggling a
     * cell, so that the column listener does not toggle the same cell back for that selection.
     */
    boolean done = false;

    JTextField one1, two, three, four, five;

    /**
     * The score taken from the clicked row of codeTable. The type 1 listener writes it into every
     * marked cell and into the matching database column. The type 2 listener only stores it.
     */
    String SkipCodeNo;

    private manualReader manualLoader = new manualReader();

    int screenHeight;
    int screenWidth;
    /**
     * Filled from secadd when m.pk is "Y". In setup a non-"700" school restricts the district and
     * school choices to these values, and they also key the stored preferences.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * "NA" makes the constructor stop after showing a denial message. When m.pk is not "Y" it is
     * set to "RW".
     */
    String Permit = "";
    String codeName;

    PAMSButton helpB, setupB, quitB, termsB, printB;
    /**
     * Rows for codeTable, each a one-element Vector. jbInit fills it with a blank row followed by
     * "1" through "36".
     */
    Vector code = new Vector(1, 1);
    Choice year;

    Color greenColor = new Color(204, 255, 204);

    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    String enthnicCode = "";
    String gradeTO;

    String gradeFROM;
    JTextField dateToC;
    Choice dateText;
    boolean scoreFlag = false;
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myPanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();
    JPanel codePanel2 = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
    String dateFromS;
    String dateToS;
    String schoolYear;
    JComboBox enthn;
    boolean maleFlag = false;
    boolean femaleFlag = false;

    /**
     * Gates an extra mouse listener on myTable whose body is empty.
     */
    private boolean DEBUG = true;

    /**
     * Both flags are fixed at true, so each table build always registers both its row and its
     * column selection listeners.
     */
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;

    /**
     * Reassigned by both createSkipTable and createEditableTable, so it refers to the sorter of
     * whichever table was built last.
     */
    TableSorter tableSorter;

    /**
     * Like tableSorter, this points at the model of the most recently built table, and this frame
     * is added to it as a listener.
     */
    TableModel model;

    boolean allFlag, sciFlag, mathFlag;
    boolean ssFlag, writingFlag, englishFlag;
    Vector districtVectorV, siteVectorV, testVectorV;
    trGEE21TableModel myTblModel;
    /**
     * District and school bounds used as inclusive text ranges in every query and update. The
     * upper choice lists end with "999" and the lower ones start with a blank entry.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    String dateTO, dateFROM, dateOut;
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    /**
     * Created empty here. The type 2 branch of the score-table listeners disposes it after storing
     * a score.
     */
    JDialog setupDial1 = new JDialog();
    /**
     * True only when the constructor went through the secadd path. setup uses it to decide whether
     * to lock the district and school choices.
     */
    private boolean hasKP = false;
    /**
     * Test date chosen for the listing. codeList and check_resultSet call equals on it, so it must
     * be set before codeList runs. An empty value selects rows whose test date is null.
     */
    String testDate;
    private DataLink dlink;
    /**
     * Per-district, per-school, per-login store for this program's last setup choices. It is built
     * inside setup.
     */
    miscPreferences myPreferences;
    private String LoginS;

    /**
     * Sets up the frame references and the DataLink first, because both the permission path and
     * check_columns need master and dlink.
     */
    public trACTLoad(Master m) {
        thisFrame = this;
        thisPane = this.getContentPane();
        master = m;
        dlink = new DataLink(master);

        // When m.pk is "Y", secadd supplies the permission type, the school, the district and the
        // login for this program. Otherwise the user gets "RW" with empty school and district
        // values.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Grades", "ACT Update List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
            // A denied user sees a one-line message dialog and the constructor returns before
            // check_columns and jbInit, so the frame is never laid out or shown.
            if (Permit.equals("NA")) {
                final JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                // Inside this anonymous WindowAdapter, dispose() resolves to the enclosing
                // trACTLoad frame rather than to messWindow, because WindowAdapter has no such
                // method.
                messWindow.addWindowListener(
                        new WindowAdapter() {
                            public void windowClosing(WindowEvent we) {
                                dispose();
                            }
                        }
                );

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
        }

        // check_columns must run before jbInit. jbInit leads into setup and codeList, whose SELECT
        // lists the seven sub-score columns that check_columns adds when they are missing.
        try {
            check_columns();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization

    private void jbInit() throws Exception {

        // The frame is sized to the whole screen. screenWidth is also read by setButtons for the
        // button panel width, so it has to be set before setButtons is called below.
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

        setSize(screenWidth, screenHeight);
        this.getContentPane().setBackground(panelbg);
        // GetCurrYear gives the default school year. setup may later replace it with a stored
        // preference or a value from the settings file.
        GetCurrYear gcy = new GetCurrYear();
        schoolYear = gcy.getDate();
        gcy = null;

        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel, BorderLayout.WEST);
        myPanel.add(codePanel, BorderLayout.EAST);
        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myPanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // The header order fixes the column indices that the score-table listener and specialList
        // rely on. Columns 8 to 14 hold the sub-scores stored in the tsacteng_um through
        // tsactread_al columns.
        String[] headers = {"Sidno", "Student Name", "GD", "ENG", "MATH", "READ", "REASON", "COMP", "UM", "RS", "EA", "AG", "GT", "SS", "AL", "Test Date"};
        for (int i = 0; i < headers.length; i++)
            myTblHeadersV.addElement(headers[i]);


        // The first row of codeTable is blank. Picking it writes an empty score into the marked
        // cells, which is how the instructions describe deleting a score.
        Vector hol = new Vector(1, 1);
        hol.add("");

        code.add(hol);
        // Adds score rows "1" to "36", each as its own one-element Vector, because
        // trGEE21TableModel reads cells as Vector elements.
        for (int i = 0; i < 36; i++) {
            Vector holding = new Vector(1, 1);
            holding.add(String.valueOf(i + 1));
            code.add(holding);
        }
        // Type 1 makes a click on a score write it into the marked cells of myTable.
        createSkipTable(code, 1, codePanel);

        // Must follow the screen-size read above, because the button panel's preferred width uses
        // screenWidth.
        setButtons();
        myTablePanel.setBackground(panelbg);
        JLabel nameL = new JLabel("Update ACT Scores", SwingConstants.LEADING);

        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);

        //set the button Panel attributes
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        //show the Date and Site
        String dateOut = getLDate();
        // The title shown here is replaced later, when createEditableTable rebuilds it with the
        // name from getSite.
        String currentName = "TESTING";
        setTitle("Update ACT Scores                Site: " + currentName + "                 Date: " + dateOut +
                "          Version:" + version() + "   SWS");


        //Create the table
        myTablePanel.add(myTblScroll, null);
        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);
        // The frame is made visible before instruction() runs. That call opens the modal setup
        // dialog, so jbInit does not continue to the window listener below until the setup dialog
        // is closed.
        this.setVisible(true);
        // Shows two empty rows in myTable until a real listing is loaded.
        createBlankTable(0);
        instruction();

        // Because this is registered only after the modal setup dialog returns, closing the frame
        // before then does not go through this listener.
        addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        dispose();
                    }
                }
        );
    }

    /**
     * Builds codeTable from tablesInfoV under a single "ACT Score" header and places it in panelP,
     * replacing any earlier scroll pane. type 1 makes a selection update the marked cells of
     * myTable and the database. type 2 only stores the picked score and disposes setupDial1.
     */
    void createSkipTable(Vector tablesInfoV, final int type, JPanel panelP) {
        try {
            // On the first call codeScroll is the empty pane created with the field and is not yet
            // in panelP. Removing a component that is not a child changes nothing, and any
            // exception is only printed.
            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers = {"ACT Score"};
            for (int i = 0; i < headers.length; i++)
                codesHeadersV.addElement(headers[i]);


            trGEE21TableModel codeModel = new trGEE21TableModel(tablesInfoV, codesHeadersV);
            // The new sorter also replaces the tableSorter field, so a later createEditableTable
            // call will overwrite it again.
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            codeTable.getColumnModel();
            codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);


            // Fixes the visible area of the score list at 100 by 400 pixels. Any further rows
            // scroll.
            codeTable.setPreferredScrollableViewportSize(new Dimension(100, 400));
            // This method sets the column sizes and colors
            setColumnSizes2();
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


            // The row listener does the main work. A click on a different score row changes the
            // row selection and lands here.
            if (ALLOW_ROW_SELECTION) {  // true by default
                //Ask to be notified of selection changes.
                model = codeTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {

                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();

                        // An empty selection also occurs right after the clearSelection calls
                        // below, so the message also appears after each successful pick.
                        if (lsm.isSelectionEmpty()) {
                            //no rows are selected
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();

                            String query = "";

                            // The column and row are read from codeTable itself rather than from
                            // the event, so the listener acts on the cell that is currently
                            // selected.
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            System.out.println(arow + "dre");
                            // Only column 0 exists, so this runs for any real pick while the table
                            // was built with type 1.
                            if (acolu == 0 && arow >= 0 && type == 1) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                // Only values of four or more characters are cut to their first
                                // two. The "1" to "36" entries and the blank entry are used whole,
                                // so "12" is written as "12".
                                if (SkipCodeNo.length() >= 4)
                                    SkipCodeNo = SkipCodeNo.substring(0, 2);
                                // Visits every row of myTable, using column 0 as the student id
                                // that every UPDATE targets.
                                for (int i = 0; i < myTable.getRowCount(); i++) {

                                    String sidno = myTable.getValueAt(i, 0).toString();
                                    query = "";
                                    // Column 3 (ENG) maps to tsacteng. Each score column follows
                                    // the same pattern. If the cell holds "x", build an UPDATE
                                    // limited to this student, the current schoolYear and the
                                    // district and school ranges, then put the score into the cell
                                    // in place of the mark.
                                    if (myTable.getValueAt(i, 3).toString().equals("x")) {

                                        query = "Update test set tsacteng = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        // When the row carries a test date, the update is also
                                        // limited to that date, with sqlText doubling any single
                                        // quotes. A blank date leaves the date unconstrained.
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";

                                        }
                                        // Replacing the "x" with the score both shows the new
                                        // value and removes the mark, so a second listener run for
                                        // the same click finds nothing left to update in this
                                        // cell.
                                        myTable.setValueAt(SkipCodeNo, i, 3);

                                    }
                                    // Each statement runs on its own. A failure is printed and the
                                    // loop continues with the next column and the next student, so
                                    // there is no all-or-nothing behaviour.
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            // Clearing the selection lets the same score row be
                                            // clicked again for a later batch. It also raises the
                                            // empty-selection branch.
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 4 (MATH) maps to tsactmath. Same conditions as the
                                    // ENG block.
                                    if (myTable.getValueAt(i, 4).toString().equals("x")) {

                                        query = "Update test set tsactmath = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 4);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 5 (READ) maps to tsactread.
                                    if (myTable.getValueAt(i, 5).toString().equals("x")) {

                                        query = "Update test set tsactread = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 5);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 6 (REASON) maps to tsactreason.
                                    if (myTable.getValueAt(i, 6).toString().equals("x")) {

                                        query = "Update test set tsactreason = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 6);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 7 (COMP) maps to tsactcomp.
                                    if (myTable.getValueAt(i, 7).toString().equals("x")) {

                                        query = "Update test set tsactcomp = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 7);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 8 (UM) maps to tsacteng_um, one of the columns
                                    // check_columns adds when it is missing.
                                    if (myTable.getValueAt(i, 8).toString().equals("x")) {

                                        query = "Update test set tsacteng_um = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 8);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 9 (RS) maps to tsacteng_rs.
                                    if (myTable.getValueAt(i, 9).toString().equals("x")) {

                                        query = "Update test set tsacteng_rs = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 9);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 10 (EA) maps to tsactmath_ea.
                                    if (myTable.getValueAt(i, 10).toString().equals("x")) {

                                        query = "Update test set tsactmath_ea = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 10);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 11 (AG) maps to tsactmath_ag.
                                    if (myTable.getValueAt(i, 11).toString().equals("x")) {

                                        query = "Update test set tsactmath_ag = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 11);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 12 (GT) maps to tsactmath_gt.
                                    if (myTable.getValueAt(i, 12).toString().equals("x")) {

                                        query = "Update test set tsactmath_gt = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 12);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 13 (SS) maps to tsactread_ss.
                                    if (myTable.getValueAt(i, 13).toString().equals("x")) {

                                        query = "Update test set tsactread_ss = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 13);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    // Column 14 (AL), the last score column, maps to tsactread_al.
                                    // Column 15, the test date, is never written by this listener.
                                    if (myTable.getValueAt(i, 14).toString().equals("x")) {

                                        query = "Update test set tsactread_al = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 14);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                }


                            } else if (acolu == 0 && arow >= 0 && type == 2) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });

            }

            //Allow the user to select columns.
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM =
                        codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {

                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty()) {
                            //no rows are selected
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();

                            String query = "";

                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            System.out.println(arow + "arow");
                            // Same type 1 handling as the row listener. The loop body writes the
                            // same columns under the same conditions.
                            if (acolu == 0 && arow >= 0 && type == 1) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                if (SkipCodeNo.length() >= 4)
                                    SkipCodeNo = SkipCodeNo.substring(0, 2);
                                for (int i = 0; i < myTable.getRowCount(); i++) {

                                    String sidno = myTable.getValueAt(i, 0).toString();
                                    query = "";
                                    // ENG column, mapped to tsacteng as in the row listener. The
                                    // blocks that follow cover columns 4 to 14 in the same order.
                                    if (myTable.getValueAt(i, 3).toString().equals("x")) {

                                        query = "Update test set tsacteng = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 3);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 4).toString().equals("x")) {

                                        query = "Update test set tsactmath = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 4);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 5).toString().equals("x")) {

                                        query = "Update test set tsactread = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 5);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 6).toString().equals("x")) {

                                        query = "Update test set tsactreason = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 6);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 7).toString().equals("x")) {

                                        query = "Update test set tsactcomp = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 7);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 8).toString().equals("x")) {

                                        query = "Update test set tsacteng_um = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 8);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 9).toString().equals("x")) {

                                        query = "Update test set tsacteng_rs = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 9);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 10).toString().equals("x")) {

                                        query = "Update test set tsactmath_ea = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 10);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 11).toString().equals("x")) {

                                        query = "Update test set tsactmath_ag = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 11);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 12).toString().equals("x")) {

                                        query = "Update test set tsactmath_gt = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 12);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 13).toString().equals("x")) {

                                        query = "Update test set tsactread_ss = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 13);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }
                                    if (myTable.getValueAt(i, 14).toString().equals("x")) {

                                        query = "Update test set tsactread_al = '" + SkipCodeNo + "' ";
                                        query += " where tssidno = '" + sidno + "' and tsyear ='";
                                        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
                                        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                                        if (!myTable.getValueAt(i, 15).toString().equals("")) {
                                            query += " and tsacttestdate ='" + sqlText(myTable.getValueAt(i, 15).toString()) + "'";
                                        }
                                        myTable.setValueAt(SkipCodeNo, i, 14);

                                    }
                                    if (!query.equals("")) {
                                        try {

                                            dlink.executeUpdate(query, false);
                                            System.out.println(query);
                                            codeTable.clearSelection();

                                        } catch (Exception rsEx) {
                                            System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + query);

                                        }
                                    }

                                }

                            } else if (acolu == 0 && arow >= 0 && type == 2) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });

            }

            // The new scroll pane is added last, so the panel shows only this latest version of
            // codeTable.
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }
    }

    //This method clears the table of the screen information
    void createBlankTable(int i) {
        // With i equal to 0, builds two rows, each with one empty string per header, and passes
        // them to createEditableTable. For any other i the vectors stay empty and nothing is
        // drawn.
        try {
            //store columns information
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            //holds all the rows
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            if (i == 0)
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    //put the columns information into a vector
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            //add the whole set of columns
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            // Only the i == 0 path redraws the table. A non-zero argument leaves the current
            // myTable on screen.
            if (i == 0) createEditableTable(blankTableV);
        } catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    //Creates the student table in the initial screen state
    void createEditableTable(Vector tablesInfoV) {
        // Rebuilds myTable from scratch around tablesInfoV. The model keeps the row Vectors it is
        // given, so edits made through the table change those Vectors in place.
        try {
            try {
                // The first call finds the initial scroll pane already in the panel. Any failure
                // to remove it is ignored.
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }  //it has not been started yet
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            myTblModel = new trGEE21TableModel(tablesInfoV, myTblHeadersV);
            tableSorter = new TableSorter(myTblModel);
            // myTable is a new object each time. Listeners attached to earlier tables stay on
            // those tables, while the score-table listener always reads the current myTable field.
            myTable = new JTable(tableSorter);
            //allow header to be movable
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            myTable.getColumnModel();
            myTable.getSelectionModel();
            // Must run after myTable is replaced, because setColumnSizes reads the field and
            // expects the sixteen header columns.
            setColumnSizes(0);
            // The title uses getSite, so scFROM and scTO should already hold the chosen school
            // range. Before setup they are both empty and the lookup falls back to scFROM.
            String currentName = getSite();
            System.out.println(currentName);
            setTitle("Update ACT Scores         Site: " + currentName + "      Date: " + getLDate() +
                    "              Version:" + version() + "  SWS");
            JLabel nameL = new JLabel("Update ACT Scores ", SwingConstants.LEADING);
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);
            //create the scrollpane
            myTblScroll = new JScrollPane(
                    myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            myTable.setPreferredScrollableViewportSize(new Dimension(570, 400));
            // SINGLE_SELECTION here overrides the single-interval mode set a few steps earlier, so
            // only one cell row is selected at a time.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Reset so that a new table does not start with a flag left over from the previous
            // one.
            done = false;

            if (ALLOW_ROW_SELECTION) {  // true by default
                //Ask to be notified of selection changes.
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                // Clicking a cell to the right of the Grade column toggles it between "x" and
                // empty. A marked cell is one the next score pick will overwrite.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        lsm.getMinSelectionIndex();
                        // toggles the "x" mark of the clicked score cell
                        int colu = myTable.getSelectedColumn();
                        int row = myTable.getSelectedRow();
                        // colu > 2 covers every column from ENG on, including Test Date at index
                        // 15. Setting done tells the column listener that this selection has
                        // already toggled its cell.
                        if (colu > 2) {
                            done = true;
                            // The value is trimmed before comparing, so " x" also counts as marked
                            // and becomes empty.
                            if (myTable.getValueAt(row, colu).toString().trim().equals("x"))
                                myTable.setValueAt("", row, colu);
                            else
                                myTable.setValueAt("x", row, colu);
                        }
                    }
                });
            }

            //Allow the user to select columns.
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM =
                        myTable.getColumnModel().getSelectionModel();
                // Handles selection changes that reach the column model. When the row listener has
                // already toggled the cell (done is true), this skips the toggle and just clears
                // done.
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;

                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        lsm.getMinSelectionIndex();
                        int colu = myTable.getSelectedColumn();
                        int row = myTable.getSelectedRow();
                        // A column-only change with done false toggles the cell. Any other case,
                        // including clicks on the first three columns, resets done to false.
                        if (colu > 2 && done != true) {
                            if (myTable.getValueAt(row, colu).toString().trim().equals("x"))
                                myTable.setValueAt("", row, colu);
                            else
                                myTable.setValueAt("x", row, colu);
                        } else
                            done = false;
                    }
                });
            }


            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            //show information in the Table
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
        }
    }

    /**
     * Gives each of the sixteen columns a renderer with its own background and tooltip, plus
     * minimum, maximum and preferred widths taken from arrays indexed by column. The outer loop
     * repeats the same assignments once per model column. With fewer than sixteen columns,
     * getColumn throws and the catch only prints the error.
     */
    public void setColumnSizes(int i) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null) return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
                // Blue marks the id and name, green the grade and the UM and RS sub-scores, and
                // yellow the main and other scores. The last three entries are blue, blue and
                // green, for SS, AL and Test Date.
                Color[] color = {blueColor, blueColor, greenColor, yellowColor,
                                 yellowColor, yellowColor, yellowColor, yellowColor,
                                 greenColor, greenColor, yellowColor, yellowColor, yellowColor,
                                 blueColor, blueColor, greenColor};

                String[] toolTip = {"Student ID Number ", "Student Name",
                                    "Grade", "English/Language Score", "Math Score",
                                    "Reading Score", "Reason Score",
                                    "Composite Score", "Usage Mechanics", "Rhetorical skills",
                                    "Elementary Algebra", "Algebra geometry", "Geometry Trig",
                                    "Social Studies", "Arts literature", "Test Date"
                        };
                for (int x = 0; x < 16; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                // Example for Student Name: it may shrink to 20 or grow to 220 pixels and starts
                // at 160. For Grade, preferred and maximum are both 30, so it cannot be widened.
                int[] minArray = {10, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};
                int[] maxArray = {200, 220, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 70};
                int[] preArray = {60, 160, 30, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 70};

                for (int j = 0; j < 16; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);


                }

            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Shows a modeless help dialog beside the frame and then calls setup. Because setup's dialog
     * is modal, both stay on screen while the user fills in the setup.
     */
    void instruction() throws IOException {
        try {

            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(panelbg);
            final Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
            {
                {

                    JPanel panel9 = new JPanel();
                    panel9.setBackground(panelbg);
                    // Twenty-one grid rows match the twenty-one labels below, one text line each,
                    // with the blank labels acting as spacers.
                    panel9.setLayout(new GridLayout(21, 1));

                    JLabel rules = new JLabel(
                            "THIS PROGRAM SAVES TO THE STUDENT SCORES ");
                    JLabel rules1 = new JLabel("AS SOON AS THE SCORES ARE PLACE IN THE CELL ");
                    JLabel rules2 = new JLabel(" ");
                    JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
                    JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE ");
                    JLabel rules5 = new JLabel("SCORE ASSOCIATED WITH THEM.");
                    JLabel rules6 = new JLabel(" ");
                    JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL SCORES PREVIOUSLY ");
                    JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
                    JLabel rules9 = new JLabel(" ");
                    JLabel rulesa = new JLabel("TO DELETE A SCORE SELECT THE APPROPRIATE STUDENT ");
                    JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
                    JLabel rulesc = new JLabel("OF THE ACT SCORE CODES . ");
                    JLabel rulesd = new JLabel("");
                    JLabel rulese = new JLabel("YOU CAN LIST STUDENTS WITH A SELECTED SCORE, OR YOU");
                    JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE SCORE BLANK");
                    JLabel rulesg = new JLabel("");
                    JLabel rulesh = new JLabel("NOTE:  TEST DATE OPTION.  THIS OPTION WILL ALLOW");
                    JLabel rulesi = new JLabel("YOU TO INSERT NEW RECORDS BASED ON DATE TEST WAS");
                    JLabel rulesj = new JLabel("TAKEN.  LEAVE THIS FIELD BLANK IF ONLY UPDATING");
                    JLabel rulesk = new JLabel("EXISTING RECORDS.");

                    rules.setForeground(yellowColor);
                    rules1.setForeground(yellowColor);
                    rules2.setForeground(yellowColor);
                    rules3.setForeground(yellowColor);
                    rules4.setForeground(yellowColor);
                    rules5.setForeground(yellowColor);
                    rules6.setForeground(yellowColor);
                    rules7.setForeground(yellowColor);
                    rules8.setForeground(yellowColor);
                    rules9.setForeground(yellowColor);
                    rulesa.setForeground(yellowColor);
                    rulesb.setForeground(yellowColor);
                    rulesc.setForeground(yellowColor);
                    rulesd.setForeground(yellowColor);
                    rulese.setForeground(yellowColor);
                    rulesf.setForeground(yellowColor);
                    rulesg.setForeground(yellowColor);
                    rulesh.setForeground(yellowColor);
                    rulesi.setForeground(yellowColor);
                    rulesj.setForeground(yellowColor);
                    rulesk.setForeground(yellowColor);
                    panel9.add(rules);
                    panel9.add(rules1);
                    panel9.add(rules2);
                    panel9.add(rules3);
                    panel9.add(rules4);
                    panel9.add(rules5);
                    panel9.add(rules6);
                    panel9.add(rules7);
                    panel9.add(rules8);
                    panel9.add(rules9);
                    panel9.add(rulesa);
                    panel9.add(rulesb);
                    panel9.add(rulesc);
                    panel9.add(rulesd);
                    panel9.add(rulese);
                    panel9.add(rulesf);
                    panel9.add(rulesg);
                    panel9.add(rulesh);
                    panel9.add(rulesi);
                    panel9.add(rulesj);
                    panel9.add(rulesk);

                    tempCon.add(panel9, BorderLayout.CENTER);

                }
            }
            tempCon.setBackground(panelbg);
            setupDial2.setBounds(20, 150, 390, 400);
            setupDial2.show();
            // setup is called here, so the first setup dialog always appears together with the
            // help text. Any failure in either is reported through showDialog.
            setup();
        } catch (Exception setupEx) {
            System.out.println("in 'ScoreCodeDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(),
                    "Unable to show the instructions screen. \n 23Error: " + setupEx, true);

        }
    }

    /**
     * Builds the modal setup dialog. Its eight rows cover year and test date, district range,
     * school range, grade range, gender, ethnic code, the all-or-scored choice, and the OK and
     * Cancel buttons. The last saved choices are restored before the dialog is shown. show()
     * blocks until one of the button listeners closes the dialog.
     */
    void setup() throws IOException {
        try {
            // Resets the gender, ethnic and scored-only filters, so that a second setup starts
            // from the same defaults as the radio buttons and the blank ethnic entry below.
            scoreFlag = false;
            enthnicCode = "";
            maleFlag = false;
            femaleFlag = false;
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            JLabel apple = new JLabel("          ");
            final Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new GridLayout(8, 1));
            setupDial.setBackground(panelbg);

            // These queries fill districtVectorV and siteVectorV, which must be ready before the
            // district and school Choice lists are built below.
            District();
            Site();
            getLDate();
            System.out.println(districtVectorV);

            JPanel panel1 = new JPanel();
            panel1.setBackground(panelbg);
            panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel5 = new JPanel();
            panel5.setBackground(panelbg);
            panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);
            panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
            JPanel panel89 = new JPanel();
            panel89.setBackground(panelbg);
            panel89.setLayout(new FlowLayout(FlowLayout.LEFT));
            year = new Choice();

            // Each year value is wrapped in a one-element Vector, so its toString has the form
            // "[ab]". The tokenizer loop strips the brackets back off.
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1, 1);
            for (int i = 0; i < ye.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }
            for (int i = 0; i <= reasons.size() - 1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                // Worked example: "[ab]" split on "[" gives one token, "ab]", and splitting that
                // on "]" gives "ab". With two tokens, only the first is kept and no "]" is
                // removed.
                if (len == 1 || len == 2) {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1)
                        d = str2.nextToken();
                }

                year.add(d);
            }

            // Preselects the year from GetCurrYear. Choice.select does nothing when the value is
            // not in the list.
            year.select(schoolYear);
            year.setBackground(yellowColor);
            JLabel yeare = new JLabel("SCHOOL YEAR: ");
            yeare.setForeground(yellowColor);
            yeare.setPreferredSize(new Dimension(110, 15));
            GregorianCalendar today = new GregorianCalendar();
            String year2 = String.valueOf(today.get(Calendar.YEAR));
            String month = String.valueOf(today.get(Calendar.MONTH) + 1);
            if (month.length() < 2)
                month = "0" + month;
            String day = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
            if (day.length() < 2)
                day = "0" + day;
            String curdate = year2 + "-" + month + "-" + day;
            dateText = new Choice();
            JLabel dateLabel = new JLabel("   TEST DATE: ");
            dateLabel.setForeground(yellowColor);
            // getTest fills testVectorV with plain date strings, newest first, for the current
            // year and the district from master.getSA().
            getTest();
            System.out.println("TEST: " + testVectorV);
            int tLen = 0;
            // The bound gives the same list either way: a size of 1 gives an upper index of 0, and
            // a size of 4 gives 3, so all four entries are added. An empty vector gives -1, and
            // the loop adds nothing.
            if (testVectorV.size() == 1)
                tLen = 0;
            else
                tLen = testVectorV.size() - 1;
            for (int i = 0; i <= tLen; i++) {
                dateText.add(testVectorV.elementAt(i).toString());
            }
            // A blank entry (rows without a test date) and a "NEW DATE" entry always follow the
            // stored dates.
            dateText.add("");
            dateText.add("NEW DATE");
            dateText.setBackground        (yellowColor);
            // The listeners are given this frame so they can act on the shared filter fields when
            // the selection changes.
            dateText.addItemListener(new TrACTLoadDateTextItemListener(this));

            year.addItemListener(new TrACTLoadYearItemListener(this));

            dateLabel.setPreferredSize(new Dimension(80, 15));

            panel88.add(yeare);
            panel88.add(year);
            panel88.add(dateLabel);
            panel88.add(dateText);

            //district panel
            final Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            final Choice distToC = new Choice();
            distToC.setBackground(yellowColor);
            distFromC.add(" ");
//DISTRICT
            int lenght       ;
            // Same bound trick as for the test dates, so every district value is added, each
            // stripped of the brackets of its one-element Vector.
            if(districtVectorV.size()==1)
                lenght=0  ;
            else
                lenght=districtVectorV.size()-1  ;
            for( int i = 0; i<= lenght; i++){
                String d= districtVectorV.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if(len == 1 || len == 2){
                    d =  str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if(len == 1 )  d = str2.nextToken();
                }
                distToC.add( d)  ;
                distFromC.add(d)  ;
            }

            distToC.add( "999" )  ;
            distToC.select( "999" )  ;

            final Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            final Choice scToC = new Choice();
            scToC.setBackground(yellowColor);
            scFromC.add(" ");
//SITE
            for( int j = 0; j< siteVectorV.size(); j++){
                String p= siteVectorV.elementAt(j).toString();
                StringTokenizer str3 = new StringTokenizer(p, "[");
                int len = str3.countTokens();
                if(len == 1){
                    p =  str3.nextToken();
                    StringTokenizer str4 = new StringTokenizer(p, "]");
                    if(len == 1 ) p = str4.nextToken();
                }
                scToC.add( p);
                scFromC.add(p);
            }
            scToC.add( "999" )  ;
            scToC.select( "999" )  ;

            // A user from secadd whose school number is not "700" gets all four lists replaced by
            // their own district and school. The range is then fixed to that one site.
            if (hasKP && !schoolNumberS.equals("700")) {
                distToC.removeAll();
                distFromC.removeAll();
                scToC.removeAll();
                scFromC.removeAll();

                distToC.add(schoolDistrictS);
                distToC.select(schoolDistrictS);
                distFromC.add(schoolDistrictS);
                distFromC.select(schoolDistrictS);
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);

            }

            scFromC.addItemListener(new TrACTLoadScFromItemListener(this));
            scToC.addItemListener(new TrACTLoadScToItemListener(this));
            distFromC.addItemListener(new TrACTLoadDistFromItemListener(this));
            distToC.addItemListener(new TrACTLoadDistToItemListener(this));

            JLabel dis = new JLabel("DISTRICT  FROM:");
            dis.setForeground(yellowColor);
            dis.setPreferredSize(new Dimension(110, 15));
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel to = new JLabel("  TO: ");
            to.setForeground(yellowColor);
            to.setPreferredSize(new Dimension(40, 15));
            panel3.add(to);
            panel3.add(distToC);

            //school panel
            JLabel school = new JLabel("SCHOOL  FROM:");
            school.setForeground(yellowColor);
            panel4.add(school);
            school.setPreferredSize(new Dimension(110, 15));
            panel4.add(scFromC);
            JLabel to2 = new JLabel("  TO: ");
            to2.setForeground(yellowColor);
            to2.setPreferredSize(new Dimension(40, 15));
            panel4.add(to2);
            panel4.add(scToC);

            //grade from/to panel
            JLabel grad = new JLabel("INCLUDE GRADES:");
            grad.setForeground(yellowColor);
            grad.setPreferredSize(new Dimension(110, 15));
            panel2.add(grad);
            // Grade codes run from "-1" and "00" up to "12", with a blank first entry. The
            // defaults "-1" to "12" cover the whole list.
            final String[] trans = new String[15];
            trans[0] = "";
            trans[1] = "-1";
            trans[2] = "00";
            trans[3] = "01";
            trans[4] = "02";
            trans[5] = "03";
            trans[6] = "04";
            trans[7] = "05";
            trans[8] = "06";
            trans[9] = "07";
            trans[10] = "08";
            trans[11] = "09";
            trans[12] = "10";
            trans[13] = "11";
            trans[14] = "12";
            JComboBox gradeFrom = new JComboBox();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++)
                gradeFrom.addItem(trans[s]);
            gradeFrom.setSelectedItem("-1");

            JComboBox gradeTo = new JComboBox();
            for (int s = 0; s < trans.length; s++)
                gradeTo.addItem(trans[s]);
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel(" TO: ");
            to7.setForeground(yellowColor);
            to7.setPreferredSize(new Dimension(100, 15));
            panel2.add(to7);
            panel2.add(gradeTo);

            //radiobutton panel

            JLabel show3 = new JLabel("SHOW :  ");
            show3.setForeground(yellowColor);
            show3.setPreferredSize(new Dimension(70, 15));
            // ALL is selected by default, which matches maleFlag and femaleFlag being reset to
            // false above.
            final JRadioButton all = new JRadioButton("   ALL   ", true);
            all.setBackground(panelbg);
            final JRadioButton male = new JRadioButton("   MALE   ");
            male.setBackground(panelbg);
            final JRadioButton female = new JRadioButton("   FEMALE   ");
            female.setBackground(panelbg);
            ButtonGroup group2 = new ButtonGroup();
            group2.add(all);
            group2.add(male);
            group2.add(female);

            female.addActionListener(new TrACTLoadFemaleListener(this));
            male.addActionListener(new TrACTLoadMaleListener(this));
            all.addActionListener(new TrACTLoadAllListener(this));
            JPanel radio5 = new JPanel();
            radio5.setBackground(panelbg);
            radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
            radio5.add(show3);
            radio5.add(all);
            radio5.add(male);
            radio5.add(female);

            //radio6
            JLabel show4 = new JLabel("LIST: ");
            show4.setForeground(yellowColor);
            show4.setPreferredSize(new Dimension(40, 15));
            // All students is the default, which matches scoreFlag starting as false.
            final JRadioButton all2 = new JRadioButton(" ALL STUDENTS ", true);
            all2.setBackground(panelbg);
            final JRadioButton score = new JRadioButton(" ONLY STUDENTS WITH SCORES ");
            score.setBackground(panelbg);
            ButtonGroup group3 = new ButtonGroup();
            group3.add(all2);
            group3.add(score);

            score.addActionListener(new TrACTLoadScoreListener(this));
            all2.addActionListener(new TrACTLoadAllStudentsListener(this));
            JPanel radio6 = new JPanel();
            radio6.setBackground(panelbg);
            radio6.setLayout(new FlowLayout(FlowLayout.LEFT));
            radio6.add(show4);
            radio6.add(all2);
            radio6.add(score);

            //ethnic panel
            JLabel enthnic = new JLabel("BY ETHNIC: ");
            enthnic.setForeground(yellowColor);
            enthn = new JComboBox();
            enthn.setBackground(yellowColor);
            // ComboLoader returns a new box with a single blank entry first and selected. The
            // blank entry means no ethnic filter in codeList.
            enthn = ComboLoader("ethnic");
            JPanel ent = new JPanel();
            ent.setBackground(panelbg);
            ent.setLayout(new FlowLayout(FlowLayout.LEFT));
            enthnic.setPreferredSize(new Dimension(70, 15));
            ent.add(enthnic);
            ent.add(enthn);

            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);

            // String.valueOf turns a null into the text "null". That text is mapped back to an
            // empty string before it is used as a preference key.
            String securityDistrict = String.valueOf(schoolDistrictS).trim();
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(schoolNumberS).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(LoginS).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }

            // The stored preferences are keyed by district, school, login and this program's name,
            // so each user and site keeps its own last setup.
            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "trACTLoad", master.getConnection());
            try {
                // Restores the six saved choices. A value that is missing from a Choice list is
                // ignored by select, while any exception switches to the fallback below.
                DistTO = myPreferences.getPreference("DistrictTo");
                distToC.select(DistTO);
                DistFROM = myPreferences.getPreference("DistrictFrom");
                distFromC.select(DistFROM);
                scTO = myPreferences.getPreference("SchoolTo");
                scToC.select(scTO);
                scFROM = myPreferences.getPreference("SchoolFrom");
                scFromC.select(scFROM);
                schoolYear = myPreferences.getPreference("Year");
                year.select(schoolYear);
                dateText.select(myPreferences.getPreference("Date"));

            } catch (Exception prefError) {
                // fall back to the old settings file and move its values into the preferences
                try {
                    BufferedReader in = new BufferedReader(new FileReader("geeCodeData.doc"));

                    DistTO = in.readLine();
                    distToC.select(DistTO);
                    DistFROM = in.readLine();
                    distFromC.select(DistFROM);
                    scTO = in.readLine();
                    scToC.select(scTO);
                    scFROM = in.readLine();
                    scFromC.select(scFROM);
                    schoolYear = in.readLine();
                    year.select(schoolYear);
                    dateText.select(in.readLine());

                    in.close();

                    try {

                        myPreferences.setPreference("DistrictTo", DistTO);
                        myPreferences.setPreference("DistrictFrom", DistFROM);
                        myPreferences.setPreference("SchoolTo", scTO);
                        myPreferences.setPreference("SchoolFrom", scFROM);
                        myPreferences.setPreference("Year", schoolYear);
                        myPreferences.setPreference("Date", dateText.getSelectedItem().toString());

                    } catch (Exception pref) {

                    }

                } catch (Exception ie) {

                }
            }

            //ok and cancel buttons

            PAMSButton okay = new PAMSButton("Ok");
            PAMSButton cancel = new PAMSButton("Cancel");

            // The OK listener receives the grade boxes and the four range Choices, so it can read
            // their selections when pressed.
            okay.addActionListener(new TrACTLoadOkayListener(this, gradeTo, gradeFrom, distFromC, distToC, scToC, scFromC));
            cancel.addActionListener(new TrACTLoadCancelListener(this));
            southPanel.add(okay);
            southPanel.add(cancel);

            tempCon.add(panel88);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(radio5);
            tempCon.add(ent);
            tempCon.add(radio6);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // show() on a modal dialog blocks here until the dialog is closed, which is what holds
            // jbInit back until the setup is finished.
            setupDial.setBounds(390, 150, 390, 340);
            setupDial.show();

        } catch (Exception setupEx) {
            System.out.println("in 'ScoreCodeDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23Error: " + setupEx, true);

        }
    }

    /**
     * When the school range is a single school, looks up its name in the sponsor table. Otherwise
     * it returns the range text, so "010" to "020" becomes "010 - 020".
     */
    public String getSite() {
        ResultSet tmpRS = null;
        String siteName;
        if (scFROM.equals(scTO)) {
            String query = "Select spname from sponsor where spschool = '" + scFROM + "'";
            try {
                tmpRS = dlink.executeQuery(query, false);

            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }

            try {
                // If the query failed, tmpRS is still null. The exception is then caught and the
                // school number itself is used, which is also the result when no sponsor row
                // matches.
                if (tmpRS.first()) {
                    siteName = tmpRS.getString("spname");
                    siteName.trim();
                } else
                    siteName = scFROM;
            } catch (Exception ei) {
                System.out.println("site name");
                siteName = scFROM;
            }
        } else {
            siteName = scFROM + " - " + scTO;
        }
        return siteName;
    }

    public void getTest() {
        ResultSet stusRS;
        // Lists the distinct test dates for the current school year in the user's district, sorted
        // descending. getStus returns null when nothing matches, and createTestList turns that
        // into an empty list.
        String queryS = "select distinct tsacttestdate from test where tsyear = '" + schoolYear + "' and tsdistrict = '" + master.getSA().getDistrict() + "'";
        queryS += " order by tsacttestdate DESC";
        stusRS = getStus(queryS);
        testVectorV = createTestList(stusRS);
    }

    public void District() {
        ResultSet stusRS;
        String queryS =
                "select distinct spdistrict from sponsor";
        // Lists every distinct district in the sponsor table, with no user restriction. Any
        // restriction is applied later in setup.
        stusRS = getStus(queryS);
        districtVectorV = createDistrictList(stusRS);

    }

    public void Site() {
        ResultSet stusRS;
        // Only schools of the district given by master.getSA() are listed, whatever district range
        // is chosen later.
        String queryS = "select distinct spschool from sponsor where spdistrict='" + master.getSA().getDistrict() + "'";
        stusRS = getStus(queryS);
        siteVectorV = createSiteList(stusRS);

    }


    /**
     * Turns the district rows into one-element Vectors, with null values as empty strings and
     * spaces trimmed. A null result set, an empty result or a conversion error all give a usable
     * (possibly empty) Vector, so setup never gets null.
     */
    Vector createDistrictList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                // This first call stands alone, so that a result set that cannot move backward
                // ends the conversion with an empty list instead of reaching the main loop.
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) dist = "";
                    dist = dist.trim();


                    colsV = new Vector(1, 1);
                    //putting data into the columns
                    colsV.addElement(dist);

                    //adding to the full data vector
                    returnV.addElement(colsV);
                } while (stusRS.next());
            } else  //no records found
                return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                    "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Unlike the district and site lists, test dates are added as plain strings, so setup adds
     * them to the Choice without stripping any brackets. A null date becomes an empty string after
     * trimming.
     */
    Vector createTestList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createTestList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                do {

                    String test = stusRS.getString("tsacttestdate");
                    if (test == null) test = " ";
                    test = test.trim();


                    //adding to the full data vector
                    returnV.addElement(test);
                } while (stusRS.next());
            } else  //no records found
                return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createTestList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                    "Unable to convert test date. 4Error: " + convertRSEx, true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Sizes the single ACT Score column: green background, a tooltip, and a width that starts at
     * 90 and may range from 20 to 260 pixels.
     */
    public void setColumnSizes2() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);
                if (column == null) return;
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
                Color[] color = {greenColor};

                String[] toolTip = {"ACT Score "};
                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = {20};
                int[] maxArray = {260};
                int[] preArray = {90};

                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }

            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
        }
    }

    /**
     * Same conversion as createDistrictList, applied to the spschool values of the sponsor rows.
     */
    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) site = "";
                    site = site.trim();

                    colsV = new Vector(1, 1);
                    //putting data into the columns
                    colsV.addElement(site);

                    //adding to the full data vector
                    returnV.addElement(colsV);
                } while (stusRS.next());
            } else  //no records found
                return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                    "Unable to convert school numbers. 6Error: " + convertRSEx, true);
            return returnV;
        }
        return returnV;
    }


    //set buttons
    public void setButtons() {
        //create buttons
        printB = new PAMSButton("           Print             ", "Print table");
        setupB = new PAMSButton("            Setup            ", "Change setup options");
        quitB = new PAMSButton("            Quit            ", "Quit this program");
        helpB = new PAMSButton("            Help            ", "Get help for this program");
        termsB = new PAMSButton("            Terms            ", "Display terms of use");
        //add them to the panel
        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        //add any mouse listeners to the buttons
        printB.addMouseListener(this); //start mouse listener for button
        printB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Prints the selected rows of myTable. When none is selected, the selected
                        // count is also 0, so rowPrint stays an empty array.
                        int[] rowPrint = myTable.getSelectedRows();
                        boolean row = true;
                        int lastCount = myTable.getSelectedRowCount();
                        if (rowPrint.length == 0) {
                            for (int i = 0; i < lastCount; i++)
                                rowPrint[i] = i;
                            row = false;
                        }
                        // The report header restates the filters used for the listing. With
                        // neither gender flag set, the gender reads "Both", and a blank ethnic
                        // code reads "All".
                        String gender = "";
                        if (maleFlag) gender = "Males";
                        else if (femaleFlag) gender = "Females";
                        else gender = "Both";
                        String ethnic = enthnicCode;
                        if (ethnic.equals("") || ethnic == null) ethnic = "All";
                        String title = "ACT LOADER REPORT";
                        String left1 = "Dist: " + DistFROM + "  School: " + scFROM + " to " + scTO;
                        String left2 = "Year: " + schoolYear;
                        String left3 = "Grade Range: " + gradeFROM + " To " + gradeTO;
                        String right1 = "Ethnic: " + ethnic;
                        String right2 = "Gender: " + gender;
                        String right3 = "";
                        String program = "trACTLoad SWS " + version();

                        // Hands the table, the title, three left and three right header lines, the
                        // program tag and the row selection to miscPrintJasperReport, which
                        // produces the report.
                        new miscPrintJasperReport(myTable, 1, title, " ",
                                                  left1, left2, left3,
                                                  right1, right2, right3,
                                                  program, "",
                                                  7, 7,
                                                  999999, rowPrint
                        );

                    }
                }
        );
        setupB.addMouseListener(this); //start mouse listener for button
        setupB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Clears the grid before reopening the setup dialog, so old rows are not
                        // shown under new filters.
                        createBlankTable(0);
                        try {
                            setup();
                        } catch (Exception ioe) {
                            System.out.println("CreateBlankTable Error: " + ioe);
                        }
                    }
                }
        );

        quitB.addMouseListener(this); //start mouse listener for button
        quitB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Hides and disposes the frame. Any open dialogs are left to their own
                        // owners.
                        thisFrame.setVisible(false);
                        thisFrame.dispose();
                    }
                }
        );

        helpB.addMouseListener(this); //start mouse listener for button
        helpB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // A wait cursor is shown while ApplicationHelpScreen is created for
                            // the "stSpicalCodeList" topic. Any failure is shown to the user
                            // through showDialog.
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("stSpicalCodeList");
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception helpEx) {
                            myDialog = new showDialog(thisPane,
                                    "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
                            System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                            System.out.println("Unable to show the help program");
                        }
                    }
                }
        );

        termsB.addMouseListener(this); //start mouse listener for button
        termsB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            miscDoTerms terms = new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception termsEx) {
                            myDialog = new showDialog(thisPane,
                                    "Unable to load term contract. \n 25Error: " + termsEx, true);
                            System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                }
        );


        //Fix display of the button panel
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The panel spans the full screen width measured in jbInit and is 50 pixels high.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    }

    //This method loads the selected students' ACT scores into the table
    void codeList() {
        // Builds the student listing: a join of stu0001 and test on id and year, limited to
        // schoolYear and the district and school ranges, the test date or null date, and the
        // grade, gender, ethnic and scored-only filters. Rows are ordered by name, grade and id.
        // The result becomes the rows of a new myTable.
        ResultSet stusRS;
        String query = "Select  ";
        query += "tssidno, stlname, stfname, stmidname ";
        query += ", tsactmath, tsactreason, tsactread, tsactcomp, tsacteng ";
        query += ", stgrade, tsacttestdate,tsacteng_um,tsacteng_rs,tsactmath_ea ";
        query += ", tsactmath_ag,tsactmath_gt,tsactread_ss,tsactread_al from stu0001,test where tsyear ='";
        query += schoolYear + "' and (tsdistrict >= '" + DistFROM + "' and tsdistrict <='";
        query += DistTO + "' ) and (tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
        query += " and stsidno = tssidno and styear = tsyear";
        // An empty testDate lists only rows with no test date. Any other value must match
        // tsacttestdate exactly.
        if (!testDate.equals(""))
            query += " and tsacttestdate ='" + testDate + "'";
        else
            query += " and tsacttestdate is null";
        // A student is left out only when both stlcode and stldate are set.
        query += " and (stlcode is null or stldate is null) and";
        // With the defaults "-1" and "12", the clause becomes "(stgrade = '-1' or stgrade >='00'
        // and stgrade <='12'". Other ranges give a plain from-to comparison. The parenthesis
        // opened here is closed after the gender, ethnic and score conditions.
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
            query += " (stgrade = '" + gradeFROM + "' or stgrade >='00' and stgrade <='" + gradeTO + "'";
        else
            query += " (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "' ";
        if (maleFlag) query += " and stgender = 'M' ";
        else if (femaleFlag) query += " and stgender = 'F' ";
        if (!enthnicCode.equals(""))
            query += " and stethnic = '" + enthnicCode + "' ";
        // Applies only when "only students with scores" was chosen. It checks the English score
        // column alone.
        if (scoreFlag) query += " and tsacteng != '0' and tsacteng is not null ";
        query += ") ";
        query += "order by  stlname, stfname, stmidname, stgrade, tssidno";

        stusRS = getStus(query);

        // no test rows yet: create them, then query again
        if (stusRS == null) {
            check_resultSet(stusRS);
            stusRS = getStus(query);
        }
        // specialList turns a null result into an empty Vector, so createEditableTable then shows
        // a table with no rows.
        Vector list = specialList(stusRS);
        createEditableTable(list);

    }


    /**
     * Runs only when given null. Finds the students within the current filters that have no test
     * row for this year and testDate, and inserts a blank-score test row for each. When testDate
     * is set, the row also carries that date and a load timestamp.
     */
    public void check_resultSet(ResultSet myRs) {
        if (myRs == null) {
            String sql;
            String sidno = "";
            String district = "";
            String school = "";
            String year = "";
            GregorianCalendar dateToday = new GregorianCalendar();
            String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
            String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);
            if (dateMonth.length() < 2)
                dateMonth = "0" + dateMonth;
            String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
            if (dateDay.length() < 2)
                dateDay = "0" + dateDay;
            // Calendar.HOUR is the 12-hour field (0 to 11), so 3:05:07 in the afternoon becomes
            // "03:05:07".
            String hour = String.valueOf(dateToday.get(Calendar.HOUR));
            if (hour.length() < 2)
                hour = "0" + hour;
            String minutes = String.valueOf(dateToday.get(Calendar.MINUTE));
            if (minutes.length() < 2)
                minutes = "0" + minutes;
            String seconds = String.valueOf(dateToday.get(Calendar.SECOND));
            if (seconds.length() < 2)
                seconds = "0" + seconds;
            String curDate = dateYear + "-" + dateMonth + "-" + dateDay + " " + hour + ":" + minutes + ":" + seconds;
            sql = "select distinct stsidno, stschool, stdistrict, styear from stu0001 where styear ='" + schoolYear + "'";
            sql += " and stdistrict >='" + DistFROM + "' and stdistrict <='" + DistTO + "'";
            sql += " and stschool >='" + scFROM + "' and stschool <='" + scTO + "'";
            sql += " and (stlcode is null or stldate is null)";
            // to_number converts the stored grade text before it is compared with gradeFROM and
            // gradeTO.
            sql += " and to_number(stgrade,'00') >='" + gradeFROM + "' and to_number(stgrade,'00') <='" + gradeTO + "'";
            if (maleFlag) sql += " and stgender ='M'";
            if (femaleFlag) sql += " and stgender ='F'";
            if (!enthnicCode.equals("")) sql += " and stethnic ='" + enthnicCode + "'";
            // a student who already has a test row of this date gets no second one
            sql += " and not exists (select 1 from test where tssidno = stsidno and tsyear = styear and coalesce(tsacttestdate, '') = ?)";
            try {
                PreparedStatement ps = dlink.prepareStatement(sql, false);
                // Binding testDate as the single parameter fills the placeholder in the not-exists
                // test.
                ps.setString(1, testDate);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    sidno = String.valueOf(rs.getString("stsidno")).trim();
                    if (sidno.equals("null")) sidno = "";
                    district = String.valueOf(rs.getString("stdistrict")).trim();
                    if (district.equals("null")) district = "";
                    school = String.valueOf(rs.getString("stschool")).trim();
                    if (school.equals("null")) school = "";
                    year = String.valueOf(rs.getString("styear")).trim();
                    if (year.equals("null")) year = "";

                    String insert = "";
                    // An empty testDate, or the text "null", inserts a row without a test date or
                    // load date. Any other value is written with today's timestamp as the load
                    // date.
                    if (testDate.equals("null") || testDate.equals("")) {
                        insert = "insert into test(tssidno, tsdistrict, tsschool, tsactmath, tsacteng,";
                        insert += " tsactread, tsactreason, tsactcomp, tsyear) values ('" + sidno + "',";
                        insert += "'" + district + "','" + school + "',null,null,null,null,null,'" + year + "')";
                    } else {
                        insert = "insert into test(tssidno, tsdistrict, tsschool, tsactmath, tsacteng,";
                        insert += " tsactread, tsactreason, tsactcomp, tsyear, tsacttestdate, tsactloaddate)";
                        insert += " values ('" + sidno + "','" + district + "','" + school + "',null,null,null,null,null,";
                        insert += "'" + year + "','" + testDate + "','" + curDate + "')";
                    }
                    // Each insert runs on its own. One failed student is printed and the loop
                    // continues with the rest.
                    try {
                        dlink.execute(insert, false);
                    } catch (SQLException sqle) {
                        System.out.println("insert into test " + sqle);
                    }
                }
                rs.close();
                ps.close();
            } catch (SQLException sqle) {
                System.out.println("check_resultSet " + sqle);
            }
        }
    }


    /**
     * Turns the listing rows into sixteen-element Vectors in header order. A progress dialog shows
     * the record count while the rows are read. Null or empty input, or any error, returns the
     * rows built so far or an empty Vector, and the errors also open a showDialog message.
     */
    Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                showProcessingMsg();

                // Moving to the last row and reading its number gives the total count. For
                // example, 250 rows make the progress bar run from 1 to 250, and the cursor is
                // then moved back to the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);

                int procCounter = 1;
                stusRS.first();

                do {
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    System.out.println(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    // Painting the panel directly draws the progress at once, while the loop is
                    // still holding the thread. A repaint request would only be queued.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    Vector colsV = new Vector(1, 1);

                    String last1 = stusRS.getString("stlname");
                    // Null values become empty strings before trimming, so every cell ends up a
                    // non-null String.
                    if (last1 == null || last1 == "")
                        last1 = "";
                    last1 = last1.trim();
                    String first1 = stusRS.getString("stfname");
                    if (first1 == null || first1 == "")
                        first1 = "";
                    first1 = first1.trim();
                    String mid = stusRS.getString("stmidname");
                    if (mid == null || mid == "")
                        mid = "";
                    mid = mid.trim();
                    // A middle name longer than one character is cut to its initial plus a period,
                    // so "Xyz" becomes "X.".
                    if (mid.length() > 1)
                        mid = mid.substring(0, 1) + ".";
                    String sidno = stusRS.getString("tssidno");
                    if (sidno == null || sidno == "")
                        sidno = "";
                    sidno = sidno.trim();
                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "")
                        grade = "";
                    grade = grade.trim();
                    String eng = stusRS.getString("tsacteng");
                    if (eng == null || eng == "")
                        eng = "";
                    eng = eng.trim();

                    String math = stusRS.getString("tsactmath");
                    if (math == null || math == "")
                        math = "";
                    math = math.trim();
                    String read = stusRS.getString("tsactread");
                    if (read == null || read == "")
                        read = "";
                    read = read.trim();
                    String reason = stusRS.getString("tsactreason");
                    if (reason == null || reason == "")
                        reason = "";
                    reason = reason.trim();
                    String comp = stusRS.getString("tsactcomp");
                    if (comp == null || comp == "")
                        comp = "";
                    comp = comp.trim();
                    String um = stusRS.getString("tsacteng_um");
                    if (um == null || um == "")
                        um = "";
                    um = um.trim();
                    String rs = stusRS.getString("tsacteng_rs");
                    if (rs == null || rs == "")
                        rs = "";
                    rs = rs.trim();
                    String ea = stusRS.getString("tsactmath_ea");
                    if (ea == null || ea == "")
                        ea = "";
                    ea = ea.trim();

                    String ag = stusRS.getString("tsactmath_ag");
                    if (ag == null || ag == "")
                        ag = "";
                    ag = ag.trim();

                    String gt = stusRS.getString("tsactmath_gt");
                    if (gt == null || gt == "")
                        gt = "";
                    gt = gt.trim();
                    String ss = stusRS.getString("tsactread_ss");
                    if (ss == null || ss == "")
                        ss = "";
                    ss = ss.trim();

                    String al = stusRS.getString("tsactread_al");
                    if (al == null || al == "")
                        al = "";
                    al = al.trim();

                    String date = stusRS.getString("tsacttestdate");
                    if (date == null || date == "")
                        date = "";
                    date = date.trim();


                    colsV = new Vector(1, 1);
                    //putting data into the columns
                    colsV.addElement(sidno);
                    // The name cell is "last first middle" joined by spaces, with the middle name
                    // already reduced to an initial.
                    colsV.addElement(last1 + " " + first1 + " " + mid);
                    colsV.addElement(grade);
                    colsV.addElement(eng);
                    colsV.addElement(math);
                    colsV.addElement(read);
                    colsV.addElement(reason);
                    colsV.addElement(comp);

                    colsV.addElement(um);
                    colsV.addElement(rs);
                    colsV.addElement(ea);
                    colsV.addElement(ag);
                    colsV.addElement(gt);
                    colsV.addElement(ss);
                    colsV.addElement(al);

                    // The test date goes last, at index 15, where the score-table listener reads
                    // it to narrow each UPDATE.
                    colsV.addElement(date);
                    //adding to the full data vector
                    returnV.addElement(colsV);
                } while (stusRS.next());
                // The progress dialog is closed only after the whole loop has finished.
                processDialog.dispose();

            } else  //no records found
                return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                    "Unable to convert list information. 3Error: " + convertRSEx, true);
            return returnV;
        }
        return returnV;
    }

    // adds the ACT sub-score columns to the test table when they are missing
    private void check_columns() {
        // For each of the seven sub-score columns, a one-row SELECT is tried. When it fails with
        // an error that names the column, an integer column of that name is added to test. Errors
        // that do not mention the column are ignored, and a failed ALTER is only printed.
        String sql = "";
        try {
            sql = "select tsacteng_um from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsacteng_um") >= 0) {
                try {
                    dlink.execute("alter table test add column tsacteng_um integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsacteng_um to test");
                }
            }
        }
        try {
            sql = "select tsacteng_rs from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsacteng_rs") >= 0) {
                try {
                    dlink.execute("alter table test add column tsacteng_rs integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsacteng_rs to test");
                }
            }
        }
        try {
            sql = "select tsactmath_ea from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsactmath_ea") >= 0) {
                try {
                    dlink.execute("alter table test add column tsactmath_ea integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsactmath_ea to test");
                }
            }
        }
        try {
            sql = "select tsactmath_ag from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsactmath_ag") >= 0) {
                try {
                    dlink.execute("alter table test add column tsactmath_ag integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsactmath_ag to test");
                }
            }
        }
        try {
            sql = "select tsactmath_gt from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsactmath_gt") >= 0) {
                try {
                    dlink.execute("alter table test add column tsactmath_gt integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsactmath_gt to test");
                }
            }
        }
        try {
            sql = "select tsactread_ss from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsactread_ss") >= 0) {
                try {
                    dlink.execute("alter table test add column tsactread_ss integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsactread_ss to test");
                }
            }
        }
        try {
            sql = "select tsactread_al from test limit 1";
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.close();
        } catch (SQLException sqle) {
            if (sqle.toString().indexOf("tsactread_al") >= 0) {
                try {
                    dlink.execute("alter table test add column tsactread_al integer", false);
                } catch (SQLException sq) {
                    System.out.println("Error while trying to add tsactread_al to test");
                }
            }
        }
    }


    /**
     * Formats today's date and adds it to the given Choice as the selected entry. getLDate already
     * gives a ten-character "yyyy-MM-dd" value, so neither compact-date branch applies to it.
     */
    public void showDate(Choice datetxt) {
        String curDateStr = getLDate();
        // A six-character "MMddyy" value is rearranged to "yy-MM-dd", and an eight-character value
        // without slashes is rearranged to "yyyy-MM-dd".
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null)
            newDateStr = ""; //provides error checking
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The result of makeDate must contain two "/" separators. Its three parts are rejoined
        // with "-", and nextToken would throw if a part were missing.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = year + "-" + month + "-" + datefix.nextToken();
        finDateStr = dates;
        boolean dateCheck = false;

        // dateCheck is fixed at false, so only the else branch runs and both branches add and
        // select the same value.
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int currDay = today.get(Calendar.DAY_OF_WEEK);
            datetxt.add(finDateStr);
            datetxt.select(finDateStr);

        } else {
            datetxt.add(finDateStr);
            datetxt.select(finDateStr);
        }


    }


    /**
     * Opens a modeless dialog with a label and a fresh progress bar. The pbar field is replaced,
     * so the caller must set its maximum after this call. The frame is also switched to
     * DO_NOTHING_ON_CLOSE, leaving closing to the windowClosing listener.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this, "Records", false);
        final Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);
        // setBounds overrides the size and centred location set above, so the dialog always
        // appears at 200,300 with a size of 400 by 100.
        processDialog.setBounds(200, 300, 400, 100);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();

    }

    /**
     * Returns today's date in the pattern "yyyy-MM-dd", always ten characters.
     */
    private String getLDate() {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Doubles every single quote so the text can sit inside a quoted SQL literal: "a'b" becomes
     * "a''b".
     */
    private String sqlText(String s) {
        return s.replace("'", "''");
    }

    private String version()  {
        String ver = " trACTLoad.java 03.31.09";
        return ver;
    }

    /**
     * Runs a query and returns its result only when first() finds a row. An execute error or an
     * empty result gives null, so callers treat null as "no rows". The error dialogs are placed on
     * setupDial, so they need setup to have created it.
     */
    ResultSet getStus(String query) {
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                myRS = dlink.executeQuery(newQuery, false);

                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                // first() also positions the cursor, so callers get the result set already on its
                // first row.
                if (myRS.first()) {
                    return myRS;
                }
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);

                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(this.setupDial.getContentPane(), msg, true);

                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);

            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);

            return myRS;

        }


        String msg = "No records were found for:\n\n";
        return null;
    }

    /**
     * Loads a combo box from manualReader by code, then removes any blank item and inserts a
     * single blank at the top, selected. The user starts with no choice made.
     */
    private JComboBox ComboLoader( String code) {
    	JComboBox tempBox = new JComboBox();
    	manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox( code);
		tempBox.removeItem("");
        tempBox.insertItemAt("",0);
        tempBox.setSelectedItem("");
		return tempBox;
    }

    /**
     * Required by TableColumnModelListener. This frame takes no action on column changes.
     */
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

      public void columnMoved(TableColumnModelEvent e) {
      }

      public void columnRemoved(TableColumnModelEvent e) {
      }

      public void columnMarginChanged(ChangeEvent e) {
      }

      public void columnAdded(TableColumnModelEvent e) {
      }

      /**
       * This frame is registered as a listener on both table models, but cell updates from
       * setValueAt cause no further action here.
       */
      public void tableChanged(TableModelEvent e) {
      }

      /**
       * Table model over a Vector of row Vectors. Every cell is editable and reported as a String,
       * and the row and column counts are fixed when the model is built.
       */
      class trGEE21TableModel extends AbstractTableModel {

          public boolean DEBUG = false;
          Vector dataRows = new Vector(1, 1);
          Vector columnNames = new Vector(1, 1);
          int numRowsI, numColsI;

          public trGEE21TableModel(Vector dataSource, Vector headers) {
              dataRows = dataSource;
              columnNames = headers;
              // The row count is taken once at construction. Rows added to dataSource later are
              // not counted until a new model is built.
              numRowsI = dataSource.size();
              numColsI = headers.size();

          }

          //Since the data is editable -> override isCellEditable to state true
          public boolean isCellEditable(int row, int col) {
              // Every cell, including id and name, accepts typed edits. This model's setValueAt
              // only changes the row Vector and fires an update event.
              return true;
          }// end isCellEditable

          /** This function returns the number of rows for the table */
          public int getRowCount() {
              return numRowsI;
          }//end getRowCount

          /** This function returns the number of columns for the table */
          public int getColumnCount() {
              return numColsI;
          }//end getcolCount

          /** This function returns the objects value for the given row, col position for the data table */
          public Object getValueAt(int row, int col) {
              // Each row must be a Vector with at least as many elements as there are headers, or
              // elementAt throws.
              return ( (Vector) dataRows.elementAt(row)).elementAt(col);
          }//end getValueAt

          /** This function returns the class of the values in column col */
          public Class getColumnClass(int col) {
              return String.class;
          }

          public void setValueAt(Object value, int row, int col) {
              Vector arow = (Vector) dataRows.elementAt(row); //get the row
              // Writes into the shared row Vector, so the Vector passed to the constructor sees
              // the change too. The cell-updated event lets the table redraw that cell.
              arow.setElementAt(value, col);     //update the row with the new value

              //fire the update
              fireTableCellUpdated(row, col);

          }//end setValueAt

          public String getColumnName(int col) {
              String colName = "";
              // Headers are cast to String, so myTblHeadersV and the score header list must hold
              // Strings. A null header is shown as empty.
              colName = (String) columnNames.elementAt(col);
              if (colName == null)
                  colName = "";
              //return the column name trimmed
              colName = colName.trim();
              return colName;
          }

      }

      /**
       * Required by MouseListener for the buttons. No mouse event changes anything here.
       */
      public void mouseClicked(MouseEvent me) {
      }
      public void mouseReleased(MouseEvent me) {
      }
      public void mousePressed(MouseEvent me) {
      }
      public void mouseExited(MouseEvent me) {
      }
      public void mouseEntered(MouseEvent me) {
      }

  }
