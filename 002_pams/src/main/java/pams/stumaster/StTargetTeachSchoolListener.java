/*
 * Action listener that stores the school box's current item, trimmed, in userSchoolS. A null
 * selection is stored as an empty string, so no exception is thrown.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the chosen school ("ALL" or "number - name").
 */
class StTargetTeachSchoolListener implements ActionListener {
    final stTargetTeach owner;

    StTargetTeachSchoolListener(stTargetTeach owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Object school = owner.schoolCB.getSelectedItem();
        owner.userSchoolS = school == null ? "" : school.toString().trim();
    }
}
