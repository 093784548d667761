package PamsCoreLib.transcripts;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.grades.grQualityPoint;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Turns transcripts built by trTranscriptWorkstationLogic into what the printed transcript
 * (trTranscriptOfficial.jasper) shows: "table" holds one row per course (the columns of TABLE,
 * as trTranscriptWorkstation prints them), and the map holds NAME, SIDNO, TRANSTYPE, CREDITS
 * (units earned) and GPA. The GPA is the cumulative letter-grade GPA: the quality points of each final mark A to
 * F (A 4, B 3, C 2, D 1, F 0; honors courses on the weighted scale unless basic is asked for)
 * times the course's units, over the units of those courses; courses with other marks (P, I, W)
 * or no units do not count.
 */
public class trTranscriptParsePrintServer
{
	public static final String[] TABLE = { "SIDNO", "NAME", "BIRTHDATE", "GRADE", "SCHOOL", "YEAR", "COURSE", "CODE", "S1",
			"S2", "FINAL", "CREDIT", "HONORS", "GPA", "TOTAL_CREDITS" };

	/**
	 * The cumulative GPA of courses, each {final mark, units, honors "*" or ""}; weighted tells
	 * whether honors courses count on the weighted scale. 0 when no course counts.
	 */
	public static double cumulativeGpa(Vector courses, boolean weighted)
	{
		double points = 0, units = 0;
		for (int i = 0; i < courses.size(); i++)
		{
			Object[] c = (Object[])courses.get(i);
			// Only the first letter is checked, so "B+" counts; the full mark is passed on for its
			// quality points. E and other letters are skipped.
			String mark = c[0] == null ? "" : c[0].toString().trim().toUpperCase();
			if (mark.length() == 0 || "ABCDF".indexOf(mark.charAt(0)) < 0)
				continue;
			double u = 0;
			try
			{
				// Missing or non-numeric units stay 0, and the course is skipped.
				u = Double.parseDouble(c[1].toString().trim());
			}
			catch (Exception e)
			{
			}
			if (u <= 0)
				continue;
			HashMap param = new HashMap();
			// Honors counts as "H" only when weighted and the flag is exactly "*".
			param.put("codes", weighted && "*".equals(c[2]) ? "H" : "");
			grQualityPoint qp = new grQualityPoint(null, param, null);
			points += qp.getAdjustedQualityPoint(mark) * u;
			units += u;
		}
		// On the scale above, unweighted: A with 1 unit and C with 0.5 give (4 + 1) / 1.5 = 3.333.
		return units <= 0 ? 0 : points / units;
	}

	private static String p(HashMap map, String key)
	{
		return map.get(key) == null ? "" : map.get(key).toString().trim();
	}

	/** Parses the transcripts of pack (its rows, each a transcript PamsData) for printing. */
	public static HashMap multiParse(HashMap map, PamsData pack)
	{
		HashMap out = new HashMap();
		Vector rows = new Vector();
		Vector gpaCourses = new Vector();
		double credits = 0;
		try
		{
			Vector transcripts = pack.get_ROWS();
			for (int t = 0; t < transcripts.size(); t++)
			{
				PamsData tr = (PamsData)transcripts.get(t);
				Vector trRows = tr.get_ROWS();
				for (int i = 0; i < trRows.size(); i++)
				{
					Vector r = (Vector)trRows.get(i);
					// The year is the first non-empty of columns 13, 5 and 9.
					String year = r.get(13).toString().length() > 0 ? r.get(13).toString()
							: r.get(5).toString().length() > 0 ? r.get(5).toString() : r.get(9).toString();
					Vector row = new Vector();
					row.add(p(map, "sidno"));
					row.add(p(map, "name"));
					row.add("");
					row.add(r.get(27));
					row.add(p(map, "stuSchool"));
					row.add(year);
					row.add(r.get(2));
					row.add(r.get(20));
					row.add(r.get(4));
					row.add(r.get(8));
					row.add(r.get(12));
					row.add(r.get(16));
					row.add(r.get(17));
					rows.add(row);
					try
					{
						// CREDITS sums column 16 for every course, whatever its mark. A
						// non-numeric value adds nothing.
						credits += Double.parseDouble(r.get(16).toString());
					}
					catch (NumberFormatException e)
					{
					}
					// The GPA weighs by column 15, not the column 16 summed into CREDITS.
					gpaCourses.add(new Object[] { r.get(12), r.get(15), r.get(17) });
				}
			}
		}
		catch (Exception e)
		{
			// An error stops the parse. The rows built so far are still printed, with totals of
			// those rows only.
			System.out.println("trTranscriptParsePrintServer: " + e.getMessage());
		}
		// GPA is weighted unless the gpa entry is "basic". For example, 3.3333 prints as "3.333"
		// and a credit total of 12.5 as "12.50".
		String gpa = String.format("%.3f", cumulativeGpa(gpaCourses, !"basic".equals(map.get("gpa"))));
		String total = String.format("%.2f", credits);
		// GPA and TOTAL_CREDITS are added after every transcript is read, so each row carries the
		// same cumulative values.
		for (int i = 0; i < rows.size(); i++)
		{
			((Vector)rows.get(i)).add(gpa);
			((Vector)rows.get(i)).add(total);
		}
		out.put("table", new PamsData(new Vector(Arrays.asList(TABLE)), rows));
		// These copy the map values untrimmed, while the table's NAME and SIDNO are trimmed.
		out.put("NAME", map.get("name") == null ? "" : map.get("name").toString());
		out.put("SIDNO", map.get("sidno") == null ? "" : map.get("sidno").toString());
		out.put("TRANSTYPE", map.get("transType") == null ? "" : map.get("transType").toString());
		out.put("CREDITS", total);
		out.put("GPA", gpa);
		return out;
	}
}
