/*
 * Imports employee records from a comma-separated text file into the empsub table, behind a small
 * Swing confirm window. The constructor opens the database connection and builds the window.
 * Pressing OK reads the whole file into textHolderTA, LoadTeachers splits it into lines, and
 * processTeacherLine parses each line into 17 fields, checks the staff id against empsub, and then
 * either inserts the row or records the clash in errorRowsV. After all lines a fixed 'NO SUB' row
 * is inserted, and any collected clashes are turned into a report printed on a separate thread.
 * That thread's Cancel button stops it by clearing myThread, and the shared connection con is
 * closed when the window is cancelled or closed.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.EmpFormPrinter;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;
import pams.misc.showDialog;
import pams.sped.DBConnection;

public class esWBCentEmployeeImporter extends JFrame implements Runnable
{
/**
 * Status line at the bottom of the window; openFile and LoadTeachers write progress and failure
 * text here.
 */
JLabel progressLabel = new JLabel();
String employeeFileNameS = "";
/**
 * Never added to the window; it only carries the file text from openFile to LoadTeachers.
 */
JTextArea textHolderTA = new JTextArea();
empsDB empsdb = null;
DBConnection myConnection;
Connection con = null;
showDialog myDialog;

  /**
   * Each element is a Vector of seven Strings (incoming SSN, incoming staff id, incoming name,
   * existing SSN, existing staff id, existing name, error code). BuildMessage casts every cell to
   * String, so rows must keep that shape.
   */
  Vector errorRowsV = new Vector(1,1);
  /**
   * Set while a report is being prepared so a second print_Report call does nothing; run and stop
   * clear it.
   */
  boolean printerBusy = false;
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  /**
   * Cancel button of the printing dialog, separate from the local Cancel button that createScreen
   * builds for the main window.
   */
  JButton cancelB;
  /**
   * Non-null only while the report thread runs; stop sets it to null, and BuildHeader,
   * BuildMessage and run read null as the signal to give up.
   */
  Thread myThread;
  int screenWidth = 0;
  int screenHeight= 0;
  /**
   * Width of every error row and number of report columns; setFieldSizes, BuildHeader and
   * BuildMessage all rely on it being 7.
   */
  int numErrColsI = 7;
  /**
   * myYear, myMonth and myDay are scratch outputs written by getYrMthDay and read right after by
   * processTeacherLine.
   */
  String mySchoolnum, mySchoolname, myDistnum, myYear, myMonth, myDay;
  /**
   * Last staff id produced by generateStaffId, which reads it as its starting value.
   */
  String genStaffIdS = "";
  Vector sponSchoolsV;
  int numSponSchsI = 0;
  Master master;

/**
 * Null arguments become empty strings and all are trimmed before being kept. The database is
 * opened before any screen is built, so a failed connection shows a message and builds no window.
 */
public esWBCentEmployeeImporter(String fileToOpenS, String mySchNum, String mySchName,
String mySchDist) {

  try
  {
    if (fileToOpenS==null) fileToOpenS = "";
    fileToOpenS = fileToOpenS.trim();
    employeeFileNameS = fileToOpenS;

    if (mySchNum==null) mySchNum = "";
    mySchNum = mySchNum.trim();
    mySchoolnum = mySchNum;

    if (mySchName==null) mySchName = "";
    mySchName = mySchName.trim();
    mySchoolname = mySchName;

    if (mySchDist==null) mySchDist = "";
    mySchDist = mySchDist.trim();

    try
    {
      myConnection = new DBConnection();
      con = myConnection.openDB();
    }
    catch(Exception conEx)
    {
      myDialog = new showDialog(this.getContentPane(),
         "Unable to connect");
      System.out.println("Exception is: " +conEx+
        " in 'constructor' of 'esWBCentEmployeeImporter'");
      // Leaving here skips createScreen and the Master setup, so no import window is shown without
      // a connection.
      return;
    }

    createScreen();
    // Master is created after createScreen, so the window listeners reach it only once the
    // constructor has finished.
    master = new Master();
    myDistnum = mySchDist;
    if (myDistnum==null) myDistnum = "";
    myDistnum = myDistnum.trim();

    this.requestFocus();
    // The main frame stays hidden while the import runs; cancel and window-close make it visible
    // again.
    master.getMasterFrame().setVisible(false);
  }
  catch (Exception allEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to import the teachers\nNo teachers will be imported");
    System.out.println("Exception is: " +allEx+
      ", in 'constructor' of 'esWBCentEmployeeImporter'");
  }

}

/**
 * Builds a three-part layout: instructions at the top, OK/Cancel in the middle, and the progress
 * label at the bottom. It then shows the window. Button handlers and the close handler all lead
 * back to the shared connection and the master frame.
 */
