/*
 * Shows one Swing screen that lists the rows of the webparent table in a CustomTable inside a
 * scroll pane, with a "Total Users" count above it. The constructor first reads the enabled 'val%'
 * options from webconfig into showFields. Those options decide which optional columns appear, and
 * the header builder and the row builder check them in the same order. While a progress dialog is
 * shown, a background thread loads every row, updates the dialog, then fills the count label and
 * builds the table. A separate submit handler writes changed Boolean options back to the
 * weboptions table.
 */
package pams.reports;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;

public class UserManagement {
 
 /**
  * Database access for every query on this screen; it is built from the same Master that is passed
  * on to the CustomTable.
  */
 private DataLink dlink = null;
 
 
 private JPanel rootPanel;
 private JScrollPane jScrollPane1;
 /**
  * Created only at the end of create_table_vector, so it stays null until the background load has
  * finished.
  */
 private CustomTable myTable = null;
 private Vector myHeaders = null;
 private Vector myTableVector = null;
 private Vector columnColors = null;   
  
 /**
  * Per-column minimum, maximum and preferred widths handed to CustomTable; they are rebuilt on
  * each call to their generate_ methods.
  */
 private Vector minVector = null;
 private Vector maxVector = null;
 private Vector prefVector = null;
  
 private Master master;
 private GregorianCalendar dateToday;
 private String time;
 private String dateYear;
 private String dateMonth;
 private String dateDay;
 private String dateCur;
 private Calendar today;
 private Dimension screenSize;

 /**
  * Worker thread started by build_page; it runs create_table_vector so the constructor can return
  * while the rows load.
  */
 private Thread sidThread = null;
 private boolean threadOpen = true;
     
 /**
  * Progress dialog shown during the load; create_table_vector updates its label and bar on each
  * row and hides it when the loop ends.
  */
 private JDialog progressBox = new JDialog();
 private JLabel progresslbl = new JLabel();
 private JProgressBar jProgressBar1 = new JProgressBar();
 private BorderLayout borderLayout4 = new BorderLayout();
     
 private Color yellow = new Color(250,251,206);
 private Color ltBlue = new Color(204, 255, 255);
 private JTable table;
 
 private Vector fields;

 /**
  * Maps an option name to its previous Boolean value; the submit handler compares each edited
  * value against it and writes only the ones that differ.
  */
 private HashMap myMap;
 
 /**
  * Option names by position: the entry at index i names the option edited in table row i in the
  * submit handler.
  */
 private Vector fieldNames;
 /**
  * Names of the enabled 'val%' options from webconfig; the header builder and the row builder test
  * each optional column with indexOf, so an option missing here drops that column from both.
  */
 private Vector showFields = new Vector();
 
 /**
  * Filled with the row count once loading ends, and placed above the scroll pane by setRootLayout.
  */
 private JLabel totalUsers = new JLabel();
    
 /**
  * The order matters: showFields must be loaded by processShowFields before build_page starts the
  * worker, because the worker reads it to choose columns. The progress dialog is also made visible
  * before the worker starts, so the worker's first label update lands on a dialog that is already
  * showing.
  */
 public UserManagement(Master master, JPanel incomingPanel) {
  
  this.dlink   = new DataLink(master);
  this.jScrollPane1 = new JScrollPane();
  this.rootPanel = new JPanel();
  this.rootPanel.setBackground(new Color(120,153,153));
  this.master   = master;
  this.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  
  // setRootLayout later replaces the panel's layout with a GroupLayout, so this BorderLayout
  // constraint has no lasting effect on placement.
  this.rootPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);
  incomingPanel.add(rootPanel);
  setup_title_bar();
  
  setRootLayout();
  
  this.processShowFields();
  
