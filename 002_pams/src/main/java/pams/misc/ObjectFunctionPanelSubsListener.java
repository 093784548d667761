/*
 * Action handler for the owner's subsRadioButton that ties areaComboBox's enabled state to the
 * button, disabling it on any event that finds it cleared.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectFunctionPanelSubsListener implements ActionListener{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelSubsListener(ObjectFunctionPanel of){
        owner = of;
    }
    /**
     * The sub area is usable only while "subs" is selected.
     */
    public void actionPerformed(ActionEvent e){
        if(owner.subsRadioButton.isSelected()) 
            owner.areaComboBox.setEnabled(true);
        else owner.areaComboBox.setEnabled(false);
    }
}
