package pams.sis;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import pams.Master;

/**
 * The sponsor (school site) records of a district for a school year, one per school: name,
 * addresses, phones, web address, principal and closing date, listed on the left and edited on
 * the right. Save writes the record shown (a new one is added); Find jumps to a school through
 * siFindSponsor, which leaves the chosen row in absoluteRow.
 */
public class siSponsor extends JFrame implements ActionListener {

	/** The row siFindSponsor chose: 1-based on current drivers, -1 when none was chosen. */
	public static int absoluteRow = -1;

	/** The columns edited, with their labels. */
	private static final String[] COLUMNS = {"spschool", "spname", "spaddress1", "spcity", "spstate", "sppzip",
		"spphone1", "spphone2", "spfax", "spwwwurl", "spprincfname", "spprinclname", "spprinctitle", "spprincemail",
		"spclosed"};
	/**
	 * Parallel to COLUMNS: LABELS[i] labels fields[i], so both arrays need the same length and
	 * order.
	 */
	private static final String[] LABELS = {"School #", "Name", "Address", "City", "State", "Zip", "Phone 1",
		"Phone 2", "Fax", "Web Address", "Principal First Name", "Principal Last Name", "Principal Title",
		"Principal E-mail", "Closed (MM/DD/YYYY)"};

	private Master master;
	private PCLDataLink dlink;
	private JComboBox yearCBX = new JComboBox();
	private JComboBox distCBX = new JComboBox();
	private JList schoolList = new JList();
	private JTextField[] fields = new JTextField[COLUMNS.length];
	/** The records read: recnum followed by the values of COLUMNS. */
	private Vector records = new Vector();

