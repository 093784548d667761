/*
 * When a watched window is closed, rebuilds the master block list of a scBlockSched, reapplies its
 * previous sort column and reselects the row whose block number equals the static blno, scrolling
 * that row into view.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * After the child window closes, rebuilds the block list and keeps the previous sort column and
 * the selected block.
 */
class ScBlockSchedBlockDeDialReselectWindowListener extends WindowAdapter {

	final scBlockSched outer;

	ScBlockSchedBlockDeDialReselectWindowListener(scBlockSched outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void windowClosed(WindowEvent we) {
		// -1 means no sort column; a failed lookup leaves it at -1 so the sort is skipped.
		int sortcolI = -1;
		try {
			sortcolI = outer.sorter.getSortColNum();
		} catch (Exception getscol) {
		}
		try {

			// Rebuilding the list resets its order, so the sort column is applied again
			// afterwards.
			outer.showMasterBlockList();

			if (sortcolI > -1) {
				outer.sorter.sortByColumn(sortcolI);
			}

			// Finds the first row whose column 1 matches blockno after trimming, and stops there.
			for (int rI = 0; rI < outer.blocksHTbl
					.getRowCount(); rI++) {
				// For example, a cell holding " 12 " trims to "12" and matches a blno of "12"; the
				// comparison is case-sensitive.
				String blocknoS = outer.blocksHTbl
						.getModel().getValueAt(rI, 1).toString();
				// toString never returns null for a non-null cell; a null cell throws and is
				// caught below.
				if (blocknoS == null)
					blocknoS = "";
				blocknoS = blocknoS.trim();
				if (blocknoS.equals(scBlockSched.blno)) {
					// The row is scrolled into view before it is selected, so the selected block
					// is visible.
					outer.makeRowVisible(outer.blocksHTbl, rI);
					outer.blocksHTbl
							.setRowSelectionInterval(rI, rI);
					return;
				}
			}

		} catch (Exception slist) {
			// A failure after the rebuild leaves the list shown but with no row reselected.
			slist.printStackTrace();
		}
	}
}
