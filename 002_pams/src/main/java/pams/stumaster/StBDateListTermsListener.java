/*
 * Runs miscDoTerms when this stBDateList action fires. A wait cursor shows on the list while the
 * miscDoTerms constructor runs, and the default cursor is restored afterward, whether it finishes
 * or throws an Exception.
 */
package pams.stumaster;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;

class StBDateListTermsListener
    implements ActionListener
{
    /**
     * The list is used only to change its cursor; miscDoTerms is constructed with no arguments.
     */
    final stBDateList list;

    StBDateListTermsListener(stBDateList list)
    {
        this.list = list;
    }

    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Shows the wait cursor while miscDoTerms is built, since its constructor runs the
            // work.
            list.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms swsDoTerms = new miscDoTerms();
            list.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch(Exception termsEx)
        {
            // The cursor is reset here too, so a failure does not leave the wait cursor showing.
            System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  ".concat(String.valueOf(String.valueOf(termsEx))));
            System.out.println("Unable to run program 'miscDoTerms'");
            list.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

}
