/*
 * Mouse listener on stProgramUpdate's second skip-code field. A press runs skipCodes with
 * owner.code, then copies owner.SkipCodeNo into the field.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StProgramUpdateTwoMouseListener extends MouseAdapter
	{
	final stProgramUpdate owner;

	StProgramUpdateTwoMouseListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Fills box two with the code chosen from the skip-code search. Any failure is only logged.
	 */
	public void mousePressed( MouseEvent e )
		{
		try{
			owner.skipCodes( owner.code);
			owner.two.setText(owner.SkipCodeNo);
			}
		   catch (Exception ex)
			{ System.out.println("search box failure");}	
		// This line prints on every press, whether the search succeeded or failed.
		System.out.println("bomb 44");				
		}
	}