	public siSponsor(Master m) {
		master = m;
		Connection con = Master.getConnection();
		dlink = new PCLDataLink(con);
		setTitle(getVersion());
		// The combos are filled and preset before the listeners are added at 613, so filling them
		// does not trigger load().
		fill(yearCBX, SetupValue.getYears(dlink));
		yearCBX.setSelectedItem(m.getSA().getCurrentYear());
		fill(distCBX, SetupValue.getDistricts(dlink, m.getSA()));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Year"));
		top.add(yearCBX);
		top.add(new JLabel("District"));
		top.add(distCBX);
		yearCBX.addActionListener(this);
		distCBX.addActionListener(this);
		JPanel form = new JPanel(new GridLayout(COLUMNS.length, 2, 4, 2));
		for (int i = 0; i < COLUMNS.length; i++) {
			fields[i] = new JTextField(25);
			form.add(new JLabel(LABELS[i]));
			form.add(fields[i]);
		}
		schoolList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		schoolList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Adjusting events are ignored so each pick shows its record once.
				if (!e.getValueIsAdjusting()) showRecord(schoolList.getSelectedIndex());
			}
		});
		JPanel buttons = new JPanel(new FlowLayout());
		String[] names = {"New", "Save", "Find", "Quit"};
		for (int i = 0; i < names.length; i++) {
			JButton b = new JButton(names[i]);
			b.addActionListener(this);
			buttons.add(b);
		}
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().add(top, BorderLayout.NORTH);
		JScrollPane listScroll = new JScrollPane(schoolList);
		listScroll.setPreferredSize(new java.awt.Dimension(220, 300));
		getContentPane().add(listScroll, BorderLayout.WEST);
		getContentPane().add(form, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		load();
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private static void fill(JComboBox box, PamsData pd) {
		try {
			pd.beforeFirst();
			while (pd.next()) {
				box.addItem(StringUtil.scrub(pd.getString(0)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String year() {
		return yearCBX.getSelectedItem() == null ? "" : yearCBX.getSelectedItem().toString().trim();
	}

	private String district() {
		return distCBX.getSelectedItem() == null ? "" : distCBX.getSelectedItem().toString().trim();
	}

	/** Reads the district's sponsor records of the year, in school order. */
	private void load() {
		records = new Vector();
		Vector names = new Vector();
		StringBuffer sql = new StringBuffer("SELECT recnum");
		for (int i = 0; i < COLUMNS.length; i++) {
			// spclosed is read as MM/DD/YYYY text, the same format to_date parses on save.
			sql.append(", ").append(COLUMNS[i].equals("spclosed") ? "to_char(spclosed, 'MM/DD/YYYY')" : COLUMNS[i]);
		}
		sql.append(" FROM sponsor WHERE spyear = ? AND spdistrict = ? ORDER BY spschool");
		try {
			PreparedStatement ps = dlink.prepareStatement(sql.toString());
			ps.setString(1, year());
			ps.setString(2, district());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// rec[0] is recnum and rec[i + 1] is COLUMNS[i], so rec[1] is spschool and rec[2]
				// is spname.
				String[] rec = new String[COLUMNS.length + 1];
				for (int i = 0; i <= COLUMNS.length; i++) {
					rec[i] = StringUtil.scrub(rs.getString(i + 1));
				}
				records.add(rec);
				names.add(rec[1] + " " + rec[2]);
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Reading Sponsor Records", JOptionPane.ERROR_MESSAGE);
		}
		schoolList.setListData(names);
		// clear() empties the fields and drops the selection. Selecting row 0 afterwards shows
		// that record through the listener.
		clear();
		if (names.size() > 0) schoolList.setSelectedIndex(0);
	}

	private void showRecord(int index) {
		// A cleared selection arrives here as -1 and leaves the fields as they are. This lets New
		// keep empty fields with nothing selected.
		if (index < 0 || index >= records.size()) return;
		String[] rec = (String[]) records.get(index);
		for (int i = 0; i < COLUMNS.length; i++) {
			fields[i].setText(rec[i + 1]);
		}
	}

	private void clear() {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText("");
		}
		schoolList.clearSelection();
	}

	/** Writes the fields to the selected record, or adds a record when none is selected. */
	private void save() {
		String school = fields[0].getText().trim();
		if (school.equals("")) {
			JOptionPane.showMessageDialog(this, "Enter the school number.", "Save", JOptionPane.WARNING_MESSAGE);
			return;
		}
		int index = schoolList.getSelectedIndex();
		StringBuffer sql = new StringBuffer();
		// The selection decides UPDATE or INSERT, so New's cleared selection makes Save add a
		// record.
		if (index >= 0) {
			sql.append("UPDATE sponsor SET ");
			for (int i = 0; i < COLUMNS.length; i++) {
				// An empty closing date is stored as null. Any other text must be MM/DD/YYYY.
				sql.append(i > 0 ? ", " : "").append(COLUMNS[i]).append(COLUMNS[i].equals("spclosed") ? " = to_date(nullif(?, ''), 'MM/DD/YYYY')" : " = ?");
			}
			sql.append(" WHERE recnum = ?");
		} else {
			sql.append("INSERT INTO sponsor (spyear, spdistrict");
			StringBuffer values = new StringBuffer(") VALUES (?, ?");
			for (int i = 0; i < COLUMNS.length; i++) {
				sql.append(", ").append(COLUMNS[i]);
				values.append(COLUMNS[i].equals("spclosed") ? ", to_date(nullif(?, ''), 'MM/DD/YYYY')" : ", ?");
			}
			sql.append(values).append(")");
		}
		try {
			PreparedStatement ps = dlink.prepareStatement(sql.toString());
			// The INSERT binds year and district first, then 15 fields, for 17 parameters. The
			// UPDATE binds 15 fields, then recnum, for 16.
			int n = 1;
			if (index < 0) {
				ps.setString(n++, year());
				ps.setString(n++, district());
			}
			for (int i = 0; i < COLUMNS.length; i++) {
				ps.setString(n++, fields[i].getText().trim());
			}
			if (index >= 0) {
				ps.setInt(n, Integer.parseInt(((String[]) records.get(index))[0]));
			}
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Saving Sponsor Record", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// After the reload the saved school is selected again by school number. If several records
		// match, the last one stays selected.
		load();
		for (int i = 0; i < records.size(); i++) {
			if (((String[]) records.get(i))[1].equals(school)) schoolList.setSelectedIndex(i);
		}
	}

	/** Asks siFindSponsor for a school and shows it. */
	private void find() {
		Vector choices = new Vector();
		for (int i = 0; i < records.size(); i++) {
			String[] rec = (String[]) records.get(i);
			choices.add(rec[1] + " " + rec[2]);
		}
		// The check after the call relies on absoluteRow being set by the time siFindSponsor's
		// constructor returns. Resetting it first means no choice leaves the list as it was.
		absoluteRow = -1;
		new siFindSponsor(this, choices);
		if (absoluteRow >= 1 && absoluteRow <= records.size()) {
			schoolList.setSelectedIndex(absoluteRow - 1);
			schoolList.ensureIndexIsVisible(absoluteRow - 1);
		}
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (e.getSource() == yearCBX || e.getSource() == distCBX) {
			load();
		} else if (cmd.equals("New")) {
			clear();
		} else if (cmd.equals("Save")) {
			save();
		} else if (cmd.equals("Find")) {
			find();
		} else if (cmd.equals("Quit")) {
			dispose();
		}
	}

	public String getVersion() {
		return "Sponsor Site Records siSponsor";
	}
}
