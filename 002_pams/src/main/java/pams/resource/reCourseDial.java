/*
 * Shows a non-modal pick list of courses read from the courses table and hands the chosen row's
 * grade and course name back through static fields. The constructor builds a null-layout panel and
 * the scrolling table. AlphaLookBoxer adds three rows of letter, digit, dash, SPACE and CLEAR
 * buttons plus a search field, and CourseTable(year, school) runs the query through QueryTime6 and
 * appends one normalised row per record to the model behind a TableSorter. Each button or typed
 * key goes to HandleMultiples, which calls DoBottom to find the next row whose sorted-column value
 * starts at or above that key, and scrollRowToTop then brings that row to the top; StartLine and
 * MultipleCount carry the search position between keys until CLEAR resets them. Pressing a row
 * stores its grade and course in gradeValue and courseValue and flips the static ReturningValue
 * check box so that its listeners learn of the pick.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.datatabDB;
import pams.misc.manualReader;

/**
 *  Course pick list dialog for getting a course from the PAMS Course File.
 */
public class reCourseDial extends JDialog {

    /**
     * Static, so every instance of the dialog flips the same box. Each press on a table row
     * inverts its state, so an item listener on it fires once per pick and can then read
     * gradeValue and courseValue. The selected state itself carries no meaning; only the change
     * does.
     */
    public static JCheckBox ReturningValue = new JCheckBox();

    /**
     * Builds the layout and the empty table but loads no rows and adds no search buttons;
     * AlphaLookBoxer and CourseTable(year, school) must be called afterwards. The dialog is
     * non-modal with an empty title. CancelB goes into the bottom button row before anything else,
     * so it sits to the left of the SPACE, CLEAR and search controls that AlphaLookBoxer later
     * appends to the same panel; its action is whatever the caller attached to it.
     */
    public reCourseDial(Frame frame, PAMSButton CancelB) {
        super(frame, "", false);

        this.setBackground(panelbg);
        SetupPanel.add(SetupCenterPanel, "Center");
        SetupPanel.setBackground(panelbg);

        // Dropping the GridLayout given at field creation lets setBounds place each child by
        // pixels: the three 25-pixel button rows at y 0, 25 and 50, and the table from y 75.
        SetupCenterPanel.setLayout(null);
        SetupCenterPanel.setBackground(panelbg);

        // The table area is 500 by 300 pixels starting at x 0, y 75, directly below the third
        // button row (50 + 25).
        SetCourseTable(0, 75, 500, 300);
        BtmAlphaClick2.add(CancelB);

        // Only the press and exit callbacks do any work; a pick registers when the mouse button
        // goes down, not on a full click.
        CourseTable.addMouseListener(new MouseListener() {
                @Override
                public void mouseEntered(MouseEvent me) {}

                @Override
                public void mousePressed(MouseEvent me) {
                    // getSelectedRow returns -1 when nothing is selected, and the guard below
                    // turns that case away. The row is a view index into the sorted order on
                    // screen, and the table's getValueAt maps it through the sorter to the model.
                    int row = CourseTable.getSelectedRow();

                    if (row < 0 || row > CourseTable.getRowCount()) {
                        return;
                    }

                    String valueS = "";
                    CourseTable.getSelectedColumn();
                    // Clears the static open flag of reMastSchedChange on every press, before the
                    // cell values are read; mouseExited clears it as well.
                    reMastSchedChange.open = false;

                    // Column 0 is GD and column 1 is COURSE, in the order of secondHeadersArray.
                    // Because the values are read through the table, they belong to the row the
                    // user sees under the current sort.
                    Object valueObj = CourseTable.getValueAt(row, 0);
                    Object valueObj2 = CourseTable.getValueAt(row, 1);

                    // When the GD cell is null, both static values keep the previous pick, but the
                    // check box below still toggles, so listeners receive the old values again.
                    if (valueObj != null) {
                        gradeValue = valueObj.toString().trim();
                        courseValue = valueObj2.toString().trim();
                    }

                    // Toggling the check box notifies listeners that a course was picked
                    if (ReturningValue.isSelected()) {
                        ReturningValue.setSelected(false);
                    } else {
                        ReturningValue.setSelected(true);
                    }
                }

                @Override
                public void mouseExited(MouseEvent me) {
                    reMastSchedChange.open = false;
                }

                @Override
                public void mouseReleased(MouseEvent me) {}

                @Override
                public void mouseClicked(MouseEvent me) {}
            });

        SetupDescLabel.setFont(new Font("Dialog", Font.BOLD, 14));

        try {
            // jbInit puts SetupPanel into the content pane and pack sizes the dialog from it. Any
            // exception is printed and construction continues with the dialog as built so far.
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        getContentPane().add(SetupPanel, null);
    }

    /**
     * Replaces the scroll pane created at field initialisation with one that always shows both
     * scroll bars, sizes it to the given bounds, and sets the table to single-row selection with
     * header-click sorting through the TableSorter. Auto-resize is off, so the widths from
     * setCourseColumns stay as set. Those widths add up to 680 pixels against a 500-pixel-wide
     * pane, which is why the horizontal bar is needed.
     */
    void SetCourseTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
        TableScroll2 = new JScrollPane(CourseTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        // These bounds take effect only because the constructor gave SetupCenterPanel a null
        // layout.
        TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth,
            TableHeight);
        TableScroll2.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);

        CourseTable.setSelectionBackground(lightBlueColor);
        CourseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Header clicks re-sort the rows through the TableSorter. DoBottom later asks the sorter
        // for its sort column number to decide which column to search.
        sorter.addMouseListenerToHeaderInTable(CourseTable);

