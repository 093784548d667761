/*
 * Serves a two-dimensional data array and a header vector to a `JTable`, and lets columns be
 * hidden. `getNumber` maps each visible column index to its data column. Every other method goes
 * through that mapping, so the stored data keeps fixed column positions. Data column 0 is shown as
 * an editable Boolean, columns above 4 as Floats, and the rest as Strings. `setPrinting` switches
 * between single-line and multi-line header labels and hides column 0 while printing.
 */
package pams.grades;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.MiscFunctions;

/**
 * Table model for the grCurGpaAudit dialog.
 */
class grCurGpaAuditModel extends AbstractTableModel
{
   private Object[][]  data    = null;
   private Vector      headers = null;
   /**
    * One flag per header; `getColumnCount` and `getNumber` index it by data column.
    */
   private boolean[]   columnsVisible;

   public grCurGpaAuditModel(Object[][] data, Vector headers)
   {
      this.data    = data;
      this.headers = headers;
      
      columnsVisible = new boolean[this.headers.size()];
      for (int i=0; i < headers.size(); i++)
         columnsVisible[i] = true;
   }

   public int getRowCount()
   {
      return data.length;
   }

   /**
    * Skips hidden columns to map a view index to a data index. It counts hidden flags below the
    * growing target, then steps past hidden ones at the target. For example, with visibility
    * [false, true, true] and view column 1: index 0 is hidden, so n becomes 2; index 1 is visible;
    * column 2 is visible, so it returns 2.
    */
   public int getNumber(int col)
   {
      int n = col;
      int i = 0;

      do
         {
         if (!columnsVisible[i])
            n++;
         }
      while (++i < n);

      while (!columnsVisible[n])
         n++;

      return n;
   }

   public int getColumnCount()
   {
      int n = 0;

      for (int i=0; i < headers.size(); i++)
         if (columnsVisible[i])
            n++;

      return(n);
   }

   public Object getValueAt(int row, int col)
   {
      // Data column 0 becomes `true` only when its text reads "true", ignoring case; columns above
      // 4 that do not parse as a number show 0.0.
      if (getNumber(col) == 0)
         return Boolean.valueOf(data[row][getNumber(col)].toString());
      else
         if (getNumber(col) > 4) {
            try
               {
               return Float.valueOf(data[row][getNumber(col)].toString());
               }
            catch(NumberFormatException nfe) {
               return Float.valueOf("0");
               }
         }
         else
            return data[row][getNumber(col)].toString();
   }

   /**
    * Returns the stored object without conversion; the object in data column 3 is cast to
    * `grStudent`.
    */
   public Object getObjectValueAt(int row, int col)
   {
      if (getNumber(col) == 3)
         return((grStudent)(data[row][getNumber(col)]));
      else
         return data[row][getNumber(col)];

   }

   public String getColumnName(int col)
   {
      String s = (String) headers.get(getNumber(col));
      if (MiscFunctions.isEmptyOrNull(s))
         s = "";
      return s;
   }

   /**
    * Reads row 0, so the table needs at least one row. Column 0 reports Boolean and columns above
    * 4 report Float; the rest take the class of row 0's value.
    */
   public Class getColumnClass(int c)
   {
      Class dataType = getValueAt(0, c).getClass();

      if (getNumber(c) == 0)
         dataType = Boolean.class;
      else
         if (getNumber(c) > 4)
            dataType = Float.class;
      else
         if (getNumber(c) == 8)
            dataType = Integer.class;

      return dataType;
   }

   public boolean isCellEditable(int row, int col)
   {
      //Note that the data/cell address is constant,
      //no matter where the cell appears onscreen.
      if (getNumber(col) <= 0)
         return true;
      else
         return false;
   }

   public void setValueAt(Object value, int row, int col)
   {
      // Other columns store the value at the data column position and notify listeners.
      if (getNumber(col) != 8)
         {
         super.setValueAt(value, row, col);
         data[row][getNumber(col)] = value;
         fireTableCellUpdated(row, getNumber(col));
         }
      else
         {
         try
            {
            // Data column 8 parses the value as an integer and clamps it, so 150 becomes 100 and
            // -5 becomes 0. Non-integer text prints a stack trace and is ignored.
            Integer  iValue = new Integer(value.toString());
            super.setValueAt(checkMinMax(iValue), row, col);
            }
         catch (java.lang.NumberFormatException ex)
            {
            ex.printStackTrace();
            }
         }
   }

   private Integer checkMinMax(Integer value)
   {
      int iValue = value.intValue();

      if (iValue < MIN)
         iValue = MIN;
      else if (MAX < iValue)
         iValue = MAX;

      return new Integer(iValue);
   }

   public void setPrinting(boolean value)
   {
      headers = value ?
                new Vector(Arrays.asList(new String[] { "P", "SCH", "SIDNO", "STUDENT", "GD", "TERM A GPA", "TERM B GPA", "GPA POINT DIFFERENCE", "DIFFERENCE PERCENTAGE" })) :
                new Vector(Arrays.asList(new String[] { "P", "SCH", "SIDNO", "STUDENT", "GD", "TERM A\nGPA", "TERM B\nGPA", "GPA POINT\nDIFFERENCE", "DIFFERENCE\nPERCENTAGE" }));
      // While printing, the check column is hidden and the headers are on one line; otherwise the
      // headers use line breaks and the column is shown.
      columnsVisible[0] = !value;
   }

   public void updateColumnsVisible(boolean[] columnsVisible)
   {
      // The caller's array is stored as given and should have one flag per header; firing a
      // structure change rebuilds the table's columns.
      this.columnsVisible = columnsVisible;
      fireTableStructureChanged();
   }

   /**
    * Bounds used by `checkMinMax` for data column 8.
    */
   private final static int MAX = 100;
   private final static int MIN = 0;
}
