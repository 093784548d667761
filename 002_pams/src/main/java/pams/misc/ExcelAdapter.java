/*
 * Lets one table exchange cell text with the system clipboard. The constructor binds Ctrl+C and
 * Ctrl+V, while the table has focus, to this listener, which picks copy or paste by action
 * command. Copy writes one tab-separated line per selected row. Paste writes tab-separated lines
 * from the selected cell on, clipped to the table's size.
 */
package pams.misc;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Copy and paste between a JTable and a spreadsheet through the system clipboard. Ctrl+C copies
 * the selected cells (whole rows when the table selects rows) as tab-separated lines; Ctrl+V
 * pastes such lines into the editable cells from the selected cell on.
 */
public class ExcelAdapter implements ActionListener {

    private static final String COPY = "Copy";
    private static final String PASTE = "Paste";

    private JTable table;

    public ExcelAdapter(JTable table) {
        this.table = table;
        // The false argument makes each keystroke fire on key press, not on release.
        KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false);
        KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK, false);
        table.registerKeyboardAction(this, COPY, copy, JComponent.WHEN_FOCUSED);
        table.registerKeyboardAction(this, PASTE, paste, JComponent.WHEN_FOCUSED);
    }

    public void actionPerformed(ActionEvent e) {
        if (COPY.equals(e.getActionCommand()))
            copy();
        else if (PASTE.equals(e.getActionCommand()))
            paste();
    }

    private void copy() {
        int[] rows = table.getSelectedRows();
        int[] columns;
        // Without column selection, the copy takes every column of each selected row. For a
        // 3-column table the columns array is {0, 1, 2}.
        if (table.getColumnSelectionAllowed()) {
            columns = table.getSelectedColumns();
        } else {
            columns = new int[table.getColumnCount()];
            for (int i = 0; i < columns.length; i++)
                columns[i] = i;
        }
        if (rows.length == 0 || columns.length == 0)
            return;
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {
                Object value = table.getValueAt(rows[i], columns[j]);
                // A null cell becomes an empty field. A tab or newline inside a value becomes a
                // space, so one value can never split into two cells or two rows.
                if (value != null)
                    text.append(value.toString().replace('\t', ' ').replace('\n', ' '));
                if (j < columns.length - 1)
                    text.append('\t');
            }
            text.append('\n');
        }
        StringSelection selection = new StringSelection(text.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
    }

    private void paste() {
        int startRow = table.getSelectedRow();
        int startColumn = table.getSelectedColumn();
        if (startRow < 0)
            return;
        // With a row selected but no column, pasting starts at column 0.
        if (startColumn < 0)
            startColumn = 0;
        String text;
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            text = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
        } catch (Exception ex) {
            System.out.println("ExcelAdapter: nothing to paste: " + ex);
            return;
        }
        String[] lines = text.split("\n");
        // Lines past the table's last row are dropped. For example, pasting 5 lines at row 8 of a
        // 10-row table fills only rows 8 and 9.
        for (int i = 0, row = startRow; i < lines.length && row < table.getRowCount(); i++, row++) {
            String line = lines[i];
            if (line.endsWith("\r"))
                line = line.substring(0, line.length() - 1);
            // The -1 limit keeps trailing empty fields. A line of x, tab, tab gives three cells,
            // so the last two target cells are blanked.
            String[] cells = line.split("\t", -1);
            for (int j = 0; j < cells.length && startColumn + j < table.getColumnCount(); j++) {
                if (table.isCellEditable(row, startColumn + j))
                    table.setValueAt(cells[j], row, startColumn + j);
            }
        }
    }
}
