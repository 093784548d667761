/*
 * Checks the district chosen in the setup dialog and stores it in the loader's schoolDistrictS. A
 * blank choice shows a modal showDialog warning over the dialog's content pane, keeps that dialog
 * in myDialog, and returns before anything is stored. After the district is stored, the year
 * combo's value is also read and trimmed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class StAdvisorFastLoaderDistrictListener
    implements ActionListener
{
    
   /**
    * The combos and dialog are kept by reference, so their current state is read at each event.
    */
   final JComboBox distCombo;
   final JDialog setupDial;
   final JComboBox yrCombo;
   final stAdvisorFastLoader loader;
   
    StAdvisorFastLoaderDistrictListener(stAdvisorFastLoader parent, JComboBox pJComboBox, JDialog pJDialog, JComboBox pJComboBox1)
    {
        loader = parent;
        distCombo = pJComboBox;
        setupDial = pJDialog;
        yrCombo = pJComboBox1;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // If nothing is selected, toString on the null item throws and the catch logs it, so
            // the null check below never applies.
            String tdistS = (distCombo.getSelectedItem()             ).toString();
            if(tdistS == null)
            {
                tdistS = "";
            }
            // Trimming comes first, so an entry made only of spaces counts as blank; for example "
            // " becomes "" and triggers the warning.
            tdistS = tdistS.trim();
            // A blank district shows a modal warning and leaves schoolDistrictS unchanged.
            if(tdistS.equals(""))
            {
                loader.myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid district number", true);
                return;
            }
            // Only a non-blank district reaches this assignment, so schoolDistrictS never holds an
            // empty string from this path.
            loader.schoolDistrictS = tdistS;
            // The year value is read and trimmed here but never stored.
            String tyrS = (yrCombo.getSelectedItem()            ).toString();
            if(tyrS == null)
            {
                tyrS = "";
            }
            tyrS = tyrS.trim();
        }
        catch(Exception getnewyrex)
        {
            // An exception here leaves schoolDistrictS as it was if the district read failed, or
            // already updated if only the year read failed.
            getnewyrex.printStackTrace();
            System.out.println((new StringBuilder()).append("exception getnewyrex is:  ").append(getnewyrex).toString());
        }
    }
    
}
