/*
 * Shows training requests, both course and non-course, with their approval dates in a table with
 * grouped headings, either for one staff member or for every staff member of a school or district.
 * Each constructor first opens a database connection chosen by school code, then builds the table
 * through a setupTable overload that runs two parameterised queries, and places it in a scroll
 * pane above a Refresh button. Refresh and delete rebuild the table from the same stored fields,
 * and which rebuild runs depends on whether auth is empty. A click on column 0 deletes the row's
 * record and renumbers the rest, while a click on columns 1 to 13 opens a peCLUForm on a tab
 * picked by column. Every setupTable overload and both click handlers rely on the same 17-column
 * layout, with record numbers in columns 14 to 16.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.miGetSponsorIps;

/**
 * The authority constructor copies its sig argument into auth and the single-staff constructor
 * leaves auth empty; every later choice between form mode 0 and mode 1, and between refresh and
 * refreshAuth, tests that field.
 */
public class peTrainingSheet extends JFrame {
  /**
   * Replaced by each getTable call, so listeners and the refresh methods must read the table
   * through this field rather than keep an older reference.
   */
  private JTable        myTable;
  /**
   * Set only by setGlobalConn; it stays null if that method fails before the assignment, because
   * the catch there only prints the exception.
   */
  private Connection    conn;
  /**
   * Created from conn in setGlobalConn and only handed on to each peCLUForm opened from a click.
   */
  private Statement     stmt;
  /**
   * Single-staff mode only: the personalinfo record number that both queries bind to
   * peeducation.ref, also passed to peCLUForm in mode 0.
   */
  private String        personalRec;
  
  int                   screenHeight;
  int                   screenWidth;
  /**
   * District and school codes that pick the connection in setGlobalConn and the site filter in the
   * authority queries.
   */
  private String        schoolS ="";
  private String        districtS ="";
  /**
   * Only the no-argument getTable reads this, passing it to the three-argument setupTable.
   */
  private String        yearS ="";
  private JScrollPane   scroll;

  private MyButton      Button;
  private Master master;
    
  /**
   * Staff id and display name in single-staff mode; both are copied into columns 1 and 2 of every
   * row.
   */
  private String staffID;
  private String name;
  /**
   * Inclusive bounds on requestdate; a null or empty value leaves that side unbounded.
   */
  private String fromDate;
  private String toDate;
  /**
   * Empty means single-staff mode; the authority constructor overwrites it with sig, and delete
   * and trainingSheetListener choose their refresh and form mode from it.
   */
  private String auth="";
  
  
  /**
   * When 1, the queries keep only rows missing at least one of the four approval dates; any other
   * value adds no such filter.
   */
  private int displayChoice;
  
  private Color         SectionC    = new Color(133, 177, 152); //dark green
  private Color         RecordC     = new Color(221, 160, 173);  //pinkish/purplish
  private Color         DataC       = new Color(232, 240, 235);
  private Color         DataFieldC  = new Color(255, 255, 240);
  private Color         LabelC      = new Color(208, 225, 215); 
  private Color         FuncC       = new Color(153, 145, 135);
  private Color         GoldC       = new Color(250, 251, 206);
  private Color         WhiteC      = Color.white;
  private Color         lightGreenColor = new Color(204,255,204);
  private Color         greenColor = new Color(102,153,153);
  
  /**
   * Authority mode: the personalinfo record number of each table row, in the same order as the
   * rows, so a click handler can look it up by row index.
   */
  private Vector        recV;
   
