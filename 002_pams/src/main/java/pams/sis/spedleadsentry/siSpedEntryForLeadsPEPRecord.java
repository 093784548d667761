/*
 * Copies the current ResultSet row into this object's public String fields by reflection, matching
 * each field to the column of the same name, and lists the values in vector_ in field order.
 */
package pams.sis.spedleadsentry;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Vector;

public class siSpedEntryForLeadsPEPRecord {
	public String system_indicator,
		transaction_code,
		beg_session_year,
		sponsor_code,
		site_code,
		ssn,
		emp_begin_date,
		object_code,
		function_code,
		class_code,
		twelve_hour,
		filler,
		recnum;
	public Vector vector_;
	public siSpedEntryForLeadsPEPRecord(ResultSet rs) {
		vector_ = new Vector(13);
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
					} else {
						// Unlike the CUR and SIS records, the column text is kept as read: it is
						// not trimmed, and a null column stays null in both the field and vector_.
						Object o = rs.getString(name);
						f.set(this, o);
						vector_.add(o);
					}
				}
			}
		} catch (Exception e) {
			// A failing column ends the loop; fields already filled keep their values and later
			// ones stay null.
			e.printStackTrace();
		}
	}
}
