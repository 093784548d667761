/*
 * Lets one table column hold both Boolean and text cells. Each time an edit starts, the editor
 * picks a check box or text field delegate to suit the cell's value. It keeps that delegate in
 * current, and later value, stop and cancel calls are passed to it.
 */
package pams.grades;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor that edits a Boolean cell with a check box (one click) and any other cell as text.
 */
public class MultiEditor extends AbstractCellEditor implements TableCellEditor
{
	private DefaultCellEditor booleanEditor;
	private DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());
	/**
	 * Set per edit in getTableCellEditorComponent; it starts as the text editor so calls made
	 * before any edit have a delegate.
	 */
	private DefaultCellEditor current;

	public MultiEditor()
	{
		JCheckBox checkBox = new JCheckBox();
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		booleanEditor = new DefaultCellEditor(checkBox);
		current = textEditor;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column)
	{
		current = (value instanceof Boolean) ? booleanEditor : textEditor;
		return current.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public Object getCellEditorValue()
	{
		return current.getCellEditorValue();
	}

	public boolean isCellEditable(EventObject e)
	{
		// Any event starts an edit, so even a text cell opens on one click.
		return true;
	}

	public boolean stopCellEditing()
	{
		// If the delegate refuses to stop, editing continues. Otherwise super notifies the table,
		// which listens to this editor rather than to the delegates.
		if (!current.stopCellEditing())
			return false;
		return super.stopCellEditing();
	}

	public void cancelCellEditing()
	{
		current.cancelCellEditing();
		super.cancelCellEditing();
	}
}
