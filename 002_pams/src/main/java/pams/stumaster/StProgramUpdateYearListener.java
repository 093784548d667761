/*
 * Action listener for stProgramUpdate's year combo. Nothing is caught, so an exception in
 * District, Site or a load stops the steps after it.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StProgramUpdateYearListener implements ActionListener
	{
	final stProgramUpdate owner;

	StProgramUpdateYearListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Changing the year reloads the district and site lists, then refills both combo boxes. The
	 * order matters because the loads read what District and Site set.
	 */
	public void actionPerformed( ActionEvent event )
		{    
		owner.schoolYear= (String)owner.year.getSelectedItem();
		owner.District();
		owner.Site();	
		owner.loadDistrict( owner.distFromC );	
		owner.loadSchool( owner.scFromC );
		}
		
	}
