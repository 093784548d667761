/*
 * Asks the user, on the Swing event thread, which staff screen to open and opens it: the Human
 * Resources station, the PEP center or the Staff dashboard. The constructor sets master.DashType
 * first, then queues the work with invokeLater, so it returns before the chooser appears. For the
 * first two choices, when master.pk is Y, a secadd check runs first. A passType of "NA" shows a
 * denial message for about one second and stops there.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;

import pams.Dashboard;
import pams.Master;
import pams.personnel.HRStation;
import pams.personnel.PEP;

public class miscStaffChooser {

	Master master;
        

	public miscStaffChooser(Master m) {
		master = m;
		master.DashType = "pams.dash";

		Runnable r = new Runnable() {

			public void run() {
  
                            String Permit = "";
                            String CATEGORY = "Staff";

                            String question="Do you wish to use the Human Resources Command Center,\n The PEP Command Center, or the "+CATEGORY+" Dashboard?"; 
                            int answer= miscStaffChooser.selectCenter(question);
                            // Index 0 and 1 match the first two options in selectCenter. Every
                            // other value, including -1 when the chooser is closed, falls through
                            // to the Staff dashboard.
                            if (answer == 0)  {
                                // The permission check runs only when master.pk equals Y in either
                                // letter case; otherwise the station opens without it.
                                if (master.pk.equalsIgnoreCase("Y")) { 
                                    secadd thisAdd = new secadd(master,"Staff");
                                    Permit = thisAdd.passType;
                                    if (Permit.equals("NA")) {
                                        JDialog messWindow=new JDialog();
                                        Container tempCon=messWindow.getContentPane();
                                        tempCon.setLayout(new GridLayout(1,1));
                                        tempCon.setBackground(new Color(102,153,153));
                                        PAMSLabel WarningMessage =new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                                        tempCon.add(WarningMessage);
                                        messWindow.setBounds(150, 250, 500, 50);
                                        // The one-second pause runs on the event dispatch thread,
                                        // because the whole block was queued by invokeLater, so
                                        // the interface does not respond during it. The return
                                        // then skips opening the station.
                                        messWindow.show();
                                        try{
                                        Thread.sleep(1000);
                                        }catch(Exception exc){}
                                        return;
                                    }
                                }
				    new HRStation(master).show();

                            } else if (answer == 1) {
                                   if (master.pk.equalsIgnoreCase("Y")) {
                                       secadd thisAdd = new secadd(master,"Staff");
                                       Permit = thisAdd.passType;
                                       if (Permit.equals("NA")) {
                                           JDialog messWindow=new JDialog();
                                           Container tempCon=messWindow.getContentPane();
                                           tempCon.setLayout(new GridLayout(1,1));
                                           tempCon.setBackground(new Color(102,153,153));
                                           PAMSLabel WarningMessage =new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                                           tempCon.add(WarningMessage);
                                           messWindow.setBounds(150, 250, 500, 50);
                                           messWindow.show();
                                           try{
                                           Thread.sleep(1000);
                                           }catch(Exception exc){}
                                           return;
                                 }
                                   }
                                    new PEP(master).show();
                            } 
                            else {
                                    // CATEGORY is passed for both string arguments of Dashboard.
                                    new Dashboard(master,CATEGORY,CATEGORY);
                            }  
                           
                          }
		};
		javax.swing.SwingUtilities.invokeLater(r);
 
	}

    /**
     * Shows a modal three-button option dialog and blocks until it closes. Because an options
     * array is supplied, the buttons come from it. The result is the index of the clicked button,
     * or JOptionPane.CLOSED_OPTION (-1) if the dialog is closed without a choice.
     */
    public static int selectCenter(String msg) {

        Object[] options = { "Human Resource Command Center",
                             "PEP Command Center",
                             "Staff Dashboard"
                            };
        int choice = javax.swing.JOptionPane.showOptionDialog(
            null,
            msg,
            "Staff Command Center Chooser",
            javax.swing.JOptionPane.YES_NO_OPTION,
            javax.swing.JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[0]);
        return choice;
   }
}
