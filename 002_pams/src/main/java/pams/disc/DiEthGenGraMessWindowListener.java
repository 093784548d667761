/*
 * The listener keeps the diEthGenGra object and, on a close request, calls its dispose, nothing
 * more.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the window when the user closes it.
 */
class DiEthGenGraMessWindowListener extends WindowAdapter {
	private final diEthGenGra gra;

	DiEthGenGraMessWindowListener(diEthGenGra gra) {
		this.gra = gra;
	}

	public void windowClosing(WindowEvent we) {
		gra.dispose();
	}
}
