package pams.sis;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class siSISState extends JFrame implements Runnable {
    
    private boolean debug = false;

    private ResultSet rs010 = null, rs110 = null;
    private BufferedWriter outPutFile, outPut110File;

    private String district = "Setup", year = "Setup";
    private String asOfDate = "Setup", class_asOfDate = "";
    private static SimpleDateFormat df = new SimpleDateFormat( "MMddyyyy" );
    private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat( "MM/dd/yyyy" );

    private JLabel recordsRunLBL = new JLabel( "Enter Setup Information." );

    private Date SIX_ONE_DATE, REAL_SIX_ONE_DATE, SEVEN_ONE_DATE,
                 NINE_ONE_DATE, EIGHT_ONE_DATE, AS_OF_DATE,
                 TEN_ONE_DATE;

    private Date ONE_ONE_2000_DATE;

    private String JAN_ONE_DATE_STRING, SIX_ONE_DATE_STRING,
                   REAL_SIX_ONE_DATE_STRING, SEVEN_ONE_DATE_STRING,
                   EIGHT_ONE_DATE_STRING;

    /**
     * Index 2 controls whether renumbered students are sent under their old SSN in 110 records.
     */
    private JCheckBox[] checkBoxArray = new JCheckBox[7];

    public JComboBox sisWebCBX = new JComboBox( subFormat );

    private JCheckBox useSisSchool, createSeperateFiles;

    private int runningCount = 0, warningCount = 0, count110 = 0;

    private JTextArea taskOutput;

    private boolean changeSSN   = false;

    private String school  = "";

    // The buffer elements.
    private String session;

    /**
     * Ethnic codes as stored locally.
     */
    private String usEthnicCodes[]  = { "0", "1", "2", "3", "4" };

    /**
     * Matching SIS ethnic codes; the last entry is used when no local code matches.
     */
    private String themEthnicCodes[] = {"5", "3", "4", "2", "1", " "};

    private String grade   = "  ";

    private StringBuffer blanks;

    private String blank040, blank090, blank110;

    /**
     * The starting index for each of the fields of the 110 record.
     * This is the offset data for writing 110 data.
     */
    private int[] offset110 = { 10, 27, 45, 65, 68, 83, 98, 106, 107, 125, 131 };

    /**
     * Student master entries used for student master active checks.
     **/
    private Overlap studentMasterOverlaps = new Overlap();

    /**
     * rowV vector holds data for row of warningV vector that holds data needed for showing
     * discrepancy messages.
     */
    private Vector rowV = new Vector( 1, 1 );
  
    /**
     * warningV vector holds data needed for showing discrepancy messages.
     */
    private Vector warningV = new Vector( 1, 1 );

    // Variables used in writeSIS110() to see if class is Active.
    private String startEndDates[] = null;
    private int parseInt = 0;
    /**
     * Dedup keys of the sections already sent for the student in sidno_buffer.
     */
    private ArrayList sections_array = new ArrayList( 25 );
    private StringBuffer sidno_buffer = new StringBuffer( 7 );
    private String sidno = "";
    private String nSSN = "", oSSN = "";
    private Vector replacedSSNV = new Vector( 1, 1 );
    /**
     * Vectors of two Dates, begin and end, that a class must overlap to be sent.
     */
    private Vector BeginEnd = new Vector(1, 1);

    /**
     * Checks one class row of rs110 against the current rs010 student and, if it passes, writes
     * its 110 record. Returns true when the row was written or deliberately skipped (inactive
     * student, repeat semester section, failed active check) and false on a null school, a class
     * outside every BeginEnd period, a wrong record length or an SQL or IO error.
     */
    private boolean writeSIS110( Vector programSites ) {
        boolean useProg = !programSites.isEmpty();

        if ( debug )
            System.out.println("ProgSites: " + programSites.toString());

        int i = 0;

        if( rs110 == null ) {
            System.out.println( "rs110 is null" );
            return false;
        }

        // Initial null test
        try {
            if ( studentMasterOverlaps == null )
                System.out.println( "studentMasterOverlaps is null " );

            if ( rs110.getString( "scsidno" ) == null )
                System.out.println( "null 1" );

            if ( rs110.getString( "scdistrict" ) == null )
                System.out.println( "null 2" );

            if ( rs110.getString( "scschool" ) == null ) {
                System.out.println( "null 3" );

                return false;
            }
        } catch ( Exception fox ) {
            fox.printStackTrace();
        }

        try {
            if( !( studentMasterOverlaps.checkActive( rs110.getString( "scsidno" ).trim(),
                    rs110.getString( "scdistrict" ).trim(),
                    rs110.getString( "realschool" ).trim() ))) {

                if( debug ) {
                    if( Integer.parseInt( rs110.getString( "scsidno" ) ) < 1000000 ) {
                        System.out.println( "NOT ACTIVE: scsidno: " + rs110.getString( "scsidno" ) + ", scdistrict: " + 
                        rs110.getString( "scdistrict" ) + ", scschool: " + rs110.getString( "scschool" ) +
                        ", class_asOfDate: " + class_asOfDate + ", section: " + rs110.getString( "scsec" ) );
                    }
                }

                return true; // No active student master, skip this class.
            }

            else {
                // Get active data from Overlap nested class.
                startEndDates = studentMasterOverlaps.getEntry_Exit_Dates( rs110.getString( "scsidno" ).trim(),
                                                                          rs110.getString( "scdistrict" ).trim(),
                                                                          rs110.getString( "scschool" ).trim(),
                                                                          class_asOfDate );

                if( debug ) {
                    if( Integer.parseInt( rs110.getString( "scsidno" ) ) < 1000000 ) {
                        System.out.println( "ACTIVE: scsidno: " + rs110.getString( "scsidno" ) + ", scdistrict: " +
                                        rs110.getString( "scdistrict" ) + ", scschool: " + rs110.getString( "scschool" ) +
                        ", class_asOfDate: " + class_asOfDate + ", section: " + rs110.getString( "scsec" ) );

                        System.out.println( "startEndDates: 1:" + startEndDates[0] + ", 2:" + startEndDates[1] );
                    }
                }
            }

            /**
             * Check semester section here: each student, section, district and school is
             * sent once per semester group. sidno_buffer holds the student currently processed.
             */
          
            // Have we processed this student? Replace number in buffer if not.
            if( !( sidno_buffer.toString().trim().equals( rs110.getString( "scsidno" ) ) ) ) {
                setBuffer( sidno_buffer, rs110.getString( "scsidno" ) );
                sections_array.clear(); // Student is different, so clear array.
            }

            // A non-numeric semester is handled as semester 1; a null semester throws before this
            // point and is caught below, which skips the row.
            try {
                parseInt = Integer.parseInt( rs110.getString( "semester" ).trim() );
            } catch( NumberFormatException n ) {
                parseInt = 1;
                System.out.println( "NumberFormatException in writeSIS110, value:" + rs110.getString( "semester" ).trim() + "\n" + n );
            }

          // Semester dedup keys are sidno + section + district + school + semester digit, e.g.
          // "123456" + "0101" + "101" + "005" + "1". A later semester is sent only when no
          // earlier-semester key of the same section is already in sections_array, so each section
          // goes out once per student.
          switch( parseInt ) {
              case 1: // Get just the first semester section.
                  if( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) { // Return true if doesn't pass test.
                      return true;
                  }

                  else {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" );
                  }

                  break;
              case 2:
                  if( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) { // Return true if doesn't pass test.
                      return true;
                  }

                  else {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                               rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" );
                  }

                  break;
          
              case 3:
                  if( !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" ) ) ) {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "3" );
                  }

                  else { // Return true if doesn't pass test.
                      return true;
                  }

                  break;
          
              case 4:
                  if( !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "1" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "2" ) ) &&
                      !( sections_array.contains( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                 rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "3" ) ) ) {
                      sections_array.add( rs110.getString( "scsidno" ).trim() + rs110.getString( "scsec" ) +
                                                           rs110.getString( "scdistrict" ).trim() + rs110.getString( "scschool" ).trim() + "4" );
                  }

                  else { // Return true if doesn't pass test.
                      return true;
                  }
          }
          // End Current Semester Check section.
          // End Active Class Check.

            String district                = getValues( rs110, "scdistrict" ),
                   school                  = getValues( rs110, "scschool" ),
                   grade                   = getValues( rs110, "grade"    ),
                   semester                = getValues( rs110, "semester" ),
                   sidno                   = getValues( rs110, "scsidno" ),

                   scsec                   = getValues( rs110, "scsec" ),
            // These two are in MMddyyyy format.
                   ClassStartDate = getClassStartDate( district, school, grade, semester ),
                   ClassEndDate   = getClassEndDate( district, school, grade, getMaxSemester( scsec, school, grade, district ) ),
            
            // These two to be used in yyyy-MM-dd format.
                   ClassStartDate2 = ClassStartDate.substring( 4 ) + "-" + ClassStartDate.substring( 0, 2 ) + "-" +
                                     ClassStartDate.substring( 2, 4 ),
                   ClassEndDate2   = ClassEndDate.substring( 4 ) + "-" + ClassEndDate.substring( 0, 2 ) + "-" +
                                     ClassEndDate.substring( 2, 4 );
                    
            SimpleDateFormat pgf  = new SimpleDateFormat( "yyyy-MM-dd" );
            Date cSDate = pgf.parse( ClassStartDate2 ), cEDate = pgf.parse( ClassEndDate2 );
            boolean vCheck = false;
            // The class must overlap at least one begin/end period.
            for( int g = 0; g < BeginEnd.size(); g ++ ) {
                if( !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 0 ) ).after( cEDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 0 ) ).equals( cEDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 1 ) ).equals( cSDate ) &&
                       !( ( Date ) ( ( Vector ) BeginEnd.get( g ) ).get( 1 ) ).before( cSDate ) ) {
                    vCheck = true;
                    break;
                }
            }
            if( !vCheck ) {
                if( debug )
                    System.out.println( "Section = " + rs110.getString( "scsec" ) + " Sidno = " + sidno + " " + BeginEnd + " ClassStartDate = " + cSDate + " ClassEndDate = " + cEDate );
                return false;
            }
            
        } catch( Exception monkey ) {
            monkey.printStackTrace();

            JOptionPane.showMessageDialog( this, "SQL Error in checkActive() method!\n" + monkey, "SQL ERROR", JOptionPane.ERROR_MESSAGE );

            return true; // Can't make Active check, don't output this section, return early.
        }


        try {
            try {
            if( debug )
                System.out.println("In writeSIS110, scsidno is: " + rs110.getString("scsidno"));

            //-- Prepare "blanks" string with the bare 110 skeleton...

            blanks.replace(0, 501, blank110);


            //-- Write out all data from rs110 result set...

            /*
             * Local copies of the student's name for warning rows.
             */
            String stlname = "", stfname = "", stmidname = "";

            // Each field is written at its fixed offset. replace over exactly value.length()
            // characters keeps the buffer length unchanged as long as the value stays inside the
            // 500 characters.
            for ( int j = 0; j < offset110.length; j++ ) {
                if ( offset110[j] ==  10 ) {
                    blanks.replace( offset110[j], offset110[j] + rs110.getString( "scsidno" ).trim().length(), rs110.getString( "scsidno" ).trim() );
                }

                else if ( offset110[j] ==  27 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "State ID" ).length(), rs010.getString( "State ID" ) );
                }

                else if ( offset110[j] ==  45 ) {
                    String lname =  StringUtil.scrub( rs010.getString( "last"  ) );
                    // Last name is cut to 20 characters, filling 45 through 64 before the suffix
                    // at 65. A one-letter name gets a dash, e.g. "J" becomes "J-".
                    if( lname.length() > 20 ) // Trim students last name to fit SIS format.
                        lname = lname.substring( 0, 20 );

                    if( lname.length() == 1 ) // If the last name length is 1 then add a '-'.
                        lname += "-";

                    stlname = lname;

                    blanks.replace( offset110[j], offset110[j] + lname.length(),  lname );
                }

                else if ( offset110[j] ==  65 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "suffix" ).trim().length(), rs010.getString( "suffix" ).trim() );
                }

                else if ( offset110[j] ==  68 ) {
                    String fname =  StringUtil.scrub( rs010.getString( "first" ) );
                    // First and middle names are cut to 15 characters to fit 68 through 82 and 83
                    // through 97.
                    if( fname.length() > 15 ) // Trim students first name to fit SIS format.
                        fname = fname.substring( 0, 15 );

                    if( fname.length() == 1 ) // If the first name length is 1 then add a '-'.
                        fname += "-";

                    stfname = fname;

                    blanks.replace( offset110[j], offset110[j] + fname.length(), fname );
                }

                else if ( offset110[j] ==  83 ) {
                    String mname =  StringUtil.scrub( rs010.getString( "middle" ) );
                    if( mname.length() > 15 ) // Trim students middle name to fit SIS format.
                        mname = mname.substring( 0, 15 );

                    if( mname.length() == 1 ) // If the middle name length is 1 then add a '-'.
                        mname += "-";

                    stmidname = mname;

                    blanks.replace( offset110[j], offset110[j] + mname.length(), mname );
                }

                else if ( offset110[j] ==  98 ) {
                    blanks.replace( offset110[j], offset110[j] + rs010.getString( "birthdate" ).trim().length(), rs010.getString( "birthdate" ).trim() );
                }

                else if ( offset110[j] == 106 ) {
                    blanks.replace( offset110[j], offset110[j]+rs010.getString( "gender"    ).trim().length(), rs010.getString( "gender" ).trim() );
                }

                else if ( offset110[j] == 107 ) {
                    // Finds the local ethnic code's position. With no match, or a null code, i
                    // ends at 5 and themEthnicCodes[5], a single space, is written.
                    for ( i = 0; i < 5 && !usEthnicCodes[i].equals( rs010.getString( "ethnic" ) ); i++ );

                    blanks.replace( offset110[j], offset110[j]+themEthnicCodes[i].length(), themEthnicCodes[i] );
                }

                else if ( offset110[j] == 125 ) { // SIS School number.
                    String site = StringUtil.scrub( rs110.getString( "clvocdistrict" ) ) +
                                  StringUtil.scrub( rs110.getString( "clvocschool" ) );

                    // If site is a program site then replace site number with
                    // student's regular school
                    if ( useProg && programSites.contains( site ) && useSisSchool.isSelected() ) {
                        String section  = StringUtil.scrub( rs110.getString( "scsec" ) ),
                               progsite = site;

                        site     = StringUtil.scrub( rs010.getString( "stdistrict" ) ) +
                                   StringUtil.scrub( rs010.getString( "stschool"   ) );

                        taskOutput.append( "WARNING: Adjusting program site class:\n  " + progsite + "-" + section + " to " + site + "\n\n" );

                        rowV = new Vector( 1, 1 );

                        // rowV order is sidno, state id from columns 27 to 35, last name, empty
                        // suffix, first name, middle name, class school, section and message.
                        rowV.add( this.sidno );
                        rowV.add( blanks.substring( 27, 36 ) );
                        rowV.add( stlname );
                        rowV.add( "" );
                        rowV.add( stfname );
                        rowV.add( stmidname );
                        rowV.add( StringUtil.scrub( rs110.getString( "clvocschool" ) ) );
                        rowV.add( section );
                        rowV.add( "Program site cannot be sent sending " + site );

                        warningV.add( rowV );

                        warningCount++;
                    }

                    blanks.replace( offset110[j], offset110[j] + site.length(), site );
                }

                else if ( offset110[j] == 131 ) {
                    String section   = StringUtil.scrub( rs110.getString( "scsec" ) );
                    String screpsec  = StringUtil.scrub( rs110.getString( "clrepsec" ) );

                    // If there is a replacement section then use that, otherwise use regular section.
                    if( !screpsec.equals( "" ) ) {
                        section = screpsec;
                    }

                    blanks.replace( offset110[j], offset110[j] + section.length(), section.trim() );
                }
            }

            //-- Length check...

            if ( blanks.length() != 500 ) {
                if ( debug )
                    System.out.println("rs110 Length Error.\n");
    
                return false;
            }

            if( debug )
                System.out.println(blanks.toString());


            String clvocschool = getValues( rs110, "clvocschool"  ),
                   scdistrict  = getValues( rs110, "scdistrict" ),
                   clvocdistrict  = getValues( rs110, "clvocdistrict" ),
                   scschool    = getValues( rs110, "scschool" );

            // Class is taught at another school of the same district.
            if ( !clvocschool.equals( "" ) && scdistrict.equals( clvocdistrict ) && !clvocschool.equals( scschool ) ) {
                String sissite = StringUtil.scrub( rs010.getString( "stdistrict" ) ) +
                                 StringUtil.scrub( rs010.getString( "stschool"   ) );
                                                                                                                             
                getSection( programSites, sissite );
            }

            // When checkBoxArray[2] is clear and this student was renumbered, the old SSN is
            // written back into the state id field at 27.
            if ( !checkBoxArray[2].isSelected() ) {

                if ( changeSSN && replacedSSNV.indexOf( rs110.getString( "scsidno" ).trim() ) > -1 && !oSSN.equals( "" ) && !nSSN.equals( "" ) && !oSSN.equals( nSSN ) )
                    blanks.replace( 27, 27+oSSN.length(), oSSN );
            }

            if( !( (String) sisWebCBX.getSelectedItem() ).equals( "1011" ) ) {
                String  myNew110 = blanks.toString();

                if( ( (String) sisWebCBX.getSelectedItem() ).equals( "1516" ) ||
                    ( (String) sisWebCBX.getSelectedItem() ).equals( "1617" ) ) {
                    // Send state id.
                    String theNew110 = "";

                    // The output record is cut from the 500-character buffer. With a
                    // three-character district, 0 to 5 is "SIS" and the district, 7 to 18 is "110"
                    // and the sidno, 114 to 121 the session and 125 to 150 the site and section.
                    // Index 6, the space before the record type, is dropped.
                    theNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ); // Get first portion.
                    // For 1516 and 1617 ststateid replaces columns 27 to 35. It is padded to 10
                    // characters, so the record becomes 6 + 12 + 10 + 8 + 26 = 62 characters; a
                    // longer id is kept whole.
                    String social = StringUtil.scrub( rs010.getString( "ststateid" ) );

                    if( social != null ) {
                        if( social.length() < 10 )
                            social += getBlanks( 10 - social.length() ); // Pad with spaces to 10 characters.
                    }

                    theNew110 += social;

                    theNew110 += myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );  // Get rest.
                    myNew110 = theNew110;
                }

                else {
                    // Other selections send the nine-character state id from 27 to 35, giving 6 +
                    // 12 + 9 + 8 + 26 = 61 characters.
                    myNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ) + myNew110.substring( 27, 36 )+ myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );
                }

                if( debug )
                    System.out.println( "<WRITE110> " + myNew110 );

                // No newline is written to outPutFile here; writeln2SIS runs after the record. The
                // separate 110 file gets its own newline and flush.
                outPutFile.write( myNew110 );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( myNew110 );
                    outPut110File.newLine();
                }

                myNew110 = null;
            }

            else if ( ( (String) sisWebCBX.getSelectedItem() ).equals( "1011" ) ) {
                String myNew110 = blanks.toString();

                myNew110 = myNew110.substring( 0, 6 ) + myNew110.substring( 7, 19 ) + myNew110.substring( 27, 36 ) + myNew110.substring( 114, 122 ) + myNew110.substring( 125, 151 );

                if( debug )
                    System.out.println( "<WRITE110> " + myNew110 );

                outPutFile.write( myNew110 );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( myNew110 );
                    outPut110File.newLine();
                }

                myNew110 = null;
            }

            else {
                outPutFile.write( blanks.toString() );

                if( createSeperateFiles.isSelected() ) {
                    outPut110File.write( blanks.toString() );
                    outPut110File.newLine();
                }
            }

            writeln2SIS();

            if( createSeperateFiles.isSelected() )
                outPut110File.flush();

            // runningCount covers all record types and drives the label; count110 counts 110
            // records only.
            runningCount++;

            count110++;

            recordsRunLBL.setText( "Records processed: " + runningCount );

            return true;
            } catch ( SQLException Thor ) {
                    Thor.printStackTrace();
                    JOptionPane.showMessageDialog( this, "SQL Error in writeSIS110 method!\n" + Thor, "SQL ERROR", JOptionPane.ERROR_MESSAGE );

                    return false;
                  }
            }

            catch ( IOException ClarkKent ) {
                ClarkKent.printStackTrace();
                JOptionPane.showMessageDialog( this, "Error writing SIS110 data" + ClarkKent, "IO ERROR", JOptionPane.ERROR_MESSAGE );

                return false;
            }
    }



    /**
     * Builds the session, cutoff dates and the 040 skeleton from year and district, and creates
     * the shared blanks buffer. year must be four digits, e.g. "1516", and asOfDate must be
     * MM/dd/yyyy.
     */
    private void prepare040Buffer() {
        if( debug )
            System.out.println("Calling prepare040buffer");

        // "1516" gives session "20152016", which is eight characters and fills 114 through 121.
        session = "20" + year.substring( 0, 2 ) + "20" + year.substring( 2, 4 );

        SIX_ONE_DATE         = new Date();
        REAL_SIX_ONE_DATE    = new Date();
        SEVEN_ONE_DATE       = new Date();
        EIGHT_ONE_DATE       = new Date();
        NINE_ONE_DATE        = new Date();
        TEN_ONE_DATE         = new Date();

        // Fall cutoffs use the first year and January 1 the second, e.g. "06/01/2015" and
        // "01/01/2016".
        REAL_SIX_ONE_DATE_STRING = "06/01/20" + year.substring( 0, 2 );
        SEVEN_ONE_DATE_STRING = "07/01/20" + year.substring( 0, 2 );

        // Districts 101, A02 and 009 use July 1 as their June cutoff. The string and Date branches
        // further down must stay in step.
        if( district.equals( "101" ) || district.equals( "A02" ) || district.equals( "009" ) )
            SIX_ONE_DATE_STRING   = SEVEN_ONE_DATE_STRING;
        
        else
            SIX_ONE_DATE_STRING   = REAL_SIX_ONE_DATE_STRING;
        
        EIGHT_ONE_DATE_STRING = "08/01/20" + year.substring( 0, 2 );
        JAN_ONE_DATE_STRING   = "01/01/20" + year.substring( 2 );

        // A parse failure shows a dialog and leaves the affected dates at the current time set
        // above; AS_OF_DATE and ONE_ONE_2000_DATE keep their earlier values.
        try {
            SEVEN_ONE_DATE    = df.parse( "070120" + year.substring( 0, 2 ) );
            REAL_SIX_ONE_DATE = df.parse( "060120" + year.substring( 0, 2 ) );

            if( district.equals( "101" ) || district.equals( "A02" ) || district.equals( "009" ) )
                SIX_ONE_DATE   = SEVEN_ONE_DATE;
            
            else
                SIX_ONE_DATE   = REAL_SIX_ONE_DATE;
            
            EIGHT_ONE_DATE    = df.parse( "080120" + year.substring( 0, 2 ) );
            NINE_ONE_DATE     = df.parse( "090120" + year.substring( 0, 2 ) );
            AS_OF_DATE        = asOfDateFormat.parse( asOfDate );
            ONE_ONE_2000_DATE = df.parse( "01012000" );            
        } catch ( ParseException Thanos ) {
            Thanos.printStackTrace();
            JOptionPane.showMessageDialog( this, "Failed to Parse date in prepare040Buffer.\n" + Thanos, "Date Parse Error", JOptionPane.ERROR_MESSAGE );
          }

        try {
            // TEN_ONE_DATE is October 1 of the as-of year, e.g. asOfDate "03/15/2016" gives
            // "10/01/2016".
            TEN_ONE_DATE      =  asOfDateFormat.parse( "10/01/" + asOfDate.substring( asOfDate.lastIndexOf( "/" ) + 1,
                                                                      asOfDate.length() ) );
        } catch( ParseException Galactus ) {
            Galactus.printStackTrace();
            JOptionPane.showMessageDialog( this, "Failed to Parse TEN_ONE_DATE in prepare040Buffer.\n" + Galactus, "Date Parse Error", JOptionPane.ERROR_MESSAGE );
          }

        // Padding inserts fields when the string reaches an exact length: session at 114, district
        // at 125 and "NNN" at 222. With a three-character district, "SIS101040" starts at 9 and
        // the district fills 125 through 127. A district of another length shifts every later
        // position.
        blank040  = "SIS" + district + "040";

        while ( blank040.length() < 500 ) {
            if ( blank040.length() == 114 ) {
                blank040 += session;
            }

            else if ( blank040.length() == 125 ) {
                blank040 += district;
            }

            else if ( blank040.length() == 222 ) {
                blank040 += "NNN";
            }

            else {
                blank040  += " ";
            }
        }

        // blanks is the one working buffer for all record types; the 110 writer overwrites it in
        // place.
        blanks  = new StringBuffer( blank040 );
    }





    private void prepare090Buffer()  {
        // Unlike the 040 skeleton, the 090 and 110 prefixes have a space before the record type,
        // so a three-character district gives a 10-character prefix and the student number starts
        // at 10.
        blank090 = "SIS" + district + " 090";
        while ( blank090.length() < 500 ) {
            if ( blank090.length() == 114 ) {
                blank090 += session;
            }

            else if ( blank090.length() == 125 ) {
                blank090 += district;
            }

            else {
                blank090 += " ";
            }
        }
    }





    private void prepare110Buffer()  {
        // Only the session is pre-filled, at 114; session must already be set by prepare040Buffer
        // or "null" is written there. The district at 125 is written per row as part of the site.
        blank110  = "SIS" + district + " 110";
        while ( blank110.length() < 500 ) {
            if ( blank110.length() == 114 ) {
                blank110 += session;
            }

            else {
                blank110 += " ";
            }
        }
    }

}   // Class siSISState
