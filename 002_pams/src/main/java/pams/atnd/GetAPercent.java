/*
 * Shows a small dialog with a combo box of percent strings and an OK button. On OK it copies the
 * chosen string into a caller's text field and moves focus to a caller's label. The constructor
 * builds and shows the dialog at once through displayRange. The label, field, button and dialog
 * are held in static fields, so a new dialog disposes the one before it and the handlers act on
 * the latest. The UI lives in a separate JDialog rather than in the frame this class extends.
 */
package pams.atnd;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pams.misc.PAMSComboBox;

public class GetAPercent extends JFrame implements FocusListener {
	private String hourMin;
	private String timeOutput;
	private String hourOnly;
	private String minuteOnly;
	private String schoolHour;
	private String schoolMinute;

	private PAMSComboBox minBox;
	private PAMSComboBox percentBox;

	private static JLabel lab;
	private static JButton jbtn;
	private static JTextField jtf;
	/**
	 * Last chosen value, set by the item listener and again by the OK handlers just before the
	 * field is written.
	 */
	private static String selectedPercent;
	private static String selectedMin;
	/**
	 * Shared across instances so displayRange can find and dispose a dialog opened by an earlier
	 * instance.
	 */
	private static JDialog percentDialog;

	public Color greenColor = new Color(102,153,153);

	public GetAPercent(String defNumber, JTextField textField, JLabel label) {
		// An absent value becomes "0", so the box then opens on "0", not on the list entry "00".
		if (defNumber == null || defNumber.equals("")) defNumber = "0";

		displayRange(defNumber,textField,label);
	}


	public JDialog displayRange(String currentPercent,
		JTextField textFieldForSettingNewPercent,
		JLabel labelToGainFocus) {

		// if percentDialog exists, get rid of old one first
		if (percentDialog != null) percentDialog.dispose();

		lab = labelToGainFocus;
		// Every call adds another focus listener to the label; the listener methods below only
		// inspect the event source.
		lab.addFocusListener(this);

		jtf = textFieldForSettingNewPercent;

		// Display the current percent first on combo list

		Vector percentVec = new Vector(1,1);
		// The current value goes first so the box opens on it; it also stays in its normal place,
		// so "45" is listed twice.
		percentVec.addElement(currentPercent);
		// Choosing this blank entry and pressing OK clears the text field.
		percentVec.addElement("");

		// print out 2 digit section to combo box vector for Percent
		percentVec.addElement("00");
		percentVec.addElement("01");
		percentVec.addElement("02");
		percentVec.addElement("03");
		percentVec.addElement("04");
		percentVec.addElement("05");
		percentVec.addElement("06");
		percentVec.addElement("07");
		percentVec.addElement("08");
		percentVec.addElement("09");

		percentVec.addElement("10");
		percentVec.addElement("11");
		percentVec.addElement("12");
		percentVec.addElement("13");
		percentVec.addElement("14");
		percentVec.addElement("15");
		percentVec.addElement("16");
		percentVec.addElement("17");
		percentVec.addElement("18");
		percentVec.addElement("19");

		percentVec.addElement("20");
		percentVec.addElement("21");
		percentVec.addElement("22");
		percentVec.addElement("23");
		percentVec.addElement("24");
		percentVec.addElement("25");
		percentVec.addElement("26");
		percentVec.addElement("27");
		percentVec.addElement("28");
		percentVec.addElement("29");

		percentVec.addElement("30");
		percentVec.addElement("31");
		percentVec.addElement("32");
		percentVec.addElement("33");
		percentVec.addElement("34");
		percentVec.addElement("35");
		percentVec.addElement("36");
		percentVec.addElement("37");
		percentVec.addElement("38");
		percentVec.addElement("39");

		percentVec.addElement("40");
		percentVec.addElement("41");
		percentVec.addElement("42");
		percentVec.addElement("43");
		percentVec.addElement("44");
		percentVec.addElement("45");
		percentVec.addElement("46");
		percentVec.addElement("47");
		percentVec.addElement("48");
		percentVec.addElement("49");

		percentVec.addElement("50");
		percentVec.addElement("51");
		percentVec.addElement("52");
		percentVec.addElement("53");
		percentVec.addElement("54");
		percentVec.addElement("55");
		percentVec.addElement("56");
		percentVec.addElement("57");
		percentVec.addElement("58");
		percentVec.addElement("59");

		percentVec.addElement("60");
		percentVec.addElement("61");
		percentVec.addElement("62");
		percentVec.addElement("63");
		percentVec.addElement("64");
		percentVec.addElement("65");
		percentVec.addElement("66");
		percentVec.addElement("67");
		percentVec.addElement("68");
		percentVec.addElement("69");

		percentVec.addElement("70");
		percentVec.addElement("71");
		percentVec.addElement("72");
		percentVec.addElement("73");
		percentVec.addElement("74");
		percentVec.addElement("75");
		percentVec.addElement("76");
		percentVec.addElement("77");
		percentVec.addElement("78");
		percentVec.addElement("79");

		percentVec.addElement("80");
		percentVec.addElement("81");
		percentVec.addElement("82");
		percentVec.addElement("83");
		percentVec.addElement("84");
		percentVec.addElement("85");
		percentVec.addElement("86");
		percentVec.addElement("87");
		percentVec.addElement("88");
		percentVec.addElement("89");

		percentVec.addElement("90");
		percentVec.addElement("91");
		percentVec.addElement("92");
		percentVec.addElement("93");
		percentVec.addElement("94");
		percentVec.addElement("95");
		percentVec.addElement("96");
		percentVec.addElement("97");
		percentVec.addElement("98");
		percentVec.addElement("99");

		// The list runs from 00 to 99 and then 100, giving 101 entries after the current value and
		// the blank.
		percentVec.addElement("100");
		percentBox = new PAMSComboBox(percentVec);
		percentBox.addItemListener(
			new ItemListener() { public void itemStateChanged(ItemEvent ie) {percentBox_itemStateChanged(ie);} }
		);

		jbtn = new JButton("OK");
		// Alt+K presses the button.
		jbtn.setMnemonic('K');

		jbtn.addActionListener(
			new ActionListener() { public void actionPerformed(ActionEvent ae) {jbtn_actionPerformed(ae);} }
		);
		// Any character typed while the button has focus commits the value the same way as OK.
		jbtn.addKeyListener(
			new KeyAdapter() { public void keyTyped(KeyEvent ke) {jbtn_keyTyped(ke);} }
		);

		percentDialog = new JDialog();
		percentDialog.setSize(170,50);
		percentDialog.setTitle("Select Percent");

		percentDialog.addWindowListener(
			new WindowAdapter() { public void windowClosing(WindowEvent we) {percentDialog_windowClosing(we);} }
		);

		// One row of two cells: the combo box on the left and OK on the right.
		percentDialog.getContentPane().setLayout(new GridLayout(1,2));
		percentDialog.getContentPane().add(percentBox);
		percentDialog.getContentPane().add(jbtn);

		percentDialog.setLocationRelativeTo(textFieldForSettingNewPercent);
		// The dialog is modeless, so this returns at once; the field is only written later by the
		// OK handlers.
		percentDialog.show();

		return percentDialog;

	}


