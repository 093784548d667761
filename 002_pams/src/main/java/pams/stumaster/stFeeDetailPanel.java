/*
 * Shows and edits one numbered fee slot of a stu0001 record in a modal dialog. The slot number
 * picks which set of stfee columns is used. load fills the fields from that record. Save runs
 * save, which checks the numbers and the date and then writes the slot back. The dialog closes
 * only when that write succeeds. Because the dialog is modal, the constructor does not return
 * until it is closed.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PamsColors;

/**
 * Modal dialog for one fee slot ("1" to "20") of a student master record: the fee type, the
 * amount, the total paid and the close date, with a payment to add to the total. Save writes
 * the slot back to the record; the constructor returns once the dialog is closed.
 */
public class stFeeDetailPanel extends JDialog {

	private String recnum;
	private int slot;
	private JTextField typeT = new JTextField(20);
	private JTextField amountT = new JTextField(10);
	private JTextField paidT = new JTextField(10);
	private JTextField paymentT = new JTextField(10);
	private JTextField closeT = new JTextField(10);

	/**
	 * The slot text must be a plain integer. Otherwise Integer.parseInt throws before any window
	 * is built.
	 */
	public stFeeDetailPanel(String recnum, String slot) {
		super((java.awt.Frame) null, "Fee " + slot, true);
		this.recnum = recnum == null ? "" : recnum.trim();
		// The column suffix is one less than the slot shown. For example, slot "3" reads and
		// writes stfee2, stfeeamount2, stfeetotalpayment2 and stfeeclosedate2.
		this.slot = Integer.parseInt(slot.trim()) - 1;
		// A blank recnum returns after the message and before the fields are built, so the dialog
		// is never shown.
		if (this.recnum.equals("")) {
			JOptionPane.showMessageDialog(null, "No student is loaded.", "Fee " + slot, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The total can only grow through the Payment field, which save adds to it.
		paidT.setEditable(false);
		JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
		fields.setBackground(PamsColors.panelbg);
		fields.add(new JLabel("Fee:"));
		fields.add(typeT);
		fields.add(new JLabel("Amount:"));
		fields.add(amountT);
		fields.add(new JLabel("Total paid:"));
		fields.add(paidT);
		fields.add(new JLabel("Payment:"));
		fields.add(paymentT);
		fields.add(new JLabel("Close date (MM/DD/YYYY):"));
		fields.add(closeT);
		JButton saveB = new JButton("Save");
		JButton cancelB = new JButton("Cancel");
		saveB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (save()) dispose();
			}
		});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.setBackground(PamsColors.panelbg);
		buttons.add(saveB);
		buttons.add(cancelB);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		load();
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void load() {
		try {
			// The date comes back as MM/DD/YYYY text, the same pattern save parses and writes back
			// with to_date.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT stfee" + slot + ", stfeeamount" + slot
					+ ", stfeetotalpayment" + slot + ", to_char(stfeeclosedate" + slot + ",'MM/DD/YYYY') FROM stu0001 WHERE recnum = ?");
			ps.setInt(1, Integer.parseInt(recnum));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				typeT.setText(text(rs.getString(1)));
				amountT.setText(text(rs.getString(2)));
				paidT.setText(text(rs.getString(3)));
				closeT.setText(text(rs.getString(4)));
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Writes the slot: the payment is added to the total paid; blank numbers count as none. */
	private boolean save() {
		// All parsing comes before the UPDATE is prepared. A bad amount, payment or date therefore
		// reaches the catch with nothing written, and the dialog stays open.
		try {
			double amount = number(amountT.getText());
			// For example, a total paid of 25 and a payment of 10 store 35, while a blank payment
			// adds 0.
			double paid = number(paidT.getText()) + number(paymentT.getText());
			String close = closeT.getText().trim();
			if (!close.equals("")) new SimpleDateFormat("MM/dd/yyyy").parse(close);
			// nullif turns a blank close date into NULL, so clearing the field clears the stored
			// date.
			PreparedStatement ps = Master.getConnection().prepareStatement("UPDATE stu0001 SET stfee" + slot + " = ?, stfeeamount"
					+ slot + " = ?, stfeetotalpayment" + slot + " = ?, stfeeclosedate" + slot + " = to_date(nullif(?, ''),'MM/DD/YYYY') "
					+ "WHERE recnum = ?");
			ps.setString(1, typeT.getText().trim());
			ps.setDouble(2, amount);
			ps.setDouble(3, paid);
			ps.setString(4, close);
			ps.setInt(5, Integer.parseInt(recnum));
			ps.executeUpdate();
			ps.close();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "The fee was not saved: " + e.getMessage(), "Fee", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	private static double number(String s) {
		s = s == null ? "" : s.trim();
		return s.equals("") ? 0 : Double.parseDouble(s);
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}
