/*
 * Forwards a click on its component to the survey setup dialog's showDate for the as-of date
 * field; the event's details are not inspected, so any click counts.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that opens the date picker for the as-of date field on a click.
 */
class SiVEDExportToFileStudentSurveySetupDialogAsOfDateMouseListener extends MouseAdapter
{

	public void mouseClicked(MouseEvent e)
	{
		// The as-of date text field is passed in so the picker writes its chosen date back into
		// that field.
		dialog.showDate(dialog.asOfDateTXT);
	}

	/**
	 * Both references are final and are set only here.
	 */
	SiVEDExportToFileStudentSurveySetupDialogAsOfDateMouseListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;
	
}
