/*
 * Handles choices in the "to" student box. Like the "from" listener, it ignores events while
 * clearingStus is set and uses the first event to load students. After that, a real choice copies
 * the matching SidnosC ID into SSNT2 and pulls "from" back when it lies well past "to". The blank
 * entry, or an empty "from" box, clears SSNT and SSNT2 and resets "from" to its blank entry.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MiscPrintSchedulesStuToBoxListener implements ActionListener {
	final miscPrintSchedules schedules;

	MiscPrintSchedulesStuToBoxListener(miscPrintSchedules schedules) {
		this.schedules = schedules;
	}

	/**
	 * Keeps "from" at or before "to" and copies the chosen ID into SSNT2. Index 0, the blank
	 * entry, clears both ID fields.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (schedules.clearingStus) return;
		if(!schedules.isFromLoaded){
			schedules. isFromLoaded = true;
			schedules. getStudents();
    }
		else{
			String social = "";
			Object socialObj = null;
			int socialIndex = schedules.stuToBoxC.getSelectedIndex();
			if (socialIndex > 0 && schedules.stuFromBoxC.getItemCount()>0) {
				int secondIndex = schedules.stuFromBoxC.getSelectedIndex();
				// Only corrects "from" when it is more than one place past "to".
				if (secondIndex > (socialIndex+1)) {
					// Example: "to" at 3 and "from" at 5 moves "from" to 3, while "from" at 4 is
					// left alone.
					schedules.stuFromBoxC.setSelectedIndex(socialIndex);
					socialObj = schedules.SidnosC.getItemAt(socialIndex-1);
					social = socialObj.toString();
				}
				socialObj = schedules.SidnosC.getItemAt(socialIndex-1); // subtracted 1 because dropdownlist has blank first
				// choice
				if(socialObj!=null ){
					social = socialObj.toString();
					schedules.SSNT2.setText(social);
        }
      }
			else{
				schedules.SSNT2.setText("");
				schedules.SSNT.setText("");
				try{
					// Resetting the "from" box can fail when it is empty; that failure is ignored.
					schedules.stuFromBoxC.setSelectedIndex(0);
        }
				catch(Exception setFromBoxEx){
        }
      }
    }
  } // end actionPerformed
} //****************************************************************************end class MiscPrintSchedulesStuToBoxListener implements ActionListener
