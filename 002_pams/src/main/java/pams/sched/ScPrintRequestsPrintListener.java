/*
 * Reads three check boxes into the owner's demographic, courseSelection and printSocials flags
 * before either print job runs.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Print: takes the chosen form types, prints the forms of the chosen students (the text version
 * when "non graphic" is checked) and closes the print setup.
 */
class ScPrintRequestsPrintListener implements ActionListener {
	final scPrintRequests requests;

	ScPrintRequestsPrintListener(scPrintRequests owner) {
		requests = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		requests.demographic = requests.DemographicCB.isSelected();
		requests.courseSelection = requests.CourseSelCB.isSelected();
		requests.printSocials = requests.printSocialCB.isSelected();
		// The dialog is hidden before printing but disposed only after the chosen job returns.
		requests.requestDial.setVisible(false);
		if (requests.graphicsCB.isSelected()) {
			requests.nonGraphPrintJob();
		} else {
			requests.FullPrintJob();
		}
		requests.requestDial.dispose();
	}
}
