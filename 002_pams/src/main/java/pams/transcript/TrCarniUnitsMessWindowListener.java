/*
 * Window adapter that disposes its trCarniUnits frame when closing starts. Other window events use
 * WindowAdapter's empty bodies.
 */
package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the window when the user closes it.
 */
class TrCarniUnitsMessWindowListener extends WindowAdapter {
	final trCarniUnits units;

	TrCarniUnitsMessWindowListener(trCarniUnits units) {
		this.units = units;
	}

	public void windowClosing(WindowEvent we) {

		units.dispose();
	}
}