private void createScreen()
{

  try
  {
    // Closing the window by its frame button closes the connection and brings the main frame back.
    // Each step has its own try so a failure in one still lets the other run.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        try{
          con.close();
          myConnection.openDB().close();
        }
        catch (Exception closeEx){}
        try{
          master.getMasterFrame().setVisible(true);
        }
        catch (Exception showEx){}
      }
    });

  getContentPane().setLayout(new BorderLayout());

  // Five rows for three labels leave blank rows below the text inside the NORTH panel.
  GridLayout gridLayout1 = new GridLayout();
  gridLayout1.setRows(5);
  gridLayout1.setColumns(1);

  setTitle("Import Teachers into the Employee file     Prog: esWBCentEmployeeImporter      vers. 1.0.0   XYZ");
  setSize(new Dimension(650, 200));

  JLabel descLabelL1 = new JLabel();
  descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
  JLabel descLabelL2 = new JLabel();
  descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
  JLabel descLabelL3 = new JLabel();
  descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);

  final JPanel descPanel = new JPanel();
  descPanel.setLayout(gridLayout1);

  descLabelL1.setText("You are about to convert employees");
  descLabelL2.setText("into the JPAMS employee file.  Click");
  descLabelL3.setText("OK to continue, or Cancel to exit");

  descPanel.add(descLabelL1, null);
  descPanel.add(descLabelL2, null);
  descPanel.add(descLabelL3, null);

  final JPanel buttonPanel = new JPanel();
  buttonPanel.setLayout(new FlowLayout());

  final JButton okB = new JButton("OK");
  okB.setBorder(new BevelBorder(BevelBorder.RAISED));

  final JButton cancelB = new JButton("Cancel");
  cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

  buttonPanel.add(okB);
  buttonPanel.add(cancelB);

  JPanel progressPanel = new JPanel();
  progressPanel.add(progressLabel);

  getContentPane().add(descPanel, BorderLayout.NORTH);
  getContentPane().add(buttonPanel, BorderLayout.CENTER);
  getContentPane().add(progressPanel, BorderLayout.SOUTH);

  cancelB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed();
    }});

  okB.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // Disabling OK before the import starts keeps a second click from loading the same file
      // twice.
      okB.setEnabled(false);
      okB_actionPerformed(e);
    }});

  descPanel.setVisible(true);
  buttonPanel.setVisible(true);

  try
  {
    setVisible(true);
  }
  catch (Exception visibEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to show the screen\nNo teachers will be imported");
    System.out.println("Exception is: " +visibEx+
       ", in 'createScreen' of 'esWBCentEmployeeImporter' - can't set visible");
  }
  }
  catch (Exception allEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to create the screen\nNo teachers will be imported");
    System.out.println("Exception is: " +allEx+ ", in 'createScreen' of 'esWBCentEmployeeImporter'");
  }

}

/**
 * Closes the import window. It closes the connection, hides this frame and shows the main frame,
 * in that order. Closing errors are swallowed so hiding still happens.
 */
void cancelB_actionPerformed() {
  try
  {
    try
    {
      con.close();
      myConnection.openDB().close();
    }
    catch (Exception closeEx){}
    setVisible(false);
    master.getMasterFrame().setVisible(true);
  }
  catch (Exception visibEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to remove the screen");
    System.out.println("Exception is: " +visibEx+
      ", in 'cancelB_actionPerformed' of 'esWBCentEmployeeImporter' - can't set visible");
  }
}

/**
 * Runs the whole import on the event thread. It reads the file, then loads the lines. The window
 * closes by itself only when loading succeeded and no clashes were recorded; otherwise it stays
 * open so the report dialog and messages remain visible.
 */
void okB_actionPerformed(ActionEvent e){
  boolean fileOpenedOkB = false, teachLoadedOkB = false;

  try
  {
    fileOpenedOkB = openFile();
  }
  catch (Exception openEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to open the teacher text file\nNo teachers will be imported");
     System.out.println("Exception is: " +openEx+
       ", in 'okB_actionPerformed' of 'esWBCentEmployeeImporter' - can't open the import file");
     return;
  }

  if (fileOpenedOkB)
  {
    teachLoadedOkB = LoadTeachers();
    if (teachLoadedOkB && errorRowsV.size()<1) cancelB_actionPerformed();
  }
}




/**
 * Reads the entire file into textHolderTA in one pass. It returns false, after a message, when the
 * reader cannot be created or a read fails.
 */
private boolean openFile() {
  try {
  int size, chars_read;
  FileReader in;
  char data[];
  File file;

  try
  {
    file = new File(employeeFileNameS);
  }
  catch (Exception fileEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to open the IMPORT file: " +employeeFileNameS+"\n" +
      "No employees will be imported");
    System.out.println("Exception is: " +fileEx+
      ", in 'openFile' of 'esWBCentEmployeeImporter' - can't open the import file: " +employeeFileNameS);
    return false;
  }

  // The buffer is sized from the file length in bytes. The character count read can only be equal
  // or smaller, so only chars_read characters are copied out afterwards.
  size = (int)file.length();
  chars_read = 0;

  try
  {
    in = new FileReader(file);
  }
  catch (IOException createReaderEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to read file: " +file+"\n" +
      "Please check to see if this file exists!!!");
    System.out.println("Exception is: " +createReaderEx+
      ", in 'openFile' of 'esWBCentEmployeeImporter' - can't read teacher file: " +employeeFileNameS);
    return false;
   }

  try
  {
    data = new char[size];
    // Each read fills from the current offset up to the end of the buffer; the loop ends once the
    // reader reports nothing more ready.
    while (in.ready()) {
      chars_read += in.read(data, chars_read, size - chars_read);
    }

  }
  catch (Exception readEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to convert the import file: " +employeeFileNameS);
    System.out.println("Exception is: " +readEx+
      ", unable to read in the data from the text file - critical");
    return false;
  }

  try
  {
   in.close();
  }
  catch (Exception closeEx)
  {
    System.out.println("Exception is: " +closeEx+
      ", unable to close the FileReader - not critical");
  }

  textHolderTA.setText(new String(data, 0, chars_read));
  return true;

  }catch (Exception e){
    progressLabel.setText("The file:   " +employeeFileNameS +" was NOT found !!!");
    return false;
  }
}


/**
 * Splits the held text into lines and hands each one to processTeacherLine with a running record
 * number. It then inserts one 'NO SUB' row for the district and finally starts the error report if
 * any clashes were collected. It returns false for empty text, for a failed 'NO SUB' insert, or
 * for any other exception.
 */
