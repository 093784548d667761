package pams.stumaster;

import java.awt.BasicStroke;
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
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stPrintStuAdvisorTeas extends JFrame
 implements Runnable, Printable {
  GetADate newDate = null;
  boolean enteredGetADate = false;

  String currDateS = "";
  String asOfDateS = "";
  JTextField asOfDateT = new JTextField();

  String TeachersNameS = "";
  String CourseS = "";
  String CurrentGradeS= "";
  String SchoolS = "";
  String SectionS= "";
  String ClassPeriodS = "";
  String GradingPeriodS= "";

  static final Color fg = Color.black;
  int maxSize = 0;

  String LastSidno = "";

	Container thisPane;
  boolean dateCheck = false;

  private String HeadersArray2[] =
    {"                ", "GD","ADVISOR"};

  static final java.awt.BasicStroke thinStroke = new BasicStroke(.5f);
  static final java.awt.BasicStroke stroke = new BasicStroke(1.0f);
  public static String[] Names = new String[43];
  public static String[] Grades = new String[43];
  public static String[] Extras = new String[43];
  public static int PageCount = 1;
  boolean Continue = false;
  boolean Cancelled = false;
  boolean doubleSpace = false;
  JDialog cancelDialog = null;
  CancellingThread cancelThread = new CancellingThread();

  stuHomeroomModel resoM;
  Statement stmt;
  DataLink dlink = null;
  boolean hasKP = false;

  TableSorter tableSorter;
  Vector myTblHeadersV;

  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(204,255,204);

  int screenWidth;
  int screenHeight;

  PAMSButton resetButton = new PAMSButton(" RESET ", "De-select all selected teachers");
  PAMSButton selAllButton = new PAMSButton(" ALL ", "Select all teachers");
  PAMSButton printB = new PAMSButton("  PRINT  ", "Print selected advisor rosters");
  PAMSButton setupB = new PAMSButton("  SETUP  ", "Change your setup options");
  PAMSButton helpB = new PAMSButton("  HELP  ", "Get help for this program");
  PAMSButton termsB = new PAMSButton("  TERMS  ", "Show the terms of use screen");
  PAMSButton quitB = new PAMSButton("  QUIT  ", "Quit the roster printing program");

  PAMSButton okButton;
  PAMSButton cancelButton;

  TimeCounter printCopies = new TimeCounter(0,30,false);

  showDialog myDialog;
  JFrame thisFrame;

  Master master;

  JPanel mainPanel = new JPanel();

  FlowLayout flowLayout1 = new FlowLayout();

  JPanel topPanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel botPanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  JPanel printButtonPanel = new JPanel();

  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();

  PAMSLabel copiesLabel = new PAMSLabel("COPIES: ", "", false, false);

  String schoolNumberS = "";
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolDistrictToS = "";
  String schoolNumberToS = "";

  String schoolNameS = "";
  String saveYrS;
  String Permit = "";
  String origSchoolS = "";

  JLabel rosterLabel = new JLabel("STUDENT ADVISOR LIST");

  //start setup items
  JDialog setupDial;

  JPanel setupPanel;

  PAMSLabel yearLabel;
  PAMSComboBox yrCombo;


  //selecting the district from-to
  PAMSLabel distLabel;
  PAMSComboBox distCombo;
  PAMSLabel distToLabel;
  PAMSComboBox distToCombo;

  //selecting the school from-to to select students
  PAMSLabel schoolLabel;
  PAMSComboBox schoolCombo;
  PAMSLabel schoolToLabel;
  PAMSComboBox schoolToCombo;
  boolean displayedErrorBool = false;
  boolean resetAlreadyBool = false;
  boolean setupListenersAddedBool = false;

  //end setup items

  public stPrintStuAdvisorTeas(Master m) {
    master = m;
    thisPane = getContentPane();

    // When pk is "Y", permissions and the default school and district come from secadd. "NA" shows
    // a message and returns before any screen or database connection is created.
    if(master.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd(m,"Stu Master","Print Advisor Roster by Student");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      origSchoolS = schoolNumberS;
      schoolNumberToS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      schoolDistrictToS = thisAdd.schoolDistrictS;
      if(Permit.equals("NA")){
       JDialog messWindow = new JDialog();
       Container tempCon = messWindow.getContentPane();
       tempCon.setLayout(new GridLayout(1,1));
       tempCon.setBackground(panelbg);
       PAMSLabel WarningMessage =
         new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
       tempCon.add(WarningMessage);
       messWindow.setBounds(150,250,500,50);
       messWindow.show();
       return;
      } // Permit = "NA"
    } else {
      Permit = "RW";
    }

  this.addWindowListener(new WindowAdapter(){
  public void windowClosing(WindowEvent e){
    System.out.println("inside of windowClosing");
    thisFrame.setVisible(false);
    thisFrame.dispose();

  } // end of windowClosing
  });
    try{

      thisFrame= this;
      thisPane = getContentPane();

      createScreen();

      getSetup();

    }catch(Exception e){
      e.printStackTrace();
    }

  } // END OF PRINTSTUADVISOR CONSTRUCTOR

  void createScreen(){
    // fill on the screen with the components for the placing of the teachers
    try{
      // add the components onto panels
      // add the panels in a specific place on the mainPanel

    // start get school number, year, district and school name ---------------------

      // start class name and school name / number code ----------------------
      boolean connectOkBool = getConnection();
      if(connectOkBool == false){
       // no connection, did not complete 'getConnection()'
       setVisible(false);
       dispose();
      } // end of test for connection == false

      // get the school number for the key file
      getSchool gs = new getSchool();
      // Without pk, the school comes from getSchool and the district stays blank, which makes the
      // setup's blank check fail until a district is chosen.
      if(!hasKP){
        schoolNumberS = gs.getSchoolInfo();
      }

      if(schoolNumberS == null)
       schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();
      schoolNumberToS = schoolNumberS;
      origSchoolS = schoolNumberS;

      // get the school year for the key file
      GetCurrYear gc = new GetCurrYear();
      schoolYearS = gc.getDate();
      gc = null;

      if(schoolYearS == null)
       schoolYearS = "";
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;


      // clean up the school district

      if(schoolDistrictS == null)
       schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      schoolDistrictToS = schoolDistrictS;

      // start get the school name for key file
      schoolNameS = master.getSchoolName();

      if(schoolNameS == null)
       schoolNameS = "";
      schoolNameS = schoolNameS.trim();

      // start for screen reasons, shave the space and what follows the
      // school number for display purposes
      int spaceLocI = -1;
      // Keeps only the code before the first space so it matches the trimmed combo values in
      // setComboValue.
      spaceLocI = schoolNumberS.indexOf(" ", 0);
      if(spaceLocI > -1){
       // space found
       schoolNumberS = schoolNumberS.substring(0, spaceLocI);
       schoolNumberToS = schoolNumberS;
       origSchoolS = schoolNumberS;
      } // end of test if space found
      // end for screen reasons, shave the space and what follows the
      // school number for display purposes

      SchoolS = schoolNumberS + " " + schoolNameS;
      // end class name and school name / number code ----------------

    // end get school number, year, district and school name ---------------------

    // create the columns for the table
      myTblHeadersV = new Vector(1,1);
      myTblHeadersV.addElement("Sele");
      myTblHeadersV.addElement("Advisor Name");
      myTblHeadersV.addElement("SCH");
      myTblHeadersV.addElement("DIST");

    // add the items plus the labels to the right panels
      mainPanel.setLayout(new BorderLayout());
      // Starts the copies counter at one copy; the print thread reads this text field.
      printCopies.currentTextField.setText("   01");

      printCopies.MinuteCount = 1;
      printCopies.HourCount = 0;

      // start the following parts are for the top main panel ------------------------
     setupPanel = new JPanel();
     setupPanel.setBackground(panelbg);
     topPanel.add(setupPanel, null);
     rosterLabel.setForeground(Color.red);
     setupPanel.add(rosterLabel);
     setupPanel.add(new JLabel("     "));
     setupPanel.add(copiesLabel, null);
     copiesLabel.setBackground(panelbg);
     printCopies.setPreferredSize(new Dimension(80, 25));
     setupPanel.add(printCopies, null);
     printCopies.setBackground(panelbg);
      // end of the parts for the top main panel ------------------------

      // start the following parts are for the side or center panel --------------------------
     myTablePanel.add(myTblScroll, null);
     myTblScroll.getViewport().add(myTable, null);
     // create a blank table here
     createBlankTable();
     // add buttons for deSelect and selectAll to easily select/deSelect teachers
     buttonPanel.add(resetButton, null);
     buttonPanel.add(selAllButton, null);
     buttonPanel.setBackground(panelbg);
     myTablePanel.add(buttonPanel, null);

     // end of the parts for the side main panel ------------------------

     // start the following parts are for the bottom main panel ------------------------
     // add the setup button to allow user to change default values
     printButtonPanel.add(printB, null);
     printButtonPanel.add(setupB, null);
     printButtonPanel.add(helpB, null);
     printButtonPanel.add(termsB, null);
     printButtonPanel.add(quitB, null);
     printButtonPanel.setBackground(panelbg);
     botPanel.add(printButtonPanel, null);
      // end of the parts for the bottom main panel ------------------------

      mainPanel.add(topPanel, BorderLayout.NORTH);
      mainPanel.add(myTablePanel, BorderLayout.CENTER);
      mainPanel.add(botPanel, BorderLayout.SOUTH);
      mainPanel.setBackground(panelbg);
      topPanel.setBackground(panelbg);
      myTablePanel.setBackground(greenColor);
      botPanel.setBackground(yellowColor);

      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


    // add the main panel to the content pane - the basic layout for the content pane
      getContentPane().add(mainPanel);
      getContentPane().setBackground(panelbg);

      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      this.setSize(screenWidth,screenHeight-30);
      this.setVisible(true);
      setTitle("Print Advisors by Student   Site:  " +
       schoolNumberS + " " + schoolNameS + "  stPrintStuAdvisorTeas.java    " + getVersion());

      // start adding the listeners and the actions
      resetButton.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
         // items in reset button actions -------------------------------------------------

         // ---------------------------------------------------------------
         // reload all advisor teachers as defined in setup,
         // with none of them selected
         // ---------------------------------------------------------------
        rosterLabel.setText("STUDENT ADVISOR LIST FOR YEAR:  " + schoolYearS);
          // start get the HomeRoom teachers based on the identification and setup
          ResultSet myHteasRS = null;
          Vector tmpV = new Vector(1,1);

          try{
            myHteasRS = getHTeas();

            if(myHteasRS == null){
             // setupDial is created in getSetup, which the constructor always calls, so it is
             // already set when a button is pressed.
             myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);

            } else {
             // we need to check if the result set found anything !!!
             try{
               if(!myHteasRS.first()){
                myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);
               } else {

                 // create a vector to place the teas into
                 tmpV = createHTeaVector(myHteasRS, setupDial.getContentPane(), false);

                 if(tmpV != null){

                   if(tmpV.size() > 0){
                    // only create if greater than 0 teachers
                    if(tmpV.size() > 0){
                      createScreensTable(tmpV);
                      resetAlreadyBool = true;
                    } else {
                     createBlankTable();
                    } // end of test if have more than 0 teachers
                   } else {
                      createBlankTable();
                   } // end of test if vector size > 0
                 } else {
                   createBlankTable();
                 } // end of test if teas vect != null

               } // end of test if have teachers to display

               // end of items in reset button actions ------------------------------------
             }catch(Exception firstEx){
               System.out.println("in RESET button action, exception firstEx is:  " + firstEx);
               myDialog = new showDialog(setupDial.getContentPane(),
                "Unable to go to first teacher", true);
             } // end of catch for first
           } // end of test if myHteasRS == null

          }catch(Exception getTeaRs){
           System.out.println("exception getTeaRs is:  " + getTeaRs);
           System.out.println("unable to populate the table");
          } // end of query for teachers

          // When getHTeas returned null this throws NullPointerException, which is caught and
          // logged.
          try{
            myHteasRS.close();
          }catch(Exception closeteasRS){
           System.out.println("unable to close resultset 'myHteasRS'");
          }
         tmpV = null;

       } // end of actionPerformed
      });

      selAllButton.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
         // items in select all button actions -------------------------------------------------


        rosterLabel.setText("STUDENT ADVISOR LIST FOR YEAR:  " + schoolYearS);

          // start get the HomeRoom teachers based on the identification and settup
          ResultSet myHteasRS = null;
          Vector tmpV = new Vector(1,1);

          try{
            myHteasRS = getHTeas();

            if(myHteasRS == null){
             myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);

            } else {
             // we need to check if the result set found anything !!!
             try{
               if(!myHteasRS.first()){
                myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);
               } else {

                 // create a vector to place the teas into
                 tmpV = createHTeaVector(myHteasRS, setupDial.getContentPane(), true);

                 if(tmpV != null){

                   if(tmpV.size() > 0){
                    // only create if greater than 0 teachers
                    if(tmpV.size() > 0){
                      createScreensTable(tmpV);
                      resetAlreadyBool = false;
                    } else {
                     createBlankTable();
                    } // end of test if have more than 0 teachers
                   } else {
                      createBlankTable();
                   } // end of test if vector size > 0
                 } else {
                   createBlankTable();
                 } // end of test if teas vect != null

               } // end of test if have teachers to display

               // end of items in select all button actions ------------------------------------
             }catch(Exception firstEx){
               System.out.println("in ALL button action, exception firstEx is:  " + firstEx);
               myDialog = new showDialog(setupDial.getContentPane(),
                "Unable to go to first teacher", true);
             } // end of catch for first
           } // end of test if myHteasRS == null

          }catch(Exception getStuRs){
           System.out.println("exception getStuRs is:  " + getStuRs);
           System.out.println("unable to populate the table");
          } // end of query for teachers

          try{
            myHteasRS.close();
          }catch(Exception closestuRS){
           System.out.println("unable to close resultset 'myHteasRS'");
          }
         tmpV = null;



       } // end of actionPerformed
      });

      printB.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
        // items in print button action --------------------------------------------------

        FullPrintJob();

        // end of items in print button action -------------------------------------------
       } // end of actionPerformed
      });

      setupB.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
       // items in setup button action ---------------------------------------------------

       displayedErrorBool = false;
       resetAlreadyBool = false;
       createBlankTable();
       getSetup();

       } // end of actionPerformed
      });

      helpB.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e) {
       // items in help button action -----------------------------------------------------
       try{
         setCursor(new Cursor(Cursor.WAIT_CURSOR));
         new ApplicationHelpScreen("helpstPrintStuAdvisorTeas");
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       }catch(Exception helpEx){
           myDialog = new showDialog(thisPane, "Unable to process the help system", true);
        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
        System.out.println("Unable to show the help program");
       }
       // end of help button action ----------------------------------------------------------
       } // end of actionPerformed
      });

      termsB.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
       // terms button action started -------------------------------------------------------
       try{
         setCursor(new Cursor(Cursor.WAIT_CURSOR));
         new miscDoTerms();
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       }catch(Exception termsEx){
           myDialog = new showDialog(thisPane, "Unable to process the terms", true);
        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
        System.out.println("Unable to run program 'miscDoTerms'");
       }
       // end terms button actions ----------------------------------------------------------
       } // end of actionPerformed
      });

      quitB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
        // start quit button actions ---------------------------------------
         thisFrame.setVisible(false);
         thisFrame.dispose();
         thisFrame = null;

         } // end of actionPerformed
        });

      // end adding listeners and actions
      }catch(Exception initEx){
       System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
       myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
      }
  } // end of 'createScreen', void

  /**
   * Starts the print thread and then shows a modal wait dialog. A Thread can be started only once,
   * so a new CancellingThread is made on every print after the first; Cancelled records that the
   * first one has already been used.
   */
  void FullPrintJob(){

    try {
     Continue = true;
     if (Cancelled == true){
      cancelThread = new CancellingThread();
     }
     else {
      Cancelled = true;
     }
     cancelThread.start();
    }
    catch (Exception exc) {
     System.out.println("inside of 'FullPrintJob', exception exc is:  " + exc);
    }
    cancelDialog = new JDialog();
    cancelDialog.setTitle("Currently Processing Printing... Please Wait");
    PAMSLabel waitLabel = new PAMSLabel("Please Wait While All Selected Advisor Rosters Print","This may take a few minutes depending on the size of the print job.", true, false);
    PAMSButton cancelButton = new PAMSButton("  Cancel  Print  Job", "Stops Processing Print Job");
    Container tempPane = cancelDialog.getContentPane();
    tempPane.setLayout( new GridLayout( 2, 1 ) );
    tempPane.setBackground(panelbg);
    tempPane.add(waitLabel);
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.setBackground(panelbg);
    buttonPanel.add(cancelButton);
    tempPane.add(buttonPanel);
    Continue = true;
   cancelButton.addActionListener(
    new ActionListener() {
     public void actionPerformed(ActionEvent ae) {
      // Continue is only set here; the print loop never reads it.
      Continue = false;
     }
    }
   );
   // setModal blocks this call until the print thread or the user closes the dialog.
   cancelDialog.setModal(true);
   cancelDialog.setBounds(1, 260, 350, 100);
   cancelDialog.show();
   cancelDialog.toFront();
  }

  /**
   * Draws one roster page: a heading, then 58 students for single spacing (16 when doubleSpace is
   * set), two per printed row. It reads the static Names, Grades and Extras filled by
   * CancellingThread.
   */
  public void drawShapes(Graphics2D g2) {
    getSize();
    int gridWidth = 66;
    int gridHeight = 250;
    int rowspacing = 5;
    int columnspacing = 7;
    int rectWidth = gridWidth - columnspacing;
    int rectHeight = gridHeight - rowspacing;
    String Space = "     ";
    String Teacher = "";
    String School = "School: ______________________________________";
    String ScYear = "School Year:_______";
    String Codes1 = "ADVISORS";
    String Page = "Page " + PageCount;
    Color fg3D = Color.lightGray;
    g2.setPaint(Color.black);

    int x = 79;
    int y = 80;

              g2.setFont(new Font("Times", Font.PLAIN, 9));
  g2.drawString(School+Space+ScYear+Space + Space+Codes1, x, y);
  g2.drawString(SchoolS, x+65, y-2);
  g2.drawString(schoolYearS, x+300, y-2);
  g2.setPaint(fg);
  g2.setStroke(stroke);
  g2.setStroke(thinStroke);

  int originalX = x;
  x+=179;
  //-----------------
  g2.drawString(HeadersArray2[0], x-3, y+60);
    int spot = x+105;
  g2.drawString(HeadersArray2[1], x+48, y+60);
  g2.drawString(HeadersArray2[2],spot-16, y+60);
  spot += 49;

  g2.drawString("STUDENTS", originalX + 21, y+63);
  g2.setFont(new Font  ("Courier", Font.PLAIN, 8));


  x = originalX + 101;
    y += 71;
    int originalY = y;
    // Student index where this page starts: page 1 starts at 0 and page 3 at 116.
    int difference = (PageCount-1)*58;
    int current = 1 + difference;
    int w = 78;

    int loopCount = 15;
    boolean endReached = false;
    if (doubleSpace == false) {
      loopCount = 57;
    }

    int trueCount = 0 + difference;
    // Past the last student, a null entry throws NullPointerException, which is caught and logged,
    // so trailing rows print only their row numbers.
    int maxCounter = difference + loopCount + 1;
    for (int l = 1 + difference; l < maxCounter; l++) {
      // The second test stops the pair from starting at or after the last index of this page.
      if ( ((l < maxCounter) && (trueCount < maxCounter - 1)) ) {
         g2.drawString(new Integer(trueCount + 1).toString(), originalX + 2, y + 9);
         try{
           g2.drawString(Names[trueCount], originalX + 20, y + 9);
         } catch(ArrayIndexOutOfBoundsException aioobe3){
           System.out.println("array index error 'aioobe3' is:  " + aioobe3);
         } catch(NullPointerException drawnamenpe){
           System.out.println("null pointer exception drawnamenpe is:  " + drawnamenpe);
         }
         try{
           if (Names [trueCount].length() > 0) {
             try{
               g2.drawString(Grades[trueCount], originalX - 2 + w + w + w, y + 9);
             }catch(ArrayIndexOutOfBoundsException aioobe){
             }catch(NullPointerException npe){}
             try{
               g2.drawString(Extras[trueCount], originalX + 20 + w + w + w, y + 9);
             }catch(ArrayIndexOutOfBoundsException aioobe){
             }catch(NullPointerException npe){}
           }
         }catch(ArrayIndexOutOfBoundsException aioobe){
           System.out.println("array index error 'aioobe' is:  " + aioobe);
         }catch(NullPointerException drawEx){
           System.out.println("null pointer exception drawEx is:  " + drawEx);
         }

         g2.drawString(new Integer(trueCount + 2).toString(), originalX + 2, y + 19);

        try{
         g2.drawString(Names[trueCount + 1], originalX + 20, y + 19);
        }catch(ArrayIndexOutOfBoundsException aioobe){
         // end of record reached
        }catch(NullPointerException npe){
         // end of record reached
        }
        try{
          if (Names[trueCount + 1].length() > 0) {
           try{
             g2.drawString(Grades[trueCount + 1], originalX -2 + w + w + w, y + 19);
           }catch(ArrayIndexOutOfBoundsException aioobe){
           }catch(NullPointerException npe){
           }
           try{
            g2.drawString(Extras[trueCount + 1], originalX + 20 +w+w+w, y+19);
           }catch(ArrayIndexOutOfBoundsException aioobe){
           }catch(NullPointerException npe){
           }
          }
        }catch(ArrayIndexOutOfBoundsException aioobe2){
          // end of last page
          System.out.println("array index error 'aioobe2' is:  " + aioobe2);
        }catch(NullPointerException drawEx2){
          System.out.println("null pointer exception drawEx2 is:  " + drawEx2);
        }
      } // end of test if last (check) < max size, size of array
       // Each row prints two students, so the index moves forward by two while y moves down 20
       // points per row.
       trueCount += 2;
       current = trueCount - 1;
       // each row prints two students, so move through the
       // student records by two

       x+= 26;
       y+= 20;

    } // end of loop over the rows of the page
  } //

