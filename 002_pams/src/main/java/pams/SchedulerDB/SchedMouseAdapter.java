package pams.SchedulerDB;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This is the standard mouse adapter to go with the implementation
 * of a SchedulerDB.  It merely clears the database when the right
 * mouse button is released in a component associated with the
 * SchedulerDB.
 */
public class SchedMouseAdapter extends MouseAdapter {
	/**
	 * Creates a new <code>MouseAdapter</code>
	 * @param db The database to manage
	 */
	public SchedMouseAdapter (SchedulerDB db) {
		this.database = db;
	}
	public void mouseReleased (MouseEvent e) {
		// only a plain right-button release (no other modifiers) clears
		if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
	  		database.Clear();
			return;
		}
	}
	private int rightClickCount = 0;
	private SchedulerDB database;
}
