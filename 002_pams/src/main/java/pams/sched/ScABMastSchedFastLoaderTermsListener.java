/*
 * Handles the terms button by creating a miscDoTerms object while the loader shows a wait cursor.
 * Any exception is printed, and a fixed message is shown in a showDialog on the loader's thisPane;
 * the exception text itself is not shown to the user.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;
import pams.misc.showDialog;

class ScABMastSchedFastLoaderTermsListener implements ActionListener {

		final scABMastSchedFastLoader loader;

		ScABMastSchedFastLoaderTermsListener(scABMastSchedFastLoader scabmastschedfastloader) {
				loader = scabmastschedfastloader;
		}

		/**
		 * The same wait-cursor pattern as the help button applies. If miscDoTerms throws, the
		 * cursor is not reset to default.
		 */
		public void actionPerformed(ActionEvent e5) {
				try {
						loader.setCursor(new Cursor(Cursor.WAIT_CURSOR));

						// The object is created only for its constructor's effect, and
						// miscDoTerms2 is not read afterwards.
						miscDoTerms miscDoTerms2 = new miscDoTerms();
						loader.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception termsEx) {
  					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            showDialog errDia = new showDialog(loader.thisPane, "Unable to process the terms", true);
				}
		}
}
