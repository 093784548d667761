package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;
import pams.sched.scConvertSTICourseFile;

public class scConvertSTIMasterSched
{
    /**
     * School year used in the file paths, in the year filters of the resource, course and section
     * queries, as the fallback schedule year and, together with districtS, to choose the expected
     * token layout of a schedule line. The worker later passes it through trimData, and closeAll
     * sets it to null.
     */
    private String curryrS                  = "0708";
    /**
     * Directory of the schedule file. It is built once from curryrS when the object is created, so
     * a later change to curryrS does not move it.
     */
    private String mschedpathS              = "/home/convuser/Projects/CONVERSIONS/DISTRICT_005_0607_TO_1910/DISTRICT_" + curryrS + "/";
    private String mschedfilenameS          = "crm.txt";
    /**
     * Directory of the teacher file, built from curryrS at construction in the same way as the
     * schedule directory.
     */
    private String teapathS                 = "/home/convuser/Projects/CONVERSIONS/DISTRICT_005_0607_TO_1910/DISTRICT_" + curryrS + "/";
    private String teafilenameS             = "tea.txt";
    /**
     * Length bound for the comma lists kept in rechar8, rechar9 and rechar0: a suffix is appended
     * to a list only while the list length plus the new ',xx' part stays below this value;
     * otherwise the next column is tried. It is also the width handed to trimData when a list is
     * written back.
     */
    int recharLenI                          = 100;
    /**
     * Database link set by get_Connection before the worker thread starts; the worker and the
     * helper methods share it, and getHRRecords and updateCoursesTable receive it as an argument.
     */
    PCLDataLink dlink                       = null;
    /**
     * Utility object created at the start of run from the frame's connection. Its trimData is
     * applied to every value bound to a new section insert or a list update, so it has to exist
     * before the first record is written.
     */
    miscJPAMSUtils mutil                    = null;
    String Permit                           = "NA";
    boolean hasKP                           = false;
    /**
     * Per-school memory of the last section number handed out, held as two-element vectors
     * [school, section]. createnewsectnumber reads it to choose where its search starts, and the
     * worker replaces or adds the school's entry after each new section.
     */
    Vector lastsectsusedV                   = new Vector(1,1);
    /**
     * District code used to choose the token layout, in the resource, student and section queries,
     * as the default vocational district and in new course rows. The worker passes it through
     * trimData and closeAll sets it to null.
     */
    String districtS                        = "005";
    String schoolNumberS                    = "";
    String currDateS                        = "";

