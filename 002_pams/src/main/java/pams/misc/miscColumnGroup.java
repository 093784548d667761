package pams.misc;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A heading drawn across several neighbouring columns of a miscGroupableTableHeader. A group holds
 * table columns and other groups; a group inside a group gives a heading on a further row.
 */
public class miscColumnGroup {
	private TableCellRenderer renderer;
	private Vector members = new Vector();
	private String text;

	public miscColumnGroup(String text) {
		this.text = text;
		// The heading takes the table header's colours, font and cell border, so it matches the
		// column headers under it.
		renderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				JTableHeader header = table.getTableHeader();
				if (header != null) {
					setForeground(header.getForeground());
					setBackground(header.getBackground());
					setFont(header.getFont());
				}
				setHorizontalAlignment(JLabel.CENTER);
				setText((value == null) ? "" : value.toString());
				setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				return this;
			}
		};
	}

	/** Adds a TableColumn or a miscColumnGroup under this heading. */
	public void add(Object obj) {
		// Anything other than a column or a group is ignored.
		if (obj instanceof TableColumn || obj instanceof miscColumnGroup)
			members.addElement(obj);
	}

	/** The groups, from this one down, that hold the column; null when this group does not. */
	Vector getColumnGroups(TableColumn column, Vector path) {
		// The path lists the groups from the outermost down, each sub-group search getting its own
		// copy. A branch that does not hold the column therefore leaves nothing on the path it was
		// given.
		path.addElement(this);
		if (members.contains(column))
			return path;
		for (int i = 0; i < members.size(); i++) {
			Object obj = members.elementAt(i);
			if (obj instanceof miscColumnGroup) {
				Vector found = ((miscColumnGroup) obj).getColumnGroups(column, (Vector) path.clone());
				if (found != null)
					return found;
			}
		}
		return null;
	}

	TableCellRenderer getHeaderRenderer() {
		return renderer;
	}

	Object getHeaderValue() {
		return text;
	}

	/** The height of the heading and its width over all the columns it holds. */
	Dimension getSize(JTable table, int columnMargin) {
		// Row and column -1 mark the heading as no table cell.
		Component comp = renderer.getTableCellRendererComponent(table, getHeaderValue(), false, false, -1, -1);
		int height = comp.getPreferredSize().height;
		int width = 0;
		for (int i = 0; i < members.size(); i++) {
			Object obj = members.elementAt(i);
			// Example: a group over columns 80 and 120 wide, plus a sub-group 100 wide, is 300
			// wide.
			if (obj instanceof TableColumn)
				width += ((TableColumn) obj).getWidth();
			else
				width += ((miscColumnGroup) obj).getSize(table, columnMargin).width;
		}
		return new Dimension(width, height);
	}
}
