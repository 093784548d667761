package pams.personnel;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A centred check box for a table's true/false column; it serves both as the column's renderer
 * and, inside a DefaultCellEditor, as its editor.
 */
class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

	public CheckBoxRenderer() {
		setHorizontalAlignment(CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// One component serves every cell, so background and state are set afresh on each call.
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		// Compares text, so both Boolean true and the string "true" tick the box.
		setSelected(value != null && value.toString().equals("true"));
		return this;
	}
}
