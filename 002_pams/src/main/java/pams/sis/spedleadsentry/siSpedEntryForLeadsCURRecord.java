/*
 * Builds one record from the current row of a ResultSet. Each public field whose name does not end
 * in an underscore is filled from the column of the same name, and each value is also appended to
 * vector_ in the order getFields returns the fields.
 */
package pams.sis.spedleadsentry;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Vector;

public class siSpedEntryForLeadsCURRecord {
	public String system_indicator,
		transaction_code,
		beg_session_year,
		sponsor_code,
		site_code,
		class_code,
		course_code,
		class_begin_date,
		class_end_date,
		total_class_time,
		sped_placement_code,
		course_type_code,
		distance_learning,
		filler,
		recnum;
	public Vector vector_;
	public siSpedEntryForLeadsCURRecord (ResultSet rs) {
		vector_ = new Vector(15);
		try {
			Field[] fields = this.getClass().getFields();
			int len = fields.length;
			for (int i = 0; i < len; i++) {
				Field f = fields[i];
				String name = f.getName();
				String type = f.getType().toString();
				// Skipping names that end in '_' keeps vector_ itself out of the copy; every other
				// field here is a String, so it takes the last branch.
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
						// A null column is read as "", as in the SIS record.
						String o = rs.getString(name);
						o = (o == null) ? "" : o.trim();
						f.set(this, o);
						vector_.add(o);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing column, is printed, and the fields not yet reached
			// keep their null defaults.
			e.printStackTrace();
		}
	}
}
