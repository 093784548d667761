/*
 * Holds the working state for one grade-book session: district, school, year, teacher, selected
 * section and marking period, plus the curriculum unit, topic and objective. It splits bracketed
 * selection strings into their component codes and looks up names, the database date and time,
 * unit descriptions and term lock flags through one DataLink built from the Master. Some calls
 * depend on earlier setters. District, school, year and section must be set before getLockedTerms.
 * setTermLocked then reads the flags that getLockedTerms loaded, using the current marking period.
 * setIsBothTerms must come before setMarkingPeriod, and setPDF and setYear before setUnit.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import pams.Master;
import pams.communications.cmSchoolMessenger;
import pams.misc.DataLink;

public class grContext {

    /**
     * These flags are static, so every instance shares them; each constructor call overwrites
     * them, and the most recently built context decides what debug prints.
     */
    private  static boolean 
        STATEMENT_DBG 	= true,
        EXCEPTION_DBG 	= true,
        STANDARD_DBG 	= true;

    // for debugging
    static final int STANDARD 	= 0,
        STATEMENT 	= 1,
        EXCEPTION 	= 2;

    /**
     * Passed to the DataLink at construction; getMaster hands it back unchanged.
     */
    private Master master;
    /**
     * Created once per context and used for every query in this class: date, time, unit
     * description, lock flags, district and school names.
     */
    private DataLink dLink;

    /**
     * Package-visible, so other classes in pams.grades can read or write these directly and skip
     * the trimming and truncation the setters apply.
     */
    String
            district, school, 
            vocdistrict, vocschool,
            year,
            marking_period, section, permit, login,
            schoolName,
            teacherID,
            teacherName,
            recType, recPeriod, semester, GPNY,
            classPeriod, roomNumber,
            courseName,
            marking_period_Name,
            originalSection,
            gradeLevel,
            principalName, schoolPhone, expandedSchoolPhone,
            tmpString;

    /**
     * One slot per marking-period date, read 1-based through getMarkingPeriodDate;
     * setMarkingPeriodDate replaces the whole array reference with the one given.
     */
    String[] marking_period_date = { "", "", "", "", "", "" };
    
    boolean
            needUpdate = false,
            doSendMsg = true,
            isLocal = true,
            gbLocked = false;

    /**
     * Public and only stored here; this class never reads it.
     */
    public boolean massRecalc = false;

    private String version = "";
    /**
     * Set and returned as given by setSectionVector and getSectionVector; nothing here inspects
     * its contents.
     */
    public Vector vector;

    /**
     * currdate doubles as a cache: once getCurrentDate fills it, later calls return it without a
     * query. currtime is overwritten on every getCurrentTime call.
     */
    private String
            dateformat = "MM/dd/yyyy",
            currdate = null,
            timeformat = "HH:mm:ss",
            currtime = null;

    /**
     * Both formatters start with the default pattern; every use calls applyPattern first with
     * dateformat or timeformat.
     */
    private SimpleDateFormat
            dateform = new SimpleDateFormat(),
            timeform = new SimpleDateFormat();
    /**
     * Set to the construction time and never reset. Each database fallback in getCurrentDate or
     * getCurrentTime adds 3 seconds to it, so fallback values drift forward from construction time
     * and do not follow the system clock.
     */
    private GregorianCalendar realDate = new GregorianCalendar();
    /**
     * Built with this context. setUserPrefManager can replace it.
     */
    private grUserPrefManager userPrefManager = new grUserPrefManager(this);

    private cmSchoolMessenger messenger;
    
    /**
     * Thirteen lock flags in the column order of the getLockedTerms query: slots 0–7 are
     * relockmp1–8, slots 8–11 are relocke1–4, slot 12 is relockdeny.
     */
    private boolean[] isLocked = { 
        false, false, false, false, false, false, 
        false, false, false, false, false, false, false };

    /**
     * lockedTerm holds the result of the last setTermLocked match. highlite flips on each
     * setHighlight call. isBoth controls the semester remap in setMarkingPeriod.
     */
    private boolean 
            lockedTerm = false,
            highlite = false,
            isBoth = false;

    private String
            pdfFileName = "",
            courseCode = "",
            unitName = "",
            unitDescriptionName = "",
            topicDescriptionName = "",
            gleDescriptionName = "",
            objective = "",
            startDate;

    /**
     * The three flags are written into the shared static fields before the DataLink and messenger
     * are created, so debug output from any instance follows the values passed here.
     */
    public grContext( Master m,
                      boolean STANDARD_DBG,
                      boolean STATEMENT_DBG,
                      boolean EXCEPTION_DBG ) {

        grContext.STANDARD_DBG 	= STANDARD_DBG;
        grContext.STATEMENT_DBG 	= STATEMENT_DBG;
        grContext.EXCEPTION_DBG 	= EXCEPTION_DBG;

        master = m;
        dLink = new DataLink( master );
        messenger = new cmSchoolMessenger();

    } // end CONSTRUCTOR

    public DataLink getDataLink() {

        return dLink;

    } // end getDataLink

    public Master getMaster() {

        return master;

    } // end getMaster

    /* version */
    public void setVersion( String value ) {

        // A null version becomes the empty string, so getVersion never returns null after this
        // call.
        version = ( value != null ? value.trim() : "" );

    } // end setVersion

    public String getVersion() {

        return version;

    } // end getVersion

    /* district */
    public void setDistrict( String value ) {

        // The value passes through StringUtil.truncate with a limit of 6. The vocational district
        // and school use the same limit; year uses 4, room number 3 and grade level 2.
        district = StringUtil.truncate( value, 6 );

    } // end setDistrict

    public String getDistrict() {

        return district;

    } // end getDistrict

    /* school */
    public void setSchool( String value ) {

        school = StringUtil.truncate( value, 6 );

    } // end setSchool

    public String getSchool() {

        return school;

    } // end getSchool

    /* vocational district */
    public void setVocDistrict( String value ) {

        vocdistrict = StringUtil.truncate( value, 6 );

    } // end setVocDistrict

    public String getVocDistrict() {

        // Unlike getDistrict, this never returns null: an unset or null-produced value comes back
        // as the empty string.
        return ( vocdistrict != null ? vocdistrict : "" );

    } // end getVocDistrict

    /* vocational school */
    public void setVocSchool( String value ) {

        vocschool = StringUtil.truncate( value, 6 );

    } // end setVocSchool

    public String getVocSchool() {

        return ( vocschool != null ? vocschool : "" );

    } // end getVocSchool

    /* Highlight */
    public void setHighlight() {

        // Takes no argument and flips the current state, so two calls bring the flag back to where
        // it started.
        highlite = !highlite;

    } // end setHighlight

    public boolean getHighlight() {

        return highlite;

    } // end getHighlight

    /* year */
    public void setYear( String value ) {

        year = StringUtil.truncate( value, 4 );

    } // end setYear

    public String getYear() {

        return year;

    } // end getYear

    /* roomNumber */
    public void setRoomNumber( String value ) {

        roomNumber = StringUtil.truncate( value, 3 );

    } // end setRoomNumber

    public String getRoomNumber() {

        return roomNumber;

    } // end getRoomNumber

    /* gradeLevel */
    public void setGradeLevel( String value ) {

        gradeLevel = StringUtil.truncate( value, 2 );

    } // end setGradeLevel

    public String getGradeLevel() {

        return gradeLevel;

    } // end getGradeLevel

    /* marking_period */
    public void setMarkingPeriod( String value ) { // Example: Semester I [P113]

        // Takes the code between the first "[" and the first "]": "Semester I [P113]" gives
        // "P113". A null value defaults to "P111".
        marking_period = ( value != null
                           ? value.substring( value.indexOf( "[" ) + 1, value.indexOf( "]" ) ).trim()
                           : "P111" );

        // Empty brackets, as in "Term []", also fall back to "P111", so the four single-character
        // substrings below always have four characters to read.
        if ( marking_period.isEmpty() ) { marking_period = "P111"; }

        // The code is read by position. "P113" gives recType "P", recPeriod "1", semester "1" and
        // GPNY "3".
        recType = marking_period.substring( 0, 1 );
        recPeriod = marking_period.substring( 1, 2 );
        semester = marking_period.substring( 2, 3 );
        GPNY = marking_period.substring( 3, 4 );

        // The name is everything before "[", untrimmed: "Semester I [P113]" gives "Semester I "
        // with its trailing space.
        marking_period_Name = ( value != null ? value.substring( 0, value.indexOf( "[" ) ) : "" );

        /* remap the semester when both terms apply */
        if ( isBothTerms() ) {

            // The remap applies only when setIsBothTerms(true) was called before this method. For
            // example, "P424" has semester "2" by position but becomes "3" here. Codes not listed
            // keep their positional semester.
            if ( marking_period.equals( "P111" ) ) { semester = "1"; }
            else if ( marking_period.equals( "P212" ) ) { semester = "2"; }
            else if ( marking_period.equals( "P424" ) ) { semester = "3"; }
            else if ( marking_period.equals( "P525" ) ) { semester = "4"; }
            else if ( marking_period.equals( "E113" ) ) { semester = "1"; }
            else if ( marking_period.equals( "E226" ) ) { semester = "3"; }

        }

    } // end setMarkingPeriod

    public String getMarkingPeriod() {

        return marking_period;

    } // end getMarkingPeriod

    public String getMarkingPeriodName() {

        return marking_period_Name;

    } // end getMarkingPeriodName

    /* marking period date */
    public void setMarkingPeriodDate( String[] value ) { if ( value != null ) { marking_period_date = value; } } // end setMarkingPeriodDate 

    /**
     * The argument is a 1-based position as text: "1" returns marking_period_date[0] and "6"
     * returns slot 5 of the default array.
     */
    public String getMarkingPeriodDate( String value ) {

        int v = 0;

        try { v = Integer.parseInt( value ); } catch( Exception e ) { }
        return marking_period_date[ v - 1 ];

    } // end getMarkingPeriodDate

    public String getRecType() {

        return recType;

    } // end getRecType

    public String getRecPeriod() {

        return recPeriod;

    } // end getRecPeriod

    public String getSemester() {

        return semester;

    } // end getSemester

    public String getGPNY() {

        return GPNY;

    } // end getGPNY

    public void setIsBothTerms( boolean value ) {

        isBoth = value;

    } // end setIsBothTerms

    public boolean isBothTerms() {

        return isBoth;

    } // end isBothTerms

    /* section */
    public void setSection( String value ) {

        // remove "[]" from current section
        originalSection = ( value != null
                            ? value.trim()
                            : "" );

        // The section number is the text between the brackets, trimmed. A null value gives "", and
        // then classPeriod and courseName are "" too.
        section = ( value != null
                    ? value.substring( value.indexOf( "[" ) + 1, value.indexOf( "]" ) ).trim()
                    : "" );

        // The first two characters hold the class period. "3 Algebra [0412]" gives section "0412"
        // and class period "3" once "3 " is trimmed.
        classPeriod = ( ( value != null & section.length() > 0 )
                        ? value.substring( 0, 2 ).trim()
                        : "" );

        // The course name runs from character 2 up to "[". In the same example, "Algebra " trims
        // to "Algebra". Empty brackets make section "" and leave both fields empty.
        courseName = ( ( value != null & section.length() > 0 )
                       ? value.substring( 2, value.indexOf( "[" ) ).trim()
                       : "" );
    } // end setSection

    public String getSection() {

        return section;

    } // end getSection

    public String getOriginalSection() {

        return originalSection;

    } // end getOriginalSection

    public String getClassPeriod() {

        return classPeriod;

    } // end getClassPeriod

    public String getClassPeriodName() {

        // "1st Period" is the answer for a null period, a non-numeric period, or any number
        // outside 1–8. For example, "3" gives "3rd Period" and "12" gives "1st Period".
        String value = "1st Period";

        try {

            if ( classPeriod != null ) {

                int p = Integer.parseInt( classPeriod );

                switch( p ) {

                case 1: value = "1st Period"; break;
                case 2: value = "2nd Period"; break;
                case 3: value = "3rd Period"; break;
                case 4: value = "4th Period"; break;
                case 5: value = "5th Period"; break;
                case 6: value = "6th Period"; break;
                case 7: value = "7th Period"; break;
                case 8: value = "8th Period"; break;
                default: break;

                } // end switch for int
            } // end setting value
        } catch ( NumberFormatException nfe ) { }

        return value;

    } // end getClassPeriodName

    public String getCourseName() {

        return courseName;

    } // end getCourseName

    /* permit */
    public void setPermit( String value ) {

        // A null permit becomes "RW". Otherwise the value is trimmed and stored as is.
        permit = ( value != null ? value.trim() : "RW" );

    } // end setPermit

    public String getPermit() {

        return permit;

    } // end getPermit

    /* login */
    public String getLogin() {

        // The null check covers a context where setLogin was never called, so getUser always has
        // some text for the login.
        return ( this.login != null ? this.login : "NOLOGIN" );

    } // end getLogin

    public void setLogin( String value ) {

        this.login = ( value != null ? value.trim() : "NOLOGIN" );

    } // end setLogin

    /* school phone */
    public void setSchoolPhone( String value ) {

        // Keeps the raw trimmed digits first, because the expanded form below is built from them
        // before the hyphen is added.
        schoolPhone = ( value != null ? value.trim() : "" );
        expandedSchoolPhone = "";

        // Puts a space after every character: "5551234" becomes "5 5 5 1 2 3 4 ", trailing space
        // included.
        for ( int i = 0; i < schoolPhone.length(); i++ ) {

            expandedSchoolPhone += schoolPhone.charAt( i ) + " ";

        }
        // Values of 7 or more characters get a hyphen after the third: "5551234" becomes
        // "555-1234" and "2125551234" becomes "212-5551234". Shorter values are stored unchanged.
        schoolPhone = ( schoolPhone.length() >= 7
                        ? schoolPhone.substring( 0, 3 ) + "-" + schoolPhone.substring( 3, schoolPhone.length() )
                        : schoolPhone );

    } // end setSchoolPhone

    public String getSchoolPhone() {

        return schoolPhone;

    } // end getSchoolPhone

    public String getExpandedSchoolPhone() {

        return expandedSchoolPhone;

    }  //end getExpandedSchoolPhone

    /* principal name */
    public void setPrincipalName( String value ) {

        principalName = ( value != null ? value.trim() : "" );

    } // end setPrincipalName

    public String getPrincipalName() {

        return principalName;

    } // end getPrincipalName

    /* teacher name */
    public void setTeacherName( String value ) {

        // The name is upper-cased before trimming. null becomes "".
        teacherName = ( value != null ? value.toUpperCase().trim() : "" );

    } // end setTeacherName

    public String getTeacherName() {

        return teacherName;

    } // end getTeacherName

    /* teacher id */
    public void setTeacherID( String value ) {

        teacherID = ( value != null ? value.trim() : "" );

    } // end setTeacherID

    public String getTeacherID() {

        return teacherID;

    } // end getTeacherID

    /** section vector */
    public void setSectionVector( Vector value ) {

        this.vector = value;

    } // end setSectionVector

    public Vector getSectionVector() {

        return this.vector;

    } // end getSectionVector

    /** User preference manager */
    public void setUserPrefManager( grUserPrefManager prefManager ) {

        userPrefManager = prefManager;

    } // end setUserPrefManager 

    public grUserPrefManager getUserPrefManager() {

        return userPrefManager;

    } // end getUserPrefManager

    /* start date */
    public void setStartDate( String value ) {

        // A null start date is replaced right away by getCurrentDate, which may query the database
        // or fill the date cache.
        startDate = value != null ? value : getCurrentDate();

    } // end setStartDate

    public String getStartDate() {

        // Covers a context where setStartDate was never called: the current date is returned but
        // not stored in startDate.
        return startDate != null ? startDate : getCurrentDate();

    } // end getStartDate

    // gets the current date from the database 
    public String getCurrentDate() {

        // The first successful call fixes the date for the rest of this context's life, so a
        // session that runs past midnight keeps the earlier date.
        if ( currdate != null ) { return currdate; }

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Date date = null;

        try {

            // The column is read by the label "date" below, so that label must match what the
            // database reports for CURRENT_DATE.
            pstmt = dLink.prepareStatement( "SELECT CURRENT_DATE", false );
            rs = pstmt.executeQuery();

            // When there are several rows, the last one is used. With no row, the fallback path
            // below formats realDate instead.
            if ( rs.last() ) { // use the last row returned

                date = rs.getDate( "date" );
                dateform.applyPattern( dateformat );
                currdate = dateform.format( date );

            } else {

                // A database failure or an empty result advances realDate by 3 seconds and formats
                // it as MM/dd/yyyy. That value is then cached like a database date.
                realDate.add( Calendar.SECOND, 3 );
                dateform.applyPattern( dateformat );
                currdate = dateform.format( realDate.getTime() );

            }

        } catch ( Exception e ) {

            realDate.add( Calendar.SECOND, 3 );
            dateform.applyPattern( dateformat );
            currdate = dateform.format( realDate.getTime() );

        } finally {

            if ( rs != null ) { try { rs.close(); rs = null; } catch ( Exception ignore ) { } }
            if ( pstmt != null ) { try { pstmt.close(); pstmt = null; } catch ( Exception ignore ) { } }

        }

        return currdate;

    } // end getCurrentDate

    // get the current time from the dback
    public String getCurrentTime() {

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {

            // The alias TIME is read back by the label "time", and that lookup only succeeds if
            // the result set's label matching ignores case.
            pstmt = dLink.prepareStatement( "SELECT CURRENT_TIME AS TIME", false );
            rs = pstmt.executeQuery();

            if ( rs.last() ) { // use the last row returned

                String time = rs.getString( "time" );
                // The database text is used as returned, apart from trimming, so its form follows
                // the database's time output rather than timeformat. A null value gives
                // "00:00:00".
                currtime = ( time != null ? time.trim() : "00:00:00" );

            } else {

                // This fallback advances the same realDate used by getCurrentDate, so fallbacks in
                // either method move both clocks forward.
                realDate.add( Calendar.SECOND, 3 );
                timeform.applyPattern( timeformat );
                currtime = timeform.format( realDate.getTime() );

            }

        } catch ( Exception e ) {

            realDate.add( Calendar.SECOND, 3 );
            timeform.applyPattern( timeformat );
            currtime = timeform.format( realDate.getTime() );

        } finally {

            if ( rs != null ) { try { rs.close(); rs = null; } catch ( Exception ignore ) { } }
            if ( pstmt != null ) { try { pstmt.close(); pstmt = null; } catch ( Exception ignore ) { } }

        }

        return currtime;

    } // end getCurrentTime

    /* login, system user and current time combined */
    public String getUser() { 
        
        // Builds a tag such as "(JG)NOLOGIN-<os user>-13:45:10". Each call runs a new time query
        // through getCurrentTime.
        return "(JG)" + getLogin() + "-" + System.getProperty("user.name" ) + "-" + getCurrentTime();
    }

    public String getUserIP() {

        String Address = "";

        // InetAddress.toString gives "hostname/address". Any failure leaves the empty string.
        try { Address = InetAddress.getLocalHost().toString(); }
        catch (Exception e) { }
        return Address;

    } // end getUserIP

    public void createMessage ( String sidno,
                                String code,
                                String message ) {

        // District, school and year come from this context and the arena is fixed to "GR", so
        // those three setters must run before a message is created.
        messenger.setSingleMessage( getDistrict(), getSchool(), getYear(), sidno, "GR", code, message );

    } // end createMessage

    public String getCoreMessage( String arena, String code ) {

        return messenger.getCoreMesssage( getDistrict(), getSchool(), arena, code );

    } // end getCoreMessage

    public String removeAbbreviation( String value ) {

        return messenger.removeAbbreviation( value );

    } // end removeAbbreviation

    /* PDF */
    public void setPDF( String value ) {

        pdfFileName = ( value != null ? value.trim() : "" );

    } // end setPDF

    public String getPDF() {

        return pdfFileName;

    } // end getPDF

    /* course code*/
    public void setCourseCode( String value ) {

        courseCode = ( value != null ? value.trim() : "" );

    } // end setCourseCode

    public String getCourseCode() {

        return courseCode;

    } // end getCourseCode

    /* unit description */
    public void setUnitDescription( String value ) {

        unitDescriptionName = ( value != null ? value.trim() : "" );

    } // end setUnitDescription

    public String getUnitDescription() {

        return unitDescriptionName;

    } // end getUnitDescription

    /* unit */
    public void setUnit( String value ) {

        // The unit must be set after setPDF and setYear, because the query below reads both
        // through their getters.
        unitName = ( value != null ? value.trim() : "" );
        // Unit "0" gets a fixed description. Every other unit starts with "", and either value
        // stays if the query finds no row.
        unitDescriptionName = ( unitName.equals( "0" ) ? "Unit 0:  District Specific Unit" : "" );

        try {

            // DESC order puts the newest publication year at or before the derived year first.
            // rs.first() then picks that row's description. This call replaces anything
            // setUnitDescription stored earlier.
            PreparedStatement pstmt = dLink.prepareStatement( "SELECT DISTINCT CCPUBYEAR, CCUNITDESC"
                                                              + " FROM CCMANUAL"
                                                              + " WHERE CCPUBYEAR <= ?"
                                                              + " AND CCFILE = ?"
                                                              + " AND CCUNIT = ?"
                                                              + " ORDER BY CCPUBYEAR DESC", false );

            // The publication year is derived from the school year by getPublishYear, for example
            // "1920" gives 2019.
            pstmt.setInt( 1, getPublishYear( getYear() ) );
            pstmt.setString( 2, getPDF() );
            pstmt.setString( 3, getUnit() );

            ResultSet rs = pstmt.executeQuery();

            // If the query matches no row, the description preset above stays. An SQLException
            // prints its trace and also leaves the preset in place.
            if ( rs.first() ) { unitDescriptionName = rs.getString( "CCUNITDESC" ); }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;

        } catch ( SQLException e ) { e.printStackTrace(); }

    } // end setUnit

    private int getPublishYear( String schoolYear ) {

        int pubYear = 0;

        // Prefixes "20" to the first two characters of the year: "1920" becomes "2019" and parses
        // to 2019. Non-numeric leading characters leave 0.
        try { pubYear = Integer.parseInt( "20" + schoolYear.substring( 0, 2 ) ); } catch ( NumberFormatException nfe ) { }
        return pubYear;

    } // end getPublishYear

    public String getUnit() {

        return unitName;

    } // end getUnit

    /* topic */
    public void setTopic( String value ) {

        topicDescriptionName = ( value != null ? value.trim() : "" );

    } // end setTopic

    public String getTopic() {

        return topicDescriptionName;

    } // end getTopic

    /* GLE */
    public void setGLE( String value ) {

        gleDescriptionName = ( value != null ? value.trim() : "" );

    } // end setGLE

    public String getGLE() {

        return gleDescriptionName;

    } // end getGLE

    /* objective */
    public void setObjective( String value ) {

        objective = ( value != null ? value.trim() : "" );

    } // end setObjective

    public String getObjective() {

        return objective;

    } // end getObjective

    /* debug */
    static void debug( String msg, int code ) { 

        // Codes 0, 1 and 2 match the STANDARD, STATEMENT and EXCEPTION constants. Any other code
        // prints nothing.
        switch( code ) {

        case 0: if ( STANDARD_DBG ) { System.out.println( msg ); } break;
        case 1: if ( STATEMENT_DBG ) { System.out.println( msg ); } break;
        case 2: if ( EXCEPTION_DBG ) { System.out.println( msg ); } break;        

        } // end selecting debug code

    } // end debug
 
    public void setTmpString( String value ) {

        tmpString = ( value != null ? value.trim() : "" );

    } // end setTmpString

    public String getTmpString() {

        return ( tmpString != null ? tmpString : "" );

    } // end getTmpString
    
    /* Term locked */
    public boolean isTermLocked() {

        return lockedTerm;

    } // end isTermLocked

    public void setTermLocked( int index ) {        

        // index names the marking-period layout. Each branch maps the current marking-period code
        // to a slot filled by getLockedTerms, so that method must run first. A code that no branch
        // lists leaves lockedTerm at its previous value.
        if ( index == 6 ) { // six marking periods
            
            // With six periods, P111–P626 use slots 0–5. The two exams E113 and E226 use the exam
            // slots 8 and 9, not 6 and 7.
            if ( getMarkingPeriod().equals( "P111" ) ) { lockedTerm = isLocked[ 0 ]; }
            else if ( getMarkingPeriod().equals( "P212" ) ) { lockedTerm = isLocked[ 1 ]; }
            else if ( getMarkingPeriod().equals( "P313" ) ) { lockedTerm = isLocked[ 2 ]; }
            else if ( getMarkingPeriod().equals( "P424" ) ) { lockedTerm = isLocked[ 3 ]; }
            else if ( getMarkingPeriod().equals( "P525" ) ) { lockedTerm = isLocked[ 4 ]; }
            else if ( getMarkingPeriod().equals( "P626" ) ) { lockedTerm = isLocked[ 5 ]; }
            else if ( getMarkingPeriod().equals( "E113" ) ) { lockedTerm = isLocked[ 8 ]; }
            else if ( getMarkingPeriod().equals( "E226" ) ) { lockedTerm = isLocked[ 9 ]; }
            
        } else if ( index == 9 ) { // four marking periods
            
            // The four-period layout packs its periods into slots 0–3: "P424" reads slot 2
            // (relockmp3), though its code starts with 4.
            if ( getMarkingPeriod().equals( "P111" ) ) { lockedTerm = isLocked[ 0 ]; }
            else if ( getMarkingPeriod().equals( "P212" ) ) { lockedTerm = isLocked[ 1 ]; }
            else if ( getMarkingPeriod().equals( "P424" ) ) { lockedTerm = isLocked[ 2 ]; }
            else if ( getMarkingPeriod().equals( "P525" ) ) { lockedTerm = isLocked[ 3 ]; }
            else if ( getMarkingPeriod().equals( "E113" ) ) { lockedTerm = isLocked[ 8 ]; }
            else if ( getMarkingPeriod().equals( "E226" ) ) { lockedTerm = isLocked[ 9 ]; }
            
        } else if ( index == 4 ) { // four periods, four exams

            // Four periods and four exams: P111–P444 use slots 0–3 and E111–E444 use slots 8–11.
            if ( getMarkingPeriod().equals( "P111" ) ) { lockedTerm = isLocked[ 0 ]; }
            else if ( getMarkingPeriod().equals( "P222" ) ) { lockedTerm = isLocked[ 1 ]; }
            else if ( getMarkingPeriod().equals( "P333" ) ) { lockedTerm = isLocked[ 2 ]; }
            else if ( getMarkingPeriod().equals( "P444" ) ) { lockedTerm = isLocked[ 3 ]; }
            else if ( getMarkingPeriod().equals( "E111" ) ) { lockedTerm = isLocked[ 8 ]; }
            else if ( getMarkingPeriod().equals( "E222" ) ) { lockedTerm = isLocked[ 9 ]; }
            else if ( getMarkingPeriod().equals( "E333" ) ) { lockedTerm = isLocked[ 10 ]; }
            else if ( getMarkingPeriod().equals( "E444" ) ) { lockedTerm = isLocked[ 11 ]; }
            
        } else if ( index == 8 ) { // eight periods, four exams

            // Eight periods fill slots 0–7 and the four exams use slots 8–11. Slot 12 (relockdeny)
            // is loaded but never read by setTermLocked.
            if ( getMarkingPeriod().equals( "P111" ) ) { lockedTerm = isLocked[ 0 ]; }
            else if ( getMarkingPeriod().equals( "P212" ) ) { lockedTerm = isLocked[ 1 ]; } 
            else if ( getMarkingPeriod().equals( "P323" ) ) { lockedTerm = isLocked[ 2 ]; }
            else if ( getMarkingPeriod().equals( "P424" ) ) { lockedTerm = isLocked[ 3 ]; }
            else if ( getMarkingPeriod().equals( "P535" ) ) { lockedTerm = isLocked[ 4 ]; }
            else if ( getMarkingPeriod().equals( "P636" ) ) { lockedTerm = isLocked[ 5 ]; }
            else if ( getMarkingPeriod().equals( "P747" ) ) { lockedTerm = isLocked[ 6 ]; }
            else if ( getMarkingPeriod().equals( "P848" ) ) { lockedTerm = isLocked[ 7 ]; }
            else if ( getMarkingPeriod().equals( "E111" ) ) { lockedTerm = isLocked[ 8 ]; }
            else if ( getMarkingPeriod().equals( "E222" ) ) { lockedTerm = isLocked[ 9 ]; }
            else if ( getMarkingPeriod().equals( "E333" ) ) { lockedTerm = isLocked[ 10 ]; }
            else if ( getMarkingPeriod().equals( "E444" ) ) { lockedTerm = isLocked[ 11 ]; }

        } // end locked terms

    } // end setTermLocked

    public void getLockedTerms( ) {
        
        // All flags are cleared first, so a section with no RESOURCE row reads as fully unlocked
        // and no flag carries over from the previous section.
        for ( int i = 0; i < isLocked.length; i++ ) { isLocked[ i ] = false; }

        try {

            // The thirteen selected columns are in the same order as the isLocked slots, so column
            // t+1 fills slot t.
            PreparedStatement pstmt = dLink.prepareStatement( "SELECT relockmp1,"
                                                              + "relockmp2,"
                                                              + "relockmp3,"
                                                              + "relockmp4,"
                                                              + "relockmp5,"
                                                              + "relockmp6,"
                                                              + "relockmp7,"
                                                              + "relockmp8,"
                                                              + "relocke1,"
                                                              + "relocke2,"
                                                              + "relocke3,"
                                                              + "relocke4,"
                                                              + "relockdeny "
                                                              + " FROM RESOURCE"
                                                              + " WHERE redistrict = ?"
                                                              + " AND reschool = ?"
                                                              + " AND reyear = ?"
                                                              + " AND resection = ?", false );

            pstmt.setString( 1, getDistrict() );
            pstmt.setString( 2, getSchool() );
            pstmt.setString( 3, getYear() );
            pstmt.setString( 4, getSection() );

            // Unlike the other queries here, this one prints its statement to standard output
            // without going through debug.
            System.out.println( pstmt.toString() );

            ResultSet termRs = pstmt.executeQuery();

            // When the key matches several rows, only the last row's flags are used.
            if ( termRs.last() ) {

                // For example, t = 8 reads column 9, relocke1, into the first exam slot.
                for ( int t = 0; t < isLocked.length; t++ ) { isLocked[ t ] = termRs.getBoolean( t + 1 ); }

            }

            termRs.close(); termRs = null;
            pstmt.close(); pstmt = null;

        } catch ( SQLException ex ) { ex.printStackTrace(); }

    } // end getLockedTerms

    public String getDistrictName( ) {

        String value = "";

        try {

            PreparedStatement pstmt = dLink.prepareStatement( "SELECT SYDISTRICTNAME"
                                                              + " FROM SYSFILE"
                                                              + " WHERE SYDISTRICT = ?"
                                                              + " AND SYYEAR = ?", false );

            pstmt.setString( 1, getDistrict() );
            pstmt.setString( 2, getYear() );
            
            ResultSet rs = pstmt.executeQuery();
            
            // Each row overwrites value, so with several matches the last row wins and with none
            // value stays "".
            while ( rs.next() ){ value = rs.getString( 1 ); }

            rs.close(); rs = null;
            pstmt.close(); pstmt = null;

        } catch ( SQLException e ) { e.printStackTrace(); }

        // A null column value becomes "". Otherwise the name is upper-cased and trimmed.
        return value = ( value != null ? value.toUpperCase().trim() : "" );

    } // end getDistrictName

   	public String getSchoolName() {

        String value = "";

        try {

            PreparedStatement pstmt = dLink.prepareStatement( "SELECT SPNAME"
                                                              + " FROM SPONSOR"
                                                              + " WHERE SPDISTRICT = ?"
                                                              + " AND SPSCHOOL = ?"
                                                              + " AND SPYEAR = ?", false );

            pstmt.setString( 1, getDistrict() );
            pstmt.setString( 2, getSchool() );
            pstmt.setString( 3, getYear() );
            
            // Unlike getLockedTerms, this routes the statement through debug, so it prints only
            // when the statement flag is on. An SQLException message goes through the exception
            // flag the same way.
            debug( pstmt.toString(), STATEMENT );
            
            ResultSet rs = pstmt.executeQuery();
            
            // As in getDistrictName, the last matching SPONSOR row decides the name, and a null
            // column becomes "" on return.
            while ( rs.next() ){ value = rs.getString( 1 ); }

            rs.close(); rs = null;
            pstmt.close(); pstmt = null;

        } catch ( SQLException e ) { debug( e.getMessage(), EXCEPTION ); }

        return value = ( value != null ? value.toUpperCase().trim() : "" );

    } // end getSchoolName

}