        CourseTable.setBorder(BorderFactory.createLoweredBevelBorder());
        CourseTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,
                TableHeight));
        CourseTable.setRowSelectionAllowed(true);
        CourseTable.setAutoscrolls(true);
        CourseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Column setup needs the 14 columns that the model created from secondHeadersArray; they
        // already exist here because the table was built on the sorter at field initialisation.
        setCourseColumns();
        SetupCenterPanel.add(TableScroll2);
    }

    /***********************************************************************
     *  Sets the individual column renderer and size properties for the    *
     *  course table.                                                      *
     ***********************************************************************/
    void setCourseColumns() {
        // Each of the 14 columns, in header order, gets a fixed preferred width and a new
        // renderer. The renderer's tool tip comes from assignToolTip using the database field name
        // loaded into that column, and it gets a background colour: COURSE, LOCAL # and SEQ are
        // yellow, and the other columns are light green. The outer catch swallows everything, so
        // if getColumn fails partway through, for example with fewer than 14 columns, the
        // remaining columns keep the default look.
        try {
            TableColumn column = null;

            // The bound 14 matches the length of secondHeadersArray and of each row array built in
            // CourseTable; changing the column set means changing all three together.
            for (int i = 0; i < 14; i++) {
                column = CourseTable.getColumnModel().getColumn(i);

                if (i == 0) {
                    column.setPreferredWidth(25);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        // A failed lookup here is ignored without a message, as in the HONOR
                        // branch, while the other twelve branches print one.
                        renderer.setToolTipText(assignToolTip("cogdfrom"));
                    } catch (Exception exc) {}

                    // On a DefaultTableCellRenderer, setBackground sets the colour of unselected
                    // cells. Selected cells use the table's selection background, lightBlueColor,
                    // set in SetCourseTable.
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);

                    CourseTable.getTableHeader().getDefaultRenderer();
                } else if (i == 1) {
                    column.setPreferredWidth(150);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocorlocal"));
                    } catch (Exception exc) {
                        System.out.println("Failed tool tip look up for cocorlocal");
                    }

                    // Yellow marks the COURSE column; the LOCAL # and SEQ columns below use the
                    // same colour.
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                } else if (i == 2) {
                    column.setPreferredWidth(50);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocredit"));
                    } catch (Exception exc) {
                        System.out.println("Failed tool tip look up for cocredit");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 3) {
                    column.setPreferredWidth(45);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocomm"));
                    } catch (Exception exc) {}

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 4) {
                    column.setPreferredWidth(25);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("costd"));
                    } catch (Exception exc) {
                        System.out.println("Failed tool tip look up for costd");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 5) {
                    column.setPreferredWidth(35);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cosemesters"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for cosemesters");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 6) {
                    column.setPreferredWidth(35);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("coperiods"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for coperiods");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 7) {
                    column.setPreferredWidth(70);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocorcode"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for cocorcode");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 8) {
                    column.setPreferredWidth(50);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocorstate"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for cocorstate");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 9) {
                    column.setPreferredWidth(60);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("cocorlocalnum"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for cocorlocalnum");
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                } else if (i == 10) {
                    column.setPreferredWidth(30);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("coprereq1"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for coprereq1");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 11) {
                    column.setPreferredWidth(30);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        renderer.setToolTipText(assignToolTip("coprereq2"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for coprereq2");
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                } else if (i == 12) {
                    column.setPreferredWidth(45);
                    // Besides the column setup, this branch makes SemeField read-only. It runs
                    // only if the loop gets as far as column 12 without an exception.
                    SemeField.setEditable(false);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        // The tip text comes from cocategory, the field whose value fills this VC
                        // column.
                        renderer.setToolTipText(assignToolTip("cocategory"));
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for coprereq3");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                } else if (i == 13) {
                    column.setPreferredWidth(30);

                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    try {
                        // " Click For List" is appended to whatever assignToolTip returns,
                        // including its fallback texts; for example, a missing tip gives "No tip
                        // available-cogroup Click For List".
                        renderer.setToolTipText(assignToolTip("cogroup") +
                            " Click For List");
                    } catch (Exception exc) {
                        System.out.println(
                            "Failed tool tip look up for coprereq3");
                    }

                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                }
            }
        } catch (Exception exc) {}
    }

    /******************************************************************
     * Assigns a tool tip to the specified field from the Master      *
     * Tip table.                                                     *
     ******************************************************************/
    public String assignToolTip(String dbField) {
        // Returns "" when dbField is null or master is null. When master has no code reader, the
        // result is "No tip available-" plus the field name. Otherwise a stored tip comes back as
        // the tip, a dash and the field name, so a stored tip "Credits" for cocredit gives
        // "Credits-cocredit", and a missing tip gives "No tip available-cocredit".
        String tip = "";

        if (dbField != null) {
            if (master != null) {
                if (master.getCodeReader() == null) {
                    tip = "No tip available-" + dbField;

                    return tip;
                }
            } else {
                return tip;
            }

            if (datatab == null) {
                try {
                    // The datatabDB is fetched on first use and kept for later calls from
                    // setCourseColumns. On failure, the error is recorded with Master.addError and
                    // reported by Master.SpitErrors, and datatab stays null, so the next call
                    // tries again.
                    datatab = master.getCodeReader().getDataTabDB();
                } catch (Exception e) {
                    Master.addError("Course Editor assignToolTip:" + e);
                    Master.SpitErrors();
                    tip = "No tip available-" + dbField;

                    return tip;
                }
            }

            try {
                tip = datatab.getToolTip(dbField);

                if (tip != null) {
                    tip += ("-" + dbField);
                } else {
                    tip = "No tip available-" + dbField;
                }
            } catch (Exception exc) {
                // Any error from getToolTip gives a generic text without the field name.
                tip = "No tip currently available.";
            }
        }

        return tip;
    }

    /******************************************************************
     * Fills the table with the courses from the course file.         *
     ******************************************************************/
    public void CourseTable(String Year, String school) {
        // Fills the model from the courses table. QueryTime6 runs the fixed query, then each
        // record is read field by field, nulls become "", and the grade, credit and local number
        // are reformatted before a 14-cell row is appended. Year and school are only stored in
        // CurrentYear and CurrentSchool; the query text does not include them.
        CurrentYear = Year;
        CurrentSchool = school;
        // Selects courses whose cogdfrom is below '50' and whose cocorlocal is not null. recnum is
        // fetched only to build the LOCAL # cell. Each column is read back below by name, so the
        // names in this list and the getString calls must stay in step.
        String myCourseQuery =
            "SELECT recnum, cogdfrom, cocorlocal, cocredit, cocomm, costd, cosemesters, coperiods, cocorcode, cocorstate, cocorlocalnum, coprereq1, coprereq2, cocategory, cogroup FROM courses " +
            "WHERE cogdfrom < '50' and cocorlocal IS NOT NULL";

        // QueryTime6 leaves its result in myRS6. If the query fails, myRS6 keeps whatever it held
        // before, so the null check below stops only the case in which no query has succeeded on
        // this instance.
        QueryTime6(myCourseQuery);
        System.out.println(myCourseQuery);

        String localNumS = "";
        String RowschoolNumberS = "";
        String ShownCode = "";
        String ShownState = "";
        String CategoryS = "";
        // RowCount restarts at 0 but the model is not emptied, so on a second call the new rows
        // are inserted at positions 0, 1, 2 and so on, ahead of the rows already there.
        RowCount = 0;

        String[] StringObj = new String[] {
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", ""
            };
        // lastGradeS holds the grade of the row just inserted and is the fallback for the next
        // row's grade.
        String lastGradeS = "";
        String VocationalS = "";

        if (myRS6 == null) {
            return;
        }

        try {
            // The cursor is placed on the first row; this requires a scrollable result set from
            // QueryTime6.
            boolean hasRow = myRS6.first();

            do {
                // The do-while ends with myRS6.next(), so every row including the last is loaded;
                // an empty result set makes first() return false and the loop body skips insertion.
                if (hasRow) {

                    try {
                        // A one-character grade is padded to two characters: "9" becomes "09",
                        // which as text sorts after "08" and before "10".
                        GradeS = myRS6.getString("cogdfrom");
                        if (GradeS.length() < 2) {
                            GradeS = "0" + GradeS;
                        }
                    } catch (SQLException e) {
                        // The messages built in this and the following catch blocks are neither
                        // printed nor stored, so a failed read is silent. The value then stays as
                        // it was for the previous row, because GradeS and the other row values are
                        // fields, or locals declared outside the loop.
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6845): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        CourseNameS = myRS6.getString("cocorlocal");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6849): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        CourseCreditS = myRS6.getString("cocredit");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6853): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        HonorS = myRS6.getString("cocomm");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6857): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        StdS = myRS6.getString("costd");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6861): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        SemestersS = myRS6.getString("cosemesters");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6865): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        NoPerdsS = myRS6.getString("coperiods");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6859): " +
                                sqle.getMessage();
                        }
                    }

                    // ShownCode and ShownState are locals declared before the loop, so, like the
                    // fields, they keep the previous row's value if this read fails.
                    try {
                        ShownCode = myRS6.getString("cocorcode");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6877): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        ShownState = myRS6.getString("cocorstate");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6881): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        localNumS = myRS6.getString("cocorlocalnum");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6885): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        priorityS = myRS6.getString("coprereq1");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6889): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        SequenceS = myRS6.getString("coprereq2");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6893): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        CategoryS = myRS6.getString("cocategory");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6873): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        GroupS = myRS6.getString("cogroup");
                    } catch (SQLException e) {
                        for (SQLException sqle = e; sqle != null;
                                sqle = sqle.getNextException()) {
                            String message3 =
                                "SQL Exception (Initial Data Course Table 6873): " +
                                sqle.getMessage();
                        }
                    }

                    try {
                        // Read failures for recnum are dropped without even building a message;
                        // the value only feeds the suffix of the LOCAL # cell.
                        CourseRecordS = myRS6.getString("recnum");
                    } catch (SQLException sqle) {}

                    if (VocationalS != null) {
                        VocationalS = VocationalS.trim();
                    } else {
                        VocationalS = "";
                    }

                    if (GroupS != null) {
                        GroupS = GroupS.trim();
                    } else {
                        GroupS = "";
                    }

                    // A grade read as "025" is shown as "00"; since that value has three
                    // characters, the two-character padding above does not apply to it.
                    if (GradeS != null) {
                        if (GradeS.equals("025")) {
                            GradeS = ("00");
                        }
                    } else {
                        GradeS = lastGradeS;
                    }

                    if (CourseNameS == null) {
                        CourseNameS = "";
                    }

                    // The credit text is put into two-decimal form for the listed values only:
                    // "-1", "0", "1" and "2" gain ".00", ".25" becomes "0.25", ".5" becomes
                    // "0.50", and "1.5" or "2.5" gain a trailing "0". Any other text, such as "3",
                    // "1.0" or " 1" with a space, shows as an empty cell, because the value is
                    // compared without trimming.
                    if (CourseCreditS != null) {
                        if (CourseCreditS.equals("-1") ||
                                CourseCreditS.equals("0") ||
                                CourseCreditS.equals("1") ||
                                CourseCreditS.equals("2")) {
                            CourseCreditS = CourseCreditS + ".00";
                        } else if (CourseCreditS.equals(".25")) {
                            CourseCreditS = ("0") + CourseCreditS;
                        } else if (CourseCreditS.equals(".5")) {
                            CourseCreditS = ("0") + CourseCreditS + ("0");
                        } else if (CourseCreditS.equals("1.5") ||
                                CourseCreditS.equals("2.5")) {
                            CourseCreditS = CourseCreditS + ("0");
                        } else {
                            CourseCreditS = "";
                        }
                    } else {
                        CourseCreditS = "";
                    }

                    if (HonorS != null) {
                        HonorS = HonorS.trim();
                    } else {
                        HonorS = "";
                    }

                    if (StdS != null) {
                        StdS = StdS.trim();
                    } else {
                        StdS = "";
                    }

                    if (SemestersS != null) {
                        SemestersS = SemestersS.trim();
                    } else {
                        SemestersS = "";
                    }

                    if (NoPerdsS != null) {
                        NoPerdsS = NoPerdsS.trim();
                    } else {
                        NoPerdsS = "";
                    }

                    if (CategoryS != null) {
                        CategoryS = CategoryS.trim();
                    } else {
                        CategoryS = "";
                    }

                    if (CourseRecordS != null) {
                        CourseRecordS = CourseRecordS.trim();
                    } else {
                        CourseRecordS = "";
                    }

                    // The LOCAL # cell joins the local number and the record number with three
                    // spaces and a dot. Local number "1234" with recnum "57" gives "1234   .57",
                    // and a blank or null local number gives "000000   .57".
                    if (localNumS != null) {
                        if (localNumS.trim().equals("")) {
                            localNumS = ("000000") + "   ." +
                                CourseRecordS;
                        } else {
                            localNumS = localNumS.trim() + "   ." +
                                CourseRecordS;
                        }
                    } else {
                        localNumS = ("000000") + "   ." + CourseRecordS;
                    }

                    if (ShownCode != null) {
                        ShownCode = ShownCode.trim();
                    } else {
                        ShownCode = "";
                    }

                    if (ShownState != null) {
                        ShownState = ShownState.trim();
                    } else {
                        ShownState = "";
                    }

                    if (priorityS != null) {
                        priorityS = priorityS.trim();
                    } else {
                        priorityS = "";
                    }

                    if (SequenceS != null) {
                        SequenceS = SequenceS.trim();
                    } else {
                        SequenceS = "";
                    }

                    try {
                        CourseNameS = CourseNameS.trim();
                    } catch (Exception exc) {}

                    // The cell order must match secondHeadersArray: GD, COURSE, CRED, HONOR, STD,
                    // SEM, PDS, STATE CODE (cocorcode), STATE COURSE (cocorstate), LOCAL #, PRTY
                    // (coprereq1), SEQ (coprereq2), VC (cocategory), GRP.
                    StringObj = new String[] {
                            GradeS, CourseNameS, CourseCreditS, HonorS, StdS,
                            SemestersS, NoPerdsS, ShownCode, ShownState,
                            localNumS, priorityS, SequenceS, CategoryS,
                            GroupS
                        };
                    lastGradeS = GradeS;
                    // Inserting at RowCount appends rows in result-set order within one call; the
                    // sorter then shows them in its own order.
                    model.insertRow(RowCount, StringObj);
                    RowCount++;
                }
            } while (myRS6.next());
        } catch (SQLException sqle) {}
    }

    /******************************************************************
     * Runs the given query and keeps its result set in myRS6.        *
     ******************************************************************/
    void QueryTime6(String Query) {
        // Creates a plain Statement on the shared PAMSFrame connection and keeps the query result
        // in myRS6. The statement is not closed here. Under JDBC rules, closing it would also
        // close myRS6, so it must stay open while CourseTable reads the rows. If creating the
        // statement fails, the message built below is discarded.
        Statement stmt6 = null;

        try {
            stmt6 = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Query Time (QT6 2166): " +
                    ex.getMessage();
            }
        }

        try {
            myRS6 = stmt6.executeQuery(Query);
        } catch (SQLException e) {
            // Each chained SQLException is printed, and myRS6 is left unchanged.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time 6: " +
                    ex.getMessage();

                System.out.println(message3);
            }
        }
    }

    /**
     * Maps a letter of either case to its upper-case string and a digit to itself, so 'q' gives
     * "Q" and '7' gives "7". Every other character, including '-', ' ' and control keys, gives "".
     * Its result only ends up in CurrentText; DoBottom compares against the raw character kept in
     * TrueLetter.
     */
    String TurnString(char key) {
        String returnedString = "";

        switch (key) {
        case('a'):
        case('A'):
            returnedString = "A";

            break;

        case('b'):
        case('B'):
            returnedString = "B";

            break;

        case('c'):
        case('C'):
            returnedString = "C";

            break;

        case('d'):
        case('D'):
            returnedString = "D";

            break;

        case('e'):
        case('E'):
            returnedString = "E";

            break;

        case('f'):
        case('F'):
            returnedString = "F";

            break;

        case('g'):
        case('G'):
            returnedString = "G";

            break;

        case('h'):
        case('H'):
            returnedString = "H";

            break;

        case('i'):
        case('I'):
            returnedString = "I";

            break;

        case('j'):
        case('J'):
            returnedString = "J";

            break;

        case('k'):
        case('K'):
            returnedString = "K";

            break;

        case('l'):
        case('L'):
            returnedString = "L";

            break;

        case('m'):
        case('M'):
            returnedString = "M";

            break;

        case('n'):
        case('N'):
            returnedString = "N";

            break;

        case('o'):
        case('O'):
            returnedString = "O";

            break;

        case('p'):
        case('P'):
            returnedString = "P";

            break;

        case('q'):
        case('Q'):
            returnedString = "Q";

            break;

        case('r'):
        case('R'):
            returnedString = "R";

            break;

        case('s'):
        case('S'):
            returnedString = "S";

            break;

        case('t'):
        case('T'):
            returnedString = "T";

            break;

        case('u'):
        case('U'):
            returnedString = "U";

            break;

        case('v'):
        case('V'):
            returnedString = "V";

            break;

        case('w'):
        case('W'):
            returnedString = "W";

            break;

        case('x'):
        case('X'):
            returnedString = "X";

            break;

        case('y'):
        case('Y'):
            returnedString = "Y";

            break;

        case('z'):
        case('Z'):
            returnedString = "Z";

            break;

        case('0'):
            returnedString = "0";

            break;

        case('1'):
            returnedString = "1";

            break;

        case('2'):
            returnedString = "2";

            break;

        case('3'):
            returnedString = "3";

            break;

        case('4'):
            returnedString = "4";

            break;

        case('5'):
            returnedString = "5";

            break;

        case('6'):
            returnedString = "6";

            break;

        case('7'):
            returnedString = "7";

            break;

        case('8'):
            returnedString = "8";

            break;

        case('9'):
            returnedString = "9";

            break;

        default:
            returnedString = "";
        }

        return returnedString;
    }

    /***********************************************************************
     *   Scrolls the table based upon user input, to the first row of the  *
     * sorted column whose value is not lower than the entered letter or   *
     * number.                                                             *
     ***********************************************************************/
    public void DoBottom() {
        boolean found = false;
        // The search resumes from the last match. i starts one before StartLine, and the loop
        // increments it before reading, so after a match at row 12 the next key reads row 12
        // first. After CLEAR, StartLine is 0, i goes from -1 up to 0, and the first row read is
        // row 1.
        int i = StartLine - 1;
        String Letter = "";
        char Compared = ' ';
        Object CompareObj = null;
        String Compare = "";

        // StartLine is set to 1 on entry and keeps that value when no row matches, so the search
        // after a failed one starts again near the top.
        StartLine = 1;
        MultipleCount = 0;
        // The column searched is the TableSorter's sort column, and values are read through the
        // table, so the scan walks rows in the sorted order. The first passing row is the first
        // row at or above the key only when that column is sorted ascending.
        elementSort = sorter.getSortColNum();
        lastelementSort = elementSort;
        maxRow = CourseTable.getRowCount();

        if (i < 0) {
            i = 0;
        }

        // Each pass finds the next row with a non-blank value in the sorted column and tests its
        // leading character. A lower character clears Compare, so the next pass moves one row
        // further.
        while ((i < maxRow) && !found) {
            while (Compare.trim().equals("")) {
                i++;

                // Null cells are skipped by advancing i. The check after each read returns as soon
                // as i reaches the model's last row index, before the value is tested, so a scan
                // that gets to the last row ends without testing it and without raising
                // MultipleCount.
                while (CompareObj == null) {
                    CompareObj = CourseTable.getValueAt(i, elementSort);

                    if (CompareObj == null) {
                        i++;
                    }

                    if (i == (model.getRowCount() - 1)) {
                        return;
                    }
                }

                Compare = CompareObj.toString();
                CompareObj = null;
            }

            // If they are searching for grade 0's.
            while ((Compare.charAt(0) == '0') && !Compare.equals("0")) {
                // Leading zeros are stripped unless the value is just "0": "007" becomes "7" and
                // "000" becomes "0", so zero-padded grades compare by their first significant
                // digit.
                Compare = Compare.substring(1, Compare.length());
            }

            // MultipleCount selects which character of the value to compare; DoBottom sets it to 0
            // on entry, so the first character is compared.
            Compared = Compare.charAt(MultipleCount);

            // If the current line has a string that is lower alphabetically
            // than the one provided, continue.
            if (Compared >= TrueLetter) {
                // The test compares raw char codes. Digits (48 to 57) sit below upper-case letters
                // (65 to 90), which sit below lower-case letters (97 to 122). A typed 'm' (109)
                // therefore passes over a row starting with "MATH" (77), while the M button sends
                // 'M' and stops there.
                if (StartLine > 0) {
                    // The matching row is scrolled to the top of the view and saved in StartLine,
                    // so the next key starts reading at this same row.
                    scrollRowToTop(CourseTable, i);
                    FormerCheck += Letter;
                    StartLine = i;
                    found = true;
                } else {
                    scrollRowToTop(CourseTable, i);
                    FormerCheck = Letter;
                    StartLine = i;
                    found = true;
                }
            } else {
                Compare = "";
            }
        }

        // After a search MultipleCount is above 0, so HandleMultiples no longer skips a '0' key.
        MultipleCount++;
    }

    /**
     * Scrolls first to a row far below the target and then back to the target. scrollRectToVisible
     * moves the view only as far as needed, so coming back from below leaves the target at the top
     * edge instead of the bottom. The table's parent must be a JViewport, as it is inside
     * TableScroll2; otherwise the cast throws before either try block is reached.
     */
    private void scrollRowToTop(JTable table, int row) {
        int rowsInTable = table.getRowCount();
        int r = row;
        JViewport vp = (JViewport) table.getParent();
        // visRows holds the viewport height in pixels, not a row count, so the first target is
        // usually far down. For row 10, a 300-pixel viewport and 200 rows, 10 + 299 exceeds 200,
        // so r becomes the last row, 199.
        int visRows = vp.getHeight();

        if (row + (visRows - 1) > rowsInTable) {
            r = rowsInTable - 1;
        } else {
            r = row + (visRows - 1);
        }

        // Scroll errors are printed and ignored, and the second scroll still runs after a failed
        // first one.
        try {
            makeRowVisible(table, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }

        try {
            makeRowVisible(table, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }
    }

    private void makeRowVisible(JTable table, int row) {
        // With includeSpacing true, the rectangle covers the full cell of column 0, including its
        // spacing, so the whole row height is brought into view.
        Rectangle cellRect = table.getCellRect(row, 0, true);

        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }
    }

    /***********************************************************************
     *   Central handler for the alpha box buttons and the search field.   *
     ***********************************************************************/
    private void HandleMultiples(char TargetLetter) {
        // Letter is the normalised form kept in CurrentText, while TrueLetter keeps the raw
        // character that DoBottom compares.
        String Letter = (TurnString(TargetLetter));
        TrueLetter = TargetLetter;

        // While MultipleCount is 0, that is, on a new dialog or right after CLEAR, a '0' key only
        // raises it to 1 and returns. The next '0' runs a real search.
        if ((MultipleCount == 0) && (TargetLetter == '0')) {
            MultipleCount++;

            return;
        }

        CurrentText = Letter;
        // Pressing M then A shows how one search follows another. M scrolls to the first row
        // starting at or above 'M'. A then reads that same row first and stops there, since 'M' is
        // not below 'A'.
        DoBottom();

        if (model.getRowCount() > (StartLine + 2)) {
            model.getValueAt(StartLine + 2, 0).toString();
        }
    }

    /**
     * Builds the search controls and is meant to run once after the constructor. Each button gets
     * a listener that passes its character to HandleMultiples. Focus moves from A to Z, then to -,
     * SPACE, CLEAR and 0 through 9. The buttons are split over three rows placed above the table.
     * Calling this again would add a second listener to each button, and every press would then
     * search twice.
     */
    public void AlphaLookBoxer() {
        Ab.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('A');
                }
            });
        // setNextFocusableComponent fixes the Tab order by hand, and the chain ends at N9b.
        Ab.setNextFocusableComponent(Bb);
        Bb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('B');
                }
            });
        Bb.setNextFocusableComponent(Cb);
        Cb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('C');
                }
            });
        Cb.setNextFocusableComponent(Db);
        Db.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('D');
                }
            });
        Db.setNextFocusableComponent(Eb);
        Eb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('E');
                }
            });
        Eb.setNextFocusableComponent(Fb);
        Fb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('F');
                }
            });
        Fb.setNextFocusableComponent(Gb);
        Gb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('G');
                }
            });
        Gb.setNextFocusableComponent(Hb);
        Hb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('H');
                }
            });
        Hb.setNextFocusableComponent(Ib);
        Ib.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('I');
                }
            });
        Ib.setNextFocusableComponent(Jb);
        Jb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('J');
                }
            });
        Jb.setNextFocusableComponent(Kb);
        Kb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('K');
                }
            });
        Kb.setNextFocusableComponent(Lb);
        Lb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('L');
                }
            });
        Lb.setNextFocusableComponent(Mb);
        Mb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('M');
                }
            });
        Mb.setNextFocusableComponent(Nb);
        Nb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('N');
                }
            });
        Nb.setNextFocusableComponent(Ob);
        Ob.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('O');
                }
            });
        Ob.setNextFocusableComponent(Pb);
        Pb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('P');
                }
            });
        Pb.setNextFocusableComponent(Qb);
        Qb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('Q');
                }
            });
        Qb.setNextFocusableComponent(Rb);
        Rb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('R');
                }
            });
        Rb.setNextFocusableComponent(Sb);
        Sb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('S');
                }
            });
        Sb.setNextFocusableComponent(Tb);
        Tb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('T');
                }
            });
        Tb.setNextFocusableComponent(Ub);
        Ub.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('U');
                }
            });
        Ub.setNextFocusableComponent(Vb);
        Vb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('V');
                }
            });
        Vb.setNextFocusableComponent(Wb);
        Wb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('W');
                }
            });
        Wb.setNextFocusableComponent(Xb);
        Xb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('X');
                }
            });
        Xb.setNextFocusableComponent(Yb);
        Yb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('Y');
                }
            });
        Yb.setNextFocusableComponent(Zb);
        Zb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('Z');
                }
            });
        Zb.setNextFocusableComponent(Dashb);
        Dashb.setNextFocusableComponent(SPACEb);
        Dashb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    // TurnString maps '-' to "", but DoBottom compares the raw '-' (45), so this
                    // stops at the next row starting with '-' or any higher character, which
                    // includes every digit and letter.
                    HandleMultiples('-');
                }
            });
        SPACEb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    // A space (32) is at or below every printable first character, so SPACE stops
                    // at the first non-blank row read. After an earlier match, that is the matched
                    // row itself.
                    HandleMultiples(' ');
                }
            });
        SPACEb.setNextFocusableComponent(CLEARb);
        CLEARb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    // Resets the search so the next key starts near the top: StartLine 0 makes
                    // DoBottom begin reading at row 1, and MultipleCount 0 re-arms the '0' skip in
                    // HandleMultiples. Clearing SearchText with setText fires no keyTyped event,
                    // so no search runs here.
                    counter = -1;
                    StartLine = 0;
                    BoxFormerCheck = "";
                    MultipleCount = 0;
                    justCleared = true;
                    SearchText.setText("");
                }
            });
        CLEARb.setNextFocusableComponent(N0b);
        N0b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    // Exceptions from the '0' search are swallowed here, while the letter, dash
                    // and space buttons let theirs reach the event dispatch thread.
                    try {
                        HandleMultiples('0');
                    } catch (Exception exc) {
                    }
                }
            });
        N0b.setNextFocusableComponent(N1b);
        N1b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('1');
                }
            });
        N1b.setNextFocusableComponent(N2b);
        N2b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('2');
                }
            });
        N2b.setNextFocusableComponent(N3b);
        N3b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('3');
                }
            });
        N3b.setNextFocusableComponent(N4b);
        N4b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('4');
                }
            });
        N4b.setNextFocusableComponent(N5b);
        N5b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('5');
                }
            });
        N5b.setNextFocusableComponent(N6b);
        N6b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('6');
                }
            });
        N6b.setNextFocusableComponent(N7b);
        N7b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('7');
                }
            });
        N7b.setNextFocusableComponent(N8b);
        N8b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('8');
                }
            });
        N8b.setNextFocusableComponent(N9b);
        N9b.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    HandleMultiples('9');
                }
            });

        /*Make a box and add all buttons to it*/
        TopAlphaClick2.add(Ab);
        // Together with A, the letters B through S fill the 19 cells of TopAlphaClick2's
        // one-by-nineteen grid.
        TopAlphaClick2.add(Bb);
        TopAlphaClick2.add(Cb);
        TopAlphaClick2.add(Db);
        TopAlphaClick2.add(Eb);
        TopAlphaClick2.add(Fb);
        TopAlphaClick2.add(Gb);
        TopAlphaClick2.add(Hb);
        TopAlphaClick2.add(Ib);
        TopAlphaClick2.add(Jb);
        TopAlphaClick2.add(Kb);
        TopAlphaClick2.add(Lb);
        TopAlphaClick2.add(Mb);
        TopAlphaClick2.add(Nb);
        TopAlphaClick2.add(Ob);
        TopAlphaClick2.add(Pb);
        TopAlphaClick2.add(Qb);
        TopAlphaClick2.add(Rb);
        TopAlphaClick2.add(Sb);
        // T through Z, '-' and 0 through 9 make the 18 buttons for MidAlphaClick's one-by-eighteen
        // grid.
        MidAlphaClick.add(Tb);
        MidAlphaClick.add(Ub);
        MidAlphaClick.add(Vb);
        MidAlphaClick.add(Wb);
        MidAlphaClick.add(Xb);
        MidAlphaClick.add(Yb);
        MidAlphaClick.add(Zb);
        MidAlphaClick.add(Dashb);
        MidAlphaClick.add(N0b);
        MidAlphaClick.add(N1b);
        MidAlphaClick.add(N2b);
        MidAlphaClick.add(N3b);
        MidAlphaClick.add(N4b);
        MidAlphaClick.add(N5b);
        MidAlphaClick.add(N6b);
        MidAlphaClick.add(N7b);
        MidAlphaClick.add(N8b);
        MidAlphaClick.add(N9b);
        // SPACE and CLEAR follow the Cancel button that the constructor already put in this
        // flow-layout row, and the search field is added after them.
        BtmAlphaClick2.add(SPACEb);
        BtmAlphaClick2.add(CLEARb);

        SearchText.setPreferredSize(new Dimension(120, 19));
        kw.addKeyCheck(SearchText, 1);
        // Every typed character, including lower-case letters and control keys such as Backspace,
        // goes to HandleMultiples unchanged. Each one runs its own search from the last match and
        // compares only the first significant character of each cell, so typing a word does not
        // narrow the match letter by letter.
        SearchText.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent ke) {
                    char TargetLetter = ke.getKeyChar();

                    try {
                        HandleMultiples(TargetLetter);
                    } catch (Exception exc) {
                    }
                }

                @Override
                public void keyReleased(KeyEvent ke) {}

                @Override
                public void keyPressed(KeyEvent ke) {}
            });

        BtmAlphaClick2.add(SearchText);

        // The three rows sit at y 0, 25 and 50, each 25 high, filling the space above the table
        // placed at y 75 in SetCourseTable. The x offsets of 4 and 7 shift the top and middle rows
        // slightly to the right.
        TopAlphaClick2.setBounds(4, 00, 500, 25);
        SetupCenterPanel.add(TopAlphaClick2);
        TopAlphaClick2.setBackground(panelbg);

        MidAlphaClick.setBounds(7, 25, 500, 25);
        SetupCenterPanel.add(MidAlphaClick);
        MidAlphaClick.setBackground(panelbg);

        BtmAlphaClick2.setBounds(0, 50, 500, 25);
        SetupCenterPanel.add(BtmAlphaClick2);
        BtmAlphaClick2.setBackground(panelbg);
    }

    BorderLayout borderLayout1 = new BorderLayout();
    private Color screenColor;
    private JPanel SetupPanel = new JPanel(new BorderLayout());
    /**
     * The constructor replaces this GridLayout with a null layout, so children are placed only by
     * their setBounds calls.
     */
    private JPanel SetupCenterPanel = new JPanel(new GridLayout(7, 1));
    private JPanel SetupBlankPanelBottom = new JPanel();
    private JPanel SetupDescPanel = new JPanel();
    private JPanel FormTypePanel = new JPanel(new GridLayout(1, 4));
    private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 5));
    private JLabel BlankButtonLabel1 = new JLabel();
    private JLabel BlankButtonLabel2 = new JLabel();
    private JLabel BlankButtonLabel3 = new JLabel();
    private PAMSLabel SetupDescLabel = new PAMSLabel("COURSE FILE PICK LIST",
            "", false, false);
    private Color panelbg = new Color(102, 153, 153);
    public static Color yellowColor = new Color(250, 251, 206);
    public Color brightBlueColor = new Color(104, 255, 255);
    public Color lightGreenColor = new Color(204, 255, 204);
    private Color lightBlueColor = new Color(204, 255, 255);
    private SysFile sysGet;
    private manualReader createCombo = new manualReader();
    private JTextField MinValue = new JTextField();
    private KeyWatcher kw = new KeyWatcher();
    private String CurrentYear = "";
    private String CurrentSchool = "";
    private String trueInsert = "";
    private String ResourceSection = "";
    /**
     * The fourteen headers set the column order shared by setCourseColumns, the row arrays in
     * CourseTable, and the press handler, which reads GD from column 0 and COURSE from column 1.
     */
    private String[] secondHeadersArray = new String[] {
            "GD", "COURSE", "CRED", "HONOR", "STD", "SEM", "PDS",
            "STATE CODE", "STATE COURSE", "LOCAL #", "PRTY", "SEQ", "VC",
            "GRP"
        };
    /**
     * The model starts with no rows; CourseTable(year, school) adds them.
     */
    private DefaultTableModel model = new DefaultTableModel(secondHeadersArray,
            0);
    /**
     * The JTable shows the sorter rather than the model, so table row indices follow the sorted
     * order while model indices follow insertion order. DoBottom reads through the table but
     * bounds its scan with model.getRowCount(), which gives the same count.
     */
    private TableSorter sorter = new TableSorter(model);
    private JTable CourseTable = new JTable(sorter);
    /**
     * SetCourseTable replaces this pane with one that always shows both scroll bars.
     */
    private JScrollPane TableScroll2 = new JScrollPane(CourseTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private JTextField StudentTextField = new JTextField();
    private JTextField StudentGradeField = new JTextField();
    private JTextField CourseNameT = new JTextField();
    private JTextField CourseCreditField = new JTextField();
    private JTextField SemeField = new JTextField();
    private JTextField PeriodField = new JTextField();
    private JTextField CourseSchoolT = new JTextField();
    private JTextField PriorityField = new JTextField();
    private JTextField CoursePrereq2T = new JTextField();
    private JTextField GradeTextField = new JTextField();
    private JTextField CourseHonorT = new JTextField();
    private JTextField StandardField = new JTextField();
    private JTextField StCodeField = new JTextField();
    private JTextField StNameField = new JTextField();
    private JTextField CourseLocalNumT = new JTextField();
    /**
     * These hold the values of the record being loaded. They persist from one row to the next, so
     * a column whose read fails keeps the previous row's value.
     */
    private String GradeS = "";
    private String CourseNameS = "";
    private String CourseCreditS = "";
    private String HonorS = "";
    private String StdS = "";
    private String SemestersS = "";
    private String NoPerdsS = "";
    private String priorityS = "";
    private String SequenceS = "";
    private String GroupS = "";
    private String CourseRecordS = "";
    private String CallStudCount = "";
    /**
     * Holds the result of the last successful QueryTime6 call, which CourseTable walks once.
     */
    private ResultSet myRS6 = null;
    private int RowCount = 0;
    /**
     * Cached by assignToolTip on its first successful fetch from the code reader.
     */
    private datatabDB datatab = null;
    private Master master;
    private int lastrow = -1;
    private boolean TableChanged = false;
    private String CurrentListGrade = "";
    public static String returnedString = "";
    private boolean justCleared;
    /**
     * The raw character of the last key; DoBottom compares each row's first significant character
     * against it.
     */
    private char TrueLetter;
    private JDialog courseTableDial = null;
    private int counter;
    /**
     * Row of the last match, 0 after CLEAR, or 1 after a search that found nothing. The next
     * search starts reading at this row, or at row 1 when it is 0.
     */
    private int StartLine;
    private int ColumnLastVisited;
    /**
     * Index of the character compared in each cell. DoBottom resets it to 0 on entry, and its
     * value between calls decides whether HandleMultiples skips a '0'.
     */
    private int MultipleCount;
    private int maxRow;
    private int elementSort;
    private int lastelementSort;
    private int ShowToRight = 570;
    private int ShowToBot = 415;
    private int stateNCDWidth = 560;
    private String BoxFormerCheck;
    private String ClustGradeS = "";
    private String CurrentCourseRecordS = "";
    private String FormerCheck = "";
    private String CurrentText = "";
    private PAMSComboBox GrpCodeDummyC;
    private PAMSComboBox CreditDummyC;
    private PAMSComboBox HonorDummyC;
    private PAMSComboBox StdDummyC;
    private PAMSComboBox PrioritiesC;
    private PAMSComboBox VocationalCatC;
    private PAMSComboBox ShownStateC;
    private Object[] AlphaStateArray;
    private boolean creditFilled = false;
    private boolean passedState = false;
    private JPanel TopAlphaClick2 = new JPanel(new GridLayout(1, 19));
    private JPanel MidAlphaClick = new JPanel(new GridLayout(1, 18));
    private JPanel BtmAlphaClick2 = new JPanel();
    private ResultSet clusterQuery;
    private int setCount = 0;
    private JTextField SearchText = new JTextField();
    private String FirstTitle = "";
    private String DesiredFieldS = "";
    /**
     * Static pick results written by the table press handler: the trimmed GD and COURSE cells of
     * the pressed row. Because they are static, they hold the last pick made in any instance.
     */
    public static String gradeValue = "";
    public static String courseValue = "";
    private JList LockedList = new JList();
    public static String locks = "";
    private PAMSKeyButton SPACEb = new PAMSKeyButton("   SPACE   ");
    private PAMSKeyButton CLEARb = new PAMSKeyButton("  CLEAR  ");
    private PAMSKeyButton Dashb = new PAMSKeyButton("  -  ");
    private PAMSKeyButton N0b = new PAMSKeyButton(" 0 ");
    private PAMSKeyButton N1b = new PAMSKeyButton(" 1 ");
    private PAMSKeyButton N2b = new PAMSKeyButton(" 2 ");
    private PAMSKeyButton N3b = new PAMSKeyButton(" 3 ");
    private PAMSKeyButton N4b = new PAMSKeyButton(" 4 ");
    private PAMSKeyButton N5b = new PAMSKeyButton(" 5 ");
    private PAMSKeyButton N6b = new PAMSKeyButton(" 6 ");
    private PAMSKeyButton N7b = new PAMSKeyButton(" 7 ");
    private PAMSKeyButton N8b = new PAMSKeyButton(" 8 ");
    private PAMSKeyButton N9b = new PAMSKeyButton(" 9 ");
    private PAMSKeyButton Ab = new PAMSKeyButton(" A ");
    private PAMSKeyButton Bb = new PAMSKeyButton(" B ");
    private PAMSKeyButton Cb = new PAMSKeyButton(" C ");
    private PAMSKeyButton Db = new PAMSKeyButton(" D ");
    private PAMSKeyButton Eb = new PAMSKeyButton(" E ");
    private PAMSKeyButton Fb = new PAMSKeyButton(" F ");
    private PAMSKeyButton Gb = new PAMSKeyButton(" G ");
    private PAMSKeyButton Hb = new PAMSKeyButton(" H ");
    private PAMSKeyButton Ib = new PAMSKeyButton(" I ");
    private PAMSKeyButton Jb = new PAMSKeyButton(" J ");
    private PAMSKeyButton Kb = new PAMSKeyButton(" K ");
    private PAMSKeyButton Lb = new PAMSKeyButton(" L ");
    private PAMSKeyButton Mb = new PAMSKeyButton(" M ");
    private PAMSKeyButton Nb = new PAMSKeyButton(" N ");
    private PAMSKeyButton Ob = new PAMSKeyButton(" O ");
    private PAMSKeyButton Pb = new PAMSKeyButton(" P ");
    private PAMSKeyButton Qb = new PAMSKeyButton(" Q ");
    private PAMSKeyButton Rb = new PAMSKeyButton(" R ");
    private PAMSKeyButton Sb = new PAMSKeyButton(" S ");
    private PAMSKeyButton Tb = new PAMSKeyButton(" T ");
    private PAMSKeyButton Ub = new PAMSKeyButton(" U ");
    private PAMSKeyButton Vb = new PAMSKeyButton(" V ");
    private PAMSKeyButton Wb = new PAMSKeyButton(" W ");
    private PAMSKeyButton Xb = new PAMSKeyButton(" X ");
    private PAMSKeyButton Yb = new PAMSKeyButton(" Y ");
    private PAMSKeyButton Zb = new PAMSKeyButton(" Z ");
}
