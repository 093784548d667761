/*
 * Works out which class periods and courses each student missed, for one district, school and
 * year, by matching the times on each attendance detail row against the bell schedule in force
 * that day; it also runs the student list queries for attendance reports. The constructor loads
 * the term dates and the whole bell table once. Each per-student call then fills shared fields
 * (grading periods, schedule type, semester schedule, the grey box of detail rows), which
 * getSemester, getBellRecord and the period and course helpers read, so those fields are set
 * first. Each detail row goes from date to bell record to semester to an overlap class per period,
 * and the result is a block of comma-joined course lines, a date-by-period table, or counts per
 * period. A nested modal dialog reads, edits and saves one value kept in a per-school text file.
 */
package pams.misc;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Per-student state lives in fields that each public call overwrites, so calls on one instance
 * must not overlap.
 */
public class atUtility {

    /**************** Classes, Constants, Variables **********/
    /* Class Variables. */
    private Master master;
    private String district, school, year;
    /**
     * Filled by readBellSchedule, with columns in the order of its heads array; it stays null if
     * that query fails, and getBellRecord then returns null.
     */
    private ResultSetTableModel bells = null;

    /**
     * Fraction of a span's length that overlap uses as its FULL threshold and in one of its HALF
     * tests.
     */
    private float percent;
    private boolean DEBUG = false;
    private int numPeriods;
    /**
     * Set per student before getSemester runs, because getSemester reads it to choose how grading
     * periods map to semesters.
     */
    private int schedType;
    private String[] schedTypes;    // createSchedTypes( district, school, year ), read once by schedTypeFor()

    private int absences[] =new int[8];
    /**
     * One String[] per grading period; getSemester compares entry 0 and entry 1 with the absence
     * date as its inclusive start and end.
     */
    private Vector gradingPeriods;

    private static final int FULL = 0;
    private static final int HALF = 1;
    private static final int OTHER = 2;
    private static final int NONE = 3;
    /**
     * Least share of a span that still counts as HALF, and below which an intersecting span is
     * OTHER; for a 50-minute period the bound is 50 × 0.26 = 13 minutes.
     */
    private static final float HALF_PERCENT = (float) .26;

    /**
     * The student's whole schedule, read through this field by getCoursesMissed, so it is loaded
     * before the row loop.
     */
    private Vector semSched;
    private Vector currentSched;

    private static final String COMMA = ",";
    /**
     * Current attendance detail row: column 0 date, 1 time out, 2 its code, 3 time in, 4 its code,
     * 5 a further code.
     */
    private Vector attVec;
    private AtPopupGrayBox myGrayBox;
    /**
     * Date range handed to each grey box, set once by initDates.
     */
    private String startDate, endDate;
    private String REC_PROC = "Records Processed:";
    /**
     * Line break placed after each output record and in error text.
     */
    private String EL = "\n";
    private DataLink dlink;

    /**
     * Constructor:
     */
    public atUtility( Master master_, String distr_, String schl_, String year_ ) {
        master = master_;
        // DataLink is built from master before initDates and readBellSchedule run, because both
        // query through dlink.
        dlink = new DataLink( master );
        district = distr_;
        school = schl_;
        year = year_;
        // Runs after district, school and year are stored, since its query filters on them.
        initDates();            // startDate, endDate;
        // Loads the bells table once for the instance; getBellRecord searches it in memory for
        // every absence.
        readBellSchedule();
        // Sets the static master on scUtility, which every instance shares.
        scUtility.master = master_;
    }



    /**********  Record for each absence that is applicable Functions **************/
    public boolean msgSeen = false;
    /**
     * Returns the student's missed courses as text: one line per course per absence row, each made
     * of demo followed by a comma-joined course record. It returns null when there is no detail
     * table, no detail rows, or no bell record for some date. The public msgSeen flag limits the
     * bell-schedule error dialog to the first failure on this instance.
     */
    public String createRecord( String demo, String sidno, String name, String grade ) {

        StringBuffer sb = new StringBuffer();
        // Loaded before the row loop because getSemester reads gradingPeriods.
        gradingPeriods    = scUtility.getGradingPeriods( master, district, school, year, grade );
        // Must come before any getSemester call, which reads schedType.
        schedType = schedTypeFor( grade );
        // The grey box supplies atDetTable and atDetRowDataV for this student over
        // startDate..endDate; both are read below.
        myGrayBox = new AtPopupGrayBox( name, sidno, grade, year, startDate, endDate,
        null, false, true, master, district, school );
        debug( "SIDNO: " + sidno );

        if( myGrayBox.atDetTable == null ) {
            return null;
        }

        semSched      = scUtility.getSemSched( district, school, year, sidno, false, true );
        int size;
        // If the row list cannot be sized, the student is treated as having no rows, and null is
        // returned.
        try {
            size = myGrayBox.atDetRowDataV.size();
        } catch( Exception e ) {
            size = 0;
        }

        if( size == 0 ) {
            return null;
        }

        for( int j = 0; j < size; j ++ ) {
            try {
                // A row that cannot be fetched or cast is skipped, and later rows are still
                // processed.
                attVec = (Vector) myGrayBox.atDetRowDataV.get( j );
            } catch( Exception e ) {
                attVec    = null;
                continue;
            }
            String timeOut 			= attVec.elementAt( 1 ).toString();
            String timeIn      		= attVec.elementAt( 3 ).toString();
            String dateOfAbsence 	= attVec.elementAt( 0 ).toString();
            String excuseCodeO		= attVec.elementAt( 2 ).toString();
            String excuseCodeI	= attVec.elementAt( 4 ).toString();
            String excuseCodeD		= attVec.elementAt( 5 ).toString();

            debug( "DOA:" + dateOfAbsence );
            String[] bellRec = getBellRecord( dateOfAbsence, grade );
            // The first missing bell record shows the dialog; later ones return quietly. Either
            // way the student's whole output is dropped, including lines already built for earlier
            // rows.
            if( bellRec==null && msgSeen==false ) {
                String msg = "The bell schedule is not correctly filled out.";
                msgSeen = true;
                scUtility.error( msg );
                return null;
            }
            if( bellRec==null ) {
                return null;
            }
            int sem =  getSemester( dateOfAbsence );
            // A date outside every grading period is logged, and only that row is skipped.
            if( sem==-1 ) {
                scUtility.out( "Bad date on absence for " + name + " " + dateOfAbsence );
            } else {

            currentSched = scUtility.getSemSched( semSched, sem );
            // A missing return time is read as 24:00, which is 1440 minutes and later than any
            // period end, so the absence runs to the end of the day.
            if (timeIn == null || timeIn.length() == 0) {
                timeIn = "24:00";
            }
            // sem is passed twice; the second copy becomes gp, which chooses the grading period
            // slice of the schedule in getCoursesMissed.
            Vector vec = getCoursesMissed( sidno, sem, timeOut, timeIn, bellRec, dateOfAbsence, sem, grade, excuseCodeO, excuseCodeI, excuseCodeD );
            int size2 = vec.size();
            for( int i = 0; i < size2; i ++ ) {
                // demo is written directly in front of the record with no separator, and each line
                // ends with EL.
                sb.append( demo );
                sb.append( vec.elementAt( i ).toString() );
                sb.append( EL );
            }
            }
        }
        myGrayBox = null;
        // Empty string when rows exist but no period overlapped a scheduled course.
        return sb.toString();
    }
    /**************************************************************************************/

