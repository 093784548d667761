/*
 * Keeps the second years list, myYrsList, built from the years picked in yrList. Whenever the
 * yrList selection changes outside setup loading, the old myYrsList selection is dropped. Its data
 * is then replaced by what setmyYrListValues returns for yrList.
 */
package pams.sched;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//--------------------------------------------------------
// year list selectable box
//--------------------------------------------------------
class ScCorReqYrListListSelectionListener implements ListSelectionListener {
	final scCorReq parent;

	ScCorReqYrListListSelectionListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Skipped while firstSetBool is set; otherwise the setup years list is rebuilt from the
	 * current year list selection.
	 */
	public void valueChanged(ListSelectionEvent e) 
	{
if (!parent.firstSetBool)
{
			try
				{
					// The selection is cleared before new data goes in, so no index from the old
					// list stays selected.
					parent.myYrsList.clearSelection();
					parent.myYrsList.setListData(parent.setmyYrListValues(parent.yrList));
				}
			catch(Exception setYrsAction) 
				{
					// A failure only logs, leaving the setup years list as it was.
					System.out.println("in yrList value changed: Exception setYrsAction is:  " + setYrsAction);
					System.out.println("in yrList value changed: unable to reset the 'setup years'");
				}
}
	}
}