  this.progressBox.setTitle("Computing results. Please wait...");
  this.progressBox.getContentPane().setBackground(new Color(102,153,153));
  this.progressBox.getContentPane().setLayout(borderLayout4);
  this.progressBox.setSize(300, 75);
  // The x offset is a full dialog width (300) left of centre, so the box ends at the screen's
  // centre line; on a 1280x800 screen it sits at x=340, y=365.
  this.progressBox.setLocation(screenSize.width/2-300, screenSize.height/2-35);
  this.progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
  this.progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
  this.progresslbl.setText("Computing results. Please wait...");
  this.progressBox.getContentPane().add(progresslbl, java.awt.BorderLayout.CENTER);
  this.progressBox.getContentPane().add(jProgressBar1, java.awt.BorderLayout.SOUTH);
  this.progressBox.setVisible(true);
  
  // Returns at once; the table, count label and hidden dialog all appear later, when the worker
  // finishes.
  this.build_page();     
  
  this.rootPanel.setVisible(true);
  this.jScrollPane1.setVisible(true);
  this.rootPanel.setSize(screenSize.width, screenSize.height-35);
  
 } //end constructor
 
 /**
  * Each step is null-checked because the vectors are only created while the table loads, so this
  * can run before the worker has finished without failing.
  */
 protected void CleanUp() {
  
  if (this.myHeaders!=null)      { this.myHeaders.clear(); }
  if (this.myTableVector!=null)  { this.myTableVector.clear(); }
  if (this.columnColors!=null)    { this.columnColors.clear(); }
    
  if (this.minVector!=null)      { this.minVector.clear(); }
  if (this.maxVector!=null)      { this.maxVector.clear(); }
  if (this.prefVector!=null)      { this.prefVector.clear(); }
    
  // Lets the table release its own resources after this screen's vectors have been emptied.
  if (this.myTable!=null)      { this.myTable.CleanUp(); }  
 }  
 
 //********************************************
