/*
 * Clears every row's selection flag in the export course table; if a write fails, the exception is
 * printed and the rows after it stay unchanged.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportClearAllListener implements ActionListener {
    ScEndCourseExportClearAllListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
			try {

				// Clears column 0, the selection flag, on every row in the model, then repaints
				// the table.
				int irw = adaptee.courseTbl.getRowCount();
				int ii;
				for (ii = 0; ii < irw; ii++) {
					// Each write stores a Boolean false in column 0; with no rows the loop is
					// skipped and only the repaint runs.
					adaptee.courseTbl.getModel().setValueAt(new Boolean(false), ii, 0);
				}
				adaptee.courseTbl.repaint();

			} catch (Exception sall) {
				sall.printStackTrace();
			}
   }
}
