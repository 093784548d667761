/*
 * On the close control of a scBlockAreaQuickLoad, runs its closeall() cleanup. Then, if a
 * resourceDialog is open, it disposes that dialog's own dialogs, hides and disposes the dialog,
 * and clears the reference.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScBlockAreaQuickLoadWindowListener extends WindowAdapter {

    final scBlockAreaQuickLoad quickLoad;

    ScBlockAreaQuickLoadWindowListener(scBlockAreaQuickLoad scblockareaquickload) {
			quickLoad = scblockareaquickload;
    }

    public void windowClosing(WindowEvent we) {
            // closeall() runs unguarded before the dialog cleanup. If it throws, the resource
            // dialog is not disposed.
            quickLoad.closeall();
            if (quickLoad.resourceDialog != null) {
                try {
                   quickLoad.resourceDialog.disposeDialogs();
                   quickLoad.resourceDialog.setVisible(false);
                   quickLoad.resourceDialog.dispose();
                   // The reference is cleared only after all three calls succeed; a failure is
                   // printed and leaves it set.
                   quickLoad.resourceDialog = null;
                }
                catch(Exception closeresodiaex1) {
                    System.out.println((new StringBuilder("in scBlockAreaQuickLoad.java, exception closeresodiaex1 is:  ")).append(closeresodiaex1).toString());
                }
            }
    }
}
