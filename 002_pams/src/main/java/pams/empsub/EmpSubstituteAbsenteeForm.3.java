package pams.empsub;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.DocumentEditor;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Frame that lists substitute absence history in a sortable table and builds the staff chooser
 * list, keyed by SSN.
 */
public class EmpSubstituteAbsenteeForm extends JFrame
   implements TableModelListener, TableColumnModelListener, ListSelectionListener
{
//**************************************************************
//*************                                *****************    
//************* tableChanged method(s)         *****************
//*************        (Refresh Table)         *****************
//**************************************************************      
public void tableChanged(TableModelEvent e) {
   try {
      // Only whole-table changes (column -1) rebuild the table; single-cell updates are ignored.
      if (e.getColumn() == -1) {  
         int lastRow = historyTable.getRowCount();
         Vector colsV = new Vector(1,1);
         Vector rowsV = new Vector(1,1);
         Vector bottomV = null;
         String testTtlLineS = "";
         boolean ttlLineBool = false;
         if (lastRow>0) {
            // Each row is copied out by header name rather than by index, so the copy does not
            // depend on column order.
            for (int nextRowI = 0; nextRowI<lastRow; nextRowI++) {
               try {
                  String subssnS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub SSN"));
                  if (subssnS==null) subssnS="";
                  subssnS = subssnS.trim();
                  String subnameS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub Name"));
                  if (subnameS==null) subnameS="";
                  subnameS = subnameS.trim();
                  String codeS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Cd"));
                  if (codeS==null) codeS="";
                  codeS = codeS.trim();        
                  String sdateS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Start Date"));
                  if (sdateS==null) sdateS="";
                  sdateS = sdateS.trim();
                  String edateS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("End Date"));
                  if (edateS==null) edateS="";
                  edateS = edateS.trim();
                  String daysS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Days"));
                  if (daysS==null) daysS="";
                  daysS = daysS.trim();
                  String hrsabsS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Hrs"));
                  if (hrsabsS==null) hrsabsS="";
                  hrsabsS = hrsabsS.trim();
                  String reaS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Reason"));
                  if (reaS==null) reaS="";
                  reaS = reaS.trim(); 
                  String teassnS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Tea SSN"));
                  if (teassnS==null) teassnS="";
                  teassnS = teassnS.trim();
                  String teanameS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Tea Name"));
                  if (teanameS==null) teanameS="";
                  teanameS = teanameS.trim();
                  String rschoolS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sch"));
                  if (rschoolS==null) rschoolS="";
                  rschoolS = rschoolS.trim();
                  // The totals marker is looked for in the Sub SSN column, the same cell read into
                  // subssnS above.
                  testTtlLineS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub SSN"));
                  if (testTtlLineS==null) testTtlLineS="";
                  testTtlLineS = testTtlLineS.trim();
                  String subfundS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Subfund"));
                  if (subfundS==null) subfundS="";
                  subfundS = subfundS.trim();
                  if (testTtlLineS.indexOf("TOTALS:")>-1) {
                     ttlLineBool = true;
                  }
                  else {
                     ttlLineBool = false;
                  }    
                  // Only the last totals row found is kept, because bottomV is replaced on each
                  // match. It is appended after all other rows so the totals stay at the bottom.
                  if (ttlLineBool) {
                     bottomV = new Vector(1,1);
                     bottomV.addElement(subssnS);
                     bottomV.addElement(subnameS);
                     bottomV.addElement(codeS);
                     bottomV.addElement(sdateS);
                     bottomV.addElement(edateS);
                     bottomV.addElement(daysS);
                     bottomV.addElement(hrsabsS);
                     bottomV.addElement(reaS);
                     bottomV.addElement(teassnS);
                     bottomV.addElement(teanameS);
                     bottomV.addElement(rschoolS);
                     bottomV.addElement(subfundS);
                  }
                  else if (codeS.equals("")&&teassnS.equals("")&&teanameS.equals("")
                          &&subssnS.equals("")&&subnameS.equals("")&&sdateS.equals("")
                          &&edateS.equals("")&&reaS.equals("")&&daysS.equals("")&&hrsabsS.equals("")&&(!(rschoolS.equals("")))) {
                     //rows holding only a school are skipped
                  }
                  else {
                     // The cell order here sets the column order of the rebuilt model and must
                     // match myHeadersV: Sub SSN, Sub Name, Cd, Start Date, End Date, Days, Hrs,
                     // Reason, Tea SSN, Tea Name, Sch, Subfund.
                     colsV = new Vector(1,1);
                     colsV.addElement(subssnS);
                     colsV.addElement(subnameS);
                     colsV.addElement(codeS);
                     colsV.addElement(sdateS);
                     colsV.addElement(edateS);
                     colsV.addElement(daysS);
                     colsV.addElement(hrsabsS);
                     colsV.addElement(reaS);
                     colsV.addElement(teassnS);
                     colsV.addElement(teanameS);
                     colsV.addElement(rschoolS);
                     colsV.addElement(subfundS);
                     rowsV.addElement(colsV);
                  } 
               }
               catch (Exception firstLineEx) {
                  // A row that cannot be read becomes a row of 12 blank cells, so each bad source
                  // row still yields one row.
                  System.out.println("Exception firstLineEx is:  "+firstLineEx);
                  colsV = new Vector(1,1); 
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  colsV.addElement(" ");
                  rowsV.addElement(colsV);
               } 
            } 
            // Appending after the loop moves the totals row to the end, whatever its place in the
            // sorted view.
            if (bottomV!=null) rowsV.addElement(bottomV);
            // The old scroll pane is removed before the new one is added, so the panel never holds
            // two tables.
            if (sp!=null) tablePanel.remove(sp);          
            tablePanel.repaint();
            tablePanel.revalidate();
            // The row and column counts are fixed here and are not read back from the vectors
            // later.
            EmpTranModel model = new EmpTranModel(rowsV, myHeadersV,rowsV.size(), myHeadersV.size());
            myTableSort = new TableSorter(model);
            historyTable = new JTable(myTableSort);
            historyTable.getTableHeader().setReorderingAllowed(false);
            myTableSort.addMouseListenerToHeaderInTable(historyTable);
            // The listener goes on the new sorter model, so later whole-table changes on it run
            // this rebuild again.
            historyTable.getModel().addTableModelListener(this);
            try {
               new ExcelAdapter(historyTable); 
            }
            catch (Exception setexceladapter) {
               System.out.println("exception setexceladapter is:  "+setexceladapter.toString());
            }
            TableColumnModel historyTableColModel = historyTable.getColumnModel();
            historyTableColModel.addColumnModelListener(this);
            ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            sp=new JScrollPane(historyTable);
            tablePanel.add(sp);
            // Auto-resize mode 0 turns resizing off, so the widths from setColumnSizes are kept
            // and a horizontal scrollbar appears instead.
            historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
            historyTable.setAutoResizeMode(0);
            setColumnSizes(historyTable); 
         }
      }
   }
   catch (Exception valueEx) {
         System.out.println("In 'tableChanged' of 'EmpSubstituteAbsenteeForm', valueEx is:  "+valueEx);
   }
}

