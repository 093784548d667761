/*
 * Handles the add-block button of a scBlockQuickLoad by checking the shared Permit value before
 * calling the owner's addBlock().
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Add-block button handler. Only an exact "RW" permission may add a block; any other value,
 * including read-only, gets a denial message.
 */
class ScBlockQuickLoadNewBlkListener implements ActionListener {
    final scBlockQuickLoad owner;
    
       ScBlockQuickLoadNewBlkListener(scBlockQuickLoad load) {
           owner = load;
       }
    
	public void actionPerformed(ActionEvent ae) {
		// Permit is static, so one value applies to every scBlockQuickLoad instance. If it is
		// null, this check throws.
		if(!scBlockQuickLoad.Permit.equals("RW")){
            // A denial is shown as a dialog over the owner and nothing else happens; equals is
            // case-sensitive, so "rw" is refused.
            JOptionPane.showMessageDialog(owner,"Permission Denied. Contact your Administrator if you feel this is incorrect.","ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
        } else {
        	owner.addBlock();
        }
	    
	
	}
    }
