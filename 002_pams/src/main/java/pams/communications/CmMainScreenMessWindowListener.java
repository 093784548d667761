/*
 * The listener keeps the main screen it was built for and, on a close request, calls its dispose
 * and does nothing else.
 */
package pams.communications;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the cmMainScreen window when it is closed.
 */
class CmMainScreenMessWindowListener extends WindowAdapter {
	/**
	 * Window listener that disposes the main screen when the user closes it.
	 */
	final cmMainScreen screen;

	CmMainScreenMessWindowListener(cmMainScreen screen) {
		this.screen = screen;
	}

	public void windowClosing(WindowEvent we) {
		screen.dispose();
	}
}
