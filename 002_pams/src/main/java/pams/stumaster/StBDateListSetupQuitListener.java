/*
 * Forwards the setup Quit press to stBDateList.SetupQuitButton_actionPerformed, passing the event
 * through. The class holds no state besides the list.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListSetupQuitListener
    implements ActionListener
{
    final stBDateList list;

    StBDateListSetupQuitListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Routes the setup dialog's Quit button to the list's handler.
     */
    public void actionPerformed(ActionEvent e)
    {
       list.SetupQuitButton_actionPerformed(e);
    }

}
