/*
 * Handles the delete-referral button. It checks the permission, then reads the posted action codes
 * to choose either a strong warning or a plain confirmation. On Yes it sends a DELETE for the
 * current record through the core library. On success it renumbers the student's remaining
 * referrals, clears the screens and confirms. Any exception during the delete, the renumber or the
 * clear shows the exception text instead. All the state it uses is read from the discReports
 * window given at construction, including the permission, the record number, the slot table and
 * the dates.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;

/**
 * Listener class for delete referral button.
 */
class DiscReportsDeleteListener implements ActionListener {
	// Outer class reference
	final discReports outer;
	
	/**
	 * The listener keeps the window it was built for, and every field it reads or resets belongs
	 * to that window.
	 */
	DiscReportsDeleteListener(discReports reports) {
		outer = reports;
	}
	public void actionPerformed(ActionEvent e) {
		// Only the "RW" permission may delete; any other value shows the refusal message.
		if (outer.Permit.equals("RW")) {
			// Close and drop any open search dialog before deleting.
			if (outer.newFind2 != null) {
				outer.newFind2.dispose();
				outer.newFind2 = null;
			}
			// This is reset before any prompt, so it stays false even when the user cancels or
			// when no referral is loaded.
			outer.RecordChanged = false;
			boolean SeriousAction = false;
			// Example: if the codes are "01", "08", "", "" and busQ is selected, the result is
			// serious; with busQ cleared it is not.
			Vector tmp = new Vector(1,1);
			// Gather the first column of rows 0 to 3 of slotTable3 as the posted action codes.
			tmp.add(outer.getSlot(outer.slotTable3, 0,0));
			tmp.add(outer.getSlot(outer.slotTable3, 1,0));
			tmp.add(outer.getSlot(outer.slotTable3, 2,0));
			tmp.add(outer.getSlot(outer.slotTable3, 3,0));
			// Which codes count as serious depends on busQ: "08" counts only when it is selected,
			// "11" only when it is not. "09", "10" and "15" count in both cases.
			if (outer.busQ.isSelected()) {
				if (tmp.contains("08") || tmp.contains("09") || tmp.contains("10") || tmp.contains("15")) {SeriousAction = true;}
			} else {
				if (tmp.contains("09") || tmp.contains("10") || tmp.contains("11") || tmp.contains("15")) {SeriousAction = true;}
			}
			// currrec 0 means no referral is loaded.
			if (outer.currrec==0) {
				JOptionPane.showMessageDialog(outer,"No Referral to Delete","Error",JOptionPane.ERROR_MESSAGE);
			} else {
				String contents = "       WARNING     WARNING     WARNING\nThis referral incident has administration actions\nposted that are serious or hearing data that may\nhave been submitted to your central office and to\nDOE. Deleting this discipline record will affect\nthese stats.\nDO YOU REALLY WANT TO DO THIS?";
				if (!SeriousAction) {
					contents = "Are you sure you wish to delete this referral?";
				}
				// Only YES goes on; No or closing the dialog leaves the record untouched.
				int sel = JOptionPane.showConfirmDialog(outer, contents, "Delete Confirmation", JOptionPane.YES_NO_OPTION);
				if (sel == JOptionPane.YES_OPTION) {
					// The record number is placed inside the SQL text as a quoted literal.
					String DeleteS = "DELETE FROM discipline "+
						"WHERE recnum = '"+outer.currrec+"' ";
					try {
						// The map carries the year, district and program label along with the SQL,
						// so the core delete call gets the context together with the statement.
						HashMap params = new HashMap();
						params.put("year", outer.schoolYearS);
						params.put("district", outer.schoolDistrictS);
						params.put("program", "Discipline Posting");
						params.put("sql", DeleteS);
						// sendEmail true is passed with the delete request.
						params.put("sendEmail", true);
						// Calling PCLDataLink DB util for delete operation
						PCLDataLink dLink = new PCLDataLink(Master.getConnection());
						// If this call throws, the renumbering and the screen clear are skipped
						// and only the error dialog appears.
						PamsCoreLib.discipline.discUtil.deleteDiscPD(dLink, params, outer.sa);
						// After deletion the remaining referral numbers for this student, school
						// and date range are renumbered. Then the screen is cleared.
						new diRenumberRefs(outer.master,outer.startD, outer.endD,outer.schoolDistrictS, outer.schoolNumberS, outer.SIDT.getText().trim());
						outer.clearScreens();
						JOptionPane.showMessageDialog(outer,"The current referral has been deleted from the Discipline File.","DELETION ACKNOWLEDGEMENT", JOptionPane.INFORMATION_MESSAGE);
					} catch (Exception exce) {
						String message2 = "Error: " +exce;
						JOptionPane.showMessageDialog(outer, message2, "Error", JOptionPane.ERROR_MESSAGE);
						exce.printStackTrace();
					}
				}
			}
	    } else {	
			JOptionPane.showMessageDialog(outer,"You do not have permission to delete referrals!","Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
