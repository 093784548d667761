/*
 * Ticks column zero of every row in the setup dialog's details table by writing Boolean.TRUE
 * through setValueAt.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupSelectDetailsListener implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupSelectDetailsListener (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Marks every row of the details table as checked in column zero.
     */
    public void actionPerformed (ActionEvent e){
        // The row count is read once before the loop; an empty table leaves the loop with nothing
        // to do.
        int size = setup.detailsTable.getRowCount();
        for (int i=0; i < size; i++){
            setup.detailsTable.setValueAt (Boolean.TRUE, i, 0);
        }
    }
}
