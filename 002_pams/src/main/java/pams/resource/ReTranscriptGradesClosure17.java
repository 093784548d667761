package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesClosure17 extends MouseAdapter
{
    
    final reTranscriptGrades grades;

    ReTranscriptGradesClosure17(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // Charts the HEALTH & PE category, passed as category 6.
        grades.transGraphics("HEALTH & PE", 6);
    }

}
