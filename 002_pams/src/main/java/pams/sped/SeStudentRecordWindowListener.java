/*
 * Keeps the student record it was built with and, on a close request, calls close_action without
 * passing the event.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards a window closing event to the record's close_action.
 */
class SeStudentRecordWindowListener extends WindowAdapter {

	SeStudentRecordWindowListener(seStudentRecord record) {
		super();
		this.outer = record;
	}
	public void windowClosing(WindowEvent e) {
		outer.close_action();
	}
	final seStudentRecord outer;
}
