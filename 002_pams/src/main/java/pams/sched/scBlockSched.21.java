package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.border.BevelBorder;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.uGabProgress;

public class scBlockSched extends JFrame implements Runnable, Printable {

    //Globals
    private String schoolYearS;
    private boolean debug;
    public Color panelbg;

    //Auto scheduling variables
    private boolean stopautoschedBool;
    private JScrollPane AutoScroll;
    private JScrollPane AutoScroll2;
    private Vector teaVector;
    private Vector stuAlphaVector;
    private String AutoGrade;
    private String AutoYear;
    private String AutoSchool;
    private String FullAutoSchool;
    private String AutoDistrict;
    private String FormerTitle;
    private JDialog schedStatsDial2;
    private int AutoTeacherCount;
    private int AutoStuAlphaCount;
    private int StuPerBlock;
    private boolean alters;
    private boolean seqs;

    //Student groups for special alters
    private Vector BFstus;
    private Vector BFAstus;
    private Vector BFBstus;
    private Vector BFCstus;
    private Vector BFDstus;
    private Vector BFFstus;

    private Vector BMstus;
    private Vector BMAstus;
    private Vector BMBstus;
    private Vector BMCstus;
    private Vector BMDstus;
    private Vector BMFstus;

    private Vector WFstus;
    private Vector WFAstus;
    private Vector WFBstus;
    private Vector WFCstus;
    private Vector WFDstus;
    private Vector WFFstus;

    private Vector WMstus;
    private Vector WMAstus;
    private Vector WMBstus;
    private Vector WMCstus;
    private Vector WMDstus;
    private Vector WMFstus;

    private Vector OFstus;
    private Vector OFAstus;
    private Vector OFBstus;
    private Vector OFCstus;
    private Vector OFDstus;
    private Vector OFFstus;

    private Vector OMstus;
    private Vector OMAstus;
    private Vector OMBstus;
    private Vector OMCstus;
    private Vector OMDstus;
    private Vector OMFstus;

    private Vector FAstus;
    private Vector MAstus;
    private Vector Astus;
    private Vector Fstus;
    private Vector Mstus;
    private Vector W0stus;
    private Vector B1stus;
    private Vector O3stus;
    private boolean gradesValid;
    private int curgroup;
    private int doJ;

    //getCurCapVector variables
    private Vector didSched;
    private uGabProgress pBar;

    //For scheduling percent bulletin
    private JSlider sl1, sl2;
    private JFrame progressFrame;
    private int speedometer;
    private int groupCount;

    //Used in getCurCapVector
    private Vector totalBlockers;
    private boolean updateblock;

