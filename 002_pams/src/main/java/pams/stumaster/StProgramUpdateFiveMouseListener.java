/*
 * Mouse listener on stProgramUpdate's fifth skip-code field. A press runs skipCodes with
 * owner.code, then copies owner.SkipCodeNo into the field.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StProgramUpdateFiveMouseListener extends MouseAdapter
	{
	final stProgramUpdate owner;

	StProgramUpdateFiveMouseListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Fills box five with the code chosen from the skip-code search. Any failure is only logged.
	 */
	public void mousePressed( MouseEvent e )
		{
		try{
			owner.skipCodes(owner.code);
			// This is skipped when skipCodes throws, so the field keeps its old text.
			owner.five.setText(owner.SkipCodeNo);
			}
		   catch (Exception ex)
			{ System.out.println("search box failure");}					
		}
	}
