package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ObjectFunctionPanelClosure4 extends MouseAdapter{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelClosure4(ObjectFunctionPanel of){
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
        if(col == 0){
            owner.populateFunctionList();
        }
    }

}
