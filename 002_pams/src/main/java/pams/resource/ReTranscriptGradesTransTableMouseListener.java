/*
 * Mouse handler that copies the transcript table's current selection into fields of the shared
 * reTranscriptGrades object.
 */
package pams.resource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records the table cell under the press so later actions on the grades view know which row and
 * column were picked.
 */
class ReTranscriptGradesTransTableMouseListener extends MouseAdapter {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesTransTableMouseListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void mousePressed(MouseEvent me)
    {
        // JTable gives -1 when nothing is selected and view positions otherwise; a sorted table
        // makes these differ from model positions.
        grades.selectedRow = grades.TransTable.getSelectedRow();
        grades.selectedCol = grades.TransTable.getSelectedColumn();
    }
}
