/*
 * Row model for an eight-column table whose columns can be hidden for printing; getNumber turns
 * visible indices into data columns before any read, write, name or editability check. Data column
 * 0 is parsed to Boolean and is the only editable one, column 3 is parsed to Integer, and addRow
 * and removeRow swap in a whole new array.
 */
package pams.grades;

import javax.swing.table.AbstractTableModel;

class grRCModel 
 extends AbstractTableModel
{

 public grRCModel(Object[][] obj)
 {
  data = obj;
  for (int i = 0; i < head.length; i++)
   columnsVisible[i] = true;
 }

 public int getRowCount()
 {
  return data.length;
 }

 /**
  * The do loop runs at least once, so a hidden column 0 always shifts the result; e.g. hiding 0, 5
  * and 6 maps visible 2 to data 3 and visible 4 to 7.
  */
 public int getNumber(int col)
 {

  int 
   n = col,
   i = 0;

  do
  {
   if (!(columnsVisible[i]))
    n++;
  }
  while ( ++i < n );

  while ( !(columnsVisible[n]) )
   n++;

  return (n);

 }

 public int getColumnCount()
 {
  int n = 0;
  for (int i = 0; i < 8; i++)
   if (columnsVisible[i])
    n++;
  return n;
 }

 public Object getValueAt(int row, int col)
 {
  if ( getNumber(col) == 0 )
   return Boolean.valueOf(data[row][getNumber(col)].toString());
  else if ( getNumber(col) == 3 )
   return Integer.valueOf(data[row][getNumber(col)].toString());
  else
   return data[row][getNumber(col)];
 }

 public String getColumnName(int col)
 {
  return head[getNumber(col)];
 }

 public Class getColumnClass(int c)
 {
  Class dataType = getValueAt(0, c).getClass();
  if (getNumber(c) == 0)
   dataType = java.lang.Boolean.class;
  else if (getNumber(c) == 3)
   dataType = java.lang.Integer.class;
  return dataType;
 }

 public boolean isCellEditable(int row, int col)
 {
  return (getNumber(col) <= 0);
 }

 public void setValueAt(Object value, int row, int col)
 {
  data[row][getNumber(col)] = value;
  fireTableCellUpdated(row, getNumber(col));
 }

 public void addRow(Object[][] obj)
 {
  data = obj;
  fireTableDataChanged();
 }

 public void removeRow(Object[][] obj)
 {
  data = obj;
  fireTableDataChanged();
 }

 public void setPrinting(boolean value)
 {
  columnsVisible[0] = (!value);
  columnsVisible[5] = (!value);
  columnsVisible[6] = (!value);
 }

 private Object[][] data = null;

 private boolean[] columnsVisible = new boolean[8];

 private String[] head =
  { "PRINT"
  , "STUDENT"
  , "SIDNO"
  , "GD"
  , "HOMEROOM/COUNSELOR"
  , "DIS"
  , "SCH"
  , "FULL NAME"
  };

}
