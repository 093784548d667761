/*
 * Read-only table model whose rows are single strings: every column of a row returns that row's
 * string. Row and column counts are fixed by the constructor, and header names come from the
 * headers vector, trimmed, with null shown as empty.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class groupsModel extends AbstractTableModel {
    public groupsModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
	// The column index is ignored, and each element must be a String or the cast throws.
	String tmpS = (String)obj.elementAt(row);
	return tmpS;
    }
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
