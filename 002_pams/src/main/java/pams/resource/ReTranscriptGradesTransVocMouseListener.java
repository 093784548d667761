/*
 * Mouse handler for the ELEMENTARY VOCATIONAL ED label of the transcript grades view; a press
 * redraws the chart through transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransVocMouseListener extends MouseAdapter
{
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransVocMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the ELEMENTARY VOCATIONAL ED category, passed as category 8.
        grades.transGraphics("ELEMENTARY VOCATIONAL ED", 8);
    }

}
