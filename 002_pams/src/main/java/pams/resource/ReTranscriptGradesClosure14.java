package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesClosure14 extends MouseAdapter {
    final reTranscriptGrades grades;

    ReTranscriptGradesClosure14(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the MATH category, passed as category 3.
        grades.transGraphics("MATH", 3);
    }

}
