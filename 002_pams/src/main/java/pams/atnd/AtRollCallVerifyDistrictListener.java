/*
 * Whenever the component it is attached to fires an action, calls getSchoolVector2 on the
 * atRollCallVerify parent. It holds no state beyond that reference.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class AtRollCallVerifyDistrictListener implements ActionListener {
        final atRollCallVerify parent;

        AtRollCallVerifyDistrictListener(atRollCallVerify parent) {
            // Runs on the dispatch thread and hands straight to getSchoolVector2 on the outer
            // instance.
            this.parent = parent;
        }

        public void actionPerformed(ActionEvent e) {
        // Takes no event argument, so the source component is not passed on.
        parent.getSchoolVector2();
    }
    }
