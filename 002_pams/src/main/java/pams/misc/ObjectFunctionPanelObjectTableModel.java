/*
 * Table model for the owner's object table, holding the given rows and column names; column 0
 * holds the Boolean checks that the object listeners read.
 */
package pams.misc;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This table model allows edits only in the selection column.
 */
class ObjectFunctionPanelObjectTableModel extends DefaultTableModel{
    final ObjectFunctionPanel owner;
    ObjectFunctionPanelObjectTableModel(ObjectFunctionPanel of, Vector data, Vector columnNames){
        super(data, columnNames);
        owner = of;
    }
    public boolean isCellEditable(int row, int col){
        return col == 0;
    }
}
