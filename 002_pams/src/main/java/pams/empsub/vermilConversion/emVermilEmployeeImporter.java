/*
 * Imports employee records from a text file of '%'-separated fields into the empsub table and
 * prints a report of records whose existing-SSN check failed. The constructor takes a connection
 * from the given Master and builds a confirmation window. OK then runs three steps: openFile reads
 * the whole file into a text area, LoadTeachers splits it into lines, and processTeacherLine
 * parses each line into 57 fields and decides, through checkForConversion and convertClassCode,
 * whether and how to insert it. Failed rows collect in errorRowsV; when any exist, print_Report
 * starts a thread whose run builds the report text and hands it to EmpFormPrinter. Parsing shares
 * state through fields: getYrMthDay leaves its result in myYear, myMonth and myDay, and the code
 * vectors loaded in createScreen must exist before any line is processed.
 */
package pams.empsub.vermilConversion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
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
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.CodeReader;
import pams.misc.EmpFormPrinter;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.misc.sysDB;
import pams.sped.DBConnection;

public class emVermilEmployeeImporter extends JFrame implements Runnable
{
  
  /**
   * Status text at the bottom of the confirmation window. LoadTeachers sets it to "Teachers
   * loaded", and the catch-all in openFile sets it to a file-not-found message.
   */
  JLabel progressLabel = new JLabel();
  /**
   * Trimmed path given to the constructor, with null turned into an empty string; openFile reads
   * exactly this path.
   */
  String employeeFileNameS = new String("");
  /**
   * Serves as a text buffer: openFile stores the whole decoded file here and LoadTeachers reads it
   * back as one string.
   */
  JTextArea textHolderTA = new JTextArea();
  
  empsDB empsdb = null;
  DBConnection myConnection;
  /**
   * The connection taken from Master. processTeacherLine uses it for every record's existence
   * query and insert. It is closed by the Cancel handler (also reached after an error-free import)
   * and by the window-closing listener.
   */
  Connection con = null;
  
  showDialog myDialog;
  
  // import progress window
  JFrame importProcessDialog = null;
	JPanel importProcessPanel, importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * Guard for showProgress so that only one progress window is built. It is set there and
	 * cleared only by that window's own close handler.
	 */
	boolean busy = false;
	
	/**
	 * Rows for the error report. Each element is a Vector of exactly numErrColsI strings in
	 * report-column order. A non-empty list makes LoadTeachers print the report and keeps
	 * okB_actionPerformed from closing the window.
	 */
	Vector errorRowsV = new Vector(1,1);
	
	// for printing errors
  boolean printerBusy = false;
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  JButton cancelB;
  /**
   * Non-null while the report thread runs. Setting it to null (stop) is the signal that
   * BuildHeader, BuildMessage and run poll to end early; run then skips the print.
   */
  Thread myThread;
  /**
   * Used by print_Report to centre its 300 by 75 message dialog on the screen.
   */
  int screenWidth = 0;
  int screenHeight = 0;
  
  /**
   * Must equal the number of elements in every error row, the header cases in BuildHeader and the
   * width cases in setFieldSizes.
   */
  int numErrColsI = 7; //error report will have 7 columns
  
  String mySchoolnum, mySchoolname;
	/**
	 * Output of getYrMthDay. The date cases in processTeacherLine read these immediately after
	 * each call, so they are only meaningful right after it.
	 */
	String myYear, myMonth, myDay;
	/**
	 * Last generated staff id as text. generateStaffId reads it, adds 4 and writes the padded
	 * result back.
	 */
	String genStaffIdS = new String("");
	
	manualReader createCombo = new manualReader();
  JComboBox    gradefromC  = new JComboBox();
	
	CodeReader cdreader;
	sysDB sysdb;
	
	Vector classConvV = new Vector(1,1);
	
	Master master;
      
  TreeMap classConvTM;
  TreeMap empCodesTM;
  TreeMap pepClassesTM;
  
  /**
   * Entries from the emp_classcode_conv code table, each of the form "OBJ CODE more text".
   * convertClassCode scans them to turn an object code into an employee code.
   */
  Vector classConvCodesV;
  Vector empCodesV;
  /**
   * Entries from the emp_class code table, each of the form "OBJFUNCT DESCRIPTION".
   * checkForConversion scans them to decide whether a record's class may be imported.
   */
  Vector pepClassesV;
  
	
	progress pBar;
	Frame thisFrame;
	
	/**
	 * District read from Master. Field 54 falls back to it when that field is not exactly six
	 * characters long.
	 */
	String myDistS = new String("");
	/**
	 * System year read from Master; written as esyear into every inserted row, or as an empty
	 * string if Master could not supply it.
	 */
	String currYearS = new String("");
	
	/**
	 * Insert-only mode. When true, a record is inserted only after the SSN query finds no existing
	 * empsub row. When false, every record that passes the class check is inserted without
	 * consulting that query.
	 */
	boolean insBool = true;

 
  /**
   * Stores the Master and the mode flag, and trims the file path, site number and site name,
   * treating null as empty. It then takes a connection and builds the screen. If the connection
   * cannot be obtained, the window is never built or shown and only a message dialog appears. Any
   * other failure shows a message that nothing will be imported.
   */
  public emVermilEmployeeImporter(String fileToOpenS, String mySchNum, String mySchName, boolean insertonlyBool, Master m)
  {
    try
    {
      master = m;
      insBool = insertonlyBool;
      
      thisFrame = this;
      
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
      
      // connect to database
      try
      {
      	Master master = this.master;
        con = master.getCOConnection();
      }
      catch(Exception conEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to connect");
        System.out.println("Exception is: " + conEx + " in 'constructor' of 'emVermilEmployeeImporter'");
        return; //no point in even creating the screen
      }
      
      // screen, etc. will be built/displayed
      createScreen();
            
    }
    catch(Exception allEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to import the teachers\nNo teachers will be imported");
      System.out.println("Exception is: " + allEx + ", in 'constructor' of 'emVermilEmployeeImporter'");
    }
  }
  
