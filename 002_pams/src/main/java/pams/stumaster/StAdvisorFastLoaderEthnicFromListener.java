/*
 * Keeps the ethnic range in order when the FROM combo changes. If the from index is past the to
 * index, the from selection is moved back to the to index. It works on the two combos handed to
 * its constructor rather than on loader fields. Each nested try prints its own message, so no
 * failure while reading or resetting leaves the event handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class StAdvisorFastLoaderEthnicFromListener
    implements ActionListener
{
    
   /**
    * The from and to combos must be the same pair that the matching TO listener uses, or the two
    * checks would guard different ranges.
    */
   final JComboBox ethnicFromCombo;
   final JComboBox ethnicToCombo;
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderEthnicFromListener(stAdvisorFastLoader parent, JComboBox pJComboBox, JComboBox pJComboBox1)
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
                // An empty selection gives -1. For example, from -1 and to 3 changes nothing,
                // while from 3 and to -1 sets from to -1 and so clears it.
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                ethnictoI = ethnicToCombo.getSelectedIndex();
                // From is lowered to match to. For example, from 4 and to 2 makes from 2.
                if(ethnicfromI > ethnictoI)
                {
                    try
                    {
                        // Setting the index fires the listener again; with equal indexes that
                        // second call stops without a change.
                        ethnicFromCombo.setSelectedIndex(ethnictoI);
                    }
                    catch(Exception resetethfrom)
                    {
                        // The inner catches only print, with no stack trace.
                        System.out.println((new StringBuilder()).append("in stu ethnic FROM combo action, exception 'resetethfrom' is:  ").append(resetethfrom.toString()            ).toString());
                    }
                }
            }
            catch(Exception checkethfromex)
            {
                // Reaching here means reading an index failed, and both combos keep their
                // selections.
                System.out.println((new StringBuilder()).append("exception checkethfromex is:  ").append(checkethfromex.toString()            ).toString());
            }
        }
        catch(Exception ethFactionerr)
        {
            // Only an error thrown outside the inner blocks reaches this catch, and it is the only
            // one that also prints a stack trace.
            System.out.println((new StringBuilder()).append("exception ethFactionerr is:  ").append(ethFactionerr.toString()            ).toString());
            ethFactionerr.printStackTrace();
        }
    }
    
}
