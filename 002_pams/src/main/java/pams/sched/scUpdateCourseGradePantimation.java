/*
 * Updates course master grade levels from a fixed-width student schedule file, checked against the
 * student master rows for a chosen year. The frame's setup screen collects the file path, the year
 * and a district, and saves the path in a one-line setup file. OK then starts the inner worker
 * thread, which reads the file line by line and looks up each line's school and student in one
 * student query kept open for the whole run. For each distinct grade found, the worker flags a
 * matching course row with 'S' in cochar9, gives a course row whose cogdfrom is 88 or 99 the
 * student's grade, or inserts a copy of a course row with that grade. The run first clears cochar9
 * on every course, and after the last line it appends 'O' to cocomm on each course still lacking
 * the 'S' flag. The worker and the progress window share the busy flag: closing the progress
 * window clears it, and the worker stops at its next line.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is both the setup screen and the holder of the state the inner worker uses while it
 * runs: the path box, the year, the district, the progress window and the busy flag all live here.
 * The worker reads pathT once when it starts and curryrS when it builds the student query.
 */
public class scUpdateCourseGradePantimation extends JFrame {
   
   // Pantimation Course Master grade conversion program
   //
   // filter schedule records on grade levels in student set.  do
   // not grab same course twice for multiple classes at one shot
   // if the grade level is different then update the courses file
   // record to the new value.
   
   JComboBox yrCombo;
   /**
    * Holds the year label and combo box; it is the second of the three rows that getSetup adds to
    * mainP.
    */
   JPanel yrinputPanel = new JPanel();
   /**
    * Set once in the constructor, in MM/dd/yyyy form in the default time zone. getYears takes
    * characters 8 and 9 as a two-digit year when curryrS is not four characters long, and the
    * worker parses this value into a calendar.
    */
   String currDateS = "";
   /**
    * Tooltip for the path box. getSetup and the chooser handler replace it with an HTML version
    * that shows the current path, split with a break when the path is longer than 40 characters.
    */
   String crsfiletipS = "Click to select the location of the Course Master conversion file";
   /**
    * Access level from the security check; it stays "NA" until the constructor sets it. The setup
    * screen is built only when it ends up as "RW", either from the check or because no check was
    * required.
    */
   String Permit = "NA";
   /**
    * Set true only when master.pk is "Y", the case where the security check runs and may replace
    * districtS.
    */
   boolean hasKP = false;
   Vector missinglocalnumsV = new Vector(1,1);
   String districtS = "";
   /**
    * Starts as "700", but the worker overwrites it with the coschool value of each non-matching
    * course row it reads. A newly inserted course therefore gets the school of the last such row
    * read for that local number.
    */
   String defschnumS = "700";
   /**
    * Year bound into the student query. The constructor seeds it from GetCurrYear so the combo box
    * can preselect it, and the OK handler replaces it with whatever the combo box holds.
    */
   String curryrS = "";
   
   /**
    * Handle on the worker. The OK handler replaces it with a fresh instance before each start,
    * because a Thread object can be started only once, and the worker sets it to null on each way
    * out of run.
    */
   scUpdateCourseGradePantimationThread scUpdateCourseGradePantimationThread = 
         new scUpdateCourseGradePantimationThread();
   /**
    * Progress window built by showProgress. Each exit path of the worker hides, disposes and nulls
    * it inside its own try, so a null window does not stop the final message from showing.
    */
   JFrame importProcessDialog = null;
   JPanel importProcessPanel;
   JPanel importProcessPanel2;
   JLabel importProcessLabel;
   /**
    * Shared between the worker and the progress window. showProgress sets it true, closing the
    * progress window sets it false, and the worker checks it at the top of each schedule line and
    * stops when it is false.
    */
   boolean busy = false;
   
   /**
    * Setup file read by setOption and rewritten by writeOptions. It holds one key, path, and is a
    * relative path, so it is resolved against the working directory.
    */
   String PATH = "txt/scUpdateCourseGradePantimationSetup.txt";
   /**
    * Fallback path used when the setup file has no path entry.
    */
   String defaultPathS = "schd_courses.txt";
   String fullPathS = defaultPathS;
   JTextField pathT = new JTextField();
   /**
    * Holds the schedule line being processed. BufferedReader.readLine returns null at end of file,
    * and StringBuffer.append(null) appends the four characters "null", so the worker detects the
    * end of the file by testing the first four characters for that text.
    */
   StringBuffer captureFile= new StringBuffer();

   Color GoldC = new Color(250,251,206);
   /**
    * ltBlueC colours both the titled border of the path panel and the year label; panelbg is
    * applied to every panel so the setup screen shows a single background colour.
    */
   Color ltBlueC = new Color(200,250,250);
   Font efont = new Font("Times", Font.BOLD, 12);
   JPanel mainP = new JPanel();  
   JPanel botP = new JPanel();
   JPanel filelocP = new JPanel();
   JPanel buttonP = new JPanel();
   Color panelbg = new Color(102,153,153);

   /**
    * Application object that supplies the district, the pk setting, the argument for the security
    * check and the connection used for course lookups and inserts.
    */
   Master master;
   JFrame thisFrame;
   Container thisPane;
 
