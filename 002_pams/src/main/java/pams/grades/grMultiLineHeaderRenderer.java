/*
 * Renders a column heading as a list of lines, one per piece of text between newline characters,
 * in the table header's colors and font. The same object serves every column and is refilled on
 * each call.
 */
package pams.grades;

import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Column heading renderer that shows a heading over several centred lines, split at each "\n".
 */
public class grMultiLineHeaderRenderer extends JList implements TableCellRenderer
{
	public grMultiLineHeaderRenderer()
	{
		setOpaque(true);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		ListCellRenderer renderer = getCellRenderer();
		// The list's default renderer is a label, so centring it centres every line.
		if (renderer instanceof JLabel)
			((JLabel)renderer).setHorizontalAlignment(JLabel.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (table != null)
		{
			JTableHeader header = table.getTableHeader();
			if (header != null)
			{
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				setFont(header.getFont());
			}
		}
		Vector lines = new Vector();
		// StringTokenizer skips empty pieces: A\n\nB gives two lines, and a null value gives none.
		StringTokenizer st = new StringTokenizer(value == null ? "" : value.toString(), "\n");
		while (st.hasMoreTokens())
			lines.addElement(st.nextToken());
		setListData(lines);
		return this;
	}
}
