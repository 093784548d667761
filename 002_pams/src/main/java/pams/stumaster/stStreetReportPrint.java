package pams.stumaster;

import javax.swing.JTable;

/**
 * Prints the street report's student list: the table's rows in landscape pages of 30 under the title and school, as the
 * minimum enrollment list prints its table.
 */
public class stStreetReportPrint extends stMinimumEnrollmentListPrint {

	/**
	 * Passes table, title and school unchanged to the minimum enrollment list print.
	 */
	public stStreetReportPrint(JTable table, String title, String school) {
		super(table, title, school);
	}
}
