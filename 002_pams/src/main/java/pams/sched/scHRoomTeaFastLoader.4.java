package pams.sched;
import java.awt.Component;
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
import javax.swing.JRadioButton;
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
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.showDialog;

// This file is an excerpt: it shows one section of the scHRoomTeaFastLoader class, which
// reads the student, schedule and staff tables and builds, sizes and wires up the student
// selection table. The other sections of the class are not shown here.
// Members used by this section but declared elsewhere in the class:
//   final int getStuTblColNumByHeadName(String headerS)
public class scHRoomTeaFastLoader extends JFrame {

  private DataLink dl;
  private ResultSet stu0001RS;
  private ResultSet resourceRS;
  private ResultSet personalinfoRS;
  private ResultSet empsubRS;

  private boolean stu0001readBool;
  private boolean resourcereadBool;
  private boolean personalinforeadBool;
  private boolean empsubreadBool;

  private boolean debugBool; // true to display debugging information

  private String schoolYearS; // for 'styear'
  private String schoolDistrictS; // for 'stdistrict'
  private String schoolNumberS; // for 'stschool'

  private String stugdFromS;
  private String stugdToS;

  private String userethFromS;
  private String userethToS;

  private String userGenderFromS;
  private String userGenderToS;

  private JRadioButton activeCB;

  private JTextField asOfDateT;

  private JRadioButton useempRB;
  private JRadioButton useperRB;

  private JRadioButton coipRB;

  private Vector stuheadersV; // holds headers for the student table
  private schroomteafastloadStuTblModel fasthroomloadStutblM;
  private TableSorter hroomfastloadStutableSorter;
  private JScrollPane leftTableSP;
  private JPanel leftTablePanel;

  JTable stusTbl;
  private JCheckBox checkStuBlockChangeTo;

  showDialog myDialog;

  private boolean readdatabases(Container inPane) {
    try {
      DisplayMessage dm=
        new DisplayMessage("Selecting the information, please wait...");
      PreparedStatement genPS=null;
      // The SQL below is built by appending clauses, so bind positions depend on which optional
      // clauses were added; positions 1-7 are fixed and later ones are assigned through ndxI.
      String selS="",asofdateS="";
      boolean useasofBool=false;
      // Each table is queried once and the result set is kept; the read flags let a later call
      // reuse it instead of querying again.
      if (!stu0001readBool || stu0001RS==null) {
        try {
          stu0001RS=null;
          selS="select stschool,stsidno,stlname,stfname,stmidname,stgrade,stgender,stethnic,sthomeroom "+
            "from stu0001 where styear = ? and stdistrict = ? and stschool = ? "+
            "and (stethnic >= ? and stethnic <= ?) and (to_number(stgrade,'00') >= ? and "+
            "to_number(stgrade,'00')<= ?) ";
          if (userGenderFromS.equals(userGenderToS)) {
            selS=selS+"and stgender = ? ";
            }
          try {
            if (activeCB.isSelected() && activeCB.isEnabled()) {
              asofdateS=asOfDateT.getText();
              useasofBool=true;
              }
            }
          catch (Exception getasofinfo) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  "+getasofinfo.toString());
            getasofinfo.printStackTrace();
            myDialog=new showDialog(inPane,
              "Problem accessing your 'as of date'.\n\nERROR:\n\n"+
              getasofinfo.toString(),true);
            return false;
            }
          if (asofdateS==null) asofdateS="";
          asofdateS=asofdateS.trim();

          // Active-only was chosen but the field is blank, so the query cannot bind a date; the
          // method stops rather than run without the filter.
          if (useasofBool && asofdateS.equals("")) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            myDialog=new showDialog(inPane,
              "Active only students was selected,\n"+
              "but unable to create the 'as of date'\n"+
              "to use.\n",true);
            return false;
            }
          if (useasofBool) {
            // Students with no leave date, or one after the as-of date, count as active; the date
            // text must be in MM/DD/YYYY form for to_date.
            selS=selS+" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
            }
          selS=selS+" order by stlname, stfname";
          String uethFS="",uethTS="";
          // Only the first character of each ethnic bound is compared, so "White" and "W" give the
          // same range; an empty bound stays "" and is passed as is.
          if (!userethFromS.equals("")) uethFS=userethFromS.substring(0,1);
          if (!userethToS.equals("")) uethTS=userethToS.substring(0,1);
          genPS=dl.prepareStatement(selS,false);
          genPS.setString(1,schoolYearS);
          genPS.setString(2,schoolDistrictS);
          genPS.setString(3,schoolNumberS);
          genPS.setString(4,uethFS);
          genPS.setString(5,uethTS);
          // Grades are compared numerically through to_number(stgrade,'00') in the query; a
          // non-numeric grade bound throws here and is reported as a student read failure.
          genPS.setInt(6,Integer.parseInt(stugdFromS));
          genPS.setInt(7,Integer.parseInt(stugdToS));
          // Next free bind position: 8 when both optional clauses are used, gender takes 8 and the
          // as-of date takes 9; with only the date, it takes 8.
          int ndxI=8;
          // This test must match the one that appended the gender clause, or the bound parameters
          // shift by one and the statement fails or binds the as-of date to the gender slot.
          if (userGenderFromS.equals(userGenderToS)) {
            String ugendS="";
            try {
              ugendS=userGenderFromS.substring(0,1);
              }
            catch (Exception getgendfS) {
              }
            if (ugendS==null) ugendS="";
            ugendS=ugendS.trim();
            genPS.setString(ndxI,ugendS);ndxI++;
            }
          if (useasofBool) {
            genPS.setString(ndxI,asofdateS);
            }
          if (debugBool) {
            System.out.println("query to get stu0001 records:  "+genPS.toString());
          }
          stu0001RS=genPS.executeQuery();
          stu0001readBool=true;
          }
        catch (Exception readstu0001err) {
          try {
            dm.setVisible(false);
            dm=null;
            }
          catch (Exception closedm) {
            }
          System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
          readstu0001err.printStackTrace();
          myDialog=new showDialog(inPane,
            "Problem reading student master records.\n\nERROR:\n\n"+
            readstu0001err.toString(),true);
          return false;
          }
        }

