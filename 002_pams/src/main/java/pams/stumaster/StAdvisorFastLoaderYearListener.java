/*
 * Stores a new year choice from the setup screen on the loader. The selected year is trimmed. A
 * blank value shows a message with setupDial as parent and returns; otherwise the year becomes
 * schoolYearS. Exceptions are printed to the console, and the event is otherwise ignored.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class StAdvisorFastLoaderYearListener
    implements ActionListener
{
    
   final JComboBox yrCombo;
   final JDialog setupDial;
   final JComboBox distCombo;
   final stAdvisorFastLoader loader;
   
    /**
     * The arguments are the loader, the year combo, the setup dialog and then the district combo,
     * in that order.
     */
    StAdvisorFastLoaderYearListener(stAdvisorFastLoader parent, JComboBox pJComboBox, JDialog pJDialog, JComboBox pJComboBox1)
    {
        loader = parent;
        yrCombo = pJComboBox;
        setupDial = pJDialog;
        distCombo = pJComboBox1;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // If nothing is selected, getSelectedItem returns null and toString throws; the catch
            // below logs it, so the null check after this never applies.
            String tyrS = (yrCombo.getSelectedItem()            ).toString();
            if(tyrS == null)
            {
                tyrS = "";
            }
            tyrS = tyrS.trim();
            // A blank year shows a modal warning and leaves schoolYearS unchanged.
            if(tyrS.equals(""))
            {
                loader.myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid year", true);
                return;
            }
            // The year is set before the district is read, so an exception from the district combo
            // still leaves the new year stored.
            loader.schoolYearS = tyrS;
            // The district value is trimmed here but never stored.
            String tdistS = (distCombo.getSelectedItem()             ).toString();
            if(tdistS == null)
            {
                tdistS = "";
            }
            tdistS = tdistS.trim();
        }
        catch(Exception getnewyrex)
        {
            getnewyrex.printStackTrace();
            System.out.println((new StringBuilder()).append("exception getnewyrex is:  ").append(getnewyrex).toString());
        }
    }
    
}
