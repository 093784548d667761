/*
 * A JTable shown over a TableSorter model, made visible on construction.
 */
package pams.sis;

import javax.swing.JTable;

import pams.misc.TableSorter;

class mdDialogTable extends JTable {
  String filename = null;

  mdDialogTable(TableSorter j) {
    super(j);
    setVisible(true);
  }
}
