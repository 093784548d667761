/*
 * Handles cancel on the student survey export's setup dialog. The dialog is always hidden first,
 * and the survey's opening flag, read at the time of the event, decides whether the survey is also
 * closed and its frame disposed.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: hides the dialog and, if the setup is still at its first opening, closes the
 * survey and disposes its frame.
 */
class SiVEDExportToFileStudentSurveySetupDialogQuitListener
				implements ActionListener
{

	public void actionPerformed(ActionEvent anEvent)
	{
		dialog.setVisible(false);
		// On a later run the report window stays open with its earlier results.
		if(survey.opening)
		{
			// closeAction is called while the frame has not yet been disposed.
			survey.closeAction();
			survey.jframe.dispose();
		}
	}

	SiVEDExportToFileStudentSurveySetupDialogQuitListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}

	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;
}
