/*
 * Cancel button listener for stProgramUpdate's setup. It disposes setupDial2 before setupDial and
 * leaves every owner field as it was, so no report setting is copied.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StProgramUpdateCancelListener implements ActionListener
	{
	final stProgramUpdate owner;
	
	StProgramUpdateCancelListener(stProgramUpdate owner)
		{ this.owner = owner; }
	
	/**
	 * Closes both setup dialogs without saving any of the selections.
	 */
	public void actionPerformed(ActionEvent e)
		{	
		owner.setupDial2.dispose();
		owner.setupDial.dispose();        
		}
	}
