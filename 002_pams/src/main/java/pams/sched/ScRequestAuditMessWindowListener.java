/*
 * Calls dispose on the scRequestAudit owner for a close request, with no hiding or closeall first.
 * Other window events keep WindowAdapter's defaults.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the request audit window when the user closes it.
 */
class ScRequestAuditMessWindowListener extends WindowAdapter
{
    final scRequestAudit myParent;

    ScRequestAuditMessWindowListener(scRequestAudit myParent)
    {
        this.myParent = myParent;
    }

    public void windowClosing(WindowEvent we)
    {
      myParent.dispose();
    }
}
