/*
 * Builds and shows a referral listing for one district and year. The constructor opens a database
 * connection and loads the race code table. It then runs a single query that joins student rows
 * with SBLC master rows whose decision code starts with 3 or 4, filtered by the caller's option
 * text. Each result row becomes a 15-column vector, and the rows go with headers, tooltips, widths
 * and colors to buildSPEDTable in a new JFrame. The field rs carries the result set from execQuery
 * to tableSBLC and to fixedLenRptStr, which reads the current row. All reading must finish before
 * the constructor's finally block closes the connection.
 */
package pams.sped;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.misc.DataLink;
import pams.misc.Translate;

public class seSblcReport extends JDialog {

  /**
   * Set by execQuery and read positionally by tableSBLC and fixedLenRptStr, so it depends on the
   * SELECT column order in sblcquery.
   */
  private ResultSet rs;

  private Connection con;

  private DBConnection dbCon;

  DataLink dlink = null;

  private Color  green   = new Color( 102, 153, 153);

  private Color  white   = new Color( 255, 255, 255);

  private Color  lgtyellow = new Color(250, 251, 206);

  private Color  aqua = new Color(204, 255, 255);

  private Color  lgtgreen = new Color(204, 255, 204);

  private JFrame selectFrame;

  private String year;

  private String districtS;

  private String optquery;

  private Calendar   todayC   = new GregorianCalendar();

  /**
   * Rows of [code, text] loaded by translateCodes; must be filled before tableSBLC runs, because
   * transValue reads its length.
   */
  private String [][] race;

  private HashMap schInit;

  private seMisc spedMisc;

  JFrame parent;

  /**
   * Replaced by the constructor argument; keys are trimmed three-character school prefixes, looked
   * up only for district "009".
   */
  private HashMap CaddoSchool = new HashMap();


  public seSblcReport( JFrame parent, String y, String district, String options, HashMap CaddoSch )
  {
    dbCon   = new DBConnection();

    con     = dbCon.openDB();

    dlink   = new DataLink( con );

    year = y;

    districtS = district;

    optquery = options;

    this.parent = parent;

    spedMisc = new seMisc( districtS, year );

    CaddoSchool = CaddoSch;

    Date                    today   = new Date();

    todayC.setTime( today );

    // Must precede sblcquery so race is filled when rows are translated.
    translateCodes();

    System.out.println("SBLC selected");
    try
    {
      sblcquery();
    }
    finally
    {
      // Runs after sblcquery has copied every row into vectors, so the table no longer needs the
      // connection.
      try
      {
        if ( con != null )
          con.close();
      }
      catch ( SQLException e )
      {
        e.printStackTrace();
      }
    }

  }


  private void sblcquery()
   {
    // optquery is pasted between the district condition and ORDER BY, so it must be empty or a
    // condition starting with a connector such as AND. Columns 1 through 9 are also read by index,
    // so their order here must not change.
    String query = "SELECT distinct stlname, stfname, stmidname, stsuffix, stschool, stethnic, stgender, stgrade, stbirthdate, stssn, sbrefernum, sbrefbypos, sbrefbyname, sbrefreas1, sbrefreas2, sbrefreas3 "+
	                 "FROM stu0001, sblcmast  WHERE stsidno = sbsidno AND (sbdecis like '3%' or sbdecis like '4%') AND styear ='"+year+ "' and"+
                      " stdistrict = '"+districtS+"' "+optquery+" ORDER BY stlname, stfname";

    System.out.println(query);

    execQuery( query );

	tableSBLC( rs, "sheader" );

  }


  private void execQuery( String query )
  {
    try
    {
      if ( con == null )
      {
        String message = "The connection to the database has been lost, restart application. " +
                         "Contact your system administrator if problem persists.";

        JOptionPane.showMessageDialog( null, message );
      }

      rs = dlink.executeQuery( query ,false);

      if ( rs == null )
        System.out.println( "Table not found." );
    }
    catch ( SQLException e )
    { for ( SQLException ex = e; ex != null; ex = ex.getNextException() )
      {
        String message = "SQL Exception: " + ex.getMessage();

        JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
      }
    }
  }

