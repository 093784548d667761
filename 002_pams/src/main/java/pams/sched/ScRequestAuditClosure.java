package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the request audit window when the user closes it.
 */
class ScRequestAuditClosure extends WindowAdapter
{
    final scRequestAudit myParent;

    ScRequestAuditClosure(scRequestAudit myParent)
    {
        this.myParent = myParent;
    }

    public void windowClosing(WindowEvent we)
    {
      myParent.dispose();
    }
}