// start the next methods for the setup screen
void getSetup(){
 try{
  // view the setup as a dialog off the main screen
    rosterLabel.setText("STUDENT ADVISOR LIST");

    setupDial = new JDialog(this, "Advisor Roster Setup", true);
    setupPanel = new JPanel();
    setupDial.getContentPane().add(setupPanel);
    setupDial.setSize(new Dimension(450,320));
    setupDial.setResizable(false);

  // items for the setup

  // components for the year
  yearLabel = new PAMSLabel("   Year");
  yrCombo = new PAMSComboBox(getYears());
  yrCombo.setEditable(true);

  yrCombo.setPreferredSize(new Dimension(100,25));
  setComboValue(yrCombo, schoolYearS);

  //components for selecting district from -to
  distLabel = new PAMSLabel("Dist From:");
  distCombo = new PAMSComboBox(getDists());
  distCombo.setEditable(true);

  distCombo.setPreferredSize(new Dimension(100,25));
  setComboValue(distCombo, schoolDistrictS);

  // for selecting the to district
  distToLabel = new PAMSLabel("Dist To:");
  distToCombo = new PAMSComboBox(getDists());
  distToCombo.setPreferredSize(new Dimension(100, 25));
  distToCombo.setEditable(true);
  setComboValue(distToCombo, schoolDistrictToS);

  //components for selecting school

  schoolLabel = new PAMSLabel("School From:");
  schoolCombo = new PAMSComboBox(getSchools());

  schoolCombo.setSelectedItem(schoolNumberS);
  schoolCombo.setEditable(true);

  schoolCombo.setPreferredSize(new Dimension(300,25));
  setComboValue(schoolCombo, schoolNumberS);

  // for selecting the to school
  schoolToLabel = new PAMSLabel("    School To:");
  schoolToCombo = new PAMSComboBox(getSchools());

  schoolToCombo.setSelectedItem(schoolNumberToS);
  schoolToCombo.setEditable(true);

  schoolToCombo.setPreferredSize(new Dimension(300,25));
  setComboValue(schoolToCombo, schoolNumberToS);

  // for the as of date
  PAMSLabel asOfLabelL = new PAMSLabel("As Of Date:      ");
  asOfDateT.setPreferredSize(new Dimension(100,22));

  // get the current date to display in the setup's 'as of date' text field
  Calendar cal = Calendar.getInstance(TimeZone.getDefault());
  SimpleDateFormat sdf = new
   SimpleDateFormat("MM/dd/yyyy");
  sdf.setTimeZone(TimeZone.getDefault());

  currDateS = sdf.format(cal.getTime());
  currDateS = currDateS.trim();
  try{
    asOfDateT.setText(currDateS);
    asOfDateS = currDateS;
  }catch(Exception setAsOfDateEx){
    System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
    System.out.println("unable to set as of date text field with today's date");
  }

  if(!setupListenersAddedBool)
  asOfDateT.addMouseListener(new MouseAdapter()
  {
   public void mousePressed(MouseEvent me)
   {
    // show the date using 'getADate' utility program
    showDate(asOfDateT);

   }
  });

   setupPanel.setLayout( new GridLayout(5,1));
   JPanel panel1 = new JPanel();
   JPanel panel2 = new JPanel();
   JPanel panel3 = new JPanel();
   JPanel panel4 = new JPanel();
   JPanel panel5 = new JPanel();

   setupPanel.add(panel1);
   setupPanel.add(panel2);
   setupPanel.add(panel3);
   setupPanel.add(panel5);
   setupPanel.add(panel4);

   panel1.add(yearLabel);
   panel1.add(yrCombo);

   panel2.add(distLabel);
   panel2.add(distCombo);
   panel2.add(distToLabel);
   panel2.add(distToCombo);

   panel3.add(schoolLabel);
   panel3.add(schoolCombo);
   panel3.add(schoolToLabel);
   panel3.add(schoolToCombo);

   panel5.add(asOfLabelL, null);

   panel5.add(asOfDateT, null);
   okButton = new PAMSButton("    Ok     ", "Save settings and close");
   cancelButton = new PAMSButton("  Cancel  ", " Cancel settings");
   panel4.add(okButton);
   panel4.add(cancelButton);

  okButton.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent e){

    // keep only the part of each selection before the first space
    try{
      schoolYearS = yrCombo.getSelectedItem().toString();

      int spaceLocI = -1;
      spaceLocI = schoolYearS.indexOf(" ",0);
      if(spaceLocI > -1){
        // exists, shave it, don't need it
        schoolYearS = schoolYearS.substring(0,spaceLocI);
      } // end of test if exists


      schoolDistrictS = distCombo.getSelectedItem().toString();
      spaceLocI = -1;
      spaceLocI = schoolDistrictS.indexOf(" ", 0);
      if(spaceLocI > -1){
       // space found
       schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
      } // end of test if space found

      schoolDistrictToS = distToCombo.getSelectedItem().toString();
      spaceLocI = -1;
      spaceLocI = schoolDistrictToS.indexOf(" ", 0);
      if(spaceLocI > -1){
       // space found
       schoolDistrictToS = schoolDistrictToS.substring(0, spaceLocI);
      } // end of test if space found

      schoolNumberS = schoolCombo.getSelectedItem().toString();
      // for screen reasons, shave the space and what follows the
      // school number for display purposes
      spaceLocI = -1;
      spaceLocI = schoolNumberS.indexOf(" ", 0);
      if(spaceLocI > -1){
       // space found
       schoolNumberS = schoolNumberS.substring(0, spaceLocI);
      } // end of test if space found

      schoolNumberToS = schoolToCombo.getSelectedItem().toString();
      // for screen reasons, shave the space and what follows the
      // school number for display purposes
      spaceLocI = -1;
      spaceLocI = schoolNumberToS.indexOf(" ", 0);
      if(spaceLocI > -1){
       // space found
       schoolNumberToS = schoolNumberToS.substring(0, spaceLocI);
      } // end of test if space found

    }catch(Exception storeSetupEx){
     System.out.println("exception storeSetupEx is:  " + storeSetupEx);
    }
    if(schoolYearS == null)
     schoolYearS = "";
    schoolYearS = schoolYearS.trim();

    if(schoolDistrictS == null)
     schoolDistrictS = "";
    schoolDistrictS = schoolDistrictS.trim();

    if(schoolDistrictToS == null)
     schoolDistrictToS = "";
    schoolDistrictToS = schoolDistrictToS.trim();

    if(schoolNumberS == null)
     schoolNumberS = "";
    schoolNumberS = schoolNumberS.trim();

    if(schoolNumberToS == null)
     schoolNumberToS = "";
    schoolNumberToS = schoolNumberToS.trim();

   // The advisor query is run only when all five setup values are non-blank.
   if(!(schoolYearS.equals("")) && !(schoolDistrictS.equals("")) &&
      !(schoolDistrictToS.equals("")) &&
      !(schoolNumberS.equals("")) &&
      !(schoolNumberToS.equals(""))){

    rosterLabel.setText("STUDENT ADVISOR LIST FOR YEAR:  " + schoolYearS);

    // start get the HomeRoom teachers based on the identification and settup
    ResultSet myHteasRS = null;
    Vector tmpV = new Vector(1,1);

    try{
      myHteasRS = getHTeas();

      if(myHteasRS == null){
       myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);

      } else {
       // we need to check if the result set found anything !!!
       try{
         if(!myHteasRS.first()){
          // Shows the empty-result message only once until Setup is pressed again, which resets
          // displayedErrorBool.
          if(!displayedErrorBool)
           myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);
          displayedErrorBool = true;
         } else {

           // create a vector to place the teas into
           tmpV = createHTeaVector(myHteasRS, setupDial.getContentPane(), false);

           if(tmpV != null){

             if(tmpV.size() > 0){
              // only create if greater than 0 teachers
              if(tmpV.size() > 0){
                createScreensTable(tmpV);
                resetAlreadyBool = false;
              } else {
               createBlankTable();
              } // end of test if have more than 0 teachers
             } else {
                createBlankTable();
             } // end of test if vector size > 0
           } else {
             createBlankTable();
           } // end of test if teas vect != null

         } // end of test if have teachers to display

       }catch(Exception firstEx){
         System.out.println("in ok button action, exception firstEx is:  " + firstEx);
         myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to go to first teacher", true);
       } // end of catch for first
     } // end of test if myHteasRS == null

    }catch(Exception getTeaRs){
     System.out.println("exception getTeaRs is:  " + getTeaRs);
     System.out.println("unable to populate the table");
    } // end of query for teachers

    try{
     myHteasRS.close();
    }catch(Exception closeteasRS){
     System.out.println("unable to close resultset 'myHteasRS'");
    }
    tmpV = null;

   } else { // end of checking if screen fields are blank
    myDialog = new showDialog(setupDial.getContentPane(),
     "You must select non-blank values for all setup", true);

   } // end of test if all fields not not blank

   setupDial.setVisible(false);
   setupDial.dispose();

  }
 });

 cancelButton.addActionListener(new ActionListener(){
  public void actionPerformed(ActionEvent e){
   setupDial.setVisible(false);
   setupDial.dispose();

  }
 });


   setupListenersAddedBool = true;
   setupPanel.setBackground(panelbg);
   panel1.setBackground(panelbg);
   panel2.setBackground(panelbg);
   panel3.setBackground(panelbg);
   panel4.setBackground(panelbg);
   panel5.setBackground(panelbg);
   setupDial.setBackground(panelbg);
   setupDial.setLocation(320,200);
   setupDial.show();

 }catch(Exception getSetupAllEx){
  System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
  System.out.println("unable to show the setup screen");
  // since didn't create the setup screen, we'll put up a dialog
  myDialog = new showDialog(getContentPane(), "Unable to show the setup dialog", true);
 } // end of catch for trying to show setup dialog




} // END OF 'getSetup' VOID METHOD

