/*
 * Describes the personalinfo table to the EmpsubDB framework: its key pessn, unique field recnum,
 * default sort by last and first name, and a connection from master.getCOConnection(). The
 * constructor limits rows to the current school unless centralOffice reports that the school
 * number contains "700". Save and delete always succeed and year changes do nothing.
 * getFormattedCode maps a code to a label through a supplied map.
 */
package pams.personnel;

import java.sql.Connection;
import java.util.TreeMap;

import pams.EmpsubDB.EmpsubDB;
import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;

// This class is a concrete class which extends EmpsubDB class. It
// considers its DB 'personal' information
public class personalInfoDB extends EmpsubDB
{
	private String frameName = "Personnel System ---  Personal Information";
	private static final String[] defaultOrder = {"pelastname","pefirstname"};
	private String defaultSchool;
	private String curSchool;

	public personalInfoDB(Master master)
	{
		super(master);

		curSchool=master.getSchool();

		if (!centralOffice(curSchool))
		{
			setDBSchoolFilter(curSchool);
		}

		setOrder(defaultOrder);
	}

	public void setDBSchoolFilter(String mySchoolS)
	{
		// The school number is embedded as a quoted SQL literal, so quotes inside it are doubled
		// first.
		setSchoolFilter("peschool = '" + quoteLiteral(mySchoolS) + "'");
	}

	private static String quoteLiteral(String value)
	{
		// Doubles each single quote, turning O'NEIL into O''NEIL. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Matches "700" anywhere in the trimmed number, so "1700" and "7001" also count. A null number
	 * is treated as "" and gives false.
	 */
	public boolean centralOffice(String schoolNum)
	{
		if (schoolNum==null)
			schoolNum="";
		schoolNum=schoolNum.trim();
		int sevenHundI=schoolNum.indexOf("700",0);
		if (sevenHundI>-1)
		{
			return true;
		}

		return false;
	}

	public String TableName()
	{
		return "personalinfo";
	}
	public String getTable()
	{
		return TableName();
	}

	public void setYear(String year)
	{
		if (!validTable(TableName()))
			return ;

		// YearDependant is not handled in this class
	}

	public String defaultTableName()
	{
		return "personalinfo";
	}

	public String getPKey()
	{
		return "pessn";
	}

	public String[] getDefaultOrder()
	{
		return defaultOrder;
	}

	public String getFrameName()
	{
		return frameName;
	}

	public boolean DBSave(DB db)
	{
		return true;
	}

	public boolean DBDelete(DB db)
	{
		return true;
	}

	public String uniqueField()
	{
		return "recnum";
	}

	public String getFormattedEmpCode(String code, TreeMap map)
	{
		return null;
	}

	public Connection getConnection()
	{
		return master.getCOConnection();
	}

	/**
	 * Returns the first element of the String[] stored under the trimmed code. An unmapped code
	 * gives null when MiscFunctions.nullCheck rejects it; otherwise the result is the code
	 * followed by " Other", so " 12 " becomes "12 Other".
	 */
	public String getFormattedCode(String code, TreeMap map)
	{
		if (MiscFunctions.nullCheck(code))
			code = code.trim();
		else
			code = "";

		if (map.containsKey(code))
		{
			String[] entry = new String[1];

			entry = (String[]) map.get(code);

			return entry[0];
		}

		if (!MiscFunctions.nullCheck(code))
			return null;
		else
			return code + " Other";
	}
}
