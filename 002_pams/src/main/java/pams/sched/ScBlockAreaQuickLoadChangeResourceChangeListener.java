/*
 * Applies the self-resetting checkbox pattern to a scBlockAreaQuickLoad. A tick on
 * ChangeResourceCB clears finished and FirstAction, saves through DoSaveEntry(), clears
 * SecondAction and then unticks the box.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ScBlockAreaQuickLoadChangeResourceChangeListener implements ChangeListener {

    final scBlockAreaQuickLoad quickLoad;

    ScBlockAreaQuickLoadChangeResourceChangeListener(scBlockAreaQuickLoad scblockareaquickload) {
			quickLoad = scblockareaquickload;
    }

    /**
     * This is the same self-resetting checkbox as in ScBlockAreaChangeResourceChangeListener. Clearing the selection
     * re-enters this method, which then does nothing.
     */
    public void stateChanged(ChangeEvent ae) {
        if (quickLoad.ChangeResourceCB.isSelected()) {
            // The flags are reset before the save, so DoSaveEntry() sees finished and FirstAction
            // as false.
            quickLoad.finished = false;
						quickLoad.FirstAction = false;
						quickLoad.DoSaveEntry();
            quickLoad.SecondAction = false;
                            quickLoad.ChangeResourceCB.setSelected(false);
            }
    }
}
