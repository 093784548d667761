/*
 * Handles the integrator's Ok button by scanning column 1 of owner.CodeTable row by row; the first
 * blank, null or all-space cell shows a modal showDialog and stops. Only when every row has a
 * value does it call the owner's save, restore and showMiscScreen, in that order. Any exception
 * from those steps is printed and reported in a dialog, and the current screen stays in place.
 */
package pams.emptran;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Ok handler: refuses to continue while any 'TO' cell is blank, then saves the mapping, reloads it
 * from file and moves to the next screen.
 */
class EtMcAleerPayrollIntegratorOkListener implements ActionListener
{
  final etMcAleerPayrollIntegrator owner;

  EtMcAleerPayrollIntegratorOkListener(etMcAleerPayrollIntegrator integrator)
  {
    owner = integrator;
  } //constructor

  public void actionPerformed(ActionEvent e)
   {
    try { 
    		String tS;
    		
    		// 1)  first verify for blanks in the table:
		    for(int ntI=0; ntI<owner.CodeTable.getModel().getRowCount(); ntI++)
		    {
		    	tS = "";
		    	try
		    	{
		    		// A null cell makes toString throw; the empty catch leaves tS as "", so the
		    		// row counts as blank.
		    		tS = owner.CodeTable.getModel().getValueAt(ntI, 1).toString();
		    	}//end of try sentries - settingupval
		    	catch (Exception testmapval)
		    	{
		    	}//end of catch sentries - settingupval
		    	if(tS==null)
		    	{
		    		tS="";
		    	}//end of if sentries
		    	tS = tS.trim();
		    	if(tS.equals(""))
		    	{
		    		owner.myDialog = new showDialog(owner.thisPane,
							"One or more of the fields are empty in the 'TO' column.\n\n",
							true);
		    		// Returning here skips the save, so nothing is written while any mapping row
		    		// is incomplete.
		    		return;
		    	}//end of if statement    	
		    }//end of for loop
		    
		    // The order matters: the reload reads back what the save just wrote before the next
		    // screen is shown.
		    owner.saveReasonMappingToFile();
		    owner.restoreReasonMappingFromFile();
		    owner.showMiscScreen();
   		}//end of try sentries
   		catch (Exception okactionerr)
   		{
    		//show the error and what the problem is
			okactionerr.printStackTrace();
    		System.out.println("inside of ok button action, exception 'okactionerr' is:  " + okactionerr.toString());
			owner.myDialog = new pams.misc.showDialog(owner.thisPane,
 				      "Problem found:\n\nERROR:\n\n"+okactionerr.toString()+"\n\n",true);
   		}//end of catch statement
   }//end of actionPerformed

}//end of class EtMcAleerPayrollIntegratorOkListener
