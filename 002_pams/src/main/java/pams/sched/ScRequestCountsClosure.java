package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the request counts window when the user closes it.
 */
class ScRequestCountsClosure extends WindowAdapter
{
    final scRequestCounts myParent;

    ScRequestCountsClosure(scRequestCounts myParent)
    {
        this.myParent = myParent;
    }

    public void windowClosing(WindowEvent we)
    {
      myParent.dispose();
    }
}
