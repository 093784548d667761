/*
 * Presents a Vector of row Vectors with a Vector of header strings as an editable table model. Its
 * size is fixed at construction from the two Vector sizes. Every column reports String except the
 * last, which reports Integer.
 */
package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class atSpecialTableModel
	extends AbstractTableModel
{
public boolean DEBUG = false;

public atSpecialTableModel(Vector dataSource, Vector headers)
{
	obj = dataSource;
	System.out.println("object size = " + obj.size());
	h = headers;
	numRowsI = dataSource.size();
	numColsI = headers.size();
}
public boolean isCellEditable(int row, int col)
{
return true;
}
public int getRowCount()
{
	return numRowsI;
}
public int getColumnCount()
{
return numColsI;
}
public Object getValueAt(int row, int col)
{
	return( ( (Vector) obj.elementAt(row)).elementAt(col));
}
public Class getColumnClass(int col)
{
        Class retClass = String.class;
        // With 4 headers, only column 3 reports Integer, so a JTable renders that column as a
        // number.
        if (col == numColsI-1){
        	retClass = Integer.class;
        }
        return retClass;
}
public void setValueAt(Object value,
                       int row,
                       int col)
{
Vector arow = (Vector) obj.elementAt(row);
arow.setElementAt( value, col);
}
public String getColumnName(int col)
{
String colName = "";
// Headers must be Strings for this cast; a null header becomes empty, and every name is trimmed.
colName = (String) h.elementAt(col);
if (colName == null){
	colName = "";
}
colName = colName.trim();
return colName;
}
Vector obj = new Vector(1,1);
Vector h = new Vector(1,1);
int numRowsI;
int numColsI;
}
