package pams.grades;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Editor of the test name cell of the SSD testing editor: the name is typed, and one click starts
 * the edit.
 */
class TestEditor extends DefaultCellEditor
{
	public TestEditor()
	{
		super(new JTextField());
		// A text-field DefaultCellEditor otherwise needs two clicks.
		setClickCountToStart(1);
	}
}