boolean LoadTeachers() {
try
{
String helpTextS = textHolderTA.getText();
if (helpTextS == null) helpTextS = "";
int helpTextSizeI = helpTextS.length();
// The single & evaluates both sides; an empty text skips the whole import and returns false.
if (!helpTextS.equals("") & helpTextSizeI>0)
{
	int nextIndex = 0, recNumI = 0;
	char nextChar;
	String wholeLineS = "", wholeFieldS = "";
	do
	{
		nextChar = helpTextS.charAt(nextIndex);
		// The charAt call just above runs first, so nextIndex<=helpTextSizeI never stops it. Text
		// after the final line break is passed to processTeacherLine once the loop ends.
		if (nextChar != '\n' & nextChar != '\r' & nextIndex<=helpTextSizeI)
                    wholeLineS = wholeLineS + nextChar;
		else
		{
		    // Every line break advances the record number, even an empty line. For "A\r\nB", "A"
		    // is record 1, the empty text between \r and \n is record 2, and "B" becomes record 3
		    // after the loop.
		    recNumI++;
		    processTeacherLine(wholeLineS, recNumI);
	            wholeLineS = "";
		}
        }
	while (++nextIndex < helpTextSizeI);
	if (!wholeLineS.equals("")) processTeacherLine(wholeLineS, ++recNumI);

        progressLabel.setText("Trying to create a 'NO SUB' record...");
        String UpdateSQL = "INSERT INTO empsub";
        UpdateSQL = UpdateSQL + " (eslname, esssn, esstaffid, esempcode, esdistct, esethnic, essex) VALUES (";
        // Only the district comes from a parameter; the name, SSN, staff id, employee code, ethnic
        // and sex values are fixed in the SQL.
        UpdateSQL = UpdateSQL + "'NO SUB', '000000000', '000000000', 'S', ?, '5', 'F')";
        PreparedStatement nst = null;
        try
        {
          nst = con.prepareStatement(UpdateSQL);
          nst.setString(1, myDistnum);
        }
        catch (Exception nstEx)
        {
          System.out.println("Exception nstEx is: " +nstEx+
            " in 'LoadTeachers' of 'esWBCentEmployeeImporter'");
          System.out.println("Unable to create the statement 'nst', the 'NO SUB' record will NOT be created in employee file");
        }

        try
        {
          try
          {
            // If preparing failed above, nst is still null, so this call throws and lands in the
            // catch that returns false. That also skips the report, and okB_actionPerformed then
            // leaves the window open.
            nst.executeUpdate();
          }
          catch (Exception execEx)
          {
            System.out.println("Exception execEx is: " +execEx+
              " in 'LoadTeachers' of 'esWBCentEmployeeImporter'");
            System.out.println("Can not execute the query.  NO SUB insert query was: " +UpdateSQL);
            return false;
          }
        }
        catch (Exception nosubEx)
        {System.out.println("Exception nosubEx is: " +nosubEx+" -- unable to create the 'NO SUB' record!!!");}

        // The report runs on its own thread, so this returns before printing has finished.
        if (errorRowsV.size()>0) print_Report();

	progressLabel.setText("Finished converting the employees!!!");
	return true;
} //end of IF inputValid conditional
else return false;
}
catch (Exception allEx)
{
  myDialog = new showDialog(this.getContentPane(),
    "No teachers were loaded");
  System.out.println("Exception is: " +allEx+
    ", in 'LoadTeachers' of 'esWBCentEmployeeImporter'");
  return false;
}
}




/**
 * Parses one comma-separated line into 17 fields, character by character. Double quotes are
 * dropped and counted, and apostrophes are dropped. Once the seventeenth field is stored, the
 * method looks up the staff id in empsub: any match is logged to errorRowsV and the line is
 * skipped, otherwise the row is inserted. A line with fewer than 17 fields is parsed but neither
 * inserted nor reported, and still returns true.
 */
