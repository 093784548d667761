package pams.misc;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Table header that replaces the default tooltip with a per-column text from toolTips, indexed by
 * model column.
 */
public class miscJTableHeaderToolTips extends JTableHeader
{
  private boolean Debug = false;
  protected String []toolTips;

  public miscJTableHeaderToolTips( TableColumnModel tcm )
  {
    super( tcm );
  }//CONSTRUCTOR

  public void setToolTips( String []tips )
  {
    // The array is kept as given, so later changes to it by the caller show up in the tooltips.
    toolTips = tips;
  }//setToolTips

  public String getToolTipText( MouseEvent event )
  {
    // Uses the column under the mouse, so the tip follows the column even after the user drags
    // columns around.
    java.awt.Point p = event.getPoint();
    //get column index
    int column = columnAtPoint( p );
    //default tool tip
    String tip = super.getToolTipText( event );
    //convert the index from the Table to the model
    column = table.convertColumnIndexToModel( column );
    //debug
    if( Debug )
    {
      System.out.println( "Tip: '" + tip + "' Column: '" + column + "', in getToolTipText() in miscJTableHeaderToolTips()!" );
      String temp = "";
      // This loop reads toolTips.length before the null check below, so with Debug on and no tips
      // set it throws.
      for( int i = 0;i < toolTips.length;i++ )
      { 
        temp += toolTips[i]; 
        if( i < toolTips.length - 1 ) 
          temp += ", "; 
      }
      System.out.println( "Tooltips: '" + temp + "', in getToolTipText() in miscJTableHeaderToolTips()!" );
    }
    //check if there is a column at this point
    if( toolTips != null && column != -1 && column < toolTips.length )
    {
      //only these columns have tooltips
      if( toolTips[column] != null )
        tip = toolTips[column];
    }
    return tip;
  }//getToolTipText
}//miscJTableHeaderToolTips
