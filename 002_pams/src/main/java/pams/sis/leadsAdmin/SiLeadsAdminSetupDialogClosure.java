package pams.sis.leadsAdmin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiLeadsAdminSetupDialogClosure extends WindowAdapter 
{
    final siLeadsAdminSetupDialog owner;

    SiLeadsAdminSetupDialogClosure(siLeadsAdminSetupDialog dialog)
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
