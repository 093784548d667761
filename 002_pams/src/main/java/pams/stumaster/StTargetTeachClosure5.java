package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Terms of use.
 */
class StTargetTeachClosure5 implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachClosure5(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.TermsB_actionPerformed();
    }
}
