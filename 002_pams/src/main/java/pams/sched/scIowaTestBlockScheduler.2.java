package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.miscButton;
import pams.misc.miscHelpBox;
import pams.misc.showDialog;

/**
 * Swing dialog that collects year, district, school, grade, testing range and IOWA score year,
 * then builds the empty range rows of the capability table before filling it for the chosen
 * selection.
 */
public class scIowaTestBlockScheduler implements Runnable, Printable {

    PAMSButton faqButton = new PAMSButton("FAQ", "Fequently Asked Questions");
    boolean noscoresBool = false;
    boolean checkediowaBool = false;
    ResultSet iowaRS = null;

    String AutoYear = "";
    String AutoSchool = "";
    String AutoDistrict = "";
    String AutoGrade = "";
    String schoolNameS = "";
    boolean alreadycheckedBool = false;
    JDialog studetDial;
    ResultSet mstusRS = null;
    Vector capheadV = new Vector(1, 1);
    Vector caprowV = new Vector(1, 1);
    int captblrowcntI = 7;
    TimeCounter iowatestRange = new TimeCounter(0, 100, false);
    JDialog schedStatsDial = null;
    Color panelbg = new Color(102, 153, 153);
    PAMSComboBox yearC, districtC, schoolC, gradesC, iowaYearC;
    Container parentPane = null;
    JFrame parentF = null;
    JDialog parentD = null;
    String yearS = "", distS = "", schS = "";
    String gradeS = "", ttitleS = "";

