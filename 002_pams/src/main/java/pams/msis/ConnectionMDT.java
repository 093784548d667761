/*
 * Runs on its own thread and writes monthly days-taught XML files, one per school, from the
 * daystaught rows for the month typed into the panel's period field. Only schools inside the
 * panel's from and through range are written. Rows come ordered by school and then grade, so a
 * change in school closes the open file's TR_DAYS and SAP_TRANS elements and opens the next file.
 * Each new file steps the envelope version, days-taught version and five-digit track sequence and
 * writes them back to the panel. Each qualifying row adds one GRADEDAYS element.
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

class ConnectionMDT extends Thread {
        
    /**********************************************
     *Declare and Init query components, statement objects and ResultSet Objects
     **********************************************/ 
      String pd = new String(mainPanel.pdT.getText());
      /**
       * Ordering by mtschool groups each school's grades so each school gets one file.
       */
      String mdtstrSQL = "SELECT * from daystaught where mtmonth = ? order by mtschool, mtgrade";
      
      /**
       * Shared statement, created again for every row.
       */
      Statement    stmt;
    
      ResultSet    mdtrs;

    /**********************************************
     *Initialise other variables
     **********************************************/
       String schoolString = "";     
       /**
        * Last raw school value that opened a file; it stays empty until the first file, so the
        * first school closes nothing.
        */
       String schoolSave   = "";
       
       String school = "";
       String cal_school = "";
     
       String dist = "";
       String grade = "";
       String hasGrade = "";
       String days = "";
       String fileName = "";
       String env_ver = "";
       String tr_seq = "";
       
       String full_name = new String();

       /**
        * Set once any row falls inside the school range; the final close and the sent timestamp
        * depend on it.
        */
       boolean tagged = false;
       
       float   env_verf;
       float   mdt_verf;   
       float   tr_seqf;
       int     cals; 
       int     gds; 
       int     numDays;
       /**
        * Null until the first file opens, and set to null again when opening a file fails; the
        * null then blocks GRADEDAYS writes until the next school opens a file.
        */
       private     PrintWriter outfile;     
//********************************************************************     
/*Constructor for Class                                     */
//********************************************************************     
    public ConnectionMDT(mainPanel panel)
    {  
      super();
      // Stores the panel, although run reads panel fields statically through mainPanel.
      this.mp = panel;
      
    }

