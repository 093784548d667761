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
class ScBlockQuickLoadClosure13x1 implements ChangeListener {
    final JCheckBox changingBox;
    final ScBlockQuickLoadClosure13 enclosing;
    
       ScBlockQuickLoadClosure13x1(ScBlockQuickLoadClosure13 outer, JCheckBox paramJCheckBox) {
           enclosing = outer;
           changingBox = paramJCheckBox;
       }
    
    // we want to show the block area for this thing
	public void stateChanged(ChangeEvent e) {
		
		// Refreshes both of the owner's panes before the new detail window reads the shared static
		// fields.
		scBlockQuickLoad.access$600(enclosing.owner, enclosing.owner.thisPane);
		scBlockQuickLoad.access$3800(enclosing.owner, enclosing.owner.thisPane);
		// Copies the static school and district values into the static fields the constructor
		// below reads. They are set again after the vectors are built.
		scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
		scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
		try {
			scBlockQuickLoad.htea = enclosing.owner.sgdS;
			scBlockQuickLoad.hteaid = enclosing.owner.shteaS;
			scBlockQuickLoad.grade = enclosing.owner.sblknoS;
			Vector yearV = scBlockQuickLoad.access$3900(enclosing.owner);
			Vector schoolV = scBlockQuickLoad.access$4000(enclosing.owner);
			Vector districtV = scBlockQuickLoad.access$4100(enclosing.owner);
			scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
			scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
    		// need to destroy previous dialog if it exists
			try {
				// Only one detail window is kept. Any previous one and its dialogs are disposed
				// before the new one replaces it.
				if (scBlockQuickLoad.access$3700(enclosing.owner) != null) {
					scBlockQuickLoad.access$3700(enclosing.owner).disposeDialogs();  // destroy it
					scBlockQuickLoad.access$3700(enclosing.owner).dispose();
				}
				// Clears the reference even if disposal failed, so a broken window is not reused.
				scBlockQuickLoad.access$3702(enclosing.owner, null);
			}catch(Exception closescBlocks1ex) {
				System.out.println("exception closescBlocks1ex is:  "+closescBlocks1ex);
			}
			scBlockQuickLoad.access$3702(enclosing.owner, new scBlockAreaQuickLoad(enclosing.owner.thisFrame, scBlockQuickLoad.access$4200(enclosing.owner), "OLD", changingBox, scBlockQuickLoad.access$3500(enclosing.owner).createStatement(),
			    enclosing.owner.sgdS, enclosing.owner.sblknoS, scBlockQuickLoad.userYearS, scBlockQuickLoad.school, scBlockQuickLoad.district,
		        yearV, schoolV, districtV, scBlockQuickLoad.access$2600(enclosing.owner), scBlockQuickLoad.userYearS, scBlockQuickLoad.school, scBlockQuickLoad.district, true,
		       false, scBlockQuickLoad.access$4300(enclosing.owner), enclosing.owner.shteaS, scBlockQuickLoad.access$4400(enclosing.owner), scBlockQuickLoad.access$3200(enclosing.owner), scBlockQuickLoad.blockname, enclosing.owner.thteaidS));
			// Brings the owner frame, not the new detail window, to the front.
			enclosing.owner.thisFrame.toFront();// bring that frame to the front
			// refresh the block list when the block detail is closed
			try {
			  	// Both the close button and the dialog's window-close control trigger the same
			  	// list refresh, so the list matches the edits either way.
			  	scBlockQuickLoad.access$3700(enclosing.owner).closeButton.addActionListener(new ActionListener() {
			  	    
			  	        public void actionPerformed(ActionEvent ae) {
						       // The wait message is shown during the synchronous refresh and
						       // disposed after it; errors while closing it are ignored.
						       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
						       dm.setVisible(true);
					    	   scBlockQuickLoad.access$600(enclosing.owner, enclosing.owner.thisPane);
						   try {
							   dm.setVisible(false);
							   dm.dispose();
							   dm = null;
						   }catch(Exception closedm) {
						   }

					}
			  	    });
			}catch(Exception closeact) {
				closeact.printStackTrace();
			}
			try {
				scBlockQuickLoad.access$3700(enclosing.owner).getBlockDetailDialog().addWindowListener(new WindowAdapter() {
		        
				    public void windowClosing(WindowEvent we) {
					    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
							dm.setVisible(true);
						scBlockQuickLoad.access$600(enclosing.owner, enclosing.owner.thisPane);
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
				System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "+err);

			}
		    
	}

}
