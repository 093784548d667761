/*
 * Action listener that hands the Cancel event unchanged to stTargetTeach's
 * cancelB_actionPerformed; all the work is done in the owner.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the program.
 */
class StTargetTeachCancelListener implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachCancelListener(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.cancelB_actionPerformed(e);
    }
}
