package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupClosure7 implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupClosure7 (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Clears any row selection in the school table.
     */
    public void actionPerformed (ActionEvent e){
        setup.schoolTable.clearSelection();
    }
}
