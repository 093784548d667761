/*
 * Reads ResultSet columns as trimmed strings, turning null and the zero forms "0", "0.0" and
 * "0.00" into "". It also maps a code to the first PAMSComboBox entry whose text begins with that
 * code. Errors show a dialog and return what was read so far.
 */
package pams.personnel;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import pams.misc.PAMSComboBox;

public class DBValue
{
  public String getCode( ResultSet rs, String fieldname, PAMSComboBox Box)
  {
    String temp = getCode( rs, fieldname );

    if( temp == null )
      temp = "";
    if( !temp.equals( "") )
      temp = getCodeItem( temp, Box );

    return( temp );
  }

  /**
   * Selects each index in turn, so the box is left on the matching entry, or on the last one if
   * none match. Matching is by prefix: code "1" matches "10 - ..." if that entry comes first. An
   * empty box returns "".
   */
  public String getCodeItem( String code, PAMSComboBox Box )
  {
    int len = Box.getItemCount();
    String temp = new String();

    for( int i=0;i<len;i++ )
    {
      Box.setSelectedIndex( i );

      temp = Box.getSelectedItem().toString();

      if( temp.startsWith( code ) )
         return( temp );
    }
    return( "" );
  }

  public String getCode( ResultSet rs, String fieldName )
  {
    String temp = "";

    try
    {
      temp = rs.getString( fieldName );

      if( temp == null )
        temp = "";
      else
 	    temp = temp.trim();

      // A stored zero therefore shows as blank.
      if( temp.equals( "0") || temp.equals( "0.0") || temp.equals( "0.00") )
 	    temp = "";
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
	  JOptionPane.showMessageDialog( null, "Error in getCode: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE );
    }

    return( temp );
  }

  /**
   * Same as the by-name version, but by JDBC column index, which starts at 1.
   */
  public String getCode( ResultSet rs, int fieldNum )
  {
    String temp = "";

    try
    {
      temp = rs.getString( fieldNum );

      if( temp == null )
        temp = "";
      else
 	    temp = temp.trim();

      if( temp.equals( "0") || temp.equals( "0.0") || temp.equals( "0.00") )
 	    temp = "";
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
	  JOptionPane.showMessageDialog( null, "Error in getCode: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE );
    }

    return( temp );
  }
}
