/*
 * Describes the grades data for the DB editor as a join of grad<year> and stu<year>, linked on the
 * student id. The year comes from Master's system year when the object is constructed.
 */
package pams.misc;

import pams.Master;

public class gradesDB extends DB {
	
	public gradesDB(Master m) {
		
		super(m);
			
			curSchYear = m.getSysYear();
			curYear = curSchYear;
			
		SQLTables = "grad" + curSchYear + ", stu" + curSchYear;
	}
	
	public String TableName() {
		return SQLTables;
	}
	
	public String getTable() {
		return TableName();
	}
	
	/**
	 * Only curYear changes, and only when validTable accepts grad<year>. The table, link and order
	 * names still come from curSchYear.
	 */
	public void setYear(String year){
		
		
		if (!validTable("grad"+year))
			return;
		
		curYear = year;
		
		
	}
	
	public String defaultTableName() {
		return "grad" + curSchYear;
	}
	
	public String linkField() {
		return "stu" + curSchYear + ".stsidno = grad" + curSchYear + ".grsidno";
	}
	
	public String getPKey() {
		return "grsidno";
	}
	
	/**
	 * Takes only the second defaultOrder entry, recnum, next to the year-qualified grsidno.
	 */
	public String[] getDefaultOrder() {
		return new String[] {"grad" + curSchYear + ".grsidno", defaultOrder[1]};
	}
	
	public String getFrameName() {
		return frameName;
	}
	
	public String uniqueField() {
		return "grad" + curSchYear + ".recnum";
	}
	
	public boolean joined() {
		return true;
	}
	
	public String getHelp() {
		return "helpgradesDB";
	}
	
	
	private String SQLTables = "";
	/**
	 * Static, so each new instance resets the year used by every instance's table names.
	 */
	private static String curSchYear;
	private String curYear;
	private String frameName = "Grades Editor";
	private static final String defaultOrder[] =	{"grad"+ curSchYear +"grsidno", "recnum"};

}