    // Constructor for authorities: lists the training of all staff of a district/school
    public peTrainingSheet(Master master, String sig, String district, String school, String fromYr, String toYr, int displayChoice) {
        
         // Every value stored here is read again by refreshAuth, so the rebuilt table uses the
         // same filters as the first one.
         this.master = master;        
         districtS=district;
         schoolS=school;
         this.auth=sig;
         this.fromDate=fromYr;
         this.toDate=toYr;
         this.displayChoice=displayChoice;
                  
         // The connection must exist before getTable, since setupTable runs its queries on conn.
         setGlobalConn(districtS, schoolS);
         
         setTitle("Training Sessions in Progress: " +  district+school+ getVersion());
         setBackground(  SectionC);
        
         // The window fills the screen width and all but 30 pixels of the screen height.
         screenHeight      = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth       = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
         setSize(screenWidth,screenHeight-30);
    
         Container container = getContentPane(); //set up top-level container
         container.setBackground( SectionC);
         container.setLayout(new BorderLayout(5,7));   //constructor has: horizontal, vertical gap
      
         // Leaves the new table in myTable with the click handler attached; the scroll pane below
         // wraps whatever table this call left there.
         getTable(sig, district, school, fromDate, toDate, displayChoice);
         scroll = new JScrollPane(myTable) ;
         scroll.setBackground(lightGreenColor);
         container.add(scroll,BorderLayout.CENTER);
         
         // A click runs refreshAuth, which requeries with the stored district, school, dates and
         // display choice.
         Button =  new MyButton("Refresh");  
         Button.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
               System.out.println("To begin with");
               refreshAuth();
            }
         });
       
         container.add(Button, BorderLayout.SOUTH);
        
         setVisible(true);
         // Disposing on close releases the frame instead of only hiding it, which is JFrame's
         // default.
         addWindowListener( new WindowAdapter() {      
                              public void windowClosing(WindowEvent e) {dispose();}}); 
    }
  
    
   /**
    * Fixed label appended to the authority window title.
    */
   public String getVersion() {
      return "v. 09.15.2005 3:23 P.M. QT  peTrainingSheet.java"; 
   }
   
   /**
    * Builds a one-row table of empty strings through the three-argument setupTable. Its handler
    * opens peCLUForm in mode 1 with auth taken from name, reading the row's record number from
    * recV, which only the authority setupTable fills.
    */
   private void getTable() {
            myTable = setupTable(districtS, schoolS, yearS);
            myTable.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent me) {
                  int col = myTable.getSelectedColumn();
                  int row = myTable.getSelectedRow();             
                                 
                  setCursor(new Cursor( Cursor.WAIT_CURSOR) );               
                  
                  // Column 2 holds the name; columns 14 to 16 hold the education, course and
                  // non-course record numbers.
                  String staff = (myTable.getValueAt(row,2)).toString().trim();                 
                  String eduRec = (myTable.getValueAt(row,14)).toString().trim();
                  String courseRec = (myTable.getValueAt(row,15)).toString().trim();
                  String nonCourseRec = (myTable.getValueAt(row,16)).toString().trim(); 
                  int tabIndex =0;
                 
                  // pick the form tab that matches the clicked column
                  if( col>0 && col <5){
                     
                     // Same column-to-tab mapping as in trainingSheetListener.
                     tabIndex =0;
                  }else if(col==5){
                     
                     tabIndex = 2;
                  }else if(col==6 || col==7){
                     
                     tabIndex =4;
                  }else if(col==8 || col==9){
                    
                     tabIndex =5;
                  }else if(col==10 || col==11){
                    
                     tabIndex =6;
                  }else if(col==12 || col==13){
                    
                     tabIndex =7;
                  }
                  
                  if(col>0 && col<14){
                     // These locals shadow the fields of the same name, so the form gets the row's
                     // record and the name field as auth.
                     String personalRec = (recV.get(row).toString().trim());
                     String auth = name;
                  
                     new peCLUForm(staff, personalRec, eduRec, courseRec, nonCourseRec, tabIndex, stmt, 1, auth);
                  }//ifcol
                     
                  setCursor(new Cursor( Cursor.DEFAULT_CURSOR ) );
                  
               }//
            });            
            
    }//
    
    
    
    
 // Constructor for a single staff member
 public peTrainingSheet(String name, String sid, String recnum, String district, String school, String fromDate, String toDate, int displayChoice) {
      
         // These fields are what refresh reuses later, so they must match the first query.
         districtS=district;
         schoolS=school;
         this.personalRec=recnum; 
         this.name=name;
         this.staffID=sid;
         this.fromDate=fromDate;
         this.toDate=toDate;
         this.displayChoice=displayChoice;
         
         // Connection first, since setupTable queries through conn.
         setGlobalConn(districtS, schoolS);
         setTitle("Training Sessions in Progress: " + name + "       Version: 02/24/2004     KW");
         setBackground(  SectionC);
        
         screenHeight      = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth       = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
         setSize(screenWidth,screenHeight-30);
    
         Container container = getContentPane(); //set up top-level container
         container.setBackground( SectionC);
         container.setLayout(new BorderLayout(5,7));   //constructor has: horizontal, vertical gap
      
         // Builds the single-staff table: a heading row for the person followed by their course
         // and non-course rows.
         getTable(name, sid, recnum, districtS, schoolS, fromDate, toDate, displayChoice);
         // Both scroll bars stay visible; with auto-resize off, the 17 columns can be wider than
         // the window.
         scroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS ) ;
         scroll.setBackground(lightGreenColor);
         container.add(scroll,BorderLayout.CENTER);
         
         Button =  new MyButton("Refresh");  
         Button.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
               System.out.println("To begin with");
               refresh();
            }
         });
       
         container.add(Button, BorderLayout.SOUTH);
        
         setVisible(true);
         addWindowListener( new WindowAdapter() {      
                              public void windowClosing(WindowEvent e) {dispose();}}); 
    }
  
    
   /**
    * Swaps the table for a freshly queried one with the same authority filters. The old scroll
    * pane is removed and a new one added to CENTER; since the frame is already showing, the
    * revalidate and repaint calls make the layout take up the new component.
    */
   private void refreshAuth() {
         
            scroll.remove(myTable);
            Container container = getContentPane();
            container.remove(scroll);               
            // Reads auth, districtS, schoolS, fromDate, toDate and displayChoice as the authority
            // constructor set them.
            getTable(auth, districtS, schoolS, fromDate, toDate, displayChoice);
            scroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS ) ;
            scroll.setBackground(lightGreenColor);
                    
            container.add(scroll,BorderLayout.CENTER);
                    
            // Without validation after adding to a visible container, the new scroll pane may not
            // be laid out or drawn.
            myTable.revalidate();
            myTable.repaint();
            scroll.revalidate();
            scroll.repaint();
            container.repaint();
            this.repaint();
            this.validate();
         
    }//
   
    
   
   /**
    * Single-staff counterpart of refreshAuth: the same teardown and rebuild, but the table is
    * requeried by personalRec.
    */
   private void refresh() {
         
            scroll.remove(myTable);
            Container container = getContentPane();
            container.remove(scroll);               
            // Uses the name, staffID and personalRec set by the single-staff constructor.
            getTable(name, staffID, personalRec, districtS, schoolS, fromDate, toDate, displayChoice);
            scroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS ) ;
            scroll.setBackground(lightGreenColor);
                    
            container.add(scroll,BorderLayout.CENTER);
                    
            myTable.revalidate();
            myTable.repaint();
            scroll.revalidate();
            scroll.repaint();
            container.repaint();
            this.repaint();
            this.validate();
         
    }//
    
     /**
      * Authority variant: builds the table and sends every click to trainingSheetListener.
      */
     private void getTable(String sig, String district, String school, String fromDate, String toDate, int displayChoice) {
            myTable = setupTable(district, school, fromDate, toDate, displayChoice);
            myTable.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent me) {
                  peTrainingSheet.this.trainingSheetListener();
               }
            });            
            
    }//
   
     
     
     
    /**
     * Single-staff variant; it shares the same handler, which tells the modes apart through auth.
     */
    private void getTable(String name, String sid, String recnum, String district, String school, String fromDate, String toDate, int displayChoice) {
            myTable = setupTable(name, sid, recnum, district, school, fromDate, toDate, displayChoice);
            myTable.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent me) {
                  peTrainingSheet.this.trainingSheetListener();
               }
            });            
            
    }//
    
    /**
     * Acts on the cell that a click selected. JTable updates its selection on mouse press, so by
     * mouseClicked the selected row and column are the clicked cell. The wait cursor shows while
     * the delete or the form opening runs.
     */
    private void trainingSheetListener() {
            
            int col = myTable.getSelectedColumn();
            int row = myTable.getSelectedRow();             
                            
            setCursor(new Cursor( Cursor.WAIT_CURSOR) );               
                  
            // An empty string in columns 14 to 16 means the row has no record of that kind; delete
            // relies on this to pick the table.
            String staff = (myTable.getValueAt(row,2)).toString().trim();
            
            String eduRec = (myTable.getValueAt(row,14)).toString().trim();
            String courseRec = (myTable.getValueAt(row,15)).toString().trim();
            String nonCourseRec = (myTable.getValueAt(row,16)).toString().trim(); 
            int tabIndex =0;
           
            //Delete
            if(col==0){
               // Once delete returns, the table has been rebuilt, but the code below still runs on
               // the values read above; column 0 matches none of the form branches, so no form
               // opens.
               this.delete(courseRec, nonCourseRec, eduRec);
            }
            
            // pick the form tab that matches the clicked column
            if( col>0 && col <5){
               
               // Example: a click on column 9, the funding date, sets tab 5; a click on column 0
               // or on columns 14 to 16 leaves tab 0 but opens no form.
               tabIndex =0;
            }else if(col==5){
               
               tabIndex = 2;
            }else if(col==6 || col==7){
               
               tabIndex =4;
            }else if(col==8 || col==9){
              
               tabIndex =5;
            }else if(col==10 || col==11){
              
               tabIndex =6;
            }else if(col==12 || col==13){
              
               tabIndex =7;
            }
            
            if(col>0 && col<14){
               
               // Single-staff mode passes personalRec and mode 0. Authority mode takes the row's
               // record number from recV, which lines up with the table rows, and passes mode 1
               // with auth.
               if(auth.equals("")){
                  new peCLUForm(staff, personalRec, eduRec, courseRec, nonCourseRec, tabIndex, stmt, 0, "");
               }else{
                  new peCLUForm(staff, recV.get(row).toString().trim(), eduRec, courseRec, nonCourseRec, tabIndex, stmt, 1, auth);
               }
               
            }//ifcol
                     
            // Runs after the delete and form branches, whichever of them ran.
            setCursor(new Cursor( Cursor.DEFAULT_CURSOR ) );
   
    }
    
    
   /**
    * Deletes one course or non-course record, closes the gap in rid numbering among the other
    * records under the same education record, then rebuilds the table.
    */
   private void delete(String courseRec, String nonCourseRec, String eduRec) {
   /********************************************************************************************
   Purpose: To delete a training course (CLU) record and renumber the remaining ones.
   *********************************************************************************************/
   
   int response = 0;
   // Position of the deleted record, read before the delete because the row is gone afterwards.
   int rid = 0;
   
   //Response verification
   response = JOptionPane.showConfirmDialog(this, "Are you sure to delete this record?", "Delete", JOptionPane.YES_NO_CANCEL_OPTION);        
   // showConfirmDialog returns 0 only for Yes; No, Cancel or closing the dialog all return without
   // any change.
   if(response != 0){ 
      return;
   }
   
   //process start
   String SQL="";    
      // A course record number takes precedence; if both numbers are empty nothing is deleted, but
      // the table is still rebuilt below.
      if(! courseRec.equals("")){
      
         try{
      
            // 1st get the rid
            SQL = "select rid from pecourse where recnum = ?";
            // An empty Vector means only the recnum placeholder is bound.
            ResultSet rs = runQuery(SQL, courseRec, new Vector());
            rs.first();
            rid  = rs.getInt("rid");
            
            // 2nd delete call:
            SQL = "delete from pecourse where recnum = ?";
            // Delete runs before renumbering, so the update below can no longer match the removed
            // row.
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, courseRec);
            ps.execute();
            
            // 3rd re-arrange positive rid nums
            SQL = "update pecourse set rid = rid-1 where ref = ? and rid >= ?";
            // Example: records under one education record with rid 1, 2, 3, 4; deleting rid 2
            // leaves 1, 3, 4, and rid >= 2 shifts them to 1, 2, 3.
            ps = conn.prepareStatement(SQL);
            ps.setString(1, eduRec);
            ps.setString(2, String.valueOf(rid));
            ps.execute();
            // Shown only when all three statements succeed; any exception skips it and shows the
            // error dialog instead.
            JOptionPane.showMessageDialog(this,"The CLU record has been successfully deleted", "Delete", JOptionPane.INFORMATION_MESSAGE);
         }    
         catch ( Exception ex ) {  
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,"Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);                    
         }       
      
      }else if(!nonCourseRec.equals("")){
         
         try{
      
            // 1st get the rid
            SQL = "select rid from penoncourse where recnum = ?";
            // Same three steps against penoncourse.
            ResultSet rs = runQuery(SQL, nonCourseRec, new Vector());
            rs.first();
            rid  = rs.getInt("rid");
            
            // 2nd delete:
            SQL = "delete from penoncourse where recnum = ?";
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, nonCourseRec);
            ps.execute();
            
            // 3rd re-arrange positive rid nums
            SQL = "update penoncourse set rid = rid-1 where ref = ? and rid >= ?";
            ps = conn.prepareStatement(SQL);
            ps.setString(1, eduRec);
            ps.setString(2, String.valueOf(rid));
            ps.execute();
            JOptionPane.showMessageDialog(this,"The CLU record has been successfully deleted", "Delete", JOptionPane.INFORMATION_MESSAGE);
                    
         }    
         catch ( Exception ex ) {  
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,"Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);                    
         }
      
      }//..if not blank  
      
     
      // Rebuilds for whichever mode the window is in, so the deleted row disappears from the
      // table.
      if(auth.equals(""))
         this.refresh();
      else
         this.refreshAuth();
      
   //..end
   }     
    
    
     /**
      * Chooses the connection by school code: "700" takes PAMSFrame.getConnection, and any other
      * code takes the connection that miGetSponsorIps opens for that school, district and the year
      * from GetCurrYear. stmt is created from whichever connection results.
      */
     private void setGlobalConn(String district, String school)  {
           
       try {   
			
          if(school.equals("700")){
            
             conn = pams.misc.PAMSFrame.getConnection();
          
          }else{
          
             GetCurrYear CurrYear = new GetCurrYear();
                  
             // Year string from GetCurrYear, passed with school and district to miGetSponsorIps.
             String schoolYr = CurrYear.getDate(); 
                  
             miGetSponsorIps getips = new miGetSponsorIps(master,school,schoolYr,district);
             getips.getIPConnection(true,false);
             // Read only after getIPConnection has run on the same object.
             conn = getips.ipcoconn;
             
          }
        
          // If conn is null here, the resulting exception is caught below and stmt stays unset.
          stmt = conn.createStatement();
          
       }    
       catch ( Exception ex ) {  
          ex.printStackTrace();
       }                    
    
    }  
    
   // Runs a parameterised query: the first value binds the first placeholder, the others follow in order.
   private ResultSet runQuery(String SQL, String first, Vector rest) throws SQLException {
      // Example: for SQL ending "site = ? and requestdate >= ? and requestdate <= ?", first is the
      // site and rest holds the two dates, binding positions 1, 2 and 3. The order of rest must
      // match the order in which its placeholders were appended.
      PreparedStatement ps = conn.prepareStatement(SQL);
      ps.setString(1, first);
      for(int k = 0; k < rest.size(); k++)
         ps.setString(k + 2, rest.get(k).toString());
      return ps.executeQuery();
   }
    
  
   /**
    * Authority table: one row per course record and per non-course record of every staff member
    * whose pesitpos site matches. Course rows come first and each query is ordered by request
    * date, so the combined table is not sorted by date across the two kinds.
    */
   private JTable setupTable(String district, String school, String fromDate, String toDate, int displayChoice) {
      /**********************************************************************
      Beg: Set up head for the table model.
      ****************************************************************************/
    	
    	String[] headerS = { "D","SID","Name","1","SD Activity","ReqDate", "2", "DATE","3", "DATE","4", "DATE","5", "DATE",  "eduID", "cID", "ncID"};
    	// Column layout shared with the click handlers: 0 delete, 1 SID, 2 name, 4 course begin
    	// date or non-course location, 5 request date, 7, 9, 11 and 13 the four approval dates, 14
    	// to 16 the education, course and non-course record numbers.
    	Vector  headerV  = new Vector(1,1);
      int col          = headerS.length;
      int j ;
     
      for (j=0; j< col; j++) {
         headerV.addElement(headerS[j]);
      } 
             
      int i;
    
      /**********************************************************************
      Beg: Set up content for the table model.
      put data into vector dataV. 
      ****************************************************************************/
      recV = new Vector(1, 1);
      // recV was reset just above, so its indexes match the rows added to dataV below.
      Vector dataV = new Vector(1, 1); //data vector
      Vector rowV  = new Vector(1, 1); //row
      rowV         = new Vector(1, 1);
   
      String limit="";
      Vector limitParams = new Vector(1, 1);
      
      // Each bound adds a placeholder and its value in the same order, so runQuery binds them
      // after the site.
      if(fromDate != null && !fromDate.equals("")){
         limit = " and requestdate >= ?";
         limitParams.addElement(fromDate);
      }
      
      if(toDate != null && !toDate.equals("")){
         limit = limit + " and requestdate <= ?";
         limitParams.addElement(toDate);
      }
         
      
      //Show training where authorities have not approved req, funding, ptt or completion:
      if(displayChoice == 1)
         limit = limit + " and (reqauthdate is null or funddate is null or ptdate is null or cerauthdate is null)"; 
               
      // Added after every filter, since the same string is appended to both queries.
      limit = limit + " order by requestdate";
      
      
      
      String site;
      // Joins staff to their education records and to those records' course rows; the subquery
      // keeps only staff with a matching site.
      String SQL = "select personalinfo.recnum as rec, pesid, pelastname, pemiddlename, pefirstname, begindate, requestdate, reqauthdate, funddate, ptdate, peeducation.cerauthdate, peeducation.recnum as eduid, pecourse.recnum as cid from ";
      SQL = SQL + " personalinfo, pecourse, peeducation where personalinfo.recnum = peeducation.ref and pecourse.ref = peeducation.recnum and peeducation.ref in ( ";
      // Example: district "123" and school "045" give site "123045" for an exact match; school
      // "700" matches every site whose first three characters equal the district.
      if(!school.equals("700")){
         SQL = SQL + " select ref from pesitpos where site = ?) ";
         // site is reused for the non-course query below.
         site = district+school;
      }else{
         SQL = SQL + " select ref from pesitpos where substr(site, 1, 3) = ?) ";
         site = district;
      }
      SQL = SQL + limit;
     
     
      try{
         
         // Binds site first, then the date bounds.
         ResultSet rs = runQuery(SQL, site, limitParams);
         System.out.println("peTrainingSheet SQL for authority: " + SQL);  
         
         // Positions before the first row so the loop sees every row.
         rs.beforeFirst();
   
         while(rs.next()){
         
            // A new Vector per row is needed because the model keeps the row vectors it is given.
            rowV = new Vector(1, 1);
         
            rowV.addElement("");
            // recV gets one entry per row, in step with dataV.
            recV.addElement(getCode(rs,"rec"));
            rowV.addElement(getCode(rs,"pesid"));
            rowV.addElement(getCode(rs,"pelastname") +" " + getCode(rs,"pemiddlename") + " " + getCode(rs,"pefirstname"));
            rowV.addElement(""); //3
            rowV.addElement(getCode(rs,"begindate"));
            rowV.addElement(getCode(rs,"requestdate"));
            rowV.addElement(""); //training req
            rowV.addElement(getCode(rs,"reqauthdate"));
            rowV.addElement(""); //fund
            rowV.addElement(getCode(rs,"funddate"));
            rowV.addElement(""); //ptt
            rowV.addElement(getCode(rs,"ptdate"));
            rowV.addElement(""); //completion
            rowV.addElement(getCode(rs,"cerauthdate"));
            // cid is filled and ncid left empty, which tells delete that this is a course row.
            rowV.addElement(getCode(rs,"eduid"));
            rowV.addElement(getCode(rs,"cid"));
            rowV.addElement(""); 
                  
            dataV.addElement(rowV);                 
         }  
      }   
      catch(Exception ex){
         ex.printStackTrace();
         JOptionPane.showMessageDialog(this,"Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);  
      
      }//..try
        
        
      
       // Same filters over non-course rows; location takes column 4, where course rows show their
       // begin date.
       SQL = "select personalinfo.recnum as rec, pesid, pelastname, pemiddlename, pefirstname, location, requestdate, reqauthdate, funddate, ptdate, peeducation.cerauthdate, peeducation.recnum as eduid, penoncourse.recnum as ncid from ";
      SQL = SQL + " personalinfo, penoncourse, peeducation where peeducation.ref = personalinfo.recnum and penoncourse.ref = peeducation.recnum and peeducation.ref in (";
      if(!school.equals("700")){
         SQL = SQL + " select ref from pesitpos where site = ?) ";
      }else{
         SQL = SQL + " select ref from pesitpos where substr(site, 1, 3) = ?) ";
      }
      SQL = SQL + limit;
       
      try{
         
         // Same site and date parameters, since limit and limitParams are shared by both queries.
         ResultSet rs = runQuery(SQL, site, limitParams);
         rs.beforeFirst();
   
         while(rs.next()){
         
            rowV = new Vector(1, 1);
            // Added before the row is built, but still one entry per row, keeping recV in step
            // with dataV.
            recV.addElement(getCode(rs,"rec"));
            rowV.addElement("");
            rowV.addElement(getCode(rs,"pesid"));
            rowV.addElement(getCode(rs,"pelastname") +" " + getCode(rs,"pemiddlename") + " " + getCode(rs,"pefirstname"));
            rowV.addElement(""); //3
            rowV.addElement(getCode(rs,"location")); //non-course
            rowV.addElement(getCode(rs,"requestdate"));
            rowV.addElement(""); //training req
            rowV.addElement(getCode(rs,"reqauthdate"));
            rowV.addElement(""); //fund
            rowV.addElement(getCode(rs,"funddate"));
            rowV.addElement(""); //ptt
            rowV.addElement(getCode(rs,"ptdate"));
            rowV.addElement(""); //completion
            rowV.addElement(getCode(rs,"cerauthdate"));
            rowV.addElement(getCode(rs,"eduid"));
            rowV.addElement("");
            // Only ncid is set, so delete removes this record from penoncourse.
            rowV.addElement(getCode(rs,"ncid"));
            
               
            dataV.addElement(rowV);
                  
         }   
      }   
      catch(Exception ex){
         ex.printStackTrace();
         // Prints the failing SQL before reporting the error.
         System.out.println("SQL of getting green sheet items for authorities: " + SQL);     
         JOptionPane.showMessageDialog(this,"Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);   
              
      }//..try
   
   // Create table model with data
   	int row 		= dataV.size();
   	// The model is sized first; setDataVector then replaces its rows and column names with dataV
   	// and headerV.
   	DefaultTableModel dm = new DefaultTableModel(row,col);
     dm.setDataVector(dataV, headerV);
     
     // Overriding createDefaultTableHeader makes the header a GroupableTableHeader from
     // construction, which the cast further down depends on.
     JTable tb         = new JTable(dm)
    				{ protected JTableHeader createDefaultTableHeader() {
                 return new GroupableTableHeader(columnModel);}
				};
   
    	
   	tb.setBackground(lightGreenColor);
   	// Columns keep their preferred widths instead of being squeezed into the viewport, so the
   	// table scrolls horizontally.
   	tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   
   	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[col];
   	TableColumn tbc = null;
   	// One non-editable text field shared by the editors of the id columns, so their values can't
   	// be typed over.
   	JTextField tempT = new JTextField("");
   	tempT.setEditable(false);
   	
      // One width per column, 17 in all; the loop reads widthS[j] for every column, so the count
      // must match headerS.
      int[] widthS = {20, 40, 100, 25, 100, 80, 25, 80, 25, 80, 25, 80, 25, 85, 30, 30, 30}; //width of the column;
       
   	// cell colours, read-only id columns and column widths
   	for (j = 0; j < col; j++) {
   		tbc 			  = tb.getColumnModel().getColumn(j);
   		render[j] 		 = new DefaultTableCellRenderer();
         
         // Column 0 in red marks the delete cell.
         if(j==0)
            render[j].setBackground(java.awt.Color.red);
         
         // Columns 3, 6, 8, 10 and 12, headed 1 to 5, are pink and hold an empty string in every
         // row built here.
         if(j==3 || j==6 || j==8 || j==10 || j==12)
            render[j].setBackground(java.awt.Color.pink);
            
         if(j==14 || j==15 || j==16)
            tbc.setCellEditor(new DefaultCellEditor(tempT));
         
         tbc.setCellRenderer(render[j]);
         tbc.setPreferredWidth(widthS[j]);
   	}
 
     
   	TableColumnModel cm = tb.getColumnModel();
     
   	// Group headings span column pairs 1–2, 3–4, 6–7, 8–9, 10–11 and 12–13; columns 0, 5 and 14 to
   	// 16 belong to no group.
   	ColumnGroup g_A = new ColumnGroup(null,"STAFF");
   	g_A.add(cm.getColumn(1));   	
   	g_A.add(cm.getColumn(2));
    
   	ColumnGroup g_B = new ColumnGroup(null,"Staff Development");
   	g_B.add(cm.getColumn(3));
   	g_B.add(cm.getColumn(4));
   
   	ColumnGroup g_C = new ColumnGroup(null,"REQ APPROVAL");
   	g_C.add(cm.getColumn(6));   	
   	g_C.add(cm.getColumn(7));
   	
   	ColumnGroup g_D = new ColumnGroup(null,"FUND APPROVAL");
   	for(i=8; i<=9; i++){
   		g_D.add(cm.getColumn(i));
   	}
   	
   	ColumnGroup g_E = new ColumnGroup(null, "PTS APPROVAL");
   	for(i=10; i<=11; i++)
   		g_E.add(cm.getColumn(i));
   	
      ColumnGroup g_F = new ColumnGroup(null,"COMPLETION APPROVAL");
   	for(i=12; i<=13; i++)
   		g_F.add(cm.getColumn(i));
    
    	// The cast holds because of the createDefaultTableHeader override above.
    	GroupableTableHeader gHeader = (GroupableTableHeader) tb.getTableHeader();
   	gHeader.addColumnGroup(g_A);
   	gHeader.addColumnGroup(g_B);
    	gHeader.addColumnGroup(g_C);
    	gHeader.addColumnGroup(g_D);
   	gHeader.addColumnGroup(g_E);
   	gHeader.addColumnGroup(g_F);
   	return tb;	

  }  


   /**
    * Single-staff table for the person whose personalinfo record number is recnum, with the same
    * layout, renderers and groups as the authority table.
    */
   private JTable setupTable(String name, String sid, String recnum, String district, String school, String fromDate, String toDate, int displayChoice) {
      /**********************************************************************
      Beg: Set up head for the table model.
      ****************************************************************************/
      String[] headerS = { "D","SID","Name","1","SD Activity","ReqDate", "2", "DATE","3", "DATE","4", "DATE","5", "DATE", "eduID", "cID", "ncID"};
      Vector   headerV = new Vector(1,1);
   	int      col     = headerS.length;
      int j ;
     
      for (j=0; j< col; j++) {
         headerV.addElement(headerS[j]);
      } 
          
      
       
      /**********************************************************************
      Beg: Set up content for the table model.
      put data into vector dataV. 
      ****************************************************************************/
      Vector dataV = new Vector(1, 1);
      Vector rowV  = new Vector(1, 1);
      int    i;
      
      rowV = new Vector(1, 1);
         
      // The first row is a heading for the person: SID in column 1, name in column 2, empty
      // elsewhere, so its record-number columns are empty when clicked.
      for(i=0; i<col; i++){
         if(i==1){
            rowV.addElement(sid);
         }else if(i==2){
            rowV.addElement(name);
         }else{
            rowV.addElement("");
         }
      }
         
      dataV.addElement(rowV);
            
      
      
      // Same date and approval filters as the authority table.
      String limit="";
      Vector limitParams = new Vector(1, 1);
      
      if(fromDate != null && !fromDate.equals("")){
         limit = " and requestdate >= ?";
         limitParams.addElement(fromDate);
      }
      
      if(toDate != null && !toDate.equals("")){
         limit = limit + " and requestdate <= ?";
         limitParams.addElement(toDate);
      }
         
      
      //Show training where authorities have not approved req, funding, ptt or completion:
      if(displayChoice == 1)
         limit = limit + " and (reqauthdate is null or funddate is null or ptdate is null or cerauthdate is null)"; 
               
      limit = limit + " order by requestdate";
      
      
      
      // Course rows for the person's education records; the first placeholder takes recnum.
      String SQL = "select begindate, requestdate, reqauthdate, funddate, ptdate, peeducation.cerauthdate, peeducation.recnum as eduid, pecourse.recnum as cid from "; 
      SQL = SQL + " pecourse, peeducation where peeducation.ref = ?"
              + " and pecourse.ref = peeducation.recnum ";
      
      SQL = SQL + limit;
     
     
      try{
         
         // recnum first, then any date bounds.
         ResultSet rs = runQuery(SQL, recnum, limitParams);
         System.out.println("peTrainingSheet SQL: " + SQL);  
         
         rs.beforeFirst();
   
         while(rs.next()){
         
            rowV = new Vector(1, 1);
         
            rowV.addElement(""); 
            // SID and name come from the constructor arguments, not from the query.
            rowV.addElement(sid);
            rowV.addElement(name);
            rowV.addElement(""); //3
            rowV.addElement(getCode(rs,"begindate"));
            rowV.addElement(getCode(rs,"requestdate"));
            rowV.addElement(""); //training req
            rowV.addElement(getCode(rs,"reqauthdate"));
            rowV.addElement(""); //fund
            rowV.addElement(getCode(rs,"funddate"));
            rowV.addElement(""); //ptt
            rowV.addElement(getCode(rs,"ptdate"));
            rowV.addElement(""); //completion
            rowV.addElement(getCode(rs,"cerauthdate"));
            rowV.addElement(getCode(rs,"eduid"));
            rowV.addElement(getCode(rs,"cid"));
            rowV.addElement(""); 
                  
            dataV.addElement(rowV);   
         }  
      }   
      catch(Exception ex){
         ex.printStackTrace(); 
         JOptionPane.showMessageDialog(this,"Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);  
      
      }//..try
        
        
      
      // Non-course rows for the same person, with location in column 4.
      SQL = "select location, requestdate, reqauthdate, funddate, ptdate, peeducation.cerauthdate, peeducation.recnum as eduid, penoncourse.recnum as ncid from ";
      SQL = SQL + " penoncourse, peeducation where peeducation.ref = ?"
                 + " and penoncourse.ref = peeducation.recnum ";
      
      SQL = SQL + limit;
       
      try{
         
         ResultSet rs = runQuery(SQL, recnum, limitParams);
         rs.beforeFirst();
   
         while(rs.next()){
         
            rowV = new Vector(1, 1);
            rowV.addElement("");
            rowV.addElement(sid);
            rowV.addElement(name);
            rowV.addElement(""); //3
            rowV.addElement(getCode(rs,"location")); //non-course
            rowV.addElement(getCode(rs,"requestdate"));
            rowV.addElement(""); //training req
            rowV.addElement(getCode(rs,"reqauthdate"));
            rowV.addElement(""); //fund
            rowV.addElement(getCode(rs,"funddate"));
            rowV.addElement(""); //ptt
            rowV.addElement(getCode(rs,"ptdate"));
            rowV.addElement(""); //completion
            rowV.addElement(getCode(rs,"cerauthdate"));
            rowV.addElement(getCode(rs,"eduid"));
            rowV.addElement("");
            rowV.addElement(getCode(rs,"ncid"));
            
               
            dataV.addElement(rowV);
                  
         }   
      }   
      catch(Exception ex){
         ex.printStackTrace();
         JOptionPane.showMessageDialog(this,"Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);   
              
      }//..try
   
   // Create table model with data
   	int row 		    = dataV.size();
   	// Row 0 of the model is the heading row added first.
   	DefaultTableModel dm = new DefaultTableModel(row,col);
     dm.setDataVector(dataV, headerV);
     
     JTable tb         = new JTable(dm)
    				{ protected JTableHeader createDefaultTableHeader() {
                 return new GroupableTableHeader(columnModel);}
				};
   
    	
   	tb.setBackground(lightGreenColor);
   	tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   
   	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[col];
   	TableColumn tbc = null;
   	JTextField tempT = new JTextField("");
   	tempT.setEditable(false);
   	
      // Same widths as the authority table, 17 entries to match headerS.
      int[] widthS = {20, 40, 100, 25, 100, 80, 25, 80, 25, 80, 25, 80, 25, 85, 30, 30, 30}; //width of the column;
       
   	// cell colours, read-only id columns and column widths
   	for (j = 0; j < col; j++) {
   		tbc 			  = tb.getColumnModel().getColumn(j);
   		render[j] 		 = new DefaultTableCellRenderer();
         
         if(j==0)
            render[j].setBackground(java.awt.Color.red);
         
         if(j==3 || j==6 || j==8 || j==10 || j==12)
            render[j].setBackground(java.awt.Color.pink);
            
         if(j==14 || j==15 || j==16)
            tbc.setCellEditor(new DefaultCellEditor(tempT));
         
         tbc.setCellRenderer(render[j]);
         tbc.setPreferredWidth(widthS[j]);
   	}
 
     
   	TableColumnModel cm = tb.getColumnModel();
     
   	ColumnGroup g_A = new ColumnGroup(null,"STAFF");
   	g_A.add(cm.getColumn(1));   	
   	g_A.add(cm.getColumn(2));
    
   	ColumnGroup g_B = new ColumnGroup(null,"Staff Development");
   	g_B.add(cm.getColumn(3));
   	g_B.add(cm.getColumn(4));
   
   	ColumnGroup g_C = new ColumnGroup(null,"REQ APPROVAL");
   	g_C.add(cm.getColumn(6));   	
   	g_C.add(cm.getColumn(7));
   	
   	ColumnGroup g_D = new ColumnGroup(null,"FUND APPROVAL");
   	for(i=8; i<=9; i++){
   		g_D.add(cm.getColumn(i));
   	}
   	
   	ColumnGroup g_E = new ColumnGroup(null, "PTS APPROVAL");
   	for(i=10; i<=11; i++)
   		g_E.add(cm.getColumn(i));
   	
      ColumnGroup g_F = new ColumnGroup(null,"COMPLETION APPROVAL");
   	for(i=12; i<=13; i++)
   		g_F.add(cm.getColumn(i));
    
    	GroupableTableHeader gHeader = (GroupableTableHeader) tb.getTableHeader();
   	gHeader.addColumnGroup(g_A);
   	gHeader.addColumnGroup(g_B);
    	gHeader.addColumnGroup(g_C);
    	gHeader.addColumnGroup(g_D);
   	gHeader.addColumnGroup(g_E);
   	gHeader.addColumnGroup(g_F);
   	
   	return tb;	

  }  


   /**
    * Placeholder table: one row of 17 empty strings with the same headings, colours, widths and
    * groups as the others, but it runs no queries and sets no read-only editors.
    */
   private JTable setupTable(String district, String school, String yr) {
      /**********************************************************************
      Beg: Set up head for the table model.
   	****************************************************************************/
    	String[] headerS = { "D","SID","Name","1","SD Activity","ReqDate", "2", "DATE","3", "DATE","4", "DATE","5", "DATE", "eduID", "cID", "ncID"};
    	Vector   headerV = new Vector(1,1);
   	int      col     = headerS.length;
      int j ;
     
      for (j=0; j< col; j++) {
         headerV.addElement(headerS[j]);
      } 

      // Exactly one row, so the table shows its headings with a single blank line.
      int row = 1;
      int i;
    
      /**********************************************************************
      Beg: Set up content for the table model.
      put data into vector dataV. 
   	****************************************************************************/
      Vector dataV = new Vector(1, 1);
      Vector rowV  = new Vector(1, 1);
   	
      for (i=0; i<row; i++) {
         rowV = new Vector(1, 1);
         for (j = 0; j < col; j++) {           
            rowV.addElement("");      
         }         
         dataV.addElement(rowV);  
      }
       	        
   // Create table model with data
   
   	DefaultTableModel dm = new DefaultTableModel(row,col);
     dm.setDataVector(dataV, headerV);	
     
     JTable tb         = new JTable(dm)
    				{ protected JTableHeader createDefaultTableHeader() {
                 return new GroupableTableHeader(columnModel);}
				};
   
    	
   	tb.setBackground(lightGreenColor);
   	tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   
   	DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[col];
   	TableColumn tbc = null;
   	
      // Date columns are 60 wide here instead of 80.
      int[] widthS      = {20, 40, 100, 25, 100, 60, 25, 60, 25, 60, 25, 60, 25, 85, 30, 30, 30}; //width of the column;
   
   	// cell colours and column widths
   	for (j = 0; j < col; j++) {
   		tbc 			    = tb.getColumnModel().getColumn(j);
   		render[j] 		 = new DefaultTableCellRenderer();
         
         if(j==0)
            render[j].setBackground(java.awt.Color.red);
         
         if(j==3 || j==6 || j==8 || j==10 || j==12)
            render[j].setBackground(java.awt.Color.pink);
          
         tbc.setCellRenderer(render[j]);
         tbc.setPreferredWidth(widthS[j]);
   	}
 
     
   	TableColumnModel cm = tb.getColumnModel();
     
   	ColumnGroup g_A = new ColumnGroup(null,"STAFF");
   	g_A.add(cm.getColumn(1));   	
   	g_A.add(cm.getColumn(2));
   	
   	ColumnGroup g_B = new ColumnGroup(null, "Staff Development");
   	g_B.add(cm.getColumn(3));
   	g_B.add(cm.getColumn(4));
   	
   	ColumnGroup g_C = new ColumnGroup(null, "REQ APPROVAL");
   	g_C.add(cm.getColumn(6));   
      g_C.add(cm.getColumn(7));
   	
   	ColumnGroup g_D = new ColumnGroup(null, "FUND APPROVAL");
   	for(i=8; i<=9; i++){
   		g_D.add(cm.getColumn(i));
   	}
   	
   	ColumnGroup g_E = new ColumnGroup(null, "PTS APPROVAL");
   	for(i=10; i<=11; i++)
   		g_E.add(cm.getColumn(i));
   	
   	ColumnGroup g_F = new ColumnGroup(null, "COMPLETION APPROVAL");
   	for(i=12; i<=13; i++)
   		g_F.add(cm.getColumn(i));
    
    	GroupableTableHeader gHeader = (GroupableTableHeader) tb.getTableHeader();
   	gHeader.addColumnGroup(g_A);
   	gHeader.addColumnGroup(g_B);
    	gHeader.addColumnGroup(g_C);
    	gHeader.addColumnGroup(g_D);
   	gHeader.addColumnGroup(g_E);
   	gHeader.addColumnGroup(g_F);
   	
   	return tb;	
   }  


	/**
	 * Reads a column as text for display: null becomes "", other values are trimmed, and "0" or
	 * "0.0" also become "". A stored zero therefore shows as an empty cell.
	 */
	private String getCode(ResultSet rs, String fieldName) {

	   String temp = ""; 
      
      try{
         temp = rs.getString(fieldName);
         
         if(temp == null)
         	temp = "";
         else
            temp = temp.trim();   
      
         // Example: " 0 " trims to "0" and is blanked, while "00" or "0.00" is kept as is.
         if(temp.equals("0") || temp.equals("0.0")){
         	temp = "";
         }
         	
      }
      catch(Exception ex){
         // On a read error the dialog names the field and the method returns "", so the cell shows
         // empty.
         ex.printStackTrace();
         JOptionPane.showMessageDialog(this,"Error in getCode of " + fieldName + ": " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);      
      
      }   
         
      return temp;
   
   }//...end

}//..end
