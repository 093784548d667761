/*
 * Handles the employee staff-source radio button. It marks employee data as unread, and sets
 * usehrBool to false when useempRB is selected and true otherwise.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StAdvisorFastLoaderUseEmpListener
    implements ActionListener
{
    
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderUseEmpListener(stAdvisorFastLoader parent)
    {
        loader = parent;
    }

    
    public void actionPerformed(ActionEvent ae)
    {
        // Clearing this flag makes the employee data be read again.
        loader.empsubreadBool = false;
        if(loader.useempRB.isSelected())
        {
            loader.usehrBool = false;
        } else
        {
            loader.usehrBool = true;
        }
    }
    
}
