/*
 * On the close control of a scBlockArea, tears down its resourceDialog, if one exists: the
 * dialog's own dialogs are disposed first, then the dialog itself.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScBlockAreaWindowListener extends WindowAdapter {

    final scBlockArea blockArea;

    ScBlockAreaWindowListener(scBlockArea scblockarea) {
        blockArea = scblockarea;
    }

    public void windowClosing(WindowEvent we) {
        // Only the resource dialog is torn down here; the block area window itself is left to its
        // close operation.
        if (blockArea.resourceDialog != null) {
            try {
              blockArea.resourceDialog.disposeDialogs();
              blockArea.resourceDialog.dispose();
              // The reference is cleared only if both dispose calls succeed; on failure it stays
              // set.
              blockArea.resourceDialog = null;
            }
            catch(Exception closeresodiaex1) {
                // Errors are printed and swallowed, so the close of the block area itself goes on.
                System.out.println((new StringBuilder("in scBlockArea.java, exception closeresodiaex1 is:  ")).append(closeresodiaex1).toString());
            }
        }
    }
}
