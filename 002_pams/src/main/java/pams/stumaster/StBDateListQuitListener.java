/*
 * Forwards each Quit button press, with its event, to stBDateList.QuitButton_actionPerformed. Any
 * closing or cleanup happens in that handler, not here.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListQuitListener
    implements ActionListener
{
    final stBDateList list;

    StBDateListQuitListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Routes the Quit button press to the list's own handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        list.QuitButton_actionPerformed(e);
    }

}