    /* Schedule type for grade; the fourteen switch queries run only on the first call, since
       district, school and year are fixed once constructed. */
    private int schedTypeFor( String grade ) {
        int iGrade = scUtility.parseInt( grade );
        if( schedTypes == null ) {
            schedTypes = scUtility.createSchedTypes( district, school, year );
        }
        // A grade of -1 reads slot 13; any other grade indexes the array directly.
        return scUtility.parseInt( schedTypes[ iGrade == -1 ? 13 : iGrade ] );
    }

    /************  Absences per period table  ************/
    public TableModel createModel( String sidno, String name, String grade ) {
        StringBuffer sb = new StringBuffer();
        gradingPeriods    = scUtility.getGradingPeriods( master, district, school, year, grade );
        myGrayBox = new AtPopupGrayBox( name, sidno, grade, year, startDate, endDate,
        null, false, true, master, district, school );
        debug( "SIDNO: " + sidno );

        if( myGrayBox.atDetTable == null ) {
            return null;
        }

		// The period count sets how many period columns the table has.
		numPeriods = scUtility.getNumPeriodsfromCalendar( master, district, school, year );
		int iGrade = scUtility.parseInt( grade );
		String[] temp = scUtility.createSchedTypes( district, school, year );
		// Reads the schedule types afresh and indexes them by the parsed grade, without the cache
		// or the -1 mapping used by schedTypeFor.
		schedType = scUtility.parseInt( temp[ iGrade ] );
        semSched      = scUtility.getSemSched( district, school, year, sidno, false, true );
        int size;
        try {
            size = myGrayBox.atDetRowDataV.size();
        } catch( Exception e ) {
            size = 0;
        }

        if( size == 0 ) {
            return null;
        }

		// Header is "Dateg" followed by "1".."numPeriods"; with 7 periods the table has 8 columns.
		Vector head = new Vector();
		head.addElement( "Dateg" );
		Vector data = new Vector();
			for( int i = 0; i < numPeriods; i ++ ) {
				head.addElement( "" + ( i + 1 ) );
			}
			// Every cell is pre-filled with an empty string so that setValueAt below can address
			// any row and column, and skipped rows stay blank.
			for( int m = 0; m < size; m ++ ) {
				Vector row = new Vector();
				row.addElement( "" );
					for( int i = 0; i < numPeriods; i ++ ) {
					row.addElement( "" );
					}
					data.add( row );
			}

		TableModel model = new DefaultTableModel( data, head );
		for( int j = 0; j < size; j ++ ) {
            try {
                attVec = (Vector) myGrayBox.atDetRowDataV.get( j );
            } catch( Exception e ) {
                attVec    = null;
                continue;
            }
            String timeOut 			= attVec.elementAt( 1 ).toString();
            String timeIn      		= attVec.elementAt( 3 ).toString();
            String dateOfAbsence 	= attVec.elementAt( 0 ).toString();
            String excuseCodeO		= attVec.elementAt( 2 ).toString();
            String excuseCodeI	= attVec.elementAt( 4 ).toString();
            String excuseCodeD		= attVec.elementAt( 5 ).toString();
			model.setValueAt( dateOfAbsence, j, 0 );
            debug( "DOA:" + dateOfAbsence );
            String[] bellRec = getBellRecord( dateOfAbsence, grade );
            if( bellRec==null && msgSeen==false ) {
                String msg = "The bell schedule is not correctly filled out.";
                msgSeen = true;
                scUtility.error( msg );
                return null;
            }
            if( bellRec==null ) {
                return null;
            }
            int sem =  getSemester( dateOfAbsence );
            if( sem==-1 ) {
                scUtility.out( "Bad date on absence for " + name + " " + dateOfAbsence );
            } else {

            currentSched = scUtility.getSemSched( semSched, sem );
            if (timeIn == null || timeIn.length() == 0) {
                timeIn = "24:00";
            }
            Vector vec = getPeriodsMissed( sidno, sem, timeOut, timeIn, bellRec, dateOfAbsence, sem, grade, excuseCodeO, excuseCodeI, excuseCodeD );
			// Code precedence for the row is D, then I, then O, with "U" when all three are empty;
			// for example D empty, I "E" and O "T" gives "E".
			String code = "";
			if( excuseCodeD != null && excuseCodeD.length() > 0 ) {
				code = excuseCodeD;
			} else if( excuseCodeI != null && excuseCodeI.length() > 0 ) {
				code = excuseCodeI;
			} else if( excuseCodeO != null && excuseCodeO.length() > 0 ) {
				code = excuseCodeO;
			} else {
				code = "U";
			}

            int size2 = vec.size();
            // The number of entries written is capped at numPeriods. Period numbers are 1-based
            // and column 0 holds the date, so period 3 lands in column 3.
            for( int i = 0; i < size2 && i < numPeriods; i ++ ) {
			int period = ( (Integer) vec.elementAt( i ) ).intValue();
			model.setValueAt( code, j, period );
            }
            }
        }
        myGrayBox = null;
        return model;
    }
    /*****************************************************************************/


