/*
 * Runs on its own thread and writes XML upload files, one per school, for student rows whose
 * ststateid is null and whose stold is 'N', limited to the school range typed into the panel. The
 * query returns rows ordered by school and then last name. A change in the school value closes the
 * open file's TR_LOAD and SAP_TRANS elements and opens the next file, stepping the envelope
 * version, transaction version and five-digit track sequence and writing them back to the panel.
 * Each row becomes one STUDENT element, and progress, counts and times go to static mainPanel
 * fields.
 */
package pams.msis;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/*******************************************************************************************
 / This class extracts the student data, organises the extracted data by school and
 / writes one ISL upload file per school.
 /
 / Inputs: 1. stu - student file
 /
 / Outputs: ISL Format
 /
 *******************************************************************************************/

class ConnectionISL extends Thread {
    
    /*******************************************************************************************/
    /*.                                 SQL Requests                                          */
    /*******************************************************************************************/
    String stufile         = new String ("stu");                              //.SQL Name for "Student" File
    /**
     * Holds the student query that run builds; its two ? markers take the begin and end school
     * codes.
     */
    String islstrSQL       = new String("");
    String errdelSQL       = new String("");
    /**
     * Read from the panel when the thread object is constructed, not when run starts; run only
     * trims it.
     */
    String sch_year        = new String(mainPanel.sch_yearT.getText());
    
    /**
     * Shared statement, created once before the query and created again for every row inside the
     * loop.
     */
    Statement     stmt;
    /**
     * Student rows ordered by stschool, so all rows of one school arrive together; the
     * one-file-per-school switching depends on that order.
     */
    ResultSet     islrs;
    ResultSet     errrs;
    
    /*******************************************************************************************/
    /*.                            Variable Definitions                                       */
    /*******************************************************************************************/
    String  schoolString = "";
    /**
     * Last raw (untrimmed) stschool value that opened a file. It stays empty until the first
     * qualifying row, which is how the first file is told apart from a later school change.
     */
    String  schoolSave   = "";
    String  school = "";
    String  dist = "";
    String  fileName = "";
    String  env_ver = "";
    String  isl_ver = "";
    String  tr_seq  = "";
    String  err_type   = new String("ISL");
    
    /**
     * Set once any row falls inside the school range; the final closing tags and the sent
     * timestamp are only written when this is true.
     */
    boolean tagged     = false;                    
    /**
     * Set when opening a school's file throws IOException; a true value stops the last file from
     * being closed with its end tags at the finish.
     */
    boolean isl_errors = false;
    
    float   env_verf;
    float   isl_verf;
    
    int     tr_seqi;
    int     recs;

    /*******************************************************************************************
     /* Initialise Output Files and PrintWriters for Them
     /*******************************************************************************************/
    private PrintWriter outfile;
    private PrintWriter rptfile;
    /*******************************************************************************************
     /* Constructor for the Class
     /*******************************************************************************************/
    public ConnectionISL(mainPanel panel) {
        /****************************************************************************************/
        super();
        // Stores the panel, although run reads every panel field statically through mainPanel.
        this.mp = panel;
        /****************************************************************************************/
    }
    
