/*
 * Action listener that calls stTargetTeach's TermsB_actionPerformed; unlike the OK and Cancel
 * listeners, it passes no event along.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Terms of use.
 */
class StTargetTeachTermsListener implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachTermsListener(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.TermsB_actionPerformed();
    }
}
