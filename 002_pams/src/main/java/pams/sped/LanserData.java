/*
 * Corrects special-education records against the current student master rows, then writes two
 * fixed-width text files from them, one record per line. The constructor runs the whole job in a
 * fixed order: it reads the state from sysfile, loads the code translation tables and loads a
 * record layout. It then runs the correction passes that flag rows through setransactcode and
 * setransactcode2, writes the transmit file from the flagged rows, loads a second layout and
 * writes the ESYP file. Most methods share the field rs as their current row: a query method
 * stores a result set there, and the field formatters read columns from whatever row it is on. The
 * dialog answers in checkLeaveCodes set leaveDate, mydate and asofD, which the later queries and
 * the jurisdiction logic depend on.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.seFrameLoader;

import resource.ResourceManager;

//Builds the LANSER transmit file and the ESYP file from the special education and student master records.
public class LanserData extends JFrame {
    //Creates an instance of LanserData.
    public LanserData(Connection ncon, String mytable, File lanFile, String dist, String myear){
      // Both database paths use this connection: runQuery and runUpdate prepare statements on con
      // directly, while execQuery and the per-student query in writeLanFile go through the
      // DataLink built from it.
      con=ncon;      
      dlink=new DataLink(con);
      table=mytable;
      district=dist;
      year=myear;
      System.out.println("************In LanserData check parameters con, table "+
      		"district, year: " + con +", " + table + ", " + district + 
      		", " + year);
      // This must run before translateCodes, because the trimmed state read here selects the state
      // manual that the translation tables come from.
      getYearDist();
      // sdf renders each 'd' layout element as six digits, two each for month, day and year.
      // postgsf produces a year-first eight-digit string that checkLeaveCodes compares against
      // to_char output in SQL.
      sdf = new SimpleDateFormat("MMddyy");
      postgsf = new SimpleDateFormat("yyyyMMdd");
      try {
        // The error log is opened before any check runs, because every later step writes to pserr.
        // If the open fails, the log falls back to the standard error stream.
        FileOutputStream fos = new FileOutputStream("lanrpterr.txt");
        pserr = new PrintStream(fos);
      } catch(Exception e){pserr = System.err; pserr.println("Exception occurred : " + e);}
      // getStuInfo reads the translation arrays and release codes loaded here for every record, so
      // they must be filled before writeLanFile.
      translateCodes();      
      // recLayout now describes the transmit record. The second readDataElementTable call replaces
      // it, so writeLanFile has to finish first.
      readDataElementTable("/text/lanSource.txt");
      System.out.println("Read data element table");
      // The correction passes come before writing because they set setransactcode to 1 on rows
      // that need sending, and writeLanFile selects only rows whose code is not 0.
      checkDistrict();
      checkBirthdays();
      System.out.println("Finished checking birthdays");
      checkSSN();
      System.out.println("Finished checking ssn#");
      // Besides fixing leave codes, this pass stores the user's date choices in leaveDate, mydate
      // and asofD, which both writers and leaveAfterAsOf use afterwards.
      checkLeaveCodes(table);
      System.out.println("Finished checking leave codes");
      // With no file given, the transmit file is lanDat.txt in the working directory.
      if (lanFile!=null) xmitfile=lanFile;
      else {
      	xmitfile = new File("lanDat.txt");
      }
      System.out.println("about to writeLanFile");
      writeLanFile(xmitfile);
      System.out.println("about to readDataElementTable");
      readDataElementTable("/text/ESYPSource.txt");
      System.out.println("about to writeESYPFile");
      // writeESYPFile writes to ESYPDat.txt in the working directory unless the user picks another
      // file in its save dialog.
      writeESYPFile("ESYPDat.txt");
      System.out.println("done");
      // The log is closed only when it is the file opened above; closing System.err would silence
      // later error output for the whole program.
      if(pserr != System.err) pserr.close();
    }  
     
     /**
      * Reads the sysfile row with the highest recnum and keeps its trimmed syschool and systate
      * values. If execQuery leaves rs null, an error dialog is shown and errorFlag is set. Each
      * chained SQLException gets its own dialog and also sets errorFlag.
      */
     public void getYearDist(){
            String yearquery = "SELECT syschool, systate FROM sysfile " 
                               + "ORDER BY sysfile.recnum DESC";
            try {
                execQuery(yearquery);
                if (rs == null) {
                    String message = "Could not open java table 'sysfile'" 
                        + " to get current school year.\n" 
                        + "Exit program and update field 'syyear' to current year" 
                        + " i.e. 9900";
                    JOptionPane.showMessageDialog(null, message, "Error",
                                  JOptionPane.ERROR_MESSAGE);
                    errorFlag = true;
                    return;
                }
                // The descending recnum order makes the first row the most recently added sysfile
                // record.
                rs.first();
                schoolnumber = rs.getString("syschool");
                if(schoolnumber != null) {
                    schoolnumber=schoolnumber.trim();
                }
                state = rs.getString("systate");
                if(state != null) {
                    state=state.trim();
                }
            }    
            catch(SQLException e) {
                 SQLException ex = e;
                 while (ex != null) {
                      String message = "SQL Exception: " + ex.getMessage();
	              JOptionPane.showMessageDialog(null, message, "Error",
	            		            JOptionPane.ERROR_MESSAGE);
	              ex = ex.getNextException();
	              errorFlag = true;
	         }
            }
     }
     //Show processing box.
     private void showProcessingMsg(int recs) {
        // The busy flag ensures only one dialog is built per object, and the dialog is non-modal,
        // so control returns to writeLanFile's loop at once. With the fixed 800 by 600 screen
        // size, it sits at x = (800 - 300) / 2 = 250 and y = 600 - 400 = 200, 300 wide and 75
        // high.
        if(busy==false) {
	   busy=true;                       
	   System.out.println("do i get to process");
	   processDialog = new JDialog(this,"Processing",false);
	   processPanel = new JPanel(new BorderLayout());
	   processLabel = new JLabel(" Processing record 0 of "+recs+" records.");
 	   JPanel processbuttonsPanel = new JPanel(new GridLayout());
	   JLabel processCancel = new JLabel();
	   JLabel processOK = new JLabel();
	   processDialog.getContentPane().add(processPanel);
	   processPanel.add(processLabel, BorderLayout.CENTER);
           processDialog.setResizable(false);
	   processDialog.setBounds(((int)ScreenWidth - 300)/2,(int)ScreenHeight - 400,300,75);
	   
	   // Painting through getGraphics draws the dialog immediately instead of waiting for a queued
	   // repaint; writeLanFile repeats this after each label change.
	   processDialog.paint(processDialog.getGraphics());
	   processDialog.setVisible(true);
	  
	   processDialog.show();
        }
     }
		   
      //Execute a database query and store the resulting ResultSet.
  
      private void execQuery(String query) {
          // Runs an unparameterized query through DataLink and leaves the result in rs. When the
          // call throws, rs keeps its old value, which is still null for the first caller,
          // getYearDist. Each chained SQLException gets a dialog and sets errorFlag, while other
          // exceptions only print a stack trace.
          try {
	      rs = dlink.executeQuery(query,false); 
          }
          catch(SQLException e) {
              SQLException ex = e;
              while (ex != null) {
                  String message = "SQL Exception: " + ex.getMessage();
		  JOptionPane.showMessageDialog(null, message, "Error",
		      JOptionPane.ERROR_MESSAGE);
		  ex = ex.getNextException();
		  errorFlag = true;
	      }
	  }
	  catch(Exception ex) {
	      ex.printStackTrace();
	  }
      }

      //Runs a query with the given values bound to its parameters and returns a scrollable ResultSet.
      private ResultSet runQuery(String query, String... values) throws SQLException {
          // The scroll-insensitive type lets callers jump to last() to count rows with getRow()
          // and then return with beforeFirst(). Values are bound as strings in order at index i +
          // 1, since JDBC parameter indexes start at 1. The statement stays open because closing
          // it would close the returned result set.
          PreparedStatement pstmt = con.prepareStatement(query,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          for (int i = 0; i < values.length; i++) {
              pstmt.setString(i + 1, values[i]);
          }
          return pstmt.executeQuery();
      }

      //Runs an update with the given values bound to its parameters.
      private void runUpdate(String update, String... values) throws SQLException {
          // Binding works as in runQuery. The finally block closes the statement whether or not
          // executeUpdate throws, and any SQLException still reaches the caller.
          PreparedStatement pstmt = con.prepareStatement(update);
          try {
              for (int i = 0; i < values.length; i++) {
                  pstmt.setString(i + 1, values[i]);
              }
              pstmt.executeUpdate();
          }
          finally {
              pstmt.close();
          }
      }

     //Loads translation arrays so code translations between state and district can happen. 
     private void translateCodes(){
           // Works in two stages. A Translate opened on the baseline manual alone is searched in
           // its stateID table for the row whose first column equals state, and that row's second
           // column names the state manual. A second Translate opened on both manuals then
           // supplies the code tables. If no row matches, stateMan stays Manual.txt, so both
           // arguments name the same manual.
           String masterfile = "Manual.txt"; 
           String stateMan = "Manual.txt";
           //"masterfile" points to the manual containing baseline translations.
           Translate transLoad = new Translate(masterfile);
           //Opens Manual and reads the number of states in array after "stateID".
           int size = transLoad.getTableSize("stateID");
           String [][] manuals= new String[size][2];
           manuals = transLoad.getArray("stateID");
           //Cycle through and get the appropriate state's manual.
           for(int i=0;i<size;i++){
                //First array column of "stateID" contains state abbreviations.
       	        String str = manuals[i][0];
		if(str != null){str = str.trim();}
		//If the state abbreviation from the database exists in the manual files, stateMan will
		//equal the path that follows it in the file.
		if(str.equals(state)){
		      stateMan = manuals[i][1];  
		      stateMan = stateMan.trim();
		}   
           }
           
           //Open the manual loader with the baseline manual and the state manual.
           transLoad = new Translate(masterfile,stateMan);
           
           //Reads codes from indexes like "TransRace" in the manual and fills arrays.
           
           race = new String [transLoad.getTableSize("TransRace")][2];
	   race = transLoad.getArray("TransRace");           
	   
	   language = new String [transLoad.getTableSize("TransLang")][2];
	   language = transLoad.getArray("TransLang");
	   
	   relation = new String [transLoad.getTableSize("TransRelation")][2];
	   relation = transLoad.getArray("TransRelation");
           seFrameLoader boxLoader = new seFrameLoader(masterfile,stateMan);
           // The release-leave list is one-dimensional and is loaded by seFrameLoader, with its
           // length taken from the Translate table of the same name; getStuInfo checks master
           // leave codes against it.
           int listlen = transLoad.getTableSize("Release_Leave_Codes");
           
           releaseCodes = new String[listlen];
           releaseCodes = boxLoader.loadArray("Release_Leave_Codes", listlen);
     }
     //Get the data value for a code expression.
     private String transValue(String[][] arrayName,String value){
	   // Returns column 1 of the first row whose column 0 equals value, or "" when none does.
	   // Callers rely on that empty string: fixCharLen pads it to spaces for race and language,
	   // and for relation its length 0 is not 2, so "00" is written.
	   int len = arrayName.length;

           for(int i=0;i<len;i++){
		if(arrayName[i][0].equals(value)){
		   return arrayName[i][1];
		}
	   }
		
           return "";
     }
               
     //Read the text file that fills the object that will be used to determine the write of each row.
     private void readDataElementTable(String sourceFile)  {
        // Reads the layout resource twice. The first pass counts non-blank lines to size recLayout
        // and set numElements; the second reopens the stream and turns each line into one
        // StateSEElement from whitespace-separated tokens: name, data type, length and an optional
        // column name. Any failure shows a dialog and sets errorFlag, and entries after a failing
        // line stay null while numElements keeps the full count.
        String line;
        BufferedReader br = null;
	StringTokenizer strT = null;
	    //get the data element layout file and set up the buffer for input
	    try {
		// The leading slash makes the path absolute on the classpath. A missing resource gives a
		// null stream, which makes the reader constructor throw and lands in this catch.
		InputStream infile = rm.getClass().getResourceAsStream(sourceFile);
	        br = new BufferedReader(new InputStreamReader(infile));
	    }
	    catch (Exception e) {  //catch I/O exceptions.
		String message = "Error Reading File: " + e;
		JOptionPane.showMessageDialog(null, message,"Error",
	               		JOptionPane.ERROR_MESSAGE);
	        errorFlag = true;
	    }
	    //read the data element table - count the rows for sizing the array
	    boolean eof = false;
	    int i = 0;
	
	try {
	        // Lines that are empty after trimming are not counted, which matches the second pass,
	        // where a line with no tokens fails hasMoreTokens and adds no element.
	        while (!eof) {
	            //get a line from the file
	            line = br.readLine();
	            if(line == null) {
	                eof=true;
	            }
	            else {
	                line = line.trim();
	                if(line.equals("") == false)
	                    i++;
                    }
	        }
	        numElements = i;
                recLayout = new StateSEElement[numElements];
	        // The stream is opened again rather than rewound, because the first pass has read it
	        // to the end.
	        InputStream infile = rm.getClass().getResourceAsStream(sourceFile);
                br = new BufferedReader(new InputStreamReader(infile));
	        //read the data element table and populate the array for SE data elements
		eof = false;
	        i = 0;
		while (!eof) {
		    String stateN, dataT, slen, pamsN;
		    int len = 0;
		    pamsN = "";
	            line = br.readLine();
	            if(line == null) {
	                eof=true;
	                continue;
	            }
	            strT = new StringTokenizer(line);
	            if(strT.hasMoreTokens()){
	            	stateN = strT.nextToken();
	            	// A line with fewer than three tokens makes nextToken throw
	            	// NoSuchElementException, and a non-numeric length throws
	            	// NumberFormatException; both end in the catch below.
	            	dataT = strT.nextToken();
	            	slen = strT.nextToken();
	            	if(slen != null) {
	                    slen = slen.trim();
	                    len = Integer.parseInt(slen);
	                }

	               	// Without a fourth token, pamsName stays "", which getCharString turns into a
	               	// space-padded field for a 'c' element without reading the database.
	               	if(strT.hasMoreTokens()){
	             	    pamsN = strT.nextToken();
	             	}
	                recLayout[i] = new StateSEElement(stateN, dataT, len, pamsN);
	                i++;
	            }
	        }
	}
	catch (Exception e) {
	     String  message = "Error Reading File: " + e;
	     JOptionPane.showMessageDialog(null, message,"Error",
	      JOptionPane.ERROR_MESSAGE);
	      errorFlag = true;
	}
     }
        
     //Transforms data from Date type to "MMddyy".
     private String getDateString(String field){
	   // Reads the named date column from rs's current row. A null date yields six spaces, the
	   // same width as a formatted date, so later fields keep their positions; an SQLException
	   // yields "" after a dialog.
	   String stdate = "";
	
	   try {
	       
	       Date date = rs.getDate(field);
               if (date != null) { 
              	  stdate = sdf.format(date);
               } 
               else {
	          stdate = "      ";
	       }
           }
	   catch(SQLException e) {
		 String message = "SQLException occurred: " + e;
		 JOptionPane.showMessageDialog(null, message, "Error",
		     JOptionPane.ERROR_MESSAGE);
		 errorFlag = true;
           }
		return stdate;
     }
		
     /**
      * Stores in firstD the clstart of the first calendar row, by recnum, of type 10 for the run's
      * year under the school filters in the query; getStuMastRec uses firstD in place of null
      * enrollment dates. It uses a local result set, so the shared rs is untouched. When no row
      * matches, a dialog is shown and firstD keeps its earlier value, which is null on a first
      * call.
      */
     private void getFirstDayofSchool(){
         String calquery = "Select clstart from calendar where cltype like" 
                           +" '10' and clyear like ? and " +
                           "(clschool like '700%' or clschool = '' or " +
                           "clschool is null or (clschool like '001%' and " +
                           "cldistrict like '304%')) order by recnum";
         System.out.println("firstdayquery " + calquery);
         try{
             ResultSet rs = runQuery(calquery, year);
             if(rs.first() == false){
                 String message = "Could not find school start date for " +
                                  "year " + year + " where calendar type is" +
                                  " 10 where school = 700 \n" + ". Quit " +
                                  "application and notify database administrator.";
                 
	         JOptionPane.showMessageDialog(null, message, "Error",
	        				JOptionPane.ERROR_MESSAGE);
                 return;
             }
             else{firstD = rs.getDate("clstart");
                  if(firstD == null){return;}
                  else{return;}
             }   
         }
          catch(SQLException e){
                String message = "Could not open table 'calendar' to" +
				 " get school calendar.\nQuit application and " +
				 "notify database administrator.";
	        JOptionPane.showMessageDialog(null, message,"Error",
	                                                     JOptionPane.ERROR_MESSAGE);               
      }
     }
     
     //Match students from "student master" to "specialed" records by student id.
     private int getStuMastRec(String sidno){
        // Returns the recnum of the student master row for this id and year that is not marked
        // old, or 0 when none exists. Rows come in stldate order, and the row count comes from
        // last() and getRow(). Without an entered date (mydate null), the last row is taken. The
        // method overwrites the shared rs, so writeLanFile calls it before running the query whose
        // row getStuInfo reads.
        if(sidno != null){sidno = sidno.trim();}
        String query = "Select recnum, stedate from stu0001 where stsidno = ?" +
                        " and stold != 'Y' AND styear = ?" +
                        " order by stldate";
        System.out.println("getStuMastRec = " + query);
        int recnum = 0;
        try {
            rs = runQuery(query, sidno, year);
            rs.last();
            int rows = rs.getRow();
            if(rows == 0){
		return recnum;
            }
            else{
	       
               recnum = rs.getInt("recnum");
               
               // With a date, the walk starts on the first row and moves forward while each next
               // enrollment date is later than the current choice and before mydate, reading null
               // dates as firstD. The first row that fails either test ends the walk through
               // rs.last(), after which next() returns false. Example: for rows A, B and C with
               // rising enrollment dates, where only C is on or after mydate, the walk moves to B,
               // stops at C and returns B's recnum.
               if(mydate != null){
               //This will resolve the problem of multiple enroll/leave records.
	       //We either need to pick the latest enrollment before, before 
	       //we check the leave date, or if none, pick the most previous 
	       //leave date.
	       rs.first();
	       Date edate = rs.getDate("stedate");
	       recnum = rs.getInt("recnum");
			
	       int firstrecnum = rs.getInt("recnum");
               while(rs.next()){
		       if(edate == null){edate = firstD;}
		       Date nextedate = rs.getDate("stedate");
		       int nextrecnum = rs.getInt("recnum");
		       if(nextedate == null){nextedate = firstD;}	       
               	       if(nextedate.after(edate)){
			       //nextedate is after the last date and before leaveDate or leave
			       //date is null.
			       if(nextedate.before(mydate)){
				  edate = nextedate;
				  firstrecnum = nextrecnum;
			       }
			       else{recnum = firstrecnum;rs.last();}
               	       }
			else{
			     if(nextedate.before(edate)){recnum = firstrecnum; rs.last();}
			     else{recnum = firstrecnum;rs.last();}
			}
		}
		// Whichever branch ended the loop, the result is the last row the walk accepted, or the
		// first row if it accepted none.
		recnum = firstrecnum;
               }
            }
        }
        catch(SQLException e) {
                String message = "SQL Exception: " + e + " for sidno= " + sidno;
	        pserr.println(message);
	      JOptionPane.showMessageDialog(null, message, "Error",
		      JOptionPane.ERROR_MESSAGE);
        }
	System.out.println("recnum= " + recnum);
        return recnum;
    }
    
  /* Gets the as-of-date used as the last time the database was
   * updated.
   */
     private String getAsofDate(){
        // Returns the trimmed first line of the as-of-date resource, or null when the resource is
        // empty or cannot be read; a read failure is logged and shown as a notice rather than as
        // an error.
        String adate = null;
        BufferedReader in = null;
	try{
             InputStream infile = rm.getClass().getResourceAsStream(asofDateFile);
	     in = new BufferedReader(new InputStreamReader(infile));
	     adate = in.readLine();
	     if(adate != null){adate = adate.trim();}
        }
	catch(Exception e) {
	     String message = "Unable to determine as of date of the database. ";
	     pserr.println(message);
	     JOptionPane.showMessageDialog(null, message, "Notice",
	                                   JOptionPane.INFORMATION_MESSAGE);
        }
        return adate;
     }
  /* Checks for student with sped records where the sedistrict does not
   * match the stdistrict so they will be sent to Lanser.
 */
    private void checkDistrict(){
        // Joins the table with current master rows (not old, no leave date, the run's year) where
        // the districts differ, and copies the master district into sedistrict; unlike the other
        // passes, it does not limit rows to the run's district. Rows come by student id and
        // descending serefernum, so each student's highest reference number comes first. Only that
        // first row, and only when its setransactcode is 0, also gets both transaction codes set
        // to 1. Example: for a student with reference numbers 3 and 1, both at code 0, row 3 is
        // flagged and row 1 is only corrected.
        String update = "";
        String oldsidno = "";
	String pamsDist = "";
	String spedDist = "";
        
        String query = "Select stdistrict, sedistrict, setransactcode, " +
                       "setransactcode2, serefernum, "+ table + ".recnum, " +
		       "sesidno from " + table + ", stu0001 " +
		       "where sesidno=stsidno AND stold != 'Y' AND stldate is null " +
		       "AND styear = ? AND sedistrict != stdistrict " +
		       "order by sesidno, serefernum desc";

	System.out.println("check district: query= " + query);
        try{
	    rs = runQuery(query, year);
	    rs.last();
	    int rowCount = rs.getRow();
	    System.out.println("Number of rows of birthdays & schoolmissing= " + rowCount);
	    rs.beforeFirst();
	    while(rs.next()){		
                pamsDist = rs.getString("stdistrict");
		spedDist = rs.getString("sedistrict");
		int transact = rs.getInt("setransactcode");
		int recnum = rs.getInt("recnum");
		int refnum = rs.getInt("serefernum");
                sidno = rs.getString("sesidno");
                update = "";
                if(spedDist != null){
                   spedDist = spedDist.trim();
                   if(pamsDist != null) {
                       pamsDist=pamsDist.trim();
                       // Districts that are equal after trimming produce no update.
                       if(pamsDist.equals(spedDist) == false){
                          if(transact == 0 && sidno.equals(oldsidno) == false){
		              update = "UPDATE " + table +
			               " SET sedistrict = ?" +
		                      ", setransactcode = 1, " +
			              "setransactcode2 = 1 WHERE recnum = " +
		                      recnum + " and serefernum = " + refnum;
		          }
		          else{
		               update = "UPDATE " + table +
			                 " SET sedistrict =  ?" +
		                         " WHERE recnum = " +
		                         recnum + " and serefernum = " + refnum;
		          }
                       }
                   }
                }
                else{
                     update = "UPDATE " + table +
	                       " SET sedistrict =  ?" +
			       " WHERE recnum = " +
			       recnum + " and serefernum = " + refnum;
		}
		System.out.println("update: check district= " + update);
		if(update.length() > 0) {
		    runUpdate(update, pamsDist);
		}
		// oldsidno advances on every row, updated or not, so the flag condition means the first
		// row of a student, not the first changed row.
		oldsidno = sidno;
		
             }
	}
	catch(SQLException e) {
             String  message = "Exception : " + e;
	     pserr.println(message);
	     JOptionPane.showMessageDialog(null, message,"Error",
	     JOptionPane.ERROR_MESSAGE);
         }
    }
	
    /**
     * Follows the same pattern as checkDistrict, but restricted to the run's district and to rows
     * whose stored birth date or school is missing or differs from the master. Each row can get
     * two separate updates, birth date then school, and each sets the transaction codes under the
     * same first-row-with-code-0 rule. Both tests use the code read before either update.
     */
    private void checkBirthdays() {         
        Date bdate;

        String update = "";
        String oldsidno = "";
	Date spedbdate;
	String pamsSch = "";
	String spedSch = "";
	String pamsDist = "";
	String spedDist = "";
	        
       String query = "Select stbirthdate, secbdate, stschool, seschool, " +
                      "stdistrict, sedistrict, setransactcode, " +
                      "setransactcode2, serefernum, "+ table + ".recnum, " +
		      "sesidno from " + table + ", stu0001 " +
		      "where sesidno=stsidno AND stold != 'Y' AND stldate is null " +
		      "AND ( ((secbdate is null) or (stbirthdate != secbdate) ) OR " +
		      "((seschool is null) or (stschool != seschool) )) " +
		      "AND styear = ? AND stdistrict = ?" +
		      " order by sesidno, serefernum desc";
	System.out.println(query);
        try{
	    rs = runQuery(query, year, district);
	    rs.last();
	    int rowCount = rs.getRow();
	    System.out.println("Number of rows of birthdays & schoolmissing= " + rowCount);
	    rs.beforeFirst();
	    while(rs.next()){		
                bdate = rs.getDate("stbirthdate");
		spedbdate = rs.getDate("secbdate");
		pamsSch = rs.getString("stschool");
		spedSch = rs.getString("seschool");
		pamsDist = rs.getString("stdistrict");
		spedDist = rs.getString("sedistrict");
		int transact = rs.getInt("setransactcode");
		int recnum = rs.getInt("recnum");
		int refnum = rs.getInt("serefernum");
                sidno = rs.getString("sesidno");
                update = "";
                // A null master birth date never overwrites the stored one. rs.getDate returns a
                // java.sql.Date, whose toString gives the yyyy-mm-dd text placed in the SQL.
                if(bdate != null && bdate.equals(spedbdate) == false){
                   if(transact == 0 && sidno.equals(oldsidno) == false){
		       update = "UPDATE " + table +
				" SET secbdate = '" + bdate +
		               "', setransactcode = 1, " +
				"setransactcode2 = 1 WHERE recnum = " +
		               recnum + " AND sedistrict = ?" +
                               " AND serefernum = " + refnum;
		   }
		   else{
		       update = "UPDATE " + table +
			        " SET secbdate =  '" + bdate +
		                "' WHERE recnum = " +
		                recnum + " AND sedistrict = ?" +
                                " AND serefernum = " + refnum;
		   }
                }
	        if(update.length() > 0) {
	            runUpdate(update, district);
	        }
	        System.out.println("update: " + update);               
	        update = "";
	        // When seschool is null, the school is set to the master value without flagging. When
	        // both are present, the trimmed values decide, and a null master school with a stored
	        // school present leaves no update.
	        if(spedSch != null) { 
                   spedSch=spedSch.trim();
		   if(pamsSch != null) {  
                       pamsSch=pamsSch.trim();
		       if(pamsSch.equals(spedSch) == false){              				
	                   if(transact == 0 && sidno.equals(oldsidno) == false){
		               update = "UPDATE " + table +
	            			" SET seschool = ?" +
	                      		", setransactcode = 1, " +
	        			"setransactcode2 = 1 WHERE recnum = " +
	                      		recnum + " and serefernum = " + refnum +
                                        " AND sedistrict = ? ";
	    	           }
	                   else{
			       update = "UPDATE " + table +
				        " SET seschool =  ?" +
		  			" WHERE recnum = " +
			                recnum + " and serefernum = " + refnum + 
                                        " AND sedistrict = ? ";
			   }
		       }
		   }
	        }
	        else{
		     update = "UPDATE " + table +
			      " SET seschool =  ?" +
			      " WHERE recnum = " +
     		              recnum + " and serefernum = " + refnum + 
                              " AND sedistrict = ? ";
		}	
	        if(update.length() > 0) {
	            runUpdate(update, pamsSch, district);
	        }
		oldsidno = sidno;
		System.out.println(update);
          }
	}
	catch(SQLException e) {
            String  message = "Exception : " + e;
            pserr.println(message);
	    JOptionPane.showMessageDialog(null, message,"Error",
	            JOptionPane.ERROR_MESSAGE);
        }
	System.out.println("here bdate?");
    }
    
    /**
     * The parameter shadows the field, and the constructor passes the field's value. Choosing All
     * (index 0) leaves leaveDate empty and mydate null; any other answer, including closing the
     * dialog (index -1), asks for a date. The method then finds rows whose master leave code is
     * one of the listed codes while the stored code is L1, L2 or null, copies the master code in,
     * and flags rows as the other passes do.
     */
    private void checkLeaveCodes (String table) {
        String update = "";
        String oldsidno = "";
      
    	System.out.println("checkLeaveCodes");
        Object[] options = { "All", "Specify Date" };  
        int choice = JOptionPane.showOptionDialog(null,
            "Checking for students who were in district before a specified date to " +
            "send to LANSER.  \nSend all updated records or specify a date and send those " +
            "that were in specialed before that date.", "Leave date check.", 
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
            options[0]);
        leaveDate = "";
        if(choice != 0) {
            SidDialog sd = new SidDialog(this,true,"Enter date to transmit " + 
                                         "i.e. MM/DD/YYYY:",true);
            
            sd.setVisible(true);
            String sdate = sd.sidnum;
            String pgdate = "";           
                   
            SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
            try{
		mydate = pamsf.parse(sdate);
	        pgdate = postgsf.format(mydate);
		// Comparing yyyyMMdd strings works as a date comparison because the digits are fixed-width
		// and year-first, so text order equals time order. The clause keeps rows enrolled on or
		// before the entered date or with no enrollment date, and it is later appended to the
		// writers' queries too. If parsing fails, leaveDate stays empty.
		leaveDate = " AND ((to_char(stedate, 'YYYYMMDD') <= '" + pgdate + 
		            "') OR " + " (stedate is null))";
            }
	    catch(ParseException pe){
	        String message = "ParseException " + pe;
	        pserr.println(message);
	        JOptionPane.showMessageDialog(null, message, "Error",
	                                      JOptionPane.ERROR_MESSAGE);
	    }
        }
        	  
	//Check stu0001 lcode to specialed record's leavecode instead.
	String stumastlcode = "";
	String spedlcode = "";
	int counter = 0;
	String asofString = "";
	
	// Only runs on the asofsped table ask for an as-of date; for specialed, asofString stays empty
	// and asofD stays null, which leaveAfterAsOf relies on.
	if(table.equals("asofsped")) {
	     String asofdstr = getAsofDate();
	     choice = JOptionPane.showConfirmDialog(null, "The As-Of-Date for this " +
	    "transmit is " + asofdstr + ". Do you want to change it? ", 
	    "Change As-Of-Date?", JOptionPane.YES_NO_OPTION);
	    if(choice == 0) {
		  SidDialog sd2 = new SidDialog(this,true,"Enter as-of-date " + 
                                         "i.e. MM/DD/YYYY:",true);
                  sd2.setVisible(true);
	          asofdstr = sd2.sidnum;
            }
            if(asofdstr != null && asofdstr != ""){
	    			asofdstr = asofdstr.trim();
	     }
	     if(asofdstr != null) {
	     try{
		    SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
		    asofD = pamsf.parse(asofdstr);
		    String asofs = postgsf.format(asofD);
		    // Together, the two clauses keep rows whose master leave date is on or before the
		    // as-of date; rows with no leave date fail both comparisons and are excluded.
		    asofString = " AND ((to_char(stldate, 'YYYYMMDD') < '" + 
				asofs + "') OR " + "(to_char(stldate, 'YYYYMMDD') = '" +	asofs + "') )";
	    }
	    catch(ParseException pe){
		    String message = "Parse Exception: " + pe.getMessage();
		    pserr.println(message);
		    JOptionPane.showMessageDialog(null, message,"Error",
			                    JOptionPane.ERROR_MESSAGE);
		    // After a bad as-of date, the whole check is restarted, which asks both dialogs again.
		    // When that call returns, this invocation stops, since the restarted check has
		    // already run the query below.
		    checkLeaveCodes(table);
		    return;
            }
	     }
        }
        // Unlike the earlier passes, this query does not exclude rows with a leave date, and it
        // appends the optional leaveDate and asofString clauses.
        String query = "Select stlcode, setransactcode, setransactcode2, " +
                        "serefernum, " + table + ".recnum, " + 
			"sesidno, seleavecode from " + 
			table + ", stu0001 where sesidno=stsidno AND stold != 'Y' " +  
			"AND ((stlcode='L3') or (stlcode='L4') or (stlcode='63') or " +
			"(stlcode='64') or (stlcode='65') " +
			"or (stlcode='66') or (stlcode='74') ) AND (seleavecode='L1' or " +
			"seleavecode ='L2' or " +
			"seleavecode is null) AND styear = ? AND sedistrict = ? " +
                        leaveDate + asofString + " order by " +
			"sesidno, serefernum desc";
	    System.out.println(query);
        try{
            rs = runQuery(query, year, district);
            rs.last();
            int rowCount = rs.getRow();
            rs.beforeFirst();                          
            counter = 0;
            while(rs.next()){
                stumastlcode = rs.getString("stlcode");
		spedlcode = rs.getString("seleavecode");
		int transact = rs.getInt("setransactcode");
		int recnum = rs.getInt("recnum");
		int refnum = rs.getInt("serefernum");
                sidno = rs.getString("sesidno");
                update = "";
                // A null stored code never equals the master code, so it is replaced. oldsidno
                // moves only on rows that get an update, and counter counts those updates.
                if(stumastlcode.equals(spedlcode) == false){
                   if(transact == 0 && sidno.equals(oldsidno) == false){
		       update = "UPDATE " + table +
			        " SET seleavecode = ?" +
		                ", setransactcode = 1, " +
			        "setransactcode2 = 1 WHERE recnum = " +
		                recnum + " and serefernum = " + refnum +
                                " AND sedistrict = ? ";
		   }
		   else{
		       update = "UPDATE " + table +
			        " SET seleavecode =  ?" +
		                " WHERE recnum = " +
		                recnum + " and serefernum = " + refnum + 
                                " AND sedistrict = ? ";
		   }
                   oldsidno = sidno;
		   runUpdate(update, stumastlcode, district);
		   counter++;
                }
            }	    
        }
        catch(SQLException e) {
            String  message = "Exception : " + e;
            pserr.println(message);
	        JOptionPane.showMessageDialog(null, message,"Error",
	                JOptionPane.ERROR_MESSAGE);
        }

    }
    
    /**
     * Runs an update with no bound parameters through the same reporting path.
     */
    private void exUpdate(String update) {
        exUpdate(update, new String[0]);
    }

    /**
     * Reports every chained SQLException in a dialog and in the log, without setting errorFlag.
     */
    private void exUpdate(String update, String... values) {
        try {
        	if (con==null) {
        		String message = "The connection to the database has been lost, restart application. " +
        				         "Contact your system administrator if problem persists.";
        		JOptionPane.showMessageDialog(null,message);
        		pserr.println(message);
        	}
            runUpdate(update, values);
        }
    	catch(SQLException e) {
    		SQLException ex = e;
    	    while (ex != null) {
    	    	String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error",
                                                   JOptionPane.ERROR_MESSAGE);
                pserr.println(message);
                ex = ex.getNextException();
    	    }
    	}
    }
    /**
     * Works on the specialed table by name, whatever the table field holds. The first statement
     * uses an UPDATE ... FROM join to copy the master SSN into serevstateidnum for the run's year
     * where last names match, the master row has no leave date and the SSN differs from
     * sestateidnum. The second statement flags rows that now carry a revised number and still have
     * code 0, clearing sesent; the third clears sesent on every row with a revised number. Step
     * two only sees numbers written by step one because it runs after it. The second and third
     * statements are not limited by year or district.
     */
    private void checkSSN() {
        String query = "";    
        query = "UPDATE specialed set serevstateidnum = stssn from stu0001 "+
	            "where  sesidno = stsidno and selname = stlname and styear = ? " +
      		    "and stldate is null and stssn != sestateidnum";
        System.out.println(query);
        exUpdate(query, year);
        query = "UPDATE specialed set setransactcode = '1', sesent = '' "+
                    "where  serevstateidnum != '' and setransactcode = '0'";
        System.out.println(query);
        exUpdate(query);
        query = "UPDATE specialed set sesent = '' where serevstateidnum != ''";
        System.out.println(query);
        exUpdate(query);
    }

    /**
     * Marks every flagged row of the district as sent before any line is written, so rows stay
     * marked even if writing later fails. For each flagged row, it finds the matching master
     * recnum; a result of 0 skips the student with no line and no progress update. Otherwise it
     * joins that pair, adds leaveDate and writes getStuInfo's line; an empty join, such as one for
     * an enrollment after the entered date, writes nothing.
     */
    public void writeLanFile(File outFile) {   
        try {
            System.out.println("check am i writeLanFile?");
	    FileOutputStream fos = new FileOutputStream(outFile);
            PrintStream ps = new PrintStream(fos);
	    String update = "UPDATE " + table + 
		    " SET sesent = 'Y' WHERE setransactcode != 0 " +
		    " AND sedistrict = ? ";
            runUpdate(update, district);
            System.out.println(update);
	    
	    String querySped = "";
	    querySped = "SELECT recnum, sesidno FROM " + table + 
		        " WHERE setransactcode != 0" +
		    		  " AND sedistrict = ? ";
            System.out.println("querySped " + querySped);
            // firstD must be loaded before the loop because getStuMastRec substitutes it for null
            // enrollment dates.
            getFirstDayofSchool();
	    ResultSet rsSped = runQuery(querySped, district);
	    rsSped.last();
	    int rows = rsSped.getRow();
	    System.out.println("QUery has " + rows + " rows");
	    pserr.println("QUery has " + rows + " rows");
	    showProcessingMsg(rows);
	    rsSped.beforeFirst();
	    int lancounter = 0;
	    while(rsSped.next()){
	          sidno = rsSped.getString("sesidno");
		  int spedrecnum = rsSped.getInt("recnum");
		  int sturecnum = getStuMastRec(sidno);
		  lancounter++;
		  if(sturecnum != 0){
	               String query = "Select * from stu0001, " + table + 
				              " where stsidno=sesidno and " + 
					      table + ".recnum = " + spedrecnum + 
					      " and stu0001.recnum = " + sturecnum + 
					      leaveDate;
                                    
		       System.out.println(query);
		       // This query replaces rs, which getStuInfo and its formatters then read; it must
		       // follow getStuMastRec, which also overwrites rs.
		       rs = dlink.executeQuery(query, false);           
		       rs.first();
		       if( rs.first() == true) {
			   String rec = "";
		           rec = getStuInfo();
	                   ps.println(rec);
		      }
		      System.out.println(" Processing record " + lancounter + 
			                " of " + rows + " records.");
                      processLabel.setText(" Processing record " + lancounter + 
		                                        " of " + rows + " records.");
		      processPanel.repaint();
		      processLabel.setVisible(true);
		      processPanel.setVisible(true);
		      processDialog.paint(processDialog.getGraphics());
	        } 
	    } 
	     // The closing message is shown whether or not any student was skipped; ps is closed only
	     // on this path, not after an exception.
	     processDialog.dispose();
	     String stumessage = "A list of specialed students that do not have " +
	                         "a current student master \n" + 
			         "can be found on the View Report tab. Please be aware that these students \n" + 
			         "will not be transmitted.";
	     JOptionPane.showMessageDialog(null, stumessage, "Message",
			                            JOptionPane.INFORMATION_MESSAGE);
	     ps.close();
        }
	catch (Exception e) {
              String message = "Exception occurred writing file: " + e + " for sidno= " + sidno;
	      pserr.println(message);
	      JOptionPane.showMessageDialog(null, message,"Error",
	                      JOptionPane.ERROR_MESSAGE);
	      errorFlag = true;
	}    	      
    }          
                
     /**
      * Marks rows whose setransactcode2 is not 0 as sent. It then selects them joined with
      * current-year master rows that are not old and have a non-null seesypscreendecdate, plus the
      * leaveDate clause. Each selected row gives one line from getStuESYPInfo, using the ESYP
      * layout the constructor loaded just before. When rows exist, the user is asked for a file,
      * and an approved choice with a non-empty name replaces ESYPDat.txt.
      */
     public void writeESYPFile(String outFile){ 
         try {
             String update = "UPDATE " + table + 
	                     " SET sesent = 'Y' WHERE setransactcode2 != 0 " +
	                     " AND sedistrict = ? ";
	     
             String query = "SELECT * FROM " + table + ", stu0001 WHERE sesidno" +
	                   " = stsidno AND setransactcode2 != 0 " +
	                   "AND seesypscreendecdate is not null and stold != 'Y' AND styear = ?" +
	                   " AND sedistrict = ? " + leaveDate ;
             runUpdate(update, district);
             rs = runQuery(query, year, district);
             System.out.println(query);
             rs.last();
    	     int rows = rs.getRow();
    	     File xmitfile = new File("ESYPDat.txt");
    	     if(rows > 0) {
                 int choice = -1;
    		 JOptionPane.showMessageDialog(null, "You have ESYP Data. Enter a " +
                        "different file name for your ESYP data\n than you did" +
    				" for your other special ed. data in the next Save box." ); 
    	    	 JFileChooser fc = new JFileChooser();	    	    	 
    	         int savechoice = fc.showSaveDialog(this);   	         
    	         if(savechoice == JFileChooser.APPROVE_OPTION) {
    	             String fname = fc.getSelectedFile().getName();
    	             if(fname != null){
			fname.trim();
			if(fname.length() > 0){
	    		        xmitfile =  fc.getSelectedFile();		    	
			}
    	             }
                 }//savechoice
              }//rows
	      
	      // FileOutputStream creates or truncates the file even when no rows follow, so an empty
	      // file results when nothing matched.
	      FileOutputStream fos = new FileOutputStream(xmitfile);
              PrintStream ps = new PrintStream(fos);
	      // Counting left rs on the last row, so it is rewound before the write loop.
	      rs.beforeFirst();
		  while(rs.next()){
	       	  String rec = "";
		  rec = getStuESYPInfo();
		  ps.println(rec);
	      }//rs.next
         
              ps.close();
          }
          catch (Exception e) {
                  String message = "Exception occurred: " + e;
	          pserr.println(message);
	          JOptionPane.showMessageDialog(null, message,"Error",
	                          JOptionPane.ERROR_MESSAGE);
	          errorFlag = true;
	  }
    }
    /**
     * Looks up the student's first and last names from the first table row with this id. With no
     * matching row, first() returns false and reading a column raises an SQLException, which is
     * shown per chained exception and sets errorFlag.
     */
    private void stuMastErr(String sid, PrintStream psstuerr) {
	String errquery = "SELECT selname, sefname FROM " + table + 
	                  " where sesidno = ?";
	try {
		   ResultSet rsErr = runQuery(errquery, sid);
		   if(rsErr==null) {
		       String message = "Could not open java table 'specialed' " +
                                        "to get student's name.\n" +
                                        "Exit program and contact database administrator.";
		       JOptionPane.showMessageDialog(null, message, 
								    "Error", 
							    JOptionPane.ERROR_MESSAGE);
		       return;
		   }
		   rsErr.first();
		   String fname = rsErr.getString("sefname");
                   if(fname != null) {
		       fname = fname.trim();
		   }
	           String lname = rsErr.getString("selname");
                   if(lname != null) {
		       lname = lname.trim();		      
		   }   
	           String stuerrmessage = "Student " + fname + " " + lname + 
				          " has no student master record and will " + 
					  "not be included in this transmit file.";
		} 
		catch(SQLException e) {
                      SQLException ex = e;
                      while (ex != null) {
			  String message = "SQL Exception: " + ex.getMessage();
			  JOptionPane.showMessageDialog(null, message, "Error",
			      JOptionPane.ERROR_MESSAGE);
			  ex = ex.getNextException();
			  errorFlag = true;
		      }

		}
    }
    
    /**
     * Reads a text column from rs's current row and returns it at exactly slen characters. An
     * empty field name gives an empty value without any database read, and null becomes "". Each
     * of the 28 listed punctuation characters is replaced by a space, except the backquote, which
     * becomes an apostrophe. The result is cut to slen or right-padded with spaces, the same width
     * rule fixCharLen applies.
     */
    private String getCharString(String field, int slen){
	String stfixed="";
	String st = "";

	try{
	     
                //Clean up a string's invalid characters.
		if(field.equals("")){st="";}
		else{st = rs.getString(field);}
		if(st != null) {st = st.trim();}
		else{st="";}
		
		if(st.equals("") == false){
			char[] badCharacter = new char[28];
			badCharacter[0] = '!';
			badCharacter[1] = '@';
			badCharacter[2] = '#';
			badCharacter[3] = '$';
			badCharacter[4] = '%';
			badCharacter[5] = '^';
			badCharacter[6] = '&';
			badCharacter[7] = '*';
			badCharacter[8] = '(';
			badCharacter[9] = ')';
			badCharacter[10] = '_';
			badCharacter[11] = '+';
			badCharacter[12] = '=';
			badCharacter[13] = ((char)92);//'\'
			badCharacter[14] = '/';
			badCharacter[15] = '`';
			badCharacter[16] = ',';
			badCharacter[17] = '{';
			badCharacter[18] = '}';
			badCharacter[19] = '[';
			badCharacter[20] = ']';
			badCharacter[21] = ';';
			badCharacter[22] = '?';
			badCharacter[23] = ':';
			badCharacter[24] = '~';
			badCharacter[25] = '|';
			badCharacter[26] = '<';
			badCharacter[27] = '>';
			String newST ="";
			for(int i = 0; i < 28; i++) {
		           if(i == 15) {   
				newST = st.replace(badCharacter[i], '\'');
          	           }
			   else{newST = st.replace(badCharacter[i], (char)32);}
			   st = newST;
			   }
		}
                stfixed=st;
                int stfixedLen=stfixed.length();
                if (stfixedLen == slen) {
                    return stfixed;
                }
                else {
                    if (stfixedLen>slen) {
                        stfixed=stfixed.substring(0,slen);
                    }
                    else {
                        // The loop runs slen - stfixedLen times: for "AB" with slen 5, i goes from
                        // 0 to 2, adding three spaces to give "AB   ".
                        for(int i=0;i<=(slen-(stfixedLen+1));i++) {
                            stfixed = stfixed+" ";
                        }
                    }
                }
        }
        catch(SQLException se) {
		String  message = "SQL Exception: " + se.getMessage();
	        pserr.println(message);
		JOptionPane.showMessageDialog(null, message, "Error",
	         			JOptionPane.ERROR_MESSAGE);
	        errorFlag = true;
	}
        
        return stfixed;
    }
    
    /**
     * Reads a column as text and parses it as an int, which drops leading zeros and rejects
     * anything that is not a whole number; null or blank gives "0". The result keeps its first
     * slen characters or is left-padded with zeros. Example: "0042" with slen 5 parses to 42, and
     * three zeros give "00042"; "123456" with slen 4 becomes "1234". A parse failure or
     * SQLException is logged and shown, sets errorFlag and returns "".
     */
    private String getNumString(String field, int slen) {
        String stfixed = "", st = "";
	try{
		String str = rs.getString(field);
		if(str != null){
			str = str.trim();
			
			if(str.length() != 0){
			
				int val = Integer.parseInt(str);
				st = val +"";
			}
                        else{st = "0";}
		}
                else{st="0";}
		stfixed=st;
                int stfixedLen=stfixed.length();
                if (stfixedLen == slen) {
                    return stfixed;
                }
                else {
                    if (stfixedLen>slen) {
                        stfixed=stfixed.substring(0,slen);
                    }
                    else {
                        for(int i=0;i<=(slen-(stfixedLen+1));i++) {
                            stfixed = "0"+stfixed;
                        }
                    }
                }
        }
        
	catch(SQLException se) {
		String  message = "SQL Exception: " + se.getMessage() + " field name=" + 
		                  field + " sidno = " + sidno;
	        pserr.println(message);
		JOptionPane.showMessageDialog(null, message, "Error",
	        			JOptionPane.ERROR_MESSAGE);
	        errorFlag = true;
	}
        catch(NumberFormatException e) {
                String message = "Could not convert to number: " + e.getMessage() + 
		                 " on field name=" + field + ", for sidno = " + sidno;
	        pserr.println(message);
		JOptionPane.showMessageDialog(null, message, "Error",
	        			JOptionPane.ERROR_MESSAGE);
	        errorFlag = true;
	}
        return stfixed;
    }
    
    /**
     * Applies the width rule to a value already in hand: a value of equal length is returned as
     * is, a longer one is cut to slen and a shorter one is right-padded. Example: the "" that
     * transValue returns for an unknown code becomes two spaces at slen 2.
     */
    private String fixCharLen(String stfixed, int slen) {
    	int stfixedLen=stfixed.length();
        if (stfixedLen == slen) {
            return stfixed;
        }
        else {
            if (stfixedLen>slen) {
                stfixed=stfixed.substring(0,slen);
            }
            else {
                for(int i=0;i<=(slen-(stfixedLen+1));i++) {
                    stfixed = stfixed+" ";
                }
            }
        }
        return stfixed;
    }
    
    //Checks whether the database value is one of the array's entries.
    private boolean inArray(String[] array, String dbvalue) {
    	// Entries are trimmed before comparing, and null entries never match. dbvalue must be
    	// non-null, which holds for getCharString results.
    	String s;
    	int num=array.length;
    	for (int i=0;i<num;i++) {
    		s=array[i];
    		if(s!=null) {
    			s=s.trim();
    		}
    		if (dbvalue.equals(s)) {
				return true;
    		}
    	}
    	return false;
    }
    
    //True when the student master leave date is after the as-of-date or the date entered in the dialog.
    private boolean leaveAfterAsOf() {
    	// Reads stldate from rs's current row. For the specialed table with no entered date, the
    	// answer is false at once. Otherwise it is true when the leave date falls after asofD,
    	// which is set only on asofsped runs, or failing that after mydate; a null leave date or
    	// null comparison dates give false. Errors are logged and return false.
    	boolean result=false;
    	try {
    		if (table.equals("specialed") &&  mydate==null) {
    			return false;
    		}
    		Date ldate=rs.getDate("stldate");
    		if(ldate!=null && asofD!=null && ldate.after(asofD)) {
    			return true;
    		}
    		else {  
    			if (ldate !=null  && mydate !=null && ldate.after(mydate)) {
    				return true;
    			}
    		}
    		return result;
    	}
    	catch(SQLException se) {
	    	String message = "SQL Exception: " + se.getMessage();
	        pserr.println(message);
	        JOptionPane.showMessageDialog(null, message, "Error",
	       	         			JOptionPane.ERROR_MESSAGE);
	        errorFlag = true;
	        return result;
    	} 
    }
    
    /**
     * Builds one transmit line by appending the field for each recLayout element in layout order,
     * according to its data type; a type with no branch adds nothing. The plain types c, d and n
     * read the element's own column, and the other types apply the rules below. All values come
     * from the shared rs, positioned by writeLanFile.
     */
    private String getStuInfo() {
    	String results="";
    	String colName="";
    	String dataType="";
    	
    	for (int i=0;i<numElements;i++) {
    		colName=recLayout[i].pamsName;
    		dataType=recLayout[i].dataType;
    		int len=recLayout[i].elemLength;
    		
    		if (dataType.equals("c")) {
    			results+=getCharString(colName,len);
    		}
    		if(dataType.equals("d")) {
    			results+=getDateString(colName);
    		}
    		if(dataType.equals("n")) {
    			results+=getNumString(colName,len);
    		}
    		// The school field is six characters. A trimmed school code longer than three
    		// characters is written as six; otherwise the district, sized to three, precedes the
    		// school, sized to three. Example: school "12" gives the three-character district
    		// followed by "12 ".
    		if(dataType.equals("schn")) {
    			String gvalue = getCharString("stschool",6);
    			if(gvalue != null) {gvalue = gvalue.trim();}
    			len=gvalue.length();
    			if(len > 3){results+=getCharString("stschool",6);}
    			else{results+=getCharString("stdistrict",3) + getCharString("stschool",3);}
    		}
    		// The jurisdiction field is the run's district unless the master leave code is in
    		// releaseCodes, in which case it is "000"; leaveAfterAsOf then restores the district
    		// for students who left after the as-of date or the entered date.
    		if(dataType.equals("tjur")){
    			String gvalue=getCharString("stlcode",2);	
    			String stval=district;
    			if(inArray(releaseCodes,gvalue)) {
    				stval = "000";
    			}
                        if(leaveAfterAsOf()) {stval = district;}
	        	results+=stval;
    	    }
    		// The relation code is translated and must come back exactly two characters long;
    		// anything else, including "" for an unknown code, is written as "00".
    		if(dataType.equals("trel")) {
    			String gvalue=getCharString(colName,len);
    			if(gvalue==null) {
    				results+="00";
    			}
    			else {
    				String srel=transValue(relation, gvalue);
				if(srel != null){
					int stlen = srel.length();
					if(stlen != 2) {srel = "00";}
		    		}
				else {srel="00";}
 		   		results+=srel;
    			}
    	    }
    		// Race and language translations are forced to one and two characters by fixCharLen,
    		// so an unknown code becomes spaces.
    		if(dataType.equals("teth")) {
    			String gvalue=getCharString(colName,len);
    			if(gvalue==null) {
    				results+=" ";
    			}
    			else {
    				String stval=transValue(race,gvalue);
    				stval=fixCharLen(stval,1);
    				results+=stval;
    			}
    		}
    		if(dataType.equals("thla")) {
    			String gvalue=getCharString(colName,len);
				String stval=transValue(language,gvalue);
    			stval=fixCharLen(stval,2);
    			results+=stval;
    		}
    		// getCharString has already sized the value to the layout length, so the first branch
    		// is taken only when that length is 3. It then writes the last two characters;
    		// otherwise it writes two spaces.
    		if(dataType.equals("tdis")) {
    			String gvalue=getCharString(colName,len);
    			if(gvalue==null) {
    				results+="  ";
    			}
    			else {
    				int stlen = gvalue.length();
    				if(stlen == 3){
    						String stval = gvalue.substring(1,3);
    						results+=stval;
	    			}
	    			else{results+="  ";}
    				
    			}
    		}
    	}
    	return results;
    	
    }
    
    /**
     * Builds an ESYP line: the literal prefix ESY followed by the fields of the c, d, n and schn
     * elements in layout order, read the same way as in getStuInfo from the current rs row.
     */
    private String getStuESYPInfo() {
    	String results="";
    	String colName="";
    	String dataType="";
    	    	    	
    	results="ESY";
    	for (int i=0;i<numElements;i++) {
    		colName=recLayout[i].pamsName;
    		dataType=recLayout[i].dataType;
    		int len=recLayout[i].elemLength;
    		if (dataType.equals("c")) {
    			results+=getCharString(colName,len);
    		}
    		if(dataType.equals("d")) {
    			results+=getDateString(colName);
    		}
    		if(dataType.equals("n")) {
    			results+=getNumString(colName,len);
    		}
    		if(dataType.equals("schn")) {
    			String gvalue = getCharString("stschool",6);
    			if(gvalue != null) {gvalue = gvalue.trim();}
    			len=gvalue.length();
    			if(len > 3){results+=getCharString("stschool",6);}
    			else{results+=getCharString("stdistrict",3) + getCharString("stschool",3);}	
    		}
    	}
    	return results;
    }
      
    //Declarations
    private boolean busy=false;
    /**
     * Several error paths set this to true, and nothing in this class resets it.
     */
    public boolean errorFlag = false;
    /**
     * The fixed screen size is used only to place the processing dialog.
     */
    private double ScreenHeight = 600;
    private double ScreenWidth = 800;
    private Calendar endC;
    private String file;
    /**
     * Start date from getFirstDayofSchool, used in place of missing enrollment dates.
     */
    private Date firstD;
    /**
     * Parsed as-of date, set only on asofsped runs.
     */
    private Date asofD;
    private String asofDateFile="/text/asofdate.txt";
    private File xmitfile; //LanSer File.
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private String year;
    private String state="";
    private String district;
    private String schoolnumber;
    /**
     * Id of the student being processed, shared so that error messages can name it.
     */
    private String sidno = "";
    private String table;
    /**
     * Number of non-blank layout lines; getStuInfo and getStuESYPInfo loop over this many
     * elements.
     */
    public int numElements=0;
    //Array of StateSEElement. The object that will determine the data type
    //for a row and what field it corresponds to.
    private StateSEElement[] recLayout;
    public Connection con = null;
    DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
    public SimpleDateFormat sdf;
    public SimpleDateFormat postgsf;
    /**
     * Result set shared by the query methods and the field formatters; whichever method assigned
     * it last decides which row the formatters read.
     */
    private ResultSet rs;
    private String[] releaseCodes;
    private String[][] race;
    private String[][] language;
    private String[][] relation;
    private Thread t;
    private Toolkit tk;
    private PrintStream ps;
    /**
     * Error log stream: either lanrpterr.txt or, if that file could not be opened, System.err.
     */
    private PrintStream pserr;
    /**
     * SQL fragment limiting rows by enrollment date; it is empty when All was chosen or no date
     * parsed.
     */
    private String leaveDate = "";
    /**
     * Date entered in checkLeaveCodes; it is null when All was chosen.
     */
    private Date mydate;
}
