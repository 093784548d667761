/*
 * Clears the selection of every student in the fast loader's table by writing false into the SEL
 * column through the table model, then refreshes the display.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScHRoomTeaFastLoaderUnselAllListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderUnselAllListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // Clears SEL in every row, mirroring select-all but writing false.
         for(int row = 0; row < this.loader.stusTbl.getRowCount(); ++row) {
            this.loader.stusTbl.getModel().setValueAt(new Boolean(false), row, this.loader.getStuTblColNumByHeadName("SEL"));
         }

         // With zero rows the loop does nothing and only this refresh runs; repaint and revalidate
         // show the cleared boxes at once.
         this.loader.stusTbl.repaint();
         this.loader.stusTbl.revalidate();
      } catch (Exception unselallerr) {
         // Errors are printed and swallowed, so rows already cleared stay cleared.
         System.out.println("exception unselallerr is:  " + unselallerr.toString());
      }

   }
}
