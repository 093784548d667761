package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupClosure6 implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupClosure6 (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Selects every row of the school table.
     */
    public void actionPerformed (ActionEvent e){
        setup.schoolTable.selectAll();
    }
}
