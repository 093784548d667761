package pams.misc;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 <PRE>
jtable only assigns editors and renderers based on the tablemodels column
ignoring any hidden columns. This table model works like a wrapper to take advantage of
the renderer and editor code and not have to rewrite it. This table model will
still hide columns and deal wit them appropriatly.
 </PRE>
*/

public class ColumnHidingTableModel extends AbstractTableModel
{
  int columns_[];
  TableModel model_;
  /**
    wraps the given tablemodel.
    @param model the wrapped tablemodel.
    @param columns indexes of the columns to unSee.
  */
  public ColumnHidingTableModel(TableModel model, int columns[])
  {
    columns_ = columns;
    model_   = model;
  }

  /**
    just calls the wrapped tablemodel.
      @param column column index.
  */
  public Class getColumnClass(int column)
  {
    try{
      return model_.getColumnClass(translateTrueColumnToNewColumn(column));
    }catch(Exception e){
      e.printStackTrace();
      try{
        return Class.forName("java.lang.String");
      }catch(ClassNotFoundException e2){

      }
    }
    return null;
  }
  /**
    just calls wrapped tablemodel
      @param column column index.
  */
  public String getColumnName(int column)
  {
    try{
      return model_.getColumnName(translateTrueColumnToNewColumn(column));
    }catch(Exception e){
      return "";
    }
  }
  /**
    just calls wrapped tablemodel.
      @param row, column index.
  */
  public boolean isCellEditable(int row, int column)
  {
    try{
      return model_.isCellEditable(row,translateTrueColumnToNewColumn(column));
    }catch(Exception e){
      e.printStackTrace();
      // On failure the cell is reported as editable.
      return true;
    }
  }
  /**
    just calls wrapped tablemodel.
     @return number of rows.
  */
  public int getRowCount(){
    return model_.getRowCount();
  }
  /**
    @return true_colum numbers - number of hidden columns
   */
  public int getColumnCount(){
    // Assumes the hidden indexes are distinct and within the wrapped model's range, or the count
    // is wrong.
    return model_.getColumnCount() - columns_.length;
  }
  /**
    translates hidden and true columns;
  */
  public void setValueAt(Object aValue, int row, int column)
  {
    int trueColumn = translateTrueColumnToNewColumn(column);
    model_.setValueAt(aValue,row,trueColumn);
  }
  /**
    translates hidden and true columns;
  */
  public Object getValueAt(int row, int column)
  {
    Object o = model_.getValueAt(row,translateTrueColumnToNewColumn(column));
    return o;
  }
  /**
   Loops through the true columns counting how many visible ones happen.

  */
  public int translateNewColumnToTrueColumn_2(int column)
  {
    int trueSize = model_.getColumnCount();
    int size     = columns_.length;

    int counter=0;

    int i=0;

    // Counts the visible columns before the given true column; the result is the number of hidden
    // ones.
    for(i=0;i<trueSize&&i!=column;i++){

      boolean found = false;

      for(int j=0;j<size;j++){
        int hiddenColumn = columns_[j];
        if(i == hiddenColumn){
           found = true;
        }
      }
      if(!found){
        counter++;
      }
    }
    return i - counter;
  }
  /**
    hid columns could be mulitple.
  */

  public int translateTrueColumnToNewColumn(int column)
  {
    int trueSize = model_.getColumnCount();
    int size     = columns_.length;

    int counter = 0;
    int i=0;

    // Walks the true columns, counting the visible ones until the view index is reached.
    for(i=0;i<trueSize;i++){

      boolean found = false;

      for(int j=0;j<size;j++){

        int hiddenColumn = columns_[j];

        if(i == hiddenColumn){
           found = true;
        }
      }

      if(!found){
        if(counter == column){
          return i;
        }
        counter++;
      }
    }

    // Past the last visible column, map beyond the wrapped model's range.
    return i + column - counter;
  }
}
