package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.PamsColors;
import pams.misc.miscPrintJasperReport;

/**
 * A report window of the discipline and communications screens: the year, school (or all) and
 * date range are chosen on the bar at the top, Run fills the table from the subclass's rows,
 * Print prints it. Access is checked with the module's security (NA = no access).
 */
public abstract class diReportFrame extends JFrame {

	protected Master master;
	protected secAdd sa;
	protected String district = "";
	protected String userSchool = "";
	protected JTextField yearT = new JTextField(5);
	protected JComboBox schoolC = new JComboBox();
	protected JTextField fromT = new JTextField(9);
	protected JTextField toT = new JTextField(9);
	protected JTable table = new JTable();
	private String title;

	/** Builds the window; with setupBar the choice bar is shown, else the subclass runs it itself. */
	protected diReportFrame(Master m, String title, String module, String program, boolean setupBar) {
		// When access is NA the constructor returns early: the frame is never built or shown.
		super(title);
		this.title = title;
		master = m;
		new discUtil(master);
		sa = master == null ? new secAdd() : master.getSA();
		String[] security = discUtil.loadSecurity(module, program);
		if (security[0].equals("NA")) {
			JOptionPane.showMessageDialog(null, "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
				"Security Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// A district in the security row overrides the session's district.
		district = security[2].equals("") ? str(sa.getDistrict()) : security[2];
		userSchool = security[3];
		String year = str(sa.getCurrentYear());
		// With no current year in the session, the calendar year is used.
		if (year.equals("")) year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		yearT.setText(year);
		try {
			// The default range runs from August 1 of the year before to July 31: 2024 gives
			// 08/01/2023 - 07/31/2024. A non-numeric year leaves both dates blank.
			int y = Integer.parseInt(year);
			fromT.setText("08/01/" + (y - 1));
			toT.setText("07/31/" + y);
		} catch (Exception e) {
		}
		schoolC.addItem("ALL");
		PamsData schools = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), sa, year, district);
		for (int i = 0; i < schools.getRowCount(); i++) {
			try {
				schoolC.addItem(schools.getCell(0, i));
			} catch (Exception e) {
			}
		}
		// User school 700 keeps ALL. Any other school is preselected, and a number missing from
		// the list leaves ALL selected.
		if (!userSchool.equals("700")) schoolC.setSelectedItem(userSchool);
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bar.setBackground(PamsColors.panelbg);
		// Without the bar the subclass supplies its own choices and calls run() itself. Print and
		// Close are always shown.
		if (setupBar) {
			bar.add(label("Year"));
			bar.add(yearT);
			bar.add(label("School"));
			bar.add(schoolC);
			bar.add(label("From"));
			bar.add(fromT);
			bar.add(label("To"));
			bar.add(toT);
			bar.add(button("Run", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					run();
				}
			}));
		}
		bar.add(button("Print", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		}));
		bar.add(button("Close", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		}));
		getContentPane().add(bar, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(900, 600);
		setLocationRelativeTo(null);
		// The window closes only through closer(), which lets each subclass supply its own closing
		// listener.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(closer());
		setVisible(true);
	}

	/** The listener closing the window (the subclasses' closures). */
	protected WindowAdapter closer() {
		return new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				dispose();
			}
		};
	}

	/** The column names. */
	protected abstract Vector columns();

	/** The rows, each a Vector of cells. */
	protected abstract Vector rows() throws Exception;

	/** Fills the table. */
	protected void run() {
		try {
			// Java evaluates arguments left to right, so rows() runs before columns(). Subclasses
			// whose columns come from their data build them inside rows(). Cells are read-only.
			table.setModel(new DefaultTableModel(rows(), columns()) {
				public boolean isCellEditable(int r, int c) {
					return false;
				}
			});
		} catch (Exception e) {
			// On an error the table keeps its earlier contents.
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Prints the table with the title and the choices made. */
	protected void print() {
		if (table.getRowCount() == 0) {
			JOptionPane.showMessageDialog(this, "There is nothing to print.");
			return;
		}
		// The header repeats the choices on the bar when printing, so a printout matches the
		// screen only if the choices have not been changed since Run.
		new miscPrintJasperReport(table, 1, title, "School " + school("ALL") + "   " + from() + " - " + to(),
			"District " + district, "", "", "Year " + year(), "", getClass().getName(), "", "");
	}

	protected String year() {
		return yearT.getText().trim();
	}

	/** The school chosen; allValue when all are. */
	protected String school(String allValue) {
		Object s = schoolC.getSelectedItem();
		// Null or ALL gives allValue. Any other school is trimmed.
		return s == null || s.toString().equals("ALL") ? allValue : s.toString().trim();
	}

	protected String from() {
		return fromT.getText().trim();
	}

	protected String to() {
		return toT.getText().trim();
	}

	/**
	 * The discipline rows of the choices: " AND ..." conditions on the district, the school (when
	 * one is chosen) and the referral dates, with their values added to params.
	 */
	protected String discWhere(List params) {
		// The text starts and ends with a space, so callers can write "WHERE" + where + "AND ..."
		// without adding spaces. Dates are passed as typed in the fields.
		String sql = " didistrict = ? AND dirdate >= ? AND dirdate <= ? ";
		params.add(district);
		params.add(from());
		params.add(to());
		if (!school("").equals("")) {
			sql += "AND dischool = ? ";
			params.add(school(""));
		}
		return sql;
	}

	/** The rows of a query, each a Vector of its columns as text. */
	protected Vector query(String sql, List params) throws Exception {
		Vector rows = new Vector();
		PreparedStatement ps = Master.getConnection().prepareStatement(sql);
		// Every value is bound as a string, numbers included. The server converts them to the
		// column types.
		for (int i = 0; i < params.size(); i++) ps.setString(i + 1, str(params.get(i)));
		ResultSet rs = ps.executeQuery();
		int n = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Vector row = new Vector();
			// Cells are trimmed text, and SQL NULL becomes "".
			for (int i = 1; i <= n; i++) row.add(str(rs.getString(i)));
			rows.add(row);
		}
		rs.close();
		ps.close();
		return rows;
	}

	/**
	 * A count table: one row a value of the first column of pairs, one column each value of the
	 * second (in columnValues order), plus Total; pairs are rows of (row value, column value).
	 */
	protected static Vector crossTab(Vector pairs, Vector columnValues, String rowName, Vector columnsOut) {
		// columnsOut receives rowName, the values and Total, in that order. Rows keep the order of
		// their first appearance in pairs.
		columnsOut.add(rowName);
		columnsOut.addAll(columnValues);
		columnsOut.add("Total");
		Vector rows = new Vector();
		Vector keys = new Vector();
		for (int i = 0; i < pairs.size(); i++) {
			Vector p = (Vector) pairs.get(i);
			int r = keys.indexOf(p.get(0));
			if (r < 0) {
				keys.add(p.get(0));
				Vector row = new Vector();
				row.add(p.get(0));
				// The first cell is the row value, then a zero for each column value and one for
				// Total (size + 1 zeros).
				for (int c = 0; c <= columnValues.size(); c++) row.add(Integer.valueOf(0));
				rows.add(row);
				r = keys.size() - 1;
			}
			Vector row = (Vector) rows.get(r);
			// +1 steps over the row-value cell. Callers build columnValues from the same pairs, so
			// every value is found.
			int c = columnValues.indexOf(p.get(1)) + 1;
			// A third column is a count; without one each pair counts 1. With columns [X, Y], the
			// pairs (A, X, 3) and (A, Y, 2) give the row [A, 3, 2, 5].
			int n = p.size() > 2 ? Integer.parseInt(p.get(2).toString()) : 1;
			row.set(c, Integer.valueOf(((Integer) row.get(c)).intValue() + n));
			row.set(row.size() - 1, Integer.valueOf(((Integer) row.get(row.size() - 1)).intValue() + n));
		}
		return rows;
	}

	private JLabel label(String text) {
		JLabel l = new JLabel(text);
		l.setForeground(Color.white);
		return l;
	}

	private static JButton button(String text, ActionListener l) {
		JButton b = new JButton(text);
		b.addActionListener(l);
		return b;
	}

	protected static String str(Object o) {
		// Null becomes "", and anything else is trimmed.
		return o == null ? "" : o.toString().trim();
	}
}
