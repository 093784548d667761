/*
 * Shows a modal dialog that lists the A/B day-of-week schedules for one district and school in a
 * year. The user marks a single row, and that row's title and six day values are handed back
 * through getDowInfoPD. The constructor builds the data link and the schedule logic, lays out a
 * placeholder table, and then calls refreshMainTable. That method reads the records and has
 * createScreensTable swap in a new sortable table whose columns reuse the placeholder's header
 * names. Clicking a row keeps at most one SEL flag true; ASSIGN copies the first true row into
 * infoPD after a confirmation and closes the dialog. Because the dialog is modal, setVisible(true)
 * in the constructor blocks until the dialog is hidden, so getDowInfoPD holds the final result
 * once the constructor returns.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scABScheduleLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Modal Swing dialog whose fields hold the data link and schedule logic used to read rows, the
 * current table model and sorter, and infoPD, the result read by getDowInfoPD.
 */
public class scABDOWMastSchedSectionLoader extends javax.swing.JDialog {

    Color panelbg = new Color(102, 153, 153);
    /**
     * Result of the dialog. Each ASSIGN press replaces it with a no-argument PamsData, and it is
     * filled with the title and day values only when a selected row is confirmed.
     */
    PamsData infoPD = new PamsData();
    scAbDOWMastSchedSectTblModel maintblModel = null;
    scABScheduleLogic ablogic = null;
    PCLDataLink dlink = null;
    Master master = null;
    /**
     * Wraps maintblModel and serves as the model of the visible table, so every mainTbl.getModel()
     * call in this class goes through it.
     */
    TableSorter mainTblSorter;
    /**
     * Passed to the sorter's header mouse listener; while it is selected, its change listener sets
     * the sorter's editing flag.
     */
    JCheckBox mainTblSelCBox = new JCheckBox();

