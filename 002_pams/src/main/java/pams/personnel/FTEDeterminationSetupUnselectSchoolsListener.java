/*
 * Empties the school table's selection through its selection model, the reverse of the
 * select-schools listener, and leaves the row data as it is.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupUnselectSchoolsListener implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupUnselectSchoolsListener (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Clears any row selection in the school table.
     */
    public void actionPerformed (ActionEvent e){
        setup.schoolTable.clearSelection();
    }
}
