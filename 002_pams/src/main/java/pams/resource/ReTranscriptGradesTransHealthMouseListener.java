/*
 * Mouse handler for the HEALTH & PE label of the transcript grades view; a press redraws the chart
 * through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransHealthMouseListener extends MouseAdapter
{
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransHealthMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the HEALTH & PE category, passed as category 6.
        grades.transGraphics("HEALTH & PE", 6);
    }

}
