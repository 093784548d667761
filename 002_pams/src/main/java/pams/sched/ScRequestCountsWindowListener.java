/*
 * Close handler for scRequestCounts that works on the owner's fields and its thisFrame, not on the
 * window carried by the event.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScRequestCountsWindowListener extends WindowAdapter
{
    final scRequestCounts myParent;

    ScRequestCountsWindowListener(scRequestCounts tmp)
    {
        this.myParent = tmp;
    }

    /**
     * Resets the summary paging state to 55 rows and page 0. It then drops both print thread
     * references and hides and disposes the frame. The threads are not stopped.
     */
    public void windowClosing(WindowEvent e)
    {
        // These values are written before the frame is closed, so the owner object still holds
        // them after the window is gone.
        myParent.summarymaxRowPrintI = 55;
        myParent.summaryPageCount = 0;
        try{
           myParent.printThread1 = null;
        }catch(Exception closet1ex){}
        try{
           myParent.printThread2 = null;
        }catch(Exception closet2ex){}
        // thisFrame keeps its reference after disposal.
        myParent.thisFrame.setVisible(false);
        myParent.thisFrame.dispose();
    }
}
