/*
 * Handles each state change of its source by clearing the four semester tested flags, and calls
 * DoSaveEntry when miscTeaGrid.ChangeBox is ticked and resourceDialog has no header click in
 * progress.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.miscTeaGrid;

class ScStuScheduleTestBox6ChangeListener implements ChangeListener {

    /**
     * The schedule whose tested flags and save method are used on every change.
     */
    final scStuSchedule schedule;

    ScStuScheduleTestBox6ChangeListener(scStuSchedule scstuschedule) {
        this.schedule = scstuschedule;
    }

    public void stateChanged(ChangeEvent ae) {
        // All four semester tested flags are reset on every change, whether or not a save follows.
        this.schedule.sem1testedBool = false;
        this.schedule.sem2testedBool = false;
        this.schedule.sem3testedBool = false;
        this.schedule.sem4testedBool = false;
        try {
            // This listener saves under the same condition as the others but leaves FirstAction
            // and SecondAction untouched.
            if (miscTeaGrid.ChangeBox.isSelected() && !this.schedule.resourceDialog.headerclickedBool) {
                // finished is cleared before the save, as in the other tab listeners.
                this.schedule.finished = false;
                this.schedule.DoSaveEntry();
            }
        } catch (Exception testbox6err) {
            // A failure is printed with the testbox6err label, and later changes are still
            // handled.
            System.out.println("exception testbox6err is:  " + testbox6err.toString());
        }
    }
}
