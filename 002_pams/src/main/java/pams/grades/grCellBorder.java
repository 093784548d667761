/*
 * Declares getting and setting a Border, either with no position or for the cell at a given row
 * and column.
 */
package pams.grades;

import javax.swing.border.Border;

public interface grCellBorder {
	public Border getBorder();
	public Border getBorder(int row, int column);
	
	public void setBorder(Border border);
	public void setBorder(Border border, int row, int column);
}
