/*
 * Keeps the attribute grid the same size as the table by growing it when columns are added or rows
 * inserted. The grid stores a span, two colors and a font per cell, and getters give a neutral
 * answer for cells outside it.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * DefaultTableModel that also keeps per-cell attributes: spans (cells combined into one),
 * foreground and background colors and fonts. getCellAttribute returns the attribute object, which
 * is also a CellSpan, a ColoredCell and a CellFont. Its rows and columns follow the model's.
 */
public class AttributiveCellTableModel extends DefaultTableModel {

    protected CellAttribute cellAtt;

    public AttributiveCellTableModel(Vector data, Vector columnNames) {
        super(data, columnNames);
        // Sized from the rows and columns just loaded by the super constructor.
        cellAtt = new Attributes(getRowCount(), getColumnCount());
    }

    public CellAttribute getCellAttribute() {
        return cellAtt;
    }

    public void addColumn(Object columnName, Vector columnData) {
        // The null check covers any call made before the constructor has assigned cellAtt.
        super.addColumn(columnName, columnData);
        if (cellAtt != null)
            cellAtt.addColumn();
    }

    public void insertRow(int row, Vector rowData) {
        // The grid grows first so listeners notified by super.insertRow already find attributes
        // for the new row. DefaultTableModel.addRow goes through insertRow, so appended rows are
        // covered too.
        if (cellAtt != null)
            cellAtt.insertRow(row);
        super.insertRow(row, rowData);
    }

    /**
     * The attributes of a grid of cells. A span is {rows, columns}; a cell covered by another
     * cell's span holds the negative offset back to that anchor cell instead.
     */
    private static class Attributes implements CellAttribute, CellSpan, ColoredCell, CellFont {
        private int rowSize;
        private int columnSize;
        private int[][][] span;
        private Color[][] foreground;
        private Color[][] background;
        private Font[][] font;

        Attributes(int rows, int columns) {
            setSize(new Dimension(columns, rows));
        }

        // ---- CellAttribute ----

        public void addColumn() {
            setSize(new Dimension(columnSize + 1, rowSize));
        }

        public void addRow() {
            setSize(new Dimension(columnSize, rowSize + 1));
        }

        public void insertRow(int row) {
            // Builds new arrays one row larger and moves each old row across, shifting rows at or
            // after the insert point down by one: inserting at 1 into three rows moves 0 to 0, 1
            // to 2 and 2 to 3, and leaves row 1 as a fresh single cell.
            int[][][] oldSpan = span;
            Color[][] oldFg = foreground;
            Color[][] oldBg = background;
            Font[][] oldFont = font;
            allocate(rowSize + 1, columnSize);
            for (int i = 0; i < rowSize; i++) {
                int to = (i < row) ? i : i + 1;
                span[to] = oldSpan[i];
                foreground[to] = oldFg[i];
                background[to] = oldBg[i];
                font[to] = oldFont[i];
            }
            rowSize++;
        }

        public Dimension getSize() {
            return new Dimension(columnSize, rowSize);
        }

        public void setSize(Dimension size) {
            // Copies the overlap of the old and new grids and gives new cells defaults: growing
            // from 2x3 to 2x4 keeps the 2x3 block and adds a fresh column, and shrinking drops the
            // cells outside the new size. On the first call the old sizes are 0, so the still-null
            // old arrays are never read.
            int[][][] oldSpan = span;
            Color[][] oldFg = foreground;
            Color[][] oldBg = background;
            Font[][] oldFont = font;
            int oldRows = rowSize;
            int oldColumns = columnSize;
            allocate(size.height, size.width);
            for (int i = 0; i < Math.min(oldRows, size.height); i++) {
                for (int j = 0; j < Math.min(oldColumns, size.width); j++) {
                    span[i][j] = oldSpan[i][j];
                    foreground[i][j] = oldFg[i][j];
                    background[i][j] = oldBg[i][j];
                    font[i][j] = oldFont[i][j];
                }
            }
            rowSize = size.height;
            columnSize = size.width;
        }

        /** New arrays of the given size; every cell a single cell with no colors or font. */
        private void allocate(int rows, int columns) {
            span = new int[rows][columns][];
            foreground = new Color[rows][columns];
            background = new Color[rows][columns];
            font = new Font[rows][columns];
            for (int i = 0; i < rows; i++)
                for (int j = 0; j < columns; j++)
                    span[i][j] = new int[] {1, 1};
        }