    /****************** Verbose Absences *******************************************/
    public Vector createVerboseVector( String sidno, String name, String grade, String homeroom ) {
        StringBuffer sb = new StringBuffer();
        gradingPeriods    = scUtility.getGradingPeriods( master, district, school, year, grade );
        schedType = schedTypeFor( grade );
        myGrayBox = new AtPopupGrayBox( name, sidno, grade, year, startDate, endDate,
        null, false, true, master, district, school );
        Vector tempVec = new Vector();
		tempVec.addElement( name );
		tempVec.addElement( sidno );
		tempVec.addElement( grade );
		tempVec.addElement( homeroom );
		// Eight counters sit at indexes 4..11, one per bell-schedule period.
		for( int i = 0; i < 8; i ++ ) {
			tempVec.addElement( new Integer( 0 ) );
		}
        debug( "SIDNO: " + sidno );

        // These early returns give null even though the header vector has already been built.
        if( myGrayBox.atDetTable == null ) {
            return null;
        }

        semSched      = scUtility.getSemSched( district, school, year, sidno, false, true );
        int size;
        try {
            size = myGrayBox.atDetRowDataV.size();
        } catch( Exception e ) {
            size = 0;
        }

        if( size == 0 ) {
            return null;
        }

		for( int j = 0; j < size; j ++ ) {
            try {
                attVec = (Vector) myGrayBox.atDetRowDataV.get( j );
            } catch( Exception e ) {
                attVec    = null;
                continue;
            }
            String timeOut 			= attVec.elementAt( 1 ).toString();
            String timeIn      		= attVec.elementAt( 3 ).toString();
            String dateOfAbsence 	= attVec.elementAt( 0 ).toString();
            String excuseCodeO		= attVec.elementAt( 2 ).toString();
            String excuseCodeI	= attVec.elementAt( 4 ).toString();
            String excuseCodeD		= attVec.elementAt( 5 ).toString();
            debug( "DOA:" + dateOfAbsence );
            String[] bellRec = getBellRecord( dateOfAbsence, grade );
            if( bellRec==null && msgSeen==false ) {
                String msg = "The bell schedule is not correctly filled out.";
                msgSeen = true;
                scUtility.error( msg );
                return null;
            }
            if( bellRec==null ) {
                return null;
            }
            int sem =  getSemester( dateOfAbsence );
            if( sem==-1 ) {
                scUtility.out( "Bad date on absence for " + name + " " + dateOfAbsence );
            } else {

            currentSched = scUtility.getSemSched( semSched, sem );
            if (timeIn == null || timeIn.length() == 0) {
                timeIn = "24:00";
            }
            Vector vec = getPeriodsMissed( sidno, sem, timeOut, timeIn, bellRec, dateOfAbsence, sem, grade, excuseCodeO, excuseCodeI, excuseCodeD );
			String code = "";
			if( excuseCodeD != null && excuseCodeD.length() > 0 ) {
				code = excuseCodeD;
			} else if( excuseCodeI != null && excuseCodeI.length() > 0 ) {
				code = excuseCodeI;
			} else if( excuseCodeO != null && excuseCodeO.length() > 0 ) {
				code = excuseCodeO;
			} else {
				code = "U";
			}

            int size2 = vec.size();
            for( int i = 0; i < size2; i ++  ) {
			int period = ( (Integer) vec.elementAt( i ) ).intValue();
			// period counters start after name, sidno, grade and homeroom
			Integer value = ( Integer ) tempVec.elementAt( period + 3 );
			// Integer is immutable, so the counter is replaced rather than incremented; period 2
			// goes to index 5, and period 8 to index 11, the last element.
			tempVec.setElementAt( new Integer( value.intValue() + 1 ), period + 3 );
            }
            }
        }
        myGrayBox = null;
        return tempVec;
    }

    /**** main Functions *****/
    private Vector getPeriodsMissed( String sidno, int sem, String out, String in, String[] bellRec, String date, int gp, String grade_, String excuseCodeO, String excuseCodeI, String excuseCodeD ) {
        Vector returnVec = new Vector();
        char[] tempPeriods = new char[8];
        final int NUM_FIELDS = 13;
        StringBuffer sb = new StringBuffer();
        debug( " time_Start:" + out + "    time_End:" + in );
        debug( "-------------------------" );
        for( int i = 0; i < 8; i ++ ) {
            sb = new StringBuffer();
            // Period i+1 reads its start from column 12+2i and its end from 13+2i, so period 1
            // uses 12 and 13 and period 8 uses 26 and 27. getBellRecord cuts these values to
            // HH:MM.
            String pdStart   = bellRec[ i * 2 + 12 ];
            String pdEnd    = bellRec[ i * 2 + 13 ];
            debug( "PD:" + ( i + 1 ) + " - PD_Start:" + pdStart + "    PD_End:" + pdEnd + EL );    
            int overlap = overlap(  pdStart, pdEnd, out, in );
            switch( overlap ) {
                case FULL:
                    debug( " ::FULL" );
                    tempPeriods[ i ] = 'F';
                    break;
                case HALF:
                    debug( " ::HALF" );
                    tempPeriods[ i ] = 'H';
                    break;
                case OTHER:
                    debug( " ::OTHER" );
                    tempPeriods[ i ] = 'O';
                    break;
                case NONE:
                    debug( " ::NONE" );
                    tempPeriods[ i ] = ' ';
                    break;
                default:
                    break;
            }
            // Any class other than NONE adds the period.
            if( tempPeriods[ i ] != ' ' ) {
                returnVec.addElement( new Integer( i + 1 ) );
            }
        }
        return returnVec;
    }
	/******************* End Verbose Absences *********************************************/