	/**
	 * Closing the window dismisses the dialog without touching the text field and returns focus to
	 * the label.
	 */
	static void percentDialog_windowClosing(WindowEvent me) {
		if (percentDialog != null) {
			percentDialog.dispose();
			lab.grabFocus();
		}
	}

	void percentBox_itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == percentBox) selectedPercent = (String)percentBox.getSelectedItem();
	}

	void jbtn_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == jbtn) {
			// The box is read directly here, so the value is right even when no item event fired,
			// as when the user accepts the first entry unchanged.
			selectedPercent = (String)percentBox.getSelectedItem();
			// The blank entry leaves the field empty; any other entry is copied as it is.
			if (selectedPercent.equals("")) jtf.setText("");
			else jtf.setText(selectedPercent);
			// After the value is written the dialog goes away and focus moves to the caller's
			// label.
			percentDialog.dispose();
			lab.grabFocus();
		}
	}

	void jbtn_keyTyped(KeyEvent ke) {
		if (ke.getSource() == jbtn) {
			// Same steps as the OK action, reached through the key listener.
			selectedPercent = (String)percentBox.getSelectedItem();
			if (selectedPercent.equals("")) jtf.setText("");
			else jtf.setText(selectedPercent);
			percentDialog.dispose();
			lab.grabFocus();
		};
	}


	void percentBox_keyTyped(KeyEvent ke) {
		if (ke.getSource() == percentBox) { };
	}

	public void focusGained(FocusEvent fe) {
		Object ob = fe.getSource();
		if (ob == lab) { };
	}

	public void focusLost(FocusEvent fe) {
		Object ob = fe.getSource();
		if (ob == lab) { };
	}

}
