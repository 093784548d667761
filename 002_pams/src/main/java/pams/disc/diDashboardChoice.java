/*
 * Asks whether to open the new Discipline Command Center or the standard dashboard, and does so
 * from a task queued on the Swing event thread. Choosing Yes may first check permission for the
 * Discipline category through secadd, refusing with a short message if it is denied. Choosing No,
 * or closing the question, installs a Dashboard on master and rebuilds it.
 */
package pams.disc;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import pams.Dashboard;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class diDashboardChoice
{
    Master master;

  public diDashboardChoice(Master m)
  {
    master = m;
    master.DashType = "pams.dash.discipline";
    Runnable r = new Runnable()
    {
      public void run()
      {
        String Permit="";
        String CATEGORY = "Discipline";
        String str ="Do you wish to use the new Discipline Command Center?\n" +
        "If not, click 'NO' to load the " + CATEGORY + " Standard Dashboard." ;
        int answer = confirmYN(str);
        
        // confirmYN returns 0 only for Yes; No gives 1 and closing the dialog gives -1, so both of
        // those go to the standard dashboard.
        if(answer == 0)
        {
        	// The permission check runs only when master.pk is "Y"; any other value opens the
        	// command center directly.
        	if(master.pk.equalsIgnoreCase("Y"))
	          {
	            secadd thisAdd = new secadd(master,CATEGORY); 
	            Permit = thisAdd.passType;
	        
		        if(Permit.equals("NA"))
		        {
		            JDialog messWindow = new JDialog();
		            Container tempCon = messWindow.getContentPane();
		            tempCon.setLayout(new GridLayout(1, 1));
		            tempCon.setBackground(new Color(102, 153, 153));
		            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
		            tempCon.add(WarningMessage);
		            messWindow.setBounds(150, 250, 500, 50);
		            messWindow.show();
		            // Sleeps on the event thread for one second, then returns without opening
		            // either dashboard.
		            try{ Thread.sleep(1000);} catch(Exception exc) {}
		            return;
		        }      
        	}
            diDashboard diDash = new diDashboard(master);
            diDash.show();
        }
        else
          {
            master.ml.miscDash = new Dashboard(master,CATEGORY,CATEGORY);
            master.rebuildDashboard();
          }
      }
    };
    SwingUtilities.invokeLater(r);
  }

  public static int confirmYN(String msg)
  {
    int a = JOptionPane.showConfirmDialog(null, msg,"Please Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
    return a;
  }

}
