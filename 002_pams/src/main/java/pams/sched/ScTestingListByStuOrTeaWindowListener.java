/*
 * Handles the close box of an scTestingListByStuOrTea window: closeAll runs, then the frame is
 * hidden, disposed and dropped.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScTestingListByStuOrTeaWindowListener extends WindowAdapter {

    final scTestingListByStuOrTea testingList;

    ScTestingListByStuOrTeaWindowListener(scTestingListByStuOrTea sctestinglistbystuortea) {
        this.testingList = sctestinglistbystuortea;
    }

    public void windowClosing(WindowEvent e) {
        // Resources are closed first. The frame reference is then cleared so a new one is built on
        // the next open.
        this.testingList.closeAll();
        this.testingList.thisFrame.setVisible(false);
        this.testingList.thisFrame.dispose();
        // Code that later reads thisFrame must allow for null once the window has closed.
        this.testingList.thisFrame = null;
    }
}