public void showDate(JTextField datetxt){
  String curDateStr = datetxt.getText();

  // Typed digits are turned into MM/dd/yy (6 characters) or MM/dd/yyyy (8 characters) before the
  // date picker sees them.
  if(curDateStr.length() == 6){
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,6);

    curDateStr = month + "/" + day + "/" + year;
  } // end of test if 6 chars long

  else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,8);

    curDateStr = month + "/" + day + "/" + year;
  } // end of test if 8 chars long
   if(curDateStr != null){
    curDateStr = curDateStr.trim();
   }
  GetADate newDate = new GetADate(curDateStr);

  String newDateStr = newDate.UsersInputDate;
  if(newDateStr == null)
   newDateStr = "";

  FormatDate fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;

  String finDateStr =
   MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

  // the weekend check is currently switched off
  dateCheck = false;
  if(dateCheck == true){
   // need to parse to test if weekend
   int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
   int setDay = Integer.parseInt(finDateStr.substring(3, 5));
   int setYear = Integer.parseInt(finDateStr.substring(6, 10));

   Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

   int day = today.get(Calendar.DAY_OF_WEEK);

   //for sunday ==1 and saturday ==7

   if (day==7 || day==1){
    JOptionPane.showMessageDialog(setupDial,
     "The CHOSEN DAY FALLS ON A WEEKEND.",
     "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
     return;
   }  else {
    // its not a weekend day
    datetxt.setText(finDateStr);
   }

  } else {
   datetxt.setText(finDateStr);
  }

 } // end of create the 'showDate', 'void' method


