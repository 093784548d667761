/*
 * Shows a small dialog with hour and minute combo boxes and an OK button. On OK it writes the
 * chosen time as HH:mm into a caller's text field and moves focus to a caller's label. The
 * constructor checks the given time, then builds and shows the dialog at once through
 * displayTimeRange. The label, field, button and dialog are kept in static fields, so opening a
 * new dialog disposes the previous one and the handlers act on the latest. Closing the window
 * leaves the field as it was.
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

public class GetATime extends JFrame implements FocusListener {
	private String hourMin;
	private String timeOutput;
	private String hourOnly;
	private String minuteOnly;
	private String schoolHour;
	private String schoolMinute;

	private PAMSComboBox minBox;
	private PAMSComboBox hourBox;

	private static JLabel lab;
	private static JButton jbtn;
	private static JTextField jtf;
	private static String selectedHour;
	private static String selectedMin;
	private static JDialog timeDialog;

	public Color greenColor = new Color(102,153,153);

	public GetATime(String time, JTextField textField, JLabel label) {
		// Only the length is checked: "9:00" becomes "09:00", while any five characters pass, so
		// "12345" is later split into hour "12" and minute "45".
		if (time.trim().length() != 5) time = "09:00";

		displayTimeRange(time,textField,label);
	}


	public JDialog displayTimeRange(String currentMilitaryTime,
		JTextField textFieldForSettingNewTime,
		JLabel labelToGainFocus) {

		// if timeDialog exist, get rid of old one first
		if (timeDialog != null) timeDialog.dispose();

		lab = labelToGainFocus;
		lab.addFocusListener(this);

		jtf = textFieldForSettingNewTime;

		// Determine current hour and min and display that number first on combo lists

		String parsedHour = currentMilitaryTime.trim().substring(0,2);
		String parsedMin = currentMilitaryTime.trim().substring(3);

	        Vector hourVec = new Vector(1,1);
		// The current hour leads the list so the box opens on it; it is also listed again in its
		// normal place.
		hourVec.addElement(parsedHour);
		// A blank hour or minute makes OK clear the field.
		hourVec.addElement("");

		// print out 2 digit section to combo box vector for hours
		hourVec.addElement("00");
		hourVec.addElement("01");
		hourVec.addElement("02");
		hourVec.addElement("03");
		hourVec.addElement("04");
		hourVec.addElement("05");
		hourVec.addElement("06");
		hourVec.addElement("07");
		hourVec.addElement("08");
		hourVec.addElement("09");

		hourVec.addElement("10");
		hourVec.addElement("11");
		hourVec.addElement("12");
		hourVec.addElement("13");
		hourVec.addElement("14");
		hourVec.addElement("15");
		hourVec.addElement("16");
		hourVec.addElement("17");
		hourVec.addElement("18");
		hourVec.addElement("19");

		hourVec.addElement("20");
		hourVec.addElement("21");
		hourVec.addElement("22");
		hourVec.addElement("23");

		// Hours run from 00 to 23 and minutes below from 00 to 59, each list placed after the
		// current value and the blank.
		hourBox = new PAMSComboBox(hourVec);
		hourBox.addItemListener(
			new ItemListener() { public void itemStateChanged(ItemEvent ie) {hourBox_itemStateChanged(ie);} }
		);

		Vector minVec = new Vector(1,1);
		minVec.addElement(parsedMin);
		minVec.addElement("");

		// print out 2 digit section to combo box vector for min
		minVec.addElement("00");
		minVec.addElement("01");
		minVec.addElement("02");
		minVec.addElement("03");
		minVec.addElement("04");
		minVec.addElement("05");
		minVec.addElement("06");
		minVec.addElement("07");
		minVec.addElement("08");
		minVec.addElement("09");

		minVec.addElement("10");
		minVec.addElement("11");
		minVec.addElement("12");
		minVec.addElement("13");
		minVec.addElement("14");
		minVec.addElement("15");
		minVec.addElement("16");
		minVec.addElement("17");
		minVec.addElement("18");
		minVec.addElement("19");

		minVec.addElement("20");
		minVec.addElement("21");
		minVec.addElement("22");
		minVec.addElement("23");
		minVec.addElement("24");
		minVec.addElement("25");
		minVec.addElement("26");
		minVec.addElement("27");
		minVec.addElement("28");
		minVec.addElement("29");

		minVec.addElement("30");
		minVec.addElement("31");
		minVec.addElement("32");
		minVec.addElement("33");
		minVec.addElement("34");
		minVec.addElement("35");
		minVec.addElement("36");
		minVec.addElement("37");
		minVec.addElement("38");
		minVec.addElement("39");

		minVec.addElement("40");
		minVec.addElement("41");
		minVec.addElement("42");
		minVec.addElement("43");
		minVec.addElement("44");
		minVec.addElement("45");
		minVec.addElement("46");
		minVec.addElement("47");
		minVec.addElement("48");
		minVec.addElement("49");

		minVec.addElement("50");
		minVec.addElement("51");
		minVec.addElement("52");
		minVec.addElement("53");
		minVec.addElement("54");
		minVec.addElement("55");
		minVec.addElement("56");
		minVec.addElement("57");
		minVec.addElement("58");
		minVec.addElement("59");

		minBox = new PAMSComboBox(minVec);

		minBox.addItemListener(
			new ItemListener() { public void itemStateChanged(ItemEvent ie) {minBox_itemStateChanged(ie);} }
		);

		jbtn = new JButton("OK");
		// Alt+K presses the button.
		jbtn.setMnemonic('K');

		jbtn.addActionListener(
			new ActionListener() { public void actionPerformed(ActionEvent ae) {jbtn_actionPerformed(ae);} }
		);
		// Any character typed while the button has focus commits the time the same way as OK.
		jbtn.addKeyListener(
			new KeyAdapter() { public void keyTyped(KeyEvent ke) {jbtn_keyTyped(ke);} }
		);

		timeDialog = new JDialog();
		timeDialog.setSize(170,50);
		timeDialog.setTitle("Select Time");

		timeDialog.addWindowListener(
			new WindowAdapter() { public void windowClosing(WindowEvent we) {timeDialog_windowClosing(we);} }
		);

		// One row of three cells: hour, minute, then OK.
		timeDialog.getContentPane().setLayout(new GridLayout(1,3));
		timeDialog.getContentPane().add(hourBox);
		timeDialog.getContentPane().add(minBox);
		timeDialog.getContentPane().add(jbtn);

		timeDialog.setLocationRelativeTo(textFieldForSettingNewTime);
		// The dialog is modeless, so this returns at once and the field is written later by the
		// handlers.
		timeDialog.show();

		return timeDialog;

	}


	/**
	 * Closing the window dismisses the dialog without writing the field and returns focus to the
	 * label.
	 */
	static void timeDialog_windowClosing(WindowEvent me) {
		if (timeDialog != null) {
			timeDialog.dispose();
			lab.grabFocus();
		}
	}

	void minBox_itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == minBox) selectedMin = (String)minBox.getSelectedItem();
	}

	void hourBox_itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == hourBox) selectedHour = (String)hourBox.getSelectedItem();
	}

	void jbtn_actionPerformed(ActionEvent ae) {
		if (ae.getSource() == jbtn) {
			// Both boxes are read directly so an unchanged first entry still counts; opening on
			// 09:00 and pressing OK writes "09:00".
			selectedHour = (String)hourBox.getSelectedItem();
			selectedMin = (String)minBox.getSelectedItem();
			// The non-short-circuit | evaluates both tests; if either part is blank, such as hour
			// "14" with minute "", the field is cleared rather than set to "14:".
			if (selectedHour.equals("") | selectedMin.equals("")) jtf.setText("");
			else jtf.setText(selectedHour+":"+selectedMin);
			timeDialog.dispose();
			lab.grabFocus();
		}
	}

	void jbtn_keyTyped(KeyEvent ke) {
		if (ke.getSource() == jbtn) {
			// Same steps as the OK action, reached through the key listener.
			selectedHour = (String)hourBox.getSelectedItem();
			selectedMin = (String)minBox.getSelectedItem();
			if (selectedHour.equals("") | selectedMin.equals("")) jtf.setText("");
			else jtf.setText(selectedHour+":"+selectedMin);
			timeDialog.dispose();
			lab.grabFocus();
		};
	}


	void hourBox_keyTyped(KeyEvent ke) {
		if (ke.getSource() == hourBox) { };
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
