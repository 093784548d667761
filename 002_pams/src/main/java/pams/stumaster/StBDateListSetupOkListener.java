/*
 * Forwards the setup OK press to stBDateList.SetupOkButton_actionPerformed. Any checking or
 * applying of setup values is done by that handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListSetupOkListener
    implements ActionListener
{
    final stBDateList list;

    StBDateListSetupOkListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Routes the setup dialog's OK button to the list's handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        list.SetupOkButton_actionPerformed(e);
    }

}
