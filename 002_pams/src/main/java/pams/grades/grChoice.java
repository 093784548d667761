/*
 * Sets the master's dash type to "pams.dash.grades", then queues a YES/NO prompt on the Swing
 * event thread. YES opens the grades command center, after a permission check for "Grades" when
 * master.pk is "Y". NO, or closing the prompt, builds the standard Grades dashboard into
 * master.ml.miscDash and rebuilds the dashboard.
 */
package pams.grades;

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

public class grChoice {

	// Master
	Master master;

	public grChoice(Master master) {

// Master
		this.master = master;
		this.master.DashType = "pams.dash.grades";
		//-- Show Panel -------------//
		Runnable task = new Runnable() {
			public void run() {
				String Permit = ""; // RW or NA
				String CATEGORY = "Grades";
				// confirm choice
				String question =
					"Do you wish to use the new Grades Command Center?\n"+
					"If not, click 'NO' to load the "+CATEGORY+" Standard Dashboard.";
				int answer = grChoice.confirmYN(question);
				// confirmYN returns 0 only for YES; NO gives 1 and closing the window gives -1,
				// and both take the standard-dashboard branch.
				if(answer==0) { // YES
					// The permit is looked up only when master.pk is "Y", ignoring case; otherwise
					// the command center opens without a check.
					if(master.pk.equalsIgnoreCase("Y")) { // if it's security, check permit
						secadd thisAdd = new secadd(master, CATEGORY);
						Permit = thisAdd.passType;
						// Only a passType of "NA" blocks entry; any other value, such as "RW",
						// lets the command center open.
						if(Permit.equals("NA")) {
		                    // report error
		                    JDialog messWindow = new JDialog();
		                    Container tempCon = messWindow.getContentPane();
		                    tempCon.setLayout(new GridLayout(1,1));
		                    tempCon.setBackground(new Color(102,153,153));
		                    PAMSLabel WarningMessage = new PAMSLabel(
		                        "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
		                    tempCon.add(WarningMessage);
		                    messWindow.setBounds(150,250,500,50);
		                    messWindow.setVisible(true);
		                    // This runs inside invokeLater, so the one-second pause holds the
		                    // event thread before returning without opening anything.
		                    try { Thread.sleep (1000); }
		                    catch(Exception exc) { }
		                    return;
						} // end if
					} // end if PK
					new grDashboard(master).setVisible(true);
				} else { // NO
					master.ml.miscDash = new Dashboard(master, CATEGORY, CATEGORY);
					master.rebuildDashboard();
				} // end if
			} // end run
		}; // end Runnable
		SwingUtilities.invokeLater(task);
	} // end grChoice

	// show Question dialog with YES/NO buttons
	public static int confirmYN(String msg) {
		// With no parent the dialog is centred on the screen.
		int answer = JOptionPane.showConfirmDialog(null,
			msg, "Please Confirm", JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
		return answer;
	} // end confirmYN
} // end class
