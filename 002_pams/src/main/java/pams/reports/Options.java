/*
 * Shows two yes/no web options from the weboptions table as an editable two-column table, with
 * Submit and Reset buttons, inside a panel the caller supplies. The constructor lays out the
 * panel, shows a progress dialog and calls build_page, which runs create_table_vector on a new
 * thread to read the options into myMap and build a CustomTable. Submit compares each row's Enable
 * value with the value in myMap, writes back only the ones that changed, reports the outcome in a
 * small dialog and rebuilds the page from the database. Reset rebuilds the page without writing.
 * The table rows, fields and fieldNames are matched by index.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;

public class  Options
{
  
  /**
   * Made from the Master in the constructor; used for the option query and for each update.
   */
  private DataLink dlink=null;

  private JPanel rootPanel;
  private JScrollPane jScrollPane1;
  private CustomTable myTable=null;
  private Vector myHeaders=null;
  private Vector myTableVector=null;
  private Vector columnColors=null;
  private Vector minVector=null;
  private Vector maxVector=null;
  private Vector prefVector=null;
  private Master master;
  
private GregorianCalendar dateToday;
	private String time;
	private String dateYear;
	private String dateMonth;
	private String dateDay;
	private String dateCur;
	private java.util.Calendar today;
  private Dimension screenSize;
	private Thread sidThread=null;
	private boolean threadOpen=true;
	private JDialog progressBox = new JDialog();
	private JLabel progresslbl = new JLabel();
	private JProgressBar jProgressBar1 = new JProgressBar();
	private BorderLayout borderLayout4 = new BorderLayout();
	private Color yellow=new Color(250, 251, 206);
	private Color ltBlue=new Color(204, 255, 255);
	private javax.swing.JTable table;
	/**
	 * Labels shown in column 0, in the same order as fieldNames.
	 */
	private java.util.Vector fields;
	/**
	 * Maps each known parameter name to the Boolean read from the database; Submit treats this as
	 * the saved state.
	 */
	private java.util.HashMap myMap;
	/**
	 * Parameter names used as keys in myMap and in the update statement; entry i belongs to table
	 * row i.
	 */
	private java.util.Vector fieldNames;
  /**
   * Confirmation dialog from the last Submit, closed by its OK button.
   */
  private JDialog done;
	
  
  

  
   /**
    * screenSize is read before setRootLayout because that layout sizes the scroll pane from it.
    * The page starts loading before the constructor returns.
    */
   public Options(Master master,JPanel incomingPanel)
 {
    
   dlink= new DataLink(master);
   jScrollPane1 = new JScrollPane();
   rootPanel = new JPanel();
   rootPanel.setBackground(new Color(120,153,153));
   this.master=master;

    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        rootPanel.add(jScrollPane1);

    incomingPanel.add(rootPanel);
  
    setup_title_bar();
    setRootLayout();
   
        progressBox.setTitle("Computing results. Please wait...");
		progressBox.getContentPane().setBackground(new Color(102,153,153));
		progressBox.getContentPane().setLayout(borderLayout4);
		progressBox.setSize(300, 75);
	progressBox.setLocation(screenSize.width/2-300, screenSize.height/2-35);
		progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
		progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
		progresslbl.setText("Computing results. Please wait...");
		progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
		progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
		progressBox.setVisible(true);
	   	
    // AWT buttons whose listeners forward to the public handler methods below.
    java.awt.Button submitButton = new java.awt.Button("Submit");
		submitButton.addActionListener(new java.awt.event.ActionListener() {
												  public void actionPerformed(java.awt.event.ActionEvent e) {
														submitButton_actionPerformed(e);
												  }
												});

    java.awt.Button resetButton = new java.awt.Button("Reset");
		resetButton.addActionListener(new java.awt.event.ActionListener() {
												  public void actionPerformed(java.awt.event.ActionEvent e) {
														resetButton_actionPerformed(e);
												  }
												});
		javax.swing.JPanel buttonPanel = new javax.swing.JPanel(new GridLayout(1, 2));
														buttonPanel.add(submitButton);
														buttonPanel.add(resetButton);
		buttonPanel.setSize(165, 30);
			
	rootPanel.add(buttonPanel, BorderLayout.CENTER);
	
	buttonPanel.setVisible(true);
								
	buttonPanel.setVisible(true);
		// Placed from the screen size; on a 1920x1080 screen, x is (640+50)/2 = 345 and y is
		// 360+50 = 410.
		buttonPanel.setLocation((screenSize.width/3+50)/2, screenSize.height/3+50);

    
    
    // Returns at once; the worker thread fills the table later and hides the progress dialog.
    build_page();
    rootPanel.add(jScrollPane1);
       
        rootPanel.setVisible(true);
        
        jScrollPane1.setVisible(true);
				
				rootPanel.setSize(screenSize.width,screenSize.height-35);
  }
  
	/**
	 * Clears each vector built for the table and calls the table's own CleanUp; any field still
	 * null is skipped.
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
	 * Row i of the table must match fieldNames entry i, and column 1 of each row must hold a
	 * Boolean. Each option must also have been loaded into myMap, or prevValue is null here.
	 */
	public void submitButton_actionPerformed(java.awt.event.ActionEvent e) {

		Vector returnData = myTable.getData();
		String q = "";
		int k = 0;
		boolean updateFailed = false;
		
		for (int i = 0; i < returnData.size(); i++) {
			Vector test = (Vector) returnData.elementAt(i);
			Boolean value = (Boolean) test.elementAt(1);
			boolean boolval = value.booleanValue();
			String field = (String) fieldNames.elementAt(i);
			
			Boolean prevValue = (Boolean) myMap.get(field);
			boolean prevVal = prevValue.booleanValue();
			
			// Only changed options are written. For example, displayDisc saved as false and now
			// ticked gives one update that sets wovalue to the text 'true', while an unchanged
			// displayLesson sends nothing.
			if (prevVal != boolval) {
				try {
					q = "update weboptions set wovalue = '" + boolval + "' where woparameter = '" + field + "'";
					dlink.executeUpdate(q, false);
				}
				catch (Exception ex) {
					ex.printStackTrace();
					updateFailed = true;
				}
			}
		}
		
		done = new javax.swing.JDialog(new javax.swing.JFrame(), "Done!");
		javax.swing.JLabel label = new javax.swing.JLabel(updateFailed ? "Settings could not be updated!" : "Settings updated!");
		javax.swing.JButton cmdok = new javax.swing.JButton("OK");
		cmdok.addActionListener(new java.awt.event.ActionListener() {
														  public void actionPerformed(java.awt.event.ActionEvent e) {
																cmdok_actionPerformed(e);
														  }
														});
		javax.swing.JPanel updatedPanel = new javax.swing.JPanel(new GridLayout(2, 1));
	
		updatedPanel.add(label);
		updatedPanel.add(cmdok);
		done.add(updatedPanel);
		done.setSize(130, 100);

		done.setLocation(screenSize.width/2, screenSize.height/2);
		done.setVisible(true);		
		done.setAlwaysOnTop(true);
		
		// Rebuilds from the database so the table and myMap show what is now stored; an option
		// whose update failed shows its old value again.
		myTable=null;
		jScrollPane1.setVisible(false);
		build_page();
		jScrollPane1.setVisible(true);

	}

	
	/**
	 * Drops unsaved ticks by reloading the options from the database, the same rebuild Submit ends
	 * with.
	 */
	public void resetButton_actionPerformed(java.awt.event.ActionEvent e) {
	  
	  myTable=null;
		jScrollPane1.setVisible(false);
		build_page();
		jScrollPane1.setVisible(true);
	}

	public void cmdok_actionPerformed(java.awt.event.ActionEvent e) {
		done.dispose();
	}
  
  
  /**
   * Fixes the scroll pane at a third of the screen width plus 50 and a third of its height, so
   * screenSize must be set before this runs.
   */
  public void setRootLayout()
  {
    GroupLayout jPanel1Layout = new GroupLayout(rootPanel);           
       rootPanel.setLayout(jPanel1Layout);
       jPanel1Layout.setHorizontalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(jPanel1Layout.createSequentialGroup()
           .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, (screenSize.width/3+50), GroupLayout.PREFERRED_SIZE)
           .addContainerGap(262, Short.MAX_VALUE))
       );
       jPanel1Layout.setVerticalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(jPanel1Layout.createSequentialGroup()
           .addContainerGap()
           .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, screenSize.height/3, GroupLayout.PREFERRED_SIZE)
           .addGap(86, 86, 86))
       );

  }
  
  /**
   * Fills the time and date string fields from the current clock and also sets today. HOUR is the
   * 12-hour value and minutes and seconds get no padding, while month and day get a leading zero,
   * month 3 giving "03".
   */
  private void setup_title_bar()
		{
			dateToday=new GregorianCalendar();
			today=new GregorianCalendar();
	   time=String.valueOf(dateToday.get(GregorianCalendar.HOUR)); //fetches the Hour in the time
			time+=":"+String.valueOf(dateToday.get(GregorianCalendar.MINUTE));  //fetches the Minutes in the time
			time+=":"+String.valueOf(dateToday.get(GregorianCalendar.SECOND));  //fetches the Seconds in the time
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
	  String version="LoginUsageDetails v03.06.09 DEV";
	  return version;
	}
  
  
  
    /**
     * Runs create_table_vector on a new thread; each Submit or Reset starts a fresh one, which
     * replaces myTableVector, myMap and fieldNames.
     */
    private void build_page()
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
   * Two headers, matching column 0 (the label) and column 1 (the Boolean) of each row.
   */
  public Vector generate_headers()
  { 		
    myHeaders=new Vector();			
  myHeaders.addElement("Option");
  myHeaders.addElement("Enable");

	return myHeaders;
	}
	
	public Vector  generate_column_colors()
	{
		columnColors=new Vector();
		columnColors.addElement(ltBlue);
		columnColors.addElement(null);
		return columnColors;
	}
	
	public Vector generate_column_min_width()
	{		
		minVector=new Vector();
	  minVector.add(new Integer(150));
	  minVector.add(new Integer(60));
		return minVector;
	}
		
	public Vector generate_column_max_width()
	{
		maxVector=new Vector();
			maxVector.add(new Integer(400));
			maxVector.add(new Integer(195));
    return maxVector;
	}
	
	public Vector generate_column_pref_width()
	{
		prefVector=new Vector();
		prefVector.add(new Integer(325));
		prefVector.add(new Integer(120));
    return prefVector;
	}

  

	
	/**
	 * Reads every option row for login 'webaccess' and application 'jpweb'. Only displayDisc and
	 * displayLesson are kept; they are matched ignoring case but stored under these exact keys.
	 * Other parameters still count toward the progress bar and are then ignored.
	 */
	public void create_table_vector()
	{			
		boolean printTable = true;
    myTableVector=new Vector();
    		
		fields = new Vector();
		fields.add("Display Discipline Without Administrator Action");
		fields.add("Display Lessons not displayed in JGradeBook");
		
		String QueryStr = "select woparameter,wovalue from weboptions where  " +
											"wologin='webaccess' and woapplication='jpweb'";
		myMap = new HashMap();
		fieldNames = new Vector();
		fieldNames.add("displayDisc");
		fieldNames.add("displayLesson");
		
		
		System.out.println("HERE IS QUERY : " + QueryStr);
		try 
		{								
			ResultSet rs=dlink.executeQuery(QueryStr,false);
		  
			// Moves the cursor to the last row to read the row count for the progress bar, then
			// back to the first row.
			rs.last();
		  int totalCount=rs.getRow();
		  rs.first();
			
			if (rs!=null&&rs.first()==true) 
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
					
					String OptionName = rs.getString("woparameter");
					if (OptionName.equalsIgnoreCase("displayDisc"))
						myMap.put("displayDisc", new Boolean(rs.getBoolean("wovalue")));		
					if (OptionName.equalsIgnoreCase("displayLesson"))
						myMap.put("displayLesson", new Boolean(rs.getBoolean("wovalue")));						
					count++;
				}
				while(rs.next());
			}
			else {
				// With no option rows at all, no table is built on this pass.
				printTable = false;
			}
		}
		catch(Exception e){e.printStackTrace();}
		
		// Builds one row per entry in fieldNames; an option missing from myMap gets a row holding
		// only its label, with no Boolean.
		for (int i = 0; i < fieldNames.size(); i++) 
		{			
			Vector tempVector=new Vector();
			tempVector.add(fields.elementAt(i));
			System.out.println("FIELDS : " + fieldNames.elementAt(i));
			Boolean tempReg = (Boolean) myMap.get(fieldNames.elementAt(i));
			if (tempReg != null && tempReg.booleanValue()) {
				tempVector.add(new Boolean(true));
			}
			else if (tempReg != null) {
				tempVector.add(new Boolean(false));
			}
			myTableVector.add(tempVector);
		}
		
			  progressBox.setVisible(false);
        rootPanel.repaint();
        // When printTable is false, myTable keeps its earlier value, which is null after a Submit
        // or Reset.
        if(printTable){
     	    	myTable=new CustomTable(generate_headers(),
                                          generate_column_colors(),
                                          myTableVector,
                                          jScrollPane1,
                                          generate_column_min_width(),
                                          generate_column_max_width(),
                                          generate_column_pref_width(),
                                          false,false,master);
          myTable.create_table();
         }
		}

}
