package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the schedule frame when its window is closed from the title bar.
 */
class ScBlockSchedClosure6 extends WindowAdapter {

	final scBlockSched sched;

	ScBlockSchedClosure6(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		sched.dispose();
	}
}
