/*
 * Handles a change of the student "grade from" combo. Outside setup loading it asks the parent's
 * verifyGrades to check the range, then saves the trimmed selection in saveStuGdFromS, which the
 * setup OK handler uses to select students.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------------------------------------
// student grade from combo box
//--------------------------------------------------------
class ScCorReqStuGdFromListener implements ActionListener {
	final scCorReq parent;

	ScCorReqStuGdFromListener(scCorReq req) {
		parent = req;
	}

	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{

// verify this grade is ok indicator
			parent.verifyGrades(parent.stugdFromC, parent.stugdFromC, parent.stugdToC);

			String mygdS = (String)parent.stugdFromC.getSelectedItem();
			// No selection gives null, saved as an empty string.
			if (mygdS == null) {
				mygdS = "";
			}
			mygdS = mygdS.trim();
			// The value is saved even after verifyGrades runs, so it reflects any change
			// verifyGrades made.
			parent.saveStuGdFromS = mygdS;
		}

	}
}
