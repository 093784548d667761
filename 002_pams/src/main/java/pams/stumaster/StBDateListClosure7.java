package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListClosure7
    implements ActionListener
{
    final stBDateList list;

    StBDateListClosure7(stBDateList list)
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
