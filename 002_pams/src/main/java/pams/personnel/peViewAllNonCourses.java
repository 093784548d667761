/*
 * Shows every non-course activity stored for one education record in an editable grid and lets the
 * user add, change or delete those activities. The constructor loads three code lists into combo
 * boxes, then makeTable queries penoncourse for the record and builds the table. Row 0 is always a
 * blank entry row for a new activity; each later row is one stored record. A mouse listener on the
 * table sends clicks on the first column to deleteNonCourse and clicks on the last column to
 * insertNonCourse or updateNonCourse. Insert and delete keep the per-record sequence number rid
 * contiguous, then call refresh to re-query and rebuild the table.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.manualReader;

// This class extends JDialog and allows users to view allnonCourse type activities
// that previously entered into database.

public class peViewAllNonCourses extends JDialog {
  /**
   * Screen size captured in the constructor and used only to size the dialog.
   */
  private int screenHeight;
  private int screenWidth;
  private manualReader boxLoader = new manualReader();
  private java.util.Vector v = new java.util.Vector(1, 1);

  private Color SectionC = new Color(133,177,152); 
  private Color RecordC = new Color(221,160,173); 
  private Color DataC = new Color(232, 240, 235); 
  private Color DataFieldC = new Color(255, 255, 240); 
  private Color LabelC = new Color(208,225,215);
  private Color FuncC = new Color(153, 145, 135); 
  private Color GoldC = new Color(250,251,206);
  private Color WhiteC = Color.white;
  private Color myGreen = new Color(204,255,204);
  private Color greenColor=new Color(102,153,153);

  /**
   * Key of the education record whose activities are listed; it is bound to the query's ref
   * parameter and written as ref on insert.
   */
  private String eduRec = "";
  private String nonCourseRec = "";

  private Frame owner;
  private Statement stmt;
  private Container cont;
  private JTable myTable;
  JScrollPane sp;

  /**
   * Combo boxes built from code lists; they serve both as cell editors and as lookup sources when
   * stored codes are turned into display items in makeTable.
   */
  private SteppedComboBox ActRoleC;
  private SteppedComboBox ActFormatC;
  private SteppedComboBox ActCreditC;
  /**
   * Read-only editor given to the two key columns, so a double click cannot alter the keys the
   * listener reads back.
   */
  private JTextField unEditT;
  /**
   * Editor for the request date column; clicking it opens a ShowDate created with this field.
   */
  private JTextField dateT;

  /**
   * The Statement is kept only for its Connection, from which each query and update prepares its
   * own PreparedStatement.
   */
  public peViewAllNonCourses(Frame owner, String eduRec, Statement stmt){

     this.eduRec = eduRec;
     this.stmt = stmt;
     this.owner = owner;

     // boxLoader to get code built combo boxes for columns
     java.util.Vector v = new java.util.Vector(1, 1);
     // These locals shadow the fields of the same names, so the combo boxes below are filled from
     // this fresh reader and vector.
     manualReader boxLoader = new manualReader();

     // Each key names a code list; the same vector variable is reused, and every SteppedComboBox
     // is built before the next load.
     v = boxLoader.getVector("per_roleInActivity");
     ActRoleC = new SteppedComboBox(v);
     ActRoleC.setPopupWidth(300); 
     v = boxLoader.getVector("per_creditType");
     ActCreditC = new SteppedComboBox(v);
     ActCreditC.setPopupWidth(300);
     v = boxLoader.getVector("per_medium");
     ActFormatC = new SteppedComboBox(v);
     ActFormatC.setPopupWidth(300);

     unEditT= new JTextField("");
     unEditT.setEditable(false);

     // build date picker for requestDate
     dateT= new JTextField(""); 
     dateT.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent me){
           new ShowDate(dateT);
         }
     });


     // get screen size 
     Toolkit TK = Toolkit.getDefaultToolkit();
     Dimension screenSize = TK.getScreenSize();
     screenHeight = (int)screenSize.getHeight();
     screenWidth = (int)screenSize.getWidth();
     // The dialog takes nearly the full screen width and half its height; on a 1280 by 1024 screen
     // it is 1230 by 512 pixels, placed at 20, 100.
     setSize(screenWidth-50, screenHeight/2);
     setLocation(20, 100);
     setModal(false);

     setTitle("Non-Courses Info: " + getVersion());

     // make table
     makeTable(); 

     // makeTable must run first because the scroll pane wraps myTable. The horizontal bar is
     // always shown because auto-resize is off and the preferred column widths add up to 1140
     // pixels.
     sp = new JScrollPane(myTable, 
                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); 

     cont = getContentPane(); 
     cont.setLayout(new BorderLayout()); 
     cont.add(sp, "Center"); 
     setVisible(true); 

  }
  
  public String getVersion(){
    return "v. 09.28.2005  3:10 P.M.  RS  peViewAllNonCourses.java";
  }

  /**
   * Builds myTable from a blank entry row plus one row per stored activity, then attaches
   * renderers, editors and the click listener. refresh calls it again after inserts and deletes,
   * so it always re-queries the database.
   */
  private void makeTable(){

     int col = 0;
     // Column positions are fixed by this order: 0 is the delete cell, 1 to 13 are data, 14 and 15
     // hold the keys, and 16 is the save cell. The index-based reads in the listener,
     // updateNonCourse and insertNonCourse depend on it.
     String headerS[] = {"D", "Participant Role", "Activity Format", "Activity Involvement", 
                         "Activity Intensity", "Activity Frequency", "Activity Contact Hours", 
                         "Activity Duration", "Activity Location", "Credit Type", "Credit",
                         "Grade", "ReqSig", "ReqDate", "eduRec", "nonCourseRec", "S" };

     java.util.Vector headerV = new java.util.Vector(1, 1);
     java.util.Vector dataV = new java.util.Vector(1, 1);
     java.util.Vector rowV = new java.util.Vector(1, 1);

     String SQL = "";

     col = headerS.length;
     int j = 0;

     // One header per column and one empty string per column build the blank row 0, which the
     // listener treats as "not yet in the database".
     for(j = 0; j < col; j ++){
        headerV.addElement(headerS[j]); 
        rowV.addElement(""); 
     }
     dataV.addElement(rowV); 

     // Rows come back in rid order, so table rows follow each record's sequence numbers.
     SQL = "select * from penoncourse where ref = ? order by rid"; 

     try{
        // A scroll-insensitive result set is requested so beforeFirst below is allowed.
        PreparedStatement ps = stmt.getConnection().prepareStatement(SQL,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, eduRec);
        ResultSet rs = ps.executeQuery(); 
        rs.beforeFirst(); 

        while( rs.next() ){
           // A new vector per row is required; reusing rowV would make every table row share one
           // list.
           rowV = new java.util.Vector(1, 1); 

           // Column 0 (delete) stays empty; role, format and credit type are passed with their
           // combo boxes, so the cell holds a combo box item rather than the raw stored value.
           rowV.addElement(""); 
           rowV.addElement(     
              pePersonnelFunctions.getCodeItemFromJComboBox(pePersonnelFunctions.getValue(rs, "partrole"), ActRoleC)); 
           rowV.addElement(     
              pePersonnelFunctions.getCodeItemFromJComboBox(pePersonnelFunctions.getValue(rs, "format"), ActFormatC)); 
           rowV.addElement(pePersonnelFunctions.getValue(rs, "involvement")); // Activity Involvement
           rowV.addElement(pePersonnelFunctions.getValue(rs, "intensity")); // Activity Intensity
           rowV.addElement(pePersonnelFunctions.getValue(rs, "frequency")); // Activity Frequency
           rowV.addElement(pePersonnelFunctions.getValue(rs, "contacthr")); // Activity Contact Hours
           rowV.addElement(pePersonnelFunctions.getValue(rs, "duration")); // Activity Duration
           rowV.addElement(pePersonnelFunctions.getValue(rs, "location"));  // Activity Location

           rowV.addElement(
              pePersonnelFunctions.getCodeItemFromJComboBox(pePersonnelFunctions.getValue(rs, "credittype"), ActCreditC)); 
           rowV.addElement(pePersonnelFunctions.getValue(rs, "credit")); 
           rowV.addElement(pePersonnelFunctions.getValue(rs, "grade")); 

           rowV.addElement(pePersonnelFunctions.getValue(rs, "requestsig")); 
           rowV.addElement(pePersonnelFunctions.getValue(rs, "requestdate")); 
           // These two key values feed columns 14 and 15, which the listener reads to identify the
           // record for delete and update.
           rowV.addElement(pePersonnelFunctions.getValue(rs, "ref")); // eduRec
           rowV.addElement(pePersonnelFunctions.getValue(rs, "recnum")); // nonCourseRec

           // Column 16 is the save cell and carries no data.
           rowV.addElement(""); 

           dataV.addElement(rowV); 
        }

        // JTable is built on the vectors directly, so edits change dataV in place and are read
        // back with getValueAt when saving.
        myTable = new JTable(dataV, headerV);
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
 
        DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[col]; 
        TableColumn tbc = new TableColumn(); 

        // Preferred widths by column position; this array and TipS must have the same length as
        // headerS, or the loop below goes out of bounds.
        int widthS[] = {    30,   80,    80,  80,   80,  80,  80,  80,  120,  80,  50,  50,  80,  80, 30, 30, 30 } ;

        String TipS[] = { "D", 
                          "Participant Role",
                          "Activity Format", 
                          "individual involvement level: chairman, studenent enrolled, or student auditing etc.", 
                          "total number of sessions",
                          "average number of sessions each month",
                          "Activity Contact Hours",  
                          "average number of hours",
                          "Activity Location",  
                          "Credit Type",
                          "Credit",
                          "Grade",
                          "ReqSig",
                          "ReqDate",
                          "eduRec",
                          "nonCourseRec",
                          "S" };

        // set column width and tips and background colors
        for( j = 0; j < col; j++){
           tbc = myTable.getColumnModel().getColumn(j); 
           render[j] = new DefaultTableCellRenderer();

           // The delete column is red and the save column green; other columns cycle by index, for
           // example column 3 gold, 4 light green, 5 white.
           if(j == 0) render[j].setBackground(Color.red); 
           else if(j == col - 1)render[j].setBackground(Color.green); 
           else if(j % 3 == 0) render[j].setBackground(GoldC); 
           else if(j % 3 == 1) render[j].setBackground(myGreen); 
           else render[j].setBackground(WhiteC); 
           render[j].setToolTipText(TipS[j]);

           // Editors are matched by header text rather than index, so they follow a column if
           // headerS is reordered.
           if( headerS[j].equals("Participant Role") ) tbc.setCellEditor(new DefaultCellEditor(ActRoleC));
           if( headerS[j].equals("Activity Format") ) tbc.setCellEditor(new DefaultCellEditor(ActFormatC));
           if( headerS[j].equals("Credit Type") ) tbc.setCellEditor(new DefaultCellEditor(ActCreditC));
           if( headerS[j].equals("eduRec") ||
               headerS[j].equals("nonCourseRec") ) tbc.setCellEditor(new DefaultCellEditor(unEditT));
           if( headerS[j].equals("ReqDate") ) tbc.setCellEditor(new DefaultCellEditor(dateT));

           tbc.setCellRenderer(render[j]);
           tbc.setPreferredWidth( widthS[j]  ); 
        }

        // define table mouse listener here for updating /deleting  
        // or change a current record
        myTable.addMouseListener(new MouseAdapter(){

           // getSelectedRow and getSelectedColumn give the clicked cell, because a click selects
           // it before this handler runs.
           public void mouseClicked(MouseEvent me){
               int row = myTable.getSelectedRow();
               int col = myTable.getSelectedColumn();
               // The keys are read for every click, including on row 0, where both are empty
               // strings.
               String myEduRec = myTable.getValueAt(row, 14).toString().trim(); 
               String myNonCourseRec = myTable.getValueAt(row, 15).toString().trim();
               
               // Row 0 is the blank entry row, so a delete click there has nothing to remove.
               if(col == 0){ // delete
                   if(row == 0){
                     JOptionPane.showMessageDialog(owner, "Record is not in database", 
                                                           "Error", JOptionPane.ERROR_MESSAGE);
                   } else deleteNonCourse(myEduRec, myNonCourseRec);
               } else { // check if col is Save
                  // The save column is found by its header text; on row 0 it inserts, on any other
                  // row it updates that row's record by its keys.
                  if( myTable.getColumnName(col).toString().trim().equals("S") ){
                     if(row == 0){ // insert a new record
                        insertNonCourse(row);
                     } else updateNonCourse(myEduRec, myNonCourseRec, row);
                     
                  }
               } 
           }
        });
     }catch(Exception ex){
       ex.printStackTrace(); 
       JOptionPane.showMessageDialog(this, "Error in peViewAllNonCourses: " + ex.getMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
     }   
  
  }

  /**
   * Reads table columns 1 to 13 of the row, checks them and writes them to the record whose recnum
   * is in column 15. The table is not reloaded afterwards.
   */
  private void updateNonCourse(String myEduRec, String myNonCourseRec, int row){

     // Column names in table order; ValS[i] holds the value for fieldS[i], so both arrays must
     // stay aligned.
     String fieldS[] = {  "partrole" , // Participant Role
                          "format" , // Activity Format
                          "involvement" , // Activity Involvement
                          "intensity" , // Activity Intensity
                          "frequency" , // Activity Frequency
                          "contacthr" , // Activity Contact Hours
                          "duration" , // Activity Duration 
                          "location" , // Activity Location 
                          "credittype" , // Credit Type 
                          "credit" , // Credit  
                          "grade" , // Grade
                          "requestsig" , // ReqSig
                          "requestdate"  // ReqDate 
                 };

     int col = fieldS.length;
     String ValS[] = new String[col];
     int i = 0;

     // For code columns only the text before the first space is stored; see getCode.
     ValS[0] = getCode(myTable.getValueAt(row, 1).toString().trim()); 
     ValS[1] = getCode(myTable.getValueAt(row, 2).toString().trim());

     // Empty numeric cells become "0" so the update never binds an empty string to a number
     // column.
     ValS[2] = myTable.getValueAt(row, 3).toString().trim(); 
     if(ValS[2].equals("")) ValS[2] = "0";  // treat empty number as 0 
     ValS[3] = myTable.getValueAt(row, 4).toString().trim();
     if(ValS[3].equals("")) ValS[3] = "0";  // treat empty number as 0 
     ValS[4] = myTable.getValueAt(row, 5).toString().trim();
     if(ValS[4].equals("")) ValS[4] = "0";  // treat empty number as 0 
     ValS[5] = myTable.getValueAt(row, 6).toString().trim();
     if(ValS[5].equals("")) ValS[5] = "0";  // treat empty number as 0 
     ValS[6] = myTable.getValueAt(row, 7).toString().trim();
     if(ValS[6].equals("")) ValS[6] = "0";  // treat empty number as 0 
     ValS[7] = myTable.getValueAt(row, 8).toString().trim(); 
     // Location is required: an empty value stops the save with a message and nothing is written.
     if(ValS[7].equals("")){
        JOptionPane.showMessageDialog(this, 
                                      "Activity Location is required", "Error", JOptionPane.ERROR_MESSAGE);
        return;
     }
     ValS[8] = getCode(myTable.getValueAt(row, 9).toString().trim()); // credit type
     ValS[9] = myTable.getValueAt(row, 10).toString().trim();
     if(ValS[9].equals("")) ValS[9] = "0";  // treat empty number as 0 

     ValS[10] = myTable.getValueAt(row, 11).toString().trim();
     if(ValS[10].equals("")) ValS[10] = "0";  // treat empty number as 0 

     ValS[11] = myTable.getValueAt(row, 12).toString().trim(); // req sig

     ValS[12] = myTable.getValueAt(row, 13).toString().trim(); // req date
     
     // Signature and request date are both required, so past this check ValS[12] is never empty.
     if( ValS[11].equals("") || ValS[12].equals("") ){
         JOptionPane.showMessageDialog(this, 
             "Requester signature and request date can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
         return;
     }

     try{

        // The statement is built as "update penoncourse set partrole = ?, ... requestdate = ?
        // where recnum = ?", with "null" in place of the date's "?" only when the date is empty.
        String SQL = "update penoncourse set ";
        for(i = 0; i < col; i++){
           SQL += fieldS[i]  + " = " ;
           if( fieldS[i].equals("requestdate") ){
              if( ValS[i].equals("") ) 
                 SQL += "null";
              else SQL += "?";
           } else SQL += "?"; 
           if(i != col - 1) SQL += ", ";
           else SQL += " where recnum = ?"; // recnum 
        }

        // bind values in the order of the placeholders
        PreparedStatement ps = stmt.getConnection().prepareStatement(SQL);
        // p counts placeholders actually written and skips an empty request date, so the binding
        // positions match the SQL text.
        int p = 0;
        for(i = 0; i < col; i++){
           if( !(fieldS[i].equals("requestdate") && ValS[i].equals("")) ) ps.setString(++p, ValS[i]);
        }
        // The last placeholder is recnum, read again from column 15; the myNonCourseRec argument
        // is not used here.
        ps.setString(++p, myTable.getValueAt(row, 15).toString().trim());

        System.out.println("update SQL: " + SQL); 
        ps.execute();
        JOptionPane.showMessageDialog(this, 
                 "Non-course record has been successfully updated", "SAVE" , JOptionPane.INFORMATION_MESSAGE); 

     }catch(Exception ex){
         ex.printStackTrace(); 
         JOptionPane.showMessageDialog(this, 
                      "Exception: " + ex.getMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
     }
  }

  /**
   * Inserts row 0 as a new record for eduRec, giving it the next rid after the current highest for
   * that record, then rebuilds the table.
   */
  private void insertNonCourse(int row){

     // ValS is filled in this order, so ValS[i] pairs with fieldS[i]; rid comes last and is
     // computed after validation.
     String fieldS[] = {  "ref" , // eduRec  
                          "partrole" , // Participant Role
                          "format" , // Activity Format
                          "involvement" , // Activity Involvement
                          "intensity" , // Activity Intensity
                          "frequency" , // Activity Frequency
                          "contacthr" , // Activity Contact Hours
                          "duration" , // Activity Duration 
                          "location" , // Activity Location 
                          "credittype" , // Credit Type 
                          "credit" , // Credit  
                          "grade" , // Grade
                          "requestsig" , // ReqSig
                          "requestdate" , // ReqDate 
                          "rid"  // rid
                 };

     int col = fieldS.length;
     String ValS[] = new String[col];
     int i = 0;

     // The new record is always filed under this dialog's eduRec, not the value in column 14.
     ValS[0] = eduRec;
     ValS[1] = getCode(myTable.getValueAt(row, 1).toString().trim()); 
     ValS[2] = getCode(myTable.getValueAt(row, 2).toString().trim());

     ValS[3] = myTable.getValueAt(row, 3).toString().trim(); 
     if(ValS[3].equals("")) ValS[3] = "0";  // treat empty number as 0 
     ValS[4] = myTable.getValueAt(row, 4).toString().trim();
     if(ValS[4].equals("")) ValS[4] = "0";  // treat empty number as 0 
     ValS[5] = myTable.getValueAt(row, 5).toString().trim();
     if(ValS[5].equals("")) ValS[5] = "0";  // treat empty number as 0 
     ValS[6] = myTable.getValueAt(row, 6).toString().trim();
     if(ValS[6].equals("")) ValS[6] = "0";  // treat empty number as 0 
     ValS[7] = myTable.getValueAt(row, 7).toString().trim(); 
     if(ValS[7].equals("")) ValS[7] = "0";  // treat empty number as 0 
     ValS[8] = myTable.getValueAt(row, 8).toString().trim(); 
     if(ValS[8].equals("")){
        JOptionPane.showMessageDialog(this, 
                                      "Activity Location is required", "Error", JOptionPane.ERROR_MESSAGE);
        return;
     }
     ValS[9] = getCode(myTable.getValueAt(row, 9).toString().trim()); // credit type
     ValS[10] = myTable.getValueAt(row, 10).toString().trim();
     if(ValS[10].equals("")) ValS[10] = "0";  // treat empty number as 0 

     ValS[11] = myTable.getValueAt(row, 11).toString().trim();
     if(ValS[11].equals("")) ValS[11] = "0";  // treat empty number as 0 

     ValS[12] = myTable.getValueAt(row, 12).toString().trim(); // req sig

     ValS[13] = myTable.getValueAt(row, 13).toString().trim(); // req date
     
     // The same required-field rules as updateNonCourse apply, with indexes shifted by one because
     // ref occupies ValS[0].
     if( ValS[13].equals("") || ValS[12].equals("") ){
         JOptionPane.showMessageDialog(this, 
             "Requester signature and request date can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
         return;
     }


     // Get max(rid) of penoncourse for eduRec
     String SQL = "select max(rid) from penoncourse where ref = ?";

     try{
        // max always returns one row; if the record has no activities max is SQL NULL, getInt
        // returns 0, and the new rid is 1.
        PreparedStatement ps = stmt.getConnection().prepareStatement(SQL,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, eduRec);
        ResultSet rs = ps.executeQuery();
        int rid = 0;

        if( rs.first() ){
           rid = rs.getInt(1) + 1;
        } else {
           JOptionPane.showMessageDialog(this, 
               "Error in get max rid of non-course table", "Error", JOptionPane.ERROR_MESSAGE);
           return;
        }

        // For example, if existing rids are 1, 2 and 3, the new record gets rid 4.
        ValS[14] = "" + rid;

        // make insertSQL;
        SQL = "insert into penoncourse (";
        // Builds the column list and then one "?" per column, so the statement reads "insert into
        // penoncourse (ref, ..., rid) values (?, ..., ?)".
        for(i = 0; i < col; i++){
           SQL += fieldS[i];
           if(i != col - 1) SQL += ", ";
           else SQL += ") values (";
        }
        for(i = 0; i < col; i++){
           if( fieldS[i].equals("requestdate") ){
              if( ValS[i].equals("") ) 
                 SQL += "null";
              else SQL += "?";
           } else SQL += "?"; 
           if(i != col - 1) SQL += ", ";
           else SQL += ")";
        }

        // bind values in the order of the placeholders
        PreparedStatement insertPs = stmt.getConnection().prepareStatement(SQL);
        // Binding skips an empty request date, the same way as in updateNonCourse, so positions
        // match the placeholders.
        int p = 0;
        for(i = 0; i < col; i++){
           if( !(fieldS[i].equals("requestdate") && ValS[i].equals("")) ) insertPs.setString(++p, ValS[i]);
        }

        System.out.println("insert SQL: " + SQL); 
        insertPs.execute();
        JOptionPane.showMessageDialog(this, 
                 "New non-course record has been successfully saved", "SAVE" , JOptionPane.INFORMATION_MESSAGE); 

        // update table here 
        refresh();

     }catch(Exception ex){
         ex.printStackTrace();	
         JOptionPane.showMessageDialog(this, 
                      "Exception: " + ex.getMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
     }
  }

  /**
   * Swaps in a freshly queried table: the old scroll pane is removed, makeTable replaces myTable,
   * and a new scroll pane is added and laid out again. Any unsaved edits in other rows are lost.
   */
  private void refresh(){
  
     sp.remove(myTable);
     cont.remove(sp); 
     makeTable(); 
     // A new scroll pane is needed because the old one was detached from the content pane above.
     sp = new JScrollPane(myTable, 
                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); 
     
     myTable.repaint();
     myTable.revalidate();
     sp.repaint();
     sp.revalidate();

     // The component is added back at the Center position, and validate then lays out the new
     // component.
     cont.add(sp, "Center"); 

     cont.repaint(); 
     repaint(); 
     validate(); 
  }

  /**
   * Returns the text before the first space of a combo item. For example, "ABC Some text" gives
   * "ABC"; text with no space is returned trimmed; an empty string gives an empty string.
   */
  private String getCode(String entireItem){

     String code = entireItem.trim();
     int index = code.indexOf(" ");
     if(index < 0) return code;

     code = code.substring(0, index);
     return code;
  }

  /**
   * Deletes one record after confirmation, then closes the gap in its record's rid sequence and
   * rebuilds the table.
   */
  private void deleteNonCourse(String myEduRec, String myNonCourseRec){

     int response = JOptionPane.showConfirmDialog(owner, 
          "Are you sure to delete this non-course record?", "Delete", JOptionPane.YES_NO_CANCEL_OPTION);
 
     // Both No and Cancel, and closing the dialog, leave the record in place.
     if(response != JOptionPane.YES_OPTION) return; // not deleting 

     // The rid is read before the delete, because the renumbering step needs it and the row is
     // gone afterwards.
     String SQL = "select rid from penoncourse where recnum = ?";
     try{

        PreparedStatement ps = stmt.getConnection().prepareStatement(SQL,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, myNonCourseRec);
        ResultSet rs = ps.executeQuery();
        String myRid = "";

        // recnum comes from a row already loaded from the database, so finding no match only
        // prints a console message and stops.
        if( rs.first() ){
           myRid = pePersonnelFunctions.getValue(rs, "rid");
        } else {
            System.out.println("check SQL: " + SQL); 
            System.out.println("In ViewALLNonCourses: This should not happen!");
            return;
        }

        // delete it 
        SQL = "delete from penoncourse where recnum = ?"; 
        PreparedStatement deletePs = stmt.getConnection().prepareStatement(SQL);
        deletePs.setString(1, myNonCourseRec);
        deletePs.execute(); 

        // update all rid > myRid - 1
        SQL = "update penoncourse set rid = rid-1 where rid >= ?"; 
        SQL += " and ref = ?";
        // Shifts later records down by one within this eduRec only. For example, deleting rid 2
        // from rids 1, 2, 3 leaves 1 and 2. The deleted row no longer exists, so rid >= myRid
        // touches only the higher rids.
        PreparedStatement updatePs = stmt.getConnection().prepareStatement(SQL);
        updatePs.setString(1, myRid);
        updatePs.setString(2, myEduRec);
        updatePs.execute(); 

        JOptionPane.showMessageDialog(this, 
           "Non-course Record has successfully deleted", "Delete", JOptionPane.INFORMATION_MESSAGE);

        // Re-query so the table shows the new rid order and no longer lists the deleted row.
        refresh(); 

     }catch(Exception ex){
        ex.printStackTrace();	
        JOptionPane.showMessageDialog(owner, 
                      "Exception: " + ex.getMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
     }
  }
}