    /**** Sub Functions *****/
    private Vector getCoursesMissed( String sidno, int sem, String out, String in, String[] bellRec, String date, int gp, String grade_, String excuseCodeO, String excuseCodeI, String excuseCodeD ) {
        Vector returnVec = new Vector();
        char[] tempPeriods = new char[8];
        final int NUM_FIELDS = 13;
        StringBuffer sb = new StringBuffer();
        debug( " time_Start:" + out + "    time_End:" + in );
        debug( "-------------------------" );

        for( int i = 0; i < 8; i ++ ) {
            sb = new StringBuffer();
            String pdStart   = bellRec[ i * 2 + 12 ];
            String pdEnd    = bellRec[ i * 2 + 13 ];
            debug( "PD:" + ( i + 1 ) + " - PD_Start:" + pdStart + "    PD_End:" + pdEnd + EL );
            int overlap = overlap(  pdStart, pdEnd, out, in );
            switch( overlap ) {
                case FULL:
                    debug( " ::FULL" );
                    tempPeriods[ i ] = 'F';
                    break;
                case HALF:
                    debug( " ::HALF" );
                    tempPeriods[ i ] = 'H';
                    break;
                case OTHER:
                    debug( " ::OTHER" );
                    tempPeriods[ i ] = 'O';
                    break;
                case NONE:
                    debug( " ::NONE" );
                    tempPeriods[ i ] = ' ';
                    // continue skips the course lookup for periods the absence does not touch.
                    continue;
                default:
                    break;
            }
            // All courses in the student's schedule for grading period gp and period i+1; there
            // may be none or several.
            Vector  tempVec     = scUtility.getSemSched( semSched, gp /* your grading period */, i + 1 /* your period number */ );
            int size = tempVec.size();
            for( int j = 0; j < size; j ++ ) {
                sb = new StringBuffer();
                String[] tempVec2 = ( String[] ) tempVec.elementAt( j );
                // Schedule entries give the course id at index 2, the teacher at 3 and the section
                // at 5.
                String corlocal = tempVec2[ 2 ].toString();
                String section       = tempVec2[ 5 ].toString();
                String teacher      = tempVec2[ 3 ].toString();
                String[]    correc_    = null;
                int grade = scUtility.parseInt(grade_);
                // Grades 9 and up use getCoinfo; lower or unparsable grades use the elementary
                // lookup, which also takes the grade.
                if (grade >= 9)  {
                    correc_   = scUtility.getCoinfo( corlocal, school );
                    debug( "getCoinfo HIGH SCHOOL" );
                } else  {
                    correc_   = scUtility.getCoinfoElem( corlocal, school, grade_ );
                    debug( "getCoinfo HIGH SCHOOL- elem" );
                }
                // Record layout: course fields 0, 1, 2 and 3 from the course lookup go to slots 0,
                // 4, 6 and 7; slots 1 to 3 hold course id, section and period; 5 holds the grading
                // period, 8 the teacher, 9 the date, and 10 to 12 the three codes.
                String[] rec = new String[ NUM_FIELDS ];
                rec[ 0 ] = correc_[ 0 ];
                rec[ 1 ] = corlocal;
                rec[ 2 ] = section;
                rec[ 3 ] = "" + ( i + 1 );
                rec[ 4 ] = correc_[ 1 ];
                rec[ 5 ] = "" + gp;
                rec[ 6 ] = correc_[ 2 ];
                rec[ 7 ] = correc_[ 3 ];
                rec[ 8 ] = teacher;
                rec[ 9 ] = date;
                rec[ 10 ] = excuseCodeO;
                rec[ 11 ] = excuseCodeI;
                rec[ 12 ] = excuseCodeD;


                for( int k = 0; k < NUM_FIELDS; k ++ ) {
                    // Field k is cut to widths[k+6]: field 0 to 7 characters, field 1 to 18, field
                    // 8 (teacher) to 20, field 9 (date) to 11, and the three codes to 5.
                    sb.append( scUtility.truncate( rec[ k ], widths[ k + 6 ] ) );
                    debug( scUtility.truncate( rec[ k ], widths[ k + 7 ] ) + EL );
                    // Commas go between fields only, so 13 fields give 12 commas.
                    if( k != NUM_FIELDS - 1 ) {
                        sb.append( ',' );
                        debug( "," + EL );
                    }
                }
                debug( "" );
                // One string per scheduled course; a period holding two courses yields two lines.
                returnVec.addElement( sb.toString() );
            }
        }
        return returnVec;
    }
    /*************************/
    /******* Support *********/
    /*************************/

    // Column widths used when truncating the fields of a course record.
    int[] widths = {
        10,
        8,
        10,
        10,
        5,
        3,
        7,
        18,
        6,
        2,
        2,
        2,
        2,

        2,
        20,
        11,
        5,
        5,
        5,
        5,
        5
    };

    /* [des]: Classifies how the time span time2Start..time2End
    /intersects the period time1Start..time1End; returns
    /FULL, HALF, OTHER or NONE. Times are "HH:MM". */
    private int overlap( String time1Start, String time1End, String time2Start, String time2End ) {
        // Both spans are turned into minutes since midnight; span 1 is the bell period and span 2
        // is the absence, as passed by the callers.
        int time1Start_m   = minutesFromTime( time1Start );
        int time1End_m   = minutesFromTime( time1End );
        int total1Time   = time1End_m - time1Start_m;
        int time2Start_m = minutesFromTime( time2Start );
        int time2End_m = minutesFromTime( time2End );
        int total2Time = time2End_m - time2Start_m;
        // When the absence starts inside the period, startDiff is the minutes it covers up to the
        // period end; period 08:00-08:50 with an absence from 08:30 gives 530 - 510 = 20.
        int startDiff   = time1End_m - time2Start_m; // + number means they intersect.
        // startDiff2 is the matching figure for an absence that ends inside the period: the
        // minutes from the period start to the return time.
        int startDiff2 = time2End_m - time1Start_m; // + number means they intersect.
        // The absence starts in the period and runs past its end, and covers at least percent of
        // the period's length.
        if( startDiff >= ( total1Time * percent ) && time2End_m > time1End_m ) {
            return FULL;
        }
        // Mirror case: the absence ends inside the period, tested against one minus percent of the
        // absence's own length.
        if( startDiff2 >= ( 1 - ( total2Time * percent ) ) && time1End_m > time2End_m ) {
            return FULL;
        }
        // Starts inside and runs past the end, with at least 26% of the period covered.
        if( ( startDiff > ( 1 - total1Time * percent ) ) && time2End_m > time1End_m && ( startDiff >= total1Time * HALF_PERCENT ) ) {
            return  HALF;
        }
        // This HALF test for an absence ending inside the period measures against the absence's
        // own length total2Time, not the period's.
        if( startDiff2 > ( total2Time * percent  ) && time1End_m > time2End_m && ( startDiff2 >= total2Time * HALF_PERCENT ) ) {
            return  HALF;
        }
        // The spans intersect but the covered part is under 26% of the period; if no earlier test
        // fired, period 08:00-08:50 with an absence from 08:45 gives startDiff 5, under 13, so
        // OTHER.
        if( time2Start_m < time1End_m && ( startDiff < total1Time * HALF_PERCENT ) ) {
            return  OTHER;
        }
        if( time1Start_m < time2End_m && ( startDiff2 < total2Time * HALF_PERCENT ) ) {
            return OTHER;
        }
        // Reached when the earlier tests fail: either span lying wholly inside the other counts as
        // FULL.
        if( time1Start_m <= time2Start_m && time1End_m >= time2End_m ) {
            return  FULL;
        }
        if( time2Start_m <= time1Start_m && time2End_m >= time1End_m ) {
            return  FULL;
        }
        // No test matched: the spans do not meet. A period wholly before the absence makes
        // startDiff negative, so it fails every HALF_PERCENT test.
        return  NONE;
    }


    /**
     * Reads "HH:MM" as hh*60+mm, so "08:40" gives 520 and "24:00" gives 1440. Minutes come from
     * index 3 onward, so the hour must be two digits.
     */
    private int minutesFromTime( String time ) {
        int mm   = scUtility.parseInt( time.substring( 3 ) );
        int hh   = scUtility.parseInt( time.substring( 0, 2 )  );
        int mm2   = hh * 60;
        return mm2 + mm;
    }    // End minutesFromTime()



    //-----------------------//
    //  Data base functions.//
    //-----------------------//

