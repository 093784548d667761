package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiBonAppetitClosure2 extends WindowAdapter {
	SiBonAppetitClosure2(siBonAppetit siBonAppetit) {
		super();
		outer = siBonAppetit;
	}

	/**
	 * The outer window is hidden and then disposed when the user closes it.
	 */
	public void windowClosing(WindowEvent e) {
		outer.setVisible(false);
		outer.dispose();
	}

	final siBonAppetit outer;
}
