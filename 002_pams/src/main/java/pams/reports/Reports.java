/*
 * Shows a full-screen report window and a separate always-on-top chart dialog, and fills them with
 * charts or detail tables for a year chosen from the database. The constructor builds the frame,
 * then builds the chart dialog with an empty chart, disables the report buttons and opens a year
 * picker filled from the distinct spyear values in sponsor. Choosing OK stores the year and
 * enables the buttons. Each report button first calls CleanUp on every report object made so far,
 * then clears mainPanel, builds a new report object that draws into it, and swaps any chart it
 * returns into the dialog. The shared field currentReport decides whether the detail buttons keep
 * the current chart or blank it.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;

public class Reports extends javax.swing.JFrame {

    private Master master;
    private DataLink dlink = null;
    private UsagePie usagePie = null;
    private AuditLoginsChart auditLogins = null;
    private DistinctLoginsChart distinctLogin = null;
    /**
     * Holds the most recent details object, so CleanUp can release it before the next report is
     * built.
     */
    private LoginUsageDetails usageDetails = null;
    private GregorianCalendar dateToday;
    private Calendar today;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    private String dateCur;
    private JFreeChart chart = null;
    /**
     * Read once when the frame is made; generate_year_box reads it again, and the resize and
     * default-position math uses whichever value was read last.
     */
    private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    private JDialog chartBox;
    private Box box;
    private ChartPanel chartP;
    private JPanel buttonPanel;
    private JPanel chartPanel;
    private JPanel detailsPanel;
    private PAMSButton bAuditLogins;
    private PAMSButton bDistinctLogins;
    private PAMSButton bUsagePie;
    private PAMSButton bThirty;
    private PAMSButton bSixty;
    private PAMSButton bNinety;
    private PAMSButton bNinetyPlus;
    private PAMSButton bResize;
    private PAMSButton bChangeYear;
    /**
     * Set only by the three chart buttons, to "Audit Logins", "Distinct Logins" or "Usage Pie";
     * the detail buttons read it but never change it.
     */
    private String currentReport = "";     
    /**
     * The size the chart dialog returns to after each build, chart swap and shrink.
     */
    private int chartWindowWidth = 750;
    private int chartWindowHeight = 400;
    private int graphX = 0;
    private int graphY = 0;
    private int graphL = 0;
    private int graphH = 0;    
    private int chartWindowXLocation = 0;
    private int chartWindowYLocation = 0;
    /**
     * True while the chart dialog is expanded; bResize_actionPerformed flips it on each press.
     */
    private boolean resize = false;  
    /**
     * Passed to the two login charts; it stays empty until OK is pressed in the year picker.
     */
    private String selectedYear = "";
    private JDialog yearBox = null;
    private JPanel yearSelectPanel = null;
    private JLabel yearLabel = null;
    private JComboBox yearComboBox = null;

    /**
     * Creates new form Reports
     */
    public Reports() {
    }

    public Reports(Master master) {
        // Must run first, because it creates mainPanel, which the report handlers clear and fill.
        initComponents();
        this.master = master;    
        this.dlink = new DataLink(master);
        /*
         * Set the default size of the JFrame to fill the desktop being used
         */
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Fills the screen except for a 35-pixel strip at the bottom.
        setSize(screenSize.width, screenSize.height - 35);
        getContentPane().setBackground(new Color(102, 153, 153));
        setVisible(true);
        setup_title_bar();
        // Passes the null chart field, so the dialog opens with an empty ChartPanel; it must run
        // before the next line, which needs the buttons created here.
        build_chart_box(chart); 
        // bChangeYear is not in this set, so it is the only chart-dialog button that works before
        // a year is picked.
        enableOrDiableButtons(false);
        generate_year_box();
    }  
    
    /**
     * Enables or Diables buttons before a year is selected
     */
    private void enableOrDiableButtons(boolean choice)
    {
       // Applies one flag to the eight report buttons.
       bAuditLogins.setEnabled(choice);
       bDistinctLogins.setEnabled(choice);
       bUsagePie.setEnabled(choice);
       bResize.setEnabled(choice);
       bThirty.setEnabled(choice);
       bSixty.setEnabled(choice);
       bNinety.setEnabled(choice);
       bNinetyPlus.setEnabled(choice);
    }
    
    /**
     * Generates a small window asking what year to generate the reports for
     */
    private void generate_year_box()
    {
        yearBox = new JDialog();       
        JPanel mainPanel = new JPanel();
        mainPanel.setBackground(new Color(102, 153, 153));  
        // Three rows of two cells, filled in add order: label and combo box, two blank spacer
        // panels, then OK and Cancel.
        yearSelectPanel = new JPanel(new GridLayout(3,2));
        yearSelectPanel.setBackground(new Color(102, 153, 153));
        yearLabel = new JLabel("Select year");
        Vector list = new Vector();
        String QueryStr = "select DISTINCT spyear from sponsor";
        try
        {
          // Any error in the query or while reading rows is printed and skipped, so the picker may
          // open with an empty or partial list.
          ResultSet rs = dlink.executeQuery(QueryStr, false);
          // first() already moves to row one, so the do-while reads that row before calling
          // next(); a null or empty result leaves the list empty.
          if ((rs != null) && (rs.first()))
          {
            do
            {
                 String spyear = rs.getString("spyear");
                 list.add(spyear);
            }
            while (rs.next());
          }
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
        // With an empty list, getSelectedItem returns null, and OK stores null as the year.
        yearComboBox = new JComboBox(list); 
        JButton cmdok = new JButton("OK");
        cmdok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                cmdok_actionPerformed(e);
            }
        });
        JButton cmdcancel = new JButton("Cancel");
        cmdcancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                cmdcancel_actionPerformed(e);
            }
        });
        JPanel temp1 = new JPanel();
        temp1.setBackground(new Color(102, 153, 153));
        JPanel temp2 = new JPanel();
        temp2.setBackground(new Color(102, 153, 153));
        yearSelectPanel.add(yearLabel, java.awt.BorderLayout.CENTER);
        yearSelectPanel.add(yearComboBox, java.awt.BorderLayout.CENTER);
        yearSelectPanel.add(temp1);
        yearSelectPanel.add(temp2);
        yearSelectPanel.add(cmdok, java.awt.BorderLayout.CENTER);
        yearSelectPanel.add(cmdcancel, java.awt.BorderLayout.CENTER);
        mainPanel.add(yearSelectPanel);
        yearBox.getContentPane().add(mainPanel);
        yearBox.pack();
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        yearBox.getContentPane().setLayout(new BorderLayout());
        yearBox.setVisible(true);
        // Puts the dialog's top-left corner, not its centre, at the screen centre; on a 1920x1080
        // screen that is (960, 540).
        yearBox.setLocation((screenSize.width/2), (screenSize.height/2));
        // Sets the final size after pack, so the dialog is always 170 by 110 pixels.
        yearBox.setSize(170, 110);
        yearBox.requestFocus();
        yearBox.setAlwaysOnTop(true);
    }   
    
     /**
     * Action performed when OK button pressed in the year select window
     */
    public void cmdok_actionPerformed(java.awt.event.ActionEvent e)
    {
        // Reading the year before dispose keeps the combo box value.
        selectedYear = (String)yearComboBox.getSelectedItem();
        yearBox.dispose(); 
        // Enables the report buttons; after a Change Year, they stay enabled and only the year
        // changes.
        enableOrDiableButtons(true); 
    }
    
     /**
     * Action performed when Cancel button pressed in the year select window
     */
    public void cmdcancel_actionPerformed(java.awt.event.ActionEvent e)
    {
        // Only closes the picker; on first use the report buttons stay disabled, and later the
        // previous year is kept.
        yearBox.dispose();
    }
    
    /**
     * Replaces the data chart being displayed with a blank one
     */
    public void update_blank_chart()
    {
        // Swaps an empty ChartPanel into the same Box slot, so the chart area is cleared while the
        // buttons below stay in place.
        box.remove(chartP);
        chartP = new ChartPanel(null);
        box.add(chartP);
        chartBox.setVisible(false);
        // Hiding, packing and showing again makes the dialog lay out the new child; the setSize
        // after pack then returns it to 750 by 400.
        chartBox.pack();
        chartBox.setSize(chartWindowWidth, chartWindowHeight);
        chartBox.setVisible(true);
    }
    
    /**
     * Replaces the data chart being displayed with the new one
     */
    public void update_chart(JFreeChart chart)
    {  
        // A null chart, as passed when a report gives none, results in an empty ChartPanel.
        box.remove(chartP);
        chartP = new ChartPanel(chart);
        box.add(chartP);  
        chartBox.setVisible(false);
        chartBox.pack();
        chartBox.setSize(chartWindowWidth, chartWindowHeight);
        chartBox.setVisible(true); 
    }
    
    /**
     * Builds the dialog box where the graphs will be displayed
     */
    public void build_chart_box(JFreeChart chart)
    {  
        /*
         * If no position has been set yet, use the default position and size
         */
        int graphX = 0;
        // These locals hide the fields with the same names and start at zero, so the default
        // branch below runs on every call.
        int graphY = 0;
        int graphL = 0;
        int graphH = 0;        
        
        if (graphX == 0)
        {
            // On a 1920-pixel-wide screen this gives 960 - 192 = 768 as the left edge.
            graphX = (screenSize.width/2-screenSize.width/10);
            graphY = 80;
            graphL = 680;
            graphH = 530;                 
        }
           
        
        chartBox = new JDialog();
        // Axis value 1 is BoxLayout.Y_AXIS, so children stack vertically; update_chart and
        // update_blank_chart swap the single child kept in chartP.
        box = new Box(1);
        chartP = new ChartPanel(chart);
        box.add(chartP);
        box.validate();
        // This size is replaced by the setSize after pack at the end, so only the location set
        // next stays in effect.
        chartBox.setSize(graphL, graphH);
        chartBox.setLocation(graphX, graphY);
        
        // Two rows: the five chart buttons on top and the four detail buttons below.
        buttonPanel = new JPanel(new GridLayout(2,1));
        chartPanel = new JPanel(new GridLayout(1,5));
        bAuditLogins = new PAMSButton("Audit Logins");
        bAuditLogins.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
        bAuditLogins_actionPerformed(e);
            }
        });
        bDistinctLogins = new PAMSButton("Distinct Logins");
        bDistinctLogins.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bDistinctLogins_actionPerformed(e);
            }
        }); 
        bUsagePie = new PAMSButton("Usage Pie");
        bUsagePie.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bUsagePie_actionPerformed(e);
            }
        });
        bResize = new PAMSButton("Resize");
        bResize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bResize_actionPerformed(e);
            }
        });       
        
        bChangeYear = new PAMSButton("Change Year");
        bChangeYear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bChangeYear_actionPerformed(e);
            }
        });       
        
        detailsPanel = new JPanel(new GridLayout(1,4));
        bThirty = new PAMSButton("Detail Thirty");
        bThirty.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bThirty_actionPerformed(e);
            }
        });
        bSixty = new PAMSButton("Detail Sixty");
        bSixty.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bSixty_actionPerformed(e);
            }
        });
        bNinety = new PAMSButton("Detail Ninety");
        bNinety.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bNinety_actionPerformed(e);
            }
        });
        bNinetyPlus = new PAMSButton("Detail More Than Ninety");
        bNinetyPlus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                bNinetyPlus_actionPerformed(e);
            }
        });
        
        chartPanel.add(bAuditLogins);
        chartPanel.add(bDistinctLogins);
        chartPanel.add(bUsagePie);
        chartPanel.add(bResize);
        chartPanel.add(bChangeYear);
        
        detailsPanel.add(bThirty);
        detailsPanel.add(bSixty);
        detailsPanel.add(bNinety);
        detailsPanel.add(bNinetyPlus);
        
        buttonPanel.add(chartPanel);
        buttonPanel.add(detailsPanel);
        
        chartBox.getContentPane().add(box, BorderLayout.CENTER);        
        chartBox.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        chartBox.pack();
        chartBox.setVisible(true);
        chartBox.setAlwaysOnTop(true);
        // Runs after pack, so the dialog opens at 750 by 400 whatever the chart prefers.
        chartBox.setSize(chartWindowWidth, chartWindowHeight);    
    }
    
    /**
     * Expands or shrinks the graph window
     */
    public void bResize_actionPerformed(ActionEvent e)
    {        
        if (resize)
        {
            resize = false;
            // Shrinks back to 750 by 400 at the default left edge and a top of 80.
            chartBox.setBounds(screenSize.width / 2
                       - screenSize.width / 10, 80, chartWindowWidth, chartWindowHeight);
       }
        else
        {    
            resize = true;            
            // Expands to almost the full screen from (100, 80); on 1920x1080 that is 1870 by 1030,
            // which extends past the right and bottom edges.
            chartBox.setBounds(100, 80, screenSize.width - 50, 
                    screenSize.height - 50);                              
        }  
        chartBox.repaint();        
        chartBox.validate();
    }
    
    /**
     * Generate the window asking to change the year
     */
    public void bChangeYear_actionPerformed(ActionEvent e)
    {
        generate_year_box();
    }
    
    /**
     * Generates the bar graph for distinct logins
     */
    public void bDistinctLogins_actionPerformed(ActionEvent e) {   
        
        // Releases any earlier report objects before mainPanel is cleared and a new chart is built
        // into it.
        CleanUp();
        currentReport = "Distinct Logins";
        mainPanel.removeAll(); 
        // The chart object receives mainPanel and the chosen year, and may place its own
        // components in the panel.
        distinctLogin = new DistinctLoginsChart(master, mainPanel, this.selectedYear);       
        chart = distinctLogin.getChart();
        // A null chart is only logged; update_chart still runs and shows an empty panel.
        if (chart == null)
             System.out.println("CHART IS NULL");
         update_chart(chart);
    }
    
    /**
     * Generates the bar graph for audit logins
     */
    public void bAuditLogins_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        currentReport = "Audit Logins";
        mainPanel.removeAll(); 
        // Built the same way as the distinct-logins chart, with the same year and panel.
        auditLogins = new AuditLoginsChart(master, mainPanel, this.selectedYear);        
        chart = auditLogins.getChart();
        if (chart == null)
             System.out.println("CHART IS NULL");
         update_chart(chart);
    }
    
    /**
     * Generates the usage pie chart
     */
    public void bUsagePie_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        currentReport = "Usage Pie";
        mainPanel.removeAll();       
        // Unlike the two login charts, it gets no year.
        usagePie = new UsagePie(master, mainPanel);        
        chart = usagePie.getChart();
        if (chart == null)
            System.out.println("CHART IS NULL");
         update_chart(chart);
    }
    
    /**
     * Displays the login usage details for parents calculated in the past 30
     * days
     */
    public void bThirty_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        mainPanel.removeAll();        
        // The key "thirty" is passed through unchanged; LoginUsageDetails decides what it selects
        // and draws it into mainPanel.
        usageDetails = new LoginUsageDetails(master, mainPanel, "thirty");
        // Keeps the chart only when the last chart built was the usage pie; after either login
        // chart, or before any chart, the dialog is blanked.
        if (!currentReport.equals("Usage Pie"))
        {
            update_blank_chart();
        }        
    }
    
    /**
     * Displays the login usage details for parents calculated in the past 60
     * days
     */
    public void bSixty_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        mainPanel.removeAll();        
        // Same flow as the thirty-day button, with the key "sixty".
        usageDetails = new LoginUsageDetails(master, mainPanel, "sixty");  
        // Logs the report name that decides whether the chart is blanked.
        System.out.println("CURRENT REPORT : " + currentReport);
        if (!currentReport.equals("Usage Pie"))
        {
            update_blank_chart();
        }
    }
    
     /**
     * Displays the login usage details for parents calculated in the past 90
     * days
     */
    public void bNinety_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        mainPanel.removeAll();        
        // Same flow, with the key "ninety".
        usageDetails = new LoginUsageDetails(master, mainPanel, "ninety");
        if (!currentReport.equals("Usage Pie"))
        {
            update_blank_chart();
        }
    }
    
    /**
     * Displays the login usage details for parents calculated more than 90
     * days ago
     */
    public void bNinetyPlus_actionPerformed(ActionEvent e) { 
        
        CleanUp();
        mainPanel.removeAll();       
        // Same flow, with the key "gtNinety".
        usageDetails = new LoginUsageDetails(master, mainPanel, "gtNinety");
        if (!currentReport.equals("Usage Pie"))
        {
            update_blank_chart();
        }
    } 
    
    /**
     * Displays the current date and version in the titlebar
     */
    public void setup_title_bar()
    {
        dateToday = new GregorianCalendar();
        today = new GregorianCalendar();
        // HOUR is the 12-hour field, and the parts are not zero-padded.
        time = String.valueOf(dateToday.get(GregorianCalendar.HOUR));
        time = time + ":" + String.valueOf(dateToday.get(GregorianCalendar.MINUTE));
        time = time + ":" + String.valueOf(dateToday.get(GregorianCalendar.SECOND));
        dateYear = String.valueOf(dateToday.get(GregorianCalendar.YEAR));
        dateMonth = String.valueOf(dateToday.get(GregorianCalendar.MONTH) + 1);    //  Month is zero based: January = 0, February = 1, ...        
        // Pads one-digit months, so month 7 becomes "07".
        if (dateMonth.length() < 2)
            dateMonth = "0" + dateMonth;
        dateDay = String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));
        if (dateDay.length() < 2)
            dateDay = "0" + dateDay;
        // Builds month/day/year; for example, month 7 and day 4 become "07/04/" followed by the
        // year.
        dateCur = dateMonth + "/" + dateDay + "/" + dateYear;      
        setTitle("Parent Command Center Usage    " + dateCur + "          Version:  " + get_version());
    }
    
    /**
     * Builds the version number of the software
     * @return version string
     */
    private String get_version(){
        // A fixed literal; nothing is read at run time.
        String version = "Reports v03.06.09 KPS";

        return version;
    }
    
    /**
     * Cleans up the chart panel by destroying any chart objects still available.
     */
    public void CleanUp() {
        // Checks each report field and skips any that is still null. The fields are not reset
        // afterwards, so an object's CleanUp is called again on every later cleanup.
        if (usagePie != null)
        {
            usagePie.CleanUp();
        }
        if (auditLogins != null)
        {
            auditLogins.CleanUp();
        }
        if (distinctLogin != null)
        {
            distinctLogin.CleanUp();
        }
        if (usageDetails != null)
        {
            usageDetails.CleanUp();
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Created here rather than where it is declared, so the constructor needs this method to
        // run before anything else uses mainPanel.
        mainPanel = new JPanel();

        // The frame disposes itself; the listener below closes the chart dialog as well.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBackground(new java.awt.Color(102, 153, 153));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Gives mainPanel a preferred size of 839 by 451 that can shrink to zero or grow without
        // limit.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 839, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 451, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Stretches mainPanel over the whole content pane in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    private void formWindowClosing(java.awt.event.WindowEvent evt) {  
        // The chart dialog is a separate window with no owner, so it is disposed here after the
        // report objects are released.
        CleanUp();
        chartBox.dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // The no-argument constructor builds nothing, so this shows a frame with no
                // Master, data link, chart dialog or year picker.
                new Reports().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private JPanel mainPanel;
    // End of variables declaration
}
