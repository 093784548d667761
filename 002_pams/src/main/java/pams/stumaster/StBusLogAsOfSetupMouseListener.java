/*
 * Calls stBusLog.showDate with asofsetupT whenever the mouse is pressed on a component that this
 * adapter is registered on. It reacts to the press rather than the click, and other mouse events
 * do nothing.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Listens for mouse clicking on the "as of" text fields.
class StBusLogAsOfSetupMouseListener extends MouseAdapter
{
    final stBusLog log;

    StBusLogAsOfSetupMouseListener(stBusLog log)
    {
        this.log = log;
    }

    /**
     * Opens the date picker for the setup "as of" field.
     */
    public void mousePressed(MouseEvent e)
    {
        log.showDate(log.asofsetupT);
    }
}
