/*
 * Runs the terms screen from the homeroom teacher fast loader, showing a wait cursor while
 * miscDoTerms is built and reporting any failure both on the console and in a dialog.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;
import pams.misc.showDialog;

class ScHRoomTeaFastLoaderTermsListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderTermsListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // The wait cursor stays set if miscDoTerms throws, because the reset line is then
         // skipped.
         this.loader.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         // Constructing miscDoTerms is the whole action, and no reference to it is kept.
         new miscDoTerms();
         this.loader.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch (Exception termsEx) {
         // The console messages are printed before the dialog is created.
         System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
         System.out.println("Unable to run program 'miscDoTerms'");
         // Failures building the terms screen end in a modal dialog on the loader pane.
         this.loader.myDialog = new showDialog(this.loader.thisPane, "Unable to process the terms", true);
      }

   }
}