      // first() moves the cursor, so this check also leaves the student rows positioned at the
      // first record for later readers.
      if (stu0001RS!=null && stu0001RS.first()) { // at least 1 record in 'stu0001'
        // check for a record on the master schedule
        selS="";
        if (!resourcereadBool || resourceRS==null) {
          try {
            resourceRS=null;
            selS="select distinct reteacher, restaffnum from resource "+
              "where reyear = ? and redistrict = ? and reschool = ? order by reteacher";
            genPS=dl.prepareStatement(selS,false);
            genPS.setString(1,schoolYearS);
            genPS.setString(2,schoolDistrictS);
            genPS.setString(3,schoolNumberS);
            if (debugBool) {
              System.out.println("query to get resource records:  "+genPS.toString());
              }
            resourceRS=genPS.executeQuery();
            resourcereadBool=true;
            }
          catch (Exception readresourceerr) {
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
            System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "+readresourceerr.toString());
            readresourceerr.printStackTrace();
            myDialog=new showDialog(inPane,
              "Problem reading master schedule records.\n\nERROR:\n\n"+
              readresourceerr.toString(),true);
            return false;
            }
          }
        if (resourceRS!=null && resourceRS.first()) { // at least 1 record in 'resource'

          // check for a record in 'personalinfo' or 'empsub', depending on the user's
          // choice ('useperRB' or 'useempRB')
          selS="";
          // The personnel and employee checks are independent; both run when both buttons are
          // selected, and either having no rows ends the load with a message.
          if (useperRB.isSelected()) {
            if (!personalinforeadBool || personalinfoRS==null) {
              try {
                personalinfoRS=null;
                selS="select pesid,pefirstname,pelastname,pemiddlename,pesex,"+
                  "perace1,perace2,perace3,perace4,perace5 "+
                  "from personalinfo where pedistrict = ? ";
                // The second prepareStatement argument is chosen from coipRB for the staff tables
                // only; the student and schedule queries always pass false.
                if (coipRB.isSelected()) {
                  genPS=dl.prepareStatement(selS,true);
                  }
                else {
                  genPS=dl.prepareStatement(selS,false);
                  }
                genPS.setString(1,schoolDistrictS);
                if (debugBool) {
                  System.out.println("query to get personalinfo records:  "+genPS.toString());
                  }
                personalinfoRS=genPS.executeQuery();
                personalinforeadBool=true;
                }
              catch (Exception readpinfoeerr) {
                try {
                  dm.setVisible(false);
                  dm=null;
                  }
                catch (Exception closedm) {
                  }
                System.out.println("in method 'readdatabases', exception 'readpinfoeerr' is:  "+readpinfoeerr.toString());
                readpinfoeerr.printStackTrace();
                myDialog=new showDialog(inPane,
                  "Problem reading personnel (HR) records.\n\nERROR:\n\n"+
                  readpinfoeerr.toString(),true);
                return false;
                }
              }
            if (personalinfoRS==null || !personalinfoRS.first()) {
              try {
                dm.setVisible(false);
                dm=null;
                }
              catch (Exception closedm) {
                }
              String msgS=
                "No Human Resource/Contract records were found for:\n\n"+
                "District:  "+schoolDistrictS+"\n";
              myDialog=new showDialog(inPane,msgS,true);
              return false;
              }
            }
          selS="";
          if (useempRB.isSelected()) {
            if (!empsubreadBool || empsubRS==null) {
              try {
                empsubRS=null;
                selS="select distinct esstaffid,esfname,esmidname,eslname,essex,esethnic "+
                  "from empsub where esdistct = ? and "+
                  "(esschool = ? or (esempcode is null or esempcode = '' or esempcode = 'S')) order by esstaffid";
                if (coipRB.isSelected()) {
                  genPS=dl.prepareStatement(selS,true);
                  }
                else {
                  genPS=dl.prepareStatement(selS,false);
                  }
                genPS.setString(1,schoolDistrictS);
                genPS.setString(2,schoolNumberS);
                if (debugBool) {
                  System.out.println("query to get empsub records:  "+genPS.toString());
                  }
                empsubRS=genPS.executeQuery();
                empsubreadBool=true;
                }
              catch (Exception readempsuberr) {
                try {
                  dm.setVisible(false);
                  dm=null;
                  }
                catch (Exception closedm) {
                  }
                System.out.println("in method 'readdatabases', exception 'readempsuberr' is:  "+readempsuberr.toString());
                readempsuberr.printStackTrace();
                myDialog=new showDialog(inPane,
                  "Problem reading employee (JStaff) master records.\n\nERROR:\n\n"+
                  readempsuberr.toString(),true);
                return false;
                }
              }
            if (empsubRS==null || !empsubRS.first()) {
              try {
                dm.setVisible(false);
                dm=null;
                }
              catch (Exception closedm) {
                }
              String msgS=
                "No employee (JStaff) master records were found for:\n\n"+
                "District:  "+schoolDistrictS+"\n";
              myDialog=new showDialog(inPane,msgS,true);
              return false;
              }
            }
            try {
              dm.setVisible(false);
              dm=null;
              }
            catch (Exception closedm) {
              }
          // Reached only when students and schedule rows exist and each selected staff source has
          // at least one row.
          return true;
          }
        else {
          try {
            dm.setVisible(false);
            dm=null;
            }
          catch (Exception closedm) {
            }
          String msgS=
            "No master schedule records were found for:\n\n"+
            "Year:  "+schoolYearS+"\n"+
            "District:  "+schoolDistrictS+"\n"+
            "School:  "+schoolNumberS+"\n";
          myDialog=new showDialog(inPane,msgS,true);
          return false;
          }
        }
      else {
        try {
          dm.setVisible(false);
          dm=null;
          }
        catch (Exception closedm) {
          }
        String msgS=
          "No student records were found for:\n\n"+
          "Year:  "+schoolYearS+"\n"+
          "District:  "+schoolDistrictS+"\n"+
          "School:  "+schoolNumberS;
        if (useasofBool) {
          msgS=msgS+"\nActive only date:  "+asofdateS;
          }
        myDialog=new showDialog(inPane,msgS,true);
        return false;
        }
      }
    catch (Exception readdbases) {
      System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
      readdbases.printStackTrace();
      myDialog=new showDialog(inPane,"Problem reading the required information from the\n"+
        "JPAMS tables.\n\nERROR:\n\n"+readdbases.toString(),true);
      return false;
      }
    }

  /**
   * Builds a single placeholder row so the table shows its headers and one unchecked 'SEL' box
   * before any data is loaded.
   */
  final void createblankstutable() {
    try {
      Vector colsV=new Vector(1,1);
      Vector blankTableV=new Vector(1,1);
      colsV=new Vector(1,1);
      // When there is no "SEL" header, indexOf gives -1, so every cell is an empty string.
      int selcolI=stuheadersV.indexOf("SEL");
      for (int y=0;y<stuheadersV.size();y++) {
        if (y!=selcolI) {
          colsV.addElement("");
          }
        else {
          colsV.addElement(new Boolean(false));
          }
        }
      blankTableV.addElement(colsV);
      createscreensStuTable(blankTableV);
      }
    catch (Exception clearScnEx) {
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx);
      }
    }

  /**
   * Rebuilds the model, sorter and JTable from scratch on each call, replacing the old scroll pane
   * in leftTablePanel.
   */
  private void createscreensStuTable(Vector tablesInfoV) {
    try {
      // The first call has no scroll pane in the panel yet, so a failure here is ignored.
      try {leftTablePanel.remove(leftTableSP);}
      catch (Exception scrollRmEx) {
        }
      stusTbl.removeAll();
      leftTablePanel.revalidate();
      leftTablePanel.repaint();
      fasthroomloadStutblM=
        new schroomteafastloadStuTblModel(tablesInfoV,stuheadersV,
          tablesInfoV.size(),stuheadersV.size());
      hroomfastloadStutableSorter=new TableSorter(fasthroomloadStutblM);
      stusTbl=new JTable(hroomfastloadStutableSorter);
      stusTbl.getTableHeader().setReorderingAllowed(false);

      // A new listener is added to the same check box on every rebuild, so listeners accumulate
      // across calls.
      checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (checkStuBlockChangeTo.isSelected()) {
            hroomfastloadStutableSorter.editing=true;
            }
          }
        });
      hroomfastloadStutableSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuBlockChangeTo);
      stusTbl.getTableHeader().setReorderingAllowed(false);
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      stusTbl.setCellSelectionEnabled(true);
      stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      leftTableSP=new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      stusTbl.setPreferredScrollableViewportSize(new java.awt.Dimension(490,375));
      JTableHeader aHeader=stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // Pressing the header turns sorter editing off; the check box listener above is the only
      // shown code that turns it back on.
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          hroomfastloadStutableSorter.editing=false;
          }
        });
      // clicking a row toggles its 'SEL' check box
      stusTbl.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          try {
            // The row index from the view is used directly on the model; once the sorter reorders
            // rows, the row toggled may not be the one shown.
            int selectedRowI=stusTbl.getSelectedRow();
            stusTbl.getSelectedColumn();
            if (selectedRowI>-1) {
              Object tmpObj=null;
              tmpObj=stusTbl.getModel().getValueAt(selectedRowI,getStuTblColNumByHeadName("SEL"));
              String tmpS="";
              if (tmpObj!=null) {
                tmpS=tmpObj.toString();
                if (tmpS.trim().equals("false")) {
                  stusTbl.getModel().setValueAt(new Boolean(true),selectedRowI,getStuTblColNumByHeadName("SEL"));
                  }
                else {
                  stusTbl.getModel().setValueAt(new Boolean(false),selectedRowI,getStuTblColNumByHeadName("SEL"));
                  }
                }
              else {
                System.out.println("tmpObj was null when selected in stusTbl mouse listener");
                }
              // Clearing the selection lets a second click on the same row toggle it back.
              stusTbl.getSelectionModel().clearSelection();
              }
            }
          catch (Exception valChEx) {
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "+valChEx);
            }
          }
        });

      setstutblColumnSizesAndTips();
      leftTablePanel.add(leftTableSP);
      leftTablePanel.revalidate();
      leftTablePanel.repaint();
      }
    catch (Exception allEx) {
      System.out.println("in 'createblankstutable', exception allEx is: "+allEx);
      new showDialog(getContentPane(),"Unable to show the master schedule table.",true);
      }
    }

  /**
   * Table model over a Vector of row Vectors; the row and column counts are fixed at construction
   * and do not follow later changes to the data.
   */
  private class schroomteafastloadStuTblModel extends AbstractTableModel {

    public schroomteafastloadStuTblModel(Vector dataSource,Vector headers,
      int numTableRows,int numTableCols) {
      obj=dataSource;
      h=headers;
      numRowsI=numTableRows;
      numColsI=numTableCols;
      }

    /**
     * No cell is edited directly; 'SEL' changes only through setValueAt called from the row click
     * listener.
     */
    public boolean isCellEditable(int row, int col) {
      return false;
      }

    public int getRowCount() {return numRowsI;}

    public int getColumnCount() {return numColsI;}

    public Object getValueAt(int row,int col) {
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      try {
        Object tmpObj=null;
        tmpObj=tblObj;
        String tmpS="";
        if (tmpObj!=null) tmpS=tmpObj.toString();
        else tmpS="";
        if (tmpS==null) tmpS="";
        tmpS=tmpS.trim();
        // The 'SEL' column always holds a Boolean: any value whose trimmed text is not "true" is
        // stored as false. Other columns store the trimmed text, with null stored as "".
        if (myColI==getStuTblColNumByHeadName("SEL")) {
          if (!tmpS.equals("true")) tmpS="false";
          if (tmpS.equals("false")) tmpObj=new Boolean(false);
          else tmpObj=new Boolean(true);
          }
        else tmpObj=tmpS;
        Vector tmpV=new Vector(1,1);
        tmpV=(Vector)obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj,myColI);
        obj.setElementAt(tmpV,myRowI);
        try {fireTableCellUpdated(myRowI,myColI);}
        catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change table");
          return;
          }
        }
      catch (Exception setValueEx) {
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+
          setValueEx);
        }
      } // end method 'setValueAt'

    /**
     * Returning Boolean for 'SEL' makes JTable draw that column as a check box.
     */
    public Class getColumnClass(int col) {
      java.lang.Class returnClass=String.class;
      int selcolI=getStuTblColNumByHeadName("SEL");
      if (col==selcolI) returnClass=Boolean.class;
      return returnClass;
      }

    public String getColumnName(int col) {
      // A non-String header throws ClassCastException here.
      String s=(String)h.get(col);
      if (s==null) s="";
      s=s.trim();
      return s;
      }

    Vector obj=new Vector(1,1);
    Vector h=new Vector(1,1);

    int numRowsI,numColsI;

  }

  /**
   * Sets widths and tool tips by header name through the model index, so they stay correct if
   * columns are reordered in the view.
   */
  public void setstutblColumnSizesAndTips() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols=stusTbl.getModel().getColumnCount();

      // Auto-resize is off, so the widths set below are kept rather than stretched to the
      // viewport.
      stusTbl.sizeColumnsToFit(0);
      DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
      for (int ii=0;ii<numCols;ii++) {
        column=stusTbl.getColumnModel().getColumn(ii);
        // A fresh renderer per column keeps each tool tip separate; a shared one would show the
        // last tip on every column.
        renderer=new DefaultTableCellRenderer();
        if (column!=null) {

          if (column.getModelIndex()==getStuTblColNumByHeadName("SEL")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("STUDENT")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(125);
            column.setWidth(125);
            renderer.setToolTipText("Student's name");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("SIDNO")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(60);
            column.setWidth(60);
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("GD")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("Student's grade");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("E")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(45);
            column.setWidth(45);
            renderer.setToolTipText("Student's ethnicity");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("G")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("Student's gender");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("HOMEROOM")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(120);
            column.setWidth(120);
            renderer.setToolTipText("Student's current homeroom teacher");
            column.setCellRenderer(renderer);
            }
          else if (column.getModelIndex()==getStuTblColNumByHeadName("SCH")) {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(35);
            column.setWidth(35);
            renderer.setToolTipText("Student's school number");
            column.setCellRenderer(renderer);
            }
          else {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            }
          }
        }

      }
    catch (Exception e) {
      System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"+e);
      System.out.println("Table's columns will NOT be sized");
      }
    }
} // end class
