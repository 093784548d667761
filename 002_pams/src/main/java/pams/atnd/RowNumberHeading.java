/*
 * Each per-column method treats index getColumnCount()-1, one past the wrapped model's columns, as
 * the count column and passes every other index on to TableSorter unchanged.
 */
package pams.atnd;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.TableSorter;

/**
 * TableSorter that appends a read-only "Count" column
 * holding the 1-based row number.
 */

class RowNumberHeading
	extends TableSorter 
{
    /** Constructors **/
    public RowNumberHeading(Object[][] dataMatrix, Object[] headings){
        super(new DefaultTableModel(dataMatrix, headings));
    }

    public RowNumberHeading(TableModel desiredModel){
        super(desiredModel);
    }
	    
    public int getColumnCount(){
	// A model with 3 columns reports 4, and index 3 is the count column.
	return (super.getColumnCount() + 1);
    }
	    
    public String getColumnName(int column){
	    if(column == getColumnCount()-1)
		    return "Count";
	    return super.getColumnName(column);
    }

    public Class getColumnClass(int column){
	    if(column == getColumnCount()-1)
		    return new Integer(0).getClass();
	    return super.getColumnClass(column);
    }
    
    public Object getValueAt(int row, int column){
		    if(column == getColumnCount()-1)
			    return new Integer(row+1);
		    return super.getValueAt(row, column);
    }

    public boolean isCellEditable(int row, int column){
	    if(column == getColumnCount()-1)
		    return false;
	    return super.isCellEditable(row, column);
    }

    public void setValueAt(Object value, int row, int column){
	    if(column == getColumnCount()-1)
		    throw new UnsupportedOperationException("Row Number is a read-only column");
	    super.setValueAt(value, row, column);
    }
}
