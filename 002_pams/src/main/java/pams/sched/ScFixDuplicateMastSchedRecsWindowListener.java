/*
 * Handles the title-bar close of scFixDuplicateMastSchedRecs by calling its closeAll and then
 * tearing down thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that makes closing the window release the owner's resources and drop its frame.
 */
class ScFixDuplicateMastSchedRecsWindowListener extends WindowAdapter
{
final scFixDuplicateMastSchedRecs owner;
ScFixDuplicateMastSchedRecsWindowListener(scFixDuplicateMastSchedRecs recs)
{super(); owner = recs;}
@Override
public void windowClosing(WindowEvent we)
{
 // closeAll runs before the frame is hidden, disposed and its reference nulled.
 owner.closeAll();
 owner.thisFrame.setVisible(false);
 owner.thisFrame.dispose();
 // After this, thisFrame is null, so any later use of it on this owner throws a
 // NullPointerException.
 owner.thisFrame = null;
}
}
