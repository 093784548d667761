package pams.misc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Renders every cell as a button showing the value's text. The background of the whole column is
 * fixed by the column index.
 */
public class ButtonRenderer
	extends JButton
	implements TableCellRenderer {

	/** Tooltip shown on the rendered cells. */
	public static String ToolTip = "Click to view Chart for Cell";

	public static int Column = 0;

	public Color greenColor = new Color( 102, 153, 153 );
	public static Color yellowColor = new Color( 250, 251, 206 );

	public static Color redColor = new Color( 245, 160, 160 );
	public static Color darkRedColor = new Color( 204, 0, 51 );
	public Color lightGreenColor = new Color( 204, 255, 204 );
	public Color lightBlueColor = new Color( 204, 255, 255 );

	public ButtonRenderer() {
		setOpaque( false );
		setToolTipText( ToolTip );
	}

	public ButtonRenderer( Color color ) {
		setOpaque( false );
		setBackground( color );
		setToolTipText( ToolTip );
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
	                                                boolean hasFocus, int row, int column ) {

		DefaultTableCellRenderer renderer;
		TableColumn ColumnR = null;

		// Each call while a cell is unselected installs a new DefaultTableCellRenderer on that
		// column and repaints the table. After that, this button renderer no longer draws the
		// column.
		if( !isSelected ) {
			// check column to edit
			ColumnR = table.getColumnModel().getColumn( column );
			renderer = new DefaultTableCellRenderer();

			switch( column ) {
				case 5:
				case 6:
				case 7:
					renderer.setBackground( yellowColor );
					break;
				case 8:
				case 9:
					renderer.setBackground( lightBlueColor );
					break;
				case 20:
				case 21:
				case 22:
				case 23:
					renderer.setBackground( Color.pink );
					break;
			}

			ColumnR.setCellRenderer( renderer );

			table.repaint();
		} // if not is selected

		// Treat all elements AS though they are buttons.
		setText( ( value == null ) ? "" : value.toString() );

		return this; // treat as button though regardless of column
	}

}
