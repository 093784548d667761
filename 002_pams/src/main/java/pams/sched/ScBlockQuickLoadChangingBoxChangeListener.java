/*
 * Watches one block's checkbox and, each time it changes from unticked to ticked, opens a block
 * detail window for that block under the owning scBlockQuickLoad. It refreshes the owner's block
 * and student lists, loads values into scBlockQuickLoad static fields, gathers year, school and
 * district lists, disposes any previous detail window and builds a new scBlockAreaQuickLoad in
 * scBlocks. Both the new window's close button and its detail dialog's close trigger a list
 * refresh. Errors are printed and shown in a dialog.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.DisplayMessage;
import pams.misc.showDialog;

/**
 * Reacts to a checkbox change by refreshing the owner's block list and opening a block detail
 * window for that block.
 */
class ScBlockQuickLoadChangingBoxChangeListener implements ChangeListener {
    final JCheckBox changingBox;
    final ScBlockQuickLoadNewBlkListener enclosing;
    /**
     * Holds the last ticked state seen, starting from the box's state when the listener is built.
     */
    private boolean wasSelected;
    
       ScBlockQuickLoadChangingBoxChangeListener(ScBlockQuickLoadNewBlkListener outer, JCheckBox paramJCheckBox) {
           enclosing = outer;
           changingBox = paramJCheckBox;
           wasSelected = paramJCheckBox.isSelected();
       }
    
    // we want to show the block area for this thing
	public void stateChanged(ChangeEvent e) {
		// JCheckBox change events also fire for rollover, arming and pressing, and comparing with
		// wasSelected lets only a real toggle through.
		if (changingBox.isSelected() == wasSelected) return;
		wasSelected = changingBox.isSelected();
		// An untick is recorded but opens nothing; only a tick shows the detail window.
		if (!wasSelected) return;
		
		// Refreshes both of the owner's panes before the new detail window reads the shared static
		// fields.
		enclosing.owner.showMasterBlockList(enclosing.owner.thisPane);
		enclosing.owner.showStudentList(enclosing.owner.thisPane);
		// Copies the static school and district values into the static fields the constructor
		// below reads. They are set again after the vectors are built.
		scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
		scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
		try {
			// htea, hteaid and grade are static, so every scBlockQuickLoad shares and reads the
			// values set here.
			scBlockQuickLoad.htea = enclosing.owner.sgdS;
			scBlockQuickLoad.hteaid = enclosing.owner.shteaS;
			scBlockQuickLoad.grade = enclosing.owner.sblknoS;
			// These lookups run inside the outer try, so any failure goes to its handler and no
			// window is opened.
			Vector yearV = enclosing.owner.getYears();
			Vector schoolV = enclosing.owner.getSponsorSchoolsByDist();
			Vector districtV = enclosing.owner.getDistricts();
			scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
			scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
    		// need to destroy previous dialog if it exists
			try {
				// Only one detail window is kept. Any previous one and its dialogs are disposed
				// before the new one replaces it.
				if (enclosing.owner.scBlocks != null) {
					enclosing.owner.scBlocks.disposeDialogs();  // destroy it
					enclosing.owner.scBlocks.dispose();
				}
				// Clears the reference even if disposal failed, so a broken window is not reused.
				enclosing.owner.scBlocks = null;
			}catch(Exception closescBlocks1ex) {
				System.out.println("exception closescBlocks1ex is:  "+closescBlocks1ex);
			}
			// The new window gets the owner's frame, a fresh Statement from dlink and this
			// checkbox. The year, school and district lists built above are passed once, and the
			// static year, school and district values are passed twice.
			enclosing.owner.scBlocks = new scBlockAreaQuickLoad(enclosing.owner.thisFrame, enclosing.owner.master, "OLD", changingBox, enclosing.owner.dlink.createStatement(),
			    enclosing.owner.sgdS, enclosing.owner.sblknoS, scBlockQuickLoad.userYearS, scBlockQuickLoad.school, scBlockQuickLoad.district,
		        yearV, schoolV, districtV, enclosing.owner.tblocknoS, scBlockQuickLoad.userYearS, scBlockQuickLoad.school, scBlockQuickLoad.district, true,
		       false, enclosing.owner.lognameS, enclosing.owner.shteaS, enclosing.owner.showcommentsBool, enclosing.owner.hrroomnumS, scBlockQuickLoad.blockname, enclosing.owner.thteaidS);
			// Brings the owner frame, not the new detail window, to the front.
			enclosing.owner.thisFrame.toFront();// bring that frame to the front
			// refresh the block list when the block detail is closed
			try {
			  	// Both the close button and the dialog's window-close control trigger the same
			  	// list refresh, so the list matches the edits either way.
			  	enclosing.owner.scBlocks.closeButton.addActionListener(new ActionListener() {
			  	    
			  	        public void actionPerformed(ActionEvent ae) {
						       // The wait message is shown during the synchronous refresh and
						       // disposed after it; errors while closing it are ignored.
						       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
						       dm.setVisible(true);
					    	   enclosing.owner.showMasterBlockList(enclosing.owner.thisPane);
						   try {
							   dm.setVisible(false);
							   dm.dispose();
							   dm = null;
						   }catch(Exception closedm) {
						   }

					}
			  	    });
			}catch(Exception closeact) {
				// If attaching the close-button refresh fails, the error is printed, and the
				// dialog listener below is still attached.
				closeact.printStackTrace();
			}
			try {
				// The listener goes on the dialog returned by getBlockDetailDialog(), not on
				// scBlocks itself.
				enclosing.owner.scBlocks.getBlockDetailDialog().addWindowListener(new WindowAdapter() {
		        
				    public void windowClosing(WindowEvent we) {
					    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
							dm.setVisible(true);
						enclosing.owner.showMasterBlockList(enclosing.owner.thisPane);
							try {
								dm.setVisible(false);
								dm.dispose();
								dm = null;
							}catch(Exception closedm) {
							}

					}
								    
				});
			}catch(Exception refblk) {
				refblk.printStackTrace();
			}
		}catch(Exception showscblockareaex) {
		    	  System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  "+showscblockareaex);
		    	  new showDialog(enclosing.owner.thisPane, "Problem showing block\n\n"+"ERROR:\n\n"+showscblockareaex.getMessage(), true);

		    }catch(OutOfMemoryError err) {
				// OutOfMemoryError is not an Exception, so it needs its own catch, where it is
				// only printed.
				System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "+err);

			}
		    
	}

}
