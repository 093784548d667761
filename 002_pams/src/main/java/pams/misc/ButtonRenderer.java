package pams.misc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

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

	/** The background given at construction, kept by the columns the index does not colour. */
	private Color baseColor;

	public ButtonRenderer() {
		setOpaque( false );
		setToolTipText( ToolTip );
		baseColor = getBackground();
	}

	public ButtonRenderer( Color color ) {
		setOpaque( false );
		setBackground( color );
		setToolTipText( ToolTip );
		baseColor = color;
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
	                                                boolean hasFocus, int row, int column ) {

		// This one button draws every cell, so each call first restores its own background; a
		// cell that is unselected then takes the background of its column index.
		setBackground( baseColor );
		if( !isSelected ) {
			switch( column ) {
				case 5:
				case 6:
				case 7:
					setBackground( yellowColor );
					break;
				case 8:
				case 9:
					setBackground( lightBlueColor );
					break;
				case 20:
				case 21:
				case 22:
				case 23:
					setBackground( Color.pink );
					break;
			}

		} // if not is selected

		// Treat all elements AS though they are buttons.
		setText( ( value == null ) ? "" : value.toString() );

		return this; // treat as button though regardless of column
	}

}
