/*
 * Marks every row of the export course table as selected by writing true into column 0; if a write
 * throws, the exception is printed and later rows stay unchanged.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportSelAllListener implements ActionListener {
    ScEndCourseExportSelAllListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
			try {

				// Column 0 holds the row's selection flag; every row is set true in the model,
				// then repainted.
				int irw = adaptee.courseTbl.getRowCount();
				int ii;
				for (ii = 0; ii < irw; ii++) {
					adaptee.courseTbl.getModel().setValueAt(new Boolean(true), ii, 0);

				}
				// Repaint runs once after the loop, not once per row.
				adaptee.courseTbl.repaint();
			} catch (Exception sall) {
				sall.printStackTrace();
			}
   }
}
