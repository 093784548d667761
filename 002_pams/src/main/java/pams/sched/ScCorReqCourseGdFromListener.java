/*
 * Reacts to a change in the from course-grade combo by calling the screen's verifyGrades on the
 * combos and saving the trimmed selection in saveCourseGdFromS; nothing happens while firstSetBool
 * is true.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PAMSComboBox;

//--------------------------------------------------------
// course grade from combo box
//--------------------------------------------------------
class ScCorReqCourseGdFromListener implements ActionListener {
	/**
	 * The combo whose selection is checked and saved.
	 */
	final PAMSComboBox coursegdFromC;
	final PAMSComboBox coursegdToC;
	final scCorReq parent;

	/**
	 * The course grade combos are passed in here rather than read from the parent.
	 */
	ScCorReqCourseGdFromListener(scCorReq req, PAMSComboBox coursegdFromC, PAMSComboBox coursegdToC) {
		parent = req;
		this.coursegdFromC = coursegdFromC;
		this.coursegdToC = coursegdToC;
	}

	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{

// verify this grade is ok indicator
			parent.verifyGrades(coursegdFromC, coursegdFromC, coursegdToC);

			String mygdS = (String)coursegdFromC.getSelectedItem();
			if (mygdS == null) {
				mygdS = "";
			}
			mygdS = mygdS.trim();
			// Stored on the screen so the last chosen from grade outlives this event.
			parent.saveCourseGdFromS = mygdS;
		}

	}
}