    /* [des]: Returns the int value of the semester
    /the day is in.  */
    private int getSemester( String date ) {
        // get Semester.
        int size = gradingPeriods.size();
        String[] dates;
        // Grading periods are scanned in order, and the first whose range holds the date decides
        // the result.
        for( int i = 0; i < size; i ++ ) {
            dates = ( String[] ) gradingPeriods.elementAt( i );
        // This trace and the one below print on every call, whatever DEBUG is set to.
        System.out.println(date+":"+dates[0]+"-"+dates[1]);
            try  {
              // Dates are compared as strings, so both sides must be in the same zero-padded form,
              // such as yyyy-MM-dd, for lexical order to match date order.
              if( date.compareTo( dates[ 0 ] ) >= 0 && date.compareTo( dates[ 1 ] ) <= 0 ) {
                System.out.println("Schedtype: "+schedType);
                // Schedule types 4 and 9 number semesters by grading period, so the fifth grading
                // period returns 5.
                if (schedType == 4 || schedType == 9 ) {  // block grading period, 4 or 9
						return i + 1;      // SEMESTERS
				} else {
				// Other schedule types fold grading periods 1 to 3 into semester 1 and periods 4
				// and up into semester 2; the fifth period returns 2.
				if ( (i + 1)  > 3 ) {
					return 2;
				} else {
					return 1;
				}

				}

              }
            } catch (NullPointerException e) {
              // A null bound or date ends the search with -1, the same value returned when no
              // period holds the date.
              return(-1);
            }
        }
        return -1;
    }          // end getSemester( Sring );

    //-----------------------------//
    // Set of helper Date/Time functions.
    //---------------------------//
    private int getDayOfWeek( String date ) {
        // The date splits into year, month and day as written, with the month 1-based.
        int[] d = splitDate( date );
        Calendar c = new GregorianCalendar( d[ 0 ], d[ 1 ], d[ 2 ] );
		// Calendar months are 0-based, so the month is set again minus one; month "03" becomes
		// index 2. Calendar.DAY_OF_WEEK then gives SUNDAY through SATURDAY.
		c.set( d[0], d[1] - 1, d[2] );
		int dayOfWeek = c.get ( Calendar.DAY_OF_WEEK );
        return dayOfWeek;
    }             // End getDayOfWeek()


    /**
     * Fixed positions assume "yyyy-MM-dd": year at 0-4, month at 5-7, day from 8 on.
     */
    private int[] splitDate( String date ) {
        String s1 = date.substring( 0, 4 );
        String s2 = date.substring( 5, 7 );
        String s3 = date.substring( 8 );
        debug( "s1 - " + s1 + "..." + "s2 - " + s2 + "..." + "s3 - " + s3 );
        int[] i  = new int[ 3 ];
        i[ 0 ] = scUtility.parseInt( s1 );
        i[ 1 ] = scUtility.parseInt( s2 );
        i[ 2 ] = scUtility.parseInt( s3 );
        return i;
    }              // end splitDate

    /**
     * Finds the bell row for a date and grade. It first looks for a row covering exactly that
     * single day, then for a row whose date range holds it; either must also enable the weekday
     * and cover the grade. It returns that row as strings with time columns cut to HH:MM, or null.
     */
    public String[] getBellRecord( String date, String grade ) {
        int day = getDayOfWeek( date );
        String[] record = null;
        int index = -1;
        int iGrade = scUtility.parseInt( grade );
        boolean in = false;
        try {
          // In each pass index keeps the last matching row. The flag in is reset per row, so after
          // the loop it reflects only the final row.
          for( int i = 0; i < bells.getRowCount(); i ++ ) {
              in = false;
              // Column positions follow the heads list in readBellSchedule: 0 and 1 are the date
              // range, 2 to 7 the weekday flags, 31 and 32 the grade range.
              String datefrom     = bells.getValueAt( i, 0 ).toString();
              String datethru     = bells.getValueAt( i, 1 ).toString();
              String gdfrom       = bells.getValueAt( i, 31 ).toString();
              String gdthru       = bells.getValueAt( i, 32 ).toString();
              String mon          = bells.getValueAt( i, 2 ).toString();
              String tue          = bells.getValueAt( i, 3 ).toString();
              String wed          = bells.getValueAt( i, 4 ).toString();
              String thu          = bells.getValueAt( i, 5 ).toString();
              String fri          = bells.getValueAt( i, 6 ).toString();
              String sat          = bells.getValueAt( i, 7 ).toString();
              // A weekday counts only when its column reads exactly "true" after trimming.
              mon  = ( mon==null  ? "" : mon.trim()   );
              tue  = ( tue==null  ? "" : tue.trim()   );
              wed  = ( wed==null  ? "" : wed.trim()   );
              thu  = ( thu==null  ? "" : thu.trim()   );
              fri  = ( fri==null  ? "" : fri.trim()   );
              sat  = ( sat==null  ? "" : sat.trim()   );
              boolean dayIsCorrect;
              switch( day ) {
                // In this pass a Sunday date tests the Saturday column; the range pass below has
                // no Sunday case, so there any weekday flags pass.
                case Calendar.SUNDAY:         // Today is Sunday
                    debug( "Today is Sunday" );
                    dayIsCorrect = sat.equals( "true" );
                    break;
                case Calendar.MONDAY:             // Today is Monday
                    debug( "Today is Monday" );
                    dayIsCorrect = mon.equals( "true" );
                    break;
                case Calendar.TUESDAY:             // Today is Tuesday
                    debug( "Today is Tuesday" );
                    dayIsCorrect = tue.equals( "true" );
                    break;
                case Calendar.WEDNESDAY:         // Today is Wednesday
                    debug( "Today is Wednesday" );
                    dayIsCorrect = wed.equals( "true" );
                    break;
                case Calendar.THURSDAY:         // Today is Thrusday
                    debug( "Today is Thrusday" );
                    dayIsCorrect = thu.equals( "true" );
                    break;
                case Calendar.FRIDAY:         // Today is Friday
                    debug( "Today is Friday" );
                    dayIsCorrect = fri.equals( "true" );
                    break;
                case Calendar.SATURDAY:         // Today is Saturday
                    debug( "Today is Saturday" );
                    dayIsCorrect = sat.equals( "true" );
                    break;
                default:
                    dayIsCorrect = true;
                    break;
              }
              int iGdfrom     = scUtility.parseInt( gdfrom );
              int iGdthru     = scUtility.parseInt( gdthru );
              // Exact pass: both ends of the row's range must equal the date, and the grade must
              // lie in the inclusive range.
              if( date.compareTo( datefrom ) == 0 && date.compareTo( datethru ) == 0 && iGrade >= iGdfrom && iGrade <= iGdthru && dayIsCorrect ) {
                  in = true;
                  index = i;
              }
          }
          // Range pass over all rows, run when the flag left by the exact pass is false.
          if( in == false ) {
              for( int i = 0; i < bells.getRowCount(); i ++ ) {
                  in = false;
                  String datefrom     = bells.getValueAt( i, 0 ).toString();
                  String datethru     = bells.getValueAt( i, 1 ).toString();
                  String gdfrom       = bells.getValueAt( i, 31 ).toString();
                  String gdthru       = bells.getValueAt( i, 32 ).toString();
                  String mon          = bells.getValueAt( i, 2 ).toString();
                  String tue          = bells.getValueAt( i, 3 ).toString();
                  String wed          = bells.getValueAt( i, 4 ).toString();
                  String thu          = bells.getValueAt( i, 5 ).toString();
                  String fri          = bells.getValueAt( i, 6 ).toString();
                  String sat          = bells.getValueAt( i, 7 ).toString();
                  mon  = ( mon==null  ? "" : mon.trim()   );
                  tue  = ( tue==null  ? "" : tue.trim()   );
                  wed  = ( wed==null  ? "" : wed.trim()   );
                  thu  = ( thu==null  ? "" : thu.trim()   );
                  fri  = ( fri==null  ? "" : fri.trim()   );
                  sat  = ( sat==null  ? "" : sat.trim()   );
                  boolean dayIsCorrect;
                  switch( day ) {
                    case Calendar.MONDAY:             // Today is Monday
                        dayIsCorrect = mon.equals( "true" );
                        break;
                    case Calendar.TUESDAY:             // Today is Tuesday
                        dayIsCorrect = tue.equals( "true" );
                        break;
                    case Calendar.WEDNESDAY:         // Today is Wednesday
                        dayIsCorrect = wed.equals( "true" );
                        break;
                    case Calendar.THURSDAY:         // Today is Thrusday
                        dayIsCorrect = thu.equals( "true" );
                        break;
                    case Calendar.FRIDAY:         // Today is Friday
                        dayIsCorrect = fri.equals( "true" );
                        break;
                    case Calendar.SATURDAY:         // Today is Saturday
                        dayIsCorrect = sat.equals( "true" );
                        break;
                    default:
                        dayIsCorrect = true;
                        break;
                  }
                  int iGdfrom     = scUtility.parseInt( gdfrom );
                  int iGdthru     = scUtility.parseInt( gdthru );
                  // Inclusive range test by string comparison, so the dates must share one
                  // zero-padded format.
                  if( date.compareTo( datefrom ) >= 0 && date.compareTo( datethru ) <= 0 && iGrade >= iGdfrom && iGrade <= iGdthru && dayIsCorrect ) {
                      in = true;
                      index = i;
                  }
              }
          }
          // Copies every column of the chosen row.
          if( index != -1 ) {
              int size = bells.getColumnCount();
              record = new String[ size ];
              for( int o = 0; o < size; o ++ ) {
                  record[ o ] = bells.getValueAt( index, o ).toString();
                  // Start, end and the sixteen period times (columns 8, 9 and 12-27) are cut to 5
                  // characters, so "08:15:00" becomes "08:15", the form minutesFromTime reads.
                  if( o == 8 || o == 9 || ( o>=12 && o<=27 ) ) {
                      record[ o ] = record[ o ].substring( 0, 5 );
                  }
              }
          }
        } catch ( Throwable ie) {
            // return whatever was read so far
        }

        return record;
    }

