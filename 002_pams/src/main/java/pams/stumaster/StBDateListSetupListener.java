/*
 * Opens the setup screen of stBDateList: the list's setup handler runs with the event, and then
 * the list's SetupFrame is made visible.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StBDateListSetupListener
    implements ActionListener
{
    final stBDateList list;

    StBDateListSetupListener(stBDateList list)
    {
        this.list = list;
    }

    /**
     * Runs the setup handler first, then shows SetupFrame, so the frame shows whatever state the
     * handler set.
     */
    public void actionPerformed(ActionEvent e)
    {
        list.SetupButton_actionPerformed(e);
        list.SetupFrame.setVisible(true);
    }

}
