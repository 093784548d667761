/*
 * Mouse handler for the SOCIAL STUDIES label of the transcript grades view; a press redraws the
 * chart through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransSocialMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransSocialMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the SOCIAL STUDIES category, passed as category 4.
        grades.transGraphics("SOCIAL STUDIES", 4);
    }

}
