/*
 * Keeps the ethnic range in order when the TO combo changes. If the to index has fallen below the
 * from index, the to selection is moved up to the from index. Like the FROM listener, it works on
 * the combo pair given to its constructor. It prints a separate message from each nested catch, so
 * no error leaves the event handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class StAdvisorFastLoaderEthnicToListener
    implements ActionListener
{
    
   /**
    * This must be the same pair of combos that the FROM listener uses, so both directions guard
    * one range.
    */
   final JComboBox ethnicFromCombo;
   final JComboBox ethnicToCombo;
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderEthnicToListener(stAdvisorFastLoader parent, JComboBox pJComboBox, JComboBox pJComboBox1)
    {
        loader = parent;
        ethnicFromCombo = pJComboBox;
        ethnicToCombo = pJComboBox1;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            try
            {
                // Both placeholder values are replaced by the real indexes before they are
                // compared.
                int ethnicfromI = -10;
                int ethnictoI = -20;
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                // An empty selection gives -1. For example, from 2 and to -1 sets to to 2, while
                // from -1 with any to changes nothing.
                ethnictoI = ethnicToCombo.getSelectedIndex();
                // To is raised to match from. For example, from 4 and to 2 makes to 4.
                if(ethnicfromI > ethnictoI)
                {
                    try
                    {
                        // Setting the index fires the listener again; once the indexes are equal,
                        // that second call changes nothing.
                        ethnicToCombo.setSelectedIndex(ethnicfromI);
                    }
                    catch(Exception resetethto)
                    {
                        // The inner catches only print, with no stack trace.
                        System.out.println((new StringBuilder()).append("in stu ethnic TO combo action, exception 'resetethto' is:  ").append(resetethto.toString()            ).toString());
                    }
                }
            }
            catch(Exception checkethtoex)
            {
                // Reaching here means reading an index failed, and both combos keep their
                // selections.
                System.out.println((new StringBuilder()).append("exception checkethtoex is:  ").append(checkethtoex.toString()            ).toString());
            }
        }
        catch(Exception ethTactionerr)
        {
            // Only an error thrown outside the inner blocks reaches this catch, and it is the only
            // one that also prints a stack trace.
            System.out.println((new StringBuilder()).append("exception ethTactionerr is:  ").append(ethTactionerr.toString()            ).toString());
            ethTactionerr.printStackTrace();
        }
    }
    
}
