/*
 * Shows a read-only table of scheduling run statistics and turns clicks on it into actions for the
 * run in the clicked row. The model starts with one row under the headers from Constants.STAT_HEAD
 * and is viewed through a TableSorter. A mouse release is sent on by column: column 0 offers to
 * rewrite all schedules from that run, column 1 opens the abandon list for the run, and column 2
 * opens the overload list. The run index is always the click's y position divided by the fixed row
 * height.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import pams.misc.CentreLayout;
import pams.misc.TableSorter;
import pams.sched.scUtility;

public class StatPanel extends MyPanel {
    JTable table_;
    DefaultTableModel model_;
    TableSorter sort_;
    JScrollPane scroll_;
    /**
     * Dialog parent for the info and confirm boxes; it is main's autoSchedFrame_.
     */
    JFrame owner_;
    Main main_;

    /**
     * Column whose click opens the abandon list; columns 0 and 2 are matched by literal numbers.
     */
    final static int ABANDON_COLUMN = 1;

    public StatPanel(Main main) {
        super("Statistics");
        main_ = main;
        owner_ = main.autoSchedFrame_;
        init();
    }

    public void init() {

        model_ = new DefaultTableModel(Constants.STAT_HEAD, 1) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }


            // Column 0 shows the 1-based row number whatever is stored there. Column 4 shows "NO"
            // for null, blank or exactly "NO" (after trim), and "YES" for anything else, so a
            // stored "12" shows "YES".
            public Object getValueAt(int row, int col) {
                if (col == 0) {
                    return (row + 1) + "";
                }
                if (col == 4) {
                    Object o = super.getValueAt(row, col);
                    if (o == null || o.toString().trim().equals("NO") || o.toString().trim().length() == 0) {
                        return "NO";
                    } else {
                        return "YES";
                    }
                }
                return super.getValueAt(row, col);
            }
        };


        // The JTable shows the sorter's view rather than the raw model.
        sort_ = new TableSorter(model_);

        table_ = new JTable(sort_);
        table_.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                statTable_mouseReleased(e);
            }
        });
        table_.setRowHeight(30);

        table_.getTableHeader().setBackground(scUtility.newLtGreen);
        scroll_ = new JScrollPane(table_);
        scroll_.setBackground(Color.white);

        JPanel temp = new JPanel(new CentreLayout());
        temp.add(scroll_);
        temp.setOpaque(false);
        // With 30-pixel rows and one model row, numRows is 2 and the preferred height is 30 * 2 +
        // 5 = 65 pixels.
        int rowHeight = table_.getRowHeight();
        int numRows = table_.getRowCount() + 1;

        scroll_.setPreferredSize(new Dimension(375, (rowHeight * numRows) + 5));
        add(temp, BorderLayout.CENTER);
        setBackground(Color.white);
        scroll_.getViewport().setOpaque(false);

        String[] tips = {"Sequential run number",
                "Number of students who could not have all requests scheduled.",
                "Number of sections with more students that the maximum.",
                "Percentage of students with all requests scheduled."};
        Color[] colors = {scUtility.yellowColor, Color.white, Color.white, Color.white, Color.white};

        table_.setRowSelectionAllowed(false);

    }

    /**
     * Keeps the row count; after blanking, column 0 still shows row numbers and column 4 shows
     * "NO" because getValueAt replaces their stored values.
     */
    public void reinit() {
        int rows = model_.getRowCount();
        int cols = model_.getColumnCount();

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                model_.setValueAt("", i, j);
            }
        }
    }

    public void statTable_mouseReleased(MouseEvent e) {
        int y = e.getY();
        int row = y / table_.getRowHeight();

        TableColumnModel tcm = table_.getColumnModel();
        int x = e.getX();
        // getColumnIndexAtX gives -1 past the last column, which falls to the default case and
        // does nothing.
        int column = tcm.getColumnIndexAtX(x);

        switch (column) {
            case 0:
                doSched(e);
                break;
            case ABANDON_COLUMN:
                // The wait cursor is set before and reset after the list is shown, so it covers
                // the time the list takes to build.
                main_.autoSchedFrame_.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showAbandons(e);
                main_.autoSchedFrame_.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                break;
            case 2:
                main_.autoSchedFrame_.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                showOverloads(e);
                main_.autoSchedFrame_.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                break;
            default:
        }

    }

    /**
     * Rewrites all schedules from the clicked run after the user confirms
     */
    public void doSched(MouseEvent e) {
        System.out.println("doSched ");
        int y = e.getY();
        int row = y / table_.getRowHeight();
        int column = table_.getSelectedColumn();
        // isMetaDown is true for a right-button click in AWT, which only shows a notice. Otherwise
        // a click at y = 75 with 30-pixel rows gives row 2, offered as run# 3 and passed to
        // writeAllSchedules as 2.
        if (e.isMetaDown()) {
            String msg = "Detail run view is to be implemented soon.";
            scUtility.info(owner_, msg);
        } else {
            String msg = "Are you sure you wish to reschedule using run# " + (row + 1);
            int n = scUtility.confirm(owner_, msg);
            if (n == JOptionPane.YES_OPTION) {
                main_.writeAllSchedules(row);
            }

        }
    }

    public void showAbandons(MouseEvent e) {
        int y = e.getY();
        int row = y / table_.getRowHeight();
        // Passes the 0-based run index together with all stored schedules so the list shows that
        // run's abandoned students.
        main_.abandonList_.showAbandonList(main_.autoSchedFrame_, main_.allSchedules_, row);
    }

    public void showOverloads(MouseEvent e) {
        int y = e.getY();
        int row = y / table_.getRowHeight();
        // Unlike showAbandons, no run index is passed to the overload list.
        main_.overloadList_.showOverloadList();
    }

}
