/*
 * Shows each list item with a check box and keeps the ticks apart from the selection. Ticks are
 * stored as item positions in a set. The mouse and key listeners flip them through toggle, the
 * shared renderer reads them when drawing, and getCheckedValues turns them back into items.
 */
package pams.misc;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * List whose items each show a check box; a click (or the space bar) ticks or clears the item.
 * getCheckedValues returns the ticked items in list order.
 */
public class JCheckBoxList extends JList {

    /**
     * Holds Integer positions, not items, so a tick stays with its position if the list's contents
     * change.
     */
    private Set checked = new HashSet();

    public JCheckBoxList(Vector items) {
        super(items);
        setCellRenderer(new CheckRenderer());
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int index = locationToIndex(e.getPoint());
                // locationToIndex returns the nearest cell even for a click below the last item,
                // so the point is also checked against that cell's bounds.
                if (index >= 0 && getCellBounds(index, index).contains(e.getPoint()))
                    toggle(index);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE && getSelectedIndex() >= 0)
                    toggle(getSelectedIndex());
            }
        });
    }

    private void toggle(int index) {
        Integer key = Integer.valueOf(index);
        // remove reports whether the position was ticked; it is added only when it was not, so
        // each call flips the state.
        if (!checked.remove(key))
            checked.add(key);
        repaint(getCellBounds(index, index));
    }

    public Object[] getCheckedValues() {
        Vector values = new Vector();
        // The loop is bounded by the model size, so ticked positions past the end of the list are
        // left out.
        for (int i = 0; i < getModel().getSize(); i++)
            if (checked.contains(Integer.valueOf(i)))
                values.add(getModel().getElementAt(i));
        return values.toArray();
    }

    /**
     * One check box is reconfigured and returned for every cell.
     */
    private class CheckRenderer extends JCheckBox implements ListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            setText(value == null ? "" : value.toString());
            setSelected(checked.contains(Integer.valueOf(index)));
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            setFont(list.getFont());
            setEnabled(list.isEnabled());
            return this;
        }
    }
}
