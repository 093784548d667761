/*
 * Period 1 button of the transcript grades view. It builds or widens the SQL period filter
 * (Limit), records the period in periodArray, reloads the transcripts for mainSidno and marks the
 * button pressed. AlreadySet, arrayCount, periodArray, Limit and canSave are shared with the S2-S4
 * and Clear listeners, which follow the same protocol.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReTranscriptGradesS1Listener
    implements ActionListener
{

    public void actionPerformed(ActionEvent ae)
    {
        // Any period press leaves average mode, which the Average button sets.
        grades.average = false;
        // The first period pressed starts a new filter and allows saving; later presses widen the
        // filter.
        if(!grades.AlreadySet)
        {
            grades.ClearTable();
            // Resetting every button first leaves only this one marked pressed after the colour is
            // set below.
            grades.normalizeButtons();
            grades.period = "1";
            grades.arrayCount = 0;
            grades.periodArray[0] = "1";
            // Limit must end with ')' because later presses strip that last character to append
            // another period.
            grades.Limit = " and (trrecperiod = '1')";
            grades.AlreadySet = true;
            grades.canSave = true;
            grades.FillTranscripts(grades.mainSidno);
        } else
        {
            grades.ClearTable();
            // Each added period takes the next slot of periodArray, so it must be large enough for
            // every period that can be pressed.
            grades.arrayCount++;
            // Example: S2 then S1 leaves periodArray {"2", "1"} with arrayCount 1.
            grades.periodArray[grades.arrayCount] = "1";
            // Saving is turned off once more than one period is shown.
            grades.canSave = false;
            // Example: " and (trrecperiod = '2')" becomes " and (trrecperiod = '2' or trrecperiod
            // = '1')".
            grades.Limit = grades.Limit.substring(0, grades.Limit.length() - 1) + " or trrecperiod = '1')";
            grades.FillTranscripts(grades.mainSidno);
        }
        // keyBackColor is set along with the background so the button keeps its pressed colour.
        grades.S1.keyBackColor = grades.pressedColor;
        grades.S1.setBackground(grades.pressedColor);
    }

    final reTranscriptGrades grades;

    ReTranscriptGradesS1Listener(reTranscriptGrades grades1)
    {
        grades = grades1;
    }
}
