/*
 * Read-only table model over a vector of row vectors for student course rows, with fixed headings
 * for eight columns. Row and column counts come from the constructor. The headers vector is
 * stored, but getColumnName never reads it.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class reqTableModel extends AbstractTableModel {
    public reqTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
    public void setValueAt(Object myRowVectorV,int myRowI,int myColI ){}

    public Class getColumnClass(int col) {
	return Object.class;
    } // getColumnClass
    public String getColumnName(int col)  {
	switch (col) {
	    case 0  : return "Student Name";
	    case 1  : return "Sidno";
	    case 2  : return "Course";
	    case 3  : return "GD";
	    case 4  : return "Year";
	    case 5  : return "recno";
	    case 6  : return "dist";
	    case 7  : return "school";
		// Columns past 7 get a null name.
		default     : 	    return null;
	} //switch
    } //getColumnName

    Vector obj=new Vector(1,1);
    Vector h=new Vector(1,1);
    int numRowsI;
    int numColsI;
}