  // loads the code tables and shows the import confirmation screen
  private void createScreen()
  {
    try
    {
      
      // Closing the window from its title bar closes the shared connection. Errors from close are
      // ignored because the window is going away anyway.
      addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            con.close();
          }
          catch(Exception closeEx){}
        }
      }
      );
      
      // A new hidden Master is created here only to read the district, the system year and the
      // code tables, and it replaces the constructor's instance in the master field. It is
      // disposed once the tables are parsed, while con keeps the connection obtained earlier.
      master = new Master();
      master.setVisible(false);
      
      
      try
      {
        // If Master throws here, the values already read are kept and the rest stay empty. An
        // empty district then becomes the field 54 fallback, and an empty year is written into
        // esyear.
        myDistS = master.getDistrict();
        if(myDistS == null)
          myDistS = "";
        myDistS = myDistS.trim();
        
        currYearS = master.getSysYear();
        if(currYearS == null)
          currYearS = "";
        currYearS = currYearS.trim();
        
      }
      catch(Exception getSchInfoEx)
      {
        System.out.println("inside of 'createScreen', exception getSchInfoEx is:  " + getSchInfoEx);
        System.out.println("dist is blank");
      }
      
      sysDB sysdb = new sysDB(master);
      cdreader = new CodeReader(getContentPane(), sysdb);
      
      // Each code table is flattened into a Vector of strings by codeReaderParser, and its TreeMap
      // reference is then dropped. classConvCodesV feeds convertClassCode and pepClassesV feeds
      // checkForConversion.
      classConvTM = master.getCodeReader().getCodes("emp_classcode_conv",true);
      classConvCodesV = new Vector();
      empCodesV = new Vector();
      
      if(classConvTM == null || classConvTM.isEmpty())
        classConvCodesV = null;
      
      classConvCodesV = MiscFunctions.codeReaderParser(classConvTM);
      
      classConvTM = null;
      
      
      
      empCodesTM = master.getCodeReader().getCodes("emp_code",true);
      
      if(empCodesTM == null || empCodesTM.isEmpty())
        empCodesV = null;
      
      empCodesV = MiscFunctions.codeReaderParser(empCodesTM);
      
      empCodesTM = null;
      
      pepClassesTM = master.getCodeReader().getCodes("emp_class",true);
      
      if(pepClassesTM == null || pepClassesTM.isEmpty())
        pepClassesV = null;
      
      pepClassesV = MiscFunctions.codeReaderParser(pepClassesTM);
      
      pepClassesTM = null;
      
      master.dispose(); 
      
      
      
      
      String tmpS = new String("");
	    getContentPane().setLayout(new BorderLayout());
	    GridLayout gridLayout1 = new GridLayout();
      
  	    gridLayout1.setRows(5);
  	    gridLayout1.setColumns(1);
	    
	    // The window title carries the version string from getVersion.
	    setTitle("Import Teachers into the Employee file     Prog: emVermilEmployeeImporter    " + getVersion());
                         
      setSize(new Dimension(650, 200));
      JLabel descLabelL1 = new JLabel();
        descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
      JLabel descLabelL2 = new JLabel();
        descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
      JLabel descLabelL3 = new JLabel();
        descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);
	    JPanel descPanel = new JPanel();
	      descPanel.setLayout(gridLayout1);
	      
	      descLabelL1.setText("You are about to convert the TEACHER file");
        descLabelL2.setText("into the Vermilion employee file.  Click");
        descLabelL3.setText("OK to continue, or Cancel to exit");
	    descPanel.add(descLabelL1, null);
      descPanel.add(descLabelL2, null);
      descPanel.add(descLabelL3, null);
	    
	    JPanel buttonPanel = new JPanel();
	    buttonPanel.setLayout(new FlowLayout());
	    JButton okB  = new JButton("OK");
        okB.setBorder(new BevelBorder(BevelBorder.RAISED));
      JButton cancelB = new JButton("Cancel");
        cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      buttonPanel.add(okB);
      buttonPanel.add(cancelB);
      
      // Holds progressLabel, whose text changes after the import finishes.
      JPanel progressPanel = new JPanel();
  	    progressPanel.add(progressLabel);
                               	                               
      getContentPane().add(descPanel, BorderLayout.NORTH);
	    getContentPane().add(buttonPanel, BorderLayout.CENTER);
	    getContentPane().add(progressPanel, BorderLayout.SOUTH);
	      
	    // Cancel closes the connection and hides the window without disposing it.
	    cancelB.addActionListener(new ActionListener()
			{
	      public void actionPerformed(ActionEvent e)
	      {
	        cancelB_actionPerformed();
        }
      }
      );
	      
	    okB.addActionListener(new ActionListener()
			{
	      public void actionPerformed(ActionEvent e)
	      {
	      	// OK disables itself before importing. The import runs on the event thread, and after
	      	// it the button stays disabled, so the same window can never process the file a second
	      	// time.
	      	okB.setEnabled(false);
	        okB_actionPerformed(e);
        }
      }
      );
	    	    	  		
 	    descPanel.setVisible(true);
 	    buttonPanel.setVisible(true);
	    try
	    {
	      setVisible(true);
	    }
	    catch(Exception visibEx)
	    {
	      myDialog = new showDialog(getContentPane(), "Unable to show the screen\nNo teachers will be imported");
	      System.out.println("Exception is: " + visibEx + ", in 'createScreen' of 'emVermilEmployeeImporter' - can't set visible");
	    }
	  
  	}
    catch(Exception allEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to create the screen\nNo teachers will be imported");
      System.out.println("Exception is: " + allEx + ", in 'createScreen' of 'emVermilEmployeeImporter'");
    }
    
  }
  
  /**
   * Fixed version text shown in the title bar.
   */
  String getVersion()
	{
		return new String("v0316041540 MLM");
		
	}
	
	/**
	 * Non-modal dialog with a bold label above a horizontal progress bar that runs from 0 to size,
	 * centred over its parent and shown as soon as it is constructed.
	 */
	class progress extends JDialog
	{
		public JProgressBar	bar;
		public Label label;
		Frame parentFr;

		public progress(Frame parent, String head, int size, String begining)
		{
			super(parent, head, false);
			parentFr = parent;
			setBackground(Color.lightGray);
			
			GridBagLayout gb_lay=new GridBagLayout();
			GridBagConstraints gb_con=new GridBagConstraints();
			
			gb_con.weightx = 1.0;
			gb_con.weighty = 1.0;
			gb_con.gridx = 0;
			
			gb_con.fill = GridBagConstraints.HORIZONTAL ;
			gb_con.anchor = GridBagConstraints.CENTER;
			
			getContentPane().setLayout(gb_lay);
			label = new Label(begining);
			label.setFont(new Font("Helvetica",Font.BOLD,18));
			bar = new JProgressBar();
			bar.setMinimum(0);
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);
			gb_lay.setConstraints(label, gb_con);
			getContentPane().add(label);
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			getContentPane().add(bar);
			
			pack();
			// After pack, the dialog is widened by 100 pixels and heightened by 20 beyond its
			// preferred size.
			setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
			// Centres the dialog on the parent. For example, a parent at x=100 with width 650 and
			// a dialog 300 wide gives x = 100 + 325 - 150 = 275; y is computed the same way.
			int	x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
			int	y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
			setLocation(x,y);
			setVisible(true);
		}
	}
  
  /**
   * Closes the connection, ignoring errors, and hides the frame. Once this has run, no further
   * inserts are possible from this window. okB_actionPerformed calls it after an import that
   * produced no error rows.
   */
  void cancelB_actionPerformed()
  {
    try
    {
      try
      {
        con.close();
      }
      catch(Exception closeEx){}
      
      setVisible(false);
      
    }
    catch(Exception visibEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to remove the screen");
      System.out.println("Exception is: " + visibEx + ", in 'cancelB_actionPerformed' of 'emVermilEmployeeImporter' - can't set visible");
    }
  
  }
  
  
  
  
  
  /**
   * Runs the import steps in order and stops at the first one that reports failure, since each
   * step has already shown or printed its own message. The window closes automatically only when
   * errorRowsV is empty. Otherwise it stays open with the connection still open while the report
   * is prepared.
   */
  void okB_actionPerformed(ActionEvent e)
  {
    
    boolean fileOpenedOkB = false;
    
    try
    {
      fileOpenedOkB = openFile();
    }
    catch(Exception openEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to open the teacher text file\nNo teachers will be imported");
      System.out.println("Exception is: " + openEx + ", in 'okB_actionPerformed' of 'emVermilEmployeeImporter' - can't open the teacher.txt file");
      return; //don't even bother going further if can't open the file
    }
    
    if(!fileOpenedOkB)
    {
    	return;
    }
    
    boolean LoadTeachersOkB = LoadTeachers();
    
    if(!LoadTeachersOkB)
    {
    	return;
    }
    
    if(errorRowsV.size() < 1)
    	cancelB_actionPerformed();
    
  }
  
  
  /**
   * Reads the whole import file into textHolderTA. Returns false, after showing a message, if the
   * file cannot be opened or read; any other exception sets the status label to a not-found
   * message and also returns false.
   */
  private boolean openFile()
  {
    
    FileReader in;
    char[] data;
    
    try
    {
      File file;
      
      try
      {
        // Creating a File object does not check that the file exists; a missing file only shows up
        // when the FileReader is created, as a FileNotFoundException, which is an IOException.
        file = new File(employeeFileNameS);
      }
      catch(Exception fileEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to open the IMPORT file: " + employeeFileNameS + "\n" + "No employees will be imported");
        System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'emVermilEmployeeImporter' - can't open the import file: " + employeeFileNameS);
        return false;
      }
      
      
      // The buffer is sized from the length in bytes, cast to int. Only chars_read characters are
      // used later, so if decoding yields fewer characters than bytes, the unused tail of the
      // array is ignored.
      int size = (int) file.length();
      int chars_read = 0;
      
      try
      {
        in = new FileReader(file);
      }
      catch(IOException createReaderEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to read file: " + file + "\n" + "Please check to see if this file exists!!!");
        System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'emVermilEmployeeImporter' - can't read teacher file: " + employeeFileNameS);
        return false;
      }
    
      try
      {
        data = new char[size];
      
        // Each read continues at chars_read and asks for the remaining space, and the running
        // total records how much is filled. For example, a 1000-byte file read as 600 and then 400
        // characters ends with chars_read = 1000.
        while(in.ready())
        {
          chars_read += in.read(data,chars_read,size - chars_read);
        }
      }
      catch(Exception readEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to convert the import file: " + employeeFileNameS);
        System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
        return false;
      }
    
      try
      {
        in.close();
      }
      catch(Exception closeEx)
      {
        System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
      }
      
      // Only the characters actually read become the stored text.
      textHolderTA.setText(new String(data,0,chars_read));
      
      return true;
    }
    catch(Exception e)
    {
    	progressLabel.setText("The file:   " + employeeFileNameS + " was NOT found !!!");
    	return false;
    }
  }
    
    
  /**
   * Walks the file text one character at a time and hands each completed line to
   * processTeacherLine with a 1-based record number, while a progress window shows the count.
   * Returns false if the text is empty or an exception escapes, and true otherwise, even when
   * individual records were skipped or rejected.
   */
  boolean LoadTeachers()
  {
    try
    {
      int nextIndex, recNumI, helpTextSizeI;
      String helpTextS, wholeLineS, wholeFieldS;
      
      helpTextS = textHolderTA.getText();
      if(helpTextS == null)
        helpTextS = "";
      helpTextSizeI = helpTextS.length();
      
      // Stops before showProgress when the file text is empty, so no progress window is created
      // for an empty file.
      if(!(!helpTextS.equals("") & helpTextSizeI > 0))
        return false;
      
      nextIndex = 0;
      recNumI = 0;
      wholeLineS = "";  //buffers the next rows data
      wholeFieldS = "";
      
      // display status that import is in progress
      showProgress();
      
      do
      {
        char nextChar = helpTextS.charAt(nextIndex);
        
        // Every '\r' and every '\n' ends a line. A CRLF pair therefore also yields an empty line,
        // which processTeacherLine skips. Text after the last line break is handed on once the
        // loop ends.
        if(!(nextChar == '\n') & !(nextChar == '\r') & nextIndex <= helpTextSizeI)
          wholeLineS += nextChar; //still on the same line
        else
        { 
          // The count advances on every line end, including the empty lines that CRLF pairs
          // create. In a CRLF file the reported record numbers therefore step by two: "A\r\nB"
          // gives A as record 1, the empty line as record 2 and B as record 3.
          recNumI ++;
          
          importProcessLabel.setText("Processing import file record " + recNumI);
          importProcessPanel2.repaint();
          // Painting directly is needed because this loop runs on the event dispatch thread,
          // called from the OK action; the queued repaint alone would not be handled until the
          // whole loop had finished.
          importProcessPanel.paint(importProcessPanel.getGraphics());
          
          processTeacherLine(wholeLineS, recNumI);
          
          wholeLineS = "";  //is a new line, overwrite the filled-up line with a blank one
        }
        
        nextIndex++;
      
      } while(nextIndex < helpTextSizeI);
      
      // Handles a final line that has no line break after it.
      if(!wholeLineS.equals(""))
      {
        recNumI ++;
        processTeacherLine(wholeLineS, recNumI);
      }
      
      // remove the progress window
      try
      {
      	// Closes the progress window built by showProgress. Failures here are only printed and do
      	// not affect the result.
      	importProcessDialog.setVisible(false);
      	importProcessDialog.dispose();
      	importProcessDialog = null;
      }
      catch(Exception closeprogressex){System.out.println("exception closeprogressex is:  " + closeprogressex);}
      
      
      String progressS = "Teachers loaded";
      
      // print_Report starts a separate thread, so the status label is updated before the report is
      // actually printed.
      if(errorRowsV.size() > 0)
      {
      	progressS = progressS + "...Printing error report";
      	print_Report();
      }
      
      progressLabel.setText(progressS);

      
      return true;
    }
    catch(Exception allEx)
    {
      myDialog = new showDialog(getContentPane(), "No teachers were loaded");
      System.out.println("Exception is: " + allEx + ", in 'LoadTeachers' of 'emVermilEmployeeImporter'");
      return false;
      
    }
  
  }
  
 
  
  /**
   * Parses one record into local variables, reading the fields numbered 0 to 56 in a fixed order
   * separated by '%'. Double quotes, CR and LF are dropped, apostrophes are skipped, and all other
   * characters accumulate in singleFieldS. Once field 56 closes, the record may be inserted into
   * empsub. Blank lines do nothing. A record with fewer than 57 fields is never evaluated.
   * Failures are only printed, except a failed SSN check, which adds an error-report row.
   */
  void processTeacherLine(String lineOfTextS, int currRecNumI)
  {
    try
    {
    	String fullEmpNameS = "", empLastNameS = "", empFirstNameS = "", empMidNameS = "";
    	String ssnS = "", dobS = "", raceS = "", sexS = "", addrS = "", cityS = "";
			String stateS = "", zipS = "", zip4S = "";
			String date1stEmplS = "", date1stTermS = "", firstReemplS = "";
			String secondTermS = "", secondReemplS = "", thirdTermS = "";
			String certHolderS = "", permCertTypeS = "", certNumS = "";
			String highestDegS = "", bsbaS = "", msmaS = "", plus30S = "";
			String spedS = "", phdeddS = "";
			String certArea1 = "", certArea2 = "", certArea3 = "", certArea4 = "";
			String certArea5 = "", certArea6 = "", certArea7 = "", certArea8 = "";
			String certArea9 = "", certArea10 = "";
			String positionS = "", yrsExpS = "";
			String majorBaS = "", majorMaS = "", majorPlus30S = "", majorSpS = "";
			String majorEddS = "", yearBaS = "", yearMaS = "";
			String yearPlus30S = "", yearSpS = "", yearEddS = "";
			String militaryS = "", evalDateS = "", empTypeS = "";
			String educLevelS = "", retireCodeS = "", deptEmplNumS = "";
			String schoolNumS = "", tempSSNS = "", tempDateS = "", distSchS = "", distS = "";
			String certnoS = "", empclassS = "", retEmpCodeS = "", retempS = "", tempCertTypeS = "";
			String tempCertNumS = "", schoolDegObtainedS = "";
			String employeeCodeS = "", objS = "", functS = "";
			String origEmployeeCodeS = "";
			float hrsWeekF=0;
 		
 		  boolean dobValid = false, date1stEmplValid = false, date1stTermValid = false;
 		  boolean datefirstReemplValid = false, datesecondTermValid = false;
 		  boolean datesecondReemplValid = false, datethirdTermValid = false;
 		  boolean dateevalDateValid = false;
 			boolean hrsWeekNull = false;
			
 			java.sql.Date dobD = null, date1stEmplD = null, date1stTermD = null;
 			java.sql.Date date1stReemplD = null, datesecondTermD = null;
 			java.sql.Date datesecondReemplD = null, datethirdTermD = null;
      java.sql.Date dateevalD = null;
    	
			String tempCheckS = "";
        
			String npa = "", npx = "";
			
      String recordS = lineOfTextS;
      if(recordS == null)
        recordS = "";
      // Trimming removes surrounding whitespace, so a trailing CR or space never counts as the
      // record's last character.
      recordS = recordS.trim();
      String singleFieldS = "";
      int percentLocI = 0, lastPosI = 0, nextIndex, textRecLenI = recordS.length();
      int fieldCounterI = 0;
        
       
      boolean isInEmpFileB = false;

      
      Vector singleRowV = new Vector(1,1);
    
      if(!recordS.equals(""))
      {  
        percentLocI = recordS.indexOf("%", lastPosI); //start looking at beginning of string
        
        for(nextIndex = 0; nextIndex < textRecLenI; nextIndex++)
        {
          char nextChar = recordS.charAt(nextIndex);
          if(nextChar == '"' || nextChar == '%' || nextChar == '\n' || nextChar == '\r')
          {
            // A field always closes on '%'. Without a trailing '%', the last field closes only
            // when the record's final character is one of the marks tested above, such as a
            // closing double quote. An ordinary final character takes the else branch and is
            // merely appended.
            if(nextChar == '%' | nextIndex == textRecLenI - 1)  //get last field, doesn't have a percent sign after it
            {
              // Cases are processed in field order. Later cases rely on earlier ones: field 53
              // reads the SSN parsed in field 1, and the insert needs fields 55 and 56.
              switch(fieldCounterI)
              {
                case 0:
                	//should be name
                	fullEmpNameS = singleFieldS;
                  if(fullEmpNameS == null)
                    fullEmpNameS = "";
                  fullEmpNameS = fullEmpNameS.trim();
                  
                  // Expects "LAST, FIRST MIDDLE". "LAST, FIRST M" yields last "LAST", first
                  // "FIRST", middle "M". Everything after the first space of the first-name part
                  // becomes the middle name, so "FIRST M X" gives middle "M X". Without a comma,
                  // the whole field is the last name.
                  int commaPosI = fullEmpNameS.indexOf(",", 0);
                  if(commaPosI > -1)
                  {
                  	try
                  	{
                  		empLastNameS = fullEmpNameS.substring(0, commaPosI);
                  		if(empLastNameS == null)
                  		  empLastNameS = "";
                  	  empLastNameS = empLastNameS.trim();
                  	  
                  	  empFirstNameS = fullEmpNameS.substring(commaPosI + 1, fullEmpNameS.length());
                  	  if(empFirstNameS == null)
                  	    empFirstNameS = "";
                  	  empFirstNameS = empFirstNameS.trim();
                    	
                    	int spclocI = empFirstNameS.indexOf(" ", 0);
                  	  if(spclocI > -1)
                  	  {
                  	  	try
                  	  	{
                  	  		empMidNameS = empFirstNameS.substring(spclocI + 1, empFirstNameS.length());
                  	  		if(empMidNameS == null)
                  	  			empMidNameS = "";
                  	  		empMidNameS = empMidNameS.trim();
                  	  		
                  	  		empFirstNameS = empFirstNameS.substring(0, spclocI);
                  	  		if(empFirstNameS == null)
                    	      empFirstNameS = "";
                      	  empFirstNameS = empFirstNameS.trim();
                  	  	}
                  	  	catch(Exception getmidname)
                  	  	{
                  	  		
                  	  		empMidNameS = "";
                  	  	}
                  	  }
                  	  else
                  	  {
                  	  	empMidNameS = "";
                  	  }
                  	  
                    	
                    }
                    catch(Exception nameEx)
                    {
                    	empLastNameS = "";
                    	empFirstNameS = "";
                    	empMidNameS = "";
                    }
                  }
                  else //comma not found
                  {
                  	empLastNameS = fullEmpNameS;
                  	empFirstNameS = "";
                  	empMidNameS = "";
                  }
                  break;
                	
                case 1:
                	//should be SSN
                	//might have hyphen so check...
                	ssnS = singleFieldS;
                	
                	// Removes every hyphen. For "123-45-6789", the first pass takes "123" and
                	// leaves "45-6789", the second takes "45" and leaves "6789", and the result is
                	// "12345" + "6789" = "123456789".
                	if(ssnS.indexOf("-", 0) > -1)
                  {
                    String ssnFirstPartS = "";
                    String ssnRestS = ssnS;
                    String newSsnS = "";
                    
                    int newHyphenLocI = ssnS.indexOf("-",0);
                    boolean hyphenExistsB = true;
                    
                    do
                    {
                      // A hyphen at the front of the remainder, as with a leading or doubled
                      // hyphen, is simply dropped without adding anything to newSsnS.
                      if(newHyphenLocI > 0)
                      {
                        ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI); //all before hyphen
                        ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length()); //all after hyphen
                      }
                      else
                      {
                        ssnFirstPartS = "";
                        ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                      }
                      
                      newHyphenLocI = ssnRestS.indexOf("-",0);
                        
                      if(newHyphenLocI < 0)
                        hyphenExistsB = false;
                      
                      newSsnS = newSsnS + ssnFirstPartS;
                    
                    }while(hyphenExistsB);
                    
                    if(!newSsnS.equals(""))
                      ssnS = newSsnS + ssnRestS;
                    else
                      ssnS = ssnFirstPartS + ssnRestS;
                    
                  }
                	
                	
                	if(ssnS == null)
                	  ssnS = "";
                	ssnS = ssnS.trim();
                	break;
                	
                // Date pattern shared by fields 2, 9 to 14 and 47. convertMyDate returns null
                // unless the text contains '/' and parses. getYrMthDay then fills myYear, myMonth
                // and myDay, and Date.valueOf needs yyyy-mm-dd. If getYrMthDay fails, the string
                // becomes "--" and valueOf throws, so the flag stays false and the column is
                // written as NULL.
                case 2:
                	//should be date of birth
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "Birth Date");
                	if(tempDateS == null)
                	{
                	  dobS = null;
                	  dobValid = false;
                	  break;
                	}
                	if(!tempDateS.equals(""))
                	{
                		try
                		{
                		  // Passing true selects the birth-date century rule (2) inside
                		  // getYrMthDay; every other date passes false and uses rule 3.
                		  getYrMthDay(tempDateS, currRecNumI, "Birth Date", true);
                		  tempDateS = myYear + "-" + myMonth + "-" + myDay;
                		  
                		  dobD = Date.valueOf(tempDateS);
                		  dobValid = true;
                		}
                		catch(Exception dateEx1)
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
     
                	
                case 3:
                	raceS = singleFieldS;
                	break;
                case 4:
                	sexS = singleFieldS;
                	break;
                case 5:
                	addrS = singleFieldS;
                	break;
                case 6:
                	cityS = singleFieldS;
                	break;
                case 7:
                	stateS = singleFieldS;
                	break;
                case 8:
                	// Splits a nine-digit ZIP: "123456789" gives "12345" and "6789". For "12345"
                	// the second substring throws, so zip4 stays empty and zip keeps the first
                	// five characters. A field shorter than five characters is kept whole as the
                	// ZIP.
                	zipS = singleFieldS;
                	zip4S = "";
                	try
                	{
                		zipS = singleFieldS.substring(0,5);
                		zip4S = singleFieldS.substring(5,9);
                	}
                	catch(Exception zipEx){}
                	break;
                case 9:
                	// Fields 9 to 14 are the employment start and end dates, in the order later
                	// bound to esempstartdate1, esempenddate1, esempstartdate2, esempenddate2,
                	// esempstartdate3 and esempenddate3; each follows the birth-date pattern with
                	// century rule 3.
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Employeed Date");
                	if(tempDateS == null)
                	{
                	  date1stEmplS = null;
                	  date1stEmplValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "First Employeed Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      date1stEmplD = Date.valueOf(tempDateS);
                      date1stEmplValid = true;
                    }
                    catch(Exception dateEx2)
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
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Terminated Date");
                	if(tempDateS == null)
                	{
                	  date1stTermS = null;
                	  date1stTermValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "First Terminated Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      date1stTermD = Date.valueOf(tempDateS);
                      date1stTermValid = true;
                    }
                    catch(Exception dateEx2)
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
                case 11:
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Re-employment Date");
                	if(tempDateS == null)
                	{
                	  firstReemplS = null;
                	  datefirstReemplValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "First Re-employment Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      date1stReemplD = Date.valueOf(tempDateS);
                      datefirstReemplValid = true;
                    }
                    catch(Exception dateEx3)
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
                case 12:
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Termination Date");
                	if(tempDateS == null)
                	{
                	  secondTermS = null;
                	  datesecondTermValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "Second Termination Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      datesecondTermD = Date.valueOf(tempDateS);
                      datesecondTermValid = true;
                    }
                    catch(Exception dateEx4)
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
                case 13:
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Re-employment Date");
                	if(tempDateS == null)
                	{
                	  secondReemplS = null;
        	          datesecondReemplValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "Second Re-employment Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      datesecondReemplD = Date.valueOf(tempDateS);
                      datesecondReemplValid = true;
                    }
                    catch(Exception dateEx5)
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
                case 14:
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "Third Termination Date");
                  if(tempDateS == null)
                	{
                	  thirdTermS = null;
        	   	    datethirdTermValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "Third Termination Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      datethirdTermD = Date.valueOf(tempDateS);
                      datethirdTermValid = true;
                    }
                    catch(Exception dateEx6)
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
                case 15:
                  // Splits the permanent certificate at its first hyphen: "B-12345" gives type "B"
                  // and number "12345", which feed escredtype and escertno. Without a hyphen, both
                  // stay blank.
                  certHolderS = singleFieldS;
        
        	        int hyphenLocI = certHolderS.indexOf("-", 0);
        	        
        	        try
        	        {
                  if(hyphenLocI > -1)
                  {
                  	permCertTypeS = certHolderS.substring(0,hyphenLocI);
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
                
                	
                  case 16:
                    // Same split at the first hyphen for the second certificate field, into
                    // tempCertTypeS and tempCertNumS.
                    certHolderS = singleFieldS;
          
          	        hyphenLocI = certHolderS.indexOf("-", 0);
          	        
          	        try
          	        {
                    if(hyphenLocI > -1)
                    {
                    	tempCertTypeS = certHolderS.substring(0,hyphenLocI);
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
                
                	
                case 17:
                	highestDegS = singleFieldS;
                	break;
                case 18:
                	bsbaS = singleFieldS;
                	break;
                case 19:
                	msmaS = singleFieldS;
                	break;
                case 20:
                	plus30S = singleFieldS;
                	break;
                case 21:
                	spedS = singleFieldS;
                	break;
                case 22:
                	phdeddS = singleFieldS;
                	break;
                case 23:
                	certArea1 = singleFieldS;
                	break;
                case 24:
                	certArea2 = singleFieldS;
                	break;
                case 25:
                	certArea3 = singleFieldS;
                	break;
                case 26:
                	certArea4 = singleFieldS;
                	break;
                case 27:
                	certArea5 = singleFieldS;
                	break;
                case 28:
                	certArea6 = singleFieldS;
                	break;
                case 29:
                	certArea7 = singleFieldS;
                	break;
                case 30:
                	certArea8 = singleFieldS;
                	break;
                case 31:
                	certArea9 = singleFieldS;
                	break;
                case 32:
                	certArea10 = singleFieldS;
                	break;
                case 33:
                	positionS = singleFieldS;
                	break;
                case 34:
                	yrsExpS = singleFieldS;
                	break;
                case 35:
                	schoolDegObtainedS = singleFieldS;
                	break;
                case 36:
                	majorBaS = singleFieldS;
                	break;
                case 37:
                	majorMaS = singleFieldS;
                	break;
                case 38:
                	majorPlus30S = singleFieldS;
                	break;
                case 39:
                	majorSpS = singleFieldS;
                	break;
                case 40:
                	majorEddS = singleFieldS;
                	break;
                case 41:
                	// Degree years (fields 41 to 45) are left-padded to at least two characters,
                	// so "7" becomes "07", and then expanded by centuryReturn with rule 3. A
                	// failure leaves the year blank, and an empty field stays empty.
                	yearBaS = singleFieldS;
                	
                	if(!yearBaS.equals(""))
                	{
                		if(yearBaS.length() < 2)
                		{
                			do
                		  {
                		    yearBaS = "0" + yearBaS;
                		  }
                		  while(yearBaS.length() < 2);
                		}
                		
                		try
                		{
                		  yearBaS = Fix2000.centuryReturn(yearBaS, 3);
                		}
                		catch(Exception yearEx)
                		{
                			yearBaS = "";
                		}
                	}
                	
                	break;
                case 42:
                	yearMaS = singleFieldS;
                	
                	if(!yearMaS.equals(""))
                	{
                		if(yearMaS.length() < 2)
                		{
                			do
                		  {
                		    yearMaS = "0" + yearMaS;
                		  }
                		  while(yearMaS.length() < 2);
                		}
                		
                		try
                		{
                		  yearMaS = Fix2000.centuryReturn(yearMaS, 3);
                		}
                		catch(Exception yearEx)
                		{
                			yearMaS = "";
                		}
                	}
                	break;
                case 43:
                	yearPlus30S = singleFieldS;
                	
                	if(!yearPlus30S.equals(""))
                	{
                		if(yearPlus30S.length() < 2)
                		{
                			do
                		  {
                		    yearPlus30S = "0" + yearPlus30S;
                		  }
                		  while(yearPlus30S.length() < 2);
                		}
                		
                		try
                		{
                		  yearPlus30S = Fix2000.centuryReturn(yearPlus30S, 3);
                		}
                		catch(Exception yearEx)
                		{
                			yearPlus30S = "";
                		}
                	}
                	
                	break;
                case 44:
                	yearSpS = singleFieldS;
                	
                	if(!yearSpS.equals(""))
                	{
                		if(yearSpS.length() < 2)
                		{
                			do
                		  {
                		    yearSpS = "0" + yearSpS;
                		  }
                		  while(yearSpS.length() < 2);
                		}
                		
                		try
                		{
                		  yearSpS = Fix2000.centuryReturn(yearSpS, 3);
                		}
                		catch(Exception yearEx)
                		{
                			yearSpS = "";
                		}
                	}
                	break;
                case 45:
                	yearEddS = singleFieldS;
                	
                	if(!yearEddS.equals(""))
                	{
                		if(yearEddS.length() < 2)
                		{
                			do
                		  {
                		    yearEddS = "0" + yearEddS;
                		  }
                		  while(yearEddS.length() < 2);
                		}
                		
                		try
                		{
                		  yearEddS = Fix2000.centuryReturn(yearEddS, 3);
                		}
                		catch(Exception yearEx)
                		{
                			yearEddS = "";
                		}
                	}
                	break;
                case 46:
                	militaryS = singleFieldS;
                	break;
                case 47:
                	// The evaluation date follows the same pattern as the employment dates and is
                	// bound last, to esevaldate.
                	tempDateS = convertMyDate(singleFieldS, currRecNumI, "Evalution Date");
                	if(tempDateS == null)
                	{
                	  evalDateS = null;
        	          dateevalDateValid = false;
                	  break;
                	}
                	
                	if(!tempDateS.equals(""))
                	{
                	  try
                	  {
                	    getYrMthDay(tempDateS, currRecNumI, "Evalution Date", false);
                      tempDateS = myYear + "-" + myMonth + "-" + myDay;
                      
                      dateevalD = Date.valueOf(tempDateS);
                      dateevalDateValid = true;
                    }
                    catch(Exception dateEx7)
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
				
				
									case 48:
										//npa
										try
										{
											// Splits "AAA-NNNNNNN" into the area code before the
											// first hyphen and exactly seven characters after it,
											// so "111-2223333" gives "111" and "2223333". Fewer
											// than seven characters after the hyphen make
											// substring throw, and both values become blank.
											int phoneHyphenLocI = singleFieldS.indexOf("-",0);
											
											if(phoneHyphenLocI > -1)
											{
												npa = singleFieldS.substring(0,phoneHyphenLocI);
												npx = singleFieldS.substring(phoneHyphenLocI + 1, phoneHyphenLocI + 8);
											}
											else
											{
												npa = "";
												npx = "";
											}
										}
										catch(Exception phoneEx)
										{
											npa = "";
											npx = "";
										}
										break;
				
										
									
				
							
								case 49:
									//empType
									empTypeS = singleFieldS;
									break;								
                case 50:
                	//hours per week, the last two digits are the decimals
                	try
                	{
                		if(singleFieldS != null)
                			singleFieldS = singleFieldS.trim();
                		
                		int len = singleFieldS.length();
                		
                		// The last two digits are taken as hundredths: "3750" becomes "37.50",
                		// which is 37.5 hours. A value of two or fewer characters gets no decimal
                		// point, so "40" stays 40.0 hours.
                		if(len > 2)
                			singleFieldS = singleFieldS.substring(0, len-2) + "." + singleFieldS.substring(len - 2);
                		
                		
                		// An empty field writes NULL into eswkhrs, whereas text that is not a
                		// number writes 0.
                		if(singleFieldS.trim().equals("") || singleFieldS == null)
                		{
                			hrsWeekNull = true;
                		}
                		else
                		{
                		  hrsWeekNull = false;
                		  
                		  try
                		  {
                		    String testeeS = new String(singleFieldS);
                		    
                		    Float test = new Float(testeeS);
                	      hrsWeekF = test.floatValue();
                		  }
                		  catch(Exception floatEx)
                		  {
                		    hrsWeekF = 0;
                		  }
                		}
                		
                	}
                	catch(Exception hrsWeekEx)
                	{
                		System.out.println("Exception hrsWeekEx is: " + hrsWeekEx);
                		hrsWeekNull = false;
                		Float test = new Float("0");
                		hrsWeekF = test.floatValue();
                	}
                	break;
				
				
									case 51:
										//educLevel
										try
										{
											educLevelS = singleFieldS;
											if(educLevelS == null)
												educLevelS = "";
											educLevelS = educLevelS.trim();
											
											// Pads the education level to at least two characters;
											// "3" becomes "03", and an empty field becomes "00".
											if(educLevelS.length() < 2)
											{
												do
												{
													educLevelS = "0" + educLevelS;
												}
												while(educLevelS.length() < 2);
											}
										}
										catch(Exception educEx)
										{
											educLevelS = "";
										}
										break;
				
								case 52:
									//retireCode
									retireCodeS = singleFieldS;
									break;							
									
								case 53:
									//deptEmplNumS
									deptEmplNumS = singleFieldS;
									if(deptEmplNumS == null)
									  deptEmplNumS = "";
									deptEmplNumS =deptEmplNumS.trim();
									
									// When the SSN from field 1 is exactly nine characters, its
									// last six replace the file's value: "123456789" gives
									// "456789", which goes into esstaffid. Otherwise the file's
									// own trimmed value is kept.
									String tmpssnS = ssnS;
									if(tmpssnS == null)
										tmpssnS = "";
									tmpssnS = tmpssnS.trim();
									
									if(!tmpssnS.equals(""))
									{
									  String tmpsixS = "";
									  try
								    {
								    	if(tmpssnS.length() == 9)
								    	{
								    		tmpsixS = tmpssnS.substring(3,9);
								    		deptEmplNumS = tmpsixS;
								    	}
								    }
							  	  catch(Exception setupssnidEx)
							  	  {
							  	  	System.out.println("in 'processTeacherLine', exception setupssnidEx is:  " + setupssnidEx);
						  	    }
								  }								  
									
									break;
				
							case 54:
								//schoolnum/dist
								try
								{
									distSchS = singleFieldS;
									int distSchLenI = distSchS.length();
									
									// A six-character field is split into district and school:
									// "012345" gives district "012" and school "345". Any other
									// length uses the district from Master and a blank school
									// number.
									if(distSchLenI == 6)
									{
										distS = distSchS.substring(0,3);
										
										schoolNumS = distSchS.substring(3, distSchLenI);	
									}
									else
									{
										distS = myDistS;
										schoolNumS = "";
									}
								}
								catch(Exception schEx)
								{
									distS = myDistS;
									schoolNumS = "";
								}
								break;
				
								case 55:
									//empclass
									empclassS = singleFieldS;
									if(empclassS == null)
										empclassS = "";
									empclassS = empclassS.trim();
									break;
									
								case 56:
									//employeeCodeS
									origEmployeeCodeS = singleFieldS;
									try
									{
										// Keeps only the first character. T, S, D, P, A and C are
										// kept as they are; any other character, including a
										// leading space that trims away, becomes "O". An empty
										// field makes substring throw and leaves the code blank.
										String singleCodeS = origEmployeeCodeS.substring(0,1);
									
										if(singleCodeS == null)
											singleCodeS = "";
										
										singleCodeS = singleCodeS.trim();
										origEmployeeCodeS = singleCodeS;
										origEmployeeCodeS = origEmployeeCodeS.trim();
										
										if(!origEmployeeCodeS.equals("T") && !origEmployeeCodeS.equals("S") &&
												!origEmployeeCodeS.equals("D") && !origEmployeeCodeS.equals("P") &&
												!origEmployeeCodeS.equals("A") && !origEmployeeCodeS.equals("C"))
												origEmployeeCodeS = "O";									
									}
									catch(Exception convEx)
									{
										origEmployeeCodeS = "";
									}
									break;
													
                default:
                	// Reached for every field after field 56 when the record was not inserted and
                	// parsing went on.
                	System.out.println("The import file has an incorrect number of fields");
                	break;
              }
               
              singleFieldS = "";
      
              
              // After field 56 closes, the count reaches 57 and the record is evaluated. If
              // checkForConversion rejects it, scanning continues, and every further '%' evaluates
              // the record again with the same outcome.
              if(++fieldCounterI > 56)
              { 
                boolean oktoinsBool = true;
                
                // In insert-only mode, insertion starts out disallowed and is allowed only once
                // the SSN query proves that no row exists.
                if(insBool)
                	oktoinsBool = false;
            
                //empclass is the 3 char object code followed by the function code
                objS = "";
                functS = "";
                try
                {
            	  
              	  // The class field holds a three-character object code followed by the function
              	  // code: "1234567" gives obj "123" and funct "4567". A field shorter than three
              	  // characters makes substring throw and leaves both blank, which
              	  // checkForConversion accepts.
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
              {}
            	
            	// Only records whose class passes checkForConversion reach the SSN query and the
            	// insert; rejected records leave no trace in the report.
            	if(checkForConversion(objS, functS))
            	{
            		// The code-table conversion of the object code wins. When it yields nothing,
            		// the letter from field 56 is used.
            		employeeCodeS = convertClassCode(objS);
            		if(employeeCodeS.equals(""))
            			employeeCodeS = origEmployeeCodeS;
            		
              // Looks up existing rows by SSN; only whether a row exists is used, not the selected
              // columns.
              String existSQL = "select esstaffid, esssn, eslname, esfname ";
              existSQL += "from empsub where esssn = ? ";
            	
            	PreparedStatement nst = null;
            	try
            	{
            		// If the statement cannot be prepared, the record is dropped with a console
            		// message only and does not appear in the error report.
            		nst = con.prepareStatement(existSQL);
            		nst.setString(1, ssnS);
            	}
            	catch(Exception nstEx)
          	  {
            	  System.out.println("Exception is: " + nstEx + " in 'processLine' of 'emVermilEmployeeImporter'");
        	      System.out.println("Unable to create the statement 'nst', current record will not be imported");
            	  return;
            	}
        	
        	    ResultSet existRS = null;
            
              String existLnameS = "last unknown";
              String existFnameS = "first unknown";
              String existSsnS = "ssn unknown";
              String existStaffidS = "id unknown";
              
              String errStrS = "";
              
              
              try
              {
              	existRS = nst.executeQuery();
              	
              	// first() on an empty result returns false, which allows the insert. If first()
              	// throws, the exception is printed, oktoinsBool stays false and the record is
              	// skipped without a report row.
              	if(insBool) //if ins, then must check if exist to see if need to load without updating
              	{
              		if(existRS == null)
              			oktoinsBool = true;
              			
              		  try
              		  {
              			  if(!existRS.first())
              				  oktoinsBool = true;
              			}
              			catch(Exception checkfirstrsex){System.out.println("exception checkfirsrsex is:  " + checkfirstrsex);}
              		}
              }
              catch(Exception compEx)
              { 
    	          System.out.println("Exception compEx is: " + compEx);
        	      System.out.println("Unable to validate that current records SSN does NOT already exist - not going to write to file");
        	      
        	      // This error row holds the new SSN, id and name, placeholder existing values
        	      // and error code "2". Names are cut to 25 characters to fit the report columns.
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
        	  	  singleRowV.addElement(existSsnS);
        	  	  singleRowV.addElement(existStaffidS);
        	  	  
        	  	  fullNameS = existLnameS + " " + existFnameS;
        	  	  if(fullNameS == null)
        	  	    fullNameS = "";
        	  	  fullNameS = fullNameS.trim();
        	  	  if(fullNameS.length() > 25)
        	  	  	fullNameS = fullNameS.substring(0,25);
        	  	  singleRowV.addElement(fullNameS);
                singleRowV.addElement("2");
                
                errorRowsV.addElement(singleRowV);
        	      
        	      return;
              }
              
            
              // Lists 64 columns for the 64 placeholders below. Any column added or moved here
              // must be matched in the same position in the bind order that follows.
              String UpdateSQL = "INSERT INTO empsub";
              UpdateSQL += " (esyear, esssn, esstaffid, esethnic, essex, esmaddress1, esmcity, esmstate,";
              UpdateSQL += " esmzip, esmzip4, esdegree1, esdegree2, esdegree3, esdegree4,";
              UpdateSQL += " esdegree5, escertcourse1, escertcourse2, escertcourse3, escertcourse4,";
              UpdateSQL += " escertcourse5, escertcourse6, escertcourse7, escertcourse8,";
              UpdateSQL += " escertcourse9, escertcourse10, ";
              UpdateSQL += " esjobtitle, estotaledexp, esdegreemajor1, esdegreemajor2,";
              UpdateSQL += " esdegreemajor3, esdegreemajor4, esdegreemajor5,";
              UpdateSQL += " esdegreeyear1, esdegreeyear2, esdegreeyear3, esdegreeyear4, esdegreeyear5,";
              UpdateSQL += " esmareacode, esmphone, eslname, esfname, esmidname,";
              UpdateSQL += " esempstatus, esedlevel, esretiresys,";
              UpdateSQL += " esschool, esdistct, escredtype, escertno, ";
              UpdateSQL += " eswkhrs, esretempcode, esretirereturn, ";
              UpdateSQL += " esempclass, eschar0, esempcode, esmilstat, esdob, ";
              UpdateSQL += " esempstartdate1, esempenddate1, esempstartdate2, ";
              UpdateSQL += " esempenddate2,esempstartdate3, esempenddate3, ";
              UpdateSQL += " esevaldate";
              UpdateSQL += " ) VALUES (";
              
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?, ";
              UpdateSQL += "?, ?, ?, ?, ?, ?, ?, ?";
              UpdateSQL += ")";
              
              if(oktoinsBool)
              {
              	try
              	{
              		PreparedStatement insPS = con.prepareStatement(UpdateSQL);
              		// Binding order matches the column list. These 49 strings fill esyear through
              		// escertno; then come the hours, then six strings, then eight dates, 64 values
              		// in total.
              		String[] textValsS = {currYearS, ssnS, deptEmplNumS, raceS, sexS, addrS,
              			cityS, stateS, zipS, zip4S, bsbaS, msmaS, plus30S, spedS,
              			phdeddS, certArea1, certArea2, certArea3, certArea4,
              			certArea5, certArea6, certArea7, certArea8, certArea9, certArea10,
              			positionS, yrsExpS, majorBaS, majorMaS, majorPlus30S, majorSpS,
              			majorEddS, yearBaS, yearMaS, yearPlus30S, yearSpS, yearEddS,
              			npa, npx, empLastNameS, empFirstNameS, empMidNameS,
              			empTypeS, educLevelS, retireCodeS, schoolNumS, distS, permCertTypeS,
              			certNumS};
              		int paramI = 1;
              		for(int t = 0; t < textValsS.length; t++)
              			insPS.setString(paramI++, textValsS[t]);
              		
              		// Fills eswkhrs, the 50th column.
              		if(!hrsWeekNull)
              			insPS.setFloat(paramI++, hrsWeekF);
              		else
              			insPS.setNull(paramI++, Types.FLOAT);
              		
              		// These fill esretempcode, esretirereturn, esempclass, eschar0, esempcode and
              		// esmilstat. Note that the function code goes into esempclass and the object
              		// code into eschar0.
              		String[] textVals2S = {retEmpCodeS, retempS, functS, objS, employeeCodeS, militaryS};
              		for(int t = 0; t < textVals2S.length; t++)
              			insPS.setString(paramI++, textVals2S[t]);
              		
              		// Binds the birth date and then the seven employment and evaluation dates in
              		// column order. An invalid or missing date becomes SQL NULL through
              		// setDateParam.
              		setDateParam(insPS, paramI++, dobValid, dobD);
              		setDateParam(insPS, paramI++, date1stEmplValid, date1stEmplD);
              		setDateParam(insPS, paramI++, date1stTermValid, date1stTermD);
              		setDateParam(insPS, paramI++, datefirstReemplValid, date1stReemplD);
              		setDateParam(insPS, paramI++, datesecondTermValid, datesecondTermD);
              		setDateParam(insPS, paramI++, datesecondReemplValid, datesecondReemplD);
              		setDateParam(insPS, paramI++, datethirdTermValid, datethirdTermD);
              		setDateParam(insPS, paramI++, dateevalDateValid, dateevalD);
              		
              		insPS.executeUpdate();
              		insPS.close();
              	}
              	catch(Exception execEx)
             	  {
              		// A failed insert is printed with its record number and the SQL text, but no
              		// row is added to the error report.
              		System.out.println("Exception is: " + execEx + " in 'processTeacherLine' of 'emVermilEmployeeImporter'");
        	        System.out.println("Unable to process the query to update the file. Current record will not be loaded for record # " + currRecNumI);
        	        System.out.println("Update query was: " + UpdateSQL);
        	        return;
              	}
              }
              
              // Moving the index to the end stops the scan whether or not the insert ran, so text
              // after field 56 is ignored.
              nextIndex = textRecLenI; //break out of inner loop since done                
            	}
            }
          }
          }
          else
          {
            tempCheckS = "";
            tempCheckS += nextChar;
            
            //skip apostrophes
            if(!tempCheckS.equals("'"))
              singleFieldS += nextChar;
          }
            
        }
      }
    }
    catch(Exception procEx)
    {
      // Any unexpected exception abandons the current record only; LoadTeachers continues with the
      // next line.
      System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'emVermilEmployeeImporter'");
      return;
    }
  }

	/**
	 * Decides from the emp_class code table whether a record may be imported. The table entry
	 * whose code matches obj + funct decides: a description starting with '*' means yes, anything
	 * else means no. An empty table, a blank obj or funct, or a class found in no entry all mean
	 * yes.
	 */
	boolean checkForConversion(String objS, String functS)
	{
		try
		{
			if(pepClassesV.size() < 1)
				return true;
			
			if(objS.equals("") || functS.equals(""))
				return true;
			
			int nxtNdexI = 0;
			int spaceLocI = -1;
			String wholeClassS = "";
			String objFunctS = "";
			String descS = "";
			
			String myObjS = "", myFunctS = "";
			
			do
			{
				wholeClassS = (String)pepClassesV.elementAt(nxtNdexI);
				if(wholeClassS == null)
					wholeClassS = "";
				wholeClassS = wholeClassS.trim();
			  
				spaceLocI = wholeClassS.indexOf(" ",0);
				if(spaceLocI > -1)
				{
					objFunctS = wholeClassS.substring(0, spaceLocI);
					if(objFunctS == null)
						objFunctS = "";
					objFunctS = objFunctS.trim();
					
					// The code part must have at least seven characters to be split into three
					// object characters and the remaining function characters; shorter codes never
					// match. For the entry "1234567 *DESC", obj is "123", funct is "4567" and the
					// description is "*DESC", so the result is true.
					if(objFunctS.length() >= 7)
					{
						try
						{
							myObjS = objFunctS.substring(0,3);
						}
						catch(Exception obEx){myObjS = "";}
						
						try
						{
						  myFunctS = objFunctS.substring(3,objFunctS.length());
						}
						catch(Exception fnEx){myFunctS = "";}
					}
					else
					{
						myObjS = "";
						myFunctS = "";
					}
					
					if(myObjS.equals(objS) && myFunctS.equals(functS))
					{
					  descS = wholeClassS.substring(spaceLocI + 1, wholeClassS.length());
					  if(descS == null)
						  descS = "";
						descS = descS.trim();
						
						// An empty description makes substring throw, and the catch below then
						// decides the result.
						if(descS.substring(0,1).equals("*"))
							return true;
						else
							return false;
					}				
				}
				
				nxtNdexI++;
			}
			while(nxtNdexI < pepClassesV.size());
			
			return true; //if old pep class is NOT found, probably a NEW employee!
		}
		catch(Exception checkConvEx)
		{
			System.out.println("in 'checkForConversion', exception checkConvEx is:  " + checkConvEx);
			System.out.println("unable to get description for objS:  " + objS + ", functS:  " + functS);
			System.out.println("returning true is both objS & functS are blank - new employee");
			// On an exception, such as a null table or an empty description, only a record whose
			// obj and funct are both blank is accepted.
			if(objS.equals("") && functS.equals(""))
			  return true;
			else
				return false;
		}

	}

	/**
	 * Looks up the employee code for an object code in the emp_classcode_conv entries. For "123 T
	 * more text", objS "123" returns "T". The first matching entry that has a second space wins.
	 * Blank input, an empty table, no match or an exception all return "", which makes the caller
	 * use the file's own code.
	 */
	String convertClassCode(String objS)
	{
		try
		{
			if(objS.equals(""))
				return "";
			
			if(classConvCodesV.size() < 1)
				return "";
        		
			int nxtNdexI = 0;
			int spaceLocI = -1, spaceLocI2 = -1;
			String myObjS = "", wholeClassConvS = "", tmpConvS = "", newConvS = "";
			
			do
			{
				wholeClassConvS = (String)classConvCodesV.elementAt(nxtNdexI);
				if(wholeClassConvS == null)
					wholeClassConvS = "";
				wholeClassConvS = wholeClassConvS.trim();
			  
				spaceLocI = wholeClassConvS.indexOf(" ",0);
				if(spaceLocI > -1)
				{
					myObjS = wholeClassConvS.substring(0, spaceLocI);
					if(myObjS == null)
						myObjS = "";
					myObjS = myObjS.trim();
					
					if(myObjS.equals(objS))
					{
						// Entries are trimmed, so an entry with only two words has no second space
						// and is passed over; the search then goes on to later entries.
						spaceLocI2 = wholeClassConvS.indexOf(" ",spaceLocI + 1);
						if(spaceLocI2 > -1)
						{
							newConvS = wholeClassConvS.substring(spaceLocI + 1, spaceLocI2);
							if(newConvS == null)
								newConvS = "";
							newConvS = newConvS.trim();
							return newConvS;
						}
					}					
				}
				
				nxtNdexI++;
			}
			while(nxtNdexI < classConvCodesV.size());
		}
		catch(Exception convEx)
		{
			System.out.println("in 'convertClassCode', exception convEx is:  " + convEx);
			System.out.println("unable to convert to esempcode for objS:  " + objS + " - returning blank to use import file's esempcode");
			return "";
		}
		
		return "";
	}
		
  /**
   * Binds a date only when its flag is set and the value is non-null; otherwise binds SQL NULL of
   * type DATE.
   */
  private void setDateParam(PreparedStatement ps, int idx, boolean valid, java.sql.Date d) throws SQLException
  {
    if(valid && d != null)
      ps.setDate(idx, d);
    else
      ps.setNull(idx, Types.DATE);
  }
  
  /**
   * Checks only that the reference is non-null, not whether the connection is still open.
   */
  private boolean haveConnection(Connection c)
	{    
    if(c == null)
      return false;
    
    return true;
  }
  
  
  //shows the printing message and prints the error report on a separate thread
	void print_Report()
	{
		int numErrRecsI = errorRowsV.size();
		
		if(numErrRecsI > 0)
		{
			try 
			{
  	  	// While a report is being prepared, further calls return without doing anything.
  	  	if(printerBusy == false)
  		  {
            printerBusy = true;
            PrintingDialog = new JDialog(this, "Message", false);
            PrinterPanel = new JPanel(new BorderLayout());
            PrintingLabel = new JLabel("Preparing to print error report, please wait...");
            JPanel cancelPanel = new JPanel(new GridLayout());
            JLabel space1L = new JLabel();
            JLabel space2L = new JLabel();
            cancelB = new JButton("Cancel");
              cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
              cancelB.addActionListener(new ActionListener()
		         {
			         public void actionPerformed(ActionEvent e)
		  	         {
			           // The dialog's Cancel calls the ActionEvent overload, which only disposes
			           // this dialog; it does not clear myThread, so run still builds and prints
			           // the report.
			           cancelB_actionPerformed(e);
		        	 }
	     	     }
              );
            cancelPanel.add(space1L);
            cancelPanel.add(cancelB);
            cancelPanel.add(space2L);
            PrintingDialog.getContentPane().add(PrinterPanel);
            PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
  		      PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
   
		      PrintingDialog.setResizable(false);
		      // Centres the 300 by 75 dialog using the screenWidth and screenHeight fields.
		      PrintingDialog.setBounds((screenWidth - 300)/2, (screenHeight - 75)/2, 300, 75);
            PrintingDialog.setVisible(true);
            // Starts run on a new thread through start, so report building does not hold up the
            // caller.
            this.start();
          }
      }
      catch(Exception errorsEx)
      { 
        myDialog = new showDialog(getContentPane(), "Unable to print the errors report");
	      System.out.println("errorsEx is: " + errorsEx + " - in 'print_Report'");
        System.out.println("No error report will be printed");
      }
		}
		else
		{
			myDialog = new showDialog(getContentPane(), "No errors were found during the conversion");
		}
		
  }
	
	/**
	 * Creates and starts the worker thread only if none is recorded, so a second call while a
	 * report is running does nothing.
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
   * Clearing myThread is the stop signal: BuildHeader and BuildMessage stop appending, and run
   * returns before printing.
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
   * Builds the header and body, then disposes the printing dialog. If the thread was stopped
   * meanwhile, nothing is printed. The finally block clears myThread and printerBusy once printing
   * is attempted, so a later report can start.
   */
  public void run()
  {
	  String header = BuildHeader();
	  String message = BuildMessage(header);
 	  PrintingDialog.dispose();
  
 	  if(myThread == null)
 		  return;
    
 	  try 
    {
    	// Hands the report text, the "l" argument and the header to EmpFormPrinter. A failure
    	// shows a message, and finally still resets the thread state.
    	new EmpFormPrinter(message, "l", header);
	  }
	  catch(Exception excp)
	  {      
 		  myDialog = new showDialog(getContentPane(), "Unable to print the error report");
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
	 * Builds the report header: a first line with the date and time and the site name, a centred
	 * title, and the column captions separated by " |".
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
	  String timeformat = " hh:mm ";
	  String currtime = null;
	  String currdate = null;
	  GregorianCalendar realDate = new GregorianCalendar();
	  // The timestamp printed is the current time plus three seconds.
	  realDate.add(Calendar.SECOND,3);
	  dateform.applyPattern(dateformat);
	  currdate = dateform.format(realDate.getTime());
	  timeform.applyPattern(timeformat);
	  currtime = timeform.format(realDate.getTime());
	  repdate = "Date: " + currdate + " " + currtime;
	  String blank = "";
	  // Changes the mySchoolname field itself by appending the site number, so each call appends
	  // the suffix again.
	  mySchoolname = mySchoolname.trim();
	  mySchoolname = mySchoolname + "  Site # " + mySchoolnum;
	  // Pads to roughly centre within 80 columns. repdate is 24 characters; with a 30-character
	  // site name, (80 - 24 - 30) / 2 = 13 blanks are inserted.
	  for (int add = 0;add < ((80 - (repdate.length()) - (mySchoolname.length()))/2);add++) {blank = blank + " ";}
	  longname = repdate + blank + mySchoolname;
	  
	  header = longname + " \n\n";
	  String rptHeader = "Vermilion Employee Conversion Error Report";
	  
	  blank = "";
	  // The 42-character title is centred in 105 columns: (105 - 42) / 2 = 31 leading blanks.
	  for (int add = 0;add < ((105 - (rptHeader.length()))/2);add++) {blank = blank + " ";}
	   
	  header = header + blank + rptHeader + "\n\n";
	  
	  int row = 0;
	  int col = 0;
	  
	  // Caption widths follow the data widths used in setFieldSizes so that the columns line up
	  // roughly under them.
	  for(col = 0; col < numErrColsI; col++)
    {
      switch(col)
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
        	break;
      }
      header = header + colName + " |";
      if(myThread == null)
        break;
    }
    
    header = header + "\n\n";
	  
	  return header;
	}
	
	/**
	 * Appends one padded line per error row to the header passed in, then a legend explaining the
	 * error codes. Returns "" if anything fails, such as a row with fewer than numErrColsI
	 * elements or a non-String cell.
	 */
	public String BuildMessage(String result)
  {
    try
    {
      String fieldValS = "";
      
      for(int nextRow = 0; nextRow < errorRowsV.size(); nextRow ++)
      {
        //each row has cols
      	
      	for(int ii = 0; ii < numErrColsI; ii ++)
        {
          // Each row is a Vector of Strings built in processTeacherLine; its elements are read in
          // the order of the header captions.
          fieldValS = (String)((Vector)errorRowsV.elementAt(nextRow)).elementAt(ii);
          
          if(fieldValS == null)
            fieldValS = "";
          fieldValS = fieldValS.trim();	
          
          fieldValS = setFieldSizes(ii, fieldValS);
        
          result = result + fieldValS;
          
          if(myThread == null)
            break;
        }   
        if(myThread == null)
          break;
       result = result + "\n";
      }
      
      // Trimming removes the last row's newline before the fixed blank lines and the legend are
      // added.
      result = result.trim();
      
      result = result + "\n\n\n\n\n";
      
      String desc1S = "ERROR LEGEND:\n\n";
      String desc3S = "1 - Duplicate staffid.\n";
      String desc4S = "2 - Unable to validate staffid.\n\n";
      String desc6S = "Records listed on this report will not be imported into JPAMS.\n\n";
      String desc7S = "Records listed under 'Exist' are existing records in the employee master file.";
       
	    result = result + desc1S + desc3S + desc4S + desc6S + desc7S;
	    
      PrintingLabel.setText("Preparing to print error report, please wait...");
      PrinterPanel.repaint();
        
      return result;
    }
    catch(Exception printEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to process errors\nNo error will be printed for TEACHERS");
      System.out.println("printEx is: " + printEx);
      return "";
    }
    
  }
	
	
	
	/**
	 * Right-pads a cell with spaces to its column width and never shortens it. For example,
	 * "123456789" in column 0 gets one space to reach 10. Widths for columns 0 to 5 are 10, 10,
	 * 27, 11, 10 and 27, and column 6 comes out 10 wide. An out-of-range column shows a message
	 * and returns the value unchanged.
	 */
	String setFieldSizes(int colNumberI, String printValS)
	{
		int fieldSize;
		
		try
		{
			if(colNumberI < 0 || colNumberI > numErrColsI - 1)
			{
				myDialog = new showDialog(getContentPane(), "Unable to properly set field size for column: " + colNumberI);
        return printValS;
			}
			
			switch(colNumberI)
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
			  default:
			   	fieldSize = 10;
			   	break;
			}
			
			int currFieldSize = printValS.length();
			
			if(currFieldSize < fieldSize)
			{
				do
				{
					printValS += " ";
				}
				while(printValS.length() < fieldSize);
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
	 * Used by the printing dialog's Cancel button. It only disposes that dialog and does not stop
	 * the report thread.
	 */
	void cancelB_actionPerformed(ActionEvent e)
  {
  	PrintingDialog.dispose();
  }
	
	
	/**
	 * Returns the text produced by MiscFunctions.parseDate only when the field contains '/' and
	 * parsing succeeds. In every other case, including a null field whose exception is swallowed
	 * by the outer catch, it returns null, which the caller treats as no date.
	 */
	String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS)
	{
		String returnDateS = null;
		
		try
		{
		  if(dateFieldS.indexOf("/") > -1)
		  {
			  try
			  {
			    returnDateS = MiscFunctions.parseDate(dateFieldS, 8, "/");
			  }
			  catch(Exception dateEx1)
			  {
			  	System.out.println("Exception dateEx1 is: " + dateEx1);
			    System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'emVermilEmployeeImporter'");
			    System.out.println("Record number: " + myRecNumI + " in import file has incorrect date format: " + dateFieldS);
			    System.out.println("for date field named: " + dateNameS);
			  }
		  }
	  }
	  catch(Exception dateEx2)
	  {
	  }
		
		return returnDateS;
	}
	
	void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB)
	{
		//NOTE ORDER OF ARGUMENTS:
		//String myDateS - this is the date string to parse
		//int myRecNumI - this is the current employee's record number in the import file
		//String dateNameS - this is just the name of the date field being parsed...for example 'First Employed Date'
		//boolean birthDateB - tells the century conversion which rule to use for the two digit year
		
		myYear = "";
		myMonth = "";
		myDay = "";
		
		try
		{
			// Reads fixed positions of the text from convertMyDate: characters 0 and 1 as the day,
			// 3 and 4 as a two-digit year expanded by centuryReturn with rule 2 or 3, and 6 to the
			// end as the month. The results go into fields, not a return value. If the text is too
			// short, all three stay blank.
			myYear = myDateS.substring(3,5);
			
			if(birthDateB)
			  myYear = Fix2000.centuryReturn(myYear, 2);
			else
				myYear = Fix2000.centuryReturn(myYear, 3);
			  
			myMonth = myDateS.substring(6, myDateS.length());
			myDay = myDateS.substring(0,2);			
		}
		catch(Exception getDateInfoEx)
		{
			System.out.println("Exception getDateInfoEx is: " + getDateInfoEx + " in 'getYrMthDay' of 'emVermilEmployeeImporter'");
			System.out.println("Unable to extract the year, month, day out of date");
			System.out.println("field: " + dateNameS + " for record number: " + myRecNumI);
		 	System.out.println("No date will be stored");
		 	myYear = "";
			myMonth = "";
			myDay = "";
		}
	}
	
			
	/**
	 * Adds 4 to the number in genStaffIdS and stores it back left-padded with zeros to at least
	 * four characters; a result of 12 is stored as "0012". If anything throws, genStaffIdS keeps
	 * its previous value.
	 */
	void generateStaffId()
	{
		int newIdI = 0;
		String newIdS = "";
		
		try
		{
			newIdI = Functions.atoi(genStaffIdS);
			newIdI += 4;
			
			newIdS += newIdI;
			
			boolean lessThan4B = true;
			
			do
			{
				if(newIdS.length() < 4)
					newIdS = "0" + newIdS;
				else
					lessThan4B = false;
			}
			while(lessThan4B);
			
			genStaffIdS = newIdS;
		}
		catch(Exception idAllEx)
		{
			System.out.println("Exception idAllEx is: " + idAllEx + " in 'generateStaffid'");
			System.out.println("Unable to generate a staffid for current record");
			System.out.println("Will be on error list since last id generated will be used");
		}
	}
	

	// display status that import is in progress
	void showProgress()
	{
		// Only the first call builds a window; later calls return until the progress window's own
		// close handler clears busy.
		if(!busy)
			busy = true;
		else
		  return;
		  
		// A separate frame at a fixed screen position holds one centred label, whose text
		// LoadTeachers updates for each record.
		importProcessDialog = new JFrame("Converting Employees");
   	importProcessDialog.addWindowListener(new WindowAdapter()
   	{ public void windowClosing(WindowEvent we)
    	{
      	busy = false;
      	System.out.println("in progress close");
      	importProcessDialog.dispose();
      }
    }
    );
    
    Container tempCon = importProcessDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		importProcessDialog.setSize(400, 100);
		importProcessDialog.setLocation(275,195);
		JPanel mainPanel = new JPanel(new BorderLayout());
    
		tempCon.add(mainPanel, BorderLayout.CENTER);
    
		importProcessPanel = new JPanel(new GridLayout(2,1));
   	importProcessPanel2 = new JPanel(new GridLayout(1,4));
   	importProcessLabel = new JLabel();
   	importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
 		importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
 		importProcessPanel2.add(importProcessLabel);
 
 		importProcessPanel.add(importProcessPanel2);
  
 		mainPanel.add(importProcessPanel, BorderLayout.CENTER);
  
 		importProcessDialog.setResizable(false);
 		// This sets the close operation of the importer frame itself, not of the progress window,
 		// so the importer's title-bar close no longer hides it; its closing listener still closes
 		// the connection.
 		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
 		importProcessDialog.setVisible(true);
 		importProcessDialog.show();	
    
	}
}
