/*
 * Describes the specialed table for the DB base class, with sesidno as primary key and default
 * sort order. setYear does nothing, so the table name never changes by year.
 */
package pams.misc;

public abstract class spedDB extends DB {
	public spedDB() {
		// The static defaultOrder is already initialized here, because class initialization runs
		// before any constructor.
		super.setOrder(getDefaultOrder());
	}
	
	public String getTable() { return tbleName; }
	public void setYear(String year) { }
	public String defaultTableName() { return tbleName; }
	public String[] getDefaultOrder() { return defaultOrder; }
	public String getPKey() { return "sesidno"; }
	
	private static String tbleName = "specialed";
	private static String[] defaultOrder = { "sesidno" };
}
