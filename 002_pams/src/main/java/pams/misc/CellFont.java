package pams.misc;

import java.awt.Font;

/**
 * Per-cell fonts; the array form applies one font to a block of cells.
 */
public interface CellFont {
    /**
     * Returns the font of the cell at (row, column).
     */
    public Font getFont( int row, int col );

    /**
     * Sets the font of the cell at (row, column).
     */
    public void setFont( Font font, int row, int col );

    /**
     * Sets the font for the given rows and columns.
     */
    public void setFont( Font font, int[] rows, int[] cols );
}
