package PamsCoreLib.atnd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLSendEmail;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Deleting attendance records from the audits, keeping what was deleted: each delete adds the
 * deleted rows to a PamsData (created on the first delete), and sendDeleteEmail mails that list
 * to the central office.
 */
public class atndUtil {

	/** The columns kept of a deleted record, in this order. */
	private static final String COLUMNS = "recnum, atsidno, atlname, atfname, atdistrict, atschool, atrecdate, "
		+ "atcohr, atcomin, atcocd, atcoe, atcihr, atcimin, atcicd, atcie, atdrexcd, atdrexcuse";

	/** Deletes the attendance record recnum; its row is added to resultPD (or a new PamsData), which is returned. */
	public static PamsData deleteAtndRecPD(PCLDataLink dLink, PamsData resultPD, String recnum, secAdd sa) throws Exception {
		// The row is read before it is deleted so it can be kept. A recnum that is not a number
		// throws before either statement runs. One with no record adds nothing and deletes
		// nothing.
		PreparedStatement ps = dLink.prepareStatement("SELECT " + COLUMNS + " FROM attendance WHERE recnum = ?");
		ps.setInt(1, Integer.parseInt(recnum.trim()));
		resultPD = keep(ps.executeQuery(), resultPD);
		ps.close();
		ps = dLink.prepareStatement("DELETE FROM attendance WHERE recnum = ?");
		ps.setInt(1, Integer.parseInt(recnum.trim()));
		ps.executeUpdate();
		ps.close();
		return resultPD;
	}

	/**
	 * Runs a "DELETE FROM attendance WHERE ..." statement; the rows it deletes are first read with
	 * the same WHERE and added to resultPD (or a new PamsData), which is returned.
	 */
	public static PamsData deleteAtndPD(PCLDataLink dLink, PamsData resultPD, String deleteSql, secAdd sa) throws Exception {
		// The first " WHERE " in any letter case is taken, and everything from it on is reused on
		// the SELECT. A statement without it deletes without recording anything.
		int where = deleteSql.toUpperCase().indexOf(" WHERE ");
		if (where >= 0) {
			ResultSet rs = dLink.executeQuery("SELECT " + COLUMNS + " FROM attendance" + deleteSql.substring(where));
			resultPD = keep(rs, resultPD);
		}
		// Runs only after the rows were read, so they still existed when kept.
		dLink.executeUpdate(deleteSql);
		return resultPD;
	}

	/**
	 * Mails the deleted records (param "resultPD") to the central office, titled with the program,
	 * district and year of param and the user of sa. Nothing is sent when nothing was deleted.
	 */
	public static void sendDeleteEmail(Connection con, HashMap param, secAdd sa) {
		PamsData pd = (PamsData) param.get("resultPD");
		// Nothing deleted means no mail.
		if (pd == null || pd.getRowCount() == 0) {
			return;
		}
		// Without a secAdd the user shows as "".
		String user = sa == null ? "" : String.valueOf(sa.getUserName());
		PCLSendEmail mail = new PCLSendEmail(con);
		mail.setSubject("Attendance records deleted: " + param.get("program"));
		mail.setTitle(pd.getRowCount() + " attendance record(s) deleted by " + user + " in " + param.get("program")
			+ ", district " + param.get("district") + ", year " + param.get("year") + ".");
		mail.setHeaders(pd.get_HEADER());
		mail.setData(pd.get_ROWS());
		mail.addSendTo(PCLSendEmail.CENTRAL_OFFICE);
		mail.send();
	}

	private static PamsData keep(ResultSet rs, PamsData resultPD) throws Exception {
		ResultSetMetaData md = rs.getMetaData();
		// The header comes from the first result set's column names. Later calls only add rows,
		// which line up because every SELECT uses COLUMNS.
		if (resultPD == null) {
			Vector header = new Vector();
			for (int c = 1; c <= md.getColumnCount(); c++) {
				header.add(md.getColumnName(c));
			}
			resultPD = new PamsData(header, new Vector());
		}
		while (rs.next()) {
			Vector row = new Vector();
			for (int c = 1; c <= md.getColumnCount(); c++) {
				String v = rs.getString(c);
				// Null columns are kept as "", and the others are trimmed.
				row.add(v == null ? "" : v.trim());
			}
			resultPD.addRow(row);
		}
		// keep closes the ResultSet it reads, so callers must not use it afterwards.
		rs.close();
		return resultPD;
	}
}
