/*
 * Shows the sorted lunch box table; it is made visible on construction.
 */
package pams.sis;

import javax.swing.JTable;

import pams.misc.TableSorter;

class lbDialogTable extends JTable {
    String filename = null;
    lbDialogTable(TableSorter model) {
        super(model);
        setVisible(true);
    }
}
