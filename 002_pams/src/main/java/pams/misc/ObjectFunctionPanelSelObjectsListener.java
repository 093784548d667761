/*
 * Flips all rows of the owner's object table at once, builds the object key from them and reloads
 * the functions and function list for it.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObjectFunctionPanelSelObjectsListener implements ActionListener{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelSelObjectsListener(ObjectFunctionPanel of){
        owner = of;
    }
    /**
     * This sets all object rows to one state. When selecting, every code is appended with a
     * trailing ';', which is kept, and functions load under that key.
     */
    public void actionPerformed(ActionEvent e){
        owner.obj = "";
        int size = owner.objectTable.getRowCount();
        for(int i = 0; i < size; i++){
            owner.objectTable.setValueAt(new Boolean(!owner.lastToggle) , i, 0);
            // On the clearing pass obj stays empty, so loadFunctions receives an empty key; with
            // 511 and 512 checked the key is "511;512;".
            if(!owner.lastToggle == true) owner.obj +=  (String)owner.objectTable.getValueAt(i, 1) + ";";
        }
        owner.loadFunctions(owner.obj);
        // Flipped only after the loop, so the loop reads the state from before the click.
        owner.lastToggle = !owner.lastToggle;
        owner.populateFunctionList();

    }
}
