/*
 * Asks for a from and a to date, then a file, and writes the district's medicaid services in that
 * range as CSV; cancelling any prompt or typing a bad date stops with nothing written. The SELECT
 * list is COLUMNS, so the header line built from the result metadata follows the same order.
 */
package pams.health;

import java.io.File;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * Writes the district's medicaid services of a date range (the medicaidservice rows whose
 * service date falls in it) to a CSV file the user picks: one line of column names, then one
 * line a service, each value quoted.
 */
class heMedicaidCSV {

	private static final String COLUMNS = "mcservdistrict, mcservsidno, mcservlname, mcservfname, mcservmidname, mcservsuffix, "
			+ "mcservmedicaidnum, mcservdate, mcservprodqual, mcservprodid, mcservdiagnosisref, mcservamount, mcservunit, "
			+ "mcservquantity, mcclaimsubid, mcclaimhealthcarecode, mcservhealthrecnum";

	heMedicaidCSV(Master master) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
		// Strict parsing rejects impossible dates, such as a month of 13, instead of rolling them
		// into a later date.
		f.setLenient(false);
		String from = JOptionPane.showInputDialog(null, "Services from (MM/DD/YYYY):");
		if (from == null) {
			return;
		}
		// The to date defaults to today, so accepting the default exports services up to the
		// current day.
		String to = JOptionPane.showInputDialog(null, "Services to (MM/DD/YYYY):", f.format(new java.util.Date()));
		if (to == null) {
			return;
		}
		java.sql.Date fromD, toD;
		try {
			fromD = new java.sql.Date(f.parse(from.trim()).getTime());
			toD = new java.sql.Date(f.parse(to.trim()).getTime());
		} catch (java.text.ParseException pe) {
			JOptionPane.showMessageDialog(null, "The dates must be typed as MM/DD/YYYY.");
			return;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("medicaid.csv"));
		if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// BETWEEN includes both end dates, so services on the from and to days are exported.
		PreparedStatement ps = Master.getConnection().prepareStatement("SELECT " + COLUMNS + " FROM medicaidservice "
				+ "WHERE mcservdistrict = ? AND mcservdate BETWEEN ? AND ? ORDER BY mcservlname, mcservfname, mcservdate");
		ps.setString(1, master.getSA().getDistrict());
		ps.setDate(2, fromD);
		ps.setDate(3, toD);
		ResultSet rs = ps.executeQuery();
		ResultSetMetaData md = rs.getMetaData();
		int n = 0;
		PrintWriter out = new PrintWriter(chooser.getSelectedFile(), "UTF-8");
		// Column names come from the result metadata; each is quoted and every one after the first
		// is preceded by a comma.
		for (int i = 1; i <= md.getColumnCount(); i++) {
			out.print((i > 1 ? "," : "") + quote(md.getColumnName(i)));
		}
		out.println();
		while (rs.next()) {
			for (int i = 1; i <= md.getColumnCount(); i++) {
				out.print((i > 1 ? "," : "") + quote(rs.getString(i)));
			}
			out.println();
			n++;
		}
		out.close();
		ps.close();
		JOptionPane.showMessageDialog(null, n + " services written to " + chooser.getSelectedFile().getPath());
	}

	private static String quote(String s) {
		// Null becomes an empty quoted field, values are trimmed, and inner quotes are doubled, so
		// a"b is written as "a""b".
		return "\"" + (s == null ? "" : s.trim().replace("\"", "\"\"")) + "\"";
	}
}
