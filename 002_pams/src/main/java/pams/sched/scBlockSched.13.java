package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Runnable,
        Printable {
    private JDialog blockProgram;

    private String lognameS;

    private JCheckBox checkReschedBlockChangeTo;

    private PCLDataLink dlink;

    private String schoolYearS;

    private String schoolNumberS;

    private String schoolDistrictS;

    private Container thisPane;

    private boolean myupcntsB;

    private boolean cntupdatedB;

    private static String EMPTY_STRING = "";

    private static String BLANK_STRING = " ";

    private boolean debug;

    private Master master;

    private Color lightBlueColor;

    private PAMSCheckBox showcommsCB;

    private Vector headers;

    private Vector headers2;

    private VOV2MDObjectArray objArray;

    private defTableModel model;

    private defTableModel model2;

    private TableSorter sorter;

    private TableSorter sorter2;

    JTable blocksHTbl;

    private JTable stuTable;

    private JScrollPane TableScroll;

    private JScrollPane TableScroll2;

    private PAMSComboBox yearC, districtC;

    public JCheckBox changeBox;

    public static String grade = EMPTY_STRING;

    public static String blname = EMPTY_STRING;

    public static String htea = EMPTY_STRING;

    public static String blno = EMPTY_STRING;

    public static String year = EMPTY_STRING;

    public static String school = EMPTY_STRING;

    public static String district = EMPTY_STRING;

    public static String sidno = EMPTY_STRING;

    public static String name = EMPTY_STRING;

    public static String stugrade = EMPTY_STRING;

    public static String hteaid = EMPTY_STRING;

    private String hrroomnumS;

    private String blocknotesS;

    private boolean doubleSchedArea;

    private boolean clickedStu;

    private boolean blockRowSet;

    private boolean trueBlockRowSet;

    private boolean trueClickedStu;

    private int sturow;

    private int gotoSpot;

    private scBlockArea scBlocks;

    private scStuSchedule thisSched;

    public Vector schoolV;

    public Vector districtV;

    public Vector yearV;

    private boolean noPlace;

    private void SetTable(Vector listVector, int TableStartLeft,
                          int TableStartTop, int TableWidth, int TableHeight) {
        // The current sort column is read before the table and sorter are rebuilt, so the same
        // ordering can be reapplied once the new table exists.
        int sortcolI = -1;
        try {
            try {
                if (sorter != null) {
                    sortcolI = sorter.getSortColNum();
                }
            } catch (Exception getscol) {
                getscol.printStackTrace();
            }

            // Headers are built only on the first call; later refreshes reuse the same header
            // vector.
            if (TableScroll == null) {
                createTableHeaders();
            }

            VOV2MDObjectArray objArray = this.objArray;
            // Every row is padded or cut to the header count so the model always has a full
            // rectangular grid.
            Object obj[][] = VOV2MDObjectArray.fixVector(listVector, listVector
                    .size(), headers.size());

            model = new defTableModel(obj, headers);
            this.sorter = new TableSorter(model);

            blocksHTbl = new JTable(sorter);
            blocksHTbl.getTableHeader().setReorderingAllowed(false);
            // Choosing the reschedule option puts the sorter into editing mode; pressing the
            // header turns it off again.
            checkReschedBlockChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkReschedBlockChangeTo.isSelected()) {
                        sorter.editing = true;
                    }
                }
            });
            this.sorter.addMouseListenerToHeaderInTable(blocksHTbl,
                    checkReschedBlockChangeTo);
            blocksHTbl.setSelectionBackground(lightBlueColor);
            blocksHTbl.setSelectionMode(0);
            TableScroll = new JScrollPane(blocksHTbl,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth,
                    TableHeight);
            blocksHTbl.setPreferredScrollableViewportSize(new Dimension(
                    TableWidth, TableHeight));
            blocksHTbl.setAutoResizeMode(blocksHTbl.AUTO_RESIZE_OFF);
            blocksHTbl
                    .setFont((new java.awt.Font("Times", 0, 10)));
            blocksHTbl.getTableHeader().setReorderingAllowed(false);
            setColumns(blocksHTbl);
            JTableHeader aHeader = blocksHTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    sorter.editing = false;
                }
            });

            blocksHTbl.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseReleased(MouseEvent me) {

                    String tmpyrS;

                    int row = blocksHTbl.getSelectedRow();
                    int blockTableRow = row;
                    int col = blocksHTbl.getSelectedColumn();
                    if (row > -1) {

                        getCurrentFields(row);

                        // The click handler reads the selected row into the shared static fields;
                        // a row without a block number cannot be opened.
                        if (blno == null) {
                            blno = "";
                        }
                        blno = blno.trim();
                        if (blno.equals("")) {
                            new showDialog(
                                    thisPane, "You clicked on a record with NO BLOCK NUMBER.\n\n"
                                    + "Please either click 'NEWBLK' to create a block,\n"
                                    + "or select a record with a blno.\n", true);
                            return;
                        } else {

                            // Only one block window is open at a time; the previous one and its
                            // dialogs are closed before the new one is made.
                            if (scBlocks != null) {
                                scBlocks.disposeDialogs();
                                scBlocks.dispose();
                                scBlocks = null;
                            }
                            doubleSchedArea = true;
                            tmpyrS = "";
                            try {
                                // If the year box has no selection, the last stored year is used
                                // instead.
                                tmpyrS = yearC.getSelectedItem().toString();
                            } catch (Exception getselyrex) {
                                System.out.println("exception getselyrex is:  "
                                        + getselyrex);
                                System.out
                                        .println("defaulting to use year:  " + year);
                                tmpyrS = year;
                            }
                            if (tmpyrS == null) {
                                tmpyrS = "";
                            }
                            tmpyrS = tmpyrS.trim();
                            blocknotesS = "";

                            blname = "";
                            hrroomnumS = "";
                            try {
                                // These three cells are looked up by header name, so reordering
                                // columns does not change which value is read; any failure leaves
                                // the values empty.
                                blocknotesS = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("BLOCK DESCRIPTION",
                                                blocksHTbl)).toString();
                                blname = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("BLK NAME & NUM",
                                                blocksHTbl)).toString();

                                hrroomnumS = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("HRM#", blocksHTbl))
                                        .toString();
                            } catch (Exception getblkrowinfo) {
                                System.out.println("exception getblkrowinfo is:  "
                                        + getblkrowinfo);
                            }

                            if (blocknotesS == null) {
                                blocknotesS = "";
                            }
                            blocknotesS = blocknotesS.trim();
                            if (blname == null) {
                                blname = "";
                            }
                            blname = blname.trim();
                            if (hrroomnumS == null) {
                                hrroomnumS = "";
                            }
                            hrroomnumS = hrroomnumS.trim();
                            try {
                                scBlocks = new scBlockArea(blockProgram,
                                        master, "OLD", changeBox, dlink
                                        .createStatement(), htea, grade,
                                        tmpyrS, school, district, yearV, schoolV,
                                        districtV, blno, tmpyrS, school,
                                        district, doubleSchedArea, lognameS,
                                        hteaid, showcommsCB.isSelected(),
                                        hrroomnumS, blname, blocknotesS);
                                scBlocks.blockDeDial.toFront();
                                scBlocks.blockDeDial
                                        .addWindowListener(new WindowAdapter() {
                                            // When the block window closes, the list is reloaded,
                                            // the earlier sort is reapplied and the row with the
                                            // same block number is scrolled into view and selected
                                            // again.
                                            public void windowClosed(
                                                    WindowEvent we) {
                                                String blocknoS;
                                                int sortcolI = -1;
                                                try {
                                                    sortcolI = sorter
                                                            .getSortColNum();
                                                } catch (Exception getscol) {
                                                }
                                                try {
                                                    showMasterBlockList();
                                                    if (sortcolI > -1) {
                                                        sorter.sortByColumn(sortcolI);
                                                    }
                                                    for (int rI = 0; rI < blocksHTbl
                                                            .getRowCount(); rI++) {
                                                        // Column 1 holds the block number and is compared
                                                        // after trimming.
                                                        blocknoS = (String) blocksHTbl
                                                                .getModel()
                                                                .getValueAt(rI, 1)
                                                                .toString();
                                                        if (blocknoS == null) {
                                                            blocknoS = "";
                                                        }
                                                        blocknoS = blocknoS
                                                                .trim();
                                                        if (blocknoS
                                                                .equals(blno)) {
                                                            scrollRowToTop(
                                                                    blocksHTbl,
                                                                    rI);
                                                            blocksHTbl
                                                                    .setRowSelectionInterval(
                                                                            rI, rI);
                                                            break;
                                                        }
                                                    }
                                                } catch (Exception slist) {
                                                    slist.printStackTrace();
                                                }
                                            }
                                        });
                            } catch (Exception showscblockareaex) {
                                System.out
                                        .println("in scBlockSched.java, method setTable(), exception showscblockareaex is:  "
                                                + showscblockareaex);
                                new showDialog(
                                        thisPane,
                                        "Problem showing block\n\n"
                                                + "ERROR:\n\n"
                                                + showscblockareaex.getMessage(),
                                        true);
                            } catch (OutOfMemoryError err) {
                                System.err
                                        .println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "
                                                + err);
                            }

                            // The same refresh runs straight away as well, so the list reflects
                            // the block as soon as it opens and again after it closes.
                            String blocknoS;
                            int sortcolI = -1;
                            try {
                                sortcolI = sorter.getSortColNum();
                            } catch (Exception getscol) {
                            }
                            try {
                                showMasterBlockList();
                                if (sortcolI > -1) {
                                    sorter.sortByColumn(sortcolI);
                                }
                                for (int rI = 0; rI < blocksHTbl.getRowCount(); rI++) {
                                    blocknoS = (String) blocksHTbl.getModel()
                                            .getValueAt(rI, 1).toString();
                                    if (blocknoS == null) {
                                        blocknoS = "";
                                    }
                                    blocknoS = blocknoS.trim();
                                    if (blocknoS.equals(blno)) {
                                        scrollRowToTop(blocksHTbl, rI);
                                        blocksHTbl
                                                .setRowSelectionInterval(rI, rI);
                                        break;
                                    }
                                }
                            } catch (Exception slist) {
                                slist.printStackTrace();
                            }
                            blockRowSet = true;
                            // If a student was clicked before this block, the pending student is
                            // placed into the block now, which completes a student-then-block
                            // selection.
                            if (trueClickedStu && clickedStu) {
                                clickedStu = false;

                                schedStudentInBlock();

                                // The student row is updated only when placement succeeded, as
                                // noPlace reports.
                                if (!noPlace) {
                                    stuTable.setValueAt(blno, sturow, 1);
                                    stuTable.setValueAt(htea, sturow, 3);
                                    clearCurrentFields();
                                    clearCurrentStuFields();
                                }
                            }
                        }
                    }
                }
            });
            blocksHTbl.getTableHeader().addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            // A double click on the header jumps back to the first row.
                            if (me.getClickCount() > 1) {
                                scrollRowToTop(blocksHTbl, 0);
                            }
                        }
                    });

        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

        // Scrolling to the saved spot and resorting come last, after the table exists.
        scrollRowToTop(blocksHTbl, gotoSpot);
        try {
            if (sortcolI > -1) {
                sorter.sortByColumn(sortcolI);
            }
        } catch (Exception getosort) {
            // ignored
        }
    }

    // Changes the shown load of a block by inc; for inc == -1 the stored load is decremented too.
    private void updateHRCount(final String blno, final int inc) {
        String count = EMPTY_STRING;
        String no = EMPTY_STRING;
        String sql = EMPTY_STRING;
        String bl = null;
        long t1 = 0;

        if (blno == null) {
            bl = "";
        } else {
            bl = blno;
        }
        bl = bl.trim();

        // An empty or null block number means the student had no block, so there is nothing to
        // count.
        if (bl.equals("")) {
            return;
        }
        // Only a decrement touches the database here; an increment changes just the shown table
        // value.
        if (inc == -1) {
            for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
                count = (String) blocksHTbl.getModel().getValueAt(i, 2);
                no = (String) blocksHTbl.getModel().getValueAt(i, 1);

                if (no == null) {
                    no = "";
                }
                no = no.trim();
                if (!no.equals(bl)) {
                    continue;
                }
                int tmpcntI = 0;
                try {
                    tmpcntI = Functions.atoi(count);
                } catch (Exception convcntex2) {
                    System.out
                            .println("exception convcntex2 is:  " + convcntex2);
                }
                // A block already showing zero or less is left alone, so no decrement is written
                // and the shown count is not changed either.
                if (tmpcntI < 1) {
                    return;
                }
                break;
            }

            t1 = System.currentTimeMillis();

            // The load is decremented in the database only after the shown count for this block is
            // at least 1, so a stored load never goes below zero through this path; a block number
            // not found in the table still reaches the update.
            try {
                sql = "update blocks set blload = blload - 1 "
                        + "where blyear='" + quoteSqlText(schoolYearS) + "' and "
                        + "bldistrict='" + quoteSqlText(schoolDistrictS) + "'";
                sql += " and blschool='" + quoteSqlText(schoolNumberS) + "' ";
                // The block number is sent as a numeric literal: BigDecimal rejects non-numeric
                // text with NumberFormatException, which is caught below, and toPlainString keeps
                // a value such as "1E+2" as "100".
                sql += " and blno=" + new java.math.BigDecimal(bl).toPlainString();
                if (debug) {
                    System.out.println(sql);
                }
                int n = dlink.executeUpdate(sql, false);
                if (debug) {
                    System.out.println(n + ": block counts updated");
                }
            } catch (SQLException e) {
                if (debug) {
                    System.out.println("SQL error: " + sql);
                }
            } catch (NumberFormatException e) {
                if (debug) {
                    System.out.println("SQL error: " + sql);
                }
            } catch (NullPointerException e) {
                if (debug) {
                    System.out.println("NullPointer error: " + sql);
                }
            }
        }
        long t2 = System.currentTimeMillis();

        if (debug) {
            System.out.println("EXECUTION : " + sql);
        }
        if (debug) {
            System.out.println((t2 - t1) / 1000.0 + " Seconds");
        }
        // The shown count is changed here for both directions, unless another path already updated
        // it and set cntupdatedB.
        if (!cntupdatedB) {
            for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
                count = (String) blocksHTbl.getModel().getValueAt(i, 2);
                no = (String) blocksHTbl.getModel().getValueAt(i, 1);
                // Unlike the decrement loop above, this match compares the raw cell text without
                // trimming, so a padded block number in column 1 is not found and the shown count
                // stays as it was.
                if (bl.equals(no)) {
                    blocksHTbl.setValueAt(EMPTY_STRING
                            + (Integer.parseInt(count) + inc), i, 2);
                    break;
                }
            }
        }
        blocksHTbl.repaint();
    }

    private static String quoteSqlText(String s) {
        // Doubles each single quote so text values cannot end the SQL string literal early; null
        // is passed through unchanged.
        return s == null ? null : s.replace("'", "''");
    }

    private void SetTable2(Vector listVector, int TableStartLeft,
                           int TableStartTop, int TableWidth, int TableHeight) {

        try {

            // Student headers are rebuilt on every call, unlike the block table headers.
            createTableHeaders2();

            VOV2MDObjectArray objArray = this.objArray;
            Object obj[][] = VOV2MDObjectArray.fixVector(listVector, listVector
                    .size(), headers2.size());

            model2 = new defTableModel(obj, headers2);
            this.sorter2 = new TableSorter(model2);
            stuTable = new JTable(sorter2);
            stuTable.getTableHeader().setReorderingAllowed(false);
            this.sorter2.addMouseListenerToHeaderInTable(stuTable);
            stuTable.setSelectionBackground(lightBlueColor);
            stuTable.setSelectionMode(0);
            TableScroll2 = new JScrollPane(stuTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth,
                    TableHeight);
            stuTable.setPreferredScrollableViewportSize(new Dimension(
                    TableWidth, TableHeight));
            stuTable.setAutoResizeMode(stuTable.AUTO_RESIZE_OFF);
            stuTable.setFont((new java.awt.Font("Times", 0, 10)));
            setColumns2(stuTable);

            stuTable.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent me) {
                    sorter.editing = true;

                    String oldBlockno;
                    int tmpcntI;
                    int row = stuTable.getSelectedRow();
                    int col = stuTable.getSelectedColumn();

                    // Scheduling needs a selected block; column 0 opens the student's schedule and
                    // needs no block.
                    if (blocksHTbl.getSelectedRow() < 0 && col != 0) {
                        new showDialog(getContentPane(),
                                "Please select a block before attempting to schedule students", true);
                        return;
                    }

                    getCurrentStuFields(row);

                    // sturow keeps the last valid student row, so a click outside the rows reuses
                    // the previous student.
                    if (row > -1 && row < stuTable.getRowCount()) {
                        sturow = row;
                    }

                    // A second click on a student only clears the pending selection.
                    if (clickedStu) {
                        clickedStu = false;
                        return;
                    } else {
                        clickedStu = true;

                        // Both block flags must be set, and column 0 is kept out so opening a
                        // schedule never moves a student.
                        if (trueBlockRowSet && blockRowSet && col != 0) {
                            String newloadS = "0";
                            try {
                                newloadS = blocksHTbl.getModel().getValueAt(
                                        blocksHTbl.getSelectedRow(), 2)
                                        .toString();
                            } catch (Exception getnewloadex) {
                                System.out.println("exception getnewloadex is:  "
                                        + getnewloadex);
                            }
                            if (newloadS == null) {
                                newloadS = "0";
                            }
                            newloadS = newloadS.trim();

                            oldBlockno = stuTable.getValueAt(sturow, 1)
                                    .toString();
                            if (oldBlockno == null) {
                                oldBlockno = "";
                            }
                            oldBlockno = oldBlockno.trim();
                            myupcntsB = false;
                            tmpcntI = 0;
                            try {
                                tmpcntI = Functions.atoi(newloadS);
                            } catch (Exception convloadex) {
                                System.out
                                        .println("exception convloadex is:  "
                                                + convloadex);
                            }
                            // The new block's count goes up when the student moves from a
                            // different block, or when the shown load is below 1 even if the block
                            // is the same.
                            if (!oldBlockno.equals(blno) || tmpcntI < 1) {
                                myupcntsB = true;
                            }
                            // The old block loses one only when the student had a block and it
                            // differs from the new one, so re-choosing the same block leaves it
                            // unchanged.
                            if (!oldBlockno.equals("")
                                    && !oldBlockno.equals(blno)) {
                                updateHRCount(oldBlockno, -1);
                            }
                            schedStudentInBlock();

                            // The student row shows the new block and teacher even when placement
                            // failed; only the counts depend on noPlace.
                            stuTable.setValueAt(blno, sturow, 1);
                            stuTable.setValueAt(htea, sturow, 3);
                            if (!noPlace) {
                                if (myupcntsB) {
                                    updateHRCount(blno, 1);
                                }
                                cntupdatedB = false;
                            }
                            clickedStu = false;
                            clearCurrentStuFields();

                        }
                    }
                    if (col == 0) {
                        // Only one schedule window is kept; any earlier one is closed first.
                        if (thisSched != null) {
                            try {
                                thisSched.disposeDialogs();
                                thisSched.dispose();
                                thisSched = null;
                            } catch (Exception closestuschedex1) {
                                System.out
                                        .println("exception closestuschedex1 is:  "
                                                + closestuschedex1);
                            }
                        }
                        if (debug) {
                            System.out
                                    .println("Show schedule: "
                                            + sidno
                                            + BLANK_STRING
                                            + name
                                            + BLANK_STRING
                                            + stugrade
                                            + BLANK_STRING
                                            + schoolNumberS
                                            + BLANK_STRING
                                            + schoolDistrictS
                                            + BLANK_STRING
                                            + schoolYearS
                            );
                        }
                        String tyrS = "";
                        String tdistS = "";
                        String tschnumS = "";
                        try {
                            // Year and district come from the combo boxes, while the school number
                            // comes from the field, so a failed read passes empty text on.
                            tyrS = yearC.getSelectedItem().toString();
                        } catch (Exception getselyr) {
                            System.out
                                    .println("in scBlockSched.java, exception 'getselyr' is:  "
                                            + getselyr.toString());
                            getselyr.printStackTrace();
                        }
                        try {
                            tdistS = districtC.getSelectedItem().toString();
                        } catch (Exception getseltdistS) {
                            System.out
                                    .println("in scBlockSched.java, exception 'getseltdistS' is:  "
                                            + getseltdistS.toString());
                            getseltdistS.printStackTrace();
                        }
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        if (tdistS == null) {
                            tdistS = "";
                        }
                        tdistS = tdistS.trim();
                        thisSched = new scStuSchedule(master, blockProgram, sidno, name,
                                stugrade, tyrS, schoolNumberS, tdistS,
                                doubleSchedArea);

                    }
                }
            });

            stuTable.getTableHeader().addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            if (me.getClickCount() > 1) {
                                scrollRowToTop(stuTable, 0);
                            }
                        }
                    });

        } catch (ArrayIndexOutOfBoundsException a) {
        }
    }

}
