/*
 * Builds siBonAppetitX_2's setup dialog into its field two when the window first opens.
 * closeAction is called once the window has been disposed.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiBonAppetitX2WindowListener extends WindowAdapter {
	SiBonAppetitX2WindowListener(siBonAppetitX_2 siBonAppetitX_2) {
		super();
		outer = siBonAppetitX_2;
	}

	public void windowOpened(WindowEvent e) {
		outer.two = outer.new setupDialog(outer);
	}

	public void windowClosed(WindowEvent e) {
		outer.closeAction();
	}

	final siBonAppetitX_2 outer;
}
