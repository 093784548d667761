/*
 * Forwards every action event it receives to quitB_actionPerformed on the letters form, adding no
 * logic of its own.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class St99LettersQuitSetupListener implements ActionListener {
    final st99Letters letters;

    St99LettersQuitSetupListener(final st99Letters st99Letters) {
        this.letters = st99Letters;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.letters.quitB_actionPerformed(e);
    }
}
