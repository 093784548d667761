/*
 * Disposes the diTeachReport window given at construction when a closing request arrives, ignoring
 * the event's contents.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiTeachReportWindowListener extends WindowAdapter {
	final diTeachReport owner;
	DiTeachReportWindowListener (diTeachReport o) {super();	owner = o;	}
	@Override
	public void windowClosing(WindowEvent we) {owner.dispose();	}
}
