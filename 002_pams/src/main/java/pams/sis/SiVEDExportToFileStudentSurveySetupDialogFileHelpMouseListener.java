/*
 * Fills a caller-supplied help text area with the student survey export help whenever the pointer
 * enters or leaves its component. The help text is fetched through scUtility.readFile with a
 * bracketed key on every hover, and the dialog and survey references are kept but not read.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover listener that shows the general export help both on entering and on leaving the component.
 */
class SiVEDExportToFileStudentSurveySetupDialogFileHelpMouseListener extends MouseAdapter
{
	public void mouseEntered(MouseEvent e) {
		// Entering and leaving load the same help key, so the text does not change while hovering
		// this component.
		redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_student_survey]"));
		// Moving the caret to 0 scrolls the area back to the start of the text just set.
		redboxTXT.setCaretPosition(0);
	}
	public void mouseExited(MouseEvent e) {
		redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_student_survey]"));
		redboxTXT.setCaretPosition(0);
	}
	
	SiVEDExportToFileStudentSurveySetupDialogFileHelpMouseListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey, JTextArea area)
	{
		this.dialog  = dialog;
		this.survey  = survey;
		this.redboxTXT = area;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;	
	/**
	 * Supplied by the caller; every hover replaces its whole text.
	 */
	final javax.swing.JTextArea redboxTXT;
}
