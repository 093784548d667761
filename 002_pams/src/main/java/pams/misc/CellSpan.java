package pams.misc;

/**
 * ROW and COLUMN index into the two-element span array. A span array holds {rows, columns}. A
 * combined cell is drawn by its anchor cell, and the cells it covers report themselves as not
 * visible.
 */
public interface CellSpan {
    public static int ROW = 0;
    public static int COLUMN = 1;
    /**
     * Returns the number of rows or columns that the cell at (row, column)
     * should span. The result is an array with two values; the first value is
     * the number of rows to span, and the second value is the number of columns
     * to span.
     */
    public int[] getSpan( int row, int col );

    /**
     * Sets the number of rows and columns that the cell at (row, column) should
     * span.
     *
     * @param span An array of two values which are the number of rows to span,
     *        and the number of columns to span.
     * @param row The number of the row where the cell is being set.
     * @param col The number of the column where the cell is being set.
     */
    public void setSpan( int[] span, int row, int col );

    /**
     * Determines whether or not the cell at (row, column) is visible.
     */
    public boolean isVisible( int row, int col );

    /**
     * Combines cells within rows and columns into one cell.
     */
    public void combine( int[] rows, int[] cols );

    /**
     * Splits the combined cell at (row, column) back into single cells.
     */
    public void split( int row, int col );
}
