/*
 * Opens the loader's date picker when the as-of date field is pressed, but only while the field is
 * enabled. It passes the field and the setup dialog to showDate, and a press on a disabled field
 * just returns its background to white. The active-only listener enables the field only when its
 * box is checked, which ties the picker to that choice.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

/**
 * Mouse listener on the as-of date field that opens the date picker when the field is pressed and
 * enabled.
 */
class StAdvisorFastLoaderAsOfDateMouseListener
    extends MouseAdapter
{
    
   /**
    * Listener for localRB; selecting it clears stafflocationCOBool, the opposite of the coipRB
    * listener.
    */
   final JDialog setupDial;
   /**
    * Year combo listener; it stores the trimmed selected year as schoolYearS after checking it is
    * not blank.
    */
   final stAdvisorFastLoader loader;
   
    /**
     * School combo listener; it stores the school number padded to three digits, looks up its
     * name, and puts both in the frame title.
     */
    StAdvisorFastLoaderAsOfDateMouseListener(stAdvisorFastLoader parent, JDialog pJDialog)
    {
        // TO grade combo listener that keeps the to index no less than the from index.
        loader = parent;
        // Ethnic FROM combo listener; it keeps the from index at or below the to index, using the
        // combos passed in rather than loader fields.
        setupDial = pJDialog;
    }

    
    /**
     * Only presses are handled; clicks and releases fall through to the empty MouseAdapter
     * methods.
     */
    public void mousePressed(MouseEvent me)
    {
        try
        {
            // The field turns red before the check so an enabled field stays highlighted while the
            // picker is open; a disabled field is set back to white.
            loader.asOfDateT.setBackground(Color.red);
            if(loader.asOfDateT.isEnabled())
            {
                // Nothing here resets the red background after showDate returns, so the field
                // keeps it.
                loader.showDate(loader.asOfDateT,setupDial);
            } else
            {
                loader.asOfDateT.setBackground(Color.white);
            }
        }
        catch(Exception asofdateboxaction)
        {
            // Errors from showDate are printed and the press is otherwise ignored.
            asofdateboxaction.printStackTrace();
            System.out.println((new StringBuilder()).append("exception asofdateboxaction is:  ").append(asofdateboxaction.toString()            ).toString());
        }
    }
    
}