/**
 * Builds the advisor list for the setup's year, district range, school range and as-of date. Every
 * user value goes through escapeSql because the SQL is built by joining strings. Returns null when
 * the query fails.
 */
ResultSet getHTeas(){
  // selects the distinct advisors, with their school and district,
  // from the student master file for the setup's year, districts and schools
  ResultSet returnRS = null;

  String selectS = "select distinct stadvisor, stschool, stdistrict ";
  selectS += "from stu0001 where styear = '" + escapeSql(schoolYearS) + "' ";
  selectS += "and (stdistrict >= '" + escapeSql(schoolDistrictS) + "' ";
  selectS += "and stdistrict <= '" + escapeSql(schoolDistrictToS) + "') ";

  // Uses the same 700 rule as the student query in CancellingThread; keep the two in step.
  if(!origSchoolS.equals("700")){
   selectS += "and (stschool >= '" + escapeSql(schoolNumberS) + "' ";
   selectS += "and stschool <= '" + escapeSql(schoolNumberToS) + "') ";
  } else {
   if(!schoolNumberS.equals("700") && !schoolNumberToS.equals("700")){
     selectS += "and (stschool >= '" + escapeSql(schoolNumberS) + "' ";
     selectS += "and stschool <= '" + escapeSql(schoolNumberToS) + "') ";
   } // end of test if changed to non-700 schools
  } // end of test if doing code 700 changing

  selectS += "and ((stlcode is null or stlcode = '') ";
  asOfDateS = asOfDateT.getText();

  if(asOfDateS == null)
   asOfDateS = "";
  asOfDateS = asOfDateS.trim();

  if(!asOfDateS.equals("")){
   selectS += "or (stlcode is not null and stlcode <> '' and (stldate > '" +
    escapeSql(asOfDateS) + "' or stldate is null) )) ";
  } else {
        selectS += ") ";
  }

  selectS += "and ((stecode is null or stecode = '') ";

  if(!asOfDateS.equals("")){
   selectS += "or (stecode is not null and stecode <> '' and (stedate <= '" +
    escapeSql(asOfDateS) + "' or stedate is null) )) ";
  } else {
        selectS += ") ";
  }
  selectS += "order by stadvisor,stdistrict,stschool";


  System.out.println("selectS for selecting teachers is:  " + selectS);

  try{

   returnRS = dlink.executeQuery(selectS, false);

  }catch(Exception getTeasEx){
   System.out.println("in 'getHTeas()', exception getTeasEx is:  " + getTeasEx);
   System.out.println("query in 'getHTeas()' was:  " + selectS);
   myDialog = new showDialog(getContentPane(), "Unable to access homeroom teachers", true);
   returnRS = null;
  }
  return returnRS;
} // end of getting the teachers in a result set

