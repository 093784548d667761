package pams.SchedulerDB;

/**
 * Receives change, clear, save and delete events from a SchedulerDB. The listener
 * can query the source of the event, i.e. db.
 *
 */

public interface SchedulerDBListener
{
	public void DBChange(SchedulerDB db);
	public void DBClear(SchedulerDB db);
	/**
	 * Save and delete report a boolean result; change and clear report nothing.
	 */
	public boolean DBSave(SchedulerDB db);
	public boolean DBDelete(SchedulerDB db);
	
}
