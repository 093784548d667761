package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scGetSemDatesSchedTypeByGd;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;

public class hePostVisionScreening extends JFrame
{
    private String SOURCE;
    private String TEACH;
    private String SEMESTER;
    private String YEAR;
    private String SCHOOL;
    private String  DISTRICT,
                    ORDERBY,
                    SCHOOLNAME,
                    TYPEORDER,
                    NURSES,
                    sGradeF,
                    sGradeT,
                    sType,
                    sPeriod,
                    PostDate,
                    PostHearingDate;
    private int nQType;
    private Date    SCREENINGDATE,
                    HEARINGSCREENINGDATE;
    private SimpleDateFormat    displayDate,
                                dataBaseDate;
    private Vector vSIDNO;

    private boolean letters;

    private JTextField setupDateJTF;

    private PAMSComboBox HomeRoomOrPeriodPCB;
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtPCB;
    private PAMSComboBox schoolPCB;
    private PAMSComboBox TeachersOrCoursesPCB;
    private PAMSComboBox
            pcbNurses,
            pcbGradeFrom,
            pcbGradeTo;

    private JCheckBox lettersJCB;
    private JCheckBox finanJCB;
    private Master master;
    private PCLDataLink dLink;
    private ResultSet rs;
    public discUtil du;

    
    private boolean LETTERS;
    private boolean FINANCE;

