package pams.sis;

import javax.swing.JTable;

import pams.misc.TableSorter;

// This class is the table used for viewing data in DialogFrames.

class pcDialogTable extends JTable
{

String filename = null;

pcDialogTable(TableSorter j)
{
// Rows come from the sorter wrapping the model, so view indexes can differ from model indexes.
super(j);
setVisible(true);
}


}