// double any single quotes so a value can't close its SQL string literal
static String escapeSql(String valueS){
  if(valueS == null)
   return valueS;
  return valueS.replace("'", "''");
}

// close the wait dialog on the event thread, after it has been shown
private void closeCancelDialog(){
  SwingUtilities.invokeLater(new Runnable(){
   public void run(){
    cancelDialog.dispose();
   }
  });
}


/**
 * Makes one table row per result-set row holding the tick flag, advisor, school and district.
 * Blank advisors appear only once, while a named advisor appears once for each school and district
 * pair. Returns null on any error.
 */
Vector createHTeaVector(ResultSet myHteasRS, Container cont, boolean setSelBool){
  // put the teachers into vector for display to front end application JTable
 Vector returnV = new Vector(1,1);

 try{
  // create a vector w/ vectors

  // one row for each teacher found in the result set,
  // blank advisors only once
  myHteasRS.first();
  String teaS = "";
  String tmpSchS = "";
  String tmpDistS = "";
  boolean blankTeaAddedB = false;

  do{
   teaS = myHteasRS.getString("stadvisor");
   if(teaS == null)
    teaS = "";
   teaS = teaS.trim();

   tmpSchS = myHteasRS.getString("stschool");
   if(tmpSchS == null)
    tmpSchS = "";
   tmpSchS = tmpSchS.trim();

   tmpDistS = myHteasRS.getString("stdistrict");
   if(tmpDistS == null)
    tmpDistS = "";
   tmpDistS = tmpDistS.trim();


   if((teaS.equals("") && blankTeaAddedB == false) ||
    !(teaS.equals(""))){
    Vector colsV = new Vector(1,1);

    // one value for each header column

    colsV.addElement(new Boolean(setSelBool));
    colsV.addElement(teaS);
    colsV.addElement(tmpSchS);
    colsV.addElement(tmpDistS);

    returnV.addElement(colsV);
   } // end of creating rows

   if(teaS.equals(""))
    blankTeaAddedB = true;

  }while(myHteasRS.next());

 }catch(Exception createVectEx){
  System.out.println("in 'createHTeaVector', exception createVectEx is:  " + createVectEx);
  System.out.println("unable to create a vector from myHteasRS");
  myDialog = new showDialog(cont, "Unable to store teachers to place on the screen", true);
  returnV = null;
 }

 return returnV;
}  // end of creating the vector of teachers

