/*
 * Lays children out on a fixed grid of equal cells. Each child's cell rectangle is stored in a map
 * when the child is added: a copy of a given Rectangle, or else the first free cell. The rectangle
 * is removed when the child is. Sizing and layout read only that map and the grid size. Size
 * queries work out the smallest cell that fits every visible child and multiply it out, while
 * layout divides the container's space evenly and stretches each child over its cells.
 */
package pams.misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout on a grid of equal cells, like graph paper. Each component is added with a Rectangle
 * in grid units (column, row, columns wide, rows high) and stretched over those cells; the cells
 * share the container's size, with the gaps between them. A component added without a Rectangle
 * takes the first free cell, row by row.
 */
public class GraphPaperLayout implements LayoutManager2 {

    private Dimension gridSize;
    private int hgap;
    private int vgap;
    /**
     * Maps each child to its Rectangle in grid units; children missing from it are neither sized
     * nor placed.
     */
    private Map constraints = new HashMap();

    public GraphPaperLayout(Dimension gridSize) {
        this(gridSize, 0, 0);
    }

    public GraphPaperLayout(Dimension gridSize, int hgap, int vgap) {
        // Copied so that later changes to the caller's Dimension do not resize the grid.
        this.gridSize = new Dimension(gridSize);
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        Rectangle rect;
        if (constraint instanceof Rectangle)
            rect = new Rectangle((Rectangle) constraint);
        else
            rect = firstFreeCell();
        constraints.put(comp, rect);
    }

    /**
     * The name is ignored; the child always gets the first free cell.
     */
    public void addLayoutComponent(String name, Component comp) {
        constraints.put(comp, firstFreeCell());
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /**
     * Scans row by row, left to right, for the first cell that no stored rectangle covers. When
     * every cell is taken, it returns the top-left cell, which then overlaps.
     */
    private Rectangle firstFreeCell() {
        for (int y = 0; y < gridSize.height; y++) {
            for (int x = 0; x < gridSize.width; x++) {
                boolean used = false;
                for (Object r : constraints.values()) {
                    if (((Rectangle) r).contains(x, y)) {
                        used = true;
                        break;
                    }
                }
                if (!used)
                    return new Rectangle(x, y, 1, 1);
            }
        }
        return new Rectangle(0, 0, 1, 1);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /** Size that gives every component at least its preferred (or minimum) size. */
    private Dimension layoutSize(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int cellWidth = 0;
            int cellHeight = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                Rectangle rect = (Rectangle) constraints.get(c);
                if (rect == null || !c.isVisible())
                    continue;
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                // A ceiling division of the child's size, less the gaps inside its span, by the
                // cells it spans: 101 pixels over 3 cells with hgap 5 gives (101 - 10 + 2) / 3 =
                // 31. Math.max guards against a zero-wide rectangle.
                int w = (d.width - (rect.width - 1) * hgap + rect.width - 1) / Math.max(rect.width, 1);
                int h = (d.height - (rect.height - 1) * vgap + rect.height - 1) / Math.max(rect.height, 1);
                cellWidth = Math.max(cellWidth, w);
                cellHeight = Math.max(cellHeight, h);
            }
            Insets insets = parent.getInsets();
            // There is one more gap than cells, because a gap sits on both outer edges too.
            return new Dimension(
                    insets.left + insets.right + gridSize.width * cellWidth + (gridSize.width + 1) * hgap,
                    insets.top + insets.bottom + gridSize.height * cellHeight + (gridSize.height + 1) * vgap);
        }
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            // The width left for cells after the insets and all the gaps, the two outer ones
            // included.
            int width = parent.getWidth() - insets.left - insets.right - (gridSize.width + 1) * hgap;
            int height = parent.getHeight() - insets.top - insets.bottom - (gridSize.height + 1) * vgap;
            // Integer division leaves any leftover pixels unused at the right or bottom. The outer
            // Math.max keeps the cell size at zero when the gaps alone fill the container; the
            // inner one avoids dividing by a zero grid size.
            int cellWidth = Math.max(width / Math.max(gridSize.width, 1), 0);
            int cellHeight = Math.max(height / Math.max(gridSize.height, 1), 0);
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                Rectangle rect = (Rectangle) constraints.get(c);
                if (rect == null)
                    continue;
                // Example: 200 pixels wide, 3 columns, hgap 5 and no insets give cells of (200 -
                // 20) / 3 = 60. A child at column 1 spanning 2 columns then starts at 5 + 65 = 70
                // and is 125 wide.
                int x = insets.left + hgap + rect.x * (cellWidth + hgap);
                int y = insets.top + vgap + rect.y * (cellHeight + vgap);
                int w = rect.width * cellWidth + (rect.width - 1) * hgap;
                int h = rect.height * cellHeight + (rect.height - 1) * vgap;
                c.setBounds(x, y, w, h);
            }
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached, so there is nothing to reset.
     */
    public void invalidateLayout(Container target) {
    }
}
