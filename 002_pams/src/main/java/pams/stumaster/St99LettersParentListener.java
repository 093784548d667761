/*
 * Copies the parent check box state into the letters form's parentFlag each time the box fires, so
 * after every action event the flag matches isSelected.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class St99LettersParentListener implements ActionListener {
    final JCheckBox parent;
    final st99Letters letters;

    St99LettersParentListener(final st99Letters st99Letters, final JCheckBox parent) {
        this.letters = st99Letters;
        this.parent = parent;
    }

    @Override
    public void actionPerformed(final ActionEvent ae) {
        if (this.parent.isSelected()) {
            this.letters.parentFlag = true;
        }
        else {
            this.letters.parentFlag = false;
        }
    }
}
