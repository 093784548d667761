/*
 * Swaps the contents of a caller-supplied help text area as the pointer crosses the unselect-all
 * control. Entry loads the unselect-all help key and exit loads the student survey export key,
 * both through scUtility.readFile. The dialog and survey references are stored but not read.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Mouse hover listener that shows the unselect-all help text while the pointer is inside the
 * component and restores the export's general help on exit.
 */
class SiVEDExportToFileStudentSurveySetupDialogUnselectAllHelpMouseListener extends MouseAdapter
{
	public void mouseEntered(MouseEvent e) {
		redboxTXT.setText(scUtility.readFile("[helpschoolPanel_unselectAll]"));
		// Scroll back to the top so a long help text starts at its first line rather than where
		// the caret was left.
		redboxTXT.setCaretPosition(0);
	}
	public void mouseExited(MouseEvent e) {
		// This is the same key the file help listener of this dialog loads, so leaving returns the
		// area to that text.
		redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_student_survey]"));
		redboxTXT.setCaretPosition(0);
	}
	
	SiVEDExportToFileStudentSurveySetupDialogUnselectAllHelpMouseListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey, JTextArea area)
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
