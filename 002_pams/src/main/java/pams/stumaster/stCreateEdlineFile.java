/*
 * Exports the rows of a Swing table to a text file of double-quoted, comma-separated records, one
 * record per line, with the columns chosen by a two-letter report type. The constructor stores the
 * table, output path and type, caches the row count, and then calls fileCreate right away, so
 * creating the object writes the file. Failures are printed to standard output and are not thrown.
 */
package pams.stumaster;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JTable;

public class stCreateEdlineFile
{
	int pageCount;

	/**
	 * Stays 0 if reading the row count fails, and then fileCreate writes only the closing line
	 * break.
	 */
	int rowCount = 0;

	private JTable table;

	int type;

	String list;

	String reportType;

	String[] reports;

	int counter = 0;

	boolean emer, guard;

	/**
	 * list is the path of the output file, and reportType must be ST, TE, CL or SC to produce any
	 * field data.
	 */
	public stCreateEdlineFile(final JTable table, final String list, final String reportType)
	{
		this.table = table;
		this.list = list;
		this.reportType = reportType;

		try
		{
			rowCount = table.getRowCount();
		}
		catch (final Exception e)
		{
			System.out.println(e);
		}
		try
		{
			fileCreate();
		}
		catch (final Exception e)
		{
			System.out.println(e);
		}
	}

	public void fileCreate()
	{
		String sidno, lname, fname, grade, school;
		String tchid, tlname, tfname;
		String sec, course;
		String clsid;
		// Puts CRLF before every row except the first, so with the final write below, three rows
		// give row1, CRLF, row2, CRLF, row3, CRLF.
		boolean firstFlag = true;

		try
		{
			// FileOutputStream replaces any existing file at this path, and writeBytes keeps only
			// the low byte of each char.
			final DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
			for (int r = 0; r < rowCount; r++)
			{
				if (!firstFlag)
				{
					out.writeBytes("\r\n");
				}

				firstFlag = false;

				// ST and TE share one layout, taking table columns 0 to 4 and trimming each value
				// before quoting it.
				if (reportType.equals("ST"))
				{
					sidno = table.getValueAt(r, 0).toString().trim();
					lname = table.getValueAt(r, 1).toString().trim();
					fname = table.getValueAt(r, 2).toString().trim();
					grade = table.getValueAt(r, 3).toString().trim();
					school = table.getValueAt(r, 4).toString().trim();
					out.writeBytes("\"" + sidno + "\",\"" + lname + "\",\"" + fname + "\",\"" + grade + "\",\"" + school
							+ "\"");
				}
				if (reportType.equals("TE"))
				{
					tchid = table.getValueAt(r, 0).toString().trim();
					tlname = table.getValueAt(r, 1).toString().trim();
					tfname = table.getValueAt(r, 2).toString().trim();
					grade = table.getValueAt(r, 3).toString().trim();
					school = table.getValueAt(r, 4).toString().trim();
					out.writeBytes("\"" + tchid + "\",\"" + tlname + "\",\"" + tfname + "\",\"" + grade + "\",\""
							+ school + "\"");
				}
				// CL writes four fields from columns 0 to 3, and SC writes three fields from
				// columns 0 to 2.
				if (reportType.equals("CL"))
				{
					sec = table.getValueAt(r, 0).toString().trim();
					course = table.getValueAt(r, 1).toString().trim();
					tchid = table.getValueAt(r, 2).toString().trim();
					school = table.getValueAt(r, 3).toString().trim();
					out.writeBytes("\"" + sec + "\",\"" + course + "\",\"" + tchid + "\",\"" + school + "\"");
				}
				if (reportType.equals("SC"))
				{
					clsid = table.getValueAt(r, 0).toString().trim();
					sidno = table.getValueAt(r, 1).toString().trim();
					school = table.getValueAt(r, 2).toString().trim();
					out.writeBytes("\"" + clsid + "\",\"" + sidno + "\",\"" + school + "\"");
				}
			}
			out.writeBytes("\r\n");

			// Reached only when every write succeeds, because an exception jumps straight to the
			// message below.
			out.close();
		}
		catch (final Exception ei)
		{
			System.out.println(reportType + " File did not get saved. EXception is " + ei);
		}
	}
}
