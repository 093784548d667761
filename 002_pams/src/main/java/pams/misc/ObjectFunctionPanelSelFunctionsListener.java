/*
 * Flips every row of the owner's function table between checked and unchecked, then refreshes the
 * function list from the new checks.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectFunctionPanelSelFunctionsListener implements ActionListener{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelSelFunctionsListener(ObjectFunctionPanel of){
        owner = of;
    }
    /**
     * lastToggle2 alternates function rows between all checked and all cleared. It is kept apart
     * from the object toggle.
     */
    public void actionPerformed(ActionEvent e){
        int size = owner.functionTable.getRowCount();
        for(int i = 0; i < size; i++){
            // While lastToggle2 is false this writes true, so the first press checks all rows.
            owner.functionTable.setValueAt(new Boolean(!owner.lastToggle2) , i, 0);
        }
        owner.lastToggle2 = !owner.lastToggle2;
        owner.populateFunctionList();
    }
}
