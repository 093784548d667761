package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener, KeyListener, TableModelListener {
    
    DataLink dl;
    miscJPAMSUtils mutil;

    // Original team values, used to restore team cells
    Map stuUndoMap;
    Map resoUndoMap;

    // Screen and panel sizes
    int screenWidth;
    int screenHeight;
    int stresoPanelWI;
    int stresoKBnScrollWI;
    int teamScrollWI;
    
    // Strings used to scope queries and permissions
    private String Permit;                  //String indicating permission level
    private String district;                //String containing district code
    private String school;                  //String containing school code
    private String year;           //String containing database year
    
    private boolean teamEditing;
    private boolean isInitializingTeamTable;
    private boolean doTeamTableChangedEvent;

    // Declare JPanels
    private JPanel teamPanel;
    private JPanel buttonPanel;
    private JPanel stuPanel;
    private JPanel resPanel;

    // Declare JTabbedPane
    private JTabbedPane tabbedPane;

    // Declare scTeamUpdate base variables
    private scListModel studentModel;
    private TableSorter studentSorter;
    private JTable studentTable;
    private JScrollPane studentScroll;
    private static Vector studentHead = new Vector();
    private scListModel resourceModel;
    private TableSorter resourceSorter;
    private JTable resourceTable;
    private JScrollPane resourceScroll;
    private static Vector resourceHead = new Vector();
    private scListModel teamModel;
    private TableSorter teamSorter;
    private JTable teamTable;
    private JScrollPane teamScroll;

    // Here are the table column widths, colors and tooltips
    private int[] studentWidths;
    private int[] resourceWidths;
    private int[] teamWidths;
    private Color[] studentColors;
    private Color[] resourceColors;
    private Color[] teamColors;
    private String[] studentToolTips;           // Student table tool tips
    private String[] resourceToolTips;
    private String[] teamToolTips;

    // Letter keyboards above the student and resource tables
    pams.misc.scKeyboard studentKeyboard;
    pams.misc.scKeyboard resourceKeyboard;

    private UIButton setupButton;
    private UIButton quitButton;
    private UIButton gpaButton;
    private UIButton printButton;
    private UIButton helpButton;
    private UIButton autoButton;
    private UIButton autoButton2;
    private UIButton selButton;
    private UIButton unSelButton;
    private UIButton toggleButton;
    private Vector teamUndoVector;

    public void init() {
        try {
            Container c = getContentPane();

            // Size the window to the screen, with 800x570 as the initial values
            screenWidth = 800;
            screenHeight = 570;
            // The fixed 800x570 values are overwritten right away by the real screen size; the
            // window is then made 30 pixels shorter than the screen.
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

            // Set size of scTeamUpdate window
            setSize(screenWidth, screenHeight - 30);
            c.setBackground(scUtility.panelbg);
            c.setLayout(new BorderLayout());

            tabbedPane.setBorder(null);
            tabbedPane.add("Student Teams", stuPanel);
            tabbedPane.add("Class Section Teams", resPanel);

            // Set size of JButtons on panel
            setupButton.setPreferredSize(new Dimension(50, 28));
            quitButton.setPreferredSize(new Dimension(40, 28));
            printButton.setPreferredSize(new Dimension(55, 28));
            helpButton.setPreferredSize(new Dimension(40, 28));
            autoButton.setPreferredSize(new Dimension(80, 28));
            gpaButton.setPreferredSize(new Dimension(75, 28));
            autoButton2.setPreferredSize(new Dimension(140, 28));
            selButton.setPreferredSize(new Dimension(75, 28));
            unSelButton.setPreferredSize(new Dimension(75, 28));
            toggleButton.setPreferredSize(new Dimension(85, 28));

            // Set colors of JButtons on panel
            setupButton.setBackground(scUtility.yellowColor);
            quitButton.setBackground(scUtility.yellowColor);
            printButton.setBackground(scUtility.yellowColor);
            helpButton.setBackground(scUtility.yellowColor);
            autoButton.setBackground(scUtility.yellowColor);
            gpaButton.setBackground(scUtility.yellowColor);
            autoButton2.setBackground(scUtility.yellowColor);
            selButton.setBackground(scUtility.yellowColor);
            unSelButton.setBackground(scUtility.yellowColor);
            toggleButton.setBackground(scUtility.yellowColor);

            // Add JButtons to panel
            buttonPanel.add(printButton);
            buttonPanel.add(setupButton);
            buttonPanel.add(autoButton);
            buttonPanel.add(autoButton2);
            buttonPanel.add(gpaButton);
            buttonPanel.add(selButton);
            buttonPanel.add(unSelButton);
            buttonPanel.add(toggleButton);
            buttonPanel.add(helpButton);
            buttonPanel.add(quitButton);

            // Set up default panel layout
            buttonPanel.setPreferredSize(new Dimension(800, 50));
            buttonPanel.setBackground(scUtility.yellowColor);
            buttonPanel.setBorder(BorderFactory.createEtchedBorder());

            // Set up the student table
            studentModel = new scListModel(scUtility.getBlankscTableModel(1, studentHead), 0, Permit);
            studentModel.setRowCount(1);
            studentSorter = new TableSorter(studentModel); 
            studentTable = new JTable(studentSorter);
            studentTable.getTableHeader().setReorderingAllowed(false);
            studentSorter.addMouseListenerToHeaderInTable(studentTable);
            studentScroll = new JScrollPane(studentTable);
            scUtility.applyFormat(studentWidths, studentColors, studentToolTips, studentTable);

            // Set up student list panel
            studentScroll.setPreferredSize(new Dimension(stresoKBnScrollWI, 375));
            studentScroll.setBorder(BorderFactory.createEtchedBorder());
            studentTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // Set size of student Panel 
            stuPanel.setPreferredSize(new Dimension(stresoPanelWI, 375));
            // Add keyboard to student List Panel 
            JPanel tempStuPanel = new JPanel(new GridLayout(1, 26));
            studentKeyboard = new pams.misc.scKeyboard(tempStuPanel, studentTable, studentSorter, false, true);
            int width = 500;
            tempStuPanel.setPreferredSize(new Dimension(stresoKBnScrollWI, 20));


            // Set up the resource table
            resourceModel = new scListModel(scUtility.getBlankscTableModel(1, resourceHead), 1, Permit);
            resourceModel.setRowCount(1);
            
            resourceSorter = new TableSorter(resourceModel);
            resourceTable = new JTable(resourceSorter);
            resourceTable.getTableHeader().setReorderingAllowed(true);
            resourceSorter.addMouseListenerToHeaderInTable(resourceTable);
            resourceScroll = new JScrollPane(resourceTable);
            scUtility.applyFormat(resourceWidths, resourceColors, resourceToolTips, resourceTable);
            
            resourceScroll.setPreferredSize(new Dimension(stresoKBnScrollWI, 375));
            resPanel.setPreferredSize(new Dimension(stresoPanelWI, 375));
            resourceScroll.setBorder(BorderFactory.createEtchedBorder());
            resourceTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            JPanel tempResPanel = new JPanel(new GridLayout(1, 26));


            resourceKeyboard = new pams.misc.scKeyboard(tempResPanel, resourceTable, resourceSorter, false, true);
            width = resPanel.getWidth();
            tempResPanel.setPreferredSize(new Dimension(stresoKBnScrollWI, 20));
            
            
            teamModel = new scListModel(scUtility.getBlankscTableModel(1,teamHead), 2, Permit);
            teamModel.setRowCount(1); 
            
            teamSorter = new TableSorter(teamModel);
            teamTable = new JTable(teamSorter);            
            teamTable.getTableHeader().setReorderingAllowed(true);
            teamSorter.addMouseListenerToHeaderInTable(teamTable);
            teamTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            teamScroll = new JScrollPane(teamTable);
            scUtility.applyFormat(teamWidths, teamColors, teamToolTips, teamTable);
            teamScroll.getViewport().setBackground(Color.white);
            TableColumnModel tcm = teamTable.getColumnModel();
            // Column 4 of the team table is the select column, edited and drawn as a check box.
            TableColumn tc = tcm.getColumn(4);
            tc.setCellEditor( new DefaultCellEditor( new JCheckBox("", false) ));            
            tc.setCellRenderer( new CheckRend() );
            try
            {
                // Sizing errors are printed and ignored so the rest of the window still gets
                // built.
                tc.setMaxWidth (300);
                tc.setMinWidth (0);
                tc.setPreferredWidth (50);
                tc.setWidth (50);
            }     
            catch (Exception resizeselcol)
            {
                System.out.println ("in the init method, exception resizeselcol is:  " + resizeselcol.toString());
            }
            
            
            int teamscH = 450;
            // Screens 600 pixels high or less get 300-pixel-high team and notes panes in place of
            // 450.
            if (screenHeight < 601)
                teamscH = 300;
            teamScroll.setPreferredSize(new Dimension(teamScrollWI, teamscH));
            teamScroll.setBorder(BorderFactory.createEtchedBorder());
            teamPanel.setOpaque(false);


            // Default sort column of the student table
            studentSorter.setSortColNum(1);
            
            JTextArea tempLabel = new JTextArea();
            tempLabel.setBorder(BorderFactory.createTitledBorder("PLEASE READ:"));
            tempLabel.setWrapStyleWord(true);
            tempLabel.setLineWrap(true);
            tempLabel.setForeground(scUtility.yellowColor);
            JScrollPane helpSC = new JScrollPane(tempLabel);
            helpSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            helpSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            
            int helpscH = 450;
            if (screenHeight < 601)
                helpscH = 300;
            helpSC.setPreferredSize(new Dimension(teamScrollWI, helpscH));
            tempLabel.setText("Notes:\n\nEnter NEW TEAMS using the top empty row in the table below by clicking in the cell under the column labeled `Team Name` and hit <Enter>.  The new team name will then be added to table.\n\nYou can SELECT A RANGE of students, or master schedule records, for team assignment, by selecting the first student with your mouse, then dragging through the rows until the last row you want to select is highlighted, then release your mouse button.\n\nTo CHANGE A TEAM NAME and update the students and master schedule records assigned to the team, double click on the team name you wish to change, type in the new team name and hit <Enter>.\n\nTo CLEAR TEAM assignments, select the students, or sections, to clear, then click the blank row at the top of the team selection table.\n\nCounts reflect currently viewed students and courses.\n\n");
            tempLabel.setBackground(scUtility.panelbg);
            tempLabel.setEditable(false);

            teamPanel.add(helpSC, BorderLayout.NORTH);
            teamPanel.add(teamScroll, BorderLayout.CENTER);
            // Set button margins and add listeners
            Insets in = new Insets(2, 1, 2, 1);
            printButton.setMargin(in);
            setupButton.setMargin(in);
            quitButton.setMargin(in);
            helpButton.setMargin(in);
            selButton.setMargin(in);
            unSelButton.setMargin(in);
            toggleButton.setMargin(in);
            gpaButton.setMargin(in);
            printButton.addActionListener(this);
            setupButton.addActionListener(this);
            quitButton.addActionListener(this);
            helpButton.addActionListener(this);
            autoButton.addActionListener(this);
            gpaButton.addActionListener(this);
            autoButton2.addActionListener(this);
            selButton.addActionListener(this);
            unSelButton.addActionListener(this);
            toggleButton.addActionListener(this);
            studentTable.addMouseListener(this);
            resourceTable.addMouseListener(this);
            teamTable.addMouseListener(this);
            teamTable.addKeyListener(this);
            // The team model listener feeds tableChanged, which handles team adds and renames.
            teamModel.addTableModelListener (this);
            
            stuPanel.setOpaque(false);
            resPanel.setOpaque(false);
            stuPanel.add(tempStuPanel, BorderLayout.NORTH);
            stuPanel.add(studentScroll, BorderLayout.CENTER);
            resPanel.add(tempResPanel, BorderLayout.NORTH);
            resPanel.add(resourceScroll, BorderLayout.CENTER);

            // add scroll pane to content pane
            c.add(teamPanel, BorderLayout.EAST);
            c.add(tabbedPane, BorderLayout.CENTER);
            c.add(buttonPanel, BorderLayout.SOUTH);

            setVisible(true);
        } catch (Exception initscrerr) {
            System.out.println("in method init() of scTeamUpdate.java, exception 'initscrerr' is:  " + initscrerr.toString());
        }
    }       //  End of init() method

    /**
     * Check box renderer for the team table's select column.
     */
    class CheckRend extends JCheckBox
    implements TableCellRenderer
{

    public CheckRend()
    {
        
    }    
    
    public Component getTableCellRendererComponent(JTable table, 
      Object value, 
      boolean isSelected, 
      boolean hasFocus, 
      int row, 
      int column)
    {
        // Cell values may be a Boolean or text; text is read with Boolean parsing, so only "true"
        // in any letter case shows as checked.
        if (value instanceof Boolean)
        {
            setSelected( ((Boolean)value).booleanValue() );
        }
        else
        {
            setSelected( new Boolean(value.toString()).booleanValue() );
        }    
        return this;
    }
}


/**
 * Only events from the team model are handled; student and resource table changes are ignored
 * here.
 */
public void tableChanged(TableModelEvent e) {
    Object o = e.getSource();
    if (o == teamModel)
    {
        // A change counts as a user edit only while a row is selected; changes with no selection
        // go on with the editing flag as it was.
        int row = teamTable.getSelectedRow();
        if (row > -1)
        teamEditing = true;
        teamModel_tableChanged(e);
    }
} 

// Handles edits in the team table: adds new teams, and on a team rename
// optionally moves the student and resource master records to the new name
private synchronized void teamModel_tableChanged(TableModelEvent e)
{   
    int row = teamTable.getSelectedRow();
    int col = e.getColumn();
    if (row < 0)
        return;
    boolean autoSelectTeamSelBool = false;
    String updateSelBoolValS = "false";
                // Edits are processed only when a user edit is in progress and the table is not
                // being rebuilt; initTeamTable below fires model events too, and without these
                // flags each rebuild would re-enter this method.
                if (teamEditing && !isInitializingTeamTable && doTeamTableChangedEvent)
        {
            doTeamTableChangedEvent = true;
            // Column 4 of the team table holds the check box; a change there records the new check
            // state instead of treating the row as a team add or rename.
            if (row > 0 && col == 4)
            {   
                try   
                {   
                    autoSelectTeamSelBool = true;
                	String curselS = teamModel.getValueAt(row, 4).toString();
                    if (curselS == null)
                        curselS = "";
                    curselS = curselS.trim();

	                updateSelBoolValS = curselS;
                }   
                catch (Exception checkrow)   
                    {   
                       System.out.println ("inside of teamModel_tableChanged, exception checkrow is:  " + checkrow.toString());
                    }   
            }
        

            String team = teamTable.getModel().getValueAt(row, 1).toString();
            if (team == null)
                team = "";
            team = team.trim();
            if (col != 4)
            {
            // Row 0 is the blank entry row; typing a non-empty name there adds a new team, and an
            // empty name does nothing.
            if (row == 0)
            {
                if (!team.equals(""))
                    insertTeam(team, true);
            }
            else
            {
                // teamUndoVector holds the team name each row had when the table was loaded,
                // indexed by view row; comparing against it tells a rename apart from re-entering
                // the same name.
                String oldTeam = teamUndoVector.elementAt(row).toString();
                if (oldTeam == null)
                    oldTeam = "";
                oldTeam = oldTeam.trim();
                // Try to insert team
                int n = insertTeam(team, false);
                // The old team is dropped only when insertTeam reports a nonzero result and the
                // name really changed, so an unchanged name never deletes its own team.
                if (n != 0 && !oldTeam.equals(team))
                {
                    deleteTeam(oldTeam);
                    int selectedValue = JOptionPane.showConfirmDialog(getContentPane(),"DO YOU WANT TO MOVE ALL STUDENT AND MASTER SCHEDULE\nRECORDS FROM " + oldTeam + " TO " + team + " ? ", "UPDATE TEAM ASSIGNMENTS", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // Zero is JOptionPane.YES_OPTION; any other answer keeps the student and
                    // section records under the old team name.
                    if (selectedValue == 0)
                    {
                        boolean reloadBool = false;
                        DisplayMessage dm = new DisplayMessage("Changing students from " + oldTeam + " to " + team + "...");
                        try
                        {
                            // The name is cut to 10 characters before the update, so two long
                            // names that share their first 10 characters end up as the same stored
                            // team.
                            team = mutil.trimData(team, 10);
                            String sqlS = "update stu0001 set stteam=? where styear=? and stdistrict=? and stschool=? and stteam=?";
                            PreparedStatement stuPS = dl.prepareStatement(sqlS, false);
                            stuPS.setString(1, team);
                            stuPS.setString(2, year);
                            stuPS.setString (3, district);
                            stuPS.setString (4, school);
                            stuPS.setString(5, oldTeam);
                            System.out.println ("stuPS for stu team name update is:  " + stuPS.toString());
                            stuPS.executeUpdate();
                            stuPS = null;
                            reloadBool = true;
                            System.out.println ();
                            System.out.println ("FINISHED STUDENT MASTER RECORDS AND REFRESHING THE SCREEN");
                        }
                        catch (Exception upstuteams)
                        {
                            System.out.println ("in table changed method for teamTable, exception upstuteams is:  " + upstuteams.toString());
                            new showDialog (getContentPane(), "Problem updating the student teams.\n\nERROR:\n\n" + upstuteams.toString(), true);
                        }
                        
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {
                        }
                        
                        dm = new DisplayMessage ("Changing master schedule records from " + oldTeam + " to " + team + "...");
                        try
                        {
                            team = mutil.trimData(team, 10);
                            String sqlS = "update resource set reteam=? where reyear=? and redistrict=? and reschool=? and reteam=?";
                            PreparedStatement rPS = dl.prepareStatement(sqlS, false);
                            rPS.setString(1, team);
                            rPS.setString(2, year);
                            rPS.setString (3, district);
                            rPS.setString (4, school);
                            rPS.setString(5, oldTeam);
                            System.out.println ("rPS for stu team name update is:  " + rPS.toString());
                            rPS.executeUpdate();
                            rPS = null;
                            reloadBool = true;
                            System.out.println ();
                            System.out.println ("FINISHED CHANGING MASTER SCHEDULE RECORDS AND REFRESHING THE SCREEN");
                        }
                        catch (Exception upresoteams)
                        {
                            System.out.println ("in table changed method for teamTable, exception upresoteams is:  " + upresoteams.toString());
                            new showDialog (getContentPane(), "Problem updating the master schedule teams.\n\nERROR:\n\n" + upresoteams.toString(), true);
                        }
                        
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {
                        }
                        // The reload runs on its own thread so the calling thread returns at once;
                        // load and initTeamTable then run off the Swing event thread.
                        if (reloadBool)
                        {
                            Runnable r = new Runnable()
                            {
                                public void run()
                                {
                                    load();
                                    initTeamTable(false, "", "false");
                                }
                            };
                            Thread tr = new Thread(r);
                            tr.start();
                        }
                    }
                }
            }
            }
            // Editing state is cleared and the table rebuilt after every handled change, passing
            // the check state so the checked team stays selected.
            teamEditing = false;
            initTeamTable(autoSelectTeamSelBool, team, updateSelBoolValS);
            // Any open cell editors are stopped and the sorters leave edit mode so later sorting
            // and rebuilds do not act on a half-finished edit.
            stopAllEditing(teamTable);
            teamSorter.editing = false;
            resourceSorter.editing = false;
            studentSorter.editing = false;
        }
}
    
    // Handle all button clicks
    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
        // Looks up the TEAM column before any branch; if the student table has no such column,
        // getColumnIndex throws before any button is handled.
        studentTable.getColumnModel().getColumnIndex("TEAM");

	    if (o == setupButton) {
            setupButton_actionPerformed(e);
        } else if (o == helpButton) {
            try {
                new ApplicationHelpScreen("helpscTeamUpdate");
            } catch (Exception helpEx) {
                new showDialog(getContentPane(), "Unable to process the help system.\n\nERROR:\n\n" + helpEx.toString(), true);
                System.out.println("Exception helpEx is:  " + helpEx.toString());
                System.out.println("Unable to show the help program");
            }
        } else if (o == autoButton) {
	        autoButton_actionPerformed();
        } else if (o == autoButton2) {
	     autoButton2_actionPerformed();
        } else if (o == gpaButton) {
	     gpaButton_actionPerformed();
        } else if (o == selButton) {
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    // "     X", with five leading spaces, marks a row as picked for team
                    // assignment; the toggle branch looks for this exact string.
                    studentTable.setValueAt("     X", i, studentTable.getColumnModel().getColumnIndex("TEAM"));
                }
                studentTable.repaint();
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    resourceTable.setValueAt("     X", i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                }
                resourceTable.repaint();            
            }
            // Counts are recomputed after each bulk change because they reflect only the rows now
            // shown.
            initCounts();
        } else if (o == unSelButton) {
            String sidnoS;
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
                    if (sidnocolI > -1) {
                        sidnoS = studentTable.getValueAt(i, sidnocolI).toString();
                        if (sidnoS == null)
                            sidnoS = "";
                        sidnoS = sidnoS.trim();
                        // The undo map is keyed by trimmed SIDNO; a student with no entry gets
                        // null in its TEAM cell.
                        studentTable.setValueAt(stuUndoMap.get(sidnoS), i,studentTable.getColumnModel().getColumnIndex("TEAM"));
                    }
                }
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String sectionS;
                    int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
                    if (sectioncolI > -1) {
                        sectionS = resourceTable.getValueAt(i, sectioncolI).toString();
                        if (sectionS == null)
                            sectionS = "";
                        sectionS = sectionS.trim();
                        // Sections are keyed by trimmed SECTION text; a section with no entry gets
                        // null in its TEAM cell.
                        resourceTable.setValueAt(resoUndoMap.get(sectionS), i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                    }
                }
            }
            initCounts();
        } else if (o == toggleButton) {
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String s = "";
                    // Toggle swaps each row: marked rows get their loaded team back, and all other
                    // rows become marked.
                    if (studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM")).toString().equals("     X")) {
                        int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
                        if (sidnocolI > -1) {
                            String sidnoS = studentTable.getValueAt(i, sidnocolI).toString();
                            if (sidnoS == null)
                                sidnoS = "";
                            sidnoS = sidnoS.trim();
                            s = (String) stuUndoMap.get(sidnoS);
                            if (s == null)
                                s = "";
                            s = s.trim();
                        }
                    } else {
                        s = "     X";
                    }
                    studentTable.setValueAt(s, i, studentTable.getColumnModel().getColumnIndex("TEAM"));
                }
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String s = "";
                    if (resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM")).toString().equals("     X")) {
                        String sectionS = null;
                        int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
                        if (sectioncolI > -1) {
                            sectionS = resourceTable.getValueAt(i, sectioncolI).toString();
                            if (sectionS == null)
                                sectionS = "";
                            sectionS = sectionS.trim();
                            // Unlike the student branch, a section missing from resoUndoMap makes
                            // toString fail here.
                            s = resoUndoMap.get(sectionS).toString();
                        }
                    } else {
                        s = "     X";
                    }
                    resourceTable.setValueAt(s, i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                }
            }
            initCounts();
        } else if (o == printButton) {
            printButton_actionPerformed(e);
        } else if (o == quitButton) {
            this.dispose();
        }
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    // Any key released in the team table marks it as being edited
    public void keyReleased(KeyEvent e)
    {
        Object o = e.getSource();
        if (o == teamTable)
        {
            teamEditing = true;
        }
    }
}
