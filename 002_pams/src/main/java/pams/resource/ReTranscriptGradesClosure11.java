package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesClosure11 extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesClosure11(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Shows every category; -1 is the category passed for the combined "ALL" view.
        grades.transGraphics("ALL", -1);
    }

}
