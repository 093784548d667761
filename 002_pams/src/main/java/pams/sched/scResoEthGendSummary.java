/*
 * Shows, for one school year, district and school, every master schedule resource row, with its
 * distinct scheduled students counted by ethnic code and gender, plus an optional staff SSN and a
 * state course code. The constructor checks permission, opens the DataLink, builds the window and
 * opens the modal setup dialog. That dialog's OK button runs getTeas, then createTeasVector, which
 * calls getStusForSection, getStaffSsn and getStateCode for each row before createScreensTable
 * shows the rows. PRINT sends the shown table to miscPrintJasperReport, while CancellingThread,
 * print and drawShapes form a second, page-by-page path through static arrays. teaOrderCB fixes
 * the order of the first three columns, so headers, rows and printing must all share one checkbox
 * state.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Extends JFrame as the report window and implements Printable so print() can hand this object to
 * a PrinterJob. The Runnable side only backs start and stop, and run has an empty body, so a
 * thread started that way ends at once.
 */
public class scResoEthGendSummary extends JFrame  implements Runnable, Printable
{
   /**
    * Shared database link for every query. It stays null if the constructor's DataLink creation
    * throws, and each later query then fails inside its own try block and falls back to an empty
    * or null result.
    */
   DataLink dl = null;

   /**
    * Current selection used by all queries. The OK button overwrites these from the combos, while
    * origDistrictS and origSchoolS keep the login values that limit which districts and schools
    * the combos offer.
    */
   String schoolNumberS = "";
   String schoolYearS = "";
   String schoolDistrictS = "";
   String schoolNameS = "";
   /**
    * Year from GetCurrYear, kept unchanged after setup, because getYears builds its four-year list
    * from the first two characters of this value rather than from the selected year.
    */
   String saveYrS = "";
   /**
    * Login school, compared against "700" throughout: with that value the combos list all
    * districts, schools and grades; with any other value they are held to the login district and
    * school.
    */
   String origSchoolS = "";
   /**
    * Set from secadd's passType when master.pk is "Y", otherwise fixed at "RW". Only the value
    * "NA" is acted on, and it stops the constructor before any screen is built.
    */
   String Permit = "";
   String origDistrictS  = "";

   String TeachersNameS = "";
   String CourseS = "";
   String CurrentGradeS = "";
   String SchoolS = "";
   String SectionS = "";
   String ClassPeriodS = "";
   String GradingPeriodS = "";
   /**
    * Grade range for the student filter. The OK button replaces these with the combo choices,
    * swapping them when from is numerically greater than to, and getStusForSection places them
    * inside quoted literals of its SQL text.
    */
   String gradeFrom = "-1";
   String gradeTo = "12";

   JDialog setupDial;
   JPanel setupPanel;
   PAMSLabel yearLabel;
   PAMSComboBox yrCombo;
   PAMSLabel distLabel;
   PAMSComboBox distCombo;
   PAMSLabel schoolLabel;
   PAMSComboBox schoolCombo;
   JComboBox gradeFromC,gradeToC;

   /**
    * Limits the "No teachers were selected for your setup" message to one showing. The SETUP
    * button clears it so a new setup may warn again.
    */
   boolean displayedErrorBool = false;
   boolean resetAlreadyBool = false;

   /**
    * Courses rows cached by getStateCode across all rows of one run. getSetup resets it to null so
    * the next run reads them again, and both the quit button and window closing close it.
    */
   ResultSet coursesRS = null;
   JProgressBar pbar;
   boolean dateCheck = false;
   ResultSet teasRS = null;
   /**
    * Holds the row vectors built by createTeasVector only while the OK handler fills the table;
    * the handler sets it to null afterwards.
    */
   Vector tmpV = new Vector(1,1);

   //Print Variables
   int PageCount = 0;
   /**
    * Index of the first row drawShapes prints on the current page. CancellingThread advances it
    * after each page, and the SETUP, QUIT and window-closing paths reset it together with
    * PageCount.
    */
   int lastRowPrintedI = 0;
   /**
    * With 38 rows per page and 10 points per row starting at y = 150, the last row's baseline
    * lands at 150 + 37 * 10 + 9 = 529 points.
    */
   int maxRowPrintI = 38; //This determines how many rows are printed per page.
   /**
    * Created once here. FullPrintJob replaces it with a new instance before any later start,
    * because a Thread object may only be started once.
    */
   CancellingThread cancelThread = new CancellingThread();
   JDialog processDialog = null;
   JPanel processPanel;
   JPanel processPanel2;
   JLabel processLabel;

   Thread t;
   boolean printerBusy = false;
   JDialog PrintingDialog = null;
   JPanel PrintingPanel = null;
   JLabel PrintingLabel = null;

   static final Color fg = Color.black;
   int maxSize = 0;
   String LastSidno = "";
   boolean activeOnlyB = true;
   boolean prtSsnB = false;

   String err_1 = "";
   String err_2 = "";

   /**
    * Column values for the Graphics2D print path, one array per printed column, indexed by table
    * row. CancellingThread fills them from myTable and drawShapes reads them; being static, they
    * are shared by every open window of this class.
    */
   static String[] names;
   static String[] courses;
   static String[] periods;
   static String[] sects;
   static String[] rooms;
   static String[] Totals;
   static String[] m0;
   static String[] f0;
   static String[] m1;
   static String[] f1;
   static String[] m2;
   static String[] f2;
   static String[] m3;
   static String[] f3;
   static String[] m4;
   static String[] f4;
   static String[] m9;
   static String[] f9;
   static String[] totM;
   static String[] totF;
   static String[] ssns;
   static String[] stcodes;

   /**
    * Grade-offered flags read by getSponsorFile from the sponsor row. The setup dialog offers a
    * grade in its combos only when its flag equals "Y", and the three pre-K flags share the single
    * "-1" entry.
    */
   String preK = "";
   String preKse = "";
   String preKinf = "";
   String gr0 = "";
   String gr1 = "";
   String gr2 = "";
   String gr3 = "";
   String gr4 = "";
   String gr5 = "";
   String gr6 = "";
   String gr7 = "";
   String gr8 = "";
   String gr9 = "";
   String gr10 = "";
   String gr11 = "";
   String gr12 = "";

   /**
    * Continue is set true when printing starts and false by the wait dialog's cancel button.
    * Cancelled records that cancelThread has already been started once, so the next FullPrintJob
    * must build a new thread.
    */
   boolean Continue = false;
   boolean Cancelled = false;
   JDialog cancelDialog = null;
   JButton cancelB;
   boolean gotError = false;

   /**
    * currDateS is today's date as MM/dd/yyyy, filled each time setup opens. asOfDateS is what the
    * OK button read from asOfDateT, and it is the cut-off used by the active-student filter.
    */
   String currDateS = "";
   String asOfDateS = "";
   JTextField asOfDateT = new JTextField();
   boolean enteredGetADate = false;
   /**
    * Joined into a ButtonGroup in getSetup. Because they are fields, the order chosen survives
    * between setups; teaOrderCB alone decides both the SQL sort in getTeas and the column order
    * everywhere else.
    */
   JCheckBox teaOrderCB = new JCheckBox("Teacher Order",true);
   JCheckBox corOrderCB = new JCheckBox("Course Order",false);
   /**
    * Model of the table now on screen. createScreensTable replaces it, and the row and column
    * counts it reports stay fixed for its lifetime.
    */
   resoEthGendModel resoM;
   boolean hasKP = false;
   TableSorter tableSorter;
   /**
    * Header names in display order. createScreensTable clears and rebuilds it for the current
    * order, and createBlankTable uses its size as the blank row's width.
    */
   Vector myTblHeadersV;

   Color panelbg = new Color(102,153,153);
   Color yellowColor = new Color(250,251,206);
   Color greenColor = new Color(204,255,204);
   /**
    * Filled from the screen size in createScreen. getSetup and showProcessingMsg position their
    * dialogs from these, so both read 0 until createScreen has run.
    */
   int screenWidth = 0;
   int screenHeight = 0;

   //Main window buttons
   PAMSButton printB = new PAMSButton("  PRINT  ","Print selected teacher rosters");
   PAMSButton setupB = new PAMSButton("  SETUP  ","Change your setup options");
   PAMSButton helpB = new PAMSButton("  HELP  ","Get help for this program");
   PAMSButton termsB = new PAMSButton("  TERMS  ","Show the terms of use screen");
   PAMSButton quitB = new PAMSButton("  QUIT  ","Quit the roster printing program");

   //Not so important fields
   showDialog myDialog;
   JFrame thisFrame;
   Container thisPane;
   static Container statthisPane;
   Master master;
   JPanel mainPanel = new JPanel();
   FlowLayout flowLayout1 = new FlowLayout();
   JPanel topPanel = new JPanel();
   JPanel myTablePanel = new JPanel(new GridLayout(1,1));
   JPanel botPanel = new JPanel();
   JPanel buttonPanel = new JPanel();
   JPanel printButtonPanel = new JPanel();
   JScrollPane myTblScroll = new JScrollPane();
   JTable myTable = new JTable();
   JLabel rosterLabel = new JLabel("PRINT MASTER SCHED SUMMARY COUNTS");

   /**
    * Order matters here: permission first, then the DataLink, then the school name lookup that
    * needs it, and only then the screen and setup dialog. Because getSetup shows a modal dialog,
    * the constructor does not return until that dialog is closed.
    */
   public scResoEthGendSummary(Master m)
   {
        master = m;
        schoolDistrictS = master.getDistrict();
        schoolNumberS = master.getSchool();
        // Only when master.pk is "Y" does secadd decide the permission; it may also replace the
        // school and district taken from master.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Schedule", "Master Sched Eth/Gend Count Summary");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // A denied user gets a small message window and the constructor returns early, leaving
            // this frame without a DataLink, screen or listeners.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator." ,"",true,false);
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }
        else Permit = "RW";
        // A failure here is only printed. dl stays null and every later query fails into its own
        // catch block.
        try {
            dl = new DataLink(master);
        }
        catch(Exception setdl) {
            setdl.printStackTrace();
        }
        // Null values become "" and are trimmed, so the later string comparisons against "700" and
        // the district values never meet null.
        if (schoolDistrictS==null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        origDistrictS = schoolDistrictS;
        origSchoolS = schoolNumberS;

        // saveYrS keeps this value for getYears even after the user picks a different year in
        // setup.
        GetCurrYear gc = new GetCurrYear();
        schoolYearS = gc.getDate();
        if (schoolYearS == null) schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        saveYrS = schoolYearS;
        // Needs dl, so it must follow the DataLink creation; a missing sponsor row yields "".
        schoolNameS = getschoolname(schoolYearS,origDistrictS,origSchoolS);
        if (schoolNameS == null) schoolNameS = "";
        schoolNameS = schoolNameS.trim();
        SchoolS = schoolNumberS + " " + schoolNameS;

        // Closing the window releases both result sets and the row vector. When teasRS or
        // coursesRS is still null, the close throws and only a message is printed.
        addWindowListener(new WindowAdapter()
        {
          @Override
          public void windowClosing(WindowEvent e)
          {
             PageCount = 0;
             lastRowPrintedI = 0;
             try {
                teasRS.close();
             }
             catch(Exception closeteasRS) {
                 System.out.println("unable to close resultset 'teasRS'");
             }
             try {
                coursesRS.close();
                coursesRS = null;
             }
             catch(Exception closeteasRS) {
                 System.out.println("unable to close resultset 'coursesRS'");
             }
             tmpV = null;
             thisFrame.setVisible(false);
             thisFrame.dispose();
          }
        });

        // thisFrame and thisPane must be set before createScreen, because the quit and
        // window-closing handlers and several error dialogs use them.
        try
        {
           thisFrame = this;
           thisPane = this.getContentPane();
           statthisPane = this.getContentPane();
           createScreen();
           getSetup();
        }
        catch(Exception e) {
           e.printStackTrace();
        }
   }

