/*
 * Swaps the contents of a caller-supplied help text area as the pointer moves over the school
 * table. Entry loads the school panel help key and exit loads the student survey export key, both
 * through scUtility.readFile, and every change resets the caret to the top.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover listener that shows the school panel help while the pointer is inside and restores the
 * export's general help on exit.
 */
class SiVEDExportToFileStudentSurveySetupDialogSchoolTableHelpMouseListener extends MouseAdapter
{
	public void mouseEntered(MouseEvent e) {
		redboxTXT.setText(scUtility.readFile("[helpschoolPanel_schoolPanel]"));
		// Reset the caret so the help text is shown from its first line.
		redboxTXT.setCaretPosition(0);
	}
	public void mouseExited(MouseEvent e) {
		// This is the same key the file help listener of this dialog loads, so leaving returns the
		// area to that text.
		redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_student_survey]"));
		redboxTXT.setCaretPosition(0);
	}
	
	SiVEDExportToFileStudentSurveySetupDialogSchoolTableHelpMouseListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey, JTextArea area)
	{
		this.dialog  = dialog;
		this.survey  = survey;
		this.redboxTXT = area;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;	
	/**
	 * Shared display target passed in by the caller; each hover overwrites all of its text.
	 */
	final javax.swing.JTextArea redboxTXT;
}
