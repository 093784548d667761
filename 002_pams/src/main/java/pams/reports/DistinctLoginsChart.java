/*
 * Counts, for each month of a July-to-June year, how many distinct logins have audit rows for the
 * Web program 'JPWeb' whose message contains "successfully", and shows the counts both as a table
 * and as a line chart. The constructor adds a panel to the caller's panel and runs
 * generate_report, which derives the date range from the year string into shared fields. It then
 * shows a progress dialog and starts a worker thread that builds the table, while the calling
 * thread builds the chart. Both paths run the same query and turn its month numbers into labels,
 * and the worker hides the dialog when the table is done.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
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

public class DistinctLoginsChart
{
 // Database connection.
 private DataLink dlink = null;
 private JPanel rootPanel;
 private JScrollPane jScrollPane1;
 /**
  * Built at the end of create_table_vector from the vectors below, so it stays null until the
  * worker thread finishes.
  */
 private CustomTable myTable = null;
 private Vector myHeaders = null;
 /**
  * Each element is a two-item row: a month label such as "Feb 10" and an Integer count.
  */
 private Vector myTableVector = null;
 /**
  * The column colour and width vectors are kept in fields so CleanUp can clear them after the
  * table is built.
  */
 private Vector columnColors = null;
 private Vector minVector = null;
 private Vector maxVector = null;
 private Vector prefVector = null;
 private Master master;

 private JDialog progressBox = new JDialog();
 private JLabel progresslbl = new JLabel();
 private JProgressBar jProgressBar1 = new JProgressBar();
 private BorderLayout borderLayout4 = new BorderLayout();
 /**
  * Worker that runs create_table_vector, so the table query runs while generateLineChart runs on
  * the calling thread.
  */
 private Thread sidThread = null;
 private boolean threadOpen = true;
 
 // title bar variables
 private GregorianCalendar dateToday;
 private String time;
 private String dateYear;
 private String dateMonth;
 private String dateDay;
 private String dateCur;

 private Color yellow = new Color(250,251,206);
 private Color ltBlue = new Color(204,255,255);

 /**
  * Year pair string whose first two characters are the July year and whose characters three and
  * four are the June year, for example "0910".
  */
 private String selectedYear;
 
 private Calendar today;
 private Date curDate;
 private String partStartDate;
 private String partEndDate;
 private String startDate;
 private String endDate;

 // screen resizing
 private Dimension screenSize;
 
 private JFreeChart chart=null;

