/*
 * Disposes the difreq window stored at construction on every closing request, without reading the
 * event.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DifreqMessWindowListener extends WindowAdapter {
	final difreq owner;
	DifreqMessWindowListener (difreq o) {super();	owner = o;	}
	@Override
	public void windowClosing(WindowEvent we) {owner.dispose();	}
}
