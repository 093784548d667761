/*
 * The listener keeps the diDiscAtnGpa object and, on a close request, calls its dispose with
 * nothing else.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the window when the user closes it.
 */
class DiDiscAtnGpaMessWindowListener extends WindowAdapter {
	private final diDiscAtnGpa gpa;

	DiDiscAtnGpaMessWindowListener(diDiscAtnGpa gpa) {
		this.gpa = gpa;
	}

	public void windowClosing(WindowEvent we) {
		gpa.dispose();
	}
}
