package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesClosure16 extends MouseAdapter {
    final reTranscriptGrades grades;

    ReTranscriptGradesClosure16(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the SCIENCE category, passed as category 5.
        grades.transGraphics("SCIENCE", 5);
    }

}
