/*
 * Draws a table header in which column names can sit under stacked headings that span columns. The
 * header keeps the top-level miscColumnGroup objects and asks them for the path of groups that
 * contains each column. A custom BasicTableHeaderUI paints each group once across its columns and
 * sizes the header for the deepest stack. Groups are placed by summing member widths from the
 * first member's x, so a group's columns must sit next to each other in model order.
 */
package pams.misc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header that can show headings spanning several columns (miscColumnGroup) above the
 * column names. Columns start out fixed in place, since moving one would split its groups.
 */
public class miscGroupableTableHeader extends JTableHeader {
	/**
	 * Holds only the top-level groups; nested groups are reached through their parents.
	 */
	private Vector columnGroups = new Vector();

	public miscGroupableTableHeader(TableColumnModel model) {
		super(model);
		setUI(new GroupableTableHeaderUI());
		setReorderingAllowed(false);
	}

	public void updateUI() {
		// Overriding updateUI keeps a look-and-feel change from replacing the grouping UI with the
		// standard header UI.
		setUI(new GroupableTableHeaderUI());
	}

	public void addColumnGroup(miscColumnGroup group) {
		columnGroups.addElement(group);
	}

	/** The groups over the column, outermost first; empty when it is in no group. */
	Vector getColumnGroups(TableColumn column) {
		for (int i = 0; i < columnGroups.size(); i++) {
			// The first top-level group whose tree holds the column wins, so a column added to two
			// top-level groups shows only under the one added first.
			Vector path = ((miscColumnGroup) columnGroups.elementAt(i)).getColumnGroups(column, new Vector());
			if (path != null)
				return path;
		}
		return new Vector();
	}

	/** Paints each group heading once, above the column names of the columns it holds. */
	private static class GroupableTableHeaderUI extends BasicTableHeaderUI {

		public void paint(Graphics g, JComponent c) {
			miscGroupableTableHeader head = (miscGroupableTableHeader) header;
			TableColumnModel cm = header.getColumnModel();
			Rectangle clip = g.getClipBounds();
			int headerHeight = header.getSize().height;
			// Maps each group to its rectangle. A group that spans several columns is painted at
			// its first column only; at later columns its stored height still moves y down one
			// level.
			Hashtable drawn = new Hashtable();
			int margin = cm.getColumnMargin();
			int x = 0;
			for (int col = 0; col < cm.getColumnCount(); col++) {
				TableColumn column = cm.getColumn(col);
				Rectangle cell = new Rectangle(x, 0, column.getWidth(), headerHeight);
				int y = 0;
				Vector groups = head.getColumnGroups(column);
				for (int i = 0; i < groups.size(); i++) {
					miscColumnGroup group = (miscColumnGroup) groups.elementAt(i);
					Rectangle groupRect = (Rectangle) drawn.get(group);
					if (groupRect == null) {
						// For example, a group over columns 80 and 60 wide, first met at x=100,
						// gets x=100, width 140, and the height its renderer prefers.
						groupRect = new Rectangle(cell);
						Dimension d = group.getSize(header.getTable(), margin);
						groupRect.y = y;
						groupRect.width = d.width;
						groupRect.height = d.height;
						drawn.put(group, groupRect);
						// A null clip paints everything; otherwise only cells that intersect the
						// repaint area are drawn.
						if (clip == null || groupRect.intersects(clip))
							paintCell(g, groupRect, group.getHeaderRenderer(), group.getHeaderValue());
					}
					y += groupRect.height;
				}
				// The column name fills the height left under its groups, so a column with fewer
				// groups gets a taller name cell.
				cell.y = y;
				cell.height = headerHeight - y;
				if (clip == null || cell.intersects(clip)) {
					TableCellRenderer renderer = column.getHeaderRenderer();
					if (renderer == null)
						renderer = header.getDefaultRenderer();
					paintCell(g, cell, renderer, column.getHeaderValue());
				}
				x += column.getWidth();
			}
		}

		private void paintCell(Graphics g, Rectangle r, TableCellRenderer renderer, Object value) {
			// Row -1 marks a header cell. The inherited rendererPane stamps the renderer component
			// at the rectangle without keeping it in the header.
			Component comp = renderer.getTableCellRendererComponent(header.getTable(), value, false, false, -1, -1);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}

		/** Tall enough for the deepest stack of group headings plus the column names. */
		public Dimension getPreferredSize(JComponent c) {
			miscGroupableTableHeader head = (miscGroupableTableHeader) header;
			TableColumnModel cm = header.getColumnModel();
			JTable table = header.getTable();
			int height = 0;
			// Width is summed as a long and clamped to the int range when returned, so many wide
			// columns cannot overflow it.
			long width = 0;
			for (int col = 0; col < cm.getColumnCount(); col++) {
				TableColumn column = cm.getColumn(col);
				TableCellRenderer renderer = column.getHeaderRenderer();
				if (renderer == null)
					renderer = header.getDefaultRenderer();
				Component comp = renderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
				int h = comp.getPreferredSize().height;
				Vector groups = head.getColumnGroups(column);
				for (int i = 0; i < groups.size(); i++)
					h += ((miscColumnGroup) groups.elementAt(i)).getSize(table, cm.getColumnMargin()).height;
				// Height is the largest total over all columns: a name 18 high under two groups 18
				// high each gives 54.
				height = Math.max(height, h);
				width += column.getPreferredWidth();
			}
			return new Dimension((int) Math.min(width, Integer.MAX_VALUE), height);
		}
	}
}
