/*
 * Handles the personal-info staff-source radio button. It marks personal info as unread and sets
 * usehrBool to true exactly when useperRB is selected, mirroring the employee button's listener.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderUsePerListener
    implements ActionListener
{
    
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderUsePerListener(stAdvisorFastLoader parent)
    {
        loader = parent;
    }

    
    public void actionPerformed(ActionEvent ae)
    {
        // Clearing this flag makes the personal info be read again under the new source choice.
        loader.personalinforeadBool = false;
        if(loader.useperRB.isSelected())
        {
            loader.usehrBool = true;
        } else
        {
            loader.usehrBool = false;
        }
    }
    
}
