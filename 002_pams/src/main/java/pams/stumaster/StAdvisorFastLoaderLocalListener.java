/*
 * Handles a change of staff-record location on the fast loader's setup screen. It clears the read
 * flag of whichever staff source is currently selected, and sets stafflocationCOBool from the
 * local radio button.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderLocalListener
    implements ActionListener
{
    
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderLocalListener(stAdvisorFastLoader parent)
    {
        loader = parent;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        // Only the read flag for the current source is cleared, so a location change reloads just
        // that data set.
        if(loader.useperRB.isSelected())
        {
            loader.personalinforeadBool = false;
        } else
        {
            loader.empsubreadBool = false;
        }
        if(loader.localRB.isSelected())
        {
            loader.stafflocationCOBool = false;
        } else
        {
            loader.stafflocationCOBool = true;
        }
    }
    
}
