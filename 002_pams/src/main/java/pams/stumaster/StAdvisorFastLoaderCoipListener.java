/*
 * Handles a change of staff location choice in the advisor loader. It clears the read flag of
 * whichever data source useperRB selects, and it recomputes stafflocationCOBool from coipRB.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderCoipListener
    implements ActionListener
{
    
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderCoipListener(stAdvisorFastLoader parent)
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
        // The flag is set from the button's state on every call rather than toggled, so repeated
        // events always leave it matching coipRB.
        if(loader.coipRB.isSelected())
        {
            loader.stafflocationCOBool = true;
        } else
        {
            loader.stafflocationCOBool = false;
        }
    }
    
}
