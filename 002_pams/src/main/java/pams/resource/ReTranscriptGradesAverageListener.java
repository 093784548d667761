/*
 * Average button of the transcript grades view. It changes only fields of the shared
 * reTranscriptGrades object and reloads nothing itself.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesAverageListener implements ActionListener {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesAverageListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Switches to average mode with period "0" and turns off saving; the table and filter are
        // left as they are.
        grades.normalizeButtons();
        grades.period = "0";
        grades.average = true;
        grades.canSave = false;
    }

}
