/*
 * Mirrors the from handler for the to course-grade combo: when firstSetBool is false, it runs
 * verifyGrades with the changed combo first, then stores the trimmed selection, or empty on null,
 * in saveCourseGdToS.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PAMSComboBox;

//--------------------------------------------------------
// course grade to combo box
//--------------------------------------------------------
class ScCorReqCourseGdToListener implements ActionListener {
	final PAMSComboBox coursegdToC;
	final PAMSComboBox coursegdFromC;
	final scCorReq parent;

	/**
	 * Arguments come in to, from order, the reverse of the from handler.
	 */
	ScCorReqCourseGdToListener(scCorReq req, PAMSComboBox coursegdToC, PAMSComboBox coursegdFromC) {
		parent = req;
		this.coursegdToC = coursegdToC;
		this.coursegdFromC = coursegdFromC;
	}

	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{

// verify this grade is ok indicator
			parent.verifyGrades(coursegdToC, coursegdFromC, coursegdToC);

			String mygdS = (String)coursegdToC.getSelectedItem();
			if (mygdS == null) {
				mygdS = "";
			}
			mygdS = mygdS.trim();
			// Only the to value is saved here; saveCourseGdFromS is left as it was.
			parent.saveCourseGdToS = mygdS;
		}

	}
}