    public void run() {
        /****************************************************************************************/
        /* Read the fields from the Parms box to determine which will
         /* be the starting school to process, and which will be the last
         /* school to process.  They can both be the same school.
         /****************************************************************************************/

        String beg_school = new String(mainPanel.sch_fromT.getText());
        String end_school = new String(mainPanel.sch_thruT.getText());
        
        // Trimmed so the string comparisons against the trimmed school codes in the loop line up.
        beg_school = beg_school.trim();
        end_school = end_school.trim();
        if (sch_year != null) {
            sch_year = sch_year.trim();
        }
        // Replaces the "stu" default, so the query always reads this table.
        stufile = "stu0001";
        
        // The school range is applied here in SQL and again on the trimmed value in the loop;
        // ordering by stschool groups each school's students so each school gets exactly one file
        // per run.
        islstrSQL = "SELECT stlname, stfname, stmidname, stschool, stlcode, stsidno, stsuffix, stssn, stbirthdate from " +
                stufile + " where ststateid is null and stold ='N' and stschool >= ? and stschool <= ?" +
                " order by stschool, stlname";
        
        /****************************************************************************************/
        mainPanel.lnameT.setText("Loading Students");
        Date cdate = new Date();
        // LONG date and time form, used only for the sent timestamp shown on the panel after a
        // successful run.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        Date fdate = new Date();
        // Used for the DTG header date and for birth dates, e.g. 7 March 2010 prints as
        // 03/07/2010.
        SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
        // Compact date for file names, e.g. 03072010.
        SimpleDateFormat esdf = new SimpleDateFormat("MMddyyyy");
        // "HH" is the 24-hour clock, so 14:05:09 prints as 14:05:09.
        SimpleDateFormat tsdt = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String traDate = new String(tsdf.format(cdate));
        String envDate = new String(esdf.format(cdate));
        String traTime = new String(tsdt.format(cdate));
        
        // These locals hide the same-named fields; every version and sequence change below acts on
        // the locals and on the panel, not on the fields.
        String dist = new String(mainPanel.distT.getText());
        String isl_ver = new String(mainPanel.isl_verT.getText());
        String env_ver = new String(mainPanel.env_verT.getText());
        String tr_seq = new String(mainPanel.tr_seqT.getText());
        String pd = new String(mainPanel.pdT.getText());
        String fullDate = new String(df.format(cdate));
        
        try {
            // Any failure here is only printed, and the code carries on to the query.
            stmt = SisMS.getConnection().createStatement();
        } catch(SQLException e) {
            System.out.println("Error creating statement.");
        }
        
        try {
            // Binds the trimmed panel values so the query returns schools from beg_school through
            // end_school inclusive.
            PreparedStatement islps = SisMS.getConnection().prepareStatement(islstrSQL);
            islps.setString(1, beg_school);
            islps.setString(2, end_school);
            islrs = islps.executeQuery();
            stmt.executeUpdate(errdelSQL);
        } catch(SQLException e){
            System.out.println("SQL Exception on file ISL : " + e);
        }
        try {
            String school = new String("");
            String dobf   = new String("");
            String uid    = new String("");
            String fname  = new String("");
            String mname  = new String("");
            String lname  = new String("");
            String generation = new String("");
            String ssn    = new String("");
            String lcode  = new String("");
            String pd_int = new String("0");
            String sch_check = new String("");
            
            Date dob = new Date ();
            Date start_time = new Date ();
            Date end_time = new Date ();
            
            // The panel texts must parse as floats; a non-numeric value throws
            // NumberFormatException, which the SQLException handler at the end does not catch.
            Float temp_env_ver = new Float (env_ver);
            // Local copies that hide the float fields; they are incremented once per new school
            // file.
            float env_verf = temp_env_ver;
            Float temp_isl_ver = new Float (isl_ver);
            float isl_verf = temp_isl_ver;
            
            /****************************************************************************************/
            /* Zero out the total record count
             /****************************************************************************************/
            recs = 0;
            /* Set the Panel with the Current System Time
             ********************************************/
            mainPanel.startT.setText("");
            mainPanel.finishedT.setText("");
            start_time = new Date ();
            // Start time is shown on the 24-hour clock.
            mainPanel.startT.setText(tsdt.format(start_time));
            
            mainPanel.islrecsT.setText(Integer.toString(recs));
            // Reset so that the first qualifying row always opens a new file.
            schoolSave = "";
            isl_errors = false;
            
            // Each row is counted and written only if it passes the range check; rows outside the
            // range are read and skipped.
            while (islrs.next()) {
                /****************************************************************************************/
                /* Get the Student last name so as to show Progress in UI.
                 /****************************************************************************************/
                mainPanel.lnameT.setText(islrs.getString("stlname"));
                
                try {
                    stmt = SisMS.getConnection().createStatement();
                } catch(SQLException e) {
                    System.out.println("Error creating Connect statement");
                }
                /****************************************************************************************/
                /* Limit the schools to be Processed based on the parms input from the control panel.
                 /****************************************************************************************/
                lcode = islrs.getString ("stlcode");
                // Trimmed before comparing, so trailing blanks in the column do not push a code
                // outside the range.
                sch_check = islrs.getString("stschool");
                sch_check = sch_check.trim();                   
                // compareTo orders strings character by character, not by number. With a range of
                // 010 through 050, "025" passes, "100" fails because it sorts after "050", and "5"
                // fails because "5" sorts after "050".
                int fst = sch_check.compareTo(beg_school);
                int sec = sch_check.compareTo(end_school);
                if (fst >= 0 && sec <= 0) { /* Good School */
                    tagged = true;
                    
                    /****************************************************************************************/
                    /* Write the Counter to the Panel in Cumulative Record Count
                     ****************************************************************************************/
                    recs++;
                    mainPanel.islrecsT.setText(Integer.toString(recs));
                    try {
                        // The raw value is compared with schoolSave, which also holds raw values,
                        // so two codes that differ only in padding open separate files.
                        schoolString = islrs.getString("stschool");
                        
                        /* A new school starts a new file. */
                        if (!schoolString.equals(schoolSave)) {
                            
                            // Closes the previous school's file with its end tags; on the first
                            // school schoolSave is empty and nothing is closed.
                            if (!schoolSave.equals("")) {
                                outfile.println("  </TR_LOAD>");
                                outfile.println("</SAP_TRANS>");
                                outfile.close();
                            }
                            schoolSave = islrs.getString("stschool");
                            school = schoolSave.trim();
                            dist   = dist.trim();
                            // Each new file gets the next envelope version: a panel value of 1.0
                            // gives 2.0 for the first school and 3.0 for the second.
                            env_verf++;
                            env_ver = Float.toString(env_verf);
                            
                            isl_verf++;
                            isl_ver = Float.toString(isl_verf);
                            
                            // The sequence text must be an integer; the zero padding added below
                            // is dropped again by the next parse, so "00008" becomes 8 and then 9.
                            int tr_seqi = Integer.parseInt(tr_seq);
                            tr_seqi++;
                            tr_seq = Integer.toString(tr_seqi);
                            tr_seq = tr_seq.trim();
                            
                            // Left-pads to five digits, e.g. 7 becomes "00007"; values of five or
                            // more digits, such as 100000, stay unpadded.
                            int i = tr_seq.length();
                            
                            if (i == 1)
                                tr_seq = "0000" + tr_seq;
                            if (i == 2)
                                tr_seq = "000" + tr_seq;
                            if (i == 3)
                                tr_seq = "00" + tr_seq;
                            if (i == 4)
                                tr_seq = "0" + tr_seq;
                            
                            // Writes the stepped values back to the panel, so the next school, and
                            // the next run, continue from them.
                            mainPanel.env_verT.setText(env_ver);
                            mainPanel.isl_verT.setText(isl_ver);
                            mainPanel.tr_seqT.setText(tr_seq);
                            
                            String directory = "C:\\msis\\out\\";
                            // With district 123, school 045, date 03072010 and sequence 00008 the
                            // name is S_123_045_03072010_ISL_00008.xml in the output directory.
                            fileName = directory + "S_" + dist.trim() + "_" + school + "_" + envDate.trim() + "_ISL_" + tr_seq + ".xml";
                            // Autoflush is on, so each println is pushed to the file as it is
                            // written.
                            outfile = new PrintWriter(new FileWriter(fileName), true);
                            
                            outfile.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
                            outfile.println("<!DOCTYPE SAP_TRANS SYSTEM \"INITIALLOAD.DTD\">");
                            outfile.println("<SAP_TRANS>");
                            // The float prints in Java form, e.g. 2.0.
                            outfile.println("  <VERSION>" + env_verf + "</VERSION>");
                            // The timestamp carries a fixed CST label whatever the machine's time
                            // zone is.
                            outfile.println("  <DTG>" + traDate + " " + traTime + " CST</DTG>");
                            outfile.println("  <DISTRICT>" + dist + "</DISTRICT>");
                            outfile.println("  <SCHOOL>" + school + "</SCHOOL>");
                            outfile.println("  <PERIOD>" + pd + "</PERIOD>");
                            outfile.println("  <TR_LOAD>");
                            outfile.println("    <T_VERSION>" + isl_verf + "</T_VERSION>");
                            // Track ID joins district, school, date and sequence, e.g.
                            // 123-045-03/07/2010-00008.
                            outfile.println("    <TRACK_ID>" + dist + "-" + school + "-" + traDate + "-" + tr_seq + "</TRACK_ID>");
                        }		 /* This is the end of the if school statement. */
                        
                        uid = islrs.getString("stsidno");                 /* Get UID.                    */
                        if (uid != null) {                              
                            uid = uid.trim();
                        }
                        fname = islrs.getString("stfname");                      /* Get first name.             */
                        if (fname != null) {
                            fname = fname.trim();
                        }
                        mname = islrs.getString("stmidname");              /* Get middle name.            */
                        if (mname != null) {
                            mname = mname.trim();
                        }
                        lname = islrs.getString("stlname");                /* Get Last Name.              */
                        if (lname != null) {
                            lname = lname.trim();
                        }
                        generation = islrs.getString("stsuffix");
                        if (generation != null) {
                            generation = generation.trim();
                        }
                        // A non-null suffix is appended after the last name with a space, e.g.
                        // "Smith" and "Jr" become "Smith Jr".
                        if (generation != null) {
                            lname = lname + " " + generation;
                        }
                        
                        ssn = islrs.getString("stssn");              /* Get SSN.                     */
                        /****************************************************************************************/
                        /* Strip leading and trailing blanks from the ssn; missing or invalid ones become NONE
                         /****************************************************************************************/
                        if (ssn != null) {
                            ssn = ssn.trim();
                        }
                        // An SSN becomes NONE when it is null, starts with 9, is all zeros or is
                        // shorter than nine characters; e.g. "912345678" and the eight-character
                        // "12345678" both become NONE.
                        if (ssn == null) {
                            ssn = "NONE";
                        }
                        if (ssn.startsWith("9")) {
                            ssn = "NONE";
                        }
                        if (ssn.equals("000000000")) {
                            ssn = "NONE";
                        }
                        int i = ssn.length();
                        if (i < 9) {
                            ssn = "NONE";
                        }
                        
                        // A null birth date writes an empty DOB element rather than leaving the
                        // element out.
                        dob = islrs.getDate("stbirthdate");
                        if (dob != null) {
                            dobf = tsdf.format(dob);
                        } else {
                            dobf = "";
                        }
                        /****************************************************************************************/
                        /* Now Write STUDENT Data to Specified School Load
                         ****************************************************************************************/
                        outfile.println("       <STUDENT>");
                        outfile.println("          <UID>" + uid + "</UID>");
                        outfile.println("          <FNAME>" + fname + "</FNAME>");
                        // MNAME is left out only when the column is null; an empty middle name
                        // still writes an empty element.
                        if (mname != null) {
                            outfile.println("          <MNAME>" + mname + "</MNAME>");
                        }
                        outfile.println("          <LNAME>" + lname + "</LNAME>");
                        // ssn is only ever set to the NONE literal itself, so this identity check
                        // leaves out the SSN element exactly for the values replaced above.
                        if (ssn != "NONE") {
                            outfile.println("          <SSN>" + ssn + "</SSN>");
                        }
                        outfile.println("          <DOB>" + dobf + "</DOB>");
                        outfile.println("       </STUDENT>");
                        
                    } //End Of Try from Opening
                    catch (IOException e) {
                        System.err.println ("Exception '" + e + "' has occurred");
                        isl_errors = true;
                    }				
                }
            } /* End of While loop */
            /*******************************************************************************************/
            /*.Reset completion time stamp and signal completion of processing in mainPanel UI date.
            /*******************************************************************************************/
            end_time = new Date ();
            // Finish time is shown even when no row was in range.
            mainPanel.finishedT.setText(tsdt.format(end_time));
            mainPanel.lnameT.setText("Finished Building Initial Student Upload");
            
            /*******************************************************************************************/
            if (isl_errors == false & tagged == true) {
                // The LONG-form run time is shown as the sent date only in this success case.
                mainPanel.isl_sentT.setText(fullDate);
                try {
                    outfile.println("  </TR_LOAD>");
                    outfile.println("</SAP_TRANS>");
                    outfile.close();
                } catch (Exception e) {
                    
                }
            }
            
        } catch(SQLException e){
            System.out.println("SQL Exception reading students for ISL : " + e);
            mainPanel.lnameT.setText("Error reading students: " + e.getMessage());
            // outfile is null when no school file was ever opened.
            if (outfile != null) {
                outfile.println("  </TR_LOAD>");
                outfile.println("</SAP_TRANS>");
                outfile.close();
            }
        }
    }
    /**
     * Set by the constructor; run does not read it.
     */
    private mainPanel mp = null;
} // End of ConnectionISL