//********************************************************************      
/* Build the Monthly Days Taught files, one per school*/
//********************************************************************            
    public void run() {

         Date cdate = new Date();
         DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);        
         SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
         SimpleDateFormat esdf = new SimpleDateFormat("MMddyyyy");
         // "HH" is the 24-hour clock.
         SimpleDateFormat tsdt = new SimpleDateFormat("HH:mm:ss");
         String traDate = new String (tsdf.format(cdate));
         String envDate = new String (esdf.format(cdate));
         String traTime = new String (tsdt.format(cdate));
         // These locals hide the same-named fields; the version and sequence steps below act on
         // them.
         String dist = new String(mainPanel.distT.getText());
         String mdt_ver = new String(mainPanel.mdt_verT.getText());
         String env_ver = new String(mainPanel.env_verT.getText());
         String tr_seq = new String(mainPanel.tr_seqT.getText());  
         String fullDate = new String (df.format(cdate));

         /*Db Operations Basic SQL Constructs
          *******************************************************/
         
         /* statement object is used for passing SQL statement*/
         /*******************************************************/
      
         
         try {
            stmt = SisMS.getConnection().createStatement();
         } catch(SQLException e) {
             System.out.println("Error creating statement.");
         }

         
         /* Create a ResultSet Object, which is used to retrieve the result set generated
          *******************************************************/
         
          try {
             PreparedStatement mdtps = SisMS.getConnection().prepareStatement(mdtstrSQL);
             // The period text is matched against mtmonth, so only that month's rows are read.
             mdtps.setString(1, pd);
             mdtrs = mdtps.executeQuery();
          } catch(SQLException e){
             System.out.println("SQL Exception: " + e);
             }

           try {
             
             String     school = new String("");
             String     grade  = new String("");
             String     month  = new String("");
             // Here the school range is not part of the SQL: every school's rows for the month are
             // read and filtered in the loop.
             String beg_school = new String(mainPanel.sch_fromT.getText());
             String end_school = new String(mainPanel.sch_thruT.getText());
             beg_school = beg_school.trim();
             end_school = end_school.trim();
             
             String sch_check      = new String("");
             Date start_time = new Date ();
             Date end_time = new Date ();
             
             // The panel versions must parse as floats; non-numeric text throws
             // NumberFormatException, which the SQLException handler does not catch.
             Float temp_env_ver = new Float (env_ver);
             float env_verf = temp_env_ver;
             Float temp_mdt_ver = new Float (mdt_ver);
             float mdt_verf = temp_mdt_ver;
             
             //*******************************************************
             //* Set the Panel with the Current System Time
            //*******************************************************
             mainPanel.startT.setText("");
             mainPanel.finishedT.setText("");
             start_time = new Date ();             
             mainPanel.startT.setText(tsdt.format(start_time));
             
             // Counts rows that pass the school range; it is shown on the panel as it grows.
             int recs = 0;
             
             while (mdtrs.next()) {
                 //**************************************************
                 //* Show the current school so as to show Progress in UI.
                 //************************************************** 
                 mainPanel.mdtlabelT.setText(mdtrs.getString("mtschool"));
                 
                 try {
                 stmt = SisMS.getConnection().createStatement();
                 }  catch(SQLException e) {
                     System.out.println ("Error creating statement");
                     }                 
        
                    //* Limit the schools to be Processed based on the parms input 
                    //* from the control panel.
                    //****************************************************
                   
                 sch_check = mdtrs.getString("mtschool");
                 sch_check = sch_check.trim();
                 // Lexicographic comparison: with a range of 010 through 050, "025" passes and
                 // "100" fails.
                 int fst = sch_check.compareTo(beg_school);
                 int sec = sch_check.compareTo(end_school);
                 if (fst >=0 && sec <= 0) { //Good School
               
                 recs++;
                 tagged = true;
                  //*****************************************************
                 // * Write the Counter to the Panel in Cumulative Record Count
                 //*****************************************************
                 mainPanel.mdtrecsT.setText(Integer.toString(recs));
              
                 try {
                       schoolString = mdtrs.getString ("mtschool");
                       grade        = mdtrs.getString ("mtgrade");
                       days         = mdtrs.getString ("mtdays");
                       month        = mdtrs.getString ("mtmonth");
                       //* Set the Initial Text for the File.*
                       
                       if (!schoolString.equals(schoolSave)) {
                        // The null check covers a previous school whose file could not be opened,
                        // which leaves nothing to close.
                        if (!schoolSave.equals("") && outfile != null) {
                           outfile.println("  </TR_DAYS>");
                           outfile.println("</SAP_TRANS>");
                           outfile.close();
                        }
                        
                        schoolSave = mdtrs.getString ("mtschool");
                        school = schoolSave.trim();
                        dist   = dist.trim();
                        
                          // Each new file gets the next envelope and days-taught versions, e.g. a
                          // panel value of 3.0 gives 4.0 and then 5.0.
                          env_verf++;
                          env_ver = Float.toString(env_verf);
                          
                          mdt_verf++;
                          mdt_ver = Float.toString(mdt_verf);
                          
                          // Steps the sequence and left-pads it to five digits, e.g. 41 becomes 42
                          // and is written as "00042"; five or more digits stay unpadded.
                          int tr_seqi = Integer.parseInt(tr_seq);
                          tr_seqi++;
                          tr_seq = Integer.toString(tr_seqi);
                          tr_seq = tr_seq.trim();
                          
                          int i = tr_seq.length();
                         
                         if (i == 1)
                            tr_seq = "0000" + tr_seq;
                         if (i == 2)
                            tr_seq = "000" + tr_seq;
                         if (i == 3)
                            tr_seq = "00" + tr_seq;
                         if (i == 4)
                            tr_seq = "0" + tr_seq;
                         
                         // Writes the stepped values back so later schools and later runs continue
                         // from them.
                         mainPanel.env_verT.setText(env_ver);
                         mainPanel.mdt_verT.setText(mdt_ver);  
                         mainPanel.tr_seqT.setText(tr_seq);
                          
                        String directory = "C:\\msis\\out\\";
                        // With district 123, school 045, date 03072010 and sequence 00042 the name
                        // is S_123_045_03072010_MDT_00042.xml.
                        fileName = directory + "S_" + dist.trim() + "_" + school + "_" + envDate.trim() + "_MDT_" + tr_seq + ".xml";
                        
                        outfile = new PrintWriter(new FileWriter(fileName), true);
                        
                        outfile.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
                        outfile.println("<!DOCTYPE SAP_TRANS SYSTEM \"TR_DAYS.DTD\">");
                        outfile.println("<SAP_TRANS>");
                         outfile.println("  <VERSION>" + env_verf + "</VERSION>");
                         outfile.println("  <DTG>" + traDate + " " + traTime + " CST</DTG>");
                         outfile.println("  <DISTRICT>" + dist + "</DISTRICT>");
                         outfile.println("  <SCHOOL>" + school + "</SCHOOL>");
                         outfile.println("  <PERIOD>" + pd + "</PERIOD>");
                         outfile.println("  <TR_DAYS>");
                         outfile.println("    <T_VERSION>" + mdt_verf + "</T_VERSION>");
                         outfile.println("    <TRACK_ID>" + dist + "-" + school + "-" + traDate + "-" + tr_seq + "</TRACK_ID>");
                   
                       }  
                       //* This is the end of the if school statement. */
                       
                       if (month.equals(pd) && outfile != null) {
                          outfile.println("    <GRADEDAYS>");
                          outfile.println("      <GRADE>" + grade + "</GRADE>");
                          outfile.println("      <DAYSTAUGHT>" + days + "</DAYSTAUGHT>");
                          outfile.println("    </GRADEDAYS>");
                       }
                }  //End Of Try from Opening 
                    catch (IOException e){
                        // No file is open for this school, so its rows are skipped.
                        System.err.println ("Exception '" + e + "' has occurred");
                        outfile = null;
                       }				
                         
                      } //end of the if School checker
               } 
               end_time = new Date ();
               mainPanel.finishedT.setText(tsdt.format(end_time));
               mainPanel.mdtlabelT.setText("Finished Building Monthly Days Taught");
               // Only when some row was in range are the sent timestamp shown and the last file
               // closed.
               if (tagged) {
                   mainPanel.mdt_sentT.setText(fullDate);
                   try {
                       // The broad catch also covers a last school whose file failed to open,
                       // where outfile is null and these calls throw.
                       outfile.println("  </TR_DAYS>");
                       outfile.println("</SAP_TRANS>");
                       outfile.close();
                   } catch (Exception e) {
                       System.out.println("Error Writing to Text File : " + e);
                   }
               }
               
           } catch(SQLException e) {
               System.out.println("SQL Exception: " + e);
               if (outfile != null) {
                   outfile.println("  </TR_DAYS>");
                   outfile.println("</SAP_TRANS>");
                   outfile.close();
               }
               // The finish time is shown on failure as well, so the panel does not keep a stale
               // value.
               mainPanel.finishedT.setText(tsdt.format(new Date()));
               mainPanel.mdtlabelT.setText("Error Building Monthly Days Taught");
           }

         }
    
    
    
    /**
     * Set by the constructor; run does not read it.
     */
    private mainPanel mp = null;

  }// End of ConnectionMDT
