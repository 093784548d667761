/*
 * Runs when the from-grade combo changes. It compares the two grade combos by index and pulls the
 * from combo down to the to combo when it has gone past it.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Grade from" listener: keeps the from grade at or below the to grade.
 */
class HeConsultationFastLoaderGradeFromListener
    implements ActionListener
{

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderGradeFromListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            try {
            	int selgdfromI = -10;
            	int selgdtoI = -20;
            	// The -10 and -20 starting values are always replaced here. Example: from index 5
            	// and to index 3 give 5 > 3, so from is set to 3.
            	selgdfromI = loader.stugdFromCB.getSelectedIndex();
           		selgdtoI = loader.stugdToCB.getSelectedIndex();
            	// Combo indexes follow grade order. If from is past to, from drops back to to's
            	// index. An index of -1 means nothing is selected.
            	if(selgdfromI > selgdtoI)
            	{
            		try {
            			// This reset fires the from combo's listeners again; on that second pass
            			// the indexes are equal and nothing more changes.
            			loader.stugdFromCB.setSelectedIndex(selgdtoI);
            		}
            		catch(Exception resetgdfromto)
            		{
            			resetgdfromto.printStackTrace();
            		}
            	}
            }
            catch(Exception checkgdfromex)
            {
            	checkgdfromex.printStackTrace();
            }
        }
        catch(Exception gradeFactionerr)
        {
        	gradeFactionerr.printStackTrace();
        }
            
    }
}
