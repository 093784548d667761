/*
 * Opens the help screen for the homeroom teacher fast loader, naming the help topic by a fixed key
 * and wrapping the call in a wait cursor.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

class ScHRoomTeaFastLoaderHelpListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderHelpListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // Cursor type 3 is the wait cursor and 0 is the default cursor; the cursor is reset only
         // when help opens without an exception.
         this.loader.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         // The constructor creates the help window; the local reference is held only so it can be
         // cleared right after.
         ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscHRoomTeaFastLoader");
         this.loader.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         appHelp = null;
      } catch (Exception helpEx) {
         // Both console lines are printed before the dialog is created.
         System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
         System.out.println("Unable to show the help program");
         // Any failure opening help is reported in a modal dialog on the loader pane instead of
         // being passed on.
         this.loader.myDialog = new showDialog(this.loader.thisPane, "Unable to process the help system", true);
      }

   }
}