    public scABDOWMastSchedSectionLoader(javax.swing.JFrame parent, Master m, Connection conn, String schoolYearS, String schoolDistrictS, String schoolNumberS) {
        // true makes the dialog modal, so setVisible(true) below blocks until ASSIGN, CANCEL or
        // the window close disposes it.
        super(parent, true);

        try {
            master = m;
            try {
                // A failure here is only printed, which leaves dlink null for the schedule logic
                // and for the read in refreshMainTable.
                dlink = new PCLDataLink(Master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }
            try {
                ablogic = new scABScheduleLogic(dlink);
            } catch (Exception setlog) {
                setlog.printStackTrace();
            }

            // Must run before refreshMainTable, because createScreensTable takes its header names
            // and column classes from the placeholder model built here.
            initComponents();

            // Maps the district to a one-element list that holds the school number; this is the
            // selected-schools map passed on to the schedule read.
            HashMap selschoolsHM = new HashMap();
            Vector<String> schV = new Vector<String>(1, 1);
            schV.addElement(schoolNumberS);
            selschoolsHM.put(schoolDistrictS, schV);
            refreshMainTable(selschoolsHM, schoolYearS, schoolDistrictS, schoolNumberS);

            setTitle("A/B DOW Assignment      " + "scABDOWMastSchedSectionLoader    " + getVersion());
            // Blocks here while the modal dialog is open.
            setVisible(true);
        } catch (Exception initdow) {
            // Any exception during setup shows its text in a dialog and then disposes this dialog.
            initdow.printStackTrace();
            new showDialog(getContentPane(), "Problem executing the dow load program.\n\nERROR:\n\n" + initdow.toString(), true);
            try {
                setVisible(false);
                dispose();
            } catch (Exception closed) {
            }
        }
    }

    /**
     * Builds the fixed layout on panelbg: a title label on top, the table scroll pane in the
     * middle, and the ASSIGN/CANCEL button pair at the bottom. The table gets a one-row
     * placeholder model whose ten header names (SEL, DST, SCH, TITLE, MON to SAT) are later copied
     * by createScreensTable and looked up by getColNumByHeadName. Renaming a header here therefore
     * changes both the rebuilt table and every lookup.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        topPanel = new JPanel();
        topPanelLabel = new JLabel();
        midPanel = new JPanel();
        mainTblScroll = new JScrollPane();
        mainTbl = new JTable();
        botPanel = new JPanel();
        setupButtonPanel = new JPanel();
        assignB = new UIButton();
        setupCancelB = new UIButton();

        // Closing the window disposes it the same way CANCEL does, so infoPD keeps its no-argument
        // PamsData.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        mainPanel.setBackground(panelbg);
        mainPanel.setLayout(new BorderLayout());

        topPanel.setBackground(panelbg);
        topPanelLabel.setText("DOW LOADER");

        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
                topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addGap(0, 157, Short.MAX_VALUE)
                                        .addComponent(topPanelLabel)
                                        .addGap(0, 157, Short.MAX_VALUE)))
        );
        topPanelLayout.setVerticalGroup(
                topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 15, Short.MAX_VALUE)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(topPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(topPanelLabel)
                                        .addGap(0, 0, Short.MAX_VALUE)))
        );

        mainPanel.add(topPanel, BorderLayout.NORTH);

        midPanel.setBackground(panelbg);
        midPanel.setLayout(new GridLayout(1, 0));

        mainTblScroll.setPreferredSize(new Dimension(452, 402));
        // Placeholder model: SEL is Boolean, every other column is String, and no cell is
        // editable; it stays only until createScreensTable replaces the table.
        mainTbl.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null, null, null, null, null, null, null}
                },
                new String[]{
                        "SEL", "DST", "SCH", "TITLE", "MON", "TUE", "WED", "THU", "FRI", "SAT"
                }
        ) {
            Class[] types = new Class[]{
                    Boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setPreferredSize(new Dimension(1185, 18));
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        mainTbl.getColumnModel().getColumn(0).setPreferredWidth(25);
        mainTbl.getColumnModel().getColumn(1).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(2).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(3).setPreferredWidth(100);
        mainTbl.getColumnModel().getColumn(4).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(5).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(6).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(7).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(8).setPreferredWidth(30);
        mainTbl.getColumnModel().getColumn(9).setPreferredWidth(30);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, BorderLayout.CENTER);

        botPanel.setBackground(panelbg);
        setupButtonPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        setupButtonPanel.setMinimumSize(new Dimension(0, 0));
        setupButtonPanel.setPreferredSize(new Dimension(180, 30));
        setupButtonPanel.setLayout(new GridLayout(1, 2));

        assignB.setBackground(panelbg);
        assignB.setText("ASSIGN");
        assignB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(assignB);

        setupCancelB.setBackground(panelbg);
        setupCancelB.setText("CANCEL");
        setupCancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupCancelBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupCancelB);

        GroupLayout botPanelLayout = new GroupLayout(botPanel);
        botPanel.setLayout(botPanelLayout);
        botPanelLayout.setHorizontalGroup(
                botPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(botPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(botPanelLayout.createSequentialGroup()
                                        .addGap(0, 110, Short.MAX_VALUE)
                                        .addComponent(setupButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 110, Short.MAX_VALUE)))
        );
        botPanelLayout.setVerticalGroup(
                botPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
                        .addGroup(botPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(botPanelLayout.createSequentialGroup()
                                        .addGap(0, 35, Short.MAX_VALUE)
                                        .addComponent(setupButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 35, Short.MAX_VALUE)))
        );

        mainPanel.add(botPanel, BorderLayout.SOUTH);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
        );

        // Sizes the dialog from the preferred sizes, including the 452 by 402 scroll pane.
        pack();
    }

    /**
     * Finds the first row whose SEL value reads "true" and asks for confirmation. On Yes it copies
     * that row's TITLE and MON to SAT values into infoPD under the keys title, m, t, w, r, f, s,
     * then disposes the dialog. With no row selected, Yes disposes the dialog with infoPD empty
     * and No returns to the table. No on the assign prompt also returns, leaving infoPD as a fresh
     * no-argument PamsData.
     */
    private void assignBActionPerformed(ActionEvent evt)
    {
        try {
            // Reset first, so infoPD holds data only when this press reaches the end of the Yes
            // path.
            infoPD = new PamsData();
            String titleS = "";
            boolean selBool = false;
            int selrowI = -1;
            // Stops at the first match; the row click handler leaves at most one SEL true after
            // each press.
            for (int rI = 0; rI < mainTbl.getRowCount(); rI++) {
                // SEL is compared as text, so a stored Boolean true reads as "true".
                String selS = mainTbl.getModel().getValueAt(rI, getColNumByHeadName("SEL", mainTbl)).toString();
                if (selS == null) selS = "";
                selS = selS.trim();
                if (selS.equals("true")) {
                    String tblTitleS = mainTbl.getModel().getValueAt(rI, getColNumByHeadName("TITLE", mainTbl)).toString();
                    if (tblTitleS == null) tblTitleS = "";
                    tblTitleS = tblTitleS.trim();
                    titleS = tblTitleS;
                    selBool = true;
                    selrowI = rI;
                    break;
                }
            }

            if (selBool == false) {
                String contmsgS = "You did NOT select any DOW title to assign.\n\nDo you wish to quit without assigning a DOW value ?";

                int n = JOptionPane.showConfirmDialog(
                        this,
                        contmsgS,
                        "Continue Verification",
                        JOptionPane.YES_NO_OPTION);
                if (n != JOptionPane.YES_OPTION) {
                    return;
                }
            } else {

                String contmsgS = "Are you certain you wish to assign\nthe DOW values for title " + titleS + " ?";
                // An empty title adds a warning to the prompt that the existing DOW value will be
                // cleared.
                if (titleS.equals("")) contmsgS += "\n\nWARNING:\n\nThis will clear the existing DOW value";

                int n = JOptionPane.showConfirmDialog(
                        this,
                        contmsgS,
                        "Continue Verification",
                        JOptionPane.YES_NO_OPTION);
                if (n != JOptionPane.YES_OPTION) {
                    return;
                }

                // Sets SEL true on the chosen row through the model, which stores column 0 as a
                // Boolean.
                mainTbl.getModel().setValueAt(new Boolean(true), selrowI, getColNumByHeadName("SEL", mainTbl));

                String dtitleS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("TITLE", mainTbl)).toString();
                String mS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("MON", mainTbl)).toString();
                String tS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("TUE", mainTbl)).toString();
                String wS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("WED", mainTbl)).toString();
                String rS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("THU", mainTbl)).toString();
                String fS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("FRI", mainTbl)).toString();
                String sS = mainTbl.getModel().getValueAt(selrowI, getColNumByHeadName("SAT", mainTbl)).toString();

                if (dtitleS == null) dtitleS = "";
                dtitleS = dtitleS.trim();
                if (mS == null) mS = "";
                mS = mS.trim();
                if (tS == null) tS = "";
                tS = tS.trim();
                if (wS == null) wS = "";
                wS = wS.trim();
                if (rS == null) rS = "";
                rS = rS.trim();
                if (fS == null) fS = "";
                fS = fS.trim();
                if (sS == null) sS = "";
                sS = sS.trim();

                // headV and dataV are parallel: the name at position i of headV labels the value
                // at position i of dataV, so "m" pairs with the trimmed MON cell.
                Vector<String> headV = new Vector<String>(1, 1);
                Vector<String> dataV = new Vector<String>(1, 1);
                headV.addElement("title");
                headV.addElement("m");
                headV.addElement("t");
                headV.addElement("w");
                headV.addElement("r");
                headV.addElement("f");
                headV.addElement("s");
                dataV.addElement(dtitleS);
                dataV.addElement(mS);
                dataV.addElement(tS);
                dataV.addElement(wS);
                dataV.addElement(rS);
                dataV.addElement(fS);
                dataV.addElement(sS);
                infoPD = new PamsData(headV, dataV);
            }

            // Reached both by a confirmed assignment and by answering Yes to quit with nothing
            // selected.
            setVisible(false);
            dispose();

        } catch (Exception setupokactionerr) {
            // On any error the dialog stays open, and infoPD keeps whatever value it had at that
            // point.
            setupokactionerr.printStackTrace();
            new showDialog(getContentPane(), "Problem assigning the dow title.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
        }

    }

    /**
     * Closes the dialog without touching infoPD.
     */
    private void setupCancelBActionPerformed(ActionEvent evt)
    {
        try {
            setVisible(false);
            dispose();
        } catch (Exception removesetup) {
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }
    }

    /**
     * Trims the year, district and school number (null becomes ""), reads the A/B schedule rows
     * through the schedule logic with false as its flag argument, then rebuilds the table. A
     * failed read is only printed and leaves abschedsPD null. createScreensTable then fails on
     * get_ROWS and shows its own error dialog in place of the table.
     */
    void refreshMainTable(HashMap selschoolsHM, String inyrS, String indistS, String inschnumS) {
        PamsData abschedsPD = null;
        try {
            if (inyrS == null) inyrS = "";
            inyrS = inyrS.trim();
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inschnumS == null) inschnumS = "";
            inschnumS = inschnumS.trim();
            abschedsPD = ablogic.readABScheduleRecordsForMschedDOWSelection(selschoolsHM, inyrS, indistS, inschnumS, false, dlink);
        } catch (Exception readabsched) {
            readabsched.printStackTrace();
        }
        try {
            createScreensTable(abschedsPD, getContentPane(), selschoolsHM);
        } catch (Exception buildscreentbl) {
            buildscreentbl.printStackTrace();
            System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
        }
        try {
            // Brings the dialog forward after the rebuild, which may have opened message dialogs.
            toFront();
        } catch (Exception tofront) {
            tofront.printStackTrace();
        }
    }

    /**
     * Replaces the visible table with a new sortable one built from the rows of tblrowsPD. Column
     * names come from the current table model, so the first call copies the placeholder headers.
     * Each row vector must hold at least that many elements, because the model reads cells by
     * index. Afterwards mainTbl, maintblModel, mainTblSorter and mainTblScroll all refer to the
     * new objects, and the old scroll pane is gone from midPanel.
     */
    void createScreensTable(PamsData tblrowsPD, Container inpane, HashMap selschoolsHM) {

        try {
            int cI = 0;
            Vector myTblHeadersV = new Vector<String>(1, 1);
            try {
                String headS = "";
                // The loop length and the names come from whatever model mainTbl holds at this
                // moment.
                for (cI = 0; cI < mainTbl.getModel().getColumnCount(); cI++) {
                    headS = mainTbl.getModel().getColumnName(cI);
                    if (headS == null) headS = "";
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            } catch (Exception buildheaders) {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            Vector tblrowsV = tblrowsPD.get_ROWS();
            try {
                if (tblrowsV == null) {
                    tblrowsV = new Vector<Vector>(1, 1);
                }
                if (tblrowsV.size() < 1) {
                    showDialog sd = new showDialog(getContentPane(), "No A/B DOW schedules were found for\nyour school.  You can run the program\nnamed 'Setup A/B Schedules', found on\nthe 'Utilities' menu of the scheduling\ncommand center to setup A/B DOW\nschedules for your school.\n", true);
                    sd = null;
                    // add one blank row so the table still shows its columns
                    Vector colsV = new Vector<String>(1, 1);
                    for (int hI = 0; hI < myTblHeadersV.size(); hI++) {
                        // With the ten placeholder headers this builds [false, "", "", "", "", "",
                        // "", "", "", ""], since only column 0 reports Boolean.
                        if (mainTbl.getModel().getColumnClass(hI) != Boolean.class) {
                            colsV.addElement("");
                        } else {
                            colsV.addElement(new Boolean(false));
                        }
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            } catch (Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            try {
                // A removal error is ignored so the rebuild still goes on.
                midPanel.remove(mainTblScroll);
            } catch (Exception eee) {
            }
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();

            // The row count is fixed here from tblrowsV.size(), so rows added to the vector later
            // are not shown.
            maintblModel = new scAbDOWMastSchedSectTblModel(tblrowsV, myTblHeadersV, tblrowsV.size(), myTblHeadersV.size());
            mainTblSorter = new TableSorter(maintblModel);
            mainTblSorter.sortFirstRowBool = false;
            mainTbl = new JTable(mainTblSorter);

            // mainTblSelCBox is a field kept across calls, so every rebuild adds one more listener
            // to it; selecting it sets the sorter's editing flag, and the header press listener
            // below clears that flag.
            mainTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (mainTblSelCBox.isSelected()) {
                        mainTblSorter.editing = true;
                    }
                }
            });
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl, mainTblSelCBox);

            //add the excel adapter used to allow cut & paste of data
            try {
                // A failure here is reported in a dialog, but the rebuild continues without the
                // adapter.
                new ExcelAdapter(mainTbl);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            //configure the header and format the column widths
            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // Any press on the header clears the sorter's editing flag.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    mainTblSorter.editing = false;
                }
            });
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Turning auto-resize off keeps the widths set below and lets the horizontal scrollbar
            // appear when the columns are wider than the view.
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            mainTblScroll = new JScrollPane(mainTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            //clicking a row toggles its SEL flag and clears it on every other row
            mainTbl.addMouseListener(new MouseAdapter() {
                // Acts on the row selected by the press: every other row's SEL is set false and
                // the pressed row's SEL is flipped. Example with three rows: pressing row 1 while
                // it is false gives rows 0 and 2 false and row 1 true, and pressing row 1 again
                // leaves all three false. Nothing changes when no row or column is selected.
                public void mousePressed(MouseEvent e) {
                    try {
                        int srowI = mainTbl.getSelectedRow();
                        int scolI = mainTbl.getSelectedColumn();
                        if (srowI > -1 && scolI > -1) {

                            for (int rI = 0; rI < mainTbl.getRowCount(); rI++) {
                                if (rI != srowI) {
                                    mainTbl.getModel().setValueAt(new Boolean(false), rI, getColNumByHeadName("SEL", mainTbl));
                                } else {
                                    String selS = mainTbl.getModel().getValueAt(rI, getColNumByHeadName("SEL", mainTbl)).toString();
                                    if (selS.equals("true")) {
                                        mainTbl.getModel().setValueAt(new Boolean(false), rI, getColNumByHeadName("SEL", mainTbl));
                                    } else {
                                        mainTbl.getModel().setValueAt(new Boolean(true), rI, getColNumByHeadName("SEL", mainTbl));
                                    }
                                }
                            }
                        }
                    } catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'valueChanged' for schselTable, " + "Exception valChEx is:  " + valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");
                    }

                }
            });

            // Column positions 0 to 9 are fixed to the ten placeholder headers; with fewer columns
            // getColumn throws, and the outer catch reports it.
            TableColumn column = mainTbl.getColumnModel().getColumn(0);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // Columns 1 and 2 each get their own renderer carrying a tooltip, then width 30.
            for (cI = 1; cI < 3; cI++) {
                column = mainTbl.getColumnModel().getColumn(cI);
                renderer = new DefaultTableCellRenderer();
                if (cI == 1) renderer.setToolTipText("District number");
                if (cI == 2) renderer.setToolTipText("School number");
                column.setCellRenderer(renderer);
                column.setMinWidth(0);
                column.setMaxWidth(600);
                column.setPreferredWidth(30);
                column.setWidth(30);
            }

            column = mainTbl.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("A/B DOW Title");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            // The day columns MON to SAT, positions 4 to 9, are set to width 30.
            for (cI = 4; cI < 10; cI++) {
                renderer = new DefaultTableCellRenderer();
                renderer.setToolTipText("Day of week selected - 'Y'");
                column = mainTbl.getColumnModel().getColumn(cI);
                column.setMinWidth(0);
                column.setMaxWidth(600);
                column.setPreferredWidth(30);
                column.setWidth(30);
            }

            // Added after every setting so the revalidate below lays out the finished table.
            midPanel.add(mainTblScroll);

            midPanel.revalidate();
            midPanel.repaint();

        } catch (Exception createrentblallerr) {
            System.out.println("in 'createScreensTable', " + "exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane, "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }

    /**
     * Returns the index of the first column whose trimmed name equals the trimmed headerS. It
     * returns -1 when the name is null or empty, the model has no columns, nothing matches, or the
     * lookup throws. With the ten headers above, "TITLE" gives 3 and " SEL " gives 0, while
     * "title" gives -1 because the match is case-sensitive.
     */
    int getColNumByHeadName(String headerS, JTable intbl) {
        try {
            String nextHeaderS = "";
            if (headerS == null) headerS = "";
            headerS = headerS.trim();
            if (!headerS.equals("")) {
                try {
                    if (intbl.getModel().getColumnCount() > 0) {
                        for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
                            nextHeaderS = intbl.getModel().getColumnName(nextCol);
                            if (nextHeaderS == null) nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) return nextCol;
                        }
                    } else return -1;
                } catch (Exception gethc) {
                    gethc.printStackTrace();
                    return -1;
                }
            } else return -1;
        } catch (Exception getnum) {
            getnum.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * Table model over a Vector of row Vectors and a Vector of header names, with its row and
     * column counts fixed at construction. It keeps the row Vectors it was given, so setValueAt
     * changes them in place.
     */
    class scAbDOWMastSchedSectTblModel extends AbstractTableModel {

        public scAbDOWMastSchedSectTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * Only columns 0 (SEL) and 1 report editable; every other column is read-only.
         */
        public boolean isCellEditable(int row, int col) {
            if (col > 1) {
                return false;
            } else return true;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        /**
         * Reads straight from the row vector, so a row shorter than col + 1 throws
         * ArrayIndexOutOfBoundsException.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Normalizes a value before storing it. Column 0 becomes Boolean true only when the
         * trimmed text is exactly "true", so null, "TRUE" or "yes" are stored as false. Other
         * columns store the trimmed text, with null stored as "". Errors are printed, not thrown.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {

            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null) tmpS = "";
                tmpS = tmpS.trim();

                //now switch the values according to the column
                if (myColI == 0) {
                    if (!tmpS.equals("true")) tmpS = "false";
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                // tmpV is the row object itself, so this put-back stores the same reference at the
                // same index.
                obj.setElementAt(tmpV, myRowI);
                try {
                    // Notifies the model's listeners that this one cell changed.
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                }

            } catch (Exception setValueEx) {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, " + "exception setValueEx is:  " + setValueEx.toString());
            }

        }

        /**
         * Column 0 is Boolean, so JTable renders it as a checkbox; every other column is String.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) returnClass = Boolean.class;
            return returnClass;
        }

        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }

        /**
         * Row Vectors handed to the constructor; setValueAt writes into them directly.
         */
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        /**
         * Set once by the constructor and not updated when obj changes.
         */
        int numRowsI;
        int numColsI;
    }

    /**
     * Holds a filled PamsData only after a confirmed ASSIGN on a selected row; in every other case
     * it holds the no-argument PamsData.
     */
    public PamsData getDowInfoPD() {
        return infoPD;
    }

    /**
     * Appended to the dialog title in the constructor.
     */
    String getVersion() {
        return "v05.19.11.1 JQD";
    }

    private UIButton assignB;
    private JPanel botPanel;
    private JPanel mainPanel;
    /**
     * mainTbl and mainTblScroll are replaced by createScreensTable, so references taken before a
     * rebuild point at the old components.
     */
    private JTable mainTbl;
    private JScrollPane mainTblScroll;
    private JPanel midPanel;
    private JPanel setupButtonPanel;
    private UIButton setupCancelB;
    private JPanel topPanel;
    private JLabel topPanelLabel;
}
