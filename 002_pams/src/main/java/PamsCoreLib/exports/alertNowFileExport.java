package PamsCoreLib.exports;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * What the student and faculty notification-service exports share: the count of rows, the
 * reading of the rows into a PamsData (curRow counts them, complete says the reading is done)
 * and the writing of the comma-separated file with a header line.
 */
abstract class alertNowFileExport {

	public boolean complete = false;
	public int curRow = 0;

	protected Connection con;
	protected String yearS;
	protected String districtS;
	protected String filePathS;
	protected PamsData pd = new PamsData();

	alertNowFileExport(Connection con, String yearS, String districtS, String filePathS) {
		this.con = con;
		this.yearS = yearS;
		this.districtS = districtS;
		this.filePathS = filePathS;
	}

	/** The query of the rows; its two parameters are the year and the district. */
	abstract String getQuery();

	/** The file's column names, one for each column of the query. */
	abstract String[] getHeader();

	/** The number of rows the export holds. */
	public int getNumRows() {
		try {
			// The count wraps the same query, so it counts exactly the rows readRows would read.
			// The parameters are bound in the same order.
			PreparedStatement ps = con.prepareStatement("SELECT count(*) FROM (" + getQuery() + ") AS rows");
			ps.setString(1, yearS);
			ps.setString(2, districtS);
			ResultSet rs = ps.executeQuery();
			// A failure also returns 0, the same as an empty export.
			int n = rs.next() ? rs.getInt(1) : 0;
			ps.close();
			return n;
		} catch (Exception e) {
			System.out.println("in 'getNumRows', exception is:  " + e.toString());
			return 0;
		}
	}

	/** Reads the rows into the PamsData, counting them in curRow; sets complete at the end. */
	void readRows() {
		// Both flags are reset at the start of every read.
		complete = false;
		curRow = 0;
		Vector headerV = new Vector(1, 1);
		String[] header = getHeader();
		for (int i = 0; i < header.length; i++)
			headerV.addElement(header[i]);
		Vector rowsV = new Vector(1, 1);
		try {
			PreparedStatement ps = con.prepareStatement(getQuery());
			ps.setString(1, yearS);
			ps.setString(2, districtS);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector rowV = new Vector(header.length);
				// As many columns are read as getHeader names, so the header must match the
				// query's column count.
				for (int c = 1; c <= header.length; c++) {
					String valS = rs.getString(c);
					// The file has no quoting, so commas become blanks; a comma left in a value
					// would shift the columns after it.
					rowV.addElement(valS == null ? "" : valS.trim().replace(',', ' '));
				}
				rowsV.addElement(rowV);
				curRow++;
			}
			ps.close();
		} catch (Exception e) {
			System.out.println("in 'alertNowFileExport', exception is:  " + e.toString());
			e.printStackTrace();
		}
		pd = new PamsData(headerV, rowsV);
		complete = true;
	}

	public PamsData getPD() {
		return pd;
	}

	/** Writes the header line and the rows read, comma separated, to the file path. */
	public void doExport() {
		try {
			// The file is written from what readRows last read, so the rows must be read first.
			PrintWriter pw = new PrintWriter(new FileWriter(filePathS));
			Vector headerV = pd.get_HEADER();
			StringBuffer lineB = new StringBuffer();
			for (int i = 0; i < headerV.size(); i++)
				lineB.append(i == 0 ? "" : ",").append(headerV.elementAt(i));
			// Lines end in CR LF.
			pw.print(lineB + "\r\n");
			Vector rowsV = pd.get_ROWS();
			for (int r = 0; r < rowsV.size(); r++) {
				Vector rowV = (Vector) rowsV.elementAt(r);
				lineB = new StringBuffer();
				for (int i = 0; i < rowV.size(); i++)
					lineB.append(i == 0 ? "" : ",").append(rowV.elementAt(i));
				pw.print(lineB + "\r\n");
			}
			pw.close();
		} catch (Exception e) {
			System.out.println("in 'doExport', unable to write " + filePathS + ": " + e.toString());
		}
	}
}
