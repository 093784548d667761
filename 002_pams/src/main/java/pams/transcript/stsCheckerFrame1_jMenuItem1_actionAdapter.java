/*
 * Forwards each OPEN menu action to the frame's jMenuItem1_actionPerformed, which runs
 * LoadTestFile and prints any file errors.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class stsCheckerFrame1_jMenuItem1_actionAdapter implements ActionListener {
    stsCheckerFrame1 adaptee;

    stsCheckerFrame1_jMenuItem1_actionAdapter(stsCheckerFrame1 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem1_actionPerformed(e);
    }
}
