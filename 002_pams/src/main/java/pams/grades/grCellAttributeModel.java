/*
 * Supplies the grCellAttribute to use for the cell at a given row and column.
 */
package pams.grades;

public interface grCellAttributeModel {
	public grCellAttribute getAttributes(int row, int column);
}
