package pams.misc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Type-ahead for a sorted table: the letters typed (a pause of a second starts afresh) move the
 * table to the first row whose value in the sorted column starts with them.
 */
public class TableKeyListener extends KeyAdapter {
	private static final long PAUSE = 1000;

	private JTable table;
	private TableSorter sorter;
	private String typed = "";
	private long lastKey = 0;

	public TableKeyListener(JTable table, TableSorter sorter) {
		this.table = table;
		this.sorter = sorter;
	}

	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		// Other keys are ignored and do not restart the pause.
		if (!Character.isLetterOrDigit(c) && c != ' ')
			return;
		long now = e.getWhen();
		// Event times are in milliseconds, so more than a second between keys starts a new search.
		if (now - lastKey > PAUSE)
			typed = "";
		lastKey = now;
		// Matching ignores case and leading blanks. For example, "ab" finds " Abbey".
		typed += Character.toUpperCase(c);

		int col = sorter.getSortColNum();
		// With no valid sort column, the search uses column 0.
		if (col < 0 || col >= sorter.getColumnCount())
			col = 0;
		for (int row = 0; row < sorter.getRowCount(); row++) {
			Object value = sorter.getValueAt(row, col);
			if (value != null && value.toString().trim().toUpperCase().startsWith(typed)) {
				table.changeSelection(row, table.convertColumnIndexToView(col), false, false);
				return;
			}
		}
	}
}