/**
 * Read-only table model over a Vector of row Vectors. Its counts are the values passed in, not the
 * current vector sizes.
 */
class EmpTranModel extends AbstractTableModel
{
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows, columns;

    public EmpTranModel(Vector data, Vector headers, int rowCnt, int colCnt) {
       dataEntries = data;
       columnTitles = headers;
       rowCount = rowCnt;
       colCount = colCnt;
    }
    
   public Object getValueAt(int row, int col) {
      // Each row Vector must hold at least colCount cells, or this throws.
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
   }
     
   public int getRowCount() {
      return rowCount;
   }
            
   public int getColumnCount() {
      return colCount;
   }

   //this will always be false
   public boolean isCellEditable(int row, int col) {
      return false;
   }    
              
   public String getColumnName(int col) {
      return columnTitles.elementAt(col).toString();        
   }                   
}

   /**
    * Returns the index of the first column whose trimmed header equals the trimmed name. Returns
    * -1 for a null or empty name, no match, an empty table or any error. Callers passing -1 to
    * getValueAt end up in their own catch block.
    */
   int getColNumByHeadName(String headerS) {
   try {
      if (headerS==null) headerS="";
      headerS = headerS.trim();
      if (!headerS.equals("")) {
         try {
            if (historyTable.getColumnCount()>0) {
               String nextHeaderS = "";
               for (int nextCol =0; nextCol < historyTable.getColumnCount(); nextCol++) {
                  nextHeaderS = historyTable.getColumnName(nextCol);
                  if (nextHeaderS==null) nextHeaderS = "";
                  nextHeaderS = nextHeaderS.trim();
                  if (nextHeaderS.equals(headerS)) return nextCol;
               }
               System.out.println("No matching column was found in method 'getColNumByHeadName' "+
                     "of 'EmpSubstituteAbsenteeForm', returning -1:");
               return -1;
            }
            else {
               return -1;
            }
         }
         catch (Exception ee1) {
            System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' "+
                  "of 'EmpSubstituteAbsenteeForm', returning -1:\n exception is: \n"+ee1);
            return -1;
         }
      }
      else return -1;
   }
   catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' "+
            "of 'EmpSubstituteAbsenteeForm', returning -1:\n exception is: \n"+ee);
      return -1;
   }
}

