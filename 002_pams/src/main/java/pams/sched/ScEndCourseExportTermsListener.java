/*
 * Lets the course export window open the terms program through miscDoTerms when its terms button
 * fires; any failure is reported only on the console.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;

class ScEndCourseExportTermsListener implements ActionListener {
    ScEndCourseExportTermsListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Shows the wait cursor while miscDoTerms runs; the catch also restores the default cursor so a
    * failure never leaves it stuck.
    */
   public void actionPerformed(ActionEvent e) {
			try {
				adaptee.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				// Constructing miscDoTerms is the whole action, and no reference to it is kept.
				new miscDoTerms();

				adaptee.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} catch (Exception termsEx) {
				// Nothing is shown to the user on failure, unlike the fast loader's terms handler,
				// which opens a dialog.
				System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "
						+ termsEx);
				System.out.println("Unable to run program 'miscDoTerms'");
				adaptee.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
   }
}