/**
 * A single placeholder row with an unticked flag and blank text cells, so the table keeps its
 * columns and header even with no data.
 */
void createBlankTable(){
 try{
  Vector colsV = new Vector(1,1);
  Vector blankTableV = new Vector(1,1);

  colsV = new Vector(1,1);
  for(int y = 0; y < myTblHeadersV.size(); y++){
   if(y != 0){
     colsV.addElement("");
   } else {
     colsV.addElement(new Boolean(false));
   }
  }

  // one value for each header column ---
  blankTableV.addElement(colsV);
  createScreensTable(blankTableV);
  resetAlreadyBool = false;

 }catch(Exception clearScnEx){
  System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
 }

} // end of 'createBlankTable', void method


  /**
   * Rebuilds the JTable and its scroll pane from scratch on each call, since a new model is made
   * every time. The old scroll pane and button panel are removed first, so adding them back at the
   * end keeps them from appearing twice.
   */
  void createScreensTable(Vector tablesInfoV){
   try{
     try{
      myTablePanel.remove(myTblScroll);
     }catch(Exception scrollRmEx){}
     try{
      myTablePanel.remove(buttonPanel);
     }catch(Exception scrollRmEx){}

     myTable.removeAll();
     myTablePanel.revalidate();
     myTablePanel.repaint();

  resoM = new stuHomeroomModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());

      tableSorter = new TableSorter(resoM);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);

      TableColumnModel myTableColumnModel = myTable.getColumnModel();
      ListSelectionModel myRowSelectionModel = myTable.getSelectionModel();
      ListSelectionModel myColSelectionModel = myTable.getSelectionModel();
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(400, 375));

      // toggle the selection flag of the clicked row
      myTable.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent e){
           try{
            int selectedRowI = myTable.getSelectedRow();
            int colClickedI = myTable.getSelectedColumn();

            if(selectedRowI > -1){
             Object tmpObj = myTable.getModel().getValueAt(selectedRowI, 0);
             String tmpS = tmpObj.toString();
             if(tmpS == null)
              tmpS = "";

             String val1S = (String)myTable.getModel().getValueAt(selectedRowI, 1);
             if(val1S == null)
              val1S = "";
             val1S = val1S.trim();

             String val2S = (String)myTable.getModel().getValueAt(selectedRowI, 2);
             if(val2S == null)
              val2S = "";
             val2S = val2S.trim();

             String val3S = (String)myTable.getModel().getValueAt(selectedRowI, 3);
             if(val3S == null)
              val3S = "";
             val3S = val3S.trim();

             Vector newValsV = new Vector(1,1);

             if(tmpS.trim().equals("false")){
              newValsV.addElement(new Boolean(true));
             } else {
              newValsV.addElement(new Boolean(false));
             }
             newValsV.addElement(val1S);
             newValsV.addElement(val2S);
             newValsV.addElement(val3S);

             // store the toggled row back into the table
             myTable.getModel().setValueAt(newValsV, selectedRowI, colClickedI);
             myTable.revalidate();
             myTable.repaint();
            } // end of test if have valid row to select
           }catch(Exception valChEx){
            System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " + valChEx);
            System.out.println("unable to toggle the tea sel column");
           }

          } // end of mousePressed
      });

      setColumnSizes();
      myTablePanel.add(myTblScroll);
      myTablePanel.add(buttonPanel);
      myTablePanel.revalidate();
      myTablePanel.repaint();

   }catch(Exception allEx){
    System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
    myDialog = new showDialog(getContentPane(), "Unable to show the advisor roster table", true);
   }


  }
  void setColumnSizes(){
  // method used to set up the column sizes for the display
  // of the advisor table
    try{
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
    int numCols = myTable.getModel().getColumnCount();
    myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
    for (int ii = 0; ii < numCols; ii++){
      column = myTable.getColumnModel().getColumn(ii);

      if (column == null) return;
      DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
      if(column.getModelIndex() == 0 ){ // selected
        column.setMinWidth(0);
        column.setMaxWidth(300);
        column.setPreferredWidth(75);
        column.setWidth(75);

      } else if(column.getModelIndex() == 1) { // advisor name
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(200);
       column.setWidth(200);

      } else if(column.getModelIndex() == 2){ // school
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(60);
       column.setWidth(60);

      } else if(column.getModelIndex() == 3){ // district
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(60);
       column.setWidth(60);

      } else {
       column.setMinWidth(0);
       column.setMaxWidth(10);
       column.setPreferredWidth(0);
       column.setWidth(0);

      } // end of 1st if
    } // end of for loop for the columns
   }catch(Exception e){
    System.out.println("in 'setColumnSizes' for myTable, Exception e is: " + e );
   }
  } // end of 'setColumnSizes', void method

