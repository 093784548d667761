/*
 * Clears the selection flag on every row of the loader's master schedule table by writing false
 * into its SEL column, then repaints and revalidates once. Exceptions are only printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScABMastSchedFastLoaderUnselectAllListener implements ActionListener {

    final scABMastSchedFastLoader loader;

    ScABMastSchedFastLoaderUnselectAllListener(scABMastSchedFastLoader scabmastschedfastloader) {
				loader = scabmastschedfastloader;
    }

    /**
     * This is the same as select-all, but every SEL cell is set to false.
     */
    public void actionPerformed(ActionEvent e12) {
        try {
            for (int nIend = 0; nIend < loader.mschedTbl.getRowCount(); nIend++) {
                  // The write goes through the model, and the SEL column is found again by header
                  // name on each pass.
                  loader.mschedTbl.getModel().setValueAt(new Boolean(false), nIend, loader.getMSchedTblColByHeadName("SEL"));
            }

            loader.mschedTbl.repaint();
            loader.mschedTbl.revalidate();
        }
        catch (Exception unselallerr) {
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
        }
    }
}
