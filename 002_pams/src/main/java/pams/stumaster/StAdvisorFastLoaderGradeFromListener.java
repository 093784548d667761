/*
 * Keeps the student grade range in order when the FROM grade combo changes. If the from index is
 * past the to index, the from combo is moved back to the to index. Unlike the ethnic listeners, it
 * reads both combos from the loader's stugdFromCB and stugdToCB fields at each event. Every catch
 * level prints a trace and a message, and none lets an error leave the handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderGradeFromListener
    implements ActionListener
{
    
   /**
    * Loader whose grade combos are read at each event, so replacing those fields takes effect
    * without rebuilding this listener.
    */
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderGradeFromListener(stAdvisorFastLoader parent)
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
                // An empty selection gives -1. For example, from 4 and to -1 sets from to -1 and
                // so clears it, while from -1 with any to changes nothing.
                selgdtoI = loader.stugdToCB.getSelectedIndex();
                // When the from index passes the to index, from is pulled down to match to. For
                // example, from 5 and to 3 makes from 3.
                if(selgdfromI > selgdtoI)
                {
                    try
                    {
                        // Changing the selection fires this combo's action listeners again; after
                        // this both indexes are equal, so that second call changes nothing.
                        loader.stugdFromCB.setSelectedIndex(selgdtoI);
                    }
                    catch(Exception resetgdfromto)
                    {
                        resetgdfromto.printStackTrace();
                        System.out.println((new StringBuilder()).append("in stu gd FROM combo action, exception 'resetgdfromto' is:  ").append(resetgdfromto.toString()            ).toString());
                    }
                }
            }
            catch(Exception checkgdfromex)
            {
                // Reaching here means reading an index failed, so neither combo was changed.
                checkgdfromex.printStackTrace();
                System.out.println((new StringBuilder()).append("exception checkgdfromex is:  ").append(checkgdfromex            ).toString());
            }
        }
        catch(Exception gradeFactionerr)
        {
            gradeFactionerr.printStackTrace();
            System.out.println((new StringBuilder()).append("exception gradeFactionerr is:  ").append(gradeFactionerr.toString()            ).toString());
        }
    }
    
}
