/*
 * Watches the ChangeResourceCB checkbox of a scBlockArea. When it is ticked, the listener clears
 * the area's finished and FirstAction flags, runs DoSaveEntry() and then clears SecondAction. Any
 * state change while the box is unticked does nothing.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ScBlockAreaChangeResourceChangeListener implements ChangeListener {

    final scBlockArea blockArea;

    ScBlockAreaChangeResourceChangeListener(scBlockArea scblockarea) {
			blockArea = scblockarea;
    }

    /**
     * The checkbox acts as a one-shot trigger. It saves the entry, then unchecks itself.
     */
    public void stateChanged(ChangeEvent ae) {
            if (blockArea.ChangeResourceCB.isSelected()) {
            										blockArea.finished = false;
            										blockArea.FirstAction = false;
            										blockArea.DoSaveEntry();
                            // SecondAction is cleared only after the save returns, so
                            // DoSaveEntry() runs with its earlier value.
                            blockArea.SecondAction = false;
                            // Unchecking fires stateChanged again, but isSelected() is then false,
                            // so the save is not repeated.
                            blockArea.ChangeResourceCB.setSelected(false);
            }
    }
}