    /**
     * Takes the next student row for block slot blockindex, cycling curgroup through the 30
     * gender/ethnic/grade sub-queues starting at the group left from the previous call. The row is
     * removed from its queue, recorded in didSched and appended to totalBlockers at blockindex. If
     * every queue the loop can reach is empty, the while loop never ends, so callers must ask only
     * while rows remain.
     */
    private Vector getCurCapVector(int blockindex) {

        updateblock = true; //add to the existing entry of totalBlockers for this index

        // An index equal to the current size means a new slot, so one is appended. An index larger
        // than the size is also treated as new, but the row is then stored at
        // totalBlockers.size(), not at blockindex.
        if (blockindex >= totalBlockers.size()) {
            updateblock = false; //this is the first time seeing this index,
            // so add a new entry instead
        }

        boolean pass = false;
        Vector tempV = new Vector(1, 1);
        // initialGroup is never read again; the loop has no stop when it wraps round to the group
        // it started from.
        int initialGroup = curgroup;

        // This forces the first branch on every call, so the six-case branch below is reached only
        // if that assignment changes.
        gradesValid = true;

        while (!pass) {

            // The 30 cases go in rotation through the same six prefixes BF, BM, WF, WM, OF, OM for
            // each grade letter A, B, C, D, F. For example, cases 0 to 5 use the A queues, 6 to 11
            // the B queues, and 24 to 29 the F queues.
            if (gradesValid) {

                switch (curgroup) {
                    case 0:
                        if (BFAstus.size() > 0) {
                            pass = true;
                            // The queues are FIFO: element 0 is taken and removed, so rows come
                            // out in the order loadAVector added them.
                            tempV =
                                (Vector) BFAstus.elementAt(0);
                            BFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 1:
                        if (BMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMAstus.elementAt(0);
                            BMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 2:
                        if (WFAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFAstus.elementAt(0);
                            WFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 3:
                        if (WMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMAstus.elementAt(0);
                            WMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 4:
                        if (OFAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFAstus.elementAt(0);
                            OFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 5:
                        if (OMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMAstus.elementAt(0);
                            OMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 6:
                        if (BFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFBstus.elementAt(0);
                            BFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 7:
                        if (BMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMBstus.elementAt(0);
                            BMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 8:
                        if (WFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFBstus.elementAt(0);
                            WFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 9:
                        if (WMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMBstus.elementAt(0);
                            WMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 10:
                        if (OFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFBstus.elementAt(0);
                            OFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 11:
                        if (OMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMBstus.elementAt(0);
                            OMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 12:
                        if (BFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFCstus.elementAt(0);
                            BFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 13:
                        if (BMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMCstus.elementAt(0);
                            BMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 14:
                        if (WFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFCstus.elementAt(0);
                            WFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 15:
                        if (WMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMCstus.elementAt(0);
                            WMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 16:
                        if (OFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFCstus.elementAt(0);
                            OFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 17:
                        if (OMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMCstus.elementAt(0);
                            OMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 18:
                        if (BFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFDstus.elementAt(0);
                            BFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 19:
                        if (BMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMDstus.elementAt(0);
                            BMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 20:
                        if (WFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFDstus.elementAt(0);
                            WFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 21:
                        if (WMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMDstus.elementAt(0);
                            WMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 22:
                        if (OFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFDstus.elementAt(0);
                            OFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 23:
                        if (OMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMDstus.elementAt(0);
                            OMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 24:
                        if (BFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFFstus.elementAt(0);
                            BFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 25:
                        if (BMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMFstus.elementAt(0);
                            BMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 26:
                        if (WFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFFstus.elementAt(0);
                            WFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 27:
                        if (WMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMFstus.elementAt(0);
                            WMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 28:
                        if (OFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFFstus.elementAt(0);
                            OFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 29:
                        if (OMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMFstus.elementAt(0);
                            OMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                }
            }

            else { //for non-seperated reserved/non-reserved vectors

                // In this branch a queue counts as ready only while it holds more than doJ rows,
                // yet element 0 is always the one taken.
                switch (curgroup) {
                    case 0:
                        if (doJ < BFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) BFFstus.elementAt(0);
                            BFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 1:
                        if (doJ < BMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) BMFstus.elementAt(0);
                            BMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 2:
                        if (doJ < WFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) WFFstus.elementAt(0);
                            WFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 3:
                        if (doJ < WMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) WMFstus.elementAt(0);
                            WMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 4:
                        if (doJ < OFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) OFFstus.elementAt(0);
                            OFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 5:
                        if (doJ < OMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) OMFstus.elementAt(0);
                            OMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                }
            }

            // A successful pick leaves curgroup unchanged, so the next call tries the same group
            // first.
            if (pass) {

                // updateblock is a field, not a local, so its value is whatever the most recent
                // call set.
                if (updateblock) {
                    try {
                        // Vectors hold references, so addElement already changes the stored slot.
                        // The setElementAt call stores the same object again.
                        Vector tempV2 = (Vector) totalBlockers.elementAt(blockindex);
                        tempV2.addElement(tempV);
                        totalBlockers.setElementAt(tempV2, blockindex);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    }

                }

                else {
                    try {
                        Vector tempV2 = new Vector(1, 1);
                        tempV2.addElement(tempV);
                        totalBlockers.addElement(tempV2);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    }

                }
                // The progress update runs once per row placed, not once per group tried.
                mainCapProgress();
            }

            //increment group
            if (!pass) {
                // Wrap-around depends on groupCount. To reach every case, groupCount must be 29 in
                // the first branch and 5 in the second. A larger value makes the loop spend
                // iterations on case numbers with no match, and a smaller one never visits the
                // higher groups.
                if (curgroup == groupCount) {
                    curgroup = 0;
                }

                else {
                    curgroup++;
                }
            }

        } //while

        return tempV;
    } //End getCurCapVector


    /**
     * Builds a separate progress window. Every click on the bar shows the current speedometer
     * value and then adds 10, so the first click shows 0, the next 10, and so on. sl1 and sl2 must
     * be non-null before this is called, because listeners are added to them here.
     */
    private void showSpeedometer() {
        progressFrame = new JFrame();
        this.pBar = new uGabProgress(2);
        speedometer = 0;

        //Speedometer action
        this.pBar.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    pBar.setValue(speedometer);
                    speedometer = speedometer + 10;
                }
            });

        progressFrame.setTitle("Please Wait... Records are Loading");
        progressFrame.setBounds(250, 250, 400, 100);

        Container pBarCon = progressFrame.getContentPane();
        pBarCon.add(pBar);

        // The single-cell GridLayout makes the bar fill the whole content pane of the 400 by 100
        // window.
        pBarCon.setLayout(new GridLayout(1, 1));
        pBarCon.setVisible(true);

        // *** Pass the slider value to the progress bar *** //
        sl1.addMouseListener(new MouseAdapter() {

                // The slider value is sent on mouse release only, so changes made from the
                // keyboard do not reach the bar.
                public void mouseReleased(MouseEvent e) {
                    pBar.setOtherValue(sl1.getValue());
                }
            });

        // *** Pass the slider value to the progress bar *** //
        sl2.addMouseListener(new MouseAdapter() {

                public void mouseReleased(MouseEvent e) {
                    pBar.setValue(sl2.getValue());
                }
            });
        pBar.setTypeColor(2);
        progressFrame.setVisible(true);
    }


    /**
     * Shows the statistics dialog before auto scheduling. When there are no blocks or no students,
     * it reports this and reopens the setup dialog with the previous factors, then returns without
     * building the dialog.
     */
    private void showAlters(String title) {

        try {

            if ((AutoTeacherCount <= 0) || (AutoStuAlphaCount <= 0)) {

                // When both counts are zero, only the message about missing blocks is shown.
                if (AutoTeacherCount < 1) {
                    JOptionPane.showMessageDialog(this,
                                                  "No Blocks In Table For Parameters Specified. Please Enter " +
                                                  "NEWBLK or OK to Continue.",
                                                  "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria",
                                                  JOptionPane.INFORMATION_MESSAGE);
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                }

                else {
                    JOptionPane.showMessageDialog(this,
                                                  "Please Enter New Students (in the Student Master) or Change Previous Factors (Grade, " +
                                                  "Year, School or District)",
                                                  "AUTO SCHEDULE DATA CHECKS: No Students Found",
                                                  JOptionPane.INFORMATION_MESSAGE);
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                }
                return;

            }

            else {
                // Rounds half up, because all operands are positive. For example, 45 students over
                // 4 blocks gives 11.25 + 0.5, which truncates to 11, and 46 over 4 gives 11.5 +
                // 0.5 = 12. Division by zero cannot happen, because a zero teacher count has
                // already returned above.
                StuPerBlock = (int) (((float) AutoStuAlphaCount / AutoTeacherCount) + .5f); //for rounding
            }
        } catch (NullPointerException npe) {
            // A null field here ends the method silently, with no dialog shown.
            return;
        }

        try {
            // Any previous statistics dialog is disposed first, so only one is open at a time. The
            // first time through, the field is null, and the resulting exception is expected and
            // swallowed.
            schedStatsDial2.dispose();
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("in 'showAlters()' exception npe is:  " + npe);
        } //catch
        catch (Exception exc) {
            if (debug)
                System.out.println("in 'showAlters()' exception exc is:  " + exc);
        } //catch

        // The dialog is not modal, so the frame stays usable while it is open.
        schedStatsDial2 = new JDialog(this, false);
        schedStatsDial2.setTitle(title + "   " + schoolYearS + "    " + getVersion());
        schedStatsDial2.addWindowListener(new WindowAdapter() {

                // Closing the window has the same effect as the cancel button and sets the stop
                // flag that scheduling runs check.
                public void windowClosing(WindowEvent we) {
                    stopautoschedBool = true;
                }
            });

        Container tempCon = schedStatsDial2.getContentPane();
        tempCon.setLayout(new BorderLayout());

        // Button labels and dialog panels
        PAMSLabel headLabel =
            new PAMSLabel("Scheduling Statistics:    " + "Grade: " + AutoGrade + "     Year: " +
                          AutoYear + "      School: " +
                          FullAutoSchool + "      District: " + AutoDistrict,
                          "These Are the Factors upon Which The Data Gathered Below was Based",
                          true, false);

        // The totals come from the vector sizes, not from AutoStuAlphaCount and AutoTeacherCount.
        // The students-per-block value uses those counts, so the line can show figures that
        // disagree if the two sources differ.
        PAMSLabel totalsLabel =
            new PAMSLabel("Total Student Count: " + stuAlphaVector.size() +
                          "         Total Block Count: " + teaVector.size() +
                          "             Students Per Block: " + StuPerBlock,
                          "Total Number of Blocks, Students and Students Per Block Average to Be Scheduled",
                          true, false);

        JPanel northPanel = new JPanel(new GridLayout(2, 1));
        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        northPanel.setBackground(panelbg);
        centerPanel.setBackground(panelbg);
        centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        String shortBlockHeaders = "BLKNO, LD, HOMEROOM, MAXLD, BLOCK NAME, HRM, BLOCK NOTES, TEAID";
        String shortStuHeaders = "STUDENT NAME, SIDNO, GD, HMRM";


        try {
            JPanel tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            tablePanel1.setBackground(panelbg);

            // SetAutoTable2 has to set AutoScroll2 before the next line uses it. If it stays null,
            // the student table is left out and the dialog still opens.
            SetAutoTable2(stuAlphaVector, shortStuHeaders, 10, 10, 300, 150);
            AutoScroll2.setPreferredSize(new Dimension(270, 270));
            tablePanel1.add(AutoScroll2);
            centerPanel.add(tablePanel1);
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("Ran into null pointer at 3783 shortstuHeaders");
        }

        try {
            JPanel tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            tablePanel2.setBackground(panelbg);

            // The same applies here: if AutoScroll is still null, the block table is left out of
            // the center panel.
            SetAutoTable(teaVector, shortBlockHeaders, 10, 10, 300, 150);
            AutoScroll.setPreferredSize(new Dimension(330, 270));
            tablePanel2.add(AutoScroll);
            centerPanel.add(tablePanel2);
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("Ran into null pointer same spot");
        }

        JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        divPanel.setBackground(panelbg);
        divPanel2.setBackground(panelbg);
        divPanel.add(headLabel);
        divPanel2.add(totalsLabel);
        northPanel.add(divPanel);
        northPanel.add(divPanel2);

        // The foreground matches the background, so these labels act only as invisible spacers
        // between the buttons.
        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        JLabel blankLabel2 = new JLabel("     ");
        blankLabel2.setBackground(panelbg);
        blankLabel2.setForeground(panelbg);

        PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");
        PAMSButton changeStatsB =
            new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data " + "These Statistics Are Based On");
        PAMSButton cancelB = new PAMSButton("CANCEL AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");


        cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    stopautoschedBool = true;
                    schedStatsDial2.dispose();
                }
            });


        changeStatsB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // The setup dialog is reopened before this one is disposed, using the factors
                    // saved from the last run.
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                    schedStatsDial2.dispose();
                }
            });


        scheduleB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // alters is checked before seqs, so when both are set only the alters
                    // scheduling runs. When neither is set, the button does nothing. The stop flag
                    // is cleared before either run starts.
                    if (alters) {
                        stopautoschedBool = false;
                        scheduleStudentsByAlters();
                    }

                    else if (seqs) {
                        stopautoschedBool = false;
                        scheduleStudentsBySeqs();
                    }
                }
            });

        southPanel.add(scheduleB);
        southPanel.add(blankLabel);
        southPanel.add(changeStatsB);
        southPanel.add(blankLabel2);
        southPanel.add(cancelB);
        southPanel.setBackground(panelbg);

        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");

        schedStatsDial2.setBounds(90, 150, 700, 390);
        schedStatsDial2.setVisible(true);

    } //showAlters

    /**
     * Adds one student row to several group vectors at once: its gender/ethnic A queue, its
     * gender/ethnic group, its ethnic group, its gender group, and Astus. The same row object is
     * shared by all of them. Any gender other than "F" counts as male, and any ethnic code other
     * than "0" or "1" goes to the O groups. A null gender or ethnic value throws an exception.
     */
    private void loadAVector(Vector rowV, String gender, String ethnic) {
        if (gender.equals("F")) {
            Fstus.addElement(rowV);
            if (ethnic.equals("0")) {
                // Only the A-grade queues are filled here. The B, C, D and F queues that
                // getCurCapVector reads must be filled elsewhere.
                WFAstus.addElement(rowV);
                WFstus.addElement(rowV);
                W0stus.addElement(rowV);
            } else if (ethnic.equals("1")) {
                BFAstus.addElement(rowV);
                BFstus.addElement(rowV);
                B1stus.addElement(rowV);
            } else {
                OFAstus.addElement(rowV);
                OFstus.addElement(rowV);
                O3stus.addElement(rowV);
            }
            FAstus.addElement(rowV);
        }
        else {
            Mstus.addElement(rowV);
            if (ethnic.equals("0")) {
                WMAstus.addElement(rowV);
                WMstus.addElement(rowV);
                W0stus.addElement(rowV);
            } else if (ethnic.equals("1")) {
                BMAstus.addElement(rowV);
                BMstus.addElement(rowV);
                B1stus.addElement(rowV);
            } else {
                OMAstus.addElement(rowV);
                OMstus.addElement(rowV);
                O3stus.addElement(rowV);
            }
            MAstus.addElement(rowV);
        }
        // Every row is added to Astus whatever its gender or ethnic code.
        Astus.addElement(rowV);
    }

} //scBlockSched
