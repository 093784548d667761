package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;

public class scBlockSched extends JFrame
   implements  Runnable,Printable {
   private PCLDataLink dlink = null;
   private static String EMPTY_STRING = "";
   private static String BLANK_STRING = " ";
   private boolean debug = false;
   private Color lightBlueColor;
   public Color panelbg;
   private Color yellowColor;
   private Color lightGreenColor;
   private ResultSet CentralQuery = null;
   private ResultSet CentralQuery2 = null;
   private ResultSet CentralQuery3 = null;
   private int Time = 0; //global time variable
   private TableSorter sorter = null;   
   
   private ResultSet resourceSet = null; 

   

   /**
    * Styles the block table by column position, so the query behind the table must keep this
    * column order. Any column past 11 falls to the default case with a placeholder tooltip. Every
    * column shares one non-editable text field as its editor, so cells can be selected but not
    * typed into.
    */
   public void setColumns(JTable tempTable) {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
        
      int wide = 65;
      int extrawide = 120;
             
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK GRADE "+assignToolTip("blhrgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 1:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK NUMBER "+assignToolTip("blno"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         case 2:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK LOAD "+assignToolTip("blload"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
         
         case 3:
            column.setPreferredWidth(normal+thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK HOMEROOM TEA "+assignToolTip("blhrtea"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 4://blyear, collapsed to zero width
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK YEAR "+assignToolTip("blyear"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(0);
            column.setWidth(0);
            
            break;
                             
         case 5:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK SCHOOL "+assignToolTip("blschool"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 6:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK DISTRICT "+assignToolTip("bldistrict"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 7:
            column.setPreferredWidth(normal+small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK NAME AND NUMBER"+assignToolTip("blname"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 8:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK GRADE "+assignToolTip("blhrgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 9:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK HOMEROOM NO "+assignToolTip("blhroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 10:
            column.setPreferredWidth(extrawide+normal);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK DESCRIPTION: "+assignToolTip("blnotes"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;    
         
         case 11:
            column.setPreferredWidth(80);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("TEAID: homeroom teacher's id number");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;       
      
         default:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("UNDECIDED");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }
   
   
    /**
     * Styles the student list by column position: 0 name, 1 block, 2 grade, 3 homeroom, 4 id.
     * Columns beyond 4 get the default width and a placeholder tooltip.
     */
    public void setColumns2(JTable tempTable) {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
      
      int wide = 70;
      int extrawide = 120;
      
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(extrawide+25);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Students Full Name (stlname, stfname stmidname)");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;
         
         case 1:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Block Number Student Scheduled At");
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
            
         case 2:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            // Column 4 is hidden by zeroing its width last; the minimum of 0 must be set before
            // the preferred width and width of 0, or the column keeps its default minimum. The 300
            // maximum still lets a user drag it open again.
            renderer.setToolTipText(
               assignToolTip("stgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 3:
            column.setPreferredWidth(wide);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               assignToolTip("sthomeroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 4:
            column.setPreferredWidth(normal);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               assignToolTip("stsidno"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
      
         default:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("UNDECIDED");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }
   
   
   
   
   /**
    * Column 0 holds the row label. Every other column, however many the table has, is a narrow
    * count cell whose tooltip invites a click.
    */
   public void setCapColumns(JTable tempTable) {
   TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
        
      int wide = 65;
      int extrawide = 120;
             
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Ethnic/Gender");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;
                  
      
         default:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("Click to Obtain List of Students For This Row & Column");
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }
 
   
   
   /**
    * Builds a tooltip from the datatab row whose element matches the name: desc1, then desc2 after
    * a space, then " - element". The result is an empty string when no row matches. An SQL error
    * shows a dialog and returns whatever text was built so far.
    */
   public String assignToolTip(String dtVarName) {
      String tt = EMPTY_STRING;
      String dtQuery = null;
      // The name is joined straight into the SQL, so callers must pass fixed column names, not
      // user text.
      dtQuery = "select element,desc1,desc2 from datatab where element = '"
      +dtVarName+"' limit 1";
      try {
         ResultSet dtrs = dlink.executeQuery(dtQuery,false);
      
         dtrs.first();
         // first() moves onto the first row if there is one, so getRow() gives 1 there and 0 when
         // the set is empty.
         int rows = dtrs.getRow(); //current row number, 0 when there is no row
         if (rows == 0) {
            return tt;
         }
         if (dtrs.getString("desc1") != null) {
            tt = dtrs.getString("desc1").trim();
         }
         if (dtrs.getString("desc2") != null) {
            tt = tt + BLANK_STRING +
            dtrs.getString("desc2").trim();
         }
         if (dtrs.getString("element") != null) {
            tt = tt + " - " + dtrs.getString("element").trim();
         }	
       try {
            dtrs.close();
            dtrs = null;
        }catch (Exception closedtrsex){}
      } catch (SQLException e) {
        String message = "SQL Error: " +e;
        JOptionPane.showMessageDialog(null, message, "Error",
        JOptionPane.ERROR_MESSAGE);
      }
   	
      return tt;
   
   }
   
   //functions to help with table rows
   private void scrollRowToTop(JTable finalAtTable, int row) {
      int r = row;
   
      int maxRow = finalAtTable.getRowCount();
      // Near the end of the table the first jump clamps to the last row. For example, with 30 rows
      // and row 20, the first scroll goes to row 29.
      if ((row + 17)  > maxRow) {
         r = maxRow - 1;
      } else {
         r = row + 17;
      }
      
      try{
      makeRowVisible(finalAtTable, r); //make end bottom visible
      }catch(Exception exc){
       if(debug)
            System.out.println("Scroll Row To Top: make row visible 1");
      }
      
      try{
      makeRowVisible(finalAtTable, row); //put row at top
      }catch(Exception exc){
        if(debug)
            System.out.println("Scroll Row To Top: make row visible 2");
      }
   }

   private void makeRowVisible(JTable table, int row) {
      
      // The sorted column is used so that the horizontal scroll stays on that column while the
      // view moves vertically.
      int elementSort = sorter.getSortColNum();
      
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if (cellRect != null) {
         table.scrollRectToVisible(cellRect);
      }
   }

   /**
    * Shows the time as two digits and splits it into the shared static tens and units counters.
    * For example, 25 gives "25" with HourCount 2 and MinuteCount 5.
    */
   private void setTimeCounter(TimeCounter tempT,int time) { 
      tempT.setPreferredSize(new Dimension(60, 24));
   
      tempT.currentTextField.setBackground(yellowColor); //avail cells -- yellow
      String timeS = new Integer(time).toString();
      if (time < 10) {
         timeS = "0" + timeS;
      }
      tempT.currentTextField.setText(timeS);
   
      // Exactly 10 takes the else branch, giving HourCount 0 and MinuteCount 10 rather than 1 and
      // 0.
      if (time > 10) {
         int tens = time / 10;
         TimeCounter.HourCount = tens;
         int mins = time - (tens * 10);
         TimeCounter.MinuteCount = mins;
      } else {
         TimeCounter.HourCount = 0;
         TimeCounter.MinuteCount = time;
      }
   }

   private void setCheck(JCheckBox tempC) {
      tempC.setBackground(panelbg);
      tempC.setForeground(yellowColor);
   }

   private void setCombo(JComboBox tempC) {
      tempC.setFont(new Font("Times", Font.PLAIN, 10));
      tempC.setBackground(panelbg);
      tempC.setForeground(yellowColor);
   }
   
  
   /**
    * All of the clock helpers below add 3 seconds to the current time before formatting. Their
    * patterns use hh, so hours are 12-hour with no AM/PM marker.
    */
   private String getLDate() {
   //get local date and time
   
      String repdate = null;
    
      String reptime = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate1 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate1 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate1 + BLANK_STRING + currtime;
      return repdate;
   }
   private String getKeyDate() {
   //get local month and day as MMdd
   
      SimpleDateFormat dateform  = new SimpleDateFormat();
      
      String dateformat = "MMdd";
      String currdate2 = null;
      
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate2 = dateform.format(realDate.getTime());
   
      return currdate2.trim();
   }
   /**
    * The time pattern carries padding spaces, and they are trimmed before joining. For example,
    * 2:05 pm on March 4 gives "03040205".
    */
   private String getKeyDate2() {
   //get local date and time as MMddhhmm
   
      String repdate = null;
      
      String reptime = null;
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MMdd";
      String timeformat = " hhmm ";
      String currtime = null;
      String currdate3 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
        
      dateform.applyPattern(dateformat);
      currdate3 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate3.trim() + currtime.trim();
      return repdate;
   }

   /**
    * Returns only the date part, such as "03/04/2024". The joined date and time string is built
    * but never returned.
    */
   private String getSLDate() {
   //get local date
      String repdate = null;
      
      String reptime = null;
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate4 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate4 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate4 + BLANK_STRING + currtime;
      return currdate4;
   }
   
   /**
    * Returns only the time part, still carrying its leading and trailing space, such as " 02:05:09
    * ".
    */
   private String getSLTime() {
   //get local time
      String repdate = null;
      
      String reptime = null;
     
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate5 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
        
      dateform.applyPattern(dateformat);
      currdate5 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate5 + BLANK_STRING + currtime;
      return currtime;
   }
   
   /*
   * here is the local query function which fills the shared resultset CentralQuery
   * this allows all functions to use the same result set
   */
   private void Query(String Query) {
      if (CentralQuery != null) {
         try {
            CentralQuery.close();
            CentralQuery = null;
         } catch (Exception closecentqueryex) {}
      }
   
      try {
         CentralQuery = dlink.executeQuery(Query, false);
      } catch (SQLException e) {	
         SQLException ex = e;
         if(debug)
            System.out.println(Query);    
         String message = "Error in Query() " +ex;
      	
         JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);   
         ex.printStackTrace();
         // The chained SQLExceptions are walked, but only Query2 and Query3 print each message,
         // and only in debug mode.
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
         }
      }
   }
   private void Query2(String Query) {
      if (CentralQuery2 != null) {
         try {
            CentralQuery2.close();
            CentralQuery2 = null;
         } catch (Exception closecentquery2ex) {}
      }
   
      try {
         CentralQuery2 = dlink.executeQuery(Query, false);
      } catch (SQLException e) {
         SQLException ex = e;
      
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
            if(debug)
            System.out.println(message3);
         }
      }
   }
   private void Query3(String Query) {
      if (CentralQuery3 != null) {
         try {
            CentralQuery3.close();
            CentralQuery3 = null;
         } catch (Exception closecentquery3ex) {}
      }
   
      try {
         CentralQuery3 = dlink.executeQuery(Query, false);
      } catch (SQLException e) {
         SQLException ex = e;
      
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
            if(debug)
            System.out.println(message3);
         }
      }
   }
   
  /**
   * Accepts MMddyy or MMddyyyy digit strings, adds slashes, and then passes the text through the
   * shared date parsers. Input of any other length goes through unchanged. A null parse result
   * becomes an empty string.
   */
  public void showDate(JTextField datetxt){
    String curDateStr = datetxt.getText();
    if(curDateStr.length() == 6){
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String tyear = curDateStr.substring(4,6);
    curDateStr = month + "/" + day + "/" + tyear;
    }
    if(curDateStr.length() == 8){ //eg 02022003
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String tyear = curDateStr.substring(4,8);
    curDateStr = month + "/" + day + "/" + tyear;
    }
    
    if(curDateStr != null) curDateStr = curDateStr.trim();
    
      SimpleDateFormat dpf1 = new SimpleDateFormat("MM/dd/yyyy");
      SimpleDateFormat dpf2= new SimpleDateFormat("yyyy-MM-dd");
      GetADate newDate = new GetADate(curDateStr);
      
      String newDateStr = newDate.UsersInputDate; //comes back formatted ->newDate
      if(newDateStr == null) newDateStr = EMPTY_STRING;
      
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
     
      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      
    datetxt.setText(finDateStr);
    }
   
   /**
    * Returns August 1 of last year when today is on or after 08/01, and of two years ago before
    * that. For example, 09/15/2024 gives 08/01/2023 and 03/10/2024 gives 08/01/2022.
    */
   private String getLastLDate() {
   //get the 08/01 start date one or two years back
   
      String repdate = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
     
      
      String dateformat = "MM/dd/yyyy";
      
      String currdate6 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate6 = dateform.format(realDate.getTime());
   String lastYear = currdate6.substring(currdate6.length()-4,currdate6.length());
   String compare = currdate6.substring(0,currdate6.length()-4);
   int lastYearNum = 0;
   // The "MM/dd/" prefixes are compared as strings. This works because the two-digit month and day
   // sort the same way as dates.
   if(compare.compareTo("08/01") >= 0){
   lastYearNum = Integer.parseInt(lastYear) - 1;
   currdate6 = "08/01/" + new Integer(lastYearNum).toString();
   }else{
   lastYearNum = Integer.parseInt(lastYear) - 2;
   currdate6 = "08/01/" + new Integer(lastYearNum).toString();
   }
   return currdate6;
   }
   /**
    * Keeps today's month and day and moves the year back one or two years, using the same 08/01
    * cutoff. For example, 09/15/2024 gives 09/15/2023.
    */
   private String getNowLDate() {
   //get today's month and day one or two years back
   
      String repdate = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
     
      
      String dateformat = "MM/dd/yyyy";
      
      String currdate7 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate7 = dateform.format(realDate.getTime());
   String lastYear = currdate7.substring(currdate7.length()-4,currdate7.length());
   // The compare value keeps its trailing slash, so simply appending the year forms a full date.
   String compare = currdate7.substring(0,currdate7.length()-4);
   int lastYearNum = 0;
   if(compare.compareTo("08/01") >= 0){
   lastYearNum = Integer.parseInt(lastYear) - 1;
   currdate7 = compare + new Integer(lastYearNum).toString();
   }else{
   lastYearNum = Integer.parseInt(lastYear) - 2;
   currdate7 = compare + new Integer(lastYearNum).toString();
   }
   return currdate7;
   }
   
   
  /*
   * this function is called after a row is selected from the results set by the database query
   * functions call on this to load the internal variables for the selected row
   */
  private String getValue(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }
   
   private String getValue2(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery2.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }
   private String getValue3(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery3.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }
   
   private String getResourceValue(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = resourceSet.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }
   
   /**
    * When the time flag is set, this also stores the value in the global Time and pads it to at
    * least two digits. For example, "5" gives Time 5 and returns "05". A non-numeric value leaves
    * Time unchanged.
    */
   private String getValue3(String Field,boolean time) {
      String temp = EMPTY_STRING;
   
      //gets value and parses string for time
      try {
         temp = CentralQuery3.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      if (time) {
         // An empty value becomes "0" so that Time is set to 0 and the result is "00".
         if (temp.length() < 1) {temp = "0";} //empty strings will throw exception
         try {
            Time = Integer.parseInt(temp);
         } catch (NumberFormatException nfe) {
         }
         while (temp.length() < 2) {		//make sure we have 2 digits
            temp = "0" + temp;
         }
      }
      return temp;
   }
   








}
