/*
 * Selects all rows of the setup dialog's school table in one call, using the table's selection
 * model instead of a check column.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupSelectSchoolsListener implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupSelectSchoolsListener (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Selects every row of the school table.
     */
    public void actionPerformed (ActionEvent e){
        setup.schoolTable.selectAll();
    }
}
