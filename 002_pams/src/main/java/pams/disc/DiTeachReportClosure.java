package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window disposes the owning report, releasing it rather than just hiding it.
 */
class DiTeachReportClosure extends WindowAdapter {
	final diTeachReport owner;
	DiTeachReportClosure (diTeachReport o) {super();	owner = o;	}
	@Override
	public void windowClosing(WindowEvent we) {owner.dispose();	}
}
