/*
 * Mouse handler that opens reTranscriptGrades' date picker for the first date field when the field
 * is pressed.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReTranscriptGradesDateFieldMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesDateFieldMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    /**
     * Reacts on press rather than click, so the picker opens even if the mouse moves before
     * release.
     */
    public void mousePressed(MouseEvent me)
    {
        // Opens the date picker for the first date field.
        grades.showDate(grades.dateField);
    }

}
