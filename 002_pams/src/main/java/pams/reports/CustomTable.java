package pams.reports;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.TableSorter;

/**
 * The table of the web access report pages: shows the rows (a Vector of row Vectors) under the
 * headers in the given scroll pane, each column with its background colour (none: the table's
 * own) and its minimum, maximum and preferred width. A sortable table sorts on a click on a
 * header; an editable one lets every cell be changed, otherwise only the check boxes (Boolean
 * cells).
 */
public class CustomTable {

	private Vector headers;
	private Vector colors;
	private Vector data;
	private JScrollPane scroll;
	private Vector minWidths;
	private Vector maxWidths;
	private Vector prefWidths;
	private boolean sortable;
	private boolean cellsEditable;
	private JTable table = null;

	public CustomTable(Vector headers, Vector colors, Vector data, JScrollPane scroll, Vector minWidths,
			Vector maxWidths, Vector prefWidths, boolean sortable, boolean cellsEditable, Master master) {
		this.headers = headers;
		this.colors = colors;
		this.data = data;
		this.scroll = scroll;
		this.minWidths = minWidths;
		this.maxWidths = maxWidths;
		this.prefWidths = prefWidths;
		this.sortable = sortable;
		this.cellsEditable = cellsEditable;
	}

	/** Builds the table and puts it in the scroll pane. */
	public void create_table() {
		// Row and column counts come from the sizes of data and headers.
		CustomModel model = new CustomModel(data.size(), headers.size(), data, headers, cellsEditable);
		if (sortable) {
			TableSorter sorter = new TableSorter(model);
			table = new JTable(sorter);
			// The sorter sits between the table and the model, so a click on a header reorders the
			// rows on screen.
			sorter.addMouseListenerToHeaderInTable(table);
		} else {
			table = new JTable(model);
		}
		// Auto-resize is off so the widths set below are kept; wide tables scroll sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumnModel().getColumn(i);
			// Width vectors may be shorter than the column count; columns without an entry keep
			// their defaults.
			if (i < minWidths.size())
				column.setMinWidth(((Integer) minWidths.elementAt(i)).intValue());
			if (i < maxWidths.size())
				column.setMaxWidth(((Integer) maxWidths.elementAt(i)).intValue());
			if (i < prefWidths.size())
				column.setPreferredWidth(((Integer) prefWidths.elementAt(i)).intValue());
			final Color color = (i < colors.size()) ? (Color) colors.elementAt(i) : null;
			// Boolean columns keep their check box renderer, which this text renderer would
			// replace. With no rows, every coloured column gets it.
			if (color != null && (data.size() == 0 || !table.getColumnClass(i).equals(Boolean.class))) {
				column.setCellRenderer(new DefaultTableCellRenderer() {
					public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
							boolean focus, int row, int col) {
						Component c = super.getTableCellRendererComponent(t, value, selected, focus, row, col);
						// Selected cells keep the table's selection colour.
						if (!selected)
							c.setBackground(color);
						return c;
					}
				});
			}
		}
		scroll.getViewport().add(table);
		// Lays out the newly added table at once.
		scroll.validate();
	}

	/** The rows as they stand now, with the user's changes. */
	public Vector getData() {
		return data;
	}

	/** Takes the table out of the scroll pane and lets go of the rows. */
	public void CleanUp() {
		if (table != null)
			scroll.getViewport().remove(table);
		table = null;
		// A fresh empty vector, so getData after CleanUp returns no rows rather than null.
		data = new Vector();
	}
}
