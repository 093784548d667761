/*
 * When the user asks to close the siBonAppetit window, it is hidden and then disposed, which
 * releases its native resources.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiBonAppetitWindowListener extends WindowAdapter {
	SiBonAppetitWindowListener(siBonAppetit siBonAppetit) {
		super();
		outer = siBonAppetit;
	}

	public void windowClosing(WindowEvent e) {
		outer.setVisible(false);
		outer.dispose();
	}

	final siBonAppetit outer;
}
