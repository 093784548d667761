/*
 * Mirror of the from-grade check, run when the to-grade combo changes. After either listener runs,
 * the from index is no greater than the to index.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Grade to" listener: keeps the to grade at or above the from grade.
 */
class HeConsultationFastLoaderGradeToListener
    implements ActionListener
{

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderGradeToListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {

        try
        {
            try {
            	int selgdfromI = -10;
            	int selgdtoI = -20;
            	// Example: from index 4 and to index 2 give 4 > 2, so to becomes 4 and the from
            	// choice is left untouched.
            	selgdfromI = loader.stugdFromCB.getSelectedIndex();
           		selgdtoI = loader.stugdToCB.getSelectedIndex();
            	// If to is below from, to is raised to from's index instead of from being lowered,
            	// so the field just changed wins.
            	if(selgdfromI > selgdtoI)
            	{
            		try {
            			// Setting the index fires this listener once more; the indexes are then
            			// equal and nothing changes.
            			loader.stugdToCB.setSelectedIndex(selgdfromI);
            		}
            		catch(Exception resetgdtofrom)
            		{
            			resetgdtofrom.printStackTrace();
            		}
            	}
            }
            catch(Exception checkgdtoex)
            {
            	checkgdtoex.printStackTrace();
            }
        }
        catch(Exception gradeTactionerr)
        {
        	gradeTactionerr.printStackTrace();
        }
            
    }
}
