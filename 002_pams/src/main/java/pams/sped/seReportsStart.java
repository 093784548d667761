package pams.sped;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

/******************************************************************************
 *<b>Description:</b> This class is used to invoke the reportsfSER2 window and 
 * provide basic security for the SPED Reports.  If the user has permission to
 * view then it opens the reports window. If not then
 * a messagebox window is displayed denying the users access.<br>
 *<br>
 *<b>Calls:</b> secadd, reportsfSER2, PAMSLabel<br>
 ******************************************************************************/


public class seReportsStart
{
  private boolean hasKP = false;
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String Permit = "";
  private Master master;

/******************************************************************************
 * <b>Description:</b> populates various class member variables, checks for
 * pams authorization, invokes class <b>reportsfSER2</b>.
 * @param m Contains Pams wide Information<br>
 ******************************************************************************/
	public seReportsStart(Master m)
	{
    //determine what type of permission is required
		if (m.pk.equalsIgnoreCase("Y"))
		{
			// The secadd lookup runs only when m.pk is "Y"; any other value skips it and grants
			// "RW".
			hasKP = true; //key permissions
			secadd thisAdd = new secadd(m,"SpecialEd","SPED Reports");
			// A passType of "NA" means no access; any other value is passed through to
			// reportsfSER2 unchanged.
			Permit =thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
			
      //invoke a messagebox window denying the user access!
			if(Permit.equals("NA"))
			{
        // The denial box has no owner and is not modal, so the constructor returns straight after
        // show().
        JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;

			}

		}
		else
    {
			// Without key permissions, school number and district stay empty strings when passed
			// to the reports window.
			Permit = "RW";//admin permissions
    }
		
    
    //invoke the reports window
    try
    {
      master = m;
      // Exceptions from building or showing the reports window are only printed, so the user sees
      // no window and no message.
      reportsfSER2	rpt = new	reportsfSER2(master,Permit,schoolNumberS,schoolDistrictS);
			rpt.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
	}
}
