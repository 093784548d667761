package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the chosen school ("ALL" or "number - name").
 */
class StTargetTeachClosure6 implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachClosure6(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Object school = owner.schoolCB.getSelectedItem();
        owner.userSchoolS = school == null ? "" : school.toString().trim();
    }
}
