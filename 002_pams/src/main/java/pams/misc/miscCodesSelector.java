package pams.misc;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import pams.ui.UIButton;

/**
 * Modal list of the codes of one manual code list (e.g. "stu_programs"); the user picks any number
 * of them and presses OK. The constructor returns once the list is closed; get_selected_codes then
 * gives the code part (the first codeLength characters) of each entry picked.
 */
public class miscCodesSelector extends JDialog {

	private JList list;
	private int codeLength;
	private Vector selected = new Vector();

	public miscCodesSelector(String codeName, int codeLength) {
		// The dialog is modal with no owner, so the constructor waits at setVisible(true) until
		// the dialog is hidden.
		super((java.awt.Frame) null, "Select Codes", true);
		this.codeLength = codeLength;
		manualReader reader = new manualReader();
		reader.addSpace = false;
		list = new JList(reader.getVector(codeName));
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		UIButton okB = new UIButton("OK", "Use the codes selected");
		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				keepSelection();
				// OK copies the selection before hiding. Cancel and the window's close box only
				// hide the dialog, leaving the codes picked empty.
				setVisible(false);
			}
		});
		UIButton cancelB = new UIButton("Cancel", "Close without selecting codes");
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel();
		buttons.setBackground(PamsColors.panelbg);
		buttons.add(okB);
		buttons.add(cancelB);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JLabel(" Select one or more codes (Ctrl-click to add):"), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(400, 400);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void keepSelection() {
		// A new Vector each time, so a second OK does not add to the codes picked before.
		selected = new Vector();
		Object[] values = list.getSelectedValues();
		for (int i = 0; i < values.length; i++) {
			String entry = values[i].toString().trim();
			// Example: with codeLength 3, "ABC Advanced" gives "ABC". The cut part is trimmed
			// again, so with codeLength 4, "AB  x" gives "AB".
			if (entry.length() > codeLength)
				entry = entry.substring(0, codeLength);
			selected.addElement(entry.trim());
		}
	}

	/** The codes picked, empty when none were picked or the list was cancelled. */
	public Vector get_selected_codes() {
		return selected;
	}
}
