/*
 * Fills one record from the current ResultSet row by reflection. Each public field except vector_
 * takes the column with its own name, and its value is appended to vector_ in field order.
 */
package pams.sis.spedleadsentry;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Vector;

public class siSpedEntryForLeadsSISRecord {
	public String system_indicator,
		lea_code,
		filler1,
		transaction_code,
		local_id_num,
		filler8,
		state_id_num,
		filler9,
		last_name,
		suffix,
		first_name,
		middle_name,
		birth_day,
		sex_code,
		ethnic_code,
		filler6,
		session_year,
		filler3,
		site_code,
		class_code,
		filler349,
		recnum;
	public Vector vector_;
	public siSpedEntryForLeadsSISRecord (ResultSet rs) {
		vector_ = new Vector(23);
		try {
			Field[] fields = this.getClass().getFields();
			int len = fields.length;
			for (int i = 0; i < len; i++) {
				Field f = fields[i];
				String name = f.getName();
				String type = f.getType().toString();
				if (name.charAt(name.length()-1) != '_') {
					if (type.equalsIgnoreCase("int")) {
						int val = rs.getInt(name);
						f.setInt(this, val);
						vector_.add(new Integer(val));
					} else if (type.equalsIgnoreCase("float")) {
						float val = rs.getFloat(name);
						f.setFloat(this, val);
						vector_.add(new Float(val));
					} else if (type.equalsIgnoreCase("byte")) {
						byte val = rs.getByte(name);
						f.setByte(this, val);
						vector_.add(new Byte(val));
					} else if (type.equalsIgnoreCase("class java.lang.String")) {
						// a null column value becomes an empty string
						String o = null;
						try {
							// getString returns null for a null column, and calling toString on
							// that null throws the exception caught below.
							o = rs.getString(name).toString().trim();
						} catch (NullPointerException e) {
							o = "";
						}
						f.set(this, o);
						vector_.add(o);
					} else {
						// Any other field type is stored as the raw column text.
						Object o = rs.getString(name);
						f.set(this, o);
						vector_.add(o);
					}
				}
			}
		} catch (Exception e) {
			// An exception from any column ends the loop; it is printed, and later fields stay
			// null.
			e.printStackTrace();
		}
	}
}
