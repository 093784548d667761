/*
 * Forwards each EXIT menu action to jMenuItem2_actionPerformed on the frame passed at
 * construction, which disposes that frame.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class stsCheckerFrame1_jMenuItem2_actionAdapter implements ActionListener {
    stsCheckerFrame1 adaptee;

    stsCheckerFrame1_jMenuItem2_actionAdapter(stsCheckerFrame1 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem2_actionPerformed(e);
    }
}
