/*
 * Mouse handler for the description label of the transcript grades view; a press redraws the chart
 * for all categories through transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransDescMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransDescMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Shows every category; -1 is the category passed for the combined "ALL" view.
        grades.transGraphics("ALL", -1);
    }

}
