/*
 * On a single right click anywhere in the events it receives, this listener makes siBonAppetit's
 * err component visible when that field is set. With debug on, it also prints a line to standard
 * output.
 */
package pams.sis;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SiBonAppetitRightClickAWTEventListener implements AWTEventListener {
	SiBonAppetitRightClickAWTEventListener(siBonAppetit siBonAppetit) {
		outer = siBonAppetit;
	}

	public void eventDispatched(AWTEvent e) {
		// 500 is MouseEvent.MOUSE_CLICKED
		if (e.getID() == 500) {
			MouseEvent me = (MouseEvent) e;
			// Double clicks and other buttons are ignored, and nothing happens while err is null.
			if (me.getClickCount() == 1 && SwingUtilities.isRightMouseButton(me) && outer.err != null) {
				outer.err.setVisible(true);
				if (outer.debug) {
					System.out.println("foo");
				}
			}
		}
	}

	final siBonAppetit outer;
}
