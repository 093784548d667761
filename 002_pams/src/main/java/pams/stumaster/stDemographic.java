/*
 * Dialog that shows one student's demographic record as a grid of labelled text fields. The
 * constructor prepares two queries on stu0001, and showDemo picks one of them by school code, then
 * rebuilds a two-column panel with one row per entry of elements. Lunch and special codes come
 * from isInCodeStore lookups and not from the result set. The lunch store is passed in, and a
 * special-code store is built for each row. Exceptions are shown as a stack trace through error.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.sched.scUtility;

public class stDemographic extends JDialog
{
	/**
	 * Each entry holds a stu0001 column name, the label text and the tooltip. The names stulunch
	 * and speccode0 to speccode3 are handled specially in showDemo, and the array order sets the
	 * grid row.
	 */
	private String[][] elements = {
	{ "stlname", "Last Name", "Last Name of Student" },
	{ "stfname", "First Name", "First Name of Student" },
	{ "stmidname", "Middle Name", "Middle Name of Student" },
	{ "staddress1", "Address", "Address of Student" },
	{ "stcity", "City", "City of Student" },
	{ "ststate", "State", "State of Student" },
	{ "stzip", "Zip", "Zip Code of Student" },
	{ "sthphone", "Phone Area Code", "Phone Area Code of Student" },
	{ "sthphone1", "Phone", "Phone of Student" },
	{ "stmlname", "Mother's Last Name", "Last Name of Mother" },
	{ "stmfname", "Mother's First Name", "First Name of Mother" },
	{ "stflname", "Father's Last Name", "Last Name of Father" },
	{ "stffname", "Father's First Name", "First Name of Father" },
	{ "stulunch", "Lunch", "Lunch Code" },
	{ "speccode0", "Spec Code 0", "Special Code 0" },
	{ "speccode1", "Spec Code 1", "Special Code 1" },
	{ "speccode2", "Spec Code 2", "Special Code 2" },
	{ "speccode3", "Spec Code 3", "Special Code 3" } };

	private JPanel panel;

	private PreparedStatement getPS;

	private PreparedStatement getPS2;

	private Master master;

	private isInCodeStore inLunch;

	private isInCodeStore inSpec;

	public stDemographic(final Master master, final isInCodeStore lunch)
	{
		this.master = master;
		this.inLunch = lunch;
		try
		{
			initPS();
		}
		catch (final Exception e)
		{
			error(e);
		}
	}

	/**
	 * Logs the exception and shows its full stack trace in a text pane 600 wide.
	 */
	public void error(final Exception e)
	{
		final StringWriter sw = new StringWriter();
		scUtility.info("Uncaught Error:" + e);
		final PrintWriter p = new PrintWriter(sw);
		e.printStackTrace(p);
		scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
	}

	/**
	 * Runs once from the constructor, and showDemo reuses both statements by rebinding their
	 * parameters on each call.
	 */
	private void initPS() throws Exception
	{
		String s = "Select * from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stsidno = ?";
		getPS = Master.getConnection().prepareStatement(s);
		s = "Select * from stu0001 where stdistrict = ?  and styear = ? and stsidno = ?";
		getPS2 = Master.getConnection().prepareStatement(s);
	}

	public void showDemo(final String district, final String school, final String year, final String sidno)
	{
		try
		{
			ResultSet rs = null;
			// For school code 700 the school filter is dropped, so the record is matched by
			// district, year and sidno only.
			if (!school.equals("700"))
			{
				getPS.setString(1, district.trim());
				getPS.setString(2, school.trim());
				getPS.setString(3, year.trim());
				getPS.setString(4, sidno.trim());
				rs = getPS.executeQuery();
			}
			else
			{
				getPS2.setString(1, district.trim());
				getPS2.setString(2, year.trim());
				getPS2.setString(3, sidno.trim());
				rs = getPS2.executeQuery();
			}

			final Container c = getContentPane();
			// The panel is created once and cleared on each call, so an earlier student's fields
			// do not remain; the grid is 2 columns wide and elements.length + 1 rows high.
			if (panel == null)
			{
				panel = new JPanel(new GraphPaperLayout(new Dimension(2, elements.length + 1)));
			}
			panel.removeAll();

			final JScrollPane j = new JScrollPane(panel);
			c.add(j);
			setSize(500, 300);
			while (rs.next())
			{
				// stldate is parsed as yyyy-MM-dd, and dayBefore is 86,400,000 ms earlier. If
				// parsing fails, asofDate becomes now but dayBefore stays null, and null is what
				// is passed to isInCodeStore.
				final String ldate = StringUtil.scrub(rs.getString("stldate"));
				Date asofDate = null;
				Date dayBefore = null;
				try
				{
					final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					asofDate = sdf.parse(ldate);
					dayBefore = new Date(asofDate.getTime() - 86400000L); // 24 hours
				}
				catch (final Exception e)
				{
					asofDate = new Date();
				}
				inSpec = new isInCodeStore(dayBefore, Master.getConnection(), district, "SPEC", "");
				String codes = inSpec.getCodes(sidno);
				final String[] codeA = new String[4];
				// Splits the comma list into four slots. For example, "A,B,C" gives "A", then "B",
				// then "C" (codes becomes empty), then "" for the fourth slot; any codes after the
				// fourth are not shown.
				for (int i = 0; i < 4; i++)
				{
					if (codes.equals(""))
					{
						codeA[i] = "";
					}
					else if (codes.contains(","))
					{
						final String temp = codes.substring(0, codes.indexOf(","));
						codeA[i] = temp;
						codes = codes.replaceFirst(temp + ",", "");
					}
					else
					{
						codeA[i] = codes;
						codes = codes.replaceFirst(codes, "");
					}
				}
				setTitle(rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim());
				for (int i = 0; i < elements.length; i++)
				{
					panel.add(new JLabel(elements[i][1]), new Rectangle(0, i, 1, 1));
					final String tempname = elements[i][0];
					String val = "";
					// The lunch code is looked up by sidno in the store passed to the constructor,
					// not from this result row.
					if (tempname.equals("stulunch"))
					{
						val = inLunch.getCode(sidno);
					}
					else if (tempname.equals("speccode0"))
					{
						val = codeA[0];
					}
					else if (tempname.equals("speccode1"))
					{
						val = codeA[1];
					}
					else if (tempname.equals("speccode2"))
					{
						val = codeA[2];
					}
					else if (tempname.equals("speccode3"))
					{
						val = codeA[3];
					}
					else
					{
						// Every other name is read directly as a column of the current result row.
						val = rs.getString(elements[i][0]);
					}

					final JTextField t = new JTextField(val);
					t.setToolTipText(elements[i][2]);

					// Column 1 of the same grid row puts the value to the right of its label in
					// column 0.
					panel.add(t, new Rectangle(1, i, 1, 1));
				}
			}
		}
		catch (final Exception e)
		{
			error(e);
		}
	}
}
