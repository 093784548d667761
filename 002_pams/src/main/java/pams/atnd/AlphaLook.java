package pams.atnd;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A bar of the letters A to Z over a list table: a letter selects and scrolls to the first row
 * whose first column starts with it. The table first shows the row of the given name.
 */
public class AlphaLook extends JPanel {

	private JTable table;

	public AlphaLook(JTable table, int width, int height, String name, int letterWidth, int fontSize) {
		this.table = table;
		// GridLayout makes the 26 cells equal, so letterWidth only sets the preferred size.
		setLayout(new GridLayout(1, 26));
		setPreferredSize(new Dimension(width, height));
		for (char c = 'A'; c <= 'Z'; c++) {
			final String letter = String.valueOf(c);
			JButton button = new JButton(letter);
			button.setMargin(new Insets(0, 0, 0, 0));
			button.setFont(new Font("Dialog", Font.PLAIN, fontSize));
			button.setPreferredSize(new Dimension(letterWidth, height));
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					show(letter);
				}
			});
			add(button);
		}
		if (name != null && name.trim().length() > 0) {
			// The starting name is matched as a whole prefix, not only by its first letter.
			show(name.trim());
		}
	}

	/** Selects and scrolls to the first row whose first column starts with text (any case). */
	private void show(String text) {
		String t = text.toUpperCase();
		// Rows are scanned in view order; getValueAt takes view indexes.
		for (int row = 0; row < table.getRowCount(); row++) {
			Object value = table.getValueAt(row, 0);
			if (value != null && value.toString().trim().toUpperCase().startsWith(t)) {
				table.setRowSelectionInterval(row, row);
				table.scrollRectToVisible(table.getCellRect(row, 0, true));
				// Only the first match is selected; with no match the selection stays as it was.
				return;
			}
		}
	}
}
