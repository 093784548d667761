package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pams.Master;
import pams.misc.DataLink;

/**
 * The Validation page of the web access administration: the webconfig options whose name starts
 * with "val" (valSSN, valLastName, ...), each the piece of information a parent's web account
 * shows and is checked on, as a check box table. Submit stores the boxes the user changed
 * (wcenable); Reset reloads the stored values.
 */
public class Validation {

	private DataLink dlink;
	private JPanel rootPanel = new JPanel(new BorderLayout());
	private JScrollPane jScrollPane1 = new JScrollPane();
	private CustomTable myTable = null;
	/** the option names, in the order of the table's rows */
	private Vector optionNames = new Vector();
	/** the stored value of each option, in the same order */
	private Vector storedValues = new Vector();

	public Validation(Master master, JPanel incomingPanel) {
		dlink = new DataLink(master);
		rootPanel.setBackground(new Color(120, 153, 153));
		JButton submitButton = new JButton("Submit");
		submitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submit();
			}
		});
		JButton resetButton = new JButton("Reset");
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				build_table();
			}
		});
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
		buttonPanel.add(submitButton);
		buttonPanel.add(resetButton);
		rootPanel.add(jScrollPane1, BorderLayout.CENTER);
		rootPanel.add(buttonPanel, BorderLayout.SOUTH);
		incomingPanel.setLayout(new BorderLayout());
		incomingPanel.add(rootPanel, BorderLayout.CENTER);
		build_table();
		incomingPanel.validate();
	}

	/** Reads the options and shows them. */
	private void build_table() {
		if (myTable != null)
			myTable.CleanUp();
		// Rebuilt together with the rows, so index i means the same option in all three.
		optionNames = new Vector();
		storedValues = new Vector();
		Vector rowsV = new Vector();
		try {
			ResultSet rs = dlink.executeQuery("select wcoption, wcenable from webconfig "
					+ "where wcoption LIKE 'val%' order by wcoption", false);
			while (rs.next()) {
				String option = rs.getString("wcoption").trim();
				// getBoolean gives false for a null wcenable.
				Boolean enabled = Boolean.valueOf(rs.getBoolean("wcenable"));
				optionNames.add(option);
				storedValues.add(enabled);
				Vector rowV = new Vector();
				// Drops the "val" prefix for display: valSSN shows as SSN.
				rowV.add(option.substring(3));
				rowV.add(enabled);
				rowsV.add(rowV);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Vector headers = new Vector();
		headers.add("Field");
		headers.add("Enable");
		Vector colors = new Vector();
		colors.add(new Color(204, 255, 255));
		colors.add(null);
		Vector minV = new Vector();
		minV.add(Integer.valueOf(150));
		minV.add(Integer.valueOf(60));
		Vector maxV = new Vector();
		maxV.add(Integer.valueOf(400));
		maxV.add(Integer.valueOf(195));
		Vector prefV = new Vector();
		prefV.add(Integer.valueOf(325));
		prefV.add(Integer.valueOf(120));
		// Neither sortable nor editable, so only the Enable check boxes can change.
		myTable = new CustomTable(headers, colors, rowsV, jScrollPane1, minV, maxV, prefV, false, false, null);
		myTable.create_table();
	}

	/** Stores the options whose box differs from the stored value. */
	private void submit() {
		// Row i is matched with optionNames and storedValues at the same index.
		Vector rowsV = myTable.getData();
		int changed = 0;
		try {
			PreparedStatement ps = dlink.prepareStatement("update webconfig set wcenable = ? where wcoption = ?", false);
			for (int i = 0; i < rowsV.size(); i++) {
				Boolean value = (Boolean) ((Vector) rowsV.elementAt(i)).elementAt(1);
				// Only boxes that differ from the stored value are written; changed counts the
				// rows the updates touched.
				if (!value.equals(storedValues.elementAt(i))) {
					ps.setBoolean(1, value.booleanValue());
					ps.setString(2, optionNames.elementAt(i).toString());
					changed += ps.executeUpdate();
				}
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also shown after an error, with the count of updates done before it.
		JOptionPane.showMessageDialog(rootPanel, changed + " setting(s) updated.");
		// Reloads so storedValues match the database for the next Submit.
		build_table();
	}

	public void CleanUp() {
		if (myTable != null)
			myTable.CleanUp();
		optionNames.clear();
		storedValues.clear();
	}
}
