/*
 * Action handler for the owner's staffRadioButton that acts only while that button is selected;
 * the empty item shows only if it is among the combo's items.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectFunctionPanelStaffListener implements ActionListener{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelStaffListener(ObjectFunctionPanel of){
        owner = of;
    }
    /**
     * Choosing staff disables the sub area and clears it to the blank entry.
     */
    public void actionPerformed(ActionEvent e){
        if(owner.staffRadioButton.isSelected()){
            owner.areaComboBox.setEnabled(false);
            owner.areaComboBox.setSelectedItem("");
        }
    }
}
