/*
 * Window adapter for stBDateList that overrides only windowClosing. Other window events use
 * WindowAdapter's empty methods, so only a close request has any effect.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Inner class to handle window closing events
 */
class StBDateListMessWindowListener extends WindowAdapter
{
    final stBDateList list;

    StBDateListMessWindowListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Disposes the list window when the user closes it; nothing else is saved or checked first.
     */
    public void windowClosing(WindowEvent we)
    {
        list.dispose();
    }
}
