/*
 * Action handler that unselects the four checkboxes given to it at construction.
 * JCheckBox.setSelected fires no ActionEvent, so clearing these boxes does not set off any action
 * listeners on them. It behaves the same as the Five, Eight and Nine listeners.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Clears the first to fourth boxes passed in, so that whichever control this listens on resets
 * that group. The outer reference is kept but not read here.
 */
class StEngProfRptSevenBoxListener implements ActionListener {
    /**
     * The order of the four box arguments does not matter, since all of them are cleared together.
     */
    StEngProfRptSevenBoxListener(stEngProfRpt local, JCheckBox oneBox, JCheckBox twoBox, JCheckBox threeBox, JCheckBox fourBox)
    {
        this.outer = local;
        this.one = oneBox;
        this.two = twoBox;
        this.three = threeBox;
        this.four = fourBox;
    }
    /**
     * All four boxes are unselected, with no check of the event source or of their current state.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
        four.setSelected(false);
        return;
    }
    final JCheckBox one;
    final JCheckBox two; 
    final JCheckBox three; 
    final JCheckBox four;
    final stEngProfRpt outer;
}
