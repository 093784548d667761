/*
 * Reacts to a closed window by rebuilding the master block list on the outer scBlockSched, sorting
 * again by the column that was active before the rebuild, then scrolling to and selecting the row
 * whose block number equals scBlockSched.blno.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Same as the other window-closed handler: rebuilds the list, sorts it again and reselects the
 * block row.
 */
class ScBlockSchedBlockDeDialResortWindowListener extends WindowAdapter {

	final scBlockSched outer;

	ScBlockSchedBlockDeDialResortWindowListener(scBlockSched outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void windowClosed(WindowEvent we) {
		// Stays at -1 if the sort column cannot be read, so no sort is applied.
		int sortcolI = -1;
		try {
			// Captured before the list is rebuilt, so the same column can be sorted again
			// afterwards.
			sortcolI = outer.sorter.getSortColNum();
		} catch (Exception getscol) {
		}
		try {

			outer.showMasterBlockList();

			if (sortcolI > -1) {
				outer.sorter.sortByColumn(sortcolI);
			}

			// Compares column 1 after trimming against blockno; only the first match is selected.
			for (int rI = 0; rI < outer.blocksHTbl.getRowCount(); rI++) {
				String blocknoS = outer.blocksHTbl.getModel().getValueAt(
						rI, 1).toString();
				if (blocknoS == null)
					blocknoS = "";
				blocknoS = blocknoS.trim();
				if (blocknoS.equals(scBlockSched.blno)) {
					// Called before setRowSelectionInterval on the same row.
					outer.makeRowVisible(outer.blocksHTbl, rI);
					outer.blocksHTbl.setRowSelectionInterval(rI, rI);
					// With no matching row, the loop ends without changing the selection.
					return;
				}
			}

		} catch (Exception slist) {
			slist.printStackTrace();
		}
	}
}
