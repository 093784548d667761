/*
 * Imports teacher records from a comma-delimited text file into the empsub table through a small
 * Swing window. Pressing OK reads the whole file into a hidden text area (openFile), LoadTeachers
 * cuts that text into lines, and processTeacherLine splits each line into numbered fields,
 * converts codes and dates, gives the record a generated staff id, filters it by class code
 * through checkForConversion and, unless an existing row shares its staff id or SSN, builds and
 * runs an INSERT. Clashing or unverifiable records collect in errorRowsV; after the last line a
 * generic NO SUB row is inserted and, if errorRowsV is not empty, print_Report starts a thread
 * whose run method formats and prints the error report. Instance fields carry state between steps:
 * myYear, myMonth and myDay pass a date back from getYrMthDay, genStaffIdS holds the last id
 * handed out, and myThread with printerBusy let the report's Cancel button stop the print.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeMap;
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
import pams.misc.CodeReader;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.empsDB;
import pams.misc.showDialog;
import pams.misc.sysDB;

/**
 * The frame is both the import window and the Runnable for the report thread: print_Report wraps
 * this object in a Thread, and run builds and prints the error report apart from the code that
 * loaded the teachers.
 */
public class esCameronEmployeeImporter extends JFrame implements Runnable
{

	/**
	 * Used for the duplicate lookup and for both kinds of INSERT; if the constructor could not
	 * build it, the field stays null and each of those calls throws inside its own catch, so no
	 * rows are written.
	 */
	DataLink dl = null;
	/**
	 * Supplies trimData, which is given each value with its column width before the INSERT text is
	 * built; it is built on the shared PAMSFrame connection.
	 */
	miscJPAMSUtils mutil=null;
    /**
     * Bottom line of the window; openFile's outer catch puts a "not found" message here and
     * LoadTeachers puts a finished message here when it completes.
     */
    JLabel progressLabel = new JLabel();
    /**
     * Trimmed import path from the constructor, "" when null; read by openFile and shown in its
     * error messages.
     */
    String employeeFileNameS = "";
    /**
     * Never added to the window; it only carries the whole file text from openFile, which sets it,
     * to LoadTeachers, which reads it back.
     */
    JTextArea textHolderTA = new JTextArea();
    empsDB empsdb = null;
    /**
     * Holds the most recent message dialog; each error path replaces it with a new showDialog.
     */
    showDialog myDialog;
    // rows for the error report
    // error codes: 1 = duplicate SSN, 2 = duplicate staffid, 3 = unable to validate (system error)
    Vector errorRowsV = new Vector(1,1);
    /**
     * Set true when print_Report builds its dialog and cleared by stop or by the finally block of
     * run; while it is true print_Report does nothing, so only one report is prepared at a time.
     */
    boolean printerBusy = false;
    /**
     * The modeless dialog shown while the report thread works; run and the report's Cancel button
     * both dispose it.
     */
    JDialog PrintingDialog = null;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    /**
     * Cancel button of the printing dialog, wired to the ActionEvent overload of
     * cancelB_actionPerformed; createScreen's own Cancel button is a local variable with the same
     * name.
     */
    JButton cancelB;
    /**
     * Non-null only while a report thread is pending; stop sets it to null, and run, BuildHeader
     * and BuildMessage test for null to abandon the report.
     */
    Thread myThread;
    /**
     * Only used to center the printing dialog: its x is (screenWidth - 300) / 2, so a width of
     * 1024 gives 362.
     */
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Each row in errorRowsV is a Vector of this many strings, in the order incoming SSN, incoming
     * staff id, incoming name, existing SSN, existing staff id, existing name, error code;
     * BuildHeader's titles, BuildMessage's loop and setFieldSizes' widths all assume that order,
     * so a new column means changing all three and the rows built in processTeacherLine.
     */
    int numErrColsI = 7;
    /**
     * School number and name appear only in the report header; the district fills esdistct for the
     * NO SUB row and for teachers whose location field is not six characters long.
     */
    String mySchoolnum;
    String mySchoolname;
    String myDistnum;
    /**
     * Scratch output of getYrMthDay; each date case in processTeacherLine reads these three right
     * after the call, before the next date field overwrites them.
     */
    String myYear;
    String myMonth;
    String myDay;
    /**
     * Last staff id handed out; generateStaffId reads it, adds 4 and stores the result back here,
     * and that value becomes the record's esstaffid.
     */
    String genStaffIdS = "";
    /**
     * Gives access to the main application frame, hidden while this window is open, and to the
     * system year used by getSponsorRecords.
     */
    Master master;
    /**
     * Sponsor school numbers collected by getSponsorRecords for the system year and this district.
     */
    Vector sponSchoolsV;
	/**
	 * Entries of the "emp_class" code table as parsed by codeReaderParser; checkForConversion
	 * expects each as a class code, a space and a description.
	 */
	Vector pepClassesV;
	/**
	 * Entries of the "emp_classcode_conv" code table; convertClassCode expects each as an object
	 * code, a space, the new code and another space.
	 */
	Vector classConvCodesV;
    /**
     * Count of rows added to sponSchoolsV; set to 0 whenever the sponsor lookup fails.
     */
    int numSponSchsI = 0;



    /**
     * Turns each argument into a trimmed string, with null becoming "", builds and shows the
     * window, and hides the main frame so only this screen is in front. Failures to build the
     * DataLink or miscJPAMSUtils are only printed, leaving those fields null; any other failure
     * shows a dialog saying no teachers will be imported.
     */
    public esCameronEmployeeImporter(String fileToOpenS, String mySchNum, String mySchName, String mySchDist)
    {
      try
      {
         // The frame of this Master is the one hidden at the end of the constructor and shown
         // again by cancelB_actionPerformed.
         master = new Master();
         try
         {
            // Built in its own try so a database failure does not stop the window from being
            // shown.
            dl = new DataLink(master);
         }
         catch(Exception setdl)
         {
            setdl.printStackTrace();
         }
         try
         {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
         }
         catch(Exception setmu)
         {
            setmu.printStackTrace();
         }
         // Example: a path of "  teacher.txt " becomes "teacher.txt", and a null path becomes "",
         // which openFile then cannot open.
         if(fileToOpenS == null)
           fileToOpenS = "";
         fileToOpenS = fileToOpenS.trim();
         employeeFileNameS = fileToOpenS;
         if(mySchNum == null)
           mySchNum = "";
         mySchNum = mySchNum.trim();
         mySchoolnum = mySchNum;
         if(mySchName == null)
           mySchName = "";
         mySchName = mySchName.trim();
         mySchoolname = mySchName;
         if(mySchDist == null)
           mySchDist = "";
         mySchDist = mySchDist.trim();
         // The window is built before myDistnum is set; nothing in createScreen reads it, but
         // LoadTeachers and processTeacherLine do, after OK is pressed.
         createScreen();
         myDistnum = mySchDist;
         if(myDistnum == null)
           myDistnum = "";
         myDistnum = myDistnum.trim();
         requestFocus();
         // The main frame stays hidden until cancelB_actionPerformed shows it again.
         master.getMasterFrame().setVisible(false);
      }
      catch (Exception allEx)
      {
        // Any failure not caught by the inner handlers lands here; the window may already be built
        // and visible.
        myDialog = new showDialog(getContentPane(),
                        "Unable to import the teachers\n" +
                        "No teachers will be imported");
        System.out.println("Exception is: " + allEx + ", in 'constructor' of 'esCameronEmployeeImporter'");
      }
   }

