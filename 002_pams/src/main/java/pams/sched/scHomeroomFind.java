/*
 * Modal picker that lists the distinct homeroom, grade, year, school and district combinations
 * found in stu0001 for one year and returns the record number of the first student in the homeroom
 * the user double-clicks. A caller constructs the dialog and then calls getList. getList opens a
 * shared Statement, loads the rows into rowV and builds a sorted, read-only table with a keyboard
 * panel above it. It then shows the dialog, which blocks because the dialog is modal. A
 * double-click stores the chosen row in the public current fields, ticks the caller's checkbox and
 * hides the dialog, after which getList looks up that homeroom's first student.
 */
package pams.sched;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.RDB;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class scHomeroomFind extends JDialog {

      /**
       * Checkbox shared with the caller; it is replaced by the constructor argument and ticked
       * when a row is chosen, so the caller can tell a selection was made.
       */
      private  JCheckBox actionBox = new JCheckBox();
    /**
     * Only stores the arguments; no query runs and nothing is shown until getList is called.
     */
    public scHomeroomFind(Master m, String title, JCheckBox actionCB, String year, String school, String district) {
        super();
        this.setModal(true);
        this.setTitle(title);
        actionBox=actionCB;
        master = m;
        curryear = year;
        schoolnum=school;
        schooldis=district;
    }
    /**
     * Reads a column from the current row of the shared rs and trims it. A null column makes trim
     * throw NullPointerException, and a failed read throws SQLException; both yield an empty
     * string, so callers never get null.
     */
    private String getValue(String Field) {
        String Value;
        try
       {
         try
         {
             Value = rs.getString(Field).trim();
         }
         catch(NullPointerException npe)
         {
           Value = "";
         }
       }
       catch(SQLException sqle)
       {
         Value = "";
       }
       return Value;
    }
    public int getList(){
      // Must run before setTable, because the tooltip lookups in setColumns use the Statement
      // created here.
      getConnection();

      String limit = "WHERE styear = ? and sthomeroom IS NOT NULL ";
      // School "700" drops the school and district filter, so every homeroom for the year is
      // listed. The same test below decides whether parameters 2 and 3 are bound, so the two
      // checks must stay in step.
      if(!schoolnum.equals("700"))
      limit = limit + "and stschool = ? and stdistrict = ? " ;
      String stquery = "SELECT DISTINCT stdistrict, stschool, styear, stgrade, sthomeroom FROM stu0001 "
              + limit + "ORDER BY stdistrict, stschool, styear, sthomeroom";

      try
       {
           PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(stquery);
           ps.setString(1, curryear);
           if(!schoolnum.equals("700")) {
             ps.setString(2, schoolnum);
             ps.setString(3, schooldis);
           }
           rs = ps.executeQuery();
           Vector tempV = new Vector(1,1);
           // The loop reads before calling rs.next(), so the first pass runs while the cursor is
           // still before the first row. That read fails, getValue returns an empty string, and
           // the length check skips it. Rows with a blank homeroom are skipped the same way.
           do
        	{
             String homeroom = getValue("sthomeroom");

             if(homeroom.length()>0){
             // Element order must match the header string given to setTable: teacher, grade, year,
             // school, district.
             tempV.addElement(homeroom);
             tempV.addElement(getValue("stgrade"));
             tempV.addElement(getValue("styear"));
             tempV.addElement(getValue("stschool"));
             tempV.addElement(getValue("stdistrict"));
             rowV.addElement(tempV);

             // A fresh Vector is needed for each row because the previous one is now held by rowV.
             tempV = new Vector(1,1);
             }
           }
           while(rs.next());
       }
       catch(SQLException sqle)
       {
           String message = "SQL Error: " + sqle;
           JOptionPane.showMessageDialog(null,message,"Error",
                                         JOptionPane.ERROR_MESSAGE);
       }



      //Create a new KeyBoard
      setTable(rowV, "HOMEROOM TEACHER, GRADE, YEAR, SCHOOL, DISTRICT");
      // Three-row, nine-column panel handed to scKeyboard together with the table and sorter.
      JPanel topPanel = new JPanel(new GridLayout(3, 9));
      kb = new scKeyboard(topPanel, autoTable, autosorter);
    	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);

      //Put the table and the keyboard together
      Container c = this.getContentPane();
      c.setLayout(new BorderLayout());
      c.add(topPanel, BorderLayout.NORTH);
      c.add(AutoScroll,   BorderLayout.CENTER);
      this.setSize(FRAMESIZE);
      this.setLocation(455,300);
      // The dialog is modal, so this call blocks until list_mouseClicked hides it. Only then do
      // the current fields hold the user's choice.
      this.setVisible(true);

      //get the first matching record number
      String querystr ="select recnum from stu0001"
       +" where sthomeroom = ? and stschool = ? and stdistrict = ?"
       +" and stold <> 'Y'" + " and styear = ?"
      +  " order by stlname, stfname, stmidname, stlcode, stldate";

      try {
        PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(querystr);
        ps.setString(1, currentTeacher);
        ps.setString(2, currentSchool);
        ps.setString(3, currentDistrict);
        ps.setString(4, curryear);
        ResultSet rs = ps.executeQuery();
        // If nothing matches, for example when the dialog was closed without a choice and the
        // current fields are still empty, getInt throws. The empty catch then leaves rec at its
        // previous value, which is 0 on the first call.
        rs.first();
        rec =  rs.getInt("recnum");
     } catch (SQLException e) {  }

      return rec;
    }
    /**
     * Public so the caller can read the chosen row after getList returns; each holds a trimmed
     * cell of that row.
     */
    public String currentTeacher = "";
    public String currentGrade = "";
    public String currentDistrict = "";
    public String currentSchool = "";
    public String currentYear = "";


    private void list_mouseClicked(MouseEvent e) {
      // Called from mousePressed, so a double-click is detected by the click count on the second
      // press; single presses are ignored.
      if (e.getClickCount()!=2) return;
      this.setCursor(waitc);
      // The row index comes from the sorter-backed table view, so the values read below follow the
      // order currently shown on screen.
      int row = autoTable.getSelectedRow();
      int col = autoTable.getSelectedColumn();

       //reads the cells of the selected row
      currentTeacher = autoTable.getValueAt(row,0).toString().trim();
      currentGrade = autoTable.getValueAt(row,1).toString().trim();
      currentYear = autoTable.getValueAt(row,2).toString().trim();
      currentSchool = autoTable.getValueAt(row,3).toString().trim();
      currentDistrict = autoTable.getValueAt(row,4).toString().trim();

      actionBox.setSelected(true);
      this.setVisible(false);
      this.setCursor(defc);
   }
     void getConnection() {
      try
      {
        // The Statement is kept in stmt and reused by every assignToolTip call.
        stmt = PAMSFrame.getConnection().createStatement();
      }
      catch(SQLException e)
      {
        String message = "SQL Error: " + e;
        JOptionPane.showMessageDialog(null,message,"Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
    public void reset(){
      }
   /**
    * Splits the comma-separated header string and trims each name. For example, "HOMEROOM TEACHER,
    * GRADE, YEAR, SCHOOL, DISTRICT" gives five headers, and their count sets the table's column
    * count.
    */
   public void createAutoHeads(String HeaderArrayStr){
     StringTokenizer tokenizer = new StringTokenizer(HeaderArrayStr,",");
     int len = tokenizer.countTokens();
     autoheaders = new Vector(1,1);
     for(int ii=0;ii<len;ii++)
     {
       //the element associated with one header group
       String s = tokenizer.nextToken();
       if (MiscFunctions.isEmptyOrNull(s))
       { s = ""; }
       else
       {s = s.trim(); }
       autoheaders.addElement(s);
     }
   }
   private void setTable(Vector listVector, String schedHeadS)
   {
     int TableStartLeft = 0;
     int TableStartTop = 0;
     int TableWidth  = 200;
     int TableHeight = 200;
     try{
       //The listVector is a Vector of row Vectors; convert it to an Object[][] for the model
       //Equate the headers of the Table
       createAutoHeads(schedHeadS);

       // Rows come from the Vector of row Vectors, with the column count taken from the parsed
       // headers.
       Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders.size());
       automodel = new defTableModel(obj, autoheaders);
       // The JTable is built on the sorter rather than the model directly, so header clicks
       // reorder the view without touching the model's array.
       autosorter = new TableSorter ( automodel ) ;
       autoTable = new JTable( autosorter );
       autosorter.addMouseListenerToHeaderInTable(autoTable);

       autoTable.setSelectionBackground(lightBlueColor);
       autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       AutoScroll = new JScrollPane(autoTable,
                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                 JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
       AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

       autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
       //Turn off JTable's auto resize so we can set column sizes.
       autoTable.setAutoResizeMode(autoTable.AUTO_RESIZE_OFF);
       //This makes the font in the columns smaller.
       autoTable.setFont(new Font("Times", Font.PLAIN, 10));
       //Set the column widths
       setColumns(autoTable);
       // Selection is handled on press, not on click, which is why the handler checks the click
       // count itself.
       autoTable.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){list_mouseClicked(me);}});

       }catch(NullPointerException npe){ }
   }
   private void setColumns(JTable tempTable) {
       TableColumn column = null;
       //Set the column headers and widths
       tempTable.setRowHeight(17);
       JTextField UneditableTextField =  new JTextField();
       UneditableTextField.setEditable(false);
       tempTable.setCellSelectionEnabled(false);
       tempTable.setRowSelectionAllowed(true);
       // The first column gets 120 + 60 = 180 pixels and every other column 43. Each column gets
       // its own renderer so its tooltip and background colour stay separate.
       int lastSize = tempTable.getColumnCount();
       int thin = 30;
       int small = 43;
       int normal = 60;
       int wide = 65;
       int extrawide = 120;
       for (int i=0;i<lastSize;i++)
       {
         column = tempTable.getColumnModel().getColumn(i);
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch(i)
         {
         case 0:
           column.setPreferredWidth(extrawide+normal);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           // One datatab query runs per column while the table is being built.
           renderer.setToolTipText("Homeroom Teachers Name: "+ assignToolTip("sthomeroom"));
           renderer.setBackground(yellowColor);
           column.setCellRenderer(renderer);
           break;
         case 1:
           column.setPreferredWidth(small);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           renderer.setToolTipText("STUDENT GRADE:" +assignToolTip("stgrade"));
           renderer.setBackground(lightBlueColor);
           column.setCellRenderer(renderer);
           break;
         case 2:
           column.setPreferredWidth(small);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           renderer.setToolTipText("SCHOOL YEAR:" + assignToolTip("styear"));
           renderer.setBackground(lightBlueColor);
           column.setCellRenderer(renderer);
           break;
          case 3:
           column.setPreferredWidth(small);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           renderer.setToolTipText("SCHOOL SCHOOL:" + assignToolTip("stschool"));
           renderer.setBackground(lightBlueColor);
           column.setCellRenderer(renderer);
           break;
          case 4:
           column.setPreferredWidth(small);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           renderer.setToolTipText("SCHOOL DISTRICT:" + assignToolTip("stdistrict"));
           renderer.setBackground(lightBlueColor);
           column.setCellRenderer(renderer);
           break;
         default:
           column.setPreferredWidth(small);
           column.setCellEditor(new DefaultCellEditor(UneditableTextField));
           renderer.setToolTipText("UNDECIDED");
           renderer.setBackground(lightGreenColor);
           column.setCellRenderer(renderer);
           break;
         }
       }
    }
    /**
     * Builds a tooltip from the first datatab row whose element matches the name. For example,
     * desc1 "Grade", desc2 "Level" and element "stgrade" give "Grade Level - stgrade". If desc1 is
     * null, the text starts with the space before desc2.
     */
    public String assignToolTip(String dtVarName){
        //This will fill in the tooltips.
        ResultSet dtrs;
        String tt = "";
        int rows = 0;
        String dtQuery = null;
        dtQuery = "select element,desc1,desc2 from datatab where element = '"
                  + dtVarName + "'" +" limit 1";
        try
        {
             dtrs = stmt.executeQuery(dtQuery);
             dtrs.first();
             rows = dtrs.getRow();
             // getRow returns 0 when first() found no row, so an unknown element gives an empty
             // tooltip.
             if(rows==0){return tt;}
             if (dtrs.getString("desc1") != null)
              tt = dtrs.getString("desc1").trim();
             if (dtrs.getString("desc2") != null)
              tt += " " + dtrs.getString("desc2").trim();
             if (dtrs.getString("element") != null)
              tt += " - " + dtrs.getString("element").trim();
        }
         catch(SQLException e)
        {
          String message = "SQL Error: " + e;
          JOptionPane.showMessageDialog(null,message,"Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }
    /**
     * Table model over a fixed Object array and a header Vector; every cell reports itself as not
     * editable.
     */
    class defTableModel extends AbstractTableModel
        {
        public defTableModel(Object[][] obj, Vector head)
        {
          data     = obj;
          headers  = head;
        }
        public int getRowCount()
        {
          int rowlength = 0;
          try
          {
            // A null array is reported as zero rows instead of failing.
            rowlength = data.length;
          }
          catch(NullPointerException npe){System.out.println("Ran into a null pointer exception in getRowCount()");}
          return rowlength;
        }
        public int getColumnCount()
        {
          return headers.size();
        }
        public Object getValueAt(int row, int col)
        {
          return data[row][col];
        }
        public String getColumnName(int col)
        {
          String s = (String) headers.get(col);
          if (MiscFunctions.isEmptyOrNull(s))
          { s = ""; }
          return s;
        }
        /**
         * Each column's class is taken from the value in row 0.
         */
        public Class getColumnClass(int c)
        {return getValueAt(0, c).getClass();
        }
        public boolean isCellEditable(int row, int col)
        {
          return false;
        }
        /**
         * Writes the cell and notifies listeners. JTable does not call this for user edits,
         * because isCellEditable always returns false.
         */
        public void setValueAt(Object value, int row, int col)
        {
          data[row][col] = value;
          fireTableCellUpdated(row, col);
        }
        private Object[][] data = null;
        private Vector headers = null;
    }


    private final Dimension FRAMESIZE = new Dimension(340,210);
    private scKeyboard kb = null;
    private DB db = null;
    private RDB rdb = null;
    private TreeMap map = null;
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private Statement stmt = null;
    /**
     * Record number returned by getList; it keeps its last value when the lookup finds nothing.
     */
    private int rec;
    private Master master = null;
    /**
     * Result set shared between getList and getValue.
     */
    private ResultSet rs=null;
    /**
     * Rows for the table; nothing here clears it, so each call to getList adds to the rows already
     * present.
     */
    private Vector rowV = new Vector(1,1);
    private String curryear = "";
    private String schoolnum = "";
    private String schooldis = "";
    private Vector autoheaders = new Vector(1,1);
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private defTableModel automodel = null;
    private TableSorter autosorter = null;
    private JTable autoTable = null;
    private JScrollPane AutoScroll = null;
    private Color lightBlueColor = new Color(204,255,255);
    private Color yellowColor = new Color(250,251,206);
    private Color lightGreenColor = new Color(204,255,204);

}
