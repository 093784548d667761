/*
 * Rebuilds the owner's object key from the checked rows after a release in the object table's
 * column 0, then loads functions for that key and refreshes the function list.
 */
package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ObjectFunctionPanelObjectTableMouseListener extends MouseAdapter{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelObjectTableMouseListener(ObjectFunctionPanel of){
        super();
        owner = of;
        
    }
    /**
     * The object key becomes the checked codes joined with ';', with the trailing ';' removed. For
     * example, "511;512". Functions are then loaded and cached under that joined key.
     */
    public void mouseReleased(MouseEvent e){
        // Resetting lastToggle makes the next select-all-objects action check every row, whatever
        // was clicked here.
        owner.lastToggle = false;
        owner.obj = "";
        int col = owner.objectTable.getSelectedColumn();
        if(col == 0){
            int size2 = owner.objectModel.getRowCount();
            for(int i = 0; i < size2; i++){
                // Column 0 must hold Boolean values for this cast and unboxing.
                boolean b = (Boolean) owner.objectTable.getValueAt(i, 0);
                if(b) owner.obj += (String)owner.objectTable.getValueAt(i, 1) + ";";
            }
            // With nothing checked obj stays empty and loadFunctions receives an empty key.
            if(owner.obj.length() > 0 && owner.obj.charAt(owner.obj.length() - 1) == ';')
                owner.obj = owner.obj.substring(0, owner.obj.length() - 1);
            owner.loadFunctions(owner.obj);
            System.out.println(owner.obj);
            owner.populateFunctionList();
        }
    }
}
