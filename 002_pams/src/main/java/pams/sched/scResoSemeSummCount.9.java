package pams.sched;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scResoSemeSummCount extends    JFrame
                          implements  Runnable, Printable {

  JPanel         setupleftP       = new JPanel(new GridLayout(1,1));
  JPanel         setuprightP      = new JPanel(new GridLayout(1,1));

  JTable         distselTable        = new JTable();
  JTable         schselTable         = new JTable();
  resoSemeSummSchModel    schselModel;
  resoSemeSummDistModel   distselModel;
  Vector         schoolsV;
  Vector         tmpV            = new Vector(1,1);
  Color          panelbg         = new Color(102,153,153);

  showDialog     myDialog;
  JScrollPane    selSchTblScroll = new JScrollPane();
  JScrollPane    selDistTblScroll = new JScrollPane();
  String         origDistrictS   = "";

    void createScreensDistSelTable(Vector tablesInfoV) {
    try {
      try {
        // Both panels use a 1x1 GridLayout, so the old scroll pane is removed before the new one
        // is added. Otherwise the new table would be added next to the stale one. remove does
        // nothing the first time, when the pane was never added.
        setupleftP.remove(selDistTblScroll);
      }
      catch (Exception scrollRmEx) {
      }
      distselTable.removeAll();
      setupleftP.revalidate();
      setupleftP.repaint();

      Vector selDistHeadersV = new Vector(1,1);
      selDistHeadersV.addElement("Sel");
      selDistHeadersV.addElement("Dist");
      // Row count is fixed from the vector's size now, so the model never sees rows added to
      // tablesInfoV later.
      distselModel =
         new resoSemeSummDistModel(tablesInfoV,selDistHeadersV,tablesInfoV.size(),selDistHeadersV.size());
      distselTable = new JTable(distselModel);
      distselTable.getTableHeader().setReorderingAllowed(false);
      distselTable.setCellSelectionEnabled(true);
      distselTable.getSelectionModel().setSelectionMode(
           ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel columnModel = distselTable.getColumnModel();
      ListSelectionModel rowSM = distselTable.getSelectionModel();
      // With auto-resize off, the widths set below are kept as given. The 20 + 150 = 170 pixels of
      // columns are wider than the 100-pixel viewport, so a horizontal scrollbar appears.
      distselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      selDistTblScroll = new JScrollPane(distselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selDistTblScroll.setBackground(panelbg);
      distselTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

      // Column 0 acts like a radio group. Pressing a row whose box is clear ticks it and clears
      // every other row, so at most one district is ticked. With a single row, every press ticks
      // it again, so it can never be cleared.
      distselTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
          try {
            int selectedRowI    = distselTable.getSelectedRow();
            int selectedColI    = distselTable.getSelectedColumn();
            if (selectedRowI > -1) {
              int numrowsI = distselTable.getModel().getRowCount();
              try {
                distselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
              }
              catch (Exception selrowEx) { }
              String tmpS = distselTable.getValueAt(selectedRowI,0).toString();
              if (tmpS == null) { tmpS = ""; }
              tmpS = tmpS.trim();
              // The string test works because the model always stores Boolean objects in column 0,
              // and their toString gives exactly "true" or "false".
              if (tmpS.trim().equals("false") || numrowsI == 1) {
                distselTable.setValueAt(new Boolean(true),selectedRowI,0);
                if (numrowsI > 1) {
                  for (int rI=0;rI<numrowsI;rI++) {
                    if (rI != selectedRowI) {
                      distselTable.setValueAt(new Boolean(false),rI,0);
                    }
                  }
                }
             }
            else {  // clicked on an already selected row - fall back to the original district
                for (int rI=0;rI<numrowsI;rI++) {
                  try {
                    // The district number is compared after trimming, so values padded with spaces
                    // still match origDistrictS. If no row matches, every box ends up clear.
                    String tdistS = distselTable.getModel().getValueAt(rI,1).toString();
                    if (tdistS == null) { tdistS = ""; }
                    tdistS = tdistS.trim();
                    if (tdistS.equals(origDistrictS)) {
                      distselTable.setValueAt(new Boolean(true),rI,0);
                    }
                    else {
                      distselTable.setValueAt(new Boolean(false),rI,0);
                    }
                  }
                  catch (Exception seldefdist){}
                }
              }
            // The checkbox column shows the choice, so the row highlight is cleared after each
            // press.
            distselTable.getSelectionModel().clearSelection();
            // The school table is rebuilt after every press on the district table, including a
            // press that only restores the original district.
            schoolsV       = getSchools();
            // A null or empty result is replaced so that createSchseltable still has something to
            // loop over.
            if (schoolsV == null || schoolsV.size() < 1) {
              schoolsV = new Vector(1,1);
              schoolsV.addElement("");
              schoolsV.addElement("");
            }
            createSchseltable();
          }
        }
        catch (Exception valChEx) {
          System.out.println("in 'valueChanged' for distselTable, Exception valChEx is:  "+valChEx);
          System.out.println("unable to toggle the tea sel column");
        }
      }
      });

      // Column 0 gets no renderer of its own. It is reported as Boolean, so JTable draws it with
      // its default checkbox renderer.
      TableColumn column = distselTable.getColumnModel().getColumn(0);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(20);
      column.setWidth(20);

      column = distselTable.getColumnModel().getColumn(1);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("district number from system file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(150);
      column.setWidth(150);

      try {
        setupleftP.add(selDistTblScroll);
      }
      catch (Exception addscrollRmEx) {
        System.out.println("in 'createScreensDistSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
      }
      setupleftP.revalidate();
      setupleftP.repaint();
      setupleftP.setVisible(true);
      selDistTblScroll.setVisible(true);
      selDistTblScroll.setBackground(panelbg);
      distselTable.setVisible(true);
    }
    catch (Exception allEx) {
      System.out.println("in 'createScreensDistSelTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
    }
  }

  /**
   * Builds one row per school as {Boolean true, number, name}, so every listed school starts out
   * selected. Entries with an empty or null school number are dropped. A null name becomes "".
   */
  void createSchseltable() {
    try {
      Vector tmptableV = new Vector(1,1);
      for (int y=0;y<schoolsV.size();y++) {
        Vector colsV = new Vector(1,1);
        String tmpschS = "";
        String tmpnameS = "";
        // Each element of schoolsV must itself be a Vector with at least two entries: the school
        // number, then the name.
        colsV = (Vector)schoolsV.elementAt(y);
        Object myobj = null;
        myobj = colsV.elementAt(0);
        if (myobj != null) {tmpschS = (String)myobj.toString();}
        else {tmpschS = "";}
        myobj = colsV.elementAt(1);
        if (myobj != null) {tmpnameS = (String)myobj.toString();}
        else {tmpnameS = "";}
        if (!tmpschS.equals("")) {
          Vector inscolsV = new Vector(1,1);
          inscolsV.addElement(new Boolean(true));
          inscolsV.addElement(tmpschS);
          inscolsV.addElement(tmpnameS);
          tmptableV.addElement(inscolsV);
        }
      }
      createScreensSchSelTable(tmptableV);
    }
    catch (Exception clearScnEx) {
      System.out.println("in 'createseltable()', Exception clearScnEx is:  "+clearScnEx);
    }
  }

  void createScreensSchSelTable(Vector tablesInfoV) {
    try {
      try {
        setuprightP.remove(selSchTblScroll);
      }
      catch (Exception scrollRmEx) {
      }
      schselTable.removeAll();
      setuprightP.revalidate();
      setuprightP.repaint();

      Vector selSchHeadersV = new Vector(1,1);
      selSchHeadersV.addElement("Sel");
      selSchHeadersV.addElement("Sch");
      selSchHeadersV.addElement("Name");
      schselModel =
         new resoSemeSummSchModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
      schselTable = new JTable(schselModel);
      schselTable.getTableHeader().setReorderingAllowed(false);
      schselTable.setCellSelectionEnabled(true);
      schselTable.getSelectionModel().setSelectionMode(
           ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel columnModel = schselTable.getColumnModel();
      ListSelectionModel rowSM = schselTable.getSelectionModel();
      // Column widths are 20 + 30 + 275 = 325 pixels, against a 100-pixel viewport, so this table
      // always scrolls horizontally.
      schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      selSchTblScroll = new JScrollPane(schselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

      // A press toggles only the pressed row's box. Unlike the district table, several schools can
      // stay ticked at once.
      schselTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          try {
            int selectedRowI    = schselTable.getSelectedRow();
            int selectedColI    = schselTable.getSelectedColumn();
            if (selectedRowI > -1) {
              try {
                schselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
              }
              catch (Exception selrowEx) { }
              Object tmpObj = null;
              // Any value other than the text "false" is treated as ticked and becomes false on
              // this press.
              tmpObj = schselTable.getValueAt(selectedRowI,0);
              String tmpS = "";
              if (tmpObj != null) {
                tmpS = tmpObj.toString();
                if (tmpS.trim().equals("false")) {
                  schselTable.setValueAt(new Boolean(true),selectedRowI,0);
                }
                else {schselTable.setValueAt(new Boolean(false),selectedRowI,0);}
                schselTable.getSelectionModel().clearSelection();
              }
              else {
                System.out.println("tmpObj was null when selected in schselTable mouse listener");
              }
            }
          }
          catch (Exception valChEx) {
             System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  "+valChEx);
             System.out.println("unable to toggle the tea sel column");
          }
        }
      });


      TableColumn column = schselTable.getColumnModel().getColumn(0);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(20);
      column.setWidth(20);

      column = schselTable.getColumnModel().getColumn(1);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("school number from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(2);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("school name from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(500);
      column.setPreferredWidth(275);
      column.setWidth(275);

      try {
        setuprightP.add(selSchTblScroll);
      }
      catch (Exception addscrollRmEx) {
        System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
      }
      setuprightP.revalidate();
      setuprightP.repaint();
      setuprightP.setVisible(true);
      selSchTblScroll.setVisible(true);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setVisible(true);
    }
    catch (Exception allEx) {
      System.out.println("in 'createScreensSchSelTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
    }
  }

 /**
  * Read-only model that keeps a reference to the caller's row vectors. Its row and column counts
  * are the numbers passed in, not the vector sizes.
  */
 class resoSemeSummCountModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  public resoSemeSummCountModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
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
   * Replaces the whole row at myRowI with the value passed in, which must be a Vector. Any other
   * object fails the cast, and the failure is only printed. myColI is used only to describe the
   * change in the event.
   */
  public void setValueAt(Object myRowVectorV, int myRowI,int myColI) {
    try {
      Vector myRowV = new Vector(1,1);
      myRowV = (Vector)myRowVectorV;
      obj.setElementAt(myRowV,myRowI);

      // The event covers one row and a column range of myColI to myColI. The last argument, 0, is
      // TableModelEvent.UPDATE.
      try { fireTableChanged(new TableModelEvent(this,myRowI, myColI,myColI,0)); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scResoSemeSummCount'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+setValueEx);
    }
  }

  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    return returnClass;
  }

  /**
   * Header names that are null or empty are shown as an empty string.
   */
  public String getColumnName(int col) {
    String s = (String)h.get(col);
    if (MiscFunctions.isEmptyOrNull(s)) {
      s = "";
    }
    return s;
  }

}

/**
 * Model for the district table: column 0 holds Booleans and column 1 the district number. Rows are
 * the caller's own vectors and are changed in place.
 */
class resoSemeSummDistModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  public resoSemeSummDistModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  /**
   * No cell is editable through the table itself. Changes come only from the mouse listeners
   * calling setValueAt directly.
   */
  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
  }

  /**
   * This is fixed at construction. If the backing vector shrinks later, getValueAt will throw.
   */
  public int getRowCount() {
    return numRowsI;
  }

  public int getColumnCount() {
    return numColsI;
  }

  public Object getValueAt(int row, int col) {
    return ((Vector)obj.elementAt(row)).elementAt(col);
  }

  public void setValueAt(Object tblObj, int myRowI,int myColI) {
    try {
      Object tmpObj = null;
      tmpObj = tblObj;
      String tmpS = "";
      if (tmpObj != null ) {
        tmpS = tmpObj.toString();
      }
      else {tmpS = "";}
      if (tmpS == null) {tmpS = "";}
      tmpS = tmpS.trim();
      // Column 0 accepts only the text "true" (after trimming) as true. Anything else, including
      // null, is stored as Boolean false, so the column never holds a non-Boolean.
      if (myColI == 0) {
        if (!tmpS.equals("true")) {
            tmpS = "false";
        }
        if (tmpS.equals("false")) {
          tmpObj =  new Boolean(false);
        }
        else {
          tmpObj =  new Boolean(true);
        }
      }
      else {
          // Other columns always store the trimmed string form, or "" for null, whatever type was
          // passed in.
          tmpObj = tmpS;
      }
      Vector tmpV = new Vector(1,1);
      tmpV = (Vector) obj.elementAt(myRowI);
      // The row vector is changed in place, and the caller's tablesInfoV sees the same change. The
      // following setElementAt puts back the same object.
      tmpV.setElementAt(tmpObj,myColI);
      obj.setElementAt(tmpV,myRowI);
      try { fireTableCellUpdated(myRowI,myColI); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }

  /**
   * Reporting Boolean for column 0 is what makes JTable render it as a checkbox. The toggling code
   * above relies on the values really being Booleans.
   */
  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    if (col == 0) {
        returnClass = Boolean.class;
    }
    return returnClass;
  }

  /**
   * Assumes the headers vector has an entry for every column index.
   */
  public String getColumnName(int col) {
    return h.elementAt(col).toString();
  }

}

/**
 * Same rules as resoSemeSummDistModel, over three columns: selection flag, school number and name.
 */
class resoSemeSummSchModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  public resoSemeSummSchModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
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

  public void setValueAt(Object tblObj, int myRowI,int myColI) {
    try {
      Object tmpObj = null;
      tmpObj = tblObj;
      String tmpS = "";
      if (tmpObj != null ) {
        tmpS = tmpObj.toString();
      }
      else {tmpS = "";}
      if (tmpS == null) {tmpS = "";}
      tmpS = tmpS.trim();
      // Values in column 0 are normalised to Boolean so that the toggle in the school listener
      // reads back "true" or "false".
      if (myColI == 0) {
        if (!tmpS.equals("true")) {
            tmpS = "false";
        }
        if (tmpS.equals("false")) {
          tmpObj =  new Boolean(false);
        }
        else {
          tmpObj =  new Boolean(true);
        }
      }
      else {
          tmpObj = tmpS;
      }
      Vector tmpV = new Vector(1,1);
      tmpV = (Vector) obj.elementAt(myRowI);
      tmpV.setElementAt(tmpObj,myColI);
      obj.setElementAt(tmpV,myRowI);
      try { fireTableCellUpdated(myRowI,myColI); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }

  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    if (col == 0) {
        returnClass = Boolean.class;
    }
    return returnClass;
  }

  public String getColumnName(int col) {
    return h.elementAt(col).toString();
  }

}

}