   /**
    * Builds the fixed parts of the window (title label, table area, button row) and wires the main
    * buttons. The table itself is rebuilt by createScreensTable on every run.
    */
   void createScreen()
   {
      try
      {
         // createBlankTable below needs these headers, since its blank row gets one empty cell per
         // header.
         myTblHeadersV = new Vector(1,1);

         myTblHeadersV.addElement("Teacher");
         myTblHeadersV.addElement("Course");
         myTblHeadersV.addElement("Pd");
         myTblHeadersV.addElement("Section");
         myTblHeadersV.addElement("Rm");
         myTblHeadersV.addElement("TOT");
         myTblHeadersV.addElement("M0");
         myTblHeadersV.addElement("F0");
         myTblHeadersV.addElement("M1");
         myTblHeadersV.addElement("F1");
         myTblHeadersV.addElement("M2");
         myTblHeadersV.addElement("F2");
         myTblHeadersV.addElement("M3");
         myTblHeadersV.addElement("F3");
         myTblHeadersV.addElement("M4");
         myTblHeadersV.addElement("F4");
         myTblHeadersV.addElement("M9");
         myTblHeadersV.addElement("F9");
         myTblHeadersV.addElement("M TOT");
         myTblHeadersV.addElement("F TOT");
         myTblHeadersV.addElement("SSN");
         myTblHeadersV.addElement("St Code");

         mainPanel.setLayout(new BorderLayout());
         setupPanel = new JPanel();
         setupPanel.setBackground(panelbg);
         topPanel.add(setupPanel,null);

         rosterLabel.setForeground(Color.black);
         setupPanel.add(rosterLabel);
         setupPanel.add(new JLabel("     "));

         myTablePanel.add(myTblScroll,null);
         myTblScroll.getViewport().add(myTable,null);
         // Starts with one empty row so the screen shows column headers before any setup is run.
         createBlankTable();

         //========================================
         buttonPanel.setBackground(panelbg);

         printButtonPanel.add(printB, null);
         printButtonPanel.add(setupB, null);
         printButtonPanel.add(helpB, null);
         printButtonPanel.add(termsB, null);
         printButtonPanel.add(quitB, null);
         printButtonPanel.setBackground(panelbg);
         botPanel.add(printButtonPanel,null);

         //======================================
         mainPanel.add(topPanel,BorderLayout.NORTH);
         mainPanel.add(myTablePanel, BorderLayout.CENTER);
         mainPanel.add(botPanel,BorderLayout.SOUTH);

         mainPanel.setBackground(panelbg);
         topPanel.setBackground(panelbg);
         myTablePanel.setBackground(greenColor);
         botPanel.setBackground(yellowColor);

         topPanel.setBorder( new BevelBorder(BevelBorder.LOWERED));
         myTablePanel.setBorder( new BevelBorder(BevelBorder.LOWERED));
         botPanel.setBorder( new BevelBorder(BevelBorder.LOWERED));

         getContentPane().add(mainPanel);
         getContentPane().setBackground(panelbg);

         // The window fills the screen width and the screen height less 30 pixels, for example
         // 1920 by 1050 on a 1920 by 1080 screen.
         screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
         screenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
         setSize(screenWidth,screenHeight-30);
         this.setVisible(true);
         setTitle("Master Schedule by Eth/Gender Summary" + "   Site:  " + schoolNumberS + " " + schoolNameS + "  scResoEthGendSummary.java    " + getVersion());

         // Prints whatever the on-screen table holds, in its current column order, with header
         // lines built from the current setup fields. It does not go through CancellingThread or
         // drawShapes.
         printB.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               String prtschS = schoolNumberS;
               prtschS = getschoolname(schoolYearS,schoolDistrictS,schoolNumberS);
               prtschS = schoolNumberS + " " + prtschS;
               if (prtschS==null) prtschS = "";
               prtschS = prtschS.trim();
               // The report header states the order and the SSN choice. The order text comes from
               // teaOrderCB, the same checkbox that ordered the rows.
               String orderS = "Teacher";
               if (!teaOrderCB.isSelected()) orderS = "Course";
               String printssnS = "NO";
               if (prtSsnB) printssnS = "YES";

               String headerS = "MASTER SCHEDULE ETHNIC/GENDER BREAKDOWN FOR YEAR " + schoolYearS;
               String subheaderS = prtschS;
               String left1S = "Dist:  " + schoolDistrictS;
               String left2S = "Gds: " + gradeFrom + " TO " + gradeTo;
               String left3S = "As Of:  " + asOfDateS;
               String right1S = "Order by: " + orderS;
               String right2S = "Print SSN: " + printssnS;
               String footleft1S = "";
               String footleft2S = "";
               String footright1S = "scResoEthGendSummary" + "  " + getVersion();
               String  schNameS = "";
               // Passes myTable itself, so the report follows the rows and column order shown at
               // the moment PRINT is pressed.
               miscPrintJasperReport pjr = new miscPrintJasperReport(myTable, 1,headerS,
                                                                 subheaderS,left1S, left2S,
                                                                 left3S, right1S, right2S,
                                                                 footleft1S, footleft2S,footright1S,7,7);
            }
         });

         // Resets page state and blanks the table before reopening setup, so a cancelled setup
         // leaves an empty table rather than the previous results.
         setupB.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               displayedErrorBool = false;
               resetAlreadyBool = false;
               PageCount = 0;
               lastRowPrintedI = 0;
               createBlankTable();
               getSetup();
            }
         });

         // Opens the help screen keyed by "helpscResoEthGendSummary"; any failure gives a dialog
         // and a console message instead.
         helpB.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               try {
                  scResoEthGendSummary.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  ApplicationHelpScreen help = new ApplicationHelpScreen("helpscResoEthGendSummary");
                  scResoEthGendSummary.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }
               catch(Exception helpEx) {
                  myDialog = new showDialog(thisPane,"Unable to process the help system",true);
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                  System.out.println("Unable to show the help program");
               }
            }
         });

         termsB.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               try {
                  scResoEthGendSummary.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  miscDoTerms miscterm = new miscDoTerms();
                  scResoEthGendSummary.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }
               catch(Exception termsEx) {
                  myDialog = new showDialog(thisPane,"Unable to process the terms",true);
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
               }
            }
         });

         // Runs the same release steps as window closing and also sets thisFrame to null, so
         // nothing may use thisFrame after QUIT.
         quitB.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               PageCount = 0;
               lastRowPrintedI = 0;
               try {
                  teasRS.close();
               }
               catch(Exception closeteasRS) {
                  System.out.println("unable to close resultset 'teasRS'");
               }
               try {
                 coursesRS.close();
                 coursesRS = null;
               }
               catch(Exception closecrsRS) {
                   System.out.println("unable to close resultset 'coursesRS'");
               }
               tmpV = null;
               thisFrame.setVisible(false);
               thisFrame.dispose();
               thisFrame = null;
            } //end quitB_actionPerformed
         }); //end quitB.addActionListener
      }

      catch(Exception initEx) {
         System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
         myDialog = new showDialog(this.getContentPane(),"Unable to display the initialize the screen",true);
      }
   } //end createScreen()

   //================================
   // start printing
   // this method invokes the print process
   // of all classes selected (or all classes)
   //================================
   void FullPrintJob()
   {
      // Starts CancellingThread to copy the table into the print arrays and print it, then shows a
      // modal wait dialog on the calling thread. The thread disposes that dialog when it finishes,
      // which releases this method.
      try {
         //Create our thread and start it
         Continue = true;
         // The first call starts the thread made at field setup and marks Cancelled. Every later
         // call finds Cancelled true and builds a fresh thread, since starting a finished Thread
         // again throws IllegalThreadStateException.
         if (Cancelled) {
            cancelThread = new CancellingThread();
         }
         else
         {
            Cancelled = true;
         }
         cancelThread.start();
      } //end try
      catch(Exception exc) {
         System.out.println("inside of 'FullPrintJob', exception exc is:  " + exc);
      }

      //The person hit 'print' and now needs to be told to wait.
      cancelDialog = new JDialog();
      cancelDialog.setTitle("Currently Processing Printing... Please Wait");
      PAMSLabel waitLabel = new PAMSLabel("Please Wait While All Selected Class Rosters Print" ,"This may take a few minutes depending on the size of the print job.",true,false);
      PAMSButton cancelButton = new PAMSButton("  Cancel  Print  Job", "Stops Processing Print Job");
      Container tempPane = cancelDialog.getContentPane();
      tempPane.setLayout(new GridLayout(2,1));
      tempPane.setBackground(panelbg);

      tempPane.add(waitLabel);
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      buttonPanel.setBackground(panelbg);
      buttonPanel.add(cancelButton);
      tempPane.add(buttonPanel);

 	  Continue = true;
	  cancelButton.addActionListener(new ActionListener()  //process PAMSButton "Cancel Print Job"
	  {
	      public void actionPerformed(ActionEvent ae) {
                Continue = false;
          }
	  });

      // Modal, so setVisible blocks this method until the dialog is disposed.
      cancelDialog.setModal(true);
      cancelDialog.setBounds(1,260,350,100);
      cancelDialog.setVisible(true);
      cancelDialog.toFront();

   } //end FullPrintJob

   //Copies the table into the print arrays and prints them page by page
   class CancellingThread extends Thread
   {
      /**
       * Copies every table row into the static arrays and prints a page each time maxRowPrintI
       * rows have been copied, then a final page for the rest. Columns are looked up by header
       * name, so either column order works.
       */
      @Override
      public void run()
      {
        int currRowToPrintI = 0;
        int max = 0;
        int z = 0;
        int k = -1;
        int size = 0;
        String colName = null;

        // The row count is read once; the arrays below are sized to it, and maxSize keeps it for
        // the print path.
        int rowCount = myTable.getRowCount();
        int colCount = myTable.getColumnCount();
        
        int row = 0; 
        int col = 0; 
        int resultlen = 0;

        maxSize = rowCount;
        names = new String[rowCount];
        courses = new String[rowCount];
        periods = new String[rowCount];
        sects = new String[rowCount];
        rooms = new String[rowCount];
        Totals = new String[rowCount];
        m0 = new String[rowCount];
        f0 = new String[rowCount];
        m1 = new String[rowCount];
        f1 = new String[rowCount];
        m2 = new String[rowCount];
        f2 = new String[rowCount];
        m3 = new String[rowCount];
        f3 = new String[rowCount];
        m4 = new String[rowCount];
        f4 = new String[rowCount];
        m9 = new String[rowCount];
        f9 = new String[rowCount];
        totM = new String[rowCount];
        totF = new String[rowCount];
        ssns = new String[rowCount];
        stcodes = new String[rowCount];


        String teaNameS = "";
        String courseS = "";
        String pdS = "";
        String sectS = "";
        String rmS = "";
        String totStusS = "";
        String cntS = "";
        String totStuTypeS = "";
        String ssnS = "";
        String stCodeS = "";
        
        // The column loop runs inside each row, so all of a row's cells are stored before the page
        // counter is checked.
        for (int part = 0; part < rowCount; part++)
        {
           for (col = 0; col < myTable.getColumnCount(); col++)
           { 
             colName = myTable.getColumnName(col);
             if (colName==null) colName = "";
             colName = colName.trim();
             // Header names must match exactly, after trimming, the names createScreensTable uses,
             // or that column's array stays null and prints blank.
             if ( colName.equals("Teacher") )
             {
                if (myTable.getValueAt(part,col) != null) {
                    teaNameS = ((String) myTable.getValueAt(part,col));
                    teaNameS = teaNameS.trim();
                }
                else teaNameS = "";
                // Each value is padded or cut to a fixed width so the monospaced print font lines
                // the columns up; for example, a 20-character name keeps its first 15 characters.
                teaNameS = fixFieldLen(teaNameS,15);
                names[part] = teaNameS;
             }
             else if ( colName.equals("Course") )
             {
                if (myTable.getValueAt(part,col) != null) {
                    courseS = ((String) myTable.getValueAt(part,col));
                    courseS = courseS.trim();
                }
                else courseS = "";
                courseS = fixFieldLen(courseS,16);
                courses[part] = courseS;
             }
             else if ( colName.equals("Pd") )
             {
               if (myTable.getValueAt(part,col) != null) {
                   pdS = ((String) myTable.getValueAt(part,col));
                   pdS = pdS.trim();
               }
               else pdS = "";
               pdS = fixFieldLen(pdS,2);
               periods[part] = pdS;
             } //end if ( colName.equals("Pd") )

             else if ( colName.equals("Section") )
             {
               if (myTable.getValueAt(part,col) != null) {
                   sectS = ((String) myTable.getValueAt(part,col));
                   sectS = sectS.trim();
               }
               else sectS = "";
               sectS = fixFieldLen(sectS,12);
               sects[part] = sectS;
             } //end if ( colName.equals("Section") )


             else if ( colName.equals("Rm") )
             {
               if (myTable.getValueAt(part,col) != null) {
                   rmS = ((String) myTable.getValueAt(part,col));
                   rmS = rmS.trim();
               }
               else rmS = "";
               rmS = fixFieldLen(rmS,6);
               rooms[part] = rmS;
             } //end if ( colName.equals("Rm") )

             else if ( colName.equals("TOT") )
             {
               if (myTable.getValueAt(part,col) != null) {
                  totStusS = ((String) myTable.getValueAt(part,col));
                  totStusS = totStusS.trim();
               }
               else totStusS = "";
               // Counts below 1 print as blanks, so a zero or empty count leaves three spaces
               // instead of "0".
               if (Functions.atoi(totStusS)<1) totStusS = "";
               totStusS = fixFieldLen(totStusS,3);
               Totals[part] = totStusS;
             } //end if ( colName.equals("TOT") )

             // m0,f0,m1,f1,m2,f2,m3,f3,m4,f4,m9,f9
             else if ( colName.equals("M0") || colName.equals("F0") ||
                       colName.equals("M1") || colName.equals("F1") ||
                       colName.equals("M2") || colName.equals("F2") ||
                       colName.equals("M3") || colName.equals("F3") ||
                       colName.equals("M4") || colName.equals("F4") ||
                       colName.equals("M9") || colName.equals("F9") )
             {
               if (myTable.getValueAt(part,col) != null) {
                  cntS = ((String) myTable.getValueAt(part,col));
                  cntS = cntS.trim();
               }
               else cntS = "";
               // One branch serves all twelve ethnic/gender columns; the header name decides which
               // array receives the padded count.
               if (Functions.atoi(cntS)<1) cntS = "";
               cntS = fixFieldLen(cntS,3);
               if (colName.equals("M0")) m0[part] = cntS;
               if (colName.equals("F0")) f0[part] = cntS;
               if (colName.equals("M1")) m1[part] = cntS;
               if (colName.equals("F1")) f1[part] = cntS;
               if (colName.equals("M2")) m2[part] = cntS;
               if (colName.equals("F2")) f2[part] = cntS;
               if (colName.equals("M3")) m3[part] = cntS;
               if (colName.equals("F3")) f3[part] = cntS;
               if (colName.equals("M4")) m4[part] = cntS;
               if (colName.equals("F4")) f4[part] = cntS;
               if (colName.equals("M9")) m9[part] = cntS;
               if (colName.equals("F9")) f9[part] = cntS;
             } //end if ( colName.equals("M0") || colName.equals("F0") ...

             // totM, totF
             else if ( colName.equals("M TOT") || colName.equals("F TOT") )
             {
               if (myTable.getValueAt(part,col) != null) {
                  totStuTypeS = ((String) myTable.getValueAt(part,col));
                  totStuTypeS = totStuTypeS.trim();
               }
               else totStuTypeS = "";
               if (Functions.atoi(totStuTypeS)<1) totStuTypeS = "";
               totStuTypeS = fixFieldLen(totStuTypeS,3);
               // Only the two total headers reach this branch, so anything other than "M TOT" is
               // "F TOT".
               if (colName.equals("M TOT")) totM[part] = totStuTypeS;
               else totF[part] = totStuTypeS;
             } //end if ( colName.equals("M TOT") || colName.equals("F TOT") )

             else if ( colName.equals("SSN") )
             {
               if (myTable.getValueAt(part,col) != null) {
                 ssnS = ((String) myTable.getValueAt(part,col));
                 ssnS = ssnS.trim();
               }
               else ssnS = "";
               // SSN cells are cut to 10 characters. They are blank unless SSN printing was on
               // when the rows were built.
               ssnS = fixFieldLen(ssnS,10);
               ssns[part] = ssnS;
             } //end if ( colName.equals("SSN") )

             else if ( colName.equals("St Code") )
             {
               if (myTable.getValueAt(part,col) != null) {
                  stCodeS = ((String) myTable.getValueAt(part,col));
                  stCodeS = stCodeS.trim();
               }
               else stCodeS = "";
               stCodeS = fixFieldLen(stCodeS,12);
               stcodes[part] = stCodeS;
             } //end if ( colName.equals("St Code") )


           } //end for loop over columns


         	// currRowToPrintI counts rows since the last page, and reaching maxRowPrintI prints a
         	// page. print() runs before lastRowPrintedI is updated, so drawShapes starts from the
         	// value set after the previous page: 0 for the first page, which covers rows 0 to 37.
         	currRowToPrintI++;
         	if ( currRowToPrintI > (maxRowPrintI - 1) )
         	{
        	   currRowToPrintI = 0;
                  PageCount++;
                  print();                //Print this Page
                  lastRowPrintedI = part;
         	}

           
        } //end for loop over rows

        // After the loop one more page is always printed for the remaining rows, even when none
        // remain; drawShapes skips indexes past the end of the arrays.
        try {
             PageCount++;
             lastRowPrintedI++;
             print();
        } //end try
        catch(Exception printLastEx) {
                System.out.println("exception printLastEx is:  " + printLastEx);
                System.out.println("was unable to print remaining sections");
        } //end catch(Exception printLastEx)

      // Ends the modal wait in FullPrintJob.
      cancelDialog.dispose();
      } //end run method
   } //end class CancellingThread

   //========================================================
   // draw Shapes
   // This method loops through all the sections selected
   // (if any) and prints all of the specific information
   // for each section that is relevant.
   //========================================================

   public void drawShapes(Graphics2D g2)
   {
      //Setup the main paramaters for the report
      String Space = " ";
      // Draws one landscape page: a header line with date, school and page number, a centered
      // title, and column headers in the order chosen by teaOrderCB. Below them come up to
      // maxRowPrintI rows starting at lastRowPrintedI, each 10 points below the last.
      String Teacher = "Teacher";
      String Course = "Course";
      String Period = "Pd";
      String Sect = "Sect";
      String Room = "Room";
      String Tot = "TOT";
      String M0 = "M0";
      String F0 = "F0";
      String M1 = "M1";
      String F1 = "F1";
      String M2 = "M2";
      String F2 = "F2";
      String M3 = "M3";
      String F3 = "F3";
      String M4 = "M4";
      String F4 = "F4";
      String M9 = "M9";
      String F9 = "F9";
      String TotM = "M TOT";
      String TotF = "F TOT";
      String Ssn = "SSN";
      String Stcode = "St Code";
      // PageCount has already been raised for this page by CancellingThread, so the first page
      // reads "Page  1".
      String Page = "Page  " + PageCount;
      Color fg3D = Color.lightGray;

      g2.setPaint(Color.black);

      //Get current date & time
      String repdate = null;
      SimpleDateFormat  dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      repdate = currdate;

      //X & Y Position numbers
      int x = 79;
      // Coordinates are in the printer's user space, where one unit is 1/72 inch; x is the left
      // margin used by the header lines and the row numbers.
      int y = 80;

      //Draw Title information
      g2.setFont(new Font("Times", Font.PLAIN, 9));
      int dateLenI = repdate.length();
      int pageLenI = Page.length();
      int schHeadLenI = SchoolS.length();

      // Centres the school name by padding between the date and the page text. For a 10-character
      // date, "Page  1" (7) and a 23-character SchoolS, (200 - 40) / 2 = 80, and the loop adds 79
      // spaces on each side.
      int ttlCharsInMainHeadI = dateLenI + pageLenI + schHeadLenI;
      int toAddAroundSchI = (200 - ttlCharsInMainHeadI)/2;

      String spacesS = "";
      for (int leftSI=1; leftSI<toAddAroundSchI; leftSI++) spacesS = spacesS + " ";

      g2.drawString(repdate + spacesS + SchoolS + spacesS + Page, x, y);
      String titleS = "MASTER SCHEDULE ETHNIC/GENDER BREAKDOWN";
      int titleLenI = titleS.length();

      // The title is 39 characters, so (200 - 39) / 2 = 80 and 79 spaces go before it. With a
      // proportional font, this centring is only approximate.
      int titleSpacesI = (200 - titleLenI)/2;
      spacesS = "";
      for (int leftSI=1; leftSI<titleSpacesI; leftSI++) spacesS = spacesS + " ";

      y = y + 30;
      g2.drawString(spacesS + titleS + spacesS, x, y);

      //Go to the row for the column headers
      y = y + 20;
      // Courier keeps the fixed-width padding from fixFieldLen lined up within each column.
      g2.setFont(new Font("Courier", Font.BOLD, 6));

      // Header order must follow the same checkbox that set the column order of the copied rows,
      // or names and courses would sit under the wrong headings.
      if (teaOrderCB.isSelected())
      {
         try
         {
            // Each drawString is wrapped on its own so one failed call does not stop the rest;
            // drawString throws NullPointerException for a null string.
            g2.drawString(Teacher,100,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
         try
         {
            g2.drawString(Course,160,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
         try
         {
            g2.drawString(Period,230,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
      }
      else
      {
         try
         {
            g2.drawString(Course,100,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
         try
         {
            g2.drawString(Period,170,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
         try
         {
            g2.drawString(Teacher,185,y);
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
      }
      //sects, rooms, Totals, m0, f0, m1, f1, m2, f2, m3, f3, m4, f4, m9, f9,  ssns, stcodes;
      try
      {
         g2.drawString(Sect,245,y);
     } catch (ArrayIndexOutOfBoundsException aioobe) {
     } catch (NullPointerException npe) {
     }
     try
     {
         g2.drawString(Room,280,y);
     } catch (ArrayIndexOutOfBoundsException aioobe) {
     } catch (NullPointerException npe) {
     }
         try
         {
            g2.drawString(Tot,300,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M0,320,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F0,340,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M1,360,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F1,380,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M2,400,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F2,420,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M3,440,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F3,460,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M4,480,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F4,500,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(M9,520,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(F9,540,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(TotM,560,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(TotF,580,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(Ssn,600,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }
         try
         {
            g2.drawString(Stcode,640,y);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (NullPointerException npe) {
        }

      int currentSectIndexI;

      //Continue to go to the next row for each section selected
      g2.setFont(new Font("Courier", Font.BOLD, 6));

      int originalX = x;
      
      // Rows always start at y = 150, below the headers at y = 130 (80 + 30 + 20).
      y = 150;  //Reset to start at the beginning of the columns
      int originalY = y;
      // The index runs from lastRowPrintedI for maxRowPrintI rows. Indexes past the arrays throw
      // ArrayIndexOutOfBoundsException, and null entries or arrays throw NullPointerException;
      // both are caught, so those cells are left blank.
      for ( currentSectIndexI = lastRowPrintedI; currentSectIndexI < (lastRowPrintedI + maxRowPrintI); currentSectIndexI++)
      {

         //Row number for this section
         try
         {
            // Row numbers are 1-based, so row index 0 prints as "1".
            g2.drawString( new Integer(currentSectIndexI+1).toString() , originalX+2,y+9 );
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }

         try
         {
            // Uses the same teacher, course and period placement as the headers, chosen by the
            // same checkbox.
            if (teaOrderCB.isSelected())
            {
               try
               {
                  g2.drawString(names[currentSectIndexI], 100,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
               try
               {
                  g2.drawString(courses[currentSectIndexI], 160,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
               try
               {
                  g2.drawString(periods[currentSectIndexI],230,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
            }
            else
            {
               try
               {
                  g2.drawString(courses[currentSectIndexI], 100,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
               try
               {
                  g2.drawString(periods[currentSectIndexI], 170,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
               try
               {
                  g2.drawString(names[currentSectIndexI],185,y+9);
               } catch (ArrayIndexOutOfBoundsException aioobe) {
               } catch (NullPointerException npe) {
               }
            }
            try
            {
                  g2.drawString(sects[currentSectIndexI],245,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(rooms[currentSectIndexI],280,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(Totals[currentSectIndexI],300,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m0[currentSectIndexI],320,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f0[currentSectIndexI],340,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m1[currentSectIndexI],360,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f1[currentSectIndexI],380,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m2[currentSectIndexI],400,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f2[currentSectIndexI],420,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m3[currentSectIndexI],440,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f3[currentSectIndexI],460,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m4[currentSectIndexI],480,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f4[currentSectIndexI],500,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(m9[currentSectIndexI],520,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(f9[currentSectIndexI],540,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(totM[currentSectIndexI],560,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(totF[currentSectIndexI],580,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(ssns[currentSectIndexI],600,y+9);
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
            try
            {
                  g2.drawString(stcodes[currentSectIndexI],640,y+9);
            }
            catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }
         } catch (ArrayIndexOutOfBoundsException aioobe) {
         } catch (NullPointerException npe) {
         }
        // Advances 10 points per row whether or not the row had data.
        y = y + 10;
      } // end for loop over printable rows

   }//end drawShapes

   /**
    * Clears the thread reference through stop, then disposes PrintingDialog.
    */
   void cancelB_actionPerformed(ActionEvent e)
   {
    stop();
    PrintingDialog.dispose();
   }

   /**
    * Starts a thread over this object's run only when none is held. Because run is empty, the
    * thread ends at once, and t keeps the finished reference until stop clears it.
    */
   public void start()
   {
    if (t == null)
    {
        t = new Thread(this);
        t.start();
    }
    }

    /**
     * Only drops the reference and clears printerBusy; it does not interrupt anything.
     */
    public void stop()
    {
        if (t != null)
        {
                t = null;
        printerBusy = false;
       }
    }

   /**
    * Empty body required by Runnable.
    */
   @Override
   public void run()
   {
   }

   /**
    * Pads with trailing spaces, or cuts, to exactly lenI characters after trimming; null counts as
    * "". For example, "Algebra I Honors Advanced" with lenI 16 becomes "Algebra I Honors", and
    * "Pd" with lenI 6 becomes "Pd" plus four spaces.
    */
   String fixFieldLen(String valS, int lenI)
   {
      String returnStrS = "";
      if (valS == null) valS = "";
      valS = valS.trim();
      try {
         returnStrS = valS;
         // A value already of the right length is returned trimmed and otherwise unchanged.
         if (returnStrS.length() != lenI) {
            //Length is NOT exactly the same
            if (returnStrS.length() < lenI) {
               //Value length is shorter than desired
               do {
                  returnStrS = returnStrS + " ";
               } while (returnStrS.length() < lenI);
            }
            else {
               //Value length is longer than desired
               try {
                  returnStrS = returnStrS.substring(0,lenI);
               }
               catch(Exception extValEx) {
                  System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                  System.out.println("valS was:  " +  valS + ", lenI was:  " + lenI);
                  returnStrS = "";
                  // Reached when substring throws, such as for a negative lenI. The do-while
                  // always adds at least one space, so a negative lenI yields a single space.
                  do {
                     returnStrS = returnStrS + " ";
                  } while (returnStrS.length() < lenI);
               }
            } //end else
         } //end if (returnStrS.length() != lenI)
      } //end try
      catch(Exception fixLenEx) {
         System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
         do {
            returnStrS = returnStrS + " ";
         } while (returnStrS.length() < lenI);
      } //end catch(Exception fixLenEx)
      return returnStrS;
   } //end fixFieldLen

   /**
    * Only prints the message to the console.
    */
   public void ErrorBox(String msg)
   {
      System.out.println(msg);
   }

    //
    // S E T U P   P R O C E S S I N G
    //-------------------------------------------------------------------------------------------------

    void getSetup()
    {
        // Builds and shows the modal setup dialog afresh each time. The calling thread waits
        // inside setVisible at the end until OK or Cancel closes it, and the OK handler is where
        // the data is loaded.
        try
        {
           // Cleared so getStateCode reads the courses again for whatever district and school this
           // setup selects.
           coursesRS = null;
           rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS");
           // Owned by this frame and modal, so the main window cannot be used while setup is open.
           setupDial = new JDialog(this,"Eth/Gender Setup",true);
           setupPanel = new JPanel();
           setupDial.getContentPane().add(setupPanel);
           setupDial.setSize(new Dimension(350,370));

           // Places the dialog at the bottom-right corner of the screen; on a 1920 by 1080 screen
           // it lands at x = 1570, y = 680. It is clamped to 2 when the screen is smaller than the
           // dialog.
           int xposI = screenWidth - setupDial.getWidth();
           int yposI = screenHeight - setupDial.getHeight() - 30;
           if (xposI < 2) xposI = 2;
           if (yposI < 2) yposI = 2;
           setupDial.setLocation(xposI,yposI);

           yearLabel = new PAMSLabel("Year:");
           // The year list comes from saveYrS. The combo is editable, so a typed year not in the
           // list is also accepted.
           yrCombo = new PAMSComboBox(getYears());
           yrCombo.setToolTipText("Select master schedule year to process");
           yrCombo.setEditable(true);
           yrCombo.setPreferredSize(new Dimension(100,25));
           setComboValue(yrCombo,schoolYearS);

           distLabel = new PAMSLabel("Dist:");
           // The combos must be created in this order, because getDists reads yrCombo and
           // getSchools reads both yrCombo and distCombo. A combo that does not exist yet only
           // prints a stack trace and drops that filter.
           distCombo = new PAMSComboBox(getDists());
           distCombo.setToolTipText("Select starting district to process");
           distCombo.setEditable(true);
           distCombo.setPreferredSize(new Dimension(100,25));
           setComboValue(distCombo,schoolDistrictS);

           schoolLabel = new PAMSLabel(" Sch:");
           schoolCombo = new PAMSComboBox(getSchools());
           schoolCombo.setToolTipText("Select starting school number to process");
           schoolCombo.setSelectedItem(schoolNumberS);
           schoolCombo.setEditable(true);
           schoolCombo.setPreferredSize(new Dimension(300,25));
           setComboValue(schoolCombo,schoolNumberS);

           // Users whose login school is not 700 keep their own district and school: the combos
           // are disabled, and getDists and getSchools already list only those.
           if (!origSchoolS.equals("700")) {
            distCombo.setEnabled(false);
            schoolCombo.setEnabled(false);
           }
           // Nine rows from the top: year, district, school, active-only, as-of date, order
           // choice, SSN choice, grade range, buttons.
           setupPanel.setLayout(new GridLayout(9,1));
           JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel panel8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
           JPanel setbuttonPanel = new JPanel();
           setupPanel.add(panel1);
           setupPanel.add(panel2);
           setupPanel.add(panel3);
           setupPanel.add(panel6);
           setupPanel.add(panel4);
           setupPanel.add(panel7);
           setupPanel.add(panel8);
           setupPanel.add(panel5);
           setupPanel.add(setbuttonPanel);

           panel1.add(yearLabel);
           panel1.add(yrCombo);
           panel2.add(distLabel);
           panel2.add(distCombo);
           panel3.add(schoolLabel);
           panel3.add(schoolCombo);
           JCheckBox activeCB = new JCheckBox("Active Students Only:", activeOnlyB);
           activeCB.addActionListener(new ActionListener()
           {
              @Override
              public void actionPerformed(ActionEvent e)
              {
                  activeOnlyB = activeCB.isSelected();
              }
           });
           activeCB.setBackground(panelbg);
           activeCB.setToolTipText("Click to place checkmark in box to process active students only");

           teaOrderCB.setToolTipText("Click to place checkmark in box to show output in teacher order");
           corOrderCB.setToolTipText("Click to place checkmark in box to show output in course order");
           // A new group is made for each setup; the checkboxes are fields, and the group keeps at
           // most one of the two selected.
           ButtonGroup teacorBG = new ButtonGroup();
           teacorBG.add(teaOrderCB);
           teacorBG.add(corOrderCB);
           teaOrderCB.setBackground(panelbg);
           corOrderCB.setBackground(panelbg);

           JCheckBox ssnCB = new JCheckBox("Print Teachers SSN", prtSsnB);
           ssnCB.addActionListener(new ActionListener()
           {
              @Override
              public void actionPerformed(ActionEvent e)
              {
                  prtSsnB = ssnCB.isSelected();
              }
           });
           ssnCB.setBackground(panelbg);
           ssnCB.setToolTipText("Click to place checkmark in box to print teacher social security numbers");

           PAMSLabel asOfLabelL = new PAMSLabel("As Of Date:      ");
           asOfDateT.setPreferredSize(new Dimension(100,22));

           //Get as of date
           Calendar cal = Calendar.getInstance(TimeZone.getDefault());
           SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
           sdf.setTimeZone(TimeZone.getDefault());
           currDateS = sdf.format(cal.getTime());
           currDateS = currDateS.trim();

           try {
              asOfDateT.setText(currDateS);
              asOfDateS = currDateS;
           }
           catch(Exception setAsOfDateEx) {
             System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
             System.out.println("unable to set as of date text field with today's date");
           }

           // Pressing the mouse in the field opens the date picker through showDate. The typed or
           // picked text is read only when OK is pressed.
           asOfDateT.addMouseListener(new MouseAdapter()
           {
              @Override
              public void mousePressed(MouseEvent me)
              {
                  showDate(asOfDateT);
              }
           });

	       panel6.add(activeCB, null);
	       panel7.add(teaOrderCB, null);
	       panel7.add(corOrderCB, null);
	       panel8.add(ssnCB, null);

           panel4.add(asOfLabelL,null);
           panel4.add(asOfDateT,null);
           // Must run before the grade combos are filled, since it sets the preK and gr flags and
           // gotError, which decide which grades are offered. It queries with the year, school and
           // district already in effect, not the ones picked in this dialog.
           getSponsorFile();

           PAMSLabel GradeL = new PAMSLabel("Grade From:    ");
           PAMSLabel GradeToL = new PAMSLabel("Grade To:     ");
           gradeFromC = new JComboBox();
           gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
           gradeToC = new JComboBox();
           gradeToC.setToolTipText("Select ending STUDENT GRADE to process");

           panel5.add(GradeL,null);
           panel5.add(gradeFromC,null);
           panel5.add(GradeToL,null);
           panel5.add(gradeToC,null);

           panel5.setBackground(panelbg);

           // School 700 gets the full fixed grade list. The final pass of the loop leaves -1
           // selected as the start and 99 as the end.
           if (origSchoolS.equals("700"))
           {
              String array1[] = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"};
              for (int i = 0; i < array1.length; i++) {
                 gradeFromC.addItem(array1[i]);
                 gradeToC.addItem(array1[i]);
                 gradeFromC.setSelectedItem("-1");
                 gradeToC.setSelectedItem("99");
              }
           }
           else if (!gotError)
           {
              //Have results
              String lowGrade=null,highGrade=null;
              // Any one of the three pre-K flags adds a single "-1" entry.
              boolean pk = false;
              if (preK != null && preK.length()>0 && preK.compareTo("Y")==0) {
                 pk = true;
              }
              if (preKse != null && preKse.length()>0 && preKse.compareTo("Y")==0) {
                 pk = true;
              }
              if (preKinf != null && preKinf.length()>0 && preKinf.compareTo("Y")==0) {
                 pk = true;
              }
              if (pk) {
                 gradeFromC.addItem("-1");
                 gradeToC.addItem("-1");
                 lowGrade = "-1";
                 highGrade = "-1";
              }

              // Grades are added in ascending order. lowGrade keeps the first flagged grade and
              // highGrade the last, so flags for grades 9 to 12 preselect 09 to 12.
              if (gr0 != null && gr0.length()>0 && (gr0.equals("Y"))) {
                  gradeFromC.addItem("00");
                  gradeToC.addItem("00");
                  if (lowGrade == null) lowGrade = "00";
                  highGrade = "00";
              }

              if (gr1 != null && gr1.length()>0 && (gr1.equals("Y"))) {
                  gradeFromC.addItem("01");
                  gradeToC.addItem("01");
                  if (lowGrade == null) lowGrade = "01";
                  highGrade = "01";
              }
              if (gr2 != null && gr2.length()>0 && (gr2.equals("Y"))) {
                  gradeFromC.addItem("02");
                  gradeToC.addItem("02");
                  if (lowGrade == null) lowGrade = "02";
                  highGrade = "02";
              }
              if (gr3 != null && gr3.length()>0 && (gr3.equals("Y"))) {
                  gradeFromC.addItem("03");
                  gradeToC.addItem("03");
                  if (lowGrade == null) lowGrade = "03";
                  highGrade = "03";
              }
              if (gr4 != null && gr4.length()>0 && (gr4.equals("Y"))) {
                  gradeFromC.addItem("04");
                  gradeToC.addItem("04");
                  if (lowGrade == null) lowGrade = "04";
                  highGrade = "04";
              }
              if (gr5 != null && gr5.length()>0 && (gr5.equals("Y"))) {
                  gradeFromC.addItem("05");
                  gradeToC.addItem("05");
                  if (lowGrade == null) lowGrade = "05";
                  highGrade = "05";
              }
              if (gr6 != null && gr6.length()>0 && (gr6.equals("Y"))) {
                  gradeFromC.addItem("06");
                  gradeToC.addItem("06");
                  if (lowGrade == null) lowGrade = "06";
                  highGrade = "06";
              }
              if (gr7 != null && gr7.length()>0 && (gr7.equals("Y"))) {
                  gradeFromC.addItem("07");
                  gradeToC.addItem("07");
                  if (lowGrade == null) lowGrade = "07";
                  highGrade = "07";
              }
              if (gr8 != null && gr8.length()>0 && (gr8.equals("Y"))) {
                  gradeFromC.addItem("08");
                  gradeToC.addItem("08");
                  if (lowGrade == null) lowGrade = "08";
                  highGrade = "08";
              }
              if (gr9 != null && gr9.length()>0 && (gr9.equals("Y"))) {
                  gradeFromC.addItem("09");
                  gradeToC.addItem("09");
                  if (lowGrade == null) lowGrade = "09";
                  highGrade = "09";
              }
              if (gr10 != null && gr10.length()>0 && (gr10.equals("Y"))) {
                  gradeFromC.addItem("10");
                  gradeToC.addItem("10");
                  if (lowGrade == null) lowGrade = "10";
                  highGrade = "10";
              }
              if (gr11 != null && gr11.length()>0 && (gr11.equals("Y"))) {
                  gradeFromC.addItem("11");
                  gradeToC.addItem("11");
                  if (lowGrade == null) lowGrade = "11";
                  highGrade = "11";
              }
              if (gr12 != null && gr12.length()>0 && (gr12.equals("Y"))) {
                  gradeFromC.addItem("12");
                  gradeToC.addItem("12");
                  if (lowGrade == null) lowGrade = "12";
                  highGrade = "12";
              }
              // When no flag is "Y", both are null and no item is selected; OK then reads each
              // grade as "" through its null check.
              gradeFromC.setSelectedItem(lowGrade);
              gradeToC.setSelectedItem(highGrade);
           }
           // A missing sponsor row or a SQL error falls back to the same full list as school 700.
           if ( (gotError) && (!origSchoolS.equals("700")) )
           {
              String array1[] = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"};
              for (int i = 0; i < array1.length; i++) {
                 gradeFromC.addItem(array1[i]);
                 gradeToC.addItem(array1[i]);
                 gradeFromC.setSelectedItem("-1");
                 gradeToC.setSelectedItem("99");
              }
           }
           PAMSButton okButton = new PAMSButton("    Ok     ","Save settings and close");
           PAMSButton cancelButton = new PAMSButton("  Cancel  "," Cancel settings");
           setbuttonPanel.add(okButton);
           setbuttonPanel.add(cancelButton);

           // Changing the year reloads the districts and then the schools, since the school list
           // is filtered by both choices.
           yrCombo.addActionListener(new ActionListener()
           {
              @Override
              public void actionPerformed(ActionEvent evt)
              {
                 try {
                    refreshdistcombos();
                    refreshschcombos();
                 }
                 catch(Exception reselcombos) {
                     reselcombos.printStackTrace();
                 }
              }
           });

           // Changing the district reloads only the school list.
           distCombo.addActionListener(new ActionListener()
           {
              @Override
              public void actionPerformed(ActionEvent evt)
              {
                 try {
                    refreshschcombos();
                 }
                 catch(Exception reselcombos) {
                     reselcombos.printStackTrace();
                 }
              }
           });

           okButton.addActionListener(new ActionListener()  //process PAMSButton "OK"
           {
              @Override
              public void actionPerformed(ActionEvent e)
              {
                 // Closes any leftover progress dialog before new work starts.
                 try {
                    closeprogobjects();
                    try {
                       asOfDateS = asOfDateT.getText();
                       if (asOfDateS == null) asOfDateS = "";
                       asOfDateS = asOfDateS.trim();
                    }
                    catch(Exception getAsOfDateEx) {
                        System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
                        System.out.println("unable to get as of date from textfield asOfDateT");
                    }
                    // Combo items may be "number - name", so text after the first space is
                    // dropped: "123 - Central" becomes "123".
                    schoolYearS = yrCombo.getSelectedItem().toString();
                    int spaceLocI = -1;
                    spaceLocI = schoolYearS.indexOf(" ",0);
                    if (spaceLocI > -1) schoolYearS = schoolYearS.substring(0,spaceLocI);

                    schoolDistrictS = distCombo.getSelectedItem().toString();
                    spaceLocI = -1;
                    spaceLocI = schoolDistrictS.indexOf(" ",0);
                    if (spaceLocI > -1) schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);

                    schoolNumberS = schoolCombo.getSelectedItem().toString();
                    spaceLocI = -1;
                    spaceLocI = schoolNumberS.indexOf(" ",0);
                    if (spaceLocI > -1) schoolNumberS = schoolNumberS.substring(0,spaceLocI);
                 }
                 catch(Exception storeSetupEx) {
                     System.out.println("exception storeSetupEx is:  " + storeSetupEx);
                 }

                 // Grade choices are read outside the try above, so they are stored even if
                 // reading a combo failed.
                 gradeFrom = ((String)gradeFromC.getSelectedItem());
                 if (gradeFrom==null)gradeFrom = "";
                 gradeFrom = gradeFrom.trim();
                 gradeTo = ((String)gradeToC.getSelectedItem());
                 if (gradeTo==null) gradeTo = "";
                 gradeTo = gradeTo.trim();

                 // Keeps the range ascending by numeric value: from "12" and to "09" become from
                 // "09" and to "12".
                 if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo))
                 {
                    String tmpGdFromS = gradeFrom;
                    if (tmpGdFromS == null) tmpGdFromS = "";
                    tmpGdFromS = tmpGdFromS.trim();
                    gradeFrom = gradeTo;
                    gradeTo = tmpGdFromS;
                 }

                 if (schoolYearS==null) schoolYearS = "";
                 schoolYearS = schoolYearS.trim();
                 if (schoolDistrictS==null) schoolDistrictS = "";
                 schoolDistrictS = schoolDistrictS.trim();
                 if (schoolNumberS==null) schoolNumberS = "";
                 schoolNumberS = schoolNumberS.trim();

                 // Year, district and school must all be non-blank before anything is loaded.
                 if ( (!schoolYearS.equals("")) && (!schoolDistrictS.equals("")) &&
                     (!schoolNumberS.equals("")) )
                 {
                    try {
                       setupDial.setVisible(false);
                       setupDial.dispose();
                    }
                    catch(Exception closesetupdial) {
                    }
                    rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS FOR YEAR:  " + schoolYearS + "  SCH:  " + schoolNumberS);
                    teasRS = null;

                    tmpV = new Vector(1,1);

                    try {
                       //Put all teachers in a resultset as this will make it easier to get the
                       //header information for the screen, table and print methods.
                       teasRS = getTeas();
                       // getTeas returns null only when its query failed, after it has already
                       // shown its own message.
                       if (teasRS == null) {
                          myDialog = new showDialog(getContentPane(),"No teachers were selected",true);
                       }
                       else
                       {
                          try
                          {
                             // first() both tests for rows and positions the cursor where
                             // createTeasVector expects to start.
                             if (!teasRS.first())
                             {
                                //No records-screen should appear blank
                                if (!displayedErrorBool)  {
                                   myDialog = new showDialog(getContentPane(),"No teachers were selected for your setup",true);
                                }
                                displayedErrorBool = true;
                             }
                             else
                             {
                                // Runs several queries per resource row, including one per
                                // scheduled student, all on the event thread. The progress dialog
                                // is the only feedback until it returns.
                                tmpV = createTeasVector(teasRS,getContentPane(),false);
                                //An empty or null vector leaves a blank table
                                if (tmpV != null) {
                                   if (tmpV.size() > 0) {
                                      createScreensTable(tmpV);
                                      resetAlreadyBool = false;
                                   }
                                   else {
                                      createBlankTable();
                                   } //end else
                                } //end if (tmpV != null)
                                else {
                                   createBlankTable();
                                } //end else

                             } //end else
                          } //end try
                          catch(Exception firstEx) {
                             System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                             myDialog = new showDialog(getContentPane(),"Unable to go to first teacher",true);
                          } //end catch(Exception firstEx)
                       } //end else
                    }
                    catch(Exception getTeaRs) {
                        System.out.println("exception getTeaRs is:  " + getTeaRs);
                        System.out.println("unable to populate the table");
                    }
                    // The rows now live in the table model, so this reference is dropped.
                    tmpV = null;
                 } //end if ( (!schoolYearS.equals("")) && ...
                 else
                 {
                    // The dialog still closes below after this message, so the user must press
                    // SETUP to try again.
                    myDialog = new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
                 }
                 try {
                    setupDial.setVisible(false);
                    setupDial.dispose();
                 }
                 catch(Exception closesetupdial) {
                 }
              } //end okButton.addActionListener
           } ); //end okButton.addActionListener

           cancelButton.addActionListener(new ActionListener()  //process PAMSButton "CANCEL"
           {
              @Override
              public void actionPerformed(ActionEvent e)
              {
                 setupDial.setVisible(false);
                 setupDial.dispose();
               }
           });

    	   //-----------Apply Styles-----------

           setupPanel.setBackground(panelbg);
           panel1.setBackground(panelbg);
           panel2.setBackground(panelbg);
           panel3.setBackground(panelbg);
           panel4.setBackground(panelbg);
           panel6.setBackground(panelbg);
           panel7.setBackground(panelbg);
           panel8.setBackground(panelbg);
           setbuttonPanel.setBackground(panelbg);
           setupDial.setBackground(panelbg);

	       setupDial.setVisible(true);
        }
        catch(Exception getSetupAllEx) {
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
            System.out.println("unable to show the setup screen");
		    myDialog = new showDialog(getContentPane(),"Unable to show the setup dialog",true);
        }
    } //end getSetup()

    public void showDate(JTextField datetxt)
   {
      String curDateStr = datetxt.getText();
      // Expands compact input before the date picker sees it: six characters MMDDYY become
      // MM/DD/YY, and eight characters with no slash become MM/DD/YYYY. Other lengths pass through
      // unchanged.
      if (curDateStr.length() == 6)
      {
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 6);

         curDateStr = month + "/" + day + "/" + year;
      }

      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 8);

         curDateStr = month + "/" + day + "/" + year;
      }

     if (curDateStr != null) curDateStr = curDateStr.trim();
     // The picker's result then goes through FormatDate and MiscFunctions.makeDate before being
     // put back into the field.
     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;
     if (newDateStr == null) newDateStr = "";

     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;
     String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

     dateCheck = false;
     if (dateCheck)
     {
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));

        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int day = today.get(Calendar.DAY_OF_WEEK);

        if (day == 7 || day == 1)
        {
           JOptionPane.showMessageDialog(setupDial, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
           return;
        }
        else
        {
           datetxt.setText(finDateStr);
        }
     }
     else
     {
        datetxt.setText(finDateStr);
     }
   }

   //************
   //C O L U M N   D A T A   P R O C E S S I N G
   //==========================================
   ResultSet getTeas()
   {
      // Reads every resource row for the selected year, district and school, in teacher or course
      // order to match the column order. createTeasVector later calls last() and first() on the
      // result, so the cursor must be able to move both ways.
      ResultSet returnRS = null;
      String selectS = "select reteacher,recourse,reperiod,reroom,resection,regp1, ";
      selectS = selectS + "regp2,regp3,regp4,resemester,resemester2,resemester3,resemester4, ";
      selectS = selectS + "reschool,redistrict, regrade, restaffnum ";
      selectS = selectS + "from resource where reyear = ? ";
      selectS = selectS + "and redistrict = ? ";
      selectS = selectS + "and reschool = ? ";
      // Teacher order sorts by teacher, course, period and room; course order sorts by course,
      // period, teacher and room.
      if (teaOrderCB.isSelected()) selectS = selectS + "order by reteacher, recourse, reperiod, reroom";
      else selectS = selectS + "order by recourse, reperiod, reteacher, reroom";
      try {
         PreparedStatement teasPS = dl.prepareStatement(selectS,false);
         teasPS.setString(1,schoolYearS);
         teasPS.setString(2,schoolDistrictS);
         teasPS.setString(3,schoolNumberS);
         returnRS = teasPS.executeQuery();
      }
      catch(Exception getTeasEx) {
          System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
          System.out.println("query in 'getTeas()' was:  " + selectS);
          myDialog = new showDialog(getContentPane(),"Unable to access teachers",true);
          returnRS = null;
      }
      return returnRS;
   }

   Vector getStusForSection(String sectionS, String distNumS, String schNumS)
   {
      // Counts the distinct students scheduled in one section and returns 15 strings in the order
      // total, M0, F0 through M4, F4, M9, F9, male total, female total. Returns null when the
      // schedule query fails or finds no students.
      ResultSet schedRS = null;
      PreparedStatement schedPS = null;
      Vector cntV = null;

      // returned counts: totStus, m0, f0, m1, f1, m2, f2, m3, f3, m4, f4, m9, f9, totM, totF
      try {
         if (sectionS == null) sectionS = "";
         sectionS = sectionS.trim();
         
         // distinct stops a student scheduled in the section more than once from being counted
         // twice.
         String selectS = "select distinct scsidno ";
         selectS = selectS + "from schedprd where scyear = ? ";
         selectS = selectS + "and scdistrict = ? ";
         selectS = selectS + "and scschool = ? ";
         selectS = selectS + "and scsec = ? ";
         
         try {
            schedPS = dl.prepareStatement(selectS,false);
            schedPS.setString(1,schoolYearS);
            schedPS.setString(2,distNumS);
            schedPS.setString(3,schNumS);
            schedPS.setString(4,sectionS);
            schedRS = schedPS.executeQuery();
         }
         catch(Exception getschedEx) {
             System.out.println("in 'getStusForSection', exception getschedEx is:  " + getschedEx);
             System.out.println("query in 'getStusForSection' was:  " + selectS);
             myDialog = new showDialog(getContentPane(),"Unable to fetch student schedules for section:  " + sectionS,true);
             try { if (schedPS != null) schedPS.close(); } catch(Exception closeschedEx) { }
             return null;
         }
         if (schedRS == null) return cntV;
         if ( schedRS.first() )
         {
            String sidnoS = "";
            String gendS = "";
            String raceS = "";
            int raceI = -1;
            
            int m0 = 0;
            int f0 = 0;
            int m1 = 0;
            int f1 = 0;
            int m2 = 0;
            int f2 = 0;
            int m3 = 0;
            int f3 = 0;
            int m4 = 0;
            int f4 = 0;
            int m9 = 0;
            int f9 = 0;
            int totM = 0;
            int totF = 0;
            int totStus = 0;
            
            try {
               String stuSelS = "";
               ResultSet stuSelRS = null;
               PreparedStatement stuPS = null;
               // One student query runs per scheduled student, applying the grade, as-of and
               // active filters. A student the query does not return adds nothing, not even to the
               // total.
               do {
                  sidnoS = schedRS.getString("scsidno");
                  if (sidnoS == null) sidnoS = "";
                  sidnoS = sidnoS.trim();
                   
                  try{
                     // Single quotes are doubled because the as-of date is placed inside a quoted
                     // SQL literal.
                     String asOfSqlS = asOfDateS.replace("'","''");
                     stuSelS = "select stethnic,stgender from stu0001 where styear = ? ";
                     stuSelS = stuSelS + "and stdistrict = ? ";
                     stuSelS = stuSelS + "and stschool = ? ";
                     stuSelS = stuSelS + "and stsidno = ? ";
                     // Rows marked stold = 'Y' never count.
                     stuSelS = stuSelS + "and stold <> 'Y' ";
                     // The grade bounds are text literals, for example "-1" and "12", compared
                     // against the numeric grade.
                     stuSelS = stuSelS + "and (to_number(stgrade,'00') >= '" + gradeFrom + "' ";
                     stuSelS = stuSelS + "and to_number(stgrade,'00') <= '" + gradeTo + "') ";
                     // With activeOnlyB, a student passes when stlcode is blank, or is set with
                     // stldate after the as-of date or null. The student must also have stecode
                     // blank, or set with stedate on or before the as-of date or null. With an
                     // empty as-of date, only blank codes pass.
                     if (activeOnlyB)
                     {
                        stuSelS = stuSelS + "and ((stlcode is null or stlcode = '') ";
                        if (!asOfDateS.equals("")) stuSelS = stuSelS + "or (stlcode is not null and stlcode <> '' and (stldate > '" + asOfSqlS + "' or stldate is null) )) ";
                        else stuSelS = stuSelS + ") ";

                        stuSelS = stuSelS + "and ((stecode is null or stecode = '') ";
                        if (!asOfDateS.equals("")) stuSelS = stuSelS + "or (stecode is not null and stecode <> '' and (stedate <= '" + asOfSqlS + "' or stedate is null) )) ";
                        else stuSelS = stuSelS + ") ";
                     }

                     try {
                        stuPS = dl.prepareStatement(stuSelS,false);
                        stuPS.setString(1,schoolYearS);
                        stuPS.setString(2,distNumS);
                        stuPS.setString(3,schNumS);
                        stuPS.setString(4,sidnoS);
                        stuSelRS = stuPS.executeQuery();
                     }
                     catch(Exception getstuEx) {
                        System.out.println("in 'getStusForSection', exception getstuEx is:  " + getstuEx);
                        System.out.println("query in 'getStusForSection' was:  " + stuSelS);
                     }
                     if (stuSelRS != null)
                     {
                        try {
                           stuSelRS.first();
                           try {
                              if ( stuSelRS.first() )
                              {
                                 totStus++;
                                 // Gender is trimmed, and only "F" counts as female; any other
                                 // value, including blank, counts as male.
                                 gendS = stuSelRS.getString("stgender");
                                 if (gendS == null) gendS = "";
                                 gendS = gendS.trim();
                                 raceS = stuSelRS.getString("stethnic");
                                 if (raceS==null) raceS = "";
                                 raceS = raceS.trim();
                                 // For example, stethnic "2" with stgender "F" adds one to f2 and
                                 // to totF, after totStus has already been raised.
                                 raceI = Functions.atoi(raceS);
                                 //m0, f0, m1, f1, m2, f2, m3, f3, m4, f4, m9, f9, totM, totF, totStus
                                 switch (raceI)
                                 {
                                    case 0: {
                                       if (gendS.equals("F")) {
                                          f0++;
                                          totF++;
                                       }
                                       else {
                                          m0++;
                                          totM++;
                                       }
                                       break;
                                    }
                                    case 1: {
                                       if (gendS.equals("F")) {
                                          f1++;
                                          totF++;
                                       }
                                       else {
                                          m1++;
                                          totM++;
                                       }
                                       break;
                                    }
                                    case 2: {
                                       if (gendS.equals("F")) {
                                          f2++;
                                          totF++;
                                       }
                                       else {
                                          m2++;
                                          totM++;
                                       }
                                       break;
                                    }
                                    case 3: {
                                       if (gendS.equals("F")) {
                                          f3++;
                                          totF++;
                                       }
                                       else {
                                          m3++;
                                          totM++;
                                       }
                                       break;
                                    }
                                    case 4: {
                                       if (gendS.equals("F")) {
                                          f4++;
                                          totF++;
                                       }
                                       else {
                                          m4++;
                                          totM++;
                                       }
                                       break;
                                    }
                                    // Every code other than 0 to 4 goes to the 9 columns.
                                    default: {
                                       if (gendS.equals("F")) {
                                          f9++;
                                          totF++;
                                       }
                                       else {
                                          m9++;
                                          totM++;
                                       }
                                       break;
                                    }
                                 } //end switch
                              } //end if ( stuSelRS.first() )
                           } //end try
                           catch(Exception getstuvalsEx) {
                              System.out.println("in 'getStusForSection', exception getstuvalsEx is:  " + getstuvalsEx);
                           } //end catch(Exception getstuvalsEx)
                        } //end try
                        catch(Exception teststuFirstEx) {
                        } //end catch(Exception teststuFirstEx)
                     } //end if (stuSelRS != null)
                  } //end try
                  catch(Exception getStuDemoEx) {
                      System.out.println("exception getStuDemoEx is:  " + getStuDemoEx);
                  } //end catch(Exception getStuDemoEx)
                  // Closed after each student so one open statement is not left per student.
                  try { if (stuSelRS != null) stuSelRS.close(); } catch(Exception closestuEx) { }
                  try { if (stuPS != null) stuPS.close(); } catch(Exception closestuEx) { }
                  stuSelRS = null;
                  stuPS = null;
               } while (schedRS.next() );
               stuSelRS = null;
               
               //m0, f0, m1, f1, m2, f2, m3, f3, m4, f4, m9, f9, totM, totF, totStus
               try {
                  String totS = "";
                  String m0S = "";
                  String f0S = "";
                  String m1S = "";
                  String f1S = ""; 
                  String m2S = "";
                  String f2S = "";
                  String m3S = "";
                  String f3S = "";
                  String m4S = "";
                  String f4S = "";
                  String m9S = "";
                  String f9S = "";
                  String totMS = "";
                  String totFS = "";
                  

                  // Counts become plain decimal strings here, with zero as "0"; createTeasVector
                  // blanks those later.
                  totS = totS + totStus;                  
                  m0S = m0S + m0;                  
                  f0S = f0S+ f0;
                  m1S = m1S + m1;
                  f1S = f1S + f1;
                  m2S = m2S + m2;
                  f2S = f2S + f2;
                  m3S = m3S + m3;
                  f3S = f3S + f3;
                  m4S = m4S + m4;
                  f4S = f4S + f4;
                  m9S = m9S + m9;
                  f9S = f9S + f9;
                  totMS = totMS + totM;
                  totFS = totFS + totF;
                  

                  // The element order here is the index order createTeasVector reads: 0 for the
                  // total through 14 for the female total.
                  cntV = new Vector(1,1);
                  cntV.addElement(totS);
                  cntV.addElement(m0S);
                  cntV.addElement(f0S);
                  cntV.addElement(m1S);
                  cntV.addElement(f1S);
                  cntV.addElement(m2S);
                  cntV.addElement(f2S);
                  cntV.addElement(m3S);
                  cntV.addElement(f3S);
                  cntV.addElement(m4S);
                  cntV.addElement(f4S);
                  cntV.addElement(m9S);
                  cntV.addElement(f9S);
                  cntV.addElement(totMS);
                  cntV.addElement(totFS);
               } //end try
               catch(Exception upethrcVEx) {
                  System.out.println("exception upethrcVEx is:  " + upethrcVEx);
               }
            } //end try
            catch(Exception getStuSchedEx) {
                System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
            }
         } //end if ( schedRS.first() )
      }
      catch(Exception getStusInfoEx) {
         System.out.println("in 'getStusForSection', exception getStusInfoEx is:  " + getStusInfoEx);
         System.out.println("unable to get data for section:  " + sectionS + ", district:  " + distNumS + ", school:  " + schNumS);
      } //end catch(Exception getStusInfoEx)
      // Runs on every path after the schedule query, including the no-student case.
      try { if (schedRS != null) schedRS.close(); } catch(Exception closeschedEx) { }
      try { if (schedPS != null) schedPS.close(); } catch(Exception closeschedEx) { }
      schedRS = null;
      return cntV;
   }

   //==========================================
   // make Data Vector
   // this method takes the resultdata and creates
   // a 2-dimensional vector for putting on the screen.
   //==========================================

   Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool)
   {
      // Turns each resource row into a 22-cell row vector for the table, updating the progress
      // dialog as it goes. Returns null after a message if anything outside the per-row count
      // handling throws, and always closes the progress dialog.
      Vector returnV = new Vector(1,1);
      try
      {
         // Moves to the last row only to learn the row count for the progress bar, then returns to
         // the first.
         teasRS.last();
         int maxRowsI = teasRS.getRow();

         // showProcessingMsg creates pbar, so it must run before setMaximum.
         showProcessingMsg();
         pbar.setMaximum(maxRowsI);
         teasRS.first();

         String teaS = "";
         String courseS = "";
         String sectS = "";
         String pdS = "";
         String rmS = "";
         String totS = "";
         String m0S = "";
         String f0S = "";
         String m1S = "";
         String f1S = "";
         String m2S = "";
         String f2S = "";
         String m3S = "";
         String f3S = "";
         String m4S = "";
         String f4S = "";
         String m9S = "";
         String f9S = "";
         String totMS = "";
         String totFS = "";
         String ssnS = "";
         String stcodeS = "";
         String tmpSchS = "";
         String tmpDistS = "";
         String tmpgdS = "";
         String staffidS = "";
         
         int currRecI = 0;
         Vector countsV = new Vector(1,1);

         do {
            currRecI++;
            try {
               processLabel.setText(" On record " + currRecI + " of " + maxRowsI);
               processPanel2.repaint();
               pbar.setValue(currRecI);
               // paint is called directly because this loop runs on the event thread, where a
               // repaint request would wait until the loop ends.
               processPanel.paint(processPanel.getGraphics());
               pbar.setStringPainted(true);
            } //end try
            catch(Exception upproginfoex) {
               System.out.println("exception upproginfoex is:  " + upproginfoex);
               System.out.println("was trying to update the progress bar");
            } //end catch(Exception upproginfoex)

            teaS = teasRS.getString("reteacher");
            if (teaS==null) teaS = "";
            teaS = teaS.trim();
            
            staffidS = teasRS.getString("restaffnum");
            if (staffidS==null) staffidS = "";
            staffidS = staffidS.trim();

            courseS = teasRS.getString("recourse");
            if (courseS==null) courseS = "";
            courseS = courseS.trim();

            sectS = teasRS.getString("resection");
            if (sectS==null) sectS = "";
            sectS = sectS.trim();

            pdS = teasRS.getString("reperiod");
            if (pdS==null) pdS = "";
            pdS = pdS.trim();

            rmS = teasRS.getString("reroom");
            if (rmS==null) rmS = "";
            rmS = rmS.trim();
            
            tmpSchS = teasRS.getString("reschool");
            if (tmpSchS==null) tmpSchS = "";
            tmpSchS = tmpSchS.trim();

            tmpDistS = teasRS.getString("redistrict");
            if (tmpDistS==null) tmpDistS = "";
            tmpDistS = tmpDistS.trim();
            
            tmpgdS = teasRS.getString("regrade");
            if (tmpgdS==null) tmpgdS = "";
            tmpgdS = tmpgdS.trim();

            // A null result (no students, or a failed query) leaves every count cell blank below.
            countsV = getStusForSection(sectS,tmpDistS,tmpSchS);

            // The SSN is looked up only with SSN printing on and a staff number present; otherwise
            // the cell is "".
            if ( (prtSsnB) && (!staffidS.equals("")) ) ssnS = getStaffSsn(staffidS,tmpDistS);
            else ssnS = "";
            // Uses the resource row's grade and course to find a state code, by the matching rule
            // in getStateCode.
            stcodeS = getStateCode(tmpgdS,courseS,tmpDistS,tmpSchS);
            
            try
            {
               if (countsV != null)
               {
                  totS = (String)countsV.elementAt(0);
                  if (totS==null) totS = "";
                  totS = totS.trim();
                  // Counts below 1 become blank so the table shows empty cells instead of zeros.
                  if (Functions.atoi(totS)<1) totS = "";
                  
                  m0S = (String)countsV.elementAt(1);
                  if (m0S==null) m0S = "";
                  m0S = m0S.trim();
                  if (Functions.atoi(m0S)<1) m0S = "";
                  
                  f0S = (String)countsV.elementAt(2);
                  if (f0S==null) f0S = "";
                  f0S = f0S.trim();
                  if (Functions.atoi(f0S)<1) f0S = "";
                  
                  m1S = (String)countsV.elementAt(3);
                  if (m1S==null) m1S = "";
                  m1S = m1S.trim();
                  if (Functions.atoi(m1S)<1) m1S = "";
                  
                  f1S = (String)countsV.elementAt(4);
                  if (f1S==null) f1S = "";
                  f1S = f1S.trim();
                  if (Functions.atoi(f1S)<1) f1S = "";
                  
                  m2S = (String)countsV.elementAt(5);
                  if (m2S==null) m2S = "";
                  m2S = m2S.trim();
                  if (Functions.atoi(m2S)<1) m2S = "";
                  
                  f2S = (String)countsV.elementAt(6);
                  if (f2S==null) f2S = "";
                  f2S = f2S.trim();
                  if (Functions.atoi(f2S)<1) f2S = "";
                  
                  m3S = (String)countsV.elementAt(7);
                  if (m3S==null) m3S = "";
                  m3S = m3S.trim();
                  if (Functions.atoi(m3S)<1) m3S = "";
                  
                  f3S = (String)countsV.elementAt(8);
                  if (f3S==null) f3S = "";
                  f3S = f3S.trim();
                  if (Functions.atoi(f3S)<1) f3S = "";
                  
                  m4S = (String)countsV.elementAt(9);
                  if (m4S==null) m4S = "";
                  m4S = m4S.trim();
                  if (Functions.atoi(m4S)<1) m4S = "";
                  
                  f4S = (String)countsV.elementAt(10);
                  if (f4S==null) f4S = "";
                  f4S = f4S.trim();
                  if (Functions.atoi(f4S)<1) f4S = "";
                  
                  m9S = (String)countsV.elementAt(11);
                  if (m9S==null) m9S = "";
                  m9S = m9S.trim();
                  if (Functions.atoi(m9S)<1) m9S = "";
                  
                  f9S = (String)countsV.elementAt(12);
                  if (f9S==null) f9S = "";
                  f9S = f9S.trim();
                  if (Functions.atoi(f9S)<1) f9S = "";
                  
                  totMS = (String)countsV.elementAt(13);
                  if (totMS==null) totMS = "";
                  totMS = totMS.trim();
                  if (Functions.atoi(totMS)<1) totMS = "";
                  
                  totFS = (String)countsV.elementAt(14);
                  if (totFS==null) totFS = "";
                  totFS = totFS.trim();
                  if (Functions.atoi(totFS)<1) totFS = "";
                  
               }
               else
               {
                  totS = "";
                  m0S = "";
                  f0S = "";
                  m1S = "";
                  f1S = "";
                  m2S = "";
                  f2S = "";
                  m3S = "";
                  f3S = "";
                  m4S = "";
                  f4S = "";
                  m9S = "";
                  f9S = "";
                  totMS = "";
                  totFS = "";
               }               
            }
            catch(Exception gettotalsEx) {
               System.out.println("in 'createTeasVector', exception gettotalsEx is:  " + gettotalsEx);
               System.out.println("was unable to get totals for section #:  " + sectS);
               totS = "";
               m0S = "";
               f0S = "";
               m1S = "";
               f1S = "";
               m2S = "";
               f2S = "";
               m3S = "";
               f3S = "";
               m4S = "";
               f4S = "";
               m9S = "";
               f9S = "";
               totMS = "";
               totFS = "";
            }

            Vector colsV = new Vector(1,1);
            // The order of the first three cells must match the headers that createScreensTable
            // builds from the same checkbox.
            if (teaOrderCB.isSelected())
            {
               colsV.addElement(teaS);
               colsV.addElement(courseS);
               colsV.addElement(pdS);
            }
            else
            {
               colsV.addElement(courseS);
               colsV.addElement(pdS);
               colsV.addElement(teaS);
            }
            colsV.addElement(sectS);
            colsV.addElement(rmS);
            colsV.addElement(totS);
            colsV.addElement(m0S);
            colsV.addElement(f0S);
            colsV.addElement(m1S);
            colsV.addElement(f1S);
            colsV.addElement(m2S);
            colsV.addElement(f2S);
            colsV.addElement(m3S);
            colsV.addElement(f3S);
            colsV.addElement(m4S);
            colsV.addElement(f4S);
            colsV.addElement(m9S);
            colsV.addElement(f9S);
            colsV.addElement(totMS);
            colsV.addElement(totFS);
            colsV.addElement(ssnS);
            colsV.addElement(stcodeS);
           
            returnV.addElement(colsV);
			
         } while (teasRS.next());

      } //end try
      catch(Exception createVectEx) {
         System.out.println("in 'createTeasVector', exception createVectEx is:  " + createVectEx);
         System.out.println("unable to create a vector from teasRS");
		 myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
         returnV = null;
      }
      // Closes the progress dialog on both success and failure.
      closeprogobjects();
      return returnV;
   } //end createTeasVector


/**
 * Returns the trimmed esssn of the first matching empsub row for the district and staff id, or ""
 * when none is found or a query fails.
 */
String getStaffSsn(String idS, String distS)
{
   String ssnS = "";
   try {  
      if (idS==null) idS = "";
      idS = idS.trim();

      if (distS==null) distS = "";
      distS = distS.trim();
      
      String selectS = "select distinct esssn from empsub where esdistct = ? and esstaffid = ? ";
      ResultSet staffRS = null;
      try {
         PreparedStatement staffPS = dl.prepareStatement(selectS,false);
         staffPS.setString(1,distS);
         staffPS.setString(2,idS);
         staffRS = staffPS.executeQuery();
      }
      catch(Exception getstaffEx) {
          System.out.println("in 'getStaffSsn', exception getstaffEx is:  " + getstaffEx);
          System.out.println("query in 'getStaffSsn' was:  " + selectS);
          return "";
      }
      if (staffRS == null) return "";

      // When more than one distinct SSN exists for the pair, only the first row returned is used.
      if ( staffRS.first() )
      {
         try {
            ssnS = staffRS.getString("esssn");
            if (ssnS == null) ssnS = "";
            ssnS = ssnS.trim();
         } //end try
         catch(Exception extractssnEx) {
            System.out.println("in 'getStaffSsn', exception extractssnEx is:  " + extractssnEx);
         }
      } //end if ( staffRS.first() )
      staffRS = null;
   }
   catch(Exception getssnEx) {
      System.out.println("in 'getStaffSsn', exception getssnEx is:  " + getssnEx);
      System.out.println("was unable to get ssn for staffid:  " + idS + ", and district:  " + distS);
   } //end catch(Exception getssnEx)
   return ssnS;
}


/**
 * Finds a state code by scanning the cached courses rows for a cocorlocal equal to the course
 * whose cocomm lacks the letter o or O. Grades below 9 need an exact cogdfrom, while grade 9 and
 * up take the first match whose cogdfrom is above 8. Returns the last course match's code when
 * none meets the grade rule, and "" when no course matches.
 */
String getStateCode(String gdS, String corS, String distS, String schS)
{
  String stCodeS = "";
  try {
     // Stays -10 only if atoi throws. A grade of -10 falls in the lower-grade branch and matches
     // only cogdfrom -10.
     int ingdI = -10;
     
     if (gdS == null) gdS = "";
     gdS = gdS.trim();
     try {
        ingdI = Functions.atoi(gdS);
     }
     catch(Exception convcrsgdex) {
         System.out.println("exception convcrsgdex is:  " + convcrsgdex + ", 'gdS' was:  " + gdS);
         ingdI = -10;
     }
     
     if (corS==null) corS = "";
     corS = corS.trim();
     
     if (distS==null) distS = "";
     distS = distS.trim();
     
     if (schS==null)  schS = "";
     schS = schS.trim();
     
     String selectS = "select cocorcode,cogdfrom,cocorlocal,cocomm from courses where (codistrict = ? or codistrict is null or codistrict='') and (coschool=? or coschool='700' or coschool is null or coschool='') ";
     PreparedStatement ps = null;
     // The courses are read once and reused for every later row while the result set has rows,
     // whatever district and school those later calls pass; getSetup resets the cache.
     if ( (coursesRS==null) || (!coursesRS.first()) ) {
        try {
           ps = dl.prepareStatement(selectS,false);
           ps.setString(1,distS);
           ps.setString(2,schS);
           System.out.println("query to get a courses file:  " + ps.toString() );
           coursesRS = ps.executeQuery();
        }
        catch(Exception getcorEx) {
            System.out.println("in 'getStateCode', exception getcorEx is:  " + getcorEx);
            System.out.println("query in 'getStateCode' was:  " + selectS);
            return "";
        }
     } //if ( (coursesRS==null) || (!coursesRS.first()) ) {

     // first() rewinds the shared cursor, so every call scans from the first course row.
     if ( (coursesRS != null) && ( coursesRS.first() ) ) {
        int fgdI = -10;
        String fcrsS = "";
        String fcommS = "";
        if (coursesRS.first() )
        {
           try
           {
              do {
                 fcrsS = coursesRS.getString("cocorlocal");
                 if (fcrsS==null) fcrsS = "";
                 fcrsS = fcrsS.trim();
                 
                 fcommS = coursesRS.getString("cocomm");
                 if (fcommS==null) fcommS = "";
                 fcommS = fcommS.trim();
                 
                 // Blank local course codes never match, even for a blank course.
                 if ( (!fcrsS.equals("")) && (fcrsS.equals(corS)) && (fcommS.indexOf("o") < 0) && (fcommS.indexOf("O") < 0) ) {
                    // getInt returns 0 for a null cogdfrom, so such a row matches only grade 0 in
                    // the lower-grade branch.
                    fgdI = coursesRS.getInt("cogdfrom");
                    stCodeS = coursesRS.getString("cocorcode");
                    if (stCodeS == null) stCodeS = "";
                    stCodeS = stCodeS.trim();

                    // For example, course grade "05" needs cogdfrom 5, while grade "10" accepts
                    // any cogdfrom from 9 up.
                    if (ingdI < 9) {
                       //student elementary grade
                       if (fgdI == ingdI) return stCodeS;
                    } //if (ingdI < 9)
                    if (ingdI > 8) {
                        //student middle or high school grade
                        if ( (fgdI > 8) )  return stCodeS;
                    } //if (ingdI > 8) {
                 } //end if ( (!fcrsS.equals("")) && (fcrsS.equals(corS)) && ...

              } while (coursesRS.next() );
              // Reached when no row met the grade rule; the code of the last course match, or "",
              // is returned.
              return stCodeS;
           }
           catch(Exception extractStCdEx) {
              System.out.println("in 'getStateCode', exception extractStCdEx is:  " + extractStCdEx);
              return stCodeS;
           }
        } //end if (coursesRS.first() )
        return stCodeS;
     } //end if ( (coursesRS != null) && ( coursesRS.first() ) )
     return "";
  } //end try
  catch(Exception getStcdEx) {
      System.out.println("in 'getStateCode', exception getStcdEx is:  " + getStcdEx);
      System.out.println("was unable to get state code for course:  " + corS + ", with grade:  " + gdS + ", and district:  " + distS);
      return stCodeS;
  }
}  //end String getStateCode(String gdS, String corS, String distS, String schS)


   void createBlankTable()
   {
      // Shows one row of empty cells, one per current header, so the headers stay visible without
      // data.
      try {
		//resetting screen to blank
		Vector colsV = new Vector(1,1);
		Vector blankTableV = new Vector(1,1);
			
		colsV = new Vector(1,1);
        int y;

		//fill in the vector with blanks at each column location
		for (y = 0; y < myTblHeadersV.size(); y++)
			colsV.addElement("");
		
		//add the blank rows of columns for the table
        blankTableV.addElement(colsV);
        createScreensTable(blankTableV);
		resetAlreadyBool = false;
      }
      catch(Exception clearScnEx) {
		  System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
      }
   } //end createBlankTable()
   

  /**
   * Loads the grade-offered flags from the sponsor row for the current year, school and district,
   * using the last row if several exist. No row, or a SQL error, sets gotError and an error text.
   * Nothing in this class clears gotError, so it stays set for later setups of this window.
   */
  public void getSponsorFile()     //  this method is very hard coded
  {
    ResultSet rs=null;
    String querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spschool = ? and spdistrict = ?" ;

    try {
         PreparedStatement sponsorPS = dl.prepareStatement(querystrSQL,false);
         sponsorPS.setString(1,schoolYearS);
         sponsorPS.setString(2,schoolNumberS);
         sponsorPS.setString(3,schoolDistrictS);
         rs = sponsorPS.executeQuery();
         // last() positions on the final row and reports whether any row exists; it is called
         // again before each test.
         rs.last();
         if(!rs.last())
         {
            err_1 = "ERROR: School Year = " + schoolYearS + " School Number = " + schoolNumberS + " Not In Sponsor Database" ;
            gotError=true;
         }

         // Flag values are stored as read, possibly null; getSetup checks each for null before
         // comparing with "Y".
         if(rs.last())
         {

            preK = rs.getString("spgrpk");
            preKse = rs.getString("spgrpkse");
            preKinf = rs.getString("spgrpkinf");
            gr0 = rs.getString("spgr0");
            gr1 = rs.getString("spgr1");
            gr2 = rs.getString("spgr2");
            gr3 = rs.getString("spgr3");
            gr4 = rs.getString("spgr4");
            gr5 = rs.getString("spgr5");
            gr6 = rs.getString("spgr6");
            gr7 = rs.getString("spgr7");
            gr8 = rs.getString("spgr8");
            gr9 = rs.getString("spgr9");
            gr10 = rs.getString("spgr10");
            gr11 = rs.getString("spgr11");
            gr12 = rs.getString("spgr12");
            rs.close();
         }
    }
    catch(SQLException e){
        System.out.println("SQL Exception: " + e);
            err_2 = "SQL Exception: " + e;
            gotError=true;
    }
    rs = null;
  } //end public void getSponsorFile()


  //====================================================
  // createScreensTable
  //
  // this method takes a 2-dimensional vector and fills
  // the table that goes with it.
  //====================================================
  void createScreensTable(Vector tablesInfoV)
  {
    // Replaces the table with a new JTable over a new model built from the given rows, rebuilds
    // the headers in the current order, then sizes the columns and sets tooltips. Each row vector
    // must have at least one cell per header.
    try
    {
       try {
          myTablePanel.remove(myTblScroll);
       } //end try
       catch(Exception scrollRmEx) {
       }
       try {
          myTablePanel.remove(buttonPanel);
       }
       catch(Exception scrollRmEx) {
       }
       myTable.removeAll();
       myTablePanel.revalidate();
       myTablePanel.repaint();

       // Headers are rebuilt from teaOrderCB, which must be in the same state as when the rows
       // were built.
       myTblHeadersV.removeAllElements();
       if (teaOrderCB.isSelected())
       {
          myTblHeadersV.addElement("Teacher");
          myTblHeadersV.addElement("Course");
          myTblHeadersV.addElement("Pd");
       }
       else
       {
          myTblHeadersV.addElement("Course");
          myTblHeadersV.addElement("Pd");
          myTblHeadersV.addElement("Teacher");
	  }
      myTblHeadersV.addElement("Section");

      myTblHeadersV.addElement("Rm");
      myTblHeadersV.addElement("TOT");
      myTblHeadersV.addElement("M0");
      myTblHeadersV.addElement("F0");
      myTblHeadersV.addElement("M1");
      myTblHeadersV.addElement("F1");
      myTblHeadersV.addElement("M2");
      myTblHeadersV.addElement("F2");
      myTblHeadersV.addElement("M3");
      myTblHeadersV.addElement("F3");
      myTblHeadersV.addElement("M4");
      myTblHeadersV.addElement("F4");
      myTblHeadersV.addElement("M9");
      myTblHeadersV.addElement("F9");
      myTblHeadersV.addElement("M TOT");
      myTblHeadersV.addElement("F TOT");
      myTblHeadersV.addElement("SSN");
      myTblHeadersV.addElement("St Code");
		
      // The model's row and column counts are fixed here from the vector sizes.
      resoM = new resoEthGendModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(), myTblHeadersV.size());
      // A new JTable is made each time; the print paths read the myTable field when they run, so
      // they see the current one.
      myTable = new JTable(resoM);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      TableColumnModel columnModel = myTable.getColumnModel();
      ListSelectionModel rowSelectionModel = myTable.getSelectionModel();
      ListSelectionModel listSelectionModel = myTable.getSelectionModel();
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

  	  // The old scroll pane was removed above; this new one is added after the columns are sized.
  	  myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(750,375));

      setColumnSizes();
      setColumnTips();

      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch(Exception allEx) {
	  System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(this.getContentPane(),"Unable to show the class roster table",true);
    }
} //end createScreensTable()



  /**
   * Sets widths by header name: Teacher 150, Course 125, Section 60, SSN 70, St Code 80, the two
   * gender totals 60, and every other column 30 pixels, each capped at 300.
   */
  public void setColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();

      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

       for (int ii = 0; ii < numCols; ii++)
       {
          column = myTable.getColumnModel().getColumn(ii);
          if (column == null) return;

          // getColNumByHeadName returns a view position while this compares a model index; they
          // agree because column reordering is turned off.
          if (column.getModelIndex() == getColNumByHeadName("Teacher") ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(150);
             column.setWidth(150);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Course") ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(125);
             column.setWidth(125);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Section") ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(60);
             column.setWidth(60);
          }
          else if (column.getModelIndex() == getColNumByHeadName("SSN") ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(70);
             column.setWidth(70);
          }
          else if (column.getModelIndex() == getColNumByHeadName("St Code") ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(80);
             column.setWidth(80);
          }
          else if ( (column.getModelIndex() == getColNumByHeadName("M TOT") ) ||
                    (column.getModelIndex() == getColNumByHeadName("F TOT") ) ) {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(60);
             column.setWidth(60);
          }
          else {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);
          }
       } // end for-loop
    } //end try
     catch (Exception e) {
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
     } //end catch (Exception e)
  } //end setColumnSizes()


  /**
   * Gives each column a cell renderer with a tooltip chosen by position. Only the first three
   * positions depend on the order; positions 3 to 21 match the fixed header list from
   * createScreensTable.
   */
  public void setColumnTips()
  {
     TableColumn column = null;
     for (int i = 0; i < myTblHeadersV.size(); i++)
     {
        column = myTable.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        switch (i)
        {
           case 0:
              if (teaOrderCB.isSelected()) renderer.setToolTipText("Teacher name");
              else renderer.setToolTipText("Course name");
              column.setCellRenderer(renderer);
              break;
           case 1:
              if (teaOrderCB.isSelected()) renderer.setToolTipText("Course name");
              else renderer.setToolTipText("Class period");
              column.setCellRenderer(renderer);
              break;
           case 2:
              if (teaOrderCB.isSelected()) renderer.setToolTipText("Class period");
              else renderer.setToolTipText("Teacher name");
              column.setCellRenderer(renderer);
              break;
           case 3:
              renderer.setToolTipText("Section");
              column.setCellRenderer(renderer);
              break;
           case 4:
              renderer.setToolTipText("Room");
              column.setCellRenderer(renderer);
              break;
           case 5:
              renderer.setToolTipText("Total number of students for this section");
              column.setCellRenderer(renderer);
              break;
           case 6:
              renderer.setToolTipText("Total white males");
              column.setCellRenderer(renderer);
              break;
           case 7:
              renderer.setToolTipText("Total white females");
              column.setCellRenderer(renderer);
              break;
           case 8:
              renderer.setToolTipText("Total black males");
              column.setCellRenderer(renderer);
              break;
           case 9:
              renderer.setToolTipText("Total black females");
              column.setCellRenderer(renderer);
              break;
           case 10:
              renderer.setToolTipText("Total hispanic males");
              column.setCellRenderer(renderer);
              break;
           case 11:
              renderer.setToolTipText("Total hispanic females");
              column.setCellRenderer(renderer);
              break;
           case 12:
              renderer.setToolTipText("Total asian or islander males");
              column.setCellRenderer(renderer);
              break;
           case 13:
              renderer.setToolTipText("Total asian or islander females");
              column.setCellRenderer(renderer);
              break;
           case 14:
              renderer.setToolTipText("Total native american/alaskan males");
              column.setCellRenderer(renderer);
              break;
           case 15:
              renderer.setToolTipText("Total native american/alaskan females");
              column.setCellRenderer(renderer);
              break;
           case 16:
              renderer.setToolTipText("Total unknown males");
              column.setCellRenderer(renderer);
              break;
           case 17:
              renderer.setToolTipText("Total unknown females");
              column.setCellRenderer(renderer);
              break;
           case 18:
              renderer.setToolTipText("Total males");
              column.setCellRenderer(renderer);
              break;
           case 19:
              renderer.setToolTipText("Total females");
              column.setCellRenderer(renderer);
              break;
           case 20:
              renderer.setToolTipText("Teacher's social security  number");
              column.setCellRenderer(renderer);
              break;
           case 21:
              renderer.setToolTipText("Course's state code");
              column.setCellRenderer(renderer);
              break;
           default:
              renderer.setToolTipText("unknown column tip");
              column.setCellRenderer(renderer);
              break;
        } //end switch
     } //end for loop over columns
  } //end setColumnTips()


  //------------------------------------------------
  // getColNumByHeadName
  //
  // returns the table column whose header matches,
  // or -1 when there is none
  //------------------------------------------------
  int getColNumByHeadName(String headerS)
  {
     // Returns the first column position whose trimmed header equals the trimmed name, or -1 for a
     // blank name, an empty table, no match or an error.
     try {
        if (headerS == null) headerS = "";
        headerS = headerS.trim();
        if (!headerS.equals("")) {
           try {
              if (myTable.getColumnCount() > 0) {
                 for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++) {
                    String nextHeaderS = myTable.getColumnName(nextCol);
                    if (nextHeaderS == null) nextHeaderS = "";
                    nextHeaderS = nextHeaderS.trim();
                    if (nextHeaderS.equals(headerS)) return nextCol;
                 }
                 System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                 return -1;
              }
              return -1;
           }
           catch(Exception ee1) {
              System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
              return -1;
           }
        }
        return -1;
     }
     catch(Exception ee) {
        System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
        return -1;
     }
  } //end getColNumByHeadName


//==========================================
//  C O M B O   B O X   S T U F F (methods)
//============================================
//------------------------------------------------
// getYears
//
// this method builds four school years around the
// current year, starting two years back.
//------------------------------------------------

   Vector getYears()
   {
      // Builds four year codes, each made of two two-digit years joined, starting two years before
      // the first two characters of saveYrS. For "15..." it gives 1314, 1415, 1516, 1617; for
      // "99..." it gives 9798, 9899, 9900, 0001.
      Vector yrsV = new Vector(1,1);
		  boolean useNextYrBool = false;
      // Two-digit values below 12 are raised by 100 so that subtracting 2 stays positive: "05"
      // becomes 105, then 103, which the loop turns back into 03 for "0304". A saveYrS shorter
      // than two characters throws here, and getSetup's catch reports it.
      int lastyr = Integer.parseInt(saveYrS.substring(0,2));
      if (lastyr<12) lastyr = lastyr + 100;
      lastyr = (lastyr - 2);

      for (int yearIdx=0; yearIdx<4; yearIdx++) {
         if (lastyr >= 100) {
            lastyr = lastyr - 100;
         }
         String stuyear = Integer.toString(lastyr);
         int yearLen = stuyear.length();

         for (int padIdx=yearLen; padIdx<2; padIdx++) {
            stuyear = "0" + stuyear;
         }
         int nextyr = lastyr + 1;
         if (nextyr >= 100) {
            nextyr = nextyr -100;
         }
         String stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();

         for (int padIdx=yearLen; padIdx<2; padIdx++) {
            stunyear = "0" + stunyear;
         }
         stuyear = stuyear + stunyear;
         if (stuyear == null) stuyear = "";
         stuyear = stuyear.trim();
         yrsV.addElement(stuyear);
         lastyr++;
      }
      return yrsV;
   } //end getYears

//------------------------------------------------
// getDists
//
// this method gets all the distinct district
// numbers from the sponsor file
//------------------------------------------------

  Vector getDists()  //reads from the sponsor table and adds to distV
  {
    // Lists district numbers from the sponsor table, limited to the selected year when one is
    // chosen; a login school other than 700 only ever sees its own district. On a query failure it
    // returns an empty list after a message.
    Vector distV = new Vector(1,1);
    try
    {
        String myyrS = "";
        try {
           myyrS = yrCombo.getSelectedItem().toString();
        }
        catch(Exception getselyr) {
            getselyr.printStackTrace();
        }
        if (myyrS==null) myyrS = "";
        myyrS = myyrS.trim();

        String nextSchNumS = "";
        String nextSchNameS = "";
        String mDistS = "";

        // When yrCombo does not exist yet, reading it throws, the year stays "" and all years are
        // searched.
        String queryS = "select distinct spdistrict from sponsor";
        if ( !myyrS.equals("") ) queryS = queryS + " where spyear=? ";

        ResultSet resSysfileRS = null;
        try
        {
          PreparedStatement distPS = dl.prepareStatement(queryS,false);
          if ( !myyrS.equals("") ) distPS.setString(1,myyrS);
          resSysfileRS = distPS.executeQuery();
        }
        catch(Exception rsEx) {
            myDialog = new showDialog(thisPane,
            "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
            System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
            System.out.println("queryS is: " + queryS);
            return distV;
        }
        try
        {
           if ( (resSysfileRS != null) && (resSysfileRS.first()) )
           {
              do
              {
                 mDistS = resSysfileRS.getString("spdistrict");
                 if (mDistS == null) mDistS = "";
                 mDistS = mDistS.trim();
                 // Login school 700 lists every district; any other login lists only
                 // origDistrictS.
                 if (!origSchoolS.equals("700"))  {
                    if (mDistS.equals(origDistrictS)) {
                       distV.addElement(mDistS);
                    }
                 }
                 else distV.addElement(mDistS);
              } while ( resSysfileRS.next() );
           }
        }
        catch(Exception processRSEx) {
            myDialog = new showDialog(thisPane,
            "Unable to get districts for selection.\nContact your system administrator !!!");
            System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
        }
     }
     catch(Exception e) {
         myDialog = new showDialog(thisPane,
         "Unable to get district numbers.\nContact your system administrator !!!");
         System.out.println("Exception e is: " + e + " in - getDists");
     }
     return distV;
   } //end getDists

 //------------------------------------------------
 // getSchools
 //
 // this method reads all school combobox with all those
 // available (and according to district) from the
 // sponsor file.
 //------------------------------------------------
 Vector getSchools()  //reads sponsor table and adds to schoolsV
 {
    // Lists "number - name" entries from sponsor for the selected year and district, ordered by
    // school number. A login school other than 700 sees only its own school in its own district.
    Vector schoolsV = new Vector(1,1);

    try {
       String yrS = "";
       String distfS = "";

       //first get year choice
       try {
          yrS = yrCombo.getSelectedItem().toString();
       }
       catch(Exception getselyr) {
          getselyr.printStackTrace();
       }

       //now get filtered (optional) district choice
       try {
          distfS = distCombo.getSelectedItem().toString();
       }
       catch(Exception getselfdist) {
          getselfdist.printStackTrace();
       }

       if (yrS==null) yrS = "";
       yrS = yrS.trim();

       if (distfS==null) distfS = "";
       distfS = distfS.trim();

       //create the query and execute it to get schools
       String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
       if ( !yrS.equals("") ) queryS = queryS + "where spyear = ? ";
       if ( !distfS.equals("") ) {
          if ( queryS.contains("where") ) queryS = queryS + "and ";
          else queryS = queryS + "where ";
          queryS = queryS + "spdistrict = ? ";
       }
       queryS = queryS + " order by spschool";

       ResultSet resSponsorRdbRS = null;
       try {
          PreparedStatement schPS = dl.prepareStatement(queryS,false);
          int paramI = 1;
          if ( !yrS.equals("") ) schPS.setString(paramI++,yrS);
          if ( !distfS.equals("") ) schPS.setString(paramI,distfS);
          resSponsorRdbRS = schPS.executeQuery();
       }
       catch(Exception rsEx) {
          myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
          System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
          System.out.println("queryS is: " + queryS);
          return schoolsV;
       }
       String nextSchNumS = "";
       String nextSchNameS = "";
       String ndistS = "";
       try {
             if ( (resSponsorRdbRS != null) && (resSponsorRdbRS.first()) )
             {
                do
                {
                   ndistS = resSponsorRdbRS.getString("spdistrict");
                   if (ndistS==null) ndistS = "";
                   ndistS = ndistS.trim();

                   nextSchNumS = resSponsorRdbRS.getString("spschool");
                   if (nextSchNumS==null) nextSchNumS = "";
                   nextSchNumS = nextSchNumS.trim();

                   nextSchNameS = resSponsorRdbRS.getString("spname");
                   if (nextSchNameS==null) nextSchNameS = "";
                   nextSchNameS = nextSchNameS.trim();

                   // Entries missing a number or a name are dropped. The " - " separator lets
                   // callers cut at the first space to get the number.
                   if ( (!nextSchNumS.equals("")) && (!nextSchNameS.equals("")) ) {
                       if (!origSchoolS.equals("700")) {
                          if ( (nextSchNumS.equals(origSchoolS)) && (ndistS.equals(origDistrictS)) )
                              schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                       }
                       else schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                   }
                } while ( resSponsorRdbRS.next() );
             }
       }
       catch(Exception processRSEx) {
          myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to get schools for selection.\nContact your system administrator !!!");
          System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
       }
   }
   catch(Exception e) {
      myDialog = new showDialog(setupDial.getContentPane(),
      "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
      return schoolsV;
   }
   return schoolsV;
 } //end getSchools


 //------------------------------------------------
 // refreshdistcombo
 //
 // this method rereads the district numbers
 // to create a new district combo
 //------------------------------------------------

 void refreshdistcombos()
 {
   // Reloads the district items from getDists and reselects the login district, or the first item
   // when that is blank.
   try {
       Vector distsV = getDists();
       if (distsV == null) distsV = new Vector(1,1);

       if (distCombo != null) {
          try {
             distCombo.removeAllItems();
          }
          catch(Exception clearoldboxlist) {
             System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
          }
       }

       for (int tI = 0; tI < distsV.size(); tI++) {
           String distnoS = distsV.elementAt(tI).toString();
           if (distnoS == null) distnoS = "";
           distnoS = distnoS.trim();
           // Repeats the login-school filter that getDists already applies.
           if ( (!distnoS.equals("")) && (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) ) {
              distCombo.addItem(distnoS);
           }
       }

       // setSelectedItem fires distCombo's action listener, which reloads the school list; the
       // year listener then reloads it once more.
       try {
           if (!origDistrictS.equals("")) distCombo.setSelectedItem(origDistrictS);
           else {
              distCombo.setSelectedIndex(0);
           }
       }
       catch(Exception seldefnew) {
            System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
       }
       distCombo.repaint();
   }
   catch(Exception refredstbox) {
       System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
   }
 } //end refreshdistcombos()


 //------------------------------------------------
 // refreshschcombo
 //
 // this method rereads the school numbers
 // to create a new school combo
 //------------------------------------------------

 void refreshschcombos()
 {
   // Reloads the school items from getSchools and selects the login school, or school 700 for a
   // 700 login; when nothing qualifies, it selects index 0.
   try {
       Vector tschsV = new Vector(1,1);
       tschsV = getSchools();
       if (tschsV == null) tschsV = new Vector(1,1);
       // An empty list gets one blank entry, but the blank-number check below drops it again.
       if (tschsV.size()<1) tschsV.addElement("");

       if (schoolCombo != null) {
          try {
             schoolCombo.removeAllItems();
          }
          catch(Exception clearoldboxlist) {
             System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
          }
       }
       String selschnonameS = "";
       for (int tI = 0; tI < tschsV.size(); tI++) {
           String schnonameS = tschsV.elementAt(tI).toString();
           if (schnonameS == null) schnonameS = "";
           schnonameS = schnonameS.trim();

           String schnoS = schnonameS;
           int spaceLocI = schnonameS.indexOf(" ",0);
           if (spaceLocI > -1) schnoS =  schnoS.substring(0,spaceLocI);
           if (!schnoS.equals("")) {
              if (origSchoolS.equals("700") || (schnoS.equals(origSchoolS)) ) {
                 schoolCombo.addItem(schnonameS);
                 // A 700 login preselects the school 700 entry when it is listed. Other logins
                 // have only their own school listed, so that one is selected.
                 if (origSchoolS.equals("700") && schnoS.equals("700")) {
                     selschnonameS = schnonameS;
                 }
                 else if (!origSchoolS.equals("700")) {
                    selschnonameS = schnonameS;
                 }
              }
           }
       }

       try {
           if (!selschnonameS.equals("")) setComboValue(schoolCombo,selschnonameS);
           else {
              schoolCombo.setSelectedIndex(0);
           }
       }
       catch(Exception seldefnew) {
            System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
       }
       schoolCombo.repaint();
   }
   catch(Exception refreschbox) {
       System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
       System.out.println("was trying to fresh the school box since the user");
       System.out.println("changed the year or district");
   }
 } //end refreshschcombos()



 //-----------------------------------------------
 // setComboValue
 //
 // this method finds the given value (compared up
 // to the first space) in the combo box and makes
 // it the selected one.
 //-----------------------------------------------
 void setComboValue(PAMSComboBox myCombo,  String setValueS)
 {
   // Walks the items until one whose text up to the first space equals setValueS, and selects it;
   // if none matches, the index runs past the end and is reset to 0. For items "100 - East" and
   // "123 - West", "123" selects index 1. setValueS is compared as given, so callers pass it
   // trimmed.
   try {
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do {
         nxtNdexI++;
         if (nxtNdexI < myCombo.getItemCount()) {
            tmpValS = (String)myCombo.getItemAt(nxtNdexI);
            if (tmpValS==null) tmpValS = "";
            tmpValS = tmpValS.trim();
            int spaceLocI = -1;
            spaceLocI = tmpValS.indexOf(" ",0);
            if (spaceLocI > -1) tmpValS = tmpValS.substring(0,spaceLocI);
            if (tmpValS.equals(setValueS)) matchFoundBool = true;
         }
         else {
            matchFoundBool = true;
         }
      } while (matchFoundBool == false);

      // An empty combo leaves index 0, and selecting it throws; both catch blocks then retry index
      // 0 and at worst print a message.
      if (nxtNdexI < 0) nxtNdexI = 0;
      if (nxtNdexI > myCombo.getItemCount() - 1) nxtNdexI = 0;
      try {
         myCombo.setSelectedIndex(nxtNdexI);
      }
      catch(Exception setComboEx) {
          System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
          myCombo.setSelectedIndex(0);
      }
   }
   catch(Exception setComboEx) {
      try {
        myCombo.setSelectedIndex(0);
      }
      catch(Exception vendsetEx) {
         System.out.println("unable to correctly set the combo in the setup's combo box");
      }
   }
 } //end setComboValue

 /**
  * Fixed version text shown in the window title and in the report footer.
  */
 String getVersion()
 {
   return "v07.31.11.1 XYZ";
 }

//
//    P R I N T   S E T T I N G S
//==================================================================================
//

public void print()
{
    // Each call prints one page as its own landscape job, without a print dialog, using whatever
    // page state CancellingThread has set.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);
    printJob.setPrintable(scResoEthGendSummary.this, format);
    try{
        printJob.print();
    }
    catch(Exception ex){
        ex.printStackTrace();
    }
}

/**
 * Only page index 0 exists, so every job prints exactly one page; which rows it holds comes from
 * lastRowPrintedI.
 */
@Override
public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
{
    if (pi >= 1) {
        return Printable.NO_SUCH_PAGE;
    }
    // Double buffering is turned off around the drawing and back on afterwards; the RepaintManager
    // setting affects all components it manages.
    disableDoubleBuffering(this);
    drawShapes((Graphics2D)g);
    enableDoubleBuffering(this);
    return Printable.PAGE_EXISTS;
}

public static void disableDoubleBuffering(Component c)
{
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
}

public static void enableDoubleBuffering(Component c)
{
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
}

/**
 * Hides and releases the progress dialog and its parts and nulls their fields. showProcessingMsg
 * calls it first, so at most one progress dialog exists at a time.
 */
void closeprogobjects()
{
   try {
     if (processDialog != null) {
        processDialog.setVisible(false);
        processDialog.dispose();
        processDialog = null;
     }
     if (processPanel != null) {
        processPanel.setVisible(false);
        processPanel = null;
     }
     if (processPanel2 != null) {
        processPanel2.setVisible(false);
        processPanel2 = null;
     }
     if (pbar != null) {
        pbar.setVisible(false);
        pbar = null;
     }
     if (processLabel != null) {
        processLabel.setVisible(false);
        processLabel = null;
     }
  }
  catch(Exception closeprog) {
      System.out.println("exception closeprog is:  " + closeprog);
  }
}


/**
 * Opens a non-modal progress dialog with a label and a bar, centred on the screen, so
 * createTeasVector can keep running while it shows. On a 1920 by 1080 screen the 400 by 75 dialog
 * sits at x = 760, y = 503.
 */
void showProcessingMsg()
{
   try {
     closeprogobjects();
     processDialog = new JDialog(this, "Computing results...please wait", false);
     Container tempCon = processDialog.getContentPane();
     tempCon.setLayout(new BorderLayout());

     JPanel mainPanel = new JPanel(new BorderLayout());
     tempCon.add(mainPanel, BorderLayout.CENTER);

     //Progress label and bar
     processPanel = new JPanel(new GridLayout(2,1));
     processPanel2 = new JPanel(new GridLayout(1,4));
     pbar = new JProgressBar();
     pbar.setMinimum(0);
     // createTeasVector replaces this maximum with the real row count right after the dialog
     // opens.
     pbar.setMaximum(500);
     processLabel = new JLabel();
     processLabel.setHorizontalTextPosition(JLabel.CENTER);
     processLabel.setHorizontalAlignment(JLabel.CENTER);
     processPanel2.add(processLabel);
     processPanel.add(processPanel2);
     processPanel.add(pbar);
     mainPanel.add(processPanel, BorderLayout.CENTER);

     //Show the dialog
     processDialog.setResizable(false);
     processDialog.setSize(new Dimension(400, 75));
     int x = (screenWidth / 2) - (processDialog.getWidth() / 2);
     int y = (screenHeight / 2) - (processDialog.getHeight() / 2);
     processDialog.setLocation(x, y);
     // Applies to this frame, not the dialog: from here on, closing the main window does nothing
     // by default, and only the windowClosing listener hides and disposes it.
     setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
     processDialog.setVisible(true);
   }
   catch(Exception initprogress) {
       initprogress.printStackTrace();
   }
} //end showProcessingMsg


/**
 * Read-only table model over a Vector of row Vectors. The row and column counts come from the
 * constructor and do not follow later changes to the vectors.
 */
class resoEthGendModel extends AbstractTableModel
{
	public resoEthGendModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
	{
         obj = dataSource;
		 h = headers;
		 numRowsI = numTableRows;
		 numColsI = numTableCols;
	}

   @Override
	public boolean isCellEditable(int row, int col)
      {
         return false;
   }

	@Override
        public int getRowCount() {
          return numRowsI;
	}

	@Override
        public int getColumnCount() {
          return numColsI;
	}

	@Override
        public Object getValueAt(int row, int col) {
          // Row vectors must hold at least numColsI cells, or reading a cell throws
          // ArrayIndexOutOfBoundsException.
          return ((Vector)obj.elementAt(row)).elementAt(col);
	}

	@Override
        public void setValueAt( Object myRowVectorV, int myRowI, int myColI)
	{
		// The value must be a whole row Vector, which replaces row myRowI; the column argument is
		// ignored, and any other type throws ClassCastException, caught below.
		try
		{
                //The value passed in replaces the whole row
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);
                try {
                    fireTableRowsUpdated(myRowI, myRowI);
                }
                catch (Exception e) {
                    System.out.println(e); System.out.println("Exception in 'setValueAt' of 'scResoEthGendSummary'. Unable to change table");
                }
		}

		catch(Exception setValueEx) {
			System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
		}
	}

	@Override
	// This information is used by sorter classes to determine default sort order
	public Class getColumnClass(int col)
        {
		// Every column is reported as String, including the counts.
		Class returnClass = String.class;
		return returnClass;
   }

	@Override
      public String getColumnName(int col)
      {
         // Header text comes from h by position; an empty or null name is returned as "".
         String s = (String)h.get(col);
         if (MiscFunctions.isEmptyOrNull(s))
           s = "";
         return  s;
      }

	/**
	 * Declared after the constructor, but field initializers run before the constructor body, so
	 * the values assigned there are kept.
	 */
	Vector obj  = new Vector(1,1);
	Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;
} //end class resoEthGendModel


/**
 * Looks up the sponsor name for one year, district and school and returns it trimmed, or "" when
 * there is no row or the query fails.
 */
String getschoolname(String inyrS, String indistS, String inschS)
{
   String rnameS = "";
   try {
      if (inyrS==null) inyrS = "";
      inyrS = inyrS.trim();

      if (indistS==null) indistS = "";
      indistS = indistS.trim();

      if (inschS==null) inschS = "";
      inschS = inschS.trim();

      String sS="select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
      PreparedStatement mPS = dl.prepareStatement(sS,false);
      mPS.setString(1,inyrS);
      mPS.setString(2,indistS);
      mPS.setString(3,inschS);
      ResultSet mRS = mPS.executeQuery();
      if ( (mRS != null) && ( mRS.first() ) ) rnameS = mRS.getString("spname");
   } //end try
   catch(Exception readname) {
      readname.printStackTrace();
   }
   if (rnameS == null) rnameS = "";
   rnameS = rnameS.trim();
   return rnameS;
}
} //end class scResoEthGendSummary
