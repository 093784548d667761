/*
 * Swing editor over the sitecodes rows of the current district. The constructor builds the table
 * and the button bar, then calls load, which fills the model and records each loaded row's
 * district|school key in loadedKeys. Every button goes through command. Add and Delete change only
 * the table model; nothing reaches the database until Save. Save deletes every recorded key and
 * inserts every row shown, all in one transaction, then reloads so that loadedKeys matches what
 * was written.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.Master;

/**
 * The state school site list (SITECODES) of the district, which the transcripts name the schools
 * with: district, district name, school, school name, address, city, state, zip and phone. Rows
 * are edited in place; Save writes them back (by district and school), Add starts a new site and
 * Delete removes the selected one.
 */
public class grSchSiteEditor extends JFrame
{
	/**
	 * Database column order. load reads by this index and save binds by it, so it must match the
	 * model's headers and both SQL statements.
	 */
	private static final String[] COLUMNS = { "district", "districtname", "school", "schoolname", "address", "city",
			"state", "zip", "phone" };
	private Master master;
	private DefaultTableModel model = new DefaultTableModel(new String[] { "Dist", "District Name", "School", "School Name",
			"Address", "City", "State", "Zip", "Phone" }, 0);
	private JTable table = new JTable(model);
	/**
	 * Holds "district|school" keys for the rows last read from the database, not for the rows now
	 * shown; save deletes exactly these keys.
	 */
	private Vector loadedKeys = new Vector();

	public grSchSiteEditor(Master master)
	{
		super("State School Site Editor");
		this.master = master;
		JPanel buttons = new JPanel();
		String[] names = { "Add", "Delete", "Save", "Close" };
		for (int i = 0; i < names.length; i++)
		{
			JButton b = new JButton(names[i]);
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					command(e.getActionCommand());
				}
			});
			buttons.add(b);
		}
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		load();
		setSize(900, 500);
		setVisible(true);
	}

	private void command(String c)
	{
		// Commits any cell still being edited into the model first, so Save sees the typed value.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		// Delete with no row selected matches none of the branches and does nothing. A removed row
		// leaves the database only at Save, because its key stays in loadedKeys and the row is not
		// reinserted.
		if (c.equals("Add"))
			model.addRow(new Object[] { master.getDistrict(), "", "", "", "", "", "", "", "" });
		else if (c.equals("Delete") && table.getSelectedRow() >= 0)
			model.removeRow(table.getSelectedRow());
		else if (c.equals("Save"))
			save();
		else if (c.equals("Close"))
			dispose();
	}

	private void load()
	{
		model.setRowCount(0);
		loadedKeys.clear();
		try
		{
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT district, districtname, school, schoolname,"
					+ " address, city, state, zip, phone FROM sitecodes WHERE district = ? ORDER BY school");
			ps.setString(1, master.getDistrict());
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Object[] row = new Object[COLUMNS.length];
				for (int i = 0; i < row.length; i++)
					row[i] = rs.getString(i + 1) == null ? "" : rs.getString(i + 1).trim();
				model.addRow(row);
				// row[0] and row[2] are district and school, the same pair that the DELETE in save
				// matches on.
				loadedKeys.add(row[0] + "|" + row[2]);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Replaces the district's sites by the rows shown. */
	private void save()
	{
		Connection con = null;
		boolean auto = true;
		try
		{
			con = Master.getConnection();
			auto = con.getAutoCommit();
			// Autocommit is switched off so the deletes and inserts commit together; the old mode
			// is put back afterwards.
			con.setAutoCommit(false);
			PreparedStatement del = con.prepareStatement("DELETE FROM sitecodes WHERE district = ? AND school = ?");
			for (int i = 0; i < loadedKeys.size(); i++)
			{
				// The -1 limit keeps an empty trailing school, so "12|" splits to {"12", ""}
				// rather than {"12"}.
				String[] k = loadedKeys.get(i).toString().split("\\|", -1);
				del.setString(1, k[0]);
				del.setString(2, k[1]);
				del.executeUpdate();
			}
			del.close();
			PreparedStatement ins = con.prepareStatement("INSERT INTO sitecodes (district, districtname, school,"
					+ " schoolname, address, city, state, zip, phone) VALUES (?,?,?,?,?,?,?,?,?)");
			for (int r = 0; r < model.getRowCount(); r++)
			{
				for (int c = 0; c < COLUMNS.length; c++)
					ins.setString(c + 1, model.getValueAt(r, c) == null ? "" : model.getValueAt(r, c).toString().trim());
				ins.executeUpdate();
			}
			ins.close();
			con.commit();
			con.setAutoCommit(auto);
			// Reloads so that loadedKeys now names the rows just inserted.
			load();
		}
		catch (SQLException e)
		{
			if (con != null)
			{
				try
				{
					// Rollback also undoes the deletes, so a failed insert leaves the district's
					// sites as they were, while the table keeps the user's edits.
					con.rollback();
					con.setAutoCommit(auto);
				}
				catch (SQLException ex)
				{
				}
			}
			JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}
}
