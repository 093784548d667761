/*
 * Builds a Swing panel of selection combo boxes (school year, district, school, home base, include
 * substitutes) on a 5-by-6 GraphPaperLayout grid, loading its choices through a shared Central
 * Office database statement. The constructor opens that statement first, fills the year and
 * district combos from it, then builds the school combo from the year and the security district.
 * Changing the year or the district rebuilds the school combo with the currently selected
 * district, the security school and the selected year, then puts it back in the same cell. Each
 * rebuild calls checkCOConnection first and is skipped if no statement can be opened.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;

public class pePersonnelSetupPanel extends JPanel
{
	/**
	 * Shared preferred size of 155 by 21, applied to the school, home base and include-substitutes
	 * combos.
	 */
	public Dimension size;
	public JComboBox jcmbbxDistrict;
	public JComboBox jcmbbxIncludeSubs;
	public JComboBox jcmbbxYear;
	public JComboBox jcmbbxHomeBase;
	/**
	 * Replaced by a new instance on each year or district change, so any reference to the old
	 * combo no longer points at the one shown.
	 */
	public SteppedComboBox stpdCmbxSchool;
	private Color desiredColor;
	private Connection coConnection = null;
	/**
	 * Passed to every combo loader; it is null whenever the connection or statement could not be
	 * opened.
	 */
	private Statement coStmt = null;
	private String securityDistrict;
	private String securitySchool;

	public pePersonnelSetupPanel(Master myMaster, String secureDistrict, String secureSchool, Color myColor)
	{
		size = new Dimension(155,21);
		// Null is turned into an empty string so the equals checks below never see null.
		securityDistrict = (secureDistrict == null ? "" : secureDistrict.trim());
		securitySchool = (secureSchool == null ? "" : secureSchool.trim());
		desiredColor = myColor;

		System.out.println("I'm running in pePersonnelSetupPanel.java!");

		// Must run before any combo is built, because each loader is handed coStmt.
		checkCOConnection();

		setBackground(desiredColor);
		setLayout(new GraphPaperLayout(new Dimension(5,6)));

		// Year
		add(new PAMSLabel("Select School Year: "), new Rectangle(0,1,2,1));
		jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
		jcmbbxYear.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				checkCOConnection();
				if(coStmt != null)
				{
					// The background is read before removal so the replacement combo keeps the
					// panel's color.
					Color newColor = stpdCmbxSchool.getBackground();
					remove(stpdCmbxSchool);
					// "ALL" is passed through unchanged, while any other year is first converted
					// by formatSchoolYear.
					if(!jcmbbxYear.getSelectedItem().toString().equals("ALL"))
					{
						System.out.println("Formatted Selected Year: '" + pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()) + "', in pePersonnelSetupPanel() in pePersonnelSetupPanel!");
						stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(jcmbbxDistrict.getSelectedItem().toString().trim(), securitySchool, pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()), coStmt);
					}
					else
						stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(jcmbbxDistrict.getSelectedItem().toString().trim(), securitySchool, jcmbbxYear.getSelectedItem().toString(), coStmt);
					System.out.println("Updating School Combo Box from actionPerformed() and year = '" + jcmbbxYear.getSelectedItem().toString().trim() + "', in pePersonnelSetupPanel() in pePersonnelSetupPanel!");
					stpdCmbxSchool.setBackground(newColor);
					stpdCmbxSchool.setPreferredSize(size);
					stpdCmbxSchool.setPopupWidth(255);
					// Re-added at the same cell as the original: column 2, row 3, three columns
					// wide.
					add(stpdCmbxSchool, new Rectangle(2,3,3,1));
					repaint();
					// The remove and add change the layout, so the panel must be revalidated for
					// the new combo to be placed and shown.
					revalidate();
				}
			}
		});
		add(jcmbbxYear, new Rectangle(2,1,1,1));

		// District
		add(new PAMSLabel("Enter District Code: "), new Rectangle(0,2,2,1));
		// An empty or "900" security district gets the full district list from the database; any
		// other code limits the combo to that one district.
		if((securityDistrict.equals("")) || (securityDistrict.equals("900")))
			jcmbbxDistrict = pePersonnelFunctions.initializeJComboDistrict(coStmt);
		else
		{
			Vector districtV = new Vector(1,1);
			districtV.add(securityDistrict);
			jcmbbxDistrict = new JComboBox(districtV);
		}
		// Rebuilds the school combo for the chosen district; like the year listener, this passes
		// the selected district rather than the security district.
		jcmbbxDistrict.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				checkCOConnection();
				if(coStmt != null)
				{
					Color newColor = stpdCmbxSchool.getBackground();
					remove(stpdCmbxSchool);
					if(!jcmbbxYear.getSelectedItem().toString().equals("ALL"))
					{
						System.out.println("Formatted Selected Year: '" + pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()) + "', in pePersonnelSetupPanel() in pePersonnelSetupPanel!");
						stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(jcmbbxDistrict.getSelectedItem().toString().trim(), securitySchool, pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()), coStmt);
					}
					else
						stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(jcmbbxDistrict.getSelectedItem().toString().trim(), securitySchool, jcmbbxYear.getSelectedItem().toString(), coStmt);
					stpdCmbxSchool.setBackground(newColor);
					stpdCmbxSchool.setPreferredSize(size);
					stpdCmbxSchool.setPopupWidth(255);
					add(stpdCmbxSchool, new Rectangle(2,3,3,1));
					repaint();
					revalidate();
				}
			}
		});
		add(jcmbbxDistrict, new Rectangle(2,2,1,1));

		// School
		add(new PAMSLabel("Enter School Code: "), new Rectangle(0,3,2,1));
		if(!jcmbbxYear.getSelectedItem().toString().equals("ALL"))
		{
			System.out.println("Formatted Selected Year: '" + pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()) + "', in pePersonnelSetupPanel() in pePersonnelSetupPanel!");
			// At construction the school list is keyed on the security district, which may be
			// empty, not on the district combo's selection.
			stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(securityDistrict, securitySchool, pePersonnelFunctions.formatSchoolYear(jcmbbxYear.getSelectedItem().toString()), coStmt);
		}
		else
			stpdCmbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(securityDistrict, securitySchool, jcmbbxYear.getSelectedItem().toString(), coStmt);
		stpdCmbxSchool.setPreferredSize(size);
		stpdCmbxSchool.setPopupWidth(255);
		add(stpdCmbxSchool, new Rectangle(2,3,3,1));

		//HomeBase
		add(new PAMSLabel("Home Base: "), new Rectangle(0,4,2,1));
		jcmbbxHomeBase = pePersonnelFunctions.initializeJComboBox("call");
		jcmbbxHomeBase.setPreferredSize(size);
		add(jcmbbxHomeBase, new Rectangle(2,4,3,1));

		// Substitutes Included
		add(new PAMSLabel("Include Substitutes: "), new Rectangle(0,5,2,1));
		jcmbbxIncludeSubs = pePersonnelFunctions.initializeJComboBox("call");
		jcmbbxIncludeSubs.setPreferredSize(size);
		// Removing "ALL" leaves only specific choices for this combo; removeItem does nothing if
		// the item is absent.
		jcmbbxIncludeSubs.removeItem("ALL");
		add(jcmbbxIncludeSubs, new Rectangle(2,5,3,1));
	}
	/**
	 * Opens a connection only when the connection or the statement is null, so repeated calls
	 * reuse an existing statement.
	 */
	public void checkCOConnection()
	{
		if((coConnection == null) || (coStmt == null))
		{
			// The connection is opened for the current year, regardless of the year selected in
			// the panel.
			coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
			if(coConnection == null)
			{
				System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in pePersonnelSetupPanel!");
				JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in pePersonnelSetupPanel!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
				// Both fields are left null so the next call will try to connect again.
				coConnection = null;
				coStmt = null;
			}
			else
			{
				try{ coStmt = coConnection.createStatement(); }
				catch(Exception ex)
				{
					System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in pePersonnelSetupPanel!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in pePersonnelSetupPanel!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
					// A failed statement clears the connection too, so the null check above
					// triggers a full reconnect next time.
					coConnection = null;
					coStmt = null;
				}
			}
		}
	}
}
