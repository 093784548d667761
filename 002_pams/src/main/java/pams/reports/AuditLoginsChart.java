/*
 * Builds a July-to-June report of successful web logins per month and shows it two ways: as a
 * two-column table inside a scroll pane added to the caller's panel, and as a JFreeChart line
 * chart that callers fetch with getChart. The constructor sets up the panels and calls
 * generate_report. That method turns the selected year string into start and end dates, shows a
 * progress dialog, and starts a background thread that queries the audit table and fills the
 * table. It then runs the same query again on the calling thread to fill the chart dataset. Both
 * paths share dlink, selectedYear, startDate and endDate, so those must be set before build_report
 * starts the thread.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.Master;
import pams.misc.DataLink;

/**
 * Holds the report state. The table vectors are filled by create_table_vector and its generate_*
 * helpers, and are emptied again by CleanUp.
 */
public class AuditLoginsChart {
    private DataLink dlink = null;
    private JPanel rootPanel;
    private JScrollPane jScrollPane1;
    private CustomTable myTable = null;
    private Vector myHeaders = null; // table headers
    private Vector myTableVector = null; // contains all rows
    private Vector columnColors = null;
    private Vector minVector = null;
    private Vector maxVector = null;
    private Vector prefVector = null;
    private Master master;
    private javax.swing.JDialog progressBox = new javax.swing.JDialog();
    private javax.swing.JLabel progresslbl = new javax.swing.JLabel();
    private javax.swing.JProgressBar jProgressBar1 = new javax.swing.JProgressBar();
    private BorderLayout borderLayout4 = new BorderLayout();
    private Thread sidThread = null;
    private boolean threadOpen = true;
    private java.util.GregorianCalendar dateToday;
    private String time;
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    private String dateCur;
    private Color yellow = new Color(250, 251, 206);
    private Color ltBlue = new Color(204, 255, 255);
    private String selectedYear;
    private java.util.Calendar today;
    private java.util.Date curDate;
    private String partStartDate;
    private String partEndDate;
    private String startDate;
    private String endDate;
    private Dimension screenSize;
    private JFreeChart chart;

    public AuditLoginsChart() {

    }

    /**
     * Adds rootPanel to incomingPanel before any data exists, then builds the whole report
     * synchronously from here. selectedYear is expected to hold at least four characters, since
     * later substrings read indexes 0 through 4.
     */
    public AuditLoginsChart(Master master, JPanel incomingPanel,
            String  selectedYear) {

        jScrollPane1 = new JScrollPane();
        rootPanel = new JPanel();
        rootPanel.setBackground(new java.awt.Color(120, 153, 153));
        this.master = master;
        this.selectedYear = selectedYear;
        dlink = new DataLink(master);

        rootPanel.add(jScrollPane1);

        incomingPanel.add(rootPanel);
        
        //generate report
        generate_report();
    }
    
    public JFreeChart getChart() {

        return chart;

    }
    // Generate the report upon request
    private void generate_report() {

        // Set root layout
        setRootLayout();

        // Swaps each "@" for a space without changing the string length, so the fixed substring
        // positions below still line up.
        selectedYear = selectedYear.replaceAll("@", " ");
        // Setup the title bar
        setup_title_bar();

        // Get todays date
        curDate = today.getTime();


        // Get start year comparison date
        partStartDate = selectedYear.substring(0, 1);

        partEndDate = selectedYear.substring(2, 3);

        startDate = "";
        endDate = "";
        if (partStartDate.equals("9")) {

            startDate = "7-1-19";

        } else {

            startDate = "7-1-20";
        }

        if (partEndDate.equals("9")) {

            endDate = "6-30-19";

        } else {

            endDate = "6-30-20";
        }

        // Example: "0910" gives partStartDate "0" and partEndDate "1", so startDate is
        // "7-1-20"+"09" = "7-1-2009" and endDate is "6-30-20"+"10" = "6-30-2010". For "9900",
        // startDate is "7-1-1999" and endDate is "6-30-2000".
        startDate = startDate + selectedYear.substring(0, 2);
        endDate = endDate + selectedYear.substring(2, 4);
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();


        // Prepare progress box
        progressBox.setTitle("Computing results. Please wait...");
        progressBox.getContentPane().setBackground(
                new java.awt.Color(102, 153, 153));
        progressBox.getContentPane().setLayout(borderLayout4);
        progressBox.setSize(300, 75);
        // Places the 300-pixel-wide dialog so its right edge sits at the horizontal centre of the
        // screen, and its top edge at the vertical centre.
        progressBox.setLocation((screenSize.width / 2) - 300,
                (screenSize.height / 2));
        progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
        progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
        progresslbl.setText("Computing results. Please wait...");
        progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
        progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
        progressBox.setAlwaysOnTop(true);
        progressBox.setVisible(true);

        // Build report
        build_report();

        // Build Chart to go into chart panel
        generateLineChart();

        rootPanel.add(jScrollPane1);
        rootPanel.setVisible(true);
        jScrollPane1.setVisible(true);
    }

