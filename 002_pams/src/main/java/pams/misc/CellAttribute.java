package pams.misc;

import java.awt.Dimension;

/**
 * Row and column bookkeeping for tables whose cells carry extra attributes.
 */
public interface CellAttribute {
    /**
     * Adds a column.
     */
    public void addColumn();

    /**
     * Adds a row.
     */
    public void addRow();

    /**
     * Inserts a row at the given row index.
     */
    public void insertRow( int row );

    /**
     * Returns the number of rows and columns in this table.
     */
    public Dimension getSize();

    /**
     * Sets the number of rows and columns in this table.
     */
    public void setSize( Dimension size );
}
