/*
 * Returns itself, reconfigured, for every cell, so each call sets colors, font, border and text
 * again; without that, one cell's settings would carry into the next. Selection colors override a
 * cell's colors, but its font applies in every state.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Cell renderer that takes each cell's colors and font from an AttributiveCellTableModel's cell
 * attributes; cells without them, and tables with other models, use the table's own.
 */
public class AttributiveCellRenderer extends JLabel implements TableCellRenderer {

    /**
     * The same padding as the focus border, so text does not shift when focus moves.
     */
    private static final Border noFocusBorder = new EmptyBorder(1, 2, 1, 2);

    public AttributiveCellRenderer() {
        setOpaque(true);
        setBorder(noFocusBorder);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        Color foreground = null;
        Color background = null;
        Font font = null;
        TableModel model = table.getModel();
        if (model instanceof AttributiveCellTableModel) {
            CellAttribute cellAtt = ((AttributiveCellTableModel) model).getCellAttribute();
            // Attributes are looked up by model column, so they stay with their column when the
            // user reorders columns; the row is used as given.
            int modelColumn = table.convertColumnIndexToModel(column);
            if (cellAtt instanceof ColoredCell) {
                foreground = ((ColoredCell) cellAtt).getForeground(row, modelColumn);
                background = ((ColoredCell) cellAtt).getBackground(row, modelColumn);
            }
            if (cellAtt instanceof CellFont)
                font = ((CellFont) cellAtt).getFont(row, modelColumn);
        }

        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(foreground != null ? foreground : table.getForeground());
            setBackground(background != null ? background : table.getBackground());
        }
        setFont(font != null ? font : table.getFont());

        // A focused editable cell takes the look-and-feel focus colors over both the selection and
        // the cell's own colors.
        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            if (table.isCellEditable(row, column)) {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        } else {
            setBorder(noFocusBorder);
        }
        // Null values show as empty text.
        setText(value == null ? "" : value.toString());
        return this;
    }
}
