/*
 * Window listener for the reports form's message dialog. On close it disposes only that dialog.
 * Both references are fixed at construction.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

// disposes the message dialog when it is closed
class HeReportsMessWindowListener extends WindowAdapter {
  /**
   * The dialog that this listener disposes when it is closed.
   */
  final JDialog messWindow;
  final heReports reports;
  /**
   * Takes the owning reports form and the dialog to dispose. Both stay fixed for the listener's
   * life.
   */
  HeReportsMessWindowListener(heReports reports, JDialog messWindow) {
    super();
    this.reports = reports;
    this.messWindow = messWindow;
  }
  /**
   *  windowClosing() method 
   */
  public void windowClosing (WindowEvent we) {
    // Closing the message dialog disposes it and leaves the reports form open.
    messWindow.dispose(); // TERMINATE
  }
}
