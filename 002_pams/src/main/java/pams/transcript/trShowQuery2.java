/*
 * Shows a pick-list dialog of rows and records the row the user presses. The rows come either from
 * running a SELECT text through DataLink or from a caller's Vector of row Vectors. getList parses
 * column names from the text between the first space and the uppercase FROM, reads each result row
 * into a Vector of trimmed strings, and drops rows whose fourth cell contains 'O' while the check
 * box is ticked. setTable then puts the rows in defTableModel behind a TableSorter, and the dialog
 * is laid out and shown. A press on a row copies column reccol into currentValue and every cell
 * into currentAnswers, then hides the dialog, so with a modal dialog those fields are filled when
 * getList returns.
 */
package pams.transcript;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.RDB;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.scKeyboard;

public class trShowQuery2 extends JDialog {

   /**
    * Values for the type field, as passed to the constructors.
    */
   static final int SCHOOL_TYPE = 1;
   static final int COURSE_TYPE = 2;

   String inputString1 = "";
   String inputString2 = "";

   int type; /* 1 for school, 2 for course*/

   /**
    * Ticked by default, so getList filters on its first call; its state decides in getList and in
    * omitInactive_actionPerformed whether omit_obsolete runs.
    */
   private JCheckBox omitInactive = new JCheckBox ("Omit Obsolete Courses", true);
   private DataLink dlink;
   /**
    * The caller's unfiltered rows from the Vector constructor; unticking the box restores rowV
    * from it, and it stays null with the other constructors.
    */
   Vector datav;

   //Query and Headers
   public String uQuery = "";
   public String uHeaders = "";

   /**
    * Builds a non-modal, untitled dialog with an empty query, so getList shows only what rowV
    * already holds, which is empty by default.
    */
   public trShowQuery2(Master m) {
      master = m; 
      dlink = new DataLink(master);
   }

   /**
    * Query must read like 'SELECT a, b, c FROM ...' with an uppercase FROM, since getList takes
    * the column names from the text between the first space and FROM.
    */
   public trShowQuery2(Master m, String title, String Query, String Headers, int type) {
      setModal(true);
      setTitle(title);
      master = m; 
      dlink = new DataLink(master);
      uQuery = Query;
      uHeaders = Headers;
      this.type = type;
   }

   /**
    * Each element of dataV must be a Vector with at least four cells, because omit_obsolete reads
    * index 3; uQuery stays empty, so getList never queries.
    */
   public trShowQuery2(Master m, String title, String Headers, Vector dataV, int type) {
      setModal(true);
      setTitle(title);
      master = m; 
      dlink = new DataLink(master);
      // rowV and datav start as the same Vector; omit_obsolete returns a new Vector, so filtering
      // never changes datav and it stays the full list to restore.
      rowV = dataV;
      datav = dataV;
      uHeaders = Headers;
      this.type = type;
   }

