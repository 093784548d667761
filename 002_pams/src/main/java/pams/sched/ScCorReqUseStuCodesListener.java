/*
 * Handles the usestucodesRB button on the setup panel: it sets the owner's useSpecCodesBool flag
 * and, on selection, opens the special code choice over the setup dialog through
 * getStuLimitSpecCodes.
 */
package pams.sched;

/**
 * This is for the radio button called 'usestucodesRB'
 */
class ScCorReqUseStuCodesListener implements java.awt.event.ActionListener {
    final scCorReq owner;

    ScCorReqUseStuCodesListener(scCorReq owner) {
        this.owner = owner;
    }
    /**
     * Selecting codes sets the flag first and then asks for the special codes; deselecting only
     * clears the flag, so earlier chosen codes are not cleared here.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) { 
    		// Unlike the other setup listeners, this one does not check firstSetBool, so it also
    		// runs while saved setup values load.
    		try {
    			if (owner.usestucodesRB.isSelected()) {
    				owner.useSpecCodesBool=true;
    				owner.getStuLimitSpecCodes (owner.setupDialog.getContentPane());}
    			else {owner.useSpecCodesBool=false;}
    		} catch (Exception e5) {System.out.println("Unable to process 'usestucodesRB.actionPerformed' in 'scCorReq.java'");}
    }}
