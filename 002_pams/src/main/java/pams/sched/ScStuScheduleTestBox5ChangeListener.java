/*
 * Handles each state change of its source by invalidating the four semester tested flags and,
 * under the change-box and header-click check, saving the entry with finished and the two action
 * flags reset.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.miscTeaGrid;

class ScStuScheduleTestBox5ChangeListener implements ChangeListener {

    /**
     * The schedule that owns the flags and the DoSaveEntry call used on each change.
     */
    final scStuSchedule schedule;

    ScStuScheduleTestBox5ChangeListener(scStuSchedule scstuschedule) {
        this.schedule = scstuschedule;
    }

    public void stateChanged(ChangeEvent ae) {
        // Any change here clears the tested state of all four semesters, forcing every one of them
        // to be checked again.
        this.schedule.sem1testedBool = false;
        this.schedule.sem2testedBool = false;
        this.schedule.sem3testedBool = false;
        this.schedule.sem4testedBool = false;
        try {
            // Saves only with the change box ticked, and never for a change caused by a header
            // click in the resource dialog.
            if (miscTeaGrid.ChangeBox.isSelected() && !this.schedule.resourceDialog.headerclickedBool) {
                // finished is set to false before the save runs, as in the other tab listeners.
                this.schedule.finished = false;
                // FirstAction is cleared before DoSaveEntry and SecondAction after it returns.
                scStuSchedule.FirstAction = false;
                this.schedule.DoSaveEntry();
                scStuSchedule.SecondAction = false;
            }
        } catch (Exception testbox5err) {
            // A null ChangeBox or resourceDialog, or a failed save, ends here with only a console
            // line.
            System.out.println("exception testbox5err is:  " + testbox5err.toString());
        }
    }
}
