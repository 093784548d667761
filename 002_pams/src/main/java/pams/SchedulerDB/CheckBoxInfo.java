package pams.SchedulerDB;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * This class is a combination CheckBox and boolean type 
 * relational field.  If the box is checked then the field is set
 * to "Y", otherwise to "N"; the field must be a one-character
 * length string in the database that has the value "Y" or "N"
 * in it according to these rules.
 */
class CheckBoxInfo implements SchedulerDBListener,ItemListener {
	/**
	 * The field holds the database value; the box only mirrors it.
	 */
	protected CheckBoxInfo(JCheckBox b, JTextField r) {
		box = b;
		field = r;
	}
	public void itemStateChanged (ItemEvent e) {
		if (box.isSelected()) field.setText("Y");
		else field.setText("N");
	}
	/**
	 * Called when the database is updated or cleared.
	 */
	public void DBChange (SchedulerDB db) {
		// Anything other than exactly "Y", including lowercase or null, leaves the box unchecked.
		String txt = field.getText();
		if (txt != null) {
			if (field.getText().equals("Y"))
				box.setSelected(true);
			else box.setSelected(false);
		} else box.setSelected(false);
	}
	/**
	 * Called when the database is cleared.
	 */
	public void DBClear (SchedulerDB db) {
	}
	/**
	 * Called when the database must be saved.
	 */
	public boolean DBSave (SchedulerDB db) {
		// Nothing to save or delete here, so it never blocks those operations.
		return true;
	}
	public boolean DBDelete (SchedulerDB db) {
		return true;
	}
	private JCheckBox box = null;
	private JTextField field = null;
}
