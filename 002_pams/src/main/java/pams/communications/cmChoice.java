/*
 * Asks, on the event thread after construction, whether to open the new command center or the
 * standard telephony dashboard. Yes opens cmMainScreen, first running the secadd permission check
 * when master.pk is "Y"; No or closing the prompt rebuilds the master's dashboard.
 */
package pams.communications;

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

public class cmChoice {
	Master master;

	public cmChoice(Master m) {
		this.master = m;
		master.DashType = "pams.dash.telephony";
		Runnable r = new Runnable() {

			public void run() {
				String Permit = "";
				String CATEGORY = "Telephony";
				String confirm1 = "Do you wish to use the new BELBETEC Home Interface Command Center?\nIf not, click 'NO' to load the "
						+ CATEGORY + " Standard Dashboard.";
				int answer = 0;
				answer = confirmYN(confirm1);
				// 0 is YES_OPTION; No (1) and closing the prompt (-1) both take the dashboard
				// branch.
				if (answer == 0) {
					if (master.pk.equalsIgnoreCase("Y")) {
						secadd thisAdd = new secadd(master, CATEGORY);
						Permit = thisAdd.passType;
						// "NA" shows a denial window, pauses the event thread for one second and
						// returns without opening the main screen.
						if (Permit.equals("NA")) {
							JDialog messWindow = new JDialog();
							Container tempCon = messWindow.getContentPane();
							tempCon.setLayout(new GridLayout(1, 1));
							tempCon.setBackground(new Color(102, 153, 153));
							PAMSLabel WarningMessage = new PAMSLabel(
									"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
									"", true, false);

							tempCon.add(WarningMessage);
							messWindow.setBounds(150, 250, 500, 50);
							messWindow.show();
							try {
								Thread.sleep(1000);
							} catch (Exception exc) {
								 
							}
							return;
						}
					}
					new cmMainScreen(master).show();
				} else {
					master.ml.miscDash = new Dashboard(master, CATEGORY, CATEGORY);
					master.rebuildDashboard();
				}
			}
		};
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Returns JOptionPane's answer: 0 for yes, 1 for no, -1 if the prompt is closed.
	 */
	public static int confirmYN(String t) {
		int a;
		a = JOptionPane.showConfirmDialog(null, t, "Please Confirm",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}

}
