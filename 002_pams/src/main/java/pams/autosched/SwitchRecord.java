package pams.autosched;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The holding class for one switch database record.
 */
public class SwitchRecord {
	/**
	 * Every public String field is filled from the column of the same name with the prefix "sw";
	 * adding a public field requires a matching column.
	 */
	public String gpschedtype;
	public String rectype;
	public String district;
	public String school;
	public String year;
	public String gpgdfrom;
	public String gpgdthru;
	public String rcgpatype;

	/*
	 * ----------------------------------------------------------------------
	 * constructor
	 * 
	 * This is the blank constructor
	 */
	public SwitchRecord() {
	}

	/*
	 * ----------------------------------------------------------------------
	 * constructor
	 * 
	 * This constructor assigns the values to the following variables
	 * 
	 * The prefix 'sw' is added to each of the following values prior to
	 * determining the field name. 'recnum' does not get a prefix. Example: The
	 * value for gpschedtype is looked up at the database level as
	 * swgpschedtype.
	 */
	public SwitchRecord(ResultSet rs) {
		try {
			// getFields returns public fields only, which is why the underscore check below
			// matters only for public names.
			Field[] fields = getClass().getFields();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (name.charAt(0) != '_') {// Ignore "private" variables.
					// isInstance("") is true only for fields typed String or a supertype of it.
					if (fields[i].getType().isInstance("")) {
						String val = rs.getString("sw" + name);
						val = t(val); // Trims the String.
						fields[i].set(this, val); // Assigns the value.
					} else if (fields[i].getType().isPrimitive()) {
						int val;
						if (name.equals("recnum"))
							val = rs.getInt(name);
						else
							val = rs.getInt("sw" + name);
						fields[i].setInt(this, val); // Assigns the value.
					}
				}
			}
		} catch (SQLException e) {
			// On an error the fields set so far keep their values and the rest stay null or 0.
			System.err.println("Error creating Course record: " + e.getMessage());
		} catch (IllegalAccessException e) {
			System.err.println("Error creating Course record (IllegalAccess): " + e.getMessage());
		}
	}

	/**
	 * Turns a null column value into "" and trims the others, so String fields are never null
	 * after a successful read.
	 */
	public String t(String s) {
		if (s == null)
			return "";
		else
			return s.trim();
	}
}
