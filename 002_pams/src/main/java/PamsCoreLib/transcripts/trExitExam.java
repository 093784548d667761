package PamsCoreLib.transcripts;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The graduation exit exam rule (GEE, TEST records of type 01 or with no type): a subject is
 * passed when any of the student's records has a level other than N, U or blank in it; the exam
 * is passed when English language arts and mathematics are passed and science or social studies
 * is. pams.transcript.trExitExam applies the same rule for the transcript screens.
 */
public class trExitExam
{
	public static boolean exam_check(PCLDataLink dlink, secAdd sa, String district, String sidno)
	{
		return exam_check(dlink, district, sidno);
	}

	public static boolean exam_check(PCLDataLink dlink, String district, String sidno)
	{
		boolean ela = false, math = false, science = false, social = false;
		try
		{
			PreparedStatement ps = dlink.getConnection().prepareStatement("SELECT tsgeemla, tsgeema, tsgeesc, tsgeess"
					+ " FROM test WHERE tssidno = ? AND (tstesttype IS NULL OR tstesttype = '01')");
			// A null sidno is queried as "".
			ps.setString(1, sidno == null ? "" : sidno.trim());
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				// Passing is kept once it is seen: a failing later record does not undo a pass
				// from an earlier one.
				ela |= passed(rs.getString(1));
				math |= passed(rs.getString(2));
				science |= passed(rs.getString(3));
				social |= passed(rs.getString(4));
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("trExitExam.exam_check " + sidno + ": " + e.getMessage());
		}
		// For example, passing ELA, math and social studies with science failed gives true;
		// missing either ELA or math gives false.
		return ela && math && (science || social);
	}

	/** A GEE level passes unless it is N, U or blank. */
	public static boolean passed(String level)
	{
		// The level is compared case-sensitively after trimming, so "n" counts as a pass.
		String l = (level == null) ? "" : level.trim();
		return !(l.equals("") || l.equals("N") || l.equals("U"));
	}
}