        private boolean inside(int row, int column) {
            return row >= 0 && row < rowSize && column >= 0 && column < columnSize;
        }

        // ---- CellSpan ----

        public int[] getSpan(int row, int column) {
            // Cells outside the grid read as single cells, so the renderer and span lookups need
            // no bounds checks.
            if (!inside(row, column))
                return new int[] {1, 1};
            return span[row][column];
        }

        public void setSpan(int[] newSpan, int row, int column) {
            if (inside(row, column))
                span[row][column] = newSpan;
        }

        public boolean isVisible(int row, int column) {
            if (!inside(row, column))
                return false;
            // Anchor and single cells have both span parts at least 1; a covered cell holds a zero
            // or negative offset in at least one part, so it reads as hidden.
            return span[row][column][ROW] >= 1 && span[row][column][COLUMN] >= 1;
        }

        /** Cells that are already combined are left as they are. */
        public void combine(int[] rows, int[] columns) {
            // Only the first entry and the length of each array are used, so the cells form a
            // contiguous block from there, which must lie inside the grid.
            int rowSpan = rows.length;
            int columnSpan = columns.length;
            int startRow = rows[0];
            int startColumn = columns[0];
            for (int i = 0; i < rowSpan; i++) {
                for (int j = 0; j < columnSpan; j++) {
                    int[] s = span[startRow + i][startColumn + j];
                    if (s[ROW] != 1 || s[COLUMN] != 1)
                        return;
                }
            }
            // Example: rows {2, 3} and columns {1, 2, 3} give (2, 2) the offset {0, -1} and (3, 3)
            // the offset {-1, -2}; the anchor's own {0, 0} is then overwritten by {2, 3}.
            for (int i = 0; i < rowSpan; i++)
                for (int j = 0; j < columnSpan; j++)
                    span[startRow + i][startColumn + j] = new int[] {-i, -j};
            span[startRow][startColumn] = new int[] {rowSpan, columnSpan};
        }

        public void split(int row, int column) {
            if (!inside(row, column))
                return;
            int[] s = span[row][column];
            // From a covered cell the stored offsets lead back to the anchor: (3, 3) with {-1, -2}
            // moves to (2, 1), and its {2, 3} span resets all six cells.
            if (s[ROW] < 1 || s[COLUMN] < 1) {
                row += s[ROW];
                column += s[COLUMN];
                s = span[row][column];
            }
            for (int i = 0; i < s[ROW]; i++)
                for (int j = 0; j < s[COLUMN]; j++)
                    span[row + i][column + j] = new int[] {1, 1};
        }

        // ---- ColoredCell ----

        public Color getForeground(int row, int column) {
            return inside(row, column) ? foreground[row][column] : null;
        }

        public void setForeground(Color color, int row, int column) {
            if (inside(row, column))
                foreground[row][column] = color;
        }

        public void setForeground(Color color, int[] rows, int[] columns) {
            fill(foreground, color, rows, columns);
        }

        public Color getBackground(int row, int column) {
            return inside(row, column) ? background[row][column] : null;
        }

        public void setBackground(Color color, int row, int column) {
            if (inside(row, column))
                background[row][column] = color;
        }

        public void setBackground(Color color, int[] rows, int[] columns) {
            fill(background, color, rows, columns);
        }

        // ---- CellFont ----

        public Font getFont(int row, int column) {
            return inside(row, column) ? font[row][column] : null;
        }

        public void setFont(Font f, int row, int column) {
            if (inside(row, column))
                font[row][column] = f;
        }

        public void setFont(Font f, int[] rows, int[] columns) {
            fill(font, f, rows, columns);
        }

        /** Sets the value for the given rows and columns; null rows or columns mean all of them. */
        private void fill(Object[][] target, Object value, int[] rows, int[] columns) {
            // Indices are taken from the arrays when given and counted from 0 otherwise; cells
            // outside the grid are skipped, not rejected.
            int rowCount = (rows == null) ? rowSize : rows.length;
            int columnCount = (columns == null) ? columnSize : columns.length;
            for (int i = 0; i < rowCount; i++) {
                int row = (rows == null) ? i : rows[i];
                for (int j = 0; j < columnCount; j++) {
                    int column = (columns == null) ? j : columns[j];
                    if (inside(row, column))
                        target[row][column] = value;
                }
            }
        }
    }
}
