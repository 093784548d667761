package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK builds the output file.
 */
class StTargetTeachClosure2 implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachClosure2(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.okB_actionPerformed(e);
    }
}
