/*
 * Places every child at its preferred size, centred in the space inside the insets and cut down to
 * that space when larger. The reported sizes are those of the largest visible child plus the
 * insets, so children overlap at the centre rather than sit side by side.
 */
package pams.misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout that shows each component at its preferred size, centred in the container (shrunk to
 * the container when it does not fit).
 */
public class CentreLayout implements LayoutManager {

    public CentreLayout() {
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    /**
     * Takes the widest width and the tallest height separately, so the two may come from different
     * children; invisible children are skipped here.
     */
    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int width = 0;
            int height = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible())
                    continue;
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                width = Math.max(width, d.width);
                height = Math.max(height, d.height);
            }
            Insets insets = parent.getInsets();
            return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
        }
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int areaWidth = parent.getWidth() - insets.left - insets.right;
            int areaHeight = parent.getHeight() - insets.top - insets.bottom;
            // Every child gets bounds here, whether it is visible or not.
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                Dimension d = c.getPreferredSize();
                int width = Math.min(d.width, areaWidth);
                int height = Math.min(d.height, areaHeight);
                // With an area 300 wide and a child preferring 100, x is insets.left + 100. A
                // child preferring 400 is cut to 300 and starts at insets.left.
                c.setBounds(insets.left + (areaWidth - width) / 2, insets.top + (areaHeight - height) / 2,
                        width, height);
            }
        }
    }
}