    /**
     * Loads every bell row for this district, school and year into bells.
     */
    private void readBellSchedule() {
        try {
            // getBellRecord reads columns by their position in this list, so reordering it shifts
            // every index used there.
            String[ ] heads =
            { "bedatefrom", "bedatethru", "beincludemon", "beincludetue", "beincludewed", "beincludethu", "beincludefri", "beincludesat", "bestarttime", "beendtime", "belunchminutes", "beperiods", "bepd1start", "bepd1end", "bepd2start", "bepd2end", "bepd3start", "bepd3end", "bepd4start", "bepd4end", "bepd5start", "bepd5end", "bepd6start", "bepd6end", "bepd7start", "bepd7end", "bepd8start", "bepd8end", "bedistrict", "beschool", "beyear", "begdfrom", "begdthru" };
            StringBuffer temp = new StringBuffer( "select " );
            for( int i = 0; i < heads.length; i ++ ) {
                temp.append( heads[ i ] );
                if( i != heads.length - 1 ) {
                    temp.append( ", " );
                }
            }
            // District, school and year are joined into the SQL text as they are, without
            // escaping.
            temp.append( " from bell where bedistrict = '" + district + "' " + " and beschool = '" + school + "' and beyear = '" + year + "' " );
            String sql = temp.toString();
            debug( sql );
            ResultSet rs = dlink.executeQuery( sql, false );
            // The table model wraps the result set and takes its column names from heads.
            bells = new ResultSetTableModel( rs, heads );
            TableSorter sorter = new TableSorter( bells );
            int x = 5;
            x ++;
        } catch( SQLException e ) {
            // The error is reported and bells stays null.
            scUtility.error( "**-" + e.toString() );
        }
    }
    // End bellSchedule
    static class MyDialog extends JDialog implements ActionListener {
        /**
         * Reads and writes the single "value" attribute of the per-school file.
         */
        scSetupFileReader sc;
        String value;
        JButton button;
        JTextField text;
        /**
         * Modal input dialog that starts with the saved value from txt/<filename><school>.txt, or
         * defaultValue when the saved value is blank.
         */
        public MyDialog( JFrame owner, String school, String filename, String msg, String defaultValue) {
          super( owner, "Input", true);
          sc = new scSetupFileReader( "txt/" + filename + school + ".txt" );
          sc.addAttribute( "value" );
                String temp = sc.getAttributeValue( "value" );
                // A blank saved value falls back to defaultValue.
                if (temp.trim().length() == 0) {
                  value = defaultValue;
                } else {
                  value = temp;
                }
          Container c = getContentPane();
                setSize(300,160);
                setLocation(250,220);
          c.setBackground( scUtility.yellowColor );
          JLabel lab = new JLabel(msg);
          c.setLayout( new FlowLayout() );
          button = new JButton( "OK " );
          text = new JTextField();
          text.setText("" + value);
          // After setSize(300,160) the label is 275 by 40 pixels and the text field 275 by 26.
          lab.setPreferredSize(new Dimension(getWidth() - 25, getHeight()/4));
          text.setPreferredSize(  new Dimension(getWidth() - 25, getHeight()/6));
          c.add(lab);
          c.add(text);
                c.add(button);
          button.addActionListener(this);
        }
        /**
         * show() on a modal dialog blocks until it is disposed, so value is read only after the
         * user finishes. Closing the window without OK returns the value loaded at start.
         */
        public String getValue() {
              show();
              return value;
        }
        /**
         * OK stores the typed text, saves it to the file, then closes the dialog, which lets
         * getValue return.
         */
        public void actionPerformed( ActionEvent e ) {
              Object o = e.getSource();
              if (o == button) {
                    value = text.getText();
                    sc.editAttribute( "value", value );
                    sc.writeAttributes();
                dispose();
              }
        }
    }