boolean processTeacherLine(String lineOfTextS, int currRecNumI) {
try
{
  String fullEmpNameS = "", empLastNameS = "", empFirstNameS = "", empMidNameS = "";
  String ssnS = "", deptEmplNumS = "", raceS = "", sexS = "", schoolNumS = "", distSchS = "";
  String distS = "", addrS = "", cityS = "", stateS = "", zipS = "", npa = "", npx = "";
  String dobS = "", zip4S = "", pareaS = "", tempSSNS = "", tempDateS = "";
  String employeeCodeS = "T"; //default
  boolean dobValid = false;
  Date dobD = null;
  String tempCheckS = "";

  String recordS = lineOfTextS;
  if (recordS==null) recordS = "";
  recordS = recordS.trim();
  char nextChar;
  String singleFieldS = "";
  int percentLocI=0, lastPosI = 0, textRecLenI = recordS.length();
  int fieldCounterI = 0;
  boolean isInEmpFileB = false;
  Vector singleRowV = new Vector(1,1);

  int quoteCntI = 0;

  if (!recordS.equals(""))
  {
   int commaLocI = recordS.indexOf(",", lastPosI);
   quoteCntI = 0;

   for(int nextIndex=0; nextIndex<=textRecLenI; nextIndex++)
   {
     try
     {
       nextChar = recordS.charAt(nextIndex);
     }
     catch (Exception endEx)
     {
       nextChar = '\n';
     }

     if (nextChar == ',' | nextChar == '\n' | nextChar == '\r')
     {
       // A comma splits fields unless exactly one quote has been seen since the last split. The
       // guarded comma itself is not kept. For "Smith, Jr",Ann the first comma is dropped, the
       // field becomes Smith Jr, and the second comma splits.
       if ((nextChar == ',' & quoteCntI != 1) | nextIndex == textRecLenI)
       { //if current value is a ',' but it's not embedded in quotes or we are at the end of the line
         quoteCntI = 0;
         switch (fieldCounterI)
	 {
	  case 0:
	      empLastNameS = singleFieldS;
	      if (empLastNameS==null) empLastNameS = "";
	      empLastNameS = empLastNameS.trim();
	      break;
	  case 1:
	       empFirstNameS = singleFieldS;
               if (empFirstNameS==null) empFirstNameS = "";
               empFirstNameS = empFirstNameS.trim();
	       break;
	   case 2:
	       empMidNameS = singleFieldS;
	       if (empMidNameS==null) empMidNameS = "";
	       empMidNameS = empMidNameS.trim();
	       break;
	   case 3:
	    ssnS = singleFieldS;
	    // Removes every hyphen by joining the pieces between them. For "12-34-56": the first pass
	    // keeps "12" with "34-56" left; the second keeps "34" with "56" left and no hyphen
	    // remaining; the result is "1234"+"56" = "123456".
	    if (ssnS.indexOf("-", 0)>-1)
	    {
	      String ssnFirstPartS = "", ssnRestS = ssnS, newSsnS = "";
	      int newHyphenLocI = ssnS.indexOf("-", 0);
	      boolean hyphenExistsB = true;

	      do
	      {
	        if (newHyphenLocI>0)
	        {
	          ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
	          ssnRestS = ssnRestS.substring(newHyphenLocI+1, ssnRestS.length());
	        }
	        else
	        {
	          // A hyphen at position 0 contributes an empty piece. The leading character is just
	          // cut off and the search repeats on the rest.
	          ssnFirstPartS = "";
	          ssnRestS = ssnRestS.substring(1, ssnRestS.length());
	        }
	        newHyphenLocI = ssnRestS.indexOf("-", 0);

	        if (newHyphenLocI<0) hyphenExistsB = false;
	        newSsnS = newSsnS + ssnFirstPartS;
	      } while (hyphenExistsB);

	      if (!newSsnS.equals("")) ssnS = newSsnS + ssnRestS;
	      else ssnS = ssnFirstPartS + ssnRestS;
	    } //end of IF hypen check conditional

	    if (ssnS==null) ssnS = "";
	    ssnS = ssnS.trim();
	    break;
	   case 4:
	       deptEmplNumS = singleFieldS;
	       if (deptEmplNumS==null) deptEmplNumS = "";
	       deptEmplNumS = deptEmplNumS.trim();

	       // A blank staff id falls back to the SSN, which has already been stripped of hyphens
	       // because field 3 is handled first.
	       if(deptEmplNumS.equals("")) deptEmplNumS = ssnS;
	       break;
	   case 5:
	       raceS = singleFieldS;
	       if (raceS==null) raceS = "";
	       raceS = raceS.trim();
	       if (!raceS.equals(""))
	       {
	         // Single-letter codes become the digits shown; any other non-empty value is stored as
	         // given.
	         if (raceS.equals("I")) raceS = "1";
		 else if (raceS.equals("A")) raceS = "2";
		 else if (raceS.equals("B")) raceS = "3";
		 else if (raceS.equals("H")) raceS = "4";
		 else if (raceS.equals("W")) raceS = "5";
	       }
	       break;
	   case 6:
	       sexS = singleFieldS;
	       if (sexS==null) sexS = "";
	       sexS = sexS.trim();
	       break;
	   case 7:
	       employeeCodeS = singleFieldS;
	       if (employeeCodeS==null) employeeCodeS = "";
	       employeeCodeS = employeeCodeS.trim();
	       break;
	   case 8:
	       schoolNumS = singleFieldS;
	       if (schoolNumS==null) schoolNumS = "";
	       schoolNumS = schoolNumS.trim();
	       break;
	   case 9:
	       distS = singleFieldS;
	       if (distS==null) distS = "";
	       distS = distS.trim();
	       break;
	   case 10:
	       addrS = singleFieldS;
	       if (addrS==null) addrS = "";
	       addrS = addrS.trim();
	       break;
	   case 11:
	       cityS = singleFieldS;
	       if (cityS==null) cityS = "";
	       cityS = cityS.trim();
	       break;
	   case 12:
	       stateS = singleFieldS;
	       if (stateS==null) stateS = "";
	       stateS = stateS.trim();
	       break;
	   case 13:
	       zipS = singleFieldS;
	       zip4S = "";
	       try
	       {
	         // Keeps the first five characters. A value shorter than five makes substring throw,
	         // and the whole field is then kept as read, untrimmed.
	         zipS = singleFieldS.substring(0, 5);
	       }
	       catch (Exception zipEx){}
	       break;
	   case 14:
	       pareaS = singleFieldS;
	       if (pareaS==null) pareaS = "";
	       pareaS = pareaS.trim();
	       break;
	   case 15:
	       npx = singleFieldS;
	       if (npx==null) npx = "";
 	       npx = npx.trim();
	       break;
	   case 16:
	      try
	      {
	        // getYrMthDay leaves empty strings on failure. Date.valueOf accepts only a
	        // yyyy-[m]m-[d]d shape, so any value that does not fit throws here and the date is
	        // stored as null.
	        getYrMthDay(singleFieldS, currRecNumI, "Birth Date", true);
                tempDateS = myYear+"-"+myMonth+"-"+myDay;
                dobD = java.sql.Date.valueOf(tempDateS);
                dobValid = true;
	      }
	      catch (Exception dateEx1)
	      {
	       dobS = null;
	       dobValid = false;
	      }
	      break;
	   default:
	     System.out.println("The import file has an incorrect number of fields");
	 } //end of SWITCH on fieldCounterI

	 singleFieldS = "";
	 fieldCounterI++;

	 // Reaching this block means all 17 fields are stored. From here the line is either inserted
	 // or rejected.
	 if (fieldCounterI > 16)
	 {
	   // A blank district in the file takes the district passed to the constructor.
	   if (distS.equals("")) distS = myDistnum;

	   /*
             0 empsNAME, (last)
             1 empsNAME, (first)
             2 empsNAME, (middle)
             3 empsSSN,
             4 empsTEACHERCODE,
             5 empsRACE,
             6 empsSEX,
             7 empsEMPCODE,
	     8 schcode,
	     9 empsdistct,
	     10 empsADDRESS,
	     11 empsCITY,
	     12 empsSTATE,
	     13 empsZIP,
	     14 empsPHONE, (area code)
	     15 empsPHONE, (number)
	     16 empsDOB,

           */

	   String existSQL = "select esstaffid, esssn, eslname, esfname ";
	   // The lookup matches on staff id only. The SSN and name columns are fetched just to fill in
	   // the report row.
	   existSQL = existSQL + "from empsub where esstaffid = ?";
	   PreparedStatement nst = null;
           try
           {
             nst = con.prepareStatement(existSQL);
             nst.setString(1, deptEmplNumS);
           }
           catch (Exception nstEx)
           {
             System.out.println("Exception is: " +nstEx+
               " in 'processLine' of 'esWBCentEmployeeImporter'");
             System.out.println("Unable to create the statement 'nst', current record will not be imported");
             return false;
           }

           //See if the staff id already exists in the empsub file;
           //every existing match is put into errorRowsV and the record is not imported
	   ResultSet existRS = null;
           // These placeholders appear in the report row whenever the lookup fails before reading
           // the existing record.
           String existLnameS = "last unknown", existFnameS = "first unknown";
           String existSsnS = "ssn unknown", existStaffidS = "id unknown";
           String errStrS = "";

           try
           {
             existRS = nst.executeQuery();
             // next() moves to the first matching row on any cursor type; an exception here
             // lands in the catch below and reports the row as error 3.
             if (existRS.next())
             {
               do
               {
                 try
                 {
                   existLnameS = existRS.getString("eslname");
                   if (existLnameS == null) existLnameS = "";
                   existLnameS = existLnameS.trim();
                   existFnameS = existRS.getString("esfname");
                   if (existFnameS == null) existFnameS = "";
                   existFnameS = existFnameS.trim();
                   existSsnS = existRS.getString("esssn");
                   if (existSsnS == null) existSsnS = "";
                   existSsnS = existSsnS.trim();
                   existStaffidS = existRS.getString("esstaffid");
                   if (existStaffidS == null) existStaffidS = "";
                   existStaffidS = existStaffidS.trim();
                 }
                 catch (Exception nameEx){;}

                 singleRowV = new Vector(1,1);
                 singleRowV.addElement(ssnS);
                 singleRowV.addElement(deptEmplNumS);
                 String fullNameS = "";
                 fullNameS = empLastNameS + " " + empFirstNameS;
                 if (fullNameS==null) fullNameS = "";
                 fullNameS = fullNameS.trim();
                 // Names are cut to 25 characters so they fit the 27-wide report column that
                 // setFieldSizes pads to.
                 if (fullNameS.length()>25) fullNameS = fullNameS.substring(0,25);
                 singleRowV.addElement(fullNameS);
                 singleRowV.addElement(existSsnS);
                 singleRowV.addElement(existStaffidS);

                 fullNameS = existLnameS + " " + existFnameS;
                 if (fullNameS==null) fullNameS = "";
                 fullNameS = fullNameS.trim();
                 if (fullNameS.length()>25) fullNameS = fullNameS.substring(0,25);
                 singleRowV.addElement(fullNameS);
                 // The code column holds "1" when the SSNs match, "2" when the staff ids match, or
                 // "1,2" when both do.
                 if (existSsnS.equals(ssnS)) errStrS = "1";
                 if (existStaffidS.equals(deptEmplNumS))
                 {
                   if (errStrS.trim().equals("")) errStrS = errStrS + "2";
                   else errStrS = errStrS + ",2";
                 }

                 singleRowV.addElement(errStrS);

                 errorRowsV.addElement(singleRowV);
               } while (existRS.next());
               // Any existing match, even one, blocks the insert for this line.
               return false;
             }
           }
           catch (Exception compEx)
           {
             System.out.println("Exception compEx is: " +compEx);
             System.out.println("Unable to validate that current records SSN does NOT already exist - not going to write to file");
             singleRowV = new Vector(1,1);
             singleRowV.addElement(ssnS);
             singleRowV.addElement(deptEmplNumS);
             String fullNameS = "";
             fullNameS = empLastNameS + " " + empFirstNameS;
             if (fullNameS==null) fullNameS = "";
             fullNameS = fullNameS.trim();
             if (fullNameS.length()>25) fullNameS = fullNameS.substring(0,25);
             singleRowV.addElement(fullNameS);
             singleRowV.addElement(existSsnS);
             singleRowV.addElement(existStaffidS);
             fullNameS = existLnameS + " " + existFnameS;
             if (fullNameS==null) fullNameS = "";
             fullNameS = fullNameS.trim();
             if (fullNameS.length()>25) fullNameS = fullNameS.substring(0,25);
             singleRowV.addElement(fullNameS);
             // Code 3 marks a lookup that threw. The line is reported and not inserted, since it
             // could not be checked.
             singleRowV.addElement("3");

             errorRowsV.addElement(singleRowV);
             return false;
           }

         String UpdateSQL = "INSERT INTO empsub"; // employee file
         UpdateSQL = UpdateSQL + " (esssn, esstaffid, esethnic, essex";
         UpdateSQL = UpdateSQL + ", esmaddress1, esmcity, esmstate, esmzip";
         UpdateSQL = UpdateSQL + ", esmareacode, esmphone";
         UpdateSQL = UpdateSQL + ", eslname, esfname, esmidname";
         UpdateSQL = UpdateSQL + ", esschool, esdistct, esempcode, esdob) VALUES (";
         UpdateSQL = UpdateSQL + "?,?,?,?,?";
         UpdateSQL = UpdateSQL + ",?,?,?";
         UpdateSQL = UpdateSQL + ",?,?,?,?";
         UpdateSQL = UpdateSQL + ",?,?,?";
         UpdateSQL = UpdateSQL + ",?,?)";

         try
         {
           // The 17 placeholders follow the column list above in order, so the setter numbers
           // below must stay aligned with it.
           PreparedStatement insPS = con.prepareStatement(UpdateSQL);
           insPS.setString(1, ssnS);
           insPS.setString(2, deptEmplNumS);
           insPS.setString(3, raceS);
           insPS.setString(4, sexS);
           insPS.setString(5, addrS);
           insPS.setString(6, cityS);
           insPS.setString(7, stateS);
           insPS.setString(8, zipS);
           insPS.setString(9, pareaS);
           insPS.setString(10, npa+npx);
           insPS.setString(11, empLastNameS);
           insPS.setString(12, empFirstNameS);
           insPS.setString(13, empMidNameS);
           insPS.setString(14, schoolNumS);
           insPS.setString(15, distS);
           insPS.setString(16, employeeCodeS);
           if (!dobValid)
             insPS.setNull(17, Types.DATE);
           else
             insPS.setDate(17, dobD);
           insPS.executeUpdate();
           // Moving the index to the end stops the loop after this pass, so text after the
           // seventeenth field is ignored.
           nextIndex = textRecLenI;
         }
         catch (Exception execEx)
         {
           System.out.println("Exception is: " +execEx+
             " in 'processTeacherLine' of 'esWBCentEmployeeImporter'");
           System.out.println("Unable to process the query to update the file. Current record will not be loaded");
           System.out.println("Update query was: " +UpdateSQL);
           return false;
         }
	} //end of IF all fields read conditional
       } //end of IF "," conditional
      }// end of IF separator conditional
    else //singleFieldS is added to and processed in SWITCH
       if (nextChar == '"') quoteCntI++;
       else
       {
         tempCheckS ="";
         tempCheckS = tempCheckS + nextChar;

         // The character is turned into a one-character String to compare it with an apostrophe;
         // apostrophes are left out of every field.
         if (!tempCheckS.equals("'")) singleFieldS = singleFieldS + nextChar;
       }
   } //end of 'FOR nextIndex' loop
 }
 return true;
}
catch (Exception procEx)
{
  System.out.println("Exception is: " +procEx+
    " in 'processTeacherLine' of 'esWBCentEmployeeImporter'");
  return false;
}
}



  /**
   * Returns true exactly when a connection object is present; it does not test whether the
   * connection is open.
   */
  private boolean haveConnection(Connection c)
  {
    if (c==null) return false;
    else return true;
  }

  /**
   * Opens a small non-modal "please wait" dialog with a Cancel button, then hands the work to run
   * on a new thread. It does nothing while printerBusy is set; with no error rows it only shows a
   * message.
   */
  void print_Report()
  {
    int numErrRecsI = errorRowsV.size();
    if (numErrRecsI>0)
    {
      try
      {
	if (!printerBusy)
	{
	  printerBusy = true;
	  PrintingDialog = new JDialog(this, "Message",false);
   	  PrinterPanel = new JPanel(new BorderLayout());

	  PrintingLabel = new JLabel("Preparing to print error report, please wait...");

	  JPanel cancelPanel = new JPanel(new GridLayout());
	  JLabel space1L = new JLabel();
	  JLabel space2L = new JLabel();

	  cancelB = new JButton("Cancel");
	  cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

	  cancelB.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
	      cancelB_actionPerformed(e);
	    }
	  });

	  cancelPanel.add(space1L);
	  cancelPanel.add(cancelB);
	  cancelPanel.add(space2L);

	  PrintingDialog.getContentPane().add(PrinterPanel);
   	  PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
	  PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);

	  PrintingDialog.setResizable(false);
	  // The 300 by 75 dialog is placed from screenWidth and screenHeight.
	  PrintingDialog.setBounds((screenWidth-300)/2,(screenHeight-75)/2,300,75);
	  PrintingDialog.setVisible(true);
	  start();
	} //end of this.printerBusy conditional
      }
      catch (Exception errorsEx)
      {
        myDialog = new showDialog(this.getContentPane(),
          "Unable to print the errors report");
        System.out.println("errorsEx is: " +errorsEx+ " - in 'print_Report'");
        System.out.println("No error report will be printed");
      }
    }
    else
    {
      myDialog = new showDialog(this.getContentPane(),
        "No errors were found during the conversion");
    }
  } //end of 'print_Report' method


  /**
   * Starts the report thread only when none is recorded, so repeated calls while one runs have no
   * effect.
   */
  public void start() {
    if(myThread == null){
      myThread = new Thread(this);
      myThread.start();
  	}
  } //end of 'start' method


  /**
   * Cancels by clearing myThread rather than interrupting. The worker sees the null at its next
   * check, and clearing printerBusy allows a new report.
   */
  public void stop() {
    if(myThread != null){
      myThread = null;
      printerBusy = false;
    }
  }


  /**
   * Builds the header and body first, then closes the wait dialog. If Cancel cleared myThread in
   * the meantime, nothing is printed.
   */
  public void run()
  {
    String message = "";
    String header = BuildHeader();
    message = BuildMessage(header);
    this.PrintingDialog.dispose();

    if (myThread == null)
    {
      return;
    }
    try
    {
      new EmpFormPrinter(message, "l",header);
    }
    catch(Exception excp)
    {
      myDialog = new showDialog(getContentPane(),
        "Unable to print the error report");
      System.out.println("excp is: " +excp+
        " in 'run' thread - check to see if the class EmpFormPrinter exists");
    }
    finally
    {
      // Clearing both fields in finally lets another report start whether printing succeeded or
      // threw.
      myThread = null;
      printerBusy = false;
    }

  }	//end of 'run' method


