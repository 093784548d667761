package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;

public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {

    miscPreferences mp = null;
    String lognameS = "";

    Vector courseSidnosV = new Vector(1, 1);

    String teamlistS = "";

    String usertgrpsS = "1,3,5";

    String inTgrpListsS = "";

    InitConflictThread icThread = null;

    JTextField critValueT = new JTextField("      ");
    String mycriticalValS = "";

    JTable coreCatTable = null;

    String userstugdFromS = "-1";

    String userstugdToS = "12";

    String userasofdateS = "";

    JCheckBox activeCB = new JCheckBox("Active Only", true);

    boolean selcrsbyscnumBool = false;

    private scSetupBox setupDlg;

    /** district */
    private String district;

    /** school */
    private String school;

    /** year */
    private String year;

    /** permit code */
    private String Permit;

    private scUtility.scButton setupButton =
        new scUtility.scButton("SETUP", "Click to access setup.",
            scUtility.panelbg);

    private scUtility.scButton quitButton =
        new scUtility.scButton("QUIT", "Click to exit program.",
            scUtility.panelbg);

    private scUtility.scButton processButton =
        new scUtility.scButton("PROCESS", "Click to begin calculation.",
            scUtility.panelbg);

    private scUtility.scButton loadButton =
        new scUtility.scButton("OPEN", "Click to load a stored matrix",
            scUtility.panelbg);

    private scUtility.scButton saveButton =
        new scUtility.scButton("SAVE", "Click to save the current matrix.",
            scUtility.panelbg);

    private scUtility.scButton helpButton =
        new scUtility.scButton("HELP", "Click to access help.",
            scUtility.panelbg);

    private scUtility.scButton termsButton =
        new scUtility.scButton("TERMS",
            "Click to access product terms.", scUtility.panelbg);

    private scUtility.scButton printButton =
        new scUtility.scButton("PRINT", "Click to print a report.",
            scUtility.panelbg);

    private JMenuItem openMenu =
        new JMenuItem("Open");

    private JMenuItem saveMenu =
        new JMenuItem("Save");

    private JMenuItem quitMenu =
        new JMenuItem("Quit");

    private JMenuItem helpTopMenu =
        new JMenuItem("Help Topics");

    private JMenuItem termsMenu =
        new JMenuItem("Terms");

    private JMenuItem aboutMenu =
        new JMenuItem("About");

    private JTable courseTable = new JTable();

    private JTable topCorTable = null;

    /**
     *  master
     */
    private Master master;

    private MouseEvent topCorMouseEvent;

    /**
     * Runs initConflict away from the event thread so a long scan does not freeze the window.
     */
    class InitConflictThread extends Thread {

        /**
         *  Get the initConflict method going in a new processing thread.
         */
        public void run() {

            initConflict();

        }

    }

    /**
     * finds students placed in a course by sidnos
     * and adds the sidnos to a vector
     * @param crsnumS		String, the course number
     * @return returnV		Vector, all the sidnos for the course number
     */
    Vector findcrsstus(String crsnumS) {

        // declare returnV
        Vector returnV = new Vector(1, 1);

        try {

            // validate crsnumS
            if (crsnumS==null) { crsnumS = ""; }
            crsnumS = crsnumS.trim();
            if (crsnumS.equals("") ||
                (courseSidnosV==null) ||
                (courseSidnosV.size()<1)) {
                return returnV;
            }

            // declare cV
            Vector cV = null;

            // declare cdS and declare sidnoS
            String cdS = "";
            String sidnoS = "";

            // search thru each course entry
            for (int cI = 0; cI < courseSidnosV.size(); cI++) {

                // get cV and validate
                cV = (Vector) courseSidnosV.elementAt(cI);
                cdS = cV.elementAt(0).toString();
                if (cdS==null) { cdS = ""; }
                cdS = cdS.trim();

                // A row with no elements past index 1 does not count as a match, so the search
                // moves on to later rows with the same number.
                if (cdS.equals(crsnumS) &&
                    cV.size() > 2) {

                    // the sidnos start at index 2
                    for (int rI = 2; rI < cV.size(); rI++) {

                        // get sidnoS and validate
                        sidnoS = cV.elementAt(rI).toString();
                        if (sidnoS==null) { sidnoS = ""; }
                        sidnoS = sidnoS.trim();

                        // add sidnoS to returnV
                        if (!sidnoS.equals("")) {
                            returnV.addElement(sidnoS);
                        }

                    }

                    return returnV;

                }

            }

        } catch(Exception findstusidnos) {

            System.out.println(
                "in method 'findcrsstus', " +
                "exception findstusidnos is:  " +
                findstusidnos.toString());

        }

        // return returnV
        return returnV;

    }

    public void dispose() {
    		super.dispose();
    }
    
    public void actionPerformed(ActionEvent e) {

        Object o = e.getSource();

        // Buttons and menu items share one handler. Open, Save, Quit, Help and Terms menus reuse
        // the same routines as their buttons.
        if (o == setupButton) {

            showSetup();

        } else if (o == quitButton) {

            dispose();

        }

        // validate save button //
        else if (o == saveButton) {

            saveButton_actionPerformed(e);

        }

        // validate load button //
        else if (o == loadButton) {

            loadButton_actionPerformed(e);

        }

        // validate process button //
        else if (o == processButton) {

            System.out.println();
            System.out.println(
                "Calling processButton_actionPerformed from process button click ");
            System.out.println();
            processButton_actionPerformed(e);

        }

        // validate help button //
        else if (o == helpButton) {

            helpButton_actionPerformed(e);

        }

        // validate terms button //
        else if (o == termsButton) {

            termsButton_actionPerformed(e);

        }

        // validate print button //
        else if (o == printButton) {

            reportButton_actionPerformed(e);

        }

        // open menu //
        else if (o == openMenu) {

            loadButton_actionPerformed(e);

            // save menu
        } else if (o == saveMenu) {

            saveButton_actionPerformed(e);

            // quit menu
        } else if (o == quitMenu) {

            dispose();

            // help menu
        } else if (o == helpTopMenu) {

            helpButton_actionPerformed(e);

            // about menu //
        } else if (o == aboutMenu) {

            aboutButton_actionPerformed(e);

            // terms menu //
        } else if (o == termsMenu) {

            termsButton_actionPerformed(e);

        }

    }

    private void aboutButton_actionPerformed(ActionEvent e) {
        scUtility.showAboutDialog("Request Matrix", getVersion(), "scErrorScan");

    }

    private void termsButton_actionPerformed(ActionEvent e) {
        try {

            // The wait cursor is shown only while miscDoTerms is being built. If construction
            // throws, the cursor stays as wait.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms doterms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        } catch(Exception showterms) {
            showterms.printStackTrace();
        }

    }

    private void helpButton_actionPerformed(ActionEvent e) {
        miscHelpBox helpbox = new miscHelpBox(this, "Request Matrix",
                "[helpscerroraudit]", "scerr.txt", true, 500, 570);

    }

    private void saveButton_actionPerformed(ActionEvent e) {

        saveGrid();

    }

    private void loadButton_actionPerformed(ActionEvent e) {

        loadGrid();

    }

    private void reportButton_actionPerformed(ActionEvent e) {
        printGrid();

    }

    public void processButton_actionPerformed(ActionEvent e) {

        // save user options from setup

        try {

            initMiscPreferences(lognameS, district, school, master);

            // set critical value

            try {

                mycriticalValS = critValueT.getText();
                if (mycriticalValS == null) {
                    mycriticalValS = "";
                }
                mycriticalValS = mycriticalValS.trim();

                // set preference
                try {

                    mp.setPreference("scErrorScan", "criticalvalue",
                        mycriticalValS);

                } catch(Exception setpref) {
                    // A setPreference failure is printed only when mp is null; other failures are
                    // silently dropped, and processing goes on to the next preference.
                    if (mp==null ) { setpref.printStackTrace(); }
                }

                // This flag is always reset to false here, so courses are never matched by school
                // course number from this screen, whatever was stored before.
                selcrsbyscnumBool = false;

                // set preference
                try {

                    mp.setPreference("scErrorScan", "usecrsschnum",
                        String.valueOf(selcrsbyscnumBool));

                } catch(Exception setpref) {
                    if (mp==null ) { setpref.printStackTrace(); }
                }

                // set user tgrps
                String outgpS = "";
                String selS = "";
                String gS = "";
                if (coreCatTable != null &&
                    coreCatTable.getModel().getRowCount() > 0) {

                    for (int tgI = 0;
                            tgI < coreCatTable.getModel().getRowCount(); tgI++) {

                        selS = coreCatTable.getModel().getValueAt(tgI, 0).
                                toString();
                        if (selS==null) {
                            selS = "";
                        }
                        selS = selS.trim();

                        if (selS.equals("true")) {
                            gS = coreCatTable.getModel().getValueAt(tgI, 1).
                                    toString();
                            if (gS==null) {
                                gS = "";
                            }
                            gS = gS.trim();
                            // Only the text before the first space of the second column is kept as
                            // the group code. For example, "3 Core" gives "3". A selected row with
                            // no space is skipped.
                            int spclocI = gS.indexOf( " ", 0);
                            if (spclocI > -1) {
                                gS = gS.substring( 0, spclocI);
                                gS = gS.trim();

                                if (outgpS.length() > 0) {
                                    outgpS = outgpS + "," + gS;
                                } else {
                                    outgpS = gS;
                                }

                            }

                        }

                    }

                    if (outgpS==null) {
                        outgpS = "";
                    }
                    outgpS = outgpS.trim();

                    // This runs only when the table has rows, so an empty or missing table keeps
                    // the previous groups (the default is "1,3,5"). If no row is ticked, the
                    // stored groups become empty.
                    usertgrpsS = outgpS;

                }

                if (usertgrpsS==null) {
                    usertgrpsS = "";
                }
                usertgrpsS = usertgrpsS.trim();

                // set preference
                try {

                    mp.setPreference("scErrorScan", "tgroups", usertgrpsS);

                } catch(Exception setpref) {
                    if (mp==null ) { setpref.printStackTrace(); }
                }

            } catch(Exception e2) {
                e2.printStackTrace();

            }

        } catch(Exception saveuseroptionsex) {

            System.out.println(
                "in saveuseroptions, " +
                "exception saveuseroptionsex is:  " +
                saveuseroptionsex.toString());
        }

        // Processing starts only when setup was not cancelled. setupDlg must already exist,
        // because it is read here without a null check.
        if (!setupDlg.cancelFromSetup) {

            // run processing on thread //
            icThread = new InitConflictThread();
            icThread.start();

        }

    }

    public void mouseReleased(MouseEvent e) {

        Object o = e.getSource();

        if (o == courseTable) {

            courseTable_mouseReleased(e);

        }

        else if (o == topCorTable) {

            topCorTable_mouseReleased(e);

        }

    }

    public void mouseClicked(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mousePressed(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mouseEntered(MouseEvent e) {

        Object o = e.getSource();

    }

    public void mouseExited(MouseEvent e) {

        Object o = e.getSource();

    }

    public void topCorTable_mouseReleased(MouseEvent e) {

        try {

            int myrowI = topCorTable.getSelectedRow();
            int mycolI = topCorTable.getSelectedColumn();
            // If the clicked cell is blank, no popup is shown. If reading the cell throws, for
            // example when nothing is selected, the exception is logged and the popup still
            // appears.
            String myvalS =
                topCorTable.getModel().getValueAt(myrowI, mycolI). toString();
            if (myvalS==null) {
                myvalS = "";
            }
            myvalS = myvalS.trim();
            if (myvalS.equals("")) {
                return;
            }

        } catch(Exception testblankval) {
            System.out.println(
                "in method 'topCorTable_mouseReleased', " +
                "exception 'testblankval' is:  " +
                testblankval.toString());
        }

        // Create Popup menu
        JPopupMenu popup = new JPopupMenu();
        JMenuItem mnu1 = new JMenuItem("Show Students");
        JMenuItem mnu2 = new JMenuItem("Show Sections");
        JMenuItem mnu3 = new JMenuItem("Cancel");
        popup.add(mnu1);
        popup.add(mnu2);
        popup.addSeparator();
        popup.add(mnu3);

        // Get mouse event coordinates
        int mx = e.getX();
        int my = e.getY();

        // display the popup menu
        popup.show(topCorTable, mx, my);

        // hold value for each
        final int xvalI = mx;
        final int yvalI = my;
        // The event is kept in a field so the Show Sections item can rebuild row and column from
        // the same click coordinates after the popup closes.
        topCorMouseEvent = e;

        // mnu1 - show the students of both courses
        mnu1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                try {

                    TableColumnModel tcm = topCorTable.getColumnModel();
                    // Row index comes from the click's y divided by courseTable's row height, not
                    // topCorTable's, so both tables must use the same row height or the wrong
                    // course is picked. For example, with y = 95 and height 20, row is 4.
                    int row = yvalI / (courseTable.getRowHeight());
                    // The column under the click is read back as a row of courseTable, so column n
                    // of topCorTable must match course row n for cor2 to be the right course.
                    int col = tcm.getColumnIndexAtX(xvalI);
                    String cor1 =
                        courseTable.getModel().getValueAt(row, 0).toString();
                    String cor2 =
                        courseTable.getModel().getValueAt(col, 0).toString();
                    if (cor1==null) {
                        cor1 = "";
                    }
                    cor1 = cor1.trim();
                    if (cor2==null) {
                        cor2 = "";
                    }
                    cor2 = cor2.trim();

                    boolean useasofdateBool = false;
                    // The as-of date filter applies only when Active Only is ticked and a date has
                    // been set.
                    if (activeCB.isSelected()
                            && !userasofdateS.equals("")) {

                        // search for students active as of the date //
                        useasofdateBool = true;

                    }

                    String outteamlistS = teamlistS;
                    if (outteamlistS==null) {
                        outteamlistS = "";
                    }
                    outteamlistS = outteamlistS.trim();
                    try {
                        if (!outteamlistS.equals("")) {
                            // A non-empty team list is wrapped in parentheses before it is passed
                            // on. The group list is wrapped even when empty, giving "()".
                            outteamlistS = "(" + outteamlistS + ")";
                        }
                    } catch(Exception setteamparens) { }

                    scMvStusSchedRecs stursteesmtgs =
                        new scMvStusSchedRecs(
                            master,
                            scErrorScan.this,
                            year, district, school, cor1, cor2,
                            Permit, userstugdFromS, userstugdToS,
                            userasofdateS, selcrsbyscnumBool, useasofdateBool,
                            "(" + inTgrpListsS + ")", outteamlistS, true);

                } catch(Exception showstusacterr) {

                    System.out.println(
                        "in 'mnu1 action' of scErrorScan.java, " +
                        "exception 'showstusacterr' is:  " +
                        showstusacterr.toString());
                    String errmessageS = showstusacterr.toString();
                    if (errmessageS==null) { errmessageS = ""; }
                    errmessageS = errmessageS.trim();
                    String errmessage = "Problem showing the student roster.\n\n" +
                                        "ERROR:\n\n" + errmessageS + "\n";
                    JOptionPane.showMessageDialog(null, errmessage,
                                                  "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                }

            }

        });

        // mnu2 - show the sections
        mnu2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                showSections(topCorMouseEvent);
            }

        });

        // mnu3 - close the popup
        mnu3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                scUtility.out("Pop up closed");
            }

        });

    }

    public void showSections(MouseEvent e) {

        // The wait cursor is reset only at the end, so an exception from a bad row or column
        // leaves it showing.
        setCursor(scUtility.wCursor);

        TableColumnModel tcm = topCorTable.getColumnModel();
        // Same mapping as Show Students: y over courseTable's row height gives the course row and
        // the column index gives the second course row. For example, with y = 41 and height 20,
        // row is 2.
        int row = e.getY() / (courseTable.getRowHeight());
        int col = tcm.getColumnIndexAtX(e.getX());
        int count = 0;
        String cor1 = courseTable.getModel().getValueAt(row, 0).toString();
        String cor2 = courseTable.getModel().getValueAt(col, 0).toString();
        if (cor1==null) { cor1 = ""; }
        cor1 = cor1.trim();
        if (cor2==null) { cor2 = ""; }
        cor2 = cor2.trim();
        Vector sections1 = scUtility.getAllSections(
            district, school, year, cor1);
        Vector sections2 = scUtility.getAllSections(
            district, school, year, cor2);
        Vector head = new Vector();

        if (!teamlistS.equals( "")) {

            // remove non teams

            try {

                Vector tV = null;
                String teamS = "";
                boolean teamfoundB = true;

                // sections1
                for (int tI = 0; tI < sections1.size(); tI++) {

                    tV = (Vector) sections1.elementAt(tI);
                    // Element 17 of a section row holds its team; rows from getAllSections must
                    // have at least 18 elements or this throws and the remaining rows are left
                    // unfiltered.
                    teamS = tV.elementAt(17).toString();
                    if (teamS==null) {
                        teamS = "";
                    }
                    teamS = teamS.trim();
                    teamfoundB = false;
                    String selteamS = "";
                    int lenI = 0;
                    StringTokenizer teamTok = new StringTokenizer(
                        teamlistS, ",");
                    lenI = teamTok.countTokens();
                    for (int tokI = 0; tokI < lenI; tokI++) {
                        selteamS = teamTok.nextToken();
                        if (selteamS==null) { selteamS = ""; }
                        selteamS = selteamS.trim();
                        // A section is kept when the list holds its team in single quotes, such as
                        // 'A' in "'A','B'", or when the section has no team at all, so unteamed
                        // sections always pass the filter.
                        if ((!selteamS.equals("") &&
                             (selteamS.equals("'" + teamS + "'"))) ||
                            (teamS.equals(""))
                            ) {
                            teamfoundB = true;
                            break;
                        }

                    }

                    if (!teamfoundB) {
                        // Stepping tI back after removal keeps the element that slid into this
                        // slot from being skipped.
                        sections1.removeElementAt(tI);
                        tI--;
                    }

                }

                // sections2
                for (int tI = 0; tI < sections2.size(); tI++) {
                    tV = (Vector) sections2.elementAt(tI);
                    teamS = tV.elementAt(17).toString();
                    if (teamS==null) {
                        teamS = "";
                    }
                    teamS = teamS.trim();
                    teamfoundB = false;
                    String selteamS = "";
                    int lenI = 0;
                    StringTokenizer teamTok = new StringTokenizer(
                        teamlistS, ",");
                    lenI = teamTok.countTokens();
                    for (int tokI = 0; tokI < lenI; tokI++) {
                        selteamS = teamTok.nextToken();
                        if (selteamS==null) { selteamS = ""; }
                        selteamS = selteamS.trim();
                        if ((!selteamS.equals("") &&
                             (selteamS.equals("'" + teamS + "'"))) ||
                            (teamS.equals(""))
                            ) {
                            teamfoundB = true;
                            break;
                        }

                    }

                    if (!teamfoundB) {
                        sections2.removeElementAt(tI);
                        tI--;
                    }

                }

            } catch(Exception removenonteams) {

                System.out.println(
                    "in method 'showSections' of " +
                    "scErrorScan.java, " +
                    "exception 'removenonteams' is:  " +
                    removenonteams.toString());

            }

        }

        Vector newsect1V = new Vector(1, 1);
        Vector newsect2V = new Vector(1, 1);
        Vector tV = null;
        Vector newV = null;
        String teamS = "";

        for (int tI = 0;
                tI < sections1.size();
                tI++) {

            tV = (Vector) sections1.elementAt(tI);

            teamS = tV.elementAt(17).toString();
            if (teamS==null) {
                teamS = "";
            }
            teamS = teamS.trim();

            newV = new Vector(1, 1);

            // The first seven elements fill COURSE, SECTION, PERIOD and the four semester columns,
            // and the team is appended as the eighth, matching the eight headers, widths, colors
            // and tooltips below.
            for (int vI = 0;
                    vI < 7;
                    vI++) {
                newV.addElement(tV.elementAt(vI));

            }

            newV.addElement(teamS);

            newsect1V.addElement(newV);

            newV = null;

        }

        for (int tI = 0;
                tI < sections2.size();
                tI++) {

            tV = (Vector) sections2.elementAt(tI);

            teamS = tV.elementAt(17).toString();
            if (teamS==null) {
                teamS = "";
            }
            teamS = teamS.trim();

            newV = new Vector(1, 1);

            for (int vI = 0;
                    vI < 7;
                    vI++) {
                newV.addElement(tV.elementAt(vI));

            }

            newV.addElement(teamS);

            newsect2V.addElement(newV);

            newV = null;

        }

        // append sections2V to sections1V
        if (!cor1.equalsIgnoreCase(cor2)) {
            newsect1V.addAll(newsect2V);
        }

        head.addElement("COURSE");
        head.addElement("SECTION");
        head.addElement("PERIOD");
        head.addElement("SEM 1");
        head.addElement("SEM 2");
        head.addElement("SEM 3");
        head.addElement("SEM 4");
        head.addElement("TEAM");

        int[] widths = {160,
                       70,
                       50,
                       50,
                       50,
                       50,
                       50,
                       90};

        Color[] colors = {Color.white,
                         scUtility.yellowColor,
                         scUtility.ltBlue,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.lightGreen,
                         scUtility.ltBlue};

        String[] toolTips = {"Course Name",
                            "Section #",
                            "Class Period",
                            "Course is offered 1st semester",
                            "Course is offered 2nd semester",
                            "Course is offered 3rd semester",
                            "Course is offered 4th semester",
                            "Team name section is assigned to"};

        scUtility.tablePane(this,
                            newsect1V,
                            head,
                            widths,
                            colors,
                            toolTips,
                            600,
                            "Combined sections " + cor1 + " and " + cor2,
                            district,
                            school,
                            year,
                            null, 0, false, true, "Request Matrix Master Schedule Listing");

        setCursor(scUtility.dCursor);


    }

}