    /**
     * Wraps a long SQL string for printing: each time i is a multiple of 40 it breaks after the
     * next comma at or past lastStop+40, else before the next WHERE, AND or ")". The first break
     * searches from i instead, since lastStop is still 0.
     */
    private String CutQuery( String Query )
    {
        System.out.println( SOURCE + ".CutQuery");
        String msg = "";
        int lastStop = 0;
        int temp = 0;
        int Wtemp = 0;
        int Atemp = 0;
        int Ptemp = 0;
        
        for( int i=1; i<Query.length(); i++ )
        {//start for
            if( i%40==0)
            {
                if( msg.length() < 5) {
                    temp = Query.indexOf(",",i);
                    temp++;
                } else {
                    temp = Query.indexOf(",",lastStop+40);
                    temp++;
                }

                // indexOf returns -1 when no comma is found, so temp becomes 0 after the increment
                // and this test fails; a comma at index 0 also gives 1 and is skipped.
                if( temp > 1 )
                {
                    msg = msg + Query.substring( lastStop, temp );
                    lastStop = temp;
                    msg = msg + "\n";
                }
                else
                {
                    Wtemp = Query.indexOf("WHERE",lastStop+40);
                    Atemp = Query.indexOf("AND",lastStop+40);
                    Ptemp = Query.indexOf(")",lastStop+40);

                    // A break point is taken only past index 1; when none of the three markers is
                    // found the text is left to the final append.
                    if( Wtemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Wtemp);
                        lastStop = Wtemp;
                        msg = msg + "\n";
                    }
                    else if( Atemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Atemp);
                        lastStop = Atemp;
                        msg = msg + "\n";
                    }
                    else if( Ptemp > 1 )
                    {
                        msg = msg + Query.substring(lastStop,Ptemp);
                        lastStop = Ptemp;
                        msg = msg + "\n";
                    }
                }
            }//end if
        }//end for

        // Whatever is left after the last break, or the whole query if none was taken, is appended
        // unwrapped.
        msg = msg + Query.substring( lastStop );
        return msg;
    }//end CutQuery

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. Null passes through
     * unchanged, and concatenation then puts the word null in the query.
     */
    private String sqlText( String value )
    {
        return (value != null)
                ? value.replace( "'", "''" )
                : value;
    }

    /**
     * Null becomes an empty string; anything else is trimmed.
     */
    private String makeString( String temp )
    {
        temp = (temp != null)
                ? temp.trim()
                : "";
        return temp;
    }


    private void execQuery( String query )
    {
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( query, true );
            if( rs == null )
                System.out.println("Table not found. QUERY = " + query );
                // Nothing is returned here; callers read the shared rs field, which is left on the
                // first row when students exist.
                if( rs.first() )
                {//do the people exist
                    return;
                }
                else
                {//they dont
                    String error = "No students found!";
                    showWarningDlg( error );
                    // With no students the warning is shown and the screen is rebuilt through
                    // buildThis(true).
                    buildThis( true );
                    return;
                }//end if
        }//end try
        catch( SQLException ex )
        {
            String message = "SQL Exception - Executing Query: " + ex;
            System.out.println("In Exec Query: " + message );
            System.out.println("QUERY FOR ABOVE ERROR IS " + query );
        }//end catch
    }//end execQuery

    private void execMedicaidQuery( String query )
    {
        System.out.println(SOURCE + ".execMedicaidQuery");
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( query, true );
            if( rs == null )
                System.out.println("Table not found. QUERY = " + query );
                if( rs.first() )
                {//do the people exist
                    return;
                }
                else
                {//they dont
                    String error = "No students found!";
                    System.out.println("IN EXEC MEDICAID QUERY and NONE FOUND!!");
                    System.out.println("QUERY FOR ABOVE IS");
                }//end if
        }//end try
        catch( SQLException ex )
        {
            String message = "SQL Exception - Executing Query: " + ex;
            System.out.println("In Exec Query: " + message );
            System.out.println("QUERY FOR ABOVE ERROR IS " + query );
        }//end catch
    }//end execMedicaidQuery

    /**
     * Copies every selection from the form into fields that buildSIDNO reads, so it has to run
     * first.
     */
    private void grabVars()
    {
        System.out.println(SOURCE + ".grabVars");
        YEAR = du.noNull( yearPCB.getSelectedItem().toString() );
        DISTRICT = du.noNull( districtPCB.getSelectedItem().toString() );
        SCHOOL = du.noNull( schoolPCB.getSelectedItem().toString() );
        NURSES = du.noNull( pcbNurses.getSelectedItem().toString() );
        sGradeF = du.noNull( pcbGradeFrom.getSelectedItem().toString() );
        sGradeT = du.noNull( pcbGradeTo.getSelectedItem().toString() );
        ORDERBY = du.noNull( HomeRoomOrPeriodPCB.getSelectedItem().toString() );
        PostDate = du.noNull( setupDateJTF.getText().toString() );
        PostHearingDate = du.noNull( setupDateJTF.getText().toString() );
            
        // ORDERBY starting with "PERIOD" takes the period digit from index 7, for example "PERIOD
        // 3" gives sPeriod "03". Only one digit is read, so a two digit period loses its second
        // digit.
        if( du.isStringEq("PERIOD", du.getSubstring( ORDERBY, 0, 6 ), true ) )
        {//post period
            sType = "PERIOD";
            //prefix the period number with a zero
            sPeriod = "0" + du.getSubstring( ORDERBY,7,8 );
        }
        else if( du.isStringEq("HOMEROOM", ORDERBY, true ) )
        {//post homeroom
            sType = "HOMEROOM";
            sPeriod = "00";
        }//end if
        
        // The teacher or course entry is split at the last "/": the part before it goes to
        // TYPEORDER and the part after it to TEACH. Without a "/" the whole entry is TYPEORDER and
        // TEACH is empty.
        int tempInt = TeachersOrCoursesPCB.getSelectedItem().toString().lastIndexOf("/");
        if( tempInt != -1 )
        {
            TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString().substring(0,tempInt);
            TEACH = TeachersOrCoursesPCB.getSelectedItem().toString().substring(tempInt+1);
        }
        else
        {
            TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString();
            TEACH = "";
        }//end if
        letters = lettersJCB.isSelected();

        // The school entry is read as a code token followed by the name words. An empty entry
        // gives code "000" and the name "SCHOOL NAME NOT FOUND".
        StringTokenizer st = new StringTokenizer( SCHOOL );

        if( !st.hasMoreTokens() )
        {
            SCHOOL = "000";
        }
        else if( st.hasMoreTokens() )
        {
            SCHOOL = st.nextToken().trim();
        }//end if

        SCHOOLNAME = "";
        if( !st.hasMoreTokens() )
        {
            SCHOOLNAME = "SCHOOL NAME NOT FOUND";
        }
        else
        {
            do
            {
                // The name tokens are joined with single spaces, so runs of whitespace inside the
                // name collapse to one space.
                SCHOOLNAME = SCHOOLNAME + st.nextToken().trim() + " ";
            }
            while( st.hasMoreTokens() );

            SCHOOLNAME = SCHOOLNAME.trim();
        }//end if

        if( lettersJCB.isSelected() )
        {
            LETTERS = true;
        }
        else
        {
            LETTERS = false;
        }//end if

        if( finanJCB.isSelected() )
        {
            FINANCE = true;
        }
        else
        {
            FINANCE = false;
        }//end if
        
        try
        {
            scGetSemDatesSchedTypeByGd   gsdstbg = new scGetSemDatesSchedTypeByGd();
            HashMap hm = new HashMap();
            try{
            // Any failure while loading term dates is only printed, and processing goes on to
            // parse the date.
            gsdstbg.getTermDatesAndTypeHM  (YEAR, DISTRICT, dLink, hm, true);
            }catch ( Exception e) {
                System.out.println("xyz");
            }
            
            // The text field is parsed with displayDate. On a ParseException HEARINGSCREENINGDATE
            // keeps its previous value.
            HEARINGSCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
        }
        catch( ParseException pe )
        {
            System.out.println("In grabVars of hePostVisionScreening: " + pe);
        }//end try
        
    }//end grabVars

    /**
     * Fills vSIDNO with the IDs of students in the chosen district, year and grade range, sorted
     * by name. School "700" means district wide and adds no school condition.
     */
    private void buildSIDNO()
    {
        System.out.println(SOURCE + ".buildSIDNO");
        // The " 1=1 AND " placeholder is later replaced by the period or homeroom condition. The
        // school branch keeps that exact text at its end, so the replace still matches when a
        // school is chosen.
        String filter = " 1=1 AND ";

        if( !du.isStringEq("700",SCHOOL,true) )
        {//not district wide
            filter = " stschool = '"+sqlText(SCHOOL)+"' "+
                     "AND 1=1 AND ";
        }//end if
        
        nQType = 0;

        vSIDNO.removeAllElements();
        if( du.isStringEq("PERIOD", sType, true ) )
        {//period
                String schoolMod = "AND 2=2 ";
                if( !du.isStringEq("700",SCHOOL,true) )
                {//not district wide
                    schoolMod = "AND scschool = '"+sqlText(SCHOOL)+"' ";
                }//end if
                String periodMod =
                    " stsidno in ((select scsidno from schedprd "+
                                  "WHERE scdistrict = '" + sqlText(DISTRICT) + "' "+
                                  "AND scyear = '" + sqlText(YEAR) + "' "+
                                  "AND sccor = '" + sqlText(TYPEORDER) + "' "+
                                  "AND scgrdprd = '" + sqlText(SEMESTER) +  "' "+
                                  "AND sctea = '" + sqlText(TEACH) + "' "+
                                  "AND scclsprd = '" + sqlText(sPeriod) + "' "+
                                  schoolMod +
                               ")) AND ";

                // nQType records the filter used: 0 none, 1 period, 2 homeroom.
                filter = filter.replace(" 1=1 AND ",periodMod);
                nQType = 1;
        }
        else if( du.isStringEq("HOMEROOM", sType, true ) )
        {//homeroom
            String homeroomMod = "";
            if(!du.isStringEq( "ALL TEACHERS", du.noNull( TYPEORDER ),true ) )
            {//if not all teachers key in a teacher
                homeroomMod = " sthomeroom = '" + sqlText(TYPEORDER) + "' AND ";
            }//end if

            // For "ALL TEACHERS" the placeholder is replaced by nothing, so no homeroom condition
            // is added.
            filter = filter.replace(" 1=1 AND ",homeroomMod);
            nQType = 2;
        }//end if

        // The grade bounds are compared as numbers with to_number. A student is kept when the
        // leave date is null or later than SCREENINGDATE and the entry date is null or earlier
        // than it.
        String sQuery = "SELECT distinct stsidno, stlname, stfname, stmidname from stu0001 "+
                         "WHERE" + filter +
                         " stdistrict = '" + sqlText(DISTRICT) + "' " +
                         "AND styear = '" + sqlText(YEAR) + "' " +
                         "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') " +
                         "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') " +
                         "AND (stold != 'Y' ) " +
                         "AND (stldate is null or stldate > '" + dataBaseDate.format(SCREENINGDATE) + "') " +
                         "AND (stedate is null or stedate < '" + dataBaseDate.format(SCREENINGDATE) + "' )"+
                         " ORDER BY stlname, stfname, stmidname ";
        
        System.out.println(SOURCE + " buildSIDNO query = " + sQuery);
        try
        {
            if( dLink==null ) {
                dLink = new PCLDataLink( Master.getConnection() );
            }
            rs = dLink.executeQuery( sQuery, true );

            // vSIDNO was cleared above, so a query error leaves it empty or holding only the rows
            // read before the failure.
            rs.beforeFirst();
            while( rs.next() )
            {//collect all the sidno numbers
                vSIDNO.addElement( rs.getString( "stsidno" ) );
            }//end while
            rs.close();
        }
        catch(SQLException sqle)
        {
            System.out.println(">>>>> ERROR in hePostVisionScreening.buildsidno and " + sqle);
        }//end catch
    }//end buildSIDNO

    /**
     * Turns a "yyyy-mm-dd..." string into "mm/dd/yyyy", for example "2020-03-15" gives
     * "03/15/2020". Null or input shorter than 10 characters gives an empty string.
     */
    private String fixDate( String date )
    {
        if( date == null ) return "";
        if(date.length() < 10) return "";

        String  year = date.substring(0,4),
                mon = date.substring(5,7),
                day = date.substring(8,10);

        date = mon + "/" + day + "/" + year;

        return date;
    }//end fixDate
}//end class
