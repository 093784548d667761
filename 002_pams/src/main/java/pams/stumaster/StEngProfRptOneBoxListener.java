/*
 * Action handler that unselects the four checkboxes given to it at construction.
 * JCheckBox.setSelected fires no ActionEvent, so clearing these boxes does not set off any action
 * listeners on them. It behaves the same as the Four listener, with the other group cleared by
 * Five to Nine.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Clears the fifth to eighth boxes passed in, so that whichever control this listens on resets
 * that group. The outer reference is kept but not read here.
 */
class StEngProfRptOneBoxListener implements ActionListener {
    /**
     * The order of the four box arguments does not matter, since all of them are cleared together.
     */
    StEngProfRptOneBoxListener(stEngProfRpt local, JCheckBox fiveBox, JCheckBox sixBox, JCheckBox sevenBox, JCheckBox eightBox)
    {
        this.outer = local;
        this.five = fiveBox;
        this.six = sixBox;
        this.seven = sevenBox;
        this.eight = eightBox;
    }
    /**
     * All four boxes are unselected, with no check of the event source or of their current state.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        five.setSelected(false);
        six.setSelected(false);
        seven.setSelected(false);
        eight.setSelected(false);
        return;
    }
    final JCheckBox five; 
    final JCheckBox six; 
    final JCheckBox seven; 
    final JCheckBox eight;
    final stEngProfRpt outer;
}