  private void tableSBLC( ResultSet rs, String sheader )
  {
    String measured = "";

    String str = "";
	int counter = 0;

    String stHeaders = "STUDENT NAME, SSN, SCH, R, S, GR, AGE, DOB, REF#, REFERRED POS, REFERRED NAME, REF R1, REF R2, REF R3, TOTAL";

    String stTooltip = "STUDENT NAME, STUDENT SOCIAL SECURITY NUMBER, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, REFERRAL NUMBER, REFERRED BY POSITION, REFERRED BY NAME, REFERRAL REASON 1, REFERRAL REASON 2, REFERRAL REASON 3, TOTAL";

    Vector          headerV     = new Vector( 1, 1 );
    headerV = spedMisc.createTableHeaders( stHeaders, headerV );

    // create tooltip vector for columns
    Vector          tipsV     = new Vector( 1, 1 );
    tipsV = spedMisc.createTableHeaders( stTooltip, tipsV );

    // widths and colors must each keep 15 entries, matching the header list and the 15 elements
    // added to rowV.
    int[]     widths    = { 203,84,63, 21, 21, 28, 28, 84, 28, 84, 84, 84, 84, 84, 28 };

    Color[]         colors    = {lgtyellow, white,lgtyellow, lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, white, lgtyellow,
                                 lgtyellow, lgtgreen, lgtgreen, lgtgreen, white};

    Vector          dataV     = new Vector( 1, 1 );
    Date		    today     = new Date();

   // dataV New data for student information in total table
       try
       {

        if ( rs != null )
        {
          // next() checks that at least one row exists and first() rewinds to it, so the do-while
          // also processes row one; this needs a scrollable result set.
          if ( rs.next() )
          {
            rs.first();

			String nameS     = "";
            String ssnS      = "";
            String schoolS   = "";
            String raceS     = "";
            String sexS      = "";
            String gradeS    = "";
            String ageS      = "";
            String DOBS      = "";
            String refNumS   = "";
            String refPosS   = "";
		    String refNameS  = "";
		    String refR1     = "";
            String refR2     = "";
            String refR3     = "";
            String totalS    = "";
            do
            {

			  counter++;

			  // Running row number, so the last row's TOTAL equals the row count.
			  totalS = counter + "";

			  str = makeString( rs.getString(1) );
              if ( !str.equals("") )
                str += ", ";
              int len = str.length();

              // Pads or cuts the first, middle and suffix so that "last, rest" spans 25
              // characters. Example: "SMITH, " is 7 long, so the rest gets 18; "JOHN A " (7) is
              // padded with 11 spaces. makeString on the next line trims the trailing spaces
              // again, so only the truncation of long names stays in effect.
              measured = fixedLenRptStr( 2, 4, 25 - len ) + "  ";

              nameS = makeString( (str + measured) );
              ssnS = makeString( rs.getString("stssn") );

              schoolS = makeString( rs.getString( "stschool" ) );
              schoolS = spedMisc.schoolInits( schoolS );

              raceS = makeString( rs.getString( 6 ) );
			  // Unknown race codes become an empty string.
			  raceS = makeString(transValue(race, raceS));
              sexS = makeString( rs.getString( 7 ) );
              gradeS = makeString( rs.getString( 8 ) );
			  // Age comes from the birthdate column compared with todayC, which was set once in
			  // the constructor.
			  ageS = ""+ spedMisc.calcAge( rs.getDate( 9 ), todayC );
			  DOBS = makeString( rs.getString( "stbirthdate" ) );

			  refNumS = makeString( rs.getString("sbrefernum") );
			  refPosS = makeString( rs.getString("sbrefbypos") );
			  refNameS = makeString( rs.getString("sbrefbyname") );
			  refR1 = makeString( rs.getString("sbrefreas1") );
              refR2 = makeString( rs.getString("sbrefreas2") );
              refR3 = makeString( rs.getString("sbrefreas3") );

			String temp = "";
              // district 009 maps the school initials to its own school names
              if( districtS.equals("009") ){
                // Initials shorter than three characters skip the lookup and are shown unchanged.
                if(schoolS.length() >= 3){
                  temp = schoolS.substring( 0, 3 ).trim();

                  try{
                  if ( !temp.equals("") && temp != null ) {
                  // Without a matching key, temp stays as the trimmed three-character prefix
                  // rather than the full initials.
                  if( CaddoSchool.containsKey(temp) ){
                    temp = CaddoSchool.get(temp).toString().trim();
                     }//if

                    else {System.out.println("doesn't contain school");}
                  }//if

                }//try

                     catch(Exception e){
                      e.printStackTrace();
                  }//catch

                }//if
            else{temp = schoolS;}
            }//if
            else{temp = schoolS;}


            Vector          rowV      = new Vector( 1, 1 );
              rowV.addElement( nameS );
              rowV.addElement( ssnS );
              rowV.addElement( temp );
              rowV.addElement( raceS );
              rowV.addElement( sexS );
              rowV.addElement( gradeS );
              rowV.addElement( ageS );
              rowV.addElement( DOBS );
              rowV.addElement( refNumS );
              rowV.addElement( refPosS );
              rowV.addElement( refNameS );
              rowV.addElement( refR1 );
              rowV.addElement( refR2 );
              rowV.addElement( refR3 );
              rowV.addElement( totalS );

              dataV.addElement( rowV );

            } while ( rs.next() );

            // Drops any earlier report window before a new one is created.
            if ( selectFrame != null )
            {
              selectFrame.dispose();
              selectFrame = null;
            }

            selectFrame = new JFrame();
            selectFrame.addWindowListener( new WindowAdapter()
                                           {
                                            public void windowClosing( WindowEvent we )
                                            {
                                              selectFrame.dispose();
                                            }
                                           }
                                         );

            String          districtYear = "District: " + districtS + "  Year: " + year;


    // Reached only when the query returned at least one row; an empty result opens no window and
    // shows no message.
    spedMisc.buildSPEDTable( selectFrame, "SBLC REPORT",  "seSblcReport", districtYear,
		                     parent, dataV, headerV, tipsV, widths, colors, "", "",
   	                         false, false);
          }
        }
        if ( rs != null )
          rs.close();
      }
      catch( SQLException se )
      {
        String message = "SBLC TABLE SQL Exception: " + se.getMessage();

        JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
      }
     }

