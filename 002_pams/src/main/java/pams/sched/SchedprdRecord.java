/*
 * Holds one student schedule row. It is filled by reflection from a ResultSet whose column names
 * are each public field's name prefixed with "sc", and toString gives a short summary of it.
 */
package pams.sched;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Date;

public class SchedprdRecord
{
	public String	year;
	public String	district;
	public String	school;
	public String	sidno;
	public String	lname;
	public String	fsname;
	public String	midname;
	public String	grdprd;
	public String	clsprd;
	public String	corcode;
	public String	tea;
	public String	cor;
	public String	schtype;
	public String	staffnum;
	public String	sec;
	public String	grade;
	public Date		changeStartDate;
	public Date		changeDropDate;

	public SchedprdRecord()
	{
	}

	/**
	 * Each public field whose name does not start with '_' is filled. For example, sidno is read
	 * from column "scsidno". Any exception stops the loop and is printed, and the fields not yet
	 * reached stay null.
	 */
	public SchedprdRecord(ResultSet rs)
	{
		try
		{
			Field [] fields = this.getClass().getFields();
			for (int i=0;i<fields.length;i++)
			{
				String name = fields[i].getName();
				if (name.charAt(0) != '_')
				{
					// Sample-value tests pick the read: String fields get getString plus trimming,
					// and Date fields get getDate.
					if (fields[i].getType().isInstance("") )
					{
						String val = rs.getString("sc"+name);
						val = t(val);
						fields[i].set(this, val);
					}
					else if (fields[i].getType().isInstance(_DATE) )
					{
						java.sql.Date val = rs.getDate("sc"+name);
						fields[i].set(this, val);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("PD: ");
		sb.append(this.clsprd);
		sb.append(" GP: ");
		sb.append(this.grdprd);
		sb.append(" CLS: ");
		sb.append(scUtilities.truncate(this.cor,15));
		sb.append(" TEA: ");
		sb.append(scUtilities.truncate(this.tea,15));
		sb.append(" START: ");
		sb.append(this.changeStartDate);
		sb.append(" DROP: ");
		sb.append(this.changeDropDate);
		return sb.toString();
	}

	/**
	 * Maps null to "" and trims, so string fields never hold null after a successful read.
	 */
	public String t(String ss)
	{
		if (ss == null)
			return "";
		else
			return ss.trim();
	}

	/**
	 * Sample Date used only for the type test; its leading underscore keeps this public static
	 * field out of the reflection loop.
	 */
	public static final Date _DATE = new Date();
}
