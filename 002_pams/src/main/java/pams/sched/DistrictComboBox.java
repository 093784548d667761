/*
 * Fills a combo box with a blank first entry, then each distinct sponsor district from the
 * database in sorted order.
 */
package pams.sched;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JComboBox;

import pams.Master;

public class DistrictComboBox extends JComboBox
{
	Master master = null;

	public DistrictComboBox( Master m )
	{
		master = m;
		Statement stmt = null;
		ResultSet rs = null;

		Vector distVector = new Vector(1,1);
		distVector.addElement("  ");
		addItem(distVector.firstElement());

		String sql = "SELECT DISTINCT spdistrict "
			+ "FROM sponsor "
			+ "ORDER BY spdistrict";

		try { 
			stmt = master.getConnection().createStatement();
			rs = stmt.executeQuery(sql);
			String value = "";

			do {
				try {
					value = rs.getString("spdistrict").trim();
				}
				catch ( NullPointerException npe )
				{
					value = "";
				}
				catch ( SQLException sqle ) {
					value = "";
				}

				// Trimmed values one character long or shorter are not added, including nulls and
				// read errors turned into empty strings.
				if ( value.length() > 1 )
				{
					addItem(value);
				}
			}
			while( rs.next() );
			rs.close();
		}
		catch( SQLException e ) {
			// A failed query only prints a message; the box keeps the blank entry and any
			// districts already added.
			System.out.println("Error gettting schools.");
		}

		rs = null;
	}
}
