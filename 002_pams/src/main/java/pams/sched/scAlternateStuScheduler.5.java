package pams.sched;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scAlternateStuScheduler extends JFrame implements Runnable {

  DataLink dl;
  JCheckBox activeCB;  //pick up students active as of the date in asofsetupT
  JCheckBox stuAltSchedTblCBox;  //when selected, sets the sorter's editing flag
  String schoolNumberS;
  String schoolDistrictS;
  String userYearS;
  String userGradeS;
  String userToGradeS;
  showDialog myDialog;
  boolean debugBool;
  JTextField asofsetupT;
  JTable stusTbl;
  altStuSchedLoaderTblModel altSchedStuSelTblM;
  JPanel stuSelTablePanel;
  JScrollPane stuTableSP;
  Vector mystustableheadersV;
  TableSorter stuAltSelTblSorter;
  //

  ResultSet getStus(Container inpane) {
    ResultSet returnRS = null;
    String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,sthomeroom,stgender from stu0001 where styear=? and stdistrict=? and stschool=? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
    boolean useactiveBool = false;
    String tdateS = "";
    // The active filter is applied only when the box is checked and the date field is non-blank
    // after trimming. A blank date silently falls back to all students in the grade range.
    if (activeCB.isSelected()) {
      tdateS =  this.asofsetupT.getText();
      if (tdateS == null) {
        tdateS = "";
      }
      tdateS =  tdateS.trim();
      //perform the active qualification of students
      if (!tdateS.equals("")) {
        // Both date clauses use the same as-of date. A student counts as active if entered on or
        // before it and not yet left on that date; a null entry or leave date never excludes.
        selectS = selectS + " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
        selectS = selectS + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
        useactiveBool = true;
      }
      else {
        System.out.println("tdateS was empty, so did not include as of date");
      }
    }
    selectS = selectS + "order by stlname,stfname,stmidname";
    //
    PreparedStatement stuPS = null;
    boolean errshownBool = false;
    try {
      // Parameters are bound by position. 1 to 5 are always set, and 6 and 7 are set only when the
      // two as-of-date clauses were appended. Reordering the SQL fragments requires renumbering
      // these binds.
      stuPS = dl.prepareStatement(selectS,false);
      stuPS.setString(1,this.userYearS);
      stuPS.setString(2,this.schoolDistrictS);
      stuPS.setString(3,this.schoolNumberS);
      // Grades must parse as integers. A non-numeric grade throws here and ends up in the "Unable
      // to access student records" dialog rather than running the query.
      stuPS.setInt(4,Integer.parseInt(this.userGradeS));
      stuPS.setInt(5,Integer.parseInt(this.userToGradeS));
      if (useactiveBool) {
        stuPS.setString(6,tdateS);
        stuPS.setString(7,tdateS);
      }
      if (debugBool) {
         System.out.println("in method 'getStus()', query to get student recs is:  "+stuPS.toString());
      }
      returnRS = stuPS.executeQuery();
    }
    catch (Exception getStusEx) {
      getStusEx.printStackTrace();
      System.out.println("in 'getStus()', exception getStusEx is:  "+getStusEx.toString());
      new showDialog(inpane,"Unable to access student records",true);
      errshownBool =  true;
      returnRS = null;
    }
    //
    try {
      // first() both tests for an empty result and moves the cursor to row one, so callers receive
      // a positioned ResultSet. The "no records" dialog is suppressed when the error dialog was
      // already shown.
      if ((returnRS == null) || !returnRS.first()) {
        if (!errshownBool) {
          String stumsgS = "No student records were selected for:\n\n"+"Year:  "+this.userYearS+"\n"+"District:  "+this.schoolDistrictS+"\n"+"School:  "+schoolNumberS+"\n"+"Grade Range:  "+userGradeS+" to "+userToGradeS+"\n";
          if (useactiveBool) {
            stumsgS = stumsgS + "Active Students As Of:  "+tdateS+"\n";
          }
          new showDialog(inpane,stumsgS,true);
        }
      }
    }
    catch (Exception shownostumsg) {
      shownostumsg.printStackTrace();
      System.out.println("in method 'getStus()', exception shownostumsg is:  "+shownostumsg.toString());
    }
    return returnRS;
  }  //end of getStus()
  
  
  /**
   * Builds a one-row table whose first cell is an unchecked Boolean and whose other cells are
   * empty strings, so the empty table still renders the checkbox column with the right column
   * count.
   */
  void createblankstutable() {
    try {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
           for (int y = 0;y<mystustableheadersV.size();y++) {
             if (y>0) {
               colsV.addElement("");
             }
             else {
               //y == 0, its the checkbox column
               colsV.addElement(new Boolean(false));
             }
           }  //end of for()
           blankTableV.addElement(colsV);
           this.showstutable(blankTableV);
    }
    catch (Exception clearScnEx) {
      clearScnEx.printStackTrace();
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx);
    }
  }  //end of createblankstutable()
  
  
  /**
   * Rebuilds the model, sorter, table and scroll pane from scratch each call. Row and column
   * counts are fixed at construction from the vector sizes, so the data vector must not change
   * size afterwards.
   */
  void showstutable(Vector tablesInfoV) {
    try {
      try {
        stuSelTablePanel.remove(stuTableSP);
      }
      catch (Exception scrollRmEx) {
        //the scroll pane may not have been created yet
      }
      stusTbl.removeAll();
      stuSelTablePanel.revalidate();
      stuSelTablePanel.repaint();
      altSchedStuSelTblM = new altStuSchedLoaderTblModel(tablesInfoV,this.mystustableheadersV,tablesInfoV.size(),mystustableheadersV.size());
      stuAltSelTblSorter = new TableSorter(altSchedStuSelTblM);
      stusTbl =  new JTable(stuAltSelTblSorter);
      
      //add change listener
      stuAltSchedTblCBox.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (stuAltSchedTblCBox.isSelected()) {
            //activate the sorter
            stuAltSelTblSorter.editing = true;
          }
        }
      });  //end of changeListener for stuAltSchedTblCBox
      //
      
      //add the header mouse listener-always
      stuAltSelTblSorter.addMouseListenerToHeaderInTable(stusTbl,this.stuAltSchedTblCBox);
  
      stusTbl.getTableHeader().setReorderingAllowed(false);
      
      //set selection mode to single selection
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
      //if cell-select is FALSE, then the table does entire row select
      stusTbl.setCellSelectionEnabled(true);
      
      //turn off auto resize
      stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
      stuTableSP = new JScrollPane(stusTbl,
           JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
           JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      stusTbl.setPreferredScrollableViewportSize(new Dimension(490,375));
      
      
      //set columns to be unable to be moved with mouse click
      JTableHeader aHeader = this.stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // Any press on the header clears the sorter's editing flag. The checkbox listener above is
      // what sets it back.
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          stuAltSelTblSorter.editing = false;
        }
      });
      
      //add mouse listener for selection of 'changes' to value for checkbox
      stusTbl.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          try {
            //if the user clicks (selects) on a row, toggle the checkbox of that row
            int selectedRowI = stusTbl.getSelectedRow();
            if (selectedRowI > -1) {
              //
              String tmpS = stusTbl.getModel().getValueAt(selectedRowI,0).toString();
              // Comparing the string form treats anything other than "false", including an empty
              // cell, as checked, so the click sets it to false.
              if (tmpS.trim().equals("false")) {
                //activate the checkbox
                stusTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0);
              }
              else {
                stusTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0);
              }
              
              //clear the selected cell
              stusTbl.getSelectionModel().clearSelection();
            }
          }
          catch (Exception valChEx) {
            valChEx.printStackTrace();
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "+valChEx.toString());
          }
        }
      } );  //end of mouseListener for the table
      //
      //set the column widths for the table and tooltips
      setstutblColumnSizesTips();
      //
      stuSelTablePanel.add(stuTableSP);
      stuSelTablePanel.revalidate();
      stuSelTablePanel.repaint();
    }
    catch (Exception allEx) {
      allEx.printStackTrace();
      System.out.println("in 'showstutable', exception allEx is: "+allEx.toString());
      myDialog = new showDialog(this.getContentPane(), "Problem creating the student selection table.",true);
      
    }
  }  //end of showstutable()
  
    
  
  /**
   * Matches each column by header name, not by position. An unknown header gets the 30-pixel
   * default, and LNAME, FNAME and MIDNAME are collapsed to zero width so they stay in the model
   * but are hidden.
   */
  void setstutblColumnSizesTips() {
    try {
      TableColumn column = null;
      int numCols = stusTbl.getModel().getColumnCount();
      stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      int ii = 0;
      
      for (ii=0; ii < numCols; ii++) {
        //
        column = stusTbl.getColumnModel().getColumn(ii);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        
        // A null column stops sizing for all remaining columns, not just this one.
        if (column == null) {
          //error
          return;
        }
        if (column.getModelIndex() == gettablecolnumbyheadname("SEL",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("NAME",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(325);  //adjust this as necessary
          column.setWidth(325);
          //
          renderer.setToolTipText("Student's name");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("SIDNO",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(70);  //adjust this as necessary
          column.setWidth(70);
          
          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("GD",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
          renderer.setToolTipText("Student's grade");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("G",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
          
          renderer.setToolTipText("Student's gender");
          
          column.setCellRenderer(renderer);
        }
        
        else if (column.getModelIndex() == gettablecolnumbyheadname("HOMEROOM",stusTbl)) {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(300);  //adjust this as necessary
          column.setWidth(300);
          
          renderer.setToolTipText("Student's homeroom teacher");
          
          column.setCellRenderer(renderer);
        }
        
        //--------------------------------other columns, for internal use
        
        else if ((column.getModelIndex() == gettablecolnumbyheadname("LNAME",stusTbl)) || (column.getModelIndex() == gettablecolnumbyheadname("FNAME",stusTbl)) || (column.getModelIndex() == gettablecolnumbyheadname("MIDNAME",stusTbl))) {
          //not visible
          column.setMinWidth(0);
          // A max width of 0 keeps the user from dragging the hidden name columns open.
          column.setMaxWidth(0);
          column.setPreferredWidth(0);
          column.setWidth(0);
        }
        
        else {
          column.setMinWidth(0);
          column.setMaxWidth(600);
          column.setPreferredWidth(30);  //adjust this as necessary
          column.setWidth(30);
        }
      }  //end of loop through columns
      return;
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("In 'setstutblColumnSizesTips' Exception e is:'" + e);
      System.out.println("Table\'s columns will NOT be sized");
      return;
    }
  }  //end of method setstutblColumnSizesTips()
  
  
//  INNER CLASSES

  class altStuSchedLoaderTblModel extends AbstractTableModel {
    //
    //constructor
    public altStuSchedLoaderTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj =  dataSource;
      h =  headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }  //end of constructor
    //
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public int getRowCount() {
      return numRowsI;
    }
    public int getColumnCount() {
      return numColsI;
    }
    public Object getValueAt(int row, int col) {
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    /**
     * Column 0 is normalised to a Boolean: only the trimmed text "true" yields true, and null or
     * anything else yields false. Other columns store the trimmed string, so non-string values
     * become strings.
     */
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      //by changing Column 0 (the check boxes), the values can
      //be handled as any columns values changed.
      //
      try {
        Object tmpObj = null;
        tmpObj =  tblObj;
        String tmpS = "";
        if (tmpObj != null) {
          tmpS =  tmpObj.toString();
        }
        else {
          tmpS =  "";
        }
        if (tmpS == null) {
          tmpS = "";
        }
        tmpS =  tmpS.trim();
        //
        if (myColI == 0) {
          //manage checkbox column
          if (!tmpS.equals("true")) {
            tmpS =  "false";
          }
          if (tmpS.equals("false")) {
            tmpObj =  new Boolean(false);
          }
          else {
            tmpObj =  new Boolean(true);
          }
        }
        else {
          //not selection checkbox column
          tmpObj =  tmpS;
        }
        //
        Vector tmpV = new Vector(1,1);
        tmpV = (Vector)obj.elementAt(myRowI);
        //
        tmpV.setElementAt(tmpObj,myColI);
        //
        obj.setElementAt(tmpV,myRowI);
        //
        try {
          fireTableCellUpdated(myRowI,myColI);
        }
        catch (Exception e) {
          e.printStackTrace();
          System.out.println("STU SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
        }
      }
      catch (Exception setValueEx) {
        setValueEx.printStackTrace();
        System.out.println("STU SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx.toString());
      }
    }  //end of method for model
    //
    public Class getColumnClass(int col) {
      Class returnClass = String.class;
      if (col == 0) {
        //Boolean class
        returnClass = Boolean.class;
      }
      return returnClass;
    }  //end of method getColumnClass()
    //
    public String getColumnName(int col) {
      String s = (String)h.get(col);
      if (s == null) {
        s = "";
      }
      s =  s.trim();
      return s;
    }  //end of method 'getColumnName'
    //
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;
  }  //end of altStuSchedLoaderTblModel
//
//  END INNER CLASSES
  
  
  ResultSet getMschedCriteriaRecords(Container incritPane) {
    ResultSet retRS = null;
    //
    try {
      //
      String critS = "select * from altresourcesetup where altredistrict=? and altreschool=?";
      PreparedStatement critPS = dl.prepareStatement(critS,false);
      critPS.setString(1,this.schoolDistrictS);
      critPS.setString(2,this.schoolNumberS);
      //
      retRS = critPS.executeQuery();
    }
    catch (Exception getmscritrecs) {
      getmscritrecs.printStackTrace();
      System.out.println("in 'getMschedCriteriaRecords', exception getmscritrecs is: "+getmscritrecs.toString());
      myDialog = new showDialog(incritPane,"Problem reading the master schedule criteria records.\n\nERROR:\n\n"+getmscritrecs.toString(),true);
    }
    return retRS;
  }  //end of getMschedCriteriaRecords()
  //
  Vector createmschedcritVector(ResultSet inmscritRS,Container inpane) {
    Vector retV = new Vector(1,1);
    try {
      //get the master schedule records
      ResultSet rRS = this.getMasterSchedule(this.userYearS,this.schoolDistrictS,this.schoolNumberS,0,"","",false,false);
      if ((rRS != null) && rRS.first()) {
        do {
          String sectS = rRS.getString("resection");
          String teaS = rRS.getString("reteacher");
          String courseS = rRS.getString("recourse");
          String gdS  = rRS.getString("regrade");
          String cpS = rRS.getString("reperiod");
          String s1S = rRS.getString("resemester");
          String s2S = rRS.getString("resemester2");
          String s3S = rRS.getString("resemester3");
          String s4S = rRS.getString("resemester4");
          String maxS = rRS.getString("remax");
          String ld1S = rRS.getString("regp1");
          String ld2S = rRS.getString("regp2");
          String ld3S = rRS.getString("regp3");
          String ld4S = rRS.getString("regp4");
          //
          ld1S = ld1S!=null?ld1S.trim():"";
          ld2S = ld2S!=null?ld2S.trim():"";
          ld3S = ld3S!=null?ld3S.trim():"";
          ld4S = ld4S!=null?ld4S.trim():"";
          maxS = maxS!=null?maxS.trim():"";
          sectS = sectS!=null?sectS.trim():"";
          teaS = teaS!=null?teaS.trim():"";
          courseS = courseS!=null?courseS.trim():"";
          gdS = gdS!=null?gdS.trim():"";
          if (!gdS.equals("")) {
            // One-character grades and periods are zero-padded, for example "9" becomes "09", so
            // they line up with two-digit values. An empty value stays empty.
            if (gdS.length() < 2) {
              gdS = "0"+gdS;
            }
          }
          cpS = cpS!=null?cpS.trim():"";
          if (!cpS.equals("")) {
            if (cpS.length() < 2) {
              cpS = "0"+cpS;
            }
          }
          s1S = s1S!=null?s1S.trim():"";
          // Any semester value other than Y or y, including null, becomes "N".
          if (!s1S.equalsIgnoreCase("Y")) {
            s1S = "N";
          }
          s2S = s2S!=null?s2S.trim():"";
          if (!s2S.equalsIgnoreCase("Y")) {
            s2S = "N";
          }
          s3S = s3S!=null?s3S.trim():"";
          if (!s3S.equalsIgnoreCase("Y")) {
            s3S = "N";
          }
          s4S = s4S!=null?s4S.trim():"";
          if (!s4S.equalsIgnoreCase("Y")) {
            s4S = "N";
          }
          //
          //Now, go thru the mschedcrit records and see if this section has any criteria
          boolean selAcceptStusBool = true;
          boolean selLockStusBool = false;
          //
          if (inmscritRS != null) {
            // The criteria ResultSet is rescanned from the start for every schedule row, so it
            // must be scrollable. The first matching section wins, and blank criteria sections
            // never match.
            if (inmscritRS.first()) {
              do {
                //match on section
                String critsectS = inmscritRS.getString("altresection");
                critsectS = critsectS!=null?critsectS.trim():"";
                if (!critsectS.equals("")) {
                  if (critsectS.equals(sectS)) {
                    //found a criteria record
                    try {
                      // If a flag column cannot be read, the default stays in place for that flag
                      // only.
                      selAcceptStusBool = inmscritRS.getBoolean("altreacceptstus");
                    }
                    catch (Exception getacceptbool) {
                      //if bool cannot be read, the default is kept
                    }
                    try {
                      selLockStusBool = inmscritRS.getBoolean("altrelockstus");
                    }
                    catch (Exception getretainstusbool) {
                      //if bool cannot be read, the default is kept
                    }
                    break;
                  }
                }
              } while (inmscritRS.next());  //end ***CRITRS*** records for match with master schedule record
            }
          }
          //
          Vector colsV = new Vector(1,1);
          colsV.addElement(new Boolean(selAcceptStusBool));
          colsV.addElement(new Boolean(selLockStusBool));
          colsV.addElement(sectS);
          colsV.addElement(teaS);
          colsV.addElement(courseS);
          colsV.addElement(gdS);
          colsV.addElement(cpS);
          colsV.addElement(s1S);
          colsV.addElement(s2S);
          colsV.addElement(s3S);
          colsV.addElement(s4S);
          //
          //for course group, for this section, see if theres a record
          //  in courses with same gd, and cocorlocal field = rec.coursecode
          //  Courses with "O" in the courses.cocomm field are excluded.
          String grpS = "";
          try {
            if (!courseS.equals("") && !gdS.equals("")) {
              String crsS = "select cogroup from courses where cocorlocal=? and cogdfrom=? and (cocomm not like '%O%' or cocomm is null) and (codistrict is null or codistrict = '' or codistrict=?) ";
              // The course must match the local code and starting grade, must not contain "O" in
              // cocomm, and must belong to this district (or have none) and to this school or
              // school 700. Only the first matching row's group is used.
              crsS =  crsS+"and (coschool=? or coschool='700') ";
              
              int gdI = -22;
              // A non-numeric grade throws here. The exception is caught below, so the row keeps
              // an empty group instead of being dropped.
              gdI = Integer.parseInt(gdS);
              //grade 22 gets no course group
              if (gdI != 22) {
                PreparedStatement cPS = dl.prepareStatement(crsS,false);
                cPS.setString(1,courseS);
                cPS.setInt(2,gdI);
                cPS.setString(3,this.schoolDistrictS);
                cPS.setString(4,this.schoolNumberS);
                ResultSet cRS = cPS.executeQuery();
                cPS = null;
                //
                if ((cRS != null) && cRS.first()) {
                  grpS = cRS.getString("cogroup");
                  grpS = grpS == null ? "" : grpS;
                  grpS = grpS.trim();
                }
              }
              
            }
          }
          catch (Exception readgrperr) {
            readgrperr.printStackTrace();
            System.out.println("in 'createmschedcritVector', exception readgrperr is: "+readgrperr.toString());
          }
          //
          colsV.addElement(grpS);
          colsV.addElement(maxS);
          colsV.addElement(ld1S);
          colsV.addElement(ld2S);
          colsV.addElement(ld3S);
          colsV.addElement(ld4S);
          //      
          retV.addElement(colsV);
          colsV =  null;
        } while (rRS.next());
      }
      else {
        //no master schedule records found
        myDialog = new showDialog(inpane, "No master schedule records were found for:\n\nYear:  "+this.userYearS+"\nDistrict:  "+this.schoolDistrictS+"\n"+"School:  "+this.schoolNumberS, true);
      }
    }
    catch (Exception buildmscritvec) {
      buildmscritvec.printStackTrace();
      System.out.println("in 'createmschedcritVector', exception buildmscritvec is: "+buildmscritvec.toString());
      myDialog = new showDialog(inpane,"Problem building the master schedule criteria\ninformation for display.\n\nERROR:\n\n"+buildmscritvec.toString(),true);
    }
    return retV;
  }  //end of createmschedcritVector()
  
  
}  //end of class scAlternateStuScheduler extends JFrame implements Runnable
