/*
 * JTable that shows a TableSorter model, which adds header-click sorting.
 */
package pams.sis;

import javax.swing.JTable;

import pams.misc.TableSorter;

class DialogTable400 extends JTable {
    String filename = null;

    DialogTable400(TableSorter t) {
	super(t);
	this.setVisible(true);
    }
}
