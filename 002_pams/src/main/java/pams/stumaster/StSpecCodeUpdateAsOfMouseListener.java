/*
 * Mouse handler that connects a text field to stSpecCodeUpdate's showDate; it holds only the owner
 * and that field, both final, and reads no other state.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

class StSpecCodeUpdateAsOfMouseListener extends MouseAdapter {
	final JTextField asOF;
	final stSpecCodeUpdate update;

	StSpecCodeUpdateAsOfMouseListener(stSpecCodeUpdate update, JTextField asOF) {
		this.update = update;
	this.asOF = asOF;
	}
	public void mousePressed(MouseEvent e) {
		// Opens the date picker for the as-of field given to this listener when it was built.
		update.showDate(this.asOF, 1);
	}
}
