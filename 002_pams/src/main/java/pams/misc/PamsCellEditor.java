package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Radio button editor for a Boolean column where only one row may be chosen: choosing a row
 * clears the choice in every other row of that column.
 */
public class PamsCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private JRadioButton button;
    private JTable table;
    private int column;
    private int editingRow = -1;

    /**
     * @param column model column holding the choices
     */
    public PamsCellEditor(JRadioButton button, JTable table, int column, Color background) {
        this.button = button;
        this.table = table;
        this.column = column;
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setBackground(background);
        button.addActionListener(this);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        // The row is kept as a model row because actionPerformed walks the model and must skip
        // this row.
        editingRow = table.convertRowIndexToModel(row);
        button.setSelected(Boolean.TRUE.equals(value));
        return button;
    }

    public Object getCellEditorValue() {
        return Boolean.valueOf(button.isSelected());
    }

    public void actionPerformed(ActionEvent e) {
        // a radio button stays chosen when clicked again
        button.setSelected(true);
        int rows = table.getModel().getRowCount();
        // Other rows are cleared before stopCellEditing, which lets the table write TRUE into the
        // edited row. This leaves at most one TRUE in the column.
        for (int row = 0; row < rows; row++) {
            if (row != editingRow && Boolean.TRUE.equals(table.getModel().getValueAt(row, column)))
                table.getModel().setValueAt(Boolean.FALSE, row, column);
        }
        stopCellEditing();
    }
}
