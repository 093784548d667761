/*
 * Shows a full-screen Swing window that lists students from stu0001 for a chosen year and for
 * grade, school and district ranges, and writes them to a fixed-width export file. The constructor
 * reads the year and site from SysFile, and jbInit builds the layout. It then fills the site and
 * district lists from sponsor through the shared CentralQuery result set and opens the modal setup
 * dialog. The dialog's OK runs getStus, then createList, then createScreensTable; Export lets the
 * user pick a file, then exportTable reads the table back by fixed column index into 349-character
 * records. The header vector, createList and exportTable must agree on the same 30 column
 * positions. A separate print path builds text on a background thread and uses myThread as its
 * cancel flag.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/*
Program: 	stuFsasim2.java
Description:	This class is used to control student admin export Fsasim
*/

public class stuFsasim2 extends JFrame implements TableColumnModelListener,
ListSelectionListener,TableModelListener,Runnable {
	JPanel myProgNamePanel = new JPanel();      // at top shows prog name
	/**
	 * Holds only the table's scroll pane; createScreensTable removes the old pane from this panel
	 * and adds a new one on every rebuild.
	 */
	JPanel myTablePanel    = new JPanel();      // show the table	
	JPanel myButtonPanel   = new JPanel();      
	/**
	 * Replaced, not reused, each time createScreensTable runs, so this field always points at the
	 * pane currently shown.
	 */
	JScrollPane myTblScroll= new JScrollPane();	 //make table scroll
	
	/**
	 * Replaced on every rebuild; its model is a TableSorter wrapping stuFsasimTableModel2, and all
	 * readers address its cells by fixed column numbers 0 to 29.
	 */
	JTable myTable        = new JTable();
	/**
	 * Thirty column names filled in jbInit; each name's position is the column index that
	 * createList fills and that exportTable, buildMessage and the print helpers read.
	 */
	Vector myTblHeadersV = new Vector(1,1); 	
	stuFsasimTableModel2 myTblModel;
		
      /**
       * Set in jbInit from the screen size; used for the frame size, the button panel width and to
       * center the print progress dialog.
       */
      int screenWidth=0,screenHeight=0;
      Master master;
      DataLink dlink=null;
      TableSorter tableSorter;
      
      Color greenColor=new Color(204,255,204);
      Color yellowColor=new Color(250, 251, 206);
            Color panelbg = new Color(102, 153, 153);
     
      /**
       * Supplies fresh grade combo boxes, from the "coursegrades" list, each time showSetupDialog
       * runs.
       */
      manualReader createCombo = new manualReader();
      /**
       * Number of sites read from sponsor; because "99999" is inserted at this index in scToC,
       * selecting index length1 selects that last entry, and length2 does the same for "ZZZ" in
       * distToC.
       */
      int length1=0;
      int length2=0;

      /**
       * Filled by fillSites and fillDistricts before jbInit copies their items into the from/to
       * combo boxes.
       */
      Vector sites;
      Vector districts;
	      
      // store the buttons used to manipulate the screen
      PAMSButton exportB  = new PAMSButton("            Export            ","Create export file");
      PAMSButton printB   = new PAMSButton("            Print            ","Print the table");
      PAMSButton setupB   = new PAMSButton("            Setup            ","Change setup options");
      PAMSButton quitB   = new PAMSButton("            Quit            ","Quit this program");
      PAMSButton helpB   = new PAMSButton("            Help            ","Get help for this program");
      PAMSButton termsB  = new PAMSButton("            Terms            ","Display terms of use");
      /**
       * Checked (the default): each 349-character record ends with println's line separator.
       * Unchecked: two spaces are appended and no line break is written, so records run together,
       * each followed by those two bytes.
       */
      JCheckBox byteCHK = new JCheckBox("Add CR/LF in bytes 350/351",true);
      JLabel topSpaceLabel = new JLabel("     ");
      
      /**
       * Reassigned each time a message is shown; only the latest dialog is kept here.
       */
      showDialog myDialog;
      /**
       * Rebuilt on every showSetupDialog call; it is also used as the parent of the export save
       * dialog and of getStus's message dialogs.
       */
      JDialog setupDial;
                 
      Statement stmt;
      SysFile sysData;
      
      String mainTextS = "STUDENT ADMINISTRATIVE EXPORT";
      JLabel nameL = new JLabel(mainTextS);
      JComboBox gradefromC=new JComboBox(),gradetoC=new JComboBox(),scFromC=new JComboBox(),scToC=new JComboBox(),
      	yearComboBox=new JComboBox(), distFromC=new JComboBox(), distToC=new JComboBox();
	/**
	 * schoolYearS is the working year: it is set from SysFile, changed by the year combo's
	 * listener and used in the query, the title label and the print header; myYearS keeps the
	 * value first read.
	 */
	String schoolYearS="",myYearS="";
	/**
	 * Captured when the setup dialog opens so that Cancel can put the boxes back on these
	 * positions.
	 */
	int schoolYearIndex=0,fromGradeIndex=0,toGradeIndex=0;
	/**
	 * One result set shared by Query, getValue, fillSites and fillDistricts; each filler runs
	 * Query, reads and closes in turn, so they must run one after the other and never overlap.
	 */
	ResultSet CentralQuery;
	
	Frame thisFrame;
	Container thisPane;
	
	/**
	 * Shared between the Export button, which sets the default file and shows the save dialog, and
	 * exportTable, which reads the chosen path back from it.
	 */
	JFileChooser chooser = new JFileChooser();
	
	// current school number and name
	String currSchNumS="",currSchNameS="";
	
	/**
	 * While true, printReport does not start a second job; it is cleared by stop and by run's
	 * finally block.
	 */
	boolean printerBusy = false;
	
	JDialog PrintingDialog;
	JPanel PrinterPanel;
	JLabel PrintingLabel;
	JButton prtcancelB;
	
	/**
	 * Doubles as the cancel flag: stop sets it to null, and run, buildHeader and buildMessage stop
	 * their loops once they see null.
	 */
	Thread  myThread;
		
	// Creates new frame 
	public stuFsasim2(Master m)
	{
		// Wires the frame to the shared Master, opens a DataLink on it and reads the school year,
		// name and number before any UI is built.
		master = m;
		dlink = new DataLink(master);
		thisFrame = this;
		thisPane = this.getContentPane();
		
		sysData= new SysFile(master);
		// The same year seeds both fields; only schoolYearS changes later.
		myYearS=sysData.getSchoolYear();
		schoolYearS=myYearS;
		
		// get the current school name
		currSchNameS=sysData.getSchoolName();
	      // Null becomes empty and the value is trimmed, so the title and the print header never
	      // show the text "null" or stray padding.
	      if(currSchNameS==null) currSchNameS="";
	      currSchNameS=currSchNameS.trim();
   
	      // get the current school number
	      currSchNumS=sysData.getSchoolNumber();
	      if(currSchNumS==null) currSchNumS="";
	      currSchNumS=currSchNumS.trim();
		
				
		// Any failure while building the screen is only printed, so the frame may be left partly
		// built.
		try {
			jbInit();
		 }
		 catch(Exception e) {
			e.printStackTrace();
		 }		    
	}

	//  Component initialization 
	private void jbInit() throws Exception  {
		
		// size the frame to the screen
		screenHeight=(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth=(int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

		// The frame fills the screen width and the screen height less 30 pixels.
		setSize(screenWidth,screenHeight-30);
		getContentPane().setBackground(panelbg);
		
		// setup the table and headers
		myTblHeadersV.addElement("Status");
		myTblHeadersV.addElement("Sch Num");
		myTblHeadersV.addElement("Perm Num");
		myTblHeadersV.addElement("SSN");
		myTblHeadersV.addElement("Fam Num");		
		myTblHeadersV.addElement("Lname");
		myTblHeadersV.addElement("Fname");
		myTblHeadersV.addElement("Mname");
		myTblHeadersV.addElement("Other Name");
		myTblHeadersV.addElement("Gender");
		myTblHeadersV.addElement("Gd");
		myTblHeadersV.addElement("Ethnic Code");
		myTblHeadersV.addElement("Parent");
		myTblHeadersV.addElement("Mail Addr");
		myTblHeadersV.addElement("Mail City");
		myTblHeadersV.addElement("Mail Zip");
		myTblHeadersV.addElement("Mail St");
		myTblHeadersV.addElement("Phone");		
		myTblHeadersV.addElement("Unlisted");		
		myTblHeadersV.addElement("No AutoDial");		
		myTblHeadersV.addElement("Free Meal Eligibility");		
		myTblHeadersV.addElement("Next School");		
		myTblHeadersV.addElement("Next Grade");		
		myTblHeadersV.addElement("Abs Flag");		
		myTblHeadersV.addElement("Birth Date");		
		myTblHeadersV.addElement("Res Addr");		
		myTblHeadersV.addElement("Res City");		
		myTblHeadersV.addElement("Res Zip");		
		myTblHeadersV.addElement("Res St");		
		myTblHeadersV.addElement("HRoom");				

		// contains the program name only
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		// contains the table of students
		getContentPane().add(myTablePanel, BorderLayout.CENTER);
		// contains the buttons used to manipulate the data
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
		myTablePanel.setBackground(greenColor);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		nameL.setForeground(Color.red);
      	myProgNamePanel.add(nameL);
      	myProgNamePanel.setBackground(panelbg);
      			
		// An initial pane is placed here so createScreensTable always has one to remove.
		myTablePanel.add(myTblScroll,null); 
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable,null);
		// Shows a single row of blanks under the headers until the setup dialog's OK loads real
		// data.
		createBlankTable();
					      		
		//add handlers to menu items
      	
      	setupB.addActionListener(new ActionListener() {
      		// Clears the table before the dialog opens, so it stays blank if the user cancels and
      		// old results are never shown against new ranges.
      		public void actionPerformed(ActionEvent e) {
      			createBlankTable();
      			showSetupDialog();
      		}
      	});
      	exportB.addActionListener(new ActionListener() {
      		public void actionPerformed(ActionEvent e) {
      						
			// The title, the default name fsasim.dat and files-only mode are set again on every
			// click; exportTable runs only when the user approves a file.
			chooser.setDialogTitle("Export File");
			chooser.setSelectedFile(new File("fsasim.dat"));
				
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			
			if (chooser.showSaveDialog(setupDial) == JFileChooser.APPROVE_OPTION) exportTable();
      		}
      	});
    	
    	quitB.addActionListener(new ActionListener() {
      		public void actionPerformed(ActionEvent e) {
   				// Hides and disposes only this frame; the rest of the application stays running.
   				thisFrame.setVisible(false);
				thisFrame.dispose();           					
      		}
   	});
		//add the handler for HELP Commands
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					try {	
						// The wait cursor is shown while the help screen is created; failures are
						// reported both in a dialog and on the console.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpstuFsasim2");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception helpEx) {
						myDialog = new showDialog(thisPane,
							"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}				
			}
		});
		
		//add the handler for TERMS Command
		termsB.addActionListener(new ActionListener()  {
		public void actionPerformed(ActionEvent e)   			
			{
				try	{
				// Same pattern as Help: a wait cursor while the terms screen is created, and a
				// dialog plus console lines on failure.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new pams.misc.miscDoTerms();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception termsEx) {
	     				myDialog = new showDialog(thisPane,
		     			"Unable to process the terms",true);
					 System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					 System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

      	 
       	printB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			}
		});
				
		myButtonPanel.add(exportB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		
		// we aready have a connection to the database from Master
		fillSites();
		fillDistricts();
	
		// get the correct year
	Integer YearInt = new Integer(schoolYearS);
	int getRange = 0;

		// four digit year built from the last two digits of the school year
		String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());
		
		// FIVE years before current year
		getRange = YearInt.intValue();
		// The four-digit year comes from the last two digits; for example, with a school year of
		// 0708, initialYear is "2008", getRange is 2008, earlyYear is 2003, nextYear 2009 and
		// lateYear 2010.
		getRange = Integer.parseInt(initialYear);
		int earlyYear = getRange - 5;

		// years after current year
		int lateYear = getRange + 2;
		int nextYear = getRange + 1;
	
		Integer temp1Int = new Integer(nextYear);
		Integer temp2Int = new Integer(nextYear + 1);

		// always make sure year has a blank space
		Object Space = " ";
		// A blank first entry lets the year box show nothing selected.
		yearComboBox.addItem(Space);

		// fill the list of school years to use 
		Integer LastYearInt = new Integer(earlyYear - 1);
		String firstYear = LastYearInt.toString();
		String secondYear;
		
		// Builds two-digit year pairs from earlyYear through lateYear; continuing the 2008
		// example, firstYear starts at "2002" and the items become "0203", "0304" and so on up to
		// "0910", eight entries after the blank.
		for (int i = earlyYear; i < (lateYear + 1); i++) {	
			YearInt = new Integer(i);
			secondYear = YearInt.toString();
			yearComboBox.addItem(firstYear.substring(firstYear.length() - 2,
			firstYear.length()) + secondYear.substring(secondYear.length() - 2,
			secondYear.length()));
			// Each pair's second year becomes the next pair's first, so the pairs chain without
			// gaps.
			firstYear = secondYear;
      	}
      	
      	// append the ALL districts values
		length2=districts.size();
		// Each district is copied into both boxes, so the from and to lists hold the same values.
		for(int k=0;k<length2;k++) {
			distFromC.addItem(districts.elementAt(k));
			distToC.addItem(districts.elementAt(k));
		}
		// set the first element as blank and the last one as ZZZ
		distFromC.insertItemAt("  ",0);
		// The blank at index 0 of the from-box and "ZZZ" at index length2 (the end) of the to-box
		// make the default district range take in every district value.
		distToC.insertItemAt("ZZZ",length2);
		
		// now add the ALL sites values
		length1=sites.size();
			
		for(int j=0;j<length1;j++) {
			scFromC.addItem(sites.elementAt(j));
			scToC.addItem(sites.elementAt(j));
		}
		
		// set the first element as 00000 and the last one as 99999
		scFromC.insertItemAt("00000",0);
		// "00000" at the start of the from-box and "99999" at index length1 (the end) of the
		// to-box give a default school range covering every site.
		scToC.insertItemAt("99999",length1);
		
		// The title shows the site number, site name and the fixed version string from getVersion.
		setTitle("Student Administrative Export                Site:  "+currSchNumS+"  "+
			currSchNameS+"      " + getVersion());

		// The frame is shown first; the setup dialog is modal and its show call blocks, so jbInit
		// and the constructor return only after the dialog closes.
		setVisible(true);
      		
      		// call the dialog to load the grades and sites and districts
		showSetupDialog();
				
	} // end of jbInit
	
	
	/**
	 * Opens a small non-modal progress dialog with a Cancel button, then starts the background
	 * thread that builds and prints the report; nothing happens while printerBusy is set.
	 */
	void printReport() {
	try{
      if(!printerBusy) {
         // Set before the dialog is built so a second call during setup is ignored.
         printerBusy=true;
         PrintingDialog=new JDialog(this,"Message",false);
         
         PrinterPanel=new JPanel(new BorderLayout());
         PrintingLabel =new JLabel("Preparing to print report, please wait...");
         
         JPanel cancelPanel=new JPanel(new GridLayout());
         JLabel space1L=new JLabel();
         JLabel space2L=new JLabel();
         
         prtcancelB = new JButton("Cancel");
         prtcancelB.setBorder(new BevelBorder(0));
              
     	prtcancelB.setBorder(new BevelBorder(0));
     	// Cancel clears myThread through stop, and the worker notices the null and quits at its
     	// next check.
     	prtcancelB.addActionListener(new java.awt.event.ActionListener() {
			   public void actionPerformed(ActionEvent e) {
			      stop();        			   	
      			   PrintingDialog.dispose();
			   }
      	});
      	
         
         cancelPanel.add(space1L);
         cancelPanel.add(prtcancelB);
         cancelPanel.add(space2L);
         
         PrintingDialog.getContentPane().add(PrinterPanel);         
         PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
         PrinterPanel.add(cancelPanel,BorderLayout.SOUTH);
         
         PrintingDialog.setResizable(false);
         // Centers a 300 by 75 dialog; on a 1024 by 768 screen it is placed at x = 362, y = 346.
         PrintingDialog.setBounds((screenWidth-300)/2,(screenHeight-75)/2,300,75);
         PrintingDialog.setVisible(true);
         
         // Closing the window by its frame control also stops the job, the same as pressing
         // Cancel.
         PrintingDialog.addWindowListener( new WindowAdapter(){
         	public void windowClosing(WindowEvent e) {
         		try{
         			stop();
         		}
         		catch (Exception prtcloseEx) {
         			System.out.println("Exception prtcloseEx is: "+prtcloseEx+", unable to kill the print thread");
         		}
            }
         });
         
      // start creates a thread only if none is set, so a stale thread reference blocks a new one.
      start();
         
      }// end of ifPrinterBusy
      }      
      catch (Exception printreportEx) {
         myDialog = new showDialog(getContentPane(),"Unable to print the screen");
         System.out.println("in 'printReport', exception printreportEx is: "+printreportEx);
         System.out.println("No report will be printed");
      }
      
   }
   
   /**
    * Same effect as the progress dialog's Cancel listener: clear the thread flag, then close the
    * dialog.
    */
   void cancelB_actionPerformed(ActionEvent e) {
   	// set the thread to NULL the the print thread will know
   	stop();
   	PrintingDialog.dispose();
	}	
	
	/**
	 * Creates and starts a worker running this object's run method only when no thread is
	 * recorded.
	 */
	public void start() {
      if(myThread==null) {
        myThread = new Thread(this);
        myThread.start();    
      }
   }
   /**
    * Does not interrupt the thread; it only clears the reference and the busy flag, and the
    * running code must poll myThread to stop.
    */
   public void stop() {
      if(myThread!=null){
         myThread=null;
         printerBusy=false;
      }
   }

/**
 * Builds the header and body text on the worker thread, closes the progress dialog and passes the
 * text to PrintPrep unless the job was cancelled meanwhile.
 */
public void run() {
      String header="",message="";
      
      //now, build a the report
      if(myTable.getRowCount()>0) {
         header=buildHeader();
         message="";
         message=buildMessage(header);
         
		PrintingDialog.dispose();
		// A cancel during text building ends the job here, before PrintPrep is reached.
		if(myThread==null) return;
      
         try {
            // Hands the body, the header, "l" and 7 to PrintPrep; a failure shows a dialog instead
            // of printing.
            PrintPrep printerPrep = new PrintPrep(message,0,header,"l",7);
            }
         
         catch (Exception excp) {
          myDialog = new showDialog(getContentPane(),
            "Unable to print the ERROR report");
          System.out.println("excp is: "+excp+" in 'run' thread - check to see if the class PrintPrep exists");
          
         }
         
         finally {
			// Always reset, even on failure, so a later printReport can start a new job.
			myThread = null;
         	 printerBusy = false;
         }
      }
   }
	
   /**
    * Builds the report header text: a date and site line, a centered title line, then one padded
    * label per printed column, each cell ending in " |".
    */
   String buildHeader() {
      String header=null;
      try {
         String colName=null,longname=null;
         String repdate=null,reptime=null;
            SimpleDateFormat dateform= new SimpleDateFormat();
		SimpleDateFormat timeform= new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat=" hh:mm ";
	
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The stamp is taken three seconds ahead of the current time.
		realDate.add(Calendar.SECOND,3);
		/* now set formats, and format and print time and date */
		dateform.applyPattern(dateformat);
  		currdate = dateform.format(realDate.getTime());
  		
  		timeform.applyPattern(timeformat);
  		currtime = timeform.format(realDate.getTime());
		// "Date: " (6) plus MM/dd/yyyy (10), a space (1) and " hh:mm " (7) make repdate always 24
		// characters.
		repdate = "Date: "+currdate+" "+currtime;
		
		String blank = "";
		
		String myRptSchoolNameS = currSchNameS.trim();
		myRptSchoolNameS = myRptSchoolNameS + "  Site # " + currSchNumS;
		
		// Centers the site text in an 80-column line; with repdate at 24 characters and a
		// 30-character site name, (80 - 24 - 30) / 2 = 13 spaces separate them.
		for(int add=0;add <  (80-repdate.length() - myRptSchoolNameS.length())/2;add++) blank=blank+" ";
		
		longname=repdate+blank+myRptSchoolNameS;
		
		// insert a CR and LF at end of line
		header=longname+" \n\n";		

		String rptHeader = "BonAppitit Export for Year "+schoolYearS;

		blank = "";
		// The title line is centered in 105 columns: the pad is half of 105 minus the title's
		// length.
		for(int add=0;add <  (105-rptHeader.length() )/2;add++) blank=blank+" ";

		// add the report header plus a CR,LF at the end
		header=header+blank+rptHeader+"\n\n";

		int row=0,col=0;

				
		// The loop stops before the last column, so column 29 gets no header cell.
		for(col=0;col<(myTable.getColumnCount()-1);col++) {
		
			// Columns 6 and 7 are skipped because buildMessage folds first and middle name into
			// column 5.
			if(isColumnPrintable(col) && col!=6 && col!=7) {
				colName=getPrtName(col);
				if(colName==null) colName="";
				colName=colName.trim();
				// Each label is padded or cut to the width from setFieldSizes, then followed by a
				// space and a bar.
				colName=padString(colName,setFieldSizes(col));
				colName=colName+" ";
				if(col<myTable.getColumnCount()-1)		header=header+colName+"|";
				else header=header+colName;
				}		
			// Stops building the labels once the job is cancelled.
			if(myThread==null) break;
		} // end of for - headers

		header=header+"\n\n";

	} catch (Exception prtheadEx) {
		myDialog = new showDialog(getContentPane(),"Unable to create header for Staff error report");
		System.out.println("in 'buildHeader', prtheadEx is: "+prtheadEx);
		// On any failure the header is empty rather than partial.
		header="";} 		
	return header;
	}
	
	/**
	 * True for every column except the listed ones; the single-bar | evaluates every comparison,
	 * but the result is the same as with ||.
	 */
	boolean isColumnPrintable(int col) {
	boolean returnBool=true;
	try {
		
		// skip the columns that are not printed
		
		if(col==0 | col==4 | col==18 | col==19 | col==20 | col==21 | col==22 | col ==23 | col==24 | col==25) returnBool=false;
	}
	catch (Exception colPtEx) {
		System.out.println("in 'isColumnPrintable', exception colPtEx is:  "+colPtEx);
		System.out.println("unable to determine is column is printable");
	}
	return returnBool;
	}
	
//	get the print friendly name for each column
	String getPrtName(int col) {
	try {
		// Gives the short print label for each printable column; any other index gets an empty
		// label.
		switch(col) {
			case 1:   return "Sch";						
			case 2:   return "Perm No";					
			case 3:   return "SSN";						
			case 5:   return "Student Name";			
			case 8:   return "Other Name";				
			case 9:   return "Gender";					
			case 10:  return "Gd";						
			case 11:	return "Et";						
			case 12:	return "Guardian";				
			case 13:	return "Mail Address";			
			case 14: 	return "City";				
			case 15:	return "Zip";					
			case 16:	return "St";					
			case 17:	return "Phone";					
			case 23:	return "HRoom";					
			case 26: 	return "Residence Addr";			
			case 27: 	return "City";				
			case 28:	return "Zip";					
			case 29:	return "St";					
			default: return "";									
		} // end of switch		
	}
	catch (Exception getPrtNameEx) {
		System.out.println("in 'getPrtName', exception getPrtNameEx is:  "+getPrtNameEx);
		System.out.println("unable to return correct column header for col:  "+col);
		return "";
	}

	}
	
	  /**
	   * Appends one line per table row to the header text it is given; each printable cell is
	   * padded to its field width plus one, then followed by a space.
	   */
	  String buildMessage(String result) {
      //create the detail records
      
	try {
		// An empty table yields an empty string, not even the header.
		if(myTable.getRowCount()<1) return "";
	}
 	catch (Exception sizeEx) {
		myDialog = new showDialog(getContentPane(),
			"Unable to build the detail message\nSize of table unknown");
		System.out.println("Exception sizeEx is: "+sizeEx);
		System.out.println("Unable to verify size of myTable in 'buildMessage'");
		return "";}
			
		// A blank line separates the header from the rows.
		result=result+"\n";

		try {



		String fieldValS="";
		String tmpValS="";
		
		// loop thru rows/colums to be printed
		for (int nextRow=0;nextRow<myTable.getRowCount();nextRow++) {
			// Unlike buildHeader, this loop runs through every column, including the last.
			for (int ii=0;ii<(myTable.getColumnCount());ii++) {
					if(isColumnPrintable(ii)) {
						// The cast holds because createList stores every cell as a String.
						fieldValS=(String)myTable.getValueAt(nextRow,ii);
						if(fieldValS==null) fieldValS="";
							fieldValS=fieldValS.trim();
							
						// if it's the student name (fname & lname) then get fname and mname
						if(ii==5) {
						// get the FNAME
						tmpValS = (String)myTable.getValueAt(nextRow,ii+1);
						if(tmpValS==null) tmpValS="";
						tmpValS=tmpValS.trim();
						// For column 5, the last, first and middle names are merged; for example
						// "LN", "FN" and "MN" become "LN, FN MN", and that text is padded to 21
						// characters before the trailing space.
						fieldValS=fieldValS+", "+tmpValS;
						
						// get the MNAME
						tmpValS = (String)myTable.getValueAt(nextRow,ii+2);
						if(tmpValS==null) tmpValS="";
						tmpValS=tmpValS.trim();
						fieldValS=fieldValS+" "+tmpValS;
												
							// Width plus one, then a space, so each printed cell takes its field
							// size plus two characters.
							fieldValS=padString(fieldValS,(setFieldSizes(ii) + 1));
							fieldValS=fieldValS+" ";
							result=result+fieldValS;
						}
						else {
							// First and middle name columns are left out because column 5 already
							// holds them.
							if(!(ii==6 || ii==7)) {
								fieldValS=padString(fieldValS,(setFieldSizes(ii)+1));
								fieldValS=fieldValS+" ";
								result=result+fieldValS;
							}
						}						
						}
						// Stops mid-row when cancelled; the outer check then stops the row loop as
						// well.
						if(myThread==null) break;
					} // end of ii for loop loop thru each column
				
			if(myThread==null) break;
			result=result+"\n";
			} // end of for loop loop thru each row
				
		// Trimming drops the last row's trailing padding and line break before two line breaks are
		// appended.
		result=result.trim();
		result=result+"\n\n";
		// The label is reset to the same waiting text and the panel is repainted.
		PrintingLabel.setText("Preparing to print report, please wait...");
      	PrinterPanel.repaint();	
	} 	
 	catch (Exception printEx) {
		myDialog = new showDialog(getContentPane(),
			"Unable to print report");
		System.out.println("printEx is: "+printEx);
		result="";}
		
		return result;
	}

  	/**
  	 * Maps a column to its print width; unlisted columns get 10.
  	 */
  	int setFieldSizes(int colNumberI) {
	int fieldSize=0;
	try {
		// An out-of-range column shows a dialog and returns 0, and padString then turns the value
		// into an empty string.
		if(colNumberI < 0 || colNumberI > myTable.getColumnCount()-1) {
			myDialog = new showDialog(getContentPane(),
			"Unable to properly set field size for column: "+colNumberI);
			return fieldSize;
		}
		
		switch(colNumberI) {			
			case 1: fieldSize=3;break;	//sch
			case 2: fieldSize=12;break;	//permno
			case 3: fieldSize=10;break;	//ssn
			case 5: fieldSize=20;break;	//student name
			case 8: fieldSize=10;break;	//other name
			case 9: fieldSize=1;break;	//gender
			case 10: fieldSize=2;break;	//grade
			case 11: fieldSize=1;break;	//ethnic
			case 12: fieldSize=15;break;	//guardian
			case 13: fieldSize=15;break;	//mail addr
			case 14: fieldSize=10;break;	//mail city
			case 15: fieldSize=10;break;	//mail zip
			case 16: fieldSize=2;break;	//mail st
			case 17: fieldSize=11;break;	//phone
			case 23: fieldSize=6;break;	//homeroom
			case 26: fieldSize=15;break;	//res addr
			case 27: fieldSize=10;break;	//res city
			case 28: fieldSize=10;break;	//res zip
			case 29: fieldSize=2;break;	//res st
			default: fieldSize=10;break;
		} // end of switch
	} // end of try block
	
	catch (Exception eee) {
		System.out.println("Exception eee is: "+eee+" - in 'setFieldSizes'");
		System.out.println("Unable to set field size for column number: "+colNumberI);}
	return fieldSize;
   }
   
   /**
    * Writes every table row as one fixed-width record to the file chosen in the save dialog,
    * reading cells by the same indexes createList filled.
    */
   void exportTable() {
   		
   		String statusS="";
   		String schoolS="";
   		String pnumS="";
   		String ssnS="";
   		String famNumS="";
   		String lnameS="";
   		String fnameS="";
   		String midnameS="";
   		String othernameS="";
   		String genderS="";
   		String gradeS="";
   		String ethnicS="";
   		String mailaddrS="";
   		String mailcityS="";
   		String mailzipS="";
   		String mailstateS="";
   		String hphoneS="";
   		String unlistedS="";
   		String noautodialS="";
   		String freemealS="";
   		String nextschS="";
   		String nextgdS="";
   		String homeroomS="";
   		String absflag="";
   		String absletterdateS="";
   		String resaddrS="";
   		String rescityS="";
   		String reszipS="";
   		String resstateS="";
   		String parentNameS="",outS="";
   		
      try {
		// The one-row blank table left by createBlankTable passes this check and exports as one
		// record of spaces.
		if(myTable.getRowCount()<1)  {
			myDialog = new showDialog(getContentPane(),
				"No records exists to export !!!",true);
				return;
		} 
		
            // The path comes from the shared chooser, so this runs only after the Export button's
            // save dialog was approved.
            String fileName=chooser.getSelectedFile().getPath();

      // Opening the FileWriter creates or empties the file; the isFile test below then confirms
      // the path names a regular file.
      FileWriter myFile = new FileWriter(fileName);
      File outPut = new File(fileName);
      outPut.createNewFile();
      
      if(!outPut.isFile()) {
		javax.swing.JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n" +
			"Unable to create export out file.", "Alert", JOptionPane.INFORMATION_MESSAGE);		
		return;
      }

      PrintWriter pw;
      try {
        // Wraps the writer so records can be written with print and println.
        pw     = new PrintWriter(myFile);
        
      }
      catch(Exception printWREx) {
		javax.swing.JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n" +
			"Unable to write to file created.", "Alert", JOptionPane.INFORMATION_MESSAGE);		
        return;
      }
      		
      // loop thry the table and get for each 
      for (int i=0;i<myTable.getRowCount();i++)  {
      		// get and pad the values
      		schoolS=myTable.getValueAt(i,1).toString().trim();
      		// Each cell is read by index and trimmed; a null cell would make toString throw, and
      		// the outer catch would end the export with the "No export file was created" dialog.
      		pnumS=myTable.getValueAt(i,2).toString().trim();
	      	ssnS=myTable.getValueAt(i,3).toString().trim();
	         lnameS=myTable.getValueAt(i,5).toString().trim();
	         fnameS=myTable.getValueAt(i,6).toString().trim();
	         midnameS=myTable.getValueAt(i,7).toString().trim();
	         othernameS=myTable.getValueAt(i,8).toString().trim();
	         genderS=myTable.getValueAt(i,9).toString().trim();
	         gradeS=myTable.getValueAt(i,10).toString().trim();
	         ethnicS=myTable.getValueAt(i,11).toString().trim();
	         parentNameS=myTable.getValueAt(i,12).toString().trim();
	         mailaddrS=myTable.getValueAt(i,13).toString().trim();
	         mailcityS=myTable.getValueAt(i,14).toString().trim();
	         mailzipS=myTable.getValueAt(i,15).toString().trim();
	         mailstateS=myTable.getValueAt(i,16).toString().trim();
	         hphoneS=myTable.getValueAt(i,17).toString().trim();
	         // Column 20 holds the free-meal code as createList reduced it.
	         freemealS=myTable.getValueAt(i,20).toString().trim();
	         
	         // Column 24 (the Birth Date column) is read into this variable and reformatted below.
	         absletterdateS=myTable.getValueAt(i,24).toString().trim();
	         
	         // Columns 25 to 28 hold the residence address parts, and column 29 the homeroom.
	         resaddrS=myTable.getValueAt(i,25).toString().trim();
	         rescityS=myTable.getValueAt(i,26).toString().trim();
	         reszipS=myTable.getValueAt(i,27).toString().trim();
	         resstateS=myTable.getValueAt(i,28).toString().trim();
	         homeroomS=myTable.getValueAt(i,29).toString().trim();
	         
	         // now pad the values
	         statusS=padString(statusS,1);
	         schoolS=padString(schoolS,3);
	         pnumS=padString(pnumS,12);
	         ssnS=padString(ssnS,10);
	         famNumS=padString(famNumS,9);
	         // Widths are fixed by the record layout; longer values are cut, so a 45-character
	         // last name keeps only its first 40 characters.
	         lnameS=padString(lnameS,40);
	         fnameS=padString(fnameS,20);
	         midnameS=padString(midnameS,13);
	         othernameS=padString(othernameS,20);
	         genderS=padString(genderS,1);
	         gradeS=padString(gradeS,2);
	         ethnicS=padString(ethnicS,3);
	         parentNameS=padString(parentNameS,35);
	         mailaddrS=padString(mailaddrS,35);
	         mailcityS=padString(mailcityS,24);
	         mailzipS=padString(mailzipS,10);
	         mailstateS=padString(mailstateS,2);
	         hphoneS=padString(hphoneS,15);
	         unlistedS=padString(unlistedS,1);
	         noautodialS=padString(noautodialS,1);
	         freemealS=padString(freemealS,1);
	         nextschS=padString(nextschS,3);
	         nextgdS=padString(nextgdS,2);
	         homeroomS=padString(homeroomS,6);
	         absflag=padString(absflag,1);
	         
	         // convert date mm-dd-yyyy to mmddyyyy
	         try {
	         // Turns a hyphenated date into digits only, for example "03-15-1995" into "03151995";
	         // a value with fewer than two hyphens becomes empty.
	         int hyphen1I=0,hyphen2I=0;
	         String monthS="",dayS="",yearS="";
	         hyphen1I=absletterdateS.indexOf("-",0);
	         if (hyphen1I > -1) {
	         	monthS=absletterdateS.substring(0,hyphen1I);
	         	if(monthS==null) monthS="";
	         	monthS=monthS.trim();
	         	// get day mm-dd-yyyy
	         	hyphen2I=absletterdateS.indexOf("-",hyphen1I+1);
	         	if(hyphen2I>-1) {
	         	dayS=absletterdateS.substring(hyphen1I+1,hyphen2I);
	         	if(dayS==null) dayS="";
	         	dayS=dayS.trim();
	         	
	         	// now we should be at the year
	         	try {	         	
	         		// The year is everything after the second hyphen, trimmed.
	         		yearS=absletterdateS.substring((hyphen2I)+1,absletterdateS.length());
	         		if(yearS==null) yearS="";
	         		yearS=yearS.trim();
	         		// now join them together into mmddyyyy
	         		absletterdateS=monthS+dayS+yearS;
	         	}
	         	catch (Exception getyrEx) {
	         	absletterdateS="";;
	         	}
	         	} // end of hyphen2I
	         	else absletterdateS="";
	         } // end of hyphen1I
	         else absletterdateS="";
	         
	         }
	         catch (Exception bdateConvEx) {
	         absletterdateS="";
	         }
	         
	         // The converted date takes 8 characters; an empty result becomes 8 spaces.
	         absletterdateS=padString(absletterdateS,8);
	         
	         resaddrS=padString(resaddrS,35);
	         rescityS=padString(rescityS,24);
	         reszipS=padString(reszipS,10);
	         resstateS=padString(resstateS,2);
      	         
            // The widths add up to 349 characters per record, which is why the line break or two
            // spaces fill bytes 350 and 351.
            outS=statusS + schoolS + pnumS + ssnS + famNumS 
            + lnameS + fnameS + midnameS + othernameS + genderS + 
            gradeS + ethnicS + parentNameS + mailaddrS + 
            mailcityS + mailzipS + mailstateS + hphoneS + 
            unlistedS + noautodialS + freemealS + nextschS + nextgdS 
				 + absflag + absletterdateS + resaddrS + rescityS + reszipS + resstateS + 
				 homeroomS;

            // println writes the platform's line separator after the record.
            if(byteCHK.isSelected()) pw.println(outS);
            else {
            	outS=outS + "  "; 
            	pw.print(outS);
            	}
       } // end of for i=0 loop - main loop

       // The success message names the full path of the file.
       javax.swing.JOptionPane.showMessageDialog(this, fileName + " Created Successfully", 
         "File successfully created", JOptionPane.INFORMATION_MESSAGE);
              
       // Flushing and closing push the buffered records to disk and release the file.
       pw.flush();
       pw.close();

     } // end of try block to open out file

      catch (Exception allEx) {
      	// Any failure in the block above is printed and reported in a dialog; records already
      	// written stay in the file.
      	System.out.println("in 'exportTable()', exception allEx is:  "+allEx);
			System.out.println("unable to create the export file");
			myDialog = new showDialog(getContentPane(),
				"No export file was created",true);
      }
		
   }
	
	/**
	 * Forces a string to an exact length: "AB" with 4 becomes "AB  ", "ABCDE" with 3 becomes
	 * "ABC", and an equal length is returned as is.
	 */
	String padString(String aString, int pad) {
		try {
			if(aString.length()==pad) return aString;
			else if (aString.length()<pad)
				for(;aString.length()<pad;aString=aString+" ");
			else aString=aString.substring(0,pad);
		}
		catch (Exception padEx) {
			System.out.println("in 'padString', exception padEx is:  "+padEx);
			System.out.println("unable to correct pad string:  "+aString+", for length:  "+pad);
			// A null input lands here and comes back as a string of exactly pad spaces.
			for(aString="";aString.length()<pad;aString=aString+" ");
		}
		return aString;
	}
		
  /**
   * Builds and shows the modal setup dialog for year, grade, school and district ranges and the
   * CR/LF option; OK loads the table, and Cancel restores the remembered selections.
   */
  void showSetupDialog() {
   try {
      setupDial= new JDialog(this,"Setup",true);
	  setupDial.setBackground(panelbg);
      Container tempCon=setupDial.getContentPane();
	  tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
	  setupDial.setBackground(panelbg);
	  JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	  JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	  JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	  JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	  JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	  aPanel.setBackground(panelbg);
	  bPanel.setBackground(panelbg);
	  cPanel.setBackground(panelbg);
	  dPanel.setBackground(panelbg);
	  
	  // Editable boxes let the user type a value that is not in the list; getStus reads whatever
	  // text is selected.
	  scFromC.setEditable(true);
	  scToC.setEditable(true);
	  distFromC.setEditable(true);
	  distToC.setEditable(true);
	  
	  // The grade boxes are replaced with new ones on each call, each with a blank inserted at
	  // index 0.
	  gradefromC = createCombo.getBox("coursegrades"); 
	  gradefromC.insertItemAt("  ",0);
	  gradetoC = createCombo.getBox("coursegrades"); 
	  gradetoC.insertItemAt("  ",0);
	yearComboBox.setBackground(yellowColor);
	  gradefromC.setEditable(true);
	  gradetoC.setEditable(true);
	  gradefromC.setBackground(yellowColor);
	  gradetoC.setBackground(yellowColor);
	  scFromC.setBackground(yellowColor);
	  scToC.setBackground(yellowColor);
	  distFromC.setBackground(yellowColor);
	  distToC.setBackground(yellowColor);

	  PAMSLabel fromgrLabel = new PAMSLabel("FROM:","From this Grade Range",true,false);
	  PAMSLabel fromscLabel = new PAMSLabel("FROM:","From this School Range",true,false);
	  PAMSLabel fromdistLabel = new PAMSLabel("FROM:","From this District Range",true,false);
	  PAMSLabel togrLabel = new PAMSLabel("TO:","To this Grade Range",true,false);
	  PAMSLabel toscLabel = new PAMSLabel("TO:","To this School Range",true,false);
	  PAMSLabel todistLabel = new PAMSLabel("TO:","To this District Range",true,false);
	  PAMSLabel yearLabel = new PAMSLabel("SESSION:","School Year",true,false);
	  PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:     ","Grade Range for Listing",true,false);
	  PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ","School Range for Listing",true,false);
	  PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ","District Range for Listing",true,false);
	// If the current year is not among the items, the selection is left as it was.
	yearComboBox.setSelectedItem(schoolYearS);
	  // Keeps schoolYearS in step with the chosen pair, trimmed, so the query and the title use
	  // it.
	  yearComboBox.addActionListener(new ActionListener()  {
	  	public void actionPerformed(ActionEvent ae)  {
	  		schoolYearS = yearComboBox.getSelectedItem().toString().trim();
	  	}
	  });
	  
	  
      yearComboBox.setPreferredSize(new Dimension(90,19));
      gradefromC.setPreferredSize(new Dimension(90,19));
      gradetoC.setPreferredSize(new Dimension(90,19));
      scFromC.setPreferredSize(new Dimension(90,19));
      scToC.setPreferredSize(new Dimension(90,19));
      distFromC.setPreferredSize(new Dimension(90,19));
      distToC.setPreferredSize(new Dimension(90,19));
	  // Defaults to the first real grade and index 14 of the to-box, which needs at least 15
	  // items; otherwise the outer catch reports that the setup screen failed.
	  gradefromC.setSelectedIndex(1);
	  gradetoC.setSelectedIndex(14);
	  scFromC.setSelectedIndex(0);
	  // length1 and length2 pick the "99999" and "ZZZ" entries added at the ends in jbInit.
	  scToC.setSelectedIndex(length1);
	  distFromC.setSelectedIndex(0);
	  distToC.setSelectedIndex(length2);
	  byteCHK.setBackground( panelbg );
	  byteCHK.setForeground(Color.red);
	  byteCHK.setToolTipText("Check to include a CR/LF at end of each export record, otherwise 2 spaces are used");
	  topSpaceLabel.setBackground(panelbg);
      aPanel.add(yearLabel);
	  	aPanel.add(yearComboBox);
	  	aPanel.add(topSpaceLabel);
	  	aPanel.add(byteCHK);

	  // Captured after the year is selected so that Cancel returns to this exact index.
	  schoolYearIndex = yearComboBox.getSelectedIndex();
	  // Cancel puts the from-grade box on index 0, the inserted blank, and the to-grade box on
	  // index 14.
	  fromGradeIndex = 0;
	  toGradeIndex = 14;
	  
	  bPanel.add(gradeLabel);
	  bPanel.add(fromgrLabel);
      bPanel.add(gradefromC);
	  bPanel.add(togrLabel);
      bPanel.add(gradetoC);
	  cPanel.add(scLabel);
	  cPanel.add(fromscLabel);
      cPanel.add(scFromC);
	  cPanel.add(toscLabel);
      cPanel.add(scToC);
	  dPanel.add(distLabel);
	  dPanel.add(fromdistLabel);
      dPanel.add(distFromC);
	  dPanel.add(todistLabel);
      dPanel.add(distToC);
      
      // Four rows: year with the CR/LF box, then the grade, school and district ranges.
      JPanel midPanel = new JPanel(new GridLayout(4,1) );
      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER) );
      southPanel.setBackground( panelbg );
	  midPanel.add(aPanel);
	  midPanel.add(bPanel);
	  midPanel.add(cPanel);
	  midPanel.add(dPanel);
      tempCon.add(midPanel,BorderLayout.CENTER);
      JLabel blankLabel=new JLabel("     ");
      blankLabel.setBackground( panelbg );
	  blankLabel.setForeground( panelbg );
      PAMSButton okButton=new PAMSButton("    OK     ","Save settings and close");
      PAMSButton cancelButton=new PAMSButton("  CANCEL  "," Close without saving");
      southPanel.add(okButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      // The dialog has a fixed size and position; its show call further down blocks until OK or
      // Cancel disposes it.
      setupDial.setBounds(400,190,390,260);
      
      okButton.addActionListener(new ActionListener() {
      	// Runs the query, converts the rows, updates the title label with the year and rebuilds
      	// the table, all before closing the dialog.
      	public void actionPerformed(ActionEvent e) {
      		// call the query to get the correct records and then fill the table
      		ResultSet tmpRS = getStus();
      		// A null result means getStus has already shown a message, so the table stays blank.
      		if(tmpRS!=null) {
      			Vector stuVectorV=createList(tmpRS);
      			nameL.setText(mainTextS+" FOR YEAR:  "+schoolYearS);
				nameL.repaint();
				nameL.revalidate();
	            createScreensTable(stuVectorV);
      			
      		}
      		
      		 
      		// clean up the resultset
      		try{tmpRS.close();}
      		catch(Exception closeEx) {
      			
      		}
      		
      		// Closing the result set is attempted either way and any exception is ignored;
      		// disposing the dialog lets show return.
      		setupDial.dispose();
      		
      	}
      });

		// set the values back to originating default values
      cancelButton.addActionListener(new ActionListener() {
      	// Closes first, then restores the selections saved when the dialog opened; a missing box
      	// is ignored through the NullPointerException catch.
      	public void actionPerformed(ActionEvent e) {
      		setupDial.dispose();
	      	try {
				yearComboBox.setSelectedIndex(schoolYearIndex);
				gradefromC.setSelectedIndex(fromGradeIndex);
				gradetoC.setSelectedIndex(toGradeIndex);
				scFromC.setSelectedIndex(0);
				scToC.setSelectedIndex(length1);
				distFromC.setSelectedIndex(0);
				distToC.setSelectedIndex(length2);
            }
            catch(NullPointerException npe) {
		}
      	}
      });
      
      // show the dialog
      setupDial.show();
      
   } catch (Exception setupEx) {
	System.out.println("in 'showSetupDialog', exception setupEx is:  "+setupEx);
	System.out.println("Unable to show the setup dialog screen");
	myDialog = new showDialog(getContentPane(),
		"Unable to show the setup screen",true);
     } // end of catch block
      
   }

   // double any single quotes so the value stays inside its SQL literal
   String sqlQuote(String valueS) {
   	// Doubles each single quote so the value stays inside its SQL literal, for example O'B becomes
   	// O''B; null becomes empty.
   	if(valueS==null) return "";
   	return valueS.replace("'","''");
   }
 
   // get the students from stu0001 for the ranges chosen in the setup dialog
   ResultSet getStus() {
   	// Builds the student query from the setup selections, runs it and returns the result set only
   	// if it has at least one row; otherwise it shows a message and returns null.
   	ResultSet myRS=null;
   	try {
	   	// Selects 27 columns, each of which createList reads by name, so every name read there
	   	// must appear in this list.
	   	String queryS="select stschool, stsidno, stssn, stlname, stfname, ";
	   		queryS=queryS+"stmidname, staliasfname, stgender, stgrade, ";
	   		queryS=queryS+"stethnic, stglname, stgfname, staddress1, stcity, ";
	   		queryS=queryS+"stzip, stzip4, ststate, sthphone, sthphone1, ";
	   		queryS=queryS+"staddress1911, stcity911, stzip911, stzip4911, ";
	   		queryS=queryS+"ststate911, stbirthdate, stlunch, sthomeroom ";
	   		queryS=queryS+"from stu0001 ";
	   		
	   	// Each selection is read as typed or chosen, with null turned into empty and whitespace
	   	// trimmed.
	   	String distfS = (String)distFromC.getSelectedItem();
		if (distfS==null) distfS="";
		distfS=distfS.trim();
	
		String  disttS = (String)distToC.getSelectedItem();
		if (disttS==null) disttS="";
		disttS=disttS.trim();
	
		String  schfS = (String)scFromC.getSelectedItem();
 		if (schfS==null) schfS="";
		schfS=schfS.trim();
	
		String  schtS = (String)scToC.getSelectedItem();
		if (schtS==null) schtS="";
		schtS=schtS.trim();
	
		String gdfS = (String)gradefromC.getSelectedItem();
		if(gdfS==null) gdfS="";
		gdfS=gdfS.trim();
		// get only the first characters - i.e. 6 NQ G64X would return 6
		int spaceLocI=-1;
		// Keeps only the text before the first space, so "6 NQ G64X" becomes "6".
		spaceLocI=gdfS.indexOf(" ",0);
		if (spaceLocI>-1) gdfS=gdfS.substring(0,spaceLocI);
	
		String gdtS = (String)gradetoC.getSelectedItem();
		if(gdtS==null) gdtS="";
		gdtS=gdtS.trim();
		spaceLocI=gdtS.indexOf(" ",0);
		if (spaceLocI>-1) gdtS=gdtS.substring(0,spaceLocI);
		
		// Districts and schools are compared as quoted string literals, so the blank-to-"ZZZ" and
		// "00000"-to-"99999" defaults bracket the stored values.
		queryS=queryS+"WHERE (stdistrict >= '"+sqlQuote(distfS)+"' ";
		queryS=queryS+" and stdistrict <= '"+sqlQuote(disttS)+"') ";
		queryS=queryS+" AND (stschool >= '"+sqlQuote(schfS)+"' and stschool <= '"+sqlQuote(schtS)+"') ";
		queryS=queryS+"AND styear = '"+sqlQuote(schoolYearS)+"' ";
		
		// switch low and high if lowgrade > highgrade
		if(Functions.atoi(gdfS)>Functions.atoi(gdtS)) {
			String tmpGdS=gdfS;
			gdfS=gdtS;
			gdtS=tmpGdS;
		}
		
		// If both grades convert to -1, only stgrade '-1' rows match; if only the from grade is
		// -1, rows from '00' to the to grade plus '-1' rows match; otherwise the range itself
		// matches and '-1' is excluded.
		if(Functions.atoi(gdfS)==-1 && Functions.atoi(gdtS)==-1) queryS=queryS+"and stgrade = '-1' ";
		else if(Functions.atoi(gdfS)==-1 && Functions.atoi(gdtS)>-1) queryS=queryS+"and ((stgrade >= '00' and stgrade <= '"+sqlQuote(gdtS)+"') or stgrade = '-1') ";
		else queryS=queryS+"and ((stgrade >= '"+sqlQuote(gdfS)+"' and stgrade <= '"+sqlQuote(gdtS)+"') and stgrade <> '-1') ";
		
		// Only rows whose stlcode is empty or null and whose stldate is null are selected.
		queryS=queryS+" and ((stlcode = '' or stlcode is null) and (stldate is null)) ";
		
		// Sorted by last, first and middle name, which is the order the rows first appear in the
		// table.
		queryS=queryS+"order by stlname, stfname, stmidname";
		
		try {
			// A failure to run the query shows a dialog over the setup screen and returns null.
			myRS =  dlink.executeQuery(queryS,false);
		}
		catch (Exception rsEx) {
			System.out.println("in 'getStusRS', rsEx is: "+rsEx);
			System.out.println("queryS is: "+queryS);
			myDialog = new showDialog(setupDial.getContentPane(),
				"Unable to get student records.\nProblem with the query.\nContact your system administrator !!!",true);
			return null;
		}
		
		// see if any records
		try {
			// first moves to the first row and reports whether one exists; when none does, the
			// message lists the ranges used.
			if(!myRS.first()) {
				String msg="No records were found for:\n\n";
				msg += "Year:      "+schoolYearS+"\n";
				// With a blank from-district only the to-district is listed.
				if(!distfS.equals("")) msg += "District:  "+distfS+"  to  "+disttS+"\n";
				else msg += "District:  "+disttS+"\n";
				msg += "School:    "+schfS+"  to  "+schtS+"\n";
				msg += "Grades:    "+gdfS+" to  "+gdtS+"\n";
				myDialog = new showDialog(setupDial.getContentPane(),msg,true);				
				return null;
				}
				else return myRS;
		}		
		catch (Exception processRSEx) {
			System.out.println("in 'getStus', exception processRSEx is:  "+processRSEx);
			String msg="ERROR - No records were found for:\n\n";
			msg += "Year:      "+schoolYearS+"\n";
			if(!distfS.equals("")) msg += "District:  "+distfS+"  to  "+disttS+"\n";
			else msg += "District:  "+disttS+"\n";
			msg += "School:    "+schfS+"  to  "+schtS+"\n";
			msg += "Grades:    "+gdfS+" to  "+gdtS+"\n";
			myDialog = new showDialog(setupDial.getContentPane(),msg,true);				
			return null;
		}
		
	    }
	   catch (Exception RSEx) {
                   System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
                   myDialog = new showDialog(setupDial.getContentPane(),
                           "Unable to retrieve the student records!",true);
			// Returns whatever result set was obtained, which may be null, after an unexpected
			// error.
			return myRS;
	   }
	}

	/**
	 * Turns each result row into a 30-element vector in header order, trimming every value and
	 * replacing null with empty; on failure it returns the rows converted so far.
	 */
	Vector createList(ResultSet stusRS) {
		
		Vector returnV=new Vector(1,1);
		try {
			if(stusRS==null) return returnV;
			try {
			// This first call only tests that the cursor can be positioned; if it throws, an empty
			// list comes back.
			stusRS.first();
			}catch (Exception convertFirstEx) {
		System.out.println("in 'createList', exception convertFirstEx is:  "+convertFirstEx);
		return returnV;
	}
	

		// The cursor already sits on the first row, so a do-while reads it before next moves on.
		if(stusRS.first()) {

		String schoolS="";
   		String pnumS="";
   		String ssnS="";
   		String famNumS="";
   		String lnameS="";
   		String fnameS="";
   		String midnameS="";
   		String othernameS="";
   		String genderS="";
   		String gradeS="";
   		String ethnicS="";
   		String parentLS="";
   		String parentFS="";
   		String mailaddrS="";
   		String mailcityS="";
   		String mailstateS="";
		String mailzip4S="";
   		String mailzipS="";
   		String hphoneS="";
   		String hphone2S="";
   		String resaddrS="";
   		String rescityS="";
   		String reszipS="";
		String reszip4S="";
   		String resstateS="";
   		String bdateS="";
   		String freeS="";
   		String homeroomS="";
		Vector colsV;

		do {
   			
   			// get the data
   			bdateS=stusRS.getString("stbirthdate");
   			if(bdateS==null) bdateS="";
			bdateS=bdateS.trim();
			
			schoolS=stusRS.getString("stschool");
			if(schoolS==null) schoolS="";
   			schoolS=schoolS.trim();
   			
   			pnumS=stusRS.getString("stsidno");
   			if(pnumS==null) pnumS="";
   			pnumS=pnumS.trim();
   			
			ssnS=stusRS.getString("stssn");
			if(ssnS==null) ssnS="";
   			ssnS=ssnS.trim();
   		
   			// get the name		
   			lnameS=stusRS.getString("stlname");
   			if(lnameS==null) lnameS="";
   			lnameS=lnameS.trim();
			fnameS=stusRS.getString("stfname");
   			if(fnameS==null) fnameS="";
   			fnameS=fnameS.trim();
			midnameS=stusRS.getString("stmidname");
   			if(midnameS==null) midnameS="";
   			midnameS=midnameS.trim();
			othernameS=stusRS.getString("staliasfname");
			if(othernameS==null) othernameS="";
   			othernameS=othernameS.trim();
   			
   			genderS=stusRS.getString("stgender");
			if(genderS==null) genderS="";
   			genderS=genderS.trim();
			gradeS=stusRS.getString("stgrade");
			if(gradeS==null) gradeS="";
   			gradeS=gradeS.trim();
			ethnicS=stusRS.getString("stethnic");
			if(ethnicS==null) ethnicS="";
   			ethnicS=ethnicS.trim();
			parentLS=stusRS.getString("stglname");
			if(parentLS==null) parentLS="";
   			parentLS=parentLS.trim();
			parentFS=stusRS.getString("stgfname");
			if(parentFS==null) parentFS="";
   			parentFS=parentFS.trim();
			mailaddrS=stusRS.getString("staddress1");
			if(mailaddrS==null) mailaddrS="";
   			mailaddrS=mailaddrS.trim();
			mailcityS=stusRS.getString("stcity");
			if(mailcityS==null) mailcityS="";
   			mailcityS=mailcityS.trim();
	
			mailzipS=stusRS.getString("stzip");
			if(mailzipS==null) mailzipS="";
   			mailzipS=mailzipS.trim();
			mailzip4S=stusRS.getString("stzip4");
			if(mailzip4S==null) mailzip4S="";
   			mailzip4S=mailzip4S.trim();
			mailstateS=stusRS.getString("ststate");
			if(mailstateS==null) mailstateS="";
   			mailstateS=mailstateS.trim();
			
			hphoneS=stusRS.getString("sthphone");
			if(hphoneS==null) hphoneS="";
   			hphoneS=hphoneS.trim();
   			
   			hphone2S=stusRS.getString("sthphone1");
			if(hphone2S==null) hphone2S="";
   			hphone2S=hphone2S.trim();
   		
   			resaddrS=stusRS.getString("staddress1911");
			if(resaddrS==null) resaddrS="";
   			resaddrS=resaddrS.trim();
			rescityS=stusRS.getString("stcity911");
			if(rescityS==null) rescityS="";
   			rescityS=rescityS.trim();
	
			reszipS=stusRS.getString("stzip911");
			if(reszipS==null) reszipS="";
   			reszipS=reszipS.trim();
			reszip4S=stusRS.getString("stzip4911");
			if(reszip4S==null) reszip4S="";
   			reszip4S=reszip4S.trim();
			resstateS=stusRS.getString("ststate911");
			if(resstateS==null) resstateS="";
   			resstateS=resstateS.trim();
		
			freeS=stusRS.getString("stlunch");
			if(freeS==null) freeS="";
   			freeS=freeS.trim();
			homeroomS=stusRS.getString("sthomeroom");
			if(homeroomS==null) homeroomS="";
   			homeroomS=homeroomS.trim();
			
			// Drops the first two characters of the lunch code, so "AB3" becomes "3"; a code
			// shorter than two characters throws, and the field becomes empty.
			if(!freeS.equals("")) {
			try {
				freeS=freeS.substring(2,freeS.length());
				if(freeS==null) freeS="";
				freeS=freeS.trim(); 
			}
			catch (Exception lunchConvEx) {
				freeS="";
			}
			}
   			// now assign the data to the table
   			colsV=new Vector(1,1);
   			colsV.addElement(""); // status
   			colsV.addElement(schoolS);
   			colsV.addElement(pnumS);
   			colsV.addElement(ssnS);
   			colsV.addElement(""); // fam num
   			colsV.addElement(lnameS);
   			colsV.addElement(fnameS);
   			colsV.addElement(midnameS);
   			colsV.addElement(othernameS);
   			colsV.addElement(genderS);
   			colsV.addElement(gradeS);
   			colsV.addElement(ethnicS);
   			// The guardian is stored as last name, a space, then first name.
   			colsV.addElement(parentLS+" "+parentFS);
   			colsV.addElement(mailaddrS);
   			colsV.addElement(mailcityS);
   			colsV.addElement(mailzipS);
   			colsV.addElement(mailstateS);
   			
   			// normalize the phone #
   			if(hphoneS.length()>0) {
   				colsV.addElement(hphoneS+"-"+hphone2S);	// phone
   				}
   			else colsV.addElement(hphone2S); // phone		
			
			colsV.addElement(""); // unlisted flag
			colsV.addElement(""); // noautodial
			colsV.addElement(freeS); // free elig
			colsV.addElement(""); // next sch
			colsV.addElement(""); // next gd
			colsV.addElement(""); // abs flag
			
			// normalize the birthdate
			bdateS=MiscFunctions.parseDate(bdateS,9,"-");
			
			// The birthdate was passed through MiscFunctions.parseDate with 9 and "-"; exportTable
			// later splits this value on hyphens.
			colsV.addElement(bdateS); // birthdate
			
			
			colsV.addElement(resaddrS); // resaddr
			colsV.addElement(rescityS); // rescity
   			// The ZIP and ZIP+4 are joined by a space, so an empty ZIP+4 leaves a trailing space
   			// that exportTable trims off.
   			colsV.addElement(reszipS+" "+reszip4S); // reszip
			colsV.addElement(resstateS); // resstate
			colsV.addElement(homeroomS);	// homeroom

			// add the record to the vector
			returnV.addElement(colsV);
		}
		while(stusRS.next());
		} // ifthere are more records
		
		return returnV;
	} // end of try block
	catch (Exception convertRSEx) {
		System.out.println("in 'createList', exception convertRSEx is:  "+convertRSEx);
		myDialog = new showDialog(getContentPane(),
			"Unable to convert the student records,\n" +
			"the table will NOT be populated!",true);
		// Rows converted before the failure are kept and returned with the message.
		return returnV;
	}
	}

	
	
	/**
	 * Loads every distinct spschool value from sponsor into sites, through the shared
	 * CentralQuery; a failure is reported and leaves sites as filled so far.
	 */
	void fillSites() {
		 try {
		 String site =""; 
		 sites = new Vector(1,1);
		 String selectSite = "SELECT DISTINCT spschool FROM sponsor";
		 Query(selectSite);
		 try {
			 // The result of first is not tested; the do-while reads the current row before
			 // calling next.
			 CentralQuery.first();
			  do {
			  site = getValue("spschool");
			  sites.addElement(site);
			 }while (CentralQuery.next());
		 } catch (SQLException ssqle) {
			System.out.println("in 'fillSites', SQLException ssqle is:  "+ssqle);
			System.out.println("Problem getting school numbers from sponsor file");
		 }
		 // Closed here so that fillDistricts can reuse CentralQuery.
		 try {CentralQuery.close(); }catch(SQLException sqle) {}
	}
	catch (Exception fillAllEx) {
		System.out.println("exception fillAllEx is:  "+fillAllEx);
		System.out.println("unable to get sponsor site records");
		myDialog = new showDialog(getContentPane(),
			"Unable to get sponsor site numbers",true);
	}
	}

	
	/**
	 * Same pattern as fillSites, for distinct spdistrict values into districts.
	 */
	private void fillDistricts() {
	 try {
     	String district ="";
     	districts = new Vector(1,1);
     	String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
     	Query(selectHm);
     	try {
     		CentralQuery.first();
     	do {
     		district = getValue("spdistrict");
	     	districts.addElement(district);
			}while (CentralQuery.next());
		 } catch (SQLException dsqle) {
		 	System.out.println("in 'fillDistricts', SQLException dsqle is:  "+dsqle);	
		 	System.out.println("Problem getting district number from sponsor file");
		}
		try{CentralQuery.close();} catch(SQLException sqle) {}
	}
	catch (Exception fillAllDistEx) {
		System.out.println("exception fillAllDistEx is:  "+fillAllDistEx);
		System.out.println("unable to get district");
		myDialog = new showDialog(getContentPane(),
			"Unable to get your district number",true);
	}
	}

	/**
	 * Reads a column of CentralQuery's current row and trims it; a null value or an SQL error
	 * yields an empty string.
	 */
	private String getValue(String Field) {
	String temp = "";
	try {
	try {
	 temp = CentralQuery.getString(Field).trim();
	 } catch(NullPointerException npe) { }
	 } catch (SQLException sqle) {}
	return temp;
    }
    
    /**
     * Runs a query into CentralQuery; on an SQLException the field keeps its previous value and
     * every chained exception message is printed.
     */
    void Query(String Query){
         try          {
			CentralQuery = dlink.executeQuery(Query,false);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) { 
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage(); 
				System.out.println(message3);
			}	
		} 
	}
        
   // create a table with blank values
   void createBlankTable() {
	  // Builds one row holding an empty string per header, so the grid shows all 30 headers over a
	  // single blank row.
	  try {
         
         Vector colsV=new Vector(1,1);
         Vector blankTableV= new Vector(1,1);
         
         colsV=new Vector(1,1);
         for(int y=0;y< myTblHeadersV.size();y++)  colsV.addElement("");
         blankTableV.addElement(colsV);
         createScreensTable(blankTableV);
      } 
	  catch (Exception clearScnEx) {
         System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      }
	}

	/**
	 * Rebuilds the table from a vector of row vectors: removes the old scroll pane, wraps a new
	 * model in a TableSorter, creates a new JTable and scroll pane and adds them to the panel.
	 */
	void createScreensTable(Vector tablesInfoV){
		try {
			try{
				// The first call finds the pane added in jbInit; any error in removing it is
				// ignored.
				myTablePanel.remove(myTblScroll);
				}
				catch(Exception scrollRmEx){}
			
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// The header vector is passed with the rows, so each row must have the same 30
			// positions.
			myTblModel = new stuFsasimTableModel2(tablesInfoV,myTblHeadersV);
			
			// The sorter sits between the table and the model, so getValueAt reads rows through
			// it, and its header listener handles clicks on the column headers.
			tableSorter = new TableSorter(myTblModel);
 			myTable = new JTable(tableSorter);
 			// Column reordering is disabled so view columns keep their model positions, which
 			// keeps the fixed indexes used by exportTable and the print code valid.
 			myTable.getTableHeader().setReorderingAllowed(false);
         	myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       		tableSorter.addMouseListenerToHeaderInTable(myTable); 

			final TableColumnModel colTblModel = myTable.getColumnModel();		
			final ListSelectionModel rowSelectionModel = myTable.getSelectionModel();
			// With auto-resize off, the 30 columns keep their widths and the horizontal scroll bar
			// appears when they overflow.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          		
			myTblScroll = new JScrollPane(myTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Asks for a 750 by 400 viewport inside the panel.
			myTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
			
			myTablePanel.add(myTblScroll);
		
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
		}
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
		}
	}
 /**
  * Returns a fixed version string that jbInit appends to the frame title.
  */
 String getVersion(){
       // note use the app short code + date + time for the version number
       return "v0801021055 MLM";
    }	
	
	/**
	 * These listener methods have empty bodies, so any table, selection or column event delivered
	 * to them is ignored.
	 */
	public void tableChanged(TableModelEvent e) {

	}
 	public void valueChanged(ListSelectionEvent e) {
 	}
	public void columnSelectionChanged(ListSelectionEvent e) {
 	}

	public void columnMoved(TableColumnModelEvent e) {
    }
    public void columnRemoved(TableColumnModelEvent e) {
    }
	public void columnMarginChanged(ChangeEvent e) {
    }
    public void columnAdded(TableColumnModelEvent e) {
    }
    

} // end of stuFsasim2 class