//*******Handle Actions***********************
 //********************************************  
 public void submitButton_actionPerformed(ActionEvent e) {
  
  // Each returned row is a Vector whose first cell holds a Boolean, and the row index pairs with
  // the same index in fieldNames.
  Vector returnData = this.myTable.getData();
  
  String q = "";
  int k = 0;
  
  for (int i=0; i<returnData.size(); ++i) {
   
   Vector test = (Vector)returnData.elementAt(i);
   
   Boolean value = (Boolean)test.elementAt(0);
   
   boolean boolval = value.booleanValue();
   
   String field = (String)this.fieldNames.elementAt(i);
      
   Boolean prevValue = (Boolean)this.myMap.get(field);
   
   boolean prevVal = prevValue.booleanValue();
   
   // Only options whose checkbox value changed produce an UPDATE, so unchanged rows cost no
   // database call.
   if (prevVal != boolval) {
    
    try {
     
     // The Boolean is written as its text form, "true" or "false", into wovalue for the matching
     // woparameter.
     q = "update weboptions set wovalue = '"+boolval+"' where woparameter = '"+field+"'";
     
     dlink.executeQuery(q,false);


    } catch (Exception ex) {

    }
   }
  }
  
  // The confirmation appears once after the loop, even when no option changed or an update threw
  // an exception.
  JDialog done = new JDialog(new JFrame(), "Done!");
  JLabel label = new JLabel("Settings updated!");
  done.add(label);
  label.setVisible(true);
  done.setSize(150, 100);
  done.setLocation((this.screenSize.width)/2, (this.screenSize.height)/2);
  done.setVisible(true);
 }

 /**
  * Builds a GroupLayout for the root panel: the count label sits above the scroll pane, and the
  * scroll pane is sized from the screen. Horizontally the pane has a fixed width of screen width
  * minus 35, followed by a stretchable gap that starts at 262.
  */
 public void setRootLayout() {
     javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(this.rootPanel);
     this.rootPanel.setLayout(jPanel1Layout);
     
     jPanel1Layout.setHorizontalGroup(
     jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addGroup(jPanel1Layout.createSequentialGroup()
       .addComponent(this.totalUsers)))
     
       .addGroup(jPanel1Layout.createSequentialGroup()
         .addComponent(this.jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, screenSize.width-35 , javax.swing.GroupLayout.PREFERRED_SIZE)
         .addContainerGap(262, Short.MAX_VALUE))
       );
     
     // Vertically the layout runs top gap, label, an unrelated-component gap, then the scroll
     // pane, which prefers screen height minus 100 and may grow without limit, followed by a fixed
     // 86-pixel bottom gap.
     jPanel1Layout.setVerticalGroup(
     jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addGroup(jPanel1Layout.createSequentialGroup()
     .addContainerGap()
     .addComponent(this.totalUsers)
     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
     .addComponent(this.jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, screenSize.height-100, Short.MAX_VALUE)
     .addGap(86, 86, 86))
     );
     
     }
 
 /**
  * Formats the current moment into date and time strings kept in fields.
  */
 private void setup_title_bar() {   
  this.dateToday   = new GregorianCalendar();
  this.today    = new GregorianCalendar();
  // Calendar.HOUR is the 12-hour clock and no part is zero-padded, so 9:05:07 becomes "9:5:7".
  this.time   = String.valueOf(this.dateToday.get(Calendar.HOUR));
  this.time  += ":"+String.valueOf(this.dateToday.get(Calendar.MINUTE));
  this.time  += ":"+String.valueOf(this.dateToday.get(Calendar.SECOND));
  this.dateYear  = String.valueOf(this.dateToday.get(Calendar.YEAR));
  // Calendar.MONTH counts from zero, so 1 is added; March gives index 2, which becomes "3" and
  // then "03" through the padding check below.
  this.dateMonth  = String.valueOf(this.dateToday.get(Calendar.MONTH)+1);
  if (this.dateMonth.length()<2) this.dateMonth = "0"+this.dateMonth;
  this.dateDay   = String.valueOf(this.dateToday.get(Calendar.DAY_OF_MONTH));
  if (this.dateDay.length()<2)   this.dateDay = "0"+this.dateDay;
  this.dateCur   = this.dateMonth+"/"+this.dateDay+"/"+this.dateYear;
 }   
    
 //******************************************** 
 //*******Data-Oriented Functions**************
 //********************************************
 private String get_version() {
  String version = "LoginUsageDetails v03.06.09 QRT";
  return version;
 }
    
  private void build_page() {
   
    this.threadOpen = true;
    
    sidThread = new Thread() {
     
     @Override
     public void run() {
      // load the table data off the calling thread
      create_table_vector();
     }
    };
    this.sidThread.start(); 
     
   }
    
 /**
  * Returns at least 6 headers (Username, Relationship and the four security columns) and up to 20
  * when all 14 optional options are enabled. The optional headers must stay in the same order as
  * the cells added in create_table_vector, or labels will sit over the wrong data.
  */
 public Vector generate_headers() {   
   this.myHeaders = new Vector();
   this.myHeaders.addElement("Username");
   this.myHeaders.addElement("Relationship");
   
   if(showFields.indexOf("valSSN")!=-1) 
     this.myHeaders.addElement("SSN");  
   
   if(showFields.indexOf("valLastName")!=-1) 
     this.myHeaders.addElement("Last Name");
   
   if(showFields.indexOf("valFirstName")!=-1) 
     this.myHeaders.addElement("First Name");
   
   if(showFields.indexOf("valMiddleName")!=-1) 
     this.myHeaders.addElement("Middle Name");
   
   if(showFields.indexOf("valAddress1")!=-1) 
     this.myHeaders.addElement("Address 1");
   
   if(showFields.indexOf("valAddress2")!=-1) 
     this.myHeaders.addElement("Address 2");
   
   if(showFields.indexOf("valZip")!=-1)  
     this.myHeaders.addElement("Zip Code");
   
   if(showFields.indexOf("valHomePhone")!=-1) 
     this.myHeaders.addElement("Home Phone");
   
   if(showFields.indexOf("valWorkPhone")!=-1) 
     this.myHeaders.addElement("Work Phone");
   
   if(showFields.indexOf("valCellPhone")!=-1) 
     this.myHeaders.addElement("Cell Phone");
   
   if(showFields.indexOf("valBeeper")!=-1) 
     this.myHeaders.addElement("Beeper Num");
   
   if(showFields.indexOf("valEmail")!=-1) 
     this.myHeaders.addElement("Email");
   
   if(showFields.indexOf("valEmployerName")!=-1) 
     this.myHeaders.addElement("Employer");
   
   if(showFields.indexOf("valCity")!=-1) 
     this.myHeaders.addElement("City");
   
   if(showFields.indexOf("valState")!=-1) 
     this.myHeaders.addElement("State");
   
   // The four security columns always come last, matching the last four cells of every row.
   this.myHeaders.addElement("Security Question 1");
   this.myHeaders.addElement("Security Answer 1");
   this.myHeaders.addElement("Security Question 2");
   this.myHeaders.addElement("Security Answer 2");
    
   return this.myHeaders;
 }   
    
 /**
  * Every entry holds the same light blue, so a column's colour does not depend on which optional
  * columns are shown.
  */
 public Vector generate_column_colors() {
      
      this.columnColors = new Vector();
      this.columnColors.addElement(this.ltBlue); 
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);     
      this.columnColors.addElement(this.ltBlue);    
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      this.columnColors.addElement(this.ltBlue);
      
      return this.columnColors;
 }   
   
  /**
   * Each column gets a minimum width of 60 pixels, whatever header set is in use.
   */
  public Vector generate_column_min_width() {
   this.minVector = new Vector();
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   this.minVector.add(new Integer(60));  
   
   return this.minVector;
  }   
   
  /**
   * Each column may grow to at most 400 pixels.
   */
  public Vector generate_column_max_width() {
   this.maxVector = new Vector();
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   this.maxVector.add(new Integer(400));  
   
   return this.maxVector;
  }  
   
  /**
   * Each column starts at 150 pixels wide.
   */
  public Vector generate_column_pref_width() {
   this.prefVector = new Vector();
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   this.prefVector.add(new Integer(150));  
   
   return this.prefVector;
  }  
 
 /**
  * Appends the trimmed wcoption of every enabled webconfig row whose name starts with "val" to
  * showFields. It adds to the list without clearing it first. On a null result or an exception the
  * list stays as it was; when it is empty, only the six fixed columns are shown.
  */
 public void processShowFields() {
   String QueryStr = "select wcoption from webconfig " +
   "where wcoption LIKE 'val%' and " +
   "wcenable = 't' ";
   
   try {
      ResultSet rs = dlink.executeQuery(QueryStr,false);
      
      if(rs!=null)
      {
        // first() then do/while next() visits every row starting with the first, and skips the
        // loop when the result is empty; first() needs a scrollable result set.
        if(rs.first()) {
          do{
           String option = rs.getString("wcoption").trim();
           
           this.showFields.add(option);
       
          } while (rs.next()); 
        }
      }
   } catch (Exception e) {
    e.printStackTrace();
   }
 }
   
   /**
    * Runs on the worker thread. It loads every distinct webparent row ordered by username and
    * turns each row into a Vector of display strings whose cells follow the header order. It then
    * shows the count, hides the progress dialog and builds the CustomTable from the collected
    * rows.
    */
   public void create_table_vector(){
     this.myTableVector = new Vector();
     int count = 0;
     int numUsers = 0;
     // wbcity and wbstate come last in the select list, but they are placed after the employer
     // cell in each row so that they line up with the City and State headers.
     String QueryStr = 
     "select DISTINCT username, wbrelationship, wbssn, wblname, wbfname, wbmname," +
     " wbaddress1, wbaddress2, wbzip, wbhomeph, wbworkph, wbcellph, wbbeeperph," +
     " wbemail, wbemployer, wbsquest1, wbsanswer1, wbsquest2, wbsanswer2, wbcity," +
     " wbstate from webparent order by username";
     
     try {
      
      ResultSet rs = dlink.executeQuery(QueryStr,false);
        // Jumping to the last row makes getRow() return the row count, which becomes the progress
        // bar's maximum; the cursor is then moved back to the first row for the loop.
        rs.last();
        int totalCount = rs.getRow();
        rs.first();
       
        if (rs!=null)  {
          if ((rs.first())) {
            
            this.jProgressBar1.setMaximum(totalCount);
            this.jProgressBar1.setValue(0);
        
            count = 0;
            Vector rowV = null;
            do {
            
            // count is shown before it is incremented, so with 3 rows the label reads "Processing
            // 0 of 3", then 1, then 2.
            this.progresslbl.setText("Processing "+count+" of "+totalCount);
            this.jProgressBar1.setValue(count);
            // Paints the dialog directly so each row's progress is drawn at once instead of
            // waiting for a queued repaint.
            this.progressBox.paint(this.progressBox.getGraphics());
            
            rowV = new Vector(1,1);
            // String.valueOf turns a SQL NULL into the text "null", so the check below catches
            // NULL columns and shows "&nbsp" in their place.
            String username = String.valueOf(rs.getString("username")).trim();
            if (username.equals("null")) username = "&nbsp";
            
            String wbrelationship = String.valueOf(rs.getString("wbrelationship")).trim();
            // Unlike the other columns, an empty relationship is also replaced, and the default is
            // "GUARDIAN" rather than "&nbsp".
            if (wbrelationship.equals("null") || wbrelationship.equals("")) wbrelationship = "GUARDIAN";
            
            String wbssn = String.valueOf(rs.getString("wbssn")).trim();
            if (wbssn.equals("null")) wbssn = "&nbsp";
            
            String wblname = String.valueOf(rs.getString("wblname")).trim();
            if (wblname.equals("null")) wblname = "&nbsp";
            
            String wbfname = String.valueOf(rs.getString("wbfname")).trim();
            if (wbfname.equals("null")) wbfname = "&nbsp";
            
            String wbmname = String.valueOf(rs.getString("wbmname")).trim();
            if (wbmname.equals("null")) wbmname = "&nbsp";
            
            String wbaddress1 = String.valueOf(rs.getString("wbaddress1")).trim();
            if (wbaddress1.equals("null")) wbaddress1 = "&nbsp";
            
            String wbaddress2 = String.valueOf(rs.getString("wbaddress2")).trim();
            if (wbaddress2.equals("null")) wbaddress2 = "&nbsp";
            
            String wbzip = String.valueOf(rs.getString("wbzip")).trim();
            if (wbzip.equals("null")) wbzip = "&nbsp";
            
            String wbhomeph = String.valueOf(rs.getString("wbhomeph")).trim();
            if (wbhomeph.equals("null")) wbhomeph = "&nbsp";
            
            String wbworkph = String.valueOf(rs.getString("wbworkph")).trim();
            if (wbworkph.equals("null")) wbworkph = "&nbsp";
            
            String wbcellph = String.valueOf(rs.getString("wbcellph")).trim();
            if (wbcellph.equals("null")) wbcellph = "&nbsp";
            
            String wbbeeperph = String.valueOf(rs.getString("wbbeeperph")).trim();
            if (wbbeeperph.equals("null")) wbbeeperph = "&nbsp";
            
            String wbemail = String.valueOf(rs.getString("wbemail")).trim();
            if (wbemail.equals("null")) wbemail = "&nbsp";
            
            String wbemployer = String.valueOf(rs.getString("wbemployer")).trim();
            if (wbemployer.equals("null")) wbemployer = "&nbsp";
            
            String wbsquest1 = String.valueOf(rs.getString("wbsquest1")).trim();
            if (wbsquest1.equals("null")) wbsquest1 = "&nbsp";
            
            String wbsanswer1 = String.valueOf(rs.getString("wbsanswer1")).trim();
            if (wbsanswer1.equals("null")) wbsanswer1 = "&nbsp";
            
            String wbsquest2 = String.valueOf(rs.getString("wbsquest2")).trim();
            if (wbsquest2.equals("null")) wbsquest2 = "&nbsp";
            
            String wbsanswer2 = String.valueOf(rs.getString("wbsanswer2")).trim();
            if (wbsanswer2.equals("null")) wbsanswer2 = "&nbsp";
            
            String wbcity = String.valueOf(rs.getString("wbcity")).trim();
            if (wbcity.equals("null")) wbcity = "&nbsp";
            
            String wbstate = String.valueOf(rs.getString("wbstate")).trim();
            if (wbstate.equals("null")) wbstate = "&nbsp";
            
            // Cells are added in the exact order generate_headers adds header names; both methods
            // test the same showFields keys.
            rowV.add(username);
            rowV.add(wbrelationship);
            
            if(showFields.indexOf("valSSN")!=-1)
              rowV.add(wbssn);
            
            if(showFields.indexOf("valLastName")!=-1)
              rowV.add(wblname);
            
            if(showFields.indexOf("valFirstName")!=-1)
              rowV.add(wbfname);
            
            if(showFields.indexOf("valMiddleName")!=-1)
              rowV.add(wbmname);
            
            if(showFields.indexOf("valAddress1")!=-1)
              rowV.add(wbaddress1);
            
            if(showFields.indexOf("valAddress2")!=-1)
              rowV.add(wbaddress2);
            
            if(showFields.indexOf("valZip")!=-1)
              rowV.add(wbzip);
            
            if(showFields.indexOf("valHomePhone")!=-1)
              rowV.add(wbhomeph);
            
            if(showFields.indexOf("valWorkPhone")!=-1)
              rowV.add(wbworkph);
            
            if(showFields.indexOf("valCellPhone")!=-1)
              rowV.add(wbcellph);
            
            if(showFields.indexOf("valBeeper")!=-1)
              rowV.add(wbbeeperph);
            
            if(showFields.indexOf("valEmail")!=-1)
              rowV.add(wbemail);
            
            if(showFields.indexOf("valEmployerName")!=-1)
              rowV.add(wbemployer);
            
            if(showFields.indexOf("valCity")!=-1)
              rowV.add(wbcity);
            
            if(showFields.indexOf("valState")!=-1)
              rowV.add(wbstate);
            
            // The security question and answer cells are always included, whatever options are
            // enabled.
            rowV.add(wbsquest1);
            rowV.add(wbsanswer1);
            rowV.add(wbsquest2);
            rowV.add(wbsanswer2);
            
            this.myTableVector.add(rowV);
            numUsers++;
            ++count;
             }while(rs.next());
            }
           }
     } catch(Exception e) {
   e.printStackTrace();
  }
  
  // Runs even after an exception, and then shows how many rows had been collected before it
  // happened.
  this.totalUsers.setText("Total Users: "+String.valueOf(count));
  this.totalUsers.setForeground(new Color(34, 67, 123));
  
  // The dialog is hidden before the table is built, so it disappears even when loading stopped
  // early.
  this.progressBox.setVisible(false);
  this.rootPanel.repaint();
  this.rootPanel.validate();
  
   // Header and width vectors are generated here from the current showFields, after the data, so
   // headers and rows use the same column choice.
   this.myTable = new CustomTable(this.generate_headers(), this.generate_column_colors(), 
                                  this.myTableVector, this.jScrollPane1,
                                  this.generate_column_min_width(), this.generate_column_max_width(),
                                  this.generate_column_pref_width(), true, true, master);
   
   this.myTable.create_table();
  }  
    
}