    /**
     * Opens the database link first and only then starts the import thread, so the link exists, if
     * it could be opened, before run reads it. The constructor returns right after starting the
     * thread while the import carries on in the background.
     */
    public scConvertSTIMasterSched()
    {
        try
        {
            get_Connection();
            try
            {
                // One worker is created and started per constructed object; the whole conversion
                // runs in its run method on that thread.
                scconvSTIMastSchedFilePIPEThread pfile  = new scconvSTIMastSchedFilePIPEThread();
                pfile.start();
            }
            catch(Exception e)
            {
                System.out.println("exception startzthread is:  "+e.toString());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Constructing the object is enough to run the import, because the constructor connects and
     * starts the worker; main returns while the thread keeps running.
     */
    public static void main(String args[])
    {
        scConvertSTIMasterSched sts =  new scConvertSTIMasterSched();
    }

    /**
     * Loads the PostgreSQL JDBC driver class, takes a connection from
     * pams.Master.getDRIVERCOConnection() and wraps it in a PCLDataLink stored in dlink. If any
     * step throws, dlink stays null and each later database call through it fails inside its own
     * catch block.
     */
    void get_Connection()
    {
        try
        {
            String sourceURL = "jdbc:postgresql://192.168.1.252/rmdistrict";
            // Class.forName registers the driver before the connection is requested.
            Class.forName("org.postgresql.Driver");
            Connection con = pams.Master.getDRIVERCOConnection();
            dlink = new PCLDataLink(con);
        }
        catch(ClassNotFoundException cnfe)
        {
            // A missing driver class is reported on standard error and leaves dlink null.
            System.err.println(cnfe);
        }
        catch(Exception e)
        {
            String message = "SQL Error:  " + e;
        }
    }

    /**
     * Inner class so run can use the outer object's fields directly, above all dlink, mutil,
     * curryrS, districtS, lastsectsusedV and the helper methods that read them.
     */
    class scconvSTIMastSchedFilePIPEThread extends Thread
    {
        @Override
        public void run()
        {
            // The outer try turns any exception not caught by a nested block into a printed
            // message and a return. Steps that may fail on their own have nested try blocks, so a
            // bad value usually skips one step instead of ending the run.
            try
            {
                try
                {
                    // mutil is built from the frame's connection rather than from dlink. A failure
                    // is printed and the run continues, but mutil then stays null and the first
                    // trimData call throws into the outer catch.
                    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
                }
                catch(Exception setmu)
                {
                    setmu.printStackTrace();
                }

                String path   = mschedpathS + mschedfilenameS;
                if(path == null)
                {
                    path = "";
                }
                path = path.trim();

                // A missing schedule file ends the run before any database work or teacher file
                // reading.
                File defaultFile  = new File(path);
                if(!defaultFile.exists())
                {
                    System.out.println("DID NOT FIND MASTER SCHEDULE FILE: " +
                            "(" + mschedpathS + mschedfilenameS + ")");
                    return;
                }

                // The schedule reader stays open for the whole run; it is closed on the missing
                // teacher file path, on an insert failure and after the loop.
                FileReader mschedFR      = new FileReader(defaultFile);
                BufferedReader mschedBR  = new BufferedReader(mschedFR);

                // skip the header line
                int recNumI      = 0;
                // The first line is a header. recNumI counts it, so the first data line is
                // reported as record 2 in every message that names a record.
                try
                {
                    mschedBR.readLine(); recNumI++;
                }
                catch(Exception skipfirstline)
                {
                }

                ResultSet coursesRS = null;
                PreparedStatement coursePS = null;
                try
                {
                    // Counts the rows of the courses table so a warning can be printed before any
                    // line is read.
                    String courseS = "select count(recnum) from courses";
                    coursePS = dlink.prepareStatement(courseS,true);
                    coursesRS = coursePS.executeQuery();
                }
                catch(Exception readcourseserr)
                {
                    System.out.println("exception readcourseserr is:  "+readcourseserr.toString());
                }

                try
                {
                    // An aggregate count returns one row even for an empty table, so in practice
                    // this message is printed when coursesRS is still null because the query above
                    // threw.
                    if(coursesRS == null || !coursesRS.first())
                    {
                        System.out.println("\nNo course master records were found.\n" +
                                "\nProgram will NOT be able to lookup course information" +
                                "\nto create HS records if a section is found to contain" +
                                "\nmultiple HS records.  Grade '09' will be used as a" +
                                "\ndefault for these records in the master schedule.\n");
                    }
                }
                catch(Exception testcrsrecs)
                {
                    System.out.println("exception testcrsrecs is:  "+testcrsrecs.toString());
                    System.out.println("Problem found while testing for existing" +
                            "\nACTIVE course master records." +
                            "\n\nProgram will NOT be able to lookup course information" +
                            "\nto create HS records if a section is found to contain" +
                            "\nmultiple HS records.  Grade '09' will be used as a default" +
                            "for these records in the master schedule." +
                            "\n\nERROR:\n\n"+testcrsrecs.toString());
                }

                try
                {
                    // Closing a null coursesRS throws here and the exception is ignored.
                    coursesRS.close();   coursesRS = null;
                }
                catch(Exception closecoursesRS)
                {}

                boolean infoFoundBool    = true;

                // The teacher file is read completely into memory before the first schedule line
                // is read, because lines look teachers up by index.
                System.out.println("Importing the teacher file, please wait...");

                String teapath   = teapathS + teafilenameS;
                if(teapath == null)
                {
                    teapath = "";
                }
                teapath = teapath.trim();

                File teaFile  = new File(teapath);
                boolean teafilefoundBool = true;
                // A missing teacher file aborts the whole conversion: both schedule readers are
                // closed and run returns, so from here on teafilefoundBool holds true.
                if(!teaFile.exists())
                {
                    teafilefoundBool    = false;

                    System.out.println("Unable to find the teacher conversion file" +
                            "\nyou selected for import on the setup screen." +
                            "\n\nYour file is:  "+teapath+"\n\n" +
                            "No teacher names can be inserted, nor can the\n" +
                            "ids be converted to match the JPAMS Human Resource\n" +
                            "ids.\n\n" +
                            "Click 'YES' to continue, or 'NO' to abort the\n" +
                            "current STI Master Schedule conversion.");

                    teaFile = null;
                    teapath = null;

                    try
                    {
                        mschedFR.close();   mschedFR = null;
                    }
                    catch(Exception closemschedFR)
                    {}

                    try
                    {
                        mschedBR.close();   mschedBR = null;
                    }
                    catch(Exception closemschedBR)
                    {}

                    System.out.println("Aborting the current conversion");
                    return;
                }
                teapath   = null;

                // each element: teanum, teaname, teassn, teasch, teaindex
                Vector teasV             = new Vector(1,1);

                // The branch runs once per run; teaFR and teaBR are opened inside it and closed
                // after the loop whatever happened in it.
                if(teafilefoundBool == true)
                {
                    FileReader teaFR      = null;
                    BufferedReader teaBR  = null;

                    try
                    {
                        // Builds teasV from every line after the header. A read or parse error
                        // leaves the loop, is printed, and the entries collected up to that point
                        // are kept.
                        teaFR  = new FileReader(teaFile);
                        teaBR  = new BufferedReader(teaFR);

                        try
                        {
                            // Discards the teacher file's header line; an error is printed and the
                            // following lines are still read.
                            teaBR.readLine();
                        }
                        catch(Exception sheader)
                        {
                            sheader.printStackTrace();
                        }

                        String tlineS  = "";
                        while( (tlineS = teaBR.readLine() ) != null)
                        {
                            String teanumS            = "";
                            String teanameS           = "";
                            String teassnS            = "";
                            String teaschS            = "";
                            String tlnameS            = "";
                            String tfnameS            = "";
                            String tmidnameS          = "";
                            String parserS            = "";
                            String teaindexS          = "";

                            // Splits the line on '|'. Fields are found by position, so a file with
                            // a different column order gives wrong values rather than an error.
                            PAMSTokenizer ftok  = new PAMSTokenizer(tlineS,"|");

                            // The total token count is kept because the school column is found by
                            // counting back from the end of the line.
                            int numtoksI  = ftok.countTokens();

                            // Token 0 is the teacher index that schedule lines refer to. A line
                            // whose index is empty is not stored.
                            teaindexS  = ftok.nextToken();
                            if(teaindexS == null)
                            {
                                teaindexS = "";
                            }
                            teaindexS = teaindexS.trim();

                            // Tokens 1 and 2 are read and discarded; tokens 3, 4 and 5 hold first,
                            // middle and last name.
                            parserS    = ftok.nextToken();
                            parserS    = ftok.nextToken();

                            tfnameS    = ftok.nextToken();
                            tmidnameS  = ftok.nextToken();
                            tlnameS    = ftok.nextToken();

                            if(tfnameS == null)
                            {
                                tfnameS    = "";
                            }
                            tfnameS = tfnameS.trim();

                            if(tmidnameS == null)
                            {
                                tmidnameS  = "";
                            }
                            tmidnameS   = tmidnameS.trim();

                            if(tlnameS == null)
                            {
                                tlnameS   = "";
                            }
                            tlnameS  = tlnameS.trim();

                            // Skips tokens 6 to 22, seventeen in all, so the next read returns
                            // token 23, the SSN column.
                            for(int skipI=6;skipI<23;skipI++)
                            {
                                parserS = ftok.nextToken();
                            }

                            // Null becomes empty before trimming, so the length test below sees a
                            // string.
                            teassnS     = ftok.nextToken();
                            if(teassnS == null)
                            {
                                teassnS    = "";
                            }
                            teassnS       = teassnS.trim();

                            // Removes every '-' by splitting repeatedly at the first one and
                            // joining the two sides, so 'AB-CD-EF' becomes 'ABCDEF'.
                            if(teassnS.indexOf("-",0) > -1)
                            {
                                String fS      = "";
                                String sS      = "";

                                do
                                {
                                    fS      = "";
                                    sS      = "";

                                    fS  = teassnS.substring(0,teassnS.indexOf("-",0));
                                    sS  = teassnS.substring(teassnS.indexOf("-",0)+1,(teassnS.length()));
                                    teassnS  = fS+sS;
                                }
                                while(teassnS.indexOf("-",0) > -1);
                            }

                            // teacher number is the last six digits of the ssn
                            if(teassnS.length() == 9)
                            {
                                // Only a nine-character value yields a teacher number:
                                // substring(3) keeps its last six characters, so '100200300' gives
                                // '200300'. Any other length leaves teanumS empty.
                                try
                                {
                                    teanumS = teassnS.substring(3);
                                }
                                catch(Exception getid)
                                {
                                    getid.printStackTrace();
                                }
                            }

                            teanumS    = teanumS.trim();

                            // After tokens 0 to 23 have been read this loop consumes numtoksI - 27
                            // more, so the next read returns token numtoksI - 3, the third from
                            // the end. With 40 tokens it skips tokens 24 to 36 and reads token 37
                            // as the school.
                            for(int skipI=23;skipI<numtoksI-4;skipI++)
                            {
                                parserS = ftok.nextToken();
                            }
                            teaschS      = ftok.nextToken();
                            if(teaschS == null)
                            {
                                teaschS    = "";
                            }
                            teaschS       = teaschS.trim();
                            // Non-empty school numbers are left-padded with zeros to three
                            // characters, '15' becoming '015', matching the padded school taken
                            // from schedule lines so the later string comparison can succeed.
                            if(!teaschS.equals(""))
                            {
                                if(teaschS.length() < 3)
                                {
                                    do
                                    {teaschS = "0"+teaschS;}
                                    while(teaschS.length() < 3);
                                }
                            }

                            // Builds 'LAST FIRST MIDDLE', trims the outer spaces left by empty
                            // parts, keeps at most 25 characters and upper-cases the result.
                            teanameS  = tlnameS+" "+tfnameS+" "+tmidnameS;
                            teanameS  =  teanameS.trim();

                            if(!teanameS.equals(""))
                            {
                                if(teanameS.length() > 25)
                                {
                                    teanameS = teanameS.substring(0,25);
                                }
                            }

                            try
                            {
                                if(!teanameS.equals(""))
                                {
                                    teanameS = teanameS.toUpperCase();
                                }
                            }
                            catch(Exception upname)
                            {
                                System.out.println("exception upname is:  "+upname.toString());
                            }

                            // strip '*' markers from the front of the name
                            if(teanameS.contains("*"))
                            {
                                try
                                {
                                    int tcntI    = 0;
                                    int fposI    = 0;
                                    int sposI    = 0;

                                    // At most three passes. A pass with two '*' cuts away
                                    // everything up to and including the second one; a pass with a
                                    // single '*' cuts everything before the first space. '*A*
                                    // SMITH JOHN' becomes 'SMITH JOHN'. The limit of three ends
                                    // the loop for a lone '*' with no space after it, which no
                                    // pass can remove.
                                    while(teanameS.contains("*")  && tcntI < 3)
                                    {
                                        tcntI++;

                                        fposI    = teanameS.indexOf("*");
                                        sposI    = teanameS.indexOf("*",fposI+1);

                                        if(fposI > -1 && sposI > -1)
                                        {
                                            teanameS = teanameS.substring(sposI+1);
                                            teanameS = teanameS.trim();
                                        }
                                        else
                                        {
                                            if(fposI > -1)
                                            {
                                                int spacelocI    = teanameS.indexOf(" ",0);
                                                if(spacelocI > -1)
                                                {
                                                    teanameS    = teanameS.substring(spacelocI);
                                                    teanameS    = teanameS.trim();
                                                }
                                            }
                                        }
                                    }
                                }
                                catch(Exception fname)
                                {
                                    fname.printStackTrace();
                                }
                            }

                            // Only rows with both an index and a name are stored. The five
                            // elements keep the order that the schedule loop reads back by
                            // position: number at 0, name at 1, SSN at 2, school at 3, index at 4.
                            if(!teaindexS.equals("") && !teanameS.equals(""))
                            {
                                Vector cV   = new Vector(1,1);
                                cV.addElement(teanumS);
                                cV.addElement(teanameS);
                                cV.addElement(teassnS);
                                cV.addElement(teaschS);
                                cV.addElement(teaindexS);
                                teasV.addElement(cV);
                                cV = null;
                            }
                        }
                    }
                    catch(Exception buildteavect)
                    {
                        // An error here stops reading the teacher file but not the conversion; the
                        // teachers already collected are used.
                        System.out.println("exception buildteavect is:  "+buildteavect.toString());
                    }

                    try
                    {
                        // The readers are closed after the loop whether it finished or failed;
                        // close errors are ignored.
                        teaFR.close();   teaFR = null;
                    }
                    catch(Exception closeteaFR)
                    {}

                    try
                    {
                        teaBR.close();   teaBR = null;
                    }
                    catch(Exception closeteaBR)
                    {}

                    teaFile = null;
                }

                // Counters and lists for the final report. The error counters feed the summary
                // rows built after the loop, and listingV collects four-column detail rows
                // [message, school or record, NA, NA].
                int recsinsertedI                = 0;
                System.out.println("Importing the Master Schedule Records");
                // Set after the first successful insert; it chooses the closing message.
                boolean insertmadeBool           = false;
                infoFoundBool                    = true;
                Vector listingV                  = new Vector(1,1);
                int cperrcntI                    = 0;
                int schnumerrcntI                = 0;
                int locnumerrcntI                = 0;
                int secterrcntI                  = 0;
                int staffiderrcntI               = 0;
                int teanameerrcntI               = 0;
                int semeerrcntI                  = 0;
                int crslocalnumonlycntI          = 0;
                int crsnotindbasecntI            = 0;
                boolean crsnamelentoolargeBool   = false;
                Vector crsnameerrsV              = new Vector(1,1);
                boolean missingcrserrBool        = false;

                // Staff map keyed by SSN. getHRRecords returns an empty map when its query fails,
                // and then every schedule teacher has to be found through the teacher file.
                HashMap hrHM  = getHRRecords(dlink);
                if(hrHM == null)
                {
                    hrHM = new HashMap();
                }

                // Loads the courses created by this conversion for curryrS as four maps wrapped in
                // one PamsData row. loadCourses throws on a query failure, which ends the run
                // through the outer catch.
                PamsData tPD  = loadCourses();
                if(tPD == null)
                {
                    tPD = new PamsData();
                }
                HashMap coursesHM             = new HashMap();
                HashMap coursesByCdSchHM      = new HashMap();
                HashMap coursesByCdGdHM       = new HashMap();
                HashMap coursesByCdHM         = new HashMap();

                try
                {
                    // Unpacks the maps in the order loadCourses stores them: by code+school+grade,
                    // by code+school, by code+grade and by code alone. An empty first map prints a
                    // message, runs closeAll and ends the run before any line is read.
                    coursesHM           = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(0);
                    coursesByCdSchHM    = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(1);
                    coursesByCdGdHM     = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(2);
                    coursesByCdHM       = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(3);

                    if(coursesHM == null || coursesHM.size() < 1)
                    {
                        System.out.println("No course master records were found.\n\nStopping the master schedule conversion");
                        closeAll();
                        return;
                    }
                }
                catch(Exception testcrsrecs)
                {
                    // A malformed PamsData also ends the run after closeAll.
                    testcrsrecs.printStackTrace();
                    closeAll();
                    return;
                }
                // Only the four map references are kept from here on.
                tPD         = null;

                boolean schedreadBool          = false;
                boolean schedfileerrBool       = false;
                // Created here and passed along with the other per-run state; the loop below does
                // not read it.
                Vector mastrecdeletesV         = new Vector(1,1);
                Vector resinsertrecdeletesV    = new Vector(1,1);
                // Grades still to be written for the current line; the grade loop below consumes
                // it from the front, so it is empty between lines.
                Vector allgradesV              = new Vector(1,1);
                int numrecstocreateI           = 0;
                // Per-school counter for placeholder staff, keyed by school, holding the last
                // two-digit number used.
                HashMap nostaffHM              = new HashMap();
                // Course names still longer than sixteen characters after shortening;
                // insert_course may also replace it, and it is sorted and printed after the loop.
                Vector largenamesV             = new Vector(1,1);
                // Course helper used for cleaning names, shortening them, formatting the group and
                // inserting new courses.
                scConvertSTICourseFile scrs    = new scConvertSTICourseFile(false);
                // Maps school+local number+suffix to the grades of students scheduled into that
                // course. It is reloaded by getschedSTIrecsInfo whenever the schedule year differs
                // from the previous line's.
                HashMap schedHM                = new HashMap();
                HashMap resHM                  = new HashMap();
                String mslineS                 = "";
                // Year of the previous processed line, so the student grade map is queried again
                // only when the year changes.
                String lastyearS               = "";
                String lastschS                = "";
                // Set when at least one course row is inserted; it decides whether
                // updateCoursesTable runs at the end.
                boolean coursesInsertedBool    = false;

                // expected number of '|' tokens per master schedule line
                int expTokCntI                 = 110;
                // The expected token count depends on district and year: 110 in general, 109 for
                // district 005 in 0708 and 108 for 005 in 0607. With the field values set above
                // this gives 109, and a line with any other count is reported and skipped.
                if(districtS.equals("005") && curryrS.equals("0708"))
                {
                    expTokCntI = 109;
                }
                if(districtS.equals("005") && curryrS.equals("0607"))
                {
                    expTokCntI = 108;
                }

                // Main loop over schedule lines. recNumI is advanced before anything else, so
                // every message names the line being read.
                while( (mslineS = mschedBR.readLine()) != null)
                {
                    recNumI++;
                    String parserS            = "";
                    String schnumS            = "";
                    String localnumS          = "";
                    String sectionS           = "";
                    String coursenameS        = "";
                    String staffnumS          = "";
                    String maxS               = "";
                    String loadcnt1S          = "";
                    String loadcnt2S          = "";
                    String loadcnt3S          = "";
                    String loadcnt4S          = "";
                    String gradeS             = "";
                    String roomS              = "";
                    String clsperiodS         = "";
                    String classperiodlenS    = "";
                    // Term flags start at 'N' and registration counts at '0'; they are reset again
                    // below before being set from the line.
                    String s1S                = "N";
                    String s2S                = "N";
                    String s3S                = "N";
                    String s4S                = "N";
                    String regp1S             = "0";
                    String regp2S             = "0";
                    String regp3S             = "0";
                    String regp4S             = "0";
                    String staffnameS         = "";
                    String monS               = "";
                    String tueS               = "";
                    String wedS               = "";
                    String thuS               = "";
                    String friS               = "";
                    String satS               = "";
                    String seplaceS           = "";
                    String stcodeS            = "";
                    String txtcrsnameS        = "";
                    String creditS            = "";
                    String t1S                = "";
                    String t2S                = "";
                    String t3S                = "";
                    String t4S                = "";
                    String lockedsectionnumS  = "";
                    String createdateS        = "";
                    String groupS             = "";
                    String stdS               = "";
                    String schedyrS           = "";
                    String remotesiteS        = "";
                    String distlearnS         = "";
                    String vocdistrictS       = "";
                    String vocschoolS         = "";

                    // Each accepted line is tokenized twice: once to reach the school column near
                    // the end and again from the start for the fields read in order.
                    PAMSTokenizer ftok  = new PAMSTokenizer(mslineS,"|");
                    int numtoksI        = ftok.countTokens();

                    // Lines with the expected count are handled inside this block, which ends in
                    // continue; any other line falls through to the message after it.
                    if(numtoksI == expTokCntI)
                    {
                        // the school number is the next to last token
                        for(int skipI=1;skipI<numtoksI-2;skipI++)
                        {
                            // With n tokens the loop runs n - 3 times, so the next read returns
                            // token n - 3, the third token from the end. For a 109-token line it
                            // skips tokens 0 to 105 and reads token 106.
                            parserS = ftok.nextToken();
                        }
                        schnumS = ftok.nextToken();
                        if(schnumS == null)
                        {
                            schnumS = "";
                        }
                        schnumS = schnumS.trim();
                        // A non-empty school is zero-padded to three digits, so '15' becomes '015'
                        // before the filter below compares it.
                        if(!schnumS.equals("") && schnumS.length() < 3)
                        {
                            do
                            {schnumS = "0"+schnumS;}
                            while(schnumS.length() < 3);
                        }

                        // Lines for any school other than '015' are skipped without an error row.
                        if(!schnumS.equals("015"))
                        {
                            continue;
                        }

                        if(schnumS.equals(""))
                        {
                            try
                            {
                                schnumerrcntI++;
                                // The error row carries the record number in the second column in
                                // place of the school.
                                Vector nV = new Vector(1,1);
                                nV.addElement("Invalid school number found: WAS EMPTY: ");
                                nV.addElement("Rec # "+recNumI);
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                            }
                            catch(Exception schnuminserr)
                            {
                                schnuminserr.printStackTrace();
                                System.out.println("exception schnuminserr is:  "+schnuminserr.toString());
                            }
                        }

                        // restart at the beginning of the line
                        ftok = new PAMSTokenizer(mslineS,"|");
                        // Token 0 is the local course number, possibly with a decimal part such as
                        // '600.01'. origlocalnumS keeps the full text for the suffix split below.
                        localnumS = ftok.nextToken();
                        if(localnumS == null)
                        {
                            localnumS = "";
                        }
                        localnumS = localnumS.trim();
                        String origlocalnumS = localnumS;
                        // The part before the first dot becomes the course number and is
                        // left-padded with zeros to six characters: '600.01' gives '600', then
                        // '000600'.
                        if(localnumS.indexOf(".",0) > -1)
                        {
                            try
                            {
                                localnumS = localnumS.substring(0,localnumS.indexOf(".",0));
                            }
                            catch(Exception parselocnumerr)
                            {
                                parselocnumerr.printStackTrace();
                                System.out.println("exception parselocnumerr is:  "+parselocnumerr.toString());
                            }
                        }
                        if(localnumS == null)
                        {
                            localnumS = "";
                        }
                        localnumS = localnumS.trim();
                        if(!localnumS.equals("") && localnumS.length() < 6)
                        {
                            do
                            {localnumS = "0"+localnumS;}
                            while(localnumS.length() < 6);
                        }
                        String fulllocnumS = localnumS;
                        String postdecS    = "";
                        // The text after the first dot of the original value becomes the suffix
                        // postdecS, e.g. '01'. It is part of the student grade map key and of the
                        // suffix lists kept in rechar8, rechar9 and rechar0.
                        if(origlocalnumS.indexOf(".",0) > -1)
                        {
                            try
                            {
                                postdecS = origlocalnumS.substring(origlocalnumS.indexOf(".",0)+1,origlocalnumS.length());
                            }
                            catch(Exception parselocnumerr)
                            {
                                parselocnumerr.printStackTrace();
                                System.out.println("exception parselocnumerr is:  "+parselocnumerr.toString());
                            }
                        }
                        if(postdecS == null)
                        {
                            postdecS = "";
                        }
                        postdecS = postdecS.trim();

                        // Only course '000600' with suffix '01' goes further; any other line is
                        // skipped without an error row.
                        if(!localnumS.equals("000600") || !postdecS.equals("01"))
                        {
                            continue;
                        }

                        stcodeS = "";
                        // Token 1 is a state course code, normalized by format_course to six
                        // characters, so '1234.5' gives '001234'. It is passed into any new course
                        // row.
                        stcodeS = ftok.nextToken();
                        if(stcodeS == null)
                        {
                            stcodeS = "";
                        }
                        stcodeS = stcodeS.trim();
                        stcodeS = format_course(stcodeS);

                        // Token 2 is the course name as written in the file; removeSpaces is
                        // applied before it is trimmed.
                        txtcrsnameS = ftok.nextToken();
                        if(txtcrsnameS == null)
                        {
                            txtcrsnameS = "";
                        }
                        txtcrsnameS = txtcrsnameS.trim();
                        try
                        {
                            if(!txtcrsnameS.equals(""))
                            {
                                txtcrsnameS = scrs.removeSpaces(txtcrsnameS);
                                if(txtcrsnameS.length() > 0 && txtcrsnameS.substring(0,1).equals(" "))
                                {
                                    txtcrsnameS = txtcrsnameS.substring(1,txtcrsnameS.length()+1);
                                }
                                txtcrsnameS = txtcrsnameS.trim();
                            }
                        }
                        catch(Exception rsp)
                        {
                            rsp.printStackTrace();
                        }

                        // long names use the short name from the next token when present
                        if(txtcrsnameS.length() > 16)
                        {
                            // A name over sixteen characters is replaced by token 3 when that
                            // token is non-empty after the same cleaning. Otherwise token 3 is
                            // read and discarded, so in both branches the next read is token 4.
                            String tmptxtcrsnameS = StringUtil.scrub(ftok.nextToken());
                            try
                            {
                                if(!tmptxtcrsnameS.equals(""))
                                {
                                    tmptxtcrsnameS = scrs.removeSpaces(tmptxtcrsnameS);
                                    if(tmptxtcrsnameS.length() > 0 && tmptxtcrsnameS.substring(0,1).equals(" "))
                                    {
                                        tmptxtcrsnameS = tmptxtcrsnameS.substring(1,tmptxtcrsnameS.length()+1);
                                    }
                                    tmptxtcrsnameS = tmptxtcrsnameS.trim();
                                }
                            }
                            catch(Exception rsp)
                            {
                                rsp.printStackTrace();
                            }
                            if(!tmptxtcrsnameS.equals(""))
                            {
                                txtcrsnameS = tmptxtcrsnameS;
                            }
                        }
                        else
                        {
                            parserS = ftok.nextToken();
                        }

                        // Token 4 is the teacher id. '-' and '/' are removed, and the cleaned
                        // value is kept in origstaffidS as the last-resort staff number.
                        String currteassnS = ftok.nextToken();
                        if(currteassnS == null)
                        {
                            currteassnS = "";
                        }
                        currteassnS = currteassnS.trim();
                        currteassnS = currteassnS.replaceAll("-","");
                        currteassnS = currteassnS.replaceAll("/","");
                        String origstaffidS = currteassnS;
                        if(currteassnS.equals("7030"))
                        {
                            System.out.println("stopping");
                        }

                        // Name and number are cleared so that only this line's lookups can fill
                        // them.
                        staffnumS  = "";
                        staffnameS = "";
                        boolean searchTeafileBool = false;
                        if(!currteassnS.equals(""))
                        {
                            try
                            {
                                // The HR map is tried first with the id used as an SSN key; on a
                                // hit the stored vector gives the name at index 0 and the staff id
                                // at index 1. A miss sets searchTeafileBool so the teacher file is
                                // searched below.
                                if(hrHM.containsKey(currteassnS))
                                {
                                    Vector tV  = (Vector)hrHM.get(currteassnS);
                                    staffnameS = tV.elementAt(0).toString();
                                    staffnumS  = tV.elementAt(1).toString();
                                    tV = null;
                                }
                                else
                                {
                                    searchTeafileBool = true;
                                }
                            }
                            catch(Exception ghrname)
                            {
                                ghrname.printStackTrace();
                            }
                        }
                        if(staffnumS == null)
                        {
                            staffnumS = "";
                        }
                        staffnumS = staffnumS.trim();

                        String cteanumS  = "";
                        boolean thrBool  = false;
                        // The teacher file is searched when no name was found, matching an entry
                        // of the same school whose index equals this line's id. The first match
                        // supplies name and teacher number; when its SSN has nine characters it
                        // replaces currteassnS and sets thrBool for a second HR lookup.
                        if(staffnameS.equals("") || searchTeafileBool)
                        {
                            try
                            {
                                if(teasV != null && teasV.size() > 0)
                                {
                                    for(int tnxI=0;tnxI<teasV.size();tnxI++)
                                    {
                                        Vector ntV = new Vector(1,1);
                                        ntV = (Vector)teasV.elementAt(tnxI);
                                        // Fields are read back by the positions fixed when teasV
                                        // was built.
                                        String tmpcteanumS = ntV.elementAt(0).toString();
                                        if(tmpcteanumS == null)
                                        {
                                            tmpcteanumS = "";
                                        }
                                        tmpcteanumS = tmpcteanumS.trim();
                                        String ctnameS = ntV.elementAt(1).toString();
                                        if(ctnameS == null)
                                        {
                                            ctnameS = "";
                                        }
                                        ctnameS = ctnameS.trim();
                                        String ctssnS = ntV.elementAt(2).toString();
                                        if(ctssnS == null)
                                        {
                                            ctssnS = "";
                                        }
                                        ctssnS = ctssnS.trim();
                                        String teaschnumS = ntV.elementAt(3).toString();
                                        if(teaschnumS == null)
                                        {
                                            teaschnumS = "";
                                        }
                                        teaschnumS = teaschnumS.trim();
                                        String teandxS = ntV.elementAt(4).toString();
                                        if(teandxS == null)
                                        {
                                            teandxS = "";
                                        }
                                        teandxS = teandxS.trim();
                                        // The index test compares with the cleaned id, so a file
                                        // index written with '-' or '/' does not match.
                                        if(teaschnumS.equals(schnumS) && !teandxS.equals("") && teandxS.equals(currteassnS))
                                        {
                                            staffnameS = ctnameS;
                                            cteanumS   = tmpcteanumS;
                                            try
                                            {
                                                if(!ctssnS.equals("") && ctssnS.length() == 9)
                                                {
                                                    currteassnS = ctssnS;
                                                    thrBool     = true;
                                                }
                                                // The search stops at the first entry that matches,
                                                // whether or not its SSN could be used.
                                                break;
                                            }
                                            catch(Exception convid)
                                            {
                                                System.out.println("exception convid is:  "+convid.toString());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            catch(Exception buildstaffnumerr)
                            {
                                System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
                            }
                        }

                        try
                        {
                            // Second HR lookup by the SSN taken from the teacher file: a hit
                            // replaces the name and staff id, and the staff id also becomes
                            // cteanumS so the later fallback uses it.
                            if(thrBool && hrHM.containsKey(currteassnS))
                            {
                                Vector tV  = (Vector)hrHM.get(currteassnS);
                                staffnameS = tV.elementAt(0).toString();
                                staffnumS  = tV.elementAt(1).toString();
                                if(staffnumS == null)
                                {
                                    staffnumS = "";
                                }
                                staffnumS = staffnumS.trim();
                                cteanumS  = staffnumS;
                                tV = null;
                            }
                        }
                        catch(Exception tag)
                        {
                            tag.printStackTrace();
                        }
                        // All three values are normalized to trimmed non-null strings before the
                        // staff number fallbacks below compare them.
                        if(cteanumS == null)
                        {
                            cteanumS = "";
                        }
                        cteanumS = cteanumS.trim();
                        if(staffnameS == null)
                        {
                            staffnameS = "";
                        }
                        staffnameS = staffnameS.trim();
                        if(currteassnS == null)
                        {
                            currteassnS = "";
                        }
                        currteassnS = currteassnS.trim();

                        // snumI checks that the staff number is a positive integer; a value that
                        // does not parse is printed and counted as 0, which the test below treats
                        // as missing.
                        int snumI = 0;
                        if(!staffnumS.equals(""))
                        {
                            try
                            {
                                snumI = Integer.parseInt(staffnumS);
                            }
                            catch(Exception cid)
                            {
                                cid.printStackTrace();
                                snumI = 0;
                            }
                        }
                        // Fallback staff number from the id: a positive integer id keeps its last
                        // six characters when longer than six, so '100200300' gives '200300', or
                        // is used whole. An id that does not parse, including a ten-digit value
                        // beyond the int range, falls back to the cleaned original id.
                        if(staffnumS.equals("") || snumI < 1)
                        {
                            int ssnI = 0;
                            try
                            {
                                ssnI = Integer.parseInt(currteassnS);
                            }
                            catch(Exception fid)
                            {
                                fid.printStackTrace();
                            }
                            if(ssnI > 0)
                            {
                                if(currteassnS.length() > 6)
                                {
                                    try
                                    {
                                        staffnumS = currteassnS.substring(currteassnS.length()-6);
                                    }
                                    catch(Exception pssn)
                                    {
                                        pssn.printStackTrace();
                                    }
                                }
                                else
                                {
                                    staffnumS = currteassnS;
                                }
                            }
                            else
                            {
                                staffnumS = origstaffidS;
                            }
                        }
                        // If the fallbacks still leave the number empty, the teacher number from
                        // the file is used.
                        if(staffnumS.equals("") && !cteanumS.equals(""))
                        {
                            staffnumS = cteanumS;
                        }

                        if(!staffnameS.equals(""))
                        {
                            // Single quotes in names become backticks before the name is stored.
                            if(staffnameS.indexOf("'",0) > -1)
                            {
                                try
                                {
                                    staffnameS = staffnameS.replaceAll("'","`");
                                }
                                catch(Exception fixquotes)
                                {
                                    fixquotes.printStackTrace();
                                }
                            }
                        }
                        else
                        {
                            // A missing name is counted and listed together with the staff number,
                            // record number and course name.
                            teanameerrcntI++;
                            try
                            {
                                Vector nV = new Vector(1,1);
                                nV.addElement("No staff name found for staffnum:  "+staffnumS+" Rec# ("+recNumI+"); " +
                                        "LocalCourseName:  "+txtcrsnameS);
                                nV.addElement(schnumS);
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                            }
                            catch(Exception staffnameinserr)
                            {
                                System.out.println("exception staffnameinserr is:  "+staffnameinserr.toString());
                            }
                        }

                        // A missing staff number is counted and listed separately from the missing
                        // name.
                        if(staffnumS.equals(""))
                        {
                            try
                            {
                                staffiderrcntI++;
                                Vector nV = new Vector(1,1);
                                nV.addElement("No staff number found Rec#("+recNumI+"); " +
                                        "LocalCourseName:  "+txtcrsnameS);
                                if(!schnumS.equals(""))
                                {
                                    nV.addElement(schnumS);
                                }
                                else
                                {
                                    nV.addElement("NA");
                                }
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                            }
                            catch(Exception staffnuminserr)
                            {
                                System.out.println("exception staffnuminserr is:  "+staffnuminserr.toString());
                            }
                        }

                        // generate a placeholder staff per school when none is known
                        if(staffnameS.equals("") || staffnameS.contains("DISTRICT"))
                        {
                            // Sections with no name, or a name containing 'DISTRICT', get a
                            // placeholder staff numbered per school in nostaffHM: the first for
                            // school '015' is named 'STAFF01501' with number 'S01501', the next
                            // 'STAFF01502'. The counter is padded to two digits only, so the
                            // hundredth is '100'. This runs after the error rows above, so those
                            // sections are still reported.
                            try
                            {
                                String nidS = "";
                                if(nostaffHM.containsKey(schnumS))
                                {
                                    nidS = nostaffHM.get(schnumS).toString();
                                }
                                else
                                {
                                    nidS = "00";
                                }
                                int idI = Integer.parseInt(nidS);
                                idI++;
                                nidS = String.valueOf(idI);
                                if(nidS.length() < 2)
                                {
                                    nidS = "0"+nidS;
                                }
                                nostaffHM.put(schnumS,nidS);
                                staffnameS = "STAFF"+schnumS+nidS;
                                staffnumS  = "S"+schnumS+nidS;
                            }
                            catch(Exception cname)
                            {
                                cname.printStackTrace();
                            }
                        }

                        // Token 5 is the class period. Empty becomes '01'; a value whose atoi
                        // result is above zero is padded to two digits, '3' giving '03'; anything
                        // else becomes '01'.
                        clsperiodS = ftok.nextToken();
                        if(clsperiodS == null)
                        {
                            clsperiodS = "";
                        }
                        clsperiodS = clsperiodS.trim();
                        // The original text is kept in tclsperiodS so the error row shows what the
                        // file held rather than the default.
                        String tclsperiodS = clsperiodS;
                        if(tclsperiodS.equals(""))
                        {
                            tclsperiodS = "01";
                        }
                        if(clsperiodS == null || clsperiodS.equals(""))
                        {
                            clsperiodS = "01";
                        }
                        int cpI = -10;
                        try
                        {
                            cpI = Functions.atoi(clsperiodS);
                            if(!clsperiodS.equals("") && cpI > 0)
                            {
                                if(clsperiodS.length() < 2)
                                {
                                    clsperiodS = "0"+clsperiodS;
                                }
                            }
                            else
                            {
                                clsperiodS = "01";
                            }
                        }
                        catch(Exception fixcperr)
                        {
                            fixcperr.printStackTrace();
                            System.out.println("exception fixcperr is:  "+fixcperr.toString());
                        }
                        // When atoi gives zero or less, or throws and leaves cpI at -10, the line
                        // is counted and listed as a class period error but still imported with
                        // its defaulted period.
                        if(cpI < 1)
                        {
                            try
                            {
                                cperrcntI++;
                                Vector nV = new Vector(1,1);
                                nV.addElement("Invalid cls pd found (valid 01 to 08) FOUND:  "+tclsperiodS+" Rec#("+recNumI+"); " +
                                        "LocalCourseName:  "+txtcrsnameS);
                                if(!schnumS.equals(""))
                                {
                                    nV.addElement(schnumS);
                                }
                                else
                                {
                                    nV.addElement("NA");
                                }
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                            }
                            catch(Exception clspdinserr)
                            {
                                System.out.println("exception clspdinserr is:  "+clspdinserr.toString());
                            }
                        }

                        // Token 6 is the number of periods; empty, or an atoi result below one,
                        // becomes '1'.
                        classperiodlenS = ftok.nextToken();
                        if(classperiodlenS == null)
                        {
                            classperiodlenS = "";
                        }
                        classperiodlenS = classperiodlenS.trim();
                        if(classperiodlenS.equals(""))
                        {
                            classperiodlenS = "1";
                        }
                        try
                        {
                            int cplenI = Functions.atoi(classperiodlenS);
                            if(cplenI < 1)
                            {
                                classperiodlenS = "1";
                            }
                        }
                        catch(Exception testlenerr)
                        {}

                        // Tokens 7 to 10 are term flags: '1' marks that term 'Y' and anything else
                        // leaves 'N'.
                        t1S = ftok.nextToken();
                        t2S = ftok.nextToken();
                        t3S = ftok.nextToken();
                        t4S = ftok.nextToken();
                        s1S = "N";
                        s2S = "N";
                        s3S = "N";
                        s4S = "N";
                        if(t1S == null)
                        {
                            t1S = "";
                        }
                        t1S = t1S.trim();
                        if(t2S == null)
                        {
                            t2S = "";
                        }
                        t2S = t2S.trim();
                        if(t3S == null)
                        {
                            t3S = "";
                        }
                        t3S = t3S.trim();
                        if(t4S == null)
                        {
                            t4S = "";
                        }
                        t4S = t4S.trim();
                        if(t1S.equals("1"))
                        {
                            s1S = "Y";
                        }
                        if(t2S.equals("1"))
                        {
                            s2S = "Y";
                        }
                        if(t3S.equals("1"))
                        {
                            s3S = "Y";
                        }
                        if(t4S.equals("1"))
                        {
                            s4S = "Y";
                        }
                        // A line with no term marked is listed as an error but still imported with
                        // all four terms 'N'.
                        if(!s1S.equals("Y") && !s2S.equals("Y") && !s3S.equals("Y") && !s4S.equals("Y"))
                        {
                            try
                            {
                                semeerrcntI++;
                                Vector nV = new Vector(1,1);
                                nV.addElement("No semester value computed Rec#("+recNumI+"); " +
                                        "LocalCourseName:  "+txtcrsnameS);
                                if(!schnumS.equals(""))
                                {
                                    nV.addElement(schnumS);
                                }
                                else
                                {
                                    nV.addElement("NA");
                                }
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                            }
                            catch(Exception semevalinserr)
                            {
                                semevalinserr.printStackTrace();
                                System.out.println("exception semevalinserr is:  "+semevalinserr.toString());
                            }
                        }

                        // Skips tokens 11 to 14; tokens 15 to 20 are Monday to Saturday, stored as
                        // 'Y' for '1' and as an empty string otherwise.
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        monS = ftok.nextToken();
                        tueS = ftok.nextToken();
                        wedS = ftok.nextToken();
                        thuS = ftok.nextToken();
                        friS = ftok.nextToken();
                        satS = ftok.nextToken();
                        if(monS == null)
                        {
                            monS = "";
                        }
                        monS = monS.trim();
                        if(monS.equals("1"))
                        {
                            monS = "Y";
                        }
                        else
                        {
                            monS = "";
                        }
                        if(tueS == null)
                        {
                            tueS = "";
                        }
                        tueS = tueS.trim();
                        if(tueS.equals("1"))
                        {
                            tueS = "Y";
                        }
                        else
                        {
                            tueS = "";
                        }
                        if(wedS == null)
                        {
                            wedS = "";
                        }
                        wedS = wedS.trim();
                        if(wedS.equals("1"))
                        {
                            wedS = "Y";
                        }
                        else
                        {
                            wedS = "";
                        }
                        if(thuS == null)
                        {
                            thuS = "";
                        }
                        thuS = thuS.trim();
                        if(thuS.equals("1"))
                        {
                            thuS = "Y";
                        }
                        else
                        {
                            thuS = "";
                        }
                        if(friS == null)
                        {
                            friS = "";
                        }
                        friS = friS.trim();
                        if(friS.equals("1"))
                        {
                            friS = "Y";
                        }
                        else
                        {
                            friS = "";
                        }
                        if(satS == null)
                        {
                            satS = "";
                        }
                        satS = satS.trim();
                        if(satS.equals("1"))
                        {
                            satS = "Y";
                        }
                        else
                        {
                            satS = "";
                        }

                        // Skips tokens 21 and 22, reads token 23 into lockedsectionnumS and token
                        // 24 as the room.
                        ftok.nextToken();
                        ftok.nextToken();
                        lockedsectionnumS = ftok.nextToken();
                        roomS = ftok.nextToken();
                        if(roomS == null)
                        {
                            roomS = "";
                        }
                        roomS = roomS.trim();
                        // Single quotes in the room become backticks, as is done for staff names.
                        if(!roomS.equals("") && roomS.contains("'"))
                        {
                            roomS = roomS.replaceAll("'","`");
                        }
                        // Skips tokens 25 and 26; token 27 is the credit, used only when a course
                        // row has to be created.
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        creditS = ftok.nextToken();
                        if(creditS == null)
                        {
                            creditS = "";
                        }
                        creditS = creditS.trim();
                        // Skips tokens 28 to 44; token 45 is the course group, given to
                        // format_group when a course is created.
                        for(int xI=0;xI<17;xI++)
                        {
                            parserS = ftok.nextToken();
                        }
                        groupS = ftok.nextToken();
                        if(groupS == null)
                        {
                            groupS = "";
                        }
                        groupS = groupS.trim();
                        // Skips tokens 46 and 47; token 48 is a standard flag that is kept only as
                        // 'F' or 'M' after upper-casing and emptied otherwise.
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        stdS = ftok.nextToken();
                        if(stdS == null)
                        {
                            stdS = "";
                        }
                        stdS = stdS.trim();
                        if(!stdS.equals(""))
                        {
                            try
                            {
                                stdS = stdS.toUpperCase();
                            }
                            catch(Exception fstd)
                            {
                                fstd.printStackTrace();
                            }
                            if(!stdS.equals("F") && !stdS.equals("M"))
                            {
                                stdS = "";
                            }
                        }

                        // Token 49 is the section maximum. Null, empty and '0' become 33, as does
                        // a negative atoi result or an exception; the value is then written back
                        // from the int.
                        maxS = ftok.nextToken();
                        if(maxS == null)
                        {
                            maxS = "33";
                        }
                        maxS = maxS.trim();
                        if(maxS.equals("") || maxS.equals("0"))
                        {
                            maxS = "33";
                        }
                        int maxI = 33;
                        try
                        {
                            maxI = Functions.atoi(maxS);
                        }
                        catch(Exception convmaxerr)
                        {
                            System.out.println("exception convmaxerr is:  "+convmaxerr.toString());
                            maxI = 33;
                        }
                        if(maxI < 0)
                        {
                            maxI = 33;
                        }
                        maxS = "";
                        maxS = maxS + maxI;
                        // Skips tokens 50 to 56; tokens 57 to 60 hold load counts for terms 1 to
                        // 4.
                        for(int xI=0;xI<7;xI++)
                        {
                            parserS = ftok.nextToken();
                        }

                        // Each load count becomes a non-negative integer string: null or empty
                        // gives '0', a failing or negative atoi result gives 0.
                        loadcnt1S = ftok.nextToken();
                        if(loadcnt1S == null)
                        {
                            loadcnt1S = "0";
                        }
                        loadcnt1S = loadcnt1S.trim();
                        if(loadcnt1S.equals(""))
                        {
                            loadcnt1S = "0";
                        }
                        int ldcntI = 0;
                        try
                        {
                            ldcntI = Functions.atoi(loadcnt1S);
                        }
                        catch(Exception convldcnt1err)
                        {
                            System.out.println("exception convldcnt1err is:  "+convldcnt1err.toString());
                            ldcntI = 0;
                        }
                        if(ldcntI < 0)
                        {
                            ldcntI = 0;
                        }
                        loadcnt1S = "";
                        loadcnt1S = loadcnt1S + ldcntI;

                        loadcnt2S = ftok.nextToken();
                        if(loadcnt2S == null)
                        {
                            loadcnt2S = "0";
                        }
                        loadcnt2S = loadcnt2S.trim();
                        if(loadcnt2S.equals(""))
                        {
                            loadcnt2S = "0";
                        }
                        ldcntI = 0;
                        try
                        {
                            ldcntI = Functions.atoi(loadcnt2S);
                        }
                        catch(Exception convldcnt2err)
                        {
                            System.out.println("exception convldcnt2err is:  "+convldcnt2err.toString());
                            ldcntI = 0;
                        }
                        if(ldcntI < 0)
                        {
                            ldcntI = 0;
                        }
                        loadcnt2S = "";
                        loadcnt2S = loadcnt2S + ldcntI;

                        loadcnt3S = ftok.nextToken();
                        if(loadcnt3S == null)
                        {
                            loadcnt3S = "0";
                        }
                        loadcnt3S = loadcnt3S.trim();
                        if(loadcnt3S.equals(""))
                        {
                            loadcnt3S = "0";
                        }
                        ldcntI = 0;
                        try
                        {
                            ldcntI = Functions.atoi(loadcnt3S);
                        }
                        catch(Exception convldcnt3err)
                        {
                            System.out.println("exception convldcnt3err is:  "+convldcnt3err.toString());
                            ldcntI = 0;
                        }
                        if(ldcntI < 0)
                        {
                            ldcntI = 0;
                        }
                        loadcnt3S = "";
                        loadcnt3S = loadcnt3S + ldcntI;

                        loadcnt4S = ftok.nextToken();
                        if(loadcnt4S == null)
                        {
                            loadcnt4S = "0";
                        }
                        loadcnt4S = loadcnt4S.trim();
                        if(loadcnt4S.equals(""))
                        {
                            loadcnt4S = "0";
                        }
                        ldcntI = 0;
                        try
                        {
                            ldcntI = Functions.atoi(loadcnt4S);
                        }
                        catch(Exception convldcnt4err)
                        {
                            System.out.println("exception convldcnt4err is:  "+convldcnt4err.toString());
                            ldcntI = 0;
                        }
                        if(ldcntI < 0)
                        {
                            ldcntI = 0;
                        }
                        loadcnt4S = "";
                        loadcnt4S = loadcnt4S + ldcntI;

                        // A term's load count is carried into regp1S to regp4S only when that term
                        // is flagged; other terms get '0'. Flags Y,N,Y,N with counts 20,18,22,19
                        // give 20,0,22,0.
                        regp1S = "0";
                        regp2S = "0";
                        regp3S = "0";
                        regp4S = "0";
                        if(s1S.equals("Y"))
                        {
                            regp1S = loadcnt1S;
                        }
                        if(s2S.equals("Y"))
                        {
                            regp2S = loadcnt2S;
                        }
                        if(s3S.equals("Y"))
                        {
                            regp3S = loadcnt3S;
                        }
                        if(s4S.equals("Y"))
                        {
                            regp4S = loadcnt4S;
                        }
                        if(regp1S == null)
                        {
                            regp1S = "0";
                        }
                        regp1S = regp1S.trim();
                        if(regp2S == null)
                        {
                            regp2S = "0";
                        }
                        regp2S = regp2S.trim();
                        if(regp3S == null)
                        {
                            regp3S = "0";
                        }
                        regp3S = regp3S.trim();
                        if(regp4S == null)
                        {
                            regp4S = "0";
                        }
                        regp4S = regp4S.trim();
                        // Skips tokens 61 to 73; token 74 is distlearnS.
                        for(int xI=0;xI<13;xI++)
                        {
                            parserS = ftok.nextToken();
                        }

                        distlearnS = ftok.nextToken();
                        if(distlearnS == null)
                        {
                            distlearnS = "";
                        }
                        distlearnS = distlearnS.trim();
                        // A non-empty value is rewritten through Integer.parseInt, so '007'
                        // becomes '7'; a value that does not parse is printed and emptied.
                        if(!distlearnS.equals(""))
                        {
                            System.out.println("stopping on non empty dist learn");
                            try
                            {
                                distlearnS = String.valueOf(Integer.parseInt(distlearnS));
                            }
                            catch(Exception fdl)
                            {
                                fdl.printStackTrace();
                                distlearnS = "";
                            }
                        }
                        // Skips token 75; token 76 is seplaceS, and a non-empty value only adds a
                        // printed notice.
                        parserS = ftok.nextToken();
                        seplaceS = ftok.nextToken();
                        if(seplaceS == null)
                        {
                            seplaceS = "";
                        }
                        seplaceS = seplaceS.trim();
                        if(!seplaceS.equals(""))
                        {
                            System.out.println("stopping on non-empty seplace");
                        }
                        // Skips tokens 77 to 79; token 80 is the remote site.
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        remotesiteS = ftok.nextToken();
                        if(remotesiteS == null)
                        {
                            remotesiteS = "";
                        }
                        remotesiteS = remotesiteS.trim();
                        // The vocational district and school default to this district and this
                        // line's school.
                        vocdistrictS = districtS;
                        vocschoolS   = schnumS;
                        if(!remotesiteS.equals(""))
                        {
                            System.out.println("stopping on non empty remotesite");
                            // remote site is district (3) + school (3)
                            if(remotesiteS.length() == 6)
                            {
                                // A six-character remote site overrides them with its first three
                                // and last three characters, so '005123' gives district '005' and
                                // school '123'; other lengths keep the defaults.
                                try
                                {
                                    vocdistrictS = remotesiteS.substring(0,3);
                                    vocschoolS   = remotesiteS.substring(3);
                                }
                                catch(Exception gvoc)
                                {
                                    gvoc.printStackTrace();
                                }
                            }
                        }

                        // Skips twenty tokens, 81 to 100, or nineteen for district 005 in 0607, so
                        // the create date is read from token 101 or 100.
                        int skip = 20;
                        if(districtS.equals("005") && curryrS.equals("0607"))
                        {
                            skip = 19;
                        }
                        for(int xI=0;xI<skip;xI++)
                        {
                            parserS = ftok.nextToken();
                        }
                        createdateS = ftok.nextToken();
                        if(createdateS == null)
                        {
                            createdateS = "";
                        }
                        createdateS = createdateS.trim();
                        // A non-empty date is cut to ten characters and given a ' 00:00:00' time
                        // part before it reaches the insert.
                        if(!createdateS.equals(""))
                        {
                            if(createdateS.length() > 10)
                            {
                                createdateS = createdateS.substring(0,10);
                            }
                            createdateS = createdateS + " 00:00:00";
                        }
                        // Skips one token, a second one unless the district is 005 in 0708 or
                        // 0607, then five more. The schedule year is therefore read from the last
                        // token: 108 on a 109-token line, 109 on a 110-token line and 107 on a
                        // 108-token line.
                        parserS = ftok.nextToken();
                        if(!districtS.equals("005")
                                || districtS.equals("005") && !curryrS.equals("0708") && !curryrS.equals("0607"))
                        {
                            parserS = ftok.nextToken();
                        }
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();
                        parserS = ftok.nextToken();

                        // convert the ending year (e.g. 2008) into a school year (e.g. 0708)
                        schedyrS = ftok.nextToken();
                        // Turns the ending year into a four-character school year from its last
                        // two digits: '2008' gives '7' + '08' = '708', padded to '0708'; '2010'
                        // gives '0910'; a year ending in '00' gives '9900'.
                        try
                        {
                            schedyrS = schedyrS.trim();
                            if(!schedyrS.equals(""))
                            {
                                if(schedyrS.substring(2).equals("00"))
                                {
                                    schedyrS = "9900";
                                }
                                else
                                {
                                    String cyrS = schedyrS.substring(2);
                                    int cyrI    = Integer.parseInt(cyrS) - 1;
                                    String pyrS = String.valueOf(cyrI);
                                    schedyrS    = pyrS + cyrS;
                                    if(schedyrS.length() < 4)
                                    {
                                        for(;schedyrS.length() < 4;schedyrS = "0"+schedyrS)
                                        {}
                                    }
                                }
                            }
                        }
                        catch(Exception byr)
                        {
                            byr.printStackTrace();
                        }
                        // An empty year falls back to curryrS.
                        if(schedyrS.equals(""))
                        {
                            schedyrS = curryrS;
                        }
                        // The student grade map covers the whole district for one year, so it is
                        // reloaded only when the year differs from the previous processed line's.
                        if(!schedyrS.equals(lastyearS))
                        {
                            schedHM = getschedSTIrecsInfo(schedyrS,schnumS);
                        }
                        lastyearS = schedyrS;
                        lastschS  = schnumS;

                        boolean crsnotfoundBool   = true;
                        boolean crsnotindbaseBool = true;
                        // With an empty course number an error row is listed, the upper-cased file
                        // name becomes the course name and grade '88' is queued, so the section is
                        // still written.
                        if(localnumS.equals(""))
                        {
                            try
                            {
                                crsnotindbaseBool = false;
                                crsnotfoundBool   = false;
                                locnumerrcntI++;
                                Vector nV = new Vector(1,1);
                                nV.addElement("No local course number found Rec#("+recNumI+"): " +
                                        "USING LocaltxtCourse:  "+txtcrsnameS+" and GD(88) and " +
                                        "(txt)credit:  "+creditS);
                                if(!schnumS.equals(""))
                                {
                                    nV.addElement(schnumS);
                                }
                                else
                                {
                                    nV.addElement("NA");
                                }
                                nV.addElement("NA");
                                nV.addElement("NA");
                                listingV.addElement(nV);
                                nV = null;
                                coursenameS = txtcrsnameS.toUpperCase();
                                allgradesV.addElement("88");
                            }
                            catch(Exception crscdinserr)
                            {
                                System.out.println("exception crscdinserr is:  "+crscdinserr.toString());
                            }
                        }
                        else
                        {
                            // Otherwise the queue is rebuilt from the student map under
                            // school+number+suffix, such as '015' + '000600' + '01'. Grades 10 to
                            // 12 are stored there as '09', so one high school section stands for
                            // them all.
                            allgradesV       = new Vector(1,1);
                            numrecstocreateI = 0;
                            try
                            {
                                if(schedHM.containsKey(schnumS+localnumS+postdecS))
                                {
                                    allgradesV = (Vector)schedHM.get(schnumS+localnumS+postdecS);
                                }
                            }
                            catch(Exception getgrades)
                            {
                                getgrades.printStackTrace();
                            }
                            if(allgradesV == null)
                            {
                                allgradesV = new Vector(1,1);
                            }
                            // no scheduled students: guess the grade(s) from the course name
                            if(allgradesV.size() == 0)
                            {
                                // With no scheduled students the grades are guessed from the
                                // file's course name: 'KINDERGARTEN' or 'KIND' gives '00', the
                                // listed pre-kindergarten spellings give '-1', a name containing
                                // 'ELEM' gives six grades '0' to '5' without zero padding, and any
                                // other name gives '09'.
                                if(!txtcrsnameS.toUpperCase().equals("KINDERGARTEN")
                                        && !txtcrsnameS.toUpperCase().equals("KIND"))
                                {
                                    if(!txtcrsnameS.toUpperCase().equals("PRE KINDERGARTEN")
                                            && !txtcrsnameS.toUpperCase().equals("PRE-KIND")
                                            && !txtcrsnameS.toUpperCase().equals("PRE K")
                                            && !txtcrsnameS.toUpperCase().equals("PRE KIND")
                                            && !txtcrsnameS.toUpperCase().equals("PRE-K")
                                            && !txtcrsnameS.toUpperCase().equals("PRE-KINDERGARTEN"))
                                    {
                                        if(!txtcrsnameS.toUpperCase().contains("ELEM"))
                                        {
                                            allgradesV.addElement("09");
                                        }
                                        else
                                        {
                                            for(int mI=0;mI<6;mI++)
                                            {
                                                allgradesV.addElement(String.valueOf(mI));
                                            }
                                        }
                                    }
                                    else
                                    {
                                        allgradesV.addElement("-1");
                                    }
                                }
                                else
                                {
                                    allgradesV.addElement("00");
                                }
                            }
                            // seplaceS is normalized to a trimmed non-null string before it is
                            // bound.
                            if(seplaceS == null)
                            {
                                seplaceS = "";
                            }
                            seplaceS = seplaceS.trim();
                            if(!seplaceS.equals("") && seplaceS.length() < 1)
                            {
                                seplaceS = "0"+seplaceS;
                            }
                        }

                        if(coursenameS == null)
                        {
                            coursenameS = "";
                        }
                        // coursenameS is still empty at this point unless the empty-number branch
                        // set it; a found or created course sets it below.
                        coursenameS = coursenameS.trim();
                        String usegradeS = "";
                        // An empty queue falls back to the single grade '88', so at least one
                        // section is attempted per line.
                        if(allgradesV != null && allgradesV.size() > 0)
                        {
                            numrecstocreateI = allgradesV.size();
                        }
                        else
                        {
                            numrecstocreateI = 1;
                            allgradesV.addElement("88");
                        }

                        // one master schedule record per grade
                        for(int ntI=0;ntI<allgradesV.size();ntI++)
                        {
                            // The loop consumes allgradesV from the front instead of indexing it:
                            // each pass takes element 0 and removes it, and the checks below reset
                            // ntI to -1 while grades remain so the increment brings it back to 0.
                            // ['05','06'] gives a pass for '05', a reset, a pass for '06', and the
                            // loop ends once the queue is empty.
                            if(allgradesV != null && allgradesV.size() > 0)
                            {
                                try
                                {
                                    usegradeS = allgradesV.elementAt(0).toString();
                                    allgradesV.removeElementAt(0);
                                }
                                catch(Exception procallgradesV)
                                {
                                    System.out.println("exception procallgradesV is:  "+procallgradesV.toString());
                                }
                            }
                            if(usegradeS == null)
                            {
                                usegradeS = "";
                            }
                            usegradeS = usegradeS.trim();
                            // A blank grade defaults to '09'.
                            if(usegradeS.equals(""))
                            {
                                usegradeS = "09";
                            }
                            PreparedStatement rPS = null;
                            ResultSet rRS         = null;
                            int gdI               = -10;
                            if(usegradeS == null)
                            {
                                usegradeS = "";
                            }
                            usegradeS = usegradeS.trim();
                            boolean incrsmastBool = true;
                            try
                            {
                                scCourseRecord srec = null;
                                // Course lookup falls through five keys in order:
                                // number+school+grade, number+school, number+'700'+grade,
                                // number+grade, then number alone. For '000600' at school '015' in
                                // grade '09' the keys are '00060001509', '000600015',
                                // '00060070009', '00060009' and '000600'.
                                if(coursesHM.containsKey(localnumS+schnumS+usegradeS))
                                {
                                    srec = (scCourseRecord)coursesHM.get(localnumS+schnumS+usegradeS);
                                }
                                else if(coursesByCdSchHM.containsKey(localnumS+schnumS))
                                {
                                    srec = (scCourseRecord)coursesByCdSchHM.get(localnumS+schnumS);
                                }
                                else if(coursesHM.containsKey(localnumS+"700"+usegradeS))
                                {
                                    srec = (scCourseRecord)coursesHM.get(localnumS+"700"+usegradeS);
                                }
                                else if(coursesByCdGdHM.containsKey(localnumS+usegradeS))
                                {
                                    srec = (scCourseRecord)coursesByCdGdHM.get(localnumS+usegradeS);
                                }
                                else if(coursesByCdHM.containsKey(localnumS))
                                {
                                    srec = (scCourseRecord)coursesByCdHM.get(localnumS);
                                }
                                else
                                {
                                    // No key matching marks the course missing; a new course is
                                    // then created at school '700'.
                                    System.out.println("NO COURSE MATCH FOUND FOR localnumS:  "+localnumS);
                                    incrsmastBool = false;
                                }
                                // The code written for a new course is this line's padded number.
                                String ncoursecodeS = localnumS;
                                try
                                {
                                    // Removes a second copy of the current grade still queued and
                                    // resets ntI while grades remain.
                                    if(allgradesV.size() > 0)
                                    {
                                        if(allgradesV.contains(usegradeS))
                                        {
                                            allgradesV.removeElementAt(allgradesV.indexOf(usegradeS));
                                        }
                                        ntI = -1;
                                    }
                                }
                                catch(Exception rold)
                                {
                                    rold.printStackTrace();
                                }
                                // createNewCourseBool asks for a course insert, cameFromMSBool
                                // records that a course was found under another name, and
                                // courseInsertSchS is the school stored on the cached record.
                                boolean createNewCourseBool = false;
                                boolean cameFromMSBool      = false;
                                String courseInsertSchS     = "700";
                                if(srec != null)
                                {
                                    try
                                    {
                                        // A found course supplies its local name and its grade,
                                        // padded to two digits, which replaces the grade taken
                                        // from the queue.
                                        coursenameS = srec.getCocorlocal();
                                        if(coursenameS == null)
                                        {
                                            coursenameS = "";
                                        }
                                        coursenameS = coursenameS.trim();
                                        try
                                        {
                                            usegradeS = String.valueOf(srec.getCogdfrom());
                                        }
                                        catch(Exception cgd)
                                        {
                                            cgd.printStackTrace();
                                        }
                                        if(usegradeS.length() < 2)
                                        {
                                            usegradeS = "0"+usegradeS;
                                        }
                                        // If the course's grade is still queued it is removed as
                                        // well, so a course whose grade differs from the student
                                        // grade takes over the other pass. With queue ['05','06']
                                        // and a course at grade 6, the first pass writes grade
                                        // '06' and removes '06', and no pass for '05' or '06'
                                        // follows.
                                        try
                                        {
                                            if(allgradesV.size() > 0)
                                            {
                                                if(allgradesV.contains(usegradeS))
                                                {
                                                    allgradesV.removeElementAt(allgradesV.indexOf(usegradeS));
                                                }
                                                ntI = -1;
                                            }
                                        }
                                        catch(Exception rold)
                                        {
                                            rold.printStackTrace();
                                        }
                                        // An empty file name takes the course's name. When the
                                        // course's name differs from the upper-cased file name, a
                                        // new course is created at this line's school under the
                                        // file's name.
                                        if(txtcrsnameS.equals(""))
                                        {
                                            txtcrsnameS = coursenameS;
                                        }
                                        if(!coursenameS.equals(txtcrsnameS.toUpperCase()))
                                        {
                                            cameFromMSBool      = true;
                                            createNewCourseBool = true;
                                            courseInsertSchS    = schnumS;
                                        }
                                    }
                                    catch(Exception gcrs)
                                    {
                                        gcrs.printStackTrace();
                                    }
                                }
                                else
                                {
                                    // No matching course at all creates one, stored on the cached
                                    // record with school '700'.
                                    createNewCourseBool = true;
                                }

                                if(createNewCourseBool)
                                {
                                    try
                                    {
                                        // The new course name is the upper-cased file name,
                                        // shortened by up to three formatCourseName calls while it
                                        // is longer than sixteen characters.
                                        coursenameS = txtcrsnameS.toUpperCase();
                                        if(coursenameS.length() > 16)
                                        {
                                            coursenameS = scrs.formatCourseName(coursenameS);
                                        }
                                        if(coursenameS.length() > 16)
                                        {
                                            coursenameS = scrs.formatCourseName(coursenameS);
                                        }
                                        if(coursenameS.length() > 16)
                                        {
                                            coursenameS = scrs.formatCourseName(coursenameS);
                                        }
                                        boolean longcourseB = false;
                                        // A name still over sixteen characters is not inserted; it
                                        // is added to largenamesV, printed at the end, when the
                                        // course was found under another name, and the section is
                                        // still written with that name.
                                        if(coursenameS.length() > 16)
                                        {
                                            longcourseB = true;
                                            if(!largenamesV.contains(coursenameS) && cameFromMSBool)
                                            {
                                                largenamesV.addElement(coursenameS);
                                            }
                                            System.out.println("*** HAD TO MANUALLY TRUNCATE COURSE NAME TO 16 CHARS ***");
                                            System.out.println("*** THESE WILL HAVE TO BE FIXED, AND PROGRAM RERUN ***");
                                        }
                                        if(!longcourseB)
                                        {
                                            try
                                            {
                                                // The standard flag is checked again here because
                                                // only 'M' and 'F' are accepted for a course row.
                                                if(!stdS.equals(""))
                                                {
                                                    try
                                                    {
                                                        stdS = stdS.toUpperCase();
                                                    }
                                                    catch(Exception stdcase)
                                                    {}
                                                    if(!stdS.equals("M") && !stdS.equals("F"))
                                                    {
                                                        stdS = "";
                                                    }
                                                }
                                                // Credit defaults to 1.0 when null, empty,
                                                // unparseable, zero or negative. A credit of 0.5
                                                // gives one semester, 2.0 two periods and 3.0 three
                                                // periods; any other value keeps two semesters and
                                                // one period.
                                                if(creditS == null)
                                                {
                                                    creditS = "1.0";
                                                }
                                                creditS = creditS.trim();
                                                if(creditS.equals(""))
                                                {
                                                    creditS = "1.0";
                                                }
                                                String numsemS = "2";
                                                String numpdS  = "1";
                                                float creditF  = 0.0F;
                                                try
                                                {
                                                    creditF = Float.valueOf(creditS);
                                                }
                                                catch(Exception convertcredtoflt)
                                                {}
                                                if(creditF < 0.0F)
                                                {
                                                    creditF = 1.0F;
                                                }
                                                if(creditF == 0.5F)
                                                {
                                                    numsemS = "1";
                                                }
                                                else if(creditF == 2.0F)
                                                {
                                                    numpdS = "2";
                                                }
                                                else if(creditF == 3.0F)
                                                {
                                                    numpdS = "3";
                                                }
                                                if(creditF == 0.0F)
                                                {
                                                    creditF = 1.0F;
                                                }
                                                // The group is passed through format_group together
                                                // with the grade and course name.
                                                groupS = scrs.format_group(usegradeS,coursenameS,groupS);
                                                float grpFlt = 0.0F;
                                                // A non-empty group is parsed into grpFlt and an
                                                // empty one gives 9.0; grpFlt is not passed on.
                                                if(!groupS.equals(""))
                                                {
                                                    try
                                                    {
                                                        grpFlt = Float.valueOf(groupS);
                                                    }
                                                    catch(Exception convgrpFlt)
                                                    {}
                                                }
                                                else
                                                {
                                                    grpFlt = 9.0F;
                                                }
                                                // The code written is at most six characters.
                                                String outlocnumS     = ncoursecodeS;
                                                String outoriglocnumS = localnumS;
                                                if(outlocnumS.length() > 6)
                                                {
                                                    outlocnumS = outlocnumS.substring(0,6);
                                                    outlocnumS = outlocnumS.trim();
                                                }
                                                // Row handed to insert_course in this order: code,
                                                // name, file name, credit, group, blank, grade,
                                                // school, semesters, blank, state code, file name,
                                                // grade, standard, periods, two blanks and the
                                                // marker 'MSINSERTED'.
                                                Vector rowV = new Vector();
                                                rowV.addElement(outlocnumS);
                                                rowV.addElement(coursenameS);
                                                rowV.addElement(txtcrsnameS);
                                                rowV.addElement(String.valueOf(creditF));
                                                rowV.addElement(groupS);
                                                rowV.addElement("");
                                                rowV.addElement(usegradeS);
                                                rowV.addElement(schnumS);
                                                rowV.addElement(numsemS);
                                                rowV.addElement("");
                                                rowV.addElement(stcodeS);
                                                rowV.addElement(txtcrsnameS);
                                                rowV.addElement(usegradeS);
                                                rowV.addElement(stdS);
                                                rowV.addElement(numpdS);
                                                rowV.addElement("");
                                                rowV.addElement("");
                                                rowV.addElement("MSINSERTED");
                                                // insert_course returns a PamsData whose row 0 is
                                                // the success flag as text and whose row 1 is the
                                                // updated long-name list. A missing or unreadable
                                                // flag leaves insokBool at true.
                                                PamsData cPD = scrs.insert_course(rowV,dlink,curryrS,districtS,largenamesV);
                                                boolean insokBool = true;
                                                try
                                                {
                                                    insokBool = Boolean.parseBoolean(cPD.get_ROWS().elementAt(0).toString());
                                                }
                                                catch(Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                                try
                                                {
                                                    // The long-name list returned by insert_course
                                                    // replaces the local one, so names it added are
                                                    // printed at the end.
                                                    largenamesV = (Vector)cPD.get_ROWS().elementAt(1);
                                                }
                                                catch(Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                                if(insokBool)
                                                {
                                                    coursesInsertedBool = true;
                                                }
                                                // A successful insert is cached under all four key
                                                // shapes using this line's school, even when the
                                                // record says school '700', so later lines for the
                                                // same number match on the first lookup.
                                                if(insokBool)
                                                {
                                                    try
                                                    {
                                                        scCourseRecord scrsrec = new scCourseRecord();
                                                        // A grade that does not parse as an int makes this
                                                        // throw, and the course is then not cached.
                                                        scrsrec.setGrade(Integer.parseInt(usegradeS));
                                                        scrsrec.setLocalName(coursenameS);
                                                        scrsrec.setLocalNumber(outlocnumS);
                                                        scrsrec.setCredit(String.valueOf(creditF));
                                                        scrsrec.setStandard(stdS);
                                                        scrsrec.setGroup(groupS);
                                                        scrsrec.setSemesters(numsemS);
                                                        scrsrec.setPeriods(numpdS);
                                                        scrsrec.setSchool(courseInsertSchS);
                                                        scrsrec.setDistrict(districtS);
                                                        // cochar1 holds the written code and cochar2 the
                                                        // padded number used for the lookups.
                                                        scrsrec.setCochar1(outoriglocnumS);
                                                        scrsrec.setCochar2(localnumS);
                                                        coursesHM.put(ncoursecodeS+schnumS+usegradeS,scrsrec);
                                                        coursesByCdSchHM.put(ncoursecodeS+schnumS,scrsrec);
                                                        coursesByCdGdHM.put(ncoursecodeS+usegradeS,scrsrec);
                                                        coursesByCdHM.put(ncoursecodeS,scrsrec);
                                                    }
                                                    catch(Exception acrs)
                                                    {
                                                        acrs.printStackTrace();
                                                    }
                                                }
                                            }
                                            catch(Exception inscrs)
                                            {
                                                inscrs.printStackTrace();
                                            }
                                        }
                                    }
                                    catch(Exception fixcname)
                                    {
                                        fixcname.printStackTrace();
                                    }
                                }
                            }
                            catch(Exception tcourse)
                            {
                                tcourse.printStackTrace();
                                // An error anywhere in the course step is printed and the section
                                // is still processed with the values reached so far.
                                incrsmastBool = false;
                            }

                            try
                            {
                                // gdI decides which grade test the existing-section query uses.
                                gdI = Functions.atoi(usegradeS);
                            }
                            catch(Exception pgd)
                            {
                                pgd.printStackTrace();
                            }

                            // look for an existing converted section this record belongs to
                            try
                            {
                                // Looks for a section created by this conversion with the same
                                // year, school, staff number, period and course number in rechar7.
                                // Grades above 8 match any row whose numeric grade is above 8 and
                                // lower grades match exactly; each flagged term must also be
                                // flagged on the row, while unflagged terms are not tested.
                                String tselS = "select recnum,rechar8,rechar9,resemester, resemester2, resemester3, resemester4,rechar0 from resource where reyear=? and reschool=? and restaffnum=? and reperiod=? and rechar7=? and recreateprog = 'CONVERSION0607TO0910' ";
                                if(gdI > 8)
                                {
                                    tselS = tselS + "and (to_number(regrade,'00')>8) ";
                                }
                                else
                                {
                                    tselS = tselS + "and regrade=? ";
                                }
                                if(s1S.equals("Y"))
                                {
                                    tselS = tselS + "and resemester='Y' ";
                                }
                                if(s2S.equals("Y"))
                                {
                                    tselS = tselS + "and resemester2='Y' ";
                                }
                                if(s3S.equals("Y"))
                                {
                                    tselS = tselS + "and resemester3='Y' ";
                                }
                                if(s4S.equals("Y"))
                                {
                                    tselS = tselS + "and resemester4='Y' ";
                                }
                                rPS = dlink.prepareStatement(tselS,true);
                                rPS.setString(1,curryrS);
                                rPS.setString(2,schnumS);
                                rPS.setString(3,staffnumS);
                                rPS.setString(4,clsperiodS);
                                rPS.setString(5,localnumS);
                                // Parameter 6 is bound only for the exact-grade form, matching the
                                // clause chosen above for the same gdI.
                                if(gdI < 9)
                                {
                                    rPS.setString(6,usegradeS);
                                }
                                rRS = rPS.executeQuery();
                            }
                            catch(Exception testexistingerr)
                            {
                                // A failed query leaves rRS null, which the code below treats as
                                // no existing section, so a new one is inserted.
                                System.out.println("exception 'testexistingerr' is:  "+testexistingerr.toString());
                            }

                            String updaterecnumS  = "";
                            String tchar8S        = "";
                            String tchar9S        = "";
                            String tchar0S        = "";
                            boolean recexistsBool = false;
                            boolean insertBool    = false;
                            boolean upchar8Bool   = false;
                            boolean upchar9Bool   = false;
                            boolean upchar0Bool   = false;
                            try
                            {
                                // Only the first matching row is used, even when several sections
                                // match.
                                if(rRS != null && rRS.first())
                                {
                                    recexistsBool = true;
                                    tchar8S = rRS.getString("rechar8");
                                    tchar9S = rRS.getString("rechar9");
                                    tchar0S = rRS.getString("rechar0");
                                    if(tchar8S == null)
                                    {
                                        tchar8S = "";
                                    }
                                    tchar8S = tchar8S.trim();
                                    if(tchar9S == null)
                                    {
                                        tchar9S = "";
                                    }
                                    tchar9S = tchar9S.trim();
                                    if(tchar0S == null)
                                    {
                                        tchar0S = "";
                                    }
                                    tchar0S = tchar0S.trim();

                                    // post-decimal suffixes are kept as comma lists in rechar8, then rechar9, then rechar0
                                    String commpredecS  = ","+postdecS;
                                    boolean foundin8Bool = false;
                                    boolean foundin9Bool = false;
                                    boolean foundin0Bool = false;
                                    boolean foundin5Bool = false;
                                    // The suffix joins rechar8 first: an empty list takes it
                                    // alone, a list that holds it is left as is, otherwise
                                    // ',suffix' is appended while the length stays under
                                    // recharLenI. Membership is tested with commas wrapped around
                                    // both sides, so '01,02' holds '02' but not '2', and '01,02'
                                    // plus '03' gives '01,02,03'.
                                    if(tchar8S.equals(""))
                                    {
                                        upchar8Bool = true;
                                        tchar8S     = postdecS;
                                    }
                                    else if(tchar8S.equals(postdecS))
                                    {
                                        foundin8Bool = true;
                                    }
                                    else if((","+tchar8S+",").indexOf(commpredecS+",",0) < 0)
                                    {
                                        if(tchar8S.length() + commpredecS.length() < recharLenI)
                                        {
                                            upchar8Bool = true;
                                            tchar8S     = tchar8S + commpredecS;
                                        }
                                    }
                                    else
                                    {
                                        foundin8Bool = true;
                                    }
                                    // rechar9 is consulted only when rechar8 neither took nor held
                                    // the suffix, which happens when rechar8 is full.
                                    if(!upchar8Bool && !foundin8Bool)
                                    {
                                        if(tchar9S.equals(""))
                                        {
                                            upchar9Bool = true;
                                            tchar9S     = postdecS;
                                        }
                                        else if((","+tchar9S+",").indexOf(commpredecS+",",0) < 0)
                                        {
                                            if(tchar9S.length() + commpredecS.length() < recharLenI)
                                            {
                                                upchar9Bool = true;
                                                tchar9S     = tchar9S + commpredecS;
                                            }
                                        }
                                        else
                                        {
                                            foundin9Bool = true;
                                        }
                                    }
                                    // rechar0 is the last list. When all three are full and none
                                    // holds the suffix, nothing is updated and no new section is
                                    // made for this grade.
                                    if(!upchar9Bool && !foundin9Bool && !upchar8Bool && !foundin8Bool)
                                    {
                                        if(tchar0S.equals(""))
                                        {
                                            upchar0Bool = true;
                                            tchar0S     = postdecS;
                                        }
                                        else if((","+tchar0S+",").indexOf(commpredecS+",",0) < 0)
                                        {
                                            if(tchar0S.length() + commpredecS.length() < recharLenI)
                                            {
                                                upchar0Bool = true;
                                                tchar0S     = tchar0S + commpredecS;
                                            }
                                        }
                                        else
                                        {
                                            foundin0Bool = true;
                                        }
                                    }
                                    // recnum is read only when a list changed, so an empty
                                    // updaterecnumS below means there is nothing to update.
                                    if(upchar8Bool || upchar9Bool || upchar0Bool)
                                    {
                                        updaterecnumS = rRS.getString("recnum");
                                    }
                                }
                            }
                            catch(Exception testexistfirstrserr)
                            {
                                System.out.println("exception 'testexistfirstrserr' is:  "+testexistfirstrserr.toString());
                            }
                            if(updaterecnumS == null)
                            {
                                updaterecnumS = "";
                            }
                            updaterecnumS = updaterecnumS.trim();
                            if(tchar8S == null)
                            {
                                tchar8S = "";
                            }
                            tchar8S = tchar8S.trim();
                            if(tchar9S == null)
                            {
                                tchar9S = "";
                            }
                            tchar9S = tchar9S.trim();
                            if(tchar0S == null)
                            {
                                tchar0S = "";
                            }
                            tchar0S = tchar0S.trim();
                            try
                            {
                                // Closing a null rRS throws and the exception is ignored.
                                rRS.close();   rRS = null;
                            }
                            catch(Exception closerRS)
                            {}

                            // A new section is inserted only when no matching section was found; a
                            // found section is not inserted again, at most one of its lists is
                            // extended.
                            if(!upchar8Bool && !upchar9Bool && !upchar0Bool && !recexistsBool)
                            {
                                // createnewsectnumber searches forward from this school's last
                                // used section, and the result is stored back below so the next
                                // search for the school starts after it.
                                sectionS = createnewsectnumber(curryrS,schnumS);
                                if(sectionS == null)
                                {
                                    sectionS = "";
                                }
                                sectionS = sectionS.trim();

                                // remember the last section number used per school
                                boolean foundschsectBool = false;
                                // Replaces this school's entry in lastsectsusedV, or adds one when
                                // the school has none yet.
                                if(lastsectsusedV != null && lastsectsusedV.size() > 0)
                                {
                                    for(int snI=0;snI<lastsectsusedV.size();snI++)
                                    {
                                        Vector snV = new Vector(1,1);
                                        snV = (Vector)lastsectsusedV.elementAt(snI);
                                        String chksectschS = snV.elementAt(0).toString();
                                        if(chksectschS == null)
                                        {
                                            chksectschS = "";
                                        }
                                        chksectschS = chksectschS.trim();
                                        if(chksectschS.equals(schnumS))
                                        {
                                            snV = new Vector(1,1);
                                            snV.addElement(schnumS);
                                            snV.addElement(sectionS);
                                            lastsectsusedV.setElementAt(snV,snI);
                                            snV = null;
                                            foundschsectBool = true;
                                            break;
                                        }
                                    }
                                }
                                if(lastsectsusedV == null)
                                {
                                    lastsectsusedV = new Vector(1,1);
                                }
                                if(!foundschsectBool)
                                {
                                    Vector snV = new Vector(1,1);
                                    snV.addElement(schnumS);
                                    snV.addElement(sectionS);
                                    lastsectsusedV.addElement(snV);
                                    snV = null;
                                }

                                // Each value is passed through trimData with a column width before
                                // binding. curryrS and districtS are fields, so the values
                                // trimData returns stay in place for later lines and for the
                                // helper methods.
                                curryrS         = mutil.trimData(curryrS,4);
                                districtS       = mutil.trimData(districtS,6);
                                schnumS         = mutil.trimData(schnumS,9);
                                staffnumS       = mutil.trimData(staffnumS,9);
                                roomS           = mutil.trimData(roomS,6);
                                clsperiodS      = mutil.trimData(clsperiodS,2);
                                classperiodlenS = mutil.trimData(classperiodlenS,2);
                                s1S             = mutil.trimData(s1S,1);
                                s2S             = mutil.trimData(s2S,1);
                                s3S             = mutil.trimData(s3S,1);
                                s4S             = mutil.trimData(s4S,1);
                                staffnameS      = mutil.trimData(staffnameS,25);
                                usegradeS       = mutil.trimData(usegradeS,2);
                                monS            = mutil.trimData(monS,1);
                                tueS            = mutil.trimData(tueS,1);
                                wedS            = mutil.trimData(wedS,1);
                                thuS            = mutil.trimData(thuS,1);
                                friS            = mutil.trimData(friS,1);
                                satS            = mutil.trimData(satS,1);
                                currteassnS     = mutil.trimData(currteassnS,10);
                                localnumS       = mutil.trimData(localnumS,20);
                                postdecS        = mutil.trimData(postdecS,20);
                                seplaceS        = mutil.trimData(seplaceS,2);

                                // original course name split into two 10 char fields
                                String fS = "";
                                String sS = "";
                                // The file name is split into two ten-character pieces for rechar1
                                // and rechar2: 'ALGEBRA I HONORS' gives 'ALGEBRA I' and 'HONORS'
                                // after trimming, and the second piece then goes through trimData
                                // with width 10.
                                try
                                {
                                    if(txtcrsnameS.length() > 10)
                                    {
                                        fS = txtcrsnameS.substring(0,10);
                                        sS = txtcrsnameS.substring(10,txtcrsnameS.length());
                                    }
                                    else
                                    {
                                        fS = txtcrsnameS;
                                    }
                                    fS = fS.trim();
                                    sS = sS.trim();
                                }
                                catch(Exception parseorignameerr)
                                {
                                    System.out.println("exception parseorignameerr is:  "+parseorignameerr.toString());
                                }
                                fS        = mutil.trimData(fS,10);
                                sS        = mutil.trimData(sS,10);
                                // The staff number is passed through trimData a second time, now
                                // with width 10.
                                staffnumS = mutil.trimData(staffnumS,10);
                                // The comment column records the file's name when it differs from
                                // the course name written to the section.
                                String commentsS = "";
                                if(!coursenameS.equals(txtcrsnameS.toUpperCase()))
                                {
                                    commentsS = txtcrsnameS.toUpperCase();
                                }

                                PreparedStatement ps = null;
                                try
                                {
                                    // The insert binds 38 parameters in column order. recreateprog
                                    // receives the literal tag that the existing-section query and
                                    // the list update in this class filter on, and the create date
                                    // passes through to_date with the 'yyyy/MM/dd' pattern.
                                    String insS = "insert into resource (reyear,redistrict,reschool,resection,recourse,restaffnum,remax,reroom,reperiod,renumperiods,resemester,resemester2,resemester3,resemester4,regp1,regp2,regp3,regp4,reteacher,regrade,remon,retue,rewed,rethu,refri,resat,rechar4,rechar7,rechar8,reseplacesetting,rechar1,rechar2,rechar3,recreatedate,revocdistrict,revocschool,recomments,redistlearn,recreateprog) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'yyyy/MM/dd'),?,?,?,?,'CONVERSION0607TO0910')";
                                    ps = dlink.prepareStatement(insS,true);
                                    ps.setString(1,curryrS);
                                    ps.setString(2,districtS);
                                    ps.setString(3,schnumS);
                                    ps.setString(4,sectionS);
                                    ps.setString(5,coursenameS);
                                    ps.setString(6,staffnumS);
                                    ps.setInt(7,maxI);
                                    ps.setString(8,roomS);
                                    ps.setString(9,clsperiodS);
                                    ps.setString(10,classperiodlenS);
                                    ps.setString(11,s1S);
                                    ps.setString(12,s2S);
                                    ps.setString(13,s3S);
                                    ps.setString(14,s4S);
                                    // The regp values are integer strings built from int values
                                    // above, so parseInt receives non-negative integers here.
                                    ps.setInt(15,Integer.parseInt(regp1S));
                                    ps.setInt(16,Integer.parseInt(regp2S));
                                    ps.setInt(17,Integer.parseInt(regp3S));
                                    ps.setInt(18,Integer.parseInt(regp4S));
                                    ps.setString(19,staffnameS);
                                    ps.setString(20,usegradeS);
                                    ps.setString(21,monS);
                                    ps.setString(22,tueS);
                                    ps.setString(23,wedS);
                                    ps.setString(24,thuS);
                                    ps.setString(25,friS);
                                    ps.setString(26,satS);
                                    // rechar4 stores the teacher id or SSN, rechar7 the course
                                    // number and rechar8 the first suffix of the new section's
                                    // list.
                                    ps.setString(27,currteassnS);
                                    ps.setString(28,localnumS);
                                    ps.setString(29,postdecS);
                                    ps.setString(30,seplaceS);
                                    ps.setString(31,fS);
                                    ps.setString(32,sS);
                                    ps.setString(33,staffnumS);
                                    ps.setString(34,createdateS);
                                    ps.setString(35,vocdistrictS);
                                    ps.setString(36,vocschoolS);
                                    ps.setString(37,commentsS);
                                    ps.setString(38,distlearnS);
                                    ps.executeUpdate();
                                    // The flag and counter change once the row is written.
                                    insertmadeBool = true;
                                    recsinsertedI++;
                                }
                                catch(Exception insschedrecerr)
                                {
                                    // An insert failure closes the schedule readers and ends the
                                    // run at once, skipping the long-name list, the course code
                                    // step and the error listing.
                                    System.out.println("exception insschedrecerr is:  "+insschedrecerr.toString());
                                    try
                                    {
                                        mschedFR.close();   mschedFR = null;
                                    }
                                    catch(Exception closemschedFR)
                                    {}
                                    try
                                    {
                                        mschedBR.close();   mschedBR = null;
                                    }
                                    catch(Exception closemschedBR)
                                    {}
                                    System.out.println("Problem creating new records.\n\nUnable to insert a new record.\n\nERROR:\n\n" +
                                            insschedrecerr.toString()+"\n\n" +
                                            "Was on import record:  "+recNumI);
                                    return;
                                }
                            }
                            else
                            {
                                try
                                {
                                    // Updates the single list column that changed, on the row
                                    // found above and only when that row carries the conversion
                                    // tag.
                                    if(!updaterecnumS.equals("") && (upchar8Bool || upchar9Bool || upchar0Bool))
                                    {
                                        String upexistS = "update resource set ";
                                        String upcontS  = "";
                                        if(upchar8Bool)
                                        {
                                            upcontS = "rechar8=?";
                                        }
                                        else if(upchar9Bool)
                                        {
                                            upcontS = "rechar9=?";
                                        }
                                        else if(upchar0Bool)
                                        {
                                            upcontS = "rechar0=?";
                                        }
                                        upexistS = upexistS + upcontS;
                                        upexistS = upexistS + " where recnum=? and recreateprog = 'CONVERSION0607TO0910' ";
                                        rPS = dlink.prepareStatement(upexistS,true);
                                        if(upchar8Bool)
                                        {
                                            // The list is passed through trimData with recharLenI
                                            // before binding.
                                            tchar8S = mutil.trimData(tchar8S,recharLenI);
                                            rPS.setString(1,tchar8S);
                                        }
                                        else if(upchar9Bool)
                                        {
                                            tchar9S = mutil.trimData(tchar9S,recharLenI);
                                            rPS.setString(1,tchar9S);
                                        }
                                        else if(upchar0Bool)
                                        {
                                            tchar0S = mutil.trimData(tchar0S,recharLenI);
                                            rPS.setString(1,tchar0S);
                                        }
                                        // recnum comes back as text from the result set and is
                                        // bound as an int.
                                        rPS.setInt(2,Integer.parseInt(updaterecnumS));
                                        System.out.println("UPDATE MSCHED:  "+rPS.toString());
                                        rPS.executeUpdate();
                                    }
                                }
                                catch(Exception updateexistrecerr)
                                {
                                    System.out.println("exception updateexistrecerr is:  "+updateexistrecerr.toString());
                                }
                            }
                        }
                        // Processed lines continue here, so only lines with an unexpected token
                        // count reach the message below.
                        continue;
                    }
                    System.out.println("record number (recNumI) "+recNumI+" does not have 110 '|' tokens, " +
                            "it has:  "+numtoksI+" tokens");
                }
                // The placeholder counters are dropped once all lines are read.
                nostaffHM = null;

                System.out.println();
                System.out.println("ABOUT TO DISPLAY COURSE NAMES TO FIX:");
                System.out.println();
                try
                {
                    if(largenamesV != null && largenamesV.size() > 0)
                    {
                        // Long names are sorted alphabetically by their trimmed text before they
                        // are printed one per line.
                        Collections.sort(largenamesV, new Comparator()
                        {
                            @Override
                            public int compare(Object o1, Object o2)
                            {
                                String val1S = o1.toString();
                                String val2S = o2.toString();
                                if(val1S == null)
                                {
                                    val1S = "";
                                }
                                val1S = val1S.trim();
                                if(val2S == null)
                                {
                                    val2S = "";
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                    }
                }
                catch(Exception sortv)
                {
                    sortv.printStackTrace();
                }
                for(int d=0;d<largenamesV.size();d++)
                {
                    System.out.println(largenamesV.elementAt(d).toString().trim());
                }
                System.out.println();

                // Course codes are filled only when this run inserted at least one course.
                if(coursesInsertedBool)
                {
                    try
                    {
                        updateCoursesTable(dlink);
                    }
                    catch(Exception rupdate)
                    {
                        rupdate.printStackTrace();
                    }
                }

                // The message depends only on whether an insert ran.
                if(insertmadeBool)
                {
                    System.out.println("COMMITTED THE INSERTS PERFORMED");
                }
                else
                {
                    System.out.println("Program did NOT insert any new master schedule records.");
                }

                // The schedule readers are closed before the report is built; close errors are
                // ignored.
                try
                {
                    mschedFR.close();   mschedFR = null;
                }
                catch(Exception closemschedFR)
                {}
                try
                {
                    mschedBR.close();   mschedBR = null;
                }
                catch(Exception closemschedBR)
                {}

                // build the error summary at the top of the listing (inserted in reverse order)
                try
                {
                    // Summary rows are inserted at index 0 one after another, so they end up in
                    // reverse of this order. The final head reads: the grade 88 note, a blank,
                    // school, local number, section, staff id, staff name, class period and
                    // semester counts, a blank, the 'ERRORS FOUND' header and a blank, followed by
                    // the detail rows.
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr)
                {
                    System.out.println("exception inserr is:  "+inserr.toString());
                }
                String mycntS = "";
                try
                {
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr8)
                {
                    System.out.println("exception inserr8 is:  "+inserr8.toString());
                }
                try
                {
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr)
                {
                    System.out.println("exception inserr is:  "+inserr.toString());
                }
                mycntS = "";
                try
                {
                    // Counts are right-aligned in six characters, so 3 becomes '     3', which
                    // keeps the labels in one column.
                    mycntS = mycntS + semeerrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Semester value error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr8)
                {
                    System.out.println("exception inserr8 is:  "+inserr8.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + cperrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Class period error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr7)
                {
                    System.out.println("exception inserr7 is:  "+inserr7.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + teanameerrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Staff name error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr6)
                {
                    System.out.println("exception inserr6 is:  "+inserr6.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + staffiderrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Staff id error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr5)
                {
                    System.out.println("exception inserr5 is:  "+inserr5.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + secterrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Section number error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr3)
                {
                    System.out.println("exception inserr3 is:  "+inserr3.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + locnumerrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   Local number error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr2)
                {
                    System.out.println("exception inserr2 is:  "+inserr2.toString());
                }
                mycntS = "";
                try
                {
                    mycntS = mycntS + schnumerrcntI;
                    if(mycntS.length() < 6)
                    {
                        do
                        {mycntS = " "+mycntS;}
                        while(mycntS.length() < 6);
                    }
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement(mycntS+"   School number error(s)");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr1)
                {
                    System.out.println("exception inserr1 is:  "+inserr1.toString());
                }
                try
                {
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.insertElementAt(errcountsV,0);
                }
                catch(Exception inserr8)
                {
                    System.out.println("exception inserr8 is:  "+inserr8.toString());
                }
                try
                {
                    Vector blank88V = new Vector(1,1);
                    // The note explains the '88' grade written for sections whose grade could not
                    // be found.
                    blank88V.addElement("NOTE: Grade 88 used for sections where grade not determined.");
                    blank88V.addElement("");
                    blank88V.addElement("");
                    blank88V.addElement("");
                    listingV.insertElementAt(blank88V,0);
                }
                catch(Exception ins88msgerr)
                {
                    System.out.println("exception ins88msgerr is:  "+ins88msgerr.toString());
                }

                // Course name errors are appended after the detail rows, and a blank and a count
                // row placed at the top, only when missingcrserrBool is set.
                if(missingcrserrBool)
                {
                    try
                    {
                        if(crsnameerrsV != null && crsnameerrsV.size() > 0)
                        {
                            for(int cnI=0;cnI<crsnameerrsV.size();cnI++)
                            {
                                Vector cnV = new Vector(1,1);
                                cnV = (Vector)crsnameerrsV.elementAt(cnI);
                                listingV.addElement(cnV);
                                cnV = null;
                            }
                        }
                    }
                    catch(Exception insmisscrsmasterr)
                    {
                        System.out.println("exception insmisscrsmasterr is:  "+insmisscrsmasterr.toString());
                    }
                    try
                    {
                        Vector errcountsV = new Vector(1,1);
                        errcountsV.addElement("");
                        errcountsV.addElement("");
                        errcountsV.addElement("");
                        errcountsV.addElement("");
                        listingV.insertElementAt(errcountsV,0);
                    }
                    catch(Exception addblankrow1)
                    {
                        System.out.println("exception addblankrow1 is:  "+addblankrow1.toString());
                    }
                    mycntS = "";
                    // The missing-course count row is added only when that count is above zero.
                    if(crsnotindbasecntI > 0)
                    {
                        try
                        {
                            mycntS = mycntS + crsnotindbasecntI;
                            if(mycntS.length() < 6)
                            {
                                do
                                {mycntS = " "+mycntS;}
                                while(mycntS.length() < 6);
                            }
                            Vector errcountsV = new Vector(1,1);
                            errcountsV.addElement(mycntS+"   MISSING COURSE CAT ERROR(s) NOT " +
                                    "FOUND IN COURSES DBASE [converted LOCALNAME(tx)(GD99)]:");
                            errcountsV.addElement("");
                            errcountsV.addElement("");
                            errcountsV.addElement("");
                            listingV.insertElementAt(errcountsV,0);
                        }
                        catch(Exception insmisscrscnterr)
                        {
                            System.out.println("exception insmisscrscnterr is:  "+insmisscrscnterr.toString());
                        }
                    }
                }
                // A blank row closes the listing.
                try
                {
                    Vector errcountsV = new Vector(1,1);
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    errcountsV.addElement("");
                    listingV.addElement(errcountsV);
                }
                catch(Exception addblankrow2)
                {
                    System.out.println("exception addblankrow2 is:  "+addblankrow2.toString());
                }

                System.out.println("ABOUT TO TEST FOR AND PRINT THE RESULTING LISTING VECTOR IF NOT EMPTY:");
                // Each row prints as its trimmed cells in brackets joined by ', ', such as '[No
                // staff number found ...], [015], [NA], [NA]'. A blank row prints as '[], [], [],
                // []', since the first empty cell already makes the text non-empty.
                if(listingV != null && listingV.size() > 0)
                {
                    try
                    {
                        for(int l=0;l<listingV.size();l++)
                        {
                            Vector lV = (Vector)listingV.elementAt(l);
                            if(lV != null)
                            {
                                String outvalS = "";
                                for(int s=0;s<lV.size();s++)
                                {
                                    if(!outvalS.equals(""))
                                    {
                                        outvalS = outvalS + ", ";
                                    }
                                    outvalS = outvalS + "[" + lV.elementAt(s).toString().trim() + "]";
                                }
                                if(!outvalS.equals(""))
                                {
                                    System.out.println(outvalS);
                                }
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                listingV = null;
                // The count covers new section rows only; list updates and course inserts are not
                // counted.
                System.out.println("Finished importing the Master Schedule records.\n\nNumber of records created:  " +
                        recsinsertedI+".\n");
                return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Any exception not handled by a nested block ends the run here without the
                // report.
                System.out.println("Problem converting the records into the\nJPAMS database.\n\nERROR:\n\n" +
                        e.toString());
                return;
            }
        }
    }

    // key: ssn; value: [name, staff id]
    public HashMap getHRRecords(PCLDataLink indlink)
    {
        // Reads every distinct personal record and maps the scrubbed SSN to a two-element vector
        // [name, staff id]. The name is 'LAST FIRST M', with the middle name reduced to its
        // initial and the whole cut to 25 characters. A repeated SSN keeps the row read last. A
        // failure is printed and the map built so far is returned, so the result is never null.
        HashMap hrHM = new HashMap();
        try
        {
            PreparedStatement hPS = indlink.prepareStatement("select distinct pessn,pesid,pelastname,pefirstname,pemiddlename from personalinfo");
            ResultSet hRS = hPS.executeQuery();
            if(hRS != null)
            {
                // The cursor is moved before the first row so the loop below starts at the first
                // row.
                hRS.beforeFirst();
                while(hRS.next())
                {
                    String ssnS   = hRS.getString("pessn");
                    String idS    = hRS.getString("pesid");
                    String lnameS = hRS.getString("pelastname");
                    String fnameS = hRS.getString("pefirstname");
                    String mnameS = hRS.getString("pemiddlename");
                    // Values are scrubbed with StringUtil.scrub before they are used as keys and
                    // names.
                    ssnS   = StringUtil.scrub(ssnS);
                    idS    = StringUtil.scrub(idS);
                    lnameS = StringUtil.scrub(lnameS);
                    fnameS = StringUtil.scrub(fnameS);
                    mnameS = StringUtil.scrub(mnameS);
                    // An empty first name adds nothing, and an empty middle name adds no initial.
                    String nameS = lnameS;
                    if(!fnameS.equals(""))
                    {
                        nameS = nameS + " " + fnameS;
                    }
                    if(!mnameS.equals(""))
                    {
                        nameS = nameS + " " + mnameS.substring(0,1);
                    }
                    if(nameS.length() > 25)
                    {
                        nameS = nameS.substring(0,25);
                    }
                    Vector tV = new Vector(1,1);
                    tV.addElement(nameS);
                    tV.addElement(idS);
                    // A copy of the vector is stored as the map value.
                    hrHM.put(ssnS,(Vector)tV.clone());
                    tV = null;
                }
            }
            hPS.close();
            hRS.close();
        }
        catch(Exception gethrteas)
        {
            gethrteas.printStackTrace();
        }
        return hrHM;
    }

    // returns one row of four maps: by code+school+grade, code+school, code+grade, code
    PamsData loadCourses() throws Exception
    {
        // Reads the courses created by this conversion for curryrS and indexes each under four
        // keys: number+school+grade, number+school, number+grade and number. Grades are
        // zero-padded to two digits, and where several rows share a key the one read last wins.
        // Query errors are not caught here and reach the caller's catch.
        PamsData pd          = new PamsData();
        HashMap cHM          = new HashMap();
        HashMap cByCdSchHM   = new HashMap();
        HashMap cByCdGdHM    = new HashMap();
        HashMap cByCdHM      = new HashMap();
        new scCourseUtility();
        // The year is concatenated into the SQL text; only rows with the conversion tag in
        // cocreatewho are read.
        ResultSet rs = dlink.executeQuery("select cocorlocalnum,coschool,cogdfrom,cocorlocal from courses where cocreatewho='CONVERSION0607TO0910' and coyear='" +
                curryrS + "'");
        if(rs != null)
        {
            rs.beforeFirst();
            while(rs.next())
            {
                try
                {
                    scCourseRecord srec   = new scCourseRecord();
                    String cnameS         = rs.getString("cocorlocal");
                    String origcoursenumS = rs.getString("cocorlocalnum");
                    String oschS          = rs.getString("coschool");
                    String cgdS           = rs.getString("cogdfrom");
                    cnameS         = StringUtil.scrub(cnameS);
                    origcoursenumS = StringUtil.scrub(origcoursenumS);
                    oschS          = StringUtil.scrub(oschS);
                    cgdS           = StringUtil.scrub(cgdS);
                    // A single-digit grade is padded so keys match the two-digit grades used by
                    // the schedule loop: '9' becomes '09'.
                    if(!cgdS.equals("") && cgdS.length() < 2)
                    {
                        cgdS = "0" + cgdS;
                    }
                    srec.setLocalName(cnameS);
                    srec.setLocalNumber(origcoursenumS);
                    srec.setSchool(oschS);
                    try
                    {
                        // A grade that does not parse is printed and the record is still stored
                        // under its keys.
                        srec.setGrade(Integer.parseInt(cgdS));
                    }
                    catch(Exception setgd)
                    {
                        setgd.printStackTrace();
                    }
                    srec.setCochar1(origcoursenumS);
                    srec.setCochar2(oschS);
                    // Keys follow the shapes run probes, e.g. '000600' + '015' + '09' and '000600'
                    // + '09'.
                    cHM.put(origcoursenumS+oschS+cgdS,srec);
                    cByCdSchHM.put(origcoursenumS+oschS,srec);
                    cByCdGdHM.put(origcoursenumS+cgdS,srec);
                    cByCdHM.put(origcoursenumS,srec);
                }
                catch(Exception storerec)
                {
                    storerec.printStackTrace();
                }
            }
        }
        // The four maps go into the PamsData's single row in this fixed order, which run unpacks
        // by index.
        Vector tV = new Vector(1,1);
        tV.addElement(cHM);
        tV.addElement(cByCdSchHM);
        tV.addElement(cByCdGdHM);
        tV.addElement(cByCdHM);
        pd.addRow((Vector)tV.clone());
        tV = null;
        return pd;
    }

    // key: school + local number + extension; value: grades of scheduled students
    public HashMap getschedSTIrecsInfo(String inschedyrS, String inschS)
    {
        // Maps school+local number+extension to the distinct grades of students scheduled in that
        // course for the given year and this district, joining student rows to schedule rows on
        // year and school. Schools are zero-padded to three digits and grades 10 to 12 are
        // recorded as '09'. Errors are printed and the map built so far is returned.
        HashMap rschedHM = new HashMap();
        try
        {
            String tempreadS = "select distinct stschool,stgrade,scstilocalnum,scstilocalnumext from stu0001,schedsti where styear=? and stdistrict=? and scstifileyr=styear and scstischoolnum=stschool ";
            PreparedStatement sPS = dlink.prepareStatement(tempreadS,true);
            sPS.setString(1,inschedyrS);
            sPS.setString(2,districtS);
            ResultSet sRS = sPS.executeQuery();
            // first() both tests for rows and positions the cursor, so the do-while below reads
            // the first row before calling next.
            if(sRS != null && sRS.first())
            {
                Vector tV = new Vector(1,1);
                do
                {
                    String schoolS = StringUtil.scrub(sRS.getString("stschool"));
                    if(!schoolS.equals(""))
                    {
                        // A non-empty school is left-padded with zeros until it has three
                        // characters, to match the school taken from schedule lines.
                        for(;schoolS.length() < 3;schoolS = "0"+schoolS)
                        {}
                    }
                    String locnumS    = sRS.getString("scstilocalnum");
                    String locnumextS = sRS.getString("scstilocalnumext");
                    String scgdS      = sRS.getString("stgrade");
                    if(locnumS == null)
                    {
                        locnumS = "";
                    }
                    locnumS = locnumS.trim();
                    if(locnumextS == null)
                    {
                        locnumextS = "";
                    }
                    locnumextS = locnumextS.trim();
                    if(scgdS == null)
                    {
                        scgdS = "";
                    }
                    scgdS = scgdS.trim();
                    int gdI = -2;
                    try
                    {
                        if(!scgdS.equals(""))
                        {
                            // high school grades 10-12 are grouped as 09
                            gdI = Integer.parseInt(scgdS);
                            // A grade that does not parse, or lies outside 10 to 12, keeps its
                            // text.
                            if(gdI > 9 && gdI < 13)
                            {
                                scgdS = "09";
                            }
                        }
                    }
                    catch(Exception tesths)
                    {
                        tesths.printStackTrace();
                    }
                    // A grade is added to a key's list only when absent, and a copy of the list is
                    // stored, so rows with grades 05, 10 and 11 for one course give ['05','09'].
                    if(rschedHM.containsKey(schoolS+locnumS+locnumextS))
                    {
                        tV = (Vector)rschedHM.get(schoolS+locnumS+locnumextS);
                        if(!tV.contains(scgdS))
                        {
                            tV.addElement(scgdS);
                            rschedHM.put(schoolS+locnumS+locnumextS,(Vector)tV.clone());
                        }
                    }
                    else
                    {
                        tV = new Vector(1,1);
                        tV.addElement(scgdS);
                        rschedHM.put(schoolS+locnumS+locnumextS,(Vector)tV.clone());
                    }
                    tV = null;
                }
                while(sRS.next());
            }
        }
        catch(Exception getsi)
        {
            getsi.printStackTrace();
        }
        return rschedHM;
    }

    // key: school + rechar7 + each post-decimal value in rechar8/9/0
    HashMap getResourceForYear(String inyearS, String indistS, String inschoolS)
    {
        // Indexes one year's and district's resource rows by school + rechar7 + each
        // comma-separated suffix in rechar8, rechar9 and rechar0, so one section appears under
        // every suffix it lists. Rows with an empty grade are left out, and a recnum that does not
        // parse ends the scan with the map built so far.
        HashMap rHM = new HashMap();
        try
        {
            String sqlS = "select reschool, resection,reteacher,recourse,regrade,reperiod,reroom, resemester,resemester2,resemester3,resemester4,recnum,restaffnum,remon,retue,rewed,rethu,refri,resat,rechar0,rechar1,rechar7,rechar8,rechar9 from resource where reyear=? and redistrict=?";
            PreparedStatement rPS = dlink.prepareStatement(sqlS,false);
            rPS.setString(1,inyearS);
            rPS.setString(2,indistS);
            ResultSet rRS = rPS.executeQuery();
            if(rRS != null)
            {
                rRS.beforeFirst();
                scMastSchedRecord rrec  = null;
                PCLPamsTokenizer stok   = null;
                while(rRS.next())
                {
                    String schoolS = StringUtil.scrub(rRS.getString("reschool"));
                    String gradeS  = StringUtil.scrub(rRS.getString("regrade"));
                    // The grade is padded here only for local use; the record receives the
                    // scrubbed raw value.
                    if(!gradeS.equals(""))
                    {
                        if(gradeS.length() < 2)
                        {
                            gradeS = "0" + gradeS;
                        }
                        String char7S = StringUtil.scrub(rRS.getString("rechar7"));
                        String char8S = StringUtil.scrub(rRS.getString("rechar8"));
                        String char9S = StringUtil.scrub(rRS.getString("rechar9"));
                        String char0S = StringUtil.scrub(rRS.getString("rechar0"));
                        rrec = new scMastSchedRecord();
                        rrec.setSchool(schoolS);
                        rrec.setSection(StringUtil.scrub(rRS.getString("resection")));
                        rrec.setTeacher(StringUtil.scrub(rRS.getString("reteacher")));
                        rrec.setCourse(StringUtil.scrub(rRS.getString("recourse")));
                        rrec.setGrade(StringUtil.scrub(rRS.getString("regrade")));
                        rrec.setPeriod(StringUtil.scrub(rRS.getString("reperiod")));
                        rrec.setRoom(StringUtil.scrub(rRS.getString("reroom")));
                        rrec.setSemester(StringUtil.scrub(rRS.getString("resemester")));
                        rrec.setSemester2(StringUtil.scrub(rRS.getString("resemester2")));
                        rrec.setSemester3(StringUtil.scrub(rRS.getString("resemester3")));
                        rrec.setSemester4(StringUtil.scrub(rRS.getString("resemester4")));
                        rrec.setRecnum(Integer.parseInt(StringUtil.scrub(rRS.getString("recnum"))));
                        rrec.setStaffnum(StringUtil.scrub(rRS.getString("restaffnum")));
                        rrec.setMonday(StringUtil.scrub(rRS.getString("remon")));
                        rrec.setTuesday(StringUtil.scrub(rRS.getString("retue")));
                        rrec.setWensday(StringUtil.scrub(rRS.getString("rewed")));
                        rrec.setThursday(StringUtil.scrub(rRS.getString("rethu")));
                        rrec.setFriday(StringUtil.scrub(rRS.getString("refri")));
                        rrec.setSaturday(StringUtil.scrub(rRS.getString("resat")));
                        rrec.setChar1(StringUtil.scrub(rRS.getString("rechar1")));
                        rrec.setChar7(char7S);
                        rrec.setChar8(char8S);
                        rrec.setChar9(char9S);
                        rrec.setChar0(char0S);
                        // For school '015', rechar7 '000600' and rechar8 '01,02' the keys are
                        // '01500060001' and '01500060002', both pointing at the same record
                        // object.
                        stok = new PCLPamsTokenizer(char8S,",");
                        while(stok.hasMoreTokens())
                        {
                            String postLocnumS = stok.nextToken();
                            postLocnumS = postLocnumS.trim();
                            if(!postLocnumS.equals(""))
                            {
                                // A suffix found in more than one list or row overwrites the
                                // earlier entry for the same key.
                                rHM.put(schoolS+char7S+postLocnumS,rrec);
                            }
                        }
                        stok = new PCLPamsTokenizer(char9S,",");
                        while(stok.hasMoreTokens())
                        {
                            String postLocnumS = stok.nextToken();
                            postLocnumS = postLocnumS.trim();
                            if(!postLocnumS.equals(""))
                            {
                                rHM.put(schoolS+char7S+postLocnumS,rrec);
                            }
                        }
                        stok = new PCLPamsTokenizer(char0S,",");
                        while(stok.hasMoreTokens())
                        {
                            String postLocnumS = stok.nextToken();
                            postLocnumS = postLocnumS.trim();
                            if(!postLocnumS.equals(""))
                            {
                                rHM.put(schoolS+char7S+postLocnumS,rrec);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception rreso)
        {
            rreso.printStackTrace();
        }
        return rHM;
    }

    /**
     * Clears the year, district, date and school fields to null before an early return from run;
     * the helper methods read curryrS and districtS, so they cannot be used meaningfully
     * afterwards.
     */
    private void closeAll()
    {
        try
        {
            System.out.println("in method 'closeAll()'");
            districtS     = null;
            curryrS       = null;
            currDateS     = null;
            schoolNumberS = null;
        }
        catch(Exception closeallcontrols)
        {
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+closeallcontrols.toString());
        }
    }

    // drops any decimal part and zero pads / truncates to six characters
    String format_course(String courseCodeS)
    {
        // Cuts at the first '.' and then forces six characters: a longer code keeps its first six,
        // a shorter one is left-padded with zeros, so '75.2' gives '000075'. A null input throws
        // inside the try and is returned as null.
        try
        {
            int dec = courseCodeS.indexOf(".") > -1 ? courseCodeS.indexOf(".") : 0;
            if(dec != 0)
            {
                courseCodeS = courseCodeS.substring(0,dec);
            }
            if(courseCodeS.length() > 6)
            {
                courseCodeS = courseCodeS.substring(0,6);
            }
            if(courseCodeS.length() < 6)
            {
                // The loop bound is the starting length, so exactly 6 minus that length zeros are
                // added.
                for(int i=courseCodeS.length();i<6;i++)
                {
                    courseCodeS = "0" + courseCodeS;
                }
            }
        }
        catch(Exception formatcrserr)
        {}
        return courseCodeS;
    }

    // section number is the school number followed by an increment not yet used
    String createnewsectnumber(String inyrS, String inschS)
    {
        // Builds a section number from the three-digit school plus an increment of at least three
        // digits, starting just after the section last recorded for the school in lastsectsusedV
        // and checking each candidate with testforexistingsection until one is not found. Last
        // section '015007' leads to trying '015008' first; with nothing recorded the search starts
        // at '015001'. An empty year or school returns an empty string.
        try
        {
            if(inyrS == null)
            {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if(inschS == null)
            {
                inschS = "";
            }
            inschS = inschS.trim();
            // The school is padded to three digits so the prefix matches entries stored by the
            // worker.
            if(!inyrS.equals("") && !inschS.equals(""))
            {
                if(inschS.length() < 3)
                {
                    do
                    {inschS = "0"+inschS;}
                    while(inschS.length() < 3);
                }
                String lastsectnousedS = "";
                // The first entry for the school in lastsectsusedV gives the last section handed
                // out.
                if(lastsectsusedV != null && lastsectsusedV.size() > 0)
                {
                    try
                    {
                        for(int nsecI=0;nsecI<lastsectsusedV.size();nsecI++)
                        {
                            Vector tsV = new Vector(1,1);
                            tsV = (Vector)lastsectsusedV.elementAt(nsecI);
                            String tschS = tsV.elementAt(0).toString();
                            if(tschS == null)
                            {
                                tschS = "";
                            }
                            tschS = tschS.trim();
                            if(tschS.equals(inschS))
                            {
                                String tsectS = tsV.elementAt(1).toString();
                                if(tsectS == null)
                                {
                                    tsectS = "";
                                }
                                tsectS = tsectS.trim();
                                lastsectnousedS = tsectS;
                                break;
                            }
                        }
                    }
                    catch(Exception findlastsect)
                    {
                        System.out.println("exception findlastsect is:  "+findlastsect.toString());
                    }
                }
                if(lastsectnousedS == null)
                {
                    lastsectnousedS = "";
                }
                lastsectnousedS = lastsectnousedS.trim();
                int incremI = 0;
                // The increment is the text after the first three characters, so '0151000' resumes
                // from 1000. A value of three characters or fewer leaves the increment at 0.
                if(!lastsectnousedS.equals("") && lastsectnousedS.length() > 3)
                {
                    try
                    {
                        String incremS = lastsectnousedS.substring(3,lastsectnousedS.length());
                        if(incremS == null)
                        {
                            incremS = "";
                        }
                        incremS = incremS.trim();
                        incremI = Functions.atoi(incremS);
                    }
                    catch(Exception extractincrement)
                    {
                        System.out.println("exception extractincrement is:  "+extractincrement.toString());
                    }
                }
                String newnumS   = "";
                boolean notokBool = true;
                do
                {
                    incremI++;
                    String incremS = "";
                    incremS = incremS + incremI;
                    // The increment is zero-padded to three digits; from 1000 on it simply grows
                    // longer.
                    if(incremS.length() < 3)
                    {
                        for(;incremS.length() < 3;incremS = "0"+incremS)
                        {}
                    }
                    String tschnumS = inschS;
                    newnumS = tschnumS + incremS;
                    newnumS = newnumS.trim();
                    boolean infileBool = true;
                    // A query that fails inside testforexistingsection returns false, so that
                    // candidate is taken as free.
                    infileBool = testforexistingsection(inyrS,inschS,newnumS,false,null,"","","","","");
                    if(!infileBool)
                    {
                        return newnumS;
                    }
                    // After the increment passes 9999999 the loop stops and the method returns an
                    // empty string.
                    if(incremI > 9999999)
                    {
                        notokBool = false;
                    }
                }
                while(notokBool);
                return "";
            }
            return "";
        }
        catch(Exception createnewsectnumber)
        {
            System.out.println("exception createnewsectnumber is:  "+createnewsectnumber.toString());
        }
        return "";
    }

    /**
     * Reports whether the resource table already holds a row with the same year, district, school,
     * teacher name, staff number, course, period and room. Grades 9 to 12 match any row whose
     * numeric grade is above 8, and other grades match exactly. With testsemevalsBool each term
     * column must equal 'Y' where its flag is 'Y' and differ from 'Y' where it is not. An empty
     * year or school gives false, as does a query failure or a null school.
     */
    boolean testforexistingrecord(String inyrS, String indistS, String inschS, String coursenameS, String staffnumS,
            String roomS, String clsperiodS, String s1S, String s2S, String s3S, String s4S, String staffnameS,
            String ingradeS, boolean testsemevalsBool)
    {
        try
        {
            if(inyrS == null)
            {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if(indistS == null)
            {
                indistS = "";
            }
            indistS = indistS.trim();
            if(inyrS.equals("") || inschS.equals(""))
            {
                return false;
            }
            if(inschS.length() < 3)
            {
                do
                {inschS = "0"+inschS;}
                while(inschS.length() < 3);
            }
            PreparedStatement resoPS = null;
            ResultSet resoRS         = null;
            try
            {
                int gdI = -10;
                if(ingradeS == null)
                {
                    ingradeS = "";
                }
                ingradeS = ingradeS.trim();
                // gdI decides both the grade clause and whether parameter 9 is bound; the two
                // tests cover the same grade ranges.
                gdI = Functions.atoi(ingradeS);
                String resoS = "select recnum, resemester, resemester2, resemester3, resemester4 from resource where reyear = ? and redistrict = ? and reschool = ? and reteacher = ? and restaffnum = ? and recourse = ? and reperiod = ? and reroom = ? ";
                if(gdI > 8 && gdI < 13)
                {
                    resoS = resoS + "and (to_number(regrade,'00')>8) ";
                }
                else
                {
                    resoS = resoS + "and regrade = ? ";
                }
                // Without testsemevalsBool the term columns are not part of the match.
                if(testsemevalsBool)
                {
                    if(s1S.equals("Y"))
                    {
                        resoS = resoS + "and resemester = 'Y' ";
                    }
                    else
                    {
                        resoS = resoS + "and resemester <> 'Y' ";
                    }
                    if(s2S.equals("Y"))
                    {
                        resoS = resoS + "and resemester2 = 'Y' ";
                    }
                    else
                    {
                        resoS = resoS + "and resemester2 <> 'Y' ";
                    }
                    if(s3S.equals("Y"))
                    {
                        resoS = resoS + "and resemester3 = 'Y' ";
                    }
                    else
                    {
                        resoS = resoS + "and resemester3 <> 'Y' ";
                    }
                    if(s4S.equals("Y"))
                    {
                        resoS = resoS + "and resemester4 = 'Y' ";
                    }
                    else
                    {
                        resoS = resoS + "and resemester4 <> 'Y' ";
                    }
                }
                resoPS = dlink.prepareStatement(resoS,true);
                resoPS.setString(1,inyrS);
                resoPS.setString(2,indistS);
                resoPS.setString(3,inschS);
                resoPS.setString(4,staffnameS);
                resoPS.setString(5,staffnumS);
                resoPS.setString(6,coursenameS);
                resoPS.setString(7,clsperiodS);
                resoPS.setString(8,roomS);
                if(gdI < 9 || gdI > 12)
                {
                    resoPS.setString(9,ingradeS);
                }
                // The statement text is printed before it runs.
                System.out.println("*** query to test for existing record:  "+resoPS.toString());
                resoRS = resoPS.executeQuery();
            }
            catch(Exception findresorec)
            {
                System.out.println("exception findresorec is:  "+findresorec.toString());
            }
            // Any matching row gives true; closing the result set cannot change that answer.
            if(resoRS != null && resoRS.first())
            {
                try
                {
                    resoRS.close();   resoRS = null;
                    return true;
                }
                catch(Exception closeresors)
                {
                    return true;
                }
            }
            try
            {
                resoRS.close();   resoRS = null;
            }
            catch(Exception closeresors)
            {}
        }
        catch(Exception testforexistingrecorderr)
        {
            System.out.println("in method testforexistingrecord, exception testforexistingrecorderr is:  " +
                    testforexistingrecorderr.toString());
        }
        return false;
    }

    /**
     * True when a row exists with this year, the district field, the school padded to three digits
     * and this section. An empty year or school returns false without a query, and a query that
     * throws also ends in false.
     */
    boolean testforexistingsection(String inyrS, String inschS, String insectS, boolean testsectvectorBool,
            Vector insectsV, String inteanameS, String inclspdS, String inroomS, String ingradeS, String incrsnameS)
    {
        try
        {
            if(inyrS == null)
            {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if(inschS == null)
            {
                inschS = "";
            }
            inschS = inschS.trim();
            if(insectS == null)
            {
                insectS = "";
            }
            insectS = insectS.trim();
            if(inyrS.equals("") || inschS.equals(""))
            {
                return false;
            }
            if(inteanameS == null)
            {
                inteanameS = "";
            }
            inteanameS = inteanameS.trim();
            if(inclspdS == null)
            {
                inclspdS = "";
            }
            inclspdS = inclspdS.trim();
            if(inroomS == null)
            {
                inroomS = "";
            }
            inroomS = inroomS.trim();
            if(ingradeS == null)
            {
                ingradeS = "";
            }
            ingradeS = ingradeS.trim();
            if(incrsnameS == null)
            {
                incrsnameS = "";
            }
            incrsnameS = incrsnameS.trim();
            if(inschS.length() < 3)
            {
                do
                {inschS = "0"+inschS;}
                while(inschS.length() < 3);
            }
            PreparedStatement resoPS = null;
            ResultSet resoRS         = null;
            try
            {
                // Only year, district, school and section take part in the query.
                String resoS = "select recnum from resource where reyear=? and redistrict=? and reschool=? and resection=?";
                resoPS = dlink.prepareStatement(resoS,true);
                resoPS.setString(1,inyrS);
                resoPS.setString(2,districtS);
                resoPS.setString(3,inschS);
                resoPS.setString(4,insectS);
                resoRS = resoPS.executeQuery();
            }
            catch(Exception findresorec)
            {
                System.out.println("exception findresorec is:  "+findresorec.toString());
            }
            // first() answers whether any row matched; the result set is closed before returning
            // true.
            if(resoRS != null && resoRS.first())
            {
                try
                {
                    resoRS.close();   resoRS = null;
                    return true;
                }
                catch(Exception closeresors)
                {
                    return true;
                }
            }
            try
            {
                resoRS.close();   resoRS = null;
            }
            catch(Exception closeresors)
            {}
        }
        catch(Exception testforexistingsectionerr)
        {
            System.out.println("in method testforexistingsection, exception testforexistingsectionerr is:  " +
                    testforexistingsectionerr.toString());
        }
        return false;
    }

    // assigns state course codes to inserted courses that have none, by name pattern
    private void updateCoursesTable(PCLDataLink dl)
    {
        // Fills cocorcode and cocorstate for rows whose code is null or empty by name pattern, in
        // fixed order: art, physical education, mathematics, English, chemistry, social studies,
        // computer, then a catch-all for whatever is left. Each statement touches only rows still
        // without a code, so a name matching two patterns takes the earlier one: 'ART MATH LAB'
        // gets the art code. The statements cover the whole courses table, not only rows from this
        // run, and a failure stops the remaining ones.
        try
        {
            dl.execute("update courses set cocorcode = '030599', cocorstate='ART ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('ART %')) ",
                    true);
            dl.execute("update courses set cocorcode = '190199', cocorstate='PHYSICAL EDUCATION ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('%ATHL%') or cocorlocal like '%H&PE%' or cocorlocal like 'CHEER %' or cocorlocal like '%DANC %') ",
                    true);
            dl.execute("update courses set cocorcode = '160399', cocorstate='MATHEMATICS ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('CALC %') or cocorlocal like '% MATH %' or cocorlocal like 'MATH %' or cocorlocal like '-MATH%')",
                    true);
            dl.execute("update courses set cocorcode = '120399', cocorstate='ENGLISH ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('%-ENGLISH%') or cocorlocal like '% LANG')",
                    true);
            dl.execute("update courses set cocorcode = '150401', cocorstate='CHEMISTRY' where (cocorcode is null or cocorcode='') and (cocorlocal like ('CHM%'))",
                    true);
            dl.execute("update courses set cocorcode = '220099', cocorstate='SOCIAL STUDIES ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('%SOC STUD%'))",
                    true);
            dl.execute("update courses set cocorcode = '061199', cocorstate='COMPUTER SCIENCE ELECTIVE' where (cocorcode is null or cocorcode='') and (cocorlocal like ('%COMPUTER%'))",
                    true);
            // The last statement has no name pattern, so any row still without a code after the
            // pattern statements receives this code.
            dl.execute("update courses set cocorcode = '000000', cocorstate='CONFERENCE/PLANNING' where (cocorcode is null or cocorcode='')",
                    true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    String getVersion()
    {
        return "v03.18.14 DEV";
    }
}
