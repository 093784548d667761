/*
 * Mouse handler for the COMPUTER ED label of the transcript grades view; a press redraws the chart
 * through reTranscriptGrades.transGraphics.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesTransComputerMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransComputerMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the COMPUTER ED category, passed as category 2.
        grades.transGraphics("COMPUTER ED", 2);
    }

}