  /**
   * Joins columns start through end of the current row of rs, each nonblank value trimmed and
   * followed by one space. The result is then cut to len, or padded with spaces up to len. A
   * negative len leaves the text unchanged, because neither branch alters it.
   */
  private String fixedLenRptStr( int start, int end, int len )
  {
    String stfixed   = "";

    try
    {
      for ( int i = start; i <= end; i++  )
      {
        String st = makeString( rs.getString( i ) );

        if ( !st.equals("") )
          st = st.trim() + " ";

        stfixed  += st;
      }

      int stfixedLen = stfixed.length();

      if ( stfixedLen == len )
      {
        return stfixed;
      }
      else
      {
        if ( stfixedLen > len && len >= 0 )
        {
          stfixed = stfixed.substring(0,len);
        }
        else
        {
          // Adds len - stfixedLen spaces; for example, len 18 with 7 characters gives 11.
          for ( int i = 0; i <= len - ( stfixedLen + 1 );  i++){
            stfixed  += " ";}
        }
      }
    }
    catch( SQLException se )
    {
      String message = "SQL Exception: " + se.getMessage();

      JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE );
    }

    return stfixed;

  }

  /**
   * Linear search on column 0 that returns the first match's column 1, or an empty string when
   * nothing matches.
   */
  private String transValue( String[][] arrayName, String value )
  {
    int len = arrayName.length;

    for( int i = 0; i < len; i++ )
    {
      if ( arrayName[i][0].equals(value) == true )
        return arrayName[i][1];
     }

    return "";
  }

  private void translateCodes()
  {
    String        masterfile = "Manual.txt";
    String        stateMan   = "Manual.txt";

    // Both file names point to the same Manual.txt, from which the TransRace table is read.
    Translate     transLoad  = new Translate( masterfile, stateMan );


    race    = new String[ transLoad.getTableSize( "TransRace" ) ][2];


    // The array allocated on the line above is replaced by the one returned here.
    race    = transLoad.getArray( "TransRace" );

}

  /**
   * Turns null into an empty string and trims everything else, so callers can compare with ""
   * without null checks.
   */
  private String makeString( String temp )
  {
    if ( temp == null )
      temp = "";
    else
      temp = temp.trim();

    return temp;
  }

}
