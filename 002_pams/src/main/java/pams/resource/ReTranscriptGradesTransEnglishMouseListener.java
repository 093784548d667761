/*
 * Mouse handler for the ENGLISH label of the transcript grades view; a press redraws the chart
 * through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransEnglishMouseListener extends MouseAdapter
{

    public void mousePressed(MouseEvent me)
    {
        // Charts the ENGLISH category, passed as category 1.
        grades.transGraphics("ENGLISH", 1);
    }

    final reTranscriptGrades grades;

    ReTranscriptGradesTransEnglishMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }
}
