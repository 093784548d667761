package pams.transcript;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Column heading renderer of the STS checker tables: the heading text centred, in the header's
 * colors and font, with the header's cell border.
 */
class stsTableHeaderRenderer extends DefaultTableCellRenderer
{
	public stsTableHeaderRenderer()
	{
		setHorizontalAlignment(JLabel.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Colors and font are copied from the header on every call, so a changed header look is
		// picked up. With no table or header, the last colors and font stay.
		if (table != null && table.getTableHeader() != null)
		{
			JTableHeader header = table.getTableHeader();
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}
		setText(value == null ? "" : value.toString());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}
}
