/*
 * Mouse handler for the REG ELEMENTARY ED label of the transcript grades view; a press redraws the
 * chart through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransRegMouseListener extends MouseAdapter
{
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransRegMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the REG ELEMENTARY ED category, passed as category 9.
        grades.transGraphics("REG ELEMENTARY ED", 9);
    }

}
