/*
 * Asks the user which transcript view to open and then opens either the grDashboard window or a
 * Dashboard for one of two grade ranges. The chosen Dashboard is stored into master.ml.miscDash
 * and followed by master.rebuildDashboard(). The work runs in a Runnable queued on the Swing event
 * thread, so the constructor returns before the dialog appears. Each branch first runs the same
 * gate: when master.pk equals "Y" ignoring case, a secadd is built for "Transcripts". If its
 * passType is "NA", a denial window is shown, the thread waits one second, and the run ends
 * without opening anything.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import pams.Dashboard;
import pams.Master;
import pams.grades.grDashboard;

public class miscGradesChooser {
    Master master;
    
    public miscGradesChooser(Master m) {
        master = m;
        // Set before the dialog runs, so DashType is already "pams.dash" whatever the user picks,
        // even when permission is later denied.
        master.DashType = "pams.dash";
        
        Runnable r = new Runnable() {
            public void run() {
                String Permit = "";
                String CATEGORY = "Transcripts";
                String message = "Do you wish to use the Transcript Command Center,\n " +
                        "The Transcript 1-8 Dashboard, or the Transcript 9-12 Dashboard?";
                // The answer is the index of the clicked button in selectCenter's options: 0 for
                // the workstation, 1 for grades 1-8 and 2 for 9-12. Any other value, including -1
                // when the dialog is closed, falls to the last branch.
                int answer = selectCenter(message);
                
                if(answer == 0) {
                    if (master.pk.equalsIgnoreCase("Y")) {
                        // Checked only when master.pk is "Y" ignoring case; any other value skips
                        // the check and opens the view directly.
                        secadd thisAdd = new secadd(master, "Transcripts");
                        Permit = thisAdd.passType;
                        if (Permit.equals("NA")) {
                            JDialog messWindow = new JDialog();
                            Container tempCon = messWindow.getContentPane();
                            tempCon.setLayout(new GridLayout(1, 1));
                            tempCon.setBackground(new Color(102, 153, 153));
                            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                            tempCon.add(WarningMessage);
                            messWindow.setBounds(150, 250, 500, 50);
                            // show() on a non-modal JDialog returns at once. The sleep below then
                            // holds the event thread for one second before the return, and the
                            // warning window is left open.
                            messWindow.show();
                            try {
                                Thread.sleep(1000);
                            } catch (Exception exc) {}
                            return;
                        }
                    }
                    new grDashboard(master).show();
                    
                } else if(answer == 1) {
                    if (master.pk.equalsIgnoreCase("Y")) {
                        secadd thisAdd = new secadd(master, "Transcripts");
                        Permit = thisAdd.passType;
                        if (Permit.equals("NA")) {
                            JDialog messWindow = new JDialog();
                            Container tempCon = messWindow.getContentPane();
                            tempCon.setLayout(new GridLayout(1, 1));
                            tempCon.setBackground(new Color(102, 153, 153));
                            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                            tempCon.add(WarningMessage);
                            messWindow.setBounds(150, 250, 500, 50);
                            messWindow.show();
                            try {
                                Thread.sleep(1000);
                            } catch (Exception exc) {}
                            return;
                        }
                    }
                    CATEGORY = "Transcripts 1-8";
                    System.out.println("Category = " + CATEGORY);
                    // Replaces the dashboard held in master.ml.miscDash; rebuildDashboard is
                    // called right after the assignment, so it sees the new Dashboard.
                    master.ml.miscDash = new Dashboard(master, "pams.dash.transcript", CATEGORY);
                    master.rebuildDashboard();
                    
                } else {
                    if (master.pk.equalsIgnoreCase("Y")) {
                        secadd thisAdd = new secadd(master, "Transcripts");
                        Permit = thisAdd.passType;
                        if (Permit.equals("NA")) {
                            JDialog messWindow = new JDialog();
                            Container tempCon = messWindow.getContentPane();
                            tempCon.setLayout(new GridLayout(1, 1));
                            tempCon.setBackground(new Color(102, 153, 153));
                            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                            tempCon.add(WarningMessage);
                            messWindow.setBounds(150, 250, 500, 50);
                            messWindow.show();
                            try {
                                Thread.sleep(1000);
                            } catch (Exception exc) {}
                            return;
                        }
                    }
                    CATEGORY = "Transcript 9-12";
                    System.out.println("Category = " + CATEGORY);
                    master.ml.miscDash = new Dashboard(master, "pams.dash.transcripts", CATEGORY);
                    master.rebuildDashboard();
                    
                }
            }
        };
        // Queued rather than run inline, so the constructor returns at once and the modal dialog
        // runs on the event thread.
        SwingUtilities.invokeLater(r);
    }
    
    public static int selectCenter(String msg) {
        // set up dialog (modal) which asks if user wants to choose Workstation or 1-8 or 9-12.
        Object[] options = { "Transcript Workstation", "Transcripts 1-8 Dashboard",
        "Transcripts 9-12 Dashboard" };
        // Modal call that blocks until a button is pressed or the dialog is closed. Because an
        // options array is given, those three buttons are shown whatever the option type. The
        // result is an index into options, or JOptionPane.CLOSED_OPTION (-1) when the dialog is
        // closed.
        int choice = JOptionPane.showOptionDialog(
                null,
                msg,
                "Transcript Command Center Chooser",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
        return choice;
    }
}
