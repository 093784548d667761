/*
 * Fills a window's table with the active 12th graders of the logged-in school and district for the
 * entered year, one row per student. Each student's units earned are summed from their transcript
 * rows and compared with a single district total required by the end of 12th grade. The student's
 * exit exam result is looked up as well. Audit clears the table and rebuilds it, and Print sends
 * the table as shown to the printer.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.transcripts.trExitExam;
import PamsCoreLib.transcripts.trGradRequirements;
import PamsCoreLib.transcripts.trTranscriptWorkstationLogic;

/**
 * Graduate index audit: the school's 12th graders with what graduation rests on, from their
 * transcripts: the Carnegie units earned, the units the district requires by the end of 12th
 * grade (the Carnegie units report's requirements), whether the exit exam is passed, and whether
 * the student is short of either.
 */
public class trGradIndexAudit extends JFrame
{
	private Master master;
	/**
	 * Starts as the system year; its trimmed text is the year the student query filters on.
	 */
	private JTextField yearField = new JTextField(4);
	private DefaultTableModel model = new DefaultTableModel(new String[] { "SIDNO", "NAME", "UNITS EARNED", "UNITS REQUIRED",
			"EXIT EXAM", "STATUS" }, 0);
	private JTable table = new JTable(model);

	public trGradIndexAudit(Master master)
	{
		super("Graduate Index Audit");
		this.master = master;
		yearField.setText(master.getSysYear());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Year:"));
		top.add(yearField);
		JButton run = new JButton("Audit");
		run.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				audit();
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
					System.out.println("trGradIndexAudit: " + pe.getMessage());
				}
			}
		});
		top.add(run);
		top.add(print);
		// Disabled so the audit results cannot be edited or selected in the table.
		table.setEnabled(false);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(760, 500);
		setVisible(true);
	}

	private void audit()
	{
		// Clearing first keeps a repeated Audit from appending a second copy of every student.
		model.setRowCount(0);
		String district = master.getDistrict();
		trGradRequirements req = new trGradRequirements(0, new miscPreferences(district, master.getSchool(),
				master.getloginID(), Master.getConnection()), "trCarniUnits");
		// Computed once per audit, before the loop, so every student is compared with the same
		// total.
		double required = req.getTotalErn12th();
		try
		{
			// Only students with no leave date are listed, ordered by last then first name.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT stsidno, stlname, stfname FROM stu0001"
					+ " WHERE stdistrict = ? AND stschool = ? AND styear = ? AND stgrade = '12' AND stldate IS NULL"
					+ " ORDER BY stlname, stfname");
			ps.setString(1, district);
			ps.setString(2, master.getSchool());
			ps.setString(3, yearField.getText().trim());
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				// Trimmed because the same value is the key for the transcript and exit exam
				// lookups.
				String sidno = rs.getString(1).trim();
				HashMap map = new HashMap();
				map.put("district", district);
				map.put("sidno", sidno);
				Vector rows = trTranscriptWorkstationLogic.getData(Master.getConnection(), map, master.getSA()).get_ROWS();
				double earned = 0;
				for (int i = 0; i < rows.size(); i++)
				{
					try
					{
						// Column 16 of each transcript row is taken as units; a value that does
						// not parse adds nothing, so "1.0", "0.5", "n/a" give 1.5.
						earned += Double.parseDouble(((Vector)rows.get(i)).get(16).toString());
					}
					catch (NumberFormatException e)
					{
					}
				}
				boolean exam = trExitExam.exam_check(new PCLDataLink(Master.getConnection()), district, sidno);
				// ON TRACK needs both checks, so 22.5 earned against 24 required is SHORT even
				// with the exam passed.
				model.addRow(new Object[] { sidno, rs.getString(2).trim() + ", " + rs.getString(3).trim(),
						trTranscriptWorkstation.formatNumber(String.valueOf(earned)),
						trTranscriptWorkstation.formatNumber(String.valueOf(required)), exam ? "PASSED" : "NOT PASSED",
						(earned >= required && exam) ? "ON TRACK" : "SHORT" });
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// The error is only printed, and rows already added before the failure stay in the
			// table.
			System.out.println("trGradIndexAudit: " + e.getMessage());
		}
	}
}