   //TipsVector, Column Width Array, and Color Array
   public Vector tipsV = new Vector(1,1);
   /**
    * Preferred widths by column position, with a wide first column; setColumns leaves columns past
    * the array's end at their default width.
    */
   public int[] columnwidths = 
      {120,20,20,20,20,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
   private Color lightBlueColor = new Color(204,255,255);
   private Color yellowColor = new Color(250,251,206);
   private Color lightGreenColor = new Color(204,255,204);

   /**
    * Background by column position; columns past the array's end keep the renderer's default
    * background.
    */
   public Color[] colors = 
      {yellowColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor
                                       ,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor
                                       ,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor
                                       ,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor
                                       ,lightBlueColor,lightBlueColor};

   /**
    * Reads a column of the current rs row by name and trims it; a SQL NULL, where getString
    * returns null and trim throws, and an unknown column name both give an empty string.
    */
   private String getValue (String Field) {
      String Value = "";

      try {
         try {
            Value =  rs.getString(Field).trim();
         }
         catch (NullPointerException npe) {
            Value =  "";
         }
      }
      catch (SQLException sqle) {
         Value =  "";
      }
      return Value;
   }

   /**
    * Column whose value groups adjacent result rows; when it is empty, getList sets it to the
    * query text before the first space.
    */
   public String uniqueField = "";
   /**
    * Column names parsed from uQuery in select order; getList looks up each of them in every
    * result row.
    */
   private Vector values = new Vector(1,1);

   /**
    * Returns 0 in every case. When the query has no space or no uppercase FROM it returns before
    * building or showing anything; with an empty uQuery it shows the rowV it already has.
    */
   public int getList() {
      if( uQuery.length() > 1) {
         rowV = new Vector(1,1);
         values = new Vector(1,1);
         String value = "";

         int indexSpace = uQuery.indexOf(32,0); //Space Index
         if (indexSpace<0) return 0;

         if(uniqueField.length()<1) { //If there's not a specified value, get the value before the first space.
            uniqueField = uQuery.substring(0,indexSpace);
         }

         // Only an uppercase FROM is found, so a lowercase from makes getList return 0 before
         // querying; commas at or after FROM are not taken as separators.
         int indexLast2 = uQuery.indexOf("FROM",0);
         int indexLast = indexLast2;
         if (indexLast<0) return 0;

         // Example: for 'SELECT a, b,c FROM t', indexSpace is 6 and FROM is at 14. The loop takes
         // 'a' (from 7 up to the comma at 8) and ' b' (from 9 up to the comma at 11, trimmed to
         // 'b'). No comma remains before FROM, so indexSpace jumps to 14 and the loop ends.
         int lastIndex = indexSpace;
         int countFields = -1;

         //Get Used Values Into A Vector   
         while(indexSpace < indexLast) {
            indexSpace = uQuery.indexOf(',',lastIndex+1);
            if((indexSpace>=0) && (indexSpace<=indexLast)) {
               values.addElement(uQuery.substring(lastIndex+1,indexSpace).trim());
               lastIndex = indexSpace;
            }
            else {indexSpace=indexLast;}
         }
         System.out.println(indexLast+" "+indexLast2);

         // The last column is the text from the final comma up to FROM, 'c ' in the example; its
         // trailing space is trimmed at lookup.
         values.addElement(uQuery.substring(lastIndex+1,indexLast2));

         //Count the Fields
         countFields = values.size();

         //Look through results for the data needed
         try {
            // An SQLException from the query or from reading rows shows an error box, and the rows
            // read so far are still displayed.
            rs =  dlink.executeQuery(uQuery,false);
            System.out.println(uQuery);
            Vector tempV = new Vector(1,1);
            String unique = "";
            String lastunique = "";
            // Rows sharing the same non-empty uniqueField value in a run collapse to the first one,
            // so the query should be ordered by that field; equal values that are not adjacent
            // still produce separate rows.
            while(rs.next()){
               unique = getValue(uniqueField);
               if (unique.length() == 0 || !unique.equals(lastunique)) {
                  lastunique = unique;
                  for(int i=0;i<countFields;i++) {
                     tempV.addElement( getValue(values.elementAt(i).toString().trim()) );
                  }
                  rowV.addElement(tempV);
                  // A fresh Vector for each row, since rowV keeps a reference to the one just
                  // added.
                  tempV = new Vector(1,1);
               }
            }
         }
         catch (SQLException sqle) {
            String message = "SQL Error: " + sqle;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
         }
      }

      // Filtering applies alike to rows from the query and to rows from the supplied Vector.
      if(this.omitInactive.isSelected()){rowV = omit_obsolete(rowV);}
      setTable(rowV, uHeaders);

      JPanel topPanel = new JPanel(new GridLayout(3,9));
      JPanel bottomPanel = new JPanel(new GridLayout(1,1));

      omitInactive.addActionListener(
         new ActionListener() {
            public void actionPerformed ( ActionEvent e ) { omitInactive_actionPerformed(e); } });

      bottomPanel.add(omitInactive);

      // scKeyboard receives the top panel together with the table and sorter that setTable has
      // just built.
      kb = new scKeyboard(topPanel, autoTable, autosorter,true,true,true);

      enableEvents(AWTEvent.WINDOW_EVENT_MASK);

      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);

      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(topPanel,BorderLayout.NORTH);
      c.add(AutoScroll,BorderLayout.CENTER);
      c.add(bottomPanel,BorderLayout.SOUTH);

      // With the modal constructors, setVisible blocks here until the dialog is hidden, which
      // list_mouseClicked does after storing the selection.
      setBounds(left, this.top, this.width, this.height);
      setVisible(true);
      toFront();
      
      return 0; //Success
   }

