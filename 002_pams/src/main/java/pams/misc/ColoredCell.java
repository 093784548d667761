package pams.misc;

import java.awt.Color;

/**
* This interface should be implemented by those tables which have cells whose
* color needs to be customized. The methods in this interface handle the color
* for individual cells. Table columns and row colors can be handled by setting
* the background and foreground colors in the cell renderers.
*/
public interface ColoredCell
{
  //<b>getForeground</b>
  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Returns the foreground color that the specified cell should use.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  rowIndex     - index of the row (zero-based)
   * @param  colIndex     - index of the column (zero-based)
   * @return              - color to use in the foreground (null if not set)
   */
  public Color getForeground(int rowIndex, int colIndex);

  //<b>setForeground</b>
  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Sets the foreground color for a single cell.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  color - color to use in the foreground (null is like default)
   * @param  row   - the row index to be set (actual row if sorted)
   * @param  col   - the column index to be set (in view)
   */
  public void setForeground(Color color, int row, int col);

  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Sets the foreground color for a single cell.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  color  - color to use in the foreground (null is like default)
   * @param  rows   - the rows index to be set (actual rows if sorted)
   *                  (null means all rows)
   * @param  cols   - the columns index to be set (in view)
   *                  (null means all columns)
   */
  public void setForeground(Color color, int[] rows, int[] cols);

  //<b>getBackground</b>
  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Returns the background color that the specified cell should use.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  rowIndex     - index of the row (zero-based)
   * @param  colIndex     - index of the column (zero-based)
   * @return              - color to use in the background (null if not set)
   */
  public Color getBackground(int rowIndex, int colIndex);

  //<b>setBackground</b>
  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Sets the background color for a single cell.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  color - color to use in the background (null is like default)
   * @param  row   - the row index to be set (actual row if sorted)
   * @param  col   - the column index to be set (in view)
   */
  public void setBackground(Color color, int row, int col);

  //<b>setBackground</b>
  // REMEMBER: the positional arguments pass in visible column
  //           NOT table column because column can be dragged.
  //           You will have to do conversion if you need tablecolumn
  //           TableColumn col = table.getColumnModel().getColumn(column);
  /**
   * Sets the background color for a single cell.
   * Note that the positional arguments pass in the VISIBLE column
   * index not the TABLE column index because a user can drag columns
   * to re-order them in the table.
   *
   * @param  color  - color to use in the background (null is like default)
   * @param  rows   - the rows index to be set (actual rows if sorted)
   *                  (null means all rows)
   * @param  cols   - the columns index to be set (in view)
   *                  (null means all columns)
   */
  public void setBackground(Color color, int[] rows, int[] cols);

}
