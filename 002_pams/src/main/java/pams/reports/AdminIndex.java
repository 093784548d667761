/*
 * Builds a nearly full-screen Swing window with a single "Reports" tab, titles it with today's
 * date and a fixed version string, and creates a Reports object from the Master it is given. The
 * frame holds that Reports instance in a field. CleanUp passes the call on to the instance's own
 * CleanUp. CleanUp runs when the window is closing and on every click on the tab strip, and after
 * a click a new Reports is built when tab 0 is selected. The Master-taking constructor must call
 * initComponents first, because reportsPanel and tabPanel exist only after it runs.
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

public class AdminIndex extends javax.swing.JFrame {
    private Master master;
    /**
     * Starts null and is only assigned by the Master-taking constructor or a tab click, which is
     * why CleanUp checks it before use.
     */
    private Reports reports = null;
    private GregorianCalendar dateToday;
    private Calendar today;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    private String dateCur;   
    
    /** Creates new form AdminIndex */
    public AdminIndex() {
    }

    /**
     * initComponents runs first so that reportsPanel exists before its background is set. setSize
     * after pack replaces the packed 843x446 size, so a 1920x1080 screen gives a 1920x1045 frame.
     */
    public AdminIndex(Master master) {
        initComponents();
     
       this.master = master;
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(screenSize.width, screenSize.height-35);
        
       getContentPane().setBackground(new Color(102, 153, 153));
       reportsPanel.setBackground(new Color(102, 153, 153));
       this.setVisible(true);
       
        // The title and the Reports object are set up only after the frame is already visible.
        setup_title_bar();
       reports = new Reports(master);
    }
    
    /**
     * Formats the current date as MM/DD/YYYY. Calendar.MONTH counts from zero, hence the +1, and
     * month and day get a leading zero when they are one digit: MONTH 2 and day 5 give "03/05/"
     * followed by the year.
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
        String version = "AdminIndex v.04.24.08  KPS";
       
        return version;        
    }        

    /**
     * Called before each rebuild and on window closing, so the previous Reports gets its CleanUp
     * before the field is replaced.
     */
    public void CleanUp(){
        if(reports!=null){
            reports.CleanUp();
        }       
    }    
  
    
    /** This method is called from within the constructor to
     * initialize the form.
     */@SuppressWarnings("unchecked")
    private void initComponents() {
        tabPanel = new JTabbedPane();
        reportsPanel = new JPanel();

        // Disposing rather than exiting leaves the rest of the program running; the windowClosing
        // listener below still fires first and runs CleanUp.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The handler fires on any click on the tab strip, including a click on the tab that is
        // already selected, so every click tears down and rebuilds Reports.
        tabPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabPanelMouseClicked(evt);
            }
        });

        // The gaps give the panel a preferred size of 835x412 that pack() uses, while
        // Short.MAX_VALUE lets it grow with the frame.
        GroupLayout reportsPanelLayout = new GroupLayout(reportsPanel);
        reportsPanel.setLayout(reportsPanelLayout);
        reportsPanelLayout.setHorizontalGroup(
            reportsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 835, Short.MAX_VALUE)
        );
        reportsPanelLayout.setVerticalGroup(
            reportsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 412, Short.MAX_VALUE)
        );

        tabPanel.addTab("Reports", reportsPanel);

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

    /**
     * With only one tab, the index is 0 after any click, so each click replaces the Reports object
     * with a fresh one built from the same master.
     */
    private void tabPanelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabPanelMouseClicked
        CleanUp();
        if(tabPanel.getSelectedIndex()==0){
            reports = new Reports(master);
        }
    }//GEN-LAST:event_tabPanelMouseClicked

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
            CleanUp();
    }//GEN-LAST:event_formWindowClosing

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Swing components are created on the event dispatch thread, so frame construction is
        // queued there rather than run on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AdminIndex().setVisible(true);
            }
        });
    }
    
    // Variables declaration//GEN-BEGIN:variables
    private JTabbedPane tabPanel;
    private JPanel reportsPanel;
    // End of variables declaration//GEN-END:variables
    
}
