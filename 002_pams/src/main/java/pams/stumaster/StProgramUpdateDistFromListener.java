/*
 * Action listener for stProgramUpdate's from-district combo. The selection is cast to String
 * before Site gets it, and only scFromC is refilled afterwards.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StProgramUpdateDistFromListener implements ActionListener
	{
	final stProgramUpdate owner;
	
	StProgramUpdateDistFromListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	public void actionPerformed( ActionEvent event )
		{ 
		// Reloads sites for the chosen district, then refreshes the school box.
		owner.Site( (String)owner.distFromC.getSelectedItem() ); 
		owner.loadSchool( owner.scFromC ); 	
		}
		
	}
