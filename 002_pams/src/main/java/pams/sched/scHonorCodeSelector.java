/*
 * Dialog with one check box for "No honor code" and one for each non-blank line of the manual
 * list, each keyed by the line's first character. A box starts checked when its code appears in
 * the codes passed in. OK joins the codes of the checked boxes, in list order, into honorCodesS
 * and hides the dialog; Cancel only hides it, leaving the passed-in codes. The constructor shows
 * the dialog itself.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import pams.misc.manualReader;

/**
 * Chooses the honor codes (the one character course comment codes of the manual list
 * [honorcodes]) the course catalog shows; "no code" stands as a blank. honorCodesS holds the
 * chosen codes, e.g. "47" or " 4"; OK keeps the choice, Cancel the codes it opened with.
 */
public class scHonorCodeSelector extends JDialog {

	/**
	 * Starts as the old codes ('' for null) and is changed only by OK.
	 */
	public String honorCodesS;
	/**
	 * boxes and codes are parallel lists: box i stands for code i.
	 */
	private Vector boxes = new Vector();
	private Vector codes = new Vector();

	public scHonorCodeSelector(Frame owner, String oldCodes, boolean modal) {
		super(owner, "Honor Codes", modal);
		honorCodesS = oldCodes == null ? "" : oldCodes;
		JPanel list = new JPanel(new GridLayout(0, 1));
		// The blank code comes first, so it leads honorCodesS, e.g. " 4" when no code and 4 are
		// chosen.
		add(list, " ", "No honor code");
		Vector lines = new manualReader().getVector("honorcodes");
		for (int i = 0; lines != null && i < lines.size(); i++) {
			String line = String.valueOf(lines.get(i)).trim();
			if (line.length() > 0) {
				// Only the first character is the code; the whole line becomes the label.
				add(list, line.substring(0, 1), line);
			}
		}
		for (int i = 0; i < boxes.size(); i++) {
			list.add((JCheckBox) boxes.get(i));
		}
		JPanel buttons = new JPanel(new FlowLayout());
		JButton okB = new JButton("OK");
		JButton cancelB = new JButton("Cancel");
		buttons.add(okB);
		buttons.add(cancelB);
		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String s = "";
				for (int i = 0; i < boxes.size(); i++) {
					if (((JCheckBox) boxes.get(i)).isSelected()) {
						s += codes.get(i);
					}
				}
				honorCodesS = s;
				setVisible(false);
			}
		});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(list, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	private void add(JPanel list, String code, String label) {
		codes.add(code);
		// A box is checked when its code occurs in the old codes. The blank box needs a space in
		// them, so old codes " 4" check both "No honor code" and the box for code 4.
		boxes.add(new JCheckBox(label, honorCodesS.indexOf(code) > -1 && (code.trim().length() > 0 || honorCodesS.length() > 0)));
	}
}
