package pams.sched;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 *
 * The scErrorScan class shows a potential request conflict test by course for the master schedule,
 * in a tabular and matrix format.
 */
public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {
    // miscPreferences object, for user preference lookups
    miscPreferences mp =  null;

    // current user's loginname id
    String lognameS = "";

    // data link to connect to the database
    DataLink dl =  null;

    //define user's choices and current params
    String teamAllConstS = "ALL MASTER SCHEDULE RECORDS";
    /**
     * Team names chosen earlier; each team row found in this text starts out checked.
     */
    String teamlistS = "";
    Vector teamHeadersV = new Vector(1,1);

    scErrorScanTeamModel teamModel = null;
    JTable teamTable = null;

    // group id numbers to use to determine core courses within the master schedule
    String usertgrpsS = "1,3,5";
    /**
     * Used as a text holder for the critical value; its initial six spaces trim to an empty value.
     */
    JTextField critValueT = new JTextField("      ");
    String mycriticalValS = "";

    // table of core category groups the user can select
    JTable coreCatTable = null;

    boolean selectRecordsBool = false;
    boolean selcrsbyscnumBool = false;
    private String district;
    private String school;
    private JPanel buttonPanel = new JPanel(new GridLayout(1, 6));
    JPanel crsPanel = new JPanel(new GridLayout(1, 1));
    JPanel topcrsPanel = new JPanel(new GridLayout(1, 1));
    private scUtility.scButton setupButton = new scUtility.scButton("SETUP", "Click to access setup.",
            scUtility.panelbg);
    private scUtility.scButton quitButton = new scUtility.scButton("QUIT", "Click to exit program.", scUtility.panelbg);
    private scUtility.scButton processButton = new scUtility.scButton("PROCESS", "Click to begin calculation.",
            scUtility.panelbg);
    private scUtility.scButton loadButton = new scUtility.scButton("OPEN", "Click to load a stored matrix",
            scUtility.panelbg);
    private scUtility.scButton saveButton = new scUtility.scButton("SAVE", "Click to save the current matrix.",
            scUtility.panelbg);
    private scUtility.scButton helpButton = new scUtility.scButton("HELP", "Click to access help.", scUtility.panelbg);
    private scUtility.scButton termsButton = new scUtility.scButton("TERMS", "Click to access product terms.",
            scUtility.panelbg);
    private scUtility.scButton printButton = new scUtility.scButton("PRINT", "Click to print a report.",
            scUtility.panelbg);
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu("File");
    private JMenu helpMenu = new JMenu("Help");
    private JMenuItem openMenu = new JMenuItem("Open");
    private JMenuItem saveMenu = new JMenuItem("Save");
    private JMenuItem quitMenu = new JMenuItem("Quit");
    private JMenuItem helpTopMenu = new JMenuItem("Help Topics");
    private JMenuItem termsMenu = new JMenuItem("Terms");
    private JMenuItem aboutMenu = new JMenuItem("About");
    private JTabbedPane reportTabbedPane = new JTabbedPane();
    private JPanel conflictMatrixPanel = new JPanel();
    private JTable courseTable = new JTable();
    /**
     * 22 and 32 are the Swing constants for vertical and horizontal scrollbars always shown.
     */
    private JScrollPane courseScroll = new JScrollPane(courseTable, 22, 32);
    private JTable topCorTable = null;
    private JScrollPane topCorScroll = new JScrollPane(topCorTable, 22, 32);
    private Master master;

    /**
     * Rebuilds the team selection table from the database. The column sizing below must follow
     * setModel, because setting a model recreates the column model and drops earlier widths.
     */
    void updateteamtable(String inyearS, String indistrictS, String inschoolS){
        // update the master schedule team table based on user choices
        try{
            Vector teV = new Vector(1,1);
            teV = buildteamvector(inyearS, indistrictS, inschoolS);
            teamModel = new scErrorScanTeamModel(teV, teamHeadersV);
            teV = null;
            teamTable.setModel(teamModel);
            TableColumn column = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = teamTable.getModel().getColumnCount();
            // Turns off auto-resize so the fixed widths set below take effect instead of being
            // stretched to the viewport.
            teamTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++){
                column = teamTable.getColumnModel().getColumn(ii);
                if (column != null){
                    // Column 0 holds the checkbox: 30 pixels by default, at most 75. Column 1
                    // holds the team name: 250 by default, at most 640.
                    if (column.getModelIndex() == 0){
                        column.setMinWidth(0);
                        column.setMaxWidth(75);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else if (column.getModelIndex() == 1){
                        column.setMinWidth(0);
                        column.setMaxWidth(640);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    }
                }
            }
            // Repaint and revalidate failures are ignored so a layout problem does not discard the
            // new model.
            try{
                teamTable.repaint();
                teamTable.revalidate();
            }
            catch(Exception resetcrstbl){
            }
        }
        catch(Exception updateteamtableerr){
            System.out.println("in method 'updateteamtable' of scErrorScan.java, exception 'updateteamtableerr' is:  " + updateteamtableerr.toString());
            System.out.println("was trying to update the team selection table on the setup screen");
        }
    }

    Vector buildteamvector(String tyrS, String tdistS, String tschnumS){
        // read in master schedule teams for the school, return as vector for team table
        Vector teamV = new Vector(1,1);
        try{
            // put the default value in the first position
            Vector tvecV = new Vector(1,1);
            tvecV.addElement(new Boolean(true));
            tvecV.addElement(teamAllConstS);
            teamV.addElement(tvecV);
            tvecV = null;
            PreparedStatement tPS = null;
            ResultSet tRS = null;
            // Distinct, sorted team names for one year, district and school. The SQL already drops
            // null and empty names; names made only of spaces still come back and are dropped
            // further down.
            String teamselS = "select distinct reteam from resource where reyear=? and redistrict=? and reschool=? and (reteam is not null and reteam <> '') order by reteam";
            try{
                tPS=dl.prepareStatement(teamselS, false);
                tPS.setString(1,tyrS);
                tPS.setString(2,tdistS);
                tPS.setString(3,tschnumS);
                System.out.println("in method 'buildteamvector', query to read in teams from resource is:  " + tPS.toString());
                tRS=tPS.executeQuery();
            }
            catch(Exception readresoforteams){
                System.out.println("exception 'readresoforteams' in 'buildteamvector' of scErrorScan.java is: " + readresoforteams.toString());
                System.out.println("tried to read teams from the master schedule and create a vector of them");
                showDialog sd = new showDialog(getContentPane(), "Unable to get the master schedule teams", true);
                sd = null;
            }
            if (tRS != null && tRS.first()){
                // set when a team from the team list is selected, so the all teams option gets unselected
                boolean unselAllTeamOptionBool = false;
                // first() has already placed the cursor on row one, so a do-while is needed to
                // avoid skipping it.
                do{
                    String teamS = tRS.getString("reteam");
                    if (teamS == null)
                        teamS = "";
                    teamS = teamS.trim();
                    if (!teamS.equals("")){
                        Vector vecV = new Vector(1,1);
                        boolean selBool = false;
                        // A team counts as selected when its name occurs anywhere in teamlistS.
                        // This is a substring test, so a name contained in a longer listed name
                        // also matches.
                        if (!teamlistS.equals("") && teamlistS.indexOf(teamS) > -1){
                            selBool = true;
                            unselAllTeamOptionBool = true;
                        }
                        vecV.addElement(new Boolean(selBool));
                        vecV.addElement(teamS);
                        teamV.addElement(vecV);
                        vecV = null;
                    }
                } while (tRS.next());
                //unselect the all teams option if needed
                if (unselAllTeamOptionBool){
                    try{
                        tvecV = new Vector(1,1);
                        tvecV.addElement(new Boolean(false));
                        tvecV.addElement(teamAllConstS);
                        teamV.setElementAt(tvecV, 0);
                        tvecV = null;
                    }
                    catch(Exception unselAllteamerr){
                        System.out.println("exception 'unselAllteamerr' in buildteamvector of scErrorScan.java is: " + unselAllteamerr.toString());
                    }
                }
            }
        }
        catch(Exception getteamserr){
            System.out.println("exception 'getteamserr' in buildteamvector of scErrorScan.java is: " + getteamserr.toString());
            System.out.println("tried to read teams from the master schedule and create a vector of them");
            showDialog sd = new showDialog(getContentPane(), "Unable to get master schedule teams", true);
            sd = null;
        }
        // if there are no masterschedule records, use the all records team constant
        if (teamV == null || teamV.size() < 1){
            teamV = new Vector(1,1);
            Vector vecV = new Vector(1,1);
            vecV.addElement(new Boolean(true));
            vecV.addElement(teamAllConstS);
            teamV.addElement(vecV);
            vecV = null;
        }
        return teamV;
    }

    /**
     * Builds the frame, stores the current screen options as preferences, loads the tables, and
     * only then makes the frame visible.
     */
    void initDisplay(){
        // build display
        Container c = getContentPane();
        c.setLayout(scUtility.BORDER_LAYOUT);
        setSize(800, 570);
        reportTabbedPane.setPreferredSize(new Dimension(800, 550));
        setupButton.setPreferredSize(new Dimension(80, 30));
        printButton.setPreferredSize(new Dimension(80, 30));
        quitButton.setPreferredSize(new Dimension(80, 30));
        saveButton.setPreferredSize(new Dimension(80, 30));
        loadButton.setPreferredSize(new Dimension(80, 30));
        processButton.setPreferredSize(new Dimension(80, 30));
        helpButton.setPreferredSize(new Dimension(80, 30));
        termsButton.setPreferredSize(new Dimension(80, 30));

        buttonPanel.add(printButton);
        buttonPanel.add(setupButton);
        buttonPanel.add(helpButton);
        buttonPanel.add(termsButton);
        buttonPanel.add(quitButton);
        buttonPanel.setPreferredSize(new Dimension(800, 25));
        buttonPanel.setBackground(scUtility.yellowColor);
        fileMenu.add(openMenu);
        fileMenu.add(saveMenu);
        fileMenu.addSeparator();
        fileMenu.add(quitMenu);
        helpMenu.add(helpTopMenu);
        helpMenu.addSeparator();
        helpMenu.add(termsMenu);
        helpMenu.add(aboutMenu);
        // Setting a mnemonic (shortcut) for a menu item.
        fileMenu.setMnemonic('F');
        openMenu.setMnemonic('O');
        saveMenu.setMnemonic('S');
        quitMenu.setMnemonic('Q');
        helpMenu.setMnemonic('H');
        aboutMenu.setMnemonic('A');
        termsMenu.setMnemonic('T');
        // Setting an accelerator for a menu item.
        openMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        saveMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));

        menuBar.add(fileMenu);
        menuBar.add(helpMenu);

        crsPanel.add(courseScroll, null);
        courseScroll.getViewport().add(courseTable, null);

        topcrsPanel.add(topCorScroll, null);
        topCorScroll.getViewport().add(topCorTable, null);

        conflictMatrixPanel.setBackground(scUtility.panelbg);
        conflictMatrixPanel.setLayout(new BorderLayout());
        conflictMatrixPanel.setToolTipText("A visual representation of potential conflict causing sections.");
        conflictMatrixPanel.add(crsPanel, BorderLayout.WEST);
        conflictMatrixPanel.add(topcrsPanel, BorderLayout.CENTER);

        reportTabbedPane.addTab("Potential Request Conflict Test By Course", conflictMatrixPanel);
        setJMenuBar(menuBar);
        c.add(reportTabbedPane, BorderLayout.CENTER);
        c.add(conflictMatrixPanel, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);

        try{
            // load the misc global preferences
            try{
                // Preferences must be loaded before the options below are written, since every
                // setPreference call goes through mp.
                initMiscPreferences(lognameS, district, school, master);
                // check screen params
                try{
                    // The critical value is taken from the text field, trimmed, and stored even
                    // when empty. The field starts as six spaces, which trims to "".
                    mycriticalValS = critValueT.getText();
                    if (mycriticalValS == null)
                        mycriticalValS = "";
                    mycriticalValS = mycriticalValS.trim();
                    try{
                        mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
                    }
                    catch(Exception setpref){
                        // A failing setPreference is silent unless mp is null. In that case the
                        // trace is printed and processing carries on with the next option.
                        if (mp == null)
                            setpref.printStackTrace();
                    }
                    selcrsbyscnumBool = false;
                    try{
                        mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool));
                    }
                    catch(Exception setpref){
                        if (mp == null)
                            setpref.printStackTrace();
                    }
                    String outgpS = "";
                    // usertgrpsS is rebuilt only when the core category table has rows. Otherwise
                    // the default "1,3,5" is kept. If rows exist but none is checked, it becomes
                    // "".
                    if (coreCatTable != null && coreCatTable.getModel().getRowCount() > 0){
                        for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount(); tgI++){
                            // Column 0 is read as text, so a checked row is one whose value prints
                            // as "true".
                            String selS = coreCatTable.getModel().getValueAt(tgI,0).toString();
                            if (selS == null)
                                selS = "";
                            selS = selS.trim();
                            if (selS.equals("true")){
                                String gS = coreCatTable.getModel().getValueAt(tgI,1).toString();
                                if (gS == null)
                                    gS = "";
                                gS = gS.trim();
                                // The group number is the text before the first space. For
                                // example, "3 Math" gives "3". A row with no space is skipped even
                                // when checked.
                                int spclocI = gS.indexOf(" ",0);
                                if (spclocI > -1){
                                    gS = gS.substring(0,spclocI);
                                    gS = gS.trim();
                                    // Numbers are joined with commas in table order. For example,
                                    // checked rows "1 Eng" and "5 Sci" give "1,5".
                                    if (outgpS.length() > 0){
                                        outgpS = outgpS +"," +gS;
                                    }
                                    else{
                                        outgpS = gS;
                                    }
                                }
                            }
                        }
                        if (outgpS == null)
                            outgpS = "";
                        outgpS = outgpS.trim();
                        usertgrpsS = outgpS;
                    }
                    if (usertgrpsS == null)
                        usertgrpsS = "";
                    usertgrpsS = usertgrpsS.trim();
                    try{
                        // The comma list is saved under scErrorScan/tgroups so later runs can use
                        // the same core groups.
                        mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
                    }
                    catch(Exception setpref){
                        if (mp == null)
                            setpref.printStackTrace();
                    }

                }
                catch(Exception e2){
                    e2.printStackTrace();
                }
            }
            catch(Exception saveuseroptionsex){
                System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " + saveuseroptionsex.toString());
            }
            // initialize params flags
            selectRecordsBool = false;
            selcrsbyscnumBool = false;
            // load the data
            buildTables();
        }
        catch(Exception startconfpanethreadConstructor){
            System.out.println("in scErrorScan constructor, exception 'startconfpanethreadConstructor' is:  " + startconfpanethreadConstructor.toString());
        }

        setVisible(true);
    }
}
