/*
 * Paints table cells with a background that flags values failing a per-column check, and leaves
 * text, font and selection handling to the default Swing label renderer. Each call first lets the
 * superclass configure the shared label, then replaces only the background for columns 5 through
 * 10 when the value has the type that column expects. Other columns and unexpected value types
 * keep whatever background the superclass chose.
 */
package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class AgeCellRenderer extends DefaultTableCellRenderer {

// This method is called each time a cell in a column
// using this renderer needs to be rendered.

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

        // Columns 5 to 10 are shown in red when their value is out of range,
        // otherwise in the selection colour or the default peach.
        setBackground(null);
        // Clearing the background just before this call matters because one label is reused for
        // every cell. The default renderer stores a set background as its unselected colour, so
        // the red from an earlier cell would otherwise carry over to later ones. With null, it
        // falls back to the table's own background.
        Component cell = super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);


        // JTable passes the view index, so if columns are reordered these rules follow positions,
        // not data. Here 18 stays unflagged and 19 turns red.
        if (column == 5 && value instanceof Integer) {
            Integer amount = (Integer) value;
            if (amount.intValue() > 18) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        if (column == 6 && value instanceof String) {
            String tmp = (String) value;
            // Anything other than NO in any letter case is flagged, including an empty string.
            if (!tmp.equalsIgnoreCase("NO")) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        if (column == 7 && value instanceof Float) {
            Float amount = (Float) value;
            // intValue truncates, so 4.9 becomes 4 and is flagged while 5.0 is not.
            if (amount.intValue() < 5) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        if (column == 8 && value instanceof Float) {
            Float amount = (Float) value;
            // Compared as a float, so 1.4 is flagged and 1.5 passes.
            if (amount.floatValue() < 1.5) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        if (column == 9 && value instanceof String) {
            String tmp = (String) value;
            if (tmp.equalsIgnoreCase("NO")) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        if (column == 10 && value instanceof String) {
            String tmp = (String) value;
            // Strings shorter than four characters, such as abc, are flagged.
            if (tmp.length() < 4) {
                cell.setBackground(Color.red);
            } else if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(PamsColor.PEACH);
            }
        }

        return cell;
    }
}
