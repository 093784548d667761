/*
 * Asks on the Swing event thread whether to open the new scheduling command center. On YES, when
 * master.pk is "Y", a secadd permission lookup runs first, and a pass type of "NA" shows a denial
 * window and stops. Otherwise scDashboard is shown. Any other answer swaps in a schedule Dashboard
 * and rebuilds.
 */
package pams.sched;

import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import pams.Dashboard;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

// ===========================================================================
//
//				Class:		scChoice
//
// ============================================================================

public class scChoice {

    Master master;

    public scChoice (Master m) {
	master = m;
    	Runnable r = new Runnable() {
            public void run() {
		String str = "Do you wish to use the new Scheduling Command Center?\n" +
		"If not, click 'NO' to load the standard Scheduling Dashboard.";
		int answer = JOptionPane.showConfirmDialog(master,str,"Please Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		if(answer==JOptionPane.YES_OPTION) {
		    String Permit = "";
		    String DashType = "schedule";
		    // The check runs only when pk equals "Y", ignoring case; any other value opens the
		    // command center with no check.
		    if(master.pk.equalsIgnoreCase("Y")) {
			String temp = "Schedule";
			secadd thisAdd = new secadd(master,temp);
			Permit = thisAdd.passType;
			String school = thisAdd.schoolNumberS;
			String district = thisAdd.schoolDistrictS;
			if( Permit.equals("NA")) {
			    JDialog messWindow = new JDialog();
			    Container tempCon = messWindow.getContentPane();
			    tempCon.setLayout(new GridLayout(1,1));
			    tempCon.setBackground(scUtility.panelbg);
			    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			    tempCon.add(WarningMessage);
			    messWindow.setBounds(150,250,500,50);
			    messWindow.show();			
			    // Waits one second, then returns without disposing the denial window.
			    try { Thread.sleep(1000); } catch (Exception exc) {};
			    return;
			}
		    } 
    		new scDashboard(master).show();
		} else {
		    // Reached on NO and on any other non-YES result, such as closing the dialog.
		    master.ml.miscDash = new Dashboard(master, "schedule", "schedule");
		    master.rebuildDashboard();
		}
	    }
        };
        // Deferred, so the dialogs are built on the event dispatch thread after the constructor
        // returns.
        SwingUtilities.invokeLater(r);
    }
}
