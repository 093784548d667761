/*
 * Forwards each Help button press, event included, to stBDateList.HelpButton_actionPerformed. The
 * listener keeps only the list reference it was built with.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListHelpListener
    implements ActionListener
{
    final stBDateList list;

    StBDateListHelpListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Routes the Help button press to the list's own handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        list.HelpButton_actionPerformed(e);
    }

}
