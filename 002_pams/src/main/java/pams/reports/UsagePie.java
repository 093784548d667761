/*
 * Builds a login-usage report for the current school year in the caller's panel: a two-column
 * table and a pie chart. Each user who logged in successfully to the web program since the
 * school-year start is placed in a bucket by how recently they last logged in, and users are
 * counted per bucket. The constructor sets the three 30-day cutoffs and the school-year start,
 * shows a progress dialog, then starts a background thread that runs the query and builds the
 * table. The calling thread then runs the same query itself to build the chart. Both queries read
 * the cutoff fields, so those must be set before build_report or generatePieChart runs.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

import pams.Master;
import pams.misc.DataLink;

public class UsagePie {
	private DataLink dlink = null;
	private JPanel rootPanel = null;
	private JScrollPane jScrollPane1 = null;
	private CustomTable myTable = null;
	private Vector myHeaders = null;
	private Vector myTableVector = null;
	private Vector columnColors = null; 
	private Vector minVector = null;
	private Vector maxVector = null;
	private Vector prefVector = null;
	/**
	 * Cutoffs at 30, 60 and 90 days before construction time; they bound the CASE buckets in both
	 * queries.
	 */
	private Date thirtyDaysAgo;
	private Date sixtyDaysAgo;
	private Date ninetyDaysAgo;
	/**
	 * Text of the form "<schoolYear>-7-1", used as the lower bound on audate in both queries.
	 */
	private String startSchoolYear;
	private Master master = null;
	private int schoolYear;
			
	private JDialog     progressBox = new JDialog();
	private JLabel    progresslbl = new JLabel();
	private JProgressBar jProgressBar1 = new JProgressBar();
	private BorderLayout borderLayout4 = new BorderLayout();
	  
	private Thread sidThread = null;
	private boolean threadOpen = true;
	private GregorianCalendar dateToday;
	private String time;
	private String dateYear; 
	private String dateMonth;
	private String dateDay;
	private String dateCur;
	private Color yellow = new Color(250, 251, 206);
	private Color ltBlue = new Color(204, 255, 255);
	private JFreeChart chart;

	
	/**
	 * Leaves every field null or default and runs no query, so getChart returns null on such an
	 * instance.
	 */
	public UsagePie() {
	}

	
	/**
	 * rootPanel and jScrollPane1 must exist before setRootLayout, which lays them out, and master
	 * must be set before build_report, whose thread passes it to CustomTable.
	 */
	public UsagePie(Master master, JPanel incomingPanel) {
		dlink = new DataLink(master);
		jScrollPane1 = new JScrollPane();
		
		rootPanel = new JPanel();
		rootPanel.setBackground(new Color(120,153,153));
		rootPanel.add(jScrollPane1);
		incomingPanel.add(rootPanel);
		setup_title_bar();
		setRootLayout();

		this.master = master;
		
		Calendar today = new GregorianCalendar();
		// todayMonth is the current month, 1 to 12; from September on schoolYear is the current
		// calendar year, otherwise the previous one.
		int todayMonth = today.get(Calendar.MONTH) + 1;
		int todayYear = today.get(Calendar.YEAR);
		// Each add moves the same calendar back another 30 days, so the three dates fall 30, 60
		// and 90 days before today.
		today.add(Calendar.DAY_OF_MONTH, -30);
		thirtyDaysAgo = today.getTime();
		today.add(Calendar.DAY_OF_MONTH, -30);
		sixtyDaysAgo = today.getTime();
		today.add(Calendar.DAY_OF_MONTH, -30);
		ninetyDaysAgo = today.getTime();
		System.out.println("30 : " + thirtyDaysAgo);
		System.out.println("60 : " + sixtyDaysAgo);
		System.out.println("90 : " + ninetyDaysAgo);
		System.out.println("TODAY YEAR : " + todayYear);
		schoolYear = 0;
		// For example, todayMonth 3 and todayYear Y give schoolYear Y-1, while todayMonth 10 gives
		// Y.
		if( todayMonth >= 9 ){
			schoolYear = todayYear;
		}else{
			schoolYear = (todayYear - 1);
		}
		startSchoolYear = schoolYear + "-7-1";
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		progressBox.setTitle("Computing results. Please wait...");
		progressBox.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
		progressBox.getContentPane().setLayout(borderLayout4);
		progressBox.setSize(300, 75);
		// Centers the dialog vertically and places it 350 px left of the screen's horizontal
		// midpoint.
		progressBox.setLocation(screenSize.width/2-350, screenSize.height/2);
		progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
		progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
		progresslbl.setText("Computing results. Please wait...");
		progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
		progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
		progressBox.setAlwaysOnTop(true);
		// The dialog is shown before build_report so the worker thread can update its label and
		// bar.
		progressBox.setVisible(true);
		// build_report returns as soon as the thread starts, so the chart query runs at the same
		// time as the table query. The chart does not use the table's rows.
		build_report();
		generatePieChart();
		rootPanel.add(jScrollPane1);
		rootPanel.setVisible(true);
	}//constructor
	
	/**
	 * Each vector is checked for null because the generate_ methods and create_table_vector may
	 * not have run yet.
	 */
	protected void CleanUp(){
		if (myHeaders!= null){ myHeaders.clear();}
		if (myTableVector!= null){ myTableVector.clear();}
		if (columnColors!= null){columnColors.clear();}
		if (minVector != null){minVector.clear();}
		if (maxVector != null){maxVector.clear();}
		if (prefVector != null){prefVector.clear();}
		if (myTable != null){myTable.CleanUp();}
	}

	/**
	 * Set only by generatePieChart, so the result is null until that method has run.
	 */
	public JFreeChart getChart() {
		return chart;
	}

	
	/**
	 * The scroll pane keeps a preferred width of 448, with a right gap that can grow from 262.
	 * Vertically it starts at 435 and can stretch, with a fixed 86 px gap below it.
	 */
	public void setRootLayout() {
		GroupLayout jPanel1Layout = new GroupLayout(rootPanel);
		rootPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
				.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 448, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(262, Short.MAX_VALUE))
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
				.addGap(86, 86, 86))
		);
	}
	
	/**
	 * Only month and day are zero-padded, so month 3 becomes "03". HOUR is the 12-hour clock, and
	 * minutes and seconds stay unpadded.
	 */
	private void setup_title_bar(){
		dateToday = new GregorianCalendar();
		time = String.valueOf(dateToday.get(Calendar.HOUR));
		time += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
		time += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
			
		dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
		if (dateMonth.length() < 2) {
			dateMonth = "0" + dateMonth;
		}
		dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
		if (dateDay.length() < 2) {
			dateDay = "0" + dateDay;
		}
			
		dateCur = dateMonth + "/" + dateDay + "/" + dateYear;
	}//setup_title_bar
		
	private String get_version(){
		String version = "UsagePieTest v03.06.09 XYZ";
		return version;
	}//get_version
	
	/**
	 * Produces the text that the queries compare with audate, using the default time zone.
	 */
	private String sqlDate(Date d){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}//sqlDate
	
	/**
	 * Runs create_table_vector on a new thread so the constructor can go on to build the chart.
	 */
	private void build_report(){
		threadOpen = true;
		sidThread = new Thread(){
			public void run(){
				create_table_vector();
			}
		};
		sidThread.start();
	}//build_report

	public Vector generate_headers(){
		myHeaders = new Vector();
		myHeaders.addElement("Last Login");
		myHeaders.addElement("Num Logins");
		return myHeaders;
	}
	
	public Vector generate_column_colors(){
		columnColors = new Vector();
		columnColors.addElement(ltBlue);
		columnColors.addElement(yellow);
		return columnColors;
	}//generate_column_colors
	
	/**
	 * The width vectors are passed to CustomTable in the order min, max, pref.
	 */
	public Vector generate_column_min_width(){
		minVector = new Vector();
		minVector.add(new Integer(60));
		minVector.add(new Integer(150));
		minVector.add(new Integer(45));
		minVector.add(new Integer(45));
		return minVector;
	}//generate_column_min_width
	
	public Vector generate_column_max_width(){
		maxVector = new Vector();
		maxVector.add(new Integer(250));
		maxVector.add(new Integer(250));
		maxVector.add(new Integer(130));
		maxVector.add(new Integer(130));
		return maxVector;
	}
	public Vector generate_column_pref_width(){
		prefVector = new Vector();
		prefVector.add(new Integer(230));
		prefVector.add(new Integer(230));
		prefVector.add(new Integer(80));
		prefVector.add(new Integer(80));
		return prefVector;
	}
	/**
	 * The inner query takes each login's latest successful web login since startSchoolYear. The
	 * CASE gives it the first label whose cutoff it meets, and the outer query counts distinct
	 * logins per label. For example, a latest login 45 days ago fails the 30-day test and passes
	 * the 60-day one, so it counts under "Last 60 Days".
	 */
	public void create_table_vector(){
		myTableVector = new Vector();
	    String QueryStr = "select sub.audate, count(distinct sub.aulogin) as aulogin "+
	    		"from (select aulogin, case WHEN max(audate) >= '"+sqlDate(thirtyDaysAgo)+"' THEN 'Last 30 Days' "+
	    		"WHEN max(audate) >= '"+sqlDate(sixtyDaysAgo)+"' THEN 'Last 60 Days' "+
	    		"WHEN max(audate) >= '"+sqlDate(ninetyDaysAgo)+"' THEN 'Last 90 Days' "+
	    		"WHEN max(audate) < '"+sqlDate(ninetyDaysAgo)+"' THEN 'More than 90 Days Ago' "+
	    		"END as audate "+
                "from audit where audate >= '"+startSchoolYear+"'"+
                " and auprog_cat = 'Web' and auprog_name = 'JPWeb' and aumessage = 'Logged in successfully.'"+ 
                " group by aulogin) sub group by audate";
	    System.out.print(QueryStr+"\n");
	    try {
	    	ResultSet rs = dlink.executeQuery(QueryStr, false);
			// Moving to the last row and reading its number gives the row count for the progress
			// bar's maximum; this needs a scrollable result set.
			rs.last();
			int totalCount = rs.getRow();
			rs.first();
			if (rs != null) {
				if (rs.first()) {
					jProgressBar1.setMaximum(totalCount);
					jProgressBar1.setValue(0);
					int count = 0;
					String audate;
					do {
						progresslbl.setText("Processing " + count + " of " + totalCount);
						jProgressBar1.setValue(count);
						// Paints the dialog directly from the worker thread so the progress is
						// drawn while the loop runs.
						progressBox.paint(progressBox.getGraphics()); 
						Vector tempRow = new Vector(1, 1);
						// String.valueOf turns a null column into "null", which is then replaced
						// by "&nbsp" so the cell is never empty.
						audate = String.valueOf(rs.getString("audate")).trim();
							if (audate.equals("null"))
								audate = "&nbsp";
						String aulogin = rs.getString("aulogin");
						tempRow.add(audate);
						tempRow.add(aulogin);
						myTableVector.add(tempRow);
						count++;
					} while (rs.next());
					}
		        }
		}catch(Exception e){
			e.printStackTrace();
		}
	    // Hides the dialog after the query whether or not it succeeded.
	    progressBox.setVisible(false);
	    rootPanel.repaint();
	    myTable = new CustomTable(generate_headers(),generate_column_colors(),
	    		myTableVector,jScrollPane1,generate_column_min_width(),generate_column_max_width(),
	    		generate_column_pref_width(),true, false,master);
	    myTable.create_table();		
	}//create_table_vector
	
	public void generatePieChart(){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Sizes the panel to the full screen, less 35 px of height.
		rootPanel.setSize(screenSize.width, screenSize.height-35);

		Calendar today = new GregorianCalendar();
		
		today.getTime();
		// Joins the last two digits of the two years; schoolYear 2023 gives "23" + "24" = "2324".
		String wholeSchoolYear = String.valueOf(schoolYear).substring(2,4) 
				+ String.valueOf(schoolYear + 1).substring(2,4);
	    DefaultPieDataset dataset = new DefaultPieDataset();
	    String QueryStr = "select sub.audate, count(distinct sub.aulogin) as aulogin "+
    		"from (select aulogin, case WHEN max(audate) >= '"+sqlDate(thirtyDaysAgo)+"' THEN 'Last 30 Days' "+
    		"WHEN max(audate) >= '"+sqlDate(sixtyDaysAgo)+"' THEN 'Last 60 Days' "+
    		"WHEN max(audate) >= '"+sqlDate(ninetyDaysAgo)+"' THEN 'Last 90 Days' "+
    		"WHEN max(audate) < '"+sqlDate(ninetyDaysAgo)+"' THEN 'More than 90 Days Ago' "+
    		"END as audate   "+
            "from audit where audate >= '"+startSchoolYear+"'"+
            " and auprog_cat = 'Web' and auprog_name = 'JPWeb' and aumessage = 'Logged in successfully.'"+ 
            " group by aulogin) sub group by audate";  
	    System.out.print(QueryStr);
	    int total = 0;
	    try {
	    	ResultSet rs = dlink.executeQuery(QueryStr, false);
			if (rs != null) {
				if (rs.first()) {
					do{
						// Same null handling as the table, so a null bucket becomes a slice named
						// "&nbsp".
						String audate = String.valueOf(rs.getString("audate")).trim();
							if (audate.equals("null"))
								audate = "&nbsp";
						int aulogin = rs.getInt("aulogin");
						// Each login falls in only one bucket, so the sum is the number of
						// distinct logins that logged in since startSchoolYear.
						total += aulogin;
						// Each label becomes one slice, and a repeated label would replace its
						// earlier value.
						dataset.setValue(audate,aulogin);
					}while(rs.next());
				}
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
		String subtitle = "For " + wholeSchoolYear + " School Year Only"+"\n Total Logins: "+total;
		String chartTitle = "Parent Command Center Login Usage Report"+ "\n"+subtitle;
	    // The three flags turn on the legend and tooltips and turn off URLs.
	    chart = ChartFactory.createPieChart(chartTitle, dataset, true, true, false);
	    PiePlot plot = (PiePlot) chart.getPlot();
		// Each slice label shows its count and its share, so 12 of 48 reads "12 (25%)".
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{1} ({2})"));
	}//generatePieChart
	
}//class UsagePie
