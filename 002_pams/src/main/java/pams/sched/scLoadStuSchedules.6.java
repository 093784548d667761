package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscCreateYearVector;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scLoadStuSchedules extends JFrame implements Runnable, Printable {
    private PCLDataLink dlink;

    private JPanel topP, botP;

    private JTable undoTable;

    private String saveYrS, schoolDistrictS, schoolNumberS;

    private PAMSComboBox yrCombo, distCombo;

    private JTable stumastTbl, stuselTbl;

    private TableSorter stuselSorter;

    private Vector stuselheadersV;

    private JCheckBox checkChangeStusel;

    private showDialog myDialog;

    private java.awt.Container thisPane;

    private JPanel stuselmainP, stuselP, stuselbuttonP;

    private java.awt.Color panelbg;

    private JScrollPane stuselscroll;

    //-----------------------------------------------------
    private void createStuSelTable(java.util.Vector tablesInfoV) {
        //create the student selected submittion table

        try {
            // A scroll pane from an earlier call is taken out first so that only one copy of the
            // table ever sits in the panel.
            if (this.stuselscroll != null) {
                try {
                    this.stuselP.remove(this.stuselscroll);
                } catch (Exception scrollRmEx) {
                    System.out.println("in 'createStuSelTable', exception scrollRmEx is:  " + scrollRmEx);
                }
            }
            this.stuselTbl.removeAll();
            this.stuselP.revalidate();
            this.stuselP.repaint();

            // The model is rebuilt from the given rows on every call, so removing a row means
            // calling this method again with the remaining rows rather than deleting from the
            // current model.
            DefaultTableModel studm2 = new DefaultTableModel(tablesInfoV, this.stuselheadersV);
            // All reads below go through the sorter, so row indexes taken from the table match the
            // order shown on screen.
            this.stuselSorter = new TableSorter(studm2);

            this.stuselTbl = new JTable(this.stuselSorter);

            // Ticking the change checkbox puts the sorter into editing mode; a press on the header
            // later switches it back off.
            this.checkChangeStusel.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeStusel.isSelected()) {
                        stuselSorter.editing = true;
                    }
                }
            });
            this.stuselTbl.getTableHeader().setReorderingAllowed(false);
            this.stuselTbl.setCellSelectionEnabled(true);
            this.stuselTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            this.stuselSorter.addMouseListenerToHeaderInTable(this.stuselTbl, this.checkChangeStusel);

            this.stuselTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            this.stuselscroll = new JScrollPane(this.stuselTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            this.stuselscroll.setBackground(this.panelbg);

            //size appropriately
            int tscreenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            // Height leaves room for the other panels plus fixed margins. For example, a 1024-high
            // screen with top 100, bottom 50 and button panel 40 gives 1024 - 25 - 100 - 50 - 40 -
            // 125 = 684. Width is the main panel's width less 30.
            this.stuselTbl.setPreferredScrollableViewportSize(new java.awt.Dimension((int) this.stuselmainP.getPreferredSize().getWidth() - 30,
                    tscreenHeight - 25
                    - (int) this.topP.getPreferredSize().getHeight()
                    - (int) this.botP.getPreferredSize().getHeight()
                    - (int) this.stuselbuttonP.getPreferredSize().getHeight()
                    - 125));

            javax.swing.table.JTableHeader aHeader = this.stuselTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // A press on the header means sorting, not editing, so the sorter's editing flag is
            // cleared.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    stuselSorter.editing = false;
                }
            });  //end of mouse adapter

            // Clicking any cell removes that whole row. The table is rebuilt without it, and the
            // student's check in the master table is cleared once no other row still holds the
            // same sidno.
            this.stuselTbl.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        // A cell press always counts as editing, even when no row turns out to be
                        // selected.
                        stuselSorter.editing = true;

                        int selectedRowI = stuselTbl.getSelectedRow();
                        int colClickedI = stuselTbl.getSelectedColumn();
                        if (selectedRowI > -1) {
                            try {
                                // Narrows the selection to the single clicked row, because cell
                                // selection could span several rows.
                                stuselTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
                            } catch (Exception selrowEx) {
                            }

                            if (colClickedI > -1) {
                                try {
                                    // Column 1 holds the sidno in this table, while column 2 holds
                                    // it in the master table.
                                    String sidnoS = stuselTbl.getModel().getValueAt(selectedRowI, 1).toString();
                                    if (sidnoS == null) {
                                        sidnoS = "";
                                    }
                                    sidnoS = sidnoS.trim();
                                    // Without a sidno the matching master row cannot be found, so
                                    // nothing is removed.
                                    if (sidnoS.equals("")) {
                                        myDialog = new showDialog(thisPane, "No sidno exists for the row you clicked.\nTry again.", true);
                                        return;
                                    }

                                    // Copies every row except the clicked one as strings, keeping
                                    // column order, to feed the rebuild.
                                    java.util.Vector tmpV = new java.util.Vector(1, 1);
                                    for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
                                        if (nxtI != selectedRowI) {
                                            java.util.Vector colsV = new java.util.Vector(stuselTbl.getColumnCount(), 1);
                                            for (int nxtheadI = 0; nxtheadI < stuselTbl.getColumnCount(); nxtheadI++) {
                                                String tmpvalS = stuselTbl.getModel().getValueAt(nxtI, nxtheadI).toString();
                                                if (tmpvalS == null) {
                                                    tmpvalS = "";
                                                }
                                                colsV.addElement(tmpvalS);
                                            }
                                            tmpV.addElement(colsV);
                                        }
                                    } //end of getting vector
                                    try {
                                        // When the last row is removed, a blank table is built
                                        // instead, so the panel always shows a table.
                                        if (tmpV.size() > 0) {
                                            createStuSelTable(tmpV);
                                        } else {
                                            createblankstuseltable();
                                        }
                                    } catch (Exception recreatedelstuselex) {
                                        System.out.println("exception recreatedelstuselex is:  " + recreatedelstuselex);
                                        myDialog = new showDialog(thisPane, "Problem found while removing your\nselected row.", true);
                                        return;
                                    }

                                    //see if we can reputt the sidno in the master schedule table, it must not be listed
                                    boolean removeBool = true;
                                    // stuselTbl now refers to the rebuilt table, so this scan sees
                                    // only the rows that are left. A student with several schedule
                                    // rows stays checked until the last of them is removed.
                                    for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
                                        String tmpsidnoS = stuselTbl.getModel().getValueAt(nxtI, 1).toString();
                                        if (tmpsidnoS == null) {
                                            tmpsidnoS = "";
                                        }
                                        tmpsidnoS = tmpsidnoS.trim();
                                        if (tmpsidnoS.equals(sidnoS)) {
                                            removeBool = false;
                                        }
                                    }
                                    if (removeBool == true) {
                                        // Clears column 0, the check mark, on every master row
                                        // with this sidno, so the student can be picked again.
                                        for (int nxtI = 0; nxtI < stumastTbl.getRowCount(); nxtI++) {
                                            String mysidnoS = stumastTbl.getModel().getValueAt(nxtI, 2).toString();
                                            if (mysidnoS == null) {
                                                mysidnoS = "";
                                            }
                                            mysidnoS = mysidnoS.trim();
                                            if (mysidnoS.equals(sidnoS)) {
                                                String checkedS = stumastTbl.getModel().getValueAt(nxtI, 0).toString();
                                                if (checkedS == null) {
                                                    checkedS = "";
                                                }
                                                checkedS = checkedS.trim();

                                                stumastTbl.getModel().setValueAt("", nxtI, 0);

                                                stumastTbl.repaint();
                                                stumastTbl.revalidate();
                                            }
                                        }
                                    }

                                } catch (Exception showmastschedEx) {
                                    System.out.println("in action for master schedule table");
                                    System.out.println("exception showmastschedEx is:  " + showmastschedEx);
                                }
                            }
                        }
                    } catch (Exception resomasterclickex) {
                        System.out.println("in 'mouse action' for stuselTbl, Exception resomasterclickex is:  " + resomasterclickex);
                        myDialog = new showDialog(thisPane, "Problem found while processing your cell click\n\nContact your district coordinator", true);
                        return;
                    }
                }
            }); //end of mouse adapter

            // Widths and tooltips must be set after the table is built, because each rebuild
            // creates new columns.
            setStuSelColumnInfo(stuselTbl);
            try {
                this.stuselP.add(this.stuselscroll);
            } catch (Exception addscrollRmEx) {
                System.out.println("in 'createStuSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }
            this.stuselP.revalidate();
            this.stuselP.repaint();

            this.stuselP.setVisible(true);
            this.stuselscroll.setVisible(true);
            stuselTbl.setVisible(true);

        } catch (Exception allEx) {
            System.out.println("in 'createStuSelTable', exception allEx is: " + allEx);
            this.myDialog = new showDialog(getContentPane(), "Unable to show the master schedule table", true);
        }
    }

    //-----------------------------------------------------
    public void setStuSelColumnInfo(JTable myJTable) {
        try {
            TableColumn column = null;
            // The column model must hold at least as many columns as the headers vector. If it has
            // fewer, getColumn throws and the rest are left unset, and the error is only logged.
            for (int i = 0; i < stuselheadersV.size(); i++) {
                column = myJTable.getColumnModel().getColumn(i);
                javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(20);
                column.setWidth(20);

                switch (i) {
                    case 0:
                        //studname
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's name - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's name");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(110);
                        column.setWidth(110);
                        break;

                    case 1:
                        //sidno
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's sidno - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's sidno");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        break;

                    case 2:
                        //grade
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's grade - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's grade");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 3:
                        //race
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Seleted student's ethnic code - click to remove this record");
                        } else {
                            renderer.setToolTipText("Seleted student's ethnic code");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 4:
                        //gender
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Selected student's gender code - click to remove this record");
                        } else {
                            renderer.setToolTipText("Selected student's gender code");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 5:
                        //teacher id
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Teacher selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Teacher selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                        break;

                    case 6:
                        //course course
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Course selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Course selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                        break;

                    case 7:
                        //course section
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Section selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Section selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        break;

                    case 8:
                        //course grade
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Course grade selected for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Course grade selected for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 9:
                        //semester
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Semester for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Semester for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 10:
                        //unit
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Class period for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Class period for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        break;

                    case 11:
                        //roomno
                        if (myJTable != undoTable) {
                            renderer.setToolTipText("Class room for this schedule record - click to remove this record");
                        } else {
                            renderer.setToolTipText("Class room for this schedule record");
                        }
                        column.setCellRenderer(renderer);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        break;
                }
            }

        } catch (Exception setsummarycolsex) {
            System.out.println("in 'setStuMastColumnInfo', exception 'setsummarycolsex' is:  " + setsummarycolsex);
        }
    }


    //------------------------------------------------------------------------------
    private java.util.Vector getYears() {
        java.util.Vector yrsV = new java.util.Vector(1, 1);
        try {
            miscCreateYearVector yv = new miscCreateYearVector();

            yrsV = yv.getYears(this.saveYrS, 2, 5);

        } catch (Exception getyrs) {
            getyrs.printStackTrace();
        }
        if (yrsV == null) {
            yrsV = new java.util.Vector(1, 1);
        }
        if (yrsV.size() < 1) {
            yrsV.addElement(this.saveYrS);
        }
        return yrsV;
    }

    //---------------------------------------------------------
    private java.util.Vector getDists() {
        java.util.Vector distV = new java.util.Vector(1, 1);

        try {
            String myrS = "";
            try {
                // With no year selected this throws, and the query then runs with an empty year,
                // which gives an empty list.
                myrS = this.yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {
                getyr.printStackTrace();
            }
            if (myrS == null) {
                myrS = "";
            }
            myrS = myrS.trim();

            String queryS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";
            ResultSet resSysfileRS = null;
            PreparedStatement dPS = null;
            try {
                dPS = this.dlink.prepareStatement(queryS, false);
                dPS.setString(1, myrS);
                resSysfileRS = dPS.executeQuery();
            } catch (Exception rsEx) {
                this.myDialog = new showDialog(this.thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {
                // first() followed by a do-while reads the first row before next() is called. It
                // needs a result set that can move back to the first row, and it skips an empty
                // result without looping.
                if (resSysfileRS != null && resSysfileRS.first()) {
                    do {
                        String mDistS = resSysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();

                        // Keeps a district if it is not blank and either the school number is 700
                        // or the district equals schoolDistrictS.
                        if (!mDistS.equals("") &&
                                (this.schoolNumberS.equals("700") ||
                                        (!this.schoolNumberS.equals("700") &&
                                                mDistS.equals(this.schoolDistrictS)))) {
                            distV.addElement(mDistS);
                        }
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                this.myDialog = new showDialog(this.thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
        } catch (Exception e) {
            this.myDialog = new showDialog(this.thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    //----------------------------------------------------------------------
    private java.util.Vector getSchools(JDialog setupDialog) {
        java.util.Vector schoolsV = new java.util.Vector(1, 1);

        try {
            String myrS = "";
            String mdistS = "";
            try {
                myrS = this.yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {
                getyr.printStackTrace();
            }
            if (myrS == null) {
                myrS = "";
            }
            myrS = myrS.trim();
            try {
                // If no district is selected, the district parameter is empty and no schools are
                // returned.
                mdistS = this.distCombo.getSelectedItem().toString();
            } catch (Exception getdist) {
                getdist.printStackTrace();
            }
            if (mdistS == null) {
                mdistS = "";
            }
            mdistS = mdistS.trim();

            String queryS = "select distinct spschool from sponsor where spyear = ? " +
                    "and spdistrict=? " +
                    "order by spschool";
            java.sql.ResultSet resSponsorRdbRS = null;
            java.sql.PreparedStatement ps = null;
            try {
                ps = this.dlink.prepareStatement(queryS, false);
                ps.setString(1, myrS);
                ps.setString(2, mdistS);
                resSponsorRdbRS = ps.executeQuery();
            } catch (Exception selectrecs) {
                this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("selectrecs is: " + selectrecs + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {
                // Same first()/do-while pattern as getDists, so an empty result returns an empty
                // vector.
                if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
                    do {
                        String nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();

                        // Keeps a school if it is not blank and either the current school number
                        // is 700 or the school equals schoolNumberS.
                        if (!nextSchNumS.equals("") &&
                                (this.schoolNumberS.equals("700") ||
                                        (!this.schoolNumberS.equals("700") &&
                                                nextSchNumS.equals(this.schoolNumberS)))) {
                            schoolsV.addElement(nextSchNumS);
                        }
                    } while (resSponsorRdbRS.next());
                }
            } catch (Exception processRSEx) {
                this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        } catch (Exception e) {
            this.myDialog = new showDialog(setupDialog.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schoolsV;
    }

}
