/*
 * Converts a fixed-width transcript text file into rows of a PostgreSQL database. The constructor
 * opens one connection with auto-commit off, then pull_old_transcripts parses each record into an
 * 18-slot Vector. get_stu_demographics fills slots 9 to 15 by SSN, get_corname fills slots 16 and
 * 17 by course code, and load_into_transcpt inserts the row into transcpt or grades.
 * databaseConnection must be set before any lookup, and masterV is created by pull_old_transcripts
 * before get_corname2 can use it. Commits happen every 1000 loaded records and at the end, and
 * each insert runs inside its own savepoint.
 */
package pams.transcript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.JOptionPane;

public class trZachTranConv {
    private Statement stmt;
    private StringBuffer captureFile;
    private StringBuffer masterFile;
    /**
     * Cache of master schedule rows, each a Vector of school, course code, section and
     * description, filled once by get_corname2.
     */
    private Vector masterV;
    /**
     * Stays null if get_Connection fails; the first database call then throws, and the
     * constructor's catch prints the trace and ends the run.
     */
    private Connection databaseConnection = null;
    
    /**
     * Running the constructor performs the whole conversion: it connects first, because every
     * later step uses databaseConnection.
     */
    public  trZachTranConv(){
        try{
            get_Connection();
            System.out.println("pull old transcripts");
            pull_old_transcripts(); 
            
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void main(String[] args) {
        new trZachTranConv();
    }
    public void pull_old_transcripts(){
        // Created here so get_corname2 can test isEmpty without a null check.
        masterV = new Vector();
        try{
            System.out.println("pulling pulling transcpts");
            captureFile = new StringBuffer();
            // If the input file is missing, the method returns without reading or committing
            // anything.
            File defaultFile = new File("c:/rc_det.txt");
            if(defaultFile.exists()){
                FileReader fileReader = new FileReader(defaultFile);
                BufferedReader reader = new BufferedReader(fileReader);
                // count tracks loaded records and nomatch tracks records with no student match. At
                // end of file readLine returns null, and append adds the four characters null, so
                // the length test ends the loop.
                int count = 0;
                int nomatch = 0;
                // fixed-width records; reading stops at the first short line or end of file
                while( captureFile.append( reader.readLine() ).length()>10 ){
                   // The buffer holds only the current line, because it is cleared at the end of
                   // each pass. A non-numeric year throws NumberFormatException, and a line of 11
                   // to 52 characters throws StringIndexOutOfBoundsException. Neither is caught
                   // here, so either one stops the run at the constructor.
                   String year = String.valueOf(captureFile.substring(0,4));
                   year = format_year(Integer.parseInt(year));
                     String school = String.valueOf(captureFile.substring(5,15)).trim();
                      school = format_school(school);
                     String ssn = String.valueOf(captureFile.substring(15,25)).trim();
                     String corCode = String.valueOf(captureFile.substring(25,31)).trim();
                     	// A course column holding the literal text null is treated as empty.
                     	if(corCode.equals("null")) corCode = "";
                     String section =String.valueOf(captureFile.substring(31,36)).trim();
                     // Field layout: year 0-3, school 5-14, SSN 15-24, course 25-30, section
                     // 31-35, grading period 41, and three grades at 42-44, 46-48 and 50-52.
                     String grPeriod =String.valueOf(captureFile.substring(41,42)).trim();
                     String grade1 =String.valueOf(captureFile.substring(42,45)).trim();
                     grade1 = format_grade(grade1);
                       String grade2 =String.valueOf(captureFile.substring(46,49)).trim();
                       grade2 = format_grade(grade2);
                      String grade3 =String.valueOf(captureFile.substring(50,53)).trim();
                      grade3 = format_grade(grade3);
                      // Skips records whose third grade was N/A (now N) and records whose
                      // formatted year is 0405, which comes from input year 2005.
                      if(!grade3.equals("N") && !year.equals("0405")){
                          Vector rowV = new Vector();
                          // setSize(18) creates null slots so setElementAt can write slots 0 to 17
                          // in any order; slots 9 to 17 are filled later by the lookups.
                          rowV.setSize(18);
                          rowV.setElementAt(year,0);
                          rowV.setElementAt(school,1);
                          rowV.setElementAt(ssn,2);
                          rowV.setElementAt(corCode,3);
                          rowV.setElementAt(section,4);
                          rowV.setElementAt(grPeriod,5);
                          rowV.setElementAt(grade1,6);
                          rowV.setElementAt(grade2,7);
                          rowV.setElementAt(grade3,8);
                          get_stu_demographics(rowV);
                          // Element 12 holds the student id from the demographics lookup. An empty
                          // id means no student row matched the SSN, so the record is counted as a
                          // no-match. If the lookup threw, element 12 is still null and the record also
                          // counts as a no-match.
                          if(rowV.elementAt(12) != null && !rowV.elementAt(12).equals("")){
                              // get_corname runs only for matched students, so unmatched records
                              // never trigger a course query.
                              get_corname(rowV);
                          load_into_transcpt(rowV);
                          count++;
                         // Progress output: a dot every 100 loaded records and the running count
                         // every 1000.
                         if(count % 100 == 0) System.out.print('.');
                         if(count %1000 == 0) System.out.println(count);
                         // Committing every 1000 records means a crash loses at most the records
                         // since the last commit. count also rises when load_into_transcpt caught
                         // an insert error.
                         if(count % 1000 == 0){
                            try{
                                databaseConnection.commit();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        }else{
                            nomatch++;
                            // A plus sign is printed for every 100 unmatched records.
                            if(nomatch % 100 == 0) System.out.print('+');
                        }
                      }
                      // Clearing the buffer is required: without it the next line is appended to
                      // this one, and the substring offsets read stale data.
                      captureFile.delete(0,captureFile.length());
                   
                }
                System.out.println("transcrpt update complete!");
                System.out.println(count);
                System.out.println(nomatch);
                try{
                   // This final commit covers the records loaded after the last multiple of 1000.
                   databaseConnection.commit();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            
        }catch( FileNotFoundException fnfe ){
            System.err.println(fnfe);
        }catch( IOException ex ){
            System.err.println(ex);
        }
    }

    /**
     * Turns a four-digit year into a two-digit previous-year and current-year pair, such as 2005
     * to 5, giving 04 plus 05, or 0405. For 1999 the result is 9899.
     */
    public static String format_year(int year){
        String firstHalf = "";
       	String secondHalf = "";
       	
       	if(year >= 1900 && year < 2000){
       	    year = year-1900;
       	}else if(year == 2000){
       	        return "9900";
       	}else
       	    year = year-2000;
       	
       	firstHalf = year-1 < 10 ? "0" + (year-1) : "" + (year-1);
       	secondHalf = year < 10 ? "0" + year : "" + year;
       	
       	return firstHalf + secondHalf;
    }
    /**
     * Left-pads with zeros to three characters, such as 25 to 025 or an empty string to 000.
     * Longer codes are returned unchanged.
     */
    public String format_school(String school){
        if(school.length()<3)
            for(int i = school.length(); i < 3; i++)
                school = "0" + school;
        
        return school;
    }
    /**
     * Maps N/A to N, then keeps only the last character of longer grades, such as 12B to B. An
     * empty grade stays empty.
     */
    public String format_grade(String grade){
        if(grade.equals("N/A"))
            grade = "N";
        
        if(grade.length()>1)
            grade = grade.substring( grade.length()-1, grade.length());
        
        return grade;
    }
    /**
     * Writes slots 9 to 15 of the row from the first stu0001 row whose SSN equals slot 2. If
     * nothing matches, every slot is set to an empty string, which the caller reads as a no-match.
     * On SQLException the slots stay null.
     */
    public void get_stu_demographics(Vector stuV){
        ///get std info
        String sql = "select stlname, stfname, stsidno, stmidname, stgender, stethnic,";
        sql += " stbirthdate from stu0001 where stssn = ? limit 1";
        try{
            PreparedStatement ps = databaseConnection.prepareStatement(sql);
            ps.setString(1, stuV.elementAt(2).toString());
            ResultSet rs = ps.executeQuery();
            
            if (rs.next()){
                // fixData turns null columns into empty strings and trims them, so later toString
                // calls and comparisons get text.
                String lname = this.fixData(rs.getString("stlname"));
                String fname = this.fixData(rs.getString("stfname"));
                String midname = this.fixData(rs.getString("stmidname"));
                String sidno = this.fixData(rs.getString("stsidno"));
                String gender = this.fixData(rs.getString("stgender"));
                String ethnic = this.fixData(rs.getString("stethnic"));
                String bdate = this.fixData(rs.getString("stbirthdate"));
                
                stuV.setElementAt(lname,9);
                stuV.setElementAt(fname,10);
                stuV.setElementAt(midname,11);
                stuV.setElementAt(sidno,12);
                stuV.setElementAt(gender,13);
                stuV.setElementAt(ethnic,14);
                stuV.setElementAt(bdate,15);
            }else{
                stuV.setElementAt("",9);
                stuV.setElementAt("",10);
                stuV.setElementAt("",11);
                stuV.setElementAt("",12);
                stuV.setElementAt("",13);
                stuV.setElementAt("",14);
                stuV.setElementAt("",15);
                System.out.println("sql " + sql);
            }
            rs.close();
            ps.close();
        }catch (SQLException sqle){
            System.out.println("error encountered at get_stu_demographics " + sqle );
            
        }
    }
    
    /**
     * Looks up the course by the local number in slot 3. It puts cocorlocal in slot 16 and
     * cogdfrom in slot 17, and load_into_transcpt writes slot 17 as the grade. Both slots become
     * empty when no course matches.
     */
    public void get_corname(Vector stuVector){
        
        String sql = "select cocorlocal, cogdfrom from courses where cocorlocalnum = ? limit 1";
        String corCode = stuVector.elementAt(3).toString();
        
        try{
            PreparedStatement ps = databaseConnection.prepareStatement(sql);
            ps.setString(1, corCode);
            ResultSet rs = ps.executeQuery();
            
            if (rs.next()){
                String corlocal =rs.getString("cocorlocal");
                 if(corlocal==null) corlocal = "";
                 corlocal = corlocal.trim();
                 String gdfrom = rs.getString("cogdfrom");
                 if(gdfrom == null) gdfrom = "";
                 gdfrom= gdfrom.trim();
                 stuVector.setElementAt(corlocal,16);
                 stuVector.setElementAt(gdfrom,17);
            }else{
                stuVector.setElementAt("",16);
                stuVector.setElementAt("",17);
                System.out.println("no course match found");
                System.out.println("sql " + sql + " [" + corCode + "]");
            }
            rs.close();
            ps.close();
        }catch (Exception sqle){
            System.out.println("error encountered at get_corname " + sqle );
            sqle.printStackTrace();
        }
        
    }
    /**
     * Resolves the course description from the master schedule file instead of the database. The
     * file is loaded into masterV on the first call; if the file is missing or empty, the load is
     * tried again on each call. Slot 16 is reset to empty first, so a row with no match ends up
     * empty.
     */
    public void get_corname2(Vector stuVector){
        stuVector.setElementAt("",16);
        if(masterV.isEmpty()){
            try{
                System.out.println("pulling pulling transcpt");
                masterFile = new StringBuffer();
                File defaultFile = new File("c:/master_sched.txt");
                if(defaultFile.exists()){
                    FileReader fileReader = new FileReader(defaultFile);
                    BufferedReader reader = new BufferedReader(fileReader);
                    int count = 0;
                    int nomatch = 0;
                    // Uses the same stopping rule as the transcript reader; columns are school
                    // 0-9, code 10-15, section 16-20 and description 26-40.
                    while( masterFile.append( reader.readLine() ).length()>10 ){
                            String school = String.valueOf(masterFile.substring(0,10)).trim();
                            school = format_school(school);
                            String code = String.valueOf(masterFile.substring(10,16)).trim();
                            String section = String.valueOf(masterFile.substring(16,21)).trim();
                            String des = String.valueOf(masterFile.substring(26,41)).trim();
                            
                           
                            Vector rowV = new Vector();
                            
                                rowV.addElement(school);
                                rowV.addElement(code);
                                rowV.addElement(section);
                                rowV.addElement(des);
                              
                             masterV.addElement(rowV);
                             
                           
                            masterFile.delete(0,masterFile.length()); 
                    }
                }
            }catch( FileNotFoundException fnfe ){
               System.err.println(fnfe);
            }catch( IOException ex ){
                System.err.println(ex);
            }
        }
        
         // String.valueOf turns a null slot into the text null, which then matches only cache
         // fields that are also null.
         String stuSchool = String.valueOf(stuVector.elementAt(1)).trim();
         String stuCode = String.valueOf(stuVector.elementAt(3)).trim();
         String stuSection = String.valueOf(stuVector.elementAt(4)).trim();
         for(int i = 0; i < masterV.size(); i++){
             Vector row = new Vector();
             row = (Vector)masterV.get(i);
             String school = String.valueOf(row.elementAt(0)).trim();
             if(school.equals("null")) school = "";
             
             String code = String.valueOf(row.elementAt(1)).trim();
             if(code.equals("null")) code = "";
             
             String section = String.valueOf(row.elementAt(2)).trim();
                if(section.equals("null")) section = "";
             
             String cor = String.valueOf(row.elementAt(3)).trim();
                if(cor.equals("null")) cor = "";
             
             // The first row matching school, course code and section wins, and its description
             // goes to slot 16.
             if(stuSchool.equals(school) && stuCode.equals(code) && stuSection.equals(section)){
                 stuVector.setElementAt( cor, 16);
                 break;
             }   
             
         }
    }
    /**
     * Builds the 19 column values from the row and inserts them. Slots holding the literal text
     * null are treated as empty before insertion.
     */
    public void load_into_transcpt(Vector tranV){
        
        String district = "068";
        String school = tranV.elementAt(1).toString();
        if(school.equals("null")){school = "";}
        String rectype = "S";
        String recperiod =tranV.elementAt(5).toString();
        if(recperiod.equals("null")){recperiod = "";}
        String sidno = tranV.elementAt(12).toString();
        if(sidno.equals("null")){sidno = "";}
        String lname = tranV.elementAt(9).toString();
        if(lname.equals("null")){lname ="";}
        String fname = tranV.elementAt(10).toString();
        if(fname.equals("null")){fname = "";}
        String midname = tranV.elementAt(11).toString();
        if(midname.equals("null")){midname = "";}
        String gender = tranV.elementAt(13).toString();
        if(gender.equals("null")){gender ="";}
        String ethnic = tranV.elementAt(14).toString();
        if(ethnic.equals("null")){ethnic = "";}
        String bdate = tranV.elementAt(15).toString();
        if(bdate.equals("null")){bdate = "";}
        String corlocal = tranV.elementAt(16).toString();
        if(corlocal.equals("null")){corlocal = "";}
        String corcode = tranV.elementAt(3).toString();
        if(corcode.equals("null")){corcode = "";}
        String year = tranV.elementAt(0).toString();
        if(year.equals("null")){ year = "";}
        String mark = tranV.elementAt(8).toString();
        if(mark.equals("null")){mark = "";}
        String grade = tranV.elementAt(17).toString();
        
        String gpny = "";
        
        // Grading periods are folded into a period and a gpny value: 1, 3 or 4 give period 1 and
        // gpny 3; 2, 6 or 8 give period 2 and gpny 6. Any other period is kept, with an empty
        // gpny. For example, 4 becomes period 1 and gpny 3.
        if( recperiod.equals("3") || recperiod.equals("1")){
            recperiod = "1";
            gpny = "3";
        }
        if( recperiod.equals("6") || recperiod.equals("2")){
            recperiod = "2";
            gpny = "6";
        }
        if( recperiod.equals("4") ){
            recperiod = "1";
            gpny = "3";
        }
        if( recperiod.equals("8")){
            recperiod ="2";
            gpny = "6";
        }
        // Fixed school-code remapping; codes not listed pass through unchanged.
        if(school.equals("025")) school = "003";
        if(school.equals("020")) school = "001";
        if(school.equals("030")) school = "002";
        if(school.equals("035")) school = "004";
        if(school.equals("330")) school = "005";
        
        String who = "conversion data";
        String recdate = "2005-02-11";
        
        
        String insertT = "insert into transcpt (trdistrict,trschool,trrectype,trrecperiod,trsidno,trlname,trfname,"
        +"trmidname,trgender,trethnic,trbirthdate,trcorlocal,trschyear, trmark, trgpny,trchar9,trgrade, trwho, trrecdate)"
        +" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        String insertG = "insert into grades (grdistrict,grschool,grrectype,grrecperiod,grsidno,grlname,grfname,"
        +"grmidname,grgender,grethnic,grbirthdate,grcorlocal,grschyear, grmark,grgpny,grchar9,grgrade,grwho,grrecdate)"
        +" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        // The order must match the column lists of both inserts: the course code goes to the char9
        // column and slot 17 (cogdfrom) goes to the grade column.
        String[] values = {district, school, rectype, recperiod, sidno, lname, fname, midname,
                gender, ethnic, bdate, corlocal, year, mark, gpny, corcode, grade, who, recdate};
        
        try{
            // Rows for school year 0405 go to grades and all others to transcpt. A row with an
            // empty student id inserts nothing.
            if(year.equals("0405")){
                if(!sidno.equals(""))
                    executeInsert(insertG, values);
            }else{
                if(!sidno.equals(""))
                    executeInsert(insertT, values);
            }
            
        }catch( SQLException sqle){
            // A failed insert is reported and skipped, so the caller moves on to the next record.
            System.out.println("Error encountered at load_into_transcpt " + sqle );
            sqle.printStackTrace();
        }
        
    }
    // parameters are sent untyped so the server converts the text to each column's type
    private void executeInsert(String sql, String[] values) throws SQLException{
        // The savepoint is set before the insert runs. On failure, rolling back to it undoes only
        // this insert and keeps the open transaction usable, because PostgreSQL otherwise rejects
        // every later statement until a rollback. The error is then rethrown.
        PreparedStatement ps = databaseConnection.prepareStatement(sql);
        Savepoint sp = databaseConnection.setSavepoint();
        try{
            for(int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i], Types.OTHER);
            ps.execute();
            databaseConnection.releaseSavepoint(sp);
        }catch(SQLException e){
            databaseConnection.rollback(sp);
            throw e;
        }finally{
            ps.close();
        }
    }
    /**
     * Loads the PostgreSQL driver and connects to pamsdb on port 5432 at the host in
     * pams.Master.STATEIP. Auto-commit is turned off, so nothing is saved until an explicit
     * commit. A missing driver is printed, and an SQL error is shown in a dialog; in both cases
     * databaseConnection stays null.
     */
    void get_Connection() {
        
         try{
             Class.forName( "org.postgresql.Driver");
             String sourceURL = "jdbc:postgresql://" + pams.Master.STATEIP + ":5432/pamsdb";
             String strUser = "postgres";
             String strPassword = "PASSWORD";
             
             databaseConnection = DriverManager.getConnection(sourceURL,  strUser, strPassword);
             stmt = databaseConnection.createStatement();
            databaseConnection.setAutoCommit(false);
         }catch (ClassNotFoundException cnfe){
             System.err.println(cnfe);
         }
         catch (SQLException e){
             String message = "SQL Error:  " + e;
             
             JOptionPane.showMessageDialog (null, message, "Error", JOptionPane.ERROR_MESSAGE);
         }
     }
    
  
    
     /**
      * Normalises a database value: null becomes an empty string and any other value is trimmed.
      */
     private String fixData(String data){
         if(data == null){
             data = "";
         }
         data = data.trim();
         return data;
     }
     
}
