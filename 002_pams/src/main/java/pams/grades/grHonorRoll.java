/*
 * Builds a read-only honor roll table: the constructor lays out year, period and grade-range
 * inputs, restores the saved period and range, and shows the frame. List runs load, which queries
 * students and keeps those for whom grGradeAssistant reports an honor roll; Print sends the table
 * to a printer. Closing is left to GrHonorRollWindowListener, which calls writeSetupToFile and
 * closeAll before disposing thisFrame.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;

/**
 * The honor roll of a school for a grading period, semester or final: the active students of the
 * grade range whose current GPA and lowest grade (STUGPA) earn one of the school's honor rolls
 * (SWITCHES record type 05, read through grGradeAssistant.getHonorRoll), with the honor roll each
 * made. The period and grade range chosen are kept in txt/grHonorRoll.txt.
 */
public class grHonorRoll extends JFrame
{
	/**
	 * Relative path, resolved against the working directory; holds three lines: period, grade
	 * from, grade thru.
	 */
	private static final String SETUP = "txt/grHonorRoll.txt";
	/**
	 * load lowercases the chosen entry, so P1 reaches getHonorRoll as p1.
	 */
	private static final String[] PERIODS = { "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8", "S1", "S2", "S3", "S4", "F" };

	/**
	 * Same object as this; lets GrHonorRollWindowListener reach the frame through a field.
	 */
	JFrame thisFrame;
	private Master master;
	private JComboBox periodCombo = new JComboBox(PERIODS);
	private JTextField yearField = new JTextField(4);
	/**
	 * The 09 through 12 default stays when the setup file is missing or lacks that line.
	 */
	private JTextField gradeFromField = new JTextField("09", 2);
	private JTextField gradeThruField = new JTextField("12", 2);
	private DefaultTableModel model = new DefaultTableModel(new String[] { "SIDNO", "NAME", "GD", "HOMEROOM", "HONOR ROLL" }, 0);
	private JTable table = new JTable(model);

	public grHonorRoll(Master master)
	{
		super("Honor Roll");
		this.master = master;
		thisFrame = this;
		// The year always starts from the system year; it is not saved with the setup.
		yearField.setText(master.getSysYear());
		readSetupFromFile();
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Year:"));
		top.add(yearField);
		top.add(new JLabel("Period:"));
		top.add(periodCombo);
		top.add(new JLabel("Grades:"));
		top.add(gradeFromField);
		top.add(new JLabel("thru"));
		top.add(gradeThruField);
		JButton list = new JButton("List");
		list.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				load();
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
					System.out.println("grHonorRoll: " + pe.getMessage());
				}
			}
		});
		top.add(list);
		top.add(print);
		table.setEnabled(false);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		// The close box does nothing by itself; the listener added next saves and closes.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new GrHonorRollWindowListener(this));
		setSize(720, 500);
		setVisible(true);
	}

	private void load()
	{
		model.setRowCount(0);
		String year = yearField.getText().trim();
		String period = periodCombo.getSelectedItem().toString().toLowerCase();
		grGradeAssistant assistant = new grGradeAssistant(master);
		assistant.setEnvironment(year, master.getDistrict(), master.getSchool());
		try
		{
			// Only rows with a null stldate are read; to_number with mask 99 compares grades
			// numerically, so a range of 9 thru 12 matches stored 09, 10, 11 and 12.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT stsidno, stlname, stfname, stmidname, stgrade,"
					+ " sthomeroom FROM stu0001 WHERE stdistrict = ? AND stschool = ? AND styear = ? AND stldate IS NULL"
					+ " AND to_number(stgrade,'99') BETWEEN to_number(?,'99') AND to_number(?,'99') ORDER BY stgrade, stlname, stfname");
			ps.setString(1, master.getDistrict());
			ps.setString(2, master.getSchool());
			ps.setString(3, year);
			ps.setString(4, gradeFromField.getText().trim());
			ps.setString(5, gradeThruField.getText().trim());
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				String grade = rs.getString(5) == null ? "" : rs.getString(5).trim();
				String honor = assistant.getHonorRoll(grade, rs.getString(1), period);
				// A null or blank honor roll result means the student gets no row.
				if (honor == null || honor.trim().length() == 0)
					continue;
				// The name is built as last, first middle and trimmed, so a null middle name gives
				// Doe, Jane with no trailing space.
				model.addRow(new Object[] { rs.getString(1).trim(),
						(rs.getString(2).trim() + ", " + rs.getString(3).trim() + " " + (rs.getString(4) == null ? "" : rs.getString(4).trim())).trim(),
						grade, rs.getString(6) == null ? "" : rs.getString(6).trim(), honor.trim() });
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// The message is printed and any rows added before the failure stay in the table.
			System.out.println("grHonorRoll: " + e.getMessage());
		}
	}

	private void readSetupFromFile()
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(SETUP));
			// Lines are read in the order writeSetupToFile prints them; a missing line gives null
			// and leaves that field as it was.
			String period = br.readLine();
			String from = br.readLine();
			String thru = br.readLine();
			br.close();
			// A period not in PERIODS is ignored by the non-editable combo box, which keeps its
			// current choice.
			if (period != null)
				periodCombo.setSelectedItem(period.trim());
			if (from != null)
				gradeFromField.setText(from.trim());
			if (thru != null)
				gradeThruField.setText(thru.trim());
		}
		catch (Exception e)
		{
			// no saved setup yet
		}
	}

	/** Saves the period and grade range for the next time. */
	void writeSetupToFile()
	{
		try
		{
			// Creates the txt directory if needed; FileWriter then replaces any earlier contents.
			new File(SETUP).getParentFile().mkdirs();
			PrintWriter pw = new PrintWriter(new FileWriter(SETUP));
			pw.println(periodCombo.getSelectedItem());
			pw.println(gradeFromField.getText().trim());
			pw.println(gradeThruField.getText().trim());
			pw.close();
		}
		catch (Exception e)
		{
			System.out.println("grHonorRoll: " + e.getMessage());
		}
	}

	/** Closes the windows this one opened (print dialogs). */
	void closeAll()
	{
		// Disposes only windows owned by this frame; the caller closes the frame itself.
		java.awt.Window[] owned = getOwnedWindows();
		for (int i = 0; i < owned.length; i++)
			owned[i].dispose();
	}
}
