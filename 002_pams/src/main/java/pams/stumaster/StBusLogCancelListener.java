/*
 * Cancel action for stBusLog's setup dialog. It disposes setupDial and then calls setDefaults on
 * the log.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Exits setup dialog.
class StBusLogCancelListener
    implements ActionListener
{
    final stBusLog log;

    StBusLogCancelListener(stBusLog log)
    {
        this.log = log;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The dialog is closed first. A NullPointerException from setDefaults is ignored, so a
        // partly built log still closes.
        log.setupDial.dispose();
        // Only NullPointerException is swallowed; any other exception from setDefaults propagates
        // out of the listener.
        try{
        log.setDefaults();}
        catch (java.lang.NullPointerException npe){}
    }


}
