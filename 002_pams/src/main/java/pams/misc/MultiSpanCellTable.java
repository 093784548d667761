/*
 * Makes a JTable treat spanned cells as single cells. The spans come from the model's cell
 * attribute when the model is an AttributiveCellTableModel whose attribute is a CellSpan. anchor
 * maps any covered cell to the cell that owns the span, and getCellRect, rowAtPoint and
 * columnAtPoint all go through it, so geometry, hit tests and selection see one cell. The custom
 * UI paints from those same methods and draws each combined cell once.
 */
package pams.misc;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * JTable that draws combined cells: when its model is an AttributiveCellTableModel, a cell whose
 * span covers several rows or columns is drawn, hit and selected as one cell.
 */
public class MultiSpanCellTable extends JTable {

    public MultiSpanCellTable(TableModel model) {
        super(model);
        setUI(new SpanUI());
        // getCellRect widens a span across the view columns next to the anchor. Those are the
        // model's neighbours only while the columns stay in model order, and header drags cannot
        // reorder them.
        getTableHeader().setReorderingAllowed(false);
        // Cell selection lets a single combined cell be picked rather than whole rows.
        setCellSelectionEnabled(true);
    }

    /** The model's spans, or null when the model has none. */
    private CellSpan spans() {
        // Returns null for any other model, and callers then fall back to plain JTable behaviour.
        TableModel model = getModel();
        if (model instanceof AttributiveCellTableModel) {
            CellAttribute att = ((AttributiveCellTableModel) model).getCellAttribute();
            if (att instanceof CellSpan)
                return (CellSpan) att;
        }
        return null;
    }

    /** The anchor cell {row, column} of the combined cell that holds (row, column). */
    private int[] anchor(int row, int column) {
        CellSpan spans = spans();
        // A visible cell is its own anchor. For a hidden cell, the getSpan values are added to its
        // row and column to reach the anchor.
        if (spans == null || spans.isVisible(row, column))
            return new int[] {row, column};
        int[] span = spans.getSpan(row, column);
        return new int[] {row + span[CellSpan.ROW], column + span[CellSpan.COLUMN]};
    }

    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        CellSpan spans = spans();
        if (spans == null || row < 0 || column < 0 || row >= getRowCount() || column >= getColumnCount())
            return super.getCellRect(row, column, includeSpacing);
        // Spans are keyed by model column, so the view column is converted before the lookup and
        // converted back after it.
        int[] a = anchor(row, convertColumnIndexToModel(column));
        int[] span = spans.getSpan(a[0], a[1]);
        int viewColumn = convertColumnIndexToView(a[1]);
        Rectangle rect = super.getCellRect(a[0], viewColumn, includeSpacing);
        // Joining the anchor with the cells below it and the cells to its right gives the bounding
        // box: anchor (2,1) spanning 2 rows and 3 columns covers rows 2-3 and columns 1-3. The
        // loops stop at the table's edge.
        for (int i = 1; i < span[CellSpan.ROW] && a[0] + i < getRowCount(); i++)
            rect = rect.union(super.getCellRect(a[0] + i, viewColumn, includeSpacing));
        for (int j = 1; j < span[CellSpan.COLUMN] && viewColumn + j < getColumnCount(); j++)
            rect = rect.union(super.getCellRect(a[0], viewColumn + j, includeSpacing));
        return rect;
    }

    public int rowAtPoint(Point point) {
        int row = super.rowAtPoint(point);
        int column = super.columnAtPoint(point);
        // A point outside the table keeps JTable's -1.
        if (row < 0 || column < 0)
            return row;
        return anchor(row, convertColumnIndexToModel(column))[0];
    }

    public int columnAtPoint(Point point) {
        int row = super.rowAtPoint(point);
        int column = super.columnAtPoint(point);
        if (row < 0 || column < 0)
            return column;
        return convertColumnIndexToView(anchor(row, convertColumnIndexToModel(column))[1]);
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
        // Repaints everything rather than just the changed columns, since a combined cell can
        // reach beyond them.
        repaint();
    }

    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        repaint();
    }

    /** Paints each combined cell once, over the whole area it covers. */
    private class SpanUI extends BasicTableUI {
        public void paint(Graphics g, JComponent c) {
            Rectangle clip = g.getClipBounds();
            int rows = getRowCount();
            int columns = getColumnCount();
            if (rows == 0 || columns == 0)
                return;
            // Uses JTable's own row lookup, so the range is the rows actually under the clip, not
            // their anchors. A clip reaching below the last row gives -1, which is widened to the
            // last row.
            int firstRow = Math.max(0, rowAtPointRaw(clip.y));
            int lastRow = rowAtPointRaw(clip.y + clip.height - 1);
            if (lastRow < 0)
                lastRow = rows - 1;
            Set painted = new HashSet();
            for (int row = firstRow; row <= lastRow; row++) {
                for (int column = 0; column < columns; column++) {
                    // For a covered cell this is the whole combined rectangle, so a span whose
                    // anchor lies above the clip is still found and painted.
                    Rectangle rect = getCellRect(row, column, true);
                    if (!rect.intersects(clip))
                        continue;
                    int[] a = anchor(row, convertColumnIndexToModel(column));
                    // The key is the anchor in model coordinates; a combined cell met again on
                    // another row or column is skipped.
                    if (!painted.add(a[0] + "," + a[1]))
                        continue;
                    paintCell(g, rect, a[0], convertColumnIndexToView(a[1]));
                }
            }
        }

        private int rowAtPointRaw(int y) {
            return MultiSpanCellTable.super.rowAtPoint(new Point(0, y));
        }

        private void paintCell(Graphics g, Rectangle cellRect, int row, int column) {
            int spacingHeight = getRowMargin();
            int spacingWidth = getColumnModel().getColumnMargin();
            if (getShowHorizontalLines() || getShowVerticalLines()) {
                g.setColor(getGridColor());
                // The grid is drawn as one outline round the whole combined area, so no lines
                // cross it.
                g.drawRect(cellRect.x, cellRect.y, cellRect.width - 1, cellRect.height - 1);
            }
            Rectangle inner = new Rectangle(cellRect.x + spacingWidth / 2, cellRect.y + spacingHeight / 2,
                    cellRect.width - spacingWidth, cellRect.height - spacingHeight);
            // While the anchor is being edited, the editor is fitted to the combined area and the
            // renderer is not painted.
            if (isEditing() && getEditingRow() == row && getEditingColumn() == column) {
                Component editor = getEditorComponent();
                editor.setBounds(inner);
                editor.validate();
                return;
            }
            TableCellRenderer renderer = getCellRenderer(row, column);
            Component component = prepareRenderer(renderer, row, column);
            rendererPane.paintComponent(g, component, MultiSpanCellTable.this,
                    inner.x, inner.y, inner.width, inner.height, true);
        }
    }
}