/**
 * Builds three header blocks: a date and time line with the site name roughly centred in 80
 * columns, a centred title, and the seven column captions each followed by " |".
 */
public String BuildHeader()
 {
   String header = null;
   String colName = null;
   String longname = null;
   String repdate = null;
   String reptime = null;
   SimpleDateFormat dateform = new SimpleDateFormat( );
   SimpleDateFormat timeform = new SimpleDateFormat( );
   String dateformat = "MM/dd/yyyy";
   String timeformat = " hh:mm ";
   String currtime = null;
   String currdate = null;
   GregorianCalendar realDate = new GregorianCalendar();
   // The timestamp is taken three seconds ahead of the current time.
   realDate.add(Calendar.SECOND, 3);

   dateform.applyPattern(dateformat);
   currdate = dateform.format(realDate.getTime());
   timeform.applyPattern(timeformat);
   currtime = timeform.format(realDate.getTime());
   repdate = "Date: " + currdate + " " + currtime;
   String blank = "";
   int add = 0;
   mySchoolname = mySchoolname.trim();
   // mySchoolname is rewritten in place with the site number appended.
   mySchoolname = mySchoolname+ "  Site # " + mySchoolnum;

   // The padding is half the space left over. For a 24-character date text and a 30-character site
   // text it is (80-24-30)/2 = 13 spaces; if nothing is left over, no padding is added.
   for(add=0;add<((80 - repdate.length() - mySchoolname.length())/2); add++)
    {
     blank = blank + " ";
    }
   longname = repdate + blank + mySchoolname;
   header = longname + " \n\n";
   String rptHeader = "Employee Conversion Error Report";
   blank = "";

  // "Employee Conversion Error Report" is 32 characters, so (105-32)/2 = 36 spaces go before it.
  for(add=0;add<((105 - rptHeader.length())/2); add++)
    {
     blank = blank + " ";
    }
   header = header + blank + rptHeader + "\n\n";
   int row = 0;
   int col = 0;
   for(col=0;col<numErrColsI;col++)
    {
      switch (col)
      {
	case 0:
	    colName = "Dup. SSN ";
	    break;
        case 1:
            colName = "Dup. Id ";
	    break;
	case 2:
		colName = "Duplicate Name           ";
	    break;
        case 3:
	    colName = "Exist SSN";
	    break;
	case 4:
	    colName = "Exist Id";
	    break;
        case 5:
		colName = "Exist Name              ";
	    break;
        case 6:
	    colName = "ERROR";
	    break;
       default:
	    colName = "DEFAULT";
      }
        header = header + colName + " |";
        if(myThread == null)
        break;
    }
   header = header + "\n\n";
   return header;
 }


