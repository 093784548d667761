/*
 * Holds one sbAtRisk window, fixed at construction, and reacts only to a close request on it.
 */
package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the risk window when the user closes it.
 */
class SbAtRiskMessWindowListener extends WindowAdapter {
    final sbAtRisk risk;

    SbAtRiskMessWindowListener(sbAtRisk risk) {
        this.risk = risk;
    }
    public void windowClosing(WindowEvent we){
    	// dispose releases the window's native screen resources.
    	this.risk.dispose();
    }
}
