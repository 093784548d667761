/*
 * Toggles the transcript grades view between numeric and alpha grades. It keeps the mode in the
 * shared numeric flag and reloads the student's rows in that mode.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesAlphaNumericListener implements ActionListener {
    
    final reTranscriptGrades grades;

    ReTranscriptGradesAlphaNumericListener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Toggles between numeric and alpha grade display, then reloads the rows and redraws the
        // current chart in the new mode.
        grades.ClearTable();
        // The mode is flipped before FillTranscripts runs, so the reload uses the new mode.
        if(!grades.numeric)
        {
            grades.numeric = true;
            grades.alphaButtonNumeric.setText("Alpha");
            // The button label names the mode it will switch to, not the current mode.
            grades.FillTranscripts(grades.mainSidno);
            // mainType and mainCategory are passed back in, so the same chart is drawn again
            // rather than a default one.
            grades.transGraphics(grades.mainType, grades.mainCategory);
        } else
        {
            grades.numeric = false;
            grades.FillTranscripts(grades.mainSidno);
            grades.alphaButtonNumeric.setText("Numeric");
            grades.transGraphics(grades.mainType, grades.mainCategory);
        }
    }

}
