package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import pams.sched.scStuSchedule;

public
class miscTeaGrid implements FocusListener,ListSelectionListener{

    public boolean headerclickedBool;
    /****************************************************/
    /* time schedule variables                          */
    /****************************************************/
    String schedmaintPermitS;
    public int selrowI;
    public int selcolI;

    private scStuSchedule stuSched;
    public StringBuffer buffer;

    public Color yellowColor;

    /*Cached table color info*/
    private Color lightBlueColor;
    /**
     * This check box is static, so every grid shares it and its listeners. Each call to
     * SetMasterTable adds one more listener to it.
     */
    public static JCheckBox ChangeBox = new JCheckBox();

    private JPanel ButtonPanel;
    private JPanel AlphaClick1;

    PAMSKeyButton InitButton;
    /**************************************************/
    /* time schedule variables - end                  */
    /**************************************************/
    // holds the teacher name selected from the table
    public static  String LoadTeacher="";
    /**
     * These selected-row values are static and shared by every grid. They are overwritten on each
     * row click.
     */
    public static String updatedCount = "";
    public static String trueClassPeriod=" ";
    public static String trueRoom=" ";
    public static String trueCourse=" ";
    public static String trueTeach="";
    public static String trueSect="";
    public static String truesem1cntS="";
    public static String truesem2cntS="";
    public static String truesem3cntS="";
    public static String truesem4cntS="";
    public static String trueGradeS="";
    public static String trueDow = "";
    public static String trueTeamS = "";
    /**
     * This starts at "0" so it holds a number before any row has been picked.
     */
    public static String trueMaxS = "0";
    public static String trueRemoteSchS = "";
    public static String trueRemoteDistS = "";

    private int maxRow;
    boolean stopThread;
    // flag used to determine what function to perform by selecting teacher from main table

    public static boolean LoadTeacherSchedule=false;

    private Vector headers;

    // scroll pane for the master table
    private JScrollPane TableScroll;
    private VOV2MDObjectArray objArray;
    private defTableModel model;
    public TableSorter sorter;
    private	JTable masterTable;

    JDialog resourceDialog;

    int lastTop;
    public int column;

    /**
     * Builds the master table and shows it in the resource dialog.
     *
     * @param listVector rows of the table
     */
    void SetMasterTable(Vector listVector) {
        final VOV2MDObjectArray objArray = this.objArray;

        // Rows are fitted to the number of headers, so every row has one cell per column.
        Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector
                .size(), headers.size());
        model = new defTableModel(obj, headers);
        sorter = new TableSorter(model);
        masterTable = new JTable(sorter);
        sorter.editing = true;

        ChangeBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (ChangeBox.isSelected()) {
                    sorter.editing = true;
                }
            }
        });

        sorter.addMouseListenerToHeaderInTable(masterTable, ChangeBox);
        masterTable.getTableHeader().setReorderingAllowed(false);

        /***************************************************/
        /* time schedule - begin section                   */
        /***************************************************/
        /*here is where we set the colum listener for a single click o the colum head*/
        JTableHeader aHeader = masterTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                // Pressing a header turns editing off. This marks the following click as a sort
                // click rather than a cell edit.
                headerclickedBool = true;
                sorter.editing = false;
                try {

                    TableColumnModel columnModel = masterTable
                            .getColumnModel();
                    int colclickedI = columnModel.getColumnIndexAtX(me
                            .getX());

                    // The clicked view column is turned into the model column, so the right data
                    // column is used even if the view order differs.
                    column = masterTable
                            .convertColumnIndexToModel(colclickedI);


                } catch (Exception getcolheadclickerr) {
                    System.out.println("exception getcolheadclickerr is:  "
                            + getcolheadclickerr.toString());
                }
            }

            /*after mouse is released the list is scrolled back to its first row*/
            public void mouseReleased(MouseEvent me)  {
                headerclickedBool = true;
                // A single click returns the list to its first row. A double click leaves the
                // scroll position alone.
                if (me.getClickCount() < 2){
                    scrollRowToTop(masterTable, 0);
                }
            }
        });

        MouseAdapter mouseAdapterHeader = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                headerclickedBool = false;

                if (!sorter.editing) {

                    TableColumnModel columnModel = masterTable
                            .getColumnModel();
                    int viewColumn = columnModel.getColumnIndexAtX(e
                            .getX());

                    column = masterTable
                            .convertColumnIndexToModel(viewColumn);

                    buffer = new StringBuffer();

                }
            }
        };

        /**
         * time schedule - end section
         */

        masterTable.setBorder(BorderFactory.createLoweredBevelBorder());
        masterTable.setFont(new Font("Times", 0, 10));
        masterTable.setAutoscrolls(true);
        masterTable
                .setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);
        masterTable.setCellSelectionEnabled(false);
        masterTable.setRowSelectionAllowed(true);
        masterTable
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterTable.setSelectionBackground(lightBlueColor);

        // instantiates scroll pane for table
        //

        TableScroll = new JScrollPane(masterTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);


        // sets up the columns
        //

        setMasterColumns();

        resourceDialog.getContentPane().setLayout(new BorderLayout());
        AlphaClick1.setPreferredSize(new Dimension(452,25));
        JPanel CenterPanel = new JPanel(new BorderLayout());

        // The old button panel is emptied and then replaced with a 4 by 2 grid. setButtonPanel
        // comes after the replacement so it fills the new panel.
        ButtonPanel.removeAll();
        ButtonPanel = new JPanel(new GridLayout(4,2));

        setButtonPanel();
        TableScroll.setPreferredSize(new Dimension(375,125));
        ButtonPanel.setPreferredSize(new Dimension(75,125));
        CenterPanel.add(TableScroll,"Center");
        CenterPanel.add(ButtonPanel,"East");
        // adds Grid Panel components
        //

        resourceDialog.getContentPane().add(AlphaClick1,"North");
        resourceDialog.getContentPane().add(CenterPanel,"Center");

        // dialog is sized and positioned before being made visible
        //

        resourceDialog.setBounds(100, 375, 700, 195);
        // The dialog is shown before the mouse listeners below are attached, so they apply once it
        // is already visible.
        resourceDialog.setVisible(true);

        TableScroll.getVerticalScrollBar().addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        headerclickedBool = false;
                        // Dragging the scroll bar drops the remembered top row and turns editing
                        // back on.
                        lastTop = 0;
                        sorter.editing = true;
                    }
                });

        // start from the schedule screen's top row
        lastTop = scStuSchedule.lastTop;

        masterTable.addMouseListener(new MouseAdapter() {

            // warns users without write permission when they click outside the enrollment columns
            public void mousePressed(MouseEvent me) {
                headerclickedBool = false;

                int selcolI = masterTable.getSelectedColumn();

                // Columns 5 to 8 are the enrollment counts. Clicking any other column warns a user
                // whose permit is not "RW". The warning is shown only when a student schedule is
                // attached.
                if ((selcolI < 5 || selcolI > 8)
                        && stuSched != null
                        && (schedmaintPermitS.equals("RW") != true)) {
                    JOptionPane.showMessageDialog(null,
                            "You do not have permission to change schedule records.\n",
                            "Permission Error", JOptionPane.INFORMATION_MESSAGE);

                }
            }
        });

        // adds mouselistener to table's mouse and defines action
        //
        masterTable.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
                headerclickedBool = false;

                // A click in a count column shows its student list. Otherwise, in teacher-loading
                // mode only the teacher from column 4 is taken. In all other cases the whole row
                // is copied into the shared static fields.
                if (masterTable.getSelectedColumn() > 4 && masterTable.getSelectedColumn() < 9) {
                    // enrollment count columns show the student list

                    getStudentList();


                } else if (LoadTeacherSchedule) {
                    int selectedRow = masterTable.getSelectedRow();

                    // getSelectedRow gives -1 when nothing is selected, so nothing is loaded then.
                    if (selectedRow > -1) {
                        LoadTeacher = masterTable
                                .getModel()
                                .getValueAt(selectedRow, 4)
                                .toString().trim();
                        // Clearing and then setting ChangeBox makes listeners see a change even
                        // when it was already selected. Each change sets sorter.editing back to
                        // true through the listener above, and headerclickedBool is reset around
                        // every change.
                        if (ChangeBox.isSelected()) {
                            headerclickedBool = false;
                            ChangeBox.setSelected(false);
                            headerclickedBool = false;
                            ChangeBox.setSelected(true);
                            headerclickedBool = false;
                        } else {
                            headerclickedBool = false;
                            ChangeBox.setSelected(true);
                            headerclickedBool = false;
                        }
                    }

                } else {
                    int SelectedRow = masterTable.getSelectedRow();

                    if (SelectedRow > -1) {

                        try {
                            // The model column layout is 0 grade, 1 period, 2 room, 3 course, 4
                            // teacher, 5 to 8 semester counts, 9 max, 10 section, 11 day of week,
                            // 13 team, 14 remote school and 15 remote district. A null cell throws
                            // NullPointerException and a short row throws
                            // ArrayIndexOutOfBoundsException. Either one stops the reads partway,
                            // so the fields read before it keep their new values and the rest keep
                            // their old ones.
                            trueGradeS = masterTable.getModel().getValueAt(SelectedRow, 0).toString();
                            if (trueGradeS == null) {
                                trueGradeS = "";
                            }
                            trueGradeS = trueGradeS.trim();
                            trueClassPeriod = masterTable.getModel().getValueAt(SelectedRow, 1).toString().trim();
                            trueRoom = masterTable.getModel().getValueAt(SelectedRow,  2).toString().trim();
                            trueCourse = masterTable.getModel().getValueAt(SelectedRow,  3).toString().trim();
                            trueTeach = masterTable.getModel().getValueAt(SelectedRow,  4).toString().trim();
                            trueDow =masterTable.getModel().getValueAt(SelectedRow,  11).toString().trim();
                            trueSect =masterTable.getModel().getValueAt(SelectedRow,  10).toString().trim();
                            truesem1cntS = masterTable.getModel().getValueAt(SelectedRow,  5).toString().trim();
                            truesem2cntS = masterTable.getModel().getValueAt(SelectedRow,  6).toString().trim();
                            truesem3cntS = masterTable.getModel().getValueAt(SelectedRow,  7).toString().trim();
                            truesem4cntS = masterTable.getModel().getValueAt(SelectedRow,  8).toString().trim();
                            trueTeamS = masterTable.getModel().getValueAt(SelectedRow,  13).toString().trim();
                            trueMaxS =  masterTable.getModel().getValueAt(SelectedRow,  9).toString().trim();
                            trueRemoteSchS =  masterTable.getModel().getValueAt(SelectedRow,  14).toString().trim();
                            trueRemoteDistS =  masterTable.getModel().getValueAt(SelectedRow,  15).toString().trim();
                        }
                        catch (java.lang.NullPointerException npe) {
                            JOptionPane.showMessageDialog(
                                    resourceDialog,
                                    "Please contact PAMS with code 'misc-1'",
                                    "Error", JOptionPane.INFORMATION_MESSAGE);
                        }

                        catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
                            JOptionPane.showMessageDialog(
                                    resourceDialog,
                                    "Please contact PAMS with code 'misc-2'",
                                    "Error", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                    // A blank max becomes "0", so later numeric use of trueMaxS has a value. This
                    // also runs when no row is selected, working on the value left from the last
                    // pick.
                    if (trueMaxS == null) {
                        trueMaxS = "";
                    }
                    trueMaxS = trueMaxS.trim();
                    if (trueMaxS.equals("")) {
                        trueMaxS = "0";

                    }
                    if (trueRemoteSchS == null) {
                        trueRemoteSchS = "";
                    }
                    trueRemoteSchS = trueRemoteSchS.trim();

                    if (trueRemoteDistS == null) {
                        trueRemoteDistS = "";
                    }
                    trueRemoteDistS = trueRemoteDistS.trim();

                        try {
                            // The model columns for the semester counts start at 5, so with
                            // scStuSchedule.Table equal to 1 this reads column 5 (the first
                            // count). Table must keep colTable within 5 to 8 or the lookup leaves
                            // the count columns.
                            int colTable = 4 + scStuSchedule.Table;
                            // adds to the count displayed when table is clicked on

                            String tempCount = masterTable.getModel().getValueAt(SelectedRow, colTable).toString();
                            String tempCount2 = masterTable.getModel().getValueAt(SelectedRow, colTable + 1).toString();


                            if (tempCount == null ) {tempCount = "";}
                            tempCount = tempCount.trim();
                            if (tempCount2 == null ) {tempCount2 = "";}
                            tempCount2 = tempCount2.trim();

                            // Only a filled count that is not "N/A" is increased, so "12" becomes
                            // "13". A count that is not a number throws NumberFormatException,
                            // caught below. In that case updatedCount keeps its old value and
                            // selrowI and selcolI are not stored.
                            if (tempCount.equals("") == false && tempCount.equals("N/A") == false) {
                                if (tempCount.length() == 0){
                                    tempCount = "0";
                                }
                                int newCount = Integer.parseInt(tempCount) + 1;
                                updatedCount = "" + newCount;
                                try {
                                    // The increased count is written back to the screen only while
                                    // requests are not loading and a student id is set. Any
                                    // failure here is swallowed, so the shown count simply stays
                                    // unchanged.
                                    if (stuSched.LoadingRequests == false && scStuSchedule.mainSID.equals("") == false) {
                                        masterTable.getModel().setValueAt(updatedCount, SelectedRow, colTable);
                                    }
                                } catch (Exception updatescrncounts) {
                                }
                            }
                            // store selected row and selected column
                            selrowI = SelectedRow;
                            selcolI = masterTable.getSelectedColumn();

                        }
                        catch (NumberFormatException nfe) {
                            System.out.println("nfe is:  " + nfe.toString());
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe) {
                            System.out.println("aioobe is:  " + aioobe.toString());
                        }
                        catch (NullPointerException npe) {
                            System.out.println("npe is:  " + npe.toString());
                        }
                    // Same toggle as for teacher loading, so listeners on ChangeBox always get a
                    // fresh event after a row is picked.
                    if (ChangeBox.isSelected()) {
                        headerclickedBool = false;
                        ChangeBox.setSelected(false);
                        headerclickedBool = false;
                        ChangeBox.setSelected(true);
                        headerclickedBool = false;
                    } else {
                        headerclickedBool = false;
                        ChangeBox.setSelected(true);
                        headerclickedBool = false;

                    }

                }

            }


        });

        // Editing is switched on again after setup, since the header handlers may turn it off.
        sorter.editing = true;
        masterTable.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent me) {
                headerclickedBool = false;

                // The init button is yellow with a tooltip when stopThread is set, and red
                // otherwise.
                if (stopThread) {
                    InitButton.setBackground(yellowColor);
                    InitButton
                            .setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                } else {
                    InitButton.setBackground(new Color(255, 0, 0));
                }
            }
        });



    } // setMasterTable

    /**
     * Scrolls so that the given row sits near the top of the view. It shows a row 17 further down
     * first, then the requested row, so the view ends with the requested row high up rather than
     * at the bottom. Each step's failure is only logged, so the second step still runs if the
     * first fails.
     */
    private void scrollRowToTop(int row) {
        // first show a row further down, then the requested row, so it ends up near the top

        int r = row;
        // Clamp the first target so it stays inside the table. With maxRow 100 and row 20 the
        // first target is 37. With maxRow 10 and row 0 it is 9, the last row.
        if ((row + 17) > maxRow) {
            r = (maxRow - 1);
        } else {
            r = row + 17;
        }
        try {
            makeRowVisible(masterTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }

        try {
            makeRowVisible(masterTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }

    }
}
