package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.MiscFunctions;

class grCurriculumMonitorModel extends AbstractTableModel
{
   /**
    * All columns start visible. The header count sets the column count, so every data row needs at
    * least that many entries.
    */
   public grCurriculumMonitorModel(Object[][] obj, Vector head){
       data = obj;
       headers = head;
       columnsVisible = new boolean[headers.size()];
       for (int i=0; i < headers.size(); i++){
          columnsVisible[i]=true;
       }
    }   

    /**
    * Gets the number of rows in this model.
    */
    @Override
    public int getRowCount()
    {
       return data.length;
    }

    /**
    * Maps a visible column index to the index in the underlying data.
    */
    public int getNumber(int col) {
       // Maps a visible index to a data index by skipping hidden columns. With column 0 hidden,
       // visible 0 maps to data 1. A visible index past the last visible column runs off the
       // array.
       int n = col, i = 0;
       
       do{
         if (!columnsVisible[i])
            ++n;
       } while (++i < n);

       while (!columnsVisible[n])
          n++;
       return n;
    }

   /**
    * Gets the number of visible columns in this model.
    */
    @Override
    public int getColumnCount()
    {
       int n=0;
       for (int i=0; i < headers.size(); i++)
          if (columnsVisible[i])
            n++;
       return n;
    }

   /**
    * Gets the object mapped at the given cell.
    */
    @Override
    public Object getValueAt(int row, int col)
    {
       // Data column 0 is the check flag. It is rebuilt as a Boolean from its text, so "true" in
       // any case reads as ticked and anything else as unticked. All other columns are shown as
       // text.
       if (getNumber(col)==0)
          return(Boolean.valueOf(data[row][getNumber(col)].toString()));
       else  
          return data[row][getNumber(col)].toString();
    }

   /**
    * Gets the object mapped at the given cell.
    */
    public Object getObjectValueAt(int row, int col)
    {
       // Column 3 holds the grStudent for the row and is cast to it here.
       if (getNumber(col)==3)
          return((grStudent) data[row][getNumber(col)]);
       else
          return data[row][getNumber(col)];
    }

 
   /**
    * Returns the column name.
    */
    @Override
    public String getColumnName(int col) {
       String s = (String) headers.get(getNumber(col));
       if(MiscFunctions.isEmptyOrNull(s)){
          s="";
       }
       return s;
    }

    /**
     * Returns the most specific superclass for all the cell values
     * in the column.  This is used by the JTable to set up a
     * default renderer and editor for the column.
     *
     */
    @Override
    public Class getColumnClass(int c) {
       Class dataType;
       // The class of other columns is taken from row 0, so this needs at least one row. Column 0
       // is forced to Boolean so the table shows it as a check box.
       dataType = this.getValueAt(0, c).getClass();
       if(getNumber(c)==0)
	 dataType = Boolean.class;
       return dataType;
    }
    

    /**
     * JTable uses this method to determine which cells are editable. 
     *
     */
    @Override
    public boolean isCellEditable(int row, int col) {
	// Only the check column in data column 0 can be edited.
	return ((getNumber(col)<=0) ? true : false);
    }

    /**
     * When an object value is changed, this method is called to reset
     * the objects value in the table model and to make the change show
     * up in the table.
     */
    @Override
    public void setValueAt(Object value, int row, int col) {
       // The value goes into the data column that the visible index maps to.
       data[row][getNumber(col)]=value;
       fireTableCellUpdated(row, getNumber(col));
    }
    
    /**
     * Printing hides the check column, which shifts every visible index by one.
     */
    public void setPrinting(boolean value) {
       columnsVisible[0]=!value;
    }

   private Object[][] data = null;
   private Vector headers = null;
   private boolean[] columnsVisible = null;
}//grCurriculumMonitorModel
