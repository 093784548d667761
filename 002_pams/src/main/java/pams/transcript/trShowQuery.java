/*
 * Shows the rows of a SELECT query, or a ready-made list of rows, in a modal dialog holding a
 * sortable, read-only table, and records the row the user clicks. getList pulls the column labels
 * out of the query text, runs it on a Statement from PAMSFrame's connection, turns each kept row
 * into a Vector of trimmed strings, then hands them to setTable. setTable builds the model,
 * sorter, table and scroll pane, and setColumns styles each column by index from columnwidths,
 * colors and tipsV. Callers set the public fields (uniqueField, reccol, tipsV,
 * left/top/width/height) before getList, because the modal setVisible blocks until a row is
 * picked. They then read currentValue and currentAnswers.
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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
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
import pams.misc.scKeyboard;

public class trShowQuery extends JDialog
{
   /************************************************************
    *  INITIALIZE
    ***********************************************************/

   public trShowQuery(Master m) { this.master = m; }

   /**
    * Sets the dialog modal so that setVisible(true) in getList blocks the caller until the dialog
    * is hidden.
    */
   public trShowQuery(Master m, String title, String Query, String Headers, int type)
   {
      this.setModal(true);
      this.setTitle(title);
      this.master = m;
      this.uQuery = Query;
      this.uHeaders = Headers;
      this.type = type;
   }

   /**
    * Each element of dataV must be a Vector of cell values for one row. Because uQuery stays empty
    * here, getList skips the query and shows these rows directly.
    */
   public trShowQuery(Master m, String title, String Headers, Vector dataV, int type)
   {
      this.setModal(true);
      this.setTitle(title);
      this.master = m;
      this.rowV = dataV;
      this.uHeaders = Headers;
      this.type = type;
   }

   /************************************************************************************
    * VARS
    ***********************************************************************************/
   final static int SCHOOL_TYPE = 1;
   final static int COURSE_TYPE = 2;

   String inputString1 = "";
   String inputString2 = "";

   int type;

   public String uQuery = "";
   public String uHeaders = "";
   /**
    * When left empty, getList fills it with the query text before the first space. Rows whose
    * value for this label repeats the previous row's value are then dropped.
    */
   public String uniqueField = "";  //used by getList
   public Vector tipsV = new Vector(1,1);

   /**
    * Preferred widths by column index (24 entries). Columns past the end of the array keep
    * JTable's default width.
    */
   public int[] columnwidths = new int[]{
         120, 20, 20, 20, 20, 50,
         50, 50, 50, 50, 50, 50,
         50, 50, 50, 50, 50, 50,
         50, 50, 50, 50, 50,50
   };

   private Color lightBlueColor = new Color(204, 255, 255);
   private Color yellowColor = new Color(250, 251, 206);
   private Color lightGreenColor = new Color(204, 255, 204);

   /**
    * Background colours by column index: yellow for column 0 and light blue for the rest, 19
    * entries in all. Later columns keep the renderer's default background.
    */
   public Color[] colors = new Color[]{
         yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
         lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
         lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
         lightBlueColor, lightBlueColor, lightBlueColor
   };

   /***************************************************************************
    *  Gets a value from the current query record
    *  @param Field is the name of the field to query
    *  @return is the String value of Field in the current record
    **************************************************************************/
   private String getValue(String Field)
   {
      // A NULL column gives a null string, so trim throws and the value becomes "". An unknown
      // label raises SQLException and also gives "".
      String Value = "";
      try
      {
         try { Value = rs.getString(Field).trim(); }
         catch(NullPointerException npe) { Value = ""; }
      }
      catch(SQLException sqle) { Value = ""; }
      return Value;
   }

   /*********************************************************************
    * ACTION METHODS
    ******************************************************************/

   public int getList()
   {
      // A query of length 0 or 1 skips straight to showing whatever rowV already holds, for
      // example rows passed to the Vector constructor.
      if (uQuery.length() > 1)
      {
         rowV = new Vector(1,1);
         values = new Vector(1,1);
         String value = "";
         getConnection();
         // The first space ends the leading word. A query with no space returns 0 without ever
         // showing the dialog.
         int indexSpace = uQuery.indexOf(' ',0);
         if (indexSpace < 0) return 0;
         if (uniqueField.length() < 1)
         {
            uniqueField = uQuery.substring(0,indexSpace);
         }
         // The search for FROM is case-sensitive and takes its first occurrence. A lowercase
         // "from" yields -1, and the method returns 0 at the next check.
         int indexLast2 = uQuery.indexOf("FROM",0);  //careful for space on front.
         int indexLast = indexLast2;
         if (indexLast < 0) return 0;
         int lastIndex = indexSpace;
         int countFields = -1;

         // Walks comma by comma from the first space to FROM. For "SELECT a, b FROM t": space=6,
         // FROM=12, the comma at 8 adds "a", and no further comma before 12 ends the loop.
         while(indexSpace < indexLast)
         {
            indexSpace = uQuery.indexOf(',',lastIndex+1);
            if (indexSpace < 0 || indexSpace > indexLast)
            {
               indexSpace = indexLast; //last over
            }
            else
            {
               values.addElement(uQuery.substring(lastIndex+1,indexSpace).trim());
               lastIndex = indexSpace; //moving forward
            }
         }
         System.out.println(indexLast + " " + indexLast2);
         // Adds the text after the last comma. In the example this is " b " (indexes 9 to 12),
         // which is trimmed when it is used as a label.
         values.addElement(uQuery.substring(lastIndex+1,indexLast2));


         // Each row gets one cell per parsed label, read in query order through getValue.
         countFields = values.size();
         try
         {
            rs = stmt.executeQuery(uQuery);
            System.out.println(uQuery);
            Vector tempV = new Vector(1,1);
            String unique = "";
            String lastunique = "";
            // Rows are kept only when the unique field is empty or differs from the previous row's,
            // so only consecutive duplicates collapse; the query needs an ORDER BY on that field for
            // full de-duplication.
            while (rs.next())
            {
               unique = getValue(uniqueField);
               // Rows with an empty unique value are always kept. Otherwise a row is kept only
               // when its value differs from the last kept row's value.
               if (unique.length() == 0 || !unique.equals(lastunique))
               {
                  lastunique = unique;
                  for (int i = 0; i < countFields; i++)
                  {
                     tempV.addElement(getValue(values.elementAt(i).toString().trim()));
                  }
                  rowV.addElement(tempV);
                  // A new Vector is needed because rowV holds a reference to the one just added.
                  tempV = new Vector(1,1);
               }
            }
         }
         catch(SQLException sqle)
         {
            String message = "SQL Error: " + sqle;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
         }
      }  //if end for at least the query has a length of > 1 and possibly values
      // setTable leaves AutoScroll null when there are no rows, so an empty result returns here
      // and no dialog appears.
      setTable(rowV,uHeaders);
      if (AutoScroll == null) return 0;

      // The panel sits above the table and is passed, together with the table and sorter, to
      // scKeyboard.
      JPanel topPanel = new JPanel(new GridLayout(3,9));
      // setTable has built autoTable, autosorter and AutoScroll, since rows exist here.
      kb = new scKeyboard(topPanel, autoTable, autosorter, true, true, true);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);
      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(topPanel,BorderLayout.NORTH);
      c.add(AutoScroll,BorderLayout.CENTER);
      // Placement and size come from the public left, top, width and height fields, which callers
      // may change before calling getList.
      setBounds(left,top,width,height);
      // The dialog is modal, so this call blocks until list_mouseClicked hides it or the user
      // closes the window.
      setVisible(true);
      toFront();
      return 0;

   }
   public int left = 360;
   public int top = 300;
   public int width = 440;
   public int height = 210;
   public boolean showNumbers = true;
   public boolean doMulti = true;
   public boolean showLeft = true; //true = first column on left side
   public String currentValue = "";
   /**
    * Holds every cell of the row picked last, in table column order. It is replaced on each click.
    */
   public Vector currentAnswers = new Vector(1,1);

   /**
    * Column index whose cell becomes currentValue. With the default of 3, the table needs at least
    * four columns or the click handler throws.
    */
   public int reccol = 3;
   private void list_mouseClicked(MouseEvent e)
   {
      setCursor(waitc);
      int row = autoTable.getSelectedRow();
      int col = autoTable.getSelectedColumn();
      // Reads the pressed row from the table as it is currently displayed, so a sort by header
      // changes which data a given row index returns.
      currentValue = autoTable.getValueAt(row,reccol).toString();
      currentAnswers = new Vector(1,1);
      for (int j = 0; j < autoTable.getColumnCount(); j++)
      {
         currentAnswers.addElement(autoTable.getValueAt(row,j));
      }
      // Hiding the dialog releases the blocking setVisible in getList, which then returns 0 to the
      // caller.
      setVisible(false);
      setCursor(defc);
   }

   /**
    * gets a connection object and creates a query-able statement
    */
   void getConnection()
   {
      // On failure the error is shown and stmt keeps its previous value, which is null on first
      // use.
      try
      {
         stmt = PAMSFrame.getConnection().createStatement();
      }
      catch (SQLException e)
      {
         String message = "SQL Error: " + e;
         JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      }
   }

   public void reset()
   {

   }

   /**
    * Create the auto-headings vector object
    * @param HeaderArrayStr are the names of the columns. Allows blanks.
    */
   public void createAutoHeads(String HeaderArrayStr)
   {
      autoheaders = new Vector(1,1);
      // StringTokenizer treats adjacent commas as one delimiter, so "A,,B" gives two headings. A
      // blank heading needs whitespace between commas: "A, ,B" gives "A", "" and "B".
      StringTokenizer str = new StringTokenizer(HeaderArrayStr,",");
      int len = str.countTokens();
      for (int ii = 0; ii < len; ii++)
      {
         String s = str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s)) s = "";
         else s = s.trim();
         autoheaders.addElement(s);
      }
   }

   public int initialSortBy = 0; //in case you want another column sorted first at the beginning

   /**
    * school number used to specify the school you need to use.
    */
   public String schoolNumberS = "";
   /**
    * the school district number used to specify the school district
    * you need to use.
    */
   public String schoolDistrictS = "";

   /******************************************************
    * Builds the table, its sorter and scroll pane from
    * the given data and column headings.
    *
    * @param listVector data elements to set the table
    * @param schedHeadS string delimited by commas
    *****************************************************/
   private void setTable(Vector listVector, String schedHeadS)
   {

      //TABLE method
      int TableStartLeft = 0;
      int TableStartTop = 0;
      int TableWidth = 200;
      int TableHeight = 200;

      try
      {
         // With no rows, the model, sorter, table and scroll pane are left unchanged, which is
         // null before the first successful build.
         if (listVector.size() < 1) return;

         createAutoHeads(schedHeadS);

         // The array is sized rows × heading count, so the number of columns follows the headings
         // string rather than the number of query fields.
         Object[][] obj = objArray.fixVector(listVector,listVector.size(),autoheaders.size());
         automodel = new defTableModel(obj, autoheaders);
         autosorter = new TableSorter(automodel);
         autoTable = new JTable(autosorter);
         autosorter.addMouseListenerToHeaderInTable(autoTable);
         autoTable.setSelectionBackground(lightBlueColor);

         autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         AutoScroll = new JScrollPane(autoTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
         AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
         autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
         // Turning off auto-resize keeps the preferred widths set by setColumns. Wider content
         // scrolls horizontally instead of being squeezed.
         autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

         autoTable.setFont(new Font("Times",Font.PLAIN,10));
         setColumns(autoTable);

         // The pick fires on mouse press, so a single press both selects the row and closes the
         // dialog.
         autoTable.addMouseListener(
            new MouseAdapter()
            {
               public void mousePressed(MouseEvent me)
               {
                  list_mouseClicked(me);
               }
            });
      }  //end try
      catch(NullPointerException npe){}
   }

   public String savingTable = "courses";
   public boolean savingNew = false;
   public boolean savedNew = false;

   /*****************************************************************
    * Basic SQLEXE Execute procedure.
    * @param Exe the update statement to execute
    ****************************************************************/
   private void Execute(String Exe)
   {
      // The statement is created only when first needed. Both failure kinds are printed and never
      // reach the caller.
      if (stmt == null)
      {
         getConnection();
      }
      try
      {
         System.out.println(Exe);
         stmt.executeUpdate(Exe);
      }
      catch (NullPointerException npe){System.out.println(npe.getMessage());}
      catch (SQLException sqle) { System.out.println(sqle.getMessage()); }
   }

   Vector widths = new Vector(1,1);
   public void setColumns(JTable tempTable)
   {
      try
      {
         TableColumn column = null;
         tempTable.setRowHeight(17);
         final JTextField UneditableTextField = new JTextField();
         UneditableTextField.setEditable(false);
         // Cell selection is disabled and row selection is allowed, so a press highlights the
         // whole row in light blue.
         tempTable.setCellSelectionEnabled(false);
         tempTable.setRowSelectionAllowed(true);
         int lastSize = tempTable.getColumnCount();
         int thin = 10;
         int small = 23;
         int normal = 30;
         int wide = 35;
         int extrawide = 80;

         widths = new Vector(1,1);
         // Width, tooltip and colour each sit in their own try block. A short columnwidths, tipsV
         // or colors array skips only that setting for the column, and the rest are still applied.
         for (int i = 0; i < lastSize; i++)
         {
            try
            {
               column = tempTable.getColumnModel().getColumn(i);
               // Each column gets its own renderer so that its background and tooltip stay
               // separate from the other columns.
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               try {widths.addElement(new Integer(columnwidths[i]));}
               catch(ArrayIndexOutOfBoundsException aioobe){}
               try {column.setPreferredWidth(columnwidths[i]);}
               catch(ArrayIndexOutOfBoundsException aioobe){}
               // Cells are also read-only through defTableModel.isCellEditable. The non-editable
               // field stops typing even if an editor is ever started.
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               // tipsV is empty by default, so elementAt throws and no tooltips appear unless the
               // caller fills tipsV before getList.
               try { renderer.setToolTipText(tipsV.elementAt(i).toString().trim());}
               catch(ArrayIndexOutOfBoundsException aioobe)
               {
               }
               try {renderer.setBackground(colors[i]);}
               catch(ArrayIndexOutOfBoundsException aioobe)
               {
               }
               column.setCellRenderer(renderer);
            }
            catch(ArrayIndexOutOfBoundsException aioobe)
            {
            }
         }
      }
      catch(NullPointerException npe){}
   }

   /**
    * Same steps as the other overload, but widths, colours and tips come from the arguments. It
    * still overwrites the widths field.
    */
   public void setColumns(JTable tempTable, Vector tipsV, int[] columnwidths, Color[] colors) {
      try {
         TableColumn column = null;
         tempTable.setRowHeight(17);
         final JTextField UneditableTextField = new JTextField();
         UneditableTextField.setEditable(false);
         tempTable.setCellSelectionEnabled(false);
         tempTable.setRowSelectionAllowed(true);
         int lastSize = tempTable.getColumnCount();
         int thin = 10;
         int small = 23;
         int normal = 30;
         int wide = 35;
         int extrawide = 80;

         widths = new Vector(1, 1);
         for (int i = 0; i < lastSize; i++) {
            try {
               column = tempTable.getColumnModel().getColumn(i);
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               try {
                  widths.addElement(new Integer(columnwidths[i]));
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               }
               try {
                  column.setPreferredWidth(columnwidths[i]);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               }
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               try {
                  renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               }
               try {
                  renderer.setBackground(colors[i]);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               }
               column.setCellRenderer(renderer);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            }
         }
      } catch (NullPointerException npe) {
      }
   }

   /**
    *  Connects to the datatab table in the database
    * and gets information on what the ToolTip should
    * be based on the column's variable name
    */
   public String assignToolTip(String dtVarName)
   {
      String tt = "";
      String dtQuery = null;
      // Builds the text as "desc1 desc2 - element". For example, desc1 "Grade", desc2 "Point" and
      // element "GPA" give "Grade Point - GPA". The statement is prepared on stmt's connection, so
      // getConnection must have run first.
      dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
      try
      {
         PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery,
               stmt.getResultSetType(), stmt.getResultSetConcurrency());
         dtps.setString(1, dtVarName);
         ResultSet dtrs = dtps.executeQuery();
         dtrs.first();
         // getRow is 0 when first() found no row, so an unknown element yields an empty tooltip.
         int rows = dtrs.getRow();
         if (rows == 0)
         {
            return tt;
         }
         // A NULL desc1 leaves tt empty, so a present desc2 then starts with a space.
         if (dtrs.getString("desc1")!=null)
            tt = dtrs.getString("desc1").trim();
         if (dtrs.getString("desc2")!=null)
            tt = tt + " " + dtrs.getString("desc2").trim();
         if (dtrs.getString("element")!=null)
            tt = tt + " - " + dtrs.getString("element").trim();
      }
      catch(SQLException e)
      {
         String message = "SQL Error: " + e;
         JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
      }
      return tt;
   }

   //=========================================================//
   class defTableModel extends AbstractTableModel
   {

     /**
      * The header Vector fixes the column count, so every row in obj needs at least that many
      * cells.
      */
     public defTableModel(Object[][] obj, Vector head)
     {
        data = obj;
        headers = head;
     }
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
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
     }
     public Class getColumnClass(int c)
     {
        // Takes the class of the cell in row 0. setTable only builds a model when at least one row
        // exists.
        return getValueAt(0,c).getClass();
     }
     public boolean isCellEditable(int row, int col)
     {
        return false;
     }
     public void setValueAt(Object value, int row, int col)
     {
        // Firing the update makes the table repaint the changed cell. The table itself never calls
        // this, since no cell is editable.
        data[row][col] = value;
        fireTableCellUpdated(row,col);  //FIRES THIS TO THE MODEL AND TABLE
     }
     //========================================================//
     private Object[][] data = null;
     private Vector headers = null;
   }

   /*****************************************************************
    * VARIABLES
    ***************************************************************/

   /**
    * There are objects associated with this object that don't really need
    * to be passed other than references to this object.
    */
   private scKeyboard kb = null;
   private DB db = null;
   private RDB rdb = null;
   private TreeMap map = null;

   private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

   /**
    * Statement shared by getList, Execute and assignToolTip. getList replaces it on each run
    * through getConnection.
    */
   private Statement stmt = null;
   private int rec;                                                                                                        //holds record number value
   private String sidno = "0";                                                                                             //holds selected student id no from table
   private Master master = null;                                                                                                  //holds the Master class object reference
   /**
    * Result set positioned by getList's loop. getValue reads the current row from it.
    */
   private ResultSet rs = null;
   /**
    * Rows to display, each a Vector of cell values. It is filled by getList or supplied by the
    * Vector constructor.
    */
   private Vector rowV = new Vector(1,1);

   private String curryear = "";
   private String schoolnum = "";
   private String schooldis = "";

   private Vector autoheaders = new Vector(1,1);
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   /**
    * Column labels parsed from the query by getList, used in order to read each row's cells.
    */
   private Vector values = new Vector(1,1);

   private defTableModel automodel = null;
   private TableSorter autosorter = null;
   public JTable autoTable = null;

   /**
    * Stays null until setTable builds a table from at least one row. getList checks it to decide
    * whether to show the dialog.
    */
   private JScrollPane AutoScroll = null;

}
