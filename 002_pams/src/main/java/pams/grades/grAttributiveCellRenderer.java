/*
 * Paints a table cell as an opaque label, taking colors, font and alignment from the model's
 * per-cell grCellAttribute when the model supplies one, and from the table and look-and-feel
 * otherwise. While setting the text it records the pixel width of the value, and getWidthToFit
 * reports that width with the border's side insets added.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class grAttributiveCellRenderer extends JLabel implements TableCellRenderer{
    /**
     * Static, so every instance shares it; each constructor assigns a fresh empty border with
     * 2-pixel sides.
     */
    protected static Border noFocusBorder;

    private int width;
    private String EMPTY = "";

    public grAttributiveCellRenderer() {
	super();
	noFocusBorder = new EmptyBorder(1, 2, 1, 2);
	setOpaque(true);
	setBorder(noFocusBorder);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
						   boolean isSelected, boolean hasFocus, int row, int column) {

	Color focusedForeground;
	Color focusedBackground;

	// Maps the view column to the model column so attributes follow a column after the user drags
	// it.
	column = table.getColumnModel().getColumn(column).getModelIndex();
	TableModel model = table.getModel();
	if(model instanceof grCellAttributeModel){
	    grCellAttribute cellAtt = ((grCellAttributeModel)model).getAttributes(row, column);
	    if(isSelected) {
		setForeground(cellAtt.getSelectionForeground());
		setBackground(cellAtt.getSelectionBackground());
	    }
	    else{
		setForeground(cellAtt.getForeground());
		setBackground(cellAtt.getBackground());
	    }
	    setFont(cellAtt.getFont());
	    focusedForeground = cellAtt.getSelectionForeground();
	    focusedBackground = cellAtt.getSelectionBackground();
	    setHorizontalAlignment(cellAtt.getHorizontalAlignment());
	}
	else{
	    if(isSelected) {
		setForeground(table.getSelectionForeground());
		setBackground(table.getSelectionBackground());
	    }
	    else{
		setForeground(table.getForeground());
		setBackground(table.getBackground());
	    }
	    setFont(table.getFont());
	    setHorizontalAlignment(JLabel.LEADING);
	    focusedForeground = UIManager.getColor("Table.focusCellForeground");
	    focusedBackground = UIManager.getColor("Table.focusCellBackground");
	}

	// Focus swaps in the look-and-feel highlight border; the focused colors apply only to editable
	// cells.
	if(hasFocus) {
	    setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
	    if(table.isCellEditable(row, column)) {
		setForeground( focusedForeground );
		setBackground( focusedBackground );
	    }
	}
	else {
	    setBorder(noFocusBorder);
	}

	setValue(value);
	return this;
    }

    /**
     * Reflects the last value rendered; for example, text 40 pixels wide plus the 2-pixel side
     * insets of noFocusBorder gives 44.
     */
    public int getWidthToFit(){
	return width + getBorder().getBorderInsets(this).left +
	    getBorder().getBorderInsets(this).right ;
    }

    protected void setValue(Object value) {
	// Metrics come from the font set just before, so setFont must come before this call; a null
	// value yields empty text and width 0.
	FontMetrics fm = getFontMetrics(getFont());
	if(value == null){
	    setText(EMPTY);
	    width = 0;
	}
	else{
	    setText((value == null) ? EMPTY : value.toString());
	    width = fm.stringWidth(value.toString());
	}
    }
}