// default constructor
 public DistinctLoginsChart() {
	 
 }
 
 /**
  * Builds the whole report at once: when this returns, the chart is set and the table worker has
  * been started.
  */
 public DistinctLoginsChart(Master master, JPanel incomingPanel, String selectedYear) {
 // open a DataLink connection.
 dlink = new DataLink(master);

 this.jScrollPane1 = new JScrollPane();
 this.rootPanel = new JPanel();
 rootPanel.setBackground(new Color(120,153,153));

 this.master=master;
 this.selectedYear=selectedYear;
 
 rootPanel.add(this.jScrollPane1);

 // Add it to the main panel
 incomingPanel.add(rootPanel);
 
 // Generate the report
 generate_report();
 }
 
 /**
  * Set by generateLineChart during construction; the no-argument constructor never builds it, so
  * it stays null there.
  */
 public JFreeChart getChart() {
	 return chart;
 }
 
 /**
  * The order matters: setup_title_bar must run first because it creates today, which is read
  * below.
  */
 private int generate_report() {
	 // Set up the title bar
	 setup_title_bar();
	 
	 // Set up the display
	 setRootLayout();
	 
	 // Any '@' becomes a space before the fixed-position substrings below are taken.
	 selectedYear = selectedYear.replaceAll("@", " ");
	 // GET START AND END DATES
	 curDate = today.getTime();
	 // Only the first digit of each year is checked to choose the century. For example, "0910"
	 // gives "7-1-2009" and "6-30-2010", and "9900" gives "7-1-1999" and "6-30-2000".
	 partStartDate=selectedYear.substring(0,1);
	 partEndDate=selectedYear.substring(2,3);
	 startDate="";
	 endDate="";
	 if(partStartDate.equals("9")) {
		 startDate="7-1-19";
	 } else {
		 startDate = "7-1-20";
	 }
	 if(partEndDate.equals("9")) {
		 endDate="6-30-19";
	 } else {
		 endDate = "6-30-20";
	 }
	 startDate+=selectedYear.substring(0,2);
	 endDate+=selectedYear.substring(2,4);
	 
	 // Get the screen size and place the progressBox at the center.
	 screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	 // Set up the progress box.
	 progressBox.setTitle("Computing results. Please wait...");
	 progressBox.getContentPane().setBackground(new Color(102,153,153));
	 progressBox.getContentPane().setLayout( borderLayout4 );
	 progressBox.setSize(300, 75);
	 progressBox.setLocation(screenSize.width/2 - 300, screenSize.height/2 );
	 progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
	 progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
	 progresslbl.setText("Computing results. Please wait...");
	 progressBox.getContentPane().add( progresslbl, BorderLayout.CENTER );
	 progressBox.getContentPane().add( jProgressBar1, BorderLayout.SOUTH);
	 progressBox.setAlwaysOnTop(true);
	 // The dialog stays up until create_table_vector hides it at the end of the worker thread.
	 progressBox.setVisible(true);
	 
	 // Build the report
	 build_report();
	 generateLineChart();
	 rootPanel.add(jScrollPane1);
	 rootPanel.setVisible(true);
	 jScrollPane1.setVisible(true);

	 return 0;
 }

 /**
  * Empties the row and column vectors and passes the call on to the table, if one was built.
  */
 protected void CleanUp() {
	 if (myHeaders != null ) myHeaders.clear();
	 if (myTableVector != null) myTableVector.clear();
	 if (columnColors != null) columnColors.clear();
	 if (minVector != null) minVector.clear();
	 if (maxVector != null) maxVector.clear();
	 if (prefVector != null) prefVector.clear();
	 if (myTable != null) myTable.CleanUp();
 }

 /**
  * The scroll pane is 448 wide with a flexible gap of up to 262 to its right. Vertically it starts
  * at 455 high, can stretch, and keeps 86 below it.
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
	     .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
	     .addGap(86, 86, 86))
	 );
	 }

 private void setup_title_bar() {
	// title bar stuff
	dateToday = new GregorianCalendar();
	today = new GregorianCalendar();
	// HOUR is the 12-hour field, and the time parts are not zero-padded, unlike the month and day
	// below.
	time = String.valueOf( dateToday.get( dateToday.HOUR ));
	time += ":" + String.valueOf( dateToday.get( dateToday.MINUTE ));
	time += ":" + String.valueOf( dateToday.get( dateToday.SECOND ));

	dateYear = String.valueOf( dateToday.get( dateToday.YEAR));
	// Calendar months start at 0, hence the +1. A month of 3 and a day of 5 become "03" and "05"
	// after padding.
	dateMonth = String.valueOf( dateToday.get( dateToday.MONTH ) + 1);

	if (dateMonth.length() < 2 )
	 dateMonth = "0" + dateMonth;

	dateDay = String.valueOf( dateToday.get( dateToday.DAY_OF_MONTH ));

	if (dateDay.length() < 2 )
	 dateDay = "0" + dateDay;

	dateCur = dateMonth + "/" + dateDay + "/" + dateYear;
	}

 private String get_version() {
	String version ="DistinctLoginsChart v.12.18.09  ABC";
	return version;
	}

 private void build_report() {
	 threadOpen = true;
	 sidThread = new Thread() {
		 public void run () {
			 create_table_vector();
		 }
	 };

	 sidThread.start();
 }

 public Vector generate_headers() {
	 myHeaders = new Vector();
	 myHeaders.addElement( "Month" );
	 myHeaders.addElement( "Number Logins");
	 return(myHeaders);
	 }

 public Vector generate_column_colors() {
	 columnColors = new Vector();
	 columnColors.addElement(ltBlue); // for data in Column #1
	 columnColors.addElement(yellow); // for data in Column #2
	 return(columnColors);
	 }

 public Vector generate_column_min_width() {
	 minVector = new Vector();
	 minVector.add(new Integer(150));
	 minVector.add(new Integer(150));
	 return(minVector);
	 }

 public Vector generate_column_max_width() {
	 maxVector = new Vector();
	 maxVector.add(new Integer(250));
	 maxVector.add(new Integer(200));
	 return(maxVector);
	 }

 public Vector generate_column_pref_width() {
	 prefVector = new Vector();
	 prefVector.add(new Integer(240));
	 prefVector.add(new Integer(240));
	 return(prefVector);
	 }

 /**
  * Runs on the worker thread. It fills myTableVector from the query, then builds and draws the
  * table even when no rows came back.
  */
 public void create_table_vector() {
	 ResultSet rs;

	 myTableVector = new Vector ();

	 // SQL STATEMENT
	 // January to June are mapped to 21-26 so they sort after July to December
	 String QueryStr=
	 "select count(DISTINCT sub.numlogin) as numlogin, sub.month as month "
		 +"from("
		 +"  select "
		 +"  case date_part('month', audate) "
		 +" WHEN '1.0' THEN '21.0' " 
		 +" WHEN '2.0' THEN '22.0' " 
		 +" WHEN '3.0' THEN '23.0' " 
		 +" WHEN '4.0' THEN '24.0' " 
		 +" WHEN '5.0' THEN '25.0' " 
		 +" WHEN '6.0' THEN '26.0' " 
		 +" ELSE "
		 +" date_part('month', audate) "
		 +" END as month, "
		 +" aulogin as numlogin "
		 +" from audit  "
		 +" where auprog_cat='Web' and auprog_name='JPWeb'  "
		 +" and audate >= '"+startDate+"' and audate <= '"+endDate+"' "
		 +"and aumessage LIKE '%successfully%' "
		 +" group by aulogin, month "
		 +" order by aulogin, month "
		 +" ) sub  "
		 +" group by sub.month "
		 +" order by sub.month";

	 System.out.println("QUERY : "+QueryStr);

	 try {
	 rs = dlink.executeQuery( QueryStr, false ) ;
	 // Moving to the last row makes getRow return the row count, which becomes the progress bar
	 // maximum. The cursor then goes back to the first row.
	 rs.last();
	 int totalCount = rs.getRow();
	 rs.first();

	 // rs.first() is false on an empty result, so the loop is skipped and the table gets an empty
	 // vector.
	 if ( rs != null && rs.first() ) {
		  jProgressBar1.setMaximum(totalCount);
		  jProgressBar1.setValue(0);
		  int count = 0;
		  // start filling the table with data
		   do {
			progresslbl.setText("Processing "+count +" of "+ totalCount);
			jProgressBar1.setValue(count);
			// Paints the dialog directly with its current graphics so the label and bar change
			// while this loop runs.
			progressBox.paint(progressBox.getGraphics());
			Vector tempRow= new Vector(1,1);
			int numlogin=rs.getInt( "numlogin" );
			int month=rs.getInt("month");
			String actual_month="";
			// Months 7 to 12 take the first year of the pair and 21 to 26 (January to June) take
			// the second. For example, with "0910", month 22 becomes "Feb 10". Any other value
			// leaves the label empty.
			switch(month){
				case 7: 
					actual_month="Jul " + selectedYear.substring(0,2);
					break;
				case 8: 
					actual_month="Aug " + selectedYear.substring(0,2);
					break;
				case 9: 
					actual_month="Sep " + selectedYear.substring(0,2);
					break;
				case 10: 
					actual_month="Oct " + selectedYear.substring(0,2);
					break;
				case 11: 
					actual_month="Nov " + selectedYear.substring(0,2);
					break;
				case 12: 
					actual_month="Dec " + selectedYear.substring(0,2);
					break;
				case 21: 
					actual_month="Jan " + selectedYear.substring(2,4);
					break;
				case 22: 
					actual_month="Feb " + selectedYear.substring(2,4);
					break;
				case 23: 
					actual_month="Mar " + selectedYear.substring(2,4);
					break;
				case 24: 
					actual_month="Apr " + selectedYear.substring(2,4);
					break;
				case 25: 
					actual_month="May " + selectedYear.substring(2,4);
					break;
				case 26: 
					actual_month="Jun " + selectedYear.substring(2,4);
					break;
			}
			tempRow.add(actual_month);
			tempRow.add(new Integer(numlogin));
			myTableVector.add(tempRow);
		    count++;
		   } while (rs.next());
		  }

   }

  catch ( Exception e )  {
	 e.printStackTrace();
	 }

	 // Stop showing the progress box
	 progressBox.setVisible(false);
	 rootPanel.repaint();
	 myTable = new CustomTable( generate_headers(),
				    generate_column_colors(),
				    myTableVector, jScrollPane1,
				    generate_column_min_width(),
				    generate_column_max_width(),
				    generate_column_pref_width(),
				    true,false, master);

	 // After we fill the table with relevant data, we set it to be drawn
	 myTable.create_table();
	 }
 
 /**
  * Uses the same query as create_table_vector, but labels the months with short names only,
  * because the subtitle already carries the years.
  */
 public void generateLineChart() {
	 // 1. get resolution
	 screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
	 // 2. resize panels
	 rootPanel.setSize(screenSize.width, screenSize.height-35);
		
	 // 3. make db call for # login and month
	 String QueryStr=
	 "select count(DISTINCT sub.numlogin) as numlogin, sub.month as month "
		 +"from("
		 +"  select "
		 +"  case date_part('month', audate) "
		 +" WHEN '1.0' THEN '21.0' " 
		 +" WHEN '2.0' THEN '22.0' " 
		 +" WHEN '3.0' THEN '23.0' " 
		 +" WHEN '4.0' THEN '24.0' " 
		 +" WHEN '5.0' THEN '25.0' " 
		 +" WHEN '6.0' THEN '26.0' " 
		 +" ELSE "
		 +" date_part('month', audate) "
		 +" END as month, "
		 +" aulogin as numlogin "
		 +" from audit  "
		 +" where auprog_cat='Web' and auprog_name='JPWeb'  "
		 +" and audate >= '"+startDate+"' and audate <= '"+endDate+"' "
		 +"and aumessage LIKE '%successfully%' "
		 +" group by aulogin, month "
		 +" order by aulogin, month "
		 +" ) sub  "
		 +" group by sub.month "
		 +" order by sub.month";
		
		System.out.println("QUERY : "+QueryStr);
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		 try {
				 ResultSet rs = dlink.executeQuery( QueryStr, false );
					if ( rs !=null ) {
						if(rs.first()) {
							do
				           {
				           		int numlogin = rs.getInt("numlogin");
				           		int month = rs.getInt("month");
				           		String actual_month="";
				       			switch(month){
				       				case 7: 
				       					actual_month="Jul";
				       					break;
				       				case 8: 
				       					actual_month="Aug";
				       					break;
				       				case 9: 
				       					actual_month="Sep";
				       					break;
				       				case 10: 
				       					actual_month="Oct";
				       					break;
				       				case 11: 
				       					actual_month="Nov";
				       					break;
				       				case 12: 
				       					actual_month="Dec";
				       					break;
				       				case 21: 
				       					actual_month="Jan";
				       					break;
				       				case 22: 
				       					actual_month="Feb";
				       					break;
				       				case 23: 
				       					actual_month="Mar";
				       					break;
				       				case 24: 
				       					actual_month="Apr";
				       					break;
				       				case 25: 
				       					actual_month="May";
				       					break;
				       				case 26: 
				       					actual_month="Jun";
				       					break;
				       			}
				         		// All points go into one series keyed by selectedYear. The query
				         		// orders rows by the remapped month, so the categories are added
				         		// in July-to-June order.
				         		dataset.setValue(numlogin, selectedYear, actual_month);
				           } while (rs.next());   // End of while
						}
					}
				} catch ( Exception e )  {
					 e.printStackTrace();
				}
		 
		  
	 // For example, "0910" gives "July 09 to June 10".
	 String subtitle = "July "+ selectedYear.substring(0,2) +" to June "+ selectedYear.substring(2,4);
	 
	 // The flags turn off the legend, turn on tooltips and turn off URLs. The chart is created
	 // even when the dataset is empty after a failed query.
	 chart = ChartFactory.createLineChart("Parent Command Center Distinct Web User Hits Report\n"+subtitle, "Months", "Count", dataset, 
			  PlotOrientation.VERTICAL, false, true, false);
	 
	 CategoryPlot plot = (CategoryPlot) chart.getPlot();
	 
	 // Turns on filled markers at each monthly point, on top of the line.
	 LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();
	    renderer.setShapesVisible(true);  
	    renderer.setShapesFilled(true);
 }

 //
 // This custom cell renderer allows any specified component
 // to be drawn in the columns of the table.
 //
 class SWSJComponentCellRenderer implements TableCellRenderer {
	 /**
	  * Returns the cell value itself as the drawn component. A cell holding anything other than a
	  * JComponent makes the cast throw a ClassCastException.
	  */
	 public Component getTableCellRendererComponent(
	   JTable table, Object value,
	   boolean isSelected,	boolean hasFocus, int row, int column) {
			JComponent item = (JComponent)value;
			return item;
	 }
 }
 
 public static void main(String[] args) {

	 // Builds an instance with the empty constructor on the event thread. That constructor runs no
	 // query and adds no panel, so nothing is shown.
	 EventQueue.invokeLater(new Runnable() {
		 public void run() {
			 DistinctLoginsChart instance = new DistinctLoginsChart();
		 }
	 });
 }
 
}
