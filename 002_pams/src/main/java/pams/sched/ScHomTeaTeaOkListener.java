/*
 * Starts the teacher-based homeroom update in scHomTea. It builds the student recordset for the
 * single grade in saveTeaGdS, then counts the teacher rows whose first column reads "true". It
 * asks the user to confirm, showing both counts and the scheme chosen by altB. On OK it turns on
 * either the sequential or the alternating run flag and calls start; with no teacher selected it
 * shows a dialog instead.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pams.misc.showDialog;

/**
 * Listener that starts the teacher-based homeroom update after the user confirms it.
 */
class ScHomTeaTeaOkListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaTeaOkListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// create the students recordset
		tea.stuCountI = 0;
		tea.stusRS = null;
		// The same grade is passed as both range ends, so only students in the one teacher grade
		// are selected.
		tea.stusRS = (tea.createStuRS(tea.saveTeaGdS, tea.saveTeaGdS));

		// Nothing is prompted or run when no students were found.
		if (tea.stuCountI > 0) {

			// find out how many teachers have been selected
			int numTeasI = 0;
			// numTeasI counts selected teachers; for example, rows true, false, true give 2.
			Object selObj = null;
			try {
				for (int ndexI = 0; ndexI < (tea.teaTable.getRowCount()); ndexI++) {
					selObj = tea.teaTable.getValueAt(ndexI, 0); // col 0 holds the teacher's selected flag
					try {
						// Only a cell whose text is exactly "true" counts; a null cell throws and
						// is logged without stopping the count.
						if (selObj.toString().equals("true")) {
							numTeasI++;
						}
					} catch (Exception checkTeaSelEx) {
						System.out.println("in 'teaOkB.addActionListener', exception checkTeaSelEx is:  " + checkTeaSelEx);
						System.out.println("unable to test the selected column for row number:  " + ndexI);
						System.out
								.println("can not convert the select column object to a string to add to selected teachers vector");
					}
				}

			} catch (Exception parseTeaTblEx) {
				// If the table itself cannot be read, the count reached so far is used; that may
				// be zero, which leads to the no-teacher dialog.
				System.out.println("in 'teaOkB.addActionListener', exception parseTeaTblEx is:  " + parseTeaTblEx);
				System.out.println("unable to determine which teachers were selected");
			}

			if (numTeasI > 0) {

				// confirm the update
				String msg = "Are you sure you want to update\n";
				msg = msg + "student homeroom teachers for:\n\n";
				msg = msg + "Year =        " + tea.saveYrS + "\n";
				msg = msg + "District =    " + tea.userDistS + "\n";
				msg = msg + "School =      " + tea.saveSchoolS + "\n";
				msg = msg + "Grade range:  " + tea.saveTeaGdS + " to " + tea.saveTeaGdS + "\n\n";
				// The scheme line follows altB, while the run flag below follows seqB; the
				// alternating listener keeps the two opposite.
				if (tea.altB) {
					msg = msg + "Using an ALTERNATING scheme\n\n";
				} else {
					msg = msg + "Using a SEQUENTIAL scheme\n\n";
				}
				msg = msg + "Number of students found to update:  " + tea.stuCountI + "\n";
				msg = msg + "Number of teachers selected:  " + numTeasI + "\n";

				int selectedValue = JOptionPane.showConfirmDialog(tea.thisPane, msg, "UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

				// A value of 0 is the OK choice; Cancel or closing the dialog does nothing.
				if (selectedValue == 0) { // They chose OK
					// A null recordset with a positive count starts nothing and shows no message.
					if (tea.stusRS != null) {
						tea.runpdBool = false;
						tea.runseqBool = false;
						tea.runaltBool = false;
						// Exactly one run flag is set, sequential when seqB is true and
						// alternating otherwise; the period-based flag stays off.
						if (tea.seqB) {
							tea.runseqBool = true;
						} else {
							tea.runaltBool = true;
						}
						tea.start();
					}

				}
			} else {
				// This dialog appears only when students were found but no teacher row reads true.
				tea.myDialog = new showDialog(tea.thisPane, "You must select at least one teacher in the list", true);
			}

		}

	} // end actionPerformed
} // end ScHomTeaTeaOkListener.java