// the next methods fill the setup's combo boxes

  Vector getYears(){
   Vector yrsV = new Vector(1,1);
   // build four school years as 'YYNN' strings, starting two
   // years before the year the program started with
   boolean useNextYrBool = false;
   // Throws when saveYrS is shorter than two characters or not numeric; getSetup's catch then
   // shows its error dialog.
   int lastyr = Integer.parseInt(saveYrS.substring(0,2));
   if(lastyr < 12){
    lastyr += 100;
   }

    lastyr -= 2;
   for(int a = 0; a < 4; a++){
    if(lastyr >= 100){
     lastyr = lastyr - 100;
    }
     // add the next year
     String stuyear = Integer.toString(lastyr);
     int yearLen = stuyear.length();
      for(int b = yearLen; b < 2; b++){
      stuyear = "0" + stuyear;
     }
     int nextyr = lastyr + 1;
     if (nextyr >= 100) {
      nextyr = nextyr - 100;
     }
     //end of testing if need to subtract 100 from year

     String stunyear = Integer.toString(nextyr);
     yearLen = stunyear.length();
       for(int b = yearLen; b < 2; b++){
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;

    if(stuyear==null){
     stuyear = "";
    }
    stuyear = stuyear.trim();
    yrsV.addElement(stuyear);
    lastyr = lastyr + 1;
   }
   return yrsV;
  } // END of 'GETYEARS' method


   Vector getDists() {
    Vector distV = new Vector(1, 1);

    try {
     String nextSchNumS = "";
     String nextSchNameS = "";
     String mDistS="";
     String queryS = "select distinct sydistrict from sysfile";
     ResultSet resSysfileRS = null;

     try{
      resSysfileRS = dlink.executeQuery(queryS, false);
     } catch(Exception rsEx) {
      myDialog = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
      System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
      System.out.println("queryS is: " + queryS);
      return distV;
     }

     try {
      resSysfileRS.first();
      if(resSysfileRS.first()){
       do{
        mDistS = resSysfileRS.getString("sydistrict");

        if(mDistS == null)
          mDistS = "";
         mDistS = mDistS.trim();

        // add the district number
        distV.addElement(mDistS);

       } while(resSysfileRS.next());
      } // end of test if have district data
     } catch(Exception processRSEx){
     myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
      System.out.println("processRSEx is: " + processRSEx +
       " - in 'getDists'");
     }
    } catch(Exception e){
     myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
     System.out.println("Exception e is: " + e + " in - getDists");
    }

   return distV;
   } // END of 'GETDISTS' method

   Vector getSchools() {
    Vector schoolsV = new Vector(1, 1);

    try {
     String nextSchNumS = "";
     String nextSchNameS = "";

     String queryS = "select spyear, spschool, spname from sponsor ";

     if (!schoolYearS.equals("")) {
      queryS = queryS + "where spyear = '" + escapeSql(schoolYearS) + "'";
     }

     queryS += " order by spdistrict, spname";


     ResultSet resSponsorRdbRS = null;

     try{
      resSponsorRdbRS = dlink.executeQuery(queryS, false);

     } catch(Exception rsEx) {
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
      System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
      System.out.println("queryS is: " + queryS);
      return schoolsV;
     }

     try {
      resSponsorRdbRS.first();

      if(resSponsorRdbRS.first()){

          do{
              nextSchNumS = resSponsorRdbRS.getString("spschool");
              if(nextSchNumS == null)
                  nextSchNumS = "";
              nextSchNumS = nextSchNumS.trim();

              nextSchNameS = resSponsorRdbRS.getString("spname");
              if(nextSchNameS == null)
                  nextSchNameS = "";
              nextSchNameS = nextSchNameS.trim();

              // add the concatenated school number, a dash,
              // and the school name if both aren't blank
              if(!((nextSchNumS).equals("")) && !((nextSchNameS).equals(""))){
                  schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
              } //end of test if have k place in vector for school

          } while(resSponsorRdbRS.next());
      } // end of test if have school data

     } catch(Exception processRSEx){
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
      System.out.println("processRSEx is: " + processRSEx +
       " - in 'getSchools'");
     }
    } catch(Exception e){
     myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
     System.out.println("Exception e is: " + e + " in - getSchools");
    }

   return schoolsV;
   } // END of 'GETSCHOOLs' method

    boolean getConnection(){
  try {
   dlink = new DataLink(master);
   stmt = dlink.createStatement();
   return true;
  }
  catch (Exception e) {
   System.out.println("Exception e in 'getConnection' is:  " + e);
   JOptionPane.showMessageDialog(this,
    "Error connecting to database",
    "Error", JOptionPane.ERROR_MESSAGE);
   return false;
  }
  } // END GETTING CONNECTION

  /**
   * Chooses the first item whose text before the first space equals setValueS, so "123 - Name"
   * matches "123". Falls back to index 0 when nothing matches or the combo is empty.
   */
  void setComboValue(PAMSComboBox myCombo, String setValueS){

   // we need to also take into consideration the school numbers
   // as sometimes they're separated with spaces

   try{
     int nxtNdexI = -1;
     String tmpValS = "";
     int spaceLocI;

     boolean matchFoundBool = false;

     do{
      nxtNdexI++;
      if(nxtNdexI < myCombo.getItemCount()){
       // only while within the item count

       tmpValS = (String)myCombo.getItemAt(nxtNdexI);
       if(tmpValS == null)
        tmpValS = "";
       tmpValS = tmpValS.trim();

       spaceLocI = -1;
       spaceLocI = tmpValS.indexOf(" ", 0);
       if(spaceLocI > -1){
         // space found
         // shave it
         tmpValS = tmpValS.substring(0, spaceLocI);
       } // end of test if space found

       if(tmpValS.equals(setValueS)){
         // found the index for the value
        matchFoundBool = true;
       }
      } else {
       // Reaching the end sets the match flag only to end the loop; the out-of-range index is then
       // reset to 0 below.
       matchFoundBool = true;
      }
     } while(matchFoundBool == false);

     if(nxtNdexI < 0)
      nxtNdexI = 0;

     if(nxtNdexI > (myCombo.getItemCount() - 1))
      nxtNdexI = 0;
     try{
       myCombo.setSelectedIndex(nxtNdexI);
     }catch(Exception setComboEx){
      System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
      myCombo.setSelectedIndex(0);
     }
   }catch(Exception setComboEx){
    try{
      myCombo.setSelectedIndex(0);
    }catch(Exception vendsetEx){
     System.out.println("unable to correctly set the combo in the setup's combo box");

    }
   }

  } // END of 'setComboValue', void method

  String getVersion(){
    return "v10.14.05 SWS";
  }

  public void run() {
  } // END of 'run', 'void', printing is done through 'CancellingThread'

  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.PORTRAIT);
    printJob.setPrintable(this, format);
    try {
     printJob.print();
    } catch (Exception ex) {
     ex.printStackTrace();
    } // end of test print job
  } // END OF 'PRINT()', VOID

  /**
   * Printable callback for a single page: only page index 0 exists per PrinterJob, so each roster
   * page is a separate print() call with PageCount selecting which 58 students drawDhapes renders.
   */
  public int print(Graphics g, PageFormat pf, int pi)
    throws PrinterException {
    if (pi >= 1) {
      return Printable.NO_SUCH_PAGE;
    }
    // Double buffering is turned off while drawing to the printer and turned back on afterwards,
    // so Swing does not paint through an off-screen buffer.
    disableDoubleBuffering(this);
    drawShapes((Graphics2D) g);
    enableDoubleBuffering(this);
    return Printable.PAGE_EXISTS;
  } // END OF 'PRINT(G, PF, PI)', 'int' method

  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }
  /**
   * Worker thread that collects the ticked advisors from the table, loads their students into
   * Names, Grades and Extras, and prints every page for each copy. It must close cancelDialog on
   * every exit, because FullPrintJob has shown that dialog as modal.
   */
  class CancellingThread extends Thread {
   public void run() {
    boolean errorReached = false;

    // This local shadows the outer Cancelled field, so nothing in run() changes the outer flag.
    boolean Cancelled = false;
    int max = 0;
    int z = 0;
    int k = -1;
    int size = 0;
    String CheckRepeat = "";
    String[] Values = null;
    String Selector = "";

    boolean MoreData = true;
    String SelectS = "";
    int colI = 0;
    ResultSet studentSet = null;
    String currentStuNameS = "";
    String currentGradeS = "";
    String currentHTeaS = "";

    String currentSchoolS = "";
    String currentDistS = "";

    String Sidno = "";
    String tmplnameS = "";
    String tmpfnameS = "";
    String teasToSelectS = "";
    String myTmpteaS = "";
    String tmpS = "";
    boolean blankTeaSelectedB = false;

    for(int tmpRowI = 0; tmpRowI < myTable.getRowCount(); tmpRowI++){
      try{
       tmpS = myTable.getModel().getValueAt(tmpRowI,0).toString();
       if(tmpS==null)
        tmpS = "";
       tmpS = tmpS.trim();

       if(tmpS.trim().equals("true")){
         myTmpteaS = myTable.getModel().getValueAt(tmpRowI,1).toString();
         if(myTmpteaS==null)
          myTmpteaS = "";
         myTmpteaS = myTmpteaS.trim();

         if(!myTmpteaS.equals("")){
          if(!teasToSelectS.equals("")){
           teasToSelectS += ",'" + escapeSql(myTmpteaS) + "'";
          } else {
           teasToSelectS += "'" + escapeSql(myTmpteaS) + "'";
          }
         } else {
          // A blank advisor cannot go in the IN list, so it is tracked separately and matched with
          // a null-or-empty test below.
          blankTeaSelectedB = true;
         }

       } // end of test if teacher selected in the table
      }catch(Exception getTeasForList){
       System.out.println("exception getTeasForList is:  " + getTeasForList);
       System.out.println("was on 'tmpRowI':  " + tmpRowI);
      }
    } // end of for loop for having the teacheres selected

    // Nothing to print when no row is ticked; a ticked blank advisor alone still counts as a
    // selection.
    if(teasToSelectS.equals("") && blankTeaSelectedB == false){
     // no students selected
     closeCancelDialog();
     myDialog = new showDialog(thisPane, "No students were selected to print", true);
     return;
    } // end of test if no students selected
    SelectS = "SELECT stlname, stfname, stgrade, stadvisor, stschool, stsidno, stdistrict  ";
    SelectS += "FROM stu0001 where styear = '" + escapeSql(schoolYearS) + "' ";
    SelectS += "and (stdistrict >= '" + escapeSql(schoolDistrictS) + "' ";
    SelectS += "and stdistrict <= '" + escapeSql(schoolDistrictToS) + "') ";

    // Users whose starting school is 700 get no school range unless both chosen schools differ
    // from 700; everyone else is always limited to the chosen school range.
    if(!origSchoolS.equals("700")){
     SelectS += "and (stschool >= '" + escapeSql(schoolNumberS) + "' ";
     SelectS += "and stschool <= '" + escapeSql(schoolNumberToS) + "') ";
    } else {
     if(!schoolNumberS.equals("700") && !schoolNumberToS.equals("700")){
      SelectS += "and (stschool >= '" + escapeSql(schoolNumberS) + "' ";
      SelectS += "and stschool <= '" + escapeSql(schoolNumberToS) + "') ";
     } // end of test if changed to non-700 schools
    } // end of test if doing code 700 changing

    if(!teasToSelectS.equals("")){
     if(!blankTeaSelectedB){
      SelectS += "and stadvisor in (" + teasToSelectS + ") ";
     } else {
      SelectS += "and (stadvisor in (" + teasToSelectS + ") ";
      SelectS += "or (stadvisor is null or stadvisor = '')) ";
     }

    } else if(blankTeaSelectedB) {
     SelectS += "and (stadvisor is null or stadvisor = '') ";
    }

    // Students with no stlcode are kept; with an as-of date, students with an stlcode are also
    // kept when stldate is after that date or missing.
    SelectS += "and ((stlcode is null or stlcode = '') ";
    asOfDateS = asOfDateT.getText();

    if(asOfDateS == null)
     asOfDateS = "";
    asOfDateS = asOfDateS.trim();

    if(!asOfDateS.equals("")){
     SelectS += "or (stlcode is not null and stlcode <> '' and (stldate > '" +
      escapeSql(asOfDateS) + "' or stldate is null) )) ";
    } else {
        SelectS += ") ";
    }

    // Students with no stecode are kept; with an as-of date, students with an stecode are also
    // kept when stedate is on or before that date or missing.
    SelectS += "and ((stecode is null or stecode = '') ";
    asOfDateS = asOfDateT.getText();

    if(asOfDateS == null)
     asOfDateS = "";
    asOfDateS = asOfDateS.trim();

    if(!asOfDateS.equals("")){
     SelectS += "or (stecode is not null and stecode <> '' and (stedate <= '" +
      escapeSql(asOfDateS) + "' or stedate is null) )) ";
    } else {
        SelectS += ") ";
    }
    SelectS += " ORDER BY stlname, stfname";


    System.out.println("SelectS:  " + SelectS);

    try{
     studentSet = dlink.executeQuery(SelectS, false);
    }catch(Exception stuSelEx){
     System.out.println("exception stuSelEx is:  " + stuSelEx);
     System.out.println("was trying to query stu0001 for teachers selected");
     closeCancelDialog();
     myDialog = new showDialog(thisPane, "No teachers were selected to print", true);
     return;
    }

  maxSize = 0;
  try{
    // Moving to the last row gives the total row count; if this fails maxSize stays 0 and nothing
    // is printed.
    studentSet.last();
    maxSize = studentSet.getRow();
  }catch(Exception sqle){
   System.out.println("in 'CancellingThread', exception sqle is:  " + sqle);
  }
  try {
   studentSet.first();

  }catch(Exception stuFirstEx){
   // no students?
   closeCancelDialog();
   myDialog = new showDialog(thisPane, "No students were selected to print", true);
   return;
  }

    k = -1;
    LastSidno = "";
    try{
      // Sized from the row count found by last()/getRow(); one spare slot is kept so the
      // two-per-row drawing can read one index past the last student.
      Names = new String[maxSize + 1];
      Grades = new String[maxSize + 1];
      Extras = new String[maxSize + 1];
    }catch(Exception createStoreEx){
      System.out.println("in 'CancellingThread', exception createStoreEx is:  " + createStoreEx);
    }
    try{
      do{

      try{
        Sidno = studentSet.getString("stsidno");
        if(Sidno == null)
        Sidno = "";
     Sidno = Sidno.trim();

        currentHTeaS = studentSet.getString("stadvisor");
        if(currentHTeaS == null)
         currentHTeaS = "";
        currentHTeaS = currentHTeaS.trim();

             if(currentHTeaS.equals("")){
               currentHTeaS = "NOT ASSIGNED";
             }
                currentSchoolS = studentSet.getString("stschool");
             if(currentSchoolS == null)
              currentSchoolS = "";
             currentSchoolS = currentSchoolS.trim();

                currentDistS = studentSet.getString("stdistrict");
             if(currentDistS == null)
              currentDistS = "";
             currentDistS = currentDistS.trim();
                CurrentGradeS = studentSet.getString("stgrade");
                if(CurrentGradeS==null)
                 CurrentGradeS = "";
                CurrentGradeS = CurrentGradeS.trim();

                tmplnameS = studentSet.getString("stlname");
                if(tmplnameS==null)
                 tmplnameS = "";
                tmplnameS = tmplnameS.trim();

                tmpfnameS = studentSet.getString("stfname");
                if(tmpfnameS==null)
                 tmpfnameS = "";
                tmpfnameS = tmpfnameS.trim();

                currentStuNameS = tmplnameS + ", " + tmpfnameS;
                currentStuNameS = currentStuNameS.trim();

        // The query can return the same stsidno on more than one row; only the first row for a
        // student id is stored, and rows are compared only with the row just before, so this
        // relies on duplicates being adjacent.
        if (!Sidno.equals(LastSidno)) {

          k += 1;
          Names[k] = currentStuNameS;
          Grades [k] = CurrentGradeS;
          Extras[k] = currentHTeaS;

        }

        // Stops reading once the arrays are full, since k may never pass maxSize (arrays hold
        // maxSize + 1 entries).
        if ( k > maxSize - 1) {
          studentSet.last();
        }
        LastSidno = Sidno;

       }catch(Exception sidEx){
        System.out.println("in 'CancellingThread', exception sidEx is:  " + sidEx);
        myDialog = new showDialog(thisPane, "Problem processing students", true);
        try{
          studentSet.last();
        }catch(Exception lastEx){
        }
       } // end of trying to process student names within loop
      } while(studentSet.next());

    }catch(Exception processStusEx){
     System.out.println("exception processStusEx is:  " + processStusEx);
     myDialog = new showDialog(thisPane, "Problem processing students during printing", true);
    } // end of processing the students found

   try{
     studentSet.close();
    }catch(Exception sqle){
    }

    // print only if students were found
    if (maxSize >= 1) {
      int times = 2;
      String tempCopies = (printCopies.currentTextField.getText()).trim();
      // The copies field holds a number such as "   01" (trimmed to "01"); times is copies plus
      // one because the loop below starts at 1. A non-numeric value throws here and ends the
      // thread before cancelDialog is disposed.
      times = Integer.parseInt(tempCopies) + 1;
      for (int p = 1; p < times; p++) {
        print();
        // k is the index of the last stored student, so k+1 students were stored; every extra 58
        // beyond the first page adds one more print() call. Example: k = 120 gives size 63, then
        // 5, so pages 2 and 3 print.
        size=k-57;
       int countingLoop = 1;
       for (;size > 0;){
        countingLoop += 1;
        PageCount = countingLoop;
        print();

        size -= 58;
       }
       PageCount = 1;

      } // end of printing the pages
    }


    // end of printing the code --------------------------------------

   closeCancelDialog();
  } // end of run

 } // end of cancelling thread

} // END OF 'PRINTSTUADVISOR' CLASS
