/*
 * Builds a window whose Queue Message button reads the message text and code and checks them. It
 * then walks the district's employees in personalinfo and hands one messenger record per employee
 * to cmSchoolMessenger.commitData. Finally it reports and returns how many were queued.
 */
package pams.communications;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.belbetec.PamsDataTypes.Types.secAdd;

import pams.Master;
import pams.misc.PamsColors;

/**
 * Employee event announcements: a message (arena EM, a 3-digit code) queued in the messenger
 * file for every employee of the district (personalinfo), with the employee's first phone
 * number and e-mail address, to be sent with the next call list.
 */
public class cmEmployeeEvents extends JFrame {

	private Master master;
	/**
	 * Defaults to 900. queue() accepts any three characters, because it checks only the length.
	 */
	private JTextField codeT = new JTextField("900", 3);
	private JTextArea messageA = new JTextArea(8, 50);

	public cmEmployeeEvents(Master m) {
		super("Employee Events Announcements");
		master = m;
		messageA.setLineWrap(true);
		messageA.setWrapStyleWord(true);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.setBackground(PamsColors.panelbg);
		top.add(new JLabel("Message code"));
		top.add(codeT);
		JButton queue = new JButton("Queue Message");
		queue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				queue();
			}
		});
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		top.add(queue);
		top.add(close);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(messageA), BorderLayout.CENTER);
		setSize(650, 300);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/** Queues the message for each employee; returns how many were queued. */
	int queue() {
		String text = messageA.getText().trim();
		String code = codeT.getText().trim();
		if (text.equals("") || code.length() != 3) {
			JOptionPane.showMessageDialog(this, "Enter the message and a 3-digit message code.");
			return 0;
		}
		// Without a Master, a new secAdd supplies the district, school and year. A null district
		// is turned into an empty string before the query.
		secAdd sa = master == null ? new secAdd() : master.getSA();
		String district = sa.getDistrict() == null ? "" : sa.getDistrict().trim();
		int count = 0;
		try {
			cmSchoolMessenger messenger = new cmSchoolMessenger();
			// The coalesce/btrim test skips employees whose pesid is null or blank, so every
			// queued message carries an ID.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT pesid, pelastname, pefirstname, "
				+ "pecommunicationno1, peemail FROM personalinfo WHERE pedistrict = ? AND coalesce(btrim(pesid), '') <> '' "
				+ "ORDER BY pelastname, pefirstname");
			ps.setString(1, district);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Writes one messenger record per employee: arena EM, the entered code, the first
				// communication number as the phone, the e-mail and the message text, with the
				// name passed as "last, first".
				messenger.commitData(district, sa.getSchool(), sa.getCurrentYear(), rs.getString(1),
					rs.getString(2) + ", " + rs.getString(3), "EM", code, rs.getString(4), rs.getString(5), "EN", text);
				count++;
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		JOptionPane.showMessageDialog(this, count + " employee message(s) queued.");
		// The same count is returned to the caller, including a partial count after an error.
		return count;
	}
}
