/*
 * Mouse handler for the SCIENCE label of the transcript grades view; a press redraws the chart
 * through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransScienceMouseListener extends MouseAdapter {
    final reTranscriptGrades grades;

    ReTranscriptGradesTransScienceMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the SCIENCE category, passed as category 5.
        grades.transGraphics("SCIENCE", 5);
    }

}
