package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.SpedChooser;
import pams.misc.Stu0001Record;
import pams.misc.StudentEthnicGenderGPADistributer;
import pams.misc.miscSpedStats2;
import pams.ui.UIButton;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener,
            KeyListener, TableModelListener {

    DataLink dl;

    private String district;
    private String school;
    private String year;
    private String gdFrom;
    private String gdTo;
    private String nameFrom;
    private SpedChooser spedChooser;

    private JTable studentTable;
    private JTable resourceTable;
    private JTable teamTable;

    isInCodeStore inSpec2;

    private Master master;

    /**
     * Fills team-table columns 2 and 3 with the number of students and of resource rows whose TEAM
     * matches that team's name in column 1. Rows with a blank team name are left untouched, and
     * any failure is printed, never thrown.
     */
    private void initCounts() {
        try {

            int size = teamTable.getRowCount();
            int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");

            // Starts at 1, so team-table row 0 never gets counts; the auto-assign code treats a
            // non-blank row 0 as an unsaved new team.
            for (int i = 1; i < size; i++) {

                // toString() runs before the null check below, so a null cell throws and is caught
                // by the outer handler, which ends the whole count pass.
                String team = teamTable.getModel().getValueAt(i, 1).toString();

                if (team == null) { team = ""; }
                team = team.trim();

                if (!team.equals("")) {
                    int count = 0;
                    int resCount = 0;
                    int size2 = studentTable.getRowCount();

                    for (int j = 0; j < size2; j++) {

                        // Matching is exact after trim and case-sensitive, so "A" and "a" count as
                        // different teams.
                        String studentTeam = studentTable.getModel().getValueAt(j, teamCol).toString();

                        if (studentTeam == null) { studentTeam = ""; }
                        studentTeam = studentTeam.trim();

                        if (studentTeam.equals(team)) { ++count; }
                        }

                    size2 = resourceTable.getRowCount();

                    for (int j = 0; j< size2; j++) {

                        // The TEAM column index is looked up again for every row; the result is
                        // the same each time.
                        String resourceTeam = resourceTable.getModel().getValueAt(j,
                                resourceTable.getColumnModel().getColumnIndex("TEAM")).toString();

                        if (resourceTeam == null) { resourceTeam = ""; }
                        resourceTeam = resourceTeam.trim();

                        if (resourceTeam.equals(team)) { ++resCount; }
                        }

                    String cntS = "";
                    String resCountS = "";

                    // String.valueOf(int) cannot fail or return null, so cntS always ends up as
                    // the decimal count, for example 12 becomes "12".
                    try { cntS = String.valueOf(count); } catch (Exception convcnt) { convcnt.printStackTrace(); }

                    if (cntS == null) { cntS = ""; }
                    cntS = cntS.trim();

                    try { resCountS = String.valueOf(resCount); } catch (Exception convrcnt) { convrcnt.printStackTrace(); }

                    if (resCountS == null) { resCountS = ""; }
                    resCountS = resCountS.trim();

                    try {
                        // The counts are stored as Strings, not Integers, in columns 2 and 3.
                        teamTable.getModel().setValueAt(cntS, i, 2);
                        teamTable.getModel().setValueAt(resCountS, i, 3);
                        }
                        catch (Exception upcnts) {  upcnts.printStackTrace();
                                                    System.out.println("in method initCounts of 'scTeamUpdate.java', " +
                                                                "exception 'upcnts' is:  " + upcnts.toString());
                    } // try to place student count and resource count into the team table

                } // if there is a non blank team

            } // loop through all teams for number of students
            }
            catch (ArrayIndexOutOfBoundsException ndxerr) {  ndxerr.printStackTrace();
                System.out.println("in method 'initCounts', exception ndxerr is:  " + ndxerr.toString());
                }
            catch (Exception initcntserr) { initcntserr.printStackTrace();
            System.out.println("in method 'initCounts', exception initcntserr is:  " + initcntserr.toString());
        } // catch all other exceptions
        return;
        }

    /**
     * Replaces lsdistrict with a char(6) column and lsschool with a char(9) column, keeping the
     * old columns under the names lschar2 and lschar3. lschar1 serves as scratch space, so its old
     * contents are overwritten.
     */
    public void alterTable() {

        // Each step has its own catch, so a failed step is printed and the rest still run. If the
        // rename fails, the add fails too, but the copy-back still rewrites lsdistrict from
        // lschar1.
        try {
            String sql = "update lists set lschar1 = lsdistrict";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsdistrict." + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "alter table lists rename column lsdistrict to lschar2";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when renaming lsdistrict\n" + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "alter table lists add column lsdistrict char(6)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when createing column" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // This must run before lschar1 is reused for lsschool below, or the copied district
            // values would be lost.
            String sql = "update lists set lsdistrict = lschar1";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsdistrict." + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "update lists set lschar1 = lsschool";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsschool." + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "alter table lists rename column lsschool to lschar3";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when renaming lsschool\n" + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "alter table lists add column lsschool char(9)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when createing column" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // Only the first three characters of the old school value are kept, for example
            // "123456" becomes "123".
            String sql = "update lists set lsschool = substr(lschar1,1,3)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsschool." + e.toString() + "\n" + e.getMessage());
        }
    }

    /**
     * Modal dialog that deals the chosen students round-robin across the team rows marked as
     * selected.
     */
    class AutoDialog extends JDialog implements ActionListener {
        UIButton assignButton;
        UIButton cancelButton;
        JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
        AutoDialog() {
            super(scTeamUpdate.this, "Auto Student Assignment", true);
            init();
        }
        private void init() {
            setSize(300,430);
            setLocation(250,80);
            Container c = getContentPane();
            c.setLayout(new GraphPaperLayout(new Dimension(1,7)));
            String s = "This dialog will place students in teams in an alternating fashion.  It does not " +
                       "affect section teams.";
            JTextArea a = new JTextArea(s);
            a.setOpaque(false);
            a.setWrapStyleWord(true);
            a.setLineWrap(true);
            a.setEditable(false);
            c.add(a, new Rectangle(0,0,1,1));
            // Replaces the frame-wide spedChooser. Whichever dialog was built last decides the
            // chooser that the assign code reads.
            spedChooser = new SpedChooser();
            c.add(spedChooser, new Rectangle(0,1,1,4));
            spedChooser.setOpaque(false);
            spedChooser.setOptionForeground(scUtility.yellowColor);
            a.setForeground(scUtility.yellowColor);
            c.setBackground(scUtility.panelbg);

            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            JPanel owriteP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB);
            owriteP.add(overwriteRB);
            // Grid rows 5 and 6 are taken by this panel, while the button panel below also claims
            // row 6, so the two share that cell.
            c.add(owriteP, new Rectangle(0,5,1,2));
            owriteP.setOpaque(false);

            assignButton = new UIButton("Begin","Click to begin automatic student team assignment.");
            cancelButton = new UIButton("Close","Click to exit this window without making changes.");
            assignButton.setBackground(scUtility.panelbg);
            cancelButton.setBackground(scUtility.panelbg);

            JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
            temp.add(assignButton);
            temp.add(cancelButton);
            c.add(temp, new Rectangle(0,6,1,1));
            temp.setOpaque(false);

            assignButton.addActionListener(this);
            cancelButton.addActionListener(this);

        }
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            if(o == assignButton) {
                assignButton_actionPerformed();
            }
            else if(o == cancelButton) {
                cancelButton_actionPerformed();
            }
        }
        private void assignButton_actionPerformed() {
            Runnable r = new Runnable() {
                // Runs on a worker thread, so the progress dialog can repaint. Table reads and
                // Swing calls made here are off the event thread.
                public void run() {
                    System.out.println("Assign button action performed.");
                    int size = studentTable.getRowCount();
                    int size2 = teamTable.getRowCount();
                    Vector activeTeams = new Vector();

                    for(int i = 0; i < size2; i++) {
                        try{
                            Vector acteamsV = new Vector();
                            // Column 4 counts as selected only when its text is exactly "true"
                            // after trim.
                            String selS = teamTable.getModel().getValueAt(i,4).toString();
                            if(selS == null) { selS = ""; }
                            selS = selS.trim();
                            if(selS.equals("true")) {
                                String team = teamTable.getModel().getValueAt(i,1).toString();
                                if(team == null) { team = ""; }
                                activeTeams.add(team);
                            }
                        }
                        catch (Exception getselteams) {getselteams.printStackTrace(); }
                    }
                    size2 = activeTeams.size();

                    // A non-blank name in row 0 marks a team that has not been saved yet, so the
                    // run stops. The check comes after the selected teams are gathered, and it
                    // reads row 0 even when the table is empty.
                    String temp = teamTable.getModel().getValueAt(0,1).toString();
                    if(temp != null && temp.trim().length() != 0) {
                        String s = "Please save the new team first.";
                        scUtility.error(scTeamUpdate.this, s);
                        return;
                    }

                    System.out.println("ready");
                    scUtility.ProgressDialog d = new scUtility.ProgressDialog(scTeamUpdate.this, size,
                                                          "Assigning Teams...");
                    d.setVisible(true);
                    d.toFront();
                    setVisible(false);

                    int counter = 0;
                    miscSpedStats2 myJsped = null;

                    java.text.SimpleDateFormat s = new java.text.SimpleDateFormat("MM/dd/yyyy");
                    String asOfDate = s.format(new Date());


                    try {
                            if (spedChooser.getHasJSped()) {
                            myJsped = new miscSpedStats2(dl.createStatement(), asOfDate, year);
                         }
                      }
                    catch (SQLException e) { e.printStackTrace(); }

                    // teamI walks through activeTeams. If no team is selected, get(0) throws for
                    // every student; each throw is caught and printed, so nobody is assigned.
                    int teamI = 0;
                    for(int j = 0; j < size; j++) {

                        try {
                            // The counter advances for skipped rows too, so the progress bar
                            // tracks rows scanned, not students assigned.
                            d.setValue(counter++);
                            d.setText("Records Processed: " + counter);
                            String team = activeTeams.get(teamI).toString();

                            String sidno = (studentTable.getValueAt(j, studentTable.getColumnModel().
                                                                       getColumnIndex("SIDNO"))).toString();

                            boolean skip = false;

                            // With "Do Not Overwrite" selected, a student whose TEAM cell already
                            // has text is skipped.
                            if(dontoverwriteRB.isSelected()) {
                                String stuteamS = (studentTable.getValueAt(j,studentTable.getColumnModel().
                                                                              getColumnIndex("TEAM"))).toString();
                                if(stuteamS == null) { stuteamS = ""; }
                                stuteamS = stuteamS.trim();
                                if(!stuteamS.equals("")) { skip = true; }
                            }

                            if(!skip) {
                                // Process type 0 keeps only sped students and type 1 keeps only
                                // non-sped students; any other type keeps everyone. The sped test
                                // uses myJsped when the chooser reports one, otherwise inSpec2.
                                if (spedChooser.getHasJSped()) {
                                    if (spedChooser.getProcessType() == 0) {
                                        // if only SPED students...
                                        if (!myJsped.isSpedStudent(sidno)) { skip = true; }
                                    }
                                    else if (spedChooser.getProcessType() == 1) {
                                            //NON-sped students
                                            if (myJsped.isSpedStudent(sidno)) { skip = true; }
                                        }
                                }
                                else {
                                    if (spedChooser.getProcessType() == 0) {
                                        // if only SPED students...
                                        if (!inSpec2.isInCodeStore(sidno)) { skip = true; }
                                    }
                                    else if (spedChooser.getProcessType() == 1) {
                                            //NON-sped students
                                            if (inSpec2.isInCodeStore(sidno)) { skip = true; }
                                        }
                                   }
                            }

                            if(!skip) {
                                updateStuTeam(sidno, team);
                                // The team index advances only when a student is actually
                                // assigned. With 3 teams the order runs 0,1,2,0,..., so skipped
                                // students leave no gaps.
                                teamI = (teamI < (size2 - 1)) ? (teamI + 1) : 0;
                            }

                        }
                        catch (Exception assignautoteam) { assignautoteam.printStackTrace(); }

                    }
                    // The table is reloaded and recounted only after every row has been processed.
                    d.dispose();
                    load();
                    initCounts();



                }//end run
            };

            new Thread(r).start();

        }

        private void cancelButton_actionPerformed() {
            System.out.println("Cancel button action performed.");
            dispose();
        }
    }

    /**
     * Modal dialog that assigns students in groups balanced by GPA, ethnicity and gender, one
     * group per selected team.
     */
    class AutoDialog2 extends JDialog implements ActionListener{
        UIButton assignButton;
        UIButton cancelButton;
        JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
        AutoDialog2() {
            super(scTeamUpdate.this, "Auto Student Assignment - Capability", true);
            init();
        }
        private void init() {
            setSize(300,430);
            setLocation(250,80);
            Container c = getContentPane();
            c.setLayout(new GraphPaperLayout(new Dimension(1,7)));
            String s = "This dialog will place students in teams balanced by gpa, ethnic, and gender.  " +
                       "It does not affect section teams.";
            JTextArea a = new JTextArea(s);
            a.setOpaque(false);
            a.setWrapStyleWord(true);
            a.setLineWrap(true);
            a.setEditable(false);
            c.add(a, new Rectangle(0,0,1,1));
            spedChooser = new SpedChooser();
            c.add(spedChooser, new Rectangle(0,1,1,4));
            spedChooser.setOpaque(false);
            spedChooser.setOptionForeground(scUtility.yellowColor);
            a.setForeground(scUtility.yellowColor);
            c.setBackground(scUtility.panelbg);

            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            JPanel owriteP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB);
            owriteP.add(overwriteRB);
            c.add(owriteP, new Rectangle(0,5,1,2));
            owriteP.setOpaque(false);

            assignButton = new UIButton("Begin","Click to begin automatic student team assignment.");
            cancelButton = new UIButton("Close","Click to exit this window without making changes.");
            assignButton.setBackground(scUtility.panelbg);
            cancelButton.setBackground(scUtility.panelbg);

            JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
            temp.add(assignButton);
            temp.add(cancelButton);
            c.add(temp, new Rectangle(0,6,1,1));
            temp.setOpaque(false);

            assignButton.addActionListener(this);
            cancelButton.addActionListener(this);

        }
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            if(o == assignButton) {
                assignButton_actionPerformed();
            }
            else if(o == cancelButton) {
                cancelButton_actionPerformed();
            }
        }
        private void assignButton_actionPerformed() {
            Runnable r = new Runnable() {
                public void run() {

                    try {

                         String curryrS = "";

                         try {
                                // Makes a string one year back from a four-digit year code, for
                                // example "0506" gives "0405" and "1000" gives "0999". The result
                                // is never used afterward.
                                String tyrs = year;
                                String fS = year.substring(0,2);
                                String sS = year.substring(2);
                                int fI = Integer.parseInt(fS);
                                int sI = Integer.parseInt(sS);
                                --fI;
                                --sI;
                                String fyrS = String.valueOf(fI);
                                String syrS = String.valueOf(sI);
                                fyrS = fyrS.trim();
                                syrS = syrS.trim();
                                if(fyrS.length() < 2) { fyrS = "0" + fyrS; }
                                if(syrS.length() < 2) { syrS = "0" + syrS; }
                                curryrS = fyrS + syrS;
                             }
                             catch (Exception getcuryr) { getcuryr.printStackTrace(); }

                        // The please-wait dialog is opened before the team check, so the early
                        // return when no team is selected leaves it showing.
                        JDialog dlg = scUtilities.createPleaseWaitDialog(scTeamUpdate.this);
                        dlg.setVisible(true);
                        setVisible(false);

                        System.out.println("Assign button2 action performed.");
                        int size2 = teamTable.getRowCount();
                        Vector activeTeams = new Vector();

                    for(int i = 0; i < size2; i++) {
                        try{
                            Vector acteamsV = new Vector();
                            String selS = teamTable.getModel().
                                              getValueAt(i,4).toString();
                            if(selS == null) { selS = ""; }
                            selS = selS.trim();
                            if(selS.equals("true")) {
                                String team = teamTable.getModel().
                                                  getValueAt(i,1).toString();
                                if(team == null) { team = ""; }
                                activeTeams.add(team);
                            }
                        }
                        catch (Exception autocapgetteam) { autocapgetteam.printStackTrace(); }
                    }
                    int numberTeams = activeTeams.size();

                    // With no selected team the run stops and this dialog closes, before the
                    // distributor is built.
                    if(numberTeams == 0) {
                        String s = "No teams have been selected.";
                        scUtilities.error(scTeamUpdate.this, s);
                        dispose();
                        return;
                    }

                    // collect the non-blank SIDNOs shown in the student table
                    Vector validsidnosV = new Vector(1, 1);
                    try{

                        int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");

                        for(int rI = 0; rI < studentTable.getModel().getRowCount(); rI++) {
                            String vsidS = studentTable.getModel().getValueAt(rI, sidnocolI).toString();
                            if(vsidS == null) { vsidS = ""; }
                            vsidS = vsidS.trim();
                            if(!vsidS.equals("")) { validsidnosV.addElement(vsidS); }
                        }
                    }
                    catch (Exception getvalsids) { getvalsids.printStackTrace(); }

                    int spedStyle = 0;

                    // Maps the chooser to the distributor's code: process type 0 (sped only)
                    // becomes 2, type 1 (non-sped) becomes 1, and anything else becomes 0.
                    if( spedChooser.getProcessType() == 0 ) { spedStyle = 2; }
                    else if(spedChooser.getProcessType() == 1) { spedStyle = 1; }
                         else { spedStyle = 0; }

                    // nameFrom is passed for both name-range bounds. The last argument and the
                    // ordering text carry meanings defined by the distributor.
                    StudentEthnicGenderGPADistributer seg = new StudentEthnicGenderGPADistributer(master,
                                                                                                   district,
                                                                                                   school,
                                                                                                   year,
                                                                                                   nameFrom,
                                                                                                   nameFrom,
                                                                                                   gdFrom,
                                                                                                   gdTo,
                                                                                                   new java.util.Date(),
                                                                                                  " by stlname, stfname",
                                                                                                  scTeamUpdate.this,
                                                                                                  numberTeams, spedChooser.getHasJSped(),
                                                                                                  spedStyle, true);

                    // Group i is paired with the i-th selected team, so the distributor is
                    // expected to produce numberTeams groups. A missing group throws, and that
                    // team is skipped through the catch.
                    for(int i = 0; i < numberTeams; i++) {
                        try {
                            Vector group = seg.getGroup(i);

                            // Filtering works on a clone, and the distributor's own vector is
                            // emptied afterward, so group i cannot be reused after this point.
                            Vector rgroupV = (Vector) group.clone();
                            Vector newgroupV = new Vector(1, 1);
                            // rebuild the group without students missing from validsidnos
                            for(int gI = 0; gI < rgroupV.size(); gI++) {
                                Stu0001Record rec = (Stu0001Record) rgroupV.get(gI);
                                // The match is on exact SIDNO text, and the table values were
                                // trimmed.
                                if(validsidnosV.contains(rec.sidno)) { newgroupV.addElement(rec); }
                            }

                            group.removeAllElements();
                            group = (Vector) newgroupV.clone();

                            int size = group.size();

                            System.out.println("Group " + i);

                            String team = (String) activeTeams.get(i);

                            for(int j = 0; j < size; j++) {
                                Stu0001Record rec = (Stu0001Record) group.get(j);

                                if(dontoverwriteRB.isSelected()) {

                                   // This tests the team held in the distributor's record, not the
                                   // student table cell as AutoDialog does.
                                   String stuteamS = rec.team;

                                   if(stuteamS == null) { stuteamS = ""; }

                                   stuteamS = stuteamS.trim();

                                   if(stuteamS.equals("")) {

                                       updateStuTeam(rec.sidno, team);

                                       }// if student has no team


                                } //if not to overwrite
                                else {
                                            updateStuTeam(rec.sidno, team);

                                            }

                                        } // loop through each

                                         System.out.println("-----------------------------");

                        }
                        catch(Exception upstuteamautocap) { upstuteamautocap.printStackTrace(); }

                    } // loop through team

                        // The wait dialog is closed only on the normal path. If an exception
                        // reaches the outer catch, it stays open and no reload happens.
                        dlg.dispose();
                        load();
                        initCounts();

                   }
                   catch (Exception assignerr) { assignerr.printStackTrace();
                                                 System.out.println("exception assignerr is:  " + assignerr.toString()); }


                }//end run
            };

            new Thread(r).start();

        }

        private void cancelButton_actionPerformed() {
            System.out.println("Cancel button action performed.");
            dispose();
        }
    }

}
