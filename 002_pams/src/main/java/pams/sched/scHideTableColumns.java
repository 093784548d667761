/*
 * A Swing table model over a two-dimensional object array whose columns can be hidden. A
 * visibility flag per header decides which columns show, and getNumber turns a visible column
 * index into a data column index for every cell, name and class lookup. Columns whose trimmed
 * header name is in the boolean-column list report Boolean and store Boolean values; the other
 * columns are read and written as strings. Replacing the visibility array fires a structure
 * change, so the view asks again for column count and names.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.VOV2MDObjectArray;

public class scHideTableColumns extends AbstractTableModel {
   private boolean cellEdit = false;
   /**
    * One flag per header position; getColumnCount reads it up to the header count, so any array
    * passed in later needs at least that many entries.
    */
   private boolean[] columnsVisible;
   private Object[][] data = (Object[][])null;
   private Vector headers = null;
   /**
    * Holds header names, matched against trimmed column names with contains.
    */
   private Vector booleanColsV = new Vector(1, 1);
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   public scHideTableColumns(Object[][] obj, Vector head, Vector inbooleanColsV) {
      this.data = obj;
      this.headers = head;
      this.columnsVisible = new boolean[this.headers.size()];
      this.booleanColsV = inbooleanColsV;
      if (this.booleanColsV == null) {
         this.booleanColsV = new Vector(1, 1);
      }

      for(int i = 0; i < this.headers.size(); ++i) {
         this.columnsVisible[i] = true;
      }

   }

   public scHideTableColumns(Vector tbl, Vector head, Vector inbooleanColsV) {
      // Rows are converted to an array sized by the vector's row count and the header count.
      this.data = VOV2MDObjectArray.fixVector(tbl, tbl.size(), head.size());
      this.headers = head;
      this.columnsVisible = new boolean[this.headers.size()];
      this.booleanColsV = inbooleanColsV;
      if (this.booleanColsV == null) {
         this.booleanColsV = new Vector(1, 1);
      }

      for(int i = 0; i < this.headers.size(); ++i) {
         this.columnsVisible[i] = true;
      }

   }

   public int getRowCount() {
      int rowlength = 0;

      try {
         // A null data array is reported as zero rows instead of failing.
         rowlength = this.data.length;
      } catch (NullPointerException npe) {
         System.out.println("Ran into a null pointer exception in getRowCount()");
      }

      return rowlength;
   }

   // Maps a visible column index to its index in the underlying data, skipping hidden columns.
   public int getNumber(int col) {
      // The do-while counts hidden columns in front of the target and widens its range as n grows;
      // the trailing while then skips hidden columns at n itself. With flags [true,false,true] and
      // col 1, the first loop stops at n=1, the second moves n to 2, and 2 is returned.
      int n = col;
      int i = 0;

      do {
         if (!this.columnsVisible[i]) {
            ++n;
         }
      } while(++i < n);

      while(!this.columnsVisible[n]) {
         ++n;
      }

      return n;
   }

   public void updateColumnsVisible(boolean[] columnsVisible) {
      this.columnsVisible = columnsVisible;
      this.fireTableStructureChanged();
   }

   public int getColumnCount() {
      int n = 0;

      for(int i = 0; i < this.headers.size(); ++i) {
         if (this.columnsVisible[i]) {
            ++n;
         }
      }

      return n;
   }

   public Object getValueAt(int row, int col) {
      Object returnObj = null;

      try {
         // For non-boolean columns the raw value is replaced by its toString, so a null cell
         // throws; the catch logs it and null is returned.
         returnObj = this.data[row][this.getNumber(col)];
         String mheadS = this.getColumnName(col);
         if (mheadS == null) {
            mheadS = "";
         }

         mheadS = mheadS.trim();
         if (!this.booleanColsV.contains(mheadS)) {
            returnObj = this.data[row][this.getNumber(col)].toString();
         }
      } catch (Exception getvalueaterr) {
         System.out.println("in method getValueAt of 'scHideTableColumns', exception getvalueaterr is:  " + getvalueaterr.toString());
      }

      return returnObj;
   }

   public String getColumnName(int col) {
      return this.headers.elementAt(this.getNumber(col)).toString();
   }

   public Class getColumnClass(int c) {
      Class returnClass = String.class;

      try {
         String mheadS = this.getColumnName(c);
         if (mheadS == null) {
            mheadS = "";
         }

         mheadS = mheadS.trim();
         if (this.booleanColsV.contains(mheadS)) {
            returnClass = Boolean.class;
         }
      } catch (Exception getcolclasstype) {
         System.out.println("in method getColumnClass of 'scHideTableColumns', exception getcolclasstype is:  " + getcolclasstype.toString());
      }

      return returnClass;
   }

   public void setCellEdit(boolean ce) {
      this.cellEdit = ce;
   }

   public boolean isCellEditable(int row, int col) {
      // One flag governs every cell.
      return this.cellEdit;
   }

   public void setValueAt(Object value, int row, int col) {
      try {
         Object tmpObj = null;
         String tmpS = "";
         tmpObj = value;
         if (value != null) {
            tmpS = value.toString();
         } else {
            tmpS = "";
         }

         if (tmpS == null) {
            tmpS = "";
         }

         tmpS = tmpS.trim();
         String mheadS = this.getColumnName(col);
         if (mheadS == null) {
            mheadS = "";
         }

         mheadS = mheadS.trim();
         if (this.booleanColsV.contains(mheadS)) {
            // After trimming, only the exact text "true" stores Boolean true; "TRUE" or "yes"
            // store false.
            if (!tmpS.equals("true")) {
               tmpS = "false";
            }

            if (tmpS.equals("false")) {
               tmpObj = new Boolean(false);
            } else {
               tmpObj = new Boolean(true);
            }
         } else {
            tmpObj = tmpS;
         }

         // The data is written at the mapped index, but the event names the visible column index.
         this.data[row][this.getNumber(col)] = tmpObj;
         this.fireTableCellUpdated(row, col);
      } catch (Exception setValueEx) {
         System.out.println("in method 'setValueAt' for the resource  table, exception setValueEx is:  " + setValueEx.toString());
         setValueEx.printStackTrace();
      }

   }
}
