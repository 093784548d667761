/*
 * On a window-close request, calls closeall on the shared stAimsWebInterface, then hides and
 * disposes its frame, leaving the interface's thisFrame null afterward.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that tears down the web interface on close.
 */
class StAimsWebInterfaceWindowListener extends WindowAdapter {
	final stAimsWebInterface web;
	
	StAimsWebInterfaceWindowListener(stAimsWebInterface sawi) {
		super();
		this.web = sawi;
	}
	
	public void windowClosing(WindowEvent e) {
		// closeall runs before the frame is disposed. The frame reference is then cleared so the
		// closed frame is not reused.
		web.closeall();
		web.thisFrame.setVisible(false);
		web.thisFrame.dispose();
		web.thisFrame = null;
	}
}
