package pams.grades;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Column heading renderer for a grSortedTableModel: it draws the heading with the given renderer
 * (a plain heading by default) and an arrow beside the column the table is sorted on.
 * columnSelected sorts a column, ascending first and then turning the order on each repeat.
 */
public class grSortedColumnHeaderRenderer extends JPanel implements TableCellRenderer
{
	private grSortedTableModel sorter;
	private TableCellRenderer headerRenderer;
	private JLabel arrow = new JLabel();

	public grSortedColumnHeaderRenderer(grSortedTableModel sorter)
	{
		this(sorter, null);
	}

	public grSortedColumnHeaderRenderer(grSortedTableModel sorter, TableCellRenderer headerRenderer)
	{
		super(new BorderLayout());
		this.sorter = sorter;
		this.headerRenderer = headerRenderer;
		setOpaque(true);
	}

	public void columnSelected(int column)
	{
		// Descending or unsorted turns to ascending; only ascending turns to descending.
		int status = sorter.getSortingStatus(column) == grTableSorter.ASCENDING
				? grTableSorter.DESCENDING : grTableSorter.ASCENDING;
		sorter.setSortingStatus(column, status);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		TableCellRenderer inner = headerRenderer;
		if (inner == null)
		{
			// Looked up on each call so a header renderer changed later is used.
			inner = (table != null && table.getTableHeader() != null)
					? table.getTableHeader().getDefaultRenderer() : new DefaultTableCellRenderer();
		}
		Component c = inner.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Status is kept by model column, so the arrow stays on its column after columns are
		// moved.
		int modelColumn = (table != null) ? table.convertColumnIndexToModel(column) : column;
		int status = sorter.getSortingStatus(modelColumn);
		// Up triangle for ascending, down for descending, nothing when unsorted.
		arrow.setText(status == grTableSorter.ASCENDING ? "\u25B2"
				: status == grTableSorter.DESCENDING ? "\u25BC" : "");
		arrow.setForeground(c.getForeground());
		setBackground(c.getBackground());
		// The same panel draws every heading, so the previous cell is removed first.
		removeAll();
		add(c, BorderLayout.CENTER);
		add(arrow, BorderLayout.EAST);
		return this;
	}
}
