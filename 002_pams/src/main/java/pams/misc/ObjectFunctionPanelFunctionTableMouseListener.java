/*
 * Mouse handler that rebuilds the owner's function list after a release, only when column 0 is the
 * selected column of the object table.
 */
package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ObjectFunctionPanelFunctionTableMouseListener extends MouseAdapter{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelFunctionTableMouseListener(ObjectFunctionPanel of){
        super();
        owner = of;
    }
    /**
     * This reads the column of the object table's selection, not the function table's, before
     * rebuilding the function list.
     */
    public void mouseReleased(MouseEvent e){
        int col = owner.objectTable.getSelectedColumn();
        int row = owner.objectTable.getSelectedRow();
        // getSelectedColumn returns -1 when no column is selected, so no rebuild happens then.
        if(col == 0){
            owner.populateFunctionList();
        }
    }

}
