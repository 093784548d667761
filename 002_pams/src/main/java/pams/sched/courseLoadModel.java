/*
 * Read-only Swing table model over a vector of row vectors; row and column counts are fixed by the
 * constructor, not taken from the data. Cells are fetched by row and then column, and header names
 * come from the headers vector, trimmed, with null shown as empty.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class courseLoadModel extends AbstractTableModel {
    public courseLoadModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
	obj = dataSource;
	h = headers;
	numRowsI = numTableRows;
	numColsI = numTableCols;
    }
    public boolean isCellEditable(int row, int col)
    { return false; }
    public int getRowCount(){
	return numRowsI;
    }
    public int getColumnCount(){
	return numColsI;
    }
    public Object getValueAt(int row, int col){
	return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    /**
     * Writes are ignored, matching isCellEditable returning false.
     */
    public void setValueAt(Object myRowVectorV,int myRowI,int myColI ){}

    public Class getColumnClass(int col) {
	return Object.class;
    } // getColumnClass
    public String getColumnName(int col)  {
	String s;
	s = (String)h.get(col);
	if (s==null) s="";
	s=s.trim();
	return s;
    }
    Vector obj=new Vector(1,1);
    Vector h=new Vector(1,1);
    int numRowsI;
    int numColsI;
}
