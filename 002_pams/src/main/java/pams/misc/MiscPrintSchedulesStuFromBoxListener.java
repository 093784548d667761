/*
 * Handles choices in the schedule screen's From student box and keeps the To box from pointing
 * before it.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MiscPrintSchedulesStuFromBoxListener implements ActionListener {
	/**
	 * The screen whose combo boxes, text field and flags this listener reads and changes.
	 */
	final miscPrintSchedules schedules;

	MiscPrintSchedulesStuFromBoxListener(miscPrintSchedules schedules) {
		this.schedules = schedules;
	}

	public void actionPerformed(ActionEvent ae) {
		// Does nothing while clearingStus is set.
		if (schedules.clearingStus){
			return;
    }//------------------------------------------------ end if (clearingStus)

		// The first event after isFromLoaded is cleared only sets the flag and calls getStudents.
		if (!schedules.isFromLoaded) { // catch for firing when getting student information
			schedules.isFromLoaded = true;
			schedules. getStudents();
			return;
		}//--------------------------------------------------------end if(!isFromLoaded)

		String social = "";
		Object socialObj = null;
		Object socialObj2 = null;

		int socialIndex = schedules.stuFromBoxC.getSelectedIndex();
		// SidnosC is read one position below the From box's index.
		socialObj = schedules.SidnosC.getItemAt(socialIndex - 1);
		int secondIndex = schedules.stuToBoxC.getSelectedIndex();
		// When To is before From, To moves one past From (or onto From at the end of the list),
		// and the matching SidnosC entry goes to SSNT2. For example, From 3, To 1 and ten To
		// items: To becomes 4 and SSNT2 gets SidnosC item 3.
		if ( secondIndex < socialIndex && schedules.stuToBoxC.getItemCount()>0) {
			if (socialIndex + 1 < schedules.stuToBoxC.getItemCount()) {
				schedules.stuToBoxC.setSelectedIndex(socialIndex+1);
				socialObj2 = schedules.SidnosC.getItemAt(socialIndex);
			}
			else {
				schedules.stuToBoxC.setSelectedIndex(socialIndex);
				socialObj2 = schedules.SidnosC.getItemAt(socialIndex - 1);
			}
			schedules.SSNT2.setText(socialObj2.toString());

		}
		if(socialObj!=null) social = socialObj.toString();


	} // end actionPerformed
} //****************************************************************************end class MiscPrintSchedulesStuFromBoxListener implements ActionListener
