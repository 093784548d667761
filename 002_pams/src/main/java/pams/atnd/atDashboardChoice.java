/*
 * Sets the master's dashboard type, then asks the user on the Swing event thread which attendance
 * dashboard to open. Yes opens atDashboard. When pk is "Y", secadd must first return a pass type
 * other than "NA". Any other answer opens the standard Dashboard for the Attendance category.
 */
package pams.atnd;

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

public class atDashboardChoice
{
	Master master;
	public atDashboardChoice(Master m)
	{
		master = m;
		master.DashType = "pams.dash.attendance";
		Runnable r = new Runnable()
		{
			public void run()
			{
				String Permit = "";
				String CATEGORY = "Attendance";
				String question = "Do you wish to use the new Attendance Command Center?\nIf not, click 'NO' to load the "+CATEGORY+" Standard Dashboard.";
				// Closing the dialog gives CLOSED_OPTION, which is not YES_OPTION, so it also
				// leads to the standard dashboard.
				int answer = (atDashboardChoice.confirmYN(question) );
				if (answer == JOptionPane.YES_OPTION)
				{
					if ( master.pk.equalsIgnoreCase("Y") )
					{
						secadd thisAdd = new secadd(master, CATEGORY);
						Permit = thisAdd.passType;
						if (Permit.equals("NA"))
						{
							JDialog messWindow = new JDialog();
							Container tempCon = messWindow.getContentPane();
							tempCon.setLayout(new GridLayout(1,1));
							tempCon.setBackground(new Color(102,153,153));
							PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
							tempCon.add(WarningMessage);
							messWindow.setBounds(150,250,500,50);
							messWindow.show();
							// The notice window is shown, the event thread pauses one second, and
							// no dashboard is opened.
							try {Thread.sleep(1000);} catch (Exception exc) {}
							return;
						}
					}
					new atDashboard(master).show();
				}
				else
				{
					Dashboard myDash = new Dashboard(master, CATEGORY, CATEGORY);
				}
			}
		};
		// The prompt runs after the constructor returns, so DashType is already set when either
		// dashboard is built.
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Returns YES_OPTION, NO_OPTION or CLOSED_OPTION from a modal dialog with no parent.
	 */
	public static int confirmYN(String msg)
	{
		  int result = JOptionPane.showConfirmDialog(null,msg,"Please Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		  return result;
	}
}
