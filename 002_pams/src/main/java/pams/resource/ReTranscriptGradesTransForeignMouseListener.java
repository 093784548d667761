/*
 * Mouse handler for the FOREIGN LANGUAGE label of the transcript grades view; a press redraws the
 * chart through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransForeignMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransForeignMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the FOREIGN LANGUAGE category, passed as category 7.
        grades.transGraphics("FOREIGN LANGUAGE", 7);
    }

}
