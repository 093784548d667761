/*
 * Counts, for one school year, how often each conduct code appears across the twelve comment
 * columns of GRADES and how many distinct students received it, grouped by code and period. The
 * results go into a read-only table. The constructor fills the table for the system year before
 * showing the window. Analyze reruns the same query for whatever year is typed, and Print sends
 * the table to the printer. District and school always come from the Master session.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;

/**
 * Conduct grades file analysis: how often each conduct code was posted in the school's grade
 * records (the twelve comment slots of GRADES) in a year, by grading period record (P1, P2, ...),
 * with the number of students who got it.
 */
public class grConductGradesAnalysis extends JFrame
{
	private Master master;
	private JTextField yearField = new JTextField(4);
	private DefaultTableModel model = new DefaultTableModel(new String[] { "Code", "Period", "Times Posted", "Students" }, 0);
	private JTable table = new JTable(model);

	public grConductGradesAnalysis(Master master)
	{
		super("Conduct Grades File Analysis");
		this.master = master;
		yearField.setText(master.getSysYear());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Year:"));
		top.add(yearField);
		JButton run = new JButton("Analyze");
		run.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				analyze();
			}
		});
		JButton print = new JButton("Print");
		print.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					table.print();
				}
				catch (PrinterException pe)
				{
					System.out.println("grConductGradesAnalysis: " + pe.getMessage());
				}
			}
		});
		top.add(run);
		top.add(print);
		// The table only displays counts; disabling it stops row selection and cell editing.
		table.setEnabled(false);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(560, 480);
		// Runs before setVisible, so the window first appears already filled for the system year.
		analyze();
		setVisible(true);
	}

	private void analyze()
	{
		// Clears the previous run's rows, so a repeated Analyze replaces the results instead of
		// appending to them.
		model.setRowCount(0);
		StringBuffer sql = new StringBuffer();
		// Builds one SELECT per slot, grcomm1 to grcomm12, joined by UNION ALL. A code in slot 3
		// and slot 7 of one record therefore counts as two postings. Slots that are null or only
		// spaces are dropped, and period joins the record type and the period.
		for (int i = 1; i <= 12; i++)
			sql.append(i == 1 ? "" : " UNION ALL ").append("SELECT btrim(grcomm" + i + ") AS code, grrectype || grrecperiod AS period,"
					+ " grsidno FROM grades WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND coalesce(btrim(grcomm" + i + "),'') <> ''");
		try
		{
			// count(*) is the number of postings and count(DISTINCT grsidno) the number of
			// students. A student given the same code in two periods counts once in each period's
			// row.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT code, period, count(*), count(DISTINCT grsidno) FROM ("
					+ sql + ") c GROUP BY code, period ORDER BY code, period");
			// Each of the twelve SELECTs carries three placeholders, so slot i binds parameters
			// 3i+1 to 3i+3. The first slot takes 1 to 3 and the twelfth takes 34 to 36.
			for (int i = 0; i < 12; i++)
			{
				ps.setString(3 * i + 1, master.getDistrict());
				ps.setString(3 * i + 2, master.getSchool());
				ps.setString(3 * i + 3, yearField.getText().trim());
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next())
				model.addRow(new Object[] { rs.getString(1), rs.getString(2), Integer.valueOf(rs.getInt(3)), Integer.valueOf(rs.getInt(4)) });
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// The table keeps whatever rows were read before the failure, which is none if the
			// query itself failed; the message is only printed.
			System.out.println("grConductGradesAnalysis: " + e.getMessage());
		}
	}
}