   /**
    * Unticking resets rowV to datav before getList rebuilds. For a query dialog getList re-runs
    * the query anyway, replacing rowV, and filters again only when the box is ticked.
    */
   public void omitInactive_actionPerformed(ActionEvent e) {
      if(this.omitInactive.isSelected()) {
        rowV = omit_obsolete(rowV);
      }
      else {
        rowV = datav;
      }
      getList();
   }

   /**
    * Keeps rows whose cell at index 3, as a string, has no uppercase 'O'; a row with 'AO' there is
    * dropped and one with 'A' is kept. The kept row Vectors are the same objects as in courseV.
    */
   public Vector omit_obsolete(Vector courseV) {
      Vector returnV = new Vector();
      for(int i=0;i<courseV.size();i++) {
         Vector v = (Vector)courseV.get(i);
         if(!(v.elementAt(3).toString().indexOf('O')>-1)){
            returnV.addElement(v);
         }
      }
      return returnV;
   }

   /**
    * Dialog bounds applied in getList when it shows the dialog.
    */
   public int left = 360;
   public int top = 300;
   public int width = 440;
   public int height = 210;

   public boolean showNumbers = true;
   public boolean doMulti = true;
   public boolean showLeft = true;
   public String currentValue = "";
   public Vector currentAnswers = new Vector(1,1);
   /**
    * Column index copied into currentValue when a row is pressed.
    */
   public int reccol = 3;
   /**
    * getSelectedRow gives a view row, and JTable.getValueAt reads through the TableSorter model,
    * so the stored values match the sorted row the user saw.
    */
   private void list_mouseClicked(MouseEvent e) {
      setCursor(waitc); int row = autoTable.getSelectedRow(); int column = autoTable.getSelectedColumn();
      currentValue = autoTable.getValueAt(row,reccol).toString();
      currentAnswers = new Vector(1,1);
      for(int j=0;j<autoTable.getColumnCount();j++){currentAnswers.addElement(autoTable.getValueAt(row,j));}
      setVisible(false);
      setCursor(defc);
   }

   public void reset() {
   }

   //---------------------------------------------
   public void createAutoHeads(String HeaderArrayStr)
   {
      autoheaders = new Vector(1,1);
      StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
      int len = str.countTokens();
      for(int ii=0;ii<len;ii++)
      {
         String s = str.nextToken();
         if(!MiscFunctions.isEmptyOrNull(s))
            s = s.trim();
         else
            s = "";
         autoheaders.addElement(s);
      }
   }

