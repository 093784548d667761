package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesClosure10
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

    ReTranscriptGradesClosure10(reTranscriptGrades grades1)
    {
        grades = grades1;
    }
}
