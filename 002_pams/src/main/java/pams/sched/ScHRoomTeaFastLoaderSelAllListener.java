/*
 * Marks every student row in the fast loader's table as selected by writing true into the column
 * headed SEL, then refreshes the table display.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScHRoomTeaFastLoaderSelAllListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderSelAllListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // The SEL column index is looked up again for every row; the rows are set through the
         // model, not the view.
         for(int row = 0; row < this.loader.stusTbl.getRowCount(); ++row) {
            // Rows are counted on the view but written through the model, so every row is reached
            // only when the two hold the same rows.
            this.loader.stusTbl.getModel().setValueAt(new Boolean(true), row, this.loader.getStuTblColNumByHeadName("SEL"));
         }

         // repaint and revalidate make the new check marks visible at once.
         this.loader.stusTbl.repaint();
         this.loader.stusTbl.revalidate();
      } catch (Exception selallerr) {
         // An error such as a missing SEL column is only printed, so rows already set stay
         // selected.
         System.out.println("exception selallerr is:  " + selallerr.toString());
      }

   }
}
