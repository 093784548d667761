package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.VOV2MDObjectArray;

public class fiFinance extends JFrame
   implements TableColumnModelListener, ListSelectionListener,
      MouseListener, TableModelListener, KeyListener, Printable {

  JTable myTable = new JTable();

  Object value = "";

  int row;

  private String MakeString(String temp) {
     temp = StringUtil.scrub(temp);
     // Each of these texts is shown as an empty string.
     if (temp.equals("null")
       || temp.equals("nul")
       || temp.equals("nulnull"))
        temp = "";
     return temp;
  }

  private class BlankCell
     extends DefaultTableCellRenderer {

     Color blueColor = new Color(204, 255, 255);

     /**
      * Strings are drawn right-aligned in a 10-point plain font. A string whose trimmed text is
      * "0.00", and any non-string value, shows as a blank cell.
      */
     protected void setValue(Object value) {
        Font myFont = new Font(getName(), Font.PLAIN, 10);
        if (value != null && value instanceof String) {
           String str = (String) value;
           setFont(myFont);
           setHorizontalAlignment(JLabel.RIGHT);
           if (str.trim().equals("0.00"))
              this.setText("");
           else
              this.setText(str);
        }
        else
           setText("");
     }
  }

  /**
   * This table model is a general model method that allows you to send in
   * Object[][]'s and hide selected columns.  The created table is read only
   * unless setCellEdit is called.
   */

  private class depositTableModel
     extends AbstractTableModel {

     private boolean cellEdit = false;

     private boolean[] columnsVisible;

     private Object data[][] = null;

     private Vector headers = null;

     private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

     public depositTableModel(Object[][] obj, Vector head) {
        data = obj;
        headers = head;
        columnsVisible = new boolean[headers.size()];

        for (int i = 0; i < headers.size(); i++) {
           columnsVisible[i] = true;
        }
     }

     public depositTableModel(Vector tbl, Vector head) {
        data = objArray.fixVector(tbl, tbl.size(), head.size());
        headers = head;
        columnsVisible = new boolean[headers.size()];
        for (int i = 0; i < headers.size(); i++)
           columnsVisible[i] = true;
     }

     /**
      * Returns 0 when data was never set.
      */
     public int getRowCount() {
        int rowlength = 0;
        try {
           rowlength = data.length;
        }
        catch (NullPointerException npe) {
           System.out.println("Ran into a null pointer exception in getRowCount()");
        }
        return rowlength;
     }

     /**
      * Maps a visible column index to its index in data and headers by skipping hidden columns.
      * With columnsVisible {true,false,true,true}, col 1 gives 2 and col 2 gives 3. The do loop
      * always checks column 0, even for col 0.
      */
     public int getNumber(int col) {
        int n = col;
        int i = 0;

        do {
           if (!columnsVisible[i])
              n++;
           i++;
        }
        while (i < n);
        while (!columnsVisible[n])
           n++;
        return n;
     }

     /**
      * The array is stored by reference, not copied. Its length must equal headers.size(). Firing
      * a structure change makes the JTable rebuild its columns after visibility changes.
      */
     public void updateColumnsVisible(boolean[] columnsVisible) {
        this.columnsVisible = columnsVisible;
        fireTableStructureChanged();
     }

     public int getColumnCount() {
        int n = 0;
        for (int i = 0; i < headers.size(); i++) {
           if (columnsVisible[i])
              n++;
        }
        return n;
     }

     /**
      * Model column 0 is returned as stored, and every other column as its toString() text.
      */
     public Object getValueAt(int row, int col) {
        if (getNumber(col) != 0) {
           return data[row][getNumber(col)].toString();
        }
        return data[row][getNumber(col)];
     }

     public String getColumnName(int col) {
        return headers.elementAt(getNumber(col)).toString();
     }

     /**
      * Compares view indexes 2, 6 and 7. Other columns take the class of row 0, so the table needs
      * at least one row.
      */
     public Class getColumnClass(int c) {
        if (c == 6 || c == 2 || c == 7)
           return Integer.class;
        else
           return getValueAt(0, c).getClass();
     }

     public void setCellEdit(boolean ce) {
        cellEdit = ce;
     }

     public boolean isCellEditable(int row, int col) {
        return cellEdit;
     }

     public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
        fireTableCellUpdated(row, col);
     }
  }

  /** *******************************************************************************
   *  Vendor Master Table model
   */
  private class VendorMasterTableModel extends AbstractTableModel {

     /**
      * Row and column counts are fixed here and are not read from the vectors. Field initializers
      * run before this body, so these assignments replace the initial empty vectors, and cells
      * start out editable.
      */
     public VendorMasterTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
        obj = dataSource;
        h = headers;
        numRowsI = numTableRows;
        numColsI = numTableCols;
        cellEdit = true;
     }

     public boolean isCellEditable(int row, int col) {
        return cellEdit;
     }

     public int getRowCount() {
        return this.numRowsI;
     }

     public int getColumnCount() {
        return this.numColsI;
     }

     public Object getValueAt(int row, int col) {
        return ((Vector) this.obj.elementAt(row)).elementAt(col);
     }

     public void setValueAt(Object tblObj, int myRowI, int myColI) {
        try {
           Vector tmpV = new Vector(1, 1);
           tmpV = (Vector) this.obj.elementAt(myRowI);

           Object tmpObj = null;
           tmpObj = tblObj;
           String tmpS = "";
           if (tmpObj != null) tmpS = tmpObj.toString();
           else tmpS = "";

           if (tmpS == null) tmpS = "";
           tmpS = tmpS.trim();

           // Boolean cells store false for anything but "true". All other values are stored as
           // their trimmed text. A null value throws at getClass(), and the outer catch leaves the
           // row as it was.
           if (tblObj.getClass() == Boolean.class) {
              if (!tmpS.equals("true")) {
                 tmpV.setElementAt(new Boolean(false), myColI);
              }
              else {
                 tmpV.setElementAt(new Boolean(true), myColI);
              }
           }
           else {
              tmpObj = (Object) tmpS;
              tmpV.setElementAt(tmpObj, myColI);
           }

           this.obj.setElementAt(tmpV, myRowI);

           // update the table
           try {

              this.fireTableCellUpdated(myRowI, myColI);
           }
           catch (Exception e) {
              System.out.println(e);
              System.out.println("TO TABLE:  Exception in 'setValueAt' of 'fifinance'. Unable to change table");
              return;
           }
        }
        catch (Exception setValueEx) {
           System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
        }
     }

     /**
      * Returning Boolean for the "1099 Req." column lets the JTable draw it as a check box.
      */
     public Class getColumnClass(int col) {
        if (this.getColumnName(col).equals("1099 Req.")) {
           return new Boolean(false).getClass();

        }

        else {
           return getValueAt(0, col).getClass();
        }
     }

     /**
      * A null header is reported as an empty name, and names are trimmed.
      */
     public String getColumnName(int col) {
        String s = (String) h.get(col);
        if (s == null) {
           s = "";
        }
        s = s.trim();
        return s;
     }

     public void setCellEdit(boolean ce) {
        cellEdit = ce;
     }

     Vector obj = new Vector(1, 1);
     Vector h = new Vector(1, 1);
     int numRowsI;
     int numColsI;
     private boolean cellEdit = false;
  }

  /**
   * Returns the model index of the first column whose trimmed name equals the trimmed header,
   * compared case-sensitively. Returns -1 for a null or blank header, for a model with no columns,
   * when nothing matches, or on any exception.
   */
  int getVendorTblColNumByHeadName(String headerS) {
     try {
        if (headerS == null) headerS = "";
        headerS = headerS.trim();

        if (!headerS.equals("")) {
           try {
              if (myTable.getModel().getColumnCount() > 0) {
                 for (int nextCol = 0; nextCol < myTable.getModel().getColumnCount(); nextCol++) {
                    String nextHeaderS = "";
                    nextHeaderS = myTable.getModel().getColumnName(nextCol);
                    if (nextHeaderS == null) nextHeaderS = "";
                    nextHeaderS = nextHeaderS.trim();

                    if (nextHeaderS.equals(headerS)) {
                       return nextCol;
                    }
                 }
                 System.out.println("No matching column was found in method 'getVendorTblColNumByHeadName' of 'fiFinance', returning -1:");
                 return -1;
              }

              else return -1;
           }
           catch (Exception ee1) {
              System.out.println("Unable to process the HeaderTable in method 'getVendorTblColNumByHeadName' of 'fiFinance', returning -1:\n exception is: \n" + ee1);
              return -1;
           }

        }
        else {
           return -1;
        }
     }
     catch (Exception ee) {
        System.out.println("Unable to get the column number in method 'getVendorTblColNumByHeadName' of 'fiFinance', returning -1:\n exception is: \n" + ee);
        return -1;
     }

  }

}