public void valueChanged(ListSelectionEvent e) {

}

public void columnSelectionChanged(ListSelectionEvent e) {

}

public void columnMoved(TableColumnModelEvent e) {

}
  
public void columnRemoved(TableColumnModelEvent e) {

}
  
public void columnMarginChanged(ChangeEvent e) {

}

public void columnAdded(TableColumnModelEvent e) {

}

boolean usecOfficeBool;
DataLink dlink;
Connection empmastConn;
String usercontyrS;
Vector subseltypesV;

//**************************************************************
//*************                                *****************    
//************* getData method                 *****************
//**************************************************************
public Vector getData() {
   if (forcereadBool) {
      return retrieveData();
   }
   else if (data==null) {
      return retrieveData();
   }
   else if (data.isEmpty()) {
      return retrieveData();
   }
   else {
      return data;
   }
}
boolean forcereadBool;

//**************************************************************
//*************                                *****************    
//************* retrieveData method            *****************
//**************************************************************
public Vector retrieveData() {
   data = new Vector(1,1);
   // This entry takes no ssnHM key, and the counter starts at 0 after it; that gives the one-place
   // offset.
   data.addElement("ALL STAFF");
   String strSQL = "";
   String tobjectS = "";
   String empcodeS = "";
   if (currDateS==null) currDateS = "";
   currDateS = currDateS.trim();
   GregorianCalendar currdateC = null;
   try {
      // First tries yyyy-mm-dd, taking the year from 0-4, month from 5-7 and day from 8. The month
      // is lowered by 1 because GregorianCalendar months start at 0.
      currdateC = new GregorianCalendar(
         Integer.parseInt(currDateS.trim().substring(0,4))
         ,Integer.parseInt(currDateS.trim().substring(5,7))-1
         ,Integer.parseInt(currDateS.trim().substring(8)));
   }
   catch (Exception createstartcalEx) {
      try {
         // Falls back to mm-dd-yyyy, taking the month from 0-2, day from 3-5 and year from 6. If
         // both parses fail, currdateC stays null.
         currdateC = new GregorianCalendar(
            Integer.parseInt(currDateS.trim().substring(6))
            ,Integer.parseInt(currDateS.trim().substring(0,2))-1
            ,Integer.parseInt(currDateS.trim().substring(3,5)));
      }
      catch (Exception createstartcalEx2) {
            //if there is an exception caught, the date field is invalid, no date is properly selected and we do not change it
      }
   }
   ResultSet rs = null;
   ResultSet staffResultsRS = null;
   boolean conterrshowBool = false;
   boolean hrbuiltBool = false;
   int counter = 0;
   String limitS = "";
   if (usingHRBool) {
      // Reads from HR when a reread is forced or no chooser rows are cached; otherwise the cached
      // staffChooserRowsV is reused.
      if ((forcereadBool)||(!(staffChooserRowsV!=null&&staffChooserRowsV.size()>0))) {
         Vector empsV = new Vector(1,1);
         EmpSubPost esp = new EmpSubPost();
         empsV = esp.createStaffSubChooserVectorFromHR("sub", userfromodateS, null, schoolNumS,
            schoolDistS, empmastConn, ssdistrictB, subseltypesV, usercontyrS);
         try {
            esp.dispose();
            esp = null;
         }
         catch (Exception closeempsubpost) {}
         if (empsV!=null && empsV.size() > 0) {
            for (int eI = 0; eI < empsV.size(); eI++) {
               Vector eV = new Vector(1,1);
               eV = (Vector) empsV.elementAt(eI);
               // HR rows carry last name at 0, first and middle name at 1, and SSN at 4.
               String elnameS = eV.elementAt(0).toString();
               String fmidnameS = eV.elementAt(1).toString();
               String ssnS = eV.elementAt(4).toString();  
               if (elnameS==null) elnameS = ""; elnameS = elnameS.trim();
               if (fmidnameS==null) fmidnameS = ""; fmidnameS = fmidnameS.trim();
               if (ssnS==null) ssnS = ""; ssnS = ssnS.trim();  
               ssnHM.put(new Integer(counter),ssnS);
               data.addElement(elnameS+" "+fmidnameS);
               counter ++;
            }
         }
         // Marks the list as built so the empsub query below is skipped.
         hrbuiltBool = true;
      }
      else {
         for (int nxtI = 0; nxtI < staffChooserRowsV.size(); nxtI++) {
            String lnameS = "";
            String fnameS = "";
            String ssnS = "";
            String midnameS = "";
            Vector tmpV = new Vector(1,1);
            try {
               tmpV = (Vector) staffChooserRowsV.elementAt(nxtI);
               lnameS = tmpV.elementAt(0).toString();
               fnameS = tmpV.elementAt(1).toString();
               ssnS = tmpV.elementAt(4).toString();
               // Everything from the first space on is treated as the middle name. For example,
               // "ANN MARIE" gives first name "ANN" and middle name "MARIE" after trimming.
               if (fnameS.indexOf(" ",0)>-1) {
                  try {
                     midnameS = fnameS.substring(fnameS.indexOf(" ",0),fnameS.length());
                     fnameS = fnameS.substring(0,fnameS.indexOf(" ",0));
                  }
                  catch (Exception extmname) {
                     System.out.println("exception extmname is:  "+extmname.toString());
                  }
               }
               if (fnameS==null) fnameS = ""; fnameS = fnameS.trim();
               if (midnameS==null) midnameS = ""; midnameS = midnameS.trim();
               String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");
               if (MiscFunctions.nullCheck(ssnS)) {
                  ssnS = ssnS.trim();
               }   
               ssnHM.put(new Integer(counter),ssnS);
               data.addElement(formattedName);
               counter++;
               // Set only after a row is added, so a chooser whose rows all fail still counts as
               // not built.
               hrbuiltBool = true;
            }
            catch (Exception buildhrlist) {
               System.out.println("exception buildhrlist in sub form is:  "+buildhrlist);
            }
         }
      }
   }
   else {
      strSQL = "SELECT esfname, eslname, esmidname, esssn FROM empsub ";
      // quotes in the district code are doubled so it stays a single SQL literal
      String distS = (schoolDistS==null) ? null : schoolDistS.replace("'", "''");
      if (!showAllStaffB) {
         if (showSubDrivB) {
             // With subs and drivers shown, codes D and B count, plus S, empty or null, limited to
             // the user's district.
             strSQL=strSQL+" WHERE ( (esempcode = 'D' or esempcode = 'B') ";
             strSQL=strSQL+" OR (esempcode = 'S'";
             strSQL=strSQL+" or esempcode = '' or esempcode = null))";
             strSQL=strSQL+" AND (esdistct = '"+distS+"') ";
             strSQL=strSQL+" ORDER BY eslname, esfname";
         }
         else {
            // District 042 lists every empsub record in the district regardless of employee code.
            // Other districts get only S, empty or null codes.
            if (!schoolDistS.equals("042")) {
               strSQL = strSQL+" WHERE (esempcode = 'S' or esempcode = null";
               strSQL = strSQL+" or esempcode = '')";
               strSQL = strSQL+" AND esdistct = '"+distS+"' ";
               strSQL = strSQL+" ORDER BY eslname, esfname";
            }
            else {
               strSQL = strSQL+" WHERE esdistct = '"+distS+"' ";
               strSQL = strSQL+" ORDER BY eslname, esfname" ;
            }      
         }
      } 
      else { // show all staff
         if (showSubDrivB) {
             strSQL=strSQL+" WHERE ( (esempcode = 'D' or esempcode = 'B') ";
             strSQL=strSQL+" OR (esempcode = 'S'";
             strSQL=strSQL+" or esempcode = '' or esempcode = null))";
             strSQL=strSQL+" AND (esdistct = '"+distS+"') ";
             strSQL=strSQL+" ORDER BY eslname, esfname";
         }
         else {
             // Showing all staff without drivers drops the employee code filter and keeps only the
             // district filter.
             strSQL = strSQL+" WHERE esdistct = '"+distS+"' ";
             strSQL = strSQL+" ORDER BY eslname, esfname" ;
         }  
      }   
   }
   try {
      // Only reached to check that sysfile opens and has a row; the school name itself comes from
      // schoolNameS.
      String query = "Select sybanner from sysfile ORDER BY recnum";
      ResultSet rs2 = dlink.executeQuery(query, false); 
      if (rs2==null) {
         String message = "Could not open table 'sysfile' to get school name.\n"
            +"Notify database administrator and continue with program.";
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
         System.out.println(message);
      }
      if (!rs2.next()) {
         String message = "The table 'sysfile' is empty. It provides the school name.\n"
            +"Notify database administrator and continue with program.";
         System.out.println(message);
      }
      rs2.last();
      schoolName = schoolNameS;
      if (schoolName!=null) schoolName=schoolName.trim();
      DisplayMessage dm = null;
      // The empsub query runs only on the non-HR path; the HR path built the list above.
      if (!hrbuiltBool&&!usingHRBool) {
         dm = new DisplayMessage("Building the selection list, please wait...");
         strSQL = strSQL.trim();
         try {
            dm.setVisible(false);
            dm = null;
         }
         catch (Exception closedm) {}
         dm = new DisplayMessage("Selecting the employees, please wait...");
         if (!usingHRBool) {
            // The second argument selects the connection, taken from usecOfficeBool on this path.
            rs = dlink.executeQuery(strSQL, usecOfficeBool);
         }
         else {
            rs = dlink.executeQuery(strSQL, true);
         }
         try {
            dm.setVisible(false);
            dm = null;
         }
         catch (Exception closedm) {}     
         try {
            // A missing or empty result returns the list holding only "ALL STAFF".
            if (rs == null || !rs.first()) {
               try {
                  staffResultsRS.close();
                  staffResultsRS = null;
               }
               catch (Exception closestaffResultsRS) {}
               return data;
            }
         }
         catch (Exception checkforemps) {
            System.out.println("in method 'retrieveData()' of EmpSubstituteAbsenteeForm.java, exception checkformemps is:  "+checkforemps);
            try {
               rs.close();
               rs = null;
            }
            catch (Exception closers) {}
            try {
               staffResultsRS.close();
               staffResultsRS = null;
            }
            catch (Exception closestaffResultsRS) {}
            return data;
         }      
         if (!usingHRBool) {	    
            // do-while because rs.first() above already placed the cursor on the first row, which
            // must not be skipped.
            do {
               String fnameS = "";
               String lnameS = "";
               String midnameS = "";
               try {
                  fnameS = rs.getString("esfname"); 
                  lnameS = rs.getString("eslname"); 
                  midnameS = rs.getString("esmidname");
               }
               catch (Exception getempname) {
                  System.out.println("exception getempname is:  "+getempname.toString());
                  getempname.printStackTrace();
               }
               if (fnameS==null) fnameS = ""; fnameS = fnameS.trim();
               if (lnameS==null) lnameS = ""; lnameS = lnameS.trim();
               if (midnameS==null) midnameS = ""; midnameS = midnameS.trim();
               String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");
               String ssn = rs.getString("esssn");
               if (MiscFunctions.nullCheck(ssn)) {
                  ssn = ssn.trim();
               }   
               // The key is the position among the people, one less than the name's index in data.
               ssnHM.put(new Integer(counter),ssn);
               data.addElement(formattedName);
               counter++;    
            }
            while (rs.next());
         }
      }
      try {
         dm.setVisible(false);
         dm = null;
      }
      catch (Exception closedm) {}     
   }
   catch (Exception retallerr) {
      System.out.println("in method retrievedata for sub form, exception retallerr is:  "+retallerr);
      // Any failure while reading sysfile or the staff query returns null rather than a partial
      // list.
      return null;
   }        
   try {
      // Guarantees a non-null list that starts with "ALL STAFF" on normal exit.
      if (data==null) {
         data = new Vector(1,1);
         data.addElement("ALL STAFF");
      } 
   }
   catch (Exception checkdataerr) {
      System.out.println("in method 'retrieveData()', exception checkdataerr is:  "+checkdataerr);
   }
   return data;
}


//************************************************
//**********                           ***********
//********** Open Document Editor      ***********
//**********                           ***********
//************************************************
void PolicyB_actionPerformed(ActionEvent e) {
   try {
      new DocumentEditor(Master.getConnection());
   }
   catch (Exception docEditEx) {
      myDialog = new showDialog(getContentPane(), 
			    "Unable to get the Document Editor - contact PAMS");
      System.out.println("unable to process document editor");
   }
}       

boolean ssdistrictB;
boolean showAllStaffB;
boolean showSubDrivB;
String schoolNumS;
String schoolDistS;
String schoolNameS;
Vector data;
Master myMasterM;
JTable historyTable;
JPanel tablePanel;
JScrollPane sp;
Vector myHeadersV;
String currDateS;
String userfromodateS;
/**
 * Maps the list position (data index minus 1) to the person's SSN.
 */
HashMap ssnHM;
Vector staffChooserRowsV;
showDialog myDialog;
TableSorter myTableSort;
String schoolName;
boolean usingHRBool;
}
