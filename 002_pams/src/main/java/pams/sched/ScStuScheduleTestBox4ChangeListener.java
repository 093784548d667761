/*
 * Handles each state change of its source. It marks all four semesters as untested and then, if
 * miscTeaGrid.ChangeBox is ticked and resourceDialog is not handling a header click, resets
 * finished and the two action flags around a call to DoSaveEntry.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.miscTeaGrid;

class ScStuScheduleTestBox4ChangeListener implements ChangeListener {

    /**
     * The schedule whose tested flags, dialogs and save method this listener uses.
     */
    final scStuSchedule schedule;

    ScStuScheduleTestBox4ChangeListener(scStuSchedule scstuschedule) {
        this.schedule = scstuschedule;
    }

    public void stateChanged(ChangeEvent ae) {
        // These are cleared before the try, so they stay false even when the save is skipped or
        // throws.
        this.schedule.sem1testedBool = false;
        this.schedule.sem2testedBool = false;
        this.schedule.sem3testedBool = false;
        this.schedule.sem4testedBool = false;
        try {
            // Saves only when the change box is ticked and the change does not come from a header
            // click on the resource dialog.
            if (miscTeaGrid.ChangeBox.isSelected() && !this.schedule.resourceDialog.headerclickedBool) {
                // This console line is printed just before the save on this path.
                System.out.println("inside of 4resourceDialog...*** calling DoSaveEntry()");
                // finished is reset to false before every save made from this listener.
                this.schedule.finished = false;
                // FirstAction is cleared before the save and SecondAction after it, so DoSaveEntry
                // runs with the first flag already off.
                scStuSchedule.FirstAction = false;
                this.schedule.DoSaveEntry();
                scStuSchedule.SecondAction = false;
            }
        } catch (Exception testbox4err) {
            // Any failure is only printed, so one bad save never stops the listener from handling
            // later changes.
            System.out.println("exception testbox4err is:  " + testbox4err.toString());
        }
    }
}