   public int initialSortBy = 0;
   public String schoolNumberS = "";
   public String schoolDistrictS = "";
   /**
    * The number of headers in schedHeadS sets the model's column count; clicking a header sorts
    * through the listener the sorter adds.
    */
   private void setTable(Vector listVector, String schedHeadS) {
   
      int TableStartLeft = 0;
      int TableStartTop = 0;
      int TableWidth = 200;
      int TableHeight = 200;

      try
      {
         // With no rows the table and sorter are never built and an empty scroll pane is shown;
         // the table passed to scKeyboard is then null or left from an earlier call.
         if(listVector.size()<1) { AutoScroll = new JScrollPane(); return; }
         createAutoHeads(schedHeadS);
         Object[][] obj =
            objArray.fixVector(listVector,listVector.size(),autoheaders.size());
         // defTableModel reads row 0 to find column classes, which is why an empty list returns
         // earlier.
         automodel = new defTableModel(obj,autoheaders);
         autosorter = new TableSorter(automodel);
         autoTable   = new JTable(autosorter);
         autosorter.addMouseListenerToHeaderInTable(autoTable);
         autoTable.setSelectionBackground(lightBlueColor);
         autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         AutoScroll = new JScrollPane (autoTable,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
         autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
         // Auto-resize is off so the widths from setColumns are kept and wide tables scroll
         // sideways.
         autoTable.setAutoResizeMode(autoTable.AUTO_RESIZE_OFF);
         autoTable.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
         setColumns(autoTable);
         // Uses mousePressed, so a single press both selects a row and closes the dialog.
         autoTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) { list_mouseClicked(me); }});
      } catch(NullPointerException npe){}
   }

   //Save Stuff For Course
   public String savingTable = "courses";
   public boolean savingNew = false;
   public boolean savedNew = false;

   /**
    * Runs an update through DataLink, printing the statement and any failure message rather than
    * reporting it to the user.
    */
   private void Execute(String Exe) {
      try {
         System.out.println(Exe);
         dlink.executeUpdate(Exe,false);
      }
      catch (NullPointerException npe) {
         System.out.println(npe.getMessage());
      }
      catch (SQLException sqle) {
         System.out.println(sqle.getMessage());
      }
   }

   /**
    * Widths applied by the last setColumns call, one for each column that had an entry.
    */
   Vector widths = new Vector(1,1);
   //Template Method For Created Tables
   public void setColumns (JTable tempTable) {
      try{
         TableColumn column = null;
         tempTable.setRowHeight(17);
         // One non-editable text field serves as the editor for every column.
         JTextField UneditableTextField = new JTextField();
         UneditableTextField.setEditable(false);
         tempTable.setCellSelectionEnabled(false);
         tempTable.setRowSelectionAllowed(true);

         int lastSize = tempTable.getColumnCount();
         int thin = 10;
         int small = 23;
         int normal = 30;
         int wide = 35;
         int extrawide = 80;

         widths = new Vector(1,1);
         for (int i = 0; i < lastSize; i++) {
            try {
               column = tempTable.getColumnModel().getColumn(i);
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               try {
                  widths.addElement(new Integer(columnwidths[i]));
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing This Is 24 Columns
               }
               try {
                  //Use Canned Column Widths, For Now
                  column.setPreferredWidth(columnwidths[i]);
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing This Is 24 Columns
               }
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               try {
                  renderer.setToolTipText ((tipsV.elementAt(i)).toString().trim());
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing
               }
               try {
                  renderer.setBackground (colors[i]);
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing
               }
               column.setCellRenderer (renderer);
            }
            catch (ArrayIndexOutOfBoundsException aioobe) {
               //Do Nothing This Is 24 Columns
            }
         }
      }
      catch (NullPointerException npe){
         //Sorter, Add Column When Vector Is Null
      }
   }

   //Overloaded Method For Arrays
   public void setColumns (JTable tempTable, Vector tipsV, int[] widths2, Color[] colors) {
      try{
         TableColumn column = null;
         tempTable.setRowHeight(17);
         JTextField UneditableTextField = new JTextField();
         UneditableTextField.setEditable(false);
         tempTable.setCellSelectionEnabled(false);
         tempTable.setRowSelectionAllowed(true);

         int lastSize = tempTable.getColumnCount();
         int thin = 10;
         int small = 23;
         int normal = 30;
         int wide = 35;
         int extrawide = 80;

         widths = new Vector(1,1);
         for (int i = 0; i < lastSize; i++) {
            try {
               column = tempTable.getColumnModel().getColumn(i);
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               try {
                  widths.addElement(new Integer(widths2[i]));
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing This Is 24 Columns
               }
               try {
                  column.setPreferredWidth(widths2[i]);
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing This Is 24 Columns
               }
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               try {
                  renderer.setToolTipText ((tipsV.elementAt(i)).toString().trim());
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing
               }
               try {
                  renderer.setBackground (colors[i]);
               }
               catch (ArrayIndexOutOfBoundsException aioobe) {
                  //Do Nothing
               }
               column.setCellRenderer (renderer);
            }
            catch (ArrayIndexOutOfBoundsException aioobe) {
               //Do Nothing This Is 24 Columns
            }
         }
      }
      catch (NullPointerException npe){
         //Sorter, Add Column When Vector Is Null
      }
   }

   /**
    * Looks up one datatab row by element and builds desc1, then a space and desc2, then ' - ' and
    * element, skipping null parts. For example, 'Grade', 'Level' and 'GL' give 'Grade Level - GL'.
    * Returns an empty string when no row matches; on an SQL error it shows a message and returns
    * the text built so far.
    */
   public String assignToolTip (String dtVarName) {
      String tt = "";
      String dtQuery = null;
      //Escape the value so it cannot alter the query
      String safeName = dtVarName == null ? null : dtVarName.replace("\\", "\\\\").replace("'", "''");
      dtQuery =
         "select element,desc1,desc2 from datatab where element = '" + safeName + "' limit 1";
      try {
         ResultSet dtrs =  dlink.executeQuery(dtQuery,false);
         // first() moves to the single row, and getRow reports 0 when there is no row.
         dtrs.first();
         int rows = dtrs.getRow();
         if(rows == 0){return tt;}
         if (dtrs.getString("desc1") != null){tt = dtrs.getString("desc1").trim();}
         if (dtrs.getString("desc2") != null){tt = tt + " " + dtrs.getString("desc2").trim();}
         if (dtrs.getString("element") != null){tt = tt + " - " + dtrs.getString("element").trim();}
      }
      catch (SQLException e) {
         String message = "SQL Error: " + e;
         JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      }
      return tt;
   }

   //----------------------------------------
   class defTableModel extends AbstractTableModel
   {
      public defTableModel(Object[][] obj, Vector head)
      {
         data = obj;
         headers = head;
      }
      /**
       * A null array counts as zero rows instead of failing.
       */
      public int getRowCount()
      {
         int rowlength = 0;
         try
         {
            rowlength = data.length;
         }
         catch(NullPointerException npe)
         {
            System.out.println("Ran into a null pointer exception in getRowCount()");
         }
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
         String s = (String)headers.get(col);
         if(MiscFunctions.isEmptyOrNull(s))
            s = "";
         return s;
      }
      /**
       * The class comes from row 0, so the model needs at least one row with a non-null value in
       * each column.
       */
      public Class getColumnClass(int c)
      {
         return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col)
      {
         return false;
      }
      /**
       * Editing never calls this because isCellEditable is false, but a direct call still updates
       * the array and notifies listeners.
       */
      public void setValueAt(Object value, int row, int col)
      {
         data[row][col] = value;
         fireTableCellUpdated(row, col);
      }
      private Object[][] data = (Object[][])null;
      private Vector headers = null;
   }

   //-----------------------

   //Added Classes
   private scKeyboard kb = null;
   private DB db = null;
   private RDB rdb = null;
   private TreeMap map = null;
   /**
    * Cursors switched around the row-press handling.
    */
   private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

   //Added Initialization Variables
   private int rec;
   private String sidno = "0";
   private Master master = null;

   /**
    * Current result set from getList's query, which getValue reads.
    */
   private ResultSet rs = null;//Resultset stored here

   //Displaying Vector Obtained From Query
   private Vector rowV = new Vector(1,1);

   //Addded Variables
   private String curryear = "";
   private String schoolnum = "";
   private String schooldis = "";

   //For setTable-----------------------
   private Vector autoheaders = new Vector(1,1);
   /**
    * setTable passes it the row Vector, its size and the header count to get the model's array.
    */
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   private defTableModel automodel = null;
   private TableSorter autosorter = null;
   public JTable autoTable = null;
   private JScrollPane AutoScroll = null;
}
