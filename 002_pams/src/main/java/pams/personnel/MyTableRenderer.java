package pams.personnel;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A plain text cell renderer that keeps the background given to it for unselected cells, so a
 * table can give each column its own colour (column stripes).
 */
class MyTableRenderer extends DefaultTableCellRenderer {

	public MyTableRenderer() {
		// All behaviour comes from DefaultTableCellRenderer, which remembers a background set with
		// setBackground.
		super();
	}
}
