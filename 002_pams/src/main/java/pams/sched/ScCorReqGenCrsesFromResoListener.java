/*
 * Ties the 'genCrsesFromResoCB' radio button to scCorReq's genCrsResoB flag. The show comments
 * button is enabled only while that flag is true and is unticked whenever the flag goes false.
 */
package pams.sched;

import javax.swing.JRadioButton;

/**
 * This is the radio button called 'genCrsesFromResoCB' in the setup panel.
 * If this radio button is turned off, the show comments button is disabled and cleared.
 */
class ScCorReqGenCrsesFromResoListener implements java.awt.event.ActionListener {
	final JRadioButton genCrsesFromResoCB;
    final JRadioButton showcommsCB;
    final scCorReq owner;

    /**
     * Both buttons are handed in by the caller, so the listener works on the exact widgets it was
     * attached with and not on fields looked up later.
     */
    ScCorReqGenCrsesFromResoListener(scCorReq owner, JRadioButton genCrsesFromResoCB, JRadioButton showcommsCB) {
        this.owner = owner;
        this.genCrsesFromResoCB = genCrsesFromResoCB;
        this.showcommsCB = showcommsCB;
    }
    /**
     * Skipped while 'firstSetBool' is set, so restoring saved settings does not disable or clear
     * the comments box.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) { 
    		if (!owner.firstSetBool) {
    			try {
    				// The flag is copied from the button on every press. Turning it back on only
    				// re-enables the comments button, which stays unticked until the user ticks it
    				// again.
    				owner.genCrsResoB=genCrsesFromResoCB.isSelected();
    				if (!owner.genCrsResoB) {
    					showcommsCB.setEnabled(false);
    					// Comments are cleared as well as disabled, so a stale tick cannot survive
    					// once course generation is off.
    					showcommsCB.setSelected(false);}
    				else {showcommsCB.setEnabled(true);}
    			} catch (Exception e5) {System.out.println("Unable to process 'genCrsesFromResoCB.actionPerformed' in 'scCorReq.java'");}
    		}
    }}
