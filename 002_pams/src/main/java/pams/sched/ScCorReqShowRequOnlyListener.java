/*
 * Keeps the owner's showrequestsonlyB flag in step with the showrequonlyCB button on the setup
 * panel; the setup OK handler reads the button itself for its confirm message.
 */
package pams.sched;

/**
 * This is the radio button called 'showrequonlyCB' in the setup panel
 */
class ScCorReqShowRequOnlyListener implements java.awt.event.ActionListener {
    final scCorReq owner;

    ScCorReqShowRequOnlyListener(scCorReq owner) {
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent e) { 
    		// Changes are ignored while 'firstSetBool' is set, so loading saved setup values does
    		// not overwrite 'showrequestsonlyB'.
    		if (!owner.firstSetBool) {
    			try {
    				// On failure a message is printed and the flag keeps its old value.
    				owner.showrequestsonlyB=owner.showrequonlyCB.isSelected();
    			} catch (Exception e5) {System.out.println("Unable to process 'showrequonlyCB.actionPerformed' in 'scCorReq.java'");}
    		}
    }}