    /**
     * Reads the term start and end from the calendar row of type '10' for this year, district and
     * school.
     */
    private void initDates() {
        SimpleDateFormat sd = new SimpleDateFormat( "yyyy-MM-dd" );
        String sql = "select clstart, clend from calendar where clyear ='" + year + "' and cldistrict ='" + district + "' and clschool ='" + school + "' and cltype ='10'";
        try {
            ResultSet rs = dlink.executeQuery( sql, false );
            // With no matching row, both dates keep their previous values, null on first use.
            if( rs.first() ) {
                startDate = rs.getString( "clstart" );
                endDate = rs.getString( "clend" );
            }
            rs.close();
        } catch( SQLException s ) {
            // After a query failure the start falls back to a fixed value and the end to today,
            // formatted yyyy-MM-dd.
            startDate = "2003-08-01";
            endDate = sd.format( new Date() );
        } catch( NullPointerException e ) {
            startDate = "2003-08-01";
            endDate = sd.format( new Date() );
        }
    }

    /*------------------------   Report Functions -----------------------------------------*/
    public Vector getStuAtndVector( String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, String dateFrom, String dateTo ) {
        // No single student and this school only.
        return getStuAtndVector( gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order, dateFrom, dateTo, null, false );
    }
    public Vector getStuAtndVector( String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, String dateFrom, String dateTo, boolean disregardSchool ) {
        // No single student; disregardSchool chooses whether to filter on this school.
        return getStuAtndVector( gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order, dateFrom, dateTo, null, disregardSchool );
    }
    /**
     * Returns one String[12] per student with attendance records between dateFrom and dateTo
     * (MM-DD-YYYY) who match the grade and last-name bounds: sidno, ssn, last, first and middle
     * name, grade, homeroom, address, city, state, zip and phone. The order argument is not read
     * here.
     */
    public Vector getStuAtndVector( String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, String dateFrom, String dateTo, String sidnoGiven, boolean disregardSchool ) {
        Vector vec = new Vector();
        Vector tempVec = new Vector();
        // Blank bounds widen to grades -1..12 and last names "aa".."ZZ".
        gdFrom    = gdFrom.trim().length() == 0 ? "-1"     : gdFrom;
        gdTo       = gdTo.trim().length()   == 0 ? "12"     : gdTo;
        nmFrom     = nmFrom.trim().length() == 0 ? "aa"     : nmFrom;
        nmTo      = nmTo.trim().length()   == 0 ? "ZZ"     : nmTo;


        // Text values go through sqlText, which doubles quotes, and grade bounds through
        // sqlNumber. A grade bound that is not an integer becomes the SQL null, and since a
        // comparison with null is never true, no rows return.
        String sql = "select distinct on ( stedate, stgrade, stlname, stfname, sthomeroom, stsidno ) sthomeroom, stgrade, stsidno, stldate, atlname, atfname, atmidname, stssn, sthphone1, staddress1, ststate, stzip, stcity from attendance, stu0001 where stsidno = atsidno" +
                     " and  stdistrict = atdistrict" +
                     " and  stschool = atschool" +
                     " and  styear = '" + year + "' and "
                     +
                     " stdistrict = '" + district + "' and "  +
                     ( disregardSchool ? "" : ( " stschool = '" + school + "' and " ) )
                     +
                     " to_number(stgrade,'00') >=" + sqlNumber( gdFrom ) + " and "
                     +
                     " to_number(stgrade,'00') <=" + sqlNumber( gdTo ) + " and "
                     +
                     " stlname >='" + sqlText( nmFrom ) + "' and stlname <='" + sqlText( nmTo ) + "' and" +
                     " atrecdate >= to_date('" + sqlText( dateFrom ) + "', 'MM-DD-YYYY') and " +
                     " atrecdate <= to_date('" + sqlText( dateTo ) + "', 'MM-DD-YYYY') ";
        // Without leave codes, only students whose stlcode is null or empty are kept.
        if (!includeLeaveCodes)   {
              sql = sql + " and (stlcode is null or stlcode = '') ";
        }
        // The given sidno is joined into the SQL as it is.
        if( sidnoGiven != null ) {
            sql += " and atsidno = '" + sidnoGiven + "' ";
        }
        // stedate descending puts each student's most recent enrollment row first, and the sidno
        // check below keeps that one.
        sql += "  order by stedate desc, stgrade, stlname, stfname, sthomeroom, stsidno";

        System.out.println( sql );
        try {
            ResultSet rs = dlink.executeQuery( sql, false );
            // first() tests for at least one row, and beforeFirst() rewinds so the while loop also
            // reads that first row.
            if( rs.first() ) {
                rs.beforeFirst();
                while( rs.next() ) {

                    String sidno = rs.getString( "stsidno" );
                    String ssn   = rs.getString( "stssn" );
                    String lname = rs.getString( "atlname" );
                    String fname = rs.getString( "atfname" );
                    String midname = rs.getString( "atmidname" );
                    String grade = rs.getString( "stgrade" );
                    String hr = rs.getString( "sthomeroom" );
                    String address = rs.getString( "staddress1" );
                    String state = rs.getString( "ststate" );
                    String city = rs.getString( "stcity" );
                    String zip = rs.getString( "stzip" );
                    String phone   = rs.getString( "sthphone1" );
                    String admitDate = rs.getString( "stldate" );
                    // Ids, names, grade and homeroom are trimmed and turned from null into "";
                    // address, city, state, zip and phone pass through unchanged and may be null.
                    sidno  = sidno==null  ? "" : sidno.trim();
                    ssn    = ssn==null  ? "" : ssn.trim();
                    lname  = lname==null  ? "" : lname.trim();
                    fname  = fname==null  ? "" : fname.trim();
                    midname  = midname==null  ? "" : midname.trim();
                    grade  = grade==null  ? "" : grade.trim();
                    hr  = hr==null  ? "" : hr.trim();
                    String[] temp = {
                        sidno,
                        ssn,
                        lname,
                        fname,
                        midname,
                        grade,
                        hr,
                        address,
                        city,
                        state,
                        zip,
                        phone
                    };
                      // Later rows for a sidno already taken are dropped, leaving one entry per
                      // student.
                      if( !tempVec.contains( sidno ) ) {
                            vec.addElement( temp );
                            tempVec.add( sidno );
                      }
                }
            }
            rs.close();
        } catch( SQLException e ) {
            // On a query error the SQL is shown in a text pane, and the students gathered so far
            // are returned.
            String msg = "atUtility.getAtndSidnoVector-" + e.toString() + EL + sql;
            scUtility.textPane( null,  msg, 500, "Error" );
              System.out.println( e.toString() );
        }
        return vec;
    }

