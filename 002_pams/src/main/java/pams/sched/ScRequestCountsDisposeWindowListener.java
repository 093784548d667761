/*
 * Disposes the scRequestCounts owner on a close request, with no hiding or cleanup first. Other
 * window events keep WindowAdapter's defaults.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the request counts window when the user closes it.
 */
class ScRequestCountsDisposeWindowListener extends WindowAdapter
{
    final scRequestCounts myParent;

    ScRequestCountsDisposeWindowListener(scRequestCounts myParent)
    {
        this.myParent = myParent;
    }

    public void windowClosing(WindowEvent we)
    {
      myParent.dispose();
    }
}
