package pams.finance;

import javax.swing.table.TableModel;

import pams.misc.TableSorter;

/**
 * The sorting table model of the finance screens: the common pams.misc.TableSorter under the name
 * fiFinance uses.
 */
class fiTableSorter extends TableSorter {

    fiTableSorter(TableModel model) {
        // This wraps the given model and adds no behaviour of its own.
        super(model);
    }
}
