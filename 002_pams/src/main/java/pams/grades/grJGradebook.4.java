package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import pams.misc.DavTimer;
import pams.misc.miscHealthStats;
import pams.misc.miscViewlet;
import pams.ui.UIButton;

public class grJGradebook extends JFrame
implements ActionListener, MouseListener
{
    private miscHealthStats      mhs; 

    private Vector               menus;
    private JMenuBar             menubar;
    private JMenu                systemMenu;
    private JMenu                assignmentsMenu;
    private JMenu                gradesMenu;
    private JMenu                studentsMenu;
    private JMenu                reportsMenu;
    private JMenu                summarySubMenu;
    private JMenu                summaryStudentSubMenu;
    private JMenu                summaryAssignmentSubMenu;
    private JMenu                summaryAssignmentsSubMenu;
    private JMenu                summaryFinalSubMenu;
    private JMenu                blankProgressSubMenu;
    private JMenu                adminMenu;
    private JMenu                helpMenu;
    
    private UIButton             jhealthB;
    private miscViewlet          vButton;
    
    private DavTimer             davTimer;

    /**
     * Resets the health button to green on black before the lookup, so a red state from the
     * previously checked student never carries over. Red on white marks a student with a health
     * alert.
     */
    private void checkHealth(String SIDNO)
    {
        jhealthB.setColor(PamsColor.COL_GREEN);
        jhealthB.setForeground(PamsColor.BLACK);

        try         //FIRST: check the student for a health alert
        {
            if (mhs.isHealthStudent(SIDNO))
            {
                jhealthB.setColor(PamsColor.RED);
                jhealthB.setForeground(PamsColor.WHITE);
            }
        }catch (Exception sqle)
        {
            // Errors whose message contains "does not exist" are passed over silently and the
            // button stays green. An exception whose getMessage returns null would throw a
            // NullPointerException from this check instead.
            if (sqle.getMessage().indexOf("does not exist") < 0)
            {
                showErrorDialog("Check Health Exception", 
                                sqle.getMessage());
                sqle.printStackTrace();
            }
        }
		
        // Runs after the health lookup whether that lookup succeeded, failed or was skipped.
        checkSPED(SIDNO);
    }

    /**
     * Builds the frame's menu bar. It must be called after vButton is set, because the date panel
     * adds it. Calling it again creates a second timer without stopping the first.
     */
    public void setMenuBar()
    {
        menubar = new JMenuBar();
        JMenu[] menus = getMenus();
        for(int i=0; i < menus.length; i++)
        {
            menubar.add(menus[i]);
        }

        JLabel DateLabelL = new JLabel();
            DateLabelL.setForeground(PamsColor.YELLOW);
        JLabel TimeLabelL = new JLabel();
            TimeLabelL.setForeground(PamsColor.YELLOW);

        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        JPanel   datePanel = new JPanel();
        JPanel   menubarPanel = new JPanel(new BorderLayout());
        datePanel.setBackground(PamsColor.DK_PANEL);
        menubarPanel.setBackground(PamsColor.DK_PANEL);
        datePanel.add(vButton);
        datePanel.add(DateLabelL);
        datePanel.add(TimeLabelL);
        menubarPanel.add(datePanel, BorderLayout.EAST);
        // Added after the menus, so the date, time and viewlet panel sits to the right of the last
        // menu.
        menubar.add(menubarPanel);

        // Started only after its labels are placed in the panel.
        davTimer.start();

        menubar.setBackground(PamsColor.DK_PANEL);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));

        // disable menu items that shouldn't be active when the user is not logged in
        setMenuItemsEnabled(false);
        
        this.setJMenuBar(menubar);
        this.setBackground(PamsColor.DK_PANEL);
    }

    /**
     * Builds the menus lazily on the first call and reuses them afterwards. Each call returns a
     * new array, but the JMenu objects inside are the same instances.
     */
    public JMenu[] getMenus()
    {
        if (menus == null)
        {
            createMenus();
        }
        return (JMenu[])menus.toArray(new JMenu[0]);
    }

    /**
     * Every item's action command is its visible label, so the action handler tells items apart by
     * these strings. Renaming a label changes the command it receives. Adding, removing or
     * reordering System items also moves the fixed indices used in setMenuItemsEnabled.
     */
    private void createMenus()
    {
        menus = new Vector();

        // system menu
        systemMenu = new JMenu("System");
        systemMenu.setBackground(PamsColor.DK_PANEL);
        systemMenu.setForeground(PamsColor.YELLOW);
        systemMenu.addMouseListener(this);
        systemMenu.add(createMenuItem("Login"));
        systemMenu.add(createMenuItem("Logout"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Lock Controls"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Graphical Preferences"));
        systemMenu.addSeparator();
        systemMenu.add(createMenuItem("Exit"));
        menus.add(systemMenu);

        // assignments menu
        assignmentsMenu = new JMenu("Assignments");
        assignmentsMenu.setBackground(PamsColor.DK_PANEL);
        assignmentsMenu.setForeground(PamsColor.YELLOW);
        assignmentsMenu.addMouseListener(this);
        assignmentsMenu.add(createMenuItem("Arrange"));
        assignmentsMenu.addSeparator();
        // CTRL_MASK is the older modifier constant; KeyStroke.getKeyStroke accepts it alongside
        // the extended masks.
        assignmentsMenu.add(createMenuItem("New", KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Edit", KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Remove", KeyEvent.VK_R, KeyEvent.CTRL_MASK));
        assignmentsMenu.addSeparator();
        assignmentsMenu.add(createMenuItem("Categories"));
        assignmentsMenu.add(createMenuItem("Syllabus", KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        assignmentsMenu.add(createMenuItem("Lesson Plan Review"));
        menus.add(assignmentsMenu);

        // grades menu
        gradesMenu = new JMenu("Grades");
        gradesMenu.setBackground(PamsColor.DK_PANEL);
        gradesMenu.setForeground(PamsColor.YELLOW);
        gradesMenu.addMouseListener(this);
        gradesMenu.add(createMenuItem("Highlight Empty Grades"));
        gradesMenu.add(createMenuItem("Drop/Restore Grade"));
        gradesMenu.add(createMenuItem("Restore Dropped Grades"));
        gradesMenu.add(createMenuItem("Duplicate Grade"));
        gradesMenu.add(createMenuItem("Drop Lowest/Highest"));
        gradesMenu.add(createMenuItem("Lock/Unlock"));
        gradesMenu.addSeparator();
        gradesMenu.add(createMenuItem("Recalc Assignment Grades"));
        menus.add(gradesMenu);

        // students menu
        studentsMenu = new JMenu("Students");
        studentsMenu.setBackground(PamsColor.DK_PANEL);
        studentsMenu.setForeground(PamsColor.YELLOW);
        studentsMenu.addMouseListener(this);
        studentsMenu.add(createMenuItem("Post Attendance"));
        studentsMenu.add(createMenuItem("Post Conduct"));
        studentsMenu.add(createMenuItem("Post Discipline Referral"));
        studentsMenu.add(createMenuItem("View Student Schedule"));
        studentsMenu.add(createMenuItem("View Student Permissions"));
        studentsMenu.add(createMenuItem("Student Term Grades"));
        studentsMenu.add(createMenuItem("Student Test Scores"));
        studentsMenu.add(createMenuItem("Seating Chart"));
        menus.add(studentsMenu);

        // reports menu
        reportsMenu = new JMenu("Reports");
        reportsMenu.setBackground(PamsColor.DK_PANEL);
        reportsMenu.setForeground(PamsColor.YELLOW);
        reportsMenu.addMouseListener(this);
        reportsMenu.add(createMenuItem("Print Grade Log"));
        reportsMenu.add(createMenuItem("Print Attendance Log"));
        reportsMenu.add(createMenuItem("Attendance Roll Book"));
        reportsMenu.add(createMenuItem("Activity Attendance"));
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem("Curriculum GLEs Monitor"));
        reportsMenu.add(createMenuItem("Curriculum Checklist"));
        reportsMenu.add(createMenuItem("Assignment Report"));
        reportsMenu.add(createMenuItem("Assignment Statistics"));
        reportsMenu.add(createMenuItem("Category Statistics"));
        reportsMenu.addSeparator();
        summarySubMenu = new JMenu("Grade Summary Charts");
        summaryStudentSubMenu =
                new JMenu("Selected Student");
        summaryStudentSubMenu.add(createMenuItem("Student (Bar)"));//Student (Bar)
        summaryStudentSubMenu.add(createMenuItem("Student (3D Bar)"));//Student (3D Bar)
        summaryStudentSubMenu.add(createMenuItem("Student (Pie)"));//Student (Pie)
        summaryStudentSubMenu.add(createMenuItem("Student (3D Pie)"));//Student (3D Pie)
        summaryStudentSubMenu.add(createMenuItem("Student (Line)"));//Student (Line)
        summarySubMenu.add(summaryStudentSubMenu);
        summaryAssignmentSubMenu =
                new JMenu("Selected Assignment");
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (Bar)"));//Assignment (Bar)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (3D Bar)"));//Assignment (3D Bar)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (Pie)"));//Assignment (Pie)
        summaryAssignmentSubMenu.add(createMenuItem("Assignment (3D Pie)"));//Assignment (3D Pie)
        summarySubMenu.add(summaryAssignmentSubMenu);
        summaryAssignmentsSubMenu =
                new JMenu("All Assignments");
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (Bar)"));//All Assignments (Bar)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (3D Bar)"));//All Assignments (3D Bar)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (Pie)"));//All Assignments (Pie)
        summaryAssignmentsSubMenu.add(createMenuItem("Assignments (3D Pie)"));//All Assignments (3D Pie)
        summarySubMenu.add(summaryAssignmentsSubMenu);
        summaryFinalSubMenu =
                new JMenu("Final Grades");
        summaryFinalSubMenu.add(createMenuItem("Final Grades (Bar)"));//Final Grades (Bar)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (3D Bar)"));//Final Grades (3D Bar)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (Pie)"));//Final Grades (Pie)
        summaryFinalSubMenu.add(createMenuItem("Final Grades (3D Pie)"));//Final Grades (3D Pie)
        summarySubMenu.add(summaryFinalSubMenu);
        reportsMenu.add(summarySubMenu);
        reportsMenu.addSeparator();
        reportsMenu.add(createMenuItem("Gradebook Report"));
        reportsMenu.add(createMenuItem("Term Grades Report"));
        reportsMenu.add(createMenuItem("Detail Progress Report"));
        blankProgressSubMenu = new JMenu("Student Missing Assignment Report");
        blankProgressSubMenu.add(createMenuItem("Selected Student Only"));
        blankProgressSubMenu.add(createMenuItem("All Students"));
        reportsMenu.add(blankProgressSubMenu);
        menus.add(reportsMenu);

        // admin menu (disabled)
        adminMenu = new JMenu("Admin");
        adminMenu.setBackground(PamsColor.DK_PANEL);
        adminMenu.setForeground(PamsColor.YELLOW);
        adminMenu.addMouseListener(this);
        adminMenu.add(createMenuItem("Change Password"));
        adminMenu.add(createMenuItem("Rollover Gradebook"));
        adminMenu.add(createMenuItem("SNU Translation Scale"));
        adminMenu.add(createMenuItem("Mass Print Gradebooks"));
        adminMenu.add(createMenuItem("Mass Print Grade Logs"));
        adminMenu.add(createMenuItem("Mass Print Attendance Logs"));
        adminMenu.add(createMenuItem("Update Curriculum Manual"));
        // Disabled here; setMenuItemsEnabled never touches this menu, so logging in leaves it
        // disabled.
        adminMenu.setEnabled(false);
        menus.add(adminMenu);

        // help menu
        helpMenu = new JMenu("Help");
        helpMenu.setBackground(PamsColor.DK_PANEL);
        helpMenu.setForeground(PamsColor.YELLOW);
        helpMenu.addMouseListener(this);
        // A modifier of 0 means the bare function key, with no Ctrl or Shift.
        helpMenu.add(createMenuItem("Help Topics", KeyEvent.VK_F1, 0));
        helpMenu.add(createMenuItem("Terms of Use", KeyEvent.VK_F2, 0));
        helpMenu.add(createMenuItem("About", KeyEvent.VK_F3, 0));
        helpMenu.add(createMenuItem("Show Calc"));
        menus.add(helpMenu);
    }

    /**
     * The false argument makes the accelerator fire on key press rather than key release.
     */
    private JMenuItem createMenuItem(String name, int keyCode, int modifiers)
    {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers, false));
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    private JMenuItem createMenuItem(String name)
    {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        return menuItem;
    }

    /**
     * Switches the menus between the logged-out state (b false) and the logged-in state (b true).
     * Login is the inverse of the flag so only one of Login and Logout is usable at a time.
     * Requires createMenus to have run, otherwise the menu fields are null.
     */
    private void setMenuItemsEnabled(boolean b)
    {
        // Indices count separators: JMenu.getItem returns null for a separator, so 0, 1, 3 and 5
        // are Login, Logout, Lock Controls and Graphical Preferences in the order createMenus adds
        // them. Inserting or removing an item or separator in the System menu shifts these and
        // toggles the wrong entry.
        systemMenu.getItem(0).setEnabled(!b);  // login
        systemMenu.getItem(1).setEnabled(b);  // logout
        systemMenu.getItem(3).setEnabled(b);  // lock controls
        systemMenu.getItem(5).setEnabled(b);  // graphical preferences
        assignmentsMenu.setEnabled(b);
        gradesMenu.setEnabled(b);
        studentsMenu.setEnabled(b);
        reportsMenu.setEnabled(b);
    }
}
