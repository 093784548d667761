/*
 * Builds a read-only table of users whose latest successful JPWeb login falls in a chosen age
 * window, shown inside a panel the caller supplies. The constructor wires a scroll pane into that
 * panel and calls generate_report, which computes the 30, 60 and 90 day cut-offs and the
 * school-year start, shows a progress dialog and calls build_report. build_report runs
 * create_table_vector on a new thread. That method queries the audit log, fills myTableVector row
 * by row while updating the progress bar, then hides the dialog and builds a CustomTable into
 * jScrollPane1 from the generate_* column vectors. CleanUp empties those shared vectors and the
 * table.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;

public class LoginUsageDetails 
{

  /**
   * Built from the Master passed to the constructor; create_table_vector runs its query through
   * it.
   */
  private DataLink dlink=null;

  
  private JPanel rootPanel;
  private JScrollPane jScrollPane1;
  private CustomTable myTable=null;
  private Vector myHeaders=null;
  /**
   * Rows of four Strings each (login, last name, first name, date), filled on the worker thread
   * and passed to the table.
   */
  private Vector myTableVector=null;
  private Vector columnColors=null;
  private JDialog yearBox=null;
  private JPanel yearSelectPanel=null;
  private JLabel yearLabel=null;
  private JComboBox yearComboBox=null;
  private Vector minVector=null;
  private Vector maxVector=null;
  private Vector prefVector=null;
  /**
   * Cut-offs set by generate_report, each 30 days before the one above it; create_table_vector
   * reads them to bound the chosen window.
   */
  private Date thirtyDaysAgo;
  private Date sixtyDaysAgo;
  private Date ninetyDaysAgo;
  /**
   * Lower bound on audate in the query, as year-month-day text with month 7 and day 1 and no zero
   * padding.
   */
  private String startSchoolYear;
  
  private Master master;

  private int schoolYear;

  private JDialog progressBox = new JDialog();
	private JLabel progresslbl = new JLabel();
	private JProgressBar jProgressBar1 = new JProgressBar();
	private BorderLayout borderLayout4 = new BorderLayout();
	private Thread sidThread=null;
	private boolean threadOpen=true;
	private GregorianCalendar dateToday;
	private String time;
	private String dateYear;
	private String dateMonth;
	private String dateDay;
	private String dateCur;
	private Color yellow=new Color(250, 251, 206);
	private Color ltBlue=new Color(204, 255, 255);
    /**
     * Selects the window: "thirty", "sixty" or "ninety", and any other value means a latest login
     * older than ninety days.
     */
    private String whichDetail="";

    private Dimension screenSize;

  
  /**
   * Leaves every field unset and builds no report; main uses it.
   */
  public LoginUsageDetails() {
  }
  
  
  /**
   * whichDetail and dlink are stored before generate_report runs, because the worker thread reads
   * both. The report starts loading before the constructor returns.
   */
  public LoginUsageDetails(Master master,JPanel incomingPanel,String whichDetail) {
    
   dlink= new DataLink(master);
   this.whichDetail=whichDetail;
   
   jScrollPane1 = new JScrollPane();
   rootPanel = new JPanel();
   rootPanel.setBackground(new Color(120,153,153));
   
   this.master=master;
  
  
    rootPanel.add(jScrollPane1);
    incomingPanel.add(rootPanel);
    generate_report();
 
 }
  private void generate_report()
  {
    setup_title_bar();
    setRootLayout();
     
    // One calendar is stepped back 30 days three times, so each cut-off keeps the current time of
    // day; run at instant T, the cut-offs are T minus 30, 60 and 90 days.
    java.util.Calendar today=new GregorianCalendar();
    today.add(Calendar.DATE,-30); // add negative days to subtraact
    thirtyDaysAgo=today.getTime();
    today.add(Calendar.DATE,-30); // add negative days to subtraact
    sixtyDaysAgo=today.getTime();
    today.add(Calendar.DATE,-30); // add negative days to subtraact
    ninetyDaysAgo=today.getTime();

    System.out.println("30 : "+thirtyDaysAgo);
    System.out.println("60 : "+sixtyDaysAgo);
    System.out.println("90 : "+ninetyDaysAgo);
    // By this point today has already been moved back 90 days, so the month and year are read
    // from a fresh calendar for the current date.
    schoolYear=0;
    java.util.Calendar now=new GregorianCalendar();
    // Calendar.MONTH counts from zero and SEPTEMBER is its constant, so September to December give
    // the current year and January to August the year before; a run in March of year Y sets
    // schoolYear to Y-1 and startSchoolYear to "(Y-1)-7-1".
    if(now.get(Calendar.MONTH)>=Calendar.SEPTEMBER)
      schoolYear=now.get(Calendar.YEAR);
    else
      schoolYear=now.get(Calendar.YEAR)-1;
      
      startSchoolYear=schoolYear+"-7-1";
    
    // The progress dialog is made visible before the worker thread starts, so the thread can
    // update its label and bar from the first row.
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();    
        progressBox.setTitle("Computing results. Please wait...");
       progressBox.getContentPane().setBackground(new Color(102, 153, 153));
        progressBox.getContentPane().setLayout(borderLayout4);
        progressBox.setSize(300, 75);
        progressBox.setLocation(screenSize.width/2-300, screenSize.height/2);
        progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
        progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
        progresslbl.setText("Computing results. Please wait...");
        progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
        progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
        progressBox.setAlwaysOnTop(true);
        progressBox.setVisible(true);
    
    // build_report returns at once; the table appears later, when the worker thread finishes.
    build_report();
    rootPanel.add(jScrollPane1);
       
        rootPanel.setVisible(true);
        
        jScrollPane1.setVisible(true);
				
				rootPanel.setSize(screenSize.width,screenSize.height-35);
    
    
    
  }
 
  /**
   * Clears each vector built for the table and calls the table's own CleanUp; any field still null
   * is skipped.
   */
  protected void CleanUp()
	{
	
		if(myHeaders!=null)
			myHeaders.clear();
				
		if(myTableVector!=null)
			myTableVector.clear();
		
		if(columnColors!=null)
			columnColors.clear();
			
		if(minVector!=null)	
			minVector.clear();
		
		if(maxVector!=null)
			maxVector.clear();
			
		if(prefVector!=null)
			prefVector.clear();
		
		if(myTable!=null)
		myTable.CleanUp();
			
	}
	
  /**
   * Fixes the scroll pane at a preferred width with a stretchable gap to its right, and lets it
   * grow vertically above a fixed bottom gap.
   */
  public void setRootLayout()
  {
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
 /**
  * Fills the time and date string fields from the current clock. HOUR is the 12-hour value and
  * minutes and seconds get no padding, so 3:05:07 PM gives "3:5:7", while month and day get a
  * leading zero, month 3 giving "03".
  */
 private void setup_title_bar()
		{
			dateToday=new GregorianCalendar();
	   time=String.valueOf(dateToday.get(GregorianCalendar.HOUR)); //fetches the Hour in the time
			time+=":"+String.valueOf(dateToday.get(GregorianCalendar.MINUTE));  //fetches the Minutes in the time
			time+=":"+String.valueOf(dateToday.get(GregorianCalendar.SECOND));
	   dateYear=String.valueOf(dateToday.get(GregorianCalendar.YEAR));
			dateMonth=String.valueOf(dateToday.get(GregorianCalendar.MONTH)+1);
			if(dateMonth.length()<2)
				dateMonth="0"+dateMonth;
			dateDay=String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));
			if(dateDay.length()<2)
				dateDay="0"+dateDay;			
			dateCur=dateMonth+"/"+dateDay+"/"+dateYear;
			}	

	private String get_version()
	{
	  String version="LoginUsageDetails v.03.06.09  DEV";
	  return version;
	}

	/**
	 * Formats with a 24-hour clock for the SQL literals; a cut-off at 2:05 PM appears with
	 * "14:05:00" as its time part.
	 */
	private String sqlDate(Date d)
	{
	  return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}
	
	  /**
	   * Runs create_table_vector off the calling thread; a second call would start another thread
	   * that replaces myTableVector and myTable.
	   */
	  private void build_report()
  {	       
    threadOpen=true;
    sidThread=new Thread()
    {
      public void run()
      {
       create_table_vector();
      }
    };
        
   sidThread.start();
  }


  /**
   * Four headers, in the same order as the values in each row and the entries in each column
   * vector below.
   */
  public Vector generate_headers()
  { 		
    myHeaders=new Vector();

  myHeaders.addElement("Username");
  myHeaders.addElement("Last Name");
  myHeaders.addElement("First Name");
 myHeaders.addElement("Login Date");

	
	return myHeaders;
	}
	
	public Vector  generate_column_colors()
	{
		columnColors=new Vector();
		columnColors.addElement(ltBlue);
		columnColors.addElement(ltBlue);
		columnColors.addElement(yellow);
		columnColors.addElement(yellow);
		return columnColors;
	}
	
	public Vector generate_column_min_width()
	{		
		minVector=new Vector();
	minVector.add(new Integer(60));
	minVector.add(new Integer(60));
	minVector.add(new Integer(45));
	minVector.add(new Integer(45));
		return minVector;
	}
		
	public Vector generate_column_max_width()
	{
		maxVector=new Vector();
			maxVector.add(new Integer(200));
			maxVector.add(new Integer(200));
			maxVector.add(new Integer(200));
			maxVector.add(new Integer(200));

		return maxVector;
	}
	
	public Vector generate_column_pref_width()
	{
		prefVector=new Vector();
		prefVector.add(new Integer(110));
		prefVector.add(new Integer(100));
		prefVector.add(new Integer(100));
		prefVector.add(new Integer(110));

		return prefVector;
	}

  

	
	/**
	 * Keeps audit rows that record a successful JPWeb web login on or after startSchoolYear and
	 * joins webparent for the names. It groups per login and name, and the having clause keeps
	 * only groups whose latest login lies in the chosen window. DISTINCT ON (aulogin) keeps one
	 * row per login, and the latest login is split into year, month and day integers.
	 */
	public void create_table_vector()
	{	
			
		myTableVector=new Vector();	
		// The windows are half-open and do not overlap. For example, "sixty" takes a latest login
		// at or after 60 days ago and before 30 days ago. The Date values are pasted into the SQL
		// as yyyy-MM-dd HH:mm:ss text.
		String subQueryStr="";

      // pick the last-login window for the requested detail
      if(whichDetail.equals("thirty"))
        subQueryStr="max(audate) >= '"+sqlDate(thirtyDaysAgo)+"'";
      else if(whichDetail.equals("sixty"))
        subQueryStr="max(audate) >= '"+sqlDate(sixtyDaysAgo)+"' and max(audate) < '"+sqlDate(thirtyDaysAgo)+"'";
      else if(whichDetail.equals("ninety"))
        subQueryStr="max(audate) >= '"+sqlDate(ninetyDaysAgo)+"' and max(audate) < '"+sqlDate(sixtyDaysAgo)+"'";        
      else 
        subQueryStr="max(audate) < '"+sqlDate(ninetyDaysAgo)+"'";
      
			String QueryStr=" select DISTINCT on (aulogin) aulogin, wblname, wbfname, cast(date_part('year',max(audate) ) as int) as year, cast(date_part('month',max(audate) ) as int) as month, cast (date_part('day',max(audate) )  as int) as day from audit "+		
      " join webparent on username = aulogin  where auprog_cat = 'Web' and auprog_name = 'JPWeb' and aumessage = 'Logged in successfully.' and audate >= '"+startSchoolYear+"' "+       
      " group by aulogin, wblname, wbfname"+
      " having "+subQueryStr+" order by aulogin" ;

			System.out.print(QueryStr+"\n");
			
			try
       {
                        
 			        // Moves the cursor to the last row to read the row count for the progress bar,
 			        // then back to the first row.
 			        ResultSet rs=dlink.executeQuery(QueryStr,false);
             rs.last();
			  int totalCount=rs.getRow();
			  rs.first();
			  
			  String aulogin;
        String wblname;
        String wbfname;
        int year;
        int month;
        int day;
        String theDate;
				// An empty result skips the loop and leaves myTableVector empty; the table below
				// is still built, with no rows.
				if(rs!=null&&rs.first()==true)
				{
				  jProgressBar1.setMaximum(totalCount);
				  jProgressBar1.setValue(0);
					int count=0;
					do
      		{
      		  progresslbl.setText("Processing "+count+" of "+totalCount);
        		jProgressBar1.setValue(count);
        		// Paints the dialog directly so the running count shows while this loop is still
        		// working.
        		progressBox.paint(progressBox.getGraphics());	
        		Vector tempRow = new Vector(1,1);
        		
            // String.valueOf turns a null column into the text "null" before trimming, so no null
            // reaches the row.
            aulogin=String.valueOf(rs.getString("aulogin")).trim();  
        		wblname=String.valueOf(rs.getString("wblname")).trim();     	     	
        		wbfname=String.valueOf(rs.getString("wbfname")).trim();     		
        		year=rs.getInt("year");
        		day=rs.getInt("day");
        		month=rs.getInt("month");
        		// Parts are joined without padding: year Y, month 3 and day 5 give "Y-3-5".
        		theDate=year+"-"+month+"-"+day;
	
      			tempRow.add(aulogin);
        	  tempRow.add(wblname);
        		tempRow.add(wbfname);        		        		
        		tempRow.add(theDate);
            
      	  myTableVector.add(tempRow);				
      						
        	  count++;
     		}while(rs.next());
		 }
   }
	  catch(Exception e){e.printStackTrace();}  
				 	
	  progressBox.setVisible(false);
    rootPanel.repaint();
    
     // Each generate_* call also stores its vector in a field, so CleanUp can clear it later.
     myTable=new CustomTable(generate_headers(),
                                      generate_column_colors(),
                                      myTableVector,
                                      jScrollPane1,
                                      generate_column_min_width(),
                                      generate_column_max_width(),
                                      generate_column_pref_width(),
                                      true,false,master);
     myTable.create_table();
    
  
  
	}

    	/**
    	 * Runs the empty constructor on the event thread, so no panel, query or table is made.
    	 */
    	public static void main(final String args[])
  {
    java.awt.EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
          new LoginUsageDetails();

      }
    });
  }

  
}
