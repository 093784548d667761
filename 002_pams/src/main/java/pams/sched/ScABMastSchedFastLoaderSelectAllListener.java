/*
 * Marks every row of the loader's master schedule table as selected by writing true into its SEL
 * column, then refreshes the table. Errors such as a missing SEL header are printed and otherwise
 * ignored.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScABMastSchedFastLoaderSelectAllListener implements ActionListener {

    final scABMastSchedFastLoader loader;

    ScABMastSchedFastLoaderSelectAllListener(scABMastSchedFastLoader scabmastschedfastloader) {
				loader = scabmastschedfastloader;
    }

    /**
     * Every row's SEL cell is set through the model, so sorting or filtering on the view does not
     * skip rows. An empty table changes nothing.
     */
    public void actionPerformed(ActionEvent e11) {
        try {
           // The row count is read again on each pass, so the loop bound follows the table as it
           // stands at that step.
           for (int nIend = 0; nIend < loader.mschedTbl.getRowCount(); nIend++) {
                // The SEL column index is looked up again for each row. A missing header makes the
                // lookup fail, and the error is only printed.
                loader.mschedTbl.getModel().setValueAt(new Boolean(true), nIend, loader.getMSchedTblColByHeadName("SEL"));
            }

            // The table is repainted once, after all rows are set, rather than once per row.
            loader.mschedTbl.repaint();
            // revalidate follows repaint, so the layout is rechecked as well as the painted cells.
            loader.mschedTbl.revalidate();
        }
        catch (Exception selallerr) {
            System.out.println("exception selallerr is:  " + selallerr.toString());
        }
    }
}
