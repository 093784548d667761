/*
 * Builds a nearly full-screen Swing window with three tabs, Validation, Display and User
 * Management. Each tab is backed by a panel that is handed, together with the Master, to a helper
 * object (Validation, Options or UserManagement). Only the Validation helper is built at
 * construction, and the others are built the first time their tab is clicked. Every click on the
 * tab strip runs CleanUp on each helper created so far, empties all three panels, and then builds
 * a new helper into the panel of the selected index. Window closing also runs CleanUp, and the
 * constructor depends on initComponents running before the panels are used.
 */
package pams.reports;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pams.Master;

public class AdminIndexManagement extends javax.swing.JFrame {
    private Master master;
    /**
     * These helper fields start null and are set only when their tab is built, so CleanUp checks
     * each one for null.
     */
    private Validation validation = null;
    private Options display = null;
    private UserManagement userManagement = null;
    private GregorianCalendar dateToday;
    private Calendar today;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    private String dateCur;   
    
    /** Creates new form AdminIndexManagement */
    public AdminIndexManagement() {
    }

    /**
     * initComponents must come first, because validationPanel is passed to Validation below and is
     * null until then. setSize after pack overrides the packed 843x446 size with the screen size
     * less 35 pixels of height.
     */
    public AdminIndexManagement(Master master) {
        initComponents();
     
       this.master = master;
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(screenSize.width, screenSize.height-35);
               
       getContentPane().setBackground(new Color(102, 153, 153));
       this.setVisible(true);
       
        setup_title_bar();
       // Tab 0 is showing when the frame opens, so only its helper is built here; Options and
       // UserManagement wait for a click.
       validation = new Validation(master, validationPanel);
    }
    
    /**
     * Produces the same MM/DD/YYYY title as the reports window. A zero-based MONTH of 11 plus 1
     * gives "12", while a day of 7 is padded to "07".
     */
    public void setup_title_bar(){
         dateToday = new GregorianCalendar();
         today = new GregorianCalendar();
         time = String.valueOf(dateToday.get(Calendar.HOUR));
         time = time + ":";
         time = time + String.valueOf(dateToday.get(Calendar.MINUTE));
         time = time + ":";
         time = time + String.valueOf(dateToday.get(Calendar.SECOND));
         dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
         dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
         if (dateMonth.length()<2){
             dateMonth = "0"+dateMonth;
         }        
         dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
         if (dateDay.length()<2){
             dateDay = "0"+dateDay;
         }         
         dateCur = dateMonth+"/"+dateDay+"/"+dateYear;
        String titleBar = "Parent Command Center Usage    "+dateCur+"          Version:  "+get_version();
       this.setTitle(titleBar);       
    }
    private String get_version(){
        String version = "AdminIndex v.04.24.08 KPS";
       
        return version;        
    }        

    /**
     * Calls CleanUp on every helper that has been created at any point, not just the one on the
     * visible tab, because all three fields keep their last instance.
     */
    public void CleanUp(){
        if(validation!=null){
            validation.CleanUp();
        }      
         if(display!=null){
            display.CleanUp();
         }       
         if(userManagement!=null){
            userManagement.CleanUp();
         }       
    }    
    /** This method is called from within the constructor to
     * initialize the form.
     */@SuppressWarnings("unchecked")
    private void initComponents() {
        tabPanel = new JTabbedPane();
        validationPanel = new JPanel();
        displayPanel = new JPanel();
        userManagementPanel = new JPanel();

        // The frame is disposed instead of ending the program, and the windowClosing listener runs
        // CleanUp on all helpers first.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Any click on the tab strip triggers a full rebuild, including a click on the tab that is
        // already selected.
        tabPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabPanelMouseClicked(evt);
            }
        });

        // Each of the three panels gets the same preferred size of 835x412, which pack() uses, and
        // each may grow to fill the frame.
        GroupLayout validationPanelLayout = new GroupLayout(validationPanel);
        validationPanel.setLayout(validationPanelLayout);
        validationPanelLayout.setHorizontalGroup(
            validationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 835, Short.MAX_VALUE)
        );
        validationPanelLayout.setVerticalGroup(
            validationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 412, Short.MAX_VALUE)
        );

        // The order of the addTab calls fixes the indices that tabPanelMouseClicked tests:
        // Validation is 0, Display is 1 and User Management is 2.
        tabPanel.addTab("Validation", validationPanel);

        GroupLayout displayPanelLayout = new GroupLayout(displayPanel);
        displayPanel.setLayout(displayPanelLayout);
        displayPanelLayout.setHorizontalGroup(
            displayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 835, Short.MAX_VALUE)
        );
        displayPanelLayout.setVerticalGroup(
            displayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 412, Short.MAX_VALUE)
        );

        tabPanel.addTab("Display", displayPanel);

        GroupLayout userManagementPanelLayout = new GroupLayout(userManagementPanel);
        userManagementPanel.setLayout(userManagementPanelLayout);
        userManagementPanelLayout.setHorizontalGroup(
            userManagementPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 835, Short.MAX_VALUE)
        );
        userManagementPanelLayout.setVerticalGroup(
            userManagementPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 412, Short.MAX_VALUE)
        );

        tabPanel.addTab("User Management", userManagementPanel);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
        );

        pack();
    }//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
            CleanUp();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Cleans up the old helpers, then clears every panel so the newly built helper starts from an
     * empty panel, whichever tab was showing before.
     */
    private void tabPanelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabPanelMouseClicked
        CleanUp();
        validationPanel.removeAll();
        displayPanel.removeAll();
        userManagementPanel.removeAll();
        userManagementPanel.repaint();
        // Exactly one of these branches matches the selected index, so a click on the Display tab
        // (index 1) builds a new Options into displayPanel and leaves the other two panels empty.
        if(tabPanel.getSelectedIndex()==0){
            validation = new Validation(master,validationPanel);
        }
        if(tabPanel.getSelectedIndex()==1){
            display = new Options(master,displayPanel);
        }
        if(tabPanel.getSelectedIndex()==2){
            userManagement = new UserManagement(master,userManagementPanel);
        }
    }//GEN-LAST:event_tabPanelMouseClicked

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Queues frame creation on the event dispatch thread, where Swing components are meant to
        // be created.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AdminIndex().setVisible(true);
            }
        });
    }
    
    // Variables declaration//GEN-BEGIN:variables
    private JTabbedPane tabPanel;
    private JPanel displayPanel;
    private JPanel userManagementPanel;
    private JPanel validationPanel;
    // End of variables declaration//GEN-END:variables
    
}
