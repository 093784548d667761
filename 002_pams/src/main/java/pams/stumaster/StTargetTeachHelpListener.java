/*
 * Action listener that builds a new miscHelpBox on every press, passing the stTargetTeach owner
 * window, three fixed strings and true.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help opens the help box of the program.
 */
class StTargetTeachHelpListener implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachHelpListener(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        new pams.misc.miscHelpBox(owner, "stTargetTeach", "[helpstTargetTeach]", "stTargetTeach.txt", true);
    }
}
