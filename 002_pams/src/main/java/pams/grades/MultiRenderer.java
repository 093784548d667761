/*
 * Draws Boolean cells as a centred check box and passes every other value, null included, to a
 * plain text renderer. One check box is shared by every Boolean cell.
 */
package pams.grades;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer that draws a Boolean cell as a centred check box and any other cell as text.
 */
public class MultiRenderer implements TableCellRenderer
{
	private JCheckBox checkBox = new JCheckBox();
	private DefaultTableCellRenderer textRenderer = new DefaultTableCellRenderer();

	public MultiRenderer()
	{
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		// Opaque so that the background colour set per cell is actually painted.
		checkBox.setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (value instanceof Boolean)
		{
			// The shared box still holds the last cell's state, so its value and colours must be
			// set on every call.
			checkBox.setSelected(((Boolean)value).booleanValue());
			checkBox.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			checkBox.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			return checkBox;
		}
		return textRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
