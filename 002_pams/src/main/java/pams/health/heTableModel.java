/*
 * Supplies a Swing table model over a Vector of row Vectors, with column names and count taken
 * from a header Vector. One column, chosen by index, reports Boolean and is the only editable one;
 * setValueAt writes into the shared row Vector and notifies listeners. The remaining methods
 * configure an existing JTable's columns, setting renderers, the header renderer, tooltips, widths
 * and colors, and most of them catch and print their own errors. The caller's vectors and table
 * are held by reference, so later changes to them show through the model.
 */
package pams.health;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.grades.grSortedColumnHeaderRenderer;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;

public class heTableModel extends AbstractTableModel {

   private Color[] COLORS;
   /**
    * Index of the checkbox column; a value that matches no column leaves every column read-only.
    */
   private int cbCOL;
   public JDialog selectDialog=null;




   public Vector DATAVECTOR;// vector
   public Vector HEADERVECTOR; //vector
   public Vector WIDTHSVECTOR;
   public Vector TIPSVECTOR;
   private TableSorter sorter = null;
   public JTable TABLE;
   public JScrollPane TableScroll=null;
   public grSortedColumnHeaderRenderer HEADERRENDERER;
   public TableColumn tc=null;

      public Object[][] values;


  /**
   * data, header, widths, tips and table must be non-null, because their sizes and column count
   * are printed at once; the passed vectors are kept by reference and replace the empty ones
   * created just above.
   */
  public heTableModel(JTable table, Vector data, Vector header,Color[] colors,
                    Vector widths,
                    Vector tips,
                    int cbColNo,
                  grSortedColumnHeaderRenderer renderer)
  {
    DATAVECTOR=new Vector();
    HEADERVECTOR=new Vector();
    WIDTHSVECTOR=new Vector();
    TIPSVECTOR=new Vector();
    Color[] COLORS = new Color[colors.length];


    cbCOL = cbColNo;
    System.out.println("cbCOL = " +cbCOL);
    DATAVECTOR=data;
    System.out.println("DATAVECTOR= " +DATAVECTOR.size());
    System.out.println("DATAVECTOR= " +DATAVECTOR);
    HEADERVECTOR=header;
    System.out.println("HEADERVECTOR = "+HEADERVECTOR.size());
    WIDTHSVECTOR=widths;
    System.out.println("WIDTHSVECTOR = "+WIDTHSVECTOR.size());

    HEADERRENDERER=renderer;
    TIPSVECTOR=tips;
    System.out.println("TIPSVECTOR = "+TIPSVECTOR.size());
    TABLE= table;

    System.out.println("TABLE = "+TABLE);
    System.out.println("TABLE column count = "+TABLE.getColumnCount());

    TableColumn tc= new TableColumn();
    tc.setHeaderRenderer(HEADERRENDERER);

  }

