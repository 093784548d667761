package pams.personnel;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Draws the entries of a JList used as the row header of a table: centred, in the table header's
 * font and border, in the list's colours.
 */
class RowHeaderRenderer extends JLabel implements ListCellRenderer {

	RowHeaderRenderer(JTable table) {
		// Opaque, so the background is painted; a JLabel is transparent by default.
		setOpaque(true);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setHorizontalAlignment(CENTER);
		// The header font is read once here; later font changes to the table are not picked up.
		setFont(table.getTableHeader().getFont());
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		setForeground(list.getForeground());
		setBackground(list.getBackground());
		setText((value == null) ? "" : value.toString());
		return this;
	}
}
