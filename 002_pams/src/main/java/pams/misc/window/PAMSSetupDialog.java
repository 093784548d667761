/*
 * Builds a small dialog with district and school drop-downs filled from the sponsor table for the
 * year given by currYear, plus Okay and Quit buttons. The constructor opens one Statement on the
 * shared PAMSFrame connection. initSetupDialog must run after that: it lays out the window and
 * calls getDistrictsCB and getSchoolsCB, and both run their queries on that Statement. Closing the
 * window or pressing Quit disposes the dialog. The public combo boxes and okayB are open to other
 * code that needs the chosen district and school.
 */
package pams.misc.window;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.miscButton;

/**
 * PAMSSetupDialog is a base class built to support dialogs
 * relative to assisting people with getting their data queried from the
 * database.
 */

public class PAMSSetupDialog extends JDialog
	{
	@SuppressWarnings("unused")
	public PAMSSetupDialog()
		{
		// Set up our JDBC Connection
		try {
			// The Statement is kept in a field and reused by both combo-box queries; a failure
			// here is only logged.
			stmt = PAMSFrame.getConnection().createStatement();
			} catch (SQLException ex)
				{
				System.out.println("[PAMSSetupDialog:(constructor)]: Error connection to database:"+ex.getMessage());
				ex.printStackTrace();
				}
		}

	protected void initSetupDialog()
		{
		getContentPane().setBackground(PamsColors.panelbg);
		// Closing the window disposes the dialog the same way the Quit button does.
		addWindowListener(new WindowAdapter()
			{
			@Override
			public void windowClosing(WindowEvent e)
				{
				dispose();
				}
			});

	    // Only the default branch exists, so every SETUP_LAYOUT value gives this same three-row
	    // layout.
	    switch(SETUP_LAYOUT)
	   	{
	   	default:
						{
						this.setSize(new Dimension(300,135));
						// Offsets by the dialog's own size so its right and bottom edges meet the
						// screen's; on a 1920x1080 screen it sits at (1620, 945).
						this.setLocation(screenSize.width-300,screenSize.height-135);
						int gridRows = 3;
						getContentPane().setLayout(new GridLayout(gridRows,1,0,5));
						getContentPane().setBackground(PamsColors.panelbg);
						JPanel panel;
						for(int row=1 ; row<=gridRows ; row++)
							{
							panel = new JPanel();
							panel.setBackground(PamsColors.panelbg);
							switch(row)
								{
								case 1:
										// Empty labels in the first and last of the four cells
										// keep the label and combo box in the two middle columns.
										panel.setLayout(new GridLayout(1,4,5,0));
										districtLabel = new JLabel("District:");
										districtLabel.setForeground(PamsColors.butter);
										districtComboBox = getDistrictsCB();
										panel.add(new JLabel());
										panel.add(districtLabel);
										panel.add(districtComboBox);
										panel.add(new JLabel());
										break;

								case 2:
										panel.setLayout(new GridLayout(1,4,5,0));
										schoolLabel = new JLabel("School:");
										schoolLabel.setForeground(PamsColors.butter);
										schoolComboBox = getSchoolsCB();
										panel.add(new JLabel());
										panel.add(schoolLabel);
										panel.add(schoolComboBox);
										panel.add(new JLabel());
										break;

								case 3:
										panel.setLayout(new GridLayout(1,2,5,0));
										panel.setBackground(PamsColors.butter);
										// Quit goes through the protected quitB_actionPerformed,
										// so a subclass can override what it does; okayB gets no
										// listener in this class.
										quitB.addActionListener(new ActionListener()
											{
											@Override
											public void actionPerformed(ActionEvent e)
												{
												quitB_actionPerformed(e);
												}
											});
										panel.add(okayB);
										panel.add(quitB);
										break;
								} // switch(row)
							getContentPane().add(panel,null);
							} // for (row)
						// Shown only after all three rows are added, so the dialog appears fully
						// built.
						setVisible(true);
						toFront();
						}
				} // switch(SETUP_LAYOUT)
		} // protected void initSetupDialog()

	/**
	 * Get a PAMSComboBox object of the various districts for this year.
	 */
	private PAMSComboBox getDistrictsCB()
		{
		PAMSComboBox tmpBox = new PAMSComboBox();
		try {
			String qry = "SELECT DISTINCT spdistrict FROM sponsor " +
						 "WHERE spyear = '"+currYear.getDate()+"' " +
						 "ORDER BY spdistrict";
			ResultSet rs = stmt.executeQuery(qry);
			while(rs.next())
				{
				// A null district is listed as 000 instead of being dropped, and non-null values
				// are trimmed before they are added.
				String districtNumber = (rs.getString("spdistrict") != null)
						  ? rs.getString("spdistrict").trim()
						  : "000";
				tmpBox.addItem(districtNumber);
				}
			rs.close();
			} catch (SQLException ex)
				{
				System.out.println("[PAMSSetupDialog:getDistrictsCB()]: SQL Error:"+ex.getMessage());
				ex.printStackTrace();
				}
		return tmpBox;
		}

	/**
	 * Get a PAMSComboBox object of the various schools for this year.
	 */
	private PAMSComboBox getSchoolsCB()
		{
		PAMSComboBox tmpBox = new PAMSComboBox();
		try {
			String qry = "SELECT DISTINCT spschool FROM sponsor " +
						 "WHERE spyear = '"+currYear.getDate()+"' " +
						 "ORDER BY spschool";
			ResultSet rs = stmt.executeQuery(qry);
			while(rs.next())
				{
				// Unlike the district list, a null spschool is skipped rather than listed under a
				// placeholder.
				String school = rs.getString("spschool");
				if(school != null)
					tmpBox.addItem(school.trim());
				}
			rs.close();
			} catch (SQLException ex)
				{
				System.out.println("[PAMSSetupDialog:getSchoolsCB()]: SQL Error:"+ex.getMessage());
				ex.printStackTrace();
				}
		return tmpBox;
		}

	/**
	 * Close our Dialog Window.
	 */
	protected void quitB_actionPerformed(ActionEvent e)
		{
		dispose();
		}

	/**
	 * Read only by the switch in initSetupDialog, where any value picks the default layout.
	 */
	protected int SETUP_LAYOUT=0;
	private GetCurrYear currYear = new GetCurrYear();
	private Statement stmt;
	/**
	 * Captured once when the dialog is created and used to pin it to the lower-right corner.
	 */
	protected Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	protected JLabel districtLabel, schoolLabel;
	public PAMSComboBox districtComboBox, schoolComboBox;
	public miscButton okayB = new miscButton("Okay"),
					   quitB = new miscButton("Quit");
	} // class PAMSSetupDialog extends JDialog