    public int getRowCount(){

      return DATAVECTOR.size();
    }
    public int getColumnCount(){

      return HEADERVECTOR.size();
    }
    public Object getValueAt(int row, int col){

      // Each element of DATAVECTOR must be a Vector holding at least col+1 entries.
      return ((Vector) DATAVECTOR.elementAt(row)).elementAt(col);

    }
    public String getColumnName(int col){
      String s = HEADERVECTOR.get(col).toString();
      if (MiscFunctions.isEmptyOrNull(s)){
        s = "";
      }
      return s;

    }
     /**
      * cbCOL reports Boolean so JTable draws it as a checkbox; every other column's class comes
      * from row 0, so row 0 must exist and hold a non-null value in each such column.
      */
     public Class getColumnClass(int c){
       if (c == cbCOL) return Boolean.class;
       return getValueAt(0,c).getClass();
     }
     public boolean isCellEditable(int r, int c){
       if (c == cbCOL) return true;
       return false;
     }
     /**
      * Changes the caller's row Vector in place, then fires an update for that one cell so views
      * repaint it.
      */
     public void setValueAt(Object value, int row, int col){
       Vector arow =(Vector) DATAVECTOR.elementAt(row);
       arow.setElementAt(value,col);
       fireTableCellUpdated(row,col);
     }
    /**
     * Sets each colour in turn as the background of the single renderer tcr passed in; a null or
     * empty array skips the loop, and exceptions are printed and swallowed.
     */
    public void colorTable(Color[] workColor,JTable workTable,TableColumn c,DefaultTableCellRenderer tcr)
    {
        System.out.println("a");
        System.out.println(workColor == null ? "color array is null" : String.valueOf(workColor.length));
        if (c==null)
          System.out.println("tablecolumn is null");
        if (tcr==null)
          System.out.println("defaulttablecellrenderer is null");
        if (workTable==null)
          System.out.println("table is null");
        try
        {
          if ( !((workColor == null)
              | (workColor.length < 1)) )
          {
                for (int i = 0; i < workColor.length-1;  i++)
                {
                  tcr.setBackground(workColor[i]);
                }


          } // if

        }
        catch (Exception e)
        {
          System.out.println("In heTableModel, colorTable,  EXCEPTION: " + e);

        }

    }
    /**
     * Parses each width entry with Integer.parseInt and sets it as both the minimum and maximum of
     * the given column tc, fixing its width; a non-numeric entry is printed and the loop goes on.
     */
    public void setColumnLengths(Vector workVector,JTable workTable,TableColumn tc,DefaultTableCellRenderer tcr)
    {
        try
        {
          if ( !((workVector == null)
              | (workVector.size() < 1)) )
          {
                for (int i = 0; i < workVector.size()-1;  i++)
                {
                      try
                      {
                        tc.setMinWidth(Integer.parseInt(workVector.elementAt(i).toString()));
                        tc.setMaxWidth(Integer.parseInt(workVector.elementAt(i).toString()));
                      }

                    catch (NumberFormatException nfe)
                    {
                      System.out.println("In heTableModel, setColumnLengths and EXCEPTION:" + nfe);
                    }

                } // for

          } // if

        }
        catch (Exception e)
        {
          System.out.println("In heTableModel, setColumnLengths,  EXCEPTION: " + e);

        }

    }
    /**
     * Shares one new DefaultTableCellRenderer across the visited columns of TABLE and sets each
     * tip string on it; failures are printed rather than thrown.
     */
    public void setTips()
    {

      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      System.out.println("IN SETTIPS AND TIPSVECTOR = "+TIPSVECTOR);
      try
      {
        if ( !((TIPSVECTOR == null)
            | (TIPSVECTOR.size() < 1)) )
        {
              for (int i = 0; i < TIPSVECTOR.size()-1;  i++)
              {
                    try
                    {
                      tc = TABLE.getColumnModel().getColumn(i);
                      tc.setCellRenderer(tcr);
                      TIPSVECTOR.elementAt(i).toString();
                      tcr.setToolTipText(TIPSVECTOR.elementAt(i).toString());
                    }

                  catch (NumberFormatException nfe)
                  {
                    System.out.println("In heTableModel, setTips and EXCEPTION:" + nfe);
                  }

              } // for

        } // if

      }
      catch (Exception e)
      {
        System.out.println("In heTableModel, setTips,  EXCEPTION: " + e);

      }

    }
    /**
     * For each header index, fetches the matching column from TABLE and gives it a fresh
     * DefaultTableCellRenderer plus HEADERRENDERER for its header. TABLE needs at least as many
     * columns as HEADERVECTOR has entries, and nothing here catches the error otherwise.
     */
    public void setRenderer()
    {

      System.out.println("In setRenderer and HEADERVECTOR = "+HEADERVECTOR+ " size is = "+ HEADERVECTOR.size());
      for (int i = 0; i < HEADERVECTOR.size();  i++)
      {
        System.out.println("TABLE COLUMN COUNT = ");

        TableColumn tc= new TableColumn();
        tc.setCellRenderer(HEADERRENDERER);
        tc = TABLE.getColumnModel().getColumn(i);
        System.out.println("a2");
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        System.out.println("a3");
        tc.setCellRenderer(tcr);
        System.out.println("a4");
        tc.setHeaderRenderer(HEADERRENDERER);
      }


    }
      /**
       * Draws a cell by returning its value as the component, so it suits only columns whose
       * values are JComponent instances.
       */
      class SWSJComponentCellRenderer implements TableCellRenderer
      {
        public Component getTableCellRendererComponent(
          JTable table,
          Object value,
          boolean isSelected,
          boolean hasFocus,
          int row,
          int column)
        {
          return (JComponent)value;

        }
      }



  }
