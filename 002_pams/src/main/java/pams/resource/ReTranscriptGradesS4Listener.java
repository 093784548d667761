/*
 * Period 4 button of the transcript grades view. It starts or widens the shared SQL period filter,
 * tracks chosen periods in periodArray and reloads the student's transcripts. It follows the same
 * AlreadySet protocol as the S1-S3 listeners, so the order in which they are pressed builds one OR
 * list.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesS4Listener implements ActionListener {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesS4Listener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Leaves average mode, which the Average button sets.
        grades.average = false;
        // The first period pressed starts a new filter and allows saving; later presses widen the
        // filter.
        if(!grades.AlreadySet)
        {
            grades.ClearTable();
            grades.period = "4";
            grades.Limit = " and (trrecperiod = '4')";
            grades.arrayCount = 0;
            grades.periodArray[0] = "4";
            grades.normalizeButtons();
            grades.AlreadySet = true;
            grades.canSave = true;
            grades.FillTranscripts(grades.mainSidno);
        } else
        {
            grades.ClearTable();
            // Example: S3 then S4 gives arrayCount 1, periodArray[1] = "4".
            grades.arrayCount++;
            grades.periodArray[grades.arrayCount] = "4";
            grades.canSave = false;
            // Drops the closing ')' and appends this period, so Limit stays one parenthesized OR
            // list.
            grades.Limit = grades.Limit.substring(0, grades.Limit.length() - 1) + " or trrecperiod = '4')";
            grades.FillTranscripts(grades.mainSidno);
        }
        // Set after normalizeButtons so this button keeps the pressed colour.
        grades.S4.keyBackColor = grades.pressedColor;
        grades.S4.setBackground(grades.pressedColor);
    }

}
