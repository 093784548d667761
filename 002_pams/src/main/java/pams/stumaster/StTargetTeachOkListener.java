/*
 * Action listener that forwards OK to stTargetTeach's okB_actionPerformed with the same event; all
 * the work is done in the owner.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK builds the output file.
 */
class StTargetTeachOkListener implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachOkListener(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.okB_actionPerformed(e);
    }
}
