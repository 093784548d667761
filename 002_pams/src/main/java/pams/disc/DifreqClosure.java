package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window disposes the owning frequency window, releasing it rather than just hiding
 * it.
 */
class DifreqClosure extends WindowAdapter {
	final difreq owner;
	DifreqClosure (difreq o) {super();	owner = o;	}
	@Override
	public void windowClosing(WindowEvent we) {owner.dispose();	}
}