   /**
    * Runs the optional permission check, normalises the district, loads the current year and
    * today's date, then builds the screen. An exception anywhere in these steps is printed and
    * shown in a dialog, and the frame is left in whatever state it had reached.
    */
   public scUpdateCourseGradePantimation(Master m) {
      
      try {
         master = m;
         thisFrame = this;
         thisPane = getContentPane();
         // Closing the window releases fields through closeAll and then disposes the frame. Unlike
         // Cancel it does not call writeOptions, so the path is saved only by the chooser handler
         // and by Cancel.
         addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
               closeAll();
               thisFrame.setVisible(false);
               thisFrame.dispose();
               thisFrame = null;
            }
         });

         districtS = master.getDistrict();
         
         // When master.pk is "Y", the secadd check supplies both the access level and the
         // district, replacing the value taken from master.getDistrict().
         if( master.pk.equalsIgnoreCase("Y") ) {
              hasKP=true;
              secadd thisAdd = new secadd(m,"Maintenance","Update Courses Grade After Pantimation Conversion");
              Permit = thisAdd.passType;
              districtS = thisAdd.schoolDistrictS;
              // Any level other than "RW" shows a small denial window and returns before getSetup
              // runs, so this frame gets no content and is never made visible.
              if( !Permit.equals("RW") ) {
                  JDialog messWindow = new JDialog();
                  Container tempCon = messWindow.getContentPane();
                  tempCon.setLayout(new GridLayout(1,1));
                  tempCon.setBackground(panelbg);
                  JLabel WarningMessage = new JLabel("Permission Denied.");
                  tempCon.add(WarningMessage);
                  messWindow.setBounds(150,250,500,50);
                  messWindow.show();
                  return;
              }
         }
         else
            Permit = "RW";
            
         // A null district becomes an empty string here so the later equals and length calls do
         // not throw; an empty district makes the OK handler prompt for one.
         if( districtS == null )
            districtS = "";
         districtS= districtS.trim();
         
         // A failure from GetCurrYear leaves curryrS empty. getYears then falls back to the year
         // digits in currDateS, and the combo box gets no preselection.
         GetCurrYear gc = new GetCurrYear();
         try {
            curryrS= gc.getDate();
         }catch (Exception getcurryr) {
            System.out.println("exception curryrS is:  " + curryrS.toString());
         }
         gc = null;
         if( curryrS == null )
            curryrS = "";
         curryrS = curryrS.trim();
         
         // The MM/dd/yyyy pattern gives ten characters for any four-digit year, which getYears
         // relies on when it checks for length 10 and reads characters 8 and 9.
         Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
         SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy" );
         sdf.setTimeZone( TimeZone.getDefault() );
         currDateS = sdf.format( cal.getTime() );
         if( currDateS.equals("") )
            currDateS = "";
         currDateS = currDateS.trim();
   
         // getSetup runs last because it uses curryrS and currDateS, through getYears and through
         // the combo preselection.
         getSetup();
   
      }catch (Exception construerr) {
         System.out.println("exception construerr is:  " + construerr.toString());
         new showDialog(getContentPane(),"Problem constructing the program, contact JPAMS.\n\nERROR:\n\n"
               + construerr.toString(),true);
      }
   }
   
   /**
    * Builds the screen as a three-row grid: path row, year row and button row. It wires the four
    * buttons and shows the frame at 575 by 200. The path box has no typing action of its own;
    * pressing the mouse in it opens the file chooser.
    */
   void getSetup() {
      
      try {
         // mainP and botP are replaced here, so the panels created for them at field
         // initialisation are not the ones shown.
         mainP = new JPanel(new GridLayout(3,1));
         botP = new JPanel();
         getContentPane().add(mainP);
         filelocP.setBorder( new TitledBorder(null,
               "Pentimation Schedule Conversion File Location",
               TitledBorder.DEFAULT_JUSTIFICATION,
               TitledBorder.DEFAULT_POSITION,
               efont, ltBlueC) );
         
         Vector tyrsV = new Vector(1,1);
         // getYears returns up to four year codes. When it returns an empty list, one blank entry
         // is added so the combo box has something to show.
         tyrsV = getYears();
         if( tyrsV == null || tyrsV.size() < 1 )
            tyrsV.addElement("");
         yrCombo = new JComboBox(tyrsV);
         tyrsV = null;
         // The box is editable so a year outside the generated four can be typed. setSelectedItem
         // on an editable box accepts a value that is not in its list, so a curryrS outside the
         // range still shows.
         yrCombo.setEditable(true);
         if( !curryrS.equals("") ) {
            try {
               yrCombo.setSelectedItem(curryrS);
            } catch (Exception selyrerr ) {
               System.out.println("exception selyrerr is:  " + selyrerr.toString());
            }
         }
         JLabel yrL = new JLabel("Select/Enter Stu Master Year to Use:  ");
         yrL.setFont(new Font("Times", Font.BOLD, 14));
         yrL.setForeground(ltBlueC);
         yrinputPanel.add(yrL);
         yrinputPanel.add(yrCombo);
         
         filelocP.add(pathT);
         mainP.add(filelocP);
         mainP.add(yrinputPanel);
         mainP.add(botP);
   
         // setOption runs after pathT has been added to its panel. It fills pathT from the setup
         // file, and the tooltip built below is taken from that text.
         setOption();
         pathT.setPreferredSize(new Dimension(500,25));
         pathT.addMouseListener( new MouseAdapter() {
            // Opens the chooser on any mouse press in the path box, stores the chosen path, saves
            // it through writeOptions right away so the next launch shows it, and then rebuilds
            // the tooltip. An exception while reading the selection is caught and printed, and the
            // earlier path stays in place.
            public void mousePressed(MouseEvent me) {
               try {
                  JFileChooser chooser = new JFileChooser();
                  chooser.setDialogTitle("Import Pentimation Student Schedule File For Course Grade Update");
                  chooser.setSelectedFile(new File(""));
                  chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                  if(chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                  }
                  String fileNameS = defaultPathS;
                  fileNameS = chooser.getSelectedFile().getPath();
   
                  if( fileNameS == null )
                     fileNameS = "";
                  fullPathS = fileNameS.trim();
                  // The path is shown and saved before the tooltip is rebuilt, so a failure in the
                  // tooltip code does not lose the choice.
                  pathT.setText(fullPathS);
                  writeOptions();
                  
                  String tpthS = pathT.getText();
                  if( tpthS == null )
                     tpthS = "";
                  tpthS = tpthS.trim();
                  
                  // Paths longer than 40 characters are cut in half with an HTML break so the
                  // tooltip stays narrow. A 50-character path becomes characters 0 to 24, a break,
                  // then characters 25 to 49.
                  if( tpthS.length() > 40 ) {
                     int divlocI = tpthS.length() / 2;
                     if( divlocI > 0 ) {
                        try {
                           String t1S = "";
                           String t2S = "";
                           t1S = tpthS.substring(0,divlocI);
                           t2S = tpthS.substring(divlocI,tpthS.length());
                           tpthS = t1S + "<br>" + t2S;
                        } catch (Exception splitpath) {
                           System.out.println("exception splitpath is:  " + splitpath.toString());
                        }
                     }
                  }
                  crsfiletipS = "<html><body>Pentimation Course Master Grade Update Conversion - <br><br>"
                        + " Click to select the location of the<br>student schedule conversion file.<br><br>"
                        + "Current Location:<br><br>"
                        + tpthS
                        + "<br>"
                        + "</body></html>";
                  
                  pathT.setToolTipText(crsfiletipS);
               } catch (Exception pathaction) {
                  System.out.println("exception pathaction is:  " + pathaction.toString());
               }
            }
         });
         pathT.setBackground(new Color(240,247,193));
         pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
         
         // Same tooltip build as in the chooser handler, run once here for the path loaded by
         // setOption.
         String tpthS = pathT.getText();
         if( tpthS == null )
            tpthS = "";
         tpthS = tpthS.trim();
         
         if( tpthS.length() > 40 ) {
            int divlocI = tpthS.length() / 2;
            if( divlocI > 0 ) {
               try {
                  String t1S = "";
                  String t2S = "";
                  t1S = tpthS.substring(0,divlocI);
                  t2S = tpthS.substring(divlocI,tpthS.length());
                  tpthS = t1S + "<br>" + t2S;
               } catch (Exception splitpath) {
                  System.out.println("exception splitpath is:  " + splitpath.toString());
               }
            }
         }
         crsfiletipS = "<html><body>Pentimation Course Master Grade Update Conversion - <br><br>"
               + " Click to select the location of the<br>student schedule conversion file.<br><br>"
               + "Current Location:<br><br>"
               + tpthS
               + "<br>"
               + "</body></html>";
         
         pathT.setToolTipText(crsfiletipS);
   
         
         miscButton helpB = new miscButton("Help");
         miscButton termsB = new miscButton("Terms");
         miscButton okB = new miscButton("OK");
         miscButton cancelB = new miscButton("Cancel");
         
         okB.setToolTipText("Click to start the conversion");
         cancelB.setToolTipText("Click to quit this program");
         helpB.setToolTipText("Click to show help for this program");
         termsB.setToolTipText("Click to show JPAMS terms of use file");
         
         // add event controls
         okB.addActionListener( new ActionListener() {
            // The checks run in a fixed order, and each returns with a message on failure. A path
            // must be entered, the year box must hold a value, a district must exist, and finally
            // the user must confirm. Only then does a new worker start, so nothing touches the
            // database before confirmation.
            public void actionPerformed(ActionEvent e) {
               try {
                  String tpathS = pathT.getText();
                  if( tpathS == null )
                     tpathS = "";
                  tpathS = tpathS.trim();
   
                  if( tpathS.equals("") ) {
                     new showDialog(thisPane,"You must select the location of the\n"
                           + "schedule conversion file.\n\nPlease click inside the yellow box\n"
                           + "and select the location of the file.\n",true);
                     return;
                  }
                  
                  try {
                     // The selected item of an editable box can be null when the box is empty. The
                     // toString call then throws, and the failure is reported as a problem reading
                     // the year.
                     curryrS = yrCombo.getSelectedItem().toString();
                  } catch (Exception getyrfrombox) {
                     System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                     new showDialog(thisPane,"Problem reading your selected year from\n"
                           + "the year input box on the setup screen.\n\nContact JPAMS",true);
                     return;
                  }
                  
                  if( curryrS == null )
                     curryrS = "";
                  curryrS = curryrS.trim();
                  if( curryrS.equals("") ) {
                     new showDialog(thisPane,"No year was found.  You need to select or enter\n"
                           + "a year on the setup screen.",true);
                     return;
                  }
                  
                  // The prompt repeats until a non-empty district is typed. Cancel returns null,
                  // which is turned into an empty string, so the loop is left only with a value.
                  if( districtS.equals("") ) {
                     
                     boolean distokBool = false;
                     do {
                        String dmsgS = "No District Number Found - Type One In";
                        String dtitleS = "District Number Error";
                        districtS = 
                              JOptionPane.showInputDialog(scUpdateCourseGradePantimation.this,
                                    dmsgS, dtitleS,
                                    JOptionPane.ERROR_MESSAGE);
                        if( districtS == null )
                           districtS = "";
                        districtS = districtS.trim();
                        if( !districtS.equals("") )
                           distokBool = true;
                     } while( !distokBool );
                  }
                  if( districtS == null )
                     districtS = "";
                  districtS = districtS.trim();
                  if( districtS.equals("") ) {
                     new showDialog(thisPane,
                           "No default district number found.  You will need to manually update\n"
                           + "the records district number after the conversion completes.",true);
                  } else {
                     // Districts shorter than three characters are left-padded with zeros, so "68"
                     // becomes "068", the form that mapbakerschnum compares against.
                     try {
                        if( districtS.length() < 3 ) {
                           do {
                              districtS = "0" + districtS;
                           } while( districtS.length() < 3 );
                        }
                     } catch (Exception zdist) {
                     }
                  }
                  // fullPathS is updated to match the box, but the worker reads its path from
                  // pathT rather than from this field.
                  fullPathS = tpathS;

                  String mmsgS = "Are you sure you want to update the courses file grade value\n"
                        + "using the student master set for year:  "
                        + curryrS + "\n";
                  // The year is repeated in the prompt so the user sees which student set will
                  // drive the update before any record changes.
                  int n = JOptionPane.showConfirmDialog(
                        thisPane, mmsgS, "PANTIMATION COURSE GRADE UPDATE",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

                  // Any answer other than OK, including closing the prompt, ends here with no
                  // records changed.
                  if( n != JOptionPane.OK_OPTION ) {
                     new showDialog(thisPane,"No records were changed.",true);
                     return;
                  }
                  
                  try {
                     // A new instance is needed each time because calling start on a thread that
                     // has already run throws. The handler returns right after start, leaving the
                     // work off the event thread.
                     scUpdateCourseGradePantimationThread = 
                           new scUpdateCourseGradePantimationThread();
                     scUpdateCourseGradePantimationThread.start();
                  } catch(Exception startzthread) {
                     System.out.println("exception startzthread is:  " + startzthread.toString());
                  }
                  
               } catch (Exception okbuttonerr) {
                  System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                  new showDialog(thisPane,"Unable to perform the update.\n\nERROR:\n\n"
                        + okbuttonerr.toString(),true);
               }
            } 
         });
            
         // Help and Terms each open a separate screen, with the wait cursor shown while it is
         // created. A failure is printed and reported in a dialog and does not close this frame.
         helpB.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               try {
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new ApplicationHelpScreen("helpscUpdateCourseGradePantimation");
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }catch (Exception helpEx) {
                  new showDialog(thisPane,"Unable to process the help system", true);
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                  System.out.println("Unable to show the help program");
               }
            }
         });
         
         termsB.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               try {
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));  
                  new miscDoTerms();
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }catch (Exception termsEx) {
                  new showDialog(thisPane,"Unable to process the terms", true);
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
               }
            }
         });
         
         cancelB.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // writeOptions must run before closeAll, because closeAll nulls pathT and
               // writeOptions reads the path from it.
               writeOptions();
               closeAll();
               thisFrame.setVisible(false);
               thisFrame.dispose();
               thisFrame = null;
            } 
         });
         
         // The four buttons sit in one bevelled panel in the bottom row of mainP.
         buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
         buttonP.add(okB);
         buttonP.add(cancelB);
         buttonP.add(helpB);
         buttonP.add(termsB);
         
         botP.add(buttonP);
         getContentPane().setBackground(panelbg);
         mainP.setBackground(panelbg);
         botP.setBackground(panelbg);
         filelocP.setBackground(panelbg);
         yrinputPanel.setBackground(panelbg);
         // getVersion supplies the version text appended to the title.
         setTitle("UPDATE COURSES MASTER FROM PANTIMATION " +
                  "scUpdateCourseGradePantimation.java  " + getVersion());
         setSize(575,200);
         setLocation(50,100);
         setVisible(true);
      }catch (Exception showsetupscrn) {
         System.out.println("exception showsetupscrn is:  " + showsetupscrn);
         new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n"
               + showsetupscrn.toString(),true);
      }
   }

   /**
    * Loads the saved path from the setup file into fullPathS and pathT. A missing path value falls
    * back to defaultPathS. An exception while reading the file clears both the field and the box
    * and shows a dialog asking the user to pick the file.
    */
   public void setOption() {
      // Get the students update file path and name
      fullPathS = defaultPathS;
      try {
         // The key "path" matches the path=... line that writeOptions writes.
         fullPathS = MyFileReader.getValue(PATH, "path");
         if( fullPathS == null ) {
            fullPathS = defaultPathS;
         }
         fullPathS = fullPathS.trim();
         if (fullPathS == null) {
            new showDialog(thisPane,"Unable to read in import file's path"
                  + "\nin 'setOption' of program 'scUpdateCourseGradePantimation'."
                  + "\n\nThe setup file:  " + PATH + ", may not exist.\n\n"
                  + "I will try to create it.\n\n"
                  + "Please click in the yellow box to locate the\n"
                  + "import file.",true);
            pathT.setText("");
            writeOptions();
            fullPathS = "";
         }
         fullPathS = fullPathS.trim();
         pathT.setText(fullPathS);
      }catch (Exception myEx1) {
         System.out.println("Exception is myEx1: " + myEx1.toString());
         System.out.println("Needs to verify the file:  " + PATH);
         new showDialog(thisPane,"Unable to read in import file's path"
               + "\nin 'setOption' of program 'scUpdateCourseGradePantimation.java'"
               + "\n\nPossible problem with the file:  " + PATH + "\nClick the path's box "
               + "to see\nif you can locate the import file.\n\n"
               + "ERROR:\n\n" + myEx1.toString(),true);
         fullPathS = "";
         pathT.setText("");
      }
   }

   /**
    * Saves the trimmed text of pathT as the single line path=<text>. FileWriter opens PATH for
    * overwriting, so any other content in the setup file is replaced. A failure to open the file
    * is printed and ignored, and a write failure also shows a dialog.
    */
   public void writeOptions() {
      //Write Options to file
      try {
         FileWriter fw = null;
         BufferedWriter bw = null;
         try {
            fw = new FileWriter(PATH);
         }catch (IOException e) {
            System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
            return;
         }
         bw = new BufferedWriter(fw);
         try {
            String myPathS = pathT.getText();
            if( myPathS == null )
               myPathS ="";
            myPathS = myPathS.trim();
            
            bw.write("path=" + myPathS);
            bw.newLine();
            bw.flush();
         }catch (IOException e) {
            System.out.println("IO Exception e is: " + e);
            System.out.println("Unable to write setup to file:  " + PATH);
            new showDialog(thisPane,"Unable to create the setup's output file,\n"
                           + "contact your tech coordinator",true);
         }
      }catch (Exception wroptoinserr) {
         System.out.println("exception wroptoinserr is:  " + wroptoinserr);
      }
   }
   
   /**
    * Does the whole update off the event thread. It reads the schedule file line by line, runs one
    * student query for the chosen year, and for each valid line finds the student's grades and
    * reconciles the course rows for the line's local number and school. Each course change is its
    * own executeUpdate, so a stopped run leaves the changes it had already made.
    */
   class scUpdateCourseGradePantimationThread extends Thread {
      public void run() {
         
         try {
            
            // The path comes from the text box at start time; a path that does not exist stops the
            // run before any database work.
            String path = pathT.getText();
            if( path == null )
               path = "";
            path = path.trim();
            
            File defaultFile = new File(path);
            if( !defaultFile.exists() ) {
               scUpdateCourseGradePantimationThread = null;
               new showDialog(thisPane,"Unable to find the file you selected for import.",true);
               return;
            }
            FileReader input = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            captureFile = new StringBuffer();
            // The first line is read before the loop so an empty file can be detected. An empty
            // file gives "null" from the append, and a first line shorter than four characters
            // makes substring throw; both cases set norecsBool.
            captureFile.append(input2.readLine());
            boolean norecsBool = false;
            String nulltest1S = "";
            try {
               nulltest1S = captureFile.substring(0,4);
            } catch (Exception testendoffile) {
               System.out.println("exception testendoffile is:  " + testendoffile.toString());
               norecsBool = true;
            }
            if( !norecsBool ) {
               if( nulltest1S== null )
                  nulltest1S = "";
               nulltest1S= nulltest1S.trim();
               if( nulltest1S.equals("null")  )
                  norecsBool = true;
            }
            
            
            if( captureFile != null && captureFile.length() >= 1 && !norecsBool ) {
               
               // Totals for the closing message: new course rows inserted, placeholder rows given
               // a grade, existing rows matched and flagged, and schedule lines read.
               int recsinsertedI = 0;
               int recsgdupdatedI = 0;
               int existingmatchesfoundI = 0;
               int recNumI = 0;
               
               // busy is cleared first because showProgress builds the window only when busy is
               // false. showProgress then sets busy to true, which the loop below needs in order
               // to keep running.
               busy = false;
               showProgress("Updating The Course Record`s Grade Level");

               GregorianCalendar currdateC = null;
               // currDateS is in MM/dd/yyyy form, so the year-first parse fails on the slash
               // within characters 0 to 3. The fallback reads the year from character 6 on, the
               // month from characters 0 to 1 less one, and the day from characters 3 to 4. If
               // both fail, currdateC stays null.
               try {
                  currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0,4)),
                  Integer.parseInt(currDateS.trim().substring(5,7))-1,
                  Integer.parseInt(currDateS.trim().substring(8)));
               } catch (Exception createcurrdateex) {
                  try {
                     currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                     Integer.parseInt(currDateS.trim().substring(0,2))-1,
                     Integer.parseInt(currDateS.trim().substring(3,5)));
                  } catch (Exception createcurdatecal) {
                     System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
                  }
               }
               
               PreparedStatement stuPS = null;
               ResultSet stuRS = null;
               try {
                  // One query fetches every student row for the year, ordered by stssn and then
                  // stldate. The loop below rescans it from the first row for each schedule line
                  // instead of querying once per line.
                  String stuS = "select stssn, stschool, stgrade, stldate from stu0001 where "
                        + "styear=? order by stssn,styear,stldate";
                  stuPS = PAMSFrame.getConnection().prepareStatement(stuS);
                  stuPS.setString( 1, curryrS );
                  System.out.println("query to read in stu0001 records is:  " + stuPS.toString());
                  
                  stuRS = stuPS.executeQuery();
               } catch (Exception readstugradeerr) {
                  System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
               }
               try {
                  // A failed query leaves stuRS null. Its statement is closed here, and the check
                  // below then takes the no-students branch.
                  if( stuRS == null ) {
                     stuPS.close();
                     stuPS = null;
                  }
               }catch (Exception closestuPS) {
               }
               
               
               // Reached only when the student query returned at least one row; the result set is
               // reused for every schedule line, so it must allow first() and rewinding while the
               // statement that made it stays open until the loop ends.
               if( stuRS != null && stuRS.first() ) {

                  // infoFoundBool keeps the line loop going. updatehonorsBool records that at
                  // least one valid line was handled and enables the closing cleanup. clearedBool
                  // makes the cochar9 reset run once, and instumastBool says whether the current
                  // line's student was found.
                  boolean infoFoundBool= true;
                  boolean updatehonorsBool = false;
                  boolean clearedBool = false;
                  boolean instumastBool = false;
                  
                  // Each element is a two-item Vector holding a school number and an ssn for a
                  // student who was not in the student query, so later lines for the same pair
                  // skip the rescan.
                  Vector stussnerrorV = new Vector(1,1);
                  
                  do {
                     
                     instumastBool = false;
                     
                     // A closed progress window ends the run here, before the next line. Course
                     // changes already made stay in place, and the closing cleanup that marks
                     // unflagged courses does not run.
                     if( !busy ) {
                        scUpdateCourseGradePantimationThread = null;
                        try {
                           importProcessDialog.setVisible(false);
                           importProcessDialog.dispose();
                           importProcessDialog = null;
                        } catch (Exception closeprogressex) {
                           System.out.println("exception closeprogressex is:  " + closeprogressex);
                        }
                        new showDialog(thisPane,"The update has been prematurely stopped !",true);
                        return;
                     }
                     
                     // recNumI counts every line read, valid or not, and is the number shown in
                     // the progress label and in the invalid-line log messages.
                     ++recNumI;
                     if( !captureFile.equals("") ) {
                        // The panel is painted directly with paint(getGraphics()) because this
                        // thread is busy with the loop; a plain repaint request is carried out
                        // later on the event thread.
                        importProcessLabel.setText("Processing schedule record:  " + recNumI );
                        importProcessPanel2.repaint();
                        importProcessPanel.paint(importProcessPanel.getGraphics());

                        String stussnS = "";
                        String schedcrslocalnumS = "";
                        String schedschnumS = "";
                        
                        String stugdS = "";
                        int stuschndxI = 0;
                        // Fixed-width layout of a schedule line: school number in characters 0 to
                        // 9, ssn in characters 10 to 19 and course local number in characters 20
                        // to 25. A line must have at least 26 characters for all three fields to
                        // be read.
                        int stussnndxI = 10;
                        int stustcodendxI = 20;
                        
                        int stuschlenI = 10;
                        int stussnlenI = 10;
                        int stustcodelenI = 6;
                        
                        int reclenI = captureFile.length();
                        // schedrecS is the whole line as a String, and the field positions below
                        // count from its start.
                        String schedrecS = captureFile.substring(0,reclenI);
                        
                        boolean validrecBool = false;
                        // The fields are cut in order, so a short line keeps the fields read
                        // before the failure. A 15-character line yields a school number but an
                        // empty ssn and local number, and is then logged as invalid.
                        try {
                           if( schedrecS.length() > 0 ) {
                              schedschnumS = schedrecS.substring(stuschndxI, stuschndxI + stuschlenI );
                              stussnS = schedrecS.substring(stussnndxI, stussnndxI + stussnlenI );
                              schedcrslocalnumS = schedrecS.substring(stustcodendxI, stustcodendxI
                                    + stustcodelenI );
                           }
                        } catch (Exception getschedinfoerr) {
                           System.out.println("exception getschedinfoerr is:  " + getschedinfoerr.toString());
                        }
                        if( schedschnumS == null )
                           schedschnumS = "";
                        schedschnumS = schedschnumS.trim();
                        if( stussnS == null )
                           stussnS = "";
                        stussnS = stussnS.trim();
                        if( schedcrslocalnumS == null ) 
                           schedcrslocalnumS = "";
                        schedcrslocalnumS = schedcrslocalnumS.trim();
                        // A line is usable only when all three fields are non-empty after
                        // trimming. Invalid lines are logged with their record number and skipped,
                        // but they still count toward recNumI.
                        if( !schedschnumS.equals("") && !stussnS.equals("") &&
                           !schedcrslocalnumS.equals("")  )
                           validrecBool = true;
                        else {
                           System.out.println("****");
                           System.out.println("**** Found an invalid sched record.");
                           System.out.println("****   There is no school num or stu ssn");
                           System.out.println("****   or localnumber or scheduledate");
                           System.out.println("****   Was on sched file number:  " + recNumI);
                           System.out.println("****");
                        }
                        
                        // A line whose trimmed school and ssn equal a pair already recorded as
                        // missing is also treated as invalid, so the student rows are not scanned
                        // again for it.
                        if( stussnerrorV.size() > 0 ) {
                           for( int stI=0; stI<stussnerrorV.size(); stI++ ) {
                              Vector stV = new Vector(1,1);
                              stV = (Vector)stussnerrorV.elementAt(stI);
                              String stschnumS = stV.elementAt(0).toString();
                              if( stschnumS == null )
                                 stschnumS = "";
                              stschnumS = stschnumS.trim();
                              if( stschnumS.equals(schedschnumS) ) {
                                 String stssnS = stV.elementAt(1).toString();
                                 if( stssnS == null ) 
                                    stssnS = "";
                                 stssnS = stssnS.trim();
                                 if( stssnS.equals(stussnS) ) {
                                    validrecBool = false;
                                    break;
                                 }
                              }
                           }
                        }
                        
                        if( validrecBool ) {
                           
                           // Before the first valid line, cochar9 is emptied on every course row.
                           // The run then sets 'S' on each course it matches, updates or inserts,
                           // and the closing step treats any course still without 'S' as inactive.
                           // This order is what limits the flag to courses used in this run.
                           if( !clearedBool ) {
                                 clearedBool = true;
                                 PreparedStatement clearPS = null;
                                 DisplayMessage dm = new DisplayMessage("Clearing out schedule/tscript flag 'cochar9', please wait...");
                                 dm.setVisible(true);
                                 try {
                                    String clearS = "update courses set cochar9 = ''";
                                    clearPS = PAMSFrame.getConnection().prepareStatement(clearS);
                                    clearPS.executeUpdate();
                                    clearS = null;
                                 } catch (Exception upchar9err) {
                                    System.out.println("exception upchar9err is:  " + upchar9err.toString());
                                 }
                                 try {
                                    dm.setVisible(false);
                                    dm = null;
                                 }catch(Exception closedm) {
                                 }
                           }
                           
                           updatehonorsBool = true;
                           // The school number is padded to three characters, so "7" becomes
                           // "007". The padded value is compared with stschool and used to filter
                           // the course query by coschool.
                           if( !schedschnumS.equals("") && schedschnumS.length() < 3) {
                              do {
                                 schedschnumS = "0" + schedschnumS;
                              } while(schedschnumS.length() < 3);
                           }

                           // Collects each distinct two-character grade the student has in the
                           // year, because the same school and ssn can have several rows.
                           Vector stugdsV = new Vector(1,1);
                           //1) get student's grade level
                           try {
                              // Scans from the first student row. After a matching row is found,
                              // the first row that does not match ends the scan; rows are sorted
                              // by stssn, so the rows for one ssn are adjacent.
                              if( stuRS.first() ) {
                                 boolean stufoundBool = false;
                                 do {
                                    String tssnS = "";
                                    String tschS = "";
                                    String tgdS = "";
                                    String tldateS = "";
                                    
                                    tssnS = stuRS.getString("stssn");
                                    tschS = stuRS.getString("stschool");
                                    tgdS = stuRS.getString("stgrade");
                                    tldateS = stuRS.getString("stldate");
                                    
                                    if( tldateS == null )
                                       tldateS = "";
                                    tldateS = tldateS.trim();
                                    
                                    if( tssnS == null )
                                       tssnS = "";
                                    tssnS = tssnS.trim();
                                    // Stored ssns are left-padded with zeros to nine characters
                                    // before the comparison, so "12345678" compares as
                                    // "012345678".
                                    if( !tssnS.equals("") && tssnS.length() < 9 ) {
                                       do {
                                          tssnS = "0" + tssnS;
                                       } while( tssnS.length() < 9 );
                                    }
                                    if( tschS == null )
                                       tschS = "";
                                    tschS = tschS.trim();
                                    
                                    // A row counts only when both the padded school number and the
                                    // ssn match the schedule line.
                                    if( tschS.equals(schedschnumS) && tssnS.equals(stussnS) ) {
                                       instumastBool = true;
                                       stufoundBool = true;
                                       if( tgdS == null )
                                          tgdS = "";
                                       tgdS = tgdS.trim();
                                       stugdS = tgdS;
                                       
                                       // Single-digit grades are padded to two characters, so "9"
                                       // is kept as "09"; the list below keeps each value only
                                       // once.
                                       if( !stugdS.equals("") && stugdS.length() < 2) {
                                          do {
                                             stugdS = "0" + stugdS;
                                          } while(stugdS.length() < 2);
                                       }

                                       if( !stugdS.equals("") ) {
                                          if( stugdsV.size() >= 1 ) {
                                             boolean ingdlistBool = false;
                                             for( int tsgdI=0; tsgdI < stugdsV.size(); tsgdI++ ) {
                                                String tsgdS = stugdsV.elementAt(tsgdI).toString();
                                                if( tsgdS == null )
                                                   tsgdS = "";
                                                tsgdS = tsgdS.trim();
                                                if( tsgdS.equals(stugdS) ) {
                                                   ingdlistBool = true;
                                                   break;
                                                }
                                             }
                                             if( !ingdlistBool )
                                                stugdsV.addElement(stugdS);
                                          } else
                                             stugdsV.addElement(stugdS);
                                       }
                                       
                                    } else {
                                       if( stufoundBool )
                                          break;
                                    }
                                 }while( stuRS.next() );
                              }
                           } catch (Exception findstuerr) {
                              // A failure while scanning the student rows ends the whole run with
                              // a message, leaving any course changes already made in place.
                              System.out.println("exception findstuerr is:  " + findstuerr.toString());
                              scUpdateCourseGradePantimationThread = null;
                              try {
                                 importProcessDialog.setVisible(false);
                                 importProcessDialog.dispose();
                                 importProcessDialog = null;
                              } catch (Exception closeprogressex) {
                                 System.out.println("exception closeprogressex is:  " + closeprogressex);
                              }
                              new showDialog(thisPane,"Unable to continue the update.  The students previously\n"
                                    + "found are no longer in memory.",true);
                              return;
                           }
                           // A student not found in the query adds the padded school and ssn pair
                           // to stussnerrorV once; no course is touched for this line.
                           if( !instumastBool ) {
                              
                              // build unique list of invalid studsch and ssn combos
                              try {
                                 Vector ssnV = new Vector(1,1);
                                 boolean inlistBool = false;
                                 if( stussnerrorV.size() > 0  ) {
                                    for( int snxI=0; snxI < stussnerrorV.size(); snxI++ ) {
                                       Vector tsnV = new Vector(1,1);
                                       tsnV = (Vector)stussnerrorV.elementAt(snxI);
                                       String tschS = tsnV.elementAt(0).toString();
                                       if( tschS == null )
                                          tschS = "";
                                       tschS = tschS.trim();
                                       String tssnS = tsnV.elementAt(1).toString();
                                       if( tssnS == null )
                                          tssnS = "";
                                       tssnS = tssnS.trim();
                                       if( tschS.equals(schedschnumS) && tssnS.equals(stussnS) )
                                          inlistBool = true;
                                    }
                                 }
                                 if( !inlistBool ) {
                                    ssnV.addElement(schedschnumS);
                                    ssnV.addElement(stussnS);
                                    stussnerrorV.addElement(ssnV);
                                 }
                                 ssnV = null;
                              } catch (Exception builduniqssnlist) {
                                 System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                              }
                               
                           }
                        
                           // Course rows are looked up by the line's local number and padded
                           // school only, with no grade filter, in descending cogdfrom order. The
                           // same result set is rewound for each grade of the student.
                           if( instumastBool && stugdsV.size() > 0 ) {
                              ResultSet courseRS = getcoursebylocalnum(schedcrslocalnumS, "", false, schedschnumS);
                              for( int nxtsgdI =0; nxtsgdI < stugdsV.size(); nxtsgdI++ ) {
                                 stugdS = stugdsV.elementAt(nxtsgdI).toString();
                                 if( stugdS == null )
                                    stugdS = "";
                                 stugdS = stugdS.trim();
                                 if( !stugdS.equals("") ) {
                                    // stugdI is the numeric grade compared with each row's
                                    // cogdfrom.
                                    int stugdI = -10;
                                    stugdI = Functions.atoi(stugdS);
                                   
                                    String existcodeS = "";
                                    String existgdS = "";
                                    String crsrecnumS = "";
                                    
                                    boolean updatecoursewithgdBool = false;
                                    boolean courseexistsBool = false;
                                    try {
                                       // An empty course result means nothing is done for this
                                       // grade: no match, no placeholder update and no insert.
                                       if( courseRS != null && courseRS.first() ) {
                                          
                                          String locnumS = "";
                                          String coursenameS = "";
                                          String creditS = "";
                                          String ptyS = "";
                                          String gradeS = "";
                                          String groupS = "";
                                          String useyrS = "";
                                          String usedistS = "";
                                          String usegradeS = "";
                                          String statenameS = "";
                                          String honorS = "";
                                          String stdS = "";
                                          String cocorcodeS = "";
                                          String covocationalS = "";
                                          String coobjfunctS = "";
                                          String numsemS = "";
                                          String numpdS = "";
                                          // -10 marks a prerequisite value not yet read. Once a
                                          // row's fields are read, getInt returns 0 for a SQL
                                          // NULL, so the optional prerequisite columns are then
                                          // included in the insert, and the closing cleanup turns
                                          // 0 back into null.
                                          int coprereq1I = -10;
                                          int coprereq2I = -10;
                                          float creditF = 0;
                                          
                                          do {
                                             // A row matches when its cogdfrom equals the
                                             // student's grade, or when the student's grade is
                                             // above 8 and the row's grade is 9 to 12. A grade 10
                                             // student therefore matches a course row with
                                             // cogdfrom 12. The first matching row in descending
                                             // order is flagged and the scan stops.
                                             int cgdI = courseRS.getInt("cogdfrom");
                                             if( cgdI == stugdI || 
                                                   ( stugdI > 8 && cgdI > 8 && cgdI < 13 ) ) {
                                                
                                                String cocharvalS = "";
                                                cocharvalS = courseRS.getString("cochar9");
                                                if( cocharvalS == null )
                                                   cocharvalS = "";
                                                cocharvalS = cocharvalS.trim();
                                                
                                                courseexistsBool = true;
                                                ++existingmatchesfoundI;
                                                crsrecnumS = courseRS.getString("recnum");
                                                if( crsrecnumS == null )
                                                   crsrecnumS = "";
                                                crsrecnumS = crsrecnumS.trim();

                                                // The 'S' flag is written only when cochar9 lacks
                                                // it, so a course matched by many lines is updated
                                                // once; existingmatchesfoundI still counts every
                                                // match.
                                                if( cocharvalS.indexOf("S",0) < 0 ) {
                                                   PreparedStatement upflagPS = null;
                                                   try {
                                                      String upS = "update courses set cochar9 = 'S' where recnum = ?";
                                                      upflagPS = PAMSFrame.getConnection().prepareStatement(upS);
                                                      upflagPS.setString(1,crsrecnumS);
                                                      System.out.println("query to update an existing SCHEDULEFLAG is:  " + upflagPS.toString());
                                                      upflagPS.executeUpdate();
                                                      upS = null;
                                                   } catch (Exception updateexistingFLAGerr) {
                                                      System.out.println("exception updateexistingFLAGerr is:  " + updateexistingFLAGerr.toString());
                                                   }
                                                   try {
                                                      upflagPS.close();
                                                      upflagPS = null;
                                                   }catch (Exception closeupflagPS) {
                                                   }
                                                }
                                                break;
                                             }
                                             
                                             // Every non-matching row overwrites these values. If
                                             // nothing matches, the insert below copies the last
                                             // row read, which in descending order is the row with
                                             // the lowest cogdfrom.
                                             try {
                                                usegradeS = stugdS;
                                                coursenameS = courseRS.getString("cocorlocal");
                                                creditF = courseRS.getFloat("cocredit");
                                                groupS = courseRS.getString("cogroup");
                                                numsemS = courseRS.getString("cosemesters");
                                                numpdS = courseRS.getString("coperiods");
                                                defschnumS = courseRS.getString("coschool");
                                                usedistS = courseRS.getString("codistrict");
                                                useyrS = courseRS.getString("coyear");
                                                statenameS = courseRS.getString("cocorstate");
                                                honorS = courseRS.getString("cocomm");
                                                stdS = courseRS.getString("costd");
                                                cocorcodeS = courseRS.getString("cocorcode");
                                                coprereq1I = courseRS.getInt("coprereq1");
                                                coprereq2I = courseRS.getInt("coprereq2");
                                                covocationalS = courseRS.getString("covocational");
                                                coobjfunctS = courseRS.getString("coobjfunct");
                                             } catch(Exception getexistinginfo) {
                                                System.out.println("exception getexistinginfo is:  " + getexistinginfo.toString());
                                             }
                                             
                                             // A non-matching row with cogdfrom 88 or 99 is
                                             // remembered by its recnum. When there are several,
                                             // the last one read is kept, and it receives the
                                             // student's grade instead of a new row being
                                             // inserted.
                                             if( cgdI == 88 || cgdI == 99 ) {
                                                updatecoursewithgdBool = true;
                                                crsrecnumS = courseRS.getString("recnum");
                                                if( crsrecnumS == null )
                                                   crsrecnumS = "";
                                                crsrecnumS = crsrecnumS.trim();
                                             }
                                          } while( courseRS.next() );
                                          
                                          // no course matched this grade: update a placeholder grade or insert a new record
                                          if( !courseexistsBool ) {
                                             // The placeholder row gets the exact numeric grade,
                                             // so a grade 11 student sets cogdfrom to 11. The
                                             // insert path instead stores grades 9 to 12 as "09".
                                             if( updatecoursewithgdBool ) {
                                                PreparedStatement upPS = null;
                                                try {
                                                   String upS = "update courses set cogdfrom = ?, cochar9 = 'S' where recnum = ?";
                                                   upPS = PAMSFrame.getConnection().prepareStatement(upS);
                                                   upPS.setInt(1,stugdI);
                                                   upPS.setString(2,crsrecnumS);
                                                   System.out.println("query to update an existing grade level is:  " + upPS.toString());
                                                   upPS.executeUpdate();
                                                   ++recsgdupdatedI;
                                                   upS = null;
                                                } catch (Exception updateexistingerr) {
                                                   System.out.println("exception updateexistingerr is:  " + updateexistingerr.toString());
                                                }
                                                try {
                                                   upPS.close();
                                                   upPS = null;
                                                }catch (Exception closeupPS) {
                                                }
                                             } else {
                                                // insert this stugrade
                                                PreparedStatement insPS = null;
                                                try {
                                                   // The column list and the placeholder list are built
                                                   // together: 17 fixed columns, then coprereq1 and
                                                   // coprereq2 only when a value was read for them,
                                                   // giving 17, 18 or 19 parameters.
                                                   String insS = "insert into courses "
                                                         + "(cogdfrom, cocorlocal, cocorlocalnum, cocredit, "
                                                         + "cogroup, cosemesters, coperiods, coschool, codistrict, "
                                                         + "coyear, cocorstate, cocomm, costd, cocorcode, "
                                                         + "covocational, coobjfunct, cochar9 ";
                                                   if( coprereq1I != -10 )
                                                      insS += " ,coprereq1 ";
                                                   if( coprereq2I != -10 )
                                                      insS += " ,coprereq2 ";

                                                   insS += ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";  //17 fields
                                                   if( coprereq1I != -10 ) 
                                                      insS += ",?";
                                                   if( coprereq2I != -10 ) 
                                                      insS += ",?";
                                                   insS += ")";
                                                   
                                                   // This insert uses master.getConnection(), while the
                                                   // other course statements in the worker use
                                                   // PAMSFrame.getConnection().
                                                   insPS = master.getConnection().prepareStatement(insS);

                                                   if( usegradeS == null )
                                                      usegradeS = "";
                                                   usegradeS = usegradeS.trim();
                                                   if( coursenameS == null )
                                                      coursenameS = "";
                                                   coursenameS = coursenameS.trim();
                                                   if( schedcrslocalnumS == null )
                                                      schedcrslocalnumS = "";
                                                   schedcrslocalnumS = schedcrslocalnumS.trim();
                                                   if( groupS == null )
                                                      groupS = "";
                                                   groupS = groupS.trim();
                                                   if( numsemS == null )
                                                      numsemS = "";
                                                   numsemS = numsemS.trim();
                                                   if( numpdS == null )
                                                      numpdS = "";
                                                   numpdS = numpdS.trim();
                                                   if( defschnumS == null )
                                                      defschnumS = "";
                                                   defschnumS = defschnumS.trim();
                                                   if( usedistS == null )
                                                      usedistS = "";
                                                   usedistS = usedistS.trim();
                                                   if( useyrS == null )
                                                      useyrS = "";
                                                   useyrS = useyrS.trim();
                                                   if( statenameS == null )
                                                      statenameS = "";
                                                   statenameS = statenameS.trim();
                                                   if( honorS == null )
                                                      honorS = "";
                                                   honorS = honorS.trim();
                                                   if( stdS == null )
                                                      stdS = "";
                                                   stdS = stdS.trim();
                                                   if( cocorcodeS == null )
                                                      cocorcodeS = "";
                                                   cocorcodeS = cocorcodeS.trim();
                                                   if( covocationalS == null )
                                                      covocationalS = "";
                                                   covocationalS = covocationalS.trim();
                                                   if( coobjfunctS == null )
                                                      coobjfunctS = "";
                                                   coobjfunctS = coobjfunctS.trim();

                                                   int usegradeI = -10;
                                                   try {
                                                      usegradeI = Functions.atoi(usegradeS);
                                                   } catch (Exception usegd9err) {
                                                      System.out.println("exception usegd9err is:  " + usegd9err.toString());
                                                   }
                                                   // Grades 9 to 12 are stored as "09", so a grade 11
                                                   // student inserts a course with cogdfrom "09". This
                                                   // fits the match rule above, where any grade above 8
                                                   // matches a 9 to 12 course.
                                                   if( usegradeI > 8 && usegradeI < 13 )
                                                      usegradeS = "09";
                                                   
                                                   // The local number comes from the schedule line,
                                                   // while every other column is copied from the last
                                                   // course row read. cochar9 is set to 'S' so the new
                                                   // row is not marked by the closing cleanup.
                                                   insPS.setString(1,usegradeS);
                                                   insPS.setString(2,coursenameS);
                                                   insPS.setString(3,schedcrslocalnumS);
                                                   insPS.setFloat(4,creditF);
                                                   insPS.setString(5,groupS);
                                                   insPS.setString(6,numsemS);
                                                   insPS.setString(7,numpdS);
                                                   insPS.setString(8,defschnumS);
                                                   insPS.setString(9,usedistS);
                                                   insPS.setString(10,useyrS);
                                                   insPS.setString(11,statenameS);
                                                   insPS.setString(12,honorS);
                                                   insPS.setString(13,stdS);
                                                   insPS.setString(14,cocorcodeS);
                                                   insPS.setString(15,covocationalS);
                                                   insPS.setString(16,coobjfunctS);
                                                   insPS.setString(17,"S");
                                                   
                                                   // The optional parameters follow the 17 fixed ones.
                                                   // With only coprereq2 present it binds at index 18;
                                                   // with both present they take 18 and 19.
                                                   int nextndxI = 18;
                                                   if( coprereq1I != -10 ) {
                                                      insPS.setInt(nextndxI,coprereq1I);
                                                      ++nextndxI;
                                                   }
                                                   if( coprereq2I != -10 ) {
                                                      insPS.setInt(nextndxI,coprereq2I);
                                                      ++nextndxI;
                                                   }
                                                   
                                                   System.out.println("query to insert a NEW course record is:  " + insPS.toString());
                                                   insPS.executeUpdate();
                                                   ++recsinsertedI;
                                                   insS = null;
                                                } catch (Exception inscrsrecerr) {
                                                   System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                                                }
                                                try {
                                                   insPS.close();
                                                   insPS = null;
                                                }catch (Exception closeps) {
                                                }
                                             }
                                          }
                                       }
                                    } catch (Exception testforexistingcrserr) {
                                       System.out.println("exception testforexistingcrserr is:  " + testforexistingcrserr.toString());
                                    }
                                 }
                              }
                              // The statement behind courseRS is closed once all grades of this
                              // line are done, because getcoursebylocalnum leaves it open.
                              try {
                                 courseRS.getStatement().close();
                              } catch (Exception closecrsPS) {
                              }
                           }
                        }
                     }
                     
                     // The next line replaces captureFile. The loop ends on a read error, at end
                     // of file where the appended text is "null", on a line shorter than four
                     // characters, or on a line whose first four characters trim to "null".
                     infoFoundBool = true;
                     captureFile = new StringBuffer();
                     try {
                        captureFile.append(input2.readLine());
                     } catch (Exception readnextline) {
                        System.out.println("exception readnextline is:  " + readnextline);
                        infoFoundBool = false;
                     }
                     if( infoFoundBool ) {
                        String nulltestS = "";
                        try {
                           nulltestS = captureFile.substring(0,4);
                        } catch (Exception testendoffile) {
                           System.out.println("exception testendoffile is:  " + testendoffile.toString());
                           infoFoundBool = false;
                        }
                        if( infoFoundBool ) {
                           if( nulltestS== null )
                              nulltestS = "";
                           nulltestS= nulltestS.trim();
                           if( nulltestS.equals("null")  )
                              infoFoundBool = false;
                           else
                              if( captureFile == null || captureFile.length() < 1 )
                                 infoFoundBool = false;
                        }
                     }
                  }while( infoFoundBool );

                  // The student statement stays open through the loop because its result set is
                  // rewound for every line; it is closed only here.
                  try {
                     stuPS.close();
                     stuPS = null;
                  }catch (Exception closestuPS) {
                  }
                  
                  try {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  } catch (Exception closeprogressex) {
                     System.out.println("exception closeprogressex is:  " + closeprogressex);
                  }

                  boolean obsBool = false;
                  // The cleanup runs only when at least one valid line was processed, so a file
                  // with no usable lines leaves cochar9 and cocomm as they were. obsBool tells the
                  // summary whether all the cleanup statements ran.
                  if( updatehonorsBool ) {
                     PreparedStatement obsPS = null;
                     try {

                        // Null cocomm values become empty strings first; a null cocomm would make
                        // the position test in the last statement null and leave the row unmarked.
                        String nullS = "update courses set cocomm = '' where cocomm is null";
                        obsPS = PAMSFrame.getConnection().prepareStatement(nullS);
                        int obsI = obsPS.executeUpdate();

                        // Zero prerequisites and groups are set back to null, including the zeros
                        // that the inserts above wrote for null prerequisites.
                        String tS = "update courses set coprereq1 = null where coprereq1 = 0";
                        obsPS = PAMSFrame.getConnection().prepareStatement(tS);
                        obsI = obsPS.executeUpdate();

                        tS = "update courses set coprereq2 = null where coprereq2 = 0";
                        obsPS = PAMSFrame.getConnection().prepareStatement(tS);
                        obsI = obsPS.executeUpdate();

                        tS = "update courses set cogroup = null where cogroup = 0";
                        obsPS = PAMSFrame.getConnection().prepareStatement(tS);
                        obsI = obsPS.executeUpdate();

                        // Marks inactive courses: any course whose trimmed cocomm has no 'O' and
                        // whose cochar9 has no 'S' keeps the first 11 characters of cocomm with
                        // 'O' appended, so a 14-character comment becomes 12 characters. Rows that
                        // already hold an 'O' are skipped, so a second run does not append again.
                        String obsS = "update courses set cocomm = substr(btrim(cocomm),1,11)||'O' where "
                              + " (position( 'O' IN btrim(cocomm))<1) and (position( 'S' IN "
                              + "btrim(cochar9))<1)";
                        obsPS = PAMSFrame.getConnection().prepareStatement(obsS);
                        System.out.println("query to obs courses is:  " + obsPS.toString());
                        obsI = obsPS.executeUpdate();
                        obsBool = true;
                     } catch (Exception obscourseserr) {
                        System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
                        System.out.println("was trying to obsolete inactive courses");
                        new showDialog(thisPane,"Problem making inactive courses obsolete.\n\nERROR:\n\n"
                              + obscourseserr.toString(),true);
                     }
                  }
                  try {
                     scUpdateCourseGradePantimationThread = null;
                  } catch(Exception stopthread) {
                     System.out.println("exception stopthread is:  " + stopthread.toString());
                  }
                  // The summary reports the three counters; the existing-match count includes
                  // every matched grade, not distinct courses.
                  String finishS = "Finished updating the course records grade level."
                        + "\n\nNumber of new records created:  "
                        + recsinsertedI + "\n"
                        + "Number of records with grade changed:  "
                        + recsgdupdatedI  + "\n"
                        + "Number of matches for existing records:  "
                        + existingmatchesfoundI + " (just flagged w/'S')\n";
                  if( obsBool )
                     finishS += "\nInactive courses were made obsolete.\n";
                  new showDialog(thisPane,finishS,true);
               } else {
                  // Reached when the student query failed or returned no rows for the year. The
                  // schedule file is not processed and nothing in courses changes.
                  scUpdateCourseGradePantimationThread = null;
                  try {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  } catch (Exception closeprogressex) {
                     System.out.println("exception closeprogressex is:  " + closeprogressex);
                  }
                  new showDialog(thisPane,"Unable to perform the update.  No ACTIVE student\n"
                        + "records were found for:\n\n"
                        + "Year:  " + curryrS + "\n",true);
                  return;
               }
            } else {
               // Reached when the first line was missing or shorter than four characters; no
               // database work has been done.
               scUpdateCourseGradePantimationThread = null;
               new showDialog(thisPane,"No information was found in the file you selected for import.",true);
               return;
            }
         }catch (Exception insertAll) {
            // Any error not caught elsewhere closes the progress window, clears the worker handle
            // and reports the error; course changes already made stay in place.
            try {
               importProcessDialog.setVisible(false);
               importProcessDialog.dispose();
               importProcessDialog = null;
            } catch (Exception closeprogressex) {
               System.out.println("exception closeprogressex is:  " + closeprogressex);
            }
            scUpdateCourseGradePantimationThread = null;
            System.out.println("exception insertAll in 'scUpdateCourseGradePantimationThread()' is:  " + insertAll);
            new showDialog(thisPane,"Problem updating the course master grade\n"
                  + "JPAMS database.\n\nERROR:\n\n"
                  + insertAll.toString(),true);
         }
      } 
   }
   
   /**
    * Maps a school number to a three-digit code, but only when districtS is "068": 20, 30, 25, 35
    * and 330 map to 001 to 005 in that order. Any other district, an empty or null input, or an
    * unlisted number gives an empty string.
    */
   String mapbakerschnum(String inschS) {
      String newschS = "";
      try {
         if( !districtS.equals("068") ) {
            return newschS;
         }
         if( inschS == null )
            inschS = "";
         inschS = inschS.trim();
         if( inschS.equals("") )
            return newschS;
         if( inschS.equals("20"))
            return "001";
         else {
            if( inschS.equals("30"))
               return "002";
            else {
               if( inschS.equals("25"))
                  return "003";
               else {
                  if( inschS.equals("35"))
                     return "004";
                  else {
                     if( inschS.equals("330"))
                        return "005";
                  }
                  
               }
            }
         }
      } catch (Exception remapbakerschnum) {
         System.out.println("in method 'mapbakerschnum', exception remapbakerschnum is:  " + remapbakerschnum.toString());
      }
      return newschS;
   }
   
   /**
    * The statement stays open with the returned result set, and the caller closes it through
    * getStatement() once done; callers move through the
    * returned set with first() and next(). An empty local number still runs the query. On any
    * failure the method returns null.
    */
   ResultSet getcoursebylocalnum(String inlocalnumS, String ingradeS, boolean testgradeBool, String inschnumS) {
      PreparedStatement cps = null;
      ResultSet courseRS = null;
      try {
         if( inlocalnumS == null )
            inlocalnumS = "";
         inlocalnumS = inlocalnumS.trim();
         if( ingradeS == null )
            ingradeS = "";
         ingradeS = ingradeS.trim();
         
         if( inschnumS == null )
            inschnumS = "";
         inschnumS = inschnumS.trim();
         // School numbers are padded to three characters in the same way as the caller's, so "7"
         // filters on coschool "007".
         if( !inschnumS.equals("") && inschnumS.length() < 3 ) {
            do {
               inschnumS = "0" + inschnumS;
            } while( inschnumS.length() < 3 );
         }
         
         int ingradeI = Functions.atoi(ingradeS);
         
         // The school and grade filters are added only when given, and the grade filter also needs
         // testgradeBool. The only call shown passes an empty grade and false, so it filters by
         // local number and school.
         String testS = "select * from courses where cocorlocalnum = ? ";
         if( !inschnumS.equals("") )
            testS += " and coschool = ? ";
         if( !ingradeS.equals("") && testgradeBool ) 
            testS += " and cogdfrom = ? ";
         testS += " order by cogdfrom desc";
         cps = master.getConnection().prepareStatement(testS);
         cps.setString(1,inlocalnumS);
         // Parameter positions follow the filters added: the local number is 1, the school is 2
         // when present, and the grade takes the next free index.
         int nextndxI = 2;
         if( !inschnumS.equals("") ) {
            cps.setString(nextndxI,inschnumS);
            ++nextndxI;
         }
         if( !ingradeS.equals("") && testgradeBool )
            cps.setInt(nextndxI,ingradeI);
         System.out.println("in method 'getcoursebylocalnum', query to test for existing course record is:  " + cps.toString());
         courseRS = cps.executeQuery();
      }catch (Exception testforexisting) {
         System.out.println("in method 'getcoursebylocalnum', exception testforexisting is:  " + testforexisting.toString());
      }
      // When the query fails, the statement is closed here; on success it stays open for the
      // caller.
      try {
         if( courseRS == null ) {
            cps.close();
            cps = null;
         }
      } catch (Exception closecps) {
      }
      return courseRS;
   }
   
   /**
    * Builds a 400 by 100 progress window holding one centred label that the worker updates. It
    * does nothing when busy is already true, so a second call while a window is up is ignored.
    */
   void showProgress(String framemsgS) {
      
      try {
          if( !busy ) {
              if( framemsgS == null )
                  framemsgS = "IN PROGRESS";
              framemsgS = framemsgS.trim();
              busy = true; 
              importProcessDialog = new JFrame(framemsgS);
              // Closing the progress window clears busy; the worker sees this at its next line and
              // stops.
              importProcessDialog.addWindowListener(new WindowAdapter() {
                 public void windowClosing(WindowEvent we) {
                    busy = false;
                    System.out.println("in progress close");
                    importProcessDialog.dispose();
                 }
              });
              Container tempCon = importProcessDialog.getContentPane();
              tempCon.setLayout(new BorderLayout());
              importProcessDialog.setSize(400,100);
              importProcessDialog.setLocation(275,195);
              JPanel mainPanel = new JPanel(new BorderLayout());
              tempCon.add(mainPanel,BorderLayout.CENTER);
              importProcessPanel = new JPanel(new GridLayout(2,1));
              importProcessPanel2 = new JPanel(new GridLayout(1,4));

              importProcessLabel = new JLabel();
              importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
              importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
              importProcessPanel2.add(importProcessLabel);

              importProcessPanel.add(importProcessPanel2);
              mainPanel.add(importProcessPanel,BorderLayout.CENTER);
              
              importProcessDialog.setResizable(false);
              // This call has no qualifier, so it sets the close operation of the setup frame, not
              // of the progress window.
              setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
              importProcessDialog.setVisible(true);
              importProcessDialog.show();
          }
      } catch (Exception showzachprogerr) {
         System.out.println("in showProgress() method, exception showzachprogerr is:  " + showzachprogerr.toString());
      }
      
   }
     

   /**
    * Builds four consecutive year codes, each made of two two-digit years, starting two below the
    * base. With curryrS "1011" the base is 10, raised to 110 because it is under 12, lowered to
    * 108, and the loop yields "0809", "0910", "1011" and "1112".
    */
   Vector getYears() {
      Vector yrsV = new Vector(1,1);
      try {
         
         int lastyr = 0;
         // A four-character curryrS gives its first two digits as the base; otherwise the last two
         // digits of the year in currDateS, less one, are used.
         if( curryrS != null && !curryrS.equals("") && curryrS.length() == 4)
            lastyr = Integer.parseInt(curryrS.substring(0,2));
         else {
            if( currDateS.length() == 10 ) {
               lastyr = Integer.parseInt(currDateS.substring(8,10));
               lastyr--;
            }
         }
         // A base below 1 returns an empty list, and getSetup then adds a single blank entry.
         if( lastyr < 1 )
            return yrsV;
         // Adding 100 to bases under 12 keeps the value positive after subtracting 2, and the wrap
         // at 100 inside the loop brings it back into range. A base of 1 yields "9900", "0001",
         // "0102" and "0203".
         if( lastyr < 12 )
            lastyr += 100;
         lastyr -=2;
         for( int a=0; a < 4; a++ ) {
            
            if( lastyr >= 100 )
               lastyr -= 100;
            
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Single-digit years are padded to two digits so that each code is four characters
            // long.
            for(int b = yearLen; b < 2; b++) {
               stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if( nextyr >= 100 )
               nextyr -= 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for(int b = yearLen; b < 2; b++) {
               stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            if(stuyear == null) 
               stuyear = "";
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            lastyr++;
         }
      }catch (Exception getyearserr) {
         System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
         new showDialog(getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"
               + getyearserr.toString(),true);
      }
      return yrsV;
   }  //  end of getYears()
   
   /**
    * Drops the references to the screen's components, paths and shared state. Later use of pathT,
    * curryrS or the progress fields finds null, so both callers dispose the frame right after this
    * call.
    */
   void closeAll() {
      try {
         System.out.println("in method 'closeAll()'");
         
         yrCombo = null;
         districtS = null;
         yrinputPanel = null;
         defschnumS = null;
         curryrS = null;
         
         scUpdateCourseGradePantimationThread = null;
         
         importProcessDialog = null;
         importProcessPanel = null;
         importProcessPanel2 = null;
         importProcessLabel = null;
         
         PATH = null;
         defaultPathS = null;
         fullPathS = null;
         pathT = null;
         captureFile = null;
         
         GoldC = null;
         ltBlueC = null;
         efont = null;
         mainP = null;
         botP = null;
         filelocP = null;
         buttonP = null;
         panelbg = null;
         
      } catch (Exception closeallcontrols) {
         System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
      }
   }
    
   /**
    * Returns the version text shown in the window title.
    */
   String getVersion() {
      return "v0221061430 MLM";
   }
}
