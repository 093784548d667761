/*
 * Colors and labels the cells of a roll-call verification table. For each cell it picks a
 * background and sets a tooltip describing the column. The background is red for a row where a
 * cell read "YES", otherwise a fixed color chosen by column position and name. It then turns some
 * zero or blank count cells green in home-room or period-01 rows. Two row indices kept in fields
 * carry what earlier cells showed into later ones, so the result depends on the order in which
 * cells are rendered.
 */
package pams.atnd;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class atRollCallVerifyColoredTableCellRenderer extends DefaultTableCellRenderer {
    private Color tan = new Color(254, 214, 189);
    private Color adobe = new Color(243, 185, 161);
    private Color avocado = new Color(196, 206, 154);
    private Color sand = new Color(247, 245, 233);
    private Color brick = new Color(243, 185, 161);
    private Color mint = new Color(229, 243, 208);
    private Color blueColor = new Color(204, 255, 255);
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Row index of the latest cell whose trimmed text was exactly "YES". At -1 it matches no row
     * until one is seen. The value persists between calls, so cells of that row rendered
     * afterwards turn red.
     */
    int rownow = -1;
    /**
     * Row index of the latest row found to hold period "01" in column 3 or "HOME ROOM" in column
     * 2; the green check below reads it.
     */
    int rownowlunch = -1;

    public atRollCallVerifyColoredTableCellRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
        int numofcolumns = table.getColumnCount();
        // String.valueOf turns a null value into "null", so a null cell never matches here or in
        // the later text checks.
        if (String.valueOf(value).trim().equals("YES")) {
            this.rownow = row;
        }

        // Red rows skip the per-column colors. The loop sets a tooltip when any column of the
        // table has the expected name and the current cell sits at the expected position; for
        // example, a cell at column 2 gets "Course Name" if some column is named Course.
        if (row == this.rownow) {
            this.setBackground(Color.red);

            for(int o = 0; o < numofcolumns; ++o) {
                if (table.getColumnName(o).equals("Memo") && column == 0) {
                    this.setToolTipText("Is there a Memo available or not?");
                }

                if (table.getColumnName(o).equals("StaffName") && column == 1) {
                    this.setToolTipText("TeacherName");
                }

                if (table.getColumnName(o).equals("Course") && column == 2) {
                    this.setToolTipText("Course Name");
                }

                if (table.getColumnName(o).equals("Clsprd") && column == 3) {
                    this.setToolTipText("Class Period");
                }

                if (table.getColumnName(o).equals("Room") && column == 4) {
                    this.setToolTipText("Room Number");
                }

                if (table.getColumnName(o).equals("ActiveCount") && column == 6) {
                    this.setToolTipText("Active Class Count");
                }

                if (table.getColumnName(o).equals("Time") && column == 7) {
                    this.setToolTipText("Time when the teacher clicked the SignOff Button");
                }

                if (table.getColumnName(o).equals("Date") && column == 8) {
                    this.setToolTipText("Date of RollCall");
                }

                if (table.getColumnName(o).equals("School") && column == 9) {
                    this.setToolTipText("School Number");
                }
            }
        } else {
            // Here both the cell's own column name and its position must match, and column 5 has
            // no entry, so it gets no color or tooltip from this block.
            if (table.getColumnName(column).equals("Memo") && column == 0) {
                this.setBackground(this.blueColor);
                this.setToolTipText("Is there a Memo available or not?");
            }

            if (table.getColumnName(column).equals("StaffName") && column == 1) {
                this.setBackground(this.avocado);
                this.setToolTipText("TeacherName");
            }

            if (table.getColumnName(column).equals("Course") && column == 2) {
                this.setBackground(this.mint);
                this.setToolTipText("Course Name");
            }

            if (table.getColumnName(column).equals("Clsprd") && column == 3) {
                this.setBackground(this.yellowColor);
                this.setToolTipText("Class Period");
            }

            if (table.getColumnName(column).equals("Room") && column == 4) {
                this.setBackground(this.tan);
                this.setToolTipText("Room Number");
            }

            if (table.getColumnName(column).equals("ActiveCount") && column == 6) {
                this.setBackground(this.sand);
                this.setToolTipText("Active Class Count");
            }

            if (table.getColumnName(column).equals("Time") && column == 7) {
                this.setBackground(this.avocado);
                this.setToolTipText("Time when the teacher clicked the SignOff Button");
            }

            if (table.getColumnName(column).equals("Date") && column == 8) {
                this.setBackground(this.tan);
                this.setToolTipText("Date of RollCall");
            }

            if (table.getColumnName(column).equals("School") && column == 9) {
                this.setBackground(this.blueColor);
                this.setToolTipText("School Number");
            }
        }

        // && binds tighter than ||, so this reads as (column 3 holds "01") or (column 2 holds
        // "HOME ROOM" in any case).
        if (column == 3 && String.valueOf(value).trim().equals("01") || column == 2 && String.valueOf(value).trim().equalsIgnoreCase("HOME ROOM")) {
            this.rownowlunch = row;
        }

        // Values of "0" or blank in columns 5 to 7 of that row are painted green. Because this
        // comes after the choices above, green overrides both red and the column colors.
        if (row == this.rownowlunch && (column == 5 || column == 6 || column == 7) && (String.valueOf(value).trim().equals("0") || String.valueOf(value).trim().equals(""))) {
            this.setBackground(Color.green);
        }

        // The base call sets the displayed text. For an unselected cell it applies the background
        // stored by setBackground above; a selected cell gets the table's selection color instead.
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        return this;
    }
}