   /**
    * Loads the class code list and the class conversion list through a CodeReader, then lays the
    * window out with the description at the top, OK and Cancel in the middle and the progress
    * label at the bottom, and shows it. A failure to read either code list is only printed, so the
    * import can still run with that list left null.
    */
   private void createScreen()
   {
      try
      {
         getContentPane().setLayout(new BorderLayout());
         CodeReader cr = null;
         sysDB sysdb = null;
         // here is where we will put all the itialization stuff
     	   try
     	   {
         	// If sysDB or CodeReader cannot be built, cr stays null, both getCodes calls below
         	// throw and are caught, and the two code vectors keep their null starting value.
         	sysdb = new sysDB(master);
         	try
         	{
         		cr = new CodeReader(getContentPane(),sysdb);
         	}
         	catch (Exception getcodereaderEx)
         	{
         		System.out.println("exception getcodereaderEx is:  " + getcodereaderEx);
         		System.out.println("unable to create a 'CodeReader' in esCameronEmployeeImporter");
         	}
         }
         catch (Exception getsysdbEx)
         {
        	 System.out.println("exception getsysdbEx is:  " + getsysdbEx);
     	   System.out.println("unable to create sysdb in esCameronEmployeeImporter");
         }
         TreeMap pepClassesTM;
         try
         {
           // emp_class, emp_classcode_conv
           pepClassesTM = cr.getCodes("emp_class",true);
           if(pepClassesTM == null || pepClassesTM.isEmpty())
           {
           	pepClassesV = null;
           }
           // codeReaderParser turns the TreeMap into the Vector of strings that checkForConversion
           // scans; an empty vector lets every record through that check.
           pepClassesV = MiscFunctions.codeReaderParser(pepClassesTM);
         }
         catch (Exception getClassesEx)
         {
         	System.out.println("Exception getClassesEx is:  " + getClassesEx);
         }
         TreeMap classConvTM;
         try
         {
            // emp_class, emp_classcode_conv
            classConvTM = cr.getCodes("emp_classcode_conv",true);
            classConvCodesV = new Vector();
            if(classConvTM == null || classConvTM.isEmpty())
            {
            	classConvCodesV = null;
            }
            // Same conversion for the code table that convertClassCode reads.
            classConvCodesV = MiscFunctions.codeReaderParser(classConvTM);
         }
         catch (Exception getclassconvcodesEx)
         {
        	 System.out.println("Exception getclassconvcodesEx is:  " + getclassconvcodesEx);
         }
         // The code lists now live in the two vectors, so the local map and reader references are
         // dropped.
         pepClassesTM = null;
         classConvTM = null;
         cr = null;
         sysdb = null;
         // Five rows are reserved though only three labels are added, so the text fills the top
         // three fifths of the panel.
         GridLayout gridLayout1 = new GridLayout();
         gridLayout1.setRows(5);
         gridLayout1.setColumns(1);
         setTitle("Import Teachers into the Employee file     Prog: esCameronEmployeeImporter      " + getVersion());
         setSize(new Dimension(650, 200)); //width, heigth
         JLabel descLabelL1 = new JLabel();
         descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
         JLabel descLabelL2 = new JLabel();
         descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
         JLabel descLabelL3 = new JLabel();
         descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);
         JPanel descPanel = new JPanel();
         descPanel.setLayout(gridLayout1);
         descLabelL1.setText("You are about to copy the TEACHER file");
         descLabelL2.setText("into the employee file.  Click");
         descLabelL3.setText("OK to continue, or Cancel to exit");
         descPanel.add(descLabelL1, null);
         descPanel.add(descLabelL2, null);
         descPanel.add(descLabelL3, null);
         JPanel buttonPanel = new JPanel();
         buttonPanel.setLayout(new FlowLayout());
         // Declared final so the OK listener below can disable it.
         final JButton okB = new JButton("OK");
         okB.setBorder(new BevelBorder(BevelBorder.RAISED));
         // This local button closes the window; it hides the cancelB field, which belongs to the
         // printing dialog built in print_Report.
         JButton cancelB = new JButton("Cancel");
         cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
         buttonPanel.add(okB);
         buttonPanel.add(cancelB);
         JPanel progressPanel = new JPanel();
         progressPanel.add(progressLabel);
         getContentPane().add(descPanel, BorderLayout.NORTH);
         getContentPane().add(buttonPanel, BorderLayout.CENTER);
         getContentPane().add(progressPanel, BorderLayout.SOUTH);
         // Cancel hides the window and shows the main frame again without reading the file.
         cancelB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               cancelB_actionPerformed();
            }
         });
         okB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // OK is disabled before the import starts, so a second click cannot run the import
               // twice; nothing in this class enables it again, so after a failed load the window
               // has to be closed and reopened to retry.
               okB.setEnabled(false);
               okB_actionPerformed(e);
            }
         });
         descPanel.setVisible(true);
         buttonPanel.setVisible(true);
         try
         {
            // Showing the window has its own handler so a display failure gets a message of its
            // own.
            setVisible(true);
         }
         catch(Exception visibEx)
         {
            myDialog = new showDialog(getContentPane(),
                        "Unable to show the screen\n" +
                        "No teachers will be imported");
            System.out.println("Exception is: " + visibEx + ", in 'createScreen' of 'esCameronEmployeeImporter' - can't set visible");
         }
      }
      catch(Exception allEx)
      {
        myDialog = new showDialog(getContentPane(),
                        "Unable to create the screen\n" +
                        "No teachers will be imported");
        System.out.println("Exception is: " + allEx + ", in 'createScreen' of 'esCameronEmployeeImporter'");
      }
   }


   /*******************************************************************
   * 	name:  cancelB_actionPerformed
   * 	purpose:  called when the user cancels, or when the import is done
   * 	precondition:  cancelB has been pressed
   * 	postcondition:  the current screen is hidden
   ********************************************************************/
   void cancelB_actionPerformed()
   {
   	try
   	{
   		setVisible(false);
   		// Undoes the hiding done at the end of the constructor.
   		master.getMasterFrame().setVisible(true);
   	}
   	catch(Exception visibEx)
   	{
   		myDialog = new showDialog(getContentPane(),
   								"Unable to remove the screen");
   		System.out.println("Exception is: " + visibEx + ", in 'cancelB_actionPerformed' of 'esCameronEmployeeImporter' - can't set visible");
   	}
   }

   /*******************************************************************
   * 	name:  okB_actionPerformed
   * 	purpose:  called when the user "OK's" the selection
   *		opens the import file and loads the teachers
   * 	precondition:  okB has been pressed
   * 	postcondition:  the screen is hidden if all teachers loaded without errors
   ********************************************************************/
   void okB_actionPerformed(ActionEvent e)
   {
      // openFile catches its own errors and returns false, so this handler only sees failures that
      // escape it; on either path nothing is loaded and the window stays open with OK disabled.
      boolean fileOpenedOkB = false;
   	try
   	{
        fileOpenedOkB = openFile();
      }
      catch(Exception openEx)
      {
        myDialog = new showDialog(getContentPane(),
                        "Unable to open the teacher text file\n" +
                        "No teachers will be imported");
        System.out.println("Exception is: " + openEx + ", in 'okB_actionPerformed' of 'esCameronEmployeeImporter' - can't open the teacher.txt file");
        return;
      }
      if(fileOpenedOkB)
      {
   	    // LoadTeachers returns true once it has read every line and inserted the NO SUB row, even
   	    // when some teachers went to the error report.
   	    boolean teachLoadedOkB = LoadTeachers();
        // The window closes only for a clean load; with error rows it stays open beside the report
        // dialog, and after a failed load it stays open so the messages can be read.
        if(teachLoadedOkB && errorRowsV.size() < 1)
          cancelB_actionPerformed();
      }
   }

   /**
    * Reads the whole import file into textHolderTA in one pass and returns true; each failure
    * shows a message and returns false, so LoadTeachers only runs on text that was fully read.
    */
   private boolean openFile()
   {
     try
     {
       File file;
   	   try
   	   {
         // Building a File does not check that it exists; a missing file is found when the
         // FileReader is opened.
         file = new File(employeeFileNameS);
       }
       catch(Exception fileEx)
       {
         myDialog = new showDialog(getContentPane(),
                        "Unable to open the IMPORT file: " + employeeFileNameS + "\n" +
                        "No employees will be imported");
         System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'esCameronEmployeeImporter' - can't open the import file: " + employeeFileNameS);
         return false;
       }
       // length() counts bytes, and the reader decodes them with the platform charset, so fewer
       // chars than bytes may come back; chars_read, not size, marks where the text ends.
       int size = (int)file.length();  // Memory inefficiency: short files only
       int chars_read = 0;
   	   FileReader in;
   	   // A missing or unreadable file raises FileNotFoundException, a kind of IOException, when
   	   // the reader is opened, and the method returns false.
   	   try
   	   {
   	   	 in = new FileReader(file);
       }
       catch(IOException createReaderEx)
       {
         myDialog = new showDialog(getContentPane(),
                        "Unable to read file: " + file + "\n" +
                        "Please check to see if this file exists!!!");
         System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'esCameronEmployeeImporter' - can't read teacher file: " + employeeFileNameS);
         return false;
       }
       char data[];
   	   try
   	   {
     	 data = new char[size];
    	 // Each read appends at offset chars_read and asks only for the room left: for a 100-char
    	 // array, a first read of 60 chars makes the next one read up to 40 chars at offset 60.
    	 while (in.ready())
    	 {
      	    chars_read += in.read(data, chars_read, size - chars_read);
         }
       }
       catch(Exception readEx)
       {
          myDialog = new showDialog(getContentPane(),
                                "Unable to convert the import file: " + employeeFileNameS);
          System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
          return false;
       }
       try
       {
          // The data is already in the array, so a failure to close does not stop the import.
          in.close();
       }
       catch(Exception closeEx)
       {
         System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
         // still will do job since no problem anyway
       }
       // Only the first chars_read chars become the text, so unused slots at the end of the array
       // are not passed on.
       textHolderTA.setText(new String(data, 0, chars_read));
       return true;
     }
     catch(Exception e)
     {
       // Failures not caught by the inner handlers are reported on the progress label instead of
       // in a dialog.
       progressLabel.setText("The file:   " + employeeFileNameS + " was NOT found !!!");
       return false;
     }
   }

   /**
    * Splits the file text into lines on each '\n' or '\r' and passes each to processTeacherLine
    * with a running record number, then inserts one generic NO SUB row and starts the error report
    * if any records were rejected. It returns false for an empty text, a failed NO SUB insert or
    * an unexpected error, and true otherwise.
    */
   boolean LoadTeachers()
   {
     try
     {
        String helpTextS = textHolderTA.getText();
        if(helpTextS == null)
          helpTextS = "";
        int helpTextSizeI = helpTextS.length();
        // An empty file returns false at once, so okB_actionPerformed leaves the window open and
        // no NO SUB row is written.
        if(!helpTextS.equals("") & helpTextSizeI > 0)
        {
          int nextIndex = 0;
          char nextChar;
          int recNumI = 0;
          String wholeLineS = "";
          String wholeFieldS = "";
          // A "\r\n" pair ends two lines, the second empty, which processTeacherLine ignores but
          // which is still counted: for "A\r\nB", A is record 1, the empty line record 2 and B
          // record 3, so record numbers in console messages include those empty lines.
          do
          {
             nextChar = helpTextS.charAt(nextIndex);
             if(nextChar != '\n' & nextChar != '\r' & nextIndex <= helpTextSizeI)
             {
                // add to wholeLineS until the end of the line comes along
                wholeLineS = wholeLineS + nextChar;
             }
             else
             {
                // The boolean from processTeacherLine is dropped, so rejected or failed lines show
                // up only on the error report or the console.
                recNumI++;
                // The line text excludes its end-of-line character; the record number is used only
                // in console messages about bad dates.
                processTeacherLine(wholeLineS,recNumI);
                wholeLineS = "";
             }
             nextIndex++;
          }while(nextIndex < helpTextSizeI);
          // Picks up the last line when the file does not end with a line break.
          if(!wholeLineS.equals(""))
            processTeacherLine(wholeLineS,recNumI + 1);
          try
          {   // creating the fake teacher ( a "NO SUB" )
          	  // The district is cut to the esdistct width before going into the NO SUB row.
          	  myDistnum = mutil.trimData(myDistnum, 6);
          	  // create generic 'NO SUB' empsub record
              String UpdateSQL = "INSERT INTO empsub";
              UpdateSQL = UpdateSQL +
                   " (eslname, esssn, esstaffid, esempcode, esdistct, esethnic, essex) VALUES (";
              // This row is inserted once for each import that reaches this point, with fixed
              // values and without the duplicate lookup that teacher lines get.
              UpdateSQL = UpdateSQL + "'NO SUB', '000000000', '000000000', 'S', '" + myDistnum + "', '5', 'F')";
              try
              {
                dl.executeUpdate(UpdateSQL, true);
              }
              catch (Exception execEx)
              {
                System.out.println("Exception execEx is: " + execEx + " in 'LoadTeachers' of 'esCameronEmployeeImporter'");
                System.out.println("Can not execute the query.  NO SUB insert query was: "  + UpdateSQL);
                // Returning here skips the error report, so rows gathered in errorRowsV are not
                // printed and the window stays open.
                return false;
              }
          }
          catch(Exception nosubEx)
          {
			  System.out.println("Exception nosubEx is: " + nosubEx + " -- unable to create the 'NO SUB' record!!!");
          }
          // The report runs on its own thread, so the finished message below appears while the
          // report is still being prepared.
          if(errorRowsV.size() > 0)
          {
            print_Report();
          }
          progressLabel.setText("Finished converting the employees!!!");
          return true;
        }
        else
        {
          return false;
        }
     }
     catch(Exception allEx)
     {
         myDialog = new showDialog(getContentPane(),
                        "No teachers were loaded");
         System.out.println("Exception is: " + allEx + ", in 'LoadTeachers' of 'esCameronEmployeeImporter'");
         return false;
     }
   }


   /**
    * Parses one comma-delimited line into numbered fields and, once enough fields are read, builds
    * and runs the INSERT for that teacher. Characters gather in singleFieldS until a comma or the
    * end of the line; a double quote starts a field that may hold commas, and single quotes and
    * backslashes are dropped everywhere. Each finished field is converted by a switch on its
    * position. Returns false when the teacher already exists in empsub, when that check fails, or
    * when the insert fails; blank lines and lines too short to reach the insert return true and
    * are skipped without an error row.
    */
   boolean processTeacherLine(String lineOfTextS, int currRecNumI)
   {
       try
       {
           String fullEmpNameS = "";
           String empLastNameS = "";
           String empFirstNameS = "";
           String ssnS = "";
           String dobS = "";
           String raceS = "";
           String sexS = "";
           String addrS = "";
           String cityS = "";
           String stateS = "";
           String zipS = "";
           String zip4S = "";
           String date1stEmplS = "";
           String date1stTermS = "";
           String firstReemplS = "";
           String secondTermS = "";
           String secondReemplS = "";
           String thirdTermS = "";
           String certHolderS = "";
           String permCertTypeS = "";
           String certNumS = "";
           String highestDegS = "";
           String bsbaS = "";
           String msmaS = "";
           String plus30S = "";
           String spedS = "";
           String phdeddS = "";
           String certArea1 = "";
           String certArea2 = "";
           String certArea3 = "";
           String certArea4 = "";
           String certArea5 = "";
           String certArea6 = "";
           String certArea7 = "";
           String certArea8 = "";
           String certArea9 = "";
           String certArea10 = "";
           String positionS = "";
           String yrsExpS = "";
           String majorBaS = "";
           String majorMaS = "";
           String majorPlus30S = "";
           String majorSpS = "";
           String majorEddS = "";
           String yearBaS = "";
           String yearMaS = "";
           String yearPlus30S = "";
           String yearSpS = "";
           String yearEddS = "";
           String militaryS = "";
           String evalDateS = "";
           String empTypeS = "";
           String educLevelS = "";
           String retireCodeS = "";
           String deptEmplNumS = "";
           String schoolNumS = "";
           String tempSSNS = "";
           String tempDateS = "";
           String distSchS = "";  // DDDSSS from file
           String distS = "";     // DDD
           String certnoS = "";   // cert number
           String empclassS = "";  // may contain >3 char objective, will be broken up
           String retEmpCodeS = "";
           String retempS = "";
           String tempCertTypeS = "";
           String tempCertNumS = "";
           String schoolDegObtainedS = "";
           String employeeCodeS = "T";
           String objS = "";
           String functS = "";
           String origEmployeeCodeS  = "";
           String pareaS = "";   // phone area code
           // A blank hours field sets hrsWeekNull and writes SQL null; any other text writes
           // hrsWeekF, which stays 0 when the text is not a number.
           float hrsWeekF = 0;
           // Each Valid flag says whether the matching Date object was built; when it is false the
           // INSERT writes that field's string variable, which is null, so the column gets SQL
           // null.
           boolean dobValid = false;
           boolean date1stEmplValid = false;
           boolean date1stTermValid = false;
           boolean datefirstReemplValid = false;
           boolean datesecondTermValid = false;
           boolean datesecondReemplValid = false;
           boolean datethirdTermValid = false;
           boolean dateevalDateValid = false;
           boolean hrsWeekNull = false;
           Date dobD = null;
           Date date1stEmplD = null;
           Date date1stTermD = null;
           Date date1stReemplD = null;
           Date datesecondTermD = null;
           Date datesecondReemplD = null;
           Date datethirdTermD = null;
           Date dateevalD = null;
           String tempCheckS = "";
           String npa = "";   // phone number
           String npx = "";   // phone number

           String recordS = lineOfTextS;
           if(recordS == null)
           {
              recordS = "";
           }
           String singleFieldS = "";
           int lastPosI = 0;
           int textRecLenI = recordS.length();
           int fieldCounterI = 0;
           boolean isInEmpFileB = false;
           Vector singleRowV = new Vector(1,1);
           char nextChar;
           int nextIndex = 0;
           int hyphenLocI = 0;
           // A blank line skips the loop entirely and returns true.
           if(!recordS.equals(""))
           {
              do
              {
                 // this goes 1 past the length of this line record, that's ok
                 if(nextIndex < textRecLenI)
                 {
                   nextChar = recordS.charAt(nextIndex);
                 }
                 else
                 {
                   // Past the last character a '\r' is supplied, so the final field is closed by
                   // the same code that handles a comma.
                   nextChar = '\r';
                 }
                 // a delimiter ends the current field
                 if(nextChar == ',' || nextChar == '\n' || nextChar == '\r')
                 {
                   // Inside a line only commas and the supplied '\r' reach here, since
                   // LoadTeachers has already split the text on '\n' and '\r'; both close the
                   // current field.
                   if(nextChar == ',' || nextIndex >= textRecLenI)
                   {
                      // this is a field - figure out what to do with it by the field counter
                      switch(fieldCounterI)
                      {
                        // name comes through as last, first
			            case 0: fullEmpNameS = singleFieldS;
                                if(fullEmpNameS == null)
                                  fullEmpNameS = "";
                                fullEmpNameS = fullEmpNameS.trim();
                   				// Splits at the first comma: "Smith, John A" gives last name
                   				// "Smith" and first name "John A", and a name with no comma goes
                   				// wholly into the last name. A comma can only be in the field if
                   				// it was quoted, since an unquoted comma ends the field.
                   				int commaPosI = fullEmpNameS.indexOf(",",0);
                   				if(commaPosI > -1)
                   				{
                      				try
                      				{
                        				empLastNameS = fullEmpNameS.substring(0,commaPosI);
                        				if(empLastNameS == null)
                                			empLastNameS = "";
                        				empLastNameS = empLastNameS.trim();
                        				empFirstNameS = fullEmpNameS.substring(commaPosI + 1, fullEmpNameS.length());
                        				if(empFirstNameS == null)
                                			empFirstNameS = "";
                        				empFirstNameS = empFirstNameS.trim();
                      				}
                      				catch(Exception nameEx)
                      				{
                        				empLastNameS = "";
                        				empFirstNameS = "";
                      				}
                   				}
                   				else
                   				{
                     				empLastNameS = fullEmpNameS;
                     				empFirstNameS = "";
                   				}
                   				break;
                			// Removes every hyphen by cutting the string at each one in turn:
                			// "123-45-6789" yields the pieces "123" and "45" and then the
                			// remainder "6789", giving "123456789".
                			case 1: ssnS = singleFieldS;
                                // clean up all hyphens in this string
                                if(ssnS.indexOf("-",0) > -1)
                                {
                                  String ssnFirstPartS = "";
                                  String ssnRestS = ssnS;
                                  String newSsnS = "";
                                  int newHyphenLocI = ssnS.indexOf("-",0);
                                  boolean hyphenExistsB = true;
                                  do
                                  {
                                    // A hyphen at position 0 contributes an empty piece and is
                                    // dropped by skipping the first character.
                                    if(newHyphenLocI > 0)
                                    {
                                        ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                        ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                    }
                                    else
                                    {
                                      ssnFirstPartS = "";
                                      ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                    }
                                    newHyphenLocI = ssnRestS.indexOf("-", 0);
                                    if(newHyphenLocI < 0)
                                      hyphenExistsB = false;
                                    newSsnS = newSsnS + ssnFirstPartS;
                                  }while(hyphenExistsB);
                                  // When each hyphen came first, as in "-123", no piece was
                                  // collected and the result is just the remainder "123".
                                  if(!newSsnS.equals(""))
                                    ssnS = newSsnS + ssnRestS;
                                  else
                                    ssnS = ssnFirstPartS + ssnRestS;
                                }
                                if(ssnS == null)
                                  ssnS = "";
                                ssnS = ssnS.trim();
                                break;
                            // convertMyDate returns null for any value without a slash, and the
                            // switch then marks the birth date invalid so esdob gets SQL null.
                            case 2: tempDateS = convertMyDate(singleFieldS, currRecNumI, "Birth Date");
                                if(tempDateS == null)
                                {
                                  dobS = null;
                                  dobValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      // Only the birth date passes true, so its two-digit year
                                      // goes through Fix2000.centuryReturn with 2 instead of 3.
                                      getYrMthDay(tempDateS, currRecNumI, "Birth Date", true);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      // Date.valueOf needs yyyy-[m]m-[d]d; when getYrMthDay failed
                                      // the text is "--", valueOf throws and the date is marked
                                      // invalid.
                                      dobD = Date.valueOf(tempDateS);
                                      dobValid = true;
                                    }
                                    catch (Exception dateEx1)
                                    {
                                      dobS = null;
                                      dobValid = false;
                                    }
                                 }
                                 else
                                 {
                                   dobS = null;
                                   dobValid = false;
                                 }
                                 break;
                            // Letter codes I, A, B, H and W become "1" to "5" for esethnic; any
                            // other non-blank value is kept and later cut to 2 characters.
                            case 3: raceS = singleFieldS;
                                if(raceS == null)
                                  raceS = "";
                                raceS = raceS.trim();
                                if(!raceS.equals(""))
                                {
                                   if(raceS.equals("I"))
                                   {
                                     raceS = "1";
                                   }
                                   else if(raceS.equals("A"))
                                   {
                                     raceS = "2";
                                   }
                                   else if(raceS.equals("B"))
                                   {
                                     raceS = "3";
                                   }
                                   else if(raceS.equals("H"))
                                   {
                                     raceS = "4";
                                   }
                                   else if(raceS.equals("W"))
                                   {
                                     raceS = "5";
                                   }
                                }
                                break;
                            // Sex, address, city and state are taken as read, untrimmed, and only
                            // cut to their column widths before the insert.
                            case 4: sexS = singleFieldS;
                                break;
                            case 5: addrS = singleFieldS;
                                break;
                            case 6: cityS = singleFieldS;
                                break;
                            case 7: stateS = singleFieldS;
                                break;
                            // zipS starts as the whole field so a value shorter than five
                            // characters is kept; otherwise the first five characters form the zip
                            // and characters 6 to 9 the plus-four, skipping index 5. "12345-6789"
                            // gives "12345" and "6789"; "12345" gives "12345" and a blank
                            // plus-four because the second substring throws.
                            case 8: zipS = singleFieldS;
                                zip4S = "";
                                try
                                {
                                  zipS = singleFieldS.substring(0, 5);
                                  zip4S = singleFieldS.substring(6,10);
                                }
                                catch (Exception zipEx)
                                {
                                  // don't worry about bad zip - not critical
                                }
                                break;
                            // Converted like the birth date but with centuryReturn given 3; the
                            // result feeds esempstartdate1.
                            case 9: tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Employeed Date");
                                if(tempDateS == null)
                                {
                                  date1stEmplS = null;
                                  date1stEmplValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "First Employeed Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      date1stEmplD = Date.valueOf(tempDateS);
                                      date1stEmplValid = true;
                                    }
                                    catch (Exception dateEx2)
                                    {
                                      date1stEmplS = null;
                                      date1stEmplValid = false;
                                    }
                                }
                                else
                                {
                                   date1stEmplS = null;
                                   date1stEmplValid = false;
                                }
                                break;
                            case 10:
                                // Feeds esempenddate1.
                                tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Terminated Date");
                                if(tempDateS == null)
                                {
                                  date1stTermS = null;
                                  date1stTermValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "First Terminated Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      date1stTermD = Date.valueOf(tempDateS);
                                      date1stTermValid = true;
                                    }
                                    catch (Exception dateEx2)
                                    {
                                      date1stTermS = null;
                                      date1stTermValid = false;
                                    }
                                }
                                else
                                {
                                   date1stTermS = null;
                                   date1stTermValid = false;
                                }
                                break;
                            // Feeds esempstartdate2.
                            case 11: tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Re-employment Date");
                                if(tempDateS == null)
                                {
                                  firstReemplS = null;
                                  datefirstReemplValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "First Re-employment Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      date1stReemplD = Date.valueOf(tempDateS);
                                      datefirstReemplValid = true;
                                    }
                                    catch (Exception dateEx3)
                                    {
                                      firstReemplS = null;
                                      datefirstReemplValid = false;
                                    }
                                }
                                else
                                {
                                   firstReemplS = null;
                                   datefirstReemplValid = false;
                                }
                                break;
                            // Feeds esempenddate2.
                            case 12: tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Termination Date");
                                if(tempDateS == null)
                                {
                                  secondTermS = null;
                                  datesecondTermValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "Second Termination Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      datesecondTermD = Date.valueOf(tempDateS);
                                      datesecondTermValid = true;
                                    }
                                    catch (Exception dateEx4)
                                    {
                                      secondTermS = null;
                                      datesecondTermValid = false;
                                    }
                                }
                                else
                                {
                                   secondTermS = null;
                                   datesecondTermValid = false;
                                }
                                break;
                            // Feeds esempstartdate3.
                            case 13: tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Re-employment Date");
                                if(tempDateS == null)
                                {
                                  secondReemplS = null;
                                  datesecondReemplValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "Second Re-employment Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      datesecondReemplD = Date.valueOf(tempDateS);
                                      datesecondReemplValid = true;
                                    }
                                    catch (Exception dateEx5)
                                    {
                                      secondReemplS = null;
                                      datesecondReemplValid = false;
                                    }
                                }
                                else
                                {
                                   secondReemplS = null;
                                   datesecondReemplValid = false;
                                }
                                break;
                            // Feeds esempenddate3.
                            case 14: tempDateS = convertMyDate(singleFieldS, currRecNumI, "Third Termination Date");
                                if(tempDateS == null)
                                {
                                  thirdTermS = null;
                                  datethirdTermValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "Third Termination Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      datethirdTermD = Date.valueOf(tempDateS);
                                      datethirdTermValid = true;
                                    }
                                    catch (Exception dateEx6)
                                    {
                                      thirdTermS = null;
                                      datethirdTermValid = false;
                                    }
                                }
                                else
                                {
                                   thirdTermS = null;
                                   datethirdTermValid = false;
                                }
                                break;
                            // The permanent certificate field splits at its first hyphen into type
                            // and number, which go to escredtype and escertno; "AB-12345" gives
                            // "AB" and "12345", while "AB12345" with no hyphen leaves both blank.
                            case 15: certHolderS = singleFieldS;
                                hyphenLocI = certHolderS.indexOf("-", 0);
                                try
                                {
                                	if(hyphenLocI > -1)
                                	{
										permCertTypeS = certHolderS.substring(0, hyphenLocI);
										certNumS = certHolderS.substring(hyphenLocI + 1, certHolderS.length());
                                	}
                                	else
                                	{
                                		permCertTypeS = "";
                                		certNumS = "";
                                	}
                                }
                                catch(Exception holdEx)
                                {
                                	permCertTypeS = "";
                                	certNumS = "";
                                }
                                break;
                            case 16: certHolderS = singleFieldS;
                                hyphenLocI = certHolderS.indexOf("-", 0);
                                try
                                {
                                	if(hyphenLocI > -1)
                                	{
                                		tempCertTypeS = certHolderS.substring(0, hyphenLocI);
										tempCertNumS = certHolderS.substring(hyphenLocI + 1, certHolderS.length());
                                	}
                                	else
                                	{
                                		tempCertTypeS = "";
                                		tempCertNumS = "";
                                	}
                                }
                                catch(Exception holdEx2)
                                {
                                	tempCertTypeS = "";
                                	tempCertNumS = "";
                                }
                                break;
                            case 17: highestDegS = singleFieldS;
                                break;
                            // Fields 18 to 22 become esdegree1 to esdegree5, 23 to 32 become
                            // escertcourse1 to escertcourse10, and 33 becomes esjobtitle, each cut
                            // to its width before the insert.
                            case 18: bsbaS = singleFieldS;
                                break;
                            case 19: msmaS = singleFieldS;
                                break;
                            case 20: plus30S = singleFieldS;
                                break;
                            case 21: spedS = singleFieldS;
                                break;
                            case 22: phdeddS = singleFieldS;
                                break;
                            case 23: certArea1 = singleFieldS;
                                break;
                            case 24: certArea2 = singleFieldS;
                                break;
                            case 25: certArea3 = singleFieldS;
                                break;
                            case 26: certArea4 = singleFieldS;
                                break;
                            case 27: certArea5 = singleFieldS;
                                break;
                            case 28: certArea6 = singleFieldS;
                                break;
                            case 29: certArea7 = singleFieldS;
                                break;
                            case 30: certArea8 = singleFieldS;
                                break;
                            case 31: certArea9 = singleFieldS;
                                break;
                            case 32: certArea10 = singleFieldS;
                                break;
                            case 33: positionS = singleFieldS;
                                break;
                            // A blank years-of-experience field is stored as "0" in estotaledexp;
                            // other text is kept as read.
                            case 34: yrsExpS = singleFieldS;
                                if(yrsExpS == null)
                                  yrsExpS = "";
                                yrsExpS = yrsExpS.trim();
                                if(yrsExpS.equals(""))
                                  yrsExpS = "0";
                                break;
                            case 35: schoolDegObtainedS = singleFieldS;
                                break;
                            // Fields 36 to 40 feed esdegreemajor1 to esdegreemajor5 in the same
                            // order as the degree fields.
                            case 36: majorBaS = singleFieldS;
                                break;
                            case 37: majorMaS = singleFieldS;
                                break;
                            case 38: majorPlus30S = singleFieldS;
                                break;
                            case 39: majorSpS = singleFieldS;
                                break;
                            case 40: majorEddS = singleFieldS;
                                break;
                            // Fields 41 to 45 hold degree years; a non-blank value goes through
                            // Fix2000.centuryReturn with 3, becomes blank if that throws, and is
                            // later cut to 4 characters for esdegreeyear1 to esdegreeyear5.
                            case 41: yearBaS = singleFieldS;
                                if(!yearBaS.equals(""))   // if not blank, add the century
                                {
                                  try
                                  {
                                    yearBaS = Fix2000.centuryReturn(yearBaS, 3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                    // if error, don't set value
                                    yearBaS = "";
                                  }
                                }
                                break;
                            case 42: yearMaS = singleFieldS;
                                if(!yearMaS.equals(""))   // if not blank, add the century
                                {
                                  try
                                  {
                                    yearMaS = Fix2000.centuryReturn(yearMaS, 3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                    // if error, don't set value
                                    yearMaS = "";
                                  }
                                }
                                break;
                            case 43: yearPlus30S = singleFieldS;
                                if(!yearPlus30S.equals(""))   // if not blank, add the century
                                {
                                  try
                                  {
                                    yearPlus30S = Fix2000.centuryReturn(yearPlus30S, 3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                    // if error, don't set value
                                    yearPlus30S = "";
                                  }
                                }
                                break;
                            case 44: yearSpS = singleFieldS;
                                if(!yearSpS.equals(""))   // if not blank, add the century
                                {
                                  try
                                  {
                                    yearSpS = Fix2000.centuryReturn(yearSpS, 3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                    // if error, don't set value
                                    yearSpS = "";
                                  }
                                }
                                break;
                            case 45: yearEddS = singleFieldS;
                                if(!yearEddS.equals(""))   // if not blank, add the century
                                {
                                  try
                                  {
                                    yearEddS = Fix2000.centuryReturn(yearEddS, 3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                    // if error, don't set value
                                    yearEddS = "";
                                  }
                                }
                                break;
                            // Goes to esmilstat, cut to 2 characters.
                            case 46: militaryS = singleFieldS;
                                break;
                            // The evaluation date goes to esevaldate, converted the same way as
                            // the employment dates.
                            case 47: tempDateS = convertMyDate(singleFieldS, currRecNumI, "Evalution Date");
                                if(tempDateS == null)
                                {
                                  evalDateS = null;
                                  dateevalDateValid = false;
                                  break;
                                }
                                if(!tempDateS.equals(""))
                                {
                                    // handle date value of non - blanks
                                    try
                                    {
                                      getYrMthDay(tempDateS, currRecNumI, "Evalution Date", false);
                                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                      dateevalD = Date.valueOf(tempDateS);
                                      dateevalDateValid = true;
                                    }
                                    catch (Exception dateEx7)
                                    {
                                      evalDateS = null;
                                      dateevalDateValid = false;
                                    }
                                }
                                else
                                {
                                   evalDateS = null;
                                   dateevalDateValid = false;
                                }
                                break;
                            case 48: try // new phone number scheme
                                     {
    							      if(singleFieldS == null)
    							      {
    								     singleFieldS = "";
    							      }
    							      // Trimmed so that surrounding spaces do not change the
    							      // length tests below.
    							      singleFieldS = singleFieldS.trim();
    							      // Only the first hyphen splits the value. An 11-character
    							      // "123-4567890" gives area code "123" and number "4567890";
    							      // an 8-character "123-4567" gives "123" and "4567" with no
    							      // area code; other lengths split like the 8-character case.
    							      // Without a hyphen the whole value is the number.
    							      int phoneHyphenLocI = singleFieldS.indexOf("-", 0);
    							      pareaS = "";
    							      npa = "";
    							      npx = "";
    							      if(phoneHyphenLocI > -1)
    							      {
    								     if(singleFieldS.length() == 11)
    								     {
    								       // have a 10 digit phone number
    								       // area code first
    								       pareaS = singleFieldS.substring(0, phoneHyphenLocI);
    								       npa = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
    								       // keep the phone number in the 'npa' variable
    								     }
    								     else if(singleFieldS.length() == 8)
    								     {
    								    	 // have 7-digit phone number
    									     npa = singleFieldS.substring(0, phoneHyphenLocI);
    									     npx = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
    								     }
    								     else
    								     {
    							        	 // some other phone number format
    								         npa = singleFieldS.substring(0, phoneHyphenLocI);
    								         npx = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
    								     }
    							      }
    							      else
    							      {
    							    	 // this is some phone number with no areacode
    								     npa = singleFieldS;
    							      }
                                     }
                                     catch(Exception phoneEx) // unable to parse the phone number
                                     {
    								   npa = "";
    								   npx = "";
    								   pareaS = "";
    							     }
                                     break;
                            // Field 49 goes to esempstatus; esempcode itself gets employeeCodeS
                            // instead.
                            case 49: empTypeS = singleFieldS;  // empcode
                                     break;
                            case 50: // hrs per week
                    			     int len = 0;
                        			 hrsWeekF = 0;
                          			 // the last two digits are the decimal places
                        			 try
                        			 {
                          			   // A blank value stays blank and len is 0, so no decimal
                          			   // point is inserted.
                          			   if(singleFieldS != null)
                          				 singleFieldS = singleFieldS.trim();
                          			   len = singleFieldS.length();
                          			   if(len > 2)
                          			   {
                            			 // The last two digits are taken as hundredths: "3750"
                            			 // becomes "37.50" and then 37.5, while "40" has only two
                            			 // characters and is read as 40.
                            			 singleFieldS = singleFieldS.substring(0,len-2) + "." + singleFieldS.substring(len-2);
                          			   }
                          			   // A blank value writes SQL null to eswkhrs; text that is
                          			   // not a number falls into the inner catch and writes 0.
                          			   if(singleFieldS.trim().equals("") || singleFieldS == null)
                          		 	   {
                    	         		hrsWeekNull = true;
                          			   }
                            		   else
                            		   {
                              			 Float tempFloat;
                              			 try
                              			 {
                        					   hrsWeekNull = false;
                                			   // "37.50" parses to 37.5; text such as "3x50"
                                			   // throws, so hrsWeekF stays 0 with hrsWeekNull false
                                			   // and 0 is written.
                                			   tempFloat = new Float(singleFieldS);
                                			   hrsWeekF = tempFloat.floatValue();
                                		 }
                                		 catch(Exception floatEx)
                                		 {
                            				hrsWeekNull = false;
                        					tempFloat = new Float("0");
                        					hrsWeekF = 0;
                                		 }
                              		   }
                            		 }
                            		 catch (Exception hrsWeekEx)
                            		 {
                        				System.out.println("Exception hrsWeekEx is: " + hrsWeekEx);
                        				hrsWeekNull = false;
                        				Float tempFloat = new Float("0");
                        				hrsWeekF = 0;
                            		 }
                            		 break;
                            case 51: // dli_edlvl
                            		try
                            		{
                              		  educLevelS = singleFieldS;
                              		  if(educLevelS == null)
                            			educLevelS = "";
                              		  educLevelS = educLevelS.trim();

                            		  // Letter codes map to two-digit levels for esedlevel; "3C"
                            		  // gives "07" while "AD" gives "06".
                            		  if(educLevelS.equals("LHS"))
                              		  {
                                		educLevelS = "01";
                              		  }
                              		  else if(educLevelS.equals("HS"))
                              		  {
                                 		educLevelS = "02";
                              		  }
                              		  else if(educLevelS.equals("TC"))
                              		  {
                                		educLevelS = "03";
                              		  }
                              		  else if(educLevelS.equals("1C"))
                              		  {
                                		educLevelS = "04";
                              		  }
                              		  else if(educLevelS.equals("2C"))
                              		  {
                                		educLevelS = "05";
                              		  }
                              		  else if(educLevelS.equals("3C"))
                              		  {
                                		educLevelS = "07";
                              		  }
                              		  else if(educLevelS.equals("AD"))
                              		  {
                                		educLevelS = "06";
                              		  }
                              		  else if(educLevelS.equals("B"))
                              		  {
                                		educLevelS = "08";
                              		  }
                              		  else if(educLevelS.equals("M"))
                              		  {
                                 		educLevelS = "09";
                              		  }
                              		  else if(educLevelS.equals("M+30"))
                              		  {
                                 		educLevelS = "10";
                              		  }
									  else if(educLevelS.equals("SPEC"))
									  {
                                		educLevelS = "11";
									  }
                           			  else if(educLevelS.equals("EDD") || educLevelS.equals("PHD"))
                              		  {
                                 		educLevelS = "12";
                              		  }
                              		  else
                              		  {
                            			// Any other value shorter than two characters is
                            			// left-padded with zeros, so "7" becomes "07" and a blank
                            			// field becomes "00".
                            			if(educLevelS.length() < 2)  // assume number between 1 & 9
                                		{
                                	 	  do
                                	 	  {
                                    		educLevelS = "0" + educLevelS;
                                 		  }while(educLevelS.length() < 2);
                                		}
                              		 }
                            		}
                            		catch(Exception educEx)  // unable to parse dli_edlvl record
                            		{
                              		  educLevelS = "";
                            		}
                            		break;
                            case 52: retireCodeS = singleFieldS;
                                break;
                            case 53: // dept employee number, defaults to the ssn
                                deptEmplNumS = singleFieldS;
                                if(deptEmplNumS == null)
                                  deptEmplNumS = "";
                                deptEmplNumS = deptEmplNumS.trim();
                                // Whatever this field holds is replaced by the generated staff id
                                // before the insert.
                                if(deptEmplNumS.equals(""))
                                  deptEmplNumS = ssnS;
                                break;
                            case 54: // dli_locctr
                            	    try
                            	    {
                            	  	  distSchS = singleFieldS;
                            		  int distSchLenI = distSchS.length();
                            		  // A six-character location such as "123456" splits into
                            		  // district "123" and school "456"; any other length uses the
                            		  // window's district and a blank school.
                            		  if(distSchLenI == 6)
                            		  {
                                		distS = distSchS.substring(0,3);
                                		schoolNumS = distSchS.substring(3, distSchLenI);
                            		  }
                            		  else
                            		  {
                              			distS = myDistnum;
                              			schoolNumS = "";
                            		  }
                            		}
                            		catch(Exception schEx)
                            		{
                              		  distSchS = myDistnum;
                              		  schoolNumS = "";
                            		}
                            		break;
                            case 55: // dli_class object
                            	     // Kept whole here and split into object and function when the
                            	     // record is built.
                            	     empclassS = singleFieldS;
                                     if(empclassS == null)
                                       empclassS = "";
                                     empclassS = empclassS.trim();
                                     break;
                            case 56: // dli_function - not used
                                     break;
                            // Only lines that go on past field 56 reach this, which happens after
                            // checkForConversion has rejected the record; each extra field prints
                            // the message once.
                            default: // this should never happen
                                 System.out.println("The import file has an incorrect number of fields");
                                 break;
                      }

                      // reset field string for next field parsed out
                      singleFieldS = "";

                      // incr. the field counter to check next field
                      fieldCounterI = fieldCounterI + 1;
                      // The counter is bumped after each field, so this block first runs once 56
                      // fields (0 to 55) have been handled, or once 55 fields end the line. It
                      // builds and inserts the record from whatever those fields left behind.
                      if(fieldCounterI > 55 || (fieldCounterI > 54 && nextIndex >= textRecLenI))
                      {
                            // build the employee record for insert
                            if(distS.equals(""))
                            {
                               // set dist here
                              distS = myDistnum;
                            }
                            // generate the new staffid
                            generateStaffId();

                            // replace deptemplnum with the newly generated staffid
                            deptEmplNumS = "";
                            // A staff id is used up each time this block runs, even for records
                            // later found to be duplicates or rejected by class; a rejected line
                            // that continues takes a fresh id at each further field.
                            deptEmplNumS = deptEmplNumS + genStaffIdS;

                            // parse the empclass code: first 3 chars are the object, the rest is the function
                            objS = "";
                            functS = "";
                            try
                            {
                               // "ABC1234" gives object "ABC" and function "1234"; a code shorter
                               // than three characters makes substring throw, leaving both blank,
                               // and checkForConversion then lets the record through.
                               objS = empclassS.substring(0,3);
                               if(objS == null)
                                 objS = "";
                               objS = objS.trim();
                               functS = empclassS.substring(3, empclassS.length());
                               if(functS == null)
                                 functS = "";
                               functS = functS.trim();
                            }
                            catch(Exception breakClassEx)
                            {
                               // nothing, only lose objS or functS
                            }

                    			// This gate runs once field 55 (the class code) has been read, or
                    			// at the end of a line that has no class code, leaving empclassS
                    			// empty. With an empty object and function, checkForConversion
                    			// returns true. If the gate says false, parsing goes on, and the
                    			// gate is checked again after each later field.
                    			if(checkForConversion(objS,functS) )
                    			{
                   				  // Looks for any empsub row whose staff id equals the new id or
                   				  // whose SSN equals the incoming SSN; the SSN is bound as a
                   				  // parameter, while the staff id, built here from an int, is
                   				  // placed in the text.
                   				  ResultSet existRS = null;
                   				  // check for the staffid or ssn in table already
                   				  String existSQL = "select esstaffid, esssn, eslname, esfname ";
                   				  existSQL = existSQL + "from empsub where esstaffid = '" + deptEmplNumS + "' or esssn = ? ";
                   				  String existLnameS = "last unknown";
                   				  String existFnameS = "first unknown";
                   				  String existSsnS = "ssn unknown";
                   				  String existStaffidS = "id unknown";
                   				  String errStrS = "";
			      	  	          try
			      	  	          {
			      	  	        	java.sql.PreparedStatement existPS = dl.prepareStatement(existSQL,true);
			      	  	        	existPS.setString(1, ssnS);
			      	  	        	existRS = existPS.executeQuery();
			      	  	        	// One error row is added for each matching row, and any match
			      	  	        	// returns false so nothing is inserted for this teacher.
			      	  	        	if(existRS.first())
			      	  	        	{
			      	  	        	   do
			      	  	        	   {
			      	  	        	      try
			      	  	        	      {
                                            existLnameS = existRS.getString("eslname");
                                            if(existLnameS == null)
                                              existLnameS = "";
                                            existLnameS = existLnameS.trim();
                                            existFnameS = existRS.getString("esfname");
                                            if(existFnameS == null)
                                              existFnameS = "";
                                            existFnameS = existFnameS.trim();
                                            existSsnS = existRS.getString("esssn");
                                            if(existSsnS == null)
                                              existSsnS = "";
                                            existSsnS = existSsnS.trim();
                                            existStaffidS = existRS.getString("esstaffid");
                                            if(existStaffidS == null)
                                              existStaffidS = "";
                                            existStaffidS = existStaffidS.trim();
                                          }
                                          catch(Exception nameEx)
                                          {
                                             // nothing to do
                                          }
                                          // Each matching row gets its own error row, so a teacher
                                          // that clashes with two existing rows appears twice on
                                          // the report.
                                          singleRowV = new Vector(1,1);
                                          singleRowV.addElement(ssnS);
                                          singleRowV.addElement(deptEmplNumS);
			      	  	        	      String fullNameS = "";
			      	  	        	      fullNameS = empLastNameS + " " + empFirstNameS;
                                          if(fullNameS == null)
                                            fullNameS = "";
                                          fullNameS = fullNameS.trim();
                                          // Names are cut to 25 characters to fit the 27-wide name
                                          // columns of the report.
                                          if(fullNameS.length() > 25)
                                            fullNameS = fullNameS.substring(0,25);
			      	  	        	      // have a current deptemplnum
			      	  	        	      singleRowV.addElement(fullNameS);
			      	  	        	      singleRowV.addElement(existSsnS);
			      	  	        	      singleRowV.addElement(existStaffidS);
                                          fullNameS = existLnameS + " " + existFnameS;
                                          if(fullNameS == null)
                                            fullNameS = "";
                                          fullNameS = fullNameS.trim();
                                          if(fullNameS.length() > 25)
                                            fullNameS = fullNameS.substring(0,25);
			      	  	        	      singleRowV.addElement(fullNameS);
			      	  	        	      // The code shows which values clash: "1" for SSN, "2"
			      	  	        	      // for staff id, and "1,2" when one existing row matches
			      	  	        	      // on both.
			      	  	        	      if(existSsnS.equals(ssnS))
			      	  	        	      {
			      	  	        	    	  errStrS = "1";
			      	  	        	      }
			      	  	        	      if(existStaffidS.equals(deptEmplNumS))
			      	  	        	      {
			      	  	        	    	if(errStrS.trim().equals(""))
			      	  	        	    	{
			      	  	        	    	  errStrS = errStrS + "2";
			      	  	        	    	}
			      	  	        	    	else
			      	  	        	    	{
			      	  	        	    	  errStrS = errStrS + ",2";
			      	  	        	    	}
			      	  	        	      }
			      	  	        	      singleRowV.addElement(errStrS);
			      	  	        	      errorRowsV.addElement(singleRowV);
			      	  	        	   } while(existRS.next());
			      	  	        	   return false;
			      	  	        	}
			      	  	          } // end of if dup. check SQL ran OK
			      	  	          catch (Exception compEx)
			      	  	          {
		     	    	             System.out.println("Exception compEx is: " + compEx);
		     	    	             System.out.println("Unable to validate that current records SSN does NOT already exist - not going to write to file");
          	  	        	         // If the duplicate check itself fails, the record is skipped
          	  	        	         // and reported with code 3. This row holds the 7 values
          	  	        	         // that BuildMessage reads per row.
          	  	        	         singleRowV = new Vector(1,1);
	  	        	  	             singleRowV.addElement(ssnS);
	  	        	  	             singleRowV.addElement(deptEmplNumS);
	  	                	         String fullNameS = "";
                                     fullNameS = empLastNameS + " " + empFirstNameS;
                                     if(fullNameS == null)
                                       fullNameS = "";
                                     fullNameS = fullNameS.trim();
                                     if(fullNameS.length() > 25)
                                       fullNameS = fullNameS.substring(0,25);
	  	                	         singleRowV.addElement(fullNameS);
                                     // The lookup failed, so these still hold their placeholders,
                                     // and the existing name prints as "last unknown first unknow"
                                     // after the 25-character cut.
                                     singleRowV.addElement(existSsnS);
                                     singleRowV.addElement(existStaffidS);
                                     fullNameS = existLnameS + " " + existFnameS;
                                     if(fullNameS == null)
                                       fullNameS = "";
                                     fullNameS = fullNameS.trim();
                                     if(fullNameS.length() > 25)
                                       fullNameS = fullNameS.substring(0,25);
	  	                	         singleRowV.addElement(fullNameS);
	  	                	         singleRowV.addElement("3");
	  	                	         errorRowsV.addElement(singleRowV);
                               	     return false;
          	   	                }
                               // trim ALL the data to the column sizes
                               ssnS = mutil.trimData(ssnS, 9);
                               // The generated id is cut to 9 characters, the same width as the
                               // SSN.
                               deptEmplNumS = mutil.trimData(deptEmplNumS, 9);
                               raceS = mutil.trimData(raceS, 2);   //2
                               sexS = mutil.trimData(sexS, 1);      //1
                               addrS = mutil.trimData(addrS, 35);  // 35
                               cityS = mutil.trimData(cityS, 30);   // 30
                               stateS = mutil.trimData(stateS, 2);   // 2
                               zipS = mutil.trimData(zipS, 5);       // 5
                               zip4S = mutil.trimData(zip4S, 4);  // 4
                               bsbaS = mutil.trimData(bsbaS, 20); // 20
                               msmaS = mutil.trimData(msmaS, 20); // 20
                               plus30S = mutil.trimData(plus30S, 20); // 20
                               spedS = mutil.trimData(spedS, 20); // 20
                               phdeddS = mutil.trimData(phdeddS, 20); // 20
                               certArea1 = mutil.trimData(certArea1, 20); // 20
                               certArea2 = mutil.trimData(certArea2, 20); // 20
                               certArea3 = mutil.trimData(certArea3, 20); // 20
                               certArea4 = mutil.trimData(certArea4, 20); // 20
                               certArea5 = mutil.trimData(certArea5, 20); // 20
                               certArea6 = mutil.trimData(certArea6, 20); // 20
                               certArea7 = mutil.trimData(certArea7, 20); // 20
                               certArea8 = mutil.trimData(certArea8, 20); // 20
                               certArea9 = mutil.trimData(certArea9, 20); // 20
                               certArea10 = mutil.trimData(certArea10, 20); // 20
                               positionS = mutil.trimData(positionS, 30); // 30
                               majorBaS = mutil.trimData(majorBaS, 20);
                               majorMaS = mutil.trimData(majorMaS, 20);
                               majorPlus30S = mutil.trimData(majorPlus30S, 20);
                               majorSpS = mutil.trimData(majorSpS, 20);
                               majorEddS = mutil.trimData(majorEddS, 20);
                               yearBaS = mutil.trimData(yearBaS, 4);
                               yearMaS = mutil.trimData(yearMaS, 4);
                               yearPlus30S = mutil.trimData(yearPlus30S, 4);
                               yearSpS = mutil.trimData(yearSpS, 4);
                               yearEddS = mutil.trimData(yearEddS, 4);
                               pareaS = mutil.trimData(pareaS, 3);
                                  // make the phone number after area code into valid length, if it isn't
                                  String phonenoS = npa+npx;
                                  // The area code was cut to 3 characters above; here the rest of
                                  // the number is joined from npa and npx, so "123" and "4567"
                                  // give "1234567" before the cut to 8.
                                  phonenoS =mutil.trimData(phonenoS,8);
                               empLastNameS = mutil.trimData(empLastNameS, 25); //25
                               empFirstNameS = mutil.trimData(empFirstNameS, 25);  //25
                               empTypeS = mutil.trimData(empTypeS, 2);                //2
                               educLevelS = mutil.trimData(educLevelS, 2);   //2
                               retireCodeS = mutil.trimData(retireCodeS, 2);     //2
                               schoolNumS = mutil.trimData(schoolNumS, 9);  //9
                               // Cut to 6 characters for esdistct, whether it came from the file
                               // or from the window's district.
                               distS = mutil.trimData(distS, 6);     //6
                               permCertTypeS = mutil.trimData(permCertTypeS, 2);    //2
                               certNumS = mutil.trimData(certNumS, 12);  //12
                               retEmpCodeS = mutil.trimData(retEmpCodeS, 1); //1
                               retempS = mutil.trimData(retempS, 2);   //2
                               functS = mutil.trimData(functS, 6);
                               objS = mutil.trimData(objS, 10);
                               // employeeCodeS keeps its starting value "T" in this method, so
                               // each imported teacher gets esempcode "T".
                               employeeCodeS = mutil.trimData(employeeCodeS, 1); //1
                               militaryS = mutil.trimData(militaryS, 2);

                            // The column list and the values below must stay in the same order;
                            // both hold 62 entries, ending with the seven dates from esdob to
                            // esevaldate.
                            String UpdateSQL = "INSERT INTO empsub";
                            UpdateSQL = UpdateSQL +
                               " (esssn, esstaffid, esethnic, essex, esmaddress1, esmcity, esmstate," ;
                            UpdateSQL = UpdateSQL  +
                               " esmzip, esmzip4, esdegree1, esdegree2, esdegree3, esdegree4," ;
                            UpdateSQL = UpdateSQL  +
                               " esdegree5, escertcourse1, escertcourse2, escertcourse3, escertcourse4," ;
                            UpdateSQL = UpdateSQL  +
                               " escertcourse5, escertcourse6, escertcourse7, escertcourse8," ;
                            UpdateSQL = UpdateSQL  +
                               " escertcourse9, escertcourse10, " ;
                            UpdateSQL = UpdateSQL  +
                               " esjobtitle, estotaledexp, esdegreemajor1, esdegreemajor2," ;
                            UpdateSQL = UpdateSQL  +
                               " esdegreemajor3, esdegreemajor4, esdegreemajor5," ;
                            UpdateSQL = UpdateSQL  +
                               " esdegreeyear1, esdegreeyear2, esdegreeyear3, esdegreeyear4, esdegreeyear5," ;
                            UpdateSQL = UpdateSQL  +
                               " esmareacode, esmphone, eslname, esfname," ;
                            UpdateSQL = UpdateSQL  +
                               " esempstatus, esedlevel, esleavereason1," ;
                            UpdateSQL = UpdateSQL  +
                               " esschool, esdistct, escredtype, escertno, " ;
                            UpdateSQL = UpdateSQL  +
                               " eswkhrs, esretempcode, esretirereturn, " ;
                            UpdateSQL = UpdateSQL  +
                               " esempclass, eschar0, esempcode, esmilstat, esdob, " ;
                            UpdateSQL = UpdateSQL  +
                               " esempstartdate1, esempenddate1, esempstartdate2, " ;
                            UpdateSQL = UpdateSQL  +
                               " esempenddate2,esempstartdate3, esempenddate3, " ;
                            UpdateSQL = UpdateSQL  +
                               " esevaldate";
                            UpdateSQL = UpdateSQL  +
                               " ) VALUES (";
                            // Each text value is wrapped in single quotes; the field parser has
                            // already removed single quotes and backslashes from them.
                            UpdateSQL = UpdateSQL  +
                               "'" + ssnS + "','" + deptEmplNumS + "','" + raceS + "','" + sexS + "','" + addrS;
                            UpdateSQL = UpdateSQL  +
                               "','" + cityS + "','" + stateS + "','" + zipS + "','" + zip4S;
                            UpdateSQL = UpdateSQL  +
                               "','" + bsbaS + "','" + msmaS + "','" + plus30S + "','" + spedS;
                            UpdateSQL = UpdateSQL  +
                               "','" + phdeddS + "','" + certArea1 + "','" + certArea2;
                            UpdateSQL = UpdateSQL  +
                               "','" + certArea3 + "','" + certArea4;
                            UpdateSQL = UpdateSQL  +
                               "','" + certArea5 + "','" + certArea6;
                            UpdateSQL = UpdateSQL  +
                               "','" + certArea7 + "','" + certArea8;
                            UpdateSQL = UpdateSQL  +
                               "','" + certArea9 + "','" + certArea10;
                            UpdateSQL = UpdateSQL  +
                               "','" + positionS + "','" + yrsExpS + "','" + majorBaS;
                            UpdateSQL = UpdateSQL  +
                               "','" + majorMaS + "','" + majorPlus30S + "','" + majorSpS;
                            UpdateSQL = UpdateSQL  +
                               "','" + majorEddS + "','" + yearBaS + "','" + yearMaS;
                            UpdateSQL = UpdateSQL  +
                               "','" + yearPlus30S + "','" + yearSpS + "','" + yearEddS;
                            UpdateSQL = UpdateSQL  +
                               "','" + pareaS + "','" + phonenoS + "','" + empLastNameS + "','" + empFirstNameS;
                            // Field 49 fills esempstatus, the converted education level fills
                            // esedlevel and the retirement code from field 52 fills
                            // esleavereason1.
                            UpdateSQL = UpdateSQL  +
                               "','" + empTypeS + "','" + educLevelS + "','" + retireCodeS;
                            // School and district from the location field fill esschool and
                            // esdistct, and the permanent certificate type fills escredtype.
                            UpdateSQL = UpdateSQL  +
                               "','" + schoolNumS + "','" + distS + "','" + permCertTypeS;
                            UpdateSQL = UpdateSQL  +
                               "','" + certNumS + "',";
                            // Hours go in unquoted, so 37.5 is written as 37.5 and a blank field
                            // as null.
                            if(!hrsWeekNull)
                            {
                    		      UpdateSQL = UpdateSQL  +
                                     hrsWeekF;
                       		}
                        	else
                        	{
                          		UpdateSQL = UpdateSQL  +
                                    "null";
                        	}
                            UpdateSQL = UpdateSQL  +
                               ", '" + retEmpCodeS;
                            // The function part of the class code goes to esempclass and the
                            // three-character object to eschar0.
                            UpdateSQL = UpdateSQL  +
                               "','" + retempS + "','" + functS + "','" + objS;
                            UpdateSQL = UpdateSQL  +
                               "','" + employeeCodeS + "','" + militaryS + "'";
                            // An invalid date appends its string variable, which is null, so Java
                            // writes the word null and the column gets SQL null; a valid one
                            // appends the Date's text in quotes, such as '1990-03-15'.
                            if(!dobValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + dobS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + dobD + "'";
                            }
                            if(!date1stEmplValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + date1stEmplS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + date1stEmplD + "'";
                            }
                            if(!date1stTermValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + date1stTermS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + date1stTermD + "'";
                            }
                            if(!datefirstReemplValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + firstReemplS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + date1stReemplD + "'";
                            }
                            if(!datesecondTermValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + secondTermS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + datesecondTermD + "'";
                            }
                            if(!datesecondReemplValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + secondReemplS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + datesecondReemplD + "'";
                            }
                            if(!datethirdTermValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + thirdTermS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + datethirdTermD + "'";
                            }
                            if(!dateevalDateValid)
                            {
                              UpdateSQL = UpdateSQL  +
                               "," + evalDateS;
                            }
                            else
                            {
                              UpdateSQL = UpdateSQL  +
                               ",'" + dateevalD + "'";
                            }
                            UpdateSQL = UpdateSQL  + ")";

                         try
                         {
                             dl.executeUpdate(UpdateSQL, true);
                             nextIndex = textRecLenI;  // processed this record so quit immediately - lose other data
                         }
                         catch (Exception execEx)
                         {
                           System.out.println("Exception is: " + execEx + " in 'processTeacherLine' of 'esCameronEmployeeImporter'");
                           System.out.println("Unable to process the query to update the file. Current record will not be loaded");
                           System.out.println("Update query was: "  + UpdateSQL);
                           // A failed insert only prints the query; the teacher is not added to
                           // errorRowsV, so it does not appear on the report.
                           return false;
                         }
                       }  // end of check for objective and function
                    }     //if(fieldCounterI > 54)
                  }
                }
                else
                {
                   if(nextChar == '"')
                   {
                      // quoted field - read up to the closing quote, commas included
                      do
                      {
                         // For "Smith, John",42 the opening quote is skipped, "Smith, John" is
                         // gathered including its comma, and the loop stops on the closing quote,
                         // which is not kept; the index step at the bottom then moves on to the
                         // comma.
                         nextIndex++;
                         try
                         {
                            nextChar = recordS.charAt(nextIndex);
                         }
                         catch(Exception getnextcharex)
                         {
                            System.out.println("exception getnextcharex is:  " + getnextcharex);
                            System.out.println("tried to get char at index:  " + nextIndex);
                            // no closing quote - end the field at the end of the line
                            nextIndex--;
                            // Backing up one place means the index step at the bottom lands
                            // exactly on the line end, where the supplied '\r' closes the field.
                            break;
                         }
                         if(nextChar != '"')
                         {
                            tempCheckS = "";
                            tempCheckS = tempCheckS + nextChar;
                            if(!tempCheckS.equals("'") && !tempCheckS.equals("\\"))
                              singleFieldS = singleFieldS + nextChar;
                         }
                      } while(nextChar != '"');
                   }
                   else
                   {
                      // drop single quotes and backslashes so they don't break the SQL
                      tempCheckS = "";
                      tempCheckS = tempCheckS + nextChar;
                      if(!tempCheckS.equals("'") && !tempCheckS.equals("\\"))
                        singleFieldS = singleFieldS + nextChar;
                   }
                }
                // The loop runs one step past the last character so the supplied '\r' is seen
                // once; after a successful insert the index was set to the line length, so this
                // step ends the loop.
                nextIndex++;
              } while(nextIndex <= textRecLenI);
           }
           // Reached for inserted lines, blank lines, lines with fewer than 55 fields, which are
           // dropped without an error row, and lines rejected by checkForConversion.
           return true;
       }
       catch (Exception procEx)
       {
          System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esCameronEmployeeImporter'");
          return false;
       }
    }

    // if class, check to see if it requires any conversion
    // need to cycle through a vector of codes until
    // we find the match
    boolean checkForConversion(String objS, String functS)
    {
      // Returns true when a record should be imported. It scans the class list for the first entry
      // whose code splits into the same object and function; a description beginning with '*'
      // imports the record and any other skips it. An empty list, a blank object or function, or
      // no matching entry all import.
      try
      {
       	// If the list was never loaded, pepClassesV is null, size() throws and the catch at the
       	// end decides.
       	if(pepClassesV.size() < 1)
       	{
       		return true;
       	}
       	if(objS.equals("")  || functS.equals(""))
       	{
       		return true;
       	}
       	int nxtNdexI = 0;
       	int spaceLocI = -1;
       	String wholeClassS = "";
       	String objFunctS = "";
       	String descS = "";
       	String myObjS = "";
       	String myFunctS = "";
       	do
       	{
       		// get the whole string for current class type and check to see if it's == to incoming objS|functS
       		wholeClassS = (String) pepClassesV.elementAt(nxtNdexI);
       		if(wholeClassS == null)
       		{
       			wholeClassS = "";
       		}
		    wholeClassS = wholeClassS.trim();
		    spaceLocI = wholeClassS.indexOf(" ",0);
		    if(spaceLocI > -1)
		    {
		    	objFunctS = wholeClassS.substring(0,spaceLocI);
		    	if(objFunctS == null)
		    	{
		    		objFunctS = "";
		    	}
		    	objFunctS = objFunctS.trim();
		    	// A code shorter than seven characters cannot match, since myObjS and myFunctS are
		    	// blanked and objS and functS are known not to be blank at this point.
		    	if(objFunctS.length() >= 7)
		    	{
		        	try
		        	{
		        		myObjS = objFunctS.substring(0,3);
		        	}
		        	catch(Exception obEx)
		        	{
		        		myObjS = "";
		        	}
		        	try
		        	{
		           		myFunctS = objFunctS.substring(3,objFunctS.length());
		        	}
		        	catch(Exception fnEx)
		        	{
			          	myFunctS = "";
			       	}
				}
				else
				{
			      	myObjS = "";
			      	myFunctS = "";
			    }
			    // Example: entry "ABC1234 *Teacher" with object "ABC" and function "1234" returns
			    // true; entry "ABC1234 Aide" returns false.
			    if(myObjS.equals(objS) && myFunctS.equals(functS))  // MATCH FOUND
			    {
			        // The description is the text after the first space; the entry was trimmed, so
			        // it cannot be empty here.
			        descS = wholeClassS.substring(spaceLocI + 1, wholeClassS.length());
			        if(descS == null)
			        {
									descS = "";
			        }
			        descS = descS.trim();
			        // a description starting with '*' marks a class to import
			        if(descS.substring(0,1).equals("*"))
			        {
					    return true;
					}
					else
					{
						// any other status, do nothing - just return
						return false;
					}
			    }
			    else
			    {
			   		// nothing - keep checking
			   	}
		   	}
		   	else
		   	{
		   		// nothing - keep checking
		   	}
		    nxtNdexI = nxtNdexI + 1;
       	}while(nxtNdexI < pepClassesV.size());
       	// no conversion necessary
		return true;
      }
      catch (Exception checkConvEx)
      {
      	System.out.println("prog: esCameronEmployeeImporter -> in 'checkForConversion', exception checkConvEx is:  " + checkConvEx);
        System.out.println("unable to get description for objS:  " + objS + ", functS:  " + functS);
        System.out.println("returning true is both objS & functS are blank - new employee");
        // When pepClassesV is null each call ends here, so only records with both parts blank are
        // imported.
        if(objS.equals("")  && functS.equals(""))
        {
        	return true;
        }
        else
        {
        	return false;
        }
      }
    }

    // look up the esempcode conversion for the given object code
    String convertClassCode(String objS)
    {
      // Returns the word between the first and second spaces of the first entry whose first word
      // equals objS and that has a second space: for "ABC T Teacher" and "ABC" it returns "T". It
      // returns "" for a blank objS, an empty list, no match or any exception.
      try
      {
       	if(objS.equals(""))
       	{
       		return "";
       	}
       	if(classConvCodesV.size() < 1)
       	{
       		return "";
       	}

       	int nxtNdexI = 0;
       	int spaceLocI = -1;
       	int spaceLocI2 = -1;
       	String myObjS = "";
       	String wholeClassConvS = "";
       	String tmpConvS = "";
       	String newConvS = "";
       	do
       	{
       		// get the whole string for current conversion and check to see if it's == to incoming objS
       		wholeClassConvS = (String) classConvCodesV.elementAt(nxtNdexI);
       		if(wholeClassConvS == null)
       		{
       			wholeClassConvS = "";
       		}
		    wholeClassConvS = wholeClassConvS.trim();
		    spaceLocI = wholeClassConvS.indexOf(" ",0);
		    if(spaceLocI > -1)
		    {
		    	myObjS = wholeClassConvS.substring(0,spaceLocI);
		    	if(myObjS == null)
		    	{
		    		myObjS = "";
		    	}
		    	myObjS = myObjS.trim();
			    if(myObjS.equals(objS))
			    {
			    	// return the new conversion code since we have a match
			    	// the new code sits between the first and second spaces
			    	spaceLocI2 = wholeClassConvS.indexOf(" ",spaceLocI + 1);
			    	// An entry with only one space gives no code, and the scan goes on to later
			    	// entries.
			    	if(spaceLocI2 > -1)
			    	{

				    	newConvS = wholeClassConvS.substring(spaceLocI + 1,spaceLocI2);
				    	if(newConvS == null)
				    	{
				    		newConvS = "";
				    	}
				    	newConvS = newConvS.trim();
				    	return newConvS;
                    }
			    }
			    else
			    {
			   		// nothing - keep checking
			   	}
		   	}
		    else
		    {
		   		// nothing - keep checking
		   	}
		    nxtNdexI = nxtNdexI + 1;
       	}while(nxtNdexI < classConvCodesV.size());
       	// no conversion found
		return "";
      }
      catch (Exception convEx)
      {
      	System.out.println("prog: esCameronEmployeeImporter -> in 'convertClassCode', exception convEx is:  " + convEx);
        System.out.println("unable to convert to esempcode for objS:  " + objS + " - returning blank to use import file's esempcode");
        return "";
      }
    }

  /***********************************************************************************************
  * Name:         print_Report()
  * Params:       none
  * Returns:      n/a
  * Description:  called to print the errors listed in the Vector - something is in the vector!!!
  **********************************************************************************************/
    void print_Report()
    {
      // Shows a modeless "preparing" dialog with a Cancel button and starts the report thread;
      // while a report is already in progress printerBusy makes the call do nothing.
      int numErrRecsI = errorRowsV.size();
      if(numErrRecsI > 0)
      {
        try
        {
		    if(!printerBusy)
		    {
		      printerBusy = true;
		      // false makes the dialog modeless, so LoadTeachers returns and the window stays
		      // usable while run works.
		      PrintingDialog = new JDialog(this, "Message", false);
		      PrinterPanel = new JPanel(new BorderLayout());
		      PrintingLabel = new JLabel("Preparing to print error report, please wait...");
		      JPanel cancelPanel = new JPanel(new GridLayout());
		      JLabel space1L = new JLabel();
		      JLabel space2L = new JLabel();
		      cancelB = new JButton("Cancel");
		      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
		      cancelB.addActionListener(new java.awt.event.ActionListener()
		      {
		        public void actionPerformed(ActionEvent e)
		        {
		          // Calls the overload taking an ActionEvent, which stops the report thread and
		          // closes this dialog, not the import window.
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
		      // The 300 by 75 dialog is centered from screenWidth and screenHeight; for a 1024 by
		      // 768 screen it lands at 362, 346.
		      PrintingDialog.setBounds((screenWidth - 300) / 2 , (screenHeight - 75) / 2, 300, 75);
		      PrintingDialog.setVisible(true);
		      start();
		    }
        }
        catch(Exception errorsEx)
        {
         myDialog = new showDialog(getContentPane(),
                        "Unable to print the errors report");
         System.out.println("errorsEx is: " + errorsEx + " - " + "in 'print_Report'");
         System.out.println("No error report will be printed");
        }
      }
      else
      {
        // Only reached when called with no rows; LoadTeachers checks the size before calling.
        myDialog = new showDialog(getContentPane(),
                        "No errors were found during the conversion");
      }
    }

  /**
   * Starts at most one report thread: while myThread is set, further calls do nothing.
   */
  public void start()
  {
    if(myThread == null)
    {
      myThread = new Thread(this);
      myThread.start();
    }
  }

  /**
   * Clearing myThread is the cancel signal that run, BuildHeader and BuildMessage poll;
   * printerBusy is reset at once so a later report can start.
   */
  public void stop()
  {
    if(myThread != null)
    {
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   * Builds the header and the full message text, closes the progress dialog, then hands both to
   * EmpFormPrinter unless the report was cancelled meanwhile. The finally block clears myThread
   * and printerBusy whether printing worked or not; the early return for a cancelled report skips
   * it, but stop has already cleared both.
   */
  public void run()
  {
    String header = BuildHeader();
    String message = BuildMessage(header);
    PrintingDialog.dispose();
    if(myThread == null) return;

    try
    {
      // The message already begins with the header, since BuildMessage appends the rows to the
      // header it was given; the header is also passed on separately.
      EmpFormPrinter print_EmpErrors = new EmpFormPrinter(message, "l", header);
    }
    catch(Exception excp)
    {
      myDialog = new showDialog(getContentPane(),
                        "Unable to print the error report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
      return;
    }
    finally
    {
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   * Builds the report heading: a line with the date, time and school, a centered title, and a row
   * of column names, each followed by " |".
   */
  public String BuildHeader()
  {
    String header = null;
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    // "hh" is the 12-hour clock and the pattern has no AM/PM marker.
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    // The time is stamped three seconds ahead of now.
    realDate.add(Calendar.SECOND, +3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = "Date: " + currdate + " " + currtime;
    String blank = "" ;
    // mySchoolname is reassigned, not copied, so each call appends another "  Site # ..." to the
    // stored name.
    mySchoolname = mySchoolname.trim();
    mySchoolname = mySchoolname + "  Site # " + mySchoolnum ;
    // Pads so the school name sits toward the middle of an 80-column line: repdate is always 24
    // characters, so a 26-character school text gets (80 - 24 - 26) / 2 = 15 spaces, and a text
    // too long for the line gets none.
    for(int add = 0; add < (80 - repdate.length() - mySchoolname.length()) / 2 ; add++)
    {
      blank = blank + " ";
    }
    longname = repdate + blank + mySchoolname ;
    header = longname + " " + "\n\n";
    String rptHeader = "Employee Conversion Error Report";
    blank = "";
    // The 32-character title is centered in 105 columns: (105 - 32) / 2 gives 36 leading spaces.
    for(int add = 0; add < (105 - rptHeader.length()) / 2 ; add++)
    {
      blank = blank + " ";
    }
    header = header + blank + rptHeader + "\n\n";
    int row = 0, col = 0;
    // setup the header with column names
    for(col = 0; col < numErrColsI; col++ )
    {
      // just hardcode in this stuff
      switch(col)
      {
          case 0: colName = "Dup. SSN ";
                break;
          case 1: colName = "Dup. Id ";
                break;
          case 2: colName = "Duplicate Name           ";
                break;
          case 3: colName = "Exist SSN";
                break;
          case 4: colName = "Exist Id";
                break;
          case 5: colName = "Exist Name              ";
                break;
          case 6: colName = "ERROR";
                break;
          default: colName = "DEFAULT";
      }
      header = header + colName + " |";

      // A cancelled report stops adding column names; run then returns before printing.
      if(myThread == null) break;
    }
    header = header + "\n\n";
    return header;
  }

  /**
   * Appends one line per error row to the header it is given, each of the seven values trimmed and
   * padded by setFieldSizes, then the error legend. Returns "" and shows a dialog if anything
   * fails, such as a row with fewer than seven values.
   */
  public String BuildMessage(String result)
  {
    try
    {
      String fieldValS = "";
      for(int nextRow = 0; nextRow < errorRowsV.size(); nextRow++)
      {
        for(int ii=0; ii<numErrColsI; ii++)
        {
          fieldValS = (String) ((Vector) errorRowsV.elementAt(nextRow)).elementAt(ii);
          if(fieldValS == null)
            fieldValS = "";
          fieldValS = fieldValS.trim();
          fieldValS = setFieldSizes(ii,fieldValS);
          result = result + fieldValS;
          // The inner break leaves a row half built; the outer check then stops before its
          // newline, and run discards the text.
          if(myThread == null) break;
        }
        if(myThread == null) break;
        result = result + "\n";
      }
      // set the error legend at the end of the print
      result = result.trim();
      result = result + "\n\n\n\n\n";
      String desc1S = "ERROR LEGEND:\n\n";
      String desc3S = "1 - Duplicate social security number.\n";
      String desc4S = "2 - Duplicate staffid (created from ssn).\n";
      String desc5S = "3 - Unable to validate social security number & staffid - system error.\n\n";
      String desc6S = "Records listed on this report will not be imported into JPAMS.\n\n";
      String desc7S = "Records listed under 'Exist' are existing records in the employee master file.";
      result = result + desc1S + desc3S + desc4S + desc5S + desc6S + desc7S;

      PrintingLabel.setText("Preparing to print error report, please wait...");
      PrinterPanel.repaint();
      return result;

    }
    catch(Exception printEx)
    {
         myDialog = new showDialog(getContentPane(),
                        "Unable to process errors\n" +
                        "No error will be printed for TEACHERS");
         System.out.println("printEx is: " + printEx);
         return "";
    }

  }

  /**
   * Pads a report value with spaces to the width of its column; a value already at or over the
   * width is returned unchanged, so a long value pushes the rest of its line to the right. A
   * nine-digit SSN in column 0 gets one space to reach 10 characters.
   */
  String setFieldSizes(int colNumberI, String printValS)
  {
     try
     {
        // column numbers are 0 -> (total number of columns - 1)
        if(colNumberI < 0 || colNumberI > numErrColsI-1)
        {
            // An out-of-range column shows a dialog and returns the value unpadded.
            myDialog = new showDialog(
                        getContentPane(),
                        "Unable to properly set field size for column: " + colNumberI);
            return printValS;
        }
        int fieldSize;
        switch(colNumberI)
        {
          case 0: fieldSize = 10;
                break;
          case 1: fieldSize = 10;
                break;
          case 2: fieldSize = 27;
                break;
          case 3: fieldSize = 11;
                break;
          case 4: fieldSize = 10;
                break;
          case 5: fieldSize = 27;
                break;
          case 6: fieldSize = 4;
          default: fieldSize = 10;
        }
        // if the field is bigger than the allotted field size, don't pad this with blanks - it'll work itself out
        int currFieldSize = printValS.length();
        if(currFieldSize < fieldSize)
        {
          do
          {
            printValS = printValS + " ";
          }while(printValS.length() < fieldSize);
        }
     }
     catch(Exception eee)
     {
          System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
          System.out.println("Unable to set field size for column number: " + colNumberI);
     }
     return printValS;
  }
  /**
   * Stops the report thread and closes its dialog; the import window stays open.
   */
  void cancelB_actionPerformed(ActionEvent e)
  {
    // stop clears myThread first, so a run still building text sees null at its next check and
    // returns without printing.
    stop();
    PrintingDialog.dispose();
  }
    // common date processing for all methods that grap the date off of a field
    String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS)
    {
       // Only values containing a slash are converted, through MiscFunctions.parseDate with 8 and
       // "/"; a value with no slash, or one parseDate rejects, returns null, which the callers
       // treat as no date and store as SQL null.
       String returnDateS = null;
       try
       {
          if(dateFieldS.indexOf("/")> -1)
          {
            try
            {
              returnDateS = MiscFunctions.parseDate(dateFieldS, 8, "/");
              return returnDateS;
            }
            catch (Exception dateEx1)
            {
              System.out.println("Exception dateEx1 is: " + dateEx1);
              System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'esCameronEmployeeImporter'");
              System.out.println("Record number: " + myRecNumI + " in import file has incorrect date format: " + dateFieldS);
              System.out.println("for date field named: " + dateNameS);
            }
          }
       }
       catch(Exception dateEx2)
       {
          // nothing - not critical
       }
       return returnDateS;
    }

   // split a converted date string into the year, month and day members
   void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB)
   {
      // Blanks are set first so that a failed extraction leaves "" in all three, making the
      // caller's Date.valueOf("--") fail and the date count as invalid.
      myYear = "";
      myMonth = "";
      myDay = "";
      try
      {
         // The converted text is read by position: day from characters 0 to 1, two-digit year from
         // 3 to 4, month from 6 to the end; for "AB/CD/EF" that is day "AB", year "CD", month
         // "EF".
         myYear = myDateS.substring(3,5);
         // The birth date passes 2 to centuryReturn and each other date passes 3.
         if(birthDateB)
         {
            myYear = Fix2000.centuryReturn(myYear, 2);
         }
         else
         {
            myYear = Fix2000.centuryReturn(myYear, 3);
         }
         myMonth = myDateS.substring(6,myDateS.length());
         myDay = myDateS.substring(0,2);
      }
      catch(Exception getDateInfoEx)
      {
          System.out.println("Exception getDateInfoEx is: " + getDateInfoEx + " in 'getYrMthDay' of 'esCameronEmployeeImporter'");
          System.out.println("Unable to extract the year, month, day out of date");
          System.out.println("field: " + dateNameS + " for record number: " + myRecNumI);
          System.out.println("No date will be stored");
          myYear = "";
          myMonth = "";
          myDay = "";
      }
   }


  // next staffid is the last one generated plus 4, zero padded to 4 digits
  void generateStaffId()
  {
      // Adds 4 to the last id and left-pads with zeros to four digits: "0008" becomes 12 and then
      // "0012", while values of 10000 or more keep all their digits. On failure genStaffIdS keeps
      // its old value, so this record reuses the previous record's id.
      int newIdI = 0;
      String newIdS = "";
      try
      {
        // The counter lives in this window only, so a new importer starts again from the field's
        // initial value; ids it repeats are caught by the staff id part of the duplicate check.
        newIdI = Functions.atoi(genStaffIdS);
        newIdI = newIdI + 4;
        newIdS = newIdS + newIdI;
        boolean lessThan4B = true;
        do
        {
          if(newIdS.length() < 4)
          {
             newIdS = "0" + newIdS;
          }
          else
          {
            lessThan4B = false;
          }
        } while(lessThan4B);
        genStaffIdS = newIdS;
      }
      catch (Exception idAllEx)
      {
         System.out.println("Exception idAllEx is: " + idAllEx + " in 'generateStaffid'");
         System.out.println("Unable to generate a staffid for current record");
         System.out.println("Will be on error list since last id generated will be used");
      }
  }

  /*************************************************************************
   * name:         getSponsorRecords
   * params:       none
   * returns:      n/a
   * description:  gets all the sponsor records for the current year
   *               in the district, saved in this member variable
   *************************************************************************/
  void getSponsorRecords()
  {
       // Reads the spschool of each sponsor row for the system year and the window's district into
       // sponSchoolsV, counting them in numSponSchsI. Each failure shows a dialog and sets the
       // count to 0.
       sponSchoolsV = new Vector(1,1);
       try
       {
         String sponsYr = master.getSysYear();
         if(sponsYr == null)
           sponsYr = "";
         sponsYr = sponsYr.trim();
         String mySql = "select spschool from sponsor where spyear = '" + sponsYr + "'";
         // The district is the window's myDistnum, trimmed by the constructor.
         mySql = mySql + " AND spdistrict = '" + myDistnum + "'";
         ResultSet myRS = null;
         try
         {
           try
           {
             myRS = dl.executeQuery(mySql,false);
           }
           catch (Exception execEx)
           {
              myDialog = new showDialog(getContentPane(),
                        "Unable to access the sponsor file,\n" +
                        "no VACANCY positions will be created");
              System.out.println("Unable to execute query to get sponsor data for vacancy positions");
              System.out.println("mySql in get getSponsorRecords is:  " + mySql);
              numSponSchsI = 0;
              return;
           }
           try
           {
              // On an empty result first() returns false and getString has no current row, so it
              // throws and the "No records" dialog below is shown.
              myRS.first();
              String sponsSchS = "";
              do
              {
                sponsSchS = myRS.getString("spschool");
                if(sponsSchS == null)
                  sponsSchS = "";
                sponsSchS = sponsSchS.trim();
                sponSchoolsV.addElement(sponsSchS);  // may add duplicates - don't care
                numSponSchsI = numSponSchsI + 1;
              }while(myRS.next());
           }
           catch(Exception procQueryEx)
           {
               myDialog = new showDialog(getContentPane(),
                          "No records for year: " + sponsYr + " was found in the sponsor file,\n" +
                          "no VACANCY positions will be created");
               System.out.println("Unable to execute query to get sponsor data for vacancy positions");
               System.out.println("mySql in get getSponsorRecords is:  " + mySql);
               numSponSchsI = 0;
               return;
           }
         }
         catch(Exception sqlEx)
         {
            myDialog = new showDialog(getContentPane(),
                        "Unable to access the sponsor file,\n" +
                        "no VACANCY positions will be created");
            System.out.println("Unable to execute query to get sponsor data for vacancy positions");
            System.out.println("mySql in get getSponsorRecords is:  " + mySql);
            numSponSchsI = 0;
            return;
         }
       }
       catch(Exception sponsEx)
       {
            myDialog = new showDialog(getContentPane(),
                        "Unable to access the sponsor file,\n" +
                        "no VACANCY positions will be created");
            System.out.println("In getSponsorRecords: sponsEx is:  " + sponsEx);
            System.out.println("Will NOT build Vacancy positions");
            numSponSchsI = 0;
       }
  }


  /**
   * Appended to the window title by createScreen.
   */
  String getVersion()
  {
    return("v07.28.08.1 QRS");
  }

}
