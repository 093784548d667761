/*
 * Clear button of the transcript grades view. It resets the period filter state shared with the
 * S1-S4 listeners and empties the grades table.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesClearListener
    implements ActionListener
{

    /**
     * Resets the period selection, so the next period button starts a fresh filter instead of
     * adding to one.
     */
    public void actionPerformed(ActionEvent ae)
    {
        grades.AlreadySet = false;
        grades.normalizeButtons();
        grades.ClearTable();
        grades.arrayCount = 0;
    }

    final reTranscriptGrades grades;

    ReTranscriptGradesClearListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }
}
