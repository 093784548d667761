package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the window when the user closes it.
 */
class DiEthGenGraClosure extends WindowAdapter {
	private final diEthGenGra gra;

	DiEthGenGraClosure(diEthGenGra gra) {
		this.gra = gra;
	}

	public void windowClosing(WindowEvent we) {
		gra.dispose();
	}
}
