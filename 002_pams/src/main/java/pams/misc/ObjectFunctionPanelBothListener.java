/*
 * Action handler for the owner's bothRadioButton: when it is selected, areaComboBox becomes
 * enabled, and disabling is left to the staff and subs handlers.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectFunctionPanelBothListener implements ActionListener{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelBothListener(ObjectFunctionPanel of){
        owner = of;
    }
    /**
     * Selecting "both" re-enables the sub area without changing its value.
     */
    public void actionPerformed(ActionEvent e){
        if(owner.bothRadioButton.isSelected()) owner.areaComboBox.setEnabled(true);
    }
}
