package pams.EmpsubDB;

/**
 * Listener told when the record is loaded, cleared, saved or deleted; the boolean results let a
 * listener refuse a save or delete.
 */
public interface EmpsubDBListener
{
	/* types of information to receive */
	
	public void DBChange(EmpsubDB db);
	public void DBClear(EmpsubDB db);
	public boolean DBSave(EmpsubDB db);
	public boolean DBDelete(EmpsubDB db);
}
