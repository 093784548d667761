/*
 * Keeps a checkbox and a Y/N text field in step. Toggling the box writes Y or N into the field,
 * and DBChange sets the box from the field's text. The other DB callbacks do nothing and return
 * true so clear, save and delete proceed.
 */
package pams.misc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

class CheckBoxInfo implements DBListener, ItemListener {
	
	protected CheckBoxInfo(JCheckBox bx, JTextField rel) {
		box = bx;
		field = rel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {	
		if (box.isSelected()){
			field.setText("Y");
		}
		else {
			field.setText("N");
		}
	}
	
	@Override
	public void DBChange( DB db )  {
		String txt = field.getText();
		if ( txt != null ) {
			// Only y or Y checks the box. Any other text, including empty, unchecks it.
			if ( field.getText().equalsIgnoreCase("Y") ) {
				box.setSelected(true);
			} else {
				box.setSelected(false);
			}
		} else {
			box.setSelected(false);
		}
	}
	
	@Override
	public void DBClear( DB db ) { }
	@Override
	public boolean DBSave( DB db )  { return true; }
	@Override
	public boolean DBDelete( DB db )  { return true; }
	
	private JCheckBox box = null;
	private JTextField field = null;
	}
