package pams.sis;

import javax.swing.JTable;

import pams.misc.TableSorter;

/**
 * Read-only view over a TableSorter.
 */
class acDialogTable extends JTable {

    /* instance variables */
    String filename = null;

    /**
     * Builds the table over the given sorter and makes it visible.
     * @param j - the sorted model to show
     */
    acDialogTable(TableSorter j) {
        super(j);
        this.setVisible(true);
    }
}
