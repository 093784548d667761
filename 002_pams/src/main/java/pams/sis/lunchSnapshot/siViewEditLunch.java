/*
 * Lists a district's "begin" lunch snapshot for the chosen year and lets only the lunch column be
 * changed. load fills the table and records each row's lunch code in loaded. Save compares every
 * row with loaded and updates the changed ones by recnum. Show reloads, dropping unsaved edits.
 */
package pams.sis.lunchSnapshot;

import java.awt.BorderLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import pams.Master;

/**
 * Shows the beginning-of-year lunch snapshot of a district (school, sidno, names, grade, lunch
 * code, as-of date) and lets the lunch codes be changed (from the manual's [lunch_code] list);
 * Save writes the changed codes.
 */
public class siViewEditLunch extends siLunchSnapshotFrame {

	/**
	 * The select list follows this order. recnum is loaded into the model but taken out of the
	 * view, and Save uses it to find the row.
	 */
	private static final String[] HEAD = {"School", "Sidno", "Last Name", "First Name", "Grade", "Lunch", "As Of", "recnum"};
	/**
	 * Index of "Lunch" in HEAD and in the model, the only editable column.
	 */
	private static final int LUNCH = 5;

	private DefaultTableModel model;
	private JTable table;
	/**
	 * Lunch codes as last loaded or saved, one per model row at the same index.
	 */
	private Vector loaded = new Vector();
	private siEditValues values = new siEditValues(new String[] {"lunch_code", "lslunch"});

	public siViewEditLunch(Master m) {
		super(m, "View/Edit Lunch Snapshot", new String[] {"Show", "Save", "Quit"});
		model = new DefaultTableModel(new Vector(), new Vector(java.util.Arrays.asList(HEAD))) {
			public boolean isCellEditable(int row, int col) {
				return col == LUNCH;
			}
		};
		table = new JTable(model);
		Vector codes = new Vector();
		Vector lines = values.getVectorValues("lslunch");
		for (int i = 0; i < lines.size(); i++) {
			// Each line's first space-separated word becomes a choice. A line "X some text" gives
			// "X".
			codes.add(StringUtil.scrub(lines.get(i).toString()).split(" ")[0]);
		}
		table.getColumnModel().getColumn(LUNCH).setCellEditor(new DefaultCellEditor(new JComboBox(codes)));
		// The editor is set first because removing the view column leaves the model's recnum in
		// place. While all eight view columns exist, index 7 is recnum.
		table.removeColumn(table.getColumnModel().getColumn(HEAD.length - 1));
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new java.awt.Dimension(640, 400));
		getContentPane().add(scroll, BorderLayout.CENTER);
		load();
		open();
	}

	private void load() {
		// Rows and loaded are reset together so their indexes stay aligned.
		model.setRowCount(0);
		loaded = new Vector();
		try {
			PreparedStatement ps = dlink.prepareStatement("SELECT lsschool, lssidno, lslname, lsfname, lsgrade, lslunch, "
				+ "to_char(lsasofdate, 'MM/DD/YYYY'), recnum FROM lunchsnapshot WHERE lsyear = ? AND lsdistrict = ? "
				+ "AND lskind = 'begin' ORDER BY lsschool, lslname, lsfname");
			ps.setString(1, year());
			ps.setString(2, district());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				// Reads the eight select columns, 1 to 8, into model columns 0 to 7.
				for (int i = 1; i <= HEAD.length; i++) {
					row.add(StringUtil.scrub(rs.getString(i)));
				}
				model.addRow(row);
				loaded.add(row.get(LUNCH));
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			message("Lunch Snapshot", e.getMessage(), true);
		}
	}

	protected void action(String command) {
		if (command.equals("Show")) {
			// Show reloads with the year and district currently selected.
			load();
			return;
		}
		// Ends an open combo edit so its value reaches the model before comparison.
		if (table.isEditing()) table.getCellEditor().stopCellEditing();
		int n = 0;
		try {
			PreparedStatement ps = dlink.prepareStatement("UPDATE lunchsnapshot SET lslunch = ? WHERE recnum = ?");
			for (int i = 0; i < model.getRowCount(); i++) {
				String code = StringUtil.scrub((String) model.getValueAt(i, LUNCH));
				// Unchanged rows are skipped, so Save issues one update per changed code.
				if (!code.equals(loaded.get(i))) {
					ps.setString(1, code);
					// Updates go by recnum, so they hit the rows that were loaded even if the year
					// or district selection has since changed.
					ps.setInt(2, Integer.parseInt((String) model.getValueAt(i, HEAD.length - 1)));
					n += ps.executeUpdate();
					// Updating loaded keeps a second Save from rewriting the same codes. If an
					// update fails midway, the earlier rows stay written.
					loaded.set(i, code);
				}
			}
			ps.close();
			message("Lunch Snapshot", n + " lunch codes saved.", false);
		} catch (Exception e) {
			e.printStackTrace();
			message("Lunch Snapshot", e.getMessage(), true);
		}
	}
}
