/*
 * Chooses an ID for a person from an SSN. By default it is the SSN without its first three
 * characters. If personalinfo already holds that value as a pesid, it becomes the highest pesid
 * starting with "000" plus one, zero-padded to six digits, or "000001" when there is none. The
 * result is left in the public sid field.
 */
package pams.personnel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import pams.misc.PAMSFrame;

public class AutoID
{
  public String sid;

  public AutoID( String ssn )
  {
    // ssn must have at least three characters; this call runs outside the try, so a shorter value
    // throws to the caller.
    sid = ssn.substring(3);

    Connection conn = null;
    Statement stmt = null;
    String SQL = "";

    try
    {
      conn = PAMSFrame.getConnection();

      stmt = conn.createStatement();

      SQL = " select recnum from personalinfo where pesid = ? ";

      PreparedStatement pstmt = conn.prepareStatement( SQL );
      pstmt.setString( 1, sid );

      ResultSet rs = pstmt.executeQuery();

      if( rs.first() )
      {
        SQL = " select max(pesid) from personalinfo where substr(pesid, 1, 3) = '000' ";

        rs = stmt.executeQuery( SQL );

        String temp = "";

        if( rs.first() )
        {
          temp = rs.getString(1);
          if( temp != null )
          {
            // Example: a maximum of "000041" parses to 41 and becomes "42"; four leading zeros
            // then give "000042".
            sid = (Integer.parseInt( temp ) + 1) + "";

            int len = sid.length();
            int count = 0;

            if( len < 6 )
              count = 6 - len;
            for( int i=0;i<count;i++ )
       	      sid = "0" + sid;
          }
          else
            sid = "000001";
        }
        else
          sid = "000001";
      }
    }
    catch( Exception ex )
    {
  	  // On failure, sid keeps whatever value it held when the error happened.
  	  System.out.println("Error in AutoID: " + ex.getMessage() );
  	  ex.printStackTrace();
      JOptionPane.showMessageDialog( null, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE );
    }//end catch
  }//end constructor
}
