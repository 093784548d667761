/*
 * Mouse handler that opens reTranscriptGrades' date picker for the second date field when the
 * field is pressed.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesDateField2MouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesDateField2MouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    /**
     * Reacts on press rather than click, so the picker opens even if the mouse moves before
     * release.
     */
    public void mousePressed(MouseEvent me)
    {
        // Opens the date picker for the second date field.
        grades.showDate(grades.dateField2);
    }

}
