/*
 * Sets the master's dash type to "pams.dash", then queues a YES/NO prompt on the Swing event
 * thread about the "Transcripts 1-8" dashboard. YES opens the grades command center, first
 * checking the "Transcripts" permit when master.pk is "Y". NO, or closing the prompt, puts a
 * standard Transcripts 1-8 dashboard into master.ml.miscDash and rebuilds it.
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

public class grChoice_1 {

	// Master
	Master master;

	public grChoice_1(Master master) {

// Master
		this.master = master;
		this.master.DashType = "pams.dash";
		//-- Show Panel -------------//
		Runnable task = new Runnable() {
			public void run() {
				String Permit = ""; // RW or NA
				String CATEGORY = "Transcripts 1-8";
				// confirm choice
				String question =
					"Do you wish to use the new Grades Command Center?\n"+
					"If not, click 'NO' to load the "+CATEGORY+" Standard Dashboard.";
				int answer = grChoice_1.confirmYN(question);
				// confirmYN returns 0 only for YES; NO gives 1 and a closed window -1, and both
				// lead to the standard dashboard.
				if(answer==0) { // YES
					if(master.pk.equalsIgnoreCase("Y")) { // if it's security, check permit
						// The permit is read under "Transcripts" rather than the displayed
						// category.
						String passCategory = "Transcripts";
						secadd thisAdd = new secadd(master, passCategory);
						Permit = thisAdd.passType;
						// Only "NA" blocks entry; any other passType lets the command center open.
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
		                    // Inside invokeLater this pause holds the event thread for one second
		                    // before returning with nothing opened.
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
	} // end grChoice_1

	// show Question dialog with YES/NO buttons
	public static int confirmYN(String msg) {
		// With no parent the dialog is centred on the screen.
		int answer = JOptionPane.showConfirmDialog(null,
			msg, "Please Confirm", JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
		return answer;
	} // end confirmYN
} // end class