  /**
   * Same result layout as getStuAtndVector, always for this school, optionally limited to the sids
   * in sidnoGiven. Name bounds, dates and sids are bound as statement parameters.
   */
  public Vector getStuAtndVectorFromList( String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, String dateFrom, String dateTo, Vector sidnoGiven ) {
        Vector vec = new Vector();
        Vector tempVec = new Vector();
        gdFrom    = gdFrom.trim().length() == 0 ? "-1"     : gdFrom;
        gdTo       = gdTo.trim().length()   == 0 ? "12"     : gdTo;
        nmFrom     = nmFrom.trim().length() == 0 ? "aa"     : nmFrom;
        nmTo      = nmTo.trim().length()   == 0 ? "ZZ"     : nmTo;


        // select distinct covers every selected column, so a student can come back more than once;
        // the sidno check below keeps the first row in the chosen order.
        String sql = "select distinct sthomeroom, stgrade, stsidno, atlname, atfname, atmidname, stssn, sthphone1, staddress1, ststate, stzip, stcity, stldate from attendance, stu0001 where stsidno = atsidno" +
                     " and  stdistrict = atdistrict" +
                     " and  stschool = atschool" +
                     " and  styear = '" + year + "' and "
                     +
                     " stdistrict = '" + district + "' and "  +
                     " stschool = '" + school + "' and" +
                     " to_number(stgrade,'00') >=" + sqlNumber( gdFrom ) + " and "
                     +
                     " to_number(stgrade,'00') <=" + sqlNumber( gdTo ) + " and "
                     +
                     " stlname >= ? and stlname <= ? and" +
                     " atrecdate >= to_date(?, 'MM-DD-YYYY') and " +
                     " atrecdate <= to_date(?, 'MM-DD-YYYY') ";
        // One placeholder per sid, joined by or; three sids give "( atsidno = ? or atsidno = ? or
        // atsidno = ? )".
        if( sidnoGiven != null ) {
            int size = sidnoGiven.size();
            sql += " and ( ";
            for( int i = 0; i < size; i ++ ) {
                sql += " atsidno = ? ";
                if( i != size - 1 ) {
                    sql += " or ";
                }
            }
            sql += " ) ";
        }

               // The three named orders are matched case-insensitively; any other value is
               // appended as is, so it must be a full order by clause or empty.
               if( order.equalsIgnoreCase( "by last name" ) ) {
                    sql += "  order by atlname, atfname, stgrade";
        } else if( order.equalsIgnoreCase( "by homeroom" ) ) {
                 sql += "  order by sthomeroom, stgrade, atlname, atfname";
        } else if( order.equalsIgnoreCase( "by grade" ) ) {
                sql += "  order by stgrade, atlname, atfname";
        } else {
            sql += "  " + order;
        }
        System.out.println( sql );
        try {
            // Parameters 1 to 4 are the name bounds and dates, in the order their placeholders
            // appear.
            PreparedStatement ps = dlink.prepareStatement( sql, false );
            ps.setString( 1, nmFrom );
            ps.setString( 2, nmTo );
            ps.setString( 3, dateFrom );
            ps.setString( 4, dateTo );
            // Sids fill placeholders from 5 on, in vector order, with each element turned into a
            // string.
            for( int i = 0; sidnoGiven != null && i < sidnoGiven.size(); i ++ ) {
                ps.setString( 5 + i, String.valueOf( sidnoGiven.elementAt( i ) ) );
            }
            ResultSet rs = ps.executeQuery();
            if( rs.first() ) {
                rs.beforeFirst();
                while( rs.next() ) {

                    String sidno = rs.getString( "stsidno" );
                    String ssn   = rs.getString( "stssn" );
                    String lname = rs.getString( "atlname" );
                    String fname = rs.getString( "atfname" );
                    String midname = rs.getString( "atmidname" );
                    String grade = rs.getString( "stgrade" );
                    String hr = rs.getString( "sthomeroom" );
                    String address = rs.getString( "staddress1" );
                    String state = rs.getString( "ststate" );
                    String city = rs.getString( "stcity" );
                    String zip = rs.getString( "stzip" );
                    String phone   = rs.getString( "sthphone1" );
                    sidno  = sidno==null  ? "" : sidno.trim();
                    ssn    = ssn==null  ? "" : ssn.trim();
                    lname  = lname==null  ? "" : lname.trim();
                    fname  = fname==null  ? "" : fname.trim();
                    midname  = midname==null  ? "" : midname.trim();
                    grade  = grade==null  ? "" : grade.trim();
                    hr  = hr==null  ? "" : hr.trim();
                    String[] temp = {
                        sidno,
                        ssn,
                        lname,
                        fname,
                        midname,
                        grade,
                        hr,
                        address,
                        city,
                        state,
                        zip,
                        phone
                    };
                      // Keeps the first row per sidno, so the ordering decides which row's details
                      // survive.
                      if( !tempVec.contains( sidno ) ) {
                            vec.addElement( temp );
                            tempVec.add( sidno );
                      }
                }
            }
            rs.close();
        } catch( SQLException e ) {
            String msg =  "atUtility.getAtndSidnoVector-" + e.toString() + EL + sql;
			scUtility.textPane( null, msg, 500, "Error" );
              System.out.println( e.toString() );
        }
        return vec;
    }

    /**
     * Doubles single quotes so the value stays inside a quoted SQL literal: O'Neil becomes
     * O''Neil. null stays null.
     */
    private static String sqlText( String s ) {
        return s == null ? null : s.replaceAll( "'", "''" );
    }

    /**
     * Trims the value and re-emits it as a decimal integer (" 7 " gives "7"); anything that does
     * not parse becomes "null".
     */
    private static String sqlNumber( String s ) {
        try {
            return String.valueOf( Integer.parseInt( s.trim() ) );
        } catch( NumberFormatException e ) {
            return "null";
        }
    }

    /**
     * Uses print, not println, so callers add EL where they need line breaks; nothing is printed
     * while DEBUG is false.
     */
    void debug( String txt ) {
        if( DEBUG ) {
            System.out.print( txt );
        }
    }

}
