/*
 * Binds the inherited scheduler database logic to the "mgtsys" table, keyed and ordered by
 * "mgconame", with "recnum" as its unique field.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerDB;

public class mgtsysDB extends SchedulerDB {

	
	public mgtsysDB(Master m) {
		super(m);
		// Both year fields start at the master's system year; only curYear changes afterwards.
		curSchYear = m.getSysYear();
		curYear = curSchYear;
		this.setOrder(defaultOrder);
	}

	public String TableName()					{ return "mgtsys"; }
	@Override
	public String getTable() 					{ return TableName();}

	public void SetYear(String year)
	{
		// The year stays unchanged when validTable rejects "mgtsys".
		if(!validTable("mgtsys")) return;
		curYear = year;
	}
	
	
	public String defaultTableName() { return "mgtsys"; }
	@Override
	public String[] getDefaultOrder() 				{ return defaultOrder; }

	public String getPKey()							{ return "mgconame"; }
	public String getFrameName()					{ return frameName; }
	@Override
	public String uniqueField()						{ return "recnum"; }
	
	
	
	
	private static final String[] defaultOrder = {"mgconame"};

	private String curSchYear;
	private String curYear;
	private String frameName = "Sales Management System";
}