    /**
     * Rebuilds the input dialog from scratch. The state flags and any earlier dialogs are cleared
     * first, so a repeated call never leaves two stats dialogs open.
     */
    private void getSetup() {
        try {
            alreadycheckedBool = false;
            checkediowaBool = false;
            noscoresBool = false;
            iowaRS = null;

            if(schedStatsDial != null) {
                try {
                    schedStatsDial.setVisible(false);
                    schedStatsDial.dispose();
                    schedStatsDial = null;
                } catch (Exception closeolddial) {
                }
            }
            if(studetDial != null) {
                try {
                    studetDial.setVisible(false);
                    studetDial.dispose();
                    studetDial = null;
                } catch (Exception closeolddetail) {
                }
            }
            // The dialog is modeless and owned by whichever parent is set. With neither parent
            // set, a frame is created but the dialog is still built with the null parentD, so it
            // has no owner.
            if(parentF != null) {
                schedStatsDial = new JDialog(parentF, false);
            } else if(parentD != null) {
                schedStatsDial = new JDialog(parentD, false);
            } else {
                parentF = new JFrame();
                parentF.setSize(100, 100);
                schedStatsDial = new JDialog(parentD, false);
            }
            schedStatsDial.setTitle(ttitleS + "   for Year:  " + yearS
                    + "   " + this.getVersion());
            // Closing the window runs the same cleanup as CANCEL.
            schedStatsDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closeall();
                }
            });
            Container tempCon = schedStatsDial.getContentPane();

            PAMSLabel headLabel = new PAMSLabel("PLEASE ENSURE THE FOLLOWING ARE CORRECT",
                    "Scheduling is Based on These Variables", true, false);
            PAMSLabel yearLabel = new PAMSLabel("       YEAR: ", "Year to Use", true, false);
            PAMSLabel gradesLabel = new PAMSLabel("       GRADE: ", "Grade to Use", true, false);
            PAMSLabel schoolLabel = new PAMSLabel("       SCHOOL: ", "School to Use", true, false);
            PAMSLabel iowayearLabel = new PAMSLabel("  IOWA Scores YEAR: ", "Year to Use", true, false);
            PAMSLabel districtLabel = new PAMSLabel("       DIST: ", "District to Use", true, false);
            tempCon.setLayout(new BorderLayout());
            JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel centerPanel = new JPanel(new GridLayout(3, 1));
            JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            northPanel.setBackground(panelbg);
            northPanel.add(headLabel);
            centerPanel.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel faqPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            divPanel.setBackground(panelbg);
            divPanel2.setBackground(panelbg);
            faqPanel.setBackground(panelbg);

            yearC.setToolTipText("Select year to schedule");
            gradesC.setToolTipText("Select student grade to schedule");
            districtC.setToolTipText("Select district number to use");
            schoolC.setToolTipText("Select school number to schedule");
            iowaYearC.setToolTipText("Enter IOWA Test Scores Year to Use (ex. 2004)");
            // The IOWA year box is editable, so a typed year is accepted even if it is not in the
            // list.
            iowaYearC.setEditable(true);

            divPanel.add(yearLabel);
            divPanel.add(yearC);
            divPanel.add(districtLabel);
            districtC.setPreferredSize(new Dimension(90, 21));
            divPanel.add(districtC);
            divPanel.add(gradesLabel);
            divPanel.add(gradesC);
            centerPanel.add(divPanel);

            divPanel2.add(schoolLabel);
            schoolC.setPreferredSize(new Dimension(350, 21));
            divPanel2.add(schoolC);
            centerPanel.add(divPanel2);

            PAMSLabel testrngLabel = new PAMSLabel("       TESTING RANGE:",
                    "Select/Enter testing range", true, false);
            testrngLabel.setPreferredSize(new Dimension(125, 21));
            this.iowatestRange.setPreferredSize(new Dimension(50, 25));
            iowatestRange.currentTextField.setSize(35, 25);
            String rangetipS = "<html><body>"
                    + "<br>TESTING RANGE:<br><br>"
                    + " Enter/Select a testing range to use:<br><br>"
                    + "Example:  25 <br>The range values will be:  <br><br>"
                    + "0-25, 26-50, 51-75, 76-100"
                    + "</body></html>";
            testrngLabel.setToolTipText(rangetipS);
            iowatestRange.setToolTipText(rangetipS);
            // The leading spaces are display padding only, and the OK handler trims them before
            // parsing. The static TimeCounter counts are set to match so the spinner starts at 25.
            iowatestRange.currentTextField.setText("   25");
            TimeCounter.MinuteCount = 25;
            TimeCounter.HourCount = 0;
            JPanel countP = new JPanel(new GridLayout(2, 2));
            countP.setBackground(panelbg);
            countP.add(new JLabel(""));
            countP.add(new JLabel(""));
            countP.add(iowatestRange);
            countP.add(new JLabel(""));

            faqPanel.add(testrngLabel);
            faqPanel.add(iowatestRange);
            faqPanel.add(iowayearLabel);
            iowaYearC.setPreferredSize(new Dimension(70, 21));
            faqPanel.add(iowaYearC);
            faqPanel.add(new JLabel("     "));
            faqPanel.add(faqButton);

            centerPanel.add(faqPanel);

            faqButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    JFrame tmpF = new JFrame();
                    try {
                        new miscHelpBox(tmpF,
                                "Iowa Scheduling",
                                "[helpscIowaTestBlockSchedulerfaq]",
                                "scIowaTestBlockScheduler.txt", true, 500, 570);
                    } catch (Exception showfaq) {
                        System.out.println("exception showfaq is:  " + showfaq);
                    }
                    tmpF = null;

                }
            });

            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);
            miscButton okB = new miscButton("OK",
                    "Begin: Collect Statistics For Auto By IOWA Test Scores");
            miscButton cancelB = new miscButton("CANCEL",
                    "Cancel Automatic Scheduling and Close This Dialog");

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        closeall();
                        if (schedStatsDial != null) {
                            schedStatsDial.setVisible(false);
                            schedStatsDial.dispose();
                            schedStatsDial = null;
                        }
                    } catch (Exception cancelerr) {
                        System.out.println("exception cancelerr is:  " + cancelerr);
                    }
                }
            });
            // Preselects the values passed in. Each call is guarded separately so one missing
            // combo does not stop the others.
            try {
                this.gradesC.setSelectedItem(gradeS);
            } catch (Exception npe) {
            }
            try {
                this.schoolC.setSelectedItem(schS);
            } catch (Exception npe) {
            }
            try {
                this.yearC.setSelectedItem(yearS);
            } catch (Exception npe) {
            }
            try {
                this.districtC.setSelectedItem(distS);
            } catch (Exception npe) {
            }
            southPanel.add(okB);
            southPanel.add(blankLabel);
            southPanel.add(cancelB);
            tempCon.add(northPanel, BorderLayout.NORTH);
            tempCon.add(centerPanel, BorderLayout.CENTER);
            tempCon.add(southPanel, BorderLayout.SOUTH);
            schedStatsDial.setBounds(160, 315, 600, 220);
            // The dialog is shown before the OK listener is attached. Because it is modeless, this
            // call returns immediately and the listener is in place before any user click is
            // processed.
            schedStatsDial.setVisible(true);
            okB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // A parse failure leaves cntI at 0 without setting cnterrBool, so validation
                    // relies on the range check. Only values 1 to 100 pass it.
                    String Count = iowatestRange.currentTextField.getText();
                    if (Count == null) {
                        Count = "0";
                    }
                    Count = Count.trim();
                    int cntI = 0;
                    boolean cnterrBool = false;
                    try {
                        cntI = Functions.atoi(Count);
                        if (cntI < 1 || cntI > 100) {
                            cnterrBool = true;
                        }
                    } catch (Exception convcnterr) {
                        System.out.println("exception convcnterr is:  " + convcnterr);
                    }
                    if (cnterrBool) {
                        new showDialog(schedStatsDial.getContentPane(),
                                "Please enter a TESTING RANGE between 0 and 100.\n",
                                true);
                        return;
                    }
                    boolean myupcntsB = true;
                    // The values passed in are defaults, and the current combo selections below
                    // replace them.
                    AutoYear = yearS;
                    AutoSchool = schS;
                    AutoDistrict = distS;
                    AutoGrade = gradeS;
                    try {
                        AutoYear = yearC.getSelectedItem().toString().trim();
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A Year to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    try {
                        AutoSchool = schoolC.getSelectedItem().toString().trim();
                        // Entries longer than three characters are treated as a name followed by a
                        // three-character school number. For example, "Lincoln Elem 012" gives the
                        // number "012" and the name "Lincoln Elem".
                        if (AutoSchool.length() > 3) {
                            try {
                                schoolNameS = AutoSchool.substring(0,
                                        AutoSchool.length() - 3);
                            } catch (Exception getschname) {
                                System.out.println("exception getschname is:  " + getschname);
                            }
                            AutoSchool = AutoSchool.substring(AutoSchool.length() - 3,
                                    AutoSchool.length());
                        }
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A School to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    if (schoolNameS == null) {
                        schoolNameS = "";
                    }
                    schoolNameS = schoolNameS.trim();
                    if (AutoSchool == null) {
                        AutoSchool = "";
                    }
                    AutoSchool = AutoSchool.trim();
                    try {
                        AutoDistrict = districtC.getSelectedItem().toString().trim();
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A District to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    try {
                        AutoGrade = gradesC.getSelectedItem().toString();
                        if (AutoGrade == null) {
                            AutoGrade = "";
                        }
                        AutoGrade = AutoGrade.trim();
                        // Grades are normalized to two characters: "7" becomes "07", and anything
                        // longer keeps only its first two characters.
                        if (AutoGrade.length() == 1) {
                            AutoGrade = "0" + AutoGrade;
                        } else if (AutoGrade.length() > 2) {
                            AutoGrade = AutoGrade.substring(0, 2);
                        }
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A Grade to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    if (AutoGrade.equals("")) {
                        new showDialog(schedStatsDial.getContentPane(),
                                "Please enter or select a valid student grade.\n",
                                true);
                        return;
                    }
                    // The test year is read straight from the combo, so a typed value counts even
                    // when it is not a list entry.
                    Object testyearItem = iowaYearC.getSelectedItem();
                    String testyearS = testyearItem == null ? null : testyearItem.toString();
                    if (testyearS == null) {
                        testyearS = "";
                    }
                    testyearS = testyearS.trim();
                    // Builds one message naming every missing field, joined with "and", so the
                    // user sees all blanks at once.
                    String problem = "";
                    if (AutoYear.equals("")) {
                        problem = " Year";
                    }
                    if (AutoSchool.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " School";
                    }
                    if (AutoDistrict.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " District";
                    }
                    if (AutoGrade.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " Grade";
                    }
                    if (testyearS.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " Test Year";
                    }

                    // Any single missing field yields at least " Year", which is longer than three
                    // characters after trimming, so any blank field stops processing here.
                    if (problem.trim().length() > 3) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A " + problem
                                + " to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // Blocks and students are loaded before the table is built. If no active
                    // student record exists, processing stops without a message.
                    getActiveBlocks(AutoGrade, AutoDistrict, AutoSchool);
                    getActiveStudents(AutoYear, AutoDistrict, AutoSchool, AutoGrade);
                    try {
                        if (mstusRS == null) {
                            return;
                        }
                        // first() moves the cursor to the first row, and a false result means the
                        // student result set is empty.
                        if (!mstusRS.first()) {
                            return;
                        }
                    } catch (Exception checkactstus) {
                        System.out.println("exception checkactstus is:  " + checkactstus);
                        new showDialog(schedStatsDial.getContentPane(),
                                "Unable to determine if there are\n"
                                + "any active students.\n\n"
                                + "ERROR:\n\n"
                                + checkactstus,
                                true);
                        return;
                    }

                    // lastrngusedI starts negative so the leftover-range test fails if no range
                    // row is produced.
                    int nxtrcI = 0, svalI = 0, nvalI = 0, lastrngusedI = -10;
                    // Integer division sets how many full ranges fit in 0-100. A range of 25 gives
                    // 4 rows, a range of 30 gives 3 rows, and the remainder is covered by the
                    // extra row added after the loop. cntI is at least 1 here, so this never
                    // divides by zero.
                    captblrowcntI = 100 / cntI;
                    caprowV = new Vector(1, 1);
                    //add each range for total
                    for (nxtrcI = 0; nxtrcI < captblrowcntI; nxtrcI++) {
                        nvalI = 0;
                        // The first range includes 0 and so spans cntI+1 values; later ranges span
                        // cntI values. With 25 the ranges are 0-25, 26-50, 51-75, 76-100, matching
                        // the tooltip text.
                        if (nxtrcI > 0) {
                            nvalI = svalI + cntI - 1;
                        } else {
                            nvalI = svalI + cntI;
                        }
                        String svalS = "", nvalS = "";
                        svalS = svalS + svalI;
                        nvalS = nvalS + nvalI;
                        // Remembers the upper bound of the last full range so a leftover range can
                        // be appended when 100 is not evenly divisible.
                        lastrngusedI = nvalI;
                        // Pads single-digit bounds to two characters, so 0 becomes "00" and 5
                        // becomes "05". Values of 100 stay three characters.
                        if (svalS.length() < 2) {
                            do {
                                svalS = "0" + svalS;
                            } while (svalS.length() < 2);
                        }
                        if (nvalS.length() < 2) {
                            do {
                                nvalS = "0" + nvalS;
                            } while (nvalS.length() < 2);
                        }

                        Vector capcolsV = new Vector(1, 1);
                        String insvalS = svalS + "-" + nvalS;
                        capcolsV.addElement(insvalS);
                        // Each row carries one label column plus an empty cell for every heading
                        // after the first, keeping rows as wide as capheadV.
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);

                        svalI = nvalI + 1;
                    }
                    // Adds the leftover range when the full ranges stop short of 100. With 30 the
                    // loop ends at 90, so "91-100" is added. With 25 the loop ends exactly at 100,
                    // and no row is added.
                    if (lastrngusedI > 0 && lastrngusedI < 100) {
                        String lrngS = "";
                        // The leftover label is not zero-padded like the loop labels.
                        lrngS = lrngS + (lastrngusedI + 1);
                        String nrngS = lrngS + "-100";
                        Vector capcolsV = new Vector(1, 1);
                        capcolsV.addElement(nrngS);
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                    }

                    // OTH holds students without scores and TOT holds the totals. Both always
                    // follow the range rows, so any range count includes them.
                    if (caprowV.size() > 0) {
                        //show number with no scores
                        Vector capcolsV = new Vector(1, 1);
                        capcolsV.addElement("OTH");
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                        //show total number scores
                        capcolsV = new Vector(1, 1);
                        capcolsV.addElement("TOT");
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                    }

                    // The table is shown and this dialog hidden only when getCapableStudents
                    // reports success. Otherwise the dialog stays open for another attempt.
                    if (getCapableStudents(AutoYear, AutoDistrict, AutoSchool,
                            AutoGrade)) {
                        showCaps(AutoYear, AutoSchool, AutoDistrict, AutoGrade);
                        try {
                            schedStatsDial.setVisible(false);
                            // The reference is dropped here but the dialog is not disposed.
                            schedStatsDial = null;
                        } catch (Exception closesdial) {
                        }
                    }
                }
            });
        } catch (Exception schedAllex) {
            System.out.println("exception schedAllex is:  " + schedAllex);
            if (parentPane != null) {
                new showDialog(parentPane,
                        "Problem found while attempting to show input screen.\n\n"
                        + "ERROR:\n\n"
                        + schedAllex,
                        true);
            }
        }
    }
}
// end scIowaTestBlockScheduler
