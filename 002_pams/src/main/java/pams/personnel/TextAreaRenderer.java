/*
 * Renders table cells with one shared, word-wrapping text area. The constructors fix its rows,
 * columns and, optionally, its background; each render call only swaps in the cell's text and
 * returns the same component, ignoring selection and focus. Cell values must be Strings, since the
 * cast throws otherwise.
 */
package pams.personnel;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

public class TextAreaRenderer extends JTextArea
        implements TableCellRenderer {

    public TextAreaRenderer(java.awt.Color c) {
        setLineWrap(true);
        setWrapStyleWord(true);
        setRows(4);
        setColumns(40);
        setBackground(c);
    }

    public TextAreaRenderer() {
        setLineWrap(true);
        setWrapStyleWord(true);
        setRows(4);
        setColumns(40);
    }

    public TextAreaRenderer(String s, int row, int col) {
        setLineWrap(true);
        setWrapStyleWord(true);
        setRows(row);
        setColumns(col);
        setText(s);
    }

    public Component getTableCellRendererComponent(JTable jTable,
            Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        // has to set the text
        setText((String) obj);
        // others are done in constructor
        return this;
    }
}
