/*
 * Records a delete button press on the scCorReq screen by setting delPressed to true, and does
 * nothing else.
 */
package pams.sched;

/**
 * This marks that delete was pressed
 */
class ScCorReqDelListener implements java.awt.event.ActionListener { 
    /**
     * The screen whose flag is set.
     */
    final scCorReq owner;

    ScCorReqDelListener(scCorReq owner) {
        this.owner = owner;
    }
    /**
     * Only sets the flag; other handlers read 'delPressed', and the gray box action resets it.
     */
    public void actionPerformed(java.awt.event.ActionEvent ae) {
      owner.delPressed = true;
    }}
