/*
 * Starts the period-based homeroom update in scHomTea. It builds the student recordset for the
 * saved grade range, and when createStuRS leaves a positive stuCountI it asks the user to confirm
 * year, district, school, grades, class period and grading period. On OK with a recordset present,
 * it sets the run flags and calls start.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pams.misc.Functions;

/**
 * Listener that starts the period-based homeroom update after the user confirms the grade range,
 * class and grading period.
 */
class ScHomTeaPdOkListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdOkListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// create the students recordset
		tea.stuCountI = 0;
		tea.stusRS = null;
		// The student count is reset first, so an old count cannot bring up the prompt when no
		// students are found.
		tea.stusRS = (tea.createStuRS(tea.saveGdFromS, tea.saveGdToS));

		// stuCountI is read here as the count left behind by createStuRS, not taken from the
		// returned recordset.
		if (tea.stuCountI > 0) {
			// confirm update with grade level parameters
			String msg = "Are you sure you want to update\n";
			msg = msg + "student homeroom teachers for:\n\n";
			msg = msg + "Year =        " + tea.saveYrS + "\n";
			msg = msg + "District =    " + tea.userDistS + "\n";
			msg = msg + "School =      " + tea.saveSchoolS + "\n";
			msg = msg + "Grade range:  " + tea.saveGdFromS + " to " + tea.saveGdToS + "\n";
			msg = msg + "\n";
			msg = msg + "With teacher in student's schedule for:\n";
			msg = msg + "Class Period:  " + tea.saveClassS + "\n";
			// The grading period is shown as a number parsed from the stored code.
			msg = msg + "Grading Period: " + Functions.atoi(tea.saveGpS) + "\n";
			msg = msg + "\n";
			// The count shown is the one createStuRS set just above.
			msg = msg + "Number of students found to update:  " + tea.stuCountI;

			int selectedValue = JOptionPane.showConfirmDialog(tea.thisPane, msg, "UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			if (selectedValue == javax.swing.JOptionPane.OK_OPTION) {
				// A positive count with a null recordset still starts nothing and shows no
				// message.
				if (tea.stusRS != null) {
					// Only the period-based run flag is set; the sequential and alternating flags
					// are turned off.
					tea.runpdBool = true;
					tea.runseqBool = false;
					tea.runaltBool = false;
					// All three flags are assigned before start is called.
					tea.start();
				}

			}
		}
	} // end actionPerformed
} // end ScHomTeaPdOkListener.java
