/*
 * Each action event disposes the discReports owner fixed at construction; the event itself is not
 * inspected, so any source wired to this listener closes the whole window.
 */
package pams.disc;

import javax.swing.JComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the reports window; the schoolFROM field is read by the callback that holds this listener
 * as its owner.
 */
@SuppressWarnings("serial")
class DiscReportsCloseListener implements ActionListener {
	final discReports reports;
	JComboBox schoolFROM;
	DiscReportsCloseListener(discReports reports) { this.reports = reports; }
	@Override
	public void actionPerformed(ActionEvent ae) {
		reports.dispose();
	}
}