/**
 * Appends one line per error row to the given header. Each of the seven cells is trimmed and
 * padded to its column width, and the cells are joined with no separator. A legend for codes 1 to
 * 3 follows. Cancelling stops the rows early, and any exception yields an empty string.
 */
public String BuildMessage(String result)
 {
  try
  {
    String fieldValS = "";

    for (int nextRow=0; nextRow < errorRowsV.size(); nextRow++)
    {
      for (int ii=0; ii < numErrColsI; ii++)
      {
        fieldValS = (String)((Vector)errorRowsV.elementAt(nextRow)).elementAt(ii);
        if (fieldValS==null) fieldValS = "";
        fieldValS = fieldValS.trim();
        fieldValS = setFieldSizes(ii, fieldValS);
        result = result + fieldValS;

        if (myThread == null)
          break;
      }

      if (myThread == null) break;

      result = result + "\n";
    }
    // trim removes the trailing newline of the last row before the fixed block of blank lines and
    // the legend are added.
    result = result.trim();
    result = result + "\n\n\n\n\n";
    String desc1S =  "ERROR LEGEND:\n\n";
    String desc3S =  "1 - Duplicate social security number.\n";
    String desc4S =  "2 - Duplicate staffid (created from ssn).\n";
    String desc5S =  "3 - Unable to validate social security number & staffid - system error.\n\n";

    String desc6S =  "Records listed on this report will not be imported into JPAMS.\n\n";
    String desc7S = "Records listed under 'Exist' are existing records in the employee master file.";

    result = result + desc1S +desc3S+desc4S +desc5S +desc6S +desc7S;
    PrintingLabel.setText("Preparing to print error report, please wait...");

    PrinterPanel.repaint();
    return result;
  }
  catch (Exception printEx)
  {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to process errors\n" +
      "No error will be printed for TEACHERS");
    System.out.println("printEx is: " +printEx);
    return "";
  }

 }

  /**
   * Right-pads a value with spaces to its column width; values already that long or longer are
   * returned unchanged, not cut. For example "12" in column 0 gets eight spaces to reach width 10.
   * An out-of-range column shows a message and returns the value as is.
   */
  String setFieldSizes(int colNumberI, String printValS)
  {
    try
    {
      if (colNumberI < 0 | colNumberI > numErrColsI-1)
      {
        myDialog = new showDialog(this.getContentPane(),
          "Unable to properly set field size for column: " +colNumberI);
        return printValS;
      }
      int fieldSize;

      switch (colNumberI)
      {
        case 0:
          fieldSize = 10;
          break;
        case 1:
          fieldSize = 10;
	  break;
        case 2:
          fieldSize = 27;
          break;
        case 3:
          fieldSize = 11;
	  break;
        case 4:
          fieldSize = 10;
          break;
        case 5:
          fieldSize = 27;
	  break;
        case 6:
          fieldSize = 4;
	  // falls through to the default width
        default:
          fieldSize = 10;
      }
      int currFieldSize = printValS.length();
      if (currFieldSize < fieldSize)
      {
        do
        {
          printValS = printValS + " ";
        }
        while (printValS.length()<fieldSize);
      }
    }
    catch (Exception eee)
    {
      System.out.println("Exception eee is: " +eee+ " - in 'setFieldSizes'");
      System.out.println("Unable to set field size for column number: " +colNumberI);
    }
    return printValS;
  } //end of 'setFieldSizes' method

  /**
   * Cancel in the printing dialog: stops the report thread and closes the dialog without touching
   * the main import window.
   */
  void cancelB_actionPerformed(ActionEvent e) {
    stop();
    this.PrintingDialog.dispose();
  }

 /**
  * Handles only values containing '/': they go to MiscFunctions.parseDate, and any other value
  * gives null. A null input throws on indexOf and also yields null through the outer catch.
  */
 String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS)
  {
    String returnDateS = null;

    try
    {
      if (dateFieldS.indexOf("/")>-1)
      try
      {
        returnDateS = MiscFunctions.parseDate(dateFieldS, (short)8, "/");
      }
      catch (Exception dateEx1)
      {
        System.out.println("Exception dateEx1 is: " +dateEx1);
        System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'esWBCentEmployeeImporter'");
        System.out.println("Record number: " +myRecNumI+ " in import file has incorrect date format: " +dateFieldS);
        System.out.println("for date field named: " +dateNameS);
      }
    }
    catch (Exception dateEx2){;}
    return returnDateS;
  } //end of 'convertMyDate' method


 /**
  * Splits a date string by position: characters 0-1 are the year (passed through
  * Fix2000.centuryReturn), 2-3 are the month, and everything from 4 on is the day. A
  * seven-character input therefore gives a three-character day.
  */
 void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB)
  {
     // Clearing first means a failure part-way leaves all three parts empty rather than holding
     // values from an earlier record.
     myYear="";myMonth="";myDay="";

    try
    {
      myYear = myDateS.substring(0,2);
      // The flag only chooses the second argument to centuryReturn: 2 for birth dates, 3
      // otherwise.
      if (birthDateB) myYear = Fix2000.centuryReturn(myYear, 2);
      else
        myYear = Fix2000.centuryReturn(myYear, 3);

      myMonth = myDateS.substring(2, 4);
      myDay = myDateS.substring(4, myDateS.length());


    }
    catch (Exception getDateInfoEx)
    {
      System.out.println("Exception getDateInfoEx is: " +getDateInfoEx+
        " in 'getYrMthDay' of 'esWBCentEmployeeImporter'");
      System.out.println("Unable to extract the year, month, day out of date");
      System.out.println("field: " +dateNameS+ " for record number: " +myRecNumI);
      System.out.println("No date will be stored");
      myYear = "";
      myMonth = "";
      myDay = "";
    }
  } //end of 'getYrMthDay' method


 /**
  * Steps genStaffIdS by 4 and left-pads with zeros to at least four digits. If atoi gives 12, the
  * new id is "0016"; a result of 12345 stays as is. On failure genStaffIdS keeps its old value.
  */
 void generateStaffId()
  {
    int newIdI = 0;
    String newIdS = "";

    try
    {
      newIdI = Functions.atoi(genStaffIdS);
      newIdI = newIdI + 4;
      newIdS = newIdS + newIdI;
      boolean lessThan4B = true;

      do
      {
        if (newIdS.length()<4) newIdS = "0" + newIdS;
        else lessThan4B = false;
      } while (lessThan4B);

      genStaffIdS = newIdS;
    }
    catch (Exception idAllEx)
    {
      System.out.println("Exception idAllEx is: " +idAllEx+ " in 'generateStaffid'");
      System.out.println("Unable to generate a staffid for current record");
      System.out.println("Will be on error list since last id generated will be used");
    }

  } //end of 'generateStaffId' method


 /**
  * Loads the school numbers for the current system year and this district from the sponsor table
  * into sponSchoolsV, counting them in numSponSchsI. Each failure path shows a message, sets the
  * count to zero and returns.
  */
 void getSponsorRecords()
  {
    sponSchoolsV = new Vector(1,1);

    try
    {
      String sponsYr = master.getSysYear();
      if (sponsYr==null) sponsYr = "";
      sponsYr = sponsYr.trim();

      String mySql = "select spschool from sponsor where spyear = ?";
      mySql = mySql + " AND spdistrict = ?";
      ResultSet myRS = null;

      try
      {
        PreparedStatement nst = null;
        try
        {
          nst = con.prepareStatement(mySql);
          nst.setString(1, sponsYr);
          nst.setString(2, myDistnum);
        }
        catch (Exception nstEx)
        {
          myDialog = new showDialog(this.getContentPane(),
            "Unable to access the sponsor file,\n" +
            "no VACANCY positions will be created");
          System.out.println("Unable to create a 'statement' to get sponsor data for vacancy positions");
          numSponSchsI = 0;
          return;
        }

        try
        {
          myRS = nst.executeQuery();
        }
        catch (Exception execEx)
        {
          myDialog = new showDialog(this.getContentPane(),
            "Unable to access the sponsor file,\n" +
            "no VACANCY positions will be created");
          System.out.println("Unable to execute query to get sponsor data for vacancy positions");
          System.out.println("mySql in get getSponsorRecords is:  " +mySql);
          numSponSchsI = 0;
          return;
        }

        try
        {
          // first() positions on the first row before the do-while reads it. With no rows, the
          // getString call that follows throws, and the catch reports that no records were found.
          myRS.first();

          String sponsSchS = "";
          do
          {
            sponsSchS = myRS.getString("spschool");
            if (sponsSchS==null) sponsSchS = "";
            sponsSchS = sponsSchS.trim();
            sponSchoolsV.addElement(sponsSchS);
            numSponSchsI++;
          }
          while (myRS.next());
        }
        catch (Exception procQueryEx)
        {
          myDialog = new showDialog(this.getContentPane(),
            "No records for year: " +sponsYr+ " was found in the sponsor file,\n" +
            "no VACANCY positions will be created");
          System.out.println("Unable to execute query to get sponsor data for vacancy positions");
          System.out.println("mySql in get getSponsorRecords is:  " +mySql);
          numSponSchsI = 0;
          return;
        }

      }
      catch (Exception sqlEx)
      {
        myDialog = new showDialog(this.getContentPane(),
          "Unable to access the sponsor file,\n" +
          "no VACANCY positions will be created");
        System.out.println("Unable to execute query to get sponsor data for vacancy positions");
        System.out.println("mySql in get getSponsorRecords is:  " +mySql);
        numSponSchsI = 0;
        return;
      }
    }
    catch (Exception sponsEx)
    {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to access the sponsor file,\n" +
        "no VACANCY positions will be created");
      System.out.println("In getSponsorRecords: sponsEx is:  " +sponsEx);
      System.out.println("Will NOT build Vacancy positions");
      numSponSchsI = 0;
    }
  }  //end of 'getSponsorRecords' method


} // end of class
