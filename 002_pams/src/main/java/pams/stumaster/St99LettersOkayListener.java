/*
 * Forwards every action event it receives to okayB_actionPerformed on the letters form, adding no
 * logic of its own.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class St99LettersOkayListener implements ActionListener {
    final st99Letters letters;

    St99LettersOkayListener(final st99Letters st99Letters) {
        this.letters = st99Letters;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.letters.okayB_actionPerformed(e);
    }
}
