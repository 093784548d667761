package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListClosure6
    implements ActionListener
{
    final stBDateList list;

    StBDateListClosure6(stBDateList list)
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
