/*
 * Mouse handler for the OTHER SUBJECTS label of the transcript grades view; a press redraws the
 * chart through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransOtherMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransOtherMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts OTHER SUBJECTS, which uses category 0 rather than the next number.
        grades.transGraphics("OTHER SUBJECTS", 0);
    }

}
