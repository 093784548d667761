package pams.misc;

/*-------------------------------------------------------------------------*
 *      interface DBListener                                               *
 *         The class that implements this interface can be notified of such*
 *	   events in the database as changing, saving, deleting           *
 *         and clearing.							   *
 *										   *
 *-------------------------------------------------------------------------*/
public interface DBListener
{
  /**
   * Called when the watched data changes.
   */
  public void DBChange(DB theEvent);
  public void DBClear(DB theEvent);
  /**
   * Returns true if the save went through.
   */
  public boolean DBSave(DB theEvent);
  /**
   * Returns true if the delete went through.
   */
  public boolean DBDelete(DB theEvent);

}
