/*
 * Holds the leads admin setup dialog it was built with and reacts to no window event but the close
 * request.
 */
package pams.sis.leadsAdmin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiLeadsAdminSetupDialogWindowListener extends WindowAdapter 
{
    final siLeadsAdminSetupDialog owner;

    SiLeadsAdminSetupDialogWindowListener(siLeadsAdminSetupDialog dialog)
    {
        this.owner = dialog;
    }

    /**
     * Closing the window disposes the owning setup dialog instead of only hiding it.
     */
    public void windowClosing(WindowEvent e)
    {
        owner.dispose();
    }
}
