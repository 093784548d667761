/*
 * Mouse handler for the MATH label of the transcript grades view; a press redraws the chart
 * through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransMathMouseListener extends MouseAdapter {
    final reTranscriptGrades grades;

    ReTranscriptGradesTransMathMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the MATH category, passed as category 3.
        grades.transGraphics("MATH", 3);
    }

}
