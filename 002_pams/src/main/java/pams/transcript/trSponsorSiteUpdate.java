package pams.transcript;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import pams.Master;

/**
 * Transcript sponsor site update: gives every transcript record of the district that has no state
 * site code the site of the school that recorded it (district number followed by school number),
 * the way the state transcript names the site, after asking.
 */
public class trSponsorSiteUpdate
{
	public trSponsorSiteUpdate(Master master)
	{
		int answer = JOptionPane.showConfirmDialog(null, "Set the site code of the transcript records of district "
				+ master.getDistrict() + " that have none?", "Transcript Sponsor Site Update", JOptionPane.YES_NO_OPTION);
		// Closing the dialog counts as no, and nothing is changed.
		if (answer != JOptionPane.YES_OPTION)
			return;
		try
		{
			// Each part is trimmed before joining, so district "12" and school "034" give "12034".
			// Only rows whose code is null or blank are touched; an existing code is never
			// replaced.
			PreparedStatement ps = Master.getConnection().prepareStatement("UPDATE transcpt SET trsitecode = btrim(trdistrict) || btrim(trschool)"
					+ " WHERE trdistrict = ? AND coalesce(btrim(trsitecode),'') = ''");
			ps.setString(1, master.getDistrict());
			// The count is what the database reports as updated; 0 when every record already had a
			// code.
			int n = ps.executeUpdate();
			ps.close();
			JOptionPane.showMessageDialog(null, n + " transcript records were given their site code.",
					"Transcript Sponsor Site Update", JOptionPane.INFORMATION_MESSAGE);
		}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog(null, e.getMessage(), "Transcript Sponsor Site Update", JOptionPane.ERROR_MESSAGE);
		}
	}
}
