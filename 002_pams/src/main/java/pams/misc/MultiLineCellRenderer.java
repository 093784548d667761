package pams.misc;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer that wraps long text over several lines (and breaks at newlines). A row is made
 * taller when one of its wrapped cells needs more room than the row has.
 */
public class MultiLineCellRenderer extends JTextArea implements TableCellRenderer {

    public MultiLineCellRenderer() {
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(true);
        setBorder(new EmptyBorder(1, 2, 1, 2));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        setFont(table.getFont());
        if (hasFocus)
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        else
            setBorder(new EmptyBorder(1, 2, 1, 2));
        setText(value == null ? "" : value.toString());

        // lay the text out at the column's width to learn the height it needs
        int width = table.getColumnModel().getColumn(column).getWidth();
        // The height is only an upper bound, so the column width alone decides where the text
        // wraps.
        setSize(width, Short.MAX_VALUE);
        int height = getPreferredSize().height + table.getRowMargin();
        // Rows are only ever made taller here. A row keeps the height of its tallest cell even
        // after that cell's text gets shorter.
        if (height > table.getRowHeight(row))
            table.setRowHeight(row, height);
        return this;
    }
}
