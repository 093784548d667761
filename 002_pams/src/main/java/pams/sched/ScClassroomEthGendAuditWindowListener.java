/*
 * On a close request, runs closeall on the audit, hides and disposes its thisFrame, then clears
 * that reference.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ===========================================================================
// ScClassroomEthGendAuditWindowListener
// ===========================================================================

class ScClassroomEthGendAuditWindowListener extends WindowAdapter {
    final scClassroomEthGendAudit audit;

    ScClassroomEthGendAuditWindowListener(scClassroomEthGendAudit audit) {
	this.audit = audit;
    }
    public void windowClosing(WindowEvent e) { 
	// No guard here: a second close event after thisFrame is cleared would throw on the null
	// frame.
	audit.closeall();
	// thisFrame is used after closeall returns, so closeall has to leave it set.
	audit.thisFrame.setVisible(false);
	audit.thisFrame.dispose();    
	audit.thisFrame = null;
    }
}
