/*
 * Mouse listener on stProgramUpdate's first skip-code field. A press runs skipCodes with
 * owner.code, then copies owner.SkipCodeNo into the field.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StProgramUpdateOne1MouseListener extends MouseAdapter
	{
	final stProgramUpdate owner;

	StProgramUpdateOne1MouseListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Fills box one with the code chosen from the skip-code search. Any failure is only logged.
	 */
	public void mousePressed( MouseEvent e )
		{
		try{
			owner.skipCodes(owner.code);
			// This is skipped when skipCodes throws, so the field keeps its old text.
			owner.one1.setText(owner.SkipCodeNo);
			}
		   catch (Exception ex)
			{ System.out.println("search box failure");}					
		}
	}