    /**
     * Empties every table vector that has been created and asks the table to release its own data.
     * Null checks let this run even if create_table_vector never finished.
     */
    protected void CleanUp() {
        if (myHeaders != null) {
            myHeaders.clear();
        }
        if (myTableVector != null) {
            myTableVector.clear();
        }
        if (columnColors != null) {
            columnColors.clear();
        }
        if (minVector != null) {
            minVector.clear();
        }
        if (maxVector != null) {
            maxVector.clear();
        }
        if (prefVector != null) {
            prefVector.clear();
        }
        if (myTable != null) {
            myTable.CleanUp();
        }
    }

    // Lay out the scroll pane inside the root panel
    public void setRootLayout() {

        javax.swing.GroupLayout jPanel1Layout =
                    new javax.swing.GroupLayout(rootPanel);
        rootPanel.setLayout(jPanel1Layout);
        // Horizontally, the scroll pane is held at 448 pixels, followed by a gap of at least 262
        // pixels that may grow. Vertically, it starts at 455 pixels and may stretch, with a
        // container gap above and a fixed 86-pixel gap below.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().
                addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 448,
                GroupLayout.PREFERRED_SIZE).
                addContainerGap(262, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().addContainerGap().
                addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 455,
                Short.MAX_VALUE).addGap(86, 86, 86)));

    }

    // Setup the title bar
    private void setup_title_bar() {

        // Creates both calendars from the current moment; today is later read by generate_report.
        // HOUR is on the 12-hour clock, and minutes and seconds are not zero-padded.
        dateToday = new java.util.GregorianCalendar();
        today = new java.util.GregorianCalendar();

        time = String.valueOf(dateToday.get(java.util.GregorianCalendar.HOUR));
        time = time + ":" +
                String.valueOf(dateToday.get(java.util.GregorianCalendar.MINUTE));
        time = time + ":" +
                String.valueOf(dateToday.get(java.util.GregorianCalendar.SECOND));
        dateYear = String.valueOf(dateToday.get(java.util.GregorianCalendar.YEAR));
        // Calendar months count from 0, hence the +1. Single-digit months and days get a leading
        // zero, for example March 5 becomes "03/05".
        dateMonth = String.valueOf(
                dateToday.get(java.util.GregorianCalendar.MONTH) + 1);
        if (dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        dateDay = String.valueOf(
                dateToday.get(java.util.GregorianCalendar.DATE));
        if (dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }

        // Assemble date and time for display
        dateCur = dateMonth + "/" + dateDay + "/" + dateYear;


    }

    // Quote a value as an SQL string literal
    private static String quoteLiteral(String value) {

        // Doubles each backslash and each single quote, then wraps the result in single quotes.
        // For example, a'b becomes 'a''b'. This is used for the two date bounds placed into the
        // query text.
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }

    // get version
    private String get_version() {

        String version = "AuditLoginsChart v.12.19.09  TRM";

        return version;

    }

    // Build report with a thread here
    private void build_report() {

        threadOpen = true;
        // The worker thread only runs create_table_vector. Nothing waits on or joins it, so table
        // creation and dialog updates happen off the calling thread.
        sidThread = new Thread() {

            @Override
            public void run() {

                create_table_vector();
            }
        };
        sidThread.start();
    }

    // Generate report headers
    public Vector generate_headers() {

           
        // Column order here must match the order in which create_table_vector adds cells to each
        // row: month label first, then login count.
        myHeaders = new Vector();
        myHeaders.addElement("Month");
        myHeaders.addElement("Number Logins");
        
        return myHeaders;
    }

    // Set column coloring
    public Vector generate_column_colors() {

        // One colour per column, by index: light blue for the month and pale yellow for the count.
        columnColors = new Vector();
        columnColors.addElement(ltBlue);
        columnColors.addElement(yellow);
        

        return columnColors;
    }

    // Set column minimum widths
    public Vector generate_column_min_width() {

        // The three width vectors are indexed by column, like the headers. Minimums are 150/150,
        // maximums 250/200 and preferred widths 240/240.
        minVector = new Vector();
        minVector.add(new Integer(150)); // 0
        minVector.add(new Integer(150)); // 1
        return minVector;
    }

    // Set column maximum widths
    public Vector generate_column_max_width() {

        maxVector = new Vector();
        maxVector.add(new Integer(250)); // 0
        maxVector.add(new Integer(200)); // 1
        return maxVector;
    }

    // Set column preferred widths
    public Vector generate_column_pref_width() {

        prefVector = new Vector();
        prefVector.add(new Integer(240)); // 0
        prefVector.add(new Integer(240)); // 1
        return prefVector;
    }

    // Populate the table vector for display. This routine takes
    // time, so a progress bar will be put up to let the user know
    // something is happening.
    public void create_table_vector() {

        // Begin loading data into vector
        myTableVector = new Vector();

        // Query database to get the information to populate vector
        String QueryStr = "select case date_part('month', audate) " +
                "WHEN '1.0' THEN '21.0' " +
                "WHEN '2.0' THEN '22.0' " +
                "WHEN '3.0' THEN '23.0' " +
                "WHEN '4.0' THEN '24.0' " +
                "WHEN '5.0' THEN '25.0' " +
                "WHEN '6.0' THEN '26.0' " +
                "ELSE date_part('month', audate) " +
                "END as month, " +
                "count(aulogin) as numlogin " +
                "from audit  " +
                "where auprog_cat='Web' and auprog_name='JPWeb' " +
                "and audate >= " + quoteLiteral(startDate) + " and audate <= " + quoteLiteral(endDate) + " " +
                "and aumessage LIKE '%successfully%' " +
                "group by month " +
                "order by month";

        // Writes the full query text to standard output on each run.
        System.out.println("QUERY : " + QueryStr);

        int count;

        try {

            ResultSet rs = dlink.executeQuery(QueryStr, false);
            // Moving to the last row and reading its row number gives the row count, which becomes
            // the progress bar maximum. The cursor is then moved back to the first row.
            rs.last();
            int totalCount = rs.getRow();
            rs.first();
            String actual_month;
            int month;
            int numlogin;

            // With no matching rows the loop is skipped, and the table is still created with zero
            // rows.
            if ((rs != null) && (rs.first())) {

                jProgressBar1.setMaximum(totalCount);
                jProgressBar1.setValue(0);
                count = 0;

                do {

                    progresslbl.setText("Processing " + count + " of " + totalCount);
                    jProgressBar1.setValue(count);
                    // Paints the dialog directly, so the label and bar change while this loop
                    // holds the thread. The label counts from 0, so it shows "Processing 0 of N"
                    // for the first row.
                    progressBox.paint(progressBox.getGraphics());
                    Vector tempRow = new Vector(1, 1);

                    numlogin = rs.getInt("numlogin");
                    // The month column comes back as the CASE result, and is read as an int to
                    // feed the switch below.
                    month = rs.getInt("month");
                    
                    actual_month = "";
                    
                    switch(month) {
                        
                        case 7:
                        
                            // Months 7–12 are labelled with the first two-digit year and months
                            // 21–26 with the second. For "0910", month 7 gives "Jul 09" and month
                            // 21 gives "Jan 10". Any other value keeps an empty label.
                            actual_month = "Jul " + selectedYear.substring(0, 2);
                            break;
                            
                        case 8:
                        
                            actual_month = "Aug " + selectedYear.substring(0, 2);
                            break;    
                        
                        case 9:
                        
                            actual_month = "Sep " + selectedYear.substring(0, 2);
                            break;
                            
                        case 10:
                        
                            actual_month = "Oct " + selectedYear.substring(0, 2);
                            break;    
                        
                        case 11:
                        
                            actual_month = "Nov " + selectedYear.substring(0, 2);
                            break;
                            
                        case 12:
                        
                            actual_month = "Dec " + selectedYear.substring(0, 2);
                            break;
                        
                        case 21:
                        
                            actual_month = "Jan " + selectedYear.substring(2, 4);
                            break;
                            
                        case 22:
                        
                            actual_month = "Feb " + selectedYear.substring(2, 4);
                            break;    
                        
                        case 23:
                        
                            actual_month = "Mar " + selectedYear.substring(2, 4);
                            break;
                            
                        case 24:
                        
                            actual_month = "Apr " + selectedYear.substring(2, 4);
                            break;    
                        
                        case 25:
                        
                            actual_month = "May " + selectedYear.substring(2, 4);
                            break;
                            
                        case 26:
                        
                            actual_month = "Jun " + selectedYear.substring(2, 4);
                            break;    
                        
                        default:
                        
                            break;
                    }

                    
                    tempRow.add(actual_month);
                    tempRow.add(new Integer(numlogin));
                    myTableVector.add(tempRow);
                    count++;

                } while (rs.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the dialog is hidden even when the query throws. In that
        // case the table is built from whatever rows were read.
        progressBox.setVisible(false);
        rootPanel.repaint();

        // Create Table    
        myTable = new CustomTable(generate_headers(), generate_column_colors(),
                myTableVector, jScrollPane1,
                generate_column_min_width(),
                generate_column_max_width(),
                generate_column_pref_width(),
                true, false, master);

        // Build table
        myTable.create_table();
    }

    
    // Generate the line chart for the reports
    public void generateLineChart() {

        screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

        // Set width and height        
        rootPanel.setSize(screenSize.width, screenSize.height - 35);

        // Query database to get the information to populate vector
        String QueryStr = "select case date_part('month', audate) " +
                "WHEN '1.0' THEN '21.0' " +
                "WHEN '2.0' THEN '22.0' " +
                "WHEN '3.0' THEN '23.0' " +
                "WHEN '4.0' THEN '24.0' " +
                "WHEN '5.0' THEN '25.0' " +
                "WHEN '6.0' THEN '26.0' " +
                "ELSE date_part('month', audate) " +
                "END as month, " +
                "count(aulogin) as numlogin " +
                "from audit  " +
                "where auprog_cat='Web' and auprog_name='JPWeb' " +
                "and audate >= " + quoteLiteral(startDate) + " and audate <= " + quoteLiteral(endDate) + " " +
                "and aumessage LIKE '%successfully%' " +
                "group by month " +
                "order by month";

        
        System.out.println("QUERY : " + QueryStr);
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        int numlogin;
        int month;
        String actual_month;
        try {

            ResultSet rs = dlink.executeQuery(QueryStr, false);

            if ((rs != null) && (rs.first())) {

                do {

                    numlogin = rs.getInt("numlogin");
                    month = rs.getInt("month");
                    
                    actual_month = "";
                    
                    switch(month) {
                        
                        case 7:
                        
                            actual_month = "Jul";
                            break;
                            
                        case 8:
                        
                            actual_month = "Aug";
                            break;    
                        
                        case 9:
                        
                            actual_month = "Sep";
                            break;
                            
                        case 10:
                        
                            actual_month = "Oct";
                            break;    
                        
                        case 11:
                        
                            actual_month = "Nov";
                            break;
                            
                        case 12:
                        
                            actual_month = "Dec";
                            break;
                        
                        case 21:
                        
                            actual_month = "Jan";
                            break;
                            
                        case 22:
                        
                            actual_month = "Feb";
                            break;    
                        
                        case 23:
                        
                            actual_month = "Mar";
                            break;
                            
                        case 24:
                        
                            actual_month = "Apr";
                            break;    
                        
                        case 25:
                        
                            actual_month = "May";
                            break;
                            
                        case 26:
                        
                            actual_month = "Jun";
                            break;    
                        
                        default:
                        
                            break;
                    }
              
                    // The row key is the year string and the column key is the month abbreviation.
                    // If two rows produce the same key, such as unmapped months all sharing "",
                    // the later value replaces the earlier one.
                    dataset.setValue(numlogin, selectedYear, actual_month);

                } while (rs.next());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // For "0910" the subtitle reads "July 09 to June 10". It becomes the second line of the
        // chart title.
        String subtitle = "July " + selectedYear.substring(0, 2) + " to June " + selectedYear.substring(2, 4);
        chart = ChartFactory.createLineChart(
                "Parent Command Center Web Hits Report\n" + subtitle, "Months", "Count",
                dataset, PlotOrientation.VERTICAL, false, true, false);

        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        // ChartFactory.createLineChart installs a LineAndShapeRenderer, so this cast matches the
        // chart just created. Turning shapes on draws a filled marker at each monthly point.
        LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
        renderer.setShapesVisible(true);
        renderer.setShapesFilled(true);

    }

    /**
     * Returns the cell value itself as the rendering component. Every cell it renders must
     * therefore already hold a JComponent, or the cast throws ClassCastException.
     */
    class SWSJComponentCellRenderer implements TableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {

            return (JComponent) value;
        }
    }

    /**
     * Releases the report's table data when the window closes, by delegating to CleanUp.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {

        CleanUp();
    }

    // Allows this class to be run on its own
    public static void main(String[] args) {

        // Runs on the event dispatch thread using the empty constructor. That constructor sets no
        // panel, year or data link, so no report is built.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {

                new AuditLoginsChart();

            }
        });
    }
}
