package pams.sblc;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor for table cells that hold a component (a button, check box or label): the cell's own
 * component is handed to the table while it is edited, so clicks reach it, and stays the value.
 */
public class SWSJComponentCellEditor extends AbstractCellEditor implements TableCellEditor {

    private JComponent component;

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        // The cell value must be a JComponent, or the cast throws ClassCastException.
        component = (JComponent) value;
        return component;
    }

    public Object getCellEditorValue() {
        // The same component is returned, so the table stores back the object it already held.
        return component;
    }
}
