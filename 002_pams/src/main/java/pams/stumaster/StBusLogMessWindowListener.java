/*
 * Closes the stBusLog window by calling dispose from windowClosing. Other window events fall back
 * to WindowAdapter's empty methods.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Inner class to handle window closing events
 */
class StBusLogMessWindowListener extends WindowAdapter
{
    final stBusLog log;

    StBusLogMessWindowListener(stBusLog log)
    {
        this.log = log;
    }

    /**
     * Disposes the bus log window when the user closes it.
     */
    public void windowClosing(WindowEvent we)
    {
        log.dispose();
    }
}
