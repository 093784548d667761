/*
 * Keeps the student grade range in order when the TO grade combo changes. If the to index has
 * fallen below the from index, the to combo is moved up to the from index. Both combos are read
 * from the loader's stugdFromCB and stugdToCB fields at each event. Every error is caught and
 * printed with a trace, so no error leaves the handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderGradeToListener
    implements ActionListener
{
    
   /**
    * Loader whose grade combos are read at each event rather than copied at construction.
    */
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderGradeToListener(stAdvisorFastLoader parent)
    {
        loader = parent;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            try
            {
                // The -10 and -20 starting values are overwritten at once by the real indexes.
                int selgdfromI = -10;
                int selgdtoI = -20;
                selgdfromI = loader.stugdFromCB.getSelectedIndex();
                // An empty selection gives -1. For example, from 2 and to -1 sets to to 2, while
                // from -1 with any to changes nothing.
                selgdtoI = loader.stugdToCB.getSelectedIndex();
                // When to falls below from, to is pushed up to match from. For example, from 5 and
                // to 3 makes to 5.
                if(selgdfromI > selgdtoI)
                {
                    try
                    {
                        // Setting the index fires the listener again; once the indexes are equal,
                        // that second call stops without a change.
                        loader.stugdToCB.setSelectedIndex(selgdfromI);
                    }
                    catch(Exception resetgdtofrom)
                    {
                        resetgdtofrom.printStackTrace();
                        System.out.println((new StringBuilder()).append("in stu gd TO combo action, exception 'resetgdtofrom' is:  ").append(resetgdtofrom.toString()            ).toString());
                    }
                }
            }
            catch(Exception checkgdtoex)
            {
                // Reaching here means reading an index failed, so neither combo was changed.
                checkgdtoex.printStackTrace();
                System.out.println((new StringBuilder()).append("exception checkgdtoex is:  ").append(checkgdtoex.toString()            ).toString());
            }
        }
        catch(Exception gradeTactionerr)
        {
            System.out.println((new StringBuilder()).append("exception gradeTactionerr is:  ").append(gradeTactionerr.toString()            ).toString());
            gradeTactionerr.printStackTrace();
        }
    }
    
}
