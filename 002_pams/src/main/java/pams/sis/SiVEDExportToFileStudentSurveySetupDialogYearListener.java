/*
 * Rebuilds the school panel from the survey's stored district and year whenever its action fires,
 * making the same call as the district listener. The result replaces the dialog's multSchoolJPanel
 * reference; nothing here adds the new panel to a container.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Action listener identical in effect to the first closure: it rebuilds the school panel for the
 * survey's current district and year and stores the new panel.
 */
class SiVEDExportToFileStudentSurveySetupDialogYearListener
				implements ActionListener
{

	public void actionPerformed(ActionEvent ae)
	{
		// Styling comes from PamsColors.panelbg and the survey's green, pink and buttonDim values.
		dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(survey.district,survey.year,PamsColors.panelbg,survey.green,survey.pink,survey.buttonDim);
	}

	SiVEDExportToFileStudentSurveySetupDialogYearListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;
}
