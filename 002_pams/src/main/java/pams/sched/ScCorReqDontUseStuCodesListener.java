/*
 * Keeps scCorReq's useSpecCodesBool flag in step with the 'dontusestucodesRB' radio button, and
 * asks for the student limit codes when that button is left unselected.
 */
package pams.sched;

/**
 * This is for the radio button called 'dontusestucodesRB'
 */
class ScCorReqDontUseStuCodesListener implements java.awt.event.ActionListener {
    final scCorReq owner;

    ScCorReqDontUseStuCodesListener(scCorReq owner) {
        this.owner = owner;
    }
    /**
     * Mirrors the 'usestucodesRB' handler with the test inverted, so either radio button leaves
     * the same flag and prompts for codes the same way.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) { 
    		try {
    			if (owner.dontusestucodesRB.isSelected()) {
    				owner.useSpecCodesBool=false;}
    			else {owner.useSpecCodesBool=true;
    				// The prompt is placed on the setup dialog's content pane, so setupDialog must
    				// already exist; any exception here is caught and only printed.
    				owner.getStuLimitSpecCodes (owner.setupDialog.getContentPane());}
    		} catch (Exception e5) {System.out.println("Unable to process 'usestucodesRB.actionPerformed' in 'scCorReq.java'");}
    }}
