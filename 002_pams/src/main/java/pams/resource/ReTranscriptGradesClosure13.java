package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesClosure13 extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesClosure13(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the COMPUTER ED category, passed as category 2.
        grades.transGraphics("COMPUTER ED", 2);
    }

}
