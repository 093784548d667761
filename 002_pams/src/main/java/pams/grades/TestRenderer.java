package pams.grades;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the test name cell of the SSD testing editor; the whole name also shows as the
 * cell's tooltip, for names wider than the column.
 */
class TestRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Blank names get no tooltip, since null removes it.
		setToolTipText(value == null || value.toString().trim().length() == 0 ? null : value.toString());
		// super has already set this label's text and colours.
		return this;
	}
}
